// Stub server, company server (dsmc): the overview's figures (Statistics_00), computed from the sales bills and rows
// (t07/t08), the payments (t16), the customer returns (t17) and the stock (t04) for the dates sent.
// Eight sections joined by "]", each "label|value" rows joined by "[" or "null": [0] sales per month, [1] sales per
// category, [2] per brand, [3] per salesman, [4] gross profit per month, [5] payments received per collector,
// [6] stock value per category, [7] returns per month. Bills count once approved (from 已审核 on), returns once approved.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SalesStatistics implements StubServer.Family {
	/** The bill states that count as sold. */
	static final String SOLD = "('已审核','待要货','待发货','已发货','已签收','待售后','完结')";
	/** Ranks show at most this many rows (the charts draw ranks of fewer than 12). */
	private static final int RANK = 11;
	private static final String AMOUNT = "(" + CompanyStock.num("d.t08003") + "*" + CompanyStock.num("d.t08006") + "+" + CompanyStock.num("d.t08004")
			+ "*" + CompanyStock.num("d.t08007") + "+" + CompanyStock.num("d.t08005") + "*" + CompanyStock.num("d.t08008") + ")";
	private static final String COST = "(" + CompanyStock.num("s.t04004") + "*(" + CompanyStock.num("d.t08006") + "+" + CompanyStock.num("d.t08007")
			+ "*" + CompanyStock.num("d.t32004") + "+" + CompanyStock.num("d.t08008") + "*" + CompanyStock.num("d.t32004") + "*" + CompanyStock.num("d.t32006") + "))";
	private static final String ROWS = " FROM t08 d JOIN t07 b ON CAST(b.t07000 AS VARCHAR)=d.t08000 LEFT JOIN t04 s ON s.t04017=d.t08017"
			+ " WHERE b.t07031=? AND b.t07002 IN " + SOLD + " AND LEFT(b.t07011, 10) BETWEEN ? AND ? AND (?='' OR b.t07009=? OR b.t07015=? OR b.t07017=?)";

	@Override
	public void install(StubServer s) throws SQLException {
		s.route("dsmc", "Statistics_00", p -> {
			String user = p.get("UserId") == null ? "" : p.get("UserId");
			Object[] bills = {p.get("CompanyId"), p.get("StartDate"), p.get("EndDate"), user, user, user, user};
			List<String> out = new ArrayList<>();
			out.add(section(s.rows("SELECT LEFT(b.t07011, 7) m, SUM(" + AMOUNT + ")" + ROWS + " GROUP BY m ORDER BY m", bills)));
			out.add(section(s.rows("SELECT d.t15001, SUM(" + AMOUNT + ")" + ROWS + " GROUP BY d.t15001 ORDER BY 2 DESC", bills)));
			out.add(section(s.rows("SELECT d.t14001, SUM(" + AMOUNT + ")" + ROWS + " GROUP BY d.t14001 ORDER BY 2 DESC", bills)));
			out.add(section(s.rows("SELECT COALESCE(NULLIF(b.t07018, 'null'), b.t07010) n, SUM(" + AMOUNT + ")" + ROWS
					+ " GROUP BY n ORDER BY 2 DESC LIMIT " + RANK, bills)));
			out.add(section(s.rows("SELECT LEFT(b.t07011, 7) m, SUM(" + AMOUNT + "-" + COST + ")" + ROWS + " GROUP BY m ORDER BY m", bills)));
			out.add(section(s.rows("SELECT t16010, SUM(CASE WHEN t16001='退款' THEN -CAST(t16005 AS DOUBLE) ELSE CAST(t16005 AS DOUBLE) END) FROM t16"
					+ " WHERE t16011=? AND LEFT(t16002, 10) BETWEEN ? AND ? AND (?='' OR t16009=?) GROUP BY t16010 ORDER BY 2 DESC LIMIT " + RANK,
					p.get("CompanyId"), p.get("StartDate"), p.get("EndDate"), user, user)));
			out.add(section(s.rows("SELECT COALESCE(c.t15001, '其他'), SUM(" + CompanyStock.num("s.t04004") + "*" + CompanyStock.base("s.t04010", "s.t04011", "s.t04012")
					+ ") FROM t04 s" + CompanyStock.specJoins("s.t04003") + " WHERE s.t04021=? GROUP BY c.t15001 HAVING SUM(s.t04010+s.t04011+s.t04012)>0 ORDER BY 2 DESC",
					p.get("CompanyId"))));
			out.add(section(s.rows("SELECT LEFT(t17006, 7) m, SUM(CAST(t17014 AS DOUBLE)) FROM t17 WHERE t17019=? AND t17002='已审核'"
					+ " AND LEFT(t17006, 10) BETWEEN ? AND ? AND (?='' OR t17004=?) GROUP BY m ORDER BY m",
					p.get("CompanyId"), p.get("StartDate"), p.get("EndDate"), user, user)));
			return String.join("]", out);
		});
	}

	private static String section(List<String[]> rows) {
		return rows.isEmpty() ? "null" : rows.stream().map(r -> r[0] + "|" + CompanyStock.clean(r[1])).collect(Collectors.joining("["));
	}
}
