/*
 * Drives the staff list and its editor against the rule's server: each test seeds accounts, starts
 * the list activity with a company user, and waits on asynchronous loads before acting. The list
 * either opens the editor for a tapped row or, when started with a CallModule extra, returns the
 * tapped colleague as an activity result. Editor saves and removals are confirmed through a dialog
 * and checked by reading the t00 and t19 rows back through SQL.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the company's staff on the platform server, their editor and the salesman / deliveryman pickers. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_51_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Adds an account with a DES-encrypted password and binds it to company C01 as 业务员, so the
	 * staff list shows it next to the signed-in user; returns the new account id as the server's
	 * string.
	 */
	private String colleague() throws Exception {
		String id = stub.server.addAccount("李四", "li@example.com", new EncrypDES().encrypt("pw"));
		stub.server.bindAccount(id, "C01", "null", "示例公司", "业务员");
		return id;
	}

	/**
	 * Waits until the adapter holds exactly count rows, because the list fills asynchronously
	 * after setup; a different count makes await keep polling.
	 */
	private static ListView rows(manage_03_51_00 list, int count) {
		ListView rows = (ListView) list.findViewById(R.id.manage_03_51_00_ListView);
		await(() -> rows.getAdapter().getCount() == count);
		return rows;
	}

	@Test
	public void changesAColleaguesPositionThenRemovesHimFromTheCompany() throws Exception {
		String li = colleague();
		// Only one of the two new accounts is bound to C01, so the list's expected count of two
		// shows the unbound account is left out.
		stub.server.addAccount("王五", "wang@example.com", "x"); // bound to no company
		manage_03_51_00 list = Robolectric.buildActivity(manage_03_51_00.class,
				stub.companyUser(manage_03_51_00.class, StubServerRule.allFlags())).setup().get();
		ListView rows = rows(list, 2);
		// Builds row 0 straight from the adapter and clicks it, which needs no layout pass; the
		// MaterialId check below shows that row 0 holds the bound colleague.
		rows.getAdapter().getView(0, null, rows).performClick();
		Intent open = awaitStarted(list, manage_03_51_01.class);
		assertEquals(li, open.getStringExtra("MaterialId"));
		manage_03_51_01 editor = Robolectric.buildActivity(manage_03_51_01.class, open).setup().get();
		// The name field fills only after the editor's own request returns, so the position and
		// save clicks must wait for it.
		await(() -> ((TextView) editor.findViewById(R.id.manage_03_51_01_03)).getText().toString().equals("李四"));

		// The 05_02 choice is the position the assertion below reads back as 仓管 in t00009.
		editor.findViewById(R.id.manage_03_51_01_05_02).performClick();
		editor.findViewById(R.id.manage_03_51_01_00).performClick();
		confirm();
		await(() -> toast().equals("系统提醒: 修改用户成功!"));
		// his permission group is the company's 仓管 role, made without flags as the company had none
		assertArrayEquals(new String[] {"仓管", "190002", stub.server.row("SELECT t19000 FROM t19 WHERE t19001='仓管' AND t19004='C01'")[0]},
				stub.server.row("SELECT t00009, t00011, t00012 FROM t00 WHERE t00000=?", Long.parseLong(li)));

		// Removal comes after the save so it acts on the updated record; it leaves the account in
		// t00 but writes the string "null" into t00004.
		editor.findViewById(R.id.manage_03_51_01_01).performClick();
		confirm();
		await(editor::isFinishing);
		// Result code 14 is what the list receives after a removal.
		assertEquals(14, shadowOf(editor).getResultCode());
		assertEquals("null", stub.server.row("SELECT t00004 FROM t00 WHERE t00000=?", Long.parseLong(li))[0]);
	}

	@Test
	public void addsAnAccountToTheCompanyWithTheDefaultPassword() throws Exception {
		manage_03_51_00 list = Robolectric.buildActivity(manage_03_51_00.class,
				stub.companyUser(manage_03_51_00.class, StubServerRule.allFlags())).setup().get();
		// Calls the add handler directly with a null view, so the handler must not read its
		// argument.
		list.onClick_tomain_03_51_01(null);
		manage_03_51_01 editor = Robolectric.buildActivity(manage_03_51_01.class, awaitStarted(list, manage_03_51_01.class)).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_51_01_03)).setText("赵六");
		// The 05_03 choice is stored as 文员.
		editor.findViewById(R.id.manage_03_51_01_05_03).performClick();
		editor.findViewById(R.id.manage_03_51_01_00).performClick();
		confirm();
		await(() -> toast().startsWith("系统提醒: 新增用户成功!"));

		// After a successful insert the editor shows the new row's id in field 02, which is how
		// the test finds the row.
		String id = ((TextView) editor.findViewById(R.id.manage_03_51_01_02)).getText().toString();
		// A new account gets the password 00000, stored encrypted with the same EncrypDES as the
		// seed, plus company C01 and the company name.
		assertArrayEquals(new String[] {"赵六", new EncrypDES().encrypt("00000"), "C01", "文员", "示例公司"},
				stub.server.row("SELECT t00002, t00001, t00004, t00009, t00013 FROM t00 WHERE t00000=?", Long.parseLong(id)));
	}

	@Test
	public void salesmanPickerHandsTheBillTheChosenColleague() throws Exception {
		String li = colleague();
		// The CallModule extra 销售单_业务员 turns the list into a picker: a row click finishes with a
		// result instead of opening the editor.
		Intent start = stub.companyUser(manage_03_51_00.class, StubServerRule.allFlags()).putExtra("CallModule", "销售单_业务员");
		manage_03_51_00 picker = Robolectric.buildActivity(manage_03_51_00.class, start).setup().get();
		ListView rows = rows(picker, 2);
		rows.getAdapter().getView(0, null, rows).performClick();

		// Code 8 with RecordString {id, name} is the reply a sales bill receives.
		assertEquals(8, shadowOf(picker).getResultCode());
		assertArrayEquals(new String[] {li, "李四"}, shadowOf(picker).getResultIntent().getStringArrayExtra("RecordString"));
	}

	@Test
	public void aNewAccountNeedsAPosition() throws Exception {
		manage_03_51_00 list = Robolectric.buildActivity(manage_03_51_00.class,
				stub.companyUser(manage_03_51_00.class, StubServerRule.allFlags())).setup().get();
		list.onClick_tomain_03_51_01(null);
		manage_03_51_01 editor = Robolectric.buildActivity(manage_03_51_01.class, awaitStarted(list, manage_03_51_01.class)).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_51_01_03)).setText("赵六");
		// Saves with a name but no position; the toast is checked at once, without await, because
		// the check runs before any request is sent.
		editor.findViewById(R.id.manage_03_51_01_00).performClick();
		assertEquals("提示: 请选择职位", toast());
		// COUNT(*) comes back as the string "0", so no t00 row was written for the name.
		assertEquals("0", stub.server.row("SELECT COUNT(*) FROM t00 WHERE t00002='赵六'")[0]);
	}
}
