/*
 * Holds nine text values of one monitoring result, set together by the constructor and read or
 * replaced singly. Two values, t14003 and t14006, each sit beside two sub-values (t14004/t14005
 * and t14007/t14008), but the class computes none of them from the others.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/*
 * 系统监控
 */
public class Machine_03_56 {
    /*字段*/
    private String t14000; //查询时间
    private String t14001; //监控数量
    private String t14002; //配置偏差度（次/100%）
    private String t14003; //数据统计
    private String t14004; //数据统计-正常
    private String t14005; //数据统计-数据误差
    private String t14006; //项目判定
    private String t14007; //项目判定-正常
    private String t14008; //项目判定-数据误差

    /**
     * Nine positional String parameters map in order to t14000 through t14008; nothing checks that
     * a total agrees with its two parts, so a caller can store, for example, 10 with parts 6 and 3
     * as they are.
     */
    public Machine_03_56 (String m14000,String m14001,String m14002,String m14003,String m14004,String m14005,String m14006,String m14007,String m14008){
         t14000=m14000;
         t14001=m14001;
         t14002=m14002;
         t14003=m14003;
         t14004=m14004;
         t14005=m14005;
         t14006=m14006;
         t14007=m14007;
         t14008=m14008;
     }

    public String getT14000() {
        return t14000;
    }

    public void setT14000(String t14000) {
        this.t14000 = t14000;
    }

    public String getT14001() {
        return t14001;
    }

    public void setT14001(String t14001) {
        this.t14001 = t14001;
    }

    public String getT14002() {
        return t14002;
    }

    public void setT14002(String t14002) {
        this.t14002 = t14002;
    }

    public String getT14003() {
        return t14003;
    }

    /**
     * Changing t14003 alone leaves t14004 and t14005 as they were.
     */
    public void setT14003(String t14003) {
        this.t14003 = t14003;
    }

    public String getT14004() {
        return t14004;
    }

    public void setT14004(String t14004) {
        this.t14004 = t14004;
    }

    public String getT14005() {
        return t14005;
    }

    public void setT14005(String t14005) {
        this.t14005 = t14005;
    }

    public String getT14006() {
        return t14006;
    }

    public void setT14006(String t14006) {
        this.t14006 = t14006;
    }

    public String getT14007() {
        return t14007;
    }

    public void setT14007(String t14007) {
        this.t14007 = t14007;
    }

    public String getT14008() {
        return t14008;
    }

    public void setT14008(String t14008) {
        this.t14008 = t14008;
    }
}
