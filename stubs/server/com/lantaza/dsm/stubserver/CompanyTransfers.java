// Stub server, company server (dsmc): the warehouse bills 调拨单, 要货单, 退仓单, 报损单 (header t09, rows t10).
// t09: t09000 id, t09001 number, t09002 state, t09003 type, t09004/t09005/t09006 maker id, name, time, t09007/t09008/t09009
// reviewer id, name, time, t09010 place out, t09011 place in, t09012 pieces (counted from the rows), t09013 user id, t09014 CompanyId.
// t10: t10000 bill, t10001 row id, t10002 spec, t10003-t10005 quantity in units 0-2, t10006 production date, t10007 expiry,
// t10008 place in, t10009 position in, t10010 place out, t10011 position out, t10012 stock key taken from, t10013 stock key
// moved to (set on approval), t10014 cost per smallest unit, t10015 CompanyId.
// Approval moves each row's quantities from its stock row to the place (and position) in; a 报损单 only takes them.
// Also the workflow words and list helpers the other bill families share.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyTransfers implements StubServer.Family {
	private StubServer s;
	private CompanyStock stock;

	/** The state a workflow step leads to from the given state, or null where the step isn't open. */
	static String next(String state, String operation) {
		boolean editable = state.equals("创建") || state.equals("暂存");
		switch (operation) {
			case "提交": return editable || state.equals("重新审核") ? "审核中" : null;
			case "驳回": return state.equals("审核中") || state.equals("重新审核") ? "暂存" : null;
			case "审核": return state.equals("审核中") || state.equals("重新审核") ? "已审核" : null;
			case "反审核": return state.equals("已审核") ? "重新审核" : null;
			default: return null;
		}
	}

	/**
	 * Where-clause of a bill list: CompanyId, dates on the make time, key word on the number, states "a|b", UserId;
	 * columns names the header's company, time, number, state and user columns.
	 */
	static String listFilter(Map<String, String> p, List<Object> args, String... columns) {
		StringBuilder w = new StringBuilder(" WHERE h." + columns[0] + "=?");
		args.add(p.get("CompanyId"));
		String[][] parts = {{"DateStart", columns[1], ">=?"}, {"DateEnd", columns[1], "<?"}, {"KeyWord", columns[2], " LIKE ?"},
				{"UserId", columns[4], "=?"}};
		for (String[] part : parts) {
			String v = p.get(part[0]);
			if (CompanyStock.unset(v)) continue;
			w.append(" AND h.").append(part[1]).append(part[2]);
			args.add(part[0].equals("KeyWord") ? "%" + v + "%" : part[0].equals("DateEnd") ? v + " 99" : v);
		}
		if (!CompanyStock.unset(p.get("State"))) {
			w.append(" AND ','||?||',' LIKE '%,'||h.").append(columns[3]).append("||',%'");
			args.add(p.get("State").replace('|', ','));
		}
		return w.toString();
	}

	/** Deletes a bill still being made (state head002 创建/暂存) with its rows (table rows, where not null); company names the header's company column. */
	static StubServer.Route deleteBill(StubServer s, String head, String company, String rows) {
		return p -> {
			long id = Long.parseLong(p.get(head + "000"));
			if (s.row("SELECT " + head + "000 FROM " + head + " WHERE " + head + "000=? AND " + company + "=? AND " + head + "002 IN ('创建','暂存')",
					id, p.get(company)) == null) return "状态错误";
			if (rows != null) s.sql("DELETE FROM " + rows + " WHERE " + rows + "000=?", id);
			s.sql("DELETE FROM " + head + " WHERE " + head + "000=?", id);
			return "成功";
		};
	}

	/** One bill: the header that headSql finds for the id and company, <huanzu>, the rows that rowsSql finds for the id (and more). */
	static String bill(StubServer s, String headSql, String id, String company, String rowsSql, Object... more) throws SQLException {
		String[] h = s.row(headSql, Long.parseLong(id), company);
		if (h == null) return "无数据";
		Object[] args = new Object[more.length + 1];
		args[0] = Long.parseLong(id);
		System.arraycopy(more, 0, args, 1, more.length);
		List<String[]> rows = s.rows(rowsSql, args);
		return CompanyStock.answer(List.<String[]>of(h)) + "<huanzu>" + (rows.isEmpty() ? "" : CompanyStock.answer(rows));
	}

	/**
	 * The list page that the form asks (headSql with args, LIMIT/OFFSET added), each bill's rows nested as its last field, index n;
	 * 无数据 there while the list is retracted (IsRetract=true): it then counts from the header's totals.
	 */
	static String listNested(StubServer s, Map<String, String> p, String headSql, List<Object> args, int n, String rowsSql, Object... more) throws SQLException {
		args.add((CompanyStock.page(p) - 1) * CompanyStock.PAGE);
		List<String[]> out = new ArrayList<>();
		for (String[] h : s.rows(headSql + " LIMIT " + CompanyStock.PAGE + " OFFSET ?", args.toArray())) {
			String[] row = java.util.Arrays.copyOf(h, n + 1);
			Object[] rowArgs = new Object[more.length + 1];
			rowArgs[0] = Long.parseLong(h[0]);
			System.arraycopy(more, 0, rowArgs, 1, more.length);
			row[n] = "true".equals(p.get("IsRetract")) ? "无数据" : nested(s.rows(rowsSql, rowArgs));
			out.add(row);
		}
		return CompanyStock.answer(out);
	}

	/** Nested rows of a list: rows joined by [, fields by ], or 无数据. */
	static String nested(List<String[]> rows) {
		return CompanyStock.answer(rows).replace("<huanhang>", "[").replace('|', ']');
	}

	/** Codes a picker hands back: "stockKey" or "stockKey_q0_q1_q2", joined by |. */
	static List<String[]> codes(String text) {
		List<String[]> out = new ArrayList<>();
		if (CompanyStock.unset(text)) return out;
		for (String code : text.split("\\|")) out.add(code.split("_"));
		return out;
	}

	private static final String HEAD = "h.t09000, h.t09001, h.t09002, h.t09003, h.t09004, h.t09005, h.t09006, h.t09007, h.t09008,"
			+ " h.t09009, h.t09010, h.t09011, (SELECT COALESCE(SUM(r.t10003+r.t10004+r.t10005),0) FROM t10 r WHERE r.t10000=h.t09000),"
			+ " h.t09013, h.t09014, o.t03001, i.t03001 FROM t09 h LEFT JOIN t03 o ON CAST(o.t03000 AS VARCHAR)=h.t09010"
			+ " LEFT JOIN t03 i ON CAST(i.t03000 AS VARCHAR)=h.t09011";
	private static final String ROWS = "SELECT r.t10000, r.t10001, r.t10002, r.t10003, r.t10004, r.t10005, r.t10006, r.t10007, r.t10008,"
			+ " r.t10009, r.t10010, r.t10011, r.t10012, r.t10013, r.t10014, r.t10015, p0.t27001, p0.t27003, p1.t27001, p1.t27003, "
			+ CompanyStock.SPEC_FIELDS + " FROM t10 r LEFT JOIN t27 p0 ON CAST(p0.t27000 AS VARCHAR)=r.t10011"
			+ " LEFT JOIN t27 p1 ON CAST(p1.t27000 AS VARCHAR)=r.t10009" + CompanyStock.specJoins("r.t10002")
			+ " WHERE r.t10000=? ORDER BY r.t10001";

	@Override
	public void install(StubServer server) throws SQLException {
		s = server;
		stock = s.family(CompanyStock.class);
		s.sql(CompanyStock.table("t09", 14, 90001, false));
		s.sql(CompanyStock.table("t10", 15, 100001, true, 3, 4, 5));

		// list of one type: 18 fields, the last the nested rows
		s.route("dsmc", "t09_04_04", p -> {
			List<Object> args = new ArrayList<>();
			String where = listFilter(p, args, "t09014", "t09006", "t09001", "t09002", "t09013") + " AND h.t09003=?";
			args.add(p.get("type"));
			return listNested(s, p, "SELECT " + HEAD + where + " ORDER BY h.t09000 DESC", args, 17, ROWS);
		});
		// one bill: header (17 fields) <huanzu> rows (36 fields each)
		s.route("dsmc", "t09_04_03", p -> bill(s, "SELECT " + HEAD + " WHERE h.t09000=? AND h.t09014=?", p.get("t09000"), p.get("t09014"), ROWS));
		s.route("dsmc", "t09_01_00", p -> String.valueOf(addHeader(p)));
		s.route("dsmc", "t09_03_00", p -> {
			s.sql("UPDATE t09 SET t09001=?, t09010=?, t09011=? WHERE t09000=? AND t09014=? AND t09002 IN ('创建','暂存')",
					p.get("t09001"), p.get("t09010"), p.get("t09011"), Long.parseLong(p.get("t09000")), p.get("t09014"));
			return "成功";
		});
		// a new bill with its first row typed in the edit panel
		s.route("dsmc", "t09_01_01", p -> {
			long id = addHeader(p);
			p.put("t10000", String.valueOf(id));
			addRow(p);
			return String.valueOf(id);
		});
		// a new bill with rows from picked stock codes
		s.route("dsmc", "t09_01_04", p -> {
			long id = addHeader(p);
			addCodes(id, p);
			return String.valueOf(id);
		});
		s.route("dsmc", "t10_01_01", p -> {
			addCodes(Long.parseLong(p.get("t10000")), p);
			return "成功";
		});
		s.route("dsmc", "t10_01_00", p -> String.valueOf(addRow(p)));
		s.route("dsmc", "t10_03_00", p -> {
			s.sql("UPDATE t10 SET t10003=?, t10004=?, t10005=?, t10006=?, t10007=?, t10008=?, t10009=? WHERE t10001=? AND t10015=?",
					number(p.get("t10003")), number(p.get("t10004")), number(p.get("t10005")), p.get("t10006"), p.get("t10007"),
					p.get("t10008"), p.get("t10009"), Long.parseLong(p.get("t10001")), p.get("t10015"));
			return "成功";
		});
		s.route("dsmc", "t10_02_00", p -> {
			s.sql("DELETE FROM t10 WHERE t10000=? AND t10001=? AND t10015=?", Long.parseLong(p.get("t10000")), Long.parseLong(p.get("t10001")), p.get("t10015"));
			return "成功";
		});
		s.route("dsmc", "t09_02_00", deleteBill(s, "t09", "t09014", "t10"));

		// 提交 / 驳回 / 审核 / 反审核: approval moves the stock, its undoing moves it back
		s.route("dsmc", "t09_03_01", p -> {
			long id = Long.parseLong(p.get("DocumentId"));
			String[] h = s.row("SELECT t09002, t09003, t09011 FROM t09 WHERE t09000=? AND t09014=?", id, p.get("CompanyId"));
			if (h == null) return "无数据";
			String state = next(h[0], p.get("Operation"));
			if (state == null) return "状态错误";
			String company = p.get("CompanyId");
			List<String[]> rows = s.rows("SELECT t10001, t10012, t10003, t10004, t10005, t10008, t10009, t10013 FROM t10 WHERE t10000=?", id);
			if (state.equals("已审核")) {
				for (String[] r : rows) {
					String refused = stock.refuse(r[1], CompanyStock.qty(r[2], r[3], r[4]), "库存不足");
					if (refused != null) return refused;
				}
				for (String[] r : rows) {
					double[] q = CompanyStock.qty(r[2], r[3], r[4]);
					if (h[1].equals("报损单")) {
						stock.take(company, r[1], q);
					} else {
						String to = stock.move(company, r[1], CompanyStock.unset(r[5]) ? h[2] : r[5], r[6], q, h[1], String.valueOf(id), r[0], p.get("UserId"));
						s.sql("UPDATE t10 SET t10013=? WHERE t10001=?", to, Long.parseLong(r[0]));
					}
				}
				s.sql("UPDATE t09 SET t09007=?, t09008=?, t09009=CAST(CURRENT_TIMESTAMP AS VARCHAR(19)) WHERE t09000=?", p.get("UserId"), p.get("UserName"), id);
			} else if (p.get("Operation").equals("反审核")) {
				for (String[] r : rows) {
					String refused = h[1].equals("报损单") ? null : stock.refuse(r[7], CompanyStock.qty(r[2], r[3], r[4]), "已出库");
					if (refused != null) return refused;
				}
				for (String[] r : rows) {
					double[] q = CompanyStock.qty(r[2], r[3], r[4]);
					if (!h[1].equals("报损单")) stock.take(company, r[7], q);
					stock.take(company, r[1], new double[] {-q[0], -q[1], -q[2]});
				}
			}
			s.sql("UPDATE t09 SET t09002=? WHERE t09000=?", state, id);
			return "成功";
		});
	}

	static double number(String v) {
		return CompanyStock.unset(v) ? 0 : Double.parseDouble(v);
	}

	private long addHeader(Map<String, String> p) throws SQLException {
		long id = s.insert("INSERT INTO t09 (t09001, t09002, t09003, t09004, t09005, t09006, t09010, t09011, t09013, t09014)"
				+ " VALUES (?, '暂存', ?, ?, ?, CAST(CURRENT_TIMESTAMP AS VARCHAR(19)), ?, ?, ?, ?)",
				p.get("t09001"), p.getOrDefault("t09003", p.get("TranType")), p.get("t09004"), p.get("t09005"),
				p.get("t09010"), p.get("t09011"), p.get("t09013"), p.get("t09014"));
		if (CompanyStock.unset(p.get("t09001"))) s.sql("UPDATE t09 SET t09001=? WHERE t09000=?", "DJ" + id, id);
		return id;
	}

	private long addRow(Map<String, String> p) throws SQLException {
		return s.insert("INSERT INTO t10 (t10000, t10002, t10003, t10004, t10005, t10006, t10007, t10008, t10009, t10010, t10011, t10012, t10014, t10015)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Long.parseLong(p.get("t10000")), p.get("t10002"), number(p.get("t10003")),
				number(p.get("t10004")), number(p.get("t10005")), p.get("t10006"), p.get("t10007"), p.get("t10008"), p.get("t10009"),
				p.get("t10010"), p.get("t10011"), p.get("t10012"), p.get("t10014"), p.get("t10015"));
	}

	/** Rows for picked stock codes: the stock row's spec, dates, place and position out; its whole quantity where the code gives none. */
	private void addCodes(long billId, Map<String, String> p) throws SQLException {
		for (String[] code : codes(p.get("t10012"))) {
			String[] st = s.row("SELECT t04003, t04010, t04011, t04012, t04013, t04014, t04015, t04016, t04004 FROM t04 WHERE t04017=? AND t04021=?",
					code[0], p.get("t10015"));
			if (st == null) continue;
			s.insert("INSERT INTO t10 (t10000, t10002, t10003, t10004, t10005, t10006, t10007, t10008, t10009, t10010, t10011, t10012, t10014, t10015)"
					+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", billId, st[0], code.length > 3 ? number(code[1]) : number(st[1]),
					code.length > 3 ? number(code[2]) : number(st[2]), code.length > 3 ? number(code[3]) : number(st[3]), st[4], st[5],
					p.get("t10008"), p.get("t10009"), st[6], st[7], code[0], st[8], p.get("t10015"));
		}
	}
}
