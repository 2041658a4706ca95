/*
 * Holds one result row of thirteen values, twelve as text and one as a boolean flag, filled in one
 * constructor call and then read or changed field by field. Only the constructor transforms any
 * input, and only for one field; every setter stores exactly what it receives.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

/*
 *  光学测试
 */
public class Machine_03_52 {
    private String t16000; //序号
    private String t16001; //配件编码
    private String t16002; //配件名称
    private String t16003; //配件品牌
    private String t16004; //配件型号
    private String t16005; //配件序列号
    private String t16006; //配件良品数量
    private String t16007; //配件不良数量
    private String t16008; //不良原因
    private String t16009; //类别
    /**
     * A primitive boolean, so it can never be null and defaults to false; its getter is named
     * getT16010 rather than using the is-prefixed form.
     */
    private boolean t16010; //指标完成情况（true-合格，false-不合格）
    private String t16011; //影响范围及描述说明
    private String t16012; //判定目标

    /**
     * Arguments are positional and mostly Strings, so swapping two of them still compiles but
     * stores values in the wrong fields; the eleventh argument, m16010, is the only boolean.
     */
    public Machine_03_52(String m16000,String m16001,String m16002,String m16003,String m16004,String m16005,String m16006,String m16007,String m16008,String m16009,boolean m16010,String m16011,String m16012){
        t16000=m16000;
        t16001=m16001;
        t16002=m16002;
        t16003=m16003;
        t16004=m16004;
        // Only this value passes through FlieSever.GetSplitDouble before it is stored, so t16005
        // may differ from m16005, whereas setT16005 later stores its argument unchanged.
        t16005= FlieSever.GetSplitDouble(m16005);
        t16006=m16006;
        t16007=m16007;
        t16008=m16008;
        t16009=m16009;
        t16010=m16010;
        t16011=m16011;
        t16012=m16012;
    }

    public String getT16000() {
        return t16000;
    }

    public void setT16000(String t16000) {
        this.t16000 = t16000;
    }

    public String getT16001() {
        return t16001;
    }

    public void setT16001(String t16001) {
        this.t16001 = t16001;
    }

    public String getT16002() {
        return t16002;
    }

    public void setT16002(String t16002) {
        this.t16002 = t16002;
    }

    public String getT16003() {
        return t16003;
    }

    public void setT16003(String t16003) {
        this.t16003 = t16003;
    }

    public String getT16004() {
        return t16004;
    }

    public void setT16004(String t16004) {
        this.t16004 = t16004;
    }

    public String getT16005() {
        return t16005;
    }

    /**
     * Stores the value as given, without the GetSplitDouble step that the constructor applies.
     */
    public void setT16005(String t16005) {
        this.t16005 = t16005;
    }

    public String getT16006() {
        return t16006;
    }

    public void setT16006(String t16006) {
        this.t16006 = t16006;
    }

    public String getT16007() {
        return t16007;
    }

    public void setT16007(String t16007) {
        this.t16007 = t16007;
    }

    public String getT16008() {
        return t16008;
    }

    public void setT16008(String t16008) {
        this.t16008 = t16008;
    }

    public String getT16009() {
        return t16009;
    }

    public void setT16009(String t16009) {
        this.t16009 = t16009;
    }

    public boolean getT16010() {
        return t16010;
    }

    public void setT16010(boolean t16010) {
        this.t16010 = t16010;
    }

    public String getT16011() {
        return t16011;
    }

    public void setT16011(String t16011) {
        this.t16011 = t16011;
    }

    public String getT16012() {
        return t16012;
    }

    public void setT16012(String t16012) {
        this.t16012 = t16012;
    }
}
