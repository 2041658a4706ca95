/*
 * Lets the user view and edit one record: a location value, a text field, a flag and four clock
 * times that are checked as two ordered spans. onCreate picks the plain or the guided layout.
 * initialization then binds the views and, when an id came in the intent, GetMaterialInfo loads
 * that record from the server into them. Times are entered through TimePickerDialog, and
 * SelectTime tells onTimeSet which field the open dialog belongs to. The location comes from
 * GetLocation or from its listener. onSubmit validates the times with CheckTime, asks for
 * confirmation, posts every field and reloads the record on success.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.Calendar;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.List;

/**
 * Acts as the click listener for the menu, field and submit views and as the callback of every
 * TimePickerDialog it opens, so one onClick dispatches on view id and one onTimeSet dispatches on
 * SelectTime.
 */
public class manage_03_24_01 extends ActionBarActivity implements View.OnClickListener,TimePickerDialog.OnTimeSetListener {
	
	//Basic
	//====================================================================
	String[] 					UserInfo,
				 				SystemInfo;
	/**
	 * Reported back to the caller on Back under result code 17; while it is false, no result is
	 * set.
	 */
	boolean						Change = false;
	String					 	thisclass = "管理";
	/**
	 * Shared by all four time dialogs: each opens at this calendar's hour and minute, and
	 * onTimeSet writes the picked time back, so the next dialog starts at the last time chosen.
	 */
	Calendar 					calendar;
	
	//====================================================================
	
	//Into
	//====================================================================
	Intent 						Intent00;
	String						MaterialId = null;
	/**
	 * Holds which time field (5 to 8, matching the view suffix) the open dialog fills; it stays 0
	 * until the first dialog opens.
	 */
	int							SelectTime = 0;
	/**
	 * Set to "longitude,latitude" (longitude first) once a fix arrives.
	 */
	String						NowGPSlocation = "null";
	/**
	 * Stays null until GetLocation runs with permission granted; onDestroy checks it before
	 * removing updates.
	 */
	LocationManager 			locationManager = null;
    Location 					Nowlocation = null;  
    int							Steps = 0;
	int[]						permission;
	boolean						Stepsing = false;
	PermissionList 				permissionList;
	int							TeachingModeId = 0;
	Machine_Teach         		machine_teach;
	LinearLayout				teachingmode_Next;
	TextView					teachingmode_Next_Txt;
	TextView					teachingmode_hand;
	TextView					teachingmode_msg;
	LinearLayout 				teachingmode_include;
	FrameLayout					teachingmode_main;
	boolean						ss = false;
	//====================================================================
	
	//Object
	//====================================================================
	Button						manage_03_24_01_Submit;
	TextView					manage_03_24_01_00,
								manage_03_24_01_01,
								manage_03_24_01_02;
	/**
	 * Holds the value sent as t23002, which is either the server's stored location or a fresh
	 * location string, while view 02 only shows a status text. If neither a load nor a fix has set
	 * it, it is null, and StringBuilder then appends the text null, which matches the null check
	 * used on load.
	 */
	String						manage_03_24_01_02str;
	EditText					manage_03_24_01_03;
	CheckBox					manage_03_24_01_04;
	TextView					manage_03_24_01_05,
								manage_03_24_01_06,
								manage_03_24_01_07,
								manage_03_24_01_08;
	TextView					manage_03_24_01_05_00,
								manage_03_24_01_06_00,
								manage_03_24_01_07_00,
								manage_03_24_01_08_00;
	menu 						menu;
	//====================================================================
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState );
		Intent00	 			= getIntent();
		// Index 4 of UserInfo is sent as the company id and index 1 of SystemInfo prefixes every
		// request address, so both arrays must arrive in the intent with those entries.
		UserInfo 				= Intent00.getStringArrayExtra( "UserInfo" );
		SystemInfo				= Intent00.getStringArrayExtra("SystemInfo");
		permission 				= Intent00.getIntArrayExtra("permission");
		menu					= new menu(manage_03_24_01.this, SystemInfo, UserInfo, permission);
		TeachingModeId			= Intent00.getIntExtra("TeachingModeId", 0);
		
		// Any mode other than Normal wraps the form in the guided frame, whose Next view calls
		// Steps_manage.
		if(TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main			= (FrameLayout) 	findViewById(R.id.teachingmode_main);
			teachingmode_include		= (LinearLayout) 	findViewById(R.id.teachingmode_include);
			teachingmode_Next			= (LinearLayout) 	findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt		= (TextView) 		findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg			= (TextView) 		findViewById(R.id.teachingmode_msg);
			teachingmode_hand			= (TextView) 		findViewById(R.id.teachingmode_hand);
			teachingmode_Next			.setOnClickListener(new View.OnClickListener() {		
				@Override
				public void onClick(View v) {
					Steps_manage();				
				}
			});
			teachingmode_include.removeAllViews();
			// The form layout is inflated into the guided frame's container, so the findViewById
			// calls below find the same ids in either branch.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_24_01, teachingmode_include, false));
			machine_teach	= new Machine_Teach(manage_03_24_01.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.manage_03_24_01);
			LinearLayout ty_manage_menu03_img 		= (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			// Only the plain layout gets this background set on the menu entry's image.
			ty_manage_menu03_img					.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}

		// Read before initialization, because initialization decides from it whether to load a
		// record.
		MaterialId				= Intent00.getStringExtra("MaterialId");
		
		// Both layouts hold these menu views, and their clicks go through onClick to menu.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		initialization();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back is acted on: it finishes the activity, attaching a result only when Change is
		// true.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			if(Change == true){
				Intent Intent00	= new Intent();
				Intent00.putExtra("Change", Change);
				setResult(17, Intent00);
			}
			finish(); 
		}
		// Returns false for every key.
		return false;
	}
//======================================================
	public void initialization(){
		permissionList				= new PermissionList(manage_03_24_01.this);
		// Starts at the current time, so the first time dialog opens at the clock's hour and
		// minute.
		calendar 					= Calendar.getInstance();
		manage_03_24_01_Submit		= (Button)findViewById(R.id.manage_03_24_01_Submit);
		manage_03_24_01_00			= (TextView)findViewById(R.id.manage_03_24_01_00);
		manage_03_24_01_01			= (TextView)findViewById(R.id.manage_03_24_01_01);
		manage_03_24_01_02			= (TextView)findViewById(R.id.manage_03_24_01_02);
		manage_03_24_01_03			= (EditText)findViewById(R.id.manage_03_24_01_03);
		manage_03_24_01_04			= (CheckBox)findViewById(R.id.manage_03_24_01_04);
		manage_03_24_01_05			= (TextView)findViewById(R.id.manage_03_24_01_05);
		manage_03_24_01_06			= (TextView)findViewById(R.id.manage_03_24_01_06);
		manage_03_24_01_07			= (TextView)findViewById(R.id.manage_03_24_01_07);
		manage_03_24_01_08			= (TextView)findViewById(R.id.manage_03_24_01_08);
		
		manage_03_24_01_05_00		= (TextView)findViewById(R.id.manage_03_24_01_05_00);
		manage_03_24_01_07_00		= (TextView)findViewById(R.id.manage_03_24_01_07_00);
		manage_03_24_01_06_00		= (TextView)findViewById(R.id.manage_03_24_01_06_00);
		manage_03_24_01_08_00		= (TextView)findViewById(R.id.manage_03_24_01_08_00);
		
		// Only the clear views 05_00 and 07_00 get listeners; 06_00 and 08_00 serve as markers
		// whose visibility onTimeSet sets.
		findViewById(R.id.manage_03_24_01_05_00)	.setOnClickListener(this);
		findViewById(R.id.manage_03_24_01_07_00)	.setOnClickListener(this);
		findViewById(R.id.manage_03_24_01_05)		.setOnClickListener(this);
		findViewById(R.id.manage_03_24_01_06)		.setOnClickListener(this);
		findViewById(R.id.manage_03_24_01_07)		.setOnClickListener(this);
		findViewById(R.id.manage_03_24_01_08)		.setOnClickListener(this);
		findViewById(R.id.manage_03_24_01_02)		.setOnClickListener(this);
		findViewById(R.id.manage_03_24_01_Submit)	.setOnClickListener(this);
		// Without an id, the form stays empty, and submitting sends an empty field 00.
		if(MaterialId != null){
			GetMaterialInfo(MaterialId);
		}
		
		
	}
//======================================================
	@Override
	public void onClick(View v) {
		// Menu ids are handled here. Every click, menu or not, then also reaches onOperation,
		// whose switch ignores ids it does not list.
		switch(v.getId()){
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
	public void onOperation(View v) {
		switch(v.getId()){
			case R.id.manage_03_24_01_Submit:
				onSubmit();
				break;
			case R.id.manage_03_24_01_02:
				GetLocation();
				break;
			// Clears both times of the first span.
			case R.id.manage_03_24_01_05_00:
				manage_03_24_01_05.setText("");
				manage_03_24_01_06.setText("");
				break;
			case R.id.manage_03_24_01_05:
				// show() does not block, so SelectTime, set just after it, is already in place
				// when onTimeSet runs on the user's confirmation. The dialog uses 24-hour mode.
				TimePickerDialog dialog	= new TimePickerDialog(this, 0, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
				dialog.show();
				SelectTime = 5;
				break;
			case R.id.manage_03_24_01_06:
				TimePickerDialog dialog2	= new TimePickerDialog(this, 0, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
				dialog2.show();
				SelectTime = 6;
				break;
			// Clears both times of the second span.
			case R.id.manage_03_24_01_07_00:
				manage_03_24_01_07.setText("");
				manage_03_24_01_08.setText("");
				break;
			case R.id.manage_03_24_01_07:
				TimePickerDialog dialog3	= new TimePickerDialog(this, 0, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
				dialog3.show();
				SelectTime = 7;
				break;
			case R.id.manage_03_24_01_08:
				TimePickerDialog dialog4	= new TimePickerDialog(this, 0, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
				dialog4.show();
				SelectTime = 8;
				break;
				
		}
	}



	
	
	
	//======================================================
	public void onClick_toLogon_00(View view){
		// Closes the screen without setting any result.
		this.finish();
	}
	//========================================================================
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Only the hour and minute matter here; they become the starting time of the next dialog.
		calendar.set(2022, 9, 1,hourOfDay,minute);
		//======================================
		switch(SelectTime){
			case 5:
				// The new start is compared with the stored end of the same span. Example: picking
				// 12:0 while field 06 holds 11:30 gives 720 > 690, so marker 06_00 is shown.
				if(!manage_03_24_01_06.getText().toString().equals("") && !manage_03_24_01_06.getText().toString().equals("null")){
					int t05	= hourOfDay*60+minute;
					int t06	= Integer.valueOf(manage_03_24_01_06.getText().toString().split("\\:")[0])*60+
							  Integer.valueOf(manage_03_24_01_06.getText().toString().split("\\:")[1]);
					if(t05>t06){
						manage_03_24_01_06_00.setVisibility(View.VISIBLE);
					}else{
						manage_03_24_01_06_00.setVisibility(View.INVISIBLE);
					}
				}
				// Stored without zero padding, so 9:05 becomes 9:5, which the split on ':' still
				// parses as 9*60+5 = 545.
				manage_03_24_01_05.setText(hourOfDay+":"+minute);
				break;
			case 6:
				if(!manage_03_24_01_05.getText().toString().equals("") && !manage_03_24_01_05.getText().toString().equals("null")){
					int t06	= hourOfDay*60+minute;
					int t05	= Integer.valueOf(manage_03_24_01_05.getText().toString().split("\\:")[0])*60+
								  Integer.valueOf(manage_03_24_01_05.getText().toString().split("\\:")[1]);
					// Same test from the end side; cases 5 and 6 both drive marker 06_00.
					if(t05>t06){
						manage_03_24_01_06_00.setVisibility(View.VISIBLE);
					}else{
						manage_03_24_01_06_00.setVisibility(View.INVISIBLE);
					}
				}
				manage_03_24_01_06.setText(hourOfDay+":"+minute);
				break;
			case 7:
				if(!manage_03_24_01_08.getText().toString().equals("") && !manage_03_24_01_08.getText().toString().equals("null")){
					int t07	= hourOfDay*60+minute;
					int t08	= Integer.valueOf(manage_03_24_01_08.getText().toString().split("\\:")[0])*60+
								  Integer.valueOf(manage_03_24_01_08.getText().toString().split("\\:")[1]);
					// The second span's pair (cases 7 and 8) drives marker 08_00 in the same way.
					if(t07>t08){
						manage_03_24_01_08_00.setVisibility(View.VISIBLE);
					}else{
						manage_03_24_01_08_00.setVisibility(View.INVISIBLE);
					}
				}
				manage_03_24_01_07.setText(hourOfDay+":"+minute);
				break;
			case 8:
				if(!manage_03_24_01_07.getText().toString().equals("") && !manage_03_24_01_07.getText().toString().equals("null")){
					int t08	= hourOfDay*60+minute;
					int t07	= Integer.valueOf(manage_03_24_01_07.getText().toString().split("\\:")[0])*60+
								  Integer.valueOf(manage_03_24_01_07.getText().toString().split("\\:")[1]);
					if(t07>t08){
						manage_03_24_01_08_00.setVisibility(View.VISIBLE);
					}else{
						manage_03_24_01_08_00.setVisibility(View.INVISIBLE);
					}
				}
				manage_03_24_01_08.setText(hourOfDay+":"+minute);
				break;
		}
		//======================================
	}
	//========================================================================
	public void GetLocation(){
		// Cleared first, so a lookup that finds no provider leaves the status blank.
		manage_03_24_01_02.setText("");
		// Nothing happens unless this permission check returns true.
		if(permissionList.GET_LOCATION()){
			locationManager = (LocationManager) manage_03_24_01.this.getSystemService(Context.LOCATION_SERVICE);  
			//获取所有可用的位置提供器
			List<String> providers = locationManager.getProviders(true);  
			// GPS is preferred when enabled; otherwise the network provider is used; with neither,
			// the method returns.
			if (providers.contains(LocationManager.GPS_PROVIDER)) {  
			    //如果是GPS  
			    locationProvider = LocationManager.GPS_PROVIDER;  
			} else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {  
			    //如果是Network  
			    locationProvider = LocationManager.NETWORK_PROVIDER;  
			} else {  
			    return;  
			}
			// A cached fix is used at once when one exists.
			Nowlocation = locationManager.getLastKnownLocation(locationProvider); 
			if(Nowlocation != null){
				// Cancels any update request left pending by an earlier tap, since a fix is
				// already in hand.
				locationManager.removeUpdates(locationListener);
				NowGPSlocation	= Nowlocation.getLongitude()+","+Nowlocation.getLatitude();
				manage_03_24_01_02.setText("已更新");
			    manage_03_24_01_02str	= NowGPSlocation;
			}else{
				// Asks for updates at most every 3000 ms or 1 m of movement; the listener takes
				// the first non-null one.
				locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
			}
		}
	}
	//========================================================================
	LocationListener locationListener = new LocationListener()   
	{  
		@Override  
		public void onStatusChanged(String provider, int status, Bundle arg2)   
		{  
		}  
		     
		@Override  
		public void onProviderEnabled(String provider)   
		{  
		}  
		     
		@Override  
		public void onProviderDisabled(String provider)   
		{  
		}  
		            
		@Override  
		public void onLocationChanged(Location location)   
		{  
		   if(location != null)   
		   { 
			   // Stops after the first fix, so each request yields one location.
			   locationManager.removeUpdates(locationListener);
			   NowGPSlocation	= location.getLongitude()+","+location.getLatitude();
			   manage_03_24_01_02.setText("已更新");
			   manage_03_24_01_02str	= NowGPSlocation;
		   }
		}
	};  
	//========================================================================
	String locationProvider;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes any pending request so that it does not outlive the screen.
		if(locationManager != null){
			locationManager.removeUpdates(locationListener);
		}
		
	}
	//========================================================================
	private void GetMaterialInfo(String MaterialId){
		
		
		Asynhttpclient Asynhttpclient = new Asynhttpclient();
    	StringBuilder parameters = new StringBuilder();
		// The load request carries the data type, the record id and the company id from UserInfo
		// index 4.
		parameters.append("DataType=").append("t23_04_00")
				  .append("&MaterialId=").append(MaterialId)
				  .append("&CompanyId=").append(UserInfo[4])
    	;
		// The address is SystemInfo index 1 followed by dsmc; the submit request uses the same
		// address.
		Asynhttpclient.GetInfo(SystemInfo[1]+"dsmc",
				parameters,
				new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String	str00	= (String)content;
				// Either of these two replies counts as a failed load.
				if(str00.equals("无数据")||str00.equals("请求失败")){
					menu.MessageTxt("请求失败", "系统提示");
				}else{
					String[]	str01	= str00.split("\\|");
					
					// The reply must split on '|' into exactly 16 parts; only the first nine are
					// put into the form.
					if(str01.length != 16){
						menu.MessageTxt("请求失败", "系统提示");
					}else{
						// For a loaded record, the flag is shown but can no longer be changed.
						manage_03_24_01_04.setEnabled(false);
						manage_03_24_01_00.setText(str01[0]);
						manage_03_24_01_01.setText(str01[1]);
						manage_03_24_01_02str= str01[2];
						// The text null stands for no stored location and switches the view to its
						// prompt.
						if(manage_03_24_01_02str.equals("null")){
							manage_03_24_01_02.setText("点击获取位置");
						}else{
							manage_03_24_01_02.setText("已设置");
						}

						manage_03_24_01_03.setText(str01[3]);
						
						// Only the exact text false unchecks the box; any other value checks it.
						if(str01[4].equals("false")){
							manage_03_24_01_04.setChecked(false);
						}else{
							manage_03_24_01_04.setChecked(true);
						}
						
						manage_03_24_01_05.setText(str01[5]);
						manage_03_24_01_06.setText(str01[6]);
						manage_03_24_01_07.setText(str01[7]);
						manage_03_24_01_08.setText(str01[8]);
						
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
	//========================================================================
	public void onSubmit(){
		
		// The catch covers CheckTime and building the dialog, where a time text without ':' or
		// with a non-number throws. The confirm click runs later, outside this try.
		try {
			if(CheckTime()){
				AlertDialog.Builder dialog 	= new AlertDialog.Builder(manage_03_24_01.this);
				dialog.setTitle("提示信息");
				dialog.setMessage("确定更改吗？");
				dialog.setPositiveButton("确定", 
					new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						Asynhttpclient Asynhttpclient = new Asynhttpclient();
				    	StringBuilder parameters = new StringBuilder();
						// t23004 is appended as true or false, the same text that the load
						// compares against.
						parameters.append("DataType=").append("t23_03_01")
								  .append("&t23000=").append(manage_03_24_01_00.getText().toString())
								  .append("&t23002=").append(manage_03_24_01_02str)
								  .append("&t23003=").append(manage_03_24_01_03.getText().toString())
								  .append("&t23004=").append(manage_03_24_01_04.isChecked())
								  .append("&t23005=").append(manage_03_24_01_05.getText().toString())
								  .append("&t23006=").append(manage_03_24_01_06.getText().toString())
								  .append("&t23007=").append(manage_03_24_01_07.getText().toString())
								  .append("&t23008=").append(manage_03_24_01_08.getText().toString())
								  .append("&t23015=").append(UserInfo[4])
				    	;
						Asynhttpclient.GetInfo(SystemInfo[1]+"dsmc",
								parameters,
								new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String	str00	= (String)content;
								// Only this reply means failure; any other reply counts as
								// success.
								if(str00.equals("请求失败")){
									menu.MessageTxt("操作失败", "系统提醒");
								}else{
									// A new rule's id is the answer; reloads using the id shown in
									// field 00, so the screen reflects what the server now holds.
									if(manage_03_24_01_00.getText().toString().equals("")) manage_03_24_01_00.setText(str00);
									GetMaterialInfo(manage_03_24_01_00.getText().toString());
									menu.MessageTxt("更改成功", "系统提醒");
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
				// Cancel only closes the dialog, so nothing is sent.
				dialog.setNegativeButton("取消",null);
				dialog.create().show();
				
				
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
		
		
	}
	
	/**
	 * Returns true when the times form one allowed pattern and shows a hint otherwise. It may
	 * throw on malformed text, which onSubmit catches.
	 */
	public boolean CheckTime(){
		boolean result = true;
		
		// -1 marks a field that is empty or holds the text null.
		int t05	= -1;
		int t06	= -1;
		int t07	= -1;
		int t08	= -1;
		
		if(!manage_03_24_01_05.getText().toString().equals("") && !manage_03_24_01_05.getText().toString().equals("null")){
			// Converts h:m into minutes since midnight, for example 8:30 gives 510.
			t05	= Integer.valueOf(manage_03_24_01_05.getText().toString().split("\\:")[0])*60+
			Integer.valueOf(manage_03_24_01_05.getText().toString().split("\\:")[1]);
		}
		if(!manage_03_24_01_06.getText().toString().equals("") && !manage_03_24_01_06.getText().toString().equals("null")){
			t06	= Integer.valueOf(manage_03_24_01_06.getText().toString().split("\\:")[0])*60+
			Integer.valueOf(manage_03_24_01_06.getText().toString().split("\\:")[1]);
		}
		if(!manage_03_24_01_07.getText().toString().equals("") && !manage_03_24_01_07.getText().toString().equals("null")){
			t07	= Integer.valueOf(manage_03_24_01_07.getText().toString().split("\\:")[0])*60+
			Integer.valueOf(manage_03_24_01_07.getText().toString().split("\\:")[1]);
		}
		if(!manage_03_24_01_08.getText().toString().equals("") && !manage_03_24_01_08.getText().toString().equals("null")){
			t08	= Integer.valueOf(manage_03_24_01_08.getText().toString().split("\\:")[0])*60+
			Integer.valueOf(manage_03_24_01_08.getText().toString().split("\\:")[1]);
		}
		
		// Only one partial pattern is allowed: field 05 and field 08 set with 06 and 07 empty, and
		// 05 earlier than 08. Any other gap fails, including all four empty.
		if(t05 == -1 || t06 == -1 || t07 == -1 || t08 == -1){
			if(t05 != -1 && t06 == -1 && t07 == -1 && t08 != -1){
				if(t05 >= t08){
					menu.MessageTxt("上班时间早晚依次为：上午上班<下午下班","提示");
					result	= false;
				}
			}else{
				menu.MessageTxt("上班时间为:\n上午上班-上午下班，下午上班-下午下班\n或者\n上午上班-下午下班","提示");
				result	= false;
			}
		}else if(t05 >= t06 || t06 >= t07 || t07 >= t08){
			menu.MessageTxt("上班时间早晚依次为：上午上班<上午下班<下午上班<下午下班","提示");
			result	= false;
		}
		
		
		return result;
	}
	
	//========================================================================
	public void Steps_manage(){
	}
//====================================================================
}
