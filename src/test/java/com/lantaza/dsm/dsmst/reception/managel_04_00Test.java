/*
 * Runs the buyer's side of a platform mall order on Robolectric against the stub server that
 * StubServerRule holds. The first test seeds an account, one 待付款 order from seller C09 and a
 * product whose two pictures go to the seller's file store. It then follows the count badge on
 * managel_04_00 to the list by state, the order screen and the picture viewer, and ends by
 * submitting the order as 货到付款. The second test opens the list by state directly and checks that,
 * of two tabs clicked in quick succession, only the last one's orders stay listed.
 */
package com.lantaza.dsm.dsmst.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.thumbnail;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.web.AsynhttpclientFile;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.stubserver.CompanyFiles;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.PlatformMallOrders;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Local mode: the platform's mall orders through the dsmst twins of 我的 and the buyer's order screens; a product's pictures are the seller's. */
@RunWith(RobolectricTestRunner.class)
public class managel_04_00Test {
	/**
	 * Every screen in these tests talks to stub.server, which each test seeds before opening any
	 * screen.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void localBuyerCountsOpenTheOrdersByStateAndPaysCashOnDelivery() throws Exception {
		String id = stub.server.addAccount("沈七", "shen@example.com", new EncrypDES().encrypt("pw"));
		// The order's state 待付款 is what the badge on managel_04_00 counts and what its click
		// passes on as State.
		String order = PlatformMallOrders.addOrder(stub.server, id, "C09", "待付款", "false");
		// the seller C09's 大米 with two pictures on its server, as its order row names it
		String rice = CompanyProducts.addProduct(stub.server, "C09", "大米", "null", "null");
		// Neither UPDATE has a WHERE clause, so every t02 and dsms.t07 row changes; here that is
		// just the one product and the one order added above.
		stub.server.sql("UPDATE t02 SET t02002='0_1'");
		stub.server.sql("UPDATE dsms.t07 SET t07003=?", rice);
		for (String picture : new String[] {"_0.jpg", "_1.jpg"}) {
			// Each picture goes up through the app's own upload client, named rice plus _0.jpg or
			// _1.jpg, so the seller's store holds two pictures for the product.
			new AsynhttpclientFile().GetInfo(RuntimeEnvironment.getApplication(), StubServer.COMPANY_BASE + "dsm/upfiledsm.aspx",
					Map.of("FileName", rice + picture), Map.of("userfile", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)), new MyHandler());
		}
		CompanyFiles files = stub.server.family(CompanyFiles.class);
		// The uploads finish asynchronously; waiting for both Largepicture files keeps the viewer
		// from finding fewer than 2 pictures later.
		await(() -> files.file("Largepicture", rice + "_0.jpg") != null && files.file("Largepicture", rice + "_1.jpg") != null);
		String[] system = {"http://www.login-server.example/", "null", "false", "G2348", "0", "0"};
		managel_04_00 mine = Robolectric.buildActivity(managel_04_00.class, new Intent(RuntimeEnvironment.getApplication(), managel_04_00.class)
				.putExtra("UserInfo", stub.server.userInfo(id)).putExtra("SystemInfo", system).putExtra("permission", new int[190])).setup().get();
		TextView toPay = (TextView) mine.findViewById(R.id.managel_04_00_01_txt);
		// The wait needs the badge both visible and reading 1, the count of the single 待付款 order.
		await(() -> toPay.getVisibility() == View.VISIBLE && "1".contentEquals(toPay.getText()));
		mine.findViewById(R.id.managel_04_00_01).performClick();
		Intent byState = awaitStarted(mine, managel_03_16_00.class);
		assertEquals("待付款", byState.getStringExtra("State"));

		// The list is built from the very intent the badge click started, so it gets the State
		// extra asserted above.
		managel_03_16_00 list = Robolectric.buildActivity(managel_03_16_00.class, byState).setup().get();
		ListView orders = (ListView) list.findViewById(R.id.manage_03_16_00_07);
		await(() -> orders.getCount() == 1);
		View row = orders.getAdapter().getView(0, null, orders);
		thumbnail(row, "大米").performClick(); // the viewer of the seller's products, not of the device's own
		Intent shown = awaitStarted(list, ShowImg.class);
		// Joining the two extras lets one assert check both the service address and the company id
		// C09.
		assertEquals(StubServer.COMPANY_BASE + "dsm/|C09", shown.getStringExtra("ServiceWeb") + "|" + shown.getStringExtra("CompanyId"));
		((View) findText(row, "大米").getParent().getParent()).performClick();
		// Clicking the row view two levels above the product name opens the order screen, which is
		// then built from that started intent.
		managel_03_16_01 screen = Robolectric.buildActivity(managel_03_16_01.class, awaitStarted(list, managel_03_16_01.class)).setup().get();
		await(() -> order.contentEquals(((TextView) screen.findViewById(R.id.manage_03_16_01_00)).getText()));
		thumbnail(screen.findViewById(R.id.manage_03_16_01_Detail_ListView), "大米").performClick();
		ShowImg viewer = Robolectric.buildActivity(ShowImg.class, awaitStarted(screen, ShowImg.class)).setup().get();
		// 1/2 means the viewer shows the first of the two uploaded pictures.
		await(() -> "1/2".contentEquals(((TextView) viewer.findViewById(R.id.ImgInfo_Serial)).getText()));
		assertEquals("大米", ((TextView) viewer.findViewById(R.id.ImgInfo_Serial_txt)).getText().toString());
		screen.findViewById(R.id.manage_03_16_01_Submit).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the dialog's positive button the title turns 待发货, and the stored order must then
		// read 待发货 and 货到付款 in t06002 and t06025.
		await(() -> "待发货".contentEquals(((TextView) screen.findViewById(R.id.manage_03_16_01_tile)).getText()));
		assertEquals("待发货|货到付款", String.join("|", stub.server.row("SELECT t06002, t06025 FROM dsms.t06")));
	}

	@Test
	public void twoStateTabsTappedQuicklyListOnlyTheLastTabsOrders() throws Exception {
		String id = stub.server.addAccount("沈七", "shen@example.com", new EncrypDES().encrypt("pw"));
		// Two orders in different states make each tab distinguishable: 全部 lists 2, while 待付款 and
		// 待发货 list one each.
		PlatformMallOrders.addOrder(stub.server, id, "C09", "待付款", "false");
		PlatformMallOrders.addOrder(stub.server, id, "C09", "待发货", "false");
		String[] system = {"http://www.login-server.example/", "null", "false", "G2348", "0", "0"};
		managel_03_16_00 list = Robolectric.buildActivity(managel_03_16_00.class, new Intent(RuntimeEnvironment.getApplication(), managel_03_16_00.class)
				.putExtra("UserInfo", stub.server.userInfo(id)).putExtra("SystemInfo", system).putExtra("permission", new int[190]).putExtra("State", "待付款")).setup().get();
		ListView orders = (ListView) list.findViewById(R.id.manage_03_16_00_07);
		await(() -> orders.getCount() == 1);
		list.findViewById(R.id.manage_03_16_00_State00).performClick(); // 全部, and before its answer 待发货
		list.findViewById(R.id.manage_03_16_00_State02).performClick();
		// Only one row reading 待发货 passes: a late 全部 answer would leave 2 rows, and a leftover 待付款
		// list would show the wrong state.
		await(() -> orders.getCount() == 1 && "待发货".contentEquals(((TextView) orders.getAdapter().getView(0, null, orders)
				.findViewById(R.id.manage_03_16_00_mode_02)).getText()));
	}
}
