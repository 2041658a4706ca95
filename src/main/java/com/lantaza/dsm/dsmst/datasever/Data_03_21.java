/*
 * Builds a per-product stock listing for one company from SQLite. Rows of dsmc_t04 can be narrowed
 * to one t04024 value, then grouped by t04006, t04005 and t04003, with t04025 and t04026 summed,
 * and joined to the matching dsmc_t02 row. The query text and its bound arguments are built side
 * by side, so each optional filter adds a clause and its values in the same order as its
 * placeholders. Each result row becomes a Machine_03_21 carrying the product columns plus the two
 * sums.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_21;

import java.util.ArrayList;
import java.util.List;

public class Data_03_21 {
	
	private DataHelper dbOpenHelper;
	
	public Data_03_21(Context context) 
	{
		dbOpenHelper = new DataHelper(context);
	}
	
	//按仓库产品
	public List<Machine_03_21> t04_04_00(String[] t01)
	{
		// t01 must hold at least four entries: keyword, company id, category and t04024 value. A
		// shorter array throws inside the try, so the method returns null. Any exception gives
		// null, while a query with no matches gives an empty list.
		List<Machine_03_21> machines=null;
		
		try{
			
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			
			machines=new ArrayList<Machine_03_21>();
			//查询条件初始化
			String KeyWord="";String CompanyId="";String Category="";String Warehouse="";
			// A null entry is treated like an empty one, so the checks below can call equals
			// without a null test.
			if (t01[0]!=null) {
				KeyWord=t01[0];
			}			
			if (t01[1]!=null) {
				CompanyId=t01[1];
			}
			if (t01[2]!=null) {
				Category=t01[2];
			}
			if (t01[3]!=null) {
				Warehouse=t01[3];
			}
			//条件拼接（参数绑定）
			List<String> keyArgs=new ArrayList<String>();
			// An empty keyword or the literal text "null" turns the filter off. Otherwise the same
			// pattern is bound four times, once per column: for keyword "A1" all four placeholders
			// get "%A1%", so a row matches when any of t02000, t02001, t04005 or t02008 contains
			// it.
			if (KeyWord.equals("") || KeyWord.equals("null")) {KeyWord="";}
			else{
				String pattern="%"+KeyWord+"%";
				for (int i=0;i<4;i++) {keyArgs.add(pattern);}
				KeyWord=" and (t02000 like ? or t02001 like ? or t_b.t04005 like ? or t02008 like ?)";
			}
			
			String categoryArg=null;
			if (Category.equals("") || Category.equals("null")) {Category="";}
			else{categoryArg=Category;Category=" and (t02009=?)";}
			
			String warehouseArg=null;
			if (Warehouse.equals("") || Warehouse.equals("null")) {Warehouse="";}
			else{warehouseArg=Warehouse;Warehouse=" and (t04024=?)";}
			
			// The t04024 clause stays out of AllStr because it goes into the innermost subquery,
			// before grouping, so the sums only count rows with that value.
			String AllStr=KeyWord+Category;
			
			// Only rows whose t02019 is the text 'true' and whose t02020 equals the company id are
			// kept. A grouped stock row with no matching dsmc_t02 row gets NULL from the left join
			// and is dropped by this where clause.
			String sqlsearch=""
			+ "SELECT * FROM "
			+ "(SELECT t_a.t04005,t_a.t04003,t_a.t04006,sum(t_a.t04025) as count00,sum(t_a.t04026) as count01 FROM "
			+ "(SELECT * FROM (SELECT t04005,t04003,t04006,t04023,t04024,t04025,t04026 FROM dsmc_t04) AS t04 LEFT JOIN dsmc_t03 ON (t04.t04023=t03000) where 1=1 "+Warehouse+") AS t_a "		
			+ "GROUP BY t_a.t04006,t_a.t04005,t_a.t04003) AS t_b LEFT JOIN dsmc_t02 ON (t02000=t_b.t04003) "
			+ "where t02019='true' and t02020=?"
			+AllStr
			+" order by dsmc_t02.t02_id asc";
			
			//参数顺序与语句中占位符一致
			List<String> args=new ArrayList<String>();
			// The warehouse value goes first because its placeholder appears earliest in the SQL
			// text, then the company id, the four keyword patterns and the category. The company
			// id is bound even when empty, and then only rows whose t02020 is the empty string
			// match.
			if (warehouseArg!=null) {args.add(warehouseArg);}
			args.add(CompanyId);
			args.addAll(keyArgs);
			if (categoryArg!=null) {args.add(categoryArg);}
			
			Cursor cursor = db.rawQuery(sqlsearch,args.toArray(new String[0])); 
			
			while (cursor.moveToNext()) 		
			{
				// A SQL NULL column becomes an empty string, so Machine_03_21 never receives null
				// for these fields.
				String t02000="";
				if (cursor.getString(cursor.getColumnIndex("t02000"))!=null) {t02000=cursor.getString(cursor.getColumnIndex("t02000"));}			
				String t02001="";
				if (cursor.getString(cursor.getColumnIndex("t02001"))!=null) {t02001=cursor.getString(cursor.getColumnIndex("t02001"));}	
				String t04005="";
				if (cursor.getString(cursor.getColumnIndex("t04005"))!=null) {t04005=cursor.getString(cursor.getColumnIndex("t04005"));}	
				String t04006="";
				if (cursor.getString(cursor.getColumnIndex("t04006"))!=null) {t04006=cursor.getString(cursor.getColumnIndex("t04006"));}	
				String t02004="";
				if (cursor.getString(cursor.getColumnIndex("t02004"))!=null) {t02004=cursor.getString(cursor.getColumnIndex("t02004"));}
				String t02005="";
				if (cursor.getString(cursor.getColumnIndex("t02005"))!=null) {t02005=cursor.getString(cursor.getColumnIndex("t02005"));}
				String t02006="";
				if (cursor.getString(cursor.getColumnIndex("t02006"))!=null) {t02006=cursor.getString(cursor.getColumnIndex("t02006"));}
				String t02007="";
				if (cursor.getString(cursor.getColumnIndex("t02007"))!=null) {t02007=cursor.getString(cursor.getColumnIndex("t02007"));}
				String t02008="";
				if (cursor.getString(cursor.getColumnIndex("t02008"))!=null) {t02008=cursor.getString(cursor.getColumnIndex("t02008"));}
				String t02009="";
				if (cursor.getString(cursor.getColumnIndex("t02009"))!=null) {t02009=cursor.getString(cursor.getColumnIndex("t02009"));}
				String t02010="";
				if (cursor.getString(cursor.getColumnIndex("t02010"))!=null) {t02010=cursor.getString(cursor.getColumnIndex("t02010"));}
				String t02011="";
				if (cursor.getString(cursor.getColumnIndex("t02011"))!=null) {t02011=cursor.getString(cursor.getColumnIndex("t02011"));}
				String t02012="";
				if (cursor.getString(cursor.getColumnIndex("t02012"))!=null) {t02012=cursor.getString(cursor.getColumnIndex("t02012"));}
				String t02013="";
				if (cursor.getString(cursor.getColumnIndex("t02013"))!=null) {t02013=cursor.getString(cursor.getColumnIndex("t02013"));}
				String t02014="";
				if (cursor.getString(cursor.getColumnIndex("t02014"))!=null) {t02014=cursor.getString(cursor.getColumnIndex("t02014"));}
				String t02015="";
				if (cursor.getString(cursor.getColumnIndex("t02015"))!=null) {t02015=cursor.getString(cursor.getColumnIndex("t02015"));}
				String t02016="";
				if (cursor.getString(cursor.getColumnIndex("t02016"))!=null) {t02016=cursor.getString(cursor.getColumnIndex("t02016"));}
				String t02017="";
				if (cursor.getString(cursor.getColumnIndex("t02017"))!=null) {t02017=cursor.getString(cursor.getColumnIndex("t02017"));}
				String t02018="";
				if (cursor.getString(cursor.getColumnIndex("t02018"))!=null) {t02018=cursor.getString(cursor.getColumnIndex("t02018"));}
				String t02019="";
				if (cursor.getString(cursor.getColumnIndex("t02019"))!=null) {t02019=cursor.getString(cursor.getColumnIndex("t02019"));}
				String t02020="";
				if (cursor.getString(cursor.getColumnIndex("t02020"))!=null) {t02020=cursor.getString(cursor.getColumnIndex("t02020"));}
				
				// The sums default to "0" rather than "" because SUM over rows whose values are
				// all NULL yields NULL.
				String count00="0";
				if (cursor.getString(cursor.getColumnIndex("count00"))!=null) {count00=cursor.getString(cursor.getColumnIndex("count00"));}
				String count01="0";
				if (cursor.getString(cursor.getColumnIndex("count01"))!=null) {count01=cursor.getString(cursor.getColumnIndex("count01"));}
				
				machines.add(new Machine_03_21(t02000, t02001, t04005,t04006,t02004, t02005, t02006,
						t02007, t02008, t02009, t02010, t02011, t02012, 
						t02013, t02014, t02015, t02016, t02017, t02018,
						t02019,t02020,count00,count01));
			}					
			cursor.close();
		}
		catch(Exception ex){
			machines=null;
		}
		return machines;
	}
}
