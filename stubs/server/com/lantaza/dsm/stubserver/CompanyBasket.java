// Stub server, company server (dsmc): the purchase basket 采购购物篮 (table t31), one user's specs to buy.
// t31000 id, t31001 spec, t31002 product name, t31003 spec name, t31004 category, t31005 brand, t31006 unit tier (0, 1, 2),
// t31007 price, t31008 amount, t31009 quantity, t31010 unit name, t31011 user id, t31012 CompanyId.
// Generating a purchase bill moves the user's basket into a new 采购单 and empties it.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;

public class CompanyBasket implements StubServer.Family {
	private StubServer s;

	@Override
	public void install(StubServer server) throws SQLException {
		s = server;
		s.sql(CompanyStock.table("t31", 12, 310001, false));

		// the user's basket, 13 fields a row
		s.route("dsmc", "t31_04_01", p -> CompanyStock.answer(s.rows("SELECT * FROM t31 WHERE t31011=? AND t31012=? ORDER BY t31000",
				p.get("UserId"), p.get("CompanyId"))));
		// a changed quantity; 0 takes the row out
		s.route("dsmc", "t31_04_02", p -> {
			long id = Long.parseLong(p.get("t31000"));
			if (CompanyTransfers.number(p.get("t31009")) == 0) {
				s.sql("DELETE FROM t31 WHERE t31000=? AND t31012=?", id, p.get("t31012"));
			} else {
				s.sql("UPDATE t31 SET t31009=?, t31008=CAST(? AS DOUBLE)*" + CompanyStock.num("t31007") + " WHERE t31000=? AND t31012=?",
						p.get("t31009"), p.get("t31009"), id, p.get("t31012"));
			}
			return "成功";
		});
		// a purchase bill of the basket: answers its id
		s.route("dsmc", "t31_01_01", p -> {
			java.util.List<String[]> rows = s.rows("SELECT t31001, t31006, t31009 FROM t31 WHERE t31011=? AND t31012=?", p.get("UserId"), p.get("CompanyId"));
			if (rows.isEmpty()) return "无数据";
			CompanyPurchases purchases = s.family(CompanyPurchases.class);
			long bill = purchases.addHeader("null", p.get("UserId"), p.get("Name"), p.get("UserId"), p.get("CompanyId"));
			for (String[] r : rows) {
				double[] q = new double[3];
				q[Integer.parseInt(r[1])] = CompanyTransfers.number(r[2]);
				purchases.addSpec(bill, r[0], q, "null", "null", p.get("CompanyId"));
			}
			s.sql("DELETE FROM t31 WHERE t31011=? AND t31012=?", p.get("UserId"), p.get("CompanyId"));
			return String.valueOf(bill);
		});
	}

	/** Seeding for tests (no screen of the app fills the basket): a spec in a user's basket; answers its id. */
	public long add(String companyId, String userId, String specId, String names, int tier, String unitName, double price, double quantity) throws SQLException {
		String[] n = names.split("/");
		return s.insert("INSERT INTO t31 (t31001, t31002, t31003, t31004, t31005, t31006, t31007, t31008, t31009, t31010, t31011, t31012)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?)", specId, n[0], n[1], n[2], n[3], String.valueOf(tier), String.valueOf(price),
				String.valueOf(price * quantity), String.valueOf(quantity), unitName, userId, companyId);
	}
}
