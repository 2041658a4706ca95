/*
 * Runs the same add, delete, update and search operations on the dsmc_t15 table, mapping rows to
 * Machine_03_54. t15000 together with t15003 identifies a row; t15_01_01 assigns t15000 by
 * incrementing the newest row's value, starting from 150000. The search methods build LIKE clauses
 * whose bound values addLikeArgs appends in the order the placeholders appear, and they return
 * null when anything throws.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_54;

import java.util.ArrayList;
import java.util.List;

/**
 * dsmc_t15表的数据库操作
 *
 */
public class Data_03_54 {
	/**
	 * Each instance owns one helper, and every method asks it for a fresh database rather than
	 * keeping one open.
	 */
	private DataHelper dbOpenHelper;


	public Data_03_54(Context context) {
		this.dbOpenHelper = new DataHelper(context);
	}
	/**
	 * 添加--Str0-t15000,t15001,t15002,t15003
	 */
	public String t15_01_01(String[] t15) {
		try {
			
		SQLiteDatabase sqliteDatabase = dbOpenHelper.getWritableDatabase();
		// Whatever the caller passes in t15[0] is only checked for emptiness; the insert always
		// replaces it with the generated id.
		String[] temp00=new String[]{t15[0],t15[1],t15[2],t15[3]};
		//null值处理
		for(int i0=0;i0<4;i0++)
		{
			if(temp00[i0].equals("")){
				temp00[i0]="null";

			}
		}
		 // Ordering by t15_id descending puts the most recent insert first; with t15000 "150009"
		 // there, the new row gets "150010". If reading or parsing fails, the method returns the
		 // exception text instead of an id.
		 String sql="select * from dsmc_t15 order by t15_id desc";
       Cursor cursor =sqliteDatabase.rawQuery(sql, null);
       if(cursor.getCount()==0)
       {
    	   temp00[0]="150000";
       }else if(cursor.moveToFirst()){
    	   int temp=Integer.valueOf(cursor.getString(cursor.getColumnIndex("t15000")))+1;
    	   temp00[0]=temp+"";
       }
       else
       {
    	   temp00[0]="150000";
       }
       
       
		cursor.close();	
			sqliteDatabase.execSQL(
					"insert into dsmc_t15(t15000,t15001,t15002,t15003)values(?,?,?,?)",
					new String[] {temp00[0],temp00[1],temp00[2],temp00[3]});
			return temp00[0] ;
		} catch (Exception e) {
			return e.getMessage();
		}
	}
	/**
	 * 删除--Str0-t15000,t15003
	 */
	public void t15_02_00(String t15000,String t15003) {
		SQLiteDatabase sqliteDatabase = dbOpenHelper.getWritableDatabase();
		// Both key columns must match, so a wrong t15003 leaves the row in place.
		sqliteDatabase.execSQL("delete from dsmc_t15 where t15000=? and t15003=?",
				new Object[]{t15000,t15003} );
	}
	/**
	 * 修改
	 */
	public void t15_03_00(String[] t15) {
		SQLiteDatabase sqliteDatabase = dbOpenHelper.getWritableDatabase();
		// The values at indexes 1 and 2 are written; indexes 0 and 3 only choose the row.
		sqliteDatabase.execSQL("update dsmc_t15 set t15001=?,t15002=? where t15000=? and t15003=?",
				new Object[]{t15[1],t15[2],t15[0],t15[3]});
	}
	
	/**
	 * 为一个关键字的四列LIKE条件添加参数
	 */
	private static void addLikeArgs(List<String> args, String word) {
		// Each word's clause has four placeholders, one per column, so the same %word% pattern is
		// added four times.
		String pattern="%"+word+"%";
		for(int i0=0;i0<4;i0++)
		{
			args.add(pattern);
		}
	}
	
	/**
	 * 按关键字(空格隔开)和公司查询
	 */
	public List<Machine_03_54> t15_04_00(String key,String CompanyId) {
		try {
			List<Machine_03_54> list =new ArrayList<Machine_03_54>();
			
			//关键字以参数形式绑定到Sql语句中
			SQLiteDatabase sqliteDatabase = dbOpenHelper.getReadableDatabase();
			List<String> args=new ArrayList<String>();
			// This value binds t15003=? and must precede the LIKE values, since binding follows
			// placeholder order.
			args.add(String.valueOf(CompanyId));
			 // Every word adds another AND group, so a row must contain each word in at least one
			 // of the four columns; key "x y" needs 9 bound values.
			 String[] Arraykey= key.split("\\ ");
			 String Str00="and ((t15000 LIKE ?)"
						
			 					+ " OR (t15001 LIKE ?)"
								+ " OR (t15002 LIKE ?)"
								+ " OR (t15003 LIKE ?))";
			 addLikeArgs(args, Arraykey[0]);
			 for(int i0=1;i0<Arraykey.length;i0++)
			 {
				     
					Str00=Str00+" and ((t15000 LIKE ?)"
							
	 									+ " OR (t15001 LIKE ?)"
										+ " OR (t15002 LIKE ?)"
										+ " OR (t15003 LIKE ?))";
					addLikeArgs(args, Arraykey[i0]);
			 }
				
            Cursor cursor = sqliteDatabase
    				.rawQuery("select * from dsmc_t15 WHERE t15003=?"+Str00+" order by t15_id asc",
    						args.toArray(new String[0]));
            
            // The values are passed to the constructor in column order t15000 to t15003, with null
            // read as "".
            while (cursor.moveToNext()) {
    				String t15003="";
    				if(cursor.getString(cursor.getColumnIndex("t15000"))!=null){
    					t15003=cursor.getString(cursor.getColumnIndex("t15000"));
    				}
    				String t15000="";
    				if(cursor.getString(cursor.getColumnIndex("t15001"))!=null){
    					t15000=cursor.getString(cursor.getColumnIndex("t15001"));
    				}
    				String t15001="";
    				if(cursor.getString(cursor.getColumnIndex("t15002"))!=null){
    					 t15001=cursor.getString(cursor.getColumnIndex("t15002"));
    				}
    				String t15002="";
    				if(cursor.getString(cursor.getColumnIndex("t15003"))!=null){
    					 t15002=cursor.getString(cursor.getColumnIndex("t15003"));
    				}
    				list.add(new Machine_03_54( t15003,t15000,t15001,t15002));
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
	public Machine_03_54 t15_04_01(String t15000,String t15003) {
	
		String[] t15=new String[4];
		SQLiteDatabase sqliteDatabase = dbOpenHelper.getReadableDatabase();
		Cursor cursor = sqliteDatabase
				.rawQuery("select * from dsmc_t15 where t15000=? and t15003=?",
						new String[] { t15000,t15003});
		Machine_03_54 machine=null;
		// Returns null when no row has both keys; otherwise it builds the object from the first
		// row, keeping any null column values.
		if (cursor.moveToFirst()) {
			
			t15[0]=cursor.getString(cursor.getColumnIndex("t15000"));
			t15[1]=cursor.getString(cursor.getColumnIndex("t15001"));
			t15[2]=cursor.getString(cursor.getColumnIndex("t15002"));
			t15[3]=cursor.getString(cursor.getColumnIndex("t15003"));
			machine=new Machine_03_54(t15[0], t15[1], t15[2], t15[3]);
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
	public List<Machine_03_54> t15_04_02(int offset, int maxResult,String key,int KeySpyte) {
		try {
			List<Machine_03_54> list =new ArrayList<Machine_03_54>();
		
			
			SQLiteDatabase sqliteDatabase = dbOpenHelper.getReadableDatabase();
			
			
			 // Values other than 0 and 1 skip the query and give back the empty list.
			 if(KeySpyte==0||KeySpyte==1)
			{
				//关键字以参数形式绑定到Sql语句中
				 String Str00="";
				 List<String> args=new ArrayList<String>();
				if(KeySpyte==0)
				{
					 String[] Arraykey= key.split("\\ ");
					 Str00="and ((t15000 LIKE ?)"
							
				 					+ " OR (t15001 LIKE ?)"
									+ " OR (t15002 LIKE ?)"
									+ " OR (t15003 LIKE ?))";
					 addLikeArgs(args, Arraykey[0]);
					 for(int i0=1;i0<Arraykey.length;i0++)
					 {
						     
							Str00=Str00+" and ((t15000 LIKE ?)"
									
			 									+ " OR (t15001 LIKE ?)"
												+ " OR (t15002 LIKE ?)"
												+ " OR (t15003 LIKE ?))";
							addLikeArgs(args, Arraykey[i0]);
					 }
				}
				//上面是多个关键字空格隔开,下面是单个关键字无空格,
				else if(KeySpyte==1)
				{
					Str00=" and (t15000 LIKE ?)";
					args.add("%"+key+"%");
				}
				
				// The last two values fill limit ?,? as offset and row count; offset 0 and
				// maxResult 15 return the first 15 rows by t15_id.
				args.add(String.valueOf(offset));
				args.add(String.valueOf(maxResult));
				
				// 1+1 is always true and lets the optional "and ..." text be appended directly.
				Cursor cursor = sqliteDatabase
						.rawQuery("select * from dsmc_t15 WHERE 1+1 "+Str00+" order by t15_id asc limit ?,?",
								args.toArray(new String[0]));
				while (cursor.moveToNext()) {

					String t15000="";
    				if(cursor.getString(cursor.getColumnIndex("t15000"))!=null){
    					t15000=cursor.getString(cursor.getColumnIndex("t15000"));
    				}
    				String t15001="";
    				if(cursor.getString(cursor.getColumnIndex("t15001"))!=null){
    					 t15001=cursor.getString(cursor.getColumnIndex("t15001"));
    				}
    				String t15002="";
    				if(cursor.getString(cursor.getColumnIndex("t15002"))!=null){
    					 t15002=cursor.getString(cursor.getColumnIndex("t15002"));
    				}
    				String t15003="";
    				if(cursor.getString(cursor.getColumnIndex("t15003"))!=null){
    					 t15003=cursor.getString(cursor.getColumnIndex("t15003"));
    				}


					list.add(new Machine_03_54(t15000, t15001, t15002, t15003));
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
