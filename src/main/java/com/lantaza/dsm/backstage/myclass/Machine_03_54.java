/*
 * Holds four text values; the constructor sets all of them, and each can then be replaced on its
 * own through its setter, which applies no validation or trimming.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_54 {
    private String t15000;
    private String t15001;
    private String t15002;
    private String t15003;

    /**
     * The four String parameters bind purely by position, so swapping t15001 and t15002 at a call
     * site compiles and silently exchanges them.
     */
    public Machine_03_54(String t15000, String t15001, String t15002, String t15003) {
        this.t15000 = t15000;
        this.t15001 = t15001;
        this.t15002 = t15002;
        this.t15003 = t15003;
    }

    public String getT15000() {
        return t15000;
    }

    public void setT15000(String t15000) {
        this.t15000 = t15000;
    }

    public String getT15001() {
        return t15001;
    }

    public void setT15001(String t15001) {
        this.t15001 = t15001;
    }

    public String getT15002() {
        return t15002;
    }

    public void setT15002(String t15002) {
        this.t15002 = t15002;
    }

    public String getT15003() {
        return t15003;
    }

    public void setT15003(String t15003) {
        this.t15003 = t15003;
    }
}
