/*
 * Holds one 03_15 detail record as strings, plus an optional Bitmap that is attached after
 * construction. The constructor copies each argument into its field. The exceptions are t04005 and
 * t04009, which pass through FlieSever.GetSplitDouble first, and img, which always starts null.
 * Getters and setters then read and replace fields one at a time, and the setters store values
 * exactly as given, with no conversion. Machine_03_15_list keeps a List of these records in its
 * detail field.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import com.lantaza.dsm.backstage.function.FlieSever;

public class Machine_03_15_detail {
    /**
     * Every field is a String, so values keep whatever text form the caller supplies. No parsing
     * or checking happens in this class apart from the two constructor conversions.
     */
    private String t04000;       //投产批次id
    private String t04001;		 //序列
    private String t04002; 		 //批次编号
    private String t04003; 		 //部件
    private String t04004;       //工序
    private String t04005; 		 //新涂装时间
    private String t04006; 		 //用量
    private String t04007; 		 //涂料id
    private String t04008; 		 //单位
    private String t04009; 		 //实际重量
    private String t04010; 		 //实际体积重量
    private String t04011; 		 //批次
    private String t04012; 		 //厂家批次
    private String t04013; 		 //使用类型
    private String t04014; 		 //使用站名
    private String t04015; 		 //使用线
    private String t04016; 		 //使用部件
    private String t04017; 		 //应用
    private String t04022; 		 //工序
    private String t01022; 		 //线
    private String t01001; 		 //部件
    private String t01003;       //工序
    private String t01021; 		 //涂装时间
    private String t01023; 		 //生产状态
    private String t01020; 		 //车型
    /**
     * img has no access modifier, so code in the same package can read or assign it directly as
     * well as through getImg and setImg. It is not a constructor argument.
     */
    Bitmap img;

	/**
	 * All 25 arguments are Strings, so the compiler cannot catch two swapped values. Callers must
	 * follow this parameter order, which after t04017 runs t01022, t01021, t01023, t01020, t04022,
	 * t01001, t01003 and differs from the field declaration order.
	 */
	public Machine_03_15_detail(String t04000, String t04001, String t04002,
			String t04003, String t04004, String t04005, String t04006,
			String t04007, String t04008, String t04009, String t04010,
			String t04011, String t04012, String t04013, String t04014,
			String t04015, String t04016, String t04017, String t01022,
			String t01021, String t01023, String t01020,String t04022,String t01001,
			String t01003) {
		super();
		this.t04000 = t04000;
		this.t04001 = t04001;
		this.t04002 = t04002;
		this.t04003 = t04003;
		this.t04004 = t04004;
		// Only this value and t04009 are converted on the way in. Whatever
		// FlieSever.GetSplitDouble returns is what getT04005 later gives back; the raw argument is
		// not kept.
		this.t04005 = FlieSever.GetSplitDouble(t04005);
		this.t04006 = t04006;
		this.t04007 = t04007;
		this.t04008 = t04008;
		this.t04009 = FlieSever.GetSplitDouble(t04009);
		this.t04010 = t04010;
		this.t04011 = t04011;
		this.t04012 = t04012;
		this.t04013 = t04013;
		this.t04014 = t04014;
		this.t04015 = t04015;
		this.t04016 = t04016;
		this.t04017 = t04017;
		this.t01022 = t01022;
		this.t01021 = t01021;
		this.t01023 = t01023;
		this.t01020 = t01020;	
		this.t04022 = t04022;
		this.t01001 = t01001;
		this.t01003 = t01003;
		// A record has no image until setImg is called, so callers of getImg must handle null.
		this.img=null;
	}
	public String getT04000() {
		return t04000;
	}
	public void setT04000(String t04000) {
		this.t04000 = t04000;
	}
	public String getT04001() {
		return t04001;
	}
	public void setT04001(String t04001) {
		this.t04001 = t04001;
	}
	public String getT04002() {
		return t04002;
	}
	public void setT04002(String t04002) {
		this.t04002 = t04002;
	}
	public String getT04003() {
		return t04003;
	}
	public void setT04003(String t04003) {
		this.t04003 = t04003;
	}
	public String getT04004() {
		return t04004;
	}
	public void setT04004(String t04004) {
		this.t04004 = t04004;
	}
	public String getT04005() {
		return t04005;
	}
	/**
	 * Stores the value as given and does not call FlieSever.GetSplitDouble, so the constructor's
	 * conversion does not apply to values set here.
	 */
	public void setT04005(String t04005) {
		this.t04005 = t04005;
	}
	public String getT04006() {
		return t04006;
	}
	public void setT04006(String t04006) {
		this.t04006 = t04006;
	}
	public String getT04007() {
		return t04007;
	}
	public void setT04007(String t04007) {
		this.t04007 = t04007;
	}
	public String getT04008() {
		return t04008;
	}
	public void setT04008(String t04008) {
		this.t04008 = t04008;
	}
	public String getT04009() {
		return t04009;
	}
	/**
	 * As with setT04005, no conversion happens on this path, unlike the constructor's handling of
	 * t04009.
	 */
	public void setT04009(String t04009) {
		this.t04009 = t04009;
	}
	public String getT04010() {
		return t04010;
	}
	public void setT04010(String t04010) {
		this.t04010 = t04010;
	}
	public String getT04011() {
		return t04011;
	}
	public void setT04011(String t04011) {
		this.t04011 = t04011;
	}
	public String getT04012() {
		return t04012;
	}
	public void setT04012(String t04012) {
		this.t04012 = t04012;
	}
	public String getT04013() {
		return t04013;
	}
	public void setT04013(String t04013) {
		this.t04013 = t04013;
	}
	public String getT04014() {
		return t04014;
	}
	public void setT04014(String t04014) {
		this.t04014 = t04014;
	}
	public String getT04015() {
		return t04015;
	}
	public void setT04015(String t04015) {
		this.t04015 = t04015;
	}
	public String getT04016() {
		return t04016;
	}
	public void setT04016(String t04016) {
		this.t04016 = t04016;
	}
	public String getT04017() {
		return t04017;
	}
	public void setT04017(String t04017) {
		this.t04017 = t04017;
	}
	public String getT01022() {
		return t01022;
	}
	public void setT01022(String t01022) {
		this.t01022 = t01022;
	}
	public String getT01021() {
		return t01021;
	}
	public void setT01021(String t01021) {
		this.t01021 = t01021;
	}
	public String getT01023() {
		return t01023;
	}
	public void setT01023(String t01023) {
		this.t01023 = t01023;
	}
	public String getT01020() {
		return t01020;
	}
	public void setT01020(String t01020) {
		this.t01020 = t01020;
	}
	public String getT04022() {
		return t04022;
	}
	public void setT04022(String t04022) {
		this.t04022 = t04022;
	}
	public String getT01001() {
		return t01001;
	}
	public void setT01001(String t01001) {
		this.t01001 = t01001;
	}
	public String getT01003() {
		return t01003;
	}
	public void setT01003(String t01003) {
		this.t01003 = t01003;
	}
	public Bitmap getImg() {
		return img;
	}
	/**
	 * Replaces the image reference; passing null clears it again.
	 */
	public void setImg(Bitmap img) {
		this.img = img;
	}
    

}
