// Stub server, company server (dsmc): purchase bills 采购单 (header t05, rows t06).
// t05: t05000 id, t05001 number, t05002 state, t05003 supplier (a customer t01), t05004/t05005/t05006 maker id, name, time,
// t05007/t05008/t05009 reviewer id, name, time, t05010 pieces and t05011 amount (both counted from the rows), t05012 0, t05013 paid,
// t05014 user id, t05015 CompanyId.
// t06: t06000 bill, t06001 row id, t06002 spec, t06003-t06005 price of units 0-2, t06006-t06008 quantity of units 0-2,
// t06009 production date, t06010 expiry, t06011 warehouse, t06012 position, t06013 stock key (set on approval),
// t06014/t06015 0, t06016 CompanyId.
// Approval puts each row's quantities into stock at its warehouse and position; its undoing takes them out again.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyPurchases implements StubServer.Family {
	private StubServer s;
	private CompanyStock stock;

	private static final String HEAD = "h.t05000, h.t05001, h.t05002, h.t05003, h.t05004, h.t05005, h.t05006, h.t05007, h.t05008,"
			+ " h.t05009, (SELECT COALESCE(SUM(r.t06006+r.t06007+r.t06008),0) FROM t06 r WHERE r.t06000=h.t05000),"
			+ " (SELECT COALESCE(SUM(r.t06003*r.t06006+r.t06004*r.t06007+r.t06005*r.t06008),0) FROM t06 r WHERE r.t06000=h.t05000),"
			+ " h.t05012, h.t05013, h.t05014, h.t05015, u.t01001 FROM t05 h LEFT JOIN t01 u ON CAST(u.t01000 AS VARCHAR)=h.t05003";
	private static final String ROWS = "SELECT r.t06000, r.t06001, r.t06002, r.t06003, r.t06004, r.t06005, r.t06006, r.t06007, r.t06008,"
			+ " r.t06009, r.t06010, r.t06011, r.t06012, r.t06013, r.t06014, r.t06015, r.t06016, p.t27001, w.t03001, " + CompanyStock.SPEC_FIELDS
			+ " FROM t06 r LEFT JOIN t27 p ON CAST(p.t27000 AS VARCHAR)=r.t06012 LEFT JOIN t03 w ON CAST(w.t03000 AS VARCHAR)=r.t06011"
			+ CompanyStock.specJoins("r.t06002") + " WHERE r.t06000=? ORDER BY r.t06001";

	@Override
	public void install(StubServer server) throws SQLException {
		s = server;
		stock = s.family(CompanyStock.class);
		s.sql(CompanyStock.table("t05", 15, 50001, false, 13));
		s.sql(CompanyStock.table("t06", 16, 60001, true, 3, 4, 5, 6, 7, 8));

		// list: 18 fields, the last the nested rows
		s.route("dsmc", "t05_04_04", p -> {
			List<Object> args = new ArrayList<>();
			String where = CompanyTransfers.listFilter(p, args, "t05015", "t05006", "t05001", "t05002", "t05014");
			return CompanyTransfers.listNested(s, p, "SELECT " + HEAD + where + " ORDER BY h.t05000 DESC", args, 17, ROWS);
		});
		// one bill: header (17 fields) <huanzu> rows (35 fields each)
		s.route("dsmc", "t05_04_03", p -> CompanyTransfers.bill(s, "SELECT " + HEAD + " WHERE h.t05000=? AND h.t05015=?", p.get("t05000"), p.get("t05015"), ROWS));
		s.route("dsmc", "t05_01_00", p -> String.valueOf(addHeader(p.get("t05003"), p.get("t05004"), p.get("t05005"), p.get("t05014"), p.get("t05015"))));
		s.route("dsmc", "t05_03_00", p -> {
			s.sql("UPDATE t05 SET t05003=? WHERE t05000=? AND t05015=? AND t05002 IN ('创建','暂存')", p.get("t05003"), Long.parseLong(p.get("t05000")), p.get("t05015"));
			return "成功";
		});
		// a new bill with its first row typed in the edit panel
		s.route("dsmc", "t05_01_01", p -> {
			long id = addHeader(p.get("t05003"), p.get("t05004"), p.get("t05005"), p.get("t05014"), p.get("t05015"));
			p.put("t06000", String.valueOf(id));
			addRow(p);
			return String.valueOf(id);
		});
		// a new bill with rows for picked specs "a|b", or (from low stock) "spec_q0_q1_q2|…"
		StubServer.Route fromSpecs = p -> {
			long id = addHeader(p.get("t05003"), p.get("t05004"), p.get("t05005"), p.get("t05014"), p.get("t05015"));
			addSpecs(id, p);
			return String.valueOf(id);
		};
		s.route("dsmc", "t05_01_02", fromSpecs);
		s.route("dsmc", "t05_01_03", fromSpecs);
		s.route("dsmc", "t06_01_01", p -> {
			addSpecs(Long.parseLong(p.get("t06000")), p);
			return "成功";
		});
		s.route("dsmc", "t06_01_00", p -> String.valueOf(addRow(p)));
		s.route("dsmc", "t06_03_00", p -> {
			s.sql("UPDATE t06 SET t06003=?, t06004=?, t06005=?, t06006=?, t06007=?, t06008=?, t06009=?, t06010=?, t06011=?, t06012=?"
					+ " WHERE t06001=? AND t06016=?", number(p, "t06003"), number(p, "t06004"), number(p, "t06005"), number(p, "t06006"),
					number(p, "t06007"), number(p, "t06008"), p.get("t06009"), p.get("t06010"), p.get("t06011"), p.get("t06012"),
					Long.parseLong(p.get("t06001")), p.get("t06016"));
			return "成功";
		});
		s.route("dsmc", "t06_02_00", p -> {
			s.sql("DELETE FROM t06 WHERE t06000=? AND t06001=? AND t06016=?", Long.parseLong(p.get("t06000")), Long.parseLong(p.get("t06001")), p.get("t06016"));
			return "成功";
		});
		s.route("dsmc", "t05_02_00", CompanyTransfers.deleteBill(s, "t05", "t05015", "t06"));
		// the prices of a spec in the last approved purchase from a supplier: "unit 0|unit 1|unit 2"
		s.route("dsmc", "t06_04_04", p -> {
			String[] r = s.row("SELECT r.t06003, r.t06004, r.t06005 FROM t06 r JOIN t05 h ON h.t05000=r.t06000"
					+ " WHERE h.t05003=? AND r.t06002=? AND h.t05015=? AND h.t05002 IN ('已审核','重新审核') ORDER BY r.t06001 DESC", p.get("CustomerId"), p.get("ProductId"), p.get("CompanyId"));
			return r == null ? "无数据" : CompanyStock.answer(List.<String[]>of(r));
		});
		// a payment of an approved bill
		s.route("dsmc", "t05_03_02", p -> {
			long id = Long.parseLong(p.get("DocumentId"));
			if (s.row("SELECT t05000 FROM t05 WHERE t05000=? AND t05015=? AND t05002='已审核'", id, p.get("CompanyId")) == null) return "状态错误";
			s.sql("UPDATE t05 SET t05013=t05013+? WHERE t05000=?", number(p, "payValue"), id);
			return "成功";
		});
		// 提交 / 驳回 / 审核 / 反审核: approval brings the rows into stock
		s.route("dsmc", "t05_03_01", p -> {
			long id = Long.parseLong(p.get("DocumentId"));
			String company = p.get("CompanyId");
			String[] h = s.row("SELECT t05002 FROM t05 WHERE t05000=? AND t05015=?", id, company);
			if (h == null) return "无数据";
			String state = CompanyTransfers.next(h[0], p.get("Operation"));
			if (state == null) return "状态错误";
			List<String[]> rows = s.rows("SELECT t06001, t06002, t06003, t06004, t06005, t06006, t06007, t06008, t06009, t06010, t06011, t06012, t06013"
					+ " FROM t06 WHERE t06000=?", id);
			if (state.equals("已审核")) {
				for (String[] r : rows) {
					if (CompanyStock.unset(r[10])) return "选择仓库";
					if (CompanyStock.unset(r[11])) return "选择仓位";
					if (s.row("SELECT t11000 FROM t11 WHERE t11009=? AND t11002='审核中'", r[10]) != null) return "盘点中";
				}
				for (String[] r : rows) {
					double[] q = CompanyStock.qty(r[5], r[6], r[7]);
					String[] f = s.row("SELECT " + CompanyStock.num("k.t32004") + ", " + CompanyStock.num("k.t32006") + " FROM t32 k WHERE CAST(k.t32000 AS VARCHAR)=?", r[1]);
					double f4 = f == null ? 1 : Double.parseDouble(f[0]), base = q[0] + q[1] * f4 + q[2] * f4 * (f == null ? 1 : Double.parseDouble(f[1]));
					double cost = base == 0 ? 0 : (q[0] * Double.parseDouble(r[2]) + q[1] * Double.parseDouble(r[3]) + q[2] * Double.parseDouble(r[4])) / base;
					String key = stock.add(company, r[1], r[10], r[11], q, r[8], r[9], String.valueOf(cost), "采购单", String.valueOf(id), r[0], p.get("UserId"));
					s.sql("UPDATE t06 SET t06013=? WHERE t06001=?", key, Long.parseLong(r[0]));
				}
				s.sql("UPDATE t05 SET t05007=?, t05008=?, t05009=CAST(CURRENT_TIMESTAMP AS VARCHAR(19)) WHERE t05000=?", p.get("UserId"), p.get("UserName"), id);
			} else if (p.get("Operation").equals("反审核")) {
				for (String[] r : rows) {
					String refused = stock.refuse(r[12], CompanyStock.qty(r[5], r[6], r[7]), "已出库");
					if (refused != null) return refused;
				}
				for (String[] r : rows) stock.take(company, r[12], CompanyStock.qty(r[5], r[6], r[7]));
			}
			s.sql("UPDATE t05 SET t05002=? WHERE t05000=?", state, id);
			return "成功";
		});
	}

	private static double number(Map<String, String> p, String field) {
		return CompanyTransfers.number(p.get(field));
	}

	/** A new bill in state 暂存; answers its id. */
	long addHeader(String supplier, String userId, String userName, String owner, String company) throws SQLException {
		long id = s.insert("INSERT INTO t05 (t05002, t05003, t05004, t05005, t05006, t05011, t05012, t05014, t05015)"
				+ " VALUES ('暂存',?,?,?,CAST(CURRENT_TIMESTAMP AS VARCHAR(19)),'0','0',?,?)", supplier, userId, userName, owner, company);
		s.sql("UPDATE t05 SET t05001=? WHERE t05000=?", "CG" + id, id);
		return id;
	}

	private long addRow(Map<String, String> p) throws SQLException {
		return s.insert("INSERT INTO t06 (t06000, t06002, t06003, t06004, t06005, t06006, t06007, t06008, t06009, t06010, t06011, t06012, t06014, t06015, t06016)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,'0','0',?)", Long.parseLong(p.get("t06000")), p.get("t06002"), number(p, "t06003"), number(p, "t06004"),
				number(p, "t06005"), number(p, "t06006"), number(p, "t06007"), number(p, "t06008"), p.get("t06009"), p.get("t06010"),
				p.get("t06011"), p.get("t06012"), p.get("t06016"));
	}

	/** Rows for spec codes "spec" or "spec_q0_q1_q2", priced at the spec's purchase prices (t32011-t32013). */
	void addSpecs(long billId, Map<String, String> p) throws SQLException {
		for (String[] code : CompanyTransfers.codes(p.get("t06002"))) {
			addSpec(billId, code[0], code.length > 3 ? CompanyStock.qty(code[1], code[2], code[3]) : new double[3], p.get("t06011"), p.get("t06012"), p.get("t06016"));
		}
	}

	/** One row for a spec at its purchase prices. */
	void addSpec(long billId, String spec, double[] q, String warehouse, String position, String company) throws SQLException {
		s.sql("INSERT INTO t06 (t06000, t06002, t06003, t06004, t06005, t06006, t06007, t06008, t06011, t06012, t06014, t06015, t06016)"
				+ " SELECT ?, ?, " + CompanyStock.num("k.t32011") + ", " + CompanyStock.num("k.t32012") + ", " + CompanyStock.num("k.t32013")
				+ ", ?, ?, ?, ?, ?, '0', '0', ? FROM t32 k WHERE CAST(k.t32000 AS VARCHAR)=?", billId, spec, q[0], q[1], q[2], warehouse, position, company, spec);
	}
}
