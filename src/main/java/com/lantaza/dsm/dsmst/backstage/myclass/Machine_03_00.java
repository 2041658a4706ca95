/*
 * Mutable holder pairing an int permission value with a LinearLayout; the constructor and setters
 * store what they are given, and the getters return the same references.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import android.widget.LinearLayout;

public class Machine_03_00 {
    private int permission;
    private LinearLayout LinearLayout;
    public Machine_03_00(int permission, LinearLayout LinearLayout) {
        this.permission = permission;
        this.LinearLayout = LinearLayout;

    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public LinearLayout getLinearLayout() {
        return LinearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        LinearLayout = linearLayout;
    }
}
