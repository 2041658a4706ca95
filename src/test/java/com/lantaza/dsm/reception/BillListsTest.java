package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.reception.StockTestData.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bill lists: their filters, and a row opening its bill. */
@RunWith(RobolectricTestRunner.class)
public class BillListsTest {
	@Rule public StubServerRule stub = new StubServerRule();

	private Intent start;

	private <T extends Activity> T open(Class<T> screen) throws Exception {
		return Robolectric.buildActivity(screen, start).setup().get();
	}

	/** Waits until the list holds the number of rows. */
	private static ListView rows(Activity screen, int list, int count) {
		ListView view = (ListView) screen.findViewById(list);
		await(() -> view.getAdapter() != null && view.getAdapter().getCount() == count);
		return view;
	}

	private String bill(String table, String number, String state, String type) throws Exception {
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
		rows(list, R.id.manage_03_02_00_ListView, 2);

		list.findViewById(R.id.manage_03_02_00_state_examine).performClick();
		list.findViewById(R.id.manage_03_02_00_Search).performClick();
		ListView view = rows(list, R.id.manage_03_02_00_ListView, 1);
		tapRow(view.getAdapter().getView(0, null, view), "DB2");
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
		flags[132] = 1;
		start = stub.companyUser(manage_03_32_00.class, flags);
		for (int i = 0; i < 25; i++) bill("t33", "CX" + i, "暂存", "t33025");
		manage_03_32_00 list = open(manage_03_32_00.class);
		ListView view = rows(list, R.id.manage_03_32_00_ListView, 20);
		view.setSelection(19);
		await(() -> view.getLastVisiblePosition() == 19);
		// the user scrolls on until the last bill's foot meets the list's foot: the next page loads
		for (int rest; (rest = view.getChildAt(view.getChildCount() - 1).getBottom() - view.getHeight()) > 0; ) {
			view.scrollListBy(Math.min(rest, view.getHeight() - 1));
		}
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
}
