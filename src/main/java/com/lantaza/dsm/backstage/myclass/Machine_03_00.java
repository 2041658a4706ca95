/*
 * Pairs an int permission value with a LinearLayout reference; the constructor sets both and the
 * setters can replace either one.
 */
package com.lantaza.dsm.backstage.myclass;

import android.widget.LinearLayout;

public class Machine_03_00 {

    private int permission;

    private LinearLayout LinearLayout;

    public Machine_03_00(int permission, android.widget.LinearLayout linearLayout) {
        this.permission = permission;
        this.LinearLayout = linearLayout;
    }


    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public android.widget.LinearLayout getLinearLayout() {
        return LinearLayout;
    }

    /**
     * This works without this. because the field name LinearLayout differs in case from the
     * parameter linearLayout.
     */
    public void setLinearLayout(android.widget.LinearLayout linearLayout) {
        LinearLayout = linearLayout;
    }
}
