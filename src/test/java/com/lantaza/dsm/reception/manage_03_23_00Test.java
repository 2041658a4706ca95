/*
 * Checks the manage_03_23_00 order list. A bill seeded through the SalesBills stub family appears
 * as a row, and clicking that row starts manage_03_08_01 with the bill's id as MaterialId; the
 * bill screen is then built from that same Intent. A second test breaks the network by pointing
 * the proxy at port 1, then checks the failure toast, the hidden progress bar and the shown empty
 * view.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.SalesBills;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class manage_03_23_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void orderInTheListOpensAsItsBill() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// The bill holds stockKey followed by _2_0_0, which the opened bill later shows as 2件.
		String order = seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "审核中", seed.stockKey + "_2_0_0");
		manage_03_23_00 list = Robolectric.buildActivity(manage_03_23_00.class, stub.companyUser(manage_03_23_00.class, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_23_00_ListView);
		await(() -> rows.getChildCount() == 1);
		assertEquals("张三超市", ((TextView) rows.getChildAt(0).findViewById(R.id.manage_03_23_00_mode_32)).getText().toString());
		rows.getChildAt(0).performClick();
		// awaitStarted returns the Intent the list started, so the bill screen is built from
		// exactly what the list sent.
		Intent open = awaitStarted(list, manage_03_08_01.class);
		assertEquals(order, open.getStringExtra("MaterialId"));
		manage_03_08_01 bill = Robolectric.buildActivity(manage_03_08_01.class, open).setup().get();
		await(() -> "2件".contentEquals(((TextView) bill.findViewById(R.id.manage_03_08_01_23)).getText()));
		assertEquals("张三超市", ((TextView) bill.findViewById(R.id.manage_03_08_01_32)).getText().toString());
	}

	@Test
	public void orderListStopsItsProgressBarAndShowsItsEmptyViewWhenItsRequestFails() throws Exception {
		Intent start = stub.companyUser(manage_03_23_00.class, StubServerRule.allFlags());
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		manage_03_23_00 list = Robolectric.buildActivity(manage_03_23_00.class, start).setup().get();
		// The toast shows that the failed request has been handled, so it is awaited before the
		// bar and the empty view are checked.
		await(() -> StubServerRule.toast().startsWith("系统提示: 请求失败"));
		assertEquals(View.INVISIBLE, list.findViewById(R.id.manage_03_23_00_nothing_Bar).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.manage_03_23_00_nothing).getVisibility());
	}
}
