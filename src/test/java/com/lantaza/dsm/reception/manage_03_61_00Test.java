/*
 * Covers product specs: setup adds a category, a brand and two products, and the tests reach the
 * spec list either through the product editor or by starting it directly with the product id
 * extra. Specs are added and edited with up to three units and their factors and prices, then read
 * back from the list rows and from t32. Started with CallModule 采购单, the same list becomes a
 * multi-select picker across every product's specs, returning the ids joined in click order. Other
 * tests cover reuse of a row view and the editor's required-field checks, in order.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.MasterDataSteps.awaitTexts;
import static com.lantaza.dsm.reception.MasterDataSteps.back;
import static com.lantaza.dsm.reception.MasterDataSteps.confirmAndAwait;
import static com.lantaza.dsm.reception.MasterDataSteps.open;
import static com.lantaza.dsm.reception.MasterDataSteps.started;
import static com.lantaza.dsm.reception.MasterDataSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyProducts;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Specs / SKUs 规格型号: the list manage_03_61_00 (also the purchase order's picker) and the editor manage_03_61_01. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_61_00Test {
	@Rule public StubServerRule stub = new StubServerRule();
	private String water, juice;

	@Before
	public void products() throws Exception {
		// t15 and t14 rows are added by name; the returned ids become the category and brand of
		// both products.
		String drinks = CompanyNames.add(stub.server, "t15", "C01", "饮料");
		String brand = CompanyNames.add(stub.server, "t14", "C01", "甲牌");
		water = CompanyProducts.addProduct(stub.server, "C01", "矿泉水", drinks, brand);
		juice = CompanyProducts.addProduct(stub.server, "C01", "橙汁", drinks, brand);
	}

	/** The spec list as the product editor's 规格型号 opens it for the product. */
	private manage_03_61_00 specsOfWater() throws Exception {
		manage_03_49_00 list = open(manage_03_49_00.class, stub.companyUser(manage_03_49_00.class, StubServerRule.allFlags()));
		// Products are listed in insertion order, so the first row is 矿泉水.
		View row = awaitTexts((ListView) list.findViewById(R.id.manage_03_49_00_04), R.id.manage_03_49_00_mode_01, "矿泉水", "橙汁").get(0);
		manage_03_49_01 product = open(manage_03_49_01.class, started(list, row.findViewById(R.id.manage_03_49_00_mode_id), manage_03_49_01.class));
		await(() -> "矿泉水".contentEquals(((EditText) product.findViewById(R.id.manage_03_49_01_01)).getText()));
		// The product editor opens the spec list with the product id in manage_03_61_01_02, which
		// limits the list to that product.
		Intent specs = started(product, product.findViewById(R.id.manage_03_49_01_Specifs), manage_03_61_00.class);
		assertEquals(water, specs.getStringExtra("manage_03_61_01_02"));
		return open(manage_03_61_00.class, specs);
	}

	/**
	 * Opens the unit chooser for one of the three unit fields and clicks by position: 瓶 is row 0,
	 * 箱 row 1 and any other name row 2, which relies on the three units being added in that order.
	 */
	private static void unit(manage_03_61_01 editor, int field, String name) {
		editor.findViewById(field).performClick();
		awaitTexts((ListView) editor.findViewById(R.id.manage_03_61_01_UnitList_ListView), R.id.manage_03_61_01_mode_unitlist_01, "瓶", "箱", "托")
				.get(name.equals("瓶") ? 0 : name.equals("箱") ? 1 : 2).performClick();
	}

	/**
	 * Pairs fields and values by index; values must have at least as many entries as fields.
	 */
	private static void type(manage_03_61_01 editor, int[] fields, String... values) {
		for (int i = 0; i < fields.length; i++) ((EditText) editor.findViewById(fields[i])).setText(values[i]);
	}

	@Test
	public void specsWithThreeUnitTiersAreAddedEditedAndPickedForAPurchase() throws Exception {
		for (String name : new String[] {"瓶", "箱", "托"}) CompanyNames.add(stub.server, "t13", "C01", name);
		// A spec for the other product appears in the purchase picker but not in the water list.
		CompanyProducts.addSpec(stub.server, "C01", juice, "1L");
		manage_03_61_00 specs = specsOfWater();
		ListView rows = (ListView) specs.findViewById(R.id.manage_03_61_00_ListView);
		int[] prices = {R.id.manage_03_61_01_08, R.id.manage_03_61_01_09, R.id.manage_03_61_01_10, R.id.manage_03_61_01_11,
				R.id.manage_03_61_01_12, R.id.manage_03_61_01_13, R.id.manage_03_61_01_14, R.id.manage_03_61_01_15, R.id.manage_03_61_01_16};
		for (String name : new String[] {"500ml", "1.5L"}) {
			manage_03_61_01 editor = open(manage_03_61_01.class, started(specs, specs.findViewById(R.id.manage_03_61_00_add), manage_03_61_01.class));
			((EditText) editor.findViewById(R.id.manage_03_61_01_01)).setText(name);
			unit(editor, R.id.manage_03_61_01_18, "瓶");
			unit(editor, R.id.manage_03_61_01_19, "箱");
			unit(editor, R.id.manage_03_61_01_20, "托");
			// Factor 24 goes to field 04, 50 to field 06 and 10 to field 37; they are stored in
			// t32004, t32006 and t32018.
			type(editor, new int[] {R.id.manage_03_61_01_04, R.id.manage_03_61_01_06, R.id.manage_03_61_01_37}, "24", "50", "10");
			// The nine prices in fields 08 to 16 are stored in t32008 to t32016 in the same order.
			type(editor, prices, "2", "45", "2200", "1.2", "28", "1400", "3", "60", "3000");
			confirmAndAwait(editor.findViewById(R.id.manage_03_61_01_Submit), "新增成功");
			// Returns from the editor to the spec list so the next pass and the checks below use
			// the refreshed list.
			back(editor, specs);
		}
		List<View> shown = awaitTexts(rows, R.id.manage_03_61_00_mode_01, "500ml", "1.5L");
		// The list row shows the second-tier price 45 next to its unit 箱.
		assertEquals("45", text(shown.get(0), R.id.manage_03_61_00_mode_09));
		assertEquals("箱", text(shown.get(0), R.id.manage_03_61_00_mode_19));
		assertArrayEquals(new String[] {water, "24", "50", "2", "45", "2200", "1.2", "28", "1400", "3", "60", "3000", "10"},
				stub.server.row("SELECT t32002, t32004, t32006, t32008, t32009, t32010, t32011, t32012, t32013, t32014, t32015, t32016, t32018"
						+ " FROM t32 WHERE t32001='500ml'"));

		manage_03_61_01 edit = open(manage_03_61_01.class, started(specs, shown.get(1), manage_03_61_01.class));
		EditText sale = (EditText) edit.findViewById(R.id.manage_03_61_01_08);
		// The sale price loads asynchronously, so it is changed only after it shows the saved
		// value 2.
		await(() -> "2".contentEquals(sale.getText()));
		sale.setText("2.5");
		confirmAndAwait(edit.findViewById(R.id.manage_03_61_01_Submit), "修改成功");
		back(edit, specs);
		// After the edit the list shows 2 for 500ml and 2.5 for 1.5L.
		awaitTexts(rows, R.id.manage_03_61_00_mode_08, "2", "2.5");

		// the purchase order's picker: every product's specs, picked in order
		Intent purchase = stub.companyUser(manage_03_61_00.class, StubServerRule.allFlags()).putExtra("CallModule", "采购单").putExtra("TeachingModeId", 0);
		manage_03_61_00 picker = open(manage_03_61_00.class, purchase);
		// The picker lists every product's specs: 1L of the other product first, then the two
		// water specs.
		List<View> all = awaitTexts((ListView) picker.findViewById(R.id.manage_03_61_00_ListView), R.id.manage_03_61_00_mode_01, "1L", "500ml", "1.5L");
		// Rows are clicked out of list order to show the result follows click order: 1.5L, then
		// 1L.
		all.get(2).performClick();
		all.get(0).performClick();
		picker.findViewById(R.id.manage_03_61_00_ReturnData).performClick();
		// Code 33 with the picked spec ids joined by | in RecordString is what the purchase order
		// receives.
		assertEquals(33, shadowOf(picker).getResultCode());
		String[] ids = {stub.server.row("SELECT t32000 FROM t32 WHERE t32001='1.5L'")[0], stub.server.row("SELECT t32000 FROM t32 WHERE t32001='1L'")[0]};
		assertEquals(String.join("|", ids), shadowOf(picker).getResultIntent().getStringExtra("RecordString"));
	}

	@Test
	public void aRowViewReusedFromASpecWithoutAPriceShowsTheNextSpecsPrice() throws Exception {
		String bottle = CompanyNames.add(stub.server, "t13", "C01", "瓶");
		// 500ml gets the last value "0" and 1.5L gets "2", which the row reads back as price 2.
		CompanyProducts.addSpec(stub.server, "C01", water, "500ml", bottle, "null", "null", "null", "null", "0");
		CompanyProducts.addSpec(stub.server, "C01", water, "1.5L", bottle, "null", "null", "null", "null", "2");
		manage_03_61_00 specs = open(manage_03_61_00.class, stub.companyUser(manage_03_61_00.class, StubServerRule.allFlags())
				.putExtra("manage_03_61_01_02", water).putExtra("TeachingModeId", 0));
		ListView rows = (ListView) specs.findViewById(R.id.manage_03_61_00_ListView);
		awaitTexts(rows, R.id.manage_03_61_00_mode_01, "500ml", "1.5L");
		// the list scrolls: the first row's view is handed back for the second spec
		View row = rows.getAdapter().getView(1, rows.getAdapter().getView(0, null, rows), rows);
		// A fixed 1000px width with unspecified height gives the row a real layout, so widths can
		// be checked.
		row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		assertEquals("2", text(row, R.id.manage_03_61_00_mode_08));
		// Nonzero widths show that the price views are shown again for the second spec instead of
		// keeping the first spec's hidden state.
		assertTrue(row.findViewById(R.id.manage_03_61_00_mode_08).getMeasuredWidth() > 0);
		assertTrue(row.findViewById(R.id.manage_03_61_00_mode_18).getMeasuredWidth() > 0);
	}

	@Test
	public void specNeedsItsSmallUnitAndTheFactorOfEachFurtherUnit() throws Exception {
		for (String name : new String[] {"瓶", "箱", "托"}) CompanyNames.add(stub.server, "t13", "C01", name);
		manage_03_61_01 editor = open(manage_03_61_01.class,
				stub.companyUser(manage_03_61_01.class, StubServerRule.allFlags()).putExtra("manage_03_61_01_02", water));
		View submit = editor.findViewById(R.id.manage_03_61_01_Submit);
		((EditText) editor.findViewById(R.id.manage_03_61_01_01)).setText("500ml");
		// Each submit is checked against its toast at once, with no await, because validation runs
		// before any request.
		submit.performClick();
		assertEquals("提示: 一级单位不能为空", toast());
		unit(editor, R.id.manage_03_61_01_18, "瓶");
		unit(editor, R.id.manage_03_61_01_19, "箱");
		submit.performClick();
		// With a second unit but no factor, the second-factor check fires next.
		assertEquals("提示: 二级换算数量不能为空", toast());
		((EditText) editor.findViewById(R.id.manage_03_61_01_04)).setText("24");
		unit(editor, R.id.manage_03_61_01_20, "托");
		submit.performClick();
		// The third unit without its factor is refused the same way.
		assertEquals("提示: 三级换算数量不能为空", toast());
		// None of the refused submits wrote a t32 row.
		assertEquals("0", stub.server.row("SELECT COUNT(*) FROM t32")[0]);
	}
}
