/*
 * Shows a filterable list of documents for the current user, each row summarising one document and
 * its detail lines, with teaching-mode support. Get_main_list reads the filters (start date, end
 * date, keyword and State), queries Data_03_03, blanks fields holding the text "null" and rebinds
 * the ListView; CreateControl00 then builds each row from PublicPerson on demand. The filter
 * buttons, the search button, the collapse toggle and a changed result from the edit screen all
 * end in Get_main_list. When a TeachingModeId other than Normal arrives, the screen is nested
 * inside a teaching layout and the Next button drives Steps_manage.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.DatePickerDialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_03_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_03_list;
import com.lantaza.dsm.dsmst.datasever.Data_03_03;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity that acts as its own click listener for the menu and filter buttons and as the listener
 * for both date-picker dialogs, telling them apart through the Date field.
 */
public class managel_03_03_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Label passed to menu.onClick_toALL as the current screen, alongside the target tab's label.
     */
    String thisclass = "管理";
    /**
     * UserInfo, SystemInfo and permission arrive as Intent extras and are forwarded unchanged to
     * every screen this one opens; UserInfo[0] is the first query argument and SystemInfo[1] is
     * sent to ShowImg as the Url.
     */
    String[] UserInfo;
    String[] SystemInfo;
    int[] permission;
	menu menu;
	Intent Intent00;
	ListView manage_03_03_00_07;//单据列表
	/**
	 * Separate adapter instance that is never attached to the list; its getCount reads the shared
	 * PublicPerson, so it reports the same size as the attached adapter.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	/**
	 * Rows of the current result, replaced whole by each query and read by position from
	 * Myadapter_mainlist and CreateControl00.
	 */
	List<Machine_03_03_list> PublicPerson = new ArrayList<Machine_03_03_list>();
	TextView manage_03_03_00_01;
	TextView manage_03_03_00_02;
	EditText manage_03_03_00_KeyWord;
	TextView manage_03_03_00_03;
	TextView manage_03_03_00_04;
	TextView manage_03_03_00_05;
    TextView manage_03_03_00_06;
    TextView manage_03_03_00_08;
	LinearLayout manage_03_03_00_null;
	LinearLayout managel_03_03_00_Retract;
	LinearLayout managel_03_03_00_Retract_img;
	TextView managel_03_03_00_Retract_txt;
	Data_03_03 data_03_03;
	/**
	 * Only the value 1 makes rows load preview images from local storage; any other value keeps
	 * the default placeholder.
	 */
	int PreviewBitmapCode = 1;//预览图显示方式
	float Interface_Font_Size=12.0f;//界面的字体大小
	float Detail_Font_Size=12.0f;//明细界面的字体大小
	/**
	 * Initial text "null" and the empty string both highlight the all-states button in
	 * Get_main_list, but they are sent to the query as different strings.
	 */
	String State = "null";//审核状态
	/**
	 * Set when a date dialog is opened and read in onDateSet to pick the target field; any value
	 * other than "DateStrat" writes the end date.
	 */
	String Date = "DateStrat";//按日期过滤标识（判断是开始日期还是结束日期被点击）
	/**
	 * Reset to 0 before each query, so the query always asks for page 0; it becomes 1 after a
	 * non-empty result and -1 after an empty one.
	 */
	int PageNo = 0;//当前页面索引
	/**
	 * Set once by the scroll listener when the list is scrolled to the bottom and the row count
	 * matches PageNo full pages.
	 */
	boolean Pageboo = false ;//页面索引变化控制标识
	int PageCount = 5;//每页显示多少条
	boolean IsRetract = false;//标识列表是否收起
	
	//教学模式
	int Steps = 0;
	/**
	 * Re-entry guard for Steps_01: true from the start of a step's animation until its success
	 * callback clears it, so repeated Next taps in between are ignored.
	 */
	boolean Stepsing = false;
	/**
	 * Read from the launching Intent with default 0 and forwarded to the edit screen; a value
	 * other than Machine_Teach_ID.Normal selects the teaching layout.
	 */
	int TeachingModeId = 0;
	Machine_Teach machine_teach;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	
	
	
    /**
     * Reads the extras before choosing a layout because TeachingModeId decides which content view
     * is set, and every findViewById afterwards depends on that choice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
    	UserInfo = Intent00.getStringArrayExtra("UserInfo");
    	SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
    	permission = Intent00.getIntArrayExtra("permission");
    	menu = new menu(this,SystemInfo,UserInfo,permission);
        
    	//教学模式
    	TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
    	//是否在教学中
        if(TeachingModeId!=Machine_Teach_ID.Normal){
        	// Teaching mode: the normal screen layout is inflated into teachingmode_include, so
        	// the ids looked up below are found inside the teaching wrapper.
        	setContentView(R.layout.teachingmode);	
        	teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
        	teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
        	teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
        	teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
        	teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
        	teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
        	//绑定下一步按钮点击事件
        	teachingmode_Next.setOnClickListener(new View.OnClickListener(){
    			@Override
    			public void onClick(View v) {
    				Steps_manage();
    			}
        	});
        	// Clears whatever the include container holds so only this screen's layout sits inside
        	// it.
        	teachingmode_include.removeAllViews();
        	teachingmode_include.addView(
    				getLayoutInflater().inflate(R.layout.managel_03_03_00, teachingmode_include, false));	
        	//实例化教学类
        	machine_teach = new Machine_Teach(this,
        			teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else{
        	// Normal mode uses the plain layout and marks the management tab icon as active;
        	// teaching mode skips that marking.
        	setContentView(R.layout.managel_03_03_00);	
    		LinearLayout ty_manage_menu03_img= (LinearLayout)findViewById(R.id.ty_manage_menu03_img);
    		ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
    	}    	
		// The four bottom-menu buttons share onClick, which hands them to the menu object.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		// Must run after setContentView, because initialization looks up views in whichever layout
		// was chosen.
		initialization();
    }
    /**
     * Loads display settings, binds the filter and search buttons, restores the collapsed state
     * and runs the first query.
     */
    public void initialization(){
	   	// Font sizes and preview mode are read once here; later changes in the stored settings
	   	// take effect only when the screen is recreated.
	   	PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2);//预览图显示方式
	   	Interface_Font_Size=FlieSever.ReadActivityFontSize(this);//获取界面的字体大小
	   	Detail_Font_Size=FlieSever.ReadFontSize(this);//获取明细界面的字体大小	   	
    	data_03_03 = new Data_03_03(this);
    	// The stored flag under "Retract_030300" restores whether rows were collapsed last time;
    	// Get_main_list writes it back on each query.
    	IsRetract = FlieSever.GetRetract(this,"Retract_030300");//获取列表状态（true收起，false展开）
    	
		findViewById(R.id.manage_03_03_00_01).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_02).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_00).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_03).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_04).setOnClickListener(this);
		findViewById(R.id.manage_03_03_00_05).setOnClickListener(this);
        findViewById(R.id.manage_03_03_00_06).setOnClickListener(this);
        findViewById(R.id.manage_03_03_00_08).setOnClickListener(this);
		
		manage_03_03_00_01 = (TextView)findViewById(R.id.manage_03_03_00_01);
		manage_03_03_00_02 = (TextView)findViewById(R.id.manage_03_03_00_02);
		manage_03_03_00_KeyWord = (EditText)findViewById(R.id.manage_03_03_00_KeyWord);
		manage_03_03_00_03 = (TextView)findViewById(R.id.manage_03_03_00_03);
		manage_03_03_00_04 = (TextView)findViewById(R.id.manage_03_03_00_04);
		manage_03_03_00_05 = (TextView)findViewById(R.id.manage_03_03_00_05);
        manage_03_03_00_06 = (TextView)findViewById(R.id.manage_03_03_00_06);
        manage_03_03_00_08 = (TextView)findViewById(R.id.manage_03_03_00_08);
		manage_03_03_00_null = (LinearLayout)findViewById(R.id.manage_03_03_00_null);
		manage_03_03_00_07 = (ListView) findViewById(R.id.manage_03_03_00_07);
		// The listener only watches for the bottom of the list in order to set Pageboo; it loads
		// no further rows itself.
		manage_03_03_00_07.setOnScrollListener(new AbsListView.OnScrollListener(){	
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {}
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem == 0) {
					View first_view = manage_03_03_00_07.getChildAt(0);
                    if (first_view != null) {
                        first_view.getTop();
                    }
                }
                // True only when the last adapter position is on screen.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                	View last_view = manage_03_03_00_07.getChildAt(manage_03_03_00_07.getChildCount() - 1);
                    if (last_view != null){
                    	// Requires the last child's bottom edge to line up exactly with the list
                    	// height, so a partly visible last row does not count.
                    	if (last_view.getBottom() == manage_03_03_00_07.getHeight()) {//滑到底部
                    		//结果条数与当前页一致时置位Pageboo
                    		if(PageNo != -1 && !Pageboo){
                    			// Integer division: with PageCount 5, 5 rows give 5/5 = 1, which
                    			// equals PageNo 1 and sets Pageboo; 7 rows also give 1, while 4
                    			// rows give 0 and do not.
                    			if(mbaseAdapter.getCount()/PageCount==PageNo){
                    				Pageboo = true;
                    			}
                    		}
                    	}
                    }
                }
			}
		});
		managel_03_03_00_Retract = (LinearLayout) findViewById(R.id.managel_03_03_00_Retract);
		managel_03_03_00_Retract_txt = (TextView) findViewById(R.id.managel_03_03_00_Retract_txt);
		managel_03_03_00_Retract_img = (LinearLayout) findViewById(R.id.managel_03_03_00_Retract_img);
		// Flips between collapsed (label "展开", icon wms_33_98) and expanded (label "收起", icon
		// wms_33_97), then requeries so every row is rebuilt at its new height and the new state
		// is stored.
		managel_03_03_00_Retract.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if(!IsRetract){
					IsRetract = true;
					managel_03_03_00_Retract_txt.setText("展开");
					managel_03_03_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
				}else{
					IsRetract = false;
					managel_03_03_00_Retract_txt.setText("收起");
					managel_03_03_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
				}
				Get_main_list();
			}
		});
		// Brings label and icon in line with the restored flag before the first query builds any
		// rows.
		if(IsRetract){
			managel_03_03_00_Retract_txt.setText("展开");
			managel_03_03_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
		}else{
			managel_03_03_00_Retract_txt.setText("收起");
			managel_03_03_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
		}
		Get_main_list();
     }
    /**
     * Menu buttons go to menu.onClick_toALL with their tab label; onOperation then runs for every
     * click, and its switch matches none of the menu ids.
     */
    @Override
    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00:menu.onClick_toALL(v,"推荐",thisclass);break;
		case R.id.ty_manage_menu02:menu.onClick_toALL(v,"概览",thisclass);break;
		case R.id.ty_manage_menu03:menu.onClick_toALL(v,"管理",thisclass);break;
		case R.id.ty_manage_menu04:menu.onClick_toALL(v,"我的",thisclass);break;
		}
		onOperation(v);
    }
	/** 主界面事件组件 */	
	public void onOperation(View v){
		// Search and state buttons requery at once; the two date buttons only open a picker, and
		// the chosen date takes effect on the next search or state tap.
		switch (v.getId()){
        case R.id.manage_03_03_00_00:Get_main_list();break;
		// The dialog starts on today's date and is non-blocking, so Date is set after show() but
		// still before the user can pick and onDateSet can run.
		case R.id.manage_03_03_00_01:
	        //实例化一个类似dateTimePicker的类  
	    	final Calendar calendar01 = Calendar.getInstance();  
	    	DatePickerDialog dialog01 = new DatePickerDialog(this, this,calendar01.get(Calendar.YEAR), calendar01.get(Calendar.MONTH), calendar01.get(Calendar.DAY_OF_MONTH));  
	    	dialog01.show();
	    	Date = "DateStrat";
		    break;	
		case R.id.manage_03_03_00_02:
	        //实例化一个类似dateTimePicker的类  
	    	final Calendar calendar02 = Calendar.getInstance();  
	    	DatePickerDialog dialog02 = new DatePickerDialog(this, this,calendar02.get(Calendar.YEAR), calendar02.get(Calendar.MONTH), calendar02.get(Calendar.DAY_OF_MONTH));  
	    	dialog02.show();
	    	Date = "DateEnd";
		    break;
		// Empty State marks the all-states button; the other buttons each set one status text that
		// is sent to the query and matched in Get_main_list.
		case R.id.manage_03_03_00_03:
			State = "";
			Get_main_list();
		    break;
        case R.id.manage_03_03_00_08:
            State = "保存单据";
            Get_main_list();
            break;
		case R.id.manage_03_03_00_04:
			State = "待审核";
			Get_main_list();
		    break;
		case R.id.manage_03_03_00_05:
			State = "审核不通过";
			Get_main_list();
		    break;
        case R.id.manage_03_03_00_06:
            State = "审核通过";
            Get_main_list();
            break;
		}
	}
	/** 返回 */	
	public void onClick_toLogon_00(View view){
	    // Closes this screen and returns to the one below it in the back stack.
	    finish();	
	}
	/** 跳转新建界面 */	
	public void onClick_toAdd(View view){
		// Opens the edit screen without MaterialId under request code 2, so onActivityResult can
		// refresh the list afterwards.
		Intent Intent00 = new Intent(this, managel_03_03_01.class);
		Intent00.putExtra("UserInfo",UserInfo); //  传递用户信息
		Intent00.putExtra("SystemInfo",SystemInfo); //  传递系统信息
		Intent00.putExtra("permission",permission); //  传递权限
		Intent00.putExtra("TeachingModeId", TeachingModeId);
		startActivityForResult(Intent00,2);
	}
	/** 获取主界面数据*/
	private void Get_main_list(){
		// The empty-state view is hidden at first and shown again only when the query returns
		// nothing.
		manage_03_03_00_null.setVisibility(View.INVISIBLE);
		manage_03_03_00_07.setVisibility(View.VISIBLE);
		
		// Every state button is first greyed and made clickable, then the one matching State is
		// turned green and made unclickable, so tapping the active filter again does not requery.
		manage_03_03_00_03.setTextColor(Color.rgb(182, 182, 182));
		manage_03_03_00_04.setTextColor(Color.rgb(182, 182, 182));
		manage_03_03_00_05.setTextColor(Color.rgb(182, 182, 182));
		manage_03_03_00_06.setTextColor(Color.rgb(182, 182, 182));
		manage_03_03_00_08.setTextColor(Color.rgb(182, 182, 182));
		manage_03_03_00_03.setClickable(true);
		manage_03_03_00_04.setClickable(true);
		manage_03_03_00_05.setClickable(true);
		manage_03_03_00_06.setClickable(true);
		manage_03_03_00_08.setClickable(true);
		if(State.equals("")||State.equals("null")){
			manage_03_03_00_03.setTextColor(Color.rgb(58,199,51));
			manage_03_03_00_03.setClickable(false);
		}else if(State.equals("待审核")){
			manage_03_03_00_04.setTextColor(Color.rgb(58,199,51));
			manage_03_03_00_04.setClickable(false);
		}else if(State.equals("审核不通过")){
			manage_03_03_00_05.setTextColor(Color.rgb(58,199,51));
			manage_03_03_00_05.setClickable(false);
		}else if(State.equals("审核通过")){
			manage_03_03_00_06.setTextColor(Color.rgb(58,199,51));
			manage_03_03_00_06.setClickable(false);
		}else if(State.equals("保存单据")){
            manage_03_03_00_08.setTextColor(Color.rgb(58,199,51));
            manage_03_03_00_08.setClickable(false);
        }
		
		// PageNo is zeroed before it goes into the query array, which is why every query requests
		// page 0.
		PageNo= 0;
		PublicPerson.clear();	
		// Stores the collapse flag on every query, so a toggle is saved together with the reload
		// it triggers.
		FlieSever.SetRetract(this,"Retract_030300",IsRetract);//保存列表状态（true收起，false展开）
		
		// Binds an adapter to the emptied list so stale rows are not shown while the query runs.
		manage_03_03_00_07.setAdapter(new Myadapter_mainlist());
		// Query order: user id, start date text, end date text, keyword, State, page index; the
		// date texts are whatever the date fields show, including any initial text from the
		// layout.
		String[] t05= new String[]{UserInfo[0],
				manage_03_03_00_01.getText().toString(),
				manage_03_03_00_02.getText().toString(),
				manage_03_03_00_KeyWord.getText().toString(),
				State,
				String.valueOf(PageNo)};
		// PublicPerson is replaced by the returned list; the adapters read the field on each call,
		// so they see the new rows.
		PublicPerson = data_03_03.t05_04_00(t05);
		if(PublicPerson.size()!=0){
			for(int i0= 0;i0<PublicPerson.size();i0++){
				// A field holding the literal text "null" is blanked so it shows as empty; fields
				// T05000 through T05031 are each checked.
				if(PublicPerson.get(i0).getT05000().toString().equals("null")){PublicPerson.get(i0).setT05000("");}
				if(PublicPerson.get(i0).getT05001().toString().equals("null")){PublicPerson.get(i0).setT05001("");}
				if(PublicPerson.get(i0).getT05002().toString().equals("null")){PublicPerson.get(i0).setT05002("");}
				if(PublicPerson.get(i0).getT05003().toString().equals("null")){PublicPerson.get(i0).setT05003("");}
				if(PublicPerson.get(i0).getT05004().toString().equals("null")){PublicPerson.get(i0).setT05004("");}
				if(PublicPerson.get(i0).getT05005().toString().equals("null")){PublicPerson.get(i0).setT05005("");}
				if(PublicPerson.get(i0).getT05006().toString().equals("null")){PublicPerson.get(i0).setT05006("");}
				if(PublicPerson.get(i0).getT05007().toString().equals("null")){PublicPerson.get(i0).setT05007("");}
				if(PublicPerson.get(i0).getT05008().toString().equals("null")){PublicPerson.get(i0).setT05008("");}
				if(PublicPerson.get(i0).getT05009().toString().equals("null")){PublicPerson.get(i0).setT05009("");}
				
				if(PublicPerson.get(i0).getT05010().toString().equals("null")){PublicPerson.get(i0).setT05010("");}
				if(PublicPerson.get(i0).getT05011().toString().equals("null")){PublicPerson.get(i0).setT05011("");}
				if(PublicPerson.get(i0).getT05012().toString().equals("null")){PublicPerson.get(i0).setT05012("");}
				if(PublicPerson.get(i0).getT05013().toString().equals("null")){PublicPerson.get(i0).setT05013("");}
				if(PublicPerson.get(i0).getT05014().toString().equals("null")){PublicPerson.get(i0).setT05014("");}
				if(PublicPerson.get(i0).getT05015().toString().equals("null")){PublicPerson.get(i0).setT05015("");}
				if(PublicPerson.get(i0).getT05016().toString().equals("null")){PublicPerson.get(i0).setT05016("");}
				if(PublicPerson.get(i0).getT05017().toString().equals("null")){PublicPerson.get(i0).setT05017("");}
				if(PublicPerson.get(i0).getT05018().toString().equals("null")){PublicPerson.get(i0).setT05018("");}
				if(PublicPerson.get(i0).getT05019().toString().equals("null")){PublicPerson.get(i0).setT05019("");}
				
				if(PublicPerson.get(i0).getT05020().toString().equals("null")){PublicPerson.get(i0).setT05020("");}
				if(PublicPerson.get(i0).getT05021().toString().equals("null")){PublicPerson.get(i0).setT05021("");}
				if(PublicPerson.get(i0).getT05022().toString().equals("null")){PublicPerson.get(i0).setT05022("");}
				if(PublicPerson.get(i0).getT05023().toString().equals("null")){PublicPerson.get(i0).setT05023("");}
				if(PublicPerson.get(i0).getT05024().toString().equals("null")){PublicPerson.get(i0).setT05024("");}
				if(PublicPerson.get(i0).getT05025().toString().equals("null")){PublicPerson.get(i0).setT05025("");}
				if(PublicPerson.get(i0).getT05026().toString().equals("null")){PublicPerson.get(i0).setT05026("");}
				if(PublicPerson.get(i0).getT05027().toString().equals("null")){PublicPerson.get(i0).setT05027("");}
				if(PublicPerson.get(i0).getT05028().toString().equals("null")){PublicPerson.get(i0).setT05028("");}
				if(PublicPerson.get(i0).getT05029().toString().equals("null")){PublicPerson.get(i0).setT05029("");}
				
				if(PublicPerson.get(i0).getT05030().toString().equals("null")){PublicPerson.get(i0).setT05030("");}	
				if(PublicPerson.get(i0).getT05031().toString().equals("null")){PublicPerson.get(i0).setT05031("");}				
			}
			// After a non-empty page PageNo becomes 1, the value the scroll listener compares with
			// the row count divided by PageCount.
			PageNo++;
			// A fresh adapter makes the ListView drop its old rows and call CreateControl00 for
			// each position again.
			manage_03_03_00_07.setAdapter(new Myadapter_mainlist());	
			mbaseAdapter.notifyDataSetChanged();
		}else{
			// An empty result swaps the list for the empty-state view and sets PageNo to -1, which
			// stops the scroll listener from setting Pageboo.
			manage_03_03_00_null.setVisibility(View.VISIBLE);
			manage_03_03_00_07.setVisibility(View.INVISIBLE);
			PageNo= -1;
		}
	}
	//生成控件
	public View CreateControl00(final int index){
		// Builds a new row view on every getView call without reusing convertView; the detail
		// lines, totals and preview threads are all rebuilt each time.
		Machine_03_03_list person02 = PublicPerson.get(index);
		List<Machine_03_03_detail> detaillist = new ArrayList<Machine_03_03_detail>();
		detaillist = person02.getDetail();	
		// Quantity total and amount total, summed over all detail lines whether or not rows are
		// collapsed.
		double detaillistprice = 0;
		double detaillistcount = 0;
		for(int i0= 0;i0<detaillist.size();i0++){
			// Blanks detail fields holding the text "null", T06000 through T06027, before they are
			// shown or parsed.
			if(detaillist.get(i0).getT06000().toString().equals("null")){detaillist.get(i0).setT06000("");}
			if(detaillist.get(i0).getT06001().toString().equals("null")){detaillist.get(i0).setT06001("");}
			if(detaillist.get(i0).getT06002().toString().equals("null")){detaillist.get(i0).setT06002("");}
			if(detaillist.get(i0).getT06003().toString().equals("null")){detaillist.get(i0).setT06003("");}
			if(detaillist.get(i0).getT06004().toString().equals("null")){detaillist.get(i0).setT06004("");}
			if(detaillist.get(i0).getT06005().toString().equals("null")){detaillist.get(i0).setT06005("");}
			if(detaillist.get(i0).getT06006().toString().equals("null")){detaillist.get(i0).setT06006("");}
			if(detaillist.get(i0).getT06007().toString().equals("null")){detaillist.get(i0).setT06007("");}
			if(detaillist.get(i0).getT06008().toString().equals("null")){detaillist.get(i0).setT06008("");}
			if(detaillist.get(i0).getT06009().toString().equals("null")){detaillist.get(i0).setT06009("");}
			
			if(detaillist.get(i0).getT06010().toString().equals("null")){detaillist.get(i0).setT06010("");}
			if(detaillist.get(i0).getT06011().toString().equals("null")){detaillist.get(i0).setT06011("");}
			if(detaillist.get(i0).getT06012().toString().equals("null")){detaillist.get(i0).setT06012("");}
			if(detaillist.get(i0).getT06013().toString().equals("null")){detaillist.get(i0).setT06013("");}
			if(detaillist.get(i0).getT06014().toString().equals("null")){detaillist.get(i0).setT06014("");}
			if(detaillist.get(i0).getT06015().toString().equals("null")){detaillist.get(i0).setT06015("");}
			if(detaillist.get(i0).getT06016().toString().equals("null")){detaillist.get(i0).setT06016("");}
			if(detaillist.get(i0).getT06017().toString().equals("null")){detaillist.get(i0).setT06017("");}
			if(detaillist.get(i0).getT06018().toString().equals("null")){detaillist.get(i0).setT06018("");}
			if(detaillist.get(i0).getT06019().toString().equals("null")){detaillist.get(i0).setT06019("");}
			
			if(detaillist.get(i0).getT06020().toString().equals("null")){detaillist.get(i0).setT06020("");}
			if(detaillist.get(i0).getT06021().toString().equals("null")){detaillist.get(i0).setT06021("");}
			if(detaillist.get(i0).getT06022().toString().equals("null")){detaillist.get(i0).setT06022("");}
			if(detaillist.get(i0).getT06023().toString().equals("null")){detaillist.get(i0).setT06023("");}
			if(detaillist.get(i0).getT06024().toString().equals("null")){detaillist.get(i0).setT06024("");}
			if(detaillist.get(i0).getT06025().toString().equals("null")){detaillist.get(i0).setT06025("");}
			if(detaillist.get(i0).getT06026().toString().equals("null")){detaillist.get(i0).setT06026("");}
			if(detaillist.get(i0).getT06027().toString().equals("null")){detaillist.get(i0).setT06027("");}
		}
	     //实例化组件
	     View List_Control = View.inflate(this,  R.layout.managel_03_03_00_mode, null);
	     // Container for the detail lines; its height is set by hand because the lines are added
	     // in code rather than inflated.
	     LinearLayout mode_02_00_01= (LinearLayout)List_Control.findViewById(R.id.manage_03_03_01_mode_main);
	     LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0,0);
	     modeparams.width = LayoutParams.MATCH_PARENT;
	     // Starts at 80dp when expanded, so a document with no detail lines still keeps one empty
	     // line-height, and at 0 when collapsed, which hides the container.
	     if(!IsRetract){
	    	 modeparams.height = FlieSever.dip2px(this,80);
	     }else{
	    	 modeparams.height = FlieSever.dip2px(this,0);
	     }
	     mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
	     for(int i1= 0;i1<detaillist.size();i1++){
			// T06020 is the quantity and must hold numeric text for parseDouble; it is summed into
			// the quantity total.
			detaillistcount += Double.parseDouble(detaillist.get(i1).getT06020().toString());
			// Amount adds unit price T06006 times quantity; for lines (2.5, 4) and (10, 1) the
			// totals are quantity 5 and amount 2.5*4 + 10*1 = 20.
			detaillistprice += (Double.parseDouble(detaillist.get(i1).getT06006().toString())*Double.parseDouble(detaillist.get(i1).getT06020().toString()));
			// Detail line views are built only when expanded; collapsed rows still get their
			// totals from the sums above.
			if(!IsRetract){
				//初始化数据
				LinearLayout ly = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0,0);
				paramsly.width = LayoutParams.MATCH_PARENT;
				paramsly.height = FlieSever.dip2px(this,80);
				ly.setOrientation(LinearLayout.HORIZONTAL);
				ly.setLayoutParams(paramsly);
				ly.setBackgroundColor(Color.rgb(255,255,255));
				mode_02_00_01.addView(ly);
				
				// T06002 keys both the big-image screen and the preview file name.
				final String str01 = detaillist.get(i1).getT06002().toString();
				final LinearLayout ly00 = new LinearLayout(this);
				LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
				params00.height = FlieSever.dip2px(this,80);
				params00.width = FlieSever.dip2px(this,80);
				ly00.setLayoutParams(params00);
				ly00.setBackgroundColor(Color.rgb(255,255,255));
				// Tapping the thumbnail opens ShowImg with SystemInfo[1] as Url and T06002 as
				// ProductId.
				ly00.setOnClickListener(new View.OnClickListener() {// 跳转大图
					@Override public void onClick(View v) {
						Intent Intent00 = new Intent(managel_03_03_00.this, ShowImg.class);
						Intent00.putExtra("UserInfo", UserInfo); //传递用户信息
						Intent00.putExtra("SystemInfo", SystemInfo); //传递系统信息
						Intent00.putExtra("permission",permission); //传递权限
						Intent00.putExtra("Url", SystemInfo[1]); //传递地址
						Intent00.putExtra("ProductId", str01);
						startActivity(Intent00);
					}
				});
				ly.addView(ly00);
				// Starts with drawable wms_14_00 as a placeholder; the handler below clears that
				// background once a bitmap arrives.
				final ImageView ly00_00 = new ImageView(this);
				ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0,0);
				params00_00.height = FlieSever.dip2px(this,80);
				params00_00.width = FlieSever.dip2px(this,80);
				ly00_00.setLayoutParams(params00_00);
				ly00_00.setBackgroundResource(R.drawable.wms_14_00);
				ly00.addView(ly00_00);
				
				//加载预览图
				final String str00 = detaillist.get(i1).getT06002().toString()+"_"+"0.jpg";
				// Created while building the row on the UI thread, so it runs on the main looper
				// and may touch ly00_00 with bitmaps sent from the worker thread.
				final  Handler mHandler = new Handler() {
					@Override public void handleMessage(Message msg) {
						super.handleMessage(msg);
						if (msg.what == 1) {
							// 显示图片
							ly00_00.setImageBitmap((Bitmap) msg.obj);
							ly00_00.setBackground(null);
						}
					}
				};
				// Each expanded detail line with PreviewBitmapCode 1 starts its own thread, and
				// rebuilding a row starts new ones.
				if(PreviewBitmapCode==1){//从本地加载预览图，否则只显示默认的预览图
					new Thread() {
						public void run() {
							try {
								/** 从本地获取图片 **/
								String sdcardpath = getFilesDir() + "/img/";
								String path = sdcardpath+str00;
								// File name is T06002 + "_0.jpg" under the app's files directory
								// in the img folder.
								File file = new File(path);
								// A missing file sends nothing and the placeholder stays. If
								// decodeFile cannot read the file it yields null, nothing is sent
								// and the placeholder stays too. Any exception is dropped
								// silently.
								if (file.exists()) {
									Bitmap bitmap00 = BitmapFactory.decodeFile(path);
									if (bitmap00 != null) {
										Message msg = new Message();
										msg.what = 1;
										msg.obj = bitmap00;
										mHandler.sendMessage(msg);
									}
								}
							} catch (Exception e) {
							}
						}}.start();
				}
				//分隔条				
				LinearLayout ly00_01 = new LinearLayout(this);
				LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0,0);
				params00_01.height = LayoutParams.MATCH_PARENT;
				params00_01.width = FlieSever.dip2px(this,20);
				ly00_01.setLayoutParams(params00_01);
				ly.addView(ly00_01);
				
				// Text column takes the remaining width (weight 1 over width 0) between the 80dp
				// thumbnail, the 20dp gap and the 60dp price column.
				LinearLayout ly01 = new LinearLayout(this);
				ly01.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0,0);
				params01.height = LayoutParams.MATCH_PARENT;
				params01.width = FlieSever.dip2px(this,0);
				params01.weight = 1;
				ly01.setBackgroundColor(Color.rgb(255,255,255));
				ly01.setLayoutParams(params01);
				// Tapping the text opens the edit screen for this document with the trimmed T05000
				// as MaterialId, under request code 2 like the row click.
				ly01.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
					Intent Intent00 = new Intent(managel_03_03_00.this, managel_03_03_01.class);
					Intent00.putExtra("UserInfo", UserInfo); //传递用户信息
					Intent00.putExtra("SystemInfo", SystemInfo); //传递系统信息
					Intent00.putExtra("permission",permission); //传递权限
					Intent00.putExtra("MaterialId", person02.getT05000().toString().trim());
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent00,2);
				}});
				ly.addView(ly01);
				
				LinearLayout ly01_00 = new LinearLayout(this);
				ly01_00.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0,0);
				params01_00.height = FlieSever.dip2px(this,0);
				params01_00.width = LayoutParams.MATCH_PARENT;
				params01_00.weight = 1;
				ly01_00.setBackgroundColor(Color.rgb(255,255,255));
				ly01_00.setLayoutParams(params01_00);
				ly01.addView(ly01_00);
				
				TextView ly01_00_00 = new TextView(this);
				LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0,0);
				params01_00_00.height = LayoutParams.WRAP_CONTENT;
				params01_00_00.width = LayoutParams.WRAP_CONTENT;	
				String Str03 = detaillist.get(i1).getT06003().toString();
				// Names longer than 27 characters are cut to 27 and get "..." appended, so a
				// 40-character name shows as 30.
				if(detaillist.get(i1).getT06003().toString().length()>27){
					Str03 = detaillist.get(i1).getT06003().toString().substring(0, 27)+"...";
				}
				ly01_00_00.setText(Str03);
				ly01_00_00.setTextColor(Color.rgb(0,0,0));
				ly01_00_00.setTextSize(Detail_Font_Size);
				ly01_00_00.setLayoutParams(params01_00_00);
				ly01_00.addView(ly01_00_00);
				
				LinearLayout ly01_01 = new LinearLayout(this);
				LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0,0);
				params01_01.height = FlieSever.dip2px(this,20);
				params01_01.width = LayoutParams.MATCH_PARENT;
				ly01_01.setLayoutParams(params01_01);
				ly01.addView(ly01_01);
				
				TextView ly01_01_00 = new TextView(this);
				LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0,0);
				params01_01_00.height = LayoutParams.WRAP_CONTENT;
				params01_01_00.width = LayoutParams.WRAP_CONTENT;	
				ly01_01_00.setBackgroundColor(Color.rgb(255,255,255));
				ly01_01_00.setText(detaillist.get(i1).getT06004().toString());
				ly01_01_00.setTextColor(Color.rgb(151,151,151));
				ly01_01_00.setTextSize(Detail_Font_Size);
				ly01_01_00.setLayoutParams(params01_01_00);
				ly01_01.addView(ly01_01_00);
				
				LinearLayout ly01_02 = new LinearLayout(this);
				LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0,0);
				params01_02.height = FlieSever.dip2px(this,20);
				params01_02.width = LayoutParams.MATCH_PARENT;	
				// Right gravity within the vertical text column; the third text line shows T06021.
				params01_02.gravity = Gravity.RIGHT;
				ly01_02.setLayoutParams(params01_02);
				ly01.addView(ly01_02);
				
				TextView ly01_02_00 = new TextView(this);
				LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0,0);
				params01_02_00.height = LayoutParams.WRAP_CONTENT;
				params01_02_00.width = LayoutParams.WRAP_CONTENT;	
				ly01_02_00.setBackgroundColor(Color.rgb(255,255,255));
				ly01_02_00.setText(detaillist.get(i1).getT06021().toString());
				ly01_02_00.setTextColor(Color.rgb(151,151,151));
				ly01_02_00.setTextSize(Detail_Font_Size);
				ly01_02_00.setLayoutParams(params01_02_00);
				ly01_02.addView(ly01_02_00);
				
				LinearLayout ly02 = new LinearLayout(this);
				LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0,0);
				params02.height = LayoutParams.MATCH_PARENT;
				params02.width = FlieSever.dip2px(this,60);
				ly02.setBackgroundColor(Color.rgb(255,255,255));
				ly02.setOrientation(LinearLayout.VERTICAL);
				ly02.setLayoutParams(params02);
				ly.addView(ly02);
				
				LinearLayout ly02_00 = new LinearLayout(this);
				ly02_00.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0,0);
				params02_00.height = FlieSever.dip2px(this,0);
				params02_00.width = LayoutParams.MATCH_PARENT;
				params02_00.weight = 1;
				ly02_00.setLayoutParams(params02_00);
				ly02.addView(ly02_00);
				
				TextView ly02_00_00 = new TextView(this);
				LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0,0);
				params02_00_00.height = LayoutParams.WRAP_CONTENT;
				params02_00_00.width = LayoutParams.WRAP_CONTENT;	
				// Price column: unit price T06006 with a yuan sign, then the quantity T06020
				// followed directly by T06005.
				ly02_00_00.setText("￥"+detaillist.get(i1).getT06006().toString());
				ly02_00_00.setTextColor(Color.rgb(0,0,0));
				ly02_00_00.setTextSize(Detail_Font_Size);
				ly02_00_00.setLayoutParams(params02_00_00);
				ly02_00.addView(ly02_00_00);
				
				LinearLayout ly02_01 = new LinearLayout(this);
				LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0,0);
				params02_01.height = FlieSever.dip2px(this,20);
				params02_01.width = LayoutParams.MATCH_PARENT;
				ly02_01.setLayoutParams(params02_01);
				ly02.addView(ly02_01);
				
				TextView ly02_01_00 = new TextView(this);
				LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0,0);
				params02_01_00.height = LayoutParams.WRAP_CONTENT;
				params02_01_00.width = LayoutParams.WRAP_CONTENT;	
				ly02_01_00.setText("x"+detaillist.get(i1).getT06020().toString()+detaillist.get(i1).getT06005().toString());
				ly02_01_00.setTextColor(Color.rgb(151,151,151));
				ly02_01_00.setTextSize(Detail_Font_Size);
				ly02_01_00.setLayoutParams(params02_01_00);
				ly02_01.addView(ly02_01_00);
				
				LinearLayout ly02_02 = new LinearLayout(this);
				ly02_02.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0,0);
				params02_02.height = FlieSever.dip2px(this,20);
				params02_02.width = LayoutParams.MATCH_PARENT;
				ly02_02.setLayoutParams(params02_02);
				ly02.addView(ly02_02);
				
				LinearLayout tv00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0,0);
				paramstv00.width = LayoutParams.MATCH_PARENT;
				paramstv00.height = FlieSever.dip2px(this,10);
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255,255,255));
				mode_02_00_01.addView(tv00);
				// Expanded height grows with each line at 80dp plus a 10dp spacer: three lines
				// give (3)*(90) = 270dp.
				modeparams.height = FlieSever.dip2px(this,(i1+1)*(80+10));//每行80加间隔10
			}
		}   
	     // Applied after the loop, so it carries the 0dp or 80dp start value or the height reached
	     // by the last detail line.
	     mode_02_00_01.setLayoutParams(modeparams);
	     
	     TextView mode_02_00_01_01 = (TextView)List_Control.findViewById(R.id.manage_03_03_01_mode_01);
	     TextView mode_02_00_01_00 = (TextView)List_Control.findViewById(R.id.manage_03_03_01_mode_00);
	     TextView mode_02_00_01_03 = (TextView)List_Control.findViewById(R.id.manage_03_03_01_mode_04);
	     TextView mode_02_00_01_04= (TextView)List_Control.findViewById(R.id.manage_03_03_01_mode_02);
	     TextView mode_02_00_01_27= (TextView)List_Control.findViewById(R.id.manage_03_03_01_mode_23);
	     TextView mode_02_00_01_28= (TextView)List_Control.findViewById(R.id.manage_03_03_01_mode_24);

	     mode_02_00_01_01.setTextSize(Interface_Font_Size);
	     mode_02_00_01_00.setTextSize(Interface_Font_Size);
	     mode_02_00_01_03.setTextSize(Interface_Font_Size);
	     mode_02_00_01_04.setTextSize(Interface_Font_Size);
	     mode_02_00_01_27.setTextSize(Interface_Font_Size);
	     mode_02_00_01_28.setTextSize(Interface_Font_Size);	
	     
	     // Header texts: T05001, T05000 and T05004, plus the status T05002 padded with a space on
	     // each side for its badge.
	     mode_02_00_01_01.setText(person02.getT05001().toString());
	     mode_02_00_01_00.setText(person02.getT05000().toString());
	     mode_02_00_01_03.setText(person02.getT05004().toString());
	     mode_02_00_01_04.setText(" "+person02.getT05002().toString()+" ");	
	     // Totals go through FlieSever.GetSplitDouble before display.
	     mode_02_00_01_27.setText(FlieSever.GetSplitDouble(detaillistcount));
	     mode_02_00_01_28.setText(FlieSever.GetSplitDouble(detaillistprice));

		 // Tapping elsewhere on the row opens the same edit screen as the text column, with the
		 // same MaterialId and request code.
		 List_Control.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
			Intent Intent00 = new Intent(managel_03_03_00.this, managel_03_03_01.class);
			Intent00.putExtra("UserInfo", UserInfo); //传递用户信息
			Intent00.putExtra("SystemInfo", SystemInfo); //传递系统信息
			Intent00.putExtra("permission",permission); //传递权限
			Intent00.putExtra("MaterialId", person02.getT05000().toString().trim());
			Intent00.putExtra("TeachingModeId", TeachingModeId);
			startActivityForResult(Intent00,2);
		 }});
		 //按单据状态设置背景框
		 if(person02.getT05002().toString().equals("保存单据")){
			 mode_02_00_01_04.setBackgroundResource(R.drawable.document_status_bg_00);
		 }else if(person02.getT05002().toString().equals("待审核")){
			 mode_02_00_01_04.setBackgroundResource(R.drawable.document_status_bg_01);
		 }else if(person02.getT05002().toString().equals("审核不通过")){
			 mode_02_00_01_04.setBackgroundResource(R.drawable.document_status_bg_01);
		 }else if(person02.getT05002().toString().equals("审核通过")){
			 mode_02_00_01_04.setBackgroundResource(R.drawable.document_status_bg_02);
		 }
		 // Returned straight to the ListView from getView.
		 return List_Control;   	
	}
	//选择日期监听事件
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker's month is zero-based, hence month+1; parsing and then formatting with
		// yyyy-MM-dd gives a single-digit month or day a leading zero.
		try {
			//获取点击的日期  
	        String desc = String.format("%d-%d-%d", year, month+1, day);
	        
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
	        Date started = sdf.parse(desc);
	        String str =  sdf.format(started);
	        // Only the field text changes here; the list is requeried on the next search or state
	        // tap.
	        if(Date.equals("DateStrat")){
	        	manage_03_03_00_01.setText(str);
	        }else{
	        	manage_03_03_00_02.setText(str);
	        }

		} catch (ParseException e) {
		}
	}
	//返回结果处理，数据有变动时刷新列表
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // Request and result codes are not checked; only a returned Intent with "Change" set to
        // true triggers a requery, so backing out without a result leaves the list as it is.
        if (data != null) {
			boolean boobean = data.getBooleanExtra("Change",false);
			if(boobean){
				Get_main_list();
			}
        }
    }
	/**控件对应数据适配*/
    private class Myadapter_mainlist extends BaseAdapter  implements  ListAdapter  {
		/**
		 * Reads the outer PublicPerson at each call, so every adapter instance reflects the latest
		 * query result.
		 */
		@Override public int getCount() {
			return  PublicPerson.size();
		}
		/**
		 * Returns 0 for every position; rows are built from PublicPerson by position in getView.
		 */
		@Override public Object getItem(int position) {
			return  0;
		}
		@Override 
		public long getItemId(int position) {
			return 0;
		}
		/**
		 * Delegates entirely to CreateControl00, ignoring convertView and parent.
		 */
		@Override public View getView(int position, View convertView,ViewGroup parent) {
			return CreateControl00(position);
		}    	
    }
    
    
    /*教学流程*/
    public void Steps_manage(){
		// Only the InWarehousel teaching id has a flow; for any other id the Next button does
		// nothing.
		if(TeachingModeId==Machine_Teach_ID.InWarehousel){//入库教学流程
			Steps_01();
		}
	}
	//步骤1
	public void Steps_01(){
		// Exceptions in a step are shown to the user through menu.MessageTxt with the title "提示"
		// instead of being thrown.
		try {
			// While a step's animation is running, further calls fall through without effect.
			if(!Stepsing){
				Stepsing = true;
				// Steps selects the stage of the flow; case 0 points at the new-document button,
				// and any other value matches no case and leaves Stepsing set.
				switch(Steps){
					case 0:	
						teachingmode_msg.setText("点击新建按钮");
						// Animates a pointer onto managel_03_03_00_Add; the handler's onSuccess is
						// the only place that clears Stepsing.
						machine_teach.setViewAnimation(findViewById(R.id.managel_03_03_00_Add), 1,
								true,0,0,true,new Machine_Teach_Handler(){
							@Override public void onSuccess(Object content) {
					            super.onSuccess(content);
					            Stepsing = false;
							}
						});	
						break;
				}				
			}

		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(),"提示");		
		}

	}
	
	
	
}
