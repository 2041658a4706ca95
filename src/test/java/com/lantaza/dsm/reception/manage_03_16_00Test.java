/*
 * Robolectric tests of the buyer's order list manage_03_16_00 and order screen manage_03_16_01,
 * run against the stub server. Orders are seeded through PlatformMallOrders.addOrder. Screens are
 * opened on an order by id, their buttons are tapped and confirmed, and state() reads the order's
 * state and paid flag back from t06. The buyer intent sits in a field so that open() can copy it,
 * which means each test sets it before calling open(). The tests cover paying with a forced
 * result, cash on delivery, receipt, refund, deletion and recycled list rows.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.StubServerRule.thumbnail;
import static com.lantaza.dsm.reception.manage_03_13_00Test.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.alipay.alipay;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.PlatformMallOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class manage_03_16_00Test {
	@Rule public StubServerRule stub = new StubServerRule();
	/**
	 * Set by each test from companyUser; open() copies it, so it must be set before open() runs.
	 */
	Intent buyer;

	/**
	 * Returns t06002 and t06026 joined by '|', for example "待付款|false". SQLException is rethrown
	 * as AssertionError so callers, including await conditions, need no checked-exception
	 * handling.
	 */
	String state(String order) {
		try {
			return String.join("|", stub.server.row("SELECT t06002, t06026 FROM dsms.t06 WHERE CAST(t06000 AS VARCHAR)=?", order));
		} catch (java.sql.SQLException e) {
			throw new AssertionError(e);
		}
	}

	/** The order screen as the list opens it, once it shows the order. */
	manage_03_16_01 open(String order) {
		// Copies the buyer intent, points it at manage_03_16_01 and adds the order id and Result
		// 24 that the list would pass.
		manage_03_16_01 screen = Robolectric.buildActivity(manage_03_16_01.class, new Intent(buyer)
				.setClass(RuntimeEnvironment.getApplication(), manage_03_16_01.class).putExtra("MaterialId", order).putExtra("Result", 24)).setup().get();
		// The id view shows the order only after the load has answered, so the buttons tapped next
		// act on a loaded order.
		await(() -> order.contentEquals(((TextView) screen.findViewById(R.id.manage_03_16_01_00)).getText()));
		return screen;
	}

	@Test
	public void orderToPayOpensFromItsStateAndBillingLeavesItUnpaid() throws Exception {
		buyer = stub.companyUser(manage_03_16_00.class, new int[190]);
		String buyerId = buyer.getStringArrayExtra("UserInfo")[0];
		// addOrder returns the new order's id. Two C09 orders are seeded in different states, and
		// the list opened with State 待付款 must show only this one.
		String order = PlatformMallOrders.addOrder(stub.server, buyerId, "C09", "待付款", "false");
		// This UPDATE has no WHERE, so it sets 支付宝 on every t06 row; at this point there is only
		// the first order.
		stub.server.sql("UPDATE dsms.t06 SET t06025='支付宝'");
		PlatformMallOrders.addOrder(stub.server, buyerId, "C09", "待收货", "false");
		// Points every order line at a newly seeded C09 product, so the thumbnail tap has a
		// product to show.
		stub.server.sql("UPDATE dsms.t07 SET t07003=?", CompanyProducts.addProduct(stub.server, "C09", "大米", "null", "null"));
		// The State extra filters the list by order state.
		manage_03_16_00 list = Robolectric.buildActivity(manage_03_16_00.class, buyer.putExtra("State", "待付款")).setup().get();
		ListView orders = (ListView) list.findViewById(R.id.manage_03_16_00_07);
		await(() -> orders.getCount() == 1);
		// the row's thumbnail opens the viewer on the seller's product, asked of the seller's server
		thumbnail(row(orders, 0), "大米").performClick();
		// The viewer is built from the intent the list started; its serial field reading 大米 shows
		// that the product came back.
		ShowImg viewer = Robolectric.buildActivity(ShowImg.class, awaitStarted(list, ShowImg.class)).setup().get();
		await(() -> "大米".contentEquals(((TextView) viewer.findViewById(R.id.ImgInfo_Serial_txt)).getText()));
		// Submit on a 待付款 row opens the order screen for that order's id.
		row(orders, 0).findViewById(R.id.manage_03_16_00_Submit).performClick();
		Intent pay = awaitStarted(list, manage_03_16_01.class);
		assertEquals(order, pay.getStringExtra("MaterialId"));

		manage_03_16_01 screen = open(order);
		// testPaid is still false here, so the payment fails and the order stays 待付款 and unpaid.
		screen.findViewById(R.id.manage_03_16_01_Submit).performClick();
		confirm();
		await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("待付款|false", state(order));

		// testPaid is a private static flag on alipay, reached by reflection. Setting it true
		// makes the payment succeed, and the finally block puts it back to false so a failed wait
		// cannot leave it set for later tests.
		Field paid = alipay.class.getDeclaredField("testPaid");
		paid.setAccessible(true);
		paid.set(null, true);
		try {
			screen.findViewById(R.id.manage_03_16_01_Submit).performClick();
			confirm();
			await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
			// After the successful payment, the screen's title shows the new state 待发货.
			await(() -> "待发货".contentEquals(((TextView) screen.findViewById(R.id.manage_03_16_01_tile)).getText()));
		} finally {
			paid.set(null, false);
		}
		// Payment moves the order to 待发货 and sets the paid flag t06026 to true.
		assertEquals("待发货|true", state(order));
	}

	@Test
	public void cashOnDeliveryIsReceivedAndAPaidOrderCancelledIsRefunded() throws Exception {
		buyer = stub.companyUser(manage_03_16_00.class, new int[190]);
		String buyerId = buyer.getStringArrayExtra("UserInfo")[0];
		// This order gets no 支付宝 update, and its submit moves it to 待发货 while it stays unpaid.
		String cash = PlatformMallOrders.addOrder(stub.server, buyerId, "C09", "待付款", "false");
		manage_03_16_01 screen = open(cash);
		screen.findViewById(R.id.manage_03_16_01_Submit).performClick();
		confirm();
		await(() -> "待发货".contentEquals(((TextView) screen.findViewById(R.id.manage_03_16_01_tile)).getText()));
		// Stands in for the seller's shipping; the screen is reopened so that it loads 待收货 and
		// offers receipt.
		stub.server.sql("UPDATE dsms.t06 SET t06002='待收货'");
		manage_03_16_01 receive = open(cash);
		receive.findViewById(R.id.manage_03_16_01_Submit).performClick();
		confirm();
		await(() -> "已收货".contentEquals(((TextView) receive.findViewById(R.id.manage_03_16_01_tile)).getText()));
		// Received but still unpaid, so t06026 stays false.
		assertEquals("已收货|false", state(cash));

		// A paid order awaiting shipment: Delete asks for a refund (待退款). On the reopened screen
		// the same button reads 已退款 and closes the order (关闭), keeping the paid flag.
		String paid = PlatformMallOrders.addOrder(stub.server, buyerId, "C09", "待发货", "true");
		open(paid).findViewById(R.id.manage_03_16_01_Delete).performClick();
		confirm();
		await(() -> state(paid).equals("待退款|true"));
		manage_03_16_01 refund = open(paid);
		assertEquals("已退款", ((TextView) refund.findViewById(R.id.manage_03_16_01_Delete_txt)).getText().toString());
		refund.findViewById(R.id.manage_03_16_01_Delete).performClick();
		confirm();
		await(() -> state(paid).equals("关闭|true"));
	}

	@Test
	public void unpaidOrderIsDeletedWithItsRows() throws Exception {
		buyer = stub.companyUser(manage_03_16_00.class, new int[190]);
		String buyerId = buyer.getStringArrayExtra("UserInfo")[0];
		String unpaid = PlatformMallOrders.addOrder(stub.server, buyerId, "C09", "待付款", "false");
		manage_03_16_01 screen = open(unpaid);
		// Deleting an unpaid order finishes the screen.
		screen.findViewById(R.id.manage_03_16_01_Delete).performClick();
		confirm();
		await(screen::isFinishing);
		// row() returns null when no row matches, so both the order and its lines are gone.
		assertNull(stub.server.row("SELECT * FROM dsms.t06"));
		assertNull(stub.server.row("SELECT * FROM dsms.t07"));
	}

	@Test
	public void recycledOrderRowShowsOnlyItsOwnLinesAndButtons() throws Exception {
		buyer = stub.companyUser(manage_03_16_00.class, new int[190]);
		String buyerId = buyer.getStringArrayExtra("UserInfo")[0];
		PlatformMallOrders.addOrder(stub.server, buyerId, "C09", "关闭", "false");
		PlatformMallOrders.addOrder(stub.server, buyerId, "C09", "待付款", "false");
		PlatformMallOrders.addOrder(stub.server, buyerId, "C09", "待收货", "false");
		manage_03_16_00 list = Robolectric.buildActivity(manage_03_16_00.class, buyer.putExtra("State", "")).setup().get();
		ListView orders = (ListView) list.findViewById(R.id.manage_03_16_00_07);
		await(() -> orders.getCount() == 3);
		// the list hands a row scrolled out of sight to the next order, newest first: 待收货, 待付款, 关闭
		View closed = row(orders, 2);
		int lines = ((ViewGroup) closed.findViewById(R.id.manage_03_16_00_mode_main)).getChildCount();
		for (int i : new int[] {1, 0}) {
			View shown = orders.getAdapter().getView(i, closed, orders);
			Button submit = (Button) shown.findViewById(R.id.manage_03_16_00_Submit);
			// Each rebound row must show its own button: 去付款 for 待付款 and 签收 for 待收货, with the line
			// count unchanged.
			assertEquals(View.VISIBLE, submit.getVisibility());
			assertEquals(i == 1 ? "去付款" : "签收", submit.getText().toString());
			assertEquals(lines, ((ViewGroup) shown.findViewById(R.id.manage_03_16_00_mode_main)).getChildCount());
			closed = shown;
		}
	}
}
