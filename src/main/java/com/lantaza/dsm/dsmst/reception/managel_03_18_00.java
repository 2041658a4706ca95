/*
 * Shows a searchable list of records for the signed-in user and lets the user act on the rows in
 * one of three modes. Searches pass the user id, a start and end date picked through date dialogs,
 * and a keyword (typed or filled from a QR scan) to Data_03_08.t08_04_07. The result list
 * StockPerson is shared by the row adapter, the SMS button and SentSMS. The CallModule extra sets
 * what tapping a row's detail area does. An empty value opens managel_03_08_01, "退货单" returns the
 * row's fields to the caller, and "短信回访" toggles the row for a batch SMS built from the user's
 * Data_03_60 template. onCreate must read the intent extras before initialization runs, because
 * the menu, the query and the SMS code all read UserInfo and CallModule.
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
import android.telephony.SmsManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_18;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_60;
import com.lantaza.dsm.dsmst.datasever.Data_03_08;
import com.lantaza.dsm.dsmst.datasever.Data_03_60;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnClickListener for the menu tabs, search, scan and date buttons, and
 * OnDateSetListener so one callback fills whichever date field the Date flag names.
 */
public class managel_03_18_00 extends ActionBarActivity implements OnClickListener, DatePickerDialog.OnDateSetListener {
	
	/**
	 * UserInfo, SystemInfo and permission come from the launching intent and are forwarded
	 * unchanged to menu and to every activity started here. UserInfo[0] is the user key for the
	 * list query and the template lookup.
	 */
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	Intent Intent00;
	/**
	 * Passed to menu.onClick_toALL as the section the user is currently in.
	 */
	String thisclass = "管理";
	/**
	 * Stays "" unless the intent carries a CallModule extra, so later equals calls never meet
	 * null. "" opens the detail page, "退货单" returns the row to the caller and "短信回访" turns row
	 * taps into selection.
	 */
	String CallModule = "";
	
	menu menu;
	Data_03_08 data_03_08;
	/**
	 * Replaced by every query result. GetStockList substitutes an empty list for a null result, so
	 * the adapter and the selection loops can always call size().
	 */
	List<Machine_03_18> StockPerson = new ArrayList<Machine_03_18>();
	PermissionList permissionList = new PermissionList(this);
	BaseAdapter mbaseAdapter = new MyadapterList();
	
	/**
	 * Search hint shown in the message view: several keywords separated by spaces, matched against
	 * the listed record fields.
	 */
	String SystemMsg = "多条件查询(关键字+空格+关键字) 关键字搜索:单据编号,客户代码,客户名称,联系人,联系电话,产品代码,产品名称,规格型号,条形码,分类,生产日期,仓库代码,仓库名称,追溯码";
	/**
	 * Only the value 1 makes getView load cached product images from local files. initialization
	 * overwrites the default with the saved setting.
	 */
	int PreviewBitmapCode = 1;
	/**
	 * Names the date field the next onDateSet writes to. It is either "DateStrat" for the start
	 * field or anything else for the end field.
	 */
	String Date = "DateStrat";
	int PageNo = 0;
	boolean Pageboo = false;
	int PageCount = 10;
	/**
	 * Sent as t05[4] in the query. It becomes true only when CallModule is "短信回访", so shelf-life
	 * data is requested only in that mode.
	 */
	boolean ServiceLife = false;
	/**
	 * Applied to every text view of each list row. initialization reads the saved size from
	 * FlieSever.
	 */
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;
	
	TextView managel_03_18_00_Title,
			managel_03_18_00_01,
	         managel_03_18_00_02,
	         managel_03_18_00_Msg;
	EditText managel_03_18_00_00,managel_03_18_00_SentSMSCon_Content;
	ListView managel_03_18_00_03;
	LinearLayout managel_03_18_00_null,
			 managel_03_18_00_SentSMSCon,
			 managel_03_18_00_SentSMSCon_Submit,
			 managel_03_18_00_SentSMSCon_Close,
			 managel_03_18_00_SetSMS;
	
	//-----教學模式模式-----
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include, teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg, teachingmode_hand;
	Machine_Teach machine_teach;
	int Steps = 0;//步驟0
	boolean Stepsing = false;//正在執行步驟
	/**
	 * Compared with Machine_Teach_ID.Normal in onCreate to decide whether the page is wrapped in
	 * the teaching-mode frame.
	 */
	int TeachingModeId = 0;
	//-----教學模式模式-----
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras are read first because menu, initialization and GetStockList all depend on
		// UserInfo, SystemInfo and permission.
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		
		//-----教學模式模式-----
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// Teaching mode places the normal page layout inside the teaching frame, so every
		// findViewById below still finds the same ids in both branches.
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
				public void onClick(View arg0) {
				}
			});
			teachingmode_include.removeAllViews();
			// The row layout is inflated with the container as parent so its layout parameters
			// resolve, but it is attached manually by addView (attachToRoot false).
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_18_00, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		} else {
			// In normal mode the page is used directly and the management tab gets its highlighted
			// background.
			setContentView(R.layout.managel_03_18_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);		//管理
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		//-----教學模式模式-----
		
		initialization();
		
		// All four menu tabs and the search, scan and two date buttons route into the shared
		// onClick switch below.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);			//推荐
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);			//概览
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);			//管理
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);			//我的

		findViewById(R.id.managel_03_18_00_Search).setOnClickListener(this);	//搜索
		findViewById(R.id.managel_03_18_00_QRcode).setOnClickListener(this);	//扫码搜索
		findViewById(R.id.managel_03_18_00_01).setOnClickListener(this);		//日期按键
		findViewById(R.id.managel_03_18_00_02).setOnClickListener(this);		//日期按键
	}
	
	/**
	 * Order matters here. Settings and CallModule are read and all views are bound before the
	 * final GetStockList call, which needs the views, UserInfo, CallModule and ServiceLife already
	 * set.
	 */
	public void initialization(){
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		// The returned code decides whether rows try to show cached images. Only 1 enables it in
		// getView.
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
		
		data_03_08 = new Data_03_08(this);
		if(Intent00.getStringExtra("CallModule")!=null){
			CallModule = Intent00.getStringExtra("CallModule");
		}
		
		managel_03_18_00_Title = (TextView) findViewById(R.id.managel_03_18_00_Title);
		managel_03_18_00_SetSMS = (LinearLayout) findViewById(R.id.managel_03_18_00_SetSMS);
		// The SMS button first checks whether any row is selected. If so, it shows a preview of
		// the message layout built from the user's template, with fixed placeholder text in place
		// of customer, product and shelf-life values. The real per-customer text is built again in
		// SentSMS.
		managel_03_18_00_SetSMS.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0){
				boolean SentSuccess = false;
				for(int i0 = 0;i0<StockPerson.size(); i0++){
					if(StockPerson.get(i0).isSelect()){
						SentSuccess = true;
					}
				}
				if(!SentSuccess){
					menu.MessageTxt("未选中", "提示");
				}else{
					Data_03_60 data_03_60 = new Data_03_60(managel_03_18_00.this);
					// The template is looked up by user id. A null result means the user has no
					// default template, so no preview is shown.
					Machine_03_60 Person_60 = data_03_60.t30_04_02(UserInfo[0]);
					if(Person_60!=null){
						String t30003 = "",t30004 = "",t30005 = "",t30006 = "",t30007 = "",t30008 = "";
						// Empty template fields arrive as the text "null" and are treated as
						// absent, leaving that part as "".
						if(!Person_60.getT30003().toString().equals("null")){
							t30003 = Person_60.getT30003().toString();//固定
						}
						// Boolean.valueOf is true only for the text "true" (any letter case). Any
						// other value, including "null", leaves the placeholder out.
						if(Boolean.valueOf(Person_60.getT30004().toString())){
							t30004 = "x先生";//客户名称
						}
						if(Boolean.valueOf(Person_60.getT30005().toString())){
							t30005 = "您购买的xx产品";//产品规格
						}
						if(Boolean.valueOf(Person_60.getT30006().toString())){
							t30006 = "剩xx天到期";//保质期
						}
						if(!Person_60.getT30007().toString().equals("null")){
							t30007 = Person_60.getT30007().toString();//备注
						}
						if(!Person_60.getT30008().toString().equals("null")){
							t30008 = Person_60.getT30008().toString();//公司名称
						}
						// Each part gets a trailing newline only when the part after it is
						// non-empty, so the message never ends with a newline. For example, parts
						// "A", "B", "", "C", "", "" become "A\n" + "B" + "\n" + "C", which is
						// "A\nB\nC".
						if(!t30004.equals("")){
							t30003+="\n";
						}
						if(!t30005.equals("")){
							t30004+="\n";
						}
						if(!t30006.equals("")){
							t30005+="\n";
						}
						if(!t30007.equals("")){
							t30006+="\n";
						}
						if(!t30008.equals("")){
							t30007+="\n";
						}
						String content = t30003+t30004+t30005+t30006+t30007+t30008;
						managel_03_18_00_SentSMSCon_Content.setText(content);
						// Removing the key listener makes the preview read-only. SentSMS builds
						// its own text from the template, so typing here would not change what is
						// sent.
						managel_03_18_00_SentSMSCon_Content.setKeyListener(null);
						managel_03_18_00_SentSMSCon.setVisibility(View.VISIBLE);
					}else{
						menu.MessageTxt("没有默认短信模板", "提示");
					}
				}
			}
		});
		
		managel_03_18_00_00 = (EditText) findViewById(R.id.managel_03_18_00_00);
		managel_03_18_00_03 = (ListView) findViewById(R.id.managel_03_18_00_03);
		managel_03_18_00_null = (LinearLayout) findViewById(R.id.managel_03_18_00_null);
		managel_03_18_00_Msg = (TextView) findViewById(R.id.managel_03_18_00_Msg);
		managel_03_18_00_01 = (TextView) findViewById(R.id.managel_03_18_00_01);
		managel_03_18_00_02 = (TextView) findViewById(R.id.managel_03_18_00_02);
		
		// The initial adapter is attached before the first query so the list has an adapter even
		// if the query returns nothing.
		managel_03_18_00_03.setAdapter(mbaseAdapter);
		
		managel_03_18_00_SentSMSCon = (LinearLayout) findViewById(R.id.managel_03_18_00_SentSMSCon);
		managel_03_18_00_SentSMSCon_Content = (EditText) findViewById(R.id.managel_03_18_00_SentSMSCon_Content);
		managel_03_18_00_SentSMSCon_Submit = (LinearLayout) findViewById(R.id.managel_03_18_00_SentSMSCon_Submit);
		managel_03_18_00_SentSMSCon_Submit.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0){
				SentSMS();
			}
		});
		managel_03_18_00_SentSMSCon_Close = (LinearLayout) findViewById(R.id.managel_03_18_00_SentSMSCon_Close);
		managel_03_18_00_SentSMSCon_Close.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0){
				// Closing only hides the panel. Row selections stay as they were, so the SMS
				// button can reopen it.
				managel_03_18_00_SentSMSCon.setVisibility(View.INVISIBLE);
			}
		});
		
		// A KeyWord extra prefills the search box, so the initial query below is already filtered
		// by it.
		if(Intent00.getStringExtra("KeyWord")!=null){
			managel_03_18_00_00.setText(Intent00.getStringExtra("KeyWord"));
		}
		
		// SMS mode changes the title and sets ServiceLife before the initial query, so that first
		// search already requests shelf-life data.
		if(CallModule.equals("短信回访")){
			managel_03_18_00_Title.setText("销售明细查询(短信回访)");
			ServiceLife = true;
		}
		GetStockList();//初始化查询一遍
		
		managel_03_18_00_Msg.setText(SystemMsg);
	}
	
	/*****************************************************************控制菜单***************************************************************************/
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ty_manage_menu00:			//推荐
				menu.onClick_toALL(v, "推荐", thisclass);
				break;
			case R.id.ty_manage_menu02:			//概览
				menu.onClick_toALL(v, "概览", thisclass);
				break;
			case R.id.ty_manage_menu03:			//管理
				menu.onClick_toALL(v, "管理", thisclass);
				break;
			case R.id.ty_manage_menu04:			//我的
				menu.onClick_toALL(v, "我的", thisclass);
				break;
			case R.id.managel_03_18_00_QRcode:	//扫码搜索
				Qrcode();
				break;
			case R.id.managel_03_18_00_Search:	//搜索
				GetStockList();
				break;
			case R.id.managel_03_18_00_01:		//日期按键
				// Calendar months are 0-based, which matches what DatePickerDialog expects. Date
				// is set right after show() because onDateSet only runs later, when the user
				// confirms a date.
				Calendar calendar = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();Date = "DateStrat";
				break;
			case R.id.managel_03_18_00_02:		//日期按键
				Calendar calendar00 = Calendar.getInstance();
				DatePickerDialog dialog00 = new DatePickerDialog(this, this, calendar00.get(Calendar.YEAR), calendar00.get(Calendar.MONTH), calendar00.get(Calendar.DAY_OF_MONTH));
				dialog00.show();Date = "DateEnd";
				break;
			default:
				break;
		}
	}
	
	public void onClick_toLogon_00(View view){
		// Closes this page and returns to the previous activity.
		finish();
	}
	
	/*****************************************************************控制菜单***************************************************************************/

	/*****************************************************************库存列表***************************************************************************/
	
	private void GetStockList(){
		// The old rows and any empty-result state are cleared before querying, so a failed or
		// empty query does not leave stale rows visible.
		StockPerson.clear();
		managel_03_18_00_null.setVisibility(View.INVISIBLE);
		managel_03_18_00_03.setVisibility(View.VISIBLE);
		
		managel_03_18_00_03.setAdapter(new MyadapterList());
		
		// Query arguments by index: 0 user id, 1 start date text, 2 end date text, 3 keyword, 4
		// ServiceLife, 5 whether SMS mode is active. Indexes 4 and 5 are "true" only in "短信回访"
		// mode.
		String[] t05 = new String[6];
		t05[0] = UserInfo[0];
		t05[1] = managel_03_18_00_01.getText().toString();
		t05[2] = managel_03_18_00_02.getText().toString();
		t05[3] = managel_03_18_00_00.getText().toString();
		t05[4] = ServiceLife+"";//是否需要查询保质期
		if(CallModule.equals("短信回访")){
			//需要基本信息和保质期
			t05[5] = "true";
		}else{
			//只需要基本信息
			t05[5] = "false";
		}
		// The field is replaced rather than filled in. The adapter reads StockPerson each time it
		// is called, so it sees the new list.
		StockPerson = data_03_08.t08_04_07(t05);
		if(StockPerson!=null){
			if(StockPerson.size()!=0){
				// Rows can already arrive selected from the data layer, so the SMS button is shown
				// as soon as any returned row is selected.
				boolean SelectMy = false;
				for(int i0 = 0;i0<StockPerson.size(); i0++){
					if(StockPerson.get(i0).isSelect()){
						SelectMy = true;
					}
				}
				
				if(SelectMy){
					managel_03_18_00_SetSMS.setVisibility(View.VISIBLE);
				}else{
					managel_03_18_00_SetSMS.setVisibility(View.INVISIBLE);
				}
				
				managel_03_18_00_03.setAdapter(new MyadapterList());
				mbaseAdapter.notifyDataSetChanged();//通知适配器更新
			}else{
				// A zero-row result hides the list and shows the empty placeholder instead.
				managel_03_18_00_null.setVisibility(View.VISIBLE);
				managel_03_18_00_03.setVisibility(View.INVISIBLE);
			}
		}else{
			// A null result is replaced by an empty list so getCount and the selection loops can
			// still call size().
			StockPerson = new ArrayList<Machine_03_18>();
			managel_03_18_00_null.setVisibility(View.VISIBLE);
			managel_03_18_00_03.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Reads the outer StockPerson on every call, so the row count and contents follow whatever
	 * list the last query stored.
	 */
	private class MyadapterList extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return StockPerson.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row without reusing convertView, so the click listeners and
			// the image thread below bind only to this row's views and record.
			final Machine_03_18 person02 = StockPerson.get(position);
			View View00 = View.inflate(managel_03_18_00.this, R.layout.managel_03_18_00_mode, null);
			
			final ImageView managel_03_18_00_mode_img = (ImageView) View00.findViewById(R.id.managel_03_18_00_mode_img);//产品图片
			LinearLayout managel_03_18_00_mode_to030801 = (LinearLayout) View00.findViewById(R.id.managel_03_18_00_mode_to030801);//详情按键
			TextView managel_03_18_00_mode_No = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_No);
			TextView managel_03_18_00_mode_00 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_00);
			TextView managel_03_18_00_mode_01 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_01);
			TextView managel_03_18_00_mode_06 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_06);
			TextView managel_03_18_00_mode_21 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_21);
			TextView managel_03_18_00_mode_25 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_25);
			final TextView managel_03_18_00_mode_26 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_26);
			TextView managel_03_18_00_mode_27 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_27);
			TextView managel_03_18_00_mode_28 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_28);
			TextView managel_03_18_00_mode_29 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_29);
			TextView managel_03_18_00_mode_31 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_31);
			TextView managel_03_18_00_mode_32 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_32);
			TextView managel_03_18_00_mode_43 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_43);
			TextView managel_03_18_00_mode_44 = (TextView) View00.findViewById(R.id.managel_03_18_00_mode_44);
			
			managel_03_18_00_mode_No.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_00.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_01.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_06.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_21.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_25.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_26.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_27.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_28.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_29.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_31.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_32.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_43.setTextSize(Interface_Font_Size);
			managel_03_18_00_mode_44.setTextSize(Interface_Font_Size);
			
			// Shows a 1-based row number.
			managel_03_18_00_mode_No.setText((position+1)+"");
			managel_03_18_00_mode_00.setText(person02.getT08000().toString());
			managel_03_18_00_mode_01.setText(person02.getT08001().toString());
			managel_03_18_00_mode_06.setText(person02.getT08006().toString());
			// Payment status: the text "null" shows as unpaid in red, "已结清" in green and "未结清" in
			// amber. Any other value leaves the layout's default text in place.
			if (person02.getT08021().toString().equals("null")) {
				managel_03_18_00_mode_21.setText("未付款");
				managel_03_18_00_mode_21.setTextColor(Color.rgb(220, 78, 65));
			} else {
				if (person02.getT08021().toString().equals("已结清")) {
					managel_03_18_00_mode_21.setText(person02.getT08021().toString());
					managel_03_18_00_mode_21.setTextColor(Color.rgb(20, 159, 91));
				} else {
					if (person02.getT08021().toString().equals("未结清")) {
						managel_03_18_00_mode_21.setText(person02.getT08021().toString());
						managel_03_18_00_mode_21.setTextColor(Color.rgb(255, 205, 66));
					}
				}
			}
			
			managel_03_18_00_mode_25.setText(person02.getT08025().toString());//条码
			managel_03_18_00_mode_26.setText(person02.getT08026().toString());
			managel_03_18_00_mode_27.setText(person02.getT08027().toString());
			managel_03_18_00_mode_28.setText("/" + person02.getT08028().toString());
			managel_03_18_00_mode_29.setText("￥" + person02.getT08029().toString());
			managel_03_18_00_mode_32.setText(person02.getT08032().toString());
			
			// Quantity is shown with the unit appended, the same unit shown after the slash in the
			// view above.
			managel_03_18_00_mode_43.setText("x" + person02.getT08043().toString() + person02.getT08028().toString());
			managel_03_18_00_mode_44.setText(person02.getT08044().toString());
			
			//如果 生产日期 和 保质期 全部满足，即可计算剩余时间
			if (person02.getT08031().toString().equals("null") || person02.getT08031().toString().equals("0")) {
				managel_03_18_00_mode_31.setText("");
			} else {
				Date Date00 = FlieSever.ToDate(person02.getT08001().toString().trim());//转换生产日期
				Date DateNow = new Date(System.currentTimeMillis());
				if(Date00!=null){
					if(FlieSever.isNumeric(person02.getT08031().toString().trim())&&Integer.parseInt(person02.getT08031().toString().trim())>0){
						int GuaranteeDateNow = FlieSever.differentDaysByMillisecond(Date00, DateNow);
						managel_03_18_00_mode_31.setText("剩("+(Integer.parseInt(person02.getT08031().toString().trim())-GuaranteeDateNow)+")天");
					}
				}else{
					managel_03_18_00_mode_31.setText("");
				}
			}
			
			//如果是短信回访模式，变动为选中模式
			if(CallModule.equals("短信回访")){
				if(person02.isSelect()){
					managel_03_18_00_mode_26.setBackgroundColor(Color.rgb(122, 185, 0));
				}else{
					managel_03_18_00_mode_26.setBackgroundColor(Color.rgb(255, 255, 255));
				}
				managel_03_18_00_mode_06.setText(person02.getT08009().toString()+":"+person02.getT08010().toString());
			}
			
			// The product id is captured in a final local so the image click listener can pass it
			// to ShowImg.
			final String str01 = person02.getT08025().toString();
			//查看产品图片
			managel_03_18_00_mode_img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(managel_03_18_00.this, ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					// SystemInfo[1] is passed as the image server Url.
					Intent00.putExtra("Url", SystemInfo[1]);
					Intent00.putExtra("ProductId", str01);
					startActivity(Intent00);
				}
			});
			
			//进入详情页
			managel_03_18_00_mode_to030801.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The action depends on CallModule. "退货单" sends the row back to the caller and
					// finishes, "" opens the detail page for t08000, and "短信回访" toggles the
					// selection.
					if (CallModule.equals("退货单")) {
						//退货将传回数据
						Intent Intent01 = new Intent();
						String[] NewRecordArray;
						// The receiver reads these 20 values by position, so their order is part
						// of the contract with the activity that gets result code 32.
						NewRecordArray = new String[] {
								person02.getT08025().toString(),
								person02.getT08030().toString(),
								person02.getT08031().toString(),
								person02.getT08032().toString(),
								person02.getT08033().toString(),
								person02.getT08045().toString(),
								person02.getT08047().toString(),
								person02.getT08048().toString(),
								person02.getT08049().toString(),
								person02.getT08024().toString(),
								person02.getT08051().toString(),
								person02.getT08026().toString(),
								person02.getT08027().toString(),
								person02.getT08028().toString(),
								person02.getT08029().toString(),
								person02.getT08043().toString(),
								person02.getT08044().toString(),
								person02.getT08046().toString(),
								person02.getT08046().toString(),
								person02.getT08041().toString()};
						Intent01.putExtra("NewRecordArray", NewRecordArray);
						// Result code 32 together with the NewRecordArray extra is what the
						// calling activity receives.
						setResult(32, Intent01);
						finish();
					} else {
						if (CallModule.equals("")) {
							Intent Intent00 = new Intent(managel_03_18_00.this, managel_03_08_01.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("MaterialId", person02.getT08000().toString().trim());
							startActivity(Intent00);//进入详情页
						} else {
							if (CallModule.equals("短信回访")) {
								// These checks run only when the row is about to be selected;
								// deselecting is always allowed. Selection is refused if another
								// selected row has the same phone number, or if FlieSever.isPhone
								// rejects this row's number. The early return leaves the selection
								// unchanged.
								if(!person02.isSelect()){//说明点击后是选中
									for(int i0 = 0;i0<StockPerson.size(); i0++){
										//遍历所有
										if(StockPerson.get(i0).isSelect()&&StockPerson.get(i0).getT08010().equals(person02.getT08010())){
											//有相同手机号码
											menu.MessageTxt("该客户已选中过", "提示");return;
										}
									}
									if (!FlieSever.isPhone(person02.getT08010())) {
										//手机号码错误
										menu.MessageTxt("该客户手机号码有误", "提示");return;
									}
								}
								
								if(person02.isSelect()){
									person02.setSelect(false);
									managel_03_18_00_mode_26.setBackgroundColor(Color.rgb(255, 255, 255));
								}else{
									person02.setSelect(true);
									managel_03_18_00_mode_26.setBackgroundColor(Color.rgb(122, 185, 0));
								}
								
								// The SMS button is shown again whenever at least one row remains
								// selected, and hidden otherwise.
								boolean SelectMy = false;
								for(int i0 = 0;i0<StockPerson.size(); i0++){
									if(StockPerson.get(i0).isSelect()){
										SelectMy = true;
									}
								}
								if(SelectMy){
									managel_03_18_00_SetSMS.setVisibility(View.VISIBLE);
								}else{
									managel_03_18_00_SetSMS.setVisibility(View.INVISIBLE);
								}
							}
						}
					}
				}
			});
			
			// The Handler is created in getView on the main thread, so handleMessage runs there
			// and can update the ImageView that the background thread may not touch.
			final Handler mHandler = new Handler(){
				public void handleMessage(android.os.Message msg){
					super.handleMessage(msg);
					if(msg.what==1){
						managel_03_18_00_mode_img.setImageBitmap((Bitmap)msg.obj);
						// Clears the placeholder background once the real image is shown.
						managel_03_18_00_mode_img.setBackground(null);
					}
				};
			};
			
			//有缓存用缓存
			if(PreviewBitmapCode==1){
				// A background thread looks for a cached file named filesDir/img/<t08025>_0.jpg;
				// for t08025 "P01" that is img/P01_0.jpg. If the file is missing or decoding
				// throws, the row keeps its default image.
				new Thread() {
					public void run() {
						try {
							String sdcardpath = getFilesDir() + "/img/";
							String path = sdcardpath+person02.getT08025().toString()+"_"+0+".jpg";
							File file = new File(path);
							if(file.exists()){
								//获取图片
								Bitmap bitmap00 = BitmapFactory.decodeFile(path);
								Message msg = new Message();
								msg.what = 1;
								msg.obj = bitmap00;
								mHandler.sendMessage(msg);
							}
						} catch (Exception e) {}
					}
				}.start();
			}
			
			return View00;
		}
	}
	
	/*****************************************************************库存列表***************************************************************************/

	public void Qrcode(){
		// The scanner starts only when the camera permission check passes. Otherwise the tap does
		// nothing here.
		if(permissionList.GET_CALL_CAMERA()){
			Intent from0 = new Intent(this, CaptureActivity.class);
			from0.putExtra("Getcode", 3);
			startActivityForResult(from0, 3);
		}
	}
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// A null result intent is ignored, for example when the scanner returns no data. Only
		// request code 3 is handled: its "result" extra becomes the keyword and the search runs
		// again.
		if (data != null) {
			if ((RequestCode) == 3) { //成功返回
				managel_03_18_00_00.setText(data.getStringExtra("result"));
				//搜索
				GetStockList();
			}
		}
	}
	
	//日期点击之后返回
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try {
			// The picker month is 0-based, hence +1. Parsing and reformatting pads the parts to
			// two digits, so month index 2 and day 5 become "-3-5" and then "-03-05".
			String desc = String.format("%d-%d-%d", year, month + 1, day);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			java.util.Date date = sdf.parse(desc);
			String str = sdf.format(date);
			// The flag set by the date button decides whether the start or the end field receives
			// the date. A ParseException leaves both fields unchanged.
			if(Date.equals("DateStrat")){
				managel_03_18_00_01.setText(str);
			}else{
				managel_03_18_00_02.setText(str);
			}
		} catch (ParseException e) {}
	}
	
	//手机短信
	public void SentSMS(){
		try{
			// Runs only when the SMS permission check passes. The template is read again here, so
			// sending always uses the current stored template.
			if(permissionList.GET_SEND_SMS()){
				Data_03_60 data_03_60 = new Data_03_60(this);
				Machine_03_60 Person_60 = data_03_60.t30_04_02(UserInfo[0]);
				if(Person_60!=null){
					boolean SentSuccess = false;
					// Each selected row gets its own message. It uses the row's customer name
					// (t08009), product (t08026 plus t08027) and remaining shelf-life days, each
					// only when the template enables it and the value is present. The parts are
					// joined with the same newline rule as the preview.
					for(int i0 = 0;i0<StockPerson.size(); i0++){
						if(StockPerson.get(i0).isSelect()){
							//批量发送短信
							String number = StockPerson.get(i0).getT08010();
							String t30003 = "",t30004 = "",t30005 = "",t30006 = "",t30007 = "",t30008 = "";
							if(!Person_60.getT30003().toString().equals("null")){
								t30003 = Person_60.getT30003().toString();//固定
							}
							if(Boolean.valueOf(Person_60.getT30004().toString())&&!StockPerson.get(i0).getT08009().equals("null")){
								t30004 = StockPerson.get(i0).getT08009();//客户名称
							}
							if(Boolean.valueOf(Person_60.getT30005().toString())&&!StockPerson.get(i0).getT08026().equals("null")){
								t30005 = "您购买的"+StockPerson.get(i0).getT08026()+StockPerson.get(i0).getT08027();//产品规格
							}
							if(Boolean.valueOf(Person_60.getT30006().toString())){
								// t30006 stays "" when the day count is "null" or "0", when the
								// date cannot be parsed, or when the count is non-numeric or not
								// positive.
								if(StockPerson.get(i0).getT08031().toString().equals("null")||StockPerson.get(i0).getT08031().toString().equals("0")){
									t30006 = "";//保质期
								}else{
									Date Date00 = FlieSever.ToDate(StockPerson.get(i0).getT08001().toString().trim());//转换生产日期
									Date DateNow = new Date(System.currentTimeMillis());
									if(Date00!=null){
										if(FlieSever.isNumeric(StockPerson.get(i0).getT08031().toString().trim())
										&& Integer.parseInt(StockPerson.get(i0).getT08031().toString().trim() ) > 0) {
											int GuaranteeDateNow = FlieSever.differentDaysByMillisecond(Date00, DateNow);
											t30006 = "剩"+(Integer.parseInt(StockPerson.get(i0).getT08031().toString().trim())-GuaranteeDateNow)+"天到期";//保质期
										}
									}else{
										t30006 = "";//保质期
									}
								}
							}
							if(!Person_60.getT30007().toString().equals("null")){
								t30007 = Person_60.getT30007().toString();//备注
							}
							if(!Person_60.getT30008().toString().equals("null")){
								t30008 = Person_60.getT30008().toString();//公司名称
							}
							if(!t30004.equals("")){
								t30003+="\n";
							}
							if(!t30005.equals("")){
								t30004+="\n";
							}
							if(!t30006.equals("")){
								t30005+="\n";
							}
							if(!t30007.equals("")){
								t30006+="\n";
							}
							if(!t30008.equals("")){
								t30007+="\n";
							}
							String content = t30003+t30004+t30005+t30006+t30007+t30008;
							SmsManager manager = SmsManager.getDefault();
							// divideMessage splits a long text into SMS-sized parts, and each part
							// is sent separately to the row's number.
							ArrayList<String> texts = manager.divideMessage(content);
							for (String text : texts) {
								manager.sendTextMessage(number, null, text, null, null);
							}
							
							//回写短信发送时间
							data_03_08.t08_03_01(StockPerson.get(i0).getT08000(), StockPerson.get(i0).getT08050());
							SentSuccess = true;
						}
					}
					// The toast reports success if at least one selected row was processed. If no
					// row was selected, it says nothing was sent.
					if(SentSuccess){
						Toast.makeText(this, "发送成功", Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(this, "未发送", Toast.LENGTH_LONG).show();
					}
					managel_03_18_00_SentSMSCon.setVisibility(View.INVISIBLE);
				}else{
					menu.MessageTxt("没有默认短信模板", "提示");
				}
			}
		}catch (Exception e){
			// Any exception stops the loop and its message is shown. Messages already sent to
			// earlier rows are not undone.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	//-----教學模式模式-----
	public void Steps_manage(){
		// Only the InventoryWarehouse teaching mode runs the step handler.
		if(TeachingModeId == Machine_Teach_ID.InventoryWarehouse) {
			Steps_01();
		}
	}
	
	public void Steps_01(){//-----步驟1-----步驟初始化
		try{
			if(!Stepsing){//沒有執行
				// Stepsing is set before the step runs, so later calls skip the step block while
				// it remains true.
				Stepsing = true;
				switch (Steps){
					default:
						break;
				}
			}
		}catch (Exception e){
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	
}
