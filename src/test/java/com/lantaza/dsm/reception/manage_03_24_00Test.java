/*
 * Tests the attendance-rule screens: manage_03_24_00 lists rules and manage_03_24_01 edits one,
 * both reached from a manage_03_00 hub tile. The helpers fix the device at a GPS location, start a
 * hub tile and capture the Intent it starts, confirm the last dialog after clearing toasts, and
 * set a time through the real TimePickerDialog. The tests add a rule and read the stored t23 row
 * back, reopen it to change an hour, and feed the editor's result back to the list. They also
 * check that hours out of order are refused before any request is sent. Other test classes reuse
 * standAt, fromHub and confirm.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class manage_03_24_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/** The device stands at the given place (GPS on, location permitted). */
	static void standAt(double lng, double lat) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(lng);
		here.setLatitude(lat);
		here.setTime(System.currentTimeMillis());
		// Only the last known GPS location is set and no updates are delivered, so the code under
		// test sees this place only by asking for the last known fix.
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	/** The Intent that the hub's tile of the given word starts, for a company user with every right. */
	static Intent fromHub(StubServerRule stub, String tile, Class<?> screen) throws Exception {
		manage_03_00 hub = Robolectric.buildActivity(manage_03_00.class,
				stub.companyUser(manage_03_00.class, StubServerRule.allFlags())).setup().get();
		((View) findText(hub.getWindow().getDecorView(), tile).getParent()).performClick();
		return awaitStarted(hub, screen);
	}

	/** Confirms the app's last 确定 dialog (earlier toasts forgotten, so that the answer's own can be awaited). */
	static void confirm() {
		ShadowToast.reset();
		StubServerRule.confirm();
	}

	private static void pickTime(manage_03_24_01 editor, int id, int hour, int minute) {
		editor.findViewById(id).performClick();
		// The click opens a TimePickerDialog; updateTime followed by the positive button runs the
		// screen's own listener, so the time is written as the screen formats it.
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateTime(hour, minute);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void ruleIsAddedWithTheWorkPlaceAndHoursThenEdited() throws Exception {
		manage_03_24_00 list = Robolectric.buildActivity(manage_03_24_00.class, fromHub(stub, "考勤规则", manage_03_24_00.class)).setup().get();
		findText(list.getWindow().getDecorView(), "新增").performClick();
		Intent add = awaitStarted(list, manage_03_24_01.class);
		manage_03_24_01 editor = Robolectric.buildActivity(manage_03_24_01.class, add).setup().get();
		// The place is set after the editor is built but before 02 is clicked, because that click
		// is what reads the location and shows 已更新.
		standAt(116.404, 39.915);
		editor.findViewById(R.id.manage_03_24_01_02).performClick();
		assertEquals("已更新", ((TextView) editor.findViewById(R.id.manage_03_24_01_02)).getText().toString());
		((EditText) editor.findViewById(R.id.manage_03_24_01_03)).setText("200");
		// Clicking 04 sets the flag that is stored as "true" in t23004.
		editor.findViewById(R.id.manage_03_24_01_04).performClick();
		pickTime(editor, R.id.manage_03_24_01_05, 8, 30);
		pickTime(editor, R.id.manage_03_24_01_06, 12, 0);
		pickTime(editor, R.id.manage_03_24_01_07, 13, 30);
		pickTime(editor, R.id.manage_03_24_01_08, 17, 30);
		editor.findViewById(R.id.manage_03_24_01_Submit).performClick();
		confirm();
		TextView name = (TextView) editor.findViewById(R.id.manage_03_24_01_01);
		// The name field fills only after the add has been answered, so its text marks that the
		// save is done.
		await(() -> name.getText().length() > 0);
		// Hours are stored unpadded, so 12:00 is kept as 12:0, and the place is stored as
		// longitude,latitude exactly as standAt gave it.
		assertArrayEquals(new String[]{"116.404,39.915", "200", "true", "8:30", "12:0", "13:30", "17:30"},
				stub.server.row("SELECT t23002, t23003, t23004, t23005, t23006, t23007, t23008 FROM t23 WHERE t23015='C01'"));

		// The list is rebuilt from the editor's Intent, which carries the same user extras.
		manage_03_24_00 again = Robolectric.buildActivity(manage_03_24_00.class, add).setup().get();
		ListView rows = (ListView) again.findViewById(R.id.manage_03_24_00_ListView);
		await(() -> rows.getChildCount() == 1);
		assertEquals(name.getText().toString(), ((TextView) rows.getChildAt(0).findViewById(R.id.manage_03_24_00_mode_01)).getText().toString());
		assertEquals("已启用", ((TextView) rows.getChildAt(0).findViewById(R.id.manage_03_24_00_mode_04)).getText().toString());
		// Clicking mode_id opens that rule in the editor, and the await on 17:30 waits for the
		// stored hours to load before 08 is changed to 18:00.
		rows.getChildAt(0).findViewById(R.id.manage_03_24_00_mode_id).performClick();
		manage_03_24_01 edit = Robolectric.buildActivity(manage_03_24_01.class, awaitStarted(again, manage_03_24_01.class)).setup().get();
		TextView evening = (TextView) edit.findViewById(R.id.manage_03_24_01_08);
		await(() -> "17:30".contentEquals(evening.getText()));
		pickTime(edit, R.id.manage_03_24_01_08, 18, 0);
		edit.findViewById(R.id.manage_03_24_01_Submit).performClick();
		confirm();
		await(() -> toast().equals("系统提醒: 更改成功"));
		assertEquals("18:0", stub.server.row("SELECT t23008 FROM t23")[0]);
	}

	@Test
	public void listShowsTheRuleTheEditorAddedOnReturn() throws Exception {
		manage_03_24_00 list = Robolectric.buildActivity(manage_03_24_00.class, fromHub(stub, "考勤规则", manage_03_24_00.class)).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_24_00_ListView);
		findText(list.getWindow().getDecorView(), "新增").performClick();
		Intent add = awaitStarted(list, manage_03_24_01.class);
		manage_03_24_01 editor = Robolectric.buildActivity(manage_03_24_01.class, add).setup().get();
		pickTime(editor, R.id.manage_03_24_01_05, 8, 30);
		pickTime(editor, R.id.manage_03_24_01_08, 17, 30);
		editor.findViewById(R.id.manage_03_24_01_Submit).performClick();
		confirm();
		await(() -> toast().equals("系统提醒: 更改成功"));
		// Back is sent through onKeyDown so that the editor sets its result; receiveResult then
		// hands that result to the list as if the editor had returned.
		editor.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		shadowOf(list).receiveResult(add, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		await(() -> rows.getChildCount() == 1);
		// 04 was never clicked here, so the new rule is listed as 未启用.
		assertEquals("未启用", ((TextView) rows.getChildAt(0).findViewById(R.id.manage_03_24_00_mode_04)).getText().toString());
	}

	@Test
	public void hoursOutOfOrderAreRefusedAndNothingIsSent() throws Exception {
		manage_03_24_01 editor = Robolectric.buildActivity(manage_03_24_01.class,
				stub.companyUser(manage_03_24_01.class, StubServerRule.allFlags())).setup().get();
		// A morning start at 9:00 after a morning end at 8:00 breaks the order 05 < 06 < 07 < 08,
		// so the first submit is refused.
		pickTime(editor, R.id.manage_03_24_01_05, 9, 0);
		pickTime(editor, R.id.manage_03_24_01_06, 8, 0);
		pickTime(editor, R.id.manage_03_24_01_07, 13, 0);
		pickTime(editor, R.id.manage_03_24_01_08, 17, 0);
		editor.findViewById(R.id.manage_03_24_01_Submit).performClick();
		assertEquals("提示: 上班时间早晚依次为：上午上班<上午下班<下午上班<下午下班", toast());
		pickTime(editor, R.id.manage_03_24_01_06, 12, 0);
		pickTime(editor, R.id.manage_03_24_01_07, 13, 0);
		// Once the order is mended, clicking 05_00 leads to the second refusal, whose text lists
		// the two accepted layouts of hours.
		editor.findViewById(R.id.manage_03_24_01_05_00).performClick();
		editor.findViewById(R.id.manage_03_24_01_Submit).performClick();
		assertEquals("提示: 上班时间为:\n上午上班-上午下班，下午上班-下午下班\n或者\n上午上班-下午下班", toast());
		// received holds every request the stub saw, and the absence of dsmc:t23_03_01 shows that
		// neither refusal reached the server.
		assertFalse(stub.server.received.contains("dsmc:t23_03_01"));
	}
}
