/*
 * Robolectric tests of the manage_04_00 page against the stub server. The first test seeds orders,
 * a basket line and a message. It then checks the count badges, that two rows open their order
 * lists with the matching State extra, and that the share link lands on the clipboard. The second
 * test marks the edition as custom in SystemInfo and checks that exactly one Getversion01 request
 * goes out, and that it goes to dsmc.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.PlatformMallOrders;
import com.lantaza.dsm.stubserver.PlatformMessages;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class manage_04_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void countsShowAndEachRowOpensItsListWithItsState() throws Exception {
		Intent me = stub.companyUser(manage_04_00.class, StubServerRule.allFlags());
		String userId = me.getStringArrayExtra("UserInfo")[0];
		// All seeding happens before the activity is built, so the page's first load already sees
		// every order, the basket line and the message.
		PlatformMallOrders.addOrder(stub.server, userId, "C09", "待付款", "false");
		PlatformMallOrders.addOrder(stub.server, userId, "C09", "待付款", "false");
		PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待发货", "false");
		PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待退货", "false");
		PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待退款", "true");
		manage_03_15_00Test.addCartLine(stub.server, userId);
		PlatformMessages.addMessage(stub.server, userId, "C01", "通知", "text");
		manage_04_00 page = Robolectric.buildActivity(manage_04_00.class, me).setup().get();
		// The counts arrive after the server answers, so the test polls until all five badges show
		// their values at once. Badge 03 must then stay invisible.
		await(() -> shows(page, R.id.manage_04_00_01_txt, "2") && shows(page, R.id.manage_04_00_05_txt, "1")
				&& shows(page, R.id.manage_04_00_10_txt, "1") && shows(page, R.id.manage_04_00_12_txt, "2")
				&& shows(page, R.id.manage_04_00_ice_txt, "1"));
		assertEquals(View.INVISIBLE, page.findViewById(R.id.manage_04_00_03_txt).getVisibility());

		findText(page.getWindow().getDecorView(), "待付款").performClick();
		assertEquals("待付款", awaitStarted(page, manage_03_16_00.class).getStringExtra("State"));
		// The row label 销售待退货 differs from the State it passes on, which is 待退货.
		findText(page.getWindow().getDecorView(), "销售待退货").performClick();
		assertEquals("待退货", awaitStarted(page, manage_03_17_00.class).getStringExtra("State"));
		findText(page.getWindow().getDecorView(), "复制分享网址").performClick();
		// The link is COMPANY_BASE plus the mall page with the company id, C01.
		assertEquals(StubServer.COMPANY_BASE + "dsm/mall.aspx?id=C01",
				((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
	}

	/**
	 * A badge counts only when it is visible and its text equals the count; a hidden badge holding
	 * the right text fails.
	 */
	static boolean shows(manage_04_00 page, int id, String count) {
		TextView badge = (TextView) page.findViewById(id);
		return badge.getVisibility() == View.VISIBLE && count.contentEquals(badge.getText());
	}

	@Test
	public void customEditionAsksItsCompanyServerForTheNewVersion() throws Exception {
		Intent me = stub.companyUser(manage_04_00.class, new int[190]);
		String[] system = me.getStringArrayExtra("SystemInfo");
		// SystemInfo element 2 set to "true" is the custom edition this test means; the array is
		// changed and put back into the intent before the build.
		system[2] = "true";
		Robolectric.buildActivity(manage_04_00.class, me.putExtra("SystemInfo", system)).setup();
		await(() -> stub.server.received.stream().anyMatch(r -> r.endsWith(":Getversion01")));
		// Requests are recorded as "server:DataType", so the list must hold exactly one
		// Getversion01 entry, sent to dsmc.
		assertEquals(java.util.List.of("dsmc:Getversion01"),
				stub.server.received.stream().filter(r -> r.endsWith(":Getversion01")).collect(java.util.stream.Collectors.toList()));
	}
}
