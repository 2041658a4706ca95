/*
 * Robolectric tests of the purchase bill manage_03_03_01. A bill is created by picking a supplier
 * and the spec; its single row gets quantity, price, warehouse and position and is saved. Then it
 * is submitted and approved, and stock, unit cost, payment and the supplier's last price are
 * checked. supplierAndProducts must run first in each test because it sets the start, data and
 * supplier fields that purchase and approve read.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.StockTestData.pick;
import static com.lantaza.dsm.reception.StockTestData.tapRow;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyCustomers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the purchase bill 采购单; its approval brings the rows into stock at their warehouse and position; payment; last prices. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_03_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Set by supplierAndProducts at the start of each test.
	 */
	private Intent start;
	private StockTestData data;
	private String supplier;

	/** A new purchase from 水厂 of the spec, its row edited as typed: 10 盒 at the given price into 总仓 A1. */
	private manage_03_03_01 purchase(String price) throws Exception {
		// purchase counts the answers seen so far, so its waits stay correct when a second
		// purchase follows an approved one in the same test.
		int loads = (int) stub.server.received.stream().filter(r -> r.endsWith("t05_04_03")).count();
		manage_03_03_01 bill = Robolectric.buildActivity(manage_03_03_01.class, start).setup().get();
		// The supplier choice comes back under the NewRecordArray extra, named here.
		pick(bill, R.id.manage_03_03_01_16, "NewRecordArray", new String[] {supplier, "水厂"});
		pick(bill, R.id.manage_03_03_01_AddProduct, data.spec);
		confirm();
		// Adding the spec creates and loads the bill, which is one more answer.
		data.awaitAnswered("t05_04_03", loads + 1);
		ListView rows = (ListView) bill.findViewById(R.id.manage_03_03_01_Detail_ListView);
		tapRow(rows.getAdapter().getView(0, null, rows), "矿泉水");
		((EditText) bill.findViewById(R.id.manage_03_03_01_NewRecord_07)).setText("10");
		((EditText) bill.findViewById(R.id.manage_03_03_01_NewRecord_04)).setText(price);
		pick(bill, R.id.manage_03_03_01_NewRecord_18, new String[] {data.main, "总仓"});
		pick(bill, R.id.manage_03_03_01_NewRecord_17, new String[] {data.shelfA, "A1"});
		bill.findViewById(R.id.manage_03_03_01_NewRecord_Submit).performClick();
		confirm();
		// Saving the row brings a second answer.
		data.awaitAnswered("t05_04_03", loads + 2);
		return bill;
	}

	private void approve(manage_03_03_01 bill) {
		data.press(bill, "t05_04_03", R.id.manage_03_03_01_submit, R.id.manage_03_03_01_examine);
	}

	private void supplierAndProducts() throws Exception {
		start = stub.companyUser(manage_03_03_01.class, StubServerRule.allFlags());
		data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		// The supplier is a C01 company customer of type 供应商; its returned id is what the picker
		// hands back.
		supplier = stub.server.family(CompanyCustomers.class).add("C01", "水厂", "13800000000", "供应商", "null");
	}

	@Test
	public void approvedPurchaseRaisesTheStockAtItsPositionAndIsPaid() throws Exception {
		supplierAndProducts();
		manage_03_03_01 bill = purchase("6");
		approve(bill);
		assertEquals("已审核", data.first("SELECT t05002 FROM t05"));
		// The 10 盒 become the middle quantity of the new stock in 总仓.
		assertEquals("0_10_0", data.at(data.main));
		// 10 盒 at 6 a 盒: 1 a 瓶
		assertEquals(data.shelfA + "|1.0", String.join("|", stub.server.row("SELECT t04016, t04004 FROM t04")));

		// The payment of 45 is stored as 45.0 in t05013, and its reload is the fifth t05_04_03
		// answer of this test.
		bill.findViewById(R.id.manage_03_03_01_13).performClick();
		((EditText) bill.findViewById(R.id.manage_03_03_01_payment_value)).setText("45");
		bill.findViewById(R.id.manage_03_03_01_payment_submit).performClick();
		confirm();
		data.awaitAnswered("t05_04_03", 5);
		assertEquals("45.0", data.first("SELECT t05013 FROM t05"));
	}

	@Test
	public void rowIsNotSavedWithoutAWarehouse() throws Exception {
		supplierAndProducts();
		manage_03_03_01 bill = Robolectric.buildActivity(manage_03_03_01.class, start).setup().get();
		pick(bill, R.id.manage_03_03_01_16, "NewRecordArray", new String[] {supplier, "水厂"});
		pick(bill, R.id.manage_03_03_01_AddProduct, data.spec);
		confirm();
		data.awaitAnswered("t05_04_03", 1);
		ListView rows = (ListView) bill.findViewById(R.id.manage_03_03_01_Detail_ListView);
		tapRow(rows.getAdapter().getView(0, null, rows), "矿泉水");
		((EditText) bill.findViewById(R.id.manage_03_03_01_NewRecord_07)).setText("10");
		bill.findViewById(R.id.manage_03_03_01_NewRecord_Submit).performClick();
		// With no warehouse chosen, the row save is refused with a toast, so no answer is awaited.
		assertEquals("提示: 请选择仓库", toast());
	}

	@Test
	public void rowOffersTheSuppliersLastApprovedPrice() throws Exception {
		supplierAndProducts();
		// The first purchase is approved at 5.5 and the second is left unapproved at 6. The
		// last-price button is expected to fill in 5.5, not the 6 just typed.
		approve(purchase("5.5"));
		manage_03_03_01 next = purchase("6");
		next.findViewById(R.id.manage_03_03_01_NewRecord_04Last).performClick();
		assertEquals("5.5", ((EditText) next.findViewById(R.id.manage_03_03_01_NewRecord_04)).getText().toString());
	}
}
