package com.lantaza.dsm.dsmst.backstage.myclass;

/*
 *  销售明细 (本地): 一条销售单明细行, 由 Data_03_08.t08_04_07 从 t07/t08/t02 联合查询生成,
 *  t08000..t08051 依次为构造参数; select 为列表中的选中状态
 */
public class Machine_03_18 {
	private String t08000;
	private String t08001;
	private String t08002;
	private String t08003;
	private String t08004;
	private String t08005;
	private String t08006;
	private String t08007;
	private String t08008;
	private String t08009;
	private String t08010;
	private String t08011;
	private String t08012;
	private String t08013;
	private String t08014;
	private String t08015;
	private String t08016;
	private String t08017;
	private String t08018;
	private String t08019;
	private String t08020;
	private String t08021;
	private String t08022;
	private String t08023;
	private String t08024;
	private String t08025;
	private String t08026;
	private String t08027;
	private String t08028;
	private String t08029;
	private String t08030;
	private String t08031;
	private String t08032;
	private String t08033;
	private String t08034;
	private String t08035;
	private String t08036;
	private String t08037;
	private String t08038;
	private String t08039;
	private String t08040;
	private String t08041;
	private String t08042;
	private String t08043;
	private String t08044;
	private String t08045;
	private String t08046;
	private String t08047;
	private String t08048;
	private String t08049;
	private String t08050;
	private String t08051;
	private boolean select;

	public Machine_03_18(String m08000, String m08001, String m08002, String m08003, String m08004, String m08005, String m08006, String m08007, String m08008, String m08009, String m08010, String m08011, String m08012, String m08013, String m08014, String m08015, String m08016, String m08017, String m08018, String m08019, String m08020, String m08021, String m08022, String m08023, String m08024, String m08025, String m08026, String m08027, String m08028, String m08029, String m08030, String m08031, String m08032, String m08033, String m08034, String m08035, String m08036, String m08037, String m08038, String m08039, String m08040, String m08041, String m08042, String m08043, String m08044, String m08045, String m08046, String m08047, String m08048, String m08049, String m08050, String m08051) {
		t08000 = m08000;
		t08001 = m08001;
		t08002 = m08002;
		t08003 = m08003;
		t08004 = m08004;
		t08005 = m08005;
		t08006 = m08006;
		t08007 = m08007;
		t08008 = m08008;
		t08009 = m08009;
		t08010 = m08010;
		t08011 = m08011;
		t08012 = m08012;
		t08013 = m08013;
		t08014 = m08014;
		t08015 = m08015;
		t08016 = m08016;
		t08017 = m08017;
		t08018 = m08018;
		t08019 = m08019;
		t08020 = m08020;
		t08021 = m08021;
		t08022 = m08022;
		t08023 = m08023;
		t08024 = m08024;
		t08025 = m08025;
		t08026 = m08026;
		t08027 = m08027;
		t08028 = m08028;
		t08029 = m08029;
		t08030 = m08030;
		t08031 = m08031;
		t08032 = m08032;
		t08033 = m08033;
		t08034 = m08034;
		t08035 = m08035;
		t08036 = m08036;
		t08037 = m08037;
		t08038 = m08038;
		t08039 = m08039;
		t08040 = m08040;
		t08041 = m08041;
		t08042 = m08042;
		t08043 = m08043;
		t08044 = m08044;
		t08045 = m08045;
		t08046 = m08046;
		t08047 = m08047;
		t08048 = m08048;
		t08049 = m08049;
		t08050 = m08050;
		t08051 = m08051;
	}

	public String getT08000() {
		return t08000;
	}

	public String getT08001() {
		return t08001;
	}

	public String getT08006() {
		return t08006;
	}

	public String getT08009() {
		return t08009;
	}

	public String getT08010() {
		return t08010;
	}

	public String getT08021() {
		return t08021;
	}

	public String getT08024() {
		return t08024;
	}

	public String getT08025() {
		return t08025;
	}

	public String getT08026() {
		return t08026;
	}

	public String getT08027() {
		return t08027;
	}

	public String getT08028() {
		return t08028;
	}

	public String getT08029() {
		return t08029;
	}

	public String getT08030() {
		return t08030;
	}

	public String getT08031() {
		return t08031;
	}

	public String getT08032() {
		return t08032;
	}

	public String getT08033() {
		return t08033;
	}

	public String getT08041() {
		return t08041;
	}

	public String getT08043() {
		return t08043;
	}

	public String getT08044() {
		return t08044;
	}

	public String getT08045() {
		return t08045;
	}

	public String getT08046() {
		return t08046;
	}

	public String getT08047() {
		return t08047;
	}

	public String getT08048() {
		return t08048;
	}

	public String getT08049() {
		return t08049;
	}

	public String getT08050() {
		return t08050;
	}

	public String getT08051() {
		return t08051;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
