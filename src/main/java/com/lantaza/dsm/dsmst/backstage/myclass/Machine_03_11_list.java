/*
 * Holds one receipt row as thirty-nine text values, plus an image address and a list of
 * Machine_03_11_detail rows, so one object carries a row together with its detail rows. Everything
 * is set by one positional constructor call and then read or replaced through per-field accessors.
 * Unlike the detail class, the constructor converts nothing: both quantity fields are stored
 * exactly as passed. The detail list is held by reference, so the code that built the list and
 * this object work on the same list.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import java.util.List;

public class  Machine_03_11_list {

    /**
     * All thirty-nine t07 fields are String, including quantities, the conversion rate and dates,
     * so arithmetic or date comparison needs parsing by the caller.
     */
    private String t07000;//收货单号
    private String t07001;//入库单号
    private String t07002;//采购单号
    private String t07003;//供应商名称
    private String t07004;//供应商代码
    private String t07005;//采购部门代码
    private String t07006;//采购部门名称
    /**
     * The constructor stores this as given, without the FlieSever.GetSplitDouble step that
     * Machine_03_11_detail applies to t08007, so the same input can appear in two different forms
     * in the two classes.
     */
    private String t07007;//采购数量(待收货数量)
    private String t07008;//采购物料编码
    private String t07009;//采购人
    private String t07010;//物料编码
    private String t07011;//物料描述
    private String t07012;//仓库代码
    private String t07013;//仓库描述
    private String t07014;//批次管理（0：非批次 1：系统自动批次 2：人工输入批次
    private String t07015;//保质期天数
    private String t07016;//预计生产厂家
    private String t07017;//生产批号
    private String t07018;//论证批号
    private String t07019;//物料类型（0：物料 1：资产 2：工具 3：银商券 -1：其它
    private String t07020;//资产编号
    /**
     * Like t07007, this quantity is stored without conversion, unlike its detail counterpart
     * t08021.
     */
    private String t07021;//入库数量(待收货数量)
    private String t07022;//保质期信息
    private String t07023;//批次号
    private String t07024;//条码编号
    private String t07025;//打包规范数量
    private String t07026;//包装单位（PC-个 箱 JIA-笼框 GUN-卷 HM-盒 KG-千克）
    private String t07027;//有效期
    private String t07028;//生产日期
    /**
     * Up to t07028 the field comments match those of t08000 to t08028 in Machine_03_11_detail, but
     * t07029 is commented differently from t08029, so copying fields by index beyond t07028 mixes
     * meanings.
     */
    private String t07029;//质检单号（不合格）
    private String t07030;//检验日期
    private String t07031;//基准量
    private String t07032;//基准单位
    private String t07033;//换算率
    private String t07034;//单据日期
    private String t07035;
    private String t07036;//工厂代码
    private String t07037;//工厂名
    /**
     * The flag is stored as text with no check, so a value other than the two listed passes
     * through unchanged.
     */
    private String t07038;//周期检查标识(1 需去除的，2不需要返回该字段)
    /**
     * Url starts with a capital letter, unlike the other fields; its accessors are getUrl and
     * setUrl, and setUrl assigns its lower-case parameter url to this field.
     */
    private String Url;//图片地址
    /**
     * The list may be null or empty; no method here checks or copies it, so code that loops over
     * getDetail() must handle null itself.
     */
    private List<Machine_03_11_detail> detail;

    /**
     * Takes forty-one positional arguments, t07000 to t07038 in order, then Url, then the detail
     * list; all but the last are String, so a misplaced argument still compiles.
     */
    public Machine_03_11_list( String t07000, String t07001, String t07002, String t07003,
                               String t07004, String t07005, String t07006,
                               String t07007, String t07008, String t07009, String t07010,
                               String t07011, String t07012, String t07013, String t07014,
                               String t07015, String t07016, String t07017, String t07018,
                               String t07019, String t07020, String t07021, String t07022,
                               String t07023, String t07024, String t07025, String t07026,
                               String t07027, String t07028, String t07029, String t07030,
                               String t07031, String t07032, String t07033, String t07034,
                               String t07035, String t07036, String t07037, String t07038,
                               String Url,List<Machine_03_11_detail> detail) {

        this.t07000=t07000;//收货单号
        this.t07001=t07001;//入库单号
        this.t07002=t07002;//采购单号
        this.t07003=t07003;//供应商名称
        this.t07004=t07004;//供应商代码
        this.t07005=t07005;//采购部门代码
        this.t07006=t07006;//采购部门名称
        this.t07007=t07007;//采购数量(待收货数量)
        this.t07008=t07008;//采购物料编码
        this.t07009=t07009;//采购人
        this.t07010=t07010;//物料编码
        this.t07011=t07011;//物料描述
        this.t07012=t07012;//仓库代码
        this.t07013=t07013;//仓库描述
        this.t07014=t07014;//批次管理（0：非批次 1：系统自动批次 2：人工输入批次
        this.t07015=t07015;//保质期天数
        this.t07016=t07016;//预计生产厂家
        this.t07017=t07017;//生产批号
        this.t07018=t07018;//论证批号
        this.t07019=t07019;//物料类型（0：物料 1：资产 2：工具 3：银商券 -1：其它
        this.t07020=t07020;//资产编号
        // Stored as passed, the same as every other argument; this constructor has no conversion
        // step.
        this.t07021=t07021;//入库数量(待收货数量)
        this.t07022=t07022;//保质期信息
        this.t07023=t07023;//批次号
        this.t07024=t07024;//条码编号
        this.t07025=t07025;//打包规范数量
        this.t07026=t07026;//包装单位（PC-个 箱 JIA-笼框 GUN-卷 HM-盒 KG-千克）
        this.t07027=t07027;//有效期
        this.t07028=t07028;//生产日期
        this.t07029=t07029;//质检单号（不合格）
        this.t07030=t07030;//检验日期
        this.t07031=t07031;//基准量
        this.t07032=t07032;//基准单位
        this.t07033=t07033;//换算率
        this.t07034=t07034;//单据日期
        this.t07035=t07035;
        this.t07036=t07036;//工厂代码
        this.t07037=t07037;//工厂名
        this.t07038=t07038;//周期检查标识(1 需去除的，2不需要返回该字段)
        this.Url=Url;//图片地址
        // Stores the caller's list itself, not a copy, so rows added or removed through either
        // reference appear in both.
        this.detail=detail;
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

    public void setT07020(String t07020) {
        this.t07020 = t07020;
    }

    public String getT07021() {
        return t07021;
    }

    public void setT07021(String t07021) {
        this.t07021 = t07021;
    }

    public String getT07022() {
        return t07022;
    }

    public void setT07022(String t07022) {
        this.t07022 = t07022;
    }

    public String getT07023() {
        return t07023;
    }

    public void setT07023(String t07023) {
        this.t07023 = t07023;
    }

    public String getT07024() {
        return t07024;
    }

    public void setT07024(String t07024) {
        this.t07024 = t07024;
    }

    public String getT07025() {
        return t07025;
    }

    public void setT07025(String t07025) {
        this.t07025 = t07025;
    }

    public String getT07026() {
        return t07026;
    }

    public void setT07026(String t07026) {
        this.t07026 = t07026;
    }

    public String getT07027() {
        return t07027;
    }

    public void setT07027(String t07027) {
        this.t07027 = t07027;
    }

    public String getT07028() {
        return t07028;
    }

    public void setT07028(String t07028) {
        this.t07028 = t07028;
    }

    public String getT07029() {
        return t07029;
    }

    public void setT07029(String t07029) {
        this.t07029 = t07029;
    }

    public String getT07030() {
        return t07030;
    }

    public void setT07030(String t07030) {
        this.t07030 = t07030;
    }

    public String getT07031() {
        return t07031;
    }

    public void setT07031(String t07031) {
        this.t07031 = t07031;
    }

    public String getT07032() {
        return t07032;
    }

    public void setT07032(String t07032) {
        this.t07032 = t07032;
    }

    public String getT07033() {
        return t07033;
    }

    public void setT07033(String t07033) {
        this.t07033 = t07033;
    }

    public String getT07034() {
        return t07034;
    }

    public void setT07034(String t07034) {
        this.t07034 = t07034;
    }

    public String getT07035() {
        return t07035;
    }

    public void setT07035(String t07035) {
        this.t07035 = t07035;
    }

    public String getT07036() {
        return t07036;
    }

    public void setT07036(String t07036) {
        this.t07036 = t07036;
    }

    public String getT07037() {
        return t07037;
    }

    public void setT07037(String t07037) {
        this.t07037 = t07037;
    }

    public String getT07038() {
        return t07038;
    }

    public void setT07038(String t07038) {
        this.t07038 = t07038;
    }

    /**
     * Returns the same list instance this object holds, so changes made through the returned list
     * change this object's rows.
     */
    public List<Machine_03_11_detail> getDetail() {
        return detail;
    }

    /**
     * Replaces the whole list reference; the previous list is left as it was and is no longer
     * reachable from this object.
     */
    public void setDetail(List<Machine_03_11_detail> detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return Url;
    }

    /**
     * Assigns to the capitalised field Url; the parameter differs only in case.
     */
    public void setUrl(String url) {
        Url = url;
    }
}
