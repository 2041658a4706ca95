/*
 * Shows and edits one "报损单" document: a header with a source warehouse plus a list of product
 * rows, kept in sync with a server at SystemInfo[1] + "dsmc" through Asynhttpclient requests built
 * as "&"-joined parameter strings. onCreate reads the user, system and permission arrays from the
 * launching Intent and inflates the layout, wrapped in a tutorial frame when TeachingModeId is not
 * Normal. initialization then binds the views and, when a document id was passed, calls
 * Get_main_listDetail. That method parses the reply into DocumentInfo_07 and PersonDetail, sizes
 * the action buttons by status and permission, and rebuilds the row list through CreateControl00.
 * Each write action asks for confirmation, posts to the server, reloads through
 * Get_main_listDetail on success and sets Change so the caller later receives result code 5.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.Service;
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
import android.view.ViewGroup.LayoutParams;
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

public class manage_03_07_01 extends ActionBarActivity  implements View.OnClickListener {
	/**
	 * Passed to menu.onClick_toALL as the tab this screen belongs to, alongside the tab that was
	 * tapped.
	 */
	String thisclass="管理";
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	String MaterialId;
	int[] permission;
	menu menu;
	/**
	 * Becomes true after any successful server write; onKeyDown and onDeleteBill hand it back to
	 * the caller with result code 5 so the caller can refresh.
	 */
	boolean Change=false;
	boolean SelectOutWarehouse=true;
	/**
	 * Read from FlieSever in initialization; CreateControl00 starts thumbnail downloads only when
	 * this equals 1, otherwise every row keeps its placeholder image.
	 */
	int PreviewBitmapCode=1;
	/**
	 * Text size applied to the fixed views bound in initialization, while Detail_Font_Size below
	 * is used for the text of the generated product rows.
	 */
	float Interface_Font_Size=12f;
	float Detail_Font_Size=12f;
	/**
	 * Status verb set by onOperation just before onStatusDetail; it is read again inside the
	 * confirm-dialog callback, so the value sent is whatever it holds when the user presses the
	 * confirm button.
	 */
	String Operation="";
	String qrcoderesult="null";
	/**
	 * "|"-joined field 12 of every detail row, rebuilt on each successful load and handed to the
	 * product picker; it stays null until a load has parsed at least one row.
	 */
	String SelectedId=null;
	
	/**
	 * Header of the document as 17 "|"-separated fields from the server, with index 2 holding the
	 * status that gates all editing; a new document gets a three-element placeholder whose index 2
	 * is "创建", so the status checks still pass before anything is saved.
	 */
	String[] DocumentInfo_07=null;
	/**
	 * Parsed detail rows, in the same order as the rows drawn by CreateControl00, whose click
	 * listeners look up entries here by index at click time.
	 */
	List<Machine_03_02_detail> PersonDetail=new ArrayList<Machine_03_02_detail>();	
	LinearLayout manage_03_07_01_ListView;
	LinearLayout manage_03_07_01_examine;
	LinearLayout manage_03_07_01_rexamine;
	LinearLayout manage_03_07_01_modify;	
	LinearLayout manage_03_07_01_submit;
	LinearLayout manage_03_07_01_reject;
	LinearLayout manage_03_07_01_delete;	
	LinearLayout manage_03_07_01_PrintOrder;
	TextView manage_03_07_01_AddProduct;
	
	LinearLayout manage_03_07_01_Approved;
	
	
	TextView manage_03_07_01_01;
	
	TextView manage_03_07_01_temp_00;
	TextView manage_03_07_01_temp_01;
	TextView manage_03_07_01_temp_02;
	TextView manage_03_07_01_temp_03;
	
	TextView manage_03_07_01_temp_04;
	TextView manage_03_07_01_temp_05;
	TextView manage_03_07_01_temp_06;
	TextView manage_03_07_01_temp_07;
	
	TextView manage_03_07_01_temp_08;
	TextView manage_03_07_01_temp_09;
	TextView manage_03_07_01_temp_10;
	TextView manage_03_07_01_temp_11;
	TextView manage_03_07_01_temp_12;
	TextView manage_03_07_01_temp_13;
	
	/**
	 * Document id; "" or "null" means the document does not exist on the server yet, and the save
	 * methods turn "" into "null" before choosing between add and modify requests.
	 */
	String manage_03_07_01_00="";
	/**
	 * Status text copied from header field 2, sent back as t09002 and checked by tutorial step 6.
	 */
	String manage_03_07_01_02="";
	/**
	 * Warehouse id: header field 10 after a load, or the first entry returned by the warehouse
	 * picker; "" or "null" blocks adding products and submitting rows.
	 */
	String manage_03_07_01_10="";
	/**
	 * Header field 11, sent as t09011 on header writes and as t10008 when rows are added from the
	 * product picker.
	 */
	String manage_03_07_01_11="";
	
	TextView manage_03_07_01_05;
		
	TextView manage_03_07_01_08;

	TextView manage_03_07_01_12;
	TextView manage_03_07_01_15;
	String manage_03_07_01_16;
	
	LinearLayout manage_03_07_01_NewRecord;
	EditText manage_03_07_01_NewRecord_03;
	TextView manage_03_07_01_NewRecord_03Zero;
	EditText manage_03_07_01_NewRecord_04;
	TextView manage_03_07_01_NewRecord_04Zero;
	EditText manage_03_07_01_NewRecord_05;
	TextView manage_03_07_01_NewRecord_05Zero;
	TextView manage_03_07_01_NewRecord_06;
	TextView manage_03_07_01_NewRecord_07;

	/**
	 * Taken from the selected row's T27001_0 and T27003_0 values; onSubmitDetail sends the first
	 * of these pair as t10009 and the second as t10008.
	 */
	String manage_03_07_01_NewRecord_16;
	String manage_03_07_01_NewRecord_17;
	
	TextView manage_03_07_01_NewRecord_18;
	TextView manage_03_07_01_NewRecord_19;
		
	TextView manage_03_07_01_NewRecord_20;
	TextView manage_03_07_01_NewRecord_23;
	TextView manage_03_07_01_NewRecord_24;
	TextView manage_03_07_01_NewRecord_25;
	TextView manage_03_07_01_NewRecord_27;
	
	LinearLayout manage_03_07_01_NewRecord_grade00;
	LinearLayout manage_03_07_01_NewRecord_grade01;
	LinearLayout manage_03_07_01_NewRecord_grade02;
	
	LinearLayout manage_03_07_01_NewRecord_sub0;
	LinearLayout manage_03_07_01_NewRecord_add0;

	LinearLayout manage_03_07_01_NewRecord_sub1;
	LinearLayout manage_03_07_01_NewRecord_add1;

	LinearLayout manage_03_07_01_NewRecord_sub2;
	LinearLayout manage_03_07_01_NewRecord_add2;

	LinearLayout manage_03_07_01_NewRecord_Submit;
	LinearLayout manage_03_07_01_NewRecord_Delete;
	LinearLayout manage_03_07_01_NewRecord_Close;
	

	
	/**
	 * Id of the row loaded into the edit panel; "" or "null" means no existing row is selected,
	 * which onSubmitDetail treats as adding a new row.
	 */
	String manage_03_07_01_NewRecord_01="";
	String manage_03_07_01_NewRecord_02="";
	String manage_03_07_01_NewRecord_08="";
	String manage_03_07_01_NewRecord_09="";
	String manage_03_07_01_NewRecord_10="";
	String manage_03_07_01_NewRecord_11="";
	String manage_03_07_01_NewRecord_12="";
	String manage_03_07_01_NewRecord_13="";
	String manage_03_07_01_NewRecord_14="";
	
	/**
	 * Zero-by-zero params used to hide action buttons and grade rows while leaving their
	 * visibility flag untouched; assigning reparams or NewRecordreparams later shows them again.
	 */
	LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams(0,0);
	/**
	 * One shared instance, set to 70x40dp centered in initialization, is assigned to every visible
	 * action button.
	 */
	LinearLayout.LayoutParams reparams=new LinearLayout.LayoutParams(0,0);
	/**
	 * Full width, 40dp high; used to reveal a grade (unit) row in the edit panel when the selected
	 * row has a name for that unit.
	 */
	LinearLayout.LayoutParams NewRecordreparams=new LinearLayout.LayoutParams(0,0);
	
	
	Machine_Teach machine_teach;	
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_hand;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	/**
	 * Current tutorial step for Steps_01; advanced by onActivityResult for the picker steps and by
	 * animation callbacks for the later steps.
	 */
	int Steps=0;
	/**
	 * Set while a tutorial animation runs so extra taps on the tutorial "next" button are ignored
	 * until the animation's callback clears it.
	 */
	boolean Stepsing=false;
	/**
	 * Tutorial mode from the launching Intent; 0 is the default when the extra is missing, and
	 * anything other than Machine_Teach_ID.Normal loads the tutorial frame.
	 */
	int TeachingModeId=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The UserInfo, SystemInfo and permission arrays come from the caller and are indexed
		// directly throughout (UserInfo[0], [2], [4], SystemInfo[1], permission[95..101]), so the
		// caller must supply them fully.
		Intent00=this.getIntent();					
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");		
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(manage_03_07_01.this,SystemInfo,UserInfo,permission);  
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);		
		// In tutorial mode the normal layout is inflated inside the tutorial container, so the
		// findViewById calls in initialization still find the same view ids in the combined
		// hierarchy.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);				
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);		
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_07_01, teachingmode_include, false));
			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);		
		}else{
			// Normal mode loads the layout directly and switches the third bottom-menu tab icon to
			// its drawable wms_30_01.
			setContentView(R.layout.manage_03_07_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView, since it looks up views that only exist once a layout is
		// set.
		initialization();
		// The bottom-menu tabs route through onClick, which forwards them to the shared menu
		// helper.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	
 // 按返回键时触发该方法
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
  if (keyCode == KeyEvent.KEYCODE_BACK) {
	  // The result is set only when a server write succeeded, so returning without changes leaves
	  // the caller with the default result; finish runs in both cases.
	  if(Change){		
		    Intent Intent01 = new Intent();
			Intent01.putExtra("Change", Change);  
			setResult(5, Intent01); 
	  }
	  finish();
  }
  // return true;会让onKeyDown处理事件完毕后不再继续执行其他操作
  // 返回false时会继续处理
  return false;
 }
	
	
	
	/**
	 * Reads display settings, binds every view to its field, applies font sizes, registers this
	 * activity as click listener and then starts loading the document or sets up a new one.
	 */
	public void initialization(){		
		// The returned code is stored in PreviewBitmapCode and later decides whether row
		// thumbnails are downloaded.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(manage_03_07_01.this,2);
		Interface_Font_Size=FlieSever.ReadActivityFontSize(manage_03_07_01.this);		
		Detail_Font_Size=FlieSever.ReadFontSize(manage_03_07_01.this);
		
		// dip2px converts dp to pixels, so for example 70dp by 40dp becomes 140 by 80 pixels on a
		// screen with density 2.
		reparams.gravity=Gravity.CENTER;
		reparams.width=FlieSever.dip2px(manage_03_07_01.this, 70);
		reparams.height=FlieSever.dip2px(manage_03_07_01.this, 40);
		
		NewRecordreparams.gravity=Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width=LayoutParams.MATCH_PARENT;
		NewRecordreparams.height=FlieSever.dip2px(manage_03_07_01.this, 40);
		
		
		manage_03_07_01_examine=(LinearLayout)findViewById(R.id.manage_03_07_01_examine);	
		manage_03_07_01_rexamine=(LinearLayout)findViewById(R.id.manage_03_07_01_rexamine);	
		manage_03_07_01_modify=(LinearLayout)findViewById(R.id.manage_03_07_01_modify);		
		manage_03_07_01_submit=(LinearLayout)findViewById(R.id.manage_03_07_01_submit);
		manage_03_07_01_reject=(LinearLayout)findViewById(R.id.manage_03_07_01_reject);
		manage_03_07_01_delete=(LinearLayout)findViewById(R.id.manage_03_07_01_delete);		
		manage_03_07_01_PrintOrder=(LinearLayout)findViewById(R.id.manage_03_07_01_PrintOrder);
		manage_03_07_01_Approved=(LinearLayout)findViewById(R.id.manage_03_07_01_Approved);
		manage_03_07_01_AddProduct=(TextView)(findViewById(R.id.manage_03_07_01_AddProduct));
		
		manage_03_07_01_15 = (TextView) findViewById(R.id.manage_03_07_01_15);

		
		manage_03_07_01_01 = (TextView) findViewById(R.id.manage_03_07_01_01);
		manage_03_07_01_12 = (TextView) findViewById(R.id.manage_03_07_01_12);		
		manage_03_07_01_05 = (TextView) findViewById(R.id.manage_03_07_01_05);
		manage_03_07_01_08 = (TextView) findViewById(R.id.manage_03_07_01_08);
		manage_03_07_01_ListView = (LinearLayout) findViewById(R.id.manage_03_07_01_ListView);
		
		manage_03_07_01_NewRecord_18 = (TextView) findViewById(R.id.manage_03_07_01_NewRecord_18);
		manage_03_07_01_NewRecord_19 = (TextView) findViewById(R.id.manage_03_07_01_NewRecord_19);
		manage_03_07_01_NewRecord = (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord);
		manage_03_07_01_NewRecord_03 = (EditText) findViewById(R.id.manage_03_07_01_NewRecord_03);
		manage_03_07_01_NewRecord_04 = (EditText) findViewById(R.id.manage_03_07_01_NewRecord_04);
		manage_03_07_01_NewRecord_05 = (EditText) findViewById(R.id.manage_03_07_01_NewRecord_05);
		manage_03_07_01_NewRecord_06 = (TextView) findViewById(R.id.manage_03_07_01_NewRecord_06);
		manage_03_07_01_NewRecord_07 = (TextView) findViewById(R.id.manage_03_07_01_NewRecord_07);
		manage_03_07_01_NewRecord_20 = (TextView) findViewById(R.id.manage_03_07_01_NewRecord_20);
		manage_03_07_01_NewRecord_23 = (TextView) findViewById(R.id.manage_03_07_01_NewRecord_23);
		manage_03_07_01_NewRecord_24 = (TextView) findViewById(R.id.manage_03_07_01_NewRecord_24);
		manage_03_07_01_NewRecord_25 = (TextView) findViewById(R.id.manage_03_07_01_NewRecord_25);
		manage_03_07_01_NewRecord_27 = (TextView) findViewById(R.id.manage_03_07_01_NewRecord_27);
		
		manage_03_07_01_NewRecord_grade00= (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_grade00);
		manage_03_07_01_NewRecord_grade01= (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_grade01);
		manage_03_07_01_NewRecord_grade02= (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_grade02);

		manage_03_07_01_NewRecord_sub0 = (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_sub0);
		manage_03_07_01_NewRecord_add0= (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_add0);

		manage_03_07_01_NewRecord_sub1 = (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_sub1);
		manage_03_07_01_NewRecord_add1= (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_add1);		

		manage_03_07_01_NewRecord_sub2 = (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_sub2);
		manage_03_07_01_NewRecord_add2= (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_add2);
		
		
		manage_03_07_01_NewRecord_Submit = (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_Submit);
		manage_03_07_01_NewRecord_Delete = (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_Delete);
		manage_03_07_01_NewRecord_Close = (LinearLayout) findViewById(R.id.manage_03_07_01_NewRecord_Close);	
		
		manage_03_07_01_temp_00= (TextView) findViewById(R.id.manage_03_07_01_temp_00);
		manage_03_07_01_temp_01= (TextView) findViewById(R.id.manage_03_07_01_temp_01);
		manage_03_07_01_temp_02= (TextView) findViewById(R.id.manage_03_07_01_temp_02);
		manage_03_07_01_temp_03= (TextView) findViewById(R.id.manage_03_07_01_temp_03);
		manage_03_07_01_temp_04= (TextView) findViewById(R.id.manage_03_07_01_temp_04);
		manage_03_07_01_temp_05= (TextView) findViewById(R.id.manage_03_07_01_temp_05);
		manage_03_07_01_temp_06= (TextView) findViewById(R.id.manage_03_07_01_temp_06);
		manage_03_07_01_temp_07= (TextView) findViewById(R.id.manage_03_07_01_temp_07);
		
		manage_03_07_01_temp_08= (TextView) findViewById(R.id.manage_03_07_01_temp_08);
		manage_03_07_01_temp_09= (TextView) findViewById(R.id.manage_03_07_01_temp_09);
		manage_03_07_01_temp_10= (TextView) findViewById(R.id.manage_03_07_01_temp_10);
		manage_03_07_01_temp_11= (TextView) findViewById(R.id.manage_03_07_01_temp_11);
		manage_03_07_01_temp_12= (TextView) findViewById(R.id.manage_03_07_01_temp_12);
		manage_03_07_01_temp_13= (TextView) findViewById(R.id.manage_03_07_01_temp_13);
		
		manage_03_07_01_NewRecord_03Zero= (TextView) findViewById(R.id.manage_03_07_01_NewRecord_03Zero);
		manage_03_07_01_NewRecord_04Zero= (TextView) findViewById(R.id.manage_03_07_01_NewRecord_04Zero);
		manage_03_07_01_NewRecord_05Zero= (TextView) findViewById(R.id.manage_03_07_01_NewRecord_05Zero);	
	
		
		manage_03_07_01_15.setTextSize(Interface_Font_Size);
		manage_03_07_01_01.setTextSize(Interface_Font_Size);
		manage_03_07_01_12.setTextSize(Interface_Font_Size);				
		manage_03_07_01_05.setTextSize(Interface_Font_Size);
		manage_03_07_01_08.setTextSize(Interface_Font_Size);
		
		manage_03_07_01_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_05.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_18.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_19.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_20.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_23.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_24.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_25.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_27.setTextSize(Interface_Font_Size);
		
		manage_03_07_01_temp_00.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_01.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_02.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_03.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_04.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_05.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_06.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_07.setTextSize(Interface_Font_Size);
		
		manage_03_07_01_temp_08.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_09.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_10.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_11.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_12.setTextSize(Interface_Font_Size);
		manage_03_07_01_temp_13.setTextSize(Interface_Font_Size);
		
		manage_03_07_01_NewRecord_03Zero.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_04Zero.setTextSize(Interface_Font_Size);
		manage_03_07_01_NewRecord_05Zero.setTextSize(Interface_Font_Size);
		manage_03_07_01_AddProduct.setTextSize(Interface_Font_Size);
		
		// All edit-panel and action buttons share this activity as listener; onOperation tells
		// them apart by view id.
		findViewById(R.id.manage_03_07_01_NewRecord_sub0).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_NewRecord_add0).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_NewRecord_sub1).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_NewRecord_add1).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_NewRecord_sub2).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_NewRecord_add2).setOnClickListener(this);
		
		findViewById(R.id.manage_03_07_01_NewRecord_03Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_NewRecord_04Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_NewRecord_05Zero).setOnClickListener(this);
		
		findViewById(R.id.manage_03_07_01_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_NewRecord_Close).setOnClickListener(this);		
		findViewById(R.id.manage_03_07_01_examine).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_rexamine).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_modify).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_reject).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_delete).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_PrintOrder).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_AddProduct).setOnClickListener(this);
		findViewById(R.id.manage_03_07_01_15).setOnClickListener(this);
		
		// A missing MaterialId extra or the literal text "null" both mean a new document, which
		// only gets the placeholder header; any other value is used as the id and the header is
		// fetched from the server.
		if(Intent00.getStringExtra("MaterialId")!=null){
			manage_03_07_01_00=Intent00.getStringExtra("MaterialId");
			if(!manage_03_07_01_00.equals("null")){
				// The load is asynchronous, so the product list stays empty and the buttons keep
				// their layout defaults until the reply arrives.
				Get_main_listDetail();
			}else{
				DocumentInfo_07=new String[]{"","","创建",};
			}
		}else{
			DocumentInfo_07=new String[]{"","","创建",};
		}
		
	}	
	@Override
    public void onClick(View v){
		switch(v.getId()){			
			case R.id.ty_manage_menu00://推荐
				menu.onClick_toALL(v,"推荐",thisclass);
				break;
			case R.id.ty_manage_menu02://概览
				menu.onClick_toALL(v,"概览",thisclass);
				break;
			case R.id.ty_manage_menu03://管理
				menu.onClick_toALL(v,"管理",thisclass);
				break;
			case R.id.ty_manage_menu04:// 我的
				menu.onClick_toALL(v,"我的",thisclass);
				break;		
		}
		onOperation(v);
	}
	
	/**
	 * Closes this screen without setting a result, unlike the back key path in onKeyDown.
	 */
	public void onClick_toLogon_00(View view){		
		finish();		
	}
	
	/**
	 * Dispatches action and edit-panel clicks; the status buttons set Operation and defer to
	 * onStatusDetail, while the save and delete paths have their own methods.
	 */
	public void onOperation(View v){
		switch(v.getId()){	
			case R.id.manage_03_07_01_examine:
				Operation="审核";
				onStatusDetail();
				break;
			case R.id.manage_03_07_01_rexamine:
				Operation="反审核";
				onStatusDetail();
				break;
			case R.id.manage_03_07_01_modify:// 修改
				// The modify button saves the header itself (remark, warehouse, status) through
				// onSubmitBill, not the selected row.
				onSubmitBill();
				break;
			case R.id.manage_03_07_01_submit:// 提交
				Operation="提交";
				onStatusDetail();
				break;
			case R.id.manage_03_07_01_reject:// 驳回
				Operation="驳回";
				onStatusDetail();
				break;				
			case R.id.manage_03_07_01_delete:// 删除
				onDeleteBill();
				break;				
			case R.id.manage_03_07_01_PrintOrder:// 打印
				// Passes the id, header array, user arrays and the current PersonDetail list to
				// the print screen, which receives them under "person_03_07" in the extras bundle.
				Intent Intent00=new Intent(manage_03_07_01.this,MainActivity_bluetooth.class);
				Bundle bundleObject = new Bundle();					
				Intent00.putExtra("DocumentId", manage_03_07_01_00);
				Intent00.putExtra("DocumentInfo_07", DocumentInfo_07);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("PrintType", "报损单");
				bundleObject.putSerializable("person_03_07", (Serializable) PersonDetail);
				Intent00.putExtras(bundleObject);
				startActivity(Intent00);
				break;
			case R.id.manage_03_07_01_15:// 选择仓库
				// The warehouse can only be picked while the status is "创建" or "暂存"; the picker
				// replies with request code 53, handled in onActivityResult.
				if (DocumentInfo_07 != null && (DocumentInfo_07[2].equals("创建") || DocumentInfo_07[2].equals("暂存"))) {
					Intent Intent01=new Intent(manage_03_07_01.this,manage_03_50_00.class);
					Intent01.putExtra("UserInfo", UserInfo);			
					Intent01.putExtra("SystemInfo", SystemInfo);
					Intent01.putExtra("permission", permission);
					Intent01.putExtra("CallModule", "报损单_调出仓");
					Intent01.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent01,53);
				}else {
					menu.MessageTxt("非编辑状态", "系统提示");
				}
				break;
			case R.id.manage_03_07_01_AddProduct:// 新增产品
				if (DocumentInfo_07 != null && (DocumentInfo_07[2].equals("创建") || DocumentInfo_07[2].equals("暂存"))) {
					// A warehouse must be chosen first because its id is not sent separately to
					// the product picker; "" and "null" both count as none, and the picker replies
					// with request code 54.
					if(manage_03_07_01_10.equals("")||manage_03_07_01_10.equals("null")){
						menu.MessageTxt("请选择所属仓库", "系统提示");
					}else {
						Intent Intent01=new Intent(manage_03_07_01.this,manage_03_20_00.class);
						Intent01.putExtra("UserInfo", UserInfo);			
						Intent01.putExtra("SystemInfo", SystemInfo);
						Intent01.putExtra("permission", permission);
						Intent01.putExtra("CallModule", "报损单");
						Intent01.putExtra("SelectedId", SelectedId);
						Intent01.putExtra("WareNameSend", manage_03_07_01_15.getText().toString());
						Intent01.putExtra("TeachingModeId", TeachingModeId);
						startActivityForResult(Intent01,54);
					}
				}else {
					menu.MessageTxt("非编辑状态", "系统提示");
				}
				break;			
			case R.id.manage_03_07_01_NewRecord_sub0:// 规格_数量-1
				// Non-numeric text is reset to "1"; a number above zero is lowered by one, so "3"
				// becomes 2.0 formatted by GetSplitDouble, while "0" stays unchanged with no sound
				// or vibration.
				if(!FlieSever.isNumeric(manage_03_07_01_NewRecord_03.getText().toString())) {
					manage_03_07_01_NewRecord_03.setText("1");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator myVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
					myVibrator.vibrate( 100 );
				}
				else {
					if (Double.valueOf(manage_03_07_01_NewRecord_03.getText().toString())>0) {
						manage_03_07_01_NewRecord_03.setText(new StringBuilder(String.valueOf(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_07_01_NewRecord_03.getText().toString()).doubleValue()-1)))).toString());
						menu.PlaySound(this, R.raw.button_sub);
						Vibrator myVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
						myVibrator.vibrate( 100 );
					}
				}
				break;	
			case R.id.manage_03_07_01_NewRecord_add0:// 规格_数量+1
				// Increment has no lower or upper guard: a number gains one, e.g. "2" becomes 3.0
				// formatted by GetSplitDouble, and non-numeric text restarts at "1"; sound and
				// vibration play in both cases.
				if(FlieSever.isNumeric(manage_03_07_01_NewRecord_03.getText().toString())) {
					manage_03_07_01_NewRecord_03.setText(new StringBuilder(String.valueOf(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_07_01_NewRecord_03.getText().toString()).doubleValue()+1)))).toString());
				}
				else {
					manage_03_07_01_NewRecord_03.setText("1");
				}
				menu.PlaySound(this, R.raw.button_add);
				Vibrator myVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
				myVibrator.vibrate( 100 );
				break;
			case R.id.manage_03_07_01_NewRecord_03Zero:// 规格_数量归零
				// The zero buttons only set the text; a row whose three quantities are all zero is
				// rejected later by onSubmitDetail.
				manage_03_07_01_NewRecord_03.setText("0");
				break;
			case R.id.manage_03_07_01_NewRecord_sub1:// 规格_数量-1
				if(!FlieSever.isNumeric(manage_03_07_01_NewRecord_04.getText().toString())) {
					manage_03_07_01_NewRecord_04.setText("1");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator myVibrator0 = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
					myVibrator0.vibrate( 100 );
				}
				else {
					if (Double.valueOf(manage_03_07_01_NewRecord_04.getText().toString())>0) {
						manage_03_07_01_NewRecord_04.setText(new StringBuilder(String.valueOf(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_07_01_NewRecord_04.getText().toString()).doubleValue()-1)))).toString());
						menu.PlaySound(this, R.raw.button_sub);
						Vibrator myVibrator0 = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
						myVibrator0.vibrate( 100 );
					}
				}				
				break;	
			case R.id.manage_03_07_01_NewRecord_add1:// 规格_数量+1
				if(FlieSever.isNumeric(manage_03_07_01_NewRecord_04.getText().toString())) {
					manage_03_07_01_NewRecord_04.setText(new StringBuilder(String.valueOf(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_07_01_NewRecord_04.getText().toString()).doubleValue()+1)))).toString());
				}
				else {
					manage_03_07_01_NewRecord_04.setText("1");
				}	
				menu.PlaySound(this, R.raw.button_add);
				Vibrator myVibrator0 = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
				myVibrator0.vibrate( 100 );
				break;
			case R.id.manage_03_07_01_NewRecord_04Zero:// 规格_数量归零
				manage_03_07_01_NewRecord_04.setText("0");
				break;
			case R.id.manage_03_07_01_NewRecord_sub2:// 规格_数量-1
				if(!FlieSever.isNumeric(manage_03_07_01_NewRecord_05.getText().toString())) {
					manage_03_07_01_NewRecord_05.setText("1");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator myVibrator1 = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
					myVibrator1.vibrate( 100 );
				}
				else {
					if (Double.valueOf(manage_03_07_01_NewRecord_05.getText().toString())>0) {
						manage_03_07_01_NewRecord_05.setText(new StringBuilder(String.valueOf(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_07_01_NewRecord_05.getText().toString()).doubleValue()-1)))).toString());
						menu.PlaySound(this, R.raw.button_sub);
						Vibrator myVibrator1 = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
						myVibrator1.vibrate( 100 );
					}
				}	
				break;	
			case R.id.manage_03_07_01_NewRecord_add2:// 规格_数量+1
				if(FlieSever.isNumeric(manage_03_07_01_NewRecord_05.getText().toString())) {
					manage_03_07_01_NewRecord_05.setText(new StringBuilder(String.valueOf(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_07_01_NewRecord_05.getText().toString()).doubleValue()+1)))).toString());
				}
				else {
					manage_03_07_01_NewRecord_05.setText("1");
				}
				menu.PlaySound(this, R.raw.button_add);
				Vibrator myVibrator1 = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
				myVibrator1.vibrate( 100 );
				break;
			case R.id.manage_03_07_01_NewRecord_05Zero:// 规格_数量归零
				manage_03_07_01_NewRecord_05.setText("0");
				break;
			case R.id.manage_03_07_01_NewRecord_Submit:// 规格_新增/修改子记录				
				// Saving a row needs an editable status and a chosen warehouse; onSubmitDetail
				// then decides whether to create the whole document or just add or modify a row.
				if (DocumentInfo_07 != null && (DocumentInfo_07[2].equals("创建") || DocumentInfo_07[2].equals("暂存"))) {
					if(manage_03_07_01_10.equals("")||manage_03_07_01_10.equals("null")){
						menu.MessageTxt("请选择所属仓库", "系统提示");
					}else {
						onSubmitDetail();
					}
				}else {
					menu.MessageTxt("非编辑状态", "系统提示");
				}
				break;
			case R.id.manage_03_07_01_NewRecord_Delete:// 规格_删除子记录
				// Only the status is checked here; onDeleteDetail checks the permission and the
				// selected row itself.
				if (DocumentInfo_07 != null && (DocumentInfo_07[2].equals("创建") || DocumentInfo_07[2].equals("暂存"))) {
					onDeleteDetail();
				}else {
					menu.MessageTxt("非编辑状态", "系统提示");
				}
				break;
			case R.id.manage_03_07_01_NewRecord_Close:// 规格_隐藏规格变更窗口
				// Hiding the panel keeps its field values; the next row tap overwrites them, and
				// saving a row hides the panel too.
				manage_03_07_01_NewRecord.setVisibility(LinearLayout.INVISIBLE);
				
				break;
		}
	}
	
	/**
	 * Fetches the header and rows for the current id (request type t09_04_03, company
	 * UserInfo[4]); every successful write in this screen calls it again to refresh the status,
	 * buttons and list.
	 */
	private void Get_main_listDetail() {// 编辑前获取详情
		Asynhttpclient client =new Asynhttpclient();
        StringBuilder parameters=new StringBuilder();
        parameters.append("DataType=").append("t09_04_03")
        .append("&t09000=").append(manage_03_07_01_00)
        .append("&t09014=").append(UserInfo[4]);
        // The endpoint is SystemInfo[1] with "dsmc" appended, the same for every request in this
        // screen.
        client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),parameters,new MyHandler() {
            public void onSuccess(Object content) {
            	super.onSuccess(content);
            	String str00 = (String)content;
                // The list is cleared before the reply is checked, so "无数据", "请求失败" or a malformed
                // reply leave an empty list while the header views keep their old text.
                manage_03_07_01_ListView.removeAllViews();
                if(!str00.equals("无数据")&&!str00.equals("请求失败")){
                	// Reply layout: header and details are separated by "<huanzu>", header fields
                	// by "|", detail rows by "<huanhang>" and row fields by "|".
                	String[] DocumentInformation = str00.split("<huanzu>");
                	// Exactly two parts and exactly 17 header fields are required; any other shape
                	// skips all updates, including DocumentInfo_07's status-driven layout.
                	if(DocumentInformation.length==2){
                		DocumentInfo_07=DocumentInformation[0].split("\\|");
                		if(DocumentInfo_07.length==17){
                			// The server writes missing values as the literal "null"; turning them
                			// into "" lets the equals("") checks below treat them as empty.
                			for(int i=0;i<DocumentInfo_07.length;i++){
                				if(DocumentInfo_07[i].equals("null"))
            						DocumentInfo_07[i]="";
                			}
	                		String[] Detail = null;
	                		Detail = DocumentInformation[1].split("<huanhang>");
	                		if(Detail.length>0){
	                			manage_03_07_01_00=DocumentInfo_07[0];
	    	       				manage_03_07_01_01.setText(DocumentInfo_07[1]);
	    	       				manage_03_07_01_02=DocumentInfo_07[2];
	    	       				manage_03_07_01_05.setText("制单:"+DocumentInfo_07[5]+" "+DocumentInfo_07[6]);
	    	       				manage_03_07_01_08.setText("审核:"+DocumentInfo_07[8]+" "+DocumentInfo_07[9]);
	    	       				manage_03_07_01_10=DocumentInfo_07[10];
	    	       				manage_03_07_01_11=DocumentInfo_07[11];
	    	       				manage_03_07_01_12.setText("共"+DocumentInfo_07[12]+"件");
	    	       				manage_03_07_01_15.setText(DocumentInfo_07[15]);
	    	       				manage_03_07_01_16=DocumentInfo_07[16];
	    	       				// Once the document has a warehouse name, the warehouse field is
	    	       				// disabled so it cannot be picked again; it is never re-enabled in
	    	       				// this screen.
	    	       				if (!DocumentInfo_07[15].equals("")) {
	    	       					manage_03_07_01_15.setEnabled(false);
								}
	    	       								    	       				
	    	       				// Button layout by status: "创建"/"暂存" shows submit, delete and
	    	       				// print and enables the edit panel; "审核中" shows examine, reject
	    	       				// and print; "已审核" shows re-examine and print; "重新审核" shows
	    	       				// examine, submit, reject and print. Modify stays zero-sized in
	    	       				// all four; any other status keeps the previous layout.
	    	       				if(DocumentInfo_07[2].equals("创建")||DocumentInfo_07[2].equals("暂存")){
	    	       					// The approval stamp is hidden while editable and, in the
	    	       					// other three states, shows one of drawables wms_51_00,
	    	       					// wms_51_01 or wms_51_02.
	    	       					manage_03_07_01_Approved.setVisibility(LinearLayout.INVISIBLE);
	    	       					manage_03_07_01_examine.setLayoutParams(zeroparams);	    	  
	    	       					manage_03_07_01_rexamine.setLayoutParams(zeroparams);
	    	       					manage_03_07_01_modify.setLayoutParams(zeroparams);	    	       												
	    	       					manage_03_07_01_submit.setLayoutParams(reparams);	    	       					
	    	       					manage_03_07_01_reject.setLayoutParams(zeroparams);
	    	       					manage_03_07_01_delete.setLayoutParams(reparams);	    	
	    	       					manage_03_07_01_PrintOrder.setLayoutParams(reparams); 
	    	       					manage_03_07_01_AddProduct.setVisibility(TextView.VISIBLE);
	    	       					
	    	       					manage_03_07_01_NewRecord_03.setEnabled(true);
									manage_03_07_01_NewRecord_04.setEnabled(true);
									manage_03_07_01_NewRecord_05.setEnabled(true);
									
									manage_03_07_01_NewRecord_sub0.setEnabled(true);
									manage_03_07_01_NewRecord_add0.setEnabled(true);
									manage_03_07_01_NewRecord_sub1.setEnabled(true);
									manage_03_07_01_NewRecord_add1.setEnabled(true);
									manage_03_07_01_NewRecord_sub2.setEnabled(true);
									manage_03_07_01_NewRecord_add2.setEnabled(true);
									
								    manage_03_07_01_NewRecord_Submit.setEnabled(true);
								    manage_03_07_01_NewRecord_Delete.setEnabled(true);
	    	       				}else if(DocumentInfo_07[2].equals("审核中")){
	    	       					manage_03_07_01_Approved.setVisibility(LinearLayout.VISIBLE);
	    	       					manage_03_07_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
	    	       					manage_03_07_01_examine.setLayoutParams(reparams);	    	  
	    	       					manage_03_07_01_rexamine.setLayoutParams(zeroparams);
	    	       					manage_03_07_01_modify.setLayoutParams(zeroparams);	    	       					   	       					
	    	       					manage_03_07_01_submit.setLayoutParams(zeroparams);
	    	       					manage_03_07_01_reject.setLayoutParams(reparams);
	    	       					manage_03_07_01_delete.setLayoutParams(zeroparams);	   		    	       					
	    	       					manage_03_07_01_PrintOrder.setLayoutParams(reparams);
	    	       					manage_03_07_01_AddProduct.setVisibility(TextView.INVISIBLE);
	    	       					
									manage_03_07_01_NewRecord_03.setEnabled(false);
									manage_03_07_01_NewRecord_04.setEnabled(false);
									manage_03_07_01_NewRecord_05.setEnabled(false);
									
									manage_03_07_01_NewRecord_sub0.setEnabled(false);
									manage_03_07_01_NewRecord_add0.setEnabled(false);
									manage_03_07_01_NewRecord_sub1.setEnabled(false);
									manage_03_07_01_NewRecord_add1.setEnabled(false);
									manage_03_07_01_NewRecord_sub2.setEnabled(false);
									manage_03_07_01_NewRecord_add2.setEnabled(false);
									
									manage_03_07_01_NewRecord_Submit.setEnabled(false);
									manage_03_07_01_NewRecord_Delete.setEnabled(false);
								}else if(DocumentInfo_07[2].equals("已审核")){
									manage_03_07_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
									manage_03_07_01_Approved.setVisibility(LinearLayout.VISIBLE);
									manage_03_07_01_examine.setLayoutParams(zeroparams);	    	  
	    	       					manage_03_07_01_rexamine.setLayoutParams(reparams);	    	  
	    	       					manage_03_07_01_modify.setLayoutParams(zeroparams);	    	       					    	  	   
	    	       					manage_03_07_01_submit.setLayoutParams(zeroparams);
	    	       					manage_03_07_01_reject.setLayoutParams(zeroparams);
	    	       					manage_03_07_01_delete.setLayoutParams(zeroparams);	    	   		    	       					
	    	       					manage_03_07_01_PrintOrder.setLayoutParams(reparams);
	    	       					manage_03_07_01_AddProduct.setVisibility(TextView.INVISIBLE);
	    	       					
	    	       					manage_03_07_01_NewRecord_03.setEnabled(false);
									manage_03_07_01_NewRecord_04.setEnabled(false);
									manage_03_07_01_NewRecord_05.setEnabled(false);
									
									manage_03_07_01_NewRecord_sub0.setEnabled(false);
									manage_03_07_01_NewRecord_add0.setEnabled(false);
									manage_03_07_01_NewRecord_sub1.setEnabled(false);
									manage_03_07_01_NewRecord_add1.setEnabled(false);
									manage_03_07_01_NewRecord_sub2.setEnabled(false);
									manage_03_07_01_NewRecord_add2.setEnabled(false);
									
									manage_03_07_01_NewRecord_Submit.setEnabled(false);
									manage_03_07_01_NewRecord_Delete.setEnabled(false);
	    	       				}else if(DocumentInfo_07[2].equals("重新审核")){
									manage_03_07_01_Approved.setVisibility(LinearLayout.VISIBLE);
	    	       					manage_03_07_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
	    	       					manage_03_07_01_examine.setLayoutParams(reparams);	    	  
	    	       					manage_03_07_01_rexamine.setLayoutParams(zeroparams);
	    	       					manage_03_07_01_modify.setLayoutParams(zeroparams);	    	       											
	    	       					manage_03_07_01_submit.setLayoutParams(reparams);	    	       					
	    	       					manage_03_07_01_reject.setLayoutParams(reparams);
	    	       					manage_03_07_01_delete.setLayoutParams(zeroparams);	  		    	       					
	    	       					manage_03_07_01_PrintOrder.setLayoutParams(reparams);
	    	       					manage_03_07_01_AddProduct.setVisibility(TextView.INVISIBLE);
	    	       					
	    	       					manage_03_07_01_NewRecord_03.setEnabled(false);
									manage_03_07_01_NewRecord_04.setEnabled(false);
									manage_03_07_01_NewRecord_05.setEnabled(false);
									
									manage_03_07_01_NewRecord_sub0.setEnabled(false);
									manage_03_07_01_NewRecord_add0.setEnabled(false);
									manage_03_07_01_NewRecord_sub1.setEnabled(false);
									manage_03_07_01_NewRecord_add1.setEnabled(false);
									manage_03_07_01_NewRecord_sub2.setEnabled(false);
									manage_03_07_01_NewRecord_add2.setEnabled(false);
									
									manage_03_07_01_NewRecord_Submit.setEnabled(false);
									manage_03_07_01_NewRecord_Delete.setEnabled(false);
	    	       				}
	    	       				// Rows are rebuilt from scratch on every load, so views created
	    	       				// earlier by CreateControl00 never point at stale entries.
	    	       				PersonDetail.clear();
	    	       				SelectedId=null;
	    	       				for(int i=0;i<Detail.length;i++){
	    	       					String[] str02=Detail[i].split("\\|");
	    	       					// The row ids (field 12, joined with "|") are passed to the
	    	       					// product picker when adding products.
	    	       					if(SelectedId==null){
	    	       						SelectedId=str02[12];
	    	       					}else{
	    	       						SelectedId=SelectedId+"|"+str02[12];
	    	       					}
	    	       					// Each row must carry at least 36 "|"-separated fields; only
	    	       					// the first 36 go into Machine_03_02_detail, with "null"
	    	       					// replaced by "".
	    	       					for(int j=0;j<36;j++){
	    	       						if(str02[j].equals("null"))
	    	       							str02[j]="";
	    	       					}
	    	       					Machine_03_02_detail person=new Machine_03_02_detail(str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7],str02[8],str02[9],str02[10],str02[11],str02[12],str02[13],str02[14],str02[15],str02[16],str02[17],str02[18],str02[19],str02[20],str02[21],str02[22],str02[23],str02[24],str02[25],str02[26],str02[27],str02[28],str02[29],str02[30],str02[31],str02[32],str02[33],str02[34],str02[35]);
	    	       					PersonDetail.add(person);
	    	       				}
	    	       				// One container holds all rows; see CreateControl00 for how its
	    	       				// height is computed.
	    	       				manage_03_07_01_ListView.addView(CreateControl00());
	    	       				// Permission checks run after the status layout, so a zero entry
	    	       				// hides a button the status would show but never reveals one it
	    	       				// hid; 96 gates modify, 97 delete, 98 submit, 99 reject, 100
	    	       				// re-examine and 101 examine.
	    	       				if(permission[96]==0)
		   						   manage_03_07_01_modify.setLayoutParams(zeroparams);
	    	       				if(permission[97]==0)
		   						    manage_03_07_01_delete.setLayoutParams(zeroparams);
	    	       				if(permission[98]==0)
		   						    manage_03_07_01_submit.setLayoutParams(zeroparams);
	    	       				if(permission[99]==0)
		   						   manage_03_07_01_reject.setLayoutParams(zeroparams);
	    	       				if(permission[100]==0)
		   						   manage_03_07_01_rexamine.setLayoutParams(zeroparams);
	    	       				if(permission[101]==0)
		   						   manage_03_07_01_examine.setLayoutParams(zeroparams);
	    	       			}
	                	}
                	}
                }
            }
            // On a transport failure only a message is shown; the list was not cleared because
            // that happens inside onSuccess.
            public void onFailure(Object content) {
            	super.onFailure(content);
            	menu.MessageTxt("请求失败","系统提示");
            }
        });
	}
	
	//创建产品信息
	public LinearLayout CreateControl00() 
    {       	
		LinearLayout mode_02_00_01=new LinearLayout(manage_03_07_01.this);
		LinearLayout.LayoutParams paramsmain=new LinearLayout.LayoutParams(0,0);
		paramsmain.width=LayoutParams.MATCH_PARENT;
		// Starting height is 80dp with a 10dp top margin; with no rows this height stays,
		// otherwise the loop replaces it.
		paramsmain.height=FlieSever.dip2px(manage_03_07_01.this, 0x50);		
		paramsmain.topMargin=FlieSever.dip2px(manage_03_07_01.this, 0x0a);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
		
		for (int i = 0; i < PersonDetail.size(); i++) {
			LinearLayout ly =new LinearLayout(manage_03_07_01.this);
			LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
			paramsly.width=LayoutParams.MATCH_PARENT;
			paramsly.height=FlieSever.dip2px(manage_03_07_01.this, 0x50);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
			mode_02_00_01.addView(ly);
			
			// Copied into a final local so each click listener reads its own entry of PersonDetail
			// when tapped.
			final int rowIndex =i;
			final String str01=PersonDetail.get(i).getT02000().toString();
			LinearLayout ly00 =new LinearLayout(manage_03_07_01.this);
			LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
			params00.height=FlieSever.dip2px(manage_03_07_01.this, 80);
			params00.width=FlieSever.dip2px(manage_03_07_01.this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
			ly00.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The full image viewer opens only for rows whose T02002 value is non-empty,
					// with the product id from T02000.
					if(!PersonDetail.get(rowIndex).getT02002().toString().equals("")){
						Intent Intent00=new Intent(manage_03_07_01.this,ShowImg.class);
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
			
			final ImageView ly00_00 =new ImageView(manage_03_07_01.this);
			ViewGroup.LayoutParams params00_00=new ViewGroup.LayoutParams(0,0);
			params00_00.height=FlieSever.dip2px(manage_03_07_01.this, 80);
			params00_00.width=FlieSever.dip2px(manage_03_07_01.this, 80);
			ly00_00.setLayoutParams(params00_00);			
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);	
			
			// Thumbnail name is the product id plus "_0.jpg", fetched from SystemInfo[1] +
			// "filedsm/thumbnail/"; e.g. id "A1" gives ".../filedsm/thumbnail/A1_0.jpg".
			final String str00=PersonDetail.get(i).getT02000().toString()+"_0.jpg";
			// The download thread posts the decoded bitmap here with what 1, so the ImageView is
			// updated on the thread that created this handler, not on the download thread.
			final Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if(msg.what==1){	
						final Bitmap bitmap = (Bitmap)msg.obj;
						ly00_00.setImageBitmap(bitmap);
						ly00_00.setBackground(null);
					}
				}
			};
			if(PreviewBitmapCode==1){
				if(!PersonDetail.get(i).getT02002().toString().equals("")){
					new Thread() { 
						@Override 
						public void run() {
							HttpURLConnection conn = null;
							try {
								String path = new StringBuilder(String.valueOf(SystemInfo[1])).append("filedsm/thumbnail/").append(str00.trim()).toString();
								URL url = new URL(path);
								conn = (HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
								conn.setConnectTimeout(300000);
								conn.setReadTimeout(300000);
								conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								// Only an HTTP 200 reply is decoded; the bitmap gets rounded
								// corners from BitmapCut.removeYuanjiao before being posted, and
								// any other code or any exception leaves the placeholder drawable
								// wms_14_00.
								if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
									InputStream is = conn.getInputStream();
									Bitmap bitmap00;
									try {
										bitmap00=BitmapFactory.decodeStream(is);
									} finally {
										is.close();
									}
									bitmap00=BitmapCut.removeYuanjiao(bitmap00,10);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = bitmap00;
									mHandler.sendMessage(msg);					
								}
							} catch (Exception e) {
							} finally {
								// The connection is released whether the download succeeded, got
								// another status code or threw.
								if (conn != null) conn.disconnect();
							}
						} 
					}.start();
				}
			}
			
			// Fixed 20dp gap between the image cell and the text column.
			LinearLayout ly00_01 =new LinearLayout(manage_03_07_01.this);
			LinearLayout.LayoutParams params00_01=new LinearLayout.LayoutParams(0,0);
			params00_01.height=LayoutParams.MATCH_PARENT;
			params00_01.width=FlieSever.dip2px(manage_03_07_01.this, 20);//0x14
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);
			
			LinearLayout ly01 =new LinearLayout(manage_03_07_01.this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01=new LinearLayout.LayoutParams(0,0);
			params01.height=LayoutParams.MATCH_PARENT;
			params01.width=FlieSever.dip2px(manage_03_07_01.this, 0);
			// Zero width with weight 1 lets this column take the space left after the 80dp image,
			// 20dp gap and 60dp quantity column.
			params01.weight=1;			
			ly01.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
			ly01.setLayoutParams(params01);
			// Tapping the text column copies the row into the edit panel, both visible fields and
			// hidden ids sent back on save, then shows the panel.
			ly01.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					manage_03_07_01_NewRecord_03.setText(PersonDetail.get(rowIndex).getT10003().toString());
					manage_03_07_01_NewRecord_04.setText(PersonDetail.get(rowIndex).getT10004().toString());
					manage_03_07_01_NewRecord_05.setText(PersonDetail.get(rowIndex).getT10005().toString());
					manage_03_07_01_NewRecord_06.setText(PersonDetail.get(rowIndex).getT10006().toString());
					manage_03_07_01_NewRecord_07.setText(PersonDetail.get(rowIndex).getT10007().toString());
					manage_03_07_01_NewRecord_16=PersonDetail.get(rowIndex).getT27001_0().toString();
					manage_03_07_01_NewRecord_17=PersonDetail.get(rowIndex).getT27003_0().toString();
					manage_03_07_01_NewRecord_18.setText(PersonDetail.get(rowIndex).getT27001_1().toString());
					manage_03_07_01_NewRecord_19.setText(PersonDetail.get(rowIndex).getT27003_1().toString());
					
					manage_03_07_01_NewRecord_20.setText(PersonDetail.get(rowIndex).getT32001().toString());
					manage_03_07_01_NewRecord_23.setText(PersonDetail.get(rowIndex).getT13001_0().toString());
					manage_03_07_01_NewRecord_24.setText(PersonDetail.get(rowIndex).getT13001_1().toString());
					manage_03_07_01_NewRecord_25.setText(PersonDetail.get(rowIndex).getT13001_2().toString());
					manage_03_07_01_NewRecord_27.setText(PersonDetail.get(rowIndex).getT02001().toString());
					
					manage_03_07_01_NewRecord_01 = PersonDetail.get(rowIndex).getT10001().toString();
					manage_03_07_01_NewRecord_02 = PersonDetail.get(rowIndex).getT10002().toString();
					manage_03_07_01_NewRecord_08 = PersonDetail.get(rowIndex).getT10008().toString();;
					manage_03_07_01_NewRecord_09 = PersonDetail.get(rowIndex).getT10009().toString();
					manage_03_07_01_NewRecord_10 = PersonDetail.get(rowIndex).getT10010().toString();
					manage_03_07_01_NewRecord_11 = PersonDetail.get(rowIndex).getT10011().toString();
					manage_03_07_01_NewRecord_12 = PersonDetail.get(rowIndex).getT10012().toString();
					manage_03_07_01_NewRecord_13 = PersonDetail.get(rowIndex).getT10013().toString();;
					manage_03_07_01_NewRecord_14 = PersonDetail.get(rowIndex).getT10014().toString();
					
					// A unit row in the panel is shown only when the selected row has a unit name
					// for it, so rows with one unit show one quantity line.
					if(PersonDetail.get(rowIndex).getT13001_0().toString().equals("")){
						manage_03_07_01_NewRecord_grade00.setLayoutParams(zeroparams);
					}else{
						manage_03_07_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);
					}
					if(PersonDetail.get(rowIndex).getT13001_1().toString().equals("")){
						manage_03_07_01_NewRecord_grade01.setLayoutParams(zeroparams);
					}else{
						manage_03_07_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);
					}
					if(PersonDetail.get(rowIndex).getT13001_2().toString().equals("")){
						manage_03_07_01_NewRecord_grade02.setLayoutParams(zeroparams);
					}else{
						manage_03_07_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);
					}
					
					manage_03_07_01_NewRecord.setVisibility(LinearLayout.VISIBLE);	
				}
			});
			ly.addView(ly01);
			
			LinearLayout ly01_00 =new LinearLayout(manage_03_07_01.this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00=new LinearLayout.LayoutParams(0,0);
			params01_00.height=FlieSever.dip2px(manage_03_07_01.this, 0);
			params01_00.width=LayoutParams.MATCH_PARENT;
			params01_00.weight=1;
			ly01_00.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);
			
			// Names longer than 15 characters are cut to 15 and given "..."; e.g. a 20-character
			// name shows its first 15 characters followed by "...".
			String Str03=PersonDetail.get(i).getT02001().toString();		
			if(PersonDetail.get(i).getT02001().toString().length()>15)
				Str03=PersonDetail.get(i).getT02001().toString().substring(0, 15)+"...";
			
			TextView ly01_00_00=new TextView(manage_03_07_01.this);
			LinearLayout.LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
			params01_00_00.height=LayoutParams.WRAP_CONTENT;
			params01_00_00.width=LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(Str03);				
			ly01_00_00.setTextColor(Color.rgb(0x00,0x00,0x00));
			ly01_00_00.setTextSize(Detail_Font_Size);				
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);
			
			LinearLayout ly01_01 =new LinearLayout(manage_03_07_01.this);
			LinearLayout.LayoutParams params01_01=new LinearLayout.LayoutParams(0,0);
			params01_01.height=FlieSever.dip2px(manage_03_07_01.this, 20);
			params01_01.width=LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);
									
			TextView ly01_01_00=new TextView(manage_03_07_01.this);
			LinearLayout.LayoutParams params01_01_00=new LinearLayout.LayoutParams(0,0);
			params01_01_00.height=LayoutParams.WRAP_CONTENT;
			params01_01_00.width=LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));			
			ly01_01_00.setText(PersonDetail.get(i).getT32001().toString());				
			ly01_01_00.setTextColor(Color.rgb(0x97,0x97,0x97));	
			ly01_01_00.setTextSize(Detail_Font_Size);				
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);
			
			LinearLayout ly01_02 =new LinearLayout(manage_03_07_01.this);
			LinearLayout.LayoutParams params01_02=new LinearLayout.LayoutParams(0,0);
			params01_02.height=FlieSever.dip2px(manage_03_07_01.this, 20);
			params01_02.width=LayoutParams.MATCH_PARENT;
			params01_02.gravity=Gravity.RIGHT;
			ly01_02.setLayoutParams(params01_02);
			ly01.addView(ly01_02);
			
			TextView ly01_02_00=new TextView(manage_03_07_01.this);
			LinearLayout.LayoutParams params01_02_00=new LinearLayout.LayoutParams(0,0);
			params01_02_00.height=LayoutParams.WRAP_CONTENT;
			params01_02_00.width=LayoutParams.WRAP_CONTENT;
			ly01_02_00.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
			ly01_02_00.setText(PersonDetail.get(i).getT10007().toString());				
			ly01_02_00.setTextColor(Color.rgb(0x97,0x97,0x97));
			ly01_02_00.setTextSize(Detail_Font_Size);				
			ly01_02_00.setLayoutParams(params01_02_00);
			ly01_02.addView(ly01_02_00);
			
			LinearLayout ly02 =new LinearLayout(manage_03_07_01.this);
			LinearLayout.LayoutParams params02=new LinearLayout.LayoutParams(0,0);
			params02.height=LayoutParams.MATCH_PARENT;
			params02.width=FlieSever.dip2px(manage_03_07_01.this, 60);
			ly02.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);
			
			LinearLayout ly02_01 =new LinearLayout(manage_03_07_01.this);
			LinearLayout.LayoutParams params02_01=new LinearLayout.LayoutParams(0,0);
			params02_01.height=FlieSever.dip2px(manage_03_07_01.this, 20);
			params02_01.width=LayoutParams.MATCH_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);			
			
			LinearLayout ly02_00 =new LinearLayout(manage_03_07_01.this);
			ly02_00.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params02_00=new LinearLayout.LayoutParams(0,0);
			params02_00.height=LayoutParams.MATCH_PARENT;
			params02_00.width=LayoutParams.MATCH_PARENT;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);
			
			
			// A quantity line appears only when the quantity text is not exactly "0" and the unit
			// name is non-empty; it reads " x " then quantity then unit, e.g. " x 3箱".
			if(!PersonDetail.get(i).getT10003().toString().equals("0")&&!PersonDetail.get(i).getT13001_0().toString().equals("")){
				TextView ly02_00_00=new TextView(manage_03_07_01.this);
				LinearLayout.LayoutParams params02_00_00=new LinearLayout.LayoutParams(0,0);
				params02_00_00.height=LayoutParams.WRAP_CONTENT;
				params02_00_00.width=LayoutParams.WRAP_CONTENT;
				ly02_00_00.setText(" x "+PersonDetail.get(i).getT10003().toString()+PersonDetail.get(i).getT13001_0().toString());				
				ly02_00_00.setTextColor(Color.rgb(0x00,0x00,0x00));
				ly02_00_00.setTextSize(Detail_Font_Size);
				ly02_00_00.setLayoutParams(params02_00_00);
				ly02_00.addView(ly02_00_00);
			}
			
			if(!PersonDetail.get(i).getT10004().toString().equals("0")&&!PersonDetail.get(i).getT13001_1().toString().equals("")){
				TextView ly02_00_01=new TextView(manage_03_07_01.this);
				LinearLayout.LayoutParams params02_00_01=new LinearLayout.LayoutParams(0,0);
				params02_00_01.height=LayoutParams.WRAP_CONTENT;
				params02_00_01.width=LayoutParams.WRAP_CONTENT;
				ly02_00_01.setText(" x "+PersonDetail.get(i).getT10004().toString()+PersonDetail.get(i).getT13001_1().toString());				
				ly02_00_01.setTextColor(Color.rgb(0x00,0x00,0x00));
				ly02_00_01.setTextSize(Detail_Font_Size);
				ly02_00_01.setLayoutParams(params02_00_01);
				ly02_00.addView(ly02_00_01);
			}
			if(!PersonDetail.get(i).getT10005().toString().equals("0")&&!PersonDetail.get(i).getT13001_2().toString().equals("")){
				TextView ly02_00_02=new TextView(manage_03_07_01.this);
				LinearLayout.LayoutParams params02_00_02=new LinearLayout.LayoutParams(0,0);
				params02_00_02.height=LayoutParams.WRAP_CONTENT;
				params02_00_02.width=LayoutParams.WRAP_CONTENT;
				ly02_00_02.setText(" x "+PersonDetail.get(i).getT10005().toString()+PersonDetail.get(i).getT13001_2().toString());				
				ly02_00_02.setTextColor(Color.rgb(0x00,0x00,0x00));
				ly02_00_02.setTextSize(Detail_Font_Size);
				ly02_00_02.setLayoutParams(params02_00_02);
				ly02_00.addView(ly02_00_02);
			}
			
			LinearLayout ly02_02 =new LinearLayout(manage_03_07_01.this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);			
			LinearLayout.LayoutParams params02_02=new LinearLayout.LayoutParams(0,0);
			params02_02.height=FlieSever.dip2px(manage_03_07_01.this, 20);
			params02_02.width=LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);
			// Separators (10dp white, 1dp grey, 10dp white) go between rows only, not after the
			// last one; tv02 reuses tv00's params object.
			if(i!=-1+PersonDetail.size()){
				LinearLayout tv00 =new LinearLayout(manage_03_07_01.this);
				LinearLayout.LayoutParams paramstv00=new LinearLayout.LayoutParams(0,0);
				paramstv00.width=LayoutParams.MATCH_PARENT;
				paramstv00.height=FlieSever.dip2px(manage_03_07_01.this,10);	 
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
				mode_02_00_01.addView(tv00);
				
				LinearLayout tv01 =new LinearLayout(manage_03_07_01.this);
				LinearLayout.LayoutParams paramstv01=new LinearLayout.LayoutParams(0,0);
				paramstv01.width=LayoutParams.MATCH_PARENT;
				paramstv01.height=FlieSever.dip2px(manage_03_07_01.this,1);	 
				tv01.setLayoutParams(paramstv01);
				tv01.setBackgroundColor(Color.rgb(0xdc, 0xdc, 0xdc));
				mode_02_00_01.addView(tv01);
				
				LinearLayout tv02 =new LinearLayout(manage_03_07_01.this);
				tv02.setLayoutParams(paramstv00);
				tv02.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
				mode_02_00_01.addView(tv02);
			}	
			// Each row is budgeted 101dp (80dp row plus 21dp of separator), so after the loop
			// three rows give a height of 303dp.
			paramsmain.height=FlieSever.dip2px(manage_03_07_01.this, 101*(i+1));			
		}
		mode_02_00_01.setLayoutParams(paramsmain);
        return mode_02_00_01;
    }    

	/**
	 * Checks the permission for the current Operation, then asks for confirmation and sends
	 * t09_03_01 with id, operation and user; success reloads and sets Change, while known refusal
	 * words map to specific messages.
	 */
	public void onStatusDetail(){
		try {
			if(Operation.equals("提交")&&permission[98]==0){
				menu.MessageTxt("无此权限","权限受限提示");
			}else if(Operation.equals("驳回")&&permission[99]==0){
				menu.MessageTxt("无此权限","权限受限提示");
			}else if(Operation.equals("反审核")&&permission[100]==0){
				menu.MessageTxt("无此权限","权限受限提示");
			}else if(Operation.equals("审核")&&permission[101]==0){
				menu.MessageTxt("无此权限","权限受限提示");
			}else if(!manage_03_07_01_00.equals("")&&!manage_03_07_01_00.equals("null")){
				AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_07_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定"+Operation+"该单据吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								Asynhttpclient client =new Asynhttpclient();
						        StringBuilder parameters=new StringBuilder();
						        parameters.append("DataType=").append("t09_03_01")
						        .append("&DocumentId=").append(manage_03_07_01_00)
						        .append("&Operation=").append(Operation)
						        .append("&UserId=").append(UserInfo[0])
						        .append("&UserName=").append(UserInfo[2])
						        .append("&CompanyId=").append(UserInfo[4]);
						        client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),parameters,new MyHandler() {
						            public void onSuccess(Object content) {
						            	super.onSuccess(content);
						            	String str00 = (String)content;
						                // Only the exact reply "成功" counts as success; "库存不足",
						                // "已出库" and "盘点中" get their own messages, and any other
						                // text is reported as a generic failure.
						                if(str00.equals("成功")){
									   	    Get_main_listDetail();
									   	    Change=true;
						                }else if(str00.equals("库存不足")){
						                	menu.MessageTxt("库存不足或者部分库存被锁定","系统提示");
						                }else if(str00.equals("请求失败")){
						                	menu.MessageTxt("请求失败","系统提示");
						                }else if(str00.equals("已出库")){
						                	menu.MessageTxt("库存已出库","系统提示");
						                }else if(str00.equals("盘点中")){
						                	menu.MessageTxt("仓库盘点中,禁止出入库","系统提示");
						                }else{
						                	menu.MessageTxt("操作失败","系统提示");
						                } 	                
						            }
						            public void onFailure(Object content) {
						            	super.onFailure(content);
						            	menu.MessageTxt("操作失败","系统提醒");
						            }
						        });
							}
						});
				builder.setNegativeButton("取消",null);
				builder.create().show();			
			}	
		}catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}
	
	/**
	 * Saves the row in the edit panel: quantities are normalised first, then either the whole
	 * document is created together with this row or a single row is added or modified on the
	 * existing document.
	 */
	public void onSubmitDetail(){		
		try {
			// A blank row id becomes "null" so the add/modify check below and the t10001 value
			// sent both use "null" for a new row.
			if(manage_03_07_01_NewRecord_01.equals("")){
				manage_03_07_01_NewRecord_01 = "null";
      	    }
			// Non-numeric quantities, per FlieSever.isNumeric, become "0" in the field itself, so
			// the zero check below and the values sent both see "0".
			if(!FlieSever.isNumeric(manage_03_07_01_NewRecord_03.getText().toString())){
				manage_03_07_01_NewRecord_03.setText("0");
			}
			if(!FlieSever.isNumeric(manage_03_07_01_NewRecord_04.getText().toString())){
				manage_03_07_01_NewRecord_04.setText("0");
			}
			if(!FlieSever.isNumeric(manage_03_07_01_NewRecord_05.getText().toString())){
				manage_03_07_01_NewRecord_05.setText("0");
			}
			// At least one of the three quantities must be non-zero; e.g. "0", "0", "2" passes,
			// while three zeros only show a message.
			if(Double.parseDouble(manage_03_07_01_NewRecord_03.getText().toString())==0&&Double.parseDouble(manage_03_07_01_NewRecord_04.getText().toString())==0&&Double.parseDouble(manage_03_07_01_NewRecord_05.getText().toString())==0){
				menu.MessageTxt("输入数量必须大于零","系统提醒");
			}else if(manage_03_07_01_00.equals("")||manage_03_07_01_00.equals("null")){
      	    	onSubmitBillDetail();
			}else{
				final String Add_Modify00;
	      	    // Adding needs permission 95 and modifying needs 96; a missing permission returns
	      	    // before any dialog is shown.
	      	    if(manage_03_07_01_NewRecord_01.equals("null")){
	      	    	Add_Modify00="新增";
	      	    	if(permission[95]==0){
		   				menu.MessageTxt("无此权限","权限受限提示");    	    			
		   				return;
		   			}
	      	    }else{
	      	    	Add_Modify00="修改";
	      	    	if(permission[96]==0){
		   				menu.MessageTxt("无此权限","权限受限提示");    	    			
		   				return;
		   			}
	      	    }	
	  			AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_07_01.this);
	  			builder.setTitle("提示信息");
	  			builder.setMessage("确定"+Add_Modify00+"该记录吗？");
	  			builder.setPositiveButton("确定", 
	  					new DialogInterface.OnClickListener() {		
	  						public void onClick(DialogInterface dialog, int which) {		
								String Add_Modify;		
								// The request type is chosen again at confirm time from the same
								// field, t10_01_00 to add and t10_03_00 to modify.
								if(manage_03_07_01_NewRecord_01.equals("null")){
									Add_Modify="t10_01_00";
					      	    }else{
					      	    	Add_Modify="t10_03_00";
					      	    }						
								Asynhttpclient client =new Asynhttpclient();
								StringBuilder parameters=new StringBuilder();
								parameters.append("DataType=").append(Add_Modify)
								//主
								.append("&t10000=").append(manage_03_07_01_00)
								//子
								.append("&t10001=").append(manage_03_07_01_NewRecord_01)
								.append("&t10002=").append(manage_03_07_01_NewRecord_02)
								.append("&t10003=").append(manage_03_07_01_NewRecord_03.getText().toString())
								.append("&t10004=").append(manage_03_07_01_NewRecord_04.getText().toString())
								.append("&t10005=").append(manage_03_07_01_NewRecord_05.getText().toString())
								.append("&t10006=").append(manage_03_07_01_NewRecord_06.getText().toString())
								.append("&t10007=").append(manage_03_07_01_NewRecord_07.getText().toString())
								.append("&t10008=").append(manage_03_07_01_NewRecord_17)
								.append("&t10009=").append(manage_03_07_01_NewRecord_16)
								.append("&t10010=").append(manage_03_07_01_NewRecord_10)
								.append("&t10011=").append(manage_03_07_01_NewRecord_11)
								.append("&t10012=").append(manage_03_07_01_NewRecord_12)
								.append("&t10013=").append(manage_03_07_01_NewRecord_13)
								.append("&t10014=").append(manage_03_07_01_NewRecord_14)
								//公用	
								.append("&t10015=").append(UserInfo[4])							
								.append("&TranType=").append("报损单");
								client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),parameters,new MyHandler() {		            
									public void onSuccess(Object content) {
										super.onSuccess(content);
										String str00 = (String)content;
										if(str00.equals("请求失败")){
											menu.MessageTxt("请求失败","系统提示");
										}else{	 
											// When the id is still "null", the reply text is taken
											// as the new document id before the reload.
											if(manage_03_07_01_00.equals("null")){
												manage_03_07_01_00=str00;
											}	  
											Change=true;	
											Get_main_listDetail();								   	
										}
									}
									public void onFailure(Object content) {
										super.onFailure(content);
										menu.MessageTxt("操作失败","系统提醒");
									}
								});
	  						}    		
	  			});
	  			builder.setNegativeButton("取消",null);
	  			builder.create().show();
	  			// The panel is hidden as soon as the dialog is shown, so cancelling also closes
	  			// it.
	  			manage_03_07_01_NewRecord.setVisibility(LinearLayout.INVISIBLE);
			}
		}catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}	
	
	/**
	 * Deletes the row loaded in the edit panel after confirmation (t10_02_00), needing permission
	 * 97 and a selected row id.
	 */
	public void onDeleteDetail(){
		try {
			if(permission[97]==0){
				menu.MessageTxt("无此权限","权限受限提示");
			}else if(manage_03_07_01_NewRecord_01.equals("")||manage_03_07_01_NewRecord_01.equals("null")){
				menu.MessageTxt("产品记录不能为空","系统提醒");
			}else{
				// With one row or fewer, deleting the row deletes the whole document through
				// onDeleteBill instead, so the row request is never sent for the last row.
				if(PersonDetail.size()<=1){
					onDeleteBill();
				}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_07_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除该记录吗？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									Asynhttpclient client =new Asynhttpclient();
									StringBuilder parameters=new StringBuilder();
									parameters.append("DataType=").append("t10_02_00")
									.append("&t10000=").append(manage_03_07_01_00)
									.append("&t10001=").append(manage_03_07_01_NewRecord_01)
									.append("&t10015=").append(UserInfo[4]);
									client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),parameters,new MyHandler() {
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00 = (String)content;
											// Only the exact reply "成功" counts; any other text is
											// reported as a request failure and the list is not
											// reloaded.
											if(str00.equals("成功")){//删除成功
									   				Get_main_listDetail();
									   				Change=true;
											}else{
									   			menu.MessageTxt("请求失败","系统提示"); 
											}                 
										}
										public void onFailure(Object content) {
											super.onFailure(content);
											menu.MessageTxt("删除产品失败","系统提醒");
										}
									});
								}
							});
					builder.setNegativeButton("取消",null);
					builder.create().show();
					manage_03_07_01_NewRecord.setVisibility(LinearLayout.INVISIBLE);
				}
			}
		}catch(Exception e){
			menu.MessageTxt("删除产品错误","系统提醒");
		}
	}
	
	/**
	 * Saves the header fields after confirmation: t09_01_00 creates a document when the id is
	 * "null", t09_03_00 updates an existing one; it needs permission 95 to add and 96 to modify.
	 */
	public void onSubmitBill(){
		try {
			String Add_Modify00;
	  	    // A blank id is stored as "null", so the header parameters and the later check in the
	  	    // callback both see "null" for a new document.
	  	    if(manage_03_07_01_00.equals("")){
	  	    	manage_03_07_01_00="null";
	  	    }
	  	    if(manage_03_07_01_00.equals("null")){
	  	    	Add_Modify00="新增";
	  	    	if(permission[95]==0){
	   				menu.MessageTxt("无此权限","权限受限提示");    	    			
	   				return;
	   			}
	  	    }else{
	  	    	Add_Modify00="修改";
	  	    	if(permission[96]==0){
	   				menu.MessageTxt("无此权限","权限受限提示");    	    			
	   				return;
	   			}
	  	    }
			AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_07_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定"+Add_Modify00+"该单据吗？");
			builder.setPositiveButton("确定", 
					new DialogInterface.OnClickListener() {		
						public void onClick(DialogInterface dialog, int which) {		
							String Add_Modify;		
							if(manage_03_07_01_00.equals("null")){
								Add_Modify="t09_01_00";
				      	    }else{
				      	    	Add_Modify="t09_03_00";
				      	    }
							Asynhttpclient client =new Asynhttpclient();
							StringBuilder parameters=new StringBuilder();
							parameters.append("DataType=").append(Add_Modify)
							//主
							.append("&t09000=").append(manage_03_07_01_00)
							.append("&t09001=").append(manage_03_07_01_01.getText().toString())//备注
							.append("&t09002=").append(manage_03_07_01_02)//状态
							.append("&t09003=").append("报损单")//类型
							//制单信息
							.append("&t09004=").append(UserInfo[0])
							.append("&t09005=").append(UserInfo[2])
							//审核信息						
							.append("&t09006=").append("null")
							.append("&t09007=").append("null")
							//拟审信息
							.append("&t09008=").append("null")
							.append("&t09009=").append("null")
							//其他信息
							.append("&t09010=").append(manage_03_07_01_10)//仓库ID
							.append("&t09011=").append(manage_03_07_01_11)//数据引用
							.append("&t09012=").append(manage_03_07_01_12.getText().toString())//产品数量
							//升级
							.append("&t09013=").append(UserInfo[0])//更新使用
							//公用	
							.append("&t09014=").append(UserInfo[4])							
							.append("&TranType=").append("报损单");
							client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),parameters,new MyHandler() {		            
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00 = (String)content;
									// Any reply other than "请求失败" counts as success; for a new
									// document the reply text becomes the id that the reload then
									// uses.
									if(!str00.equals("请求失败")){	  
										if(manage_03_07_01_00.equals("null")){
											manage_03_07_01_00=str00;
											menu.MessageTxt("新增产品成功!","系统提醒");
										}else {
											menu.MessageTxt("修改产品成功!","系统提醒");
										}
										Change=true;	
										Get_main_listDetail();	
									}else{
										menu.MessageTxt("请求失败","系统提示");
									}
								}
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败","系统提醒");
								}
							});
						}    		
			});
			builder.setNegativeButton("取消",null);
			builder.create().show();
		}catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}
	
	/**
	 * Deletes the whole document (t09_02_00) after confirmation, needing permission 97 and a saved
	 * id; on "成功" it returns Change with result code 5 and closes the screen.
	 */
	public void onDeleteBill(){
		try {
			if(permission[97]==0){
				menu.MessageTxt("无此权限","权限受限提示");
			}else if(manage_03_07_01_00.equals("")||manage_03_07_01_00.equals("null")){
				menu.MessageTxt("单据编号不能为空","系统提醒");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_07_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除单据吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Asynhttpclient client =new Asynhttpclient();
								StringBuilder parameters=new StringBuilder();
								parameters.append("DataType=").append("t09_02_00")
								.append("&t09000=").append(manage_03_07_01_00)
								.append("&t09014=").append(UserInfo[4]);
								client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),parameters,new MyHandler() {
									public void onSuccess(Object content) {
										super.onSuccess(content);
										String str00 = (String)content;
										if(str00.equals("成功")){//删除成功
											menu.MessageTxt("删除单据成功!","系统提醒");
									   		Change=true; 
									   		Intent Intent01 = new Intent();
											Intent01.putExtra("Change", Change);  
											// The result is set before finish so the caller sees
											// the deletion even though the back key path is
											// skipped.
											setResult(5, Intent01);  
											finish();
										}else{
									   		menu.MessageTxt("请求失败","系统提示"); 
										}                 
									}
									public void onFailure(Object content) {
										super.onFailure(content);
										menu.MessageTxt("删除产品失败","系统提醒");
									}
								});
							}
						});
				builder.setNegativeButton("取消",null);
				builder.create().show();				
			}
		}catch(Exception e){
			menu.MessageTxt("删除单据错误","系统提醒");
		}
	}
	
	/**
	 * Creates the header and the first row in one request (t09_01_01) for a document that has no
	 * id yet; the reply is stored as the new id and the document is reloaded.
	 */
	public void onSubmitBillDetail(){ 
		try {
			if(permission[95]==0){
				menu.MessageTxt("无此权限","权限受限提示");
			}else{
				if(manage_03_07_01_00.equals("")){
		  	    	manage_03_07_01_00="null";
		  	    }
				// Only the first quantity field is checked for emptiness here; onSubmitDetail has
				// already replaced non-numeric quantities with "0" before calling this.
				if(manage_03_07_01_NewRecord_03.getText().toString().equals("")){
					menu.MessageTxt("请输入数量","提示");
				}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_07_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定新增该单据吗？");
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
							Asynhttpclient client =new Asynhttpclient();
							StringBuilder parameters=new StringBuilder();					
							parameters.append("DataType=").append("t09_01_01")
							//主
							.append("&t09000=").append(manage_03_07_01_00)
							.append("&t09001=").append(manage_03_07_01_01.getText().toString())//备注
							.append("&t09002=").append(manage_03_07_01_02)//状态
							.append("&t09003=").append("报损单")//类型
							//制单信息
							.append("&t09004=").append(UserInfo[0])
							.append("&t09005=").append(UserInfo[2])
							//审核信息						
							.append("&t09006=").append("null")
							.append("&t09007=").append("null")
							//拟审信息
							.append("&t09008=").append("null")
							.append("&t09009=").append("null")
							//其他信息
							.append("&t09010=").append(manage_03_07_01_10)//仓库ID
							.append("&t09011=").append(manage_03_07_01_11)//数据引用
							.append("&t09012=").append(manage_03_07_01_12.getText().toString())//产品数量
							//升级
							.append("&t09013=").append(UserInfo[0])//更新使用
							//公用
							.append("&t09014=").append(UserInfo[4])
							//规格
							.append("&t10000=").append(manage_03_07_01_00)
							.append("&t10001=").append(manage_03_07_01_NewRecord_01)
							.append("&t10002=").append(manage_03_07_01_NewRecord_02)
							.append("&t10003=").append(manage_03_07_01_NewRecord_03.getText().toString())
							.append("&t10004=").append(manage_03_07_01_NewRecord_04.getText().toString())
							.append("&t10005=").append(manage_03_07_01_NewRecord_05.getText().toString())
							.append("&t10006=").append(manage_03_07_01_NewRecord_06.getText().toString())
							.append("&t10007=").append(manage_03_07_01_NewRecord_07.getText().toString())
							.append("&t10008=").append(manage_03_07_01_NewRecord_08)
							.append("&t10009=").append(manage_03_07_01_NewRecord_09)
							.append("&t10010=").append(manage_03_07_01_NewRecord_10)
							.append("&t10011=").append(manage_03_07_01_NewRecord_11)
							.append("&t10012=").append(manage_03_07_01_NewRecord_12)
							.append("&t10013=").append(manage_03_07_01_NewRecord_13)
							.append("&t10014=").append(manage_03_07_01_NewRecord_14)
							//公用
							.append("&t10015=").append(UserInfo[4])
							
							.append("&TranType=").append("报损单");	
							client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),parameters,new MyHandler() {		            
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00 = (String)content;
									if(!str00.equals("请求失败")){	 
										manage_03_07_01_00=str00;	
								   		Get_main_listDetail();	
								   		Change=true;
								   		menu.MessageTxt("新增单据成功!","系统提醒");
									}else{
										menu.MessageTxt("请求失败","系统提示");
									}
								}
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败","系统提醒");
								}
							});
						} 
					});
					builder.setNegativeButton("取消",null);
					builder.create().show();
					manage_03_07_01_NewRecord.setVisibility(LinearLayout.INVISIBLE);
				}
			}
		}catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}	

	/**
	 * Adds the products chosen in the picker; SpecificationCode is the picker's RecordString, sent
	 * as t10012. Without a saved document it defers to ReceiveDetail, which creates the document
	 * as well.
	 */
	public void ReceiveRecord(final String SpecificationCode){
		try {
			if(permission[95]==0){
				menu.MessageTxt("无此权限","权限受限提示");
			}else if(manage_03_07_01_00.equals("")||manage_03_07_01_00.equals("null")){
				ReceiveDetail(SpecificationCode);
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_07_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定添加记录吗？");
				builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client =new Asynhttpclient();
							StringBuilder parameters=new StringBuilder();					
							// Adds rows to an existing document; t10008 takes header field 11 and
							// t10009 takes the panel's hidden field 09 from the last row tapped,
							// or "" if none was tapped.
							parameters.append("DataType=").append("t10_01_01")
							//主
							.append("&t10000=").append(manage_03_07_01_00)
							
							.append("&t10012=").append(SpecificationCode)
							.append("&t10008=").append(manage_03_07_01_11)
							.append("&t10009=").append(manage_03_07_01_NewRecord_09)
							//公用
							.append("&t10015=").append(UserInfo[4])
							.append("&TranType=").append("报损单");	
							
							client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),parameters,new MyHandler() {		            
							public void onSuccess(Object content) {
								super.onSuccess(content);
									String str00 = (String)content;
									if(!str00.equals("请求失败")){	  	
										// The id is non-empty on this path because the "" and
										// "null" cases went to ReceiveDetail, so the "添加成功"
										// message is the one that normally shows.
										if(manage_03_07_01_00.equals("null")){
											manage_03_07_01_00=str00;
								   			menu.MessageTxt("新增成功!","系统提醒");
										}else{
								   			menu.MessageTxt("添加成功!","系统提醒");
										}	  
										Change=true;
										Get_main_listDetail();		
									}else{
										menu.MessageTxt("请求失败","系统提示");
									}
								}
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败","系统提醒");
								}
							});
						} 
					});
				builder.setNegativeButton("取消",null);
				builder.create().show();
				manage_03_07_01_NewRecord.setVisibility(LinearLayout.INVISIBLE);
			}
		}catch(Exception e){
			menu.MessageTxt("操作错误1"+e.getMessage().toString(),"系统提醒");
		}
	}
	
	/**
	 * Creates the document and its rows from the picked products in one request (t09_01_04),
	 * sending the chosen warehouse id; the reply becomes the document id and a reload follows.
	 */
	public void ReceiveDetail(final String SpecificationCode){
		try {
			if(permission[95]==0){
				menu.MessageTxt("无此权限","权限受限提示");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_07_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定新增单据吗？");
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						Asynhttpclient client =new Asynhttpclient();
						StringBuilder parameters=new StringBuilder();					
						parameters.append("DataType=").append("t09_01_04")//方式
						//主
						.append("&t09003=").append("报损单")
						//制单信息
						.append("&t09004=").append(UserInfo[0])
						.append("&t09005=").append(UserInfo[2])
						//其他信息
						.append("&t09010=").append(manage_03_07_01_10)//仓库ID
						.append("&t09011=").append(manage_03_07_01_11)//数据引用
						//升级
						.append("&t09013=").append(UserInfo[0])//更新使用
						//公用
						.append("&t09014=").append(UserInfo[4])
						//规格
						.append("&t10000=").append(manage_03_07_01_00)
						.append("&t10012=").append(SpecificationCode)
						.append("&t10008=").append(manage_03_07_01_11)
						.append("&t10009=").append(manage_03_07_01_NewRecord_09)
						//公用
						.append("&t10015=").append(UserInfo[4])
						.append("&TranType=").append("报损单");	
						
						client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),parameters,new MyHandler() {		            
						public void onSuccess(Object content) {
							super.onSuccess(content);
								String str00 = (String)content;
								if(!str00.equals("请求失败")){	 
									manage_03_07_01_00=str00;	
							   		Get_main_listDetail();	
							   		menu.MessageTxt("新增单据成功!","系统提醒");
							   		Change=true;
								}else{
									menu.MessageTxt("请求失败","系统提示");
								}
							}
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("操作失败","系统提醒");
							}
						});
					} 
				});
				builder.setNegativeButton("取消",null);
				builder.create().show();
				manage_03_07_01_NewRecord.setVisibility(LinearLayout.INVISIBLE);
			}
		}catch(Exception e){
			menu.MessageTxt("操作错误2"+e.getMessage().toString(),"系统提醒");
		}
	}

	@Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        if(data!=null){      
        	if(RequestCode==54){
        		final String RecordString = data.getStringExtra("RecordString");  
        		// An empty RecordString means nothing was picked; otherwise the selection goes to
        		// ReceiveRecord and the tutorial step moves on.
        		if (RecordString.equals("")) {
        			menu.MessageTxt("未选中任何产品", "提示");
				}else {
					ReceiveRecord(RecordString);
					// The tutorial has no callback that advances steps 0 and 1, so returning from
					// the pickers is what moves it forward.
					Steps++;
				}
	        }else if(RequestCode==53){
	    		String[] RecordString=null;	
	    		// The warehouse picker returns a two-element array [id, name]; only local state
	    		// changes here, and the id reaches the server with the next header or
	    		// document-creating request.
	    		RecordString = data.getStringArrayExtra("RecordString");  
	    		manage_03_07_01_10=RecordString[0];
	    		manage_03_07_01_15.setText(RecordString[1]);	      		        		    		
		    	Steps++;	    			    		
	    	}
        }
    }

	
	/**
	 * Called by the tutorial "next" button; only the LossWarehouse tutorial mode has steps in this
	 * screen.
	 */
	public void Steps_manage(){
		if(TeachingModeId==Machine_Teach_ID.LossWarehouse){
			Steps_01();
		}
	}
	/**
	 * Runs one tutorial step per tap: it sets the hint, animates a pointer at the target view and
	 * clears Stepsing in the animation callback; steps 2 to 6 also advance Steps there, while
	 * steps 0 and 1 wait for the pickers' results.
	 */
	public void Steps_01(){		
	    try {  	    
	    	if(!Stepsing){		    		
	    		Stepsing=true;	    		
	    		switch(Steps){
	    			case 0:  
	    				teachingmode_msg.setText("选择所属仓库");
	    				machine_teach.setViewAnimation(manage_03_07_01_15,1,true,0,0,false,new Machine_Teach_Handler(){
	    					@Override  
				            public void onSuccess(Object content) {
				                super.onSuccess(content);
				            	Stepsing=false;	   
				            }
				        });							     					
	    				break; 
	    			case 1: 
	    				teachingmode_msg.setText("选择报损产品");
	    				machine_teach.setViewAnimation(manage_03_07_01_AddProduct,2,true,-50,0,false,new Machine_Teach_Handler(){
	    					@Override  
				            public void onSuccess(Object content) {
				                super.onSuccess(content);
				            	Stepsing=false;	   
				            }
				        });						     					
	    				break;  				
	    			case 2: 
	    				boolean HaveNewRecord=false;
	    				// Walks the generated list: child 0 of the list view is the container from
	    				// CreateControl00, its child 0 is the first row, and child 2 of that row
	    				// is the tappable text column (after the image cell and spacer).
	    				if(manage_03_07_01_ListView.getChildCount()>0){
        					LinearLayout ly_main_00=(LinearLayout)manage_03_07_01_ListView.getChildAt(0);
        					if(ly_main_00.getChildCount()>0){
        						LinearLayout ly_main_01=(LinearLayout)ly_main_00.getChildAt(0);
        						if(ly_main_01.getChildCount()>0){
        							if(ly_main_01.getChildCount()>2){
        								teachingmode_msg.setText("点击修改数据");  
        								HaveNewRecord=true;
        								machine_teach.setViewAnimation(ly_main_01.getChildAt(2),1,true,0,0,false,new Machine_Teach_Handler(){
			    					        @Override  
								            public void onSuccess(Object content) {
								                super.onSuccess(content);
								            	Stepsing=false;
												Steps++;
								            }
								        });
    								}     							
					            }
        					}        					
        				}   	        					        				        					
    	        		// No product row found, so the tutorial falls back to step 1 and points at
    	        		// the add-product button again.
    	        		if(!HaveNewRecord){
    	        			teachingmode_msg.setText("未添加产品,请重新添加");  
	    	        		Stepsing=false;
	    	        		Steps=1;
	    	        		machine_teach.setViewAnimation(manage_03_07_01_AddProduct,-1,false,-50,0,false,new Machine_Teach_Handler(){
	    					});    					
    	        		}    				        					
	    				break; 
	    			case 3: 				   
	    				teachingmode_msg.setText("修改数量");		    			
	    				machine_teach.setViewAnimation(manage_03_07_01_NewRecord_03,3,true,0,0,false,new Machine_Teach_Handler(){
	    					@Override  
				            public void onSuccess(Object content) {
				                super.onSuccess(content);
				            	Stepsing=false;	   
				            	Steps++;
				            }
				        });	    					     
	    				break; 
	    			case 4: 				   
	    				teachingmode_msg.setText("点击提交");		    			
	    				machine_teach.setViewAnimation(manage_03_07_01_NewRecord_Submit,3,true,0,0,false,new Machine_Teach_Handler(){
	    					@Override  
				            public void onSuccess(Object content) {
				                super.onSuccess(content);
				            	Stepsing=false;	   
				            	Steps++;
				            }
				        });	    					     
	    				break; 
	    			case 5: 				   
	    				teachingmode_msg.setText("点击提交按钮");		    			
	    				machine_teach.setViewAnimation(manage_03_07_01_submit,-1,true,0,0,false,new Machine_Teach_Handler(){
	    					@Override  
				            public void onSuccess(Object content) {
				                super.onSuccess(content);
				            	Stepsing=false;	   
				            	Steps++;
				            }
				        });	    					     
	    				break; 
	    			case 6:	 	    				
	    				// The examine step needs a saved document whose status is "审核中", i.e. the
	    				// submit has gone through and the reload has finished; otherwise the next
	    				// tap goes to step 7 and closes the screen.
	    				if(manage_03_07_01_00!=null&&!manage_03_07_01_00.equals("null")&&!manage_03_07_01_00.equals("")&&manage_03_07_01_02.equals("审核中")){
	    					teachingmode_msg.setText("点击审核按钮"); 
		        			machine_teach.setViewAnimation(manage_03_07_01_examine,-1,true,0,0,false,new Machine_Teach_Handler(){
		        				@Override  
					            public void onSuccess(Object content) {
					                super.onSuccess(content);
					                teachingmode_Next_Txt.setText("完成");
					            	Stepsing=false;	   
					            	Steps++;
					            }
	        				});
						}else{
							teachingmode_msg.setText("未提交,教程模式将中断");
							Stepsing=false;
							Steps=7;
						}    							    				     
	    				break; 	    			
	    			case 7: 
	    				// The final tutorial tap closes this screen without setting a result.
	    				finish();
	    				break;
	    		}
	    	}	    	
	    }catch(Exception e){
	    	// Any exception in a step shows its message in a dialog; Stepsing may stay true
	    	// afterwards, which blocks later steps.
	    	menu.MessageTxt(e.getMessage(),"提示");
	    }
	}
	

}
