package com.lantaza.dsm.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth devices; tapping one returns RESULT_OK with its MAC address in the
 * extra "address" (read by MainActivity_bluetooth.onActivityResult).
 */
public class BluetoothListActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetooth_list);
		TextView title = (TextView) findViewById(R.id.bluetooth_list_title);
		ListView devices = (ListView) findViewById(R.id.bluetooth_list_devices);
		final List<String> addresses = new ArrayList<String>();
		List<String> rows = new ArrayList<String>();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			title.setText("本机不支持蓝牙");
		} else if (!adapter.isEnabled()) {
			title.setText("蓝牙未开启,请先开启蓝牙");
		} else {
			for (BluetoothDevice device : adapter.getBondedDevices()) {
				addresses.add(device.getAddress());
				rows.add((device.getName() == null ? "" : device.getName() + "\n") + device.getAddress());
			}
			if (rows.isEmpty()) {
				title.setText("没有已配对的蓝牙设备,请先在系统设置中配对打印机");
			}
		}
		devices.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		devices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setResult(RESULT_OK, new Intent().putExtra("address", addresses.get(position)));
				finish();
			}
		});
	}
}
