/*
 * Robolectric tests of the stock screen manage_03_20_00 in each of its modes. These are a plain
 * stock query, the picker that CallModule 调拨单 opens for a transfer, a barcode search, and the 打印标签
 * label mode that hands checked rows to the Bluetooth printer screen. StockTestData seeds
 * warehouses, shelves and stock for the user. Each test builds the screen, waits for its adapter,
 * then checks totals, the result intent or the printer intent. Two tests rebind a row view to
 * another position to check that a reused row shows its own values.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.reception.StockTestData.pick;
import static com.lantaza.dsm.StubServerRule.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_01;
import com.lantaza.dsm.print.MainActivity_bluetooth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs: stock query and the stock picker with its cart; stock statistics. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_20_00Test {
	/**
	 * JUnit makes a new instance, and so a new rule, for each test method.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void stockQueryShowsEveryPlacesStockAndItsTotals() throws Exception {
		Intent start = stub.companyUser(manage_03_20_00.class, StubServerRule.allFlags());
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		// The main warehouse's shelf A gets 5 盒 and 2 箱, and the vehicle gets 3 瓶, so the query
		// lists two places.
		data.stock(data.main, data.shelfA, 0, 5, 2);
		data.stock(data.van, "null", 3, 0, 0);
		manage_03_20_00 query = Robolectric.buildActivity(manage_03_20_00.class, start).setup().get();
		ListView list = (ListView) query.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// 5 盒 and 2 箱 at cost 1 a 瓶: 78 瓶; 3 瓶 more on the vehicle; sales value 5*12+2*48+3*2
		assertNotNull(findText(list.getAdapter().getView(0, null, list), "500ml"));
		// Cost and quantity: 78 + 3 = 81. Sales: 60 + 96 + 6 = 162. startsWith ignores any text
		// that follows.
		await(() -> ((TextView) query.findViewById(R.id.manage_03_20_00_Msg)).getText().toString().startsWith("当前库存成本 81 库存量:81 预计销售额:162"));
		// the vehicle alone: 3 瓶 at cost 1, sales value 3*2
		manage_03_20_00 van = Robolectric.buildActivity(manage_03_20_00.class, new Intent(start).putExtra("WarehId", data.van)).setup().get();
		ListView vanList = (ListView) van.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> vanList.getAdapter() != null && vanList.getAdapter().getCount() == 1);
		// Only the vehicle's 3 瓶: cost 3 and sales 3 x 2 = 6.
		await(() -> ((TextView) van.findViewById(R.id.manage_03_20_00_Msg)).getText().toString().startsWith("当前库存成本 3 库存量:3 预计销售额:6"));
	}

	@Test
	public void stockQueryShowsTheEmptyViewWhenItsRequestFails() throws Exception {
		Intent start = stub.companyUser(manage_03_20_00.class, StubServerRule.allFlags());
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		manage_03_20_00 query = Robolectric.buildActivity(manage_03_20_00.class, start).setup().get();
		// Once the failed request ends, the empty view shows.
		await(() -> query.findViewById(R.id.manage_03_20_00_nothing).getVisibility() == View.VISIBLE);
		// The empty view's nothing_Bar is INVISIBLE by then.
		assertEquals(View.INVISIBLE, query.findViewById(R.id.manage_03_20_00_nothing_Bar).getVisibility());
	}

	@Test
	public void pickerCartHandsThePickedQuantitiesBackToTheTransfer() throws Exception {
		// CallModule 调拨单 with sender 总仓 makes the screen a picker of that warehouse's stock, so
		// the branch's stock is not listed.
		Intent start = stub.companyUser(manage_03_20_00.class, StubServerRule.allFlags())
				.putExtra("CallModule", "调拨单").putExtra("WareNameSend", "总仓");
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		String key = data.stock(data.main, data.shelfA, 0, 5, 2);
		data.stock(data.branch, data.shelfB, 0, 1, 0);
		manage_03_20_00 picker = Robolectric.buildActivity(manage_03_20_00.class, start).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());

		// The row tap opens the new-record form. 3 is entered, added to the cart, and the cart is
		// submitted.
		list.getAdapter().getView(0, null, list).performClick();
		((EditText) picker.findViewById(R.id.manage_03_20_00_NewRecord_07)).setText("3");
		picker.findViewById(R.id.manage_03_20_00_NewRecord_Submit).performClick();
		picker.findViewById(R.id.manage_03_20_00_ShopCart_Submit).performClick();

		// RecordString is the stock key followed by '_'-separated quantities, and entering 3 gives
		// key_0_3_0.
		assertEquals(key + "_0_3_0", shadowOf(picker).getResultIntent().getStringExtra("RecordString"));
		assertNull(shadowOf(picker).getResultIntent().getStringExtra("Other"));
	}

	@Test
	public void scannedBarcodeFindsItsStock() throws Exception {
		// Scanning needs the camera permission to be granted first.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Intent start = stub.companyUser(manage_03_20_00.class, StubServerRule.allFlags());
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		data.stock(data.main, data.shelfA, 0, 5, 2);
		// A second product, 果汁, with this barcode and a 1L spec, gets 8 of stock in shelf A, so
		// the unfiltered list has two rows.
		stub.server.sql("INSERT INTO t02 (t02001, t02006, t02013) VALUES ('果汁', '6901234567892', 'C01')");
		stub.server.sql("INSERT INTO t32 (t32001, t32002, t32017) VALUES ('1L', (SELECT MAX(t02000) FROM t02), 'C01')");
		data.s.family(com.lantaza.dsm.stubserver.CompanyStock.class).add("C01", data.first("SELECT MAX(t32000) FROM t32"), data.main,
				data.shelfA, new double[] {8, 0, 0}, "", "", "1", "采购单", "null", "null", data.userId);
		manage_03_20_00 query = Robolectric.buildActivity(manage_03_20_00.class, start).setup().get();
		ListView list = (ListView) query.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

		// pick returns the barcode as the scanner's "result" extra, and the list is filtered down
		// to 果汁.
		pick(query, R.id.manage_03_20_00_QRcode, "result", "6901234567892");
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertNotNull(findText(list.getAdapter().getView(0, null, list), "果汁"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void checkedRowsGoToTheLabelPrinterWithTheirCounts() throws Exception {
		Intent start = stub.companyUser(manage_03_20_00.class, StubServerRule.allFlags()).putExtra("CallModule", "打印标签");
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		String key = data.stock(data.main, data.shelfA, 0, 5, 2);
		data.stock(data.branch, data.shelfB, 0, 1, 0);
		manage_03_20_00 labels = Robolectric.buildActivity(manage_03_20_00.class, start).setup().get();
		ListView list = (ListView) labels.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		// Checks row 0 and sets its print count to 3, while row 1 stays unchecked.
		row.findViewById(R.id.manage_03_20_00_mode_select).performClick();
		((EditText) row.findViewById(R.id.manage_03_20_00_mode_PrintCount_Txt)).setText("3");
		labels.findViewById(R.id.manage_03_20_00_PrintTagBoard).performClick();

		Intent print = awaitStarted(labels, MainActivity_bluetooth.class);
		assertEquals("打印标签", print.getStringExtra("PrintType"));
		// The printer receives every row in list order, each with its check flag and print count.
		List<Machine_03_20_01> rows = (List<Machine_03_20_01>) print.getSerializableExtra("person_03_20_01");
		// Row 0 arrives checked with count 3 and its stock key.
		assertEquals(key + "|true|3", rows.get(0).getT04017() + "|" + rows.get(0).getCheck() + "|" + rows.get(0).getPrintCount());
		assertEquals(false, rows.get(1).getCheck());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aReusedRowShowsAndCountsItsOwnStock() throws Exception {
		Intent start = stub.companyUser(manage_03_20_00.class, StubServerRule.allFlags()).putExtra("CallModule", "打印标签");
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		data.stock(data.main, data.shelfA, 0, 5, 2);
		data.stock(data.van, "null", 3, 0, 0);
		manage_03_20_00 labels = Robolectric.buildActivity(manage_03_20_00.class, start).setup().get();
		ListView list = (ListView) labels.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.manage_03_20_00_mode_select).performClick();
		((EditText) row.findViewById(R.id.manage_03_20_00_mode_PrintCount_Txt)).setText("3");

		// the row that showed no 瓶 now shows the vehicle's 3 瓶, and its count is the vehicle's
		list.getAdapter().getView(1, row, list);
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the section is expanded for the vehicle's
		// row.
		assertEquals(-2, row.findViewById(R.id.manage_03_20_00_mode_10_main).getLayoutParams().height);
		// Checking the rebound row and setting 4 must change position 1's count and leave position
		// 0 at 3.
		row.findViewById(R.id.manage_03_20_00_mode_select).performClick();
		((EditText) row.findViewById(R.id.manage_03_20_00_mode_PrintCount_Txt)).setText("4");
		labels.findViewById(R.id.manage_03_20_00_PrintTagBoard).performClick();

		List<Machine_03_20_01> rows = (List<Machine_03_20_01>) awaitStarted(labels, MainActivity_bluetooth.class).getSerializableExtra("person_03_20_01");
		assertEquals("3|4", rows.get(0).getPrintCount() + "|" + rows.get(1).getPrintCount());
	}
}
