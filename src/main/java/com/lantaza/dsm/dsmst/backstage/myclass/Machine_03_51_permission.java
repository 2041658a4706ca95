/*
 * Carries one row of five text values together with a reference to an Android CheckBox, all set by
 * the constructor and then read or replaced through plain getters and setters; nothing is checked
 * or derived.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import android.widget.CheckBox;

/*
 *  光学测试-权限
 */
public class Machine_03_51_permission {

    private String t19000;
    private String t19001;
    private String t19002;
    private String t19003;
    private String t19004;
    /**
     * Holds the CheckBox object itself rather than its checked state, so reading that state needs
     * the widget, and this row stays tied to that view.
     */
    private CheckBox CheckBox;


    public String getT19000() {
        return t19000;
    }

    public void setT19000(String t19000) {
        this.t19000 = t19000;
    }

    public String getT19001() {
        return t19001;
    }

    public void setT19001(String t19001) {
        this.t19001 = t19001;
    }

    public String getT19002() {
        return t19002;
    }

    public void setT19002(String t19002) {
        this.t19002 = t19002;
    }

    public String getT19003() {
        return t19003;
    }

    public void setT19003(String t19003) {
        this.t19003 = t19003;
    }

    public String getT19004() {
        return t19004;
    }

    public void setT19004(String t19004) {
        this.t19004 = t19004;
    }

    public CheckBox getCheckBox() {
        return CheckBox;
    }

    public void setCheckBox(CheckBox CheckBox) {
        this.CheckBox = CheckBox;
    }

    /**
     * Takes the five strings in field order and the CheckBox last, storing each unchecked.
     */
    public Machine_03_51_permission(String m19000, String m19001, String m19002, String m19003, String m19004, CheckBox m19005) {
        t19000=m19000;
        t19001=m19001;
        t19002=m19002;
        t19003=m19003;
        t19004=m19004;
        CheckBox=m19005;
    }
}
