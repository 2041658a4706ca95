/*
 * Stores and queries rows of the SQLite table dsmc_t02 through DataHelper, keeps each row's JPEG
 * images as files named t02000_n.jpg under the app files directory, and imports or exports
 * semicolon-separated text. Lookups, edits and deletes match on t02000 together with the owner
 * value in t02020, while the paged search t02_04_02 and the count t02_04_03 ignore t02020.
 * t02_01_01 assigns the next t02000 number and is reused by the bulk import t02_01_02; t02_02_00
 * refuses to delete a row still referenced from dsmc_t06, dsmc_t08 or dsmc_t04, and t02_03_00
 * copies t02001 into those same tables. The three text methods run on a new thread and report
 * through the given MyHandler, with what 1 for success and 2 for failure.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.icu.text.SimpleDateFormat;
import android.os.Environment;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_49;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data_03_49 {

    /**
     * Single helper shared by all methods; each method asks it for a database object on every call
     * rather than keeping one in a field.
     */
    private DataHelper dbOpenHelper;
    /**
     * Also cast to Activity by MessageTxt, so it must be an Activity whenever t02_02_00 can reject
     * a delete, or the cast throws ClassCastException.
     */
    Context context;
    /**
     * Directory for row images, built from getFilesDir() with a trailing slash and used as the
     * parent in every new File(sdcardpath, name) call by SaveMyBitmap, DeleteMyBitmap and
     * t02_02_00.
     */
    String sdcardpath=null;

    /**
     * sdcardpath is computed once here; the img directory itself is only created later, by
     * SaveMyBitmap.
     */
    public Data_03_49(Context context) {
        this.dbOpenHelper = new DataHelper(context);
        this.context = context;
        sdcardpath=context.getFilesDir()+"/img/";
    }

    /**
     * Shows MsgTxt and Title in a centred custom-view Toast inflated from R.drawable.toastdialog,
     * which must contain views with the ids message and title.
     */
    public void MessageTxt(String MsgTxt, String Title) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view00 = inflater.inflate(R.drawable.toastdialog, null);

        TextView message = view00.findViewById(R.id.message);
        TextView title = view00.findViewById(R.id.title);

        message.setText(MsgTxt);
        title.setText(Title);

        Toast toast = new Toast(((Activity) context).getApplication());
        toast.setView(view00);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //新增一条记录
    public String t02_01_01(String[] t02) {
        // Inserts a new dsmc_t02 row from t02[1] to t02[20] and returns the t02000 value it
        // assigned; t02[0] is ignored, and t02 needs at least 21 elements or the copy below throws
        // ArrayIndexOutOfBoundsException.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        String[] temp00 = new String[] { "null", t02[1], t02[2], t02[3], t02[4],
                t02[5], t02[6], t02[7], t02[8], t02[9], t02[10], t02[11],
                t02[12], t02[13], t02[14], t02[15], t02[16], t02[17], t02[18],
                t02[19], t02[20] };

        // Empty strings are stored as the text null, not SQL NULL; a null element throws
        // NullPointerException here, which is why t02_01_02 replaces nulls before calling.
        for (int i0 = 0; i0 < 21; i0++) {
            if (temp00[i0].equals("")) {
                temp00[i0] = "null";
            }
        }

        // The next t02000 is the value in the row with the highest t02_id plus one, across all
        // owners; e.g. newest row 200005 gives 200006, and an empty table starts at 200000. A
        // non-numeric t02000 in that row makes Integer.valueOf throw NumberFormatException, so
        // nothing is inserted.
        Cursor cursor = db.rawQuery(
                "select * from dsmc_t02 order by t02_id desc", null);
        if (cursor.getCount() == 0) {
            temp00[0] = "200000";
        } else if (cursor.moveToFirst()) {
            String t02000 = new StringBuilder(String.valueOf(Integer
                    .valueOf(cursor.getString(cursor.getColumnIndex("t02000")))
                    + 1)).toString();
            temp00[0] = t02000;
        } else {
            temp00[0] = "200000";
        }

        cursor.close();

        db.execSQL(
                "INSERT INTO dsmc_t02(t02000,t02001,t02002,t02003,t02004,t02005,t02006,t02007,t02008,t02009,t02010,t02011,t02012,t02013,t02014,t02015,t02016,t02017,t02018,t02019,t02020)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[] { temp00[0], temp00[1], temp00[2], temp00[3],
                        temp00[4], temp00[5], temp00[6], temp00[7], temp00[8],
                        temp00[9], temp00[10], temp00[11], temp00[12],
                        temp00[13], temp00[14], temp00[15], temp00[16],
                        temp00[17], temp00[18], temp00[19], temp00[20] });

        return temp00[0];
    }

    //根据Sid删除一条记录
    public boolean t02_02_00(String t02000, String t02020) {
        // Deletes the row matching both t02000 and owner t02020, plus its image files, but only
        // after three reference checks; at the first table that still uses the code it shows a
        // Toast via MessageTxt and returns false without deleting anything. Otherwise it returns
        // true, even if no row matched.
        SQLiteDatabase dbfile = dbOpenHelper.getWritableDatabase();

        // Each check pairs the code column with that table's owner column, so references that
        // belong to another owner do not block the delete.
        Cursor cursor00 = dbfile.rawQuery("select * from dsmc_t06 where t06002=? and t06027=?", new String[]{t02000,t02020});
        if (cursor00.moveToFirst()){
            cursor00.close();
            MessageTxt("被采购单占用","提示");
            return false;
        }
        cursor00.close();

        Cursor cursor01 = dbfile.rawQuery("select * from dsmc_t08 where t08003=? and t08028=?", new String[]{t02000,t02020});
        if (cursor01.moveToFirst()){
            cursor01.close();
            MessageTxt("被销售单占用","提示");
            return false;
        }
        cursor01.close();

        Cursor cursor02 = dbfile.rawQuery("select * from dsmc_t04 where t04003=? and t04030=?", new String[]{t02000,t02020});
        if (cursor02.moveToFirst()){
            cursor02.close();
            MessageTxt("被库存占用","提示");
            return false;
        }
        cursor02.close();


        //删除图片
        Cursor cursor = dbfile.rawQuery("select * from dsmc_t02 where t02000=? and t02020=?", new String[]{t02000,t02020});
        if (cursor.moveToFirst()) {
            String[] array00 = cursor.getString(cursor.getColumnIndex("t02003")).split("\\_");
            for (int i0 = 0; i0 < array00.length; i0++) {
                try {
                    // Errors on one file are swallowed, so the remaining files and the row delete
                    // still go ahead.
                    File DeleteFile = new File(sdcardpath, t02000 + "_" + array00[i0] + ".jpg");
                    if (DeleteFile.exists()) {
                        DeleteFile.delete();
                    }
                } catch (Exception e) {}
            }
        }

        cursor.close();

        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

        // The row is removed only after the files, because t02003 had to be read from it to name
        // them.
        db.execSQL("delete from dsmc_t02 where t02000=? and t02020=?", new Object[] {t02000,t02020});
        return true;
    }

    //修改一条记录
    public void t02_03_00(String[] t02) {

        // Overwrites t02001 to t02019 of the row matched by t02000 (t02[0]) and owner t02020
        // (t02[20]); those two key values are never changed. As in t02_01_01, t02 needs 21
        // non-null elements, and empty strings become the text null.
        String[] temp00 = new String[] { t02[0], t02[1], t02[2], t02[3], t02[4],
                t02[5], t02[6], t02[7], t02[8], t02[9], t02[10], t02[11],
                t02[12], t02[13], t02[14], t02[15], t02[16], t02[17], t02[18],
                t02[19], t02[20] };

        for (int i0 = 0; i0 < 21; i0++) {
            if (temp00[i0].equals("")) {
                temp00[i0] = "null";
            }
        }

        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        db.execSQL(
                "update dsmc_t02 set t02001=?,t02002=?,t02003=?,t02004=?,t02005=?,t02006=?,t02007=?,t02008=?,t02009=?,t02010=?,t02011=?,t02012=?,t02013=?,t02014=?,t02015=?,t02016=?,t02017=?,t02018=?,t02019=? where t02000=? and t02020=?",
                new Object[] { temp00[1], temp00[2], temp00[3], temp00[4],
                        temp00[5], temp00[6], temp00[7], temp00[8], temp00[9],
                        temp00[10], temp00[11], temp00[12], temp00[13],
                        temp00[14], temp00[15], temp00[16], temp00[17],
                        temp00[18], temp00[19], temp00[0],temp00[20]});

        // The new t02001 is copied into the matching column of every dsmc_t06, dsmc_t08 and
        // dsmc_t04 row that t02_02_00 treats as a reference, keeping their copies in step. Each
        // statement commits on its own, so if a later one fails the earlier updates stay applied.
        db.execSQL("update dsmc_t06 set t06003=? where t06002=? and t06027=?",
                new Object[]{temp00[1],temp00[0],temp00[20]});
        db.execSQL("update dsmc_t08 set t08004=? where t08003=? and t08028=?",
                new Object[]{temp00[1],temp00[0],temp00[20]});
        db.execSQL("update dsmc_t04 set t04004=? where t04003=? and t04030=?",
                new Object[]{temp00[1],temp00[0],temp00[20]});
    }

    //按关键字和类别查询记录
    public List<Machine_03_49> t02_04_00(String key, String Category,String CompanyId) {
        // Returns all rows of one owner (CompanyId) whose columns contain every space-separated
        // word of key, newest first, optionally limited to one t02009 value; returns null instead
        // of a list if anything throws, including for a null key.
        try {
            List<Machine_03_49> list = new ArrayList<Machine_03_49>();
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

            String t02000, t02001, t02002, t02003, t02004, t02005, t02006, t02007, t02008, t02009, t02010, t02011,
                    t02012, t02013, t02014, t02015, t02016, t02017, t02018, t02019,t02020;

            String Str00 = "";
            String Str01 = "";
            List<String> args = new ArrayList<String>();
            // The owner goes first because t02020=? is the first placeholder; args must follow the
            // placeholders' order: owner, then the LIKE words, then the category.
            args.add(String.valueOf(CompanyId));
            // Each word adds one bracketed OR group over t02000, t02001, t02002, t02003 and
            // t02008, joined with AND, so a row must contain every word in at least one of those
            // columns; key "ab cd" yields args CompanyId, then %ab% five times, then %cd% five
            // times.
            String[] Arraykey = key.split("\\ ");
            // An empty key or a doubled space gives an empty word, whose %% pattern matches any
            // non-NULL value, so that word does not narrow the result.
            Str00 = "and ((t02000 LIKE ?) OR (t02001 LIKE ?) OR (t02002 LIKE ?) OR (t02003 LIKE ?) OR (t02008 LIKE ?))";
            for (int i1 = 0; i1 < 5; i1++) {
                args.add("%" + Arraykey[0] + "%");
            }
            for (int i0 = 1; i0 < Arraykey.length; i0++) {
                Str00 += " and ((t02000 LIKE ?) OR (t02001 LIKE ?) OR (t02002 LIKE ?) OR (t02003 LIKE ?) OR (t02008 LIKE ?))";
                for (int i1 = 0; i1 < 5; i1++) {
                    args.add("%" + Arraykey[i0] + "%");
                }
            }

            //按类别筛选
            if (Category != null) {
                // A null, empty or literal null category means no category filter; the text null
                // is how t02_01_01 and t02_03_00 store an empty field.
                if (!Category.equals("")&&!Category.equals("null")) {
                    Str01 = " and (t02009=?)";
                    args.add(Category);
                }
            }

            Cursor cursor = db.rawQuery(
                    "select * from dsmc_t02 WHERE t02020=? " + Str00 + Str01 + " order by t02_id desc",
                    args.toArray(new String[0]));

            // SQL NULL columns become empty strings here, while values stored as the text null are
            // passed through unchanged.
            while (cursor.moveToNext()) {
                t02000 = "";
                if (cursor.getString(cursor.getColumnIndex("t02000")) != null) {
                    t02000 = cursor.getString(cursor.getColumnIndex("t02000"));
                }
                t02001 = "";
                if (cursor.getString(cursor.getColumnIndex("t02001")) != null) {
                    t02001 = cursor.getString(cursor.getColumnIndex("t02001"));
                }
                t02002 = "";
                if (cursor.getString(cursor.getColumnIndex("t02002")) != null) {
                    t02002 = cursor.getString(cursor.getColumnIndex("t02002"));
                }
                t02003 = "";
                if (cursor.getString(cursor.getColumnIndex("t02003")) != null) {
                    t02003 = cursor.getString(cursor.getColumnIndex("t02003"));
                }
                t02004 = "";
                if (cursor.getString(cursor.getColumnIndex("t02004")) != null) {
                    t02004 = cursor.getString(cursor.getColumnIndex("t02004"));
                }
                t02005 = "";
                if (cursor.getString(cursor.getColumnIndex("t02005")) != null) {
                    t02005 = cursor.getString(cursor.getColumnIndex("t02005"));
                }
                t02006 = "";
                if (cursor.getString(cursor.getColumnIndex("t02006")) != null) {
                    t02006 = cursor.getString(cursor.getColumnIndex("t02006"));
                }
                t02007 = "";
                if (cursor.getString(cursor.getColumnIndex("t02007")) != null) {
                    t02007 = cursor.getString(cursor.getColumnIndex("t02007"));
                }
                t02008 = "";
                if (cursor.getString(cursor.getColumnIndex("t02008")) != null) {
                    t02008 = cursor.getString(cursor.getColumnIndex("t02008"));
                }
                t02009 = "";
                if (cursor.getString(cursor.getColumnIndex("t02009")) != null) {
                    t02009 = cursor.getString(cursor.getColumnIndex("t02009"));
                }
                t02010 = "";
                if (cursor.getString(cursor.getColumnIndex("t02010")) != null) {
                    t02010 = cursor.getString(cursor.getColumnIndex("t02010"));
                }
                t02011 = "";
                if (cursor.getString(cursor.getColumnIndex("t02011")) != null) {
                    t02011 = cursor.getString(cursor.getColumnIndex("t02011"));
                }
                t02012 = "";
                if (cursor.getString(cursor.getColumnIndex("t02012")) != null) {
                    t02012 = cursor.getString(cursor.getColumnIndex("t02012"));
                }
                t02013 = "";
                if (cursor.getString(cursor.getColumnIndex("t02013")) != null) {
                    t02013 = cursor.getString(cursor.getColumnIndex("t02013"));
                }
                t02014 = "";
                if (cursor.getString(cursor.getColumnIndex("t02014")) != null) {
                    t02014 = cursor.getString(cursor.getColumnIndex("t02014"));
                }
                t02015 = "";
                if (cursor.getString(cursor.getColumnIndex("t02015")) != null) {
                    t02015 = cursor.getString(cursor.getColumnIndex("t02015"));
                }
                t02016 = "";
                if (cursor.getString(cursor.getColumnIndex("t02016")) != null) {
                    t02016 = cursor.getString(cursor.getColumnIndex("t02016"));
                }
                t02017 = "";
                if (cursor.getString(cursor.getColumnIndex("t02017")) != null) {
                    t02017 = cursor.getString(cursor.getColumnIndex("t02017"));
                }
                t02018 = "";
                if (cursor.getString(cursor.getColumnIndex("t02018")) != null) {
                    t02018 = cursor.getString(cursor.getColumnIndex("t02018"));
                }
                t02019 = "";
                if (cursor.getString(cursor.getColumnIndex("t02019")) != null) {
                    t02019 = cursor.getString(cursor.getColumnIndex("t02019"));
                }
                t02020 = "";
                if (cursor.getString(cursor.getColumnIndex("t02020")) != null) {
                    t02020 = cursor.getString(cursor.getColumnIndex("t02020"));
                }


                list.add(new Machine_03_49(t02000, t02001, t02002, t02003, t02004, t02005, t02006, t02007, t02008, t02009, t02010, t02011,
                        t02012, t02013, t02014, t02015, t02016, t02017, t02018, t02019,t02020));
            }
            cursor.close();
            return list;
        } catch (Exception e) {
            // Callers must tell this null apart from an empty list, which means the query ran but
            // nothing matched.
            return null;
        }
    }

    //根据Sid获取指定的一条记录
    public Machine_03_49 t02_04_01(String t02000,String t02020) {
        // Returns the single row for t02000 and owner t02020, or null when none exists; unlike the
        // list methods, SQL NULL columns arrive as Java null in the Machine_03_49 rather than as
        // empty strings.
        String[] t02 = new String[21];
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from dsmc_t02 where t02000=? and t02020=?",
                new String[] {t02000,t02020});
        if (cursor.moveToFirst()) {
            t02[0] = cursor.getString(cursor.getColumnIndex("t02000"));
            t02[1] = cursor.getString(cursor.getColumnIndex("t02001"));
            t02[2] = cursor.getString(cursor.getColumnIndex("t02002"));
            t02[3] = cursor.getString(cursor.getColumnIndex("t02003"));
            t02[4] = cursor.getString(cursor.getColumnIndex("t02004"));
            t02[5] = cursor.getString(cursor.getColumnIndex("t02005"));
            t02[6] = cursor.getString(cursor.getColumnIndex("t02006"));
            t02[7] = cursor.getString(cursor.getColumnIndex("t02007"));
            t02[8] = cursor.getString(cursor.getColumnIndex("t02008"));
            t02[9] = cursor.getString(cursor.getColumnIndex("t02009"));
            t02[10] = cursor.getString(cursor.getColumnIndex("t02010"));
            t02[11] = cursor.getString(cursor.getColumnIndex("t02011"));
            t02[12] = cursor.getString(cursor.getColumnIndex("t02012"));
            t02[13] = cursor.getString(cursor.getColumnIndex("t02013"));
            t02[14] = cursor.getString(cursor.getColumnIndex("t02014"));
            t02[15] = cursor.getString(cursor.getColumnIndex("t02015"));
            t02[16] = cursor.getString(cursor.getColumnIndex("t02016"));
            t02[17] = cursor.getString(cursor.getColumnIndex("t02017"));
            t02[18] = cursor.getString(cursor.getColumnIndex("t02018"));
            t02[19] = cursor.getString(cursor.getColumnIndex("t02019"));
            t02[20] = cursor.getString(cursor.getColumnIndex("t02020"));

            // The cursor is closed on both paths before returning.
            cursor.close();
            return new Machine_03_49(t02[0], t02[1], t02[2], t02[3], t02[4], t02[5], t02[6], t02[7], t02[8], t02[9],
                    t02[10], t02[11], t02[12], t02[13], t02[14], t02[15], t02[16], t02[17], t02[18], t02[19], t02[20]);

        }

        cursor.close();
        return null;

    }

    //获取当前页显示的信息
    public List<Machine_03_49> t02_04_02(int offset, int maxResult, String key,int KeySpyte) {
        // Returns one page of rows from all owners, oldest t02_id first. KeySpyte 0 searches words
        // over four columns, 1 matches key as one substring of t02000, and any other value returns
        // an empty list without a query; any exception returns null.
        try {
            List<Machine_03_49> list = new ArrayList<Machine_03_49>();
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

            String t02000,t02001,t02002,t02003,t02004,t02005,t02006,t02007,t02008,t02009,t02010,t02011,
                    t02012,t02013,t02014,t02015,t02016,t02017,t02018,t02019,t02020;

            if(KeySpyte==0||KeySpyte==1) {
                //全部字段模糊查询
                String Str00 = "";
                List<String> args = new ArrayList<String>();
                // Mode 0 builds the same AND-of-OR groups as t02_04_00, but over t02000 to t02003
                // only, leaving out t02008, with four args per word.
                if (KeySpyte == 0) {
                    String[] Arraykey = key.split("\\ ");
                    Str00 = "and ((t02000 LIKE ?) OR (t02001 LIKE ?) OR (t02002 LIKE ?) OR (t02003 LIKE ?))";
                    for (int i1 = 0; i1 < 4; i1++) {
                        args.add("%" + Arraykey[0] + "%");
                    }
                    for (int i0 = 1; i0 < Arraykey.length; i0++) {
                        Str00 += " and ((t02000 LIKE ?) OR (t02001 LIKE ?) OR (t02002 LIKE ?) OR (t02003 LIKE ?))";
                        for (int i1 = 0; i1 < 4; i1++) {
                            args.add("%" + Arraykey[i0] + "%");
                        }
                    }
                } else if (KeySpyte == 1) {
                    // Mode 1 does not split key, so any spaces become part of the single pattern.
                    Str00 = " and (t02000 LIKE ?)";
                    args.add("%" + key + "%");
                }
                // offset and maxResult are added last to fill the two placeholders of limit ?,?
                // after all LIKE values; e.g. offset 20 with maxResult 10 returns rows 21 to 30 of
                // the ordered result.
                args.add(String.valueOf(offset));
                args.add(String.valueOf(maxResult));

                // The always-true 1+1 lets Str00 begin with and.
                Cursor cursor = db.rawQuery("select * from dsmc_t02 WHERE 1+1 " + Str00 + " order by t02_id asc limit ?,?",
                        args.toArray(new String[0]));

                while (cursor.moveToNext()) {
                    t02000 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02000")) != null) {
                        t02000 = cursor.getString(cursor.getColumnIndex("t02000"));
                    }
                    t02001 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02001")) != null) {
                        t02001 = cursor.getString(cursor.getColumnIndex("t02001"));
                    }
                    t02002 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02002")) != null) {
                        t02002 = cursor.getString(cursor.getColumnIndex("t02002"));
                    }
                    t02003 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02003")) != null) {
                        t02003 = cursor.getString(cursor.getColumnIndex("t02003"));
                    }
                    t02004 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02004")) != null) {
                        t02004 = cursor.getString(cursor.getColumnIndex("t02004"));
                    }
                    t02005 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02005")) != null) {
                        t02005 = cursor.getString(cursor.getColumnIndex("t02005"));
                    }
                    t02006 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02006")) != null) {
                        t02006 = cursor.getString(cursor.getColumnIndex("t02006"));
                    }
                    t02007 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02007")) != null) {
                        t02007 = cursor.getString(cursor.getColumnIndex("t02007"));
                    }
                    t02008 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02008")) != null) {
                        t02008 = cursor.getString(cursor.getColumnIndex("t02008"));
                    }
                    t02009 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02009")) != null) {
                        t02009 = cursor.getString(cursor.getColumnIndex("t02009"));
                    }
                    t02010 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02010")) != null) {
                        t02010 = cursor.getString(cursor.getColumnIndex("t02010"));
                    }
                    t02011 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02011")) != null) {
                        t02011 = cursor.getString(cursor.getColumnIndex("t02011"));
                    }
                    t02012 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02012")) != null) {
                        t02012 = cursor.getString(cursor.getColumnIndex("t02012"));
                    }
                    t02013 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02013")) != null) {
                        t02013 = cursor.getString(cursor.getColumnIndex("t02013"));
                    }
                    t02014 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02014")) != null) {
                        t02014 = cursor.getString(cursor.getColumnIndex("t02014"));
                    }
                    t02015 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02015")) != null) {
                        t02015 = cursor.getString(cursor.getColumnIndex("t02015"));
                    }
                    t02016 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02016")) != null) {
                        t02016 = cursor.getString(cursor.getColumnIndex("t02016"));
                    }
                    t02017 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02017")) != null) {
                        t02017 = cursor.getString(cursor.getColumnIndex("t02017"));
                    }
                    t02018 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02018")) != null) {
                        t02018 = cursor.getString(cursor.getColumnIndex("t02018"));
                    }
                    t02019 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02019")) != null) {
                        t02019 = cursor.getString(cursor.getColumnIndex("t02019"));
                    }
                    t02020 = "";
                    if (cursor.getString(cursor.getColumnIndex("t02020")) != null) {
                        t02020 = cursor.getString(cursor.getColumnIndex("t02020"));
                    }

                    list.add(new Machine_03_49(t02000, t02001, t02002, t02003, t02004, t02005, t02006, t02007, t02008, t02009, t02010, t02011,
                            t02012, t02013, t02014, t02015, t02016, t02017, t02018, t02019,t02020));
                }
                cursor.close();
                return list;
            }
            else {
                return list;
            }
        } catch (Exception e) {
            return null;
        }
    }

    //获取数据总数量
    public int t02_04_03() {
        // Counts every dsmc_t02 row regardless of owner, matching the unfiltered paging of
        // t02_04_02, by loading the full result and reading getCount(); any exception yields 0.
        try {
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from dsmc_t02", null);
            int tol = cursor.getCount();
            cursor.close();
            return tol;
        } catch (Exception e) {
            return 0;
        }
    }

    //保存图像
    public void SaveMyBitmap(String OrderID, HashMap<Integer, Bitmap> fileMap) {
        // Writes each Bitmap as OrderID_key.jpg at JPEG quality 80 under sdcardpath, overwriting
        // an existing file of that name; an empty map writes nothing. A failure on one entry is
        // swallowed and the loop moves on to the next, and the method returns nothing to show
        // which images were written.
        for (Map.Entry<Integer, Bitmap> entry : fileMap.entrySet()) {
            try {
                Bitmap fileBitmap = entry.getValue();
                Integer OrderCid = entry.getKey();

                File saveFile = new File(sdcardpath, OrderID + "_" + OrderCid + ".jpg");

                //目录不存在则创建
                File Path = new File(sdcardpath);
                // mkdir creates only the last level; the parent is the directory returned by
                // getFilesDir().
                if (!Path.exists()) {
                    Path.mkdir();
                }

                FileOutputStream saveImgOut = new FileOutputStream(saveFile);
                fileBitmap.compress(Bitmap.CompressFormat.JPEG, 80, saveImgOut);
                saveImgOut.flush();
                saveImgOut.close();

            } catch (Exception e) {

            }
        }
    }

    //删除指定的图像文件
    public void DeleteMyBitmap(String OrderID,String OrderCid){
        // Removes the single image OrderID_OrderCid.jpg written by SaveMyBitmap; a missing file or
        // any error leaves everything unchanged and reports nothing.
        try {
            File DeleteFile = new File(sdcardpath, OrderID + "_" + OrderCid + ".jpg");
            if (DeleteFile.exists()) {
                DeleteFile.delete();
            }

        } catch (Exception e) {
        }
    }

    /******************************************
     * *********其他方法 start ******************
     ******************************************/

    //导入数据
    public void t02_01_02(String UserId, final  String text, final MyHandler myhandler) {
        // Bulk-inserts dsmc_t02 rows for UserId from text on a new thread and reports once through
        // myhandler: what 1 with a success text, or what 2 with a failure text or the exception
        // message. The call returns before any row is written.
        final Message msg = new Message();

        new Thread() {
            @Override
            public void run() {

                try {
                // Text is cut at each { and each piece into lines (LF or CRLF). The array is empty
                // only when text holds nothing but { characters; an empty text gives one empty
                // line, which is skipped and ends with the no-data failure.
                String[] array00 = text.split("\\{");
                if (array00.length==0) {  msg.what = 2;    msg.obj = "不足一行";    myhandler.sendMessage(msg); return;
                }else {
                    int Count00 = 0;

                    for(int j0=0;j0<array00.length;j0++){

                        String[] array01 = array00[j0].split("\\r?\\n");
                        for(int j1=0;j1<array01.length;j1++) {
                            // Only lines with exactly three semicolon-separated fields are
                            // imported, and the rest are skipped silently; split drops trailing
                            // empty fields, so "a;b;" has two fields and is skipped, while
                            // "a;b;c;" has three.
                            String[] t02 = array01[j1].split("\\;");

                            if(t02.length==3) {

                                // The three fields fill t02001, t02002 and t02009, the column
                                // t02_04_00 filters on; t02006 and t02007 start at 0, t02018 and
                                // t02019 get false and true, t02020 gets UserId, and index 0 is
                                // replaced by t02_01_01.
                                String[] temp00 = new String[]{"null",t02[0], t02[1], "null", "null", "null", "0", "0",
                                        "null", t02[2], "null", "null", "null", "null", "null", "null", "null", "null", "false", "true", UserId};

                                for (int i0 = 0; i0 < 21; i0++) {
                                    // A null UserId becomes the text null here, since t02_01_01
                                    // would throw on a null element.
                                    if (temp00[i0] == null) {
                                        temp00[i0] = "null";
                                    } else {
                                        if (temp00[i0].equals("")) {
                                            temp00[i0] = "null";
                                        }
                                    }
                                }
                                // Each insert reads the newest row again, so numbers follow on
                                // within one import: after 200010, three lines become 200011,
                                // 200012 and 200013. There is no surrounding transaction, so rows
                                // inserted before an exception remain.
                                t02_01_01(temp00);
                                Count00 = Count00 + 1;
                            }
                        }

                    }

                    // what 2 also covers text where no line had three fields, even though nothing
                    // threw.
                    if (Count00 == 0) {  msg.what = 2;    msg.obj = "未导入数据";    myhandler.sendMessage(msg); return;
                    }else{    msg.what = 1;  msg.obj = "导入数据成功";	myhandler.sendMessage(msg);		return;	}
                }
            } catch (Exception e) {   msg.what = 2;  msg.obj = e.getMessage();myhandler.sendMessage(msg);}
			}}.start();
    }

    //期初数据导出
    public void t02_01_03(String UserId, final  MyHandler myhandler) {
        // Writes the owner's dsmc_t02 codes to Downloads/dsm as a semicolon text file on a new
        // thread and reports through myhandler with what 1, or what 2 when no row matched or an
        // exception occurred; the call itself returns at once.
        final Message msg = new Message();

        new Thread() {
            @Override
            public void run() {

                try{
                // The header has eight columns; each data line fills the first three from t02000,
                // t02001 and t02002, and the rest with null four times and then 0. This is the
                // layout t02_01_04 reads back, skipping this first line.
                String text="产品代码;产品名称;规格型号;库位代码;库位名称;仓库代码;仓库名称;期初数量";
                SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
                // Count00 is used only to choose the message below.
                int Count00=0;
                Cursor cursor00 = db.rawQuery("select * from dsmc_t02 WHERE t02020=? order by t02_id desc", new String[]{String.valueOf(UserId)});
                while (cursor00.moveToNext()){
                    String t02000="";
                    if(cursor00.getString(cursor00.getColumnIndex("t02000"))!=null){
                        t02000=cursor00.getString(cursor00.getColumnIndex("t02000"));
                    }
                    String t02001="";
                    if(cursor00.getString(cursor00.getColumnIndex("t02001"))!=null){
                        t02001=cursor00.getString(cursor00.getColumnIndex("t02001"));
                    }
                    String t02002="";
                    if(cursor00.getString(cursor00.getColumnIndex("t02002"))!=null){
                        t02002=cursor00.getString(cursor00.getColumnIndex("t02002"));
                    }

                    // The trailing semicolon produces an empty ninth field that split drops on
                    // import, so each line still has the eight fields t02_01_04 requires; e.g.
                    // 200001;X;a_b_c_d;null;null;null;null;0;.
                    text+="\n"+t02000+";"+t02001+";"+t02002+";null;null;null;null;0;";
                    Count00++;
                }
                cursor00.close();

                // Directories are created as needed, and the file is replaced in full on each
                // export; text.getBytes() uses the platform default charset, which is UTF-8 on
                // Android.
                Path path = Paths.get(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/dsm");
                // 创建文件夹
                if (!Files.exists(path)) {
                    Files.createDirectories(path);
                }
                File file = new File(path.toFile(), "期初数据.txt");
                if (!file.exists()) {
                    // 创建文件
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(text.getBytes());
                    fos.close();
                }else {
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(text.getBytes());
                    fos.close();
                }

                // The file is written before this check, so an owner with no rows still gets a
                // header-only file along with the what 2 message.
                if(Count00==0){
                    msg.what=2;
                    msg.obj="未导出数据";
                    myhandler.sendMessage(msg);
                    return;
                }

                msg.what = 1;
                msg.obj = "导出数据成功";
                myhandler.sendMessage(msg);
                return;

                } catch (Exception e) {   msg.what = 2;  msg.obj = e.getMessage();myhandler.sendMessage(msg);}
            }}.start();
    }

    //期初数据导入
    public void t02_01_04(String UserId,final String text,final  MyHandler myhandler) {
        // Imports opening-stock lines for UserId on a new thread, writing one dsmc_t05 header row
        // plus one dsmc_t06 row per eight-field line and reporting through myhandler with what 1
        // or 2. The call returns before any row is written.
        final Message msg = new Message();

        new Thread() {
            @Override
            public void run() {

                try {
                int Count00 = 0;

                SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

                // NowDate is always empty at this point, so the date is always today's as
                // yyyy-MM-dd; NowTime adds hours and minutes.
                String NowDate="";

                if(NowDate.equals("")){
                    SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
                    NowDate = dfDate.format(new Date());
                }

                SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String NowTime=dfTime.format(new Date());

                // Header fields: t05000 number (set below), t05001 date, t05002 a fixed status
                // text, t05006 time, t05023 to t05025 set to 0, t05030 and t05031 set to UserId,
                // and the rest the text null. A null UserId throws NullPointerException in the
                // loop below, and the import then reports the exception message.
                String[] temp00=new String[]{
                        "null",NowDate,"保存单据","null","null","null",NowTime,"null",
                        "null","null","null","null","null","null","null","null",
                        "null","null","null","null","null","null","null","0","0","0","null","null","null","null",UserId,UserId};

                for(int i0=0;i0<32;i0++){
                    if(temp00[i0].equals("")){
                        temp00[i0]="null";
                    }
                }

                // The header number is the t05000 of the row with the highest t05_id plus one; an
                // empty table or a stored text null starts at 50000. It is taken before the lines
                // because each dsmc_t06 row stores it in t06000 to link back to this header.
                Cursor cursor00 = db.rawQuery("select * from dsmc_t05 order by t05_id desc", null);
                if (cursor00.getCount() == 0) {
                    temp00[0] = "50000";
                } else if (cursor00.moveToFirst()) {
                    // String.valueOf turns a SQL NULL into the text null, which the check below
                    // treats the same as an empty table.
                    String t05000 = new StringBuilder(String.valueOf(cursor00.getString(cursor00.getColumnIndex("t05000")))).toString();
                    if(t05000.equals("null")){
                        temp00[0] = "50000";
                    }else {
                        temp00[0] = new StringBuilder(String.valueOf(Integer.valueOf(t05000)+ 1)).toString();
                    }
                } else {
                    temp00[0] = "50000";
                }
                cursor00.close();


                // The first line is treated as a header and skipped, so fewer than two lines means
                // no data; only lines with exactly eight fields after split are used.
                String[] array01 = text.split("\\r?\\n");

                if (array01.length<2) {  msg.what = 2;    msg.obj = "不足一行";    myhandler.sendMessage(msg); return;
                }else {

                for (int j1 = 1; j1 < array01.length; j1++) {
                    String[] t02 = array01[j1].split("\\;");
                    //把次信息填入
                    if(t02.length==8) {

                        // The 28 slots match the columns t06000 to t06027 of the insert below.
                        String[] temp01 = new String[28];

                        // The third field must contain at least four "_"-separated parts
                        // (model_unit_sale_purchase); part 3, the purchase price, prices the line
                        // as the purchase screen does. Fewer parts throw, which ends the whole
                        // import with the failure message, and rows inserted before that stay in
                        // dsmc_t06.
                        String[] temp02 = t02[2].split("\\_");

                        // Field 0 goes to t06002 and field 1 to t06003, the columns t02_02_00
                        // checks and t02_03_00 updates, so an imported code blocks deleting that
                        // owner's dsmc_t02 row; fields 3 to 7 go to t06011, t06012, t06022, t06023
                        // and t06020, and t06027 gets UserId.
                        temp01[0] = temp00[0];
                        temp01[1] = "null";
                        temp01[2] = t02[0];
                        temp01[3] = t02[1];
                        temp01[4] = temp02[0];
                        temp01[5] = temp02[1];
                        temp01[6] = temp02[3];
                        temp01[7] = "0";
                        temp01[8] = "0";
                        temp01[9] = "null";
                        temp01[10] = "null";
                        temp01[11] = t02[3];
                        temp01[12] = t02[4];
                        temp01[13] = "null";
                        temp01[14] = "null";
                        temp01[15] = "null";
                        temp01[16] = "null";
                        temp01[17] = "null";
                        temp01[18] = "null";
                        temp01[19] = "null";
                        temp01[20] = t02[7];
                        temp01[21] = "null";
                        temp01[22] = t02[5];
                        temp01[23] = t02[6];
                        temp01[24] = "0";
                        temp01[25] = "0";
                        temp01[26] = "0";
                        temp01[27] = UserId;

                        // Empty fields from the text, as in a;;c, are stored as the text null.
                        for(int i0=0;i0<28;i0++){
                            if(temp01[i0].equals("")){
                                temp01[i0]="null";
                            }
                        }


                        // Each line gets its own t06001: the newest row's value plus one, or 60000
                        // for an empty table or a stored text null. Because the previous line's
                        // insert is now the newest row, numbers run on, e.g. 60007 then 60008.
                        Cursor cursor01 = db.rawQuery("select * from dsmc_t06 order by t06_id desc", null);
                        if (cursor01.getCount() == 0) {
                            temp01[1] = "60000";
                        } else if (cursor01.moveToFirst()) {
                            String t06001 = new StringBuilder(String.valueOf(cursor01.getString(cursor01.getColumnIndex("t06001")))).toString();
                            if(t06001.equals("null")){
                                temp01[1] = "60000";
                            }else {
                                temp01[1] = new StringBuilder(String.valueOf(Integer.valueOf(t06001)+ 1)).toString();
                            }
                        } else {
                            temp01[1] = "60000";
                        }
                        cursor01.close();

                        db.execSQL("INSERT INTO dsmc_t06(t06000,t06001,t06002,t06003,t06004,t06005,t06006,t06007,t06008,t06009,t06010,t06011,t06012,t06013,t06014,t06015,t06016,t06017,t06018,t06019,t06020,t06021,t06022,t06023,t06024,t06025,t06026,t06027)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                new Object[]{temp01[0], temp01[1], temp01[2], temp01[3], temp01[4], temp01[5], temp01[6], temp01[7], temp01[8], temp01[9], temp01[10],
                                    temp01[11], temp01[12], temp01[13], temp01[14], temp01[15], temp01[16], temp01[17], temp01[18], temp01[19], temp01[20], temp01[21],
                                    temp01[22], temp01[23], temp01[24], temp01[25], temp01[26], temp01[27]});

                        Count00 = Count00 + 1;
                    }
                }

                // With no usable lines, the header row is never inserted; Count00 is zero only
                // when no dsmc_t06 row was added.
                if(Count00==0){
                    msg.what=2;
                    msg.obj="未导入数据";
                    myhandler.sendMessage(msg);
                    return;
                }

                // The header goes in last, after all of its lines.
                db.execSQL("INSERT INTO dsmc_t05(t05000,t05001,t05002,t05003,t05004,t05005,t05006,t05007,t05008,t05009,t05010,t05011,t05012,t05013,t05014,t05015,t05016,t05017,t05018,t05019,t05020,t05021,t05022,t05023,t05024,t05025,t05026,t05027,t05028,t05029,t05030,t05031)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{temp00[0], temp00[1], temp00[2], temp00[3], temp00[4], temp00[5], temp00[6], temp00[7], temp00[8], temp00[9],
                                temp00[10], temp00[11], temp00[12], temp00[13], temp00[14], temp00[15], temp00[16], temp00[17], temp00[18], temp00[19],
                                temp00[20], temp00[21], temp00[22], temp00[23], temp00[24], temp00[25],temp00[26], temp00[27], temp00[28],temp00[29], temp00[30], temp00[31]});

                    msg.what = 1;
                    msg.obj = "导入数据成功";
                    myhandler.sendMessage(msg);
                    return;
                }
            } catch (Exception e) {   msg.what = 2;  msg.obj = e.getMessage();myhandler.sendMessage(msg);}
            }}.start();
    }


    /******************************************
     * *********其他方法 end ******************
     ******************************************/

}
