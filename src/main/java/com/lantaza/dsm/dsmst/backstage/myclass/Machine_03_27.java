/*
 * Holds thirty-two String values, t27000 through t27031, in one mutable object. The constructor
 * fills every field in parameter order. After that, each field has a getter that returns the
 * stored reference and a setter that replaces it. No value is checked, converted or derived, so
 * whatever the caller passes, including null or an empty string, comes back unchanged from the
 * matching getter. The fields do not depend on each other, and no call order is needed beyond
 * construction.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/**
 * Neither equals, hashCode nor toString is overridden. Two instances built from identical strings
 * are therefore unequal under equals, and each prints as the class name plus a hash code. Sets and
 * map keys holding these objects group them by identity, not by content.
 */
public class Machine_03_27 {

        /**
         * The field block runs from t27000 to t27031 with no gaps, thirty-two entries in all.
         * Adding a field means changing the field list and the constructor signature, and every
         * call to the constructor must then pass one more argument.
         */
        private String t27000;
        private String t27001;
        private String t27002;
        private String t27003;
        private String t27004;
        private String t27005;
        private String t27006;
        private String t27007;
        private String t27008;
        private String t27009;
        private String t27010;
        private String t27011;
        private String t27012;
        private String t27013;
        private String t27014;
        private String t27015;
        private String t27016;
        private String t27017;
        private String t27018;
        private String t27019;
        private String t27020;
        private String t27021;
        private String t27022;
        private String t27023;
        private String t27024;
        private String t27025;
        private String t27026;
        private String t27027;
        private String t27028;
        private String t27029;
        private String t27030;
        private String t27031;

    /**
     * This is the only constructor, and it takes all thirty-two values by position. Because every
     * parameter is a String, a call that swaps two arguments still compiles: passing "A", "B"
     * where "B" was meant first stores "A" in t27000 and "B" in t27001 with no error. With no
     * empty constructor, an instance cannot be created blank and filled through setters alone.
     */
    public Machine_03_27(String t27000, String t27001, String t27002, String t27003, String t27004, String t27005, String t27006, String t27007, String t27008, String t27009, String t27010, String t27011, String t27012, String t27013, String t27014, String t27015, String t27016, String t27017, String t27018, String t27019, String t27020, String t27021, String t27022, String t27023, String t27024, String t27025, String t27026, String t27027, String t27028, String t27029, String t27030, String t27031) {
        // Each assignment stores the caller's reference. String is immutable, so sharing it with
        // the caller cannot change the stored value later.
        this.t27000 = t27000;
        this.t27001 = t27001;
        this.t27002 = t27002;
        this.t27003 = t27003;
        this.t27004 = t27004;
        this.t27005 = t27005;
        this.t27006 = t27006;
        this.t27007 = t27007;
        this.t27008 = t27008;
        this.t27009 = t27009;
        this.t27010 = t27010;
        this.t27011 = t27011;
        this.t27012 = t27012;
        this.t27013 = t27013;
        this.t27014 = t27014;
        this.t27015 = t27015;
        this.t27016 = t27016;
        this.t27017 = t27017;
        this.t27018 = t27018;
        this.t27019 = t27019;
        this.t27020 = t27020;
        this.t27021 = t27021;
        this.t27022 = t27022;
        this.t27023 = t27023;
        this.t27024 = t27024;
        this.t27025 = t27025;
        this.t27026 = t27026;
        this.t27027 = t27027;
        this.t27028 = t27028;
        this.t27029 = t27029;
        this.t27030 = t27030;
        this.t27031 = t27031;
    }

    /**
     * Getter and setter pairs follow the JavaBean naming pattern. Bean-based tools derive the
     * property name by lowering the first letter after get or set, so getT27000 maps to the
     * property t27000.
     */
    public String getT27000() {
        return t27000;
    }

    /**
     * Setters overwrite without checks. Setting null clears the value, and the next getT27000
     * returns null.
     */
    public void setT27000(String t27000) {
        this.t27000 = t27000;
    }

    public String getT27001() {
        return t27001;
    }

    public void setT27001(String t27001) {
        this.t27001 = t27001;
    }

    public String getT27002() {
        return t27002;
    }

    public void setT27002(String t27002) {
        this.t27002 = t27002;
    }

    public String getT27003() {
        return t27003;
    }

    public void setT27003(String t27003) {
        this.t27003 = t27003;
    }

    public String getT27004() {
        return t27004;
    }

    public void setT27004(String t27004) {
        this.t27004 = t27004;
    }

    public String getT27005() {
        return t27005;
    }

    public void setT27005(String t27005) {
        this.t27005 = t27005;
    }

    public String getT27006() {
        return t27006;
    }

    public void setT27006(String t27006) {
        this.t27006 = t27006;
    }

    public String getT27007() {
        return t27007;
    }

    public void setT27007(String t27007) {
        this.t27007 = t27007;
    }

    public String getT27008() {
        return t27008;
    }

    public void setT27008(String t27008) {
        this.t27008 = t27008;
    }

    public String getT27009() {
        return t27009;
    }

    public void setT27009(String t27009) {
        this.t27009 = t27009;
    }

    public String getT27010() {
        return t27010;
    }

    public void setT27010(String t27010) {
        this.t27010 = t27010;
    }

    public String getT27011() {
        return t27011;
    }

    public void setT27011(String t27011) {
        this.t27011 = t27011;
    }

    public String getT27012() {
        return t27012;
    }

    public void setT27012(String t27012) {
        this.t27012 = t27012;
    }

    public String getT27013() {
        return t27013;
    }

    public void setT27013(String t27013) {
        this.t27013 = t27013;
    }

    public String getT27014() {
        return t27014;
    }

    public void setT27014(String t27014) {
        this.t27014 = t27014;
    }

    public String getT27015() {
        return t27015;
    }

    public void setT27015(String t27015) {
        this.t27015 = t27015;
    }

    public String getT27016() {
        return t27016;
    }

    public void setT27016(String t27016) {
        this.t27016 = t27016;
    }

    public String getT27017() {
        return t27017;
    }

    public void setT27017(String t27017) {
        this.t27017 = t27017;
    }

    public String getT27018() {
        return t27018;
    }

    public void setT27018(String t27018) {
        this.t27018 = t27018;
    }

    public String getT27019() {
        return t27019;
    }

    public void setT27019(String t27019) {
        this.t27019 = t27019;
    }

    public String getT27020() {
        return t27020;
    }

    public void setT27020(String t27020) {
        this.t27020 = t27020;
    }

    public String getT27021() {
        return t27021;
    }

    public void setT27021(String t27021) {
        this.t27021 = t27021;
    }

    public String getT27022() {
        return t27022;
    }

    public void setT27022(String t27022) {
        this.t27022 = t27022;
    }

    public String getT27023() {
        return t27023;
    }

    public void setT27023(String t27023) {
        this.t27023 = t27023;
    }

    public String getT27024() {
        return t27024;
    }

    public void setT27024(String t27024) {
        this.t27024 = t27024;
    }

    public String getT27025() {
        return t27025;
    }

    public void setT27025(String t27025) {
        this.t27025 = t27025;
    }

    public String getT27026() {
        return t27026;
    }

    public void setT27026(String t27026) {
        this.t27026 = t27026;
    }

    public String getT27027() {
        return t27027;
    }

    public void setT27027(String t27027) {
        this.t27027 = t27027;
    }

    public String getT27028() {
        return t27028;
    }

    public void setT27028(String t27028) {
        this.t27028 = t27028;
    }

    public String getT27029() {
        return t27029;
    }

    public void setT27029(String t27029) {
        this.t27029 = t27029;
    }

    /**
     * The pairs follow the field order, so t27030 is the thirty-first constructor argument.
     */
    public String getT27030() {
        return t27030;
    }

    public void setT27030(String t27030) {
        this.t27030 = t27030;
    }

    /**
     * The last getter returns t27031, the thirty-second and final constructor argument.
     */
    public String getT27031() {
        return t27031;
    }

    /**
     * Replacing t27031 leaves the other thirty-one fields untouched, since no method here reads
     * one field to set another.
     */
    public void setT27031(String t27031) {
        this.t27031 = t27031;
    }

}
