/*
 * Groups four text values in a mutable holder: the constructor fills each field in parameter
 * order, and each getter returns what the constructor or the matching setter last stored, null
 * included.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_53 {
    private String t13000;
    private String t13001;
    private String t13002;
    private String t13003;

    /**
     * Arguments map to fields one-to-one by position, so swapped strings compile but are stored in
     * the wrong fields.
     */
    public Machine_03_53(String t13000, String t13001, String t13002, String t13003) {
        this.t13000 = t13000;
        this.t13001 = t13001;
        this.t13002 = t13002;
        this.t13003 = t13003;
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
