/*
 * Robolectric tests of the return bill manage_03_06_01 and its sold-lines picker manage_03_18_00,
 * seeded through SalesSeed with a customer, a vehicle, a spec and signed sales bills. One test
 * builds a return from the customer, the warehouse and a sold line pulled in through the picker.
 * It then submits and approves it, checks the new stock in t04, and records a refund in t16. Other
 * tests insert t17 and t18 rows directly and open the bill by MaterialId, or cut the network, to
 * check refusals, totals and the picker's row drawing.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.SalesSeed.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.SalesBills;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class manage_03_06_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void returnOfASoldLineIsApprovedIntoTheWarehouseStockAndRefunded() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		String warehouse = seed.s.family(CompanyWarehouses.class).add("C01", "仓库", "总仓", "1", "库管");
		// One signed sale of 2 in the first quantity field; this is the line returned below.
		seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "已签收", seed.stockKey + "_2_0_0");
		manage_03_06_01 bill = Robolectric.buildActivity(manage_03_06_01.class, stub.companyUser(manage_03_06_01.class, StubServerRule.allFlags())).setup().get();
		// The customer field starts manage_03_55_00, and pick answers it with the customer's id
		// and name under NewRecordArray.
		bill.findViewById(R.id.manage_03_06_01_20).performClick();
		pick(bill, manage_03_55_00.class, new Intent().putExtra("NewRecordArray", new String[] {seed.customer, "张三超市"}));
		bill.findViewById(R.id.manage_03_06_01_21).performClick();
		// The warehouse picker answers under RecordString instead.
		pick(bill, manage_03_58_00.class, new Intent().putExtra("RecordString", new String[] {warehouse, "总仓"}));

		bill.findViewById(R.id.manage_03_06_01_AddProductSale).performClick();
		Intent sold = awaitStarted(bill, manage_03_18_00.class);
		// The picker is built as its own activity from the started Intent.
		manage_03_18_00 picker = Robolectric.buildActivity(manage_03_18_00.class, sold).setup().get();
		ListView lines = (ListView) picker.findViewById(R.id.manage_03_18_00_ListView);
		await(() -> lines.getChildCount() == 1);
		lines.getChildAt(0).findViewById(R.id.manage_03_18_00_mode_select).performClick();
		picker.findViewById(R.id.manage_03_18_00_ReturnData).performClick();
		// Robolectric does not carry one activity's result to another, so receiveResult hands the
		// picker's result to the bill with the original request Intent.
		shadowOf(bill).receiveResult(sold, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		confirm();
		// The bill number starts with TH once the return is created.
		await(() -> ((TextView) bill.findViewById(R.id.manage_03_06_01_01)).getText().toString().startsWith("TH"));
		// After the line is added, t17013 and t17014 read 2 and 7; 7 is also the amount refunded
		// below.
		assertEquals("2 7", seed.value("SELECT t17013||' '||t17014 FROM t17"));

		for (int button : new int[] {R.id.manage_03_06_01_submit, R.id.manage_03_06_01_examine}) {
			// The status is read before each click, so the wait fails instead of passing at once
			// if a step leaves t17002 unchanged.
			String before = seed.value("SELECT t17002 FROM t17");
			bill.findViewById(button).performClick();
			confirm();
			await(() -> !before.equals(seed.value("SELECT t17002 FROM t17")));
			await(() -> bill.findViewById(button).getLayoutParams().width == 0); // the reply reached the screen: the step's button left the bar
		}
		assertEquals("已审核", seed.value("SELECT t17002 FROM t17"));
		// Approval puts the 2 returned into a t04 row of kind 退货单 in the chosen warehouse.
		assertEquals("2.0", seed.value("SELECT t04010 FROM t04 WHERE t04015=? AND t04002='退货单'", warehouse));

		bill.findViewById(R.id.manage_03_06_01_16).performClick();
		bill.findViewById(R.id.manage_03_06_01_PayInfo_02).performClick();
		((TextView) bill.findViewById(R.id.manage_03_06_01_PayInfo_05)).setText("7");
		bill.findViewById(R.id.manage_03_06_01_PayInfo_Pay).performClick();
		confirm();
		await(() -> "7".equals(seed.value("SELECT t17016 FROM t17")));
		// Paying 7 after the PayInfo_02 choice sets t17016 to 7 and adds one t16 row reading 退款,
		// 现金 and 7.
		assertEquals("退款 现金 7", seed.value("SELECT t16001||' '||t16006||' '||t16005 FROM t16"));
	}

	@Test
	public void approvalStepsNeedAWarehouseAndGoodsStillThere() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// A return already 审核中 with the string null as its warehouse (t17012), and one row with no
		// StockKey, opened as MaterialId 1.
		seed.s.sql("INSERT INTO t17 (t17001, t17002, t17003, t17012, t17013, t17014, t17016, t17019) VALUES ('TH1', '审核中', ?, 'null', '1', '3.5', '0', 'C01')", seed.customer);
		seed.s.sql("INSERT INTO t18 (t18000, t18002, t18003, t18004, t18005, t18006, t18007, t18008, t18018) VALUES ('1', ?, '3.5', '0', '0', '1', '0', '0', 'C01')", seed.spec);
		manage_03_06_01 bill = Robolectric.buildActivity(manage_03_06_01.class, stub.companyUser(manage_03_06_01.class, StubServerRule.allFlags())
				.putExtra("MaterialId", "1")).setup().get();
		await(() -> "TH1".contentEquals(((TextView) bill.findViewById(R.id.manage_03_06_01_01)).getText()));
		bill.findViewById(R.id.manage_03_06_01_examine).performClick();
		confirm();
		// Examining without a warehouse is refused with 请选择仓库.
		await(() -> "系统提示: 请选择仓库".equals(toast()));

		String warehouse = seed.s.family(CompanyWarehouses.class).add("C01", "仓库", "总仓", "1", "库管");
		String sold = seed.stock(warehouse, 0);
		// Only the database is changed here: the bill becomes approved with a warehouse, and its
		// row points to a stock entry made by seed.stock.
		seed.s.sql("UPDATE t17 SET t17002='已审核', t17012=?", warehouse);
		seed.s.sql("UPDATE t18 SET StockKey=?", sold);
		bill.findViewById(R.id.manage_03_06_01_rexamine).performClick();
		confirm();
		await(() -> "系统提示: 该库存已出库或者被锁定".equals(toast()));
		// Undoing the approval is refused with 已出库或者被锁定, and the status stays 已审核.
		assertEquals("已审核", seed.value("SELECT t17002 FROM t17"));
	}

	@Test
	public void savedReturnWithARowSoldInOneUnitShowsItsTotalsAndPrintsTheLabelsOfItsOwnGoods() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		seed.s.sql("INSERT INTO t17 (t17001, t17002, t17003, t17013, t17014, t17015, t17016, t17019) VALUES ('TH1', '创建', ?, '3', '6', '6', '0', 'C01')", seed.customer);
		// 3 at 2 in the first unit; no price for the spec's other units, which the server answers as null
		seed.s.sql("INSERT INTO t18 (t18000, t18002, t18003, t18006, t18007, t18008, t18018) VALUES ('1', ?, '2', '3', '0', '0', 'C01')", seed.spec);
		manage_03_06_01 bill = Robolectric.buildActivity(manage_03_06_01.class, stub.companyUser(manage_03_06_01.class, StubServerRule.allFlags())
				.putExtra("MaterialId", "1")).setup().get();
		await(() -> "数量:3件".contentEquals(((TextView) bill.findViewById(R.id.manage_03_06_01_13)).getText()));
		// The shown 3件 and ￥6 agree with the row, since 3 at 2 is 6, even though the other units'
		// prices come back null.
		assertEquals("订单￥:6", ((TextView) bill.findViewById(R.id.manage_03_06_01_14)).getText().toString());
		bill.findViewById(R.id.manage_03_06_01_Print).performClick();
		// Printing opens manage_03_20_00 with SourceNo set to the bill's id, 1.
		assertEquals("1", awaitStarted(bill, manage_03_20_00.class).getStringExtra("SourceNo"));
	}

	@Test
	public void savedReturnThatHasNotLoadedRefusesEdits() throws Exception {
		Intent start = stub.companyUser(manage_03_06_01.class, StubServerRule.allFlags()).putExtra("MaterialId", "1");
		// Pointing http.proxyPort at 1 makes the requests fail; it is a JVM-wide system property.
		System.setProperty("http.proxyPort", "1"); // the network is down: the bill never loads
		manage_03_06_01 bill = Robolectric.buildActivity(manage_03_06_01.class, start).setup().get();
		for (int button : new int[] {R.id.manage_03_06_01_21, R.id.manage_03_06_01_AddProduct, R.id.manage_03_06_01_AddProductSale}) {
			// The previous toast is cleared so that each button's own message is read.
			ShadowToast.reset();
			bill.findViewById(button).performClick();
			assertEquals("系统提示: 非编辑状态", toast());
		}
	}

	@Test
	public void soldLinesPickerDrawsARecycledRowForItsOwnLine() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// line 1: 1 箱 only, returned already; line 2: 2 瓶
		seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "已签收", seed.stockKey + "_0_1_0|" + seed.stockKey + "_2_0_0");
		// The lowest t08001 is the first line; it goes to the picker as SelectedId.
		String returned = seed.value("SELECT MIN(t08001) FROM t08");
		manage_03_18_00 picker = Robolectric.buildActivity(manage_03_18_00.class, stub.companyUser(manage_03_18_00.class, StubServerRule.allFlags())
				.putExtra("CallModule", "退货单").putExtra("SelectedId", returned).putExtra("CustomName", "张三超市")).setup().get();
		ListView lines = (ListView) picker.findViewById(R.id.manage_03_18_00_ListView);
		// The test waits on the adapter itself, because getView is called on it directly instead
		// of on drawn children.
		await(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
		// newest first: the returned line is row 1
		View row = lines.getAdapter().getView(1, null, lines);
		TextView name = (TextView) row.findViewById(R.id.manage_03_18_00_mode_24);
		// Built with no view to reuse, the returned line's row collapses mode_05_main to height 0
		// and greys its name to rgb(180, 180, 180).
		assertEquals(0, row.findViewById(R.id.manage_03_18_00_mode_05_main).getLayoutParams().height);
		assertEquals(Color.rgb(180, 180, 180), name.getCurrentTextColor());
		assertSame(row, lines.getAdapter().getView(0, row, lines));
		assertNotEquals(0, row.findViewById(R.id.manage_03_18_00_mode_05_main).getLayoutParams().height);
		assertNotEquals(Color.rgb(180, 180, 180), name.getCurrentTextColor());
	}
}
