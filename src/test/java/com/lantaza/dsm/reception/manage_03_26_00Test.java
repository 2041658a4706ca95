/*
 * Robolectric tests of the rest-day screen manage_03_26_00 against a fresh stub server per test.
 * The first test adds a rest day for one staff member and another for everyone, moves the everyone
 * day, and then deletes the staff member's row, checking the visible list and the t25 table after
 * each step. The second test checks the order of the two validation toasts and that neither failed
 * save sends the t25_01_00 request.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.manage_03_24_00Test.confirm;
import static com.lantaza.dsm.reception.manage_03_24_00Test.fromHub;
import static com.lantaza.dsm.reception.manage_03_25_00Test.listed;
import static com.lantaza.dsm.reception.manage_03_25_00Test.pickDate;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class manage_03_26_00Test {
	/**
	 * A new stub server is built for each test, so the t25 queries below only see rows that this
	 * test saved.
	 */
	@Rule public StubServerRule stub = new StubServerRule();
	private final LocalDate today = LocalDate.now();
	/**
	 * The ISO form yyyy-MM-dd cut to its first seven characters gives yyyy-MM, the value expected
	 * in t25001 for a day picked in the current month.
	 */
	private final String month = today.toString().substring(0, 7);

	/**
	 * Casts without checking, so an id that is missing or is not a TextView fails the test with an
	 * exception, not with an assertion message.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void restDaysAreSetPerStaffMemberOrForEveryoneThenEditedAndDeleted() throws Exception {
		manage_03_26_00 screen = Robolectric.buildActivity(manage_03_26_00.class, fromHub(stub, "休息日", manage_03_26_00.class)).setup().get();
		// The account is added after the screen is already up, and the staff picker opened below
		// still lists it, as the second of two rows.
		String zhou = stub.server.addAccount("周八", "zhou@example.com", new EncrypDES().encrypt("pw"));
		// The permission group gets 190 zero flags, so the new account is bound to C01 with none
		// of them set.
		stub.server.bindAccount(zhou, "C01", stub.server.addPermissionGroup("C01", "业务员", new int[190]), "示例公司", "业务员");

		screen.findViewById(R.id.manage_03_26_00_add).performClick();
		// Tapping add has to show the date panel before a date can be picked into
		// manage_03_26_00_Date_02.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.manage_03_26_00_Date).getVisibility());
		pickDate(screen, R.id.manage_03_26_00_Date_02, today.withDayOfMonth(20));
		screen.findViewById(R.id.manage_03_26_00_05).performClick();
		// Tapping the second staff row's id view must write that member's name back into field 05,
		// as the next assertion checks.
		listed(screen, R.id.manage_03_26_00_StafInfo_ListView, 2)[1].findViewById(R.id.manage_03_26_00_mode_StafInfo_id).performClick();
		assertEquals("周八", ((TextView) screen.findViewById(R.id.manage_03_26_00_05)).getText().toString());
		screen.findViewById(R.id.manage_03_26_00_Date_agree).performClick();
		assertEquals("周八", text(listed(screen, R.id.manage_03_26_00_ListView, 1)[0], R.id.mode_03_26_00_05));
		// The one saved row holds, in order, the month, the picked day, the company, the new
		// account's key and its name.
		assertArrayEquals(new String[]{month, today.withDayOfMonth(20).toString(), "C01", zhou, "周八"},
				stub.server.row("SELECT t25001, t25002, t25003, t25004, t25005 FROM t25"));

		screen.findViewById(R.id.manage_03_26_00_add).performClick();
		// Choosing everyone means no staff pick is needed before saving; the second test shows
		// that a staff member is required otherwise.
		screen.findViewById(R.id.manage_03_26_00_05_all).performClick();
		pickDate(screen, R.id.manage_03_26_00_Date_02, today.withDayOfMonth(1));
		screen.findViewById(R.id.manage_03_26_00_Date_agree).performClick();
		View everyone = listed(screen, R.id.manage_03_26_00_ListView, 2)[0];
		assertEquals("全体", text(everyone, R.id.mode_03_26_00_05));

		// Tapping the row's id reopens the same date panel for editing, so the save below updates
		// that row.
		everyone.findViewById(R.id.mode_03_26_00_id).performClick();
		LocalDate moved = today.withDayOfMonth(2);
		pickDate(screen, R.id.manage_03_26_00_Date_02, moved);
		screen.findViewById(R.id.manage_03_26_00_Date_agree).performClick();
		await(() -> toast().equals("系统提醒: 修改成功"));
		// The everyone row keeps t25004 as the text "null", so the query compares it with the
		// string and not with SQL NULL.
		assertEquals(1, stub.server.rows("SELECT t25000 FROM t25 WHERE t25002=? AND t25004='null'", moved.toString()).size());

		// Index 1 at this point is the staff member's row, so after the delete only the everyone
		// row is left, as the last assertion shows.
		listed(screen, R.id.manage_03_26_00_ListView, 2)[1].findViewById(R.id.mode_03_26_00_delete).performClick();
		confirm();
		listed(screen, R.id.manage_03_26_00_ListView, 1);
		assertEquals("null", stub.server.row("SELECT t25004 FROM t25")[0]);
	}

	@Test
	public void restDayNeedsADayAndAStaffMemberUnlessForEveryone() throws Exception {
		manage_03_26_00 screen = Robolectric.buildActivity(manage_03_26_00.class,
				stub.companyUser(manage_03_26_00.class, StubServerRule.allFlags())).setup().get();
		screen.findViewById(R.id.manage_03_26_00_add).performClick();
		// With nothing filled in, the date is checked first; only once a date is set does the
		// missing staff member raise the second toast.
		screen.findViewById(R.id.manage_03_26_00_Date_agree).performClick();
		assertEquals("提示: 日期不能为空", toast());
		pickDate(screen, R.id.manage_03_26_00_Date_02, today);
		screen.findViewById(R.id.manage_03_26_00_Date_agree).performClick();
		assertEquals("提示: 请选择员工", toast());
		assertFalse(stub.server.received.contains("dsmc:t25_01_00"));
	}
}
