/*
 * Shows a paged, filterable list of records fetched as delimited text from SystemInfo[1]+"dsmc"
 * with type "调拨单", each row expanding into generated detail lines with thumbnails. onCreate
 * installs a plain or teaching-mode layout and calls initialization, which binds views, restores
 * the saved collapse flag and status filter, wires listeners and runs Get_main_list. Get_main_list
 * resets paging, refills PublicPerson with page 1 and installs Myadapter_mainlist; the scroll
 * listener then calls Get_main_listPage to append later pages, while ListVersion discards replies
 * that belong to an older search. The adapter reads PublicPerson directly, and CreateControl00
 * builds each row, including per-detail views and a background thumbnail download whose bitmap is
 * cached on the detail object. Filter, collapse and date controls only change fields and labels,
 * and every load rebuilds its request parameters from them.
 */
package com.lantaza.dsm.reception;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_02_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_02_list;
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
 * Activity that handles its own clicks for the bottom menu, filter, date and search views and also
 * listens for DatePickerDialog results, so both onClick and onDateSet land here.
 */
@SuppressLint("NewApi")
public class manage_03_02_00 extends ActionBarActivity implements OnClickListener,DatePickerDialog.OnDateSetListener{

	/**
	 * Label of this page, passed to menu.onClick_toALL together with the label of the tapped menu
	 * item.
	 */
	String thisclass="管理";
	
	//外层变量
	Intent Intent00;
	/**
	 * Arrays taken from the starting Intent; this class sends UserInfo[0] as UserId and
	 * UserInfo[4] as CompanyId, and forwards all three arrays to every activity it opens.
	 */
	String[] UserInfo;
	/**
	 * SystemInfo[1] is the prefix for both the list request (followed by "dsmc") and the thumbnail
	 * path.
	 */
	String[] SystemInfo;
	/**
	 * When permission[60] is 1, both list requests send an empty UserId instead of UserInfo[0].
	 */
	int[] permission;
	/**
	 * Built in onCreate from the three arrays and used for bottom-menu navigation and for every
	 * message box in this class.
	 */
	menu menu;
	
	//主列表
	Button manage_03_02_00_Search;
	LinearLayout manage_03_02_00_Add;
	LinearLayout manage_03_02_00_Screen;
	EditText manage_03_02_00_KeyWord;
	LinearLayout manage_03_02_00_nothing;
	ProgressBar manage_03_02_00_nothing_Bar;
	ListView manage_03_02_00_ListView;
	ListView manage_03_02_00_07;
	
	//筛选界面
	ScrollView manage_03_02_00_ScreenMainScroll;
	LinearLayout manage_03_02_00_ScreenMain;
	TextView manage_03_02_00_startdate;
	TextView manage_03_02_00_enddate;
	TextView manage_03_02_00_state_create;
	LinearLayout manage_03_02_00_state_create_selected;
	TextView manage_03_02_00_state_examine;
	LinearLayout manage_03_02_00_state_examine_selected;
	TextView manage_03_02_00_state_audited;
	LinearLayout manage_03_02_00_state_audited_selected;
	TextView manage_03_02_00_state_reaudit;
	LinearLayout manage_03_02_00_state_reaudit_selected;
	Button manage_03_02_00_ScreenClose;
	
	//折叠
	LinearLayout manage_03_02_00_Retract;
	LinearLayout manage_03_02_00_Retract_img;
	TextView manage_03_02_00_Retract_txt;
	
	//多语言备注
	TextView manage_03_02_00_temp_00;
	TextView manage_03_02_00_temp_01;
	TextView manage_03_02_00_temp_02;
	TextView manage_03_02_00_temp_03;
	
	//全局变量
	BaseAdapter mbaseAdapter;
	/**
	 * Rows of the current search, shared by the two loaders and the adapter: Get_main_list clears
	 * it, Get_main_listPage appends to it, and Myadapter_mainlist reads its size and items.
	 */
	List<Machine_03_02_list> PublicPerson=new ArrayList<Machine_03_02_list>();
	/**
	 * Replaced in initialization by FlieSever.SetGetPreviewBitmapInfo; thumbnails are shown or
	 * downloaded only when it is 1.
	 */
	int PreviewBitmapCode=1;
	float Interface_Font_Size=12;
	float Detail_Font_Size=12;
	
	/**
	 * Selected statuses joined with "|" (the create option adds both "创建" and "暂存"), or the
	 * literal "null" when none is selected; sent as the State parameter and saved under
	 * "State_030200".
	 */
	String State="null";        //筛选条件
	/**
	 * Tells onDateSet which label to fill: "StratDate" selects the start label, and any other
	 * value selects the end label.
	 */
	String DateType="StratDate";
	
	//滚动条
	int PageNo=0;        //当前页码
	int PageCount=5;      //分页计数
	/**
	 * True while a page request is in flight, so the scroll listener starts at most one at a time;
	 * both page callbacks reset it.
	 */
	boolean Pageboo=false;
	/**
	 * Incremented by every full reload; a page request keeps the value it started with and drops
	 * its reply when the two no longer match.
	 */
	int ListVersion=0;
	/**
	 * Set to true when the list goes idle and to false while it is dragged or flung.
	 */
	boolean Pageimg=true;         //判断listview是否滚动
	boolean IsRetract=false;       //折叠条件
	
	//测试参数
	long ElapsedTime=0;
	/**
	 * Read from R.bool.BetaVersion; when true, the first-page callback shows the milliseconds
	 * elapsed since ElapsedTime.
	 */
	boolean BetaVersion=false;
	
	//教学模式控件
	int TeachingModeId=0;
	/**
	 * Current tutorial step; Steps_01 acts only on step 0.
	 */
	int Steps=0;
	/**
	 * Keeps Steps_01 from starting a second animation before the running one reports success.
	 */
	boolean Stepsing=false;
	Machine_Teach machine_teach;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	
	/**
	 * Reads the caller's arrays and teaching-mode id, then installs the layout that initialization
	 * expects to find its views in.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		//获取传递过来的教学模式值
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		// Any id other than Machine_Teach_ID.Normal selects the teaching frame; the id is also
		// forwarded to manage_03_02_01 when that form is opened.
		if(TeachingModeId!=Machine_Teach_ID.Normal)
		{
			setContentView(R.layout.teachingmode);
		    //获取控件
		    teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
		    teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
		    teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
		    teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
		    teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
		    teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
		    //添加下一步按钮的点击事件
		    teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
		    //添加主界面布局
		    teachingmode_include.removeAllViews();
		    // The list layout is inflated into teachingmode_include, so the findViewById calls in
		    // initialization still find every list view inside the teaching frame; removeAllViews
		    // first clears whatever the include container held.
		    teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_02_00, teachingmode_include, false));
		    //创建教学模式类对象
		    machine_teach=new Machine_Teach(manage_03_02_00.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else
		{
			setContentView(R.layout.manage_03_02_00);
			// Only the plain layout highlights the third bottom-menu icon with wms_30_01.
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView, because every view lookup in initialization needs the
		// layout in place.
		initialization();
	}

	/**
	 * Loads the saved settings before binding views, because the collapse label and ShowChoose
	 * depend on IsRetract and State; it ends by showing the restored filter ticks and running the
	 * first load.
	 */
	@SuppressLint("NewApi")
	public void initialization()
    {		
			BetaVersion=getResources().getBoolean(R.bool.BetaVersion);
	    	PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);
	        Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
	        Detail_Font_Size=FlieSever.ReadFontSize(this);
	        // The collapse flag and the status filter are saved under these keys by Get_main_list
	        // and by the filter close button, so a reopened screen resumes the last choice.
	        IsRetract=FlieSever.GetRetract(this, "Retract_030200");
	        State=FlieSever.GetState(this, "State_030200");
	     
	        //主列表
	        manage_03_02_00_Search=(Button)findViewById(R.id.manage_03_02_00_Search);
	        manage_03_02_00_Add=(LinearLayout)findViewById(R.id.manage_03_02_00_Add);
	        manage_03_02_00_KeyWord=(EditText)findViewById(R.id.manage_03_02_00_KeyWord);
			manage_03_02_00_Screen=(LinearLayout)findViewById(R.id.manage_03_02_00_Screen);
			manage_03_02_00_nothing=(LinearLayout)findViewById(R.id.manage_03_02_00_nothing);
			manage_03_02_00_nothing_Bar=(ProgressBar)findViewById(R.id.manage_03_02_00_nothing_Bar);
			manage_03_02_00_ListView=(ListView)findViewById(R.id.manage_03_02_00_ListView);
			
			//筛选界面
			manage_03_02_00_ScreenMainScroll=(ScrollView)findViewById(R.id.manage_03_02_00_ScreenMainScroll);
			manage_03_02_00_ScreenMain=(LinearLayout)findViewById(R.id.manage_03_02_00_ScreenMain);
			manage_03_02_00_startdate=(TextView)findViewById(R.id.manage_03_02_00_startdate);
			manage_03_02_00_enddate=(TextView)findViewById(R.id.manage_03_02_00_enddate);
			manage_03_02_00_state_create=(TextView)findViewById(R.id.manage_03_02_00_state_create);
			manage_03_02_00_state_create_selected=(LinearLayout)findViewById(R.id.manage_03_02_00_state_create_selected);
			manage_03_02_00_state_examine=(TextView)findViewById(R.id.manage_03_02_00_state_examine);
			manage_03_02_00_state_examine_selected=(LinearLayout)findViewById(R.id.manage_03_02_00_state_examine_selected);
			manage_03_02_00_state_audited=(TextView)findViewById(R.id.manage_03_02_00_state_audited);
			manage_03_02_00_state_audited_selected=(LinearLayout)findViewById(R.id.manage_03_02_00_state_audited_selected);
			manage_03_02_00_state_reaudit=(TextView)findViewById(R.id.manage_03_02_00_state_reaudit);
			manage_03_02_00_state_reaudit_selected=(LinearLayout)findViewById(R.id.manage_03_02_00_state_reaudit_selected);
			manage_03_02_00_ScreenClose=(Button)findViewById(R.id.manage_03_02_00_ScreenClose);
			
			//折叠
			manage_03_02_00_Retract=(LinearLayout)findViewById(R.id.manage_03_02_00_Retract);
			manage_03_02_00_Retract_txt=(TextView)findViewById(R.id.manage_03_02_00_Retract_txt);
			manage_03_02_00_Retract_img=(LinearLayout)findViewById(R.id.manage_03_02_00_Retract_img);
			
			//多语言备注
			manage_03_02_00_temp_00=(TextView)findViewById(R.id.manage_03_02_00_temp_00);
			manage_03_02_00_temp_01=(TextView)findViewById(R.id.manage_03_02_00_temp_01);
			manage_03_02_00_temp_02=(TextView)findViewById(R.id.manage_03_02_00_temp_02);
			manage_03_02_00_temp_03=(TextView)findViewById(R.id.manage_03_02_00_temp_03);
			
			//设置文本大小
			manage_03_02_00_temp_00.setTextSize(Interface_Font_Size);
			manage_03_02_00_temp_01.setTextSize(Interface_Font_Size);
			manage_03_02_00_temp_02.setTextSize(Interface_Font_Size);
			manage_03_02_00_temp_03.setTextSize(Interface_Font_Size);
			manage_03_02_00_KeyWord.setTextSize(Interface_Font_Size);
			manage_03_02_00_Search.setTextSize(Interface_Font_Size);
			manage_03_02_00_Retract_txt.setTextSize(Interface_Font_Size);	
			manage_03_02_00_startdate.setTextSize(Interface_Font_Size);
			manage_03_02_00_enddate.setTextSize(Interface_Font_Size);
			manage_03_02_00_state_create.setTextSize(Interface_Font_Size);
			manage_03_02_00_state_examine.setTextSize(Interface_Font_Size);
			manage_03_02_00_state_audited.setTextSize(Interface_Font_Size);
			manage_03_02_00_state_reaudit.setTextSize(Interface_Font_Size);
			manage_03_02_00_ScreenClose.setTextSize(Interface_Font_Size);
			
			//添加事件
			View control;
			// The four bottom-menu items and the filter and search controls all use this
			// activity's onClick, which passes each click to menu and then to onOperation.
			control=findViewById(R.id.ty_manage_menu00);
			control.setOnClickListener(this);
			control=findViewById(R.id.ty_manage_menu02);
			control.setOnClickListener(this);
			control=findViewById(R.id.ty_manage_menu03);
			control.setOnClickListener(this);
			control=findViewById(R.id.ty_manage_menu04);
			control.setOnClickListener(this);
			
			control=findViewById(R.id.manage_03_02_00_startdate);
			control.setOnClickListener(this);
			control=findViewById(R.id.manage_03_02_00_enddate);
			control.setOnClickListener(this);
			control=findViewById(R.id.manage_03_02_00_state_create);
			control.setOnClickListener(this);
			control=findViewById(R.id.manage_03_02_00_state_examine);
			control.setOnClickListener(this);
			control=findViewById(R.id.manage_03_02_00_state_audited);
			control.setOnClickListener(this);
			control=findViewById(R.id.manage_03_02_00_state_reaudit);
			control.setOnClickListener(this);
			control=findViewById(R.id.manage_03_02_00_Search);
			control.setOnClickListener(this);
			
			//折叠事件及初始化
			if(IsRetract==true)
			{
				// Collapsed shows "展开" with wms_33_98 and expanded shows "收起" with wms_33_97; the
				// tap handler below switches between the same pairs.
				manage_03_02_00_Retract_txt.setText("展开");
				manage_03_02_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
			}else
			{
				manage_03_02_00_Retract_txt.setText("收起");
				manage_03_02_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
			}
			manage_03_02_00_Retract.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(IsRetract==false)
					{
						IsRetract=true;
						manage_03_02_00_Retract_txt.setText("展开");
						manage_03_02_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
					}else
					{
						IsRetract=false;
						manage_03_02_00_Retract_txt.setText("收起");
						manage_03_02_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
					}
					// A full reload is needed because CreateControl00 reads IsRetract while it
					// builds each row; Get_main_list also saves the new flag.
					Get_main_list();
				}
			});
			
			//筛选事件
			manage_03_02_00_Screen.setOnClickListener(new OnClickListener() {	
				@Override
				public void onClick(View v) {
					// Toggles the filter panel between hidden and shown.
					if(manage_03_02_00_ScreenMainScroll.getVisibility()==View.INVISIBLE)
					{
						manage_03_02_00_ScreenMainScroll.setVisibility(View.VISIBLE);
					}else
					{
						manage_03_02_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
					}
				}
			});
			// Closing the panel saves State but does not reload; the new filter takes effect on
			// the next search, collapse toggle or returned change.
			manage_03_02_00_ScreenClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					manage_03_02_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
					FlieSever.SetState(manage_03_02_00.this, "State_030200", State);
				}
			});
			
			//事件
	        manage_03_02_00_Add.setOnClickListener(new OnClickListener() {	
				@SuppressLint("NewApi")
				@Override
				public void onClick(View view) {
					// Opens manage_03_02_01 without a MaterialId; request code 5 is also used by
					// row taps, and onActivityResult reloads when the result carries Change=true.
					Intent Intent00=new Intent(manage_03_02_00.this,manage_03_02_01.class);
					Intent00.putExtra("UserInfo", UserInfo);  
					Intent00.putExtra("SystemInfo", SystemInfo); 
					Intent00.putExtra("permission", permission); 
					Intent00.putExtra("TeachingModeId", TeachingModeId); 
					startActivityForResult(Intent00,5);
				}
			});
			//滑动到底部时加载下一页
			manage_03_02_00_ListView.setOnScrollListener(new OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					switch (scrollState) {
			        case OnScrollListener.SCROLL_STATE_IDLE:     //静止
			        	Pageimg=true;
			            break;
			        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:  //1 - 滚动
			        	Pageimg=false;
			            break;
			        case OnScrollListener.SCROLL_STATE_FLING:      //惯性运动
			        	Pageimg=false;
			            break;
			        default:
			            break;
					}
				}
	
				@Override
				public void onScroll(AbsListView absListView, int firstVisibleItem, int          
				                       visibleItemCount, int totalItemCount)         
				    {     
				        if(firstVisibleItem == 0)        
				        {               
				            View firstView = manage_03_02_00_ListView.getChildAt(0);  
				            if(firstView != null)      
				            {                 
				                int top1 = firstView.getTop();          
				            }            
				        }        
				        // Paging starts only when the last adapter item is on screen and its
				        // bottom edge is exactly at the list's height, meaning the list is
				        // scrolled fully down.
				        if(firstVisibleItem + visibleItemCount ==totalItemCount)     
				        {            
				            View lastView = manage_03_02_00_ListView.getChildAt(manage_03_02_00_ListView.getChildCount() -1);   
				            if(lastView != null && lastView.getBottom() == manage_03_02_00_ListView.getHeight())         
				            {                
				                // PageNo is 1 while page 1 is loading, after page 1 failed, or
				                // after a page returned no data, so no further page is requested
				                // in those states. Pageboo blocks a second request while one is
				                // pending. For example, after page 1 loads PageNo is 2, reaching
				                // the bottom requests page 2, and success moves PageNo to 3.
				                if(PageNo!=1 && Pageboo==false)
				                {
				                	Pageboo=true;
				                	Get_main_listPage(PageNo);
				                }
				            }         
				        }     
				   } 
			});
			
			// ShowChoose must run before the first load so the status ticks match the restored
			// State that Get_main_list sends.
			ShowChoose();
			Get_main_list();
    }	
	
	//点击事件
	@Override
	public void onClick(View v) {
		// Menu ids are sent to menu.onClick_toALL with the tapped label; every click then also
		// goes to onOperation, where menu ids fall through to default.
		switch (v.getId()) {
		case R.id.ty_manage_menu00://点击推荐
			menu.onClick_toALL(v,"推荐",thisclass);
			break;
		case R.id.ty_manage_menu02://点击概览
			menu.onClick_toALL(v,"概览",thisclass);
			break;
		case R.id.ty_manage_menu03://点击管理
			menu.onClick_toALL(v,"管理",thisclass);
			break;
		case R.id.ty_manage_menu04://点击我的
			menu.onClick_toALL(v,"我的",thisclass);
			break;
		default:
			break;
		}
		onOperation(v);
	}
	
	public void onOperation(View v)
	{
		// Each status option flips its tick indicator, and onChoose then rebuilds State from all
		// four ticks; the two date labels open a picker preset to today, and search starts a full
		// reload.
		switch (v.getId()) {
		case R.id.manage_03_02_00_state_reaudit://筛选重新审核
			if(manage_03_02_00_state_reaudit_selected.getVisibility()==View.INVISIBLE)
			{
				manage_03_02_00_state_reaudit_selected.setVisibility(View.VISIBLE);
			}else
			{
				manage_03_02_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		case R.id.manage_03_02_00_state_audited://筛选已审核
			if(manage_03_02_00_state_audited_selected.getVisibility()==View.INVISIBLE)
			{
				manage_03_02_00_state_audited_selected.setVisibility(View.VISIBLE);
			}else
			{
				manage_03_02_00_state_audited_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		case R.id.manage_03_02_00_state_examine://筛选审核中
			if(manage_03_02_00_state_examine_selected.getVisibility()==View.INVISIBLE)
			{
				manage_03_02_00_state_examine_selected.setVisibility(View.VISIBLE);
			}else
			{
				manage_03_02_00_state_examine_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		case R.id.manage_03_02_00_state_create://筛选创建
			if(manage_03_02_00_state_create_selected.getVisibility()==View.INVISIBLE)
			{
				manage_03_02_00_state_create_selected.setVisibility(View.VISIBLE);
			}else
			{
				manage_03_02_00_state_create_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		case R.id.manage_03_02_00_enddate://筛选截至时间
			Calendar calendarend =Calendar.getInstance();
			DatePickerDialog dialogend=new DatePickerDialog(this,this,
							calendarend.get(Calendar.YEAR),         //选择器初始化时的年
							calendarend.get(Calendar.MONTH),          //选择器初始化时的月
							calendarend.get(Calendar.DAY_OF_MONTH));  //选择器初始化的日期
			dialogend.show();
			// Setting DateType after show() still works, because onDateSet runs only once the user
			// confirms a date.
			DateType="EndDate";
			break;
		case R.id.manage_03_02_00_startdate://筛选起始时间
			Calendar calendarstart =Calendar.getInstance();
			DatePickerDialog dialogstart=new DatePickerDialog(this,this,
							calendarstart.get(Calendar.YEAR),         //选择器初始化时的年
							calendarstart.get(Calendar.MONTH),          //选择器初始化时的月
							calendarstart.get(Calendar.DAY_OF_MONTH));  //选择器初始化的日期
			dialogstart.show();
			DateType="StratDate";
			break;	
		case R.id.manage_03_02_00_Search://点击搜索
			Get_main_list();
			break;
		default:
			break; 
		}
	}
	
	//选择事件
	public void onChoose()
	{
		// Rebuilds State in the fixed order create, in review, audited, re-audit, from whichever
		// indicators are visible. For example, ticking create and audited gives "创建|暂存|已审核", and
		// ticking nothing gives "null".
		State="";
		if(manage_03_02_00_state_create_selected.getVisibility()==View.VISIBLE)
		{
			if(State.equals(""))
			{
				State="创建|暂存";
			}else
			{
				State=State+"|创建|暂存";
			}
		}
		if(manage_03_02_00_state_examine_selected.getVisibility()==View.VISIBLE)
		{
			if(State.equals(""))
			{
				State="审核中";
			}else
			{
				State=State+"|审核中";
			}
		}
		if(manage_03_02_00_state_audited_selected.getVisibility()==View.VISIBLE)
		{
			if(State.equals(""))
			{
				State="已审核";
			}else
			{
				State=State+"|已审核";
			}
		}
		if(manage_03_02_00_state_reaudit_selected.getVisibility()==View.VISIBLE)
		{
			if(State.equals(""))
			{
				State="重新审核";
			}else
			{
				State=State+"|重新审核";
			}
		}
		if(State.equals(""))
		{
			State="null";
		}
	}
	
	public void ShowChoose()
	{
		// Reverse of onChoose, using substring checks, so a State restored from storage sets the
		// four ticks; "null" clears all four. "重新审核" contains neither "审核中" nor "已审核", so it ticks
		// only its own box.
		if(State.contains("创建")||State.contains("暂存"))
		{
			manage_03_02_00_state_create_selected.setVisibility(View.VISIBLE);
		}else
		{
			manage_03_02_00_state_create_selected.setVisibility(View.INVISIBLE);
		}
		if(State.contains("审核中"))
		{
			manage_03_02_00_state_examine_selected.setVisibility(View.VISIBLE);
		}else
		{
			manage_03_02_00_state_examine_selected.setVisibility(View.INVISIBLE);
		}
		if(State.contains("已审核"))
		{
			manage_03_02_00_state_audited_selected.setVisibility(View.VISIBLE);
		}else
		{
			manage_03_02_00_state_audited_selected.setVisibility(View.INVISIBLE);
		}
		if(State.contains("重新审核"))
		{
			manage_03_02_00_state_reaudit_selected.setVisibility(View.VISIBLE);
		}else
		{
			manage_03_02_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
		}
	}
	
	//返回事件
	public void onClick_toLogon_00(View view)
	 {
		// Finishes this activity.
		this.finish(); 
	 }
	
	//获取列表信息
    @SuppressWarnings("deprecation")
	private void Get_main_list()
    {
    	// Starts a fresh search: it stamps ElapsedTime, goes back to page 1, makes pending page
    	// replies stale through ListVersion, empties PublicPerson, saves the collapse flag and
    	// State, shows only the progress bar, and requests page 1 with the current filter values.
    	ElapsedTime=System.currentTimeMillis();
    	// PageNo stays 1 until page 1 has parsed, which keeps the scroll listener from paging in
    	// the meantime; a successful parse moves it to 2.
    	PageNo=1;
    	ListVersion++;
    	String UserId=UserInfo[0];
    	if(permission[60]==1){UserId="";}
    	// The adapter is detached right after the clear, so the list stops asking for rows that
    	// are no longer in PublicPerson.
    	PublicPerson.clear();
    	FlieSever.SetRetract(this, "Retract_030200", IsRetract);
    	FlieSever.SetState(this, "State_030200", State);
    	//清理Adapter
      	manage_03_02_00_ListView.setAdapter(null);
    	//预备设置
    	manage_03_02_00_nothing.setVisibility(View.INVISIBLE);
    	manage_03_02_00_ListView.setVisibility(View.INVISIBLE);
    	manage_03_02_00_nothing_Bar.setVisibility(View.VISIBLE);
    	//开始调用
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		// The values are concatenated as they are, the date labels contribute whatever text they
		// currently show, and type is fixed to "调拨单"; only PageNo differs from the page request.
		parameters.append("DataType="+"t09_04_04"+
				  "&DateStart="+manage_03_02_00_startdate.getText().toString()+
				  "&DateEnd="+manage_03_02_00_enddate.getText().toString()+
				  "&KeyWord="+manage_03_02_00_KeyWord.getText().toString()+
				  "&IsRetract="+IsRetract+
				  "&State="+State+
				  "&type="+"调拨单"+
				  "&UserId="+UserId+
				  "&PageNo="+"1"+
				  "&CompanyId="+UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				//耗时
				if(BetaVersion==true)
				{
					// ElapsedTime was stamped when this search started, so the figure covers the
					// time from the call up to this callback.
					menu.MessageTxt("用时:"+(System.currentTimeMillis()-ElapsedTime)+" 毫秒","系统提示");
				}
				String content00=(String) content;
				int i,j,k;
				// Clearing again means that when two full searches overlap, each reply replaces
				// the rows instead of adding to the other's.
				PublicPerson.clear();
				//清理Adapter
				manage_03_02_00_ListView.setAdapter(null);
		    	//预备设置
		    	manage_03_02_00_nothing_Bar.setVisibility(View.INVISIBLE);
				// The literal replies "无数据" and "请求失败" mean there are no rows; any other text is
				// parsed as records.
				if(content00.equals("无数据") || content00.equals("请求失败"))
				{
			    	//显示无数据框
					manage_03_02_00_nothing.setVisibility(View.VISIBLE);
				}else
				{
					// Reply format: records are separated by "<huanhang>" and fields within a
					// record by "|", escaped for regex; the detail records inside field 17 are
					// separated by "[" and their fields by "]".
					String[] info=content00.split("<huanhang>");
					//拆分字符串
					if(info.length<=0)
					{
				    	//显示无数据框
						manage_03_02_00_nothing.setVisibility(View.VISIBLE);
					}else
					{
				    	//预备设置
						manage_03_02_00_ListView.setVisibility(View.VISIBLE);
						try
						{
							//数据库循环
							for(i=0;i<info.length;i++)
							{
								// Only records with exactly 18 fields are used, and the others are
								// skipped without notice. String.split drops trailing empty
								// strings, so a record whose last fields are empty also comes out
								// short and is skipped.
								String[] info01=info[i].split("\\|");
								//数据循环
								if(info01.length==18)
								{
									//转为实体类
									String[] info02=info01[17].split("\\[");
									// Detail list for this record; it stays empty when field 17 is
									// "无数据" or has no piece with at least 36 fields.
									List<Machine_03_02_detail> persona=new ArrayList<Machine_03_02_detail>();
									if(info02.length>0)
									{
										if(!info01[17].equals("无数据"))
										{
											//子列表循环
											for(j=0;j<info02.length;j++)
											{
												//表格
												String[] info03=info02[j].split("\\]");
												// A detail piece needs at least 36 fields, and only
												// the first 36 go to Machine_03_02_detail; "null"
												// tokens are first turned into empty strings.
												if(info03.length>35)
												{	
													//数据循环
													for(k=0;k<info03.length;k++)
													{
														if(info03[k].equals("null")){info03[k]="";}
													}
													Machine_03_02_detail personb=new Machine_03_02_detail(
															 info03[0], info03[1], info03[2], info03[3],
															 info03[4], info03[5], info03[6], info03[7],
															 info03[8], info03[9], info03[10], info03[11],
															 info03[12], info03[13], info03[14], info03[15],
															 info03[16], info03[17], info03[18], info03[19],
															 info03[20], info03[21], info03[22], info03[23],
															 info03[24], info03[25], info03[26], info03[27],
															 info03[28], info03[29], info03[30], info03[31],
															 info03[32], info03[33], info03[34], info03[35]);
													//添加本行数据
													persona.add(personb);
												}
											}
										}
									}
									//总数据循环
									for(k=0;k<info01.length;k++)
									{
										// The header fields get the same conversion from "null" to
										// empty, but only after field 17 has been split, so a
										// field 17 of "null" gives one short piece and no details.
										if(info01[k].equals("null")){info01[k]="";}
									}
									// Fields 0 to 16 go to the constructor, and the parsed detail
									// list takes the place of field 17.
									Machine_03_02_list person=new Machine_03_02_list(
											 info01[0], info01[1], info01[2], info01[3],
											 info01[4], info01[5], info01[6], info01[7],
											 info01[8], info01[9], info01[10], info01[11],
											 info01[12], info01[13], info01[14], info01[15],
											 info01[16], persona);
							    	PublicPerson.add(person);
								}
							}
							// The adapter is created only after every record has parsed; an
							// exception in the loop skips both this and the PageNo increment,
							// which leaves PageNo at 1 and keeps paging off.
							mbaseAdapter=new Myadapter_mainlist(manage_03_02_00.this,PublicPerson);
							manage_03_02_00_ListView.setAdapter(mbaseAdapter);
							PageNo=PageNo+1;
						}catch(Exception ex)
						{
							// The error is reported only through menu.MessageTxt; rows added
							// before the exception stay in PublicPerson without an adapter to show
							// them.
							menu.MessageTxt("错误","系统提示");
						}
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// On a transport failure the progress bar is hidden, the empty view is shown, and
				// PageNo stays 1, so no paging follows.
				manage_03_02_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_02_00_nothing.setVisibility(View.VISIBLE);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
    }
    //获取列表信息(分页)
    private void Get_main_listPage(int PageNo0)
    {
    	// Requests page PageNo0 with the same filters as Get_main_list and appends the parsed
    	// records to PublicPerson; the ListVersion captured here lets the reply see that a full
    	// reload started after it and drop itself.
    	final int Version0=ListVersion;
    	String UserId=UserInfo[0];
    	if(permission[60]==1){UserId="";}
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType="+"t09_04_04"+
				  "&DateStart="+manage_03_02_00_startdate.getText().toString()+
				  "&DateEnd="+manage_03_02_00_enddate.getText().toString()+
				  "&KeyWord="+manage_03_02_00_KeyWord.getText().toString()+
				  "&IsRetract="+IsRetract+
				  "&State="+State+
				  "&type="+"调拨单"+
				  "&UserId="+UserId+
				  "&PageNo="+PageNo0+
				  "&CompanyId="+UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String content00=(String) content;
				int i,j,k;
				// Pageboo is released before the version check, so a stale reply that is dropped
				// does not keep later pages blocked.
				Pageboo=false;
				if(Version0!=ListVersion) return;
				if(content00.equals("无数据") ||  content00.equals("请求失败"))
				{
					// No more data: setting PageNo to 1 stops the scroll listener from requesting
					// pages until the next full reload.
					PageNo=1;
				}else
				{
					//拆分字符串
					String[] info=content00.split("<huanhang>");
					if(info.length>0)
					{
						try
						{
							//数据库循环
							for(i=0;i<info.length;i++)
							{
								String[] info01=info[i].split("\\|");
								//数据循环
								if(info01.length==18)
								{
									//转为实体类
									String[] info02=info01[17].split("\\[");
									List<Machine_03_02_detail> persona=new ArrayList<Machine_03_02_detail>();
									if(info02.length>0)
									{
										if(!info01[17].equals("无数据"))
										{
											//子列表循环
											for(j=0;j<info02.length;j++)
											{
												//表格
												String[] info03=info02[j].split("\\]");
												if(info03.length>35)
												{	
													//数据循环
													for(k=0;k<info03.length;k++)
													{
														if(info03[k].equals("null")){info03[k]="";}
													}
													Machine_03_02_detail personb=new Machine_03_02_detail(
															 info03[0], info03[1], info03[2], info03[3],
															 info03[4], info03[5], info03[6], info03[7],
															 info03[8], info03[9], info03[10], info03[11],
															 info03[12], info03[13], info03[14], info03[15],
															 info03[16], info03[17], info03[18], info03[19],
															 info03[20], info03[21], info03[22], info03[23],
															 info03[24], info03[25], info03[26], info03[27],
															 info03[28], info03[29], info03[30], info03[31],
															 info03[32], info03[33], info03[34], info03[35]);
													//添加本行数据
													persona.add(personb);
												}
											}
										}
									}
									//总数据循环
									for(k=0;k<info01.length;k++)
									{
										if(info01[k].equals("null")){info01[k]="";}
									}
									Machine_03_02_list person=new Machine_03_02_list(
											 info01[0], info01[1], info01[2], info01[3],
											 info01[4], info01[5], info01[6], info01[7],
											 info01[8], info01[9], info01[10], info01[11],
											 info01[12], info01[13], info01[14], info01[15],
											 info01[16], persona);
							    	PublicPerson.add(person);
								}
							}
							// The adapter reads PublicPerson directly, so a notify is enough to
							// show the appended rows; mbaseAdapter is set here because paging can
							// only begin after page 1 installed it.
							mbaseAdapter.notifyDataSetChanged();
							// Records are parsed by the same rules as in Get_main_list; a parse
							// exception is ignored and leaves PageNo unchanged, so reaching the
							// bottom again retries the same page.
							PageNo=PageNo+1;
						}catch(Exception ex)
						{
						}
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// Releasing the flag lets the next scroll to the bottom retry the same page,
				// because PageNo was not advanced.
				Pageboo=false;
				menu.MessageTxt("请求失败","系统提示");
			}
		});
    }
    
	
	
	//获取筛选日期
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try{
			// DatePicker months start at 0, hence month+1; parsing and then reformatting with
			// "yyyy-MM-dd" pads the parts, so month index 0 and day 5 give "-1-5" and then
			// "-01-05".
			String dateora=String.format("%d-%d-%d",year,month+1,day);
			SimpleDateFormat dateora_D=new SimpleDateFormat("yyyy-MM-dd");
			Date date=dateora_D.parse(dateora);
			dateora=dateora_D.format(date);
			// DateType was set when the picker was opened; if parsing fails, both labels stay
			// unchanged.
			if(DateType.equals("StratDate"))
			{
				manage_03_02_00_startdate.setText(dateora);
			}else
			{
				manage_03_02_00_enddate.setText(dateora);
			}
		}catch(ParseException e){
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// The add button and row taps both use request code 5, but neither the request code nor
		// the result code is checked: only a Change extra of true triggers a reload, and a null
		// result Intent does nothing.
		if(data!=null)
		{
			if(data.getBooleanExtra("Change", false)==true)
			{
				Get_main_list();
			}
		}
	}
	
	/*
	 *---------------------------------------------------
	 * Listview
	 *---------------------------------------------------
	 */	
    //主页的listview文件
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {   
    		
    		private LayoutInflater inflater;   
    		
    		/**
    		 * The data argument is not kept; the count, items and views all come from the outer
    		 * PublicPerson, so clearing or appending to that list is what changes this adapter's
    		 * contents.
    		 */
    		public Myadapter_mainlist(Context context, List<Machine_03_02_list> data) {   
    			inflater = LayoutInflater.from(context);   
    		}   
    		
    		@Override   
    		public int getCount() {   
    			return PublicPerson.size();
    		}   
    		
    		@Override   
    		public Object getItem(int position) {   
    			return PublicPerson.get(position);   
    		}   
    		
    		@Override   
    		public long getItemId(int position) {   
    			// Row ids are positions, so they change whenever the list is rebuilt.
    			return position;   
    		}   
    		
    		@Override   
    		public View getView(int position, View convertView, ViewGroup parent) {   
    			// All row building is handed to CreateControl00 with this adapter's inflater.
    			return CreateControl00(inflater,position, convertView, parent);
    		}   
    		
    }	
	
	
	//控件定义
	private class ViewHolder
	{
		/**
		 * Views are looked up once per inflated row and stored as its tag, so recycled rows skip
		 * findViewById; mode_02_00_01 is the container that receives the generated detail lines.
		 */
		TextView manage_03_02_00_mode_01;
		TextView manage_03_02_00_mode_15;
		TextView manage_03_02_00_mode_02;
		TextView manage_03_02_00_mode_16;
		TextView manage_03_02_00_mode_12;
		LinearLayout mode_02_00_01;
	}
	
	
	//主页的控件定义
	public View CreateControl00(LayoutInflater inflater,final int position, View View00, ViewGroup parent)
	{
		    //对象声明
		    final Machine_03_02_list person02=PublicPerson.get(position);
		    // Binds one header row: it reuses or inflates manage_03_02_00_mode, rebuilds the
		    // detail container from scratch, totals the quantities, sets the texts and status
		    // badge, and attaches a tap that opens manage_03_02_01 for this record.
		    final List<Machine_03_02_detail> Detail=person02.getDetail();
		    ViewHolder holder=null;
		    if (View00 == null) {
		        //加载布局管理器
		        holder = new ViewHolder();
		        View00 = inflater.inflate(R.layout.manage_03_02_00_mode, parent, false);
		        
		        holder.manage_03_02_00_mode_01 = (TextView) View00.findViewById(R.id.manage_03_02_00_mode_01);
		        holder.manage_03_02_00_mode_15 = (TextView) View00.findViewById(R.id.manage_03_02_00_mode_15);
		        holder.manage_03_02_00_mode_02 = (TextView) View00.findViewById(R.id.manage_03_02_00_mode_02);
		        holder.manage_03_02_00_mode_16 = (TextView) View00.findViewById(R.id.manage_03_02_00_mode_16);
		        holder.manage_03_02_00_mode_12 = (TextView) View00.findViewById(R.id.manage_03_02_00_mode_12);
		        holder.mode_02_00_01=(LinearLayout) View00.findViewById(R.id.manage_03_02_00_mode_main);
		        
		        //设置view标识 
		        View00.setTag(holder);
		        
		    } else {
		    	//加载控件管理器
		    	holder = (ViewHolder) View00.getTag();
		    }
		    
		    //计算
		    LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0,0);
		    // The container height is set explicitly: 80dp when expanded with no details, 0dp when
		    // collapsed, and for expanded rows it is overwritten for each detail below.
		    modeparams.width=LinearLayout.LayoutParams.MATCH_PARENT;
		    
		    //明细
		    double Count00=0;
		    if(IsRetract==false)
		    {
		    	modeparams.height=FlieSever.dip2px(this, 80);
		    }else
		    {
		    	modeparams.height=FlieSever.dip2px(this, 0);
		    	// When collapsed, the block is 0dp high and the total starts from the header's
		    	// T09012 value. Detail quantities are still added below, and only the line views
		    	// are skipped. An empty value (what a "null" from the server became) counts as 0.
		    	Count00=FlieSever.GetAmount(person02.getT09012().toString());
		    }
		    holder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		    // A recycled row still holds the previous record's detail views, so the container is
		    // emptied before new ones are added.
		    holder.mode_02_00_01.removeAllViews();
		    
		    //list型的控件
		    if(Detail!=null)
		    {
		    	//数量
		    	for(int a01=0;a01<Detail.size();a01++)
		    	{
		    		// T10003, T10004 and T10005 are numeric text; an empty value, including one
		    		// that was "null" from the server, counts as 0.
		    		Count00+=FlieSever.GetAmount(Detail.get(a01).getT10003().toString())
		    				+FlieSever.GetAmount(Detail.get(a01).getT10004().toString())
		    				+FlieSever.GetAmount(Detail.get(a01).getT10005().toString());
		    		// Detail views are built only when expanded, but the quantity sum above runs
		    		// for every detail either way.
		    		if(IsRetract==false)
		    		{
		    			//设置布局管理器
			    		LinearLayout ly = new LinearLayout(this);
			    		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0,0);
			    		paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;
			    		// Each detail line is an 80dp-high strip holding an 80×80dp thumbnail box,
			    		// a 20dp gap, a weighted text column (name, T32001, T10007) and a 60dp
			    		// column of quantity lines.
			    		paramsly.height=FlieSever.dip2px(this, 80);
			    		ly.setOrientation(LinearLayout.HORIZONTAL);
			    		ly.setLayoutParams(paramsly);
			    		ly.setBackgroundColor(Color.rgb(255, 255, 255));
			    		holder.mode_02_00_01.addView(ly);
			    		// The loop index is copied into a final local, so the tap and image
			    		// handlers refer to this detail and not to a later value of a01.
			    		final int capturedIndex = a01;
			    		final String productId= Detail.get(a01).getT02000().toString();
			    		LinearLayout ly00 = new LinearLayout(this);
			    		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
			    		params00.height=FlieSever.dip2px(this, 80);
			    		params00.width=FlieSever.dip2px(this, 80);
			    		ly00.setLayoutParams(params00);
			    		ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			    		ly00.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Tapping the thumbnail opens ShowImg for this T02000 only when
								// T02002 is not empty; otherwise the tap does nothing.
								if(!Detail.get(capturedIndex).getT02002().toString().equals(""))
								{
									Intent Intent00=new Intent(manage_03_02_00.this,ShowImg.class);  
									Intent00.putExtra("UserInfo", UserInfo);  
									Intent00.putExtra("SystemInfo", SystemInfo);  
									Intent00.putExtra("permission", permission);  
									Intent00.putExtra("ServiceWeb", SystemInfo[1]);
									Intent00.putExtra("CompanyId", UserInfo[4]);
									Intent00.putExtra("ProductId", productId);
									startActivity(Intent00);
								}
							}
			    		});
			    		ly.addView(ly00);
			    		final ImageView ly00_00 = new ImageView(this);
			    		ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0,0);
			    		params00_00.height=FlieSever.dip2px(this, 80);
			    		params00_00.width=FlieSever.dip2px(this, 80);
			    		ly00_00.setLayoutParams(params00_00);
			    		ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			    		ly00.addView(ly00_00);
			    		//设置图片
			    		final String imageName= Detail.get(a01).getT02000().toString()+"_0.jpg";
			    		// The Handler is created here on the UI thread, so handleMessage runs
			    		// there and may update ly00_00; the download thread only posts to it.
			    		final Handler mHandler=new Handler(){
			    			public void handleMessage(Message msg) {
			    				super.handleMessage(msg);
			    				// A message with what 1 carries a decoded bitmap, which replaces
			    				// the wms_14_00 placeholder and is cached on the detail, so later
			    				// binds of this row reuse it without downloading again.
			    				if (msg.what == 1) {
			    					ly00_00.setImageBitmap((Bitmap) msg.obj);
			    					ly00_00.setBackground(null);
			    					Detail.get(capturedIndex).setImg((Bitmap) msg.obj);
			    				}
			    			}
			    		};
			    		// Unless PreviewBitmapCode is 1, no thumbnail is loaded and the
			    		// placeholder stays.
			    		if(PreviewBitmapCode==1)
			    		{
			    			if(!Detail.get(a01).getT02002().toString().equals(""))   //存在图片
				    		{
			    				// Downloads only when nothing is cached on the detail object; the
			    				// else branch sets a cached bitmap directly.
			    				if(Detail.get(capturedIndex).getImg()==null)
							    {
				    				new Thread() {    
				        		        @Override  
				        		        public void run() {    
				        		            HttpURLConnection conn = null;
				        		            try {
				        		            	// The thumbnail URL is SystemInfo[1] +
				        		            	// "filedsm/thumbnail/" + T02000 + "_0.jpg", with the
				        		            	// name trimmed.
				        		            	String path = SystemInfo[1]+"filedsm/thumbnail/"+imageName.trim(); 
				        				        URL url = new URL(path);    
				        				        conn = (HttpURLConnection) url.openConnection();     
				        				        conn.setRequestMethod("GET");    
				        				        // The connect and read timeouts are 300000 ms, five
				        				        // minutes each.
				        				        conn.setConnectTimeout(300000);   
				        				        conn.setReadTimeout(300000);  
				        				        conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");  
				        				        // Only an HTTP 200 reply is decoded; any other code,
				        				        // or any exception, posts nothing and leaves the
				        				        // placeholder.
				        				        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {    
				        				            InputStream is = conn.getInputStream();    
				    				                Bitmap bitmap00;
				    				                try {
				    				                	// The decoded bitmap goes through
				    				                	// BitmapCut.removeYuanjiao with 10 before it is
				    				                	// posted, and the finally block closes the stream
				    				                	// even if that step throws.
				    				                	bitmap00=BitmapCut.removeYuanjiao(BitmapFactory.decodeStream(is), 10);
				    				                } finally {
				    				                	is.close();
				    				                }
				        				            Message msg = new Message();    
				        				            msg.what = 1;    
				        				            msg.obj = bitmap00;   
				        				            mHandler.sendMessage(msg);    
				        				        }    
				        		            } catch (Exception e) {  
				        		            	
				        		            } finally {
				        		            	// The connection is released on every path, non-200
				        		            	// replies included.
				        		            	if (conn != null) conn.disconnect();
				        		            }
				        		        }    
				        		    }.start(); 
							    }else
							    {
							    	ly00_00.setImageBitmap(Detail.get(a01).getImg());
					    			ly00_00.setBackground(null);
							    }
				    		}
			    		}
			    		LinearLayout ly00_01 = new LinearLayout(this);
			    		LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0,0);
			    		params00_01.height=LinearLayout.LayoutParams.MATCH_PARENT;
			    		params00_01.width=FlieSever.dip2px(this, 20);
			    		ly00_01.setLayoutParams(params00_01);
			    		ly.addView(ly00_01);
			    		LinearLayout ly01 = new LinearLayout(this);
			    		ly01.setOrientation(LinearLayout.VERTICAL);
			    		LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0,0);
			    		params01.height=LinearLayout.LayoutParams.MATCH_PARENT;
			    		params01.width=FlieSever.dip2px(this, 0);
			    		// A width of 0 with weight 1 gives this column whatever width remains
			    		// after the 80dp image, the 20dp gap and the 60dp quantity column.
			    		params01.weight = 1.0f; 
			    		ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			    		ly01.setLayoutParams(params01);
			    		ly.addView(ly01);
			    		LinearLayout ly01_00 = new LinearLayout(this);
			    		ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			    		LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0,0);
			    		params01_00.height=FlieSever.dip2px(this, 0);
			    		params01_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			    		params01_00.weight=1.0f;
			    		ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			    		ly01_00.setLayoutParams(params01_00);
			    		ly01.addView(ly01_00);
			    		//名称,超过15字截断
			    		String Str03= Detail.get(a01).getT02001().toString();
			    		// Names longer than 15 characters are cut to their first 15 characters
			    		// plus "...", so a 20-character name shows 15 characters and the dots.
			    		if(Detail.get(a01).getT02001().toString().length()>15)
			    		{
			    			 Str03= Detail.get(a01).getT02001().toString().substring(0, 15)+"...";
			    		}
			    		TextView ly01_00_00 = new TextView(this);
			    		LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0,0);
			    		params01_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT; 
			    		params01_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT; 
			    		ly01_00_00.setText(Str03);
			    		ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			    		ly01_00_00.setTextSize(Detail_Font_Size);
			    		ly01_00_00.setLayoutParams(params01_00_00);
			    		ly01_00.addView(ly01_00_00);
			    		LinearLayout ly01_01 = new LinearLayout(this);
			    		LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0,0);
			    		params01_01.height=FlieSever.dip2px(this, 20);
			    		params01_01.width=LinearLayout.LayoutParams.MATCH_PARENT;
			    		ly01_01.setLayoutParams(params01_01);
			    		ly01.addView(ly01_01);
			    		//规格
			    		TextView ly01_01_00 = new TextView(this);
			    		LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0,0);
			    		params01_01_00.height=LinearLayout.LayoutParams.WRAP_CONTENT; 
			    		params01_01_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			    		ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			    		ly01_01_00.setText(Detail.get(a01).getT32001().toString());
			    		ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			    		ly01_01_00.setTextSize(Detail_Font_Size);
			    		ly01_01_00.setLayoutParams(params01_01_00);
			    		ly01_01.addView(ly01_01_00);
			    		LinearLayout ly01_02 = new LinearLayout(this);
			    		LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0,0);
			    		params01_02.height=FlieSever.dip2px(this, 20);
			    		params01_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			    		params01_02.gravity = Gravity.RIGHT;
			    		ly01_02.setLayoutParams(params01_02);
			    		ly01.addView(ly01_02);
			    		//安全库存
			    		TextView ly01_02_00 = new TextView(this);
			    		LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0,0);
			    		params01_02_00.height=LinearLayout.LayoutParams.WRAP_CONTENT; 
			    		params01_02_00.width=LinearLayout.LayoutParams.WRAP_CONTENT; 
			    		ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
			    		ly01_02_00.setText(Detail.get(a01).getT10007().toString());
			    		ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
			    		ly01_02_00.setTextSize(Detail_Font_Size);
			    		ly01_02_00.setLayoutParams(params01_02_00);
			    		ly01_02.addView(ly01_02_00);
			    		//库存信息
			    		LinearLayout ly02 = new LinearLayout(this);
			    		LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0,0);
			    		params02.height=LinearLayout.LayoutParams.MATCH_PARENT;
			    		params02.width=FlieSever.dip2px(this, 60);
		    			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			    		ly02.setOrientation(LinearLayout.VERTICAL);
			    		ly02.setLayoutParams(params02);
			    		ly.addView(ly02);
			    		LinearLayout ly02_00 = new LinearLayout(this);
			    		ly02_00.setOrientation(LinearLayout.VERTICAL);
			    		LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0,0);
			    		params02_00.height=LinearLayout.LayoutParams.MATCH_PARENT;
			    		params02_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			    		ly02_00.setLayoutParams(params02_00);
			    		ly02.addView(ly02_00);
			    		//信息
			    		if(!Detail.get(a01).getT10003().toString().equals("0") && !Detail.get(a01).getT13001_0().toString().equals("")){
			    			// A quantity line appears only when its value is not "0" and its unit
			    			// text is not empty, and reads " x " + quantity + unit; the pairs are
			    			// T10003/T13001_0, T10004/T13001_1 and T10005/T13001_2. An empty
			    			// quantity is not "0", so with a unit it shows as " x " followed by
			    			// the unit.
			    			TextView ly02_00_00 = new TextView(this);
				    		LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0,0);
				    		params02_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT; 
				    		params02_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT; 
				    		ly02_00_00.setText(" x "+Detail.get(a01).getT10003().toString()+Detail.get(a01).getT13001_0().toString());
				    		ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
				    		ly02_00_00.setTextSize(Detail_Font_Size);
				    		ly02_00_00.setLayoutParams(params02_00_00);
				    		ly02_00.addView(ly02_00_00);
			    		}
			    		if(!Detail.get(a01).getT10004().toString().equals("0") && !Detail.get(a01).getT13001_1().toString().equals("")){
			    			TextView ly02_00_01 = new TextView(this);
				    		LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0,0);
				    		params02_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT; 
				    		params02_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT; 
				    		ly02_00_01.setText(" x "+Detail.get(a01).getT10004().toString()+Detail.get(a01).getT13001_1().toString());
				    		ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
				    		ly02_00_01.setTextSize(Detail_Font_Size);
				    		ly02_00_01.setLayoutParams(params02_00_01);
				    		ly02_00.addView(ly02_00_01);
			    		}
			    		if(!Detail.get(a01).getT10005().toString().equals("0") && !Detail.get(a01).getT13001_2().toString().equals("")){
				    		TextView ly02_00_02 = new TextView(this);
				    		LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0,0);
				    		params02_00_02.height=LinearLayout.LayoutParams.WRAP_CONTENT; 
				    		params02_00_02.width=LinearLayout.LayoutParams.WRAP_CONTENT; 
				    		ly02_00_02.setText(" x "+Detail.get(a01).getT10005().toString()+Detail.get(a01).getT13001_2().toString());
				    		ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
				    		ly02_00_02.setTextSize(Detail_Font_Size);
				    		ly02_00_02.setLayoutParams(params02_00_02);
				    		ly02_00.addView(ly02_00_02);
			    		}
			    		LinearLayout ly02_02 = new LinearLayout(this);
			    		ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			    		LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0,0);
			    		params02_02.height=FlieSever.dip2px(this, 20);
			    		params02_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			    		ly02_02.setLayoutParams(params02_02);
			    		ly02.addView(ly02_02);
			    		
			    		// A 10dp white spacer follows each line, which with the 80dp line makes
			    		// 90dp per detail.
			    		LinearLayout tv00 = new LinearLayout(this);
						LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0,0);
						paramstv00.width=LinearLayout.LayoutParams.MATCH_PARENT;
						paramstv00.height=FlieSever.dip2px(this, 10);
						tv00.setLayoutParams(paramstv00);
						tv00.setBackgroundColor(Color.rgb(255, 255, 255));
						holder.mode_02_00_01.addView(tv00);
						
			    		// Recomputed after each line, so the final value is 90dp times the number
			    		// of details; three details, for example, give dip2px of 270.
			    		modeparams.height=FlieSever.dip2px(this, (a01+1)*90);
		    		}
		    	}
		    }
		    // The params are applied after the loop, so the container is exactly tall enough for
		    // its lines, or 0dp when collapsed.
		    holder.mode_02_00_01.setLayoutParams(modeparams);
		    
		    //总
		    holder.manage_03_02_00_mode_01.setTextSize(Interface_Font_Size);
		    holder.manage_03_02_00_mode_15.setTextSize(Interface_Font_Size);
		    holder.manage_03_02_00_mode_02.setTextSize(Interface_Font_Size);
		    holder.manage_03_02_00_mode_16.setTextSize(Interface_Font_Size);
		    holder.manage_03_02_00_mode_12.setTextSize(Interface_Font_Size);
		    
		    //控件赋值
		    holder.manage_03_02_00_mode_01.setText(person02.getT09001().toString());
		    holder.manage_03_02_00_mode_15.setText(person02.getT03001_0().toString());
		    holder.manage_03_02_00_mode_16.setText(person02.getT03001_1().toString());
		    holder.manage_03_02_00_mode_02.setText(" "+person02.getT09002().toString()+" ");
		    // The total goes through FlieSever.GetSplitDouble and is wrapped as "共…件"; for an
		    // expanded row with two details whose quantities are 2, 1 and empty, the total is 3 +
		    // 3 = 6.
		    holder.manage_03_02_00_mode_12.setText("共"+ FlieSever.GetSplitDouble(Count00)+"件");
		
		    
		    //设定事件
		    View00.setOnClickListener(new OnClickListener() {	
		    				
		    				@SuppressLint("NewApi")
		    				@Override
		    				public void onClick(View view) {
		    					Intent Intent00=new Intent(manage_03_02_00.this,manage_03_02_01.class);
		    					Intent00.putExtra("UserInfo", UserInfo);  
		    					Intent00.putExtra("SystemInfo", SystemInfo); 
		    					Intent00.putExtra("permission", permission); 
		    					// Opens the same form as the add button, but passes this record's
		    					// trimmed T09000 as MaterialId.
		    					Intent00.putExtra("MaterialId", person02.getT09000().toString().trim());
		    					Intent00.putExtra("TeachingModeId", TeachingModeId); 
		    					startActivityForResult(Intent00,5);
		    				}
		    });
		    
		    //设定状态背景色
		    if(person02.getT09002().toString().equals("创建") || person02.getT09002().toString().equals("暂存"))
		    {
		    	// Status T09002 chooses the badge: "创建" or "暂存" use bg_00, "审核中" and "重新审核" share
		    	// bg_01, and "已审核" uses bg_02.
		    	holder.manage_03_02_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
		    }
		    else
			if(person02.getT09002().toString().equals("审核中"))
			{
		    	holder.manage_03_02_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
			}
		    else
			if(person02.getT09002().toString().equals("重新审核"))
			{
		    	holder.manage_03_02_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
			}
			else
			if(person02.getT09002().toString().equals("已审核"))
			{
		    	holder.manage_03_02_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
			}
		    
		    //返回
		    return View00;
	}
	
	
	/*
	 *---------------------------------------------------
	 * 教学模式
	 *---------------------------------------------------
	 */	
	public void Steps_manage()
	{
		//显示教学内容  资产调拨--调拨单
		if(TeachingModeId==Machine_Teach_ID.AllocateWarehouse)
		{
			// Handler for the Next button: only the Machine_Teach_ID.AllocateWarehouse tutorial
			// has steps here, and other ids do nothing.
			Steps_01();
		}
	}
	
	/**
	 * Runs the current tutorial step once per tap and ignores taps while Stepsing is true; step 0
	 * sets the hint text and animates manage_03_02_00_Add through machine_teach.
	 */
	@SuppressLint("NewApi")
	public void Steps_01()
	{   
		try{
			if(Stepsing==false)
			{
				Stepsing=true;
				switch(Steps)
				{
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					//开始动画
					machine_teach.setViewAnimation(manage_03_02_00_Add,1,true, 0,0, true,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							// The animation's success callback clears Stepsing, which lets the
							// next tap on Next run a step again.
							Stepsing=false;
						}
					});
					break;	
				default:
					break;
				}
			}
		}catch(Exception ex)
		{
			// Any exception is shown with its message through menu.MessageTxt.
			menu.MessageTxt(ex.getMessage(), "提示");
		}
	}
    
}
