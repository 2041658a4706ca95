/*
 * Lets a user create, edit, approve or unapprove, delete, and bind or unbind a login account on
 * one customer record, talking to the server through form requests that each carry a DataType
 * code. onCreate reads the user, system and permission arrays from the launching Intent and picks
 * either the plain layout or the tutorial wrapper; initialization then wires the widgets and, when
 * a customer id is passed, loads it through GetMaterialInfo. Each successful edit, approval, bind
 * or unbind ends by calling GetMaterialInfo again, which refills the fields and locks or unlocks
 * them from the approval flag. The Change flag records that something was saved, so that leaving
 * returns result code 19 to the caller. Pop-up pickers for salesperson, route and area, a
 * GPS-to-address lookup, and a step-by-step tutorial driven by Steps and Stepsing all work on the
 * same fields.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.GpsGoBDQQ;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.apiclass.addressname.addressname;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Form state lives in fields named after their layout ids. For suffixes _01 to _14 the number is
 * also the index of that value in the pipe-separated reply GetMaterialInfo reads, and it is the
 * number used in the matching t010xx request key.
 */
public class manage_03_55_01 extends ActionBarActivity implements View.OnClickListener {
	Intent Intent00;
	/**
	 * Index 0 becomes the default salesperson id and the route filter, index 2 is the name shown
	 * for that default salesperson, and index 4 is sent as CompanyId, t01017 or t08002 on every
	 * request.
	 */
	String[] UserInfo;
	/**
	 * Two request URLs are built from this: index 1 plus "dsmc" for customer, route and area
	 * calls, and index 0 plus "dsms" for account and staff calls.
	 */
	String[] SystemInfo;
	/**
	 * Read by fixed slot, where zero means denied: 30 gates adding, 31 editing and binding, 32
	 * deleting, and 33 opening the salesperson list. When slot 156 equals 1, routes are requested
	 * without a user id.
	 */
	int[] permission;
	menu menu;
	String thisclass = "管理";// 活动名称
	/**
	 * Set true only after a save, approval, bind or unbind succeeds; onKeyDown reads it to decide
	 * whether to report a result.
	 */
	boolean Change = false;// 是否改动
	// 从上个Activity获取到的参数
	String manage_03_55_01_00 = "";// MaterialId
	EditText manage_03_55_01_01;// 客户名称
	EditText manage_03_55_01_02;// 纳税识别号
	EditText manage_03_55_01_03;// 地址
	EditText manage_03_55_01_04;// 介绍
	EditText manage_03_55_01_05;// 联系人
	EditText manage_03_55_01_06;// 电话
	CheckBox manage_03_55_01_07_00;// 客户类别:采购
	CheckBox manage_03_55_01_07_01;// 客户类别:销售
	CheckBox manage_03_55_01_07_02;// 客户类别:两者
	/**
	 * Always one of 采购, 销售 or 两者, kept in step with the three checkboxes by onChoice, onSubmit and
	 * GetMaterialInfo.
	 */
	String manage_03_55_01_07 = "销售";// 客户类别
	/**
	 * Sent as t01008. It starts as "", takes reply index 8 on load, and is overwritten by
	 * NowGPSlocation on submit once a fix exists.
	 */
	String manage_03_55_01_08 = "";// LocationGps
	TextView manage_03_55_01_09;// 客户余额
	/**
	 * An empty value on a new customer makes onSubmit fall back to the current user (UserInfo[0]).
	 */
	String manage_03_55_01_10 = "";// 业务员ID
	TextView manage_03_55_01_11;// 业务员Name
	/**
	 * Set to the string "null" when the 无路线 entry of the route picker is chosen.
	 */
	String manage_03_55_01_12 = "";//路线Id
	TextView manage_03_55_01_12_Name;//路线Name
	EditText manage_03_55_01_13;// 绑定用户ID
	/**
	 * Reply index 14 parsed as a boolean. While true the form is locked and onChoice refuses
	 * category changes.
	 */
	boolean manage_03_55_01_14 = false;// 是否审核
	String manage_03_55_01_15 = "";
	String manage_03_55_01_16 = "";
	String manage_03_55_01_17 = "";
	/**
	 * Sent as t01018. It is loaded from reply index 19 and set from the tag of the area picker
	 * entry that is tapped.
	 */
	String manage_03_55_01_18 = "";// 区域Id
	TextView manage_03_55_01_18_Name;//区域Name
	Button manage_03_55_01_submit;// 确定/提交按钮
	Button manage_03_55_01_delete;// 删除按钮
	Button manage_03_55_01_Examine;// 审核按钮
	LinearLayout manage_03_55_01_Approved;// Approved布局
	
	/**
	 * Assigned only in tutorial mode and left null otherwise. They are read by Steps_01, which
	 * starts from the Next button wired in that same branch.
	 */
	TextView teachingmode_hand;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	// 调取手机GPS
	Location Nowlocation;// 当前地点信息
	/**
	 * Address text built from the last geocoder reply; null until one lookup has succeeded.
	 */
	String NowlocationName;// 当前地点名称
	/**
	 * Stays null until GetLocation passes the permission check; onDestroy tests for that before
	 * removing updates.
	 */
	LocationManager locationManager;
	String locationProvider;
	/**
	 * The literal "null" means no fix yet. Otherwise it holds the raw "latitude,longitude" of the
	 * device fix, for example "31.2,121.5".
	 */
	String NowGPSlocation = "null";// 当前GPS参数

	/**
	 * The three picker panels are overlays shown with VISIBLE and hidden with INVISIBLE, each
	 * closed either by its close button or by picking an entry.
	 */
	LinearLayout manage_03_55_01_Area;// 区域布局
	LinearLayout manage_03_55_01_Area_List;// 区域列表布局
	LinearLayout manage_03_55_01_StafInfo;// 员工信息布局
	ListView manage_03_55_01_StafInfo_ListView;// 员工信息_列表布局
	/**
	 * The adapter reads PersonStafInfo directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	BaseAdapter mbaseAdapterStafInfo = new Myadapter_mainlistStafInfo();// 员工信息_列表适配器
	/**
	 * Each entry is {staff id, staff name, "0"}; only the first two elements are shown or used.
	 */
	List<String[]> PersonStafInfo = new ArrayList<String[]>();// 员工信息_缓存数据

	LinearLayout manage_03_55_01_VisitRoute;// 路线布局
	LinearLayout manage_03_55_01_VisitRoute_List;// 路线列表布局
	/**
	 * Both sizes are replaced in initialization by the values stored through FlieSever before any
	 * view is sized.
	 */
	float Interface_Font_Size = 12;// 字体大小
	float Detail_Font_Size = 12;// 字体大小
	PermissionList permissionList;

	Machine_Teach machine_teach;// 教程模式
	/**
	 * Index of the next tutorial step, from 0 to 15; step 15 closes the activity.
	 */
	int Steps = 0;// 步骤数
	/**
	 * True while a tutorial animation runs. Further Next taps are ignored until the animation's
	 * handler clears it and advances Steps.
	 */
	boolean Stepsing = false;// 是否在加工中
	/**
	 * Compared with Machine_Teach_ID.Normal to choose the layout; only AddCustomer has steps
	 * defined here.
	 */
	int TeachingModeId = 0;

	// 百度地址
	String PathUrlABAIDU = "http://api.map.baidu.com/geocoder/v2/?output=json&pois=0";
	// 腾讯地址
	String PathUrlAQQ = "https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(manage_03_55_01.this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In tutorial mode the customer form is inflated inside teachingmode_include. findViewById
		// on the activity still finds the form views, so initialization works the same in both
		// modes.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});

			// The form is inflated with the container as parent but not attached, so it gets that
			// container's layout params, and is then added by hand.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_55_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(manage_03_55_01.this,
					teachingmode_hand, teachingmode_Next, teachingmode_msg);
		} else {
			// The normal layout also highlights the 管理 tab icon; the tutorial layout skips this.
			setContentView(R.layout.manage_03_55_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView, because every widget lookup it does needs the chosen
		// layout in place.
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);// 推荐
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);// 概览
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);// 管理
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);// 我的
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes. Result code 19 carrying Change is set only when something was
		// saved; otherwise the caller gets the default result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(19, Intent00);
			}
			finish();
		}
		return false;
	}

	/**
	 * Binds every widget, applies the stored font sizes, and decides between new-customer and
	 * existing-customer mode from the MaterialId extra.
	 */
	public void initialization() {
		permissionList = new PermissionList(manage_03_55_01.this);
		Interface_Font_Size = FlieSever.ReadActivityFontSize(manage_03_55_01.this);// 界面大小
		Detail_Font_Size = FlieSever.ReadFontSize(manage_03_55_01.this);// 字体大小
		findViewById(R.id.manage_03_55_01_Location).setOnClickListener(this);

		manage_03_55_01_submit = (Button) findViewById(R.id.manage_03_55_01_submit);
		findViewById(R.id.manage_03_55_01_submit).setOnClickListener(this);
		manage_03_55_01_delete = (Button) findViewById(R.id.manage_03_55_01_delete);
		findViewById(R.id.manage_03_55_01_delete).setOnClickListener(this);
		manage_03_55_01_Examine = (Button) findViewById(R.id.manage_03_55_01_Examine);
		findViewById(R.id.manage_03_55_01_Examine).setOnClickListener(this);
		// Approval stays disabled until GetMaterialInfo has loaded a real record, so onExamine
		// always has an id to send.
		manage_03_55_01_Examine.setEnabled(false);
		manage_03_55_01_Examine.setText("审核");
		manage_03_55_01_01 = (EditText) findViewById(R.id.manage_03_55_01_01);
		manage_03_55_01_02 = (EditText) findViewById(R.id.manage_03_55_01_02);
		manage_03_55_01_03 = (EditText) findViewById(R.id.manage_03_55_01_03);
		manage_03_55_01_04 = (EditText) findViewById(R.id.manage_03_55_01_04);
		manage_03_55_01_05 = (EditText) findViewById(R.id.manage_03_55_01_05);
		manage_03_55_01_06 = (EditText) findViewById(R.id.manage_03_55_01_06);

		manage_03_55_01_07_00 = (CheckBox) findViewById(R.id.manage_03_55_01_07_00);
		findViewById(R.id.manage_03_55_01_07_00).setOnClickListener(this);
		manage_03_55_01_07_01 = (CheckBox) findViewById(R.id.manage_03_55_01_07_01);
		findViewById(R.id.manage_03_55_01_07_01).setOnClickListener(this);
		manage_03_55_01_07_02 = (CheckBox) findViewById(R.id.manage_03_55_01_07_02);
		findViewById(R.id.manage_03_55_01_07_02).setOnClickListener(this);
		manage_03_55_01_09 = (TextView) findViewById(R.id.manage_03_55_01_09);

		manage_03_55_01_11 = (TextView) findViewById(R.id.manage_03_55_01_11);
		manage_03_55_01_13 = (EditText) findViewById(R.id.manage_03_55_01_13);
		findViewById(R.id.manage_03_55_01_binding).setOnClickListener(this);// 绑定
		manage_03_55_01_12_Name = (TextView) findViewById(R.id.manage_03_55_01_12_Name);
		findViewById(R.id.manage_03_55_01_12_Name).setOnClickListener(this);// 路线

		manage_03_55_01_Approved = (LinearLayout) findViewById(R.id.manage_03_55_01_Approved);

		findViewById(R.id.manage_03_55_01_StafInfo_Close).setOnClickListener(
				this);// 关闭-员工信息列表
		findViewById(R.id.manage_03_55_01_11).setOnClickListener(this);// 选择业务员
		manage_03_55_01_StafInfo = (LinearLayout) findViewById(R.id.manage_03_55_01_StafInfo);
		manage_03_55_01_StafInfo_ListView = (ListView) findViewById(R.id.manage_03_55_01_StafInfo_ListView);
		manage_03_55_01_StafInfo_ListView.setAdapter(mbaseAdapterStafInfo);

		manage_03_55_01_VisitRoute = (LinearLayout) findViewById(R.id.manage_03_55_01_VisitRoute);
		manage_03_55_01_VisitRoute_List = (LinearLayout) findViewById(R.id.manage_03_55_01_VisitRoute_List);
		findViewById(R.id.manage_03_55_01_VisitRoute_Close).setOnClickListener(
				this);// 关闭-路线列表

		manage_03_55_01_Area_List = (LinearLayout) findViewById(R.id.manage_03_55_01_Area_List);
		manage_03_55_01_Area = (LinearLayout) findViewById(R.id.manage_03_55_01_Area);
		findViewById(R.id.manage_03_55_01_Area_Close)
				.setOnClickListener(this);// 关闭-区域列表
		manage_03_55_01_18_Name = (TextView) findViewById(R.id.manage_03_55_01_18_Name);
		findViewById(R.id.manage_03_55_01_18_Name).setOnClickListener(this);// 区域

		manage_03_55_01_01.setTextSize(Interface_Font_Size);
		manage_03_55_01_02.setTextSize(Interface_Font_Size);
		manage_03_55_01_03.setTextSize(Interface_Font_Size);
		manage_03_55_01_04.setTextSize(Interface_Font_Size);
		manage_03_55_01_05.setTextSize(Interface_Font_Size);
		manage_03_55_01_06.setTextSize(Interface_Font_Size);
		manage_03_55_01_09.setTextSize(Interface_Font_Size);
		manage_03_55_01_11.setTextSize(Interface_Font_Size);
		manage_03_55_01_13.setTextSize(Interface_Font_Size);
		manage_03_55_01_12_Name.setTextSize(Interface_Font_Size);
		manage_03_55_01_18_Name.setTextSize(Interface_Font_Size);

		// INVISIBLE still takes up space. The zero-size params are what
		// collapse the delete button for a new customer.
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);// 隐藏布局00(占据大小)
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0;
		// There are three cases. With no extra, this is a new customer with 销售 ticked. With the
		// string "null", it is also new but no box is ticked, so onSubmit would send 两者 unless the
		// user picks one. Any other value is an existing id; it is loaded asynchronously and the
		// submit button is relabelled 修改.
		if (Intent00.getStringExtra("MaterialId") != null) {
			manage_03_55_01_00 = Intent00.getStringExtra("MaterialId");
			if (!manage_03_55_01_00.equals("null")) {
				GetMaterialInfo(manage_03_55_01_00);
				manage_03_55_01_submit.setText("修改");
			} else {
				manage_03_55_01_delete.setLayoutParams(params00);
				manage_03_55_01_delete.setVisibility(View.INVISIBLE);
			}
		} else {
			manage_03_55_01_delete.setLayoutParams(params00);
			manage_03_55_01_delete.setVisibility(View.INVISIBLE);
			manage_03_55_01_07 = "销售";
			manage_03_55_01_07_01.setChecked(true);
		}
	}

	@Override
	public void onClick(View v) {
		// Menu tabs are handled first, but every click then goes through both onChoice and
		// onOperation. Each of those acts only on the ids it knows, or re-asserts the locked
		// category.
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
		onChoice(v);
		onOperation(v);
	}

	/**
	 * Makes the three category checkboxes act like a radio group. When the record is approved, any
	 * click re-ticks the box matching the stored category, undoing the toggle Android already
	 * applied to the tapped checkbox. For example, tapping 采购 on an approved 销售 customer leaves 销售
	 * ticked.
	 */
	public void onChoice(View v) {
		if (manage_03_55_01_14) {
			if (manage_03_55_01_07.toString().equals("采购")) {
				manage_03_55_01_07_00.setChecked(true);
				manage_03_55_01_07_01.setChecked(false);
				manage_03_55_01_07_02.setChecked(false);
			} else if (manage_03_55_01_07.toString().equals("销售")) {
				manage_03_55_01_07_00.setChecked(false);
				manage_03_55_01_07_01.setChecked(true);
				manage_03_55_01_07_02.setChecked(false);
			} else if (manage_03_55_01_07.toString().equals("两者")) {
				manage_03_55_01_07_00.setChecked(false);
				manage_03_55_01_07_01.setChecked(false);
				manage_03_55_01_07_02.setChecked(true);
			}
		} else {
			switch (v.getId()) {
			case R.id.manage_03_55_01_07_00:
				manage_03_55_01_07 = "采购";
				manage_03_55_01_07_00.setChecked(true);
				manage_03_55_01_07_01.setChecked(false);
				manage_03_55_01_07_02.setChecked(false);
				break;
			case R.id.manage_03_55_01_07_01:
				manage_03_55_01_07 = "销售";
				manage_03_55_01_07_00.setChecked(false);
				manage_03_55_01_07_01.setChecked(true);
				manage_03_55_01_07_02.setChecked(false);
				break;
			case R.id.manage_03_55_01_07_02:
				manage_03_55_01_07 = "两者";
				manage_03_55_01_07_00.setChecked(false);
				manage_03_55_01_07_01.setChecked(false);
				manage_03_55_01_07_02.setChecked(true);
				break;
			}
		}
	}

	/**
	 * Closes the activity without setting a result, so the caller sees no change.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}

	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.manage_03_55_01_Examine:
			onExamine();
			break;
		case R.id.manage_03_55_01_submit:
			onSubmit();
			break;
		case R.id.manage_03_55_01_delete:
			onDelete();
			break;
		case R.id.manage_03_55_01_Location:
			GetLocation();// 自动获取位置
			break;
		case R.id.manage_03_55_01_binding:
			// The binding button's label decides the action. GetMaterialInfo sets it to 解绑 when an
			// account is bound and to 绑定 otherwise, so one button both binds and unbinds.
			if (permission[31] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else {
				if (((Button) findViewById(R.id.manage_03_55_01_binding))
						.getText().toString().equals("绑定")) {
					GetUserID();
				} else {
					onUnbound();
				}
			}
			break;
		case R.id.manage_03_55_01_11:
			// With slot 33 at zero the tap does nothing and shows no message; otherwise the panel
			// opens and the staff list is refetched.
			if (permission[33] != 0) {
				manage_03_55_01_StafInfo.setVisibility(View.VISIBLE);
				Get_main_listStafInfo();
			}
			break;
		case R.id.manage_03_55_01_12_Name:
			// The route and area pickers are rebuilt from the server on every opening, so they
			// always reflect the current list.
			manage_03_55_01_VisitRoute.setVisibility(View.VISIBLE);
			Get_main_VisitRoute_list();
			break;
		case R.id.manage_03_55_01_18_Name:
			manage_03_55_01_Area.setVisibility(View.VISIBLE);
			GetAreaList();
			break;
		case R.id.manage_03_55_01_StafInfo_Close:
			manage_03_55_01_StafInfo.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_55_01_VisitRoute_Close:
			manage_03_55_01_VisitRoute.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_55_01_Area_Close:
			manage_03_55_01_Area.setVisibility(View.INVISIBLE);
			break;
		}
	}

	/** 提交 */
	public void onSubmit() {
		// Chooses add or modify from the id, checks the matching permission slot, fills defaults,
		// and only then shows a confirmation dialog. The request itself is sent from the dialog's
		// positive button, so cancelling leaves the server untouched.
		try {
			// An empty id is normalised to "null" so that the add branch, the DataType choice in
			// the dialog, and the server's t01000 all see the same marker.
			if (manage_03_55_01_00.equals("")) {
				manage_03_55_01_00 = "null";
			}
			final String Add_Modify00;
			if (manage_03_55_01_00.equals("null")) {
				Add_Modify00 = "新增";
				if (permission[30] == 0) {
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
				// A new customer with no salesperson picked is assigned to the current user. That
				// user's id fills the field and UserInfo[2] is shown as the name, which is then
				// sent as t01011.
				if (manage_03_55_01_10.equals("")) {
					manage_03_55_01_10 = UserInfo[0];
					manage_03_55_01_11.setText(UserInfo[2]);
				}
			} else {
				Add_Modify00 = "修改";
				if (permission[31] == 0) {
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
			}
			// The category is re-read from the boxes rather than trusted from the field; when none
			// is ticked it becomes 两者.
			if (manage_03_55_01_07_00.isChecked()) {
				manage_03_55_01_07 = "采购";
			} else if (manage_03_55_01_07_01.isChecked()) {
				manage_03_55_01_07 = "销售";
			} else if (manage_03_55_01_07_02.isChecked()) {
				manage_03_55_01_07 = "两者";
			} else {
				manage_03_55_01_07 = "两者";
			}
			// Only a fix obtained by GetLocationName replaces the stored position. Without one,
			// the value loaded from the server (or "") is sent unchanged.
			if (!NowGPSlocation.equals("null")) {
				manage_03_55_01_08 = NowGPSlocation;// GPS定位信息
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_55_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定" + Add_Modify00 + "该客户吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String Add_Modify;
					// The id is checked again when the user confirms: t01_01_00 creates and
					// t01_03_00 modifies. A new customer goes out with t01000 set to "null".
					if (manage_03_55_01_00.equals("null")) {
						Add_Modify = "t01_01_00";// 新增客户
					} else {
						Add_Modify = "t01_03_00";// 修改客户
					}
					try {
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						// t01009 and t01013 to t01016 are not part of this request. Balance comes
						// only from the server, and the bound account has its own requests.
						parameters.append("DataType=")
								.append(Add_Modify)
								.append("&t01000=")
								.append(manage_03_55_01_00)
								.append("&t01001=")
								.append(manage_03_55_01_01.getText().toString())
								.append("&t01002=")
								.append(manage_03_55_01_02.getText().toString())
								.append("&t01003=")
								.append(manage_03_55_01_03.getText().toString())
								.append("&t01004=")
								.append(manage_03_55_01_04.getText().toString())
								.append("&t01005=")
								.append(manage_03_55_01_05.getText().toString())
								.append("&t01006=")
								.append(manage_03_55_01_06.getText().toString())
								.append("&t01007=")
								.append(manage_03_55_01_07)
								.append("&t01008=")
								.append(manage_03_55_01_08)
								.append("&t01010=")
								.append(manage_03_55_01_10)
								.append("&t01011=")
								.append(manage_03_55_01_11.getText().toString())
								.append("&t01012=")
								.append(manage_03_55_01_12)
								.append("&t01018=")
								.append(manage_03_55_01_18)
								.append("&t01017=").append(UserInfo[4]);
						client.GetInfo(
								new StringBuilder().append(SystemInfo[1])
										.append("dsmc").toString(),
								parameters, new MyHandler() {
									public void onSuccess(Object content) {
										super.onSuccess(content);
										String str00 = (String) content;
										// Any reply other than 请求失败 counts as success. For a new
										// customer the reply is taken as the new id, so the reload
										// below fetches the just-created record and later submits
										// become modifications.
										if (!str00.equals("请求失败")) {
											Change = true;
											if (manage_03_55_01_00
													.equals("null")) {
												manage_03_55_01_00 = str00;
												menu.MessageTxt("新增成功!", "提醒");
											} else {
												menu.MessageTxt("修改成功!", "提醒");
											}
											// 操作完成,重新读取客户信息
											GetMaterialInfo(manage_03_55_01_00);
										} else {
											// The only failure reply the server gives is treated
											// as a likely duplicate customer name.
											menu.MessageTxt(
													"操作失败\n可能您输入的客户名称重复,请修改后再试",
													"系统提醒");
										}
									}

									public void onFailure(Object content) {
										super.onFailure(content);
										menu.MessageTxt("操作失败", "系统提醒");
									}
								});
					} catch (Exception e) {
						menu.MessageTxt("操作失败", "系统提醒");
					}
				}
			});

			builder.setNegativeButton("取消", null);
			builder.create().show();
		} catch (Exception e) {
			menu.MessageTxt("操作错误x4", "系统提醒");
		}
	}

	/** 审核 */
	public void onExamine() {
		// Toggles approval by sending the opposite of the current flag under t01_03_04, so the
		// same button approves (审核) or unapproves (反审核). No permission slot is checked here.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_55_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定执行吗？");

			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The new flag is sent as the text "true" or "false". For example, an
					// unapproved record sends t01014=true.
					boolean newmanage_03_55_01_14;
					if (!manage_03_55_01_14) {
						newmanage_03_55_01_14 = true;
					} else {
						newmanage_03_55_01_14 = false;
					}

					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=").append("t01_03_04")
							.append("&t01000=").append(manage_03_55_01_00)
							.append("&t01014=").append(newmanage_03_55_01_14)
							.append("&t01017=").append(UserInfo[4]);
					client.GetInfo(
							new StringBuilder().append(SystemInfo[1])
									.append("dsmc").toString(),
							parameters, new MyHandler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00 = (String) content;
									// On success the reload shows the new approval state, relabels
									// the button and locks or unlocks the fields.
									if (!str00.equals("请求失败")) {
										Change = true;
										// 操作完成,重新读取客户信息
										GetMaterialInfo(manage_03_55_01_00);
									} else {
										menu.MessageTxt("请求失败",
												"系统提示");
									}
								}

								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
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

	/** 删除客户信息 */
	public void onDelete() {
		// Checks run in order: permission slot 32, then a saved id, then that no account is bound.
		// The confirmation dialog appears only when all three pass.
		try {
			if (permission[32] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else {
				if (manage_03_55_01_00.equals("")
						|| manage_03_55_01_00.equals("null")) {
					menu.MessageTxt("客户不存在", "系统提醒");
				} else {
					// The account field is disabled exactly while an account is bound (set by
					// GetMaterialInfo) or while a bind is being confirmed. A disabled field
					// therefore means the account must be unbound before deleting.
					if (!manage_03_55_01_13.isEnabled()) {
						menu.MessageTxt("请先解绑联系人ID", "系统提醒");
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								manage_03_55_01.this);
						builder.setTitle("提示信息");
						builder.setMessage("确定删除该客户吗？");

						builder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Asynhttpclient client = new Asynhttpclient();
										StringBuilder parameters = new StringBuilder();
										parameters.append("DataType=")
												.append("t01_02_00")
												.append("&MaterialId=")
												.append(manage_03_55_01_00)
												.append("&CompanyId=")
												.append(UserInfo[4]);
										client.GetInfo(
												new StringBuilder()
														.append(SystemInfo[1])
														.append("dsmc")
														.toString(), parameters,
												new MyHandler() {
													public void onSuccess(
															Object content) {
														super.onSuccess(content);
														String str00 = (String) content;
														// The reply takes one of three forms: 成功, 请求失败, or
														// any other text, which names what still uses the
														// customer and is shown as 被…占用. For example, a
														// reply X shows 被X占用.
														if (str00
																.equals("成功")) {
															menu.MessageTxt(
																	"删除成功!",
																	"系统提醒");
															// Result 19 is set with Change true even if nothing
															// else was saved, so the caller refreshes after a
															// deletion.
															Intent Intent00 = new Intent();
															Intent00.putExtra(
																	"Change",
																	true);
															setResult(19,
																	Intent00);

															finish();
														} else if (str00
																.equals("请求失败")) {
															menu.MessageTxt(
																	"请求失败",
																	"系统提示");
														} else {
															menu.MessageTxt(
																	"被"
																			+ str00
																			+ "占用",
																	"系统提示");
														}
													}

													public void onFailure(
															Object content) {
														super.onFailure(content);
														menu.MessageTxt(
																"删除失败x2",
																"系统提醒");
													}
												});
									}
								});

						builder.setNegativeButton("取消", null);
						builder.create().show();
					}
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("删除错误x3", "系统提醒");
		}
	}

	/** 绑定 */
	public void onBinding() {
		// Second stage of binding, reached only after GetUserID has found the account and disabled
		// the field. Every path that does not get a 成功 reply re-enables the field so the id can be
		// edited and retried: negative button, back-cancel, refusal, network failure and
		// exception.
		AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_55_01.this);
		builder.setTitle("提示信息");
		builder.setMessage("确定绑定该客户账号吗？");

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					// Writes the link on the customer side by sending the typed account id as
					// t01013. SeverBinding then records the same link on the account side.
					parameters.append("DataType=").append("t01_03_02")
							.append("&t01000=").append(manage_03_55_01_00)
							.append("&t01013=")
							.append(manage_03_55_01_13.getText().toString())
							.append("&t01017=").append(UserInfo[4]);
					client.GetInfo(
							new StringBuilder().append(SystemInfo[1])
									.append("dsmc").toString(),
							parameters, new MyHandler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00 = (String) content;
									if (str00.equals("成功")) {
										// 联系人存在,服务器绑定
										SeverBinding();
									} else {
										// A refusal is shown with two possible reasons: the
										// company account's state, or the account already being
										// bound to another customer.
										manage_03_55_01_13.setEnabled(true);
										menu.MessageTxt("操作失败\n"
												+ "1-公司账号状态异常\n"
												+ "2-该账号已绑定其他客户", "系统提醒");
									}
								}

								public void onFailure(Object content) {
									super.onFailure(content);
									manage_03_55_01_13.setEnabled(true);
									menu.MessageTxt("操作失败x1", "系统提醒");
								}
							});
				} catch (Exception e) {
					manage_03_55_01_13.setEnabled(true);
					menu.MessageTxt("操作失败x2", "系统提醒");
				}
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				manage_03_55_01_13.setEnabled(true);
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				manage_03_55_01_13.setEnabled(true);
			}
		});
		builder.create().show();
	}

	/**
	 * Third stage of binding: sends t08_01_00 with the account id and company to the "dsms"
	 * server. On 成功 the customer is reloaded, which keeps the field disabled and relabels the
	 * button to 解绑.
	 */
	public void SeverBinding() {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t08_01_00").append("&t08001=")
				.append(manage_03_55_01_13.getText().toString())
				.append("&t08002=").append(UserInfo[4]);
		client.GetInfo(new StringBuilder().append(SystemInfo[0])
				.append("dsms").toString(), parameters,
				new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;
						if (str00.equals("成功")) {
							Change = true;
							menu.MessageTxt("绑定成功!", "系统提醒");
							GetMaterialInfo(manage_03_55_01_00);
						} else {
							menu.MessageTxt("操作失败x1", "系统提醒");
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("操作失败x2", "系统提醒");
					}
				});
	}

	/** 获取绑定用户ID */
	public void GetUserID() {
		// First stage of binding. A customer must be saved before an account can be attached to
		// it, so ids "" and "null" are rejected.
		if (manage_03_55_01_00.equals("") || manage_03_55_01_00.equals("null")) {
			menu.MessageTxt("请先添加客户信息", "系统提醒");
		} else {
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t00_04_08")
					.append("&UserId=")
					.append(manage_03_55_01_13.getText().toString())
					.append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(new StringBuilder().append(SystemInfo[0])
					.append("dsms").toString(), parameters,
					new MyHandler() {
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String str00 = (String) content;
							// Any reply other than 无数据 or 请求失败 means the account exists. The field
							// is locked before the confirmation dialog so that the id confirmed is
							// the id sent.
							if (!str00.equals("无数据")
									&& !str00.equals("请求失败")) {
								manage_03_55_01_13.setEnabled(false);
								onBinding();
							} else {
								menu.MessageTxt("该账号无效", "系统提醒");
							}
						}

						public void onFailure(Object content) {
							super.onFailure(content);
							menu.MessageTxt("绑定失败", "系统提醒");
						}
					});
		}
	}

	/** 解绑 */
	public void onUnbound() {
		// Unbinding mirrors binding. The customer side is cleared first by sending t01013 as
		// "null", then SeverUnbound clears the account side.
		AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_55_01.this);
		builder.setTitle("提示信息");
		builder.setMessage("确定解绑该客户账号吗？");

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=").append("t01_03_02")
							.append("&t01000=").append(manage_03_55_01_00)
							.append("&t01013=").append("null")
							.append("&t01017=").append(UserInfo[4]);
					client.GetInfo(
							new StringBuilder().append(SystemInfo[1])
									.append("dsmc").toString(),
							parameters, new MyHandler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00 = (String) content;
									// SeverUnbound reads the account id from the field, which
									// still shows it here because the reload that blanks it runs
									// only after SeverUnbound succeeds.
									if (str00.equals("成功")) {
										// 联系人存在,服务器解绑
										SeverUnbound();
									} else {
										menu.MessageTxt("操作失败x1", "系统提醒");
									}
								}

								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败x2", "系统提醒");
								}
							});
				} catch (Exception e) {
					menu.MessageTxt("操作失败x3", "系统提醒");
				}
			}
		});

		builder.setNegativeButton("取消", null);
		builder.create().show();
	}

	/**
	 * Sends t08_02_01 with the still-displayed account id and company to the "dsms" server. On 成功
	 * the customer is reloaded, which empties and re-enables the field and relabels the button to
	 * 绑定.
	 */
	public void SeverUnbound() {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t08_02_01").append("&t08001=")
				.append(manage_03_55_01_13.getText().toString())
				.append("&t08002=").append(UserInfo[4]);
		client.GetInfo(new StringBuilder().append(SystemInfo[0])
				.append("dsms").toString(), parameters,
				new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;
						if (str00.equals("成功")) {
							Change = true;
							menu.MessageTxt("解除绑定成功!", "系统提醒");
							GetMaterialInfo(manage_03_55_01_00);
						} else {
							menu.MessageTxt("操作失败", "系统提醒");
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("操作失败", "系统提醒");
					}
				});
	}

	/** 读取客户信息 */
	private void GetMaterialInfo(String MaterialId) {
		// Fetches one customer with t01_04_00 and refreshes the whole form from the reply. Every
		// other operation ends here, so this is where the form's locked or editable state is
		// decided.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t01_04_00").append("&MaterialId=")
				.append(MaterialId).append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(
				new StringBuilder().append(SystemInfo[1]).append("dsmc").toString(),
				parameters, new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;

						if (!str00.equals("无数据")
								&& !str00.equals("请求失败")) {
							String str01[] = str00.split("\\|");

							// The reply must hold exactly 22 fields separated by '|'; any other
							// count is reported as a failure and the form is left as it was.
							// Literal "null" values become empty strings before use.
							if (str01.length == 22) {
								for (int i0 = 0; i0 < 22; i0++) {
									if (str01[i0].equals("null")) {
										str01[i0] = "";
									}
								}

								// Index map as used here: 0 id, 1–6 text fields, 7 category, 8
								// GPS, 9 balance, 10 and 11 salesperson id and name, 12 route id,
								// 13 bound account, 14 approval, 18 route name, 19 area id, 20
								// area name.
								manage_03_55_01_00 = str01[0];
								manage_03_55_01_01.setText(str01[1]);
								manage_03_55_01_02.setText(str01[2]);
								manage_03_55_01_03.setText(str01[3]);
								manage_03_55_01_04.setText(str01[4]);
								manage_03_55_01_05.setText(str01[5]);
								manage_03_55_01_06.setText(str01[6]);
								manage_03_55_01_07 = str01[7];// 客户类别
								manage_03_55_01_13.setText(str01[13]);
								manage_03_55_01_09.setText("余额￥:"+ str01[9]);// 客户余额
								manage_03_55_01_10 = str01[10];// 业务员ID
								manage_03_55_01_11.setText(str01[11]);// 业务员名称
								manage_03_55_01_12 = str01[12];// 路线ID
								manage_03_55_01_12_Name.setText(str01[18]);// 路线名称
								manage_03_55_01_18 = str01[19];// 区域ID
								manage_03_55_01_18_Name.setText(str01[20]);// 区域名称
								// The balance is coloured by sign. For example, "12.5" and "0"
								// turn green, while "-3" turns red.
								if (Double.parseDouble(str01[9]) >= 0) {
									manage_03_55_01_09.setTextColor(Color.rgb(122, 185, 0));
								} else {
									manage_03_55_01_09.setTextColor(Color.rgb(255, 37, 37));
								}
								// A non-empty bound account locks the id field and turns the
								// button into 解绑; an empty one does the reverse.
								if (!str01[13].equals("")) {
									manage_03_55_01_13.setEnabled(false);
									((Button) findViewById(R.id.manage_03_55_01_binding))
											.setText("解绑");
								} else {
									manage_03_55_01_13.setEnabled(true);
									((Button) findViewById(R.id.manage_03_55_01_binding))
											.setText("绑定");
								}

								manage_03_55_01_08 = str01[8];// 位置GPS
								if (str01[7].toString().equals(
										"采购")) {
									manage_03_55_01_07_00.setChecked(true);
									manage_03_55_01_07_01.setChecked(false);
									manage_03_55_01_07_02.setChecked(false);
								} else if (str01[7]
										.toString().equals("销售")) {
									manage_03_55_01_07_00.setChecked(false);
									manage_03_55_01_07_01.setChecked(true);
									manage_03_55_01_07_02.setChecked(false);
								} else if (str01[7]
										.toString().equals("两者")) {
									manage_03_55_01_07_00.setChecked(false);
									manage_03_55_01_07_01.setChecked(false);
									manage_03_55_01_07_02.setChecked(true);
								}
								manage_03_55_01_Examine.setEnabled(true);
								// parseBoolean returns true only for "true" in any letter case.
								// Any other text, including "", unlocks the form.
								manage_03_55_01_14 = Boolean.parseBoolean(str01[14]);// 审核
								// The approved state disables editing, submit, delete and the
								// salesperson, route and area pickers, and shows the approved
								// banner. The account field is left to the binding state above.
								if (manage_03_55_01_14) {
									manage_03_55_01_Approved
											.setVisibility(View.VISIBLE);
									manage_03_55_01_submit.setEnabled(false);
									manage_03_55_01_Examine.setText("反审核");
									manage_03_55_01_delete.setEnabled(false);
									manage_03_55_01_01.setEnabled(false);
									manage_03_55_01_02.setEnabled(false);
									manage_03_55_01_03.setEnabled(false);
									manage_03_55_01_04.setEnabled(false);
									manage_03_55_01_05.setEnabled(false);
									manage_03_55_01_06.setEnabled(false);
									manage_03_55_01_11.setEnabled(false);
									manage_03_55_01_12_Name.setEnabled(false);
									manage_03_55_01_18_Name.setEnabled(false);
								} else {
									manage_03_55_01_submit.setEnabled(true);
									manage_03_55_01_Examine.setText("审核");
									manage_03_55_01_delete.setEnabled(true);
									manage_03_55_01_Approved
											.setVisibility(View.INVISIBLE);
									manage_03_55_01_01.setEnabled(true);
									manage_03_55_01_02.setEnabled(true);
									manage_03_55_01_03.setEnabled(true);
									manage_03_55_01_04.setEnabled(true);
									manage_03_55_01_05.setEnabled(true);
									manage_03_55_01_06.setEnabled(true);
									manage_03_55_01_11.setEnabled(true);
									manage_03_55_01_12_Name.setEnabled(true);
									manage_03_55_01_18_Name.setEnabled(true);
								}
							} else {
								menu.MessageTxt("请求失败", "系统提示");
							}
						} else {
							menu.MessageTxt("请求失败", "系统提示");
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}

	/** 定位 */
	public void GetLocation() {
		// Picks GPS when it is enabled, otherwise the network provider. The last known location
		// triggers an immediate lookup, and updates are requested every 3000 ms or every 1 m of
		// movement.
		if (permissionList.GET_LOCATION()) {
			// 获取系统LocationManager服务
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			List<String> providers = locationManager.getProviders(true);// 可用的provider
			if (providers.contains(LocationManager.GPS_PROVIDER)) {
				locationProvider = LocationManager.GPS_PROVIDER;
			} else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
				locationProvider = LocationManager.NETWORK_PROVIDER;
			} else {
				Toast.makeText(this, "没有可用的位置", Toast.LENGTH_SHORT).show();
				return;
			}
			Nowlocation = locationManager.getLastKnownLocation(locationProvider);
			if (Nowlocation != null) {
				GetLocationName();
			}
			locationManager.requestLocationUpdates(locationProvider, 3000, 1,
					locationListener);
		}

	}

	/**
	 * Only onLocationChanged acts. It ignores the location it is given and lets GetLocationName
	 * reread the provider's last known fix.
	 */
	LocationListener locationListener = new LocationListener() {
		@Override
		public void onStatusChanged(String provider, int status, Bundle arg2) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			GetLocationName();
		}
	};

	@Override
	protected void onDestroy() {
		// Removes the listener so location updates stop with the activity. locationManager is null
		// when GetLocation never got past the permission check.
		super.onDestroy();
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
	}

	/** 查询当前位置信息 */
	public void GetLocationName() {
		// Rereads the provider's last known fix and converts it from WGS84 to Baidu coordinates
		// for the geocoder. Updates are removed once a fix exists, so each tap on the location
		// button performs a single address lookup.
		Nowlocation = locationManager.getLastKnownLocation(locationProvider);
		if (Nowlocation != null) {
			double[] getBAIDU = GpsGoBDQQ.gps84_To_baidu(
					Nowlocation.getLatitude(), Nowlocation.getLongitude());
			GpsGoBDQQ.gps84_To_tencent(
					Nowlocation.getLatitude(), Nowlocation.getLongitude());

			locationManager.removeUpdates(locationListener);

			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			// Unlike the server requests, this parameter string starts with '&', because the
			// geocoder URL already carries a query string.
			parameters.append("&ak=").append("YOUR_BAIDU_AK").append("&location=")
					.append(getBAIDU[0]).append(",").append(getBAIDU[1]);
			client.GetInfo(PathUrlABAIDU, parameters, new MyHandler() {
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String str00 = (String) content;
					try {
						// The raw WGS84 coordinates, not the converted ones, are stored for
						// submission. They are set before parsing, so a fix is kept even when the
						// reply cannot be read.
						NowGPSlocation = Nowlocation.getLatitude() + ","
								+ Nowlocation.getLongitude();
						ObjectMapper mapper = new ObjectMapper();
						addressname addressmain = mapper.readValue(str00,
								addressname.class);
						// Status 0 means success. The address is the concatenation of province,
						// city, district, town and the semantic description. On any other status
						// the previous NowlocationName is still written to the address field, and
						// that is null before the first success.
						if (addressmain.getStatus() == 0) {
							NowlocationName = addressmain.getResult()
									.getAddresscomponent().getProvince()
									+ addressmain.getResult()
											.getAddresscomponent().getCity()
									+ addressmain.getResult()
											.getAddresscomponent().getDistrict()
									+ addressmain.getResult()
											.getAddresscomponent().getTown()
									+ addressmain.getResult()
											.getSematicDescription();
						}
						manage_03_55_01_03.setText(NowlocationName);
					} catch (Exception e) {
						// Any parse or field error is shown as a toast carrying the exception
						// message, and the address field is left as it was.
						Toast.makeText(manage_03_55_01.this, e.getMessage(),
								Toast.LENGTH_LONG).show();
					}

				}

				public void onFailure(Object content) {
					super.onFailure(content);
				}
			});
		}
	}

	/** StafInfo */
	private void Get_main_listStafInfo() {
		// The list is emptied and redrawn before the request, so the panel shows nothing while
		// loading. On 无数据 or 请求失败 it stays empty, with no message.
		PersonStafInfo.clear();
		mbaseAdapterStafInfo.notifyDataSetChanged();

		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t00_04_02").append("&CompanyId=")
				.append(UserInfo[4]);
		client.GetInfo(
				new StringBuilder().append(SystemInfo[0])
						.append("dsms").toString(), parameters,
				new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;

						if (!str00.equals("无数据")
								&& !str00.equals("请求失败")) {
							// Rows are separated by "<huanhang>" and fields by '|'. Only the first
							// two fields of each row are kept, as id and name.
							String str01[] = str00.split("<huanhang>");
							if (str01.length > 0) {
								for (int i0 = 0; i0 < str01.length; i0++) {
									String str02[] = str01[i0].split("\\|");

									// PersonStafInfo
									String[] person00 = { str02[0],
											str02[1], "0" };
									PersonStafInfo.add(person00);
								}
								mbaseAdapterStafInfo.notifyDataSetChanged();
							}
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}

	/** 员工信息_Mode */
	private class Myadapter_mainlistStafInfo extends BaseAdapter implements
			ListAdapter {

		public Myadapter_mainlistStafInfo() {

		}

		public int getCount() {
			return PersonStafInfo.size();
		}

		public Object getItem(int position) {
			return 0;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A fresh row view is inflated for every position, with convertView unused. The click
		 * listener captures that row's array, so the chosen id and name always come from the same
		 * entry.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			final String[] person00 = PersonStafInfo.get(position);

			View View00 = View.inflate(manage_03_55_01.this,
					R.layout.manage_03_55_01_mode_stafinfo, null);
			LinearLayout manage_03_55_01_mode_StafInfo_id = (LinearLayout) View00
					.findViewById(R.id.manage_03_55_01_mode_StafInfo_id);
			TextView manage_03_55_01_mode_StafInfo_00 = (TextView) View00
					.findViewById(R.id.manage_03_55_01_mode_StafInfo_00);
			TextView manage_03_55_01_mode_StafInfo_01 = (TextView) View00
					.findViewById(R.id.manage_03_55_01_mode_StafInfo_01);

			manage_03_55_01_mode_StafInfo_00.setTextSize(Detail_Font_Size);
			manage_03_55_01_mode_StafInfo_01.setTextSize(Detail_Font_Size);

			manage_03_55_01_mode_StafInfo_00.setText(person00[0].toString());
			manage_03_55_01_mode_StafInfo_01.setText(person00[1].toString());

			manage_03_55_01_mode_StafInfo_id
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							manage_03_55_01_10 = person00[0];
							manage_03_55_01_11.setText(person00[1]);
							manage_03_55_01_StafInfo.setVisibility(View.INVISIBLE);
						}
					});

			return View00;
		}
	}

	/** VisitRoute_List */
	private void Get_main_VisitRoute_list() {
		// By default routes are filtered by the current user. When slot 156 equals 1, an empty
		// UserId is sent instead.
		String UserId = UserInfo[0];
		if (permission[156] == 1) {
			UserId = "";
		}

		// Old entries are removed before the request, so reopening the panel never shows
		// duplicates.
		manage_03_55_01_VisitRoute_List.removeAllViews();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t21_04_02").append("&UserId=")
				.append(UserId).append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(
				new StringBuilder().append(SystemInfo[1]).append("dsmc").toString(),
				parameters, new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;

						if (!str00.equals("无数据")
								&& !str00.equals("请求失败")) {
							String str01[] = str00.split("<huanhang>");
							if (str00.length() > 0) {
								// The server rows are copied and a sentinel "null|无路线" is appended
								// so the user can clear the route. For example, two routes give
								// three entries, with the sentinel last.
								String str03[] = new String[str01.length + 1];
								for (int i0 = 0; i0 < str03.length - 1; i0++) {
									str03[i0] = str01[i0];
								}
								str03[str01.length] = "null|无路线";
								for (int i0 = 0; i0 < str03.length; i0++) {
									String str02[] = str03[i0].split("\\|");

									final int BtID = i0;
									final TextView ibtnAdd1 = new TextView(
											manage_03_55_01.this);
									TextView ibtnAdd2 = new TextView(
											manage_03_55_01.this);
									// Each entry is followed by a grey 300dp by 1dp line that acts
									// as a separator.
									ibtnAdd2.setWidth(FlieSever.dip2px(
											manage_03_55_01.this, 300));
									ibtnAdd2.setHeight(FlieSever.dip2px(
											manage_03_55_01.this, 1));
									ibtnAdd2.setBackgroundColor(Color.GRAY);
									ibtnAdd1.setId(BtID);
									ibtnAdd1.setText(str02[1]);
									ibtnAdd1.setWidth(150);
									ibtnAdd1.setHeight(80);
									ibtnAdd1.setTextSize(Detail_Font_Size);
									ibtnAdd1.setGravity(Gravity.CENTER_VERTICAL);
									// The tag carries the route id from the first field. The click
									// handler reads it back so it does not need the list again.
									ibtnAdd1.setTag(str02[0]);

									ibtnAdd1.setTextColor(Color.rgb(46, 137,
											219));

									ibtnAdd1.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// The sentinel is recognised by its label. Choosing it
											// sets the id to the string "null" and shows "null" as
											// the name.
											if (ibtnAdd1.getText().toString()
													.equals("无路线")) {
												manage_03_55_01_12 = "null";
												manage_03_55_01_12_Name
														.setText("null");
											} else {
												manage_03_55_01_12 = ibtnAdd1
														.getTag().toString();
												manage_03_55_01_12_Name
														.setText(ibtnAdd1
																.getText()
																.toString());
											}
											manage_03_55_01_VisitRoute
													.setVisibility(View.INVISIBLE);
										}
									});

									manage_03_55_01_VisitRoute_List
											.addView(ibtnAdd1);
									manage_03_55_01_VisitRoute_List
											.addView(ibtnAdd2);
								}
							}
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}

	/**
	 * Builds the area picker the same way as the route picker, from t34_04_01 rows, with a
	 * "null|无片区" entry appended after the server rows.
	 */
	private void GetAreaList() {
		manage_03_55_01_Area_List.removeAllViews();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t34_04_01").append("&CompanyId=")
				.append(UserInfo[4]);
		client.GetInfo(
				new StringBuilder().append(SystemInfo[1]).append("dsmc").toString(),
				parameters, new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;

						if (!str00.equals("无数据")
								&& !str00.equals("请求失败")) {
							String str01[] = str00.split("<huanhang>");
							if (str00.length() > 0) {
								String str03[] = new String[str01.length + 1];
								for (int i0 = 0; i0 < str03.length - 1; i0++) {
									str03[i0] = str01[i0];
								}
								str03[str01.length] = "null|无片区";
								for (int i0 = 0; i0 < str03.length; i0++) {
									String str02[] = str03[i0].split("\\|");

									final int BtID = i0;
									final TextView ibtnAdd1 = new TextView(
											manage_03_55_01.this);
									TextView ibtnAdd2 = new TextView(
											manage_03_55_01.this);
									ibtnAdd2.setWidth(FlieSever.dip2px(
											manage_03_55_01.this, 300));
									ibtnAdd2.setHeight(FlieSever.dip2px(
											manage_03_55_01.this, 1));
									ibtnAdd2.setBackgroundColor(Color.GRAY);
									ibtnAdd1.setId(BtID);
									ibtnAdd1.setText(str02[1]);
									ibtnAdd1.setWidth(150);
									ibtnAdd1.setHeight(80);
									ibtnAdd1.setTextSize(Detail_Font_Size);
									ibtnAdd1.setGravity(Gravity.CENTER_VERTICAL);
									ibtnAdd1.setTag(str02[0]);

									ibtnAdd1.setTextColor(Color.rgb(46, 137,
											219));

									ibtnAdd1.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if (ibtnAdd1.getText().toString()
													.equals("无路线")) {
												manage_03_55_01_18 = "null";
												manage_03_55_01_18_Name
														.setText("null");
											} else {
												// The tag holds the area id from the entry's first
												// field; for the appended entry that is the string
												// "null".
												manage_03_55_01_18 = ibtnAdd1
														.getTag().toString();
												manage_03_55_01_18_Name
														.setText(ibtnAdd1
																.getText()
																.toString());
											}
											manage_03_55_01_Area
													.setVisibility(View.INVISIBLE);
										}
									});

									manage_03_55_01_Area_List
											.addView(ibtnAdd1);
									manage_03_55_01_Area_List
											.addView(ibtnAdd2);
								}
							}
						}
					}

					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}

	/**
	 * Only the AddCustomer tutorial has steps. Any other non-Normal id leaves the Next button
	 * doing nothing.
	 */
	public void Steps_manage() {
		if (TeachingModeId == Machine_Teach_ID.AddCustomer) {
			Steps_01();
		}
	}

	/**
	 * Each Next tap runs the current step once. Its animation handler clears Stepsing and advances
	 * Steps, so taps during an animation are ignored and steps never run twice. A thrown exception
	 * is shown as a message with Stepsing left as it was.
	 */
	public void Steps_01() {
		try {
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("输入客户名称");
					// Steps 0 to 5 each point at one text field and, when the animation finishes,
					// fill it with a sample value; step 3 leaves the introduction empty.
					machine_teach.setViewAnimation(manage_03_55_01_01, 3,
							true, 0, 0, false, new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_03_55_01_01.setText("客户A");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 1:
					teachingmode_msg.setText("输入客户税号");
					machine_teach.setViewAnimation(manage_03_55_01_02, 3,
							true, 0, 0, false, new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_03_55_01_02.setText("客户A税号");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 2:
					teachingmode_msg.setText("输入客户地址");
					machine_teach.setViewAnimation(manage_03_55_01_03, 3,
							true, 0, 0, false, new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_03_55_01_03.setText("上海市浦东新区地址A");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 3:
					teachingmode_msg.setText("输入客户介绍");
					machine_teach.setViewAnimation(manage_03_55_01_04, 3,
							true, 0, 0, false, new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_03_55_01_04.setText("");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 4:
					teachingmode_msg.setText("输入联系人名称");
					machine_teach.setViewAnimation(manage_03_55_01_05, 3,
							true, 0, 0, false, new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_03_55_01_05.setText("张三");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 5:
					teachingmode_msg.setText("输入联系人手机");
					machine_teach.setViewAnimation(manage_03_55_01_06, 3,
							true, 0, 0, false, new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_03_55_01_06.setText("13512341234");
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 6:
					teachingmode_msg.setText("选择业务员");
					machine_teach.setViewAnimation(manage_03_55_01_11, 3,
							true, 0, 0, false, new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 7:
					teachingmode_msg.setText("选择业务员");
					// Step 6 points at the salesperson field. Step 7 points at the first visible
					// row of the list that opened; if no row has arrived yet the panel is hidden
					// and the step skipped.
					if (manage_03_55_01_StafInfo_ListView.getChildCount() > 0) {
						machine_teach.setViewAnimation(
								manage_03_55_01_StafInfo_ListView
										.getChildAt(0), 3, true, 0, 0, false,
								new Machine_Teach_Handler() {
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing = false;
										Steps++;
									}
								});
					} else {
						manage_03_55_01_StafInfo.setVisibility(View.INVISIBLE);
						Stepsing = false;
						Steps++;
					}
					break;
				case 8:
					teachingmode_msg.setText("选择客户类别");
					machine_teach.setViewAnimation(manage_03_55_01_07_02, 3,
							false, 0, 0, false, new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 9:
					teachingmode_msg.setText("选择路线");
					machine_teach.setViewAnimation(
							manage_03_55_01_12_Name, 3, true, 0, 0, false,
							new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 10:
					teachingmode_msg.setText("选择路线");
					// Steps 10 and 12 behave like step 7 for the route and area lists. Once
					// loaded, those lists always hold at least the appended "none" entry and its
					// separator.
					if (manage_03_55_01_VisitRoute_List.getChildCount() > 0) {
						machine_teach.setViewAnimation(
								manage_03_55_01_VisitRoute_List.getChildAt(0),
								3, true, 0, 0, false,
								new Machine_Teach_Handler() {
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing = false;
										Steps++;
									}
								});
					} else {
						manage_03_55_01_VisitRoute.setVisibility(View.INVISIBLE);
						Stepsing = false;
						Steps++;
					}
					break;
				case 11:
					teachingmode_msg.setText("选择片区");
					machine_teach.setViewAnimation(
							manage_03_55_01_18_Name, 3, true, 0, 0, false,
							new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 12:
					teachingmode_msg.setText("选择片区");
					if (manage_03_55_01_Area_List.getChildCount() > 0) {
						machine_teach.setViewAnimation(
								manage_03_55_01_Area_List.getChildAt(0),
								3, true, 0, 0, false,
								new Machine_Teach_Handler() {
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing = false;
										Steps++;
									}
								});
					} else {
						manage_03_55_01_Area.setVisibility(View.INVISIBLE);
						Stepsing = false;
						Steps++;
					}
					break;
				case 13:
					teachingmode_msg.setText("点击提交按钮");
					machine_teach.setViewAnimation(manage_03_55_01_submit, 3,
							true, -50, 0, false, new Machine_Teach_Handler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 14:
					// The approval step runs only when submitting produced a real id, and it turns
					// the Next label into 完成. Otherwise the tutorial jumps to 15, so the next tap
					// closes the activity.
					if (manage_03_55_01_00 != null && 
							!manage_03_55_01_00.equals("null") &&
							!manage_03_55_01_00.equals("")) {
						teachingmode_msg.setText("点击审核按钮");
						machine_teach.setViewAnimation(
								manage_03_55_01_Examine, 3, true, -50, 0,
								false, new Machine_Teach_Handler() {
									public void onSuccess(Object content) {
										super.onSuccess(content);
										teachingmode_Next_Txt
										.setText("完成");// 改变文本
										Stepsing = false;
										Steps++;
									}
								});
					} else {
						teachingmode_msg.setText("未保存,教程模式将中断");
						Stepsing = false;
						Steps = 15;
					}
					break;
				case 15:
					finish();
					break;
				}
			}
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
