/*
 * Keeps four text values for one evaluation row; they are stored exactly as passed and returned
 * unchanged, so any rate or percentage stays text and is never parsed or range-checked here.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/*
 *  性能测试-质量评价
 */
public class Machine_03_53 {
    private String t13000; //项目编码
    private String t13001; //合格率
    private String t13002; //平均良品率
    private String t13003; //质量状况
    /**
     * Arguments map in order to t13000 through t13003, with no null check.
     */
    public Machine_03_53 (String m13000, String m13001, String m13002, String m13003) {
        t13000 = m13000;
        t13001 = m13001;
        t13002 = m13002;
        t13003 = m13003;
    }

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
}
