package com.lantaza.dsm.backstage.myclass;

public class Machine_03_25_02
{	
	private String t22000;
	private String t22001;
	private String t22002;
	private String t22003;
	private String t22004;
	private String t22005;
	private String t22006;
	private String t22007;
	private String t22008;
	private String t22009;	

	
	public Machine_03_25_02(String t22000, String t22001, String t22002, String t22003, String t22004, String t22005, String t22006, String t22007, String t22008)
	{
		// An empty value of t22002 to t22008 becomes "0" so that the sum below can parse it. A
		// null one throws NullPointerException on equals.
		if(t22002.equals("")){
			t22002="0";
		}
		if(t22003.equals("")){
			t22003="0";
		}
		if(t22004.equals("")){
			t22004="0";
		}
		if(t22005.equals("")){
			t22005="0";
		}
		if(t22006.equals("")){
			t22006="0";
		}
		if(t22007.equals("")){
			t22007="0";
		}
		if(t22008.equals("")){
			t22008="0";
		}
		this.t22000 = t22000;
		this.t22001 = t22001;
		this.t22002 = t22002;
		this.t22003 = t22003;
		this.t22004 = t22004;
		this.t22005 = t22005;
		this.t22006 = t22006;
		this.t22007 = t22007;
		this.t22008 = t22008;
		
		// total of the values stored in t22002, t22003, t22006 and t22008
		int sum = Integer.valueOf(t22002).intValue() + Integer.valueOf(t22003).intValue() + 
				  Integer.valueOf(t22006).intValue() + Integer.valueOf(t22008).intValue();
		// Integer.valueOf throws NumberFormatException for non-integer text such as " " or "1.5".
		// For example, t22002 "2", t22003 "", t22006 "1" and t22008 "3" give "6". t22004, t22005
		// and t22007 are never counted.
		t22009=sum+"";
		
		
	}

	public String getT22000() {
		return t22000;
	}
	public void setT22000(String t22000) {
		this.t22000 = t22000;
	}
	public String getT22001() {
		return t22001;
	}
	public void setT22001(String t22001) {
		this.t22001 = t22001;
	}	
	public String getT22002() {
		return t22002;
	}
	public void setT22002(String t22002) {
		this.t22002 = t22002;
	}
	public String getT22003() {
		return t22003;
	}
	public void setT22003(String t22003) {
		this.t22003 = t22003;
	}
	public String getT22004() {
		return t22004;
	}
	public void setT22004(String t22004)
	{
		
		this.t22004 = t22004;
	}	
	public String getT22005() {
		return t22005;
	}
	public void setT22005(String t22005) {
		this.t22005 = t22005;
	}

	public String getT22006() {
		return t22006;
	}
	public void setT22006(String t22006) {
		this.t22006 = t22006;
	}

	public String getT22007() {
		return t22007;
	}
	public void setT22007(String t22007)
	{
		
		this.t22007 = t22007;
	}

	public String getT22008() {
		return t22008;
	}
	public void setT22008(String t22008) {
		this.t22008 = t22008;
	}
	
	/**
	 * t22009 has no setter and is computed only in the constructor, so changing the summed fields
	 * through their setters leaves it unchanged.
	 */
	public String getT22009() {
		return t22009;
	}

}
