/*
 * Drives the login screen Logon_00 and the sign-up screen Logon_01 under Robolectric, with the
 * StubServerRule's stub server standing in for the backend: tests seed accounts, mailed codes and
 * permission groups on it, then read back what it received. Each next screen is built from the
 * intent the previous one started, found through awaitStarted, so a test follows the same
 * hand-offs a user would: launch, sign-up, back to login, then membership or a hub. A login screen
 * is used only once its ToServerWeb flag is true. passCheck goes straight to ToMainShunt so the
 * choice of hub is tested apart from the membership step.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.dsmst.reception.managel_03_00;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Logon_00Test {
	/**
	 * The rule field is created anew for each test object, and JUnit makes one object per test
	 * method, so the rule is set up afresh for every test.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	/** Logon_00 started with the intent, once the version check has answered. */
	private Logon_00 open(Intent intent) {
		// setup() takes the activity through create, start and resume, so the screen's own startup
		// work has begun before the wait below.
		Logon_00 login = Robolectric.buildActivity(Logon_00.class, intent).setup().get();
		await(() -> login.ToServerWeb);
		return login;
	}

	/**
	 * The click toggles the box, so this relies on the box starting unticked; a second click would
	 * untick it.
	 */
	private Logon_00 openTicked() {
		Logon_00 login = open(new Intent(RuntimeEnvironment.getApplication(), Logon_00.class));
		login.findViewById(R.id.jizhuprivacy).performClick();
		return login;
	}

	@Test
	public void appStartsAtLoginForm() {
		// The package manager's launch intent is the one the system starts from the home screen,
		// so this checks that the manifest's launcher entry is Logon_00.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lantaza.dsm");
		assertEquals(Logon_00.class.getName(), launch.getComponent().getClassName());
		Logon_00 login = open(launch);
		assertTrue(login.et_00.isShown() && login.et_01.isShown() && login.login_bt_tomain.isShown());
		assertFalse(login.login_bt_tomain00.isShown());
		// Besides the form, a first start also opens the policy page Logon_03 by itself.
		awaitStarted(login, Logon_03.class); // first start: the privacy policy
	}

	@Test
	public void newUserRegistersAndLoginLeadsToMembership() throws Exception {
		Logon_01 register = submitRegistration();
		Intent back = awaitStarted(register, Logon_00.class);
		// The new account's id comes back as the first element of the UserID array. The stub's row
		// for that account holds the email at index 3.
		String id = back.getStringArrayExtra("UserID")[0];
		assertEquals("wang@example.com", stub.server.userInfo(id)[3]);

		// the filled-in login signs in by itself; a new account has no paid membership
		Intent membership = awaitStarted(open(back), Logon_11.class);
		// CallModule tells the membership screen why it was opened, and the UserInfo row it
		// receives carries the same id as its first element.
		assertEquals("开通会员", membership.getStringExtra("CallModule"));
		assertEquals(id, membership.getStringArrayExtra("UserInfo")[0]);
		// Every form the stub received is searched, not only the login request, so the plain
		// password must not appear in any of them.
		assertFalse(stub.server.forms.stream().anyMatch(form -> form.containsValue("pw1234"))); // only its DES form goes out
	}

	@Test
	public void wrongPasswordShowsFailure() throws Exception {
		// The stored password is the EncrypDES form of secret, so typing wrong cannot match it.
		String id = stub.server.addAccount("李四", "li@example.com", new EncrypDES().encrypt("secret"));
		Logon_00 login = openTicked();
		login.et_00.setText(id);
		login.et_01.setText("wrong");
		login.login_bt_tomain.performClick();
		await(() -> toast().startsWith("登录失败: 可能存在以下原因:\n1,账号或者密码错误"));
	}

	@Test
	public void emptyAccountIsRefusedWithoutRequest() throws Exception {
		Logon_00 login = openTicked();
		login.et_01.setText("secret");
		login.login_bt_tomain.performClick();
		assertEquals("系统提醒: 账号不能为空", toast());
		// The absence of a request can only be shown after some time has passed, so the check
		// below waits first and then confirms the stub never recorded that request.
		Thread.sleep(300); // a request would have reached the server by now
		assertFalse(stub.server.received.contains("dsms:t00_04_18"));
	}

	/** Behind the membership check, login hands the account's row on to ToMainShunt. */
	private Logon_00 passCheck(String id, String password) throws Exception {
		Logon_00 login = open(new Intent(RuntimeEnvironment.getApplication(), Logon_00.class));
		login.et_00.setText(id);
		login.et_01.setText(password);
		// The stub's own row for the account is set as UserInfo before ToMainShunt runs, so the
		// hub is chosen from exactly the data the server holds.
		login.UserInfo = stub.server.userInfo(id);
		login.ToMainShunt();
		return login;
	}

	@Test
	public void companyAccountOpensHubWithGroupPermissions() throws Exception {
		int[] permission = new int[190];
		// Three scattered entries of the 190-long array are set, so assertArrayEquals shows that
		// every entry reaches the hub unchanged.
		permission[1] = permission[105] = permission[189] = 1;
		String id = stub.server.addAccount("赵六", "zhao@example.com", new EncrypDES().encrypt("pw"));
		stub.server.bindAccount(id, "C01", stub.server.addPermissionGroup("C01", "业务员", permission), "示例公司", "业务员");
		// A bound company account opens manage_03_00, and its SystemInfo entry at index 1 is the
		// stub's company base followed by dsm/.
		Intent hub = awaitStarted(passCheck(id, "pw"), manage_03_00.class);
		assertArrayEquals(permission, hub.getIntArrayExtra("permission"));
		assertEquals(StubServer.COMPANY_BASE + "dsm/", hub.getStringArrayExtra("SystemInfo")[1]);
	}

	@Test
	public void accountWithoutCompanyOpensLocalHub() throws Exception {
		String id = stub.server.addAccount("孙七", "sun@example.com", new EncrypDES().encrypt("pw"));
		// Without bindAccount the account has no company. Login opens managel_03_00 instead, with
		// an all-zero permission array of the same length and the string null at SystemInfo index
		// 1.
		Intent hub = awaitStarted(passCheck(id, "pw"), managel_03_00.class);
		assertArrayEquals(new int[190], hub.getIntArrayExtra("permission"));
		assertEquals("null", hub.getStringArrayExtra("SystemInfo")[1]);
	}

	/** 王五 registers as wang@example.com with the mailed code and password pw1234. */
	private Logon_01 submitRegistration() throws Exception {
		Logon_00 start = openTicked();
		start.findViewById(R.id.login_00_adduser).performClick();
		// Logon_01 is built from the intent the login screen started, so it sees the same extras
		// it would see in the app.
		Logon_01 register = Robolectric.buildActivity(Logon_01.class, awaitStarted(start, Logon_01.class)).setup().get();
		register.et_Email00.setText("wang@example.com");
		register.bt_00.performClick();
		// The stub only knows the code once the send request has arrived, so the sent message is
		// awaited before lastCode is read.
		await(() -> toast().contains("验证码已发送"));
		register.et_Code.setText(stub.server.lastCode("wang@example.com"));
		register.et_01.setText("pw1234");
		register.et_02.setText("pw1234");
		register.et_03.setText("王五");
		register.logon_01_submit.performClick();
		return register;
	}

	@Test
	public void refusedRegistrationCanBeSentAgain() throws Exception {
		stub.server.addAccount("王五", "wang@example.com", new EncrypDES().encrypt("pw"));
		Logon_01 register = submitRegistration();
		await(() -> toast().equals("系统提醒: 注册失败")); // the email belongs to another account
		// After a refusal the submit button is enabled again, so the user can resend without
		// reopening the screen.
		assertTrue(register.logon_01_submit.isEnabled());
	}
}
