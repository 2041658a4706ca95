/*
 * Shows a searchable, paged list of stock records fetched from the server, with a filter panel of
 * category, brand, vehicle and warehouse chips and a thumbnail on each row. onCreate picks a
 * layout, then initialization binds the views, restores each filter value from intent extras or
 * FlieSever storage, starts the chained requests that build the filter panel and runs the first
 * search. Get_main_list resets the list and loads page 1, and Get_main_listPage appends later
 * pages when the list is scrolled to its end. Every chip tap rebuilds its filter string and starts
 * a new search. These paths share the filter fields, Person, PageNo, Pageboo and ListVersion.
 */
package com.lantaza.dsm.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_21;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.print.MainActivity_bluetooth;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the search button, the scan button and the four bottom menu tabs,
 * which onClick tells apart by view id.
 */
public class manage_03_21_00 extends ActionBarActivity implements OnClickListener {
	/**
	 * Passed with every menu tap as the label of the current tab, next to the label of the target
	 * tab.
	 */
	String thisclass = "管理";
	/**
	 * The launching intent, kept so initialization can read the filter, keyword and caller extras
	 * after onCreate has stored it; the click handlers below declare local variables of the same
	 * name that shadow it.
	 */
	Intent Intent00;
	// 权限系统
	int[] permission;
	/**
	 * Index 0 is sent as UserId when the query is restricted to this user, and index 4 is sent as
	 * CompanyId in every request.
	 */
	String[] UserInfo;// 用户信息
	/**
	 * Index 1 is the server base: every request goes to SystemInfo[1] + "dsmc", and thumbnails are
	 * read from the filedsm/thumbnail/ path under it.
	 */
	String[] SystemInfo;// 系统信息
	/**
	 * Filled only from the AllowCheckId intent extra and stays null when that extra is absent.
	 */
	String[] AllowCheckId;// 特定允许提交审核人员名单
	/**
	 * Stays empty unless the launching intent carries a CallModule extra.
	 */
	String CallModule = "";
	// 控件声明
	LinearLayout manage_03_21_00_Search_main;
	EditText manage_03_21_00_KeyWord;
	TextView manage_03_21_00_Title;
	PermissionList permissionList;
	menu menu;
	TextView manage_03_21_00_Msg;
	LinearLayout manage_03_21_00_Screen;
	// 分类
	String Category = "null";
	/**
	 * Like Category above, each filter holds the literal string "null" when unset and is sent to
	 * the server unchanged. A chip tap rebuilds its filter by joining the selected labels with
	 * "|". Category and Brand become "nothing" when every chip in their group is cleared.
	 */
	String Brand = "null";
	String WareName = "null";
	String CarName = "null";
	/**
	 * Defaults to 仓库 and may be replaced by the stored value; every warehouse or vehicle chip tap
	 * sets it to the empty string before searching.
	 */
	String Central = "仓库";
	String WarehId = "null";
	String WarehPId = "null";
	/**
	 * Taken only from the SourceNo intent extra; Get_main_list does not save it through FlieSever
	 * the way it saves the other filters.
	 */
	String SourceNo="null";
		
	LinearLayout manage_03_21_00_Qrcode;
	LinearLayout manage_03_21_00_nothing;
	ListView manage_03_21_00_ListView;
	ProgressBar manage_03_21_00_nothing_Bar;
	TextView manage_03_21_00_temp_00, manage_03_21_00_temp_01;
	Button manage_03_21_00_Search;
	Button manage_03_21_00_ScreenClose;// 筛选结束
	String SystemMsg = "关键字搜索:以逗号分开多个关键字查询,可查询的内容包括:条形码,产品名称,规格名称,规格代码,产品代码";
	/**
	 * Created by each non-empty page-1 search. Page loads only notify it, and paging can start
	 * only after such a search has raised PageNo, so the adapter exists whenever a page reply
	 * arrives.
	 */
	BaseAdapter mbaseAdapter;// 列表行
	/**
	 * Backing list for the adapter and for the print payload. It is cleared at the start of each
	 * search and extended by every page.
	 */
	List<Machine_03_21> Person = new ArrayList<Machine_03_21>();
	/**
	 * Sent as the Norms parameter of each list and statistics request; nothing in this class
	 * changes it from "null".
	 */
	String Norms = "null";// 规格
	/**
	 * Thumbnails are downloaded only while this equals 1; initialization loads the stored setting
	 * into it.
	 */
	int PreviewBitmapCode = 1;// 是否开启图片显示
	/**
	 * Text size for the screen's own controls, the filter headings and the filter chips, read from
	 * FlieSever in initialization.
	 */
	float Interface_Font_Size = 12;
	/**
	 * Text size for the list row fields; it also drives the row height computed in getView.
	 */
	float Detail_Font_Size = 12;
	// 子页控件/
	LinearLayout manage_03_21_00_WarehPId_main,
			manage_03_21_00_WarehPId_Container, manage_03_21_00_WarehPId_close;
	// 列表分页
	int PageNo = 1;
	/**
	 * True while a page request is in flight, so the burst of onScroll calls at the list end
	 * starts only one request; both callbacks of Get_main_listPage clear it. PageNo above is the
	 * next page to request, and it stays 1 until a first page arrives, which keeps paging off.
	 */
	boolean Pageboo = false;
	/**
	 * Generation counter for searches. Get_main_list increments it and its callbacks compare it
	 * against the value they captured, so replies from a superseded search or page request are
	 * dropped.
	 */
	int ListVersion = 0;
	int PageCount = 10;
	// 打印标签
	LinearLayout manage_03_21_00_PrintTagBoard;
	// 筛选
	FrameLayout manage_03_21_00_ScreenMainScroll;
	LinearLayout manage_03_21_00_ScreenMain;

	// 组件
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
	/**
	 * zeroparams above is a single 0 by 0 layout shared by every row to collapse an empty count
	 * block.
	 */
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);
	String DateType = "StratDate";
	// 滚动条
	boolean Pageimg = true;
	int Steps = 0;
	boolean Stepsing = false;
	// 教学模式声明
	Machine_Teach machine_teach;
	/**
	 * Read from the intent; any value other than Machine_Teach_ID.Normal selects the teaching
	 * layout in onCreate.
	 */
	int TeachingModeId = 0;
	LinearLayout teachingmode_include, teachingmode_Next;
	FrameLayout teachingmode_main;
	TextView teachingmode_msg, teachingmode_hand, teachingmode_Next_Txt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// 获取intent中参数
		// 获取用户信息
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// Built from the intent arrays before any view exists; onClick uses it for tab navigation
		// and the request failure paths use it for message dialogs.
		menu = new menu(this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the normal screen is inflated inside the teaching frame, so the same
		// view ids still resolve through findViewById in initialization.
		if (!(TeachingModeId == Machine_Teach_ID.Normal)) {
			setContentView(R.layout.teachingmode);

			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

			// The teaching frame's Next button advances the steps through Steps_manage.
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			// The include container is emptied before the screen is added, so it holds only this
			// one inflated layout and its ids.
			teachingmode_include.removeAllViews();
			teachingmode_include
					.addView(getLayoutInflater().inflate(
							R.layout.manage_03_21_00, teachingmode_include,
							false));

			// Machine_Teach receives the hand, Next button and message views of the teaching
			// frame.
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			// Normal mode: the screen is used directly, and the management tab icon's background
			// is switched to wms_30_01.
			setContentView(R.layout.manage_03_21_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.wms_30_01));
		}

		// Must run after setContentView, because it looks up every view by id and then starts the
		// network requests.
		initialization();
		// The bottom menu tabs, the search button and the scan button all go to onClick(View).
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		findViewById(R.id.manage_03_21_00_Search).setOnClickListener(this);
		findViewById(R.id.manage_03_21_00_QRcode).setOnClickListener(this);
	}

	/**
	 * Binds the views, applies font sizes, wires the panel, print and scroll listeners, resolves
	 * each filter value and only then starts the filter-panel chain and the first search. The
	 * order matters because both requests read the resolved filter fields and the chips' initial
	 * selection.
	 */
	public void initialization() {
		permissionList = new PermissionList(this);
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(
				manage_03_21_00.this, 2);
		Interface_Font_Size = FlieSever.ReadActivityFontSize(manage_03_21_00.this);
		Detail_Font_Size = FlieSever.ReadFontSize(manage_03_21_00.this);
		manage_03_21_00_Title = (TextView) findViewById(R.id.manage_03_21_00_Title);
		manage_03_21_00_Search_main = (LinearLayout) findViewById(R.id.manage_03_21_00_Search_main);
		manage_03_21_00_Qrcode = (LinearLayout) findViewById(R.id.manage_03_21_00_QRcode);
		manage_03_21_00_KeyWord = (EditText) findViewById(R.id.manage_03_21_00_KeyWord);
		manage_03_21_00_Search = (Button) findViewById(R.id.manage_03_21_00_Search);
		manage_03_21_00_Msg = (TextView) findViewById(R.id.manage_03_21_00_Msg);
		manage_03_21_00_Screen = (LinearLayout) findViewById(R.id.manage_03_21_00_Screen);
		manage_03_21_00_nothing = (LinearLayout) findViewById(R.id.manage_03_21_00_nothing);
		manage_03_21_00_ListView = (ListView) findViewById(R.id.manage_03_21_00_ListView);
		manage_03_21_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_21_00_nothing_Bar);
		manage_03_21_00_WarehPId_main = (LinearLayout) findViewById(R.id.manage_03_21_00_WarehPId_main);
		manage_03_21_00_WarehPId_close = (LinearLayout) findViewById(R.id.manage_03_21_00_WarehPId_close);
		manage_03_21_00_WarehPId_Container = (LinearLayout) findViewById(R.id.manage_03_21_00_WarehPId_Container);
		manage_03_21_00_PrintTagBoard = (LinearLayout) findViewById(R.id.manage_03_21_00_PrintTagBoard);
		// 筛选
		manage_03_21_00_ScreenMainScroll = (FrameLayout) findViewById(R.id.manage_03_21_00_ScreenMainScroll);
		manage_03_21_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_21_00_ScreenMain);
		manage_03_21_00_ScreenClose = (Button) findViewById(R.id.manage_03_21_00_ScreenClose);
		manage_03_21_00_temp_00 = (TextView) findViewById(R.id.manage_03_21_00_temp_00);
		manage_03_21_00_temp_01 = (TextView) findViewById(R.id.manage_03_21_00_temp_01);
		
		// Interface_Font_Size has already been loaded by the FlieSever call above, so the controls
		// get the stored size.
		manage_03_21_00_temp_00.setTextSize(Interface_Font_Size);
		manage_03_21_00_temp_01.setTextSize(Interface_Font_Size);
		manage_03_21_00_KeyWord.setTextSize(Interface_Font_Size);
		manage_03_21_00_Search.setTextSize(Interface_Font_Size);
		manage_03_21_00_Msg.setTextSize(Interface_Font_Size);
		manage_03_21_00_ScreenClose.setTextSize(Interface_Font_Size);
		manage_03_21_00_Screen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap toggles the filter panel.
				if (manage_03_21_00_ScreenMainScroll.getVisibility() == View.INVISIBLE)
					manage_03_21_00_ScreenMainScroll.setVisibility(View.VISIBLE);
				else
					manage_03_21_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
			}
		});
		manage_03_21_00_WarehPId_close
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						manage_03_21_00_WarehPId_main.setVisibility(View.INVISIBLE);
					}
				});
		// Hands the currently loaded rows to the Bluetooth print screen. Person goes into a Bundle
		// under person_03_20, next to the user, system and permission extras, with PrintType set
		// to 打印标签.
		manage_03_21_00_PrintTagBoard
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A local Intent00 that shadows the field of the same name.
						Intent Intent00 = new Intent(manage_03_21_00.this,
								MainActivity_bluetooth.class);
						// 创建Bundle对象
						Bundle bundleObject = new Bundle();
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("PrintType", "打印标签");
						// 在bundleObject里存放对象
						bundleObject.putSerializable("person_03_20",
								(Serializable) Person);
						// Intent放进Bundle
						Intent00.putExtras(bundleObject);
						startActivity(Intent00);
					}
				});
		// 筛选
		manage_03_21_00_ScreenClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_21_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
			}
		});

		// Triggers paging. When the last item is fully visible, its bottom edge equals the list
		// height. A page is then requested only if a first page has loaded (PageNo is not 1) and
		// no page request is pending.
		manage_03_21_00_ListView
				.setOnScrollListener(new OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView arg0,
							int scrollState) {
						// Pageimg is true only while the list is idle; touch scrolling and
						// flinging both clear it.
						switch (scrollState) {
						case OnScrollListener.SCROLL_STATE_IDLE:
							Pageimg = true;
							break;
						case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
							Pageimg = false;
							break;
						case OnScrollListener.SCROLL_STATE_FLING:
							Pageimg = false;
							break;
						}
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {

						if (firstVisibleItem == 0) {
							View first_view = manage_03_21_00_ListView
									.getChildAt(0);
							if (first_view != null) {
								first_view.getTop();
							}
						}

						// Every item is on screen when first plus visible equals total, e.g. 3 + 7
						// == 10 with ten rows loaded. This also holds for an empty list (0 + 0 ==
						// 0), but then getChildAt(-1) returns null and nothing happens.
						if (firstVisibleItem + visibleItemCount == totalItemCount) {
							View last_view = manage_03_21_00_ListView
									.getChildAt(manage_03_21_00_ListView
											.getChildCount() - 1);
							// The last row's bottom must meet the list's bottom, so a partly
							// visible last row does not trigger a load.
							if (last_view != null
									&& last_view.getBottom() == manage_03_21_00_ListView
											.getHeight()) {
								// Pageboo is set before the request starts, which blocks the many
								// onScroll calls that follow until a callback clears it.
								if (!(PageNo == 1) && Pageboo == false) {
									Pageboo = true;
									Get_main_listPage(PageNo);
								}
							}
						}
					}
				});
		// 组件
		reparams.gravity = Gravity.CENTER;
		// reparams becomes 70 by 40 dp, centred.
		reparams.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		reparams.height = FlieSever.dip2px(manage_03_21_00.this, 40);
		// Each filter takes the intent extra if present, otherwise the value last saved through
		// FlieSever, otherwise it keeps its "null" default. For example, with no Brand extra and a
		// stored Brand of A|B, Brand becomes A|B and chips A and B start selected.
		if (!(Intent00.getStringExtra("CallModule") == null))
			CallModule = Intent00.getStringExtra("CallModule");
		if (!(Intent00.getStringExtra("Category") == null))
			Category = Intent00.getStringExtra("Category");
		else if (!(FlieSever.GetCategory(manage_03_21_00.this) == null))
			Category = FlieSever.GetCategory(manage_03_21_00.this);
		if (!(Intent00.getStringExtra("Brand") == null))
			Brand = Intent00.getStringExtra("Brand");
		else if (!(FlieSever.GetBrand(manage_03_21_00.this) == null))
			Brand = FlieSever.GetBrand(manage_03_21_00.this);
		if (!(Intent00.getStringExtra("WareName") == null))
			WareName = Intent00.getStringExtra("WareName");
		else if (!(FlieSever.GetWareName(manage_03_21_00.this) == null))
			WareName = FlieSever.GetWareName(manage_03_21_00.this);
		if (!(Intent00.getStringExtra("CarName") == null))
			CarName = Intent00.getStringExtra("CarName");
		else if (!(FlieSever.GetCarName(manage_03_21_00.this) == null))
			CarName = FlieSever.GetCarName(manage_03_21_00.this);
		if (!(Intent00.getStringExtra("WarehId") == null))
			WarehId = Intent00.getStringExtra("WarehId");
		else if (!(FlieSever.GetWarehId(manage_03_21_00.this) == null))
			WarehId = FlieSever.GetWarehId(manage_03_21_00.this);

		if (!(Intent00.getStringExtra("WarehPId") == null))
			WarehPId = Intent00.getStringExtra("WarehPId");
		else if (!(FlieSever.GetWarehPId(manage_03_21_00.this) == null))
			WarehPId = FlieSever.GetWarehPId(manage_03_21_00.this);
		// Central has no intent extra, so only the stored value can replace the 仓库 default.
		if (!(FlieSever.GetCentral(manage_03_21_00.this) == null))
			Central = FlieSever.GetCentral(manage_03_21_00.this);
		// A KeyWord extra fills the search box first, so the first search below already uses it.
		if (!(Intent00.getStringExtra("KeyWord") == null))
			manage_03_21_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));
		if (!(Intent00.getStringArrayExtra("AllowCheckId") == null))
			AllowCheckId = Intent00.getStringArrayExtra("AllowCheckId");
		if (!(Intent00.getStringExtra("SourceNo") == null))
			SourceNo= Intent00.getStringExtra("SourceNo");
		// Two independent request paths start here: the filter-panel chain (category, then brand,
		// then vehicle, then warehouse) and page 1 of the results. They may complete in either
		// order.
		GetCategoryList();
		Get_main_list();
	}

	@Override
	public void onClick(View v) {
		// Each menu tab passes its target label and this screen's label to menu.onClick_toALL;
		// search reruns page 1 and the scan button opens the scanner.
		switch (v.getId()) {
		case R.id.manage_03_21_00_Search:
			Get_main_list();
			break;
		case R.id.manage_03_21_00_QRcode:
			Qrcode();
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

	// 返回上一页面
	public void onClick_toLogon_00(View view) {
		finish();
	}

	/**
	 * Starts a fresh search. It saves the current filters through FlieSever so the next launch
	 * restores them, resets paging and the list, requests the statistics line and then page 1. The
	 * captured Version0 lets the callbacks ignore replies once a newer search has started.
	 */
	private void Get_main_list() {

		FlieSever.SetCategory(manage_03_21_00.this, Category);
		FlieSever.SetBrand(manage_03_21_00.this, Brand);
		FlieSever.SetWareName(manage_03_21_00.this, WareName);
		FlieSever.SetCarName(manage_03_21_00.this, CarName);
		FlieSever.SetWarehId(manage_03_21_00.this, WarehId);
		FlieSever.SetWarehPId(manage_03_21_00.this, WarehPId);
		FlieSever.SetCentral(manage_03_21_00.this, Central);
		String UserIdStr = "";
		// When permission flags 127 and 138 are both 0, the query is limited to this user's id
		// (UserInfo[0]); otherwise UserId is sent empty.
		if (permission[127] == 0
				&& permission[138] == 0) {
			UserIdStr = UserInfo[0];
		}
		manage_03_21_00_PrintTagBoard.setVisibility(View.INVISIBLE);
		// Resetting PageNo to 1 turns scroll paging off until this search's first page succeeds.
		PageNo = 1;
		// Incrementing first and capturing the new value invalidates every in-flight list or page
		// request from earlier searches.
		final int Version0 = ++ListVersion;
		Person.clear();
		// The list stays without an adapter until a non-empty page 1 arrives.
		manage_03_21_00_ListView.setAdapter(null);
		// The spinner shows while loading, and the empty panel and the list are both hidden until
		// a callback decides which one to show.
		manage_03_21_00_nothing_Bar.setVisibility(View.VISIBLE);
		manage_03_21_00_nothing.setVisibility(View.INVISIBLE);
		manage_03_21_00_ListView.setVisibility(View.INVISIBLE);
		// Statistics are requested separately, with the same filters and the same user restriction
		// as the list.
		GetStatistics(WarehId, UserIdStr);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Values are appended as plain text with no encoding. DateStart and DateEnd are always
		// empty, and PageNo is fixed at 1.
		parameters.append("DataType=").append("t04_04_01").append("&KeyWord=")
				.append(manage_03_21_00_KeyWord.getText().toString())
				.append("&Norms=").append(Norms).append("&Category=")
				.append(Category).append("&Brand=").append(Brand)
				.append("&WareName=").append(WareName).append("&CarName=")
				.append(CarName).append("&DateStart=").append("")
				.append("&DateEnd=").append("").append("&Central=")
				.append(Central).append("&WarehId=").append(WarehId)
				.append("&WarehPId=").append(WarehPId).append("&UserId=")
				.append(UserIdStr).append("&PageNo=").append("1")
				.append("&SourceNo=")
				.append(SourceNo).append("&CompanyId=").append(UserInfo[4]);
		// Every request in this class goes to this same endpoint with a different DataType value.
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// Stale reply from a superseded search: it is dropped without touching the views,
				// which the newer search now owns.
				if (Version0 != ListVersion) return;
				String str00 = (String) content;
				manage_03_21_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_21_00_nothing.setVisibility(View.VISIBLE);
				String[] str01;
				// 无数据 (no data) and 请求失败 (request failed) are the special reply texts; either one
				// leaves the empty panel showing.
				if (str00.equals("无数据") || str00.equals("请求失败")) {
				} else {
					// Rows are separated by <huanhang> and fields by |. Each row must have at
					// least 15 fields, or the indexing below throws.
					str01 = str00.split("<huanhang>");
					// An empty reply splits into one empty row, so this length check is what keeps
					// an empty body on the empty panel.
					if (str00.length() > 0) {
						manage_03_21_00_nothing.setVisibility(View.INVISIBLE);
						manage_03_21_00_ListView.setVisibility(View.VISIBLE);
						Machine_03_21 array00;
						String[] str02;
						for (int i0 = 0; i0 < str01.length; i0++) {
							str02 = str01[i0].split("\\|");
							// The literal text null in any of the first 15 fields becomes an empty
							// string before the record is built, e.g. a|null|… gives fields a and
							// "".
							for (int i1 = 0; i1 < 15; i1++) {
								if (str02[i1].equals("null"))
									str02[i1] = "";
							}
							array00 = new Machine_03_21(str02[0], str02[1],
									str02[2], str02[3], str02[4], str02[5],
									str02[6], str02[7], str02[8], str02[9],
									str02[10], str02[11], str02[12], str02[13],
									str02[14]);
							Person.add(array00);
						}
						// A new adapter is created for each search; later pages reuse it through
						// notifyDataSetChanged.
						mbaseAdapter = new MyadapterList(manage_03_21_00.this,
								Person);
						manage_03_21_00_ListView.setAdapter(mbaseAdapter);
						// PageNo becomes 2, which turns scroll paging on.
						PageNo++;
					}
				}
			}

			// On failure of the current search the spinner gives way to the empty panel. Paging
			// stays off because PageNo is still 1.
			public void onFailure(Object content) {
				super.onFailure(content);
				if (Version0 != ListVersion) return;
				manage_03_21_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_21_00_nothing.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Loads page PageNo0 with the same filters as Get_main_list and appends its rows to Person. It
	 * captures ListVersion without incrementing it, so a search started meanwhile makes this reply
	 * stale, while a page request never invalidates a search.
	 */
	private void Get_main_listPage(int PageNo0) {
		final int Version0 = ListVersion;
		String UserIdStr = "";
		if (permission[127] == 0
				&& permission[138] == 0) {
			UserIdStr = UserInfo[0];
		}
		manage_03_21_00_nothing_Bar.setVisibility(View.VISIBLE);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Same parameters as the page-1 request in a different order, with the page number taken
		// from the caller.
		parameters.append("DataType=").append("t04_04_01").append("&KeyWord=")
				.append(manage_03_21_00_KeyWord.getText().toString())
				.append("&Norms=").append(Norms).append("&Category=")
				.append(Category).append("&WarehId=").append(WarehId)
				.append("&WareName=").append(WareName).append("&CarName=")
				.append(CarName).append("&Brand=").append(Brand)
				.append("&WarehPId=").append(WarehPId).append("&Central=")
				.append(Central).append("&DateStart=").append("")
				.append("&DateEnd=").append("").append("&UserId=")
				.append(UserIdStr).append("&PageNo=").append(PageNo0)
				.append("&SourceNo=").append(SourceNo) 
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				// Pageboo is cleared before the version check, so even a stale reply releases the
				// paging lock.
				Pageboo = false;
				if (Version0 != ListVersion) return;
				manage_03_21_00_nothing_Bar.setVisibility(View.INVISIBLE);
				String[] str01;
				// A no-data or failed reply marks the end of the results. PageNo returns to 1,
				// which stops further scroll paging until the next search.
				if (str00.equals("无数据") || str00.equals("请求失败")) {
					PageNo = 1;
				} else {
					str01 = str00.split("<huanhang>");
					if (str00.length() > 0) {
						Machine_03_21 array00;
						String[] str02;
						for (int i0 = 0; i0 < str01.length; i0++) {
							str02 = str01[i0].split("\\|");
							for (int i1 = 0; i1 < 15; i1++) {
								if (str02[i1].equals("null"))
									str02[i1] = "";
							}
							array00 = new Machine_03_21(str02[0], str02[1],
									str02[2], str02[3], str02[4], str02[5],
									str02[6], str02[7], str02[8], str02[9],
									str02[10], str02[11], str02[12], str02[13],
									str02[14]);
							Person.add(array00);
						}
						// The rows were appended to the shared Person list that the adapter reads,
						// so a change notification shows them without replacing the adapter or
						// resetting the scroll position.
						mbaseAdapter.notifyDataSetChanged();
						// After page 2 arrives, PageNo is 3, the page requested at the next scroll
						// to the end.
						PageNo++;
					}
				}
			}

			// On failure only the lock is released. PageNo is unchanged, so the same page is
			// requested again at the next scroll to the end.
			public void onFailure(Object content) {
				super.onFailure(content);
				Pageboo = false;
			}
		});
	}

	/**
	 * 二维码扫码
	 */
	public void Qrcode() {
		// The scanner opens only when PermissionList reports the camera permission; otherwise this
		// method does nothing.
		Boolean permissionb = permissionList.GET_CALL_CAMERA();
		if (permissionb) {
			Intent Intent00 = new Intent(manage_03_21_00.this,
					CaptureActivity.class);
			// 111 is both the Getcode extra and the request code matched in onActivityResult.
			Intent00.putExtra("Getcode", 111);
			startActivityForResult(Intent00, 111);
		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// Without a data intent there is no scan result to read.
		if (data == null) {
			return;
		}
		switch (RequestCode) {
		case 111:
			// Results containing across|, mall.aspx or Sign| are rejected with a message. Any
			// other text becomes the keyword and starts a new search. The result extra must be
			// present, or indexOf throws.
			if (data.getStringExtra("result").indexOf("across|") > -1
					|| data.getStringExtra("result").indexOf("mall.aspx") > -1
					|| data.getStringExtra("result").indexOf("Sign|") > -1) {
				menu.MessageTxt("未找到有效二维码", "提示");
			} else {
				manage_03_21_00_KeyWord.setText(data.getStringExtra("result"));
				Get_main_list();
			}
			break;
		}
	}

	/**
	 * 公式显示 +库存量+库存成本
	 */
	private void GetStatistics(String WarehId, String UserId) {
		// Fetches the totals line (t04_04_02) for the same filters and user restriction as the
		// list, and writes it into manage_03_21_00_Msg followed by the keyword help text
		// SystemMsg.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_04_02").append("&KeyWord=")
				.append(manage_03_21_00_KeyWord.getText().toString())
				.append("&Norms=").append(Norms).append("&Category=")
				.append(Category).append("&WarehId=").append(WarehId)
				.append("&WareName=").append(WareName).append("&CarName=")
				.append(CarName).append("&Brand=").append(Brand)
				.append("&Central=").append(Central).append("&DateStart=")
				.append("").append("&DateEnd=").append("").append("&WarehPId=")
				.append(WarehPId).append("&UserId=").append(UserId)
				.append("&PageNo=").append("1") .append("&SourceNo=")
				.append(SourceNo)
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (str00.equals("无数据") || str00.equals("请求失败")) {
				} else {
					String[] str01;
					str01 = str00.split("\\|");
					// Only a reply of exactly three |-separated numbers is shown; any other shape
					// leaves the message unchanged.
					if (str01.length == 3) {
						// With permission flag 137 set to 1, cost, quantity, expected sales and
						// expected profit are shown, with profit computed as field 2 minus field
						// 0. For example, 100|5|150 gives 150 - 100 = 50.0, formatted by
						// GetSplitDouble like the others. Otherwise only the quantity is shown.
						// Non-numeric fields make parseDouble throw.
						if (permission[137] == 1) {
							manage_03_21_00_Msg
									.setText("当前库存成本 "
											+ FlieSever.GetSplitDouble(str01[0])
											+ " 库存量:"
											+ FlieSever.GetSplitDouble(str01[1])
											+ " 预计销售额:"
											+ FlieSever.GetSplitDouble(str01[2])
											+ " 预计收益:"
											+ FlieSever.GetSplitDouble(""
													+ (Double
															.parseDouble(str01[2]) - Double
															.parseDouble(str01[0])))
											+ " " + SystemMsg);
						} else {
							manage_03_21_00_Msg.setText("当前 库存量:"
									+ FlieSever.GetSplitDouble(str01[1]) + " "
									+ SystemMsg);
						}
					}

				}
			}

			public void onFailure(Object content) {
				super.onFailure(content);
			}
		});
	}

	/****************************************** Category ********************************************/
	// 分类
	private void GetCategoryList() {
		// First link of the filter-panel chain. It fetches categories (t15_04_02), adds a heading
		// and rows of chips to manage_03_21_00_ScreenMain, then calls GetBrandlist. A failure
		// shows a message and ends the chain, so the later groups are not built.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t15_04_02").append("&KeyWord=")
				.append("").append("&Examine=").append("true")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (str00.equals("无数据") || str00.equals("请求失败")) {

				} else {
					String[] str01 = str00.split("<huanhang>");
					if (str00.length() > 0) {
						TextView Title = new TextView(manage_03_21_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(
								0, 0);
						Title_params.width = FlieSever.dip2px(
								manage_03_21_00.this, 70);
						Title_params.height = FlieSever.dip2px(
								manage_03_21_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(
								manage_03_21_00.this, 10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("商品分类");
						manage_03_21_00_ScreenMain.addView(Title);
						List<String[]> array00 = new ArrayList<String[]>();
						String[] str02;
						for (int i0 = 0; i0 < str01.length; i0++) {
							str02 = str01[i0].split("\\|");
							array00.add(str02);
							// Entries are grouped four to a row. A row is flushed when it holds
							// four entries or when the last entry is reached, so 10 entries give
							// rows of 4, 4 and 2.
							if (array00.size() == 4 || i0 == str01.length - 1) {
								manage_03_21_00_ScreenMain
										.addView(CreateCategoryParent(array00));
								// Clearing is safe because CreateCategoryParent has already read
								// every entry to build its chips.
								array00.clear();
							}

						}
					}
				}

				// This call sits outside the if, so the brand group is requested on any successful
				// reply, including 无数据 or an empty body.
				GetBrandlist();

			}

			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 创建分类Parent
	public LinearLayout CreateCategoryParent(List<String[]> Title) {
		// Builds one white horizontal row, 30 dp high, with one chip per entry. Each entry's field
		// 1 is the chip label, so every entry needs at least two |-separated fields.
		LinearLayout Parently = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(manage_03_21_00.this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);// 水平排列
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateCategorySonText(Title.get(i0)[1]));
		}
		return Parently;
	}

	// 创建Son
	public FrameLayout CreateCategorySonText(String Title) {
		// Text
		FrameLayout fy = new FrameLayout(manage_03_21_00.this);
		// A chip is a FrameLayout with two stacked layers: the ly selection highlight underneath
		// and the label on top. The chip counts as selected exactly when ly is visible.
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsfy.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(manage_03_21_00.this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));

		final LinearLayout ly = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsly.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		// The tag marks this layer as a category selector and carries its label. The tap handler
		// finds selected chips by this tag across the whole panel, which also holds the other
		// groups' chips.
		ly.setTag(new String[] { "selectCategoryly", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);// 垂直排列
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		// Initial state: with no category filter ("null" or empty), every chip starts selected.
		// Otherwise only the labels listed in the |-joined Category are selected, e.g. Category
		// A|C selects chips A and C.
		if (Category.equals("null") || Category.equals("")) {
			ly.setVisibility(View.VISIBLE);
		} else {
			String[] array = Category.split("\\|");
			boolean Categoryb = false;
			for (int i0 = 0; i0 < array.length; i0++) {
				if (!Categoryb && Title.toString().equals(array[i0])) {
					ly.setVisibility(View.VISIBLE);
					Categoryb = true;
				}
			}
		}

		// Text S
		LinearLayout ly_00 = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsly_00.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);// 垂直排列
		ly_00.setLayoutParams(paramsly_00);

		TextView tv_00 = new TextView(manage_03_21_00.this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		tv_params.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);

		fy.addView(ly_00);
		// A tap flips this chip, then rebuilds Category from every visible category layer in panel
		// order and starts a new search.
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ly.getVisibility() == View.INVISIBLE)
					ly.setVisibility(View.VISIBLE);
				else
					ly.setVisibility(View.INVISIBLE);
				Category = "";
				// Walks the panel rows, then their chips, then the chip layers. The heading
				// TextViews fail the LinearLayout test and are skipped.
				for (int i1 = 0; i1 < manage_03_21_00_ScreenMain
						.getChildCount(); i1++)
					if (manage_03_21_00_ScreenMain.getChildAt(i1) instanceof LinearLayout) {
						LinearLayout Parently = (LinearLayout) manage_03_21_00_ScreenMain
								.getChildAt(i1);
						for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
							if (Parently.getChildAt(i0) instanceof FrameLayout) {
								LinearLayout my_ly;
								FrameLayout my_fy = (FrameLayout) Parently
										.getChildAt(i0);
								for (int i2 = 0; i2 < my_fy.getChildCount(); i2++) {
									if (my_fy.getChildAt(i2) instanceof LinearLayout) {
										my_ly = (LinearLayout) my_fy
												.getChildAt(i2);
										if (my_ly.getTag() != null
												&& ((String[]) my_ly.getTag())[0]
														.equals("selectCategoryly")) {
											if (my_ly.getVisibility() == View.INVISIBLE) {

											} else {
												// Labels are joined with |, so visible chips A and C
												// give A|C.
												if (Category.toString().equals(
														"")) {
													Category = ((String[]) my_ly
															.getTag())[1];
												} else {
													Category += "|"
															+ ((String[]) my_ly
																	.getTag())[1];
												}
											}
										}
									}
								}
							}
						}
					}
				// With no chip selected the filter becomes "nothing" rather than empty. This keeps
				// it apart from the empty and "null" values, which show every chip selected when
				// the chips are next built.
				if (Category.toString().equals(""))
					Category = "nothing";

				// Get_main_list also saves the new Category through FlieSever before requesting.
				Get_main_list();
			}
		});
		return fy;
	}

	/****************************************** Brand ********************************************/
	// 获取品牌
	private void GetBrandlist() {
		// Second link of the chain. It builds the brand group from t14_04_01 data under a 品牌分类
		// heading with the same grouping of four per row, then requests the vehicle group.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t14_04_01").append("&Examine=")
				.append("true").append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (str00.equals("无数据") || str00.equals("请求失败")) {
				} else {
					String[] str01 = str00.split("<huanhang>");
					if (str00.length() > 0) {
						TextView Title = new TextView(manage_03_21_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(
								0, 0);
						Title_params.width = FlieSever.dip2px(
								manage_03_21_00.this, 70);
						Title_params.height = FlieSever.dip2px(
								manage_03_21_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("品牌分类");
						manage_03_21_00_ScreenMain.addView(Title);
						List<String[]> array00 = new ArrayList<String[]>();
						String[] str02;
						for (int i0 = 0; i0 < str01.length; i0++) {
							str02 = str01[i0].split("\\|");
							array00.add(str02);
							// Same flush rule as the category rows: four entries or the final
							// entry close a row.
							if (array00.size() == 4
									|| i0 == str01.length - 1) {
								manage_03_21_00_ScreenMain
										.addView(CreateBrandParent(array00));
								array00.clear();
							}
						}
					}
				}
				// Called after any successful reply, with or without brand data; a failure ends
				// the chain with a message instead.
				GetCarlist();// 获取车辆
			}

			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 创建Brand_Parent
	public LinearLayout CreateBrandParent(List<String[]> Title) {
		// Same row layout as CreateCategoryParent, filled with brand chips labelled from field 1
		// of each entry.
		LinearLayout Parently = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(manage_03_21_00.this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);// 水平排列
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateBrandSonText(Title.get(i0)[1]));
		}
		return Parently;
	}

	// 创建Brand_Son
	public FrameLayout CreateBrandSonText(String Title) {
		// Text
		FrameLayout fy = new FrameLayout(manage_03_21_00.this);
		// Brand chips mirror category chips but are tagged selectBrandly, so a brand tap collects
		// only brand chips.
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsfy.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(manage_03_21_00.this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));

		// LV 开关
		final LinearLayout ly = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsly.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		ly.setTag(new String[] { "selectBrandly", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);// 垂直排列
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		// Same initial rule as for categories: an unset Brand shows every brand chip selected.
		if (Brand.equals("null") || Brand.equals("")) {
			ly.setVisibility(View.VISIBLE);
		} else {
			String[] array = Brand.split("\\|");
			boolean Brandb = false;
			for (int i0 = 0; i0 < array.length; i0++) {
				if (!Brandb && Title.toString().equals(array[i0])) {
					ly.setVisibility(View.VISIBLE);
					Brandb = true;
				}
			}
		}
		// Text S
		LinearLayout ly_00 = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsly_00.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);// 垂直排列
		ly_00.setLayoutParams(paramsly_00);
		TextView tv_00 = new TextView(manage_03_21_00.this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		tv_params.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		// Rebuilds Brand from the visible selectBrandly layers and searches; with no selection,
		// Brand becomes "nothing".
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ly.getVisibility() == View.INVISIBLE)
					ly.setVisibility(View.VISIBLE);
				else
					ly.setVisibility(View.INVISIBLE);
				Brand = "";
				for (int i1 = 0; i1 < manage_03_21_00_ScreenMain
						.getChildCount(); i1++)
					if (manage_03_21_00_ScreenMain.getChildAt(i1) instanceof LinearLayout) {
						LinearLayout Parently = (LinearLayout) manage_03_21_00_ScreenMain
								.getChildAt(i1);
						for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
							if (Parently.getChildAt(i0) instanceof FrameLayout) {
								LinearLayout my_ly;
								FrameLayout my_fy = (FrameLayout) Parently
										.getChildAt(i0);
								for (int i2 = 0; i2 < my_fy.getChildCount(); i2++) {
									if (my_fy.getChildAt(i2) instanceof LinearLayout) {
										my_ly = (LinearLayout) my_fy
												.getChildAt(i2);
										if (my_ly.getTag() != null
												&& ((String[]) my_ly.getTag())[0]
														.equals("selectBrandly")) {
											if (my_ly.getVisibility() == View.INVISIBLE) {
											} else {
												if (Brand.toString()
														.equals("")) {
													Brand = ((String[]) my_ly
															.getTag())[1];
												} else {
													Brand += "|"
															+ ((String[]) my_ly
																	.getTag())[1];
												}
											}
										}
									}
								}
							}
						}
					}
				if (Brand.toString().equals(""))
					Brand = "nothing";
				Get_main_list();
			}
		});

		return fy;
	}

	/****************************************** Warehouse ********************************************/
	// 获取仓库
	private void GetWarehouselist() {
		// Last link of the chain, requested with Central fixed to 仓库; it starts no further
		// request. UserId is restricted when permission flag 127 alone is 0, while the list query
		// also checks flag 138.
		String UserIdStr = "";
		if (permission[127] == 0) {
			UserIdStr = UserInfo[0];
		}
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t03_04_01").append("&KeyWord=")
				.append("").append("&Examine=").append("true")
				.append("&Central=").append("仓库").append("&UserId=")
				.append(UserIdStr).append("&VisitRoute=").append("")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (str00.equals("无数据") || str00.equals("请求失败")) {
				} else {
					String[] str01 = str00.split("<huanhang>");
					if (str00.length() > 0) {

						TextView Title = new TextView(manage_03_21_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(
								0, 0);
						Title_params.width = FlieSever.dip2px(
								manage_03_21_00.this, 70);
						Title_params.height = FlieSever.dip2px(
								manage_03_21_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(
								manage_03_21_00.this, 10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("仓库分类");
						manage_03_21_00_ScreenMain.addView(Title);
						List<String[]> array00 = new ArrayList<String[]>();
						String[] str02;
						for (int i0 = 0; i0 < str01.length; i0++) {
							str02 = str01[i0].split("\\|");
							array00.add(str02);
							if (array00.size() == 4 || i0 == str01.length - 1) {
								manage_03_21_00_ScreenMain
										.addView(CreateWarehouseParent(array00));
								array00.clear();
							}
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

	// 创建CreateWarehouse_Parent
	public LinearLayout CreateWarehouseParent(List<String[]> Title) {
		// One row of up to four warehouse chips, labelled from field 1 of each entry.
		LinearLayout Parently = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(manage_03_21_00.this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);// 水平排列
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateWarehouseSonText(Title.get(i0)[1]));
		}
		return Parently;
	}

	// 创建CreateWarehouse_Son
	public FrameLayout CreateWarehouseSonText(String Title) {
		// Text
		FrameLayout fy = new FrameLayout(manage_03_21_00.this);
		// Warehouse chips use the same two-layer layout, tagged selectWarehousely.
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsfy.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(manage_03_21_00.this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));

		// LV 开关
		final LinearLayout ly = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsly.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		ly.setTag(new String[] { "selectWarehousely", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);// 垂直排列
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		// Unlike categories and brands, there is no select-all default. A chip starts selected
		// only if its label appears in the |-joined WareName, so the initial "null" selects none.
		String[] array = WareName.split("\\|");
		boolean WareNameb = false;
		for (int i0 = 0; i0 < array.length; i0++) {
			if (!WareNameb && Title.toString().equals(array[i0])) {
				ly.setVisibility(View.VISIBLE);
				WareNameb = true;
			}
		}
		// Text S
		LinearLayout ly_00 = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsly_00.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);// 垂直排列
		ly_00.setLayoutParams(paramsly_00);
		TextView tv_00 = new TextView(manage_03_21_00.this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		tv_params.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		// Rebuilds WareName from the visible warehouse chips. With none selected it stays empty
		// instead of becoming "nothing".
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ly.getVisibility() == View.INVISIBLE)
					ly.setVisibility(View.VISIBLE);
				else
					ly.setVisibility(View.INVISIBLE);
				WareName = "";
				for (int i1 = 0; i1 < manage_03_21_00_ScreenMain
						.getChildCount(); i1++)
					if (manage_03_21_00_ScreenMain.getChildAt(i1) instanceof LinearLayout) {
						LinearLayout Parently = (LinearLayout) manage_03_21_00_ScreenMain
								.getChildAt(i1);
						for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
							if (Parently.getChildAt(i0) instanceof FrameLayout) {
								LinearLayout my_ly;
								FrameLayout my_fy = (FrameLayout) Parently
										.getChildAt(i0);
								for (int i2 = 0; i2 < my_fy.getChildCount(); i2++) {
									if (my_fy.getChildAt(i2) instanceof LinearLayout) {
										my_ly = (LinearLayout) my_fy
												.getChildAt(i2);
										if (my_ly.getTag() != null
												&& ((String[]) my_ly.getTag())[0]
														.equals("selectWarehousely")) {
											if (my_ly.getVisibility() == View.INVISIBLE) {
											} else {
												if (WareName.equals("")) {
													WareName = ((String[]) my_ly
															.getTag())[1];
												} else {
													WareName += "|"
															+ ((String[]) my_ly
																	.getTag())[1];
												}
											}
										}
									}
								}
							}
						}
					}
				// Central is cleared on every warehouse tap before searching, and Get_main_list
				// then saves the empty value.
				Central = "";
				Get_main_list();
			}
		});
		return fy;
	}

	/******************************************************* CarMaanage **************************************************/
	// 车辆管理分类
	private void GetCarlist() {
		// Third link of the chain. It sends the same request as the warehouse list but with
		// Central set to 车辆, builds the 车辆分类 group and then requests the warehouse group, so
		// vehicles appear above warehouses in the panel.
		String UserIdStr = "";
		if (permission[127] == 0) {
			UserIdStr = UserInfo[0];
		}
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t03_04_01").append("&KeyWord=")
				.append("").append("&Examine=").append("true")
				.append("&Central=").append("车辆").append("&UserId=")
				.append(UserIdStr).append("&VisitRoute=").append("")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (str00.equals("无数据") || str00.equals("请求失败")) {
				} else {
					String[] str01 = str00.split("<huanhang>");
					if (str00.length() > 0) {
						TextView Title = new TextView(manage_03_21_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(
								0, 0);
						Title_params.width = FlieSever.dip2px(
								manage_03_21_00.this, 70);
						Title_params.height = FlieSever.dip2px(
								manage_03_21_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(
								manage_03_21_00.this, 10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("车辆分类");
						manage_03_21_00_ScreenMain.addView(Title);
						List<String[]> array00 = new ArrayList<String[]>();
						String[] str02;
						for (int i0 = 0; i0 < str01.length; i0++) {
							str02 = str01[i0].split("\\|");
							array00.add(str02);
							if (array00.size() == 4 || i0 == str01.length - 1) {
								manage_03_21_00_ScreenMain
										.addView(CreateCarParent(array00));
								array00.clear();
							}
						}
					}
				}
				// Requested after any successful vehicle reply, whether or not it carried data.
				GetWarehouselist();
			}

			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 创建车辆分类Parent
	public LinearLayout CreateCarParent(List<String[]> Title) {
		// One row of up to four vehicle chips, labelled from field 1 of each entry.
		LinearLayout Parently = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(manage_03_21_00.this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);// 水平排列
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateCarSonText(Title.get(i0)[1]));
		}
		return Parently;
	}

	// 创建车辆分类
	public FrameLayout CreateCarSonText(String Title) {
		// Text
		FrameLayout fy = new FrameLayout(manage_03_21_00.this);
		// Vehicle chips use the same two-layer layout, tagged selectCarly.
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsfy.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(manage_03_21_00.this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));

		// LV 开关
		final LinearLayout ly = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsly.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		ly.setTag(new String[] { "selectCarly", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);// 垂直排列
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		// Selection follows CarName only, with no select-all default.
		String[] array = CarName.split("\\|");
		boolean CarNameb = false;
		for (int i0 = 0; i0 < array.length; i0++) {
			if (!CarNameb && Title.toString().equals(array[i0])) {
				ly.setVisibility(View.VISIBLE);
				CarNameb = true;
			}
		}
		// Text S
		LinearLayout ly_00 = new LinearLayout(manage_03_21_00.this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(
				0, 0);
		paramsly_00.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		paramsly_00.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);// 垂直排列
		ly_00.setLayoutParams(paramsly_00);
		TextView tv_00 = new TextView(manage_03_21_00.this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(manage_03_21_00.this, 70);
		tv_params.height = FlieSever.dip2px(manage_03_21_00.this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		// Rebuilds CarName from the visible vehicle chips, clears Central and searches; an empty
		// selection leaves CarName empty.
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ly.getVisibility() == View.INVISIBLE)
					ly.setVisibility(View.VISIBLE);
				else
					ly.setVisibility(View.INVISIBLE);
				CarName = "";
				for (int i1 = 0; i1 < manage_03_21_00_ScreenMain
						.getChildCount(); i1++)
					if (manage_03_21_00_ScreenMain.getChildAt(i1) instanceof LinearLayout) {
						LinearLayout Parently = (LinearLayout) manage_03_21_00_ScreenMain
								.getChildAt(i1);
						for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
							if (Parently.getChildAt(i0) instanceof FrameLayout) {
								LinearLayout my_ly;
								FrameLayout my_fy = (FrameLayout) Parently
										.getChildAt(i0);
								for (int i2 = 0; i2 < my_fy.getChildCount(); i2++) {
									if (my_fy.getChildAt(i2) instanceof LinearLayout) {
										my_ly = (LinearLayout) my_fy
												.getChildAt(i2);
										if (my_ly.getTag() != null
												&& ((String[]) my_ly.getTag())[0]
														.equals("selectCarly")) {
											if (my_ly.getVisibility() == View.INVISIBLE) {
											} else {
												if (CarName.equals("")) {
													CarName = ((String[]) my_ly
															.getTag())[1];
												} else {
													CarName += "|"
															+ ((String[]) my_ly
																	.getTag())[1];
												}
											}
										}
									}
								}
							}
						}
					}
				Central = "";
				Get_main_list();
			}
		});
		return fy;
	}

	/************************************************ Adapter********************************************************/
	private class MyadapterList extends BaseAdapter implements ListAdapter {
		/**
		 * Row adapter over the activity's Person list. getCount and getView read Person directly,
		 * so pages are added by appending to Person and notifying the adapter.
		 */
		private LayoutInflater inflater;
		/**
		 * Maps a key derived from a row view to the product id that row was last bound to. An
		 * async thumbnail is applied only if its row still maps to the same id.
		 */
		private SparseArray<String> viewToPersonIdMap = new SparseArray<>();
	    public MyadapterList(Context context,
				List<Machine_03_21> data) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return Person.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder ;
			final Machine_03_21 person02 = Person.get(position);
			
			// getT04003 identifies the row for thumbnail matching, while the download path and the
			// image viewer use getT02000.
			final String personId = person02.getT04003().toString();
			// New row: inflate it and cache every child view in a ViewHolder. Recycled rows reuse
			// the cached views from the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.manage_03_21_00_mode,parent,false);
				holder.manage_03_21_00_mode_main = (LinearLayout) convertView.findViewById(R.id.manage_03_21_00_mode_main);
				holder.manage_03_21_00_mode_img = (ImageView) convertView.findViewById(R.id.manage_03_21_00_mode_img);
				holder.manage_03_21_00_mode_09_main = (LinearLayout) convertView.findViewById(R.id.manage_03_21_00_mode_09_main);
				holder.manage_03_21_00_mode_10_main = (LinearLayout) convertView.findViewById(R.id.manage_03_21_00_mode_10_main);
				holder.manage_03_21_00_mode_11_main = (LinearLayout) convertView.findViewById(R.id.manage_03_21_00_mode_11_main);
				holder.manage_03_21_00_mode_No = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_No);
				holder.manage_03_21_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_01);
				holder.manage_03_21_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_02);
				holder.manage_03_21_00_mode_04 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_04);
				holder.manage_03_21_00_mode_05 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_05);
				holder.manage_03_21_00_mode_09 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_09);
				holder.manage_03_21_00_mode_06 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_06);
				holder.manage_03_21_00_mode_10 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_10);
				holder.manage_03_21_00_mode_07 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_07);
				holder.manage_03_21_00_mode_11 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_11);
				holder.manage_03_21_00_mode_08 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_08);
				holder.manage_03_21_00_mode_03 = (TextView) convertView.findViewById(R.id.manage_03_21_00_mode_03);
				holder.manage_03_21_00_mode_01.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_02.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_04.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_05.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_09.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_06.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_10.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_07.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_11.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_08.setTextSize(Detail_Font_Size);
				holder.manage_03_21_00_mode_03.setTextSize(Detail_Font_Size);
				// The three count blocks' original layout params are saved once here. A row
				// collapsed with zeroparams can then be restored when it is reused for a record
				// that has counts.
				holder.manage_03_21_00_mode_09_params = holder.manage_03_21_00_mode_09_main.getLayoutParams();
				holder.manage_03_21_00_mode_10_params = holder.manage_03_21_00_mode_10_main.getLayoutParams();
				holder.manage_03_21_00_mode_11_params = holder.manage_03_21_00_mode_11_main.getLayoutParams();
				convertView.setTag(holder);// 为view设置标签
				// The key is the view's hash with the sign bit cleared; the generateViewId term
				// adds nothing because generated ids never set bit 31. The same row view therefore
				// always maps to the same key.
				viewToPersonIdMap.put(convertView.hashCode() & Integer.MAX_VALUE    | View.generateViewId() & (1 << 31), personId.toString());
			} else {
				holder = (ViewHolder) convertView.getTag();			
				final String storedId = viewToPersonIdMap.get(convertView.hashCode() & Integer.MAX_VALUE  | View.generateViewId() & (1 << 31));
				// A recycled row that now shows a different product loses its old thumbnail and
				// shows the wms_14_00 placeholder until the new image arrives.
				if (!personId.equals(storedId)) {
					holder.manage_03_21_00_mode_img.setImageBitmap(null);
					holder.manage_03_21_00_mode_img.setBackgroundResource(R.drawable.wms_14_00);
			        viewToPersonIdMap.put(convertView.hashCode() & Integer.MAX_VALUE  | View.generateViewId() & (1 << 31), personId.toString());
				}
			}
			LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(0, 0);
			mainparams.width = LayoutParams.MATCH_PARENT;
			// Row height grows 3 dp per point of detail font above 12: size 12 gives 110 dp and
			// size 16 gives 122 dp.
			mainparams.height = FlieSever.dip2px(manage_03_21_00.this, 110+(Detail_Font_Size-12)*3);
			holder.manage_03_21_00_mode_main.setLayoutParams(mainparams);

			String Str01 = person02.getT02001().toString();
			// Names longer than 38 characters are cut to their first 38 characters plus ..., so a
			// 50-character name shows 38 characters and the ellipsis.
			if (person02.getT02001().toString().length() > 38)
				Str01 = person02.getT02001().toString().substring(0, 38) + "...";
			// The shown row number is 1-based.
			holder.manage_03_21_00_mode_No.setText(""+(position+1));
			holder.manage_03_21_00_mode_01.setText(Str01);
			holder.manage_03_21_00_mode_02.setText(person02.getT32001());
			holder.manage_03_21_00_mode_04.setText(person02.getT15001());
			holder.manage_03_21_00_mode_05.setText(person02.getT14001());
			holder.manage_03_21_00_mode_09.setText(person02.getCount00());
			holder.manage_03_21_00_mode_06.setText(person02.getT13001_00());
			holder.manage_03_21_00_mode_10.setText(person02.getCount01());
			holder.manage_03_21_00_mode_07.setText(person02.getT13001_01());
			holder.manage_03_21_00_mode_11.setText(person02.getCount02());
			holder.manage_03_21_00_mode_08.setText(person02.getT13001_02());
			
			holder.manage_03_21_00_mode_03.setText(person02.getT03001());
			// A count block collapses to 0 by 0 when its count is 0 or its unit text is empty, and
			// gets its saved params back otherwise. Every branch sets the params, so a reused row
			// never keeps the previous record's state.
			if(person02.getCount00().toString().equals("0")||person02.getT13001_00().toString().equals("")){
				holder.manage_03_21_00_mode_09_main.setLayoutParams(zeroparams);
			} else {
				holder.manage_03_21_00_mode_09_main.setLayoutParams(holder.manage_03_21_00_mode_09_params);
			}
			if(person02.getCount01().toString().equals("0")||person02.getT13001_01().toString().equals("")){
				holder.manage_03_21_00_mode_10_main.setLayoutParams(zeroparams);
			} else {
				holder.manage_03_21_00_mode_10_main.setLayoutParams(holder.manage_03_21_00_mode_10_params);
			}
			if(person02.getCount02().toString().equals("0")||person02.getT13001_02().toString().equals("")){
				holder.manage_03_21_00_mode_11_main.setLayoutParams(zeroparams);
			} else {
				holder.manage_03_21_00_mode_11_main.setLayoutParams(holder.manage_03_21_00_mode_11_params);
			}
			//查看
			holder.manage_03_21_00_mode_img
					.setOnClickListener(new OnClickListener() {
						// Tapping the thumbnail opens ShowImg with the server base, company id and
						// the product id from getT02000.
						public void onClick(View v) {
							Intent Intent00 = new Intent(manage_03_21_00.this , ShowImg.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("ServiceWeb", SystemInfo[1]);
							Intent00.putExtra("CompanyId", UserInfo[4]);
							Intent00.putExtra("ProductId",person02.getT02000().toString());
							
							startActivity(Intent00);

						}
					});
			
			// The same key as the one stored above, captured for the handler.
			final int viewKey = convertView.hashCode() & Integer.MAX_VALUE
			        | View.generateViewId() & (1 << 31);
			final ViewHolder holder1 = holder;
		    // Created in getView on the UI thread, so messages from the download thread are
		    // handled there. The image is applied, and cached in the record, only if the row still
		    // maps to this product id.
		    Handler mHandler = new Handler() {
				public void handleMessage( Message msg) {
					super.handleMessage(msg);
					if (msg.what == 1&&personId.equals(viewToPersonIdMap.get(viewKey))) {
						holder1. manage_03_21_00_mode_img.setImageBitmap((Bitmap) msg.obj);
						holder1.manage_03_21_00_mode_img.setBackground(null);
						person02.setImg((Bitmap) msg.obj);
					}
				}
			};
			// Thumbnails load only when previews are on. A bitmap already cached on the record is
			// shown directly; otherwise a new thread downloads it.
			if (PreviewBitmapCode == 1) {
				if (person02.getImg() == null) {
					new Thread() {
						public void run() {
							HttpURLConnection conn = null;
							try {
								String path;
								// Thumbnail URL: server base + filedsm/thumbnail/ + product id +
								// _0.jpg.
								path = SystemInfo[1]+"filedsm/thumbnail/"+(person02.getT02000().toString()+"_0.jpg").trim();
								URL url = new URL(path);// 将网络图片地址赋予url对象
								conn = (HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
								// Connect and read timeouts are 300000 ms, that is 300 seconds
								// each.
								conn.setConnectTimeout(300000);
								conn.setReadTimeout(300000);
								conn.setRequestProperty("User-Agent",
										"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								// Only an HTTP 200 reply is decoded. Any other status or any
								// exception leaves the placeholder in place, and the connection is
								// closed in every case.
								if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
									InputStream is = conn.getInputStream();
									Bitmap bitmap;
									try {
										bitmap = BitmapFactory.decodeStream(is);// 将图片转换为bitmap
									} finally {
										is.close();
									}
									Bitmap bitmap00;
									// The decoded image is passed through BitmapCut.removeYuanjiao
									// with 10 before it is sent to the handler.
									bitmap00 = BitmapCut.removeYuanjiao(bitmap, 10);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = bitmap00;
									mHandler.sendMessage(msg);
								}
							} catch (Exception e) {
							} finally {
								if (conn != null) conn.disconnect();
							}
						}
					}.start();
				} else {
					holder.manage_03_21_00_mode_img.setImageBitmap(person02.getImg());
					holder.manage_03_21_00_mode_img.setBackground(null);
				}
			}
			return convertView;
		}
	}

	/**
	 * Per-row cache of the inflated child views, stored as the row's tag. It also holds the three
	 * original count-block layout params used to undo collapsing.
	 */
	private class ViewHolder {
		TextView manage_03_21_00_mode_01 , manage_03_21_00_mode_02,
		         manage_03_21_00_mode_03 , manage_03_21_00_mode_04,
		         manage_03_21_00_mode_05 , manage_03_21_00_mode_06,
		         manage_03_21_00_mode_07 , manage_03_21_00_mode_08,
		         manage_03_21_00_mode_09 , manage_03_21_00_mode_10,
		         manage_03_21_00_mode_11 , manage_03_21_00_mode_No;
		ImageView manage_03_21_00_mode_img;
		LinearLayout manage_03_21_00_mode_main , manage_03_21_00_mode_09_main,
		             manage_03_21_00_mode_10_main , manage_03_21_00_mode_11_main;
		LayoutParams manage_03_21_00_mode_09_params , manage_03_21_00_mode_10_params,
		             manage_03_21_00_mode_11_params;
	}

	/**************************************************** 教学模式 ***********************************************************/
	//步骤管理
	public void Steps_manage() {
	}
}
