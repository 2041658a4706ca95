/*
 * Drives the manage_03_22_00 stock picker under Robolectric against the stub server from
 * StubServerRule. Stock rows are seeded through SalesSeed and the stub families before each screen
 * is built from a company-user Intent, because the picker loads its rows during setup. Each test
 * then waits with await for the rows to arrive before it clicks anything. The tests cover putting
 * a row in the cart and sending it back as the activity result, narrowing rows for a user without
 * flag 127, showing the empty view on a failed request, and resetting a recycled row view for
 * another stock.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyStock;
import com.lantaza.dsm.stubserver.CompanyWarehouses;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class manage_03_22_00Test {
	/**
	 * The rule gives each test its own stub server, and it builds the company-user Intents that
	 * the screens start from.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void supplierStockPutInTheCartGoesBackToTheBill() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// Emptying t04 first means the row counts awaited below see only the stock that this test
		// adds.
		seed.s.sql("DELETE FROM t04");
		// seed.stock answers the key of a stock of 10 held in a new warehouse, and that key is
		// expected back at the head of RecordString.
		String stock = seed.stock(seed.s.family(CompanyWarehouses.class).add("C01", "仓库", "总仓", "1", "库管"), 10);
		manage_03_22_00 picker = Robolectric.buildActivity(manage_03_22_00.class, stub.companyUser(manage_03_22_00.class, StubServerRule.allFlags())
				.putExtra("CallModule", "销售单").putExtra("CarNameSend", "").putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/").putExtra("CompanyId", "C01")).setup().get();
		ListView rows = (ListView) picker.findViewById(R.id.manage_03_22_00_ListView);
		// The rows come from a background request, so the click has to wait until the first child
		// exists.
		await(() -> rows.getChildCount() == 1);
		rows.getChildAt(0).findViewById(R.id.manage_03_22_00_mode_add).performClick();
		((TextView) picker.findViewById(R.id.manage_03_22_00_NewRecord_06)).setText("4");
		// Submitting the new-record panel puts the entered 4 into the cart, and the cart's own
		// submit then finishes the picker with its result.
		picker.findViewById(R.id.manage_03_22_00_NewRecord_Submit).performClick();
		picker.findViewById(R.id.manage_03_22_00_ShopCart_Submit).performClick();
		// The calling bill reads this result code and RecordString: with 4 entered, the string is
		// the stock key followed by _4_0_0.
		assertEquals(6, shadowOf(picker).getResultCode());
		assertEquals(stock + "_4_0_0", shadowOf(picker).getResultIntent().getStringExtra("RecordString"));

		// a salesman of the company without permission[127] sees only the places he keeps
		int[] salesman = StubServerRule.allFlags();
		salesman[127] = 0;
		Intent own = stub.companyUser(manage_03_22_00.class, salesman);
		// The new warehouse is kept by this user's own id, the first UserInfo entry, so its stock
		// is the one row the narrowed list should hold.
		String his = seed.stock(seed.s.family(CompanyWarehouses.class).add("C01", "仓库", "分仓", own.getStringArrayExtra("UserInfo")[0], "测试员"), 5);
		manage_03_22_00 mine = Robolectric.buildActivity(manage_03_22_00.class, own.putExtra("CallModule", "销售单").putExtra("CarNameSend", "")
				.putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/").putExtra("CompanyId", "C01")).setup().get();
		// Person is the list the activity loaded, and waiting on its size avoids depending on
		// which child views have been laid out.
		await(() -> mine.Person.size() == 1);
		assertEquals(his, mine.Person.get(0).getT04017());
	}

	@Test
	public void pickerShowsTheEmptyViewWhenItsRequestFails() throws Exception {
		Intent start = stub.companyUser(manage_03_22_00.class, StubServerRule.allFlags()).putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/");
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		manage_03_22_00 picker = Robolectric.buildActivity(manage_03_22_00.class, start.putExtra("CallModule", "销售单").putExtra("CarNameSend", "")).setup().get();
		// The failure arrives asynchronously, so the empty view is awaited, and by then the
		// progress bar must be INVISIBLE.
		await(() -> picker.findViewById(R.id.manage_03_22_00_nothing).getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, picker.findViewById(R.id.manage_03_22_00_nothing_Bar).getVisibility());
	}

	@Test
	public void rowMadeAgainForAnotherStockShowsItsOwnUnitsAndNoCartMark() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		seed.s.sql("DELETE FROM t04");
		String bottles = seed.stock(seed.s.family(CompanyWarehouses.class).add("C01", "仓库", "总仓", "1", "库管"), 10);
		// A second stock in another warehouse, with a quantity built by CompanyStock.qty("0", "2",
		// "0"), gives the list a row whose units differ from the first row.
		seed.s.family(CompanyStock.class).add("C01", seed.spec, seed.s.family(CompanyWarehouses.class).add("C01", "仓库", "分仓", "1", "库管"), "null",
				CompanyStock.qty("0", "2", "0"), "", "", "2", "采购单", "1", "1", "1");
		manage_03_22_00 picker = Robolectric.buildActivity(manage_03_22_00.class, stub.companyUser(manage_03_22_00.class, StubServerRule.allFlags())
				.putExtra("CallModule", "销售单").putExtra("CarNameSend", "").putExtra("ServiceWeb", StubServer.COMPANY_BASE + "dsm/").putExtra("CompanyId", "C01")).setup().get();
		ListView rows = (ListView) picker.findViewById(R.id.manage_03_22_00_ListView);
		await(() -> picker.Person.size() == 2);
		// The order of the two rows is not fixed, so the bottles stock is found by its key: first
		// is 0 or 1, and 1 - first is the other row.
		int first = picker.Person.get(0).getT04017().equals(bottles) ? 0 : 1;
		// the bottles-only stock goes into the cart: its row is marked and its 箱 line collapsed
		View row = rows.getAdapter().getView(first, null, rows);
		row.findViewById(R.id.manage_03_22_00_mode_add).performClick();
		((TextView) picker.findViewById(R.id.manage_03_22_00_NewRecord_06)).setText("4");
		picker.findViewById(R.id.manage_03_22_00_NewRecord_Submit).performClick();
		// A width of 0 on mode_11_main is how the row in the cart shows its line collapsed.
		assertEquals(0, row.findViewById(R.id.manage_03_22_00_mode_11_main).getLayoutParams().width);
		// Reusing the marked row as convertView for the other stock checks that the adapter
		// restores MATCH_PARENT and clears the add button's background instead of carrying them
		// over.
		View again = rows.getAdapter().getView(1 - first, row, rows);
		assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, again.findViewById(R.id.manage_03_22_00_mode_11_main).getLayoutParams().width);
		assertEquals(null, again.findViewById(R.id.manage_03_22_00_mode_add).getBackground());
	}
}
