/*
 * Keeps documents in the local SQLite database: one header row per document in dsmc_t05,
 * identified by t05000 together with company t05031, and its lines in dsmc_t06, tied to the header
 * through t06000 and carrying their own t06001 and t06027. Inserts generate numeric ids from the
 * most recently inserted row of the target table (headers from 50000, lines from 60000, stock rows
 * from 40000) and store empty inputs as the text "null". t05_04_00 and t05_04_01 build
 * Machine_03_03_list objects and call t06_04_00 to attach Machine_03_03_detail lines. t05_03_01
 * moves a header through its states; on approval it copies every line into dsmc_t04 as a 采购入库 row,
 * and on 反审核 it removes those rows again if they are unchanged. Every method opens its own handle
 * from the one DataHelper.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;

import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_03_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_03_list;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Callers pass rows as positional String arrays. In most methods index i lines up with column
 * t05<i> or t06<i>; t05_01_00 uses its own layout, described at its start.
 */
public class Data_03_03 {
    /**
     * Created once in the constructor; every method gets a readable or writable SQLiteDatabase
     * from it per call.
     */
    private DataHelper dbOpenHelper;
    Context context;

    /**
     * The helper is built from the given context here, so an instance must exist before any read
     * or write.
     */
    public Data_03_03(Context context){
        dbOpenHelper = new DataHelper(context);
        this.context=context;
    }

    //新增
    public String t05_01_00(String[] t05){
        // Creates a header in dsmc_t05 plus exactly one line in dsmc_t06 from one flat array of at
        // least 36 entries, and returns the generated header id. Layout: t05[35] is the document
        // date, t05[1..3] fill t05003..t05005, t05[4..12] fill t05023..t05031, and t05[15..34]
        // feed the line row. t05[0] and t05[13] are not read. There is no try block, so any
        // exception reaches the caller.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

        // An empty date falls back to today as yyyy-MM-dd. A null entry would throw on equals, so
        // callers pass "" for "no date".
        String NowDate=t05[35];
        if(NowDate.equals("")){
            SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
            NowDate=dfDate.format(new Date());
        }
        SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // NowTime is the creation moment at minute precision and goes into t05006.
        String NowTime =dfTime.format(new Date());

        // Slot 2 starts every new document in state 保存单据, the only state from which t05_03_01
        // accepts 提交. Slots 7 to 22 hold the text "null", so auditor name t05007 and audit time
        // t05008 start unset.
        String[] temp00={"null",NowDate,"保存单据",t05[1],t05[2],t05[3],NowTime,"null","null","null","null","null","null","null","null","null","null","null","null","null","null","null","null",t05[4],t05[5],t05[6],t05[7],t05[8],t05[9],t05[10],t05[11],t05[12]};

        // Empty inputs are stored as the four-letter text "null", not SQL NULL. The id generators
        // below compare against that text, so keep the convention when adding columns.
        for(int i0=0;i0<32;i0++){
            if(temp00[i0].equals("")){
                temp00[i0]="null";
            }
        }

        // The next header id comes from the row with the highest t05_id, which is the most
        // recently inserted row, not from the largest t05000. An empty table or a stored "null"
        // gives 50000; otherwise the result is the last id plus one. For example, a newest t05000
        // of "50041" yields "50042".
        Cursor cursor = db.rawQuery("select * from dsmc_t05 order by t05_id desc", null);
        if(cursor.getCount()==0){
            temp00[0]="50000";
        }else {
            if(cursor.moveToFirst()){
                // String.valueOf turns a null from getString into the text "null", so an SQL NULL
                // id and a stored "null" both fall into the 50000 branch.
                String t05000=new StringBuilder(String.valueOf(cursor.getString(cursor.getColumnIndex("t05000")))).toString();
                if(t05000.equals("null")){
                    temp00[0]="50000";
                }else {
                    // A non-numeric stored id makes Integer.valueOf throw NumberFormatException,
                    // which propagates because this method has no catch.
                    temp00[0]=new StringBuilder(String.valueOf(Integer.valueOf(t05000)+1)).toString();
                }
            }else{
                temp00[0]="50000";
            }
        }
        cursor.close();

        // Binds all 32 slots in column order t05000..t05031. t05_id is not bound here, and it is
        // the ordering key the id lookup above reads on the next insert.
        db.execSQL("INSERT INTO dsmc_t05(t05000,t05001,t05002,t05003,t05004,t05005,t05006,t05007,t05008,t05009,t05010,t05011,t05012,t05013,t05014,t05015,t05016,t05017,t05018,t05019,t05020,t05021,t05022,t05023,t05024,t05025,t05026,t05027,t05028,t05029,t05030,t05031)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                ,new Object[]{temp00[0],temp00[1],temp00[2],temp00[3],temp00[4],temp00[5],temp00[6],temp00[7],temp00[8],temp00[9],temp00[10],temp00[11],temp00[12],temp00[13],temp00[14],
                temp00[15],temp00[16],temp00[17],temp00[18],temp00[19],temp00[20],temp00[21],temp00[22],temp00[23],temp00[24],temp00[25],temp00[26],temp00[27],temp00[28],temp00[29],temp00[30],temp00[31]});


        // The line reuses the new header id as t06000, so t06_04_00 and t05_02_00 can find it.
        // Slot 1 is copied from t05[14] but is replaced by the generated line id below, and slots
        // 13 to 18 are forced to "null". t05_02_00 removes this line only when t05[34] equals
        // t05[12], because it matches t06027 against the header's company value.
        String[] temp01={temp00[0],t05[14],t05[15],t05[16],t05[17],t05[18],t05[19],t05[20],t05[21],t05[22],t05[23],t05[24],t05[25],"null","null","null","null","null","null",t05[26],t05[27],t05[28],t05[29],t05[30],t05[31],t05[32],t05[33],t05[34]};
        for(int i0=0;i0<28;i0++){
            if(temp01[i0].equals("")) {
                temp01[i0] = "null";
            }
        }

        // Line ids follow the same rule as header ids but start at 60000. They come from
        // dsmc_t06's newest t06_id, so they are unique across all documents, not per document. For
        // example, if the newest line holds t06001 "60007", this line gets "60008".
        Cursor cursor01 = db.rawQuery("select * from dsmc_t06 order by t06_id desc", null);
        if(cursor01.getCount()==0){
            temp01[1]="60000";
        }else{
            if(cursor01.moveToFirst()){
                String t06001=new StringBuilder(String.valueOf(cursor01.getString(cursor01.getColumnIndex("t06001")))).toString();
                if(t06001.equals("null")){
                    temp01[1]="60000";
                }else {
                    temp01[1]=new StringBuilder(String.valueOf(Integer.valueOf(t06001)+1)).toString();
                }
            }else{
                temp01[1]="60000";
            }
        }
        cursor01.close();

        // The 28 bound values map one-to-one onto t06000..t06027.
        db.execSQL("INSERT INTO dsmc_t06(t06000,t06001,t06002,t06003,t06004,t06005,t06006,t06007,t06008,t06009,t06010,t06011,t06012,t06013,t06014,t06015,t06016,t06017,t06018,t06019,t06020,t06021,t06022,t06023,t06024,t06025,t06026,t06027)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                ,new Object[]{temp01[0],temp01[1],temp01[2],temp01[3],temp01[4],temp01[5],temp01[6],temp01[7],temp01[8],temp01[9],temp01[10],temp01[11],temp01[12],temp01[13],temp01[14],
                        temp01[15],temp01[16],temp01[17],temp01[18],temp01[19],temp01[20],temp01[21],temp01[22],temp01[23],temp01[24],temp01[25],temp01[26],temp01[27]});

        // The header id returned here is what later updates, state changes and deletes need,
        // together with the company id.
        return  temp00[0];
    }

    //新增
    public String t05_01_01(String[] t05){
        try{
            // Creates only a header row, from an array indexed like the table (column t05<i> at
            // index i) with at least 32 entries. t05[0] is overwritten by the generated id, t05[6]
            // is not read, and the creation time comes from the clock. No line is written; lines
            // are added with t06_01_01. Any exception, including a short array, is caught and its
            // message is returned in place of the id. Callers therefore cannot tell an id from an
            // error text by type alone.
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

            // An empty t05[1] falls back to today's date as yyyy-MM-dd, as in t05_01_00.
            String NowDate=t05[1];
            if(NowDate.equals("")){
                SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
                NowDate=dfDate.format(new Date());
            }
            SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String NowTime =dfTime.format(new Date());

            // Unlike t05_01_00, the state in t05[2] comes from the caller rather than being fixed
            // to 保存单据.
            String[] temp00={t05[0],NowDate,t05[2],t05[3],t05[4],t05[5],NowTime,t05[7],t05[8],t05[9],t05[10],t05[11],t05[12],t05[13],t05[14],t05[15],
                    t05[16],t05[17],t05[18],t05[19],t05[20],t05[21],t05[22],t05[23],t05[24],t05[25],t05[26],t05[27],t05[28],t05[29],t05[30],t05[31]};

            for(int i0=0;i0<32;i0++){
                if(temp00[i0].equals("")){
                    temp00[i0]="null";
                }
            }

            // Uses the same newest-row rule and 50000 start as t05_01_00, but without the "null"
            // test. A stored "null" or NULL id makes Integer.valueOf throw, and the catch turns
            // that into the returned message.
            Cursor cursor = db.rawQuery("select * from dsmc_t05 order by t05_id desc", null);
            if(cursor.getCount()==0){
                temp00[0]="50000";
            }else {
                if(cursor.moveToFirst()){
                    String t05000=new StringBuilder(String.valueOf(Integer.valueOf(cursor.getString(cursor.getColumnIndex("t05000")))+1)).toString();
                    temp00[0]=t05000;
                }else{
                    temp00[0]="50000";
                }
            }
            cursor.close();

            db.execSQL("insert into dsmc_t05(t05000,t05001,t05002,t05003,t05004,t05005,t05006,t05007,t05008,t05009,t05010,t05011,t05012,t05013,t05014,t05015,t05016,t05017,t05018,t05019,t05020,t05021,t05022,t05023,t05024,t05025,t05026,t05027,t05028,t05029,t05030,t05031)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    ,new String[]{temp00[0],temp00[1],temp00[2],temp00[3],temp00[4],temp00[5],temp00[6],temp00[7],temp00[8],temp00[9],temp00[10],temp00[11],temp00[12],temp00[13],temp00[14],temp00[15],
                    temp00[16],temp00[17],temp00[18],temp00[19],temp00[20],temp00[21],temp00[22],temp00[23],temp00[24],temp00[25],temp00[26],temp00[27],temp00[28],temp00[29],temp00[30],temp00[31]});

            return  temp00[0];
        }catch (Exception e){
            return  e.getMessage(); //失败
        }
    }

    //删除
    public void t05_02_00(String t05000,String t05031){
        // Deletes a whole document: the header matching id and company, then every line whose
        // t06000 and t06027 carry the same pair. dsmc_t04 rows written on approval are not touched
        // here.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

        db.execSQL("delete from dsmc_t05 where t05000=? and t05031=?",new Object[]{t05000,t05031});

        db.execSQL("delete from dsmc_t06 where t06000=? and t06027=?",new Object[]{t05000,t05031});
    }

    //更新
    public void t05_03_00(String[] t05){
        // Edits an existing header from an array indexed like the columns, with at least 32
        // non-null entries because each is checked with equals. Only the date t05001 and
        // t05003/t05004 change; t05000 and t05031 select the row, and the other slots are
        // normalized but not written. State changes go through t05_03_01 instead.
        String[] temp00={t05[0],t05[1],t05[2],t05[3],t05[4],t05[5],t05[6],t05[7],t05[8],t05[9],t05[10],t05[11],t05[12],t05[13],t05[14],t05[15],
                t05[16],t05[17],t05[18],t05[19],t05[20],t05[21],t05[22],t05[23],t05[24],t05[25],t05[26],t05[27],t05[28],t05[29],t05[30],t05[31]};

        for(int i0=0;i0<32;i0++){
            if(temp00[i0].equals("")){
                temp00[i0]="null";
            }
        }

        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // An empty input writes the text "null" into the column, the same convention as on insert.
        db.execSQL("update dsmc_t05 set t05001=?,t05003=?,t05004=? where t05000=? and t05031=?",new Object[]{temp00[1],temp00[3],temp00[4],temp00[0],temp00[31]});
    }

    //单据操作,审核
    public String t05_03_01(String[] t05){
        // Applies an operation to a document and returns a result word. The words are: 成功 on
        // success, 请求失败 for a pair not handled by the switch, 盘点中 while stocktaking is open, 已出库
        // when posted stock has moved, or an exception message. Input slots 0 to 4 hold the
        // document id, operation, user id, user name and company id.
        try{
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Despite its name, NowDate holds date and minute. It becomes both the audit time
            // t05008 and the dsmc_t04 column t04032.
            String NowDate =dfTime.format(new Date());

            String DocumentId=t05[0];   //单据id
            String Operation=t05[1];    //操作类型
            String UserId=t05[2];   //用户id
            String UserName=t05[3]; //用户名字
            String CompanyId=t05[4];    //公司id

            // If the id/company pair is unknown, array00 is null and the next line throws. The
            // catch then returns that exception's message.
            Machine_03_03_list array00=t05_04_01(DocumentId,CompanyId); //查找单据信息
            List<Machine_03_03_detail> array01=array00.getDetail();

            // The key joins the current state and the operation. For example, current 待审核 with
            // operation 审核 gives 待审核_审核, which moves to 审核通过.
            String state=array00.getT05002()+"_"+Operation;    //单据操作
            switch (state){
                case "保存单据_提交"://保存单据进入待审核
                    state="待审核";
                    break;
                case "待审核_反审核"://待审核进入审核不通过
                    state="审核不通过";
                    break;
                case "待审核_驳回"://待审核进入保存单据
                    state="保存单据";
                    break;
                case "待审核_审核"://待审核进入审核通过
                    state="审核通过";
                    break;
                case "审核通过_反审核"://审核进入审核不通过
                    state="审核不通过";
                    break;
                case "审核不通过_驳回"://审核不通过进入保存单据
                    state="保存单据";
                    break;
                default:
                    // Repeated operations also land here, such as 提交 on a document already in 待审核.
                    // They return without any write.
                    return "请求失败";
            }

            //判断单据未审核=>已审核
            if(state.equals("审核通过")){
                //经过盘点表查询是否全部审核通过
                Cursor InventoryBreak=db.rawQuery("select * from dsmc_t11 where t11002<>'审核通过'",null);
                // Approval is refused while any stocktaking row in dsmc_t11, of any company, has
                // t11002 other than 审核通过. Nothing has been written at this point.
                if(InventoryBreak.moveToFirst()){
                    InventoryBreak.close();
                    return "盘点中";
                }
                InventoryBreak.close();

                //经过入库表查询id
                int WareNo;
                // Warehouse entry numbers continue from t04031 of the newest dsmc_t04 row. The
                // start is 40000 when the table is empty or that value is "null" or NULL.
                Cursor cursor04 = db.rawQuery("select * from dsmc_t04 order by t04_id desc", null);
                if(cursor04.getCount()==0){
                    WareNo=40000;
                }else {
                    if(cursor04.moveToFirst()){
                        String t04031=new StringBuilder(String.valueOf(cursor04.getString(cursor04.getColumnIndex("t04031")))).toString();
                        if(t04031.equals("null")){
                            WareNo=40000;
                        }else{
                            // For example, a newest t04031 of "40010" gives WareNo 40011.
                            WareNo=Integer.valueOf(t04031)+1;
                        }
                    }else{
                        WareNo=40000;
                    }
                }

                cursor04.close();

                // Writes one dsmc_t04 row per line, tagged 采购入库, with t04002 set to the document
                // id and t04030 to the line's t06027, so the 反审核 branch can find the rows again.
                // Numbers are consecutive: with WareNo 40011 and three lines the rows get 40011,
                // 40012 and 40013. t04021 and t04025 both receive t06020 and t04026 starts at "0",
                // which is the untouched condition tested on 反审核. A document with no lines posts
                // nothing but is still approved.
                for(int i0=0;i0<array01.size();i0++){
                    db.execSQL("insert into dsmc_t04(t04000,t04001,t04002,t04003,t04004,t04005,t04006,t04007,t04008,t04009,t04010,t04011,t04012,t04013,t04014,t04015,t04016,t04017,t04018,t04019,t04020,t04021,t04022,t04023,t04024,t04025,t04026,t04027,t04028,t04029,t04030,t04031,t04032,t04033)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        ,new String[]{array01.get(i0).getT06001(),"采购入库",array01.get(i0).getT06000(),array01.get(i0).getT06002(),array01.get(i0).getT06003(),array01.get(i0).getT06004(),array01.get(i0).getT06005(),array01.get(i0).getT06006(),array01.get(i0).getT06007(),
                                array01.get(i0).getT06008(),array01.get(i0).getT06009(),array01.get(i0).getT06010(),array01.get(i0).getT06011(),array01.get(i0).getT06012(),array01.get(i0).getT06013(),array01.get(i0).getT06014(),
                                array01.get(i0).getT06015(),array01.get(i0).getT06016(),array01.get(i0).getT06017(),array01.get(i0).getT06018(),array01.get(i0).getT06019(),array01.get(i0).getT06020(),array01.get(i0).getT06021(),
                                array01.get(i0).getT06022(),array01.get(i0).getT06023(),array01.get(i0).getT06020(),"0","null","null",UserId,array01.get(i0).getT06027(),String.valueOf(WareNo+i0),NowDate,array01.get(i0).getT06001()});
                }

                // Runs only after the loop, so an exception during the inserts leaves the header
                // state as it was. t05007 records the approver as name(id); for example, name A
                // and id 7 give "A(7)".
                db.execSQL("update dsmc_t05 set t05002=?,t05007=?,t05008=? where t05000=? and t05031=?",new Object[]{state,UserName+"("+UserId+")",NowDate,DocumentId,CompanyId});

            }else if(state.equals("审核不通过") && Operation.equals("反审核")){

                //经过盘点表查询是否全部审核通过
                Cursor InventoryBreak=db.rawQuery("select * from dsmc_t11 where t11002<>'审核通过'",null);
                // Both 审核通过_反审核 and 待审核_反审核 reach this branch, since both end in 审核不通过. The same
                // stocktaking guard runs before any stock rows are removed.
                if(InventoryBreak.moveToFirst()){
                    InventoryBreak.close();
                    return "盘点中";
                }
                InventoryBreak.close();

                // A row counts as moved once t04021 no longer equals t04025 or t04026 is no longer
                // zero. If any row of this document and company has moved, nothing is deleted and
                // 已出库 is returned.
                Cursor cursor04_00=db.rawQuery("select * from dsmc_t04 where t04002=? and t04030=? and (t04021<>t04025 or t04026<>0)",new String[]{DocumentId,CompanyId});
                if(cursor04_00.getCount()>0){
                    cursor04_00.close();
                    return "已出库";    //出库了
                }
                cursor04_00.close();
                // Only when every row is untouched are all of this document's inbound rows
                // deleted. The header is then reset with auditor and time cleared to the text
                // "null".
                db.execSQL("delete from dsmc_t04 where t04002=? and t04030=?",new Object[]{DocumentId,CompanyId});

                db.execSQL("update dsmc_t05 set t05002=?,t05007=?,t05008=? where t05000=? and t05031=?",new Object[]{state,"null","null",DocumentId,CompanyId});
            }else{
                // 提交 and 驳回 moves land here. They rewrite only the state and clear the auditor
                // fields; dsmc_t04 is left alone.
                db.execSQL("update dsmc_t05 set t05002=?,t05007=?,t05008=? where t05000=? and t05031=?",new Object[]{state,"null","null",DocumentId,CompanyId});
            }

            return "成功";  //成功
        }catch (Exception e){
            return  e.getMessage(); //失败
        }
    }

    //查询
    public List<Machine_03_03_list> t05_04_00(String[] t05){
        // Searches headers by keyword, date range, state and company, and returns them newest
        // first with their lines attached. The input needs at least 6 entries. Any exception
        // returns null rather than a partial list.
        try{
            String CompanyId=t05[0];
            String DateStart=t05[1];
            String DateEnd=t05[2];
            String KeyWord=t05[3];
            String State=t05[4];
            String s=t05[5];

            List<Machine_03_03_list> list=new ArrayList<>();
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

            // The keyword is split on single spaces, and every term must appear in at least one of
            // t05000, t05001, t05002 or t05003. For example, "500 保存" produces two ANDed groups,
            // one per term. Single quotes are doubled because the terms are pasted into the SQL
            // text. An empty keyword becomes one empty term, LIKE '%%', which still drops rows
            // whose four columns are all NULL.
            String[] Arraykey=KeyWord.replace("'","''").split("\\ ");
            String KeyWordStr="and ((t05000 LIKE '%"+Arraykey[0]+"%') OR (t05001 LIKE '%"+Arraykey[0]+"%') OR (t05002 LIKE '%"+Arraykey[0]+"%') OR (t05003 LIKE '%"+Arraykey[0]+"%'))";
            for(int i0=1;i0<Arraykey.length;i0++){
                KeyWordStr=new StringBuilder(String.valueOf(KeyWordStr)).append(" and ((t05000 LIKE '%").append(Arraykey[i0]).append("%') OR (t05001 LIKE '%").append(Arraykey[i0]).append("%') OR (t05002 LIKE '%").append(Arraykey[i0]).append("%') OR (t05003 LIKE '%").append(Arraykey[i0]).append("%'))").toString();
            }

            // An empty or "null" filter is omitted from the WHERE clause rather than matched
            // literally.
            if(!DateStart.equals("") && !DateStart.equals("null")){
                // strftime reduces both sides to yyyy-MM-dd, so a stored value with a time part
                // still compares by day. Both bounds are inclusive.
                DateStart=" and strftime('%Y-%m-%d',t05001)>=strftime('%Y-%m-%d','"+DateStart.replace("'","''")+"')";
            }else{
                DateStart="";
            }

            if(!DateEnd.equals("") && !DateEnd.equals("null")){
                DateEnd=" and strftime('%Y-%m-%d',t05001)<=strftime('%Y-%m-%d','"+DateEnd.replace("'","''")+"')";
            }else{
                DateEnd="";
            }

            // State must match t05002 exactly, for example 待审核; there is no partial match.
            if(!State.equals("") && !State.equals("null")){
                State=" and t05002='"+State.replace("'","''")+"'";
            }else{
                State="";
            }

            // Company filtering is optional here. With an empty company, headers of every company
            // are returned.
            if(!CompanyId.equals("") && !CompanyId.equals("null")){
                CompanyId=" and t05031='"+CompanyId.replace("'","''")+"'";
            }else{
                CompanyId="";
            }

            String AllStr=KeyWordStr+DateStart+DateEnd+State+CompanyId;

            // WHERE 1=1 lets every built fragment begin with "and".
            Cursor cursor = db.rawQuery("select * from dsmc_t05 WHERE 1=1 "+AllStr+" order by t05_id desc", null);

            // SQL NULL columns become "" in the result, while the stored text "null" passes
            // through unchanged.
            while (cursor.moveToNext()){
                String t05000="";   //单据id
                if(cursor.getString(cursor.getColumnIndex("t05000"))!=null){
                    t05000=cursor.getString(cursor.getColumnIndex("t05000"));
                }

                String t05001="";   //日期
                if(cursor.getString(cursor.getColumnIndex("t05001"))!=null){
                    t05001=cursor.getString(cursor.getColumnIndex("t05001"));
                }

                String t05002="";   //状态
                if(cursor.getString(cursor.getColumnIndex("t05002"))!=null){
                    t05002=cursor.getString(cursor.getColumnIndex("t05002"));
                }

                String t05003="";   //供应商id
                if(cursor.getString(cursor.getColumnIndex("t05003"))!=null){
                    t05003=cursor.getString(cursor.getColumnIndex("t05003"));
                }

                String t05004="";   //供应商名字
                if(cursor.getString(cursor.getColumnIndex("t05004"))!=null){
                    t05004=cursor.getString(cursor.getColumnIndex("t05004"));
                }

                String t05005="";
                if(cursor.getString(cursor.getColumnIndex("t05005"))!=null){
                    t05005=cursor.getString(cursor.getColumnIndex("t05005"));
                }

                String t05006="";
                if(cursor.getString(cursor.getColumnIndex("t05006"))!=null){
                    t05006=cursor.getString(cursor.getColumnIndex("t05006"));
                }

                String t05007="";   //审核名字
                if(cursor.getString(cursor.getColumnIndex("t05007"))!=null){
                    t05007=cursor.getString(cursor.getColumnIndex("t05007"));
                }

                String t05008="";   //审核时间
                if(cursor.getString(cursor.getColumnIndex("t05008"))!=null){
                    t05008=cursor.getString(cursor.getColumnIndex("t05008"));
                }

                String t05009="";
                if(cursor.getString(cursor.getColumnIndex("t05009"))!=null){
                    t05009=cursor.getString(cursor.getColumnIndex("t05009"));
                }

                String t05010="";
                if(cursor.getString(cursor.getColumnIndex("t05010"))!=null){
                    t05010=cursor.getString(cursor.getColumnIndex("t05010"));
                }

                String t05011="";
                if(cursor.getString(cursor.getColumnIndex("t05011"))!=null){
                    t05011=cursor.getString(cursor.getColumnIndex("t05011"));
                }

                String t05012="";
                if(cursor.getString(cursor.getColumnIndex("t05012"))!=null){
                    t05012=cursor.getString(cursor.getColumnIndex("t05012"));
                }

                String t05013="";
                if(cursor.getString(cursor.getColumnIndex("t05013"))!=null){
                    t05013=cursor.getString(cursor.getColumnIndex("t05013"));
                }

                String t05014="";
                if(cursor.getString(cursor.getColumnIndex("t05014"))!=null){
                    t05014=cursor.getString(cursor.getColumnIndex("t05014"));
                }

                String t05015="";
                if(cursor.getString(cursor.getColumnIndex("t05015"))!=null){
                    t05015=cursor.getString(cursor.getColumnIndex("t05015"));
                }

                String t05016="";
                if(cursor.getString(cursor.getColumnIndex("t05016"))!=null){
                    t05016=cursor.getString(cursor.getColumnIndex("t05016"));
                }

                String t05017="";
                if(cursor.getString(cursor.getColumnIndex("t05017"))!=null){
                    t05017=cursor.getString(cursor.getColumnIndex("t05017"));
                }

                String t05018="";
                if(cursor.getString(cursor.getColumnIndex("t05018"))!=null){
                    t05018=cursor.getString(cursor.getColumnIndex("t05018"));
                }

                String t05019="";
                if(cursor.getString(cursor.getColumnIndex("t05019"))!=null){
                    t05019=cursor.getString(cursor.getColumnIndex("t05019"));
                }

                String t05020="";
                if(cursor.getString(cursor.getColumnIndex("t05020"))!=null){
                    t05020=cursor.getString(cursor.getColumnIndex("t05020"));
                }

                String t05021="";
                if(cursor.getString(cursor.getColumnIndex("t05021"))!=null){
                    t05021=cursor.getString(cursor.getColumnIndex("t05021"));
                }

                String t05022="";
                if(cursor.getString(cursor.getColumnIndex("t05022"))!=null){
                    t05022=cursor.getString(cursor.getColumnIndex("t05022"));
                }

                String t05023="";
                if(cursor.getString(cursor.getColumnIndex("t05023"))!=null){
                    t05023=cursor.getString(cursor.getColumnIndex("t05023"));
                }

                String t05024="";
                if(cursor.getString(cursor.getColumnIndex("t05024"))!=null){
                    t05024=cursor.getString(cursor.getColumnIndex("t05024"));
                }

                String t05025="";
                if(cursor.getString(cursor.getColumnIndex("t05025"))!=null){
                    t05025=cursor.getString(cursor.getColumnIndex("t05025"));
                }

                String t05026="";
                if(cursor.getString(cursor.getColumnIndex("t05026"))!=null){
                    t05026=cursor.getString(cursor.getColumnIndex("t05026"));
                }

                String t05027="";
                if(cursor.getString(cursor.getColumnIndex("t05027"))!=null){
                    t05027=cursor.getString(cursor.getColumnIndex("t05027"));
                }

                String t05028="";
                if(cursor.getString(cursor.getColumnIndex("t05028"))!=null){
                    t05028=cursor.getString(cursor.getColumnIndex("t05028"));
                }

                String t05029="";
                if(cursor.getString(cursor.getColumnIndex("t05029"))!=null){
                    t05029=cursor.getString(cursor.getColumnIndex("t05029"));
                }

                String t05030="";
                if(cursor.getString(cursor.getColumnIndex("t05030"))!=null){
                    t05030=cursor.getString(cursor.getColumnIndex("t05030"));
                }

                String t05031="";   //公司ID
                if(cursor.getString(cursor.getColumnIndex("t05031"))!=null){
                    t05031=cursor.getString(cursor.getColumnIndex("t05031"));
                }

                // Makes one extra query per header to load its lines, matched by document id
                // alone, not by company.
                List<Machine_03_03_detail> t06_04_00=t06_04_00(t05000);

                list.add(new Machine_03_03_list(t05000,t05001,t05002,t05003,t05004,t05005,t05006,t05007,t05008,t05009,t05010,t05011,t05012,t05013,t05014,t05015,t05016,t05017,t05018,t05019,t05020,t05021,t05022,t05023,t05024,t05025,t05026,t05027,t05028,t05029,t05030,t05031,t06_04_00));
            }

            // The cursor is closed only on the normal path. On an exception the method returns
            // null without reaching this close.
            cursor.close();
            return  list;
        }catch(Exception e){
            return  null;
        }
    }

    public Machine_03_03_list t05_04_01(String t05000,String t05031){
        // Fetches one header by id and company together with its lines, or returns null when no
        // row matches. Values are raw getString results, so NULL columns stay null here, unlike
        // the list readers, which turn them into "". If several rows share the pair, only the
        // first returned is used.
        String[] t05=new String[32];
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from dsmc_t05 where t05000=? and t05031=?", new String[]{t05000,t05031});
        if(cursor.moveToFirst()){
            t05[0]=cursor.getString(cursor.getColumnIndex("t05000"));
            t05[1]=cursor.getString(cursor.getColumnIndex("t05001"));
            t05[2]=cursor.getString(cursor.getColumnIndex("t05002"));
            t05[3]=cursor.getString(cursor.getColumnIndex("t05003"));
            t05[4]=cursor.getString(cursor.getColumnIndex("t05004"));
            t05[5]=cursor.getString(cursor.getColumnIndex("t05005"));
            t05[6]=cursor.getString(cursor.getColumnIndex("t05006"));
            t05[7]=cursor.getString(cursor.getColumnIndex("t05007"));
            t05[8]=cursor.getString(cursor.getColumnIndex("t05008"));
            t05[9]=cursor.getString(cursor.getColumnIndex("t05009"));
            t05[10]=cursor.getString(cursor.getColumnIndex("t05010"));
            t05[11]=cursor.getString(cursor.getColumnIndex("t05011"));
            t05[12]=cursor.getString(cursor.getColumnIndex("t05012"));
            t05[13]=cursor.getString(cursor.getColumnIndex("t05013"));
            t05[14]=cursor.getString(cursor.getColumnIndex("t05014"));
            t05[15]=cursor.getString(cursor.getColumnIndex("t05015"));
            t05[16]=cursor.getString(cursor.getColumnIndex("t05016"));
            t05[17]=cursor.getString(cursor.getColumnIndex("t05017"));
            t05[18]=cursor.getString(cursor.getColumnIndex("t05018"));
            t05[19]=cursor.getString(cursor.getColumnIndex("t05019"));
            t05[20]=cursor.getString(cursor.getColumnIndex("t05020"));
            t05[21]=cursor.getString(cursor.getColumnIndex("t05021"));
            t05[22]=cursor.getString(cursor.getColumnIndex("t05022"));
            t05[23]=cursor.getString(cursor.getColumnIndex("t05023"));
            t05[24]=cursor.getString(cursor.getColumnIndex("t05024"));
            t05[25]=cursor.getString(cursor.getColumnIndex("t05025"));
            t05[26]=cursor.getString(cursor.getColumnIndex("t05026"));
            t05[27]=cursor.getString(cursor.getColumnIndex("t05027"));
            t05[28]=cursor.getString(cursor.getColumnIndex("t05028"));
            t05[29]=cursor.getString(cursor.getColumnIndex("t05029"));
            t05[30]=cursor.getString(cursor.getColumnIndex("t05030"));
            t05[31]=cursor.getString(cursor.getColumnIndex("t05031"));
        }else{
            cursor.close();
            return null;
        }

        cursor.close();
        // Lines are loaded by the stored header id only, in t06_id order.
        List<Machine_03_03_detail> t06_04_00=t06_04_00(t05[0]);

        return new Machine_03_03_list(t05[0],t05[1],t05[2],t05[3],t05[4],t05[5],t05[6],t05[7],t05[8],t05[9],t05[10],t05[11],t05[12],t05[13],t05[14],t05[15],t05[16],t05[17],t05[18],t05[19],t05[20],t05[21],t05[22],t05[23],t05[24],t05[25],t05[26],t05[27],t05[28],t05[29],t05[30],t05[31],t06_04_00);
    }

    //分批加载
    public List<Machine_03_03_list> t05_04_02(int offset, int maxResult, String key,int KeySpyte){
        // Pages through headers in insertion order (t05_id ascending) for incremental loading.
        // KeySpyte 0 applies the same multi-term keyword filter as t05_04_00, 1 matches the id
        // column only, and any other value returns an empty list without querying. Lines are not
        // loaded, and exceptions return null.
        try{
            List<Machine_03_03_list> list;
            String Str00;
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            list=new ArrayList<>();

            if(KeySpyte==0||KeySpyte==1){
                Str00="";
                if(KeySpyte==0){
                    String[] Arraykey=key.replace("'","''").split("\\ ");
                    Str00="and ((t05000 LIKE '%"+Arraykey[0]+"%') OR (t05001 LIKE '%"+Arraykey[0]+"%') OR (t05002 LIKE '%"+Arraykey[0]+"%') OR (t05003 LIKE '%"+Arraykey[0]+"%'))";
                    for(int i0=1;i0<Arraykey.length;i0++){
                        Str00=new StringBuilder(String.valueOf(Str00)).append(" and ((t05000 LIKE '%").append(Arraykey[i0]).append("%') OR (t05001 LIKE '%").append(Arraykey[i0]).append("%') OR (t05002 LIKE '%").append(Arraykey[i0]).append("%') OR (t05003 LIKE '%").append(Arraykey[i0]).append("%'))").toString();
                    }
                }else if(KeySpyte==1){
                    // Here the whole key, spaces included, is a single LIKE term against t05000.
                    // Quotes are doubled as above.
                    Str00=" and (t05000 LIKE '%"+key.replace("'","''")+"%')";
                }

                // 1+1 evaluates to 2, which SQLite treats as true, so the filter fragment can
                // begin with "and". LIMIT ?,? takes the offset first and then the count: offset 20
                // with maxResult 10 returns the 21st to 30th matching rows.
                Cursor cursor = db.rawQuery("select * from dsmc_t05 WHERE 1+1 "+Str00+" order by t05_id asc limit ?,?",new String[]{String.valueOf(offset),String.valueOf(maxResult)});
                while (cursor.moveToNext()){
                    String t05000="";   //id
                    if(cursor.getString(cursor.getColumnIndex("t05000"))!=null){
                        t05000=cursor.getString(cursor.getColumnIndex("t05000"));
                    }

                    String t05001="";   //日期
                    if(cursor.getString(cursor.getColumnIndex("t05001"))!=null){
                        t05001=cursor.getString(cursor.getColumnIndex("t05001"));
                    }

                    String t05002="";   //状态
                    if(cursor.getString(cursor.getColumnIndex("t05002"))!=null){
                        t05002=cursor.getString(cursor.getColumnIndex("t05002"));
                    }

                    String t05003="";   //供应商id
                    if(cursor.getString(cursor.getColumnIndex("t05003"))!=null){
                        t05003=cursor.getString(cursor.getColumnIndex("t05003"));
                    }

                    String t05004="";   //供应商名字
                    if(cursor.getString(cursor.getColumnIndex("t05004"))!=null){
                        t05004=cursor.getString(cursor.getColumnIndex("t05004"));
                    }

                    String t05005="";
                    if(cursor.getString(cursor.getColumnIndex("t05005"))!=null){
                        t05005=cursor.getString(cursor.getColumnIndex("t05005"));
                    }

                    String t05006="";
                    if(cursor.getString(cursor.getColumnIndex("t05006"))!=null){
                        t05006=cursor.getString(cursor.getColumnIndex("t05006"));
                    }

                    String t05007="";   //审核名字
                    if(cursor.getString(cursor.getColumnIndex("t05007"))!=null){
                        t05007=cursor.getString(cursor.getColumnIndex("t05007"));
                    }

                    String t05008="";   //审核时间
                    if(cursor.getString(cursor.getColumnIndex("t05008"))!=null){
                        t05008=cursor.getString(cursor.getColumnIndex("t05008"));
                    }

                    String t05009="";
                    if(cursor.getString(cursor.getColumnIndex("t05009"))!=null){
                        t05009=cursor.getString(cursor.getColumnIndex("t05009"));
                    }

                    String t05010="";
                    if(cursor.getString(cursor.getColumnIndex("t05010"))!=null){
                        t05010=cursor.getString(cursor.getColumnIndex("t05010"));
                    }

                    String t05011="";
                    if(cursor.getString(cursor.getColumnIndex("t05011"))!=null){
                        t05011=cursor.getString(cursor.getColumnIndex("t05011"));
                    }

                    String t05012="";
                    if(cursor.getString(cursor.getColumnIndex("t05012"))!=null){
                        t05012=cursor.getString(cursor.getColumnIndex("t05012"));
                    }

                    String t05013="";
                    if(cursor.getString(cursor.getColumnIndex("t05013"))!=null){
                        t05013=cursor.getString(cursor.getColumnIndex("t05013"));
                    }

                    String t05014="";
                    if(cursor.getString(cursor.getColumnIndex("t05014"))!=null){
                        t05014=cursor.getString(cursor.getColumnIndex("t05014"));
                    }

                    String t05015="";
                    if(cursor.getString(cursor.getColumnIndex("t05015"))!=null){
                        t05015=cursor.getString(cursor.getColumnIndex("t05015"));
                    }

                    String t05016="";
                    if(cursor.getString(cursor.getColumnIndex("t05016"))!=null){
                        t05016=cursor.getString(cursor.getColumnIndex("t05016"));
                    }

                    String t05017="";
                    if(cursor.getString(cursor.getColumnIndex("t05017"))!=null){
                        t05017=cursor.getString(cursor.getColumnIndex("t05017"));
                    }

                    String t05018="";
                    if(cursor.getString(cursor.getColumnIndex("t05018"))!=null){
                        t05018=cursor.getString(cursor.getColumnIndex("t05018"));
                    }

                    String t05019="";
                    if(cursor.getString(cursor.getColumnIndex("t05019"))!=null){
                        t05019=cursor.getString(cursor.getColumnIndex("t05019"));
                    }

                    String t05020="";
                    if(cursor.getString(cursor.getColumnIndex("t05020"))!=null){
                        t05020=cursor.getString(cursor.getColumnIndex("t05020"));
                    }

                    String t05021="";
                    if(cursor.getString(cursor.getColumnIndex("t05021"))!=null){
                        t05021=cursor.getString(cursor.getColumnIndex("t05021"));
                    }

                    String t05022="";
                    if(cursor.getString(cursor.getColumnIndex("t05022"))!=null){
                        t05022=cursor.getString(cursor.getColumnIndex("t05022"));
                    }

                    String t05023="";
                    if(cursor.getString(cursor.getColumnIndex("t05023"))!=null){
                        t05023=cursor.getString(cursor.getColumnIndex("t05023"));
                    }

                    String t05024="";
                    if(cursor.getString(cursor.getColumnIndex("t05024"))!=null){
                        t05024=cursor.getString(cursor.getColumnIndex("t05024"));
                    }

                    String t05025="";
                    if(cursor.getString(cursor.getColumnIndex("t05025"))!=null){
                        t05025=cursor.getString(cursor.getColumnIndex("t05025"));
                    }

                    String t05026="";
                    if(cursor.getString(cursor.getColumnIndex("t05026"))!=null){
                        t05026=cursor.getString(cursor.getColumnIndex("t05026"));
                    }

                    String t05027="";
                    if(cursor.getString(cursor.getColumnIndex("t05027"))!=null){
                        t05027=cursor.getString(cursor.getColumnIndex("t05027"));
                    }

                    String t05028="";
                    if(cursor.getString(cursor.getColumnIndex("t05028"))!=null){
                        t05028=cursor.getString(cursor.getColumnIndex("t05028"));
                    }

                    String t05029="";
                    if(cursor.getString(cursor.getColumnIndex("t05029"))!=null){
                        t05029=cursor.getString(cursor.getColumnIndex("t05029"));
                    }

                    String t05030="";
                    if(cursor.getString(cursor.getColumnIndex("t05030"))!=null){
                        t05030=cursor.getString(cursor.getColumnIndex("t05030"));
                    }

                    String t05031="";   //公司ID
                    if(cursor.getString(cursor.getColumnIndex("t05031"))!=null){
                        t05031=cursor.getString(cursor.getColumnIndex("t05031"));
                    }

                    // The detail list is null, so each page costs one query. Use t05_04_01 to load
                    // the lines of a single document.
                    list.add(new Machine_03_03_list(t05000,t05001,t05002,t05003,t05004,t05005,t05006,t05007,t05008,t05009,t05010,t05011,t05012,t05013,t05014,t05015,t05016,t05017,t05018,t05019,t05020,t05021,t05022,t05023,t05024,t05025,t05026,t05027,t05028,t05029,t05030,t05031,null));
                }

                cursor.close();
                return list;
            }

            // Reached only for a KeySpyte other than 0 or 1, and returns the still-empty list.
            return list;
        }catch (Exception e){
            return  null;
        }
    }

    //新增
    public String t06_01_01(String[] t06){
        // Adds one line to an existing document from an array indexed like dsmc_t06, with at least
        // 28 entries. t06[13..18] are replaced with "null" and t06[1] with a generated line id.
        // Returns t06[0], the document id passed in ("null" if it was empty), not the new line id.
        // On an exception the message is returned instead.
        try{
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

            String[] temp00={t06[0],t06[1],t06[2],t06[3],t06[4],t06[5],t06[6],t06[7],t06[8],t06[9],t06[10],t06[11],t06[12],"null","null","null",
                    "null","null","null",t06[19],t06[20],t06[21],t06[22],t06[23],t06[24],t06[25],t06[26],t06[27]};

            for(int i0=0;i0<28;i0++){
                if(temp00[i0].equals("")) {
                    temp00[i0] = "null";
                }
            }

            // The line id follows the 60000 rule of t05_01_00, taken from the newest dsmc_t06 row.
            Cursor cursor = db.rawQuery("select * from dsmc_t06 order by t06_id desc", null);
            if(cursor.getCount()==0){
                temp00[1]="60000";
            }else{
                if(cursor.moveToFirst()){
                    // getString is used directly here, so a NULL stored t06001 makes equals throw,
                    // and the method returns that exception's message.
                    String t06001=cursor.getString(cursor.getColumnIndex("t06001"));
                    if(t06001.equals("null")){
                        temp00[1]="60000";
                    }else{
                        temp00[1]=new StringBuilder(String.valueOf(Integer.valueOf(t06001)+1)).toString();
                    }
                }else{
                    temp00[1]="60000";
                }
            }
            cursor.close();

            db.execSQL("insert into dsmc_t06(t06000,t06001,t06002,t06003,t06004,t06005,t06006,t06007,t06008,t06009,t06010,t06011,t06012,t06013,t06014,t06015,t06016,t06017,t06018,t06019,t06020,t06021,t06022,t06023,t06024,t06025,t06026,t06027)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    ,new String[]{temp00[0],temp00[1],temp00[2],temp00[3],temp00[4],temp00[5],temp00[6],temp00[7],temp00[8],temp00[9],temp00[10],temp00[11],temp00[12],temp00[13],temp00[14],temp00[15],
                    temp00[16],temp00[17],temp00[18],temp00[19],temp00[20],temp00[21],temp00[22],temp00[23],temp00[24],temp00[25],temp00[26],temp00[27]});

            return  temp00[0];
        }catch (Exception e){
            return  e.getMessage(); //失败
        }
    }

    //删除
    public void t06_02_00(String t06000,String t06001,String t06027){

        // Removes one line identified by document id, line id and company. Other lines and any
        // dsmc_t04 rows stay in place.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

        db.execSQL("delete from dsmc_t06 where t06000=? and t06001=? and t06027=?",new Object[]{t06000,t06001,t06027});
    }

    //更新
    public void t06_03_00(String[] t06){
        // Edits one line. Only t06006, t06011, t06012 and t06019 to t06023 are written, keyed by
        // t06000, t06001 and t06027. Slots 13 to 18 are forced to "null" as on insert but are not
        // part of the update. The array needs at least 28 non-null entries.
        String[] temp00={t06[0],t06[1],t06[2],t06[3],t06[4],t06[5],t06[6],t06[7],t06[8],t06[9],t06[10],t06[11],t06[12],"null","null","null",
                "null","null","null",t06[19],t06[20],t06[21],t06[22],t06[23],t06[24],t06[25],t06[26],t06[27]};

        for(int i0=0;i0<28;i0++){
            if(temp00[i0].equals("")){
                temp00[i0]="null";
            }
        }

        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        db.execSQL("update dsmc_t06 set t06006=?,t06011=?,t06012=?,t06019=?,t06020=?,t06021=?,t06022=?,t06023=? where t06000=? and t06001=? and t06027=?",new Object[]{temp00[6],temp00[11],temp00[12],temp00[19],temp00[20],temp00[21],temp00[22],temp00[23],temp00[0],temp00[1],temp00[27]});
    }

    //查询
    public List<Machine_03_03_detail> t06_04_00(String t06000Str){
        // Lists a document's lines in insertion order, matching on t06000 alone; NULL columns
        // become "". A document without lines gives an empty list, and any exception gives null.
        // t05_04_00 and t05_04_01 call this for each header they build.
        try{
            List<Machine_03_03_detail> list;
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            list=new ArrayList<>();

            Cursor cursor = db.rawQuery("select * from dsmc_t06 WHERE t06000=? order by t06_id asc",new String[]{t06000Str});
            while (cursor.moveToNext()){
                String t06000="";   //单据id
                if(cursor.getString(cursor.getColumnIndex("t06000"))!=null){
                    t06000=cursor.getString(cursor.getColumnIndex("t06000"));
                }

                String t06001="";   //id
                if(cursor.getString(cursor.getColumnIndex("t06001"))!=null){
                    t06001=cursor.getString(cursor.getColumnIndex("t06001"));
                }

                String t06002="";   //产品id
                if(cursor.getString(cursor.getColumnIndex("t06002"))!=null){
                    t06002=cursor.getString(cursor.getColumnIndex("t06002"));
                }

                String t06003="";
                if(cursor.getString(cursor.getColumnIndex("t06003"))!=null){
                    t06003=cursor.getString(cursor.getColumnIndex("t06003"));
                }

                String t06004="";
                if(cursor.getString(cursor.getColumnIndex("t06004"))!=null){
                    t06004=cursor.getString(cursor.getColumnIndex("t06004"));
                }

                String t06005="";
                if(cursor.getString(cursor.getColumnIndex("t06005"))!=null){
                    t06005=cursor.getString(cursor.getColumnIndex("t06005"));
                }

                String t06006="";
                if(cursor.getString(cursor.getColumnIndex("t06006"))!=null){
                    t06006=cursor.getString(cursor.getColumnIndex("t06006"));
                }

                String t06007="";
                if(cursor.getString(cursor.getColumnIndex("t06007"))!=null){
                    t06007=cursor.getString(cursor.getColumnIndex("t06007"));
                }

                String t06008="";
                if(cursor.getString(cursor.getColumnIndex("t06008"))!=null){
                    t06008=cursor.getString(cursor.getColumnIndex("t06008"));
                }

                String t06009="";
                if(cursor.getString(cursor.getColumnIndex("t06009"))!=null){
                    t06009=cursor.getString(cursor.getColumnIndex("t06009"));
                }

                String t06010="";
                if(cursor.getString(cursor.getColumnIndex("t06010"))!=null){
                    t06010=cursor.getString(cursor.getColumnIndex("t06010"));
                }

                String t06011="";
                if(cursor.getString(cursor.getColumnIndex("t06011"))!=null){
                    t06011=cursor.getString(cursor.getColumnIndex("t06011"));
                }

                String t06012="";
                if(cursor.getString(cursor.getColumnIndex("t06012"))!=null){
                    t06012=cursor.getString(cursor.getColumnIndex("t06012"));
                }

                String t06013="";
                if(cursor.getString(cursor.getColumnIndex("t06013"))!=null){
                    t06013=cursor.getString(cursor.getColumnIndex("t06013"));
                }

                String t06014="";
                if(cursor.getString(cursor.getColumnIndex("t06014"))!=null){
                    t06014=cursor.getString(cursor.getColumnIndex("t06014"));
                }

                String t06015="";
                if(cursor.getString(cursor.getColumnIndex("t06015"))!=null){
                    t06015=cursor.getString(cursor.getColumnIndex("t06015"));
                }

                String t06016="";
                if(cursor.getString(cursor.getColumnIndex("t06016"))!=null){
                    t06016=cursor.getString(cursor.getColumnIndex("t06016"));
                }

                String t06017="";
                if(cursor.getString(cursor.getColumnIndex("t06017"))!=null){
                    t06017=cursor.getString(cursor.getColumnIndex("t06017"));
                }

                String t06018="";
                if(cursor.getString(cursor.getColumnIndex("t06018"))!=null){
                    t06018=cursor.getString(cursor.getColumnIndex("t06018"));
                }

                String t06019="";
                if(cursor.getString(cursor.getColumnIndex("t06019"))!=null){
                    t06019=cursor.getString(cursor.getColumnIndex("t06019"));
                }

                String t06020="";
                if(cursor.getString(cursor.getColumnIndex("t06020"))!=null){
                    t06020=cursor.getString(cursor.getColumnIndex("t06020"));
                }

                String t06021="";
                if(cursor.getString(cursor.getColumnIndex("t06021"))!=null){
                    t06021=cursor.getString(cursor.getColumnIndex("t06021"));
                }

                String t06022="";
                if(cursor.getString(cursor.getColumnIndex("t06022"))!=null){
                    t06022=cursor.getString(cursor.getColumnIndex("t06022"));
                }

                String t06023="";
                if(cursor.getString(cursor.getColumnIndex("t06023"))!=null){
                    t06023=cursor.getString(cursor.getColumnIndex("t06023"));
                }

                String t06024="";
                if(cursor.getString(cursor.getColumnIndex("t06024"))!=null){
                    t06024=cursor.getString(cursor.getColumnIndex("t06024"));
                }

                String t06025="";
                if(cursor.getString(cursor.getColumnIndex("t06025"))!=null){
                    t06025=cursor.getString(cursor.getColumnIndex("t06025"));
                }

                String t06026="";
                if(cursor.getString(cursor.getColumnIndex("t06026"))!=null){
                    t06026=cursor.getString(cursor.getColumnIndex("t06026"));
                }

                String t06027="";
                if(cursor.getString(cursor.getColumnIndex("t06027"))!=null){
                    t06027=cursor.getString(cursor.getColumnIndex("t06027"));
                }

                // Field order in the constructor call follows t06000..t06027. t05_03_01 relies on
                // these getters to copy each line into dsmc_t04.
                list.add(new Machine_03_03_detail(t06000,t06001,t06002,t06003,t06004,t06005,t06006,t06007,t06008,t06009,t06010,t06011,t06012,t06013,t06014,t06015,t06016,t06017,t06018,t06019,t06020,t06021,t06022,t06023,t06024,t06025,t06026,t06027));
            }
            cursor.close();
            return  list;
        }catch(Exception e){
            return  null;
        }
    }

    //查询最近的报价
    public String t06_04_04(String CompanyId,String CustomerId,String ProductId,String ProductUnit,String ProductModel){
        // Returns t06006 of the newest line, by t06_id, that matches all of these: company and
        // t05003 on the header, product t06002, unit t06005, model t06004, and a header state of
        // 审核通过. Returns 无数据 when nothing matches or on any exception.
        String s="无数据";
        try{
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            // The WHERE on dsmc_t05 columns drops lines without a matching header. The join uses
            // the id alone, so t06027 is not compared.
            Cursor cursor=db.rawQuery("select * from dsmc_t06 left join dsmc_t05 on (t05000=t06000) where t05031=? and t05003=? and t06002=? and t06005=? and t06004=? and t05002='审核通过' order by dsmc_t06.t06_id desc",new String[]{CompanyId,CustomerId,ProductId,ProductUnit,ProductModel});
            if(cursor.moveToFirst()){
                // Only the first row is read; with the descending order, that is the most recently
                // inserted matching line.
                s=cursor.getString(cursor.getColumnIndex("t06006"));
                cursor.close();
                return s;
            }else{
                cursor.close();
                return "无数据";
            }
        }catch(Exception e){
            return s;
        }
    }
}
