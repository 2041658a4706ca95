package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.manage_03_13_00Test.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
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

	/** A platform buyer without a company of its own, and the Intent for a screen with the extras login hands on. */
	Intent buyer(Class<?> screen) throws Exception {
		String id = stub.server.addAccount("买家", "buyer@example.com", new EncrypDES().encrypt("pw"));
		String[] user = stub.server.userInfo(id);
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("UserInfo", user)
				.putExtra("SystemInfo", new String[] {"http://www.login-server.example/", "null", "false", user[16], "0", "0"})
				.putExtra("permission", new int[190]);
	}

	@Test
	public void buyerRegistersAtASupplierAndOrdersThereAsItsCustomer() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		stub.companyUser(manage_03_08_00.class, new int[190]); // the supplier C01 has an account: its name for the supplier list
		Intent me = buyer(manage_03_11_02.class);
		String buyerId = me.getStringArrayExtra("UserInfo")[0];
		manage_03_11_02 register = Robolectric.buildActivity(manage_03_11_02.class, new Intent(me).putExtra("Url", StubServer.COMPANY_BASE + "dsm/")
				.putExtra("CompanyId", "C01").putExtra("CompanyName", "示例公司").putExtra("UserIdBy", "null").putExtra("UserNameBy", "null")
				.putExtra("Customer_21", "null").putExtra("Customer_22", "null")).setup().get();
		((TextView) register.findViewById(R.id.manage_03_11_02_03)).setText("便民超市");
		((TextView) register.findViewById(R.id.manage_03_11_02_05)).setText("城东路1号");
		((TextView) register.findViewById(R.id.manage_03_11_02_07)).setText("王五");
		((TextView) register.findViewById(R.id.manage_03_11_02_08)).setText("13900000000");
		register.findViewById(R.id.manage_03_11_02_00).performClick();
		confirm();
		await(register::isFinishing);
		String customer = seed.value("SELECT t01000 FROM t01 WHERE t01013=? AND t01017='C01'", buyerId);
		assertNotNull(stub.server.row("SELECT * FROM dsms.t08 WHERE t08001=? AND t08002='C01'", buyerId));

		manage_03_12_00 suppliers = Robolectric.buildActivity(manage_03_12_00.class, new Intent(me).setClass(RuntimeEnvironment.getApplication(),
				manage_03_12_00.class)).setup().get();
		ListView list = (ListView) suppliers.findViewById(R.id.manage_03_12_00_03);
		await(() -> list.getAdapter() != null && list.getCount() == 1);
		row(list, 0).performClick();
		manage_03_11_01 order = Robolectric.buildActivity(manage_03_11_01.class, awaitStarted(suppliers, manage_03_11_01.class)).setup().get();
		order.findViewById(R.id.manage_03_11_01_AddProduct).performClick();
		SalesSeed.pick(order, manage_03_22_00.class, new Intent().putExtra("RecordString", seed.stockKey + "_3_0_0"));
		confirm();
		await(() -> "3".equals(seed.value("SELECT CAST(t08006 AS INT) FROM t08 JOIN t07 ON t08000=CAST(t07000 AS VARCHAR)"
				+ " WHERE t07031='C01' AND t07005=?", customer)));

		manage_03_11_00 mine = Robolectric.buildActivity(manage_03_11_00.class, new Intent(me).setClass(RuntimeEnvironment.getApplication(),
				manage_03_11_00.class)).setup().get();
		ListView bills = (ListView) mine.findViewById(R.id.manage_03_11_00_ListView);
		await(() -> bills.getAdapter() != null && bills.getCount() == 1);
		row(bills, 0).performClick();
		assertEquals(seed.value("SELECT t07000 FROM t07"), awaitStarted(mine, manage_03_11_01.class).getStringExtra("MaterialId"));

		stub.server.sql("INSERT INTO t16 (t16001, t16002, t16003, t16005, t16006, t16011) VALUES ('收款', ?, ?, '10.5', '现金', 'C01')",
				java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), customer);
		manage_03_10_00 paid = Robolectric.buildActivity(manage_03_10_00.class, new Intent(me).setClass(RuntimeEnvironment.getApplication(),
				manage_03_10_00.class)).setup().get();
		TextView total = (TextView) paid.findViewById(R.id.manage_03_10_00_AmountTxt);
		await(() -> total.getText().toString().startsWith("合计￥-10.5"));
	}
}
