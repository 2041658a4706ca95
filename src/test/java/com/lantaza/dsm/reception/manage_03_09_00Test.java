/*
 * Covers the settlement list manage_03_09_00 and the expense entry screen manage_03_09_01 against
 * the stub server. A shared helper seeds one cash payment of 100, hands it in and opens the list
 * on that single settlement. The approve and delete tests press that row's buttons, then check the
 * payment and settlement tables. The remaining tests check the sign of an entered expense and
 * paging over 15 settlements.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.scrollToEnd;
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
public class manage_03_09_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/** The settlement list, showing the one settlement that a payment of 100 was handed in with. */
	private ListView listWithOneHandedInPayment(SalesSeed seed) throws Exception {
		// The payment is handed in right after it is added, so the list opens on one settlement
		// that is still unsettled.
		Payments payments = seed.s.family(Payments.class);
		payments.handIn(payments.addPayment("C01", seed.customer, "1", "收款", "100", "现金", "1", "测试员"), "1", "测试员", "C01");
		manage_03_09_00 screen = Robolectric.buildActivity(manage_03_09_00.class, stub.companyUser(manage_03_09_00.class, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) screen.findViewById(R.id.manage_03_09_00_ListView);
		// Counting child views instead of adapter items waits until the row is laid out, because
		// callers reach it through getChildAt.
		await(() -> rows.getChildCount() == 1);
		return rows;
	}

	@Test
	public void handedInSettlementIsApprovedAndItsPaymentsConfirmed() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		ListView rows = listWithOneHandedInPayment(seed);
		assertEquals("未结款", ((TextView) rows.getChildAt(0).findViewById(R.id.manage_03_09_00_mode_02)).getText().toString());
		rows.getChildAt(0).findViewById(R.id.manage_03_09_00_mode_Modify).performClick();
		confirm();
		// Approval must mark both the settlement and its payment Confirmed.
		await(() -> "Confirmed".equals(seed.value("SELECT t20002 FROM t20")));
		assertEquals("Confirmed", seed.value("SELECT t16007 FROM t16"));
	}

	@Test
	public void deletedSettlementGivesItsPaymentsBack() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		ListView rows = listWithOneHandedInPayment(seed);
		rows.getChildAt(0).findViewById(R.id.manage_03_09_00_mode_Delete).performClick();
		confirm();
		// Deleting removes the settlement row and returns its payment to Nodeliver.
		await(() -> seed.value("SELECT t20000 FROM t20") == null);
		assertEquals("Nodeliver", seed.value("SELECT t16007 FROM t16"));
	}

	@Test
	public void expenseIsEnteredAsANegativeSettlement() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		manage_03_09_01 screen = Robolectric.buildActivity(manage_03_09_01.class, stub.companyUser(manage_03_09_01.class, StubServerRule.allFlags())).setup().get();
		((TextView) screen.findViewById(R.id.manage_03_09_01_03)).setText("50");
		((TextView) screen.findViewById(R.id.manage_03_09_01_15)).setText("油费");
		screen.findViewById(R.id.manage_03_09_01_Submit).performClick();
		confirm();
		// The 50 typed is stored as -50, together with the typed reason and the expense category.
		await(() -> "-50 油费 管理费用".equals(seed.value("SELECT t20003||' '||t20017||' '||t20018 FROM t20")));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageOfSettlements() throws Exception {
		// There are fifteen settlements of 10 each. The first page holds 10, scrolling brings the
		// other 5, and the total before the comma covers all 15: 150.
		for (int i = 0; i < 15; i++) {
			stub.server.sql("INSERT INTO t20 (t20001, t20002, t20003, t20016, t20017, t20018) VALUES ('2026-03-01 10:00:00', 'Confirming', '10', 'C01', ?, '上交')", "上交" + i);
		}
		manage_03_09_00 screen = Robolectric.buildActivity(manage_03_09_00.class, stub.companyUser(manage_03_09_00.class, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) screen.findViewById(R.id.manage_03_09_00_ListView);
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10);
		scrollToEnd(rows); // the next page loads
		await(() -> rows.getAdapter().getCount() == 15);
		assertEquals("合计￥150", ((TextView) screen.findViewById(R.id.manage_03_09_00_AmountTxt)).getText().toString().split(",")[0]);
	}
}
