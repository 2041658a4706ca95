/*
 * A Robolectric test of the buyer's address list. It adds an address whose text comes from the
 * device location, edits its contact name and deletes it, and checks each step against the t05 row
 * the stub server holds.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.manage_03_13_00Test.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class manage_03_14_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void geocodedAddressIsAddedEditedAndDeleted() throws Exception {
		// The set-GPS button turns this location into address text starting with 北纬, and its 28.29
		// is read back later as the first coordinate in t05006.
		manage_03_24_00Test.standAt(117.16, 28.29);
		Intent me = stub.companyUser(manage_03_14_00.class, new int[190]);
		// UserInfo[0] is the owner id stored in t05005 and is used to find the saved row.
		String userId = me.getStringArrayExtra("UserInfo")[0];
		manage_03_14_00 page = Robolectric.buildActivity(manage_03_14_00.class, me).setup().get();
		ListView list = (ListView) page.findViewById(R.id.main_030701);

		StubServerRule.findText(page.getWindow().getDecorView(), "新单").performClick();
		page.findViewById(R.id.manage_03_14_00_NewRecord_setgps).performClick();
		TextView address = (TextView) page.findViewById(R.id.manage_03_14_00_NewRecord_01);
		await(() -> address.getText().toString().startsWith("北纬"));
		((TextView) page.findViewById(R.id.manage_03_14_00_NewRecord_02)).setText("张三");
		((TextView) page.findViewById(R.id.manage_03_14_00_NewRecord_03)).setText("13800000000");
		((CheckBox) page.findViewById(R.id.manage_03_14_00_NewRecord_04)).setChecked(true);
		page.findViewById(R.id.manage_03_14_00_NewRecord_Submit).performClick();
		confirm();
		await(() -> list.getCount() == 1);
		String[] saved = stub.server.row("SELECT t05000, t05001, t05002, t05004, t05006 FROM dsms.t05 WHERE t05005=?", userId);
		// saved[2] is the name, saved[3] the checkbox stored as true, and saved[1] must equal the
		// address text exactly as shown.
		assertEquals("张三|true", saved[2] + "|" + saved[3]);
		assertEquals(address.getText().toString(), saved[1]);
		assertEquals(28.29, Double.parseDouble(saved[4].split(",")[0]), 0.01);

		row(list, 0).performClick();
		((TextView) page.findViewById(R.id.manage_03_14_00_NewRecord_02)).setText("李四");
		page.findViewById(R.id.manage_03_14_00_NewRecord_Submit).performClick();
		confirm();
		// The list holds one row both before and after the edit, so the test waits for the third
		// dsms:t05_04_01 request received and reads the name only after that.
		await(() -> stub.server.received.stream().filter("dsms:t05_04_01"::equals).count() == 3 && list.getCount() == 1);
		assertEquals("李四", stub.server.row("SELECT t05002 FROM dsms.t05")[0]);

		row(list, 0).performClick();
		page.findViewById(R.id.manage_03_14_00_NewRecord_Delete).performClick();
		confirm();
		// The delete is awaited the same way, on the fourth such request, before t05 is checked to
		// be empty.
		await(() -> stub.server.received.stream().filter("dsms:t05_04_01"::equals).count() == 4);
		assertNull(stub.server.row("SELECT * FROM dsms.t05"));
	}
}
