/*
 * Holds one parts replacement and issue record as plain strings, together with an optional
 * in-memory Bitmap, and can be passed between components through Java serialization. The
 * constructor assigns each of its 37 string arguments to the field of the same name without any
 * conversion. As a result, counts such as t18004 to t18006 and t18009 stay text and must be parsed
 * by any code that does arithmetic with them. The t03001 field holds the same kind of application
 * ID that Machine_03_06_list also carries. The image is attached after construction and is left
 * out of serialization.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * All data fields are private, so outside code goes through the accessors; only img has package
 * access.
 */
public class Machine_03_06_detail implements Serializable {
    private String t18000;//零件更换领用记录的唯一ID
    private String t18001;//更换领用内容大类
    private String t18002;//更换领用内容子类
    private String t18003;//所属主体ID
    /**
     * This quantity field and the ones that follow are Strings; an empty or non-numeric value is
     * stored as is, and no check relates the issued, refused and missing counts to each other.
     */
    private String t18004;//实领数
    private String t18005;//拒领数
    private String t18006;//缺领数
    private String t18007;//到库时间
    private String t18008;//开始使用时间
    private String t18009;//更换数量
    private String t18010;//更换时间
    private String t18011;//后续安排
    private String t18012;//操作人
    private String t18013;//操作单位
    private String t18014;//文种编号
    private String t18015;//文种类型
    private String t18016;//文种名称
    private String t18017;//处理要求
    private String t18018;//备注
    private String t03001;//零件更换领用申请的唯一ID
    private String t27001;//单位代码
    private String t32001;//变更时间
    private String t32004;//操作人姓名
    private String t32006;//记录校验码
    private String t13001_0;//插入时间
    private String t13001_1;//插入人
    private String t13001_2;//关联单位（主装备）
    private String t02000;//表业务号
    private String t02001;//操作时间
    private String t02002;//操作标识
    private String t02003;//操作人
    private String t02004;//操作单位
    private String t02005;//状态
    private String t02006;//操作主机ip
    private String t02007;//日志表编号
    private String t15001;//数据传输表编号
    private String t14001;//单据表号

    /**
     * Marked transient, so Java serialization skips it and a deserialized record has a null image
     * until setImg is called again.
     */
    transient Bitmap img;

    /**
     * Parameters follow the field declaration order and are all Strings, so a misplaced argument
     * compiles and ends up in the wrong field without any error.
     */
    public Machine_03_06_detail(String t18000, String t18001, String t18002, String t18003, String t18004, String t18005, String t18006, String t18007, String t18008, String t18009, String t18010, String t18011, String t18012, String t18013, String t18014, String t18015, String t18016, String t18017, String t18018, String t03001, String t27001, String t32001, String t32004, String t32006, String t13001_0, String t13001_1, String t13001_2, String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007, String t15001, String t14001) {
        this.t18000 = t18000;
        this.t18001 = t18001;
        this.t18002 = t18002;
        this.t18003 = t18003;
        this.t18004 = t18004;
        this.t18005 = t18005;
        this.t18006 = t18006;
        this.t18007 = t18007;
        this.t18008 = t18008;
        this.t18009 = t18009;
        this.t18010 = t18010;
        this.t18011 = t18011;
        this.t18012 = t18012;
        this.t18013 = t18013;
        this.t18014 = t18014;
        this.t18015 = t18015;
        this.t18016 = t18016;
        this.t18017 = t18017;
        this.t18018 = t18018;
        this.t03001 = t03001;
        this.t27001 = t27001;
        this.t32001 = t32001;
        this.t32004 = t32004;
        this.t32006 = t32006;
        this.t13001_0 = t13001_0;
        this.t13001_1 = t13001_1;
        this.t13001_2 = t13001_2;
        this.t02000 = t02000;
        this.t02001 = t02001;
        this.t02002 = t02002;
        this.t02003 = t02003;
        this.t02004 = t02004;
        this.t02005 = t02005;
        this.t02006 = t02006;
        this.t02007 = t02007;
        this.t15001 = t15001;
        this.t14001 = t14001;
        // No image is supplied here, so every new record starts with null and needs setImg to get
        // one.
        img=null;
    }

    public String getT18000() {
        return t18000;
    }

    public void setT18000(String t18000) {
        this.t18000 = t18000;
    }

    public String getT18001() {
        return t18001;
    }

    public void setT18001(String t18001) {
        this.t18001 = t18001;
    }

    public String getT18002() {
        return t18002;
    }

    public void setT18002(String t18002) {
        this.t18002 = t18002;
    }

    public String getT18003() {
        return t18003;
    }

    public void setT18003(String t18003) {
        this.t18003 = t18003;
    }

    public String getT18004() {
        return t18004;
    }

    /**
     * Accepts any string, including null; no numeric validation happens here or in the other
     * quantity setters.
     */
    public void setT18004(String t18004) {
        this.t18004 = t18004;
    }

    public String getT18005() {
        return t18005;
    }

    public void setT18005(String t18005) {
        this.t18005 = t18005;
    }

    public String getT18006() {
        return t18006;
    }

    public void setT18006(String t18006) {
        this.t18006 = t18006;
    }

    public String getT18007() {
        return t18007;
    }

    public void setT18007(String t18007) {
        this.t18007 = t18007;
    }

    public String getT18008() {
        return t18008;
    }

    public void setT18008(String t18008) {
        this.t18008 = t18008;
    }

    public String getT18009() {
        return t18009;
    }

    public void setT18009(String t18009) {
        this.t18009 = t18009;
    }

    public String getT18010() {
        return t18010;
    }

    public void setT18010(String t18010) {
        this.t18010 = t18010;
    }

    public String getT18011() {
        return t18011;
    }

    public void setT18011(String t18011) {
        this.t18011 = t18011;
    }

    public String getT18012() {
        return t18012;
    }

    public void setT18012(String t18012) {
        this.t18012 = t18012;
    }

    public String getT18013() {
        return t18013;
    }

    public void setT18013(String t18013) {
        this.t18013 = t18013;
    }

    public String getT18014() {
        return t18014;
    }

    public void setT18014(String t18014) {
        this.t18014 = t18014;
    }

    public String getT18015() {
        return t18015;
    }

    public void setT18015(String t18015) {
        this.t18015 = t18015;
    }

    public String getT18016() {
        return t18016;
    }

    public void setT18016(String t18016) {
        this.t18016 = t18016;
    }

    public String getT18017() {
        return t18017;
    }

    public void setT18017(String t18017) {
        this.t18017 = t18017;
    }

    public String getT18018() {
        return t18018;
    }

    public void setT18018(String t18018) {
        this.t18018 = t18018;
    }

    /**
     * Nothing in this class checks that this value agrees with the t03001 of the
     * Machine_03_06_list whose detail list holds this record.
     */
    public String getT03001() {
        return t03001;
    }

    public void setT03001(String t03001) {
        this.t03001 = t03001;
    }

    public String getT27001() {
        return t27001;
    }

    public void setT27001(String t27001) {
        this.t27001 = t27001;
    }

    public String getT32001() {
        return t32001;
    }

    public void setT32001(String t32001) {
        this.t32001 = t32001;
    }

    public String getT32004() {
        return t32004;
    }

    public void setT32004(String t32004) {
        this.t32004 = t32004;
    }

    public String getT32006() {
        return t32006;
    }

    public void setT32006(String t32006) {
        this.t32006 = t32006;
    }

    public String getT13001_0() {
        return t13001_0;
    }

    public void setT13001_0(String t13001_0) {
        this.t13001_0 = t13001_0;
    }

    public String getT13001_1() {
        return t13001_1;
    }

    public void setT13001_1(String t13001_1) {
        this.t13001_1 = t13001_1;
    }

    public String getT13001_2() {
        return t13001_2;
    }

    public void setT13001_2(String t13001_2) {
        this.t13001_2 = t13001_2;
    }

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

    public String getT15001() {
        return t15001;
    }

    public void setT15001(String t15001) {
        this.t15001 = t15001;
    }

    public String getT14001() {
        return t14001;
    }

    public void setT14001(String t14001) {
        this.t14001 = t14001;
    }

    /**
     * Returns null until setImg has been called on this particular instance, including after
     * deserialization.
     */
    public Bitmap getImg() {
        return img;
    }

    /**
     * The bitmap is held only in memory and is not written out with the rest of the record.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
}
