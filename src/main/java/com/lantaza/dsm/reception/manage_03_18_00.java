/*
 * Shows a paged list of sold product records loaded from a server, filtered by keyword, date
 * range, category and brand. In return-order mode the user can tick rows, and their ids go back to
 * the calling screen. onCreate picks the plain layout or wraps the same layout in a tutorial
 * frame, then initialization binds the views, resolves the filters and starts the category and
 * first-page requests. Get_main_list resets the list and bumps ListVersion, and Get_main_listPage
 * appends later pages when scrolling reaches the bottom; replies tied to an older version are
 * dropped. Category and Brand hold pipe-joined chip selections, and any chip change starts a new
 * search, while the adapter reads Person directly and fetches thumbnails on background threads.
 */
package com.lantaza.dsm.reception;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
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
import android.widget.CheckBox;
import android.widget.DatePicker;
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
import com.lantaza.dsm.backstage.myclass.Machine_03_18;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 退货
 */
public class manage_03_18_00 extends ActionBarActivity implements OnClickListener,OnDateSetListener{
	// 接收上一个Activity传过来的参数
	Intent Intent00;
	// 用户信息、系统信息
	String[] UserInfo;
	/**
	 * SystemInfo[1] is used as the server base address for every request and thumbnail below, and
	 * UserInfo[4] is sent as CompanyId, so both arrays must be present in the launching intent.
	 */
	String[] SystemInfo;
	// 权限
	int[] permission;
	// 当前界面名称
	String thisclass = "管理";
	/**
	 * Its camera check gates the QR scanner; menu shows messages and handles the bottom tab
	 * navigation.
	 */
	PermissionList permissionList;
	menu menu;
	//layout 引入moudle
	LinearLayout teachingmode_include,teachingmode_Next;
	/**
	 * The teaching-mode views exist only when onCreate chose the tutorial layout, and they stay
	 * null in normal mode.
	 */
	FrameLayout teachingmode_main;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	
	/**
	 * Created only in teaching mode; Steps_01 drives its animations.
	 */
	Machine_Teach machine_teach;
	
	//包含模板 使用
	TextView manage_03_18_00_Title;
	/**
	 * These are bound in initialization by id, which works in either mode because both layouts
	 * contain the same screen.
	 */
	LinearLayout manage_03_18_00_Search_main,manage_03_18_00_Qrcode;
	EditText manage_03_18_00_KeyWord;
	Button manage_03_18_00_Search;
	//结果列表显示区域
	TextView manage_03_18_00_Msg;
	/**
	 * Tapping this toggles the filter panel (manage_03_18_00_ScreenMainScroll) between visible and
	 * invisible.
	 */
	LinearLayout manage_03_18_00_Screen;
	LinearLayout manage_03_18_00_nothing;
	ListView manage_03_18_00_ListView;
	/**
	 * Set only after the first page is parsed, so it stays null until a search returns rows;
	 * Get_main_listPage and Steps_01 rely on that.
	 */
	BaseAdapter mbaseAdapter;
	/**
	 * Spinner shown while a request is in flight and hidden by every success or failure callback
	 * of the list requests.
	 */
	ProgressBar manage_03_18_00_nothing_Bar;
	//筛选条件区域
	FrameLayout manage_03_18_00_ScreenMainScroll;
	/**
	 * The category and brand chip rows are appended here by the list callbacks, and the chip click
	 * handlers rescan this container to rebuild the filters.
	 */
	LinearLayout manage_03_18_00_ScreenMain;
	/**
	 * The texts of these labels are sent verbatim as DateStart and DateEnd, so they hold whatever
	 * onDateSet last wrote, or their initial text.
	 */
	TextView manage_03_18_00_startdate,manage_03_18_00_enddate;
	Button manage_03_18_00_ScreenClose;
	//最后返回区域
	TextView manage_03_18_00_temp_00,manage_03_18_00_temp_01,manage_03_18_00_ReturnData;
	
	//列表数据
	List<Machine_03_18> Person = new ArrayList<Machine_03_18>();

	//产品筛选条件
	String Category = "null";
	/**
	 * Like Category, it holds the literal text "null" or "" when nothing is chosen, and otherwise
	 * a '|'-joined list of chip titles; the chip builders treat "null" or "" as every chip
	 * selected.
	 */
	String Brand = "null";
	String SystemMsg = "关键字搜索:数字+空格(表示N天内过期)/产品代码/产品名称/规格型号/条形码";
	String Norms = "null";
	//记录跳转信息
	String CallModule = "";
	//是否开启图片预览
	int PreviewBitmapCode = 1;
	//翻页代码
	int PageNo = 1;
	/**
	 * Generation counter: Get_main_list increments it and each callback compares its captured
	 * copy. Example: search A captures 1, then search B captures 2, and A's late reply sees 1 != 2
	 * and returns without touching the list.
	 */
	int ListVersion = 0;
	/**
	 * True while a scroll-triggered page request is pending; the scroll listener starts one only
	 * when it is false, and Get_main_listPage clears it in both callbacks.
	 */
	boolean Pageboo = false;
	int PageCount = 50;
	//退货模式参数
	String SelectedId = null;
	/**
	 * Sent as CustomName on every list query; it stays empty unless return-order mode supplies it.
	 * State below is sent the same way and is "null" outside that mode.
	 */
	String CustomName = "";
	String State = "null";
	//新建布局隐藏
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
	/**
	 * zeroparams above is a 0x0 size the adapter swaps in to collapse a row section; reparams gets
	 * its size and centring in initialization.
	 */
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);
	//当前选择的日期类型
	String DateType = "StratDate";
	/**
	 * The scroll listener sets it true when the list becomes idle and false while it is touched or
	 * flinging.
	 */
	boolean Pageimg = true;
	//字体大小
	float Interface_Font_Size = 12.0F;
	/**
	 * The interface size applies to the screen controls and filter chips, the detail size to text
	 * inside list rows; both are overwritten in initialization from values read through FlieSever.
	 */
	float Detail_Font_Size = 12.0F;
	
	/**
	 * Steps is the tutorial step index read by Steps_01; Stepsing below blocks a second press
	 * while a step is being handled.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	
	/**
	 * Comes from the launching intent. Any value other than Machine_Teach_ID.Normal selects the
	 * tutorial layout, but only ReturnWarehouseCustomer advances steps in Steps_manage.
	 */
	int TeachingModeId = 0;
	
	/**
	 * The intent arrays are read before any layout work, because menu, the filters and every
	 * request later index into them (UserInfo[0], UserInfo[4], SystemInfo[1], permission[127]).
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 读取数据
		// 接收上一个Activity传过来的参数
		Intent00 = getIntent();
		// 用户信息、系统信息
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

		// In teaching mode the normal screen is inflated into teachingmode_include, so the same
		// view ids resolve in both branches and initialization can run unchanged.
		if (TeachingModeId != Machine_Teach_ID.Normal) {

			// 显示界面
			setContentView(R.layout.teachingmode);

			// 获取控件
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

			// 事件
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});

			// 加入基础框架
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_18_00, teachingmode_include, false));

			// 教程部分
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			// 显示界面
			setContentView(R.layout.manage_03_18_00);
			// Only the plain layout highlights the manage tab with this drawable.
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
		}

		//初始化数据
		initialization();
	}

	/**
	 * Must run after setContentView. It binds views, applies fonts, attaches listeners and
	 * resolves filter defaults, and only then issues the category and list requests, so
	 * Get_main_list sees settled filter values.
	 */
	public void initialization() {
		permissionList = new PermissionList(this);
		// The adapter downloads thumbnails only when this value is 1.
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
		
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		
		// reparams becomes a centred 70x40 dp size converted to pixels by FlieSever.dip2px.
		reparams.gravity = Gravity.CENTER;
		reparams.width = FlieSever.dip2px(this, 70);
		reparams.height = FlieSever.dip2px(this, 40);
		
		//包含模板引入
		manage_03_18_00_Title = (TextView) findViewById(R.id.manage_03_18_00_Title);
		manage_03_18_00_Search_main = (LinearLayout) findViewById(R.id.manage_03_18_00_Search_main);
		manage_03_18_00_Qrcode = (LinearLayout) findViewById(R.id.manage_03_18_00_QRcode);
		
		manage_03_18_00_KeyWord = (EditText) findViewById(R.id.manage_03_18_00_KeyWord);
		manage_03_18_00_Search = (Button) findViewById(R.id.manage_03_18_00_Search);
		//结果列表显示区域
		manage_03_18_00_Msg = (TextView) findViewById(R.id.manage_03_18_00_Msg);
		manage_03_18_00_Screen = (LinearLayout) findViewById(R.id.manage_03_18_00_Screen);
		manage_03_18_00_nothing = (LinearLayout) findViewById(R.id.manage_03_18_00_nothing);
		manage_03_18_00_ListView = (ListView) findViewById(R.id.manage_03_18_00_ListView);
		manage_03_18_00_nothing_Bar = (ProgressBar)findViewById(R.id.manage_03_18_00_nothing_Bar);
		//筛选条件区域
		manage_03_18_00_ScreenMainScroll = (FrameLayout) findViewById(R.id.manage_03_18_00_ScreenMainScroll);
		manage_03_18_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_18_00_ScreenMain);
		manage_03_18_00_startdate = (TextView) findViewById(R.id.manage_03_18_00_startdate);
		manage_03_18_00_enddate = (TextView) findViewById(R.id.manage_03_18_00_enddate);
		
		manage_03_18_00_ScreenClose = (Button) findViewById(R.id.manage_03_18_00_ScreenClose);
		manage_03_18_00_temp_00 = (TextView) findViewById(R.id.manage_03_18_00_temp_00);
		manage_03_18_00_temp_01 = (TextView) findViewById(R.id.manage_03_18_00_temp_01);
		manage_03_18_00_ReturnData = (TextView) findViewById(R.id.manage_03_18_00_ReturnData);
		
		// Screen controls take the interface font size; list rows get the detail size in the
		// adapter.
		manage_03_18_00_temp_00.setTextSize(Interface_Font_Size);
		manage_03_18_00_temp_01.setTextSize(Interface_Font_Size);
		manage_03_18_00_KeyWord.setTextSize(Interface_Font_Size);
		manage_03_18_00_Search.setTextSize(Interface_Font_Size);
		manage_03_18_00_startdate.setTextSize(Interface_Font_Size);
		manage_03_18_00_enddate.setTextSize(Interface_Font_Size);
		manage_03_18_00_Msg.setTextSize(Interface_Font_Size);
		manage_03_18_00_ScreenClose.setTextSize(Interface_Font_Size);
		manage_03_18_00_ReturnData.setTextSize(Interface_Font_Size);
	
		
		// 顶部点击事件
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		findViewById(R.id.manage_03_18_00_Search).setOnClickListener(this);
		findViewById(R.id.manage_03_18_00_QRcode).setOnClickListener(this);

		//返回选中的记录
		manage_03_18_00_ReturnData.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only in return-order mode. It joins the T08001 value of every ticked record with
				// '|' in list order, so ticked ids 12 and 40 give "12|40". It returns that string
				// as RecordString with result code 58, and with nothing ticked the string is
				// empty.
				if(CallModule.equals("退货单")){
					String ReturnPerson = "";
					for (int i = 0; i < Person.size(); i++) {
						if(Person.get(i).isSelected()){
							if(ReturnPerson.equals("")){
								ReturnPerson = Person.get(i).getT08001().toString();
							}else{
								ReturnPerson = ReturnPerson+"|"+(Person.get(i).getT08001().toString());
							}
						}
					}
					Intent Intent01 = new Intent();
					Intent01.putExtra("RecordString", ReturnPerson);
					setResult(58,Intent01);
					finish();
				}
			}
		});
		// DateType is set right after show(), but onDateSet is called only once the user confirms,
		// so by then it already names the label to fill.
		manage_03_18_00_startdate.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar calendar = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(manage_03_18_00.this, manage_03_18_00.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				DateType = "StratDate";
			}
		});
		// Same dialog as the start date, but it marks the end label as the target.
		manage_03_18_00_enddate.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar calendar = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(manage_03_18_00.this, manage_03_18_00.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				DateType = "EndDate";
			}
		});
		manage_03_18_00_ScreenClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// INVISIBLE keeps the panel's space in the layout instead of removing it.
				manage_03_18_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
			}
		});
		manage_03_18_00_Screen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(manage_03_18_00_ScreenMainScroll.getVisibility() == View.INVISIBLE){
					manage_03_18_00_ScreenMainScroll.setVisibility(View.VISIBLE);
				}else{
					manage_03_18_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				}
			}
		});
		//监听下拉列表
		manage_03_18_00_ListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Only the idle state sets Pageimg true; touch scrolling and fling both clear it.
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
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				//滑动到网格顶端
				if (firstVisibleItem == 0) {
					View first_view = manage_03_18_00_ListView.getChildAt(0);
					if (first_view != null) {
						first_view.getTop();
					}
				}
				// 滑倒底部动态刷新最新数据
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					View last_view = manage_03_18_00_ListView.getChildAt(manage_03_18_00_ListView.getChildCount() - 1);
					if (last_view != null && last_view.getBottom() == manage_03_18_00_ListView.getHeight() && PageNo != 1 && !Pageboo) {
						// Setting the flag before the request stops the further scroll events that
						// follow from firing duplicate page loads.
						Pageboo = true;
						Get_main_listPage(PageNo);
					}
				}
			}
		});
		//产品筛选条件
		if (Intent00.getStringExtra("Category") != null) {
			Category = Intent00.getStringExtra("Category").toString();
		} else {
			if (FlieSever.GetCategory(this) != null) {
				Category = FlieSever.GetCategory(this);
			}
		}
		if (Intent00.getStringExtra("Brand") != null) {
			Brand = Intent00.getStringExtra("Brand").toString();
		} else {
			if (FlieSever.GetBrand(this) != null) {
				Brand = FlieSever.GetBrand(this);
			}
		}
		//关键字
		if (Intent00.getStringExtra("KeyWord") != null) {
			manage_03_18_00_KeyWord.setText(Intent00.getStringExtra("KeyWord").toString());
		}
		//跳转模式
		if (Intent00.getStringExtra("CallModule") != null) {
			CallModule = Intent00.getStringExtra("CallModule").toString();
			// Return-order mode retitles the screen, shows the return button, takes the already
			// chosen ids and customer name, and sends "已签收" as the State filter.
			if(CallModule.equals("退货单")){
				manage_03_18_00_Title.setText("选择已售产品");
				manage_03_18_00_ReturnData.setVisibility(View.VISIBLE);
				//退货单参数获取
				SelectedId = Intent00.getStringExtra("SelectedId");
				CustomName = Intent00.getStringExtra("CustomName");
				State = "已签收";
			}
		}
		//更新主列表
		GetCategoryList();
		Get_main_list();
	}
	
	//查询按钮功能
	@Override
	public void onClick(View v) {
		// Dispatches the shared click handler by view id; ids not listed are ignored.
		switch (v.getId()) {
		case R.id.manage_03_18_00_QRcode:
			Qrcode();
			break;
		case R.id.manage_03_18_00_Search:
			Get_main_list();
			break;
		case R.id.ty_manage_menu00:
			// Each tab passes its own name and the current screen name so menu can decide where to
			// go.
			menu.onClick_toALL(v,"推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v,"概览",thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v,"管理",thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v,"我的",thisclass);
			break;
		}
	}

	//返回按钮
	public void onClick_toLogon_00(View view){
		// Closes the screen without calling setResult, so a caller waiting for a result receives
		// RESULT_CANCELED.
		finish();
	}
	/**
	 * 描述：异步加载数据
	 */
	private void Get_main_list() {
		// The current filters are saved first, so the next visit without intent filters starts
		// from the same selection.
		FlieSever.SetCategory(this, Category);
		FlieSever.SetBrand(this, Brand);
		
		String UserIdStr = "";
		// When permission[127] is 0 the query is limited to the current user's id, UserInfo[0];
		// otherwise UserId is sent empty.
		if(permission[127] == 0){
			UserIdStr = UserInfo[0];
		}
		
		// A new search starts clean: rows cleared, adapter detached and PageNo back to 1. The
		// version is then incremented so replies to earlier requests are ignored.
		Person.clear();
		manage_03_18_00_ListView.setAdapter(null);
		PageNo = 1;
		final int Version0 = ++ListVersion;
		manage_03_18_00_nothing_Bar.setVisibility(View.VISIBLE);
        manage_03_18_00_nothing.setVisibility(View.INVISIBLE);
		manage_03_18_00_ListView.setVisibility(View.INVISIBLE);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Dates are the labels' displayed text, PageNo is fixed at 1 here, and the remaining
		// fields come from the keyword box and the filter fields.
		parameters.append("DataType=").append("t08_04_07").append("&DateStart=").append(manage_03_18_00_startdate.getText().toString()).append("&DateEnd=").append(manage_03_18_00_enddate.getText().toString());
		parameters.append("&KeyWord=").append(manage_03_18_00_KeyWord.getText().toString()).append("&CustomName=").append(CustomName).append("&Brand=").append(Brand);
		parameters.append("&Category=").append(Category).append("&State=").append(State).append("&UserId=").append(UserIdStr).append("&PageNo=").append("1").append("&CompanyId=").append(UserInfo[4]);
		
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String backmsg = (String) content;
				// A stale reply is dropped before it can touch the views or Person.
				if (Version0 != ListVersion) return;
				manage_03_18_00_ListView.setAdapter(null);
				// By default the spinner is hidden and the empty-state view shown; they are
				// swapped for the list only once rows are parsed.
				manage_03_18_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_18_00_nothing.setVisibility(View.VISIBLE);
				// The server answers with one of these two texts instead of rows when there is
				// nothing to show or the request failed, and the empty-state view stays up.
				if (backmsg.equals("无数据") || backmsg.equals("请求失败")) {
					return;
				} else {
					// Rows are separated by the text "<huanhang>", and fields within a row by '|'.
					String listsString[] = backmsg.split("<huanhang>");
					if (backmsg.length() > 0) {
						//列表渲染
						manage_03_18_00_nothing.setVisibility(View.INVISIBLE);
						manage_03_18_00_ListView.setVisibility(View.VISIBLE);
						for (int i = 0; i < listsString.length; i++) {
							// Each row must split into at least 33 pipe-separated fields, or
							// str[32] is out of range. The limit of -1 keeps trailing empty
							// fields, so a row that ends in empty values keeps all its parts.
							String str[] = listsString[i].split("\\|", -1);
							// Each of the first 33 fields that reads "null" becomes an empty
							// string, so later getters and equality checks see "" rather than that
							// text.
							for (int j = 0; j < 33; j++) {
								if (str[j].equals("null")) {
									str[j] = "";
								}
							}
							//信息合集
							Machine_03_18 person = new Machine_03_18(str[0], str[1], str[2], str[3], str[4],
									str[5], str[6], str[7], str[8], str[9], str[10], str[11], str[12],
									str[13], str[14], str[15], str[16], str[17], str[18], str[19],
									str[20], str[21], str[22], str[23], str[24], str[25], str[26],
									str[27], str[28], str[29], str[30], str[31], str[32]);
							Person.add(person);
						}
						// The adapter reads Person directly. After the first page PageNo becomes
						// 2, which is what enables the scroll trigger for further pages.
						mbaseAdapter = new MyadapterList(manage_03_18_00.this, Person);
						manage_03_18_00_ListView.setAdapter(mbaseAdapter);
						// 页码累加
						PageNo++;
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// Stale failures are ignored too; a current one shows the message and clears the
				// page flag and spinner.
				if (Version0 != ListVersion) return;
				menu.MessageTxt((String) content,"异常");
				Pageboo = false;
				manage_03_18_00_nothing_Bar.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	/**
	 * @说明:滚动刷新数据
	 */
	private void Get_main_listPage(final int pageNo) {
		// The current version is captured without incrementing it, so this page's reply is dropped
		// only if a new search started meanwhile.
		final int Version0 = ListVersion;
		String UserIdStr = "";
		if(permission[127] == 0){
			UserIdStr = UserInfo[0];
		}
		
		manage_03_18_00_nothing_Bar.setVisibility(View.VISIBLE);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t08_04_07").append("&DateStart=").append(manage_03_18_00_startdate.getText().toString()).append("&DateEnd=").append(manage_03_18_00_enddate.getText().toString());
		parameters.append("&KeyWord=").append(manage_03_18_00_KeyWord.getText().toString()).append("&CustomName=").append(CustomName).append("&Brand=").append(Brand);
		parameters.append("&Category=").append(Category).append("&State=").append(State).append("&UserId=").append(UserIdStr).append("&PageNo=").append(pageNo).append("&CompanyId=").append(UserInfo[4]);
		
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String backmsg = (String) content;
				// Spinner and flag are reset before the stale check, so even a discarded reply
				// unblocks the scroll trigger.
				manage_03_18_00_nothing_Bar.setVisibility(View.INVISIBLE);
				Pageboo = false;
				if (Version0 != ListVersion) return;
				// When a later page has no rows, PageNo goes back to 1, and the scroll trigger
				// (which needs PageNo != 1) stops until the next full search.
				if (backmsg.equals("无数据") || backmsg.equals("请求失败")) {
					PageNo = 1;
					return;
				} else {
					String listsString[] = backmsg.split("<huanhang>");
					if (backmsg.length() > 0) {
						// Parsing follows Get_main_list, and the same 33-field rule applies to
						// every row.
						for (int i = 0; i < listsString.length; i++) {
							String str[] = listsString[i].split("\\|", -1);
							for (int j = 0; j < 33; j++) {
								if (str[j].equals("null")) {
									str[j] = "";
								}
							}
							//信息合集
							Machine_03_18 person = new Machine_03_18(str[0], str[1], str[2], str[3], str[4],
									str[5], str[6], str[7], str[8], str[9], str[10], str[11], str[12],
									str[13], str[14], str[15], str[16], str[17], str[18], str[19],
									str[20], str[21], str[22], str[23], str[24], str[25], str[26],
									str[27], str[28], str[29], str[30], str[31], str[32]);
							Person.add(person);
							
						}
						//通知适配器，页面刷新
						mbaseAdapter.notifyDataSetChanged();
						// 页码累加
						PageNo++;
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// The page number is appended to the error so the message shows which page failed.
				menu.MessageTxt((String) content + " " + pageNo,"");
				Pageboo = false;
				manage_03_18_00_nothing_Bar.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * @说明:调用二维码扫描
	 */
	public void Qrcode() {
		// The scanner opens only if the camera permission check passes; request code 3 is what
		// onActivityResult matches.
		if(permissionList.GET_CALL_CAMERA()){
			Intent Intent00 = new Intent(this, CaptureActivity.class);
			Intent00.putExtra("Getcode", 3);
			startActivityForResult(Intent00, 3);
		}
	}
	
	/**
	 * @说明:日期选择回调
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try {
			// DatePicker months are zero-based, hence month + 1. The parse/format round trip pads
			// the fields, so year Y, month index 0, day 5 becomes "Y-1-5" and then "Y-01-05".
			String inputtext = String.format("%d-%d-%d", year, month + 1, day);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date;
			date = sdf.parse(inputtext);
			String inputtext_two = sdf.format(date);
			// Any DateType other than "StratDate" writes the end label.
			if(DateType.equals("StratDate")){
				manage_03_18_00_startdate.setText(inputtext_two);
			}else{
				manage_03_18_00_enddate.setText(inputtext_two);
			}
		} catch (ParseException e) {
			
		}
	}
	
	/**
	 * @说明:根据扫描返回数据
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// Results from other request codes, or with no data, are ignored.
		if (data != null && RequestCode == 3) {
			// Scans containing "across|", "mall.aspx" or "Sign|" are rejected with a message; any
			// other text becomes the keyword and starts a new search.
			if(data.getStringExtra("result").indexOf("across|") > -1 || data.getStringExtra("result").indexOf("mall.aspx") > -1 || data.getStringExtra("result").indexOf("Sign|") > -1){
				menu.MessageTxt("未找到有效二维码","提示");
			}else{
				manage_03_18_00_KeyWord.setText(data.getStringExtra("result").toString());
				Get_main_list();
			}				
		}
	}
	/**
	 * @说明:获取产品分类表
	 */
	private void GetCategoryList() {
		// Categories are requested with an empty keyword and Examine=true for the user's company.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t15_04_02").append("&KeyWord=").append("").append("&Examine=").append("true");
		parameters.append("&CompanyId=").append(UserInfo[4]);
		
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String backmsg = (String) content;
				if (backmsg.equals("无数据") || backmsg.equals("请求失败")) {
				} else {
					String listsString[] = backmsg.split("<huanhang>");
					String str[];
					if (backmsg.length() > 0) {
						// The "商品分类" heading is added only when the server returned rows, with a
						// 10 dp left margin to line up with the chips.
						TextView Title = new TextView(manage_03_18_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px(manage_03_18_00.this, 70);
						Title_params.height = FlieSever.dip2px(manage_03_18_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin=FlieSever.dip2px(manage_03_18_00.this,10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("商品分类");
						manage_03_18_00_ScreenMain.addView(Title);
						List<String[]> string = new ArrayList<String[]>();
						// Entries are grouped four per row: a row is emitted when the group
						// reaches 4 or at the last entry, so 10 categories give rows of 4, 4 and
						// 2. Reusing the list after clear() works because CreateCategoryParent
						// reads it immediately.
						for (int i = 0; i < listsString.length; i++) {
							str = listsString[i].split("\\|");
							string.add(str);
							//每4个分类换行展示
							if(string.size() == 4 || i == listsString.length-1){
								manage_03_18_00_ScreenMain.addView(CreateCategoryParent(string));
								string.clear();
							}
						}
					}
				}
				// The brand request is chained here, so it runs after any successful category
				// reply, empty or not, but not after a failure.
				GetBrandlist();
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// On failure only a generic message is shown and brands are never requested.
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	} 
	/**
	 * @说明:自定义分类列表控件
	 */
	public LinearLayout CreateCategoryParent(List<String[]> Title){
		// Builds one full-width, 30 dp tall white row, and the caller adds it to the filter panel.
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);    
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly); 
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for(int i=0;i<Title.size();i++){
			// Field [1] of each split entry is the chip title, so every entry needs at least two
			// '|' fields.
			Parently.addView(CreateCategorySonText(Title.get(i)[1]));
		}
		return Parently;
	}
	//创建分类框
	public FrameLayout CreateCategorySonText(String Title){
		// A chip is a FrameLayout holding an overlay layout ly and a text layer. Whether the chip
		// is selected is simply whether ly is visible.
		FrameLayout fy = new FrameLayout(this);
		//外边框
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this, 70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.leftMargin=FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));
		//被选中效果
		final LinearLayout ly = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this, 70);
		paramsly.height = FlieSever.dip2px(this, 30);
		// The tag marks this overlay as a category chip and carries its title; the click handler
		// reads both when it rebuilds Category.
		ly.setTag(new String[]{"selectCategoryly",Title});
		ly.setGravity(Gravity.CENTER);    
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);    
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		//判断分类是否选中
		if(!Category.equals("null") && !Category.equals("")){
			String[] split = Category.split("\\|");
			boolean Categoryb = false;
			for(int i=0;i<split.length;i++){
				if(!Categoryb){
					if(Title.toString().equals(split[i])){
						ly.setVisibility(View.VISIBLE);
						Categoryb = true;
					}
				}
			}
		} else{
			ly.setVisibility(View.VISIBLE);
		}
		//内部判断框
		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this, 70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);    
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		//标题
		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this, 70);
		tv_params.height = FlieSever.dip2px(this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		//选中事件
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(ly.getVisibility() == View.INVISIBLE){
					ly.setVisibility(View.VISIBLE);
				}else{
					ly.setVisibility(View.INVISIBLE);
				}
				// After toggling, Category is rebuilt from scratch by walking every row and chip
				// in the panel. Visible overlays tagged "selectCategoryly" are joined with '|' in
				// panel order. Example: A, B, C visible with B then turned off gives "A|C", and
				// all off gives "".
				Category = "";
				for(int i=0;i<manage_03_18_00_ScreenMain.getChildCount();i++){
					if(manage_03_18_00_ScreenMain.getChildAt(i) instanceof LinearLayout){
						LinearLayout Parently = (LinearLayout)manage_03_18_00_ScreenMain.getChildAt(i);
						for(int j=0;j<Parently.getChildCount();j++){
							if(Parently.getChildAt(j) instanceof FrameLayout){
								FrameLayout my_fy = (FrameLayout)Parently.getChildAt(j);
								for(int k=0;k<my_fy.getChildCount();k++){
									if(my_fy.getChildAt(k) instanceof LinearLayout){
										LinearLayout my_ly = (LinearLayout)my_fy.getChildAt(k);
										// The marker check skips brand chips, which share the
										// panel but carry "selectBrandly".
										if(my_ly.getTag()!=null && ((String[])my_ly.getTag())[0].equals("selectCategoryly")){
											if(my_ly.getVisibility() == View.VISIBLE){
												if(Category.toString().equals("")){
													Category = ((String[])my_ly.getTag())[1];
												}else{
													Category = Category+"|"+((String[])my_ly.getTag())[1];
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Each toggle immediately runs a new search with the rebuilt filter.
				Get_main_list();
			}
		});
		return fy;
	}
	/**
	 * @说明:获取品牌列表
	 */
	private void GetBrandlist() {
		// Brands are requested for the user's company with Examine=true, and the reply has the
		// same row and field format as categories.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t14_04_01").append("&Examine=").append("true");
		parameters.append("&CompanyId=").append(UserInfo[4]);
		
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String backmsg = (String) content;
				if (backmsg.equals("无数据") || backmsg.equals("请求失败")) {
				} else {
					String listsString[] = backmsg.split("<huanhang>");
					String str[];
					if (backmsg.length() > 0) {
						//列表渲染
						TextView Title = new TextView(manage_03_18_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px(manage_03_18_00.this, 70);
						Title_params.height = FlieSever.dip2px(manage_03_18_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("品牌分类");
						manage_03_18_00_ScreenMain.addView(Title);
						List<String[]> string = new ArrayList<String[]>();
						// Same four-per-row grouping as categories, e.g. 5 brands give rows of 4
						// and 1.
						for (int i = 0; i < listsString.length; i++) {
							str = listsString[i].split("\\|");
							string.add(str);
							//每4个分类换行展示
							if(string.size() == 4 || i == listsString.length-1){
								manage_03_18_00_ScreenMain.addView(CreateBrandParent(string));
								string.clear();
							}
						}
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	/**
	 * @说明:创建品牌框
	 */
	public LinearLayout CreateBrandParent(List<String[]> Title){
		// Mirrors CreateCategoryParent but builds brand chips.
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);    
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for(int i=0;i<Title.size();i++){
			// Field [1] of each brand entry is its title.
			Parently.addView(CreateBrandSonText(Title.get(i)[1]));
		}
		return Parently;
	}
	//创建品牌名称
	public FrameLayout CreateBrandSonText(String Title){
		// Same chip structure as the category chip, but its selection state drives Brand.
		FrameLayout fy = new FrameLayout(this);
		//外边框
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this, 70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.leftMargin=FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));
		//被选中效果
		final LinearLayout ly = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this, 70);
		paramsly.height = FlieSever.dip2px(this, 30);
		// The "selectBrandly" marker keeps brand overlays separate from category overlays during
		// the panel scan.
		ly.setTag(new String[]{"selectBrandly",Title});
		ly.setGravity(Gravity.CENTER);    
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);    
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		
		// With Brand "null" or "" every brand chip starts selected; otherwise only titles matching
		// a '|' part of Brand do.
		if(!Brand.equals("null") && !Brand.equals("")){
			 String[] split = Brand.split("\\|");
			 boolean Brandb = false;
			 for(int i=0;i<split.length;i++){
				if(!Brandb){
					if(Title.toString().equals(split[i])){
						ly.setVisibility(View.VISIBLE);
						Brandb = true;
					}
				}
			}
		} else{
			ly.setVisibility(View.VISIBLE);
		}
		//内部嵌套框
		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this, 70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);    
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		//标题框
		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this, 70);
		tv_params.height = FlieSever.dip2px(this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(ly.getVisibility() == View.INVISIBLE){
					ly.setVisibility(View.VISIBLE);
				}else{
					ly.setVisibility(View.INVISIBLE);
				}
				// Brand is rebuilt from all visible brand overlays in panel order, joined with
				// '|', and then a new search runs.
				Brand = "";
				for(int i=0;i<manage_03_18_00_ScreenMain.getChildCount();i++){
					if(manage_03_18_00_ScreenMain.getChildAt(i) instanceof LinearLayout){
						LinearLayout Parently = (LinearLayout)manage_03_18_00_ScreenMain.getChildAt(i);
						for(int j=0;j<Parently.getChildCount();j++){
							if(Parently.getChildAt(j) instanceof FrameLayout){
								FrameLayout my_fy = (FrameLayout)Parently.getChildAt(j);
								for(int k=0;k<my_fy.getChildCount();k++){
									if(my_fy.getChildAt(k) instanceof LinearLayout){
										LinearLayout my_ly = (LinearLayout)my_fy.getChildAt(k);
										if(my_ly.getTag()!=null && ((String[])my_ly.getTag())[0].equals("selectBrandly")){
											if(my_ly.getVisibility() == View.VISIBLE){
												if(Brand.toString().equals("")){
													Brand = ((String[])my_ly.getTag())[1];
												}else{
													Brand = Brand+"|"+((String[])my_ly.getTag())[1];
												}
											}
										}
									}
								}
							}
						}
					}
				}
				Get_main_list();
			}
		});
		return fy;
	}
	/**
	 * 教学模式下一步按钮触发事件
	 */
	public void Steps_manage() {
		// Other tutorial ids leave the next button without effect.
		if (TeachingModeId == Machine_Teach_ID.ReturnWarehouseCustomer) {
			Steps_01();
		}
	}
	/**
	 * 新手教学部分
	 */
	public void Steps_01() {
		try {
			// Stepsing guards re-entry. In case 0 it stays set until the animation callback clears
			// it, so presses during the animation are ignored.
			if (Stepsing == false) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					// With records, the first visible row is highlighted and Steps stays 0. With
					// none, a hint is shown and Steps becomes 1, so the next press closes the
					// screen.
					if (mbaseAdapter != null && mbaseAdapter.getCount() != 0) {
						teachingmode_msg.setText("选择产品");
						machine_teach.setViewAnimation(manage_03_18_00_ListView.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps = 0;
							}
						});
						return;
					} else {
						teachingmode_msg.setText("没有可用记录,请修改后再试");
						Stepsing = false;
						Steps = 1;
						machine_teach.setViewAnimation(manage_03_18_00_ListView, 1, false, 0, 0, false, new Machine_Teach_Handler(){});
					}
					break;
				case 1:
					finish();
					break;
				}
			}
		} catch (Exception e) {
			// Any exception in a step is shown as a message rather than ending the activity.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	/**
	 * 描述：列表适配器
	 */
	private class MyadapterList extends BaseAdapter implements ListAdapter {

		/**
		 * Maps a key derived from a row view to the T08001 of the record last bound to it. The
		 * thumbnail handler checks it so an image arriving after the view was recycled for another
		 * record is not applied.
		 */
		private SparseArray<String> viewToPersonIdMap = new SparseArray<String>();
		private LayoutInflater inflater;
		
		/**
		 * The adapter reads the activity's Person list directly, so appending rows and calling
		 * notifyDataSetChanged is enough to grow it.
		 */
		public MyadapterList(Context context, List<Machine_03_18> data) {
			inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return Person.size();
		}
		@Override
		public Object getItem(int position) {
			return Person.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Positions double as ids, so ids are not stable across a new search.
			return position;
		}
		/**   
		 * 描述： 视图操作
		 */
		@Override
		public View getView(final int position, View convertView,ViewGroup parent) {
			//显示信息获取
			final Machine_03_18 person02 = Person.get(position);
			// T08001 identifies the record both for the image check and for the return string.
			final String personId = person02.getT08001().toString();
			final ViewHolder holder;
			// A new row view is inflated once and its child views are cached in a ViewHolder
			// stored as the tag, so recycled views skip the findViewById calls.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.manage_03_18_00_mode,parent, false);
				//图片预览框
				holder.manage_03_18_00_mode_img = (ImageView) convertView.findViewById(R.id.manage_03_18_00_mode_img);
				
				//布局部分（用于计算自动隐藏布局）
				holder.manage_03_18_00_mode_05_main = (LinearLayout) convertView.findViewById(R.id.manage_03_18_00_mode_05_main);
				holder.manage_03_18_00_mode_06_main = (LinearLayout) convertView.findViewById(R.id.manage_03_18_00_mode_06_main);
				holder.manage_03_18_00_mode_07_main = (LinearLayout) convertView.findViewById(R.id.manage_03_18_00_mode_07_main);
				// The original layout params are kept so a section collapsed to zeroparams for one
				// record can be restored when the view is reused.
				holder.manage_03_18_00_mode_05_params = holder.manage_03_18_00_mode_05_main.getLayoutParams();
				holder.manage_03_18_00_mode_06_params = holder.manage_03_18_00_mode_06_main.getLayoutParams();
				holder.manage_03_18_00_mode_07_params = holder.manage_03_18_00_mode_07_main.getLayoutParams();
				//是否选择框部分
				holder.manage_03_18_00_mode_select = (CheckBox) convertView.findViewById(R.id.manage_03_18_00_mode_select);
				//特殊部分（自定义横行布局）
				holder.manage_03_18_00_mode_No = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_No);
				holder.manage_03_18_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_02);
				//普通行
				holder.manage_03_18_00_mode_05 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_05);
				holder.manage_03_18_00_mode_06 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_06);
				holder.manage_03_18_00_mode_07 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_07);
				holder.manage_03_18_00_mode_08 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_08);
				holder.manage_03_18_00_mode_09 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_09);
				holder.manage_03_18_00_mode_10 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_10);
				holder.manage_03_18_00_mode_11 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_11);
				holder.manage_03_18_00_mode_12 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_12);
				holder.manage_03_18_00_mode_17 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_17);
				holder.manage_03_18_00_mode_20 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_20);
				holder.manage_03_18_00_mode_21 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_21);
				holder.manage_03_18_00_mode_22 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_22);
				holder.manage_03_18_00_mode_24 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_24);
				// The layout's default text colour is saved so the grey used for already chosen
				// records can be undone on reuse.
				holder.manage_03_18_00_mode_24_color = holder.manage_03_18_00_mode_24.getCurrentTextColor();
				holder.manage_03_18_00_mode_31 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_31);
				holder.manage_03_18_00_mode_32 = (TextView) convertView.findViewById(R.id.manage_03_18_00_mode_32);

				//设置字体大小
				holder.manage_03_18_00_mode_No.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_02.setTextSize(Detail_Font_Size);
				
				holder.manage_03_18_00_mode_05.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_06.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_07.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_08.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_09.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_10.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_11.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_12.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_17.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_20.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_21.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_22.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_24.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_31.setTextSize(Detail_Font_Size);
				holder.manage_03_18_00_mode_32.setTextSize(Detail_Font_Size);

				convertView.setTag(holder);
				// Records which record this new view shows, under the same key expression the
				// handler uses later.
				viewToPersonIdMap.put(convertView.hashCode() & 0x7fffffff | View.generateViewId() & 0x80000000,personId.toString());
			} else {
				holder = (ViewHolder) convertView.getTag();
				
				// 获取视图关联的人员ID
				String storedId = viewToPersonIdMap.get(convertView.hashCode()& 0x7fffffff | View.generateViewId() & 0x80000000);
				// 如果当前视图不是请求的人员，则重置图片并更新映射
				if (!personId.equals(storedId)) {
					holder.manage_03_18_00_mode_img.setImageBitmap(null);
					holder.manage_03_18_00_mode_img.setBackgroundResource(R.drawable.wms_14_00);
					viewToPersonIdMap.put(convertView.hashCode()& 0x7fffffff | View.generateViewId() & 0x80000000,personId.toString());
				}
			}
			
			String T24001 = "";
			// Titles longer than 35 characters are cut to the first 35 plus "...", so a
			// 40-character title shows as 38 characters.
			if(person02.getT02001().toString().length() > 35){
				T24001 = person02.getT02001().toString().substring(0, 35)+"...";
			}else{
				T24001 = person02.getT02001().toString();
			}
			
			//行赋值
			holder.manage_03_18_00_mode_No.setText((position+1)+"");
			holder.manage_03_18_00_mode_02.setText(person02.getT01001());
			
			holder.manage_03_18_00_mode_05.setText(person02.getT08003());
			holder.manage_03_18_00_mode_06.setText(person02.getT08004());
			holder.manage_03_18_00_mode_07.setText(person02.getT08005());
			holder.manage_03_18_00_mode_08.setText(person02.getT08006());
			holder.manage_03_18_00_mode_09.setText(person02.getT08007());
			holder.manage_03_18_00_mode_10.setText(person02.getT08008());
			holder.manage_03_18_00_mode_11.setText(person02.getT08009());
			holder.manage_03_18_00_mode_12.setText(person02.getT08010());
			holder.manage_03_18_00_mode_17.setText(person02.getT32001());
			holder.manage_03_18_00_mode_20.setText(person02.getT13001_0());
			holder.manage_03_18_00_mode_21.setText(person02.getT13001_1());
			holder.manage_03_18_00_mode_22.setText(person02.getT13001_2());
			holder.manage_03_18_00_mode_24.setText(T24001);
			holder.manage_03_18_00_mode_31.setText(person02.getT15001());
			holder.manage_03_18_00_mode_32.setText(person02.getT14001());
			
			//值为0或无对应代码时隐藏该行
			if(person02.getT08006().toString().equals("0") || person02.getT13001_0().toString().equals("")){
				holder.manage_03_18_00_mode_05_main.setLayoutParams(zeroparams);
			} else {
				holder.manage_03_18_00_mode_05_main.setLayoutParams(holder.manage_03_18_00_mode_05_params);
			}
			if(person02.getT08007().toString().equals("0")|| person02.getT13001_1().toString().equals("")){
				holder.manage_03_18_00_mode_06_main.setLayoutParams(zeroparams);
			} else {
				holder.manage_03_18_00_mode_06_main.setLayoutParams(holder.manage_03_18_00_mode_06_params);
			}
			if(person02.getT08008().toString().equals("0") || person02.getT13001_2().toString().equals("")){
				holder.manage_03_18_00_mode_07_main.setLayoutParams(zeroparams);
			} else {
				holder.manage_03_18_00_mode_07_main.setLayoutParams(holder.manage_03_18_00_mode_07_params);
			}
			
			// The checkbox is made visible only in return-order mode. Its checked state is reset
			// from the record on every bind, because recycled views keep their previous state.
			if(CallModule != null && CallModule.equals("退货单")){
				holder.manage_03_18_00_mode_select.setVisibility(View.VISIBLE);
				//判断是否被选中
				if(person02.isSelected()){
					holder.manage_03_18_00_mode_select.setChecked(true);
				}else{
					holder.manage_03_18_00_mode_select.setChecked(false);
				}
				// Records whose T08001 occurs in SelectedId, by a plain substring test, are drawn
				// in grey; others get the saved default colour.
				if(SelectedId != null && SelectedId.indexOf(person02.getT08001().toString()) != -1){
					holder.manage_03_18_00_mode_24.setTextColor(Color.rgb(180, 180, 180));
				} else {
					holder.manage_03_18_00_mode_24.setTextColor(holder.manage_03_18_00_mode_24_color);
				}
			}
			/**
			 * 事件：勾选事件
			 */
			holder.manage_03_18_00_mode_select.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					person02.setSelected(holder.manage_03_18_00_mode_select.isChecked());
				}
			});
			/**
			 * 事件：点击图片
			 */
			holder.manage_03_18_00_mode_img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!person02.getT02002().toString().equals("")){
						//定义链接
			            Intent Intent00 = new Intent(manage_03_18_00.this,(ShowImg.class));
			            //参数赋值
			            Intent00.putExtra("UserInfo", UserInfo);//用户信息
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);//接收权限的内容 
						Intent00.putExtra("ServiceWeb", SystemInfo[1]);//接收ServiceWeb
						Intent00.putExtra("CompanyId", UserInfo[4]);//接收CompanyId
			            Intent00.putExtra("ProductId", person02.getT02000().toString());//接收产品Id
			            //跳转
			            startActivity(Intent00);
					}
				}
			});
			//定义Handler
			final int viewKey = convertView.hashCode()& 0x7fffffff | View.generateViewId() & 0x80000000;
			// Created on the UI thread inside getView, so handleMessage runs there and may touch
			// the row views.
			@SuppressLint("HandlerLeak") Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) { 
					super.handleMessage(msg);
					// 检查接收消息的视图是否仍是当前需要显示的人员关联的视图
					if (msg.what == 1) {
						String currentStoredId = viewToPersonIdMap.get(viewKey);
						// The image is applied only if this view still belongs to the record that
						// requested it, and it is also cached in the record for later binds.
						if (personId.equals(currentStoredId)) {
							holder.manage_03_18_00_mode_img.setImageBitmap((Bitmap) msg.obj);
							holder.manage_03_18_00_mode_img.setBackground(null);
							person02.setImg((Bitmap) msg.obj);
						}
					}
				}
			};

			// Thumbnails load only when previews are enabled and the record has a T02002 value;
			// the file name is the T02000 value plus "_0.jpg" under "filedsm/thumbnail/" on the
			// server base.
			if (PreviewBitmapCode == 1 && !person02.getT02002().toString().equals("")) {
				// 未缓存图片时下载缩略图
				if (person02.getImg() == null) {
					// A new thread is started on each bind of a record with no cached image, so
					// rows bound again before their image arrives request it again.
					new Thread() {
						@Override
						public void run() {
							HttpURLConnection conn = null;
							try {
								String path = SystemInfo[1] + "filedsm/thumbnail/"+ (person02.getT02000().toString() + "_0.jpg").trim();
								URL url = new URL(path);
								conn = (HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
								// Connect and read each time out after 5 seconds, and any
								// exception is swallowed so the row keeps its placeholder.
								conn.setConnectTimeout(5000);
								conn.setReadTimeout(5000);
								conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								// Only an HTTP 200 reply is decoded. The bitmap passes through
								// BitmapCut.removeYuanjiao with 10 before posting, and the stream
								// is closed even if decoding throws.
								if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
									InputStream is = conn.getInputStream();
									Bitmap bitmap;
									try {
										bitmap = BitmapCut.removeYuanjiao(BitmapFactory.decodeStream(is), 10);
									} finally {
										is.close();
									}
									Message msg = new Message();
									msg.what = 1;
									msg.obj = bitmap;
									mHandler.sendMessage(msg);
								}
							} catch (Exception e) {
							} finally {
								// The connection is released whatever the outcome.
								if (conn != null) conn.disconnect();
							}
						};
					}.start();
				} else {
					// A cached image is shown at once without any network request.
					holder.manage_03_18_00_mode_img.setImageBitmap(person02.getImg());
					holder.manage_03_18_00_mode_img.setBackground(null);
				}
			}
			return convertView;
		}
	}
	/**
	 * Holds one row's child views, plus the layout params and text colour captured at inflation,
	 * so rebinding a recycled row can restore them.
	 */
	private class ViewHolder {
		ImageView manage_03_18_00_mode_img;
		CheckBox manage_03_18_00_mode_select;
		
		LinearLayout manage_03_18_00_mode_05_main,manage_03_18_00_mode_06_main,manage_03_18_00_mode_07_main;
		/**
		 * These are the original sizes of the three collapsible sections, swapped back after
		 * zeroparams hid them.
		 */
		LayoutParams manage_03_18_00_mode_05_params,manage_03_18_00_mode_06_params,manage_03_18_00_mode_07_params;
		/**
		 * Default colour of the title text, used to undo the grey shown for already chosen
		 * records.
		 */
		int manage_03_18_00_mode_24_color;
		
		TextView manage_03_18_00_mode_No;
		TextView manage_03_18_00_mode_02;
		TextView manage_03_18_00_mode_05;
		TextView manage_03_18_00_mode_06;
		TextView manage_03_18_00_mode_07;
		TextView manage_03_18_00_mode_08;
		TextView manage_03_18_00_mode_09;
		TextView manage_03_18_00_mode_10;
		TextView manage_03_18_00_mode_11;
		TextView manage_03_18_00_mode_12;
		TextView manage_03_18_00_mode_17;
		TextView manage_03_18_00_mode_20;
		TextView manage_03_18_00_mode_21;
		TextView manage_03_18_00_mode_22;
		TextView manage_03_18_00_mode_24;
		TextView manage_03_18_00_mode_31;
		TextView manage_03_18_00_mode_32;
	}
}
