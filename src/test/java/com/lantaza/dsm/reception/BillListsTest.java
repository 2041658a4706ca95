/*
 * Exercises the stock bill list screens against the stub server, opening each screen from a
 * company user's intent held in start. Some tests seed stock through stock() and make bills on
 * their own screens with warehouseBill. Others insert bill rows directly through bill. Then totals
 * reads a list's single row before and after its retract control reloads the list. Further tests
 * cover filters by state and keyword, paging past the first 20 rows, a failed request, row view
 * reuse and a null quantity; start must be set before open(Class) is called.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.scrollToEnd;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.awaitText;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.StockTestData.pick;
import static com.lantaza.dsm.reception.StockTestData.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.CompanyStock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bill lists: their filters, a bill's own totals retracted and expanded, and a row opening its bill. */
@RunWith(RobolectricTestRunner.class)
public class BillListsTest {
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Set by stock() or by a test's companyUser call; open(Class) copies it for every screen.
	 */
	private Intent start;
	private StockTestData data;
	/**
	 * Stock codes of 总仓's two rows, used in the record strings that bills pick.
	 */
	private String key, loose;

	private <T extends Activity> T open(Class<T> screen) throws Exception {
		return open(screen, start);
	}

	private static <T extends Activity> T open(Class<T> screen, Intent start) {
		// The copy keeps start's extras for every screen while leaving start itself unchanged.
		return Robolectric.buildActivity(screen, new Intent(start).setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	/** Waits until the list holds the number of rows. */
	private static ListView rows(Activity screen, int list, int count) {
		ListView view = (ListView) screen.findViewById(list);
		// The adapter may still be null while the first load is out, hence the null check before
		// counting.
		await(() -> view.getAdapter() != null && view.getAdapter().getCount() == count);
		return view;
	}

	/**
	 * The texts (view ids) of the list's one row as it starts, retracted, and then expanded by its control, which reloads
	 * the list: "retracted / expanded".
	 */
	static String totals(Activity list, int listId, int retract, int... texts) {
		ListView view = rows(list, listId, 1);
		String retracted = texts(view, texts);
		// The current adapter is kept so the wait below can tell the reload apart; the old adapter
		// already has one row and would satisfy a count check alone.
		Object before = view.getAdapter();
		list.findViewById(retract).performClick();
		await(() -> view.getAdapter() != null && view.getAdapter() != before && view.getAdapter().getCount() == 1);
		return retracted + " / " + texts(view, texts);
	}

	private static String texts(ListView list, int... ids) {
		// A new row view is built for position 0 with no view to reuse, so it reflects the
		// adapter's current data.
		View row = list.getAdapter().getView(0, null, list);
		StringBuilder out = new StringBuilder();
		// Texts join with single spaces, so the pieces and amount texts read as "5 15".
		for (int id : ids) out.append(out.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
		return out.toString();
	}

	/** Company C01's stock data, its user's extras (start), and 总仓's two stock rows: 5 盒 2 箱 at A1 (key), 3 瓶 loose. */
	private void stock() throws Exception {
		start = stub.companyUser(manage_03_01_01.class, StubServerRule.allFlags());
		// The user id passed to StockTestData is the first UserInfo entry.
		data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		key = data.stock(data.main, data.shelfA, 0, 5, 2);
		loose = data.stock(data.main, "null", 3, 0, 0);
	}

	/** A warehouse bill made on its screen: the places picked in turn (view id, then place id and name), then the stock codes. */
	private void warehouseBill(Class<? extends Activity> screen, int addProduct, String codes, Object... places) throws Exception {
		// Requests for t09_04_03 seen so far are counted first, so the wait below needs exactly
		// one more answer, the one for this bill.
		int loads = (int) stub.server.received.stream().filter(r -> r.endsWith(":t09_04_03")).count();
		Activity bill = open(screen);
		// places come in triples: for (R.id.manage_03_02_01_15, main, "总仓",
		// R.id.manage_03_02_01_16, branch, "分仓") the first pick sets the _15 view to 总仓 and the
		// second sets the _16 view to 分仓.
		for (int i = 0; i < places.length; i += 3) pick(bill, (Integer) places[i], new String[] {(String) places[i + 1], (String) places[i + 2]});
		pick(bill, addProduct, codes);
		confirm();
		data.awaitAnswered("t09_04_03", loads + 1);
	}

	@Test
	public void stocktakeShowsItsWarehousesTenPiecesOnTheBillAndInTheListRetractedAndExpanded() throws Exception {
		stock();
		manage_03_01_01 bill = open(manage_03_01_01.class);
		pick(bill, R.id.manage_03_01_01_14, new String[] {data.main, "总仓"});
		bill.findViewById(R.id.manage_03_01_01_modify).performClick();
		confirm();
		// 5 盒 and 2 箱 at A1 plus 3 loose 瓶 make 10 pieces, summed across units.
		awaitText(bill, "共10件");
		assertEquals("共10件 / 共10件", totals(open(manage_03_01_00.class), R.id.manage_03_01_00_ListView, R.id.manage_03_01_00_Retract,
				R.id.manage_03_01_00_mode_11));
	}

	@Test
	public void warehouseBillListsShowEachBillsOwnPiecesRetractedAndExpanded() throws Exception {
		stock();
		// The van gets 4 loose pieces and a second row with quantities 0, 2, 0, so the bill from
		// 一号车 has stock in two units to take from.
		String van = data.stock(data.van, "null", 4, 0, 0);
		String vanBoxes = stub.server.family(CompanyStock.class).add("C01", data.spec, data.van, "null", new double[] {0, 2, 0}, "2026-02-05",
				"2027-02-05", "1", "采购单", "null", "null", data.userId);
		// Each bill's pieces are the sum of its three quantities: 0+5+2 and 3 give 10 here, 0+1+1
		// and 1 give 3, 2 and 0+2+0 give 4, and 0+1+0 and 1 give 2, as the asserts below expect.
		warehouseBill(manage_03_02_01.class, R.id.manage_03_02_01_AddProduct, key + "_0_5_2|" + loose + "_3_0_0",
				R.id.manage_03_02_01_15, data.main, "总仓", R.id.manage_03_02_01_16, data.branch, "分仓");
		warehouseBill(manage_03_04_01.class, R.id.manage_03_04_01_AddProduct, key + "_0_1_1|" + loose + "_1_0_0",
				R.id.manage_03_04_01_15, data.main, "总仓", R.id.manage_03_04_01_16, data.van, "一号车");
		warehouseBill(manage_03_05_01.class, R.id.manage_03_05_01_AddProduct, van + "_2_0_0|" + vanBoxes + "_0_2_0",
				R.id.manage_03_05_01_15, data.van, "一号车", R.id.manage_03_05_01_16, data.main, "总仓");
		warehouseBill(manage_03_07_01.class, R.id.manage_03_07_01_AddProduct, key + "_0_1_0|" + loose + "_1_0_0",
				R.id.manage_03_07_01_15, data.main, "总仓");

		assertEquals("共10件 / 共10件", totals(open(manage_03_02_00.class), R.id.manage_03_02_00_ListView, R.id.manage_03_02_00_Retract,
				R.id.manage_03_02_00_mode_12));
		assertEquals("共3件 / 共3件", totals(open(manage_03_04_00.class), R.id.manage_03_04_00_ListView, R.id.manage_03_04_00_Retract,
				R.id.manage_03_04_00_mode_12));
		assertEquals("共4件 / 共4件", totals(open(manage_03_05_00.class), R.id.manage_03_05_00_ListView, R.id.manage_03_05_00_Retract,
				R.id.manage_03_05_00_mode_12));
		assertEquals("共2件 / 共2件", totals(open(manage_03_07_00.class), R.id.manage_03_07_00_ListView, R.id.manage_03_07_00_Retract,
				R.id.manage_03_07_00_mode_12));
	}

	@Test
	public void billListsStopTheirProgressBarAndShowTheEmptyViewWhenTheirRequestFails() throws Exception {
		start = stub.companyUser(manage_03_02_00.class, StubServerRule.allFlags());
		// With the HTTP proxy on port 1 no request gets an answer, so each list's load fails.
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		int[][] lists = {{R.id.manage_03_02_00_nothing, R.id.manage_03_02_00_nothing_Bar}, {R.id.manage_03_04_00_nothing, R.id.manage_03_04_00_nothing_Bar},
				{R.id.manage_03_07_00_nothing, R.id.manage_03_07_00_nothing_Bar}, {R.id.manage_03_03_00_nothing, R.id.manage_03_03_00_nothing_Bar},
				{R.id.manage_03_32_00_nothing, R.id.manage_03_32_00_nothing_Bar}};
		Activity[] screens = {open(manage_03_02_00.class), open(manage_03_04_00.class), open(manage_03_07_00.class), open(manage_03_03_00.class), open(manage_03_32_00.class)};
		for (int i = 0; i < screens.length; i++) {
			Activity screen = screens[i];
			int[] ids = lists[i];
			// Each screen is waited on in turn until its empty view shows; the assert then needs
			// its progress bar INVISIBLE and names the screen on failure.
			await(() -> screen.findViewById(ids[0]).getVisibility() == View.VISIBLE);
			assertEquals(screen.getLocalClassName(), View.INVISIBLE, screen.findViewById(ids[1]).getVisibility());
		}
		assertEquals("系统提示: 请求失败", toast());
	}

	@Test
	public void purchaseFromLowStockShowsItsPiecesAndAmountRetractedAndExpanded() throws Exception {
		stock();
		// Some of addSpec's arguments are taken from the existing t02 and t32 rows; only the
		// returned id, litre, is used below.
		String litre = CompanyProducts.addSpec(stub.server, "C01", data.first("SELECT t02000 FROM t02"), "1L", data.first("SELECT t32003 FROM t32"),
				"6", data.first("SELECT t32005 FROM t32"), "4", data.first("SELECT t32007 FROM t32"), "2", "12", "48", "1", "6", "24");
		// as 库存预警 (manage_03_30_00) opens the purchase: 2 盒 of 500ml at 6, 3 瓶 of 1L at 1
		open(manage_03_03_01.class, new Intent(start).putExtra("CallModule", "库存预警").putExtra("RecordString", data.spec + "_0_2_0|" + litre + "_3_0_0"));
		confirm();
		// The purchase counts as saved once t06 holds 2 rows, matching the two records of
		// RecordString.
		await(() -> "2".equals(data.first("SELECT COUNT(*) FROM t06")));
		// 5 is 2 + 3 pieces; 15 is 2 × 6 plus 3 × 1.
		assertEquals("5 15 / 5 15", totals(open(manage_03_03_00.class), R.id.manage_03_03_00_ListView, R.id.manage_03_03_00_Retract,
				R.id.manage_03_03_00_mode_10, R.id.manage_03_03_00_mode_11));
	}

	private String bill(String table, String number, String state, String type) throws Exception {
		// For t09 the type goes in t09003, with a fixed time and C01 in t09014; for other tables
		// type names the column that receives 'C01'. The generated key is returned as a string so
		// it can be compared with MaterialId.
		return String.valueOf(table.equals("t09")
				? stub.server.insert("INSERT INTO t09 (t09001, t09002, t09003, t09006, t09014) VALUES (?,?,?,'2026-03-01 10:00:00','C01')", number, state, type)
				: stub.server.insert("INSERT INTO " + table + " (" + table + "001, " + table + "002, " + type + ") VALUES (?,?,'C01')", number, state));
	}

	@Test
	public void transferListShowsItsOwnTypeInTheChosenStatesAndOpensABill() throws Exception {
		start = stub.companyUser(manage_03_02_00.class, StubServerRule.allFlags());
		bill("t09", "DB1", "暂存", "调拨单");
		String chosen = bill("t09", "DB2", "审核中", "调拨单");
		bill("t09", "BS1", "审核中", "报损单");
		manage_03_02_00 list = open(manage_03_02_00.class);
		// Only the two 调拨单 show; BS1 is another type even though it shares DB2's state.
		rows(list, R.id.manage_03_02_00_ListView, 2);

		// The state filter plus search leaves DB2, the one 审核中 调拨单.
		list.findViewById(R.id.manage_03_02_00_state_examine).performClick();
		list.findViewById(R.id.manage_03_02_00_Search).performClick();
		ListView view = rows(list, R.id.manage_03_02_00_ListView, 1);
		tapRow(view.getAdapter().getView(0, null, view), "DB2");
		// Tapping the row must open the bill with its own key as MaterialId.
		assertEquals(chosen, awaitStarted(list, manage_03_02_01.class).getStringExtra("MaterialId"));
	}

	@Test
	public void stocktakeListFindsABillByItsNumber() throws Exception {
		start = stub.companyUser(manage_03_01_00.class, StubServerRule.allFlags());
		bill("t11", "PD1", "暂存", "t11013");
		bill("t11", "PD2", "已审核", "t11013");
		manage_03_01_00 list = open(manage_03_01_00.class);
		rows(list, R.id.manage_03_01_00_ListView, 2);
		((EditText) list.findViewById(R.id.manage_03_01_00_KeyWord)).setText("PD2");
		list.findViewById(R.id.manage_03_01_00_Search).performClick();
		// The keyword PD2 narrows the two bills to one.
		rows(list, R.id.manage_03_01_00_ListView, 1);
	}

	@Test
	public void unboxingListFindsABillByItsNumberAndOpensIt() throws Exception {
		start = stub.companyUser(manage_03_32_00.class, StubServerRule.allFlags());
		bill("t33", "CX1", "暂存", "t33025");
		String chosen = bill("t33", "CX2", "暂存", "t33025");
		manage_03_32_00 list = open(manage_03_32_00.class);
		rows(list, R.id.manage_03_32_00_ListView, 2);
		((EditText) list.findViewById(R.id.manage_03_32_00_KeyWord)).setText("CX2");
		list.findViewById(R.id.manage_03_32_00_Search).performClick();
		ListView view = rows(list, R.id.manage_03_32_00_ListView, 1);
		tapRow(view.getAdapter().getView(0, null, view), "CX2");
		assertEquals(chosen, awaitStarted(list, manage_03_32_01.class).getStringExtra("MaterialId"));
	}

	@Test
	public void unboxingListPagesOnForARoleThatSeesEveryonesBills() throws Exception {
		int[] flags = new int[190];
		// Only flag 132 is set; every other flag stays 0.
		flags[132] = 1;
		start = stub.companyUser(manage_03_32_00.class, flags);
		for (int i = 0; i < 25; i++) bill("t33", "CX" + i, "暂存", "t33025");
		manage_03_32_00 list = open(manage_03_32_00.class);
		// The 25 bills arrive as a first page of 20, and scrolling to the end brings the remaining
		// 5.
		ListView view = rows(list, R.id.manage_03_32_00_ListView, 20);
		scrollToEnd(view); // the next page loads
		rows(list, R.id.manage_03_32_00_ListView, 25);
	}

	@Test
	public void purchaseListOpensABill() throws Exception {
		start = stub.companyUser(manage_03_03_00.class, StubServerRule.allFlags());
		String chosen = bill("t05", "CG1", "暂存", "t05015");
		stub.server.sql("UPDATE t05 SET t05011='0', t05012='0'");
		manage_03_03_00 list = open(manage_03_03_00.class);
		ListView view = rows(list, R.id.manage_03_03_00_ListView, 1);
		tapRow(view.getAdapter().getView(0, null, view), "CG1");
		assertEquals(chosen, awaitStarted(list, manage_03_03_01.class).getStringExtra("MaterialId"));
	}

	@Test
	public void unboxingRowMadeAgainForABillThatGivesBottlesShowsThem() throws Exception {
		stock();
		bill("t33", "CX1", "暂存", "t33025");
		bill("t33", "CX2", "暂存", "t33025");
		stub.server.sql("UPDATE t33 SET t33003=?, t33007=0", data.spec);
		stub.server.sql("UPDATE t33 SET t33007=6 WHERE t33001='CX2'");
		manage_03_32_00 list = open(manage_03_32_00.class);
		ListView view = rows(list, R.id.manage_03_32_00_ListView, 2);
		// CX1 (no 瓶) has its 瓶 block collapsed; its row made again for CX2 shows CX2's 6 瓶
		View row = view.getAdapter().getView(1, null, view);
		assertEquals(0, row.findViewById(R.id.manage_03_32_00_mode_07_main).getLayoutParams().width);
		// Passing the CX1 row as the view to reuse makes the adapter rebind it for CX2; if the
		// width were kept from CX1, the 瓶 block would stay 0 wide.
		row = view.getAdapter().getView(0, row, view);
		assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, row.findViewById(R.id.manage_03_32_00_mode_07_main).getLayoutParams().width);
	}

	@Test
	public void billListsCountARowsNullQuantityAsNone() throws Exception {
		start = stub.companyUser(manage_03_04_00.class, StubServerRule.allFlags());
		// 2 in the first unit; the server answers the second unit's quantity as null
		for (String type : new String[] {"要货单", "报损单", "调拨单", "退仓单"}) {
			// Each of the four types gets one bill numbered D1 with one t10 row of 2, NULL and 0,
			// so every list sees exactly its own one bill.
			stub.server.sql("INSERT INTO t10 (t10000, t10003, t10004, t10005, t10015) VALUES (?, 2, NULL, 0, 'C01')", Long.parseLong(bill("t09", "D1", "暂存", type)));
		}
		String shown = totals(open(manage_03_04_00.class), R.id.manage_03_04_00_ListView, R.id.manage_03_04_00_Retract, R.id.manage_03_04_00_mode_12);
		// Only the expanded side is checked: 2 + null + 0 must give 共2件, with the null taken as 0.
		org.junit.Assert.assertTrue(shown, shown.endsWith(" / 共2件"));
		shown = totals(open(manage_03_07_00.class), R.id.manage_03_07_00_ListView, R.id.manage_03_07_00_Retract, R.id.manage_03_07_00_mode_12);
		org.junit.Assert.assertTrue(shown, shown.endsWith(" / 共2件"));
		shown = totals(open(manage_03_02_00.class), R.id.manage_03_02_00_ListView, R.id.manage_03_02_00_Retract, R.id.manage_03_02_00_mode_12);
		org.junit.Assert.assertTrue(shown, shown.endsWith(" / 共2件"));
		shown = totals(open(manage_03_05_00.class), R.id.manage_03_05_00_ListView, R.id.manage_03_05_00_Retract, R.id.manage_03_05_00_mode_12);
		org.junit.Assert.assertTrue(shown, shown.endsWith(" / 共2件"));
	}

	@Test
	public void requisitionAndLossListsSearchedTwiceStillPageOn() throws Exception {
		start = stub.companyUser(manage_03_04_00.class, StubServerRule.allFlags());
		for (int i = 0; i < 25; i++) {
			bill("t09", "YH" + i, "暂存", "要货单");
			bill("t09", "BS" + i, "暂存", "报损单");
		}
		Object[][] lists = {{manage_03_04_00.class, R.id.manage_03_04_00_ListView, R.id.manage_03_04_00_Search},
				{manage_03_07_00.class, R.id.manage_03_07_00_ListView, R.id.manage_03_07_00_Search}};
		for (Object[] l : lists) {
			@SuppressWarnings("unchecked") Activity list = open((Class<? extends Activity>) l[0]);
			rows(list, (Integer) l[1], 20);
			// Two more t09_04_04 requests are expected, one per search click below.
			long loads = stub.server.received.stream().filter("dsmc:t09_04_04"::equals).count() + 2;
			list.findViewById((Integer) l[2]).performClick();
			list.findViewById((Integer) l[2]).performClick(); // the first search has not answered yet
			while (stub.server.received.stream().filter("dsmc:t09_04_04"::equals).count() < loads) Thread.sleep(20);
			Thread.sleep(300);
			// Whichever answer lands last, the list must be back at one page of 20 and still able
			// to load the other 5.
			scrollToEnd(rows(list, (Integer) l[1], 20)); // the next page loads
			rows(list, (Integer) l[1], 25);
		}
	}
}
