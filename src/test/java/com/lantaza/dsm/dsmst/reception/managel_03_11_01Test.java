/*
 * Tests ordering in local mode at supplier company C01 against a stub server. It covers the
 * suppliers list, the order editor, the buyer's paged order list, and the new-customer form's
 * location lookup. Each test seeds the stub server's tables through stub.server, opens a screen,
 * polls with await until the asynchronous load arrives, then checks views or stub rows. Several
 * tests link the local user to C01 with a dsms.t08 row and a t01 customer holding the user, which
 * puts C01 in the suppliers list. Where a late reply could still change the screen, the test
 * sleeps and idles the main looper before asserting.
 */
package com.lantaza.dsm.dsmst.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.scrollToEnd;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.dsmst.LocalMode;
import com.lantaza.dsm.reception.manage_03_12_00Test;
import com.lantaza.dsm.reception.manage_03_55_01;
import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.CompanyStock;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/** Local mode: the buyer orders at a supplier (company C01) that has bound its account as a customer. */
@RunWith(RobolectricTestRunner.class)
public class managel_03_11_01Test extends LocalMode {
	@Test
	public void localBuyerOrdersTwoItemsFromTheSuppliersStock() throws Exception {
		StubServer s = stub.server;
		// Creates unit 袋 and a warehouse for C01, and the codes they return are used by the specs
		// and stock rows below.
		String bag = CompanyNames.add(s, "t13", "C01", "袋"), store = s.family(CompanyWarehouses.class).add("C01", "仓库", "总仓", "1", "仓管");
		for (String name : new String[] {"大米", "花生油"}) {
			// Each of the two products gets one 5kg spec priced 30 and a stock row of 10 in that
			// warehouse.
			String spec = CompanyProducts.addSpec(s, "C01", CompanyProducts.addProduct(s, "C01", name, "null", "null"), "5kg", bag, "1", bag, "1",
					bag, "30", "30", "30");
			s.family(CompanyStock.class).add("C01", spec, store, "null", CompanyStock.qty("10", "0", "0"), "", "", "20", "采购单", "1", "1", "1");
		}
		// the supplier saves a customer and binds the buyer's account to it
		manage_03_55_01 editor = open(manage_03_55_01.class, stub.companyUser(manage_03_55_01.class, StubServerRule.allFlags()));
		type(editor, R.id.manage_03_55_01_01, "本地超市");
		type(editor, R.id.manage_03_55_01_06, "13900000000");
		click(editor, R.id.manage_03_55_01_submit);
		StubServerRule.confirm();
		// The examine button becomes enabled once the save has answered, and binding needs a saved
		// customer.
		await(() -> editor.findViewById(R.id.manage_03_55_01_Examine).isEnabled());
		// The buyer is bound by typing the local user's id into the binding field.
		type(editor, R.id.manage_03_55_01_13, user);
		click(editor, R.id.manage_03_55_01_binding);
		StubServerRule.confirm();
		await(() -> toast().equals("系统提醒: 绑定成功!"));

		managel_04_00 mine = screen(managel_04_00.class);
		click(mine, R.id.managel_04_00_20);
		managel_03_12_00 suppliers = next(mine, managel_03_12_00.class);
		ListView list = (ListView) suppliers.findViewById(R.id.manage_03_12_00_03);
		// After the binding, C01 must be the one supplier listed.
		await(() -> list.getAdapter() != null && list.getCount() == 1);
		list.getAdapter().getView(0, null, list).performClick();
		managel_03_11_01 order = next(suppliers, managel_03_11_01.class);
		manage_03_12_00Test.orderTwo(order, 2);
		// Saving the lines is asynchronous, so the test waits for the total to read 5件 before
		// counting rows.
		await(() -> "5件".contentEquals(((TextView) order.findViewById(R.id.manage_03_11_01_23)).getText()));
		// t08000 holds the bill id as text, so the join casts t07000. Two rows means one line for
		// each product.
		assertEquals("2", s.row("SELECT COUNT(*) FROM t08 JOIN t07 ON t08000=CAST(t07000 AS VARCHAR) WHERE t07031='C01' AND t07009=?", user)[0]);
	}

	@Test
	public void searchingAgainWhileTheSuppliersLoadListsEachOnce() throws Exception {
		stub.companyUser(managel_03_12_00.class, new int[190]); // C01 has an account, so it is listed by name
		stub.server.sql("INSERT INTO dsms.t08 (t08001, t08002) VALUES (?, 'C01')", user);
		stub.server.sql("INSERT INTO t01 (t01001, t01013, t01017) VALUES ('本地超市', ?, 'C01')", user);
		managel_03_12_00 suppliers = screen(managel_03_12_00.class);
		click(suppliers, R.id.manage_03_12_00_Search);
		// The second search fires while the first load may still be pending, and the list must
		// still show C01 only once.
		click(suppliers, R.id.manage_03_12_00_Search);
		ListView list = (ListView) suppliers.findViewById(R.id.manage_03_12_00_03);
		await(() -> list.getCount() > 0);
		// The sleep and idle let any late second reply be applied before the count is checked.
		Thread.sleep(300);
		idle(0);
		assertEquals(1, list.getCount());
	}

	@Test
	public void orderThatDidNotLoadRefusesNewProducts() throws Exception {
		// an order deleted meanwhile: its load answers 无数据
		managel_03_11_01 order = open(managel_03_11_01.class, new Intent(hubIntent).setClass(org.robolectric.RuntimeEnvironment.getApplication(),
				managel_03_11_01.class).putExtra("MaterialId", "999").putExtra("CompanyId", "C01").putExtra("CompanyName", "示例公司")
				.putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/"));
		// The t07_04_03 request is the order's load. Bill 999 does not exist, so the editor never
		// enters editing and refuses new products.
		await(() -> stub.server.received.contains("dsmc:t07_04_03"));
		click(order, R.id.manage_03_11_01_AddProduct);
		assertEquals("系统提示: 非编辑状态", toast());
	}

	@Test
	public void myOrdersRowOfASpecWithoutItsOtherUnitPricesCountsThemAs0() throws Exception {
		stub.companyUser(managel_03_12_00.class, new int[190]); // C01 has an account, so it is listed by name
		stub.server.sql("INSERT INTO dsms.t08 (t08001, t08002) VALUES (?, 'C01')", user);
		long customer = stub.server.insert("INSERT INTO t01 (t01001, t01013, t01017) VALUES ('本地超市', ?, 'C01')", user);
		// A 创建 bill dated now, belonging to the linked customer.
		long bill = stub.server.insert("INSERT INTO t07 (t07001, t07002, t07005, t07011, t07026, t07031) VALUES ('CG001', '创建', ?, ?, '0', 'C01')",
				String.valueOf(customer), java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		// a row of a spec that names a sale price for its bottle only: its box prices come back as null
		stub.server.sql("INSERT INTO t08 (t08000, t08003, t08006, t08007, t08008, t08019) VALUES (?, '3.5', '2', '0', '0', 'C01')", String.valueOf(bill));
		managel_03_11_00 mine = screen(managel_03_11_00.class);
		ListView list = (ListView) mine.findViewById(R.id.manage_03_11_00_ListView);
		await(() -> list.getAdapter() != null && list.getCount() == 1);
		android.view.View row = list.getAdapter().getView(0, null, list);
		// Quantity 2 at 3.5 leaves ￥7 unpaid, with the null box prices counted as 0 instead of
		// failing.
		assertEquals("共2件 未付￥7", ((TextView) row.findViewById(R.id.manage_03_11_00_mode_23)).getText() + " "
				+ ((TextView) row.findViewById(R.id.manage_03_11_00_mode_24)).getText());
	}

	@Test
	public void newOrderAtASupplierThatHasNoCustomerKeepsTheAddressEmptyWhenTheGeocoderAnswersAnError() throws Exception {
		// the map service refuses (its daily quota is used up)
		stub.server.path("/geocoder/v2/", ex -> StubServer.reply(ex, HttpURLConnection.HTTP_OK,
				"{\"status\":302,\"message\":\"天配额超限，限制访问\"}".getBytes(StandardCharsets.UTF_8)));
		// Location permission, an enabled GPS provider and a last known fix give the form's
		// location button a position to geocode.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.915);
		here.setLongitude(116.404);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		// a new order at C01, whose customers do not hold the buyer yet: the customer form opens
		managel_03_11_01 order = open(managel_03_11_01.class, new Intent(hubIntent).setClass(RuntimeEnvironment.getApplication(),
				managel_03_11_01.class).putExtra("CompanyId", "C01").putExtra("CompanyName", "示例公司").putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/"));
		// C01 has no customer holding the buyer yet, so opening the order starts the customer form
		// at once.
		managel_03_11_02 form = next(order, managel_03_11_02.class);
		click(form, R.id.manage_03_11_02_Location);
		await(() -> stub.server.received.contains("/geocoder/v2/"));
		Thread.sleep(300);
		idle(0);
		// The geocoder's status 302 must leave the address empty instead of filling it with the
		// error message.
		assertEquals("", ((TextView) form.findViewById(R.id.manage_03_11_02_05)).getText().toString());
	}

	@Test
	public void myOrdersPageOnToTheLastAfterAScrollWhoseSupplierQueryFoundNone() throws Exception {
		stub.companyUser(managel_03_12_00.class, new int[190]); // C01 has an account, so it is listed by name
		stub.server.sql("INSERT INTO dsms.t08 (t08001, t08002) VALUES (?, 'C01')", user);
		long customer = stub.server.insert("INSERT INTO t01 (t01001, t01013, t01017) VALUES ('本地超市', ?, 'C01')", user);
		String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		// 21 bills, so pages of 10 load to 10, 20 and then 21.
		for (int i = 0; i < 21; i++) {
			long bill = stub.server.insert("INSERT INTO t07 (t07001, t07002, t07005, t07011, t07026, t07031) VALUES (?, '创建', ?, ?, '0', 'C01')",
					"CG" + i, String.valueOf(customer), now);
			stub.server.sql("INSERT INTO t08 (t08000, t08003, t08006, t08007, t08008, t08019) VALUES (?, '3.5', '2', '0', '0', 'C01')", String.valueOf(bill));
		}
		managel_03_11_00 mine = screen(managel_03_11_00.class);
		ListView list = (ListView) mine.findViewById(R.id.manage_03_11_00_ListView);
		await(() -> list.getAdapter() != null && list.getCount() == 10);
		// a word typed but not searched names no supplier, so the next page finds no company to ask
		type(mine, R.id.manage_03_11_00_KeyWord, "无此公司");
		// Scrolling requests the next page while the unsearched word is typed. The await counts
		// two t08_04_03 requests, the first load and this one.
		scrollToEnd(list);
		await(() -> stub.server.received.stream().filter("dsms:t08_04_03"::equals).count() == 2);
		Thread.sleep(300);
		idle(0);
		type(mine, R.id.manage_03_11_00_KeyWord, "");
		list.setSelection(0);
		idle(0);
		scrollToEnd(list);
		// After the word is cleared and the list is scrolled from the top, paging continues to 20
		// and then 21, so the empty page did not stop it.
		await(() -> list.getCount() == 20);
		scrollToEnd(list);
		await(() -> list.getCount() == 21);
	}

	@Test
	public void orderWithoutAPaidAmountOpensWithItsWholeAmountUnpaid() throws Exception {
		// a bill that was never paid: its paid amount comes back as null
		long bill = stub.server.insert("INSERT INTO t07 (t07002, t07024, t07031) VALUES ('创建', '7', 'C01')");
		stub.server.sql("INSERT INTO t08 (t08000, t08003, t08006, t08019) VALUES (?, '3.5', '2', 'C01')", String.valueOf(bill));
		managel_03_11_01 order = open(managel_03_11_01.class, new Intent(hubIntent).setClass(RuntimeEnvironment.getApplication(), managel_03_11_01.class)
				.putExtra("MaterialId", String.valueOf(bill)).putExtra("CompanyId", "C01").putExtra("CompanyName", "示例公司").putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/"));
		// The unpaid field must show the whole 7.
		await(() -> "7".contentEquals(((TextView) order.findViewById(R.id.manage_03_11_01_26)).getText()));
	}
}
