package com.lantaza.dsm.reception;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyCustomers;
import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.CompanyStock;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.StubServer;


/** Test data of the sales jobs in company C01: a customer, a vehicle, a spec with its stock, and the pickers' answers. */
class SalesSeed {
	final StubServer s;
	final String customer, vehicle, spec, stockKey;

	/** 张三超市, vehicle 一号车, 可乐 500ml at 3.5 a bottle, 10 bottles on the vehicle. */
	SalesSeed(StubServerRule stub) throws Exception {
		s = stub.server;
		customer = s.family(CompanyCustomers.class).add("C01", "张三超市", "13800000000", "销售", "null");
		vehicle = s.family(CompanyWarehouses.class).add("C01", "车辆", "一号车", "1", "司机");
		String product = CompanyProducts.addProduct(s, "C01", "可乐", CompanyNames.add(s, "t15", "C01", "饮料"), CompanyNames.add(s, "t14", "C01", "乐牌"));
		String bottle = CompanyNames.add(s, "t13", "C01", "瓶"), box = CompanyNames.add(s, "t13", "C01", "箱");
		spec = CompanyProducts.addSpec(s, "C01", product, "500ml", bottle, "12", box, "1", box, "3.5", "42", "42");
		stockKey = stock(vehicle, 10);
	}

	/** Bottles of the spec at a place; answers the stock key. */
	String stock(String place, double bottles) throws Exception {
		return s.family(CompanyStock.class).add("C01", spec, place, "null", CompanyStock.qty(String.valueOf(bottles), "0", "0"), "", "", "2",
				"采购单", "1", "1", "1");
	}

	/** The first field of the first row the server holds for the query (for awaits). */
	String value(String sql, Object... args) {
		try {
			String[] row = s.row(sql, args);
			return row == null ? null : row[0];
		} catch (java.sql.SQLException e) {
			throw new AssertionError(e);
		}
	}

	/** Answers the picker the screen started last (an Activity of the class, or any Intent for null) with the extras. */
	static void pick(Activity screen, Class<?> picker, Intent answer) {
		Intent started = picker == null ? shadowOf(screen).getNextStartedActivity() : StubServerRule.awaitStarted(screen, picker);
		shadowOf(screen).receiveResult(started, Activity.RESULT_OK, answer);
	}

}
