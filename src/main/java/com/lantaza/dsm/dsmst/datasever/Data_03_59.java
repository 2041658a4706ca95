/*
 * Stores and queries rows of the SQLite table dsmc_t27, which has six text columns; t27005 holds
 * the company id. Every update, delete and single-row lookup filters on that company id, but the
 * paged search t27_04_02 does not. Each call gets its database from the DataHelper built in the
 * constructor. An insert numbers t27000 by adding one to the newest row's id, and an update also
 * copies t27001 into matching rows of dsmc_t06, dsmc_t08 and dsmc_t04. The readers build each
 * Machine_03_59 from the six column strings in order.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_59;

import java.util.ArrayList;
import java.util.List;

public class Data_03_59 {
	private DataHelper dbOpenHelper;
	public Data_03_59(Context context) {
		this.dbOpenHelper=new DataHelper(context);
	}
	/**
	 * Inserts a row from a six-element array ordered t27000..t27005 and returns the id it
	 * assigned. t27[0] is always replaced by the generated id, and any exception makes the method
	 * return the exception message instead of an id.
	 */
	public String t27_01_01(String[] t27){
		String t27000="";
		try{
			SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
			t27000=t27[0];
			String t27001=t27[1];
			String t27002=t27[2];
			String t27003=t27[3];
			String t27004=t27[4];
			String t27005=t27[5];
			// Empty strings are stored as the text "null", not as SQL NULL, so readers get "null"
			// back and LIKE searches can match it.
			if(t27000.equals(""))
				t27000="null";
			if(t27001.equals(""))
				t27001="null";
			if(t27002.equals(""))
				t27002="null";
			if(t27003.equals(""))
				t27003="null";
			if(t27004.equals(""))
				t27004="null";
			if(t27005.equals(""))
				t27005="null";
			// Only the first row in this descending order is read: the one with the largest
			// t27_id, whose t27000 is taken as the highest id so far.
			Cursor cursor=db.rawQuery("select * from dsmc_t27 order by t27_id desc",null);
			int Rows=cursor.getCount();
			// An empty table starts at 270000; otherwise the newest id plus one is used, so a
			// newest t27000 of "270005" gives "270006". A non-numeric t27000 makes Integer.valueOf
			// throw, which ends in the catch with nothing inserted.
			if(Rows==0){
				t27000="270000";
			}else{
		        if (cursor.moveToFirst()) {
		        	String MaxID=cursor.getString(cursor.getColumnIndex("t27000"));
		        	int intID=Integer.valueOf(MaxID).intValue();
		        	t27000=String.valueOf(intID+1);
		        }else{
		        	t27000="270000";
		        }
			}
			cursor.close();
			db.execSQL("insert into dsmc_t27(t27000,t27001,t27002,t27003,t27004,t27005)values(?,?,?,?,?,?)", new String[]{t27000,t27001,t27002,t27003,t27004,t27005});

		}catch(Exception e){
			t27000=e.getMessage();
		}
        return t27000;
	}
	/**
	 * Deletes only when both the id and the company match, so a row with the same id under another
	 * company is kept.
	 */
	public void t27_02_00(String t27000,String CompanyId){
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		 db.execSQL("delete from dsmc_t27 where t27000=? and t27005=?", new Object[]{t27000,CompanyId});
	}
	/**
	 * Uses the same six-element order as the insert. t27000 and t27005 pick the row and stay
	 * unchanged, while t27001 to t27004 are written as given, with no empty-to-"null"
	 * substitution.
	 */
	public void t27_03_00(String[] t27){
		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		String t27000=t27[0];
		String t27001=t27[1];
		String t27002=t27[2];
		String t27003=t27[3];
		String t27004=t27[4];
		String t27005=t27[5];
		 // The four statements run one after another, so an exception in a later one leaves the
		 // earlier changes in place. The last three copy the new t27001 into rows that refer to
		 // this id and company.
		 db.execSQL("update dsmc_t27 set t27001=?,t27002=?,t27003=?,t27004=? where t27000=? and t27005=?", new Object[]{t27001,t27002,t27003,t27004,t27000,t27005});
	     //表dsmc_t06   06012=27001  06011=27000 06027=27005
	     db.execSQL("update dsmc_t06 set t06012=? where t06011=? and t06027=?", new Object[]{t27001,t27000,t27005});
		// 表dsmc_t08   08013=27001 08012=27000 08028=27005 
	     db.execSQL("update dsmc_t08 set t08013=? where t08012=? and t08028=?", new Object[]{t27001,t27000,t27005});
		//表dsmc_t04   04013=27001 04012=27000 04030=27005
	     db.execSQL("update dsmc_t04 set t04013=? where t04012=? and t04030=?", new Object[]{t27001,t27000,t27005});

	}
	/**
	 * Searches one company's rows by a space-separated query: every word must appear in t27000,
	 * t27001, t27002 or t27003. Returns a list, possibly empty, or null if any exception occurs.
	 */
	public List<Machine_03_59> t27_04_00(String idOrName,
			String CompanyId) {
		List<Machine_03_59> result =null;
		try{
			 result = new ArrayList<Machine_03_59>();
		    SQLiteDatabase db=dbOpenHelper.getReadableDatabase();

		    List<String> args=new ArrayList<String>();
		    // The company id goes first so it lines up with the t27005=? placeholder, which comes
		    // before the LIKE placeholders.
		    args.add(String.valueOf(CompanyId));
		    // Splitting on single spaces turns "ab  cd" into three words, and the empty middle
		    // word gives the pattern "%%", which matches any non-null value. An empty query gives
		    // one empty word and so lists every row of the company that has a non-null value in
		    // one of the four columns.
		    String[] strList=idOrName.split("\\ ");
		    String like="%"+strList[0]+"%";
			String strLike="and ((t27000 LIKE ?) OR (t27001 LIKE ?) OR (t27002 LIKE ?) OR (t27003 LIKE ?))";
			args.add(like);args.add(like);args.add(like);args.add(like);
			// For example, "ab cd" builds two groups joined by and, with args [CompanyId, %ab%
			// four times, %cd% four times].
			for(int i=1;i<strList.length;i++){
				like="%"+strList[i]+"%";
				strLike=strLike+" and ((t27000 LIKE ?) OR (t27001 LIKE ?) OR (t27002 LIKE ?) OR (t27003 LIKE ?))";
				args.add(like);args.add(like);args.add(like);args.add(like);
			}	
		   Cursor cursor=db.rawQuery("select * from dsmc_t27 WHERE t27005=? "+strLike+" order by t27_id asc",args.toArray(new String[0]));
		   while (cursor.moveToNext()) {
				   String t27000="";
				   if(cursor.getString(cursor.getColumnIndex("t27000"))!=null)
					   t27000=cursor.getString(cursor.getColumnIndex("t27000"));
				   String t27001="";
				   if(cursor.getString(cursor.getColumnIndex("t27001"))!=null)
					   t27001=cursor.getString(cursor.getColumnIndex("t27001"));
				   String t27002="";
				   if(cursor.getString(cursor.getColumnIndex("t27002"))!=null)
					   t27002=cursor.getString(cursor.getColumnIndex("t27002"));
				   String t27003="";
				   if(cursor.getString(cursor.getColumnIndex("t27003"))!=null)
					   t27003=cursor.getString(cursor.getColumnIndex("t27003"));
				   String t27004="";
				   if(cursor.getString(cursor.getColumnIndex("t27004"))!=null)
					   t27004=cursor.getString(cursor.getColumnIndex("t27004"));
				   String t27005="";
				   if(cursor.getString(cursor.getColumnIndex("t27005"))!=null)
					   t27005=cursor.getString(cursor.getColumnIndex("t27005"));
				   Machine_03_59 machine_03_59=new Machine_03_59(t27000,t27001,t27002,t27003,t27004,t27005);
				   result.add(machine_03_59);
			   }
		    cursor.close(); 	    
		}catch(Exception e){
			result=null;
		}
		return result;
	}
	/**
	 * Returns the row with this id and company, or null when none matches. Values are passed on as
	 * read, so a SQL NULL column stays null.
	 */
	public Machine_03_59 t27_04_01(String t27000,String CompanyId) {
		Machine_03_59 result = null;
		String[] str = new String[6];		
		SQLiteDatabase db=dbOpenHelper.getReadableDatabase();		
		Cursor cursor=db.rawQuery("select * from dsmc_t27 where t27000=? and t27005=?",new String[]{t27000,CompanyId});
	    if (cursor.moveToFirst()) {
	    	 str[0]=cursor.getString(cursor.getColumnIndex("t27000"));
	    	 str[1]=cursor.getString(cursor.getColumnIndex("t27001"));
	    	 str[2]=cursor.getString(cursor.getColumnIndex("t27002"));
	    	 str[3]=cursor.getString(cursor.getColumnIndex("t27003"));
	    	 str[4]=cursor.getString(cursor.getColumnIndex("t27004"));
	    	 str[5]=cursor.getString(cursor.getColumnIndex("t27005"));
	    	 result= new Machine_03_59(str[0],str[1],str[2],str[3],str[4],str[5]);
	    	 cursor.close();
	    }else{
	    	result=null;
	    	cursor.close();
	    }	  
	    return result;
	}

	

	/**
	 * Pages through rows of every company, using i as the row offset and j as the maximum count.
	 * With flag 0, Fields gets the same word search as t27_04_00; with flag 1, Fields is matched
	 * inside t27000 only. Any other flag skips the query and returns an empty list.
	 */
	public List<Machine_03_59> t27_04_02(int i,int j,String Fields,int flag) {
		List<Machine_03_59> result =null;
		try{
			 result = new ArrayList<Machine_03_59>();
		    SQLiteDatabase db=dbOpenHelper.getReadableDatabase();
		    String strLike="";
		    List<String> args=new ArrayList<String>();
		    if(flag==0||flag==1){
			    if(flag==0){
			        //idOrName
				    String[] strList=Fields.split("\\ ");
				    String like="%"+strList[0]+"%";
					strLike="and ((t27000 LIKE ?) OR (t27001 LIKE ?) OR (t27002 LIKE ?) OR (t27003 LIKE ?))";
					args.add(like);args.add(like);args.add(like);args.add(like);
					for(int k=1;k<strList.length;k++){
						like="%"+strList[k]+"%";
						strLike=strLike+" and ((t27000 LIKE ?) OR (t27001 LIKE ?) OR (t27002 LIKE ?) OR (t27003 LIKE ?))";
						args.add(like);args.add(like);args.add(like);args.add(like);
					}
			    }else if(flag==1){
			    	//_id
					strLike=" and (t27000 LIKE ?)";
					args.add("%"+Fields+"%");
			    }
			    // The offset and count are added last because the limit placeholders follow the
			    // LIKE ones. For example, i=20 and j=10 return rows 21 to 30 in t27_id order.
			    args.add(String.valueOf(i));
			    args.add(String.valueOf(j));
		        // The always-true 1+1 lets every filter begin with and, so strLike can be appended
		        // without any further check.
		        Cursor cursor=db.rawQuery("select * from dsmc_t27 WHERE 1+1 "+strLike+" order by t27_id asc limit ?,?",args.toArray(new String[0]));		      
			    while (cursor.moveToNext()) {
					   String t27000="";
					   if(cursor.getString(cursor.getColumnIndex("t27000"))!=null)
						   t27000=cursor.getString(cursor.getColumnIndex("t27000"));
					   String t27001="";
					   if(cursor.getString(cursor.getColumnIndex("t27001"))!=null)
						   t27001=cursor.getString(cursor.getColumnIndex("t27001"));
					   String t27002="";
					   if(cursor.getString(cursor.getColumnIndex("t27002"))!=null)
						   t27002=cursor.getString(cursor.getColumnIndex("t27002"));
					   String t27003="";
					   if(cursor.getString(cursor.getColumnIndex("t27003"))!=null)
						   t27003=cursor.getString(cursor.getColumnIndex("t27003"));
					   String t27004="";
					   if(cursor.getString(cursor.getColumnIndex("t27004"))!=null)
						   t27004=cursor.getString(cursor.getColumnIndex("t27004"));
					   String t27005="";
					   if(cursor.getString(cursor.getColumnIndex("t27005"))!=null)
						   t27005=cursor.getString(cursor.getColumnIndex("t27005"));
					   Machine_03_59 machine_03_59=new Machine_03_59(t27000,t27001,t27002,t27003,t27004,t27005);
					   result.add(machine_03_59);
				   }
			    cursor.close();  
		    }
		}catch(Exception e){
			result=null;
		}
		return result;
	}
}
