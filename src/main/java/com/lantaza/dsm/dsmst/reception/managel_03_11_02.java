/*
 * Screen that collects a new customer's company details, can fill the delivery address from the
 * device location, and registers the record with the data server. onCreate reads the user, system
 * and permission arrays and the server and company values from the launching Intent, shows either
 * the teaching-mode frame wrapping the form or the plain form, and then initialization() binds and
 * pre-fills the fields. Submitting validates four fields, asks for confirmation and posts a
 * t01_01_01 request; a reply other than the failure text is taken as the customer id and passed to
 * SeverBinding. SeverBinding posts a t08_01_00 request and, on success, returns the new record to
 * the caller and closes. The location button picks a provider, and GetLocationName
 * reverse-geocodes the fix through Baidu to fill the address and set NowGPSlocation, which the
 * submit then sends.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.function.GpsGoBDQQ;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.util.List;

/**
 * The activity is its own click listener: onClick hands every click to the menu tabs and also to
 * onOperation.
 */
public class managel_03_11_02 extends ActionBarActivity implements View.OnClickListener{
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	menu menu;
	/**
	 * Passed to menu.onClick_toALL as the current tab, the same label the ty_manage_menu04 button
	 * sends.
	 */
	String thisclass = "我的";
	/**
	 * Set to true only in SeverBinding's success branch; onKeyDown reads it to decide whether to
	 * return result 19.
	 */
	boolean Change = false;
	/**
	 * The text "null" is sent as t01008 unless a geocoder reply with at least 24 pieces replaced
	 * it with "latitude,longitude".
	 */
	String NowGPSlocation = "null";
	
	/**
	 * Chosen in GetLocation and read again by GetLocationName, so GetLocationName depends on
	 * GetLocation having set it.
	 */
	String locationProvider;
	/**
	 * Stays null until GetLocation runs with location permission; onDestroy checks for that.
	 */
	LocationManager locationManager = null;
	PermissionList permissionList = new PermissionList(this);

	String Url = null;
	String CompanyId = null;
	String CompanyName = null;
	String UserIdBy = null;
	String UserNameBy = null;
	/**
	 * Sent as t01012 and t01013 on submit; Customer_21 also fills slot 7 of the record returned on
	 * success.
	 */
	String Customer_21 = null;
	String Customer_22 = null;

	Button manage_03_11_02_00;
	
	EditText manage_03_11_02_03;
	EditText manage_03_11_02_04;
	EditText manage_03_11_02_05;
	EditText manage_03_11_02_06;
	EditText manage_03_11_02_07;
	EditText manage_03_11_02_08;

	//教学模式-------------------------------------------------------------------------
	int Steps = 0;//步骤
	boolean Stepsing  = false;//最后一步
	int TeachingModeId = 0;//教学模式位置
	Machine_Teach machine_teach;//教学模式类
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	//-------------------------------------------------------------------------

	//gps专用-------------------------------------------------------------------------
	Location Nowlocation = null;//位置
	String NowlocationName = null;//位置名字

	String PathUrlAQQ = "https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";//腾讯
	
	/**
	 * Base URL for reverse geocoding; GetLocationName adds the key and the location pair as
	 * further parameters.
	 */
	String PathUrlABAIDU = "http://api.map.baidu.com/geocoder/v2/?output=json&pois=0";
	//-------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// Built before any layout is set; the tab clicks and every message box go through this
		// object.
		menu = new menu(this,SystemInfo,UserInfo,permission);
		
		//教学模式------------------------------------------------------------------
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);//教学模式位置
		// In teaching mode the form is inflated into teachingmode_include, so the same view ids
		// resolve through findViewById in either layout.
		if(TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
				}
			});

			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_11_02, teachingmode_include, false));

			machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.manage_03_11_02);
			//绘制logo
			LinearLayout ty_manage_menu04_img = (LinearLayout)findViewById(R.id.ty_manage_menu04_img);
			// The logo background is set only in normal mode.
			Drawable drawable = getResources().getDrawable(R.drawable.wms_32_01);
			ty_manage_menu04_img.setBackgroundDrawable(drawable);
		}

		//初始化服务器连接
		initialization();

		//初始化
		
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		
		// The submit and location buttons share this listener and are routed on through
		// onOperation.
		findViewById(R.id.manage_03_11_02_00).setOnClickListener(this);
		
		findViewById(R.id.manage_03_11_02_Location).setOnClickListener(this);
		
	}

	//返回键监听
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Result 19 carries Change only when it is true; otherwise no result is set before
			// finishing.
			if(Change == true){
            	Intent Intent00 = new Intent();
            	Intent00.putExtra("Change", Change);
            	setResult(19, Intent00);   
            }
			finish();
			break;
		}
		// Returns false for every key, so the key event is not marked as consumed.
		return false;
	}

	public void initialization(){
		// Must run after setContentView, because the field lookups below need the inflated form.
		Url = Intent00.getStringExtra("Url");//数据服务器IP
		CompanyId = Intent00.getStringExtra("CompanyId");//公司识别码
		CompanyName = Intent00.getStringExtra("CompanyName");//公司名字
		UserIdBy = Intent00.getStringExtra("UserIdBy");//用户识别码
		UserNameBy = Intent00.getStringExtra("UserNameBy");//用户名字
		Customer_21 = Intent00.getStringExtra("Customer_21");
		Customer_22 = Intent00.getStringExtra("Customer_22");
		
		manage_03_11_02_00 = (Button) findViewById(R.id.manage_03_11_02_00);
		manage_03_11_02_03 = (EditText) findViewById(R.id.manage_03_11_02_03);
		manage_03_11_02_04 = (EditText) findViewById(R.id.manage_03_11_02_04);
		manage_03_11_02_05 = (EditText) findViewById(R.id.manage_03_11_02_05);
		manage_03_11_02_06 = (EditText) findViewById(R.id.manage_03_11_02_06);
		manage_03_11_02_07 = (EditText) findViewById(R.id.manage_03_11_02_07);
		manage_03_11_02_08 = (EditText) findViewById(R.id.manage_03_11_02_08);


		// UserInfo[4] equal to the text "null" selects the personal case, where the company field
		// gets UserInfo[2] plus a suffix, e.g. "A" becomes "A(个人)"; both branches read index 15,
		// so UserInfo needs at least 16 entries.
		if(!UserInfo[4].equals("null")){
			manage_03_11_02_03.setText(UserInfo[13]);
			manage_03_11_02_07.setText(UserInfo[2]);
			manage_03_11_02_08.setText(UserInfo[15]);
		}else{
			manage_03_11_02_03.setText(UserInfo[2]+"(个人)");
			manage_03_11_02_07.setText(UserInfo[2]);
			manage_03_11_02_08.setText(UserInfo[15]);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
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
		}
		// Runs for every click, menu tabs included; for those ids no case in onOperation matches.
		onOperation(v);
	}
	//btu监听
	public void onOperation(View v){
		switch(v.getId()){
		case R.id.manage_03_11_02_00:
			onSubmit();
			break;
		case R.id.manage_03_11_02_Location:
			GetLocation();
			break;
		}
	}

	//申请提交
	public void onSubmit(){
		try{
			// Each required field rejects both empty text and the literal "null"; fields 04 and 06
			// are optional, and the chain stops at the first failure so only one message shows.
			if(manage_03_11_02_03.getText().toString().equals("")||manage_03_11_02_03.getText().toString().equals("null")){
				menu.MessageTxt("请输入公司全称", "系统提醒");
			}else if(manage_03_11_02_05.getText().toString().equals("")||manage_03_11_02_05.getText().toString().equals("null")){
				menu.MessageTxt("请输入收货地址", "系统提醒");
			}else if(manage_03_11_02_07.getText().toString().equals("")||manage_03_11_02_07.getText().toString().equals("null")){
				menu.MessageTxt("请输入联系人", "系统提醒");
			}else if(manage_03_11_02_08.getText().toString().equals("")||manage_03_11_02_08.getText().toString().equals("null")){
				menu.MessageTxt("请输入联系手机", "系统提醒");
			}else{
				//创建对话框
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定提交吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try{

							Asynhttpclient client = new Asynhttpclient();//建立连接
							StringBuilder parameters = new StringBuilder();
							// Form values are appended as typed; t01000 is the literal null,
							// t01007 and t01019 are fixed values, and t01018 is the user's
							// UserInfo[0].
							parameters.append("DataType=").append("t01_01_01");
							parameters.append("&t01000=").append("null");
							parameters.append("&t01001=").append(manage_03_11_02_03.getText().toString());
							parameters.append("&t01002=").append(manage_03_11_02_04.getText().toString());
							parameters.append("&t01003=").append(manage_03_11_02_05.getText().toString());
							parameters.append("&t01004=").append(manage_03_11_02_06.getText().toString());
							parameters.append("&t01005=").append(manage_03_11_02_07.getText().toString());
							parameters.append("&t01006=").append(manage_03_11_02_08.getText().toString());
							parameters.append("&t01007=").append("销售");
							parameters.append("&t01008=").append(NowGPSlocation);
							parameters.append("&t01010=").append(UserIdBy);
							parameters.append("&t01011=").append(UserNameBy);
							parameters.append("&t01012=").append(Customer_21);
							parameters.append("&t01013=").append(Customer_22);
							parameters.append("&t01018=").append(UserInfo[0]);
							parameters.append("&t01019=").append("true");
							parameters.append("&t01020=").append(CompanyId);
							
							// The endpoint is Url with "dsmc" appended.
							client.GetInfo(Url+"dsmc", parameters, new MyHandler(){
								public void onSuccess(Object arg0) {
									super.onSuccess(arg0);
									String str00 = (String) arg0;

									// Any reply other than the failure text is treated as the new
									// customer's id.
									if (str00.equals("请求失败")) {
										menu.MessageTxt("操作失败", "系统提醒");//提醒
									}else{
										SeverBinding(str00);
									}
								}

								@Override 
								public void onFailure(Object arg0) { 
									super.onFailure(arg0); 
									menu.MessageTxt("操作失败", "系统提醒");//提醒
								}
							});
						}catch(Exception e){
							// An exception while building or sending gives the same message as a
							// failed request.
							menu.MessageTxt("操作失败", "系统提醒");//提醒
						}
					}

				});
				builder.setNegativeButton("取消",null);
				builder.create().show();
			}

		}catch(Exception e){
			// Covers exceptions during validation and while building the dialog.
			menu.MessageTxt("操作错误", "系统提醒");//提醒
		}
	}

	/****GPS*******************************************************************************/
	public void GetLocation(){
		// Without location permission from PermissionList the button does nothing.
		if(permissionList.GET_LOCATION() == true){
			locationManager = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);//获取位置服务
			List<String> providerList = locationManager.getProviders(true);
			// GPS is preferred when both GPS and network providers are enabled.
			if (providerList.contains(LocationManager.GPS_PROVIDER)) {//GPS
				locationProvider = LocationManager.GPS_PROVIDER;
			} else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {//网络
				locationProvider = LocationManager.NETWORK_PROVIDER;
			} else {
				Toast.makeText(this, "没有可用的位置", Toast.LENGTH_SHORT).show();
				return;
			}
			// The cached fix lets the address fill at once; updates are then requested every 3000
			// ms or 1 m of movement, and each one triggers another lookup.
			Nowlocation = locationManager.getLastKnownLocation(locationProvider);
			if (Nowlocation != null) {
				GetLocationName();
			}

			//更新位置
			locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guarded because locationManager is assigned only when GetLocation ran with permission.
		if (locationManager != null) {
			//移除监听器
			locationManager.removeUpdates(locationListener);
		}
	}

	/**位置信息监听*/
	LocationListener locationListener = new LocationListener() {
		// 位置发生改变后调用
		public void onLocationChanged(Location location) {
			// The passed location is ignored; GetLocationName reads the provider's last known
			// location again.
			GetLocationName();
		}

		// provider 被用户关闭后调用
		public void onProviderDisabled(String provider) {
		}

		// provider 被用户开启后调用
		public void onProviderEnabled(String provider) {
		}

		// provider 状态变化时调用
		public void onStatusChanged(String provider, int status, Bundle arg2) {
		}
	};

	/**获取地址名字*/
	public void GetLocationName(){
		Nowlocation = locationManager.getLastKnownLocation(locationProvider);//获取更新后的位置
		if(Nowlocation != null ){
			// Only the Baidu-converted pair is kept in gps, with gps[0] as latitude and gps[1] as
			// longitude, as sent below.
			double[] gps = GpsGoBDQQ.gps84_To_baidu(Nowlocation.getLatitude(), Nowlocation.getLongitude());//转百度
			GpsGoBDQQ.gps84_To_tencent(Nowlocation.getLatitude(), Nowlocation.getLongitude());//转腾讯

			//停止定位
			locationManager.removeUpdates(locationListener);
			
			// Updates were removed just before this request, so one fix gives one lookup until the
			// button is pressed again.
			Asynhttpclient client = new Asynhttpclient();//建立连接
			StringBuilder parameters = new StringBuilder();
			parameters.append("&ak=").append("YOUR_BAIDU_AK");
			// Sent as "latitude,longitude" from the converted pair.
			parameters.append("&location=").append(gps[0]+","+gps[1]);
			client.GetInfo(PathUrlABAIDU, parameters , new MyHandler(){
				public void onSuccess(Object arg0) {
					super.onSuccess(arg0);
					String gpssignInfoURL = (String) arg0;


					// The reply is flattened by cutting quotes, key names and brackets and then
					// split on commas, so signInfo[3] and signInfo[23] are picked purely by
					// position. A reply whose fields differ in count or order shifts both picks;
					// one with fewer than 24 pieces (an error status) leaves the address as it is.
					String[] signInfo = gpssignInfoURL.replace("\"","").replace("formatted_address:","").replace("addressComponent:{country:","").replace("sematic_description:","").replace(":","").replace("{","").replace("}","").replace("[","").replace("]","").replace("状态","").replace("结果","").replace("lat","").replace("formatted_address","").replace("business","").replace("addressComponent","").replace("country_code","").replace("country_code_iso","").replace("country_code_iso2","").replace("省","").replace("city","").replace("city_level","").replace("区域","").replace("town","").replace("town_code","").replace("adcode","").replace("street","").replace("street_number","").replace("direction","").replace("distance","").replace("pois","").replace("roads","").replace("poiRegions","").replace("sematic_description","").replace("cityCode","").replace("city","").replace("_","").replace("desc","").split(",");
					
					if(signInfo.length<24){return;}
					NowlocationName = signInfo[3]+signInfo[23];
					// Stores the raw device coordinates, not the converted ones, and only after
					// the reply parsed into enough pieces.
					NowGPSlocation = Nowlocation.getLatitude()+","+Nowlocation.getLongitude();
					manage_03_11_02_05.setText(NowlocationName);
				}
				@Override
				public void onFailure(Object arg0) {
					// On failure the address field and NowGPSlocation keep their previous values.
					super.onFailure(arg0);
				}
			});
		}
	}
	
	//服务器绑定用户
	public void SeverBinding(final String CustomerID){

		
		//绑定用户ID

		Asynhttpclient client = new Asynhttpclient();//建立连接
		StringBuilder parameters = new StringBuilder();
		// Binding posts to SystemInfo[0] with "dsms" appended, not to the Url used for the
		// customer record.
		parameters.append("DataType=").append("t08_01_00");
		parameters.append("&t08001=").append(UserInfo[0]);
		parameters.append("&t08002=").append(CompanyId);
		client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
			public void onSuccess(Object arg0) {
				super.onSuccess(arg0);
				String str00 = (String) arg0;
				
				// Only "成功" closes the screen. It returns result code 7 with NewRecordArray as the
				// order screen reads it: ID, field 03, 05, 07, 08, salesman id and name, route id and name.
				if (str00.equals("成功")) {
					// Set even though the screen finishes right after; the returned record goes
					// with result 7, not result 19.
					Change = true;
					String[] NewRecordArray = {
							CustomerID,
							manage_03_11_02_03.getText().toString(),
							manage_03_11_02_05.getText().toString(),
							manage_03_11_02_07.getText().toString(),
							manage_03_11_02_08.getText().toString(),
							UserIdBy, UserNameBy, Customer_21, ""
					};
					Intent Intent00 = new Intent();
	            	Intent00.putExtra("NewRecordArray", NewRecordArray);
	            	setResult(7, Intent00);  
					finish();
				}else if(str00.equals("无数据")){
					menu.MessageTxt("该账号已经注册过对账单关系,请先解除之前关系", "系统提醒");//提醒
				}else{
					menu.MessageTxt("操作异常", "系统提醒");//提醒
				}
			}

			@Override 
			public void onFailure(Object arg0) { 
				super.onFailure(arg0); 
				
				// The failure message appends arg0's string form to the text.
				menu.MessageTxt("操作失败"+arg0, "系统提醒");//提醒
			}
		});

	}
}
