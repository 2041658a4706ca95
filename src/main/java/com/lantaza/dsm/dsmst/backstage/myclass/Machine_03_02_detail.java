/*
 * Holds one serializable detail record of twenty-five string fields, t10000 through t10024. The
 * constructor stores each argument in the same-numbered field, passing t10020 through
 * FlieSever.GetSplitDouble first. It then turns every field whose value is exactly the text "null"
 * into an empty string. The class implements Serializable and has only String fields, so instances
 * can travel in an Intent or Bundle as Serializable extras. Setters assign directly and skip both
 * the conversion and the "null" replacement.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

import java.io.Serializable;

public class Machine_03_02_detail implements Serializable {
    /**
     * Fields follow constructor parameter order. After construction none of them holds the text
     * "null", though a setter can put it back.
     */
    private String t10000;
    private String t10001;
    private String t10002;
    private String t10003;
    private String t10004;
    private String t10005;
    private String t10006;
    private String t10007;
    private String t10008;
    private String t10009;
    private String t10010;
    private String t10011;
    private String t10012;
    private String t10013;
    private String t10014;
    private String t10015;
    private String t10016;
    private String t10017;
    private String t10018;
    private String t10019;
    private String t10020;
    private String t10021;
    private String t10022;
    private String t10023;
    private String t10024;

    /**
     * Every argument must be non-null. The cleanup below calls equals on each stored field, so a
     * null argument throws NullPointerException before the object is finished. t10020 also needs
     * GetSplitDouble to return non-null for the same reason.
     */
    public Machine_03_02_detail(String t10000, String t10001, String t10002, String t10003,
                                String t10004, String t10005, String t10006, String t10007,
                                String t10008, String t10009, String t10010, String t10011,
                                String t10012, String t10013, String t10014, String t10015,
                                String t10016, String t10017, String t10018, String t10019,
                                String t10020, String t10021, String t10022, String t10023,
                                String t10024) {
        this.t10000 = t10000;
        this.t10001 = t10001;
        this.t10002 = t10002;
        this.t10003 = t10003;
        this.t10004 = t10004;
        this.t10005 = t10005;
        this.t10006 = t10006;
        this.t10007 = t10007;
        this.t10008 = t10008;
        this.t10009 = t10009;
        this.t10010 = t10010;
        this.t10011 = t10011;
        this.t10012 = t10012;
        this.t10013 = t10013;
        this.t10014 = t10014;
        this.t10015 = t10015;
        this.t10016 = t10016;
        this.t10017 = t10017;
        this.t10018 = t10018;
        this.t10019 = t10019;
        // This is the only field converted on the way in; the "null" check below runs on the
        // converted value, not the raw argument.
        this.t10020 = FlieSever.GetSplitDouble(t10020);
        this.t10021 = t10021;
        this.t10022 = t10022;
        this.t10023 = t10023;
        this.t10024 = t10024;

        // 将字符串 "null" 替换为空字符串
        if(this.t10000.equals("null")){
            this.t10000="";
        }
        // Each check below applies the same rule to the next field; none depends on another, so
        // their order does not change the result.
        if(this.t10001.equals("null")){
            this.t10001="";
        }
        if(this.t10002.equals("null")){
            this.t10002="";
        }
        if(this.t10003.equals("null")){
            this.t10003="";
        }
        if(this.t10004.equals("null")){
            this.t10004="";
        }
        if(this.t10005.equals("null")){
            this.t10005="";
        }
        if(this.t10006.equals("null")){
            this.t10006="";
        }
        if(this.t10007.equals("null")){
            this.t10007="";
        }
        if(this.t10008.equals("null")){
            this.t10008="";
        }
        if(this.t10009.equals("null")){
            this.t10009="";
        }
        if(this.t10010.equals("null")){
            this.t10010="";
        }
        if(this.t10011.equals("null")){
            this.t10011="";
        }
        if(this.t10012.equals("null")){
            this.t10012="";
        }
        if(this.t10013.equals("null")){
            this.t10013="";
        }
        if(this.t10014.equals("null")){
            this.t10014="";
        }
        if(this.t10015.equals("null")){
            this.t10015="";
        }
        if(this.t10016.equals("null")){
            this.t10016="";
        }
        if(this.t10017.equals("null")){
            this.t10017="";
        }
        if(this.t10018.equals("null")){
            this.t10018="";
        }
        if(this.t10019.equals("null")){
            this.t10019="";
        }
        // Runs after the GetSplitDouble call, so this clears t10020 only when that call itself
        // returned the text "null".
        if(this.t10020.equals("null")){
            this.t10020="";
        }
        if(this.t10021.equals("null")){
            this.t10021="";
        }
        if(this.t10022.equals("null")){
            this.t10022="";
        }
        if(this.t10023.equals("null")){
            this.t10023="";
        }
        // After this last check, every field holds its argument, the GetSplitDouble result, or ""
        // in place of the text "null".
        if(this.t10024.equals("null")){
            this.t10024="";
        }
    }

    /**
     * Getters return fields as stored, so callers get "" rather than "null" for values cleared in
     * the constructor.
     */
    public String getT10000() {
        return t10000;
    }

    /**
     * Setters assign without the constructor's "null" replacement, so setT10000("null") leaves the
     * text "null" in the field.
     */
    public void setT10000(String t10000) {
        this.t10000 = t10000;
    }

    public String getT10001() {
        return t10001;
    }

    public void setT10001(String t10001) {
        this.t10001 = t10001;
    }

    public String getT10002() {
        return t10002;
    }

    public void setT10002(String t10002) {
        this.t10002 = t10002;
    }

    public String getT10003() {
        return t10003;
    }

    public void setT10003(String t10003) {
        this.t10003 = t10003;
    }

    public String getT10004() {
        return t10004;
    }

    public void setT10004(String t10004) {
        this.t10004 = t10004;
    }

    public String getT10005() {
        return t10005;
    }

    public void setT10005(String t10005) {
        this.t10005 = t10005;
    }

    public String getT10006() {
        return t10006;
    }

    public void setT10006(String t10006) {
        this.t10006 = t10006;
    }

    public String getT10007() {
        return t10007;
    }

    public void setT10007(String t10007) {
        this.t10007 = t10007;
    }

    public String getT10008() {
        return t10008;
    }

    public void setT10008(String t10008) {
        this.t10008 = t10008;
    }

    public String getT10009() {
        return t10009;
    }

    public void setT10009(String t10009) {
        this.t10009 = t10009;
    }

    public String getT10010() {
        return t10010;
    }

    public void setT10010(String t10010) {
        this.t10010 = t10010;
    }

    public String getT10011() {
        return t10011;
    }

    public void setT10011(String t10011) {
        this.t10011 = t10011;
    }

    public String getT10012() {
        return t10012;
    }

    public void setT10012(String t10012) {
        this.t10012 = t10012;
    }

    public String getT10013() {
        return t10013;
    }

    public void setT10013(String t10013) {
        this.t10013 = t10013;
    }

    public String getT10014() {
        return t10014;
    }

    public void setT10014(String t10014) {
        this.t10014 = t10014;
    }

    public String getT10015() {
        return t10015;
    }

    public void setT10015(String t10015) {
        this.t10015 = t10015;
    }

    public String getT10016() {
        return t10016;
    }

    public void setT10016(String t10016) {
        this.t10016 = t10016;
    }

    public String getT10017() {
        return t10017;
    }

    public void setT10017(String t10017) {
        this.t10017 = t10017;
    }

    public String getT10018() {
        return t10018;
    }

    public void setT10018(String t10018) {
        this.t10018 = t10018;
    }

    public String getT10019() {
        return t10019;
    }

    public void setT10019(String t10019) {
        this.t10019 = t10019;
    }

    public String getT10020() {
        return t10020;
    }

    /**
     * Stores the value raw, skipping both the GetSplitDouble step and the "null" check that the
     * constructor applies to t10020.
     */
    public void setT10020(String t10020) {
        this.t10020 = t10020;
    }

    public String getT10021() {
        return t10021;
    }

    public void setT10021(String t10021) {
        this.t10021 = t10021;
    }

    public String getT10022() {
        return t10022;
    }

    public void setT10022(String t10022) {
        this.t10022 = t10022;
    }

    public String getT10023() {
        return t10023;
    }

    public void setT10023(String t10023) {
        this.t10023 = t10023;
    }

    public String getT10024() {
        return t10024;
    }

    public void setT10024(String t10024) {
        this.t10024 = t10024;
    }
}
