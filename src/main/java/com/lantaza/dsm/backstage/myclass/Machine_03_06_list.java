/*
 * Represents one parts replacement and issue application header as plain strings, together with
 * its list of Machine_03_06_detail records. The constructor copies every argument as given and
 * keeps the caller's list object rather than a copy, so both sides share it. Quantity columns such
 * as required, received, remaining and replaced counts are held as text. Nothing here checks that
 * they are numeric or consistent with each other or with the detail records. Unlike its detail
 * type, the class does not implement Serializable.
 */
package com.lantaza.dsm.backstage.myclass;

import java.util.List;

/**
 * All fields are private and are reached only through the accessors below.
 */
public class Machine_03_06_list {

    private String t17000;//零件更换领用申请/领用记录的唯一ID
    private String t17001;//零件所属检查内容大类
    private String t17002;//零件所属检查内容子类
    private String t17003;//零件记录编号
    private String t17004;//零件记录名称
    private String t17005;//所属主体ID
    private String t17006;//型号或二级编码不一致的编发数或缺编数
    /**
     * This field and the three that follow are counts kept as Strings. Callers comparing or
     * summing them must parse them first and should expect null or non-numeric text, since nothing
     * validates them on the way in.
     */
    private String t17007;//应领数
    private String t17008;//实领数
    private String t17009;//剩余数
    private String t17010;//更换数量
    private String t17011;//更换时间
    private String t17012;//指向挂接点在源表中的ID
    private String t17013;//挂接点类型01单位02班组03人员04装备05主装备06配套装备
    private String t17014;//文种编号
    private String t17015;//文种类型
    private String t17016;//文种名称
    private String t17017;//处理要求
    private String t17018;//备注
    private String t17019;//零件编号-型号
    private String t01001;//装备唯一标识
    /**
     * Shares its name and described meaning with t03001 on Machine_03_06_detail; the two values
     * are never compared anywhere in these classes.
     */
    private String t03001;//零件更换领用申请的唯一ID

    /**
     * May be null or empty; the class never checks it.
     */
    private List<Machine_03_06_detail> detail;

    /**
     * Takes 22 strings in field declaration order, then the detail list. Because the strings are
     * positional and share one type, swapped arguments still compile.
     */
    public Machine_03_06_list(String t17000, String t17001, String t17002, String t17003, String t17004, String t17005, String t17006, String t17007, String t17008, String t17009, String t17010, String t17011, String t17012, String t17013, String t17014, String t17015, String t17016, String t17017, String t17018, String t17019, String t01001, String t03001, List<Machine_03_06_detail> detail) {
        this.t17000 = t17000;
        this.t17001 = t17001;
        this.t17002 = t17002;
        this.t17003 = t17003;
        this.t17004 = t17004;
        this.t17005 = t17005;
        this.t17006 = t17006;
        this.t17007 = t17007;
        this.t17008 = t17008;
        this.t17009 = t17009;
        this.t17010 = t17010;
        this.t17011 = t17011;
        this.t17012 = t17012;
        this.t17013 = t17013;
        this.t17014 = t17014;
        this.t17015 = t17015;
        this.t17016 = t17016;
        this.t17017 = t17017;
        this.t17018 = t17018;
        this.t17019 = t17019;
        this.t01001 = t01001;
        this.t03001 = t03001;
        // Stores the caller's list reference, so later edits to that list are visible through
        // getDetail.
        this.detail = detail;
    }

    public String getT17000() {
        return t17000;
    }

    public void setT17000(String t17000) {
        this.t17000 = t17000;
    }

    public String getT17001() {
        return t17001;
    }

    public void setT17001(String t17001) {
        this.t17001 = t17001;
    }

    public String getT17002() {
        return t17002;
    }

    public void setT17002(String t17002) {
        this.t17002 = t17002;
    }

    public String getT17003() {
        return t17003;
    }

    public void setT17003(String t17003) {
        this.t17003 = t17003;
    }

    public String getT17004() {
        return t17004;
    }

    public void setT17004(String t17004) {
        this.t17004 = t17004;
    }

    public String getT17005() {
        return t17005;
    }

    public void setT17005(String t17005) {
        this.t17005 = t17005;
    }

    public String getT17006() {
        return t17006;
    }

    public void setT17006(String t17006) {
        this.t17006 = t17006;
    }

    public String getT17007() {
        return t17007;
    }

    public void setT17007(String t17007) {
        this.t17007 = t17007;
    }

    public String getT17008() {
        return t17008;
    }

    public void setT17008(String t17008) {
        this.t17008 = t17008;
    }

    public String getT17009() {
        return t17009;
    }

    public void setT17009(String t17009) {
        this.t17009 = t17009;
    }

    public String getT17010() {
        return t17010;
    }

    public void setT17010(String t17010) {
        this.t17010 = t17010;
    }

    public String getT17011() {
        return t17011;
    }

    public void setT17011(String t17011) {
        this.t17011 = t17011;
    }

    public String getT17012() {
        return t17012;
    }

    public void setT17012(String t17012) {
        this.t17012 = t17012;
    }

    public String getT17013() {
        return t17013;
    }

    public void setT17013(String t17013) {
        this.t17013 = t17013;
    }

    public String getT17014() {
        return t17014;
    }

    public void setT17014(String t17014) {
        this.t17014 = t17014;
    }

    public String getT17015() {
        return t17015;
    }

    public void setT17015(String t17015) {
        this.t17015 = t17015;
    }

    public String getT17016() {
        return t17016;
    }

    public void setT17016(String t17016) {
        this.t17016 = t17016;
    }

    public String getT17017() {
        return t17017;
    }

    public void setT17017(String t17017) {
        this.t17017 = t17017;
    }

    public String getT17018() {
        return t17018;
    }

    public void setT17018(String t17018) {
        this.t17018 = t17018;
    }

    public String getT17019() {
        return t17019;
    }

    public void setT17019(String t17019) {
        this.t17019 = t17019;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
    }

    public String getT03001() {
        return t03001;
    }

    public void setT03001(String t03001) {
        this.t03001 = t03001;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this header's
     * details.
     */
    public List<Machine_03_06_detail> getDetail() {
        return detail;
    }

    /**
     * Swaps in a new list reference; the old list stays unchanged but is no longer reachable
     * through this object.
     */
    public void setDetail(List<Machine_03_06_detail> detail) {
        this.detail = detail;
    }
}
