// Stub server, company server (dsmc): what the sales families need of the products (t32 specs), the stock (t04, through
// CompanyStock's moves) and the warehouse bills (t09/t10): a spec's product fields and prices, a stock record's spec and
// position, goods leaving for a bill and coming back, goods returned into a warehouse, and a 要货单 to a vehicle.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SalesStock {
	private SalesStock() {
	}

	/** A spec's 16 product fields (SalesBills.PRODUCT from t32001) and its three prices; null when there is none. */
	static String[] spec(StubServer s, String specId) throws SQLException {
		return s.row("SELECT " + CompanyStock.SPEC_FIELDS + ", k.t32008, k.t32009, k.t32010 FROM t32 k" + CompanyStock.SPEC_JOINS
				+ " WHERE CAST(k.t32000 AS VARCHAR)=?", specId);
	}

	/** A stock record's spec id, position name and number, production and expiry dates; null when there is none. */
	static String[] record(StubServer s, String t04017) throws SQLException {
		return s.row("SELECT s.t04003, p.t27001, p.t27003, s.t04013, s.t04014 FROM t04 s LEFT JOIN t27 p ON CAST(p.t27000 AS VARCHAR)=s.t04016"
				+ " WHERE s.t04017=?", t04017);
	}

	/**
	 * The stock record each row (t08001, t08017, t08002, q0, q1, q2) leaves from: its own where it lies on the vehicle
	 * (or the bill has none), else the vehicle's record of the same spec that holds enough; null where one is short.
	 */
	static List<String> sources(StubServer s, List<String[]> rows, String vehicleId, String companyId) throws SQLException {
		List<String> keys = new ArrayList<>();
		for (String[] r : rows) {
			String[] own = s.row("SELECT t04015 FROM t04 WHERE t04017=? AND t04021=?", r[1], companyId);
			String key = own != null && (!SalesBills.present(vehicleId) || own[0].equals(vehicleId)) ? r[1] : null;
			if (key == null && SalesBills.present(vehicleId)) {
				String[] car = s.row("SELECT t04017 FROM t04 WHERE t04003=? AND t04015=? AND t04021=? AND t04010>=? AND t04011>=? AND t04012>=?"
						+ " ORDER BY t04000", r[2], vehicleId, companyId, d(r[3]), d(r[4]), d(r[5]));
				key = car == null ? null : car[0];
			}
			double[] have = key == null ? null : s.family(CompanyStock.class).quantities(key);
			if (have == null || have[0] < d(r[3]) || have[1] < d(r[4]) || have[2] < d(r[5])) return null;
			keys.add(key);
		}
		return keys;
	}

	/** Takes the rows' quantities from the sources and notes them on the rows; false when one is short. */
	static boolean out(StubServer s, List<String[]> rows, String vehicleId, String companyId) throws SQLException {
		List<String> keys = sources(s, rows, vehicleId, companyId);
		if (keys == null) return false;
		for (int i = 0; i < rows.size(); i++) {
			String[] r = rows.get(i);
			s.family(CompanyStock.class).take(companyId, keys.get(i), CompanyStock.qty(r[3], r[4], r[5]));
			s.sql("UPDATE t08 SET TakenFrom=? WHERE t08001=?", keys.get(i), Long.parseLong(r[0]));
		}
		return true;
	}

	/** Puts the rows' quantities back where they were taken from. */
	static void back(StubServer s, List<String[]> rows, String companyId) throws SQLException {
		for (String[] r : rows) {
			String[] from = s.row("SELECT TakenFrom FROM t08 WHERE t08001=?", Long.parseLong(r[0]));
			if (from == null || !SalesBills.present(from[0])) continue;
			double[] q = CompanyStock.qty(r[3], r[4], r[5]);
			s.family(CompanyStock.class).take(companyId, from[0], new double[] {-q[0], -q[1], -q[2]});
			s.sql("UPDATE t08 SET TakenFrom='null' WHERE t08001=?", Long.parseLong(r[0]));
		}
	}

	/** Puts returned rows (t18001, t18002, q0, q1, q2) into a warehouse's stock and notes where they lie. */
	static void receive(StubServer s, String billId, String warehouseId, List<String[]> rows, String userId, String companyId) throws SQLException {
		for (String[] r : rows) {
			String key = s.family(CompanyStock.class).add(companyId, r[1], warehouseId, "null", CompanyStock.qty(r[2], r[3], r[4]),
					"", "", "0", "退货单", billId, r[0], userId);
			s.sql("UPDATE t18 SET StockKey=? WHERE t18001=?", key, Long.parseLong(r[0]));
		}
	}

	/** Takes returned rows out again; false (nothing taken) where the goods have left meanwhile. */
	static boolean unreceive(StubServer s, List<String[]> rows, String companyId) throws SQLException {
		List<String> keys = new ArrayList<>();
		for (String[] r : rows) {
			String[] key = s.row("SELECT StockKey FROM t18 WHERE t18001=?", Long.parseLong(r[0]));
			double[] have = key == null ? null : s.family(CompanyStock.class).quantities(key[0]);
			if (have == null || have[0] < d(r[2]) || have[1] < d(r[3]) || have[2] < d(r[4])) return false;
			keys.add(key[0]);
		}
		for (int i = 0; i < rows.size(); i++) {
			String[] r = rows.get(i);
			s.family(CompanyStock.class).take(companyId, keys.get(i), CompanyStock.qty(r[2], r[3], r[4]));
		}
		return true;
	}

	/** 要货单 (one per warehouse the rows' records lie in) that bring the rows' goods to the vehicle. */
	static void request(StubServer s, String vehicleId, List<String[]> rows, String userId, String userName, String companyId) throws SQLException {
		Map<String, Long> bills = new LinkedHashMap<>();
		for (String[] r : rows) {
			String[] st = s.row("SELECT t04003, t04013, t04014, t04015, t04016, t04004 FROM t04 WHERE t04017=? AND t04021=?", r[1], companyId);
			if (st == null) continue;
			Long id = bills.get(st[3]);
			if (id == null) {
				id = s.insert("INSERT INTO t09 (t09002, t09003, t09004, t09005, t09006, t09010, t09011, t09013, t09014)"
						+ " VALUES ('暂存', '要货单', ?, ?, ?, ?, ?, ?, ?)", userId, userName, SalesBills.now(), st[3], vehicleId, userId, companyId);
				s.sql("UPDATE t09 SET t09001=? WHERE t09000=?", "DJ" + id, id);
				bills.put(st[3], id);
			}
			s.insert("INSERT INTO t10 (t10000, t10002, t10003, t10004, t10005, t10006, t10007, t10008, t10009, t10010, t10011, t10012, t10014, t10015)"
					+ " VALUES (?,?,?,?,?,?,?,?,'null',?,?,?,?,?)", id, st[0], d(r[3]), d(r[4]), d(r[5]), st[1], st[2], vehicleId, st[3], st[4],
					r[1], st[5], companyId);
		}
	}

	private static double d(String v) {
		return Double.parseDouble(SalesBills.num(v));
	}
}
