package com.lantaza.dsm.reception;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_01_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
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
 * Activity for one count document; it is both the click listener for every bound control and the
 * owner of the shared state that the network callbacks, the row builder and the teaching steps
 * read and write.
 */
public class manage_03_01_01 extends ActionBarActivity implements OnClickListener {

	/**
	 * Teaching-mode views; they are bound only when TeachingModeId is not Machine_Teach_ID.Normal,
	 * so in the plain layout they stay null and only the teaching code paths touch them.
	 */
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	LinearLayout teachingmode_Next;//下一步
	TextView teachingmode_Next_Txt;//下一步
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	Machine_Teach machine_teach;
	
	/**
	 * Header views of the document; their text is filled from the parsed header in
	 * Get_main_listDetail.
	 */
	TextView manage_03_01_01_01;//标题
	ListView manage_03_01_01_ListView;//主页LIST
	/**
	 * Action buttons; they are never made GONE, and are shown or hidden by swapping their layout
	 * params between reparams (70x40dp) and zeroparams (0x0).
	 */
	LinearLayout manage_03_01_01_examine;//审核
	LinearLayout manage_03_01_01_rexamine;//重新审核
	LinearLayout manage_03_01_01_modify;//保存
	LinearLayout manage_03_01_01_submit;//提交
	LinearLayout manage_03_01_01_reject;//驳回
	LinearLayout manage_03_01_01_delete;//删除
	LinearLayout manage_03_01_01_PrintOrder;//打印
	TextView manage_03_01_01_04;//制单人
	TextView manage_03_01_01_07;//审核人
	/**
	 * Shows the total from header field 11 as "共N件".
	 */
	TextView manage_03_01_01_11;
	LinearLayout manage_03_01_01_Approved;//审核标志
	/**
	 * Warehouse and location pickers; tapping them opens selection screens whose results return
	 * through request codes 49 and 50.
	 */
	TextView manage_03_01_01_14;//盘点仓库
	TextView manage_03_01_01_15;//盘点仓位
	
	/**
	 * Edit panel for the tapped detail row; a row tap makes it VISIBLE, and Close or any started
	 * submit hides it with INVISIBLE.
	 */
	LinearLayout manage_03_01_01_NewRecord;//新增框
	/**
	 * Read-only values of the selected row; tapping one copies its text into the matching EditText
	 * below (03 to 06, 04 to 07, 05 to 08).
	 */
	TextView manage_03_01_01_NewRecord_03;//数量
	TextView manage_03_01_01_NewRecord_04;
	TextView manage_03_01_01_NewRecord_05;
	/**
	 * Editable quantities of the selected row; the plus and minus buttons and onSubmitDetail read
	 * them as numbers through FlieSever.isNumeric.
	 */
	EditText manage_03_01_01_NewRecord_06;//数量
	EditText manage_03_01_01_NewRecord_07;
	EditText manage_03_01_01_NewRecord_08;
	TextView manage_03_01_01_NewRecord_11;
	TextView manage_03_01_01_NewRecord_12;
	TextView manage_03_01_01_NewRecord_16;//产品分类
	TextView manage_03_01_01_NewRecord_17;//产品单位
	TextView manage_03_01_01_NewRecord_18;//产品编号
	TextView manage_03_01_01_NewRecord_21;//一级属性内容
	TextView manage_03_01_01_NewRecord_22;//二级属性内容
	TextView manage_03_01_01_NewRecord_23;//三级属性内容
	TextView manage_03_01_01_NewRecord_25;//产品名称
	LinearLayout manage_03_01_01_NewRecord_Submit;
	LinearLayout manage_03_01_01_NewRecord_Delete;
	LinearLayout manage_03_01_01_NewRecord_Close;//关闭详单
	/**
	 * Rows for the three attribute levels; a row tap collapses each one whose attribute text is
	 * empty.
	 */
	LinearLayout manage_03_01_01_NewRecord_grade00;
	LinearLayout manage_03_01_01_NewRecord_grade01;
	LinearLayout manage_03_01_01_NewRecord_grade02;
	LinearLayout manage_03_01_01_NewRecord_sub0;
	LinearLayout manage_03_01_01_NewRecord_add0;
	LinearLayout manage_03_01_01_NewRecord_sub1;
	LinearLayout manage_03_01_01_NewRecord_add1;
	LinearLayout manage_03_01_01_NewRecord_sub2;
	LinearLayout manage_03_01_01_NewRecord_add2;
	
	/**
	 * These views only receive the font size in initialization and are not otherwise touched here.
	 */
	TextView manage_03_01_01_temp_00;
	TextView manage_03_01_01_temp_01;
	TextView manage_03_01_01_temp_02;
	TextView manage_03_01_01_temp_03;
	TextView manage_03_01_01_temp_04;
	TextView manage_03_01_01_temp_05;
	TextView manage_03_01_01_temp_06;
	TextView manage_03_01_01_temp_07;
	TextView manage_03_01_01_temp_08;
	TextView manage_03_01_01_temp_09;
	TextView manage_03_01_01_temp_10;
	TextView manage_03_01_01_temp_11;
	TextView manage_03_01_01_temp_12;
	TextView manage_03_01_01_temp_13;
	TextView manage_03_01_01_temp_14;
	TextView manage_03_01_01_temp_15;
	TextView manage_03_01_01_temp_16;
	
	/**
	 * Launching Intent, kept so initialization can read the MaterialId extra after onCreate has
	 * read the user, system and permission extras.
	 */
	Intent Intent00;
	String[] UserInfo;// 用户信息
	String[] SystemInfo;// 系统信息
	/**
	 * Permission flags indexed by fixed slots; a 0 at slots 144 to 150 hides the matching button
	 * or blocks the matching action in this class.
	 */
	int[] permission;// 权限字符串
	String thisclass = "管理";
	/**
	 * Set after any successful server change; onKeyDown and onDeleteBill pass it back with result
	 * code 5.
	 */
	boolean Change = false;// 模块是否改变
	menu menu;
	boolean SelectOutWarehouse = true;
	/**
	 * 1 turns on thumbnail downloads in CreateControl00; initialization overwrites it from
	 * FlieSever.SetGetPreviewBitmapInfo.
	 */
	int PreviewBitmapCode =1;
	float Interface_Font_Size =12;
	float Detail_Font_Size =12;
	/**
	 * Status verb chosen in onOperation just before onStatusDetail; it is sent to the server,
	 * picks the permission slot checked and appears in the confirmation text.
	 */
	String Operation = "";
	String qrcoderesult = "null";
	/**
	 * Built in Get_main_listDetail from fields of the parsed detail rows joined with '|'.
	 */
	String SelectedId = null;
	/**
	 * Parsed header of the document; index 2 is the status that every edit guard compares with
	 * "创建" or "暂存". It stays null until a load succeeds, unless initialization sets the
	 * three-element placeholder for a new document.
	 */
	String[] DocumentInfo_01 = null;
	/**
	 * Detail rows in server order; the adapter count, the row views, printing and the status check
	 * all index into this list, and it is cleared at the start of every load reply.
	 */
	List<Machine_03_01_detail> PersonDetail = new ArrayList<Machine_03_01_detail>();
	
	/**
	 * Single adapter instance, set on the list only after a load has parsed its rows.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	
	/**
	 * Document id; "" or the literal "null" means no document yet. onSubmitBill turns "" into
	 * "null", and a successful create or first detail save replaces it with the server reply.
	 */
	String manage_03_01_01_00 = "";
	/**
	 * Status string copied from header field 2; the teaching step 7 reads it to check the document
	 * reached "审核中".
	 */
	String manage_03_01_01_02 = "";
	/**
	 * Warehouse id, from picker result 49 or header field 9; it is sent to the location picker as
	 * WareId and to the server when a document is created.
	 */
	String manage_03_01_01_09 = "";
	/**
	 * Location id from picker result 50; every load sends it as t12010.
	 */
	String manage_03_01_01_10 = "";
	
	/**
	 * Hidden fields of the row shown in the edit panel, copied on row tap and sent back unchanged
	 * by onSubmitDetail; NewRecord_01 identifies the row for saving and deleting.
	 */
	String manage_03_01_01_NewRecord_01 = "";
	String manage_03_01_01_NewRecord_02 = "";
	String manage_03_01_01_NewRecord_09 = "";
	String manage_03_01_01_NewRecord_10 = "";
	String manage_03_01_01_NewRecord_13 = "";
	
	/**
	 * zeroparams collapses a view to 0x0; the other two start at 0x0 and get their real sizes in
	 * initialization, so they must not be applied before it runs.
	 */
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);
	LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);

	/**
	 * Order matters: the Intent extras must be read before the menu is built and before choosing
	 * the layout, and initialization must run after setContentView because it resolves every
	 * control with findViewById.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();// 获取Intent对象
		UserInfo = Intent00.getStringArrayExtra("UserInfo");// 获取上一模块用户信息
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");// 获取系统信息
		permission = Intent00.getIntArrayExtra("permission");// 获取权限字符串
		menu = new menu(manage_03_01_01.this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		
		// Teaching mode inflates the normal screen into teachingmode_include, so all of the
		// screen's ids still resolve and initialization works unchanged for both layouts.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt= (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			
			// Each press of Next runs the current teaching step; Steps_manage ignores presses in
			// modes other than InventoryWarehouse.
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_01_01, teachingmode_include,
							false));
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			setContentView(R.layout.manage_03_01_01);// 自定义布局
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			// The plain layout highlights the "管理" menu entry by swapping its background drawable.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		
		
		initialization();// 变量初始化
		// Bottom menu entries; onClick hands them to menu.onClick_toALL together with the name of
		// the current section.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);// 菜单
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	/**
	 * Returns false for every key; on back it sets result code 5 carrying Change only when
	 * something changed, then finishes, so an unchanged close leaves the default cancelled result.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 捕获手机按键
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 按回退键推出
			if (Change == true) {
				Intent Intent01 = new Intent();
				Intent01.putExtra("Change", Change);
				setResult(5, Intent01);
			}
			finish();
		}
		return false;
	}

	/**
	 * Loads display settings, sizes the shared layout params, binds and sizes all controls,
	 * registers clicks, then either loads an existing document or prepares a new one.
	 */
	public void initialization() {// 变量初始化
		
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		
		// reparams is the visible size for action buttons: centered, 70dp wide and 40dp high,
		// converted through FlieSever.dip2px.
		reparams.gravity = Gravity.CENTER;
		reparams.width = FlieSever.dip2px(this, 70);
		reparams.height = FlieSever.dip2px(this, 40);
		
		// NewRecordreparams is the visible size for the attribute rows: full width and 40dp high.
		NewRecordreparams.gravity = Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width = LayoutParams.MATCH_PARENT;
		NewRecordreparams.height = FlieSever.dip2px(this, 40);
		
		manage_03_01_01_examine = (LinearLayout) findViewById(R.id.manage_03_01_01_examine);
		manage_03_01_01_rexamine = (LinearLayout) findViewById(R.id.manage_03_01_01_rexamine);
		manage_03_01_01_modify = (LinearLayout) findViewById(R.id.manage_03_01_01_modify);
		manage_03_01_01_submit = (LinearLayout) findViewById(R.id.manage_03_01_01_submit);
		manage_03_01_01_reject = (LinearLayout) findViewById(R.id.manage_03_01_01_reject);
		manage_03_01_01_delete = (LinearLayout) findViewById(R.id.manage_03_01_01_delete);
		manage_03_01_01_PrintOrder = (LinearLayout) findViewById(R.id.manage_03_01_01_PrintOrder);
		manage_03_01_01_Approved = (LinearLayout) findViewById(R.id.manage_03_01_01_Approved);
		manage_03_01_01_ListView = (ListView) findViewById(R.id.manage_03_01_01_ListView);
		manage_03_01_01_01 = (TextView) findViewById(R.id.manage_03_01_01_01);
		manage_03_01_01_04 = (TextView) findViewById(R.id.manage_03_01_01_04);
		manage_03_01_01_07 = (TextView) findViewById(R.id.manage_03_01_01_07);
		manage_03_01_01_11 = (TextView) findViewById(R.id.manage_03_01_01_11);
		manage_03_01_01_14 = (TextView) findViewById(R.id.manage_03_01_01_14);
		manage_03_01_01_15 = (TextView) findViewById(R.id.manage_03_01_01_15);
		
		
		
		manage_03_01_01_NewRecord = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord);
		manage_03_01_01_NewRecord_03 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_03);
		manage_03_01_01_NewRecord_04 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_04);
		manage_03_01_01_NewRecord_05 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_05);
		manage_03_01_01_NewRecord_06 = (EditText) findViewById(R.id.manage_03_01_01_NewRecord_06);
		manage_03_01_01_NewRecord_07 = (EditText) findViewById(R.id.manage_03_01_01_NewRecord_07);
		manage_03_01_01_NewRecord_08 = (EditText) findViewById(R.id.manage_03_01_01_NewRecord_08);
		manage_03_01_01_NewRecord_11 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_11);
		manage_03_01_01_NewRecord_12 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_12);
		manage_03_01_01_NewRecord_16 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_16);
		manage_03_01_01_NewRecord_17 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_17);
		manage_03_01_01_NewRecord_18 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_18);
		manage_03_01_01_NewRecord_21 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_21);
		manage_03_01_01_NewRecord_22 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_22);
		manage_03_01_01_NewRecord_23 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_23);
		manage_03_01_01_NewRecord_25 = (TextView) findViewById(R.id.manage_03_01_01_NewRecord_25);
		manage_03_01_01_NewRecord_grade00 = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_grade00);
		manage_03_01_01_NewRecord_grade01 = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_grade01);
		manage_03_01_01_NewRecord_grade02 = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_grade02);
		manage_03_01_01_NewRecord_sub0 = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_sub0);
		manage_03_01_01_NewRecord_add0 = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_add0);
		manage_03_01_01_NewRecord_sub1 = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_sub1);
		manage_03_01_01_NewRecord_add1 = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_add1);
		manage_03_01_01_NewRecord_sub2 = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_sub2);
		manage_03_01_01_NewRecord_add2 = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_add2);
		manage_03_01_01_NewRecord_Submit = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_Submit);
		manage_03_01_01_NewRecord_Delete = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_Delete);
		manage_03_01_01_NewRecord_Close = (LinearLayout) findViewById(R.id.manage_03_01_01_NewRecord_Close);
		
		manage_03_01_01_temp_00 = (TextView) findViewById(R.id.manage_03_01_01_temp_00);
		manage_03_01_01_temp_01 = (TextView) findViewById(R.id.manage_03_01_01_temp_01);
		manage_03_01_01_temp_02 = (TextView) findViewById(R.id.manage_03_01_01_temp_02);
		manage_03_01_01_temp_03 = (TextView) findViewById(R.id.manage_03_01_01_temp_03);
		manage_03_01_01_temp_04 = (TextView) findViewById(R.id.manage_03_01_01_temp_04);
		manage_03_01_01_temp_05 = (TextView) findViewById(R.id.manage_03_01_01_temp_05);
		manage_03_01_01_temp_06 = (TextView) findViewById(R.id.manage_03_01_01_temp_06);
		manage_03_01_01_temp_07 = (TextView) findViewById(R.id.manage_03_01_01_temp_07);
		manage_03_01_01_temp_08 = (TextView) findViewById(R.id.manage_03_01_01_temp_08);
		manage_03_01_01_temp_09 = (TextView) findViewById(R.id.manage_03_01_01_temp_09);
		manage_03_01_01_temp_10 = (TextView) findViewById(R.id.manage_03_01_01_temp_10);
		manage_03_01_01_temp_11 = (TextView) findViewById(R.id.manage_03_01_01_temp_11);
		manage_03_01_01_temp_12 = (TextView) findViewById(R.id.manage_03_01_01_temp_12);
		manage_03_01_01_temp_13 = (TextView) findViewById(R.id.manage_03_01_01_temp_13);
		manage_03_01_01_temp_14 = (TextView) findViewById(R.id.manage_03_01_01_temp_14);
		manage_03_01_01_temp_15 = (TextView) findViewById(R.id.manage_03_01_01_temp_15);
		manage_03_01_01_temp_16 = (TextView) findViewById(R.id.manage_03_01_01_temp_16);
				
		// Every bound text view takes the interface font size; row text built in CreateControl00
		// uses Detail_Font_Size instead.
		manage_03_01_01_01.setTextSize(Interface_Font_Size);
		manage_03_01_01_04.setTextSize(Interface_Font_Size);
		manage_03_01_01_07.setTextSize(Interface_Font_Size);
		manage_03_01_01_11.setTextSize(Interface_Font_Size);
		manage_03_01_01_14.setTextSize(Interface_Font_Size);
		manage_03_01_01_15.setTextSize(Interface_Font_Size);
		
		manage_03_01_01_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_05.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_08.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_11.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_12.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_16.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_17.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_18.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_21.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_22.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_23.setTextSize(Interface_Font_Size);
		manage_03_01_01_NewRecord_25.setTextSize(Interface_Font_Size);
		
		manage_03_01_01_temp_00.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_01.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_02.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_03.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_04.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_05.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_06.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_07.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_08.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_09.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_10.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_11.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_12.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_13.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_14.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_15.setTextSize(Interface_Font_Size);
		manage_03_01_01_temp_16.setTextSize(Interface_Font_Size);
		
		// All of these route to onClick, which passes every click on to onOperation.
		findViewById(R.id.manage_03_01_01_NewRecord_03).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_04).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_05).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_sub0).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_add0).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_sub1).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_add1).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_sub2).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_add2).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_NewRecord_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_examine).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_rexamine).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_modify).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_reject).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_delete).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_PrintOrder).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_15).setOnClickListener(this);
		findViewById(R.id.manage_03_01_01_14).setOnClickListener(this);
		
		// A missing MaterialId extra or the literal "null" means a new document: DocumentInfo_01
		// gets status "创建" at index 2 so the edit guards pass, and only the save button is resized
		// to visible; the rest keep the sizes from the layout file.
		if(Intent00.getStringExtra("MaterialId") != null){
			manage_03_01_01_00 = Intent00.getStringExtra("MaterialId");
			if(!manage_03_01_01_00.equals("null")){
				Get_main_listDetail();
			}else{
				DocumentInfo_01 = new String[]{"","","创建"};
				manage_03_01_01_modify.setLayoutParams(reparams);
			}
		}else{
			DocumentInfo_01 = new String[]{"","","创建"};
			manage_03_01_01_modify.setLayoutParams(reparams);
		}
	}

	/**
	 * Runs the menu switch and then always onOperation; the two switches test different ids, so at
	 * most one of them acts on a given click.
	 */
	public void onClick(View v) {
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
		onOperation(v);
	}

	/**
	 * Closes the screen without setting a result, unlike the back-key path in onKeyDown.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}
	
	/**
	 * The local Intent00 hides the field of the same name, so the pickers and printing never
	 * overwrite the launching Intent.
	 */
	public void onOperation(View v) {
		Intent Intent00;
		switch (v.getId()) {
		// Each status button only records its verb; onStatusDetail then checks permission,
		// document id and row locations before asking to confirm.
		case R.id.manage_03_01_01_examine:
			Operation = "审核";
			onStatusDetail();
			break;
		case R.id.manage_03_01_01_rexamine:
			Operation = "反审核";
			onStatusDetail();
			break;
		case R.id.manage_03_01_01_modify:
			onSubmitBill();
			break;
		case R.id.manage_03_01_01_submit:
			Operation = "提交";
			onStatusDetail();
			break;
		case R.id.manage_03_01_01_reject:
			Operation = "驳回";
			onStatusDetail();
			break;
		case R.id.manage_03_01_01_delete:
			onDeleteBill();
			break;
		case R.id.manage_03_01_01_14:
			// The warehouse picker opens only while the status is "创建" or "暂存"; its choice returns
			// through request code 49.
			if(DocumentInfo_01 == null || (!DocumentInfo_01[2].equals("创建") && !DocumentInfo_01[2].equals("暂存"))){
				menu.MessageTxt("非编辑状态", "系统提示");
			}else{
				Intent00 = new Intent(manage_03_01_01.this, manage_03_50_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("CallModule", "盘点单");
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00, 49);
			}
			break;
		case R.id.manage_03_01_01_15:
			if(DocumentInfo_01 == null || (!DocumentInfo_01[2].equals("创建") && !DocumentInfo_01[2].equals("暂存"))){
				menu.MessageTxt("非编辑状态", "系统提示");
			}else if(manage_03_01_01_09.equals("") || manage_03_01_01_14 .getText().toString().equals("")){
				menu.MessageTxt("先选择盘点仓库", "系统提示");
			}else {
				Intent00 = new Intent(manage_03_01_01.this, manage_03_59_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("WareId", manage_03_01_01_09);
				Intent00.putExtra("CallModule", "盘点单");
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00, 50);
			}
			break;
		// Printing hands the document id, the header array and the detail list to
		// MainActivity_bluetooth; the Serializable cast relies on PersonDetail being the ArrayList
		// created above.
		case R.id.manage_03_01_01_PrintOrder:
			Intent00 = new Intent(manage_03_01_01.this, MainActivity_bluetooth.class);
			Bundle bundleObject = new Bundle();
			Intent00.putExtra("DocumentId", manage_03_01_01_00);
			Intent00.putExtra("DocumentInfo_01", DocumentInfo_01);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("PrintType", "盘点单");
			bundleObject.putSerializable("person_03_01", (Serializable)PersonDetail);
			Intent00.putExtras(bundleObject);
			startActivity(Intent00);
			break;
		// Minus lowers a numeric value by 1 only while it is above 0, formatted by
		// FlieSever.GetSplitDouble; for example "3" becomes 2 and "0" stays unchanged with no
		// sound or vibration. Any non-numeric text becomes "1".
		case R.id.manage_03_01_01_NewRecord_sub0:
			if(FlieSever.isNumeric(manage_03_01_01_NewRecord_06.getText().toString())) {
			    if (Double.valueOf(manage_03_01_01_NewRecord_06.getText().toString()) > 0) {
			    	manage_03_01_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_01_01_NewRecord_06.getText().toString()) - 1)) + "");	
			    	menu.PlaySound(this, R.raw.button_sub);
					Vibrator myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					myVibrator.vibrate(100);
			    }
			}else{
				manage_03_01_01_NewRecord_06.setText("1");
				menu.PlaySound(this, R.raw.button_sub);
				Vibrator myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				myVibrator.vibrate(100);
			}
			break;
		// Plus adds 1 to a numeric value, or sets "1" for non-numeric text, and always plays the
		// add sound and vibrates for 100 ms.
		case R.id.manage_03_01_01_NewRecord_add0: {
			if(FlieSever.isNumeric(manage_03_01_01_NewRecord_06.getText().toString())) {
				manage_03_01_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_01_01_NewRecord_06.getText().toString())+1))+"");		
			}else{
				manage_03_01_01_NewRecord_06.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			Vibrator myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			myVibrator.vibrate(100);
		    break;
		}
		// Tapping the read-only value copies it into the editable field, resetting the entered
		// quantity to that value.
		case R.id.manage_03_01_01_NewRecord_03:
			manage_03_01_01_NewRecord_06.setText(manage_03_01_01_NewRecord_03.getText().toString());
		    break;
		// Same minus rule as above, applied to the second quantity field.
		case R.id.manage_03_01_01_NewRecord_sub1:
			if(FlieSever.isNumeric(manage_03_01_01_NewRecord_07.getText().toString())) {
			    if (Double.valueOf(manage_03_01_01_NewRecord_07.getText().toString()) > 0) {
			    	manage_03_01_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_01_01_NewRecord_07.getText().toString()) - 1))+"");	
			    	menu.PlaySound(this, R.raw.button_sub);
					Vibrator myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					myVibrator.vibrate(100);
			    }
			}else{
				manage_03_01_01_NewRecord_07.setText("1");
				menu.PlaySound(this, R.raw.button_sub);
				Vibrator myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				myVibrator.vibrate(100);
			}
			break;
		// Same plus rule as above, applied to the second quantity field.
		case R.id.manage_03_01_01_NewRecord_add1:
			if(FlieSever.isNumeric(manage_03_01_01_NewRecord_07.getText().toString())) {
				manage_03_01_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_01_01_NewRecord_07.getText().toString()) + 1))+"");		
			}else{
				manage_03_01_01_NewRecord_07.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			Vibrator myVibrator1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			myVibrator1.vibrate(100);
		    break;
		// Copies the second read-only value into the second editable field.
		case R.id.manage_03_01_01_NewRecord_04:
			manage_03_01_01_NewRecord_07.setText(manage_03_01_01_NewRecord_04.getText().toString());
		    break;
		// Same minus rule as above, applied to the third quantity field.
		case R.id.manage_03_01_01_NewRecord_sub2:
			if(FlieSever.isNumeric(manage_03_01_01_NewRecord_08.getText().toString())) {
			    if (Double.valueOf(manage_03_01_01_NewRecord_08.getText().toString()) > 0) {
			    	manage_03_01_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_01_01_NewRecord_08.getText().toString()) - 1))+"");	
			    	menu.PlaySound(this, R.raw.button_sub);
					Vibrator myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					myVibrator.vibrate(100);
			    }
			}else{
				manage_03_01_01_NewRecord_08.setText("1");
				menu.PlaySound(this, R.raw.button_sub);
				Vibrator myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				myVibrator.vibrate(100);
			}
			break;
		// Same plus rule as above, applied to the third quantity field.
		case R.id.manage_03_01_01_NewRecord_add2:
			if(FlieSever.isNumeric(manage_03_01_01_NewRecord_08.getText().toString())) {
				manage_03_01_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_01_01_NewRecord_08.getText().toString()) + 1))+"");		
			}else{
				manage_03_01_01_NewRecord_08.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			Vibrator myVibrator11 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			myVibrator11.vibrate(100);
		    break;
		// Copies the third read-only value into the third editable field.
		case R.id.manage_03_01_01_NewRecord_05:
			manage_03_01_01_NewRecord_08.setText(manage_03_01_01_NewRecord_05.getText().toString());
		    break;
		// Saving a row uses the same editable-status guard as the pickers; when the checks below
		// pass, onSubmitDetail does the permission check and the request.
		case R.id.manage_03_01_01_NewRecord_Submit:
			if(!DocumentInfo_01[2].equals("创建") && !DocumentInfo_01[2].equals("暂存")){
				menu.MessageTxt("非编辑状态", "系统提示");
			}else if(manage_03_01_01_14.equals("") || manage_03_01_01_14.equals("null")){
				menu.MessageTxt("请选择盘点仓库", "系统提示");
			}else if(manage_03_01_01_15.equals("") || manage_03_01_01_15.equals("null")){
				menu.MessageTxt("请选择盘点仓位", "系统提示");
			}else{
				onSubmitDetail();
			}
			break;
		// Deleting a row needs an editable status; onDeleteDetail then checks permission and the
		// selected row.
		case R.id.manage_03_01_01_NewRecord_Delete:
			if(!DocumentInfo_01[2].equals("创建") && !DocumentInfo_01[2].equals("暂存")){
				menu.MessageTxt("非编辑状态", "系统提示");
			}else{
				onDeleteDetail();
			}
			break;
		// INVISIBLE keeps the panel's space in the layout; the panel fields keep the last row's
		// values until another row is tapped.
		case R.id.manage_03_01_01_NewRecord_Close:
			manage_03_01_01_NewRecord.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
	/**查询明细*/
	private void Get_main_listDetail() {
		// Detaching the adapter first keeps the list empty while the request runs. The query sends
		// the document id, the selected location id and the company id from UserInfo[4].
		manage_03_01_01_ListView.setAdapter(null);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t11_04_03").append("&t11000=").append(manage_03_01_01_00)
			.append("&t12010=").append(manage_03_01_01_10).append("&t11013=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String Information = (String) content;
				// The list is cleared before the reply is checked, so "无数据", "请求失败" or a reply in
				// an unexpected shape leaves the list empty and detached.
				PersonDetail.clear();
				if (Information.equals("无数据") || Information.equals("请求失败")) {
				} else {
					// The reply is the header and the details joined by "<huanzu>"; only exactly
					// two parts and a header of exactly 16 '|' fields update anything. For example
					// "A|B|...|P<huanzu>rows" gives 16 header fields and one detail block.
					String[] DocumentInformation = Information.split("<huanzu>");
					if(DocumentInformation.length == 2) {
						DocumentInfo_01 = DocumentInformation[0].split("\\|");
						if(DocumentInfo_01.length == 16) {
							int index;
							// The server writes missing values as the literal "null"; they become
							// "" so the label text and the empty checks below treat them as blank.
							for(index = 0;index < DocumentInfo_01.length;index++) {
								if(DocumentInfo_01[index].equals("null")){
									DocumentInfo_01[index] = "";
								}
							}
							// Header layout used here: 0 id, 1 title, 2 status, 4 and 5 creator, 7
							// and 8 reviewer, 9 warehouse id, 11 item total, 14 warehouse name.
							manage_03_01_01_00 = DocumentInfo_01[0];
							manage_03_01_01_01.setText(DocumentInfo_01[1]);
							manage_03_01_01_02 = DocumentInfo_01[2];
							manage_03_01_01_04.setText("制单:"+DocumentInfo_01[4]+" "+DocumentInfo_01[5]);
							manage_03_01_01_07.setText("审核:"+DocumentInfo_01[7]+" "+DocumentInfo_01[8]);
							manage_03_01_01_14.setText(DocumentInfo_01[14]);
							manage_03_01_01_11.setText("共"+DocumentInfo_01[11]+"件");
							manage_03_01_01_09 = DocumentInfo_01[9];
							// Once the document has a warehouse name, the warehouse picker is
							// disabled, so the warehouse cannot change after the first save.
							if(!DocumentInfo_01[14].equals("")) {
								manage_03_01_01_14.setEnabled(false);
							}
							// Status decides the buttons: "创建" and "暂存" show submit, delete and
							// print and unlock the edit panel; "审核中" shows examine, reject and
							// print; "已审核" shows re-examine and print; "重新审核" shows examine,
							// submit, reject and print. The last three lock the panel, and any
							// other status keeps the previous sizes.
							if(DocumentInfo_01[2].equals("创建") || DocumentInfo_01[2].equals("暂存")) {
								manage_03_01_01_Approved.setVisibility(View.INVISIBLE);
								manage_03_01_01_examine.setLayoutParams(zeroparams);
								manage_03_01_01_rexamine.setLayoutParams(zeroparams);
								manage_03_01_01_modify.setLayoutParams(zeroparams);
								manage_03_01_01_submit.setLayoutParams(reparams);
								manage_03_01_01_reject.setLayoutParams(zeroparams);
								manage_03_01_01_delete.setLayoutParams(reparams);
								manage_03_01_01_PrintOrder.setLayoutParams(reparams);
								
								manage_03_01_01_NewRecord_03.setEnabled(true);
								manage_03_01_01_NewRecord_04.setEnabled(true);
								manage_03_01_01_NewRecord_05.setEnabled(true);
								manage_03_01_01_NewRecord_06.setEnabled(true);
								manage_03_01_01_NewRecord_07.setEnabled(true);
								manage_03_01_01_NewRecord_08.setEnabled(true);
								manage_03_01_01_NewRecord_sub0.setEnabled(true);
								manage_03_01_01_NewRecord_add0.setEnabled(true);
								manage_03_01_01_NewRecord_sub1.setEnabled(true);
								manage_03_01_01_NewRecord_add1.setEnabled(true);
								manage_03_01_01_NewRecord_sub2.setEnabled(true);
								manage_03_01_01_NewRecord_add2.setEnabled(true);
								manage_03_01_01_NewRecord_Submit.setEnabled(true);
								manage_03_01_01_NewRecord_Delete.setEnabled(true);
							}else if(DocumentInfo_01[2].equals("审核中")) {
								manage_03_01_01_Approved.setVisibility(View.VISIBLE);
								manage_03_01_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
								manage_03_01_01_examine.setLayoutParams(reparams);
								manage_03_01_01_rexamine.setLayoutParams(zeroparams);
								manage_03_01_01_modify.setLayoutParams(zeroparams);
								manage_03_01_01_submit.setLayoutParams(zeroparams);
								manage_03_01_01_reject.setLayoutParams(reparams);
								manage_03_01_01_delete.setLayoutParams(zeroparams);
								manage_03_01_01_PrintOrder.setLayoutParams(reparams);
								
								manage_03_01_01_NewRecord_03.setEnabled(false);
								manage_03_01_01_NewRecord_04.setEnabled(false);
								manage_03_01_01_NewRecord_05.setEnabled(false);
								manage_03_01_01_NewRecord_06.setEnabled(false);
								manage_03_01_01_NewRecord_07.setEnabled(false);
								manage_03_01_01_NewRecord_08.setEnabled(false);
								manage_03_01_01_NewRecord_sub0.setEnabled(false);
								manage_03_01_01_NewRecord_add0.setEnabled(false);
								manage_03_01_01_NewRecord_sub1.setEnabled(false);
								manage_03_01_01_NewRecord_add1.setEnabled(false);
								manage_03_01_01_NewRecord_sub2.setEnabled(false);
								manage_03_01_01_NewRecord_add2.setEnabled(false);
								manage_03_01_01_NewRecord_Submit.setEnabled(false);
								manage_03_01_01_NewRecord_Delete.setEnabled(false);
							}else if(DocumentInfo_01[2].equals("已审核")) {
								manage_03_01_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
								manage_03_01_01_Approved.setVisibility(View.VISIBLE);
								manage_03_01_01_examine.setLayoutParams(zeroparams);
								manage_03_01_01_rexamine.setLayoutParams(reparams);
								manage_03_01_01_modify.setLayoutParams(zeroparams);
								manage_03_01_01_submit.setLayoutParams(zeroparams);
								manage_03_01_01_reject.setLayoutParams(zeroparams);
								manage_03_01_01_delete.setLayoutParams(zeroparams);
								manage_03_01_01_PrintOrder.setLayoutParams(reparams);
								
								manage_03_01_01_NewRecord_03.setEnabled(false);
								manage_03_01_01_NewRecord_04.setEnabled(false);
								manage_03_01_01_NewRecord_05.setEnabled(false);
								manage_03_01_01_NewRecord_06.setEnabled(false);
								manage_03_01_01_NewRecord_07.setEnabled(false);
								manage_03_01_01_NewRecord_08.setEnabled(false);
								manage_03_01_01_NewRecord_sub0.setEnabled(false);
								manage_03_01_01_NewRecord_add0.setEnabled(false);
								manage_03_01_01_NewRecord_sub1.setEnabled(false);
								manage_03_01_01_NewRecord_add1.setEnabled(false);
								manage_03_01_01_NewRecord_sub2.setEnabled(false);
								manage_03_01_01_NewRecord_add2.setEnabled(false);
								manage_03_01_01_NewRecord_Submit.setEnabled(false);
								manage_03_01_01_NewRecord_Delete.setEnabled(false);
							}else if(DocumentInfo_01[2].equals("重新审核")) {
								manage_03_01_01_Approved.setVisibility(View.VISIBLE);
								manage_03_01_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
								manage_03_01_01_examine.setLayoutParams(reparams);
								manage_03_01_01_rexamine.setLayoutParams(zeroparams);
								manage_03_01_01_modify.setLayoutParams(zeroparams);
								manage_03_01_01_submit.setLayoutParams(reparams);
								manage_03_01_01_reject.setLayoutParams(reparams);
								manage_03_01_01_delete.setLayoutParams(zeroparams);
								manage_03_01_01_PrintOrder.setLayoutParams(reparams);
								
								manage_03_01_01_NewRecord_03.setEnabled(false);
								manage_03_01_01_NewRecord_04.setEnabled(false);
								manage_03_01_01_NewRecord_05.setEnabled(false);
								manage_03_01_01_NewRecord_06.setEnabled(false);
								manage_03_01_01_NewRecord_07.setEnabled(false);
								manage_03_01_01_NewRecord_08.setEnabled(false);
								manage_03_01_01_NewRecord_sub0.setEnabled(false);
								manage_03_01_01_NewRecord_add0.setEnabled(false);
								manage_03_01_01_NewRecord_sub1.setEnabled(false);
								manage_03_01_01_NewRecord_add1.setEnabled(false);
								manage_03_01_01_NewRecord_sub2.setEnabled(false);
								manage_03_01_01_NewRecord_add2.setEnabled(false);
								manage_03_01_01_NewRecord_Submit.setEnabled(false);
								manage_03_01_01_NewRecord_Delete.setEnabled(false);
							}
							
							// Permission overrides run after the status layout, so a 0 flag hides
							// its button whatever the status: 145 save, 146 delete, 147 submit,
							// 148 reject, 149 re-examine, 150 examine.
							if(permission[145] == 0) {
								manage_03_01_01_modify.setLayoutParams(zeroparams);
							}
							if(permission[146] == 0) {
								manage_03_01_01_delete.setLayoutParams(zeroparams);
							}
							if(permission[147] == 0) {
								manage_03_01_01_submit.setLayoutParams(zeroparams);
							}
							if(permission[148] == 0) {
								manage_03_01_01_reject.setLayoutParams(zeroparams);
							}
							if(permission[149] == 0) {
								manage_03_01_01_rexamine.setLayoutParams(zeroparams);
							}
							if(permission[150] == 0) {
								manage_03_01_01_examine.setLayoutParams(zeroparams);
							}
							// Rows are joined by "<huanhang>" and fields by '|'; each row needs at
							// least 34 fields, indexes 0 to 33, and any extra fields are ignored.
							String[] detail = DocumentInformation[1].split("<huanhang>");
							if(detail.length > 0) {
								for(index = 0;index < detail.length;index++) {
									String[] detailInfo = detail[index].split("\\|");
									// The first row contributes its field 11 and each later row
									// appends its field 12 after a '|'.
									if(SelectedId == null) {
										SelectedId = detailInfo[11];
									}else {
										SelectedId = SelectedId + "|" + detailInfo[12];
									}
									int num;
									// Same "null" to "" rule as the header, applied to all 34
									// fields before the row object is built.
									for(num = 0; num < 34;num++) {
										if(detailInfo[num].equals("null")){
											detailInfo[num] = "";
										}
									}
									// Fields are passed in their positional order, so the getters
									// used by CreateControl00 and by the row tap depend on this
									// field order from the server.
									Machine_03_01_detail person = new Machine_03_01_detail(detailInfo[0],detailInfo[1],detailInfo[2],detailInfo[3],detailInfo[4],detailInfo[5],detailInfo[6],detailInfo[7],detailInfo[8],detailInfo[9],
											detailInfo[10],detailInfo[11],detailInfo[12],detailInfo[13],detailInfo[14],detailInfo[15],detailInfo[16],detailInfo[17],detailInfo[18],detailInfo[19],
											detailInfo[20],detailInfo[21],detailInfo[22],detailInfo[23],detailInfo[24],detailInfo[25],detailInfo[26],detailInfo[27],detailInfo[28],detailInfo[29],
											detailInfo[30],detailInfo[31],detailInfo[32],detailInfo[33]);
									PersonDetail.add(person);
								}
								// The adapter is attached only after rows were parsed. With no
								// data the list stays detached.
								manage_03_01_01_ListView.setAdapter(mbaseAdapter);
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
	 * Builds a brand-new row view on every adapter call, ignoring convertView. The row is 90dp
	 * high and white: an 80dp image cell, a 20dp gap, a weighted middle column with name and code,
	 * and a 60dp right column with quantity lines.
	 */
	@SuppressLint({ "NewApi", "CutPasteId" })
	public LinearLayout CreateControl00(final int position){// 明细行
		LinearLayout ly = new LinearLayout(this);
		LayoutParams paramsly = new LayoutParams(0,0);
		paramsly.width = LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 90);	
		ly.setOrientation(LinearLayout.HORIZONTAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundColor(Color.rgb(255, 255, 255));//背景颜色
		final int rowPosition = position;
		// Captured for the image tap, so the viewer opens the product this row was built for.
		final String productId = PersonDetail.get(position).getT02000().toString();
		LinearLayout ly00 = new LinearLayout(this);
		LayoutParams params00 = new LayoutParams(0,0);
		params00.height = FlieSever.dip2px(this, 80);
		params00.width = FlieSever.dip2px(this, 80);
		params00.gravity = Gravity.CENTER_VERTICAL;
		ly00.setLayoutParams(params00);
		ly00.setBackgroundColor(Color.rgb(255, 255, 255));
		
		// The image cell opens ShowImg only when the row's t02002 field is nonempty; otherwise the
		// tap does nothing.
		ly00.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(PersonDetail.get(rowPosition).getT02002().toString().equals("")){
				}else{
					Intent Intent00 = new Intent(manage_03_01_01.this, ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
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
		params00_00.height = FlieSever.dip2px(this, 80);
		params00_00.width = FlieSever.dip2px(this, 80);			
		ly00_00.setLayoutParams(params00_00);	
		ly00_00.setBackgroundResource(R.drawable.wms_14_00);//背景图片
		ly00.addView(ly00_00);			
		// Thumbnail file name is the product id plus "_0.jpg"; for example id "A1" requests
		// "A1_0.jpg" under filedsm/thumbnail/.
		final String imageName = PersonDetail.get(position).getT02000().toString()+"_0.jpg";
		// Captured so the downloaded bitmap is cached on the row object itself, which survives
		// later rebuilds of the row view.
		final Machine_03_01_detail rowDetail = PersonDetail.get(position);
		// Created here while getView runs on the UI thread, so handleMessage runs there too;
		// message 1 shows the bitmap, drops the placeholder background and caches the bitmap.
		final Handler mHandler = new Handler() {// 更新UI
			@SuppressLint({ "NewApi", "ShowToast" })
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what){
					case 1:
					   ly00_00.setImageBitmap((Bitmap)msg.obj);
					   ly00_00.setBackground(null);
					   rowDetail.setImg((Bitmap)msg.obj);
					   break;
					
				}
			}};
		
		// Downloads only when previews are on, the row has a t02002 value and no bitmap is cached
		// yet; a cached bitmap is shown at once without a request.
		if(PreviewBitmapCode == 1) {					
		if (PersonDetail.get(position).getT02002().toString().equals("")) {
				
		} else {
			if (PersonDetail.get(position).getImg() == null) {
				// Background GET with 300000 ms (five minute) connect and read timeouts. Only HTTP
				// 200 is decoded and rounded through BitmapCut.removeYuanjiao with 10; every
				// exception is swallowed, leaving the placeholder, and the connection is closed in
				// finally.
				new Thread() {
					public void run() {

						HttpURLConnection conn = null;
						try {
							String path = SystemInfo[1] + "filedsm/thumbnail/"
									+ imageName.trim();
							URL url = new URL(path);
							conn = (HttpURLConnection) url
									.openConnection();
							conn.setRequestMethod("GET");
							conn.setConnectTimeout(300000);
							conn.setReadTimeout(300000);
							conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
							int code = conn.getResponseCode();
							if (code == HttpURLConnection.HTTP_OK) {

								InputStream is = conn.getInputStream();

								Bitmap bitmap00 = BitmapCut.removeYuanjiao(
										BitmapFactory.decodeStream(is), 10);
								is.close();
								Message msg = new Message();
								msg.what = 1;
								msg.obj = bitmap00;
								mHandler.sendMessage(msg);// 把数据发送到主线程
							}
						} catch (Exception e) {
						} finally {
							if (conn != null) {
								conn.disconnect();
							}

						}

					};
				}.start();
			}else{
				ly00_00.setImageBitmap(PersonDetail.get(position).getImg());
				ly00_00.setBackground(null);
			}
		}
		}
		LinearLayout ly00_01 = new LinearLayout(this);
		LayoutParams params00_01 = new LayoutParams(0,0);
		params00_01.height = LayoutParams.MATCH_PARENT;
		params00_01.width = FlieSever.dip2px(this, 20);
		ly00_01.setLayoutParams(params00_01);
		ly.addView(ly00_01);
		
		LinearLayout ly01 = new LinearLayout(this);
		ly01.setOrientation(LinearLayout.VERTICAL);
		LayoutParams params01 = new LayoutParams(0,0);
		params01.height = LayoutParams.MATCH_PARENT;
		params01.width = FlieSever.dip2px(this, 0);
		params01.weight = 1;
		
		ly01.setBackgroundColor(Color.rgb(255, 255, 255));//白色背景
		ly01.setLayoutParams(params01);
		
		// Tapping the row copies all of its fields into the edit panel and the hidden NewRecord
		// strings, then shows the panel; onSubmitDetail and onDeleteDetail act on whatever this
		// last copied.
		ly.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				manage_03_01_01_NewRecord_01 = PersonDetail.get(rowPosition).getT12001().toString();
				manage_03_01_01_NewRecord_02 = PersonDetail.get(rowPosition).getT12002().toString();
				manage_03_01_01_NewRecord_03.setText(PersonDetail.get(rowPosition).getT12003().toString());
				manage_03_01_01_NewRecord_04.setText(PersonDetail.get(rowPosition).getT12004().toString());
				manage_03_01_01_NewRecord_05.setText(PersonDetail.get(rowPosition).getT12005().toString());
				manage_03_01_01_NewRecord_06.setText(PersonDetail.get(rowPosition).getT12006().toString());
				manage_03_01_01_NewRecord_07.setText(PersonDetail.get(rowPosition).getT12007().toString());
				manage_03_01_01_NewRecord_08.setText(PersonDetail.get(rowPosition).getT12008().toString());
				manage_03_01_01_NewRecord_09 = PersonDetail.get(rowPosition).getT12009().toString();
				manage_03_01_01_NewRecord_10 = PersonDetail.get(rowPosition).getT12010().toString();
				manage_03_01_01_NewRecord_11.setText(PersonDetail.get(rowPosition).getT12011().toString());
				manage_03_01_01_NewRecord_12.setText(PersonDetail.get(rowPosition).getT12012().toString());
				manage_03_01_01_NewRecord_13 = PersonDetail.get(rowPosition).getT12013().toString();
				manage_03_01_01_NewRecord_16.setText(PersonDetail.get(rowPosition).getT27001().toString());//产品分类
				manage_03_01_01_NewRecord_17.setText(PersonDetail.get(rowPosition).getT03001().toString());//产品单位
				manage_03_01_01_NewRecord_18.setText(PersonDetail.get(rowPosition).getT32001().toString());//产品编号
				manage_03_01_01_NewRecord_21.setText(PersonDetail.get(rowPosition).getT13001_0().toString());//属性一
				manage_03_01_01_NewRecord_22.setText(PersonDetail.get(rowPosition).getT13001_1().toString());//属性二
				manage_03_01_01_NewRecord_23.setText(PersonDetail.get(rowPosition).getT13001_2().toString());//属性三
				manage_03_01_01_NewRecord_25.setText(PersonDetail.get(rowPosition).getT02001().toString());//产品名称
				
				// Each attribute row gets its 40dp size only when that attribute level has text,
				// so products with fewer levels show fewer rows.
				if(PersonDetail.get(rowPosition).getT13001_0().toString().equals("")) {
					manage_03_01_01_NewRecord_grade00.setLayoutParams(zeroparams);
				}else {
					manage_03_01_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);
				}
				
				if(PersonDetail.get(rowPosition).getT13001_1().toString().equals("")) {
					manage_03_01_01_NewRecord_grade01.setLayoutParams(zeroparams);
				}else {
					manage_03_01_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);
				}
				
				if(PersonDetail.get(rowPosition).getT13001_2().toString().equals("")) {
					manage_03_01_01_NewRecord_grade02.setLayoutParams(zeroparams);
				}else {
					manage_03_01_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);
				}
				
				manage_03_01_01_NewRecord.setVisibility(View.VISIBLE);
			}
		});
		
		ly.addView(ly01);
		LinearLayout ly01_00 = new LinearLayout(this);
		ly01_00.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams params01_00 = new LayoutParams(0,0);
		params01_00.height = FlieSever.dip2px(this, 0);
		params01_00.width = LayoutParams.MATCH_PARENT;
		params01_00.weight = 1;
		ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));//白色背景
		ly01_00.setLayoutParams(params01_00);		
		ly01.addView(ly01_00);
		// Names over 15 characters are cut to 15 plus "..."; for example a 20-character name shows
		// as 18 characters.
		String txt = PersonDetail.get(position).getT02001().toString();

		if (PersonDetail.get(position).getT02001().toString().length() > 15) {
			txt = PersonDetail.get(position).getT02001().toString()
					.substring(0, 15) + "...";
		}
		TextView ly01_00_00 = new TextView(this);
		LayoutParams params01_00_00 = new LayoutParams(0,0);
		params01_00_00.height = LayoutParams.WRAP_CONTENT;
		params01_00_00.width = LayoutParams.WRAP_CONTENT;
		
		ly01_00_00.setText(txt);		
		ly01_00_00.setTextColor(Color.rgb(0, 0, 0));//颜色
		ly01_00_00.setTextSize(Detail_Font_Size);//大小
		ly01_00_00.setLayoutParams(params01_00_00);		
		ly01_00.addView(ly01_00_00);
		
		LinearLayout ly01_01 = new LinearLayout(this);
		LayoutParams params01_01 = new LayoutParams(0,0);
		params01_01.height = FlieSever.dip2px(this, 20);
		params01_01.width = LayoutParams.MATCH_PARENT;
		ly01_01.setLayoutParams(params01_01);		
		ly01.addView(ly01_01);			
		TextView ly01_01_00 = new TextView(this);
		LayoutParams params01_01_00 = new LayoutParams(0,0);
		params01_01_00.height = LayoutParams.WRAP_CONTENT;
		params01_01_00.width = LayoutParams.WRAP_CONTENT;
		ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));//颜色
		// Second line shows the product code from t32001 in gray.
		ly01_01_00.setText(PersonDetail.get(position).getT32001().toString());
		ly01_01_00.setTextColor(Color.rgb(151, 151, 151));//颜色
		ly01_01_00.setTextSize(Detail_Font_Size);//大小
		ly01_01_00.setLayoutParams(params01_01_00);		
		ly01_01.addView(ly01_01_00);	
		
		LinearLayout ly02 = new LinearLayout(this);
		LayoutParams params02 = new LayoutParams(0,0);
		params02.height = LayoutParams.MATCH_PARENT;
		params02.width = FlieSever.dip2px(this, 60);
		ly02.setBackgroundColor(Color.rgb(255, 255, 255));
		ly02.setOrientation(LinearLayout.VERTICAL);
		ly02.setLayoutParams(params02);		
		ly.addView(ly02);			
		
		LinearLayout ly02_01 = new LinearLayout(this);
		LayoutParams params02_01 = new LayoutParams(0,0);
		params02_01.height = FlieSever.dip2px(this, 20);
		params02_01.width = LayoutParams.MATCH_PARENT;
		ly02_01.setLayoutParams(params02_01);		
		ly02.addView(ly02_01);
		
		LinearLayout ly02_00 = new LinearLayout(this);
		ly02_00.setOrientation(LinearLayout.VERTICAL);
		LayoutParams params02_00 = new LayoutParams(0,0);
		params02_00.height = LayoutParams.MATCH_PARENT;
		params02_00.width = LayoutParams.MATCH_PARENT;
		ly02_00.setLayoutParams(params02_00);		
		ly02.addView(ly02_00);			
		// A quantity line appears only when its count is not the string "0" and its attribute name
		// is nonempty. The test is a string match, so "0.0" still shows; a count "5" with
		// attribute "A" renders " x 5A".
		if(!PersonDetail.get(position).getT12006().toString().equals("0") && !PersonDetail.get(position).getT13001_0().toString().equals("")){
			TextView ly02_00_00 =  new TextView(this);	
			LayoutParams params02_00_00 = new LayoutParams(0,0);
			params02_00_00.height = LayoutParams.WRAP_CONTENT;
			params02_00_00.width = LayoutParams.WRAP_CONTENT;
			ly02_00_00.setText(" x " + PersonDetail.get(position).getT12006().toString()+PersonDetail.get(position).getT13001_0().toString());
			ly02_00_00.setTextColor(Color.rgb(0, 0, 0));//文字颜色
			ly02_00_00.setTextSize(Detail_Font_Size);//文字大小
		    ly02_00_00.setLayoutParams(params02_00_00);
		    ly02_00.addView(ly02_00_00);				
		}
		if(!PersonDetail.get(position).getT12007().toString().equals("0") && !PersonDetail.get(position).getT13001_1().toString().equals("")){
			TextView ly02_00_01 =  new TextView(this);
			LayoutParams params02_00_01 = new LayoutParams(0,0);
			params02_00_01.height = LayoutParams.WRAP_CONTENT;
			params02_00_01.width = LayoutParams.WRAP_CONTENT;
			ly02_00_01.setText(" x " + PersonDetail.get(position).getT12007().toString()+PersonDetail.get(position).getT13001_1().toString());
			ly02_00_01.setTextColor(Color.rgb(0, 0, 0));//文字颜色
			ly02_00_01.setTextSize(Detail_Font_Size);//文字大小
		    ly02_00_01.setLayoutParams(params02_00_01);
		    ly02_00.addView(ly02_00_01);				
		}
		if(!PersonDetail.get(position).getT12008().toString().equals("0") && !PersonDetail.get(position).getT13001_2().toString().equals("")){
			TextView ly02_00_02 =  new TextView(this);
			LayoutParams params02_00_02 = new LayoutParams(0,0);
			params02_00_02.height = LayoutParams.WRAP_CONTENT;
			params02_00_02.width = LayoutParams.WRAP_CONTENT;
			ly02_00_02.setText(" x " + PersonDetail.get(position).getT12008().toString()+PersonDetail.get(position).getT13001_2().toString());
			ly02_00_02.setTextColor(Color.rgb(0, 0, 0));//文字颜色
			ly02_00_02.setTextSize(Detail_Font_Size);//文字大小
		    ly02_00_02.setLayoutParams(params02_00_02);
		    ly02_00.addView(ly02_00_02);				
		}
		// Bottom 20dp spacer, matching the 20dp top spacer so the quantity lines sit between them.
		LinearLayout ly02_02 = new LinearLayout(this);
		ly02_02.setOrientation(LinearLayout.HORIZONTAL);//横向排列	
		LayoutParams params02_02 = new LayoutParams(0,0);
		params02_02.height = FlieSever.dip2px(this, 20);
		params02_02.width = LayoutParams.MATCH_PARENT;
		ly02_02.setLayoutParams(params02_02);		
		ly02.addView(ly02_02);		
		return ly;
	}

	/**
	 * Permission comes first, by the verb in Operation: submit 147, reject 148, re-examine 149,
	 * examine 150. With no document id nothing happens. Every row must have a t12009 value; the
	 * first one missing is reported 1-based, so the third row gives "第3条".
	 */
	public void onStatusDetail() {
		try {
			if (Operation.equals("提交") && permission[147] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else if (Operation.equals("驳回") && permission[148] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else if (Operation.equals("反审核") && permission[149] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else if (Operation.equals("审核") && permission[150] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else if (!manage_03_01_01_00.equals("") && !manage_03_01_01_00.equals("null")) {
				int index;
				for(index = 0;index < PersonDetail.size();index++) {
					if(PersonDetail.get(index).getT12009().toString().equals("")) {
						menu.MessageTxt("第"+(index+1)+"条,未选择仓位", "提示");
						return;
					}
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_01_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定" + Operation + "该单据吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Sends the document id, the verb, the user id, the user name and the
						// company id; the reply is a fixed word the server chooses.
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						parameters.append("DataType=").append("t11_03_01").append("&DocumentId=")
								.append(manage_03_01_01_00).append("&Operation=").append(Operation)
								.append("&UserId=").append(UserInfo[0]).append("&UserName=").append(UserInfo[2])
								.append("&CompanyId=").append(UserInfo[4]);
						client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String Information = (String) content;
								// Only "成功" reloads the document, which redraws the status
								// buttons, and sets Change; the other known words get their own
								// message and anything else gets a generic failure.
								if (Information.equals("成功")) {
									Get_main_listDetail();
									Change = true;
								} else if (Information.equals("库存不足")) {
									menu.MessageTxt("库存不足或者部分库存被锁定", "系统提示");
								} else if (Information.equals("请求失败")) {
									menu.MessageTxt("请求失败", "系统提示");
								} else if (Information.equals("已出库")) {
									menu.MessageTxt("库存已出库", "系统提示");
								} else if (Information.equals("盘点中")) {
									menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
								} else {
									menu.MessageTxt("操作失败", "系统提示");
								}
							}

							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("操作失败", "系统提醒");
							}
						});
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	/**提交明细*/
	public void onSubmitDetail() {// 修改单据明细
		// Silently does nothing with no document id or when the selected row id is "null".
		// Non-numeric quantities are replaced by "0" before the dialog, so the request always
		// carries numbers in t12006 to t12008.
		try {
			if (manage_03_01_01_00.equals("") || manage_03_01_01_00.equals("null")) {

			} else if (manage_03_01_01_NewRecord_01.equals("null")) {

			}else if (permission[145] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else {
				if(!FlieSever.isNumeric(manage_03_01_01_NewRecord_06.getText().toString())) {
					manage_03_01_01_NewRecord_06.setText("0");
				}
				if(!FlieSever.isNumeric(manage_03_01_01_NewRecord_07.getText().toString())) {
					manage_03_01_01_NewRecord_07.setText("0");
				}
				if(!FlieSever.isNumeric(manage_03_01_01_NewRecord_08.getText().toString())) {
					manage_03_01_01_NewRecord_08.setText("0");
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定修改该记录吗？");
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						// The row's t12013 value is sent under t12011 and t12012 is always the
						// literal "null"; the remaining fields go back under their own t120xx
						// names.
						parameters.append("DataType=").append("t12_03_00").append("&t12000=").append(manage_03_01_01_00)
							.append("&t12001=").append(manage_03_01_01_NewRecord_01)
							.append("&t12002=").append(manage_03_01_01_NewRecord_02)
							.append("&t12003=").append(manage_03_01_01_NewRecord_03.getText().toString())
							.append("&t12004=").append(manage_03_01_01_NewRecord_04.getText().toString())
							.append("&t12005=").append(manage_03_01_01_NewRecord_05.getText().toString())
							.append("&t12006=").append(manage_03_01_01_NewRecord_06.getText().toString())
							.append("&t12007=").append(manage_03_01_01_NewRecord_07.getText().toString())
							.append("&t12008=").append(manage_03_01_01_NewRecord_08.getText().toString())
							.append("&t12009=").append(manage_03_01_01_NewRecord_09)
							.append("&t12010=").append(manage_03_01_01_NewRecord_10)
							.append("&t12011=").append(manage_03_01_01_NewRecord_13)
							.append("&t12012=").append("null")
							.append("&t12015=").append(UserInfo[4]);
						client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								// Any reply other than "请求失败" counts as success; if the document
								// id is still "null", the reply becomes the new id before the
								// reload.
								super.onSuccess(content);
								String Information = (String) content;
								if (Information.equals("请求失败")) {
									menu.MessageTxt("请求失败", "系统提示");
								} else {
									if(manage_03_01_01_00.equals("null")) {
										manage_03_01_01_00 = Information;
									}
									Change = true;
									Get_main_listDetail();
								}
							}

							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("操作失败", "系统提醒");
							}
						});
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
				// The panel hides as soon as the dialog shows, so cancelling the dialog also
				// closes the panel.
				manage_03_01_01_NewRecord.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	/**删除明细 */
	public void onDeleteDetail() {
		// Uses permission slot 146, the same slot as deleting the whole document, and needs a row
		// to have been selected.
		try {
			if (permission[146] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else if (manage_03_01_01_NewRecord_01.equals("") || manage_03_01_01_NewRecord_01.equals("null")) {
				menu.MessageTxt("产品记录不能为空", "系统提醒");
			} else {
				// With one row or fewer, deleting the row becomes deleting the whole document
				// through onDeleteBill and its own dialog.
				if(PersonDetail.size() <= 1) {
					onDeleteBill();
				}else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除该记录吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							// Identifies the row by document id and row id together with the
							// company id; only "成功" reloads and sets Change.
							parameters.append("DataType=").append("t12_02_00").append("&t12000=")
								.append(manage_03_01_01_00).append("&t12001=").append(manage_03_01_01_NewRecord_01)
								.append("&t12015=").append(UserInfo[4]);
				            client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String Information = (String) content;
									if (Information.equals("成功")) {
										Get_main_listDetail();
										Change = true;
									} else {
										menu.MessageTxt("请求失败", "系统提示");
									}
								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("删除产品失败", "系统提醒");
								}
							});
						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();
					manage_03_01_01_NewRecord.setVisibility(View.INVISIBLE);
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("删除产品错误", "系统提醒");
		}
	}
	/**新增主单*/
	public void onSubmitBill() {
		// Permission slot 144 guards document creation; an empty id becomes "null" here so the
		// later checks in onSubmitDetail and Steps_01 recognise that no document exists yet.
		try {
			if (permission[144] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else {
				if (manage_03_01_01_00.equals("")) {
					manage_03_01_01_00 = "null";
				}
				// Creation is refused while the panel's first value label is empty.
				if(manage_03_01_01_NewRecord_03.getText().toString().equals("")) {
					menu.MessageTxt("请输入数量", "提示");
				}else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定新增该单据吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							// Creates the header with the user id, user name, chosen warehouse id,
							// an empty t11010 and the company id; the detail rows come from the
							// server on the following load.
							parameters.append("DataType=").append("t11_01_00")
								.append("&t11003=").append(UserInfo[0])
								.append("&t11004=").append(UserInfo[2])
								.append("&t11009=").append(manage_03_01_01_09)
								.append("&t11010=").append("")
								.append("&t11012=").append(UserInfo[0])
								.append("&t11013=").append(UserInfo[4]);
							client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String Information = (String) content;
									// Any reply other than "请求失败" is taken as the new document id,
									// and the reload then fetches its rows for the currently
									// selected location.
									if (!Information.equals("请求失败")) {
										manage_03_01_01_00 = Information;
										Get_main_listDetail();
										Change = true;
										menu.MessageTxt("新增单据成功!", "系统提醒");
									} else {
										menu.MessageTxt("请求失败", "系统提示");
									}
								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
								}
							});

						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();
					manage_03_01_01_NewRecord.setVisibility(View.INVISIBLE);
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	/**删除单据*/
	public void onDeleteBill() {// 删除单据
		// Needs permission slot 146 and a real document id; on "成功" it sets Change, returns result
		// code 5 and closes the screen instead of reloading.
		try {
			if (permission[146] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else if (manage_03_01_01_00.equals("") || manage_03_01_01_00.equals("null")) {
				menu.MessageTxt("单据编号不能为空", "系统提醒");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除单据吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						parameters.append("DataType=").append("t11_02_00").append("&t11000=")
							.append(manage_03_01_01_00).append("&t11013=").append(UserInfo[4]);
						client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String Information = (String) content;
								if (Information.equals("成功")) {
									menu.MessageTxt("删除单据成功!", "系统提醒");
									Change = true;
									Intent Intent00 = new Intent();
									Intent00.putExtra("Change", Change);
									setResult(5, Intent00);
									finish();
								} else {
									menu.MessageTxt("请求失败", "系统提示");
								}
							}

							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("删除产品失败", "系统提醒");
							}
						});
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		} catch (Exception e) {
			menu.MessageTxt("删除单据错误", "系统提醒");
		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			if (RequestCode == 49) {
				String[] RecordString = data.getStringArrayExtra("RecordString");
				manage_03_01_01_09 = RecordString[0];
				manage_03_01_01_14.setText(RecordString[1]);
				// Choosing a warehouse advances the teaching step, so the next Next press moves on
				// to the location hint.
				Steps++;
			} else if (RequestCode == 50) {
				String[] RecordString = data.getStringArrayExtra("RecordString");
				manage_03_01_01_10 = RecordString[0];
				manage_03_01_01_15.setText(RecordString[1]);
				// A new location reloads the rows whenever a document id is set, because the load
				// query filters by the location id.
				if(!manage_03_01_01_00.equals("")) {
					Get_main_listDetail();
				}
				Steps++;
			}
			
		}
	}
	
	/**
	 * Teaching step index. Steps 0 and 1 advance only from onActivityResult after a real pick, and
	 * later steps advance from the teaching callbacks; Stepsing blocks Next while a hint animation
	 * is still running.
	 */
	int Steps =0;
	boolean Stepsing = false;//是否正在执行动画
	/**
	 * Read from the launching Intent in onCreate, defaulting to 0, and forwarded to both pickers
	 * so they follow the same mode.
	 */
	int TeachingModeId = 0;
	/**
	 * Only the InventoryWarehouse teaching mode has steps here; in any other mode Next does
	 * nothing.
	 */
	public void Steps_manage() {
		if (TeachingModeId == Machine_Teach_ID.InventoryWarehouse) {//盘点入库
			Steps_01();
		}
	}
	
	/**
	 * Each Next press shows the hint for the current step and points at the control the user must
	 * use. Steps 0 and 1 only release Stepsing, so pressing Next again before a pick replays the
	 * same hint.
	 */
	public void Steps_01() {//盘点入库
		try {
			if (Stepsing == false) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("选择盘点仓库");
					machine_teach.setViewAnimation(manage_03_01_01_14,
							1, true, 0, 0,false,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
								}
							});
					break;
				case 1:
					teachingmode_msg.setText("选择盘点仓位");
					machine_teach.setViewAnimation(manage_03_01_01_15,
							1, true, 0, 0,false,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
								}
							});
					break;
				case 2:
					teachingmode_msg.setText("点击保存");
					machine_teach.setViewAnimation(manage_03_01_01_modify,
							3, true, -50, 0,false,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 3:
					// The saved document counts as present only if the list has drawn at least one
					// row view; the first visible row is the target.
					if(manage_03_01_01_ListView.getChildCount() > 0){
						teachingmode_msg.setText("点击修改数据");
						machine_teach.setViewAnimation(manage_03_01_01_ListView.getChildAt(0),
								1, true, 0, 0,false,
								new Machine_Teach_Handler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing = false;
										Steps++;
									}
								});
					}else {
						// Without rows it goes back to step 2 and points at save again; Stepsing
						// is cleared here because the empty handler never clears it.
						teachingmode_msg.setText("未保存,请重新保存");
						Stepsing = false;
						Steps =2;
						machine_teach.setViewAnimation(manage_03_01_01_modify,
								3, false, -50, 0,false,
								new Machine_Teach_Handler() {
								});
					}
					break;
				case 4:
					teachingmode_msg.setText("修改数量");
					machine_teach.setViewAnimation(manage_03_01_01_NewRecord_06,
							3, true, 0, 0,false,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;	
				case 5:
					teachingmode_msg.setText("点击提交");
					machine_teach.setViewAnimation(manage_03_01_01_NewRecord_Submit,
							3, true, 0, 0,false,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 6:
					teachingmode_msg.setText("点击提交按钮");
					machine_teach.setViewAnimation(manage_03_01_01_submit,
							-1, true, 0, 0,false,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;	
				case 7:
					// Step 7 needs a real document id and the "审核中" status copied from the last
					// load; otherwise it jumps to 8 and the next press closes the screen.
					if(manage_03_01_01_00 != null && !manage_03_01_01_00.equals("null") && !manage_03_01_01_00.equals("") && manage_03_01_01_02.equals("审核中")) {
						teachingmode_msg.setText("点击审核按钮");
						machine_teach.setViewAnimation(manage_03_01_01_examine,
								-1, true, 0, 0,false,
								new Machine_Teach_Handler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										teachingmode_Next_Txt.setText("完成");
										Stepsing = false;
										Steps++;
									}
								});
					}else {
						teachingmode_msg.setText("未提交,教程模式将中断");
						Stepsing = false;
						Steps =8;
					}
					break;	
				case 8:
					finish();
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			// Any exception in a step is shown with its own message, and Stepsing may stay true,
			// which blocks later steps.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	
	/**
	 * Row count is the size of PersonDetail, and every row view comes fresh from CreateControl00;
	 * getItem and getItemId return 0 for every position.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {//明细适配器
		@Override
		public int getCount(){
			return PersonDetail.size();}
		@Override
		public Object getItem(int position) {
			return 0;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return CreateControl00(position);
		}
		
	}
}
