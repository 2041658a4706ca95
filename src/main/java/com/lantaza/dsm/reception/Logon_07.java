/*
 * Shows a membership-purchase screen. It loads four unit prices from the server into the tier
 * price views, lets the user tap one of four tier panels, and computes a fee from the entered user
 * count and years. A tier tap goes through onClick, which records the choice in type00 and calls
 * SetBackground_00 for a full recalculation with prompts. Typing in either field goes through the
 * text watchers to SetBackground_03, which recalculates with fewer prompts. Both paths read the
 * price views and keep the last valid numbers in logon_07_06 and logon_07_07, and the agree button
 * forwards a summary of tier, inputs and fee to main_03_13 with the same extras this screen
 * received.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * Handles clicks on the four tier panels itself, while the agree button, the disagree button and
 * the two text fields use their own anonymous listeners.
 */
public class Logon_07 extends ActionBarActivity implements View.OnClickListener {
	menu menu;
	String[] UserInfo, SystemInfo;
	/**
	 * Holds the selected tier label, gold (黄金会员), bronze (青铜会员), silver (白银会员) or ordinary (普通会员),
	 * or the literal string "null" when nothing is selected. Every branch of the fee methods
	 * compares against these exact labels.
	 */
	String type00 = "null";
	int[] permission;
	TextView tv_logon_07_00, tv_logon_07_01, tv_logon_07_02, tv_logon_07_03, tv_logon_07_04, tv_logon_07_05,
			tv_logon_07_08, tv_MSG;
	EditText tv_logon_07_06, tv_logon_07_07; // 用户数、年限
	LinearLayout tv_logon_07_05_main;
	/**
	 * Holds the last user count and years that parsed as numbers, used to refill a field whose
	 * text has become non-numeric. A value of 0.00 means no valid number has been stored yet.
	 */
	double logon_07_06 = 0.00, logon_07_07 = 0.00; // 用户数、年限
	// 产品种类
	LinearLayout ty_logon_07_00, ty_logon_07_01, ty_logon_07_02, ty_logon_07_03;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_07);

		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission"); // 用户权限列表

		// Built before any view work because every validation prompt below goes through
		// menu.MessageTxt.
		menu = new menu(Logon_07.this, SystemInfo, UserInfo, permission);

		tv_logon_07_00 = (TextView) findViewById(R.id.tv_logon_07_00);
		tv_logon_07_01 = (TextView) findViewById(R.id.tv_logon_07_01);
		tv_logon_07_02 = (TextView) findViewById(R.id.tv_logon_07_02);
		tv_logon_07_03 = (TextView) findViewById(R.id.tv_logon_07_03);
		tv_logon_07_04 = (TextView) findViewById(R.id.tv_logon_07_04);
		// 产品种类
		ty_logon_07_00 = (LinearLayout) findViewById(R.id.ty_logon_07_00);
		ty_logon_07_01 = (LinearLayout) findViewById(R.id.ty_logon_07_01);
		ty_logon_07_02 = (LinearLayout) findViewById(R.id.ty_logon_07_02);
		ty_logon_07_03 = (LinearLayout) findViewById(R.id.ty_logon_07_03);
		findViewById(R.id.ty_logon_07_00).setOnClickListener(this);
		findViewById(R.id.ty_logon_07_01).setOnClickListener(this);
		findViewById(R.id.ty_logon_07_02).setOnClickListener(this);
		findViewById(R.id.ty_logon_07_03).setOnClickListener(this);
		tv_MSG = (TextView) findViewById(R.id.tv_MSG);

		// 会员描述
		if (SystemInfo[3].equals("G1666")) {
			tv_logon_07_04.setText("青铜会员");
		} else if (SystemInfo[3].equals("G1496")) {
			tv_logon_07_04.setText("白银会员");
		} else if (SystemInfo[3].equals("G2348")) {
			tv_logon_07_04.setText("普通会员");
		}
		// 选择的产品
		tv_logon_07_05_main = (LinearLayout) findViewById(R.id.tv_logon_07_05_main);
		tv_logon_07_05 = (TextView) findViewById(R.id.tv_logon_07_05);
		// 用户数、年限、费用
		tv_logon_07_06 = (EditText) findViewById(R.id.tv_logon_07_06);
		tv_logon_07_07 = (EditText) findViewById(R.id.tv_logon_07_07);
		tv_logon_07_08 = (TextView) findViewById(R.id.tv_logon_07_08);
		// 同意
		Button bt_agree = (Button) findViewById(R.id.bt_agree);
		bt_agree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both checks show the same prompt. type00 is "null" after the selected panel is
				// tapped a second time, and the summary row is hidden only briefly inside onClick.
				if (type00.equals("null")) {
					menu.MessageTxt("请选择会员级别", "提示");
					return;
				} else if (tv_logon_07_05_main.getVisibility() != View.VISIBLE) {
					menu.MessageTxt("请选择会员级别", "提示");
					return;
				} else {
					Intent Intent00 = new Intent(Logon_07.this, main_03_13.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission); // 用户权限列表
					// Built from the displayed texts, so the summary carries whatever the fields
					// show, such as "不限" for years in the gold tier or "--元" when no fee was
					// computed.
					Intent00.putExtra("type00", "选择的类型:" + tv_logon_07_05.getText().toString() + "\n用户数:"
							+ tv_logon_07_06.getText().toString() + "\n年限:" + tv_logon_07_07.getText().toString()
							+ "\n费用:" + tv_logon_07_08.getText().toString());
					Intent00.putExtra("CallModule", "开通会员");
					startActivity(Intent00);
				}
			}
		});
		// 不同意
		Button bt_Unagree = (Button) findViewById(R.id.bt_Unagree);
		bt_Unagree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// 调用接口
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("Getversion01");
		parameters.append("&VersionNumber=").append("dsm2022001");
		// Requests from the address in SystemInfo[0] with "dsms" appended. The reply arrives
		// asynchronously, so until then the price views keep their layout text.
		client.GetInfo(SystemInfo[0] + "dsms",
				parameters, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						if (!content.equals("无数据")) {
							String content00 = (String) content;
							// A reply other than "无数据" is split on underscores. Its first four
							// pieces become the gold, bronze, silver and ordinary unit prices, in
							// that order, which are the views each fee branch multiplies by.
							String[] content01 = content00.split("\\_");
							tv_logon_07_00.setText(content01[0]);
							tv_logon_07_01.setText(content01[1]);
							tv_logon_07_02.setText(content01[2]);
							tv_logon_07_03.setText(content01[3]);
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
					}

				});
		// TXT变化
		tv_logon_07_06.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only a change in text length triggers a recalculation. This also stops the
				// setText calls inside SetBackground_03 from re-entering it without end, because
				// writing "不限" over "不限" leaves the length unchanged.
				if (before != count) {
					SetBackground_03();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {}
		});
		tv_logon_07_07.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before != count) {
					SetBackground_03();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Clears all panel highlights first so that only the tapped panel ends up shaded. Tapping
		// the panel that is already selected therefore unshades it and resets type00 to "null".
		SetBackground();
		tv_logon_07_05_main.setVisibility(View.INVISIBLE);
		switch (v.getId()) {
		case R.id.ty_logon_07_00:
			if (type00.equals("黄金会员")) {
				type00 = "null";
			} else {
				ty_logon_07_00.setBackgroundColor(Color.rgb(240, 240, 240));
				type00 = "黄金会员";
				tv_logon_07_05.setText(type00);
			}
			break;
		case R.id.ty_logon_07_01:
			if (type00.equals("青铜会员")) {
				type00 = "null";
			} else {
				ty_logon_07_01.setBackgroundColor(Color.rgb(240, 240, 240));
				type00 = "青铜会员";
				tv_logon_07_05.setText(type00);
			}
			break;
		case R.id.ty_logon_07_02:
			if (type00.equals("白银会员")) {
				type00 = "null";
			} else {
				ty_logon_07_02.setBackgroundColor(Color.rgb(240, 240, 240));
				type00 = "白银会员";
				tv_logon_07_05.setText(type00);
			}
			break;
		case R.id.ty_logon_07_03:
			if (type00.equals("普通会员")) {
				type00 = "null";
			} else {
				ty_logon_07_03.setBackgroundColor(Color.rgb(240, 240, 240));
				type00 = "普通会员";
				tv_logon_07_05.setText(type00);
			}
			break;
		}
		// Runs even after a deselect; with type00 set to "null" it falls to the last branch and
		// shows "--" for the tier and "--元" for the fee.
		SetBackground_00();
	}

	// 重置选中背景
	public void SetBackground() {
		ty_logon_07_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ty_logon_07_01.setBackgroundColor(Color.rgb(255, 255, 255));
		ty_logon_07_02.setBackgroundColor(Color.rgb(255, 255, 255));
		ty_logon_07_03.setBackgroundColor(Color.rgb(255, 255, 255));
	}

	/**
	 * Does the full recalculation after a tier tap. Unlike SetBackground_03, it restores a
	 * non-numeric user count from logon_07_06 and prompts for missing input.
	 */
	public void SetBackground_00() {
		tv_logon_07_05_main.setVisibility(View.VISIBLE);
		tv_logon_07_05.setText(type00);
		
		tv_MSG.setVisibility(View.INVISIBLE);
		
		// The gold fee ignores years and equals users × gold price, so 5 users at 100 gives 500元;
		// the years field is fixed to "不限".
		if (type00.equals("黄金会员")) {
			tv_logon_07_07.setText("不限");
			// A non-numeric user count is replaced by the last valid one. If none is stored, the
			// field is cleared, a prompt is shown and the fee text stays as it was.
			if (!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
				if (logon_07_06 == 0.00) {
					tv_logon_07_06.setText("");
					menu.MessageTxt("请填写用户数", "提示");
					return;
				} else {
					// When the length changes, this setText fires the field's watcher, so
					// SetBackground_03 runs before the lines below continue.
					tv_logon_07_06.setText(FlieSever.GetSplitDouble(logon_07_06));
				}
			}

			logon_07_06 = Double.valueOf(tv_logon_07_06.getText().toString());
			double Count00 = Double.valueOf(tv_logon_07_06.getText().toString())
					* Double.valueOf(tv_logon_07_00.getText().toString());
			tv_logon_07_08.setText(FlieSever.GetSplitDouble(Count00) + "元");
			tv_MSG.setVisibility(View.VISIBLE);
		} else if (type00.equals("青铜会员")) {
			// The bronze fee is users × years × bronze price, and it is compared with the gold fee
			// for the same users. For example, 5 users, 4 years and price 30 give 600 against 5 ×
			// 100 = 500, so the gold suggestion is shown.
			if(SetBackground_02()) {
				double Count00 = Double.valueOf(tv_logon_07_06.getText().toString())
						* Double.valueOf(tv_logon_07_07.getText().toString())
						* Double.valueOf(tv_logon_07_01.getText().toString());
				
				double Count01 = Double.valueOf(tv_logon_07_06.getText().toString())
						* Double.valueOf(tv_logon_07_00.getText().toString());
				
				tv_logon_07_08.setText(FlieSever.GetSplitDouble(Count00) + "元");
				if (Count00 > Count01) {
					menu.MessageTxt("根据您的情况,建议选择黄金会员", "提示");
				}
				tv_MSG.setVisibility(View.VISIBLE);
			}
		} else if (type00.equals("白银会员")) {
			// The silver and ordinary tiers use the same users × years × price formula, but they
			// skip the gold comparison and leave tv_MSG hidden.
			if(SetBackground_02()) {
				double Count00 = Double.valueOf(tv_logon_07_06.getText().toString())
						* Double.valueOf(tv_logon_07_07.getText().toString())
						* Double.valueOf(tv_logon_07_02.getText().toString());
				tv_logon_07_08.setText(FlieSever.GetSplitDouble(Count00) + "元");
			}
		} else if (type00.equals("普通会员")) {
			if(SetBackground_02()) {
				double Count00 = Double.valueOf(tv_logon_07_06.getText().toString())
						* Double.valueOf(tv_logon_07_07.getText().toString())
						* Double.valueOf(tv_logon_07_03.getText().toString());
				tv_logon_07_08.setText(FlieSever.GetSplitDouble(Count00) + "元");
			}
		} else {
			tv_logon_07_05.setText("--");
			tv_logon_07_08.setText("--元");
		}
	}

	/**
	 * Checks input for the year-based tiers. Each non-numeric field is refilled from its last
	 * valid value or cleared, and the method returns true and stores both values only when both
	 * fields now parse. Otherwise it sets the fee to "--元" and prompts for the first missing
	 * field, users before years.
	 */
	public boolean SetBackground_02() {
		boolean bool = false;
		if (!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
			if (logon_07_06 != 0.00) {
				tv_logon_07_06.setText(FlieSever.GetSplitDouble(logon_07_06));
			} else {
				tv_logon_07_06.setText("");
			}
		}
		if (!FlieSever.isNumeric(tv_logon_07_07.getText().toString())) {
			if (logon_07_07 != 0.00) {
				tv_logon_07_07.setText(FlieSever.GetSplitDouble(logon_07_07));
			} else {
				tv_logon_07_07.setText("");
			}
		}
		if (!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
			tv_logon_07_08.setText("--元");
			menu.MessageTxt("请填写用户数", "提示");
		} else if (!FlieSever.isNumeric(tv_logon_07_07.getText().toString())) {
			tv_logon_07_08.setText("--元");
			menu.MessageTxt("请填写年限", "提示"); 
		} else {
			// These stored values are what later restore a field if the user types something
			// non-numeric.
			logon_07_06 = Double.valueOf(tv_logon_07_06.getText().toString());
			logon_07_07 = Double.valueOf(tv_logon_07_07.getText().toString());
			bool = true;
		}
		return bool;
	}
	
	// 输入变化时重新计算费用
	public void SetBackground_03() {
		// Recalculates on each length-changing edit, using the same formulas as SetBackground_00.
		// Non-numeric input in the year-based tiers is cleared rather than restored, and no prompt
		// asks for missing fields; the fee simply shows "--元".
		tv_logon_07_05_main.setVisibility(View.VISIBLE);
		tv_logon_07_05.setText(type00);
		tv_MSG.setVisibility(View.INVISIBLE);
		if (type00.equals("黄金会员")) {
			tv_logon_07_07.setText("不限");
			if (!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
				tv_logon_07_08.setText("--元");
			} else {
				logon_07_06 = Double.valueOf(tv_logon_07_06.getText().toString());
				double Count00 = Double.valueOf(tv_logon_07_06.getText().toString())
						* Double.valueOf(tv_logon_07_00.getText().toString());
				tv_logon_07_08.setText(FlieSever.GetSplitDouble(Count00) + "元");
				tv_MSG.setVisibility(View.VISIBLE);
			}
		} else if (type00.equals("青铜会员")) {
			// Clearing a non-numeric field here fires its watcher again, so SetBackground_03 runs
			// nested before this call continues.
			if(!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
				tv_logon_07_06.setText("");
			}
			if(!FlieSever.isNumeric(tv_logon_07_07.getText().toString())) {
				tv_logon_07_07.setText("");
			}
			if (!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
				tv_logon_07_08.setText("--元");
			} else if (!FlieSever.isNumeric(tv_logon_07_07.getText().toString())) {
				tv_logon_07_08.setText("--元");
			} else {
				logon_07_06 = Double.valueOf(tv_logon_07_06.getText().toString());
				logon_07_07 = Double.valueOf(tv_logon_07_07.getText().toString());
				double Count00 = Double.valueOf(tv_logon_07_06.getText().toString())
						* Double.valueOf(tv_logon_07_07.getText().toString())
						* Double.valueOf(tv_logon_07_01.getText().toString());
				
				double Count01 = Double.valueOf(tv_logon_07_06.getText().toString())
						* Double.valueOf(tv_logon_07_00.getText().toString());
				
				tv_logon_07_08.setText(FlieSever.GetSplitDouble(Count00) + "元");
				// The gold suggestion can appear on each qualifying edit, because every
				// length-changing keystroke reruns this comparison.
				if (Count00 > Count01) {
					menu.MessageTxt("根据您的情况,建议选择黄金会员", "提示");
				}
				tv_MSG.setVisibility(View.VISIBLE);
			}
		} else if (type00.equals("白银会员")) {
			if(!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
				tv_logon_07_06.setText("");
			}
			if(!FlieSever.isNumeric(tv_logon_07_07.getText().toString())) {
				tv_logon_07_07.setText("");
			}
			if (!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
				tv_logon_07_08.setText("--元");
			} else if (!FlieSever.isNumeric(tv_logon_07_07.getText().toString())) {
				tv_logon_07_08.setText("--元");
			} else {
				logon_07_06 = Double.valueOf(tv_logon_07_06.getText().toString());
				logon_07_07 = Double.valueOf(tv_logon_07_07.getText().toString());
				double Count00 = Double.valueOf(tv_logon_07_06.getText().toString())
						* Double.valueOf(tv_logon_07_07.getText().toString())
						* Double.valueOf(tv_logon_07_02.getText().toString());
				tv_logon_07_08.setText(FlieSever.GetSplitDouble(Count00) + "元");
			}
		} else if (type00.equals("普通会员")) {
			if(!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
				tv_logon_07_06.setText("");
			}
			if(!FlieSever.isNumeric(tv_logon_07_07.getText().toString())) {
				tv_logon_07_07.setText("");
			}
			if (!FlieSever.isNumeric(tv_logon_07_06.getText().toString())) {
				tv_logon_07_08.setText("--元");
			} else if (!FlieSever.isNumeric(tv_logon_07_07.getText().toString())) {
				tv_logon_07_08.setText("--元");
			} else {
				logon_07_06 = Double.valueOf(tv_logon_07_06.getText().toString());
				logon_07_07 = Double.valueOf(tv_logon_07_07.getText().toString());
				double Count00 = Double.valueOf(tv_logon_07_06.getText().toString())
						* Double.valueOf(tv_logon_07_07.getText().toString())
						* Double.valueOf(tv_logon_07_03.getText().toString());
				tv_logon_07_08.setText(FlieSever.GetSplitDouble(Count00) + "元");
			}
		} else {
			tv_logon_07_05.setText("--");
			tv_logon_07_08.setText("--元");
		}
	}
}
