/*
 * Exercises the attendance screens manage_03_25_00 (day list and review panels), manage_03_25_02
 * (monthly summary) and manage_03_25_03 (leave request) against rows inserted straight into the
 * stub's t22 and t25 tables. The day helper writes one t22 row for company C01 and returns its
 * generated id, which tests parse back to read the row after a screen has changed it. listed waits
 * until a list is visible with the expected count and then makes each row through the adapter, so
 * assertions never depend on which rows have been laid out. Rest days are marked by t25 rows, and
 * each leave path is checked to refuse a rest day without changing t22.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.manage_03_24_00Test.confirm;
import static com.lantaza.dsm.reception.manage_03_24_00Test.fromHub;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class manage_03_25_00Test {
	@Rule public StubServerRule stub = new StubServerRule();
	/**
	 * Dates are taken relative to today because the list starts out showing only the current day.
	 */
	private final LocalDate today = LocalDate.now();

	/** A staff member's day in company C01; answers its id. */
	private String day(String userId, String name, LocalDate date, String state, String amIn) throws Exception {
		// Leave rows get the reason 看病 and review state examing; every other state stores the
		// literal string "null" in both columns.
		return String.valueOf(stub.server.insert("INSERT INTO t22 (t22001, t22002, t22003, t22005, t22006, t22014, t22017, t22018, t22025)"
				+ " VALUES (?,?,'业务员',?,?,?,?,?,'C01')", userId, name, date.toString(), amIn, state,
				state.equals("请假") ? "看病" : "null", state.equals("请假") ? "examing" : "null"));
	}

	/** The list's rows, once it shows the given number (each row as its adapter makes it). */
	static View[] listed(android.app.Activity screen, int id, int count) {
		ListView list = (ListView) screen.findViewById(id);
		// The test waits for visibility, a set adapter and the count together, so that a hidden,
		// unset or not yet filled list is never taken as the result.
		await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == count);
		View[] rows = new View[count];
		// Rows are made with a null convertView, so each one is a fresh view that is not tied to
		// the ListView's own children.
		for (int i = 0; i < count; i++) rows[i] = list.getAdapter().getView(i, null, list);
		return rows;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void reviewChangesAPunchStateAndApprovesLeave() throws Exception {
		String late = day("2001", "张三", today, "迟到", "08:40");
		String leave = day("2002", "李四", today, "请假", "null");
		manage_03_25_00 screen = Robolectric.buildActivity(manage_03_25_00.class, fromHub(stub, "考勤管理", manage_03_25_00.class)).setup().get();
		// Row 0 is the late day and row 1 is the leave, as the assertions below rely on.
		View[] rows = listed(screen, R.id.manage_03_25_00_ListView, 2);
		assertEquals("张三", text(rows[0], R.id.manage_03_25_00_mode_02));
		assertEquals("08:40", text(rows[0], R.id.manage_03_25_00_mode_06));
		// A leave that is still examing shows 审核中 in its review cell.
		assertEquals("审核中", text(rows[1], R.id.manage_03_25_00_mode_14_00));

		// Clicking mode_id opens the state panel with the row's current state (14_01) ticked;
		// 14_02 then picks the state that is stored as 缺勤.
		rows[0].findViewById(R.id.manage_03_25_00_mode_id).performClick();
		assertTrue(((android.widget.CheckBox) screen.findViewById(R.id.manage_03_25_00_state_14_01)).isChecked());
		screen.findViewById(R.id.manage_03_25_00_state_14_02).performClick();
		screen.findViewById(R.id.manage_03_25_00_state_enter).performClick();
		confirm();
		// The panel turning INVISIBLE marks that the server answered the change.
		await(() -> screen.findViewById(R.id.manage_03_25_00_state).getVisibility() == View.INVISIBLE);
		assertEquals("缺勤", stub.server.row("SELECT t22014 FROM t22 WHERE t22000=?", Long.parseLong(late))[0]);

		// The list reloads after a change, so its rows are made again instead of reusing the old
		// views.
		View[] reloaded = listed(screen, R.id.manage_03_25_00_ListView, 2);
		// mode_14 on a leave row opens the leave panel with its reason, and agreeing stores "true"
		// and the current user's name in t22018 and t22019.
		reloaded[1].findViewById(R.id.manage_03_25_00_mode_14).performClick();
		assertEquals("请假事由:看病", ((TextView) screen.findViewById(R.id.manage_03_25_00_Vacate_01)).getText().toString());
		screen.findViewById(R.id.manage_03_25_00_Vacate_agree).performClick();
		confirm();
		await(() -> screen.findViewById(R.id.manage_03_25_00_Vacate).getVisibility() == View.INVISIBLE);
		assertArrayEquals(new String[]{"true", "测试员"}, stub.server.row("SELECT t22018, t22019 FROM t22 WHERE t22000=?", Long.parseLong(leave)));
		// listed runs inside the await, so each try makes fresh rows until the reload shows 通过.
		await(() -> "通过".equals(text(listed(screen, R.id.manage_03_25_00_ListView, 2)[1], R.id.manage_03_25_00_mode_14_00)));
	}

	@Test
	public void leaveOnARestDayIsRefused() throws Exception {
		String late = day("2001", "张三", today, "迟到", "08:40");
		// The t25 row marks today as a rest day for user 2001, keyed by the yyyy-MM prefix of the
		// ISO date and by the full date.
		stub.server.sql("INSERT INTO t25 (t25001, t25002, t25003, t25004, t25005) VALUES (?,?,'C01','2001','张三')",
				today.toString().substring(0, 7), today.toString());
		manage_03_25_00 screen = Robolectric.buildActivity(manage_03_25_00.class,
				stub.companyUser(manage_03_25_00.class, StubServerRule.allFlags())).setup().get();
		listed(screen, R.id.manage_03_25_00_ListView, 1)[0].findViewById(R.id.manage_03_25_00_mode_id).performClick();
		// 14_03 picks leave, which must be refused on a rest day and leave t22014 at 迟到.
		screen.findViewById(R.id.manage_03_25_00_state_14_03).performClick();
		screen.findViewById(R.id.manage_03_25_00_state_enter).performClick();
		confirm();
		await(() -> toast().equals("系统提醒: 休息日不能请假"));
		assertEquals("迟到", stub.server.row("SELECT t22014 FROM t22 WHERE t22000=?", Long.parseLong(late))[0]);
	}

	@Test
	public void leaveOnARestDayIsRefusedFromTheStateCellToo() throws Exception {
		String late = day("2001", "张三", today, "迟到", "08:40");
		stub.server.sql("INSERT INTO t25 (t25001, t25002, t25003, t25004, t25005) VALUES (?,?,'C01','2001','张三')",
				today.toString().substring(0, 7), today.toString());
		manage_03_25_00 screen = Robolectric.buildActivity(manage_03_25_00.class,
				stub.companyUser(manage_03_25_00.class, StubServerRule.allFlags())).setup().get();
		// This is the same refusal, but the state panel is opened from the mode_14 cell instead of
		// from mode_id.
		listed(screen, R.id.manage_03_25_00_ListView, 1)[0].findViewById(R.id.manage_03_25_00_mode_14).performClick();
		screen.findViewById(R.id.manage_03_25_00_state_14_03).performClick();
		screen.findViewById(R.id.manage_03_25_00_state_enter).performClick();
		confirm();
		await(() -> toast().equals("系统提醒: 休息日不能请假"));
		assertEquals("迟到", stub.server.row("SELECT t22014 FROM t22 WHERE t22000=?", Long.parseLong(late))[0]);
	}

	@Test
	public void listKeepsToTheDayTheKeyWordAndTheUsersOwnDaysWithoutTheAllStaffRight() throws Exception {
		// other falls in this month but is not today: it is the 1st, or the 2nd when today is the
		// 1st.
		LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.withDayOfMonth(1);
		day("2001", "张三", today, "正常", "08:20");
		day("2002", "李四", other, "迟到", "08:50");
		day("2003", "王五", today.minusMonths(1), "正常", "08:10");
		manage_03_25_00 screen = Robolectric.buildActivity(manage_03_25_00.class,
				stub.companyUser(manage_03_25_00.class, StubServerRule.allFlags())).setup().get();
		// Before any filter is changed, only today's row is listed.
		assertEquals("张三", text(listed(screen, R.id.manage_03_25_00_ListView, 1)[0], R.id.manage_03_25_00_mode_02));
		// Clearing the date lists two rows, so the row dated a month back stays out.
		screen.findViewById(R.id.manage_03_25_00_SelectDateClear).performClick();
		listed(screen, R.id.manage_03_25_00_ListView, 2);
		((EditText) screen.findViewById(R.id.manage_03_25_00_KeyWord)).setText("李");
		// With the date still cleared, the key word 李 narrows the list to the one matching name.
		screen.findViewById(R.id.manage_03_25_00_Select).performClick();
		assertEquals("李四", text(listed(screen, R.id.manage_03_25_00_ListView, 1)[0], R.id.manage_03_25_00_mode_02));

		int[] staff = StubServerRule.allFlags();
		// Without flag 132, the screen lists only the user's own day, even though another row for
		// today exists.
		staff[132] = 0;
		Intent own = stub.companyUser(manage_03_25_00.class, staff);
		day(own.getStringArrayExtra("UserInfo")[0], "测试员", today, "正常", "08:25");
		manage_03_25_00 mine = Robolectric.buildActivity(manage_03_25_00.class, own).setup().get();
		assertEquals("测试员", text(listed(mine, R.id.manage_03_25_00_ListView, 1)[0], R.id.manage_03_25_00_mode_02));
	}

	@Test
	public void summaryCountsEachStaffMembersDaysOfTheMonth() throws Exception {
		// All four days are dated today and belong to one person: two 正常, one 迟到 and one 请假.
		for (String state : new String[]{"正常", "正常", "迟到", "请假"}) day("2001", "张三", today, state, "08:30");
		day("2002", "李四", today, "缺勤", "null");
		day("2002", "李四", today.minusMonths(1), "正常", "08:30");
		manage_03_25_02 screen = Robolectric.buildActivity(manage_03_25_02.class, fromHub(stub, "考勤汇总", manage_03_25_02.class)).setup().get();
		View[] rows = listed(screen, R.id.manage_03_25_02_ListView, 2);
		View zhang = rows[0];
		assertEquals("张三", text(zhang, R.id.manage_03_25_02_mode_01));
		// For the first person, 02, 03, 05 and 09 read 2, 1, 1 and 3, and 04 reads 0; the second
		// person's 缺勤 day counts 1 in 04 and 0 in 09, and his day from last month is not counted.
		assertArrayEquals(new String[]{"2", "1", "0", "1", "3"}, new String[]{text(zhang, R.id.manage_03_25_02_mode_02),
				text(zhang, R.id.manage_03_25_02_mode_03), text(zhang, R.id.manage_03_25_02_mode_04),
				text(zhang, R.id.manage_03_25_02_mode_05), text(zhang, R.id.manage_03_25_02_mode_09)});
		assertEquals("1", text(rows[1], R.id.manage_03_25_02_mode_04));
		assertEquals("0", text(rows[1], R.id.manage_03_25_02_mode_09));
	}

	/** Picks the date in the date dialog that the given control opens. */
	static void pickDate(android.app.Activity screen, int control, LocalDate date) {
		screen.findViewById(control).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog counts months from 0, so one is taken off getMonthValue.
		dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets anything the date listener posted run before the caller goes
		// on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void leaveRequestAsksLeaveForEachPickedDay() throws Exception {
		Intent user = fromHub(stub, "请假申请", manage_03_25_03.class);
		manage_03_25_03 form = Robolectric.buildActivity(manage_03_25_03.class, user).setup().get();
		// Submitting with no dates is refused first, and after dates are picked the missing reason
		// is refused next.
		form.findViewById(R.id.manage_03_25_03_01).performClick();
		assertEquals("提示: 请添加日期", toast());
		pickDate(form, R.id.manage_03_25_03_00, today.plusDays(1));
		pickDate(form, R.id.manage_03_25_03_00, today.plusDays(2));
		form.findViewById(R.id.manage_03_25_03_01).performClick();
		assertEquals("提示: 请填写请假事由", toast());
		((EditText) form.findViewById(R.id.manage_03_25_03_03)).setText("家中有事");
		form.findViewById(R.id.manage_03_25_03_01).performClick();
		confirm();
		// The form finishes itself once the request has been answered, so isFinishing is awaited
		// before the toast is read.
		await(form::isFinishing);
		assertEquals("系统提示: 提交成功", toast());
		// Two picked dates give two t22 rows in state 请假, each carrying the reason and the review
		// state examing.
		assertEquals(2, stub.server.rows("SELECT t22005 FROM t22 WHERE t22001=? AND t22014='请假' AND t22017='家中有事' AND t22018='examing'",
				user.getStringArrayExtra("UserInfo")[0]).size());
	}

	@Test
	public void leaveRequestOnARestDayIsRefused() throws Exception {
		// This rest-day row has "null" user fields, unlike the per-user rows above, and it still
		// blocks the request.
		stub.server.sql("INSERT INTO t25 (t25001, t25002, t25003, t25004, t25005) VALUES (?,?,'C01','null','null')",
				today.plusDays(1).toString().substring(0, 7), today.plusDays(1).toString());
		manage_03_25_03 form = Robolectric.buildActivity(manage_03_25_03.class,
				stub.companyUser(manage_03_25_03.class, StubServerRule.allFlags())).setup().get();
		pickDate(form, R.id.manage_03_25_03_00, today.plusDays(1));
		((EditText) form.findViewById(R.id.manage_03_25_03_03)).setText("家中有事");
		form.findViewById(R.id.manage_03_25_03_01).performClick();
		confirm();
		await(() -> toast().equals("系统提醒: 休息日不能请假"));
		// An empty t22 shows that the refused request added no rows.
		assertEquals(0, stub.server.rows("SELECT t22000 FROM t22").size());
	}

	@Test
	public void aRecycledRowOfALeaveWithoutReviewShowsNoReviewColour() throws Exception {
		day("2001", "张三", today, "请假", "null");
		String set = day("2002", "李四", today, "正常", "08:20");
		stub.server.sql("UPDATE t22 SET t22014='请假' WHERE t22000=?", Long.parseLong(set)); // as the state panel stores it: no review state
		manage_03_25_00 screen = Robolectric.buildActivity(manage_03_25_00.class,
				stub.companyUser(manage_03_25_00.class, StubServerRule.allFlags())).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.manage_03_25_00_ListView);
		View examing = listed(screen, R.id.manage_03_25_00_ListView, 2)[0];
		// The view made for the examing leave is reused for the other leave, whose mode_14
		// background must be reset to white instead of keeping the review colour.
		View recycled = list.getAdapter().getView(1, examing, list);
		assertEquals("李四", text(recycled, R.id.manage_03_25_00_mode_02));
		// The cast expects the adapter to give mode_14 a plain colour background.
		assertEquals(android.graphics.Color.WHITE,
				((android.graphics.drawable.ColorDrawable) recycled.findViewById(R.id.manage_03_25_00_mode_14).getBackground()).getColor());
	}
}
