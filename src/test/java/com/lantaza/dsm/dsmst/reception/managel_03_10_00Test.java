package com.lantaza.dsm.dsmst.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.LocalMode;
import com.lantaza.dsm.stubserver.Payments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local mode: 我的 → the buyer's payments and refunds at the companies it buys from (managel_03_10_00). */
@RunWith(RobolectricTestRunner.class)
public class managel_03_10_00Test extends LocalMode {
	@Test
	public void paymentWithoutAnAmountCountsAs0AndTheOthersStillShow() throws Exception {
		stub.companyUser(managel_03_12_00.class, new int[190]); // C01 has an account, so it is listed by name
		stub.server.sql("INSERT INTO dsms.t08 (t08001, t08002) VALUES (?, 'C01')", user);
		String customer = String.valueOf(stub.server.insert("INSERT INTO t01 (t01001, t01013, t01017) VALUES ('本地超市', ?, 'C01')", user));
		stub.server.family(Payments.class).addPayment("C01", customer, "1", "收款", "100", "现金", "u1", "收款员");
		// a newer payment whose amount the server holds as null: it is listed first
		stub.server.sql("INSERT INTO t16 (t16001, t16002, t16003, t16004, t16011) VALUES ('收款', '2026-03-01 10:00:00', ?, '2', 'C01')", customer);
		managel_04_00 mine = screen(managel_04_00.class);
		click(mine, R.id.managel_04_00_18);
		managel_03_10_00 records = next(mine, managel_03_10_00.class);
		ListView list = (ListView) records.findViewById(R.id.managel_03_10_00_ListView);
		await(() -> list.getAdapter() != null && list.getCount() == 2);
		assertEquals("合计￥-100", ((TextView) records.findViewById(R.id.managel_03_10_00_AmountTxt)).getText().toString().split(",")[0]);
	}
}
