/*
 * Covers the stock statistics, low-stock warning and purchase basket screens, each started through
 * open(). open() seeds StockTestData and puts 5 盒 + 2 箱 at 总仓 and 1 盒 at 分仓, which is 84 瓶 against
 * the lowest stock of 100. It also adds an approved purchase line in the 盒 column, all before the
 * activity is built, so the first load sees these rows. row() builds list rows straight from the
 * adapter. Tests check row texts, the bill rows the server stores, the print intent's extras, and
 * that a row view reused for another item resets its layout sizes. One test breaks the network
 * through the proxy port.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.myclass.Machine_03_30_00;
import com.lantaza.dsm.print.MainActivity_bluetooth;
import com.lantaza.dsm.stubserver.CompanyBasket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs: stock statistics 库存统计, low stock 库存预警 (a purchase bill from it, its print) and the purchase basket 采购购物篮. */
@RunWith(RobolectricTestRunner.class)
public class StockReportsTest {
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Set by open(), so any test that reads data must call open() first.
	 */
	private StockTestData data;

	private <T extends Activity> T open(Class<T> screen) throws Exception {
		Intent start = stub.companyUser(screen, StubServerRule.allFlags());
		// The first UserInfo entry is the user id, which StockTestData stamps on the warehouses
		// and stock rows it seeds.
		data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		// 5 盒 and 2 箱 are 5×6 + 2×24 = 78 瓶; 分仓's 1 盒 adds 6, making 84.
		data.stock(data.main, data.shelfA, 0, 5, 2);
		data.stock(data.branch, data.shelfB, 0, 1, 0);
		// an approved purchase in 盒 before: the warning suggests buying in 盒
		long bill = stub.server.insert("INSERT INTO t05 (t05002, t05015) VALUES ('已审核', 'C01')");
		// The 1 sits in t06007, the column the low-stock bill later fills with its 盒 count.
		stub.server.sql("INSERT INTO t06 (t06000, t06002, t06007, t06016) VALUES (?, ?, 1, 'C01')", bill, data.spec);
		return Robolectric.buildActivity(screen, start).setup().get();
	}

	/** The list's row at the index, as its adapter makes it. */
	private static View row(Activity screen, int list, int index) {
		ListView view = (ListView) screen.findViewById(list);
		// Counts adapter items rather than laid-out children, because the row is built directly
		// from the adapter below.
		await(() -> view.getAdapter() != null && view.getAdapter().getCount() > index);
		// A null convertView gives a newly inflated row on each call.
		return view.getAdapter().getView(index, null, view);
	}

	@Test
	public void statisticsTotalTheStockOfEachPlace() throws Exception {
		manage_03_21_00 statistics = open(manage_03_21_00.class);
		View main = row(statistics, R.id.manage_03_21_00_ListView, 0), branch = row(statistics, R.id.manage_03_21_00_ListView, 1);
		// mode_10 and mode_11 show the place's 盒 and 箱 counts: 5 and 2 at 总仓.
		assertEquals("总仓|5|2", ((TextView) main.findViewById(R.id.manage_03_21_00_mode_03)).getText() + "|"
				+ ((TextView) main.findViewById(R.id.manage_03_21_00_mode_10)).getText() + "|" + ((TextView) main.findViewById(R.id.manage_03_21_00_mode_11)).getText());
		assertNotNull(findText(branch, "分仓"));
		// 78 + 6 瓶 at cost 1; sales value 5*12 + 2*48 + 1*12
		await(() -> ((TextView) statistics.findViewById(R.id.manage_03_21_00_Msg)).getText().toString().startsWith("当前库存成本 84 库存量:84 预计销售额:168"));
		// the vehicle alone: 3 瓶 at cost 1, sales value 3*2
		data.stock(data.van, "null", 3, 0, 0);
		// The copied intent keeps the user extras, and WarehId narrows the statistics to the
		// vehicle.
		manage_03_21_00 van = Robolectric.buildActivity(manage_03_21_00.class, new Intent(statistics.getIntent()).putExtra("WarehId", data.van)).setup().get();
		assertNotNull(findText(row(van, R.id.manage_03_21_00_ListView, 0), "一号车"));
		await(() -> ((TextView) van.findViewById(R.id.manage_03_21_00_Msg)).getText().toString().startsWith("当前库存成本 3 库存量:3 预计销售额:6"));
	}

	@Test
	public void lowStockMakesAPurchaseBillOfTheShortfall() throws Exception {
		manage_03_30_00 warning = open(manage_03_30_00.class);
		View low = row(warning, R.id.manage_03_30_00_ListView, 0);
		low.findViewById(R.id.manage_03_30_00_mode_select).performClick();
		warning.findViewById(R.id.manage_03_30_00_ReturnData).performClick();
		// Built from the intent the warning started, so the bill screen loads the purchase the
		// warning made.
		manage_03_03_01 bill = Robolectric.buildActivity(manage_03_03_01.class, awaitStarted(warning, manage_03_03_01.class)).setup().get();
		confirm();
		// The request t05_04_03 must be answered once before the server's bill rows are read.
		data.awaitAnswered("t05_04_03", 1);

		// 84 瓶 of the lowest 100: 16 short, bought as 2 盒 (6 瓶 each); the rest stays under a 盒
		assertEquals("暂存|" + data.spec + "|0|2|0|6", String.join("|", stub.server.row("SELECT h.t05002, r.t06002, CAST(r.t06006 AS INT),"
				+ " CAST(r.t06007 AS INT), CAST(r.t06008 AS INT), CAST(r.t06004 AS INT) FROM t06 r JOIN t05 h ON h.t05000=r.t06000 WHERE h.t05002<>'已审核'")));
		assertNotNull(findText(bill.getWindow().getDecorView(), "数量:2件"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void lowStockWarningGoesToThePrinter() throws Exception {
		manage_03_30_00 warning = open(manage_03_30_00.class);
		row(warning, R.id.manage_03_30_00_ListView, 0).findViewById(R.id.manage_03_30_00_mode_select).performClick();
		warning.findViewById(R.id.manage_03_30_00_PrintData).performClick();
		Intent print = awaitStarted(warning, MainActivity_bluetooth.class);
		assertEquals("库存预警", print.getStringExtra("PrintType"));
		List<Machine_03_30_00> rows = (List<Machine_03_30_00>) print.getSerializableExtra("person_03_30");
		// 84 is the stock held and 16 is the shortfall to the lowest stock of 100.
		assertEquals(data.spec + "|84.0|16.0", rows.get(0).getT04003() + "|" + rows.get(0).getCount03() + "|" + rows.get(0).getCount04());
	}

	@Test
	public void statisticsAndLowStockShowTheirEmptyViewWhenTheirRequestFails() throws Exception {
		Intent start = stub.companyUser(manage_03_21_00.class, StubServerRule.allFlags());
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		manage_03_21_00 statistics = Robolectric.buildActivity(manage_03_21_00.class, start).setup().get();
		// setClass retargets the same start intent, user extras and all, at the warning screen.
		manage_03_30_00 warning = Robolectric.buildActivity(manage_03_30_00.class, new Intent(start).setClass(RuntimeEnvironment.getApplication(), manage_03_30_00.class)).setup().get();
		await(() -> statistics.findViewById(R.id.manage_03_21_00_nothing).getVisibility() == View.VISIBLE
				&& warning.findViewById(R.id.manage_03_30_00_nothing).getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, statistics.findViewById(R.id.manage_03_21_00_nothing_Bar).getVisibility());
		assertEquals(View.INVISIBLE, warning.findViewById(R.id.manage_03_30_00_nothing_Bar).getVisibility());
	}

	@Test
	public void basketBecomesAPurchaseBill() throws Exception {
		manage_03_31_00 basket = open(manage_03_31_00.class);
		stub.server.family(CompanyBasket.class).add("C01", data.userId, data.spec, "矿泉水/500ml/饮料/清泉", 2, "箱", 24, 3);
		// The entry was added after the first build, so a second activity with the same intent has
		// to load it.
		basket = Robolectric.buildActivity(manage_03_31_00.class, basket.getIntent()).setup().get();
		assertNotNull(findText(row(basket, R.id.manage_03_31_00_07, 0), "3箱"));
		basket.findViewById(R.id.manage_03_31_00_ToBuyBasket).performClick();
		Intent bill = awaitStarted(basket, manage_03_03_01.class);

		// The started bill opens the 暂存 header the basket just made.
		assertEquals(stub.server.row("SELECT t05000 FROM t05 WHERE t05002='暂存'")[0], bill.getStringExtra("MaterialId"));
		// The 3 箱 of the basket land in the third quantity column, t06008.
		assertEquals("0|0|3", String.join("|", stub.server.row("SELECT CAST(t06006 AS INT), CAST(t06007 AS INT), CAST(t06008 AS INT) FROM t06 WHERE t06000=?",
				Long.parseLong(bill.getStringExtra("MaterialId")))));
		// Making the bill empties the basket table.
		assertEquals("0", stub.server.row("SELECT COUNT(*) FROM t31")[0]);
	}

	@Test
	public void lowStockRowMadeAgainForAnotherProductShowsItsUnits() throws Exception {
		manage_03_30_00 warning = open(manage_03_30_00.class);
		// a second spec, low with 3 loose 瓶: its 瓶 line shows, where the first spec's (no 瓶) is collapsed
		String[] units = stub.server.row("SELECT t32002, t32003, t32005, t32007 FROM t32 WHERE CAST(t32000 AS VARCHAR)=?", data.spec);
		String second = com.lantaza.dsm.stubserver.CompanyProducts.addSpec(stub.server, "C01", units[0], "1L", units[1], "6", units[2], "4", units[3], "2", "12", "48", "1", "6", "24");
		stub.server.sql("UPDATE t32 SET t32018='100' WHERE CAST(t32000 AS VARCHAR)=?", second);
		stub.server.family(com.lantaza.dsm.stubserver.CompanyStock.class).add("C01", second, data.main, data.shelfA, new double[] {3, 0, 0},
				"2026-01-05", "2027-01-05", "1", "采购单", "null", "null", data.userId);
		warning.findViewById(R.id.manage_03_30_00_Search).performClick();
		// Built while the first spec's row is item 0; it is reused below as a convertView.
		View first = row(warning, R.id.manage_03_30_00_ListView, 0);
		await(() -> ((ListView) warning.findViewById(R.id.manage_03_30_00_ListView)).getAdapter().getCount() == 2);
		ListView list = (ListView) warning.findViewById(R.id.manage_03_30_00_ListView);
		// A layout width of 0 collapses the first spec's 瓶 line, since it has no 瓶 in stock.
		assertEquals(0, first.findViewById(R.id.manage_03_30_00_mode_08_main).getLayoutParams().width);
		View again = list.getAdapter().getView(1, first, list);
		// Passing the first row as convertView checks that the adapter sets the width back for a
		// spec with 瓶.
		assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, again.findViewById(R.id.manage_03_30_00_mode_08_main).getLayoutParams().width);
	}

	@Test
	public void aReusedStatisticsRowShowsItsOwnCounts() throws Exception {
		manage_03_21_00 statistics = open(manage_03_21_00.class);
		View branch = row(statistics, R.id.manage_03_21_00_ListView, 1);
		ListView list = (ListView) statistics.findViewById(R.id.manage_03_21_00_ListView);
		// the 分仓 row hid its 箱 line (none there); shown again for the 总仓's 2 箱
		list.getAdapter().getView(0, branch, list);
		// −2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the 箱 line the branch row hid takes its
		// size again.
		assertEquals(-2, branch.findViewById(R.id.manage_03_21_00_mode_11_main).getLayoutParams().height);
	}

	@Test
	public void basketOrdersAgainAfterTheBillReturnsOrNothingIsMade() throws Exception {
		manage_03_31_00 basket = open(manage_03_31_00.class);
		stub.server.family(CompanyBasket.class).add("C01", data.userId, data.spec, "矿泉水/500ml/饮料/清泉", 2, "箱", 24, 3);
		basket = Robolectric.buildActivity(manage_03_31_00.class, basket.getIntent()).setup().get();
		View order = basket.findViewById(R.id.manage_03_31_00_ToBuyBasket);
		order.performClick();
		// A cancelled bill must leave the order button tappable.
		org.robolectric.Shadows.shadowOf(basket).receiveResult(awaitStarted(basket, manage_03_03_01.class), Activity.RESULT_CANCELED, null);
		assertEquals(true, order.isClickable());
		// the basket is empty now: no bill, and the button still takes taps
		order.performClick();
		// Waits for the server to answer t31_01_01 twice, then checks that the empty order has not
		// left the button disabled.
		data.awaitAnswered("t31_01_01", 2);
		assertEquals(true, order.isClickable());
	}
}
