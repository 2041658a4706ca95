/*
 * Reads and updates a local SQLite inventory of stock rows in dsmc_t04, joined to item rows in
 * dsmc_t02 and other tables, and filters every query by a company id. All four methods get their
 * database handle from the DataHelper built in the constructor and read cursor columns by name as
 * strings. The listing method builds its optional filter clauses and its argument list side by
 * side. It then maps each row into a Machinel_03_20, with nulls turned into empty strings and a
 * unit price picked out of a packed price-list column. The other methods list storage positions,
 * reassign a position and total purchase and stock values as seven strings.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_20;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Data_03_20 {

    /**
     * One helper serves every call; each method asks it for a database handle instead of keeping
     * one open between calls.
     */
    private DataHelper dbOpenHelper;
    Context context;
    public Data_03_20(Context context) {
        this.dbOpenHelper = new DataHelper(context);
        this.context=context;
    }



    //查询所有物料信息
    public List<Machinel_03_20> t04_04_00(String[] num) {
        // The list stays null when anything throws, so the caller gets null, not an empty list.
        // This happens for a null num, a num shorter than seven entries, a day count too large for
        // an int, or a database error.
        List<Machinel_03_20> persons=null;
        try {
            // 打开数据库
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            SimpleDateFormat dfDate=new SimpleDateFormat("yyyy-MM-dd");
            dfDate.format(new Date());
            // The seven slots of num are keyword, company id, category, warehouse, norms, position
            // and source number. A null slot becomes "". For every slot except the company id, ""
            // or the text "null" then drops that filter, while the company id is always bound.
            String KeyWord="",CompanyId="",Category="",Warehouse="",Norms="",WarehousePosition="",SourceNo="";
            if (num[0] != null) {KeyWord=num[0];}
            if (num[1] != null) {CompanyId=num[1];}
            if (num[2] != null) {Category=num[2];}
            if (num[3] != null) {Warehouse=num[3];}
            if (num[4] != null) {Norms=num[4];}
            if (num[5] != null) {WarehousePosition=num[5];}
            if (num[6] != null) {SourceNo=num[6];}
            persons = new ArrayList<Machinel_03_20>();
            // 查询参数，按语句中出现的顺序
            List<String> args = new ArrayList<>();
            args.add(CompanyId);
            String KeyDate="";
            // A keyword of the form "N " (digits then one space) becomes "N|date" and splits into
            // exactly {"N", "date"}. For example "30 " gives {"30", "date"} and turns on the
            // expiry filter. A keyword with more text after the space, such as "30 x", gives
            // {"30", "datex"} and stays a plain text search for the keyword as typed.
            String[] str = KeyWord.replace(" ","|date").split("\\|");
            // 输入形如 "天数 " 时按到期天数筛选
            if (str.length==2&&FlieSever.isNumeric(str[0])&&str[1].equals("date")){
                // Clearing KeyWord stops the day count from also being used as a text search.
                KeyWord="";
                // The clause adds t02006 days to t04022, subtracts the current local moment in
                // Julian days and keeps rows whose difference is at most N. With N=30, a row due
                // in 10 days gives about 10 and passes, a row already past due gives a negative
                // number and also passes, and a row due in 40 days is dropped. The number is
                // spliced into the SQL text rather than bound.
                KeyDate=" and (((julianday(DATETIME(date(datetime(t04022,'+'||t02006||' day'))))-julianday(datetime('now','localtime')))<="+Integer.valueOf(str[0])+") " +
                        "and (t02006<>'0" +
                        "' and t02006<>'null'))";
            }
            //sql
            if ((!KeyWord.equals("")&&!KeyWord.equals("null"))){
                // The % on both sides lets each LIKE match the keyword anywhere in a column; % or
                // _ typed by the user also act as SQL wildcards.
                String pattern="%"+KeyWord+"%";
                KeyWord=" and (t04000 like ? or t04001 like ? or t04002 like ? or t02000 like ? " +
                        "or t04004 like ? or t04005 like ? or t02008 like ? or t04020 like ? or t04024 like ? " +
                        "or t04029 like ? or t04031 like ? or t04033 like ?)";
                // Twelve copies because the clause has twelve placeholders, one per searched
                // column, so the count must change whenever a column is added to or removed from
                // that list.
                for (int k=0;k<12;k++){
                    args.add(pattern);
                }
            }else {
                KeyWord="";
            }
            // Each remaining filter pushes its value onto args and swaps the variable for its
            // clause in the same branch, so a value and its placeholder are always added together
            // or not at all.
            if ((!Category.equals("")&&!Category.equals("null"))){
                args.add(Category);
                Category=" and (t02009=?)";
            }else {
                Category="";
            }
            if ((!Warehouse.equals("")&&!Warehouse.equals("null"))){
                args.add(Warehouse);
                Warehouse=" and (t04024=?)";
            }else {
                Warehouse="";
            }
            if ((!Norms.equals("")&&!Norms.equals("null"))){
                args.add(Norms);
                Norms=" and (t04005=?)";
            }else {
                Norms="";
            }
            if ((!WarehousePosition.equals("")&&!WarehousePosition.equals("null"))){
                args.add(WarehousePosition);
                WarehousePosition=" and (t04012=?)";
            }else {
                WarehousePosition="";
            }
            if ((!SourceNo.equals("")&&!SourceNo.equals("null"))){
                args.add(SourceNo);
                SourceNo=" and (t04002=?)";
            }else {
                SourceNo="";
            }
            // This concatenation order must match the order of args. With only category "A" and
            // warehouse "W" set, args is {company, "A", "W"} and Str is " and (t02009=?) and
            // (t04024=?)".
            String Str = KeyWord+Category+KeyDate+Warehouse+Norms+WarehousePosition+SourceNo;
            // Only rows with t04025 above zero come back, sorted by ascending t04_id. The LEFT
            // JOINs keep stock rows that have no dsmc_t02 or dsmc_t03 match; their joined columns
            // are null and become "" below.
            Cursor cursor = db.rawQuery("SELECT t04000,t04001,t04002,t04003,t04004,t04005,t04006,t02006,t02007,t02008,t02009,t04012,t04013,t04014,t04015,t04016,t04017,t04018,t04019,t04020,t04007," +
                    "t04021,t04022,t04023,t04024,t04025,t04026,t04027,t04028,t04029,t04030,t04031,t04032,t04033,t02002,t03006 FROM dsmc_t04 LEFT JOIN dsmc_t02 ON (t02000=t04003) " +
                    "LEFT JOIN dsmc_t03 ON (t04023=t03000) where t04030=?" + Str +" and t04025>0 order by t04_id asc", args.toArray(new String[0]));
            Machinel_03_20  Mymachinel;
            // Each column is read twice, once for the null test and once for the value, so every
            // string handed to Machinel_03_20 is non-null.
            while (cursor.moveToNext()) {
                String t04000="";
                if (cursor.getString(cursor.getColumnIndex("t04000"))!=null) {
                    t04000=cursor.getString(cursor.getColumnIndex("t04000"));
                }
                String t04001="";
                if (cursor.getString(cursor.getColumnIndex("t04001"))!=null) {
                    t04001=cursor.getString(cursor.getColumnIndex("t04001"));
                }
                String t04002="";
                if (cursor.getString(cursor.getColumnIndex("t04002"))!=null) {
                    t04002=cursor.getString(cursor.getColumnIndex("t04002"));
                }
                String t04003="";
                if (cursor.getString(cursor.getColumnIndex("t04003"))!=null) {
                    t04003=cursor.getString(cursor.getColumnIndex("t04003"));
                }
                String t04004="";
                if (cursor.getString(cursor.getColumnIndex("t04004"))!=null) {
                    t04004=cursor.getString(cursor.getColumnIndex("t04004"));
                }
                String t04005="";
                if (cursor.getString(cursor.getColumnIndex("t04005"))!=null) {
                    t04005=cursor.getString(cursor.getColumnIndex("t04005"));
                }
                String t04006="";
                if (cursor.getString(cursor.getColumnIndex("t04006"))!=null) {
                    t04006=cursor.getString(cursor.getColumnIndex("t04006"));
                }
                // Price stays "0" unless t02002, t04005 and t04006 are all non-null and a matching
                // entry exists.
                String Price="0";
                //读取价格
                if (cursor.getString(cursor.getColumnIndex("t02002"))!=null && cursor.getString(cursor.getColumnIndex("t04005"))!=null && cursor.getString(cursor.getColumnIndex("t04006"))!=null) {
                    // t02002 holds comma-separated entries of five underscore-separated parts. The
                    // first entry whose first two parts equal this row's t04005 and t04006 gives
                    // its fifth part as the price, and entries with any other part count are
                    // skipped. For "B_w_a_b_8,B_w_a_b_9" with t04005 "B" and t04006 "w", Price
                    // becomes "8". A matched price of "0" lets later entries keep looking.
                    String[] t02002s = cursor.getString(cursor.getColumnIndex("t02002")).split("\\,");
                    if (t02002s.length>0) {
                            for (int k=0;k<t02002s.length;k++){
                                if (Price.equals("0")){
                                    //检查详细
                                    String[] t048s = t02002s[k].split("\\_");
                                    if (t048s.length==5&&t048s[0].equals(cursor.getString(cursor.getColumnIndex("t04005")))&&t048s[1].equals(cursor.getString(cursor.getColumnIndex("t04006")))){
                                            Price =t048s[4];
                                    }
                                }
                            }
                    }
                }
                String t02006="";
                if (cursor.getString(cursor.getColumnIndex("t02006"))!=null) {
                    t02006=cursor.getString(cursor.getColumnIndex("t02006"));
                }
                String t02007="";
                if (cursor.getString(cursor.getColumnIndex("t02007"))!=null) {
                    t02007=cursor.getString(cursor.getColumnIndex("t02007"));
                }
                String t02008="";
                if (cursor.getString(cursor.getColumnIndex("t02008"))!=null) {
                    t02008=cursor.getString(cursor.getColumnIndex("t02008"));
                }
                String t02009="";
                if (cursor.getString(cursor.getColumnIndex("t02009"))!=null) {
                    t02009=cursor.getString(cursor.getColumnIndex("t02009"));
                }
                String t04012="";
                if (cursor.getString(cursor.getColumnIndex("t04012"))!=null) {
                    t04012=cursor.getString(cursor.getColumnIndex("t04012"));
                }
                String t04013="";
                if (cursor.getString(cursor.getColumnIndex("t04013"))!=null) {
                    t04013=cursor.getString(cursor.getColumnIndex("t04013"));
                }
                String t04014="";
                if (cursor.getString(cursor.getColumnIndex("t04014"))!=null) {
                    t04014=cursor.getString(cursor.getColumnIndex("t04014"));
                }
                String t04015="";
                if (cursor.getString(cursor.getColumnIndex("t04015"))!=null) {
                    t04015=cursor.getString(cursor.getColumnIndex("t04015"));
                }
                String t04016="";
                if (cursor.getString(cursor.getColumnIndex("t04016"))!=null) {
                    t04016=cursor.getString(cursor.getColumnIndex("t04016"));
                }
                String t04017="";
                if (cursor.getString(cursor.getColumnIndex("t04017"))!=null) {
                    t04017=cursor.getString(cursor.getColumnIndex("t04017"));
                }
                String t04018="";
                if (cursor.getString(cursor.getColumnIndex("t04018"))!=null) {
                    t04018=cursor.getString(cursor.getColumnIndex("t04018"));
                }
                String t04019="";
                if (cursor.getString(cursor.getColumnIndex("t04019"))!=null) {
                    t04019=cursor.getString(cursor.getColumnIndex("t04019"));
                }
                String t04020="";
                if (cursor.getString(cursor.getColumnIndex("t04020"))!=null) {
                    t04020=cursor.getString(cursor.getColumnIndex("t04020"));
                }
                String t04021="";
                if (cursor.getString(cursor.getColumnIndex("t04021"))!=null) {
                    t04021=cursor.getString(cursor.getColumnIndex("t04021"));
                }
                String t04022="";
                if (cursor.getString(cursor.getColumnIndex("t04022"))!=null) {
                    t04022=cursor.getString(cursor.getColumnIndex("t04022"));
                }
                String t04023="";
                if (cursor.getString(cursor.getColumnIndex("t04023"))!=null) {
                    t04023=cursor.getString(cursor.getColumnIndex("t04023"));
                }
                String t04024="";
                if (cursor.getString(cursor.getColumnIndex("t04024"))!=null) {
                    t04024=cursor.getString(cursor.getColumnIndex("t04024"));
                }
                String t04025="";
                if (cursor.getString(cursor.getColumnIndex("t04025"))!=null) {
                    t04025=cursor.getString(cursor.getColumnIndex("t04025"));
                }
                String t04026="";
                if (cursor.getString(cursor.getColumnIndex("t04026"))!=null) {
                    t04026=cursor.getString(cursor.getColumnIndex("t04026"));
                }
                String t04027="";
                if (cursor.getString(cursor.getColumnIndex("t04027"))!=null) {
                    t04027=cursor.getString(cursor.getColumnIndex("t04027"));
                }
                String t04028="";
                if (cursor.getString(cursor.getColumnIndex("t04028"))!=null) {
                    t04028=cursor.getString(cursor.getColumnIndex("t04028"));
                }
                String t04029="";
                if (cursor.getString(cursor.getColumnIndex("t04029"))!=null) {
                    t04029=cursor.getString(cursor.getColumnIndex("t04029"));
                }
                String t04030="";
                if (cursor.getString(cursor.getColumnIndex("t04030"))!=null) {
                    t04030=cursor.getString(cursor.getColumnIndex("t04030"));
                }
                String t04031="";
                if (cursor.getString(cursor.getColumnIndex("t04031"))!=null) {
                    t04031=cursor.getString(cursor.getColumnIndex("t04031"));
                }
                String t04032="";
                if (cursor.getString(cursor.getColumnIndex("t04032"))!=null) {
                    t04032=cursor.getString(cursor.getColumnIndex("t04032"));
                }
                String t04033="";
                if (cursor.getString(cursor.getColumnIndex("t04033"))!=null) {
                    t04033=cursor.getString(cursor.getColumnIndex("t04033"));
                }
                // Price goes in between t04006 and t02006, and the last argument is false for
                // every row built here.
                Mymachinel=new Machinel_03_20(t04000, t04001, t04002, t04003, t04004, t04005, t04006, Price, t02006, t02007, t02008, t02009, t04012, t04013, t04014, t04015, t04016, t04017, t04018, t04019,
                        t04020, t04021, t04022, t04023, t04024, t04025, t04026, t04027, t04028, t04029, t04030, t04031, t04032, t04033, false);
                persons.add(Mymachinel);
            }
            cursor.close();
        } catch (Exception e) {
            persons=null;
        }
        return persons;
    }



    //查询库位
    public List<String[]> t04_04_04(String CompanyId,String WarehouseId) {
        // Returns each distinct position id and name pair among stocked rows (t04025 above zero)
        // of one company and warehouse t04023. There is no try block, so database errors reach the
        // caller. String.valueOf turns a null id into the text "null", which is then bound.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        String t04012,t04013;
        // 打开数据库
        Cursor cursor = db.rawQuery("SELECT t04012,t04013 FROM dsmc_t04 where t04025>0 and t04030=? and t04023=? GROUP BY t04012,t04013",
                new String[]{String.valueOf(CompanyId), String.valueOf(WarehouseId)});
        List<String[]> persons = new ArrayList<>();
        while (cursor.moveToNext()) {
            //货位编号
            t04012="";
            if (cursor.getString(cursor.getColumnIndex("t04012"))!=null) {
                t04012=cursor.getString(cursor.getColumnIndex("t04012"));
            }
            //货位名称
            t04013="";
            if (cursor.getString(cursor.getColumnIndex("t04013"))!=null) {
                t04013=cursor.getString(cursor.getColumnIndex("t04013"));
            }
            persons.add(new String[]{t04012,t04013});
        }
        // This pair is appended last even when no row matches, so the list always has at least one
        // element.
        persons.add(new String[]{"全部",""+"全部"});
        cursor.close();
        return persons;
    }
    //更新数据
    public boolean t04_04_05( String MaterialId,String WarehousePositionId, String WarehousePositionName, String CompanyId) {
        // 打开数据库
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // Every dsmc_t04 row with this t04000 in the company gets the new id and name, and
        // matching no rows is not an error. The method returns false in every case, so its result
        // does not show whether anything changed.
        db.execSQL("update dsmc_t04 set t04012=?,t04013=? where t04000=? and t04030=?", new String[]{WarehousePositionId, WarehousePositionName, MaterialId, CompanyId});
        return false;
    }
    /**
     * Returns seven totals as strings, or null if any step throws, for example on a null date
     * argument, a null numeric column or a null t02002. Each total is rebuilt with Double's
     * toString, so a slot that received any addition reads like "5.0", while a slot that was never
     * added to stays "0".
     */
    public String[] Statistics_00(String DateStart, String DateEnd, String CompanyId){
        String[] StatisticsStr=null;
        try{
        // 打开数据库
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        List<String> dateArgs = new ArrayList<>();
        dateArgs.add(String.valueOf(CompanyId));
        // A start or end date that is "" or the text "null" leaves that side open; dateArgs holds
        // the company id, start and end in the order their placeholders appear.
        if (!DateStart.equals("")&&!DateStart.equals("null")) {
            dateArgs.add(DateStart);
            // strftime cuts both sides to year-month-day, so each bound compares whole days and is
            // inclusive. An argument SQLite cannot parse as a date yields NULL, and then no row
            // passes.
            DateStart=" and strftime('%Y-%m-%d',t07001)>=strftime('%Y-%m-%d',?)";
        }else {
            DateStart="";
        }
        if (!DateEnd.equals("")&&!DateEnd.equals("null")) {
            dateArgs.add(DateEnd);
            DateEnd=" and strftime('%Y-%m-%d',t07001)<=strftime('%Y-%m-%d',?)";
        }else {
            DateEnd="";
        }
        String[] Str0={"0","0","0","0","0","0","0"};
        //进货金额
        double T04016=0;
        // Only lines whose dsmc_t07 row has t07002 equal to '审核通过' count. A line with no dsmc_t07
        // match has a null t07002, which fails that test.
        Cursor Cursor = db.rawQuery("SELECT t08007,t06006,t08021 FROM dsmc_t08 LEFT JOIN dsmc_t07 ON (t08000=t07000) " +
                "LEFT JOIN dsmc_t06 ON (t08029=t06001) where t08028=? and t07002='审核通过'" + DateStart+DateEnd, dateArgs.toArray(new String[0]));
        // Each row adds t08007×t08021 to slot 0 and t06006×t08021 to slot 1. Rows (t08007 2,
        // t06006 1.5, t08021 3) and (4, null, 1) give slot 0 = 6+4 = 10.0 and slot 1 = 4.5.
        while (Cursor.moveToNext()) {
            // A line without a matching dsmc_t06 row (a null t06006 from the LEFT JOIN) adds
            // nothing to the cost.
            Str0[0]=""+(Double.valueOf(Str0[0])+Double.valueOf(Cursor.getString(Cursor.getColumnIndex("t08007")))*Double.valueOf(Cursor.getString(Cursor.getColumnIndex("t08021"))));
            Str0[1]=""+(Double.valueOf(Str0[1])+(Cursor.isNull(Cursor.getColumnIndex("t06006"))?0:Double.valueOf(Cursor.getString(Cursor.getColumnIndex("t06006"))))*Double.valueOf(Cursor.getString(Cursor.getColumnIndex("t08021"))));

        }
        Cursor.close();

        // In that example slot 2 is 10.0−4.5 = "5.5"; with no matching rows it is "0.0".
        Str0[2]=""+(Double.valueOf(Str0[0])-Double.valueOf(Str0[1]));

        //材料价值总额
        Cursor CursorWarehouse = db.rawQuery("SELECT t04033,t04025,t02002,t04005,t04006,t06006 FROM dsmc_t04 " +
                "LEFT JOIN dsmc_t06 ON (t06001=t04033) " +
                "LEFT JOIN dsmc_t02 ON (t04003=t02000) " +
                "where t04030=? and t02009<>'" + "服务费" + "'", new String[]{String.valueOf(CompanyId)});

        // This covers every stock row of the company, including rows with zero quantity, except
        // those whose t02009 is '服务费'. A row with no dsmc_t02 match has a null t02009, which fails
        // the <> test, so it is left out too. Slot 4 sums t04025 and slot 5 sums t06006×t04025.
        while (CursorWarehouse.moveToNext()) {
            Str0[4]=""+(Double.valueOf(Str0[4])+Double.valueOf(CursorWarehouse.getString(CursorWarehouse.getColumnIndex("t04025"))));
            Str0[5]=""+(Double.valueOf(Str0[5])+(CursorWarehouse.isNull(CursorWarehouse.getColumnIndex("t06006"))?0:Double.valueOf(CursorWarehouse.getString(CursorWarehouse.getColumnIndex("t06006"))))*Double.valueOf(CursorWarehouse.getString(CursorWarehouse.getColumnIndex("t04025"))));
            // Unlike the listing method, an entry here matches on t04005 alone, and every matching
            // entry adds its fifth part × t04025, so two entries for the same t04005 are both
            // counted.
            String[] array02_00 = CursorWarehouse.getString(CursorWarehouse.getColumnIndex("t02002")).split(",");
            for (int i0 = 0; i0 < array02_00.length; i0++) {
                //检查详细
                String[] array02_01 = array02_00[i0].split("_");
                if (array02_01.length == 5) {
                    if (array02_01[0].equals(CursorWarehouse.getString(CursorWarehouse.getColumnIndex("t04005"))) ) {
                        T04016 = T04016 + Double.valueOf(array02_01[4]) * Double.valueOf(CursorWarehouse.getString(CursorWarehouse.getColumnIndex("t04025")));
                    }
                }
            }
        }
        CursorWarehouse.close();
        // Slot 6 is the list-price value minus the t06006 cost. Quantity 3, list price 8 and
        // t06006 5 give 24−15 = 9.0.
        Str0[6]=""+(T04016-Double.valueOf(Str0[5]));

        //统计记录数量
        Cursor Cursor02 = db.rawQuery("SELECT Count(*) AS result00 FROM dsmc_t02 where " +
                "t02020=?", new String[]{String.valueOf(CompanyId)});
        // COUNT without GROUP BY returns exactly one row, so the loop adds once and slot 3 reads
        // like "12.0", not "12".
        while (Cursor02.moveToNext()) {
            Str0[3]=""+(Double.valueOf(Str0[3])+Double.valueOf(Cursor02.getString(Cursor02.getColumnIndex("result00"))));
        }
        Cursor02.close();

        // The slots are copied out in the same order, 0 to 6.
        StatisticsStr = new String[]{Str0[0], Str0[1], Str0[2], Str0[3], Str0[4],Str0[5],Str0[6]};
    } catch (Exception e) {
        StatisticsStr=null;
    }
        return  StatisticsStr;
    }

}
