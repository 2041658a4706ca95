/*
 * Checks the 企业账号管理 row of the online account page for two accounts. For a linked account the
 * click starts main_03_05, which must show the company id, company name, role and company base.
 * For an unlinked account the page's own tv_03 offers 去关联组织账号 and the click starts main_03_03.
 */
package com.lantaza.dsm.reception;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class main_03_05Test {
	/**
	 * Supplies the stub server and its accounts.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	/** The account page as the bottom bar opens it, with 企业账号管理 clicked. */
	private main_03_00 clickCompanyPage(String[] user, String companyBase) {
		// Index 1 carries the company base ("null" when unlinked) and index 3 the user's entry 16.
		String[] system = {"http://www.login-server.example/", companyBase, "false", user[16], "0", "0"};
		main_03_00 account = Robolectric.buildActivity(main_03_00.class, new Intent(RuntimeEnvironment.getApplication(), main_03_00.class)
				.putExtra("UserInfo", user).putExtra("SystemInfo", system).putExtra("permission", new int[190])).setup().get();
		ArrayList<View> found = new ArrayList<>();
		// Clicks the first view whose text matches the row label.
		account.getWindow().getDecorView().findViewsWithText(found, "企业账号管理", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		return account;
	}

	@Test
	public void linkedCompanyIsShownAndUnlinkedUserIsSentToLinkOne() throws Exception {
		String id = stub.server.addAccount("郑十", "zheng@example.com", new EncrypDES().encrypt("pw"));
		// Links the account to C01 with a new permission group before its user info is read.
		stub.server.bindAccount(id, "C01", stub.server.addPermissionGroup("C01", "业务员", new int[190]), "示例公司", "业务员");
		main_03_00 linked = clickCompanyPage(stub.server.userInfo(id), StubServer.COMPANY_BASE + "dsm/");
		// Builds the page from the intent the click started.
		main_03_05 page = Robolectric.buildActivity(main_03_05.class, shadowOf(linked).getNextStartedActivity()).setup().get();
		assertEquals("C01", ((TextView) page.findViewById(R.id.tv_00)).getText().toString());
		assertEquals("示例公司", ((TextView) page.findViewById(R.id.tv_01)).getText().toString());
		assertEquals("业务员", ((TextView) page.findViewById(R.id.tv_02)).getText().toString());
		// tv_03 shows the base without the dsm/ suffix passed in SystemInfo.
		assertEquals(StubServer.COMPANY_BASE, ((TextView) page.findViewById(R.id.tv_03)).getText().toString());

		String alone = stub.server.addAccount("钱一", "qian@example.com", new EncrypDES().encrypt("pw"));
		main_03_00 unlinked = clickCompanyPage(stub.server.userInfo(alone), "null");
		// For the unlinked account, tv_03 on the account page itself offers 去关联组织账号 and the click
		// starts main_03_03.
		assertEquals("去关联组织账号", ((TextView) unlinked.findViewById(R.id.tv_03)).getText().toString());
		assertEquals(main_03_03.class.getName(), shadowOf(unlinked).getNextStartedActivity().getComponent().getClassName());
	}
}
