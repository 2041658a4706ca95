package com.lantaza.dsm.reception;

import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;

@SuppressWarnings({ "unused", "deprecation", "static-access", "unchecked", "rawtypes", "resource"})
public class manage_03_08_01 extends ActionBarActivity implements OnClickListener{


	LinearLayout manage_03_08_01_Modify,manage_03_08_01_Approved,manage_03_08_01_Examine,manage_03_08_01_Approval;
	LinearLayout manage_03_08_01_Print,manage_03_08_01_Detail,manage_03_08_01_Calculation;
	LinearLayout manage_03_08_01_Delete,manage_03_08_01_Processed;
	LinearLayout manage_03_08_01_27;
	LinearLayout manage_03_08_01_AddProduct,manage_03_08_01_AddFollowInfor;
	LinearLayout manage_03_08_01_NewRecord,manage_03_08_01_NewRecord_grade00,manage_03_08_01_NewRecord_sub0,manage_03_08_01_NewRecord_add0,manage_03_08_01_NewRecord_grade01,manage_03_08_01_NewRecord_sub1,manage_03_08_01_NewRecord_add1,manage_03_08_01_NewRecord_grade02,manage_03_08_01_NewRecord_sub2,manage_03_08_01_NewRecord_add2,manage_03_08_01_NewRecord_Submit,manage_03_08_01_NewRecord_Delete,manage_03_08_01_NewRecord_Close;
	LinearLayout manage_03_08_01_Cash,manage_03_08_01_Cash_Submit,manage_03_08_01_Cash_Close;
	LinearLayout manage_03_08_01_Depart;
	LinearLayout manage_03_08_01_Entruck;
	LinearLayout manage_03_08_01_FollowInfor,manage_03_08_01_FollowInfor_Submit,manage_03_08_01_FollowInfor_Close;
	LinearLayout manage_03_08_01_After;
	LinearLayout manage_03_08_01_PayInfo,manage_03_08_01_PayInfo_Pay,manage_03_08_01_PayInfo_Close;
	
	TextView manage_03_08_01_01,manage_03_08_01_NewRecord_09,manage_03_08_01_NewRecord_27,manage_03_08_01_NewRecord_22,manage_03_08_01_NewRecord_25,manage_03_08_01_NewRecord_10,manage_03_08_01_NewRecord_21,manage_03_08_01_NewRecord_29,manage_03_08_01_NewRecord_26;
	TextView manage_03_08_01_NewRecord_03Last,manage_03_08_01_NewRecord_04Last,manage_03_08_01_NewRecord_05Last,manage_03_08_01_NewRecord_03LastZero,manage_03_08_01_NewRecord_04LastZero,manage_03_08_01_NewRecord_05LastZero;
	TextView manage_03_08_01_PayInfo_Pay_txt,manage_03_08_01_PayInfo_06_txt,manage_03_08_01_PayInfo_txt,manage_03_08_01_AddProduct_txt;
	TextView manage_03_08_01_10,manage_03_08_01_Cash_01,manage_03_08_01_Cash_00,manage_03_08_01_23,manage_03_08_01_13,manage_03_08_01_32;
	TextView manage_03_08_01_18,manage_03_08_01_16,manage_03_08_01_20,manage_03_08_01_24,manage_03_08_01_26,manage_03_08_01_35,manage_03_08_01_33,manage_03_08_01_34;
	EditText manage_03_08_01_08,manage_03_08_01_19,manage_03_08_01_07,manage_03_08_01_Cash_02,manage_03_08_01_NewRecord_04,manage_03_08_01_NewRecord_07,manage_03_08_01_06;
	EditText manage_03_08_01_FollowInfor_00,manage_03_08_01_PayInfo_05;
	EditText manage_03_08_01_NewRecord_03,manage_03_08_01_NewRecord_05,manage_03_08_01_NewRecord_06,manage_03_08_01_NewRecord_08;
	CheckBox manage_03_08_01_PayInfo_00,manage_03_08_01_PayInfo_01,manage_03_08_01_PayInfo_02,manage_03_08_01_PayInfo_03,manage_03_08_01_PayInfo_04,manage_03_08_01_PayInfo_06;
	
	// Shows the prompts from the QR handler. It is not assigned in initialization(), so it must be
	// set before the QR button can be pressed.
	menu menu;
	
	// Must hold the launching intent before initialization() runs, because its last step reads the
	// "MaterialId" extra from it. A null here throws when that step runs.
	Intent Intent00;
	
	// Id taken from the launch intent. The literal string "null" is treated the same as no id, so
	// the screen opens as a new record.
	String MaterialId;
	
	// Call after the layout is set, because every findViewById below returns null before then and
	// the casts and setTextSize calls would fail. The intent lookup at the end comes last so that
	// all views and listeners exist before any record is loaded.
	public void initialization(){
		
		// Created before the listeners are registered, because the QR handler asks it for camera
		// permission on every click.
		permissionList=new PermissionList(this);
		
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);
		//读取配置界面字体大小
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		//读取配置明细字体大小
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		// Fixed-size, centred layout parameters. dip2px turns density-independent units into
		// pixels, so 70 x 40 dip stays the same physical size on every screen. At density 2.0 this
		// gives 140 x 80 px.
		reparams.gravity= Gravity.CENTER;
		reparams.width=FlieSever.dip2px(this, 70);
		reparams.height=FlieSever.dip2px(this, 40);
		
		// Full-width rows with a fixed 40 dip height, centred horizontally.
		NewRecordreparams.gravity= Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width=LinearLayout.LayoutParams.MATCH_PARENT;
		NewRecordreparams.height=FlieSever.dip2px(this, 40);
		
		manage_03_08_01_Modify=(LinearLayout)findViewById(R.id.manage_03_08_01_Modify);
		manage_03_08_01_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_Submit);
		manage_03_08_01_Submit_txt=(TextView)findViewById(R.id.manage_03_08_01_Submit_txt);
		manage_03_08_01_Examine=(LinearLayout)findViewById(R.id.manage_03_08_01_Examine);
		manage_03_08_01_Approval=(LinearLayout)findViewById(R.id.manage_03_08_01_Approval);
		manage_03_08_01_Reject=(LinearLayout)findViewById(R.id.manage_03_08_01_Reject);
		manage_03_08_01_Delete=(LinearLayout)findViewById(R.id.manage_03_08_01_Delete);
		manage_03_08_01_Sign=(LinearLayout)findViewById(R.id.manage_03_08_01_Sign);
		manage_03_08_01_Entruck=(LinearLayout)findViewById(R.id.manage_03_08_01_Entruck);
		manage_03_08_01_Depart=(LinearLayout)findViewById(R.id.manage_03_08_01_Depart);
		manage_03_08_01_After=(LinearLayout)findViewById(R.id.manage_03_08_01_After);
		
		manage_03_08_01_Revoke=(LinearLayout)findViewById(R.id.manage_03_08_01_Revoke);
		manage_03_08_01_Processed=(LinearLayout)findViewById(R.id.manage_03_08_01_Processed);
		manage_03_08_01_Require=(LinearLayout)findViewById(R.id.manage_03_08_01_Require);
		manage_03_08_01_Approved=(LinearLayout)findViewById(R.id.manage_03_08_01_Approved);
		
		manage_03_08_01_32=(TextView)findViewById(R.id.manage_03_08_01_32);
		manage_03_08_01_Calculation=(LinearLayout)findViewById(R.id.manage_03_08_01_Calculation);
		manage_03_08_01_Print=(LinearLayout)findViewById(R.id.manage_03_08_01_Print);
		manage_03_08_01_Detail=(LinearLayout)findViewById(R.id.manage_03_08_01_Detail);
		manage_03_08_01_24=(TextView)findViewById(R.id.manage_03_08_01_24);
		manage_03_08_01_26=(TextView)findViewById(R.id.manage_03_08_01_26);
		manage_03_08_01_35=(TextView)findViewById(R.id.manage_03_08_01_35);
		manage_03_08_01_01=(TextView)findViewById(R.id.manage_03_08_01_01);
		manage_03_08_01_23=(TextView)findViewById(R.id.manage_03_08_01_23);
		manage_03_08_01_10=(TextView)findViewById(R.id.manage_03_08_01_10);
		manage_03_08_01_13=(TextView)findViewById(R.id.manage_03_08_01_13);
		manage_03_08_01_18=(TextView)findViewById(R.id.manage_03_08_01_18);
		manage_03_08_01_16=(TextView)findViewById(R.id.manage_03_08_01_16);
		manage_03_08_01_06=(EditText)findViewById(R.id.manage_03_08_01_06);
		manage_03_08_01_07=(EditText)findViewById(R.id.manage_03_08_01_07);
		manage_03_08_01_08=(EditText)findViewById(R.id.manage_03_08_01_08);
		manage_03_08_01_19=(EditText)findViewById(R.id.manage_03_08_01_19);
		manage_03_08_01_20=(TextView)findViewById(R.id.manage_03_08_01_20);
		manage_03_08_01_27=(LinearLayout)findViewById(R.id.manage_03_08_01_27);
		manage_03_08_01_33=(TextView)findViewById(R.id.manage_03_08_01_33);
		manage_03_08_01_34=(TextView)findViewById(R.id.manage_03_08_01_34);
		
		// These fields end in "LastZero" but bind to the ids ending in "Zero". The same ids get
		// click listeners further down, so a click on them reaches onClick with the "Zero" id.
		manage_03_08_01_NewRecord_03LastZero=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_03Zero);
		manage_03_08_01_NewRecord_04LastZero=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_04Zero);
		manage_03_08_01_NewRecord_05LastZero=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_05Zero);
		
		manage_03_08_01_pay=(LinearLayout)findViewById(R.id.manage_03_08_01_pay);
		manage_03_08_01_Refund=(LinearLayout)findViewById(R.id.manage_03_08_01_Refund);
		manage_03_08_01_AddFollowInfor=(LinearLayout)findViewById(R.id.manage_03_08_01_AddFollowInfor);
		manage_03_08_01_QRcode=(LinearLayout)findViewById(R.id.manage_03_08_01_QRcode);
	
		manage_03_08_01_AddProduct=(LinearLayout)findViewById(R.id.manage_03_08_01_AddProduct);
		manage_03_08_01_NewRecord=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord);
		manage_03_08_01_NewRecord_29=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_29);
		manage_03_08_01_NewRecord_22=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_22);
		
		manage_03_08_01_NewRecord_grade00=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_grade00);
		manage_03_08_01_NewRecord_03=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_03);
		manage_03_08_01_NewRecord_sub0=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_sub0);
		manage_03_08_01_NewRecord_06=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_06);
		manage_03_08_01_NewRecord_add0=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_add0);
		manage_03_08_01_NewRecord_25=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_25);
		manage_03_08_01_NewRecord_03Last=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_03Last);
		
		manage_03_08_01_NewRecord_grade01=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_grade01);
		manage_03_08_01_NewRecord_04=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_04);
		manage_03_08_01_NewRecord_sub1=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_sub1);
		manage_03_08_01_NewRecord_07=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_07);
		manage_03_08_01_NewRecord_add1=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_add1);
		manage_03_08_01_NewRecord_26=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_26);
		manage_03_08_01_NewRecord_04Last=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_04Last);
		
		manage_03_08_01_NewRecord_grade02=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_grade02);
		manage_03_08_01_NewRecord_05=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_05);
		manage_03_08_01_NewRecord_sub2=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_sub2);
		manage_03_08_01_NewRecord_08=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_08);
		manage_03_08_01_NewRecord_add2=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_add2);
		manage_03_08_01_NewRecord_27=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_27);
		manage_03_08_01_NewRecord_05Last=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_05Last);
		
		manage_03_08_01_NewRecord_09=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_09);
		manage_03_08_01_NewRecord_10=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_10);
		manage_03_08_01_NewRecord_21=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_21);
		manage_03_08_01_NewRecord_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_Submit);
		manage_03_08_01_NewRecord_Delete=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_Delete);
		manage_03_08_01_NewRecord_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_Close);
			
		
		manage_03_08_01_Cash=(LinearLayout)findViewById(R.id.manage_03_08_01_Cash);
		manage_03_08_01_Cash_00=(TextView)findViewById(R.id.manage_03_08_01_Cash_00);
		manage_03_08_01_Cash_01=(TextView)findViewById(R.id.manage_03_08_01_Cash_01);
		manage_03_08_01_Cash_02=(EditText)findViewById(R.id.manage_03_08_01_Cash_02);
		
		manage_03_08_01_Cash_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_Cash_Submit);
		manage_03_08_01_Cash_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_Cash_Close);
		
		
		manage_03_08_01_FollowInfor=(LinearLayout)findViewById(R.id.manage_03_08_01_FollowInfor);
		manage_03_08_01_FollowInfor_00=(EditText)findViewById(R.id.manage_03_08_01_FollowInfor_00);
		manage_03_08_01_FollowInfor_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_FollowInfor_Submit);
		manage_03_08_01_FollowInfor_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_FollowInfor_Close);
		
		manage_03_08_01_Signee=(LinearLayout)findViewById(R.id.manage_03_08_01_Signee);
		manage_03_08_01_Signee_00=(EditText)findViewById(R.id.manage_03_08_01_Signee_00);
		manage_03_08_01_Signee_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_Signee_Submit);
		manage_03_08_01_Signee_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_Signee_Close);
		
		manage_03_08_01_PayInfo=(LinearLayout)findViewById(R.id.manage_03_08_01_PayInfo);
		manage_03_08_01_PayInfo_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_txt);
		manage_03_08_01_PayInfo_00=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_00);
		manage_03_08_01_PayInfo_01=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_01);
		manage_03_08_01_PayInfo_02=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_02);
		manage_03_08_01_PayInfo_03=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_03);
		manage_03_08_01_PayInfo_06=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_06);
		manage_03_08_01_PayInfo_06_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_06_txt);
		manage_03_08_01_PayInfo_04=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_04);
		manage_03_08_01_PayInfo_05=(EditText)findViewById(R.id.manage_03_08_01_PayInfo_05);
		manage_03_08_01_PayInfo_Pay=(LinearLayout)findViewById(R.id.manage_03_08_01_PayInfo_Pay);
		manage_03_08_01_PayInfo_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_PayInfo_Close);
				
		manage_03_08_01_navigation_main=(LinearLayout)findViewById(R.id.manage_03_08_01_navigation_main);
		manage_03_08_01_navigation=(LinearLayout)findViewById(R.id.manage_03_08_01_navigation);
		manage_03_08_01_navigation_close=(LinearLayout)findViewById(R.id.manage_03_08_01_navigation_close);
		
		manage_03_08_01_AddProduct_txt=(TextView)findViewById(R.id.manage_03_08_01_AddProduct_txt);
		manage_03_08_01_PayInfo_Pay_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_Pay_txt);
		
		manage_03_08_01_temp_00=(TextView)findViewById(R.id.manage_03_08_01_temp_00);
		manage_03_08_01_temp_01=(TextView)findViewById(R.id.manage_03_08_01_temp_01);
		manage_03_08_01_temp_02=(TextView)findViewById(R.id.manage_03_08_01_temp_02);
		manage_03_08_01_temp_03=(TextView)findViewById(R.id.manage_03_08_01_temp_03);
		manage_03_08_01_temp_04=(TextView)findViewById(R.id.manage_03_08_01_temp_04);
		manage_03_08_01_temp_05=(TextView)findViewById(R.id.manage_03_08_01_temp_05);
		manage_03_08_01_temp_06=(TextView)findViewById(R.id.manage_03_08_01_temp_06);
		manage_03_08_01_temp_07=(TextView)findViewById(R.id.manage_03_08_01_temp_07);
		manage_03_08_01_temp_08=(TextView)findViewById(R.id.manage_03_08_01_temp_08);
		manage_03_08_01_temp_09=(TextView)findViewById(R.id.manage_03_08_01_temp_09);
		manage_03_08_01_temp_10=(TextView)findViewById(R.id.manage_03_08_01_temp_10);
		manage_03_08_01_temp_11=(TextView)findViewById(R.id.manage_03_08_01_temp_11);
		manage_03_08_01_temp_12=(TextView)findViewById(R.id.manage_03_08_01_temp_12);
		manage_03_08_01_temp_13=(TextView)findViewById(R.id.manage_03_08_01_temp_13);
		manage_03_08_01_temp_14=(TextView)findViewById(R.id.manage_03_08_01_temp_14);
		manage_03_08_01_temp_15=(TextView)findViewById(R.id.manage_03_08_01_temp_15);
		manage_03_08_01_temp_16=(TextView)findViewById(R.id.manage_03_08_01_temp_16);
		manage_03_08_01_temp_17=(TextView)findViewById(R.id.manage_03_08_01_temp_17);
		manage_03_08_01_temp_18=(TextView)findViewById(R.id.manage_03_08_01_temp_18);
		manage_03_08_01_temp_19=(TextView)findViewById(R.id.manage_03_08_01_temp_19);
		manage_03_08_01_temp_20=(TextView)findViewById(R.id.manage_03_08_01_temp_20);
		manage_03_08_01_temp_21=(TextView)findViewById(R.id.manage_03_08_01_temp_21);
		manage_03_08_01_temp_22=(TextView)findViewById(R.id.manage_03_08_01_temp_22);
		manage_03_08_01_temp_23=(TextView)findViewById(R.id.manage_03_08_01_temp_23);
		manage_03_08_01_temp_24=(TextView)findViewById(R.id.manage_03_08_01_temp_24);
		manage_03_08_01_temp_25=(TextView)findViewById(R.id.manage_03_08_01_temp_25);
		manage_03_08_01_temp_26=(TextView)findViewById(R.id.manage_03_08_01_temp_26);
		manage_03_08_01_temp_27=(TextView)findViewById(R.id.manage_03_08_01_temp_27);
		manage_03_08_01_temp_28=(TextView)findViewById(R.id.manage_03_08_01_temp_28);
		manage_03_08_01_temp_29=(TextView)findViewById(R.id.manage_03_08_01_temp_29);
		manage_03_08_01_temp_30=(TextView)findViewById(R.id.manage_03_08_01_temp_30);
		manage_03_08_01_temp_31=(TextView)findViewById(R.id.manage_03_08_01_temp_31);
		manage_03_08_01_temp_32=(TextView)findViewById(R.id.manage_03_08_01_temp_32);
		manage_03_08_01_temp_33=(TextView)findViewById(R.id.manage_03_08_01_temp_33);
		manage_03_08_01_temp_34=(TextView)findViewById(R.id.manage_03_08_01_temp_34);
		manage_03_08_01_temp_35=(TextView)findViewById(R.id.manage_03_08_01_temp_35);
		manage_03_08_01_temp_36=(TextView)findViewById(R.id.manage_03_08_01_temp_36);
		manage_03_08_01_temp_37=(TextView)findViewById(R.id.manage_03_08_01_temp_37);
		manage_03_08_01_temp_38=(TextView)findViewById(R.id.manage_03_08_01_temp_38);
		manage_03_08_01_temp_39=(TextView)findViewById(R.id.manage_03_08_01_temp_39);
		manage_03_08_01_temp_40=(TextView)findViewById(R.id.manage_03_08_01_temp_40);
		manage_03_08_01_temp_41=(TextView)findViewById(R.id.manage_03_08_01_temp_41);
		manage_03_08_01_temp_42=(TextView)findViewById(R.id.manage_03_08_01_temp_42);
		manage_03_08_01_temp_43=(TextView)findViewById(R.id.manage_03_08_01_temp_43);
		manage_03_08_01_temp_44=(TextView)findViewById(R.id.manage_03_08_01_temp_44);
		manage_03_08_01_temp_45=(TextView)findViewById(R.id.manage_03_08_01_temp_45);
		manage_03_08_01_temp_46=(TextView)findViewById(R.id.manage_03_08_01_temp_46);
		manage_03_08_01_temp_47=(TextView)findViewById(R.id.manage_03_08_01_temp_47);
		manage_03_08_01_temp_48=(TextView)findViewById(R.id.manage_03_08_01_temp_48);
		manage_03_08_01_temp_49=(TextView)findViewById(R.id.manage_03_08_01_temp_49);
		manage_03_08_01_temp_50=(TextView)findViewById(R.id.manage_03_08_01_temp_50);
		manage_03_08_01_temp_51=(TextView)findViewById(R.id.manage_03_08_01_temp_51);
		
		
		// Every text-bearing view gets the configured interface size here. A view added to the
		// layout keeps its XML size unless it is also added to this list.
		manage_03_08_01_Submit_txt.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_00.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_01.setTextSize(Interface_Font_Size);	
		manage_03_08_01_PayInfo_02.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_03.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_04.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_06.setTextSize(Interface_Font_Size);
		manage_03_08_01_06.setTextSize(Interface_Font_Size);
		manage_03_08_01_07.setTextSize(Interface_Font_Size);
		manage_03_08_01_08.setTextSize(Interface_Font_Size);
		manage_03_08_01_19.setTextSize(Interface_Font_Size);
		manage_03_08_01_Cash_02.setTextSize(Interface_Font_Size);
		manage_03_08_01_FollowInfor_00.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_05.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_08.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_05.setTextSize(Interface_Font_Size);
		manage_03_08_01_Signee_00.setTextSize(Interface_Font_Size);
		
		manage_03_08_01_01.setTextSize(Interface_Font_Size);
		manage_03_08_01_10.setTextSize(Interface_Font_Size);
		manage_03_08_01_13.setTextSize(Interface_Font_Size);
		manage_03_08_01_16.setTextSize(Interface_Font_Size);
		manage_03_08_01_18.setTextSize(Interface_Font_Size);
		manage_03_08_01_20.setTextSize(Interface_Font_Size);
		manage_03_08_01_23.setTextSize(Interface_Font_Size);
		manage_03_08_01_24.setTextSize(Interface_Font_Size);
		manage_03_08_01_26.setTextSize(Interface_Font_Size);
		manage_03_08_01_32.setTextSize(Interface_Font_Size);
		manage_03_08_01_33.setTextSize(Interface_Font_Size);
		manage_03_08_01_34.setTextSize(Interface_Font_Size);
		manage_03_08_01_35.setTextSize(Interface_Font_Size);
		manage_03_08_01_Cash_00.setTextSize(Interface_Font_Size);
		manage_03_08_01_Cash_01.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_03Last.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_03LastZero.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_04Last.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_04LastZero.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_05Last.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_05LastZero.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_09.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_10.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_21.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_22.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_25.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_26.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_27.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_29.setTextSize(Interface_Font_Size);
		
		manage_03_08_01_PayInfo_06_txt.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_txt.setTextSize(Interface_Font_Size);
		manage_03_08_01_AddProduct_txt.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_Pay_txt.setTextSize(Interface_Font_Size);
		
		
		// The temp_00 to temp_51 labels are sized one by one. Changing how many there are means
		// editing both the findViewById block and this block.
		manage_03_08_01_temp_00.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_01.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_02.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_03.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_04.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_05.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_06.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_07.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_08.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_09.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_10.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_11.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_12.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_13.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_14.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_15.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_16.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_17.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_18.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_19.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_20.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_21.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_22.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_23.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_24.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_25.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_26.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_27.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_28.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_29.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_30.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_31.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_32.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_33.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_34.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_35.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_36.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_37.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_38.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_39.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_40.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_41.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_42.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_43.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_44.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_45.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_46.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_47.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_48.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_49.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_50.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_51.setTextSize(Interface_Font_Size);
		
		// These registrations look each view up again by id and send the click to this activity's
		// onClick. A control added here also needs a matching branch there, or the click is
		// dropped.
		findViewById(R.id.manage_03_08_01_32).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Print).setOnClickListener(this);
		//添加明细
		findViewById(R.id.manage_03_08_01_AddProduct).setOnClickListener(this);
		//提交
		findViewById(R.id.manage_03_08_01_NewRecord_Submit).setOnClickListener(this);
		//删除
		findViewById(R.id.manage_03_08_01_NewRecord_Delete).setOnClickListener(this);
		//关闭
		findViewById(R.id.manage_03_08_01_NewRecord_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Modify).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Delete).setOnClickListener(this);
		//提交
		findViewById(R.id.manage_03_08_01_Submit).setOnClickListener(this);
		//驳回
		findViewById(R.id.manage_03_08_01_Reject).setOnClickListener(this);
		//审核
		findViewById(R.id.manage_03_08_01_Examine).setOnClickListener(this);
		//审批
		findViewById(R.id.manage_03_08_01_Approval).setOnClickListener(this);
		//装车
		findViewById(R.id.manage_03_08_01_Entruck).setOnClickListener(this);
		//出车
		findViewById(R.id.manage_03_08_01_Depart).setOnClickListener(this);
		//签收
		findViewById(R.id.manage_03_08_01_Sign).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_After).setOnClickListener(this);
		//撤销
		findViewById(R.id.manage_03_08_01_Revoke).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Processed).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Require).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_sub0).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_add0).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_sub1).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_add1).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_sub2).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_add2).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_03Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_04Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_05Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_16).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_18).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_34).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_pay).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Refund).setOnClickListener(this);
		// These EditText fields also get click listeners, so tapping them reaches onClick as well
		// as placing the cursor.
		findViewById(R.id.manage_03_08_01_06).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_08).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_AddFollowInfor).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_19).setOnClickListener(this);
		
		// The check boxes call onClick on every tap, both checking and unchecking, so the handler
		// has to read their current state rather than assume one.
		findViewById(R.id.manage_03_08_01_PayInfo_00).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_01).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_02).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_03).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_06).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_04).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Cash_Close).setOnClickListener(this);
		

		findViewById(R.id.manage_03_08_01_PayInfo_Pay).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_FollowInfor_Submit).setOnClickListener(this);
		
		findViewById(R.id.manage_03_08_01_FollowInfor_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Signee_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Signee_Close).setOnClickListener(this);
		
		//打开扫描二维码
		manage_03_08_01_QRcode.setOnClickListener(new OnClickListener() {

			// The checks run in a fixed order, and only the first failing one shows a message:
			// customer, then edit state, then online order, then delivery person, then camera
			// permission. Reordering them changes which prompt the user sees.
			@Override
			public void onClick(View v) {
				
				// Both the empty string and the text "null" count as no customer chosen, because
				// the value is compared as a string.
				if(!manage_03_08_01_05.toString().equals("")&&!manage_03_08_01_05.toString().equals("null")){
					// Index 2 of DocumentInfo_08 holds the status, so the array needs at least
					// three entries. Scanning is allowed only in the "创建" and "暂存" states.
					if(DocumentInfo_08[2].equals("创建")||DocumentInfo_08[2].equals("暂存")){
						// Orders marked "(线上订单)" cannot be changed by scanning, so the user is
						// only told it is an online order.
						if(!manage_03_08_01_03.toString().equals("(线上订单)")){
							// The same empty or "null" test as for the customer, applied to the
							// delivery person.
							if(!manage_03_08_01_15.toString().equals("null")&&!manage_03_08_01_15.toString().equals("")){
								// If the camera permission check returns false, nothing is shown
								// from this handler and no scanner starts.
								if(permissionList.GET_CALL_CAMERA()){		
									// This local variable hides the Intent00 field, so launching
									// the scanner leaves the launch intent in the field unchanged.
									Intent Intent00= new Intent(manage_03_08_01.this, CaptureActivity.class);
									// 110 is passed both as an extra and as the request code, so
									// the result branch for the scan must test request code 110.
									Intent00.putExtra("Getcode", 110);
									startActivityForResult(Intent00,110);	
								}	
							} else {
								menu.MessageTxt("请选择送货人", "提示");
							}
						} else {
							menu.MessageTxt("线上订单", "系统提示");
						}
					} else {
						menu.MessageTxt("非编辑状态", "系统提示");
					}	
				} else {
					menu.MessageTxt("请选择客户", "系统提示");
				}
				
			}
			
		});

        // The close button and a tap on the overlay background both hide the navigation panel.
        // INVISIBLE keeps its layout space, so nothing else on the screen moves.
        manage_03_08_01_navigation_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
			}
        });
        
        manage_03_08_01_navigation_main.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
			}
        });
        
        // getStringExtra returns null when the extra is missing. That case and the string "null"
        // both fall through to a blank record.
        if(Intent00.getStringExtra("MaterialId")!=null){
    		MaterialId=Intent00.getStringExtra("MaterialId");
    		if(!MaterialId.equals("null")){
    			// The id is copied before the detail load, because Get_main_listDetail() is called
    			// without arguments. In this branch DocumentInfo_08 is not assigned here, yet the
    			// QR handler still reads its index 2.
    			manage_03_08_01_00=MaterialId;
    			Get_main_listDetail();
    		} else {
    			// A blank record gets a three-entry status array set to "创建", which passes the
    			// edit-state check in the QR handler.
    			DocumentInfo_08=new String[]{"","","创建"};
    		}
    	} else {
    		// Same default as above, for when no "MaterialId" extra was passed at all.
    		DocumentInfo_08=new String[]{"","","创建"};
    	}
        
		
	}
	
	

}
