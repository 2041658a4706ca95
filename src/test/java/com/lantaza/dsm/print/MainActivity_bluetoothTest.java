/*
 * Checks the printing screen MainActivity_bluetooth on Robolectric's Bluetooth shadows. The
 * stocktake test hands the screen a one-row stocktake and picks the single bonded printer through
 * BluetoothListActivity. It then answers the ESC/POS status query on the shadow socket and reads
 * the GB18030 bytes that the print button sends. The helper printed drains that socket's output
 * pipe until a condition on the bytes so far holds. The label test checks that the width field
 * survives a lone point and stores the next value.
 */
package com.lantaza.dsm.print;

import static com.lantaza.dsm.StubServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.myclass.Machine_03_01_detail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_bluetoothTest {

	/** Reads what the app writes to the printer until the bytes so far satisfy done. */
	private static byte[] printed(PipedInputStream sink, Predicate<byte[]> done) {
		// out keeps growing across polls, so done always sees every byte read so far, not just the
		// latest chunk.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// await calls the lambda repeatedly; each pass reads only while bytes are available, so a
		// read never blocks on a pipe the app has not written to yet.
		await(() -> {
			try {
				while (sink.available() > 0) out.write(sink.read());
			} catch (IOException e) {
				// The lambda cannot throw the checked IOException, so it is rethrown unchecked.
				throw new UncheckedIOException(e);
			}
			return done.test(out.toByteArray());
		});
		return out.toByteArray();
	}

	@Test
	public void stocktakePrintsOnThePairedPrinter() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(device).setName("GP-58");
		// The bonded set holds only this device, so the picker's first item is this device.
		shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));

		// a stocktake as manage_03_01_01 hands it over: its header fields and one detail row
		String[] row = new String[34];
		Arrays.fill(row, "");
		// Fields 25, 18, 3, 21 and 16 come back in the printout as 1,苹果(500g) followed by 5箱 and
		// A区; the rest stay empty strings rather than null.
		row[3] = "5"; row[4] = "0"; row[5] = "0"; row[16] = "A区"; row[18] = "500g"; row[21] = "箱"; row[25] = "苹果";
		ArrayList<Machine_03_01_detail> rows = new ArrayList<>();
		// Reflection calls the first public constructor with the 34 strings as its arguments, so
		// that constructor must take exactly 34 Strings.
		rows.add((Machine_03_01_detail) Machine_03_01_detail.class.getConstructors()[0].newInstance((Object[]) row));
		Bundle bundle = new Bundle();
		bundle.putSerializable("person_03_01", rows);
		// The -1 in split keeps the trailing empty field, so the array has 16 entries; entries 1,
		// 4, 5 and 14 surface in the printout as the date, the 制单 user and the 盘点仓.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity_bluetooth.class).putExtra("DocumentId", "PD001")
				.putExtra("DocumentInfo_01", "PD001|2024-05-01|审核通过||U1|王五||||W1||5|||一号仓|".split("\\|", -1))
				.putExtra("UserInfo", new String[20]).putExtra("SystemInfo", new String[6]).putExtra("permission", new int[190])
				.putExtra("PrintType", "盘点单").putExtras(bundle);
		ActivityController<MainActivity_bluetooth> controller = Robolectric.buildActivity(MainActivity_bluetooth.class, intent).setup();
		MainActivity_bluetooth screen = controller.get();

		// 连接打印机 lists the paired devices; the user taps the printer
		screen.findViewById(R.id.bt_SelectPrinter).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivity();
		BluetoothListActivity list = Robolectric.buildActivity(BluetoothListActivity.class, pick).setup().get();
		ListView devices = (ListView) list.findViewById(R.id.bluetooth_list_devices);
		assertEquals("GP-58\n00:11:22:33:44:55", devices.getAdapter().getItem(0));
		devices.performItemClick(null, 0, 0);
		// receiveResult hands the picker's result code and intent to the screen, as a real
		// activity result would.
		shadowOf(screen).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

		// the printer answers the ESC/POS status query DLE EOT 1
		BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
		PipedInputStream sink = shadowOf(socket).getOutputStreamSink();
		assertArrayEquals(new byte[] {0x10, 0x04, 0x01}, printed(sink, b -> b.length >= 3));
		// One answer byte from the printer is enough to move the state text to 已连接 and show the
		// print button.
		shadowOf(socket).getInputStreamFeeder().write(0x12);
		shadowOf(socket).getInputStreamFeeder().flush();
		await(() -> "已连接".contentEquals(((TextView) screen.findViewById(R.id.tv_state)).getText()));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_Printer).getVisibility());

		screen.findViewById(R.id.bt_Printer).performClick();
		// Output is collected until its GB18030 text contains 打印:20, and the checks run on that
		// whole text.
		String text = new String(printed(sink, b -> new String(b, Charset.forName("GB18030")).contains("打印:20")), Charset.forName("GB18030"));
		assertTrue(text, text.startsWith("\u001B@") && text.contains("盘点单") && text.contains("日期:2024-05-01  NO:PD001"));
		assertTrue(text, text.contains("盘点仓:一号仓") && text.contains("1,苹果(500g)\n5箱         A区") && text.contains("共:5件") && text.contains("制单:U1 王五"));
		controller.destroy();
	}

	@Test
	public void labelSizeIgnoresAStrayPointAndSavesTheNextSize() {
		MainActivity_bluetooth screen = Robolectric.buildActivity(MainActivity_bluetooth.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity_bluetooth.class).putExtra("PrintType", "标签")).setup().get();
		// The setup button shows the print size fields; 54.5 is the width shown before anything is
		// typed.
		screen.findViewById(R.id.Printsetup_show_bt).performClick();
		EditText width = (EditText) screen.findViewById(R.id.Printwidth_txt);
		assertEquals("54.5", width.getText().toString());
		width.setText("."); // a point typed first: not yet a number
		// The lone point must not stop the text handling: the later 60 still has to reach the
		// saved print size, which is read back exactly with delta 0.
		width.setText("60");
		assertEquals(60.0, FlieSever.GetPrintSize(screen, "PrintSize", "width"), 0);
	}
}
