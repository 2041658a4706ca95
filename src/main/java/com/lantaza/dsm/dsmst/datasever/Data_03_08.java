/*
 * Stores and reads document masters in dsmc_t07 and their lines in dsmc_t08 through one
 * DataHelper, which each method asks for a database on every call. Master numbers start at 70000
 * and line numbers at 80000, each taken from the most recently inserted row plus one. Blank inputs
 * are stored as the text "null", which later reads and SQL filters compare against. Documents are
 * created by t07_01_00, t07_01_01 or t08_01_02 and moved between states by t07_03_01, which reads
 * them back through t07_04_01 and t08_04_04 and adjusts stock in dsmc_t04. t07_03_02 updates paid
 * amounts and dsmc_t01 balances, while t08_04_07 and Statistics_00 report on approved documents.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_18;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_list;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Data_03_08 {
    /**
     * Source of every SQLiteDatabase used below; each method calls getWritableDatabase or
     * getReadableDatabase per operation and closes only its cursors, never the database.
     */
    private DataHelper dbOpenHelper;
    Context context;

    /**
     * The helper is built at once from the given Context, so the Context must be usable when this
     * object is created.
     */
    public Data_03_08(Context context) {
        this.dbOpenHelper = new DataHelper(context);
        this.context=context;
    }
    /**
     * 根据数据产生单据,并产生明细
     */
    public String t07_01_00(String[] t07) {
        // Reads t07 positions 1, 3–11, 13–27, 29 and 31–39 into the master and 41, 43–66, 68 and
        // 69 into the line, so the array needs at least 70 entries; positions 0, 2, 12, 28, 30,
        // 40, 42 and 67 are replaced by generated values. There is no catch here, so any
        // exception, such as a null entry failing equals, reaches the caller.
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        String NowDate=t07[1];
        //时间（上传时有时间就用上传的时间，没有就用当前时间）
        if(NowDate.equals("")){
            SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
            NowDate=dfDate.format(new Date());
        }
        //时间
        SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Minute-precision time used both as the creation time in t07012 and as the first field of
        // the process log in t07030. The log joins its fields with "[": with t07[32] = "A" and
        // t07[18] = "B" it reads NowTime+"[A[B[创建订单[系统", the format t07_03_04 later extends.
        String NowTime=dfTime.format(new Date());
        //整合数据
        String[] temp00 =  new String[]{"null", NowDate,"保存单据", t07[3],t07[4],t07[5],t07[6],t07[7],t07[8],t07[9]
                ,t07[10],t07[11],NowTime,t07[13],t07[14],t07[15],t07[16],t07[17],t07[18],t07[19]
                ,t07[20],t07[21],t07[22],t07[23],t07[24],t07[25],t07[26],t07[27],"0",t07[29]
                ,NowTime+"["+ t07[32]  +"["+t07[18]+"[创建订单[系统",t07[31],t07[32],t07[33],t07[34],t07[35],t07[36],t07[37],t07[38],t07[39]
        };
        //空字符串替换为“null”
        for(int i=0;i<40;i++){
            // The replacement writes the text "null", not SQL NULL; the numbering below treats a
            // stored "null" as no number, and t08_04_07 filters on t07040='null'. Position 28 is
            // fixed at "0", so a new master always starts with nothing paid.
            if(temp00[i].equals("")){
                temp00[i]="null";
            }
        }
        //编号规则：查找是否有值，没有的话编号为70000，有的话+1并赋值
        Cursor cursor = db.rawQuery("select * from dsmc_t07 order by t07_id desc", null);
        // The newest row by t07_id decides the next number, not the largest t07000: if that row
        // holds "70012" the new master gets "70013". An empty table, stored "null" text or SQL
        // NULL (getString gives null and +"" turns it into "null") all restart at 70000;
        // non-numeric text makes Integer.valueOf throw.
        if (cursor.getCount() == 0) {
            temp00[0] = "70000";
        } else {
            if (cursor.moveToFirst()) {
                String t07000=cursor.getString(cursor.getColumnIndex("t07000"))+"";
                if(t07000.equals("null")){
                    temp00[0] = "70000";
                }else{
                    temp00[0]=(Integer.valueOf(t07000)+1)+"";
                }
            }else{
                temp00[0] = "70000";
            }
        }
        // The cursor is released before the insert below; only temp00[0] carries its result
        // forward.
        cursor.close();
        // Lists 41 columns with 41 placeholders; the 40 prepared values fill t07000–t07039 and a
        // literal "null" fills t07040, the follow-up stamp that t08_03_01 sets and t08_04_07
        // tests.
        String str="INSERT INTO dsmc_t07(t07000,t07001,t07002,t07003,t07004,t07005,t07006,t07007,t07008,t07009,t07010,t07011,t07012," +
                "t07013,t07014,t07015,t07016,t07017,t07018,t07019,t07020,t07021,t07022,t07023,t07024,t07025,t07026,t07027,t07028,t07029,t07030," +
                "t07031,t07032,t07033,t07034,t07035,t07036,t07037,t07038,t07039,t07040)" +
                "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        db.execSQL(str, new Object[]{temp00[0], temp00[1], temp00[2], temp00[3], temp00[4], temp00[5], temp00[6], temp00[7],temp00[8], temp00[9]
                , temp00[10], temp00[11], temp00[12], temp00[13], temp00[14], temp00[15], temp00[16], temp00[17],temp00[18], temp00[19]
                , temp00[20], temp00[21], temp00[22], temp00[23], temp00[24], temp00[25], temp00[26], temp00[27],temp00[28], temp00[29]
                , temp00[30], temp00[31], temp00[32], temp00[33], temp00[34], temp00[35], temp00[36], temp00[37],temp00[38], temp00[39], "null"
        });
        // The line copies the new master number into t08000 so it belongs to this document; t08002
        // waits for its own number, and t08027 is forced to "进货", the only type counted in the
        // amount due computed by t07_03_02.
        String[] temp01 =  new String[]{
                temp00[0], t07[41], "null", t07[43],t07[44],t07[45],t07[46],t07[47],t07[48],t07[49]
                ,t07[50],t07[51],t07[52],t07[53],t07[54],t07[55],t07[56],t07[57],t07[58],t07[59]
                ,t07[60],t07[61],t07[62],t07[63],t07[64],t07[65],t07[66],"进货",t07[68],t07[69]
        };
        //空字符串替换为“null”
        for(int i=0;i<30;i++){
            if(temp01[i].equals("")){
                temp01[i]="null";
            }
        }
        //编号规则：查找数据库是否有值，没有的话编号为80000，有的话+1
        Cursor cursor01 = db.rawQuery("select * from dsmc_t08 order by t08_id desc", null);
        if (cursor01.getCount() == 0) {
            temp01[2] = "80000";
        } else {
            if (cursor01.moveToFirst()) {
                String t08002=cursor01.getString(cursor01.getColumnIndex("t08002"))+"";
                if(t08002.equals("null")){
                    temp01[2] = "80000";
                }else{
                    temp01[2]=(Integer.valueOf(t08002)+1)+"";
                }
            }else{
                temp01[2] = "80000";
            }
        }
        cursor01.close();
        // Thirty columns and thirty placeholders, bound in order from temp01.
        String str01="INSERT INTO dsmc_t08(" +
                "t08000,t08001,t08002,t08003,t08004,t08005,t08006,t08007,t08008,t08009," +
                "t08010,t08011,t08012,t08013,t08014,t08015,t08016,t08017,t08018,t08019," +
                "t08020,t08021,t08022,t08023,t08024,t08025,t08026,t08027,t08028,t08029" +
                ")" +
                "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Runs after the master insert as a separate statement, so a failure here leaves the
        // master in place without its line.
        db.execSQL(str01,new Object[]{
                temp01[0],temp01[1],temp01[2],temp01[3],temp01[4],temp01[5],temp01[6],temp01[7],temp01[8],temp01[9]
                ,temp01[10],temp01[11],temp01[12],temp01[13],temp01[14],temp01[15],temp01[16],temp01[17],temp01[18],temp01[19]
                ,temp01[20],temp01[21],temp01[22],temp01[23],temp01[24],temp01[25],temp01[26],temp01[27],temp01[28],temp01[29]

        });
        // Returns the generated master number, not the line number, so callers can address the
        // document in later calls such as t07_04_01.
        return  temp00[0];
    }

    //保存单据master（不产生明细）
    public String t07_01_01(String[] t07) {
        // Builds the master exactly as t07_01_00 does, except that t07[28] and t07[30] are copied
        // as given instead of "0" and a generated log, and no line is created; t07 needs at least
        // 40 entries. Every failure is caught and its message returned in place of the number, so
        // callers must tell a numeric result from error text.
        try {
            SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
            String NowDate=t07[1];
            //时间（上传时有时间就用上传的时间，没有就用当前时间）
            if(NowDate.equals("")){
                SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
                NowDate=dfDate.format(new Date());
            }
            //时间
            SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String NowTime=dfTime.format(new Date());
            //整合数据
            String[] temp00 =  new String[]{"null", NowDate,"保存单据", t07[3],t07[4],t07[5],t07[6],t07[7],t07[8],t07[9],t07[10],t07[11],NowTime,t07[13],t07[14],t07[15],t07[16],t07[17],t07[18],t07[19],t07[20],t07[21],t07[22],t07[23],t07[24],t07[25],t07[26],t07[27],t07[28],t07[29],t07[30],t07[31],t07[32],t07[33],t07[34],t07[35],t07[36],t07[37],t07[38],t07[39]};
            //空字符串替换为“null”
            for(int i=0;i<40;i++){
                if(temp00[i].equals("")){
                    temp00[i]="null";
                }
            }
            //编号规则：查找是否有值，没有的话编号为70000，有的话+1并赋值
            Cursor cursor = db.rawQuery("select * from dsmc_t07 order by t07_id desc", null);
            if (cursor.getCount() == 0) {
                temp00[0] = "70000";
            } else {
                if (cursor.moveToFirst()) {
                    String t07000=cursor.getString(cursor.getColumnIndex("t07000"))+"";
                    if(t07000.equals("null")){
                        temp00[0] = "70000";
                    }else{
                        temp00[0]=(Integer.valueOf(t07000)+1)+"";
                    }
                }else{
                    temp00[0] = "70000";
                }
            }
            cursor.close();
            String str="INSERT INTO dsmc_t07(t07000,t07001,t07002,t07003,t07004,t07005,t07006,t07007,t07008,t07009,t07010,t07011,t07012," +
                    "t07013,t07014,t07015,t07016,t07017,t07018,t07019,t07020,t07021,t07022,t07023,t07024,t07025,t07026,t07027,t07028,t07029,t07030," +
                    "t07031,t07032,t07033,t07034,t07035,t07036,t07037,t07038,t07039,t07040)" +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            db.execSQL(str, new Object[]{temp00[0], temp00[1], temp00[2], temp00[3], temp00[4], temp00[5], temp00[6], temp00[7],temp00[8], temp00[9]
                    , temp00[10], temp00[11], temp00[12], temp00[13], temp00[14], temp00[15], temp00[16], temp00[17],temp00[18], temp00[19]
                    , temp00[20], temp00[21], temp00[22], temp00[23], temp00[24], temp00[25], temp00[26], temp00[27],temp00[28], temp00[29]
                    , temp00[30], temp00[31], temp00[32], temp00[33], temp00[34], temp00[35], temp00[36], temp00[37],temp00[38], temp00[39], "null"
            });
            // Reached only after the insert succeeds; the returned text is the new t07000.
            return temp00[0];
        }catch (Exception e){
            // The insert is the only write, so a failure before it leaves the table unchanged; the
            // message may be null for some exceptions.
            return e.getMessage();
        }
    }
    /**
     * 删除历史单据master及其明细
     */
    public void t07_02_00(String t07000,String t07033) {
        // Both statements require the same number and company, t07033 on the master and t08028 on
        // the lines; they run separately, so lines are removed even if no master matched.
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.execSQL("delete from dsmc_t07 where t07000=? and t07033=?", new Object[]{t07000,t07033});
        db.execSQL("delete from dsmc_t08 where t08000=? and t08028=?", new Object[]{t07000,t07033});
    }
    /**
     * 更新历史单据master
     */
    public void t07_03_00(String[] t07) {
        // Needs at least 40 entries, but only positions 0, 1, 5, 6, 8, 9, 10 and 33 reach the
        // database; blanks among them are written as "null".
        String[] temp00 = {t07[0],t07[1],t07[2],t07[3],t07[4],t07[5],t07[6],t07[7],t07[8],t07[9]
                ,t07[10],t07[11],t07[12],t07[13],t07[14],t07[15],t07[16],t07[17],t07[18],t07[19]
                ,t07[20],t07[21],t07[22],t07[23],t07[24],t07[25],t07[26],t07[27],t07[28],t07[29]
                ,t07[30],t07[31],t07[32],t07[33],t07[34],t07[35],t07[36],t07[37],t07[38],t07[39]
        };
        //空字符串替换为“null”
        for(int i=0;i<40;i++){
            if(temp00[i].equals("")){
                temp00[i]="null";
            }
        }
        // Order matches the placeholders: six new values for t07001, t07005, t07006, t07008,
        // t07009 and t07010, then the key pair t07000 and t07033.
        Object[] addresses0 = new Object[]{temp00[1],temp00[5],temp00[6],temp00[8],temp00[9],temp00[10],temp00[0],temp00[33]};
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        // Changes only the master matching both number and company; if none matches, nothing
        // changes and execSQL raises no error.
        db.execSQL("update dsmc_t07 set t07001=?,t07005=?,t07006=?,t07008=?,t07009=?,t07010=? where t07000=? and t07033=?",addresses0);
    }
    /**
     * 更新历史单据master(审核)
     */
    public String t07_03_01(String[] t07) {
        // t07 holds document number, operation, user id, user name and company, in that order. The
        // result is "成功", "请求失败" for a pair not allowed, "盘点中" while a stocktake is open, "库存不足"
        // when stock is short, or an exception message.
        try {
            SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
            SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Holds date and minute; it becomes the review time t07014 on approval.
            String NowDate = dfDate.format(new Date());
            String DocumentId = t07[0];
            String Operation = t07[1];
            String UserId = t07[2];
            String UserName = t07[3];
            String CompanyId = t07[4];
            //获得原单据的数据
            Machinel_03_08_list array00 = t07_04_01(DocumentId, CompanyId);
            array00.getDetail();
            String StateSign = "";
            // The key is current state plus "_" plus operation: "待审核" with "审核" gives "待审核_审核" and
            // the new state "审核通过". Any pair not listed, such as "保存单据_审核", returns "请求失败" before
            // any write.
            switch (array00.getT07002() + "_" + Operation) {
                //驳回允许对两种单据进行处理：一种是“审核不通过”，另一种是“待审核”
                case "审核不通过_驳回":
                    StateSign = "保存单据";
                    break;
                case "待审核_反审核":
                    StateSign = "审核不通过";
                    break;
                case "待审核_审核":
                    StateSign = "审核通过";
                    break;
                case "待审核_驳回":
                    StateSign = "保存单据";
                    break;
                case "审核通过_反审核":
                    StateSign = "审核不通过";
                    break;
                case "保存单据_提交":
                    StateSign = "待审核";
                    break;
                default:
                    return "请求失败";
            }
            //获取当前单据的无重复的t08001（ID）和数量
            List<String[]> array02 = t08_04_04(DocumentId,CompanyId);
            // Approval checks every product before deducting any, so a shortage on the last
            // product leaves all stock rows untouched.
            if (StateSign.equals("审核通过")) {
                //判断是否在盘点
                Cursor InventoryBreak = db.rawQuery("select * from dsmc_t11 where t11002<>'审核通过'", null);
                if (InventoryBreak.moveToFirst()) {
                    InventoryBreak.close();
                    return "盘点中";
                }
                InventoryBreak.close();
                //检查库存是否充足
                for (int i = 0; i < array02.size(); i++) {
                    // Looks for this product's stock row for the company holding less than needed;
                    // needing 5 with t04025 at 3 finds the row and ends with "库存不足".
                    Cursor cursor04 = db.rawQuery("select * from dsmc_t04 where t04031='" + array02.get(i)[0]+"'and t04030='"+CompanyId+"' and (t04025<" + Double.valueOf(array02.get(i)[1]) + ")", null);
                    if (cursor04.moveToFirst()) {
                        cursor04.close();
                        return "库存不足";
                    }
                    cursor04.close();
                }
                for (int i = 0; i < array02.size(); i++) {
                    // Deducts each product's total; the t04025>=? guard repeats the check, so no
                    // row is driven below zero by this statement.
                    db.execSQL("update dsmc_t04 set t04025=(t04025-?) where t04031=? and t04030=? and (t04025>=?)", new Object[]{Double.valueOf(array02.get(i)[1]), array02.get(i)[0],CompanyId, Double.valueOf(array02.get(i)[1])});
                }
                // Reviewer text combines name and id, so "A" and "7" give "A(7)", stored in
                // t07013.
                String PassUserStr = UserName+"("+UserId+")";
                db.execSQL("update dsmc_t07 set t07002=?,t07013=?,t07014=? where t07000=? and t07033=?", new Object[]{StateSign,PassUserStr,NowDate,DocumentId,CompanyId});
                return "成功";
            } else if (StateSign.equals("审核不通过") && Operation.equals("反审核") && array00.getT07002().equals("审核通过")) {
                //判断是否在盘点
                Cursor InventoryBreak = db.rawQuery("select * from dsmc_t11 where t11002<>'审核通过'", null);
                if (InventoryBreak.moveToFirst()) {
                    InventoryBreak.close();
                    return "盘点中";
                }
                InventoryBreak.close();
                for (int i = 0; i < array02.size(); i++) {
                    // Adds each product's total back, the reverse of the approval deduction, with
                    // no bound check on the result.
                    db.execSQL("update dsmc_t04 set [t04025]=([t04025]+?) where t04031=? and t04030=?", new Object[]{Double.valueOf(array02.get(i)[1]), array02.get(i)[0],CompanyId});
                }
                // Reviewer and review time are reset to the text "null".
                db.execSQL("update dsmc_t07 set t07002=?,t07013=?,t07014=? where t07000=? and t07033=?", new Object[]{StateSign,"null","null",DocumentId,CompanyId});
                return "成功";
            } else {
                // Transitions that never touch stock, such as submit or reject, only change the
                // state and clear the reviewer fields.
                db.execSQL("update dsmc_t07 set t07002=?,t07013=?,t07014=? where t07000=? and t07033=?", new Object[]{StateSign,"null","null",DocumentId,CompanyId});
                return "成功";
            }
        }catch (Exception e){
            return e.getMessage();
        }
    }
    /**
     * 修改收款信息master
     */
    public void t07_03_02(String[] temp00) {
        // temp00 positions 0, 2, 3, 4, 5 and 6 give customer id (t01000), document number, amount,
        // payment method, company and operation. The paid amount t07028 is capped at the amount
        // due, and any excess moves to or from the customer's balance t01009.
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        double count00=0;
        double count01=0;
        //获得应该付款的总金额
        Cursor cursor=db.rawQuery("SELECT SUM(case when t08027='进货' then ((t08021*t08007)-t08026) else 0 end) as count FROM dsmc_t08 where t08000=? and t08028=?",new String[]{temp00[2],temp00[5]});
        // With no lines SUM yields NULL, so count00 stays 0.
        if (cursor.moveToFirst() && !cursor.isNull(cursor.getColumnIndex("count"))){
            count00=Double.valueOf(cursor.getString(cursor.getColumnIndex("count")));
        }
        cursor.close();
        //根据编号查询master
        String[] array00=new String[40];
        // Only positions 0, 1, 26, 27 and 28 are filled and the rest stay null; t07028 must hold
        // numeric text, because Double.valueOf on null or "null" throws and this method has no
        // catch.
        Cursor cursor07=db.rawQuery("SELECT * FROM dsmc_t07 where t07000=? and t07033=? order by t07000 desc",new String[]{temp00[2],temp00[5]});
        if (cursor07.moveToFirst()){
            //单据编号
            array00[0] =cursor07.getString(cursor07.getColumnIndex("t07000"));
            //日期
            array00[1] =cursor07.getString(cursor07.getColumnIndex("t07001"));
            //应收款
            array00[26]=cursor07.getString(cursor07.getColumnIndex("t07026"));
            //未付款
            array00[27]=cursor07.getString(cursor07.getColumnIndex("t07027"));
            //已付款
            array00[28]=cursor07.getString(cursor07.getColumnIndex("t07028"));
        }
        cursor07.close();
        // Any operation other than "收款" is handled as a refund in the else branch.
        if(temp00[6].equals("收款")){
            //如果本次收款金额 大于 未付金额（总金额 - 已付款）
            if(Double.valueOf(temp00[3])>(count00-Double.valueOf(array00[28])-0)){
                //多余的钱
                count01=Double.valueOf(temp00[3])-(count00-Double.valueOf(array00[28])-0);
                // Overpayment: with 39 due, 30 already paid and 15 received, the remainder is 9,
                // count01 becomes 6 and t07028 is set to exactly 39.
                db.execSQL("update dsmc_t07 set [t07028]=? where [t07000]=? and t07033=?", new Object[]{Double.valueOf(count00), temp00[2],temp00[5]});
            }else{
                // Otherwise the amount is simply added; receiving 5 in the same case leaves t07028
                // at 35.
                db.execSQL("update dsmc_t07 set [t07028]=[t07028]+? where [t07000]=? and t07033=?", new Object[]{temp00[3],temp00[2],temp00[5]});
            }
            //余额支付则扣减余额，否则多余的钱存入余额
            if(temp00[4].equals("余额支付")){
                // Paying from balance deducts only the part actually applied, 15 − 6 = 9 in the
                // example, so the excess stays in the balance; with other methods a positive
                // excess of 6 is credited instead.
                db.execSQL("update dsmc_t01 set [t01009]=([t01009]-?) where t01000=? and t01020=?", new Object[]{Double.valueOf(temp00[3])-count01,temp00[0],temp00[5]});
            }else{
                if(count01>0){
                    db.execSQL("update dsmc_t01 set [t01009]=([t01009]+?) where t01000=? and t01020=?", new Object[]{count01,temp00[0],temp00[5]});
                }
            }
        }else{
            //如果本次付款金额 大于(或等于) 已付款，多余的钱扣除
            if(Double.valueOf(temp00[3])>Double.valueOf(array00[28])||Double.valueOf(temp00[3])==Double.valueOf(array00[28])){
                // A refund of at least what was paid resets t07028 to 0, as with 30 paid and 35
                // refunded; a refund of 10 instead leaves 20.
                count01=Double.valueOf(temp00[3])-Double.valueOf(array00[28]);
                db.execSQL("update dsmc_t07 set [t07028]=? where [t07000]=? and t07033=?", new Object[]{Double.valueOf(0), temp00[2],temp00[5]});
            }else{
                db.execSQL("update dsmc_t07 set [t07028]=[t07028]-? where [t07000]=? and t07033=?", new Object[]{temp00[3],temp00[2],temp00[5]});
            }
            if(temp00[4].equals("余额支付")){
                // A refund to balance credits the full requested amount to t01009.
                db.execSQL("update dsmc_t01 set [t01009]=([t01009]+?) where t01000=? and t01020=?", new Object[]{temp00[3],temp00[0],temp00[5]});
            }
        }
        //更新结清状态
        db.execSQL("update dsmc_t07 set [t07029]='已结清' where [t07000]=? and t07033=? and t07028>=?", new Object[]{temp00[2],temp00[5],Double.valueOf(count00)});
        // Together with the statement above, marks the document "已结清" once t07028 reaches the
        // amount due and "未结清" otherwise; with 39 due and 39 paid, the first one matches.
        db.execSQL("update dsmc_t07 set [t07029]='未结清' where [t07000]=? and t07033=? and t07028<?", new Object[]{temp00[2],temp00[5],Double.valueOf(count00)});
    }
    /**
     * 追加单据流程记录master
     */
    public void t07_03_04(String[] temp00) {
        // temp00 holds document number, three log fields at positions 1–3 and company at 4. The
        // appended segment is "]" + time + "[" + temp00[2] + "[" + temp00[3] + "[" + temp00[1] +
        // "[用户", so segments are split by "]" and fields by "[", in the same layout as the
        // creation entry.
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String NowDate = dfDate.format(new Date());
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        // SQLite's || appends to the stored text, keeping earlier entries; a key with no matching
        // master leaves everything unchanged.
        db.execSQL("update dsmc_t07 set t07030=t07030||? where t07000=? and t07033=?", new Object[]{
                "]"+NowDate+"["+temp00[2]+"["+temp00[3]+"["+temp00[1]+"[用户",temp00[0],temp00[4]
        });
    }
    /**
     * 查询数据 (多条)
     */
    public List<Machinel_03_08_list> t07_04_00(String[] t07) {
        try {
            // t07 holds company, start date, end date, keywords and state at positions 0–4; a
            // blank or "null" value disables its filter, except keywords, which always add at
            // least one clause.
            String CompanyId=t07[0];
            String DateStart=t07[1];
            String DateEnd=t07[2];
            String KeyWord=t07[3];
            String State=t07[4];
            String s=t07[5];
            //定义返回结果容器
            List<Machinel_03_08_list> list = new ArrayList<Machinel_03_08_list>();
            SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
            //检索关键字（以参数绑定）
            String[] Arraykey = KeyWord.split("\\ ");
            List<String> KeyWordArgs = new ArrayList<String>();
            String KeyWordStr = "and ((t07000 LIKE ?) OR (t07001 LIKE ?) OR (t07002 LIKE ?) OR (t07003 LIKE ?))";
            for (int j = 0; j < 4; j++) {
                KeyWordArgs.add("%" + Arraykey[0] + "%");
            }
            for (int i = 1; i < Arraykey.length; i++) {
                KeyWordStr = KeyWordStr + " and ((t07000 LIKE ?) OR (t07001 LIKE ?) OR (t07002 LIKE ?) OR (t07003 LIKE ?))";
                for (int j = 0; j < 4; j++) {
                    KeyWordArgs.add("%" + Arraykey[i] + "%");
                }
            }
            //判断是否为空
            if (!DateStart.equals("") && !DateStart.equals("null")) {
                // Dates are written into the SQL text, and both sides are normalised with
                // strftime, so only the day part is compared.
                DateStart = " and strftime('%Y-%m-%d',t07001)>=strftime('%Y-%m-%d','" + DateStart + "')";
            } else {
                DateStart = "";
            }
            if (!DateEnd.equals("") && !DateEnd.equals("null")) {
                DateEnd = " and strftime('%Y-%m-%d',t07001)<=strftime('%Y-%m-%d','" + DateEnd + "')";
            } else {
                DateEnd = "";
            }
            if (!State.equals("") && !State.equals("null")) {
                // State is compared exactly against t07002.
                State = " and t07002='" + State+"'";
            } else {
                State = "";
            }if (!CompanyId.equals("") && !CompanyId.equals("null")) {
                // Company is compared exactly against t07033.
                CompanyId = " and t07033='" + CompanyId+"'";
            } else {
                CompanyId = "";
            }
            // Bound placeholders appear only in the keyword clauses, which come first, so the
            // KeyWordArgs order lines up with them.
            KeyWordStr=KeyWordStr+DateStart+DateEnd+State+CompanyId;
            // WHERE 1=1 lets every appended fragment start with "and"; the newest masters come
            // first by t07_id.
            Cursor cursor = db.rawQuery("select * from dsmc_t07 WHERE 1=1 "+KeyWordStr+" order by t07_id desc", KeyWordArgs.toArray(new String[0]));
            // SQL NULL columns become "" here, while stored "null" text passes through unchanged.
            while (cursor.moveToNext()) {
                String t07000="";
                if(cursor.getString(cursor.getColumnIndex("t07000"))!=null){ t07000=cursor.getString(cursor.getColumnIndex("t07000")); }
                String t07001="";
                if(cursor.getString(cursor.getColumnIndex("t07001"))!=null){ t07001=cursor.getString(cursor.getColumnIndex("t07001")); }
                String t07002="";
                if(cursor.getString(cursor.getColumnIndex("t07002"))!=null){ t07002=cursor.getString(cursor.getColumnIndex("t07002")); }
                String t07003="";
                if(cursor.getString(cursor.getColumnIndex("t07003"))!=null){ t07003=cursor.getString(cursor.getColumnIndex("t07003")); }
                String t07004="";
                if(cursor.getString(cursor.getColumnIndex("t07004"))!=null){ t07004=cursor.getString(cursor.getColumnIndex("t07004")); }
                String t07005="";
                if(cursor.getString(cursor.getColumnIndex("t07005"))!=null){ t07005=cursor.getString(cursor.getColumnIndex("t07005")); }
                String t07006="";
                if(cursor.getString(cursor.getColumnIndex("t07006"))!=null){ t07006=cursor.getString(cursor.getColumnIndex("t07006")); }
                String t07007="";
                if(cursor.getString(cursor.getColumnIndex("t07007"))!=null){ t07007=cursor.getString(cursor.getColumnIndex("t07007")); }
                String t07008="";
                if(cursor.getString(cursor.getColumnIndex("t07008"))!=null){ t07008=cursor.getString(cursor.getColumnIndex("t07008")); }
                String t07009="";
                if(cursor.getString(cursor.getColumnIndex("t07009"))!=null){ t07009=cursor.getString(cursor.getColumnIndex("t07009")); }
                String t07010="";
                if(cursor.getString(cursor.getColumnIndex("t07010"))!=null){ t07010=cursor.getString(cursor.getColumnIndex("t07010")); }
                String t07011="";
                if(cursor.getString(cursor.getColumnIndex("t07011"))!=null){ t07011=cursor.getString(cursor.getColumnIndex("t07011")); }
                String t07012="";
                if(cursor.getString(cursor.getColumnIndex("t07012"))!=null){ t07012=cursor.getString(cursor.getColumnIndex("t07012")); }
                String t07013="";
                if(cursor.getString(cursor.getColumnIndex("t07013"))!=null){ t07013=cursor.getString(cursor.getColumnIndex("t07013")); }
                String t07014="";
                if(cursor.getString(cursor.getColumnIndex("t07014"))!=null){ t07014=cursor.getString(cursor.getColumnIndex("t07014")); }
                String t07015="";
                if(cursor.getString(cursor.getColumnIndex("t07015"))!=null){ t07015=cursor.getString(cursor.getColumnIndex("t07015")); }
                String t07016="";
                if(cursor.getString(cursor.getColumnIndex("t07016"))!=null){ t07016=cursor.getString(cursor.getColumnIndex("t07016")); }
                String t07017="";
                if(cursor.getString(cursor.getColumnIndex("t07017"))!=null){ t07017=cursor.getString(cursor.getColumnIndex("t07017")); }
                String t07018="";
                if(cursor.getString(cursor.getColumnIndex("t07018"))!=null){ t07018=cursor.getString(cursor.getColumnIndex("t07018")); }
                String t07019="";
                if(cursor.getString(cursor.getColumnIndex("t07019"))!=null){ t07019=cursor.getString(cursor.getColumnIndex("t07019")); }
                String t07020="";
                if(cursor.getString(cursor.getColumnIndex("t07020"))!=null){ t07020=cursor.getString(cursor.getColumnIndex("t07020")); }
                String t07021="";
                if(cursor.getString(cursor.getColumnIndex("t07021"))!=null){ t07021=cursor.getString(cursor.getColumnIndex("t07021")); }
                String t07022="";
                if(cursor.getString(cursor.getColumnIndex("t07022"))!=null){ t07022=cursor.getString(cursor.getColumnIndex("t07022")); }
                String t07023="";
                if(cursor.getString(cursor.getColumnIndex("t07023"))!=null){ t07023=cursor.getString(cursor.getColumnIndex("t07023")); }
                String t07024="";
                if(cursor.getString(cursor.getColumnIndex("t07024"))!=null){ t07024=cursor.getString(cursor.getColumnIndex("t07024")); }
                String t07025="";
                if(cursor.getString(cursor.getColumnIndex("t07025"))!=null){ t07025=cursor.getString(cursor.getColumnIndex("t07025")); }
                String t07026="";
                if(cursor.getString(cursor.getColumnIndex("t07026"))!=null){ t07026=cursor.getString(cursor.getColumnIndex("t07026")); }
                String t07027="";
                if(cursor.getString(cursor.getColumnIndex("t07027"))!=null){ t07027=cursor.getString(cursor.getColumnIndex("t07027")); }
                String t07028="";
                if(cursor.getString(cursor.getColumnIndex("t07028"))!=null){ t07028=cursor.getString(cursor.getColumnIndex("t07028")); }
                String t07029="";
                if(cursor.getString(cursor.getColumnIndex("t07029"))!=null){ t07029=cursor.getString(cursor.getColumnIndex("t07029")); }
                String t07030="";
                if(cursor.getString(cursor.getColumnIndex("t07030"))!=null){ t07030=cursor.getString(cursor.getColumnIndex("t07030")); }
                String t07031="";
                if(cursor.getString(cursor.getColumnIndex("t07031"))!=null){ t07031=cursor.getString(cursor.getColumnIndex("t07031")); }
                String t07032="";
                if(cursor.getString(cursor.getColumnIndex("t07032"))!=null){ t07032=cursor.getString(cursor.getColumnIndex("t07032")); }
                String t07033="";
                if(cursor.getString(cursor.getColumnIndex("t07033"))!=null){ t07033=cursor.getString(cursor.getColumnIndex("t07033")); }
                String t07034="";
                if(cursor.getString(cursor.getColumnIndex("t07034"))!=null){ t07034=cursor.getString(cursor.getColumnIndex("t07034")); }
                String t07035="";
                if(cursor.getString(cursor.getColumnIndex("t07035"))!=null){ t07035=cursor.getString(cursor.getColumnIndex("t07035")); }
                String t07036="";
                if(cursor.getString(cursor.getColumnIndex("t07036"))!=null){ t07036=cursor.getString(cursor.getColumnIndex("t07036")); }
                String t07037="";
                if(cursor.getString(cursor.getColumnIndex("t07037"))!=null){ t07037=cursor.getString(cursor.getColumnIndex("t07037")); }
                String t07038="";
                if(cursor.getString(cursor.getColumnIndex("t07038"))!=null){ t07038=cursor.getString(cursor.getColumnIndex("t07038")); }
                // Lines are loaded per master with one extra query each, matched on number only.
                List<Machinel_03_08_detail> t08_list=t08_04_00(t07000);
                // Passes columns t07000–t07038, a false flag and the line list; t07039 and t07040
                // are not read here.
                list.add(new Machinel_03_08_list(
                        t07000, t07001, t07002, t07003, t07004, t07005, t07006, t07007, t07008, t07009, t07010, t07011,
                        t07012, t07013, t07014, t07015, t07016, t07017, t07018, t07019, t07020, t07021, t07022, t07023,
                        t07024, t07025, t07026, t07027, t07028, t07029, t07030, t07031, t07032, t07033, t07034, t07035,
                        t07036, t07037, t07038,false,t08_list
                ));
            }
            cursor.close();
            return list;
        } catch (Exception e) {
            // Any exception yields null rather than an empty list, so callers must check for both.
            return null;
        }

    }
    /**
     * 查询一条单据master及其明细
     */
    public Machinel_03_08_list t07_04_01(String t07000,String t07033) {
        // Unlike t07_04_00, SQL NULL values stay Java null here; lines again come from t08_04_00
        // by number only.
        String[] t07=new String[40];
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from dsmc_t07 where t07000=? and t07033=?", new String[]{t07000,t07033});
        //判断是否存在
        Machinel_03_08_list str=null;
        // Number and company must both match, and only the first matching row is used.
        if (cursor.moveToFirst()) {
            t07[0]=cursor.getString(cursor.getColumnIndex("t07000"));
            t07[1]=cursor.getString(cursor.getColumnIndex("t07001"));
            t07[2]=cursor.getString(cursor.getColumnIndex("t07002"));
            t07[3]=cursor.getString(cursor.getColumnIndex("t07003"));
            t07[4]=cursor.getString(cursor.getColumnIndex("t07004"));
            t07[5]=cursor.getString(cursor.getColumnIndex("t07005"));
            t07[6]=cursor.getString(cursor.getColumnIndex("t07006"));
            t07[7]=cursor.getString(cursor.getColumnIndex("t07007"));
            t07[8]=cursor.getString(cursor.getColumnIndex("t07008"));
            t07[9]=cursor.getString(cursor.getColumnIndex("t07009"));
            t07[10]=cursor.getString(cursor.getColumnIndex("t07010"));
            t07[11]=cursor.getString(cursor.getColumnIndex("t07011"));
            t07[12]=cursor.getString(cursor.getColumnIndex("t07012"));
            t07[13]=cursor.getString(cursor.getColumnIndex("t07013"));
            t07[14]=cursor.getString(cursor.getColumnIndex("t07014"));
            t07[15]=cursor.getString(cursor.getColumnIndex("t07015"));
            t07[16]=cursor.getString(cursor.getColumnIndex("t07016"));
            t07[17]=cursor.getString(cursor.getColumnIndex("t07017"));
            t07[18]=cursor.getString(cursor.getColumnIndex("t07018"));
            t07[19]=cursor.getString(cursor.getColumnIndex("t07019"));
            t07[20]=cursor.getString(cursor.getColumnIndex("t07020"));
            t07[21]=cursor.getString(cursor.getColumnIndex("t07021"));
            t07[22]=cursor.getString(cursor.getColumnIndex("t07022"));
            t07[23]=cursor.getString(cursor.getColumnIndex("t07023"));
            t07[24]=cursor.getString(cursor.getColumnIndex("t07024"));
            t07[25]=cursor.getString(cursor.getColumnIndex("t07025"));
            t07[26]=cursor.getString(cursor.getColumnIndex("t07026"));
            t07[27]=cursor.getString(cursor.getColumnIndex("t07027"));
            t07[28]=cursor.getString(cursor.getColumnIndex("t07028"));
            t07[29]=cursor.getString(cursor.getColumnIndex("t07029"));
            t07[30]=cursor.getString(cursor.getColumnIndex("t07030"));
            t07[31]=cursor.getString(cursor.getColumnIndex("t07031"));
            t07[32]=cursor.getString(cursor.getColumnIndex("t07032"));
            t07[33]=cursor.getString(cursor.getColumnIndex("t07033"));
            t07[34]=cursor.getString(cursor.getColumnIndex("t07034"));
            t07[35]=cursor.getString(cursor.getColumnIndex("t07035"));
            t07[36]=cursor.getString(cursor.getColumnIndex("t07036"));
            t07[37]=cursor.getString(cursor.getColumnIndex("t07037"));
            t07[38]=cursor.getString(cursor.getColumnIndex("t07038"));
            t07[39]=cursor.getString(cursor.getColumnIndex("t07039"));
            List<Machinel_03_08_detail> t08_list=t08_04_00(t07000);
            str=new Machinel_03_08_list(
                    t07[0], t07[1], t07[2], t07[3], t07[4], t07[5], t07[6], t07[7], t07[8], t07[9], t07[10], t07[11],
                    t07[12], t07[13], t07[14], t07[15], t07[16], t07[17], t07[18], t07[19], t07[20], t07[21], t07[22],t07[23],
                    t07[24], t07[25], t07[26], t07[27], t07[28], t07[29], t07[30], t07[31], t07[32], t07[33], t07[34], t07[35],
                    t07[36], t07[37], t07[38],false,t08_list
            );
        }else{
            cursor.close();
            // null means no master matched both keys; t07_03_01 receives this when asked about an
            // unknown document.
            return null;
        }
        cursor.close();
        return str;
    }
    /**
     * 根据数据产生明细
     */
    public String t08_01_01(String[] t08){
        try {
            // Needs 30 entries in t08; positions 2 and 27 are replaced by a new line number and
            // "进货", and t08[0] must already hold a master number because none is generated here.
            // Returns that master number on success and the exception message on failure.
            SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
            //整合数据
            String[] temp00 =  new String[]{
                    t08[0],t08[1],"null",t08[3],t08[4],t08[5],t08[6],t08[7],t08[8],t08[9]
                    ,t08[10],t08[11],t08[12],t08[13],t08[14],t08[15],t08[16],t08[17],t08[18],t08[19]
                    ,t08[20],t08[21],t08[22],t08[23],t08[24],t08[25],t08[26],"进货",t08[28],t08[29]
            };
            //空字符串替换为“null”
            for(int i=0;i<30;i++){
                if(temp00[i].equals("")){
                    temp00[i]="null";
                }
            }
            //编号规则：查找数据库是否有值，没有的话编号为80000，有的话+1
            Cursor cursor = db.rawQuery("select * from dsmc_t08 order by t08_id desc", null);
            if (cursor.getCount() == 0) {
                temp00[2] = "80000";
            } else {
                if (cursor.moveToFirst()) {
                    String t08001=cursor.getString(cursor.getColumnIndex("t08002"));
                    if(t08001.equals("null")){
                        temp00[2] = "80000";
                    }else{
                        // The next line number is the newest row's t08002 plus one, so "80041"
                        // gives "80042"; an empty table starts at 80000.
                        temp00[2]=(Integer.valueOf(t08001)+1)+"";
                    }
                }else {
                    temp00[2] = "80000";
                }
            }
            cursor.close();
            // The values are bound as a String array, so every column, quantities and prices
            // included, is passed to SQLite as text.
            db.execSQL("insert into dsmc_t08(t08000,t08001,t08002,t08003,t08004,t08005,t08006,t08007,t08008,t08009,t08010,t08011,t08012,t08013,t08014,t08015,t08016,t08017,t08018,t08019," +
                    "t08020,t08021,t08022,t08023,t08024,t08025,t08026,t08027,t08028,t08029" +
                    ")" +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
                    ")", new String[]{
                    temp00[0],temp00[1],temp00[2],temp00[3],temp00[4],temp00[5],temp00[6],temp00[7],temp00[8],temp00[9]
                    ,temp00[10],temp00[11],temp00[12],temp00[13],temp00[14],temp00[15],temp00[16],temp00[17],temp00[18],temp00[19]
                    ,temp00[20],temp00[21],temp00[22],temp00[23],temp00[24],temp00[25],temp00[26],temp00[27],temp00[28],temp00[29]});
            return  temp00[0];
        }catch (Exception e){
            return e.getMessage();
        }
    }
    //添加明细：单据编号为空时新建单据；同一单据中已有相同t08001时累加数量
    public String t08_01_02(String[] t08,String[] UserInfo){
        try {
            // Adds a line with merging: a blank t08[0] first creates a retail master, then a line
            // for the same master and product t08001 either has its quantity increased or a new
            // line is inserted. Only UserInfo positions 0 and 2 are used; the result is the master
            // number or an exception message.
            SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
            //整合数据
            String[] temp00 =  new String[]{
                    t08[0],t08[1],"null",t08[3],t08[4],t08[5],t08[6],t08[7],t08[8],t08[9]
                    ,t08[10],t08[11],t08[12],t08[13],t08[14],t08[15],t08[16],t08[17],t08[18],t08[19]
                    ,t08[20],t08[21],t08[22],t08[23],t08[24],t08[25],t08[26],"进货",t08[28],t08[29]
            };
            //空字符串替换为“null”
            for(int i=0;i<30;i++){
                if(temp00[i].equals("")){
                    temp00[i]="null";
                }
            }
            //查看数据库的单据ID是否为空，为空的话为新建一个单据
            if(temp00[0].equals("null")){
                SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The new master gets today's date, state "保存单据", customer "ls0000"/"零售客户", zeros
                // in t07025–t07028, UserInfo[2] in t07011, UserInfo[0] in t07032 and t07033, and a
                // creation log entry built like the one in t07_01_00.
                String NowTime=dfTime.format(new Date());
                //整合数据
                String[] temp01 =  new String[]{"null", dfDate.format(new Date()),"保存单据", "null","null","ls0000","零售客户","null","null","null","null",UserInfo[2],NowTime,"null","null","null","null","null","null","null","null","null","null","null","null","0","0","0","0","null",NowTime+"["+ UserInfo[0]  +"["+UserInfo[2]+"[创建订单[系统","null",UserInfo[0],UserInfo[0],"null","null","null","null","null","null"};
                //空字符串替换为“null”
                for(int i=0;i<40;i++){
                    // Only the UserInfo values can be empty here; all other entries are literals.
                    if(temp01[i].equals("")){
                        temp01[i]="null";
                    }
                }
                //编号规则：查找是否有值，没有的话编号为70000，有的话+1并赋值
                Cursor cursor_00 = db.rawQuery("select * from dsmc_t07 order by t07_id desc", null);
                // Master numbering follows the same newest-row-plus-one rule, starting at 70000.
                if (cursor_00.getCount() == 0) {
                    temp01[0] = "70000";
                } else {
                    if (cursor_00.moveToFirst()) {
                        String t07000=cursor_00.getString(cursor_00.getColumnIndex("t07000"))+"";
                        if(t07000.equals("null")){
                            temp01[0] = "70000";
                        }else{
                            temp01[0]=(Integer.valueOf(t07000)+1)+"";
                        }
                    }else{
                        temp01[0] = "70000";
                    }
                }
                cursor_00.close();
                String str="INSERT INTO dsmc_t07(t07000,t07001,t07002,t07003,t07004,t07005,t07006,t07007,t07008,t07009,t07010,t07011,t07012," +
                        "t07013,t07014,t07015,t07016,t07017,t07018,t07019,t07020,t07021,t07022,t07023,t07024,t07025,t07026,t07027,t07028,t07029,t07030," +
                        "t07031,t07032,t07033,t07034,t07035,t07036,t07037,t07038,t07039,t07040)" +
                        "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                db.execSQL(str, new Object[]{temp01[0], temp01[1], temp01[2], temp01[3], temp01[4], temp01[5], temp01[6], temp01[7],temp01[8], temp01[9]
                        , temp01[10], temp01[11], temp01[12], temp01[13], temp01[14], temp01[15], temp01[16], temp01[17],temp01[18], temp01[19]
                        , temp01[20], temp01[21], temp01[22], temp01[23], temp01[24], temp01[25], temp01[26], temp01[27],temp01[28], temp01[29]
                        , temp01[30], temp01[31], temp01[32], temp01[33], temp01[34], temp01[35], temp01[36], temp01[37],temp01[38], temp01[39], "null"
                });
                //把新单据赋值
                temp00[0]=temp01[0];
            }
            // True when an existing line for this product will be updated instead of a new one
            // inserted.
            boolean IsT08002=false;
            // Searches this master's lines for the same product, newest first; company is not part
            // of this lookup.
            Cursor cursor_00 = db.rawQuery("select * from dsmc_t08 where t08000=? and t08001=? order by t08_id desc", new String[]{temp00[0],temp00[1]});

            if (cursor_00.getCount() == 0) {
                // No line for this product yet, so a fresh number is derived from the newest line
                // overall, starting at 80000.
                Cursor cursor_01 = db.rawQuery("select * from dsmc_t08 order by t08_id desc", null);
                //编号规则：查找数据库是否有值，没有的话编号为80000，有的话+1
                if (cursor_01.getCount() == 0) {
                    temp00[2] = "80000";
                } else {
                    if (cursor_01.moveToFirst()) {
                        String t08001=cursor_01.getString(cursor_01.getColumnIndex("t08002"));
                        if(t08001.equals("null")){
                            temp00[2] = "80000";
                        }else{
                            temp00[2]=(Integer.valueOf(t08001)+1)+"";
                        }
                    }else {
                        temp00[2] = "80000";
                    }
                }
                cursor_01.close();
            }else{
                if (cursor_00.moveToFirst()) {
                    // Reuses the newest matching line's number and sums the quantities: a stored
                    // "2" plus an incoming "3" gives "5.0", because the Double sum is turned back
                    // into text. A non-numeric quantity on either side throws, and the message is
                    // returned.
                    temp00[2]=cursor_00.getString(cursor_00.getColumnIndex("t08002"));
                    temp00[21]=(Double.parseDouble(temp00[21])+Double.parseDouble(cursor_00.getString(cursor_00.getColumnIndex("t08021")))+"")+"";
                    IsT08002=true;
                }
            }
            cursor_00.close();
            // Insert path, for a product not yet on this document.
            if(!IsT08002){
                db.execSQL("insert into dsmc_t08(t08000,t08001,t08002,t08003,t08004,t08005,t08006,t08007,t08008,t08009,t08010,t08011,t08012,t08013,t08014,t08015,t08016,t08017,t08018,t08019," +
                                "t08020,t08021,t08022,t08023,t08024,t08025,t08026,t08027,t08028,t08029" +
                                ")" +
                                "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
                                ")", new String[]{
                                temp00[0],temp00[1],temp00[2],temp00[3],temp00[4],temp00[5],temp00[6],temp00[7],temp00[8],temp00[9]
                                ,temp00[10],temp00[11],temp00[12],temp00[13],temp00[14],temp00[15],temp00[16],temp00[17],temp00[18],temp00[19]
                                ,temp00[20],temp00[21],temp00[22],temp00[23],temp00[24],temp00[25],temp00[26],temp00[27],temp00[28],temp00[29]
                        });
            }else{
                // Merge path writes only the new total quantity; its key includes t08028 from the
                // incoming data, which must match the stored company for the row to change.
                db.execSQL("update dsmc_t08 set t08021=? where t08000=? and t08002=? and t08028=?", new Object[]{temp00[21],temp00[0],temp00[2],temp00[28]});

            }
            // Returns the master number, which is the newly created one when t08[0] was blank.
            return  temp00[0];
        }catch (Exception e){
            return e.getMessage();
        }

    }
    /**
     * 删除历史单据一条记录detail
     */
    public void t08_02_00(String t08000,String t08002,String t08028) {
        // Removes one line identified by master number, line number and company; the master and
        // its other lines stay.
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.execSQL("delete from dsmc_t08 where t08000=? and t08002=? and t08028=?", new Object[]{t08000,t08002,t08028});
    }
    /**
     * 更新历史单据detail
     */
    public void t08_03_00(String[] t08) {
        // Needs 30 entries, but only positions 0, 2, 7, 21 and 28 are used: t08007 and t08021 are
        // rewritten on the line matched by master number, line number and company.
        String[] temp00 = {t08[0],t08[1],t08[2],t08[3],t08[4],t08[5],t08[6],t08[7],t08[8],t08[9]
                ,t08[10],t08[11],t08[12],t08[13],t08[14],t08[15],t08[16],t08[17],t08[18],t08[19]
                ,t08[20],t08[21],t08[22],t08[23],t08[24],t08[25],t08[26],t08[27],t08[28],t08[29]
        };
        //空字符串替换为“null”
        for(int i=0;i<30;i++){
            if(temp00[i].equals("")){
                temp00[i]="null";
            }
        }
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.execSQL("update dsmc_t08 set t08007=?,t08021=? where t08000=? and t08002=? and t08028=?", new Object[]{temp00[7],temp00[21],temp00[0],temp00[2],temp00[28]});
    }
    /**
     * 将单据的t07040更新为当前日期
     */
    public void t08_03_01(String t07000,String t07033) {
        //时间
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
        // Stamps today's yyyy-MM-dd into t07040; t08_04_07 with ServiceLife set skips documents
        // stamped within the last 30 days, so this marks a document as followed up.
        String NowDate=dfDate.format(new Date());
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.execSQL("update dsmc_t07 set t07040=? where t07000=? and t07033=?", new Object[]{NowDate,t07000,t07033});
    }

    /**
     * 查询一条订单detail
     */
    public List<Machinel_03_08_detail> t08_04_00(String t08000Str) {
        // Returns all lines of one master in insertion order (ascending t08_id); the number is
        // matched alone, without a company.
        try {
            //定义返回结果容器
            List<Machinel_03_08_detail> list = new ArrayList<Machinel_03_08_detail>();
            SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from dsmc_t08 WHERE t08000= " + t08000Str + " order by t08_id asc", null);
            // SQL NULL columns become "", and each line carries the text "false" as its last
            // argument.
            while (cursor.moveToNext()) {
                String t08000="";
                if(cursor.getString(cursor.getColumnIndex("t08000"))!=null){ t08000=cursor.getString(cursor.getColumnIndex("t08000")); }
                String t08001="";
                if(cursor.getString(cursor.getColumnIndex("t08001"))!=null){ t08001=cursor.getString(cursor.getColumnIndex("t08001")); }
                String t08002="";
                if(cursor.getString(cursor.getColumnIndex("t08002"))!=null){ t08002=cursor.getString(cursor.getColumnIndex("t08002")); }
                String t08003="";
                if(cursor.getString(cursor.getColumnIndex("t08003"))!=null){ t08003=cursor.getString(cursor.getColumnIndex("t08003")); }
                String t08004="";
                if(cursor.getString(cursor.getColumnIndex("t08004"))!=null){ t08004=cursor.getString(cursor.getColumnIndex("t08004")); }
                String t08005="";
                if(cursor.getString(cursor.getColumnIndex("t08005"))!=null){ t08005=cursor.getString(cursor.getColumnIndex("t08005")); }
                String t08006="";
                if(cursor.getString(cursor.getColumnIndex("t08006"))!=null){ t08006=cursor.getString(cursor.getColumnIndex("t08006")); }
                String t08007="";
                if(cursor.getString(cursor.getColumnIndex("t08007"))!=null){ t08007=cursor.getString(cursor.getColumnIndex("t08007")); }
                String t08008="";
                if(cursor.getString(cursor.getColumnIndex("t08008"))!=null){ t08008=cursor.getString(cursor.getColumnIndex("t08008")); }
                String t08009="";
                if(cursor.getString(cursor.getColumnIndex("t08009"))!=null){ t08009=cursor.getString(cursor.getColumnIndex("t08009")); }
                String t08010="";
                if(cursor.getString(cursor.getColumnIndex("t08010"))!=null){ t08010=cursor.getString(cursor.getColumnIndex("t08010")); }
                String t08011="";
                if(cursor.getString(cursor.getColumnIndex("t08011"))!=null){ t08011=cursor.getString(cursor.getColumnIndex("t08011")); }
                String t08012="";
                if(cursor.getString(cursor.getColumnIndex("t08012"))!=null){ t08012=cursor.getString(cursor.getColumnIndex("t08012")); }
                String t08013="";
                if(cursor.getString(cursor.getColumnIndex("t08013"))!=null){ t08013=cursor.getString(cursor.getColumnIndex("t08013")); }
                String t08014="";
                if(cursor.getString(cursor.getColumnIndex("t08014"))!=null){ t08014=cursor.getString(cursor.getColumnIndex("t08014")); }
                String t08015="";
                if(cursor.getString(cursor.getColumnIndex("t08015"))!=null){ t08015=cursor.getString(cursor.getColumnIndex("t08015")); }
                String t08016="";
                if(cursor.getString(cursor.getColumnIndex("t08016"))!=null){ t08016=cursor.getString(cursor.getColumnIndex("t08016")); }
                String t08017="";
                if(cursor.getString(cursor.getColumnIndex("t08017"))!=null){ t08017=cursor.getString(cursor.getColumnIndex("t08017")); }
                String t08018="";
                if(cursor.getString(cursor.getColumnIndex("t08018"))!=null){ t08018=cursor.getString(cursor.getColumnIndex("t08018")); }
                String t08019="";
                if(cursor.getString(cursor.getColumnIndex("t08019"))!=null){ t08019=cursor.getString(cursor.getColumnIndex("t08019")); }
                String t08020="";
                if(cursor.getString(cursor.getColumnIndex("t08020"))!=null){ t08020=cursor.getString(cursor.getColumnIndex("t08020")); }
                String t08021="";
                if(cursor.getString(cursor.getColumnIndex("t08021"))!=null){ t08021=cursor.getString(cursor.getColumnIndex("t08021")); }
                String t08022="";
                if(cursor.getString(cursor.getColumnIndex("t08022"))!=null){ t08022=cursor.getString(cursor.getColumnIndex("t08022")); }
                String t08023="";
                if(cursor.getString(cursor.getColumnIndex("t08023"))!=null){ t08023=cursor.getString(cursor.getColumnIndex("t08023")); }
                String t08024="";
                if(cursor.getString(cursor.getColumnIndex("t08024"))!=null){ t08024=cursor.getString(cursor.getColumnIndex("t08024")); }
                String t08025="";
                if(cursor.getString(cursor.getColumnIndex("t08025"))!=null){ t08025=cursor.getString(cursor.getColumnIndex("t08025")); }
                String t08026="";
                if(cursor.getString(cursor.getColumnIndex("t08026"))!=null){ t08026=cursor.getString(cursor.getColumnIndex("t08026")); }
                String t08027="";
                if(cursor.getString(cursor.getColumnIndex("t08027"))!=null){ t08027=cursor.getString(cursor.getColumnIndex("t08027")); }
                String t08028="";
                if(cursor.getString(cursor.getColumnIndex("t08028"))!=null){ t08028=cursor.getString(cursor.getColumnIndex("t08028")); }
                String t08029="";
                if(cursor.getString(cursor.getColumnIndex("t08029"))!=null){ t08029=cursor.getString(cursor.getColumnIndex("t08029")); }
                list.add(new Machinel_03_08_detail(
                        t08000, t08001, t08002, t08003, t08004, t08005, t08006, t08007, t08008, t08009,
                        t08010, t08011, t08012, t08013, t08014, t08015, t08016, t08017, t08018, t08019,
                        t08020, t08021, t08022, t08023, t08024, t08025, t08026, t08027, t08028, t08029,
                        "false"
                ));
            }
            cursor.close();
            return list;
        } catch (Exception e) {
            // Any failure yields null, which t07_04_00 and t07_04_01 pass on inside the master
            // object.
            return null;
        }
    }
    /**
     * 查询单据的不重复的产品ID及其数量合计
     */
    public List<String[]> t08_04_04(String MaterialId,String CompanyId) {
        //定义返回结果容器
        List<String[]> t07 = new ArrayList<String[]>();
        // MaterialId is matched against t08000, the master number. Lines are grouped by product:
        // lines (P1, 2), (P1, 3) and (P2, 1) give two entries with totals 5 and 1, and an unknown
        // number gives an empty list.
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM(t08021) as count,t08001 FROM dsmc_t08 where t08000=? and t08028=? GROUP BY t08001", new String[]{MaterialId,CompanyId});
        while (cursor.moveToNext()) {
            t07.add(new String[]{
                    cursor.getString(cursor.getColumnIndex("t08001")),
                    cursor.getString(cursor.getColumnIndex("count"))
            });
        }
        cursor.close();
        return t07;
    }
    /**
     * 根据用户选择检索信息产生表格
     */
    public List<Machine_03_18> t08_04_07(String[] t07){
        try {
            // t07 holds company, start date, end date, keywords and two flags; Boolean.valueOf
            // gives true only for "true" in any letter case, so any other text turns ServiceLife
            // or SMSFollowUp off.
            String CompanyId=t07[0];
            String DateStart=t07[1];
            String DateEnd=t07[2];
            String KeyWord=t07[3];
            Boolean ServiceLife=Boolean.valueOf(t07[4]);
            Boolean SMSFollowUp=Boolean.valueOf(t07[5]);
            //时间
            SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
            // Today's date is written into the ServiceLife clauses below.
            String NowDate=dfDate.format(new Date());
            //判断时间是否为空
            if (!DateStart.equals("") && !DateStart.equals("null")) {
                DateStart = " and strftime('%Y-%m-%d',t07001)>=strftime('%Y-%m-%d','" + DateStart + "')";
            } else {
                DateStart = "";
            }
            if (!DateEnd.equals("") && !DateEnd.equals("null")) {
                DateEnd = " and strftime('%Y-%m-%d',t07001)<=strftime('%Y-%m-%d','" + DateEnd + "')";
            } else {
                DateEnd = "";
            }
            //检索（关键字以参数绑定）
            String KeyWordStr="";
            String KeyWordLife="";
            String KeyWordLife00="";
            List<String> KeyWordArgs=new ArrayList<String>();
            // Each token that is neither empty nor "null" adds one clause of 21 LIKE tests with 21
            // bound values, so "A B" adds two clauses and 42 values; skipped tokens add nothing.
            String[] KeyWordArray=KeyWord.split(" ");
            for(int i=0;i<KeyWordArray.length;i++){
                if(!KeyWordArray[i].equals("null") && !KeyWordArray[i].equals("")){
                    KeyWordStr=KeyWordStr+" and (t07000 like ? or t07005 like ? or t07006 like ?"
                            +" or t07007 like ? or t07008 like ? or t07009 like ?"
                            +" or t07010 like ? or t07015 like ? or t07016 like ?"
                            +" or t07017 like ? or t07018 like ?"
                            +" or t08001 like ? or t08003 like ?"
                            +" or t08004 like ? or t08005 like ?"
                            +" or t08010 like ? or t08011 like ? or t08022 like ?"
                            +" or t08023 like ? or t08024 like ?"
                            +" or t08029 like ?"+
                            ")";
                    // 21 must equal the number of placeholders in the clause above, or the binding
                    // no longer lines up.
                    for(int j=0;j<21;j++){
                        KeyWordArgs.add("%"+KeyWordArray[i]+"%");
                    }
                }else if(KeyWordArray.length==1){
                    // A single blank token leaves no keyword filter at all.
                    KeyWordStr="";
                    KeyWordArgs.clear();
                }
            }
            String[] KeyWordParams=KeyWordArgs.toArray(new String[0]);
            if(ServiceLife){
                // Near-expiry filter: the document date t07001 plus the product's t02007 days must
                // fall no later than 30 days from today, and t02007 must not be "0" or "null".
                // With t02007 "365", a document qualifies from 335 days after its date onward.
                KeyWordLife=" and (DATETIME(date(datetime(t00.t07001,'+'||t00.t02007||' day')))<=DATETIME(date(datetime('"+NowDate+"','+30 day'))) and (t00.t02007<>'0' and t00.t02007<>'null'))" ;
                // A document also qualifies only if never followed up (t07040 is 'null') or
                // stamped by t08_03_01 more than 30 days ago.
                KeyWordLife00=" and (case when t00.t07040='null' then 1 else (julianday('"+NowDate+"') - julianday(t00.t07040))>30"+" end)";
            }
            // The date fragments hold no placeholders and the keyword fragment comes last, so
            // KeyWordParams binds in order in both queries.
            String AllStr=DateStart+DateEnd+KeyWordStr;
            //定义返回结果容器
            List<Machine_03_18> persons =new ArrayList<Machine_03_18>();
            SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
            //平常渠道
            Cursor cursor = db.rawQuery("select * FROM dsmc_t08 LEFT JOIN dsmc_t07 ON (t07000=t08000) LEFT JOIN dsmc_t02 ON (t02000=t08003) where t07033='"+CompanyId+"'"+AllStr+" and (dsmc_t07.t07002='审核通过')",KeyWordParams);
            if(ServiceLife){
                // With ServiceLife the default cursor is discarded and replaced. The new query
                // first keeps the highest t08_id per group, then filters, so a group whose newest
                // line fails a filter is dropped entirely; results come newest date first.
                cursor.close();
                //每组（t07010,t07005,t08003）只取最新一条记录
                cursor = db.rawQuery("select * from (select * FROM dsmc_t08 LEFT JOIN dsmc_t07 ON (t07000=t08000) LEFT JOIN dsmc_t02 ON (t02000=t08003))t00  where t00.t08_id in(select max(t01.t08_id)  from (select * FROM dsmc_t08 LEFT JOIN dsmc_t07 ON (t07000=t08000) LEFT JOIN dsmc_t02 ON (t02000=t08003)) t01 "+ " group by t01.t07010,t01.t07005,t01.t08003) and t00.t07033='"+CompanyId+"'"+KeyWordLife+KeyWordLife00+AllStr
                        +" and (t00.t07002='审核通过') order by t00.t07001 desc",
                        KeyWordParams);
            }
            // Locals named t08000–t08051 hold master, line and product columns in the order
            // Machine_03_18 expects, for instance t08019 holds t07025 and t08026 holds t02001; SQL
            // NULL becomes "".
            while (cursor.moveToNext()) {
                String t08000="";
                if(cursor.getString(cursor.getColumnIndex("t07000"))!=null){ t08000=cursor.getString(cursor.getColumnIndex("t07000")); }
                String t08001="";
                if(cursor.getString(cursor.getColumnIndex("t07001"))!=null){ t08001=cursor.getString(cursor.getColumnIndex("t07001")); }
                String t08002="";
                if(cursor.getString(cursor.getColumnIndex("t07002"))!=null){ t08002=cursor.getString(cursor.getColumnIndex("t07002")); }
                String t08003="";
                if(cursor.getString(cursor.getColumnIndex("t07003"))!=null){ t08003=cursor.getString(cursor.getColumnIndex("t07003")); }
                String t08004="";
                if(cursor.getString(cursor.getColumnIndex("t07004"))!=null){ t08004=cursor.getString(cursor.getColumnIndex("t07004")); }
                String t08005="";
                if(cursor.getString(cursor.getColumnIndex("t07005"))!=null){ t08005=cursor.getString(cursor.getColumnIndex("t07005")); }
                String t08006="";
                if(cursor.getString(cursor.getColumnIndex("t07006"))!=null){ t08006=cursor.getString(cursor.getColumnIndex("t07006")); }
                String t08007="";
                if(cursor.getString(cursor.getColumnIndex("t07007"))!=null){ t08007=cursor.getString(cursor.getColumnIndex("t07007")); }
                String t08008="";
                if(cursor.getString(cursor.getColumnIndex("t07008"))!=null){ t08008=cursor.getString(cursor.getColumnIndex("t07008")); }
                String t08009="";
                if(cursor.getString(cursor.getColumnIndex("t07009"))!=null){ t08009=cursor.getString(cursor.getColumnIndex("t07009")); }
                String t08010="";
                if(cursor.getString(cursor.getColumnIndex("t07010"))!=null){ t08010=cursor.getString(cursor.getColumnIndex("t07010")); }
                String t08011="";
                if(cursor.getString(cursor.getColumnIndex("t07011"))!=null){ t08011=cursor.getString(cursor.getColumnIndex("t07011")); }
                String t08012="";
                if(cursor.getString(cursor.getColumnIndex("t07012"))!=null){ t08012=cursor.getString(cursor.getColumnIndex("t07012")); }
                String t08013="";
                if(cursor.getString(cursor.getColumnIndex("t07013"))!=null){ t08013=cursor.getString(cursor.getColumnIndex("t07013")); }
                String t08014="";
                if(cursor.getString(cursor.getColumnIndex("t07014"))!=null){ t08014=cursor.getString(cursor.getColumnIndex("t07014")); }
                String t08015="";
                if(cursor.getString(cursor.getColumnIndex("t07015"))!=null){ t08015=cursor.getString(cursor.getColumnIndex("t07015")); }
                String t08016="";
                if(cursor.getString(cursor.getColumnIndex("t07016"))!=null){ t08016=cursor.getString(cursor.getColumnIndex("t07016")); }
                String t08017="";
                if(cursor.getString(cursor.getColumnIndex("t07017"))!=null){ t08017=cursor.getString(cursor.getColumnIndex("t07017")); }
                String t08018="";
                if(cursor.getString(cursor.getColumnIndex("t07018"))!=null){ t08018=cursor.getString(cursor.getColumnIndex("t07018")); }
                String t08019="";
                if(cursor.getString(cursor.getColumnIndex("t07025"))!=null){ t08019=cursor.getString(cursor.getColumnIndex("t07025")); }
                String t08020="";
                if(cursor.getString(cursor.getColumnIndex("t07026"))!=null){ t08020=cursor.getString(cursor.getColumnIndex("t07026")); }
                String t08021="";
                if(cursor.getString(cursor.getColumnIndex("t07029"))!=null){ t08021=cursor.getString(cursor.getColumnIndex("t07029")); }
                String t08022="";
                if(cursor.getString(cursor.getColumnIndex("t07032"))!=null){ t08022=cursor.getString(cursor.getColumnIndex("t07032")); }
                String t08023="";
                if(cursor.getString(cursor.getColumnIndex("t08001"))!=null){ t08023=cursor.getString(cursor.getColumnIndex("t08001")); }
                String t08024="";
                if(cursor.getString(cursor.getColumnIndex("t08002"))!=null){ t08024=cursor.getString(cursor.getColumnIndex("t08002")); }
                String t08025="";
                if(cursor.getString(cursor.getColumnIndex("t08003"))!=null){ t08025=cursor.getString(cursor.getColumnIndex("t08003")); }
                String t08026="";
                if(cursor.getString(cursor.getColumnIndex("t02001"))!=null){ t08026=cursor.getString(cursor.getColumnIndex("t02001")); }
                String t08027="";
                if(cursor.getString(cursor.getColumnIndex("t08005"))!=null){ t08027=cursor.getString(cursor.getColumnIndex("t08005")); }
                String t08028="";
                if(cursor.getString(cursor.getColumnIndex("t08006"))!=null){ t08028=cursor.getString(cursor.getColumnIndex("t08006")); }
                String t08029="";
                if(cursor.getString(cursor.getColumnIndex("t08007"))!=null){ t08029=cursor.getString(cursor.getColumnIndex("t08007")); }
                String t08030="";
                if(cursor.getString(cursor.getColumnIndex("t02006"))!=null){ t08030=cursor.getString(cursor.getColumnIndex("t02006")); }
                String t08031="";
                if(cursor.getString(cursor.getColumnIndex("t02007"))!=null){ t08031=cursor.getString(cursor.getColumnIndex("t02007")); }
                String t08032="";
                if(cursor.getString(cursor.getColumnIndex("t02008"))!=null){ t08032=cursor.getString(cursor.getColumnIndex("t02008")); }
                String t08033="";
                if(cursor.getString(cursor.getColumnIndex("t02009"))!=null){ t08033=cursor.getString(cursor.getColumnIndex("t02009")); }
                String t08034="";
                if(cursor.getString(cursor.getColumnIndex("t02010"))!=null){ t08034=cursor.getString(cursor.getColumnIndex("t02010")); }
                String t08035="";
                if(cursor.getString(cursor.getColumnIndex("t02011"))!=null){ t08035=cursor.getString(cursor.getColumnIndex("t02011")); }
                String t08036="";
                if(cursor.getString(cursor.getColumnIndex("t02012"))!=null){ t08036=cursor.getString(cursor.getColumnIndex("t02012")); }
                String t08037="";
                if(cursor.getString(cursor.getColumnIndex("t02013"))!=null){ t08037=cursor.getString(cursor.getColumnIndex("t02013")); }
                String t08038="";
                if(cursor.getString(cursor.getColumnIndex("t02014"))!=null){ t08038=cursor.getString(cursor.getColumnIndex("t02014")); }
                String t08039="";
                if(cursor.getString(cursor.getColumnIndex("t02015"))!=null){ t08039=cursor.getString(cursor.getColumnIndex("t02015")); }
                String t08040="";
                if(cursor.getString(cursor.getColumnIndex("t02016"))!=null){ t08040=cursor.getString(cursor.getColumnIndex("t02016")); }
                String t08041="";
                if(cursor.getString(cursor.getColumnIndex("t08020"))!=null){ t08041=cursor.getString(cursor.getColumnIndex("t08020")); }
                String t08042="";
                if(cursor.getString(cursor.getColumnIndex("t02018"))!=null){ t08042=cursor.getString(cursor.getColumnIndex("t02018")); }
                String t08043="";
                if(cursor.getString(cursor.getColumnIndex("t08021"))!=null){ t08043=cursor.getString(cursor.getColumnIndex("t08021")); }
                String t08044="";
                if(cursor.getString(cursor.getColumnIndex("t08022"))!=null){ t08044=cursor.getString(cursor.getColumnIndex("t08022")); }
                String t08045="";
                if(cursor.getString(cursor.getColumnIndex("t08023"))!=null){ t08045=cursor.getString(cursor.getColumnIndex("t08023")); }
                String t08046="";
                if(cursor.getString(cursor.getColumnIndex("t08024"))!=null){ t08046=cursor.getString(cursor.getColumnIndex("t08024")); }
                String t08047="";
                if(cursor.getString(cursor.getColumnIndex("t08025"))!=null){ t08047=cursor.getString(cursor.getColumnIndex("t08025")); }
                String t08048="";
                if(cursor.getString(cursor.getColumnIndex("t08026"))!=null){ t08048=cursor.getString(cursor.getColumnIndex("t08026")); }
                String t08049="";
                if(cursor.getString(cursor.getColumnIndex("t08027"))!=null){ t08049=cursor.getString(cursor.getColumnIndex("t08027")); }
                String t08050="";
                if(cursor.getString(cursor.getColumnIndex("t08028"))!=null){ t08050=cursor.getString(cursor.getColumnIndex("t08028")); }
                String t08051="";
                if(cursor.getString(cursor.getColumnIndex("t08029"))!=null){ t08051=cursor.getString(cursor.getColumnIndex("t08029")); }
                //排除没有联系电话的零售客户
                if(t08005.equals("ls0000")&&!t08010.equals("null")||!t08005.equals("ls0000")){
                    //短信跟进时只保留有效格式的手机号码
                    if(SMSFollowUp){
                        // Rows are kept when the customer t07005 is not "ls0000", or is "ls0000"
                        // with a t07010 other than "null" (&& binds before ||). With SMSFollowUp
                        // on, only rows whose t07010 passes FlieSever.isPhone are added.
                        if(FlieSever.isPhone(t08010)){
                            persons.add(new Machine_03_18(
                                    t08000, t08001, t08002, t08003, t08004, t08005, t08006, t08007, t08008, t08009, t08010,
                                    t08011, t08012, t08013, t08014, t08015, t08016, t08017, t08018, t08019, t08020, t08021,
                                    t08022, t08023, t08024, t08025, t08026, t08027, t08028, t08029, t08030, t08031, t08032,
                                    t08033, t08034, t08035, t08036, t08037, t08038, t08039, t08040, t08041, t08042, t08043,
                                    t08044, t08045, t08046, t08047, t08048, t08049, t08050, t08051
                            ));
                        }
                    }else {
                        // With SMSFollowUp off, every row that passes the customer check is added.
                        persons.add(new Machine_03_18(
                                t08000, t08001, t08002, t08003, t08004, t08005, t08006, t08007, t08008, t08009, t08010,
                                t08011, t08012, t08013, t08014, t08015, t08016, t08017, t08018, t08019, t08020, t08021,
                                t08022, t08023, t08024, t08025, t08026, t08027, t08028, t08029, t08030, t08031, t08032,
                                t08033, t08034, t08035, t08036, t08037, t08038, t08039, t08040, t08041, t08042, t08043,
                                t08044, t08045, t08046, t08047, t08048, t08049, t08050, t08051
                        ));
                    }

                }
            }
            cursor.close();
            return persons;
        }catch (Exception e){
            // Any failure returns null instead of a partial list.
            return null;
        }
    }
    /**
     * 获取统计数据信息
     */
    public String Statistics_00( String StartDate,String EndDate,String UserId,String CompanyId) {
        // Returns three sections joined by "]": monthly sales, sales per t08011, and monthly sales
        // minus cost. Within a section, entries are joined by "[" and each is key|value, as in
        // "M1|120.0[M2|80.0"; only approved documents of the company count. The database is
        // obtained before the try, so a failure there is not caught.
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            //准备数据
            String SaleDateStart = StartDate;
            String SaleDateEnd = EndDate;
            String ReturnDateStart = StartDate;
            String ReturnDateEnd = EndDate;
            //判断时间是否为空
            if (!SaleDateStart.equals("null") && !SaleDateStart.equals("")) {
                // Both sides use the same year/month/day format, so the string comparison orders
                // by day.
                SaleDateStart = " and strftime('%Y/%m/%d',t07001) >= strftime('%Y/%m/%d','" + SaleDateStart + "')";
            } else {
                SaleDateStart = "";
            }
            if (!SaleDateEnd.equals("null") && !SaleDateEnd.equals("")) {
                SaleDateEnd = " and strftime('%Y/%m/%d',t07001) <= strftime('%Y/%m/%d','" + SaleDateEnd + "')";
            } else {
                SaleDateEnd = "";
            }
            if (!ReturnDateStart.equals("null") && !ReturnDateStart.equals("")) {
                ReturnDateStart = " and strftime('%Y/%m/%d',t17001) >= strftime('%Y/%m/%d','" + ReturnDateStart + "')";
            } else {
                ReturnDateStart = "";
            }
            if (!ReturnDateEnd.equals("null") && !ReturnDateEnd.equals("")) {
                ReturnDateEnd = " and strftime('%Y/%m/%d',t17001) <= strftime('%Y/%m/%d','" + ReturnDateEnd + "')";
            } else {
                ReturnDateEnd = "";
            }
            String result_00="";
            String result_01="";
            String result_02="";
            //按月销售额 0
            Cursor cursor =db.rawQuery("SELECT SaleMonth,(sum(t08007*t08021)) as Amount FROM (SELECT substr(t07001, 1, 7) AS SaleMonth,t08007,t08021 FROM dsmc_t08 LEFT JOIN dsmc_t07 ON t08000=t07000 where t08028='"+CompanyId+"' and t07002='审核通过'"+ SaleDateStart + SaleDateEnd + ") as tb_00 GROUP BY SaleMonth",null);
            while (cursor.moveToNext()) {
                // The first entry has no leading separator and later ones are prefixed with "[";
                // amounts pass through Double.parseDouble, so 120 prints as "120.0".
                if(result_00.equals("") ){
                    result_00 = cursor.getString(cursor.getColumnIndex("SaleMonth"))
                            + "|" + Double.parseDouble(cursor.getString(cursor.getColumnIndex("Amount")));
                }else{
                    result_00 +=  "[" + cursor.getString(cursor.getColumnIndex("SaleMonth"))
                            + "|" + Double.parseDouble(cursor.getString(cursor.getColumnIndex("Amount")));
                }
            }
            cursor.close();
            //商品饼状图表 1
            cursor =db.rawQuery("SELECT t08011 as classify,(sum(t08007*t08021)) as amount FROM dsmc_t08 LEFT JOIN dsmc_t07 ON t08000=t07000 where t08028='"+CompanyId+"' and t07002='审核通过'"+ SaleDateStart + SaleDateEnd + " GROUP BY t08011 order by amount desc",null);
            while (cursor.moveToNext()) {
                if(result_01.equals("") ){
                    result_01 = cursor.getString(cursor.getColumnIndex("classify"))
                            + "|" + Double.parseDouble(cursor.getString(cursor.getColumnIndex("amount")));
                }else{
                    result_01 +=  "[" + cursor.getString(cursor.getColumnIndex("classify"))
                            + "|" + Double.parseDouble(cursor.getString(cursor.getColumnIndex("amount")));
                }
            }
            cursor.close();
            //按月毛利润（销售额 - 成本）2
            cursor =db.rawQuery("SELECT SaleMonth,sum(t08007*t08021) as amount00,sum(t06006*t08021) as amount01 FROM (SELECT * FROM(SELECT *,substr(t07001, 1, 7) AS SaleMonth FROM dsmc_t08 LEFT JOIN dsmc_t07 ON t08000=t07000 where t08028='"+CompanyId+"' and t07002='审核通过'"+ SaleDateStart + SaleDateEnd + ") tb_00 LEFT JOIN dsmc_t06 ON tb_00.t08029=t06001) tb_01 GROUP BY SaleMonth",null);
            while (cursor.moveToNext()) {
                double amount01=cursor.isNull(cursor.getColumnIndex("amount01"))?0:Double.parseDouble(cursor.getString(cursor.getColumnIndex("amount01")));
                if(result_02.equals("") ){
                    result_02 = cursor.getString(cursor.getColumnIndex("SaleMonth"))
                            + "|" + (Double.parseDouble(cursor.getString(cursor.getColumnIndex("amount00")))-amount01);
                }else{
                    result_02 +=  "[" + cursor.getString(cursor.getColumnIndex("SaleMonth"))
                            + "|" + (Double.parseDouble(cursor.getString(cursor.getColumnIndex("amount00")))-amount01);
                }
            }
            cursor.close();
            // Empty sections become "null", so the result always has three "]"-separated parts,
            // matching the error result below.
            if(result_00.equals("")){result_00="null";}
            if(result_01.equals("")){result_01="null";}
            if(result_02.equals("")){result_02="null";}
            return result_00+"]"+result_01+"]"+result_02;
        } catch (Exception e) {
            // Any failure collapses to three "null" sections, the same shape callers parse on
            // success.
            return "null]null]null";
        }
    }

}
