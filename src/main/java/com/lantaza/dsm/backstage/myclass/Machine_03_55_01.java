/*
 * Holds ten of the t01 text values, a count kept as text, a serviceWeb string and a selection
 * flag. The constructor fills the twelve strings in parameter order and always clears the flag,
 * after which every field is read or replaced on its own through its getter and setter.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_55_01 {
    private String t01000;
    private String t01001;
    private String t01002;
    private String t01003;
    private String t01004;
    private String t01005;
    private String t01006;
    private String t01009;
    private String t01011;
    private String t01017;
    /**
     * Kept as a String, so arithmetic or numeric sorting needs a parse first; for example "12"
     * sorts before "9" as text.
     */
    private String count00;
    private String serviceWeb;
    /**
     * Not a constructor parameter; every new instance starts false, and only setSelect changes it.
     */
    private boolean select;

    /**
     * Twelve positional String parameters, with t01009, t01011 and t01017 following t01006
     * directly, so an argument list copied from Machine_03_55_00's order misplaces values and
     * still compiles.
     */
    public Machine_03_55_01(String t01000, String t01001, String t01002, String t01003, String t01004, String t01005, String t01006, String t01009, String t01011, String t01017, String count00,String serviceWeb) {
        this.t01000 = t01000;
        this.t01001 = t01001;
        this.t01002 = t01002;
        this.t01003 = t01003;
        this.t01004 = t01004;
        this.t01005 = t01005;
        this.t01006 = t01006;
        this.t01009 = t01009;
        this.t01011 = t01011;
        this.t01017 = t01017;
        this.count00 = count00;
        this.serviceWeb = serviceWeb;
        // Cleared here because no argument supplies it; callers that want a preselected entry call
        // setSelect(true) afterwards.
        this.select = false;
    }

    public String getT01000() {
        return t01000;
    }

    public void setT01000(String t01000) {
        this.t01000 = t01000;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
    }

    public String getT01002() {
        return t01002;
    }

    public void setT01002(String t01002) {
        this.t01002 = t01002;
    }

    public String getT01003() {
        return t01003;
    }

    public void setT01003(String t01003) {
        this.t01003 = t01003;
    }

    public String getT01004() {
        return t01004;
    }

    public void setT01004(String t01004) {
        this.t01004 = t01004;
    }

    public String getT01005() {
        return t01005;
    }

    public void setT01005(String t01005) {
        this.t01005 = t01005;
    }

    public String getT01006() {
        return t01006;
    }

    public void setT01006(String t01006) {
        this.t01006 = t01006;
    }

    public String getT01009() {
        return t01009;
    }

    public void setT01009(String t01009) {
        this.t01009 = t01009;
    }

    public String getT01011() {
        return t01011;
    }

    public void setT01011(String t01011) {
        this.t01011 = t01011;
    }

    public String getT01017() {
        return t01017;
    }

    public void setT01017(String t01017) {
        this.t01017 = t01017;
    }

    public String getCount00() {
        return count00;
    }

    public void setCount00(String count00) {
        this.count00 = count00;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getServiceWeb() {
        return serviceWeb;
    }

    /**
     * Accepts any string, null included, without checking its form.
     */
    public void setServiceWeb(String serviceWeb) {
        this.serviceWeb = serviceWeb;
    }
}
