/*
 * Robolectric tests of the seller's side of mall orders: the order list manage_03_17_00, the order
 * screen manage_03_17_01, the picking screen manage_03_17_02 and the stock picker manage_03_20_00.
 * Some loops also run the managel_ screens. Orders are seeded with PlatformMallOrders, the screens
 * are driven by taps and confirmations, and order() reads results back from t06. The seller intent
 * is kept in a field that open() copies, so each test sets it first. pickStock builds the picker
 * from the intent the picking screen started and hands the picker's result back by hand through
 * the Robolectric shadow.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.manage_03_13_00Test.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.myclass.Machine_03_20;
import com.lantaza.dsm.dsmst.reception.managel_03_17_00;
import com.lantaza.dsm.dsmst.reception.managel_03_17_01;
import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.CompanyStock;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.PlatformMallOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class manage_03_17_00Test {
	@Rule public StubServerRule stub = new StubServerRule();
	/**
	 * Set by each test before open() copies it.
	 */
	Intent seller;

	/**
	 * The columns text is pasted into the SQL and the id is bound. "t06002, t06026", for example,
	 * gives "已收货|true".
	 */
	String order(String id, String columns) {
		try {
			return String.join("|", stub.server.row("SELECT " + columns + " FROM dsms.t06 WHERE CAST(t06000 AS VARCHAR)=?", id));
		} catch (java.sql.SQLException e) {
			throw new AssertionError(e);
		}
	}

	/** The seller's order screen once it shows the order's state on its button. */
	manage_03_17_01 open(String id, String button) {
		// Copies the seller intent, points it at manage_03_17_01 and adds the order id and Result
		// 26.
		manage_03_17_01 screen = Robolectric.buildActivity(manage_03_17_01.class, new Intent(seller)
				.setClass(RuntimeEnvironment.getApplication(), manage_03_17_01.class).putExtra("MaterialId", id).putExtra("Result", 26)).setup().get();
		// The submit button's text names the step the order is at (拣货, 发货, 收货, 收款, 退货), so this
		// one wait covers both the load and the state check.
		await(() -> button.contentEquals(((TextView) screen.findViewById(R.id.manage_03_17_01_Submit_txt)).getText()));
		return screen;
	}

	/** Taps the order's row of the product; the stock screen (20_00 拣货单) it opens lists the stock of the keys, and the first is picked. */
	static void pickStock(manage_03_17_02 picking, String product, String... keys) {
		((View) findText(picking.findViewById(R.id.manage_03_17_02_Detail_ListView), product).getParent().getParent()).performClick();
		// The product's row was found as the grandparent of its text view, and tapping it starts
		// the picker; the test builds the picker from that intent.
		Intent start = awaitStarted(picking, manage_03_20_00.class);
		manage_03_20_00 stock = Robolectric.buildActivity(manage_03_20_00.class, start).setup().get();
		ListView list = (ListView) stock.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> list.getAdapter() != null);
		// Collects each listed stock row's key through getT04017, in list order.
		List<String> listed = IntStream.range(0, list.getCount()).mapToObj(i -> ((Machine_03_20) list.getItemAtPosition(i)).getT04017())
				.collect(Collectors.toList());
		// Compares as sets, so the listing order does not matter, but every key and no other key
		// must appear.
		assertEquals(Set.of(keys), new HashSet<>(listed));
		// Picks keys[0], found through its index in listed because the list order is not fixed.
		row(list, listed.indexOf(keys[0])).performClick();
		// The two activities were built separately, so the picker's result code and intent are
		// delivered to the picking screen by hand.
		shadowOf(picking).receiveResult(start, shadowOf(stock).getResultCode(), shadowOf(stock).getResultIntent());
	}

	/**
	 * Taps a button, accepts its confirmation and waits until t06002 becomes state.
	 */
	void step(manage_03_17_01 screen, int button, String state, String id) {
		screen.findViewById(button).performClick();
		confirm();
		await(() -> order(id, "t06002").equals(state));
	}

	@Test
	public void pickedOrderIsShippedAndTheBuyersCodeConfirmsReceipt() throws Exception {
		seller = stub.companyUser(manage_03_17_00.class, StubServerRule.allFlags());
		// Three orders of buyer 900001, and only this one is both at C01 and 待发货, so the 待发货 list
		// shows a single row.
		String order = PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待发货", "false");
		PlatformMallOrders.addOrder(stub.server, "900001", "C09", "待发货", "false");
		PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待付款", "false");
		manage_03_17_00 list = Robolectric.buildActivity(manage_03_17_00.class, new Intent(seller).putExtra("State", "待发货")).setup().get();
		ListView orders = (ListView) list.findViewById(R.id.manage_03_17_00_07);
		await(() -> orders.getCount() == 1);
		((View) findText(row(orders, 0), "大米").getParent().getParent()).performClick();
		// Tapping the product's row opens the order screen with that order's id.
		assertEquals(order, awaitStarted(list, manage_03_17_01.class).getStringExtra("MaterialId"));

		// Adds a second line to the order: 3 瓶 of 可乐 P02.
		stub.server.sql("INSERT INTO dsms.t07 (t07001, t07003, t07004, t07005, t07006, t07007, t07011) VALUES (?, 'P02', '可乐', '500ml', '瓶', '3.5', '3')", order);
		// Both seed.stockKey and inStore are listed for the 可乐 line below, and inStore is 20 of
		// stock in a new 总仓 warehouse.
		SalesSeed seed = new SalesSeed(stub);
		String inStore = seed.stock(stub.server.family(CompanyWarehouses.class).add("C01", "仓库", "总仓", "1", "仓管"), 20);
		String bag = CompanyNames.add(stub.server, "t13", "C01", "袋"); // and 5 袋 of 大米 10kg on the vehicle
		// The rice stock is added on seed.vehicle with a quantity of 5, so it is listed only for
		// the 大米 line.
		String rice = stub.server.family(CompanyStock.class).add("C01", CompanyProducts.addSpec(stub.server, "C01", CompanyProducts.addProduct(
				stub.server, "C01", "大米", "null", "null"), "10kg", bag, "1", bag, "1", bag, "30", "30", "30"), seed.vehicle, "null",
				CompanyStock.qty("5", "0", "0"), "", "", "30", "采购单", "1", "1", "1");
		// A 待发货 order shows 拣货, and its submit opens the picking screen.
		manage_03_17_01 pick = open(order, "拣货");
		pick.findViewById(R.id.manage_03_17_01_Submit).performClick();
		confirm();
		manage_03_17_02 picking = Robolectric.buildActivity(manage_03_17_02.class, awaitStarted(pick, manage_03_17_02.class)).setup().get();
		// The customer field starts as 线上零售. Tapping it lists customers, and the only one is
		// chosen.
		await(() -> "线上零售".contentEquals(((TextView) picking.findViewById(R.id.manage_03_17_02_06)).getText()));
		picking.findViewById(R.id.manage_03_17_02_06).performClick();
		ListView customers = (ListView) picking.findViewById(R.id.manage_03_17_02_CustomerInfo_ListView);
		await(() -> customers.getAdapter() != null && customers.getCount() == 1);
		row(customers, 0).findViewById(R.id.manage_03_17_02_mode_CustomerInfo_id).performClick();
		pickStock(picking, "大米", rice); // each row's pick lists only the stock of its spec
		// Two picks for 可乐: the second pick of the same stock is refused with a toast. The third
		// pick lists the keys the other way round, so inStore is chosen.
		pickStock(picking, "可乐", seed.stockKey, inStore);
		pickStock(picking, "可乐", seed.stockKey, inStore);
		await(() -> toast().equals("提示: 重复选择库存"));
		pickStock(picking, "可乐", inStore, seed.stockKey);
		// Submitting the picks makes a sales bill and opens manage_03_08_01 with the bill's id.
		picking.findViewById(R.id.manage_03_17_02_Submit).performClick();
		confirm();
		Intent bill = awaitStarted(picking, manage_03_08_01.class);
		// The order keeps the new bill's id in t06014.
		assertEquals(bill.getStringExtra("MaterialId"), order(order, "t06014"));
		// The t07 row keyed by the bill id holds seed.customer and seller C01.
		assertEquals(seed.customer + "|C01", String.join("|", stub.server.row("SELECT t07005, t07031 FROM t07 WHERE CAST(t07000 AS VARCHAR)=?",
				bill.getStringExtra("MaterialId"))));
		// Bill lines in t08001 order: 2 from the rice stock, then 3 from inStore.
		assertEquals(rice + "|2|" + inStore + "|3", stub.server.rows("SELECT t08017, t08006 FROM t08 WHERE t08000=? ORDER BY t08001",
				bill.getStringExtra("MaterialId")).stream().map(r -> r[0] + "|" + r[1]).collect(Collectors.joining("|")));
		// 发货 moves the order to 待收货.
		step(open(order, "发货"), R.id.manage_03_17_01_Submit, "待收货", order);
		await(() -> !order(order, "t06032").equals("null")); // the server sets the state, then the code
		// The code the buyer would be given, read straight from t06032.
		String code = order(order, "t06032");
		manage_03_17_01 receipt = open(order, "收货");
		receipt.findViewById(R.id.manage_03_17_01_Submit).performClick();
		confirm();
		// 收货 shows the code panel. The wrong code is 111111 when the real one is 000000 and 000000
		// otherwise, so it always differs.
		await(() -> receipt.findViewById(R.id.manage_03_17_01_Code_main).getVisibility() == View.VISIBLE);
		((TextView) receipt.findViewById(R.id.manage_03_17_01_Code_00)).setText("000000".equals(code) ? "111111" : "000000");
		receipt.findViewById(R.id.manage_03_17_01_Code_Submit).performClick();
		await(() -> toast().equals("系统提示: 验证码错误"));
		// A wrong code leaves the state at 待收货.
		assertEquals("待收货", order(order, "t06002"));
		((TextView) receipt.findViewById(R.id.manage_03_17_01_Code_00)).setText(code);
		receipt.findViewById(R.id.manage_03_17_01_Code_Submit).performClick();
		await(() -> order(order, "t06002").equals("已收货"));

		// On a received order, 收款 sets the paid flag and leaves the state at 已收货.
		manage_03_17_01 collect = open(order, "收款");
		collect.findViewById(R.id.manage_03_17_01_Submit).performClick();
		confirm();
		await(() -> order(order, "t06002, t06026").equals("已收货|true"));
	}

	@Test
	public void anotherTabTappedWhileTheListLoadsShowsOnlyItsOrders() throws Exception {
		seller = stub.companyUser(manage_03_17_00.class, StubServerRule.allFlags());
		PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待发货", "false");
		PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待付款", "false");
		for (Class<? extends Activity> screen : List.of(manage_03_17_00.class, managel_03_17_00.class)) {
			Activity list = Robolectric.buildActivity(screen, new Intent(seller).setClass(RuntimeEnvironment.getApplication(), screen)
					.putExtra("State", "")).setup().get();
			// Two tabs are tapped one after the other before the first load can answer. Only the
			// orders of the last tab may end up listed, which is one of the two seeded orders.
			list.findViewById(R.id.manage_03_17_00_State01).performClick();
			list.findViewById(R.id.manage_03_17_00_State02).performClick();
			ListView orders = (ListView) list.findViewById(R.id.manage_03_17_00_07);
			await(() -> orders.getAdapter() != null && orders.getCount() > 0);
			// The pause and the looper idle let a late answer to the first tap arrive and be
			// applied, so a stale list would show up in the count.
			Thread.sleep(300);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertEquals(screen.getSimpleName(), 1, orders.getCount());
		}
	}

	@Test
	public void checkOnAnOrderThatDidNotLoadKeepsTheScreen() throws Exception {
		seller = stub.companyUser(manage_03_17_00.class, StubServerRule.allFlags());
		// an order the buyer has deleted meanwhile: the load answers 无数据
		for (Class<? extends Activity> screen : List.of(manage_03_17_01.class, managel_03_17_01.class)) {
			// Clears the request log so the await below sees this loop's load and not the previous
			// screen's.
			stub.server.received.clear();
			Activity order = Robolectric.buildActivity(screen, new Intent(seller).setClass(RuntimeEnvironment.getApplication(), screen)
					.putExtra("MaterialId", "404").putExtra("Result", 26)).setup().get();
			// Waits until the stub has received the request named dsms:t06_04_02, the screen's
			// load of the order.
			await(() -> stub.server.received.contains("dsms:t06_04_02"));
			order.findViewById(R.id.manage_03_17_01_Check).performClick();
			// Check on an order that did not load must leave the screen open.
			assertFalse(screen.getSimpleName(), order.isFinishing());
		}
	}

	@Test
	public void outOfStockClosesAnUnpaidOrderAndAReturnOfAPaidOneAwaitsRefund() throws Exception {
		seller = stub.companyUser(manage_03_17_00.class, StubServerRule.allFlags());
		String unpaid = PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待发货", "false");
		// Delete on an order at 拣货 closes it.
		step(open(unpaid, "拣货"), R.id.manage_03_17_01_Delete, "关闭", unpaid);
		String paid = PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待退货", "true");
		// Submit on a paid order at 退货 moves it to 待退款.
		step(open(paid, "退货"), R.id.manage_03_17_01_Submit, "待退款", paid);
	}

	@Test
	public void customerPickedForAnOrderThatDidNotLoadKeepsTheScreen() throws Exception {
		seller = stub.companyUser(manage_03_17_00.class, StubServerRule.allFlags());
		// Seeds one C01 customer, 甲店, for the customer list to show.
		stub.server.family(com.lantaza.dsm.stubserver.CompanyCustomers.class).add("C01", "甲店", "1", "销售", "null");
		// an order the buyer has deleted meanwhile: the load answers 无数据
		for (Class<? extends Activity> screen : List.of(manage_03_17_02.class, com.lantaza.dsm.dsmst.reception.managel_03_17_02.class)) {
			stub.server.received.clear();
			Activity picking = Robolectric.buildActivity(screen, new Intent(seller).setClass(RuntimeEnvironment.getApplication(), screen)
					.putExtra("MaterialId", "404")).setup().get();
			await(() -> stub.server.received.contains("dsms:t06_04_02"));
			picking.findViewById(R.id.manage_03_17_02_06).performClick();
			ListView customers = (ListView) picking.findViewById(R.id.manage_03_17_02_CustomerInfo_ListView);
			await(() -> customers.getAdapter() != null && customers.getCount() == 1);
			row(customers, 0).findViewById(R.id.manage_03_17_02_mode_CustomerInfo_id).performClick();
			// The chosen customer's name replaces the field text even though the order never
			// loaded.
			assertEquals(screen.getSimpleName(), "甲店", ((TextView) picking.findViewById(R.id.manage_03_17_02_06)).getText().toString());
		}
	}
}
