/*
 * Robolectric tests that open the SentFeed form from each screen that leads to it and check what
 * the stub server stores in t_feed. Those screens are the company main page, the login screen, the
 * local main page, the membership screen and the price calculator. Each test builds a screen,
 * clicks a labelled row, and builds the next screen from the Intent that awaitStarted catches, so
 * the form gets the same extras a user's tap would give it. feeds() reads the stored texts back in
 * id order, and send() checks their running total. The membership tests first seed t_tier or
 * t_record, because those screens load their tiers and prices from the server.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.dsmst.reception.mainl_03_00;
import com.lantaza.dsm.dsmst.reception.mainl_03_13;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Feedback, help, membership and deletion requests (SentFeed), and the membership tiers and prices. */
@RunWith(RobolectricTestRunner.class)
public class main_03_13Test {
	/**
	 * JUnit makes a new test instance for each test, so every test starts with its own rule and an
	 * empty stub server.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Rows come back in id order, so index 0 is the first request sent in the test; each array
	 * holds the single selected column.
	 */
	private List<String[]> feeds() throws Exception {
		return stub.server.rows("SELECT FeedContent FROM t_feed ORDER BY id");
	}

	/**
	 * The cast means the id must name a TextView or a subclass such as EditText.
	 */
	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** Clicks the row of that word on the page, opens the main_03_13 (or local twin) it starts. */
	private <T extends Activity> T openFrom(Activity page, String word, Class<T> screen) {
		// findText must find the word on the page. The click is expected to start the given screen
		// class, and setup() then runs that activity's lifecycle up to resume.
		findText(page.getWindow().getDecorView(), word).performClick();
		return Robolectric.buildActivity(screen, awaitStarted(page, screen)).setup().get();
	}

	/**
	 * The checks run in order: the form finishes, the success toast shows, and the t_feed count
	 * equals feeds. feeds is the running total for the test, not the number of rows this call
	 * adds.
	 */
	private void send(Activity form, int feeds) throws Exception {
		form.findViewById(R.id.main_03_13_SentFeed).performClick();
		await(() -> form.isFinishing());
		assertEquals("成功: 您的提交我们已收到了,我们会尽快联系您！", toast());
		assertEquals(feeds, feeds().size());
	}

	@Test
	public void feedbackDeletionAndHelpRequestsAreStored() throws Exception {
		// Every one of the 190 permission flags is zero, yet the feedback and deletion rows are
		// still expected to open.
		Intent user = stub.companyUser(main_03_00.class, new int[190]);
		main_03_00 page = Robolectric.buildActivity(main_03_00.class, user).setup().get();
		main_03_13 feedback = openFrom(page, "帮助与反馈", main_03_13.class);
		type(feedback, R.id.main_03_13_04, "盘点单打印太慢");
		// Content alone is refused: with no contact field filled, a hint toast shows and nothing
		// is stored.
		feedback.findViewById(R.id.main_03_13_SentFeed).performClick();
		assertEquals("提示: 联系方式不能全部为空", toast());
		type(feedback, R.id.main_03_13_01, "wx_tester");
		send(feedback, 1);
		// The stored text lists labelled fields in a fixed order, so the empty 称呼 still appears,
		// with nothing after its colon.
		assertTrue(feeds().get(0)[0].contains("建议与反馈，内容:盘点单打印太慢，称呼:，微信号:wx_tester"));

		// The deletion request is sent without anything typed and is still accepted; its stored
		// content is a preset notice, not user text.
		send(openFrom(page, "注销账号", main_03_13.class), 2);
		assertTrue(feeds().get(1)[0].contains("注销账号，内容:我们在收到您的注销账号请求后"));

		Logon_00 login = Robolectric.buildActivity(Logon_00.class).setup().get();
		// The login screen is built without an Intent, and the test waits for its ToServerWeb flag
		// to turn true before using the 帮助 row.
		await(() -> login.ToServerWeb);
		main_03_13 help = openFrom(login, "帮助", main_03_13.class);
		type(help, R.id.main_03_13_04, "收不到验证码");
		// A phone number in main_03_13_03 is the only contact here, so a different single contact
		// field also passes the check.
		type(help, R.id.main_03_13_03, "13800000000");
		send(help, 3);
		assertTrue(feeds().get(2)[0].contains("登录帮助，内容:收不到验证码"));

		// The local twin needs a registered account and a hand-built SystemInfo array. Its stored
		// text is expected to carry 用户账号 with that account's id.
		String local = stub.server.addAccount("卫五", "wei@example.com", new EncrypDES().encrypt("pw"));
		// The second entry is the string null, whereas the company screens get a base URL in that
		// slot.
		String[] system = {"http://www.login-server.example/", "null", "false", "G2348", "0", "0"};
		mainl_03_00 localPage = Robolectric.buildActivity(mainl_03_00.class, new Intent(RuntimeEnvironment.getApplication(), mainl_03_00.class)
				.putExtra("UserInfo", stub.server.userInfo(local)).putExtra("SystemInfo", system).putExtra("permission", new int[190]))
				.setup().get();
		mainl_03_13 localFeedback = openFrom(localPage, "帮助与反馈", mainl_03_13.class);
		type(localFeedback, R.id.main_03_13_04, "想要导出表格");
		type(localFeedback, R.id.main_03_13_02, "wei@example.com");
		send(localFeedback, 4);
		assertTrue(feeds().get(3)[0].contains("想要导出表格") && feeds().get(3)[0].contains("用户账号:" + local));
	}

	/** The membership screen as login opens it for an account whose membership has run out. */
	private Logon_11 membership() throws Exception {
		// Each call registers a fresh account and builds the membership screen with the usual
		// three extras plus CallModule 开通会员.
		String id = stub.server.addAccount("蒋六", "jiang@example.com", new EncrypDES().encrypt("pw"));
		String[] system = {"http://www.login-server.example/", "null", "false", "G2348", "0", "0"};
		return Robolectric.buildActivity(Logon_11.class, new Intent(RuntimeEnvironment.getApplication(), Logon_11.class)
				.putExtra("UserInfo", stub.server.userInfo(id)).putExtra("SystemInfo", system)
				.putExtra("permission", new int[190]).putExtra("CallModule", "开通会员")).setup().get();
	}

	@Test
	public void membershipTiersAreShownAndTheApplicationIsStored() throws Exception {
		// Two tiers share version dsm2022001 and one has another version. The checks below expect
		// the second slot to show 白银会员 and the third slot to be collapsed to zero width.
		stub.server.sql("INSERT INTO t_tier (VersionNumber, Field0, Field1, Field2, Field3) VALUES"
				+ " ('dsm2022001','青铜会员','199','199','单用户'), ('dsm2022001','白银会员','299','399','五用户'),"
				+ " ('dsm2022003','企业会员','999','999','不限')");
		Logon_11 apply = membership();
		TextView silver = (TextView) apply.findViewById(R.id.logon_11_vip1_00);
		// The tiers load asynchronously, so the layout checks wait until the text is in place.
		await(() -> "白银会员".contentEquals(silver.getText()));
		// Only the second tier's pro marker is expected to be visible. Its Field1 and Field2
		// differ (299 and 399), while the first tier's are equal (199 and 199).
		assertEquals(View.VISIBLE, apply.findViewById(R.id.logon_11_vip1_pro).getVisibility());
		assertFalse(apply.findViewById(R.id.logon_11_vip0_pro).getVisibility() == View.VISIBLE);
		assertEquals(0, apply.findViewById(R.id.logon_11_vip2_main).getLayoutParams().width);

		// Submitting before any tier is chosen is refused with a toast.
		apply.findViewById(R.id.logon_11_vip_submit).performClick();
		assertEquals("提示: 请选择", toast());
		apply.findViewById(R.id.logon_11_vip1_main).performClick();
		type(apply, R.id.logon_11_ContactInfo_02, "jiang@example.com");
		apply.findViewById(R.id.logon_11_vip_submit).performClick();
		await(() -> toast().equals("成功: 您提交的申请我们已收到了,我们会尽快联系您！"));
		// The chosen slot is named, followed by the tier's four fields joined by underscores:
		// 白银会员, 299, 399 and 五用户 give 白银会员_299_399_五用户.
		assertTrue(feeds().get(0)[0].contains("选择了:vip1，白银会员_299_399_五用户"));
	}

	@Test
	public void priceCalculatorFromMembershipSendsTheChoice() throws Exception {
		// A single t_record row of prices; the calculator is expected to show its 80 in
		// tv_logon_07_02 once loaded.
		stub.server.sql("INSERT INTO t_record (VersionNumber, Field0, Field1, Field2, Field3) VALUES ('dsm2022001','3000','100','80','50')");
		Logon_11 apply = membership();
		Logon_07 prices = openFrom(apply, "会员价格计算", Logon_07.class);
		await(() -> "80".contentEquals(((TextView) prices.findViewById(R.id.tv_logon_07_02)).getText()));
		type(prices, R.id.tv_logon_07_06, "2");
		type(prices, R.id.tv_logon_07_07, "3");
		prices.findViewById(R.id.ty_logon_07_02).performClick();
		// The expected 480 equals 2 users × 3 years × the loaded 80.
		assertEquals("480元", ((TextView) prices.findViewById(R.id.tv_logon_07_08)).getText().toString());
		prices.findViewById(R.id.bt_agree).performClick();
		// Agreeing starts main_03_13 with CallModule 开通会员, and the form is built from that very
		// Intent so the choice travels with it.
		Intent request = awaitStarted(prices, main_03_13.class);
		assertEquals("开通会员", request.getStringExtra("CallModule"));
		main_03_13 form = Robolectric.buildActivity(main_03_13.class, request).setup().get();
		type(form, R.id.main_03_13_03, "13900000000");
		send(form, 1);
		// The stored content puts tier, user count, years and cost on separate lines.
		assertTrue(feeds().get(0)[0].contains("开通会员，内容:选择的类型:白银会员\n用户数:2\n年限:3\n费用:480元"));
	}
}
