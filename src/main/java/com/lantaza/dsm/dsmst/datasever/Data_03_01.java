/*
 * Keeps order documents in a local SQLite database: one header row per order in dsmc_t11 and one
 * line row per item in dsmc_t12. t11_01_00 builds a new order by copying every dsmc_t04 row that
 * matches a supplier and company into a line. t11_03_01 moves an order's status through a fixed
 * transition table and, on approval or reversal, writes line quantities back into dsmc_t04. Reads
 * go through t11_04_00 or t11_04_01 for headers, and both attach lines via t12_04_00. Missing
 * header values are stored as the literal text "null" rather than SQL NULL, and every filter tests
 * for that text.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;

import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_01_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_01_list;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//订单

public class Data_03_01 {
    /**
     * Source of every database handle used below; each method asks it for its own readable or
     * writable handle on each call.
     */
    private DataHelper dbOpenHelper;                //数据库
    Context context;

    /**
     * Only builds the helper here; no database is opened until a method first asks for a handle.
     */
    public Data_03_01(Context context){
        dbOpenHelper = new DataHelper(context);
        this.context = context;
    }

    //订单新增（t11_01_00）
    //存储订单（返回订单id，无数据返回null）
    public String t11_01_00(String[] t11){
        // Input must have at least 17 slots, but only indexes 3, 7, 8, 15 and 16 are read. Returns
        // the new order id, or null when no dsmc_t04 row matches the supplier and company; in that
        // case nothing is written. Each matching t04 row becomes exactly one dsmc_t12 line under
        // the new id.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        //获取当前时间
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        // Day-only form goes into t11001, which t11_04_00 compares by calendar day and t12_04_01
        // receives as its start date.
        String NowDate = df1.format(new Date());
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Minute-precision form is the creation time in t11004.
        String NowTime = df2.format(new Date());
        //订单添加获取属性值
        String[] temp00 = new String[17];
        // Placeholder only; it is replaced by the generated id before the insert.
        temp00[ 0] = "null";        //订单id
        temp00[ 1] = NowDate;       //订单日期
        // Every new order starts in this state, and t11_03_01 accepts only the "提交" operation from
        // it.
        temp00[ 2] = "保存单据";    //订单状态  （保存单据，审核通过,审核不通过,待审核）
        temp00[ 3] = t11[3];        //制单人"
        temp00[ 4] = NowTime;       //制单时间
        temp00[ 5] = "null";        //审核人
        temp00[ 6] = "null";        //审核时间
        temp00[ 7] = t11[7];        //供应商id
        temp00[ 8] = t11[8];        //供应商名称
        // Total starts at "0", and no method in this class recomputes it.
        temp00[ 9] = "0";           //订单总数
        temp00[10] = "null";        //货品id
        temp00[11] = "null";        //货品名称
        temp00[12] = "null";        //规格名称
        temp00[13] = "null";        //单位名称
        temp00[14] = "null";        //库位名称
        temp00[15] = t11[15];       //库位id
        temp00[16] = t11[16];       //公司id

        //空字符串替换为null
        for (int i0 = 0; i0 < 17; i0++){
            // Precondition: the five copied input elements must be non-null, because equals is
            // called on every slot. For example, an empty t11[8] is stored as the text "null".
            if (temp00[i0].equals("")){
                temp00[i0] = "null";
            }
        }

        // Matches stock rows on t04023 = the supplier id from slot 7 and t04030 = the company id.
        // A blank input has already become "null", so it only matches rows that store that text.
        Cursor cursor04 = db.rawQuery("select * from dsmc_t04 where t04023=? and t04030=? order by t04_id asc", new String[]{temp00[7], temp00[16]});
        // With no matching rows, the method skips the header insert entirely and falls through to
        // return null.
        if (cursor04.getCount() != 0){
            //自动获取订单ID
            Cursor cursor11 = db.rawQuery("select * from dsmc_t11 order by t11_id desc",null);
            // New id is the t11000 of the row with the highest t11_id, plus one. For example,
            // "110007" gives "110008". An empty table falls back to "110000".
            if (cursor11.getCount() == 0){
                temp00[0] = "110000";
            }else {
                if (cursor11.moveToFirst()) {
                    // Appending "" turns an SQL NULL into the string "null", so the check below
                    // catches both NULL and the stored "null" text. A non-numeric value makes
                    // Integer.valueOf throw NumberFormatException, which this method does not
                    // catch.
                    String t11000 = cursor11.getString(cursor11.getColumnIndex("t11000")) + "";
                    if (t11000.equals("null")){
                        temp00[0] = "110000";
                    }else {
                        temp00[0] = ((Integer.valueOf(t11000))+1)+"";
                    }
                }else {
                    temp00[0] = "110000";
                }
            }
            // Closed before the insert, because only the computed id is needed.
            cursor11.close();
            //添加订单
            db.execSQL("INSERT INTO dsmc_t11(t11000,t11001,t11002,t11003,t11004,t11005,t11006,t11007,t11008,t11009,t11010,t11011,t11012,t11013,t11014,t11015,t11016)" +
                    "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{temp00[0], temp00[1], temp00[2], temp00[3], temp00[4], temp00[5], temp00[6], temp00[7], temp00[8], temp00[9], temp00[10], temp00[11], temp00[12], temp00[13], temp00[14], temp00[15], temp00[16]});
            //添加订单详情
            while (cursor04.moveToNext()) {
                // Every line carries the header id in t12000; the reads and deletes in this class
                // join a line to its order through this value.
                String t12000 = temp00[0];        //订单id
                String t12002 = "";
                // Unlike the header, a NULL column in a line becomes an empty string, not the text
                // "null".
                if (cursor04.getString(cursor04.getColumnIndex("t04003")) != null){
                    t12002 = cursor04.getString(cursor04.getColumnIndex("t04003"));       //分类id
                }
                String t12003 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04004")) != null){
                    t12003 = cursor04.getString(cursor04.getColumnIndex("t04004"));       //分类名称
                }
                String t12004 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04005")) != null){
                    t12004 = cursor04.getString(cursor04.getColumnIndex("t04005"));       //品牌id
                }
                String t12005 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04006")) != null){
                    t12005 = cursor04.getString(cursor04.getColumnIndex("t04006"));       //品牌名称
                }
                String t12006 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04007")) != null){
                    t12006 = cursor04.getString(cursor04.getColumnIndex("t04007"));       //型号id
                }
                String t12007 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04008")) != null){
                    t12007 = cursor04.getString(cursor04.getColumnIndex("t04008"));       //型号名称
                }
                String t12008 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04009")) != null){
                    t12008 = cursor04.getString(cursor04.getColumnIndex("t04009"));       //物品id
                }
                String t12009 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04010")) != null){
                    t12009 = cursor04.getString(cursor04.getColumnIndex("t04010"));       //物品名称
                }
                String t12010 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04011")) != null){
                    t12010 = cursor04.getString(cursor04.getColumnIndex("t04011"));       //条码/EPC
                }
                String t12011 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04012")) != null){
                    t12011 = cursor04.getString(cursor04.getColumnIndex("t04012"));       //库位id
                }
                String t12012 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04013")) != null){
                    t12012 = cursor04.getString(cursor04.getColumnIndex("t04013"));       //库位名称
                }
                String t12013 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04014")) != null){
                    t12013 = cursor04.getString(cursor04.getColumnIndex("t04014"));       //规格id
                }
                String t12014 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04015")) != null){
                    t12014 = cursor04.getString(cursor04.getColumnIndex("t04015"));       //规格名称
                }
                String t12015 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04016")) != null){
                    t12015 = cursor04.getString(cursor04.getColumnIndex("t04016"));       //单位id
                }
                String t12016 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04017")) != null){
                    t12016 = cursor04.getString(cursor04.getColumnIndex("t04017"));       //单位名称
                }
                String t12017 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04018")) != null){
                    t12017 = cursor04.getString(cursor04.getColumnIndex("t04018"));       //计算单位
                }
                String t12018 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04020")) != null){
                    t12018 = cursor04.getString(cursor04.getColumnIndex("t04020"));       //保质期天数
                }
                String t12019 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04025")) != null){
                    // The t04025 value is kept in t12019; a reversal in t11_03_01 writes it back
                    // into dsmc_t04.
                    t12019 = cursor04.getString(cursor04.getColumnIndex("t04025"));       //SQL日期TEXT (数量-已经入库总数)
                }
                // Actual quantity starts at "0". t12_03_00 sets it later, and approval copies it
                // into dsmc_t04.
                String t12020 = "0";        //剩余数量 0
                String t12021 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04022")) != null){
                    t12021 = cursor04.getString(cursor04.getColumnIndex("t04022"));       //保质期（年-月-日）
                }
                String t12022 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04031")) != null){
                    // t12022 keeps t04031. t11_03_01 uses this value, together with the company
                    // id, to find the stock row it updates.
                    t12022 = cursor04.getString(cursor04.getColumnIndex("t04031"));       //物品详情id
                }
                String t12023 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04030")) != null){
                    t12023 = cursor04.getString(cursor04.getColumnIndex("t04030"));       //公司id
                }
                String t12024 = "";
                if (cursor04.getString(cursor04.getColumnIndex("t04033")) != null){
                    t12024 = cursor04.getString(cursor04.getColumnIndex("t04033"));       //物品详情批次
                }

                //添加订单详情
                //订单序号下载
                String t12001 ;        //订单序号
                // Sequence comes from the whole table, not from this order, and it is re-read on
                // every pass. Each insert is therefore seen by the next pass. For example, a last
                // value of "120004" gives this order's lines "120005", "120006", and so on.
                Cursor cursor12 = db.rawQuery("select * from dsmc_t12 order by t12_id desc", null);
                if (cursor12.getCount() == 0){
                    t12001 = "120000";
                }else {
                    if (cursor12.moveToFirst()) {
                        // Same NULL-to-"null" trick as the header id. An empty table or a "null"
                        // value restarts the sequence at "120000".
                        t12001 = (cursor12.getString(cursor12.getColumnIndex("t12001")))+"";
                        if (t12001.equals("null")){
                            t12001 = "120000";
                        }else {
                            t12001 = ((Integer.valueOf(t12001))+1)+"";
                        }
                    }else{
                        t12001 = "120000";
                    }
                }
                // Closed before the insert, so the next loop pass reads a fresh cursor that
                // includes this line.
                cursor12.close();

                //保存订单详情
                db.execSQL("INSERT INTO dsmc_t12(t12000, t12001, t12002, t12003, t12004, t12005, t12006, t12007, t12008, t12009, t12010, t12011, t12012, t12013, t12014, t12015, t12016, t12017, t12018, t12019, t12020, t12021, t12022, t12023, t12024)" +
                                "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{t12000, t12001, t12002, t12003, t12004, t12005, t12006, t12007, t12008, t12009, t12010, t12011, t12012, t12013, t12014, t12015, t12016, t12017, t12018, t12019, t12020, t12021, t12022, t12023, t12024});
            }
            // Matched-rows branch: every line has been inserted, so the caller receives the new
            // header id.
            cursor04.close();
            return temp00[0];
        }
        // Reached only when no stock row matched; nothing was inserted.
        cursor04.close();
        return null;
    }

    //订单删除（t11_02_00）
    //删除订单
    public void t11_02_00(String t11000, String t11016){
        // Removes the header first and then all of its lines. Both statements are limited to the
        // given company, so the same id under another company is untouched. An id that does not
        // exist is a silent no-op.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        //删除订单
        db.execSQL("delete from dsmc_t11 where t11000=? and t11016=?", new Object[]{t11000, t11016});
        //删除订单详情
        db.execSQL("delete from dsmc_t12 where t12000=? and t12023=?", new Object[]{t11000, t11016});
    }

    //订单修改（t11_03_01）
    //提交，审核，反审核
    public String t11_03_01(String[] t11){
        // Needs at least 6 slots. Any exception, including a missing order, is returned as its
        // message text instead of being thrown. Callers therefore compare the result against "成功",
        // "库存变化" or "请求失败".
        try {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            //获取当前时间
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // This minute-precision timestamp becomes the approval time in t11006; only the
            // approval branch uses it.
            String NowDate = df1.format(new Date());
            //订单添加获取属性值
            // t11 0 DocumentId,1 OperationType,2 EmployeeId,3 EmployeeName,4 CompanyId,5 WarehouseId
            for (int i0 = 0; i0 < 6; i0++){
                // Precondition: the first six elements must be non-null. A blank warehouse becomes
                // "null", which t12_04_00 treats as no filter, so every line of the order is then
                // processed.
                if (t11[i0].equals("")){
                    t11[i0] = "null";
                }
            }
            String DocumentId = t11[0];                             //订单id
            String Operation = t11[1];                              //操作类型
            String UserId = t11[2];                                 //用户id
            String UserName = t11[3];                               //用户名称
            String CompanyId = t11[4];                              //公司id
            String WarehousePosition = t11[5];                      //仓库位置id

            //返回新的状态码，订单信息，订单详情信息
            Machine_03_01_list array00 = t11_04_01(DocumentId, WarehousePosition, CompanyId);
            // Key is the current status, an underscore, then the operation. For example, "待审核"
            // with "审核" gives "待审核_审核", which maps to "审核通过". If t11_04_01 found no header, it
            // returns null and this line throws; the catch then returns the message.
            String state = array00.getT11002()+"_"+Operation;        //状态码
            // Lines come filtered by the warehouse argument, so only those lines are written back
            // to stock below.
            List<Machine_03_01_detail> array01 = array00.getDetail();

            // Fixed transition table: any pair not listed returns "请求失败" before anything is
            // written. For example, "保存单据_审核" is rejected because an order must be submitted
            // first.
            switch (state){
                case "保存单据_提交":
                    state = "待审核";
                    break;
                case "待审核_审核":                                         //审核
                    state = "审核通过";
                    break;
                case "待审核_反审核":
                    state = "审核不通过";
                    break;
                case "审核通过_反审核":
                    state = "审核不通过";
                    break;
                case "审核不通过_驳回":
                    state = "保存单据";
                    break;
                case "待审核_驳回":
                    state = "保存单据";
                    break;
                default:
                    return "请求失败";
            }

            // Approval branch: each line's t12020 overwrites both t04021 and t04025 of the stock
            // row whose t04031 equals the line's t12022. The header then records the approver as
            // name(id) and the time.
            if (state.equals("审核通过")){
                //审核
                //更新入库剩余货品数量
                for(int i0=0;i0<array01.size();i0++){
                    // Example: a line with t12020 "5" sets both stock columns of its matching row
                    // to "5". A line whose t12022 matches no stock row changes nothing.
                    db.execSQL("update dsmc_t04 set [t04021]=?,[t04025]=? where [t04031]=? and t04030=?",new String[]{array01.get(i0).getT12020(),array01.get(i0).getT12020(),array01.get(i0).getT12022(),array01.get(i0).getT12023()});
                }
                //更新订单状态
                db.execSQL("update dsmc_t11 set t11002=?,t11005=?,t11006=? where t11000=? and t11016=?", new Object[]{state, UserName+"("+UserId+")", NowDate, DocumentId, CompanyId});
                // Approval succeeded after the stock and header writes above.
                return "成功";
            }else if (state.equals("审核不通过") && Operation.equals("反审核")){
                //反审核
                //判断是否库位有变化
                if(t12_04_01(array00.getT11001(), array00.getT11007(), array00.getT11016())){
                    return "库存变化";
                }
                for(int i0=0;i0<array01.size();i0++){
                    // Restores t12019, the t04025 value captured when the order was created, into
                    // both stock columns.
                    db.execSQL("update dsmc_t04 set [t04021]=?,[t04025]=? where [t04031]=? and t04030=?",new String[]{array01.get(i0).getT12019(),array01.get(i0).getT12019(),array01.get(i0).getT12022(),array01.get(i0).getT12023()});
                }
                //更新订单状态
                db.execSQL("update dsmc_t11 set t11002=?,t11005=?,t11006=? where t11000=? and t11016=?", new Object[]{state, "null", "null", DocumentId, CompanyId});
                // Reversal finished: stock was restored and the status set without approver
                // details.
                return "成功";
            }else{
                //其他
                //更新订单状态
                db.execSQL("update dsmc_t11 set t11002=?,t11005=?,t11006=? where t11000=? and t11016=?", new Object[]{state, "null", "null", DocumentId, CompanyId});
                // Remaining transitions (submit, and both "驳回" cases) change only the status. They
                // clear the approver and approval time to the text "null".
                return "成功";
            }

        }catch (Exception e){
            // The message may be null for some exceptions, and that null is returned to the caller
            // unchanged.
            return e.getMessage();
        }
    }

    //单据查询（t11_04_00）
    //查询订单信息
    public List<Machine_03_01_list> t11_04_00(String[] t11){
        // Returns null on any exception, for example a null element in the six-slot input.
        // Otherwise it returns a list, which is empty when no header matches.
        List<Machine_03_01_list> array = null;
        try {
            //订单属性值获取
            // 0 CompanyId,1 DateStart,2 DateEnd,3 KeyWord,4 State,5 WarehousePosition
            String CompanyId = t11[0];
            String DateStart = t11[1];
            String DateEnd = t11[2];
            String KeyWord = t11[3];
            String State = t11[4];
            String WarehousePosition = t11[5];
            // List is created inside the try, so a failure before this point still yields null.
            array = new ArrayList<>();
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            //查询参数（按条件拼接顺序）
            List<String> args = new ArrayList<>();
            //KeyWord筛选
            String[] Arraykey = KeyWord.split(" ");                                                             //拆分key
            // Keyword is split on single spaces. Each token adds one group of four LIKE tests, and
            // the groups are joined with AND. Every token must therefore appear in the id, date,
            // status or creator. For example, "abc 12" gives 2 groups and 8 arguments.
            String KeyWordStr  = "and ((t11000 LIKE ?) OR (t11001 LIKE ?) OR (t11002 LIKE ?) OR (t11003 LIKE ?))";
            for(int i1=0;i1<4;i1++){
                // An empty keyword still yields one token "", so the pattern is "%%" and matches
                // any non-NULL value.
                args.add("%"+Arraykey[0]+"%");
            }
            for(int i0=1;i0<Arraykey.length;i0++){
                KeyWordStr += " and ((t11000 LIKE ?) OR (t11001 LIKE ?) OR (t11002 LIKE ?) OR (t11003 LIKE ?))";
                for(int i1=0;i1<4;i1++){
                    args.add("%"+Arraykey[i0]+"%");
                }
            }
            //时间范围
            if((DateStart.equals("")||DateStart.equals("null"))) {
                DateStart = "";
            }
            else{
                // Argument is queued before the variable is reused as its SQL fragment. Arguments
                // must be added in the same order as their placeholders appear in the final
                // string.
                args.add(DateStart);
                // Compares by calendar day, with both bounds inclusive.
                DateStart = " and strftime('%Y-%m-%d',t11001)>=strftime('%Y-%m-%d',?)";
            }
            if((DateEnd.equals("")||DateEnd.equals("null"))) {
                DateEnd = "";
            }
            else{
                args.add(DateEnd);
                DateEnd = " and strftime('%Y-%m-%d',t11001)<=strftime('%Y-%m-%d',?)";
            }
            //状态筛选
            if((State.equals("")||State.equals("null"))) {
                State = "";
            }
            else{
                args.add(State);
                State = " and t11002=?";
            }
            //公司筛选
            if((CompanyId.equals("")||CompanyId.equals("null"))) {
                // A blank or "null" company drops the company filter, so headers from every
                // company are listed.
                CompanyId = "";
            }
            else{
                args.add(CompanyId);
                CompanyId = " and t11016=?";
            }

            // Concatenation order here matches the order in which arguments were added: keywords,
            // start date, end date, status, company. "WHERE 1=1" lets every fragment begin with "
            // and".
            String AllStr = KeyWordStr + DateStart + DateEnd + State + CompanyId;

            //获取订单数据
            Cursor cursor = db.rawQuery("select * from dsmc_t11 WHERE 1=1 " + AllStr+ " order by t11_id asc", args.toArray(new String[0]));
            // NULL columns become empty strings, except the total, which defaults to "0".
            while (cursor.moveToNext()) {
                String t11000 = "";
                if (cursor.getString(cursor.getColumnIndex("t11000")) != null){
                    t11000 = cursor.getString(cursor.getColumnIndex("t11000"));        //订单id
                }
                String t11001 = "";
                if (cursor.getString(cursor.getColumnIndex("t11001")) != null){
                    t11001 = cursor.getString(cursor.getColumnIndex("t11001"));        //订单日期
                }
                String t11002 = "";
                if (cursor.getString(cursor.getColumnIndex("t11002")) != null){
                    t11002 = cursor.getString(cursor.getColumnIndex("t11002"));        //订单状态
                }
                String t11003 = "";
                if (cursor.getString(cursor.getColumnIndex("t11003")) != null){
                    t11003 = cursor.getString(cursor.getColumnIndex("t11003"));        //制单人"
                }
                String t11004 = "";
                if (cursor.getString(cursor.getColumnIndex("t11004")) != null){
                    t11004 = cursor.getString(cursor.getColumnIndex("t11004"));        //制单时间
                }
                String t11005 = "";
                if (cursor.getString(cursor.getColumnIndex("t11005")) != null){
                    t11005 = cursor.getString(cursor.getColumnIndex("t11005"));        //审核人
                }
                String t11006 = "";
                if (cursor.getString(cursor.getColumnIndex("t11006")) != null){
                    t11006 = cursor.getString(cursor.getColumnIndex("t11006"));        //审核时间
                }
                String t11007 = "";
                if (cursor.getString(cursor.getColumnIndex("t11007")) != null){
                    t11007 = cursor.getString(cursor.getColumnIndex("t11007"));        //库位id
                }
                String t11008 = "";
                if (cursor.getString(cursor.getColumnIndex("t11008")) != null){
                    t11008 = cursor.getString(cursor.getColumnIndex("t11008"));        //库位名称
                }
                // Total defaults to "0" so that callers always get a number-like string when the
                // column is NULL.
                String t11009 = "0";        //订单总数
                if (cursor.getString(cursor.getColumnIndex("t11009")) != null){
                    t11009 = cursor.getString(cursor.getColumnIndex("t11009"));        //订单总数
                }
                String t11010 = "";
                if (cursor.getString(cursor.getColumnIndex("t11010")) != null){
                    t11010 = cursor.getString(cursor.getColumnIndex("t11010"));        //货品id
                }
                String t11011 = "";
                if (cursor.getString(cursor.getColumnIndex("t11011")) != null){
                    t11011 = cursor.getString(cursor.getColumnIndex("t11011"));        //货品名称
                }
                String t11012 = "";
                if (cursor.getString(cursor.getColumnIndex("t11012")) != null){
                    t11012 = cursor.getString(cursor.getColumnIndex("t11012"));        //规格名称
                }
                String t11013 = "";
                if (cursor.getString(cursor.getColumnIndex("t11013")) != null){
                    t11013 = cursor.getString(cursor.getColumnIndex("t11013"));        //单位名称
                }
                String t11014 = "";
                if (cursor.getString(cursor.getColumnIndex("t11014")) != null) {
                    t11014 = cursor.getString(cursor.getColumnIndex("t11014"));        //库位名称
                }
                String t11015 = "";
                if (cursor.getString(cursor.getColumnIndex("t11015")) != null){
                    t11015 = cursor.getString(cursor.getColumnIndex("t11015"));        //库位id
                }
                String t11016 = "";
                if (cursor.getString(cursor.getColumnIndex("t11016")) != null){
                    t11016 = cursor.getString(cursor.getColumnIndex("t11016"));        //公司id
                }

                // One extra query per header. The lines are filtered by WarehousePosition, and
                // they may be null if t12_04_00 failed.
                List<Machine_03_01_detail> array01 = t12_04_00(t11000, WarehousePosition);

                array.add(new Machine_03_01_list(t11000, t11001, t11002, t11003, t11004, t11005, t11006, t11007, t11008, t11009, t11010, t11011, t11012, t11013, t11014, t11015, t11016, array01));
            }
            cursor.close();
        }catch (Exception e){
            return null;
        }
        return array;
    }

    //详情查询（t11_04_01）
    //查询订单明细信息
    public Machine_03_01_list t11_04_01(String t11000, String WarehousePosition, String t11016){
        // Returns null when no header matches both the id and the company. Unlike t11_04_00, NULL
        // columns are passed through as null here.
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Machine_03_01_list array01 = null;
        // Company restricts only the header lookup; the lines below are fetched by order id and
        // warehouse alone.
        Cursor cursor = db.rawQuery("select * from dsmc_t11 where t11000=? and t11016=?", new String[]{t11000, t11016});
        if (cursor.moveToFirst()) {
            String[] t11 = new String[17];
            t11[0] = cursor.getString(cursor.getColumnIndex("t11000"));        //订单id
            t11[1] = cursor.getString(cursor.getColumnIndex("t11001"));        //订单日期
            t11[2] = cursor.getString(cursor.getColumnIndex("t11002"));        //订单状态
            t11[3] = cursor.getString(cursor.getColumnIndex("t11003"));        //制单人"
            t11[4] = cursor.getString(cursor.getColumnIndex("t11004"));        //制单时间
            t11[5] = cursor.getString(cursor.getColumnIndex("t11005"));        //审核人
            t11[6] = cursor.getString(cursor.getColumnIndex("t11006"));        //审核时间
            t11[7] = cursor.getString(cursor.getColumnIndex("t11007"));        //供应商id
            t11[8] = cursor.getString(cursor.getColumnIndex("t11008"));        //供应商名称
            t11[9] = cursor.getString(cursor.getColumnIndex("t11009"));        //订单总数
            t11[10] = cursor.getString(cursor.getColumnIndex("t11010"));        //货品id
            t11[11] = cursor.getString(cursor.getColumnIndex("t11011"));        //货品名称
            t11[12] = cursor.getString(cursor.getColumnIndex("t11012"));        //规格名称
            t11[13] = cursor.getString(cursor.getColumnIndex("t11013"));        //单位名称
            t11[14] = cursor.getString(cursor.getColumnIndex("t11014"));        //库位名称
            t11[15] = cursor.getString(cursor.getColumnIndex("t11015"));        //库位id
            t11[16] = cursor.getString(cursor.getColumnIndex("t11016"));        //公司id

            // A blank or "null" warehouse returns every line of the order.
            List<Machine_03_01_detail> t12 = t12_04_00(t11[0], WarehousePosition);

            //返回信息
            array01 = new Machine_03_01_list(t11[0], t11[1], t11[2], t11[3], t11[4], t11[5], t11[6], t11[7], t11[8], t11[9], t11[10], t11[11], t11[12], t11[13], t11[14], t11[15], t11[16], t12);
        }
        cursor.close();
        return array01;
    }


    //删除详情（t12_02_00）
    //删除某个订单详情
    public void t12_02_00(String t12000,String t12001, String t12027){
        // Deletes only the line matching all three values; no match is a silent no-op. The header
        // total is not touched.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        //删除订单详情
        db.execSQL("delete from dsmc_t12 where t12000=? and t12001=? and t12027=?", new Object[]{t12000, t12001, t12027});
    }

    //详情修改（t12_03_00）
    //修改订单明细信息
    public void t12_03_00(String[] t12){
        //订单属性值获取
        String[] temp00 = new String[25];
        // Only slots 0, 1, 20 and 23 are read, so the input needs at least 24 elements. The other
        // slots of temp00 stay null and are never used.
        temp00[0] = t12[0];                             //订单id
        temp00[1] = t12[1];                             //订单序号
        temp00[20] = t12[20];                           //物品数量
        temp00[23] = t12[23];                           //公司id

        //修改
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // Sets the actual quantity that a later approval copies into dsmc_t04; lines are matched
        // by order id, sequence and company.
        db.execSQL("update dsmc_t12 set t12020=? where t12000=? and t12001=? and t12023=?", new Object[]{temp00[20],temp00[0], temp00[1], temp00[23]});
    }

    //订单详情查询（t12_04_00）
    //查询订单明细信息
    public List<Machine_03_01_detail> t12_04_00(String t12000Str, String WarehousePosition){
        // Returns null on any exception, for example a null WarehousePosition. Otherwise it
        // returns a list that may be empty. A null order id becomes the text "null" through
        // String.valueOf, so it matches only rows that store that text.
        List<Machine_03_01_detail> array = null;
        try {
            List<String> args = new ArrayList<>();
            args.add(String.valueOf(t12000Str));
            //库位筛选
            if((WarehousePosition.equals("")||WarehousePosition.equals("null"))) {
                WarehousePosition = "";
            }
            else{
                args.add(WarehousePosition);
                WarehousePosition = " and t12011=?";
            }

            array = new ArrayList<>();
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            // Placeholder order is order id, then warehouse, which matches the order of the
            // argument list.
            Cursor cursor = db.rawQuery("select * from dsmc_t12 WHERE t12000= ?" + WarehousePosition + " order by t12_id asc", args.toArray(new String[0]));
            while (cursor.moveToNext()) {
                String t12000 = "";
                if (cursor.getString(cursor.getColumnIndex("t12000")) != null){
                    t12000 = cursor.getString(cursor.getColumnIndex("t12000"));        //订单id
                }
                String t12001 = "";
                if (cursor.getString(cursor.getColumnIndex("t12001")) != null){
                    t12001 = cursor.getString(cursor.getColumnIndex("t12001"));        //订单序号
                }
                String t12002 = "";
                if (cursor.getString(cursor.getColumnIndex("t12002")) != null){
                    t12002 = cursor.getString(cursor.getColumnIndex("t12002"));        //分类id
                }
                String t12003 = "";
                if (cursor.getString(cursor.getColumnIndex("t12003")) != null){
                    t12003 = cursor.getString(cursor.getColumnIndex("t12003"));        //分类名称
                }
                String t12004 = "";
                if (cursor.getString(cursor.getColumnIndex("t12004")) != null){
                    t12004 = cursor.getString(cursor.getColumnIndex("t12004"));        //品牌id
                }
                String t12005 = "";
                if (cursor.getString(cursor.getColumnIndex("t12005")) != null){
                    t12005 = cursor.getString(cursor.getColumnIndex("t12005"));        //品牌名称
                }
                String t12006 = "";
                if (cursor.getString(cursor.getColumnIndex("t12006")) != null){
                    t12006 = cursor.getString(cursor.getColumnIndex("t12006"));        //型号id
                }
                String t12007 = "";
                if (cursor.getString(cursor.getColumnIndex("t12007")) != null){
                    t12007 = cursor.getString(cursor.getColumnIndex("t12007"));        //物品型号
                }
                String t12008 = "";
                if (cursor.getString(cursor.getColumnIndex("t12008")) != null){
                    t12008 = cursor.getString(cursor.getColumnIndex("t12008"));        //物品id
                }
                String t12009 = "";
                if (cursor.getString(cursor.getColumnIndex("t12009")) != null){
                    t12009 = cursor.getString(cursor.getColumnIndex("t12009"));        //物品名称
                }
                String t12010 = "";
                if (cursor.getString(cursor.getColumnIndex("t12010")) != null){
                    t12010 = cursor.getString(cursor.getColumnIndex("t12010"));        //条码/EPC
                }
                String t12011 = "";
                if (cursor.getString(cursor.getColumnIndex("t12011")) != null){
                    t12011 = cursor.getString(cursor.getColumnIndex("t12011"));        //库位id
                }
                String t12012 = "";
                if (cursor.getString(cursor.getColumnIndex("t12012")) != null){
                    t12012 = cursor.getString(cursor.getColumnIndex("t12012"));        //库位名称
                }
                String t12013 = "";
                if (cursor.getString(cursor.getColumnIndex("t12013")) != null){
                    t12013 = cursor.getString(cursor.getColumnIndex("t12013"));        //规格id
                }
                String t12014 = "";
                if (cursor.getString(cursor.getColumnIndex("t12014")) != null){
                    t12014 = cursor.getString(cursor.getColumnIndex("t12014"));        //规格名称
                }
                String t12015 = "";
                if (cursor.getString(cursor.getColumnIndex("t12015")) != null){
                    t12015 = cursor.getString(cursor.getColumnIndex("t12015"));        //单位id
                }
                String t12016 = "";
                if (cursor.getString(cursor.getColumnIndex("t12016")) != null){
                    t12016 = cursor.getString(cursor.getColumnIndex("t12016"));        //单位名称
                }
                String t12017 = "";
                if (cursor.getString(cursor.getColumnIndex("t12017")) != null){
                    t12017 = cursor.getString(cursor.getColumnIndex("t12017"));        //计量单位
                }
                String t12018 = "";
                if (cursor.getString(cursor.getColumnIndex("t12018")) != null){
                    t12018 = cursor.getString(cursor.getColumnIndex("t12018"));        //保质期天数
                }
                // Both quantities default to "0", so the writes in t11_03_01 never receive null
                // from a NULL column.
                String t12019 = "0";
                if (cursor.getString(cursor.getColumnIndex("t12019")) != null){
                    t12019 = cursor.getString(cursor.getColumnIndex("t12019"));        //货品数量（初始）
                }
                String t12020 = "0";
                if (cursor.getString(cursor.getColumnIndex("t12020")) != null){
                    t12020 = cursor.getString(cursor.getColumnIndex("t12020"));        //货品数量（实际）
                }
                String t12021 = "";
                if (cursor.getString(cursor.getColumnIndex("t12021")) != null){
                    t12021 = cursor.getString(cursor.getColumnIndex("t12021"));        //保质期（年-月-日)
                }
                String t12022 = "";
                if (cursor.getString(cursor.getColumnIndex("t12022")) != null){
                    t12022 = cursor.getString(cursor.getColumnIndex("t12022"));        //物品详情id
                }
                String t12023 = "";
                if (cursor.getString(cursor.getColumnIndex("t12023")) != null){
                    t12023 = cursor.getString(cursor.getColumnIndex("t12023"));        //公司id
                }
                String t12024 = "";
                if (cursor.getString(cursor.getColumnIndex("t12024")) != null){
                    t12024 = cursor.getString(cursor.getColumnIndex("t12024"));        //物品批次
                }

                array.add(new Machine_03_01_detail(t12000, t12001, t12002, t12003, t12004, t12005, t12006, t12007, t12008, t12009, t12010, t12011, t12012, t12013, t12014, t12015, t12016, t12017, t12018, t12019, t12020, t12021, t12022, t12023, t12024));

            }
            cursor.close();
        }catch (Exception e){
            return null;
        }
        return array;
    }

    //判断仓库占用（t12_04_01）
    //查询该日期之后仓库是否有出入库记录
    public boolean t12_04_01(String DateStart, String WarehouseId, String CompanyId){
        // Returns true when either join finds a row for the warehouse and company dated on or
        // after DateStart, compared by calendar day and inclusively. The argument order matches
        // the placeholders in both queries.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        String[] args = new String[]{String.valueOf(WarehouseId), String.valueOf(CompanyId), String.valueOf(DateStart)};
        //查询是否仓库有变化
        Cursor Cur05 = db.rawQuery("select * from dsmc_t06 LEFT JOIN dsmc_t05 ON (t06000=t05000) where t06022=? and t05031=? and (case when t05008='null' then 0 else (strftime('%Y-%m-%d',t05008)>=strftime('%Y-%m-%d',?)) end)",args);
        // One row is enough; the cursor is closed before the early return.
        if(Cur05.moveToFirst()){
            Cur05.close();
            return true;
        }
        Cur05.close();
        // Runs only when the first check found nothing. A date stored as the text "null" makes the
        // case expression 0, so that row never counts. Because of the WHERE filter on the joined
        // table, rows with no match on the right side are excluded.
        Cursor Cur07 = db.rawQuery("select * from dsmc_t08 LEFT JOIN dsmc_t07 ON (t08000=t07000) where t08023=? and t07033=? and (case when t07014='null' then 0 else (strftime('%Y-%m-%d',t07014)>=strftime('%Y-%m-%d',?)) end)",args);
        if(Cur07.moveToFirst()){
            Cur07.close();
            return true;
        }
        Cur07.close();

        // Neither join found a later movement, so a reversal may proceed.
        return false;
    }
}
