/*
 * Stores and queries rows of dsmc_t30, which has eleven text columns; t30010 holds the company id
 * that updates, deletes and lookups filter on. When an insert or update carries an enabled t30009,
 * every row of that company first has t30009 set to 'false', so after the write the incoming row
 * is the one left enabled. t30_04_02 reads that enabled row back. The readers build each
 * Machine_03_60 from the eleven column strings in order.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_60;

import java.util.ArrayList;
import java.util.List;

public class Data_03_60 {
	private DataHelper dbOpenHelper;
	public Data_03_60(Context context) {
		this.dbOpenHelper=new DataHelper(context);
	}
	/**
	 * Inserts from an eleven-element array ordered t30000..t30010 and returns the generated id, or
	 * the exception message if any step fails. t30[0] is replaced by the generated id.
	 */
	public String t30_01_01(String[] t30){
		String t30000="";
		try{
			SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
			t30000=t30[0];
			String t30001=t30[1];
			String t30002=t30[2];
			String t30003=t30[3];
			String t30004=t30[4];
			String t30005=t30[5];
			String t30006=t30[6];
			String t30007=t30[7];
			String t30008=t30[8];
			String t30009=t30[9];
			String t30010=t30[10];
			// Empty values are stored as the text "null". For t30009 this leaves the row disabled,
			// because Boolean.valueOf("null") is false.
			if(t30000.equals(""))
				t30000="null";
			if(t30001.equals(""))
				t30001="null";
			if(t30002.equals(""))
				t30002="null";
			if(t30003.equals(""))
				t30003="null";
			if(t30004.equals(""))
				t30004="null";
			if(t30005.equals(""))
				t30005="null";
			if(t30006.equals(""))
				t30006="null";
			if(t30007.equals(""))
				t30007="null";
			if(t30008.equals(""))
				t30008="null";
			if(t30009.equals(""))
				t30009="null";
			if(t30010.equals(""))
				t30010="null";

			// The newest row by t30_id supplies the highest t30000 so far. An empty table starts
			// at 130000; otherwise, for example, "130004" becomes "130005". A non-numeric value
			// throws into the catch before anything is written.
			Cursor cursor=db.rawQuery("select * from dsmc_t30 order by t30_id desc",null);
			int Rows=cursor.getCount();
			if(Rows==0){
				t30000="130000";
			}else{
		        if (cursor.moveToFirst()) {
		        	String MaxID=cursor.getString(cursor.getColumnIndex("t30000"));
		        	int intID=Integer.valueOf(MaxID).intValue();
		        	t30000=String.valueOf(intID+1);
		        }else{
		        	t30000="130000";
		        }
			}
			cursor.close();
			// Boolean.valueOf accepts "true" in any letter case, so "TRUE" also clears the
			// company's rows. The value is still stored exactly as given, and t30_04_02 matches
			// only the exact text 'true'.
			boolean EnabledFlag=Boolean.valueOf(t30009);
			if (EnabledFlag) {
				// Clearing runs before the insert so the new row is not reset as well. The company
				// comes from the raw t30[10], taken before its empty-to-"null" substitution.
				db.execSQL("update dsmc_t30 set t30009='false' where t30010=?", new Object[] {t30[10]});				
			}
		    db.execSQL("insert into dsmc_t30(t30000,t30001,t30002,t30003,t30004,t30005,t30006,t30007,t30008,t30009,t30010)values(?,?,?,?,?,?,?,?,?,?,?)", new String[]{t30000,t30001,t30002,t30003,t30004,t30005,t30006,t30007,t30008,t30009,t30010});

		}catch(Exception e){
			t30000=e.getMessage();
		}
        return t30000;
	}
	/**
	 * Removes a row only when both the id and the company match.
	 */
	public void t30_02_00(String t30000,String CompanyId){
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		 db.execSQL("delete from dsmc_t30 where t30000=? and t30010=?", new Object[]{t30000,CompanyId});
	}
	/**
	 * Overwrites t30001 to t30009 of the row picked by t30000 and t30010, with values written as
	 * given and no "null" substitution.
	 */
	public void t30_03_00(String[] t30){
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();

		String t30000=t30[0];
		String t30001=t30[1];
		String t30002=t30[2];
		String t30003=t30[3];
		String t30004=t30[4];
		String t30005=t30[5];
		String t30006=t30[6];
		String t30007=t30[7];
		String t30008=t30[8];
		String t30009=t30[9];
		String t30010=t30[10];

		// The clear has to come before the update, because running it afterwards would also reset
		// the row just enabled. A value that is not true leaves the company's other rows alone.
		boolean EnabledFlag=Boolean.valueOf(t30009);
		if (EnabledFlag) {
			db.execSQL("update dsmc_t30 set t30009='false' where t30010=?", new Object[] {t30010});				
		}
		 db.execSQL("update dsmc_t30 set t30001=?,t30002=?,t30003=?,t30004=?,t30005=?,t30006=?,t30007=?,t30008=?,t30009=? where t30000=? and t30010=?", new Object[]{t30001,t30002,t30003,t30004,t30005,t30006,t30007,t30008,t30009,t30000,t30010});
	}
	/**
	 * Searches one company's rows: every space-separated word must appear in t30000, t30001,
	 * t30002 or t30003. Null columns become empty strings, and any exception gives null instead of
	 * a list.
	 */
	public List<Machine_03_60> t30_04_00(String idOrName,
			String CompanyId) {
		List<Machine_03_60> result =null;
		try{
			 result = new ArrayList<Machine_03_60>();
		    SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
		    List<String> args=new ArrayList<String>();
		    // The company id goes first to match t30010=?, which precedes the LIKE groups. For
		    // example, "x y" then adds four %x% values followed by four %y% values.
		    args.add(String.valueOf(CompanyId));
		    String[] strList=idOrName.split("\\ ");
		    String like="%"+strList[0]+"%";
			String strLike="and ((t30000 LIKE ?) OR (t30001 LIKE ?) OR (t30002 LIKE ?) OR (t30003 LIKE ?))";
			args.add(like);args.add(like);args.add(like);args.add(like);
			for(int i=1;i<strList.length;i++){
				like="%"+strList[i]+"%";
				strLike=strLike+" and ((t30000 LIKE ?) OR (t30001 LIKE ?) OR (t30002 LIKE ?) OR (t30003 LIKE ?))";
				args.add(like);args.add(like);args.add(like);args.add(like);
			}	
		   Cursor cursor=db.rawQuery("select * from dsmc_t30 WHERE t30010=? "+strLike+" order by t30_id asc",args.toArray(new String[0]));
		   while (cursor.moveToNext()) {
				   String t30000="";
				   if(cursor.getString(cursor.getColumnIndex("t30000"))!=null)
					   t30000=cursor.getString(cursor.getColumnIndex("t30000"));
				   String t30001="";
				   if(cursor.getString(cursor.getColumnIndex("t30001"))!=null)
					   t30001=cursor.getString(cursor.getColumnIndex("t30001"));
				   String t30002="";
				   if(cursor.getString(cursor.getColumnIndex("t30002"))!=null)
					   t30002=cursor.getString(cursor.getColumnIndex("t30002"));
				   String t30003="";
				   if(cursor.getString(cursor.getColumnIndex("t30003"))!=null)
					   t30003=cursor.getString(cursor.getColumnIndex("t30003"));
				   String t30004="";
				   if(cursor.getString(cursor.getColumnIndex("t30004"))!=null)
					   t30004=cursor.getString(cursor.getColumnIndex("t30004"));
				   String t30005="";
				   if(cursor.getString(cursor.getColumnIndex("t30005"))!=null)
					   t30005=cursor.getString(cursor.getColumnIndex("t30005"));
				   String t30006="";
				   if(cursor.getString(cursor.getColumnIndex("t30006"))!=null)
					   t30006=cursor.getString(cursor.getColumnIndex("t30006"));
				   String t30007="";
				   if(cursor.getString(cursor.getColumnIndex("t30007"))!=null)
					   t30007=cursor.getString(cursor.getColumnIndex("t30007"));
				   String t30008="";
				   if(cursor.getString(cursor.getColumnIndex("t30008"))!=null)
					   t30008=cursor.getString(cursor.getColumnIndex("t30008"));
				   String t30009="";
				   if(cursor.getString(cursor.getColumnIndex("t30009"))!=null)
					   t30009=cursor.getString(cursor.getColumnIndex("t30009"));
				   String t30010="";
				   if(cursor.getString(cursor.getColumnIndex("t30010"))!=null)
					   t30010=cursor.getString(cursor.getColumnIndex("t30010"));

				   Machine_03_60 machine_03_60=new Machine_03_60(t30000,t30001,t30002,t30003,t30004,t30005,t30006,t30007,t30008,t30009,t30010);
				   result.add(machine_03_60);
			   }
		    cursor.close(); 	    
		}catch(Exception e){
			result=null;
		}
		return result;
	}
	/**
	 * Returns the row with this id and company, or null when none matches. NULL columns stay null
	 * in the result.
	 */
	public Machine_03_60 t30_04_01(String t30000,String CompanyId) {
		Machine_03_60 result = null;
		String[] str = new String[11];		
		SQLiteDatabase db=dbOpenHelper.getReadableDatabase();		
		Cursor cursor=db.rawQuery("select * from dsmc_t30 where t30000=? and t30010=?",new String[]{t30000,CompanyId});
	    if (cursor.moveToFirst()) {
	    	 str[0]=cursor.getString(cursor.getColumnIndex("t30000"));
	    	 str[1]=cursor.getString(cursor.getColumnIndex("t30001"));
	    	 str[2]=cursor.getString(cursor.getColumnIndex("t30002"));
	    	 str[3]=cursor.getString(cursor.getColumnIndex("t30003"));
	    	 str[4]=cursor.getString(cursor.getColumnIndex("t30004"));
	    	 str[5]=cursor.getString(cursor.getColumnIndex("t30005"));
	    	 str[6]=cursor.getString(cursor.getColumnIndex("t30006"));
	    	 str[7]=cursor.getString(cursor.getColumnIndex("t30007"));
	    	 str[8]=cursor.getString(cursor.getColumnIndex("t30008"));
	    	 str[9]=cursor.getString(cursor.getColumnIndex("t30009"));
	    	 str[10]=cursor.getString(cursor.getColumnIndex("t30010"));
	    	 result= new Machine_03_60(str[0],str[1],str[2],str[3],str[4],str[5],str[6],str[7],str[8],str[9],str[10]);
	    	 cursor.close();
	    }else{
	    	result=null;
	    	cursor.close();
	    }	  
	    return result;
	}	
	/**
	 * Returns the company's row whose t30009 is exactly 'true', or null when there is none. If
	 * several rows match, it returns the first one the query yields.
	 */
	public Machine_03_60 t30_04_02(String CompanyId) {
		Machine_03_60 result = null;
		String[] str = new String[11];		
		SQLiteDatabase db=dbOpenHelper.getReadableDatabase();		
		Cursor cursor=db.rawQuery("select * from dsmc_t30 where t30009='true' and t30010=?",new String[]{CompanyId});
	    if (cursor.moveToFirst()) {
	    	 str[0]=cursor.getString(cursor.getColumnIndex("t30000"));
	    	 str[1]=cursor.getString(cursor.getColumnIndex("t30001"));
	    	 str[2]=cursor.getString(cursor.getColumnIndex("t30002"));
	    	 str[3]=cursor.getString(cursor.getColumnIndex("t30003"));
	    	 str[4]=cursor.getString(cursor.getColumnIndex("t30004"));
	    	 str[5]=cursor.getString(cursor.getColumnIndex("t30005"));
	    	 str[6]=cursor.getString(cursor.getColumnIndex("t30006"));
	    	 str[7]=cursor.getString(cursor.getColumnIndex("t30007"));
	    	 str[8]=cursor.getString(cursor.getColumnIndex("t30008"));
	    	 str[9]=cursor.getString(cursor.getColumnIndex("t30009"));
	    	 str[10]=cursor.getString(cursor.getColumnIndex("t30010"));
	    	 result= new Machine_03_60(str[0],str[1],str[2],str[3],str[4],str[5],str[6],str[7],str[8],str[9],str[10]);
	    	 cursor.close();
	    }else{
	    	result=null;
	    	cursor.close();
	    }	  
	    return result;
	}	

}
