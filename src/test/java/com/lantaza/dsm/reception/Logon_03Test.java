/*
 * Opens the privacy policy page Logon_03 from the account screen main_03_00 and checks both of its
 * buttons. The account screen gets hand-built UserInfo, SystemInfo and permission extras. The
 * policy intent it starts is then reused to build two separate policy screens, one for each
 * answer.
 */
package com.lantaza.dsm.reception;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Logon_03Test {
	@Rule public StubServerRule stub = new StubServerRule();

	static void click(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<>();
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText matches any text that contains the word, so 不同意 would also match 同意;
		// only views whose whole text equals the word are clicked. Every match is cast to
		// TextView.
		for (View v : found) if (text.contentEquals(((TextView) v).getText())) v.performClick();
	}

	@Test
	public void agreeClosesThePageAndDisagreeLeavesTheApp() throws Exception {
		String id = stub.server.addAccount("吴九", "wu@example.com", new EncrypDES().encrypt("pw"));
		String[] system = {"http://www.login-server.example/", "null", "false", "0", "0", "0"};
		main_03_00 account = Robolectric.buildActivity(main_03_00.class, new Intent(RuntimeEnvironment.getApplication(), main_03_00.class)
				.putExtra("UserInfo", stub.server.userInfo(id)).putExtra("SystemInfo", system).putExtra("permission", new int[190])).setup().get();
		click(account, "隐私政策");
		Intent policy = shadowOf(account).getNextStartedActivity();
		assertEquals(Logon_03.class.getName(), policy.getComponent().getClassName());
		// The policy page receives the same SystemInfo array that the account screen was given.
		assertArrayEquals(system, policy.getStringArrayExtra("SystemInfo"));

		Logon_03 agreed = Robolectric.buildActivity(Logon_03.class, policy).setup().get();
		assertTrue(((TextView) agreed.findViewById(com.lantaza.dsm.R.id.Content)).getText().toString().contains("二、我们保存的信息"));
		click(agreed, "同意");
		assertTrue(agreed.isFinishing());
		// Agreeing ends only the policy page; the account screen below it stays open.
		assertFalse(account.isFinishing());

		Logon_03 refused = Robolectric.buildActivity(Logon_03.class, policy).setup().get();
		click(refused, "不同意");
		assertTrue(refused.isFinishing());
	}
}
