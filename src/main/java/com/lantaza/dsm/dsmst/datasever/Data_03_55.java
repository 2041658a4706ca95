/*
 * Stores, updates, deletes and searches rows of the SQLite table dsmc_t01 through a DataHelper,
 * and turns the rows into Machine_03_55 objects. Each row is addressed by the pair of columns
 * t01000 and t01020. Inserts assign t01000 themselves, while updates, deletes and single lookups
 * match on both columns. Insert and update share one layout that spreads a 15-element input array
 * over the 23 columns t01000 to t01022, fixing t01009 to "0" and filling the other unsupplied
 * columns with the text "null". The two list methods differ in scope: one is confined to a single
 * t01020 value, the other pages over the whole table.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_55;

import java.util.ArrayList;
import java.util.List;

public class Data_03_55
{
	/**
	 * Single helper shared by every method; each call asks it for a database again rather than
	 * keeping one in a field.
	 */
	private DataHelper dbOpenHelper;
                        public Data_03_55(Context context)
                         {
	                         this.dbOpenHelper = new DataHelper(context);
	                }
	
	
	
/********************************************************添加设备********************************************************/
	    public String t01_01_01(String[] t01)
	    {
		    try
		    {
			    // i0 walks the 23 column slots; t01000 holds the numeric id while it is
			    // incremented.
			    int i0,t01000;
			    
			    // Opened inside the try, so a failure to open the database also comes back as the
			    // returned message.
			    SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			    // Input t01 needs at least 15 entries (indexes 0 to 14). Entries 0-8 go to columns
			    // t01000-t01008, 9-12 to t01010-t01013, 13 to t01019 and 14 to t01020. Column
			    // t01009 becomes "0", and t01014-t01018, t01021 and t01022 become the text "null".
			    // A shorter array throws inside the try, and the method returns the exception
			    // message.
			    String[] temp00 =
			        {
                        t01[0],t01[1],t01[2],t01[3],
                        t01[4],t01[5],t01[6],t01[7],
                        t01[8],"0",t01[9],t01[10],
                        t01[11],t01[12],"null","null",
                        "null","null","null",t01[13],
                        t01[14],"null","null",
			        };
                    
                     // Blank inputs are stored as the four-character text "null", not SQL NULL. A
                     // null element makes equals throw, which ends in the catch.
                     for(i0=0;i0<23;i0++)
                     {
                             if(temp00[i0].equals(""))
                             {
                                 temp00[i0]="null";
                             }
                     }
                     
                     // New id is the last id plus one, or 10000 for an empty table
                     Cursor cursor = db.rawQuery("select * from dsmc_t01 order by t01_id desc", null);
                     // The query covers the whole table, not just the caller's t01020 value, so
                     // ids run in one sequence across all scopes.
                     if (cursor.getCount() == 0)
                     {
                         temp00[0] = 10000 + "";
                     }
                     else
                     if (cursor.moveToFirst()) 
                     {
                        // The id comes from the row with the highest t01_id, not from the largest
                        // t01000; e.g. if that row holds "10007", the new row gets "10008".
                        String t011 = cursor.getString(cursor.getColumnIndex("t01000"));
                        // A non-numeric t01000 in that row throws NumberFormatException, which the
                        // catch turns into the returned message.
                        t01000 = Integer.valueOf(t011).intValue();
                        t01000 = t01000 + 1;
                        String t012 = t01000 + "";
                        // Whatever the caller put in t01[0] is replaced, so the generated id is
                        // the one that is inserted.
                        temp00[0] = t012;
                    }
                    else
                    {
                         // Falls back to the same starting id if the cursor cannot be positioned
                         // on its first row.
                         temp00[0] = 10000 + "";
                    }
                    cursor.close();

                    // Values are bound in column order from t01000 to t01022, so temp00 indexes
                    // must stay aligned with this column list; t01_id is not in the list.
                    db.execSQL("insert into dsmc_t01(t01000,t01001,t01002,t01003,t01004,t01005,t01006,t01007,t01008,t01009,t01010,t01011,t01012,t01013,t01014,t01015,t01016,t01017,t01018,t01019,t01020,t01021,t01022)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new String[]{temp00[0],temp00[1],temp00[2],temp00[3],temp00[4],temp00[5],temp00[6],temp00[7],temp00[8],temp00[9],temp00[10],temp00[11],temp00[12],temp00[13],temp00[14],temp00[15],temp00[16],temp00[17],temp00[18],temp00[19],temp00[20],temp00[21],temp00[22]});
                    // Success returns the new id as text through the same String that carries
                    // failure messages, so callers can tell the two apart only by content.
                    return temp00[0];
                  }
                  catch(Exception e)
                  {
                      // Any failure (a short or null-holding array, a bad stored id, an SQL error)
                      // returns e.getMessage() instead of an id, and that message may itself be
                      // null.
                      return e.getMessage();
                  }
         }

         
 /********************************************************删除设备********************************************************/
	     public void t01_02_00(String t01000, String t01020)
	     {
		 SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
		 // Both t01000 and t01020 must match, so the same id under another t01020 value is kept.
		 // Only dsmc_t01 is touched, and SQL errors propagate to the caller.
		 db.execSQL("delete from dsmc_t01 where t01000=? and t01020=?", new Object[] { t01000, t01020 });
	     }
	
	
		
/********************************************************更新设备********************************************************/
	     public void t01_03_00(String[] t01)
	     {
		    int i0; 
		    // Same 23-slot layout as the insert, so the same 15-entry input is expected; here
		    // t01[0] is kept because it selects the row.
		    String[] temp00 =
			   {
                        t01[0],t01[1],t01[2],t01[3],
                        t01[4],t01[5],t01[6],t01[7],
                        t01[8],"0",t01[9],t01[10],
                        t01[11],t01[12],"null","null",
                        "null","null","null",t01[13],
                        t01[14],"null","null",
			    };
                     
                     // Same blank-to-"null" substitution as the insert, so an emptied field is
                     // written back as the text "null".
                     for(i0=0;i0<23;i0++)
                     {
                             if(temp00[i0].equals(""))
                             {
                                 temp00[i0]="null";
                             }
                     }
                     
		    SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		  
	            // Every column except the two keys is overwritten, so each update resets t01009 to
	            // "0" and t01014-t01018, t01021 and t01022 to the text "null". The last two bound
	            // values, temp00[0] and temp00[20], fill the where clause.
	            db.execSQL("update dsmc_t01 set t01001=?,t01002=?,t01003=?,t01004=?,t01005=?,t01006=?,t01007=?,t01008=?,t01009=?,t01010=?,t01011=?,t01012=?,t01013=?,t01014=?,t01015=?,t01016=?,t01017=?,t01018=?,t01019=?,t01021=?,t01022=? where t01000=? and t01020=?",new Object[]{temp00[1],temp00[2],temp00[3],temp00[4],temp00[5],temp00[6],temp00[7],temp00[8],temp00[9],temp00[10],temp00[11],temp00[12],temp00[13],temp00[14],temp00[15],temp00[16],temp00[17],temp00[18],temp00[19],temp00[21],temp00[22],temp00[0],temp00[20]});
                    // Copies the new t01001 value into the rows of dsmc_t07 whose t07005 equals
                    // the id and whose t07033 equals t01020.
                    db.execSQL("update dsmc_t07 set t07006=? where t07005=? and t07033=?", new Object[] {temp00[1], temp00[0], temp00[20] });
                    // Same propagation into dsmc_t05 through t05003 and t05031. The three
                    // statements run one after another with no transaction here, so an exception
                    // after the first leaves the earlier updates in place and reaches the caller.
                    db.execSQL("update dsmc_t05 set t05004=? where t05003=? and t05031=?", new Object[] {temp00[1], temp00[0], temp00[20] });
            }		
			
			
/********************************************************搜索设备********************************************************/
	     public List<Machine_03_55> t01_04_00(String key,String CompanyId)
	     {
	    	       List<Machine_03_55> list;
                   try 
                   {
                       list = new ArrayList<>();
		       SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
		       
                       // Splits on single spaces: "pump 12" gives two words. A doubled or leading
                       // space gives an empty word whose pattern "%%" matches any non-null value,
                       // and split drops trailing spaces. A null key throws, and the method
                       // returns null.
                       String[] Arraykey=key.split("\\ ");
                       List<String> args = new ArrayList<>();
                       // The t01020 value is bound first because "t01020=?" comes before the word
                       // groups in the final SQL.
                       args.add(String.valueOf(CompanyId));
                   
                       // Each word must appear in at least one of five columns. '%' and '_' typed
                       // in the key act as LIKE wildcards, and SQLite's LIKE ignores ASCII case by
                       // default.
                       String Str00="and ((t01000 LIKE ?) OR (t01001 LIKE ?) OR (t01002 LIKE ?) OR (t01003 LIKE ?) OR (t01007 LIKE ?))";
                       for(int i1=0;i1<5;i1++)
                       {
                             args.add("%"+Arraykey[0]+"%");
                       }

                       // Each later word adds another AND group, so every word must match; e.g.
                       // "pump 12" yields 1 + 5 + 5 = 11 arguments for two groups.
                       for(int i0=1;i0<Arraykey.length;i0++)
                       {
                             Str00=Str00+" and ((t01000 LIKE ?) OR (t01001 LIKE ?) OR (t01002 LIKE ?) OR (t01003 LIKE ?) OR (t01007 LIKE ?))";
                             for(int i1=0;i1<5;i1++)
                             {
                                   args.add("%"+Arraykey[i0]+"%");
                             }
                       }
                     
                       // Placeholders and args are built in the same order, so their counts must
                       // stay equal whenever a column is added to a group.
                       Cursor cursor = db.rawQuery("select * from dsmc_t01 WHERE t01020=? "+Str00+" order by t01_id asc", args.toArray(new String[0]));
                       while (cursor.moveToNext())
                       {
		              // Each column is read twice, once for the null test and once for the value;
		              // null columns become empty strings in the result.
		              String t01000 = "";
		              if (cursor.getString(cursor.getColumnIndex("t01000")) != null)
		              {
			             t01000 = cursor.getString(cursor.getColumnIndex("t01000"));
			      }
			      String t01001 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01001")) != null)
			      {
			             t01001 = cursor.getString(cursor.getColumnIndex("t01001"));
			      }
			      String t01002 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01002")) != null)
			      {
			             t01002 = cursor.getString(cursor.getColumnIndex("t01002"));
			      }
			      String t01003 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01003")) != null)
			      {
			             t01003 = cursor.getString(cursor.getColumnIndex("t01003"));
			      }
				
			      String t01004 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01004")) != null)
			      {
			             t01004 = cursor.getString(cursor.getColumnIndex("t01004"));
			      }
			      String t01005 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01005")) != null)
			      {
			             t01005 = cursor.getString(cursor.getColumnIndex("t01005"));
			      }
			      String t01006 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01006")) != null)
			      {
			             t01006 = cursor.getString(cursor.getColumnIndex("t01006"));
			      }
			      String t01007 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01007")) != null)
			      {
			             t01007 = cursor.getString(cursor.getColumnIndex("t01007"));
			      }
                              String t01008 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01008")) != null)
			      {
			             t01008 = cursor.getString(cursor.getColumnIndex("t01008"));
			      }
			    
			      String t01009 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01009")) != null)
			      {
			             t01009 = cursor.getString(cursor.getColumnIndex("t01009"));
			      }
                              String t01010 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01010")) != null)
			      {
			             t01010 = cursor.getString(cursor.getColumnIndex("t01010"));
			      }
			      String t01011 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01011")) != null)
			      {
			             t01011 = cursor.getString(cursor.getColumnIndex("t01011"));
			      }
			      String t01012 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01012")) != null)
			      {
			             t01012 = cursor.getString(cursor.getColumnIndex("t01012"));
			      }
			      String t01013 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01013")) != null)
			      {
			             t01013 = cursor.getString(cursor.getColumnIndex("t01013"));
			      }
                              String t01014 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01014")) != null)
			      {
			             t01014 = cursor.getString(cursor.getColumnIndex("t01014"));
			      }
			      String t01015 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01015")) != null)
			      {
			             t01015 = cursor.getString(cursor.getColumnIndex("t01015"));
			      }
			      String t01016 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01016")) != null)
			      {
			             t01016 = cursor.getString(cursor.getColumnIndex("t01016"));
			      }
                              String t01017 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01017")) != null)
			      {
			             t01017 = cursor.getString(cursor.getColumnIndex("t01017"));
			      }
                              
			      String t01018 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01018")) != null)
			      {
			             t01018 = cursor.getString(cursor.getColumnIndex("t01018"));
			      }
			    
			      String t01019 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01019")) != null)
			      {
			             t01019 = cursor.getString(cursor.getColumnIndex("t01019"));
			      }
                              String t01020 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01020")) != null)
			      {
			             t01020 = cursor.getString(cursor.getColumnIndex("t01020"));
			      }
			      String t01021 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01021")) != null)
			      {
			             t01021 = cursor.getString(cursor.getColumnIndex("t01021"));
			      }
			      String t01022 = "";
			      if (cursor.getString(cursor.getColumnIndex("t01022")) != null)
			      {
			             t01022 = cursor.getString(cursor.getColumnIndex("t01022"));
			      }
			      // The constructor receives the 21 values t01000 to t01020 in column order.
			      list.add(new Machine_03_55(t01000, t01001, t01002, t01003,
					t01004, t01005, t01006, t01007, t01008, t01009, 
					t01010, t01011, t01012, t01013, t01014, t01015,
					t01016, t01017, t01018, t01019, t01020
				));
			}
		       cursor.close();
                       // An empty list means no row matched; null (from the catch) means the query
                       // or the reading failed.
                       return list;
                    }
                    catch (Exception e)
                    {
                           return null;
                    }
             }
			
			
/********************************************************查询某个设备********************************************************/
		public Machine_03_55 t01_04_01(String t01000, String t01020)
		{
            // Slots follow column order from t01000 onward.
            String[] t01 = new String[23];
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			// Only the first matching row is used if the pair occurs more than once.
			Cursor cursor = db.rawQuery("select * from dsmc_t01 where t01000=? and t01020=?", new String[] { t01000, t01020 });
			if (cursor.moveToFirst())
			{
				// Unlike the list methods, null columns stay null here instead of becoming "".
				t01 [0] = cursor.getString(cursor.getColumnIndex("t01000"));
                t01 [1] = cursor.getString(cursor.getColumnIndex("t01001"));
                t01 [2] = cursor.getString(cursor.getColumnIndex("t01002"));
                t01 [3] = cursor.getString(cursor.getColumnIndex("t01003"));
                        
                t01 [4] = cursor.getString(cursor.getColumnIndex("t01004"));
                t01 [5] = cursor.getString(cursor.getColumnIndex("t01005"));
                t01 [6] = cursor.getString(cursor.getColumnIndex("t01006"));
                t01 [7] = cursor.getString(cursor.getColumnIndex("t01007"));
                        
                t01 [8] = cursor.getString(cursor.getColumnIndex("t01008"));
                t01 [9] = cursor.getString(cursor.getColumnIndex("t01009"));
                t01 [10] = cursor.getString(cursor.getColumnIndex("t01010"));
                t01 [11] = cursor.getString(cursor.getColumnIndex("t01011"));
                        
                t01 [12] = cursor.getString(cursor.getColumnIndex("t01012"));
                t01 [13] = cursor.getString(cursor.getColumnIndex("t01013"));
                t01 [14] = cursor.getString(cursor.getColumnIndex("t01014"));
                t01 [15] = cursor.getString(cursor.getColumnIndex("t01015"));
                        
                t01 [16] = cursor.getString(cursor.getColumnIndex("t01016"));
                t01 [17] = cursor.getString(cursor.getColumnIndex("t01017"));
                t01 [18] = cursor.getString(cursor.getColumnIndex("t01018"));
                t01 [19] = cursor.getString(cursor.getColumnIndex("t01019"));
                   
                t01 [20] = cursor.getString(cursor.getColumnIndex("t01020"));
                t01 [21] = cursor.getString(cursor.getColumnIndex("t01021"));
                t01 [22] = cursor.getString(cursor.getColumnIndex("t01022"));
                // Closed before returning, so the found-row path does not leave the cursor open.
                cursor.close();
	            
                return new Machine_03_55(t01[0],t01[1],
					t01[2],t01[3],
					t01[4],t01[5],
					t01[6],t01[7],
					t01[8],t01[9],
                    t01[10],t01[11],
					t01[12],t01[13],
					t01[14],t01[15],
					t01[16],t01[17],
					t01[18],t01[19],
                    t01[20]);
			}
			cursor.close();
			// No match gives null. There is no try here, so SQL errors reach the caller.
			return null;
		}
			
	/********************************************************分页********************************************************/
	    public List<Machine_03_55> t01_04_02(int offset, int maxResult,String key,int KeySpyte)
	    {
	    	   List<Machine_03_55> list;
                   try 
                   {
                       list = new ArrayList<>();
		       SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
		       
                       // Str00 stays empty only until a branch below fills it; the fallback branch
                       // returns before it is used.
                       String Str00 = "";
                       List<String> args = new ArrayList<>();
                       // KeySpyte chooses the filter: 0 is a word search, 1 matches the whole key
                       // inside t01000, and anything else yields an empty list.
                       if(KeySpyte==0)
		       {
                           String[] Arraykey=key.split("\\ ");
                   
                           // Same word search as the scoped search, but over four columns without
                           // t01007 and with no t01020 filter, so rows of all scopes are paged
                           // together.
                           Str00="and ((t01000 LIKE ?) OR (t01001 LIKE ?) OR (t01002 LIKE ?) OR (t01003 LIKE ?))";
                           for(int i1=0;i1<4;i1++)
                           {
                             args.add("%"+Arraykey[0]+"%");
                           }

                           for(int i0=1;i0<Arraykey.length;i0++)
                           {
                             Str00=Str00+" and ((t01000 LIKE ?) OR (t01001 LIKE ?) OR (t01002 LIKE ?) OR (t01003 LIKE ?))";
                             for(int i1=0;i1<4;i1++)
                             {
                               args.add("%"+Arraykey[i0]+"%");
                             }
                           }
		       }
		       else
		       if(KeySpyte==1)
		       {
				   // The key is used whole here, spaces included, e.g. "100 2" matches only t01000
				   // values containing that exact text.
				   Str00=" and (t01000 LIKE ?)";
				   args.add("%"+key+"%");
	           }
                   else
		       {
				   // Other search types return an empty page
				   return list;
	           }
			   
                   // Offset and page size go last because "limit ?,?" follows the filter
                   // placeholders. SQLite reads the first as the rows to skip and the second as
                   // the maximum count, e.g. offset 20 and maxResult 10 return rows 21 to 30 in
                   // t01_id order.
                   args.add(String.valueOf(offset));
                   args.add(String.valueOf(maxResult));
                   // "1+1" is always true, which lets every branch append its conditions starting
                   // with "and".
                   Cursor cursor = db.rawQuery("select * from dsmc_t01 WHERE 1+1 "+Str00+" order by t01_id asc limit ?,?", args.toArray(new String[0]));
		   while (cursor.moveToNext())
		   {	    
		          // Same null-to-empty mapping as the scoped search, so both list methods hand
		          // callers non-null strings.
		          String t01000 = "";
		          if (cursor.getString(cursor.getColumnIndex("t01000")) != null)
		          {
			      t01000 = cursor.getString(cursor.getColumnIndex("t01000"));
			  }
			  String t01001 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01001")) != null)
			  {
				  t01001 = cursor.getString(cursor.getColumnIndex("t01001"));
			  }
			  String t01002 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01002")) != null)
			  {
			      t01002 = cursor.getString(cursor.getColumnIndex("t01002"));
			  }
			  String t01003 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01003")) != null)
			  {
			      t01003 = cursor.getString(cursor.getColumnIndex("t01003"));
			  }
				
			  String t01004 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01004")) != null)
			  {
			      t01004 = cursor.getString(cursor.getColumnIndex("t01004"));
			  }
			  String t01005 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01005")) != null)
			  {
			      t01005 = cursor.getString(cursor.getColumnIndex("t01005"));
			  }
			  String t01006 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01006")) != null)
			  {
			      t01006 = cursor.getString(cursor.getColumnIndex("t01006"));
			  }
			  String t01007 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01007")) != null)
			  {
			      t01007 = cursor.getString(cursor.getColumnIndex("t01007"));
			  }
                          String t01008 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01008")) != null)
			  {
			       t01008 = cursor.getString(cursor.getColumnIndex("t01008"));
			  }
			    
			  String t01009 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01009")) != null)
			  {
			       t01009 = cursor.getString(cursor.getColumnIndex("t01009"));
			  }
                          String t01010 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01010")) != null)
			  {
			      t01010 = cursor.getString(cursor.getColumnIndex("t01010"));
			  }
			  String t01011 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01011")) != null)
			  {
			      t01011 = cursor.getString(cursor.getColumnIndex("t01011"));
			  }
			  String t01012 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01012")) != null)
			  {
			      t01012 = cursor.getString(cursor.getColumnIndex("t01012"));
			  }
			  String t01013 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01013")) != null)
			  {
			       t01013 = cursor.getString(cursor.getColumnIndex("t01013"));
			  }
                          String t01014 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01014")) != null)
			  {
			      t01014 = cursor.getString(cursor.getColumnIndex("t01014"));
			  }
			  String t01015 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01015")) != null)
			  {
			      t01015 = cursor.getString(cursor.getColumnIndex("t01015"));
			  }
			  String t01016 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01016")) != null)
			  {
			      t01016 = cursor.getString(cursor.getColumnIndex("t01016"));
			  }
                          String t01017 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01017")) != null)
			  {
			      t01017 = cursor.getString(cursor.getColumnIndex("t01017"));
			  }
			    
			  String t01018 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01018")) != null)
			  {
			      t01018 = cursor.getString(cursor.getColumnIndex("t01018"));
			  }
			    
			  String t01019 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01019")) != null)
			  {
			      t01019 = cursor.getString(cursor.getColumnIndex("t01019"));
			  }
                          String t01020 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01020")) != null)
			  {
			      t01020 = cursor.getString(cursor.getColumnIndex("t01020"));
			  }
			  String t01021 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01021")) != null)
			  {
			      t01021 = cursor.getString(cursor.getColumnIndex("t01021"));
			  }
			  String t01022 = "";
			  if (cursor.getString(cursor.getColumnIndex("t01022")) != null)
			  {
			      t01022 = cursor.getString(cursor.getColumnIndex("t01022"));
			  }
			  list.add(new Machine_03_55(t01000, t01001, t01002, t01003,
					t01004, t01005, t01006, t01007, t01008, t01009, 
					t01010, t01011, t01012, t01013, t01014, t01015,
					t01016, t01017, t01018, t01019, t01020
				));
			}
		       // Closed only after every row has been copied into list, since the Machine_03_55
		       // objects hold plain strings rather than the cursor.
		       cursor.close();
                       return list;
                    }
                    catch (Exception e)
                    {
                           // Any failure, including a null key in mode 0 or 1, ends here with null
                           // rather than a list.
                           return null;
                    }
             }
}
