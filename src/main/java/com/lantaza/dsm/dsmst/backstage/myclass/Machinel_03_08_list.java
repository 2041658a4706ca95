package com.lantaza.dsm.dsmst.backstage.myclass;

import java.io.Serializable;
import java.util.List;

/**
 * Row holder for 39 text values, a list of detail rows and a selection flag. Nothing is parsed,
 * trimmed or null-checked here, so every value is stored exactly as given. Because the class is
 * Serializable, writing an instance also writes the detail list and each of its elements. Those
 * must be serializable too, or the write fails with NotSerializableException.
 */
public class Machinel_03_08_list implements Serializable {
    private String field07000;
    private String field07001;
    private String field07002;
    private String field07003;
    private String field07004;
    private String field07005;
    private String field07006;
    private String field07007;
    private String field07008;
    private String field07009;
    private String field07010;
    private String field07011;
    private String field07012;
    private String field07013;
    private String field07014;
    private String field07015;
    private String field07016;
    private String field07017;
    private String field07018;
    private String field07019;
    private String field07020;
    private String field07021;
    private String field07022;
    private String field07023;
    private String field07024;
    private String field07025;
    private String field07026;
    private String field07027;
    private String field07028;
    private String field07029;
    private String field07030;
    private String field07031;
    private String field07032;
    private String field07033;
    private String field07034;
    private String field07035;
    private String field07036;
    private String field07037;
    private String field07038;
    /**
     * The list reference is kept as passed. The caller, this object and anyone who calls getDetail
     * share one list, so a change made through any of them is seen by all.
     */
    private List<Machinel_03_08_detail> detail;

    private boolean select;

	/**
	 * This is the only constructor, so every instance needs all 41 arguments. They are positional
	 * and the first 39 are all Strings. A shifted or swapped argument still compiles and silently
	 * lands in the wrong field. Note that select comes before detail here, the reverse of the
	 * field declaration order.
	 */
	public Machinel_03_08_list(String field07000, String field07001, String field07002, String field07003, String field07004,
							   String field07005, String field07006, String field07007, String field07008, String field07009,
							   String field07010, String field07011, String field07012, String field07013, String field07014,
							   String field07015, String field07016, String field07017, String field07018, String field07019,
							   String field07020, String field07021, String field07022, String field07023, String field07024,
							   String field07025, String field07026, String field07027, String field07028, String field07029,
							   String field07030, String field07031, String field07032, String field07033, String field07034,
							   String field07035, String field07036, String field07037, String field07038, boolean select,
							   List<Machinel_03_08_detail> detail) {
        // Values are stored without conversion or copying, and null is accepted for any of them.
        this.field07000 = field07000;
        this.field07001 = field07001;
        this.field07002 = field07002;
        this.field07003 = field07003;
        this.field07004 = field07004;
        this.field07005 = field07005;
        this.field07006 = field07006;
        this.field07007 = field07007;
        this.field07008 = field07008;
        this.field07009 = field07009;
        this.field07010 = field07010;
        this.field07011 = field07011;
        this.field07012 = field07012;
        this.field07013 = field07013;
        this.field07014 = field07014;
        this.field07015 = field07015;
        this.field07016 = field07016;
        this.field07017 = field07017;
        this.field07018 = field07018;
        this.field07019 = field07019;
        this.field07020 = field07020;
        this.field07021 = field07021;
        this.field07022 = field07022;
        this.field07023 = field07023;
        this.field07024 = field07024;
        this.field07025 = field07025;
        this.field07026 = field07026;
        this.field07027 = field07027;
        this.field07028 = field07028;
        this.field07029 = field07029;
        this.field07030 = field07030;
        this.field07031 = field07031;
        this.field07032 = field07032;
        this.field07033 = field07033;
        this.field07034 = field07034;
        this.field07035 = field07035;
        this.field07036 = field07036;
        this.field07037 = field07037;
        this.field07038 = field07038;
        this.select = select;
        this.detail = detail;
    }

    /**
     * The accessors are named T07000 to T07038 while the fields are field07000 to field07038.
     * Tools that find properties through getters and setters, such as JavaBeans introspection and
     * most JSON mappers, go by the accessor name. They see the property as "t07000", not
     * "field07000". Renaming a getter or setter changes that external name even if the field stays
     * the same.
     */
    public String getT07000() {
        return field07000;
    }

    /**
     * The setters accept null and replace the value outright; none of them validate.
     */
    public void setT07000(String field07000) {
        this.field07000 = field07000;
    }

    public String getT07001() {
        return field07001;
    }

    public void setT07001(String field07001) {
        this.field07001 = field07001;
    }

    public String getT07002() {
        return field07002;
    }

    public void setT07002(String field07002) {
        this.field07002 = field07002;
    }

    public String getT07003() {
        return field07003;
    }

    public void setT07003(String field07003) {
        this.field07003 = field07003;
    }

    public String getT07004() {
        return field07004;
    }

    public void setT07004(String field07004) {
        this.field07004 = field07004;
    }

    public String getT07005() {
        return field07005;
    }

    public void setT07005(String field07005) {
        this.field07005 = field07005;
    }

    public String getT07006() {
        return field07006;
    }

    public void setT07006(String field07006) {
        this.field07006 = field07006;
    }

    public String getT07007() {
        return field07007;
    }

    public void setT07007(String field07007) {
        this.field07007 = field07007;
    }

    public String getT07008() {
        return field07008;
    }

    public void setT07008(String field07008) {
        this.field07008 = field07008;
    }

    public String getT07009() {
        return field07009;
    }

    public void setT07009(String field07009) {
        this.field07009 = field07009;
    }

    public String getT07010() {
        return field07010;
    }

    public void setT07010(String field07010) {
        this.field07010 = field07010;
    }

    public String getT07011() {
        return field07011;
    }

    public void setT07011(String field07011) {
        this.field07011 = field07011;
    }

    public String getT07012() {
        return field07012;
    }

    public void setT07012(String field07012) {
        this.field07012 = field07012;
    }

    public String getT07013() {
        return field07013;
    }

    public void setT07013(String field07013) {
        this.field07013 = field07013;
    }

    public String getT07014() {
        return field07014;
    }

    public void setT07014(String field07014) {
        this.field07014 = field07014;
    }

    public String getT07015() {
        return field07015;
    }

    public void setT07015(String field07015) {
        this.field07015 = field07015;
    }

    public String getT07016() {
        return field07016;
    }

    public void setT07016(String field07016) {
        this.field07016 = field07016;
    }

    public String getT07017() {
        return field07017;
    }

    public void setT07017(String field07017) {
        this.field07017 = field07017;
    }

    public String getT07018() {
        return field07018;
    }

    public void setT07018(String field07018) {
        this.field07018 = field07018;
    }

    public String getT07019() {
        return field07019;
    }

    public void setT07019(String field07019) {
        this.field07019 = field07019;
    }

    public String getT07020() {
        return field07020;
    }

    public void setT07020(String field07020) {
        this.field07020 = field07020;
    }

    public String getT07021() {
        return field07021;
    }

    public void setT07021(String field07021) {
        this.field07021 = field07021;
    }

    public String getT07022() {
        return field07022;
    }

    public void setT07022(String field07022) {
        this.field07022 = field07022;
    }

    public String getT07023() {
        return field07023;
    }

    public void setT07023(String field07023) {
        this.field07023 = field07023;
    }

    public String getT07024() {
        return field07024;
    }

    public void setT07024(String field07024) {
        this.field07024 = field07024;
    }

    public String getT07025() {
        return field07025;
    }

    public void setT07025(String field07025) {
        this.field07025 = field07025;
    }

    public String getT07026() {
        return field07026;
    }

    public void setT07026(String field07026) {
        this.field07026 = field07026;
    }

    public String getT07027() {
        return field07027;
    }

    public void setT07027(String field07027) {
        this.field07027 = field07027;
    }

    public String getT07028() {
        return field07028;
    }

    public void setT07028(String field07028) {
        this.field07028 = field07028;
    }

    public String getT07029() {
        return field07029;
    }

    public void setT07029(String field07029) {
        this.field07029 = field07029;
    }

    public String getT07030() {
        return field07030;
    }

    public void setT07030(String field07030) {
        this.field07030 = field07030;
    }

    public String getT07031() {
        return field07031;
    }

    public void setT07031(String field07031) {
        this.field07031 = field07031;
    }

    public String getT07032() {
        return field07032;
    }

    public void setT07032(String field07032) {
        this.field07032 = field07032;
    }

    public String getT07033() {
        return field07033;
    }

    public void setT07033(String field07033) {
        this.field07033 = field07033;
    }

    public String getT07034() {
        return field07034;
    }

    public void setT07034(String field07034) {
        this.field07034 = field07034;
    }

    public String getT07035() {
        return field07035;
    }

    public void setT07035(String field07035) {
        this.field07035 = field07035;
    }

    public String getT07036() {
        return field07036;
    }

    public void setT07036(String field07036) {
        this.field07036 = field07036;
    }

    public String getT07037() {
        return field07037;
    }

    public void setT07037(String field07037) {
        this.field07037 = field07037;
    }

    public String getT07038() {
        return field07038;
    }

    public void setT07038(String field07038) {
        this.field07038 = field07038;
    }

    /**
     * Returns the shared list itself, not a copy. It is null if null was passed in or set.
     */
    public List<Machinel_03_08_detail> getDetail() {
        return detail;
    }

    /**
     * Replaces the reference only; the previous list is neither cleared nor merged.
     */
    public void setDetail(List<Machinel_03_08_detail> detail) {
        this.detail = detail;
    }

    /**
     * This boolean getter uses the get prefix. Bean introspection accepts that and exposes it as
     * property "select".
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
