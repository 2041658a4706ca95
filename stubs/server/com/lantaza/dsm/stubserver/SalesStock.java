// Stub server, company server (dsmc): what the sales families need of the stock (t04) and of the warehouse bills
// (t09/t10): a stock record's product fields and prices, whether records hold enough, moves out and back, and a 要货单.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.util.List;

final class SalesStock {
	private SalesStock() {
	}

	/**
	 * A stock record's spec id, its three prices, production and expiry dates, then the product fields of
	 * SalesBills.PRODUCT; null when there is no such record.
	 */
	static String[] product(StubServer s, String t04017) throws SQLException {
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

	/** A 要货单 that brings the rows' goods to the vehicle; answers its id. */
	static String request(StubServer s, String vehicleId, List<String[]> rows, String userId, String userName, String companyId) throws SQLException {
		throw new SQLException("stock family not merged yet");
	}
}
