/*
 * Holds one record of six string values, t25000 through t25005, which the field comments tie to a
 * unit's code, type, dates and state. The constructor copies each argument into the same-named
 * field, and every field has a plain getter and setter with no parsing or checks.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

public class Machine_03_26 {
    private String t25000;// 接收时间
    private String t25001;// 智能单元编码
    private String t25002;// 首次上电时间
    private String t25003;// 智能单元类型
    private String t25004;// 购买日期
    private String t25005;// 当前状态

    /**
     * Parameters are positional Strings in field order; null or empty values are stored unchanged.
     */
    public Machine_03_26(String t25000, String t25001, String t25002,
                         String t25003, String t25004, String t25005) {
        super();
        this.t25000 = t25000;
        this.t25001 = t25001;
        this.t25002 = t25002;
        this.t25003 = t25003;
        this.t25004 = t25004;
        this.t25005 = t25005;
    }

    public String getT25000() {
        return t25000;
    }

    public void setT25000(String t25000) {
        this.t25000 = t25000;
    }

    public String getT25001() {
        return t25001;
    }

    public void setT25001(String t25001) {
        this.t25001 = t25001;
    }

    public String getT25002() {
        return t25002;
    }

    public void setT25002(String t25002) {
        this.t25002 = t25002;
    }

    public String getT25003() {
        return t25003;
    }

    public void setT25003(String t25003) {
        this.t25003 = t25003;
    }

    public String getT25004() {
        return t25004;
    }

    public void setT25004(String t25004) {
        this.t25004 = t25004;
    }

    public String getT25005() {
        return t25005;
    }

    public void setT25005(String t25005) {
        this.t25005 = t25005;
    }

}
