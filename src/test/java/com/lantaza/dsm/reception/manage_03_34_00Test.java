/*
 * Robolectric test of the sold-lines picker manage_03_34_00, opened with the extras of a return
 * bill: a signed bill is seeded, its line's t14001 is blanked, and the 可乐 line is ticked and
 * returned.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.reception.MasterDataSteps.awaitTexts;
import static com.lantaza.dsm.reception.MasterDataSteps.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.SalesBills;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sold lines 选择已售产品 (manage_03_34_00) picked for a customer's return, with the extras a return bill hands on. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_34_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void aSoldLineWhoseLastFieldsAreEmptyIsListedAndPicked() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// One bill with status 已签收 and a single line built from the seeded stock key followed by
		// _2_0_0.
		seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "已签收", seed.stockKey + "_2_0_0");
		seed.s.sql("UPDATE t08 SET t14001=''"); // the server answers the line's brand as empty text, its last field
		manage_03_34_00 picker = open(manage_03_34_00.class, stub.companyUser(manage_03_34_00.class, StubServerRule.allFlags())
				.putExtra("SelectedId", "").putExtra("CustomName", "张三超市").putExtra("CallModule", "退货单").putExtra("TeachingModeId", 0));
		ListView lines = (ListView) picker.findViewById(R.id.manage_03_34_00_ListView);
		// The row's select view is tapped only once the list shows 可乐 in mode_24.
		awaitTexts(lines, R.id.manage_03_34_00_mode_24, "可乐").get(0).findViewById(R.id.manage_03_34_00_mode_select).performClick();
		picker.findViewById(R.id.manage_03_34_00_ReturnData).performClick();
		// Returning gives result code 58, with the seeded t08 row's t08001 as RecordString.
		assertEquals(58, shadowOf(picker).getResultCode());
		assertEquals(seed.value("SELECT t08001 FROM t08"), shadowOf(picker).getResultIntent().getStringExtra("RecordString"));
	}
}
