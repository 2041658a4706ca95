/*
 * Robolectric tests of the unboxing bill manage_03_32_01 on stock set up by StockTestData.
 * billWithPickedSource seeds one stock row and opens a new bill. It drives the stock picker
 * manage_03_20_00 and feeds the picker's result back into the bill. approvedBill then enters 2,
 * saves and approves. The tests check the approved quantities, that undoing approval is refused
 * after stock has left, and that a bill which did not load refuses its picker.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyStock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job: the unboxing bill 拆箱单, its source picked from stock; approval turns the opened 盒 into 瓶. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_32_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Both fields are only filled by billWithPickedSource, so any test reading them must go
	 * through that method first.
	 */
	private StockTestData data;
	private String key;

	/** A new unboxing bill whose source is the stock row picked in the stock picker. */
	private manage_03_32_01 billWithPickedSource() throws Exception {
		Intent start = stub.companyUser(manage_03_32_01.class, StubServerRule.allFlags());
		// The stock data is built for the first UserInfo entry of the start intent.
		data = new StockTestData(stub.server, start.getStringArrayExtra("UserInfo")[0]);
		// The returned key names the seeded stock row; quantities reads it back as
		// underscore-joined numbers.
		key = data.stock(data.main, data.shelfA, 0, 5, 2);
		manage_03_32_01 bill = Robolectric.buildActivity(manage_03_32_01.class, start).setup().get();
		bill.findViewById(R.id.manage_03_32_01_AddProduct).performClick();
		// Robolectric records the start instead of running it, so the picker is built from the
		// recorded intent and its result is delivered with receiveResult.
		ShadowActivity.IntentForResult asked = shadowOf(bill).getNextStartedActivityForResult();
		manage_03_20_00 picker = Robolectric.buildActivity(manage_03_20_00.class, asked.intent).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.manage_03_20_00_ListView);
		await(() -> list.getAdapter() != null);
		list.getAdapter().getView(0, null, list).performClick();
		shadowOf(bill).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		return bill;
	}

	/** Opens 2 of the 5 盒 and approves the bill. */
	private manage_03_32_01 approvedBill() throws Exception {
		manage_03_32_01 bill = billWithPickedSource();
		// The picked source row must show "6" in field 07 before the amount 2 is entered.
		assertEquals("6", ((TextView) bill.findViewById(R.id.manage_03_32_01_07)).getText().toString());
		((EditText) bill.findViewById(R.id.manage_03_32_01_05)).setText("2");
		bill.findViewById(R.id.manage_03_32_01_modify).performClick();
		confirm();
		// The save must be answered once by t33_04_00 before submit and examine are pressed.
		data.awaitAnswered("t33_04_00", 1);
		data.press(bill, "t33_04_00", R.id.manage_03_32_01_submit, R.id.manage_03_32_01_examine);
		return bill;
	}

	@Test
	public void approvedUnboxingTurnsBoxesIntoBottles() throws Exception {
		approvedBill();
		assertEquals("已审核", data.first("SELECT t33002 FROM t33"));
		// Approval leaves the seeded row at 12_3_2.
		assertEquals("12_3_2", data.quantities(key));
	}

	@Test
	public void undoingIsRefusedOnceTheBottlesHaveLeft() throws Exception {
		manage_03_32_01 bill = approvedBill();
		// Taking 5 from the first quantity leaves 12 − 5 = 7, which the refused undo must not
		// change, so the row reads 7_3_2.
		stub.server.family(CompanyStock.class).take("C01", key, new double[] {5, 0, 0});
		bill.findViewById(R.id.manage_03_32_01_rexamine).performClick();
		confirm();
		await(() -> toast().equals("系统提示: 库存已出库"));
		assertEquals("已审核", data.first("SELECT t33002 FROM t33"));
		assertEquals("7_3_2", data.quantities(key));
	}

	@Test
	public void billThatDidNotLoadRefusesItsProductPicker() throws Exception {
		// a bill deleted meanwhile: its load answers 无数据
		Intent start = stub.companyUser(manage_03_32_01.class, StubServerRule.allFlags()).putExtra("MaterialId", "1");
		manage_03_32_01 bill = Robolectric.buildActivity(manage_03_32_01.class, start).setup().get();
		// The click only counts once the load request has reached the server.
		await(() -> stub.server.received.contains("dsmc:t33_04_00"));
		bill.findViewById(R.id.manage_03_32_01_AddProduct).performClick();
		assertEquals("系统提示: 非编辑状态", toast());
	}
}
