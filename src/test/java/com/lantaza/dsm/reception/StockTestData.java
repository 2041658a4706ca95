package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.StubServerRule.await;

import android.app.Activity;
import android.view.View;

import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyPositions;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.CompanyStock;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.StubServer;


/**
 * Company C01's master data for the stock tests, seeded through the owners' families: 矿泉水 500ml in 瓶 / 盒 / 箱
 * (6 瓶 a 盒, 4 盒 a 箱; sale prices 2 / 12 / 48, purchase prices 1 / 6 / 24, lowest stock 100 瓶), warehouses 总仓
 * (position A1) and 分仓 (position B1), the vehicle 一号车.
 */
class StockTestData {
	final StubServer s;
	final String userId, spec, main, branch, van, shelfA, shelfB;

	StockTestData(StubServer s, String userId) throws Exception {
		this.s = s;
		this.userId = userId;
		String product = CompanyProducts.addProduct(s, "C01", "矿泉水", CompanyNames.add(s, "t15", "C01", "饮料"), CompanyNames.add(s, "t14", "C01", "清泉"));
		spec = CompanyProducts.addSpec(s, "C01", product, "500ml", CompanyNames.add(s, "t13", "C01", "瓶"), "6", CompanyNames.add(s, "t13", "C01", "盒"),
				"4", CompanyNames.add(s, "t13", "C01", "箱"), "2", "12", "48", "1", "6", "24");
		s.sql("UPDATE t32 SET t32018='100' WHERE CAST(t32000 AS VARCHAR)=?", spec);
		CompanyWarehouses places = s.family(CompanyWarehouses.class);
		main = places.add("C01", "仓库", "总仓", userId, "测试员");
		branch = places.add("C01", "仓库", "分仓", userId, "测试员");
		van = places.add("C01", "车辆", "一号车", userId, "测试员");
		shelfA = s.family(CompanyPositions.class).add("C01", "A1", main, "总仓");
		shelfB = s.family(CompanyPositions.class).add("C01", "B1", branch, "分仓");
	}

	/** Stock of the spec at a place and position (units 瓶, 盒, 箱); answers its key. */
	String stock(String place, String position, double q0, double q1, double q2) throws Exception {
		return s.family(CompanyStock.class).add("C01", spec, place, position, new double[] {q0, q1, q2}, "2026-01-05", "2027-01-05",
				"1", "采购单", "null", "null", userId);
	}

	/** A stock row's quantities as "瓶_盒_箱", e.g. "0_3_2". */
	String quantities(String key) throws Exception {
		double[] q = s.family(CompanyStock.class).quantities(key);
		return (long) q[0] + "_" + (long) q[1] + "_" + (long) q[2];
	}

	/** Quantities of the spec at a place, summed over its rows, as "瓶_盒_箱". */
	String at(String place) throws Exception {
		String[] r = s.row("SELECT CAST(SUM(t04010) AS BIGINT), CAST(SUM(t04011) AS BIGINT), CAST(SUM(t04012) AS BIGINT) FROM t04 WHERE t04015=?", place);
		return r[0] + "_" + r[1] + "_" + r[2];
	}

	/** Clicks a view and answers the screen it starts for a result with the given RecordString (a String or String[]). */
	static void pick(Activity screen, int viewId, java.io.Serializable record) {
		pick(screen, viewId, "RecordString", record);
	}

	/** The same, with the answer under the given extra. */
	static void pick(Activity screen, int viewId, String extra, java.io.Serializable record) {
		screen.findViewById(viewId).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult started = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
		org.robolectric.Shadows.shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new android.content.Intent().putExtra(extra, record));
	}

	/** Taps the bill row that shows the text (in part): the nearest view around it that listens to clicks. */
	static void tapRow(Activity screen, String part) {
		tapRow(screen.getWindow().getDecorView(), part);
	}

	/** The same within a view, e.g. a list row that its adapter makes. */
	static void tapRow(View root, String part) {
		View text = find(root, part);
		while (!text.hasOnClickListeners()) text = (View) text.getParent();
		text.performClick();
	}

	private static View find(View view, String part) {
		if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(part)) return view;
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = find(((android.view.ViewGroup) view).getChildAt(i), part);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Waits until the server has had the DataType the given number of times, and a moment more for the screen to take its answer. */
	void awaitAnswered(String dataType, int count) {
		await(() -> s.received.stream().filter(r -> r.endsWith(":" + dataType)).count() >= count);
		long until = System.currentTimeMillis() + 400;
		await(() -> System.currentTimeMillis() > until);
	}

	/** Presses each workflow button with its 确定, waiting each time for the bill's reload (loadType). */
	void press(Activity bill, String loadType, int... buttons) {
		for (int button : buttons) {
			int loads = (int) s.received.stream().filter(r -> r.endsWith(":" + loadType)).count();
			bill.findViewById(button).performClick();
			confirm();
			awaitAnswered(loadType, loads + 1);
		}
	}

	/** The first field of the first row the query finds (for waiting on the server's tables). */
	String first(String sql, Object... args) {
		try {
			return s.row(sql, args)[0];
		} catch (java.sql.SQLException e) {
			throw new AssertionError(e);
		}
	}

}
