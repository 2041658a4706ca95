/*
 * Covers the customer list, its editor and its picker modes against the rule's server, with
 * routes, areas and customers seeded by SQL or the CompanyCustomers family. Editor flows open pick
 * lists, choose entries found by their text, confirm a dialog, then wait on a toast or a widget
 * state before reading t01 and t08 back. The bind helper is shared by the binding tests and hands
 * back its Intent so a test can reuse the SystemInfo extra for a second activity. Picker tests
 * start the list with a CallModule extra and check the activity result, and a failure test checks
 * the empty state when no server answers.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.stubserver.CompanyCustomers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: customers, their editor (route, area, address from the geocoder, account binding) and the customer picker. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_55_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void addsACustomerOnARouteInAnAreaAtTheGeocodedAddress() throws Exception {
		// insert returns the generated key, kept as a string because the editor stores the route
		// id in t01012 as text.
		String route = String.valueOf(stub.server.insert("INSERT INTO t21 (t21001, t21002, t21003) VALUES ('东线','true','C01')"));
		String area = String.valueOf(stub.server.insert("INSERT INTO t34 (t34001, t34002, t34003) VALUES ('城东','true','C01')"));
		// Sets the device location to longitude 121.25, latitude 31.5; the address button fills
		// field 03 from it.
		manage_03_24_00Test.standAt(121.25, 31.5);

		Intent start = stub.companyUser(manage_03_55_00.class, StubServerRule.allFlags());
		String[] user = start.getStringArrayExtra("UserInfo");
		manage_03_55_00 list = Robolectric.buildActivity(manage_03_55_00.class, start).setup().get();
		list.findViewById(R.id.manage_03_55_00_add).performClick();
		manage_03_55_01 editor = Robolectric.buildActivity(manage_03_55_01.class, awaitStarted(list, manage_03_55_01.class)).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_55_01_01)).setText("便民超市");
		((EditText) editor.findViewById(R.id.manage_03_55_01_06)).setText("13800000000");
		// Opening the route chooser loads the route list asynchronously, hence the await before
		// picking 东线; the area chooser below works the same way.
		editor.findViewById(R.id.manage_03_55_01_12_Name).performClick();
		LinearLayout routes = (LinearLayout) editor.findViewById(R.id.manage_03_55_01_VisitRoute_List);
		await(() -> findText(routes, "东线") != null);
		findText(routes, "东线").performClick();
		editor.findViewById(R.id.manage_03_55_01_18_Name).performClick();
		LinearLayout areas = (LinearLayout) editor.findViewById(R.id.manage_03_55_01_Area_List);
		await(() -> findText(areas, "城东") != null);
		findText(areas, "城东").performClick();
		editor.findViewById(R.id.manage_03_55_01_Location).performClick();
		EditText address = (EditText) editor.findViewById(R.id.manage_03_55_01_03);
		// The address is filled only after the location lookup completes and begins with 北纬.
		await(() -> address.getText().toString().startsWith("北纬"));
		editor.findViewById(R.id.manage_03_55_01_submit).performClick();
		confirm();
		await(() -> toast().equals("提醒: 新增成功!"));

		// t01008 holds latitude first, so standAt(121.25, 31.5) is stored as "31.5,121.25"; t01010
		// is user[0] of the signed-in user, t01012 and t01018 the seeded route and area ids,
		// t01016 "1" and t01017 the company C01.
		assertArrayEquals(new String[] {"便民超市", address.getText().toString(), "13800000000", "销售", "31.5,121.25", user[0], route, "1", area, "C01"},
				stub.server.row("SELECT t01001, t01003, t01006, t01007, t01008, t01010, t01012, t01016, t01018, t01017 FROM t01"));
		// After the save the route name is still displayed in its field.
		await(() -> ((TextView) editor.findViewById(R.id.manage_03_55_01_12_Name)).getText().toString().equals("东线"));
	}

	/** Opens the customer's editor, enters the account and confirms 绑定; answers the editor's Intent. */
	private Intent bind(String customer, String account) throws Exception {
		// MaterialId makes the editor load an existing customer instead of starting blank.
		Intent start = stub.companyUser(manage_03_55_01.class, StubServerRule.allFlags()).putExtra("MaterialId", customer);
		manage_03_55_01 editor = Robolectric.buildActivity(manage_03_55_01.class, start).setup().get();
		// Examine becomes enabled once the customer has loaded, so the account can be typed only
		// after that.
		await(() -> editor.findViewById(R.id.manage_03_55_01_Examine).isEnabled());
		((EditText) editor.findViewById(R.id.manage_03_55_01_13)).setText(account);
		editor.findViewById(R.id.manage_03_55_01_binding).performClick();
		// Clicking 绑定 disables the account field and shows the dialog; confirm() is called only
		// after that state change so the dialog exists.
		await(() -> !editor.findViewById(R.id.manage_03_55_01_13).isEnabled());
		confirm();
		// The Intent carries the SystemInfo extra that a caller reuses for a second activity.
		return start;
	}

	@Test
	public void bindsABuyersAccountSoTheBuyerSeesThisSupplier() throws Exception {
		String buyer = stub.server.addAccount("买家", "buyer@example.com", new EncrypDES().encrypt("pw"));
		// The last argument "null" leaves the customer on no route.
		String customer = stub.server.family(CompanyCustomers.class).add("C01", "便民超市", "13800000000", "销售", "null");
		Intent start = bind(customer, buyer);
		await(() -> toast().equals("系统提醒: 绑定成功!"));
		assertEquals(buyer, stub.server.row("SELECT t01013 FROM t01")[0]);
		// Binding also writes a t08 row linking the buyer to C01 in the dsms schema.
		assertArrayEquals(new String[] {buyer, "C01"}, stub.server.row("SELECT t08001, t08002 FROM dsms.t08"));

		String[] buyerInfo = stub.server.userInfo(buyer);
		// Starts the buyer's supplier list as the buyer, with 190 zeroed permission flags, to
		// check that C01's customer is now listed there.
		Intent mine = new Intent(RuntimeEnvironment.getApplication(), manage_03_12_00.class).putExtra("UserInfo", buyerInfo)
				.putExtra("SystemInfo", start.getStringArrayExtra("SystemInfo")).putExtra("permission", new int[190]);
		manage_03_12_00 suppliers = Robolectric.buildActivity(manage_03_12_00.class, mine).setup().get();
		ListView rows = (ListView) suppliers.findViewById(R.id.manage_03_12_00_03);
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		// The row reads name(customerId), so the buyer sees the customer record the binding
		// created.
		assertEquals("便民超市(" + customer + ")",
				((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.manage_03_12_00_mode_01)).getText().toString());
	}

	@Test
	public void accountBoundToAnotherCustomerIsRefused() throws Exception {
		String buyer = stub.server.addAccount("买家", "buyer@example.com", new EncrypDES().encrypt("pw"));
		CompanyCustomers customers = stub.server.family(CompanyCustomers.class);
		customers.add("C01", "老客户", "13800000000", "销售", "null");
		// Runs before the second customer is added, so the UPDATE binds the buyer only to 老客户.
		stub.server.sql("UPDATE t01 SET t01013=?", buyer);
		String customer = customers.add("C01", "便民超市", "13900000000", "销售", "null");
		bind(customer, buyer);
		await(() -> toast().startsWith("系统提醒: 操作失败"));
		// The refused binding writes no t08 row.
		assertEquals("0", stub.server.row("SELECT COUNT(*) FROM dsms.t08")[0]);
	}

	@Test
	public void salesBillPickerListsOnlySalesCustomers() throws Exception {
		CompanyCustomers customers = stub.server.family(CompanyCustomers.class);
		customers.add("C01", "供应商甲", "13800000000", "采购", "null");
		String shop = customers.add("C01", "便民超市", "13900000000", "销售", "null");
		// CallModule 销售单 makes the list a picker for sales customers; the 采购 customer is filtered
		// out, leaving one row.
		Intent start = stub.companyUser(manage_03_55_00.class, StubServerRule.allFlags()).putExtra("CallModule", "销售单");
		manage_03_55_00 picker = Robolectric.buildActivity(manage_03_55_00.class, start).setup().get();
		ListView rows = (ListView) picker.findViewById(R.id.manage_03_55_00_03);
		await(() -> rows.getAdapter() != null);
		assertEquals(1, rows.getAdapter().getCount());
		rows.getAdapter().getView(0, null, rows).performClick();

		// Code 7 with the customer id first in NewRecordArray is the reply the sales bill
		// receives.
		assertEquals(7, shadowOf(picker).getResultCode());
		assertEquals(shop, shadowOf(picker).getResultIntent().getStringArrayExtra("NewRecordArray")[0]);
	}

	@Test
	public void routeFilterListsOnlyThatRoutesCustomers() throws Exception {
		String route = String.valueOf(stub.server.insert("INSERT INTO t21 (t21001, t21002, t21003) VALUES ('东线','true','C01')"));
		CompanyCustomers customers = stub.server.family(CompanyCustomers.class);
		customers.add("C01", "甲店", "1", "销售", route);
		customers.add("C01", "乙店", "2", "销售", "null");
		manage_03_55_00 list = Robolectric.buildActivity(manage_03_55_00.class,
				stub.companyUser(manage_03_55_00.class, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_55_00_03);
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		// awaitText waits for the route 东线 to appear as a filter view, and clicking it reloads the
		// list with only that route's customers.
		StubServerRule.awaitText(list, "东线").performClick();
		// The count drops from 2 to 1 because only 甲店 was added on the route; 乙店 has "null".
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		assertEquals("甲店", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.mode_03_55_00_01)).getText().toString());
	}

	@Test
	public void customerIsDeletedAfterItsBindingIsCancelled() throws Exception {
		String buyer = stub.server.addAccount("买家", "buyer@example.com", new EncrypDES().encrypt("pw"));
		String customer = stub.server.family(CompanyCustomers.class).add("C01", "便民超市", "13800000000", "销售", "null");
		manage_03_55_01 editor = Robolectric.buildActivity(manage_03_55_01.class,
				stub.companyUser(manage_03_55_01.class, StubServerRule.allFlags()).putExtra("MaterialId", customer)).setup().get();
		await(() -> editor.findViewById(R.id.manage_03_55_01_Examine).isEnabled());
		((EditText) editor.findViewById(R.id.manage_03_55_01_13)).setText(buyer);
		editor.findViewById(R.id.manage_03_55_01_binding).performClick();
		// Here the 绑定 dialog is declined through its negative button, so no binding is made.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Declining re-enables the account field, which shows the editor has returned to its
		// editable state.
		await(() -> editor.findViewById(R.id.manage_03_55_01_13).isEnabled());
		// Delete is confirmed, the editor finishes and t01 is empty afterwards.
		editor.findViewById(R.id.manage_03_55_01_delete).performClick();
		confirm();
		await(editor::isFinishing);
		assertEquals("0", stub.server.row("SELECT COUNT(*) FROM t01")[0]);
	}

	@Test
	public void customerListTellsWhenItsRequestFails() throws Exception {
		Intent start = stub.companyUser(manage_03_55_00.class, StubServerRule.allFlags());
		// Only this port change separates the test from the others, so the list's first request
		// reaches nothing.
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		manage_03_55_00 list = Robolectric.buildActivity(manage_03_55_00.class, start).setup().get();
		// Both visibilities are awaited together because the failure is handled asynchronously
		// after setup.
		await(() -> list.findViewById(R.id.manage_03_55_00_nothing).getVisibility() == android.view.View.VISIBLE
				&& list.findViewById(R.id.manage_03_55_00_nothing_Bar).getVisibility() == android.view.View.INVISIBLE);
		assertEquals("系统提示: 请求失败", toast());
	}
}
