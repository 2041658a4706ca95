/*
 * Keeps shopping-cart lines in the SQLite table dsmc_shopcart and reads them back as
 * Machine_03_20_ShopCart objects. Each line is identified by the pair t04017 and ShopCartType.
 * update chooses between insert, quantity update and delete by checking whether a row already
 * exists and whether t04007, t04008 and t04009 all parse to zero, so rows written through it never
 * hold three zero quantities. GetListAll and GetArray rebuild objects from rows, GetAmount and
 * GetCount aggregate over one cart type, and GetResult turns one cart type into a string and then
 * empties it. Every method gets its database from the single DataHelper made in the constructor.
 */
package com.lantaza.dsm.dsmst.datasever;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lantaza.dsm.backstage.myclass.Machine_03_20_ShopCart;

import java.util.ArrayList;
import java.util.List;

public class Data_03_shopcart {
	/**
	 * Source of the readable and writable database for every method; created once per instance and
	 * never replaced.
	 */
	private DataHelper dbOpenHelper;

	/**
	 * Only builds the helper here, so the database is first opened by whichever method runs first.
	 */
	public Data_03_shopcart(Context context) {
		this.dbOpenHelper = new DataHelper(context);
	}

	/**
	 * 入库
	 * @param Array00:项目明细
	 * @return 执行结果
	 */
	public String update(Machine_03_20_ShopCart Array00) {
		// Any exception ends in the catch below and comes back as the return value, not thrown.
		// That includes NumberFormatException from a non-numeric quantity and NullPointerException
		// from a null quantity passed to parseDouble.
		try {
			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			// Looks up an existing line by the same key pair that the insert, update and delete
			// below use. Only the row count matters, so the cursor is closed straight after the
			// check.
			Cursor cursor = db.rawQuery("select * from dsmc_shopcart where t04017=? and ShopCartType=?",
					new String[] { Array00.getT04017(), Array00.getShopCartType() });
			// A quantity such as "0.0" also counts as zero because the values are compared as
			// parsed doubles. With quantities "0", "0", "0" nothing is written, yet the method
			// still returns the success string.
			if (cursor.getCount() == 0) {//新增
				cursor.close();
				//如果全部为0新增的时候就不入库
				if (Double.parseDouble(Array00.getT04007()) == 0
						&& Double.parseDouble(Array00.getT04008()) == 0
						&& Double.parseDouble(Array00.getT04009()) == 0) {
					//什么也不干
				} else {
					// The column list, the placeholders and the getter arguments must stay in the
					// same order. Adding a column means changing all three here and also the
					// readers in GetListAll and GetArray. cart_id is not supplied, so its value
					// comes from the table definition.
					db.execSQL("insert into dsmc_shopcart(t04000,t04001,t04002,t04003,t04004,t04005," +
									"t04006,t04007,t04008,t04009,t04010,t04011,t04012,t04013,t04014," +
									"t04015,t04016,t04017,t04018,t04019,t04020,t04021,t27001,t27003," +
									"t32001,t32004,t32006,t13001_0,t13001_1,t13001_2,t02000,t02001," +
									"t02002,t02003,t02004,t02005,t02006,t02007,t15001,t14001,t32008," +
									"t32009,t32010,ShopCartType)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
									"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
							new String[]{Array00.getT04000(), Array00.getT04001(), Array00.getT04002()
									, Array00.getT04003(), Array00.getT04004(), Array00.getT04005(), Array00.getT04006()
									, Array00.getT04007(), Array00.getT04008(), Array00.getT04009(), Array00.getT04010()
									, Array00.getT04011(), Array00.getT04012(), Array00.getT04013(), Array00.getT04014()
									, Array00.getT04015(), Array00.getT04016(), Array00.getT04017(), Array00.getT04018()
									, Array00.getT04019(), Array00.getT04020(), Array00.getT04021(), Array00.getT27001()
									, Array00.getT27003(), Array00.getT32001(), Array00.getT32004(), Array00.getT32006()
									, Array00.getT13001_0(), Array00.getT13001_1(), Array00.getT13001_2()
									, Array00.getT02000(), Array00.getT02001(), Array00.getT02002(), Array00.getT02003()
									, Array00.getT02004(), Array00.getT02005(), Array00.getT02006(), Array00.getT02007()
									, Array00.getT15001(), Array00.getT14001(), Array00.getT32008(), Array00.getT32009()
									, Array00.getT32010(), Array00.getShopCartType()
							});
				}
			} else {//修改
				// An existing row is found, so only the quantities decide what happens. The other
				// stored columns are not compared with the incoming object.
				cursor.close();
				//修改后全为零则删除
				if (Double.parseDouble(Array00.getT04007()) == 0
						&& Double.parseDouble(Array00.getT04008()) == 0
						&& Double.parseDouble(Array00.getT04009()) == 0) {
					// Setting an existing line to 0, 0, 0 removes it, so the cart never keeps an
					// empty line.
					db.execSQL("delete from dsmc_shopcart where t04017=? and ShopCartType=?",
							new Object[]{Array00.getT04017(), Array00.getShopCartType()});
				} else {
					// Only the three quantity columns are overwritten. Every other column,
					// including the multipliers t32008 to t32010 that GetAmount uses, keeps the
					// value from the first insert even if Array00 now carries different ones.
					db.execSQL("update dsmc_shopcart set t04007=?,t04008=?,t04009=? where t04017=? and ShopCartType=?",
							new Object[]{Array00.getT04007(), Array00.getT04008(), Array00.getT04009(),
									Array00.getT04017(), Array00.getShopCartType()});
				}
			}
			// Returned for insert, update, delete and the no-op case alike. A caller can tell
			// failure only because the returned text differs from this string.
			return "成功";
		} catch (Exception exp) {
			// getMessage can be null for some exceptions, so a caller may get null instead of a
			// message.
			return exp.getMessage();
		}
	}

	/**
	 * 删除
	 * @param ProjCode:项目编码
	 */
	public void delete(String ProjCode,String ShopCartType) {
		// Removes one line by its key pair. There is no try here, so unlike update, database
		// errors reach the caller.
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		db.execSQL("delete from dsmc_shopcart where t04017=? and ShopCartType=?",new Object[]{ProjCode,ShopCartType});
	}


	/**
	 * 入库集合
	 * @return 执行结果
	 */
	public List<Machine_03_20_ShopCart> GetListAll(String GetShopCartType) {
		// Returns an empty list when the cart type has no rows and null when anything throws. A
		// caller has to handle both cases.
		try {
			List<Machine_03_20_ShopCart> array00 = new ArrayList<Machine_03_20_ShopCart>();
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			// Rows come back in ascending cart_id order. String.valueOf turns a null type into the
			// text "null" and does not bind SQL NULL.
			Cursor cursor = db.rawQuery("select * from dsmc_shopcart WHERE ShopCartType=" +
			"? order by cart_id asc", new String[]{String.valueOf(GetShopCartType)});
			while (cursor.moveToNext()) {
				// Each column is read twice, once to test for null and once to keep it. A NULL
				// column becomes "" here, while GetArray keeps it as null.
				String SupplierCode = "";
				if (cursor.getString(cursor.getColumnIndex("t04000")) != null) {
					SupplierCode = cursor.getString(cursor.getColumnIndex("t04000"));
				}
				String t04001 = "";
				if (cursor.getString(cursor.getColumnIndex("t04001")) != null) {
					t04001 = cursor.getString(cursor.getColumnIndex("t04001"));
				}
				String t04002 = "";
				if (cursor.getString(cursor.getColumnIndex("t04002")) != null) {
					t04002 = cursor.getString(cursor.getColumnIndex("t04002"));
				}
				String t04003 = "";
				if (cursor.getString(cursor.getColumnIndex("t04003")) != null) {
					t04003 = cursor.getString(cursor.getColumnIndex("t04003"));
				}
				String t04004 = "";
				if (cursor.getString(cursor.getColumnIndex("t04004")) != null) {
					t04004 = cursor.getString(cursor.getColumnIndex("t04004"));
				}
				String t04005 = "";
				if (cursor.getString(cursor.getColumnIndex("t04005")) != null) {
					t04005 = cursor.getString(cursor.getColumnIndex("t04005"));
				}
				String t04006 = "";
				if (cursor.getString(cursor.getColumnIndex("t04006")) != null) {
					t04006 = cursor.getString(cursor.getColumnIndex("t04006"));
				}
				String t04007 = "";
				if (cursor.getString(cursor.getColumnIndex("t04007")) != null) {
					t04007 = cursor.getString(cursor.getColumnIndex("t04007"));
				}
				String t04008 = "";
				if (cursor.getString(cursor.getColumnIndex("t04008")) != null) {
					t04008 = cursor.getString(cursor.getColumnIndex("t04008"));
				}
				String t04009 = "";
				if (cursor.getString(cursor.getColumnIndex("t04009")) != null) {
					t04009 = cursor.getString(cursor.getColumnIndex("t04009"));
				}
				String t04010 = "";
				if (cursor.getString(cursor.getColumnIndex("t04010")) != null) {
					t04010 = cursor.getString(cursor.getColumnIndex("t04010"));
				}
				String t04011 = "";
				if (cursor.getString(cursor.getColumnIndex("t04011")) != null) {
					t04011 = cursor.getString(cursor.getColumnIndex("t04011"));
				}
				String t04012 = "";
				if (cursor.getString(cursor.getColumnIndex("t04012")) != null) {
					t04012 = cursor.getString(cursor.getColumnIndex("t04012"));
				}
				String t04013 = "";
				if (cursor.getString(cursor.getColumnIndex("t04013")) != null) {
					t04013 = cursor.getString(cursor.getColumnIndex("t04013"));
				}
				String t04014 = "";
				if (cursor.getString(cursor.getColumnIndex("t04014")) != null) {
					t04014 = cursor.getString(cursor.getColumnIndex("t04014"));
				}
				String t04015 = "";
				if (cursor.getString(cursor.getColumnIndex("t04015")) != null) {
					t04015 = cursor.getString(cursor.getColumnIndex("t04015"));
				}
				String t04016 = "";
				if (cursor.getString(cursor.getColumnIndex("t04016")) != null) {
					t04016 = cursor.getString(cursor.getColumnIndex("t04016"));
				}
				String t04017 = "";
				if (cursor.getString(cursor.getColumnIndex("t04017")) != null) {
					t04017 = cursor.getString(cursor.getColumnIndex("t04017"));
				}
				String t04018 = "";
				if (cursor.getString(cursor.getColumnIndex("t04018")) != null) {
					t04018 = cursor.getString(cursor.getColumnIndex("t04018"));
				}
				String t04019 = "";
				if (cursor.getString(cursor.getColumnIndex("t04019")) != null) {
					t04019 = cursor.getString(cursor.getColumnIndex("t04019"));
				}
				String t04020 = "";
				if (cursor.getString(cursor.getColumnIndex("t04020")) != null) {
					t04020 = cursor.getString(cursor.getColumnIndex("t04020"));
				}
				String t04021 = "";
				if (cursor.getString(cursor.getColumnIndex("t04021")) != null) {
					t04021 = cursor.getString(cursor.getColumnIndex("t04021"));
				}
				String t27001 = "";
				if (cursor.getString(cursor.getColumnIndex("t27001")) != null) {
					t27001 = cursor.getString(cursor.getColumnIndex("t27001"));
				}
				String t27003 = "";
				if (cursor.getString(cursor.getColumnIndex("t27003")) != null) {
					t27003 = cursor.getString(cursor.getColumnIndex("t27003"));
				}
				String t32001 = "";
				if (cursor.getString(cursor.getColumnIndex("t32001")) != null) {
					t32001 = cursor.getString(cursor.getColumnIndex("t32001"));
				}
				String t32004 = "";
				if (cursor.getString(cursor.getColumnIndex("t32004")) != null) {
					t32004 = cursor.getString(cursor.getColumnIndex("t32004"));
				}
				String t32006 = "";
				if (cursor.getString(cursor.getColumnIndex("t32006")) != null) {
					t32006 = cursor.getString(cursor.getColumnIndex("t32006"));
				}
				String t13001_0 = "";
				if (cursor.getString(cursor.getColumnIndex("t13001_0")) != null) {
					t13001_0 = cursor.getString(cursor.getColumnIndex("t13001_0"));
				}
				String t13001_1 = "";
				if (cursor.getString(cursor.getColumnIndex("t13001_1")) != null) {
					t13001_1 = cursor.getString(cursor.getColumnIndex("t13001_1"));
				}
				String t13001_2 = "";
				if (cursor.getString(cursor.getColumnIndex("t13001_2")) != null) {
					t13001_2 = cursor.getString(cursor.getColumnIndex("t13001_2"));
				}
				String t02000 = "";
				if (cursor.getString(cursor.getColumnIndex("t02000")) != null) {
					t02000 = cursor.getString(cursor.getColumnIndex("t02000"));
				}
				String t02001 = "";
				if (cursor.getString(cursor.getColumnIndex("t02001")) != null) {
					t02001 = cursor.getString(cursor.getColumnIndex("t02001"));
				}
				String t02002 = "";
				if (cursor.getString(cursor.getColumnIndex("t02002")) != null) {
					t02002 = cursor.getString(cursor.getColumnIndex("t02002"));
				}
				String t02003 = "";
				if (cursor.getString(cursor.getColumnIndex("t02003")) != null) {
					t02003 = cursor.getString(cursor.getColumnIndex("t02003"));
				}
				String t02004 = "";
				if (cursor.getString(cursor.getColumnIndex("t02004")) != null) {
					t02004 = cursor.getString(cursor.getColumnIndex("t02004"));
				}
				String t02005 = "";
				if (cursor.getString(cursor.getColumnIndex("t02005")) != null) {
					t02005 = cursor.getString(cursor.getColumnIndex("t02005"));
				}
				String t02006 = "";
				if (cursor.getString(cursor.getColumnIndex("t02006")) != null) {
					t02006 = cursor.getString(cursor.getColumnIndex("t02006"));
				}
				String t02007 = "";
				if (cursor.getString(cursor.getColumnIndex("t02007")) != null) {
					t02007 = cursor.getString(cursor.getColumnIndex("t02007"));
				}
				String t15001 = "";
				if (cursor.getString(cursor.getColumnIndex("t15001")) != null) {
					t15001 = cursor.getString(cursor.getColumnIndex("t15001"));
				}
				String t14001 = "";
				if (cursor.getString(cursor.getColumnIndex("t14001")) != null) {
					t14001 = cursor.getString(cursor.getColumnIndex("t14001"));
				}
				String t32008 = "";
				if (cursor.getString(cursor.getColumnIndex("t32008")) != null) {
					t32008 = cursor.getString(cursor.getColumnIndex("t32008"));
				}
				String t32009 = "";
				if (cursor.getString(cursor.getColumnIndex("t32009")) != null) {
					t32009 = cursor.getString(cursor.getColumnIndex("t32009"));
				}
				String t32010 = "";
				if (cursor.getString(cursor.getColumnIndex("t32010")) != null) {
					t32010 = cursor.getString(cursor.getColumnIndex("t32010"));
				}
				String shopcartType = "";
				if (cursor.getString(cursor.getColumnIndex("ShopCartType")) != null) {
					shopcartType = cursor.getString(cursor.getColumnIndex("ShopCartType"));
				}
				// Arguments follow the same 44-column order as the insert in update, with t04000
				// passed in first as SupplierCode.
				array00.add(new Machine_03_20_ShopCart(SupplierCode, t04001, t04002, t04003,
                        t04004, t04005, t04006, t04007
                        , t04008, t04009, t04010, t04011, t04012, t04013
                        , t04014, t04015, t04016, t04017, t04018, t04019
                        , t04020, t04021, t27001, t27003, t32001, t32004
                        , t32006, t13001_0, t13001_1, t13001_2, t02000, t02001
                        , t02002, t02003, t02004, t02005, t02006, t02007
                        , t15001, t14001, t32008, t32009, t32010, shopcartType));
			}
			cursor.close();
			return array00;
		} catch (Exception ex) {
			// null here means failure, as opposed to an empty list for an empty cart.
			return null;
		}
	}

	/**
	 * //入库项目
	 * @param ProjectCode 项目编号
	 * @return 执行结果
	 */
	public Machine_03_20_ShopCart GetArray(String ProjectCode, String GetShopCartType) {
		// Stays null when no row matches, and that is what the method then returns. Unlike
		// GetListAll there is no try, so cursor errors reach the caller.
		Machine_03_20_ShopCart Return_Array = null;
		// One slot per column in the insert order, from index 0 for t04000 to index 43 for
		// ShopCartType, with t04017 at index 17. Column values that are NULL stay null.
		String[] Array00 = new String[44];
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from dsmc_shopcart where t04017=? and ShopCartType=?",
				new String[]{ProjectCode, GetShopCartType});
		// Only the first matching row is used. update never inserts a second row for a key pair
		// that already exists.
		if (cursor.moveToFirst()) {
			Array00[0] = cursor.getString(cursor.getColumnIndex("t04000"));
			Array00[1] = cursor.getString(cursor.getColumnIndex("t04001"));
			Array00[2] = cursor.getString(cursor.getColumnIndex("t04002"));
			Array00[3] = cursor.getString(cursor.getColumnIndex("t04003"));
			Array00[4] = cursor.getString(cursor.getColumnIndex("t04004"));
			Array00[5] = cursor.getString(cursor.getColumnIndex("t04005"));
			Array00[6] = cursor.getString(cursor.getColumnIndex("t04006"));
			Array00[7] = cursor.getString(cursor.getColumnIndex("t04007"));
			Array00[8] = cursor.getString(cursor.getColumnIndex("t04008"));
			Array00[9] = cursor.getString(cursor.getColumnIndex("t04009"));
			Array00[10] = cursor.getString(cursor.getColumnIndex("t04010"));
			Array00[11] = cursor.getString(cursor.getColumnIndex("t04011"));
			Array00[12] = cursor.getString(cursor.getColumnIndex("t04012"));
			Array00[13] = cursor.getString(cursor.getColumnIndex("t04013"));
			Array00[14] = cursor.getString(cursor.getColumnIndex("t04014"));
			Array00[15] = cursor.getString(cursor.getColumnIndex("t04015"));
			Array00[16] = cursor.getString(cursor.getColumnIndex("t04016"));
			Array00[17] = cursor.getString(cursor.getColumnIndex("t04017"));
			Array00[18] = cursor.getString(cursor.getColumnIndex("t04018"));
			Array00[19] = cursor.getString(cursor.getColumnIndex("t04019"));
			Array00[20] = cursor.getString(cursor.getColumnIndex("t04020"));
			Array00[21] = cursor.getString(cursor.getColumnIndex("t04021"));
			Array00[22] = cursor.getString(cursor.getColumnIndex("t27001"));
			Array00[23] = cursor.getString(cursor.getColumnIndex("t27003"));
			Array00[24] = cursor.getString(cursor.getColumnIndex("t32001"));
			Array00[25] = cursor.getString(cursor.getColumnIndex("t32004"));
			Array00[26] = cursor.getString(cursor.getColumnIndex("t32006"));
			Array00[27] = cursor.getString(cursor.getColumnIndex("t13001_0"));
			Array00[28] = cursor.getString(cursor.getColumnIndex("t13001_1"));
			Array00[29] = cursor.getString(cursor.getColumnIndex("t13001_2"));
			Array00[30] = cursor.getString(cursor.getColumnIndex("t02000"));
			Array00[31] = cursor.getString(cursor.getColumnIndex("t02001"));
			Array00[32] = cursor.getString(cursor.getColumnIndex("t02002"));
			Array00[33] = cursor.getString(cursor.getColumnIndex("t02003"));
			Array00[34] = cursor.getString(cursor.getColumnIndex("t02004"));
			Array00[35] = cursor.getString(cursor.getColumnIndex("t02005"));
			Array00[36] = cursor.getString(cursor.getColumnIndex("t02006"));
			Array00[37] = cursor.getString(cursor.getColumnIndex("t02007"));
			Array00[38] = cursor.getString(cursor.getColumnIndex("t15001"));
			Array00[39] = cursor.getString(cursor.getColumnIndex("t14001"));
			Array00[40] = cursor.getString(cursor.getColumnIndex("t32008"));
			Array00[41] = cursor.getString(cursor.getColumnIndex("t32009"));
			Array00[42] = cursor.getString(cursor.getColumnIndex("t32010"));
			Array00[43] = cursor.getString(cursor.getColumnIndex("ShopCartType"));
			// Slots are passed in index order, so the array order and the constructor's parameter
			// order must match.
			Return_Array = new Machine_03_20_ShopCart(Array00[0], Array00[1], Array00[2], Array00[3],
                    Array00[4], Array00[5], Array00[6], Array00[7]
                    , Array00[8], Array00[9], Array00[10], Array00[11], Array00[12], Array00[13]
                    , Array00[14], Array00[15], Array00[16], Array00[17], Array00[18], Array00[19]
                    , Array00[20], Array00[21], Array00[22], Array00[23], Array00[24], Array00[25]
                    , Array00[26], Array00[27], Array00[28], Array00[29], Array00[30], Array00[31]
                    , Array00[32], Array00[33], Array00[34], Array00[35], Array00[36], Array00[37]
                    , Array00[38], Array00[39], Array00[40], Array00[41], Array00[42], Array00[43]);
			// The cursor is closed on both branches before returning.
			cursor.close();
		} else {
			cursor.close();
		}
		return Return_Array;
	}


	/**
	 * 获取金额
	 * @return 执行结果
	 */
	public String GetAmount(String ShopCartType) {
		// Sums, over all rows of one cart type, each quantity times its multiplier: t04007 by
		// t32008, t04008 by t32009 and t04009 by t32010. Example: rows with quantities 2, 1, 0 and
		// multipliers 3.5, 10, 4 give 2*3.5 + 1*10 + 0*4 = 17 each, so two such rows give 34.
		try {
			String SumMoney = "0";
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			// SQLite's cast turns text with no numeric prefix into 0. A NULL column makes that
			// row's whole expression NULL, and sum skips that row.
			Cursor cursor = db.rawQuery("select " +
							"sum((cast(t04007 as real)*cast(t32008 as real))+" +
							"(cast(t04008 as real)*cast(t32009 as real))+" +
							"(cast(t04009 as real)*cast(t32010 as real))) as Amount " +
							"from dsmc_shopcart where ShopCartType=?",
					new String[]{ShopCartType});
			// An aggregate with no GROUP BY always yields one row, so this succeeds even for an
			// empty cart. The null check below covers that case.
			if (cursor.moveToFirst()) {
				SumMoney = cursor.getString(cursor.getColumnIndex("Amount"));
				cursor.close();
				// sum over no rows, or over only NULL expressions, gives NULL, which becomes "0".
				if (SumMoney == null) {
					SumMoney = "0";
				}
			} else {
				cursor.close();
			}
			return SumMoney;
		} catch (Exception ex) {
			// The error text is returned in the number's place, so a caller that parses the result
			// as a number fails on it.
			return ex.getMessage();
		}
	}

	/**
	 * 获取数量
	 * @return 执行结果
	 */
	public String GetCount(String ShopCartType) {
		// Adds up the three quantity columns over every row of the cart type. Example: rows with
		// 2, 1, 0 and 0, 0, 3 give 6.
		try {
			String Count00 = "0";
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			// The same cast rules as in GetAmount apply. A NULL quantity leaves its row out of the
			// sum entirely.
			Cursor cursor = db.rawQuery("select sum(cast(t04007 as real)+cast(t04008 as real)+cast(t04009 as real)) " +
							"as Count00 from dsmc_shopcart where ShopCartType=?",
					new String[]{ShopCartType});
			if (cursor.moveToFirst()) {
				Count00 = cursor.getString(cursor.getColumnIndex("Count00"));
				cursor.close();
				// An empty cart yields NULL from sum, so "0" is returned.
				if (Count00 == null) {
					Count00 = "0";
				}
			} else {
				cursor.close();
			}
			return Count00;
		} catch (Exception ex) {
			return ex.getMessage();
		}
	}


	/**
	 * //入库项目
	 * @return 执行结果
	 */
	public String GetResult(String ShopCartType) {
		// Builds "code_q1_q2_q3" for each row, joins the rows with "|" and then deletes the whole
		// cart type. Example: rows A with 2, 1, 0 and B with 0, 0, 3 give "A_2_1_0|B_0_0_3". Row
		// order is whatever the query returns, since there is no ORDER BY.
		String Result = "";
		try {
			SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from dsmc_shopcart where ShopCartType=?",new String[]{ShopCartType});
			while (cursor.moveToNext()) {
				// NULL columns are concatenated as the text "null".
				String ProjectCode = cursor.getString(cursor.getColumnIndex("t04017"));
				String t04007 = cursor.getString(cursor.getColumnIndex("t04007"));
				String t04008 = cursor.getString(cursor.getColumnIndex("t04008"));
				String t04009 = cursor.getString(cursor.getColumnIndex("t04009"));
				// The first row gets no leading separator. Each later row is prefixed with "|".
				if (Result.equals("")) {
					Result = ProjectCode + "_" + t04007 + "_" + t04008 + "_" + t04009;
				} else {
					Result = Result + "|" + ProjectCode + "_" + t04007 + "_" + t04008 + "_" + t04009;
				}
			}
			// The delete runs only after every row has been read. The string therefore describes
			// the cart as it was just before it was emptied.
			cursor.close();
			//执行删除购物车
			db.execSQL("delete from dsmc_shopcart where ShopCartType=?",new Object[]{ShopCartType});
		} catch (Exception ex) {
			// An empty result means either an empty cart or an exception. If the exception came
			// from the delete itself, the rows that were read are still in the table.
			Result = "";
		}
		return Result;
	}
}
