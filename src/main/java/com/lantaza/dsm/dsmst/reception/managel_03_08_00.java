/*
 * Shows a manager's list of sales orders and lets the user filter them by a start and end date, a
 * keyword and an order state. Each filter change ends in Get_main_list, which sends the current
 * criteria to Data_03_08, blanks fields that hold the literal text "null", and rebuilds the
 * ListView. CreateControl00 builds each order card by hand: one row per detail line, quantity and
 * amount totals, and a collapse switch that hides the rows. The chosen state and the collapse
 * switch are saved through FlieSever, so they are restored on the next visit. Request codes tie
 * the screen to the QR scanner (4) and to the order detail screen (5), and a teaching mode wraps
 * the same layout in a guided overlay.
 */
package com.lantaza.dsm.dsmst.reception;

import android.annotation.SuppressLint;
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
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_list;
import com.lantaza.dsm.dsmst.datasever.Data_03_08;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 领导查看销售订单 */
public class managel_03_08_00 extends ActionBarActivity implements
		OnClickListener, OnDateSetListener {
	/**
	 * Kept from onCreate so the extras that started this screen stay reachable.
	 */
	Intent Intent00;

	// 右上角按钮
	menu menu;

	// 教学实体对象
	Machine_Teach machine_teach;

	/**
	 * Passed to menu.onClick_toALL as the name of the tab this screen belongs to.
	 */
	String thisclass = "管理";

	String[] UserInfo; // 用户信息
	String[] SystemInfo; // 系统信息
	int[] permission; // 所有模块可见权限

	LinearLayout managel_03_08_00_null;
	LinearLayout managel_03_08_00_Retract; // 折叠
	LinearLayout managel_03_08_00_Retract_img; // 折叠图标
	TextView managel_03_08_00_Retract_txt; // 折叠文字

	TextView managel_03_08_00_01; // 日期
	TextView managel_03_08_00_02; // 日期
	EditText managel_03_08_00_KeyWord;
	TextView managel_03_08_00_03; // 全部
	TextView managel_03_08_00_08; // 保存单据
	TextView managel_03_08_00_04; // 待审核
	TextView managel_03_08_00_05; // 审核不通过
	TextView managel_03_08_00_06; // 审核通过
	ListView managel_03_08_00_07;
	TextView managel_03_08_00_VisitRoute_00; // 商品列表

	Data_03_08 data_03_08;
	List<Machinel_03_08_list> PublicPerson = new ArrayList<Machinel_03_08_list>();

	/**
	 * Read in initialization; preview images are loaded from local storage only when this equals
	 * 1.
	 */
	int PreviewBitmapCode = 1; // 预览图方式
	float Interface_Font_Size = 12; // 界面字体大小
	float Detail_Font_Size = 12; // 详情字体大小

	/**
	 * Both "null" (the starting value and what is saved for the "all" filter) and "" (set when
	 * "all" is tapped) mean no state filter in Get_main_list.
	 */
	String State = "null"; // 订单状态
	String VisitRoute = ""; // 商品列表

	/**
	 * A separate adapter instance; the ListView gets a new Myadapter_mainlist on each reload, and
	 * every instance reads PublicPerson directly.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist(); // 订单适配器

	/**
	 * Sent as the last query criterion; nothing in this class changes it, so every query asks for
	 * page 0.
	 */
	int PageNo = 0; // 页码属性
	boolean Pageboo = false; // 页码属性
	int PageCount = 5; // 页数
	/**
	 * Holds "DateStrat" or "DateEnd" and decides which date box onDateSet fills.
	 */
	String Date = "DateStrat"; // 表单查询日期

	/**
	 * When true, cards are drawn without their detail rows. The value is persisted under the key
	 * "Retract_030800".
	 */
	boolean IsRetract = false; // 是否折叠

	/**
	 * Built at field initialisation with this activity; Qrcode asks it for the camera check.
	 */
	PermissionList permissionList = new PermissionList(this);

	/** 新手教学 */
	LinearLayout teachingmode_include; // 普通模式
	FrameLayout teachingmode_main; // 教学模式主界面
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	/**
	 * Teaching step index read by Steps_01; only step 0 has an action.
	 */
	int Steps = 0; // 步骤数
	/**
	 * Set while a teaching animation runs, so repeated taps on Next are ignored until that
	 * animation reports success.
	 */
	boolean Stepsing = false; // 是否正在教学中
	int TeachingModeId = 0; // 教学模式Id

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		this.UserInfo = Intent00.getStringArrayExtra("UserInfo"); // 获取用户信息全局变量
		this.SystemInfo = Intent00.getStringArrayExtra("SystemInfo"); // 获取系统信息全局变量
		this.permission = Intent00.getIntArrayExtra("permission"); // 获取所有模块可见权限

		menu = new menu(this, SystemInfo, UserInfo, permission);

		// 新手教学
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// Any teaching id other than Normal wraps the page in the teaching shell. The normal page
		// layout is inflated into teachingmode_include, so every id used later still resolves
		// through findViewById.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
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
			// The include container is emptied first, so only the order page sits inside the
			// shell.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.managel_03_08_00, teachingmode_include, false));

			// Built after the shell views are found, because it drives the hand, Next and message
			// views.
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			// In normal mode the layout is set directly, and the manage tab icon is given its
			// highlighted drawable.
			setContentView(R.layout.managel_03_08_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}

		// 右上角图标
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		// These tab ids exist in both layouts, so the listeners are wired after either branch.
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// Must run after setContentView, because it looks up all the page views and loads the
		// first list.
		initialization();
	}

	public void initialization() {
		// Display settings are read once here and then used by CreateControl00 for every card it
		// builds.
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2); // 获取自定义预览图的显示方式
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this); // 系统界面字体显示
		Detail_Font_Size = FlieSever.ReadFontSize(this); // 获取详情字体显示大小

		data_03_08 = new Data_03_08(this); // 数据库

		// The saved collapse flag must be read before the toggle label and the first list are
		// drawn.
		IsRetract = FlieSever.GetRetract(this, "Retract_030800"); // 获取是否折叠

		// 标题
		findViewById(R.id.managel_03_08_00_QRcode).setOnClickListener(this);
		findViewById(R.id.managel_03_08_00_01).setOnClickListener(this);
		findViewById(R.id.managel_03_08_00_02).setOnClickListener(this);

		// 订单状态
		findViewById(R.id.managel_03_08_00_00).setOnClickListener(this);
		findViewById(R.id.managel_03_08_00_03).setOnClickListener(this);
		findViewById(R.id.managel_03_08_00_04).setOnClickListener(this);
		findViewById(R.id.managel_03_08_00_05).setOnClickListener(this);
		findViewById(R.id.managel_03_08_00_06).setOnClickListener(this);
		findViewById(R.id.managel_03_08_00_08).setOnClickListener(this);

		managel_03_08_00_01 = (TextView) findViewById(R.id.managel_03_08_00_01);
		managel_03_08_00_02 = (TextView) findViewById(R.id.managel_03_08_00_02);
		managel_03_08_00_KeyWord = (EditText) findViewById(R.id.managel_03_08_00_KeyWord);
		managel_03_08_00_03 = (TextView) findViewById(R.id.managel_03_08_00_03);
		managel_03_08_00_04 = (TextView) findViewById(R.id.managel_03_08_00_04);
		managel_03_08_00_05 = (TextView) findViewById(R.id.managel_03_08_00_05);
		managel_03_08_00_06 = (TextView) findViewById(R.id.managel_03_08_00_06);
		managel_03_08_00_08 = (TextView) findViewById(R.id.managel_03_08_00_08);
		managel_03_08_00_07 = (ListView) findViewById(R.id.managel_03_08_00_07);
		managel_03_08_00_null = (LinearLayout) findViewById(R.id.managel_03_08_00_null);

		// Restores the last chosen order-state filter, so the list reopens with the same tab
		// highlighted.
		State = FlieSever.GetManage_03_08_00_00(this); // 获取保存的订单状态

		managel_03_08_00_Retract = (LinearLayout) findViewById(R.id.managel_03_08_00_Retract);
		managel_03_08_00_Retract_txt = (TextView) findViewById(R.id.managel_03_08_00_Retract_txt);
		managel_03_08_00_Retract_img = (LinearLayout) findViewById(R.id.managel_03_08_00_Retract_img);
		// Flips the collapse flag, swaps the label between 展开 and 收起 along with its icon, and
		// reloads. Get_main_list also saves the new flag, so this choice survives a restart.
		managel_03_08_00_Retract.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IsRetract == false) {
					IsRetract = true;
					managel_03_08_00_Retract_txt.setText("展开");
					managel_03_08_00_Retract_img
							.setBackgroundResource(R.drawable.wms_33_98);
				} else {
					IsRetract = false;
					managel_03_08_00_Retract_txt.setText("收起");
					managel_03_08_00_Retract_img
							.setBackgroundResource(R.drawable.wms_33_97);
				}
				Get_main_list();
			}
		});

		// Brings the label and icon in line with the restored flag before the first list is drawn.
		if (IsRetract) {
			managel_03_08_00_Retract_txt.setText("展开");
			managel_03_08_00_Retract_img
					.setBackgroundResource(R.drawable.wms_33_98);
		} else {
			managel_03_08_00_Retract_txt.setText("收起");
			managel_03_08_00_Retract_img
					.setBackgroundResource(R.drawable.wms_33_97);
		}

		// First load, run once the views, the state filter and the collapse flag are all in place.
		Get_main_list();
	}

	@Override
	public void onClick(View v) {
		// The tab ids are handed to menu along with this screen's tab name, so menu can handle
		// navigation from here.
		switch (v.getId()) {
		case R.id.ty_manage_menu00:// 推荐
			menu.onClick_toALL(v, "推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:// 概览
			menu.onClick_toALL(v, "概览", thisclass);
			break;
		case R.id.ty_manage_menu03:// 管理
			menu.onClick_toALL(v, "管理", thisclass);
			break;
		case R.id.ty_manage_menu04:// 我的
			menu.onClick_toALL(v, "我的", thisclass);
			break;
		default:
			break;
		}
		// Kept as a separate switch so the QR button is handled even though the tab switch above
		// has already run.
		switch (v.getId()) {
		case R.id.managel_03_08_00_QRcode: // 二维码
			Qrcode();
			break;
		default:
			break;
		}
		// Every click also passes through onOperation; ids that neither switch knows fall through
		// to its default case and do nothing.
		onOperation(v);
	}

	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.managel_03_08_00_00: // 刷新
			Get_main_list();
			break;
		case R.id.managel_03_08_00_01: // 时间
			// The picker opens on today's date, using the ICU Calendar for year, month and day.
			Calendar calendar = Calendar.getInstance();
			DatePickerDialog dialog = new DatePickerDialog(this, this,
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();
			// Set after show() but still in time, because onDateSet runs only later, when the user
			// confirms a date.
			Date = "DateStrat";
			break;
		case R.id.managel_03_08_00_02: // 时间
			calendar = Calendar.getInstance();
			dialog = new DatePickerDialog(this, this,
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();
			Date = "DateEnd";
			break;
		case R.id.managel_03_08_00_03: // 全部
			// State becomes "" in memory but "null" is saved. Get_main_list treats both as "all",
			// so the reload and the restore after a restart agree.
			State = "";
			FlieSever.SetManage_03_08_00_00(this, "null");
			Get_main_list();
			break;
		case R.id.managel_03_08_00_08: // 保存单据
			// Each specific state is saved exactly as the string that is sent in the query and
			// compared against in Get_main_list.
			State = "保存单据";
			FlieSever.SetManage_03_08_00_00(this, State);
			Get_main_list();
			break;
		case R.id.managel_03_08_00_04: // 待审核
			State = "待审核";
			FlieSever.SetManage_03_08_00_00(this, State);
			Get_main_list();
			break;
		case R.id.managel_03_08_00_05: // 审核不通过
			State = "审核不通过";
			FlieSever.SetManage_03_08_00_00(this, State);
			Get_main_list();
			break;
		case R.id.managel_03_08_00_06: // 审核通过
			State = "审核通过";
			FlieSever.SetManage_03_08_00_00(this, State);
			Get_main_list();
			break;
		default:
			break;
		}
	}

	// 跳转
	public void onClick_toLogon_00(View view) {
		// Closes this screen and returns to whatever activity is below it in the back stack.
		finish();
	}

	/**
	 * Reads the PublicPerson field on every call, so reassigning that list in Get_main_list
	 * changes what any attached instance reports.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements
			android.widget.ListAdapter {

		@Override
		public int getCount() {
			// The row count follows the current PublicPerson, which Get_main_list always leaves as
			// a list and never as null.
			return PublicPerson.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new card is built by CreateControl00 for every position, and convertView is not
			// reused.
			return CreateControl00(position);
		}

	}

	/** 跳转 */
	public void onClick_toAdd(View view) {
		// Opens the order detail screen without a MaterialId. Request code 5 lets onActivityResult
		// reload the list when the result carries Change=true.
		Intent Intent00 = new Intent(this, managel_03_08_01.class);
		Intent00.putExtra("UserInfo", UserInfo); // 向下一个Activity传递全局变量
		Intent00.putExtra("SystemInfo", SystemInfo); // 向下一个Activity传递全局变量
		Intent00.putExtra("permission", permission); // 向下一个Activity传递全局变量
		Intent00.putExtra("TeachingModeId", TeachingModeId);
		this.startActivityForResult(Intent00, 5);
	}

	// 获取领导查看的销售订单
	@SuppressLint("ResourceAsColor")
	private void Get_main_list() {
		// Starts by showing the list and hiding the empty placeholder; the branches at the end
		// flip this when there is nothing to show.
		managel_03_08_00_null.setVisibility(View.INVISIBLE);
		managel_03_08_00_07.setVisibility(View.VISIBLE);

		// All five state tabs are first reset to grey and made clickable, so only the tab picked
		// next stands out.
		managel_03_08_00_03.setTextColor(Color.rgb(182, 182, 182));
		managel_03_08_00_04.setTextColor(Color.rgb(182, 182, 182));
		managel_03_08_00_05.setTextColor(Color.rgb(182, 182, 182));
		managel_03_08_00_06.setTextColor(Color.rgb(182, 182, 182));
		managel_03_08_00_08.setTextColor(Color.rgb(182, 182, 182));

		// The tabs are re-enabled here because the active tab is switched off below, which stops
		// it from reloading the same filter.
		managel_03_08_00_03.setClickable(true);
		managel_03_08_00_04.setClickable(true);
		managel_03_08_00_05.setClickable(true);
		managel_03_08_00_06.setClickable(true);
		managel_03_08_00_08.setClickable(true);

		// Picks the tab to highlight in green and disable. A state outside the five known values
		// leaves every tab grey but is still sent in the query.
		if (State.equals("") || State.equals("null")) {
			managel_03_08_00_03.setTextColor(Color.rgb(58, 199, 51));
			managel_03_08_00_03.setClickable(false);
		} else {
			if (State.equals("待审核")) {
				managel_03_08_00_04.setTextColor(Color.rgb(58, 199, 51));
				managel_03_08_00_04.setClickable(false);
			} else if (State.equals("审核不通过")) {
				managel_03_08_00_05.setTextColor(Color.rgb(58, 199, 51));
				managel_03_08_00_05.setClickable(false);
			} else if (State.equals("审核通过")) {
				managel_03_08_00_06.setTextColor(Color.rgb(58, 199, 51));
				managel_03_08_00_06.setClickable(false);
			} else if (State.equals("保存单据")) {
				managel_03_08_00_08.setTextColor(Color.rgb(58, 199, 51));
				managel_03_08_00_08.setClickable(false);
			}
		}

		// Clears the old rows before the query. The saved collapse flag is written on each reload,
		// which is how the toggle gets persisted.
		PublicPerson.clear();
		FlieSever.SetRetract(this, "Retract_030800", IsRetract);

		// Gives the view an adapter over the now empty list, so old cards disappear even if the
		// query returns nothing.
		managel_03_08_00_07.setAdapter(new Myadapter_mainlist());

		// Query criteria in a fixed order: UserInfo[0], the start date text, the end date text,
		// the keyword, State and PageNo as text. An empty date box or keyword is sent as "".
		String[] t05 = { UserInfo[0], managel_03_08_00_01.getText().toString(),
				managel_03_08_00_02.getText().toString(),
				managel_03_08_00_KeyWord.getText().toString(), State,
				PageNo + "" }; // 查询条件

		// The result replaces the field's list. A null result is turned into an empty list below,
		// so the adapter's getCount stays usable.
		PublicPerson = data_03_08.t07_04_00(t05); // 获取数据，并且传递给数组PublicPerson

		// 如果当前所获得的数据为null
		if (PublicPerson == null) {
			// A null result shows the empty placeholder in place of the list.
			PublicPerson = new ArrayList<Machinel_03_08_list>();
			managel_03_08_00_null.setVisibility(View.VISIBLE);
			managel_03_08_00_07.setVisibility(View.INVISIBLE);
		} else {
			// 如果当前所获得的数据为不等于0
			if (PublicPerson.size() != 0) {
				// For each order, every header field from T07000 to T07038 that holds the
				// four-letter text "null" becomes "". Cards and the scanner match then work on
				// blanks, not on that word. Each getter is expected to return a non-null value,
				// because toString is called on it.
				for (int i0 = 0; i0 < PublicPerson.size(); i0++) {

					if (PublicPerson.get(i0).getT07000().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07000("");
					}
					if (PublicPerson.get(i0).getT07001().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07001("");
					}
					if (PublicPerson.get(i0).getT07002().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07002("");
					}
					if (PublicPerson.get(i0).getT07003().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07003("");
					}
					if (PublicPerson.get(i0).getT07004().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07004("");
					}
					if (PublicPerson.get(i0).getT07005().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07005("");
					}
					if (PublicPerson.get(i0).getT07006().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07006("");
					}
					if (PublicPerson.get(i0).getT07007().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07007("");
					}
					if (PublicPerson.get(i0).getT07008().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07008("");
					}
					if (PublicPerson.get(i0).getT07009().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07009("");
					}
					if (PublicPerson.get(i0).getT07010().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07010("");
					}
					if (PublicPerson.get(i0).getT07011().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07011("");
					}
					if (PublicPerson.get(i0).getT07012().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07012("");
					}
					if (PublicPerson.get(i0).getT07013().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07013("");
					}
					if (PublicPerson.get(i0).getT07014().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07014("");
					}
					if (PublicPerson.get(i0).getT07015().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07015("");
					}
					if (PublicPerson.get(i0).getT07016().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07016("");
					}
					if (PublicPerson.get(i0).getT07017().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07017("");
					}
					if (PublicPerson.get(i0).getT07018().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07018("");
					}
					if (PublicPerson.get(i0).getT07019().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07019("");
					}
					if (PublicPerson.get(i0).getT07020().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07020("");
					}
					if (PublicPerson.get(i0).getT07021().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07021("");
					}
					if (PublicPerson.get(i0).getT07022().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07022("");
					}
					if (PublicPerson.get(i0).getT07023().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07023("");
					}
					if (PublicPerson.get(i0).getT07024().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07024("");
					}
					if (PublicPerson.get(i0).getT07025().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07025("");
					}
					if (PublicPerson.get(i0).getT07026().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07026("");
					}
					if (PublicPerson.get(i0).getT07027().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07027("");
					}
					if (PublicPerson.get(i0).getT07028().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07028("");
					}
					if (PublicPerson.get(i0).getT07029().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07029("");
					}
					if (PublicPerson.get(i0).getT07030().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07030("");
					}
					if (PublicPerson.get(i0).getT07031().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07031("");
					}
					if (PublicPerson.get(i0).getT07032().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07032("");
					}
					if (PublicPerson.get(i0).getT07033().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07033("");
					}
					if (PublicPerson.get(i0).getT07034().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07034("");
					}
					if (PublicPerson.get(i0).getT07035().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07035("");
					}
					if (PublicPerson.get(i0).getT07036().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07036("");
					}
					if (PublicPerson.get(i0).getT07037().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07037("");
					}
					if (PublicPerson.get(i0).getT07038().toString()
							.equals("null")) {
						PublicPerson.get(i0).setT07038("");
					}
				}

				// A fresh adapter is attached once the cleaned rows are in place, so the ListView
				// redraws every card.
				managel_03_08_00_07.setAdapter(new Myadapter_mainlist());
				mbaseAdapter.notifyDataSetChanged();
			} else {
				// A query that returns zero rows shows the empty placeholder in the same way as a
				// null result.
				managel_03_08_00_null.setVisibility(View.VISIBLE);
				managel_03_08_00_07.setVisibility(View.INVISIBLE);
			}
		}
	}

	/** 动态生成控件 */
	public View CreateControl00(final int position) {
		// Header and details come straight from PublicPerson. The blanking below changes those
		// stored detail objects, so a second call for the same position finds nothing left to
		// change.
		Machinel_03_08_list person02 = PublicPerson.get(position);
		// The empty list created here is replaced at once by the order's own detail list.
		List<Machinel_03_08_detail> person03 = new ArrayList<Machinel_03_08_detail>();
		person03 = person02.getDetail();

		// Detail fields T08000 to T08029 and T03006 whose text is "null" are set to "" before any
		// of them is drawn or parsed.
		for (int i0 = 0; i0 < person03.size(); i0++) {
			if (person03.get(i0).getT08000().toString().equals("null")) {
				person03.get(i0).setT08000("");
			}
			if (person03.get(i0).getT08001().toString().equals("null")) {
				person03.get(i0).setT08001("");
			}
			if (person03.get(i0).getT08002().toString().equals("null")) {
				person03.get(i0).setT08002("");
			}
			if (person03.get(i0).getT08003().toString().equals("null")) {
				person03.get(i0).setT08003("");
			}
			if (person03.get(i0).getT08004().toString().equals("null")) {
				person03.get(i0).setT08004("");
			}
			if (person03.get(i0).getT08005().toString().equals("null")) {
				person03.get(i0).setT08005("");
			}
			if (person03.get(i0).getT08006().toString().equals("null")) {
				person03.get(i0).setT08006("");
			}
			if (person03.get(i0).getT08007().toString().equals("null")) {
				person03.get(i0).setT08007("");
			}
			if (person03.get(i0).getT08008().toString().equals("null")) {
				person03.get(i0).setT08008("");
			}
			if (person03.get(i0).getT08009().toString().equals("null")) {
				person03.get(i0).setT08009("");
			}
			if (person03.get(i0).getT08010().toString().equals("null")) {
				person03.get(i0).setT08010("");
			}
			if (person03.get(i0).getT08011().toString().equals("null")) {
				person03.get(i0).setT08011("");
			}
			if (person03.get(i0).getT08012().toString().equals("null")) {
				person03.get(i0).setT08012("");
			}
			if (person03.get(i0).getT08013().toString().equals("null")) {
				person03.get(i0).setT08013("");
			}
			if (person03.get(i0).getT08014().toString().equals("null")) {
				person03.get(i0).setT08014("");
			}
			if (person03.get(i0).getT08015().toString().equals("null")) {
				person03.get(i0).setT08015("");
			}
			if (person03.get(i0).getT08016().toString().equals("null")) {
				person03.get(i0).setT08016("");
			}
			if (person03.get(i0).getT08017().toString().equals("null")) {
				person03.get(i0).setT08017("");
			}
			if (person03.get(i0).getT08018().toString().equals("null")) {
				person03.get(i0).setT08018("");
			}
			if (person03.get(i0).getT08019().toString().equals("null")) {
				person03.get(i0).setT08019("");
			}
			if (person03.get(i0).getT08020().toString().equals("null")) {
				person03.get(i0).setT08020("");
			}
			if (person03.get(i0).getT08021().toString().equals("null")) {
				person03.get(i0).setT08021("");
			}
			if (person03.get(i0).getT08022().toString().equals("null")) {
				person03.get(i0).setT08022("");
			}
			if (person03.get(i0).getT08023().toString().equals("null")) {
				person03.get(i0).setT08023("");
			}
			if (person03.get(i0).getT08024().toString().equals("null")) {
				person03.get(i0).setT08024("");
			}
			if (person03.get(i0).getT08025().toString().equals("null")) {
				person03.get(i0).setT08025("");
			}
			if (person03.get(i0).getT08026().toString().equals("null")) {
				person03.get(i0).setT08026("");
			}
			if (person03.get(i0).getT08027().toString().equals("null")) {
				person03.get(i0).setT08027("");
			}
			if (person03.get(i0).getT08028().toString().equals("null")) {
				person03.get(i0).setT08028("");
			}
			if (person03.get(i0).getT08029().toString().equals("null")) {
				person03.get(i0).setT08029("");
			}
			if (person03.get(i0).getT03006().toString().equals("null")) {
				person03.get(i0).setT03006("");
			}
		}

		// The card shell comes from managel_03_08_00_mode. The detail rows are added by code into
		// its managel_03_08_00_mode_main container.
		View View00 = View.inflate(this,
				R.layout.managel_03_08_00_mode, null);
		LinearLayout mode_02_00_01 = (LinearLayout) View00
				.findViewById(R.id.managel_03_08_00_mode_main);
		// This height is applied to the detail container at the end. It starts at 80 dp when
		// expanded and at 0 dp when collapsed, so an expanded order with no details keeps an 80 dp
		// gap.
		final LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(
				0, 0);
		modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		if (IsRetract == false) {
			modeparams.height = FlieSever.dip2px(this, 80);
		} else {
			modeparams.height = FlieSever.dip2px(this, 0);
		}
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);

		// Tapping anywhere on the card opens the detail screen for this order, with the trimmed
		// T07000 as MaterialId and request code 5.
		View00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_08_00.this,
						managel_03_08_01.class);
				Intent00.putExtra("UserInfo", UserInfo); // 向下一个Activity传递全局变量
				Intent00.putExtra("SystemInfo", SystemInfo); // 向下一个Activity传递全局变量
				Intent00.putExtra("permission", permission); // 向下一个Activity传递全局变量
				Intent00.putExtra("MaterialId", person02.getT07000().toString()
						.trim());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00, 5);
			}
		});

		// Totals are summed even when the card is collapsed, so the two total fields always show
		// figures.
		double Count00 = 0.0; // 数量
		double Count01 = 0.0; // 总金额

		// Per detail, Count00 adds T08021 and Count01 adds T08007 × T08021 − T08026. For example,
		// values 10, 3 and 5 add 3 to Count00 and 25 to Count01. All three fields must parse as
		// doubles.
		for (int i1 = 0; i1 < person03.size(); i1++) {
			Count00 = Count00
					+ Double.parseDouble(person03.get(i1).getT08021().toString());
			Count01 = Count01
					+ (Double.parseDouble(person03.get(i1).getT08007()
							.toString()) * Double.parseDouble(person03.get(i1)
							.getT08021().toString()))
					- Double.parseDouble(person03.get(i1).getT08026()
							.toString());

			// Detail rows are built only when the card is expanded. Each row is a horizontal
			// strip: an 80 dp image box, a 20 dp gap, a weighted text column and a 60 dp price
			// column.
			if (IsRetract == false) {
				LinearLayout ly = new LinearLayout(this);
				LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(
						0, 0);
				paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
				paramsly.height = FlieSever.dip2px(this, 80);
				ly.setOrientation(LinearLayout.HORIZONTAL);
				ly.setLayoutParams(paramsly);
				ly.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(ly);

				// T08003 is captured for this row, so the image tap and the preview file name use
				// the value from the same detail.
				final String str01 = person03.get(i1).getT08003().toString();

				LinearLayout ly00 = new LinearLayout(this);
				LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(
						0, 0);
				params00.height = FlieSever.dip2px(this, 80);
				params00.width = FlieSever.dip2px(this, 80);
				ly00.setLayoutParams(params00);
				ly00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly00.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent Intent00 = new Intent(managel_03_08_00.this,
								ShowImg.class);
						Intent00.putExtra("UserInfo", UserInfo); // 向下一个Activity传递全局变量
						Intent00.putExtra("SystemInfo", SystemInfo); // 向下一个Activity传递全局变量
						Intent00.putExtra("permission", permission); // 向下一个Activity传递全局变量
						Intent00.putExtra("Url", SystemInfo[1]); // 向下一个Activity传递全局变量
						Intent00.putExtra("ProductId", str01); // 向下一个Activity传递全局变量
						startActivity(Intent00);
					}
				});
				ly.addView(ly00);

				// Shows the placeholder drawable until a preview bitmap arrives through the
				// handler below.
				final ImageView ly00_00 = new ImageView(this);
				ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(
						0, 0);
				params00_00.height = FlieSever.dip2px(this, 80);
				params00_00.width = FlieSever.dip2px(this, 80);
				ly00_00.setLayoutParams(params00_00);
				ly00_00.setBackgroundResource(R.drawable.wms_14_00);
				ly00.addView(ly00_00);

				// The preview file name is T08003 followed by "_0.jpg", looked up under the app's
				// files directory in img/.
				final String str00 = person03.get(i1).getT08003().toString()
						+ "_0.jpg";
				// 设置一个handler
				final Handler mHandler = new Handler() {
					// 重写handlerMessage方法，根据msg中what的值判断是否执行后续操作
					@Override
					public void handleMessage(Message msg) {
						// This Handler is created while the card is built on the main thread, so
						// it runs there. That lets it set the bitmap that the worker thread
						// decoded.
						super.handleMessage(msg);
						// what = 1 is the only message sent, and it means a bitmap was decoded.
						// The placeholder background is then cleared so only the image shows.
						if (msg.what == 1) { // 当加载到了图片时
							ly00_00.setImageBitmap((Bitmap) msg.obj);
							ly00_00.setBackground(null);
						}
					}
				};

				// Local previews are read only in mode 1. In any other mode the placeholder stays.
				if (PreviewBitmapCode == 1) {
					// 在线程中读取本地预览图
					new Thread() {
						@Override
						public void run() {
							// Decoding runs off the main thread, and a message is posted only when
							// the file exists. Any exception is swallowed, which leaves the
							// placeholder in place.
							try {

								String sdcardpath = getFilesDir() + "/img/";
								String path = sdcardpath + str00;
								File file = new File(path); // 创建文件对象
								if (file.exists()) { // 判断文件是否存在
									Bitmap bitmap00 = BitmapFactory
											.decodeFile(path);
									// 创建Message类
									Message msg = new Message();
									// 将Msg的what设置为1，作为标志
									msg.what = 1;
									msg.obj = bitmap00; // 将图片封装到msg中
									// 发送通知
									mHandler.sendMessage(msg);
								}
							} catch (Exception e) {
							}
						}
					}.start();
				}

				LinearLayout ly00_01 = new LinearLayout(this);
				LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(
						0, 0);
				params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
				params00_01.width = FlieSever.dip2px(this, 20);
				ly00_01.setLayoutParams(params00_01);
				ly.addView(ly00_01);

				LinearLayout ly01 = new LinearLayout(this);
				ly01.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(
						0, 0);
				params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
				params01.width = FlieSever.dip2px(this, 0);
				params01.weight = 1;
				ly01.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01.setLayoutParams(params01);
				ly.addView(ly01);

				LinearLayout ly01_00 = new LinearLayout(this);
				ly01_00.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(
						0, 0);
				params01_00.height = FlieSever.dip2px(this, 0);
				params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params01_00.weight = 1;
				ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_00.setLayoutParams(params01_00);
				ly01.addView(ly01_00);

				// Names longer than 27 characters are cut to their first 27 characters plus "...",
				// for example a 40-character name becomes 30 characters.
				String Str03 = person03.get(i1).getT08004().toString();
				if (person03.get(i1).getT08004().toString().length() > 27) {
					Str03 = person03.get(i1).getT08004().toString()
							.substring(0, 27)
							+ "...";
				}
				TextView ly01_00_00 = new TextView(this);
				LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(
						0, 0);
				params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				ly01_00_00.setText(Str03);
				ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
				ly01_00_00.setTextSize(Detail_Font_Size);
				ly01_00_00.setLayoutParams(params01_00_00);
				ly01_00.addView(ly01_00_00);

				LinearLayout ly01_01 = new LinearLayout(this);
				LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(
						0, 0);
				params01_01.height = FlieSever.dip2px(this, 20);
				params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
				ly01_01.setLayoutParams(params01_01);
				ly01.addView(ly01_01);

				// T08005 is shown unless T08001 reads "null" or "全部", in which case the prompt
				// 请选择库存 is shown in its place.
				String T08005 = person03.get(i1).getT08005().toString();
				if (person03.get(i1).getT08001().toString().equals("null")
						|| person03.get(i1).getT08001().toString()
								.equals("全部")) {
					T08005 = "请选择库存";
				}

				TextView ly01_01_00 = new TextView(this);
				LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(
						0, 0);
				params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_01_00.setText(T08005);
				ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
				ly01_01_00.setTextSize(Detail_Font_Size);
				ly01_01_00.setLayoutParams(params01_01_00);
				ly01_01.addView(ly01_01_00);

				LinearLayout ly01_02 = new LinearLayout(this);
				LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(
						0, 0);
				params01_02.height = FlieSever.dip2px(this, 20);
				params01_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params01_02.gravity = Gravity.RIGHT;
				ly01_02.setLayoutParams(params01_02);
				ly01.addView(ly01_02);

				// T08022 is hidden, as empty text, when it reads "null" or "全部".
				String T08022 = person03.get(i1).getT08022().toString();
				if (person03.get(i1).getT08022().toString().equals("null")
						|| person03.get(i1).getT08022().toString()
								.equals("全部")) {
					T08022 = "";
				}

				TextView ly01_02_00 = new TextView(this);
				LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(
						0, 0);
				params01_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params01_02_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_02_00.setText(T08022);
				ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
				ly01_02_00.setTextSize(Detail_Font_Size);
				ly01_02_00.setLayoutParams(params01_02_00);
				ly01_02.addView(ly01_02_00);

				LinearLayout ly02 = new LinearLayout(this);
				LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(
						0, 0);
				params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
				params02.width = FlieSever.dip2px(this, 60);
				ly02.setBackgroundColor(Color.rgb(255, 255, 255));
				ly02.setOrientation(LinearLayout.VERTICAL);
				ly02.setLayoutParams(params02);
				ly.addView(ly02);

				LinearLayout ly02_00 = new LinearLayout(this);
				ly02_00.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(
						0, 0);
				params02_00.height = FlieSever.dip2px(this, 0);
				params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
				params02_00.weight = 1;
				ly02_00.setLayoutParams(params02_00);
				ly02.addView(ly02_00);

				TextView ly02_00_00 = new TextView(this);
				LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(
						0, 0);
				params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				// The price column shows ￥ and T08007 on top, then "x", the quantity T08021 and
				// T08006 below it.
				ly02_00_00.setText("￥"
						+ person03.get(i1).getT08007().toString());
				ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_00.setTextSize(Detail_Font_Size);
				ly02_00_00.setLayoutParams(params02_00_00);
				ly02_00.addView(ly02_00_00);

				LinearLayout ly02_01 = new LinearLayout(this);
				LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(
						0, 0);
				params02_01.height = FlieSever.dip2px(this, 20);
				params02_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
				ly02_01.setLayoutParams(params02_01);
				ly02.addView(ly02_01);

				// T08006 is appended after the quantity only when it is neither "null" nor "全部".
				String T08006 = person03.get(i1).getT08006().toString();
				if (person03.get(i1).getT08006().toString().equals("null")
						|| person03.get(i1).getT08006().toString()
								.equals("全部")) {
					T08006 = "";
				}

				TextView ly02_01_00 = new TextView(this);
				LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(
						0, 0);
				params02_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_01_00.setText("x"
						+ person03.get(i1).getT08021().toString() + T08006);
				ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
				ly02_01_00.setTextSize(Detail_Font_Size);
				ly02_01_00.setLayoutParams(params02_01_00);
				ly02_01.addView(ly02_01_00);

				LinearLayout ly02_02 = new LinearLayout(this);
				ly02_02.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(
						0, 0);
				params02_02.height = FlieSever.dip2px(this, 20);
				params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
				ly02_02.setLayoutParams(params02_02);
				ly02.addView(ly02_02);

				// 隔开后头的
				LinearLayout tv00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(
						0, 0);
				paramstv00.width = LinearLayout.LayoutParams.MATCH_PARENT;
				paramstv00.height = FlieSever.dip2px(this, 10);
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv00);

				// Overwritten on every row, so the final value is the row count × 90 dp, for
				// example 3 rows give 270 dp, which fits all rows and spacers.
				modeparams.height = FlieSever.dip2px(this, (i1 + 1) * 90);
			}
		}

		// Set after the loop, so the container gets the final height: 0 when collapsed, 80 dp for
		// no rows, or 90 dp per row.
		mode_02_00_01.setLayoutParams(modeparams);

		TextView managel_03_08_00_mode_01 = (TextView) View00
				.findViewById(R.id.managel_03_08_00_mode_01);
		TextView managel_03_08_00_mode_00 = (TextView) View00
				.findViewById(R.id.managel_03_08_00_mode_00);
		TextView managel_03_08_00_mode_04 = (TextView) View00
				.findViewById(R.id.managel_03_08_00_mode_04);
		TextView managel_03_08_00_mode_03 = (TextView) View00
				.findViewById(R.id.managel_03_08_00_mode_03);
		TextView managel_03_08_00_mode_02 = (TextView) View00
				.findViewById(R.id.managel_03_08_00_mode_02);
		TextView managel_03_08_00_mode_23 = (TextView) View00
				.findViewById(R.id.managel_03_08_00_mode_23);
		TextView managel_03_08_00_mode_24 = (TextView) View00
				.findViewById(R.id.managel_03_08_00_mode_24);

		// The header fields T07001, T07000, T07006 and the state T07002 fill the card. The state
		// is padded with a space on each side for its badge.
		managel_03_08_00_mode_01.setText(person02.getT07001().toString());
		managel_03_08_00_mode_00.setText(person02.getT07000().toString());
		managel_03_08_00_mode_04.setText(person02.getT07006().toString());
		managel_03_08_00_mode_02.setText(" " + person02.getT07002().toString()
				+ " ");
		// The totals pass through FlieSever.GetSplitDouble before they are shown.
		managel_03_08_00_mode_23
				.setText(FlieSever.GetSplitDouble(Count00));
		managel_03_08_00_mode_24
				.setText(FlieSever.GetSplitDouble(Count01));

		managel_03_08_00_mode_01.setTextSize(Interface_Font_Size);
		managel_03_08_00_mode_00.setTextSize(Interface_Font_Size);
		managel_03_08_00_mode_04.setTextSize(Interface_Font_Size);
		managel_03_08_00_mode_02.setTextSize(Interface_Font_Size);
		managel_03_08_00_mode_23.setTextSize(Interface_Font_Size);
		managel_03_08_00_mode_24.setTextSize(Interface_Font_Size);

		// The badge background depends on the state: 保存单据 uses bg_00, 待审核 and 审核不通过 share bg_01,
		// and 审核通过 uses bg_02. Any other state keeps the layout's own background.
		if (person02.getT07002().toString().equals("保存单据")) {
			managel_03_08_00_mode_02
					.setBackgroundResource(R.drawable.document_status_bg_00);
		} else if (person02.getT07002().toString().equals("待审核")) {
			managel_03_08_00_mode_02
					.setBackgroundResource(R.drawable.document_status_bg_01);
		} else if (person02.getT07002().toString().equals("审核不通过")) {
			managel_03_08_00_mode_02
					.setBackgroundResource(R.drawable.document_status_bg_01);
		} else if (person02.getT07002().toString().equals("审核通过")) {
			managel_03_08_00_mode_02
					.setBackgroundResource(R.drawable.document_status_bg_02);
		}

		// A non-empty T07003 is shown in parentheses. When it is empty, the view's width is set to
		// 0 so it takes no space.
		if (!person02.getT07003().toString().equals("")) {
			managel_03_08_00_mode_03.setText("("
					+ person02.getT07003().toString() + ")");
		} else {
			managel_03_08_00_mode_03.setText("");
			managel_03_08_00_mode_03.setWidth(0);
		}

		return View00;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		String desc;
		try {
			// The picker's month is zero-based, hence the +1. The unpadded "y-m-d" text is parsed
			// and formatted again with yyyy-MM-dd, so month index 2 and day 7 end up as "-03-07".
			desc = String.format("%d-%d-%d", Integer.valueOf(year),
					Integer.valueOf(month + 1), Integer.valueOf(day));

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Here Date names the java.util type, not the String field of the same name, because
			// it appears in a type position.
			Date date = sdf.parse(desc);
			String str = sdf.format(date);

			// Any value other than "DateStrat" fills the end box. A ParseException is swallowed
			// and leaves both boxes unchanged.
			if (Date.equals("DateStrat")) {
				managel_03_08_00_01.setText(str);
			} else {
				managel_03_08_00_02.setText(str);
			}
		} catch (ParseException e) {
		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode,
			Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);

		// Any returning screen that sets Change=true triggers a reload, whatever the request code.
		if (data != null) {
			if (data.getBooleanExtra(("Change"), false) == true) { // 是否需要修改
				Get_main_list();
			}
		}

		// 订单
		if (data != null) {
			// Request code 4 is the scanner started by Qrcode, and its text comes back in
			// "result".
			if (RequestCode == 4) {
				String str00 = data.getStringExtra("result");

				// 产品编号
				if (str00.contains("Sign|")) {
					// Codes with the "Sign|" marker are order numbers, for example "Sign|A1"
					// becomes "A1", which is then compared with each loaded order's T07000.
					str00 = str00.replace("Sign|", "");

					for (int i0 = 0; i0 < PublicPerson.size(); i0++) {
						// A matching order in state 待要货 is marked selected, redrawn and scrolled
						// to. A match in any other state opens its detail screen with request code
						// 5.
						if (PublicPerson.get(i0).getT07000().equals(str00)) {
							if (PublicPerson.get(i0).getT07002()
									.equals("待要货")) {
								PublicPerson.get(i0).setSelect(true);
								mbaseAdapter.notifyDataSetChanged();
								managel_03_08_00_07
										.setAdapter(new Myadapter_mainlist());
								managel_03_08_00_07.setSelection(i0);
							} else {
								Intent Intent00 = new Intent(this,
										managel_03_08_01.class);
								Intent00.putExtra("UserInfo", UserInfo); // 向下一个Activity传递全局变量
								Intent00.putExtra("SystemInfo", SystemInfo); // 向下一个Activity传递全局变量
								Intent00.putExtra("permission", permission); // 向下一个Activity传递全局变量
								Intent00.putExtra("MaterialId", str00);
								Intent00.putExtra("TeachingModeId",
										TeachingModeId);
								startActivityForResult(Intent00, 5);
							}
						}

						// 检查是否有勾选
						boolean temp09 = false;
						for (int i1 = 0; i1 < PublicPerson.size(); i1++) {
							if (temp09 == false) {
								if (PublicPerson.get(i1).getSelect()) {
									temp09 = true;
								}
							}
						}
					}
				} else {
					// Unmarked scan text only fills the keyword box. The list is not reloaded
					// until the refresh button or a state tab is tapped.
					managel_03_08_00_KeyWord.setText(str00);
				}
			}
		}
	}

	public void Qrcode() {
		// The scanner opens only when the camera permission check returns true, with Getcode 4 and
		// request code 4 so onActivityResult can recognise the result.
		if (permissionList.GET_CALL_CAMERA()) {
			Intent Intent00 = new Intent(this, CaptureActivity.class);
			Intent00.putExtra("Getcode", 4);
			startActivityForResult(Intent00, 4);
		}
	}

	/** 新手教学 */
	public void Steps_manage() {
		// Only the teaching id SalesOrderl has steps on this screen. For other ids the Next button
		// does nothing.
		if (TeachingModeId == Machine_Teach_ID.SalesOrderl) { // 领导查看销售订单
			Steps_01();
		}
	}

	/** 新手教学__步骤 */
	public void Steps_01() {
		try {
			// This check is cleared only in the animation's onSuccess, so at most one step
			// animation runs at a time.
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					// 当前说明信息
					teachingmode_msg.setText("点击新建按钮");
					// Step 0 shows a hint and animates toward the page's managel_03_08_00_Add
					// view.
					machine_teach.setViewAnimation(
							findViewById(R.id.managel_03_08_00_Add), 1, true, 0,
							0, true, new Machine_Teach_Handler() {

								@Override
								public void onSuccess(Object content) {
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
			// Any exception raised while running a step is reported to the user through
			// menu.MessageTxt, showing the exception's message.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
