/*
 * Keeps four text values for one test row, set together in the constructor and accessed through
 * getters and setters; the loss value in t15002 is text, so no unit or numeric range is enforced.
 */
package com.lantaza.dsm.dsmst.backstage.myclass;

/*
 *  性能测试
 */
public class Machine_03_54 {

    private String t15000; //项目编码
    private String t15001; //项目名称
    private String t15002; //损耗（秒）
    private String t15003; //备注 数据不正确时用
    /**
     * Positional String arguments; swapping two still compiles but stores them in the wrong
     * fields.
     */
    public Machine_03_54 (String m15000,String m15001,String m15002,String m15003){
        t15000=m15000;
        t15001=m15001;
        t15002=m15002;
        t15003=m15003;
    }

    public String getT15000() {
        return t15000;
    }

    public void setT15000(String t15000) {
        this.t15000 = t15000;
    }

    public String getT15001() {
        return t15001;
    }

    public void setT15001(String t15001) {
        this.t15001 = t15001;
    }

    public String getT15002() {
        return t15002;
    }

    public void setT15002(String t15002) {
        this.t15002 = t15002;
    }

    public String getT15003() {
        return t15003;
    }

    public void setT15003(String t15003) {
        this.t15003 = t15003;
    }
}
