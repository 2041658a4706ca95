/*
 * Holds one row of detail data as 31 String fields: 30 named t08000 to t08029 from the detail
 * block, and t03006 from a main-table block, as the marker comments in the class show. The
 * constructor copies its arguments into these fields, passing only t08007 and t08021 through
 * FlieSever.GetSplitDouble first. Each field then has a plain getter and setter. The class
 * implements Serializable, so instances can be written with standard Java serialization together
 * with all these fields.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

import java.io.Serializable;

public class Machinel_03_08_detail  implements Serializable {

	/**DSM_03_08_DETAIL**/
	private String t08000;//    ID
	private String t08001;//   主单编号
	private String t08002;//    品号
	private String t08003;//   品名
	private String t08004;//   规格
	private String t08005;//   包装
	private String t08006;//   单位
	private String t08007;//   单价
	private String t08008;//    数量
	private String t08009;//   金额

	private String t08010;//    存放区域
	private String t08011;//   选择
	private String t08012;//   配货数量
	private String t08013;//   配货金额
	private String t08014;//    是否配货
	private String t08015;//   已发货数量
	private String t08016;//   应发货数量
	private String t08017;//   未发货数量
	private String t08018;//    备货数量
	private String t08019;//    转运仓区域
	private String t08020;//    入库区域
	private String t08021;//    单品折扣
	private String t08022;//    是否测试版折扣
	private String t08023;//    创建人ID
	private String t08024;//    创建时间
	private String t08025;//   修改人ID
	private String t08026;//    修改时间
	private String t08027;//   删除标识
	private String t08028;//   版本号
	private String t08029;//   退货标识
	/**end**/
    /**DSM_03_06_MAIN**/
    private String t03006;//    销售团队
    /**end**/

	public Machinel_03_08_detail(String t08000, String t08001, String t08002, String t08003, String t08004, String t08005, String t08006, String t08007, String t08008, String t08009, String t08010, String t08011, String t08012, String t08013, String t08014, String t08015, String t08016, String t08017, String t08018, String t08019, String t08020, String t08021, String t08022, String t08023, String t08024, String t08025, String t08026, String t08027, String t08028, String t08029, String t03006) {
		// Every argument is stored without a null or format check except the two routed through
		// GetSplitDouble, so values arrive exactly as the caller built them. Adding a column means
		// adding a parameter, a field and its accessor pair together.
		this.t08000 = t08000;
		this.t08001 = t08001;
		this.t08002 = t08002;
		this.t08003 = t08003;
		this.t08004 = t08004;
		this.t08005 = t08005;
		this.t08006 = t08006;
		// The stored value is the result of FlieSever.GetSplitDouble, not the raw argument, so
		// getT08007 returns that call's result rather than the string passed in.
		this.t08007 = FlieSever.GetSplitDouble(t08007);
		this.t08008 = t08008;
		this.t08009 = t08009;
		this.t08010 = t08010;
		this.t08011 = t08011;
		this.t08012 = t08012;
		this.t08013 = t08013;
		this.t08014 = t08014;
		this.t08015 = t08015;
		this.t08016 = t08016;
		this.t08017 = t08017;
		this.t08018 = t08018;
		this.t08019 = t08019;
		this.t08020 = t08020;
		// Gets the same treatment as t08007. The other numeric-looking fields, such as t08008 and
		// t08009, are stored untouched.
		this.t08021 = FlieSever.GetSplitDouble(t08021);
		this.t08022 = t08022;
		this.t08023 = t08023;
		this.t08024 = t08024;
		this.t08025 = t08025;
		this.t08026 = t08026;
		this.t08027 = t08027;
		this.t08028 = t08028;
		this.t08029 = t08029;
		// Comes from the separate main-table block, yet is stored and accessed like the row
		// fields.
		this.t03006 = t03006;
	}

	public String getT08000() {
		return t08000;
	}

	public void setT08000(String t08000) {
		this.t08000 = t08000;
	}

	public String getT08001() {
		return t08001;
	}

	public void setT08001(String t08001) {
		this.t08001 = t08001;
	}

	public String getT08002() {
		return t08002;
	}

	public void setT08002(String t08002) {
		this.t08002 = t08002;
	}

	public String getT08003() {
		return t08003;
	}

	public void setT08003(String t08003) {
		this.t08003 = t08003;
	}

	public String getT08004() {
		return t08004;
	}

	public void setT08004(String t08004) {
		this.t08004 = t08004;
	}

	public String getT08005() {
		return t08005;
	}

	public void setT08005(String t08005) {
		this.t08005 = t08005;
	}

	public String getT08006() {
		return t08006;
	}

	public void setT08006(String t08006) {
		this.t08006 = t08006;
	}

	public String getT08007() {
		return t08007;
	}

	/**
	 * Unlike the constructor, this setter stores the string as given without GetSplitDouble, so a
	 * value set here skips that step.
	 */
	public void setT08007(String t08007) {
		this.t08007 = t08007;
	}

	public String getT08008() {
		return t08008;
	}

	public void setT08008(String t08008) {
		this.t08008 = t08008;
	}

	public String getT08009() {
		return t08009;
	}

	public void setT08009(String t08009) {
		this.t08009 = t08009;
	}

	public String getT08010() {
		return t08010;
	}

	public void setT08010(String t08010) {
		this.t08010 = t08010;
	}

	public String getT08011() {
		return t08011;
	}

	public void setT08011(String t08011) {
		this.t08011 = t08011;
	}

	public String getT08012() {
		return t08012;
	}

	public void setT08012(String t08012) {
		this.t08012 = t08012;
	}

	public String getT08013() {
		return t08013;
	}

	public void setT08013(String t08013) {
		this.t08013 = t08013;
	}

	public String getT08014() {
		return t08014;
	}

	public void setT08014(String t08014) {
		this.t08014 = t08014;
	}

	public String getT08015() {
		return t08015;
	}

	public void setT08015(String t08015) {
		this.t08015 = t08015;
	}

	public String getT08016() {
		return t08016;
	}

	public void setT08016(String t08016) {
		this.t08016 = t08016;
	}

	public String getT08017() {
		return t08017;
	}

	public void setT08017(String t08017) {
		this.t08017 = t08017;
	}

	public String getT08018() {
		return t08018;
	}

	public void setT08018(String t08018) {
		this.t08018 = t08018;
	}

	public String getT08019() {
		return t08019;
	}

	public void setT08019(String t08019) {
		this.t08019 = t08019;
	}

	public String getT08020() {
		return t08020;
	}

	public void setT08020(String t08020) {
		this.t08020 = t08020;
	}

	public String getT08021() {
		return t08021;
	}

	/**
	 * Also bypasses GetSplitDouble, behaving like setT08007 rather than the constructor.
	 */
	public void setT08021(String t08021) {
		this.t08021 = t08021;
	}

	public String getT08022() {
		return t08022;
	}

	public void setT08022(String t08022) {
		this.t08022 = t08022;
	}

	public String getT08023() {
		return t08023;
	}

	public void setT08023(String t08023) {
		this.t08023 = t08023;
	}

	public String getT08024() {
		return t08024;
	}

	public void setT08024(String t08024) {
		this.t08024 = t08024;
	}

	public String getT08025() {
		return t08025;
	}

	public void setT08025(String t08025) {
		this.t08025 = t08025;
	}

	public String getT08026() {
		return t08026;
	}

	public void setT08026(String t08026) {
		this.t08026 = t08026;
	}

	public String getT08027() {
		return t08027;
	}

	public void setT08027(String t08027) {
		this.t08027 = t08027;
	}

	public String getT08028() {
		return t08028;
	}

	public void setT08028(String t08028) {
		this.t08028 = t08028;
	}

	public String getT08029() {
		return t08029;
	}

	public void setT08029(String t08029) {
		this.t08029 = t08029;
	}

	/**
	 * Returns the t03006 value given to the constructor or to the last setter call. The object
	 * keeps no other link to the main table.
	 */
	public String getT03006() {
		return t03006;
	}

	/**
	 * Last accessor. All 31 fields stay mutable through setters after construction.
	 */
	public void setT03006(String t03006) {
		this.t03006 = t03006;
	}
}
