/*
 * Keeps a dsmc_t61 row per user id (t61003) with a count in t61001, a flag stored as the text
 * "true" or "false" in t61002, and the date of the last change as yyyy-MM-dd in t61000. Saving a
 * count sets the flag to "true", t61_03_01 sets it to "false", and t61_04_00 reports whether a
 * positive count still has the flag "true". Errors are shown as a long Toast rather than thrown.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.SimpleDateFormat;
import android.widget.Toast;

import java.util.Date;

public class Data_03_61 {
	private DataHelper dbOpenHelper;
	/**
	 * Kept only for the Toast shown when a database call fails.
	 */
	Context context;
	public Data_03_61(Context context) {
		this.dbOpenHelper=new DataHelper(context);
		this.context=context;
	}	
	//保存数量
    public void t61_01_00(int iCount,String UserId){
 	    try{
			 SQLiteDatabase db=this.dbOpenHelper.getWritableDatabase();
		     SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
		     String NowDate=dfDate.format(new Date());
		     Cursor cursorS = db.rawQuery("select * from dsmc_t61 where t61003=?",new String[]{UserId});
			 if(cursorS.moveToFirst()){
				  int nCount=cursorS.getInt(cursorS.getColumnIndex("t61001"));
				  if(nCount!=iCount) {
				       db.execSQL("update dsmc_t61 set t61000=?,t61001=?,t61002=? where t61003=?",new Object[]{NowDate,iCount,"true",UserId});
			      }	  
			 }else{
				  db.execSQL("INSERT INTO dsmc_t61(t61000,t61001,t61002,t61003)values(?,?,?,?)",new Object[] { NowDate,iCount,"true",UserId});
			 }
			 cursorS.close();
	    }catch(Exception e){
		     Toast.makeText(context, "dx01"+e.getMessage(), Toast.LENGTH_LONG).show();	
	    }  
    }	
	/**
	 * Returns true only when a row has t61001 above 0 and t61002 exactly "true". A missing row, a
	 * zero count, a "false" flag or an exception all give false.
	 */
	public boolean t61_04_00(String UserId){
		boolean result=true;
		 try{
				SQLiteDatabase db=dbOpenHelper.getReadableDatabase();	
			    Cursor cursorS = db.rawQuery("select * from dsmc_t61 where t61001>0 and t61002=? and t61003=?",new String[] { "true",UserId });
			    if (!cursorS.moveToFirst()) {
			    	cursorS.close(); 
			    	result=false;
			    }else{
			    	cursorS.close();
			    }
		 }catch(Exception e){
		     Toast.makeText(context, "dx02"+e.getMessage(), Toast.LENGTH_LONG).show();	
		     result=false;
		 }
		 return result;
	}
	
	/**
	 * Sets the flag to "false" and stamps today's date, leaving the count unchanged. A user with
	 * no row is left unchanged.
	 */
	public void t61_03_01(String UserId){
	    try{
			 SQLiteDatabase db=this.dbOpenHelper.getWritableDatabase();	
			 SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
		     String NowDate=dfDate.format(new Date());
			 db.execSQL("update dsmc_t61 set t61000=?,t61002=? where t61003=?",new Object[]{NowDate,"false",UserId});
	    }catch(Exception e){
		     Toast.makeText(context, "dx03"+e.getMessage(), Toast.LENGTH_LONG).show();
	    }
	}
}
