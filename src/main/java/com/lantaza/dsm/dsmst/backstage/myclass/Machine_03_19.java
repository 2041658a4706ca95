/*
 * Holds one record of thirteen string values, t13000 through t13012, which the field comments tie
 * to a unit's code, name, stock counts, durations and rates. The constructor copies each argument
 * into the field of the same name. Each field then has a plain getter and setter, so the object is
 * a mutable carrier with no checks, parsing or derived values. Counts, times and rates all stay as
 * text, so any arithmetic or formatting on them is left to whoever reads the getters.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

public class Machine_03_19 {
    private String t13000;// 智能单元编码
    private String t13001;// 智能单元名称
    private String t13002;// 总在库
    private String t13003;// var_AvailabilityTime_st1  可售库存
    private String t13004;// intAvailabilityTime_hours 总在库（时间）
    private String t13005;// var_LeasedTime_st1 可售库存（时间）
    private String t13006;// 当月联网率
    private String t13007;// var_ShutdownTimeReal_st1 关机时长（分钟）
    private String t13008;// FaultTime   故障停机时长
    private String t13009;// var_StandbyTimeReal_st1 待机
    private String t13010;// var_AllUsedTime_st1 已出库 + 在外使用 （分钟）
    private String t13011;// var_Utilization_st1  设备利用率
    private String t13012;// var_dayUse 单日平均使用时长（时/天）

    /**
     * Arguments are positional and all of type String, so they must be passed in field order from
     * t13000 to t13012. A swapped pair still compiles and only shows up as values in the wrong
     * fields. Null and empty strings are stored unchanged.
     */
    public Machine_03_19(String t13000, String t13001, String t13002,
                         String t13003, String t13004, String t13005, String t13006,
                         String t13007, String t13008, String t13009, String t13010,
                         String t13011, String t13012) {
        super();
        this.t13000 = t13000;
        this.t13001 = t13001;
        this.t13002 = t13002;
        this.t13003 = t13003;
        this.t13004 = t13004;
        this.t13005 = t13005;
        this.t13006 = t13006;
        this.t13007 = t13007;
        this.t13008 = t13008;
        this.t13009 = t13009;
        this.t13010 = t13010;
        this.t13011 = t13011;
        this.t13012 = t13012;
    }

    /**
     * Every accessor below follows one pattern: the getter returns the stored text as is, and the
     * setter overwrites it with no validation or conversion. This matches the constructor, which
     * also transforms nothing.
     */
    public String getT13000() {
        return t13000;
    }

    public void setT13000(String t13000) {
        this.t13000 = t13000;
    }

    public String getT13001() {
        return t13001;
    }

    public void setT13001(String t13001) {
        this.t13001 = t13001;
    }

    public String getT13002() {
        return t13002;
    }

    public void setT13002(String t13002) {
        this.t13002 = t13002;
    }

    public String getT13003() {
        return t13003;
    }

    public void setT13003(String t13003) {
        this.t13003 = t13003;
    }

    public String getT13004() {
        return t13004;
    }

    public void setT13004(String t13004) {
        this.t13004 = t13004;
    }


    public String getT13005() {
        return t13005;
    }

    public void setT13005(String t13005) {
        this.t13005 = t13005;
    }

    public String getT13006() {
        return t13006;
    }

    public void setT13006(String t13006) {
        this.t13006 = t13006;
    }

    public String getT13007() {
        return t13007;
    }

    public void setT13007(String t13007) {
        this.t13007 = t13007;
    }

    public String getT13008() {
        return t13008;
    }

    public void setT13008(String t13008) {
        this.t13008 = t13008;
    }

    public String getT13009() {
        return t13009;
    }

    public void setT13009(String t13009) {
        this.t13009 = t13009;
    }

    public String getT13010() {
        return t13010;
    }

    public void setT13010(String t13010) {
        this.t13010 = t13010;
    }

    public String getT13011() {
        return t13011;
    }

    public void setT13011(String t13011) {
        this.t13011 = t13011;
    }

    public String getT13012() {
        return t13012;
    }

    public void setT13012(String t13012) {
        this.t13012 = t13012;
    }
}
