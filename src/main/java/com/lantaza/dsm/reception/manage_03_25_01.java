/*
 * Runs the attendance clock-in screen for one employee, whether opened directly or wrapped in the
 * teaching-mode layout. Get_main_list loads today's shift record and decides from the current time
 * and four scheduled times whether the clock button reads done, open or not yet due. It then
 * stores the reference location and allowed radius in temp26 and temp27 and calls GetLocation.
 * GetLocation and the location listener turn the device position into NowGPSlocation and the
 * in-range flag temp00, which onSubmitDetail checks before it sends a punch and reloads the
 * record. The same first response also starts the rest-day grid and, with permission slot 132, a
 * company-wide attendance summary built from two chained requests.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.MapDistance;
import com.lantaza.dsm.backstage.function.MessageService;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class manage_03_25_01 extends ActionBarActivity implements
		View.OnClickListener {
	/**
	 * Passed to menu.onClick_toALL as the tab this screen belongs to.
	 */
	String thisclass = "管理";
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * Holds "longitude,latitude" from the latest fix and is null until one arrives; onSubmitDetail
	 * refuses to punch while it is null, and it is sent as UserGPS.
	 */
	String NowGPSlocation = null;
	Button manage_03_25_01_01;
	TextView manage_03_25_01_00, manage_03_25_01_03,
			manage_03_25_01_04, manage_03_25_01_06;
	LinearLayout manage_03_25_01_05;

	/**
	 * Read only by onKeyDown, which reports it to the caller under result code 17 when it is true.
	 */
	boolean Change = false;
	PermissionList permissionList;
	int[] permission;
	menu menu;
	LocationManager locationManager = null;
	Location Nowlocation = null;
	/**
	 * Reference location from field 26 of the shift record, passed to MapDistance.distance as the
	 * second point.
	 */
	String temp26 = null;
	/**
	 * Allowed radius from field 27; -1 means no record has loaded yet, a value above 0 turns on
	 * the distance check, and 0 or less treats the punch as field work with no range limit.
	 */
	int temp27 = -1;
	/**
	 * Location gate for onSubmitDetail; it starts true and is set false when the fix is missing or
	 * out of range.
	 */
	boolean temp00 = true;
	/**
	 * Set only when field 27 is "0" and the next punch is a morning or afternoon start; after a
	 * successful punch it makes onSubmitDetail start MessageService with IsLocation 1.
	 */
	boolean GPSSerivice00 = false;
	String locationProvider;
	int Distance00;

	public int Steps = 0;
	/**
	 * Created only in teaching mode; it stays null on the normal screen.
	 */
	public Machine_Teach machine_teach;;
	public boolean Stepsing = false;

	/**
	 * Any value other than Machine_Teach_ID.Normal makes onCreate wrap the screen in the teaching
	 * layout.
	 */
	public int TeachingModeId = 0;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The later code reads UserInfo[0], [2], [4] and [9], SystemInfo[0] and [1], and
		// permission[132], so the caller must pass arrays at least that long.
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// 教学模式
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			// The manage layout is inflated into teachingmode_include, so the same view IDs can
			// still be found by findViewById in initialization and the menu bindings below.
			this.setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) this
					.findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) this
					.findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) this
					.findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) this
					.findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) this
					.findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) this
					.findViewById(R.id.teachingmode_hand);

			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(this.getLayoutInflater().inflate(
					R.layout.manage_03_25_01, teachingmode_include, false));
			// Gives the teaching helper the hand, next and message views found above.
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			// The normal screen uses the manage layout directly and sets the manage tab icon's
			// background to the wms_30_01 drawable.
			setContentView(R.layout.manage_03_25_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout) this
					.findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}
		permissionList = new PermissionList(this);
		// These menu IDs exist in both layout paths, because the teaching path embeds the same
		// layout.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		// Must run after setContentView, because it looks up views and starts the network chain
		// that fills them.
		initialization();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, the activity finishes and attaches result 17 only when Change is set; the
		// method returns false for every key, so no key event is marked as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(17, Intent00);
			}
			finish();
		}
		return false;
	}

	/**
	 * Binds the record, distance, rest-day and summary views and the clock button, then starts the
	 * load with Get_main_list.
	 */
	public void initialization() {
		manage_03_25_01_00 = (TextView) findViewById(R.id.manage_03_25_01_00);
		manage_03_25_01_03 = (TextView) findViewById(R.id.manage_03_25_01_03);
		manage_03_25_01_04 = (TextView) findViewById(R.id.manage_03_25_01_04);
		manage_03_25_01_05 = (LinearLayout) findViewById(R.id.manage_03_25_01_05);
		manage_03_25_01_06 = (TextView) findViewById(R.id.manage_03_25_01_06);
		manage_03_25_01_01 = (Button) findViewById(R.id.manage_03_25_01_01);
		manage_03_25_01_01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmitDetail();
			}
		});
		Get_main_list();
	}

	public void onClick(View v) {
		// Each bottom tab hands its label and thisclass to the shared menu helper, which handles
		// the navigation.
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
	}

	public void onClick_toLogon_00(View view) {
		finish();
	}

	// 网络获取信息
	private void Get_main_list() {
		// Requests DataType t22_04_00 from SystemInfo[1] + "dsmc" for this user, position and
		// company. A valid reply is 35 '|'-separated fields: 6, 8, 10 and 12 hold the actual punch
		// times, 26 and 27 hold the location and radius, 29 to 32 hold the scheduled HH:mm times,
		// and 33 and 34 name the next punch.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t22_04_00").append("&UserId=")
				.append(UserInfo[0]).append("&PositionName=").append(UserInfo[9]).append("&CompanyId=")
				.append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				// With no record, the label falls back to the morning-start text and the button,
				// location and summaries are left untouched.
				if (str00.equals("无数据") || str00.equals("请求失败")) {
					manage_03_25_01_00.setText("上午上班");
				} else {
					String[] str01 = str00.split("\\|");
					// Any other field count shows an error and returns before GetLocation, so
					// temp27 stays -1 and punching stays blocked.
					if (str01.length != 35) {
						menu.MessageTxt("请求失败", "系统提示");
					} else {
						manage_03_25_01_00.setText(str01[33] + "(" + str01[34]
								+ ")");
						// Continuous tracking is wanted only for start-of-work punches when the
						// radius field is exactly "0".
						if (str01[27].equals("0")) {
							if (str01[33].equals("上午上班")
									|| str01[33].equals("下午上班")) {
								GPSSerivice00 = true;
							} else if (str01[33].equals("上午下班")
									|| str01[33].equals("下午下班")) {
								GPSSerivice00 = false;
							} else {
								GPSSerivice00 = false;
							}
						} else {
							GPSSerivice00 = false;
						}
						// The current time becomes minutes since midnight; for example 08:30 gives
						// 8*60+30 = 510.
						SimpleDateFormat df = new SimpleDateFormat("HH:mm");
						String NowTime = df.format(new Date());
						int NowTimeCount = Integer
								.valueOf(NowTime.split("\\:")[0])
								* 60
								+ Integer.valueOf(NowTime.split("\\:")[1]);
						int Count06 = 0;
						int Count08 = 0;
						int Count10 = 0;
						int Count12 = 0;
						String t00 = "";
						String t01 = "";
						String t02 = "";
						String t03 = "";
						// An empty or "null" schedule slot leaves its count at 0, which the
						// branches below read as an unused slot; a scheduled 00:00 also gives 0.
						if (str01[29].equals("null") || str01[29].equals("")) {
							;
						} else {
							Count06 = Integer.valueOf(str01[29].split("\\:")[0]) * 60
									+ Integer.valueOf(str01[29].split("\\:")[1]);
						}
						if (str01[30].equals("null") || str01[30].equals("")) {
							;
						} else {
							Count08 = Integer.valueOf(str01[30].split("\\:")[0]) * 60
									+ Integer.valueOf(str01[30].split("\\:")[1]);
						}
						if (str01[31].equals("null") || str01[31].equals("")) {
							;
						} else {
							Count10 = Integer.valueOf(str01[31].split("\\:")[0]) * 60
									+ Integer.valueOf(str01[31].split("\\:")[1]);
						}
						if (str01[32].equals("null") || str01[32].equals("")) {
							;
						} else {
							Count12 = Integer.valueOf(str01[32].split("\\:")[0]) * 60
									+ Integer.valueOf(str01[32].split("\\:")[1]);
						}

						// Missing actual punches are replaced with the "未打卡" text, so the
						// comparisons below only need to test that one marker.
						if (str01[6].equals("null") || str01[6].equals("")) {
							str01[6] = "未打卡";
						}
						if (str01[8].equals("null") || str01[8].equals("")) {
							str01[8] = "未打卡";
						}
						if (str01[10].equals("null") || str01[10].equals("")) {
							str01[10] = "未打卡";
						}
						if (str01[12].equals("null") || str01[12].equals("")) {
							str01[12] = "未打卡";
						}
						// Red is the default for an open punch; each done state below switches to
						// green.
						manage_03_25_01_01.setTextColor(Color.rgb(255, 37, 37));
						// A four-slot day. The morning-start window covers from two hours before
						// to two hours after the scheduled time, so 09:00 (540) opens the window
						// from 421 to 660.
						if (Count06 != 0 && Count08 != 0 && Count10 != 0
								&& Count12 != 0) {
							if (NowTimeCount <= Count06 + 120
									&& NowTimeCount > Count06 - 120) {
								if (!str01[6].equals("未打卡")) {
									manage_03_25_01_01.setText("已打卡");
									manage_03_25_01_01.setEnabled(false);
									manage_03_25_01_01.setTextColor(Color
											.rgb(122, 185, 0));
								}
							} else if (NowTimeCount > Count06 + 120
									&& NowTimeCount < Count10) {
								if (NowTimeCount > Count08
										&& NowTimeCount < Count10) {
									if (str01[8].equals("已打卡")
											&& str01[10].equals("未打卡")) {
										manage_03_25_01_01.setText("未打卡");
										manage_03_25_01_01.setEnabled(true);
										manage_03_25_01_01.setTextColor(Color
												.rgb(122, 185, 0));
									} else if (str01[8].equals("未打卡")
											&& str01[10].equals("未打卡")) {
										manage_03_25_01_01.setText("未打卡");
										manage_03_25_01_01.setEnabled(true);
										manage_03_25_01_01.setTextColor(Color
												.rgb(122, 185, 0));
									} else if (str01[8].equals("未打卡")
											&& str01[10].equals("已打卡")) {
										manage_03_25_01_01.setText("已打卡");
										manage_03_25_01_01.setEnabled(false);
										manage_03_25_01_01.setTextColor(Color
												.rgb(122, 185, 0));
									} else if (str01[8].equals("已打卡")
											&& str01[10].equals("已打卡")) {
										manage_03_25_01_01.setText("已打卡");
										manage_03_25_01_01.setEnabled(false);
										manage_03_25_01_01.setTextColor(Color
												.rgb(122, 185, 0));
									}
								} else {
									if (!str01[8].equals("未打卡")) {
										manage_03_25_01_01.setText("已打卡");
										manage_03_25_01_01.setTextColor(Color.rgb(122, 185, 0));
									}
								}
							} else if (NowTimeCount > Count08
									&& NowTimeCount < Count10 + 120) {
								if (NowTimeCount > Count08
										&& NowTimeCount < Count10) {
									if (str01[8].equals("已打卡")
											&& str01[10].equals("未打卡")) {
										manage_03_25_01_01.setText("未打卡");
										manage_03_25_01_01.setEnabled(true);
										manage_03_25_01_01.setTextColor(Color
												.rgb(122, 185, 0));
									} else if (str01[8].equals("未打卡")
											&& str01[10].equals("未打卡")) {
										manage_03_25_01_01.setText("未打卡");
										manage_03_25_01_01.setEnabled(true);
										manage_03_25_01_01.setTextColor(Color
												.rgb(122, 185, 0));
									} else if (str01[8].equals("未打卡")
											&& str01[10].equals("已打卡")) {
										manage_03_25_01_01.setText("已打卡");
										manage_03_25_01_01.setEnabled(false);
										manage_03_25_01_01.setTextColor(Color
												.rgb(122, 185, 0));
									} else if (str01[8].equals("已打卡")
											&& str01[10].equals("已打卡")) {
										manage_03_25_01_01.setText("已打卡");
										manage_03_25_01_01.setEnabled(false);
										manage_03_25_01_01.setTextColor(Color
												.rgb(122, 185, 0));
									}
								} else {
									if (!str01[10].equals("未打卡")) {
										manage_03_25_01_01.setText("已打卡");
										manage_03_25_01_01.setTextColor(Color.rgb(122, 185, 0));
									}
								}
							} else if (NowTimeCount > Count10 + 120
									&& NowTimeCount < (23 * 60)) {
								if (!str01[12].equals("未打卡")) {
									manage_03_25_01_01.setText("已打卡");
									manage_03_25_01_01.setTextColor(Color.rgb(122, 185, 0));
								}
							} else {
								// Any time outside every window, for example earlier than two
								// hours before the morning start or after 23:00, disables the
								// button.
								manage_03_25_01_01.setText("未到时间");
								manage_03_25_01_01.setEnabled(false);
							}
							// These lines build the schedule and actual-punch lines shown under
							// the current time.
							t00 = "\n\n上午上班(" + str01[29] + "),打卡时间:"
									+ str01[6];
							t01 = "\n\n上午下班(" + str01[30] + "),打卡时间:"
									+ str01[8];
							t02 = "\n\n下午上班(" + str01[31] + "),打卡时间:"
									+ str01[10];
							t03 = "\n\n下午下班(" + str01[32] + "),打卡时间:"
									+ str01[12];
						} else if (Count06 != 0 && Count08 == 0
								&& Count10 == 0 && Count12 != 0) {
							if (NowTimeCount <= Count06 + 120) {
								if (!str01[6].equals("未打卡")) {
									manage_03_25_01_01.setText("已打卡");
									manage_03_25_01_01.setEnabled(false);
									manage_03_25_01_01.setTextColor(Color
											.rgb(122, 185, 0));
								}
							} else if (NowTimeCount > Count06 + 120
									&& NowTimeCount < (23 * 60)) {
								if (!str01[12].equals("未打卡")) {
									manage_03_25_01_01.setText("已打卡");
									manage_03_25_01_01.setTextColor(Color
											.rgb(122, 185, 0));
								}
							} else {
								manage_03_25_01_01.setText("未到时间");
								manage_03_25_01_01.setEnabled(false);
							}
							t00 = "\n\n上午上班(" + str01[29] + "),打卡时间:"
									+ str01[6];
							t03 = "\n\n下午下班(" + str01[32] + "),打卡时间:"
									+ str01[12];
						}

						// Both values are stored together and only when both are present;
						// Integer.valueOf throws inside this callback if field 27 is not a number.
						if (str01[26].equals("null") || str01[27].equals("null")) {
							;
						} else {
							temp26 = str01[26];
							temp27 = Integer.valueOf(str01[27]);
						}
						manage_03_25_01_03.setText("现在时间:" + NowTime + t00 + t01 + t02
								+ t03);
						// Runs after temp26 and temp27 are set, so the first distance check
						// already has the reference point and radius.
						GetLocation();
						Get_main_list_00();
						// The company summary is loaded only for users whose permission slot 132
						// is 1.
						if (permission[132] == 1){
							Get_main_list00(); 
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

	// 打卡
	public void onSubmitDetail() {
		// The checks run in this order: location permission, then a fix, then loaded data, then
		// range. When GET_LOCATION returns false nothing is shown. The catch only covers building
		// the dialog, because the HTTP callbacks run later, outside this try.
		try {
			if (permissionList.GET_LOCATION()) {
				if (NowGPSlocation == null) {
					menu.MessageTxt("请稍等，尚未获得位置", "系统提醒");
				} else if (temp27 == -1) {
					menu.MessageTxt("请稍等，尚未获得数据", "系统提醒");
				} else if (!temp00) {
					menu.MessageTxt("超出打卡范围", "系统提醒");
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定打卡吗？");
					builder.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(
										android.content.DialogInterface dialog,
										int which) {
									// Sends DataType t22_03_02 with the user, name, position,
									// company and the current "lon,lat" string.
									Asynhttpclient client = new Asynhttpclient();
									StringBuilder parameters = new StringBuilder();
									parameters.append("DataType=")
											.append("t22_03_02")
											.append("&UserId=")
											.append(UserInfo[0])
											.append("&UserName=")
											.append(UserInfo[2])
											.append("&UserGPS=")
											.append(NowGPSlocation)
											.append("&PositionName=")
											.append(UserInfo[9])
											.append("&CompanyId=")
											.append(UserInfo[4]);
									client.GetInfo(SystemInfo[1] + "dsmc",
											parameters, new MyHandler() {
												@Override
												public void onSuccess(
														Object content) {
													super.onSuccess(content);
													String str00 = (String) content;
													// These two reply texts mean failure; any other
													// reply counts as a successful punch.
													if (str00.equals("请求失败")
															|| str00.equals("无数据")) {
														menu.MessageTxt("请求失败",
																"系统提示");
													} else {
														// 开启检测
														if (GPSSerivice00) {
															// Starts MessageService with the user, system and
															// permission arrays and IsLocation 1 when the record
															// asked for tracking.
															Intent Intent00 = new Intent(
																	manage_03_25_01.this,
																	MessageService.class);
															Intent00.putExtra(
																	"UserInfo",
																	UserInfo);
															Intent00.putExtra(
																	"SystemInfo",
																	SystemInfo);
															Intent00.putExtra(
																	"permission",
																	permission);
															Intent00.putExtra(
																	"IsLocation",
																	1);
															startService(Intent00);
															menu.MessageTxt(
																	"正在持续定位",
																	"系统提示");
														}
														menu.MessageTxt("打卡成功",
																"系统提示");
														// Reloads the record so the button, the schedule
														// lines and the location check reflect the new
														// punch.
														Get_main_list();
													}
												}

												@Override
												public void onFailure(
														Object content) {
													super.onFailure(content);
													menu.MessageTxt("操作失败"
															+ content, "系统提醒");
												}
											});

								}
							});
					// Cancel only closes the dialog and sends nothing.
					builder.setNegativeButton("取消", null);
					builder.create().show();
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	// 获取当前GPS信息
	public void GetLocation() {
		// Without location permission it does nothing, and no listener is registered.
		if (permissionList.GET_LOCATION()) {
			locationManager = ((LocationManager) getSystemService("location"));
			List<String> providers = locationManager.getProviders(true);
			// GPS is preferred over network. If neither provider is enabled it shows a toast and
			// returns before registering updates.
			if (providers.contains("gps")) {
				locationProvider = "gps";
			} else if (providers.contains("network")) {
				locationProvider = "network";
			} else {
				Toast.makeText(this, "没有可用的位置", Toast.LENGTH_SHORT).show();
				return;
			}
			// 获取上次的位置，一般第一次运行，此值为null
			Nowlocation = locationManager.getLastKnownLocation(locationProvider);
			// The two values are only ever set together in Get_main_list, so this checks whether
			// the shift record has loaded.
			if (temp26 == null && temp27 == -1) {
				manage_03_25_01_04.setText("未获得位置");
			} else {
				if (temp27 > 0) {
					if (Nowlocation != null) {
						NowGPSlocation = Nowlocation.getLongitude() + ","
								+ Nowlocation.getLatitude();

						// This local shadows the field of the same name.
						int Distance00 = GetDistance(temp26);
						// Inside the radius the button is re-enabled unless it already reads done.
						// The -1 failure value from GetDistance takes the out-of-range branch.
						if (Distance00 <= temp27 && Distance00 >= (temp27 * -1) && Distance00 != -1) {
							if (!manage_03_25_01_01.getText().toString().equals("已打卡")) {
								manage_03_25_01_01.setEnabled(true);
								temp00 = true;
							}
							manage_03_25_01_04.setText("距离打卡范围:" + Distance00
									+ "米(范围内)");
						} else {
							manage_03_25_01_04.setText("距离打卡范围:" + Distance00
									+ "米(超范围)");
							temp00 = false;
						}
					} else {
						manage_03_25_01_04.setText("未获得位置");
						temp00 = false;
					}
				} else {
					// Field work records the position when one exists but always allows the punch,
					// whatever the distance.
					if (Nowlocation != null) {
						NowGPSlocation = Nowlocation.getLongitude() + ","
								+ Nowlocation.getLatitude();
					}
					manage_03_25_01_04.setText("外勤打卡");
					temp00 = true;
				}
			}
			// 地理位置发生变化后，重新获得位置服务，3000：时间参数，1：距离参数
			locationManager.requestLocationUpdates(locationProvider, 3000, 1,
					locationListener);
		}
	}

	// 位置监听
	LocationListener locationListener = new LocationListener() {
		// 位置发生改变后调用
		public void onLocationChanged(Location location) {
			// Repeats the GetLocation decision with each new fix, so the distance text, temp00 and
			// the button track the user's movement. For example, with temp27 = 300, a distance of
			// 250 is in range and 350 sets temp00 false.
			if (location != null) {
				if (temp26 == null && temp27 == -1) {
					manage_03_25_01_04.setText("未获得位置");
				} else {
					if (temp27 > 0) {
						if (location != null) {
							NowGPSlocation = location.getLongitude()
									+ ","
									+ location.getLatitude();

							int Distance00 = GetDistance(temp26);
							if (Distance00 <= temp27 && Distance00 >= (temp27 * -1) && Distance00 != -1) {
								if (!manage_03_25_01_01.getText().toString().equals("已打卡")) {
									manage_03_25_01_01.setEnabled(true);
									temp00 = true;
								}
								manage_03_25_01_04.setText("距离打卡范围:" + Distance00
										+ "米(范围内)");
							} else {

								manage_03_25_01_04.setText("距离打卡范围:" + Distance00
										+ "米(超范围)");
								temp00 = false;
							}
						} else {
							manage_03_25_01_04.setText("未获得位置");
							temp00 = false;
						}
					} else {
						if (location != null) {
							NowGPSlocation = location.getLongitude() + ","
									+ location.getLatitude();
						}
						manage_03_25_01_04.setText("外勤打卡");
						temp00 = true;
					}
				}
			}
		}

		// Provider被disable时触发此函数，比如GPS被关闭
		public void onProviderDisabled(String provider) {

		}

		// Provider被enable时触发此函数，比如GPS被打开
		public void onProviderEnabled(String provider) {

		}

		// Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}
	};

	protected void onDestroy() {
		// Removing the listener stops fixes from reaching views of a destroyed activity.
		super.onDestroy();
		if (locationManager != null) {
			// 移除监听器
			locationManager.removeUpdates(locationListener);
		}
	}

	public int GetDistance(String GPSLonLat) {
		// Returns whole metres from the current position to GPSLonLat, or -1 when no position is
		// set or any exception occurs.
		int i = -1;
		if (NowGPSlocation == null) {
			// Besides returning -1, this also shows a prompt to the user.
			menu.MessageTxt("未获取打卡位置", "提示");
		} else {
			try {
				double distance = MapDistance.distance(
						NowGPSlocation, GPSLonLat);
				// An exact zero skips the formatting and is returned as 0.
				if (distance == 0) {
					i = 0;
				} else {
					// The value is formatted with a "." in any locale, grouping off and up to 20
					// fraction digits, then cut at the last "." if it has one. For example, 123.78
					// becomes "123.78" and then 123.
					NumberFormat nf = NumberFormat.getInstance(Locale.US);
					nf.setMaximumFractionDigits(20);
					nf.setGroupingUsed(false);
					String distancestr = nf.format(distance);
					String strNum;
					int idx;
					idx = distancestr.lastIndexOf(".");
					strNum = idx < 0 ? distancestr : distancestr.substring(0, idx);
					// The integer part comes from the text rather than a cast, which is what the
					// format settings above allow.
					i = Integer.valueOf(strNum);
				}
			} catch (Exception e) {
				;
			}
		}
		return i;
	}

	// 获取休息日
	private void Get_main_list_00() {
		// Requests DataType t25_04_02 for this user and company. The reply is a list of records
		// split on '[' with '|' fields, where field 2 of each record is a date passed on to
		// CreateContro_00.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t25_04_02").append("&UserId=")
				.append(UserInfo[0]).append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;
						// No data leaves the rest-day area as it was.
						if (str00.equals("无数据") || str00.equals("请求失败")) {;}
						else {
							String[] str01 = str00.split("\\[");
							// String.split drops trailing empty strings, so a reply made only of
							// '[' separators gives length 0 here.
							if (str01.length == 0) {
								menu.MessageTxt("请求失败", "系统提示");
							} else {
								String[] str04 = new String[str01.length];
								String str03 = "";
								for (int i0 = 0; i0 < str01.length; i0++) {
									// Each record needs at least three fields, or str02[2] throws.
									String[] str02 = str01[i0].split("\\|");
									str03 = str03 + "\n\n" + (i0 + 1) + ", "
											+ str02[2];
									str04[i0] = str02[2];
								}
								CreateContro_00(str04);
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

	// 显示休息日
	public void CreateContro_00(String[] Person) {
		// Rebuilds the rest-day area from scratch: a header row with optional today and tomorrow
		// badges, then a numbered grid with three dates per row. For example, seven dates give
		// Count00 = 2 full rows and Count01 = 1 date on a last row.
		manage_03_25_01_05.removeAllViews();
		int Count02 = 3;
		int Count00 = Person.length / Count02;
		int Count01 = Person.length % Count02;
		// Dates are compared as yyyy-MM-dd strings, so the server dates must use that exact format
		// to trigger the badges.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String NowTime = df.format(new Date());
		Calendar calendar = Calendar.getInstance();// 日历对象
		calendar.setTime(new Date());// 设置当前日期
		// Moves one day forward from now, handling month and year rollover, to get tomorrow's date
		// string.
		calendar.add(Calendar.DATE, 1);// 真添加一天
		Date classDate = calendar.getTime(); // 这个时间就是日期往后推一天的结果
		String AffterTime = df.format(classDate);

		LinearLayout.LayoutParams params_02 = null;
		LinearLayout ly_02 = new LinearLayout(this);
		params_02 = new LinearLayout.LayoutParams(0, 0);
		params_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
		params_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params_02.bottomMargin = 10;
		ly_02.setOrientation(LinearLayout.HORIZONTAL);
		ly_02.setLayoutParams(params_02);


		LinearLayout.LayoutParams paramstv_02 = null;
		TextView tv_02 = new TextView(this);
		paramstv_02 = new LinearLayout.LayoutParams(0, 0);
		paramstv_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramstv_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		tv_02.setTextColor(Color.rgb(51, 156, 100));
		tv_02.setBackgroundColor(Color.rgb(218, 245, 226));
		tv_02.setText(" 我最近的休息日 ");
		tv_02.setLayoutParams(paramstv_02);
		tv_02.setTextSize(11);
		ly_02.addView(tv_02);

		TextView tv_03 = new TextView(this);
		LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(
				0, 0);
		paramstv_03.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramstv_03.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramstv_03.leftMargin = 5;
		tv_03.setTextColor(Color.rgb(255, 37, 37));
		tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
		tv_03.setText(" 今日休息 ");
		tv_03.setLayoutParams(paramstv_03);
		tv_03.setTextSize(11);

		TextView tv_04 = new TextView(this);
		LinearLayout.LayoutParams paramstv_04 = new LinearLayout.LayoutParams(
				0, 0);
		paramstv_04.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramstv_04.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		paramstv_04.leftMargin = 5;
		tv_04.setTextColor(Color.rgb(255, 37, 37));
		tv_04.setBackgroundColor(Color.rgb(255, 235, 236));
		tv_04.setText(" 明日休息 ");
		tv_04.setLayoutParams(paramstv_04);
		tv_04.setTextSize(11);
		// The header row is added first, so badges appended to it later during the loops still
		// show above the grid.
		manage_03_25_01_05.addView(ly_02);
		LinearLayout ly_00;
		TextView tv_00, tv_01;
		LinearLayout.LayoutParams params_00, paramstv_00, paramstv_01;
		for (int i0 = 0; i0 < Count00; i0++) {
			ly_00 = new LinearLayout(this);
			params_00 = new LinearLayout.LayoutParams(0, 0);
			params_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params_00.topMargin = 20;
			ly_00.setOrientation(LinearLayout.HORIZONTAL);
			ly_00.setLayoutParams(params_00);
			for (int i1 = 1; i1 <= Count02; i1++) {
				tv_00 = new TextView(this);
				paramstv_00 = new LinearLayout.LayoutParams(0, 0);
				// Fixed dp widths for the number and date cells keep the columns aligned across
				// rows.
				paramstv_00.width = FlieSever.dip2px(this, 20);
				paramstv_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				paramstv_00.rightMargin = 5;
				tv_00.setTextColor(Color.rgb(255, 37, 37));
				tv_00.setBackgroundColor(Color.rgb(255, 235, 236));
				// Each cell is numbered from 1 across all rows; for example row i0 = 1 and column
				// i1 = 2 shows 5 and reads Person[4].
				tv_00.setText(" " + (i0 * 3 + i1) + " ");
				tv_00.setLayoutParams(paramstv_00);
				tv_00.setTextSize(11);
				ly_00.addView(tv_00);
				tv_01 = new TextView(this);
				paramstv_01 = new LinearLayout.LayoutParams(0, 0);
				paramstv_01.width = FlieSever.dip2px(this, 70);
				paramstv_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				paramstv_01.rightMargin = 20;
				tv_01.setTextColor(Color.rgb(51, 156, 100));
				tv_01.setBackgroundColor(Color.rgb(218, 245, 226));
				tv_01.setText(" " + Person[i0 * 3 + i1 - 1] + " ");
				tv_01.setLayoutParams(paramstv_01);
				tv_01.setTextSize(11);
				ly_00.addView(tv_01);
				// A badge is attached to the header when a date equals today or tomorrow.
				if (NowTime.equals(Person[i0 * 3 + i1 - 1])) {
					ly_02.addView(tv_03);
				}
				if (AffterTime.equals(Person[i0 * 3 + i1 - 1])) {
					ly_02.addView(tv_04);
				}
			}
			manage_03_25_01_05.addView(ly_00);
		}
		// Lays out the leftover dates the same way, continuing the numbering after the full rows.
		if (Count01 != 0) {
			ly_00 = new LinearLayout(this);
			params_00 = new LinearLayout.LayoutParams(0, 0);
			params_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params_00.topMargin = 20;
			ly_00.setOrientation(LinearLayout.HORIZONTAL);
			ly_00.setLayoutParams(params_00);
			for (int i1 = 1; i1 <= Count01; i1++) {
				tv_00 = new TextView(this);
				paramstv_00 = new LinearLayout.LayoutParams(0, 0);
				paramstv_00.width = FlieSever.dip2px(this, 20);
				paramstv_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				paramstv_00.rightMargin = 5;
				tv_00.setTextColor(Color.rgb(255, 37, 37));
				tv_00.setBackgroundColor(Color.rgb(255, 235, 236));
				tv_00.setText(" " + (Count00 * 3 + i1) + " ");
				tv_00.setLayoutParams(paramstv_00);
				tv_00.setTextSize(11);
				ly_00.addView(tv_00);
				tv_01 = new TextView(this);
				paramstv_01 = new LinearLayout.LayoutParams(0, 0);
				paramstv_01.width = FlieSever.dip2px(this, 70);
				paramstv_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				paramstv_01.rightMargin = 20;
				tv_01.setTextColor(Color.rgb(51, 156, 100));
				tv_01.setBackgroundColor(Color.rgb(218, 245, 226));
				tv_01.setText(" " + Person[Count00 * 3 + i1 - 1] + " ");
				tv_01.setLayoutParams(paramstv_01);
				tv_01.setTextSize(11);
				ly_00.addView(tv_01);
				if (NowTime.equals(Person[Count00 * 3 + i1 - 1])) {
					ly_02.addView(tv_03);
				}
				if (AffterTime.equals(Person[Count00 * 3 + i1 - 1])) {
					ly_02.addView(tv_04);
				}
			}
			manage_03_25_01_05.addView(ly_00);
		}
	}
	
	/**
	 * Person_00 and Person_01 are filled from the first reply in Get_main_list00, and Person_02
	 * collects the marked staff rows from the second; nothing shown clears them.
	 */
	List<String[]> Person_00 = new ArrayList<String[]>();
	List<String[]> Person_01 = new ArrayList<String[]>();
	List<String[]> Person_02 = new ArrayList<String[]>();
	private void Get_main_list00() {
		// Requests DataType t22_04_03 for the company. Only after parsing that reply does it
		// request the staff list, so the two lists are ready before counting starts.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t22_04_03").append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;
						if (str00.equals("无数据") || str00.equals("请求失败")) {;}
						else {
							//0全部{区间段@|人员必备信息|配置编号
							//1休息{查询当天的|人员信息(其实只需要人员编号和公司):
							String[] str01 = str00.split("\\}");
							// The reply must have exactly two sections. Section 0 keeps
							// three-field records (id first, status third) in Person_00, and
							// section 1 keeps two-field records (id first) in Person_01.
							if (str01.length == 2) {
								String[] str02 = str01[0].split("\\{");
								int i0;
								for (i0 = 0; i0 < str02.length; i0++) {
									String[] str04 = str02[i0].split("\\|");
									if (str04.length == 3){
										Person_00.add(str04);
									}
								}
								String[] str03 = str01[1].split("\\{");
								for (i0 = 0; i0 < str03.length; i0++) {
									String[] str04 = str03[i0].split("\\|");
									if (str04.length == 2){
										Person_01.add(str04);
									}
								}
								// Requests the company staff list as DataType t00_04_02 from
								// SystemInfo[0] + "dsms", which is a different base than the other
								// requests.
								Asynhttpclient client_01 = new Asynhttpclient();
								StringBuilder parameters_01 = new StringBuilder();
								parameters_01.append("DataType=").append("t00_04_02").append("&CompanyId=").append(UserInfo[4]);
								client_01.GetInfo(SystemInfo[0] + "dsms", parameters_01, new MyHandler() {
											@Override
											public void onSuccess(Object content) {
												super.onSuccess(content);
												String str00 = (String) content;
												if (str00.equals("无数据") || str00.equals("请求失败")) {;}
												else {
													// Line-break markers become record separators, so
													// records split on both forms.
													str00 = str00.replace("<huanhang>","}");
													String[] str01 = str00.split("\\}");
													// This temp00 is a local counter of absent staff and
													// hides the location-flag field inside this
													// callback.
													int i0, i1, temp00 = 0, temp02 = 0, temp03_00 = 0, temp04_00 = 0;
													String[] str02;
													String temp01 = "", temp03_01 = "", temp04_01 = "";
													if (str01.length > 0) {
														//应到
														for(i0 = 0; i0 < str01.length; i0++){
															// Each staff record needs at least four fields; slot
															// 2 is reset to the "null" status and slot 3 to the
															// not-exempt mark before matching.
															str02 = str01[i0].split("\\|");
															str02[2] = "null";
															str02[3] = "否";
															for(i1 = 0; i1 < Person_01.size(); i1++){
																// A staff member is exempt when their id is in
																// Person_01 or when any Person_01 entry has the id
																// "null".
																if (Person_01.get(i1)[0].equals(str02[0])||Person_01.get(i1)[0].equals("null")){
																	str02[3] = "是";
																	//00:休息,01;不需要考勤
																}
															}
															// For non-exempt staff the status comes from the
															// last matching Person_00 entry. A "null" or "作废"
															// status counts as absent, and "请假" counts as leave
															// and is removed from the expected count.
															if(str02[3].equals("否")){
																//考勤的
																for(i1 = 0; i1 < Person_00.size(); i1++){
																	if (Person_00.get(i1)[0].equals(str02[0])){
																		str02[2] = Person_00.get(i1)[2].toString();
																	}
																}
																//是否是应到缺勤
																temp02++;
																if (str02[2].equals("null")||str02[2].equals("作废")) {
																	temp00++;
																	if (temp01.equals("")) {
																		temp01 = str02[1];
																	} else {
																		temp01 = temp01 + "," + str02[1];
																	}
																} else if (str02[2].equals("请假")) {
																	temp02--;
																	temp03_00++;
																	if (temp03_01.equals("")) {
																		temp03_01 = str02[1];
																	} else {
																		temp03_01 = temp03_01 + "," + str02[1];
																	}
																}
															}else{
																//考勤的
																for(i1 = 0; i1 < Person_00.size(); i1++){
																	if (Person_00.get(i1)[0].equals(str02[0])){
																		str02[2] = Person_00.get(i1)[2].toString();
																	}
																}
																//加班
																if (str02[2].equals("加班")) {
																	temp04_00++;
																	if (temp04_01.equals("")) {
																		temp04_01 = str02[1];
																	} else {
																		temp04_01 = temp04_01 + "," + str02[1];
																	}
																} 
															}
															Person_02.add(str02);
														}
														// Clocked equals expected minus absent plus
														// overtime. For example, 10 non-exempt staff with 1
														// on leave gives 9 expected, and with 2 absent and 1
														// overtime that gives 9 - 2 + 1 = 8.
														manage_03_25_01_06.setText("应到:"+ (temp02)
																+ "人,已打卡:"
																+ (temp02 - temp00+ temp04_00)
																+ "人" + "\n\n缺勤:"
																+ temp00 + "人"
																+ "\n缺勤人:" + temp01 + "\n\n"
																+ "请假:" + temp03_00 + "人"
																+ "\n请假人:"
																+ temp03_01 + "\n\n"
																+ "加班:" + temp04_00 + "人"
																+ "\n加班人:"
																+ temp04_01);
													}
												}
											}
											@Override
											public void onFailure(Object content) {
												super.onFailure(content);
												menu.MessageTxt("请求失败", "系统提示");
											}
										});
							} else {
								menu.MessageTxt("请求失败", "系统提示");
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
	 * Called by the teaching-mode Next button registered in onCreate.
	 */
	public void Steps_manage(){
	}
	
}
