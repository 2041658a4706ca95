/*
 * Android activity that builds one list of records gathered from several companies, with a keyword
 * search box and a bottom menu. On create it reads the user, system and permission arrays from the
 * launching intent and picks either a teaching-mode wrapper layout or the plain layout. It then
 * loads in two stages. Get_Company_list asks the server for companies matching the search text,
 * and for each five-field company row Get_main_list asks that company's own server for its
 * records, appending them to PublicPerson, which backs the list adapter. LoadId works as a
 * generation counter, so replies from an older load are dropped. Tapping a row opens
 * managel_03_11_01 with that row's identifiers.
 */
package com.lantaza.dsm.dsmst.reception;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.myclass.Machine_03_55_01;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.backstage.function.menu;

import java.util.ArrayList;
import java.util.List;

public class managel_03_12_00 extends ActionBarActivity implements
		View.OnClickListener {

	String[] UserInfo;// 存放用户信息
	String[] SystemInfo;// 存放系统信息
	menu menu;// 底部菜单对象
	int[] permission;
	String thisclass = "我的";

	/**
	 * The adapter reads PublicPerson directly, so every change to that list has to be followed by
	 * notifyDataSetChanged before the ListView reflects it.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();// 适配器自定义
	ListView manage_03_12_00_03;// 显示列表
	EditText manage_03_12_00_00;
	LinearLayout manage_03_12_00_null;
	/**
	 * Rows from all companies accumulate here in arrival order; the list is cleared only at the
	 * start of Get_Company_list.
	 */
	List<Machine_03_55_01> PublicPerson = new ArrayList<Machine_03_55_01>();

	String Examine = "";

	int Steps = 0;
	boolean Stepsing = false;
	/**
	 * Get_Company_list increments this, and each callback compares it with the value it captured.
	 * For example, pressing search while earlier requests are in flight moves it from 1 to 2, and
	 * any reply tagged 1 is then discarded.
	 */
	int LoadId = 0; // 当前列表加载序号

	int TeachingModeId = 0; // 教学模式标识
	Machine_Teach machine_teach;

	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取上一个界面传递的信息
		Intent Intent00 = getIntent();
		// The menu is built from these arrays, and UserInfo[0] and SystemInfo[0] are read on every
		// load, so a launch without these extras fails as soon as loading starts.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);

		// --------------------
		// 为教学模式创建布局
		// --------------------

		// 获取教学模式标识
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

		// 获取教学模式控件
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			// In teaching mode the wrapper layout hosts the normal page, inflated into
			// teachingmode_include, so the later findViewById calls still resolve the page's own
			// views.
			setContentView(R.layout.teachingmode);

			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);

			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);

			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

			teachingmode_Next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			// Clearing first leaves only the page layout inside the container.
			teachingmode_include.removeAllViews();

			teachingmode_include
					.addView(getLayoutInflater().inflate(
							R.layout.manage_03_12_00, teachingmode_include,
							false));
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		
		} else {
			// 普通模式
			setContentView(R.layout.manage_03_12_00);

			// Only the plain layout gets the highlighted icon on the fourth menu tab.
			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_32_01));
		}

		// Must run after setContentView so the list and search box can be found; it also starts
		// the first load.
		initialization();

		// These buttons exist in both modes because the page layout is present either way.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		findViewById(R.id.manage_03_12_00_Search).setOnClickListener(this);
	}

	// 初始化
	public void initialization() {
		manage_03_12_00_03 = (ListView) findViewById(R.id.manage_03_12_00_03);

		manage_03_12_00_03.setAdapter(mbaseAdapter);

		manage_03_12_00_00 = (EditText) findViewById(R.id.manage_03_12_00_00);

		manage_03_12_00_null = (LinearLayout) findViewById(R.id.manage_03_12_00_null);

		Get_Company_list();
	}

	// 控件单击事件
	@Override
	public void onClick(View v) {
		// Search reloads everything; each menu tab hands navigation to menu with its target label
		// and this page's label.
		switch (v.getId()) {
		case R.id.manage_03_12_00_Search:
			Get_Company_list();
			break;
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

	// 点击后退按钮
	public void onClick_toLogon_00(View view) {
		finish();
	}

	// 查询列表/////////////////////////////////
	private void Get_main_list(final String[] CompanyInfo) {
		// Reads the current generation without incrementing it, so every per-company request
		// started by one company-list load shares the same tag.
		final int thisLoad = LoadId;
		// 请求获取列表
		Asynhttpclient Synchronous = new Asynhttpclient();
		StringBuilder Request = new StringBuilder();
		// CompanyInfo is one five-field company row: index 1 is the user id, 2 the company id, 3
		// the company name and 4 the server base address, to which "dsmc" is appended.
		Request.append("DataType=").append("t01_04_03").append("&KeyWord=")
				.append("").append("&UserId=").append(CompanyInfo[1])
				.append("&CompanyName=").append(CompanyInfo[3])
				.append("&CompanyId=").append(CompanyInfo[2]);
		Synchronous.GetInfo(String.valueOf(CompanyInfo[4]) + "dsmc", Request,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						if (thisLoad != LoadId)
							return;
						String data = (String) content;
						// The server uses these two literal strings to signal no data or a failed
						// request; any other text is parsed as rows.
						if (data.equals("无数据") || data.equals("请求失败"))
							return;
						// Rows are separated by "<huanhang>" and fields by "|". Each row needs at
						// least 11 fields. Fields 0 to 10 are kept together with the company's
						// server address, so a later tap can reach the right server.
						String[] Myclass = data.split("<huanhang>");
						if (data.length() > 0) {
							for (int Num = 0; Num < Myclass.length; Num++) {
								String[] str00 = Myclass[Num].split("\\|");
								Machine_03_55_01 friend = new Machine_03_55_01(str00[0],
										str00[1], str00[2], str00[3], str00[4],
										str00[5], str00[6], str00[7], str00[8],
										str00[9], str00[10],CompanyInfo[4]);
								PublicPerson.add(friend);
							}
							// The list is refreshed after each company replies, so it grows as
							// responses arrive, in whatever order they come back.
							mbaseAdapter.notifyDataSetChanged();
							Get_listNothing();
						}
					}

					@Override
					public void onFailure(Object content) {
						// A failed request for one company adds nothing and shows no message,
						// unlike a failure of the company-list request.
						super.onFailure(content);
						return;
					}
				});

	}

	// 接收界面返回结果
	@Override
	protected void onActivityResult(int requestCode, int resultcode, Intent data) {
		super.onActivityResult(requestCode, resultcode, data);
		// A returning screen that sets the extra Change to true triggers a full reload; a null
		// result does nothing.
		if (null != data) {
			boolean isChange = data.getBooleanExtra("Change", false);// 数据是否有变化
			if (isChange) {
				Get_Company_list();
			}
		}
	}

	// 查询公司列表/////////////////////////////////
	private void Get_Company_list() {
		// Rows are cleared and the view refreshed before the request, so old rows vanish and the
		// empty placeholder shows while loading.
		final int thisLoad = ++LoadId;
		PublicPerson.clear();
		mbaseAdapter.notifyDataSetChanged();
		Get_listNothing();
		Asynhttpclient Synchronous = new Asynhttpclient();
		StringBuilder Request = new StringBuilder();
		// The keyword comes from the search box and the user id from UserInfo[0]; the request goes
		// to SystemInfo[0] plus "dsms".
		Request.append("DataType=").append("t08_04_03").append("&KeyWord=")
				.append(manage_03_12_00_00.getText().toString())
				.append("&UserId=").append(UserInfo[0]);
		Synchronous.GetInfo(String.valueOf(SystemInfo[0]) + "dsms", Request,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						if (thisLoad != LoadId)
							return;
						String data = (String) content;
						if (data.equals("无数据") || data.equals("请求失败"))
							return;
						String[] Myclass = data.split("<huanhang>");
						if (Myclass.length > 0) {
							for (int Num = 0; Num < Myclass.length; Num++) {
								String[] str00 = Myclass[Num]
										.split("\\|");
								// Only rows with exactly five fields are used, and each one starts
								// its own records request.
								if (str00.length == 5) {
									Get_main_list(str00);// 参数：公司信息
								}
							}
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						// Only the current load reports a failure, through the menu's message
						// dialog.
						if (thisLoad == LoadId)
							menu.MessageTxt("请求失败", "系统提示");
					}
				});

	}

	// 如果列表为空则显示该层
	private void Get_listNothing() {
		// The list and the placeholder swap visibility; INVISIBLE keeps their layout space
		// reserved.
		if (PublicPerson == null || PublicPerson.size() == 0) {
			manage_03_12_00_null.setVisibility(View.VISIBLE);
			manage_03_12_00_03.setVisibility(View.INVISIBLE);
		} else {
			manage_03_12_00_null.setVisibility(View.INVISIBLE);
			manage_03_12_00_03.setVisibility(View.VISIBLE);
		}
	}

	// Adapter/////////////////////////////////
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return PublicPerson.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row data is taken from PublicPerson by position.
			final Machine_03_55_01 person = PublicPerson.get(position);
			// Each call inflates a fresh row view from manage_03_12_00_mode.
			View view = View.inflate(managel_03_12_00.this,
					R.layout.manage_03_12_00_mode, null);
			TextView manage_03_12_00_mode_No = (TextView) view
					.findViewById(R.id.manage_03_12_00_mode_No);
			TextView manage_03_12_00_mode_01 = (TextView) view
					.findViewById(R.id.manage_03_12_00_mode_01);
			TextView manage_03_12_00_mode_09 = (TextView) view
					.findViewById(R.id.manage_03_12_00_mode_09);
			TextView manage_03_12_00_mode_10 = (TextView) view
					.findViewById(R.id.manage_03_12_00_mode_10);
			// The number column is 1-based, so position 0 shows "1".
			manage_03_12_00_mode_No.setText(String.valueOf(position + 1));
			manage_03_12_00_mode_01.setText(person.getT01001().toString() + "("
					+ person.getT01000() + ")");
			manage_03_12_00_mode_09.setText(person.getT01009().toString());
			manage_03_12_00_mode_10.setText(person.getCount00().toString());
			// The two numeric columns use opposite colours: T01009 is green when non-negative and
			// red when negative, while Count00 is red when non-negative and green when negative.
			// Both fields must hold numeric text to parse.
			if (Double.parseDouble(person.getT01009().toString())>=0) {
				manage_03_12_00_mode_09.setTextColor(Color.rgb(122, 185, 0));
			} else {
				manage_03_12_00_mode_09.setTextColor(Color.rgb(255, 37, 37));
			}
			if (Double.parseDouble(person.getCount00().toString())>=0) {
				manage_03_12_00_mode_10.setTextColor(Color.rgb(255, 37, 37));
			} else {
				manage_03_12_00_mode_10.setTextColor(Color.rgb(122, 185, 0));
			}
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row's server address and identifiers are passed on so the detail screen
					// queries the company the row came from.
					Intent Intent00 = new Intent(managel_03_12_00.this,
							managel_03_11_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("ServiceWeb", person.getServiceWeb());
					Intent00.putExtra("CustomId", person.getT01000());
					Intent00.putExtra("CompanyId", person.getT01017());
					Intent00.putExtra("CompanyName", person.getT01001()
							.toString());
					startActivity(Intent00);
				}
			});
			return view;
		}
	}
}
