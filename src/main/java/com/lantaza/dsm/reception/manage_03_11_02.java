/*
 * Collects a new customer's details, can fill the address from the device location, and registers
 * the customer in two server steps. onCreate builds either the plain layout or the form wrapped in
 * a teaching-mode frame, and initialization reads the caller's Intent extras and prefills fields
 * from UserInfo. A confirmed submit posts the record to Url + "dsmc". Any reply other than the
 * failure text becomes the customer id for SeverBinding, which posts a binding to SystemInfo[0] +
 * "dsms" and on success returns the new record with result code 7. GetLocation, the
 * LocationListener and GetLocationName share locationManager, locationProvider and Nowlocation,
 * and the geocoding reply sets both the address field and NowGPSlocation used by the submit.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.GpsGoBDQQ;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.List;

public class manage_03_11_02 extends ActionBarActivity implements
		OnClickListener {
	/**
	 * Intent that started the screen, kept from onCreate; initialization, onKeyDown and
	 * SeverBinding each use a local Intent of the same name instead.
	 */
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	menu menu;

	/**
	 * Name of this screen, passed with the target tab label to every menu.onClick_toALL call.
	 */
	String thisclass = "我的";

	PermissionList permissionList;
	/**
	 * Set true only when SeverBinding receives "成功"; onKeyDown then reports it to the caller under
	 * result code 19.
	 */
	boolean Change = false;

	/**
	 * The back key finishes the screen, first setting result 19 with the "Change" extra when a
	 * binding succeeded; other keys do nothing here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 监听和处理退出操作
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(19, Intent00);

			}
			manage_03_11_02.this.finish();
		}
		return false;
	}

	/**
	 * Latitude,longitude text sent as t01008; it stays the literal "null" until a geocoding reply
	 * arrives, so submitting before a fix sends "null".
	 */
	String NowGPSlocation = "null";

	// 管理器
	LocationManager locationManager = null;

	// 参数
	String Url = null;
	/**
	 * Copied from Intent extras in initialization and echoed into the submit request and the
	 * returned record.
	 */
	String CompanyId = null;
	String CompanyName = null;
	String UserIdBy = null;
	String UserNameBy = null;
	String Customer_21 = null;
	String Customer_22 = null;

	/**
	 * Read from FlieSever in initialization; only the interface size is applied, to the six
	 * EditTexts.
	 */
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;

	/**
	 * Teaching-mode state; the teachingmode_* views are only looked up when TeachingModeId differs
	 * from Machine_Teach_ID.Normal, so they stay null in normal mode.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	Machine_Teach machine_teach;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;

	/**
	 * Must run after setContentView because it looks up the form views; UserInfo needs at least 16
	 * entries since index 15 is read.
	 */
	public void initialization() {

		// 权限控制
		permissionList = new PermissionList(this);

		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);

		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// menu needs SystemInfo, UserInfo and permission, so it is built after those extras are
		// read; all messages and tab switches go through it.
		menu = new menu(this, SystemInfo, UserInfo, permission);

		Url = Intent00.getStringExtra("Url");
		CompanyId = Intent00.getStringExtra("CompanyId");
		CompanyName = Intent00.getStringExtra("CompanyName");
		UserIdBy = Intent00.getStringExtra("UserIdBy");
		UserNameBy = Intent00.getStringExtra("UserNameBy");
		Customer_21 = Intent00.getStringExtra("Customer_21");
		Customer_22 = Intent00.getStringExtra("Customer_22");

		manage_03_11_02_00 = (Button) findViewById(R.id.manage_03_11_02_00);
		manage_03_11_02_03 = (EditText) findViewById(R.id.manage_03_11_02_03);
		manage_03_11_02_04 = (EditText) findViewById(R.id.manage_03_11_02_04);
		manage_03_11_02_05 = (EditText) findViewById(R.id.manage_03_11_02_05);
		manage_03_11_02_06 = (EditText) findViewById(R.id.manage_03_11_02_06);
		manage_03_11_02_07 = (EditText) findViewById(R.id.manage_03_11_02_07);
		manage_03_11_02_08 = (EditText) findViewById(R.id.manage_03_11_02_08);

		manage_03_11_02_03.setTextSize(Interface_Font_Size);
		manage_03_11_02_04.setTextSize(Interface_Font_Size);
		manage_03_11_02_05.setTextSize(Interface_Font_Size);
		manage_03_11_02_06.setTextSize(Interface_Font_Size);
		manage_03_11_02_07.setTextSize(Interface_Font_Size);
		manage_03_11_02_08.setTextSize(Interface_Font_Size);

		// When UserInfo[4] is not the text "null", the company-name field gets UserInfo[13].
		// Otherwise it gets the user name with "(个人)" appended, e.g. "X" becomes "X(个人)". Contact
		// and mobile always come from UserInfo[2] and UserInfo[15].
		if (!UserInfo[4].equals("null")) {
			manage_03_11_02_03.setText(UserInfo[13]);
			manage_03_11_02_07.setText(UserInfo[2]);
			manage_03_11_02_08.setText(UserInfo[15]);
		} else {
			manage_03_11_02_03.setText(UserInfo[2] + "(个人)");
			manage_03_11_02_07.setText(UserInfo[2]);
			manage_03_11_02_08.setText(UserInfo[15]);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		// Defaults to 0 when the caller passes no mode.
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

		// Teaching mode inflates manage_03_11_02 into teachingmode_include, so the same view ids
		// resolve through findViewById in both branches; only normal mode highlights the fourth
		// menu tab.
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

			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_11_02, teachingmode_include, false));

			// Machine_Teach is handed the hand, next and message views from the teaching layout.
			machine_teach = new Machine_Teach(manage_03_11_02.this,
					teachingmode_hand, teachingmode_Next, teachingmode_msg);
		} else {

			setContentView(R.layout.manage_03_11_02);

			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_32_01));

		}

		// Runs after either setContentView so its findViewById calls find the form.
		initialization();

		// 菜单 按键监听

		// 菜单1
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		// 菜单2
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		// 菜单3
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		// 菜单4
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// Button 按键监听

		findViewById(R.id.manage_03_11_02_00).setOnClickListener(this);
		findViewById(R.id.manage_03_11_02_Location).setOnClickListener(this);

	}

	EditText manage_03_11_02_03;
	EditText manage_03_11_02_04;
	EditText manage_03_11_02_05;
	EditText manage_03_11_02_06;
	EditText manage_03_11_02_07;
	EditText manage_03_11_02_08;
	Button manage_03_11_02_00;

	/**
	 * Every click passes through both switches; menu ids match only the first and the two button
	 * ids only the second in onOperation, so each click runs one action.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		// 调用菜单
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

	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.manage_03_11_02_00:
			onSubmit();
			break;
		case R.id.manage_03_11_02_Location:
			GetLocation();
			break;
		}
	}

	/**
	 * Checks company name, address, contact and mobile in that order and shows the message for the
	 * first that is empty or the literal "null"; fields 04 and 06 are not checked. The request is
	 * only built after the user confirms in the dialog.
	 */
	public void onSubmit() {
		try {
			if (manage_03_11_02_03.getText().toString().equals("")
					|| manage_03_11_02_03.getText().toString().equals("null")) {
				menu.MessageTxt("请输入公司全称", "系统提醒");
			} else if (manage_03_11_02_05.getText().toString().equals("")
					|| manage_03_11_02_05.getText().toString().equals("null")) {
				menu.MessageTxt("请输入收货地址", "系统提醒");
			} else if (manage_03_11_02_07.getText().toString().equals("")
					|| manage_03_11_02_07.getText().toString().equals("null")) {
				menu.MessageTxt("请输入联系人", "系统提醒");
			} else if (manage_03_11_02_08.getText().toString().equals("")
					|| manage_03_11_02_08.getText().toString().equals("null")) {
				menu.MessageTxt("请输入联系手机", "系统提醒");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定提交吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									Asynhttpclient client = new Asynhttpclient();

									StringBuilder parameters = new StringBuilder();

									// t01000 is always "null", t01007 always "销售" and t01019
									// always "true"; the other values come from the form, the
									// Intent extras, NowGPSlocation and UserInfo[0].
									parameters.append("DataType=")
											.append("t01_01_01").append("&t01000=")
											.append("null").append("&t01001=")
											.append(manage_03_11_02_03
													.getText().toString())
											;

									parameters
											.append("&t01002=")
											.append(manage_03_11_02_04
													.getText().toString())
											.append("&t01003=")
											.append(manage_03_11_02_05
													.getText().toString())
											.append("&t01004=")
											.append(manage_03_11_02_06
													.getText().toString())
											.append("&t01005=")
											.append(manage_03_11_02_07
													.getText().toString())
											.append("&t01006=")
											.append(manage_03_11_02_08
													.getText().toString())
											.append("&t01007=").append("销售")
											.append("&t01008=")
											.append(NowGPSlocation)
											.append("&t01010=").append(UserIdBy)
											.append("&t01011=")
											.append(UserNameBy)
											.append("&t01012=")
											.append(Customer_21)
											.append("&t01013=")
											.append(Customer_22)
											.append("&t01018=")
											.append(UserInfo[0])
											.append("&t01019=").append("true")
											.append("&t01020=").append(CompanyId);
									// Any reply text other than "请求失败" is taken as the new record
									// id and handed to SeverBinding; a network failure or an
									// exception shows "操作失败" instead.
									client.GetInfo(Url + "dsmc", parameters,
											new MyHandler() {

												@Override
												public void onSuccess(
														Object content) {
													super.onSuccess(content);
													String str00 = (String) content;
													if (!str00.equals("请求失败")) {

														SeverBinding(str00);

													} else {
														menu.MessageTxt("操作失败",
																"系统提醒");
													}
												}

												@Override
												public void onFailure(
														Object content) {
													super.onFailure(content);
													menu.MessageTxt("操作失败",
															"系统提醒");
												}
											});

								} catch (Exception e1) {
									menu.MessageTxt("操作失败", "系统提醒");
								}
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
	 * Does nothing without the location permission. It picks GPS if enabled, else network, else
	 * shows a toast and stops.
	 */
	public void GetLocation() {

		if (permissionList.GET_LOCATION()) {

			// 优先使用GPS定位，其次基站定位
			locationManager = (LocationManager) this
					.getSystemService(Context.LOCATION_SERVICE);
			List<String> providers = locationManager.getProviders(true);
			if (providers.contains(LocationManager.GPS_PROVIDER)) {
				// 如果是GPS
				locationProvider = LocationManager.GPS_PROVIDER;
			} else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
				// 如果是Network
				locationProvider = LocationManager.NETWORK_PROVIDER;
			} else {
				Toast.makeText(this, "没有可用的位置", Toast.LENGTH_SHORT).show();
				return;
			}

			// The last known fix is geocoded at once if present, then updates every 3000 ms or 1 m
			// are requested. GetLocationName stops updates when it sees a fix, but they are
			// re-requested right after. The first later callback can therefore produce a second
			// geocoding request.
			Nowlocation = locationManager
					.getLastKnownLocation(locationProvider);

			if (Nowlocation != null) {

				GetLocationName();
			}
			locationManager.requestLocationUpdates(locationProvider, 3000, 1,
					locationListener);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 在Activity退出时，停止监听器
		if (locationManager != null) {
			// locationManager is only set once GetLocation has passed the permission check, hence
			// the null check.
			locationManager.removeUpdates(locationListener);
		}
	}

	LocationListener locationListener = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onProviderDisabled(String provider) {

		}

		@Override
		public void onLocationChanged(Location location) {

			// The passed location is ignored; GetLocationName re-reads the provider's last known
			// fix.
			GetLocationName();
		}
	};

	/**
	 * Last fix from locationProvider; written by GetLocation and GetLocationName and read again in
	 * the geocoding callback.
	 */
	Location Nowlocation = null;
	String locationProvider;

	String NowlocationName = null;

	// 腾讯

	String PathUrlAQQ = "https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";

	// 百度
	String PathUrlABAIDU = "http://api.map.baidu.com/geocoder/v2/?output=json&pois=0";

	/**
	 * Converts the fix with GpsGoBDQQ.gps84_To_baidu and sends the converted pair to the
	 * PathUrlABAIDU geocoder. Updates are removed before the request.
	 */
	public void GetLocationName() {

		Nowlocation = locationManager.getLastKnownLocation(locationProvider);

		if (Nowlocation != null) {

			double[] DBAIDU = GpsGoBDQQ.gps84_To_baidu(
					Nowlocation.getLatitude(), Nowlocation.getLongitude());
			GpsGoBDQQ.gps84_To_tencent(
					Nowlocation.getLatitude(), Nowlocation.getLongitude());

			locationManager.removeUpdates(locationListener);

			Asynhttpclient client = new Asynhttpclient();

			StringBuilder parameters = new StringBuilder();

			parameters.append("&ak=").append("YOUR_BAIDU_AK");

			// DBAIDU[0] goes first and DBAIDU[1] second, joined by a comma.
			parameters.append("&location=").append(DBAIDU[0]).append(",")
					.append(DBAIDU[1]);
			client.GetInfo(PathUrlABAIDU, parameters, new MyHandler() {

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);

					String contentBanben = (String) content;

					// Strips quotes, key names, braces, brackets and some words in sequence so
					// that the reply collapses to bare values separated by commas.
					contentBanben = contentBanben.replace("\"", "");
					contentBanben = contentBanben.replace(
							"formatted_address:", "");
					contentBanben = contentBanben.replace(
							"addressComponent:{country:", "");
					contentBanben = contentBanben.replace(
							"sematic_description:", "");
					contentBanben = contentBanben.replace(":", "");
					contentBanben = contentBanben.replace("{", "");
					contentBanben = contentBanben.replace("}", "");
					contentBanben = contentBanben.replace("[", "");
					contentBanben = contentBanben.replace("]", "");
					contentBanben = contentBanben.replace("状态", "");
					contentBanben = contentBanben.replace("结果", "");
					contentBanben = contentBanben.replace("lat", "");
					contentBanben = contentBanben
							.replace("formatted_address", "");
					contentBanben = contentBanben.replace("business", "");
					contentBanben = contentBanben.replace("addressComponent",
							"");
					contentBanben = contentBanben.replace("country_code", "");
					contentBanben = contentBanben.replace("country_code_iso",
							"");
					contentBanben = contentBanben.replace("country_code_iso2",
							"");
					contentBanben = contentBanben.replace("省", "");
					contentBanben = contentBanben.replace("city", "");
					contentBanben = contentBanben.replace("city_level", "");
					contentBanben = contentBanben.replace("区域", "");
					contentBanben = contentBanben.replace("town", "");
					contentBanben = contentBanben.replace("town_code", "");
					contentBanben = contentBanben.replace("adcode", "");
					contentBanben = contentBanben.replace("street", "");
					contentBanben = contentBanben.replace("street_number", "");
					contentBanben = contentBanben.replace("direction", "");
					contentBanben = contentBanben.replace("distance", "");
					contentBanben = contentBanben.replace("pois", "");
					contentBanben = contentBanben.replace("roads", "");
					contentBanben = contentBanben.replace("poiRegions", "");
					contentBanben = contentBanben.replace(
							"sematic_description", "");
					contentBanben = contentBanben.replace("cityCode", "");
					contentBanben = contentBanben.replace("city", "");
					contentBanben = contentBanben.replace("_", "");
					contentBanben = contentBanben.replace("desc", "");

					// 分割
					String[] LovlessArray = contentBanben.split(",");

					// The address is the 4th and 24th comma-separated values joined together.
					// These positions only line up while the reply keeps the same field order and
					// length.
					NowlocationName = LovlessArray[3] + LovlessArray[23];

					// Stores the device's unconverted latitude,longitude, not DBAIDU, for t01008.
					NowGPSlocation = Nowlocation.getLatitude() + ","
							+ Nowlocation.getLongitude();

					manage_03_11_02_05.setText(NowlocationName);

				}

				@Override
				public void onFailure(Object content) {
					// On failure, field 05 and NowGPSlocation keep their previous values.
					super.onFailure(content);

				}
			});
		}
	}

	/**
	 * Second step after the record is created: it binds UserInfo[0] to CompanyId at SystemInfo[0]
	 * + "dsms" rather than at Url. Only "成功" counts as success. "无数据" is shown as the account
	 * already having a statement relationship.
	 */
	public void SeverBinding(final String CustomerID) {
		Asynhttpclient client = new Asynhttpclient();

		StringBuilder parameters = new StringBuilder();

		parameters.append("DataType=").append("t08_01_00").append("&t08001=")
				.append(UserInfo[0]).append("&t08002=").append(CompanyId)
				;

		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (str00.equals("成功")) {
					Change = true;
					// The new customer as the order screen reads it: id, field 03, address 05,
					// contact 07, mobile 08, salesman id and name, route id and name. Fields 04
					// and 06 are not passed back.
					String[] NewRecordArray = { CustomerID,manage_03_11_02_03
							.getText().toString(), manage_03_11_02_05
							.getText().toString(),manage_03_11_02_07
							.getText().toString(),manage_03_11_02_08
							.getText().toString(), UserIdBy, UserNameBy, Customer_21, ""};
					
					Intent Intent00 = new Intent();
					Intent00.putExtra("NewRecordArray", NewRecordArray);
					// Result code 7 carries NewRecordArray; the back-key path uses 19 instead.
					setResult(7, Intent00);
					
					manage_03_11_02.this.finish();
				} else if (str00.equals("无数据")) {
					menu.MessageTxt("该账号已经注册过对账单关系,请先解除之前关系", "系统提醒");
				} else {
					menu.MessageTxt("操作异常", "系统提醒");
				}

			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// The failure content is appended as is to the message text.
				menu.MessageTxt("操作失败" + content, "系统提醒");
			}
		});
	}

	public void Steps_manage() {

	}
}
