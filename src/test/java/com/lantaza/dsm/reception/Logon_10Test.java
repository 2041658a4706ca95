/*
 * Checks the vehicle pass screen Logon_10, which turns one of the user's vehicles from the stub's
 * CompanyWarehouses family into a QR code. The first test reaches it through the hub tile; the
 * others start it directly from stub.companyUser. qr() decodes the image so the tests can compare
 * the pipe-separated text it carries. With one vehicle the pass shows at once, with several a list
 * comes first, and with none the title says so.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyWarehouses;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the vehicle pass QR, opened from the hub's 更多 group. */
@RunWith(RobolectricTestRunner.class)
public class Logon_10Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/**
	 * Reads the ImageView's bitmap into ARGB pixels and decodes it with ZXing's QRCodeReader,
	 * which throws when it finds no code, so an unreadable pass fails the test.
	 */
	private static String qr(Logon_10 screen) throws Exception {
		Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ly_code)).getDrawable()).getBitmap();
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
	}

	@Test
	public void hubTileShowsTheDriversOnlyVehicleAsAPass() throws Exception {
		Intent start = stub.companyUser(manage_03_00.class, new int[190]);
		String[] user = start.getStringArrayExtra("UserInfo");
		String car = stub.server.family(CompanyWarehouses.class).add("C01", "车辆", "沪A12345", user[0], "测试员");
		// The second vehicle is filed under another user, id 999, so the driver still has only one
		// vehicle and the pass should show without a list.
		stub.server.family(CompanyWarehouses.class).add("C01", "车辆", "别人的车", "999", "别人");
		manage_03_00 hub = Robolectric.buildActivity(manage_03_00.class, start).setup().get();
		((View) findText(hub.getWindow().getDecorView(), "车辆二维码").getParent()).performClick();
		Logon_10 pass = Robolectric.buildActivity(Logon_10.class, awaitStarted(hub, Logon_10.class)).setup().get();

		TextView title = (TextView) pass.findViewById(R.id.VersionNumber_now01);
		await(() -> title.getText().toString().equals("车辆:沪A12345"));
		// split takes a regular expression, so the pipe has to be escaped. Only the first eight
		// fields are compared below; any fields after them go unchecked.
		String[] fields = qr(pass).split("\\|");
		// Field order: the word across, company code, company name, SystemInfo index 1, vehicle
		// id, plate, user id and user name.
		assertEquals("across|C01|示例公司|" + start.getStringArrayExtra("SystemInfo")[1] + "|" + car + "|沪A12345|" + user[0] + "|测试员",
				String.join("|", java.util.Arrays.copyOf(fields, 8)));
	}

	@Test
	public void severalVehiclesAreListedAndTheChosenOneBecomesThePass() throws Exception {
		Intent start = stub.companyUser(Logon_10.class, new int[190]);
		String[] user = start.getStringArrayExtra("UserInfo");
		stub.server.family(CompanyWarehouses.class).add("C01", "车辆", "沪A12345", user[0], "测试员");
		String second = stub.server.family(CompanyWarehouses.class).add("C01", "车辆", "沪B67890", user[0], "测试员");
		Logon_10 pass = Robolectric.buildActivity(Logon_10.class, start).setup().get();
		LinearLayout list = (LinearLayout) pass.findViewById(R.id.Logon_10_VisitRoute_List);
		await(() -> list.getChildCount() == 4);
		assertEquals(View.VISIBLE, pass.findViewById(R.id.Logon_10_VisitRoute).getVisibility());
		findText(list, "车辆:沪B67890").performClick();

		// Choosing a row hides the list panel and rebuilds the pass for that vehicle, whose id is
		// the fifth field.
		assertEquals(View.INVISIBLE, pass.findViewById(R.id.Logon_10_VisitRoute).getVisibility());
		assertEquals(second, qr(pass).split("\\|")[4]);
	}

	@Test
	public void noVehicleSaysSo() throws Exception {
		Logon_10 pass = Robolectric.buildActivity(Logon_10.class, stub.companyUser(Logon_10.class, new int[190])).setup().get();
		// The title is awaited because the vehicle lookup answers after the screen has been set
		// up.
		await(() -> ((TextView) pass.findViewById(R.id.VersionNumber_now01)).getText().toString().equals("无可用车辆"));
	}
}
