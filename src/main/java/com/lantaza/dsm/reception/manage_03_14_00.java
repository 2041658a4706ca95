/*
 * Shows the current user's saved records in a list and lets the user add, edit or delete one
 * through an overlay form, talking to the server at SystemInfo[0]+"dsms". The server replies in
 * plain text: a fixed word for failure or no data, or rows joined by "<huanhang>" with fields
 * joined by "|". Tapping a row copies it into the form, and the form's ID field decides whether a
 * submit adds ("null") or modifies (any other ID). Each successful change hides the form and
 * reloads the list through Get_main_list. A location button reverse-geocodes the device's last fix
 * into the form's first editable field and keeps the raw latitude and longitude for the next
 * submit.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.GpsGoBDQQ;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_14;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick handles the bottom menu items and the form buttons, choosing the action by view id.
 */
public class manage_03_14_00 extends ActionBarActivity implements OnClickListener{
	Intent Intent00;
	/**
	 * Both arrays must arrive in the launching intent: UserInfo[0] is sent as t05005 on every
	 * request, and SystemInfo[0] is the prefix of every server URL.
	 */
	String[] UserInfo,SystemInfo;
	menu menu;
	int[] permission;
	PermissionList permissionList;
	String thisclass="我的";
	ListView main_030701;
	/**
	 * The adapter reads person00 directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	List<Machine_03_14> person00= new ArrayList<Machine_03_14>();
	
	String Examine="";
	float Interface_Font_Size=12;//界面字体大小
	float  Detail_Font_Size=12;//详情字体大小
	
	LinearLayout manage_03_14_00_NewRecord;
	TextView manage_03_14_00_NewRecord_00;
	EditText manage_03_14_00_NewRecord_01;
	EditText manage_03_14_00_NewRecord_02;
	EditText manage_03_14_00_NewRecord_03;
	CheckBox manage_03_14_00_NewRecord_04;
	LinearLayout manage_03_14_00_null;
	
	/**
	 * Read from the intent with a default of 0 and compared with Machine_Teach_ID.Normal to pick
	 * the layout.
	 */
	int TeachingModeId=0;
	LinearLayout teachingmode_include,teachingmode_Next;TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	FrameLayout teachingmode_main; 
	Machine_Teach machine_teach;
	int Steps=0;
	boolean Stepsing=false;
	
	LocationManager locationManager;
	String locationProvider;
	/**
	 * Holds the literal text "null" and is sent as t05006 on submit until a geocode reply with at
	 * least 24 parts sets it to "latitude,longitude".
	 */
	String NowGPSlocation="null";
	Location Nowlocation=null;
	String NowlocationName=null;
	String PathUrlAQQ="https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";
	String PathUrlABAIDU="http://api.map.baidu.com/geocoder/v2/?output=json&pois=0";
	boolean Setlocation=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");menu=new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the record layout is inflated without attaching and then added to
		// teachingmode_include, so the form and list views still sit in the activity's tree and
		// initialization can find them by id.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);	
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {Steps_manage();}
			});
			teachingmode_include.removeAllViews();
			View myview=getLayoutInflater().inflate(R.layout.manage_03_14_00, teachingmode_include,false);
			teachingmode_include.addView(myview);
			
			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
			
		}else{
			// Only in normal mode does the menu04 item get the wms_32_01 background.
			setContentView(R.layout.manage_03_14_00);
			LinearLayout ty_manage_menu04_img=(LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		}
		
		// Must run after setContentView, because it looks up views that only exist once a layout
		// is set.
		initialization();
		
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	
	/**
	 * Reads the two stored font sizes, binds the form views, sizes the form with the interface
	 * size, then starts the first list load. List rows use the detail size instead.
	 */
	public void initialization(){
		permissionList =new PermissionList(this);
		Interface_Font_Size=FlieSever.ReadActivityFontSize(manage_03_14_00.this);//查询界面字体大小
		Detail_Font_Size=FlieSever.ReadFontSize(manage_03_14_00.this);//查询详情字体大小
		
		main_030701= (ListView) findViewById(R.id.main_030701);
		main_030701.setAdapter(mbaseAdapter);
		findViewById(R.id.manage_03_14_00_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_14_00_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_14_00_NewRecord_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_14_00_NewRecord_setgps).setOnClickListener(this);
		
		manage_03_14_00_NewRecord=(LinearLayout) findViewById(R.id.manage_03_14_00_NewRecord);
		manage_03_14_00_NewRecord_00=(TextView) findViewById(R.id.manage_03_14_00_NewRecord_00);
		manage_03_14_00_NewRecord_01=(EditText) findViewById(R.id.manage_03_14_00_NewRecord_01);
		manage_03_14_00_NewRecord_02=(EditText) findViewById(R.id.manage_03_14_00_NewRecord_02);
		manage_03_14_00_NewRecord_03=(EditText) findViewById(R.id.manage_03_14_00_NewRecord_03);
		manage_03_14_00_NewRecord_04=(CheckBox) findViewById(R.id.manage_03_14_00_NewRecord_04);
		manage_03_14_00_null=(LinearLayout) findViewById(R.id.manage_03_14_00_null);
		manage_03_14_00_NewRecord_00.setTextSize(Interface_Font_Size);
		manage_03_14_00_NewRecord_01.setTextSize(Interface_Font_Size);
		manage_03_14_00_NewRecord_02.setTextSize(Interface_Font_Size);
		manage_03_14_00_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_14_00_NewRecord_04.setTextSize(Interface_Font_Size);
		Get_main_list();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.manage_03_14_00_NewRecord_Submit:
			onSubmit();
			break;
		case R.id.manage_03_14_00_NewRecord_Delete:
			onDelete();
			break;
		case R.id.manage_03_14_00_NewRecord_Close:
			// Close only hides the form, and the fields keep their text, so the next row tap or
			// New record overwrites them.
			manage_03_14_00_NewRecord.setVisibility(View.INVISIBLE);
			break;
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
		case R.id.manage_03_14_00_NewRecord_setgps:
			GetLocation();
			break;
		}
	}
	
	/**
	 * Builds each row from person00 by position. A new row view is inflated on every call, and
	 * each row's click listener keeps its own record.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {return person00.size();}
		@Override
		public Object getItem(int position) {return 0;}
		@Override
		public long getItemId(int position) {return position;}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Machine_03_14 person02=person00.get(position);
			
			View View00=View.inflate(manage_03_14_00.this, R.layout.manage_03_14_00_mode, null);
			TextView manage_03_14_00_mode_00=(TextView) View00.findViewById(R.id.manage_03_14_00_mode_00);
			TextView manage_03_14_00_mode_01=(TextView) View00.findViewById(R.id.manage_03_14_00_mode_01);
			TextView manage_03_14_00_mode_02=(TextView) View00.findViewById(R.id.manage_03_14_00_mode_02);
			TextView manage_03_14_00_mode_03=(TextView) View00.findViewById(R.id.manage_03_14_00_mode_03);
			CheckBox manage_03_14_00_mode_04=(CheckBox) View00.findViewById(R.id.manage_03_14_00_mode_04);
			TextView manage_03_14_00_mode_No=(TextView) View00.findViewById(R.id.manage_03_14_00_mode_No);
			manage_03_14_00_mode_00.setTextSize(Detail_Font_Size);
			manage_03_14_00_mode_01.setTextSize(Detail_Font_Size);
			manage_03_14_00_mode_02.setTextSize(Detail_Font_Size);
			manage_03_14_00_mode_03.setTextSize(Detail_Font_Size);
			manage_03_14_00_mode_04.setTextSize(Detail_Font_Size);
			manage_03_14_00_mode_No.setTextSize(Detail_Font_Size);
			
			manage_03_14_00_mode_00.setText(person02.getT05000().toString());
			manage_03_14_00_mode_01.setText(person02.getT05001().toString());
			manage_03_14_00_mode_02.setText(person02.getT05002().toString());
			manage_03_14_00_mode_03.setText(person02.getT05003().toString());
			// Row numbers are 1-based: position 0 shows "1".
			manage_03_14_00_mode_No.setText((position+1)+"");
			// Only the exact text "false" leaves the box unchecked. Any other value, including ""
			// or "0", checks it.
			if(person02.getT05004().toString().equals("false")){
				manage_03_14_00_mode_04.setChecked(false);
			}else{
				manage_03_14_00_mode_04.setChecked(true);
			}
			// Loads the tapped record's first five fields into the form. Field 00 then holds the
			// record's ID, so a later submit sends a modify rather than an add.
			View00.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					manage_03_14_00_NewRecord.setVisibility(View.VISIBLE);
					manage_03_14_00_NewRecord_00.setText(person02.getT05000().toString());
					manage_03_14_00_NewRecord_01.setText(person02.getT05001().toString());
					manage_03_14_00_NewRecord_02.setText(person02.getT05002().toString());
					manage_03_14_00_NewRecord_03.setText(person02.getT05003().toString());
					if(person02.getT05004().toString().equals("false")){
						manage_03_14_00_NewRecord_04.setChecked(false);
					}else{
						manage_03_14_00_NewRecord_04.setChecked(true);
					}
				}
			});
			return View00;
		}
	}
	
	//返回
	public void onClick_toLogon_00(View view){finish();}
	
	//新增
	public void onClick_toNewRecord(View view){
		// Clearing the ID makes onSubmit replace it with "null", which selects the add request.
		// The other fields keep whatever text they last held.
		manage_03_14_00_NewRecord_00.setText("");
		manage_03_14_00_NewRecord.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Shows the list and hides the empty view, clears the data, then asks the server for the
	 * user's rows (DataType t05_04_01). The views are switched back only if the reply says there
	 * is no data or is empty.
	 */
	private void Get_main_list(){
		manage_03_14_00_null.setVisibility(View.INVISIBLE);
		main_030701.setVisibility(View.VISIBLE);
		person00.clear();mbaseAdapter.notifyDataSetChanged();
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder str02 = new StringBuilder();
			str02.append("DataType=").append("t05_04_01")
			.append("&t05005=").append(UserInfo[0])
		;
		// The path is joined with no separator, so SystemInfo[0] must already end the way the
		// server path needs.
		client.GetInfo(new StringBuilder().append(SystemInfo[0]).append("dsms").toString(),str02,new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);String str00=(String)content;
				// These two fixed replies mean nothing to show: the empty view replaces the list.
				if(str00.equals("无数据")||str00.equals("请求失败")){
					manage_03_14_00_null.setVisibility(View.VISIBLE);
					main_030701.setVisibility(View.INVISIBLE);
				}else{
					// Each row needs at least eight "|"-separated parts. String.split drops
					// trailing empty strings, so a row whose last fields are empty gives fewer
					// parts than it has separators.
					String[] str01 = str00.split("<huanhang>");
					// The test is on the raw reply because splitting "" still yields a one-element
					// array.
					if (str00.length()>0){
						for(int i0=0;i0<str01.length;i0++){
							String[] str02 = str01[i0].split("\\|");
							Machine_03_14 person=new Machine_03_14(str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7]);
							person00.add(person);
						}
						mbaseAdapter.notifyDataSetChanged();
					}else{
						manage_03_14_00_null.setVisibility(View.VISIBLE);
						main_030701.setVisibility(View.INVISIBLE);
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// On a transport failure the list stays visible and empty, since Get_main_list
				// already cleared it and showed the list view.
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	
	//新增
	public void onSubmit(){
		try{
			// Writes "null" into the field itself, so both the dialog handler and the reply
			// handler later read the same marker.
			if(manage_03_14_00_NewRecord_00.getText().toString().equals("")){manage_03_14_00_NewRecord_00.setText("null");}
			AlertDialog.Builder builder=new AlertDialog.Builder(manage_03_14_00.this);
            builder.setTitle("提示信息");
            builder.setMessage("确定提交吗？");
            builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
						String Add_Modify;
						// Trimmed "null" means add (t05_01_00); any other ID means modify
						// (t05_03_00). For example, ID "17" sends t05_03_00 with t05000=17.
						if(manage_03_14_00_NewRecord_00.getText().toString().trim().equals("null")){
							Add_Modify="t05_01_00";
						}else{
							Add_Modify="t05_03_00";
						}
						Asynhttpclient client=new Asynhttpclient();
						StringBuilder str02 = new StringBuilder();
							str02.append("DataType=").append(Add_Modify)
							.append("&t05000=").append(manage_03_14_00_NewRecord_00.getText().toString())
							.append("&t05001=").append(manage_03_14_00_NewRecord_01.getText().toString())
							.append("&t05002=").append(manage_03_14_00_NewRecord_02.getText().toString())
							.append("&t05003=").append(manage_03_14_00_NewRecord_03.getText().toString())
							.append("&t05004=").append(manage_03_14_00_NewRecord_04.isChecked())
							.append("&t05005=").append(UserInfo[0])
							.append("&t05006=").append(NowGPSlocation)
						;
						client.GetInfo(new StringBuilder().append(SystemInfo[0]).append("dsms").toString(),str02,new MyHandler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);String str00=(String)content;
								// Any reply other than the failure word counts as success. Delete,
								// by contrast, requires the exact reply "成功".
								if(!str00.equals("请求失败")){
									// The ID field is read again when the reply arrives, so the
									// add or modify message follows its text at that moment.
									if(manage_03_14_00_NewRecord_00.getText().toString().trim().equals("null")){
										menu.MessageTxt("新增成功!","系统提醒");
									}else{
										menu.MessageTxt("修改成功!","系统提醒");
									}
									manage_03_14_00_NewRecord.setVisibility(View.INVISIBLE);
									// Reloads the list so the added or changed row appears with
									// the server's values.
									Get_main_list();
								}else{menu.MessageTxt("请求失败","系统提示");}
							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("操作失败","系统提醒");
							}
						});
				}
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
		}catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}
	//新增
	public void onSubmit0(){
		try{
			AlertDialog.Builder builder=new AlertDialog.Builder(manage_03_14_00.this);
            builder.setTitle("提示信息");
            builder.setMessage("确定该默认收货地址吗？");
            builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
						String Add_Modify;
						if(manage_03_14_00_NewRecord_00.getText().toString().trim().equals("null")){
							Add_Modify="t05_01_00";
						}else{
							Add_Modify="t05_03_00";
						}
						Asynhttpclient client=new Asynhttpclient();
						StringBuilder str02 = new StringBuilder();
							str02.append("DataType=").append(Add_Modify)
							.append("&t05000=").append(manage_03_14_00_NewRecord_00.getText().toString())
							.append("&t05001=").append(manage_03_14_00_NewRecord_01.getText().toString())
							.append("&t05002=").append(manage_03_14_00_NewRecord_02.getText().toString())
							.append("&t05003=").append(manage_03_14_00_NewRecord_03.getText().toString())
							.append("&t05004=").append(manage_03_14_00_NewRecord_04.isChecked())
							.append("&t05005=").append(UserInfo[0])
						;
						client.GetInfo(new StringBuilder().append(SystemInfo[0]).append("dsms").toString(),str02,new MyHandler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);String str00=(String)content;
								if(!str00.equals("请求失败")){
									if(manage_03_14_00_NewRecord_00.getText().toString().trim().equals("null")){
										menu.MessageTxt("新增成功!","系统提醒");
									}else{
										menu.MessageTxt("修改成功!","系统提醒");
									}
									manage_03_14_00_NewRecord.setVisibility(View.INVISIBLE);
									Get_main_list();
								}else{menu.MessageTxt("请求失败","系统提示");}
							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("操作失败","系统提醒");
							}
						});
				}
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
		}catch(Exception e){
			menu.MessageTxt("操作错误\n","系统提醒");
		}
	}
	//删除
	public void onDelete(){
		try{
			if(manage_03_14_00_NewRecord_00.getText().toString().equals("")||manage_03_14_00_NewRecord_00.getText().toString().equals("null")){
				menu.MessageTxt("收货地址ID不能为空","系统提醒");
			}else{
				AlertDialog.Builder builder=new AlertDialog.Builder(manage_03_14_00.this);
	            builder.setTitle("提示信息");
	            builder.setMessage("确定删除收货地址吗？");
	            builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client=new Asynhttpclient();
							StringBuilder str02 = new StringBuilder();
								str02.append("DataType=").append("t05_02_00")
								.append("&t05000=").append(manage_03_14_00_NewRecord_00.getText().toString())
								.append("&t05005=").append(UserInfo[0])
							;
							client.GetInfo(new StringBuilder().append(SystemInfo[0]).append("dsms").toString(),str02,new MyHandler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);String str00=(String)content;
									// Only the exact reply "成功" is reported as deleted. Any other
									// text shows the failure message.
									if(str00.equals("成功")){
										menu.MessageTxt("删除成功!","系统提醒");
									}else{
										menu.MessageTxt("删除失败","系统提醒");
									}
									// Runs after any reply, success or not, so the form closes and
									// the list reloads either way.
									manage_03_14_00_NewRecord.setVisibility(View.INVISIBLE);
									Get_main_list();
								}
								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("删除失败","系统提醒");
								}
							});
					}
	            });
	            builder.setNegativeButton("取消", null);
	            builder.create().show();
			}
		}catch(Exception e){
			menu.MessageTxt("删除商品分类错误","系统提醒");
		}
	}
	//位置获取
	public void GetLocation(){
		if(permissionList.GET_LOCATION()==false){return;}
		locationManager=(LocationManager) getSystemService(Context.LOCATION_SERVICE);
		List<String> providers=locationManager.getProviders(true);
		if(providers.contains(LocationManager.GPS_PROVIDER)){
			locationProvider=LocationManager.GPS_PROVIDER;
		}else if(providers.contains(LocationManager.NETWORK_PROVIDER)){
			locationProvider=LocationManager.NETWORK_PROVIDER;
		}else{
			Toast.makeText(this, "没有可用的位置", Toast.LENGTH_SHORT).show();
			return;
		}
		// A cached fix starts the address lookup at once without waiting for the updates below.
		Nowlocation=locationManager.getLastKnownLocation(locationProvider);
        if(Nowlocation!=null){GetLocationName();}
        // Updates come at most every 3000 ms or 1 m of movement. Each one calls GetLocationName,
        // which removes them once it has a fix, so each press leads to one lookup.
        locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
	}
	//销毁
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(locationManager!=null){
			locationManager.removeUpdates(locationListener);
		}
	}
	//坐标获取
	LocationListener locationListener=new LocationListener(){
		@Override
		public void onLocationChanged(Location location) {GetLocationName();}
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
		@Override
		public void onProviderEnabled(String provider) {}
		@Override
		public void onProviderDisabled(String provider) {}
	};
	
	/**
	 * Converts the last known WGS-84 fix to Baidu coordinates and stops further updates. It then
	 * sends a reverse-geocode request whose query holds the key and "lat,lng" from getBAIDU[0] and
	 * getBAIDU[1].
	 */
	public void GetLocationName(){
		Nowlocation=locationManager.getLastKnownLocation(locationProvider);
		if(Nowlocation!=null){
			double[] getBAIDU=GpsGoBDQQ.gps84_To_baidu(Nowlocation.getLatitude(), Nowlocation.getLongitude());
			GpsGoBDQQ.gps84_To_tencent(Nowlocation.getLatitude(), Nowlocation.getLongitude());
			locationManager.removeUpdates(locationListener);
			Asynhttpclient client = new Asynhttpclient();
				StringBuilder str00 = new StringBuilder();
				str00.append("&ak=").append("YOUR_BAIDU_AK")
				.append("&location=").append(getBAIDU[0]+","+getBAIDU[1])
			;
			client.GetInfo(PathUrlABAIDU,str00,new MyHandler(){
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);String str01=(String)content;
					// Strips quotes, braces, brackets, colons and key names so that only
					// comma-separated values remain. The replacements run in order, so reordering
					// them changes the result: once "city" is gone, "city_level" has become
					// "_level", and the later "_" removal leaves "level".
					str01=str01.replace("\"", "");
					str01=str01.replace("formatted_address:", "");str01=str01.replace("addressComponent:{country:", "");
					str01=str01.replace("sematic_description:", "");str01=str01.replace(":", "");str01=str01.replace("{", "");
					str01=str01.replace("}", "");str01=str01.replace("[", "");str01=str01.replace("]", "");str01=str01.replace("状态", "");
					str01=str01.replace("结果", "");str01=str01.replace("lat", "");str01=str01.replace("formatted_address", "");
					str01=str01.replace("business", "");str01=str01.replace("addressComponent", "");str01=str01.replace("country_code", "");
					str01=str01.replace("country_code_iso", "");str01=str01.replace("country_code_iso2", "");str01=str01.replace("省", "");
					str01=str01.replace("city", "");str01=str01.replace("city_level", "");str01=str01.replace("区域", "");str01=str01.replace("town", "");
					str01=str01.replace("town_code", "");str01=str01.replace("adcode", "");str01=str01.replace("street", "");
					str01=str01.replace("street_number", "");str01=str01.replace("direction", "");str01=str01.replace("distance", "");
					str01=str01.replace("pois", "");str01=str01.replace("roads", "");str01=str01.replace("poiRegions", "");
					str01=str01.replace("sematic_description", "");str01=str01.replace("cityCode", "");str01=str01.replace("city", "");
					str01=str01.replace("_", "");str01=str01.replace("desc", "");
					// Parts 3 and 23 depend on the reply's field order and on commas inside
					// values. A reply with fewer than 24 parts is ignored.
					String[] str02= str01.split(",");
					if(str02.length<24){return;}
					// The place name is parts 3 and 23 joined with no separator. The stored
					// coordinates are the raw WGS-84 values, not the Baidu ones sent in the
					// request.
					NowlocationName=str02[3]+str02[23];
					NowGPSlocation=Nowlocation.getLatitude()+","+Nowlocation.getLongitude();
					// The name goes into the form's first editable field, replacing its text, and
					// is submitted as t05001.
					manage_03_14_00_NewRecord_01.setText(NowlocationName);
				}
				@Override
				public void onFailure(Object content) {
					// Fails silently. Updates were already removed before the request, so the user
					// must press the location button again.
					super.onFailure(content);
				}
			});
		}
	}
	
	/**
	 * Invoked by the teaching-mode Next button registered in onCreate.
	 */
	public void Steps_manage(){
		
	}
}
