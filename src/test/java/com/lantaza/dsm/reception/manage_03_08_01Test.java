/*
 * Exercises the sales bill editor manage_03_08_01 under Robolectric against the seeded stub
 * server. Tests either start the editor empty and build a bill through its customer, product and
 * vehicle pickers, or open a seeded bill by passing its id as MaterialId. Pickers are either run
 * for real through chooseTheOnlyRow or answered directly by SalesSeed.pick. Each action that asks
 * for confirmation is followed by confirm before the test waits on the screen or the database.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.SalesSeed.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.print.MainActivity_bluetooth;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.SalesBills;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class manage_03_08_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/** Runs the picker that the screen started: waits for its one row, taps it and hands its answer back to the screen. */
	private static void chooseTheOnlyRow(Activity screen, Class<? extends Activity> picker, int list) {
		// The picker is built from the very Intent the screen started, so it runs with the extras
		// the screen chose. Its result code and Intent are read only after its row has been
		// tapped.
		Intent started = awaitStarted(screen, picker);
		Activity shown = Robolectric.buildActivity(picker, started).setup().get();
		ListView rows = (ListView) shown.findViewById(list);
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		rows.getAdapter().getView(0, null, rows).performClick();
		shadowOf(screen).receiveResult(started, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
	}

	@Test
	public void billOfCustomerOnARouteTakesTheRoutesVehicleGoesThroughItsStepsAndDeliveryLowersTheStock() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// Every customer and every vehicle existing now is put on route east. The vehicle added
		// below is on no route, so the vehicle picker should still list a single row.
		String east = String.valueOf(seed.s.insert("INSERT INTO t21 (t21001, t21002, t21003) VALUES ('东线', 'true', 'C01')"));
		seed.s.sql("UPDATE t01 SET t01012=?", east);
		seed.s.sql("UPDATE t03 SET t03007=?", east);
		seed.s.family(CompanyWarehouses.class).add("C01", "车辆", "二号车", "2", "王五"); // on no route
		manage_03_08_01 bill = Robolectric.buildActivity(manage_03_08_01.class, stub.companyUser(manage_03_08_01.class, StubServerRule.allFlags())).setup().get();
		// A freshly started bill does not show the navigation close button.
		assertEquals(false, bill.findViewById(R.id.manage_03_08_01_navigation_close).isShown());
		bill.findViewById(R.id.manage_03_08_01_32).performClick();
		chooseTheOnlyRow(bill, manage_03_55_00.class, R.id.manage_03_55_00_03);
		bill.findViewById(R.id.manage_03_08_01_AddProduct).performClick();
		pick(bill, manage_03_20_00.class, new Intent().putExtra("RecordString", seed.stockKey + "_3_0_0"));
		confirm();
		TextView state = (TextView) bill.findViewById(R.id.manage_03_08_01_23);
		// Waiting for 3 pieces means the added line is saved; 3 bottles at 3.5 each give the ￥10.5
		// amount.
		await(() -> "3件".contentEquals(state.getText()));
		assertEquals("￥10.5", ((TextView) bill.findViewById(R.id.manage_03_08_01_24)).getText().toString());
		assertEquals("张三超市", ((TextView) bill.findViewById(R.id.manage_03_08_01_32)).getText().toString());

		// the vehicle picker offers the customer's route's vehicle alone
		bill.findViewById(R.id.manage_03_08_01_34).performClick();
		// After the only offered vehicle is chosen, the vehicle stored on the bill has the route
		// vehicle's name.
		chooseTheOnlyRow(bill, manage_03_58_00.class, R.id.main_030701);
		await(() -> "一号车".equals(seed.value("SELECT v.t03001 FROM t07 b JOIN t03 v ON CAST(v.t03000 AS VARCHAR)=b.t07022")));
		// Submit, examine, load and depart each move the bill one state on. Every press waits for
		// the stored state to change before the next button is pressed, so each acts on the state
		// the one before it left.
		for (int button : new int[] {R.id.manage_03_08_01_Submit, R.id.manage_03_08_01_Examine, R.id.manage_03_08_01_Entruck, R.id.manage_03_08_01_Depart}) {
			String before = seed.value("SELECT t07002 FROM t07");
			bill.findViewById(button).performClick();
			confirm();
			await(() -> !before.equals(seed.value("SELECT t07002 FROM t07")));
		}
		assertEquals("已发货", seed.value("SELECT t07002 FROM t07"));
		// Departure takes the 3 bottles off the seeded stock of 10, leaving 7.0 in the first
		// quantity column and 0.0 in the other two.
		assertArrayEquals(new String[] {"7.0", "0.0", "0.0"}, seed.s.row("SELECT t04010, t04011, t04012 FROM t04 WHERE t04017=?", seed.stockKey));
	}

	@Test
	public void departureIsRefusedWhenTheVehicleHoldsTooLittle() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// The bill asks for 12 bottles while the seeded stock holds 10. Departure must therefore
		// be refused, the bill stays waiting for shipment and the stock stays at 10.0.
		String id = seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "待发货", seed.stockKey + "_12_0_0");
		seed.s.sql("UPDATE t07 SET t07015='7', t07016='李四'");
		manage_03_08_01 bill = Robolectric.buildActivity(manage_03_08_01.class, stub.companyUser(manage_03_08_01.class, StubServerRule.allFlags())
				.putExtra("MaterialId", id)).setup().get();
		// Waiting for 12 pieces makes sure the bill has loaded before depart is pressed.
		await(() -> "12件".contentEquals(((TextView) bill.findViewById(R.id.manage_03_08_01_23)).getText()));
		bill.findViewById(R.id.manage_03_08_01_Depart).performClick();
		confirm();
		await(() -> "系统提示: 库存不足或者部分库存被锁定".equals(toast()));
		assertEquals("待发货", seed.value("SELECT t07002 FROM t07"));
		assertEquals("10.0", seed.value("SELECT t04010 FROM t04 WHERE t04017=?", seed.stockKey));
	}

	@Test
	public void customerPaysPartOfASignedBillWithAFollowUpNoteAndTheBillPrints() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		String id = seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "已签收", seed.stockKey + "_2_0_0");
		manage_03_08_01 bill = Robolectric.buildActivity(manage_03_08_01.class, stub.companyUser(manage_03_08_01.class, StubServerRule.allFlags())
				.putExtra("MaterialId", id)).setup().get();
		TextView unpaid = (TextView) bill.findViewById(R.id.manage_03_08_01_26);
		// The signed bill of 2 bottles opens with 2 × 3.5 = 7 unpaid; paying 5 in cash should
		// leave 2.
		await(() -> "7".contentEquals(unpaid.getText()));
		bill.findViewById(R.id.manage_03_08_01_pay).performClick();
		bill.findViewById(R.id.manage_03_08_01_PayInfo_02).performClick();
		((TextView) bill.findViewById(R.id.manage_03_08_01_PayInfo_05)).setText("5");
		bill.findViewById(R.id.manage_03_08_01_PayInfo_Pay).performClick();
		confirm();
		await(() -> "2".contentEquals(unpaid.getText()));
		// The payment row for this bill records the receipt kind, cash, the amount 5 and the
		// Nodeliver mark.
		assertEquals("收款 现金 5 Nodeliver", seed.value("SELECT t16001||' '||t16006||' '||t16005||' '||t16007 FROM t16 WHERE t16004=?", id));

		bill.findViewById(R.id.manage_03_08_01_AddFollowInfor).performClick();
		((TextView) bill.findViewById(R.id.manage_03_08_01_FollowInfor_00)).setText("余款月底结清");
		bill.findViewById(R.id.manage_03_08_01_FollowInfor_Submit).performClick();
		confirm();
		ViewGroup notes = (ViewGroup) bill.findViewById(R.id.manage_03_08_01_27);
		// The note list must hold exactly one child, and that child carries the typed note text.
		await(() -> notes.getChildCount() == 1 && StubServerRule.findText(notes, "余款月底结清") != null);

		bill.findViewById(R.id.manage_03_08_01_Print).performClick();
		// Printing starts the bluetooth print screen with the sales bill print type.
		assertEquals("销售单", awaitStarted(bill, MainActivity_bluetooth.class).getStringExtra("PrintType"));
	}

	@Test
	public void billThatDidNotLoadRefusesItsPickersAndALineDeletedMakesItsListReload() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// a bill deleted meanwhile: its load answers 无数据
		Intent start = stub.companyUser(manage_03_08_01.class, StubServerRule.allFlags());
		// Bill 999 was never seeded, so its load request t07_04_03 comes back with no data.
		// Waiting for that request before tapping ties the refusal to the failed load rather than
		// to a load still in flight.
		manage_03_08_01 gone = Robolectric.buildActivity(manage_03_08_01.class, new Intent(start).putExtra("MaterialId", "999")).setup().get();
		await(() -> stub.server.received.contains("dsmc:t07_04_03"));
		gone.findViewById(R.id.manage_03_08_01_32).performClick();
		assertEquals("系统提示: 非编辑状态", toast());

		// Two lines of the same stock, 2 and 1 bottles, give 3 pieces. Deleting one must reload
		// the lines and change that count.
		String id = seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "暂存", seed.stockKey + "_2_0_0|" + seed.stockKey + "_1_0_0");
		manage_03_08_01 bill = Robolectric.buildActivity(manage_03_08_01.class, new Intent(start).putExtra("MaterialId", id)).setup().get();
		TextView pieces = (TextView) bill.findViewById(R.id.manage_03_08_01_23);
		await(() -> "3件".contentEquals(pieces.getText()));
		StockTestData.tapRow(bill, "可乐");
		bill.findViewById(R.id.manage_03_08_01_NewRecord_Delete).performClick();
		confirm();
		await(() -> !"3件".contentEquals(pieces.getText()));
		// Back after the deletion must end the screen with result code 5 for its caller.
		bill.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals(5, shadowOf(bill).getResultCode());
	}

	@Test
	public void billWithoutAPaidAmountOpensWithItsWholeAmountUnpaid() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		String id = seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "测试员", "暂存", seed.stockKey + "_2_0_0");
		// a bill that was never paid: its paid amount comes back as null
		seed.s.sql("UPDATE t07 SET t07026=NULL WHERE t07000=?", Long.parseLong(id));
		manage_03_08_01 bill = Robolectric.buildActivity(manage_03_08_01.class,
				new Intent(stub.companyUser(manage_03_08_01.class, StubServerRule.allFlags())).putExtra("MaterialId", id)).setup().get();
		// The null paid amount counts as 0, so the unpaid figure is the whole 2 × 3.5 = 7.
		await(() -> "7".contentEquals(((TextView) bill.findViewById(R.id.manage_03_08_01_26)).getText()));
	}
}
