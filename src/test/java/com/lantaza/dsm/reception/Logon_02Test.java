/*
 * Walks the password-reset screen Logon_02 through both of its routes: a mailed code, and security
 * questions set at sign-up (Logon_08) and answered later (Logon_09). Each route ends in a Logon_00
 * that is started with the account and the new password already filled in. signsInByItself builds
 * that screen and checks that it goes on to the membership screen Logon_11 with the same id. The
 * stub server supplies the mailed codes through lastCode and records every form, so each test can
 * also check that no new password travels in clear. openReset reaches Logon_02 from a ticked login
 * screen, the same way a user would.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Password reset by email or by security questions, and sign-up with security questions. */
@RunWith(RobolectricTestRunner.class)
public class Logon_02Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/** The login screen once its version check has answered, privacy ticked. */
	private Logon_00 openLogin() {
		Logon_00 login = Robolectric.buildActivity(Logon_00.class).setup().get();
		await(() -> login.ToServerWeb);
		// The click toggles the box, so it is clicked only while unticked; this holds whether or
		// not the screen starts with the box ticked.
		if (!login.jizhuprivacy.isChecked()) login.findViewById(R.id.jizhuprivacy).performClick();
		return login;
	}

	/**
	 * The login screen a reset opens holds the account just reset and its new password, and signs in by itself;
	 * a new account's login ends at the membership check, with that account.
	 */
	private void signsInByItself(Intent reopened, String account, String password, String id) {
		// The reopened intent is used exactly as the reset screen built it, so the filled-in
		// fields come from its extras alone.
		Logon_00 login = Robolectric.buildActivity(Logon_00.class, reopened).setup().get();
		assertEquals(account, login.et_00.getText().toString());
		assertEquals(password, login.et_01.getText().toString());
		// Logon_11 is the first screen a new account reaches after login, so the id in its
		// UserInfo shows which account the automatic login used.
		assertEquals(id, awaitStarted(login, Logon_11.class).getStringArrayExtra("UserInfo")[0]);
	}

	private Logon_02 openReset() {
		Logon_00 login = openLogin();
		login.findViewById(R.id.login_00_forgotpassword).performClick();
		return Robolectric.buildActivity(Logon_02.class, awaitStarted(login, Logon_02.class)).setup().get();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Clicks the screen's last button of that word (Logon_02's own 提交 comes after its questions panel's). */
	static void clickLast(Activity screen, String word) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches every view whose text contains the word, in the order the view
		// tree is walked, so the last match is the one that comes last in the tree.
		screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// An empty match list throws here, so a missing button fails the test at once.
		found.get(found.size() - 1).performClick();
	}

	@Test
	public void resetByEmailThenLogInWithNewPassword() throws Exception {
		String id = stub.server.addAccount("周八", "zhou@example.com", new EncrypDES().encrypt("old"));
		Logon_02 reset = openReset();
		type(reset, R.id.et_00, "zhou@example.com");
		reset.findViewById(R.id.bt_00).performClick();
		await(() -> toast().equals("系统提醒: 验证码已发送"));
		type(reset, R.id.et_Code, stub.server.lastCode("zhou@example.com"));
		type(reset, R.id.et_01, "new123");
		type(reset, R.id.et_02, "new123");
		clickLast(reset, "提交");
		signsInByItself(awaitStarted(reset, Logon_00.class), "zhou@example.com", "new123", id);
		assertFalse(stub.server.forms.stream().anyMatch(form -> form.containsValue("new123"))); // only its DES form goes out
	}

	@Test
	public void resetByEmailRefusesWrongCodeAndUnknownEmail() throws Exception {
		Logon_02 reset = openReset();
		type(reset, R.id.et_00, "nobody@example.com");
		reset.findViewById(R.id.bt_00).performClick();
		// The code is reported as sent even for an email that no account has; the refusal only
		// comes on submit.
		await(() -> toast().equals("系统提醒: 验证码已发送"));
		type(reset, R.id.et_01, "new123");
		type(reset, R.id.et_02, "new123");
		type(reset, R.id.et_Code, "1");
		clickLast(reset, "提交");
		// The toast is read right after the click with no wait, so the wrong code has to be
		// refused before any answer from the server could arrive.
		assertEquals("系统提醒: 验证码错误", toast());
		type(reset, R.id.et_Code, stub.server.lastCode("nobody@example.com"));
		clickLast(reset, "提交");
		// With the right code but an unknown email, the refusal comes from the server, so this
		// message has to be awaited.
		await(() -> toast().startsWith("系统提醒: 找回密码失败"));
	}

	@Test
	public void signUpWithQuestionsThenResetByAnswers() throws Exception {
		Logon_00 login = openLogin();
		login.findViewById(R.id.login_00_adduser).performClick();
		Logon_01 register = Robolectric.buildActivity(Logon_01.class, awaitStarted(login, Logon_01.class)).setup().get();
		StubServerRule.findText(register.getWindow().getDecorView(), "密保注册").performClick();
		Logon_08 questions = Robolectric.buildActivity(Logon_08.class, awaitStarted(register, Logon_08.class)).setup().get();
		type(questions, R.id.et_01, "pw1");
		type(questions, R.id.et_02, "pw1");
		type(questions, R.id.et_03, "吴九");
		type(questions, R.id.et_question_00_01, "李");
		type(questions, R.id.et_question_01_01, "南昌");
		type(questions, R.id.et_question_02_01, "一小");
		questions.logon_08_submit.performClick();
		String id = awaitStarted(questions, Logon_00.class).getStringArrayExtra("UserID")[0];
		// An account made with security questions has no email, and the stub's row holds the
		// string null at index 3.
		assertEquals("null", stub.server.userInfo(id)[3]);

		Logon_02 reset = openReset();
		// The questions panel is shown by hand before its field is filled in.
		reset.findViewById(R.id.ly_tologon_07_msg).setVisibility(View.VISIBLE);
		type(reset, R.id.et_04, id);
		// The search for 提交 is limited to the panel, because the screen holds another button with
		// that word.
		StubServerRule.findText(reset.findViewById(R.id.ly_tologon_07_msg), "提交").performClick();
		Logon_09 answers = Robolectric.buildActivity(Logon_09.class, awaitStarted(reset, Logon_09.class)).setup().get();
		// The second question's stored text has to reach the answers screen.
		assertEquals("您的出生地?", ((TextView) answers.findViewById(R.id.et_question_01_00)).getText().toString());
		type(answers, R.id.et_question_00_01, "李");
		// Only this answer differs from the one given at sign-up (北京 instead of 南昌), so a single
		// wrong answer is enough to be refused.
		type(answers, R.id.et_question_01_01, "北京");
		type(answers, R.id.et_question_02_01, "一小");
		type(answers, R.id.et_01, "pw2");
		type(answers, R.id.et_02, "pw2");
		clickLast(answers, "提交");
		assertEquals("提示: 密保问题回答错误", toast());
		type(answers, R.id.et_question_01_01, "南昌");
		clickLast(answers, "提交");
		// This account has no email, so its id serves as the login name that the reopened screen
		// fills in.
		signsInByItself(awaitStarted(answers, Logon_00.class), id, "pw2", id);
		assertFalse(stub.server.forms.stream().anyMatch(form -> form.containsValue("pw1") || form.containsValue("pw2"))); // only their DES forms go out
	}

	@Test
	public void accountWithoutQuestionsIsNotSentToAnswers() throws Exception {
		String id = stub.server.addAccount("郑十", "zheng@example.com", new EncrypDES().encrypt("pw"));
		Logon_02 reset = openReset();
		type(reset, R.id.et_04, id);
		StubServerRule.findText(reset.findViewById(R.id.ly_tologon_07_msg), "提交").performClick();
		await(() -> toast().equals("提示: 未设置密保问题"));
		// getNextStartedActivity returns null when no activity was started, so the reset screen
		// stayed where it was.
		assertNull(shadowOf(reset).getNextStartedActivity());
	}
}
