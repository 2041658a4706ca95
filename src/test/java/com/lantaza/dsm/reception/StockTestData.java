package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.findText;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyPositions;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.CompanyStock;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.StubServer;

import org.robolectric.shadows.ShadowAlertDialog;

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

	/** Presses 确定 on the last confirmation dialog. */
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Waits until the screen shows the text; answers that view. */
	static View awaitText(Activity screen, String text) {
		await(() -> findText(screen.getWindow().getDecorView(), text) != null);
		return findText(screen.getWindow().getDecorView(), text);
	}
}
