/*
 * Robolectric tests for the product screens: publishing from a product's editor, the recommend tab
 * that lists products by distance from the buyer, navigation from a listing's distance, a seller's
 * own listings, scanning shop and vehicle codes, row recycling and paged loading. Each test seeds
 * the stub server's tables with SQL and builds the activity from an intent made by
 * stub.companyUser. It then waits with await until a list count or a started intent appears, and
 * checks the screen text or the rows the server holds afterwards. The row and shown helpers read
 * list rows; row is also imported by the other screen tests.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.PlatformCompanies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class manage_03_13_00Test {
	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own rule;
	 * stub.server runs the SQL seeds and queries used below.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	/** Row i of a list as its adapter makes it (the lists' rows carry their own click listeners). */
	static View row(ListView list, int i) {
		// Passing null as the convert view makes the adapter build a new row, so a row can be
		// clicked or read without laying out the list; i must be below list.getCount().
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void productPublishedFromItsEditorShowsOnTheRecommendTabNearestFirst() throws Exception {
		// register returns the new company's id, C01; the published product later carries that
		// company's 117.16 and 28.29 in t02020 as 117.16,28.29.
		assertEquals("C01", stub.server.family(PlatformCompanies.class).register("示例公司", "null", "城东路1号", "null", "null", "null", "117.16", "5000", "28.29"));
		stub.server.sql("INSERT INTO dsms.t02 (t02002, t02003, t02018, t02020, t02023) VALUES ('远处的米', '袋_袋_50_45', 'C09', '120.0,30.0', '0')");
		String rice = CompanyProducts.addProduct(stub.server, "C01", "大米", "null", "null");
		stub.server.sql("UPDATE t02 SET t02003='180'"); // the editor publishes a product with its shelf life
		manage_03_49_01 editor = Robolectric.buildActivity(manage_03_49_01.class,
				stub.companyUser(manage_03_49_01.class, StubServerRule.allFlags()).putExtra("MaterialId", rice)).setup().get();
		// Issue is clicked only after the editor has loaded the product and shows the 180 set
		// above.
		await(() -> "180".contentEquals(((TextView) editor.findViewById(R.id.manage_03_49_01_03)).getText()));
		editor.findViewById(R.id.manage_03_49_01_Issue).performClick();
		confirm();
		// awaitStarted returns the intent the editor launched for the publish screen; Robolectric
		// does not start that activity, so it is built here from the intent.
		manage_03_13_01 publish = Robolectric.buildActivity(manage_03_13_01.class, awaitStarted(editor, manage_03_13_01.class)).setup().get();
		publish.findViewById(R.id.manage_03_13_01_Submit).performClick();
		confirm();
		await(publish::isFinishing);
		// The published row carries the new product id, the owner C01 and the company's
		// coordinates.
		assertEquals(rice + "|C01|117.16,28.29", String.join("|", stub.server.row("SELECT t02001, t02018, t02020 FROM dsms.t02 WHERE t02002='大米'")));

		manage_03_24_00Test.standAt(117.16, 28.29); // the buyer stands at the shop
		manage_03_13_00 tab = Robolectric.buildActivity(manage_03_13_00.class, stub.companyUser(manage_03_13_00.class, new int[190])).setup().get();
		ListView list = (ListView) tab.findViewById(R.id.manage_03_13_00_04);
		// Both products must be loaded before rows are read, or row(list, 1) would index past the
		// adapter.
		await(() -> list.getCount() == 2);
		assertEquals("大米|示例公司|0.0km", shown(row(list, 0)));
		assertEquals("远处的米|null|334.98km", shown(row(list, 1)));
	}

	/**
	 * Joins a row's product name, company name and distance text with '|', the form the expected
	 * strings above use.
	 */
	private static String shown(View row) {
		return ((TextView) row.findViewById(R.id.manage_03_13_00_mode_02)).getText() + "|"
				+ ((TextView) row.findViewById(R.id.manage_03_13_00_mode_CompanyName)).getText() + "|"
				+ ((TextView) row.findViewById(R.id.manage_03_13_00_mode_gap)).getText();
	}

	@Test
	public void aProductWhoseNameHoldsAnAmpersandIsPublishedWhole() throws Exception {
		// The name 油&醋 at index 1 and 69&01 at index 6 of GoodsInfo must reach t02002 and t02007
		// unchanged, each with its '&' kept.
		String[] goods = {"7", "油&醋", "null", "null", "null", "null", "69&01", "null", "城东路1号", "117.16,28.29", "30分钟"};
		manage_03_13_01 publish = Robolectric.buildActivity(manage_03_13_01.class,
				stub.companyUser(manage_03_13_01.class, StubServerRule.allFlags()).putExtra("GoodsInfo", goods)).setup().get();
		publish.findViewById(R.id.manage_03_13_01_Submit).performClick();
		confirm();
		await(publish::isFinishing);
		assertEquals("油&醋|69&01", String.join("|", stub.server.row("SELECT t02002, t02007 FROM dsms.t02")));
	}

	@Test
	public void distanceOfAListingNavigatesWithTheInstalledMapApp() throws Exception {
		stub.server.sql("INSERT INTO dsms.t02 (t02002, t02018, t02020, t02023) VALUES ('大米', 'C09', '117.16,28.29', '0')");
		PackageInfo map = new PackageInfo(); // the user has 高德 installed
		map.packageName = CallNavigation.GAODE_PACKAGENAME;
		// Registering the package with the shadow package manager makes the map app appear
		// installed to the screen.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
		manage_03_13_00 tab = Robolectric.buildActivity(manage_03_13_00.class, stub.companyUser(manage_03_13_00.class, new int[190])).setup().get();
		ListView list = (ListView) tab.findViewById(R.id.manage_03_13_00_04);
		await(() -> list.getCount() == 1);
		row(list, 0).findViewById(R.id.manage_03_13_00_mode_gap).performClick();
		confirm();
		Intent navigation = shadowOf(tab).getNextStartedActivity();
		assertEquals("androidamap://navi", navigation.getDataString().substring(0, 18));
	}

	@Test
	public void myListingOpensForEditAndDelete() throws Exception {
		Intent seller = stub.companyUser(manage_03_13_02.class, StubServerRule.allFlags());
		// Only P01, owned by C01, is the seller's listing; the C09 row must stay off this list, so
		// the count awaited is one.
		stub.server.sql("INSERT INTO dsms.t02 (t02001, t02002, t02003, t02018, t02022, t02023, t02024) VALUES ('P01', '大米', '袋_袋_60_55', 'C01', '2', '0', 'false')");
		stub.server.sql("INSERT INTO dsms.t02 (t02002, t02018, t02023) VALUES ('别家的米', 'C09', '0')");
		manage_03_13_02 mine = Robolectric.buildActivity(manage_03_13_02.class, seller).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.manage_03_13_02_04);
		await(() -> list.getCount() == 1);
		row(list, 0).performClick();
		// The same open intent is reused below for a second edit screen, which reloads the product
		// and so shows the new name.
		Intent open = awaitStarted(mine, manage_03_13_01.class);

		manage_03_13_01 edit = Robolectric.buildActivity(manage_03_13_01.class, open).setup().get();
		TextView name = (TextView) edit.findViewById(R.id.manage_03_13_01_02);
		await(() -> "大米".contentEquals(name.getText()));
		name.setText("东北大米");
		edit.findViewById(R.id.manage_03_13_01_Submit).performClick();
		confirm();
		await(edit::isFinishing);
		assertEquals("东北大米", stub.server.row("SELECT t02002 FROM dsms.t02 WHERE t02018='C01'")[0]);

		manage_03_13_01 delete = Robolectric.buildActivity(manage_03_13_01.class, open).setup().get();
		await(() -> "东北大米".contentEquals(((TextView) delete.findViewById(R.id.manage_03_13_01_02)).getText()));
		delete.findViewById(R.id.manage_03_13_01_Delete).performClick();
		confirm();
		await(delete::isFinishing);
		// row returns null once no row matches, which shows that the delete removed the listing.
		assertNull(stub.server.row("SELECT t02002 FROM dsms.t02 WHERE t02018='C01'"));
	}

	@Test
	public void searchingMyListingsAgainWhileTheyLoadListsEachOnce() throws Exception {
		stub.server.sql("INSERT INTO dsms.t02 (t02002, t02018, t02023) VALUES ('大米', 'C01', '0')");
		manage_03_13_02 mine = Robolectric.buildActivity(manage_03_13_02.class, stub.companyUser(manage_03_13_02.class, StubServerRule.allFlags())).setup().get();
		// searchedTwice is shared with manage_03_12_00Test; a count of 1 means the one seeded row
		// is not listed again when a second search starts while the first is still loading.
		assertEquals(1, manage_03_12_00Test.searchedTwice(mine, R.id.manage_03_13_02_chaxun, R.id.manage_03_13_02_04).getCount());
	}

	@Test
	public void scannedShopCodeListsItsProductsAndAFreshVehiclePassOpensAnOrder() throws Exception {
		// The camera permission is granted so that tapping 扫一扫 reaches the scanner in these tests.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		stub.server.sql("INSERT INTO dsms.t02 (t02002, t02018, t02020, t02023) VALUES ('大米', 'C09', '117.16,28.29', '0')");
		stub.server.sql("INSERT INTO dsms.t02 (t02002, t02018, t02020, t02023) VALUES ('面粉', 'C08', '117.16,28.29', '0')");
		manage_03_13_00 tab = Robolectric.buildActivity(manage_03_13_00.class, stub.companyUser(manage_03_13_00.class, new int[190])).setup().get();
		ListView list = (ListView) tab.findViewById(R.id.manage_03_13_00_04);
		await(() -> list.getCount() == 2);
		findText(tab.getWindow().getDecorView(), "扫一扫").performClick();
		// SalesSeed.pick answers the scanner launch with the given result text; a mall link whose
		// id is C09 narrows the list to C09's 大米 and drops C08's 面粉.
		SalesSeed.pick(tab, CaptureActivity.class, new Intent().putExtra("result", "http://www.company-server.example/dsm/mall.aspx?id=C09"));
		await(() -> list.getCount() == 1);
		assertEquals("大米", ((TextView) row(list, 0).findViewById(R.id.manage_03_13_00_mode_02)).getText().toString());

		findText(tab.getWindow().getDecorView(), "扫一扫").performClick();
		// A vehicle pass whose last field is 21 is rejected with the expired-code toast and opens
		// no order.
		SalesSeed.pick(tab, CaptureActivity.class, new Intent().putExtra("result", "across|C09|九号店|http://www.shop.example/dsm/|7|一号车|8|李四|21"));
		await(() -> StubServerRule.toast().equals("提示: 二维码失效"));
		// The accepted pass ends with 7 times 3 times the current time formatted as yyyyMMddHH and
		// read as a number. Its fields become the order's CompanyId C09, ServiceWeb, CarNameSend
		// 一号车 and DeliverNameSend 李四.
		long key = Long.parseLong(new java.text.SimpleDateFormat("yyyyMMddHH").format(new java.util.Date()));
		findText(tab.getWindow().getDecorView(), "扫一扫").performClick();
		SalesSeed.pick(tab, CaptureActivity.class, new Intent().putExtra("result", "across|C09|九号店|http://www.shop.example/dsm/|7|一号车|8|李四|" + 7 * key * 3));
		Intent order = awaitStarted(tab, manage_03_11_01.class);
		assertEquals("C09|http://www.shop.example/dsm/|一号车|李四", order.getStringExtra("CompanyId") + "|" + order.getStringExtra("ServiceWeb") + "|"
				+ order.getStringExtra("CarNameSend") + "|" + order.getStringExtra("DeliverNameSend"));
	}

	@Test
	public void shopCodeScannedAfterAnEmptyListShowsItsProductsAtTheirDistance() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		manage_03_13_00 tab = Robolectric.buildActivity(manage_03_13_00.class, stub.companyUser(manage_03_13_00.class, new int[190])).setup().get();
		ListView list = (ListView) tab.findViewById(R.id.manage_03_13_00_04);
		// The empty view showing means the first load finished with no products; the product is
		// inserted only after that, so it can reach the list only through the scan.
		await(() -> tab.findViewById(R.id.manage_03_13_00_null).getVisibility() == View.VISIBLE);
		// the shop stands at the place the tab measures from when it has no location
		stub.server.sql("INSERT INTO dsms.t02 (t02002, t02018, t02020, t02023) VALUES ('大米', 'C09', '117.155503,28.285869', '0')");
		findText(tab.getWindow().getDecorView(), "扫一扫").performClick();
		SalesSeed.pick(tab, CaptureActivity.class, new Intent().putExtra("result", "http://www.company-server.example/dsm/mall.aspx")); // no shop id: ignored
		findText(tab.getWindow().getDecorView(), "扫一扫").performClick();
		SalesSeed.pick(tab, CaptureActivity.class, new Intent().putExtra("result", "http://www.company-server.example/dsm/mall.aspx?id=C09"));
		// row below needs a non-null adapter, so the adapter is awaited along with the count.
		await(() -> list.getAdapter() != null && list.getCount() == 1);
		// The row shows 0.0km because the product sits at the point measured from, and null as its
		// company because C09 has no company row.
		assertEquals("大米|null|0.0km", shown(row(list, 0)));
	}

	@Test
	public void recycledRowShowsOnlyItsOwnSpecsAndLabels() throws Exception {
		// Rice has the single spec 10kg and 0 in both t02022 and t02023; flour has 5kg and 1 in
		// both. Binding flour into rice's row must therefore turn both labels on and leave one
		// spec child.
		stub.server.sql("INSERT INTO dsms.t02 (t02002, t02003, t02018, t02020, t02022, t02023) VALUES ('大米', '10kg_袋_60_55', 'C09', '117.16,28.29', '0', '0')");
		stub.server.sql("INSERT INTO dsms.t02 (t02002, t02003, t02018, t02020, t02022, t02023) VALUES ('面粉', '5kg_袋_30_28', 'C08', '117.5,28.5', '1', '1')");
		manage_03_13_00 tab = Robolectric.buildActivity(manage_03_13_00.class, stub.companyUser(manage_03_13_00.class, new int[190])).setup().get();
		ListView list = (ListView) tab.findViewById(R.id.manage_03_13_00_04);
		await(() -> list.getCount() == 2);
		View recycled = list.getAdapter().getView(1, row(list, 0), list); // the row of 货到付款 rice, bound to guaranteed flour
		assertEquals("面粉", ((TextView) recycled.findViewById(R.id.manage_03_13_00_mode_02)).getText().toString());
		// One child: flour's single spec, with none of rice's left behind.
		assertEquals(1, ((ViewGroup) recycled.findViewById(R.id.manage_03_13_00_mode_03)).getChildCount());
		// Measuring at most 1000 wide with free height gives each label a measured height, so a
		// label that is visible but sized to zero also fails.
		recycled.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
		for (int label : new int[] {R.id.manage_03_13_00_mode_22, R.id.manage_03_13_00_mode_23}) { // 2小时内到货, 交易保障
			assertEquals(View.VISIBLE, recycled.findViewById(label).getVisibility());
			assertTrue(recycled.findViewById(label).getMeasuredHeight() > 0);
		}
	}

	@Test
	public void scrollingToTheEndLoadsEveryFurtherPage() throws Exception {
		for (int i = 0; i < 12; i++) {
			// Twelve products of C09, each 0.01 further east, run from 117.16 for 米0 to 117.27 for
			// 米11; the two ? are bound to the name and the coordinates.
			stub.server.sql("INSERT INTO dsms.t02 (t02002, t02003, t02018, t02020, t02023) VALUES (?, '袋_袋_50_45', 'C09', ?, '0')", "米" + i, (117.16 + i / 100.0) + ",28.29");
		}
		manage_03_13_00 tab = Robolectric.buildActivity(manage_03_13_00.class, stub.companyUser(manage_03_13_00.class, new int[190])).setup().get();
		ListView list = (ListView) tab.findViewById(R.id.manage_03_13_00_04);
		// Pages arrive five rows at a time: 5, then 10, then the last 2 for 12. Each pass scrolls
		// to the last row and lays the list out so its scroll handling sees the end and asks for
		// the next page; a page that never comes fails the test through await.
		for (int count : new int[] {5, 10, 12}) {
			await(() -> list.getCount() == count);
			list.setSelection(count - 1); // the user scrolls to the end of a list 1000 pixels high
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 1000);
		}
	}
}
