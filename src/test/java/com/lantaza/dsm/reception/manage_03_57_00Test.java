/*
 * Exercises visit routes, customer areas and SMS templates through their list and editor
 * activities against the rule's server. Each flow fills fields, submits through a confirm dialog,
 * and waits on an enabled button, a toast or a row count before checking the stored columns.
 * Routes are seeded with t21 inserts and customers with CompanyCustomers so the route editor can
 * reorder or refuse to delete them. The row and count helpers wrap SQL reads so they can run
 * inside await lambdas.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.awaitText;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyCustomers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: visit routes with their staff and customers in order, customer areas, SMS templates. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_57_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Seeds route 东线 for C01 without a t21002 value and returns its generated key as a string.
	 */
	private String route() throws Exception {
		return String.valueOf(stub.server.insert("INSERT INTO t21 (t21001, t21003) VALUES ('东线','C01')"));
	}

	@Test
	public void addsARouteWalkedByAColleague() throws Exception {
		Intent start = stub.companyUser(manage_03_57_00.class, StubServerRule.allFlags());
		String[] user = start.getStringArrayExtra("UserInfo");
		manage_03_57_00 list = Robolectric.buildActivity(manage_03_57_00.class, start).setup().get();
		list.findViewById(R.id.manage_03_57_00_Add).performClick();
		manage_03_57_01 editor = Robolectric.buildActivity(manage_03_57_01.class, awaitStarted(list, manage_03_57_01.class)).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_57_01_01)).setText("东线");
		// Opens the staff chooser, loaded asynchronously, where the signed-in user 测试员 is picked.
		editor.findViewById(R.id.manage_03_57_01_05).performClick();
		LinearLayout staff = (LinearLayout) editor.findViewById(R.id.manage_03_57_01_UserInfo_List);
		await(() -> findText(staff, "测试员") != null);
		findText(staff, "测试员").performClick();
		editor.findViewById(R.id.manage_03_57_01_submit).performClick();
		confirm();
		// Examine becomes enabled only once the save has succeeded, which is why it marks the end
		// of the submit.
		await(() -> editor.findViewById(R.id.manage_03_57_01_examine).isEnabled());

		// A new route is stored unapproved as "false", walked by user[0] of the signed-in user
		// under the name 测试员.
		assertArrayEquals(new String[] {"东线", "false", "C01", user[0], "测试员"}, stub.server.row("SELECT t21001, t21002, t21003, t21004, t21005 FROM t21"));
	}

	@Test
	public void movesACustomerToAnotherPlaceInTheRoute() throws Exception {
		String route = route();
		CompanyCustomers customers = stub.server.family(CompanyCustomers.class);
		// Customers added to a route take positions 1 and 2 in t01016 in the order they are added.
		String first = customers.add("C01", "甲店", "1", "销售", route);
		String second = customers.add("C01", "乙店", "2", "销售", route);
		manage_03_57_01 editor = Robolectric.buildActivity(manage_03_57_01.class,
				stub.companyUser(manage_03_57_01.class, StubServerRule.allFlags()).putExtra("MaterialId", route)).setup().get();
		// Waiting for the second customer's name ensures the whole route list has loaded before
		// the first is tapped.
		awaitText(editor, "乙店");
		findText(editor.getWindow().getDecorView(), "甲店").performClick();
		((EditText) editor.findViewById(R.id.manage_03_57_01_Customer_22)).setText("2");
		editor.findViewById(R.id.manage_03_57_01_Customer_exchange).performClick();

		await(() -> "2".equals(row(first)) && "1".equals(row(second)));
	}

	/**
	 * Reads a customer's route position; the SQLException is rethrown unchecked because await
	 * lambdas cannot throw checked exceptions.
	 */
	private String row(String customer) {
		try {
			return stub.server.row("SELECT t01016 FROM t01 WHERE t01000=?", Long.parseLong(customer))[0];
		} catch (java.sql.SQLException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void routeThatCustomersFollowIsNotDeleted() throws Exception {
		String route = route();
		stub.server.family(CompanyCustomers.class).add("C01", "甲店", "1", "销售", route);
		manage_03_57_01 editor = Robolectric.buildActivity(manage_03_57_01.class,
				stub.companyUser(manage_03_57_01.class, StubServerRule.allFlags()).putExtra("MaterialId", route)).setup().get();
		await(() -> editor.findViewById(R.id.manage_03_57_01_examine).isEnabled());
		// The delete is refused with 被客户占用 while a customer still uses the route, and the t21 row
		// stays.
		editor.findViewById(R.id.manage_03_57_01_delete).performClick();
		confirm();
		await(() -> toast().equals("系统提示: 被客户占用"));
		assertEquals("1", stub.server.row("SELECT COUNT(*) FROM t21")[0]);
	}

	@Test
	public void addsAndApprovesAnArea() throws Exception {
		manage_03_62_00 list = Robolectric.buildActivity(manage_03_62_00.class,
				stub.companyUser(manage_03_62_00.class, StubServerRule.allFlags())).setup().get();
		list.findViewById(R.id.manage_03_62_00_Add).performClick();
		manage_03_62_01 editor = Robolectric.buildActivity(manage_03_62_01.class, awaitStarted(list, manage_03_62_01.class)).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_62_01_01)).setText("城东");
		editor.findViewById(R.id.manage_03_62_01_submit).performClick();
		confirm();
		await(() -> editor.findViewById(R.id.manage_03_62_01_examine).isEnabled());
		// Approving after the save sets t34002 to "true" and disables submit, so an approved area
		// cannot be edited.
		editor.findViewById(R.id.manage_03_62_01_examine).performClick();
		confirm();
		await(() -> !editor.findViewById(R.id.manage_03_62_01_submit).isEnabled());

		assertArrayEquals(new String[] {"城东", "true", "C01"}, stub.server.row("SELECT t34001, t34002, t34003 FROM t34"));
	}

	@Test
	public void firstVisitGetsATemplateThenOneIsAddedAndDeleted() throws Exception {
		Intent start = stub.companyUser(manage_03_60_00.class, StubServerRule.allFlags());
		manage_03_60_00 list = Robolectric.buildActivity(manage_03_60_00.class, start).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_60_01_ListView);
		// A company with no templates gets one created on its first visit, so the list already
		// holds one row.
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		list.findViewById(R.id.manage_03_60_00_Add).performClick();
		manage_03_60_01 editor = Robolectric.buildActivity(manage_03_60_01.class, awaitStarted(list, manage_03_60_01.class)).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_60_01_01)).setText("促销");
		((EditText) editor.findViewById(R.id.manage_03_60_01_08)).setText("示例公司");
		editor.findViewById(R.id.manage_03_60_01_Submit).performClick();
		confirm();
		// The count goes from 1 to 2 once the new template is saved.
		await(() -> "2".equals(count()));
		assertArrayEquals(new String[] {"促销", "示例公司"}, stub.server.row("SELECT t30001, t30008 FROM t30 WHERE t30001='促销'"));

		// The id field leaves "null" only when the save has returned an id; delete needs it to
		// remove the saved row rather than nothing.
		await(() -> !"null".contentEquals(((android.widget.TextView) editor.findViewById(R.id.manage_03_60_01_00)).getText()));
		editor.findViewById(R.id.manage_03_60_01_Delete).performClick();
		confirm();
		// After the delete only the template from the first visit remains.
		await(() -> "1".equals(count()));
	}

	private String count() {
		try {
			return stub.server.row("SELECT COUNT(*) FROM t30")[0];
		} catch (java.sql.SQLException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void aRouteJustAddedCanBeDeletedOnTheSameScreen() throws Exception {
		manage_03_57_00 list = Robolectric.buildActivity(manage_03_57_00.class,
				stub.companyUser(manage_03_57_00.class, StubServerRule.allFlags())).setup().get();
		list.findViewById(R.id.manage_03_57_00_Add).performClick();
		manage_03_57_01 editor = Robolectric.buildActivity(manage_03_57_01.class, awaitStarted(list, manage_03_57_01.class)).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_57_01_01)).setText("东线");
		editor.findViewById(R.id.manage_03_57_01_submit).performClick();
		confirm();
		await(() -> editor.findViewById(R.id.manage_03_57_01_examine).isEnabled());
		// After a save on the same screen the delete button must be both visible and given a
		// nonzero height, or the click would reach a button the user cannot see.
		android.view.View delete = editor.findViewById(R.id.manage_03_57_01_delete);
		assertEquals(android.view.View.VISIBLE, delete.getVisibility());
		org.junit.Assert.assertNotEquals(0, delete.getLayoutParams().height);
		delete.performClick();
		confirm();
		await(editor::isFinishing);
		assertEquals("0", stub.server.row("SELECT COUNT(*) FROM t21")[0]);
	}
}
