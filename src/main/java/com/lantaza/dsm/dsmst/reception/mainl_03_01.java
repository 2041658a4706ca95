/*
 * Activity for changing the signed-in user's email address with a code sent to that address. It
 * reads the user, system and permission arrays from the launching Intent and shows UserInfo[0] and
 * the current email, UserInfo[3]. onClick_GetCode checks the entered address, creates a five-digit
 * code and asks the server at SystemInfo[0] + "dsms" to mail it. onClick_Submit then compares the
 * typed code with the stored one and sends the saved address. Because Code stays null until a code
 * request has been built, Submit fails the code check if no code was requested first.
 */
package com.lantaza.dsm.dsmst.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.SecureRandom;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

/**
 * 我的_修改邮箱
 */
public class mainl_03_01 extends ActionBarActivity implements
		View.OnClickListener {
	String[] SystemInfo;// 系统参数
	menu menu;
	String thisclass = "我的";
	int[] permission;// 权限
	String[] UserInfo;// 用户信息
	/**
	 * Holds the last generated code; it is compared with et_Code on submit.
	 */
	String Code;
	/**
	 * Replaced by the field's text when a code is requested, and this saved value, not the field's
	 * current text, is what Submit sends.
	 */
	String Email = "null";
	Button bt_00;
	TextView tv_00;
	EditText et_Code;
	EditText et_00;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_01);
		LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
		ty_manage_menu04_img.setBackgroundDrawable(this.getResources()
				.getDrawable(R.drawable.wms_32_01));
		initialization();
	}

	public void initialization() {
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		et_Code = (EditText) findViewById(R.id.et_Code);
		bt_00 = (Button) findViewById(R.id.bt_00);
		et_00 = (EditText) findViewById(R.id.et_00);
		tv_00 = (TextView) findViewById(R.id.tv_00);
		// UserInfo needs at least four entries: index 0 is also sent as UserId and index 3 is the
		// email; a shorter array throws here, outside any try.
		tv_00.setText(UserInfo[0]);
		et_00.setText(UserInfo[3]);

		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	/**
	 * 点击事件的创建
	 */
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

	// 获取验证码
	public void onClick_GetCode(View view) {
		try {
			// Only the empty string is rejected here; the format check follows.
			if (et_00.getText().toString().equals("")) {
				menu.MessageTxt("邮箱不能为空", "系统提醒");
			} else {
				Email = et_00.getText().toString();
				if (FlieSever.isEmail(Email) == false) {
					menu.MessageTxt("邮箱格式有误", "系统提醒");
				} else {
					SecureRandom ran = new SecureRandom();
					int min = 10000;
					// nextDouble is in [0,1), so the result runs from 10000 (at 0.0) to 99998,
					// always five digits; e.g. 0.5 gives 44999.5 + 10000 = 54999.5, truncated to
					// 54999.
					int ran2 = (int) (ran.nextDouble() * 89999 + min);
					Code = (ran2) + "";
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=").append("SendCode")
							.append("&Address=")
							.append(et_00.getText().toString())
							.append("&Code=").append(Code).append("&Cause=")
							.append("更换邮箱");
					// The endpoint is SystemInfo[0] with "dsms" appended, and the reply arrives as
					// a String in the MyHandler callbacks.
					client.GetInfo(SystemInfo[0] + "dsms", parameters,
							new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00 = (String) content;
									// Only the exact reply "成功" counts as sent; any other text
									// shows the failure message.
									if (str00.equals("成功")) {
										menu.MessageTxt("验证码已发送", "系统提醒");
										// Disabling and hiding the button keeps Code equal to the
										// value that was mailed, since another request would
										// overwrite it.
										bt_00.setEnabled(false);
										bt_00.setVisibility(View.INVISIBLE);
									} else {
										menu.MessageTxt("验证码发送失败", "系统提醒");
									}

								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("验证码发送失败", "系统提醒");
								}
							});
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("验证码已发送错误", "系统提醒");
		}
	}

	// 提交
	public void onClick_Submit(View view) {
		try {
			// If no code was requested, Code is null, equals returns false and this error is
			// shown.
			if (!et_Code.getText().toString().equals(Code)) {
				menu.MessageTxt("验证码错误", "系统提醒");
			} else {
				if (FlieSever.isEmail(Email) == false) {
					menu.MessageTxt("邮箱格式有误", "系统提醒");
				} else {
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=").append("t00_03_04")
							.append("&UserId=")
							.append(UserInfo[0].toString())
							.append("&PassWord=")
							.append(UserInfo[1].toString())
							.append("&Email=").append(Email);
					client.GetInfo(SystemInfo[0] + "dsms", parameters,
							new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00 = (String) content;
									// "无数据" and "请求失败" are the two failure replies; any other
									// reply is taken as success.
									if (str00.equals("无数据")) {
										menu.MessageTxt(
												"修改邮箱失败,可能存在以下原因!\n1,该邮箱已绑定其他账户\n2,您的账号可能存在异常行为被冻结",
												"系统提醒");
									} else if (str00.equals("请求失败")) {
										menu.MessageTxt(
												"服务器可能出现故障,请稍后再试或者联系管理员处理",
												"系统提醒");
									} else {
										menu.MessageTxt("修改邮箱成功!", "系统提醒");
										// The local copy is updated so mainl_03_00 receives the
										// new address along with the unchanged system and
										// permission arrays.
										UserInfo[3] = Email;
										Intent Intent00 = new Intent(
												mainl_03_01.this,
												mainl_03_00.class);
										Intent00.putExtra("UserInfo", UserInfo);
										Intent00.putExtra("SystemInfo",
												SystemInfo);
										Intent00.putExtra("permission",
												permission);
										startActivity(Intent00);
										// This screen is closed after the overview is started, so
										// Back does not return to the email form.
										finish();
									}
								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("注册失败", "系统提醒");
								}
							});
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("修改邮箱错误", "系统提醒");
		}
	}
}
