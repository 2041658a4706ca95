/*
 * Robolectric tests of the cart screen manage_03_15_00, run against the stub server kept by
 * StubServerRule. Each test seeds the stub's dsms tables with SQL and builds the screen. It then
 * waits for the shops list to fill, taps a row's submit button and confirms, and checks the tables
 * or the list. addCartLine seeds the single t04 cart line that every test starts from, and rows
 * are reached through manage_03_13_00Test.row. The tests cover a shop's cart becoming an order,
 * the refusal when there is no address, and a list row that is rebound to another shop.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.manage_03_13_00Test.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class manage_03_15_00Test {
	/**
	 * JUnit makes a new test instance, and so a new rule, for each test method; stub.server takes
	 * the seeding SQL and answers the checking queries.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	/** A cart line of the buyer: 2 x 大米 at 30 from C09, which guarantees trade (t01020 5). */
	static void addCartLine(StubServer server, String buyerId) throws Exception {
		// The bound ? puts buyerId into t04017, which ties the line to the buyer who opens the
		// cart; quantity '2' at price '30' is where the order's 2.0 and 60.0 come from.
		server.sql("INSERT INTO dsms.t04 (t04000, t04001, t04002, t04003, t04004, t04005, t04006, t04007, t04008, t04009, t04016, t04017,"
				+ " t04018, t04019, t04020, t04021) VALUES ('1', 'P01', '大米', '10kg', '袋', '30', '28', 'null', 'null', '2', 'C09', ?,"
				+ " '117.16,28.29', 'http://www.shop.example/', '1', '5.0')", buyerId);
	}

	@Test
	public void cartOfOneShopBecomesAnOrderToTheDefaultAddress() throws Exception {
		// The user's id is at index 0 of the UserInfo array in the start intent, and the seeded
		// rows are keyed by that id.
		Intent buyer = stub.companyUser(manage_03_15_00.class, new int[190]);
		String buyerId = buyer.getStringArrayExtra("UserInfo")[0];
		addCartLine(stub.server, buyerId);
		// The buyer's address row, flagged 'true' in t05004, is where the order takes its
		// addressee and street; noOrderWithoutADeliveryAddress leaves it out.
		stub.server.sql("INSERT INTO dsms.t05 (t05001, t05002, t05003, t05004, t05005, t05006) VALUES ('张三', '13800000000', '城东路1号', 'true', ?, '28.29,117.16')", buyerId);
		manage_03_15_00 cart = Robolectric.buildActivity(manage_03_15_00.class, buyer).setup().get();
		ListView shops = (ListView) cart.findViewById(R.id.manage_03_15_00_07);
		// The shops load asynchronously, so the test waits for the one C09 row before touching it.
		await(() -> shops.getCount() == 1);
		row(shops, 0).findViewById(R.id.manage_03_15_00_Submit).performClick();
		// The submit asks for confirmation first, and confirm() accepts it so that the order
		// request goes out.
		confirm();
		// The order screen is started with the new order's id in MaterialId, and the query below
		// finds the t06 row by that id.
		Intent order = awaitStarted(cart, manage_03_16_01.class);

		// Expected fields: state 待付款, addressee, street, item count 2.0, total 2 x 30 = 60.0,
		// payment 支付宝 and seller C09.
		assertEquals("待付款|张三|城东路1号|2.0|60.0|支付宝|C09", String.join("|", stub.server.row("SELECT t06002, t06003, t06005, t06022, t06023,"
				+ " t06025, t06028 FROM dsms.t06 WHERE CAST(t06000 AS VARCHAR)=? AND t06027=?", order.getStringExtra("MaterialId"), buyerId)));
		assertEquals("大米|2", String.join("|", stub.server.row("SELECT t07004, t07011 FROM dsms.t07")));
		// Placing the order empties the buyer's cart.
		assertEquals(0, stub.server.rows("SELECT * FROM dsms.t04").size());
	}

	@Test
	public void noOrderWithoutADeliveryAddress() throws Exception {
		Intent buyer = stub.companyUser(manage_03_15_00.class, new int[190]);
		addCartLine(stub.server, buyer.getStringArrayExtra("UserInfo")[0]);
		manage_03_15_00 cart = Robolectric.buildActivity(manage_03_15_00.class, buyer).setup().get();
		ListView shops = (ListView) cart.findViewById(R.id.manage_03_15_00_07);
		await(() -> shops.getCount() == 1);
		row(shops, 0).findViewById(R.id.manage_03_15_00_Submit).performClick();
		confirm();
		// With no t05 row, the submit ends in this toast and no order is made.
		await(() -> toast().equals("结算失败: 请添加收货地址"));
		// The cart line stays when the order is refused.
		assertEquals(1, stub.server.rows("SELECT * FROM dsms.t04").size());
	}

	@Test
	public void recycledShopRowShowsOnlyItsOwnLines() throws Exception {
		Intent buyer = stub.companyUser(manage_03_15_00.class, new int[190]);
		String buyerId = buyer.getStringArrayExtra("UserInfo")[0];
		addCartLine(stub.server, buyerId);
		stub.server.sql("INSERT INTO dsms.t04 (t04000, t04001, t04002, t04003, t04004, t04005, t04006, t04007, t04008, t04009, t04016, t04017,"
				+ " t04018, t04019, t04020, t04021) VALUES ('2', 'P02', '面粉', '5kg', '袋', '20', '18', 'null', 'null', '1', 'C08', ?,"
				+ " '117.16,28.29', 'http://www.shop.example/', '1', '5.0')", buyerId);
		manage_03_15_00 cart = Robolectric.buildActivity(manage_03_15_00.class, buyer).setup().get();
		ListView shops = (ListView) cart.findViewById(R.id.manage_03_15_00_07);
		await(() -> shops.getCount() == 2);
		// the list hands the first shop's row, scrolled out of sight, to the second shop
		View first = row(shops, 0);
		// Counts the line views in the first shop's row. C09 and C08 each have one cart line, so
		// the row rebound to C08 must hold exactly that many.
		int lines = ((ViewGroup) first.findViewById(R.id.manage_03_15_00_mode_main)).getChildCount();
		// Passing the first row as convertView is how ListView reuses a row, so the adapter has to
		// refill the line container for the second shop.
		View second = shops.getAdapter().getView(1, first, shops);
		assertEquals(lines, ((ViewGroup) second.findViewById(R.id.manage_03_15_00_mode_main)).getChildCount());
	}
}
