/*
 * An Android screen that creates and edits one stock-request document ("要货单"). The document has a
 * source warehouse, a delivery vehicle and a list of product lines, and the screen talks to the
 * server at SystemInfo[1]+"dsmc" through Asynhttpclient using DataType-coded query strings.
 * onCreate chooses the tutorial or normal layout, and initialization binds the views and, when a
 * usable MaterialId extra arrives, calls Get_main_listDetail; that loader fills DocumentInfo_04
 * and PersonDetail, sets which bottom buttons show from the status and permissions, and rebuilds
 * the list with CreateControl00. Clicks go through onClick to onOperation, which opens pickers for
 * the warehouse (request 43), the vehicle (44) and products (8) whose answers return in
 * onActivityResult, while every write asks for confirmation in a dialog, posts, then reloads.
 * manage_03_04_01_00 holds the document number, with "" or "null" meaning none yet, and Change
 * reports saved work to the caller through result code 5.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_02_detail;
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
 * Implements OnClickListener so one onClick method serves every view registered with
 * setOnClickListener(this); the view id decides what happens.
 */
public class manage_03_04_01 extends ActionBarActivity implements OnClickListener
	{
	/**
	 * The launching intent, read once in onCreate; the local Intent00 variables declared inside
	 * onOperation shadow this field.
	 */
	Intent Intent00;
	String MaterialId;
	/**
	 * User fields as the code uses them: [0] is sent as the user id, [2] as the user name and [4]
	 * as the company id in every request.
	 */
	String[] UserInfo;
	/**
	 * Only [1] is read here: it is the server prefix joined with "dsmc" for data requests and with
	 * "filedsm/thumbnail/" for preview images.
	 */
	String[] SystemInfo;
	/**
	 * Indexed permission flags where 0 means the action is denied: 62 add, 63 modify, 64 delete,
	 * 65 submit, 66 reject, 67 reverse-approve and 68 approve, as checked in the handlers and
	 * after each load.
	 */
	int[] permission;
	/**
	 * Shared helper for the bottom navigation, message boxes and button sounds; built in onCreate
	 * after the intent extras are read.
	 */
	menu menu;
	/**
	 * Tab label passed to menu.onClick_toALL so the navigation helper knows which tab the click
	 * came from.
	 */
	String thisclass="管理";
	/**
	 * Becomes true after any write that the server accepts; onKeyDown and the document delete path
	 * hand it back with result code 5 so the caller can refresh.
	 */
	boolean Change=false;
	boolean SelectOutWarehouse=true;
	/**
	 * 1 means CreateControl00 downloads thumbnails for lines that have an image id; the value is
	 * read from FlieSever in initialization.
	 */
	int PreviewBitmapCode=1;
	float Interface_Font_Size=12;
	float Detail_Font_Size=12;
	/**
	 * Name of the pending status action, set in onOperation just before onStatusDetail, which uses
	 * it for the permission check, the dialog text and the Operation request parameter.
	 */
	String Operation="";
	String qrcoderesult="null";
	/**
	 * Product ids of the loaded lines joined by "|", rebuilt from field [12] on each load and
	 * passed to the product picker; for ids "A" and "B" it becomes "A|B", and it is null while no
	 * lines are loaded.
	 */
	String SelectedId=null;
	/**
	 * Header fields of the loaded document, 17 after a successful load with [2] holding the
	 * status. A new document starts as {"","","创建"} so the status checks allow editing; it stays
	 * null while an existing document has not been loaded yet, which is why the edit gates test
	 * for null first.
	 */
	String[] DocumentInfo_04=null;
	/**
	 * Product lines of the loaded document, cleared and refilled by every load; row click handlers
	 * read it by index at click time, and the print path hands it over as a Serializable.
	 */
	List<Machine_03_02_detail> PersonDetail=new ArrayList<Machine_03_02_detail>();
	//[0]单号
	String manage_03_04_01_00="";
	//[2]审核状态
	String manage_03_04_01_02="";
	//[10]出库仓库ID
	String manage_03_04_01_10="";
	//[11]发货车辆ID
	String manage_03_04_01_11="";
	
	//[1]记录ID
	String manage_03_04_01_NewRecord_01="";
	//[2]名称
	String manage_03_04_01_NewRecord_02="";
	//[8]单价
	String manage_03_04_01_NewRecord_08="";
	//[9]操作人ID
	String manage_03_04_01_NewRecord_09="";
	//[10]仓库ID
	String manage_03_04_01_NewRecord_10="";
	//[11]仓位ID
	String manage_03_04_01_NewRecord_11="";
	//[12]产品ID
	String manage_03_04_01_NewRecord_12="";
	//[13]批号
	String manage_03_04_01_NewRecord_13="";
	//[14]规格ID
	String manage_03_04_01_NewRecord_14="";
	//[16]计量单位组ID0
	String manage_03_04_01_NewRecord_16;
	//[17]计量单位ID0
	String manage_03_04_01_NewRecord_17;

	
	//主窗口-列表
	LinearLayout manage_03_04_01_ListView;
	//主窗口-状态窗口
	LinearLayout manage_03_04_01_Approved;
	//主窗口-增加产品按钮
	TextView manage_03_04_01_AddProduct;
	
	//仓库面板-仓库
	TextView manage_03_04_01_15;
	//仓库面板-车辆
	TextView manage_03_04_01_16;
	
	//[1]-名称
	TextView manage_03_04_01_01;
	//[12]-件数
	TextView manage_03_04_01_12;
	//[5]-制单人
	TextView manage_03_04_01_05;
	//[8]-审核人
	TextView manage_03_04_01_08;
	
	//产品-详细记录
	LinearLayout manage_03_04_01_NewRecord;
	//产品-计量单位0-数量
	EditText manage_03_04_01_NewRecord_03;
	//产品-计量单位1-数量
	EditText manage_03_04_01_NewRecord_04;
	//产品-计量单位2-的数量
	EditText manage_03_04_01_NewRecord_05;
	//产品-单价-计量单位0
	TextView manage_03_04_01_NewRecord_06;
	//产品-金额-计量单位0
	TextView manage_03_04_01_NewRecord_07;
	//产品-计量单位组1
	TextView manage_03_04_01_NewRecord_18;
	//产品-计量单位1
	TextView manage_03_04_01_NewRecord_19;
	//产品-名称
	TextView manage_03_04_01_NewRecord_20;
	//产品-计量单位0名称
	TextView manage_03_04_01_NewRecord_23;
	//产品-计量单位1名称
	TextView manage_03_04_01_NewRecord_24;
	//产品-计量单位2名称
	TextView manage_03_04_01_NewRecord_25;
	//产品-[27]
	TextView manage_03_04_01_NewRecord_27;
	//产品-操作等级0
	LinearLayout manage_03_04_01_NewRecord_grade00;
	//产品-操作等级1
	LinearLayout manage_03_04_01_NewRecord_grade01;
	//产品-操作等级2
	LinearLayout manage_03_04_01_NewRecord_grade02;
	//产品- -等级0
	LinearLayout manage_03_04_01_NewRecord_sub0;
	//产品- +等级0
	LinearLayout manage_03_04_01_NewRecord_add0;
	//产品- -等级1
	LinearLayout manage_03_04_01_NewRecord_sub1;
	//产品- +等级1
	LinearLayout manage_03_04_01_NewRecord_add1;
	//产品- -等级2
	LinearLayout manage_03_04_01_NewRecord_sub2;
	//产品- +等级2
	LinearLayout manage_03_04_01_NewRecord_add2;
	//产品-提交
	LinearLayout manage_03_04_01_NewRecord_Submit;
	//产品-删除
	LinearLayout manage_03_04_01_NewRecord_Delete;
	//产品-关闭
	LinearLayout manage_03_04_01_NewRecord_Close;
	//底部菜单-审核
	LinearLayout manage_03_04_01_examine;
	//底部菜单-反审核
	LinearLayout manage_03_04_01_rexamine;
	//底部菜单-编辑
	LinearLayout manage_03_04_01_modify;
	//底部菜单-提交
	LinearLayout manage_03_04_01_submit;
	//底部菜单-驳回
	LinearLayout manage_03_04_01_reject;
	//底部菜单-删除
	LinearLayout manage_03_04_01_delete;
	//底部菜单-打印
	LinearLayout manage_03_04_01_PrintOrder;
	//[0]-单号
	TextView manage_03_04_01_temp_00;
	//[2]-制单日期
	TextView manage_03_04_01_temp_01;
	//[3]-制单人ID
	TextView manage_03_04_01_temp_02;
	//[4]-制单人名称
	TextView manage_03_04_01_temp_03;
	//[6]-审核日期
	TextView manage_03_04_01_temp_04;
	//[7]-审核人ID
	TextView manage_03_04_01_temp_05;
	//[8]-审核人名称
	TextView manage_03_04_01_temp_06;
	//[10]-出库库区ID
	TextView manage_03_04_01_temp_07;
	//[11]-发货车辆ID
	TextView manage_03_04_01_temp_08;
	//[14]-备注
	TextView manage_03_04_01_temp_09;
	
	//[1]-编码
	TextView manage_03_04_01_temp_10;
	//[2]-名称
	TextView manage_03_04_01_temp_11;
	//[3]单价
	TextView manage_03_04_01_temp_12;
	//[4]-数量
	TextView manage_03_04_01_temp_13;
	//[5]-金额
	TextView manage_03_04_01_temp_14;
	
	//计量单位0-数量清零
	TextView manage_03_04_01_NewRecord_03Zero;
	//计量单位1-数量清零
	TextView manage_03_04_01_NewRecord_04Zero;
	//计量单位2-数量清零
	TextView manage_03_04_01_NewRecord_05Zero;
	
	/**
	 * A 0x0 size used to hide a bottom button or a unit row while leaving the view in the layout;
	 * the same instance is shared by many views, so changing its fields would change all of them.
	 */
	LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams(0,0);
	/**
	 * Size for a visible bottom button (70x40 dp, centred), filled in initialization; shared by
	 * every visible button, like zeroparams.
	 */
	LinearLayout.LayoutParams reparams=new LinearLayout.LayoutParams(0,0);
	/**
	 * Size for a visible unit-quantity row in the detail panel (full width, 40 dp high), filled in
	 * initialization.
	 */
	LinearLayout.LayoutParams NewRecordreparams=new LinearLayout.LayoutParams(0,0);
	//操作记录
	int Steps=0;
	//教程模式操作锁定
	boolean Stepsing=false;
	//当前进入的教程模式
	int TeachingModeId=0;
	
	//教程模式
	Machine_Teach machine_teach;
	//教程模式
	FrameLayout teachingmode_main;
	//教程模式
	LinearLayout teachingmode_include;
	//教程模式-下一步按钮
	LinearLayout teachingmode_Next;
	//教程模式-下一步描述
	TextView teachingmode_Next_Txt;
	//教程模式-消息
	TextView teachingmode_msg;
	//教程模式-手
	TextView teachingmode_hand;
	/**
	 * Order matters here: the intent extras must be read before menu is built, and a content view
	 * must be set before initialization, whose findViewById calls would otherwise return null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
		{
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		
		// Defaults to 0 when the caller passes no tutorial id; any value other than
		// Machine_Teach_ID.Normal switches to the tutorial wrapper layout.
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		
		if(TeachingModeId!=Machine_Teach_ID.Normal)
			{
			setContentView(R.layout.teachingmode);
			
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
			
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
			//教程模式-下一步按钮
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
			//教程模式-下一步描述
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
			//教程模式-消息
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
			//教程模式-手
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
			
			// The tutorial Next button advances the guided steps through Steps_manage rather than
			// through the shared onClick.
			teachingmode_Next.setOnClickListener(new OnClickListener()
				{
				@Override
				public void onClick(View v)
					{
					Steps_manage();
					}});
			
			// The screen's own layout is inflated into the tutorial container, so the same view
			// ids resolve through findViewById in both modes.
			teachingmode_include.removeAllViews();
			
			teachingmode_include.addView
				(
					getLayoutInflater().inflate
							(
							R.layout.manage_03_04_01,teachingmode_include,false
							)
					);
			
			// Machine_Teach receives the hand, Next and message views it animates while the steps
			// run.
			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
			}
		else
			{
			// Normal mode uses the plain layout and gives the third navigation tab its highlighted
			// background drawable.
			setContentView(R.layout.manage_03_04_01);
			
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
			}
		
		// Binds all views, applies font sizes, registers listeners and starts loading the document
		// if one was named.
		initialization();

		// Bottom navigation tabs; onClick handles them first and then also passes them to
		// onOperation, which ignores these ids.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		}
	
	//物理按键返回
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
		{
		// Back returns result code 5 with Change only when something was saved; otherwise the
		// screen closes without setting a result. The method returns false for every key,
		// including back after finish has been called.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			{
			if(Change==true)
				{
				Intent Intent01=new Intent();
				Intent01.putExtra("Change", Change);
				setResult(5, Intent01);
				}
			finish();
			}
		return false ;
		}
	
	//初始化对象
	public void initialization()
		{
		// Preview-loading flag and both font sizes are read before any view is sized, because the
		// rows built later in CreateControl00 use Detail_Font_Size.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		
		// reparams and NewRecordreparams are created as 0x0 and only get real sizes here, so they
		// must be set before any load applies them.
		reparams.gravity=Gravity.CENTER;
		reparams.width=FlieSever.dip2px(this, 70);
		reparams.height=FlieSever.dip2px(this, 40);
		
		NewRecordreparams.gravity=Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width=LinearLayout.LayoutParams.MATCH_PARENT;;
		NewRecordreparams.height=FlieSever.dip2px(this, 40);
		
		//底部菜单-审核
		manage_03_04_01_examine=(LinearLayout)findViewById(R.id.manage_03_04_01_examine);
		//底部菜单-反审核
		manage_03_04_01_rexamine=(LinearLayout)findViewById(R.id.manage_03_04_01_rexamine);
		//底部菜单-编辑
		manage_03_04_01_modify=(LinearLayout)findViewById(R.id.manage_03_04_01_modify);
		//底部菜单-提交
		manage_03_04_01_submit=(LinearLayout)findViewById(R.id.manage_03_04_01_submit);
		//底部菜单-驳回
		manage_03_04_01_reject=(LinearLayout)findViewById(R.id.manage_03_04_01_reject);
		//底部菜单-删除
		manage_03_04_01_delete=(LinearLayout)findViewById(R.id.manage_03_04_01_delete);
		//底部菜单-打印
		manage_03_04_01_PrintOrder=(LinearLayout)findViewById(R.id.manage_03_04_01_PrintOrder);
		
		//主窗口-状态窗口
		manage_03_04_01_Approved=(LinearLayout)findViewById(R.id.manage_03_04_01_Approved);
		//主窗口-增加产品按钮
		manage_03_04_01_AddProduct=(TextView)findViewById(R.id.manage_03_04_01_AddProduct);
		//主窗口-上
		manage_03_04_01_15=(TextView)findViewById(R.id.manage_03_04_01_15);
		//主窗口-下
		manage_03_04_01_16=(TextView)findViewById(R.id.manage_03_04_01_16);
		
		//产品-计量单位组1
		manage_03_04_01_NewRecord_18=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_18);
		//产品-计量单位1
		manage_03_04_01_NewRecord_19=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_19);

		//列表-面板
		manage_03_04_01_ListView=(LinearLayout)findViewById(R.id.manage_03_04_01_ListView);

		//[1]-名称
		manage_03_04_01_01=(TextView)findViewById(R.id.manage_03_04_01_01);
		//[12]-件数
		manage_03_04_01_12=(TextView)findViewById(R.id.manage_03_04_01_12);
		//[5]-制单人
		manage_03_04_01_05=(TextView)findViewById(R.id.manage_03_04_01_05);
		//[8]-审核人
		manage_03_04_01_08=(TextView)findViewById(R.id.manage_03_04_01_08);
		
		//产品-详细记录
		manage_03_04_01_NewRecord=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord);
		//产品-计量单位0-数量
		manage_03_04_01_NewRecord_03=(EditText)findViewById(R.id.manage_03_04_01_NewRecord_03);
		//产品-计量单位1-数量
		manage_03_04_01_NewRecord_04=(EditText)findViewById(R.id.manage_03_04_01_NewRecord_04);
		//产品-计量单位2-的数量
		manage_03_04_01_NewRecord_05=(EditText)findViewById(R.id.manage_03_04_01_NewRecord_05);
		//产品-单价-计量单位0
		manage_03_04_01_NewRecord_06=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_06);
		//产品-金额-计量单位0
		manage_03_04_01_NewRecord_07=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_07);
		//产品-名称
		manage_03_04_01_NewRecord_20=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_20);
		//产品-计量单位0名称
		manage_03_04_01_NewRecord_23=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_23);
		//产品-计量单位1名称
		manage_03_04_01_NewRecord_24=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_24);
		//产品-计量单位2名称
		manage_03_04_01_NewRecord_25=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_25);
		//产品-[27]
		manage_03_04_01_NewRecord_27=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_27);
		
		//产品-操作等级0
		manage_03_04_01_NewRecord_grade00=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_grade00);
		//产品-操作等级1
		manage_03_04_01_NewRecord_grade01=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_grade01);
		//产品-操作等级2
		manage_03_04_01_NewRecord_grade02=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_grade02);
		
		//产品- -等级0
		manage_03_04_01_NewRecord_sub0=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_sub0);
		//产品- +等级0
		manage_03_04_01_NewRecord_add0=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_add0);
		
		//产品- -等级1
		manage_03_04_01_NewRecord_sub1=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_sub1);
		//产品- +等级1
		manage_03_04_01_NewRecord_add1=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_add1);
		
		//产品- -等级2
		manage_03_04_01_NewRecord_sub2=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_sub2);
		//产品- +等级2
		manage_03_04_01_NewRecord_add2=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_add2);
		
		//产品-提交
		manage_03_04_01_NewRecord_Submit=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_Submit);
		//产品-删除
		manage_03_04_01_NewRecord_Delete=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_Delete);
		//产品-关闭
		manage_03_04_01_NewRecord_Close=(LinearLayout)findViewById(R.id.manage_03_04_01_NewRecord_Close);
		
		//[0]-单号
		manage_03_04_01_temp_00=(TextView)findViewById(R.id.manage_03_04_01_temp_00);

		//[2]-制单日期
		manage_03_04_01_temp_01=(TextView)findViewById(R.id.manage_03_04_01_temp_01);
		//[3]-制单人ID
		manage_03_04_01_temp_02=(TextView)findViewById(R.id.manage_03_04_01_temp_02);
		//[4]-制单人名称
		manage_03_04_01_temp_03=(TextView)findViewById(R.id.manage_03_04_01_temp_03);

		//[6]-审核日期
		manage_03_04_01_temp_04=(TextView)findViewById(R.id.manage_03_04_01_temp_04);
		//[7]-审核人ID
		manage_03_04_01_temp_05=(TextView)findViewById(R.id.manage_03_04_01_temp_05);
		//[8]-审核人名称
		manage_03_04_01_temp_06=(TextView)findViewById(R.id.manage_03_04_01_temp_06);
		
		//[10]-出库库区
		manage_03_04_01_temp_07=(TextView)findViewById(R.id.manage_03_04_01_temp_07);
		//[11]-发货车辆
		manage_03_04_01_temp_08=(TextView)findViewById(R.id.manage_03_04_01_temp_08);
		
		//[14]-备注
		manage_03_04_01_temp_09=(TextView)findViewById(R.id.manage_03_04_01_temp_09);
		
		//[1]-编码
		manage_03_04_01_temp_10=(TextView)findViewById(R.id.manage_03_04_01_temp_10);
		//[2]-名称
		manage_03_04_01_temp_11=(TextView)findViewById(R.id.manage_03_04_01_temp_11);
		//[3]单价
		manage_03_04_01_temp_12=(TextView)findViewById(R.id.manage_03_04_01_temp_12);
		//[4]-数量
		manage_03_04_01_temp_13=(TextView)findViewById(R.id.manage_03_04_01_temp_13);
		//[5]-金额
		manage_03_04_01_temp_14=(TextView)findViewById(R.id.manage_03_04_01_temp_14);
		
		//计量单位0-数量清零
		manage_03_04_01_NewRecord_03Zero=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_03Zero);
		//计量单位1-数量清零
		manage_03_04_01_NewRecord_04Zero=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_04Zero);
		//计量单位2-数量清零
		manage_03_04_01_NewRecord_05Zero=(TextView)findViewById(R.id.manage_03_04_01_NewRecord_05Zero);
		
		// Every bound text view gets the interface font size; the rows in the list use
		// Detail_Font_Size instead.
		manage_03_04_01_15.setTextSize(Interface_Font_Size);
		manage_03_04_01_16.setTextSize(Interface_Font_Size);
		
		manage_03_04_01_01.setTextSize(Interface_Font_Size);
		manage_03_04_01_12.setTextSize(Interface_Font_Size);
		manage_03_04_01_05.setTextSize(Interface_Font_Size);
		manage_03_04_01_08.setTextSize(Interface_Font_Size);

		manage_03_04_01_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_05.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_18.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_19.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_20.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_23.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_24.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_25.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_27.setTextSize(Interface_Font_Size);
		
		manage_03_04_01_temp_00.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_01.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_02.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_03.setTextSize(Interface_Font_Size);
		
		manage_03_04_01_temp_04.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_05.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_06.setTextSize(Interface_Font_Size);
		
		manage_03_04_01_temp_07.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_08.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_09.setTextSize(Interface_Font_Size);
		
		manage_03_04_01_temp_10.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_11.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_12.setTextSize(Interface_Font_Size);
		
		manage_03_04_01_temp_13.setTextSize(Interface_Font_Size);
		manage_03_04_01_temp_14.setTextSize(Interface_Font_Size);
		
		manage_03_04_01_NewRecord_03Zero.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_04Zero.setTextSize(Interface_Font_Size);
		manage_03_04_01_NewRecord_05Zero.setTextSize(Interface_Font_Size);
		
		manage_03_04_01_AddProduct.setTextSize(Interface_Font_Size);
		
		// Each control is registered with this activity, so all of them arrive in onClick and then
		// in onOperation.
		findViewById(R.id.manage_03_04_01_NewRecord_sub0).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_NewRecord_add0).setOnClickListener(this);
		
		findViewById(R.id.manage_03_04_01_NewRecord_sub1).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_NewRecord_add1).setOnClickListener(this);
		
		findViewById(R.id.manage_03_04_01_NewRecord_sub2).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_NewRecord_add2).setOnClickListener(this);
		
		findViewById(R.id.manage_03_04_01_NewRecord_03Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_NewRecord_04Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_NewRecord_05Zero).setOnClickListener(this);
		
		findViewById(R.id.manage_03_04_01_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_NewRecord_Close).setOnClickListener(this);
		
		findViewById(R.id.manage_03_04_01_examine).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_rexamine).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_modify).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_reject).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_delete).setOnClickListener(this);
		
		findViewById(R.id.manage_03_04_01_PrintOrder).setOnClickListener(this);

		findViewById(R.id.manage_03_04_01_AddProduct).setOnClickListener(this);
		
		findViewById(R.id.manage_03_04_01_15).setOnClickListener(this);
		findViewById(R.id.manage_03_04_01_16).setOnClickListener(this);
		
		// A missing MaterialId leaves the number as "" and the literal "null" stores "null"; both
		// count as no document elsewhere. In either case the header becomes {"","","创建"}, which
		// keeps editing open. Any other value is taken as a document number and loaded.
		if(getIntent().getStringExtra("MaterialId")!=null)
			{
			manage_03_04_01_00=getIntent().getStringExtra("MaterialId");
			if(!manage_03_04_01_00.equals("null"))
				{
				Get_main_listDetail();
				}
			else
				{
				DocumentInfo_04=new String[]{"","","创建"};
				}
			}
		else
			{
			DocumentInfo_04=new String[]{"","","创建"};
			}
		}
	
	/**
	 * Handles the navigation tabs, then passes every click on to onOperation, so one view id may
	 * be handled in both switches.
	 */
	@Override
	public void onClick(View v)
		{
		switch (v.getId())
			{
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
			default:
				break;
			}
		
		onOperation(v);
		}
	
	/**
	 * Closes the screen without setting a result, so a pending Change is not reported on this
	 * path.
	 */
	public void onClick_toLogon_00(View view)
		{
		this.finish();
		}
	
	/**
	 * Dispatches the bottom menu, the warehouse, vehicle and add-product controls, the three
	 * quantity steppers and the detail panel buttons by view id.
	 */
	public void onOperation(View v)
		{
		switch (v.getId())
			{
			//底部菜单-审核
			case R.id.manage_03_04_01_examine:
				// Operation must be set before onStatusDetail runs, because that method and its
				// confirm handler read the field.
				Operation="审核";
				onStatusDetail();
				break;
				
			//底部菜单-反审核
			case R.id.manage_03_04_01_rexamine:
				Operation="反审核";
				onStatusDetail();
				break;
			
			//底部菜单-编辑
			case R.id.manage_03_04_01_modify:
				// The edit button saves the header through onSubmitBill: it adds a document when
				// none exists, otherwise it modifies the existing one.
				onSubmitBill();
				break;
			
			//底部菜单-提交
			case R.id.manage_03_04_01_submit:
				Operation="提交";
				onStatusDetail();
				break;
				
			//底部菜单-驳回
			case R.id.manage_03_04_01_reject:
				Operation="驳回";
				onStatusDetail();
				break;
				
			//底部菜单-删除
			case R.id.manage_03_04_01_delete:
				onDeleteBill();
				break;
				
			//仓库面板-上
			case R.id.manage_03_04_01_15:
				// The warehouse can only be picked while the status is 创建 or 暂存; the same gate
				// guards the vehicle picker, adding products and submitting a line.
				if(DocumentInfo_04!=null&&(DocumentInfo_04[2].equals("创建")||DocumentInfo_04[2].equals("暂存")))
					{
					// The warehouse picker answers with request code 43; onActivityResult stores
					// the id and shows the name.
					Intent Intent00 = new Intent(manage_03_04_01.this,manage_03_50_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "要货单_调出仓");
					//教程模式
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					startActivityForResult(Intent00, 43);
					}
				else
					{
					menu.MessageTxt("非编辑状态", "系统提示");
					}
				
				break;
				
			//底部菜单-打印
			case R.id.manage_03_04_01_PrintOrder:
				{
				// Printing passes the document number, the header array and the whole line list
				// under "person_03_04"; the Serializable cast works because PersonDetail is an
				// ArrayList.
				Intent Intent00 = new Intent(manage_03_04_01.this,MainActivity_bluetooth.class);
				Bundle bundleObject = new Bundle();
				Intent00.putExtra("DocumentId", manage_03_04_01_00);
				Intent00.putExtra("DocumentInfo_04", DocumentInfo_04);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("PrintType", "要货单");
				bundleObject.putSerializable("person_03_04", (Serializable) PersonDetail);
				Intent00.putExtras(bundleObject);
				startActivity(Intent00);
				break;
				}
				
			//仓库面板-下
			case R.id.manage_03_04_01_16:
				// The vehicle picker answers with request code 44, handled in onActivityResult.
				if(DocumentInfo_04!=null&&(DocumentInfo_04[2].equals("创建")||DocumentInfo_04[2].equals("暂存")))
					{
					Intent Intent00 = new Intent(manage_03_04_01.this,manage_03_58_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "要货单_发货车辆");
					//教程模式
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent00, 44);
					}
				else
					{
					menu.MessageTxt("非编辑状态", "系统提示");
					}
				break;
			
			//增加产品
			case R.id.manage_03_04_01_AddProduct:
				// Adding products needs edit status plus a warehouse id and a vehicle id, neither
				// of which may be "" or "null"; the picker gets the current SelectedId and the
				// warehouse name text and answers with request code 8.
				if(DocumentInfo_04!=null&&(DocumentInfo_04[2].equals("创建")||DocumentInfo_04[2].equals("暂存")))
					{
					if(!manage_03_04_01_10.equals("")&&!manage_03_04_01_10.equals("null"))
						{
						if(!manage_03_04_01_11.equals("")&&!manage_03_04_01_11.equals("null"))
							{
							Intent Intent00 = new Intent(manage_03_04_01.this,manage_03_20_00.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("CallModule", "要货单");
							Intent00.putExtra("SelectedId", SelectedId);
							Intent00.putExtra("WareNameSend", manage_03_04_01_15.getText().toString());
							//教程模式
							Intent00.putExtra("TeachingModeId", TeachingModeId);
							startActivityForResult(Intent00, 8);
							}
						else
							{
							menu.MessageTxt("请选择发货车辆", "系统提示");
							}
						}
					else
						{
						menu.MessageTxt("请选择调出仓库","系统提示");
						}
					}
				else
					{
					menu.MessageTxt("非编辑状态", "系统提示");
					}
				break;
				
			//产品-等级0-减
			case R.id.manage_03_04_01_NewRecord_sub0:
				// Minus stepper: a numeric value above 0 drops by 1 through GetSplitDouble, for
				// example "2.5" becomes 1.5; a value of 0 or below is left alone with no sound,
				// and non-numeric text is replaced by "1".
				if(FlieSever.isNumeric(manage_03_04_01_NewRecord_03.getText().toString().toString())==true)
					{
					if(Double.valueOf(manage_03_04_01_NewRecord_03.getText().toString())>0)
						{
						manage_03_04_01_NewRecord_03.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_04_01_NewRecord_03.getText().toString())-1))+"");
						menu.PlaySound(manage_03_04_01.this,R.raw.button_sub);
						Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);    
						vibrator.vibrate(100);
						}
					}
				else
					{
					manage_03_04_01_NewRecord_03.setText("1");
					menu.PlaySound(manage_03_04_01.this,R.raw.button_sub);
					Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);    
					vibrator.vibrate(100);
					}
				break;
				
			//产品-等级0-加
			case R.id.manage_03_04_01_NewRecord_add0:
				// Plus stepper: numeric text gains 1 and anything else becomes "1"; unlike minus,
				// it plays the sound and vibrates on every press.
				if(FlieSever.isNumeric(manage_03_04_01_NewRecord_03.getText().toString())==true)
					{
					manage_03_04_01_NewRecord_03.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_04_01_NewRecord_03.getText().toString())+1))+"");
					}
				else
					{
					manage_03_04_01_NewRecord_03.setText("1");
					}
				// vibrator is declared in this case. Later cases share the switch scope and
				// assign it before use.
				menu.PlaySound(manage_03_04_01.this,R.raw.button_add);
				Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);    
				vibrator.vibrate(100);
				break;
				
			//产品-等级0-零点击
			case R.id.manage_03_04_01_NewRecord_03Zero:
				// Sets the unit-0 quantity straight to "0" with no sound or vibration; the other
				// two zero buttons behave the same for their fields.
				manage_03_04_01_NewRecord_03.setText("0");
				break;
				
			//产品-等级1-减
			case R.id.manage_03_04_01_NewRecord_sub1:
				// Same minus rule as unit 0, applied to the unit-1 quantity.
				if(FlieSever.isNumeric(manage_03_04_01_NewRecord_04.getText().toString().toString())==true)
					{
					if(Double.valueOf(manage_03_04_01_NewRecord_04.getText().toString())>0)
						{
						manage_03_04_01_NewRecord_04.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_04_01_NewRecord_04.getText().toString())-1))+"");
						menu.PlaySound(manage_03_04_01.this,R.raw.button_sub);
						vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);    
						vibrator.vibrate(100);
						}
					}
				else
					{
					manage_03_04_01_NewRecord_04.setText("1");
					menu.PlaySound(manage_03_04_01.this,R.raw.button_sub);
					vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);    
					vibrator.vibrate(100);
					}
				break;
				
			//产品-等级1-加
			case R.id.manage_03_04_01_NewRecord_add1:
				// Same plus rule as unit 0, applied to the unit-1 quantity.
				if(FlieSever.isNumeric(manage_03_04_01_NewRecord_04.getText().toString())==true)
					{
					manage_03_04_01_NewRecord_04.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_04_01_NewRecord_04.getText().toString())+1))+"");
					}
				else
					{
					manage_03_04_01_NewRecord_04.setText("1");
					}
				menu.PlaySound(manage_03_04_01.this,R.raw.button_add);
				vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);    
				vibrator.vibrate(100);
				break;
				
			//产品-等级1-零点击
			case R.id.manage_03_04_01_NewRecord_04Zero:
				manage_03_04_01_NewRecord_04.setText("0");
				break;
				
			//产品-等级2-减
			case R.id.manage_03_04_01_NewRecord_sub2:
				// Same minus rule as unit 0, applied to the unit-2 quantity.
				if(FlieSever.isNumeric(manage_03_04_01_NewRecord_05.getText().toString())==true)
					{
					if(Double.valueOf(manage_03_04_01_NewRecord_05.getText().toString())>0)
						{
						manage_03_04_01_NewRecord_05.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_04_01_NewRecord_05.getText().toString())-1))+"");
						menu.PlaySound(manage_03_04_01.this,R.raw.button_sub);
						vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);    
						vibrator.vibrate(100);
						}
					}
				else
					{
					manage_03_04_01_NewRecord_05.setText("1");
					menu.PlaySound(manage_03_04_01.this,R.raw.button_sub);
					vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);    
					vibrator.vibrate(100);
					}
				break;
				
			//产品-等级2-加
			case R.id.manage_03_04_01_NewRecord_add2:
				// Same plus rule as unit 0, applied to the unit-2 quantity.
				if(FlieSever.isNumeric(manage_03_04_01_NewRecord_05.getText().toString())==true)
					{
					manage_03_04_01_NewRecord_05.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_04_01_NewRecord_05.getText().toString())+1))+"");
					}
				else
					{
					manage_03_04_01_NewRecord_05.setText("1");
					}
				menu.PlaySound(manage_03_04_01.this,R.raw.button_add);
				vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);    
				vibrator.vibrate(100);
				break;
				
			//产品-等级2-零点击
			case R.id.manage_03_04_01_NewRecord_05Zero:
				manage_03_04_01_NewRecord_05.setText("0");
				break;
				
			//产品-提交
			case R.id.manage_03_04_01_NewRecord_Submit:

				// Submitting a line uses the same checks as adding a product: edit status, then
				// warehouse, then vehicle, each with its own message.
				if(DocumentInfo_04!=null&&(DocumentInfo_04[2].equals("创建")||DocumentInfo_04[2].equals("暂存")))
					{
					if(!manage_03_04_01_10.equals("")&&!manage_03_04_01_10.equals("null"))
						{
						if(!manage_03_04_01_11.equals("")&&!manage_03_04_01_11.equals("null"))
							{
							onSubmitDetail();
							}
						else
							{
							menu.MessageTxt("请选择发货车辆", "系统提示");
							}
						}
					else
						{
						menu.MessageTxt("请选择调出仓库","系统提示");
						}
					}
				else
					{
					menu.MessageTxt("非编辑状态", "系统提示");
					}
				break;
				
			//产品-删除
			case R.id.manage_03_04_01_NewRecord_Delete:
				// Deleting a line is gated by status alone; the permission and record checks
				// happen in onDeleteDetail.
				if(DocumentInfo_04[2].equals("创建")||DocumentInfo_04[2].equals("暂存"))
					{
					onDeleteDetail();
					}
				else
					{
					menu.MessageTxt("非编辑状态", "系统提示");
					}
				break;
				
			//产品-关闭
			case R.id.manage_03_04_01_NewRecord_Close:
				// INVISIBLE hides the detail panel but keeps its space; the row click handler
				// shows it again.
				manage_03_04_01_NewRecord.setVisibility(View.INVISIBLE);
				break;

			default:
				break;
			}
		}
	
	//查询单据详情
	private void Get_main_listDetail()
		{
		// Loads the document through DataType t09_04_03 using the number and company id. The reply
		// must split on "<huanzu>" into exactly two parts, a header of 17 "|" fields and lines
		// joined by "<huanhang>"; any other shape leaves the list empty and the rest of the screen
		// unchanged.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		
		parameters.append("DataType=").append("t09_04_03")
		.append("&t09000=").append(manage_03_04_01_00)
		.append("&t09014=").append(UserInfo[4]);
		
		client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
			{
			@Override
			public void onSuccess(Object content)
				{
				super.onSuccess(content);
				String str00 = (String)content;
				// The list is cleared before the reply is checked, so "无数据", "请求失败" or a malformed
				// reply all leave it empty.
				manage_03_04_01_ListView.removeAllViews();
				if(!str00.equals("无数据")&&!str00.equals("请求失败"))
					{
					//分段
					String[] DocumentInformation=str00.split("<huanzu>");
					//分段成功
					if(DocumentInformation.length==2)
						{
						//数据详情，主单据
						DocumentInfo_04=DocumentInformation[0].split("\\|");
						//数据长度正确
						if(DocumentInfo_04.length==17)
							{
							//去除字段内容包含null的情况
							for(int i=0;i<DocumentInfo_04.length;i++)
								{
								// Fields that arrive as the text "null" become empty, so labels
								// show nothing and the later equals("") checks treat them as
								// unset.
								if(DocumentInfo_04[i].equals("null"))
									{
									DocumentInfo_04[i]="";
									}
								}
							
							//子单据
							String[] detail=DocumentInformation[1].split("<huanhang>");
							// Lines are only applied when the split left at least one element.
							if(detail.length>0)
								{
								//[0]-单号
								manage_03_04_01_00=DocumentInfo_04[0];
								//[1]-名称
								manage_03_04_01_01.setText(DocumentInfo_04[1]);
								//[2]-审核状态
								manage_03_04_01_02=DocumentInfo_04[2];
								//[5]-制单人
								manage_03_04_01_05.setText("制单:"+DocumentInfo_04[5]+" "+DocumentInfo_04[6]);
								//[8]-审核人
								manage_03_04_01_08.setText("审核:"+DocumentInfo_04[8]+" "+DocumentInfo_04[9]);
								//[10]-出库库区
								manage_03_04_01_10=DocumentInfo_04[10];
								//[11]-发货车辆
								manage_03_04_01_11=DocumentInfo_04[11];
								//[12]-件数
								manage_03_04_01_12.setText("共"+DocumentInfo_04[12]+"件");
								
								//[15]-调出仓库
								manage_03_04_01_15.setText(DocumentInfo_04[15]);
								//[16]-发货车辆
								manage_03_04_01_16.setText(DocumentInfo_04[16]);
								
								//[15]-调出仓库
								if(!DocumentInfo_04[15].equals(""))
									{
									// Once the header carries a warehouse or vehicle name, that
									// control is disabled, so the value can no longer be re-picked
									// on this screen.
									manage_03_04_01_15.setEnabled(false);
									}
								//[16]-发货车辆
								if(!DocumentInfo_04[16].equals(""))
									{
									manage_03_04_01_16.setEnabled(false);
									}
								
								// The status decides the bottom buttons: 创建/暂存 shows submit,
								// delete and print and unlocks quantity editing; 审核中 shows
								// approve, reject and print; 已审核 shows reverse-approve and print;
								// 重新审核 shows approve, submit, reject and print. Any other status
								// leaves the previous layout in place.
								if(DocumentInfo_04[2].equals("创建")||DocumentInfo_04[2].equals("暂存"))
									{
									//隐藏审核图标
									manage_03_04_01_Approved.setVisibility(View.INVISIBLE);
									
									
									manage_03_04_01_examine.setLayoutParams(zeroparams);
									manage_03_04_01_rexamine.setLayoutParams(zeroparams);
									manage_03_04_01_modify.setLayoutParams(zeroparams);
									manage_03_04_01_submit.setLayoutParams(reparams);
									manage_03_04_01_reject.setLayoutParams(zeroparams);
									manage_03_04_01_delete.setLayoutParams(reparams);
									manage_03_04_01_PrintOrder.setLayoutParams(reparams);
									
									manage_03_04_01_AddProduct.setVisibility(View.VISIBLE);
									manage_03_04_01_NewRecord_03.setEnabled(true);
									manage_03_04_01_NewRecord_04.setEnabled(true);
									manage_03_04_01_NewRecord_05.setEnabled(true);
									manage_03_04_01_NewRecord_sub0.setEnabled(true);
									manage_03_04_01_NewRecord_add0.setEnabled(true);
									manage_03_04_01_NewRecord_sub1.setEnabled(true);
									manage_03_04_01_NewRecord_add1.setEnabled(true);
									manage_03_04_01_NewRecord_sub2.setEnabled(true);
									manage_03_04_01_NewRecord_add2.setEnabled(true);
									manage_03_04_01_NewRecord_Submit.setEnabled(true);
									manage_03_04_01_NewRecord_Delete.setEnabled(true);
									}
								else
									{
									// In review, the pending icon shows and every add, quantity,
									// submit and delete control is locked.
									if(DocumentInfo_04[2].equals("审核中"))
										{
										//显示审核图标
										manage_03_04_01_Approved.setVisibility(View.VISIBLE);
										//载入审核中图标
										manage_03_04_01_Approved.setBackgroundResource(R.drawable.wms_51_00);

										//设置按钮
										manage_03_04_01_examine.setLayoutParams(reparams);
										manage_03_04_01_rexamine.setLayoutParams(zeroparams);
										manage_03_04_01_modify.setLayoutParams(zeroparams);
										manage_03_04_01_submit.setLayoutParams(zeroparams);
										manage_03_04_01_reject.setLayoutParams(reparams);
										manage_03_04_01_delete.setLayoutParams(zeroparams);
										manage_03_04_01_PrintOrder.setLayoutParams(reparams);
										
										//无法增加新产品
										manage_03_04_01_AddProduct.setVisibility(View.INVISIBLE);
										//无法修改产品数量
										manage_03_04_01_NewRecord_03.setEnabled(false);
										//无法修改产品数量
										manage_03_04_01_NewRecord_04.setEnabled(false);
										//无法修改产品数量
										manage_03_04_01_NewRecord_05.setEnabled(false);
										
										//无法修改产品数量
										manage_03_04_01_NewRecord_sub0.setEnabled(false);
										manage_03_04_01_NewRecord_add0.setEnabled(false);
										
										manage_03_04_01_NewRecord_sub1.setEnabled(false);
										manage_03_04_01_NewRecord_add1.setEnabled(false);
										
										manage_03_04_01_NewRecord_sub2.setEnabled(false);
										manage_03_04_01_NewRecord_add2.setEnabled(false);
										
										//无法提交记录
										manage_03_04_01_NewRecord_Submit.setEnabled(false);
										//无法删除记录
										manage_03_04_01_NewRecord_Delete.setEnabled(false);
										}
									else
										{
										// Approved documents get the approved icon and the same
										// locks; only reverse-approve and print remain.
										if(DocumentInfo_04[2].equals("已审核"))
											{
											//载入已审核图标
											manage_03_04_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
											//显示审核图标
											manage_03_04_01_Approved.setVisibility(View.VISIBLE);
											//设置按钮
											manage_03_04_01_examine.setLayoutParams(zeroparams);
											manage_03_04_01_rexamine.setLayoutParams(reparams);
											manage_03_04_01_modify.setLayoutParams(zeroparams);
											manage_03_04_01_submit.setLayoutParams(zeroparams);
											manage_03_04_01_reject.setLayoutParams(zeroparams);
											manage_03_04_01_delete.setLayoutParams(zeroparams);
											manage_03_04_01_PrintOrder.setLayoutParams(reparams);
											
											//无法增加新产品
											manage_03_04_01_AddProduct.setVisibility(View.INVISIBLE);
											//无法修改产品数量
											manage_03_04_01_NewRecord_03.setEnabled(false);
											//无法修改产品数量
											manage_03_04_01_NewRecord_04.setEnabled(false);
											//无法修改产品数量
											manage_03_04_01_NewRecord_05.setEnabled(false);
											
											//无法修改产品数量
											manage_03_04_01_NewRecord_sub0.setEnabled(false);
											manage_03_04_01_NewRecord_add0.setEnabled(false);
											
											manage_03_04_01_NewRecord_sub1.setEnabled(false);
											manage_03_04_01_NewRecord_add1.setEnabled(false);
											
											manage_03_04_01_NewRecord_sub2.setEnabled(false);
											manage_03_04_01_NewRecord_add2.setEnabled(false);
											
											//无法提交记录
											manage_03_04_01_NewRecord_Submit.setEnabled(false);
											//无法删除记录
											manage_03_04_01_NewRecord_Delete.setEnabled(false);
											}
										else
											{
											// A document sent back for re-review shows its own
											// icon, keeps editing locked and offers approve,
											// submit and reject together.
											if(DocumentInfo_04[2].equals("重新审核"))
												{
												//显示审核图标
												manage_03_04_01_Approved.setVisibility(View.VISIBLE);
												//载入重新审核图标
												manage_03_04_01_Approved.setBackgroundResource(R.drawable.wms_51_02);

												//审核
												manage_03_04_01_examine.setLayoutParams(reparams);
												//反审核
												manage_03_04_01_rexamine.setLayoutParams(zeroparams);
												//编辑
												manage_03_04_01_modify.setLayoutParams(zeroparams);
												//提交
												manage_03_04_01_submit.setLayoutParams(reparams);
												//驳回
												manage_03_04_01_reject.setLayoutParams(reparams);
												//删除
												manage_03_04_01_delete.setLayoutParams(zeroparams);
												//打印
												manage_03_04_01_PrintOrder.setLayoutParams(reparams);

												//无法增加新产品
												manage_03_04_01_AddProduct.setVisibility(View.INVISIBLE);
												//无法修改产品数量
												manage_03_04_01_NewRecord_03.setEnabled(false);
												//无法修改产品数量
												manage_03_04_01_NewRecord_04.setEnabled(false);
												//无法修改产品数量
												manage_03_04_01_NewRecord_05.setEnabled(false);
												
												//无法修改产品数量
												manage_03_04_01_NewRecord_sub0.setEnabled(false);
												manage_03_04_01_NewRecord_add0.setEnabled(false);
												
												manage_03_04_01_NewRecord_sub1.setEnabled(false);
												manage_03_04_01_NewRecord_add1.setEnabled(false);
												
												manage_03_04_01_NewRecord_sub2.setEnabled(false);
												manage_03_04_01_NewRecord_add2.setEnabled(false);
												
												//无法提交记录
												manage_03_04_01_NewRecord_Submit.setEnabled(false);
												//无法删除记录
												manage_03_04_01_NewRecord_Delete.setEnabled(false);
												}
											}
										}
									}
								
								// Lines and the id string are rebuilt from scratch, so a reload
								// never keeps rows from an earlier reply.
								PersonDetail.clear();
								SelectedId=null;
								for (int i = 0; i < detail.length; i++)
									{
									// Each line needs at least 36 "|" fields, since indexes 0 to
									// 35 are read below.
									String[] str02 = detail[i].split("\\|");
									//获取ID
									if(SelectedId==null)
										{
										//[12]产品ID组
										SelectedId=str02[12];
										}
									else
										{
										//[12]产品ID组
										SelectedId=SelectedId+"|"+str02[12];
										}
									//去除字段内容包含null的情况
									for(int j=0;j<36;j++)
										{
										if(str02[j].equals("null"))
											{
											str02[j]="";
											}
										}
									

									// Arguments are positional and follow field order 0 through
									// 35, so the constructor order must match the reply layout.
									Machine_03_02_detail Person = new Machine_03_02_detail
										(
										//[0]记录ID
											str02[0],
										//[1]编码
											str02[1],
										//[2]名称
											str02[2],
										//[3]规格
											str02[3],
										//[4]最大数量
											str02[4],
										//[5]库区ID
											str02[5],
										//[6]库区
											str02[6],
										//[7]仓位ID
											str02[7],
										//[8]仓位
											str02[8],
										//[9]数量
											str02[9],
										//[10]单价
											str02[10],
										//[11]金额
											str02[11],
										//[12]产品ID
											str02[12],
										//[13]批号
											str02[13],
										//[14]规格ID
											str02[14],
										//[15]单位组0ID
											str02[15],
										//[16]单位0ID
											str02[16],
										//[17]单位1ID
											str02[17],
										//[18]单位1数量
											str02[18],
										//[19]单位2ID
											str02[19],
										//[20]单位2数量
											str02[20],
										//[21]成本价
											str02[21],
										//[22]零售价
											str02[22],
										//[23]单位等级
											str02[23],
										//[24]单位0
											str02[24],
										//[25]单位1
											str02[25],
										//[26]单位2
											str02[26],
										//[27]形象图ID
											str02[27],
										//[28]供应商
											str02[28],
										//[29]供应商ID
											str02[29],
										//[30]操作人
											str02[30],
										//[31]操作人ID
											str02[31],
										//[32]单据编码
											str02[32],
										//[33]剩余量0
											str02[33],
										//[34]剩余量1
											str02[34],
										//[35]剩余量2
											str02[35]
										);
									PersonDetail.add(Person);
									}
								
								// CreateControl00 returns a single container holding every row,
								// added after PersonDetail is complete.
								manage_03_04_01_ListView.addView(CreateControl00());

								//没有对应权限则隐藏按钮
								if(permission[63]==0)
									{
									manage_03_04_01_modify.setLayoutParams(zeroparams);
									}
								//没有对应权限则隐藏按钮
								if(permission[64]==0)
									{
									manage_03_04_01_delete.setLayoutParams(zeroparams);
									}
								//没有对应权限则隐藏按钮
								if(permission[65]==0)
									{
									manage_03_04_01_submit.setLayoutParams(zeroparams);
									}
								//没有对应权限则隐藏按钮
								if(permission[66]==0)
									{
									manage_03_04_01_reject.setLayoutParams(zeroparams);
									}
								//没有对应权限则隐藏按钮
								if(permission[67]==0)
									{
									manage_03_04_01_rexamine.setLayoutParams(zeroparams);
									}
								//没有对应权限则隐藏按钮
								if(permission[68]==0)
									{
									manage_03_04_01_examine.setLayoutParams(zeroparams);
									}
								}
							}
						}
					}
				}

			@Override
			public void onFailure(Object content)
				{
				super.onFailure(content);
				// A transport failure only shows a message; the list was not cleared on this path.
				menu.MessageTxt("请求失败", "系统提示");
				}
			});
		}
	
	//循环显示列表
	public LinearLayout CreateControl00()
		{
		// Builds one vertical container holding a row per line: an 80 dp thumbnail, a 20 dp gap, a
		// text column that takes the remaining width, and a 60 dp quantity column, with a 21 dp
		// separator between rows. The container height is set by hand because it is fixed rather
		// than wrap_content.
		LinearLayout mode_02_00_01= new LinearLayout(manage_03_04_01.this);
		LinearLayout.LayoutParams paramsmain=new LinearLayout.LayoutParams(0,0);
		paramsmain.width=LinearLayout.LayoutParams.MATCH_PARENT;
		paramsmain.height=FlieSever.dip2px(this, 80);
		paramsmain.topMargin=FlieSever.dip2px(this,10);
		
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int i = 0; i < PersonDetail.size(); i++)
			{
			// index is captured for the row handlers, which read PersonDetail at click time, so
			// after a reload they see the refreshed list.
			final int index=i;
			LinearLayout ly= new LinearLayout(manage_03_04_01.this);
			LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
			paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly.height=FlieSever.dip2px(this, 80);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);

			//[0]产品ID
			final String str01=PersonDetail.get(i).getT02000().toString();
			
			LinearLayout ly00= new LinearLayout(manage_03_04_01.this);
			LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
			params00.height=FlieSever.dip2px(this, 80);
			params00.width=FlieSever.dip2px(this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly00.setOnClickListener(new OnClickListener()
				{
				@Override
				public void onClick(View v)
					{
					// The full image opens only when the line has an image id in getT02002; the
					// product id from getT02000 is sent as ProductId.
					if(!PersonDetail.get(index).getT02002().toString().equals(""))
						{
						Intent Intent00=new Intent(manage_03_04_01.this,ShowImg.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("ServiceWeb",SystemInfo[1]);
						Intent00.putExtra("CompanyId",UserInfo[4]);
						Intent00.putExtra("ProductId",str01);
						startActivity(Intent00);
						}
					}
				});
			ly.addView(ly00);
			
			final ImageView ly00_00=new ImageView(manage_03_04_01.this);
			ViewGroup.LayoutParams params00_00=new ViewGroup.LayoutParams(0,0);
			params00_00.height=FlieSever.dip2px(this, 80);
			params00_00.width=FlieSever.dip2px(this, 80);
			ly00_00.setLayoutParams(params00_00);
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			
			ly00.addView(ly00_00);
			
			//预览图文件名
			final String str00 = PersonDetail.get(i).getT02000().toString()+"_0.jpg";

			//加载预览图
			final Handler mHandler= new Handler()
				{
				@Override
				public void handleMessage(Message msg)
					{
					//执行父类方法
					super.handleMessage(msg);
					//根据消息码判断是否显示图片
					if(msg.what==1)
						{
						//获取图片
						Bitmap Bitmap00=(Bitmap)msg.obj;
						//显示图片
						ly00_00.setImageBitmap(Bitmap00);
						//隐藏占位符
						ly00_00.setBackground(null);
						}
					}
				};
			//判断是否加载预览图和是否有图片
			if(PreviewBitmapCode==1&&!PersonDetail.get(i).getT02002().toString().equals(""))
				{
				//开子线程
				new Thread()
					{
					//覆写run方法
					@Override public void run()
						{
						try
							{
							//构建图片链接
							String path = SystemInfo[1]+"filedsm/thumbnail/"+str00.trim();
							//图片链接实例化
							URL url = new URL(path);
							//链接服务器
							HttpURLConnection conn= (HttpURLConnection)url.openConnection();
							//请求方式GET
							conn.setRequestMethod("GET");
							//设置链接超时
							conn.setConnectTimeout(300000);
							//设置读取超时
							conn.setReadTimeout(300000);

							conn.setRequestProperty
							("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
							//判断是否联系成功
							if(conn.getResponseCode()==HttpURLConnection.HTTP_OK)
								{
								//获取服务器数据
								InputStream is= conn.getInputStream();
								Bitmap bitmap00 = BitmapFactory.decodeStream(is);
								is.close();
								//获取圆角图片
								bitmap00=BitmapCut.removeYuanjiao(bitmap00, 10);

								// what = 1 is the only code the handler acts on; it swaps in the
								// image and clears the placeholder.
								Message msg =new Message();
								msg.what=1;
								msg.obj=bitmap00;
								//发送数据给主窗口
								mHandler.sendMessage(msg);
								}
							conn.disconnect();
							}
						//加载失败时保留占位图
						catch (Exception e)
							{
							}
						}
					//运行线程
					}.start();
				}
			
			LinearLayout ly00_01= new LinearLayout(manage_03_04_01.this);
			LinearLayout.LayoutParams params00_01=new LinearLayout.LayoutParams(0,0);
			params00_01.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params00_01.width=FlieSever.dip2px(this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);
			
			LinearLayout ly01= new LinearLayout(manage_03_04_01.this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01=new LinearLayout.LayoutParams(0,0);
			params01.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params01.width=FlieSever.dip2px(this, 0);
			params01.weight=1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			// Tapping the text column loads that line into the detail panel: quantities, price and
			// amount go to the visible fields, and ids and other values go to the NewRecord_*
			// strings that onSubmitDetail later sends.
			ly01.setOnClickListener(new OnClickListener()
				{
				@Override
				public void onClick(View v)
					{
					manage_03_04_01_NewRecord_03.setText(PersonDetail.get(index).getT10003().toString());
					manage_03_04_01_NewRecord_04.setText(PersonDetail.get(index).getT10004().toString());
					manage_03_04_01_NewRecord_05.setText(PersonDetail.get(index).getT10005().toString());
					manage_03_04_01_NewRecord_06.setText(PersonDetail.get(index).getT10006().toString());
					manage_03_04_01_NewRecord_07.setText(PersonDetail.get(index).getT10007().toString());
					
					//[16]计量单位组0
					manage_03_04_01_NewRecord_16=PersonDetail.get(index).getT27001_0().toString();
					//[17]计量单位0
					manage_03_04_01_NewRecord_17=PersonDetail.get(index).getT27003_0().toString();
					
					//[18]计量单位组1
					manage_03_04_01_NewRecord_18.setText(PersonDetail.get(index).getT27001_1().toString());
					//[19]计量单位1
					manage_03_04_01_NewRecord_19.setText(PersonDetail.get(index).getT27003_1().toString());
					//[20]产品名称
					manage_03_04_01_NewRecord_20.setText(PersonDetail.get(index).getT32001().toString());
					//[23]计量单位0名称
					manage_03_04_01_NewRecord_23.setText(PersonDetail.get(index).getT13001_0().toString());
					//[24]计量单位1名称
					manage_03_04_01_NewRecord_24.setText(PersonDetail.get(index).getT13001_1().toString());
					//[25]计量单位2名称
					manage_03_04_01_NewRecord_25.setText(PersonDetail.get(index).getT13001_2().toString());
					manage_03_04_01_NewRecord_27.setText(PersonDetail.get(index).getT02001().toString());
					
					//[1]记录ID
					manage_03_04_01_NewRecord_01=PersonDetail.get(index).getT10001().toString();
					
					//[2]名称
					manage_03_04_01_NewRecord_02=PersonDetail.get(index).getT10002().toString();
					
					//[8]单价
					manage_03_04_01_NewRecord_08=PersonDetail.get(index).getT10008().toString();
					//[9]操作人ID
					manage_03_04_01_NewRecord_09=PersonDetail.get(index).getT10009().toString();
					//[10]仓库ID
					manage_03_04_01_NewRecord_10=PersonDetail.get(index).getT10010().toString();
					//[11]仓位ID
					manage_03_04_01_NewRecord_11=PersonDetail.get(index).getT10011().toString();
					//[12]产品ID
					manage_03_04_01_NewRecord_12=PersonDetail.get(index).getT10012().toString();
					
					//[13]批号
					manage_03_04_01_NewRecord_13=PersonDetail.get(index).getT10013().toString();
					//[14]规格ID
					manage_03_04_01_NewRecord_14=PersonDetail.get(index).getT10014().toString();
					
					// A unit row is hidden when its unit name is empty, so a product with only one
					// unit shows a single quantity row.
					if(PersonDetail.get(index).getT13001_0().toString().equals(""))
						{
						manage_03_04_01_NewRecord_grade00.setLayoutParams(zeroparams);
						}
					else
						{
						manage_03_04_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);
						}
					
					if(PersonDetail.get(index).getT13001_1().toString().equals(""))
						{
						manage_03_04_01_NewRecord_grade01.setLayoutParams(zeroparams);
						}
					else
						{
						manage_03_04_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);
						}
					
					if(PersonDetail.get(index).getT13001_2().toString().equals(""))
						{
						manage_03_04_01_NewRecord_grade02.setLayoutParams(zeroparams);
						}
					else
						{
						manage_03_04_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);
						}
					// The panel is shown only after every field is filled, so it never appears
					// with values from an earlier line.
					manage_03_04_01_NewRecord.setVisibility(View.VISIBLE);
					}
				});
			ly.addView(ly01);
			
			LinearLayout ly01_00= new LinearLayout(manage_03_04_01.this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00=new LinearLayout.LayoutParams(0,0);
			params01_00.height=FlieSever.dip2px(this, 0);
			params01_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			params01_00.weight=1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);
			
			//超过15个字符时截断显示
			String Str03;
			// Names longer than 15 characters are cut; a 20-character name shows its first 15
			// characters followed by "...".
			if(PersonDetail.get(i).getT02001().toString().length()>15)
				{
				Str03=PersonDetail.get(i).getT02001().toString().substring(0, 15)+ "...";
				}
			else
				{
				Str03=PersonDetail.get(i).getT02001().toString();
				}
			
			TextView ly01_00_00 = new TextView(manage_03_04_01.this);
			LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
			params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			
			ly01_00_00.setText(Str03);
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(Detail_Font_Size);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);
			
			LinearLayout ly01_01= new LinearLayout(manage_03_04_01.this);
			LinearLayout.LayoutParams params01_01=new LinearLayout.LayoutParams(0,0);
			params01_01.height=FlieSever.dip2px(this, 20);
			params01_01.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);
			
			TextView ly01_01_00 = new TextView(manage_03_04_01.this);
			LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
			params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			// Second line of the text column, in grey.
			ly01_01_00.setText(PersonDetail.get(i).getT32001().toString());
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_01_00.setTextSize(Detail_Font_Size);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);
			
			LinearLayout ly01_02= new LinearLayout(manage_03_04_01.this);
			LinearLayout.LayoutParams params01_02=new LinearLayout.LayoutParams(0,0);
			params01_02.height=FlieSever.dip2px(this, 20);
			params01_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			params01_02.gravity=Gravity.RIGHT;
			ly01_02.setLayoutParams(params01_02);
			ly01.addView(ly01_02);
			
			TextView ly01_02_00 = new TextView(manage_03_04_01.this);
			LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
			params01_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_02_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			
			ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
			// Third line, right-aligned, shows the value from getT10007, the same field the detail
			// panel shows as the amount.
			ly01_02_00.setText(PersonDetail.get(i).getT10007().toString());
			ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_02_00.setTextSize(Detail_Font_Size);
			ly01_02_00.setLayoutParams(params01_02_00);
			ly01_02.addView(ly01_02_00);
			
			LinearLayout ly02= new LinearLayout(manage_03_04_01.this);
			LinearLayout.LayoutParams params02=new LinearLayout.LayoutParams(0,0);
			params02.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params02.width=FlieSever.dip2px(this, 60);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);
			
			LinearLayout ly02_01= new LinearLayout(manage_03_04_01.this);
			LinearLayout.LayoutParams params02_01=new LinearLayout.LayoutParams(0,0);
			params02_01.height=FlieSever.dip2px(this, 20);
			params02_01.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);
			
			LinearLayout ly02_00= new LinearLayout(manage_03_04_01.this);
			ly02_00.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params02_00=new LinearLayout.LayoutParams(0,0);
			params02_00.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params02_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);
			
			// A quantity label appears only when the quantity text is not exactly "0" and the unit
			// has a name; quantity "3" with unit "pc" shows " x 3pc". A value such as "0.0" is not
			// equal to "0" and would still show.
			if(!PersonDetail.get(i).getT10003().toString().equals("0")&&!PersonDetail.get(i).getT13001_0().toString().equals(""))
				{
				TextView ly02_00_00 = new TextView(manage_03_04_01.this);
				LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
				params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				
				ly02_00_00.setText(" x "+PersonDetail.get(i).getT10003().toString()+PersonDetail.get(i).getT13001_0().toString());
				ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_00.setTextSize(Detail_Font_Size);
				ly02_00_00.setLayoutParams(params02_00_00);
				ly02_00.addView(ly02_00_00);
				}
			
			// Same rule for the unit-1 quantity.
			if(!PersonDetail.get(i).getT10004().toString().equals("0")&&!PersonDetail.get(i).getT13001_1().toString().equals(""))
				{
				TextView ly02_00_01 = new TextView(manage_03_04_01.this);
				LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
				params02_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				
				ly02_00_01.setText(" x "+PersonDetail.get(i).getT10004().toString()+PersonDetail.get(i).getT13001_1().toString());
				ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_01.setTextSize(Detail_Font_Size);
				ly02_00_01.setLayoutParams(params02_00_01);
				ly02_00.addView(ly02_00_01);
				}
			
			// Same rule for the unit-2 quantity.
			if(!PersonDetail.get(i).getT10005().toString().equals("0")&&!PersonDetail.get(i).getT13001_2().toString().equals(""))
				{
				TextView ly02_00_02 = new TextView(manage_03_04_01.this);
				LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);
				params02_00_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_02.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				
				ly02_00_02.setText(" x "+PersonDetail.get(i).getT10005().toString()+PersonDetail.get(i).getT13001_2().toString());
				ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_02.setTextSize(Detail_Font_Size);
				ly02_00_02.setLayoutParams(params02_00_02);
				ly02_00.addView(ly02_00_02);
				}
			
			LinearLayout ly02_02= new LinearLayout(manage_03_04_01.this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02=new LinearLayout.LayoutParams(0,0);
			params02_02.height=FlieSever.dip2px(this, 20);
			params02_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);
			
			// Separators (10 dp white, 1 dp grey, 10 dp white) go between rows only, never after
			// the last one.
			if (i != PersonDetail.size() - 1)
				{
				LinearLayout tv00=new LinearLayout(manage_03_04_01.this);
				LinearLayout.LayoutParams paramstv00=new LinearLayout.LayoutParams(0,0);
				paramstv00.width=LinearLayout.LayoutParams.MATCH_PARENT;
				paramstv00.height=FlieSever.dip2px(this, 10);
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv00);
				
				LinearLayout tv01=new LinearLayout(manage_03_04_01.this);
				LinearLayout.LayoutParams paramstv01=new LinearLayout.LayoutParams(0,0);
				paramstv01.width=LinearLayout.LayoutParams.MATCH_PARENT;
				paramstv01.height=FlieSever.dip2px(this, 1);
				tv01.setLayoutParams(paramstv01);
				tv01.setBackgroundColor(Color.rgb(220, 220, 220));
				mode_02_00_01.addView(tv01);
				
				LinearLayout tv02=new LinearLayout(manage_03_04_01.this);
				tv02.setLayoutParams(paramstv00);
				tv02.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv02);
				}
			
			// Each row is counted as 101 dp, an 80 dp row plus a 21 dp separator, so three lines
			// give 303 dp; with no lines the container stays at its initial 80 dp.
			paramsmain.height=FlieSever.dip2px(this, (i+1)*101);
			}
		mode_02_00_01.setLayoutParams(paramsmain);
		return mode_02_00_01;
		}
	
	/********************审核|/反审核***********************/
	//审核单据
	public void onStatusDetail()
		{
		// Checks the permission that matches Operation (65 submit, 66 reject, 67 reverse-approve,
		// 68 approve), then requires a document number. Without a number nothing happens and no
		// message shows; with one it confirms and posts t09_03_01.
		try
			{
			//传入等于提交并且提交权限为0
			if(Operation.equals("提交")&&permission[65]==0)
				{
				menu.MessageTxt("无此权限", "权限受限提示");
				}
			//传入等于驳回并且驳回权限为0
			else
				{
				if(Operation.equals("驳回")&&permission[66]==0)
					{
					menu.MessageTxt("无此权限", "权限受限提示");
					}
				//传入等于反审核并且反审核权限为0
				else
					{
					if(Operation.equals("反审核")&&permission[67]==0)
						{
						menu.MessageTxt("无此权限", "权限受限提示");
						}
					//传入等于审核并且审核权限为0
					else
						{
						if(Operation.equals("审核")&&permission[68]==0)
							{
							menu.MessageTxt("无此权限", "权限受限提示");
							}
						else
							{
							//有权限
							//有单号
							if(!manage_03_04_01_00.equals("")&&!manage_03_04_01_00.equals("null"))
								{
								AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_04_01.this);
								 builder.setTitle("提示信息");
								 builder.setMessage("确定"+Operation+"该单据吗？");
								 builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
								 	{
									public void onClick(DialogInterface dialog, int which)
										{
										Asynhttpclient client = new Asynhttpclient();
										StringBuilder parameters = new StringBuilder();
										
										parameters.append("DataType=").append("t09_03_01")
										.append("&DocumentId=").append(manage_03_04_01_00)
										.append("&Operation=").append(Operation)
										.append("&UserId=").append(UserInfo[0])
										.append("&UserName=").append(UserInfo[2])
										.append("&CompanyId=").append(UserInfo[4]);
										
										client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
											{
											@Override
											public void onSuccess(Object content)
												{
												super.onSuccess(content);
												String str00 = (String)content;
												// Only the exact reply "成功" reloads and sets Change;
												// the known error replies get their own messages and
												// any other text gets a generic failure.
												if(str00.equals("成功"))
													{
													Get_main_listDetail();
													Change=true;
													}
												else
													{
													if(str00.equals("库存不足"))
														{
														menu.MessageTxt("库存不足或者部分库存被锁定", "系统提示");
														}
													else
														{
														if(str00.equals("请求失败"))
															{
															menu.MessageTxt("请求失败", "系统提示");
															}
														else
															{
															if(str00.equals("已出库"))
																{
																menu.MessageTxt("库存已出库", "系统提示");
																}
															else
																{
																if(str00.equals("盘点中"))
																	{
																	menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
																	}
																else
																	{
																	menu.MessageTxt("操作失败", "系统提示");
																	}
																}
															}
														}
													}
												}
											@Override
											public void onFailure(Object content)
												{
												super.onFailure(content);
												menu.MessageTxt("操作失败", "系统提醒");
												}
											});
										}
									});
								 builder.setNegativeButton("取消", null);
								 builder.create().show();
								}
							}
						}
					}
				}
			}
		//错误类获取失败
		catch (Exception e)
			{
			// Any exception thrown while the checks run or the dialog is built ends here with a
			// generic message.
			menu.MessageTxt("操作错误", "系统提醒");
			}
		}
	
	//提交单据详情
	public void onSubmitDetail()
		{
		// Normalises the line before sending it: an empty record id becomes "null", meaning a new
		// line, and a non-numeric quantity becomes "0". For example, inputs "abc", "" and "2" are
		// sent as 0, 0 and 2, and if all three end up 0 the line is rejected.
		try
			{
			//记录ID
			if(manage_03_04_01_NewRecord_01.equals(""))
				{
				manage_03_04_01_NewRecord_01="null";
				}
			
			//计量单位0数量
			if(FlieSever.isNumeric(manage_03_04_01_NewRecord_03.getText().toString().toString())==false)
				{
				manage_03_04_01_NewRecord_03.setText("0");
				}

			//计量单位1数量
			if(FlieSever.isNumeric(manage_03_04_01_NewRecord_04.getText().toString().toString())==false)
				{
				manage_03_04_01_NewRecord_04.setText("0");
				}
			
			//计量单位2数量
			if(FlieSever.isNumeric(manage_03_04_01_NewRecord_05.getText().toString().toString())==false)
				{
				manage_03_04_01_NewRecord_05.setText("0");
				}
			
			if(Double.parseDouble(manage_03_04_01_NewRecord_03.getText().toString())==0&&Double.parseDouble(manage_03_04_01_NewRecord_04.getText().toString())==0
					&&Double.parseDouble(manage_03_04_01_NewRecord_05.getText().toString())==0)
					{
					menu.MessageTxt("输入数量必须大于零", "系统提醒");
					}
				else
					{
					//有单号
					if(!manage_03_04_01_00.equals("")&&!manage_03_04_01_00.equals("null"))
						{
						String Add_Modify00;
						//记录Id为空新增详单
						if(manage_03_04_01_NewRecord_01.equals("null"))
							{
							Add_Modify00="新增";
							if(permission[62]==0)
								{
								menu.MessageTxt("无此权限", "权限受限提示");
								return;
								}
							}
						else
							{
							Add_Modify00="修改";
							if(permission[63]==0)
								{
								menu.MessageTxt("无此权限", "权限受限提示");
								return;
								}
							}
						
						AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_04_01.this);
						 builder.setTitle("提示信息");
						 builder.setMessage("确定"+Add_Modify00+"该记录吗？");
						 builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
						 	{
							public void onClick(DialogInterface dialog, int which)
								{
								String Add_Modify;
								//记录Id为空新增详单
								if(manage_03_04_01_NewRecord_01.equals("null"))
									{
									Add_Modify="t10_01_00";
									}
								else
									{
									Add_Modify="t10_03_00";
									}
								
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();
								
								parameters.append("DataType=").append(Add_Modify)
								.append("&t10000=").append(manage_03_04_01_00)
								.append("&t10001=").append(manage_03_04_01_NewRecord_01)
								.append("&t10002=").append(manage_03_04_01_NewRecord_02)
								//计量单位0数量
								.append("&t10003=").append(manage_03_04_01_NewRecord_03.getText().toString())
								//计量单位1数量
								.append("&t10004=").append(manage_03_04_01_NewRecord_04.getText().toString())
								//计量单位2数量
								.append("&t10005=").append(manage_03_04_01_NewRecord_05.getText().toString())
								.append("&t10006=").append(manage_03_04_01_NewRecord_06.getText().toString())
								.append("&t10007=").append(manage_03_04_01_NewRecord_07.getText().toString())
								//单价
								.append("&t10008=").append(manage_03_04_01_NewRecord_08)
								//人员id
								.append("&t10009=").append(manage_03_04_01_NewRecord_09)
								//仓库id
								.append("&t10010=").append(manage_03_04_01_NewRecord_10)
								//仓位id
								.append("&t10011=").append(manage_03_04_01_NewRecord_11)
								//12产品ID
								.append("&t10012=").append(manage_03_04_01_NewRecord_12)
								//13批号
								.append("&t10013=").append(manage_03_04_01_NewRecord_13)
								//14规格
								.append("&t10014=").append(manage_03_04_01_NewRecord_14)
								//公司ID
								.append("&t10015=").append(UserInfo[4])
								.append("&TranType=").append("要货单");
								
								client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
									{
									@Override
									public void onSuccess(Object content)
										{
										super.onSuccess(content);
										String str00 = (String)content;
										// Any reply other than "请求失败" counts as success and
										// triggers a reload.
										if(!str00.equals("请求失败"))
											{
											//原id为空新增，返回id为原id
											if(manage_03_04_01_00.equals("null"))
												{
												manage_03_04_01_00=str00;
												}
											
											Change=true;
											Get_main_listDetail();
											}
										else
											{
											menu.MessageTxt("请求失败", "系统提示");
											}
										}
									@Override
									public void onFailure(Object content)
										{
										super.onFailure(content);
										menu.MessageTxt("操作失败", "系统提醒");
										}
									});
								}
							});
						 builder.setNegativeButton("取消", null);
						 builder.create().show();
						// The detail panel is hidden as soon as the dialog opens, before the user
						// answers, so cancelling also leaves it hidden.
						manage_03_04_01_NewRecord.setVisibility(View.INVISIBLE);
						}
					else
						{
						onSubmitBillDetail();
						}
					}
			}
		//错误类获取失败
		catch (Exception e)
			{
			menu.MessageTxt("操作错误", "系统提醒");
			}
		}
	
	//删除单据详情
	public void onDeleteDetail()
		{
		// Needs permission 64 and a selected record id. When the document has one line or none,
		// deleting it goes to onDeleteBill and removes the whole document; otherwise it confirms
		// and posts t10_02_00 for just this line.
		try
			{
			if(permission[64]==0)
				{
				menu.MessageTxt("无此权限", "权限受限提示");
				}
			else
				{
				if(manage_03_04_01_NewRecord_01.equals("")||manage_03_04_01_NewRecord_01.equals("null"))
					{
					menu.MessageTxt("产品记录不能为空", "系统提醒");
					}
				else
					{
					//如果明细等于1，则不用触发点击事件了，删除事件和主单据删除一样
					if(PersonDetail.size()<=1)
						{
						onDeleteBill();
						}
					else
						{
						AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_04_01.this);
						 builder.setTitle("提示信息");
						 builder.setMessage("确定删除该记录吗？");
						 builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
						 	{
							public void onClick(DialogInterface dialog, int which)
								{
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();
								parameters.append("DataType=").append("t10_02_00")
								//单据ID
								.append("&t10000=").append(manage_03_04_01_00)
								//单据明细
								.append("&t10001=").append(manage_03_04_01_NewRecord_01)
								.append("&t10015=").append(UserInfo[4]);
								client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
									{
									@Override
									public void onSuccess(Object content)
										{
										super.onSuccess(content);
										String str00 = (String)content;
										// Only "成功" counts as success here, unlike the add and
										// modify paths, which accept any reply except "请求失败".
										if(str00.equals("成功"))
											{
											Get_main_listDetail();
											Change=true;
											}
										else
											{
											menu.MessageTxt("请求失败", "系统提示");
											}
										}
									@Override
									public void onFailure(Object content)
										{
										super.onFailure(content);
										menu.MessageTxt("删除产品失败", "系统提醒");
										}
									});
								}
							});
						 builder.setNegativeButton("取消", null);
						 builder.create().show();
						manage_03_04_01_NewRecord.setVisibility(View.INVISIBLE);
						}
					}
				
				}
			}
		//错误类获取失败
		catch (Exception e)
			{
			menu.MessageTxt("删除产品错误", "系统提醒");
			}
		}
	
	//提交单据
	public void onSubmitBill()
		{
		// Saves the header: an empty number is first changed to "null", then "null" means add
		// (t09_01_00, permission 62) and anything else means modify (t09_03_00, permission 63).
		// The review fields t09006 to t09009 are always sent as "null".
		try
			{
			//设置单号变量，如果空则为null
			if(manage_03_04_01_00.equals(""))
				{
				manage_03_04_01_00="null";
				}
			String Add_Modify00;
			//单号为空新增单据
			if(manage_03_04_01_00.equals("null"))
				{
				Add_Modify00="新增";
				if(permission[62]==0)
					{
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
					}
				}
			else
				{
				Add_Modify00="修改";
				if(permission[63]==0)
					{
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
					}
				}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_04_01.this);
			 builder.setTitle("提示信息");
			 builder.setMessage("确定"+Add_Modify00+"该单据吗？");
			 builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
			 	{
				public void onClick(DialogInterface dialog, int which)
					{
					String Add_Modify;
					//单号为空新增单据
					if(manage_03_04_01_00.equals("null"))
						{
						Add_Modify="t09_01_00";
						}
					else
						{
						Add_Modify="t09_03_00";
						}
					
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					
					// t09012 carries the text of the piece-count label, which a load sets in the
					// form "共N件".
					parameters.append("DataType=").append(Add_Modify)
					//单据id
					.append("&t09000=").append(manage_03_04_01_00)
					//单据名称
					.append("&t09001=").append(manage_03_04_01_01.getText().toString())
					//状态
					.append("&t09002=").append(manage_03_04_01_02)
					//单据类型
					.append("&t09003=").append("要货单")
					//制单人员
					.append("&t09004=").append(UserInfo[0])
					//人员名称
					.append("&t09005=").append(UserInfo[2])
					//审核时间和审核人员
					.append("&t09006=").append("null")
					.append("&t09007=").append("null")
					.append("&t09008=").append("null")
					.append("&t09009=").append("null")
					//调出仓库ID和发货车辆ID
					.append("&t09010=").append(manage_03_04_01_10)
					.append("&t09011=").append(manage_03_04_01_11)
					//件数
					.append("&t09012=").append(manage_03_04_01_12.getText().toString())
					//操作人员
					.append("&t09013=").append(UserInfo[0])
					.append("&t09014=").append(UserInfo[4])
					//类型
					.append("&TranType=").append("要货单");
					
					client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
						{
						@Override
						public void onSuccess(Object content)
							{
							super.onSuccess(content);
							String str00 = (String)content;
							if(!str00.equals("请求失败"))
								{
								//原id为空新增，返回id为原id
								if(manage_03_04_01_00.equals("null"))
									{
									manage_03_04_01_00=str00;
									menu.MessageTxt("新增产品成功!", "系统提醒");
									}
								else
									{
									menu.MessageTxt("修改产品成功!", "系统提醒");
									}
								Change=true;
								Get_main_listDetail();
								}
							else
								{
								menu.MessageTxt("请求失败", "系统提示");
								}
							}
						@Override
						public void onFailure(Object content)
							{
							super.onFailure(content);
							menu.MessageTxt("操作失败", "系统提醒");
							}
						});
					}
				});
			 builder.setNegativeButton("取消", null);
			 builder.create().show();
			}
		//错误类获取失败
		catch (Exception e)
			{
			menu.MessageTxt("操作错误", "系统提醒");
			}
		}
	
	//删除单据
	public void onDeleteBill()
		{
		// Needs permission 64 and a document number. After confirmation it posts t09_02_00, and on
		// "成功" it returns code 5 with Change and closes the screen.
		try
			{
			if(permission[64]==0)
				{
				menu.MessageTxt("无此权限", "权限受限提示");
				}
			else
				{
				//有单号
				if(!manage_03_04_01_00.equals("")&&!manage_03_04_01_00.equals("null"))
					{
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_04_01.this);
					 builder.setTitle("提示信息");
					 builder.setMessage("确定删除单据吗？");
					 builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
						{
						 public void onClick(DialogInterface dialog, int which)
							{
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							parameters.append("DataType=").append("t09_02_00")
							.append("&t09000=").append(manage_03_04_01_00)
							.append("&t09014=").append(UserInfo[4]);
							client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
								{
								@Override
								public void onSuccess(Object content)
									{
									super.onSuccess(content);
									String str00 = (String)content;
									if(str00.equals("成功"))
										{
										menu.MessageTxt("删除单据成功!", "系统提醒");
										Change=true;
										//返回值给明细接口
										Intent Intent01=new Intent();
										Intent01.putExtra("Change", Change);
										setResult(5, Intent01);
										finish();
										}
									else
										{
										menu.MessageTxt("请求失败", "系统提示");
										}
									}
								@Override
								public void onFailure(Object content)
									{
									super.onFailure(content);
									menu.MessageTxt("删除产品失败", "系统提醒");
									}
								});
							}
						});
					 builder.setNegativeButton("取消", null);
					 builder.create().show();
					}
				else
					{
					menu.MessageTxt("单据编号不能为空", "系统提醒");
					}
				}
			}
		//错误类获取失败
		catch (Exception e)
			{
			menu.MessageTxt("删除单据错误", "系统提醒");
			}
		}
	
	//新增单据及详情
	public void onSubmitBillDetail()
		{
		// Creates the document and its first line in one t09_01_01 request, sending the header
		// fields and the line fields together; needs permission 62. An empty number is changed to
		// "null" first, and on success the reply becomes the new number before the reload.
		try
			{
			//没有新增权限
			if(permission[62]==0)
				{
				menu.MessageTxt("无此权限", "权限受限提示");
				}
			else
				{
				//设置单号变量，如果空则为null
				if(manage_03_04_01_00.equals(""))
					{
					manage_03_04_01_00="null";
					}
				// Only an empty unit-0 field is rejected here; the numeric checks happen in
				// onSubmitDetail.
				if(manage_03_04_01_NewRecord_03.getText().toString().equals(""))
					{
					menu.MessageTxt("请输入数量", "提示");
					}
				else
					{
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_04_01.this);
					 builder.setTitle("提示信息");
					 builder.setMessage("确定新增该单据吗？");
					 builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
					 	{
						public void onClick(DialogInterface dialog, int which)
							{
							
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							
							parameters.append("DataType=").append("t09_01_01")
							//单据id
							.append("&t09000=").append(manage_03_04_01_00)
							//单据名称
							.append("&t09001=").append(manage_03_04_01_01.getText().toString())
							//状态
							.append("&t09002=").append(manage_03_04_01_02)
							//单据类型
							.append("&t09003=").append("要货单")
							//制单人员
							.append("&t09004=").append(UserInfo[0])
							//人员名称
							.append("&t09005=").append(UserInfo[2])
							//审核时间和审核人员
							.append("&t09006=").append("null")
							.append("&t09007=").append("null")
							.append("&t09008=").append("null")
							.append("&t09009=").append("null")
							//调出仓库ID和发货车辆ID
							.append("&t09010=").append(manage_03_04_01_10)
							.append("&t09011=").append(manage_03_04_01_11)
							//件数
							.append("&t09012=").append(manage_03_04_01_12.getText().toString())
							//操作人员
							.append("&t09013=").append(UserInfo[0])
							.append("&t09014=").append(UserInfo[4])
							//单据id
							.append("&t10000=").append(manage_03_04_01_00)
							//记录Id为空新增详单
							.append("&t10001=").append(manage_03_04_01_NewRecord_01)
							.append("&t10002=").append(manage_03_04_01_NewRecord_02)
							//计量单位0数量
							.append("&t10003=").append(manage_03_04_01_NewRecord_03.getText().toString())
							//计量单位1数量
							.append("&t10004=").append(manage_03_04_01_NewRecord_04.getText().toString())
							//计量单位2数量
							.append("&t10005=").append(manage_03_04_01_NewRecord_05.getText().toString())
							.append("&t10006=").append(manage_03_04_01_NewRecord_06.getText().toString())
							.append("&t10007=").append(manage_03_04_01_NewRecord_07.getText().toString())
							//单价
							.append("&t10008=").append(manage_03_04_01_NewRecord_08)
							//人员id
							.append("&t10009=").append(manage_03_04_01_NewRecord_09)
							//仓库id
							.append("&t10010=").append(manage_03_04_01_NewRecord_10)
							//仓位id
							.append("&t10011=").append(manage_03_04_01_NewRecord_11)
							//12产品ID
							.append("&t10012=").append(manage_03_04_01_NewRecord_12)
							//13批号
							.append("&t10013=").append(manage_03_04_01_NewRecord_13)
							//14规格
							.append("&t10014=").append(manage_03_04_01_NewRecord_14)
							//公司ID
							.append("&t10015=").append(UserInfo[4])
							.append("&TranType=").append("要货单");
							
							client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
								{
								@Override
								public void onSuccess(Object content)
									{
									super.onSuccess(content);
									String str00 = (String)content;
									if(!str00.equals("请求失败"))
										{
										manage_03_04_01_00=str00;
										Get_main_listDetail();
										Change=true;
										menu.MessageTxt("新增单据成功!", "系统提醒");
										}
									else
										{
										menu.MessageTxt("请求失败", "系统提示");
										}
									}
								@Override
								public void onFailure(Object content)
									{
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
									}
								});
							}
						});
					 builder.setNegativeButton("取消", null);
					 builder.create().show();
					manage_03_04_01_NewRecord.setVisibility(View.INVISIBLE);
					}
				}
			}
		//错误类获取失败
		catch (Exception e)
			{
			menu.MessageTxt("操作错误", "系统提醒");
			}
		}
	
	/**
	 * Receives the picker's product string. When a document exists it confirms and posts t10_01_01
	 * with that string as t10012, the vehicle id as t10008 and the last opened line's operator id
	 * as t10009. Without a document it hands over to ReceiveDetail, which creates one.
	 */
	public void ReceiveRecord(final String SpecificationCode)
		{
		try
			{
			//有单号
			if(!manage_03_04_01_00.equals("")&&!manage_03_04_01_00.equals("null"))
				{
				AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_04_01.this);
				 builder.setTitle("提示信息");
				 builder.setMessage("确定添加记录吗？");
				 builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
				 	{
					public void onClick(DialogInterface dialog, int which)
						{
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						parameters.append("DataType=").append("t10_01_01")
						//单据id
						.append("&t10000=").append(manage_03_04_01_00)
						//产品ID
						.append("&t10012=").append(SpecificationCode)
						//发货车辆ID
						.append("&t10008=").append(manage_03_04_01_11)
						//人员ID
						.append("&t10009=").append(manage_03_04_01_NewRecord_09)
						//公司ID
						.append("&t10015=").append(UserInfo[4])
						//操作类型
						.append("&TranType=").append("要货单");
						client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
							{
							@Override
							public void onSuccess(Object content)
								{
								super.onSuccess(content);
								String str00 = (String)content;
								if(!str00.equals("请求失败"))
									{
									//原id为空新增，返回id为原id
									if(manage_03_04_01_00.equals("null"))
										{
										manage_03_04_01_00=str00;
										menu.MessageTxt("新增成功!", "系统提醒");
										}
									else
										{
										menu.MessageTxt("添加成功!", "系统提醒");
										}
									Change=true;
									Get_main_listDetail();
									}
								else
									{
									menu.MessageTxt("请求失败", "系统提示");
									}
								}
							@Override
							public void onFailure(Object content)
								{
								super.onFailure(content);
								menu.MessageTxt("操作失败", "系统提醒");
								}
							});
						}
					});
				 builder.setNegativeButton("取消", null);
				 builder.create().show();
				manage_03_04_01_NewRecord.setVisibility(View.INVISIBLE);
				}
			//无单号则新增单据
			else
				{
				ReceiveDetail(SpecificationCode);
				}
			}
		//错误类获取失败
		catch (Exception e)
			{
			// The exception message is appended to the text the user sees.
			menu.MessageTxt("操作错误1"+e.getMessage().toString(), "系统提醒");
			}
		}
	
	//新增单据并添加产品
	public void ReceiveDetail(final String SpecificationCode)
		{
		// Confirms, then posts t09_01_04 to create a document and add the picked product in one
		// request. t10000 carries the current number, which is "" or "null" on this path, and on
		// success the reply becomes the document number and the screen reloads.
		try
			{
			AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_04_01.this);
			 builder.setTitle("提示信息");
			 builder.setMessage("确定新增单据吗？");
			 builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
			 	{
				public void onClick(DialogInterface dialog, int which)
					{
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					
					parameters.append("DataType=").append("t09_01_04")
					.append("&t09003=").append("要货单")
					//制单人员
					.append("&t09004=").append(UserInfo[0])
					//人员名称
					.append("&t09005=").append(UserInfo[2])
					//调出仓库ID和发货车辆ID
					.append("&t09010=").append(manage_03_04_01_10)
					.append("&t09011=").append(manage_03_04_01_11)
					//操作人员
					.append("&t09013=").append(UserInfo[0])
					.append("&t09014=").append(UserInfo[4])
					//单据id
					.append("&t10000=").append(manage_03_04_01_00)
					//产品id
					.append("&t10012=").append(SpecificationCode)
					//发货车辆ID
					.append("&t10008=").append(manage_03_04_01_11)
					//人员ID
					.append("&t10009=").append(manage_03_04_01_NewRecord_09)
					//公司ID
					.append("&t10015=").append(UserInfo[4])
					//类型
					.append("&TranType=").append("要货单");
					client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
						{
						@Override
						public void onSuccess(Object content)
							{
							super.onSuccess(content);
							String str00 = (String)content;
							if(!str00.equals("请求失败"))
								{
								manage_03_04_01_00=str00;
								Get_main_listDetail();
								menu.MessageTxt("新增单据成功!", "系统提醒");
								Change=true;
								}
							else
								{
								menu.MessageTxt("请求失败", "系统提示");
								}
							}
						@Override
						public void onFailure(Object content)
							{
							super.onFailure(content);
							menu.MessageTxt("操作失败", "系统提醒");
							}
						});
					}
				});
			 builder.setNegativeButton("取消", null);
			 builder.create().show();
			manage_03_04_01_NewRecord.setVisibility(View.INVISIBLE);
			}
		//错误类获取失败
		catch (Exception e)
			{
			menu.MessageTxt("操作错误2"+e.getMessage().toString(), "系统提醒");
			}
		}
	
	//接收选择结果
	@Override
	protected void onActivityResult ( int RequestCode, int Resultcode, Intent data)
		{
		// A result with no data is ignored, for example when a picker closes without answering.
		// Each accepted pick also increments Steps, in normal mode as well, and only Steps_01
		// reads that counter.
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null)
			{
			if (RequestCode == 8)
				{
				String RecordString=data.getStringExtra("RecordString");
				// Request 8 returns one string; an empty one means nothing was picked, and
				// anything else is passed to ReceiveRecord.
				if(RecordString.equals(""))
					{
					menu.MessageTxt("未选中任何产品","提示");
					}
				else
					{
					ReceiveRecord(RecordString);
					Steps++;
					}
				}
			else
				{
				//出库仓
				if(RequestCode==43)
					{
					// Request 43 returns [0] as the id and [1] as the name. The warehouse id may
					// not equal the current vehicle id, so with vehicle id "7" a warehouse with id
					// "7" is refused and nothing changes.
					String[] RecordString=data.getStringArrayExtra("RecordString");
					//发货车辆和调出仓库不能相同
					if(manage_03_04_01_11.equals("")==false&&manage_03_04_01_11.equals(RecordString[0]))
						{
						menu.MessageTxt("调出仓库与发货车辆不能相同","提示");
						}
					else
						{
						manage_03_04_01_10=RecordString[0];
						manage_03_04_01_15.setText(RecordString[1]);
						Steps++;
						}
					}
				else
					{
					//车辆
					if(RequestCode==44)
						{
						// Request 44 applies the mirror rule: the vehicle id may not equal the
						// stored warehouse id.
						String[] RecordString=data.getStringArrayExtra("RecordString");
						//调出仓库和发货车辆不能相同
						if(manage_03_04_01_10.equals("")==false&&manage_03_04_01_10.equals(RecordString[0]))
							{
							menu.MessageTxt("发货车辆与调出仓库不能相同","提示");
							}
						else
							{
							manage_03_04_01_11=RecordString[0];
							manage_03_04_01_16.setText(RecordString[1]);
							Steps++;
							}
						}
					}
				}
			}
		}
	/*↑*******************HTTP交互内容***********************↑*/
	
	//操作控制
	public void Steps_manage()
		{
		// Only the GetProductOrder tutorial has steps here; for any other tutorial id the Next
		// button does nothing.
		if(TeachingModeId==Machine_Teach_ID.GetProductOrder)
			{
			Steps_01();
			}
		}
	
	//操作1
	public void Steps_01()
		{
		// Stepsing blocks a second Next press while an animation runs and is cleared in each
		// animation callback. Steps 0 to 2 advance only through picker results in
		// onActivityResult, while steps 3 to 7 advance in their own animation callbacks.
		try
			{
			if (Stepsing == false)
				{
				Stepsing = true;
				switch (Steps)
					{
					// Extra picks can carry Steps past 8, the last step: Next then ends the tutorial
					// as step 8 does.
					default:
						finish();
						break;
						
					//教程开始
					case (0):
						// 文字变化-手的变化-手动画-移动顶部页面
						teachingmode_msg.setText("选择调出仓库");
						machine_teach.setViewAnimation(manage_03_04_01_15, 1, true, 0, 0, false, new Machine_Teach_Handler()
							{
							@Override
							public void onSuccess(Object content)
								{
								super.onSuccess(content);
								Stepsing = false;
								}
							});
						break;
						
					case (1):
						teachingmode_msg.setText("选择发货车辆");
						machine_teach.setViewAnimation(manage_03_04_01_16, 1, true, 0, 0, false, new Machine_Teach_Handler()
							{
							@Override
							public void onSuccess(Object content)
								{
								super.onSuccess(content);
								Stepsing = false;
								}
							});
						break;
						
					case (2):
						teachingmode_msg.setText("选择领用产品");
						machine_teach.setViewAnimation(manage_03_04_01_AddProduct, 2, true, -50,0, false, new Machine_Teach_Handler()
							{
							@Override
							public void onSuccess(Object content)
								{
								super.onSuccess(content);
								Stepsing = false;
								}
							});
						break;
						
					// Walks the view tree CreateControl00 builds: the list's first child is the
					// container, its first child is the first row, and that row's child 2 is the
					// text column that opens the detail panel.
					case (3):
						
						boolean HaveNewRecord=false;
						if(manage_03_04_01_ListView.getChildCount()>0)
							{
							//页面占位LAY
							LinearLayout ly_main_00=(LinearLayout)manage_03_04_01_ListView.getChildAt(0);
							//记录ID LAY
							if(ly_main_00.getChildCount()>0)
								{
								LinearLayout ly_main_01=(LinearLayout)ly_main_00.getChildAt(0);
								if(ly_main_01.getChildCount()>0)
									{
									if(ly_main_01.getChildCount()>2)
										{
										teachingmode_msg.setText("点击修改数据");
										//指向产品信息区域
										HaveNewRecord=true;
										machine_teach.setViewAnimation(ly_main_01.getChildAt(2), 1, true, 0,0, false, new Machine_Teach_Handler()
											{
											@Override
											public void onSuccess(Object content)
												{
												super.onSuccess(content);
												Stepsing = false;
												//记录添加进度
												Steps++;
												}
											});
										}
									}
								}
							}
						//没有新增记录，步骤还原至2
						if(HaveNewRecord==false)
							{
							// With no rows on screen the tutorial falls back to the add-product
							// step and releases the lock at once, since this animation's handler
							// never clears it.
							teachingmode_msg.setText("未添加产品,请重新添加");
							Stepsing=false;
							//返回第三步
							Steps=2;
							machine_teach.setViewAnimation(manage_03_04_01_AddProduct, -1, false, -50, 0, false, new Machine_Teach_Handler()
								{
								});
							}
						break;
						
					case (4):
						teachingmode_msg.setText("修改数量");
						machine_teach.setViewAnimation(manage_03_04_01_NewRecord_03, 3, true, 0,0, false, new Machine_Teach_Handler()
							{
							@Override
							public void onSuccess(Object content)
								{
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
								}
							});
						break;
						
					case (5):
						teachingmode_msg.setText("点击提交");
						machine_teach.setViewAnimation(manage_03_04_01_NewRecord_Submit, 3, true, 0,0, false, new Machine_Teach_Handler()
							{
							@Override
							public void onSuccess(Object content)
								{
								super.onSuccess(content);
								Stepsing = false;
								//记录添加进度
								Steps++;
								}
							});
						break;
						
					case (6):
						teachingmode_msg.setText("点击提交按钮");
						machine_teach.setViewAnimation(manage_03_04_01_submit, -1, true, 0,0, false, new Machine_Teach_Handler()
							{
							@Override
							public void onSuccess(Object content)
								{
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
								}
							});
						break;
							
					case (7):
						// Approval is pointed at only after the document has a number and its
						// status is 审核中, meaning the submit went through; otherwise Steps jumps to
						// 8 so the next press closes the screen.
						if(manage_03_04_01_00!=null&&!manage_03_04_01_00.equals("null")&&!manage_03_04_01_00.equals("")&&manage_03_04_01_02.equals("审核中"))
							{
							teachingmode_msg.setText("点击审核按钮");
							machine_teach.setViewAnimation(manage_03_04_01_examine, -1, true, 0,0, false, new Machine_Teach_Handler()
								{
								@Override
								public void onSuccess(Object content)
									{
									super.onSuccess(content);
									// Relabels the Next button for the last press, which reaches
									// case 8 and closes the screen.
									teachingmode_Next_Txt.setText("完成");
									Stepsing = false;
									Steps++;
									}
								});
							}
						else
							{
							teachingmode_msg.setText("未提交,教程模式将中断");
							Stepsing = false;
							Steps=8;
							}
						break;
						
					case (8):
						finish();
						break;
					}
				}
			}
		catch (Exception e)
			{
			// Shows the exception message if any step throws.
			menu.MessageTxt(e.getMessage(), "提示");
			}
		}
	}
