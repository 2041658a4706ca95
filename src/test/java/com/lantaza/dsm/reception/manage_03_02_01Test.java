package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.reception.StockTestData.confirm;
import static com.lantaza.dsm.reception.StockTestData.pick;
import static com.lantaza.dsm.reception.StockTestData.tapRow;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the transfer bill 调拨单, from picked stock to its approval. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_02_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void approvedTransferMovesThePickedStockToTheOtherWarehouse() throws Exception {
		Intent start = stub.companyUser(manage_03_02_01.class, StubServerRule.allFlags());
		StockTestData data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		String key = data.stock(data.main, data.shelfA, 0, 5, 2);
		manage_03_02_01 bill = Robolectric.buildActivity(manage_03_02_01.class, start).setup().get();
		pick(bill, R.id.manage_03_02_01_15, new String[] {data.main, "总仓"});
		pick(bill, R.id.manage_03_02_01_16, new String[] {data.branch, "分仓"});
		pick(bill, R.id.manage_03_02_01_AddProduct, key + "_0_3_0");
		confirm();
		StockTestData.awaitText(bill, "共3件");

		tapRow(bill, "矿泉水");
		pick(bill, R.id.manage_03_02_01_NewRecord_16, new String[] {data.shelfB, "B1", data.branch, "分仓"});
		bill.findViewById(R.id.manage_03_02_01_NewRecord_Submit).performClick();
		confirm();
		data.awaitAnswered("t09_04_03", 2);

		bill.findViewById(R.id.manage_03_02_01_submit).performClick();
		confirm();
		await(() -> "审核中".equals(data.first("SELECT t09002 FROM t09")));
		data.awaitAnswered("t09_04_03", 3);
		bill.findViewById(R.id.manage_03_02_01_examine).performClick();
		confirm();
		await(() -> "已审核".equals(data.first("SELECT t09002 FROM t09")));

		assertEquals("0_2_2", data.quantities(key));
		assertEquals("0_3_0", data.at(data.branch));
		assertEquals(data.shelfB, stub.server.row("SELECT t04016 FROM t04 WHERE t04015=?", data.branch)[0]);
	}
}
