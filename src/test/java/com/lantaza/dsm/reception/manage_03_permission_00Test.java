/*
 * Robolectric tests drive the role screens against the stub server that StubServerRule runs,
 * asserting on both the screens and the server's table rows. The first test creates a role in the
 * editor and checks its t19 row. It then reopens the role, changes its ticks and saves again.
 * Finally it adds a staff member in that role, logs in as them, and checks the permission array
 * handed to the hub and which tiles the hub shows. The second test tries to delete the role the
 * signed-in account holds and expects the delete to be refused.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: permission roles; staff of a role's position log in with exactly its flags. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_permission_00Test {
	/**
	 * The rule owns the stub server these tests talk to and builds the signed-in start intents,
	 * with a permission array, for each screen.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Brings a checkbox to the wanted state by clicking only on a mismatch, so calling it twice
	 * with the same value does not undo the first call.
	 */
	private static void check(manage_03_permission_01 editor, int id, boolean on) {
		CheckBox box = (CheckBox) editor.findViewById(id);
		// performClick toggles the box through its click handling, so any listener runs just as on
		// a tap.
		if (box.isChecked() != on) box.performClick();
	}

	@Test
	public void roleAddedAndEditedGivesItsAccountsExactlyItsTiles() throws Exception {
		Intent start = stub.companyUser(manage_03_permission_00.class, StubServerRule.allFlags());
		manage_03_permission_00 list = Robolectric.buildActivity(manage_03_permission_00.class, start).setup().get();
		findText(list.getWindow().getDecorView(), "新增").performClick();
		manage_03_permission_01 editor = Robolectric.buildActivity(manage_03_permission_01.class,
				awaitStarted(list, manage_03_permission_01.class)).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_permission_01_03)).setText("仓管");
		check(editor, R.id.manage_03_permission_01_04, true);
		check(editor, R.id.manage_03_permission_01_05_01, true);
		check(editor, R.id.manage_03_permission_01_05_06, true);
		editor.findViewById(R.id.manage_03_permission_01_00).performClick();
		confirm();
		// After a successful save the editor restarts itself with the saved role's id in
		// MaterialId, so that id is matched to the new t19 row by name and company.
		Intent reopened = awaitStarted(editor, manage_03_permission_01.class);
		String role = reopened.getStringExtra("MaterialId");
		assertEquals(role, stub.server.row("SELECT t19000 FROM t19 WHERE t19001='仓管' AND t19002='true' AND t19004='C01'")[0]);

		manage_03_permission_01 again = Robolectric.buildActivity(manage_03_permission_01.class, reopened).setup().get();
		// The reopened editor fills its boxes from the server later, so the test waits for the
		// tick saved above before toggling; toggling earlier would read the empty state.
		await(() -> ((CheckBox) again.findViewById(R.id.manage_03_permission_01_05_06)).isChecked());
		check(again, R.id.manage_03_permission_01_05_06, false);
		check(again, R.id.manage_03_permission_01_05_30, true);
		again.findViewById(R.id.manage_03_permission_01_00).performClick();
		confirm();
		await(() -> toast().equals("系统提醒: 修改权限成功!"));
		// the reopened editor holds the flags login handed on: its bottom bar opens 概览
		again.findViewById(R.id.ty_manage_menu02).performClick();
		awaitStarted(again, manage_02_00.class);

		// The array is 190 entries of zero, with only indexes 1 and 30 set, the same numbers as
		// the two tile boxes left ticked after the edit.
		int[] flags = new int[190];
		flags[1] = flags[30] = 1;
		// a colleague added in 员工 as 仓管 is in the role of that name, and logs in with the first password
		manage_03_51_01 staff = Robolectric.buildActivity(manage_03_51_01.class, new Intent(start).setClass(RuntimeEnvironment.getApplication(), manage_03_51_01.class)).setup().get();
		((EditText) staff.findViewById(R.id.manage_03_51_01_03)).setText("钱七");
		staff.findViewById(R.id.manage_03_51_01_05_02).performClick();
		staff.findViewById(R.id.manage_03_51_01_00).performClick();
		confirm();
		await(() -> toast().startsWith("系统提醒: 新增用户成功!"));
		// The new staff id is read back from the form after the save.
		String id = ((android.widget.TextView) staff.findViewById(R.id.manage_03_51_01_02)).getText().toString();
		Logon_00 login = Robolectric.buildActivity(Logon_00.class, new Intent(RuntimeEnvironment.getApplication(), Logon_00.class)).setup().get();
		login.et_00.setText(id);
		login.et_01.setText("00000");
		// UserInfo is taken from the stub server's record for that id before ToMainShunt routes
		// the login to the hub.
		login.UserInfo = stub.server.userInfo(id);
		login.ToMainShunt();
		Intent hubStart = awaitStarted(login, manage_03_00.class);
		// The array must match element by element, so any flag of the role's earlier ticks still
		// set would fail here.
		assertArrayEquals(flags, hubStart.getIntArrayExtra("permission"));
		View hub = Robolectric.buildActivity(manage_03_00.class, hubStart).setup().get().getWindow().getDecorView();
		assertNotNull(findText(hub, "商品信息"));
		assertNotNull(findText(hub, "客户管理"));
		assertNull(findText(hub, "仓库设置"));
		assertNull(findText(hub, "员工管理"));
	}

	@Test
	public void roleThatAnAccountHoldsIsNotDeleted() throws Exception {
		Intent start = stub.companyUser(manage_03_permission_01.class, StubServerRule.allFlags());
		// Element 12 of UserInfo is the id of the role the signed-in account holds.
		String role = start.getStringArrayExtra("UserInfo")[12];
		manage_03_permission_01 editor = Robolectric.buildActivity(manage_03_permission_01.class, start.putExtra("MaterialId", role)).setup().get();
		// Waits until the editor shows that role id, which means it has loaded before delete is
		// pressed.
		await(() -> role.contentEquals(((android.widget.TextView) editor.findViewById(R.id.manage_03_permission_01_02)).getText()));
		editor.findViewById(R.id.manage_03_permission_01_01).performClick();
		confirm();
		await(() -> toast().startsWith("系统提醒: 删除权限失败00"));
		// The count of one shows the refused delete left the account's role in place.
		assertEquals("1", stub.server.row("SELECT COUNT(*) FROM t19")[0]);
	}
}
