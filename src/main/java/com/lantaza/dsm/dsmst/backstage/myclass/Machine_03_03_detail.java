/*
 * Keeps one detail row as twenty-eight strings, t06000 to t06027, grouped into five sheets by the
 * field comments, and exposes each through a plain getter and setter. The constructor copies every
 * argument into its field unchanged except t06006 and t06020, which are stored as the result of
 * FlieSever.GetSplitDouble on the passed text. Nothing else is checked or cleaned, so null
 * arguments and the text "null" are kept as they are. Machine_03_03_list holds a list of these
 * rows as its detail.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

//点検履歴画面
public class Machine_03_03_detail {
	
	//シート1
	private String t06000; //開始
	private String t06001; //終了
	private String t06002; //会社
	private String t06003; //工場
	private String t06004; //ステイタス
	private String t06005; //作業
	/**
	 * Holds the result of FlieSever.GetSplitDouble on the constructor argument, not the raw
	 * argument, unless a setter has replaced it since.
	 */
	private String t06006; //作業量
	private String t06007; //作業日
	
	//シート2
	private String t06008; //作業日
	private String t06009; //摘要
	private String t06010; //開始
	private String t06011; //終了
	private String t06012; //エンジン時間
	private String t06013; //走行距離
	
	//シート3
	private String t06014; //作業日
	private String t06015; //部品コード
	private String t06016; //数量
	private String t06017; //部品単価
	
	//シート4
	private String t06018; //作業日
	private String t06019; //作業コード
	/**
	 * Converted the same way as t06006 when built through the constructor.
	 */
	private String t06020; //作業量
	private String t06021; //パッケージコード
	private String t06022; //遂行率
	private String t06023; //費用
	private String t06024; //実績GL＿部門
	private String t06025; //実績GL＿部門
	private String t06026; //通貨
	
	//シート5
	private String t06027; //作業日

	/**
	 * The arguments are positional and all of type String. The first goes to t06000 and the
	 * twenty-eighth to t06027, so two arguments swapped by a caller still compile but land in the
	 * wrong fields.
	 */
	public Machine_03_03_detail(String t06000, String t06001, String t06002, String t06003, String t06004, String t06005, String t06006, String t06007,
								String t06008, String t06009, String t06010, String t06011, String t06012, String t06013, String t06014,
								String t06015, String t06016, String t06017, String t06018, String t06019, String t06020, String t06021,
								String t06022, String t06023, String t06024, String t06025, String t06026,String t06027) {
		super();
		
		this.t06000	=	t06000;
		this.t06001	=	t06001;
		this.t06002	=	t06002;
		this.t06003	=	t06003;
		this.t06004	=	t06004;
		this.t06005	=	t06005;
		// Only this argument and t06020 pass through FlieSever.GetSplitDouble. getT06006 returns
		// that call's result rather than the text as passed.
		this.t06006	=	FlieSever.GetSplitDouble(t06006);
		this.t06007	=	t06007;
		this.t06008	=	t06008;
		this.t06009	=	t06009;
		this.t06010	=	t06010;
		this.t06011	=	t06011;
		this.t06012	=	t06012;
		this.t06013	=	t06013;
		this.t06014	=	t06014;
		this.t06015	=	t06015;
		this.t06016	=	t06016;
		this.t06017	=	t06017;
		this.t06018	=	t06018;
		this.t06019	=	t06019;
		// This is the same conversion as for t06006. Every other field, including t06017 and
		// t06023, is stored exactly as passed.
		this.t06020	=	FlieSever.GetSplitDouble(t06020);
		this.t06021	=	t06021;
		this.t06022	=	t06022;
		this.t06023	=	t06023;
		this.t06024	=	t06024;
		this.t06025	=	t06025;
		this.t06026	=	t06026;
		// This is the last assignment. Unlike Machine_03_02_list, no null check and no
		// "null"-to-"" replacement follow, so the getters can return null or "null".
		this.t06027	=	t06027;

	}
	public String getT06000() {
		return t06000;
	}
	public void setT06000(String t06000) {
		this.t06000 = t06000;
	}
	public String getT06001() {
		return t06001;
	}
	public void setT06001(String t06001) {
		this.t06001 = t06001;
	}
	public String getT06002() {
		return t06002;
	}
	public void setT06002(String t06002) {
		this.t06002 = t06002;
	}
	public String getT06003() {
		return t06003;
	}
	public void setT06003(String t06003) {
		this.t06003 = t06003;
	}
	public String getT06004() {
		return t06004;
	}
	public void setT06004(String t06004) {
		this.t06004 = t06004;
	}
	public String getT06005() {
		return t06005;
	}
	public void setT06005(String t06005) {
		this.t06005 = t06005;
	}
	/**
	 * Returns the converted value set by the constructor, or whatever setT06006 stored afterwards.
	 */
	public String getT06006() {
		return t06006;
	}
	/**
	 * Stores the value as given, skipping the GetSplitDouble step the constructor applies. A value
	 * set here may therefore differ in form from one built through the constructor.
	 */
	public void setT06006(String t06006) {
		this.t06006 = t06006;
	}
	public String getT06007() {
		return t06007;
	}
	public void setT06007(String t06007) {
		this.t06007 = t06007;
	}
	public String getT06008() {
		return t06008;
	}
	public void setT06008(String t06008) {
		this.t06008 = t06008;
	}
	public String getT06009() {
		return t06009;
	}
	public void setT06009(String t06009) {
		this.t06009 = t06009;
	}
	public String getT06010() {
		return t06010;
	}
	public void setT06010(String t06010) {
		this.t06010 = t06010;
	}
	public String getT06011() {
		return t06011;
	}
	public void setT06011(String t06011) {
		this.t06011 = t06011;
	}
	public String getT06012() {
		return t06012;
	}
	public void setT06012(String t06012) {
		this.t06012 = t06012;
	}
	public String getT06013() {
		return t06013;
	}
	public void setT06013(String t06013) {
		this.t06013 = t06013;
	}
	public String getT06014() {
		return t06014;
	}
	public void setT06014(String t06014) {
		this.t06014 = t06014;
	}
	public String getT06015() {
		return t06015;
	}
	public void setT06015(String t06015) {
		this.t06015 = t06015;
	}
	public String getT06016() {
		return t06016;
	}
	public void setT06016(String t06016) {
		this.t06016 = t06016;
	}
	public String getT06017() {
		return t06017;
	}
	public void setT06017(String t06017) {
		this.t06017 = t06017;
	}
	public String getT06018() {
		return t06018;
	}
	public void setT06018(String t06018) {
		this.t06018 = t06018;
	}
	public String getT06019() {
		return t06019;
	}
	public void setT06019(String t06019) {
		this.t06019 = t06019;
	}
	/**
	 * Returns the converted value from the constructor, or the raw value from setT06020 if that
	 * was called later.
	 */
	public String getT06020() {
		return t06020;
	}
	/**
	 * Stores the value without conversion, as setT06006 does for its field.
	 */
	public void setT06020(String t06020) {
		this.t06020 = t06020;
	}
	public String getT06021() {
		return t06021;
	}
	public void setT06021(String t06021) {
		this.t06021 = t06021;
	}
	public String getT06022() {
		return t06022;
	}
	public void setT06022(String t06022) {
		this.t06022 = t06022;
	}
	public String getT06023() {
		return t06023;
	}
	public void setT06023(String t06023) {
		this.t06023 = t06023;
	}
	public String getT06024() {
		return t06024;
	}
	public void setT06024(String t06024) {
		this.t06024 = t06024;
	}
	public String getT06025() {
		return t06025;
	}
	public void setT06025(String t06025) {
		this.t06025 = t06025;
	}
	public String getT06026() {
		return t06026;
	}
	public void setT06026(String t06026) {
		this.t06026 = t06026;
	}
	public String getT06027() {
		return t06027;
	}
	/**
	 * Plain setter like the rest. t06027 has no conversion at construction or here.
	 */
	public void setT06027(String t06027) {
		this.t06027 = t06027;
	}
	
}
