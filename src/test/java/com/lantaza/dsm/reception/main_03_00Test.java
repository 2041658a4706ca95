/*
 * Tests the account page in its online and local forms: it opens the page from an intent, clicks a
 * row by its text and builds whichever screen that click starts. changeEmailPhoneName and
 * changePassword run the same steps on either form, taking the screen classes as arguments, and
 * after each change they read the account back from the server by index (1 password, 2 name, 3
 * email, 15 phone). The last test covers a wrong old password and a stored password changed
 * elsewhere.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.Logon_02Test.clickLast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.dsmst.reception.mainl_03_00;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account page (online main_03_00, local mainl_03_00) and its changes of email, password, phone and name. */
@RunWith(RobolectricTestRunner.class)
public class main_03_00Test {
	/**
	 * Supplies the stub server and the company-user intents.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	/** The local account page as 我的 opens it for an account without a company. */
	private Intent localUser() throws Exception {
		// nanoTime keeps each call's email distinct, since localUser runs twice in one test.
		String id = stub.server.addAccount("孙七", "sun" + System.nanoTime() + "@example.com", new EncrypDES().encrypt("pw"));
		// Index 1 is "null" here, where main_03_05Test passes a company base for a linked account.
		String[] system = {"http://www.login-server.example/", "null", "false", "G2348", "0", "0"};
		return new Intent(RuntimeEnvironment.getApplication(), mainl_03_00.class)
				.putExtra("UserInfo", stub.server.userInfo(id)).putExtra("SystemInfo", system).putExtra("permission", new int[190]);
	}

	/** Opens the page, clicks its row of that word, and opens the screen it starts. */
	private <T extends Activity> T row(Intent page, String word, Class<T> screen) throws Exception {
		// The page class is read from the intent's component, so one helper serves both main_03_00
		// and mainl_03_00.
		Activity account = Robolectric.buildActivity(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page)
				.setup().get();
		findText(account.getWindow().getDecorView(), word).performClick();
		// awaitStarted hands back the intent the click started, and that intent builds the next
		// screen.
		return Robolectric.buildActivity(screen, awaitStarted(account, screen)).setup().get();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Reads the server's current user info each time, not the page's extras, so changes made after
	 * opening are seen.
	 */
	private String field(Intent page, int index) throws Exception {
		return stub.server.userInfo(page.getStringArrayExtra("UserInfo")[0])[index];
	}

	/** Email (with the code mailed to the new address), phone and name, each back to the account page. */
	private void changeEmailPhoneName(Intent page, Class<? extends Activity> email, Class<? extends Activity> phone,
			Class<? extends Activity> name, Class<? extends Activity> back) throws Exception {
		Activity mail = row(page, "更换邮箱", email);
		// A fresh address per run; it is read back from the field so the code can be looked up
		// under the same string.
		type(mail, R.id.et_00, "new" + System.nanoTime() + "@example.com");
		String address = ((EditText) mail.findViewById(R.id.et_00)).getText().toString();
		mail.findViewById(R.id.bt_00).performClick();
		await(() -> toast().contains("验证码已发送"));
		// The code is the last one mailed to the new address, so it must have been sent to that
		// address and not the old one.
		type(mail, R.id.et_Code, stub.server.lastCode(address));
		clickLast(mail, "提交");
		awaitStarted(mail, back);
		assertEquals(address, field(page, 3));

		Activity tel = row(page, "手机号", phone);
		type(tel, R.id.et_00, "+86 138 0000 0000");
		clickLast(tel, "提交");
		awaitStarted(tel, back);
		assertEquals("+86 138 0000 0000", field(page, 15));

		Activity rename = row(page, "修改名称", name);
		type(rename, R.id.et_00, "孙七七");
		clickLast(rename, "提交");
		awaitStarted(rename, back);
		assertEquals("孙七七", field(page, 2));
	}

	@Test
	public void onlineAccountChangesEmailPhoneAndName() throws Exception {
		changeEmailPhoneName(stub.companyUser(main_03_00.class, StubServerRule.allFlags()),
				main_03_01.class, main_03_06.class, main_03_08.class, main_03_00.class);
	}

	@Test
	public void localAccountChangesEmailPhoneAndName() throws Exception {
		changeEmailPhoneName(localUser(), com.lantaza.dsm.dsmst.reception.mainl_03_01.class,
				com.lantaza.dsm.dsmst.reception.mainl_03_06.class, com.lantaza.dsm.dsmst.reception.mainl_03_08.class, mainl_03_00.class);
	}

	/** A new password, then login again with it. */
	private void changePassword(Intent page, Class<? extends Activity> screen) throws Exception {
		Activity change = row(page, "修改密码", screen);
		type(change, R.id.et_00, "pw");
		type(change, R.id.et_01, "pw-new");
		type(change, R.id.et_02, "pw-new");
		clickLast(change, "提交");
		awaitStarted(change, Logon_00.class);
		// The stored password must equal the EncrypDES form of pw-new, and login must reopen.
		assertEquals(new EncrypDES().encrypt("pw-new"), field(page, 1));
	}

	@Test
	public void passwordChangeReturnsToLoginOnlineAndLocal() throws Exception {
		// No flags are granted, so changing the password needs none of them.
		changePassword(stub.companyUser(main_03_00.class, new int[190]), main_03_02.class);
		changePassword(localUser(), com.lantaza.dsm.dsmst.reception.mainl_03_02.class);
		// No form the server received carries pw-new in plain text.
		assertFalse(stub.server.forms.stream().anyMatch(form -> form.containsValue("pw-new"))); // only its DES form goes out
	}

	@Test
	public void wrongPasswordsAreRefused() throws Exception {
		Intent page = stub.companyUser(main_03_00.class, new int[190]);
		main_03_02 change = row(page, "修改密码", main_03_02.class);
		type(change, R.id.et_00, "not-it");
		type(change, R.id.et_01, "x");
		type(change, R.id.et_02, "x");
		clickLast(change, "提交");
		// The toast is read at once with no await, after an old password that does not match.
		assertEquals("系统提醒: 原密码不正确", toast());

		// the password stored on the server has changed since this page was opened
		stub.server.sql("UPDATE t00 SET t00001=? WHERE t00000=?", new EncrypDES().encrypt("elsewhere"),
				Long.parseLong(page.getStringArrayExtra("UserInfo")[0]));
		main_03_08 rename = row(page, "修改名称", main_03_08.class);
		type(rename, R.id.et_00, "别人");
		clickLast(rename, "提交");
		await(() -> toast().startsWith("系统提醒: 修改失败,可能存在以下原因"));
		// The rename must fail, the name stays 测试员 and no dsms:t00_03_03 request reaches the
		// server.
		assertEquals("测试员", field(page, 2));
		assertFalse(stub.server.received.contains("dsms:t00_03_03"));
	}
}
