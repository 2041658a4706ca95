/*
 * Drives the product list and its editor under Robolectric against the stub server. Each test
 * seeds categories, brands and products into the stub server and opens the list as a company user
 * with every flag. It then clicks through the screens and checks both what they show and the rows
 * the server stores. One test takes a product through add, approve, edit and delete. The other
 * checks the keyword search and the chips that narrow the list.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.reception.MasterDataSteps.awaitTexts;
import static com.lantaza.dsm.reception.MasterDataSteps.back;
import static com.lantaza.dsm.reception.MasterDataSteps.clickAndConfirm;
import static com.lantaza.dsm.reception.MasterDataSteps.confirmAndAwait;
import static com.lantaza.dsm.reception.MasterDataSteps.open;
import static com.lantaza.dsm.reception.MasterDataSteps.returnResult;
import static com.lantaza.dsm.reception.MasterDataSteps.started;
import static com.lantaza.dsm.reception.MasterDataSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyProducts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Products 商品信息: the list manage_03_49_00 and the editor manage_03_49_01. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_49_00Test {
	/**
	 * JUnit builds a new test instance, and with it a new rule, for every test method. The
	 * COUNT(*) checks at the end assume each test sees only the rows it seeds.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	private manage_03_49_00 openList() throws Exception {
		return open(manage_03_49_00.class, stub.companyUser(manage_03_49_00.class, StubServerRule.allFlags()));
	}

	/**
	 * Clicks the field to show its picker list, waits until a row whose cell reads name appears,
	 * and clicks that row's row view. Only the first match is taken, so the name must be unique in
	 * the picker. manage_03_49_01Test uses this too.
	 */
	static void pick(manage_03_49_01 editor, int field, int listView, int row, int cell, String name) {
		editor.findViewById(field).performClick();
		awaitTexts((ListView) editor.findViewById(listView), cell, name).get(0).findViewById(row).performClick();
	}

	/** Opens a product from the list once the editor shows it; answers the editor. */
	private static manage_03_49_01 openRow(manage_03_49_00 list, View row, String name) {
		// The editor is started by clicking the row's id view, not the row itself.
		manage_03_49_01 editor = open(manage_03_49_01.class, started(list, row.findViewById(R.id.manage_03_49_00_mode_id), manage_03_49_01.class));
		// Waiting until the name field shows the product proves the record has loaded before
		// callers use buttons that depend on it.
		await(() -> name.contentEquals(((EditText) editor.findViewById(R.id.manage_03_49_01_01)).getText()));
		return editor;
	}

	@Test
	public void productIsAddedApprovedEditedAndDeleted() throws Exception {
		// The returned id is what the product row stores in t02008 and t02009, as the assertion
		// after approval checks.
		String drinks = CompanyNames.add(stub.server, "t15", "C01", "饮料");
		String brand = CompanyNames.add(stub.server, "t14", "C01", "甲牌");
		// A product that already exists, so the new one comes second in the list; shown.get(1)
		// below relies on this order.
		CompanyProducts.addProduct(stub.server, "C01", "橙汁", drinks, brand);
		manage_03_49_00 list = openList();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_49_00_04);
		awaitTexts(rows, R.id.manage_03_49_00_mode_01, "橙汁");

		// The add button opens an empty editor.
		manage_03_49_01 editor = open(manage_03_49_01.class, started(list, list.findViewById(R.id.manage_03_49_00_add), manage_03_49_01.class));
		((EditText) editor.findViewById(R.id.manage_03_49_01_01)).setText("矿泉水");
		pick(editor, R.id.manage_03_49_01_14, R.id.manage_03_49_01_CategoryInfo_ListView, R.id.manage_03_49_01_mode_CategoryInfo_id,
				R.id.manage_03_49_01_mode_CategoryInfo_00, "饮料");
		pick(editor, R.id.manage_03_49_01_15, R.id.manage_03_49_01_BrandInfo_ListView, R.id.manage_03_49_01_mode_BrandInfo_id,
				R.id.manage_03_49_01_mode_BrandInfo_00, "甲牌");
		((EditText) editor.findViewById(R.id.manage_03_49_01_03)).setText("180");
		((EditText) editor.findViewById(R.id.manage_03_49_01_05)).setText("6901234567892");
		// The Examine button is awaited as enabled only after the product has been saved, so
		// approving cannot start before the add succeeds.
		confirmAndAwait(editor.findViewById(R.id.manage_03_49_01_submit), "新增产品成功");
		await(() -> editor.findViewById(R.id.manage_03_49_01_Examine).isEnabled());
		clickAndConfirm(editor.findViewById(R.id.manage_03_49_01_Examine));
		// The button's label turns to 反审核 once approval has succeeded.
		await(() -> "反审核".contentEquals(((TextView) editor.findViewById(R.id.manage_03_49_01_Examine)).getText()));
		// The expected values are the name, 180, the barcode, the category id, the brand id, and
		// "true" in t02012 after approval.
		assertArrayEquals(new String[] {"矿泉水", "180", "6901234567892", drinks, brand, "true"},
				stub.server.row("SELECT t02001, t02003, t02005, t02008, t02009, t02012 FROM t02 WHERE t02001='矿泉水' AND t02013='C01'"));
		back(editor, list);

		List<View> shown = awaitTexts(rows, R.id.manage_03_49_00_mode_01, "橙汁", "矿泉水");
		// The list's mode_12 cell shows 已审核 for the approved product.
		assertEquals("已审核", text(shown.get(1), R.id.manage_03_49_00_mode_12));
		manage_03_49_01 edit = openRow(list, shown.get(1), "矿泉水");
		assertEquals("饮料", ((TextView) edit.findViewById(R.id.manage_03_49_01_14)).getText().toString());
		// On an approved product this click unapproves it. Submit is only awaited as enabled after
		// that, so edits need the product unapproved first.
		clickAndConfirm(edit.findViewById(R.id.manage_03_49_01_Examine));
		await(() -> edit.findViewById(R.id.manage_03_49_01_submit).isEnabled());
		((EditText) edit.findViewById(R.id.manage_03_49_01_01)).setText("天然矿泉水");
		confirmAndAwait(edit.findViewById(R.id.manage_03_49_01_submit), "修改产品成功");
		back(edit, list);

		shown = awaitTexts(rows, R.id.manage_03_49_00_mode_01, "橙汁", "天然矿泉水");
		// After the edit the list shows the product as 未审核, since it was unapproved before saving.
		assertEquals("未审核", text(shown.get(1), R.id.manage_03_49_00_mode_12));
		manage_03_49_01 delete = openRow(list, shown.get(1), "天然矿泉水");
		confirmAndAwait(delete.findViewById(R.id.manage_03_49_01_delete), "删除产品成功");
		// Deleting finishes the editor with a result, and returnResult hands that result to the
		// list, where saving used back instead.
		returnResult(delete, list);
		awaitTexts(rows, R.id.manage_03_49_00_mode_01, "橙汁");
		// Only the seeded 橙汁 is left.
		assertEquals("1", stub.server.row("SELECT COUNT(*) FROM t02")[0]);
	}

	@Test
	public void listFiltersByKeywordCategoryAndBrand() throws Exception {
		String drinks = CompanyNames.add(stub.server, "t15", "C01", "饮料");
		String snacks = CompanyNames.add(stub.server, "t15", "C01", "零食");
		String first = CompanyNames.add(stub.server, "t14", "C01", "甲牌");
		String second = CompanyNames.add(stub.server, "t14", "C01", "乙牌");
		String water = CompanyProducts.addProduct(stub.server, "C01", "矿泉水", drinks, first);
		// The barcode is written straight into t02005, using the t02000 key that addProduct
		// returned, so that the keyword search can match it.
		stub.server.sql("UPDATE t02 SET t02005='6901234567892' WHERE t02000=?", Long.parseLong(water));
		CompanyProducts.addProduct(stub.server, "C01", "薯片", snacks, second);
		CompanyProducts.addProduct(stub.server, "C01", "可乐", drinks, second);
		manage_03_49_00 list = openList();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_49_00_04);
		awaitTexts(rows, R.id.manage_03_49_00_mode_01, "矿泉水", "薯片", "可乐");

		EditText keyWord = (EditText) list.findViewById(R.id.manage_03_49_00_00);
		keyWord.setText("6901234567892"); // a scanned barcode
		// The search button applies the keyword; only 矿泉水 carries that barcode.
		list.findViewById(R.id.manage_03_49_00_chaxun).performClick();
		awaitTexts(rows, R.id.manage_03_49_00_mode_01, "矿泉水");
		// Clearing the keyword lets the chip filters below see all three products again.
		keyWord.setText("");

		// every chip starts chosen; tapping one leaves it out
		View chips = list.findViewById(R.id.manage_03_49_00_ScreenMain);
		// Waits for one chip from the category group and one from the brand group, so both groups
		// have loaded before anything is tapped.
		await(() -> findText(chips, "零食") != null && findText(chips, "甲牌") != null);
		// Leaving out 零食 drops 薯片. Leaving out 甲牌 next drops 矿泉水, so only 可乐 (饮料, 乙牌) is left.
		findText(chips, "零食").performClick();
		awaitTexts(rows, R.id.manage_03_49_00_mode_01, "矿泉水", "可乐");
		findText(chips, "甲牌").performClick();
		awaitTexts(rows, R.id.manage_03_49_00_mode_01, "可乐");
	}
}
