/*
 * Shows a filterable, paged list of records fetched from SystemInfo[1] + "dsmc". Each record lists
 * its detail items with thumbnails and computed totals. initialization restores saved preferences,
 * wires the filter panel (date range, four state toggles, keyword) and calls Get_main_list, which
 * clears PublicPerson and loads page 1. Scrolling to the bottom calls Get_main_listPage to append
 * later pages, guarded by PageNo, Pageboo and ListGeneration; Myadapter_mainlist reads
 * PublicPerson and delegates each row to CreateControl00. Tapping a record or the add button opens
 * manage_03_03_01, and a returned Change flag triggers a full reload, while a non-Normal
 * TeachingModeId embeds the layout in a teaching overlay.
 */
package com.lantaza.dsm.reception;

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
import android.widget.LinearLayout.LayoutParams;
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
import com.lantaza.dsm.backstage.myclass.Machine_03_03_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_03_list;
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
 * Acts as the click listener for the bottom menu tabs and the filter controls, and as the date-set
 * listener for both date fields; DateType records which field the next onDateSet fills.
 */
public class manage_03_03_00 extends ActionBarActivity implements OnClickListener,OnDateSetListener {
    
	/**
	 * Launching intent; onCreate reads UserInfo, SystemInfo, permission and TeachingModeId from
	 * its extras, and each child activity receives them again.
	 */
	Intent Intent00;
	/**
	 * Index 1 is used as the server base URL, both for the "dsmc" list endpoint and for the
	 * "filedsm/thumbnail/" image path.
	 */
	String[] SystemInfo;
	/**
	 * Index 0 is sent as UserId (unless permission[49] is 1) and index 4 is sent as CompanyId with
	 * every list request.
	 */
	String[] UserInfo;
	/**
	 * Indexed permission flags; only entry 49 is read here, and a value of 1 makes the list
	 * requests send an empty UserId.
	 */
	int[] permission;
	menu menu;
	/**
	 * Passed to menu.onClick_toALL as the current tab label, alongside the label of the tab that
	 * was tapped.
	 */
	String thisclass = "管理";
    BaseAdapter mbaseAdapter;
    /**
     * Single backing list for the adapter: Get_main_list clears it, both loaders append parsed
     * rows, and getCount/getItem read it directly, so any change needs a notifyDataSetChanged or a
     * new adapter.
     */
    List<Machine_03_03_list> PublicPerson = new ArrayList<Machine_03_03_list>();
    
    Button manage_03_03_00_search;
    EditText manage_03_03_00_keyword;
    LinearLayout manage_03_03_00_Add;
    LinearLayout manage_03_03_00_Screen;
    LinearLayout manage_03_03_00_nothing;
    ProgressBar manage_03_03_00_nothing_Bar;
    ListView manage_03_03_00_ListView;
    ScrollView manage_03_03_00_ScreenMainScroll;
    LinearLayout manage_03_03_00_ScreenMain;
    
    LinearLayout manage_03_03_00_Retract;
    TextView manage_03_03_00_Retract_txt;
    LinearLayout manage_03_03_00_Retract_img;
    
    
    TextView manage_03_03_00_startdate;
    TextView manage_03_03_00_enddate;
    TextView manage_03_03_00_state_create;
    LinearLayout manage_03_03_00_state_create_selected;
    TextView manage_03_03_00_state_examine;
    LinearLayout manage_03_03_00_state_examine_selected;
    TextView manage_03_03_00_state_audited;
    LinearLayout manage_03_03_00_state_audited_selected;
    TextView manage_03_03_00_state_reaudit;
    LinearLayout manage_03_03_00_state_reaudit_selected;
    ListView manage_03_03_00_07;
    Button manage_03_03_00_ScreenClose;
    
    TextView manage_03_03_00_temp_00;
    TextView manage_03_03_00_temp_01;
    TextView manage_03_03_00_temp_02;
    TextView manage_03_03_00_temp_03;
    
    /**
     * Loaded from FlieSever with argument 2; thumbnails are downloaded only when it equals 1, any
     * other value leaves the placeholder drawable.
     */
    int PreviewBitmapCode = 1;
    /**
     * Text size for fixed interface labels; Detail_Font_Size is used for the views built per
     * detail item.
     */
    float Interface_Font_Size = 12;
    float Detail_Font_Size = 12;
    /**
     * Pipe-joined state filter sent as the State parameter; onChoose writes the literal "null"
     * when no toggle is selected, and ShowChoose reads it back with contains checks.
     */
    String State = "";
    /**
     * Either "StratDate" or "EndDate"; any value other than "StratDate" makes onDateSet write the
     * end date.
     */
    String DateType = "StratDate";
    /**
     * When true rows are collapsed to height 0 and their totals start from the record's own
     * counters; persisted under "Retract_030300" on every full load.
     */
    boolean IsRetract = false;
    
    /**
     * Next page number to request. Get_main_list sets it to 1, which also blocks scroll paging
     * until its reply moves it to 2; a "no data" page reply resets it to 1 to stop paging, and an
     * empty first load sets it to 0.
     */
    int PageNo = 0;
    int PageCount = 5;
    /**
     * True while a page request is in flight, so repeated scroll callbacks at the bottom issue
     * only one request; both page callbacks reset it.
     */
    boolean Pageboo = false;
    /**
     * Bumped by every full reload, so a page reply sent before the reload is not appended.
     */
    int ListGeneration = 0;
    /**
     * Start time of the last full load in milliseconds; in beta builds the success handler shows
     * the difference as the request duration.
     */
    long ElapsedTime = 0;
    /**
     * Read from the BetaVersion boolean resource; when true each full load reports its elapsed
     * time in a message.
     */
    boolean BetaVersion = false;
    
	/**
	 * Index of the current teaching step; Steps_01 switches on it and handles only step 0.
	 */
	int Steps = 0;
	/**
	 * Re-entry guard for Steps_01: set when a step starts and cleared only from the animation
	 * handler's onSuccess, so taps on Next during an animation are ignored.
	 */
	boolean Stepsing = false;
	/**
	 * Defaults to 0 when the extra is missing; compared with Machine_Teach_ID.Normal to choose the
	 * layout and forwarded to manage_03_03_01.
	 */
	int TeachingModeId = 0;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
	Machine_Teach machine_teach;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = this.getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the normal page is inflated into teachingmode_include, so the same view
		// ids exist and the rest of setup works unchanged inside the overlay.
		if(TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			// Clearing first ensures the include holds only this page's layout before it is added.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_03_03_00, teachingmode_include, false));	
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			setContentView(R.layout.manage_03_03_00);			
			// Marks the management tab as current in the normal layout; the teaching layout skips
			// this.
			LinearLayout ty_manage_menu03_img = (LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
		}
		// All four tab clicks go to onClick, which forwards them to menu along with the tapped
		// tab's label.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// Runs after both layout branches, so it sees the same view ids either way.
		initialization();
	}

	/**
	 * Restores saved preferences, binds views and listeners, applies font sizes, syncs the state
	 * toggles to State, then starts the first load; ShowChoose must run before Get_main_list,
	 * because Get_main_list persists State.
	 */
	public void initialization(){
    	BetaVersion = this.getResources().getBoolean(R.bool.BetaVersion);
		// The value read here decides whether CreateControl00 downloads thumbnails (only when it
		// is 1).
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(manage_03_03_00.this,2);
    	Interface_Font_Size = FlieSever.ReadActivityFontSize(manage_03_03_00.this);
    	Detail_Font_Size = FlieSever.ReadFontSize(manage_03_03_00.this);
    	// Retract and State are saved under keys specific to this page and written back in
    	// Get_main_list, so filter choices survive a restart.
    	IsRetract = FlieSever.GetRetract(manage_03_03_00.this,"Retract_030300");
    	State = FlieSever.GetState(manage_03_03_00.this,"State_030300");
    	

		manage_03_03_00_search = (Button)findViewById(R.id.manage_03_03_00_search);
		
		manage_03_03_00_Add = (LinearLayout)findViewById(R.id.manage_03_03_00_Add);
		// Opens manage_03_03_01 without a MaterialId under request code 2; onActivityResult
		// reloads when the child returns Change=true.
		manage_03_03_00_Add.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_03_03_00.this, manage_03_03_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				manage_03_03_00.this.startActivityForResult(Intent00, 2);
			}
		});
		manage_03_03_00_keyword = (EditText)findViewById(R.id.manage_03_03_00_keyword);
		manage_03_03_00_Screen = (LinearLayout)findViewById(R.id.manage_03_03_00_Screen);

    	manage_03_03_00_nothing = (LinearLayout)findViewById(R.id.manage_03_03_00_nothing);
    	manage_03_03_00_nothing_Bar = (ProgressBar)findViewById(R.id.manage_03_03_00_nothing_Bar);
		manage_03_03_00_ListView = (ListView)findViewById(R.id.manage_03_03_00_ListView);
		manage_03_03_00_ScreenMainScroll = (ScrollView)findViewById(R.id.manage_03_03_00_ScreenMainScroll);
		manage_03_03_00_ScreenMain = (LinearLayout)findViewById(R.id.manage_03_03_00_ScreenMain);

		manage_03_03_00_startdate  = (TextView)findViewById(R.id.manage_03_03_00_startdate);
		manage_03_03_00_enddate = (TextView)findViewById(R.id.manage_03_03_00_enddate);
		manage_03_03_00_state_create = (TextView)findViewById(R.id.manage_03_03_00_state_create);
		manage_03_03_00_state_create_selected = (LinearLayout)findViewById(R.id.manage_03_03_00_state_create_selected);
		manage_03_03_00_state_examine = (TextView)findViewById(R.id.manage_03_03_00_state_examine);
		manage_03_03_00_state_examine_selected = (LinearLayout)findViewById(R.id.manage_03_03_00_state_examine_selected);
		manage_03_03_00_state_audited = (TextView)findViewById(R.id.manage_03_03_00_state_audited);
		manage_03_03_00_state_audited_selected = (LinearLayout)findViewById(R.id.manage_03_03_00_state_audited_selected);
		manage_03_03_00_state_reaudit = (TextView)findViewById(R.id.manage_03_03_00_state_reaudit);
		manage_03_03_00_state_reaudit_selected = (LinearLayout)findViewById(R.id.manage_03_03_00_state_reaudit_selected);
		

		manage_03_03_00_ScreenClose = (Button)findViewById(R.id.manage_03_03_00_ScreenClose);
		// Toggles the filter panel between VISIBLE and INVISIBLE; hiding it here does not persist
		// State, unlike the close button.
		manage_03_03_00_Screen.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(manage_03_03_00_ScreenMainScroll.getVisibility() == View.INVISIBLE){
					manage_03_03_00_ScreenMainScroll.setVisibility(View.VISIBLE);
				}else{
					manage_03_03_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				}
			}
		});
		// Closing the panel saves State but does not reload; the new filter is used on the next
		// search, retract toggle or returned change.
		manage_03_03_00_ScreenClose.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				manage_03_03_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				FlieSever.SetState(manage_03_03_00.this,"State_030300", State);
			}
		});
		manage_03_03_00_Retract = (LinearLayout)findViewById(R.id.manage_03_03_00_Retract);
		manage_03_03_00_Retract_txt = (TextView)findViewById(R.id.manage_03_03_00_Retract_txt);
		manage_03_03_00_Retract_img = (LinearLayout)findViewById(R.id.manage_03_03_00_Retract_img);

		// Flips IsRetract, swaps the label and icon, then reloads from page 1 so every row is
		// rebuilt in the new mode.
		manage_03_03_00_Retract.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(IsRetract == false){
					IsRetract = true;
					manage_03_03_00_Retract_txt.setText("展开");
					manage_03_03_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
				}else{
					IsRetract = false;
					manage_03_03_00_Retract_txt.setText("收起");
					manage_03_03_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
				}
				Get_main_list();
			}
		});
		

		// Brings the label and icon in line with the restored IsRetract before any row is drawn.
		if(IsRetract){
			manage_03_03_00_Retract_txt.setText("展开");
			manage_03_03_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
		}else{
			manage_03_03_00_Retract_txt.setText("收起");
			manage_03_03_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
		}
		
		
		manage_03_03_00_temp_00 = (TextView)findViewById(R.id.manage_03_03_00_temp_00);
		manage_03_03_00_temp_01 = (TextView)findViewById(R.id.manage_03_03_00_temp_01);
		manage_03_03_00_temp_02 = (TextView)findViewById(R.id.manage_03_03_00_temp_02);
		manage_03_03_00_temp_03 = (TextView)findViewById(R.id.manage_03_03_00_temp_03);

		// Applies the saved interface font size to every fixed label, button and input on the
		// page.
		manage_03_03_00_temp_00.setTextSize(Interface_Font_Size);
		manage_03_03_00_temp_01.setTextSize(Interface_Font_Size);
		manage_03_03_00_temp_02.setTextSize(Interface_Font_Size);
		manage_03_03_00_temp_03.setTextSize(Interface_Font_Size);
		manage_03_03_00_keyword.setTextSize(Interface_Font_Size);
		manage_03_03_00_search.setTextSize(Interface_Font_Size);
		manage_03_03_00_Retract_txt.setTextSize(Interface_Font_Size);
		manage_03_03_00_startdate.setTextSize(Interface_Font_Size);
		manage_03_03_00_enddate.setTextSize(Interface_Font_Size);
		manage_03_03_00_state_create.setTextSize(Interface_Font_Size);
		manage_03_03_00_state_examine.setTextSize(Interface_Font_Size);
		manage_03_03_00_state_audited.setTextSize(Interface_Font_Size);
		manage_03_03_00_state_reaudit.setTextSize(Interface_Font_Size);
		manage_03_03_00_ScreenClose.setTextSize(Interface_Font_Size);
		
		findViewById(R.id.manage_03_03_00_startdate).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_enddate).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_state_create).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_state_examine).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_state_audited).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_state_reaudit).setOnClickListener(this);

		findViewById(R.id.manage_03_03_00_search).setOnClickListener(this);
    	
    	// Drives paging: the check below fires when the last adapter item is on screen and the
    	// last child's bottom equals the list height.
    	manage_03_03_00_ListView.setOnScrollListener(new OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {}
			public void onScroll(AbsListView view, int first_view_Pos, int visableitemcount, int totalitemcount) {
				if (first_view_Pos == 0) {
					View first_view = manage_03_03_00_ListView.getChildAt(0);
					int top;
					if (first_view != null) {
						top = first_view.getTop();
					}
				}
				// Load the next page once the last row is fully shown
				if (first_view_Pos + visableitemcount == totalitemcount) {
					View last_view = manage_03_03_00_ListView.getChildAt(manage_03_03_00_ListView.getChildCount() - 1);
					if (last_view != null) {
						if (last_view.getBottom() == manage_03_03_00_ListView.getHeight()) {
							// PageNo is 1 while the first page is loading, after a full load that
							// failed, and after a page reply with no data, so paging never
							// overlaps a reload or runs past the end.
							if(PageNo != 1){
								// Only the first scroll callback after the bottom is reached sends
								// a request; the flag is cleared in both page callbacks.
								if(Pageboo == false){
									Pageboo = true;
									Get_main_listPage(PageNo);
								}
							}
						}
					}
				}
			}
		});

		
		// Sets the toggle markers from the restored State so onChoose, which reads those markers,
		// rebuilds the same string later.
		ShowChoose();
		Get_main_list();
    }
    
	@Override
	public void onClick(View v){
		switch(v.getId()){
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
		onOperation(v); 		
	}
	
	/**
	 * Handles the search button, both date fields and the four state toggles. A state toggle flips
	 * its marker's visibility and rebuilds State, but only the search button reloads here.
	 */
	public void onOperation(View v) {
		switch(v.getId()){
		case R.id.manage_03_03_00_search:{
			Get_main_list();
			break;
		}
		case R.id.manage_03_03_00_startdate:{
			// Opens the picker on today's date; onDateSet receives the chosen date through this
			// activity.
			Calendar calendar = Calendar.getInstance();
			DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();
			// Setting DateType after show() is enough, because the callback fires only later, when
			// the user confirms a date.
			DateType = "StratDate";
			break;
		}
		case R.id.manage_03_03_00_enddate:{
			Calendar calendar = Calendar.getInstance();
			DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();
			DateType = "EndDate";
			break;
		}
		case R.id.manage_03_03_00_state_create:{
			// Visibility of the selected marker is the toggle's only stored state; onChoose and
			// ShowChoose both read it.
			if(manage_03_03_00_state_create_selected.getVisibility() == View.INVISIBLE){
				manage_03_03_00_state_create_selected.setVisibility(View.VISIBLE);
			}else{
				manage_03_03_00_state_create_selected.setVisibility(View.INVISIBLE);
			}
			// Rebuilds State immediately but does not reload; the new filter is sent on the next
			// Get_main_list.
			onChoose();
			break;
		}
		case R.id.manage_03_03_00_state_examine:{
			if(manage_03_03_00_state_examine_selected.getVisibility() == View.INVISIBLE){
				manage_03_03_00_state_examine_selected.setVisibility(View.VISIBLE);
			}else{
				manage_03_03_00_state_examine_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		}
		case R.id.manage_03_03_00_state_audited:{
			if(manage_03_03_00_state_audited_selected.getVisibility() == View.INVISIBLE){
				manage_03_03_00_state_audited_selected.setVisibility(View.VISIBLE);
			}else{
				manage_03_03_00_state_audited_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		}
		case R.id.manage_03_03_00_state_reaudit:{
			if(manage_03_03_00_state_reaudit_selected.getVisibility() == View.INVISIBLE){
				manage_03_03_00_state_reaudit_selected.setVisibility(View.VISIBLE);
			}else{
				manage_03_03_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
			}
			onChoose();
			break;
		}
		}
	}
	
	/**
	 * Joins the selected states with '|' in a fixed order (create, examine, audited, reaudit). For
	 * example, create and audited selected gives "创建|暂存|已审核", because the create toggle adds two
	 * states at once.
	 */
	public void onChoose(){
		State = "";
		if(manage_03_03_00_state_create_selected.getVisibility() == View.VISIBLE){
			if(State.equals("")){
				State = "创建|暂存";
			}else{
				State = State + "|" + "创建|暂存";
			}
		}
		if(manage_03_03_00_state_examine_selected.getVisibility() == View.VISIBLE){
			if(State.equals("")){
				State = "审核中";
			}else{
				State = State + "|" + "审核中";
			}
		}
		if(manage_03_03_00_state_audited_selected.getVisibility() == View.VISIBLE){
			if(State.equals("")){
				State = "已审核";
			}else{
				State = State + "|" + "已审核";
			}
		}
		if(manage_03_03_00_state_reaudit_selected.getVisibility() == View.VISIBLE){
			if(State.equals("")){
				State = "重新审核";
			}else{
				State = State + "|" + "重新审核";
			}
		}
		// With no toggle selected the literal string "null" is stored and sent; ShowChoose then
		// finds none of the four labels, so all markers stay hidden.
		if(State.equals("")){
			State = "null";
		}
	}

	/**
	 * Inverse of onChoose: each marker is shown when State contains its label, so the order of the
	 * saved string does not matter.
	 */
	public void ShowChoose(){
		if(State.contains("创建") || State.contains("暂存")){
			manage_03_03_00_state_create_selected.setVisibility(View.VISIBLE);
		}else{
			manage_03_03_00_state_create_selected.setVisibility(View.INVISIBLE);
		}
		if(State.contains("审核中")){
			manage_03_03_00_state_examine_selected.setVisibility(View.VISIBLE);
		}else{
			manage_03_03_00_state_examine_selected.setVisibility(View.INVISIBLE);
		}
		if(State.contains("已审核")){
			manage_03_03_00_state_audited_selected.setVisibility(View.VISIBLE);
		}else{
			manage_03_03_00_state_audited_selected.setVisibility(View.INVISIBLE);
		}
		if(State.contains("重新审核")){
			manage_03_03_00_state_reaudit_selected.setVisibility(View.VISIBLE);
		}else{
			manage_03_03_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Finishes this activity and returns to whatever started it.
	 */
	public void onClick_toLogon_00(View view) {
		manage_03_03_00.this.finish();
	}

	
	/**
	 * Full reload: resets paging to page 1, bumps ListGeneration, saves the retract flag and
	 * State, clears the list and shows the progress bar, then requests page 1 with the current
	 * filters and rebuilds the adapter from the reply.
	 */
	private void Get_main_list(){
		ElapsedTime = System.currentTimeMillis();
		PageNo = 1;
		// A Get_main_listPage reply that started before this point sees a different generation and
		// is dropped instead of being appended to the new list.
		ListGeneration++;
		String UserId = UserInfo[0];
		// With permission 49 set, UserId is sent empty, so the request is not limited to the
		// current user's id.
		if (permission[49] == 1) {
			UserId = "";
		}
		// Clearing the list and detaching the adapter before the request means the list view never
		// draws stale rows while the reply is pending.
		PublicPerson.clear();
		// Saving here keeps the stored filters equal to the ones last sent, including a State
		// changed without closing the panel.
		FlieSever.SetRetract(manage_03_03_00.this,"Retract_030300", IsRetract);
		FlieSever.SetState(manage_03_03_00.this,"State_030300", State);
		manage_03_03_00_ListView.setAdapter(null);
		manage_03_03_00_nothing.setVisibility(View.INVISIBLE);
		manage_03_03_00_ListView.setVisibility(View.INVISIBLE);
		manage_03_03_00_nothing_Bar.setVisibility(View.VISIBLE);
		// Filter values are taken from the date fields, keyword box, IsRetract and State as they
		// are at the time of the call; the page request builds the same string with a different
		// PageNo.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=");
		parameters.append("t05_04_04");
		parameters.append("&DateStart=");
		parameters.append(manage_03_03_00_startdate.getText().toString());
		parameters.append("&DateEnd=");
		parameters.append(manage_03_03_00_enddate.getText().toString());
		parameters.append("&KeyWord=");
		parameters.append(manage_03_03_00_keyword.getText().toString());
		parameters.append("&IsRetract=");
		parameters.append(IsRetract);
		parameters.append("&State=");
		parameters.append(State);	
		parameters.append("&UserId=");
		parameters.append(UserId);		
		parameters.append("&PageNo=");
		parameters.append("1");
		parameters.append("&CompanyId=");
		parameters.append(UserInfo[4]);
		// The callback runs when the reply arrives; PageNo stays 1 until then, which blocks scroll
		// paging.
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// Reports the time since ElapsedTime was set at the start of this method, for
				// example 350 when the reply took 350 ms.
				if(BetaVersion){
					menu.MessageTxt("用时:" + (System.currentTimeMillis() - ElapsedTime) + " 毫秒", "系统提示");
				}
				String str00 = (String) content;
				// Cleared again on reply, so rows added by a page reply that arrived during this
				// request are removed before the new rows are parsed.
				PublicPerson.clear();
				manage_03_03_00_ListView.setAdapter(null);
				manage_03_03_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_03_00_nothing.setVisibility(View.VISIBLE);
				// These two sentinel replies mean no rows; PageNo 0 is stored and the empty-state
				// view stays visible.
				if(str00.equals("无数据")||str00.equals("请求失败")){
					PageNo = 0;
				}else{
					// Rows are split by <huanhang>, fields by '|', detail items by '[' and detail fields by ']'
					String[] str01 = str00.split("<huanhang>");
					// split always returns at least one element for a non-empty reply, so any
					// other reply hides the empty view and shows the list.
					if(str01.length > 0){
						manage_03_03_00_nothing.setVisibility(View.INVISIBLE);
						manage_03_03_00_ListView.setVisibility(View.VISIBLE);
						try {
							for (int i = 0; i < str01.length; i++) {
								String[] str02 = str01[i].split("\\|");
								// Rows must have exactly 18 fields and others are skipped quietly.
								// Because split drops trailing empty strings, a row whose last
								// fields are empty also falls short of 18 and is skipped.
								if (str02.length == 18) {
									String[] str03 = str02[17].split("\\[");									
									List<Machine_03_03_detail> persona = new ArrayList<Machine_03_03_detail>();
									if(str03.length > 0){
										// A detail field equal to the no-data sentinel yields an
										// empty detail list rather than a parse attempt.
										if(!str02[17].equals("无数据")){
											for (int i1 = 0; i1 < str03.length; i1++) {
												String[] str04 = str03[i1].split("\\]");
												// Each detail item needs exactly 35 ']'-separated
												// fields; shorter or longer items are skipped, so a
												// record can end up with fewer details than the
												// server sent.
												if(str04.length == 35){
													for (int n=0;n<str04.length;n++){
														// The text "null" is turned into an empty string
														// before building the object, so later equals("")
														// checks treat it as missing.
														if(str04[n].equals("null")){
															str04[n] = "";
														}
													}
													Machine_03_03_detail personb = new Machine_03_03_detail(
															str04[0],str04[1],str04[2],str04[3],str04[4],
															str04[5],str04[6],str04[7],str04[8],str04[9],
															str04[10],str04[11],str04[12],str04[13],str04[14],
															str04[15],str04[16],str04[17],str04[18],str04[19],
															str04[20],str04[21],str04[22],str04[23],str04[24],
															str04[25],str04[26],str04[27],str04[28],str04[29],
															str04[30],str04[31],str04[32],str04[33],str04[34]);
													persona.add(personb);
												}
											}
										}
									}
		
									for (int t=0;t<str02.length;t++){
										if(str02[t].equals("null")){
											str02[t] = "";
										}
									}
									Machine_03_03_list person = new Machine_03_03_list(
											str02[0], str02[1], str02[2], str02[3], str02[4], 
											str02[5], str02[6], str02[7], str02[8], str02[9], 
											str02[10], str02[11], str02[12], str02[13], str02[14], 
											str02[15], str02[16], persona);		
									PublicPerson.add(person);
								}
							}
		
							// A new adapter is built only on a full load; page loads append to
							// PublicPerson and notify this same adapter.
							mbaseAdapter = new Myadapter_mainlist(manage_03_03_00.this, PublicPerson);
							manage_03_03_00_ListView.setAdapter(mbaseAdapter);
							// Moves PageNo from 1 to 2, enabling scroll paging for the next page.
							PageNo = PageNo + 1;
							
						} catch (Exception e) {
							// Any exception while parsing, including NumberFormatException from
							// later binding code, is shown as a message; rows added before it stay
							// in PublicPerson but no adapter is set.
							menu.MessageTxt("错误" + e.getMessage(), "系统提示");
						}
					}
				}
				
			}

			// On a failed request PageNo stays 1, so scroll paging remains off until the next
			// successful full load.
			public void onFailure(Object content) {
				super.onFailure(content);
				manage_03_03_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_03_00_nothing.setVisibility(View.VISIBLE);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	
	/**
	 * Requests page PageNo0 with the same filters as the last full load and appends parsed rows to
	 * PublicPerson, dropping the reply if a full reload has started since the request was sent.
	 */
	private void Get_main_listPage(final int PageNo0){
		// Captured at send time and compared in onSuccess against ListGeneration, which
		// Get_main_list increments.
		final int Generation0 = ListGeneration;
		String UserId = UserInfo[0];
		if (permission[49] == 1) {
			UserId = "";
		}
		// The bar shows on top of the current list; the empty view is left as it is.
		manage_03_03_00_nothing_Bar.setVisibility(View.VISIBLE);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=");
		parameters.append("t05_04_04");
		parameters.append("&DateStart=");
		parameters.append(manage_03_03_00_startdate.getText().toString());
		parameters.append("&DateEnd=");
		parameters.append(manage_03_03_00_enddate.getText().toString());
		parameters.append("&KeyWord=");
		parameters.append(manage_03_03_00_keyword.getText().toString());
		parameters.append("&IsRetract=");
		parameters.append(IsRetract);
		parameters.append("&State=");
		parameters.append(State);
		parameters.append("&UserId=");
		parameters.append(UserId);
		parameters.append("&PageNo=");
		parameters.append(PageNo0);
		parameters.append("&CompanyId=");
		parameters.append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				// Reset before the generation check, so a stale reply still releases the paging
				// guard.
				Pageboo = false;
				// A full reload ran after this request was sent; appending would mix old-filter
				// rows into the new list.
				if(Generation0 != ListGeneration){
					return;
				}
				manage_03_03_00_nothing_Bar.setVisibility(View.INVISIBLE);
				// End of data: PageNo 1 is the value the scroll listener treats as "do not page",
				// so no further requests are sent.
				if(str00.equals("无数据")||str00.equals("请求失败")){
					PageNo = 1;
				}else{
					String[] str01 = str00.split("<huanhang>");
					if(str01.length > 0){
						try {
							for (int i = 0; i < str01.length; i++) {
								// Parsed with the same 18-field row and 35-field detail rules as
								// the full load.
								String[] str02 = str01[i].split("\\|");
								if (str02.length == 18) {
									String[] str03 = str02[17].split("\\[");									
									List<Machine_03_03_detail> persona = new ArrayList<Machine_03_03_detail>();
									if(str03.length > 0){
										if(!str02[17].equals("无数据")){
											for (int i1 = 0; i1 < str03.length; i1++) {
												String[] str04 = str03[i1].split("\\]");
												if(str04.length == 35){
													for (int n=0;n<str04.length;n++){
														if(str04[n].equals("null")){
															str04[n] = "";
														}
													}
													Machine_03_03_detail personb = new Machine_03_03_detail(
															str04[0],str04[1],str04[2],str04[3],str04[4],
															str04[5],str04[6],str04[7],str04[8],str04[9],
															str04[10],str04[11],str04[12],str04[13],str04[14],
															str04[15],str04[16],str04[17],str04[18],str04[19],
															str04[20],str04[21],str04[22],str04[23],str04[24],
															str04[25],str04[26],str04[27],str04[28],str04[29],
															str04[30],str04[31],str04[32],str04[33],str04[34]);
													persona.add(personb);
												}
											}
										}
									}
									
									for (int t=0;t<str02.length;t++){
										if(str02[t].equals("null")){
											str02[t] = "";
										}
									}
									Machine_03_03_list person = new Machine_03_03_list(
											str02[0], str02[1], str02[2], str02[3], str02[4], 
											str02[5], str02[6], str02[7], str02[8], str02[9], 
											str02[10], str02[11], str02[12], str02[13], str02[14], 
											str02[15], str02[16], persona);		
									PublicPerson.add(person);
								}
							}
		 					// The adapter reads PublicPerson directly, so this notification is
		 					// enough to show the appended rows.
		 					mbaseAdapter.notifyDataSetChanged();
		 					// Advances to the next page only after a successful parse; parse
		 					// exceptions are ignored and PageNo is left unchanged.
		 					PageNo = PageNo + 1;
						} catch (Exception e) {}
					}
				}				
			}

			public void onFailure(Object content) {
				super.onFailure(content);
				// PageNo is unchanged on failure, so scrolling to the bottom again retries the
				// same page.
				Pageboo = false;
				menu.MessageTxt("请求失败","系统提示");
			}			
		});
	}
	
	/**
	 * Caches the row's fixed views in the view tag, so recycled rows skip the findViewById
	 * lookups.
	 */
	private class ViewHolder {
		LinearLayout mode_02_00_01;
		TextView manage_03_03_00_mode_01;
		TextView manage_03_03_00_mode_00;
		TextView manage_03_03_00_mode_16;
		TextView manage_03_03_00_mode_02;
		TextView manage_03_03_00_mode_10;
		TextView manage_03_03_00_mode_11;
		TextView manage_03_03_00_mode_13;
	}
	
	/**
	 * Builds or rebinds one record row. The detail container is emptied, then one 80dp item plus a
	 * 10dp separator is added per detail when expanded. Count00 gets the three counts of each
	 * detail and Count01 the three count-times-amount products. Both totals and the remaining
	 * amount Count01 minus getT05013 are shown.
	 */
	public View CreateControl00(LayoutInflater inflater, int position, View View00, ViewGroup parent) {
		final List<Machine_03_03_detail> Detail;
		double Count00 = 0, Count01 = 0;
		final Machine_03_03_list person02;
		ViewHolder holder;
		person02 = PublicPerson.get(position);
		Detail = person02.getDetail();
		// Views are reused by the list; on reuse only the holder is fetched, and all content below
		// is rebound.
		if (View00 == null) {
			holder = new ViewHolder();
			View00 = inflater.inflate(R.layout.manage_03_03_00_mode, parent, false);

			holder.manage_03_03_00_mode_01 = (TextView)View00.findViewById(R.id.manage_03_03_00_mode_01);
			holder.manage_03_03_00_mode_00 = (TextView)View00.findViewById(R.id.manage_03_03_00_mode_00);
			holder.manage_03_03_00_mode_16 = (TextView)View00.findViewById(R.id.manage_03_03_00_mode_16);
			holder.manage_03_03_00_mode_02 = (TextView)View00.findViewById(R.id.manage_03_03_00_mode_02);
			holder.manage_03_03_00_mode_10 = (TextView)View00.findViewById(R.id.manage_03_03_00_mode_10);
			holder.manage_03_03_00_mode_11 = (TextView)View00.findViewById(R.id.manage_03_03_00_mode_11);
			holder.manage_03_03_00_mode_13 = (TextView)View00.findViewById(R.id.manage_03_03_00_mode_13);
			
			holder.mode_02_00_01 = (LinearLayout)View00.findViewById(R.id.manage_03_03_00_mode_main);
			
			View00.setTag(holder);
		} else {
			holder = (ViewHolder) View00.getTag();
		}

		
		// The container height is set explicitly: 80dp when expanded with no details, 90dp per
		// detail when expanded, and 0 when retracted.
		LayoutParams modeparams = new LayoutParams(0,0);
		modeparams.width = LayoutParams.MATCH_PARENT;
		if(IsRetract == false){
			modeparams.height = FlieSever.dip2px(manage_03_03_00.this, 80);
		}else{
			modeparams.height = FlieSever.dip2px(manage_03_03_00.this, 0);
			// In retracted mode totals start from the record's own getT05010/getT05011 values, and
			// the detail loop below still adds to them; these must parse as numbers or parseDouble
			// throws.
			Count00 = Double.parseDouble(person02.getT05010().toString());
			Count01 = Double.parseDouble(person02.getT05011().toString());
		}
		
		
		
		
		holder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		holder.manage_03_03_00_mode_01.setTextSize(Interface_Font_Size);
		holder.manage_03_03_00_mode_00.setTextSize(Interface_Font_Size);
		holder.manage_03_03_00_mode_16.setTextSize(Interface_Font_Size);
		holder.manage_03_03_00_mode_02.setTextSize(Interface_Font_Size);
		holder.manage_03_03_00_mode_10.setTextSize(Interface_Font_Size);
		holder.manage_03_03_00_mode_11.setTextSize(Interface_Font_Size);
		holder.manage_03_03_00_mode_13.setTextSize(Interface_Font_Size);
		
		// A recycled row still holds the previous record's detail views, so they must be removed
		// before new ones are added.
		holder.mode_02_00_01.removeAllViews();
		
		for (int i=0; i < Detail.size(); i++){
			// Sum of the three count columns, for example counts 2, 1 and 0 add 3 to Count00.
			Count00 = Count00 + Double.parseDouble(Detail.get(i).getT06006().toString()) + 
					Double.parseDouble(Detail.get(i).getT06007().toString()) + 
					Double.parseDouble(Detail.get(i).getT06008().toString());
			// Each count is multiplied by the amount shown after ￥ on the same line below (06006
			// with 06003, 06007 with 06004, 06008 with 06005). For example 2 x 5 + 1 x 3 + 0 x 4
			// adds 13 to Count01.
			Count01 = Count01 + (Double.parseDouble(Detail.get(i).getT06006().toString()) * 
								Double.parseDouble(Detail.get(i).getT06003().toString()))+ 
								(Double.parseDouble(Detail.get(i).getT06007().toString()) * 
								Double.parseDouble(Detail.get(i).getT06004().toString()))+ 
								(Double.parseDouble(Detail.get(i).getT06008().toString()) * 
								Double.parseDouble(Detail.get(i).getT06005().toString()));
			// Per-detail views are built only in expanded mode; retracted mode only contributes to
			// the totals.
			if(IsRetract == false){

				// Copies captured by the click listener and image handler, which run after the
				// loop has moved on.
				final int j0 = i;
				final String str01 = Detail.get(i).getT02000().toString();
				LinearLayout ly = new LinearLayout(this);
				final LayoutParams paramsly = new LayoutParams(0,0);
				paramsly.width = LayoutParams.MATCH_PARENT;
				paramsly.height = FlieSever.dip2px(manage_03_03_00.this, 80);
				ly.setOrientation(LinearLayout.HORIZONTAL);
				ly.setLayoutParams(paramsly);
				ly.setBackgroundColor(Color.rgb(255, 255, 255));
				holder.mode_02_00_01.addView(ly);
				
				LinearLayout ly00 = new LinearLayout(this);
				LayoutParams params00 = new LayoutParams(0, 0);
				params00.height = FlieSever.dip2px(this, 80);
				params00.width = FlieSever.dip2px(this, 80);
				ly00.setLayoutParams(params00);
				ly00.setBackgroundColor(Color.rgb(255, 255, 255));
				// A tap opens ShowImg for this detail's getT02000 value, but only when getT02002
				// is non-empty; the same check gates the thumbnail download.
				ly00.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if(!Detail.get(j0).getT02002().toString().equals("")){
							Intent Intent00 = new Intent(manage_03_03_00.this, ShowImg.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("ServiceWeb", SystemInfo[1]);
							Intent00.putExtra("CompanyId", UserInfo[4]);
							Intent00.putExtra("ProductId", str01);
							startActivity(Intent00);
						}
					}
				});
				ly.addView(ly00);
				
				
				final ImageView ly00_00 = new ImageView(this);
				ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
				params00_00.height = FlieSever.dip2px(this, 80);
				params00_00.width = FlieSever.dip2px(this, 80);
				ly00_00.setLayoutParams(params00_00);
				ly00_00.setBackgroundResource(R.drawable.wms_14_00);
				ly00.addView(ly00_00);
				
				// Thumbnail file name is getT02000 followed by "_0.jpg" under the server's
				// filedsm/thumbnail/ path.
				final String str00 = Detail.get(i).getT02000().toString() + "_0.jpg";
				
				// Created during getView on the UI thread, so the download thread can pass the
				// bitmap back and update the ImageView there.
				final Handler mHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						if (msg.what == 1) {
							ly00_00.setImageBitmap((Bitmap) msg.obj);
							ly00_00.setBackground(null);
							// Stores the bitmap on the detail object, so the next bind of this
							// record reuses it instead of downloading again.
							Detail.get(j0).setImg((Bitmap) msg.obj);
						}
					}
				};
				// A setting of 1 enables downloads; with any other value the wms_14_00 placeholder
				// background stays.
				if(PreviewBitmapCode == 1){
					if(!Detail.get(i).getT02002().toString().equals("")){
						if (Detail.get(j0).getImg() == null) {
							// One background thread per detail without a cached image; each bind
							// before the first download finishes starts another request.
							new Thread() {
								public void run() {
									HttpURLConnection conn = null;
									try {
										String path = SystemInfo[1] + "filedsm/thumbnail/" + str00.trim();
										URL url = new URL(path);
										conn = (HttpURLConnection) url.openConnection();
										conn.setRequestMethod("GET");
										// Both timeouts are 300000 ms (five minutes) before the
										// call throws and the placeholder stays.
										conn.setConnectTimeout(300000);
										conn.setReadTimeout(300000);
										conn.setRequestProperty("User-Agent",
												"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
		                            	// Any response other than 200 sends no message, so the
		                            	// placeholder stays and the next bind tries again.
		                            	if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
		                                    InputStream is = conn.getInputStream();
		                                    Bitmap bitmap00;
		                                    try {
		                                    	// Decodes the stream and passes the bitmap to
		                                    	// BitmapCut.removeYuanjiao with 10; the stream is
		                                    	// closed even if decoding throws.
		                                    	bitmap00 = BitmapCut.removeYuanjiao(
		                                    		BitmapFactory.decodeStream(is),10);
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
										if (conn != null) {
											conn.disconnect();
										}
									}
								}
							}.start();
						}else{
							// Cached bitmap from an earlier download is shown at once and the
							// placeholder background is cleared.
							ly00_00.setImageBitmap(Detail.get(j0).getImg());
							ly00_00.setBackground(null);
						}
					}
				}
				
				
				
				// Row layout, left to right: 80dp thumbnail, 20dp gap, a weighted middle column of
				// three text lines, and an 80dp right column for the amount lines.
				LinearLayout ly00_01 = new LinearLayout(this);
				LayoutParams params00_01 = new LayoutParams(0, 0);
				params00_01.height = LayoutParams.MATCH_PARENT;
				params00_01.width = FlieSever.dip2px(this, 20);
				ly00_01.setLayoutParams(params00_01);
				ly.addView(ly00_01);

				LinearLayout ly01 = new LinearLayout(this);
				ly01.setOrientation(LinearLayout.VERTICAL);
				LayoutParams params01 = new LayoutParams(0, 0);
				params01.height = LayoutParams.MATCH_PARENT;
				params01.width = FlieSever.dip2px(this, 0);
				params01.weight = 1;
				ly01.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01.setLayoutParams(params01);
				ly.addView(ly01);

				LinearLayout ly01_00 = new LinearLayout(this);
				ly01_00.setOrientation(LinearLayout.HORIZONTAL);
				LayoutParams params01_00 = new LayoutParams(0, 0);
				params01_00.height = FlieSever.dip2px(this, 0);
				params01_00.width = LayoutParams.MATCH_PARENT;
				params01_00.weight = 1;
				ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_00.setLayoutParams(params01_00);
				ly01.addView(ly01_00);
				TextView ly01_00_00 = new TextView(this);
				LayoutParams params01_00_00 = new LayoutParams(0, 0);
				params01_00_00.height = LayoutParams.WRAP_CONTENT;
				params01_00_00.width = LayoutParams.WRAP_CONTENT;
				// Names longer than 22 characters are cut to the first 22 plus "...", so a
				// 30-character name shows as 22 characters and the ellipsis.
				String Str03 = Detail.get(i).getT02001().toString();
				if(Detail.get(i).getT02001().toString().length() > 22){
					Str03 = Detail.get(i).getT02001().toString().substring(0, 22) + "...";
				}
				ly01_00_00.setText(Str03);
				ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
				ly01_00_00.setTextSize(Detail_Font_Size);
				ly01_00_00.setLayoutParams(params01_00_00);
				ly01_00.addView(ly01_00_00);
				
				
				LinearLayout ly01_01 = new LinearLayout(this);
				LayoutParams params01_01 = new LayoutParams(0, 0);
				params01_01.height = FlieSever.dip2px(this, 20);
				params01_01.width = LayoutParams.MATCH_PARENT;
				ly01_01.setLayoutParams(params01_01);
				ly01.addView(ly01_01);
				TextView ly01_01_00 = new TextView(this);
				LayoutParams params01_01_00 = new LayoutParams(0, 0);
				params01_01_00.height = LayoutParams.WRAP_CONTENT;
				params01_01_00.width = LayoutParams.WRAP_CONTENT;
				ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_01_00.setText(Detail.get(i).getT32001().toString());
				ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
				ly01_01_00.setTextSize(Detail_Font_Size);
				ly01_01_00.setLayoutParams(params01_01_00);
				ly01_01.addView(ly01_01_00);
				
				LinearLayout ly01_02 = new LinearLayout(this);
				LayoutParams params01_02 = new LayoutParams(0, 0);
				params01_02.height = FlieSever.dip2px(this, 20);
				params01_02.width = LayoutParams.MATCH_PARENT;
				params01_02.gravity = Gravity.RIGHT;
				ly01_02.setLayoutParams(params01_02);
				ly01.addView(ly01_02);
				TextView ly01_02_00 = new TextView(this);
				LayoutParams params01_02_00 = new LayoutParams(0, 0);
				params01_02_00.height = LayoutParams.WRAP_CONTENT;
				params01_02_00.width = LayoutParams.WRAP_CONTENT;
				ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_02_00.setText(Detail.get(i).getT06010().toString());
				ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
				ly01_02_00.setTextSize(Detail_Font_Size);
				ly01_02_00.setLayoutParams(params01_02_00);
				ly01_02.addView(ly01_02_00);
				
				
				
				LinearLayout ly02 = new LinearLayout(this);
				LayoutParams params02 = new LayoutParams(0, 0);
				params02.height = LayoutParams.MATCH_PARENT;
				params02.width = FlieSever.dip2px(this, 80);
				ly02.setBackgroundColor(Color.rgb(255, 255, 255));
				ly02.setOrientation(LinearLayout.VERTICAL);
				ly02.setLayoutParams(params02);
				ly.addView(ly02);
				
				LinearLayout ly02_00 = new LinearLayout(this);
				ly02_00.setOrientation(LinearLayout.VERTICAL);
				LayoutParams params02_00 = new LayoutParams(0, 0);
				params02_00.height = LayoutParams.MATCH_PARENT;
				params02_00.width = LayoutParams.MATCH_PARENT;
				ly02_00.setLayoutParams(params02_00);
				ly02.addView(ly02_00);
				
				// Each of the three "￥amount x count unit" lines is drawn only when its count is
				// not the string "0" and its unit text is non-empty; the totals above include it
				// either way.
				if(!Detail.get(i).getT06006().toString().equals("0")){
					if(!Detail.get(i).getT13001_0().toString().equals("")){
				
						TextView ly02_00_00 = new TextView(this);
						LayoutParams params02_00_00 = new LayoutParams(0, 0);
						params02_00_00.height = LayoutParams.WRAP_CONTENT;
						params02_00_00.width = LayoutParams.WRAP_CONTENT;
		
						ly02_00_00.setText("￥" + Detail.get(i).getT06003().toString() + " x "
								+ Detail.get(i).getT06006().toString() + Detail.get(i).getT13001_0().toString());
						ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
						ly02_00_00.setTextSize(Detail_Font_Size);
						ly02_00_00.setLayoutParams(params02_00_00);
						ly02_00.addView(ly02_00_00);
					}
				}
				
				if(!Detail.get(i).getT06007().toString().equals("0")){
					if(!Detail.get(i).getT13001_1().toString().equals("")){
						TextView ly02_00_01 = new TextView(this);
						LayoutParams params02_00_01 = new LayoutParams(0, 0);
						params02_00_01.height = LayoutParams.WRAP_CONTENT;
						params02_00_01.width = LayoutParams.WRAP_CONTENT;
		
						ly02_00_01.setText("￥" + Detail.get(i).getT06004().toString() + " x "
								+ Detail.get(i).getT06007().toString() + Detail.get(i).getT13001_1().toString());
						ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
						
						ly02_00_01.setTextSize(Detail_Font_Size);
						ly02_00_01.setLayoutParams(params02_00_01);
						ly02_00.addView(ly02_00_01);
					}
				}
				
				if(!Detail.get(i).getT06008().toString().equals("0")){
					if(!Detail.get(i).getT13001_2().toString().equals("")){
						TextView ly02_00_02 = new TextView(this);
						LayoutParams params02_00_02 = new LayoutParams(0, 0);
						params02_00_02.height = LayoutParams.WRAP_CONTENT;
						params02_00_02.width = LayoutParams.WRAP_CONTENT;
		
						ly02_00_02.setText("￥" + Detail.get(i).getT06005().toString() + " x "
								+ Detail.get(i).getT06008().toString() + Detail.get(i).getT13001_2().toString());
						ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
						ly02_00_02.setTextSize(Detail_Font_Size);
						ly02_00_02.setLayoutParams(params02_00_02);
						ly02_00.addView(ly02_00_02);
					}
				}
				
				LinearLayout ly02_02 = new LinearLayout(this);
				ly02_02.setOrientation(LinearLayout.HORIZONTAL);
				LayoutParams params02_02 = new LayoutParams(0, 0);
				params02_02.height = FlieSever.dip2px(this, 20);
				params02_02.width = LayoutParams.MATCH_PARENT;
				ly02_02.setLayoutParams(params02_02);
				ly02.addView(ly02_02);
				
				
				
				
				// 10dp white spacer after each detail; with the 80dp item this is the 90dp step
				// used for the container height.
				LinearLayout tv00 = new LinearLayout(this);
				LayoutParams paramstv00 = new LayoutParams(0, 0);
				paramstv00.width = LayoutParams.MATCH_PARENT;
				paramstv00.height = FlieSever.dip2px(manage_03_03_00.this, 10);
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255, 255, 255));
				holder.mode_02_00_01.addView(tv00);
				
				
				// Set on every pass, so after the loop it is 90dp times the number of details, for
				// example 270dp for three.
				modeparams.height = FlieSever.dip2px(manage_03_03_00.this, 90 * (i + 1));				
				
				
			}
		}
		// Applied after the loop, so the container height matches the final detail count, or 0
		// when retracted.
		holder.mode_02_00_01.setLayoutParams(modeparams);
		
		holder.manage_03_03_00_mode_01.setText(person02.getT05001().toString());
		holder.manage_03_03_00_mode_00.setText(person02.getT05000().toString());
		holder.manage_03_03_00_mode_16.setText(person02.getT01001().toString());
		holder.manage_03_03_00_mode_02.setText(" " + person02.getT05002().toString() + " ");
		// Totals are formatted by FlieSever.GetSplitDouble; Count00 is the count sum and Count01
		// the amount sum.
		holder.manage_03_03_00_mode_10.setText(FlieSever.GetSplitDouble(Count00));
		holder.manage_03_03_00_mode_11.setText(FlieSever.GetSplitDouble(Count01));
		
		
		// Remaining amount, for example Count01 13 minus a getT05013 value of 5 shows 8; a
		// non-numeric getT05013 makes parseDouble throw.
		Double UnpaidMoney = Count01 - Double.parseDouble(person02.getT05013().toString());
		
		holder.manage_03_03_00_mode_13.setText(FlieSever.GetSplitDouble(UnpaidMoney));

		
		// Opens manage_03_03_01 for this record, passing getT05000 trimmed as MaterialId under
		// request code 2, so a returned Change reloads the list.
		View00.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_03_03_00.this, manage_03_03_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);		
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("MaterialId", person02.getT05000().toString().trim());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				manage_03_03_00.this.startActivityForResult(Intent00, 2);
			}
		});
		
		// Status label background: creation states use bg_00, both review states use bg_01 and the
		// audited state uses bg_02; any other status leaves the background as it was on this view.
		if(person02.getT05002().toString().equals("创建") ||
				person02.getT05002().toString().equals("暂存")){
			holder.manage_03_03_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
		}else if(person02.getT05002().toString().equals("审核中")){
			holder.manage_03_03_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
		}else if(person02.getT05002().toString().equals("重新审核")){
			holder.manage_03_03_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
		}else if(person02.getT05002().toString().equals("已审核")){
			holder.manage_03_03_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
		}
		
		

		return View00;
	}
	
	/**
	 * Adapter over the activity's PublicPerson; the list passed to the constructor is not kept, so
	 * counts and items always come from the field.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		private LayoutInflater inflater;

		public Myadapter_mainlist(Context context, List<Machine_03_03_list> data) {
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			// Reads the shared list each time, so rows appended by Get_main_listPage appear after
			// notifyDataSetChanged.
			return PublicPerson.size();
		}

		public Object getItem(int position) {
			return PublicPerson.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// Every bind goes through CreateControl00, which rebuilds the detail views for the
			// recycled or new row.
			return CreateControl00(inflater, position, convertView, parent);
		}
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months are 0-based, so one is added; month index 2 and day 5 give "3" and "5"
		// here.
		String desc = String.format("%d-%d-%d", year, month+1, day);
		try{
			// Parsing the unpadded text and formatting it again zero-pads month and day, turning
			// month 3 day 5 into "03" and "05".
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(desc);
			String str =sdf.format(date);
			if(DateType.equals("StratDate")){
				manage_03_03_00_startdate.setText(str);
			}else{
				manage_03_03_00_enddate.setText(str);
			}
		}catch(ParseException e){}		
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data != null){
			boolean Change = data.getBooleanExtra("Change", false);
			if(Change){
				Get_main_list();
			}
		}
	}
	
	/**
	 * Only the InWarehouse teaching mode has steps here; the Next button does nothing in other
	 * modes.
	 */
	public void Steps_manage(){
		if(TeachingModeId == Machine_Teach_ID.InWarehouse){
			Steps_01();
		}
	}
	/**
	 * Runs the current teaching step once until its animation completes: step 0 sets the hint text
	 * and animates the add button, and the handler clears Stepsing so Next works again.
	 */
	public void Steps_01(){
		try{
			if(Stepsing == false){
				Stepsing = true;
				switch(Steps){
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					// Points the teaching hand at the add button; manage_03_03_01 receives
					// TeachingModeId when it is opened, so the lesson can continue there.
					machine_teach.setViewAnimation(manage_03_03_00_Add, 
							1, 
							true,0,0,true,new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
								}
							});
					break;
				}
			}
		}catch(Exception e){
			// Any exception raised while starting the step is shown as a message.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
