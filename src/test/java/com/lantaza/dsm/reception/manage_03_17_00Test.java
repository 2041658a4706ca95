package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.manage_03_13_00Test.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.PlatformMallOrders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class manage_03_17_00Test {
	@Rule public StubServerRule stub = new StubServerRule();
	Intent seller;

	String order(String id, String columns) {
		try {
			return String.join("|", stub.server.row("SELECT " + columns + " FROM dsms.t06 WHERE CAST(t06000 AS VARCHAR)=?", id));
		} catch (java.sql.SQLException e) {
			throw new AssertionError(e);
		}
	}

	/** The seller's order screen once it shows the order's state on its button. */
	manage_03_17_01 open(String id, String button) {
		manage_03_17_01 screen = Robolectric.buildActivity(manage_03_17_01.class, new Intent(seller)
				.setClass(RuntimeEnvironment.getApplication(), manage_03_17_01.class).putExtra("MaterialId", id).putExtra("Result", 26)).setup().get();
		await(() -> button.contentEquals(((TextView) screen.findViewById(R.id.manage_03_17_01_Submit_txt)).getText()));
		return screen;
	}

	void step(manage_03_17_01 screen, int button, String state, String id) {
		screen.findViewById(button).performClick();
		confirm();
		await(() -> order(id, "t06002").equals(state));
	}

	@Test
	public void pickedOrderIsShippedAndTheBuyersCodeConfirmsReceipt() throws Exception {
		seller = stub.companyUser(manage_03_17_00.class, StubServerRule.allFlags());
		String order = PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待发货", "false");
		PlatformMallOrders.addOrder(stub.server, "900001", "C09", "待发货", "false");
		PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待付款", "false");
		manage_03_17_00 list = Robolectric.buildActivity(manage_03_17_00.class, new Intent(seller).putExtra("State", "待发货")).setup().get();
		ListView orders = (ListView) list.findViewById(R.id.manage_03_17_00_07);
		await(() -> orders.getCount() == 1);
		((View) findText(row(orders, 0), "大米").getParent().getParent()).performClick();
		assertEquals(order, awaitStarted(list, manage_03_17_01.class).getStringExtra("MaterialId"));

		manage_03_17_01 pick = open(order, "拣货");
		pick.findViewById(R.id.manage_03_17_01_Submit).performClick();
		confirm();
		manage_03_17_02 picking = Robolectric.buildActivity(manage_03_17_02.class, awaitStarted(pick, manage_03_17_02.class)).setup().get();
		View rows = picking.findViewById(R.id.manage_03_17_02_Detail_ListView);
		await(() -> findText(rows, "大米") != null && "保存单据".contentEquals(((TextView) picking.findViewById(R.id.manage_03_17_02_02)).getText()));
		((View) findText(rows, "大米").getParent().getParent()).performClick();
		SalesSeed.pick(picking, manage_03_20_00.class, new Intent().putExtra("NewRecordArray", new String[] {"S1", "P01", "大米"}));
		picking.findViewById(R.id.manage_03_17_02_Submit).performClick();
		confirm();
		Intent bill = awaitStarted(picking, manage_03_08_01.class);
		assertEquals(bill.getStringExtra("MaterialId"), order(order, "t06014"));
		assertEquals("C01", stub.server.row("SELECT t07031 FROM t07 WHERE CAST(t07000 AS VARCHAR)=?", bill.getStringExtra("MaterialId"))[0]);
		step(open(order, "发货"), R.id.manage_03_17_01_Submit, "待收货", order);
		String code = order(order, "t06032");
		manage_03_17_01 receipt = open(order, "收货");
		receipt.findViewById(R.id.manage_03_17_01_Submit).performClick();
		confirm();
		await(() -> receipt.findViewById(R.id.manage_03_17_01_Code_main).getVisibility() == View.VISIBLE);
		((TextView) receipt.findViewById(R.id.manage_03_17_01_Code_00)).setText("000000".equals(code) ? "111111" : "000000");
		receipt.findViewById(R.id.manage_03_17_01_Code_Submit).performClick();
		await(() -> toast().equals("系统提示: 验证码错误"));
		assertEquals("待收货", order(order, "t06002"));
		((TextView) receipt.findViewById(R.id.manage_03_17_01_Code_00)).setText(code);
		receipt.findViewById(R.id.manage_03_17_01_Code_Submit).performClick();
		await(() -> order(order, "t06002").equals("已收货"));

		manage_03_17_01 collect = open(order, "收款");
		collect.findViewById(R.id.manage_03_17_01_Submit).performClick();
		confirm();
		await(() -> order(order, "t06002, t06026").equals("已收货|true"));
	}

	@Test
	public void outOfStockClosesAnUnpaidOrderAndAReturnOfAPaidOneAwaitsRefund() throws Exception {
		seller = stub.companyUser(manage_03_17_00.class, StubServerRule.allFlags());
		String unpaid = PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待发货", "false");
		step(open(unpaid, "拣货"), R.id.manage_03_17_01_Delete, "关闭", unpaid);
		String paid = PlatformMallOrders.addOrder(stub.server, "900001", "C01", "待退货", "true");
		step(open(paid, "退货"), R.id.manage_03_17_01_Submit, "待退款", paid);
	}
}
