/*
 * Lets a user enter a management expense amount and pick a summary, then sends it to the server as
 * a negative amount once the user confirms. onCreate reads the user, system and permission arrays
 * from the launching Intent and picks either the plain form layout or the teaching-mode frame
 * around it. It then calls initialization, which binds the form views by id and so has to run
 * after the content view is set. Every click goes through onClick, which hands bottom-menu tabs to
 * menu and then passes the same click to onOperation for the form buttons. onSubmit validates the
 * fields and posts them, and Get_main_list fills the summary picker panel.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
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

public class manage_03_09_01 extends ActionBarActivity implements OnClickListener {
	boolean Change = false;// 判断是否有更改信息
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;// 用户权限
	menu menu;
	String thisclass = "管理";
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;
	TextView manage_03_09_01_03;
	TextView manage_03_09_01_15;
	Button manage_03_09_01_Submit;
	TextView manage_03_09_01_15_select;
	LinearLayout manage_03_09_01_Abstr_List;
	LinearLayout manage_03_09_01_Abstr;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	String MaterialId;
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00=getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo,permission);
		// Defaults to 0 when the launching Intent carries no TeachingModeId extra.
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		// 判断系统是否处于示教模式
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			// 设置下一步按键
			teachingmode_Next.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Steps_manage();

				}
			});

			// The include container is cleared, and the form layout is inflated without attaching
			// and then added to it. The form views thus sit inside the teaching frame, and the
			// findViewById calls in initialization still find them.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_09_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(manage_03_09_01.this,
					teachingmode_hand, teachingmode_Next, teachingmode_msg);

		} else {
			setContentView(R.layout.manage_03_09_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			// 标题栏样式
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}

		// Runs after either setContentView branch because every lookup is by id. findViewById
		// returns null for an id missing from the current hierarchy, so the four menu ids must
		// exist in both layouts or setOnClickListener throws.
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Result code 17 with the Change extra is set only when Change is true; otherwise the
			// activity finishes without setting a result here.
			if (Change == true) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				this.setResult(17, Intent00);
			}
			manage_03_09_01.this.finish();
		}
		// Returns false for every key, back included after finish, so no key event is reported as
		// consumed.
		return false;
	}

	public void initialization() {
		// Both sizes are re-read from stored settings each time initialization runs.
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		this.manage_03_09_01_Submit = (Button) findViewById(R.id.manage_03_09_01_Submit);
		this.manage_03_09_01_03 = (TextView) findViewById(R.id.manage_03_09_01_03);
		this.manage_03_09_01_15 = (TextView) findViewById(R.id.manage_03_09_01_15);
		findViewById(R.id.manage_03_09_01_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_09_01_15_select).setOnClickListener(this);
		this.manage_03_09_01_Abstr_List = (LinearLayout) findViewById(R.id.manage_03_09_01_Abstr_List);
		this.manage_03_09_01_Abstr = (LinearLayout) findViewById(R.id.manage_03_09_01_Abstr);
		findViewById(R.id.manage_03_09_01_Abstr_Close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Each tab id forwards a fixed tab label, together with thisclass, to menu.onClick_toALL.
		switch (v.getId()) {
		case (R.id.ty_manage_menu00):
			menu.onClick_toALL(v, "推荐", thisclass);
			break;
		case (R.id.ty_manage_menu02):
			menu.onClick_toALL(v, "概览", thisclass);
			break;
		case (R.id.ty_manage_menu03):
			menu.onClick_toALL(v, "管理", thisclass);
			break;
		case (R.id.ty_manage_menu04):
			menu.onClick_toALL(v, "我的", thisclass);
			break;
		}
		// Called for tab clicks too; its cases match only form ids, so a tab click passes through
		// it with no effect.
		onOperation(v);
	}

	public void onOperation(View v) {
		switch (v.getId()) {
		case (R.id.manage_03_09_01_Submit):
			onSubmit();
			break;
		case (R.id.manage_03_09_01_15_select):
			this.manage_03_09_01_Abstr.setVisibility(android.view.View.VISIBLE);
			Get_main_list();
			break;
		case (R.id.manage_03_09_01_Abstr_Close):
			this.manage_03_09_01_Abstr
					.setVisibility(android.view.View.INVISIBLE);
			break;
		}
	}

	public void onSubmit() {
		try {
			// Checks run in order and the first that fails shows its message and stops.
			// Double.parseDouble is reached only after isNumeric returns true, and an amount that
			// parses to exactly 0 is rejected at the last check.
			if (this.manage_03_09_01_03.getText().toString().equals("")) {
				menu.MessageTxt("请输入费用金额", "提示");
			} else if (this.manage_03_09_01_15.getText().toString().equals("")) {
				menu.MessageTxt("请输入摘要", "提示");
			} else if (this.manage_03_09_01_03.getText().toString().equals("")) {
				menu.MessageTxt("请输入结款金额", "提示");
			} else if (FlieSever.isNumeric(this.manage_03_09_01_03.getText()
					.toString()) == false) {
				menu.MessageTxt("结款金额必须为数值", "系统提醒");
			} else if (Double.parseDouble(this.manage_03_09_01_03.getText()
					.toString()) == 0) {
				menu.MessageTxt("输入数量必须大于零", "系统提醒");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定提交吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();
								// The amount is sent with a "-" prefix, so entering 35.5 sends
								// t20003=-35.5. t20009, t20010 and t20016 take UserInfo entries 0,
								// 2 and 4, t20017 is the chosen summary, and t20018 is fixed.
								parameters
										.append("DataType=")
										.append("t20_01_01")
										.append("&t20003=")
										.append("-"
												+ manage_03_09_01.this.manage_03_09_01_03
														.getText().toString())
										.append("&t20009=")
										.append(UserInfo[0])
										.append("&t20010=")
										.append(UserInfo[2])
										.append("&t20016=")
										.append(UserInfo[4])
										.append("&t20017=")
										.append(manage_03_09_01.this.manage_03_09_01_15
												.getText().toString())
										.append("&t20018=").append("管理费用");
								// The request URL is SystemInfo[1] with "dsmc" appended, and the
								// outcome arrives through the MyHandler callbacks.
								client.GetInfo(SystemInfo[1] + "dsmc",
										parameters, new MyHandler() {
											@Override
											public void onSuccess(Object content) {
												super.onSuccess(content);
												// Any response other than the exact string "请求失败"
												// counts as success: it shows the submitted message
												// and closes the activity without setting a result.
												if (((String) content)
														.equals("请求失败") == false) {
													menu.MessageTxt(
															"已提交申请", "提示");
													finish();
												} else {
													menu.MessageTxt("提交失败",
															"提示");
												}
											}

											@Override
											public void onFailure(Object content) {
												super.onFailure(content);
												// The failure content is appended to the message via
												// string concatenation.
												menu.MessageTxt("请求失败"
														+ content, "系统提示");
											}
										});
							}
						});

				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		} catch (Exception ex) {
			menu.MessageTxt("操作错误", "系统提醒");
		}

	}

	private void Get_main_list() {
		// Clearing first means that opening the panel repeatedly rebuilds the four items instead
		// of stacking duplicates.
		manage_03_09_01_Abstr_List.removeAllViews();
		String list[] = new String[] { "油费", "过路费", "修车费", "伙食补助" };
		for (int i = 0; i < list.length; i++) {
			final TextView itemView = new TextView(this);
			// Ids are the array indices 0 to 3.
			itemView.setId(i);
			itemView.setText(list[i]);
			// setWidth and setHeight take pixels, and setTextSize(12) is in scaled pixels.
			itemView.setWidth(150);
			itemView.setHeight(80);
			itemView.setTextSize(12);
			itemView.setGravity(Gravity.CENTER_VERTICAL);
			itemView.setTextColor(Color.rgb(46, 137, 219));
			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Picking an item copies its text into the summary field and hides the panel,
					// the same hide that the close button performs.
					manage_03_09_01_15.setText(itemView.getText().toString());
					manage_03_09_01_Abstr
							.setVisibility(android.view.View.INVISIBLE);
				}
			});
			manage_03_09_01_Abstr_List.addView(itemView);
		}
	}

	// 示教模式专用
	Machine_Teach machine_teach;

	public void Steps_manage() {
		
	}
}
