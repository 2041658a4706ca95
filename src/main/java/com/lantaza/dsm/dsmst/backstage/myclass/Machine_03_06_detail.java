/*
 * Holds one row of thirty text values, t18000 through t18029, filled by the constructor and then
 * read or replaced through paired getters and setters. The class is Serializable, and every field
 * is a String. The constructor first copies each argument, sending t18006 and t18020 through
 * FlieSever.GetSplitDouble. Only after that does it replace any field whose text is exactly "null"
 * with the empty string. That clean-up runs only in the constructor, so values written later
 * through setters are stored untouched. Machine_03_06_list keeps instances of this class in its
 * detail list.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

import java.io.Serializable;

public class Machine_03_06_detail implements Serializable {
    /**
     * None of the thirty fields is final, so any setter can overwrite a value after the
     * constructor's clean-up has run.
     */
    private String t18000;
    private String t18001;
    private String t18002;
    private String t18003;
    private String t18004;
    private String t18005;
    private String t18006;
    private String t18007;
    private String t18008;
    private String t18009;
    private String t18010;
    private String t18011;
    private String t18012;
    private String t18013;
    private String t18014;
    private String t18015;
    private String t18016;
    private String t18017;
    private String t18018;
    private String t18019;
    private String t18020;
    private String t18021;
    private String t18022;
    private String t18023;
    private String t18024;
    private String t18025;
    private String t18026;
    private String t18027;
    private String t18028;
    private String t18029;

    /**
     * Builds the row in two passes: it assigns all thirty arguments, then runs the "null"-text
     * clean-up over the assigned fields. Each argument must be non-null, because the second pass
     * calls equals on every field and a null field throws NullPointerException. For t18006 and
     * t18020 the same rule applies to the value GetSplitDouble returns. Example: passing "null"
     * for t18003 makes getT18003() return "", while "NULL" or " null" stay as given because equals
     * is exact and case-sensitive.
     */
    public Machine_03_06_detail(String t18000, String t18001, String t18002, String t18003, String t18004,
                                String t18005, String t18006, String t18007, String t18008, String t18009,
                                String t18010, String t18011, String t18012, String t18013, String t18014,
                                String t18015, String t18016, String t18017, String t18018, String t18019,
                                String t18020, String t18021, String t18022, String t18023, String t18024,
                                String t18025, String t18026, String t18027, String t18028, String t18029) {
        this.t18000 = t18000;
        this.t18001 = t18001;
        this.t18002 = t18002;
        this.t18003 = t18003;
        this.t18004 = t18004;
        this.t18005 = t18005;
        // This assignment comes before the t18006 test further down, so the comparison with "null"
        // is made on GetSplitDouble's result rather than on the raw argument; whatever that method
        // returns is what gets tested and kept.
        this.t18006 = FlieSever.GetSplitDouble(t18006);
        this.t18007 = t18007;
        this.t18008 = t18008;
        this.t18009 = t18009;
        this.t18010 = t18010;
        this.t18011 = t18011;
        this.t18012 = t18012;
        this.t18013 = t18013;
        this.t18014 = t18014;
        this.t18015 = t18015;
        this.t18016 = t18016;
        this.t18017 = t18017;
        this.t18018 = t18018;
        this.t18019 = t18019;
        // Handled the same way as t18006. Only these two of the thirty arguments pass through
        // GetSplitDouble, so text handed to any other parameter is stored exactly as given.
        this.t18020 = FlieSever.GetSplitDouble(t18020);
        this.t18021 = t18021;
        this.t18022 = t18022;
        this.t18023 = t18023;
        this.t18024 = t18024;
        this.t18025 = t18025;
        this.t18026 = t18026;
        this.t18027 = t18027;
        this.t18028 = t18028;
        this.t18029 = t18029;

        // Values read as the text "null" are shown as empty
        if(this.t18000.equals("null")){
            this.t18000="";
        }
        if(this.t18001.equals("null")){
            this.t18001="";
        }
        if(this.t18002.equals("null")){
            this.t18002="";
        }
        if(this.t18003.equals("null")){
            this.t18003="";
        }
        if(this.t18004.equals("null")){
            this.t18004="";
        }
        if(this.t18005.equals("null")){
            this.t18005="";
        }
        // Compares the value already returned by GetSplitDouble, not the caller's argument; the
        // field ends up empty only when that returned text is exactly "null".
        if(this.t18006.equals("null")){
            this.t18006="";
        }
        if(this.t18007.equals("null")){
            this.t18007="";
        }
        if(this.t18008.equals("null")){
            this.t18008="";
        }
        if(this.t18009.equals("null")){
            this.t18009="";
        }
        if(this.t18010.equals("null")){
            this.t18010="";
        }
        if(this.t18011.equals("null")){
            this.t18011="";
        }
        if(this.t18012.equals("null")){
            this.t18012="";
        }
        if(this.t18013.equals("null")){
            this.t18013="";
        }
        if(this.t18014.equals("null")){
            this.t18014="";
        }
        if(this.t18015.equals("null")){
            this.t18015="";
        }
        if(this.t18016.equals("null")){
            this.t18016="";
        }
        if(this.t18017.equals("null")){
            this.t18017="";
        }
        if(this.t18018.equals("null")){
            this.t18018="";
        }
        if(this.t18019.equals("null")){
            this.t18019="";
        }
        // As with t18006, this test sees the GetSplitDouble result for t18020, not the raw
        // argument.
        if(this.t18020.equals("null")){
            this.t18020="";
        }
        if(this.t18021.equals("null")){
            this.t18021="";
        }
        if(this.t18022.equals("null")){
            this.t18022="";
        }
        if(this.t18023.equals("null")){
            this.t18023="";
        }
        if(this.t18024.equals("null")){
            this.t18024="";
        }
        if(this.t18025.equals("null")){
            this.t18025="";
        }
        if(this.t18026.equals("null")){
            this.t18026="";
        }
        if(this.t18027.equals("null")){
            this.t18027="";
        }
        if(this.t18028.equals("null")){
            this.t18028="";
        }
        if(this.t18029.equals("null")){
            this.t18029="";
        }
    }

    public String getT18000() {
        return t18000;
    }

    /**
     * Stores the value as given. Unlike the constructor, it does not turn the text "null" into "",
     * so setT18000("null") makes getT18000() return "null". It also accepts a real null, which
     * would make the constructor throw.
     */
    public void setT18000(String t18000) {
        this.t18000 = t18000;
    }

    public String getT18001() {
        return t18001;
    }

    public void setT18001(String t18001) {
        this.t18001 = t18001;
    }

    public String getT18002() {
        return t18002;
    }

    public void setT18002(String t18002) {
        this.t18002 = t18002;
    }

    public String getT18003() {
        return t18003;
    }

    public void setT18003(String t18003) {
        this.t18003 = t18003;
    }

    public String getT18004() {
        return t18004;
    }

    public void setT18004(String t18004) {
        this.t18004 = t18004;
    }

    public String getT18005() {
        return t18005;
    }

    public void setT18005(String t18005) {
        this.t18005 = t18005;
    }

    public String getT18006() {
        return t18006;
    }

    /**
     * Bypasses GetSplitDouble, so a value set here is kept exactly as passed and may differ in
     * form from what the constructor would have stored for the same input.
     */
    public void setT18006(String t18006) {
        this.t18006 = t18006;
    }

    public String getT18007() {
        return t18007;
    }

    public void setT18007(String t18007) {
        this.t18007 = t18007;
    }

    public String getT18008() {
        return t18008;
    }

    public void setT18008(String t18008) {
        this.t18008 = t18008;
    }

    public String getT18009() {
        return t18009;
    }

    public void setT18009(String t18009) {
        this.t18009 = t18009;
    }

    public String getT18010() {
        return t18010;
    }

    public void setT18010(String t18010) {
        this.t18010 = t18010;
    }

    public String getT18011() {
        return t18011;
    }

    public void setT18011(String t18011) {
        this.t18011 = t18011;
    }

    public String getT18012() {
        return t18012;
    }

    public void setT18012(String t18012) {
        this.t18012 = t18012;
    }

    public String getT18013() {
        return t18013;
    }

    public void setT18013(String t18013) {
        this.t18013 = t18013;
    }

    public String getT18014() {
        return t18014;
    }

    public void setT18014(String t18014) {
        this.t18014 = t18014;
    }

    public String getT18015() {
        return t18015;
    }

    public void setT18015(String t18015) {
        this.t18015 = t18015;
    }

    public String getT18016() {
        return t18016;
    }

    public void setT18016(String t18016) {
        this.t18016 = t18016;
    }

    public String getT18017() {
        return t18017;
    }

    public void setT18017(String t18017) {
        this.t18017 = t18017;
    }

    public String getT18018() {
        return t18018;
    }

    public void setT18018(String t18018) {
        this.t18018 = t18018;
    }

    public String getT18019() {
        return t18019;
    }

    public void setT18019(String t18019) {
        this.t18019 = t18019;
    }

    public String getT18020() {
        return t18020;
    }

    /**
     * Like setT18006, this stores the raw value without the GetSplitDouble step the constructor
     * applies to t18020.
     */
    public void setT18020(String t18020) {
        this.t18020 = t18020;
    }

    public String getT18021() {
        return t18021;
    }

    public void setT18021(String t18021) {
        this.t18021 = t18021;
    }

    public String getT18022() {
        return t18022;
    }

    public void setT18022(String t18022) {
        this.t18022 = t18022;
    }

    public String getT18023() {
        return t18023;
    }

    public void setT18023(String t18023) {
        this.t18023 = t18023;
    }

    public String getT18024() {
        return t18024;
    }

    public void setT18024(String t18024) {
        this.t18024 = t18024;
    }

    public String getT18025() {
        return t18025;
    }

    public void setT18025(String t18025) {
        this.t18025 = t18025;
    }

    public String getT18026() {
        return t18026;
    }

    public void setT18026(String t18026) {
        this.t18026 = t18026;
    }

    public String getT18027() {
        return t18027;
    }

    public void setT18027(String t18027) {
        this.t18027 = t18027;
    }

    public String getT18028() {
        return t18028;
    }

    public void setT18028(String t18028) {
        this.t18028 = t18028;
    }

    public String getT18029() {
        return t18029;
    }

    /**
     * Like every setter in this class, this writes straight to the field with no check. After any
     * setter call, the constructor's result that no field holds the text "null" may no longer be
     * true.
     */
    public void setT18029(String t18029) {
        this.t18029 = t18029;
    }
}
