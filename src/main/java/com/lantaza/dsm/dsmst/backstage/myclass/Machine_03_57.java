/*
 * Holds four text values for one performance row: an item code, two scores, and a third value
 * documented as their mean.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/*
 * 性能测试-性能评价
 */
public class Machine_03_57 {

    private String t21000; //测试项目编码
    private String t21001; //GPU Tessdmars
    private String t21002; //GPU Reef
    private String t21003; //Tessdmars和Reef的均值

    public Machine_03_57 (String m21000, String  m21001, String  m21002, String  m21003) {
        t21000 = m21000;
        t21001 = m21001;
        t21002 = m21002;
        // The mean is stored as passed, not calculated, so a later setT21001 or setT21002 leaves
        // t21003 unchanged until it is set too.
        t21003 = m21003;
    }

    public String getT21000() {
        return t21000;
    }

    public void setT21000(String t21000) {
        this.t21000 = t21000;
    }

    public String getT21001() {
        return t21001;
    }

    public void setT21001(String t21001) {
        this.t21001 = t21001;
    }

    public String getT21002() {
        return t21002;
    }

    public void setT21002(String t21002) {
        this.t21002 = t21002;
    }

    public String getT21003() {
        return t21003;
    }

    public void setT21003(String t21003) {
        this.t21003 = t21003;
    }
}
