/*
 * Holds one goods-receipt row as thirty text values, filled by one positional constructor call and
 * then read or replaced through per-field getters and setters. The constructor converts only the
 * two quantity arguments, t08007 and t08021, by passing each through FlieSever.GetSplitDouble; the
 * other twenty-eight are stored exactly as given. The class checks no value, so a null or empty
 * string in any of those twenty-eight fields is stored and returned unchanged. Instances share no
 * state, and no method depends on another having been called first.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

public class  Machine_03_11_detail {

    /**
     * All thirty fields are String, including quantities, day counts and dates, so any code that
     * needs to compute or compare them must parse the text itself.
     */
    private String t08000;//收货单号
    private String t08001;//入库单号
    private String t08002;//采购单号
    private String t08003;//供应商名称
    private String t08004;//供应商代码
    private String t08005;//采购部门代码
    private String t08006;//采购部门名称
    private String t08007;//采购数量
    private String t08008;//采购物料编码
    private String t08009;//采购人
    private String t08010;//物料编码
    private String t08011;//物料描述
    private String t08012;//仓库代码
    private String t08013;//仓库描述
    /**
     * The codes listed in the comment are kept as text, so a check must compare against a string
     * such as "1" and not against the number 1.
     */
    private String t08014;//批次管理（0：非批次 1：系统自动批次 2：人工输入批次
    private String t08015;//保质期天数
    private String t08016;//预计生产厂家
    private String t08017;//生产批号
    private String t08018;//论证批号
    /**
     * Same as the batch flag: these type codes are strings, and a negative code such as "-1" is
     * ordinary text here, never a number.
     */
    private String t08019;//物料类型（0：物料 1：资产 2：工具 3：银商券 -1：其它
    private String t08020;//资产编号
    private String t08021;//入库数量
    private String t08022;//保质期信息
    private String t08023;//批次号
    private String t08024;//条码编号
    private String t08025;//打包规范数量
    private String t08026;//包装单位（PC-个 箱 JIA-笼框 GUN-卷 HM-盒 KG-千克）
    private String t08027;//有效期
    private String t08028;//生产日期
    private String t08029;//到货编号

    /**
     * Arguments are matched only by position and all are String, so swapping two of them still
     * compiles and fills the wrong field, for example a supplier code in the supplier-name slot;
     * callers must pass them in t08000 to t08029 order.
     */
    public Machine_03_11_detail( String t08000, String t08001, String t08002, String t08003,
                                 String t08004, String t08005, String t08006,
                                 String t08007, String t08008, String t08009,
                                 String t08010, String t08011, String t08012, String t08013,
                                 String t08014, String t08015, String t08016, String t08017,
                                 String t08018, String t08019, String t08020, String t08021,
                                 String t08022, String t08023, String t08024, String t08025,
                                 String t08026, String t08027, String t08028, String t08029) {

        this.t08000=t08000;//收货单号
        this.t08001=t08001;//入库单号
        this.t08002=t08002;//采购单号
        this.t08003=t08003;//供应商名称
        this.t08004=t08004;//供应商代码
        this.t08005=t08005;//采购部门代码
        this.t08006=t08006;//采购部门名称
        // The purchase quantity is one of only two arguments passed through
        // FlieSever.GetSplitDouble; whatever string that call returns is what getT08007 later
        // hands back.
        this.t08007=FlieSever.GetSplitDouble(t08007);//采购数量
        this.t08008=t08008;//采购物料编码
        this.t08009=t08009;//采购人
        this.t08010=t08010;//物料编码
        this.t08011=t08011;//物料描述
        this.t08012=t08012;//仓库代码
        this.t08013=t08013;//仓库描述
        this.t08014=t08014;//批次管理（0：非批次 1：系统自动批次 2：人工输入批次
        this.t08015=t08015;//保质期天数
        this.t08016=t08016;//预计生产厂家
        this.t08017=t08017;//生产批号
        this.t08018=t08018;//论证批号
        this.t08019=t08019;//物料类型（0：物料 1：资产 2：工具 3：银商券 -1：其它
        this.t08020=t08020;//资产编号
        // The stock-in quantity gets the same FlieSever.GetSplitDouble step as t08007; no other
        // argument is converted.
        this.t08021=FlieSever.GetSplitDouble(t08021);//入库数量
        this.t08022=t08022;//保质期信息
        this.t08023=t08023;//批次号
        this.t08024=t08024;//条码编号
        this.t08025=t08025;//打包规范数量
        this.t08026=t08026;//包装单位（PC-个 箱 JIA-笼框 GUN-卷 HM-盒 KG-千克）
        this.t08027=t08027;//有效期
        this.t08028=t08028;//生产日期
        this.t08029=t08029;//到货编号

    }

    /**
     * Each getter returns the stored string as it is, so a field that was given null reads back as
     * null.
     */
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
     * The setter stores the text as given and skips the FlieSever.GetSplitDouble step the
     * constructor applies, so a value set here can be in a different form from one passed to the
     * constructor.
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
     * Like setT08007, this bypasses the conversion the constructor applies to the same field.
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

    /**
     * The unit code is stored as free text; nothing here limits it to the units listed in the
     * field comment.
     */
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

    /**
     * This is the last of the accessors; a field added later also needs its own constructor
     * parameter, because the constructor is the only place all fields are set together.
     */
    public void setT08029(String t08029) {
        this.t08029 = t08029;
    }
}
