/*
 * Holds five text values together with an Android CheckBox in a mutable object: the constructor
 * fills every field, then each is read or replaced through its getter and setter, with no checks,
 * so a null goes in and comes back out unchanged.
 */
package com.lantaza.dsm.backstage.myclass;

import android.widget.CheckBox;

public class Machine_03_51_permission {
    private String t19000;
    private String t19001;
    private String t19002;
    private String t19003;
    private String t19004;
    /**
     * Keeps a reference to the widget itself, so the CheckBox stays reachable for as long as this
     * object does, and its checked state is read through the widget.
     */
    private CheckBox checkBox;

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
        return checkBox;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public Machine_03_51_permission(String t19000, String t19001, String t19002, String t19003, String t19004, CheckBox checkBox) {
        this.t19000 = t19000;
        this.t19001 = t19001;
        this.t19002 = t19002;
        this.t19003 = t19003;
        this.t19004 = t19004;
        this.checkBox = checkBox;
    }
}
