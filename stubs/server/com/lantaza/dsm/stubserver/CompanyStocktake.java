// Stub server, company server (dsmc): stocktake bills 盘点单 (header t11, rows t12).
// t11: t11000 id, t11001 number, t11002 state, t11003/t11004/t11005 maker id, name, time, t11006/t11007/t11008 reviewer id,
// name, time, t11009 warehouse, t11010 position, t11011 pieces (counted from the rows), t11012 user id, t11013 CompanyId.
// t12: t12000 bill, t12001 row id, t12002 spec, t12003-t12005 stock in units 0-2 when the bill was made, t12006-t12008 the
// count, t12009/t12010 position, t12011 production date, t12012 expiry, t12013 stock key, t12014 stock at approval (undo), t12015 CompanyId.
// Making a bill copies the warehouse's stock rows; approval sets each stock row to its count, its undoing puts the stock back.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CompanyStocktake implements StubServer.Family {
	private StubServer s;

	private static final String HEAD = "h.t11000, h.t11001, h.t11002, h.t11003, h.t11004, h.t11005, h.t11006, h.t11007, h.t11008,"
			+ " h.t11009, h.t11010, (SELECT COALESCE(SUM(r.t12006+r.t12007+r.t12008),0) FROM t12 r WHERE r.t12000=h.t11000),"
			+ " h.t11012, h.t11013, w.t03001, p.t27001 FROM t11 h LEFT JOIN t03 w ON CAST(w.t03000 AS VARCHAR)=h.t11009"
			+ " LEFT JOIN t27 p ON CAST(p.t27000 AS VARCHAR)=h.t11010";
	private static final String ROWS = "SELECT r.t12000, r.t12001, r.t12002, r.t12003, r.t12004, r.t12005, r.t12006, r.t12007, r.t12008,"
			+ " r.t12009, r.t12010, r.t12011, r.t12012, r.t12013, r.t12014, r.t12015, p.t27001, w.t03001, " + CompanyStock.SPEC_FIELDS
			+ " FROM t12 r JOIN t11 h ON h.t11000=r.t12000 LEFT JOIN t27 p ON CAST(p.t27000 AS VARCHAR)=r.t12009"
			+ " LEFT JOIN t03 w ON CAST(w.t03000 AS VARCHAR)=h.t11009" + CompanyStock.specJoins("r.t12002")
			+ " WHERE r.t12000=? AND (? IN ('', 'null') OR r.t12010=?) ORDER BY r.t12001";

	@Override
	public void install(StubServer server) throws SQLException {
		s = server;
		CompanyStock stock = s.family(CompanyStock.class);
		s.sql(CompanyStock.table("t11", 13, 110001, false));
		s.sql(CompanyStock.table("t12", 15, 120001, true, 3, 4, 5, 6, 7, 8));

		// list: 17 fields, the last the nested rows
		s.route("dsmc", "t11_04_04", p -> {
			List<Object> args = new ArrayList<>();
			String where = CompanyTransfers.listFilter(p, args, "t11013", "t11005", "t11001", "t11002", "t11012");
			return CompanyTransfers.listNested(s, p, "SELECT " + HEAD + where + " ORDER BY h.t11000 DESC", args, 16, ROWS, "", "");
		});
		// one bill: header (16 fields) <huanzu> its rows at the chosen position (t12010), 34 fields each
		s.route("dsmc", "t11_04_03", p -> {
			String at = CompanyStock.unset(p.get("t12010")) ? "" : p.get("t12010");
			return CompanyTransfers.bill(s, "SELECT " + HEAD + " WHERE h.t11000=? AND h.t11013=?", p.get("t11000"), p.get("t11013"), ROWS, at, at);
		});
		// a new bill for a warehouse: its stock rows, counted as they stand
		s.route("dsmc", "t11_01_00", p -> {
			long id = s.insert("INSERT INTO t11 (t11002, t11003, t11004, t11005, t11009, t11010, t11012, t11013)"
					+ " VALUES ('暂存',?,?,CAST(CURRENT_TIMESTAMP AS VARCHAR(19)),?,?,?,?)",
					p.get("t11003"), p.get("t11004"), p.get("t11009"), p.get("t11010"), p.get("t11012"), p.get("t11013"));
			s.sql("UPDATE t11 SET t11001=? WHERE t11000=?", "PD" + id, id);
			s.sql("INSERT INTO t12 (t12000, t12002, t12003, t12004, t12005, t12006, t12007, t12008, t12009, t12010, t12011, t12012, t12013, t12015)"
					+ " SELECT ?, t04003, t04010, t04011, t04012, t04010, t04011, t04012, t04016, t04016, t04013, t04014, t04017, t04021"
					+ " FROM t04 WHERE t04015=? AND t04021=? ORDER BY t04000", id, p.get("t11009"), p.get("t11013"));
			return String.valueOf(id);
		});
		// the count of a row
		s.route("dsmc", "t12_03_00", p -> {
			s.sql("UPDATE t12 SET t12006=?, t12007=?, t12008=? WHERE t12000=? AND t12001=? AND t12015=?",
					CompanyTransfers.number(p.get("t12006")), CompanyTransfers.number(p.get("t12007")), CompanyTransfers.number(p.get("t12008")),
					Long.parseLong(p.get("t12000")), Long.parseLong(p.get("t12001")), p.get("t12015"));
			return "成功";
		});
		s.route("dsmc", "t12_02_00", p -> {
			s.sql("DELETE FROM t12 WHERE t12000=? AND t12001=? AND t12015=?", Long.parseLong(p.get("t12000")), Long.parseLong(p.get("t12001")), p.get("t12015"));
			return "成功";
		});
		s.route("dsmc", "t11_02_00", CompanyTransfers.deleteBill(s, "t11", "t11013", "t12"));
		// 提交 / 驳回 / 审核 / 反审核: approval sets the stock to the count
		s.route("dsmc", "t11_03_01", p -> {
			long id = Long.parseLong(p.get("DocumentId"));
			String[] h = s.row("SELECT t11002 FROM t11 WHERE t11000=? AND t11013=?", id, p.get("CompanyId"));
			if (h == null) return "无数据";
			String state = CompanyTransfers.next(h[0], p.get("Operation"));
			if (state == null) return "状态错误";
			boolean approve = state.equals("已审核"), undo = p.get("Operation").equals("反审核");
			for (String[] r : s.rows("SELECT t12001, t12013, t12006, t12007, t12008, t12014 FROM t12 WHERE t12000=?", id)) {
				if (approve) {
					double[] have = stock.quantities(r[1]);
					s.sql("UPDATE t12 SET t12014=? WHERE t12001=?", have == null ? null : have[0] + "_" + have[1] + "_" + have[2], Long.parseLong(r[0]));
					stock.set(r[1], CompanyStock.qty(r[2], r[3], r[4]));
				} else if (undo && !CompanyStock.unset(r[5])) {
					String[] q = r[5].split("_");
					stock.set(r[1], CompanyStock.qty(q[0], q[1], q[2]));
				}
			}
			if (approve) s.sql("UPDATE t11 SET t11006=?, t11007=?, t11008=CAST(CURRENT_TIMESTAMP AS VARCHAR(19)) WHERE t11000=?", p.get("UserId"), p.get("UserName"), id);
			s.sql("UPDATE t11 SET t11002=? WHERE t11000=?", state, id);
			return "成功";
		});
	}
}
