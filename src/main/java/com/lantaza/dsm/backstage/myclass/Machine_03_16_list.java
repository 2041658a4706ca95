/*
 * Holds one 03_16 header record: a group of t06 fields, a group of t01 fields, and the
 * Machine_03_16_detail rows that belong to it. Unlike the detail classes, nothing is converted.
 * The constructor and every setter store values exactly as passed, and the detail list is kept by
 * reference, so getDetail returns the same list the caller supplied. The constructor takes the two
 * field groups interleaved rather than in declaration order, so any change to its parameter list
 * must be matched at every call site.
 */
package com.lantaza.dsm.backstage.myclass;

import java.util.List;

public class Machine_03_16_list {
	/**
	 * The t06 fields run from t06000 to t06032, but this class has no t06011 or t06012 field.
	 */
	private String t06000;   	//调色id
	private String t06001;      //包装规格
	private String t06002;	    //箱号
	private String t06003;	 	//调色线
	private String t06004; 		//调色站名
	private String t06005; 		//调色工位
	private String t06006; 		//调色专用涂装器
	private String t06007; 		//状态
	private String t06008; 		//拍照状态
	private String t06009; 		//日期 
	private String t06010; 		//原料名称
	private String t06013; 		//体名称
	private String t06014; 		//调色批次
	private String t06015; 		//上线日期 
	private String t06016; 		//国标码
	private String t06017; 		//车型
	private String t06018; 		//id 
	private String t06019; 		//编号
	private String t06020; 		//序列
	private String t06021; 		//开始使用日期
	private String t06022; 		//结束使用日期
	private String t06023; 		//班次
	private String t06024; 		//操作员工号
	private String t06025; 		//是否涂装
	private String t06026; 		//涂装时间 
	private String t06027; 		//调色状态
	private String t06028; 		//原料号
	private String t06029; 		//使用颜色
	private String t06030; 		//所属账户 
	private String t06031; 		//工厂
	private String t06032; 		//车间码

	/**
	 * The constructor fills these t01 fields in a different order from their declaration: t01003
	 * and t01022 come between t06010 and t06013, then t01021, t01001, t01009 and t01013 to t01020
	 * come after t06028.
	 */
	private String t01003; 		//工序
	private String t01022; 		//线
	private String t01001; 		//部件
	private String t01009; 		//拍照顺序 
	private String t01013; 		//线
	private String t01014; 		//工序
	private String t01015; 		//工位码
	private String t01016; 		//更新时间
	private String t01017; 		//额定重量
	private String t01018; 		//可容量
	private String t01019; 		//台数
	private String t01020; 		//单重
	private String t01021; 		//备注
	
	
	
	/**
	 * Holds the list reference passed in; null stays null and no copy is made.
	 */
	private List<Machine_03_16_detail> detail;  //明细



	/**
	 * Takes 45 arguments, 44 Strings and then the list. With this many parameters of one type,
	 * inserting or moving one shifts every later argument at each call site without a compile
	 * error. Traced example: the 12th argument goes to t01003, the 13th to t01022, and the 14th
	 * starts the t06013 run.
	 */
	public Machine_03_16_list(String t06000, String t06001, String t06002,
			String t06003, String t06004, String t06005, String t06006,
			String t06007, String t06008, String t06009, String t06010,
			String t01003, String t01022, String t06013, String t06014,
			String t06015, String t06016, String t06017, String t06018,
			String t06019, String t06020, String t06021, String t06022,
			String t06023, String t06024, String t06025, String t06026,
			String t06027, String t06028, String t01021, String t01001,
			String t01009, String t01013, String t01014, String t01015,
			String t01016, String t01017, String t01018, String t01019,
			String t01020, String t06029, String t06030, String t06031,
			String t06032,  List<Machine_03_16_detail> detail) {
		super();
		this.t06000 = t06000;
		this.t06001 = t06001;
		this.t06002 = t06002;
		this.t06003 = t06003;
		this.t06004 = t06004;
		this.t06005 = t06005;
		this.t06006 = t06006;
		this.t06007 = t06007;
		this.t06008 = t06008;
		this.t06009 = t06009;
		this.t06010 = t06010;
		// These two arguments sit between t06010 and t06013 in the parameter list, in the slots
		// that t06011 and t06012 would take in a numeric sequence.
		this.t01003 = t01003;
		this.t01022 = t01022;
		this.t06013 = t06013;
		this.t06014 = t06014;
		this.t06015 = t06015;
		this.t06016 = t06016;
		this.t06017 = t06017;
		this.t06018 = t06018;
		this.t06019 = t06019;
		this.t06020 = t06020;
		this.t06021 = t06021;
		this.t06022 = t06022;
		this.t06023 = t06023;
		this.t06024 = t06024;
		this.t06025 = t06025;
		this.t06026 = t06026;
		this.t06027 = t06027;
		this.t06028 = t06028;
		// The t01 arguments resume here. t01021, t01001 and t01009 are positions 30 to 32, after
		// t06013 to t06028 have filled positions 14 to 29. t01013 to t01020 follow at positions 33
		// to 40.
		this.t01021 = t01021;
		this.t01001 = t01001;
		this.t01009 = t01009;
		this.t01013 = t01013;
		this.t01014 = t01014;
		this.t01015 = t01015;
		this.t01016 = t01016;
		this.t01017 = t01017;
		this.t01018 = t01018;
		this.t01019 = t01019;
		this.t01020 = t01020;
		// The last four t06 values, positions 41 to 44, come after all t01 arguments and just
		// before the list.
		this.t06029 = t06029;
		this.t06030 = t06030;
		this.t06031 = t06031;
		this.t06032 = t06032;
		this.detail = detail;
	}
	/**
	 * The accessors below only read or assign one field each. None converts or checks its value,
	 * so whatever a setter receives, including null, is what the matching getter returns.
	 */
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

	public String getT06006() {
		return t06006;
	}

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

	public String getT01003() {
		return t01003;
	}

	public void setT01003(String t01003) {
		this.t01003 = t01003;
	}

	public String getT01022() {
		return t01022;
	}

	public void setT01022(String t01022) {
		this.t01022 = t01022;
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

	public String getT06020() {
		return t06020;
	}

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

	public void setT06027(String t06027) {
		this.t06027 = t06027;
	}

	public String getT06028() {
		return t06028;
	}

	public void setT06028(String t06028) {
		this.t06028 = t06028;
	}

	public String getT01021() {
		return t01021;
	}

	public void setT01021(String t01021) {
		this.t01021 = t01021;
	}

	public String getT01001() {
		return t01001;
	}

	public void setT01001(String t01001) {
		this.t01001 = t01001;
	}

	public String getT01009() {
		return t01009;
	}

	public void setT01009(String t01009) {
		this.t01009 = t01009;
	}

	public String getT01013() {
		return t01013;
	}

	public void setT01013(String t01013) {
		this.t01013 = t01013;
	}

	public String getT01014() {
		return t01014;
	}

	public void setT01014(String t01014) {
		this.t01014 = t01014;
	}

	public String getT01015() {
		return t01015;
	}

	public void setT01015(String t01015) {
		this.t01015 = t01015;
	}

	public String getT01016() {
		return t01016;
	}

	public void setT01016(String t01016) {
		this.t01016 = t01016;
	}

	public String getT01017() {
		return t01017;
	}

	public void setT01017(String t01017) {
		this.t01017 = t01017;
	}

	public String getT01018() {
		return t01018;
	}

	public void setT01018(String t01018) {
		this.t01018 = t01018;
	}

	public String getT01019() {
		return t01019;
	}

	public void setT01019(String t01019) {
		this.t01019 = t01019;
	}

	public String getT01020() {
		return t01020;
	}

	public void setT01020(String t01020) {
		this.t01020 = t01020;
	}

	public String getT06029() {
		return t06029;
	}

	public void setT06029(String t06029) {
		this.t06029 = t06029;
	}

	public String getT06030() {
		return t06030;
	}

	public void setT06030(String t06030) {
		this.t06030 = t06030;
	}

	public String getT06031() {
		return t06031;
	}

	public void setT06031(String t06031) {
		this.t06031 = t06031;
	}

	public String getT06032() {
		return t06032;
	}

	public void setT06032(String t06032) {
		this.t06032 = t06032;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this record's rows.
	 */
	public List<Machine_03_16_detail> getDetail() {
		return detail;
	}

	/**
	 * Replaces the whole list reference; the previous list is no longer held by this record.
	 */
	public void setDetail(List<Machine_03_16_detail> detail) {
		this.detail = detail;
	}
}
