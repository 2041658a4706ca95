package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs: stock query and the stock picker with its cart; stock statistics. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_20_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void stockQueryShowsEveryPlacesStockAndItsTotals() throws Exception {
		Intent start = stub.companyUser(manage_03_20_00.class, StubServerRule.allFlags());
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		data.stock(data.main, data.shelfA, 0, 5, 2);
		data.stock(data.van, "null", 3, 0, 0);
		manage_03_20_00 query = Robolectric.buildActivity(manage_03_20_00.class, start).setup().get();
		ListView list = (ListView) query.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// 5 盒 and 2 箱 at cost 1 a 瓶: 78 瓶; 3 瓶 more on the vehicle; sales value 5*12+2*48+3*2
		assertNotNull(findText(list.getAdapter().getView(0, null, list), "500ml"));
		await(() -> ((TextView) query.findViewById(R.id.manage_03_20_00_Msg)).getText().toString().startsWith("当前库存成本 81 库存量:81 预计销售额:162"));
	}

	@Test
	public void pickerCartHandsThePickedQuantitiesBackToTheTransfer() throws Exception {
		Intent start = stub.companyUser(manage_03_20_00.class, StubServerRule.allFlags())
				.putExtra("CallModule", "调拨单").putExtra("WareNameSend", "总仓");
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		String key = data.stock(data.main, data.shelfA, 0, 5, 2);
		data.stock(data.branch, data.shelfB, 0, 1, 0);
		manage_03_20_00 picker = Robolectric.buildActivity(manage_03_20_00.class, start).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());

		list.getAdapter().getView(0, null, list).performClick();
		((EditText) picker.findViewById(R.id.manage_03_20_00_NewRecord_07)).setText("3");
		picker.findViewById(R.id.manage_03_20_00_NewRecord_Submit).performClick();
		picker.findViewById(R.id.manage_03_20_00_ShopCart_Submit).performClick();

		assertEquals(key + "_0_3_0", shadowOf(picker).getResultIntent().getStringExtra("RecordString"));
		assertNull(shadowOf(picker).getResultIntent().getStringExtra("Other"));
	}
}
