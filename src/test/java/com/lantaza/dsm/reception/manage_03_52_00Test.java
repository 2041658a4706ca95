/*
 * Checks the payment hand-in screen: payments seeded through the server's Payments family are
 * searched, listed with a running total, selected row by row, and handed in as one settlement
 * after a confirm dialog. A second test points the HTTP proxy at a port nobody answers on, so the
 * first request fails and the empty-state view shows in place of the progress bar.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.Payments;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class manage_03_52_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void collectedPaymentsAreHandedInAsOneSettlement() throws Exception {
		// SalesSeed supplies the customer and the value helper used for SQL reads below.
		SalesSeed seed = new SalesSeed(stub);
		manage_03_52_00 screen = Robolectric.buildActivity(manage_03_52_00.class, stub.companyUser(manage_03_52_00.class, StubServerRule.allFlags())).setup().get();
		Payments payments = seed.s.family(Payments.class);
		// A 收款 of 100 in cash and a 退款 of 30 by 微信 for the same customer; the refund counts
		// negatively, so the total is 100 - 30 = 70.
		payments.addPayment("C01", seed.customer, "1", "收款", "100", "现金", "1", "测试员");
		payments.addPayment("C01", seed.customer, "1", "退款", "30", "微信", "1", "测试员");
		screen.findViewById(R.id.manage_03_52_00_Search).performClick();
		ListView rows = (ListView) screen.findViewById(R.id.manage_03_52_00_ListView);
		// Waits on laid-out children rather than adapter rows, because the clicks below use
		// getChildAt.
		await(() -> rows.getChildCount() == 2);
		// Nothing is selected yet, so both selected sums start at 0.
		assertEquals("合计￥70,选中￥0,选中上交￥0", ((TextView) screen.findViewById(R.id.manage_03_52_00_AmountTxt)).getText().toString());
		rows.getChildAt(0).performClick();
		rows.getChildAt(1).performClick();
		// With both rows selected, the hand-in button opens the confirm dialog that submits them
		// together.
		screen.findViewById(R.id.manage_03_52_00_AddProduct).performClick();
		confirm();
		// Each handed-in t16 row is set to Confirming, so the count reaches 2 once the server has
		// finished.
		await(() -> "2".equals(seed.value("SELECT COUNT(*) FROM t16 WHERE t16007='Confirming'")));
		// The single t20 row carries Confirming, total 70, the 100 received, the -30 refunded and
		// the note 上交2笔 for two payments.
		assertEquals("Confirming 70 100 -30 上交2笔", seed.value("SELECT t20002||' '||t20003||' '||t20006||' '||t20005||' '||t20017 FROM t20"));
	}

	@Test
	public void paymentListTellsWhenItsRequestFails() throws Exception {
		android.content.Intent start = stub.companyUser(manage_03_52_00.class, StubServerRule.allFlags());
		// Set after the Intent is built but before setup, so the activity's first request on
		// create is the one that fails.
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		manage_03_52_00 screen = Robolectric.buildActivity(manage_03_52_00.class, start).setup().get();
		await(() -> StubServerRule.toast().startsWith("系统提示: 请求失败"));
		assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.manage_03_52_00_nothing).getVisibility());
		// The progress bar is hidden once the failure is handled, leaving only the nothing view.
		assertEquals(android.view.View.INVISIBLE, screen.findViewById(R.id.manage_03_52_00_nothing_Bar).getVisibility());
	}
}
