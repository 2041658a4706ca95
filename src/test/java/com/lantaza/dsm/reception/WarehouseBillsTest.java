/*
 * Drives the stock request, return and loss bill editors under Robolectric against the stub
 * server, from picking warehouses and stock through the workflow buttons to the resulting stock.
 * open builds the screen and a StockTestData bound to that user's id, so it must run before any
 * helper that reads data; key holds the stock line the test later inspects. Each save is confirmed
 * and then awaited with awaitAnswered on t09_04_03 and a running count of 1, 2, 3. Results are
 * read back with SQL on t09, t10, t04 and t11, and as StockTestData quantity strings such as
 * 0_5_2.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.StockTestData.pick;
import static com.lantaza.dsm.reception.StockTestData.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyStock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs: the stock request 要货单, the return to warehouse 退仓单 and the loss 报损单, each from picked stock to its approval. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseBillsTest {
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Rebuilt by every open call; read by step, submittedLoss and the assertions.
	 */
	private StockTestData data;
	/**
	 * The stock line picked into the bill, kept so later assertions can read its quantities.
	 */
	private String key;

	private <T extends Activity> T open(Class<T> screen) throws Exception {
		Intent start = stub.companyUser(screen, StubServerRule.allFlags());
		// The first UserInfo entry is handed to StockTestData together with the server.
		data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		return Robolectric.buildActivity(screen, start).setup().get();
	}

	/** Presses the workflow buttons; the bill's state after the last is the given one. */
	private void step(Activity bill, String state, int... buttons) {
		// Presses each button in the given order through data.press, then reads the state column
		// of t09's first row.
		data.press(bill, "t09_04_03", buttons);
		assertEquals(state, data.first("SELECT t09002 FROM t09"));
	}

	/** A loss bill of the given 盒 from 总仓's stock of 5 盒 and 2 箱 (key), submitted. */
	private manage_03_07_01 submittedLoss(int boxes) throws Exception {
		manage_03_07_01 bill = open(manage_03_07_01.class);
		// The stock line starts at 0_5_2; picking key_0_2_0 for a loss of 2 leaves 0_3_2 once the
		// bill is approved.
		key = data.stock(data.main, data.shelfA, 0, 5, 2);
		pick(bill, R.id.manage_03_07_01_15, new String[] {data.main, "总仓"});
		pick(bill, R.id.manage_03_07_01_AddProduct, key + "_0_" + boxes + "_0");
		// Confirms saving the new bill, and the wait holds until the first t09_04_03 answer
		// arrives.
		confirm();
		data.awaitAnswered("t09_04_03", 1);
		step(bill, "审核中", R.id.manage_03_07_01_submit);
		return bill;
	}

	@Test
	public void approvedStockRequestLoadsTheVehicle() throws Exception {
		manage_03_04_01 bill = open(manage_03_04_01.class);
		key = data.stock(data.main, data.shelfA, 0, 5, 2);
		pick(bill, R.id.manage_03_04_01_15, new String[] {data.main, "总仓"});
		pick(bill, R.id.manage_03_04_01_16, new String[] {data.van, "一号车"});
		// Picks 1 of each of the two later units, so approval turns the main stock from 0_5_2 into
		// 0_4_1 and the van holds 0_1_1.
		pick(bill, R.id.manage_03_04_01_AddProduct, key + "_0_1_1");
		confirm();
		data.awaitAnswered("t09_04_03", 1);
		step(bill, "已审核", R.id.manage_03_04_01_submit, R.id.manage_03_04_01_examine);

		assertEquals("0_4_1", data.quantities(key));
		assertEquals("0_1_1", data.at(data.van));
	}

	@Test
	public void stockRequestThatDidNotLoadRefusesItsPickers() throws Exception {
		// a bill deleted meanwhile: its load answers 无数据
		Intent start = stub.companyUser(manage_03_04_01.class, StubServerRule.allFlags()).putExtra("MaterialId", "1");
		manage_03_04_01 bill = Robolectric.buildActivity(manage_03_04_01.class, start).setup().get();
		// The picker is clicked only once the load request has reached the server; the toast is
		// then read without waiting.
		await(() -> stub.server.received.contains("dsmc:t09_04_03"));
		bill.findViewById(R.id.manage_03_04_01_15).performClick();
		assertEquals("系统提示: 非编辑状态", toast());
	}

	@Test
	public void approvedReturnPutsTheVehiclesStockOnAWarehousePosition() throws Exception {
		manage_03_05_01 bill = open(manage_03_05_01.class);
		// The van holds 4 of the first unit with no shelf, given as the string "null".
		key = data.stock(data.van, "null", 4, 0, 0);
		pick(bill, R.id.manage_03_05_01_15, new String[] {data.van, "一号车"});
		pick(bill, R.id.manage_03_05_01_16, new String[] {data.main, "总仓"});
		pick(bill, R.id.manage_03_05_01_AddProduct, key + "_4_0_0");
		confirm();
		data.awaitAnswered("t09_04_03", 1);
		// Tapping the row opens its editor, where a warehouse position (shelf A1 of 总仓) is picked
		// and saved; that save is the second answer.
		tapRow(bill, "矿泉水");
		pick(bill, R.id.manage_03_05_01_NewRecord_16, new String[] {data.shelfA, "A1", data.main, "总仓"});
		bill.findViewById(R.id.manage_03_05_01_NewRecord_Submit).performClick();
		confirm();
		data.awaitAnswered("t09_04_03", 2);
		step(bill, "已审核", R.id.manage_03_05_01_submit, R.id.manage_03_05_01_examine);

		assertEquals("0_0_0", data.quantities(key));
		// The main warehouse's t04 row must sit on shelfA with 4; the cast makes the quantity read
		// 4 rather than a decimal.
		assertEquals(data.shelfA + "|4", String.join("|", stub.server.row("SELECT t04016, CAST(t04010 AS INT) FROM t04 WHERE t04015=?", data.main)));
	}

	@Test
	public void lossTakesTheStockAndItsUndoingGivesItBack() throws Exception {
		// Loss of 2: approval leaves 0_3_2 and re-examination restores 0_5_2, with the state 重新审核.
		manage_03_07_01 bill = submittedLoss(2);
		step(bill, "已审核", R.id.manage_03_07_01_examine);
		assertEquals("0_3_2", data.quantities(key));
		step(bill, "重新审核", R.id.manage_03_07_01_rexamine);
		assertEquals("0_5_2", data.quantities(key));
	}

	@Test
	public void approvalIsRefusedWhereTheStockNoLongerHoldsTheQuantity() throws Exception {
		manage_03_07_01 bill = submittedLoss(4);
		// Taking 0,2,0 leaves 0_3_2, less than the 4 requested, so approval must be refused and
		// both the state and the stock stay as they were.
		stub.server.family(CompanyStock.class).take("C01", key, new double[] {0, 2, 0});
		bill.findViewById(R.id.manage_03_07_01_examine).performClick();
		confirm();
		await(() -> toast().equals("系统提示: 库存不足或者部分库存被锁定"));
		assertEquals("审核中|0_3_2", data.first("SELECT t09002 FROM t09") + "|" + data.quantities(key));
	}

	@Test
	public void approvalIsRefusedWhileTheWarehouseIsUnderStocktake() throws Exception {
		manage_03_07_01 bill = submittedLoss(1);
		// A t11 row in state 审核中 for the main warehouse is what the refusal below is tested
		// against; the stock stays 0_5_2.
		stub.server.sql("INSERT INTO t11 (t11002, t11009, t11013) VALUES ('审核中', ?, 'C01')", data.main);
		bill.findViewById(R.id.manage_03_07_01_examine).performClick();
		confirm();
		await(() -> toast().equals("系统提示: 仓库盘点中,禁止出入库"));
		assertEquals("审核中|0_5_2", data.first("SELECT t09002 FROM t09") + "|" + data.quantities(key));
	}

	@Test
	public void rejectedBillIsBeingMadeAgainAndCanBeDeleted() throws Exception {
		manage_03_07_01 bill = submittedLoss(1);
		// Rejection sends the bill back to 暂存, and only then is delete pressed; t09 must end empty
		// and the stock unchanged.
		step(bill, "暂存", R.id.manage_03_07_01_reject);
		bill.findViewById(R.id.manage_03_07_01_delete).performClick();
		confirm();
		await(bill::isFinishing);
		assertEquals("0|0_5_2", data.first("SELECT COUNT(*) FROM t09") + "|" + data.quantities(key));
	}

	@Test
	public void returnAndLossThatDidNotLoadRefuseTheirPickers() throws Exception {
		// bills deleted meanwhile: their loads answer 无数据
		Intent start = stub.companyUser(manage_03_05_01.class, StubServerRule.allFlags()).putExtra("MaterialId", "1");
		manage_03_05_01 back = Robolectric.buildActivity(manage_03_05_01.class, start).setup().get();
		// The loss editor reuses a copy of the return's intent with only its class changed, so
		// both carry MaterialId 1 and both load; hence the wait for two requests.
		manage_03_07_01 loss = Robolectric.buildActivity(manage_03_07_01.class, new Intent(start).setClass(back, manage_03_07_01.class)).setup().get();
		await(() -> stub.server.received.stream().filter(r -> r.equals("dsmc:t09_04_03")).count() == 2);
		back.findViewById(R.id.manage_03_05_01_AddProduct).performClick();
		assertEquals("系统提示: 非编辑状态", toast());
		loss.findViewById(R.id.manage_03_07_01_15).performClick();
		assertEquals("系统提示: 非编辑状态", toast());
	}

	@Test
	public void lossBillWithARowDeletedMakesItsListReload() throws Exception {
		manage_03_07_01 bill = open(manage_03_07_01.class);
		pick(bill, R.id.manage_03_07_01_15, new String[] {data.main, "总仓"});
		rowDeletedMakesTheListReload(bill, R.id.manage_03_07_01_AddProduct, R.id.manage_03_07_01_NewRecord_Delete);
	}

	@Test
	public void stockRequestWithARowDeletedMakesItsListReload() throws Exception {
		manage_03_04_01 bill = open(manage_03_04_01.class);
		pick(bill, R.id.manage_03_04_01_15, new String[] {data.main, "总仓"});
		pick(bill, R.id.manage_03_04_01_16, new String[] {data.van, "一号车"});
		rowDeletedMakesTheListReload(bill, R.id.manage_03_04_01_AddProduct, R.id.manage_03_04_01_NewRecord_Delete);
	}

	/** Adds two rows to the new bill, opens it again as its list does, deletes one: going back asks the list to reload (5). */
	private void rowDeletedMakesTheListReload(Activity bill, int addProduct, int delete) throws Exception {
		key = data.stock(data.main, data.shelfA, 0, 5, 2);
		String other = data.stock(data.main, "null", 0, 3, 0);
		// Two stock lines are joined by |, each picking 1 of the middle unit, so the bill has two
		// rows in t10.
		pick(bill, addProduct, key + "_0_1_0|" + other + "_0_1_0");
		confirm();
		data.awaitAnswered("t09_04_03", 1);
		// Reopens the saved bill by its t09000 id, as its list would, and the second answer is
		// that load.
		bill = Robolectric.buildActivity(bill.getClass(), new Intent(bill.getIntent()).putExtra("MaterialId", data.first("SELECT t09000 FROM t09"))).setup().get();
		data.awaitAnswered("t09_04_03", 2);
		tapRow(bill, "矿泉水");
		bill.findViewById(delete).performClick();
		confirm();
		data.awaitAnswered("t09_04_03", 3);
		// After the delete (third answer) one t10 row must remain.
		assertEquals("1", data.first("SELECT COUNT(*) FROM t10"));
		// The back key must end the editor with result code 5.
		bill.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals(5, org.robolectric.Shadows.shadowOf(bill).getResultCode());
	}
}
