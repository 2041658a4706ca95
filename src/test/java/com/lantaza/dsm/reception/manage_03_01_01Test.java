/*
 * Robolectric tests of the stocktake bill manage_03_01_01 against the stub server, with
 * StockTestData seeding warehouses, shelves and stock. Picking a warehouse and pressing modify
 * creates the bill with rows for that warehouse's stock. A row's count is then saved, the bill
 * submitted and approved, and the stored quantities compared. Screen updates are awaited by
 * counting t11_04_03 answers, which add up over the whole test, so each expected count includes
 * every earlier load.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.StockTestData.pick;
import static com.lantaza.dsm.reception.StockTestData.tapRow;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the stocktake 盘点单 of a warehouse; its approval sets the stock to the count. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_01_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void approvedStocktakeSetsTheStockToTheCountAndItsUndoingPutsItBack() throws Exception {
		Intent start = stub.companyUser(manage_03_01_01.class, StubServerRule.allFlags());
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		// Stock in 总仓 on shelf A that quantities() reports as 0_5_2. The branch stock checks that
		// a count in one warehouse leaves another alone.
		String key = data.stock(data.main, data.shelfA, 0, 5, 2);
		String other = data.stock(data.branch, data.shelfB, 0, 1, 0);
		manage_03_01_01 bill = Robolectric.buildActivity(manage_03_01_01.class, start).setup().get();
		pick(bill, R.id.manage_03_01_01_14, new String[] {data.main, "总仓"});
		bill.findViewById(R.id.manage_03_01_01_modify).performClick();
		confirm();
		data.awaitAnswered("t11_04_03", 1);
		// Only the main warehouse's single stock row went into t12.
		assertEquals("1", data.first("SELECT COUNT(*) FROM t12"));

		android.widget.ListView rows = (android.widget.ListView) bill.findViewById(R.id.manage_03_01_01_ListView);
		tapRow(rows.getAdapter().getView(0, null, rows), "矿泉水");
		((EditText) bill.findViewById(R.id.manage_03_01_01_NewRecord_07)).setText("4");
		bill.findViewById(R.id.manage_03_01_01_NewRecord_Submit).performClick();
		confirm();
		// Saving the row brings a second answer.
		data.awaitAnswered("t11_04_03", 2);
		data.press(bill, "t11_04_03", R.id.manage_03_01_01_submit, R.id.manage_03_01_01_examine);

		// After submit and approve, the branch stock is unchanged at 0_1_0.
		assertEquals("已审核", data.first("SELECT t11002 FROM t11"));
		assertEquals("0_4_2", data.quantities(key));
		assertEquals("0_1_0", data.quantities(other));

		// undoing the approval puts back the stock the count replaced
		data.press(bill, "t11_04_03", R.id.manage_03_01_01_rexamine);
		// Status and quantity are checked in one string. Re-examining restores 0_5_2, the stock
		// before the count, and sets 重新审核.
		assertEquals("重新审核|0_5_2", data.first("SELECT t11002 FROM t11") + "|" + data.quantities(key));
	}

	@Test
	public void stocktakeThatDidNotLoadRefusesItsPositionPickerAndARowDeletedMakesItsListReload() throws Exception {
		// a bill deleted meanwhile: its load answers 无数据
		Intent start = stub.companyUser(manage_03_01_01.class, StubServerRule.allFlags());
		// No t11 row exists for MaterialId 1, so the load finds nothing.
		manage_03_01_01 gone = Robolectric.buildActivity(manage_03_01_01.class, new Intent(start).putExtra("MaterialId", "1")).setup().get();
		// received records what the stub was sent; the click waits until the load request has gone
		// out.
		StubServerRule.await(() -> stub.server.received.contains("dsmc:t11_04_03"));
		gone.findViewById(R.id.manage_03_01_01_15).performClick();
		assertEquals("系统提示: 非编辑状态", StubServerRule.toast());

		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		data.stock(data.main, data.shelfA, 0, 5, 2);
		data.stock(data.main, data.shelfB, 0, 1, 0);
		manage_03_01_01 bill = Robolectric.buildActivity(manage_03_01_01.class, start).setup().get();
		pick(bill, R.id.manage_03_01_01_14, new String[] {data.main, "总仓"});
		bill.findViewById(R.id.manage_03_01_01_modify).performClick();
		confirm();
		// The count is 2 here, not 1, because the earlier load of the missing bill also counted.
		data.awaitAnswered("t11_04_03", 2);
		// the bill opened again from its list
		bill = Robolectric.buildActivity(manage_03_01_01.class, new Intent(start).putExtra("MaterialId", data.first("SELECT t11000 FROM t11"))).setup().get();
		data.awaitAnswered("t11_04_03", 3);
		android.widget.ListView rows = (android.widget.ListView) bill.findViewById(R.id.manage_03_01_01_ListView);
		tapRow(rows.getAdapter().getView(0, null, rows), "矿泉水");
		bill.findViewById(R.id.manage_03_01_01_NewRecord_Delete).performClick();
		confirm();
		data.awaitAnswered("t11_04_03", 4);
		// One of the two rows (shelf A and shelf B) remains after the deletion, which brings a
		// fourth answer.
		assertEquals("1", data.first("SELECT COUNT(*) FROM t12"));
		bill.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		// Back after the deletion is expected to set result code 5.
		assertEquals(5, org.robolectric.Shadows.shadowOf(bill).getResultCode());
	}
}
