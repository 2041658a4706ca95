/*
 * Exercises the return, policy and display-agreement list screens against the stub server, as a
 * company user holding every flag. Each test first seeds company C01 rows, either through
 * SalesSeed and the return screen itself or by plain SQL. It then builds the list activity and
 * waits for the adapter or row count to settle. Finally it checks the totals text, or taps the row
 * and checks the MaterialId extra of the screen it starts. The failure tests take the start intent
 * first, point http.proxyPort at port 1, and only then build the list, so its own request fails.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.SalesBills;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The lists of returns (this company's only, with their own totals), policies and display agreements (with their totals): the row opens its document. */
@RunWith(RobolectricTestRunner.class)
public class SalesListsTest {
	/**
	 * JUnit makes a new test instance per method, so each test runs with a fresh rule and server.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void returnListShowsTheReturnsOwnTotalsRetractedAndExpandedAndOpensIt() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// Bill C01 has two lines on the vehicle's stock key, with first-unit quantities 2 and 3;
		// together they give the 5 bottles returned below.
		seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "已签收", seed.stockKey + "_2_0_0|" + seed.stockKey + "_3_0_0");
		// TH2 belongs to company C02, so neither the list's row count nor its totals may include
		// it.
		seed.s.sql("INSERT INTO t17 (t17001, t17002, t17006, t17013, t17014, t17015, t17016, t17019) VALUES ('TH2', '审核中', '2026-01-05 10:00:00', '1', '3.5', '3.5', '0', 'C02')");
		// both sold lines returned on the return screen: 5 瓶 at 3.5
		manage_03_06_01 bill = Robolectric.buildActivity(manage_03_06_01.class, stub.companyUser(manage_03_06_01.class, StubServerRule.allFlags())).setup().get();
		bill.findViewById(R.id.manage_03_06_01_20).performClick();
		SalesSeed.pick(bill, manage_03_55_00.class, new Intent().putExtra("NewRecordArray", new String[] {seed.customer, "张三超市"}));
		bill.findViewById(R.id.manage_03_06_01_21).performClick();
		SalesSeed.pick(bill, manage_03_58_00.class, new Intent().putExtra("RecordString", new String[] {seed.vehicle, "一号车"}));
		bill.findViewById(R.id.manage_03_06_01_AddProductSale).performClick();
		// This one intent is used both to build the picker and as the request in receiveResult, so
		// the bill takes the picker's answer as the reply to its own request.
		Intent sold = awaitStarted(bill, manage_03_18_00.class);
		manage_03_18_00 picker = Robolectric.buildActivity(manage_03_18_00.class, sold).setup().get();
		ListView lines = (ListView) picker.findViewById(R.id.manage_03_18_00_ListView);
		await(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
		// getView with a null convertView builds a fresh row for each line, and tapping its select
		// view marks that line for return.
		for (int i = 0; i < 2; i++) lines.getAdapter().getView(i, null, lines).findViewById(R.id.manage_03_18_00_mode_select).performClick();
		picker.findViewById(R.id.manage_03_18_00_ReturnData).performClick();
		shadowOf(bill).receiveResult(sold, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		confirm();
		// The return is saved only when t18 holds one row per returned line.
		await(() -> "2".equals(seed.value("SELECT COUNT(*) FROM t18")));

		Activity list = Robolectric.buildActivity(manage_03_06_00.class, stub.companyUser(manage_03_06_00.class, StubServerRule.allFlags())).setup().get();
		// 5 bottles at 3.5 give 17.5, the same before and after the Retract toggle; counting TH2
		// (1 at 3.5) would have raised both figures.
		assertEquals("5 17.5 / 5 17.5", BillListsTest.totals(list, R.id.manage_03_06_00_ListView, R.id.manage_03_06_00_Retract,
				R.id.manage_03_06_00_mode_13, R.id.manage_03_06_00_mode_14));
		ListView rows = (ListView) list.findViewById(R.id.manage_03_06_00_ListView);
		// Only the C01 return may appear as a row.
		await(() -> rows.getChildCount() == 1);
		rows.getChildAt(0).performClick();
		// The opened id is read back from t17, so the check holds whatever key the server gave the
		// return.
		assertEquals(seed.value("SELECT t17000 FROM t17 WHERE t17019='C01'"), awaitStarted(list, manage_03_06_01.class).getStringExtra("MaterialId"));
	}

	@Test
	public void returnListStopsItsProgressBarAndTellsWhenItsRequestFails() throws Exception {
		Intent start = stub.companyUser(manage_03_06_00.class, StubServerRule.allFlags());
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		Activity list = Robolectric.buildActivity(manage_03_06_00.class, start).setup().get();
		// The toast comes first; the bar and empty-view checks then run against the state the
		// failure left.
		await(() -> StubServerRule.toast().equals("系统提示: 请求失败"));
		assertEquals(View.INVISIBLE, list.findViewById(R.id.manage_03_06_00_nothing_Bar).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.manage_03_06_00_nothing).getVisibility());
	}

	@Test
	public void policyListOpensThePolicy() throws Exception {
		stub.server.sql("INSERT INTO t28 (t28001, t28002, t28003, t28004, t28005, t28013) VALUES ('ZC1', '执行中', '夏季促销', '2026-06-01', '2026-08-31', 'C01')");
		stub.server.sql("INSERT INTO t29 (t29000, t29003, t29024) VALUES ('1', '可乐', 'C01')");
		// Expects the single row to open manage_03_28_01 with MaterialId "1".
		opens(manage_03_28_00.class, R.id.manage_03_28_00_ListView, manage_03_28_01.class, "1");
	}

	/** Picks a date in the agreement's date picker that the view opens. */
	private static void date(Activity agreement, int view, int year, int month, int day) {
		agreement.findViewById(view).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so the callers' 0 and 11 become January and December, as
		// the await below reads back "2026-01-01" and "2026-12-31".
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the dialog's positive button posted, so the chosen date is on the screen
		// before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void agreementListShowsItsTotalFromTheRentAndMonthsWhereNoneWasTypedAndOpensIt() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		manage_03_27_01 agreement = Robolectric.buildActivity(manage_03_27_01.class, stub.companyUser(manage_03_27_01.class, StubServerRule.allFlags())).setup().get();
		agreement.findViewById(R.id.manage_03_27_01_03).performClick();
		SalesSeed.pick(agreement, manage_03_55_00.class, new Intent().putExtra("RecordArray", new String[] {seed.customer, "张三超市"}));
		((TextView) agreement.findViewById(R.id.manage_03_27_01_01)).setText("端架陈列");
		((TextView) agreement.findViewById(R.id.manage_03_27_01_07)).setText("200");
		date(agreement, R.id.manage_03_27_01_10, 2026, 0, 1);
		date(agreement, R.id.manage_03_27_01_11, 2026, 11, 31);
		agreement.findViewById(R.id.manage_03_27_01_Modify).performClick();
		confirm();
		// t26008 stays null: no total was typed, so the list has to work it out.
		await(() -> "2026-01-01 2026-12-31 null".equals(seed.value("SELECT t26010||' '||t26011||' '||t26008 FROM t26")));

		// No document is passed, so opens() does not tap the row; this row opens from its id view
		// instead.
		ListView rows = opens(manage_03_27_00.class, R.id.manage_03_27_00_ListView, null, null);
		// 200 rent over the twelve months January to December gives 2400.
		assertEquals("共计:2400元", ((TextView) rows.getChildAt(0).findViewById(R.id.manage_03_27_00_mode_08)).getText().toString());
		rows.getChildAt(0).findViewById(R.id.manage_03_27_00_mode_id).performClick();
		assertEquals("1", awaitStarted((Activity) rows.getContext(), manage_03_27_01.class).getStringExtra("MaterialId"));
	}

	/** Starts the list, waits for its one row and, given a document screen, taps the row and checks the id it opens. */
	private ListView opens(Class<? extends Activity> list, int listId, Class<?> document, String id) throws Exception {
		Activity screen = Robolectric.buildActivity(list, stub.companyUser(list, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) screen.findViewById(listId);
		// getChildCount counts laid-out rows, so this also waits for the list's layout, not just
		// its data.
		await(() -> rows.getChildCount() == 1);
		if (document != null) {
			rows.getChildAt(0).performClick();
			assertEquals(id, awaitStarted(screen, document).getStringExtra("MaterialId"));
		}
		return rows;
	}

	@Test
	public void returnListCountsTheEmptyPricesOfARowSoldInOneUnitAsZero() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		seed.s.sql("INSERT INTO t17 (t17001, t17002, t17006, t17013, t17014, t17015, t17016, t17019) VALUES ('TH1', '创建', '2026-01-05 10:00:00', '3', '6', '6', '0', 'C01')");
		// 3 at 2 in the first unit; the spec names no price for its other units, so the server answers them as null
		seed.s.sql("INSERT INTO t18 (t18000, t18002, t18003, t18006, t18007, t18008, t18018) VALUES ('1', ?, '2', '3', '0', '0', 'C01')", seed.spec);
		Activity list = Robolectric.buildActivity(manage_03_06_00.class, stub.companyUser(manage_03_06_00.class, StubServerRule.allFlags())).setup().get();
		// Only the first unit counts: 3 at 2 gives 6. Any other result would mean the null prices
		// had not been taken as zero.
		assertEquals("3 6 / 3 6", BillListsTest.totals(list, R.id.manage_03_06_00_ListView, R.id.manage_03_06_00_Retract,
				R.id.manage_03_06_00_mode_13, R.id.manage_03_06_00_mode_14));
	}

	@Test
	public void agreementListTellsWhenItsRequestFails() throws Exception {
		Intent start = stub.companyUser(manage_03_27_00.class, StubServerRule.allFlags());
		// Again the start intent is built before the proxy change.
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		Activity list = Robolectric.buildActivity(manage_03_27_00.class, start).setup().get();
		await(() -> StubServerRule.toast().equals("系统提示: 请求失败"));
		assertEquals(View.VISIBLE, list.findViewById(R.id.manage_03_27_00_null).getVisibility());
	}
}
