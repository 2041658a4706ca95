/*
 * Shows a leave-request form: the user picks one or more dates and types a reason, then confirms
 * and sends both to a server. The caller passes user info, system info, permissions and a
 * teaching-mode id as Intent extras. Each date picked in onDateSet goes through CreateDateLy,
 * which rejects duplicates, adds the date to the shared DateStr and returns a row for the date
 * list. Deleting a row rebuilds DateStr from the rows that remain, and onSubmitDetail sends
 * DateStr only after both fields pass validation and the user confirms.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.Date;

public class manage_03_25_03 extends ActionBarActivity implements View.OnClickListener,
		DatePickerDialog.OnDateSetListener {
	/**
	 * Indexes 0, 2, 9 and 4 are sent as UserId, UserName, PositionName and CompanyId when the
	 * request is submitted.
	 */
	String[] UserInfo;
	/**
	 * Index 1 is the server prefix; "dsmc" is appended to it to form the request address.
	 */
	String[] SystemInfo;
	menu menu;
	/**
	 * When true, the back key returns result code 17 with this flag before closing.
	 */
	boolean Change = false;
	int[] permission;
	String thisclass = "管理";
	/* 以上为所有页面引用实例，请务必修改 */
	Button manage_03_25_03_00;
	/**
	 * Holds one horizontal row per chosen date; CreateDateLy and the delete handler both read the
	 * row texts back from here.
	 */
	LinearLayout manage_03_25_03_02;
	/* 以下为日历控件所必须 */
	Calendar calendar;
	/**
	 * Chosen dates in yyyy-MM-dd form, joined by "_", e.g. "A_B" for two dates; an empty string
	 * means none, and submission is refused then.
	 */
	String DateStr = "";
	/**
	 * Last date accepted or rejected by onDateSet, already formatted.
	 */
	String Datestr = "";
	/* 以上为日历控件所必须 */
	EditText manage_03_25_03_03;
	Button manage_03_25_03_01;
	int Steps = 0;
	boolean Stepsing = false;
	/**
	 * Stays 0 when the extra is absent and is compared with Machine_Teach_ID.Normal to choose the
	 * layout.
	 */
	int TeachingModeId = 0;
	Machine_Teach machine_teach;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;

	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras must be read before menu is built, because its constructor takes them.
		super.onCreate(savedInstanceState);
		Intent Intent00 = this.getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		/* 以下为教学模式所必须 */
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		if (TeachingModeId == Machine_Teach_ID.Normal) {
			/* 以下为正常模式所必须 */
			setContentView(R.layout.manage_03_25_03);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			// Sets the background of the manage menu image in the plain layout.
			ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(
					R.drawable.wms_30_01));
			/* 以上为正常模式所必须 */
		} else {
			/* 以下为教学模式所必须 */
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) this.findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) this.findViewById(R.id.teachingmode_include);

			teachingmode_Next = (LinearLayout) this.findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) this.findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) this.findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) this.findViewById(R.id.teachingmode_hand);
			// In teaching mode the Next button hands control to Steps_manage.
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Steps_manage();
				}
			});
			// Clears the include area before inflating, so the form is the only content inside the
			// teaching frame.
			this.teachingmode_include.removeAllViews();
			this.teachingmode_include.addView(this.getLayoutInflater().inflate(
					R.layout.manage_03_25_03, this.teachingmode_include, false));
			this.machine_teach = new Machine_Teach(manage_03_25_03.this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
			/* 以上为教学模式所必须 */
		}
		// Both branches put the same form views on screen, so these lookups and initialization
		// work in either mode.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		initialization();
	}

	/**
	 * Back finishes the screen; false is returned for every key, so the system still sees each key
	 * event.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				this.setResult(17, Intent00);
			}
			this.finish();
		}
		return false;
	}

	/**
	 * Must run after setContentView, since every view here is found by id in the current layout.
	 */
	public void initialization() {
		calendar = Calendar.getInstance();
		manage_03_25_03_00 = (Button) this.findViewById(R.id.manage_03_25_03_00);
		manage_03_25_03_02 = (LinearLayout) this.findViewById(R.id.manage_03_25_03_02);
		manage_03_25_03_03 = (EditText) this.findViewById(R.id.manage_03_25_03_03);
		manage_03_25_03_01 = (Button) this.findViewById(R.id.manage_03_25_03_01);
		manage_03_25_03_01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmitDetail();
			}
		});
		this.findViewById(R.id.manage_03_25_03_00).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.manage_03_25_03_00:
				// The picker opens on the calendar's date, which onDateSet moves to the last date
				// it accepted.
				DatePickerDialog dialog = new DatePickerDialog(manage_03_25_03.this,
						manage_03_25_03.this, calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				break;
			case R.id.ty_manage_menu00:
				menu.onClick_toALL(v, "推荐", thisclass);
				break;
			case R.id.ty_manage_menu02:
				menu.onClick_toALL(v, "概览", thisclass);
				break;
			case R.id.ty_manage_menu03:
				menu.onClick_toALL(v, "管理", thisclass);
				break;
			case R.id.ty_manage_menu04:
				menu.onClick_toALL(v, "我的", thisclass);
				break;
		}
	}

	/**
	 * Takes a View so its signature fits a layout onClick attribute; it only closes the screen.
	 */
	public void onClick_toLogon_00(View view) {
		this.finish();// 关闭当前activity
	}

	/**
	 * Checks the dates before the reason, so only one message appears when both are missing.
	 */
	public void onSubmitDetail() {
		// The try covers validation and building the dialog; the request itself runs later in the
		// confirm listener, outside this block.
		try {
			if (DateStr.equals("")) {
				menu.MessageTxt("请添加日期", "提示");
				return;
			} else if (manage_03_25_03_03.getText().toString().equals("")) {
				menu.MessageTxt("请填写请假事由", "提示");
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_25_03.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定提交请假申请吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					// DataType is fixed, and Vacate carries the whole underscore-joined DateStr so
					// several days go in one request.
					parameters.append("DataType=").append("t22_01_01").append("&UserId=")
							.append(UserInfo[0]).append("&UserName=").append(UserInfo[2])
							.append("&Cause=").append(manage_03_25_03_03.getText().toString())
							.append("&Vacate=").append(DateStr).append("&PositionName=")
							.append(UserInfo[9]).append("&CompanyId=").append(UserInfo[4]);
					client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc")
							.toString(), parameters, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String str00 = (String) content;
							// The server replies in plain text: the success reply closes the
							// screen after the message, the rest-day reply keeps the form open,
							// and any other reply is reported as a failure.
							if (str00.equals("成功")) {
								menu.MessageTxt("提交成功", "系统提示");
								manage_03_25_03.this.finish();
							} else if (str00.equals("休息日")) {
								menu.MessageTxt("休息日不能请假", "系统提醒");
							} else {
								menu.MessageTxt("提交失败", "系统提示");
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							// The failure content is added to the message so the cause is visible.
							menu.MessageTxt("操作失败" + content, "系统提醒");
						}
					});
				}
			});
			builder.setNegativeButton("取消", null);
			builder.create().show();
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	/**
	 * month is zero-based, hence the +1; for month index 2 and day 7, "Y-3-7" parses and formats
	 * back as "Y-03-07", matching the padded form that rows store.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		/** 在此处处理回调结果 */
		try {
			String desc = String.format("%d-%d-%d", year, month + 1, day);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(desc);
			String str = sdf.format(date);
			LinearLayout lynew = CreateDateLy(str);
			Datestr = str;
			// A duplicate date shows a message and leaves the rows, DateStr and calendar
			// unchanged.
			if (lynew == null) {
				menu.MessageTxt("日期重复", "提示");
			} else {
				manage_03_25_03_02.addView(lynew);
				// Moved only on success, so the next picker opens on the last date added.
				calendar.set(year, month, day);
			}
		} catch (ParseException e) {
		}

	}

	/**
	 * Returns null when any TextView in any row already shows str00; otherwise it appends str00 to
	 * DateStr before returning the new row, so the caller must add that row or DateStr will list a
	 * date that has no row.
	 */
	public LinearLayout CreateDateLy(String str00) {
		LinearLayout ly;
		for (int i0 = 0; i0 < manage_03_25_03_02.getChildCount(); i0++) {
			ly = (LinearLayout) manage_03_25_03_02.getChildAt(i0);
			for (int i1 = 0; i1 < ly.getChildCount(); i1++) {
				TextView tv00 = (TextView) ly.getChildAt(i1);
				if (tv00.getText().equals(str00)) {
					return null;
				}
			}
		}
		if (DateStr.equals("")) {
			DateStr = str00;
		} else {
			DateStr = DateStr + "_" + str00;
		}

		/* 以下为创建日期头布局 */
		ly = new LinearLayout(manage_03_25_03.this);
		// The row fills the width, and its height and side margins go through FlieSever.dip2px
		// with 40 and 10.
		LinearLayout.LayoutParams Paramsly = new LinearLayout.LayoutParams(0, 0);
		Paramsly.width = LinearLayout.LayoutParams.FILL_PARENT;
		Paramsly.height = FlieSever.dip2px(manage_03_25_03.this, 40);
		Paramsly.leftMargin = FlieSever.dip2px(manage_03_25_03.this, 10);
		Paramsly.rightMargin = FlieSever.dip2px(manage_03_25_03.this, 10);
		ly.setOrientation(LinearLayout.HORIZONTAL);
		ly.setLayoutParams(Paramsly);
		ly.setBackgroundColor(Color.rgb(255, 255, 255));
		/* 以下为第一列 */
		TextView ly_00 = new TextView(manage_03_25_03.this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
		paramsly_00.height = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.setText(str00);
		ly_00.setTextColor(Color.rgb(151, 151, 151));
		ly_00.setTextSize(12);
		ly_00.setLayoutParams(paramsly_00);
		ly.addView(ly_00);
		/* 以上为第一列 */
		/* 以下为第二列 */
		TextView ly_01 = new TextView(manage_03_25_03.this);
		LinearLayout.LayoutParams paramsly_01 = new LinearLayout.LayoutParams(0, 0);
		paramsly_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
		// Width 0 with weight 1 makes this spacer and the fourth column split the leftover width
		// equally.
		paramsly_01.width = 0;
		paramsly_01.weight = 1;
		ly_01.setLayoutParams(paramsly_01);
		ly.addView(ly_01);
		/* 以上为第二列 */
		/* 以下为第三列 */
		TextView ly_02 = new TextView(manage_03_25_03.this);
		LinearLayout.LayoutParams paramsly_02 = new LinearLayout.LayoutParams(0, 0);
		paramsly_02.height = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_02.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_02.setText("删除");
		ly_02.setTextColor(Color.rgb(151, 151, 151));
		ly_02.setTextSize(12);
		ly_02.setLayoutParams(paramsly_02);
		// A final copy is needed so the click listener can capture the row to remove.
		final LinearLayout layout = ly;
		ly_02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// DateStr is rebuilt from the remaining rows in their order rather than having one
				// date cut out of it.
				manage_03_25_03_02.removeView(layout);
				DateStr = "";
				for (int i0 = 0; i0 < manage_03_25_03_02.getChildCount(); i0++) {
					LinearLayout ly00 = (LinearLayout) manage_03_25_03_02.getChildAt(i0);
					String str01 = "";
					for (int i1 = 0; i1 < ly00.getChildCount(); i1++) {
						TextView tv00 = (TextView) ly00.getChildAt(i1);
						// Skips the delete label and the empty spacers, leaving the date text as
						// the row's value.
						if (!tv00.getText().equals("删除") && !tv00.getText().equals("")) {
							str01 = tv00.getText().toString();
						}
					}
					if (!str01.equals("")) {
						if (DateStr.equals("")) {
							DateStr = str01;
						} else {
							DateStr = DateStr + "_" + str01;
						}
					}
				}
			}
		});
		ly.addView(ly_02);
		/* 以上为第三列 */
		/* 以下为第四列 */
		TextView ly_03 = new TextView(manage_03_25_03.this);
		LinearLayout.LayoutParams paramsly_03 = new LinearLayout.LayoutParams(0, 0);
		paramsly_03.height = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_03.width = 0;
		paramsly_03.weight = 1;
		ly_03.setLayoutParams(paramsly_03);
		ly.addView(ly_03);
		/* 以上为第四列 */
		/* 以上为创建日期头布局 */
		return ly;
	}

	/* 以下为教学模式所必须 */
	public void Steps_manage() {
	}
}
