/*
 * Holds sixteen string values, t23000 to t23015, set by the constructor from its sixteen arguments
 * in order and then read or replaced one at a time through matching getters and setters. Nothing
 * checks, converts or relates the values, so null and empty strings are stored as given. Unlike
 * Machine_03_22, this class does not implement Serializable.
 */
package com.lantaza.dsm.backstage.myclass;

public class Machine_03_24
{
    /**
     * Each field is private and reached only through its own getter and setter, and no method
     * reads two fields together.
     */
    private String t23000;
    private String t23001;
    private String t23002;
    private String t23003;
    private String t23004;
    private String t23005;
    private String t23006;
    private String t23007;
    private String t23008;
    private String t23009;
    private String t23010;
    private String t23011;
    private String t23012;
    private String t23013;
    private String t23014;
    private String t23015;


    
    /**
     * Arguments are assigned by position. Because all sixteen are String, a call that swaps two of
     * them compiles and stores each value in the other's field.
     */
    public Machine_03_24(String t23000, String t23001, String t23002, String t23003, String t23004, String t23005, String t23006, String t23007,
    		String t23008, String t23009, String t23010, String t23011, String t23012, String t23013, String t23014, String t23015)
    {
        this.t23000 = t23000;
        this.t23001 = t23001;
        
        this.t23002 = t23002;
        this.t23003 = t23003;
        
        this.t23004 = t23004;
        this.t23005 = t23005;
        this.t23006 = t23006;
        this.t23007 = t23007;
        this.t23008 = t23008;
        
        this.t23009 = t23009;
        this.t23010 = t23010;
        
        this.t23011 = t23011;
        this.t23012 = t23012;
        this.t23013 = t23013;
        this.t23014 = t23014;
        this.t23015 = t23015;
    }

	public String getT23000() {
		return t23000;
	}
	/**
	 * Setters overwrite the value from the constructor with no check, so a later null or empty
	 * string replaces it.
	 */
	public void setT23000(String t23000) {
		this.t23000 = t23000;
	}
	public String getT23001() {
		return t23001;
	}
	public void setT23001(String t23001) {
		this.t23001 = t23001;
	}	
	public String getT23002() {
		return t23002;
	}
	public void setT23002(String t23002) {
		this.t23002 = t23002;
	}
	public String getT23003() {
		return t23003;
	}
	public void setT23003(String t23003) {
		this.t23003 = t23003;
	}
	public String getT23004() {
		return t23004;
	}
	public void setT23004(String t23004) {
		this.t23004 = t23004;
	}	
	public String getT23005() {
		return t23005;
	}
	public void setT23005(String t23005) {
		this.t23005 = t23005;
	}

	public String getT23006() {
		return t23006;
	}
	public void setT23006(String t23006) {
		this.t23006 = t23006;
	}

	public String getT23007() {
		return t23007;
	}
	public void setT23007(String t23007) {
		this.t23007 = t23007;
	}

	public String getT23008() {
		return t23008;
	}
	public void setT23008(String t23008) {
		this.t23008 = t23008;
	}
	
	public String getT23009() {
		return t23009;
	}
	public void setT23009(String t23009) {
		this.t23009 = t23009;
	}
	public String getT23010() {
		return t23010;
	}
	public void setT23010(String t23010) {
		this.t23010 = t23010;
	}	
	public String getT23011() {
		return t23011;
	}
	public void setT23011(String t23011) {
		this.t23011 = t23011;
	}
	public String getT23012() {
		return t23012;
	}
	public void setT23012(String t23012) {
		this.t23012 = t23012;
	}
	public String getT23013() {
		return t23013;
	}
	public void setT23013(String t23013) {
		this.t23013 = t23013;
	}
	public String getT23014() {
		return t23014;
	}
	public void setT23014(String t23014) {
		this.t23014 = t23014;
	}
	public String getT23015() {
		return t23015;
	}
	public void setT23015(String t23015) {
		this.t23015 = t23015;
	}	
}
