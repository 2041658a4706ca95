// Stub server, company server (dsmc): what the sales families need of the products (t32 specs), the stock (t04)
// and the warehouse bills (t09/t10): a spec's product fields and prices, a stock record's spec and position, whether
// records hold enough, moves out and back, goods returned into a warehouse, and a 要货单.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.util.List;

final class SalesStock {
	private SalesStock() {
	}

	/** A spec's 16 product fields (SalesBills.PRODUCT from t32001) and its three prices; null when there is none. */
	static String[] spec(StubServer s, String specId) throws SQLException {
		throw new SQLException("product family not merged yet");
	}

	/** A stock record's spec id, position name and number, production and expiry dates; null when there is none. */
	static String[] record(StubServer s, String t04017) throws SQLException {
		throw new SQLException("stock family not merged yet");
	}

	/** Whether every row ("t04017", q0, q1, q2) finds that much on its stock record. */
	static boolean enough(StubServer s, List<String[]> rows) throws SQLException {
		throw new SQLException("stock family not merged yet");
	}

	/** Moves the rows' quantities out of (sign -1) or back into (sign 1) their stock records; false when short. */
	static boolean move(StubServer s, List<String[]> rows, int sign) throws SQLException {
		throw new SQLException("stock family not merged yet");
	}

	/** Puts rows (spec id, q0, q1, q2) into (sign 1) or takes them out of (sign -1) a warehouse's stock; false when short. */
	static boolean receive(StubServer s, String warehouseId, List<String[]> rows, int sign, String companyId) throws SQLException {
		throw new SQLException("stock family not merged yet");
	}

	/** A 要货单 that brings the rows' goods ("t04017", q0, q1, q2) to the vehicle; answers its id. */
	static String request(StubServer s, String vehicleId, List<String[]> rows, String userId, String userName, String companyId) throws SQLException {
		throw new SQLException("stock family not merged yet");
	}
}
