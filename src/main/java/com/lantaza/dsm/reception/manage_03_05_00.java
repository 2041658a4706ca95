/*
 * Shows a paged, filterable list of 退仓单 documents fetched from the server, draws each document's
 * detail lines as nested rows, and opens manage_03_05_01 to add or edit one. onCreate picks either
 * the plain layout or a teaching-mode wrapper. initialization then restores saved font sizes, the
 * collapse flag and the status filter, wires the controls and calls Get_main_list. Get_main_list
 * resets paging and loads page 1 into PublicPerson; scrolling to the bottom calls
 * Get_main_listPage, which appends later pages to the same list and refreshes the adapter.
 * ListVersion, PageNo and Pageboo are the shared state that keep page loads in order, and State
 * and IsRetract feed every request and are saved under keys ending in 030500.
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
 * One onClick serves the menu, date boxes, status toggles and search button, and onDateSet
 * receives the date dialog's result.
 */
public class manage_03_05_00 extends ActionBarActivity implements OnClickListener,OnDateSetListener {
	Intent Intent00;
	String[] UserInfo,SystemInfo;
	/**
	 * Index 82 set to 1 makes every list request send an empty UserId.
	 */
	int[] permission;
	menu menu;
	/**
	 * Compared with Machine_Teach_ID.Normal to choose the layout, and forwarded to manage_03_05_01
	 * so a teaching run carries on there.
	 */
	int TeachingModeId;
	//本页唯一
	String thisclass="管理";
	//引导模式
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include,teachingmode_Next;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	Machine_Teach machine_teach;
	/**
	 * Rows currently shown. The adapter reads this field directly, Get_main_list clears it and
	 * Get_main_listPage appends to it.
	 */
	List<Machine_03_02_list> PublicPerson = new ArrayList<Machine_03_02_list>();
	BaseAdapter mbaseAdapter;
	/**
	 * Read from FlieSever at startup; thumbnails are fetched only when it is 1.
	 */
	int PreviewBitmapCode=1;//预览图模式
	float Interface_Font_Size=12,Detail_Font_Size=12;
	/**
	 * Status filter sent to the server: the selected statuses joined with |, or the literal "null"
	 * when none is chosen.
	 */
	String State="null";
	
	Button manage_03_05_00_Search;
	LinearLayout manage_03_05_00_Add,
			manage_03_05_00_Screen,//筛选
			manage_03_05_00_nothing,
			manage_03_05_00_state_create_selected,//创建
			manage_03_05_00_state_examine_selected,//审核中
			manage_03_05_00_state_audited_selected,//已审核
			manage_03_05_00_state_reaudit_selected,//重新审核
			manage_03_05_00_Retract_img;//收起
	ProgressBar manage_03_05_00_nothing_Bar;//等待进度条
	ListView manage_03_05_00_ListView;//列表
	ScrollView manage_03_05_00_ScreenMainScroll;//筛选卷条
	LinearLayout manage_03_05_00_ScreenMain,manage_03_05_00_Retract;
	EditText manage_03_05_00_KeyWord;
	TextView manage_03_05_00_startdate,
			manage_03_05_00_enddate,
			manage_03_05_00_temp_00,
			manage_03_05_00_temp_01,
			manage_03_05_00_temp_02,
			manage_03_05_00_temp_03,
			manage_03_05_00_state_create,//创建
			manage_03_05_00_state_examine,//审核中
			manage_03_05_00_state_audited,//已审核
			manage_03_05_00_state_reaudit,//重新审核
			manage_03_05_00_Retract_txt;//收起
	Button manage_03_05_00_ScreenClose;//关闭
	ListView manage_03_05_00_07;
	/**
	 * PageNo is the next page to request, and while it is 1 scroll paging is blocked. Pageboo is
	 * true while a page request is in flight, so only one runs at a time. Pageimg follows the
	 * scroll state and is true only when the list is idle.
	 */
	int PageNo=0,PageCount=5;boolean Pageboo=false;boolean Pageimg=true;
	/**
	 * Bumped on every full reload, so a page response started before the reload can tell it is out
	 * of date and drop itself.
	 */
	int ListVersion=0;
	/**
	 * True means collapsed rows: detail lines are not drawn and the detail area is 0 dp high.
	 */
	boolean IsRetract=false;
	/**
	 * Start time of the latest full reload, used for the timing message shown when BetaVersion is
	 * on.
	 */
	long ElapsedTime=0;
	boolean BetaVersion=false;
	/**
	 * Steps is the current teaching step. Stepsing is true while a step's animation runs, so
	 * further Next taps are ignored until its handler clears it.
	 */
	int Steps=0;
	boolean Stepsing=false;
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list requests later index UserInfo[0] and [4], SystemInfo[1] and permission[82], so
        // the caller must pass arrays long enough for them.
        Intent00 = getIntent();
        UserInfo=Intent00.getStringArrayExtra("UserInfo");
        SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
        menu=new menu(this,SystemInfo,UserInfo,permission);
		//引导模式
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		// In teaching mode this page's layout is inflated inside the teaching frame, so the same
		// view ids exist in both branches and the lookups after the if work either way.
		if (TeachingModeId!= Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			// Clearing first leaves include holding only this page's layout.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_05_00, teachingmode_include, false));
			// Machine_Teach is given the hand, Next and message views that it animates during
			// Steps_01.
			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		} else {
			setContentView(R.layout.manage_03_05_00);
			//menu
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			// Gives the menu03 icon the wms_30_01 background, matching this page's own menu entry
			// 管理; the teaching branch leaves it as laid out.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		// Must run after setContentView, since it looks up every view by id.
		initialization();
    }
    public void initialization(){
		// Settings are read before any view is styled or the first request is built, because both
		// use them.
		BetaVersion=getResources().getBoolean(R.bool.BetaVersion);
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		// The collapse flag and status filter come back from what Get_main_list and the close
		// button last saved under these keys.
		IsRetract=FlieSever.GetRetract(this,"Retract_030500");
		State=FlieSever.GetState(this,"State_030500");
		manage_03_05_00_Search=(Button)findViewById(R.id.manage_03_05_00_Search);
		manage_03_05_00_Add=(LinearLayout)findViewById(R.id.manage_03_05_00_Add);
		manage_03_05_00_Add.setOnClickListener(new LinearLayout.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_03_05_00.this,manage_03_05_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId",TeachingModeId);
				// Request code 5 is shared with the row click, and onActivityResult reloads only
				// when the result carries Change=true. Unlike a row click, no MaterialId extra is
				// passed here.
				manage_03_05_00.this.startActivityForResult(Intent00,5);

			}
		});
		manage_03_05_00_KeyWord=(EditText) findViewById(R.id.manage_03_05_00_KeyWord);
		manage_03_05_00_Screen=(LinearLayout)findViewById(R.id.manage_03_05_00_Screen);//筛选
		manage_03_05_00_nothing=(LinearLayout)findViewById(R.id.manage_03_05_00_nothing);
		manage_03_05_00_nothing_Bar=(ProgressBar)findViewById(R.id.manage_03_05_00_nothing_Bar);//等待进度条
		manage_03_05_00_ListView=(ListView)findViewById(R.id.manage_03_05_00_ListView);
		manage_03_05_00_ScreenMainScroll=(ScrollView)findViewById(R.id.manage_03_05_00_ScreenMainScroll);//筛选卷条
		manage_03_05_00_ScreenMain=(LinearLayout)findViewById(R.id.manage_03_05_00_ScreenMain);//打开筛选布局
		manage_03_05_00_startdate=(TextView) findViewById(R.id.manage_03_05_00_startdate);
		manage_03_05_00_enddate=(TextView) findViewById(R.id.manage_03_05_00_enddate);
		//按状态选取|创建
		manage_03_05_00_state_create=(TextView) findViewById(R.id.manage_03_05_00_state_create);
		manage_03_05_00_state_create_selected=(LinearLayout)findViewById(R.id.manage_03_05_00_state_create_selected);
		//按状态选取|审核中
		manage_03_05_00_state_examine=(TextView) findViewById(R.id.manage_03_05_00_state_examine);
		manage_03_05_00_state_examine_selected=(LinearLayout)findViewById(R.id.manage_03_05_00_state_examine_selected);
		//按状态选取|已审核
		manage_03_05_00_state_audited=(TextView) findViewById(R.id.manage_03_05_00_state_audited);
		manage_03_05_00_state_audited_selected=(LinearLayout)findViewById(R.id.manage_03_05_00_state_audited_selected);
		//按状态选取|重新审核
		manage_03_05_00_state_reaudit=(TextView) findViewById(R.id.manage_03_05_00_state_reaudit);
		manage_03_05_00_state_reaudit_selected=(LinearLayout)findViewById(R.id.manage_03_05_00_state_reaudit_selected);
		//关闭
		manage_03_05_00_ScreenClose=(Button) findViewById(R.id.manage_03_05_00_ScreenClose);
		//弹窗
		manage_03_05_00_Screen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The filter panel only switches between VISIBLE and INVISIBLE, so it keeps its
				// layout space while hidden.
				if(manage_03_05_00_ScreenMainScroll.getVisibility()==View.INVISIBLE){
					manage_03_05_00_ScreenMainScroll.setVisibility(View.VISIBLE);
				}else{
					manage_03_05_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				}
			}
		});
		//关闭弹窗
		manage_03_05_00_ScreenClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing saves State but does not reload; the new filter reaches the server only
				// on Search or another reload.
				manage_03_05_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
					FlieSever.SetState(manage_03_05_00.this,"State_030500",State);//储存状态信息
			}
		});
		//收起按钮
		manage_03_05_00_Retract=(LinearLayout) findViewById(R.id.manage_03_05_00_Retract);
		manage_03_05_00_Retract_txt=(TextView) findViewById(R.id.manage_03_05_00_Retract_txt);
		manage_03_05_00_Retract_img=(LinearLayout) findViewById(R.id.manage_03_05_00_Retract_img);
		manage_03_05_00_Retract.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// True pairs the 展开 label with the wms_33_98 icon, and false pairs 收起 with
				// wms_33_97; the same pairing is applied at startup below.
				if(IsRetract==false){
					IsRetract=true;
					manage_03_05_00_Retract_txt.setText("展开");
					manage_03_05_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
				}else{
					IsRetract=false;
					manage_03_05_00_Retract_txt.setText("收起");
					manage_03_05_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
				}
				// Reloads from page 1 so every row is redrawn in the new mode; Get_main_list also
				// saves the flag.
				Get_main_list();
			}
		});
		if(IsRetract==true){
			manage_03_05_00_Retract_txt.setText("展开");
			manage_03_05_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
		}else{
			manage_03_05_00_Retract_txt.setText("收起");
			manage_03_05_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
		}
		//文本 
		manage_03_05_00_temp_00=(TextView) findViewById(R.id.manage_03_05_00_temp_00);
		manage_03_05_00_temp_01=(TextView) findViewById(R.id.manage_03_05_00_temp_01);
		manage_03_05_00_temp_02=(TextView) findViewById(R.id.manage_03_05_00_temp_02);
		manage_03_05_00_temp_03=(TextView) findViewById(R.id.manage_03_05_00_temp_03);
		//字体大小
		manage_03_05_00_temp_00.setTextSize(Interface_Font_Size);
		manage_03_05_00_temp_01.setTextSize(Interface_Font_Size);
		manage_03_05_00_temp_02.setTextSize(Interface_Font_Size);
		manage_03_05_00_temp_03.setTextSize(Interface_Font_Size);
		manage_03_05_00_KeyWord.setTextSize(Interface_Font_Size);
		manage_03_05_00_Search.setTextSize(Interface_Font_Size);
		manage_03_05_00_Retract_txt.setTextSize(Interface_Font_Size);
		manage_03_05_00_startdate.setTextSize(Interface_Font_Size);
		manage_03_05_00_enddate.setTextSize(Interface_Font_Size);
		manage_03_05_00_state_create.setTextSize(Interface_Font_Size);
		manage_03_05_00_state_examine.setTextSize(Interface_Font_Size);
		manage_03_05_00_state_audited.setTextSize(Interface_Font_Size);
		manage_03_05_00_state_reaudit.setTextSize(Interface_Font_Size);
		manage_03_05_00_ScreenClose.setTextSize(Interface_Font_Size);
		findViewById(R.id.manage_03_05_00_startdate).setOnClickListener(this);
		findViewById(R.id.manage_03_05_00_enddate).setOnClickListener(this);
		findViewById(R.id.manage_03_05_00_state_create).setOnClickListener(this);
		findViewById(R.id.manage_03_05_00_state_examine).setOnClickListener(this);
		findViewById(R.id.manage_03_05_00_state_audited).setOnClickListener(this);
		findViewById(R.id.manage_03_05_00_state_reaudit).setOnClickListener(this);
		findViewById(R.id.manage_03_05_00_Search).setOnClickListener(this);
		manage_03_05_00_ListView.setOnScrollListener(new OnScrollListener() {
			// Scroll state only updates Pageimg; the decision to page is made in onScroll.
			public void onScrollStateChanged(AbsListView absListView,int scrollState) {
			switch(scrollState){
                case OnScrollListener.SCROLL_STATE_IDLE://空闲状态
                    Pageimg=true;
                    break;
                case OnScrollListener.SCROLL_STATE_FLING://飞速滚动
                    Pageimg=false;
                    break;
                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://触屏滚动
                    Pageimg=false;
                    break;
			}
			}
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if(firstVisibleItem == 0){
					View firstVisibleItemView = manage_03_05_00_ListView.getChildAt(0);
					if (firstVisibleItemView != null) {
						int top = firstVisibleItemView.getTop();
					}
				}
				//滑到底部时加载下一页
				if(firstVisibleItem + visibleItemCount == totalItemCount){
					View lastVisibleItemView = manage_03_05_00_ListView.getChildAt(manage_03_05_00_ListView.getChildCount() - 1);
					// The last child's bottom must sit exactly at the list height, so paging
					// starts only once the list is scrolled flush to its end, not merely when the
					// last row peeks in.
					if ((lastVisibleItemView != null) && (lastVisibleItemView.getBottom() == manage_03_05_00_ListView.getHeight())) {
						// PageNo is 1 while the first page loads and after a page came back empty,
						// so no page request is sent then. Pageboo blocks a second request while
						// one is pending.
						if(PageNo!=1 && Pageboo==false){
							Pageboo=true;
							Get_main_listPage(PageNo);
						}
					}
				}
			}
		});
		//初始筛选状态
		ShowChoose();
		//Init加载
		Get_main_list();

	}
    @Override
    public void onClick(View v) {
		//menu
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
			default:
				break;
		}
		//操作
		onOperation(v);

    }
	/**
	 * Shared by the two date boxes: whichever box opened the dialog sets it, so onDateSet knows
	 * which text to fill.
	 */
	String DateType="StratDate";
	public void onOperation(View v){
		switch (v.getId()) {
		// Reloads from page 1 with the current dates, keyword, collapse flag and State.
		case R.id.manage_03_05_00_Search:
			Get_main_list();
			break;
		case R.id.manage_03_05_00_startdate://时间框
			// The dialog opens on today's date. DateType is set after show(), which is still
			// before the user can confirm, because the callback comes later.
			Calendar calendar = Calendar.getInstance();
			 
            /**
             * 第二个参数，指定一个事件监听器，监听日期被设置事件，
             * 当用户点击该对话框的 "设置时间"按钮时，该监听器的 onDateSet（）方法将会被触发。
             */
            DatePickerDialog dialog = new DatePickerDialog(this,
            		this,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
            DateType="StratDate";
			break;
		case R.id.manage_03_05_00_enddate://时间框
			Calendar calendar2 = Calendar.getInstance();
			DatePickerDialog dialog2 = new DatePickerDialog(this,
            		this,calendar2.get(Calendar.YEAR),calendar2.get(Calendar.MONTH),calendar2.get(Calendar.DAY_OF_MONTH));
            dialog2.show();
            DateType="EndDate";
			break;
		case R.id.manage_03_05_00_state_create://创建
			// Each status box flips its checkmark and onChoose rebuilds State at once; nothing is
			// saved or reloaded until Search or close.
			if(manage_03_05_00_state_create_selected.getVisibility()==View.INVISIBLE){
				manage_03_05_00_state_create_selected.setVisibility(View.VISIBLE);
			}else{
				manage_03_05_00_state_create_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		case R.id.manage_03_05_00_state_examine://审核中
			if(manage_03_05_00_state_examine_selected.getVisibility()==View.INVISIBLE){
				manage_03_05_00_state_examine_selected.setVisibility(View.VISIBLE);
			}else{
				manage_03_05_00_state_examine_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		case R.id.manage_03_05_00_state_audited://已审核
			if(manage_03_05_00_state_audited_selected.getVisibility()==View.INVISIBLE){
				manage_03_05_00_state_audited_selected.setVisibility(View.VISIBLE);
			}else{
				manage_03_05_00_state_audited_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		case R.id.manage_03_05_00_state_reaudit://重新审核
			if(manage_03_05_00_state_reaudit_selected.getVisibility()==View.INVISIBLE){
				manage_03_05_00_state_reaudit_selected.setVisibility(View.VISIBLE);
			}else{
				manage_03_05_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		}
	}
	public void onChoose(){
		//初始筛选状态
		State="";
		if(manage_03_05_00_state_create_selected.getVisibility()==View.VISIBLE){//创建
			if(State.equals("")){
				// The create checkmark stands for two server statuses, 创建 and 暂存, so both go into
				// the filter.
				State="创建|暂存";
				
			}else{
				State=State+"|创建|暂存";
			}
		}
		if(manage_03_05_00_state_examine_selected.getVisibility()==View.VISIBLE){//审核中
			if(State.equals("")){
				State="审核中";
				
			}else{
				State=State+"|审核中";
			}
		}
		if(manage_03_05_00_state_audited_selected.getVisibility()==View.VISIBLE){//已审核
			if(State.equals("")){
				State="已审核";
				
			}else{
				State=State+"|已审核";
			}
		}
		if(manage_03_05_00_state_reaudit_selected.getVisibility()==View.VISIBLE){//重新审核
			if(State.equals("")){
				State="重新审核";
				
			}else{
				State=State+"|重新审核";
			}
		}
		//默认
		if(State.equals("")){
			State="null";
		}
	}
	public void ShowChoose(){
		// Reverse of onChoose, using contains. The string "null" matches none of the labels, so
		// all four checkmarks hide. The four labels are distinct enough that 重新审核 matches neither
		// 审核中 nor 已审核.
		if(State.contains("创建") ||  State.contains("暂存")){
			manage_03_05_00_state_create_selected.setVisibility(View.VISIBLE);
		}else{
			manage_03_05_00_state_create_selected.setVisibility(View.INVISIBLE);
		}
		if(State.contains("审核中")){
			manage_03_05_00_state_examine_selected.setVisibility(View.VISIBLE);
		}else{
			manage_03_05_00_state_examine_selected.setVisibility(View.INVISIBLE);
		}
		if(State.contains("已审核")){
			manage_03_05_00_state_audited_selected.setVisibility(View.VISIBLE);
		}else{
			manage_03_05_00_state_audited_selected.setVisibility(View.INVISIBLE);
		}
		if(State.contains("重新审核")){
			manage_03_05_00_state_reaudit_selected.setVisibility(View.VISIBLE);
		}else{
			manage_03_05_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
		}
	}

    public void onClick_toLogon_00(View v){
        // Closes this page and returns to the caller.
        finish();
    }
    //本页相互调用
	/** 0
	 * Get_main_list 主页列表获取
	 */
	private void Get_main_list() {
		// Starts a fresh list: resets PageNo to 1, bumps ListVersion so pending page loads discard
		// themselves, clears the rows, saves the current flags, shows the progress bar and posts
		// the request.
		ElapsedTime=System.currentTimeMillis();//计算用时
        PageNo=1;
        ListVersion++;
        String UserId=UserInfo[0];
		// With permission 82 the UserId parameter is sent empty instead of UserInfo[0].
		if(permission[82]==1){
			UserId="";
		}
        PublicPerson.clear();
		FlieSever.SetRetract(this,"Retract_030500",IsRetract);//储存表格信息
		FlieSever.SetState(this,"State_030500",State);//储存状态信息
        // The adapter is detached before PublicPerson changes further, and both the list and the
        // empty placeholder stay hidden until the response arrives.
        manage_03_05_00_ListView.setAdapter(null);
        manage_03_05_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_05_00_ListView.setVisibility(View.INVISIBLE);
        manage_03_05_00_nothing_Bar.setVisibility(View.VISIBLE);
        Asynhttpclient client=new Asynhttpclient();
        StringBuilder params=new StringBuilder();
        // Parameters are joined as a form string with PageNo fixed at 1. Get_main_listPage
        // rebuilds the same set with the page number it is given.
        params.append("DataType="+"t09_04_04"+
                "&DateStart="+manage_03_05_00_startdate.getText().toString()+
                "&DateEnd="+manage_03_05_00_enddate.getText().toString()+
                "&KeyWord="+manage_03_05_00_KeyWord.getText().toString()+
                "&IsRetract="+IsRetract+
                "&State="+State+
                "&type="+"退仓单"+
                "&UserId="+UserId+
                "&PageNo="+"1"+//初次加载
                "&CompanyId="+UserInfo[4]);
        // Posts to SystemInfo[1] plus "dsmc". MyHandler calls back onSuccess with the body text,
        // or onFailure.
        client.GetInfo(SystemInfo[1] + "dsmc",params,new MyHandler(){
            public void onSuccess(Object content) {
                super.onSuccess(content);
				// In beta builds, shows the round-trip time in milliseconds measured from
				// ElapsedTime.
				if(BetaVersion) menu.MessageTxt("用时:"+(System.currentTimeMillis()-ElapsedTime)+" 毫秒","系统提示");
				String str00=(String)content;
				PublicPerson.clear();
				manage_03_05_00_ListView.setAdapter(null);
				manage_03_05_00_nothing_Bar.setVisibility(View.INVISIBLE);
				// The bodies "无数据" and "请求失败" mean there is nothing to show, and only reveal the
				// empty placeholder.
				if (str00.equals("无数据") ||  str00.equals("请求失败"))
                    manage_03_05_00_nothing.setVisibility(View.VISIBLE);
				else {
                    //列表
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length > 0) {
                        manage_03_05_00_ListView.setVisibility(View.VISIBLE);
                        try {
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String str02[] = str01[i0].split("\\|");
                                // Records without exactly 18 fields are skipped without notice.
                                if (str02.length == 18) {
									String[] str03=str02[17].split("\\[");
									List<Machine_03_02_detail>  persona=new ArrayList<Machine_03_02_detail>();
									// A detail field equal to "无数据" means there are no lines,
									// which gives an empty detail list.
									if(str03.length>0 && !str02[17].equals("无数据") ){
										for(int i1=0;i1<str03.length;i1++){
											String[] str04=str03[i1].split("\\]");
											// Only detail lines with at least 36 parts are kept,
											// and only the first 36 are used. Java's split drops
											// trailing empty strings, so a line ending in empty
											// fields counts fewer parts.
											if(str04.length>35){
												for(int i2=0;i2<str04.length;i2++){
													// The literal "null" from the server becomes an
													// empty string, so later equals("") checks and the
													// display treat it as blank.
													if(str04[i2].equals("null")){
														str04[i2]="";
													}
												}
												Machine_03_02_detail personb=new Machine_03_02_detail(str04[0],str04[1],str04[2],str04[3],str04[4],
														      str04[5],str04[6],str04[7],str04[8],str04[9],
														      str04[10],str04[11],str04[12],str04[13],str04[14],
														      str04[15],str04[16],str04[17],str04[18],str04[19],
														      str04[20],str04[21],str04[22],str04[23],str04[24],
														      str04[25],str04[26],str04[27],str04[28],str04[29],
														      str04[30],str04[31],str04[32],str04[33],str04[34],str04[35]
												);
												persona.add(personb);												
												
											}
										}
									}
									// Record fields get the same null-to-empty step, after field
									// 17 has already been parsed.
									for(int i2=0;i2<str02.length;i2++){
										if(str02[i2].equals("null")){
											str02[i2]="";
										}
									}
                                    Machine_03_02_list person=new Machine_03_02_list(str02[0],str02[1],str02[2],str02[3],str02[4],
                                                   str02[5],str02[6],str02[7],str02[8],str02[9],
                                                   str02[10],str02[11],str02[12],str02[13],str02[14],
                                                   str02[15],str02[16],persona
                                    );
                                    PublicPerson.add(person);
                                }
                            }
                            // A new adapter is built for the first page; later pages reuse
                            // mbaseAdapter and only notify it.
                            mbaseAdapter=new Myadapter_mainlist(manage_03_05_00.this,PublicPerson);
                            manage_03_05_00_ListView.setAdapter(mbaseAdapter);
                            // PageNo goes to 2, which turns scroll paging on.
                            PageNo++;
                        } catch (Exception e) {
                            // A parse error skips setting the adapter and shows "错误".
                            menu.MessageTxt("错误", "系统提示");
                        }
                    } else {
                        manage_03_05_00_nothing.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A network failure hides the progress bar, shows the empty placeholder and
                // reports 请求失败. PageNo stays 1, so paging stays off.
                manage_03_05_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_05_00_nothing.setVisibility(View.VISIBLE);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }

	/** 0.1
	 * Get_main_listPage 主页列表获取加载 Page
	 */
	private void Get_main_listPage(int PageNo0) {
        // Captures the list version at request time; if Get_main_list runs before the response
        // arrives, the response is ignored.
        final int Version0=ListVersion;
        String UserId=UserInfo[0];
		if(permission[82]==1){
			UserId="";
		}
        Asynhttpclient client=new Asynhttpclient();
        StringBuilder params=new StringBuilder();
        params.append("DataType="+"t09_04_04"+
                "&DateStart="+manage_03_05_00_startdate.getText().toString()+
                "&DateEnd="+manage_03_05_00_enddate.getText().toString()+
                "&KeyWord="+manage_03_05_00_KeyWord.getText().toString()+
                "&IsRetract="+IsRetract+
                "&State="+State+
                "&type="+"退仓单"+
                "&UserId="+UserId+
                "&PageNo="+PageNo0+
                "&CompanyId="+UserInfo[4]);
        client.GetInfo(SystemInfo[1] + "dsmc",params,new MyHandler(){
            public void onSuccess(Object content) {
                super.onSuccess(content);
				String str00=(String)content;
				// Pageboo is cleared before the version check, so an out-of-date response still
				// frees paging.
				Pageboo=false;
				if (Version0!=ListVersion) return;
                if (str00.equals("无数据") ||  str00.equals("请求失败")){
					// An empty page sets PageNo to 1, which stops further scroll paging until the
					// next full reload.
					PageNo=1;
				}
                else {
                    //列表
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length > 0) {
                        try {
                            // Parsing matches Get_main_list step for step, so a change to the body
                            // format has to be made in both places.
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String str02[] = str01[i0].split("\\|");
								if (str02.length == 18) {
									String[] str03 = str02[17].split("\\[");
									List<Machine_03_02_detail> persona = new ArrayList<Machine_03_02_detail>();
									if (str03.length > 0 && !str02[17].equals("无数据")) {
										for (int i1 = 0; i1 < str03.length; i1++) {
											String[] str04 = str03[i1].split("\\]");
											if (str04.length > 35) {
												for (int i2 = 0; i2 < str04.length; i2++) {
													if (str04[i2].equals("null")) {
														str04[i2] = "";
													}
												}
												Machine_03_02_detail personb = new Machine_03_02_detail(str04[0], str04[1], str04[2], str04[3], str04[4],
														str04[5], str04[6], str04[7], str04[8], str04[9],
														str04[10], str04[11], str04[12], str04[13], str04[14],
														str04[15], str04[16], str04[17], str04[18], str04[19],
														str04[20], str04[21], str04[22], str04[23], str04[24],
														str04[25], str04[26], str04[27], str04[28], str04[29],
														str04[30], str04[31], str04[32], str04[33], str04[34], str04[35]
												);
												persona.add(personb);


											}
										}
									}
									for (int i2 = 0; i2 < str02.length; i2++) {
										if (str02[i2].equals("null")) {
											str02[i2] = "";
										}
									}
									Machine_03_02_list person = new Machine_03_02_list(str02[0], str02[1], str02[2], str02[3], str02[4],
											str02[5], str02[6], str02[7], str02[8], str02[9],
											str02[10], str02[11], str02[12], str02[13], str02[14],
											str02[15], str02[16], persona
									);
									PublicPerson.add(person);
								}
                            }
                            // Rows were appended to the list the existing adapter reads, so a
                            // notify is enough. Example: the first page left PageNo at 2; when
                            // this page succeeds PageNo becomes 3 for the next scroll.
                            mbaseAdapter.notifyDataSetChanged();
                            PageNo++;
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // On failure paging is freed but PageNo is kept, so the same page is requested
                // again on the next scroll to the bottom.
                Pageboo=false;
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }
	//列表自定义控件模板 0
	/**
	 * class Myadapte 自定义适配器
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		private LayoutInflater inflater;
		public Myadapter_mainlist(Context context, List<Machine_03_02_list> data) {
			inflater =LayoutInflater.from(context);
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
			// The item id is simply the position.
			return position;
		}
		@Override
		public View getView(int position, View convertView,ViewGroup parent) {
			// Row building lives in CreateControl00, where it can use the activity's fields.
			View view=CreateControl00(inflater,position,convertView,parent);
			
			return view;
		}
	}
	/**
	 * Caches a row layout's header views and its detail container, stored as the view's tag.
	 */
	private class ViewHolder {
		TextView manage_03_05_00_mode_01,
				manage_03_05_00_mode_15,
				manage_03_05_00_mode_02,
				manage_03_05_00_mode_16,
				manage_03_05_00_mode_12;
		LinearLayout mode_02_00_01;
	}
	/**
	 * Binds one document row: fills the cached header texts, rebuilds the detail lines in code,
	 * sizes the detail area, totals the quantities and sets the click handlers.
	 */
	public View CreateControl00(final LayoutInflater inflater,final int position,View view,ViewGroup parent){
		final Machine_03_02_list person02 = PublicPerson.get(position);
		ViewHolder holder;
		final List<Machine_03_02_detail>  Detail= person02.getDetail();
		// A recycled view reuses its ViewHolder from the tag; only a new view inflates
		// manage_03_05_00_mode.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.manage_03_05_00_mode, parent, false);
			holder.manage_03_05_00_mode_01=(TextView)view.findViewById(R.id.manage_03_05_00_mode_01);
			holder.manage_03_05_00_mode_15=(TextView)view.findViewById(R.id.manage_03_05_00_mode_15);
			holder.manage_03_05_00_mode_02=(TextView)view.findViewById(R.id.manage_03_05_00_mode_02);
			holder.manage_03_05_00_mode_16=(TextView)view.findViewById(R.id.manage_03_05_00_mode_16);
			holder.manage_03_05_00_mode_12=(TextView)view.findViewById(R.id.manage_03_05_00_mode_12);
			holder.mode_02_00_01=(LinearLayout)view.findViewById(R.id.manage_03_05_00_mode_main);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Size of the detail area: when expanded it starts at 80 dp and is overwritten for each
		// drawn line; when collapsed it is 0 dp.
		LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
		modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		double Count00=0;
		if(IsRetract==false){
			modeparams.height = FlieSever.dip2px(this,80);//80dp
		}else{
			modeparams.height = FlieSever.dip2px(this,0);
			// Collapsed rows start the total from T09012, and the detail loop below still adds
			// each detail's three quantities. An empty quantity (what a "null" from the server
			// became) counts as 0.
			Count00 +=FlieSever.GetAmount(person02.getT09012().toString());
		}
		holder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		//字体大小
		holder.manage_03_05_00_mode_01.setTextSize(Interface_Font_Size);
		holder.manage_03_05_00_mode_15.setTextSize(Interface_Font_Size);
		holder.manage_03_05_00_mode_02.setTextSize(Interface_Font_Size);
		holder.manage_03_05_00_mode_16.setTextSize(Interface_Font_Size);
		holder.manage_03_05_00_mode_12.setTextSize(Interface_Font_Size);
		// Detail lines left from a recycled view's previous row are removed before this row's
		// lines are added.
		holder.mode_02_00_01.removeAllViews();
		if(Detail!=null){
			for(int i1=0;i1<Detail.size();i1++){
				// Each line adds T10003, T10004 and T10005 through FlieSever.GetAmount. Example,
				// expanded: lines with 2, 0, 1 and 3, 1, 0 total 7, which is shown as 共7件 after
				// GetSplitDouble.
				Count00 +=FlieSever.GetAmount(Detail.get(i1).getT10003().toString())+FlieSever.GetAmount(Detail.get(i1).getT10004().toString())+FlieSever.GetAmount(Detail.get(i1).getT10005().toString());
				// Line views are built only when expanded; the quantities above are summed in both
				// modes.
				if(IsRetract==false){
					LinearLayout ly,ly00,ly00_01,ly01,ly01_00,ly01_01,ly01_02,ly02,ly02_00,ly02_02,tv00;
					TextView ly01_00_00,ly01_01_00,ly01_02_00,ly02_00_00,ly02_00_01,ly02_00_02;
					LinearLayout.LayoutParams params00,params01,params01_00,params00_01,params01_00_00,params01_01,params01_01_00,params01_02,params01_02_00,params02,params02_00,params02_00_00,params02_00_01,params02_00_02,params02_02,paramsly,paramstv00;
					ViewGroup.LayoutParams params00_00;
					//行
					ly = new LinearLayout(this);
			    	paramsly = new LinearLayout.LayoutParams(0, 0);
			    	paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
					paramsly.height = FlieSever.dip2px(this,80);//80dp
			    	ly.setOrientation(LinearLayout.HORIZONTAL);
			    	ly.setLayoutParams(paramsly);		    	
			    	ly.setBackgroundColor(Color.rgb(255, 255, 255));
					holder.mode_02_00_01.addView(ly);
					// j0 and str01 are final copies of this line's index and T02000, for use in
					// the click and image callbacks.
					final int j0=i1;final String str01=Detail.get(i1).getT02000().toString();
					//图层
					ly00 = new LinearLayout(this);
					params00 = new LinearLayout.LayoutParams(0, 0);
					params00.height = FlieSever.dip2px(this,80);//80DP
					params00.width = FlieSever.dip2px(this,80);
					ly00.setLayoutParams(params00);
					ly00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly00.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // Tapping the picture opens ShowImg only when T02002 is non-empty,
                            // passing T02000 as ProductId.
                            if(!Detail.get(j0).getT02002().toString().equals("")){
                                Intent Intent00 = new Intent(manage_03_05_00.this,ShowImg.class);
                                Intent00.putExtra("UserInfo", UserInfo);
                                Intent00.putExtra("SystemInfo", SystemInfo);
								Intent00.putExtra("permission",permission);
                                Intent00.putExtra("ServiceWeb", SystemInfo[1]);
                                Intent00.putExtra("CompanyId", UserInfo[4]);
                                Intent00.putExtra("ProductId", str01);
								startActivity(Intent00);
                            }
                        }
                    });
					ly.addView(ly00);
					final ImageView ly00_00 = new ImageView(this);
					params00_00 = new android.view.ViewGroup.LayoutParams(0, 0);
					params00_00.height = FlieSever.dip2px(this,80);//80dp
					params00_00.width = FlieSever.dip2px(this,80);
					ly00_00.setLayoutParams(params00_00);
					// wms_14_00 is the placeholder until a thumbnail arrives.
					ly00_00.setBackgroundResource(R.drawable.wms_14_00);
					ly00.addView(ly00_00);
					
					final String str00=Detail.get(i1).getT02000().toString()+"_0.jpg";//图片名称
				
					@SuppressLint("HandlerLeak")
					final Handler mHandler = new Handler() {
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            switch (msg.what) {
                                case 1:
                                    ly00_00.setImageBitmap((Bitmap) msg.obj);//圆角
                                    ly00_00.setBackground(null);//去除背景
									Detail.get(j0).setImg((Bitmap) msg.obj);
                                    break;
                            }
                        }
                    };
					// Thumbnails load only in preview mode 1 and only when T02002 is non-empty. A
					// bitmap already cached in getImg is reused, so a redraw does not fetch again.
					if (PreviewBitmapCode==1 && !Detail.get(i1).getT02002().toString().equals("")) { //预览图模式
						if(Detail.get(j0).getImg()==null){
							// The download runs on a new thread for each line, since network
							// access is not allowed on the UI thread.
							new Thread() {
								public void run() {
									HttpURLConnection conn = null;
									try {
										// The thumbnail address is SystemInfo[1] +
										// filedsm/thumbnail/ + T02000 + _0.jpg.
										String path=SystemInfo[1]+"filedsm/thumbnail/"+str00.trim();//图片路径
										URL url = new URL(path);
										conn = (HttpURLConnection) url.openConnection();
										conn.setRequestMethod("GET");
										// Connect and read timeouts are 300000 ms each, that is
										// 300 seconds.
										conn.setConnectTimeout(300000);
										conn.setReadTimeout(300000);
										conn.setRequestProperty(
												"User-Agent",
												"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
										// Only an HTTP 200 reply posts a bitmap; any other code or
										// an exception leaves the placeholder.
										if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
											InputStream is = conn.getInputStream();
											Bitmap bitmap00;
											try {
												// BitmapCut.removeYuanjiao is applied with 10 to the
												// decoded image before it is posted, and the stream
												// is closed either way.
												bitmap00 = BitmapCut.removeYuanjiao(BitmapFactory.decodeStream(is),10);//圆角
											} finally {
												is.close();
											}
											Message msg = new Message();
											msg.what = 1;
											msg.obj = bitmap00;//把图片传给Message
											mHandler.sendMessage(msg);//将Message发送到主线程
										}
									} catch (Exception e) {
									} finally {
										// The connection is released whether or not the download
										// worked.
										if (conn != null) conn.disconnect();
									}
								}
							}.start();

						}else{
							ly00_00.setImageBitmap(Detail.get(j0).getImg());//圆角
							ly00_00.setBackground(null);//去除背景
						}
					}
				
					//间隔
					ly00_01 = new LinearLayout(this);
					params00_01 = new LinearLayout.LayoutParams(0, 0);
					params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
					params00_01.width = FlieSever.dip2px(this,20);
					ly00_01.setLayoutParams(params00_01);
					ly.addView(ly00_01);
					//权重
					ly01 = new LinearLayout(this);
			        ly01.setOrientation(LinearLayout.VERTICAL);
			        params01 = new LinearLayout.LayoutParams(0, 0);
			        params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
			        params01.width = FlieSever.dip2px(this,0);
			        params01.weight=1;
			        ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			        ly01.setLayoutParams(params01);
				    ly.addView(ly01);
				     //第二层中各个组件布局
				        //布局
					ly01_00 = new LinearLayout(this);
			        ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			        params01_00 = new LinearLayout.LayoutParams(0, 0);
			        params01_00.height = FlieSever.dip2px(this,0);
			        params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			        params01_00.weight=1;
			        ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			        ly01_00.setLayoutParams(params01_00);
				    ly01.addView(ly01_00);
						//内容		        
						String Str03=Detail.get(i1).getT02001().toString();
						// Names longer than 15 characters are cut to 15 plus "...". Example: a
						// 20-character name shows as 18 characters.
						if(Detail.get(i1).getT02001().toString().length()>15){
							Str03=Detail.get(i1).getT02001().toString().substring(0, 15)+"...";
						}
						ly01_00_00 = new TextView(this);
						params01_00_00 = new LinearLayout.LayoutParams(0, 0);
						params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
						ly01_00_00.setText(Str03);
						ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
						//表间文字大小
						ly01_00_00.setTextSize(Detail_Font_Size);
						ly01_00_00.setLayoutParams(params01_00_00);
						ly01_00.addView(ly01_00_00);

					//间隔		        
					ly01_01 = new LinearLayout(this);
					params01_01 = new LinearLayout.LayoutParams(0, 0);
					params01_01.height = FlieSever.dip2px(this,20);
					params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
					ly01_01.setLayoutParams(params01_01);
					ly01.addView(ly01_01);
											
						//SKU
						ly01_01_00 = new TextView(this);
						params01_01_00 = new LinearLayout.LayoutParams(0, 0);
						params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
						ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
						ly01_01_00.setText(Detail.get(i1).getT32001().toString());
						ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
						//表间文字大小
						ly01_01_00.setTextSize(Detail_Font_Size);
						ly01_01_00.setLayoutParams(params01_01_00);
						ly01_01.addView(ly01_01_00);
					//间隔		        
					ly01_02 = new LinearLayout(this);
					params01_02 = new LinearLayout.LayoutParams(0, 0);
					params01_02.height = FlieSever.dip2px(this,20);
					params01_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
					params01_02.gravity=Gravity.RIGHT;
					ly01_02.setLayoutParams(params01_02);
					ly01.addView(ly01_02);

					
					ly01_02_00 = new TextView(this);
					params01_02_00 = new LinearLayout.LayoutParams(0, 0);
					params01_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					params01_02_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
					ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly01_02_00.setText(Detail.get(i1).getT10007().toString());
					ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
					//表间文字大小
					ly01_02_00.setTextSize(Detail_Font_Size);
					ly01_02_00.setLayoutParams(params01_02_00);
					ly01_02.addView(ly01_02_00);
					//权重
					ly02 = new LinearLayout(this);
			        params02 = new LinearLayout.LayoutParams(0, 0);
			        params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
			        params02.width = FlieSever.dip2px(this,60);
			        ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			        ly02.setOrientation(LinearLayout.VERTICAL);		
			        ly02.setLayoutParams(params02);
				    ly.addView(ly02);
				    
					//布局
					ly02_00 = new LinearLayout(this);
			        ly02_00.setOrientation(LinearLayout.VERTICAL);
			        params02_00 = new LinearLayout.LayoutParams(0, 0);
			        params02_00.height = LinearLayout.LayoutParams.MATCH_PARENT;
			        params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			        ly02_00.setLayoutParams(params02_00);
				    ly02.addView(ly02_00);
				    //00
					if(!Detail.get(i1).getT10003().toString().equals("0") && !Detail.get(i1).getT13001_0().toString().equals("")){
						ly02_00_00 = new TextView(this);
						params02_00_00 = new LinearLayout.LayoutParams(0, 0);
						params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
						ly02_00_00.setText(" x "+Detail.get(i1).getT10003().toString()+Detail.get(i1).getT13001_0().toString());
						ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
						//表间文字大小
						ly02_00_00.setTextSize(Detail_Font_Size);
						ly02_00_00.setLayoutParams(params02_00_00);
						ly02_00.addView(ly02_00_00);
					}
					//01
					if(!Detail.get(i1).getT10004().toString().equals("0") && !Detail.get(i1).getT13001_1().toString().equals("")){
						ly02_00_01 = new TextView(this);
						params02_00_01 = new LinearLayout.LayoutParams(0, 0);
						params02_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						params02_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
						ly02_00_01.setText(" x "+Detail.get(i1).getT10004().toString()+Detail.get(i1).getT13001_1().toString());
						ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
						//表间文字大小
						ly02_00_01.setTextSize(Detail_Font_Size);
						ly02_00_01.setLayoutParams(params02_00_01);
						ly02_00.addView(ly02_00_01);
					}
					//02
					if(!Detail.get(i1).getT10005().toString().equals("0") && !Detail.get(i1).getT13001_2().toString().equals("")){
						ly02_00_02 = new TextView(this);
						params02_00_02 = new LinearLayout.LayoutParams(0, 0);
						params02_00_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
						params02_00_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
						ly02_00_02.setText(" x "+Detail.get(i1).getT10005().toString()+Detail.get(i1).getT13001_2().toString());
						ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
						//表间文字大小
						ly02_00_02.setTextSize(Detail_Font_Size);
						ly02_00_02.setLayoutParams(params02_00_02);
						ly02_00.addView(ly02_00_02);
					}
					//布局 02
					ly02_02 = new LinearLayout(this);
			        ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			        params02_02 = new LinearLayout.LayoutParams(0, 0);
			        params02_02.height = FlieSever.dip2px(this,20);
			        params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
			        ly02_02.setLayoutParams(params02_02);
				    ly02.addView(ly02_02);
				    //间隔    
					tv00 = new LinearLayout(this);
					paramstv00 = new LinearLayout.LayoutParams(0, 0);
					paramstv00.width = LinearLayout.LayoutParams.MATCH_PARENT;
					paramstv00.height = FlieSever.dip2px(this,10);
					tv00.setLayoutParams(paramstv00);
					tv00.setBackgroundColor(Color.rgb(255, 255, 255));
					// A 10 dp white spacer follows each 80 dp line.
					holder.mode_02_00_01.addView(tv00);
					// So the area height becomes 90 dp per line drawn so far. Example: 3 lines
					// give 270 dp, and with no lines it stays at 80 dp.
					modeparams.height = FlieSever.dip2px(this,90*(i1+1));
				}
			}
		}
		// The computed height is applied last, after all lines have been added.
		holder.mode_02_00_01.setLayoutParams(modeparams);
		holder.manage_03_05_00_mode_01.setText(person02.getT09001().toString());
		holder.manage_03_05_00_mode_15.setText(person02.getT03001_0().toString());
		holder.manage_03_05_00_mode_16.setText(person02.getT03001_1().toString());
		holder.manage_03_05_00_mode_02.setText(" "+person02.getT09002().toString()+" ");
		// Total quantity label; in collapsed mode it also includes T09012, as noted above.
		holder.manage_03_05_00_mode_12.setText("共"+FlieSever.GetSplitDouble(Count00)+"件");
		// A row tap opens manage_03_05_01 for this document, keyed by the trimmed T09000, with
		// request code 5 like the add button.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_03_05_00.this,manage_03_05_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("MaterialId", person02.getT09000().toString().trim());
				// TeachingModeId is passed on both paths, so a teaching run continues into the
				// edit page.
				Intent00.putExtra("TeachingModeId",TeachingModeId);
                manage_03_05_00.this.startActivityForResult(Intent00,5);

			}
		});
		
		//创建
		if(person02.getT09002().toString().equals("创建") || person02.getT09002().toString().equals("暂存")) {
			holder.manage_03_05_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
		}else if (person02.getT09002().toString().equals("审核中")){
			holder.manage_03_05_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
		}else if (person02.getT09002().toString().equals("重新审核")){
			holder.manage_03_05_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
		}else if (person02.getT09002().toString().equals("已审核")){
			holder.manage_03_05_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
		}
		return view;
    }
    
    //其它插件调用
    @Override  
    public void onDateSet(DatePicker view, int year, int month,  int day) {  
        try {  
            // DatePicker months start at 0, so 1 is added. Formatting, then parsing and formatting
            // again with yyyy-MM-dd pads month and day to two digits; for example, month index 2
            // and day 7 become -03-07.
            String  time = String.format("%d-%d-%d",year,month+1,day); 
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");            
            Date date = sdf.parse(time);
            String str = sdf.format(date); 
            // DateType decides which box gets the text; any value other than StratDate fills the
            // end date.
            if(DateType.equals("StratDate")){
            	manage_03_05_00_startdate.setText(str);
			}else{
				manage_03_05_00_enddate.setText(str);
			}
        } catch (ParseException e) {  
        }  
    }  
    @Override  
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // Returning without a result Intent, as a back press does, leaves the list as it is.
        if (data==null)
            return;
        // The list reloads from page 1 only when the child page reports Change=true.
        if (data.getBooleanExtra("Change",false))
            Get_main_list();
    }

	//引导模式 ==========================================================================================================================
	public void Steps_manage(){
		// Only the ReturnWarehouseOrder teaching id has steps on this page; for any other id, Next
		// does nothing.
		if (TeachingModeId==Machine_Teach_ID.ReturnWarehouseOrder){//退仓单
			Steps_01();
		}
	}
	/**
	 * Steps_01 退仓单 Steps_01
     */
	public void Steps_01( ) {
		try {
			// Stepsing blocks reentry until the current animation's handler sets it back to false.
			if (Stepsing== false) {
				Stepsing=true;
				// Step 0 shows the prompt to tap the new button and has
				// Machine_Teach.setViewAnimation point at manage_03_05_00_Add; the handler's
				// onSuccess then clears Stepsing.
				switch (Steps) {
					case 0:
						teachingmode_msg.setText("点击新建按钮");
						machine_teach.setViewAnimation(manage_03_05_00_Add,1, true, 0, 0, true, new Machine_Teach_Handler(){
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
							}
						});
						break;
				}
			}
		} catch (Exception e) {
			// Any exception's message is shown with the 提示 title.
			menu.MessageTxt(e.getMessage(),"提示");
		}
	}
}
