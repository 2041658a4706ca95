/*
 * Tests the buyer side of ordering: a platform account that orders from supplier company C01,
 * registers there as a customer, and sees its suppliers, orders and payments. buyer builds the
 * buyer's login extras, and customerOfC01 links that buyer to C01 directly in the stub database.
 * order and orderTwo put two lines on an open order through the product picker. Several tests
 * press search twice before any reply arrives and check that rows and totals are not doubled.
 * Others seed null amounts or prices and check that these count as 0.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.manage_03_13_00Test.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.stubserver.CompanyStock;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class manage_03_12_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * A platform buyer, staff without permission[127] of another company (or of none for null), and the Intent for a screen
	 * with the extras login hands on.
	 */
	Intent buyer(Class<?> screen, String company) throws Exception {
		String id = stub.server.addAccount("买家", "buyer@example.com", new EncrypDES().encrypt("pw"));
		// With a company, the account is bound to it through a new group whose 190 flags are all
		// zero; with null the account stays unbound.
		if (company != null) stub.server.bindAccount(id, company, stub.server.addPermissionGroup(company, "业务员", new int[190]), "二号公司", "业务员");
		String[] user = stub.server.userInfo(id);
		// UserInfo comes from the server's record of the new account. SystemInfo holds the company
		// base only when a company was given, otherwise the text null. The permission extra again
		// has all 190 flags at zero.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("UserInfo", user).putExtra("SystemInfo",
				new String[] {"http://www.login-server.example/", company == null ? "null" : StubServer.COMPANY_BASE + "dsm/", "false", user[16], "0", "0"})
				.putExtra("permission", new int[190]);
	}

	/** Adds 3 and 2 bottles of two batches in a store of the supplier to the open order through the product picker. */
	static void order(manage_03_11_01 order, SalesSeed seed, int listed) throws Exception {
		// A new warehouse receives 20 of the seeded stock plus a second dated batch of 6, so the
		// picker has stock from this store to offer.
		String store = seed.s.family(CompanyWarehouses.class).add("C01", "仓库", "总仓", "1", "仓管");
		seed.stock(store, 20);
		seed.s.family(CompanyStock.class).add("C01", seed.spec, store, "null", CompanyStock.qty("6", "0", "0"), "2024-05-01", "", "2", "采购单", "1", "2", "1");
		orderTwo(order, listed);
	}

	/**
	 * From an order screen at a supplier (online or local), opens the product picker, which lists the given number of stock
	 * rows (a buyer without permission[127] sees the supplier's places it doesn't keep), takes 3 and 2 of the last two rows
	 * and hands them back to the order, confirming the new bill.
	 */
	public static void orderTwo(Activity order, int listed) {
		order.findViewById(R.id.manage_03_11_01_AddProduct).performClick();
		Intent request = awaitStarted(order, manage_03_22_00.class);
		manage_03_22_00 picker = Robolectric.buildActivity(manage_03_22_00.class, request).setup().get();
		ListView rows = (ListView) picker.findViewById(R.id.manage_03_22_00_ListView);
		await(() -> rows.getAdapter() != null && rows.getCount() == listed);
		// The loop runs i = 2 and then i = 1. It picks rows listed − 2 and listed − 1, the last
		// two, with quantities 3 and 2; with 3 listed, that is rows 1 and 2.
		for (int i = 2; i > 0; i--) {
			rows.getAdapter().getView(listed - i, null, rows).findViewById(R.id.manage_03_22_00_mode_add).performClick();
			((TextView) picker.findViewById(R.id.manage_03_22_00_NewRecord_06)).setText(String.valueOf(i + 1));
			picker.findViewById(R.id.manage_03_22_00_NewRecord_Submit).performClick();
		}
		// The cart is submitted once, after both lines. Its result is fed back to the order before
		// the confirm that saves the bill.
		picker.findViewById(R.id.manage_03_22_00_ShopCart_Submit).performClick();
		shadowOf(order).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		confirm();
	}

	@Test
	public void buyerRegistersAtASupplierFromTheOrderScreenAndOrdersThereAsItsCustomer() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		Intent supplier = stub.companyUser(manage_03_55_00.class, StubServerRule.allFlags());
		Intent me = buyer(manage_03_11_01.class, null);
		// The buyer's id is the first UserInfo field. It is used below to find the customer record
		// and the link that registration creates.
		String buyerId = me.getStringArrayExtra("UserInfo")[0];
		// a vehicle pass of the supplier opens the order screen (as 推荐's scanner hands it on)
		manage_03_11_01 order = Robolectric.buildActivity(manage_03_11_01.class, new Intent(me).putExtra("CompanyId", "C01")
				.putExtra("CompanyName", "示例公司").putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/").putExtra("CarIdSend", seed.vehicle)
				.putExtra("CarNameSend", "一号车").putExtra("DeliverIdSend", "8").putExtra("DeliverNameSend", "李四")).setup().get();
		// The buyer has no customer record at C01 yet, and the order screen starts registration.
		// It passes on the service URL, the company id, and the deliverer id and name taken from
		// the pass.
		Intent start = awaitStarted(order, manage_03_11_02.class);
		assertEquals(StubServer.COMPANY_BASE + "dsm/|C01|8|李四", start.getStringExtra("Url") + "|" + start.getStringExtra("CompanyId") + "|"
				+ start.getStringExtra("UserIdBy") + "|" + start.getStringExtra("UserNameBy"));
		manage_03_11_02 register = Robolectric.buildActivity(manage_03_11_02.class, start).setup().get();
		((TextView) register.findViewById(R.id.manage_03_11_02_03)).setText("便民超市");
		((TextView) register.findViewById(R.id.manage_03_11_02_05)).setText("城东路1号");
		((TextView) register.findViewById(R.id.manage_03_11_02_07)).setText("王五");
		((TextView) register.findViewById(R.id.manage_03_11_02_08)).setText("");
		// An empty phone is refused with a toast. Filling it in lets the submit go through, after
		// which the screen finishes.
		register.findViewById(R.id.manage_03_11_02_00).performClick();
		assertEquals("系统提醒: 请输入联系手机", toast());
		((TextView) register.findViewById(R.id.manage_03_11_02_08)).setText("13900000000");
		register.findViewById(R.id.manage_03_11_02_00).performClick();
		confirm();
		await(register::isFinishing);
		// Registration must create both the customer record tied to the buyer's id and the
		// buyer-to-company link row in dsms.t08.
		String customer = seed.value("SELECT t01000 FROM t01 WHERE t01013=? AND t01017='C01'", buyerId);
		assertNotNull(stub.server.row("SELECT * FROM dsms.t08 WHERE t08001=? AND t08002='C01'", buyerId));
		// Handing the registration result back fills the order's address, contact, phone and
		// deliverer fields.
		shadowOf(order).receiveResult(start, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
		assertEquals("城东路1号|王五|13900000000|李四", ((TextView) order.findViewById(R.id.manage_03_11_01_06)).getText() + "|"
				+ ((TextView) order.findViewById(R.id.manage_03_11_01_07)).getText() + "|" + ((TextView) order.findViewById(R.id.manage_03_11_01_08)).getText()
				+ "|" + ((TextView) order.findViewById(R.id.manage_03_11_01_18)).getText());

		// Three stock rows are listed here, and the order's two lines must land on the new
		// customer's bill.
		order(order, seed, 3);
		await(() -> "2".equals(seed.value("SELECT COUNT(*) FROM t08 JOIN t07 ON t08000=CAST(t07000 AS VARCHAR) WHERE t07031='C01' AND t07005=?", customer)));

		manage_03_55_00 customers = Robolectric.buildActivity(manage_03_55_00.class, supplier).setup().get();
		ListView list = (ListView) customers.findViewById(R.id.manage_03_55_00_03);
		// The supplier's customer list then holds the seeded customer and the new one, which is
		// the second row.
		await(() -> list.getAdapter() != null && list.getCount() == 2);
		assertNotNull(findText(row(list, 1), "便民超市"));

		// A receipt of 10.5 dated now is recorded against the new customer. The buyer's payment
		// screen, opened with the buyer's own extras, must total it as -10.5.
		stub.server.sql("INSERT INTO t16 (t16001, t16002, t16003, t16005, t16006, t16011) VALUES ('收款', ?, ?, '10.5', '现金', 'C01')",
				java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), customer);
		manage_03_10_00 paid = Robolectric.buildActivity(manage_03_10_00.class, new Intent(me).setClass(RuntimeEnvironment.getApplication(),
				manage_03_10_00.class)).setup().get();
		TextView total = (TextView) paid.findViewById(R.id.manage_03_10_00_AmountTxt);
		await(() -> total.getText().toString().startsWith("合计￥-10.5"));
	}

	@Test
	public void orderAtASupplierThatSavedTheBuyerWithoutALocationOpensFromMyOrdersWithItsRows() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// The buyer belongs to C02. C01 staff save a customer without a location and bind it to
		// the buyer by id.
		Intent me = buyer(manage_03_12_00.class, "C02");
		manage_03_55_01 editor = Robolectric.buildActivity(manage_03_55_01.class, stub.companyUser(manage_03_55_01.class, StubServerRule.allFlags()))
				.setup().get();
		((TextView) editor.findViewById(R.id.manage_03_55_01_01)).setText("便民超市");
		((TextView) editor.findViewById(R.id.manage_03_55_01_06)).setText("13900000000");
		editor.findViewById(R.id.manage_03_55_01_submit).performClick();
		confirm();
		// Binding waits until the save has enabled the examine button.
		await(() -> editor.findViewById(R.id.manage_03_55_01_Examine).isEnabled());
		((TextView) editor.findViewById(R.id.manage_03_55_01_13)).setText(me.getStringArrayExtra("UserInfo")[0]);
		editor.findViewById(R.id.manage_03_55_01_binding).performClick();
		confirm();
		await(() -> toast().equals("系统提醒: 绑定成功!"));

		manage_03_12_00 suppliers = Robolectric.buildActivity(manage_03_12_00.class, me).setup().get();
		ListView list = (ListView) suppliers.findViewById(R.id.manage_03_12_00_03);
		// The supplier list shows C01 once, and tapping it starts an order there.
		await(() -> list.getAdapter() != null && list.getCount() == 1);
		row(list, 0).performClick();
		manage_03_11_01 order = Robolectric.buildActivity(manage_03_11_01.class, awaitStarted(suppliers, manage_03_11_01.class)).setup().get();
		// Here only 2 stock rows are listed, so the two lines are rows 0 and 1: 3 + 2 = 5 bottles.
		order(order, seed, 2);
		await(() -> "5件".contentEquals(((TextView) order.findViewById(R.id.manage_03_11_01_23)).getText()));

		manage_03_11_00 mine = Robolectric.buildActivity(manage_03_11_00.class, new Intent(me).setClass(RuntimeEnvironment.getApplication(),
				manage_03_11_00.class)).setup().get();
		ListView bills = (ListView) mine.findViewById(R.id.manage_03_11_00_ListView);
		await(() -> bills.getAdapter() != null && bills.getCount() == 1);
		row(bills, 0).performClick();
		manage_03_11_01 opened = Robolectric.buildActivity(manage_03_11_01.class, awaitStarted(mine, manage_03_11_01.class)).setup().get();
		// Reopened from the order list, the order must load both lines into PersonDetail while the
		// detail view holds one child. It must then read 5 bottles, 5 × 3.5 = 17.5, and 17.5
		// unpaid.
		await(() -> opened.PersonDetail.size() == 2 && ((ViewGroup) opened.findViewById(R.id.manage_03_11_01_Detail)).getChildCount() == 1);
		assertEquals("5件|￥17.5|17.5", ((TextView) opened.findViewById(R.id.manage_03_11_01_23)).getText() + "|"
				+ ((TextView) opened.findViewById(R.id.manage_03_11_01_24)).getText() + "|" + ((TextView) opened.findViewById(R.id.manage_03_11_01_26)).getText());
	}

	/** The buyer's customer record at C01, a company with an account, so that it is listed by name. */
	private String customerOfC01(Intent me) throws Exception {
		String buyerId = me.getStringArrayExtra("UserInfo")[0];
		// The returned Intent is not kept; the call is made only for what it sets up at the stub
		// server for C01.
		stub.companyUser(manage_03_55_00.class, new int[190]);
		// The dsms.t08 row links the buyer to C01, and the t01 row is its customer record there,
		// whose generated id is returned.
		stub.server.sql("INSERT INTO dsms.t08 (t08001, t08002) VALUES (?, 'C01')", buyerId);
		return String.valueOf(stub.server.insert("INSERT INTO t01 (t01001, t01013, t01017) VALUES ('便民超市', ?, 'C01')", buyerId));
	}

	/** Taps search twice without waiting, as a quick user does, and lets every reply arrive. */
	static ListView searchedTwice(Activity screen, int search, int list) throws Exception {
		screen.findViewById(search).performClick();
		screen.findViewById(search).performClick();
		ListView view = (ListView) screen.findViewById(list);
		// Waiting for the first rows is not enough on its own. The method also sleeps and then
		// idles the main looper, so the second reply is handled before the caller counts rows.
		await(() -> view.getAdapter() != null && view.getCount() > 0);
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return view;
	}

	@Test
	public void searchingAgainWhileTheListLoadsListsEachCustomerRecordOnce() throws Exception {
		Intent me = buyer(manage_03_12_00.class, "C02");
		// One customer record means one expected row, however many replies arrive.
		customerOfC01(me);
		manage_03_12_00 suppliers = Robolectric.buildActivity(manage_03_12_00.class, me).setup().get();
		ListView list = searchedTwice(suppliers, R.id.manage_03_12_00_Search, R.id.manage_03_12_00_03);
		assertEquals(1, list.getCount());
	}

	@Test
	public void searchingAgainWhilePaymentsLoadListsAndCountsEachPaymentOnce() throws Exception {
		Intent me = buyer(manage_03_10_00.class, "C02");
		String customer = customerOfC01(me);
		stub.server.sql("INSERT INTO t16 (t16001, t16002, t16003, t16005, t16006, t16011) VALUES ('收款', ?, ?, '10.5', '现金', 'C01')",
				java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), customer);
		manage_03_10_00 paid = Robolectric.buildActivity(manage_03_10_00.class, me).setup().get();
		ListView list = searchedTwice(paid, R.id.manage_03_10_00_Search, R.id.manage_03_10_00_ListView);
		// One row and a total of -10.5 rather than -21 show that the second reply added neither
		// the row nor its amount again.
		assertEquals(1, list.getCount());
		assertEquals("合计￥-10.5", ((TextView) paid.findViewById(R.id.manage_03_10_00_AmountTxt)).getText().toString().split(",")[0]);
	}

	@Test
	public void paymentWithoutAnAmountCountsAs0AndTheOthersStillShow() throws Exception {
		Intent me = buyer(manage_03_10_00.class, "C02");
		String customer = customerOfC01(me);
		// This is the older payment of 10.5; the newer one below has no amount.
		stub.server.sql("INSERT INTO t16 (t16001, t16002, t16003, t16005, t16006, t16011) VALUES ('收款', '2026-03-01 09:00:00', ?, '10.5', '现金', 'C01')", customer);
		// a newer payment whose amount the server holds as null: it is listed first
		stub.server.sql("INSERT INTO t16 (t16001, t16002, t16003, t16011) VALUES ('收款', '2026-03-01 10:00:00', ?, 'C01')", customer);
		manage_03_10_00 paid = Robolectric.buildActivity(manage_03_10_00.class, me).setup().get();
		ListView list = (ListView) paid.findViewById(R.id.manage_03_10_00_ListView);
		await(() -> list.getAdapter() != null && list.getCount() == 2);
		// Both rows are listed and the total stays -10.5, because the null amount adds 0.
		assertEquals("合计￥-10.5", ((TextView) paid.findViewById(R.id.manage_03_10_00_AmountTxt)).getText().toString().split(",")[0]);
	}

	@Test
	public void searchingAgainWhileOrdersLoadListsEachOrderOnce() throws Exception {
		Intent me = buyer(manage_03_11_00.class, "C02");
		String customer = customerOfC01(me);
		// A created bill dated now for the buyer's customer record, followed by one line of 5 at 2
		// pieces.
		long bill = stub.server.insert("INSERT INTO t07 (t07001, t07002, t07005, t07011, t07026, t07031) VALUES ('CG001', '创建', ?, ?, '0', 'C01')",
				customer, java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		stub.server.sql("INSERT INTO t08 (t08000, t08003, t08004, t08005, t08006, t08007, t08008, t08019) VALUES (?, '5', '0', '0', '2', '0', '0', 'C01')",
				String.valueOf(bill));
		manage_03_11_00 mine = Robolectric.buildActivity(manage_03_11_00.class, me).setup().get();
		ListView list = searchedTwice(mine, R.id.manage_03_11_00_Search, R.id.manage_03_11_00_ListView);
		assertEquals(1, list.getCount());
	}

	@Test
	public void orderThatDidNotLoadRefusesNewProducts() throws Exception {
		// an order deleted meanwhile: its load answers 无数据
		manage_03_11_01 order = Robolectric.buildActivity(manage_03_11_01.class, new Intent(buyer(manage_03_11_01.class, null)).putExtra("MaterialId", "999")
				.putExtra("CompanyId", "C01").putExtra("CompanyName", "示例公司").putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/")).setup().get();
		// Waiting for the load request before tapping ties the refusal to the empty answer.
		await(() -> stub.server.received.contains("dsmc:t07_04_03"));
		order.findViewById(R.id.manage_03_11_01_AddProduct).performClick();
		assertEquals("系统提示: 非编辑状态", toast());
	}

	@Test
	public void orderWithoutAPaidAmountOpensWithItsWholeAmountUnpaid() throws Exception {
		// a bill that was never paid: its paid amount comes back as null
		long bill = stub.server.insert("INSERT INTO t07 (t07002, t07024, t07031) VALUES ('创建', '7', 'C01')");
		// The bill holds 7 in t07024 and one line of 2 at 3.5. No paid amount is set, so unpaid
		// must read the whole 7.
		stub.server.sql("INSERT INTO t08 (t08000, t08003, t08006, t08019) VALUES (?, '3.5', '2', 'C01')", String.valueOf(bill));
		manage_03_11_01 order = Robolectric.buildActivity(manage_03_11_01.class, new Intent(buyer(manage_03_11_01.class, null)).putExtra("MaterialId",
				String.valueOf(bill)).putExtra("CompanyId", "C01").putExtra("CompanyName", "示例公司").putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/")).setup().get();
		await(() -> "7".contentEquals(((TextView) order.findViewById(R.id.manage_03_11_01_26)).getText()));
	}

	@Test
	public void orderRowOfASpecWithoutItsOtherUnitPricesCountsThemAs0() throws Exception {
		Intent me = buyer(manage_03_11_00.class, "C02");
		String customer = customerOfC01(me);
		long bill = stub.server.insert("INSERT INTO t07 (t07001, t07002, t07005, t07011, t07026, t07031) VALUES ('CG001', '创建', ?, ?, '0', 'C01')",
				customer, java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		// a row of a spec that names a sale price for its bottle only: its box prices come back as null
		stub.server.sql("INSERT INTO t08 (t08000, t08003, t08006, t08007, t08008, t08019) VALUES (?, '3.5', '2', '0', '0', 'C01')", String.valueOf(bill));
		manage_03_11_00 mine = Robolectric.buildActivity(manage_03_11_00.class, me).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.manage_03_11_00_ListView);
		await(() -> list.getAdapter() != null && list.getCount() == 1);
		android.view.View row = list.getAdapter().getView(0, null, list);
		// The null box prices count as 0, so the row reads 2 bottles and 2 × 3.5 = 7 unpaid.
		assertEquals("共2件 未付￥7", ((TextView) row.findViewById(R.id.manage_03_11_00_mode_23)).getText() + " "
				+ ((TextView) row.findViewById(R.id.manage_03_11_00_mode_24)).getText());
	}
}
