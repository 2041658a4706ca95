/*
 * Tests registering a company and linking an account to it. The first test walks from the local
 * account page through the link screen to registration, which takes a mailed code. It then links
 * the owner with a second code and logs in through Logon_00 to check the hub's extras. The second
 * test gives a company a single seat and checks that a second account is refused both when asking
 * and when linking with an earlier code. open builds any screen as an account with no company and
 * no flags.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.dsmst.reception.mainl_03_00;
import com.lantaza.dsm.dsmst.reception.mainl_03_03;
import com.lantaza.dsm.stubserver.PlatformCompanies;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Registering a company (main_03_04) and linking an account to one (main_03_03, mainl_03_03). */
@RunWith(RobolectricTestRunner.class)
public class main_03_03Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/** A screen opened for an account without a company, with the extras the local account page hands on. */
	private <T extends Activity> T open(Class<T> screen, String id) throws Exception {
		// The same SystemInfo the local account page hands on, with "null" at index 1.
		String[] system = {"http://www.login-server.example/", "null", "false", "G2348", "0", "0"};
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("UserInfo", stub.server.userInfo(id)).putExtra("SystemInfo", system)
				.putExtra("permission", new int[190])).setup().get();
	}

	/**
	 * Casting to TextView covers EditText fields as well.
	 */
	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** Asks to join with the code, then links; answers the screen. */
	private <T extends Activity> T link(T bind, String companyId) {
		type(bind, R.id.et_00, companyId);
		bind.findViewById(R.id.main_03_03_GetCode).performClick();
		return bind;
	}

	@Test
	public void registeredCompanyIsLinkedAndLoginOpensItsHubWithEveryFlag() throws Exception {
		String owner = stub.server.addAccount("冯一", "feng@example.com", new EncrypDES().encrypt("pw"));
		mainl_03_00 page = open(mainl_03_00.class, owner);
		findText(page.getWindow().getDecorView(), "关联企业").performClick();
		mainl_03_03 bind = Robolectric.buildActivity(mainl_03_03.class, awaitStarted(page, mainl_03_03.class)).setup().get();
		findText(bind.getWindow().getDecorView(), "注册企业").performClick();
		// Accepts the dialog that 注册企业 raises before registration opens.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		main_03_04 register = Robolectric.buildActivity(main_03_04.class, awaitStarted(bind, main_03_04.class)).setup().get();
		assertEquals("", ((TextView) register.findViewById(R.id.tv_01)).getText().toString());
		type(register, R.id.et_00, "冯记商行");
		type(register, R.id.et_02, "南昌市东湖区");
		type(register, R.id.et_24, "5");
		findText(register.getWindow().getDecorView(), "提交").performClick();
		// Submitting without a code is refused, and the code is requested only afterwards.
		assertEquals("系统提醒: 验证码错误", toast());
		register.findViewById(R.id.bt_GetCode).performClick();
		await(() -> toast().equals("系统提醒: 验证码已发送到 feng@example.com"));
		type(register, R.id.et_Code, stub.server.lastCode("feng@example.com"));
		findText(register.getWindow().getDecorView(), "提交").performClick();
		Intent account = awaitStarted(register, main_03_00.class);
		// Registration hands the account page UserInfo with C01 at index 4.
		assertEquals("C01", account.getStringArrayExtra("UserInfo")[4]);
		String[] company = stub.server.row("SELECT t01001, t01003, t01006, t01024 FROM dsms.t01 WHERE t01000='C01'");
		// The typed 5 comes back from t01024 as 5000.0, and t01006 holds the owner's id.
		assertArrayEquals(new String[] {"冯记商行", "南昌市东湖区", owner, "5000.0"}, company);

		// logged in again, the owner links the account to the new company
		mainl_03_03 again = open(mainl_03_03.class, owner);
		link(again, "C01");
		await(() -> toast().equals("系统提醒: 验证码已发送"));
		again.findViewById(R.id.bt_00).performClick();
		// Linking with an empty code is refused before the mailed code is typed.
		assertEquals("系统提醒: 验证码错误", toast());
		type(again, R.id.et_Code, stub.server.lastCode("feng@example.com"));
		again.findViewById(R.id.bt_00).performClick();
		awaitStarted(again, main_03_00.class);

		Logon_00 login = Robolectric.buildActivity(Logon_00.class).setup().get();
		// Waits for ToServerWeb before filling the fields and the UserInfo directly and calling
		// ToMainShunt, so the login request itself is not sent.
		await(() -> login.ToServerWeb);
		login.et_00.setText(owner);
		login.et_01.setText("pw");
		login.UserInfo = stub.server.userInfo(owner);
		login.ToMainShunt();
		Intent hub = awaitStarted(login, manage_03_00.class);
		// The hub gets every flag, SystemInfo[1] the company base plus dsm/, and UserInfo[13] the
		// company name.
		assertArrayEquals(StubServerRule.allFlags(), hub.getIntArrayExtra("permission"));
		assertEquals(StubServer.COMPANY_BASE + "dsm/", hub.getStringArrayExtra("SystemInfo")[1]);
		assertEquals("冯记商行", hub.getStringArrayExtra("UserInfo")[13]);
	}

	@Test
	public void companyWithoutFreeSeatRefusesTheJoinAndTheLink() throws Exception {
		String owner = stub.server.addAccount("陈二", "chen@example.com", new EncrypDES().encrypt("pw"));
		String companyId = stub.server.family(PlatformCompanies.class).register("陈记", "null", "九江", "null", "null", owner, "0", "0", "0");
		// One seat, so once the owner links, no seat is left.
		stub.server.sql("UPDATE dsms.t01 SET Seats=1 WHERE t01000=?", companyId);
		// another account asks to join while the seat is free; the owner then takes it
		String other = stub.server.addAccount("褚三", "chu@example.com", new EncrypDES().encrypt("pw"));
		main_03_03 second = link(open(main_03_03.class, other), companyId);
		await(() -> !second.main_03_03_GetCode.isEnabled());
		// Read before the owner's request, which mails a newer code to the same owner's address.
		String code = stub.server.lastCode("chen@example.com");
		main_03_03 first = link(open(main_03_03.class, owner), companyId);
		// A disabled GetCode button is taken as the sign that the request was answered.
		await(() -> !first.main_03_03_GetCode.isEnabled());
		first.et_Code.setText(stub.server.lastCode("chen@example.com"));
		first.bt_00.performClick();
		awaitStarted(first, main_03_00.class);

		link(open(main_03_03.class, other), companyId);
		// A new request after the seat is taken is refused with the three-reason toast.
		await(() -> toast().equals("系统提醒: 验证失败\n1-无可用端口额度\n2-公司账号状态异常\n3-用户账号状态异常"));
		second.et_Code.setText(code);
		second.bt_00.performClick();
		// The earlier code no longer links either, and the account's index 4 stays "null".
		await(() -> toast().startsWith("提醒: 绑定失败\n可能存在以下原因"));
		assertEquals("null", stub.server.userInfo(other)[4]);
	}
}
