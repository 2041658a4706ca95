/*
 * Lists the company's manuals and opens the add/edit screen manage_03_24_01 for a new entry or a
 * tapped row. onCreate picks the teaching-mode wrapper or the plain layout, wires the bottom menu
 * and calls Get_main_list. Get_main_list empties the shared list person00, posts a request to
 * SystemInfo[1] + "dsmc", splits the reply into records on "<huanhang>" and into fields on "|",
 * and builds one Machine_03_24 per record from its first 16 fields. A fresh adapter then reads
 * person00 to draw each row. Returning from the edit screen with request code 0x05 (row) or 0x11
 * (add) reloads the list.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_24;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_24_00 extends ActionBarActivity implements
		OnClickListener {

	/**
	 * UserInfo[4] is sent as CompanyId and SystemInfo[1] is the base address for "dsmc", so
	 * SystemInfo needs at least two entries.
	 */
	String[] UserInfo, SystemInfo;
	menu menu;
	int[] permission;

	ListView manage_03_24_00_ListView;

	String thisclass = "管理";

	// 主列表
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	/**
	 * Shared backing list, filled by Get_main_list and read by the adapter's getCount and getView.
	 */
	List<Machine_03_24> person00 = new ArrayList<Machine_03_24>();
	// 教学模式
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	Machine_Teach machine_teach;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");

		menu = new menu(this, SystemInfo, UserInfo, permission);

		// 全部教学模式。0是一般操作不是教学
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// The page layout is placed inside the teaching wrapper, so the ListView lookup below
		// works in both branches.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			// 注册控件
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 步骤管理
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_24_00, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.manage_03_24_00);
			// 菜单变色
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}

		// 控件注册
		manage_03_24_00_ListView = (ListView) findViewById(R.id.manage_03_24_00_ListView);

		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// Initial load; onActivityResult repeats this after the edit screen closes.
		Get_main_list();
	}

	@Override
	public void onClick(View v) {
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
		}
	}

	// 主列表
	private void Get_main_list() {
		// The list is emptied and an empty adapter is set first, so old rows disappear while the
		// request is pending.
		person00.clear();
		manage_03_24_00_ListView.setAdapter(new Myadapter_mainlist());
		mbaseAdapter.notifyDataSetChanged();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t23_04_02")// 数据顺序ID
				.append("&CompanyId=").append(UserInfo[4]);// 所属公司
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					// Each record must yield at least 16 fields, indices 0 to 15; split without a
					// limit drops trailing empty fields, so a record counts as 16 fields only if
					// its sixteenth field is non-empty.
					String[] str01 = str00.split("<huanhang>");
					if (str00.length() > 0) {
						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02 = str01[i0].split("\\|");
							// 放进adapter
							Machine_03_24 person = new Machine_03_24(str02[0],
									str02[1], str02[2], str02[3], str02[4],
									str02[5], str02[6], str02[7], str02[8],
									str02[9], str02[10], str02[11], str02[12],
									str02[13], str02[14], str02[15]);
							person00.add(person);
						}
						// The new adapter is set only after the loop, so the ListView shows all
						// parsed records at once.
						manage_03_24_00_ListView
								.setAdapter(new Myadapter_mainlist());
						mbaseAdapter.notifyDataSetChanged();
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

	// 添加或修改手册
	public void onClick_tomain_03_24_01(View view) {
		Intent Intent00 = new Intent(this, manage_03_24_01.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("permission", permission);
		startActivityForResult(Intent00, 0x11);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 返回后刷新主列表
		if (requestCode == 0x05 || requestCode == 0x11) {
			Get_main_list();
		}
	}

	// 主列表-ListView样式
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return person00.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			// The row id is its position in person00.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final Machine_03_24 person02 = person00.get(position);
			View View00 = View.inflate(manage_03_24_00.this,
					R.layout.manage_03_24_00_mode, null);
			//获得view中的控件id，给id赋值
			LinearLayout manage_03_24_00_mode_id = (LinearLayout) View00
					.findViewById(R.id.manage_03_24_00_mode_id);
			manage_03_24_00_mode_id.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tapped row opens the same edit screen with its trimmed T23000 value as
					// MaterialId, under request code 0x05.
					Intent Intent00 = new Intent(manage_03_24_00.this,
							manage_03_24_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("MaterialId", person02.getT23000()
							.toString().trim());
					startActivityForResult(Intent00, 0x05);
				}
			});
			TextView mode_03_53_00_01 = (TextView) View00
					.findViewById(R.id.manage_03_24_00_mode_01);
			TextView mode_03_53_00_04 = (TextView) View00
					.findViewById(R.id.manage_03_24_00_mode_04);

			// 把对应数据里面的值映射到view里面
			mode_03_53_00_01.setText(person02.getT23001().toString());
			// Only the exact text "false" shows as not enabled ("未启用"); any other value shows as
			// enabled ("已启用").
			if (person02.getT23004().toString().equals("false")) {
				mode_03_53_00_04.setText("未启用");
			} else {
				mode_03_53_00_04.setText("已启用");
			}
			return View00;
		}
	}

	public void Steps_manage() {

	}
}
