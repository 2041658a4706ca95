/*
 * Holds one scanned receipt entry as eight text values, set together by the constructor and read
 * or replaced through per-field getters and setters, with no checks or conversions.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

public class  Machine_03_14 {

    private String t05000;//扫码标识
    private String t05001;//收货单号
    private String t05002;//收货人
    private String t05003;//收货日期
    private String t05004;//物料编码
    private String t05005;//物料名称
    /**
     * The quantity is kept as text, unlike the double pending quantity in Machine_03_13, so any
     * arithmetic needs parsing first.
     */
    private String t05006;//描述
    private String t05007;//数量

    /**
     * Arguments are stored in t05000 to t05007 order; all are String, so swapping two of them
     * still compiles and fills the wrong fields.
     */
    public Machine_03_14(String t05000, String t05001, String t05002, String t05003, String t05004, String t05005, String t05006, String t05007) {
        this.t05000 = t05000;
        this.t05001 = t05001;
        this.t05002 = t05002;
        this.t05003 = t05003;
        this.t05004 = t05004;
        this.t05005 = t05005;
        this.t05006 = t05006;
        this.t05007 = t05007;
    }

    public String getT05000() {
        return t05000;
    }

    public void setT05000(String t05000) {
        this.t05000 = t05000;
    }

    public String getT05001() {
        return t05001;
    }

    public void setT05001(String t05001) {
        this.t05001 = t05001;
    }

    public String getT05002() {
        return t05002;
    }

    public void setT05002(String t05002) {
        this.t05002 = t05002;
    }

    public String getT05003() {
        return t05003;
    }

    public void setT05003(String t05003) {
        this.t05003 = t05003;
    }

    public String getT05004() {
        return t05004;
    }

    public void setT05004(String t05004) {
        this.t05004 = t05004;
    }

    public String getT05005() {
        return t05005;
    }

    public void setT05005(String t05005) {
        this.t05005 = t05005;
    }

    public String getT05006() {
        return t05006;
    }

    public void setT05006(String t05006) {
        this.t05006 = t05006;
    }

    public String getT05007() {
        return t05007;
    }

    public void setT05007(String t05007) {
        this.t05007 = t05007;
    }
}
