/*
 * Holds thirty-two text values that are all supplied in one constructor call and then read or
 * replaced one at a time, each through its own getter and setter. The constructor first rewrites
 * any argument equal to the exact text "null" to an empty string, then stores all thirty-two. The
 * setters store whatever they receive, so that rewrite happens only at construction. Nothing else
 * is computed, and after construction the accessors can be called in any order.
 */
package com.lantaza.dsm.backstage.myclass;

/**
 * A mutable holder: no field is final, and equals, hashCode and toString are not overridden, so
 * two objects with the same values are unequal under equals and print with the default Object
 * text.
 */
public class Machine_03_27 {

    /**
     * Each field receives the constructor argument in the same position, so t27000 holds the first
     * argument and t27031 the thirty-second. Right after construction none of them is null; only a
     * later setter call can store null.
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
     * Every argument must be a non-null reference, because each one is dereferenced by equals. A
     * null argument throws NullPointerException at its check, before any field is assigned, so no
     * partly filled object is returned. All thirty-two parameters are String, so swapping two
     * arguments still compiles, and callers must keep the positional order.
     */
    public Machine_03_27(String t27000, String t27001, String t27002, String t27003, String t27004, String t27005, String t27006, String t27007, String t27008, String t27009, String t27010, String t27011, String t27012, String t27013, String t27014, String t27015, String t27016, String t27017, String t27018, String t27019, String t27020, String t27021, String t27022, String t27023, String t27024, String t27025, String t27026, String t27027, String t27028, String t27029, String t27030, String t27031) {
        // the literal text "null" is stored as an empty string
        if (t27000.equals("null")) {
            // The match is exact and case-sensitive: "null" becomes "", while "NULL", "Null" or "
            // null" are stored unchanged. The parameter, not the field, is reassigned, and the
            // field assignment further down picks up the new value.
            t27000 = "";
        }
        // The same check is repeated for each remaining parameter, and each check is independent.
        // For example, arguments beginning ("null", "a", "null", ...) store "", "a" and "" in the
        // first three fields.
        if (t27001.equals("null")) {
            t27001 = "";
        }
        if (t27002.equals("null")) {
            t27002 = "";
        }
        if (t27003.equals("null")) {
            t27003 = "";
        }
        if (t27004.equals("null")) {
            t27004 = "";
        }
        if (t27005.equals("null")) {
            t27005 = "";
        }
        if (t27006.equals("null")) {
            t27006 = "";
        }
        if (t27007.equals("null")) {
            t27007 = "";
        }
        if (t27008.equals("null")) {
            t27008 = "";
        }
        if (t27009.equals("null")) {
            t27009 = "";
        }
        if (t27010.equals("null")) {
            t27010 = "";
        }
        if (t27011.equals("null")) {
            t27011 = "";
        }
        if (t27012.equals("null")) {
            t27012 = "";
        }
        if (t27013.equals("null")) {
            t27013 = "";
        }
        if (t27014.equals("null")) {
            t27014 = "";
        }
        if (t27015.equals("null")) {
            t27015 = "";
        }
        if (t27016.equals("null")) {
            t27016 = "";
        }
        if (t27017.equals("null")) {
            t27017 = "";
        }
        if (t27018.equals("null")) {
            t27018 = "";
        }
        if (t27019.equals("null")) {
            t27019 = "";
        }
        if (t27020.equals("null")) {
            t27020 = "";
        }
        if (t27021.equals("null")) {
            t27021 = "";
        }
        if (t27022.equals("null")) {
            t27022 = "";
        }
        if (t27023.equals("null")) {
            t27023 = "";
        }
        if (t27024.equals("null")) {
            t27024 = "";
        }
        if (t27025.equals("null")) {
            t27025 = "";
        }
        if (t27026.equals("null")) {
            t27026 = "";
        }
        if (t27027.equals("null")) {
            t27027 = "";
        }
        if (t27028.equals("null")) {
            t27028 = "";
        }
        if (t27029.equals("null")) {
            t27029 = "";
        }
        if (t27030.equals("null")) {
            t27030 = "";
        }
        if (t27031.equals("null")) {
            t27031 = "";
        }

        // Fields are assigned only after all thirty-two checks have run; moving an assignment
        // above its check would store the raw "null" text.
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
     * Returns the stored value, which is "" rather than "null" if the constructor received the
     * literal text.
     */
    public String getT27000() {
        return t27000;
    }

    /**
     * Stores the argument as given, without the constructor's rewrite. setT27000("null") leaves
     * getT27000() returning "null", and setT27000(null) stores a null reference that the
     * constructor would have rejected. The other setters behave the same way.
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

    public String getT27030() {
        return t27030;
    }

    public void setT27030(String t27030) {
        this.t27030 = t27030;
    }

    public String getT27031() {
        return t27031;
    }

    /**
     * Like every setter here, this bypasses the "null" to "" rewrite, so values set after
     * construction may be null or the literal text.
     */
    public void setT27031(String t27031) {
        this.t27031 = t27031;
    }
}
