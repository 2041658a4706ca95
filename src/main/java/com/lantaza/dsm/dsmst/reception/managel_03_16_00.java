/*
 * Shows a paged list of the user's orders, filtered by status tab, date range and keyword, each
 * order drawn with its detail lines, totals and status-dependent buttons. Get_main_list resets the
 * list and asks the SystemInfo[0]+"dsms" endpoint for page 0 with DataType t06_04_04, and the
 * scroll listener calls Get_main_listPage for each following page. Both parse the reply into
 * PublicPerson, which every Myadapter_mainlist reads and CreateControl00 turns into views.
 * RequestSerial, PageNo and Pageboo are shared by those methods to drop stale replies and gate
 * paging. Row buttons open managel_03_16_01 or cancel through onDeleteBill, and a returned Change
 * flag reloads the first page.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_16_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_16_list;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//订货单界面
public class managel_03_16_00 extends ActionBarActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener {

	/**
	 * Index 0 is sent as UserId in every request and index 2 as UserName when cancelling a
	 * non-pending-payment order.
	 */
	String[] UserInfo;
	/**
	 * Index 0 is the base to which "dsms" is appended to form every request address used here.
	 */
	String[] SystemInfo;
	Intent Intent00;
	/**
	 * Passed unchanged to the menu helper and to each activity this screen starts.
	 */
	int[] permission;
	menu menu;
	TextView teachingmode_hand,teachingmode_msg;
	Machine_Teach machine_teach;
	LinearLayout teachingmode_include,teachingmode_Next;
	TextView teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	/**
	 * Given to menu.onClick_toALL as the name of the tab this screen belongs to.
	 */
	String thisclass="我的";
	boolean Change=false;
	/**
	 * Sent as the State parameter. Both "" and the literal "null" select the all-orders tab in
	 * Get_main_list; "null" stays the value unless the starting intent carries a State extra.
	 */
	String State="null";  //订单状态
	/**
	 * Tells onDateSet which field to fill: "DateStrat" writes the start date view, any other value
	 * the end date view.
	 */
	String Date="DateStrat";
	//UI
	LinearLayout manage_03_16_00_null;
	/**
	 * Their current text is sent as DateStart and DateEnd, so an unpicked date goes out as
	 * whatever the layout shows.
	 */
	TextView manage_03_16_00_01,manage_03_16_00_02;
	EditText manage_03_16_00_KeyWord;
	TextView manage_03_16_00_State00,manage_03_16_00_State01,manage_03_16_00_State02,manage_03_16_00_State03,
			manage_03_16_00_State04,manage_03_16_00_State05,manage_03_16_00_State06,manage_03_16_00_State07;

	ListView manage_03_16_00_07;
	/**
	 * Set on the list once in initialization, but Get_main_list and both reply handlers replace
	 * the list adapter with new Myadapter_mainlist objects; every instance reads the same
	 * PublicPerson, so each shows the same rows.
	 */
	BaseAdapter mbaseAdapter =new Myadapter_mainlist();  //实例化数据适配器
	/**
	 * Cleared on each first-page load and appended to by later pages; adapters index into it by
	 * list position.
	 */
	List<Machine_03_16_list> PublicPerson = new ArrayList<>();  //订单实体列表

	//参数设置
	int PreviewBitmapCode=1;
	/**
	 * PreviewBitmapCode above is read from FlieSever in initialization and thumbnails are
	 * downloaded only when it is 1; textSize is applied to every TextView CreateControl00 builds.
	 */
	float textSize=12;
	String Url=null;
	String CompanyId=null;
	String CompanyName=null;
	/**
	 * Number of pages loaded so far, so also the next page to ask for. The value -1 means the
	 * server had no more rows and stops paging until Get_main_list sets it back to 0.
	 */
	int PageNo=0;
	boolean Pageboo=false;
	/**
	 * Raised by each Get_main_list. Callbacks capture the value at send time and ignore their
	 * reply if it has changed, so answers to an older filter never land in the new list.
	 */
	int RequestSerial=0;
	/**
	 * Page size the paging check assumes. After two full pages the adapter holds 10 rows and 10/5
	 * equals PageNo 2, so page 2 is requested; a first page of only 3 rows gives 3/5 = 0, which
	 * never equals PageNo 1, so no further page is asked for.
	 */
	int PageCount=5;

	//教学模式
	int Steps=0;
	boolean Stepsing=false;
	/**
	 * Any value other than Machine_Teach_ID.Normal switches onCreate to the teaching-mode wrapper
	 * layout.
	 */
	int TeachingModeId=0;  //教程模式标示

	/**
	 * The intent extras are read before the menu helper is built because the helper takes them as
	 * constructor arguments.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00=this.getIntent();
		UserInfo =Intent00.getStringArrayExtra("UserInfo");
		SystemInfo =Intent00.getStringArrayExtra("SystemInfo");
		permission =Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		//教学模式
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		// In teaching mode the order layout is inflated into teachingmode_include, so later
		// findViewById calls still find the order-page ids through the activity's content view.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			//菜单显示
			teachingmode_include.removeAllViews();
			// Inflated with attachToRoot false and then added explicitly, after removeAllViews
			// empties the container.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_16_00, teachingmode_include,false));
			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}
		else {
			// Only in the normal branch does the menu04 image get its wms_32_01 background.
			setContentView(R.layout.manage_03_16_00);
			//菜单显示
			LinearLayout ty_manage_menu04_img=(LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		}
		//菜单点击事件函数
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		// The menu ids are registered after either branch, since both content trees contain the
		// order layout's menu.
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		//如果有订单查询状态，直接搜索对应的订单
		if(Intent00.getStringExtra("State")!=null){
			// A State extra replaces the "null" default before initialization runs, so the very
			// first request and the highlighted tab already use it.
			State=Intent00.getStringExtra("State");
		}
		// Must run after setContentView, because it looks up views from whichever layout was
		// chosen.
		initialization(); //初始化
	}
	
	//初始化
	public void initialization(){
		// Both settings are read before the first load because CreateControl00 uses them for every
		// row it builds.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(managel_03_16_00.this, 2);
		textSize=FlieSever.ReadFontSize(managel_03_16_00.this);
		// The query button, both date fields and all eight status tabs share this activity's
		// onClick, which forwards to onOperation.
		findViewById(R.id.manage_03_16_00_00).setOnClickListener(this);  //查询
		findViewById(R.id.manage_03_16_00_01).setOnClickListener(this);
		findViewById(R.id.manage_03_16_00_02).setOnClickListener(this);
		findViewById(R.id.manage_03_16_00_State00).setOnClickListener(this);  //状态
		findViewById(R.id.manage_03_16_00_State01).setOnClickListener(this);
		findViewById(R.id.manage_03_16_00_State02).setOnClickListener(this);
		findViewById(R.id.manage_03_16_00_State03).setOnClickListener(this);
		findViewById(R.id.manage_03_16_00_State04).setOnClickListener(this);
		findViewById(R.id.manage_03_16_00_State05).setOnClickListener(this);
		findViewById(R.id.manage_03_16_00_State06).setOnClickListener(this);
		findViewById(R.id.manage_03_16_00_State07).setOnClickListener(this);

		// The empty-result panel; Get_main_list hides it and shows the list, and reply handling
		// swaps them back when nothing comes back.
		manage_03_16_00_null=(LinearLayout) findViewById(R.id.manage_03_16_00_null);
		manage_03_16_00_01=(TextView) findViewById(R.id.manage_03_16_00_01);  //日期
		manage_03_16_00_02=(TextView) findViewById(R.id.manage_03_16_00_02);
		manage_03_16_00_KeyWord=(EditText) findViewById(R.id.manage_03_16_00_KeyWord);  //关键字
		manage_03_16_00_State00=(TextView) findViewById(R.id.manage_03_16_00_State00);
		manage_03_16_00_State01=(TextView) findViewById(R.id.manage_03_16_00_State01);
		manage_03_16_00_State02=(TextView) findViewById(R.id.manage_03_16_00_State02);
		manage_03_16_00_State03=(TextView) findViewById(R.id.manage_03_16_00_State03);
		manage_03_16_00_State04=(TextView) findViewById(R.id.manage_03_16_00_State04);
		manage_03_16_00_State05=(TextView) findViewById(R.id.manage_03_16_00_State05);
		manage_03_16_00_State06=(TextView) findViewById(R.id.manage_03_16_00_State06);
		manage_03_16_00_State07=(TextView) findViewById(R.id.manage_03_16_00_State07);
		manage_03_16_00_07=(ListView) findViewById(R.id.manage_03_16_00_07);
		//创建数据适配器
		manage_03_16_00_07.setAdapter(mbaseAdapter);
		//注册一个监听器
		manage_03_16_00_07.setOnScrollListener(new AbsListView.OnScrollListener() {
			//滑动的状态改变
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
			}
			//正在滑动
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Only queries the first child's top and uses no result, so this block has no
				// effect on paging.
				if (firstVisibleItem == 0) {
					View first_view = manage_03_16_00_07.getChildAt(0);
					if (first_view != null) {
						first_view.getTop();
					}
				}
				//滑到底部时加载下一页
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					// Paging triggers only when the last child's bottom edge sits exactly on the
					// list's bottom, so a list whose rows do not reach the bottom of the view
					// never asks for a further page.
					View last_view = manage_03_16_00_07.getChildAt(manage_03_16_00_07.getChildCount() - 1);
					if (last_view != null && last_view.getBottom() == manage_03_16_00_07.getHeight()) {
						// PageNo is -1 after a reply with no data, which stops requests until the
						// next first-page load.
						if (PageNo != -1) {
							// Pageboo stays true while a page request is in flight, so repeated
							// scroll events cannot send the same page twice. Get_main_list and
							// the callbacks of the current Get_main_listPage set it back to false.
							if (Pageboo == false) {
								// Integer division keeps this true only while every loaded page
								// was full: 15 rows with PageNo 3 gives 3 and loads page 3, while
								// 13 rows gives 2 and loads nothing.
								if (mbaseAdapter.getCount() / PageCount == PageNo) {
									Pageboo = true;
									Get_main_listPage(PageNo);
								}

							}
						}
					}
				}
			}
		});
		// The first load happens only after the adapter and scroll listener are in place, so the
		// reply has a list to fill.
		Get_main_list();
	}
	
	//公共点击函数按钮
	public void onClick(View v) {
		//菜单跳转函数
		switch(v.getId()){
			// Menu ids go to the menu helper with the target tab name, and thisclass marks the
			// current one.
			case R.id.ty_manage_menu00:
				menu.onClick_toALL(v,"推荐",thisclass);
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
		// Runs for every click, menu ones included; ids onOperation does not list simply fall
		// through its switch.
		onOperation(v);
	}
	
	//窗体单独点击事件
	public void onOperation(View v){
		// Each status tab sets State and reloads from page 0; the query button reloads with the
		// current State, dates and keyword.
		switch(v.getId()){
			case R.id.manage_03_16_00_00:   //查询
				Get_main_list();
				break;
			case R.id.manage_03_16_00_01:   //选择日期
				// The picker opens on today's date and returns through onDateSet; Date is set
				// right after show, before the user picks, so the callback knows which field to
				// fill.
				final Calendar calendar = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(managel_03_16_00.this,
						managel_03_16_00.this, calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				Date="DateStrat";
				break;
			case R.id.manage_03_16_00_02:
				final Calendar calendar1 = Calendar.getInstance();
				DatePickerDialog dialog1 = new DatePickerDialog(managel_03_16_00.this,
						managel_03_16_00.this, calendar1.get(Calendar.YEAR),
						calendar1.get(Calendar.MONTH),
						calendar1.get(Calendar.DAY_OF_MONTH));
				dialog1.show();
				Date="DateEnd";
				break;
			case R.id.manage_03_16_00_State00:       //切换成全部
				// The empty string selects the all-orders tab and sends an empty State parameter.
				State="";
				Get_main_list();
				break;
			case R.id.manage_03_16_00_State01:       //切换成待付款
				State="待付款";
				Get_main_list();
				break;
			case R.id.manage_03_16_00_State02:       //切换成待发货
				State="待发货";
				Get_main_list();
				break;
			case R.id.manage_03_16_00_State03:       //切换成待收货
				State="待收货";
				Get_main_list();
				break;
			case R.id.manage_03_16_00_State04:       //已收货
				State="已收货";
				Get_main_list();
				break;
			case R.id.manage_03_16_00_State05:       //切换成待退货
				State="待退货";
				Get_main_list();
				break;
			case R.id.manage_03_16_00_State07:       //切换成待退款
				State="待退款";
				Get_main_list();
				break;
			case R.id.manage_03_16_00_State06:       //切换成关闭
				State="关闭";
				Get_main_list();
				break;
		}
	}
	
	//返回键
	public void onClick_toLogon_00(View View00){
		// Closes this screen without returning a result.
		finish();
	}
	

	//选择日期监听程序
	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// Turns the picked date into a zero-padded yyyy-MM-dd string. The picker's month is
		// zero-based, hence the +1, and the parse/format round trip pads single digits: month
		// index 2 and day 7 are written as 3 and 7 and come back as 03 and 07.
		try{
			String format = "%d-%d-%d";
			String StrTranslation = String.format(format, year, month + 1, dayOfMonth);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date date = simpleDateFormat.parse(StrTranslation);
			String strDate = simpleDateFormat.format(date);
			// A ParseException is swallowed in the catch below, which leaves both fields
			// unchanged.
			if(Date.equals("DateStrat")){
				manage_03_16_00_01.setText(strDate);
			}
			else{
				manage_03_16_00_02.setText(strDate);
			}
		} catch (ParseException e) {
		}
	}
 	
	
	//请求第一页订单列表
	private void Get_main_list() {
		manage_03_16_00_null.setVisibility(LinearLayout.INVISIBLE);
		manage_03_16_00_07.setVisibility(ListView.VISIBLE);
		// Every tab is reset to grey and made clickable before exactly one is highlighted green
		// and disabled, so the active tab cannot resend its own query. A State matching no tab
		// leaves all tabs grey.
		manage_03_16_00_State00.setTextColor(Color.rgb(182, 182, 182));
		manage_03_16_00_State01.setTextColor(Color.rgb(182, 182, 182));
		manage_03_16_00_State02.setTextColor(Color.rgb(182, 182, 182));
		manage_03_16_00_State03.setTextColor(Color.rgb(182, 182, 182));
		manage_03_16_00_State04.setTextColor(Color.rgb(182, 182, 182));
		manage_03_16_00_State05.setTextColor(Color.rgb(182, 182, 182));
		manage_03_16_00_State06.setTextColor(Color.rgb(182, 182, 182));
		manage_03_16_00_State07.setTextColor(Color.rgb(182, 182, 182));

		manage_03_16_00_State00.setClickable(true);
		manage_03_16_00_State01.setClickable(true);
		manage_03_16_00_State02.setClickable(true);
		manage_03_16_00_State03.setClickable(true);
		manage_03_16_00_State04.setClickable(true);
		manage_03_16_00_State05.setClickable(true);
		manage_03_16_00_State06.setClickable(true);
		manage_03_16_00_State07.setClickable(true);

		if(State.equals("")||State.equals("null")){
			manage_03_16_00_State00.setTextColor(Color.rgb(58,199,51));
			manage_03_16_00_State00.setClickable(false);
		}
		else{
			if (State.equals("待付款")) {
				manage_03_16_00_State01.setTextColor(Color.rgb(58,199,51));
				manage_03_16_00_State01.setClickable(false);
			}
			else if (State.equals("待发货")) {
				manage_03_16_00_State02.setTextColor(Color.rgb(58,199,51));
				manage_03_16_00_State02.setClickable(false);
			}
			else if (State.equals("待收货")) {
				manage_03_16_00_State03.setTextColor(Color.rgb(58,199,51));
				manage_03_16_00_State03.setClickable(false);
			}
			else if (State.equals("已收货")) {
				manage_03_16_00_State04.setTextColor(Color.rgb(58,199,51));
				manage_03_16_00_State04.setClickable(false);
			}
			else if (State.equals("待退货")) {
				manage_03_16_00_State05.setTextColor(Color.rgb(58, 199, 51));
				manage_03_16_00_State05.setClickable(false);
			}
			else if (State.equals("关闭")) {
				manage_03_16_00_State06.setTextColor(Color.rgb(58,199,51));
				manage_03_16_00_State06.setClickable(false);
			}
			else if (State.equals("待退款")) {
				manage_03_16_00_State07.setTextColor(Color.rgb(58,199,51));
				manage_03_16_00_State07.setClickable(false);
			}
		}
		// Paging state is reset and the serial raised before the list is cleared, so any page
		// reply still in flight sees a changed serial and returns without touching PublicPerson.
		PageNo=0;
		Pageboo=false;
		final int Serial=++RequestSerial;
		PublicPerson.clear();
		// A fresh adapter over the now-empty list clears the screen at once, before the reply
		// arrives.
		manage_03_16_00_07.setAdapter(new Myadapter_mainlist());
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t06_04_04");    //参数1
		// CompanyId is always sent empty, and PageNo below is always "0" for this first page.
		parameters.append("&CompanyId=").append("");    //参数2
		parameters.append("&DateStart=").append(manage_03_16_00_01.getText().toString());//参数3
		parameters.append("&DateEnd=").append(manage_03_16_00_02.getText().toString());//参数4
		parameters.append("&KeyWord=").append(manage_03_16_00_KeyWord.getText().toString());//参数5
		parameters.append("&State=").append(State);  //参数6
		parameters.append("&PageNo=").append("0");  //参数7
		parameters.append("&UserId=").append(UserInfo[0]);//参数8
		// MyHandler callbacks update views directly, so this code relies on Asynhttpclient
		// delivering them on the UI thread.
		client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// A reply to an older query is dropped here, before any view or list change.
				if(Serial!=RequestSerial) return;
				String str00=(String) content;
				// The exact replies "无数据" and "请求失败" are both treated as an empty result and show
				// the empty panel.
				if(!str00.equals("无数据")&&!str00.equals("请求失败")){
					String[] str01=str00.split("<huanhang>");
					// String.split drops trailing empty strings, so this branch is reached only
					// when the reply consists of separators alone.
					if(str01.length<=0){
						manage_03_16_00_null.setVisibility(LinearLayout.VISIBLE);
						manage_03_16_00_07.setVisibility(ListView.INVISIBLE);
					}
					else {
						try {
							for (int i = 0; i < str01.length; i++) {
								String[] str02 = str01[i].split("\\|");  //分割主段落
								// Field 40 is split only when the record has exactly 41 fields,
								// which keeps the index safe; other records, and records whose
								// field 40 equals "无数据", are skipped without notice.
								String[] str03 = str02.length == 41 ? str02[40].split("\\[") : new String[0];
								if (str02.length == 41 && str03.length > 0 &&!str02[40].equals("无数据")) {
									List<Machine_03_16_detail> persona = new ArrayList<>();
									for (int k = 0; k < str03.length; k++) {
										// Each detail line must split on ']' into at least 21
										// pieces, else indexing throws. Any exception ends the
										// whole loop in the catch below. Rows already added stay
										// in PublicPerson; the catch advances PageNo, refreshes
										// the list and reports the error.
										String[] str04 = str03[k].split("\\]");    //分割明细段落
										Machine_03_16_detail personb = new Machine_03_16_detail(str04[0], str04[1],str04[2],str04[3],str04[4],str04[5],str04[6],str04[7],str04[8],str04[9],str04[10],str04[11],str04[12],str04[13],str04[14],str04[15],str04[16],str04[17],str04[18],str04[19],str04[20]);
										persona.add(personb);
									}
									// The first 40 fields are passed in order, followed by three
									// "0" values, the text "null" and the parsed detail list.
									Machine_03_16_list person = new Machine_03_16_list(str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6], str02[7], str02[8], str02[9], str02[10], str02[11], str02[12], str02[13], str02[14], str02[15], str02[16], str02[17], str02[18], str02[19], str02[20], str02[21], str02[22], str02[23], str02[24], str02[25], str02[26], str02[27], str02[28], str02[29], str02[30], str02[31], str02[32], str02[33], str02[34], str02[35], str02[36], str02[37], str02[38], str02[39], "0", "0", "0","null", persona);
									PublicPerson.add(person);
								}
							}
							// PageNo becomes 1 after any non-empty reply, even if every record was
							// skipped, and the new adapter makes the list show PublicPerson.
							PageNo++;
							manage_03_16_00_07.setAdapter(new Myadapter_mainlist());
							mbaseAdapter.notifyDataSetChanged();
						} catch (Exception e) {
							// A parse failure still advances PageNo and shows the rows added
							// before the failing record, then reports the error.
							PageNo++;
							manage_03_16_00_07.setAdapter(new Myadapter_mainlist());
							menu.MessageTxt("请求失败","系统提示");
						}
					}
				}
				else{
					// Also reached for "无数据" and "请求失败", replacing the list with the empty panel.
					manage_03_16_00_null.setVisibility(LinearLayout.VISIBLE);   //数据为空
					manage_03_16_00_07.setVisibility(ListView.INVISIBLE);
				}
			}
			// Unlike onSuccess, this path does not compare serials, so a failure of an older query
			// still shows the message.
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	
	//列表控件定义、翻译、生成
	public View CreateControl00(final int position){

		// Builds a new view on every call with no reuse of convertView. It adds one 50dp row plus
		// a 10dp spacer per detail line, sums the totals, and sets the buttons by the order's
		// getT06002 value.
		final Machine_03_16_list person02 = PublicPerson.get(position);    //订单实体索引
		List<Machine_03_16_detail> person03=new ArrayList<>();
		person03 = person02.getDetail();
		View View00=View.inflate(managel_03_16_00.this, R.layout.manage_03_16_00_mode, null);
		LinearLayout mode_02_00_01 =View00.findViewById(R.id.manage_03_16_00_mode_main);
		// Starts at 50dp and is recomputed inside the loop as (i+1)*60dp, so the final height is
		// 60dp per detail: three details give 180dp. An order with no details keeps 50dp.
		LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
		modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		modeparams.height = FlieSever.dip2px(managel_03_16_00.this, 50);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);/*设置垂直方向*/
		// Count00 sums each detail's getT07011 and Count01 sums getT07007 times getT07011: details
		// (3.5, 2) and (10, 1) give 3 and 17.0. Both values must parse with Double.parseDouble,
		// which throws on non-numeric text.
		double Count00=0.00;
		double Count01=0.00;
		for (int i = 0; i < person03.size(); i++) {
			Count00+=Double.parseDouble(person03.get(i).getT07011().toString());
			Count01+=(Double.parseDouble(person03.get(i).getT07007().toString())*Double.parseDouble(person03.get(i).getT07011().toString()));
			LinearLayout ly = new LinearLayout(managel_03_16_00.this);
			LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
			paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly.height = FlieSever.dip2px(managel_03_16_00.this, 50);
			ly.setOrientation(LinearLayout.HORIZONTAL);/*设置水平方向*/
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);
			// Copied into a final local so the image click listener can capture it.
			final String str01=person03.get(i).getT07003().toString();
			//重复模版
			LinearLayout ly00 = new LinearLayout(managel_03_16_00.this);
			LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
			params00.height = FlieSever.dip2px(managel_03_16_00.this, 40);
			params00.width= FlieSever.dip2px(managel_03_16_00.this, 40);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			// Tapping the image box opens ShowImg with the order's getT01021 value as ServiceWeb,
			// its getT06028 value as CompanyId and the detail's getT07003 value as ProductId.
			ly00.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00=new Intent(managel_03_16_00.this,ShowImg.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("ServiceWeb",person02.getT01021());
					Intent00.putExtra("CompanyId",person02.getT06028());
					Intent00.putExtra("ProductId",str01);
					startActivity(Intent00);
				}
			});
			ly.addView(ly00);
			final ImageView ly00_00=new ImageView(managel_03_16_00.this);
			ViewGroup.LayoutParams params00_00 =new ViewGroup.LayoutParams(0,0);
			params00_00.height = FlieSever.dip2px(managel_03_16_00.this, 40);
			params00_00.width= FlieSever.dip2px(managel_03_16_00.this, 40);
			ly00_00.setLayoutParams(params00_00);
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);
			// The thumbnail file name is the detail's getT07003 value followed by "_0.jpg".
			final String str00=person03.get(i).getT07003().toString()+"_0.jpg";
			// Created here because getView runs on the UI thread, so handleMessage, which swaps
			// the placeholder for the bitmap when what is 1, also runs on that thread.
			final Handler mHandler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					//收到msg的what等于1
					if(msg.what==1){
						//从消息对象中拿到数据 ，更新UI
						Bitmap bitmap=(Bitmap) msg.obj;
						ly00_00.setImageBitmap(bitmap);
						ly00_00.setBackground(null);
					}
				}
			};
			//获取网上路径图片
			if(PreviewBitmapCode==1) {
				// One download thread is started per detail line each time the row is built,
				// including when the list rebuilds an already-shown row.
				new Thread() {
					@Override
					public void run() {
						HttpURLConnection conn = null;
						try {
							// The address is the getT01021 value followed directly by
							// "filedsm/thumbnail/" and the trimmed file name, so the getT01021
							// value must end with a slash for the path to join.
							String path = person02.getT01021()+"filedsm/thumbnail/"+str00.trim();
							URL url = new URL(path);
							conn = (HttpURLConnection) url.openConnection();
							conn.setRequestMethod("GET");
							// Connect and read are each limited to 5000 ms; a non-200 response
							// sends no message and leaves the wms_14_00 placeholder in place.
							conn.setConnectTimeout(5000);
							conn.setReadTimeout(5000);
							conn.setRequestProperty("User-Agent",
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
							//获取服务器响应
							if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
								//拿到输入流
								InputStream is = conn.getInputStream();

								// BitmapFactory.decodeStream returns null for data it cannot
								// decode; that null is still sent, which clears the placeholder
								// and leaves an empty image.
								Bitmap bitmap00 = BitmapFactory.decodeStream(is);
								is.close();
								//创建消息对象
								Message msg = new Message();
								msg.what = 1;//消息标识
								msg.obj = bitmap00;//消息内容存放
								//发消息
								mHandler.sendMessage(msg);
							}

						} catch (Exception e) {
						} finally {
							// Exceptions are swallowed above, so the connection is released here
							// on every path, including timeouts.
							if (conn != null) {
								conn.disconnect();
							}
						}
					}
				}.start();
			}
			// Fixed 20dp gap between the image and the text column.
			LinearLayout ly00_01 = new LinearLayout(managel_03_16_00.this);
			LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
			params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params00_01.width= FlieSever.dip2px(managel_03_16_00.this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);
			//重复模版
			LinearLayout ly01 = new LinearLayout(managel_03_16_00.this);
			// Zero width plus weight 1 makes this column take all width left over by the fixed
			// 40dp image, 20dp gap and 50dp price column.
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
			params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params01.width= FlieSever.dip2px(managel_03_16_00.this, 0);
			params01.weight=1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			// Tapping the text column opens managel_03_16_01 for the order's getT06000 value with
			// request code 24; its result reaches onActivityResult.
			ly01.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00=new Intent(managel_03_16_00.this,managel_03_16_01.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("MaterialId",person02.getT06000());
					Intent00.putExtra("Result", 24);
					startActivityForResult(Intent00, 24);
				}
			});
			ly.addView(ly01);
			LinearLayout ly01_00=new LinearLayout(managel_03_16_00.this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
			params01_00.height = FlieSever.dip2px(managel_03_16_00.this, 0);
			params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params01_00.weight=1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);
			TextView ly01_00_00=new TextView(managel_03_16_00.this);
			LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
			params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(person03.get(i).getT07004().toString());
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(textSize);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);

			LinearLayout ly01_01=new LinearLayout(managel_03_16_00.this);
			LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
			params01_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);
			TextView ly01_01_00=new TextView(managel_03_16_00.this);
			LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
			params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_01_00.setText(person03.get(i).getT07005().toString());
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_01_00.setTextSize(textSize);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);
			//重复模版
			LinearLayout ly02 = new LinearLayout(managel_03_16_00.this);
			// Fixed 50dp column holding the price, the count line and an empty third row.
			LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
			params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params02.width= FlieSever.dip2px(managel_03_16_00.this, 50);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);
			LinearLayout ly02_00=new LinearLayout(managel_03_16_00.this);
			ly02_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
			params02_00.height = FlieSever.dip2px(managel_03_16_00.this, 0);
			params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params02_00.weight=1;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);
			TextView ly02_00_00=new TextView(managel_03_16_00.this);
			LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
			params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly02_00_00.setText("￥"+person03.get(i).getT07007().toString());
			ly02_00_00.setTextColor(Color.rgb(230, 85, 66));
			ly02_00_00.setTextSize(textSize);
			ly02_00_00.setLayoutParams(params02_00_00);
			ly02_00.addView(ly02_00_00);
			LinearLayout ly02_01=new LinearLayout(managel_03_16_00.this);
			LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
			params02_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);
			TextView ly02_01_00=new TextView(managel_03_16_00.this);
			LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0, 0);
			params02_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			// Shows "x", then the detail's getT07011 value, then its getT07006 value with no
			// separator between them.
			ly02_01_00.setText("x"+person03.get(i).getT07011().toString()+person03.get(i).getT07006().toString());
			ly02_01_00.setTextColor(Color.rgb(0, 0, 0));
			ly02_01_00.setTextSize(textSize);
			ly02_01_00.setLayoutParams(params02_01_00);
			ly02_01.addView(ly02_01_00);
			LinearLayout ly02_02=new LinearLayout(managel_03_16_00.this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
			params02_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);
			//空格
			LinearLayout tv00 = new LinearLayout(managel_03_16_00.this);
			// 10dp white spacer below each detail row; together with the 50dp row it gives the
			// 60dp step used for the container height.
			LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
			paramstv00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramstv00.height = FlieSever.dip2px(managel_03_16_00.this, 10);
			tv00.setLayoutParams(paramstv00);
			tv00.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(tv00);
			//按明细条数调整高度
			modeparams.height=FlieSever.dip2px(managel_03_16_00.this, (i+1)*60);
		}
		// Applied once after the loop, so only the last computed height counts.
		mode_02_00_01.setLayoutParams(modeparams);
		//文本与按钮
		final TextView mode_02_00_01_03=View00.findViewById(R.id.manage_03_16_00_mode_04);
		final TextView manage_03_16_00_mode_02 =View00.findViewById(R.id.manage_03_16_00_mode_02);
		final TextView mode_02_00_01_27=View00.findViewById(R.id.manage_03_16_00_mode_23);
		final TextView mode_02_00_01_28=View00.findViewById(R.id.manage_03_16_00_mode_24);
		final Button manage_03_16_00_Submit=View00.findViewById(R.id.manage_03_16_00_Submit);
		final Button manage_03_16_00_Delete=View00.findViewById(R.id.manage_03_16_00_Delete);
		// The second view shows the order's getT06002 value, the same status text that picks the
		// buttons below.
		mode_02_00_01_03.setText(person02.getT01001().toString());
		manage_03_16_00_mode_02.setText(person02.getT06002());
		// Totals are formatted by FlieSever.GetSplitDouble rather than shown as raw doubles.
		mode_02_00_01_27.setText(FlieSever.GetSplitDouble(Count00));
		mode_02_00_01_28.setText(FlieSever.GetSplitDouble(Count01));
		//重复模版
		if(person02.getT06002().equals("待付款")){
			// Only "待付款" and "待收货" keep the Submit button. "待发货" and "已收货" keep only Delete, while
			// "待退货", "关闭" and any other status hide both; hiding sets width, height and visibility
			// together.
			manage_03_16_00_Submit.setText("去付款");
			manage_03_16_00_Delete.setText("取消");
		}
		else if(person02.getT06002().equals("待发货")){
			manage_03_16_00_Submit.setWidth(0);
			manage_03_16_00_Submit.setHeight(0);
			manage_03_16_00_Submit.setVisibility(ImageView.INVISIBLE);
			manage_03_16_00_Delete.setText("取消");
		}
		else if(person02.getT06002().equals("待收货")){
			manage_03_16_00_Submit.setText("签收");
			manage_03_16_00_Delete.setText("取消");
		}
		else if(person02.getT06002().equals("已收货")){
			manage_03_16_00_Submit.setWidth(0);
			manage_03_16_00_Submit.setHeight(0);
			manage_03_16_00_Submit.setVisibility(ImageView.INVISIBLE);
			manage_03_16_00_Delete.setText("退货");
		}
		else if(person02.getT06002().equals("待退货")){
			manage_03_16_00_Submit.setWidth(0);
			manage_03_16_00_Submit.setHeight(0);
			manage_03_16_00_Submit.setVisibility(ImageView.INVISIBLE);
			manage_03_16_00_Delete.setWidth(0);
			manage_03_16_00_Delete.setHeight(0);
			manage_03_16_00_Delete.setVisibility(ImageView.INVISIBLE);
		}
		else if(person02.getT06002().equals("关闭")){
			manage_03_16_00_Submit.setWidth(0);
			manage_03_16_00_Submit.setHeight(0);
			manage_03_16_00_Submit.setVisibility(ImageView.INVISIBLE);
			manage_03_16_00_Delete.setWidth(0);
			manage_03_16_00_Delete.setHeight(0);
			manage_03_16_00_Delete.setVisibility(ImageView.INVISIBLE);
		}
		else{
			manage_03_16_00_Submit.setWidth(0);
			manage_03_16_00_Submit.setHeight(0);
			manage_03_16_00_Submit.setVisibility(ImageView.INVISIBLE);
			manage_03_16_00_Delete.setWidth(0);
			manage_03_16_00_Delete.setHeight(0);
			manage_03_16_00_Delete.setVisibility(ImageView.INVISIBLE);
		}
		// Whatever its label, Submit opens the same detail screen as tapping the text column.
		manage_03_16_00_Submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00=new Intent(managel_03_16_00.this,managel_03_16_01.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo",SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("MaterialId",person02.getT06000());
				Intent00.putExtra("Result", 24);
				startActivityForResult(Intent00, 24);
			}
		});

		// The order's status is passed so onDeleteBill can choose which cancel request to send.
		manage_03_16_00_Delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDeleteBill(person02.getT06000(),person02.getT06028(),person02.getT06002());
			}
		});
			return  View00;
	}



	/**
	 * Any returned intent whose Change extra is true reloads from page 0, whatever the request or
	 * result code; a null intent, such as when the child closed without setting a result, changes
	 * nothing.
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null) {
				if(data.getBooleanExtra("Change",false)==true){
					Get_main_list();
				}
		}
	}
	
	//订单取消
	public void onDeleteBill(final String MaterialId,String CompanyId,String MaterialState) {
		// Asks for confirmation first, and only the positive button sends a request. Orders in
		// "待付款" are cancelled with DataType t06_02_00; every other status, including the "退货"
		// case, goes through t06_03_01 with Operation "取消" and the user's name. A reply of exactly
		// "成功" reloads the list from page 0.
		try{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示信息");
		builder.setMessage("确定取消订单吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// MaterialState is read only when the button is pressed, after this method has
				// returned, which is why the dialog listener can use these parameters.
				if(MaterialState.toString().equals("待付款")){
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=").append("t06_02_00");    //参数1
					parameters.append("&t06000=").append(MaterialId);    //参数2
					parameters.append("&t06027=").append(UserInfo[0]);//参数3
					parameters.append("&t06028=").append(CompanyId);//参数4
					// Any reply other than "成功" shows the generic failure message; a transport
					// failure shows the cancel-specific one.
					client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String str00 = (String) content;
							if (str00.equals("成功")) {
								Get_main_list();
							} else {
								menu.MessageTxt("请求失败", "系统提示");
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							menu.MessageTxt("取消订单失败", "系统提醒");
						}
					});
				}
				else{
					// The order id is sent here as DocumentId and the company id as CompanyId,
					// unlike the t06-prefixed fields of the branch above.
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=").append("t06_03_01");    //参数1
					parameters.append("&DocumentId=").append(MaterialId);    //参数2
					parameters.append("&Operation=").append("取消");//参数3
					parameters.append("&UserId=").append(UserInfo[0]);//参数4
					parameters.append("&UserName=").append(UserInfo[2]);//参数5
					parameters.append("&CompanyId=").append(CompanyId);//参数6
					client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String str00 = (String) content;
							if (str00.equals("成功")) {
								Get_main_list();
							} else {
								menu.MessageTxt("请求失败", "系统提示");
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							menu.MessageTxt("取消订单失败", "系统提醒");
						}
					});

				}
				}
			});
			// A null listener makes the negative button only dismiss the dialog.
			builder.setNegativeButton("取消",null);
			builder.create().show();
		}
		catch (Exception ex){
			// Covers only building and showing the dialog; request failures are reported by the
			// callbacks above.
			menu.MessageTxt("取消订单错误","系统提醒");
		}
	}

	//内存适配器
	private  class  Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		//设置listview的个数
		public  int getCount(){
			// The row count always matches PublicPerson at the moment the list asks, which is why
			// each list change is followed by setting a new adapter.
			return PublicPerson.size();
		}
		//获取每一个listview的条目值
		public  Object getItem(int position){
			// Item and id are constant, so nothing here may rely on getItem or getItemId to find
			// an order; rows are reached only through position in getView.
			return 0;
		}
		//获取item的ID号
		public  long getItemId(int position){
			return  0;
		}
		//取得视图
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each call builds a complete new row through CreateControl00.
			return CreateControl00(position);   //创建控件
		}
	}
	
	//请求数据列表中的键（加载更多）
		private  void Get_main_listPage(final int RequestPageNo) {
			// Called only from the scroll listener, which sets Pageboo to true first;
			// Get_main_list is what clears the list and restarts paging.
			Asynhttpclient client = new Asynhttpclient();
			// Captures the current serial without raising it, so a later Get_main_list makes this
			// reply stale.
			final int Serial=RequestSerial;
			StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t06_04_04");    //参数1
			parameters.append("&CompanyId=").append("");    //参数2
			parameters.append("&DateStart=").append(manage_03_16_00_01.getText().toString());//参数3
			parameters.append("&DateEnd=").append(manage_03_16_00_02.getText().toString());//参数4
			parameters.append("&KeyWord=").append(manage_03_16_00_KeyWord.getText().toString());//参数5
			parameters.append("&State=").append(State);  //参数6
			// RequestPageNo is the PageNo value at scroll time, 1 for the second page.
			parameters.append("&PageNo=").append(RequestPageNo);  //参数7
			parameters.append("&UserId=").append(UserInfo[0]);//参数8
			client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					// A stale reply returns before clearing Pageboo, which Get_main_list has
					// already reset for its own query.
					if(Serial!=RequestSerial) return;
					String str00=(String) content;
					// Cleared before parsing so every non-stale success, even an empty or failing
					// one, releases the gate for the next scroll.
					Pageboo=false;
					if(!(str00.equals("无数据"))&&!(str00.equals("请求失败"))){
						String[] str01=str00.split("<huanhang>");
						// A reply made only of separators falls past this test and changes neither
						// PageNo nor the list.
						if(str01.length>0){
							try{
								for(int i=0;i<str01.length;i++){
									String[] str02=str01[i].split("\\|");  //分割主段落
									// Same parsing rules as the first page: exactly 41 fields and
									// detail lines of at least 21 pieces. On any exception the
									// catch still advances PageNo, refreshes and reports the error.
									String[] str03 = str02.length == 41 ? str02[40].split("\\[") : new String[0];
									// Same checks as on the first page: exactly 41 fields and a
									// field 40 other than "无数据", or the record is skipped.
									if(str02.length==41&&str03.length>0&&!str02[40].equals("无数据")){
										List<Machine_03_16_detail> persona = new ArrayList<>();
										for (int k = 0; k < str03.length; k++) {
											String[] str04 = str03[k].split("\\]");    //分割明细段落
											Machine_03_16_detail personb = new Machine_03_16_detail(str04[0], str04[1],str04[2],str04[3],str04[4],str04[5],str04[6],str04[7],str04[8],str04[9],str04[10],str04[11],str04[12],str04[13],str04[14],str04[15],str04[16],str04[17],str04[18],str04[19],str04[20]);
											persona.add(personb);
										}
										Machine_03_16_list person = new Machine_03_16_list(str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6], str02[7], str02[8], str02[9], str02[10], str02[11], str02[12], str02[13], str02[14], str02[15], str02[16], str02[17], str02[18], str02[19], str02[20], str02[21], str02[22], str02[23], str02[24], str02[25], str02[26], str02[27], str02[28], str02[29], str02[30], str02[31], str02[32], str02[33], str02[34], str02[35], str02[36], str02[37], str02[38], str02[39], "0", "0", "0","null", persona);
										PublicPerson.add(person);
									}
								}
								// Index of the first row of this page when all earlier pages were
								// full, so page 2 gives 10; setSelection jumps there because
								// setting a new adapter returns the list to the top.
								int ReadCount=PageCount*RequestPageNo;
								PageNo++;
								manage_03_16_00_07.setAdapter(new Myadapter_mainlist());
								mbaseAdapter.notifyDataSetChanged();
								manage_03_16_00_07.setSelection(ReadCount);
							}
							catch (Exception e){
								PageNo++;
								manage_03_16_00_07.setAdapter(new Myadapter_mainlist());
								// On a parse failure the list still moves to where the new page
								// begins and shows the rows added so far.
								manage_03_16_00_07.setSelection(PageCount*RequestPageNo);
								menu.MessageTxt("请求失败","系统提示");
							}
						}
					}
					else{
						// "无数据" or "请求失败" ends paging for this query; Get_main_list sets PageNo
						// back to 0.
						PageNo=-1;
					}

				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					// Only the current query's failure re-opens paging; the message is shown even
					// for a stale one.
					if(Serial==RequestSerial){
						Pageboo=false;
					}
					menu.MessageTxt("请求失败","系统提示");
				}
			});
		}

}
