/*
 * Screen for creating and editing one sales-policy bill: a header with dates, discount options, an
 * optional customer and a list of discount tiers, plus detail rows that each pair a product with
 * gift and amount rules. initialization reads the intent and either treats the bill as new or
 * calls GetMainDetail, which fetches the header and rows, fills the views and shows only the
 * action buttons that the status allows. Edits go to the same server endpoint through
 * onSubmitBill, onSubmitDetail, onSubmitBillDetail, the two delete methods and onStatusDetail.
 * Each success reloads through GetMainDetail or closes the screen, and picker screens answer
 * through onActivityResult with request codes 36, 37 and 38.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.DialogInterface;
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_28_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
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
 * Acts as its own click listener for the menu and most panel buttons, and as the date-set listener
 * for both date pickers. The fields below are the shared state that these handlers and the network
 * callbacks read and write.
 */
public class manage_03_28_01 extends ActionBarActivity implements OnClickListener,OnDateSetListener{
	
	Intent Intent00;
	/**
	 * UserInfo indexes 0, 2 and 4 are sent as user id, user name and company id. SystemInfo index
	 * 1 is the prefix for every request URL and thumbnail URL. DocumentInfo_28 holds either the
	 * loaded header split into 19 fields or a 3-element placeholder; in both cases index 2 is the
	 * status that gates every edit.
	 */
	String[] UserInfo,SystemInfo,DocumentInfo_28;
	String LimitLevel;
	menu menu;
	/**
	 * Only indexes 40 and 41 are read here: in onSubmitBill a zero at 40 blocks creating a bill,
	 * and a zero at 41 blocks modifying one.
	 */
	int[] permission;
	String thisclass="管理";
	/**
	 * Header number from the intent. The string "null" marks a new bill, the same as a missing
	 * extra.
	 */
	String MaterialId="null";
	TextView manage_03_28_01_00,manage_03_28_01_01,manage_03_28_01_02,manage_03_28_01_04,manage_03_28_01_05;
	EditText manage_03_28_01_03;
	CheckBox manage_03_28_01_06,manage_03_28_01_08,manage_03_28_01_10,manage_03_28_01_12;
	EditText manage_03_28_01_07,manage_03_28_01_09,manage_03_28_01_11,manage_03_28_01_16;
	/**
	 * Id of the chosen customer, set by request 38 or by header field 14 on load, sent as t28014,
	 * and cleared to empty when the customer checkbox is unticked. Until one of these runs it is
	 * null, which StringBuilder appends as the text "null".
	 */
	String manage_03_28_01_14;
	CheckBox manage_03_28_01_14_Select,manage_03_28_01_17;
	TextView manage_03_28_01_15;
	LinearLayout manage_03_28_01_Modify,manage_03_28_01_Submit,manage_03_28_01_Delete,manage_03_28_01_Examine,manage_03_28_01_Approval,manage_03_28_01_Reject;
	TextView manage_03_28_01_Modify_txt,manage_03_28_01_Submit_txt,manage_03_28_01_Delete_txt,manage_03_28_01_Examine_txt,manage_03_28_01_Approval_txt,manage_03_28_01_Reject_txt;
	TextView manage_03_28_01_Modify_seat,manage_03_28_01_Submit_seat,manage_03_28_01_Delete_seat,manage_03_28_01_Examine_seat,manage_03_28_01_Approval_seat,manage_03_28_01_Reject_seat;

	LinearLayout manage_03_28_01_NewRecord,manage_03_28_01_Detail_ListView;
	/**
	 * Hidden values of the detail being edited. _01 is the detail's own id ("null" for a new one),
	 * _02 the product id, _07 the gift product id, and _17 and _18 the id parts of the chosen unit
	 * and gift unit.
	 */
	String manage_03_28_01_NewRecord_01,manage_03_28_01_NewRecord_02,manage_03_28_01_NewRecord_07,manage_03_28_01_NewRecord_17,manage_03_28_01_NewRecord_18;
	EditText manage_03_28_01_NewRecord_06,manage_03_28_01_NewRecord_10,manage_03_28_01_NewRecord_12,manage_03_28_01_NewRecord_14,manage_03_28_01_NewRecord_16;
	TextView manage_03_28_01_NewRecord_Submit_txt,manage_03_28_01_NewRecord_03,manage_03_28_01_NewRecord_04,manage_03_28_01_NewRecord_08,manage_03_28_01_NewRecord_09;
	CheckBox manage_03_28_01_NewRecord_05,manage_03_28_01_NewRecord_11,manage_03_28_01_NewRecord_13,manage_03_28_01_NewRecord_15;
	/**
	 * Tells onDateSet which date field to fill. It is set to "Date04" or "Date05" when a picker
	 * opens. The initial "Date02" matches neither, so a date set without either opening changes
	 * nothing.
	 */
	String Date="Date02";
	LinearLayout manage_03_28_01_UnitInfo,manage_03_28_01_UnitInfo_ListView;
	LinearLayout manage_03_28_01_UnitInfoComp,manage_03_28_01_UnitInfoComp_ListView;
	/**
	 * Detail rows from the last successful GetMainDetail. CreateControl00 builds the list from it,
	 * and onDeleteDetail uses its size to decide whether deleting a row means deleting the whole
	 * bill.
	 */
	List<Machine_03_28_detail> PersonDetail = new ArrayList<Machine_03_28_detail>();
	/**
	 * Status action sent by onStatusDetail. The pressed button sets it just before the call, so
	 * the confirm text and the request carry the same action.
	 */
	String Operation="";
	/**
	 * Becomes true after any successful save, detail delete or status change. The back key then
	 * returns result code 2700 with Change=true to the caller.
	 */
	boolean Change=false;
	
	LinearLayout manage_03_28_01_18,manage_03_28_01_ModelInfo,manage_03_28_01_18_add,manage_03_28_01_ModelInfo_Submit,manage_03_28_01_ModelInfo_Delete,manage_03_28_01_ModelInfo_Close;
	EditText manage_03_28_01_ModelInfo_18_00,manage_03_28_01_ModelInfo_18_01,manage_03_28_01_ModelInfo_18_02;
	/**
	 * Tier rows serialised as "low_high_discount,…"; taken from header field 18 on load, and
	 * rebuilt from the views by the add-product click and before each bill save.
	 */
	String manage_03_28_01_18Str="";
	TextView manage_03_28_01_ModelInfo_Submit_txt;
	
	/**
	 * Serves two purposes: it counts tier-row view ids, and it sets the tier panel's mode. 0 means
	 * the panel adds a row; a non-zero value is the container id (counter+1000) of the row being
	 * edited. Example: the third row shown gets container 1003, low 2003, high 3003 and discount
	 * 4003. Clicking that row stores 1003, so the panel's submit adds 1000, 2000 and 3000 to reach
	 * 2003, 3003 and 4003.
	 */
	int manage_03_28_01_18Id=0;
	
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
	
	Machine_Teach machine_teach;
	LinearLayout teachingmode_Next;
	TextView teachingmode_hand,teachingmode_msg,teachingmode_Next_Txt;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	
	/**
	 * CreateControl00 starts thumbnail downloads only when this code is 1. initialization loads it
	 * from FlieSever.
	 */
	int PreviewBitmapCode=1;
	/**
	 * Text size, in sp, of every label built in code.
	 */
	float textSize=12;
	
	/**
	 * The user, system and permission arrays are read from the launching intent first, because
	 * both the menu helper and initialization need them. A non-normal TeachingModeId wraps the
	 * screen's layout inside the teaching frame; otherwise the plain layout is used. The bottom
	 * menu buttons are wired only after initialization has bound the screen views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00=getIntent();
        UserInfo=Intent00.getStringArrayExtra("UserInfo");      	           		
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo"); 
		permission = Intent00.getIntArrayExtra("permission"); 
		// The menu helper receives the same arrays. Every message box in this class goes through
		// its MessageTxt.
		menu=new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		// In teaching mode the screen layout is inflated into the teaching include container, so
		// every findViewById call in initialization still finds the same ids.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
        	setContentView(R.layout.teachingmode);
        	teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
        	teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
        	teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
        	teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
        	teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
        	teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
        	teachingmode_Next.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Steps_manage();
				}        	
        	});
        	
        	teachingmode_include.removeAllViews();
        	teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_28_01, teachingmode_include, false));
        	machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.manage_03_28_01);
			
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img); 
			// Only the normal-layout branch sets this tab background.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		
	}
		
	/**
	 * The back key finishes the screen. When something was saved, it first sets result code 2700
	 * with Change=true; otherwise the caller gets no result data. The method returns false for
	 * every key, including back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			 if(Change){
				 Intent Intent01 = new Intent();
				 Intent01.putExtra("Change", Change); 
				 setResult(2700,Intent01); 
			 }
			finish();
		}
		return false;
	}
	
	/**
	 * Binds every view and listener, then uses the MaterialId extra to decide whether the bill is
	 * new or must be loaded. On every path DocumentInfo_28 gets a value here, before any click
	 * handler can read its index 2.
	 */
	public void initialization(){
		
		// Loads the preview code that CreateControl00 checks before downloading thumbnails.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(manage_03_28_01.this,2);
		
		findViewById(R.id.manage_03_28_01_AddProduct).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_NewRecord_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_Modify).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_Reject).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_Examine).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_Approval).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_Delete).setOnClickListener(this);
		
		manage_03_28_01_Modify=(LinearLayout)findViewById(R.id.manage_03_28_01_Modify); 
		manage_03_28_01_Submit=(LinearLayout)findViewById(R.id.manage_03_28_01_Submit); 
		manage_03_28_01_Reject=(LinearLayout)findViewById(R.id.manage_03_28_01_Reject); 
		manage_03_28_01_Examine=(LinearLayout)findViewById(R.id.manage_03_28_01_Examine); 
		manage_03_28_01_Approval=(LinearLayout)findViewById(R.id.manage_03_28_01_Approval); 
		manage_03_28_01_Delete=(LinearLayout)findViewById(R.id.manage_03_28_01_Delete); 
		
		manage_03_28_01_Modify_txt=(TextView)findViewById(R.id.manage_03_28_01_Modify_txt); 
		manage_03_28_01_Submit_txt=(TextView)findViewById(R.id.manage_03_28_01_Submit_txt); 
		manage_03_28_01_Reject_txt=(TextView)findViewById(R.id.manage_03_28_01_Reject_txt); 
		manage_03_28_01_Examine_txt=(TextView)findViewById(R.id.manage_03_28_01_Examine_txt); 
		manage_03_28_01_Approval_txt=(TextView)findViewById(R.id.manage_03_28_01_Approval_txt); 
		manage_03_28_01_Delete_txt=(TextView)findViewById(R.id.manage_03_28_01_Delete_txt); 
		
		manage_03_28_01_Modify_seat=(TextView)findViewById(R.id.manage_03_28_01_Modify_seat); 
		manage_03_28_01_Submit_seat=(TextView)findViewById(R.id.manage_03_28_01_Submit_seat); 
		manage_03_28_01_Reject_seat=(TextView)findViewById(R.id.manage_03_28_01_Reject_seat); 
		manage_03_28_01_Examine_seat=(TextView)findViewById(R.id.manage_03_28_01_Examine_seat); 
		manage_03_28_01_Approval_seat=(TextView)findViewById(R.id.manage_03_28_01_Approval_seat); 
		manage_03_28_01_Delete_seat=(TextView)findViewById(R.id.manage_03_28_01_Delete_seat); 
		
		manage_03_28_01_NewRecord=(LinearLayout)findViewById(R.id.manage_03_28_01_NewRecord); 
		manage_03_28_01_Detail_ListView=(LinearLayout)findViewById(R.id.manage_03_28_01_Detail_ListView);
		findViewById(R.id.manage_03_28_01_04).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_05).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_28_01_NewRecord_Close).setOnClickListener(this);
		
		manage_03_28_01_00=(TextView)findViewById(R.id.manage_03_28_01_00);
		manage_03_28_01_01=(TextView)findViewById(R.id.manage_03_28_01_01);
		manage_03_28_01_02=(TextView)findViewById(R.id.manage_03_28_01_02);
		manage_03_28_01_03=(EditText)findViewById(R.id.manage_03_28_01_03);
		manage_03_28_01_04=(TextView)findViewById(R.id.manage_03_28_01_04);
		manage_03_28_01_05=(TextView)findViewById(R.id.manage_03_28_01_05);
		manage_03_28_01_06=(CheckBox)findViewById(R.id.manage_03_28_01_06);
		// Checkboxes 06 and 17 exclude each other: ticking one unticks the other. Unticking either
		// one leaves the other unchanged.
		manage_03_28_01_06.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					manage_03_28_01_17.setChecked(false);
				}
			}
		});
		manage_03_28_01_07=(EditText)findViewById(R.id.manage_03_28_01_07);
		manage_03_28_01_08=(CheckBox)findViewById(R.id.manage_03_28_01_08);
		manage_03_28_01_09=(EditText)findViewById(R.id.manage_03_28_01_09);
		manage_03_28_01_10=(CheckBox)findViewById(R.id.manage_03_28_01_10);
		manage_03_28_01_11=(EditText)findViewById(R.id.manage_03_28_01_11);
		manage_03_28_01_12=(CheckBox)findViewById(R.id.manage_03_28_01_12);
			
		manage_03_28_01_15=(TextView)findViewById(R.id.manage_03_28_01_15);
		findViewById(R.id.manage_03_28_01_15).setOnClickListener(this);
		manage_03_28_01_14_Select=(CheckBox)findViewById(R.id.manage_03_28_01_14_Select);
		// Unticking the customer option clears both the stored customer id and the shown name and
		// hides the name, so a later save sends empty customer fields. Ticking it only shows the
		// name field; tapping that field opens the customer picker.
		manage_03_28_01_14_Select.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(!isChecked){
					manage_03_28_01_15.setVisibility(View.INVISIBLE);
					manage_03_28_01_14="";
					manage_03_28_01_15.setText("");
				}else{
					manage_03_28_01_15.setVisibility(View.VISIBLE);
				}
			}});
		manage_03_28_01_16=(EditText)findViewById(R.id.manage_03_28_01_16);
		manage_03_28_01_17=(CheckBox)findViewById(R.id.manage_03_28_01_17);
		// The other half of the mutual exclusion with checkbox 06.
		manage_03_28_01_17.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked){
					manage_03_28_01_06.setChecked(false);
				}
			}
			
		});
		
		
		manage_03_28_01_NewRecord_03=(TextView)findViewById(R.id.manage_03_28_01_NewRecord_03);
		manage_03_28_01_NewRecord_04=(TextView)findViewById(R.id.manage_03_28_01_NewRecord_04);
		manage_03_28_01_NewRecord_05=(CheckBox)findViewById(R.id.manage_03_28_01_NewRecord_05);
		manage_03_28_01_NewRecord_06=(EditText)findViewById(R.id.manage_03_28_01_NewRecord_06);
		manage_03_28_01_NewRecord_08=(TextView)findViewById(R.id.manage_03_28_01_NewRecord_08);
		manage_03_28_01_NewRecord_09=(TextView)findViewById(R.id.manage_03_28_01_NewRecord_09);
		manage_03_28_01_NewRecord_10=(EditText)findViewById(R.id.manage_03_28_01_NewRecord_10);
		manage_03_28_01_NewRecord_11=(CheckBox)findViewById(R.id.manage_03_28_01_NewRecord_11);
		manage_03_28_01_NewRecord_12=(EditText)findViewById(R.id.manage_03_28_01_NewRecord_12);
		manage_03_28_01_NewRecord_13=(CheckBox)findViewById(R.id.manage_03_28_01_NewRecord_13);
		manage_03_28_01_NewRecord_14=(EditText)findViewById(R.id.manage_03_28_01_NewRecord_14);
		manage_03_28_01_NewRecord_15=(CheckBox)findViewById(R.id.manage_03_28_01_NewRecord_15);
		manage_03_28_01_NewRecord_16=(EditText)findViewById(R.id.manage_03_28_01_NewRecord_16);
		manage_03_28_01_NewRecord_Submit_txt=(TextView)findViewById(R.id.manage_03_28_01_NewRecord_Submit_txt);
		
		findViewById(R.id.manage_03_28_01_UnitInfo_Close).setOnClickListener(this);
		manage_03_28_01_UnitInfo=(LinearLayout)findViewById(R.id.manage_03_28_01_UnitInfo); 
		manage_03_28_01_UnitInfo_ListView=(LinearLayout)findViewById(R.id.manage_03_28_01_UnitInfo_ListView);
		findViewById(R.id.manage_03_28_01_NewRecord_08).setOnClickListener(this);
		
		findViewById(R.id.manage_03_28_01_UnitInfoComp_Close).setOnClickListener(this);
		manage_03_28_01_UnitInfoComp=(LinearLayout)findViewById(R.id.manage_03_28_01_UnitInfoComp); 
		manage_03_28_01_UnitInfoComp_ListView=(LinearLayout)findViewById(R.id.manage_03_28_01_UnitInfoComp_ListView);
		
		//新增
		manage_03_28_01_ModelInfo=(LinearLayout)findViewById(R.id.manage_03_28_01_ModelInfo);
		manage_03_28_01_ModelInfo_18_00=(EditText)findViewById(R.id.manage_03_28_01_ModelInfo_18_00);
		manage_03_28_01_ModelInfo_18_01=(EditText)findViewById(R.id.manage_03_28_01_ModelInfo_18_01);
		manage_03_28_01_ModelInfo_18_02=(EditText)findViewById(R.id.manage_03_28_01_ModelInfo_18_02);
		manage_03_28_01_18=(LinearLayout)findViewById(R.id.manage_03_28_01_18);
		manage_03_28_01_18_add=(LinearLayout)findViewById(R.id.manage_03_28_01_18_add);
		// Opens the tier panel in add mode; the id 0 tells the panel's submit to create a new row
		// instead of editing one.
		manage_03_28_01_18_add.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				manage_03_28_01_18Id=0;
				manage_03_28_01_ModelInfo.setVisibility(View.VISIBLE);
				manage_03_28_01_ModelInfo_Submit_txt.setText("添加");
			}
		});
		manage_03_28_01_ModelInfo_Submit=(LinearLayout)findViewById(R.id.manage_03_28_01_ModelInfo_Submit);
		manage_03_28_01_ModelInfo_Submit_txt=(TextView)findViewById(R.id.manage_03_28_01_ModelInfo_Submit_txt);
		manage_03_28_01_ModelInfo_Delete=(LinearLayout)findViewById(R.id.manage_03_28_01_ModelInfo_Delete);
		manage_03_28_01_ModelInfo_Close=(LinearLayout)findViewById(R.id.manage_03_28_01_ModelInfo_Close);
		// In edit mode (non-zero id) all three values must be neither empty nor "null". They are
		// then written into the selected row's text views, found by adding 1000, 2000 and 3000 to
		// the stored container id. In add mode the values are not checked and go straight into a
		// new row built by CreateControlModelAdd.
		manage_03_28_01_ModelInfo_Submit.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(manage_03_28_01_18Id!=0){
					if(manage_03_28_01_ModelInfo_18_00.getText().toString().equals("")||manage_03_28_01_ModelInfo_18_00.getText().toString().equals("null")){
						menu.MessageTxt("请输入数值", "系统提醒");
						manage_03_28_01_ModelInfo_18_00.requestFocus();
						manage_03_28_01_ModelInfo_18_00.clearFocus();
					}else if(manage_03_28_01_ModelInfo_18_01.getText().toString().equals("")||manage_03_28_01_ModelInfo_18_01.getText().toString().equals("null")){
						menu.MessageTxt("请输入数值", "系统提醒");
						manage_03_28_01_ModelInfo_18_01.requestFocus();
					}else if(manage_03_28_01_ModelInfo_18_02.getText().toString().equals("")||manage_03_28_01_ModelInfo_18_02.getText().toString().equals("null")){
						menu.MessageTxt("请输入数值", "系统提醒");
						manage_03_28_01_ModelInfo_18_02.requestFocus();
					}else{
			    		TextView ly_00 = (TextView)manage_03_28_01_18.findViewById(manage_03_28_01_18Id+1000);
			    		TextView ly_01 = (TextView)manage_03_28_01_18.findViewById(manage_03_28_01_18Id+2000);
			    		TextView ly_02 = (TextView)manage_03_28_01_18.findViewById(manage_03_28_01_18Id+3000);
			    		ly_00.setText(manage_03_28_01_ModelInfo_18_00.getText().toString());
			    		ly_01.setText(manage_03_28_01_ModelInfo_18_01.getText().toString());
			    		ly_02.setText(manage_03_28_01_ModelInfo_18_02.getText().toString());
			    		
			    		// Resetting to 0 puts the panel in add mode for the next time it opens.
			    		manage_03_28_01_ModelInfo.setVisibility(View.INVISIBLE);
			    		manage_03_28_01_18Id=0;
					}
				}else{
					CreateControlModelAdd(manage_03_28_01_ModelInfo_18_00.getText().toString(),manage_03_28_01_ModelInfo_18_01.getText().toString(),manage_03_28_01_ModelInfo_18_02.getText().toString());
					manage_03_28_01_ModelInfo.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		manage_03_28_01_ModelInfo_Close.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				manage_03_28_01_ModelInfo.setVisibility(View.INVISIBLE);
			}
		});
		
		// Deletes only in edit mode. The stored id then equals the row container's own id, so
		// findViewById returns the whole row and removeView drops it with its labels.
		manage_03_28_01_ModelInfo_Delete.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				//删除
				if(manage_03_28_01_18Id!=0){
					LinearLayout ly_00= (LinearLayout)manage_03_28_01_18.findViewById(manage_03_28_01_18Id);
					manage_03_28_01_18.removeView(ly_00);
					manage_03_28_01_18Id=0;
					manage_03_28_01_ModelInfo.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		// Every action button starts hidden. GetMainDetail shows the ones the loaded status
		// allows, so a new bill shows none of them.
		manage_03_28_01_Modify.setVisibility(View.INVISIBLE);
		manage_03_28_01_Submit.setVisibility(View.INVISIBLE);
		manage_03_28_01_Delete.setVisibility(View.INVISIBLE);
		manage_03_28_01_Examine.setVisibility(View.INVISIBLE);
		manage_03_28_01_Approval.setVisibility(View.INVISIBLE);
		manage_03_28_01_Reject.setVisibility(View.INVISIBLE);
		
		// A layout with zero size and zero weight takes the delete button's space away entirely.
		// INVISIBLE alone would keep its width.
		LayoutParams params00=new LinearLayout.LayoutParams(0,0);
	    params00.height =0; 
	    params00.width=0;
	    params00.weight=0;
		// A missing extra and the string "null" both mean a new bill with a "草稿" placeholder
		// status. Any other value is shown as the bill number and loaded, with a blank placeholder
		// status until the reply arrives.
		if(Intent00.getStringExtra("MaterialId")!=null){
			MaterialId= Intent00.getStringExtra("MaterialId");
			
			if(!MaterialId.equals("null")){
				manage_03_28_01_00.setText(MaterialId);
				manage_03_28_01_Modify_txt.setText("修改");
				
				DocumentInfo_28=new String[]{"","",""};
				GetMainDetail();
			}else{
				DocumentInfo_28=new String[]{"","","草稿"};
				manage_03_28_01_Delete.setLayoutParams(params00);
				manage_03_28_01_Delete.setVisibility(View.INVISIBLE);
			}
		}else{
			DocumentInfo_28=new String[]{"","","草稿"};
			manage_03_28_01_Delete.setLayoutParams(params00);
			manage_03_28_01_Delete.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Every click passes through both switches: menu ids go to the menu helper, and
		// onOperation then handles the screen's own ids. An id listed in neither switch does
		// nothing.
		switch (v.getId()) {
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
	 * Dispatches the screen's buttons. The status buttons only set Operation before calling
	 * onStatusDetail: Submit sets "提交", Examine "审核", Approval "反审核" and Reject "驳回". Detail,
	 * customer and picker actions are refused unless DocumentInfo_28[2] is "草稿".
	 */
	public void onOperation(View v) {
		switch (v.getId()) {
			case R.id.manage_03_28_01_Modify:			
				onSubmitBill();
				break;
			case R.id.manage_03_28_01_Submit:
				Operation="提交";
				onStatusDetail();
				break;
			case R.id.manage_03_28_01_Examine:			
				Operation="审核";
				onStatusDetail();
				break;
			case R.id.manage_03_28_01_Approval:			
				Operation="反审核";
				onStatusDetail();
				break;
			case R.id.manage_03_28_01_Reject:			
				Operation="驳回";
				onStatusDetail();
				break;
			case R.id.manage_03_28_01_Delete:			
				onDeleteBill();
				break;
			case R.id.manage_03_28_01_04:			
				// The picker opens on today's date. Date is set right after show(); this is still
				// before any pick, because onDateSet runs only later, when the dialog's set button
				// is pressed.
				Calendar calendar = Calendar.getInstance();
				//当点击DatePickerDialog控件的设置按钮时，调用DatePickerDialog.OnDateSetListener回调接口
				DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				Date="Date04";
				break;
			case R.id.manage_03_28_01_05:
				Calendar calendar1 = Calendar.getInstance();
				DatePickerDialog dialog1 = new DatePickerDialog(this, this, calendar1.get(Calendar.YEAR),
				calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));
				dialog1.show();
				Date="Date05";
				break;
			case R.id.manage_03_28_01_15:{
				// Only a "草稿" document accepts edits. New bills get a placeholder array with "草稿"
				// at index 2, and loaded bills a blank status until the reply arrives.
				if(!DocumentInfo_28[2].equals("草稿")){menu.MessageTxt("非编辑状态", "系统提示");break;}
				Intent Intent00 = new Intent(this,manage_03_55_00.class);
				Intent00.putExtra("UserInfo", UserInfo);      	           		
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission); 
				Intent00.putExtra("CallModule", "销售策略");
				startActivityForResult(Intent00,38);
				break;
			}
			// Before the product picker opens, the tier rows are serialised again and the same
			// header checks as a bill save run, so a product is added only to a header that would
			// pass validation. The picker answers as request 36.
			case R.id.manage_03_28_01_AddProduct:
				if(!DocumentInfo_28[2].equals("草稿")){menu.MessageTxt("非编辑状态", "系统提示");break;}
				String StrAll="";
			    // Serialises each tier row as low_high_discount from its tagged text views and
			    // joins the rows with commas. Each row must keep the two-level container layout
			    // built by the CreateControlModel methods, because every child is cast to
			    // LinearLayout and every grandchild to TextView. Example: rows 0/100/5 and
			    // 100/500/8 give "0_100_5,100_500_8"; no rows give "".
			    for(int i0=0;i0<manage_03_28_01_18.getChildCount();i0++){
			    	LinearLayout ly=(LinearLayout)manage_03_28_01_18.getChildAt(i0);
			    	
			    	String Str00="";
			    	String Str01="";
			    	String Str02="";
			    	for(int i1=0;i1<ly.getChildCount();i1++){
			    		LinearLayout ly00 = (LinearLayout)ly.getChildAt(i1);
			    		for(int i2=0;i2<ly00.getChildCount();i2++){
			    			TextView tv00=(TextView)ly00.getChildAt(i2);
				    		if(tv00.getTag()!=null){
				    			if(tv00.getTag().equals("阶梯低值")){
				    				Str00=tv00.getText().toString();
				    			}
				    			if(tv00.getTag().equals("阶梯高值")){
				    				Str01=tv00.getText().toString();
				    			}
				    			if(tv00.getTag().equals("折让点")){
				    				Str02=tv00.getText().toString();
				    			}
				    		}
			    		}
			    	}
			    	String StrMain=Str00+"_"+Str01+"_"+Str02;
			    	if(StrAll.equals("")){
			    		StrAll=StrMain;
			    	}else{
			    		StrAll+=","+StrMain;
			    	}
			    }
			    manage_03_28_01_18Str=StrAll;
			    
				// Checks stop at the first failure, in this order: tiers when option 17 is on,
				// then name, start date, end date, the values under option 06, and finally the
				// customer.
				if(manage_03_28_01_17.isChecked()&&manage_03_28_01_18Str.equals("")){
					menu.MessageTxt("请输入填写阶梯折扣", "系统提醒");
				}else if(manage_03_28_01_03.getText().toString().equals("")){
					menu.MessageTxt("请输入策略名称", "系统提醒");
					manage_03_28_01_03.requestFocus();
				}else if(manage_03_28_01_04.getText().toString().equals("")){
					menu.MessageTxt("请输入开始日期", "系统提醒");
					manage_03_28_01_04.requestFocus();
				}else if(manage_03_28_01_05.getText().toString().equals("")){
					menu.MessageTxt("请输入结束日期", "系统提醒");
					manage_03_28_01_05.requestFocus();
				}else{
					// Value 07 is required only when option 06 is ticked. Values 09 and 11 are
					// required only when option 06 and their own boxes 08 and 10 are ticked.
					if(manage_03_28_01_06.isChecked()){
						if(manage_03_28_01_07.getText().toString().equals("")){
							menu.MessageTxt("请输入数值", "系统提醒");
							manage_03_28_01_07.requestFocus();
							break;
						}else if(manage_03_28_01_08.isChecked()&&manage_03_28_01_09.getText().toString().equals("")){
							menu.MessageTxt("请输入数值", "系统提醒");
							manage_03_28_01_09.requestFocus();
							break;
						}else if(manage_03_28_01_10.isChecked()&&manage_03_28_01_11.getText().toString().equals("")){
							menu.MessageTxt("请输入数值", "系统提醒");
							manage_03_28_01_11.requestFocus();
							break;
						}
					}
					if(manage_03_28_01_14_Select.isChecked()&&manage_03_28_01_15.getText().toString().equals("")){
						menu.MessageTxt("请指定客户", "系统提醒");
						manage_03_28_01_15.requestFocus();
					}else{
						// The product picker is told its caller through CallModule and answers as
						// request 36.
						Intent Intent00 = new Intent(this,manage_03_61_00.class);
						Intent00.putExtra("UserInfo", UserInfo);      	           		
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission",permission); 
						Intent00.putExtra("CallModule", "销售政策");
						startActivityForResult(Intent00,36);
					}
				}
					
				break;
			// Opens the product picker to choose the gift product; the reply comes back as request
			// 37.
			case R.id.manage_03_28_01_NewRecord_08:	
				if(!DocumentInfo_28[2].equals("草稿")){menu.MessageTxt("非编辑状态", "系统提示");break;}
				Intent Intent01 = new Intent(this,manage_03_61_00.class);
				Intent01.putExtra("UserInfo", UserInfo);      	           		
				Intent01.putExtra("SystemInfo", SystemInfo);
				Intent01.putExtra("permission",permission); 
				Intent01.putExtra("CallModule", "销售政策赠品");
				startActivityForResult(Intent01,37);
				break;  
			// The panel's submit and delete are refused outside "草稿", as are the pickers above.
			case R.id.manage_03_28_01_NewRecord_Submit:	
				if(!DocumentInfo_28[2].equals("草稿")){menu.MessageTxt("非编辑状态", "系统提示");break;}
				onSubmitDetail();	
				break;  	
			case R.id.manage_03_28_01_NewRecord_Delete:	
				if(!DocumentInfo_28[2].equals("草稿")){menu.MessageTxt("非编辑状态", "系统提示");break;}
				onDeleteDetail();
				break;  	
			case R.id.manage_03_28_01_NewRecord_Close:	
				manage_03_28_01_NewRecord.setVisibility(View.INVISIBLE);
				break;  	
			case R.id.manage_03_28_01_UnitInfo_Close:	
				manage_03_28_01_UnitInfo.setVisibility(View.INVISIBLE);
				break;  	
			case R.id.manage_03_28_01_UnitInfoComp_Close:	
				manage_03_28_01_UnitInfoComp.setVisibility(View.INVISIBLE);
				break;  	
		}		
	}

	//时间选择器调用的方法
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker's month is zero-based, hence month + 1. Formatting with %d adds no leading
		// zeros, so the text is parsed and reformatted through yyyy-MM-dd to pad them: month index
		// 2 and day 7 become "-3-7" and then "-03-07". Date decides which field is filled. A parse
		// failure leaves both fields unchanged.
		try {
			String desc = String.format("%d-%d-%d", year, month + 1, day);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(desc);
			String str = sdf.format(date);
			if(Date.equals("Date04")){
				manage_03_28_01_04.setText(str);
			}else if(Date.equals("Date05")){
				manage_03_28_01_05.setText(str);
			}
		} catch (ParseException e) {
		}
	}
	
	/**
	 * Loads the bill named in field 00 and rebuilds the whole screen from the reply. Both lists
	 * are cleared before the request, so they stay empty if the request fails or the reply is
	 * rejected. The reply holds the header's fields separated by "|", then "<huanzu>", then the
	 * detail rows separated by "<huanhang>", each split by "|". A reply of any other shape is
	 * ignored without a message.
	 */
	private void GetMainDetail(){
		manage_03_28_01_Detail_ListView.removeAllViews();
		manage_03_28_01_18.removeAllViews();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		// t28013 carries the company id from UserInfo[4]. Each request in this class sends that
		// id, under a name that depends on the request type.
		parameters.append("DataType=t28_04_03")
				  .append("&t28000=")
				  .append(manage_03_28_01_00.getText().toString())
				  .append("&t28013=")
				  .append(UserInfo[4]);
		// All requests go to SystemInfo[1] + "dsmc". The DataType parameter selects the operation,
		// and the result arrives in the MyHandler callbacks.
		client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){      	
    	@Override
		public void onSuccess(Object content) {
    		super.onSuccess(content);
    		String str00=(String)content;
    		if(!str00.equals("无数据")&&!str00.equals("请求失败")){
    			String[] DocumentInformation=str00.split("<huanzu>");
			    // The reply needs exactly one "<huanzu>" separator and exactly 19 header fields.
			    // Otherwise it is dropped, and the placeholder status from initialization stays.
			    if(DocumentInformation.length==2){
			    	DocumentInfo_28=DocumentInformation[0].split("\\|");
					if(DocumentInfo_28.length==19){
					    for(int i0=0;i0<DocumentInfo_28.length;i0++){
			    			// The text "null" in any field becomes an empty string, so the views
			    			// show blanks and the checks below compare against "".
			    			if(DocumentInfo_28[i0].equals("null")){
			    				DocumentInfo_28[i0]="";
			    			}
			    		}
			    		String[] detail=DocumentInformation[1].split("<huanhang>");
						if(detail.length>0){
							manage_03_28_01_00.setText(DocumentInfo_28[0]);
							manage_03_28_01_01.setText(DocumentInfo_28[1]);
							manage_03_28_01_02.setText(" "+DocumentInfo_28[2]+" ");
							manage_03_28_01_03.setText(DocumentInfo_28[3]);
							manage_03_28_01_04.setText(DocumentInfo_28[4]);
							manage_03_28_01_05.setText(DocumentInfo_28[5]);
							// Boolean.valueOf is true only for the text "true", in any letter
							// case, so an emptied field leaves its box unticked.
							manage_03_28_01_06.setChecked(Boolean.valueOf(DocumentInfo_28[6]));
							manage_03_28_01_07.setText(DocumentInfo_28[7]);
							manage_03_28_01_08.setChecked(Boolean.valueOf(DocumentInfo_28[8]));
							manage_03_28_01_09.setText(DocumentInfo_28[9]);
							manage_03_28_01_10.setChecked(Boolean.valueOf(DocumentInfo_28[10]));
							manage_03_28_01_11.setText(DocumentInfo_28[11]);
							manage_03_28_01_12.setChecked(Boolean.valueOf(DocumentInfo_28[12]));
							// Header field 13 is not shown. A non-empty customer id in field 14
							// ticks the customer option and shows the name from field 15; an empty
							// one unticks and hides it.
							manage_03_28_01_14=DocumentInfo_28[14];
							manage_03_28_01_15.setText(DocumentInfo_28[15]);
							if(DocumentInfo_28[14].equals("")){
								manage_03_28_01_14_Select.setChecked(false);
								manage_03_28_01_15.setVisibility(View.INVISIBLE);
							}else{
								manage_03_28_01_14_Select.setChecked(true);
								manage_03_28_01_15.setVisibility(View.VISIBLE);
							}
							manage_03_28_01_16.setText(DocumentInfo_28[16]);
							manage_03_28_01_17.setChecked(Boolean.valueOf(DocumentInfo_28[17]));
							
							// Badge colour by status: grey for "草稿", orange for "待审核" and "审核不通过",
							// green for "执行中", "已中止" and "已终止". Any other status keeps the
							// previous colour.
							if(DocumentInfo_28[2].equals("草稿")){
								manage_03_28_01_02.setBackgroundColor(Color.rgb(150, 150, 150));
							}else if(DocumentInfo_28[2].equals("待审核")){
								manage_03_28_01_02.setBackgroundColor(Color.rgb(255, 85, 0));
							}else if(DocumentInfo_28[2].equals("审核不通过")){
								manage_03_28_01_02.setBackgroundColor(Color.rgb(255, 85, 0));
							}else if(DocumentInfo_28[2].equals("执行中")){
								manage_03_28_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
							}else if(DocumentInfo_28[2].equals("已中止")){
								manage_03_28_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
							}else if(DocumentInfo_28[2].equals("已终止")){
								manage_03_28_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
							}
							
							// PersonDetail is rebuilt from scratch on every successful load, so
							// deleted or changed rows do not linger.
							PersonDetail.clear();
                            // Each detail row must split into at least 25 fields, because
                            // positions 0 to 24 are passed by position to Machine_03_28_detail. A
                            // "null" token becomes "" before the object is built.
                            for(int i=0;i<detail.length;i++){
                                String[] str02=detail[i].split("\\|");
                                for(int i1=0;i1<str02.length;i1++){
                                    if(str02[i1].equals("null")){
                                    	str02[i1]="";
                                    }
                                }
                                Machine_03_28_detail person=new Machine_03_28_detail(str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7],str02[8],str02[9],str02[10],str02[11],str02[12],str02[13],str02[14],str02[15],str02[16],str02[17],str02[18],str02[19],str02[20],str02[21],str02[22],str02[23],str02[24]);
                                PersonDetail.add(person);
                            }
                            manage_03_28_01_Detail_ListView.removeAllViews();
                            manage_03_28_01_Detail_ListView.addView(CreateControl00());            
                            
							// The loaded tier string is kept so that onSubmitDetail's tier check
							// sees the loaded tiers. Entries with fewer than three "_" parts are
							// skipped when rows are drawn.
							manage_03_28_01_18Str=DocumentInfo_28[18];
							String[] array05=DocumentInfo_28[18].split("\\,");
							for(int i0=0;i0<array05.length;i0++){
								String[] array05_00=array05[i0].split("\\_");
								if(array05_00.length>=3){
									CreateControlModelShow(array05_00[0],array05_00[1],array05_00[2]);
								}
							}
							
							// Button sizes are in dp, converted with the display density. A shown
							// button is 60x30 with a spacer 10 wide after it. Hidden buttons get
							// zero size, so the visible ones sit side by side without gaps.
							DisplayMetrics metrics=new DisplayMetrics();
							getWindowManager().getDefaultDisplay().getMetrics(metrics);
							float scale = metrics.density;
							
							LayoutParams params00=new LinearLayout.LayoutParams(0,0);
							LayoutParams params01=new LinearLayout.LayoutParams((int)(60*scale),(int)(30*scale));
							params01.gravity=Gravity.CENTER_VERTICAL;
							LayoutParams params02=new LinearLayout.LayoutParams((int)(10*scale),-1); 
							
							// Every button and spacer is first collapsed and hidden, so a reload
							// after a status change shows only the new status's buttons.
							manage_03_28_01_Modify.setLayoutParams(params00); 
							manage_03_28_01_Submit.setLayoutParams(params00); 
							manage_03_28_01_Reject.setLayoutParams(params00); 
							manage_03_28_01_Examine.setLayoutParams(params00); 
							manage_03_28_01_Approval.setLayoutParams(params00); 
							manage_03_28_01_Delete.setLayoutParams(params00); 
							manage_03_28_01_Modify_seat.setLayoutParams(params00); 
							manage_03_28_01_Submit_seat.setLayoutParams(params00); 
							manage_03_28_01_Reject_seat.setLayoutParams(params00); 
							manage_03_28_01_Examine_seat.setLayoutParams(params00); 
							manage_03_28_01_Approval_seat.setLayoutParams(params00); 
							manage_03_28_01_Delete_seat.setLayoutParams(params00); 
							
							manage_03_28_01_Modify.setVisibility(View.INVISIBLE);
							manage_03_28_01_Submit.setVisibility(View.INVISIBLE);
							manage_03_28_01_Reject.setVisibility(View.INVISIBLE);
							manage_03_28_01_Examine.setVisibility(View.INVISIBLE);
							manage_03_28_01_Approval.setVisibility(View.INVISIBLE);
							manage_03_28_01_Delete.setVisibility(View.INVISIBLE);
							manage_03_28_01_Modify_seat.setVisibility(View.INVISIBLE);
							manage_03_28_01_Submit_seat.setVisibility(View.INVISIBLE);
							manage_03_28_01_Reject_seat.setVisibility(View.INVISIBLE);
							manage_03_28_01_Examine_seat.setVisibility(View.INVISIBLE);
							manage_03_28_01_Approval_seat.setVisibility(View.INVISIBLE);
							manage_03_28_01_Delete_seat.setVisibility(View.INVISIBLE);
							
							// The add-product button is hidden unless the status is "草稿".
							findViewById(R.id.manage_03_28_01_AddProduct).setVisibility(View.INVISIBLE);
							
							// Buttons per status: "草稿" shows modify, submit and delete; "待审核"
							// shows examine, approval and reject; "审核不通过" shows reject; "执行中"
							// shows approval; "已中止" shows examine; any other status shows none.
							if(DocumentInfo_28[2].equals("草稿")){
								findViewById(R.id.manage_03_28_01_AddProduct).setVisibility(View.VISIBLE);
								
								manage_03_28_01_Modify.setVisibility(View.VISIBLE);
								manage_03_28_01_Modify_seat.setVisibility(View.VISIBLE);
								
								manage_03_28_01_Modify.setLayoutParams(params01); 
								manage_03_28_01_Modify_seat.setLayoutParams(params02); 
								
								manage_03_28_01_Submit.setVisibility(View.VISIBLE); 
								manage_03_28_01_Submit_seat.setVisibility(View.VISIBLE); 
								
								manage_03_28_01_Submit.setLayoutParams(params01); 
								manage_03_28_01_Submit_seat.setLayoutParams(params02); 
								
								manage_03_28_01_Delete.setVisibility(View.VISIBLE); 
								manage_03_28_01_Delete_seat.setVisibility(View.VISIBLE);
								
								manage_03_28_01_Delete.setLayoutParams(params01);
								manage_03_28_01_Delete_seat.setLayoutParams(params02);
								
							}else if(DocumentInfo_28[2].equals("待审核")){
								manage_03_28_01_Examine.setVisibility(View.VISIBLE);	
								manage_03_28_01_Examine_seat.setVisibility(View.VISIBLE);
								
								manage_03_28_01_Examine.setLayoutParams(params01);
								manage_03_28_01_Examine_seat.setLayoutParams(params02);
								
								manage_03_28_01_Approval.setVisibility(View.VISIBLE);
								manage_03_28_01_Approval_seat.setVisibility(View.VISIBLE);
								
								manage_03_28_01_Approval.setLayoutParams(params01);
								manage_03_28_01_Approval_seat.setLayoutParams(params02);
								
								manage_03_28_01_Reject.setVisibility(View.VISIBLE);
								manage_03_28_01_Reject_seat.setVisibility(View.VISIBLE);
								
								manage_03_28_01_Reject.setLayoutParams(params01);
								manage_03_28_01_Reject_seat.setLayoutParams(params02);
								
							}else if(DocumentInfo_28[2].equals("审核不通过")){
								manage_03_28_01_Reject.setVisibility(View.VISIBLE);
								manage_03_28_01_Reject_seat.setVisibility(View.VISIBLE);
								
								manage_03_28_01_Reject.setLayoutParams(params01);
								manage_03_28_01_Reject_seat.setLayoutParams(params02);
							}else if(DocumentInfo_28[2].equals("执行中")){
								manage_03_28_01_Approval.setVisibility(View.VISIBLE);
								manage_03_28_01_Approval_seat.setVisibility(View.VISIBLE);
								
								manage_03_28_01_Approval.setLayoutParams(params01);
								manage_03_28_01_Approval_seat.setLayoutParams(params02);
							}else if(DocumentInfo_28[2].equals("已中止")){
								manage_03_28_01_Examine.setVisibility(View.VISIBLE);
								manage_03_28_01_Examine_seat.setVisibility(View.VISIBLE);
								
								manage_03_28_01_Examine.setLayoutParams(params01);
								manage_03_28_01_Examine_seat.setLayoutParams(params02);
							}
						}
					}
			    }
    		}
	    }
		@Override
		public void onFailure(Object content) {
			super.onFailure(content);
			menu.MessageTxt("请求失败", "系统提示");
		}
		
      });
}
	
	/**
	 * Builds one white vertical container with a row for each entry in PersonDetail and a 10/1/10
	 * dip separator between rows, with none after the last. Each row has a tappable thumbnail that
	 * opens ShowImg for the product, a text column that opens the detail panel, and a right column
	 * whose labels are left empty. The container's height is set from the row count once the loop
	 * ends.
	 */
	public LinearLayout CreateControl00(){
        LinearLayout mode_02_00_01=new LinearLayout(this);
        LayoutParams paramsmain=new LinearLayout.LayoutParams(0,0);
               
        paramsmain.width= LayoutParams.MATCH_PARENT;  
        paramsmain.height= FlieSever.dip2px(manage_03_28_01.this,80f*1f);   //一个详情80dip
        paramsmain.topMargin=FlieSever.dip2px(manage_03_28_01.this,10f); 
        mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        mode_02_00_01.setLayoutParams(paramsmain);
        mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
        
        for(int i1=0;i1<PersonDetail.size();i1++){	       	         
            LinearLayout ly=new LinearLayout(this);
            LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
            paramsly.width= LayoutParams.MATCH_PARENT;
            paramsly.height= FlieSever.dip2px(manage_03_28_01.this,80f);
            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setLayoutParams(paramsly);
            ly.setBackgroundColor(Color.rgb(255, 255, 255));
            mode_02_00_01.addView(ly);
           
            // Detail field t29002 is the product id. It names the thumbnail file and is passed to
            // ShowImg as ProductId.
            final String str01=PersonDetail.get(i1).getT29002().toString();
                
            LinearLayout ly00=new LinearLayout(this);
            LayoutParams params00=new LinearLayout.LayoutParams(0,0);
            params00.height =FlieSever.dip2px(manage_03_28_01.this,80f);
            params00.width=FlieSever.dip2px(manage_03_28_01.this,80f);
            ly00.setLayoutParams(params00);
            ly00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_03_28_01.this, ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("Url", SystemInfo[1]);
					Intent00.putExtra("ServiceWeb", SystemInfo[1]);
					Intent00.putExtra("CompanyId", UserInfo[4]);
					Intent00.putExtra("ProductId",str01);
					manage_03_28_01.this.startActivity(Intent00);
					
				}
            });
            ly.addView(ly00);
            
            final ImageView ly00_00=new ImageView(manage_03_28_01.this);
            ViewGroup.LayoutParams params00_00=new ViewGroup.LayoutParams(0,0);
            params00_00.height=FlieSever.dip2px(manage_03_28_01.this,80f);
            params00_00.width=FlieSever.dip2px(manage_03_28_01.this,80f);
            ly00_00.setLayoutParams(params00_00);
            ly00_00.setBackgroundResource(R.drawable.wms_14_00);
            ly00.addView(ly00_00);
            
            final String str00=PersonDetail.get(i1).getT29002().toString()+"_0.jpg";
			// The Handler is created without a looper argument, so it binds to the thread that
			// runs CreateControl00, and setImageBitmap runs there. The download thread only sends
			// what=1 with the decoded bitmap.
			final Handler mHandler = new Handler() {  
			    @Override
			    public void handleMessage(Message msg) {  
			        super.handleMessage(msg); 
			        if (msg.what==1) {  
			        	ly00_00.setImageBitmap((Bitmap) msg.obj);
			        }  
			    }  
			
			};
			// Thumbnails download only when PreviewBitmapCode is 1; otherwise the placeholder
			// drawable stays.
			if(PreviewBitmapCode==1){
                new Thread() {
                    @Override
                    public void run() {
                        HttpURLConnection conn = null;
                        try {
                            // The URL is SystemInfo[1] + "filedsm/thumbnail/" + productId +
                            // "_0.jpg", and connecting and reading each time out after 5000 ms. A
                            // non-200 answer sends nothing and leaves the placeholder. An
                            // exception shows a toast, posted through runOnUiThread.
                            String path = SystemInfo[1]+"filedsm/thumbnail/" + str00.trim();
                            URL url = new URL(path);
                            conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            conn.setReadTimeout(5000);
                            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            					InputStream is = conn.getInputStream();
            					Bitmap bitmap00;
            					try {
            						bitmap00 = BitmapFactory.decodeStream(is);
            					} finally {
            						is.close();
            					}
            					
            					Message msg = new Message();
            					msg.what = 1;
            					msg.obj = bitmap00;
            					mHandler.sendMessage(msg);
                            }
                        } catch (final Exception e) {
                            //Toast只能在主线程显示
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(manage_03_28_01.this, "错误"+e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } finally {
                            if (conn != null) conn.disconnect();
                        }
                    }
                }.start();
			}
            
        	LinearLayout ly00_01=new LinearLayout(this);
            LayoutParams params00_01=new LinearLayout.LayoutParams(0,0);
            params00_01.height =LayoutParams.MATCH_PARENT;
            params00_01.width=FlieSever.dip2px(manage_03_28_01.this,20f);
            ly00_01.setLayoutParams(params00_01);
            ly.addView(ly00_01);
        	
            LinearLayout ly01=new LinearLayout(this);
            ly01.setOrientation(LinearLayout.VERTICAL);
            LayoutParams params01=new LinearLayout.LayoutParams(0,0);
            params01.height = LayoutParams.MATCH_PARENT;
            params01.width =FlieSever.dip2px(manage_03_28_01.this,0f);
            params01.weight=1f;
            ly01.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01.setLayoutParams(params01);
            
            // i2 copies the loop index, so each click handler reads the row it was built for.
            final int i2=i1;
            // Copies the tapped detail into the edit panel: ids (_01, _02, _07, _17, _18) go into
            // fields and the rest into views, then the panel is shown. The unit labels are rebound
            // so that tapping them fetches the units of this row's product (t29002) or its gift
            // product (t29007).
            ly01.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					manage_03_28_01_NewRecord_01=PersonDetail.get(i2).getT29001().toString();
					manage_03_28_01_NewRecord_02=PersonDetail.get(i2).getT29002().toString();
					manage_03_28_01_NewRecord_03.setText(PersonDetail.get(i2).getT29003().toString());
					manage_03_28_01_NewRecord_04.setText(PersonDetail.get(i2).getT29004().toString());
					manage_03_28_01_NewRecord_04.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							GetUnitInfo(PersonDetail.get(i2).getT29002().toString());
							manage_03_28_01_UnitInfo.setVisibility(View.VISIBLE);
						}}); 
					manage_03_28_01_NewRecord_05.setChecked(Boolean.valueOf(PersonDetail.get(i2).getT29005().toString()));
					manage_03_28_01_NewRecord_06.setText(PersonDetail.get(i2).getT29006().toString());
					manage_03_28_01_NewRecord_07=PersonDetail.get(i2).getT29007().toString();
					manage_03_28_01_NewRecord_08.setText(PersonDetail.get(i2).getT29008().toString());
					manage_03_28_01_NewRecord_09.setText(PersonDetail.get(i2).getT29009().toString());
					manage_03_28_01_NewRecord_09.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							GetUnitCompInfo(PersonDetail.get(i2).getT29007().toString());
							manage_03_28_01_UnitInfoComp.setVisibility(View.VISIBLE);
						}});
					manage_03_28_01_NewRecord_10.setText(PersonDetail.get(i2).getT29010().toString());
					manage_03_28_01_NewRecord_11.setChecked(Boolean.valueOf(PersonDetail.get(i2).getT29011().toString()));
					manage_03_28_01_NewRecord_12.setText(PersonDetail.get(i2).getT29012().toString());
					manage_03_28_01_NewRecord_13.setChecked(Boolean.valueOf(PersonDetail.get(i2).getT29013().toString()));
					manage_03_28_01_NewRecord_14.setText(PersonDetail.get(i2).getT29014().toString());
					manage_03_28_01_NewRecord_15.setChecked(Boolean.valueOf(PersonDetail.get(i2).getT29015().toString()));
					manage_03_28_01_NewRecord_16.setText(PersonDetail.get(i2).getT29016().toString());
					manage_03_28_01_NewRecord_17=PersonDetail.get(i2).getT29017().toString();
					manage_03_28_01_NewRecord_18=PersonDetail.get(i2).getT29018().toString();
					manage_03_28_01_NewRecord.setVisibility(View.VISIBLE);
				}	
            });
            ly.addView(ly01);
             
            LinearLayout ly01_00=new LinearLayout(this);
            ly01_00.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams params01_00=new LinearLayout.LayoutParams(0,0);
            params01_00.height =FlieSever.dip2px(manage_03_28_01.this,0f);
            params01_00.width = LayoutParams.MATCH_PARENT;
            params01_00.weight=1f;    
            ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_00.setLayoutParams(params01_00);
            ly01.addView(ly01_00);

            String Str03=PersonDetail.get(i1).getT29003().toString();
            // Names longer than 27 characters are cut to 27 and followed by "...". A 30-character
            // name shows its first 27.
            if(PersonDetail.get(i1).getT29003().toString().length()>27){
            	Str03=PersonDetail.get(i1).getT29003().toString().substring(0, 27)+"...";
            }
            
            TextView ly01_00_00=new TextView(this);
            LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
            params01_00_00.height =LayoutParams.WRAP_CONTENT;
            params01_00_00.width = LayoutParams.WRAP_CONTENT;
            ly01_00_00.setText(Str03);
            ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
            ly01_00_00.setTextSize(textSize);
            ly01_00_00.setLayoutParams(params01_00_00);
            ly01_00.addView(ly01_00_00);
      
            LinearLayout ly01_01=new LinearLayout(this);
            LayoutParams params01_01=new LinearLayout.LayoutParams(0,0);
            params01_01.height =FlieSever.dip2px(manage_03_28_01.this,20f);
            params01_01.width =LayoutParams.MATCH_PARENT;
            ly01_01.setLayoutParams(params01_01);
            ly01.addView(ly01_01);

            TextView ly01_01_00=new TextView(this);
            LayoutParams params01_01_00=new LinearLayout.LayoutParams(0,0);
            params01_01_00.height =LayoutParams.WRAP_CONTENT;
            params01_01_00.width = LayoutParams.WRAP_CONTENT;
            ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_01_00.setText(PersonDetail.get(i1).getT29004().toString());
            ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
            ly01_01_00.setTextSize(textSize);
            ly01_01_00.setLayoutParams(params01_01_00);
            ly01_01.addView(ly01_01_00);
            
            LinearLayout ly01_02=new LinearLayout(this);
            LayoutParams params01_02=new LinearLayout.LayoutParams(0,0);
            params01_02.height =FlieSever.dip2px(manage_03_28_01.this,20f);
            params01_02.width =LayoutParams.MATCH_PARENT;
            params01_02.gravity=Gravity.RIGHT;
            ly01_02.setLayoutParams(params01_02);
            ly01.addView(ly01_02);
            
            TextView ly01_02_00=new TextView(this);
            LayoutParams params01_02_00=new LinearLayout.LayoutParams(0,0);
            params01_02_00.height =LayoutParams.WRAP_CONTENT;
            params01_02_00.width = LayoutParams.WRAP_CONTENT;
            ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_02_00.setText("");
            ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
            ly01_02_00.setTextSize(textSize);
            ly01_02_00.setLayoutParams(params01_02_00);
            ly01_02.addView(ly01_02_00);

            LinearLayout ly02=new LinearLayout(this);
            LayoutParams params02=new LinearLayout.LayoutParams(0,0);
            params02.height =LayoutParams.MATCH_PARENT;
            params02.width=FlieSever.dip2px(manage_03_28_01.this,60f);
            ly02.setBackgroundColor(Color.rgb(255, 255, 255));
            ly02.setOrientation(LinearLayout.VERTICAL);
            ly02.setLayoutParams(params02);
            ly.addView(ly02);
            
            LinearLayout ly02_00=new LinearLayout(this);
            ly02_00.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams params02_00=new LinearLayout.LayoutParams(0,0);
            params02_00.height =FlieSever.dip2px(manage_03_28_01.this,0f);
            params02_00.width = LayoutParams.MATCH_PARENT;
            params02_00.weight=1f;    
            ly02_00.setLayoutParams(params02_00);
            ly02.addView(ly02_00);
            
            TextView ly02_00_00=new TextView(this);
            LayoutParams params02_00_00=new LinearLayout.LayoutParams(0,0);
            params02_00_00.height =LayoutParams.WRAP_CONTENT;
            params02_00_00.width = LayoutParams.WRAP_CONTENT;
            ly02_00_00.setText("");
            ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
            ly02_00_00.setTextSize(textSize);
            ly02_00_00.setLayoutParams(params02_00_00);
            ly02_00.addView(ly02_00_00);
            
            LinearLayout ly02_01=new LinearLayout(this);
            LayoutParams params02_01=new LinearLayout.LayoutParams(0,0);
            params02_01.height =FlieSever.dip2px(manage_03_28_01.this,20f);
            params02_01.width = LayoutParams.MATCH_PARENT;
           	ly02_01.setLayoutParams(params02_01);
            ly02.addView(ly02_01);
            TextView ly02_01_00=new TextView(this);
            LayoutParams params02_01_00=new LinearLayout.LayoutParams(0,0);
            params02_01_00.height =LayoutParams.WRAP_CONTENT;
            params02_01_00.width = LayoutParams.WRAP_CONTENT;
            ly02_01_00.setText("");
            ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
            ly02_01_00.setTextSize(textSize);
            ly02_01_00.setLayoutParams(params02_01_00);
            ly02_01.addView(ly02_01_00);

            LinearLayout ly02_02=new LinearLayout(this);
            ly02_02.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams params02_02=new LinearLayout.LayoutParams(0,0);
            params02_02.height =FlieSever.dip2px(manage_03_28_01.this,20f);
            params02_02.width = LayoutParams.MATCH_PARENT;
            ly02_02.setLayoutParams(params02_02);
            ly02.addView(ly02_02);  
            
            // Separators go only between rows: three rows get two separators.
            if(i1!=PersonDetail.size()-1){
                LinearLayout tv00=new LinearLayout(this);
                LayoutParams paramstv00=new LinearLayout.LayoutParams(0,0);
                paramstv00.width= LayoutParams.MATCH_PARENT;
                paramstv00.height= FlieSever.dip2px(manage_03_28_01.this,10f*1f);
                tv00.setLayoutParams(paramstv00);
                tv00.setBackgroundColor(Color.rgb(255, 255, 255));
                mode_02_00_01.addView(tv00);
                
                LinearLayout tv01=new LinearLayout(this);
                LayoutParams paramstv01=new LinearLayout.LayoutParams(0,0);
                paramstv01.width= LayoutParams.MATCH_PARENT;
                paramstv01.height= FlieSever.dip2px(manage_03_28_01.this,1f*1f);
                tv01.setLayoutParams(paramstv01);
                tv01.setBackgroundColor(Color.rgb(220, 220, 220));
                mode_02_00_01.addView(tv01);
                
                LinearLayout tv02=new LinearLayout(this);
                tv02.setLayoutParams(paramstv00);
                tv02.setBackgroundColor(Color.rgb(255, 255, 255));
                mode_02_00_01.addView(tv02);
            }
            
            // The height grows by 101 dip per row: 80 for the row plus 21 for a separator. Three
            // rows give dip2px(303); the last value set in the loop is applied after it ends.
            paramsmain.height = FlieSever.dip2px(this,(i1+1)*(101));
        }
        mode_02_00_01.setLayoutParams(paramsmain);
        return mode_02_00_01;
    }
	
	/**
	 * Fetches a product's unit list and rebuilds the unit picker. Tapping an entry shows its first
	 * "_" part on NewRecord_04, stores its second part in NewRecord_17 and closes the picker. The
	 * reply must split into 21 "|" fields with the comma-separated units in field 2; otherwise a
	 * failure message shows.
	 */
	private void GetUnitInfo(String MaterialId) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=t02_04_00")
				  .append("&MaterialId=")
				  .append(MaterialId)
				  .append("&CompanyId=")
				  .append(UserInfo[4])
				  .append("&TranType=").append("销售政策");
		client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){      	
    	@Override
		public void onSuccess(Object content) {
    		super.onSuccess(content);
    		String str00=(String)content;
			if(!str00.equals("无数据")&&!str00.equals("请求失败")){
				String[] NewRecordArray=str00.split("\\|");
			    if(NewRecordArray.length==21){
			    	String[] array05=NewRecordArray[2].split("\\,");
					String[] array04=new String[array05.length+1];
					
					for(int i0=0;i0<array04.length-1;i0++){
						array04[i0]=array05[i0];
					}
					// A "全部_全部_全部" entry is appended after the server's units. Example: "A_1,B_2"
					// lists A, B and 全部, in that order.
					array04[array04.length-1]="全部_全部_全部";
					
					manage_03_28_01_UnitInfo_ListView.removeAllViews();
					for(int i1=0;i1<array04.length;i1++){
						final String[] array04_00=array04[i1].split("\\_");
						
						TextView ly01_00_00=new TextView(manage_03_28_01.this);
			            LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
			            params01_00_00.height =LayoutParams.WRAP_CONTENT;
			            params01_00_00.width =LayoutParams.MATCH_PARENT;
			            params01_00_00.topMargin=20;
			            params01_00_00.bottomMargin=20;
			            ly01_00_00.setText(array04_00[0]);
			            ly01_00_00.setTextColor(Color.rgb(189, 189, 189));
			            ly01_00_00.setTextSize(14f);
			            ly01_00_00.setLayoutParams(params01_00_00);
			            ly01_00_00.setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
								manage_03_28_01_UnitInfo.setVisibility(View.INVISIBLE);
								manage_03_28_01_NewRecord_04.setText(array04_00[0]);
								manage_03_28_01_NewRecord_17=array04_00[1];
								
							}});
			            manage_03_28_01_UnitInfo_ListView.addView(ly01_00_00);
						
			            // After this reply, tapping the unit label only reopens the panel. This
			            // replaces the listener that fetched, so later taps reuse this list.
			            if(array04.length>1){
			            	manage_03_28_01_NewRecord_04.setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
								manage_03_28_01_UnitInfo.setVisibility(View.VISIBLE);
							}}); 
			            }
			            else{
			            	manage_03_28_01_NewRecord_04.setClickable(false);} 
				    }
				}else{
					menu.MessageTxt("请求失败", "系统提示");
				}
			}else{
				menu.MessageTxt("请求失败", "系统提示");
			}
	    }
    	
		@Override
		public void onFailure(Object content) {
			super.onFailure(content);
			menu.MessageTxt("请求失败", "系统提示");
		}
      }); 
	}
	
	/**
	 * Same request and reply rules as GetUnitInfo, but fills the gift-unit picker: an entry sets
	 * NewRecord_09's text and NewRecord_18. The caller passes the gift product id.
	 */
	private void GetUnitCompInfo(String MaterialId) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=t02_04_00")
				  .append("&MaterialId=")
				  .append(MaterialId)
				  .append("&CompanyId=")
				  .append(UserInfo[4])
				  .append("&TranType=").append("销售政策");
		client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){      	
    	@Override
		public void onSuccess(Object content) {
    		super.onSuccess(content);
    		String str00=(String)content;
			if(!str00.equals("无数据")&&!str00.equals("请求失败")){
				String[] NewRecordArray=str00.split("\\|");
			    if(NewRecordArray.length==21){
			    	String[] array05=NewRecordArray[2].split("\\,");
					String[] array04=new String[array05.length+1];
					
					for(int i0=0;i0<array04.length-1;i0++){
						array04[i0]=array05[i0];
					}
					array04[array04.length-1]="全部_全部_全部";
					
					manage_03_28_01_UnitInfoComp_ListView.removeAllViews();
					for(int i1=0;i1<array04.length;i1++){
						final String[] array04_00=array04[i1].split("\\_");
						
						TextView ly01_00_00=new TextView(manage_03_28_01.this);
			            LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
			            params01_00_00.height =LayoutParams.WRAP_CONTENT;
			            params01_00_00.width =LayoutParams.MATCH_PARENT;
			            params01_00_00.topMargin=20;
			            params01_00_00.bottomMargin=20;
			            ly01_00_00.setText(array04_00[0]);
			            ly01_00_00.setTextColor(Color.rgb(189, 189, 189));
			            ly01_00_00.setTextSize(14f);
			            ly01_00_00.setLayoutParams(params01_00_00);
			            ly01_00_00.setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
								manage_03_28_01_UnitInfoComp.setVisibility(View.INVISIBLE);
								manage_03_28_01_NewRecord_09.setText(array04_00[0]);
								manage_03_28_01_NewRecord_18=array04_00[1];
							}});
			            manage_03_28_01_UnitInfoComp_ListView.addView(ly01_00_00);
						
			            // After this reply, tapping the gift-unit label only reopens this list.
			            if(array04.length>1){
			            	manage_03_28_01_NewRecord_09.setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
								manage_03_28_01_UnitInfoComp.setVisibility(View.VISIBLE);
							}}); 
			            }else{
			            	manage_03_28_01_NewRecord_09.setClickable(false);
			            }
			            
				    }
				}else{
					menu.MessageTxt("请求失败", "系统提示");
				}
			}else{
				menu.MessageTxt("请求失败", "系统提示");
			}
	    }
    	
		@Override
		public void onFailure(Object content) {
			super.onFailure(content);
			menu.MessageTxt("请求失败", "系统提示");
		}
      }); 
	}
	
	
	/**
	 * Saves the detail in the edit panel. If the bill has no number yet, it hands over to
	 * onSubmitBillDetail, which creates the header and detail together. Otherwise it runs the
	 * header checks and the detail checks, then adds the row (t29_01_00, detail id "null") or
	 * modifies it (t29_03_00). Any exception is caught and shown with its message.
	 */
	public void onSubmitDetail() {
		try{
			//主表不存在时连同明细一起新增
			if(manage_03_28_01_00.getText().toString().equals("")||manage_03_28_01_00.getText().toString().equals("null")){
				onSubmitBillDetail();
			}else{
				String Add_Modify00;
			
				// An empty detail id becomes "null", the value that both the confirm text and the
				// request type test.
				if(manage_03_28_01_NewRecord_01.equals("")){
					manage_03_28_01_NewRecord_01="null";
				}
				if(manage_03_28_01_NewRecord_01.equals("null")){
					Add_Modify00="新增";
				}else{
					Add_Modify00="修改";
				}

				// Uses manage_03_28_01_18Str as last loaded or built by the add-product click or a
				// bill save; the tier rows are not re-read here.
				if(manage_03_28_01_17.isChecked()&&manage_03_28_01_18Str.equals("")){
					menu.MessageTxt("请输入填写阶梯折扣", "系统提醒");
				}else if(manage_03_28_01_03.getText().toString().equals("")){
					menu.MessageTxt("请输入策略名称", "系统提醒");
					manage_03_28_01_03.requestFocus();
				}else if(manage_03_28_01_04.getText().toString().equals("")){
					menu.MessageTxt("请输入开始日期", "系统提醒");
					manage_03_28_01_04.requestFocus();
				}else if(manage_03_28_01_05.getText().toString().equals("")){
					menu.MessageTxt("请输入结束日期", "系统提醒");
					manage_03_28_01_05.requestFocus();
				}else{
					if(manage_03_28_01_06.isChecked()){
						if(manage_03_28_01_07.getText().toString().equals("")){
							menu.MessageTxt("请输入数值", "系统提醒");
							manage_03_28_01_07.requestFocus();
							return;
						}else if(manage_03_28_01_08.isChecked()&&manage_03_28_01_09.getText().toString().equals("")){
							menu.MessageTxt("请输入数值", "系统提醒");
							manage_03_28_01_09.requestFocus();
							return;
						}else if(manage_03_28_01_10.isChecked()&&manage_03_28_01_11.getText().toString().equals("")){
							menu.MessageTxt("请输入数值", "系统提醒");
							manage_03_28_01_11.requestFocus();
							return;
						}
					}
					if(manage_03_28_01_14_Select.isChecked()&&manage_03_28_01_15.getText().toString().equals("")){
						menu.MessageTxt("请指定客户", "系统提醒");
						manage_03_28_01_15.requestFocus();
					}else{
						// Gift rules (box 05) need the threshold count 06, a chosen gift product
						// 07 and the gift count 10. Amount rules (box 11) need amount 12. Discount
						// 14 and deduction 16 are needed only when boxes 13 or 15 are ticked.
						if(manage_03_28_01_NewRecord_05.isChecked()){
							if(manage_03_28_01_NewRecord_06.getText().toString().equals("")){
								menu.MessageTxt("请输入满足的件数", "系统提醒");
								manage_03_28_01_NewRecord_06.requestFocus();
								return;
							}else if(manage_03_28_01_NewRecord_07.equals("")||manage_03_28_01_NewRecord_07.equals("null")){
								menu.MessageTxt("请选择赠送的产品", "系统提醒");
								return;
							}else if(manage_03_28_01_NewRecord_10.getText().toString().equals("")){
								menu.MessageTxt("请输入赠送件数", "系统提醒");
								manage_03_28_01_NewRecord_10.requestFocus();
								return;
							}
						}
						
						if(manage_03_28_01_NewRecord_11.isChecked()){
							if(manage_03_28_01_NewRecord_12.getText().toString().equals("")){
								menu.MessageTxt("请输入金额", "系统提醒");
								manage_03_28_01_NewRecord_12.requestFocus();
								return;
							}else if(manage_03_28_01_NewRecord_13.isChecked()&&manage_03_28_01_NewRecord_14.getText().toString().equals("")){
								menu.MessageTxt("请输入折扣", "系统提醒");
								manage_03_28_01_NewRecord_14.requestFocus();
								return;
							}else if(manage_03_28_01_NewRecord_15.isChecked()&&manage_03_28_01_NewRecord_16.getText().toString().equals("")){
								menu.MessageTxt("请输入扣减金额", "系统提醒");
								manage_03_28_01_NewRecord_16.requestFocus();
								return;
							}
						}
						// The request is built only after confirmation, so it reads the views as
						// they are at that moment. Fields t29019 to t29023 are sent as the text
						// "null", and t29024 is the company id.
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setTitle("提示信息");
						builder.setMessage("确定"+Add_Modify00+"该记录吗？");
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String Add_Modify="";
								if(manage_03_28_01_NewRecord_01.equals("null")){
									Add_Modify="t29_01_00";//新增
								}else{
									Add_Modify="t29_03_00";
								}
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters=new StringBuilder();
								parameters.append("DataType=").append(Add_Modify)
										  .append("&t29000=").append(manage_03_28_01_00.getText().toString())
										  .append("&t29001=").append(manage_03_28_01_NewRecord_01)
										  .append("&t29002=").append(manage_03_28_01_NewRecord_02)
										  .append("&t29003=").append(manage_03_28_01_NewRecord_03.getText().toString())
										  .append("&t29004=").append(manage_03_28_01_NewRecord_04.getText().toString())
										  .append("&t29005=").append(manage_03_28_01_NewRecord_05.isChecked())
										  .append("&t29006=").append(manage_03_28_01_NewRecord_06.getText().toString())
										  .append("&t29007=").append(manage_03_28_01_NewRecord_07)
										  .append("&t29008=").append(manage_03_28_01_NewRecord_08.getText().toString())
									      .append("&t29009=").append(manage_03_28_01_NewRecord_09.getText().toString())
									      .append("&t29010=").append(manage_03_28_01_NewRecord_10.getText().toString())
									      .append("&t29011=").append(manage_03_28_01_NewRecord_11.isChecked())
									      .append("&t29012=").append(manage_03_28_01_NewRecord_12.getText().toString())
									      .append("&t29013=").append(manage_03_28_01_NewRecord_13.isChecked())	
									      .append("&t29014=").append(manage_03_28_01_NewRecord_14.getText().toString())
									      .append("&t29015=").append(manage_03_28_01_NewRecord_15.isChecked())
										  .append("&t29016=").append(manage_03_28_01_NewRecord_16.getText().toString())
										  .append("&t29017=").append(manage_03_28_01_NewRecord_17)
										  .append("&t29018=").append(manage_03_28_01_NewRecord_18)
										  .append("&t29019=").append("null")
									      .append("&t29020=").append("null")
									      .append("&t29021=").append("null")
									      .append("&t29022=").append("null")
									      .append("&t29023=").append("null")
									      .append("&t29024=").append(UserInfo[4]);
	
								// Any reply other than "请求失败" counts as success: the bill is
								// reloaded, Change is set and the panel closes.
								client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){      	
							    	@Override
									public void onSuccess(Object content) {
							    		super.onSuccess(content);
							    		
							    		String str00=(String)content;
							    		if(str00.equals("请求失败")){
											menu.MessageTxt("请求失败", "系统提示");
										}else{
											if(manage_03_28_01_00.getText().toString().trim().equals("null")){
												manage_03_28_01_00.setText(str00);
												menu.MessageTxt("新增记录成功!", "系统提醒");
			    		    				}else if(manage_03_28_01_NewRecord_01.equals("null")){
			    		    					menu.MessageTxt("新增记录成功!", "系统提醒");
			    		    				}else{
			    		    					menu.MessageTxt("修改记录成功!", "系统提醒");
			    		    				}
			    		    				Change=true;
			    		    				GetMainDetail();

			    							manage_03_28_01_NewRecord.setVisibility(View.INVISIBLE);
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
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误"+e.getMessage(), "系统提醒");
		}
	}
	
	/**
	 * Saves the header. An empty bill number is first replaced by "null", the marker for a new
	 * bill, which selects t28_01_00 and permission 40; any other number selects t28_03_00 and
	 * permission 41. The tier rows are serialised again before the checks, so t28018 matches the
	 * views.
	 */
	public void onSubmitBill() {
		try {
			if(manage_03_28_01_00.getText().toString().equals("")){manage_03_28_01_00.setText("null");}
			String Add_Modify00;
			
			if(manage_03_28_01_00.getText().toString().trim().equals("null")){
				Add_Modify00="新增";
				// A zero permission entry stops the save before any check or dialog.
				if(permission[40]==0){menu.MessageTxt("无此权限", "权限受限提示");return;}
			}else{
				Add_Modify00="修改";
				if(permission[41]==0){menu.MessageTxt("无此权限", "权限受限提示");return;}
			}
			
			
			String StrAll="";
		    for(int i0=0;i0<manage_03_28_01_18.getChildCount();i0++){
		    	LinearLayout ly=(LinearLayout)manage_03_28_01_18.getChildAt(i0);
		    	
		    	String Str00="";
		    	String Str01="";
		    	String Str02="";
		    	for(int i1=0;i1<ly.getChildCount();i1++){
		    		LinearLayout ly00 = (LinearLayout)ly.getChildAt(i1);
		    		for(int i2=0;i2<ly00.getChildCount();i2++){
		    			TextView tv00=(TextView)ly00.getChildAt(i2);
			    		if(tv00.getTag()!=null){
			    			if(tv00.getTag().equals("阶梯低值")){
			    				Str00=tv00.getText().toString();
			    			}
			    			if(tv00.getTag().equals("阶梯高值")){
			    				Str01=tv00.getText().toString();
			    			}
			    			if(tv00.getTag().equals("折让点")){
			    				Str02=tv00.getText().toString();
			    			}
			    		}
		    		}
		    	}
		    	String StrMain=Str00+"_"+Str01+"_"+Str02;
		    	if(StrAll.equals("")){
		    		StrAll=StrMain;
		    	}else{
		    		StrAll+=","+StrMain;
		    	}
		    }
		    manage_03_28_01_18Str=StrAll;
		    
			if(manage_03_28_01_17.isChecked()&&manage_03_28_01_18Str.equals("")){
				menu.MessageTxt("请输入填写阶梯折扣", "系统提醒");
			}else if(manage_03_28_01_03.getText().toString().equals("")){
				menu.MessageTxt("请输入策略名称", "系统提醒");
				manage_03_28_01_03.requestFocus();
			}else if(manage_03_28_01_04.getText().toString().equals("")){
				menu.MessageTxt("请输入开始日期", "系统提醒");
				manage_03_28_01_04.requestFocus();
			}else if(manage_03_28_01_05.getText().toString().equals("")){
				menu.MessageTxt("请输入结束日期", "系统提醒");
				manage_03_28_01_05.requestFocus();
			}else{
				if(manage_03_28_01_06.isChecked()){
					if(manage_03_28_01_07.getText().toString().equals("")){
						menu.MessageTxt("请输入数值", "系统提醒");
						manage_03_28_01_07.requestFocus();
						return;
					}else if(manage_03_28_01_08.isChecked()&&manage_03_28_01_09.getText().toString().equals("")){
						menu.MessageTxt("请输入数值", "系统提醒");
						manage_03_28_01_09.requestFocus();
						return;
					}else if(manage_03_28_01_10.isChecked()&&manage_03_28_01_11.getText().toString().equals("")){
						menu.MessageTxt("请输入数值", "系统提醒");
						manage_03_28_01_11.requestFocus();
						return;
					}
				}
				if(manage_03_28_01_14_Select.isChecked()&&manage_03_28_01_15.getText().toString().equals("")){
					menu.MessageTxt("请指定客户", "系统提醒");
					manage_03_28_01_15.requestFocus();
				}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定"+Add_Modify00+"该单据吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String Add_Modify="";
							if(manage_03_28_01_00.getText().toString().trim().equals("null")){//新增
								Add_Modify="t28_01_00";
							}else{
								Add_Modify="t28_03_00";
							}
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters=new StringBuilder();
							// t28002 sends the status label's text as shown. The company id t28013
							// is appended last, after t28018.
							parameters.append("DataType=").append(Add_Modify)
									  .append("&t28000=").append(manage_03_28_01_00.getText().toString())
								      .append("&t28001=").append(manage_03_28_01_01.getText().toString())
								      .append("&t28002=").append(manage_03_28_01_02.getText().toString())
								      .append("&t28003=").append(manage_03_28_01_03.getText().toString())
								      .append("&t28004=").append(manage_03_28_01_04.getText().toString())
								      .append("&t28005=").append(manage_03_28_01_05.getText().toString())
								      .append("&t28006=").append(manage_03_28_01_06.isChecked())
								      .append("&t28007=").append(manage_03_28_01_07.getText().toString())
								      .append("&t28008=").append(manage_03_28_01_08.isChecked())
								      .append("&t28009=").append(manage_03_28_01_09.getText().toString())
								      .append("&t28010=").append(manage_03_28_01_10.isChecked())
								      .append("&t28011=").append(manage_03_28_01_11.getText().toString())
								      .append("&t28012=").append(manage_03_28_01_12.isChecked())
								      .append("&t28014=").append(manage_03_28_01_14)
								      .append("&t28015=").append(manage_03_28_01_15.getText().toString())
									  .append("&t28016=").append(manage_03_28_01_16.getText().toString())
									  .append("&t28017=").append(manage_03_28_01_17.isChecked())
									  .append("&t28018=").append(manage_03_28_01_18Str)
									  .append("&t28013=").append(UserInfo[4]);
									  
							client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){      	
						    	@Override
								public void onSuccess(Object content) {
						    		super.onSuccess(content);
						    		String str00=(String)content;
						    		if(str00.equals("请求失败")){
										menu.MessageTxt("请求失败", "系统提示");
									}else{
										// A reply to a create is taken as the new bill number and
										// written to field 00 before the reload, so GetMainDetail
										// queries the new bill. Any reply other than "请求失败" counts
										// as success.
										if(manage_03_28_01_00.getText().toString().trim().equals("null")){
											manage_03_28_01_00.setText(str00);
											menu.MessageTxt("新增产品成功!", "系统提醒");
										}else{
											menu.MessageTxt("修改产品成功!", "系统提醒");
										}
										GetMainDetail();
										Change=true;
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
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误\n"+e.getMessage(), "系统提醒");
		}
	}
	
	//新增主表
	public void onSubmitBillDetail() {
		// Creates the header and its first detail in one t28_01_01 request. It is reached only
		// from onSubmitDetail, when the bill has no number. Tiers are serialised again, then the
		// header checks and the detail checks run. The reply is the new bill number, written to
		// field 00 before GetMainDetail reloads.
		try{
			if(manage_03_28_01_00.getText().toString().equals("")){manage_03_28_01_00.setText("null");}
			
			String StrAll="";
		    for(int i0=0;i0<manage_03_28_01_18.getChildCount();i0++){
		    	LinearLayout ly=(LinearLayout)manage_03_28_01_18.getChildAt(i0);
		    	
		    	String Str00="";
		    	String Str01="";
		    	String Str02="";
		    	for(int i1=0;i1<ly.getChildCount();i1++){
		    		LinearLayout ly00 = (LinearLayout)ly.getChildAt(i1);
		    		for(int i2=0;i2<ly00.getChildCount();i2++){
		    			TextView tv00=(TextView)ly00.getChildAt(i2);
			    		if(tv00.getTag()!=null){
			    			if(tv00.getTag().equals("阶梯低值")){
			    				Str00=tv00.getText().toString();
			    			}
			    			if(tv00.getTag().equals("阶梯高值")){
			    				Str01=tv00.getText().toString();
			    			}
			    			if(tv00.getTag().equals("折让点")){
			    				Str02=tv00.getText().toString();
			    			}
			    		}
		    		}
		    	}
		    	String StrMain=Str00+"_"+Str01+"_"+Str02;
		    	if(StrAll.equals("")){
		    		StrAll=StrMain;
		    	}else{
		    		StrAll+=","+StrMain;
		    	}
		    }
		    manage_03_28_01_18Str=StrAll;
		    
			if(manage_03_28_01_17.isChecked()&&manage_03_28_01_18Str.equals("")){
				menu.MessageTxt("请输入填写阶梯折扣", "系统提醒");
			}else if(manage_03_28_01_03.getText().toString().equals("")){
				menu.MessageTxt("请输入策略名称", "系统提醒");
				manage_03_28_01_03.requestFocus();
			}else if(manage_03_28_01_04.getText().toString().equals("")){
				menu.MessageTxt("请输入开始日期", "系统提醒");
				manage_03_28_01_04.requestFocus();
			}else if(manage_03_28_01_05.getText().toString().equals("")){
				menu.MessageTxt("请输入结束日期", "系统提醒");
				manage_03_28_01_05.requestFocus();
			}else{
				if(manage_03_28_01_06.isChecked()){
					if(manage_03_28_01_07.getText().toString().equals("")){
						menu.MessageTxt("请输入数值", "系统提醒");
						manage_03_28_01_07.requestFocus();
						return;
					}else if(manage_03_28_01_08.isChecked()&&manage_03_28_01_09.getText().toString().equals("")){
						menu.MessageTxt("请输入数值", "系统提醒");
						manage_03_28_01_09.requestFocus();
						return;
					}else if(manage_03_28_01_10.isChecked()&&manage_03_28_01_11.getText().toString().equals("")){
						menu.MessageTxt("请输入数值", "系统提醒");
						manage_03_28_01_11.requestFocus();
						return;
					}
				}
				if(manage_03_28_01_14_Select.isChecked()&&manage_03_28_01_15.getText().toString().equals("")){
					menu.MessageTxt("请指定客户", "系统提醒");
					manage_03_28_01_15.requestFocus();
				}else{
					if(manage_03_28_01_NewRecord_05.isChecked()){
						if(manage_03_28_01_NewRecord_06.getText().toString().equals("")){
							menu.MessageTxt("请输入满足的件数", "系统提醒");
							manage_03_28_01_NewRecord_06.requestFocus();
							return;
						}else if(manage_03_28_01_NewRecord_07.equals("")||manage_03_28_01_NewRecord_07.equals("null")){
							menu.MessageTxt("请选择赠送的产品", "系统提醒");
							return;
						}else if(manage_03_28_01_NewRecord_10.getText().toString().equals("")){
							menu.MessageTxt("请输入赠送件数", "系统提醒");
							manage_03_28_01_NewRecord_10.requestFocus();
							return;
						}
					}
					
					if(manage_03_28_01_NewRecord_11.isChecked()){
						if(manage_03_28_01_NewRecord_12.getText().toString().equals("")){
							menu.MessageTxt("请输入金额", "系统提醒");
							manage_03_28_01_NewRecord_12.requestFocus();
							return;
						}else if(manage_03_28_01_NewRecord_13.isChecked()&&manage_03_28_01_NewRecord_14.getText().toString().equals("")){
							menu.MessageTxt("请输入折扣", "系统提醒");
							manage_03_28_01_NewRecord_14.requestFocus();
							return;
						}else if(manage_03_28_01_NewRecord_15.isChecked()&&manage_03_28_01_NewRecord_16.getText().toString().equals("")){
							menu.MessageTxt("请输入扣减金额", "系统提醒");
							manage_03_28_01_NewRecord_16.requestFocus();
							return;
						}
					}
					
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定新增该单据吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters=new StringBuilder();
							// t06000 repeats the bill number, which is "null" here, alongside the
							// t28 header fields and the t29 detail fields.
							parameters.append("DataType=").append("t28_01_01")
									  .append("&t28000=").append(manage_03_28_01_00.getText().toString())
								      .append("&t28001=").append(manage_03_28_01_01.getText().toString())
								      .append("&t28002=").append(manage_03_28_01_02.getText().toString())
								      .append("&t28003=").append(manage_03_28_01_03.getText().toString())
								      .append("&t28004=").append(manage_03_28_01_04.getText().toString())
								      .append("&t28005=").append(manage_03_28_01_05.getText().toString())
								      .append("&t28006=").append(manage_03_28_01_06.isChecked())
								      .append("&t28007=").append(manage_03_28_01_07.getText().toString())
								      .append("&t28008=").append(manage_03_28_01_08.isChecked())
								      .append("&t28009=").append(manage_03_28_01_09.getText().toString())
								      .append("&t28010=").append(manage_03_28_01_10.isChecked())
								      .append("&t28011=").append(manage_03_28_01_11.getText().toString())
								      .append("&t28012=").append(manage_03_28_01_12.isChecked())	
								      .append("&t28013=").append(UserInfo[4])
								      .append("&t28014=").append(manage_03_28_01_14)
								      .append("&t28015=").append(manage_03_28_01_15.getText().toString())
									  .append("&t28016=").append(manage_03_28_01_16.getText().toString())
									  .append("&t28017=").append(manage_03_28_01_17.isChecked())
									  .append("&t28018=").append(manage_03_28_01_18Str)
								      
								      .append("&t06000=").append(manage_03_28_01_00.getText().toString())//主表ID
								      
								      .append("&t29001=").append(manage_03_28_01_NewRecord_01)
								      .append("&t29002=").append(manage_03_28_01_NewRecord_02)
								      .append("&t29003=").append(manage_03_28_01_NewRecord_03.getText().toString())
								      .append("&t29004=").append(manage_03_28_01_NewRecord_04.getText().toString())
								      .append("&t29005=").append(manage_03_28_01_NewRecord_05.isChecked())
								      .append("&t29006=").append(manage_03_28_01_NewRecord_06.getText().toString())
								      .append("&t29007=").append(manage_03_28_01_NewRecord_07)
								      .append("&t29008=").append(manage_03_28_01_NewRecord_08.getText().toString())
								      .append("&t29009=").append(manage_03_28_01_NewRecord_09.getText().toString())
								      .append("&t29010=").append(manage_03_28_01_NewRecord_10.getText().toString())
									  .append("&t29011=").append(manage_03_28_01_NewRecord_11.isChecked())
									  .append("&t29012=").append(manage_03_28_01_NewRecord_12.getText().toString())
									  .append("&t29013=").append(manage_03_28_01_NewRecord_13.isChecked())
									  .append("&t29014=").append(manage_03_28_01_NewRecord_14.getText().toString())
									  .append("&t29015=").append(manage_03_28_01_NewRecord_15.isChecked())
									  .append("&t29016=").append(manage_03_28_01_NewRecord_16.getText().toString())
									  .append("&t29017=").append(manage_03_28_01_NewRecord_17)
									  .append("&t29018=").append(manage_03_28_01_NewRecord_18)
								      .append("&t29019=").append("null")
								      .append("&t29020=").append("null")
								      .append("&t29021=").append("null")
								      .append("&t29022=").append("null")
								      .append("&t29023=").append("null")
								      .append("&t29024=").append(UserInfo[4]);
										  
							client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){      	
						    	@Override
								public void onSuccess(Object content) {
						    		super.onSuccess(content);
						    		String str00=(String)content;
						    		// Any reply other than "请求失败" is treated as the new number.
						    		// The reload, the message, Change and closing the panel follow
						    		// in that order.
						    		if(!str00.equals("请求失败")){
										manage_03_28_01_00.setText(str00);
										GetMainDetail();
						    			menu.MessageTxt("新增单据成功!", "系统提醒");
	    		    					Change=true;
		    							manage_03_28_01_NewRecord.setVisibility(View.INVISIBLE);
									}else{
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
				}
			} 
			
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	
	/**
	 * Deletes the detail shown in the panel. An unsaved detail (id empty or "null") is refused.
	 * When PersonDetail holds one row or none, the whole bill goes through onDeleteBill instead of
	 * being left without rows.
	 */
	public void onDeleteDetail() {
		try {
			if(manage_03_28_01_NewRecord_01.equals("")||manage_03_28_01_NewRecord_01.equals("null")){
				menu.MessageTxt("记录不能为空", "系统提醒");
			}else if(PersonDetail.size()<=1){
				onDeleteBill();
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除该记录吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters=new StringBuilder();
						parameters.append("DataType=").append("t29_02_00")
								  .append("&t29000=").append(manage_03_28_01_00.getText().toString())
							      .append("&t29001=").append(manage_03_28_01_NewRecord_01)
							      .append("&t29024=").append(UserInfo[4]);
						client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){      	
					    	@Override
							public void onSuccess(Object content) {
					    		super.onSuccess(content);
					    		
					    		String str00=(String)content;
								// Only the exact reply "成功" counts as success here; anything else
								// shows a failure message and keeps the panel open.
								if(str00.equals("成功")){
									menu.MessageTxt("删除记录成功!", "系统提醒");
									//删除之后重新加载单据
									GetMainDetail();
									Change=true;
									manage_03_28_01_NewRecord.setVisibility(View.INVISIBLE);
								}else{
									menu.MessageTxt("请求失败", "系统提示");
								}
					        }
					    	
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("删除失败", "系统提醒");
							}
					      });											                                
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
			
		} catch (Exception e) {
			menu.MessageTxt("删除错误", "系统提醒");
		}
	}
	
	/**
	 * Deletes the whole bill with t28_02_00 after confirmation. A bill without a number is refused
	 * first.
	 */
	public void onDeleteBill() {
		try {
			if(manage_03_28_01_00.getText().toString().equals("")||manage_03_28_01_00.getText().toString().equals("null")){
				menu.MessageTxt("单据编号不能为空", "系统提醒");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除单据吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters=new StringBuilder();
						parameters.append("DataType=").append("t28_02_00")
								  .append("&t28000=").append(manage_03_28_01_00.getText().toString())
								  .append("&t28013=").append(UserInfo[4]);
						client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){      	
					    	@Override
							public void onSuccess(Object content) {
					    		super.onSuccess(content);
					    		
					    		String str00=(String)content;
								if(str00.equals("成功")){
									menu.MessageTxt("删除单据成功!", "系统提醒");
									Intent Intent01 = new Intent();
									Intent01.putExtra("Change",true);
									// On "成功" the screen returns result code 2 with Change=true
									// and closes, a different code from the 2700 that the back key
									// returns.
									setResult(2,Intent01);
									manage_03_28_01.this.finish();
								}else{
									menu.MessageTxt("请求失败", "系统提示");
								}
					        }
					    	
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("删除失败", "系统提醒");
							}
					      });											                                
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
			
		} catch (Exception e) {
			menu.MessageTxt("删除错误", "系统提醒");
		}
	}
	
	/**
	 * Sends the action in Operation (t28_03_01) for the numbered bill, with the user's id, name
	 * and company. An empty or "null" number does nothing.
	 */
	public void onStatusDetail() {	
		try {
			if(manage_03_28_01_00.getText().toString().equals("")||manage_03_28_01_00.getText().toString().equals("null")){
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定"+Operation+"该单据吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters=new StringBuilder();
						parameters.append("DataType=").append("t28_03_01")
								  .append("&DocumentId=").append(manage_03_28_01_00.getText().toString())
								  .append("&Operation=").append(Operation)
								  .append("&UserId=").append(UserInfo[0])
								  .append("&UserName=").append(UserInfo[2])
								  .append("&CompanyId=").append(UserInfo[4]);
						client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){      	
					    	@Override
							public void onSuccess(Object content) {
					    		super.onSuccess(content);
					    		
					    		String str00=(String)content;
								if(str00.equals("成功")){
									// "成功" reloads, so the buttons match the new status. "请求失败"
									// shows a message, and any other reply is dropped without one.
									GetMainDetail();
									Change=true;
								}else if(str00.equals("请求失败")){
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
			}
			
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	
	/**
	 * Handles picker replies and ignores any with no data. For 36 and 37, NewRecordArray must hold
	 * at least three entries (id, name, comma-separated units); for 38 it must hold at least two
	 * (id, name). Request 36 starts a new detail for the picked product, 37 sets the gift product
	 * and 38 sets the customer.
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data){
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null){
			if(RequestCode==36){
				String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
				manage_03_28_01_NewRecord.setVisibility(View.VISIBLE);
				
				manage_03_28_01_NewRecord_03.setText(NewRecordArray[1]);
				String[] array05=NewRecordArray[2].split("\\,");
				String[] array04=new String[array05.length+1];
				
				for(int i0=0;i0<array04.length-1;i0++){
					array04[i0]=array05[i0];
				}
				// The appended entry has five "_" parts; only parts 0 and 1 are read.
				array04[array04.length-1]="全部_全部_全部_0_0";
				//原有单位
				manage_03_28_01_UnitInfo_ListView.removeAllViews();
				for(int i1=0;i1<array04.length;i1++){
					final String[] array04_00=array04[i1].split("\\_");
					
					TextView ly01_00_00=new TextView(this);
		            LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
		            params01_00_00.height =LayoutParams.WRAP_CONTENT;
		            params01_00_00.width =LayoutParams.MATCH_PARENT;
		            params01_00_00.topMargin=20;
		            params01_00_00.bottomMargin=20;
		            ly01_00_00.setText(array04_00[0]);
		            ly01_00_00.setTextColor(Color.rgb(189, 189, 189));
		            ly01_00_00.setTextSize(14f);
		            ly01_00_00.setLayoutParams(params01_00_00);
		            ly01_00_00.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							manage_03_28_01_UnitInfo.setVisibility(View.INVISIBLE);
							manage_03_28_01_NewRecord_04.setText(array04_00[0]);
							manage_03_28_01_NewRecord_17=array04_00[1];
							
						}});
		            manage_03_28_01_UnitInfo_ListView.addView(ly01_00_00);
		            
		            // Each pass of the loop applies the first unit again as the default, so
		            // afterwards NewRecord_04 and NewRecord_17 hold the product's first unit.
		            // Example: units "A_1,B_2" preselect A with id 1.
		            String[] array04_01=array04[0].split("\\_");
		            if(array04.length>1){
		            	manage_03_28_01_NewRecord_04.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							manage_03_28_01_UnitInfo.setVisibility(View.VISIBLE);
						}}); }
		            else{
		            	manage_03_28_01_NewRecord_04.setClickable(false);}
					manage_03_28_01_NewRecord_04.setText(array04_01[0]);
					manage_03_28_01_NewRecord_17=array04_01[1];

			    }
				
				// Clearing the panel and setting the detail id to "null" makes the next panel
				// submit add a new row instead of editing the row opened last.
				manage_03_28_01_NewRecord_01="null";
				manage_03_28_01_NewRecord_02=NewRecordArray[0];
				manage_03_28_01_NewRecord_03.setText(NewRecordArray[1]);
				manage_03_28_01_NewRecord_05.setChecked(false);
				manage_03_28_01_NewRecord_06.setText("");
				manage_03_28_01_NewRecord_07="";
				manage_03_28_01_NewRecord_08.setText("");
				manage_03_28_01_NewRecord_09.setText("");
				manage_03_28_01_NewRecord_10.setText("");
				manage_03_28_01_NewRecord_11.setChecked(false);
				manage_03_28_01_NewRecord_12.setText("");
				manage_03_28_01_NewRecord_13.setChecked(false);
				manage_03_28_01_NewRecord_14.setText("");
				manage_03_28_01_NewRecord_15.setChecked(false);
				manage_03_28_01_NewRecord_16.setText("");
				
			}
			if(RequestCode==37){
				final String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
				manage_03_28_01_NewRecord.setVisibility(View.VISIBLE);
				
				String[] array05=NewRecordArray[2].split("\\,");
				String[] array04=new String[array05.length+1];

				for(int i0=0;i0<array04.length-1;i0++){
					array04[i0]=array05[i0];
				}
				array04[array04.length-1]="全部_全部_全部_0_0";
				//原有单位
				manage_03_28_01_UnitInfoComp_ListView.removeAllViews();
				for(int i1=0;i1<array04.length;i1++){
					final String[] array04_00=array04[i1].split("\\_");
					
					TextView ly01_00_00=new TextView(this);
		            LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
		            params01_00_00.height =LayoutParams.WRAP_CONTENT;
		            params01_00_00.width =LayoutParams.MATCH_PARENT;
		            params01_00_00.topMargin=20;
		            params01_00_00.bottomMargin=20;
		            ly01_00_00.setText(array04_00[0]);
		            ly01_00_00.setTextColor(Color.rgb(189, 189, 189));
		            ly01_00_00.setTextSize(14f);
		            ly01_00_00.setLayoutParams(params01_00_00);
		            ly01_00_00.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							manage_03_28_01_UnitInfoComp.setVisibility(View.INVISIBLE);
							// A tap writes the gift product id and name again together with the
							// chosen gift unit.
							manage_03_28_01_NewRecord_07=NewRecordArray[0];
							manage_03_28_01_NewRecord_08.setText(NewRecordArray[1]);
							manage_03_28_01_NewRecord_09.setText(array04_00[0]);
							manage_03_28_01_NewRecord_18=array04_00[1];
							
						}});
		            manage_03_28_01_UnitInfoComp_ListView.addView(ly01_00_00);
		            
		            String[] array04_01=array04[0].split("\\_");
		            if(array04.length>1){
		            	manage_03_28_01_NewRecord_09.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							manage_03_28_01_UnitInfoComp.setVisibility(View.VISIBLE);
						}}); }
		            else{
		            	manage_03_28_01_NewRecord_09.setClickable(false);}
		            
		            // As with request 36, the first unit is applied as the default on each pass,
		            // so the gift product and its first unit are filled even if the user taps
		            // nothing.
		            manage_03_28_01_NewRecord_07=NewRecordArray[0];
					manage_03_28_01_NewRecord_08.setText(NewRecordArray[1]);
					manage_03_28_01_NewRecord_09.setText(array04_01[0]);
					manage_03_28_01_NewRecord_18=array04_01[1];
			    }

			}
			if(RequestCode==38){
				String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
				// Stores the customer id for t28014 and shows the name. The customer checkbox is
				// not ticked here.
				manage_03_28_01_14=NewRecordArray[0];
				manage_03_28_01_15.setText(NewRecordArray[1]);
			}
		}
	}
	
	/**
	 * Draws one loaded tier row reading "low 元 <= Y < high 元 折让点 discount %". It gives the
	 * container and the three value views the ids counter+1000, +2000, +3000 and +4000, which the
	 * edit panel uses to find them. Tapping the row opens the panel in edit mode with the row's
	 * current values.
	 */
	public void CreateControlModelShow(String str00,String str01,String str02){
		manage_03_28_01_18Id++;
		final int manage_03_28_01_18Id00=manage_03_28_01_18Id;
		
	    LinearLayout ly=new LinearLayout(this);
	    LayoutParams Paramsly=new LinearLayout.LayoutParams(0,0);
	    Paramsly.width=LayoutParams.WRAP_CONTENT;
	    Paramsly.height=LayoutParams.MATCH_PARENT;
	    Paramsly.bottomMargin=10;
	    ly.setId(manage_03_28_01_18Id00+1000);
	    // The serialiser reads only TextViews tagged "阶梯低值", "阶梯高值" or "折让点". The label ly01_00
	    // shows the text "折让点" but has no tag, so it is never read as a value.
	    ly.setTag("容器");
	    ly.setOrientation(LinearLayout.HORIZONTAL);
	    ly.setLayoutParams(Paramsly);
	    ly.setBackgroundColor(Color.rgb(250, 250, 250));
	    
	    LinearLayout ly00=new LinearLayout(this);
	    LayoutParams Paramsly00=new LinearLayout.LayoutParams(0,0);
	    Paramsly00.width=LayoutParams.WRAP_CONTENT;
	    Paramsly00.height=LayoutParams.WRAP_CONTENT;
	    ly00.setTag("容器");
	    ly00.setOrientation(LinearLayout.HORIZONTAL);
	    ly00.setLayoutParams(Paramsly00);
	    ly00.setBackgroundColor(Color.rgb(250, 250, 250));
	    ly.addView(ly00);
	    
        final TextView ly00_00=new TextView(this);
        LayoutParams paramsly00_00=new LinearLayout.LayoutParams(0,0);
        paramsly00_00.height =LayoutParams.WRAP_CONTENT;
        paramsly00_00.width = LayoutParams.WRAP_CONTENT;
        ly00_00.setId(manage_03_28_01_18Id00+2000);
        ly00_00.setText(str00);
        ly00_00.setTag("阶梯低值");
        ly00_00.setTextColor(Color.rgb(255, 37, 37));
        ly00_00.setBackgroundColor(Color.rgb(234, 247, 253));
        ly00_00.setTextSize(textSize);
        ly00_00.setLayoutParams(paramsly00_00);
        ly00.addView(ly00_00);
        
        TextView ly00_01=new TextView(this);
        LayoutParams paramsly00_01=new LinearLayout.LayoutParams(0,0);
        paramsly00_01.height =LayoutParams.WRAP_CONTENT;
        paramsly00_01.width = LayoutParams.WRAP_CONTENT;
        ly00_01.setText("元 <= Y < ");
        ly00_01.setTextColor(Color.rgb(66, 162, 186));
        ly00_01.setBackgroundColor(Color.rgb(234, 247, 253));
        ly00_01.setTextSize(textSize);
        ly00_01.setLayoutParams(paramsly00_01);
        ly00.addView(ly00_01);
        
        final TextView ly00_02=new TextView(this);
        LayoutParams paramsly00_02=new LinearLayout.LayoutParams(0,0);
        paramsly00_02.height =LayoutParams.WRAP_CONTENT;
        paramsly00_02.width = LayoutParams.WRAP_CONTENT;
        ly00_02.setId(manage_03_28_01_18Id00+3000);
        ly00_02.setTextColor(Color.rgb(255, 37, 37));
        ly00_02.setBackgroundColor(Color.rgb(234, 247, 253));
        ly00_02.setText(str01);
        ly00_02.setTag("阶梯高值");
        ly00_02.setTextSize(textSize);
        ly00_02.setLayoutParams(paramsly00_02);
        ly00.addView(ly00_02);
        
        TextView ly00_03=new TextView(this);
        LayoutParams paramsly00_03=new LinearLayout.LayoutParams(0,0);
        paramsly00_03.height =LayoutParams.WRAP_CONTENT;
        paramsly00_03.width = LayoutParams.WRAP_CONTENT;
        ly00_03.setText("元");
        ly00_03.setTextColor(Color.rgb(66, 162, 186));
        ly00_03.setBackgroundColor(Color.rgb(234, 247, 253));
        ly00_03.setTextSize(textSize);
        ly00_03.setLayoutParams(paramsly00_03);
        ly00.addView(ly00_03);

        LinearLayout ly01=new LinearLayout(this);
	    LayoutParams Paramsly01=new LinearLayout.LayoutParams(0,0);
	    Paramsly01.width=LayoutParams.WRAP_CONTENT;
	    Paramsly01.height=LayoutParams.WRAP_CONTENT;
	    Paramsly01.leftMargin=5;
	    ly01.setTag("容器");
	    ly01.setOrientation(LinearLayout.HORIZONTAL);
	    ly01.setLayoutParams(Paramsly01);
	    ly01.setBackgroundColor(Color.rgb(250, 250, 250));
	    ly.addView(ly01);
	    
	    TextView ly01_00=new TextView(this);
        LayoutParams paramsly01_00=new LinearLayout.LayoutParams(0,0);
        paramsly01_00.height =LayoutParams.WRAP_CONTENT;
        paramsly01_00.width = LayoutParams.WRAP_CONTENT;
        ly01_00.setText("折让点");
        ly01_00.setTextColor(Color.rgb(66, 162, 186));
        ly01_00.setBackgroundColor(Color.rgb(234, 247, 253));
        ly01_00.setTextSize(textSize);
        ly01_00.setLayoutParams(paramsly01_00);
        ly01.addView(ly01_00);
	    
        final TextView ly01_01=new TextView(this);
        LayoutParams paramsly01_01=new LinearLayout.LayoutParams(0,0);
        paramsly01_01.height =LayoutParams.WRAP_CONTENT;
        paramsly01_01.width = LayoutParams.WRAP_CONTENT;
        ly01_01.setId(manage_03_28_01_18Id00+4000);
        ly01_01.setTextColor(Color.rgb(255, 37, 37));
        ly01_01.setBackgroundColor(Color.rgb(234, 247, 253));
        ly01_01.setText(str02);
        ly01_01.setTag("折让点");
        ly01_01.setTextSize(textSize);
        ly01_01.setLayoutParams(paramsly01_01);
        ly01.addView(ly01_01);

        TextView ly01_02=new TextView(this);
        LayoutParams paramsly01_03=new LinearLayout.LayoutParams(0,0);
        paramsly01_03.height =LayoutParams.WRAP_CONTENT;
        paramsly01_03.width = LayoutParams.WRAP_CONTENT;
        ly01_02.setText("%");
        ly01_02.setTextColor(Color.rgb(66, 162, 186));
        ly01_02.setBackgroundColor(Color.rgb(234, 247, 253));
        ly01_02.setTextSize(textSize);
        ly01_02.setLayoutParams(paramsly01_03);
        ly01.addView(ly01_02);
        
        manage_03_28_01_18.addView(ly);
        
        ly.setOnClickListener(new OnClickListener(){
	   		@Override
			public void onClick(View v) {
	   			// Stores the container id, so the panel's submit and delete can reach this row.
	   			manage_03_28_01_18Id=manage_03_28_01_18Id00+1000;
	   			manage_03_28_01_ModelInfo.setVisibility(View.VISIBLE);
	   			manage_03_28_01_ModelInfo_18_00.setText(ly00_00.getText());
	   			manage_03_28_01_ModelInfo_18_01.setText(ly00_02.getText());
	   			manage_03_28_01_ModelInfo_18_02.setText(ly01_01.getText());
	   			manage_03_28_01_ModelInfo_Submit_txt.setText("修改");
	    	}
	   	});
	}
	
	
	/**
	 * Draws a tier row added during this session, with the same layout and tags as
	 * CreateControlModelShow so it is serialised the same way, but without view ids. Tapping it
	 * removes it at once instead of opening the edit panel. Its values are not checked and may be
	 * empty.
	 */
	public void CreateControlModelAdd(String str00,String str01,String str02){
	    final LinearLayout ly=new LinearLayout(this);
	    LayoutParams Paramsly=new LinearLayout.LayoutParams(0,0);
	    Paramsly.width=LayoutParams.WRAP_CONTENT;
	    Paramsly.height=LayoutParams.MATCH_PARENT;
	    Paramsly.bottomMargin=10;
	    ly.setTag("容器");
	    ly.setOrientation(LinearLayout.HORIZONTAL);
	    ly.setLayoutParams(Paramsly);
	    ly.setBackgroundColor(Color.rgb(250, 250, 250));
	    
	    LinearLayout ly00=new LinearLayout(this);
	    LayoutParams Paramsly00=new LinearLayout.LayoutParams(0,0);
	    Paramsly00.width=LayoutParams.WRAP_CONTENT;
	    Paramsly00.height=LayoutParams.WRAP_CONTENT;
	    ly00.setTag("容器");
	    ly00.setOrientation(LinearLayout.HORIZONTAL);
	    ly00.setLayoutParams(Paramsly00);
	    ly00.setBackgroundColor(Color.rgb(250, 250, 250));
	    ly.addView(ly00);
	    
        TextView ly00_00=new TextView(this);
        LayoutParams paramsly00_00=new LinearLayout.LayoutParams(0,0);
        paramsly00_00.height =LayoutParams.WRAP_CONTENT;
        paramsly00_00.width = LayoutParams.WRAP_CONTENT;
        ly00_00.setText(str00);
	    ly00_00.setTag("阶梯低值");
        ly00_00.setTextColor(Color.rgb(255, 37, 37));
        ly00_00.setBackgroundColor(Color.rgb(234, 247, 253));
        ly00_00.setTextSize(textSize);
        ly00_00.setLayoutParams(paramsly00_00);
        ly00.addView(ly00_00);
        
        TextView ly00_01=new TextView(this);
        LayoutParams paramsly00_01=new LinearLayout.LayoutParams(0,0);
        paramsly00_01.height =LayoutParams.WRAP_CONTENT;
        paramsly00_01.width = LayoutParams.WRAP_CONTENT;
        ly00_01.setText("元 <= Y < ");
        ly00_01.setTextColor(Color.rgb(66, 162, 186));
        ly00_01.setBackgroundColor(Color.rgb(234, 247, 253));
        ly00_01.setTextSize(textSize);
        ly00_01.setLayoutParams(paramsly00_01);
        ly00.addView(ly00_01);
        
        TextView ly00_02=new TextView(this);
        LayoutParams paramsly00_02=new LinearLayout.LayoutParams(0,0);
        paramsly00_02.height =LayoutParams.WRAP_CONTENT;
        paramsly00_02.width = LayoutParams.WRAP_CONTENT;
        ly00_02.setTextColor(Color.rgb(255, 37, 37));
        ly00_02.setBackgroundColor(Color.rgb(234, 247, 253));
        ly00_02.setText(str01);
        ly00_02.setTag("阶梯高值");
        ly00_02.setTextSize(textSize);
        ly00_02.setLayoutParams(paramsly00_02);
        ly00.addView(ly00_02);
        
        TextView ly00_03=new TextView(this);
        LayoutParams paramsly00_03=new LinearLayout.LayoutParams(0,0);
        paramsly00_03.height =LayoutParams.WRAP_CONTENT;
        paramsly00_03.width = LayoutParams.WRAP_CONTENT;
        ly00_03.setText("元");
        ly00_03.setTextColor(Color.rgb(66, 162, 186));
        ly00_03.setBackgroundColor(Color.rgb(234, 247, 253));
        ly00_03.setTextSize(textSize);
        ly00_03.setLayoutParams(paramsly00_03);
        ly00.addView(ly00_03);

        LinearLayout ly01=new LinearLayout(this);
	    LayoutParams Paramsly01=new LinearLayout.LayoutParams(0,0);
	    Paramsly01.width=LayoutParams.WRAP_CONTENT;
	    Paramsly01.height=LayoutParams.WRAP_CONTENT;
	    Paramsly01.leftMargin=5;
	    ly01.setTag("容器");
	    ly01.setOrientation(LinearLayout.HORIZONTAL);
	    ly01.setLayoutParams(Paramsly01);
	    ly01.setBackgroundColor(Color.rgb(250, 250, 250));
	    ly.addView(ly01);
	    
	    TextView ly01_00=new TextView(this);
        LayoutParams paramsly01_00=new LinearLayout.LayoutParams(0,0);
        paramsly01_00.height =LayoutParams.WRAP_CONTENT;
        paramsly01_00.width = LayoutParams.WRAP_CONTENT;
        ly01_00.setText("折让点");
        ly01_00.setTextColor(Color.rgb(66, 162, 186));
        ly01_00.setBackgroundColor(Color.rgb(234, 247, 253));
        ly01_00.setTextSize(textSize);
        ly01_00.setLayoutParams(paramsly01_00);
        ly01.addView(ly01_00);
	   
        TextView ly01_01=new TextView(this);
        LayoutParams paramsly01_01=new LinearLayout.LayoutParams(0,0);
        paramsly01_01.height =LayoutParams.WRAP_CONTENT;
        paramsly01_01.width = LayoutParams.WRAP_CONTENT;
        ly01_01.setTextColor(Color.rgb(255, 37, 37));
        ly01_01.setBackgroundColor(Color.rgb(234, 247, 253));
        ly01_01.setText(str02);
        ly01_01.setTag("折让点");
        ly01_01.setTextSize(textSize);
        ly01_01.setLayoutParams(paramsly01_01);
        ly01.addView(ly01_01);

        TextView ly01_02=new TextView(this);
        LayoutParams paramsly01_03=new LinearLayout.LayoutParams(0,0);
        paramsly01_03.height =LayoutParams.WRAP_CONTENT;
        paramsly01_03.width = LayoutParams.WRAP_CONTENT;
        ly01_02.setText("%");
        ly01_02.setTextColor(Color.rgb(66, 162, 186));
        ly01_02.setBackgroundColor(Color.rgb(234, 247, 253));
        ly01_02.setTextSize(textSize);
        ly01_02.setLayoutParams(paramsly01_03);
        ly01.addView(ly01_02);
        
        manage_03_28_01_18.addView(ly);
        
        ly.setOnClickListener(new OnClickListener(){
	   		@Override
			public void onClick(View v) {
	   			manage_03_28_01_18.removeView(ly);
	    	}
	   	});
	}	
	
	/**
	 * Runs when the teaching-mode Next button, wired in onCreate, is pressed.
	 */
	public void Steps_manage(){

	}
}
