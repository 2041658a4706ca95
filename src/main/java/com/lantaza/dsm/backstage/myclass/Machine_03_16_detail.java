/*
 * Holds one 03_16 detail record as strings. The constructor stores each argument in the field of
 * the same name, except t07007 and t07011, which pass through FlieSever.GetSplitDouble first.
 * Getters and setters then read and replace single fields with no further conversion.
 * Machine_03_16_list keeps a List of these in its detail field. The converted fields differ from
 * those in Machine_03_15_detail, which converts t04005 and t04009 instead.
 */
package com.lantaza.dsm.backstage.myclass;

import com.lantaza.dsm.backstage.function.FlieSever;

public class Machine_03_16_detail {
    private String t07000;       //投产批次id
    private String t07001;		   //序列
    private String t07002; 		 //批次编号
    private String t07003; 		//部件
    private String t07004; 		//工序
    private String t07005; 		//新涂装时间
    private String t07006; 		//用量
    private String t07007; 		//涂料id
    private String t07008;        //单位
    private String t07009; 		//实际重量
    private String t07010; 		//实际体积重量
    private String t07011; 		//批次
    private String t07012; 		//厂家批次
    private String t07013; 		//使用类型
    private String t07014; 		//使用站名
    private String t07015; 		//使用线
    private String t07016; 		//使用部件
    private String t07017; 		//应用
    private String t07018; 		//涂装时间
    private String t07019; 		//使用工位
    private String t07020; 		//拍照状态

    

    

	/**
	 * All 21 arguments are Strings and are taken in the same order as the fields are declared.
	 * Because they share one type, a swapped pair still compiles and is stored silently in the
	 * wrong fields.
	 */
	public Machine_03_16_detail(String t07000, String t07001, String t07002,
			String t07003, String t07004, String t07005, String t07006,
			String t07007, String t07008, String t07009, String t07010,
			String t07011, String t07012, String t07013, String t07014,
			String t07015, String t07016, String t07017, String t07018,
			String t07019, String t07020) {
		super();
		this.t07000 = t07000;
		this.t07001 = t07001;
		this.t07002 = t07002;
		this.t07003 = t07003;
		this.t07004 = t07004;
		this.t07005 = t07005;
		this.t07006 = t07006;
		// Conversion happens only here and for t07011; the raw argument is not kept, so getT07007
		// returns the converted form.
		this.t07007 = FlieSever.GetSplitDouble(t07007);
		this.t07008 = t07008;
		this.t07009 = t07009;
		this.t07010 = t07010;
		this.t07011 = FlieSever.GetSplitDouble(t07011);
		this.t07012 = t07012;
		this.t07013 = t07013;
		this.t07014 = t07014;
		this.t07015 = t07015;
		this.t07016 = t07016;
		this.t07017 = t07017;
		this.t07018 = t07018;
		this.t07019 = t07019;
		this.t07020 = t07020;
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
	 * Stores the value as given and skips FlieSever.GetSplitDouble, so the constructor's
	 * conversion does not hold for values set through this method.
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
	 * Same as setT07007: no conversion on this path, unlike the constructor's handling of t07011.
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
	/**
	 * Last accessor pair. No method in this class validates or converts outside the constructor.
	 */
	public void setT07020(String t07020) {
		this.t07020 = t07020;
	}
}
