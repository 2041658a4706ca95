/*
 * Holds one record of stock counts for a leasing unit and derives a total from them. The
 * constructor first turns empty strings in t22002 through t22008 into "0" and then stores all nine
 * arguments. It then parses four of the counts as integers and keeps their sum as text in t22009,
 * which has a getter but no setter.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

public class Machine_03_25_02 {
    private String t22000;//租赁单元编码
    private String t22001;//租赁单元名称
    private String t22002;//总在库
    private String t22003;//租赁中
    private String t22004;//维护中
    private String t22005;//待返厂
    private String t22006;//在籍资产
    private String t22007;//可出租
    private String t22008;//不可出租
    private String t22009;

    public Machine_03_25_02(String t22000, String t22001, String t22002,
                            String t22003, String t22004, String t22005, String t22006,
                            String t22007, String t22008) {
        super();
        // This defaulting must come before the sum below, since Integer.valueOf("") would throw
        // NumberFormatException. A Java null argument throws NullPointerException at this check
        // instead.
        if (t22002.equals("")) {
            t22002 = "0";
        }
        if (t22003.equals("")) {
            t22003 = "0";
        }
        if (t22004.equals("")) {
            t22004 = "0";
        }
        if (t22005.equals("")) {
            t22005 = "0";
        }
        if (t22006.equals("")) {
            t22006 = "0";
        }
        if (t22007.equals("")) {
            t22007 = "0";
        }
        if (t22008.equals("")) {
            t22008 = "0";
        }
        this.t22000 = t22000;
        this.t22001 = t22001;
        this.t22002 = t22002;
        this.t22003 = t22003;
        this.t22004 = t22004;
        this.t22005 = t22005;
        this.t22006 = t22006;
        this.t22007 = t22007;
        this.t22008 = t22008;
        // Sums only t22002, t22003, t22006 and t22008. For example, "5", "", "2" and "1" for those
        // four give 5+0+2+1, stored as "8". Any non-integer text such as "1.5" throws, int
        // overflow wraps, and later setter calls do not recompute this total.
        this.t22009 = (Integer.valueOf(t22002) + Integer.valueOf(t22003) + Integer.valueOf(t22006) + Integer.valueOf(t22008)) + "";
    }

    public String getT22000() {
        return t22000;
    }

    public void setT22000(String t22000) {
        this.t22000 = t22000;
    }

    public String getT22001() {
        return t22001;
    }

    public void setT22001(String t22001) {
        this.t22001 = t22001;
    }

    public String getT22002() {
        return t22002;
    }

    public void setT22002(String t22002) {
        this.t22002 = t22002;
    }

    public String getT22003() {
        return t22003;
    }

    public void setT22003(String t22003) {
        this.t22003 = t22003;
    }

    public String getT22004() {
        return t22004;
    }

    public void setT22004(String t22004) {
        this.t22004 = t22004;
    }

    public String getT22005() {
        return t22005;
    }

    public void setT22005(String t22005) {
        this.t22005 = t22005;
    }

    public String getT22006() {
        return t22006;
    }

    public void setT22006(String t22006) {
        this.t22006 = t22006;
    }

    public String getT22007() {
        return t22007;
    }

    public void setT22007(String t22007) {
        this.t22007 = t22007;
    }

    public String getT22008() {
        return t22008;
    }

    public void setT22008(String t22008) {
        this.t22008 = t22008;
    }

    /**
     * Returns the total computed once in the constructor.
     */
    public String getT22009() {
        return t22009;
    }

}
