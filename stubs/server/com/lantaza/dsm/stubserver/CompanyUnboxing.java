// Stub server, company server (dsmc): unboxing bills 拆箱单 (table t33).
// t33000 id, t33001 number, t33002 state, t33003 spec, t33005 units 1 opened (level00), t33006 units 2 opened (level01),
// t33007 units 0 they give, t33008 units 1 they give, t33010 production date, t33011 expiry, t33012 place, t33013 position,
// t33014 stock key, t33016 source row, t33017 level00 (unit 1 → unit 0) or level01 (unit 2 → unit 1),
// t33018/t33019/t33020 maker id, name, time, t33021/t33022/t33023 reviewer id, name, time, t33024 user id, t33025 CompanyId.
// Approval turns the opened big units of the stock row into its small units; its undoing turns them back.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyUnboxing implements StubServer.Family {
	private StubServer s;

	private static final String ROWS = "SELECT h.t33000, h.t33001, h.t33002, h.t33003, h.t33004, h.t33005, h.t33006, h.t33007, h.t33008,"
			+ " h.t33009, h.t33010, h.t33011, h.t33012, h.t33013, h.t33014, h.t33015, h.t33016, h.t33017, h.t33018, h.t33019, h.t33020,"
			+ " h.t33021, h.t33022, h.t33023, h.t33024, h.t33025, p.t27003, p.t27001, " + CompanyStock.SPEC_FIELDS
			+ " FROM t33 h LEFT JOIN t27 p ON CAST(p.t27000 AS VARCHAR)=h.t33013" + CompanyStock.specJoins("h.t33003");

	/** Opened units and the units they give, as stock quantities: {taken, given}. */
	private static double[][] change(String level, String[] r) {
		double opened1 = CompanyTransfers.number(r[1]), opened2 = CompanyTransfers.number(r[2]);
		double give0 = CompanyTransfers.number(r[3]), give1 = CompanyTransfers.number(r[4]);
		return level.equals("level01") ? new double[][] {{0, 0, opened2}, {0, give1, 0}} : new double[][] {{0, opened1, 0}, {give0, 0, 0}};
	}

	@Override
	public void install(StubServer server) throws SQLException {
		s = server;
		CompanyStock stock = s.family(CompanyStock.class);
		s.sql(CompanyStock.table("t33", 25, 330001, false));

		// list: 44 fields a bill
		s.route("dsmc", "t33_04_01", p -> {
			List<Object> args = new ArrayList<>();
			String where = CompanyTransfers.listFilter(p, args, "t33025", "t33020", "t33001", "t33002", "t33024");
			args.add((CompanyStock.page(p) - 1) * CompanyStock.PAGE);
			return CompanyStock.answer(s.rows(ROWS + where + " ORDER BY h.t33000 DESC LIMIT " + CompanyStock.PAGE + " OFFSET ?", args.toArray()));
		});
		s.route("dsmc", "t33_04_00", p -> CompanyStock.answer(s.rows(ROWS + " WHERE CAST(h.t33000 AS VARCHAR)=? AND h.t33025=?", p.get("MaterialId"), p.get("CompanyId"))));
		// save: the units given must be the opened units times the spec's factor
		StubServer.Route save = p -> {
			String[] f = s.row("SELECT " + CompanyStock.num("k.t32004") + ", " + CompanyStock.num("k.t32006") + " FROM t32 k WHERE CAST(k.t32000 AS VARCHAR)=?", p.get("t33003"));
			boolean level01 = "level01".equals(p.get("t33017"));
			double opened = CompanyTransfers.number(p.get(level01 ? "t33006" : "t33005")), given = CompanyTransfers.number(p.get(level01 ? "t33008" : "t33007"));
			if (f == null || opened <= 0 || Math.abs(opened * Double.parseDouble(f[level01 ? 1 : 0]) - given) > 1e-9) return "换算异常";
			String[] cols = {"t33003", "t33005", "t33006", "t33007", "t33008", "t33010", "t33011", "t33012", "t33013", "t33014", "t33016", "t33017"};
			List<Object> args = new ArrayList<>();
			for (String c : cols) args.add(p.get(c));
			if (p.get("DataType").equals("t33_03_00")) {
				args.add(Long.parseLong(p.get("t33000")));
				args.add(p.get("t33025"));
				s.sql("UPDATE t33 SET " + String.join("=?, ", cols) + "=? WHERE t33000=? AND t33025=? AND t33002 IN ('创建','暂存')", args.toArray());
				return "成功";
			}
			args.add(p.get("t33018"));
			args.add(p.get("t33019"));
			args.add(p.get("t33024"));
			args.add(p.get("t33025"));
			long id = s.insert("INSERT INTO t33 (" + String.join(", ", cols) + ", t33018, t33019, t33024, t33025, t33002, t33020)"
					+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'暂存',CAST(CURRENT_TIMESTAMP AS VARCHAR(19)))", args.toArray());
			s.sql("UPDATE t33 SET t33001=? WHERE t33000=?", "CX" + id, id);
			return String.valueOf(id);
		};
		s.route("dsmc", "t33_01_00", save);
		s.route("dsmc", "t33_03_00", save);
		s.route("dsmc", "t33_02_00", CompanyTransfers.deleteBill(s, "t33", "t33025", null));
		// 提交 / 驳回 / 审核 / 反审核: approval opens the units in stock
		s.route("dsmc", "t33_03_01", p -> {
			long id = Long.parseLong(p.get("DocumentId"));
			String company = p.get("CompanyId");
			String[] r = s.row("SELECT t33002, t33005, t33006, t33007, t33008, t33014, t33017 FROM t33 WHERE t33000=? AND t33025=?", id, company);
			if (r == null) return "无数据";
			String state = CompanyTransfers.next(r[0], p.get("Operation"));
			if (state == null) return "状态错误";
			double[][] move = change(r[6], r);
			boolean approve = state.equals("已审核"), undo = p.get("Operation").equals("反审核");
			if (approve || undo) {
				double[] need = approve ? move[0] : move[1];
				String refused = stock.refuse(r[5], need, approve ? "库存不足" : "已出库");
				if (refused != null) return refused;
				stock.take(company, r[5], need);
				stock.take(company, r[5], negative(approve ? move[1] : move[0]));
			}
			if (approve) s.sql("UPDATE t33 SET t33021=?, t33022=?, t33023=CAST(CURRENT_TIMESTAMP AS VARCHAR(19)) WHERE t33000=?", p.get("UserId"), p.get("UserName"), id);
			s.sql("UPDATE t33 SET t33002=? WHERE t33000=?", state, id);
			return "成功";
		});
	}

	private static double[] negative(double[] q) {
		return new double[] {-q[0], -q[1], -q[2]};
	}
}
