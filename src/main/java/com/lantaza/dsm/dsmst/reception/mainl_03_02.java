/*
 * Activity for changing the signed-in user's password. It reads the user, system and permission
 * arrays from the launching Intent and shows UserInfo[0]. onClick_Submit checks the three fields
 * in order, encrypts the old password with EncrypDES and compares it with UserInfo[1], then sends
 * the request to SystemInfo[0] + "dsms". On a success reply it clears the task and opens Logon_00,
 * so the user signs in again.
 */
package com.lantaza.dsm.dsmst.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;
import com.lantaza.dsm.reception.Logon_00;

/**
 * 我的_修改密码
 */
public class mainl_03_02 extends ActionBarActivity implements
		View.OnClickListener {
	String[] SystemInfo;// 系统参数
	menu menu;
	String thisclass = "我的";
	int[] permission;// 权限
	String[] UserInfo;// 用户信息
	TextView tv_00;
	EditText et_00;
	EditText et_01;
	EditText et_02;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_02);
		LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
		ty_manage_menu04_img.setBackgroundDrawable(this.getResources()
				.getDrawable(R.drawable.wms_32_01));
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		tv_00 = (TextView) findViewById(R.id.tv_00);
		et_00 = (EditText) findViewById(R.id.et_00);
		et_01 = (EditText) findViewById(R.id.et_01);
		et_02 = (EditText) findViewById(R.id.et_02);
		// UserInfo[0] is the id that is later sent as UserId.
		tv_00.setText(UserInfo[0]);
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) { // 判断点击事件的子ID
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

		default:
			break;
		}
	}

	public void onClick_toLogon_00(View view) {
		finish();
	}

	// 提交新的密码
	public void onClick_Submit(View view) {
		try {
			// One instance both verifies the old password and encrypts the new one, so the two
			// values are in the same encrypted form as UserInfo[1].
			EncrypDES des1 = new EncrypDES();
			// Checks run in order and only the first failing one shows a message; no request is
			// sent unless all pass.
			if (et_00.getText().toString().equals("")) {
				menu.MessageTxt("原密码不能为空", "系统提醒");
			} else if (et_01.getText().toString().equals("")) {
				menu.MessageTxt("新密码不能为空", "系统提醒");
			} else if (et_02.getText().toString().equals("")) {
				menu.MessageTxt("确认密码不能为空", "系统提醒");
			} else if (!des1.encrypt(et_00.getText().toString()).equals(
					UserInfo[1])) {
				menu.MessageTxt("原密码不正确", "系统提醒");
			} else if (!et_01.getText().toString()
					.equals(et_02.getText().toString())) {
				menu.MessageTxt("两次输入密码不一致", "系统提醒");
			} else {
				Asynhttpclient client = new Asynhttpclient();
				StringBuilder parameters = new StringBuilder();
				parameters.append("DataType=").append("t00_03_03")
						.append("&UserId=").append(UserInfo[0])
						.append("&PassWord=").append(UserInfo[1])
						.append("&NewPassWord0=")
						.append(des1.encrypt(et_01.getText().toString()));
				client.GetInfo(SystemInfo[0] + "dsms", parameters,
						new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String str00 = (String) content;
								// "无数据" and "请求失败" are treated as failures; any other reply counts
								// as a successful change.
								if (str00.equals("无数据")) {
									menu.MessageTxt(
											"找修改失败,可能存在以下原因!\n您的账号可能存在异常行为被冻结",
											"系统提醒");
								} else if (str00.equals("请求失败")) {
									menu.MessageTxt("可能服务器出现故障,请稍后再试",
											"系统提醒");
								} else {
									menu.MessageTxt("修改密码成功!", "系统提醒");
									UserInfo[1] = et_01.getText().toString();
									// finishAffinity closes this activity and the ones below it in
									// the task, so after the login screen starts, Back cannot
									// reach the old session's screens.
									finishAffinity();
									Intent Intent00 = new Intent(
											mainl_03_02.this, Logon_00.class);
									startActivity(Intent00);
								}
							}

							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("注册失败", "系统提醒");
							}
						});
			}
		} catch (Exception e) {
			menu.MessageTxt("修改密码错误", "系统提醒");
		}
	}
}
