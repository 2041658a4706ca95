// Stub server, company server (dsmc): stock (table t04), and the stock moves that bills make (public API below).
// One t04 row is a quantity of one spec (t32) at one place (a warehouse or vehicle, t03) and position (t27):
// t04000 id, t04001 product id, t04002 type of the bill that brought it, t04003 spec id, t04004 cost per smallest unit,
// t04006 last change, t04007-t04009 0 (a cart's quantities, set on the device), t04010-t04012 quantity in units 0, 1, 2
// (unit 1 = t32004 of unit 0, unit 2 = t32006 of unit 1), t04013 production date, t04014 expiry date, t04015 place id,
// t04016 position id, t04017 the stock key that pickers hand back (= t04000), t04018 source bill id, t04019 source row id,
// t04020 user id, t04021 CompanyId.
// Lists join the other owners' tables: specs t32, products t02, units t13, categories t15, brands t14, places t03, positions t27.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyStock implements StubServer.Family {
	/** Rows per page of the lists. */
	static final int PAGE = 20;
	private StubServer s;

	/** A column as a number, 0 where empty or "null". */
	static String num(String column) {
		return "COALESCE(CAST(NULLIF(NULLIF(CAST(" + column + " AS VARCHAR),'null'),'') AS DOUBLE),0)";
	}

	/** The smallest-unit quantity of units 0, 1, 2 with the spec k's factors. */
	static String base(String q0, String q1, String q2) {
		return "(" + q0 + "+" + q1 + "*" + num("k.t32004") + "+" + q2 + "*" + num("k.t32004") + "*" + num("k.t32006") + ")";
	}

	/** Joins of a spec (k, on the given spec id column) to its product, units, category and brand. */
	static String specJoins(String specColumn) {
		return " LEFT JOIN t32 k ON CAST(k.t32000 AS VARCHAR)=" + specColumn + SPEC_JOINS;
	}

	/** Joins of the spec k to its product g, units u0-u2, category c and brand b. */
	static final String SPEC_JOINS = " LEFT JOIN t02 g ON CAST(g.t02000 AS VARCHAR)=CAST(k.t32002 AS VARCHAR)"
				+ " LEFT JOIN t13 u0 ON CAST(u0.t13000 AS VARCHAR)=CAST(k.t32003 AS VARCHAR)"
				+ " LEFT JOIN t13 u1 ON CAST(u1.t13000 AS VARCHAR)=CAST(k.t32005 AS VARCHAR)"
				+ " LEFT JOIN t13 u2 ON CAST(u2.t13000 AS VARCHAR)=CAST(k.t32007 AS VARCHAR)"
				+ " LEFT JOIN t15 c ON CAST(c.t15000 AS VARCHAR)=CAST(g.t02008 AS VARCHAR)"
				+ " LEFT JOIN t14 b ON CAST(b.t14000 AS VARCHAR)=CAST(g.t02009 AS VARCHAR)";

	/** The 22 fields of a spec that bill rows and pickers show after their own: t32001, t32004, t32006, unit names, t02000-t02007, t15001, t14001. */
	static final String SPEC_FIELDS = "k.t32001, k.t32004, k.t32006, u0.t13001, u1.t13001, u2.t13001,"
			+ " g.t02000, g.t02001, g.t02002, g.t02003, g.t02004, g.t02005, g.t02006, g.t02007, c.t15001, b.t14001";

	private static final String FROM = " FROM t04 s" + specJoins("s.t04003")
			+ " LEFT JOIN t03 w ON CAST(w.t03000 AS VARCHAR)=s.t04015"
			+ " LEFT JOIN t27 p ON CAST(p.t27000 AS VARCHAR)=s.t04016";

	/** Numbers as the app writes them: 5.0 → 5, 2.50 → 2.5. */
	static String clean(String v) {
		if (v.matches("-?\\d+\\.\\d+") && !v.matches("\\d{4}-.*")) {
			v = v.replaceAll("0+$", "");
			if (v.endsWith(".")) v = v.substring(0, v.length() - 1);
		}
		return v;
	}

	/** Rows joined by <huanhang>, fields by |, or 无数据. */
	static String answer(List<String[]> rows) {
		if (rows.isEmpty()) return "无数据";
		StringBuilder out = new StringBuilder();
		for (String[] row : rows) {
			if (out.length() > 0) out.append("<huanhang>");
			for (int i = 0; i < row.length; i++) out.append(i == 0 ? "" : "|").append(clean(row[i]));
		}
		return out.toString();
	}

	/** Whether a filter field is unset ("", "null" or missing). */
	static boolean unset(String v) {
		return v == null || v.isEmpty() || v.equals("null");
	}

	/** A page number from the form, 1 where missing. */
	static int page(Map<String, String> p) {
		return unset(p.get("PageNo")) ? 1 : Integer.parseInt(p.get("PageNo"));
	}

	/** Where-clause of the stock filters the stock screens send; adds their values to args. */
	private static String filters(Map<String, String> p, List<Object> args) {
		StringBuilder w = new StringBuilder(" WHERE s.t04021=?");
		args.add(p.get("CompanyId"));
		String key = p.get("KeyWord");
		if (!unset(key)) {
			w.append(" AND (g.t02001 LIKE ? OR k.t32001 LIKE ? OR g.t02005=? OR g.t02006=? OR g.t02007=? OR s.t04017=?)");
			args.add("%" + key + "%");
			args.add("%" + key + "%");
			for (int i = 0; i < 4; i++) args.add(key);
		}
		String[][] equal = {{"Norms", "k.t32001"}, {"Category", "c.t15001"}, {"Brand", "b.t14001"},
				{"WarehId", "s.t04015"}, {"WarehPId", "s.t04016"}, {"UserId", "s.t04020"}, {"SourceNo", "s.t04018"}};
		for (String[] e : equal) {
			if (!unset(p.get(e[0]))) {
				w.append(" AND CAST(").append(e[1]).append(" AS VARCHAR)=?");
				args.add(p.get(e[0]));
			}
		}
		if (!unset(p.get("TraceId"))) {
			w.append(" AND ','||?||',' LIKE '%,'||s.t04019||',%'");
			args.add(p.get("TraceId"));
		}
		if (!unset(p.get("DateStart"))) {
			w.append(" AND s.t04013>=?");
			args.add(p.get("DateStart"));
		}
		if (!unset(p.get("DateEnd"))) {
			w.append(" AND s.t04013<=?");
			args.add(p.get("DateEnd"));
		}
		// a place kind is in when its name filter isn't "nothing" and Central doesn't name the other kind
		String ware = p.getOrDefault("WareName", "null"), car = p.getOrDefault("CarName", "null"), central = p.getOrDefault("Central", "");
		w.append(" AND (1=0");
		if (!ware.equals("nothing") && !central.equals("车辆")) {
			w.append(" OR (w.t03006='仓库'").append(unset(ware) ? ")" : " AND w.t03001=?)");
			if (!unset(ware)) args.add(ware);
		}
		if (!car.equals("nothing") && !central.equals("仓库")) {
			w.append(" OR (w.t03006='车辆'").append(unset(car) ? ")" : " AND w.t03001=?)");
			if (!unset(car)) args.add(car);
		}
		return w.append(")").toString();
	}

	@Override
	public void install(StubServer server) throws SQLException {
		s = server;
		StringBuilder cols = new StringBuilder("CREATE TABLE t04 (t04000 BIGINT GENERATED BY DEFAULT AS IDENTITY (START WITH 40001) PRIMARY KEY");
		for (int i = 1; i <= 21; i++) cols.append(String.format(", t04%03d ", i)).append(i == 4 || (i >= 7 && i <= 12) ? "DOUBLE DEFAULT 0" : "VARCHAR");
		s.sql(cols.append(")").toString());

		// stock rows, 43 fields: t04000-t04021, t27001, t27003, then SPEC_FIELDS less g.t02xxx order as Machine_03_20 reads them, t32008-t32010
		StubServer.Route list = p -> {
			List<Object> args = new ArrayList<>();
			String where = filters(p, args);
			args.add((page(p) - 1) * PAGE);
			return answer(s.rows("SELECT s.t04000, s.t04001, s.t04002, s.t04003, s.t04004, s.t04005, s.t04006, s.t04007, s.t04008,"
					+ " s.t04009, s.t04010, s.t04011, s.t04012, s.t04013, s.t04014, s.t04015, s.t04016, s.t04017, s.t04018, s.t04019,"
					+ " s.t04020, s.t04021, p.t27001, p.t27003, " + SPEC_FIELDS + ", k.t32008, k.t32009, k.t32010"
					+ FROM + where + " AND (s.t04010<>0 OR s.t04011<>0 OR s.t04012<>0) ORDER BY s.t04000 LIMIT " + PAGE + " OFFSET ?", args.toArray()));
		};
		s.route("dsmc", "t04_04_00", list);
		// the sales picker asks the same list of the (supplier) company it names
		s.route("dsmc", "t04_04_07", list);

		// statistics per spec and place: t04003, t02001, t32001, t03001, t15001, t14001, unit names, quantities, cost, sale value, t02000
		s.route("dsmc", "t04_04_01", p -> {
			List<Object> args = new ArrayList<>();
			String where = filters(p, args);
			args.add((page(p) - 1) * PAGE);
			return answer(s.rows("SELECT s.t04003, MAX(g.t02001), MAX(k.t32001), MAX(w.t03001), MAX(c.t15001), MAX(b.t14001),"
					+ " MAX(u0.t13001), MAX(u1.t13001), MAX(u2.t13001), SUM(s.t04010), SUM(s.t04011), SUM(s.t04012),"
					+ " SUM(" + base("s.t04010", "s.t04011", "s.t04012") + "*s.t04004),"
					+ " SUM(s.t04010*" + num("k.t32008") + "+s.t04011*" + num("k.t32009") + "+s.t04012*" + num("k.t32010") + "), MAX(g.t02000)"
					+ FROM + where + " GROUP BY s.t04003, s.t04015 ORDER BY s.t04003, s.t04015 LIMIT " + PAGE + " OFFSET ?", args.toArray()));
		});

		// totals of the filtered stock: "cost|quantity|expected sales"
		s.route("dsmc", "t04_04_02", p -> {
			List<Object> args = new ArrayList<>();
			String where = filters(p, args);
			String[] r = s.row("SELECT COALESCE(SUM(" + base("s.t04010", "s.t04011", "s.t04012") + "*s.t04004),0),"
					+ " COALESCE(SUM(" + base("s.t04010", "s.t04011", "s.t04012") + "),0),"
					+ " COALESCE(SUM(s.t04010*" + num("k.t32008") + "+s.t04011*" + num("k.t32009") + "+s.t04012*" + num("k.t32010") + "),0)"
					+ FROM + where, args.toArray());
			return clean(r[0]) + "|" + clean(r[1]) + "|" + clean(r[2]);
		});

		// specs whose stock (in smallest units) is below their lowest stock t32018, 22 fields as Machine_03_30 reads them:
		// spec, names, unit names, stock per unit, total, shortfall, t02000, open purchase per unit, purchased per unit, factors
		s.route("dsmc", "t04_04_06", p -> {
			List<Object> args = new ArrayList<>();
			StringBuilder where = new StringBuilder(" WHERE k.t32017=?");
			args.add(p.get("CompanyId"));
			if (!unset(p.get("KeyWord"))) {
				where.append(" AND (g.t02001 LIKE ? OR k.t32001 LIKE ? OR g.t02005=? OR g.t02006=? OR g.t02007=?)");
				args.add("%" + p.get("KeyWord") + "%");
				args.add("%" + p.get("KeyWord") + "%");
				for (int i = 0; i < 3; i++) args.add(p.get("KeyWord"));
			}
			for (String[] e : new String[][] {{"Norms", "k.t32001"}, {"Category", "c.t15001"}, {"Brand", "b.t14001"}}) {
				if (!unset(p.get(e[0]))) {
					where.append(" AND ").append(e[1]).append("=?");
					args.add(p.get(e[0]));
				}
			}
			args.add((page(p) - 1) * PAGE);
			String stock = "(SELECT t04003 id, SUM(t04010) a, SUM(t04011) b, SUM(t04012) c FROM t04 GROUP BY t04003)";
			String open = "SUM(CASE WHEN h.t05002<>'已审核' THEN r.t06%s ELSE 0 END) %s, ", done = "SUM(CASE WHEN h.t05002='已审核' THEN r.t06%s ELSE 0 END) %s";
			String bought = "(SELECT r.t06002 id, " + String.format(open + open + open, "006", "a", "007", "b", "008", "c")
					+ String.format(done + ", " + done + ", " + done, "006", "d", "007", "e", "008", "f")
					+ " FROM t06 r JOIN t05 h ON h.t05000=r.t06000 GROUP BY r.t06002)";
			String[] q = {"COALESCE(q.a,0)", "COALESCE(q.b,0)", "COALESCE(q.c,0)"};
			String have = base(q[0], q[1], q[2]);
			return answer(s.rows("SELECT k.t32000, g.t02001, k.t32001, c.t15001, b.t14001, u0.t13001, u1.t13001, u2.t13001, "
					+ q[0] + ", " + q[1] + ", " + q[2] + ", " + have + ", " + num("k.t32018") + "-" + have + ", g.t02000, "
					+ "COALESCE(o.a,0), COALESCE(o.b,0), COALESCE(o.c,0), COALESCE(o.d,0), COALESCE(o.e,0), COALESCE(o.f,0), "
					+ num("k.t32004") + ", " + num("k.t32006") + " FROM t32 k" + SPEC_JOINS
					+ " LEFT JOIN " + stock + " q ON q.id=CAST(k.t32000 AS VARCHAR) LEFT JOIN " + bought + " o ON o.id=CAST(k.t32000 AS VARCHAR)"
					+ where + " AND " + have + "<" + num("k.t32018") + " ORDER BY k.t32000 LIMIT " + PAGE + " OFFSET ?", args.toArray()));
		});
	}

	// ---- stock moves: the public API that bills (and sales) use ----

	/** Quantities in units 0, 1, 2. */
	public static double[] qty(String q0, String q1, String q2) {
		return new double[] {number(q0), number(q1), number(q2)};
	}

	private static double number(String v) {
		return unset(v) ? 0 : Double.parseDouble(v);
	}

	/**
	 * Adds quantities of a spec at a place (warehouse or vehicle id, t03000) and position (t27000 or "null"): onto the
	 * row with the same spec, place, position, dates and source row, else a new row. Answers the stock key (t04017).
	 */
	public String add(String companyId, String specId, String placeId, String positionId, double[] q, String productionDate,
			String expiryDate, String costPerSmallest, String billType, String billId, String rowId, String userId) throws SQLException {
		String[] same = s.row("SELECT t04000 FROM t04 WHERE t04021=? AND t04003=? AND t04015=? AND COALESCE(t04016,'null')=?"
				+ " AND COALESCE(t04013,'')=? AND COALESCE(t04014,'')=? AND COALESCE(t04019,'')=?",
				companyId, specId, placeId, unset(positionId) ? "null" : positionId, blank(productionDate), blank(expiryDate), blank(rowId));
		if (same != null) {
			change(same[0], q, 1);
			return same[0];
		}
		long id = s.insert("INSERT INTO t04 (t04001, t04002, t04003, t04004, t04006, t04010, t04011, t04012, t04013, t04014, t04015,"
				+ " t04016, t04018, t04019, t04020, t04021) VALUES ((SELECT CAST(t32002 AS VARCHAR) FROM t32 WHERE CAST(t32000 AS VARCHAR)=?),"
				+ " ?,?,?,CAST(CURRENT_TIMESTAMP AS VARCHAR(19)),?,?,?,?,?,?,?,?,?,?,?)",
				specId, billType, specId, number(costPerSmallest), q[0], q[1], q[2], blank(productionDate), blank(expiryDate),
				placeId, unset(positionId) ? "null" : positionId, billId, blank(rowId), userId, companyId);
		s.sql("UPDATE t04 SET t04017=CAST(t04000 AS VARCHAR) WHERE t04000=?", id);
		return String.valueOf(id);
	}

	private static String blank(String v) {
		return unset(v) ? "" : v;
	}

	/** Takes quantities from a stock row (by its key t04017); answers false where the company holds no such row. */
	public boolean take(String companyId, String stockKey, double[] q) throws SQLException {
		if (s.row("SELECT t04000 FROM t04 WHERE t04017=? AND t04021=?", stockKey, companyId) == null) return false;
		change(stockKey, q, -1);
		return true;
	}

	/** Moves quantities of a stock row to another place and position; answers the key of the row they land on, or null. */
	public String move(String companyId, String stockKey, String placeId, String positionId, double[] q, String billType,
			String billId, String rowId, String userId) throws SQLException {
		String[] r = s.row("SELECT t04003, t04013, t04014, t04004, t04019 FROM t04 WHERE t04017=? AND t04021=?", stockKey, companyId);
		if (r == null) return null;
		change(stockKey, q, -1);
		return add(companyId, r[0], placeId, positionId, q, r[1], r[2], r[3], billType, billId, r[4], userId);
	}

	/** Sets a stock row's quantities (a stocktake's count). */
	public void set(String stockKey, double[] q) throws SQLException {
		s.sql("UPDATE t04 SET t04010=?, t04011=?, t04012=?, t04006=CAST(CURRENT_TIMESTAMP AS VARCHAR(19)) WHERE t04017=?", q[0], q[1], q[2], stockKey);
	}

	/** A stock row's quantities in units 0, 1, 2, or null. */
	public double[] quantities(String stockKey) throws SQLException {
		String[] r = s.row("SELECT t04010, t04011, t04012 FROM t04 WHERE t04017=?", stockKey);
		return r == null ? null : new double[] {Double.parseDouble(r[0]), Double.parseDouble(r[1]), Double.parseDouble(r[2])};
	}

	private void change(String stockKey, double[] q, int sign) throws SQLException {
		s.sql("UPDATE t04 SET t04010=t04010+?, t04011=t04011+?, t04012=t04012+?, t04006=CAST(CURRENT_TIMESTAMP AS VARCHAR(19)) WHERE t04017=?",
				sign * q[0], sign * q[1], sign * q[2], stockKey);
	}
}
