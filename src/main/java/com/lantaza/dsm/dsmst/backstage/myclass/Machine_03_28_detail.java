/*
 * Holds twenty-five String values, t29000 through t29024, as a mutable object that Java
 * serialization can write and read. The constructor sets each field from its parameter in order.
 * Each field has a plain getter and setter, with no checks, no conversion and no links between
 * fields. Instances of this type are the elements held in the detail list of Machine_03_28_list.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

import java.io.Serializable;

/**
 * Implementing Serializable lets default serialization write all twenty-five fields, since String
 * is itself serializable. Reading an instance back needs no empty constructor here, because
 * Object, the first non-serializable superclass, supplies one. equals and hashCode are not
 * overridden, so two detail entries with equal strings are distinct list elements. List.contains
 * and remove match only the same instance.
 */
public class Machine_03_28_detail implements Serializable {

        /**
         * Twenty-five fields, numbered t29000 to t29024 without gaps. Each is an independent slot,
         * and no method in the class reads one field to set another.
         */
        private String t29000;
        private String t29001;
        private String t29002;
        private String t29003;
        private String t29004;
        private String t29005;
        private String t29006;
        private String t29007;
        private String t29008;
        private String t29009;
        private String t29010;
        private String t29011;
        private String t29012;
        private String t29013;
        private String t29014;
        private String t29015;
        private String t29016;
        private String t29017;
        private String t29018;
        private String t29019;
        private String t29020;
        private String t29021;
        private String t29022;
        private String t29023;
        private String t29024;

    /**
     * Arguments are assigned strictly by position, and all are String, so the compiler cannot
     * catch two values given in the wrong order. A null or empty argument is stored as is.
     */
    public Machine_03_28_detail(String t29000, String t29001, String t29002, String t29003, String t29004, String t29005, String t29006, String t29007, String t29008, String t29009, String t29010, String t29011, String t29012, String t29013, String t29014, String t29015, String t29016, String t29017, String t29018, String t29019, String t29020, String t29021, String t29022, String t29023, String t29024) {
        this.t29000 = t29000;
        this.t29001 = t29001;
        this.t29002 = t29002;
        this.t29003 = t29003;
        this.t29004 = t29004;
        this.t29005 = t29005;
        this.t29006 = t29006;
        this.t29007 = t29007;
        this.t29008 = t29008;
        this.t29009 = t29009;
        this.t29010 = t29010;
        this.t29011 = t29011;
        this.t29012 = t29012;
        this.t29013 = t29013;
        this.t29014 = t29014;
        this.t29015 = t29015;
        this.t29016 = t29016;
        this.t29017 = t29017;
        this.t29018 = t29018;
        this.t29019 = t29019;
        this.t29020 = t29020;
        this.t29021 = t29021;
        this.t29022 = t29022;
        this.t29023 = t29023;
        this.t29024 = t29024;
    }

    /**
     * Getters hand back the stored reference directly. A value read right after construction is
     * the same string object the caller passed.
     */
    public String getT29000() {
        return t29000;
    }

    /**
     * Setters replace a single field and leave the other twenty-four untouched. When the entry
     * sits in a list, the change is seen by every holder of that list, because the list holds the
     * entry object itself.
     */
    public void setT29000(String t29000) {
        this.t29000 = t29000;
    }

    public String getT29001() {
        return t29001;
    }

    public void setT29001(String t29001) {
        this.t29001 = t29001;
    }

    public String getT29002() {
        return t29002;
    }

    public void setT29002(String t29002) {
        this.t29002 = t29002;
    }

    public String getT29003() {
        return t29003;
    }

    public void setT29003(String t29003) {
        this.t29003 = t29003;
    }

    public String getT29004() {
        return t29004;
    }

    public void setT29004(String t29004) {
        this.t29004 = t29004;
    }

    public String getT29005() {
        return t29005;
    }

    public void setT29005(String t29005) {
        this.t29005 = t29005;
    }

    public String getT29006() {
        return t29006;
    }

    public void setT29006(String t29006) {
        this.t29006 = t29006;
    }

    public String getT29007() {
        return t29007;
    }

    public void setT29007(String t29007) {
        this.t29007 = t29007;
    }

    public String getT29008() {
        return t29008;
    }

    public void setT29008(String t29008) {
        this.t29008 = t29008;
    }

    public String getT29009() {
        return t29009;
    }

    public void setT29009(String t29009) {
        this.t29009 = t29009;
    }

    public String getT29010() {
        return t29010;
    }

    public void setT29010(String t29010) {
        this.t29010 = t29010;
    }

    public String getT29011() {
        return t29011;
    }

    public void setT29011(String t29011) {
        this.t29011 = t29011;
    }

    public String getT29012() {
        return t29012;
    }

    public void setT29012(String t29012) {
        this.t29012 = t29012;
    }

    public String getT29013() {
        return t29013;
    }

    public void setT29013(String t29013) {
        this.t29013 = t29013;
    }

    public String getT29014() {
        return t29014;
    }

    public void setT29014(String t29014) {
        this.t29014 = t29014;
    }

    public String getT29015() {
        return t29015;
    }

    public void setT29015(String t29015) {
        this.t29015 = t29015;
    }

    public String getT29016() {
        return t29016;
    }

    public void setT29016(String t29016) {
        this.t29016 = t29016;
    }

    public String getT29017() {
        return t29017;
    }

    public void setT29017(String t29017) {
        this.t29017 = t29017;
    }

    public String getT29018() {
        return t29018;
    }

    public void setT29018(String t29018) {
        this.t29018 = t29018;
    }

    public String getT29019() {
        return t29019;
    }

    public void setT29019(String t29019) {
        this.t29019 = t29019;
    }

    public String getT29020() {
        return t29020;
    }

    public void setT29020(String t29020) {
        this.t29020 = t29020;
    }

    public String getT29021() {
        return t29021;
    }

    public void setT29021(String t29021) {
        this.t29021 = t29021;
    }

    public String getT29022() {
        return t29022;
    }

    public void setT29022(String t29022) {
        this.t29022 = t29022;
    }

    public String getT29023() {
        return t29023;
    }

    public void setT29023(String t29023) {
        this.t29023 = t29023;
    }

    /**
     * The final getter returns t29024, the twenty-fifth constructor argument.
     */
    public String getT29024() {
        return t29024;
    }

    /**
     * A new field would follow this pair, and it would also have to be added to the constructor
     * signature for the constructor to set it.
     */
    public void setT29024(String t29024) {
        this.t29024 = t29024;
    }

}
