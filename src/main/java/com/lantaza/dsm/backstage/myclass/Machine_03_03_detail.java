/*
 * Holds one daily maintenance content record as plain strings, plus an optional in-memory Bitmap,
 * so the record can be passed between components through Java serialization. The constructor
 * copies its 35 string arguments straight into fields, with one exception: the three data-item
 * values t06003, t06004 and t06005 are stored as returned by FlieSever.GetSplitDouble_3. The
 * setters store whatever they are given, so a data-item value assigned after construction skips
 * that conversion. The image is not a constructor argument; it is attached later with setImg and
 * is left out when the object is serialized.
 */
package com.lantaza.dsm.backstage.myclass;

import android.graphics.Bitmap;

import com.lantaza.dsm.backstage.function.FlieSever;

import java.io.Serializable;

/**
 * Fields have package access, so classes in this package may read or assign them directly as well
 * as through the accessors below.
 */
public class Machine_03_03_detail implements Serializable {
    String t06000;//日常维护保养内容的唯一ID
    String t06001;//保养内容所属的保养内容类型
    String t06002;//保养内容所属的保养内容子类型
    String t06003;//保养内容数据项1
    String t06004;//保养内容数据项2
    String t06005;//保养内容数据项3
    String t06006;//所属主体ID
    String t06007;//内容父结点ID
    String t06008;//指向挂接点在源表中的ID
    String t06009;//挂接点类型01单位02班组03人员04装备05主装备06配套装备
    String t06010;//文种编号
    String t06011;//文种类型
    String t06012;//文种名称
    String t06013;//处理要求
    String t06014;//时区
    String t06015;//备注
    String t06016;//保养内容ID
    String t27001;//单位代码
    String t27003;//单位名称
    String t32001;//变更时间
    String t32004;//操作人姓名
    String t32006;//记录校验码
    String t13001_0;//插入时间
    String t13001_1;//插入人
    String t13001_2;//关联单位（主装备）
    String t02000;//表业务号
    String t02001;//操作时间
    String t02002;//操作标识
    String t02003;//操作人
    String t02004;//操作单位
    String t02005;//状态
    String t02006;//操作主机ip
    String t02007;//日志表编号
    String t15001;//数据传输表编号
    String t14001;//单据表号
    /**
     * Marked transient, so Java serialization skips it and a deserialized copy has a null image
     * until setImg is called again.
     */
    transient Bitmap img;

    /**
     * Parameters follow the field declaration order and are all Strings, so two swapped arguments
     * still compile and silently land in the wrong fields.
     */
    public Machine_03_03_detail(String t06000, String t06001, String t06002, String t06003, String t06004, String t06005, String t06006, String t06007, String t06008, String t06009, String t06010, String t06011, String t06012, String t06013, String t06014, String t06015, String t06016, String t27001, String t27003, String t32001, String t32004, String t32006, String t13001_0, String t13001_1, String t13001_2, String t02000, String t02001, String t02002, String t02003, String t02004, String t02005, String t02006, String t02007, String t15001, String t14001) {
        this.t06000 = t06000;
        this.t06001 = t06001;
        this.t06002 = t06002;
        this.t06006 = t06006;
        this.t06007 = t06007;
        this.t06008 = t06008;
        this.t06009 = t06009;
        this.t06010 = t06010;
        this.t06011 = t06011;
        this.t06012 = t06012;
        this.t06013 = t06013;
        this.t06014 = t06014;
        this.t06015 = t06015;
        this.t06016 = t06016;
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
        // The image is not a constructor argument, so every new instance starts without one.
        img=null;
        // These three assignments are the only ones that run through FlieSever.GetSplitDouble_3,
        // and whatever it returns is what getT06003 to getT06005 hand back. They run after the
        // other assignments, but none of them reads another field, so that order has no effect.
        this.t06003 = FlieSever.GetSplitDouble_3(t06003);
        this.t06004 = FlieSever.GetSplitDouble_3(t06004);
        this.t06005 = FlieSever.GetSplitDouble_3(t06005);
    }

    public String getT06000() {
        return t06000;
    }

    public void setT06000(String t06000) {
        this.t06000 = t06000;
    }

    public String getT06001() {
        return t06001;
    }

    public void setT06001(String t06001) {
        this.t06001 = t06001;
    }

    public String getT06002() {
        return t06002;
    }

    public void setT06002(String t06002) {
        this.t06002 = t06002;
    }

    public String getT06003() {
        return t06003;
    }

    /**
     * Stores the value unchanged, unlike the constructor, which passes t06003 through
     * FlieSever.GetSplitDouble_3; callers who want matching values must apply that call first.
     */
    public void setT06003(String t06003) {
        this.t06003 = t06003;
    }

    public String getT06004() {
        return t06004;
    }

    /**
     * As with setT06003, no conversion is applied here.
     */
    public void setT06004(String t06004) {
        this.t06004 = t06004;
    }

    public String getT06005() {
        return t06005;
    }

    /**
     * As with setT06003, no conversion is applied here.
     */
    public void setT06005(String t06005) {
        this.t06005 = t06005;
    }

    public String getT06006() {
        return t06006;
    }

    public void setT06006(String t06006) {
        this.t06006 = t06006;
    }

    public String getT06007() {
        return t06007;
    }

    public void setT06007(String t06007) {
        this.t06007 = t06007;
    }

    public String getT06008() {
        return t06008;
    }

    public void setT06008(String t06008) {
        this.t06008 = t06008;
    }

    public String getT06009() {
        return t06009;
    }

    public void setT06009(String t06009) {
        this.t06009 = t06009;
    }

    public String getT06010() {
        return t06010;
    }

    public void setT06010(String t06010) {
        this.t06010 = t06010;
    }

    public String getT06011() {
        return t06011;
    }

    public void setT06011(String t06011) {
        this.t06011 = t06011;
    }

    public String getT06012() {
        return t06012;
    }

    public void setT06012(String t06012) {
        this.t06012 = t06012;
    }

    public String getT06013() {
        return t06013;
    }

    public void setT06013(String t06013) {
        this.t06013 = t06013;
    }

    public String getT06014() {
        return t06014;
    }

    public void setT06014(String t06014) {
        this.t06014 = t06014;
    }

    public String getT06015() {
        return t06015;
    }

    public void setT06015(String t06015) {
        this.t06015 = t06015;
    }

    public String getT06016() {
        return t06016;
    }

    public void setT06016(String t06016) {
        this.t06016 = t06016;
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
     * Returns null for any instance whose image was never set, including every freshly constructed
     * or deserialized one.
     */
    public Bitmap getImg() {
        return img;
    }

    /**
     * The image lives only in memory; it does not travel with the rest of the record when the
     * object is serialized.
     */
    public void setImg(Bitmap img) {
        this.img = img;
    }
}
