/*
 * Holds eleven text values of one row, all set positionally in the constructor and then read or
 * replaced one by one. Raw values and their remarks sit in separate fields, and the two averages
 * in t30009 and t30010 are stored as supplied rather than computed from the other fields.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/*
 * 性能测试-续航
 */
public class Machine_03_60 {

    private String t30000; //序号
    private String t30001; //耗电（原值）
    private String t30002; //耗电（备注）
    private String t30003; //时间（原值）
    private String t30004; //时间（备注）
    private String t30005; //操作
    /**
     * Carries the same description as t30003 yet is a separate field, so the two can hold
     * different values and neither setter updates the other.
     */
    private String t30006; //时间（原值）
    private String t30007; //时间（备注）
    /**
     * Likewise separate from t30001 despite the matching description.
     */
    private String t30008; //耗电（原值）
    private String t30009; //MA（平均值）
    private String t30010; //HA（平均值）
    /**
     * Eleven String arguments taken in order; for example, the ninth, m30008, becomes t30008, and
     * a swapped pair still compiles.
     */
    public Machine_03_60 (String m30000, String m30001, String m30002, String m30003, String m30004, String m30005, String m30006, String m30007, String m30008, String m30009, String m30010){
        t30000=m30000;
        t30001=m30001;
        t30002=m30002;
        t30003=m30003;
        t30004=m30004;
        t30005=m30005;
        t30006=m30006;
        t30007=m30007;
        t30008=m30008;
        t30009=m30009;
        t30010=m30010;
    }

    public String getT30000() {
        return t30000;
    }

    public void setT30000(String t30000) {
        this.t30000 = t30000;
    }

    public String getT30001() {
        return t30001;
    }

    public void setT30001(String t30001) {
        this.t30001 = t30001;
    }

    public String getT30002() {
        return t30002;
    }

    public void setT30002(String t30002) {
        this.t30002 = t30002;
    }

    public String getT30003() {
        return t30003;
    }

    public void setT30003(String t30003) {
        this.t30003 = t30003;
    }

    public String getT30004() {
        return t30004;
    }

    public void setT30004(String t30004) {
        this.t30004 = t30004;
    }

    public String getT30005() {
        return t30005;
    }

    public void setT30005(String t30005) {
        this.t30005 = t30005;
    }

    public String getT30006() {
        return t30006;
    }

    public void setT30006(String t30006) {
        this.t30006 = t30006;
    }

    public String getT30007() {
        return t30007;
    }

    public void setT30007(String t30007) {
        this.t30007 = t30007;
    }

    public String getT30008() {
        return t30008;
    }

    public void setT30008(String t30008) {
        this.t30008 = t30008;
    }

    public String getT30009() {
        return t30009;
    }

    public void setT30009(String t30009) {
        this.t30009 = t30009;
    }

    public String getT30010() {
        return t30010;
    }

    public void setT30010(String t30010) {
        this.t30010 = t30010;
    }
}
