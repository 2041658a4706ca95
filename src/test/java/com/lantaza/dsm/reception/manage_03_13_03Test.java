/*
 * Robolectric tests for a shop's product screen, reached from the recommend tab or opened directly
 * with CompanyId and CompanyName extras. They cover following the shop, adding a product to the
 * cart, the distance shown, the spec picker and row recycling. Two tests run the same steps on
 * both manage_03_13_03 and managel_03_13_03 and put the class name in each assertion message.
 * Products are seeded in t02 with spec strings such as 10kg_袋_60_55, and results are read from the
 * screen or from t09 and t04.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.reception.manage_03_13_00Test.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.dsmst.reception.managel_03_13_03;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class manage_03_13_03Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void shopFromTheRecommendTabIsFollowedAndFillsTheCart() throws Exception {
		stub.server.sql("INSERT INTO dsms.t02 (t02001, t02002, t02003, t02009, t02018, t02019, t02020, t02021, t02022, t02023) VALUES"
				+ " ('P01', '大米', '10kg_袋_60_55', '0', 'C09', '城东路1号', '117.16,28.29', 'http://www.shop.example/', '1', '0')");
		// The buyer's UserInfo[0] is the user id later expected in t04017 of the cart row.
		Intent buyer = stub.companyUser(manage_03_13_00.class, new int[190]);
		manage_03_13_00 tab = Robolectric.buildActivity(manage_03_13_00.class, buyer).setup().get();
		ListView products = (ListView) tab.findViewById(R.id.manage_03_13_00_04);
		await(() -> products.getCount() == 1);
		// Clicking the product row on the recommend tab opens the shop of the product's owner,
		// C09.
		row(products, 0).performClick();
		Intent open = awaitStarted(tab, manage_03_13_03.class);
		assertEquals("C09", open.getStringExtra("CompanyId"));

		manage_03_13_03 shop = Robolectric.buildActivity(manage_03_13_03.class, open).setup().get();
		TextView follow = (TextView) shop.findViewById(R.id.manage_03_13_03_follow);
		ListView list = (ListView) shop.findViewById(R.id.manage_03_13_03_04);
		// The products and the follow state must both be loaded, so the click toggles from a known
		// +关注.
		await(() -> list.getCount() == 1 && "+关注".contentEquals(follow.getText()));
		follow.performClick();
		await(() -> "已关注".contentEquals(follow.getText()));
		// Following writes one t09 row keyed by the shop id C09.
		assertEquals(1, stub.server.rows("SELECT * FROM dsms.t09 WHERE t09001='C09'").size());

		// Add opens the record panel; its quantity field is set to 3 and Modify saves it, after
		// which the panel turns INVISIBLE.
		row(list, 0).findViewById(R.id.manage_03_13_03_mode_add).performClick();
		((TextView) shop.findViewById(R.id.manage_03_13_03_NewRecord_09)).setText("3");
		shop.findViewById(R.id.manage_03_13_03_NewRecord_Modify).performClick();
		await(() -> shop.findViewById(R.id.manage_03_13_03_NewRecord_main).getVisibility() == View.INVISIBLE);
		// The spec 10kg_袋_60_55 splits on '_' into 10kg, 袋, 60 and 55. The cart row keeps the
		// name, the first field 10kg, the third field 60, quantity 3, the shop C09 and the buyer
		// id.
		assertEquals("大米|10kg|60|3|C09|" + buyer.getStringArrayExtra("UserInfo")[0],
				String.join("|", stub.server.row("SELECT t04002, t04003, t04005, t04009, t04016, t04017 FROM dsms.t04")));
		// The cart count updates after the save, so it is awaited rather than read at once.
		await(() -> ((TextView) shop.findViewById(R.id.manage_03_13_03_Cart_Count)).getText().toString().contains("3"));
	}

	@Test
	public void productListedAtTheBuyersOwnPlaceShowsItsDistance() throws Exception {
		stub.server.sql("INSERT INTO dsms.t02 (t02001, t02002, t02003, t02009, t02018, t02019, t02020, t02021, t02022, t02023) VALUES"
				+ " ('P01', '大米', '10kg_袋_60_55', '0', 'C09', '城东路1号', '117.155503,28.285869', 'http://www.shop.example/', '1', '0')");
		// The product sits at the point the recommend-tab test uses as its origin when there is no
		// location, and no standAt is called here, so both screens show 0.0km.
		for (Class<? extends Activity> screen : List.of(manage_03_13_03.class, managel_03_13_03.class)) {
			Activity shop = Robolectric.buildActivity(screen, stub.companyUser(screen, new int[190])
					.putExtra("CompanyId", "C09").putExtra("CompanyName", "九号店")).setup().get();
			ListView list = (ListView) shop.findViewById(R.id.manage_03_13_03_04);
			await(() -> list.getCount() == 1);
			assertEquals(screen.getSimpleName(), "0.0km", ((TextView) row(list, 0).findViewById(R.id.manage_03_13_03_mode_gap)).getText().toString());
		}
	}

	@Test
	public void singleSpecProductOpensNoSpecPickerAfterAMultiSpecOne() throws Exception {
		// P01 lists two specs separated by a comma; P02 lists one.
		stub.server.sql("INSERT INTO dsms.t02 (t02001, t02002, t02003, t02009, t02018, t02020, t02021, t02022, t02023) VALUES"
				+ " ('P01', '大米', '10kg_袋_60_55,20kg_袋_110_100', '0', 'C09', '117.16,28.29', 'http://www.shop.example/', '1', '0'),"
				+ " ('P02', '面粉', '5kg_袋_30_28', '0', 'C09', '117.5,28.5', 'http://www.shop.example/', '1', '0')");
		for (Class<? extends Activity> screen : List.of(manage_03_13_03.class, managel_03_13_03.class)) {
			Activity shop = Robolectric.buildActivity(screen, stub.companyUser(screen, new int[190])
					.putExtra("CompanyId", "C09").putExtra("CompanyName", "九号店")).setup().get();
			ListView list = (ListView) shop.findViewById(R.id.manage_03_13_03_04);
			await(() -> list.getCount() == 2);
			View picker = shop.findViewById(R.id.manage_03_13_03_UnitInfo);
			row(list, 0).findViewById(R.id.manage_03_13_03_mode_add).performClick();
			// With two specs, the change click opens the spec picker.
			shop.findViewById(R.id.manage_03_13_03_NewRecord_03_change).performClick();
			assertEquals(screen.getSimpleName(), View.VISIBLE, picker.getVisibility());
			// The picker is hidden and the panel cancelled by hand, so the final assertion sees
			// only what P02's change click does.
			picker.setVisibility(View.INVISIBLE);
			shop.findViewById(R.id.manage_03_13_03_NewRecord_Cancel).performClick();
			row(list, 1).findViewById(R.id.manage_03_13_03_mode_add).performClick();
			// The panel takes P02's only spec, 5kg, and its change click must leave the picker
			// hidden.
			assertEquals("5kg", ((TextView) shop.findViewById(R.id.manage_03_13_03_NewRecord_03)).getText().toString());
			shop.findViewById(R.id.manage_03_13_03_NewRecord_03_change).performClick();
			assertEquals(screen.getSimpleName(), View.INVISIBLE, picker.getVisibility());
		}
	}

	@Test
	public void recycledRowShowsOnlyItsOwnSpecsAndLabels() throws Exception {
		// Rice has 0 and flour 1 in both t02022 and t02023, so flour bound into rice's row must
		// show both labels.
		stub.server.sql("INSERT INTO dsms.t02 (t02001, t02002, t02003, t02009, t02018, t02020, t02021, t02022, t02023) VALUES"
				+ " ('P01', '大米', '10kg_袋_60_55', '0', 'C09', '117.16,28.29', 'http://www.shop.example/', '0', '0'),"
				+ " ('P02', '面粉', '5kg_袋_30_28', '0', 'C09', '117.5,28.5', 'http://www.shop.example/', '1', '1')");
		manage_03_13_03 shop = Robolectric.buildActivity(manage_03_13_03.class, stub.companyUser(manage_03_13_03.class, new int[190])
				.putExtra("CompanyId", "C09").putExtra("CompanyName", "九号店")).setup().get();
		ListView list = (ListView) shop.findViewById(R.id.manage_03_13_03_04);
		await(() -> list.getCount() == 2);
		View recycled = list.getAdapter().getView(1, row(list, 0), list); // the row of 货到付款 rice, bound to guaranteed flour
		assertEquals("面粉", ((TextView) recycled.findViewById(R.id.manage_03_13_03_mode_02)).getText().toString());
		// Exactly one spec child, flour's 5kg, with rice's spec removed.
		assertEquals(1, ((ViewGroup) recycled.findViewById(R.id.manage_03_13_03_mode_03)).getChildCount());
		// Measuring with a free height gives each visible label a real height, so a label sized to
		// zero fails.
		recycled.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
		for (int label : new int[] {R.id.manage_03_13_03_mode_22, R.id.manage_03_13_03_mode_23}) { // 2小时内到货, 交易保障
			assertEquals(View.VISIBLE, recycled.findViewById(label).getVisibility());
			assertTrue(recycled.findViewById(label).getMeasuredHeight() > 0);
		}
	}
}
