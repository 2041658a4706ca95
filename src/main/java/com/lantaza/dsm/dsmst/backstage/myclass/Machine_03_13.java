/*
 * Holds one purchase line waiting to be received: mostly text values, one numeric pending
 * quantity, a cart count, an int gap that sets the sort order, and an optional Bitmap added after
 * construction. compareTo orders instances by gap alone, so standard sorting puts a list of them
 * in ascending gap order. The constructor sets every field except the image, which stays null
 * until setImg is called. There is no shared state between instances.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import android.graphics.Bitmap;

public class  Machine_03_13 implements Comparable<Machine_03_13>{

    private String t02000;//采购单号 于操作的标识
    private String t02001;//收货单号
    private String t02002;//行号
    private String t02003;//供应商代码
    private String t02004;//供应商名称
    private String t02005;//采购部门代码
    private String t02006;//采购部门名称
    private String t02007;//采购员代码
    private String t02008;//采购员名称
    private String t02009;//物料编码
    private String t02010;//物料名称
    private String t02011;//图片的URL
    private String t02012;//批次标识（0：非批次 1：系统自动批次 2：人工输入批次
    private String t02013;//批次号(用于覆盖)
    private String t02014;//生产批次（用户所输入）
    private String t02015;
    private String t02016;//资产编号
    private String t02017;//仓库编码
    private String t02018;//仓库名称
    private String t01003;//保质期范围
    private String t01022;//保质期单位（0天  1月  2年）
    private String t01021;//仓位编码
    private String t01023;//仓位名称
    /**
     * t01020 is the only double among the data fields, and its getter and setter also use double,
     * so it can hold fractions; the other quantities, such as t01009 and CartCount, are kept as
     * text.
     */
    private double t01020;//待收货数量
    private String t02024;//审批区标识（0-不需要 1-需审批）
    private String t02025;//送检区标识（0-不需要 1-需送检）
    private String t02026;//生产厂家
    private String t01001;//论证批号
    private String t01009;//入库数量
    /**
     * The cart count is text, not a number, so adding to it requires parsing and formatting by the
     * caller.
     */
    private String CartCount;//购物车数量
    /**
     * gap is not one of the t fields; inside this class it is used only by compareTo for ordering.
     */
    private int gap;

    /**
     * Arguments follow the field declaration order, not the numeric order of the names: t01022
     * comes before t01021, t01020 comes after t01023, and CartCount and gap come last. All but
     * t01020 and gap are String, so swapping two text arguments still compiles.
     */
    public Machine_03_13( String t02000,String t02001,String t02002,String t02003,String t02004,String t02005,String t02006,String t02007,
                          String t02008,String t02009,String t02010,String t02011,String t02012,String t02013,String t02014,String t02015,
                          String t02016,String t02017,String t02018,String t01003,String t01022,String t01021,String t01023,double t01020,
                          String t02024,String t02025,String t02026,String t01001,String t01009,String CartCount ,int gap) {

        this.t02000=t02000;
        this.t02001=t02001;
        this.t02002=t02002;
        this.t02003=t02003;
        this.t02004=t02004;
        this.t02005=t02005;
        this.t02006=t02006;
        this.t02007=t02007;
        this.t02008=t02008;
        this.t02009=t02009;
        this.t02010=t02010;
        this.t02011=t02011;
        this.t02012=t02012;
        this.t02013=t02013;
        this.t02014=t02014;
        this.t02015=t02015;
        this.t02016=t02016;
        this.t02017=t02017;
        this.t02018=t02018;
        this.t01003=t01003;
        this.t01022=t01022;
        this.t01021=t01021;
        this.t01023=t01023;
        // The pending quantity is copied as a primitive double, so later changes to the caller's
        // variable do not affect this field.
        this.t01020=t01020;
        this.t02024=t02024;
        this.t02025=t02025;
        this.t02026=t02026;
        this.t01001=t01001;
        this.t01009=t01009;
        this.CartCount=CartCount;
        this.gap=gap;
    }

    // 图片
    Bitmap img;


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

    public String getT02008() {
        return t02008;
    }

    public void setT02008(String t02008) {
        this.t02008 = t02008;
    }

    public String getT02009() {
        return t02009;
    }

    public void setT02009(String t02009) {
        this.t02009 = t02009;
    }

    public String getT02010() {
        return t02010;
    }

    public void setT02010(String t02010) {
        this.t02010 = t02010;
    }

    public String getT02011() {
        return t02011;
    }

    public void setT02011(String t02011) {
        this.t02011 = t02011;
    }

    public String getT02012() {
        return t02012;
    }

    public void setT02012(String t02012) {
        this.t02012 = t02012;
    }

    public String getT02013() {
        return t02013;
    }

    public void setT02013(String t02013) {
        this.t02013 = t02013;
    }

    public String getT02014() {
        return t02014;
    }

    public void setT02014(String t02014) {
        this.t02014 = t02014;
    }

    public String getT02015() {
        return t02015;
    }

    public void setT02015(String t02015) {
        this.t02015 = t02015;
    }

    public String getT02016() {
        return t02016;
    }

    public void setT02016(String t02016) {
        this.t02016 = t02016;
    }

    public String getT02017() {
        return t02017;
    }

    public void setT02017(String t02017) {
        this.t02017 = t02017;
    }

    public String getT02018() {
        return t02018;
    }

    public void setT02018(String t02018) {
        this.t02018 = t02018;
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

    public double getT01020() {
        return t01020;
    }

    public void setT01020(double t01020) {
        this.t01020 = t01020;
    }

    public String getT02024() {
        return t02024;
    }

    public void setT02024(String t02024) {
        this.t02024 = t02024;
    }

    public String getT02025() {
        return t02025;
    }

    public void setT02025(String t02025) {
        this.t02025 = t02025;
    }

    public String getT02026() {
        return t02026;
    }

    public void setT02026(String t02026) {
        this.t02026 = t02026;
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

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public String getCartCount() {
        return CartCount;
    }

    public void setCartCount(String cartCount) {
        CartCount = cartCount;
    }

    /**
     * Orders by ascending gap: if this.gap is 3 and another's gap is 5, the result is 3 - 5 = -2,
     * so this object sorts first. Equal gaps return 0, and no other field breaks the tie.
     */
    @Override
    public int compareTo(Machine_03_13 another) {
        return this.gap - another.getGap();
    }

    /**
     * Returns null until an image has been set.
     */
    public Bitmap getImg() {
        return img;
    }

    public void setImg(Bitmap img) {
        this.img = img;
    }
}
