/*
 * Shows a server-fetched customer list that can be filtered by keyword, category, visit route,
 * area and device location. The screen also serves as a picker, as a door to customer details, and
 * as a bulk promotional SMS sender, depending on the CallModule extra. Get_main_list is the single
 * fetch path. The type tabs, the search button, the dynamically built route and area cells and
 * onActivityResult all feed it through the shared filter fields. It writes those fields to
 * FlieSever, and initialization reads them back on the next visit. ListVersion makes sure only the
 * latest response updates the list. In teaching mode the page is wrapped in an overlay whose Next
 * button walks the Steps_0x methods.
 */
package com.lantaza.dsm.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_55_00;
import com.lantaza.dsm.backstage.myclass.Machine_03_60;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity holds all state: the filter strings, the fetched rows in person00, the chosen SMS
 * template and the location fields. Its listeners and the anonymous HTTP handlers all read and
 * write those fields directly, on the same object.
 */
public class manage_03_55_00 extends ActionBarActivity implements OnClickListener {

	// 关于页面信息
	Intent Intent00;
	/**
	 * Passed to menu.onClick_toALL as the name of the current page, together with the target page
	 * name.
	 */
	String thisclass = "管理";
	/**
	 * Only UserInfo[0] and UserInfo[4] are read, as the UserId and CompanyId query values.
	 * SystemInfo[1] is the prefix that "dsmc" is appended to for every request URL.
	 */
	String[] UserInfo, SystemInfo;
	/**
	 * Read at fixed positions 30, 33, 156 and 189, so the array passed in the intent must have at
	 * least 190 entries.
	 */
	int[] permission;
	menu menu;
	BaseAdapter mbaseAdapter;
	/**
	 * Shared by the fetch callback, the adapter and SentSMS. Get_main_list clears it, and the
	 * adapter always reads this field rather than its constructor argument.
	 */
	List<Machine_03_55_00> person00 = new ArrayList<Machine_03_55_00>();

	// 控件
	EditText manage_03_55_00_00;
	/**
	 * Each *_selected layout is a checkmark. Its VISIBLE or INVISIBLE state is the only record of
	 * whether that category is chosen, and onChoose rebuilds Category from it.
	 */
	TextView manage_03_55_00_type_buy, manage_03_55_00_type_sale,
			manage_03_55_00_type_both, manage_03_55_00_Title;
	LinearLayout manage_03_55_00_type_buy_selected,
			manage_03_55_00_type_sale_selected,
			manage_03_55_00_type_both_selected, manage_03_55_00_type_buy_main,
			manage_03_55_00_type_sale_main, manage_03_55_00_type_both_main,
			manage_03_55_00_add, manage_03_55_00_nothing,
			manage_03_55_00_Banner, manage_03_55_00_Screen,
			manage_03_55_00_ScreenMain;
	FrameLayout manage_03_55_00_ScreenMainScroll;
	ListView manage_03_55_00_03;
	Button manage_03_55_00_ScreenClose;
	ProgressBar manage_03_55_00_nothing_Bar;

	// 短信通知控件
	LinearLayout manage_03_55_00_SentSMSBut, manage_03_55_00_SentSMSCon,
			manage_03_55_00_SentSMSCon_Submit,
			manage_03_55_00_SentSMSCon_Close, manage_03_55_00_SentSMSList,
			manage_03_55_00_SentSMSList_Close;
	EditText manage_03_55_00_SentSMSCon_Content;
	LinearLayout manage_03_55_00_SentSMSList_Content;

	// 变量
	String Examine = "", Category = "nothing", VisitRoute = "nothing",
			Area = "", CallModule = "", Longitude = "null", Latitude = "null",
			Nearby = "顺序";
	/**
	 * Incremented by each Get_main_list call. Callbacks compare their captured value against it to
	 * drop replies that a newer request has superseded.
	 */
	int ListVersion = 0;// 最新查询的序号
	/**
	 * Assigned to a type tab container to collapse it to 0x0 when the calling module does not
	 * allow that category.
	 */
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
	/**
	 * Filled in initialization with the normal 70x30dp tab size, so hidden tabs can be told apart
	 * from shown ones by their params.
	 */
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);

	// 教学模式
	int Steps = 0;
	/**
	 * Set while a teaching animation is running. Every Steps method returns early while it is
	 * true, so repeated Next taps cannot start overlapping animations.
	 */
	boolean Stepsing = false;
	Machine_Teach machine_teach;
	LinearLayout teachingmode_Next;
	FrameLayout teachingmode_main;
	TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
	LinearLayout teachingmode_include;
	int TeachingModeId = 0;

	// 短信模板与定位
	List<Machine_03_60> Person_60_List = new ArrayList<Machine_03_60>();
	/**
	 * Set when a template is tapped in CreateControlModelShow and read by SentSMS. It stays null
	 * until the user has picked a template.
	 */
	Machine_03_60 Person_60;
	/**
	 * Longitude and Latitude hold the string "null" until a location is known. They are then the
	 * decimal text of the last fix and are sent as-is in the list query.
	 */
	Location Nowlocation = null;
	LocationManager locationManager;
	String locationProvider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The menu helper is built before initialization, because the click and failure handlers
		// that initialization installs call into it.
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

		// 引用页面
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			// In teaching mode the normal page is inflated into the teachingmode_include slot of a
			// wrapper layout. All findViewById calls in initialization still resolve, because the
			// page becomes part of the activity's view tree.
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) this
					.findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) this
					.findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) this
					.findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) this
					.findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) this
					.findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) this
					.findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			// Emptying the include first means it holds only this page's layout, beneath the hand,
			// message and Next overlay controls.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_55_00, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			// In normal mode the page is set directly, and the bottom-bar icon for this page is
			// given its highlighted drawable.
			setContentView(R.layout.manage_03_55_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout) this
					.findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}

		// 初始化
		initialization();
	}

	// ----------------------------------初始化
	public void initialization() {
		// Created here because SentSMS asks it for the SMS permission before sending anything.
		permissionList = new PermissionList(this);
		// 参数
		reparams.gravity = Gravity.CENTER_VERTICAL;
		// Same 70x30dp size and 10dp left margin as the route and area cells, so the three
		// category tabs line up with the filter cells.
		reparams.width = FlieSever.dip2px(this, 70);
		reparams.height = FlieSever.dip2px(this, 30);
		reparams.leftMargin = FlieSever.dip2px(this, 10);

		// 引用控件
		// 显示类控件
		manage_03_55_00_03 = (ListView) this
				.findViewById(R.id.manage_03_55_00_03);
		manage_03_55_00_nothing = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_nothing);
		manage_03_55_00_nothing_Bar = (ProgressBar) this
				.findViewById(R.id.manage_03_55_00_nothing_Bar);
		manage_03_55_00_00 = (EditText) this
				.findViewById(R.id.manage_03_55_00_00);

		// 类型控件
		manage_03_55_00_type_buy = (TextView) this
				.findViewById(R.id.manage_03_55_00_type_buy);
		manage_03_55_00_type_buy_selected = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_type_buy_selected);
		manage_03_55_00_type_sale = (TextView) this
				.findViewById(R.id.manage_03_55_00_type_sale);
		manage_03_55_00_type_sale_selected = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_type_sale_selected);
		manage_03_55_00_type_both = (TextView) this
				.findViewById(R.id.manage_03_55_00_type_both);
		manage_03_55_00_type_both_selected = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_type_both_selected);
		manage_03_55_00_type_buy_main = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_type_buy_main);
		manage_03_55_00_type_sale_main = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_type_sale_main);
		manage_03_55_00_type_both_main = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_type_both_main);

		// 标题
		manage_03_55_00_Title = (TextView) this
				.findViewById(R.id.manage_03_55_00_Title);

		// 筛选
		manage_03_55_00_add = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_add);
		manage_03_55_00_Banner = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_Banner);
		manage_03_55_00_Screen = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_Screen);

		// 筛选页面
		manage_03_55_00_ScreenClose = (Button) this
				.findViewById(R.id.manage_03_55_00_ScreenClose);
		manage_03_55_00_ScreenMainScroll = (FrameLayout) this
				.findViewById(R.id.manage_03_55_00_ScreenMainScroll);
		manage_03_55_00_ScreenMain = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_ScreenMain);

		// 发送短信控件
		manage_03_55_00_SentSMSBut = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_SentSMSBut);
		manage_03_55_00_SentSMSCon = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_SentSMSCon);
		manage_03_55_00_SentSMSCon_Content = (EditText) this
				.findViewById(R.id.manage_03_55_00_SentSMSCon_Content);
		manage_03_55_00_SentSMSCon_Submit = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_SentSMSCon_Submit);
		manage_03_55_00_SentSMSCon_Close = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_SentSMSCon_Close);
		manage_03_55_00_SentSMSList = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_SentSMSList);
		manage_03_55_00_SentSMSList = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_SentSMSList);
		manage_03_55_00_SentSMSList_Content = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_SentSMSList_Content);
		manage_03_55_00_SentSMSList_Close = (LinearLayout) this
				.findViewById(R.id.manage_03_55_00_SentSMSList_Close);

		// 点击监听
		// 底标监听
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		// Bottom-bar buttons go to onClick, which hands each one to menu.onClick_toALL with a
		// target page name.
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		// 监听按钮
		findViewById(R.id.manage_03_55_00_Search).setOnClickListener(this);
		findViewById(R.id.manage_03_55_00_type_buy).setOnClickListener(this);
		findViewById(R.id.manage_03_55_00_type_sale).setOnClickListener(this);
		findViewById(R.id.manage_03_55_00_type_both).setOnClickListener(this);
		findViewById(R.id.manage_03_55_00_Search).setOnClickListener(this);
		findViewById(R.id.manage_03_55_00_add).setOnClickListener(this);
		manage_03_55_00_Screen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the filter banner toggles the overlay that holds the route and area
				// cells. ScreenClose only ever hides it.
				if (manage_03_55_00_ScreenMainScroll.getVisibility() == View.INVISIBLE)
					manage_03_55_00_ScreenMainScroll
							.setVisibility(View.VISIBLE);
				else
					manage_03_55_00_ScreenMainScroll
							.setVisibility(View.INVISIBLE);
			}
		});// 点击筛选
		manage_03_55_00_ScreenClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				manage_03_55_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
			}
		});// 筛选背景点击关闭

		// 发送短信监听
		// 发送短信按钮
		manage_03_55_00_SentSMSBut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The SMS button first opens the template list. The editor box opens only after a
				// template is tapped in CreateControlModelShow.
				manage_03_55_00_SentSMSList.setVisibility(View.VISIBLE);
			}
		});

		// 确定发送短信按钮
		manage_03_55_00_SentSMSCon_Submit
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						SentSMS();
					}
				});

		// 关闭发送短信编辑
		manage_03_55_00_SentSMSCon_Close
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						manage_03_55_00_SentSMSCon.setVisibility(View.INVISIBLE);
					}
				});

		// 关闭选择短信内容
		manage_03_55_00_SentSMSList_Close
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						manage_03_55_00_SentSMSList
								.setVisibility(View.INVISIBLE);
					}
				});

		// 读取参数
		// 提取上级页面传来的参数,修改变量内容
		if (Intent00.getStringExtra("CallModule") != null)
			CallModule = Intent00.getStringExtra("CallModule");// 创建该界面的父界面
		// 提取在本页面操作后遗留下的参数
		if (Intent00.getStringExtra("Category") != null)
			Category = Intent00.getStringExtra("Category");
		else if (FlieSever.GetCategory_5500(this) != null)
			Category = FlieSever.GetCategory_5500(this);
		// Each filter prefers an intent extra, then the value FlieSever saved on the last fetch,
		// then the field default. Category and VisitRoute default to "nothing" and Area to "". So
		// a plain reopening restores the filters the user last used.
		if (Intent00.getStringExtra("VisitRoute") != null)
			VisitRoute = Intent00.getStringExtra("VisitRoute");
		else if (FlieSever.GetVisitRoute_5500(this) != null)
			VisitRoute = FlieSever.GetVisitRoute_5500(this);
		if (Intent00.getStringExtra("Area") != null)
			Area = Intent00.getStringExtra("Area");
		else if (FlieSever.GetArea_5500(this) != null)
			Area = FlieSever.GetArea_5500(this);

		// 选择父界面参数提取不同的方式处理
		manage_03_55_00_type_buy_main.setLayoutParams(reparams);
		// All three tabs are reset to full size here. A branch below may then swap one tab to
		// zeroparams, so the layout only changes for the tab that branch hides.
		manage_03_55_00_type_sale_main.setLayoutParams(reparams);
		manage_03_55_00_type_both_main.setLayoutParams(reparams);
		// 按调用模块隐藏不需要的分类
		if (CallModule.equals("销售单")) {
			Category = "销售";
			manage_03_55_00_Title.setText("选择客户");
			manage_03_55_00_type_buy.setVisibility(Button.INVISIBLE);
			manage_03_55_00_type_buy_selected.setVisibility(Button.INVISIBLE);
			manage_03_55_00_type_buy_main.setLayoutParams(zeroparams);
		} else if (CallModule.equals("采购单")) {
			Category = "采购";
			manage_03_55_00_Title.setText("选择客户");
			manage_03_55_00_type_sale.setVisibility(Button.INVISIBLE);
			manage_03_55_00_type_sale_selected.setVisibility(Button.INVISIBLE);
			manage_03_55_00_type_sale_main.setLayoutParams(zeroparams);
		} else if (CallModule.equals("陈列协议")) {
			Category = "销售";
			manage_03_55_00_Title.setText("选择客户");
			manage_03_55_00_type_buy.setVisibility(Button.INVISIBLE);
			manage_03_55_00_type_buy_selected.setVisibility(Button.INVISIBLE);
			manage_03_55_00_type_buy_main.setLayoutParams(zeroparams);
		} else if (CallModule.equals("退货单")) {
			Category = "销售";
			manage_03_55_00_Title.setText("选择客户");
			manage_03_55_00_type_buy.setVisibility(Button.INVISIBLE);
			manage_03_55_00_type_buy_selected.setVisibility(Button.INVISIBLE);
			manage_03_55_00_type_buy_main.setLayoutParams(zeroparams);
		} else if (CallModule.equals("销售策略")) {
			Category = "销售";
			manage_03_55_00_Title.setText("选择客户");
		} else if (CallModule.equals("促销通知")) {
			Category = "销售";
			manage_03_55_00_Title.setText("促销短信通知");
			Get_main_60_list();
		}
		// 设置权限
		if (permission[30] == 1)
			manage_03_55_00_add.setVisibility(Button.VISIBLE);
		else
			manage_03_55_00_add.setVisibility(Button.INVISIBLE);

		// 分类
		if (Category != null && !Category.equals("nothing")) {
			String[] array00 = Category.split("\\|");
			for (int i0 = 0; i0 < array00.length; i0++) {
				if (array00[i0].equals("采购"))
					manage_03_55_00_type_buy_selected
							.setVisibility(LinearLayout.VISIBLE);
				if (array00[i0].equals("销售"))
					manage_03_55_00_type_sale_selected
							.setVisibility(LinearLayout.VISIBLE);
				if (array00[i0].equals("两者"))
					manage_03_55_00_type_both_selected
							.setVisibility(LinearLayout.VISIBLE);
			}
		}

		/* 执行 */
		Get_main_list();
		GetRouteList();
	}

	// ----------------------------------监听
	@Override
	public void onClick(View v) {
		// Type tabs flip their own checkmark and then call onChoose. Search refetches with the
		// keyword currently in the text box.
		switch (v.getId()) {
		case R.id.manage_03_55_00_Search:
			Get_main_list();
			break;

		case R.id.manage_03_55_00_type_buy:
			if (manage_03_55_00_type_buy_selected.getVisibility() == View.INVISIBLE)
				manage_03_55_00_type_buy_selected
						.setVisibility(LinearLayout.VISIBLE);
			else
				manage_03_55_00_type_buy_selected
						.setVisibility(LinearLayout.INVISIBLE);
			onChoose();
			break;
		case R.id.manage_03_55_00_type_sale:
			if (manage_03_55_00_type_sale_selected.getVisibility() == View.INVISIBLE)
				manage_03_55_00_type_sale_selected
						.setVisibility(LinearLayout.VISIBLE);
			else
				manage_03_55_00_type_sale_selected
						.setVisibility(LinearLayout.INVISIBLE);
			onChoose();
			break;
		case R.id.manage_03_55_00_type_both:
			if (manage_03_55_00_type_both_selected.getVisibility() == View.INVISIBLE)
				manage_03_55_00_type_both_selected
						.setVisibility(LinearLayout.VISIBLE);
			else
				manage_03_55_00_type_both_selected
						.setVisibility(LinearLayout.INVISIBLE);
			onChoose();
			break;
		// Opens the detail screen without a MaterialId, with request code 19. onActivityResult
		// refetches when that screen returns Change=true.
		case R.id.manage_03_55_00_add:
			Intent Intent00 = new Intent(manage_03_55_00.this,
					manage_03_55_01.class);// 跳转页面
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("TeachingModeId", TeachingModeId);
			startActivityForResult(Intent00, 19);
			break;

		// -------------------底标------------------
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

	// 选择分类监听
	public void onChoose() {
		// 拼接选中的分类
		Category = "";
		// Rebuilds Category from the checkmarks in the fixed order buy, sale, both, joined by "|".
		// For example, sale and both checked gives "销售|两者". With nothing checked the result is "",
		// not "nothing", and that empty value is what is sent.
		if (manage_03_55_00_type_buy_selected.getVisibility() == View.VISIBLE)
			if (Category.equals(""))
				Category = "采购";
			else
				Category = Category + "|采购";
		if (manage_03_55_00_type_sale_selected.getVisibility() == View.VISIBLE)
			if (Category.equals(""))
				Category = "销售";
			else
				Category = Category + "|销售";
		if (manage_03_55_00_type_both_selected.getVisibility() == View.VISIBLE)
			if (Category.equals(""))
				Category = "两者";
			else
				Category = Category + "|两者";
		Get_main_list();
	}

	// 点击事件转到
	public void onClick_toLogon_00(View view) {
		// Finishes the activity, returning to whichever screen started it without setting a
		// result.
		finish();
	}

	// ----------------------------------------------------------------------获取数据
	// 获取列表
	private void Get_main_list() {

		// Only reads the last known fix synchronously. If there is none, this request goes out
		// with the previous coordinates, and the listener fills them in for a later fetch. The
		// boolean result is not used here.
		GetLocation();// 获取该用户当前位置
		// Captured per request. For example, a search gives version 1 and a quick tab tap gives
		// version 2. If reply 1 arrives after 2 was issued, both of its callbacks return without
		// touching the list.
		final int Version0 = ++ListVersion;

		// The shared list is emptied and the adapter detached straight away. The spinner stays
		// until a reply arrives, and only the newest reply refills person00.
		person00.clear();// 清空全部数据
		// When permission[33] is 1, an empty UserId is sent in place of UserInfo[0].
		String UserId = UserInfo[0];

		// 完成读写权限
		if (permission[33] == 1)
			UserId = "";

		// The filters are saved before the request, so the next visit restores them even if this
		// request fails.
		FlieSever.SetCategory_5500(manage_03_55_00.this, Category);// 写入列表分类
		FlieSever.SetVisitRoute_5500(manage_03_55_00.this, VisitRoute);// 写入列表路线
		FlieSever.SetArea_5500(manage_03_55_00.this, Area);// 写入列表区域

		manage_03_55_00_03.setAdapter(null);
		manage_03_55_00_03.setVisibility(ListView.INVISIBLE);
		manage_03_55_00_nothing.setVisibility(View.INVISIBLE);
		manage_03_55_00_nothing_Bar.setVisibility(View.VISIBLE);

		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Builds a form-style query string with DataType t01_04_02. Every filter value is sent as
		// its current string, including the "nothing" and "null" defaults.
		parameters.append("DataType=").append("t01_04_02").append("&KeyWord=")
				.append(manage_03_55_00_00.getText().toString())
				.append("&Category=").append(Category).append("&Examine=")
				.append(Examine).append("&VisitRoute=").append(VisitRoute)
				.append("&Area=").append(Area).append("&UserId=")
				.append(UserId).append("&Nearby=").append(Nearby)
				.append("&Longitude=").append(Longitude).append("&Latitude=")
				.append(Latitude).append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				if (Version0 != ListVersion) return;
				String str00 = (String) content;
				// The empty-result panel is shown first. It is replaced by the list only when the
				// reply is not a sentinel and is non-empty, so "无数据" and "请求失败" both end on the
				// empty panel.
				manage_03_55_00_03.setVisibility(ListView.INVISIBLE);
				manage_03_55_00_nothing.setVisibility(View.VISIBLE);
				manage_03_55_00_nothing_Bar.setVisibility(View.INVISIBLE);
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					String[] str01 = str00.split("<huanhang>");// 将数据分割为数组
					// Records are separated by "<huanhang>" and fields by "|". An empty reply
					// skips parsing, so the empty panel stays visible.
					if (str00.length() > 0) {
						for (int i0 = 0; i0 < str01.length; i0++) {
							// Only records with exactly 22 fields are accepted. Shorter or longer
							// ones are dropped without any message.
							String[] str02 = str01[i0].split("\\|");

							// 验证数据
							if (str02.length == 22) {
								for (int i1 = 0; i1 < 22; i1++) {
									// The server's literal "null" becomes "", so the display and
									// the empty-first-field check below see blank text.
									if (str02[i1].equals("null"))
										str02[i1] = "";
								}

								// 添加对象到容器
								if (!str02[0].equals("")) {
									// Records with an empty first field are skipped. Every new row
									// starts unselected, so a refetch clears any SMS selection.
									Machine_03_55_00 person = new Machine_03_55_00(
											str02[0], str02[1], str02[2],
											str02[3], str02[4], str02[5],
											str02[6], str02[7], str02[8],
											str02[9], str02[10], str02[11],
											str02[12], str02[13], str02[14],
											str02[15], str02[16], str02[17],
											str02[18], str02[19], str02[20],
											str02[21], false);

									// In promotional SMS mode only customers whose T01006 passes
									// FlieSever.isPhone are listed, so every selectable row
									// already has a usable number.
									if (CallModule.equals("促销通知")) {
										if (FlieSever.isPhone(person
												.getT01006()))
											person00.add(person);
									} else
										person00.add(person);
								}
							}
						}// 循环获取数据
						// Built even when no record survived validation. In that case the list
						// view is shown with zero rows instead of the empty panel.
						mbaseAdapter = new Myadapter_mainlist(
								manage_03_55_00.this, person00);

						manage_03_55_00_03.setAdapter(mbaseAdapter);
						manage_03_55_00_03.setVisibility(ListView.VISIBLE);
						manage_03_55_00_nothing.setVisibility(View.INVISIBLE);
					}
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// A failed superseded request also stays silent. Only the newest request shows the
				// failure dialog.
				if (Version0 != ListVersion) return;
				manage_03_55_00_nothing.setVisibility(View.VISIBLE);
				manage_03_55_00_nothing_Bar.setVisibility(View.INVISIBLE);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		// Request and result codes are ignored. A refetch happens only when the returned intent
		// carries Change=true, and a null intent, e.g. after back, changes nothing.
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null)
			if (data.getBooleanExtra("Change", false))
				Get_main_list();
	}

	/**
	 * Sends the current template to every selected customer's T01006 number and reports whether
	 * anything was sent. It does nothing if the permission helper returns false. Any exception,
	 * including one from Person_60 or the SMS service, is shown as a toast with its message.
	 */
	@SuppressWarnings("deprecation")
	public void SentSMS() {
		try {
			if (permissionList.GET_SEND_SMS()) {
				String contentMy;
				boolean SentSuccess = false;
				// Each selected row gets its own message, because the customer name part can
				// differ per recipient.
				for (int i0 = 0; i0 < person00.size(); i0++) {
					if (person00.get(i0).isSelect()) {
						String number = person00.get(i0).getT01006();
						String t30003 = "", t30004 = "", t30007 = "", t30008 = "";
						// Template fields holding the string "null" count as absent and contribute
						// nothing to the message.
						if (!Person_60.getT30003().toString().equals("null"))
							t30003 = Person_60.getT30003().toString();
						// When T30004 parses as true, the customer's T01005 value is put in as the
						// second part. The preview shows the placeholder "客户姓名" in that spot.
						if (Boolean.valueOf(Person_60.getT30004().toString())
								&& !person00.get(i0).getT01005()
										.equals("null"))
							t30004 = person00.get(i0).getT01005();
						if (!Person_60.getT30007().toString().equals("null"))
							t30007 = Person_60.getT30007().toString();
						if (!Person_60.getT30008().toString().equals("null"))
							t30008 = Person_60.getT30008().toString();

						// A part gets a trailing newline only when the part after it is non-empty.
						// For example, A, name "Li", empty third part and D give "A\n" + "Li" +
						// "\n" + "D", i.e. "A\nLi\nD". The message is built from Person_60, and
						// the editor box text is not read.
						if (!t30004.equals(""))
							t30003 = t30003 + "\n";
						if (!t30007.equals(""))
							t30004 = t30004 + "\n";
						if (!t30008.equals(""))
							t30007 = t30007 + "\n";

						contentMy = t30003 + t30004 + t30007 + t30008;

						// 拆分长短信后逐条发送
						SmsManager manager = SmsManager.getDefault();
						// divideMessage splits text too long for one SMS into parts, and each part
						// is sent as a separate message with no sent or delivery callbacks.
						ArrayList<String> texts = manager.divideMessage(contentMy);
						for (String text : texts) {
							manager.sendTextMessage(number, null, text,null, null);
						}

						// Set once any selected row has been handed to SmsManager. Nothing here
						// confirms that the carrier delivered it.
						SentSuccess = true;
					}
				}

				if (SentSuccess)
					Toast.makeText(this, "发送成功", Toast.LENGTH_LONG).show();
				else
					Toast.makeText(this, "未发送", Toast.LENGTH_LONG).show();
				// The editor box closes only on the permission-granted path. Selections are kept,
				// so the same customers can be messaged again.
				manage_03_55_00_SentSMSCon.setVisibility(LinearLayout.INVISIBLE);// 关闭小窗口
			}
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	// ------------------------------获取短信模板 短信通知专用
	private void Get_main_60_list() {
		// Clears the template list before the request, so this list holds only the latest reply.
		// Each successful reply appends one more column of template names.
		Person_60_List.clear();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t30_04_02").append("&KeyWord=")
				.append("").append("&Examine=").append("").append("&CompanyId=")
				.append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					String[] str01 = str00.split("<huanhang>");// 将数据分割为数组
					// split never returns an empty array, so this check always passes. An empty
					// reply yields one blank record, which fails the 11-field test and leaves an
					// empty column.
					if (str01.length > 0) {
						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02 = str01[i0].split("\\|");

							// 验证数据
							if (str02.length == 11) {
								// 添加对象到容器
								Machine_03_60 person = new Machine_03_60(
										str02[0], str02[1], str02[2], str02[3],
										str02[4], str02[5], str02[6], str02[7],
										str02[8], str02[9], str02[10]);
								// Only records with exactly 11 fields become templates. Their
								// order is kept, so a tapped label's index maps back to its
								// template.
								Person_60_List.add(person);
							}
						}// 循环获取数据
						// The template column is built once, after every record has been parsed,
						// rather than row by row.
						CreateControlModelShow(Person_60_List);
					}
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 生成短信模板
	public void CreateControlModelShow(final List<Machine_03_60> Person_60_List) {
		// Builds one vertical column with a TextView per template showing its T30001. The column
		// is added to the template list panel.
		LinearLayout ly = new LinearLayout(manage_03_55_00.this);
		LinearLayout.LayoutParams Paramsly = new LinearLayout.LayoutParams(0, 0);
		Paramsly.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		Paramsly.height = LinearLayout.LayoutParams.MATCH_PARENT;
		Paramsly.rightMargin = 10;
		ly.setTag("容器");
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(Paramsly);
		ly.setBackgroundColor(Color.rgb(250, 250, 250));

		// i0 and j0 always advance together, so the captured index equals the template's position
		// in the list.
		for (int i0 = 0, j0 = 0; i0 < Person_60_List.size(); i0++, j0++) {
			TextView ly_00 = new TextView(manage_03_55_00.this);
			LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(
					0, 0);
			paramsly_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			paramsly_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			paramsly_00.bottomMargin = 10;
			ly_00.setText(Person_60_List.get(i0).getT30001());
			ly_00.setTag("短信名称");
			ly_00.setTextColor(Color.rgb(66, 162, 186));
			ly_00.setBackgroundColor(Color.rgb(234, 247, 253));
			ly_00.setTextSize(12);
			ly_00.setLayoutParams(paramsly_00);
			ly.addView(ly_00);

			// A final copy of the index is needed for the anonymous listener to capture it.
			final int I_J0 = j0;
			ly_00.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Picking a template stores it in Person_60 for SentSMS. The editor box then
					// opens and the template list closes.
					Person_60 = Person_60_List.get(I_J0);// 获取短信模板
					manage_03_55_00_SentSMSCon.setVisibility(LinearLayout.VISIBLE);// 打开小窗口
					manage_03_55_00_SentSMSList
							.setVisibility(LinearLayout.INVISIBLE);// 关闭选择短信内容

					String t30003 = "", t30004 = "", t30007 = "", t30008 = "", contentMy = "";
					if (!Person_60.getT30003().toString().equals("null"))
						t30003 = Person_60.getT30003().toString();
					// A fixed label stands in for the name, because the real T01005 value is
					// filled in per customer only when SentSMS runs.
					if (Boolean.valueOf(Person_60.getT30004().toString()))
						t30004 = "客户姓名";
					if (!Person_60.getT30007().toString().equals("null"))
						t30007 = Person_60.getT30007().toString();
					if (!Person_60.getT30008().toString().equals("null"))
						t30008 = Person_60.getT30008().toString();

					// Same joining rule as in SentSMS, so the preview's line breaks match what is
					// sent.
					if (!t30004.equals(""))
						t30003 = t30003 + "\n";
					if (!t30007.equals(""))
						t30004 = t30004 + "\n";
					if (!t30008.equals(""))
						t30007 = t30007 + "\n";

					contentMy = t30003 + t30004 + t30007 + t30008;

					manage_03_55_00_SentSMSCon_Content.setText(contentMy);
				}
			});

		}
		manage_03_55_00_SentSMSList_Content.addView(ly);
	}

	// -------------------------获取定位地址
	public boolean GetLocation() {
		// 获取地理位置管理器
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Only enabled providers are considered, and GPS wins over network when both are on. With
		// neither, the method returns false and leaves Latitude and Longitude unchanged.
		List<String> providers = locationManager.getProviders(true);
		if (providers.contains(LocationManager.GPS_PROVIDER))
			// 如果是Gps
			locationProvider = LocationManager.GPS_PROVIDER;
		else if (providers.contains(LocationManager.NETWORK_PROVIDER))
			// 如果是Network
			locationProvider = LocationManager.NETWORK_PROVIDER;
		else
			// 没有可用的位置提供器
			return false;

		// 获取Location
		Nowlocation = locationManager.getLastKnownLocation(locationProvider);
		// With a cached fix, the coordinates are set and true is returned. Otherwise the listener
		// is registered for updates every 3000 ms or 1 m, and false is returned while the current
		// request uses the old coordinates.
		if (Nowlocation != null) {
			// 不为空,显示地理位置经纬度
			Latitude = Nowlocation.getLatitude() + "";
			Longitude = Nowlocation.getLongitude() + "";
			return true;
		} else {
			// 监视地理位置变化
			locationManager.requestLocationUpdates(locationProvider, 3000, 1,
					locationListener);
			return false;
		}
	}

	// 位置监视器
	LocationListener locationListener = new LocationListener() {

		// 地理坐标发生改变时触发
		@Override
		public void onLocationChanged(Location location) {
			// 获取Location
			Nowlocation = locationManager.getLastKnownLocation(locationProvider);
			// Re-reads the provider's last known fix rather than using the passed location. It
			// unregisters itself after the first non-null result, so updates stop once coordinates
			// are known.
			if (Nowlocation != null) {
				// 不为空,显示地理位置经纬度
				Latitude = Nowlocation.getLatitude() + "";
				Longitude = Nowlocation.getLongitude() + "";

				// 移除监听器
				locationManager.removeUpdates(locationListener);
			}
		}

		// provider的在可用、暂时不可用和无服务三个状态直接切换时触发此函数
		@Override
		public void onStatusChanged(String provider, int status, Bundle arg2) {
		}

		// provider被enable时触发此函数，比如GPS被打开
		@Override
		public void onProviderEnabled(String arg0) {

		}

		// provider被disable时触发此函数，比如GPS被关闭
		@Override
		public void onProviderDisabled(String arg0) {

		}
	};

	// ---------------------------取消定位
	@Override
	protected void onDestroy() {
		// locationManager stays null if GetLocation never ran, so the null check avoids calling
		// removeUpdates on nothing.
		super.onDestroy();
		if (locationManager != null)
			// 移除监听器
			locationManager.removeUpdates(locationListener);
	}

	// ----------------------------权限
	PermissionList permissionList;

	// ----------------------------------------------------------------------筛选项
	// ---------------------------------------拜访路线
	// 获取列表
	private void GetRouteList() {
		// When permission[156] is 1, route options are requested with an empty UserId instead of
		// UserInfo[0].
		String UserId = UserInfo[0];

		// 完成读写权限
		if (permission[156] == 1)
			UserId = "";
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t01_04_06").append("&KeyWord=")
				.append("").append("&Examine=").append("true")
				.append("&UserId=").append(UserId).append("&CompanyId=")
				.append(UserInfo[4]);
		// On success, adds the "拜访路线" heading, rows of route cells and a final "未设置" row, then
		// starts GetAreaList. Chaining it here keeps the area section below the route section. A
		// failed route request means the area section is never built.
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;

				TextView Title = new TextView(manage_03_55_00.this);
				LinearLayout.LayoutParams Title_params;
				Title_params = new LinearLayout.LayoutParams(0, 0);
				Title_params.width = FlieSever.dip2px(
						manage_03_55_00.this, 70);
				Title_params.height = FlieSever.dip2px(
						manage_03_55_00.this, 30);
				Title.setGravity(Gravity.CENTER);
				Title_params.topMargin = FlieSever.dip2px(
						manage_03_55_00.this, 10);
				Title_params.leftMargin = FlieSever.dip2px(
						manage_03_55_00.this, 10);
				Title.setLayoutParams(Title_params);
				Title.setTextColor(Color.rgb(89, 89, 89));
				Title.setTextSize(12);
				Title.setText("拜访路线");
				manage_03_55_00_ScreenMain.addView(Title);

				String[] str01;
				List<String[]> array00 = new ArrayList<String[]>();
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					str01 = str00.split("<huanhang>");// 将数据分割为数组

					if (str00.length() > 0) {

						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02 = str01[i0].split("\\|");
							array00.add(str02);
							// Records are grouped into rows of up to four cells. For example, six
							// routes give a row of 4 and a row of 2. The list is cleared after
							// each row is built, because CreateRouteParent has already read it.
							if (array00.size() == 4 || i0 == str01.length - 1) {
								manage_03_55_00_ScreenMain
										.addView(CreateRouteParent(array00));
								array00.clear();
							}
						}// 循环获取数据
					}
				}
				// The "未设置" option is always appended, even on a sentinel or empty reply. Its
				// label is the value put into VisitRoute when it is selected.
				array00 = new ArrayList<String[]>();
				array00.add(new String[] { "null", "未设置" });
				manage_03_55_00_ScreenMain.addView(CreateRouteParent(array00));

				GetAreaList();
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 创建路线父Lin
	public LinearLayout CreateRouteParent(final List<String[]> Title) {
		// One 50dp horizontal white row, with one cell per record labelled by the record's second
		// field.
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 50);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));

		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateRouteSonText(Parently, Title.get(i0)[1]));
		}

		return Parently;
	}

	// 创建路线子FR
	public FrameLayout CreateRouteSonText(final LinearLayout Parently,
			final String Title) {
		// Each cell stacks a hidden highlight layout under the label. The highlight's visibility
		// is the selection state, and its tag {"selectRoute", Title} lets the click handler find
		// it and read the route name.
		FrameLayout fy = new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this, 70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.topMargin = FlieSever.dip2px(this, 10);
		paramsfy.leftMargin = FlieSever.dip2px(this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));

		final LinearLayout ly = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this, 70);
		paramsly.height = FlieSever.dip2px(this, 30);
		ly.setTag(new String[] { "selectRoute", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);

		// Starts the cell selected when its label appears in the pipe-joined VisitRoute. For
		// example, "A|未设置" highlights A and 未设置. The flag stops after the first match.
		String[] array = VisitRoute.split("\\|");
		boolean VisitRouteb = false;
		for (int i0 = 0; i0 < array.length; i0++) {
			if (!VisitRouteb)
				if (Title.toString().equals(array[i0])) {
					ly.setVisibility(View.VISIBLE);
					VisitRouteb = true;
				}
		}

		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00.width = FlieSever.dip2px(this, 70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);

		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0,
				0);
		tv_params.width = FlieSever.dip2px(this, 70);
		tv_params.height = FlieSever.dip2px(this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(12);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);

		// Toggles this cell, then rebuilds VisitRoute by walking every row, cell and child in
		// ScreenMain. Only visible highlights tagged "selectRoute" are joined with "|" in layout
		// order. Headings, untagged inner layouts and area cells are skipped. With none selected,
		// VisitRoute becomes "".
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ly.getVisibility() == View.INVISIBLE)
					ly.setVisibility(View.VISIBLE);
				else
					ly.setVisibility(View.INVISIBLE);

				// 选中监听
				VisitRoute = "";
				for (int i3 = 0; i3 < manage_03_55_00_ScreenMain.getChildCount(); i3++) {

					if (manage_03_55_00_ScreenMain.getChildAt(i3) instanceof LinearLayout) {
						LinearLayout Parently = (LinearLayout) manage_03_55_00_ScreenMain
								.getChildAt(i3);
						for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
							if (Parently.getChildAt(i0) instanceof FrameLayout) {
								FrameLayout my_fy = (FrameLayout) Parently
										.getChildAt(i0);

								for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
									if (my_fy.getChildAt(i1) instanceof LinearLayout) {

										LinearLayout my_ly = (LinearLayout) my_fy
												.getChildAt(i1);
										if (my_ly.getTag() != null) {
											if (((String[]) my_ly.getTag())[0]
													.equals("selectRoute")
													&& my_ly.getVisibility() == View.VISIBLE)
												if (VisitRoute.toString()
														.equals(""))
													VisitRoute = ((String[]) my_ly
															.getTag())[1];
												else
													VisitRoute = VisitRoute
															+ "|"
															+ ((String[]) my_ly
																	.getTag())[1];
										}
									}
								}

							}
						}
					}
				}
				// Every tap refetches at once, and ListVersion discards the replies of earlier
				// taps.
				Get_main_list();

			}
		});
		return fy;
	}

	// ---------------------------------------所属片区
	// 获取列表
	private void GetAreaList() {
		// When permission[189] is 1, area options are requested with an empty UserId instead of
		// UserInfo[0].
		String UserId = UserInfo[0];

		// 完成读写权限
		if (permission[189] == 1)
			UserId = "";

		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t01_04_07").append("&KeyWord=")
				.append("").append("&Examine=").append("true")
				.append("&UserId=").append(UserId).append("&CompanyId=")
				.append(UserInfo[4]);
		// Mirrors the route section: the "所属片区" heading, rows of four area cells, then a trailing
		// "未设置" row. Nothing is chained after it.
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;

				TextView Title = new TextView(manage_03_55_00.this);
				LinearLayout.LayoutParams Title_params;
				Title_params = new LinearLayout.LayoutParams(0, 0);
				Title_params.width = FlieSever.dip2px(
						manage_03_55_00.this, 70);
				Title_params.height = FlieSever.dip2px(
						manage_03_55_00.this, 30);
				Title.setGravity(Gravity.CENTER);
				Title_params.topMargin = FlieSever.dip2px(
						manage_03_55_00.this, 10);
				Title_params.leftMargin = FlieSever.dip2px(
						manage_03_55_00.this, 10);
				Title.setLayoutParams(Title_params);
				Title.setTextColor(Color.rgb(89, 89, 89));
				Title.setTextSize(12);
				Title.setText("所属片区");
				manage_03_55_00_ScreenMain.addView(Title);

				String[] str01;
				List<String[]> array00 = new ArrayList<String[]>();
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					str01 = str00.split("<huanhang>");// 将数据分割为数组

					if (str00.length() > 0) {

						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02 = str01[i0].split("\\|");
							array00.add(str02);
							// Same grouping rule as the route rows: up to four cells per row, with
							// the last row holding the remainder.
							if (array00.size() == 4 || i0 == str01.length - 1) {
								manage_03_55_00_ScreenMain
										.addView(CreateAreaParent(array00));
								array00.clear();
							}
						}// 循环获取数据
					}
				}
				array00 = new ArrayList<String[]>();
				array00.add(new String[] { "null", "未设置" });
				manage_03_55_00_ScreenMain.addView(CreateAreaParent(array00));
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 创建片区父Lin
	public LinearLayout CreateAreaParent(List<String[]> Title) {
		// Same row layout as CreateRouteParent. Each cell is labelled by the record's second
		// field.
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 50);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));

		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateAreaSonText(Parently, Title.get(i0)[1]));
		}

		return Parently;
	}

	// 创建片区子FR
	public FrameLayout CreateAreaSonText(final LinearLayout Parently,
			final String Title) {
		// Same cell structure as the route cells, but the highlight tag starts with "selectArea".
		// The shared rebuild loops tell the two kinds apart by that tag.
		FrameLayout fy = new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this, 70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.topMargin = FlieSever.dip2px(this, 10);
		paramsfy.leftMargin = FlieSever.dip2px(this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));

		final LinearLayout ly = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this, 70);
		paramsly.height = FlieSever.dip2px(this, 30);
		ly.setTag(new String[] { "selectArea", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);

		// Starts the cell selected when its label is one of the "|"-separated names in Area. An
		// empty Area matches only a label that is itself empty.
		String[] array = Area.split("\\|");
		boolean Areab = false;
		for (int i0 = 0; i0 < array.length; i0++) {
			if (!Areab)
				if (Title.toString().equals(array[i0])) {
					ly.setVisibility(View.VISIBLE);
					Areab = true;
				}
		}

		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00.width = FlieSever.dip2px(this, 70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);

		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0,
				0);
		tv_params.width = FlieSever.dip2px(this, 70);
		tv_params.height = FlieSever.dip2px(this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(12);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);

		// Toggles this cell, then rebuilds Area from every visible "selectArea" highlight in
		// ScreenMain, joined by "|" in layout order. Route cells are ignored by their tag. With
		// none selected, Area becomes "".
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ly.getVisibility() == View.INVISIBLE)
					ly.setVisibility(View.VISIBLE);
				else
					ly.setVisibility(View.INVISIBLE);

				// 选中监听
				Area = "";
				for (int i3 = 0; i3 < manage_03_55_00_ScreenMain.getChildCount(); i3++) {

					if (manage_03_55_00_ScreenMain.getChildAt(i3) instanceof LinearLayout) {
						LinearLayout Parently = (LinearLayout) manage_03_55_00_ScreenMain
								.getChildAt(i3);
						for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
							if (Parently.getChildAt(i0) instanceof FrameLayout) {
								FrameLayout my_fy = (FrameLayout) Parently
										.getChildAt(i0);

								for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
									if (my_fy.getChildAt(i1) instanceof LinearLayout) {

										LinearLayout my_ly = (LinearLayout) my_fy
												.getChildAt(i1);
										if (my_ly.getTag() != null) {
											if (((String[]) my_ly.getTag())[0]
													.equals("selectArea")
													&& my_ly.getVisibility() == View.VISIBLE)
												if (Area.toString().equals(""))
													Area = ((String[]) my_ly
															.getTag())[1];
												else
													Area = Area
															+ "|"
															+ ((String[]) my_ly
																	.getTag())[1];
										}
									}
								}

							}
						}
					}
				}
				// Refetches with the new Area. VisitRoute and Category keep their current values.
				Get_main_list();

			}
		});
		return fy;
	}

	// ----------------------------------------------------------------------教学模式
	public void Steps_manage() {
		// Routes the Next button to the script for the current teaching id. Ids not listed here
		// make the button do nothing.
		if (TeachingModeId == Machine_Teach_ID.SalesOrder
				|| TeachingModeId == Machine_Teach_ID.ReturnWarehouseCustomer
				|| TeachingModeId == Machine_Teach_ID.DisplayDeal)
			Steps_01();
		else if (TeachingModeId == Machine_Teach_ID.AddCustomer)
			Steps_02();
		else if (TeachingModeId == Machine_Teach_ID.InWarehouse)
			Steps_03();
	}

	// ---------------------------------销售单|退货单|陈列协议
	public void Steps_01() {
		// Step 0 points the hand at the first visible row when the list has data. Its handler
		// resets Steps to 0, so the script waits on the row tap. With no rows, it shows a message
		// and sets Steps to 1, so the next tap finishes the activity.
		try {
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					// mbaseAdapter is null until the first successful fetch, so pressing Next
					// before that takes the no-customer branch.
					if (mbaseAdapter != null && mbaseAdapter.getCount() != 0) {
						teachingmode_msg.setText("选择客户");
						machine_teach.setViewAnimation(
								manage_03_55_00_03.getChildAt(0),
								1, true, 0, 0, false,
								new Machine_Teach_Handler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing = false;
										Steps = 0;
									}
								});
					} else {
						teachingmode_msg.setText("没有可用客户,请修改后再试");
						Stepsing = false;
						Steps = 1;
						machine_teach.setViewAnimation(
								manage_03_55_00_03, 1,
								false, 0, 0, false,
								new Machine_Teach_Handler() {
								});
					}
					break;
				case 1:
					finish();
					break;
				}
			}
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}

	// ---------------------------------新增客户
	public void Steps_02() {
		try {
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {

				case 0:
					// Only step 0 exists. The handler frees Stepsing but never advances Steps, so
					// each Next tap points at the add button again.
					teachingmode_msg.setText("点击新建按钮");
					machine_teach.setViewAnimation(manage_03_55_00_add,
							1, true, 0, 0, true,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
								}
							});
					break;
				}

			}
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}

	/**
	 * Same flow as Steps_01: point at the first row when data exists, otherwise set Steps to 1 so
	 * the next tap finishes the activity.
	 */
	public void Steps_03() {
		try {
			if (!Stepsing) {
				Stepsing = true;

				switch (Steps) {
				case 0:
					if (mbaseAdapter != null && mbaseAdapter.getCount() != 0) {
						teachingmode_msg.setText("选择客户");
						machine_teach.setViewAnimation(
								manage_03_55_00_03.getChildAt(0),
								1, true, 0, 0, false,
								new Machine_Teach_Handler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing = false;
										Steps = 0;
									}
								});
					} else {
						teachingmode_msg.setText("没有可用客户,请修改后再试");
						Stepsing = false;
						Steps = 1;
						machine_teach.setViewAnimation(
								manage_03_55_00_03, 1,
								false, 0, 0, false,
								new Machine_Teach_Handler() {
								});
					}
					break;

				case 1:
					finish();
					break;
				}
			}
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}

	// ----------------------------------------------------------------------Myadapter_mainlist
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {

		private LayoutInflater inflater;

		/**
		 * The list argument is not kept. Every method reads the person00 field, so the count
		 * follows whatever that field holds when the list view asks.
		 */
		public Myadapter_mainlist(Context context,
				List<Machine_03_55_00> fdad_mainlist) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return person00.size();
		}

		@Override
		public Object getItem(int position) {
			return person00.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id, so ids change when the list is refilled.
			return position;
		}

		@Override
		public View getView(final int position, View View00, ViewGroup parent) {
			// Inflated row views are reused through a ViewHolder kept in the view's tag. Every
			// field is reset below, so no recycled row keeps another customer's text.
			ViewHolder holder = null;
			final Machine_03_55_00 person02 = person00.get(position);
			if (View00 == null) {
				holder = new ViewHolder();
				View00 = inflater
						.inflate(R.layout.manage_03_55_00_mode, parent, false);
				holder.mode_03_55_00_01 = (TextView) View00
						.findViewById(R.id.mode_03_55_00_01);
				holder.mode_03_55_00_13 = (TextView) View00
						.findViewById(R.id.mode_03_55_00_13);
				holder.mode_03_55_00_03 = (TextView) View00
						.findViewById(R.id.mode_03_55_00_03);
				holder.mode_03_55_00_04 = (TextView) View00
						.findViewById(R.id.mode_03_55_00_04);
				holder.mode_03_55_00_05 = (TextView) View00
						.findViewById(R.id.mode_03_55_00_05);
				holder.mode_03_55_00_06 = (TextView) View00
						.findViewById(R.id.mode_03_55_00_06);
				holder.mode_03_55_00_07 = (TextView) View00
						.findViewById(R.id.mode_03_55_00_07);
				holder.mode_03_55_00_09 = (TextView) View00
						.findViewById(R.id.mode_03_55_00_09);
				holder.mode_03_55_00_19 = (TextView) View00
						.findViewById(R.id.mode_03_55_00_19);
				holder.mode_03_55_00_No = (TextView) View00
						.findViewById(R.id.mode_03_55_00_No);
				View00.setTag(holder);
			} else {
				holder = (ViewHolder) View00.getTag();
			}

			holder.mode_03_55_00_01.setText(person02.getT01001().toString());
			holder.mode_03_55_00_13.setText(person02.getT21001().toString());
			holder.mode_03_55_00_03.setText(person02.getT01003().toString());
			holder.mode_03_55_00_04.setText(person02.getT01004().toString());
			holder.mode_03_55_00_05.setText(person02.getT01005().toString());
			holder.mode_03_55_00_06.setText(person02.getT01006().toString());
			holder.mode_03_55_00_07.setText(person02.getT01007().toString());
			holder.mode_03_55_00_09.setText(person02.getT01009().toString());
			// T01009 is parsed as a number: zero or above shows green, negative shows red. For
			// example, "-12.5" is red. A blank value cannot be parsed as a double.
			if (Double.parseDouble(person02.getT01009().toString()) >= 0)
				holder.mode_03_55_00_09.setTextColor(Color.rgb(122, 185, 0));
			else
				holder.mode_03_55_00_09.setTextColor(Color.rgb(255, 37, 37));

			// Only the exact text "true" shows as reviewed. Anything else, including the blank
			// that replaced "null", shows as not reviewed.
			if (person02.getT01014().toString().equals("true"))
				holder.mode_03_55_00_19.setText("已审核");
			else
				holder.mode_03_55_00_19.setText("未审核");

			// The highlight is set on every bind in SMS mode. Otherwise a reused view would keep
			// the colour of the row it showed before.
			if (CallModule.equals("促销通知")) {
				if (person02.isSelect())
					holder.mode_03_55_00_01.setBackgroundColor(Color.rgb(122,
							185, 0));
				else
					holder.mode_03_55_00_01.setBackgroundColor(Color.rgb(255,
							255, 255));
			}

			// A 1-based sequence number, e.g. position 0 shows "1".
			holder.mode_03_55_00_No.setText(position + 1 + "");

			final ViewHolder holder1 = holder;
			View00.setOnClickListener(new OnClickListener() {
				// 点击事件
				@Override
				public void onClick(View v) {
					// Nine fields in a fixed order. The caller depends on this order, which starts
					// with the id T01000 and ends with T21001.
					String[] NewRecordArray = {
							person02.getT01000().toString(),
							person02.getT01001().toString(),
							person02.getT01003().toString(),
							person02.getT01005().toString(),
							person02.getT01006().toString(),
							person02.getT01010().toString(),
							person02.getT01011().toString(),
							person02.getT01012().toString(),
							person02.getT21001().toString() };

					// Picker modes return the record with a result code per caller: 7, 35, 8, 327
					// and 38. "陈列协议" uses the key "RecordArray" instead of "NewRecordArray". Each
					// picker mode then finishes, while an empty CallModule opens the detail screen
					// for this customer instead.
					if (CallModule.equals("销售单")) {
						Intent Intent01 = new Intent();
						Intent01.putExtra("NewRecordArray", NewRecordArray);
						setResult(7, Intent01);
						finish();
					} else if (CallModule.equals("退货单")) {
						Intent Intent01 = new Intent();
						Intent01.putExtra("NewRecordArray", NewRecordArray);
						setResult(35, Intent01);
						finish();
					} else if (CallModule.equals("采购单")) {
						Intent Intent01 = new Intent();
						Intent01.putExtra("NewRecordArray", NewRecordArray);
						setResult(8, Intent01);
						finish();

					} else if (CallModule.equals("陈列协议")) {
						Intent Intent01 = new Intent();

						Intent01.putExtra("RecordArray", NewRecordArray);
						setResult(327, Intent01);
						finish();
					} else if (CallModule.equals(""))// 查看客户详情
					{
						Intent Intent00 = new Intent(manage_03_55_00.this,
								manage_03_55_01.class);// 跳转页面
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("MaterialId", person02.getT01000()
								.toString());// 传递客户Id
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						startActivityForResult(Intent00, 19);// 打开活动
					} else if (CallModule.equals("销售策略")) {
						Intent Intent01 = new Intent();

						Intent01.putExtra("NewRecordArray", NewRecordArray);
						setResult(38, Intent01);
						finish();
					} else if (CallModule.equals("促销通知")) {
						// A row can be selected only if its T01006 passes isPhone, otherwise a
						// message is shown and nothing changes. Deselecting is always allowed.
						if (!person02.isSelect()) {
							if (FlieSever.isPhone(person02.getT01006())) {
								person02.setSelect(true);
								holder1.mode_03_55_00_01
										.setBackgroundColor(Color.rgb(122, 185,
												0));
							} else {
								menu.MessageTxt("该客户手机号码有误", "提示");
								return;
							}
						} else {
							person02.setSelect(false);
							holder1.mode_03_55_00_01.setBackgroundColor(Color
									.rgb(255, 255, 255));
						}
						// The SMS button is shown when at least one row is selected and hidden
						// when none is. The full list is rescanned after each toggle.
						boolean SelectMy = false;
						for (int i0 = 0; i0 < person00.size(); i0++) {
							if (person00.get(i0).isSelect())
								SelectMy = true;
						}
						if (SelectMy)
							manage_03_55_00_SentSMSBut
									.setVisibility(View.VISIBLE);
						else
							manage_03_55_00_SentSMSBut
									.setVisibility(View.INVISIBLE);
					}
				}
			});
			return View00;
		}

	}

	/**
	 * Caches the row's text views so reused rows skip findViewById.
	 */
	private class ViewHolder {
		TextView mode_03_55_00_01;
		TextView mode_03_55_00_13;
		TextView mode_03_55_00_03;
		TextView mode_03_55_00_04;
		TextView mode_03_55_00_05;
		TextView mode_03_55_00_06;
		TextView mode_03_55_00_07;
		TextView mode_03_55_00_09;
		TextView mode_03_55_00_19;
		TextView mode_03_55_00_No;
	}

}
