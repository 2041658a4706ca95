/*
 * Holds one record of nine text values and thirteen double values, all supplied to the
 * constructor, along with a selection flag and an image that callers attach afterwards. Values are
 * stored as given, with no checks or conversion. The flag starts false and the image starts null,
 * so a caller that needs either must call setSelected or setImg after construction.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Implements Serializable, but img is an android.graphics.Bitmap, which is Parcelable rather than
 * Serializable, so img is transient: it is not written, and a deserialized copy has no image. No
 * serialVersionUID is declared, so changing the fields changes the derived one.
 */
public class Machine_03_30 implements Serializable {

    private String t04003;
    private String t02001;
    private String t32001;
    private String t15001;
    private String t14001;
    private String t13001_00;
    private String t13001_01;
    private String t13001_02;
    /**
     * Quantities are doubles, so fractional values are kept. Comparing them with == is subject to
     * floating-point rounding; for example, 0.1 + 0.2 yields 0.30000000000000004, not 0.3.
     */
    private double count00;
    private double count01;
    private double count02;
    private double count03;
    private double count04;
    private String t02000;
    /**
     * These six fields start with capital letters, while the matching constructor and setter
     * parameters start lowercase. Because the two names differ in case, the assignments to these
     * fields need no this. qualifier.
     */
    private double BuyCount00;
    private double BuyCount01;
    private double BuyCount02;
    private double BuyedCount00;
    private double BuyedCount01;
    private double BuyedCount02;
    private double t32004;
    private double t32006;
    /**
     * Not a constructor parameter; it starts false and is changed only through setSelected.
     */
    private boolean Selected;
    /**
     * Has no access modifier, so classes in this package can read or replace it directly, as well
     * as through getImg and setImg.
     */
    transient Bitmap img;

    /**
     * Takes twenty-two positional parameters, with t02000 placed between count04 and buyCount00.
     * Thirteen of the parameters are double, so two swapped numeric arguments still compile and go
     * into the wrong fields.
     */
    public Machine_03_30(String t04003, String t02001, String t32001,
                         String t15001, String t14001, String t13001_00, String
                                 t13001_01, String t13001_02, double count00, double count01, double count02,
                         double count03, double count04, String t02000, double buyCount00, double
                                 buyCount01, double buyCount02, double buyedCount00, double
                                 buyedCount01, double buyedCount02, double t32004,
                         double t32006) {
        this.t04003 = t04003;
        this.t02001 = t02001;
        this.t32001 = t32001;
        this.t15001 = t15001;
        this.t14001 = t14001;
        this.t13001_00 = t13001_00;
        this.t13001_01 = t13001_01;
        this.t13001_02 = t13001_02;
        this.count00 = count00;
        this.count01 = count01;
        this.count02 = count02;
        this.count03 = count03;
        this.count04 = count04;
        this.t02000 = t02000;
        // Assigns the capitalized field from the lowercase parameter. Writing buyCount00 =
        // buyCount00 here would only reassign the parameter and leave the field at 0.0.
        BuyCount00 = buyCount00;
        BuyCount01 = buyCount01;
        BuyCount02 = buyCount02;
        BuyedCount00 = buyedCount00;
        BuyedCount01 = buyedCount01;
        BuyedCount02 = buyedCount02;
        this.t32004 = t32004;
        this.t32006 = t32006;
        // Both fields are set explicitly to their defaults, so a new record is always unselected
        // and has no image.
        Selected = false;
        img = null;
    }

    public String getT04003() {
        return t04003;
    }

    public void setT04003(String t04003) {
        this.t04003 = t04003;
    }

    public String getT02001() {
        return t02001;
    }

    public void setT02001(String t02001) {
        this.t02001 = t02001;
    }

    public String getT32001() {
        return t32001;
    }

    public void setT32001(String t32001) {
        this.t32001 = t32001;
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

    public String getT13001_00() {
        return t13001_00;
    }

    public void setT13001_00(String t13001_00) {
        this.t13001_00 = t13001_00;
    }

    public String getT13001_01() {
        return t13001_01;
    }

    public void setT13001_01(String t13001_01) {
        this.t13001_01 = t13001_01;
    }

    public String getT13001_02() {
        return t13001_02;
    }

    public void setT13001_02(String t13001_02) {
        this.t13001_02 = t13001_02;
    }

    public double getCount00() {
        return count00;
    }

    public void setCount00(double count00) {
        this.count00 = count00;
    }

    public double getCount01() {
        return count01;
    }

    public void setCount01(double count01) {
        this.count01 = count01;
    }

    public double getCount02() {
        return count02;
    }

    public void setCount02(double count02) {
        this.count02 = count02;
    }

    public double getCount03() {
        return count03;
    }

    public void setCount03(double count03) {
        this.count03 = count03;
    }

    public double getCount04() {
        return count04;
    }

    public void setCount04(double count04) {
        this.count04 = count04;
    }

    public String getT02000() {
        return t02000;
    }

    public void setT02000(String t02000) {
        this.t02000 = t02000;
    }

    public double getBuyCount00() {
        return BuyCount00;
    }

    public void setBuyCount00(double buyCount00) {
        BuyCount00 = buyCount00;
    }

    public double getBuyCount01() {
        return BuyCount01;
    }

    public void setBuyCount01(double buyCount01) {
        BuyCount01 = buyCount01;
    }

    public double getBuyCount02() {
        return BuyCount02;
    }

    public void setBuyCount02(double buyCount02) {
        BuyCount02 = buyCount02;
    }

    public double getBuyedCount00() {
        return BuyedCount00;
    }

    public void setBuyedCount00(double buyedCount00) {
        BuyedCount00 = buyedCount00;
    }

    public double getBuyedCount01() {
        return BuyedCount01;
    }

    public void setBuyedCount01(double buyedCount01) {
        BuyedCount01 = buyedCount01;
    }

    public double getBuyedCount02() {
        return BuyedCount02;
    }

    public void setBuyedCount02(double buyedCount02) {
        BuyedCount02 = buyedCount02;
    }

    public double getT32004() {
        return t32004;
    }

    public void setT32004(double t32004) {
        this.t32004 = t32004;
    }

    public double getT32006() {
        return t32006;
    }

    public void setT32006(double t32006) {
        this.t32006 = t32006;
    }

    public boolean isSelected() {
        return Selected;
    }

    /**
     * Sets the flag only; no other field changes with it.
     */
    public void setSelected(boolean selected) {
        Selected = selected;
    }

    /**
     * Returns null until setImg has been called with a Bitmap, so callers must handle a missing
     * image.
     */
    public Bitmap getImg() {
        return img;
    }

    /**
     * Stores the reference itself without copying the Bitmap, so later changes to that Bitmap show
     * through getImg.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
}
