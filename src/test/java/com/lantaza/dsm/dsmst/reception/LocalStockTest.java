/*
 * Exercises the local stock flows: purchase receipts, sales orders, stocktakes, quick retail, and
 * the record, detail and statistics screens. @Before creates one product with spec 箱_箱_36_24_40,
 * one warehouse and two customers, one tagged 采购 and one tagged 销售. receive and order drive a
 * whole document from the hub through to approval, and most tests chain them, calling receive
 * first so there is stock to sell. stock() reads two stock columns for the product: both are set
 * by a receipt and by a stocktake, while an approved sale lowers only the second.
 */
package com.lantaza.dsm.dsmst.reception;

import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.LocalMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local stock: purchase receipts raise it, sales orders and quick retail lower it, stocktake sets it. */
@RunWith(RobolectricTestRunner.class)
public class LocalStockTest extends LocalMode {
	String code;

	@Before
	public void masterData() {
		// Quick retail opens the scanner activity, so the camera permission is granted before any
		// test runs.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// The tests rely on fields 3 and 4 of this spec: 24 as the purchase price and 36 as the
		// sale price (3 sold gives 108.0).
		code = product("可乐", "箱_箱_36_24_40");
		warehouse("主仓库");
		customer("饮料批发部", "采购");
		customer("张三超市", "销售");
	}

	/** 采购入库 from the hub: supplier, product, quantity and warehouse picked, saved, submitted and approved. */
	private managel_03_03_01 receive(String quantity) {
		managel_03_03_01 receipt = fromHub("采购入库", managel_03_03_01.class);
		// The supplier is chosen first, because productNeedsASupplierFirst shows that adding a
		// product without one is refused.
		click(receipt, R.id.managel_03_03_01_04);
		pick(receipt, managel_03_55_00.class, R.id.manage_03_55_00_03, "饮料批发部");
		click(receipt, R.id.managel_03_03_01_AddProduct);
		pick(receipt, managel_03_49_00.class, R.id.manage_03_49_00_04, "可乐");
		// Picking the product fills the purchase price from its spec, so 箱_箱_36_24_40 gives 24.
		assertEquals("24", ((TextView) receipt.findViewById(R.id.managel_03_03_01_NewRecord_06)).getText().toString()); // 采购价
		type(receipt, R.id.managel_03_03_01_NewRecord_20, quantity);
		click(receipt, R.id.managel_03_03_01_NewRecord_23);
		tapRow((android.widget.ListView) receipt.findViewById(R.id.managel_03_03_01_WarehouseInfo_ListView), "主仓库");
		// This saves the line to the receipt, and the confirmation creates the document before it
		// is submitted.
		click(receipt, R.id.managel_03_03_01_NewRecord_Submit);
		confirm(); // 确定新增该单据吗？
		// Stock changes only at approval: approvalBeyondTheStockIsRefused shows that a refused
		// approval leaves the stock untouched.
		submitAndApprove(receipt, R.id.managel_03_03_01_Submit, R.id.managel_03_03_01_Examine);
		return receipt;
	}

	private String stock() {
		// Two columns for this product and user. The example traces show them as 10|10 after
		// receiving 10, 10|7 after selling 3, and 8|8 after counting 8.
		return rows("select t04021,t04025 from dsmc_t04 where t04003=? and t04030=?", code, user).toString();
	}

	/** 销售订单 from the hub: customer and a stock row picked, the quantity typed and the line saved. */
	private managel_03_08_01 order(String quantity) {
		managel_03_08_01 order = fromHub("销售订单", managel_03_08_01.class);
		click(order, R.id.managel_03_08_01_06);
		pick(order, managel_03_55_00.class, R.id.manage_03_55_00_03, "张三超市");
		click(order, R.id.managel_03_08_01_AddProduct);
		// Order lines are picked from the stock query screen rather than the product list, so a
		// receipt must exist before order is called.
		pick(order, managel_03_20_00.class, R.id.manage_03_20_00_03, "可乐");
		type(order, R.id.managel_03_08_01_NewRecord_21, quantity);
		click(order, R.id.managel_03_08_01_NewRecord_Submit);
		confirm(); // 确定新增该记录吗？
		submitAndApprove(order, R.id.managel_03_08_01_Submit, R.id.managel_03_08_01_Examine);
		return order;
	}

	@Test
	public void purchaseReceiptRaisesStockAtItsPurchasePrice() {
		receive("10");
		assertEquals("[审核通过]", rows("select t05002 from dsmc_t05 where t05031=?", user).toString());
		assertEquals("[10|10]", stock());
		// The stock row keeps the purchase price, 24, and not the sale price, 36.
		assertEquals("[24]", rows("select t04007 from dsmc_t04 where t04003=?", code).toString());
	}

	@Test
	public void purchaseRecordsDateRangeSpansTheTurnOfTheYear() {
		receive("10");
		managel_03_03_00 records = fromHub("采购记录", managel_03_03_00.class);
		// The range runs from the last day of last year to the first day of next year, so it
		// crosses the year boundary and includes today's records.
		int year = java.time.LocalDate.now().getYear();
		type(records, R.id.manage_03_03_00_01, (year - 1) + "-12-31");
		type(records, R.id.manage_03_03_00_02, (year + 1) + "-01-01");
		click(records, R.id.manage_03_03_00_00);
		assertTrue(shows((android.widget.ListView) records.findViewById(R.id.manage_03_03_00_07), "饮料批发部"));
	}

	@Test
	public void productNeedsASupplierFirst() {
		// The receipt is opened directly, with no supplier chosen.
		managel_03_03_01 receipt = screen(managel_03_03_01.class);
		click(receipt, R.id.managel_03_03_01_AddProduct);
		assertEquals("提示: 请选择客户", toast());
		// The refusal must stop the product picker from starting at all.
		assertNull(shadowOf(receipt).getNextStartedActivity());
	}

	@Test
	public void approvedSalesOrderLowersStock() {
		receive("10");
		order("3");
		assertEquals("[审核通过]", rows("select t07002 from dsmc_t07 where t07033=?", user).toString());
		assertEquals("[10|7]", stock());
	}

	@Test
	public void salesOrderKeepsTheCashPanelThatNothingFillsClosed() {
		// nothing fills 应付 here, so an amount typed into 实付 would throw in its text watcher
		managel_03_08_01 order = fromHub("销售订单", managel_03_08_01.class);
		assertFalse(order.findViewById(R.id.managel_03_08_01_Cash_02).isShown());
	}

	@Test
	public void approvalBeyondTheStockIsRefused() {
		receive("2");
		order("3");
		assertEquals("系统提示: 库存不足", toast());
		// Receiving 2 and ordering 3 makes the approval fail, so the order stays 待审核 and both
		// stock columns stay at 2.
		assertEquals("[待审核]", rows("select t07002 from dsmc_t07 where t07033=?", user).toString());
		assertEquals("[2|2]", stock());
	}

	@Test
	public void reverseApprovingAPendingOrderLeavesTheStock() {
		receive("2");
		managel_03_08_01 order = order("3"); // approval refused: still 待审核, nothing taken from stock
		// This reverse-approves an order that was never approved. It is marked 审核不通过, but since
		// nothing was taken from stock, nothing is put back.
		click(order, R.id.managel_03_08_01_Approval); // 反审核
		confirm();
		assertEquals("[审核不通过]", rows("select t07002 from dsmc_t07 where t07033=?", user).toString());
		assertEquals("[2|2]", stock());
	}

	@Test
	public void quickRetailSellsWhatTheScannerReads() {
		receive("10");
		managel_03_08_01 retail = fromHub("快捷零售", managel_03_08_01.class);
		// Quick retail opens the stock screen straight away, and that screen opens the scanner, so
		// next is used to find each one in turn.
		managel_03_20_00 stock = next(retail, managel_03_20_00.class);
		CaptureActivity scanner = next(stock, CaptureActivity.class);
		type(scanner, R.id.capture_activity_code, code);
		click(scanner, R.id.capture_activity_ok);
		// The scanner's result is handed to the stock screen by hand, and then the stock screen's
		// result to the retail order, because the shadows do not route results between activities
		// themselves.
		shadowOf(stock).receiveResult(shadowOf(stock).getNextStartedActivityForResult().intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		tapRow((android.widget.ListView) stock.findViewById(R.id.manage_03_20_00_03), "可乐");
		shadowOf(retail).receiveResult(shadowOf(retail).getNextStartedActivityForResult().intent, shadowOf(stock).getResultCode(), shadowOf(stock).getResultIntent());
		// Runs the tasks posted to the main looper so the sale is written before the tables are
		// queried.
		idle(0);
		// Quick retail books the sale to customer ls0000, 零售客户, with one unit per scan.
		assertEquals("[ls0000|零售客户]", rows("select t07005,t07006 from dsmc_t07 where t07033=?", user).toString());
		assertEquals("[可乐|1]", rows("select t08004,t08021 from dsmc_t08 where t08028=?", user).toString());
	}

	/** Whether a row of the list shows the text. */
	private static boolean shows(android.widget.ListView list, String text) {
		// Renders every adapter position with no recycled view and returns as soon as any row
		// contains the text. An empty adapter gives false.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (findText(list.getAdapter().getView(i, null, list), text) != null) return true;
		}
		return false;
	}

	@Test
	public void salesDetailListsTheSoldLines() {
		receive("10");
		order("3");
		managel_03_18_00 detail = fromHub("销售明细", managel_03_18_00.class);
		assertTrue(shows((android.widget.ListView) detail.findViewById(R.id.managel_03_18_00_03), "可乐"));
	}

	@Test
	public void salesDetailDateRangeSpansTheTurnOfTheYear() {
		receive("10");
		order("3");
		managel_03_18_00 detail = fromHub("销售明细", managel_03_18_00.class);
		int year = java.time.LocalDate.now().getYear();
		type(detail, R.id.managel_03_18_00_01, (year - 1) + "-12-31");
		type(detail, R.id.managel_03_18_00_02, (year + 1) + "-01-01");
		click(detail, R.id.managel_03_18_00_Search);
		assertTrue(shows((android.widget.ListView) detail.findViewById(R.id.managel_03_18_00_03), "可乐"));
	}

	@Test
	public void orderRecordsListTheOrder() {
		receive("10");
		order("3");
		managel_03_08_00 records = fromHub("订单记录", managel_03_08_00.class);
		assertTrue(shows((android.widget.ListView) records.findViewById(R.id.managel_03_08_00_07), "张三超市"));
	}

	@Test
	public void orderRecordsSearchOfASpaceShowsTheEmptyList() {
		managel_03_08_00 records = fromHub("订单记录", managel_03_08_00.class);
		type(records, R.id.managel_03_08_00_KeyWord, " ");
		click(records, R.id.managel_03_08_00_00);
		// A keyword of a single space must match no order, leave the adapter empty, and show the
		// empty-list view.
		assertEquals(0, ((android.widget.ListView) records.findViewById(R.id.managel_03_08_00_07)).getAdapter().getCount());
		assertTrue(records.findViewById(R.id.managel_03_08_00_null).isShown());
	}

	@Test
	public void approvedStocktakeSetsTheCountedStock() {
		receive("10");
		managel_03_01_01 stocktake = fromHub("盘点", managel_03_01_01.class);
		click(stocktake, R.id.managel_03_01_01_08);
		tapRow((android.widget.ListView) stocktake.findViewById(R.id.managel_03_01_01_WarehouseInfo_ListView), "主仓库");
		click(stocktake, R.id.managel_03_01_01_Modify);
		confirm(); // 确定新增该单据吗？ snapshots the warehouse's stock rows
		// The product row comes from the stock snapshot the confirmation just took, and tapping it
		// opens the counted-quantity field.
		tapRow((android.widget.ListView) stocktake.findViewById(R.id.managel_03_01_01_Detail_ListView), "可乐");
		type(stocktake, R.id.managel_03_01_01_NewRecord_20, "8");
		click(stocktake, R.id.managel_03_01_01_NewRecord_Submit);
		confirm(); // 确定修改该记录吗？
		submitAndApprove(stocktake, R.id.managel_03_01_01_Submit, R.id.managel_03_01_01_Examine);
		assertEquals("[审核通过]", rows("select t11002 from dsmc_t11 where t11016=?", user).toString());
		// After approval the counted 8 replaces both stock columns, even though 10 were received.
		assertEquals("[8|8]", stock());
	}

	@Test
	public void stocktakeWarehouseSearchNarrowsThePicker() {
		// A second warehouse gives the search something to exclude, so keyword 分 must leave 1 of
		// the 2.
		warehouse("分仓库");
		managel_03_01_01 stocktake = fromHub("盘点", managel_03_01_01.class);
		type(stocktake, R.id.managel_03_01_01_WarehouseInfo_KeyWord, "分");
		click(stocktake, R.id.managel_03_01_01_WarehouseInfo_Search);
		android.widget.ListView warehouses = (android.widget.ListView) stocktake.findViewById(R.id.managel_03_01_01_WarehouseInfo_ListView);
		assertEquals(1, warehouses.getAdapter().getCount());
		assertTrue(shows(warehouses, "分仓库"));
	}

	@Test
	public void overviewChartsTheApprovedSales() {
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		// The overview is opened before any sale to check its empty state. Calling screen() after
		// the sale opens a new instance that reads the new data.
		click(hub, R.id.ty_manage_menu02); // 概览
		managel_02_00 empty = next(hub, managel_02_00.class);
		assertTrue(empty.findViewById(R.id.manage_02_00_NullData).isShown());
		receive("10");
		order("3");
		managel_02_00 overview = screen(managel_02_00.class);
		assertFalse(overview.findViewById(R.id.manage_02_00_NullData).isShown());
		assertTrue(overview.findViewById(R.id.chart1).isShown());
	}

	@Test
	public void stockStatisticsDateRangeSpansTheTurnOfTheYear() {
		receive("10");
		order("3");
		int year = java.time.LocalDate.now().getYear();
		// Statistics_00 is called on the data layer directly with the year-spanning range, and its
		// first element is the sold amount.
		String[] statistics = new com.lantaza.dsm.dsmst.datasever.Data_03_20(RuntimeEnvironment.getApplication()).Statistics_00((year - 1) + "-12-31", (year + 1) + "-01-01", user);
		assertEquals("108.0", statistics[0]); // 3 sold at 36
	}

	@Test
	public void stockSearchFindsANameWithASpaceAsTyped() {
		receive("10");
		// A 21-element row filled with "null" except the code, new name, spec, the flag at 19 and
		// the user at 20, passed to the product update, which also renames the stock rows.
		String[] t02 = new String[21];
		java.util.Arrays.fill(t02, "null");
		t02[0] = code;
		t02[1] = "可乐 330ml"; // renamed in the product editor, which renames the stock rows too
		t02[2] = "箱_箱_36_24_40";
		t02[19] = "true";
		t02[20] = user;
		new com.lantaza.dsm.dsmst.datasever.Data_03_49(RuntimeEnvironment.getApplication()).t02_03_00(t02);
		managel_03_20_00 stock = fromHub("库存查询", managel_03_20_00.class);
		// The name is searched exactly as typed, including its space.
		type(stock, R.id.manage_03_20_00_00, "可乐 330ml");
		click(stock, R.id.manage_03_20_00_Search);
		assertTrue(shows((android.widget.ListView) stock.findViewById(R.id.manage_03_20_00_03), "可乐 330ml"));
	}
}
