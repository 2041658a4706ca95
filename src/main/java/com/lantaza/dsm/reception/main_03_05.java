/*
 * Shows the company that the current account is linked to, read from four UserInfo slots, and
 * wires the four bottom-bar buttons to the shared menu helper. This page passes its own name,
 * "我的", to the helper.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;

/**
 * Company account management, opened from the account page only when a company is linked
 * (UserInfo[4] is not "null"). It shows the linked company as login left it in UserInfo.
 */
public class main_03_05 extends ActionBarActivity implements View.OnClickListener {

	menu menu;
	String[] UserInfo, SystemInfo;
	int[] permission;
	String thisclass = "我的";
	TextView tv_00, tv_01, tv_02, tv_03;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_05);
		LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
		// The 我的 item's image area gets the wms_32_01 background. manage_03_00 does the same for
		// its own 管理 item with wms_30_01.
		ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));

		Intent intent = getIntent();
		UserInfo = intent.getStringArrayExtra("UserInfo");
		SystemInfo = intent.getStringArrayExtra("SystemInfo");
		// All three extras are kept exactly as the caller sent them. UserInfo must have at least
		// 14 entries, because index 13 is read below; if the extra is missing, the array is null.
		permission = intent.getIntArrayExtra("permission");

		// The helper gets the same three arrays. The bottom-bar cases in onClick call it.
		menu = new menu(main_03_05.this, SystemInfo, UserInfo, permission);

		tv_00 = (TextView) findViewById(R.id.tv_00);
		tv_01 = (TextView) findViewById(R.id.tv_01);
		tv_02 = (TextView) findViewById(R.id.tv_02);
		tv_03 = (TextView) findViewById(R.id.tv_03);
		// setText shows the stored string unchanged, so the literal "null" would appear here if no
		// company were linked.
		tv_00.setText(UserInfo[4]);     //组织账号
		tv_01.setText(UserInfo[13]);    //组织名称
		tv_02.setText(UserInfo[9]);     //职位
		tv_03.setText(UserInfo[10]);    //服务地址

		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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
	 * It is public and takes a View, so a layout's android:onClick can call it. It only closes
	 * this page and returns to the one below.
	 */
	public void onClick_toLogon_00(View view) {
		this.finish();
	}
}
