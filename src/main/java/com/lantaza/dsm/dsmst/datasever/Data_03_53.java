/*
 * Provides insert, delete, update and search operations on the dsmc_t13 table and converts rows
 * into Machine_03_53 objects. Each row is addressed by the pair t13000 and t13003, and the insert
 * generates t13000 itself. Keyword searches split the key on spaces and build one four-column LIKE
 * group per word, with addLikeArgs adding the bound values in placeholder order. The query methods
 * return null on any exception, while the insert returns the exception message.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_53;

import java.util.ArrayList;
import java.util.List;

/**
 * dsmc_t13表的数据库操作
 *
 */
public class Data_03_53 {
	private DataHelper dbOpenHelper;


	public Data_03_53(Context context) {
		this.dbOpenHelper = new DataHelper(context);
	}
	/**
	 * 添加--Str0-t13000,t13001,t13002,t13003
	 */
	public String t13_01_01(String[] t13) {
		try {
			
		SQLiteDatabase sqliteDatabase = dbOpenHelper.getWritableDatabase();
		// Works on a copy of the first four entries, so the caller's array is not changed; a
		// shorter array or a null entry throws, and the catch returns the exception message.
		String[] temp00=new String[]{t13[0],t13[1],t13[2],t13[3]};
		//null值处理
		for(int i0=0;i0<4;i0++)
		{
			// An empty string is stored as the text "null", not as SQL NULL.
			if(temp00[i0].equals("")){
				temp00[i0]="null";

			}
		}
		 // Only the first row, the one with the largest t13_id, is read: if its t13000 is "130004"
		 // the new value is "130005", and an empty table starts at "130000". A non-numeric value
		 // there makes valueOf throw.
		 String sql="select * from dsmc_t13 order by t13_id desc";
       Cursor cursor =sqliteDatabase.rawQuery(sql, null);
       if(cursor.getCount()==0)
       {
    	   temp00[0]="130000";
       }else if(cursor.moveToFirst()){
    	   int temp=Integer.valueOf(cursor.getString(cursor.getColumnIndex("t13000")))+1;
    	   temp00[0]=temp+"";
       }
       else
       {
    	   temp00[0]="130000";
       }
       
       
		cursor.close();	
			sqliteDatabase.execSQL(
					"insert into dsmc_t13(t13000,t13001,t13002,t13003)values(?,?,?,?)",
					new String[] {temp00[0],temp00[1],temp00[2],temp00[3]});
			return temp00[0] ;
		} catch (Exception e) {
			return e.getMessage();
		}
	}
	/**
	 * 删除--Str0-t13000,t13003
	 */
	public void t13_02_00(String t13000,String t13003) {
		SQLiteDatabase sqliteDatabase = dbOpenHelper.getWritableDatabase();
		// A row is deleted only when both t13000 and t13003 match.
		sqliteDatabase.execSQL("delete from dsmc_t13 where t13000=? and t13003=?",
				new Object[]{t13000,t13003} );
	}
	/**
	 * 修改
	 */
	public void t13_03_00(String[] t13) {
		SQLiteDatabase sqliteDatabase = dbOpenHelper.getWritableDatabase();
		// The array is read as [t13000, new t13001, new t13002, t13003]; the first and last
		// entries select the row.
		sqliteDatabase.execSQL("update dsmc_t13 set t13001=?,t13002=? where t13000=? and t13003=?",
				new Object[]{t13[1],t13[2],t13[0],t13[3]});
	}
	
	/**
	 * 为一个关键字的四列LIKE条件添加参数
	 */
	private static void addLikeArgs(List<String> args, String word) {
		String pattern="%"+word+"%";
		for(int i0=0;i0<4;i0++)
		{
			args.add(pattern);
		}
	}
	
	/**
	 * 按关键字(空格隔开)和公司查询
	 */
	public List<Machine_03_53> t13_04_00(String key,String CompanyId) {
		try {
			List<Machine_03_53> list =new ArrayList<Machine_03_53>();
			
			//关键字以参数形式绑定到Sql语句中
			SQLiteDatabase sqliteDatabase = dbOpenHelper.getReadableDatabase();
			List<String> args=new ArrayList<String>();
			// The company id goes first because it binds the t13003=? placeholder, which comes
			// before every LIKE placeholder.
			args.add(String.valueOf(CompanyId));
			 // Splitting on single spaces turns "ab cd" into two words and 1+8 bound values; two
			 // spaces in a row give an empty word whose %% pattern matches any non-null column.
			 String[] Arraykey= key.split("\\ ");
			 String Str00="and ((t13000 LIKE ?)"
						
			 					+ " OR (t13001 LIKE ?)"
								+ " OR (t13002 LIKE ?)"
								+ " OR (t13003 LIKE ?))";
			 addLikeArgs(args, Arraykey[0]);
			 for(int i0=1;i0<Arraykey.length;i0++)
			 {
				     
					Str00=Str00+" and ((t13000 LIKE ?)"
							
	 									+ " OR (t13001 LIKE ?)"
										+ " OR (t13002 LIKE ?)"
										+ " OR (t13003 LIKE ?))";
					addLikeArgs(args, Arraykey[i0]);
			 }
				
            Cursor cursor = sqliteDatabase
    				.rawQuery("select * from dsmc_t13 WHERE t13003=?"+Str00+" order by t13_id asc",
    						args.toArray(new String[0]));
            
            // Whatever the local names say, the constructor receives columns t13000 to t13003 in
            // order, and null columns become empty strings.
            while (cursor.moveToNext()) {
    				String t13003="";
    				if(cursor.getString(cursor.getColumnIndex("t13000"))!=null){
    					t13003=cursor.getString(cursor.getColumnIndex("t13000"));
    				}
    				String t13000="";
    				if(cursor.getString(cursor.getColumnIndex("t13001"))!=null){
    					t13000=cursor.getString(cursor.getColumnIndex("t13001"));
    				}
    				String t13001="";
    				if(cursor.getString(cursor.getColumnIndex("t13002"))!=null){
    					 t13001=cursor.getString(cursor.getColumnIndex("t13002"));
    				}
    				String t13002="";
    				if(cursor.getString(cursor.getColumnIndex("t13003"))!=null){
    					 t13002=cursor.getString(cursor.getColumnIndex("t13003"));
    				}
    				list.add(new Machine_03_53( t13003,t13000,t13001,t13002));
    			}
    			cursor.close();	
			
            return list;
		} catch (Exception e) {
			return  null;
		}	
	}
	
	
	/**
	 *  查询单个
	 */
	public Machine_03_53 t13_04_01(String t13000,String t13003) {
	
		String[] t13=new String[4];
		SQLiteDatabase sqliteDatabase = dbOpenHelper.getReadableDatabase();
		Cursor cursor = sqliteDatabase
				.rawQuery("select * from dsmc_t13 where t13000=? and t13003=?",
						new String[] { t13000,t13003});
		Machine_03_53 machine=null;
		// Only the first matching row is used, and null columns stay null here, unlike in the list
		// queries; null is returned when no row matches.
		if (cursor.moveToFirst()) {
			
			t13[0]=cursor.getString(cursor.getColumnIndex("t13000"));
			t13[1]=cursor.getString(cursor.getColumnIndex("t13001"));
			t13[2]=cursor.getString(cursor.getColumnIndex("t13002"));
			t13[3]=cursor.getString(cursor.getColumnIndex("t13003"));
			machine=new Machine_03_53(t13[0], t13[1], t13[2], t13[3]);
			cursor.close();
		}
		else
		{
			cursor.close();		
		}	
		return machine ;
	}
	
	
	
	
	
	/**
	 * 查询所有,分页
	 */
	public List<Machine_03_53> t13_04_02(int offset, int maxResult,String key,int KeySpyte) {
		try {
			List<Machine_03_53> list =new ArrayList<Machine_03_53>();
		
			
			SQLiteDatabase sqliteDatabase = dbOpenHelper.getReadableDatabase();
			
			
			 // KeySpyte 0 joins one four-column group per space-separated word with AND, 1 matches
			 // the whole key against t13000 only, and any other value returns an empty list
			 // without a query.
			 if(KeySpyte==0||KeySpyte==1)
			{
				//关键字以参数形式绑定到Sql语句中
				 String Str00="";
				 List<String> args=new ArrayList<String>();
				if(KeySpyte==0)
				{
					 String[] Arraykey= key.split("\\ ");
					 Str00="and ((t13000 LIKE ?)"
							
				 					+ " OR (t13001 LIKE ?)"
									+ " OR (t13002 LIKE ?)"
									+ " OR (t13003 LIKE ?))";
					 addLikeArgs(args, Arraykey[0]);
					 for(int i0=1;i0<Arraykey.length;i0++)
					 {
						     
							Str00=Str00+" and ((t13000 LIKE ?)"
									
			 									+ " OR (t13001 LIKE ?)"
												+ " OR (t13002 LIKE ?)"
												+ " OR (t13003 LIKE ?))";
							addLikeArgs(args, Arraykey[i0]);
					 }
				}
				//上面是多个关键字空格隔开,下面是单个关键字无空格,
				else if(KeySpyte==1)
				{
					Str00=" and (t13000 LIKE ?)";
					args.add("%"+key+"%");
				}
				
				// Offset and maxResult are added last to fill limit ?,?, which SQLite reads as
				// offset and then count; offset 20 with maxResult 10 returns rows 21 to 30 by
				// t13_id.
				args.add(String.valueOf(offset));
				args.add(String.valueOf(maxResult));
				
				// The condition 1+1 is always true, so Str00 can be empty or begin with "and".
				Cursor cursor = sqliteDatabase
						.rawQuery("select * from dsmc_t13 WHERE 1+1 "+Str00+" order by t13_id asc limit ?,?",
								args.toArray(new String[0]));
				while (cursor.moveToNext()) {

					String t13000="";
    				if(cursor.getString(cursor.getColumnIndex("t13000"))!=null){
    					t13000=cursor.getString(cursor.getColumnIndex("t13000"));
    				}
    				String t13001="";
    				if(cursor.getString(cursor.getColumnIndex("t13001"))!=null){
    					 t13001=cursor.getString(cursor.getColumnIndex("t13001"));
    				}
    				String t13002="";
    				if(cursor.getString(cursor.getColumnIndex("t13002"))!=null){
    					 t13002=cursor.getString(cursor.getColumnIndex("t13002"));
    				}
    				String t13003="";
    				if(cursor.getString(cursor.getColumnIndex("t13003"))!=null){
    					 t13003=cursor.getString(cursor.getColumnIndex("t13003"));
    				}


					list.add(new Machine_03_53(t13000, t13001, t13002, t13003));
				}
				cursor.close();	
				return list;
			}
			else
			{
				return list;
			}
		} catch (Exception e) {
			return  null;
		}
	}
	
	
	
	
	
	
	
	
}
