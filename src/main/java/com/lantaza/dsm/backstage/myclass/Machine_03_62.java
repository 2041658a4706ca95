/*
 * Holds four strings set together by position in the constructor and read or replaced one at a
 * time, with no checks or derived values.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_62 {
    private String t34000;
    private String t34001;
    private String t34002;
    private String t34003;

    public Machine_03_62(String t34000, String t34001, String t34002, String t34003) {
        this.t34000 = t34000;
        this.t34001 = t34001;
        this.t34002 = t34002;
        this.t34003= t34003;
    }

    /**
     * These accessors use a lower-case t after get and set, so calls written as getT34000, as in
     * the sibling classes, will not compile.
     */
    public String gett34000() {
        return t34000;
    }

    public void sett34000(String t34000) {
        this.t34000 = t34000;
    }

    public String gett34001() {
        return t34001;
    }

    public void sett34001(String t34001) {
        this.t34001 = t34001;
    }

    public String gett34002() {
        return t34002;
    }

    public void sett34002(String t34002) {
        this.t34002 = t34002;
    }

    public String gett34003() {
        return t34003;
    }

    public void sett34003(String t34003) {
        this.t34003 = t34003;
    }

}
