/*
 * Holds six text values of one screen test row, assigned together by the constructor and exposed
 * through getters and setters with no conversion.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/*
   性能测试-屏幕
 */
public class Machine_03_59 {
    private String t27000; //项目编码
    private String t27001; //ΔE平均
    /**
     * Kept apart from the average in t27001; the class does not check that the maximum is at least
     * the average, and both are text.
     */
    private String t27002; //ΔE最大
    private String t27003; //GAMA1
    private String t27004; //GAMA4
    private String t27005; //备注

    /**
     * Six String parameters stored in order as t27000 to t27005, nulls included.
     */
    public Machine_03_59 (String m27000, String m27001, String m27002, String m27003, String m27004, String m27005){
        t27000=m27000;
        t27001=m27001;
        t27002=m27002;
        t27003=m27003;
        t27004=m27004;
        t27005=m27005;
    }

    public String getT27000() {
        return t27000;
    }

    public void setT27000(String t27000) {
        this.t27000 = t27000;
    }

    public String getT27001() {
        return t27001;
    }

    public void setT27001(String t27001) {
        this.t27001 = t27001;
    }

    public String getT27002() {
        return t27002;
    }

    public void setT27002(String t27002) {
        this.t27002 = t27002;
    }

    public String getT27003() {
        return t27003;
    }

    public void setT27003(String t27003) {
        this.t27003 = t27003;
    }

    public String getT27004() {
        return t27004;
    }

    public void setT27004(String t27004) {
        this.t27004 = t27004;
    }

    public String getT27005() {
        return t27005;
    }

    public void setT27005(String t27005) {
        this.t27005 = t27005;
    }
}
