/*
 * Gathers twenty-one text values of one test record into a single object that is filled all at
 * once by a long positional constructor and then read or updated one field at a time. Every field
 * is a String, so the class does no parsing, formatting or validation; counts, versions and times
 * arrive and leave as text exactly as the caller supplied them, null included.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/*
 * 测试记录单
 */
public class Machine_03_55 {
    /*字段*/
    private String t01000; //打印时间/保存编码
    private String t01001; //产品型号
    private String t01002; //样机数量
    private String t01003; //样机编码1
    private String t01004; //样机编码2
    private String t01005; //厂商
    private String t01006; //硬件版本
    private String t01007; //软件版本
    private String t01008; //测试版本
    private String t01009; //测试时间
    private String t01010; //测试类型
    private String t01011; //测试人员
    private String t01012; //测试说明1 拆分
    private String t01013; //测试说明2 平台UI
    private String t01014; //测试简要总结
    private String t01015; //测试环境1 拆分
    private String t01016; //测试环境2 拆分
    private String t01017; //测试评级
    private String t01018; //备注1  拆分
    private String t01019; //备注2  拆分
    private String t01020; //备注3 公式类型
    /**
     * All twenty-one parameters are Strings matched to fields purely by position: the first,
     * m01000, goes to t01000 and the thirteenth, m01012, goes to t01012. Because every type is the
     * same, a missed or swapped argument still compiles and silently shifts values into
     * neighbouring fields.
     */
    public Machine_03_55 (String m01000,String m01001,String m01002,String m01003,String m01004,String m01005,String m01006,String m01007,String m01008,String m01009,String m01010,String m01011,String m01012,String m01013,String m01014,String m01015,String m01016,String m01017,String m01018,String m01019,String m01020){
         t01000=m01000;
         t01001=m01001;
         t01002=m01002;
         t01003=m01003;
         t01004=m01004;
         t01005=m01005;
         t01006=m01006;
         t01007=m01007;
         t01008=m01008;
         t01009=m01009;
         t01010=m01010;
         t01011=m01011;
         t01012=m01012;
         t01013=m01013;
         t01014=m01014;
         t01015=m01015;
         t01016=m01016;
         t01017=m01017;
         t01018=m01018;
         t01019=m01019;
         t01020=m01020;
     }




    /**
     * Returns the stored reference as is; the class neither trims nor defaults it, so a null
     * passed in comes back as null.
     */
    public String getT01000() {
        return t01000;
    }

    /**
     * Each setter replaces one field alone and leaves the other twenty untouched, so fields
     * documented together, such as t01003 and t01004, can fall out of step.
     */
    public void setT01000(String t01000) {
        this.t01000 = t01000;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
    }

    /**
     * The sample count is kept as text, and nothing ties it to how many of t01003 and t01004 are
     * filled.
     */
    public String getT01002() {
        return t01002;
    }

    public void setT01002(String t01002) {
        this.t01002 = t01002;
    }

    public String getT01003() {
        return t01003;
    }

    public void setT01003(String t01003) {
        this.t01003 = t01003;
    }

    public String getT01004() {
        return t01004;
    }

    public void setT01004(String t01004) {
        this.t01004 = t01004;
    }

    public String getT01005() {
        return t01005;
    }

    public void setT01005(String t01005) {
        this.t01005 = t01005;
    }

    public String getT01006() {
        return t01006;
    }

    public void setT01006(String t01006) {
        this.t01006 = t01006;
    }

    public String getT01007() {
        return t01007;
    }

    public void setT01007(String t01007) {
        this.t01007 = t01007;
    }

    public String getT01008() {
        return t01008;
    }

    public void setT01008(String t01008) {
        this.t01008 = t01008;
    }

    public String getT01009() {
        return t01009;
    }

    public void setT01009(String t01009) {
        this.t01009 = t01009;
    }

    public String getT01010() {
        return t01010;
    }

    public void setT01010(String t01010) {
        this.t01010 = t01010;
    }

    public String getT01011() {
        return t01011;
    }

    public void setT01011(String t01011) {
        this.t01011 = t01011;
    }

    public String getT01012() {
        return t01012;
    }

    public void setT01012(String t01012) {
        this.t01012 = t01012;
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

    /**
     * This is the last constructor parameter's field; adding a parameter to the constructor
     * changes the signature every caller must match.
     */
    public String getT01020() {
        return t01020;
    }

    public void setT01020(String t01020) {
        this.t01020 = t01020;
    }
}
