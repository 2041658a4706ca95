/*
 * Holds one device record as a Serializable set of String values, plus three selection and
 * printing flags and an optional Bitmap. A caller builds it through the 43-argument constructor.
 * The constructor copies each argument by position into the field of the same name, then sets the
 * flags to not selected, print count 1 and selectable. After that, each value is read or replaced
 * on its own through its getter and setter. No method checks, converts or relates any value, so
 * nulls and any text are stored as given, and only img is left out of Java serialization.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written to and read back from a Java object
 * stream. Every non-transient field goes along, including IsCheck, PrintCount and AllowCheck as
 * well as every String field, and String is itself serializable.
 */
public class Machine_03_20 implements Serializable {
    /**
     * t04000 has no descriptive comment. It is the first constructor argument and is otherwise
     * read and written only through getT04000 and setT04000.
     */
    private String t04000;
    /**04001 安装位置信息**/
    private String t04001;
    /**04002 电器编号（资产编号）**/
    private String t04002;
    /**04003 电器名称**/
    private String t04003;
    /**04004 电器分组**/
    private String t04004;
    /**04005 规格型号**/
    private String t04005;
    /**04006 设备原值**/
    private String t04006;
    /**04007 进货日期**/
    private String t04007;
    /**04008 安装日期**/
    private String t04008;
    /**04009 启用日期**/
    private String t04009;
    /**04010 设备厂商**/
    private String t04010;
    /**04011 资产状态**/
    private String t04011;
    /**04012 维修记录**/
    private String t04012;
    /**04013 身份标识**/
    private String t04013;
    /**04014 卡号**/
    private String t04014;
    /**04015 第一次技术要求**/
    private String t04015;
    /**04016  第二次技术要求**/
    private String t04016;
    /**04017 类型:使用情况**/
    private String t04017;
    /**04018 监控区域**/
    private String t04018;
    /**04019 辐射类型**/
    private String t04019;
    /**04020 备注**/
    private String t04020;
    /**04021 新增类型（0:自动；1:手动新增所有；2：手动新增单条）**/
    private String t04021;
    /**27001 所属用户**/
    private String t27001;
    /**27003 本用户占有共享使用时间(h)**/
    private String t27003;
    /**32001 照射时间**/
    private String t32001;
    /**32004 照射频率**/
    private String t32004;
    /**32006 辐照场高度**/
    private String t32006;
    /**13001 X辐照强度**/
    private String t13001_0;
    /**13001 Y辐照强度**/
    private String t13001_1;
    /**13001 Z辐照强度**/
    private String t13001_2;
    /**02000 用电情况 0-7**/
    private String t02000;
    /**
     * t02001 to t02007 have no comments of their own. Together with t02000 they form the eight
     * consecutive slots that the t02000 comment numbers 0 to 7, and the constructor takes them in
     * that same order, right after t13001_2.
     */
    private String t02001;
    private String t02002;
    private String t02003;
    private String t02004;
    private String t02005;
    private String t02006;
    private String t02007;
    /**15001 关联设备号**/
    private String t15001;
    /**14001 型号**/
    private String t14001;
    /**32008 线圈数**/
    private String t32008;
    /**32009 屏流尺寸**/
    private String t32009;
    /**32010 磁体面积**/
    private String t32010;

    /**
     * Selection flag, read by getCheck and written by setCheck. It starts false in the
     * constructor, and because it is not transient, its current value is kept through
     * serialization.
     */
    private boolean IsCheck;
    /**打印标签数量**/
    private int PrintCount;

    /**
     * Starts true and is exposed through getAllowCheck and setAllowCheck. Nothing in this class
     * ties it to IsCheck, so setCheck(true) still stores true while this flag is false.
     */
    private boolean AllowCheck;

    /**二维码**/
    transient Bitmap img = null;

    /**
     * All 43 parameters are Strings taken purely by position, so the compiler cannot catch a swap.
     * For example, passing the t32006 value in the t32004 slot compiles and silently stores each
     * value in the other field. No argument is checked, trimmed or parsed, so a null argument
     * leaves its field null.
     */
    public Machine_03_20(String t04000, String t04001, String t04002, String t04003, String t04004, String t04005, String t04006, String t04007, String t04008, String t04009, String t04010, String t04011, String t04012, String t04013, String t04014, String t04015, String t04016, String t04017, String t04018, String t04019, String t04020, String t04021, String t27001, String t27003, String t32001, String t32004, String t32006, String t13001_0, String t13001_1, String t13001_2, String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007, String t15001, String t14001, String t32008, String t32009, String t32010) {
        this.t04000 = t04000;
        this.t04001 = t04001;
        this.t04002 = t04002;
        this.t04003 = t04003;
        this.t04004 = t04004;
        this.t04005 = t04005;
        this.t04006 = t04006;
        this.t04007 = t04007;
        this.t04008 = t04008;
        this.t04009 = t04009;
        this.t04010 = t04010;
        this.t04011 = t04011;
        this.t04012 = t04012;
        this.t04013 = t04013;
        this.t04014 = t04014;
        this.t04015 = t04015;
        this.t04016 = t04016;
        this.t04017 = t04017;
        this.t04018 = t04018;
        this.t04019 = t04019;
        this.t04020 = t04020;
        this.t04021 = t04021;
        this.t27001 = t27001;
        this.t27003 = t27003;
        this.t32001 = t32001;
        this.t32004 = t32004;
        this.t32006 = t32006;
        this.t13001_0 = t13001_0;
        this.t13001_1 = t13001_1;
        this.t13001_2 = t13001_2;
        this.t02000 = t02000;
        this.t02001 = t02001;
        this.t02002 = t02002;
        this.t02003 = t02003;
        this.t02004 = t02004;
        this.t02005 = t02005;
        this.t02006 = t02006;
        this.t02007 = t02007;
        this.t15001 = t15001;
        this.t14001 = t14001;
        this.t32008 = t32008;
        this.t32009 = t32009;
        this.t32010 = t32010;

        // These defaults are applied after the copy and are not constructor parameters. Every new
        // instance therefore starts unselected, with one label to print, and selectable; callers
        // change these only through the setters.
        this.IsCheck = false;
        this.PrintCount =1;
        this.AllowCheck =true;
    }

    /**
     * Getters return the stored reference directly. Since String is immutable, handing it out
     * cannot alter this record.
     */
    public String getT04000() {
        return t04000;
    }

    /**
     * Setters overwrite the field without validation, so null or empty text replaces the old value
     * as it is.
     */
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

    public String getT04018() {
        return t04018;
    }

    public void setT04018(String t04018) {
        this.t04018 = t04018;
    }

    public String getT04019() {
        return t04019;
    }

    public void setT04019(String t04019) {
        this.t04019 = t04019;
    }

    public String getT04020() {
        return t04020;
    }

    public void setT04020(String t04020) {
        this.t04020 = t04020;
    }

    public String getT04021() {
        return t04021;
    }

    /**
     * Any string is stored. The codes listed on the field are not enforced here, so a value other
     * than 0, 1 or 2 is kept unchanged.
     */
    public void setT04021(String t04021) {
        this.t04021 = t04021;
    }

    public String getT27001() {
        return t27001;
    }

    public void setT27001(String t27001) {
        this.t27001 = t27001;
    }

    public String getT27003() {
        return t27003;
    }

    public void setT27003(String t27003) {
        this.t27003 = t27003;
    }

    public String getT32001() {
        return t32001;
    }

    public void setT32001(String t32001) {
        this.t32001 = t32001;
    }

    public String getT32004() {
        return t32004;
    }

    public void setT32004(String t32004) {
        this.t32004 = t32004;
    }

    public String getT32006() {
        return t32006;
    }

    public void setT32006(String t32006) {
        this.t32006 = t32006;
    }

    public String getT13001_0() {
        return t13001_0;
    }

    public void setT13001_0(String t13001_0) {
        this.t13001_0 = t13001_0;
    }

    public String getT13001_1() {
        return t13001_1;
    }

    public void setT13001_1(String t13001_1) {
        this.t13001_1 = t13001_1;
    }

    public String getT13001_2() {
        return t13001_2;
    }

    public void setT13001_2(String t13001_2) {
        this.t13001_2 = t13001_2;
    }

    /**
     * Returns slot 0 of the eight-slot run. Slots 1 to 7 come from getT02001 through getT02007,
     * each backed by its own field.
     */
    public String getT02000() {
        return t02000;
    }

    public void setT02000(String t02000) {
        this.t02000 = t02000;
    }

    public String getT02001() {
        return t02001;
    }

    public void setT02001(String t02001) {
        this.t02001 = t02001;
    }

    public String getT02002() {
        return t02002;
    }

    public void setT02002(String t02002) {
        this.t02002 = t02002;
    }

    public String getT02003() {
        return t02003;
    }

    public void setT02003(String t02003) {
        this.t02003 = t02003;
    }

    public String getT02004() {
        return t02004;
    }

    public void setT02004(String t02004) {
        this.t02004 = t02004;
    }

    public String getT02005() {
        return t02005;
    }

    public void setT02005(String t02005) {
        this.t02005 = t02005;
    }

    public String getT02006() {
        return t02006;
    }

    public void setT02006(String t02006) {
        this.t02006 = t02006;
    }

    public String getT02007() {
        return t02007;
    }

    public void setT02007(String t02007) {
        this.t02007 = t02007;
    }

    public String getT15001() {
        return t15001;
    }

    public void setT15001(String t15001) {
        this.t15001 = t15001;
    }

    public String getT14001() {
        return t14001;
    }

    public void setT14001(String t14001) {
        this.t14001 = t14001;
    }

    /**
     * Returns the value last passed to setCheck, or the false default set by the constructor if
     * setCheck was never called.
     */
    public boolean getCheck() {
        return IsCheck;
    }

    public void setCheck(boolean check) {
        IsCheck = check;
    }

    public int getPrintCount() {
        return PrintCount;
    }

    /**
     * Stores any int, including 0 or a negative number, with no range check. The constructor's
     * starting value is 1.
     */
    public void setPrintCount(int printCount) {
        PrintCount = printCount;
    }

    public boolean getAllowCheck() {
        return AllowCheck;
    }

    /**
     * Only updates the flag. It does not clear IsCheck, so a record already marked selected stays
     * selected after this is set to false.
     */
    public void setAllowCheck(boolean allowCheck) {
        AllowCheck = allowCheck;
    }

    /**
     * t32008, t32009 and t32010 are the last three constructor arguments. Their accessors behave
     * like the rest: they return or replace the stored string unchanged.
     */
    public String getT32008() {
        return t32008;
    }

    public void setT32008(String t32008) {
        this.t32008 = t32008;
    }

    public String getT32009() {
        return t32009;
    }

    public void setT32009(String t32009) {
        this.t32009 = t32009;
    }

    public String getT32010() {
        return t32010;
    }

    public void setT32010(String t32010) {
        this.t32010 = t32010;
    }

    /**
     * Returns the same Bitmap object the field holds, not a copy. It is null after construction,
     * and also after deserialization, until setImg is called.
     */
    public Bitmap getImg() {
        return img;
    }

    /**
     * android.graphics.Bitmap does not implement Serializable, which is why img is transient. A
     * non-null image would otherwise make serialization throw NotSerializableException, so an
     * instance read back from a stream has to be given its image again here.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
}
