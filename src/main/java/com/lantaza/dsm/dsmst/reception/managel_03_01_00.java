/*
 * Shows a filterable list of records (cards with detail rows) and opens managel_03_01_01 to add or
 * edit one. onCreate reads the caller's extras and picks a layout, and initialization wires the
 * views and runs the first query. Get_main_list rebuilds the shared PublicPerson list from
 * data_03_01 using the date, keyword and State filters. The adapter then calls CreateControl00 for
 * each row. The fields State, Date and IsRetract are set by click handlers and read at query or
 * render time. An optional teaching mode wraps the same page in an overlay that a Next button
 * steps through.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_01_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_01_list;
import com.lantaza.dsm.dsmst.datasever.Data_03_01;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class managel_03_01_00 extends ActionBarActivity implements OnClickListener, OnDateSetListener {
	/**
	 * Intent that started this screen; its UserInfo, SystemInfo, permission and TeachingModeId
	 * extras are forwarded to every screen launched from here.
	 */
	Intent Intent00;
	String thisclass = "管理";
	// 加载的数据
	String[] UserInfo;
	/**
	 * SystemInfo[1] is passed as "Url" to ShowImg when a detail picture is tapped; UserInfo[0] is
	 * the first argument of every list query.
	 */
	String[] SystemInfo;
	// 配置加载
	Data_03_01 data_03_01;

	// 导航栏
	TextView managel_03_01_00_01, managel_03_01_00_02;
	/**
	 * Free-text keyword field; its text is read only when Get_main_list builds the query, so
	 * typing alone does not refresh the list.
	 */
	EditText managel_03_01_00_KeyWord;
	/**
	 * The five status tabs. Get_main_list paints the active one green and makes it unclickable,
	 * and paints the other four grey and clickable.
	 */
	TextView managel_03_01_00_03, managel_03_01_00_04, managel_03_01_00_05,
			managel_03_01_00_06, managel_03_01_00_08;
	// 列表
	LinearLayout managel_03_01_00_null;
	/**
	 * List of record cards; it is hidden and managel_03_01_00_null is shown instead when a query
	 * returns nothing.
	 */
	ListView managel_03_01_00_07;
	// 底部
	LinearLayout managel_03_01_00_Retract;
	/**
	 * The icon and label below toggle between the "收起" and "展开" looks, following IsRetract.
	 */
	LinearLayout managel_03_01_00_Retract_img;
	TextView managel_03_01_00_Retract_txt;

	// 列表适配器
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	// 列表数据加载
	List<Machine_03_01_list> PublicPerson = new ArrayList<Machine_03_01_list>();
	/**
	 * Loaded from FlieSever in initialization; only the value 1 lets CreateControl00 load local
	 * preview images for detail rows.
	 */
	int PreviewBitmapCode = 1;
	/**
	 * Interface_Font_Size sizes the card header texts; Detail_Font_Size sizes the texts in each
	 * detail row. Both are read from FlieSever at start-up.
	 */
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;
	/**
	 * Status filter sent as the fifth query element; "null" and "" both select the first tab, and
	 * the other four values match the tab labels set in onOperation.
	 */
	String State = "null";
	/**
	 * Marks which date field the next onDateSet result fills: "DateStrat" fills
	 * managel_03_01_00_01, and any other value fills managel_03_01_00_02.
	 */
	String Date = "DateStrat";
	// 分页
	int PageNo = 0, PageCount = 5;
	boolean Pageboo = false;
	/**
	 * When true, cards are collapsed to header only (their detail area gets height 0); it is saved
	 * under "Retract_030100" on each query and restored in initialization.
	 */
	boolean IsRetract = false;

	int[] permission;
	menu menu;
	
	//教学模式
	Machine_Teach machine_teach;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	// 下一步教学
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
	/**
	 * Steps selects the branch in Steps_01. Stepsing is true while an animation runs and blocks
	 * further Next taps until its handler clears it.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	/**
	 * Machine_Teach_ID.Normal means a plain screen; any other id wraps the page in the teaching
	 * overlay.
	 */
	int TeachingModeId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before any layout is set because the menu helper and the layout
		// choice both depend on them.
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(managel_03_01_00.this, SystemInfo, UserInfo,
				permission);

		// In teaching mode, the page layout is inflated into teachingmode_include, so every
		// findViewById below still finds the page views inside the overlay.
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});

			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.managel_03_01_00, teachingmode_include, false));
			machine_teach = new Machine_Teach(managel_03_01_00.this,teachingmode_hand,teachingmode_Next, teachingmode_msg);
		}else{
			// Plain mode only: the third bottom-menu icon gets a different drawable, which the
			// teaching branch does not apply.
			setContentView(R.layout.managel_03_01_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}

		// The four bottom-menu buttons share this activity's onClick, which passes them to
		// menu.onClick_toALL.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		// Must run after setContentView, since it looks up the page views and runs the first
		// query.
		initialization();
	}

	public void initialization() {
		// Read the stored display settings first, because CreateControl00 uses them for every row
		// that the query at the end of this method produces.
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		data_03_01 = new Data_03_01(this);
		IsRetract = FlieSever.GetRetract(this, "Retract_030100");

		// Both date fields, the refresh control (_00) and the five status tabs go through onClick
		// and then onOperation.
		findViewById(R.id.managel_03_01_00_01).setOnClickListener(this);
		findViewById(R.id.managel_03_01_00_02).setOnClickListener(this);
		findViewById(R.id.managel_03_01_00_00).setOnClickListener(this);
		findViewById(R.id.managel_03_01_00_03).setOnClickListener(this);
		findViewById(R.id.managel_03_01_00_04).setOnClickListener(this);
		findViewById(R.id.managel_03_01_00_05).setOnClickListener(this);
		findViewById(R.id.managel_03_01_00_06).setOnClickListener(this);
		findViewById(R.id.managel_03_01_00_08).setOnClickListener(this);

		managel_03_01_00_01 = (TextView) findViewById(R.id.managel_03_01_00_01);
		managel_03_01_00_02 = (TextView) findViewById(R.id.managel_03_01_00_02);
		managel_03_01_00_KeyWord = (EditText) findViewById(R.id.managel_03_01_00_KeyWord);
		managel_03_01_00_03 = (TextView) findViewById(R.id.managel_03_01_00_03);
		managel_03_01_00_04 = (TextView) findViewById(R.id.managel_03_01_00_04);
		managel_03_01_00_05 = (TextView) findViewById(R.id.managel_03_01_00_05);
		managel_03_01_00_06 = (TextView) findViewById(R.id.managel_03_01_00_06);
		managel_03_01_00_08 = (TextView) findViewById(R.id.managel_03_01_00_08);

		managel_03_01_00_null = (LinearLayout) findViewById(R.id.managel_03_01_00_null);
		managel_03_01_00_07 = (ListView) findViewById(R.id.managel_03_01_00_07);
		managel_03_01_00_Retract = (LinearLayout) findViewById(R.id.managel_03_01_00_Retract);
		managel_03_01_00_Retract_txt = (TextView) findViewById(R.id.managel_03_01_00_Retract_txt);
		managel_03_01_00_Retract_img = (LinearLayout) findViewById(R.id.managel_03_01_00_Retract_img);

		// Flips IsRetract, swaps the label and icon, and re-runs the query. The list is rebuilt so
		// that every card is redrawn with or without its detail rows.
		managel_03_01_00_Retract.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (IsRetract) {
					IsRetract = false;
					managel_03_01_00_Retract_txt.setText("收起");
					managel_03_01_00_Retract_img
							.setBackgroundResource(R.drawable.wms_33_97);
				} else {
					IsRetract = true;
					managel_03_01_00_Retract_txt.setText("展开");
					managel_03_01_00_Retract_img
							.setBackgroundResource(R.drawable.wms_33_98);
				}
				Get_main_list();
			}
		});

		// Sets the initial toggle look from the restored value. The label shows the action for the
		// opposite state: "展开" when collapsed and "收起" when expanded.
		if (IsRetract) {
			managel_03_01_00_Retract_txt.setText("展开");
			managel_03_01_00_Retract_img
					.setBackgroundResource(R.drawable.wms_33_98);
		} else {
			managel_03_01_00_Retract_txt.setText("收起");
			managel_03_01_00_Retract_img
					.setBackgroundResource(R.drawable.wms_33_97);
		}
		Get_main_list();
	}

	@Override
	public void onClick(View v) {
		// Menu ids are handled here and screen ids in onOperation. The ids do not overlap, so at
		// most one branch across the two switches acts on a click.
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
		// onOperation runs for every click, so menu buttons also pass through its switch and fall
		// to the default branch.
		onOperation(v);
	}

	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.managel_03_01_00_00:
			Get_main_list();
			break;
		case R.id.managel_03_01_00_01:
			// Opens a date picker on today's date; the chosen date comes back through onDateSet.
			final Calendar calendar = Calendar.getInstance();
			DatePickerDialog dialog = new DatePickerDialog(this, this,
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();
			// Setting Date after show() still works, because onDateSet runs only when the user
			// confirms, by which time this assignment has run.
			Date = "DateStrat";
			break;
		case R.id.managel_03_01_00_02:
			final Calendar calendar1 = Calendar.getInstance();
			DatePickerDialog dialog1 = new DatePickerDialog(this, this,
					calendar1.get(Calendar.YEAR),
					calendar1.get(Calendar.MONTH),
					calendar1.get(Calendar.DAY_OF_MONTH));
			dialog1.show();
			Date = "DateEnd";
			break;
		case R.id.managel_03_01_00_03:
			// The empty string selects the first tab; Get_main_list treats it the same as the
			// initial "null".
			State = "";
			Get_main_list();
			break;
		case R.id.managel_03_01_00_08:
			State = "保存单据";
			Get_main_list();
			break;
		case R.id.managel_03_01_00_04:
			State = "待审核";
			Get_main_list();
			break;
		case R.id.managel_03_01_00_05:
			State = "审核不通过";
			Get_main_list();
			break;
		case R.id.managel_03_01_00_06:
			State = "审核通过";
			Get_main_list();
			break;
		default:
			break;
		}
	}

	public void onClick_toLogon_00(View v) {
		finish();
	}

	/**
	 * Request code 5 is used for every launch of managel_03_01_01; onActivityResult refreshes on
	 * any code when the result carries Change=true.
	 */
	public void onClick_toAdd(View v) {
		Intent Intent00 = new Intent(this, managel_03_01_01.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("permission", permission);
		Intent00.putExtra("TeachingModeId", TeachingModeId);
		startActivityForResult(Intent00, 5);
	}

	/**
	 * Rebuilds the list from scratch: resets the tab colours, clears PublicPerson, saves the
	 * collapse state, queries with the current filters, blanks literal "null" fields, and shows
	 * either the list or the empty-state view.
	 */
	private void Get_main_list() {
		managel_03_01_00_null.setVisibility(View.INVISIBLE);
		managel_03_01_00_07.setVisibility(View.VISIBLE);
		managel_03_01_00_03.setTextColor(Color.rgb(182, 182, 182));
		managel_03_01_00_04.setTextColor(Color.rgb(182, 182, 182));
		managel_03_01_00_05.setTextColor(Color.rgb(182, 182, 182));
		managel_03_01_00_06.setTextColor(Color.rgb(182, 182, 182));
		managel_03_01_00_08.setTextColor(Color.rgb(182, 182, 182));

		managel_03_01_00_03.setClickable(true);
		managel_03_01_00_04.setClickable(true);
		managel_03_01_00_05.setClickable(true);
		managel_03_01_00_06.setClickable(true);
		managel_03_01_00_08.setClickable(true);

		// Only the tab that matches State is highlighted and made unclickable, so tapping the
		// active tab does not re-run the query; any other State value leaves all five grey.
		if (State.equals("") || State.equals("null")) {
			managel_03_01_00_03.setTextColor(Color.rgb(58, 199, 51));
			managel_03_01_00_03.setClickable(false);
		} else if (State.equals("待审核")) {
			managel_03_01_00_04.setTextColor(Color.rgb(58, 199, 51));
			managel_03_01_00_04.setClickable(false);
		} else if (State.equals("审核不通过")) {
			managel_03_01_00_05.setTextColor(Color.rgb(58, 199, 51));
			managel_03_01_00_05.setClickable(false);
		} else if (State.equals("审核通过")) {
			managel_03_01_00_06.setTextColor(Color.rgb(58, 199, 51));
			managel_03_01_00_06.setClickable(false);
		} else if (State.equals("保存单据")) {
			managel_03_01_00_08.setTextColor(Color.rgb(58, 199, 51));
			managel_03_01_00_08.setClickable(false);
		}

		// The list is cleared and a fresh adapter is attached before the query, so the old cards
		// are gone even if the query returns nothing.
		PublicPerson.clear();
		FlieSever.SetRetract(this, "Retract_030100", IsRetract);
		managel_03_01_00_07.setAdapter(new Myadapter_mainlist());

		// Query arguments in order: UserInfo[0], start-date text, end-date text, keyword, State
		// and a trailing empty string. The date fields pass whatever text they hold, including
		// their initial text.
		String[] t05 = new String[] {
				UserInfo[0], //
				managel_03_01_00_01.getText().toString(), //
				managel_03_01_00_02.getText().toString(), //
				managel_03_01_00_KeyWord.getText().toString(), //
				State, //
				"" };
		PublicPerson = data_03_01.t11_04_00(t05);
		// A null result is turned into an empty list, so the loop and size check below work and
		// the empty-state view is shown.
		if (PublicPerson == null) {
			PublicPerson = new ArrayList<Machine_03_01_list>();
		}
		// Each record field whose text is literally "null" is replaced by "", so the cards show
		// blanks instead of the word.
		for (int i0 = 0; i0 < PublicPerson.size(); i0++) {
			if(PublicPerson.get(i0).getT11000().equals("null")){
				PublicPerson.get(i0).setT11000("");
			}
			if(PublicPerson.get(i0).getT11001().equals("null")){
				PublicPerson.get(i0).setT11001("");
			}
			if(PublicPerson.get(i0).getT11002().equals("null")){
				PublicPerson.get(i0).setT11002("");
			}
			if(PublicPerson.get(i0).getT11003().equals("null")){
				PublicPerson.get(i0).setT11003("");
			}
			if(PublicPerson.get(i0).getT11004().equals("null")){
				PublicPerson.get(i0).setT11004("");
			}
			if(PublicPerson.get(i0).getT11005().equals("null")){
				PublicPerson.get(i0).setT11005("");
			}
			if(PublicPerson.get(i0).getT11006().equals("null")){
				PublicPerson.get(i0).setT11006("");
			}
			if(PublicPerson.get(i0).getT11007().equals("null")){
				PublicPerson.get(i0).setT11007("");
			}
			if(PublicPerson.get(i0).getT11008().equals("null")){
				PublicPerson.get(i0).setT11008("");
			}
			if(PublicPerson.get(i0).getT11009().equals("null")){
				PublicPerson.get(i0).setT11009("");
			}
			if(PublicPerson.get(i0).getT11010().equals("null")){
				PublicPerson.get(i0).setT11010("");
			}
			if(PublicPerson.get(i0).getT11011().equals("null")){
				PublicPerson.get(i0).setT11011("");
			}
			if(PublicPerson.get(i0).getT11012().equals("null")){
				PublicPerson.get(i0).setT11012("");
			}
			if(PublicPerson.get(i0).getT11013().equals("null")){
				PublicPerson.get(i0).setT11013("");
			}
			if(PublicPerson.get(i0).getT11014().equals("null")){
				PublicPerson.get(i0).setT11014("");
			}
			if(PublicPerson.get(i0).getT11015().equals("null")){
				PublicPerson.get(i0).setT11015("");
			}
			if(PublicPerson.get(i0).getT11016().equals("null")){
				PublicPerson.get(i0).setT11016("");
			}
		}
		// An empty result hides the ListView and shows the placeholder. Otherwise a new adapter is
		// attached, and it reads the PublicPerson field that now holds the query result.
		if (PublicPerson.size() == 0) {
			managel_03_01_00_null.setVisibility(View.VISIBLE);
			managel_03_01_00_07.setVisibility(View.INVISIBLE);
		} else {
			managel_03_01_00_07.setAdapter(new Myadapter_mainlist());
			mbaseAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Adapter over the PublicPerson field. getCount reads its size on each call, and every getView
	 * builds a new card through CreateControl00.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		public int getCount() {
			return PublicPerson.size();
		}

		public Object getItem(int position) {
			return 0;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return CreateControl00(position);
		}
	}

	// 单据列表项
	public View CreateControl00(int position) {
		final Machine_03_01_list person02 = PublicPerson.get(position);
		List<Machine_03_01_detail> Detail = person02.getDetail();

		// Same "null"-to-"" cleanup as in Get_main_list, applied to this record's detail rows each
		// time the card is built.
		for (int i7 = 0; i7 < Detail.size(); i7++) {
			if(Detail.get(i7).getT12000().equals("null")){
				Detail.get(i7).setT12000("");
			}
			if(Detail.get(i7).getT12001().equals("null")){
				Detail.get(i7).setT12001("");
			}
			if(Detail.get(i7).getT12002().equals("null")){
				Detail.get(i7).setT12002("");
			}
			if(Detail.get(i7).getT12003().equals("null")){
				Detail.get(i7).setT12003("");
			}
			if(Detail.get(i7).getT12004().equals("null")){
				Detail.get(i7).setT12004("");
			}
			if(Detail.get(i7).getT12005().equals("null")){
				Detail.get(i7).setT12005("");
			}
			if(Detail.get(i7).getT12006().equals("null")){
				Detail.get(i7).setT12006("");
			}
			if(Detail.get(i7).getT12007().equals("null")){
				Detail.get(i7).setT12007("");
			}
			if(Detail.get(i7).getT12008().equals("null")){
				Detail.get(i7).setT12008("");
			}
			if(Detail.get(i7).getT12009().equals("null")){
				Detail.get(i7).setT12009("");
			}
			if(Detail.get(i7).getT12010().equals("null")){
				Detail.get(i7).setT12010("");
			}
			if(Detail.get(i7).getT12011().equals("null")){
				Detail.get(i7).setT12011("");
			}
			if(Detail.get(i7).getT12012().equals("null")){
				Detail.get(i7).setT12012("");
			}
			if(Detail.get(i7).getT12013().equals("null")){
				Detail.get(i7).setT12013("");
			}
			if(Detail.get(i7).getT12014().equals("null")){
				Detail.get(i7).setT12014("");
			}
			if(Detail.get(i7).getT12015().equals("null")){
				Detail.get(i7).setT12015("");
			}
			if(Detail.get(i7).getT12016().equals("null")){
				Detail.get(i7).setT12016("");
			}
			if(Detail.get(i7).getT12017().equals("null")){
				Detail.get(i7).setT12017("");
			}
			if(Detail.get(i7).getT12018().equals("null")){
				Detail.get(i7).setT12018("");
			}
			if(Detail.get(i7).getT12019().equals("null")){
				Detail.get(i7).setT12019("");
			}
			if(Detail.get(i7).getT12020().equals("null")){
				Detail.get(i7).setT12020("");
			}
			if(Detail.get(i7).getT12021().equals("null")){
				Detail.get(i7).setT12021("");
			}
			if(Detail.get(i7).getT12022().equals("null")){
				Detail.get(i7).setT12022("");
			}
			if(Detail.get(i7).getT12023().equals("null")){
				Detail.get(i7).setT12023("");
			}
			if(Detail.get(i7).getT12024().equals("null")){
				Detail.get(i7).setT12024("");
			}
		}
		

		// 主要布局
		View View00 = View
				.inflate(
						managel_03_01_00.this,
						R.layout.managel_03_01_00_mode,
						null);

		// 数量布局
		LinearLayout mode_02_00_01 = (LinearLayout) View00
				.findViewById(R.id.managel_03_01_01_mode_main);
		// The detail container starts at 80dp when expanded and 0dp when collapsed. Each detail
		// row then raises it to (index+1)×90dp, so 3 details give 270dp, while a record with no
		// details keeps 80dp.
		LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0,
				0);
		modeparams.width = LayoutParams.MATCH_PARENT;
		if (!IsRetract) {
			modeparams.height = FlieSever.dip2px(managel_03_01_00.this,
					20 + 60);
		} else {
			modeparams.height = FlieSever.dip2px(managel_03_01_00.this, 0);
		}
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		// Tapping the card, its detail area or a detail row's text column opens managel_03_01_01
		// with this record's trimmed T11000 as "MaterialId".
		mode_02_00_01.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_01_00.this,
						managel_03_01_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("MaterialId", person02.getT11000().toString()
						.trim());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00, 5);
			}
		});

		// Running total of each detail's T12020, parsed as a double. It is summed even when
		// collapsed, so the header total does not depend on IsRetract.
		double Count00 = 0;

		if (!(Detail.size() == 0)) {
			for (int i1 = 0; i1 < Detail.size(); i1++) {
				Count00 = Count00
						+ Double
								.parseDouble(Detail.get(i1).getT12020().toString());
				if (!IsRetract) {
					// 每行布局
					LinearLayout ly = new LinearLayout(managel_03_01_00.this);
					LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(
							0, 0);
					paramsly.width = LayoutParams.MATCH_PARENT;
					paramsly.height = FlieSever.dip2px(managel_03_01_00.this,
							20 + 60);
					ly.setOrientation(LinearLayout.HORIZONTAL);
					ly.setLayoutParams(paramsly);
					ly.setBackgroundColor(Color.rgb(255, 255, 255));
					mode_02_00_01.addView(ly);

					// 图片布局
					final String str01 = Detail.get(i1).getT12002()
							.toString();
					LinearLayout ly00 = new LinearLayout(
							managel_03_01_00.this);
					LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(
							0, 0);
					params00.height = FlieSever
							.dip2px(managel_03_01_00.this, 80);
					params00.width = FlieSever
							.dip2px(managel_03_01_00.this, 80);
					ly00.setLayoutParams(params00);
					ly00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly00.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Intent Intent00 = new Intent(
									managel_03_01_00.this,
									ShowImg.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("Url", SystemInfo[1]);
							Intent00.putExtra("ProductId", str01);
							startActivity(Intent00);
						}
					});
					ly.addView(ly00);
					// 图片
					final ImageView ly00_00 = new ImageView(
							managel_03_01_00.this);
					ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(
							0, 0);
					params00_00.height = FlieSever.dip2px(
							managel_03_01_00.this, 80);
					params00_00.width = FlieSever.dip2px(
							managel_03_01_00.this, 80);
					ly00_00.setLayoutParams(params00_00);
					// The placeholder background stays until a decoded bitmap arrives, and then it
					// is cleared so it does not show behind the image.
					ly00_00.setBackgroundResource(R.drawable.wms_14_00);
					ly00.addView(ly00_00);
					// Preview file name is T12002 + "_0.jpg", looked up under the app's files
					// directory in the "img" folder.
					final String str00 = Detail.get(i1).getT12002()
							.toString()
							+ "_" + 0 + ".jpg";
					// Created here on the thread running getView, so the worker thread's message
					// is handled there and the ImageView is updated off the worker thread.
					final Handler mHandler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							if (msg.what == 1) {
								ly00_00.setImageBitmap((Bitmap) msg.obj);
								ly00_00.setBackground(null);
							}
						}
					};
					if (PreviewBitmapCode == 1) {
						// Decoding runs on a separate thread. A missing file, or any exception,
						// sends no message, so the placeholder stays.
						new Thread() {
							public void run() {
								try {
									String sdcardpath = getFilesDir() + "/img/";
									String path = sdcardpath + str00;
									File file = new File(path);
									if (file.exists()) {
										Bitmap bitmap00 = BitmapFactory
												.decodeFile(path);
										Message msg = new Message();
										msg.what = 1;
										msg.obj = bitmap00;
										mHandler.sendMessage(msg);
									}
								} catch (Exception e) {

								}
							}
						}.start();
					}

					// 左边距间距
					LinearLayout ly00_01 = new LinearLayout(
							managel_03_01_00.this);
					// Row layout left to right: 80dp picture, 20dp gap, a weighted text column
					// taking the leftover width, and a fixed 60dp quantity column.
					LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(
							0, 0);
					params00_01.height = LayoutParams.MATCH_PARENT;
					params00_01.width = FlieSever.dip2px(
							managel_03_01_00.this, 20);
					ly00_01.setLayoutParams(params00_01);
					ly.addView(ly00_01);

					// 物料信息
					LinearLayout ly01 = new LinearLayout(
							managel_03_01_00.this);
					ly01.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(
							0, 0);
					params01.height = LayoutParams.MATCH_PARENT;
					params01.width = FlieSever.dip2px(
							managel_03_01_00.this, 0);
					params01.weight = 1;
					ly01.setBackgroundColor(Color.rgb(255, 255, 255));
					ly01.setLayoutParams(params01);
					ly01.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Intent Intent00 = new Intent(
									managel_03_01_00.this,
									managel_03_01_01.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("MaterialId", person02
									.getT11000().toString().trim());
							Intent00.putExtra("TeachingModeId", TeachingModeId);
							startActivityForResult(Intent00, 5);
						}
					});
					ly.addView(ly01);

					LinearLayout ly01_00 = new LinearLayout(
							managel_03_01_00.this);
					ly01_00.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(
							0, 0);
					params01_00.height = FlieSever.dip2px(
							managel_03_01_00.this, 0);
					params01_00.width = LayoutParams.MATCH_PARENT;
					params01_00.weight = 1;
					ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly01_00.setLayoutParams(params01_00);
					ly01.addView(ly01_00);

					String Str03 = Detail.get(i1).getT12003()
							.toString();

					// Names longer than 27 characters are cut to their first 27 plus "...", so a
					// 40-character name shows 30 characters.
					if (Detail.get(i1).getT12003().toString().length() > 27) {
						Str03 = Detail.get(i1).getT12003().toString()
								.substring(0, 27) + "...";
					}

					TextView ly01_00_00 = new TextView(managel_03_01_00.this);
					LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(
							0, 0);
					params01_00_00.height = LayoutParams.WRAP_CONTENT;
					params01_00_00.width = LayoutParams.WRAP_CONTENT;
					ly01_00_00.setText(Str03);
					ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
					ly01_00_00.setTextSize(Detail_Font_Size);
					ly01_00_00.setLayoutParams(params01_00_00);
					ly01_00.addView(ly01_00_00);

					LinearLayout ly01_01 = new LinearLayout(
							managel_03_01_00.this);
					LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(
							0, 0);
					params01_01.height = FlieSever.dip2px(
							managel_03_01_00.this, 20);
					params01_01.width = LayoutParams.MATCH_PARENT;
					ly01_01.setLayoutParams(params01_01);
					ly01.addView(ly01_01);

					TextView ly01_01_00 = new TextView(managel_03_01_00.this);
					LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(
							0, 0);
					params01_01_00.height = LayoutParams.WRAP_CONTENT;
					params01_01_00.width = LayoutParams.WRAP_CONTENT;
					ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
					// The second line of the text column holds T12004, T12018 and T12012 side by
					// side with 10-pixel left margins; the third line holds T12021.
					ly01_01_00.setText(Detail.get(i1).getT12004()
							.toString());
					ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
					ly01_01_00.setTextSize(Detail_Font_Size);
					ly01_01_00.setLayoutParams(params01_01_00);
					ly01_01.addView(ly01_01_00);

					TextView ly01_01_01 = new TextView(managel_03_01_00.this);
					LinearLayout.LayoutParams params01_01_01 = new LinearLayout.LayoutParams(
							0, 0);
					params01_01_01.height = LayoutParams.WRAP_CONTENT;
					params01_01_01.width = LayoutParams.WRAP_CONTENT;
					params01_01_01.leftMargin = 10;
					ly01_01_01.setBackgroundColor(Color.rgb(255, 255, 255));
					ly01_01_01.setText(Detail.get(i1).getT12018()
							.toString());
					ly01_01_01.setTextColor(Color.rgb(151, 151, 151));
					ly01_01_01.setTextSize(Detail_Font_Size);
					ly01_01_01.setLayoutParams(params01_01_01);
					ly01_01.addView(ly01_01_01);

					TextView ly01_01_02 = new TextView(managel_03_01_00.this);
					LinearLayout.LayoutParams params01_01_02 = new LinearLayout.LayoutParams(
							0, 0);
					params01_01_02.height = LayoutParams.WRAP_CONTENT;
					params01_01_02.width = LayoutParams.WRAP_CONTENT;
					params01_01_02.leftMargin = 10;
					ly01_01_02.setBackgroundColor(Color.rgb(255, 255, 255));
					ly01_01_02.setText(Detail.get(i1).getT12012()
							.toString());
					ly01_01_02.setTextColor(Color.rgb(151, 151, 151));
					ly01_01_02.setTextSize(Detail_Font_Size);
					ly01_01_02.setLayoutParams(params01_01_02);
					ly01_01.addView(ly01_01_02);

					LinearLayout ly01_02 = new LinearLayout(
							managel_03_01_00.this);
					LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(
							0, 0);
					params01_02.height = FlieSever.dip2px(
							managel_03_01_00.this, 20);
					params01_02.width = LayoutParams.MATCH_PARENT;
					params01_02.gravity = Gravity.RIGHT;
					ly01_02.setLayoutParams(params01_02);
					ly01.addView(ly01_02);

					TextView ly01_02_00 = new TextView(managel_03_01_00.this);
					LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(
							0, 0);
					params01_02_00.height = LayoutParams.WRAP_CONTENT;
					params01_02_00.width = LayoutParams.WRAP_CONTENT;
					ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly01_02_00.setText(Detail.get(i1).getT12021()
							.toString());
					ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
					ly01_02_00.setTextSize(Detail_Font_Size);
					ly01_02_00.setLayoutParams(params01_02_00);
					ly01_02.addView(ly01_02_00);

					// 数量信息
					LinearLayout ly02 = new LinearLayout(
							managel_03_01_00.this);
					LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(
							0, 0);
					params02.height = LayoutParams.MATCH_PARENT;
					params02.width = FlieSever.dip2px(
							managel_03_01_00.this, 60);
					ly02.setBackgroundColor(Color.rgb(255, 255, 255));
					ly02.setOrientation(LinearLayout.VERTICAL);
					ly02.setLayoutParams(params02);
					ly.addView(ly02);

					LinearLayout ly02_01 = new LinearLayout(
							managel_03_01_00.this);
					LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(
							0, 0);
					params02_01.height = FlieSever.dip2px(
							managel_03_01_00.this, 20);
					params02_01.width = LayoutParams.MATCH_PARENT;
					ly02_01.setLayoutParams(params02_01);
					ly02.addView(ly02_01);

					TextView ly02_01_00 = new TextView(managel_03_01_00.this);
					LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(
							0, 0);
					params02_01_00.height = LayoutParams.WRAP_CONTENT;
					params02_01_00.width = LayoutParams.WRAP_CONTENT;
					// The quantity column shows T12019 and T12020, each prefixed with "x"; T12020
					// is also the value added to Count00.
					ly02_01_00.setText("x"
							+ Detail.get(i1).getT12019().toString());
					ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
					ly02_01_00.setTextSize(Detail_Font_Size);
					ly02_01_00.setLayoutParams(params02_01_00);
					ly02_01.addView(ly02_01_00);

					LinearLayout ly02_02 = new LinearLayout(
							managel_03_01_00.this);
					ly02_02.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(
							0, 0);
					params02_02.height = FlieSever.dip2px(
							managel_03_01_00.this, 20);
					params02_02.width = LayoutParams.MATCH_PARENT;
					ly02_02.setLayoutParams(params02_02);
					ly02.addView(ly02_02);

					TextView ly02_02_00 = new TextView(managel_03_01_00.this);
					LinearLayout.LayoutParams params02_02_00 = new LinearLayout.LayoutParams(
							0, 0);
					params02_02_00.height = LayoutParams.WRAP_CONTENT;
					params02_02_00.width = LayoutParams.WRAP_CONTENT;
					ly02_02_00.setText("x"
							+ Detail.get(i1).getT12020().toString());
					ly02_02_00.setTextColor(Color.rgb(151, 151, 151));
					ly02_02_00.setTextSize(Detail_Font_Size);
					ly02_02_00.setLayoutParams(params02_02_00);
					ly02_02.addView(ly02_02_00);

					LinearLayout tv00 = new LinearLayout(
							managel_03_01_00.this);
					LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(
							0, 0);
					paramstv00.width = LayoutParams.MATCH_PARENT;
					paramstv00.height = FlieSever.dip2px(
							managel_03_01_00.this, 10);
					tv00.setLayoutParams(paramstv00);
					tv00.setBackgroundColor(Color.rgb(255, 255, 255));
					mode_02_00_01.addView(tv00);

					// Recomputed after each added row, so after the loop the height covers every
					// row: for example 2 rows give 180dp.
					modeparams.height = FlieSever.dip2px(managel_03_01_00.this,
							(i1 + 1) * 90);
				}
			}
		}
		// Applied once after the loop, so the height set inside it (or the 80dp/0dp default) is
		// the one used.
		mode_02_00_01.setLayoutParams(modeparams);

		TextView mode_02_00_01_01 = (TextView) View00
				.findViewById(R.id.managel_03_01_01_mode_01);
		TextView mode_02_00_01_00 = (TextView) View00
				.findViewById(R.id.managel_03_01_01_mode_00);
		TextView mode_02_00_01_08 = (TextView) View00
				.findViewById(R.id.managel_03_01_01_mode_08);
		TextView mode_02_00_01_04 = (TextView) View00
				.findViewById(R.id.managel_03_01_01_mode_02);
		TextView mode_02_00_01_11 = (TextView) View00
				.findViewById(R.id.managel_03_01_01_mode_11);

		View00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_01_00.this,
						managel_03_01_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("MaterialId", person02.getT11000().toString()
						.trim());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00, 5);
			}
		});

		mode_02_00_01_01.setTextSize(Interface_Font_Size);
		mode_02_00_01_00.setTextSize(Interface_Font_Size);
		mode_02_00_01_08.setTextSize(Interface_Font_Size);
		mode_02_00_01_04.setTextSize(Interface_Font_Size);
		mode_02_00_01_11.setTextSize(Interface_Font_Size);

		mode_02_00_01_01.setText(person02.getT11001().toString());
		mode_02_00_01_00.setText(person02.getT11000().toString());
		mode_02_00_01_08.setText(person02.getT11008().toString());
		// Status text is padded with a space on each side so it does not touch the edges of the
		// badge background set below.
		mode_02_00_01_04.setText(" " + person02.getT11002().toString() + " ");
		// The detail total is formatted through FlieSever.GetSplitDouble before display.
		mode_02_00_01_11.setText(FlieSever.GetSplitDouble(Count00));

		// Badge background by status: "保存单据" uses bg_00, "待审核" and "审核不通过" share bg_01, and "审核通过"
		// uses bg_02. Any other value keeps the layout's default.
		if (person02.getT11002().toString().equals("保存单据")) {
			mode_02_00_01_04.setBackgroundResource(R.drawable.document_status_bg_00);
		} else if (person02.getT11002().toString().equals("待审核")) {
			mode_02_00_01_04.setBackgroundResource(R.drawable.document_status_bg_01);
		} else if (person02.getT11002().toString().equals("审核不通过")) {
			mode_02_00_01_04.setBackgroundResource(R.drawable.document_status_bg_01);
		} else if (person02.getT11002().toString().equals("审核通过")) {
			mode_02_00_01_04.setBackgroundResource(R.drawable.document_status_bg_02);
		}
		return View00;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try {
			String result = String.format("%d-%d-%d", year, month + 1, day);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(result);
			String str = new SimpleDateFormat("yyyy-MM-dd").format(date);
			if (Date.equals("DateStrat")) {
				managel_03_01_00_01.setText(str);
			} else {
				managel_03_01_00_02.setText(str);
			}

		} catch (ParseException e) {

		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// The list is refreshed only when the returned Intent carries Change=true; a cancel with
		// no data keeps the current list.
		if (data != null && data.getBooleanExtra("Change", false)) {
			Get_main_list();
		}
	}

	// 教学模式
	public void Steps_manage() {
		// Only the InventoryWarehousel teaching id has steps here; for other ids the Next button
		// does nothing.
		if(TeachingModeId==Machine_Teach_ID.InventoryWarehousel){
			Steps_01();
		}
	}
	
	//教学步骤
	public void Steps_01(){
		try {
			// The guard stops a second Next tap from starting an overlapping animation; Stepsing
			// is cleared only when the Machine_Teach_Handler reports success.
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					// Step 0 points the teaching overlay at the add button (managel_03_01_00_Add).
					machine_teach.setViewAnimation(findViewById(R.id.managel_03_01_00_Add), 1, true, 0, 0, true,new Machine_Teach_Handler(){
						public void onSuccess(Object content){
							super.onSuccess(content);
							Stepsing = false;
						}
					});
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			// Any exception during a step is shown to the user through the menu helper's message
			// dialog instead of being thrown.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
