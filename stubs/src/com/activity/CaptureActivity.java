// Stand-in for the barcode scanner activity com.activity.CaptureActivity (a camera device), written from
// the app's callers (the screens that scan, e.g. reception/manage_03_20_00, dsmst/reception/managel_03_20_00).
// No camera: the user types the code. The callers start it with startActivityForResult and the int
// extra "Getcode" (the same number as the request code; the stand-in needs nothing from it). On 确定 it
// answers RESULT_OK with the code as the String extra "result"; on 取消 or back it answers
// RESULT_CANCELED with no Intent, which the callers skip (they check data != null).
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;

import com.lantaza.dsm.R;

public class CaptureActivity extends ActionBarActivity implements View.OnClickListener {
	EditText capture_activity_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture_activity);
		capture_activity_code = (EditText) findViewById(R.id.capture_activity_code);
		findViewById(R.id.capture_activity_ok).setOnClickListener(this);
		findViewById(R.id.capture_activity_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.capture_activity_ok:
			String code = capture_activity_code.getText().toString().trim();
			if (code.length() == 0) {
				capture_activity_code.setError("请输入条码");
				return;
			}
			Intent result = new Intent();
			result.putExtra("result", code);
			setResult(RESULT_OK, result);
			finish();
			break;
		case R.id.capture_activity_cancel:
			setResult(RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}
}
