/*
 * Holds one record of twenty-one string values, t07000 through t07020, all supplied in one
 * constructor call and then read or replaced one at a time through getters and setters. The
 * constructor passes t07007 and t07011 through FlieSever.GetSplitDouble before storing them and
 * keeps every other argument unchanged. Machine_03_17_list refers to this class only as the
 * element type of its detail list.
 */
package com.lantaza.dsm.backstage.myclass;

import com.lantaza.dsm.backstage.function.FlieSever;

public class Machine_03_17_detail {
    private String t07000;
    private String t07001;
    private String t07002;
    private String t07003;
    private String t07004;
    private String t07005;
    private String t07006;
    private String t07007;
    private String t07008;
    private String t07009;
    private String t07010;
    private String t07011;
    private String t07012;
    private String t07013;
    private String t07014;
    private String t07015;
    private String t07016;
    private String t07017;
    private String t07018;
    private String t07019;
    private String t07020;

    /**
     * Arguments are matched only by position and every parameter is a String, so two values passed
     * in the wrong order still compile and are stored under each other's names; the order runs
     * from t07000 up to t07020 with no gaps.
     */
    public Machine_03_17_detail(String t07000,String t07001,String t07002, String t07003,
                                String t07004, String t07005,String t07006,String t07007,
                                String t07008,String t07009,String t07010,String t07011,String t07012,
                                String t07013,String t07014,String t07015,String t07016,
                                String t07017,String t07018,String t07019,String t07020){
        this.t07000=t07000;
        this.t07001=t07001;
        this.t07002=t07002;
        this.t07003= t07003;
        this.t07004=t07004;
        this.t07005=t07005;
        this.t07006=t07006;
        // Only this value and t07011 are changed on the way in. The field holds whatever
        // GetSplitDouble returns, not the raw argument, so getT07007 may not return the same
        // string the caller passed.
        this.t07007= FlieSever.GetSplitDouble(t07007);
        this.t07008=t07008;
        this.t07009=t07009;
        this.t07010=t07010;
        // This uses the same conversion as t07007; the other nineteen arguments are stored as
        // given, null included.
        this.t07011=FlieSever.GetSplitDouble(t07011);
        this.t07012=t07012;
        this.t07013=t07013;
        this.t07014=t07014;
        this.t07015=t07015;
        this.t07016=t07016;
        this.t07017 = t07017;
        this.t07018=t07018;
        this.t07019 =t07019;
        this.t07020=t07020;
    }

    public String getT07000() {
        return t07000;
    }

    public void setT07000(String t07000) {
        this.t07000 = t07000;
    }

    public String getT07001() {
        return t07001;
    }

    public void setT07001(String t07001) {
        this.t07001 = t07001;
    }

    public String getT07002() {
        return t07002;
    }

    public void setT07002(String t07002) {
        this.t07002 = t07002;
    }

    public String getT07003() {
        return t07003;
    }

    public void setT07003(String t07003) {
        this.t07003 = t07003;
    }

    public String getT07004() {
        return t07004;
    }

    public void setT07004(String t07004) {
        this.t07004 = t07004;
    }

    public String getT07005() {
        return t07005;
    }

    public void setT07005(String t07005) {
        this.t07005 = t07005;
    }

    public String getT07006() {
        return t07006;
    }

    public void setT07006(String t07006) {
        this.t07006 = t07006;
    }

    public String getT07007() {
        return t07007;
    }

    /**
     * Unlike the constructor, this setter stores its argument without GetSplitDouble, so a value
     * assigned here skips that conversion and getT07007 returns it exactly as passed.
     */
    public void setT07007(String t07007) {
        this.t07007 = t07007;
    }

    public String getT07008() {
        return t07008;
    }

    public void setT07008(String t07008) {
        this.t07008 = t07008;
    }

    public String getT07009() {
        return t07009;
    }

    public void setT07009(String t07009) {
        this.t07009 = t07009;
    }

    public String getT07010() {
        return t07010;
    }

    public void setT07010(String t07010) {
        this.t07010 = t07010;
    }

    public String getT07011() {
        return t07011;
    }

    /**
     * This setter also stores the raw argument with no GetSplitDouble step. The field can
     * therefore hold a converted or an unconverted value, depending on whether it was last set by
     * the constructor or here.
     */
    public void setT07011(String t07011) {
        this.t07011 = t07011;
    }

    public String getT07012() {
        return t07012;
    }

    public void setT07012(String t07012) {
        this.t07012 = t07012;
    }

    public String getT07013() {
        return t07013;
    }

    public void setT07013(String t07013) {
        this.t07013 = t07013;
    }

    public String getT07014() {
        return t07014;
    }

    public void setT07014(String t07014) {
        this.t07014 = t07014;
    }

    public String getT07015() {
        return t07015;
    }

    public void setT07015(String t07015) {
        this.t07015 = t07015;
    }

    public String getT07016() {
        return t07016;
    }

    public void setT07016(String t07016) {
        this.t07016 = t07016;
    }

    public String getT07017() {
        return t07017;
    }

    public void setT07017(String t07017) {
        this.t07017 = t07017;
    }

    public String getT07018() {
        return t07018;
    }

    public void setT07018(String t07018) {
        this.t07018 = t07018;
    }

    public String getT07019() {
        return t07019;
    }

    public void setT07019(String t07019) {
        this.t07019 = t07019;
    }

    public String getT07020() {
        return t07020;
    }

    public void setT07020(String t07020) {
        this.t07020 = t07020;
    }
}
