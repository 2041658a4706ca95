/*
 * Robolectric tests of the transfer bill manage_03_02_01. The first test picks source and target
 * warehouses and stock, sets the row's target shelf, then submits and approves, checking how the
 * stock splits between the warehouses. savedTransfer seeds a bill with two t10 rows straight into
 * the stub database and opens it by MaterialId; the delete, picker and print tests share it. Waits
 * count t09_04_03 answers or poll the t09 status column.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.StockTestData.pick;
import static com.lantaza.dsm.reception.StockTestData.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.lantaza.dsm.StubServerRule.awaitStarted;

import android.content.Intent;

import com.lantaza.dsm.backstage.myclass.Machine_03_02_detail;
import com.lantaza.dsm.print.MainActivity_bluetooth;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job: the transfer bill 调拨单, from picked stock to its approval. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_02_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void approvedTransferMovesThePickedStockToTheOtherWarehouse() throws Exception {
		Intent start = stub.companyUser(manage_03_02_01.class, StubServerRule.allFlags());
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		// Stock 0_5_2 in 总仓 on shelf A.
		String key = data.stock(data.main, data.shelfA, 0, 5, 2);
		manage_03_02_01 bill = Robolectric.buildActivity(manage_03_02_01.class, start).setup().get();
		pick(bill, R.id.manage_03_02_01_15, new String[] {data.main, "总仓"});
		pick(bill, R.id.manage_03_02_01_16, new String[] {data.branch, "分仓"});
		// The picked string is the stock key followed by _0_3_0, asking to move 3 of the middle
		// quantity, which shows as 共3件.
		pick(bill, R.id.manage_03_02_01_AddProduct, key + "_0_3_0");
		confirm();
		StubServerRule.awaitText(bill, "共3件");

		tapRow(bill, "矿泉水");
		// The target position array holds the shelf id and name, then the warehouse id and name.
		pick(bill, R.id.manage_03_02_01_NewRecord_16, new String[] {data.shelfB, "B1", data.branch, "分仓"});
		bill.findViewById(R.id.manage_03_02_01_NewRecord_Submit).performClick();
		confirm();
		// Saving the row brings the answer count to two.
		data.awaitAnswered("t09_04_03", 2);

		bill.findViewById(R.id.manage_03_02_01_submit).performClick();
		confirm();
		// The test waits for the stored status, then for the third answer, so the screen holds the
		// submitted bill before approval is pressed.
		await(() -> "审核中".equals(data.first("SELECT t09002 FROM t09")));
		data.awaitAnswered("t09_04_03", 3);
		bill.findViewById(R.id.manage_03_02_01_examine).performClick();
		confirm();
		await(() -> "已审核".equals(data.first("SELECT t09002 FROM t09")));

		// 5 − 3 leaves 0_2_2 at the source, and 0_3_0 appears in 分仓 with shelf B as its t04016.
		assertEquals("0_2_2", data.quantities(key));
		assertEquals("0_3_0", data.at(data.branch));
		assertEquals(data.shelfB, stub.server.row("SELECT t04016 FROM t04 WHERE t04015=?", data.branch)[0]);
	}

	/** A saved transfer of two stock rows, opened as its list opens it. */
	private manage_03_02_01 savedTransfer(StockTestData data, Intent start) throws Exception {
		// data.main and data.branch fill t09010 and t09011, which print below as 总仓 and 分仓. insert
		// returns the generated id, used for t10000 and MaterialId.
		long id = stub.server.insert("INSERT INTO t09 (t09001, t09002, t09003, t09006, t09010, t09011, t09014)"
				+ " VALUES ('DB9', '暂存', '调拨单', '2026-03-01 10:00:00', ?, ?, 'C01')", data.main, data.branch);
		// Two stock rows, one 0_5_2 on shelf A and one with only 7 in the first field and the
		// string null as its shelf. Each gets a t10 row with 1 and 1 in t10003 and t10004, so 共4件
		// is 1 + 1 for each of the two rows.
		for (String key : new String[] {data.stock(data.main, data.shelfA, 0, 5, 2), data.stock(data.main, "null", 7, 0, 0)}) {
			stub.server.sql("INSERT INTO t10 (t10000, t10002, t10003, t10004, t10010, t10011, t10012, t10015) VALUES (?, ?, 1, 1, ?, ?, ?, 'C01')",
					id, data.spec, data.main, data.shelfA, key);
		}
		// putExtra changes start itself, so the caller's Intent carries this MaterialId
		// afterwards.
		manage_03_02_01 bill = Robolectric.buildActivity(manage_03_02_01.class, start.putExtra("MaterialId", String.valueOf(id))).setup().get();
		data.awaitAnswered("t09_04_03", 1);
		return bill;
	}

	@Test
	public void deletingARowAndThenTheBill() throws Exception {
		Intent start = stub.companyUser(manage_03_02_01.class, StubServerRule.allFlags());
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		manage_03_02_01 bill = savedTransfer(data, start);
		StubServerRule.awaitText(bill, "共4件");
		tapRow(bill, "矿泉水");
		bill.findViewById(R.id.manage_03_02_01_NewRecord_Delete).performClick();
		confirm();
		data.awaitAnswered("t09_04_03", 2);
		// One of the two t10 rows remains.
		assertEquals("1", data.first("SELECT COUNT(*) FROM t10"));

		bill.findViewById(R.id.manage_03_02_01_delete).performClick();
		confirm();
		await(bill::isFinishing);
		// Deleting the whole bill removes it and its remaining row, then finishes with Change set
		// to true in the result.
		assertEquals("0|0", data.first("SELECT COUNT(*) FROM t09") + "|" + data.first("SELECT COUNT(*) FROM t10"));
		assertEquals(true, shadowOf(bill).getResultIntent().getBooleanExtra("Change", false));
	}

	@Test
	public void deletingARowTellsTheCallerAndThePickerWhatIsLeft() throws Exception {
		Intent start = stub.companyUser(manage_03_02_01.class, StubServerRule.allFlags());
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		manage_03_02_01 bill = savedTransfer(data, start);
		StubServerRule.awaitText(bill, "共4件");
		tapRow(bill, "矿泉水");
		bill.findViewById(R.id.manage_03_02_01_NewRecord_Delete).performClick();
		confirm();
		data.awaitAnswered("t09_04_03", 2);
		bill.findViewById(R.id.manage_03_02_01_AddProduct).performClick();
		// After the deletion, the stock picker receives the surviving row's stock key (t10012) as
		// SelectedId.
		assertEquals(data.first("SELECT t10012 FROM t10"), awaitStarted(bill, manage_03_20_00.class).getStringExtra("SelectedId"));
		// Key code 4 is KEYCODE_BACK, here with a null event; back after the deletion gives result
		// code 5.
		bill.onKeyDown(4, null);
		assertEquals(5, shadowOf(bill).getResultCode());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void printGetsTheBillAndItsRows() throws Exception {
		Intent start = stub.companyUser(manage_03_02_01.class, StubServerRule.allFlags());
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		manage_03_02_01 bill = savedTransfer(data, start);
		bill.findViewById(R.id.manage_03_02_01_PrintOrder).performClick();
		Intent print = awaitStarted(bill, MainActivity_bluetooth.class);
		// Entries 1, 15 and 16 of DocumentInfo_02 carry the bill number and the two warehouse
		// names.
		assertEquals("调拨单|DB9|总仓|分仓", print.getStringExtra("PrintType") + "|" + print.getStringArrayExtra("DocumentInfo_02")[1] + "|"
				+ print.getStringArrayExtra("DocumentInfo_02")[15] + "|" + print.getStringArrayExtra("DocumentInfo_02")[16]);
		// The rows arrive as a serializable list with one entry per t10 row; the getters give
		// product, spec, shelf and unit names.
		List<Machine_03_02_detail> rows = (List<Machine_03_02_detail>) print.getSerializableExtra("person_03_02");
		assertEquals("2|矿泉水|500ml|A1|盒", rows.size() + "|" + rows.get(0).getT02001() + "|" + rows.get(0).getT32001() + "|"
				+ rows.get(0).getT27001_0() + "|" + rows.get(0).getT13001_1());
	}

	@Test
	public void transferThatDidNotLoadRefusesItsWarehousePicker() throws Exception {
		// a bill deleted meanwhile: its load answers 无数据
		Intent start = stub.companyUser(manage_03_02_01.class, StubServerRule.allFlags()).putExtra("MaterialId", "1");
		manage_03_02_01 bill = Robolectric.buildActivity(manage_03_02_01.class, start).setup().get();
		await(() -> stub.server.received.contains("dsmc:t09_04_03"));
		bill.findViewById(R.id.manage_03_02_01_15).performClick();
		assertEquals("系统提示: 非编辑状态", StubServerRule.toast());
	}
}
