/*
 * Holds one row of 39 String values, t07000 through t07038, together with a select flag and a list
 * of Machinel_03_08_detail objects, so a single object carries a row and its nested entries. The
 * constructor fills every field at once from positional arguments. After that, each field has its
 * own getter and setter with no checks or conversions, so whatever the caller passes, null
 * included, is stored and returned unchanged. Instances share no state, and no method needs
 * another to be called first. Java serialization of an instance succeeds only if the list it holds
 * and that list's elements are serializable too.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and streams written before the change then fail
 * to deserialize.
 */
public class Machinel_03_08_list implements Serializable {
    /**
     * The t07 fields are plain String slots. Nothing here parses, trims or validates them, so any
     * value kept in one stays text and any conversion happens in the caller.
     */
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
    private String t07021;
    private String t07022;
    private String t07023;
    private String t07024;
    private String t07025;
    private String t07026;
    private String t07027;
    private String t07028;
    private String t07029;
    private String t07030;
    private String t07031;
    private String t07032;
    private String t07033;
    private String t07034;
    private String t07035;
    private String t07036;
    private String t07037;
    private String t07038;
    /**
     * Holds the list reference exactly as passed to the constructor or to setDetail, so the caller
     * and this object share one list, and a change made through either reference is seen by both.
     * It may be null, empty or hold duplicate entries, since nothing here checks it.
     */
    private List<Machinel_03_08_detail> detail;

    /**
     * Has no default in its declaration. The constructor always sets it from its select argument,
     * so a new object starts selected or not as the caller decides.
     */
    private boolean select;

	/**
	 * Takes the 39 Strings in field order, then select, then detail, which reverses the
	 * declaration order of the last two fields. All 39 Strings share one type, so passing two of
	 * them in swapped order still compiles and stores each in the other's field. This is the only
	 * declared constructor, so Java supplies no no-argument one and every instance must be built
	 * through this call.
	 */
	public Machinel_03_08_list(String t07000, String t07001, String t07002, String t07003, String t07004,
							   String t07005, String t07006, String t07007, String t07008, String t07009,
							   String t07010, String t07011, String t07012, String t07013, String t07014,
							   String t07015, String t07016, String t07017, String t07018, String t07019,
							   String t07020, String t07021, String t07022, String t07023, String t07024,
							   String t07025, String t07026, String t07027, String t07028, String t07029,
							   String t07030, String t07031, String t07032, String t07033, String t07034,
							   String t07035, String t07036, String t07037, String t07038, boolean select,
							   List<Machinel_03_08_detail> detail) {
        // Each parameter shadows the field of the same name, and the this. prefix is what makes
        // these assignments reach the fields. Without it, each line would assign the parameter to
        // itself and leave the field null.
        this.t07000 = t07000;
        this.t07001 = t07001;
        this.t07002 = t07002;
        this.t07003 = t07003;
        this.t07004 = t07004;
        this.t07005 = t07005;
        this.t07006 = t07006;
        this.t07007 = t07007;
        this.t07008 = t07008;
        this.t07009 = t07009;
        this.t07010 = t07010;
        this.t07011 = t07011;
        this.t07012 = t07012;
        this.t07013 = t07013;
        this.t07014 = t07014;
        this.t07015 = t07015;
        this.t07016 = t07016;
        this.t07017 = t07017;
        this.t07018 = t07018;
        this.t07019 = t07019;
        this.t07020 = t07020;
        this.t07021 = t07021;
        this.t07022 = t07022;
        this.t07023 = t07023;
        this.t07024 = t07024;
        this.t07025 = t07025;
        this.t07026 = t07026;
        this.t07027 = t07027;
        this.t07028 = t07028;
        this.t07029 = t07029;
        this.t07030 = t07030;
        this.t07031 = t07031;
        this.t07032 = t07032;
        this.t07033 = t07033;
        this.t07034 = t07034;
        this.t07035 = t07035;
        this.t07036 = t07036;
        this.t07037 = t07037;
        this.t07038 = t07038;
        this.select = select;
        this.detail = detail;
    }

    /**
     * Tools that find properties through getters and setters, such as JavaBeans introspection and
     * most JSON mappers, go by the accessor name. Renaming a getter or setter changes that
     * external name even if the field stays the same.
     */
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

    public String getT07021() {
        return t07021;
    }

    public void setT07021(String t07021) {
        this.t07021 = t07021;
    }

    public String getT07022() {
        return t07022;
    }

    public void setT07022(String t07022) {
        this.t07022 = t07022;
    }

    public String getT07023() {
        return t07023;
    }

    public void setT07023(String t07023) {
        this.t07023 = t07023;
    }

    public String getT07024() {
        return t07024;
    }

    public void setT07024(String t07024) {
        this.t07024 = t07024;
    }

    public String getT07025() {
        return t07025;
    }

    public void setT07025(String t07025) {
        this.t07025 = t07025;
    }

    public String getT07026() {
        return t07026;
    }

    public void setT07026(String t07026) {
        this.t07026 = t07026;
    }

    public String getT07027() {
        return t07027;
    }

    public void setT07027(String t07027) {
        this.t07027 = t07027;
    }

    public String getT07028() {
        return t07028;
    }

    public void setT07028(String t07028) {
        this.t07028 = t07028;
    }

    public String getT07029() {
        return t07029;
    }

    public void setT07029(String t07029) {
        this.t07029 = t07029;
    }

    public String getT07030() {
        return t07030;
    }

    public void setT07030(String t07030) {
        this.t07030 = t07030;
    }

    public String getT07031() {
        return t07031;
    }

    public void setT07031(String t07031) {
        this.t07031 = t07031;
    }

    public String getT07032() {
        return t07032;
    }

    public void setT07032(String t07032) {
        this.t07032 = t07032;
    }

    public String getT07033() {
        return t07033;
    }

    public void setT07033(String t07033) {
        this.t07033 = t07033;
    }

    public String getT07034() {
        return t07034;
    }

    public void setT07034(String t07034) {
        this.t07034 = t07034;
    }

    public String getT07035() {
        return t07035;
    }

    public void setT07035(String t07035) {
        this.t07035 = t07035;
    }

    public String getT07036() {
        return t07036;
    }

    public void setT07036(String t07036) {
        this.t07036 = t07036;
    }

    public String getT07037() {
        return t07037;
    }

    public void setT07037(String t07037) {
        this.t07037 = t07037;
    }

    public String getT07038() {
        return t07038;
    }

    public void setT07038(String t07038) {
        this.t07038 = t07038;
    }

    /**
     * Returns the held list itself, so a caller that modifies the returned list changes this
     * object's detail entries. It returns null if null was stored.
     */
    public List<Machinel_03_08_detail> getDetail() {
        return detail;
    }

    /**
     * Replaces only the reference. The previous list is left untouched and is no longer reached
     * through this object.
     */
    public void setDetail(List<Machinel_03_08_detail> detail) {
        this.detail = detail;
    }

    /**
     * This boolean getter uses the get prefix rather than is. JavaBeans introspection accepts
     * either form for a boolean, so the property is still named select.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
