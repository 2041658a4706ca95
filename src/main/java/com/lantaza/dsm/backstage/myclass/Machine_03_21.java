/*
 * Holds one row of 15 String values and a Bitmap. The constructor copies every value unchanged and
 * clears img, and each value is then read or replaced through its own getter and setter. Unlike
 * the two Machine_03_20 classes, it is not Serializable.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

public class Machine_03_21 {

    private String t04003;
    private String t02001;
    private String t32001;
    private String t03001;
    private String t15001;
    private String t14001;
    /**
     * The suffixes here have two digits (_00 to _02), while the Machine_03_20 classes use t13001_0
     * to t13001_2, so copying between them means matching each name by hand.
     */
    private String t13001_00;
    private String t13001_01;
    private String t13001_02;
    /**
     * count00 to count02, amount and sale are Strings, not numbers, so any arithmetic needs the
     * caller to parse them; a non-numeric or null value is stored without complaint.
     */
    private String count00;
    private String count01;
    private String count02;
    private String amount;
    private String sale;
    private String t02000;

    Bitmap img;

    /**
     * Parameter order matches the field order, ending with t02000 after sale. All 15 are Strings,
     * so a swapped pair such as count00 and count01 still compiles and lands in the wrong fields.
     */
    public Machine_03_21(String t04003, String t02001, String t32001
            , String t03001, String t15001, String t14001
            , String t13001_00, String t13001_01, String t13001_02
            , String count00, String count01, String count02
            , String amount, String sale, String t02000) {

        this.t04003 = t04003;
        this.t02001 = t02001;
        this.t32001 = t32001;
        this.t03001 = t03001;
        this.t15001 = t15001;
        this.t14001 = t14001;
        this.t13001_00 = t13001_00;
        this.t13001_01 = t13001_01;
        this.t13001_02 = t13001_02;
        this.count00 = count00;
        this.count01 = count01;
        this.count02 = count02;
        this.amount = amount;
        this.sale = sale;
        this.t02000 = t02000;
        // Explicit, but equivalent to the default null; getImg returns null until setImg or
        // same-package code assigns a Bitmap.
        this.img = null;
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

    public String getT03001() {
        return t03001;
    }

    public void setT03001(String t03001) {
        this.t03001 = t03001;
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

    public String getCount00() {
        return count00;
    }

    public void setCount00(String count00) {
        this.count00 = count00;
    }

    public String getCount01() {
        return count01;
    }

    public void setCount01(String count01) {
        this.count01 = count01;
    }

    public String getCount02() {
        return count02;
    }

    public void setCount02(String count02) {
        this.count02 = count02;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getT02000() {
        return t02000;
    }

    public void setT02000(String t02000) {
        this.t02000 = t02000;
    }

    public Bitmap getImg() {
        return img;
    }

    public void setImg(Bitmap img) {
        this.img = img;
    }
}
