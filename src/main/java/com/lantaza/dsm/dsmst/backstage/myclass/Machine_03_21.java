/*
 * Holds one record of twenty-three string values: t02000 through t02020 plus count00 and count01,
 * which the field comments tie to a leasing unit, its lessee, status and usage figures, and two
 * stock counts. The constructor stores the t02 fields unchanged but first runs count00 and count01
 * through FlieSever.GetSplitDouble. That call is the only place this class depends on another
 * class. Every field has a plain getter and setter, so after construction the object is a mutable
 * carrier with no further checks.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

public class Machine_03_21 {
    private String t02000;// 租赁单元编码
    private String t02001;// 租赁单元名称
    private String t02002;// 承租方编码
    private String t02003;// 承租方名称
    private String t02004;// 所属客户和供应商
    private String t02005;// 所属维护单位
    private String t02006;// 项目使用方
    private String t02007;// 项目使用方联系人
    private String t02008;// 使用地址
    private String t02009;// 租赁开始时间
    private String t02010;// 剩余天数
    private String t02011;// 运行状态
    private String t02012;// 通信状态
    private String t02013;// 智能单元编码
    private String t02014;// 最后联网时间
    private String t02015;// 是否逾期
    private String t02016;// 当日使用时长（时/天）
    private String t02017;// 当月运行时长（时）
    private String t02018;// 所属区域编码
    private String t02019;// 所属区域名称
    private String t02020;// 达成率
    private String count00;// 总在库
    private String count01;// 可租库存

    /**
     * Parameters are positional Strings in field order, with count00 and count01 last. Because all
     * twenty-three share one type, a misplaced argument compiles silently and lands in the wrong
     * field.
     */
    public Machine_03_21(String t02000, String t02001, String t02002, String t02003, String t02004
            , String t02005, String t02006, String t02007, String t02008, String t02009, String t02010, String t02011,
                         String t02012, String t02013, String t02014, String t02015, String t02016, String t02017, String t02018, String t02019, String t02020, String count00, String count01) {
        super();
        this.t02000 = t02000;
        this.t02001 = t02001;
        this.t02002 = t02002;
        this.t02003 = t02003;
        this.t02004 = t02004;
        this.t02005 = t02005;
        this.t02006 = t02006;
        this.t02007 = t02007;
        this.t02008 = t02008;
        this.t02009 = t02009;
        this.t02010 = t02010;
        this.t02011 = t02011;
        this.t02012 = t02012;
        this.t02013 = t02013;
        this.t02014 = t02014;
        this.t02015 = t02015;
        this.t02016 = t02016;
        this.t02017 = t02017;
        this.t02018 = t02018;
        this.t02019 = t02019;
        this.t02020 = t02020;
        // The two counts are the only arguments not stored as passed. Each is replaced by whatever
        // FlieSever.GetSplitDouble returns for it, so the getters hand back that returned text
        // rather than the raw input.
        this.count00 = FlieSever.GetSplitDouble(count00);
        this.count01 = FlieSever.GetSplitDouble(count01);
    }

    /**
     * The t02 accessors below only return or overwrite the stored text; none of them check or
     * convert values.
     */
    public String getT02000() {
        return t02000;
    }

    public void setT02000(String t02000) {
        this.t02000 = t02000;
    }

    public String getT02001() {
        return t02001;
    }

    public void setT02001(String t02001) {
        this.t02001 = t02001;
    }

    public String getT02002() {
        return t02002;
    }

    public void setT02002(String t02002) {
        this.t02002 = t02002;
    }

    public String getT02003() {
        return t02003;
    }

    public void setT02003(String t02003) {
        this.t02003 = t02003;
    }

    public String getT02004() {
        return t02004;
    }

    public void setT02004(String t02004) {
        this.t02004 = t02004;
    }


    public String getT02005() {
        return t02005;
    }

    public void setT02005(String t02005) {
        this.t02005 = t02005;
    }

    public String getT02006() {
        return t02006;
    }

    public void setT02006(String t02006) {
        this.t02006 = t02006;
    }

    public String getT02007() {
        return t02007;
    }

    public void setT02007(String t02007) {
        this.t02007 = t02007;
    }

    public String getT02008() {
        return t02008;
    }

    public void setT02008(String t02008) {
        this.t02008 = t02008;
    }

    public String getT02009() {
        return t02009;
    }

    public void setT02009(String t02009) {
        this.t02009 = t02009;
    }

    public String getT02010() {
        return t02010;
    }

    public void setT02010(String t02010) {
        this.t02010 = t02010;
    }

    public String getT02011() {
        return t02011;
    }

    public void setT02011(String t02011) {
        this.t02011 = t02011;
    }

    public String getT02012() {
        return t02012;
    }

    public void setT02012(String t02012) {
        this.t02012 = t02012;
    }

    public String getT02013() {
        return t02013;
    }

    public void setT02013(String t02013) {
        this.t02013 = t02013;
    }

    public String getT02014() {
        return t02014;
    }

    public void setT02014(String t02014) {
        this.t02014 = t02014;
    }

    public String getT02015() {
        return t02015;
    }

    public void setT02015(String t02015) {
        this.t02015 = t02015;
    }

    public String getT02016() {
        return t02016;
    }

    public void setT02016(String t02016) {
        this.t02016 = t02016;
    }

    public String getT02017() {
        return t02017;
    }

    public void setT02017(String t02017) {
        this.t02017 = t02017;
    }

    public String getT02018() {
        return t02018;
    }

    public void setT02018(String t02018) {
        this.t02018 = t02018;
    }

    public String getT02019() {
        return t02019;
    }

    public void setT02019(String t02019) {
        this.t02019 = t02019;
    }

    public String getT02020() {
        return t02020;
    }

    public void setT02020(String t02020) {
        this.t02020 = t02020;
    }

    /**
     * Returns the value produced at construction by FlieSever.GetSplitDouble, unless setCount00
     * has since overwritten it.
     */
    public String getCount00() {
        return count00;
    }

    /**
     * Stores the argument as is, without the FlieSever.GetSplitDouble call that the constructor
     * applies. A value set here can therefore differ in form from one that came through the
     * constructor, so callers that need the same form must apply that call themselves.
     */
    public void setCount00(String count00) {
        this.count00 = count00;
    }

    public String getCount01() {
        return count01;
    }

    /**
     * Same as setCount00: the argument skips the conversion that the constructor applies to
     * count01.
     */
    public void setCount01(String count01) {
        this.count01 = count01;
    }
}
