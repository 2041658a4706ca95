/*
 * Reads and writes dsmc_t03 records, each identified by the pair t03000 and t03005. Inserting
 * generates t03000 by incrementing the newest record's value, updating copies the new t03001 into
 * four other tables that refer to the record, and deleting removes only the t03 row. Three lookups
 * return Machine_03_50 objects: a keyword search within one t03005 value, a single fetch by the
 * key pair, and a paged search across all t03005 values. The insert and both list lookups catch
 * every exception and return null, while delete, update and the single fetch let exceptions reach
 * the caller.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_50;

import java.util.ArrayList;
import java.util.List;

public class Data_03_50 {
	
	private DataHelper dbOpenHelper;
	
	public Data_03_50(Context context) 
	{
		dbOpenHelper = new DataHelper(context);
	}
	
	public String t03_01_01(String[] t03)
	{
		// t03 must hold at least nine entries, none null, or the method throws inside the try and
		// returns null without inserting. Whatever the caller puts in t03[0] is ignored, since it
		// is replaced by the generated number, which is also the return value.
		String t03000=null;
		try{
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			
			String[] temp00={t03[0],t03[1],t03[2],t03[3],t03[4],t03[5],t03[6],t03[7],t03[8]};
			
			for (int i=0;i<9;i++) {
				// Empty fields are stored as the text "null", not SQL NULL, so the list lookups
				// return them as "null" rather than the empty string they use for NULL.
				if (temp00[i].equals("")) {temp00[i]="null";}
			}
			
			//编号取最新记录加一，无记录时从30000开始
			Cursor cursor = db.rawQuery("select * from dsmc_t03 order by t03_id desc", null);
			// The newest row by t03_id decides the next number: if its t03000 is "30012" the new
			// record gets "30013". A value that does not parse as an int throws, and the insert is
			// skipped.
			if(cursor.getCount()==0){temp00[0]="30000";}
			else if(cursor.moveToFirst()){
				String t03000top=cursor.getString(cursor.getColumnIndex("t03000"));
				if (t03000top.equals("null")) {temp00[0]="30000";}
				else{
					int id01=Integer.valueOf(t03000top).intValue()+1;
					temp00[0]=""+id01;
				}
			}
			else{temp00[0]="30000";}
			cursor.close();
			
			db.execSQL("insert into dsmc_t03(" +
					"t03000," +
					"t03001," +
					"t03002," +
					"t03003," +
					"t03004," +
					"t03005," +
					"t03006," +
					"t03007," +
					"t03008" +
					")" +
					"values(?,?,?,?,?,?,?,?,?)",
					new String[]{
							temp00[0],
			    			temp00[1],
			    			temp00[2],
			    			temp00[3],
			    			temp00[4],
			    			temp00[5],
			    			temp00[6],
			    			temp00[7],
			    			temp00[8]
							});
			t03000=temp00[0];
		}catch (Exception e) {t03000=null;}
		return t03000;
	}	
	
	public void t03_02_00(String t03000,String t03005)
	{
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Both key parts must match, so only the one record with this t03005 is removed; rows in
		// other tables that refer to it are left unchanged.
		db.execSQL("delete from dsmc_t03 where t03000=? and t03005=?",new Object[]{t03000,t03005});
	}
	
	public void t03_03_00(String[] t03)
	{
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		// Uses the same nine-entry layout as the insert. t03[0] and t03[5] select the record and
		// are not changed, and the other seven entries overwrite their columns. Unlike the insert,
		// empty strings are written as they are.
		db.execSQL("update dsmc_t03 " +
				"set " +
				"t03001=?," +
				"t03002=?," +
				"t03003=?," +
				"t03004=?," +
				"t03006=?," +
				"t03007=?," +
				"t03008=? " +
				"where " +
				"t03000=? " +
				"and t03005=?",
				new Object[]{
						t03[1],t03[2],t03[3],t03[4],t03[6],t03[7],t03[8],t03[0],t03[5]
						});
		
		//同步更新关联表中的t03001
		db.execSQL("update dsmc_t06 " +
				"set " +
				"t06023=? " +
				"where t06022=? and t06027=?" ,
				new Object[]{
						t03[1],t03[0],t03[5]
						});
		
		db.execSQL("update dsmc_t08 " +
				"set " +
				"t08024=? " +
				"where t08023=? and t08028=?" ,
				new Object[]{
						t03[1],t03[0],t03[5]
						});
		
		// t04024 is the column that t04_04_00 in Data_03_21 compares its fourth criterion against,
		// so after this update that filter must be given the new t03001 value.
		db.execSQL("update dsmc_t04 " +
				"set " +
				"t04024=? " +
				"where t04023=? and t04030=?" ,
				new Object[]{
						t03[1],t03[0],t03[5]
						});
		
		db.execSQL("update dsmc_t27 " +
				"set " +
				"t27003=? " +
				"where t27002=? and t27005=?" ,
				new Object[]{
						t03[1],t03[0],t03[5]
						});
	}
	
	/**
	 * Splits key on single spaces and requires every token to appear in at least one of t03000 to
	 * t03003. For "ab 12" the query gets two AND-ed groups, and the arguments are the company id
	 * followed by "%ab%" four times and "%12%" four times. An empty key becomes one empty token
	 * whose "%%" matches any non-NULL value, consecutive spaces add such tokens, and a null key
	 * throws, so null is returned.
	 */
	public List<Machine_03_50> t03_04_00(String key,String CompanyId)
	{
		List<Machine_03_50> machines=null;
		
		try{		
		
			machines=new ArrayList<Machine_03_50>();
		
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			
			//参数顺序与语句中占位符一致
			List<String> args=new ArrayList<String>();
			// String.valueOf turns a null CompanyId into the text "null", which is then matched
			// against t03005 as is.
			args.add(String.valueOf(CompanyId));
			
			//子串拆分存储数组
			String[] Arraykey=key.split("\\ ");
			String Str00="and ((t03000 LIKE ?) OR (t03001 LIKE ?) OR (t03002 LIKE ?) OR (t03003 LIKE ?))";
			for (int k=0;k<4;k++) {args.add("%"+Arraykey[0]+"%");}
			int i0=0;
			for(i0=1;i0<Arraykey.length;i0++){
				Str00=Str00+" and ((t03000 LIKE ?) OR (t03001 LIKE ?) OR (t03002 LIKE ?) OR (t03003 LIKE ?))";
				for (int k=0;k<4;k++) {args.add("%"+Arraykey[i0]+"%");}
			}
			
			String Str02="select * from dsmc_t03 WHERE t03005=? "+Str00+" order by t03_id asc";
			
			Cursor cursor = db.rawQuery(Str02, args.toArray(new String[0])); 
			
			while (cursor.moveToNext()) 		
			{
				// SQL NULL columns become empty strings here, whereas t03_04_01 passes them
				// through as null.
				String t03000="";
				if (cursor.getString(cursor.getColumnIndex("t03000"))!=null) {t03000=cursor.getString(cursor.getColumnIndex("t03000"));}					
				String t03001="";
				if (cursor.getString(cursor.getColumnIndex("t03001"))!=null) {t03001=cursor.getString(cursor.getColumnIndex("t03001"));}				
				String t03002="";
				if (cursor.getString(cursor.getColumnIndex("t03002"))!=null) {t03002=cursor.getString(cursor.getColumnIndex("t03002"));}				
				String t03003="";
				if (cursor.getString(cursor.getColumnIndex("t03003"))!=null) {t03003=cursor.getString(cursor.getColumnIndex("t03003"));}				
				String t03004="";
				if (cursor.getString(cursor.getColumnIndex("t03004"))!=null) {t03004=cursor.getString(cursor.getColumnIndex("t03004"));}		
				String t03005="";
				if (cursor.getString(cursor.getColumnIndex("t03005"))!=null) {t03005=cursor.getString(cursor.getColumnIndex("t03005"));}				
				String t03006="";
				if (cursor.getString(cursor.getColumnIndex("t03006"))!=null) {t03006=cursor.getString(cursor.getColumnIndex("t03006"));}		
				String t03007="";
				if (cursor.getString(cursor.getColumnIndex("t03007"))!=null) {t03007=cursor.getString(cursor.getColumnIndex("t03007"));}		
				String t03008="";
				if (cursor.getString(cursor.getColumnIndex("t03008"))!=null) {t03008=cursor.getString(cursor.getColumnIndex("t03008"));}
				
				
				machines.add(new Machine_03_50(t03000,t03001,t03002,t03003,t03004,t03005,t03006,t03007,t03008));
			}
			cursor.close();
		}
		catch (Exception e) {machines=null;}
		
		return machines;		
	}
	
	/**
	 * Returns the first record matching both key parts, or null when none exists; database errors
	 * are not caught here.
	 */
	public Machine_03_50 t03_04_01(String t03000,String t03005)
	{
		Machine_03_50 machine=null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		
		String[] t03={null,null,null,null,null,null,null,null,null};
		Cursor cursor = null;
		cursor=db.rawQuery("select * from dsmc_t03 where t03000=? and t03005=?", new String[]{t03000,t03005});
		
		if (cursor.moveToFirst()) {
			t03[0]=cursor.getString(cursor.getColumnIndex("t03000"));
			t03[1]=cursor.getString(cursor.getColumnIndex("t03001"));
			t03[2]=cursor.getString(cursor.getColumnIndex("t03002"));
			t03[3]=cursor.getString(cursor.getColumnIndex("t03003"));
			t03[4]=cursor.getString(cursor.getColumnIndex("t03004"));
			t03[5]=cursor.getString(cursor.getColumnIndex("t03005"));
			t03[6]=cursor.getString(cursor.getColumnIndex("t03006"));
			t03[7]=cursor.getString(cursor.getColumnIndex("t03007"));
			t03[8]=cursor.getString(cursor.getColumnIndex("t03008"));	
			cursor.close();

			machine=new Machine_03_50(
					t03[0],t03[1],t03[2],t03[3],t03[4],t03[5],
					t03[6],t03[7],t03[8]);  
		}else {
			cursor.close();
			machine=null;
		}
		return machine;
	}
	
	//分页查询
	public List<Machine_03_50> t03_04_02(int offset, int maxResult,String key,int KeySpyte)
	{
// KeySpyte 0 runs the space-split search of t03_04_00, KeySpyte 1 matches the whole key inside
// t03000 only, and any other value returns an empty list without querying. No t03005 filter is
// applied, so records of every t03005 value are paged together.
List<Machine_03_50> machines=null;
		
		try{		
		
			machines=new ArrayList<Machine_03_50>();
		
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			
			if (KeySpyte==0 || KeySpyte==1) {
				String Str00="";			
				//参数顺序与语句中占位符一致
				List<String> args=new ArrayList<String>();
				if (KeySpyte==0) {
					//子串拆分存储数组
					String[] Arraykey=key.split("\\ ");
					Str00="and ((t03000 LIKE ?) OR (t03001 LIKE ?) OR (t03002 LIKE ?) OR (t03003 LIKE ?))";
					for (int k=0;k<4;k++) {args.add("%"+Arraykey[0]+"%");}
					int i0=0;
					for(i0=1;i0<Arraykey.length;i0++){
						Str00=Str00+" and ((t03000 LIKE ?) OR (t03001 LIKE ?) OR (t03002 LIKE ?) OR (t03003 LIKE ?))";
						for (int k=0;k<4;k++) {args.add("%"+Arraykey[i0]+"%");}
					}
				}else if(KeySpyte==1){
					Str00=" and (t03000 LIKE ?)";
					args.add("%"+key+"%");
				}
				// These are bound last for "limit ?,?", where SQLite reads the first value as rows
				// to skip and the second as the row count. Offset 20 with maxResult 10 returns the
				// 21st to 30th records in t03_id order.
				args.add(String.valueOf(offset));
				args.add(String.valueOf(maxResult));
				
				// WHERE 1+1 evaluates to 2, which SQLite treats as true, so the optional clause
				// can always begin with "and".
				String Str02="select * from dsmc_t03 WHERE 1+1 "+Str00+" order by t03_id asc limit ?,?";
				
				Cursor cursor = db.rawQuery(Str02, args.toArray(new String[0])); 
				
				while (cursor.moveToNext()) 		
				{
					String t03000="";
					if (cursor.getString(cursor.getColumnIndex("t03000"))!=null) {t03000=cursor.getString(cursor.getColumnIndex("t03000"));}					
					String t03001="";
					if (cursor.getString(cursor.getColumnIndex("t03001"))!=null) {t03001=cursor.getString(cursor.getColumnIndex("t03001"));}				
					String t03002="";
					if (cursor.getString(cursor.getColumnIndex("t03002"))!=null) {t03002=cursor.getString(cursor.getColumnIndex("t03002"));}				
					String t03003="";
					if (cursor.getString(cursor.getColumnIndex("t03003"))!=null) {t03003=cursor.getString(cursor.getColumnIndex("t03003"));}				
					String t03004="";
					if (cursor.getString(cursor.getColumnIndex("t03004"))!=null) {t03004=cursor.getString(cursor.getColumnIndex("t03004"));}		
					String t03005="";
					if (cursor.getString(cursor.getColumnIndex("t03005"))!=null) {t03005=cursor.getString(cursor.getColumnIndex("t03005"));}				
					String t03006="";
					if (cursor.getString(cursor.getColumnIndex("t03006"))!=null) {t03006=cursor.getString(cursor.getColumnIndex("t03006"));}		
					String t03007="";
					if (cursor.getString(cursor.getColumnIndex("t03007"))!=null) {t03007=cursor.getString(cursor.getColumnIndex("t03007"));}		
					String t03008="";
					if (cursor.getString(cursor.getColumnIndex("t03008"))!=null) {t03008=cursor.getString(cursor.getColumnIndex("t03008"));}
					
					
					machines.add(new Machine_03_50(t03000,t03001,t03002,t03003,t03004,t03005,t03006,t03007,t03008));
				}
				cursor.close();

			}
		}
		catch (Exception e) {machines=null;}
		
		return machines;		
	}
}
