/*
 * Android screen that creates, edits, reviews and deletes one unpacking document, talking to a
 * server through Asynhttpclient.GetInfo calls keyed by a DataType parameter. onCreate picks the
 * plain layout or wraps it in the teaching overlay, then initialization binds the views, installs
 * the quantity watchers and either loads an existing document by id or starts a blank one in
 * status 创建. Get_main_listDetail turns the server's '|'-separated record into field values, an
 * unpack level and a status-dependent set of action buttons. Products are chosen through
 * manage_03_20_00 (request 59, optionally after a camera scan with request 112). Saves, status
 * changes and deletion each confirm, call the server, then reload or close, and the Change flag
 * reports any success to the caller with result code 5.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_00;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

public class manage_03_32_01 extends ActionBarActivity implements OnClickListener
{
	menu menu;
	/**
	 * UserInfo[0] is sent as the user id, [2] as the user name and [4] as the company id;
	 * SystemInfo[1] is the prefix joined to "dsmc" to form every request address.
	 */
	String[] UserInfo,SystemInfo;
	Intent Intent00;
	/**
	 * Permission flags passed in by the caller; onDeleteBill checks index 64 and onStatusDetail
	 * checks 65 to 68, where a 0 blocks the action.
	 */
	int[] permission;
	String thisclass="管理";
	String MaterialId="";
	/**
	 * Set after any successful save, status change or delete; when true, leaving the screen
	 * returns it under result code 5.
	 */
	boolean Change=false;
	boolean SelectOutWarehouse=true;
	int PreviewBitmapCode=1;
	float textSize=12;
	float Interface_Font_Size=12,Detail_Font_Size=12;
	PermissionList permissionList;
	String Operation="";
	String qrcoderesult="null";
	String SelectedId=null;
	/**
	 * Server record split on '|', or {"","","创建"} for a new document; index 2 holds the status,
	 * which gates editing and picks the button layout.
	 */
	String[] DocumentInfo_32=null;
	
	/**
	 * Document id; "" or "null" means not yet saved, and onSubmitBill uses that to choose between
	 * add and modify.
	 */
	String manage_03_32_01_00="";//单据编号
	/**
	 * Unpack level: "level00" ties quantity field 05 and factor 29 to result field 07, "level01"
	 * ties field 06 and factor 30 to result field 08; an empty value disables both calculations.
	 */
	String manage_03_32_01_17 = "level00";//拆包等级
	String manage_03_32_01_03 = "";//产品编号

 	/**
 	 * Values 12 to 16 come from the loaded record or the picked product and are only carried back
 	 * to the server on save.
 	 */
 	String manage_03_32_01_12 = "";
	String manage_03_32_01_13 = "";
	String manage_03_32_01_14 = "";
	String manage_03_32_01_15 = "";
	String manage_03_32_01_16 = "";
	/**
	 * Per-unit multipliers for the two levels; field 07 shows quantity 05 times 29 and field 08
	 * shows quantity 06 times 30.
	 */
	double manage_03_32_01_29=0;
	double manage_03_32_01_30=0;

	String manage_03_32_01_31="";
	String manage_03_32_01_32="";
	String manage_03_32_01_33="";
	/**
	 * Filled from the selected product's T04011 and T04012; they start at 500000, the same bound
	 * the quantity watchers enforce.
	 */
	double manage_03_32_01_08_AvailableStock=500000;
	double manage_03_32_01_09_AvailableStock=500000;
	/**
	 * A 0x0 size is how this screen hides a view: buttons and containers collapse instead of
	 * changing visibility.
	 */
	LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams(0, 0);
	/**
	 * Size for a shown action button, set to 70x40 dp in initialization.
	 */
	LinearLayout.LayoutParams reparams=new LinearLayout.LayoutParams(0, 0);//正常
	/**
	 * Size for a shown quantity row, full width and 40 dp high, set in initialization.
	 */
	LinearLayout.LayoutParams Containerreparams=new LinearLayout.LayoutParams(0,0);
	
	LinearLayout manage_03_32_01_examine,manage_03_32_01_rexamine,manage_03_32_01_modify//修改,新增
	,manage_03_32_01_submit,manage_03_32_01_reject
	,manage_03_32_01_delete,manage_03_32_01_PrintBarCode
	,manage_03_32_01_Approved;
	LinearLayout manage_03_32_01_AddProduct,manage_03_32_01_AddProduct_Qrcode;//产品信息
	
	CheckBox manage_03_32_01_17_00,manage_03_32_01_17_01;
	LinearLayout manage_03_32_01_07_container,manage_03_32_01_08_container;
	TextView manage_03_32_01_07_container_01,manage_03_32_01_07_container_00,manage_03_32_01_08_container_01,manage_03_32_01_08_container_02;
	TextView manage_03_32_01_01,manage_03_32_01_AddProduct_txt,manage_03_32_01_19
	,manage_03_32_01_22,manage_03_32_01_07,manage_03_32_01_08,manage_03_32_01_10,manage_03_32_01_11
	,manage_03_32_01_26,manage_03_32_01_27,manage_03_32_01_28,manage_03_32_01_35,manage_03_32_01_42,manage_03_32_01_43;
	EditText manage_03_32_01_05,manage_03_32_01_06;

	TextView manage_03_32_01_temp_00,manage_03_32_01_temp_01,manage_03_32_01_temp_02,manage_03_32_01_temp_03
	,manage_03_32_01_temp_04,manage_03_32_01_temp_05,manage_03_32_01_temp_06,manage_03_32_01_temp_07,manage_03_32_01_temp_08
	,manage_03_32_01_temp_09,manage_03_32_01_temp_10,manage_03_32_01_temp_11;
///////////////////////////////教程模式////////////////////////////////////////////////  
	int TeachingModeId=0;
	/**
	 * Index of the current tutorial step used by Steps_01; step 0 only advances when a product is
	 * picked in onActivityResult.
	 */
	int Steps=0;
	/**
	 * True while a tutorial animation runs, so repeated taps on the Next button are ignored until
	 * the step's handler clears it.
	 */
	boolean Stepsing=false;
	Machine_Teach machine_teach;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include,teachingmode_Next;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
/////////////////////////////////////////////////////////////////////////////////
	   
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);
		// The launching intent supplies the user, system and permission arrays that every request
		// and child screen reuses.
		Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo"); 
		permission=Intent00.getIntArrayExtra("permission"); 
		menu=new menu(manage_03_32_01.this,SystemInfo,UserInfo,permission);
		
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		// Any teaching mode other than Normal inflates the screen inside the tutorial overlay so
		// the hand, message and Next controls sit above it.
		if(TeachingModeId!=Machine_Teach_ID.Normal)
		{
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
			
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v)
				{
					Steps_manage(); 
				}
			});
		    // The placeholder is emptied before the real screen is added, so the included layout
		    // appears only once.
		    teachingmode_include.removeAllViews();
		    teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_32_01, teachingmode_include, false));
		    machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else
		{
			// Normal mode shows the screen directly and marks the manage tab of the bottom menu
			// with its image.
			setContentView(R.layout.manage_03_32_01);
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}	
		// Must run after setContentView, since initialization looks up every view by id.
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    } 
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(Change)
			{
				Intent Intent01=new Intent();
				Intent01.putExtra("Change", Change);
				setResult(5,Intent01);
			}
			finish();
		}
		return false;
	} 
	
	
	
	/**
	 * Reads font and preview settings, sizes the layout params, binds views and listeners, then
	 * either loads the document named by the MaterialId extra or prepares a new one. Any exception
	 * is caught and its message passed to menu.MessageTxt, leaving later steps undone.
	 */
	public void initialization()
	{
		try
		{
			Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
			Detail_Font_Size=FlieSever.ReadFontSize(this);
			permissionList=new PermissionList(this);
			PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);
			textSize=FlieSever.ReadFontSize(this);
			
			// The button size is in dp, so dip2px converts it to pixels for this device.
			reparams.gravity=Gravity.CENTER;
			reparams.width=FlieSever.dip2px(this, 70);
			reparams.height=FlieSever.dip2px(this, 40);
			
			Containerreparams.gravity=4;
			Containerreparams.width=LinearLayout.LayoutParams.MATCH_PARENT;
			Containerreparams.height=FlieSever.dip2px(this, 40);
			
			manage_03_32_01_examine=(LinearLayout)findViewById(R.id.manage_03_32_01_examine);
			manage_03_32_01_rexamine=(LinearLayout)findViewById(R.id.manage_03_32_01_rexamine);
			manage_03_32_01_modify=(LinearLayout)findViewById(R.id.manage_03_32_01_modify);
			manage_03_32_01_submit=(LinearLayout)findViewById(R.id.manage_03_32_01_submit);
			manage_03_32_01_reject=(LinearLayout)findViewById(R.id.manage_03_32_01_reject);
			manage_03_32_01_delete=(LinearLayout)findViewById(R.id.manage_03_32_01_delete);
			manage_03_32_01_PrintBarCode=(LinearLayout)findViewById(R.id.manage_03_32_01_PrintBarCode);
			manage_03_32_01_Approved=(LinearLayout)findViewById(R.id.manage_03_32_01_Approved);
			
			manage_03_32_01_AddProduct=(LinearLayout)findViewById(R.id.manage_03_32_01_AddProduct);
			manage_03_32_01_AddProduct_Qrcode=(LinearLayout)findViewById(R.id.manage_03_32_01_AddProduct_Qrcode);
			manage_03_32_01_AddProduct_Qrcode.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v)
				{
					// Scanning is only allowed while the document is editable, in status 创建 or 暂存;
					// the camera also needs GET_CALL_CAMERA to return true.
					if(DocumentInfo_32!=null&&(DocumentInfo_32[2].equals("创建")
					 || DocumentInfo_32[2].equals("暂存")))
					{
						 if(permissionList.GET_CALL_CAMERA())
						 {
							 Intent Intent00=new Intent(manage_03_32_01.this,CaptureActivity.class);
							 Intent00.putExtra("Getcode", 112);
							 // The scanner replies with request code 112, which onActivityResult
							 // forwards as a search keyword to the product picker.
							 startActivityForResult(Intent00, 112);
						 }	
					}else menu.MessageTxt("非编辑状态", "系统提示");
				}
			});
			manage_03_32_01_07_container=(LinearLayout)findViewById(R.id.manage_03_32_01_07_container);
			manage_03_32_01_08_container=(LinearLayout)findViewById(R.id.manage_03_32_01_08_container);
			manage_03_32_01_07_container_01=(TextView)findViewById(R.id.manage_03_32_01_07_container_01);
			manage_03_32_01_07_container_00=(TextView)findViewById(R.id.manage_03_32_01_07_container_00);
			manage_03_32_01_08_container_01=(TextView)findViewById(R.id.manage_03_32_01_08_container_01);
			manage_03_32_01_08_container_02=(TextView)findViewById(R.id.manage_03_32_01_08_container_02);
			
			manage_03_32_01_17_00=(CheckBox)findViewById(R.id.manage_03_32_01_17_00);
			manage_03_32_01_17_01=(CheckBox)findViewById(R.id.manage_03_32_01_17_01);
			
			manage_03_32_01_01=(TextView)findViewById(R.id.manage_03_32_01_01);
			
			
			manage_03_32_01_05=(EditText)findViewById(R.id.manage_03_32_01_05);
			// Recalculates field 07 as the typed quantity times factor 29, but only at level00.
			// For example 3 with factor 12 shows GetSplitDouble(36.0).
			manage_03_32_01_05.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count)
				{
					if(!manage_03_32_01_05.getText().toString().equals(""))
					{
						int t33005=Integer.valueOf(manage_03_32_01_05.getText().toString());
						// Values above 500000 are replaced by "1"; that setText fires this watcher
						// again, so 07 is recomputed for quantity 1 before the outer call
						// finishes.
						if(t33005>500000)manage_03_32_01_05.setText("1");
						if(manage_03_32_01_17.equals("level00"))manage_03_32_01_07.setText(FlieSever.GetSplitDouble(Double.parseDouble(manage_03_32_01_05.getText().toString())*manage_03_32_01_29));
					}
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
				}
			});
			// Puts the cursor after any existing text. The watchers write to fields 07 and 08,
			// which are looked up just below; nothing changes their text before then.
			manage_03_32_01_05.setSelection(manage_03_32_01_05.getText().length());
			manage_03_32_01_06=(EditText)findViewById(R.id.manage_03_32_01_06);
			// Mirror of the field 05 watcher for level01: field 08 becomes quantity 06 times
			// factor 30, again capped at 500000.
			manage_03_32_01_06.addTextChangedListener(new TextWatcher(){
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count)
				{
					if(!manage_03_32_01_06.getText().toString().equals(""))
					{
						int t33006=Integer.valueOf(manage_03_32_01_06.getText().toString());
						if(t33006>500000)manage_03_32_01_06.setText("1");
						if(manage_03_32_01_17.equals("level01"))manage_03_32_01_08.setText(FlieSever.GetSplitDouble(Double.parseDouble(manage_03_32_01_06.getText().toString())*manage_03_32_01_30));
					}
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after)
				{
				}
				@Override
				public void afterTextChanged(Editable s)
				{
				}
			});
			manage_03_32_01_06.setSelection(manage_03_32_01_06.getText().length());
			manage_03_32_01_AddProduct_txt=(TextView)findViewById(R.id.manage_03_32_01_AddProduct_txt);
			manage_03_32_01_07=(TextView)findViewById(R.id.manage_03_32_01_07);
			manage_03_32_01_08=(TextView)findViewById(R.id.manage_03_32_01_08);
			manage_03_32_01_10=(TextView)findViewById(R.id.manage_03_32_01_10);
			manage_03_32_01_11=(TextView)findViewById(R.id.manage_03_32_01_11);
			manage_03_32_01_19=(TextView)findViewById(R.id.manage_03_32_01_19);
			manage_03_32_01_22=(TextView)findViewById(R.id.manage_03_32_01_22);
			
			manage_03_32_01_26=(TextView)findViewById(R.id.manage_03_32_01_26);//温度说明
			manage_03_32_01_27=(TextView)findViewById(R.id.manage_03_32_01_27);//A级危化品
			manage_03_32_01_28=(TextView)findViewById(R.id.manage_03_32_01_28);//外观等级
			manage_03_32_01_35=(TextView)findViewById(R.id.manage_03_32_01_35);//运输等级
			manage_03_32_01_42=(TextView)findViewById(R.id.manage_03_32_01_42);//温度标准
			manage_03_32_01_43=(TextView)findViewById(R.id.manage_03_32_01_43);//气候带
			manage_03_32_01_temp_00=(TextView)findViewById(R.id.manage_03_32_01_temp_00);
			manage_03_32_01_temp_01=(TextView)findViewById(R.id.manage_03_32_01_temp_01);
			manage_03_32_01_temp_02=(TextView)findViewById(R.id.manage_03_32_01_temp_02);
			manage_03_32_01_temp_03=(TextView)findViewById(R.id.manage_03_32_01_temp_03);
			manage_03_32_01_temp_04=(TextView)findViewById(R.id.manage_03_32_01_temp_04);
			manage_03_32_01_temp_05=(TextView)findViewById(R.id.manage_03_32_01_temp_05);
			manage_03_32_01_temp_06=(TextView)findViewById(R.id.manage_03_32_01_temp_06);
			manage_03_32_01_temp_07=(TextView)findViewById(R.id.manage_03_32_01_temp_07);
			manage_03_32_01_temp_08=(TextView)findViewById(R.id.manage_03_32_01_temp_08);
			manage_03_32_01_temp_09=(TextView)findViewById(R.id.manage_03_32_01_temp_09);
			manage_03_32_01_temp_10=(TextView)findViewById(R.id.manage_03_32_01_temp_10);
			manage_03_32_01_temp_11=(TextView)findViewById(R.id.manage_03_32_01_temp_11);
			
			// Every label and input uses the interface font size read from settings above; the
			// detail size read earlier is stored but not applied here.
			manage_03_32_01_AddProduct_txt.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_00.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_01.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_02.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_03.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_04.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_05.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_06.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_07.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_08.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_09.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_10.setTextSize(Interface_Font_Size);
			manage_03_32_01_temp_11.setTextSize(Interface_Font_Size);
			
			manage_03_32_01_01.setTextSize(Interface_Font_Size);
			manage_03_32_01_05.setTextSize(Interface_Font_Size);
			manage_03_32_01_06.setTextSize(Interface_Font_Size);
			manage_03_32_01_07.setTextSize(Interface_Font_Size);
			manage_03_32_01_08.setTextSize(Interface_Font_Size);
			manage_03_32_01_10.setTextSize(Interface_Font_Size);
			manage_03_32_01_11.setTextSize(Interface_Font_Size);
			manage_03_32_01_19.setTextSize(Interface_Font_Size);
			manage_03_32_01_22.setTextSize(Interface_Font_Size);
			manage_03_32_01_26.setTextSize(Interface_Font_Size);
			manage_03_32_01_27.setTextSize(Interface_Font_Size);
			manage_03_32_01_28.setTextSize(Interface_Font_Size);
			manage_03_32_01_35.setTextSize(Interface_Font_Size);
			manage_03_32_01_42.setTextSize(Interface_Font_Size);
			manage_03_32_01_43.setTextSize(Interface_Font_Size);
			manage_03_32_01_17_00.setTextSize(Interface_Font_Size);
			manage_03_32_01_17_01.setTextSize(Interface_Font_Size);
			manage_03_32_01_07_container_01.setTextSize(Interface_Font_Size);
			manage_03_32_01_07_container_00.setTextSize(Interface_Font_Size);
			manage_03_32_01_08_container_01.setTextSize(Interface_Font_Size);
			manage_03_32_01_08_container_02.setTextSize(Interface_Font_Size);
			
			findViewById(R.id.manage_03_32_01_examine).setOnClickListener(this);//审核
			findViewById(R.id.manage_03_32_01_rexamine).setOnClickListener(this);//反审核
			findViewById(R.id.manage_03_32_01_modify).setOnClickListener(this);//修改,新增
			findViewById(R.id.manage_03_32_01_submit).setOnClickListener(this);//提交
			findViewById(R.id.manage_03_32_01_reject).setOnClickListener(this);//驳回
			findViewById(R.id.manage_03_32_01_delete).setOnClickListener(this);//删除
			findViewById(R.id.manage_03_32_01_PrintBarCode).setOnClickListener(this);//打印出入库单	
			findViewById(R.id.manage_03_32_01_AddProduct).setOnClickListener(this);//选择产品
			
			findViewById(R.id.manage_03_32_01_17_00).setOnClickListener(this);//选择
			findViewById(R.id.manage_03_32_01_17_01).setOnClickListener(this);//选择
			
			// A missing extra or the literal text "null" both mean a new document; any other id is
			// fetched from the server.
			if(Intent00.getStringExtra("MaterialId")!=null)
			{
				manage_03_32_01_00=Intent00.getStringExtra("MaterialId");
				if(!manage_03_32_01_00.equals("null"))
				{
					Get_main_listDetail();
				}	
				else
				{
					DocumentInfo_32=new String[]{"","","创建"};
					// A new document only needs the save button, shown at the normal button size.
					manage_03_32_01_modify.setLayoutParams(reparams);
				}	
			}else
			{
				DocumentInfo_32=new String[]{"","","创建"};
				manage_03_32_01_modify.setLayoutParams(reparams);
			}
		}catch(Exception e){menu.MessageTxt(e.getMessage(), "");}	
	}
	
	/**
	 * Every click first goes to the bottom-menu switch and then to onOperation; each switch
	 * ignores ids it doesn't handle.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(v, "推荐",thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v, "概览",thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v, "管理",thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v, "我的",thisclass);
			break;
		} 
		onOperation(v);
	} 
	
	public void onClick_toLogon_00(View view)
	{
		finish();
	}
	
	/**
	 * Status actions store their name in Operation before calling onStatusDetail, which reads it
	 * for the permission check, the dialog text and the request.
	 */
	public void onOperation(View v)
	{
		
		switch (v.getId())
		{
		case R.id.manage_03_32_01_examine://审核
			Operation="审核";
			onStatusDetail();
			break;
		case R.id.manage_03_32_01_rexamine://反审核
			Operation="反审核";
			onStatusDetail();
			break; 
		case R.id.manage_03_32_01_modify://修改
			onSubmitBill();
			break;
		case R.id.manage_03_32_01_submit://提交
			Operation="提交";
			onStatusDetail();
			break;
		case R.id.manage_03_32_01_reject://驳回
			Operation="驳回";
			onStatusDetail();
			break; 
		case R.id.manage_03_32_01_delete://删除
			onDeleteBill();
			break;
		case R.id.manage_03_32_01_PrintBarCode://打印出入库单	
		{
			// Opens the shared picker screen in label-printing mode, with the document id as
			// keyword.
			Intent Intent00=new Intent(manage_03_32_01.this,manage_03_20_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("CallModule", "打印标签");//打印出入库单标签
			Intent00.putExtra("KeyWord",manage_03_32_01_00);
			startActivityForResult(Intent00,6);	
		}break;
		case R.id.manage_03_32_01_17_00:
		case R.id.manage_03_32_01_17_01:
			ChooseMode(v.getId());
			break;
		case R.id.manage_03_32_01_AddProduct://添加新产品
			{
				// Picking a product is only allowed in statuses 创建 and 暂存; the result returns
				// under request code 59.
				if(DocumentInfo_32!=null&&(DocumentInfo_32[2].equals("创建")
				 ||DocumentInfo_32[2].equals("暂存")))
				{
					Intent Intent00=new Intent(manage_03_32_01.this,manage_03_20_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "拆箱单");
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					startActivityForResult(Intent00, 59);
				}
				else menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		} 
	}
	
	/**
	 * Handles a tap on either level checkbox. The level is cleared before both quantities are set
	 * to "0", so those resets trigger no recalculation; if the tapped box ends checked, its level
	 * is set, the other box is cleared, its row is shown, and its quantity becomes "1", which the
	 * watcher turns into 1 times the level's factor. Unchecking a box leaves the level empty.
	 */
	public void ChooseMode(int id)
	{
		manage_03_32_01_17="";
		manage_03_32_01_05.setText("0");
		manage_03_32_01_06.setText("0");
		switch (id)
		{
		case R.id.manage_03_32_01_17_00:
			if(manage_03_32_01_17_00.isChecked())
			{
				manage_03_32_01_17="level00";
				manage_03_32_01_17_01.setChecked(false);
				manage_03_32_01_07_container.setLayoutParams(Containerreparams);
				manage_03_32_01_08_container.setLayoutParams(zeroparams);
				manage_03_32_01_17="level00";
				manage_03_32_01_05.setText("1");
			}
			break;
		case R.id.manage_03_32_01_17_01:
			if(manage_03_32_01_17_01.isChecked())
			{
				manage_03_32_01_17="level01";
				manage_03_32_01_17_00.setChecked(false);
				manage_03_32_01_07_container.setLayoutParams(zeroparams);
				manage_03_32_01_08_container.setLayoutParams(Containerreparams);
				manage_03_32_01_17="level01";
				manage_03_32_01_06.setText("1");
			}
			break;
		}
	}
	
	/**
	 * Fetches the document (DataType t33_04_00) and fills the screen. Replies "无数据" or "请求失败", or
	 * a record that does not split into exactly 44 fields, change nothing. It runs on load and
	 * after every successful save or status change.
	 */
	private void Get_main_listDetail()
	{
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType="+"t33_04_00").append("&MaterialId="+manage_03_32_01_00)
				  .append("&CompanyId="+UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
					public void onSuccess(Object content)
					{
						super.onSuccess(content);
						String str00=(String) content;
						if(!str00.equals("无数据")&&!str00.equals("请求失败"))
						{	
							DocumentInfo_32=str00.split("\\|");
							if(DocumentInfo_32.length==44)
							{
								// The server writes empty values as the text "null"; they are
								// turned into "" before use so the blank checks below work.
								for(int i0=0;i0<DocumentInfo_32.length;i0++)
									if(DocumentInfo_32[i0].equals("null"))DocumentInfo_32[i0]="";
								manage_03_32_01_00=DocumentInfo_32[0];
								manage_03_32_01_01.setText(DocumentInfo_32[1]);
								manage_03_32_01_05.setText(DocumentInfo_32[5]);
								manage_03_32_01_06.setText(DocumentInfo_32[6]);
								manage_03_32_01_07.setText(DocumentInfo_32[7]);
								manage_03_32_01_08.setText(DocumentInfo_32[8]);
								manage_03_32_01_10.setText(DocumentInfo_32[10]);
								manage_03_32_01_11.setText(DocumentInfo_32[11]);
								manage_03_32_01_12 = DocumentInfo_32[12];
								manage_03_32_01_13 = DocumentInfo_32[13];
								manage_03_32_01_14 = DocumentInfo_32[14];
								manage_03_32_01_15 = DocumentInfo_32[15];
								manage_03_32_01_16 = DocumentInfo_32[16];
								manage_03_32_01_17 = DocumentInfo_32[17];
								manage_03_32_01_19.setText("制单:"+DocumentInfo_32[19]+" "+DocumentInfo_32[20]);
								manage_03_32_01_22.setText("审核:"+DocumentInfo_32[22]+" "+DocumentInfo_32[23]);
								manage_03_32_01_26.setText(DocumentInfo_32[26]);
								manage_03_32_01_27.setText(DocumentInfo_32[27]);
								manage_03_32_01_28.setText(DocumentInfo_32[28]);
								manage_03_32_01_35.setText(DocumentInfo_32[35]);
								manage_03_32_01_42.setText(DocumentInfo_32[42]);									
								manage_03_32_01_43.setText(DocumentInfo_32[43]);
								// The two factors must parse as numbers; a blank value would throw
								// inside this callback.
								manage_03_32_01_29=Double.parseDouble(DocumentInfo_32[29]);
								manage_03_32_01_30=Double.parseDouble(DocumentInfo_32[30]);
								// Both checkboxes and both rows start collapsed; the checks on
								// fields 31 to 33 below decide which ones reopen.
								manage_03_32_01_17_00.setLayoutParams(zeroparams);
								manage_03_32_01_17_01.setLayoutParams(zeroparams);
								manage_03_32_01_07_container.setLayoutParams(zeroparams);
								manage_03_32_01_08_container.setLayoutParams(zeroparams);
								manage_03_32_01_07_container_01.setText(DocumentInfo_32[32]);
								manage_03_32_01_07_container_00.setText(DocumentInfo_32[31]);
								manage_03_32_01_08_container_01.setText(DocumentInfo_32[32]);
								manage_03_32_01_08_container_02.setText(DocumentInfo_32[33]);
								// Field 31 blank with 32 and 33 present allows only the level01
								// split, so that checkbox and the field 08 row are shown and the
								// level is forced to level01.
								if(DocumentInfo_32[31].equals("")&&!DocumentInfo_32[32].equals("")&&!DocumentInfo_32[33].equals(""))//仅拆箱到箱
								{
									manage_03_32_01_17_00.setLayoutParams(zeroparams);
									manage_03_32_01_17_01.setLayoutParams(Containerreparams);
									manage_03_32_01_07_container.setLayoutParams(zeroparams);
									manage_03_32_01_08_container.setLayoutParams(Containerreparams);
									manage_03_32_01_17="level01";
								}else if(!DocumentInfo_32[31].equals("")&&!DocumentInfo_32[32].equals("")&&DocumentInfo_32[33].equals(""))//拆箱到片,拆箱到箱
								{
									manage_03_32_01_17_00.setLayoutParams(Containerreparams);
									manage_03_32_01_17_01.setLayoutParams(zeroparams);
									manage_03_32_01_07_container.setLayoutParams(Containerreparams);
									manage_03_32_01_08_container.setLayoutParams(zeroparams);
									manage_03_32_01_17="level00";
								}else if(!DocumentInfo_32[31].equals("")&&!DocumentInfo_32[32].equals("")&&!DocumentInfo_32[33].equals(""))//拆箱到箱(上)，拆箱到片(下)
								{
									manage_03_32_01_17_00.setLayoutParams(zeroparams);
									manage_03_32_01_17_01.setLayoutParams(zeroparams);
									manage_03_32_01_07_container.setLayoutParams(zeroparams);
									manage_03_32_01_08_container.setLayoutParams(zeroparams);
								}
								if(manage_03_32_01_17.equals("level00"))
								{
									manage_03_32_01_17_00.setChecked(true);
									manage_03_32_01_17_01.setChecked(false);
								}else if(manage_03_32_01_17.equals("level01"))
								{
									manage_03_32_01_17_00.setChecked(false);
									manage_03_32_01_17_01.setChecked(true);
								}
								// Checkbox captions read "拆 <larger unit> 成 <smaller unit>" using
								// fields 32/31 for level00 and 33/32 for level01.
								manage_03_32_01_17_00.setText("拆 "+DocumentInfo_32[32]+" 成 "+DocumentInfo_32[31]);
								manage_03_32_01_17_01.setText("拆 "+DocumentInfo_32[33]+" 成 "+DocumentInfo_32[32]);
								
								// Both boxes are cleared and only the current level's box is
								// checked again; its quantity row is reopened as well, which
								// covers the all-three-units case above.
								manage_03_32_01_17_00.setChecked(false);
								manage_03_32_01_17_01.setChecked(false);
								if(manage_03_32_01_17.equals("level00"))
								{
									manage_03_32_01_07_container.setLayoutParams(Containerreparams);
									manage_03_32_01_17_00.setChecked(true);
								}
								if(manage_03_32_01_17.equals("level01"))
								{
									manage_03_32_01_08_container.setLayoutParams(Containerreparams);
									manage_03_32_01_17_01.setChecked(true);
								}
								
								// Status decides the buttons: 暂存 and 创建 show save, submit, delete
								// and print and keep the quantities editable; 审核中 shows review,
								// reject and print; 已审核 shows unreview and print; 重新审核 shows
								// review, submit, reject and print. The three non-editable states
								// lock both quantity inputs.
								if(DocumentInfo_32[2].equals("暂存")
								 ||DocumentInfo_32[2].equals("创建"))
								{
									manage_03_32_01_Approved.setVisibility(View.INVISIBLE);
									manage_03_32_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
									manage_03_32_01_examine.setLayoutParams(zeroparams);//审核
									manage_03_32_01_rexamine.setLayoutParams(zeroparams);//反审核
									manage_03_32_01_modify.setLayoutParams(reparams);
									manage_03_32_01_submit.setLayoutParams(reparams);//提交
									manage_03_32_01_reject.setLayoutParams(zeroparams);//驳回
									manage_03_32_01_delete.setLayoutParams(reparams);//删除
									manage_03_32_01_PrintBarCode.setLayoutParams(reparams);//打印出入库单	
									// Once a document comes from the server the product picker and
									// scanner buttons are hidden in every status, so the product
									// of a saved document is not changed here.
									manage_03_32_01_AddProduct.setVisibility(View.INVISIBLE);
									manage_03_32_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);
									manage_03_32_01_05.setEnabled(true);
									manage_03_32_01_06.setEnabled(true);
								}
								else if(DocumentInfo_32[2].equals("审核中"))
								{	
									manage_03_32_01_Approved.setVisibility(View.VISIBLE);
									manage_03_32_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
									manage_03_32_01_examine.setLayoutParams(reparams);//审核
									manage_03_32_01_rexamine.setLayoutParams(zeroparams);//反审核
									manage_03_32_01_modify.setLayoutParams(zeroparams);
									manage_03_32_01_submit.setLayoutParams(zeroparams);//提交
									manage_03_32_01_reject.setLayoutParams(reparams);//驳回
									manage_03_32_01_delete.setLayoutParams(zeroparams);//删除
									manage_03_32_01_PrintBarCode.setLayoutParams(reparams);//打印出入库单	
									manage_03_32_01_AddProduct.setVisibility(View.INVISIBLE);
									manage_03_32_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);
									manage_03_32_01_05.setEnabled(false);
									manage_03_32_01_06.setEnabled(false);
								}
								else if(DocumentInfo_32[2].equals("已审核"))
								{
									manage_03_32_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
									manage_03_32_01_Approved.setVisibility(View.VISIBLE);
									manage_03_32_01_examine.setLayoutParams(zeroparams);//审核
									manage_03_32_01_rexamine.setLayoutParams(reparams);//反审核
									manage_03_32_01_modify.setLayoutParams(zeroparams);
									manage_03_32_01_submit.setLayoutParams(zeroparams);//提交
									manage_03_32_01_reject.setLayoutParams(zeroparams);//驳回
									manage_03_32_01_delete.setLayoutParams(zeroparams);//删除
									manage_03_32_01_PrintBarCode.setLayoutParams(reparams);//打印出入库单	
									manage_03_32_01_AddProduct.setVisibility(View.INVISIBLE);
									manage_03_32_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);
									manage_03_32_01_05.setEnabled(false);
									manage_03_32_01_06.setEnabled(false);
								}
								else if(DocumentInfo_32[2].equals("重新审核"))
								{
									manage_03_32_01_Approved.setVisibility(View.VISIBLE);
									manage_03_32_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
									manage_03_32_01_examine.setLayoutParams(reparams);//审核
									manage_03_32_01_rexamine.setLayoutParams(zeroparams);//反审核
									manage_03_32_01_modify.setLayoutParams(zeroparams);
									manage_03_32_01_submit.setLayoutParams(reparams);//提交
									manage_03_32_01_reject.setLayoutParams(reparams);//驳回
									manage_03_32_01_delete.setLayoutParams(zeroparams);//删除
									manage_03_32_01_PrintBarCode.setLayoutParams(reparams);//打印出入库单	
									manage_03_32_01_AddProduct.setVisibility(View.INVISIBLE);
									manage_03_32_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);
									manage_03_32_01_05.setEnabled(false);
									manage_03_32_01_06.setEnabled(false);
								}
							}
						}
					}
			 		@Override
			 		public void onFailure(Object content) 
			 		{
			 			super.onFailure(content);
						// A transport failure only reports "请求失败"; the screen keeps what it
						// already shows.
						menu.MessageTxt("请求失败", "系统提示");
			 		}
				});
	}
	
	//审核
	public void onStatusDetail()
	{
		try
		{
			if(Operation.equals("提交")&&permission[65]==0)menu.MessageTxt("无此权限", "权限受限提示");
			else if(Operation.equals("驳回")&&permission[66]==0)menu.MessageTxt("无此权限", "权限受限提示");
			else if(Operation.equals("反审核")&&permission[67]==0)menu.MessageTxt("无此权限", "权限受限提示");
			else if(Operation.equals("审核")&&permission[68]==0)menu.MessageTxt("无此权限", "权限受限提示");
			else 
			{
				if(!manage_03_32_01_00.equals("")&&!manage_03_32_01_00.equals("null"))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定"+Operation+"该单据吗？");
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							Asynhttpclient client=new Asynhttpclient();
							StringBuilder parameters=new StringBuilder();
							// Sends the document id, the operation name and the user and company
							// ids with DataType t33_03_01.
							parameters.append("DataType="+"t33_03_01")
									  .append("&DocumentId="+manage_03_32_01_00)
									  .append("&Operation="+Operation)
									  .append("&UserId="+UserInfo[0])
									  .append("&UserName="+UserInfo[2])
									  .append("&CompanyId="+UserInfo[4]);
							client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
									public void onSuccess(Object content)
									{
										super.onSuccess(content);
										String str00=(String) content;
										// Only the reply "成功" counts as done: it reloads the
										// document to show the new status and marks the screen
										// changed. Known refusals get their own messages, and any
										// other reply is reported as a failed operation.
										if(str00.equals("成功"))
										{
											Get_main_listDetail();
											Change=true;
										}
										else if(str00.equals("库存不足"))menu.MessageTxt("库存不足或者部分库存被锁定", "系统提示");
										else if(str00.equals("请求失败"))menu.MessageTxt("请求失败", "系统提示");
										else if(str00.equals("已出库"))menu.MessageTxt("库存已出库", "系统提示");
										else if(str00.equals("盘点中"))menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
										else menu.MessageTxt("操作失败", "系统提示");
									}
					 		 		@Override
					 		 		public void onFailure(Object content) {
					 		 			super.onFailure(content);
										menu.MessageTxt("操作失败", "系统提醒");
					 		 		}
							});
						}
					});
					builder.setNegativeButton("取消",null);
					builder.create().show();
				}
			}
		}catch(Exception e){menu.MessageTxt("操作错误","系统提醒");}
	}
	
	//修改
	public void onSubmitBill()
	{
		try
		{
			if(manage_03_32_01_00.equals("")) manage_03_32_01_00="null";
			String Add_Modify00="";
			if(manage_03_32_01_00.equals("null")) Add_Modify00="新增";
			else Add_Modify00="修改";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定"+Add_Modify00+"该单据吗？");
			builder.setPositiveButton("确定",new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					String Add_Modify="";
					if(manage_03_32_01_00.equals("null")) Add_Modify="t33_01_00";
					else Add_Modify="t33_03_00";
					Asynhttpclient client=new Asynhttpclient();
					StringBuilder parameters=new StringBuilder();
					// Sends the product, both quantities, both computed results, the two dates
					// shown in fields 10 and 11, the carried values 12 to 14 and 16, the level,
					// and user and company ids; field 15 is not sent.
					parameters.append("DataType="+Add_Modify)
							  .append("&t33000="+manage_03_32_01_00)
							  .append("&t33003="+manage_03_32_01_03)
							  .append("&t33005="+manage_03_32_01_05.getText().toString())
							  .append("&t33006="+manage_03_32_01_06.getText().toString())
							  .append("&t33007="+manage_03_32_01_07.getText().toString())
							  .append("&t33008="+manage_03_32_01_08.getText().toString())
							  .append("&t33010="+manage_03_32_01_10.getText().toString())
							  .append("&t33011="+manage_03_32_01_11.getText().toString())
							  .append("&t33012="+manage_03_32_01_12)
							  .append("&t33013="+manage_03_32_01_13)
							  .append("&t33014="+manage_03_32_01_14)
							  .append("&t33016="+manage_03_32_01_16)
							  .append("&t33017="+manage_03_32_01_17)
							  .append("&t33018="+UserInfo[0])
							  .append("&t33019="+UserInfo[2])
							  .append("&t33024="+UserInfo[0])
							  .append("&t33025="+UserInfo[4]);
					client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
							public void onSuccess(Object content)
							{
								super.onSuccess(content);
								String str00=(String) content;
								// Only "请求失败" and "换算异常" are errors; any other reply is treated as
								// success.
								if(str00.equals("请求失败"))menu.MessageTxt("请求失败", "系统提示");
								else if(str00.equals("换算异常"))menu.MessageTxt("换算异常", "系统提示");
								else 
								{
									// After an add the server's reply is taken as the new document
									// id, so the reload that follows fetches the record just
									// created.
									if(manage_03_32_01_00.equals("null"))
									{
										manage_03_32_01_00=str00;
										menu.MessageTxt("新增产品成功!", "系统提醒");
									}else menu.MessageTxt("修改产品成功!", "系统提醒");
									Change=true;
									Get_main_listDetail();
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
			builder.setNegativeButton("取消",null);
			builder.create().show();
		}catch(Exception e){menu.MessageTxt("操作错误","系统提醒");}
	}
	
	//删除单据
	public void onDeleteBill()
	{
		try
		{
			if(permission[64]==0)menu.MessageTxt("无此权限", "权限受限提示");
			else
			{
				if(!manage_03_32_01_00.equals("")&&!manage_03_32_01_00.equals("null"))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除单据吗？");
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							Asynhttpclient client=new Asynhttpclient();
							StringBuilder parameters=new StringBuilder();
							parameters.append("DataType="+"t33_02_00")
									  .append("&t33000="+manage_03_32_01_00)
									  .append("&t33025="+UserInfo[4]);
							client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
									public void onSuccess(Object content)
							 		{
										super.onSuccess(content);
										String str00=(String) content;
										// On "成功" the caller gets Change with result code 5 right
										// away and the screen closes; any other reply is reported
										// as a failed request.
										if(str00.equals("成功"))
										{
											menu.MessageTxt("删除成功!", "系统提醒");
											Change=true;
											Intent Intent01=new Intent();
											Intent01.putExtra("Change", Change);
											setResult(5,Intent01);
											finish();
										}else menu.MessageTxt("请求失败", "系统提示");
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
					builder.setNegativeButton("取消",null);
					builder.create().show();
				}else menu.MessageTxt("单据编号不能为空", "系统提醒");
			}
		}catch(Exception e){menu.MessageTxt("删除单据错误","系统提醒");}
	}
	
	
	/**
	 * Results without data are ignored. Code 59 carries the picked product; code 112 carries a
	 * scanned text that is forwarded to the product picker, which again answers with 59.
	 */
	@Override
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data)
	{
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null)
		{
			if(RequestCode==59)
			{
				// The picked product arrives as a serialized Machine_03_20_00 under the
				// "RecordString" extra.
				Machine_03_20_00 RecordString=(Machine_03_20_00) data.getSerializableExtra("RecordString");	
				if(RecordString.equals("")) menu.MessageTxt("未选中任何产品", "提示");
				else 
				{
					manage_03_32_01_03 = RecordString.getT04003().toString();//产品编号
					manage_03_32_01_10.setText(RecordString.getT04013().toString());//生产日期
					manage_03_32_01_11.setText(RecordString.getT04014().toString());//有效日期
					manage_03_32_01_26.setText(RecordString.getT27003().toString());//温度说明
					manage_03_32_01_27.setText(RecordString.getT27001().toString());//A级危化品
					manage_03_32_01_28.setText(RecordString.getT32001().toString());//外观等级
					manage_03_32_01_35.setText(RecordString.getT02001().toString());//运输等级
					manage_03_32_01_42.setText(RecordString.getT15001().toString());//温度标准
					manage_03_32_01_43.setText(RecordString.getT14001().toString());//气候带
					// Factors 29 and 30 are taken from the product's T32004 and T32006 and used by
					// the quantity watchers from now on.
					manage_03_32_01_29=Double.parseDouble(RecordString.getT32004().toString());//A级每箱折正P
					manage_03_32_01_30=Double.parseDouble(RecordString.getT32006().toString());//B级每箱折正P
					
					// T13001_0, _1 and _2 are the unit names from smallest to largest, as the
					// captions "拆 _1 成 _0" and "拆 _2 成 _1" show; which of them are blank decides
					// the level below.
					manage_03_32_01_17_00.setText("拆 "+RecordString.getT13001_1()+" 成 "+RecordString.getT13001_0());
					manage_03_32_01_17_01.setText("拆 "+RecordString.getT13001_2()+" 成 "+RecordString.getT13001_1());
					manage_03_32_01_07_container_01.setText(RecordString.getT13001_1());
					manage_03_32_01_07_container_00.setText(RecordString.getT13001_0());
					manage_03_32_01_08_container_01.setText(RecordString.getT13001_1());
					manage_03_32_01_08_container_02.setText(RecordString.getT13001_2());
					
					// Both stock values must parse as numbers; a blank string would throw here.
					manage_03_32_01_08_AvailableStock=Double.parseDouble(RecordString.getT04011().toString());
					manage_03_32_01_09_AvailableStock=Double.parseDouble(RecordString.getT04012().toString());
					manage_03_32_01_12 = RecordString.getT04015().toString();
					manage_03_32_01_13 = RecordString.getT04016().toString();
					manage_03_32_01_14 = RecordString.getT04017().toString();
					manage_03_32_01_15 = "";
					manage_03_32_01_16 = RecordString.getT04019().toString();
					// Both quantities are reset before a level is chosen; while the level still
					// holds its previous value, the matching watcher recalculates its result as 0.
					manage_03_32_01_05.setText("0");
					manage_03_32_01_06.setText("0");
					// Smallest and middle units only, so level00 is used. Quantity 05 is set to
					// the product's T04011 and 07 to T04011 times T32004; for example 4 and 12
					// give 48, a value the watcher also computes since the level and factor are
					// already set.
					if(!RecordString.getT13001_0().equals("")&&!RecordString.getT13001_1().equals("")&&RecordString.getT13001_2().equals(""))//同时仅显示一种等级
					{
						manage_03_32_01_17_00.setVisibility(View.VISIBLE);
						manage_03_32_01_17_01.setVisibility(View.INVISIBLE);
						manage_03_32_01_07_container.setLayoutParams(Containerreparams);
						manage_03_32_01_08_container.setLayoutParams(zeroparams);
						manage_03_32_01_17="level00";
						
						manage_03_32_01_05.setText(RecordString.getT04011().toString());
						manage_03_32_01_07.setText(FlieSever.GetSplitDouble(Double.parseDouble(RecordString.getT04011().toString())*Double.parseDouble(RecordString.getT32004().toString())));
					}else if(RecordString.getT13001_0().equals("")&&!RecordString.getT13001_1().equals("")&&!RecordString.getT13001_2().equals(""))
					{
						manage_03_32_01_17_00.setVisibility(View.INVISIBLE);
						manage_03_32_01_17_01.setVisibility(View.VISIBLE);
						manage_03_32_01_07_container.setLayoutParams(zeroparams);
						manage_03_32_01_08_container.setLayoutParams(Containerreparams);
						manage_03_32_01_17="level01";
						manage_03_32_01_06.setText("1");
						manage_03_32_01_08.setText(FlieSever.GetSplitDouble(1*Double.parseDouble(RecordString.getT32006().toString())));
					}else if(!RecordString.getT13001_0().equals("")&&!RecordString.getT13001_1().equals("")&&!RecordString.getT13001_2().equals(""))
					{
						manage_03_32_01_17_00.setVisibility(View.VISIBLE);
						manage_03_32_01_17_01.setVisibility(View.VISIBLE);
						manage_03_32_01_07_container.setLayoutParams(Containerreparams);
						manage_03_32_01_08_container.setLayoutParams(zeroparams);
						manage_03_32_01_17="level00";
						manage_03_32_01_05.setText("1");
						manage_03_32_01_07.setText(FlieSever.GetSplitDouble(1*Double.parseDouble(RecordString.getT32004().toString())));
					}else menu.MessageTxt("不符合拆箱条件", "提示");
					
					// Checkbox state is matched to the chosen level; with no level, neither box
					// changes.
					if(manage_03_32_01_17.equals("level00"))
					{
						manage_03_32_01_17_00.setChecked(true);
						manage_03_32_01_17_01.setChecked(false);
					}else if(manage_03_32_01_17.equals("level01"))
					{
						manage_03_32_01_17_00.setChecked(false);
						manage_03_32_01_17_01.setChecked(true);
					}
					//更新选择过程
					Steps=Steps+1;
				}
			}else if(RequestCode==112)
			{
				String str00=data.getStringExtra("result");
				Intent Intent00=new Intent(manage_03_32_01.this,manage_03_20_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("CallModule", "拆箱单");
				Intent00.putExtra("KeyWord",str00);
				Intent00.putExtra("TeachingModeId",TeachingModeId);
				startActivityForResult(Intent00, 59);
			}
		}
	}
///////////////////////////////教程模式////////////////////////////////////////////////
	public void Steps_manage()
	{
		if(TeachingModeId==Machine_Teach_ID.UnboxingProduct)Steps_01();
	}
	
	/**
	 * Tutorial for one unpacking: pick a product, change the quantity, save, submit, review,
	 * finish. Each Next tap starts the current step's animation; its handler clears Stepsing and,
	 * except at step 0, advances Steps.
	 */
	public void Steps_01()
	{
		try
		{
			if(!Stepsing)
			{
				Stepsing=true;
				switch (Steps)
				{
				case 0://选择拆箱产品
					teachingmode_msg.setText("选择拆箱产品");
					machine_teach.setViewAnimation(manage_03_32_01_AddProduct, 2, true, -50, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content)
						{
							super.onSuccess(content);
							Stepsing=false;
						}
					});
					break;
				case 1://修改拆箱数量
					teachingmode_msg.setText("修改拆箱数量");
					machine_teach.setViewAnimation(manage_03_32_01_05, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content)
						{
							super.onSuccess(content);
							// Setting quantity 1 fires the field 05 watcher, so the result field
							// updates as in normal use.
							manage_03_32_01_05.setText("1");
							Stepsing=false;
							Steps=Steps+1;
						}
					});
					break;
				case 2://点击保存
					teachingmode_msg.setText("点击保存");
					machine_teach.setViewAnimation(manage_03_32_01_modify, -1, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content)
						{
							super.onSuccess(content);
							Stepsing=false;
							Steps=Steps+1;
						}
					});
					break;
				case 3://提交
					teachingmode_msg.setText("点击提交按钮");
					machine_teach.setViewAnimation(manage_03_32_01_submit,3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content)
						{
							super.onSuccess(content);
							Stepsing=false;
							Steps=Steps+1;
						}
					});
					break;
				case 4://审核
					// Reviewing needs a saved document; without an id the tutorial skips to step
					// 5, so the next tap just closes the screen.
					if(manage_03_32_01_00==null||manage_03_32_01_00.equals("null")||manage_03_32_01_00.equals(""))
					{
						teachingmode_msg.setText("未提交,教程模式将中断");
						Stepsing=false;
						Steps=5;
					}else
					{	
						teachingmode_msg.setText("点击审核按钮");
						machine_teach.setViewAnimation(manage_03_32_01_examine,3, true, 0, 0, false,new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content)
							{
								super.onSuccess(content);
								// The Next button's caption changes to 完成 for the last tap.
								teachingmode_Next_Txt.setText("完成");
								Stepsing=false;
								Steps=Steps+1;
							}
						});
					}	
					break;
				case 5://完成
					// The last step closes the screen without passing back the Change result that
					// onKeyDown would return.
					finish();
					break;
				}
			}
		}catch(Exception e){menu.MessageTxt(e.getMessage(), "提示");}
	}
	
}
