/*
 * Groups one daily maintenance plan, stored as plain strings, with the list of
 * Machine_03_03_detail records that belong to it. The constructor copies each argument as given,
 * with no conversion. It keeps the caller's list object itself rather than a copy, so the plan and
 * the code that built it share that list. Unlike its detail records, this class does not implement
 * Serializable.
 */
package com.lantaza.dsm.backstage.myclass;

import java.util.List;

/**
 * Fields have package access, so code in this package can also reach them without the accessors.
 */
public class Machine_03_03_list {
    String t05000;//日常维护保养计划的唯一ID
    String t05001;//保养开始时间
    String t05002;//保养结束时间
    String t05003;//保养部位
    String t05004;//保养方式01自修02送修03外协
    String t05005;//责任归属
    String t05006;//上期变更内容
    String t05007;//所属主体ID
    String t05008;//指向挂接点在源表中的ID
    String t05009;//挂接点类型01单位02班组03人员04装备05主装备06配套装备
    String t05010;//文种编号
    String t05011;//文种类型
    String t05012;//文种名称
    String t05013;//处理要求
    String t05014;//时区
    String t05015;//备注
    String t01001;//装备唯一标识
    /**
     * May be null or empty; nothing in this class checks it, so readers of getDetail need to
     * handle both.
     */
    List<Machine_03_03_detail> detail;

    /**
     * Takes 17 strings in field declaration order, followed by the detail list. Because all the
     * strings share one type, swapped arguments compile without error.
     */
    public Machine_03_03_list(String t05000, String t05001, String t05002, String t05003, String t05004, String t05005, String t05006, String t05007, String t05008, String t05009, String t05010, String t05011, String t05012, String t05013, String t05014, String t05015, String t01001, List<Machine_03_03_detail> detail) {
        this.t05000 = t05000;
        this.t05001 = t05001;
        this.t05002 = t05002;
        this.t05003 = t05003;
        this.t05004 = t05004;
        this.t05005 = t05005;
        this.t05006 = t05006;
        this.t05007 = t05007;
        this.t05008 = t05008;
        this.t05009 = t05009;
        this.t05010 = t05010;
        this.t05011 = t05011;
        this.t05012 = t05012;
        this.t05013 = t05013;
        this.t05014 = t05014;
        this.t05015 = t05015;
        this.t01001 = t01001;
        // Stores the reference, so later changes to the caller's list show up through getDetail,
        // and the reverse also holds.
        this.detail = detail;
    }

    public String getT05000() {
        return t05000;
    }

    public void setT05000(String t05000) {
        this.t05000 = t05000;
    }

    public String getT05001() {
        return t05001;
    }

    public void setT05001(String t05001) {
        this.t05001 = t05001;
    }

    public String getT05002() {
        return t05002;
    }

    public void setT05002(String t05002) {
        this.t05002 = t05002;
    }

    public String getT05003() {
        return t05003;
    }

    public void setT05003(String t05003) {
        this.t05003 = t05003;
    }

    public String getT05004() {
        return t05004;
    }

    public void setT05004(String t05004) {
        this.t05004 = t05004;
    }

    public String getT05005() {
        return t05005;
    }

    public void setT05005(String t05005) {
        this.t05005 = t05005;
    }

    public String getT05006() {
        return t05006;
    }

    public void setT05006(String t05006) {
        this.t05006 = t05006;
    }

    public String getT05007() {
        return t05007;
    }

    public void setT05007(String t05007) {
        this.t05007 = t05007;
    }

    public String getT05008() {
        return t05008;
    }

    public void setT05008(String t05008) {
        this.t05008 = t05008;
    }

    public String getT05009() {
        return t05009;
    }

    public void setT05009(String t05009) {
        this.t05009 = t05009;
    }

    public String getT05010() {
        return t05010;
    }

    public void setT05010(String t05010) {
        this.t05010 = t05010;
    }

    public String getT05011() {
        return t05011;
    }

    public void setT05011(String t05011) {
        this.t05011 = t05011;
    }

    public String getT05012() {
        return t05012;
    }

    public void setT05012(String t05012) {
        this.t05012 = t05012;
    }

    public String getT05013() {
        return t05013;
    }

    public void setT05013(String t05013) {
        this.t05013 = t05013;
    }

    public String getT05014() {
        return t05014;
    }

    public void setT05014(String t05014) {
        this.t05014 = t05014;
    }

    public String getT05015() {
        return t05015;
    }

    public void setT05015(String t05015) {
        this.t05015 = t05015;
    }

    public String getT01001() {
        return t01001;
    }

    public void setT01001(String t01001) {
        this.t01001 = t01001;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this plan's
     * details.
     */
    public List<Machine_03_03_detail> getDetail() {
        return detail;
    }

    /**
     * Replaces the whole list reference; the previous list is no longer reachable through this
     * object.
     */
    public void setDetail(List<Machine_03_03_detail> detail) {
        this.detail = detail;
    }
}
