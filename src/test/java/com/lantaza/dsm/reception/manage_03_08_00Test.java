/*
 * Drives the sales bill list screen manage_03_08_00 under Robolectric against a stub server that
 * each test seeds through SalesSeed. Each test builds its data first. It then starts the screen as
 * a company user holding every permission flag and waits for the asynchronous load before checking
 * the adapter, the summary label or the database. Scanning, route and area filters, per-row
 * totals, paging and a state toggle pressed before the first reply are each exercised. Screens the
 * list starts are answered through SalesSeed.pick, so the list receives a result as if the user
 * had chosen it.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.scrollToEnd;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.SalesSeed.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_list;
import com.lantaza.dsm.stubserver.CompanyCustomers;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.CompanyStock;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.SalesBills;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class manage_03_08_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void scannedBillWaitingForGoodsIsRequestedInABatch() throws Exception {
		// Two bills are seeded: 6 bottles waiting for goods and 1 already signed. The summary
		// label counts bills (2), while its amounts add 6 + 1 bottles at 3.5 each, giving 24.5.
		SalesSeed seed = new SalesSeed(stub);
		String warehouse = seed.s.family(CompanyWarehouses.class).add("C01", "仓库", "总仓", "1", "库管");
		String waiting = seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "待要货", seed.stock(warehouse, 20) + "_6_0_0");
		seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "已签收", seed.stockKey + "_1_0_0");
		manage_03_08_00 list = Robolectric.buildActivity(manage_03_08_00.class, stub.companyUser(manage_03_08_00.class, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_08_00_ListView);
		// Waiting for exactly two rows makes the summary check below read the finished load rather
		// than a partial one.
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		assertEquals("共2件,应付:24.5元,未付:24.5元", ((TextView) list.findViewById(R.id.manage_03_08_00_amount_txt)).getText().toString());

		// The camera permission is granted before the scan button is pressed. pick then answers
		// the started CaptureActivity with a result text of Sign| followed by the waiting bill's
		// id.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		list.findViewById(R.id.manage_03_08_00_QRcode).performClick();
		pick(list, CaptureActivity.class, new Intent().putExtra("result", "Sign|" + waiting));
		// The batch request must act on the scanned bill alone. Afterwards that bill reads the
		// next state, and one request joined to its line holds the warehouse, the vehicle and 6.0
		// bottles.
		list.findViewById(R.id.manage_03_08_00_BatchRequire).performClick();
		confirm();
		await(() -> "提示: 批量提交要货单成功,请到要货单继续处理".equals(toast()));
		assertEquals("待发货", seed.value("SELECT t07002 FROM t07 WHERE CAST(t07000 AS VARCHAR)=?", waiting));
		assertEquals("要货单 " + warehouse + " " + seed.vehicle + " 6.0", seed.value("SELECT t09003||' '||t09010||' '||t09011||' '||t10003 FROM t09 JOIN t10 ON t10000=t09000"));
	}

	@Test
	public void billOfTwoLinesShowsItsOwnPiecesAndUnpaidAmountRetractedAndExpanded() throws Exception {
		// The bill is built through the editor screen instead of being seeded, so the app itself
		// writes both lines. These are 3 bottles from the seeded stock and 2 from a second batch
		// of 20 in a new warehouse. Waiting for two t08 rows shows the save went through.
		SalesSeed seed = new SalesSeed(stub);
		String depot = seed.stock(seed.s.family(CompanyWarehouses.class).add("C01", "仓库", "总仓", "1", "库管"), 20);
		manage_03_08_01 bill = Robolectric.buildActivity(manage_03_08_01.class, stub.companyUser(manage_03_08_01.class, StubServerRule.allFlags())).setup().get();
		bill.findViewById(R.id.manage_03_08_01_32).performClick();
		pick(bill, manage_03_55_00.class, new Intent().putExtra("NewRecordArray",
				new String[] {seed.customer, "张三超市", "人民路1号", "张三", "13800000000", "null", "null", "null", "null"}));
		bill.findViewById(R.id.manage_03_08_01_AddProduct).performClick();
		pick(bill, manage_03_20_00.class, new Intent().putExtra("RecordString", seed.stockKey + "_3_0_0|" + depot + "_2_0_0"));
		confirm();
		await(() -> "2".equals(seed.value("SELECT COUNT(*) FROM t08")));

		// Both the retracted and the expanded list modes must read 3 + 2 = 5 pieces and 5 × 3.5 =
		// 17.5 unpaid for this one bill.
		manage_03_08_00 list = Robolectric.buildActivity(manage_03_08_00.class, stub.companyUser(manage_03_08_00.class, StubServerRule.allFlags())).setup().get();
		assertEquals("共5件 未付￥17.5 / 共5件 未付￥17.5", BillListsTest.totals(list, R.id.manage_03_08_00_ListView, R.id.manage_03_08_00_Retract,
				R.id.manage_03_08_00_mode_23, R.id.manage_03_08_00_mode_24));
	}

	@Test
	public void routeAndAreaFiltersOfferTheBillsRoutesAndAreasAndListOnlyTheirBills() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// Route east and area north are created, and the area is set on every customer that exists
		// now. The customer added next therefore lies outside it.
		String east = String.valueOf(seed.s.insert("INSERT INTO t21 (t21001, t21002, t21003) VALUES ('东线', 'true', 'C01')"));
		String north = String.valueOf(seed.s.insert("INSERT INTO t34 (t34001, t34002, t34003) VALUES ('北区', 'true', 'C01')"));
		seed.s.sql("UPDATE t01 SET t01018=?", north);
		String other = seed.s.family(CompanyCustomers.class).add("C01", "李四便利店", "13900000000", "销售", "null");
		SalesBills bills = seed.s.family(SalesBills.class);
		String wanted = bills.addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "创建", seed.stockKey + "_1_0_0");
		bills.addBill("C01", other, seed.vehicle, "1", "测试员", "创建", seed.stockKey + "_3_0_0");
		// Only the two bills existing at this point get route east; the third bill, added
		// afterwards, has no route.
		seed.s.sql("UPDATE t07 SET t07021=?", east);
		bills.addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "创建", seed.stockKey + "_2_0_0");
		// The route and area filters are stored before the screen is built. Of the three bills
		// only wanted has both: the other customer's bill lacks the area and the last bill lacks
		// the route. That leaves one row of 1 bottle at 3.5.
		FlieSever.SetVisitRouteInfo(RuntimeEnvironment.getApplication(), "东线");
		FlieSever.SetArea_0800(RuntimeEnvironment.getApplication(), "北区");
		manage_03_08_00 list = Robolectric.buildActivity(manage_03_08_00.class, stub.companyUser(manage_03_08_00.class, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_08_00_ListView);
		await(() -> rows.getAdapter() != null);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals(wanted, ((Machine_03_08_list) rows.getAdapter().getItem(0)).getT07000());
		assertEquals("共1件,应付:3.5元,未付:3.5元", ((TextView) list.findViewById(R.id.manage_03_08_00_amount_txt)).getText().toString());
		View panel = list.findViewById(R.id.manage_03_08_00_ScreenMain);
		// The filter panel must also offer the names of the route and area in use, and these may
		// appear after the list itself.
		await(() -> StubServerRule.findText(panel, "东线") != null && StubServerRule.findText(panel, "北区") != null);
	}

	@Test
	public void billRowOfASpecWithoutItsOtherUnitPricesCountsThemAs0AndARowWithoutStockAsksForIt() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// a spec that names a sale price for its bottle only: its row's box prices come back as null
		String[] of = seed.s.row("SELECT t32002, t32003, t32005 FROM t32 WHERE CAST(t32000 AS VARCHAR)=?", seed.spec);
		// A second spec is built from the seeded spec's columns and ends with a price of 3.5.
		String spec = CompanyProducts.addSpec(seed.s, "C01", of[0], "1L", of[1], "12", of[2], "1", of[2], "3.5");
		// Ten bottles of that spec are put on the seeded vehicle, and the bill below takes 2 of
		// them.
		String key = seed.s.family(CompanyStock.class).add("C01", spec, seed.vehicle, "null", CompanyStock.qty("10", "0", "0"), "", "", "2",
				"采购单", "1", "1", "1");
		seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "创建", key + "_2_0_0");
		// Every bill line's t08017 is overwritten with the text null, and the first row is
		// expected to answer that with its stock prompt.
		seed.s.sql("UPDATE t08 SET t08017='null'");
		manage_03_08_00 list = Robolectric.buildActivity(manage_03_08_00.class, stub.companyUser(manage_03_08_00.class, StubServerRule.allFlags())).setup().get();
		// The null box prices count as 0, so both modes still read 2 bottles × 3.5 = 7 unpaid.
		assertEquals("共2件 未付￥7 / 共2件 未付￥7", BillListsTest.totals(list, R.id.manage_03_08_00_ListView, R.id.manage_03_08_00_Retract,
				R.id.manage_03_08_00_mode_23, R.id.manage_03_08_00_mode_24));
		ListView rows = (ListView) list.findViewById(R.id.manage_03_08_00_ListView);
		// The first row is rendered fresh through getView to find the prompt shown for a line
		// without usable stock.
		assertNotNull(StubServerRule.findText(rows.getAdapter().getView(0, null, rows), "请选择库存"));
	}

	@Test
	public void billListLoadsEveryPageAsTheUserScrollsOn() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// Eleven bills come back as pages of 5, 5 and 1, which is the page size the waits below
		// assume.
		for (int i = 0; i < 11; i++) seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "创建", seed.stockKey + "_1_0_0");
		manage_03_08_00 list = Robolectric.buildActivity(manage_03_08_00.class, stub.companyUser(manage_03_08_00.class, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_08_00_ListView);
		// Each count is awaited before scrolling again. The loop stops at 11 because no further
		// page remains to fetch.
		for (int count : new int[] {5, 10, 11}) {
			await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == count);
			if (count == 11) break;
			scrollToEnd(rows); // the next page loads
		}
	}

	@Test
	public void stateMarkedAndUnmarkedBeforeTheListAnswersStillPagesOn() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// Six created bills and two signed ones are seeded, so the first page shows 5 of the 8.
		for (int i = 0; i < 8; i++) seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", i < 6 ? "创建" : "已签收", seed.stockKey + "_1_0_0");
		manage_03_08_00 list = Robolectric.buildActivity(manage_03_08_00.class, stub.companyUser(manage_03_08_00.class, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_08_00_ListView);
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
		// Marking and then unmarking the signed filter in quick succession sends two more list
		// requests while earlier replies may still be outstanding.
		list.findViewById(R.id.manage_03_08_00_state_signed).performClick();
		list.findViewById(R.id.manage_03_08_00_state_signed).performClick();
		// Three t07_04_04 requests must reach the server: the first load plus one per tap. The
		// pause then lets any late reply land before the check that the list is back to its
		// unfiltered first page of 5.
		await(() -> stub.server.received.stream().filter("dsmc:t07_04_04"::equals).count() == 3);
		Thread.sleep(300);
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
		// Scrolling must still fetch the remaining 3 bills, so paging continues from the
		// unfiltered first page: 5 + 3 = 8.
		scrollToEnd(rows);
		await(() -> rows.getAdapter().getCount() == 8);
	}
}
