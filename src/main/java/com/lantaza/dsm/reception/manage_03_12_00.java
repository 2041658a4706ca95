/*
 * Shows a searchable customer list built from two levels of requests. On start and on each search,
 * the server at SystemInfo[0] is asked for the user's companies matching the keyword. For each
 * five-field company record, that company's own server is then asked for its customers, and every
 * reply is appended to one shared list, PublicPerson. Myadapter_mainlist renders that list
 * directly, colours two amount columns by sign, and opens manage_03_11_01 when a row is tapped.
 * LoadId is shared by both request levels so that replies from an older search are dropped.
 */
package com.lantaza.dsm.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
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
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_55_01;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         客户列表
 */
public class manage_03_12_00 extends ActionBarActivity implements View.OnClickListener {
	/**
	 * These three arrays come from the launching intent, are handed to menu, and are passed on
	 * unchanged when a row is tapped; UserInfo[0] is sent as the user id and SystemInfo[0] is the
	 * base address of the company query.
	 */
	int[] permission;
	String[] UserInfo;
	String[] SystemInfo;
	menu menu;
	/**
	 * Passed to menu as the tab this screen belongs to; it matches the label sent by the
	 * ty_manage_menu04 button.
	 */
	String thisclass = "我的";

	/**
	 * Single backing list for the adapter: it is cleared at the start of each load and then
	 * appended by every company's reply, so rows from all companies of one search end up together.
	 */
	List<Machine_03_55_01> PublicPerson = new ArrayList<Machine_03_55_01>();
	EditText manage_03_12_00_00;// 名称
	BaseAdapter mbaseAdapter;
	ListView manage_03_12_00_03;
	LinearLayout manage_03_12_00_null;// 没有数据的时候显示的布局
	String	Examine="";
	/**
	 * Incremented by each Get_Company_list call, and each callback compares it with the value it
	 * captured: if the user searches twice, the first load holds 1 and the second 2, so late
	 * replies carrying 1 are ignored.
	 */
	int LoadId = 0; // 当前列表加载序号


	/**
	 * Defaults only; initialization overwrites both with the stored settings before the first row
	 * is built.
	 */
	float Interface_Font_Size = 12;// 界面字体大小
	float Detail_Font_Size = 12;// 详细字体大小
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/************************************************ 权限特用代码01 Start *************************************************/
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		/************************************************ 权限特用代码01 End ****************************************************************/
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);
		if (TeachingModeId != Machine_Teach_ID.Normal){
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
					Steps_manage();
				}
			});			
			teachingmode_include.removeAllViews();
			// The list layout is inflated without attaching and then added as the only child of
			// the include container, so the later findViewById calls still reach its views.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_12_00, teachingmode_include,false));
			machine_teach = new Machine_Teach(this, teachingmode_hand,teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.manage_03_12_00);
			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			// Normal mode only: sets the image background of the fourth menu tab, the tab this
			// screen belongs to.
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		}
		// Must run after setContentView in either branch, since it looks up the list views and
		// starts the first load.
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		findViewById(R.id.manage_03_12_00_Search).setOnClickListener(this);
	}
	/*********************************************** 导航页面特用代码 Start***********************************************************************/
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	Machine_Teach machine_teach;
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;

	public void Steps_manage() {
	}
	/*********************************************** 导航页面特用代码 End***********************************************************************/
	Intent Intent00;

	public void initialization() {
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		// Read before the first load so that rows inflated later use Detail_Font_Size.
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		manage_03_12_00_03 = (ListView) findViewById(R.id.manage_03_12_00_03);
		manage_03_12_00_00 = (EditText) findViewById(R.id.manage_03_12_00_00);
		manage_03_12_00_null = (LinearLayout) findViewById(R.id.manage_03_12_00_null);
		Get_Company_list();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manage_03_12_00_Search://查询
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
		}

	}

	public void onClick_toLogon_00(View view) {
		finish();
	}

	/**
	 * 取得客户信息
	 */
	private void Get_main_list(final String[] CompanyInfo) {
		// Takes the current id instead of creating a new one, so a newer search also discards this
		// company's reply.
		final int thisLoad = LoadId;
		Asynhttpclient mAsynhttpclient = new Asynhttpclient();
		StringBuilder DataUrl = new StringBuilder();
		// KeyWord is sent empty because the search text only filters the company query; the
		// company record supplies the user id [1], company id [2] and name [3], and its field [4]
		// is the server base.
		DataUrl.append("DataType=").append("t01_04_03").append("&KeyWord=").append("").append("&UserId=").append(CompanyInfo[1])
				.append("&CompanyName=").append(CompanyInfo[3]).append("&CompanyId=").append(CompanyInfo[2]);
		mAsynhttpclient.GetInfo(new StringBuilder(String.valueOf(CompanyInfo[4])).append("dsmc").toString(), DataUrl, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				if (thisLoad != LoadId) {
					return;
				}
				String str00 = (String) content;
				// Both sentinel replies leave the list untouched.
				if (str00.equals("无数据") || str00.equals("请求失败")) {
					return;
				}
				// Rows are separated by "<huanhang>" and fields by "|", which is escaped because
				// split takes a regex. Each row becomes one Machine_03_55_01 built from its first
				// 11 fields, with the company's server base added as the last argument.
				String[] str01 = str00.split("<huanhang>");
				if (str00.length() > 0) {
					for (int i0 = 0; i0 < str01.length; i0++) {
						final String[] str02 = str01[i0].split("\\|");
						Machine_03_55_01 person = new Machine_03_55_01(str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6], str02[7],
								str02[8], str02[9], str02[10], CompanyInfo[4]);
						PublicPerson.add(person);
					}
					// The adapter is rebuilt after each company's reply; because it reads
					// PublicPerson, the list shows the rows of all companies received so far.
					mbaseAdapter = new Myadapter_mainlist(manage_03_12_00.this, PublicPerson);
					manage_03_12_00_03.setAdapter(mbaseAdapter);
					Get_listNothing();
					} else {
						return;
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
				}
			});
	}
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// data is null when the opened screen finished without a result intent; the list reloads
		// only when it reports Change as true.
		if (data != null) {
			boolean Change = false;
			Change = data.getBooleanExtra("Change", false);
			if (Change){
				Get_Company_list();
			}
		}
	}

	/**
	 * 取得客户公司列表
	 */
	private void Get_Company_list() {
		// Pre-increment so that this call's id is new and every callback of the previous load
		// becomes stale.
		final int thisLoad = ++LoadId;
		PublicPerson.clear();
		// 首次加载时列表适配器尚未创建
		if (mbaseAdapter != null) {
			mbaseAdapter.notifyDataSetChanged();
		}
		// With the list just cleared, this shows the empty placeholder until the first company
		// reply arrives.
		Get_listNothing();
		Asynhttpclient mAsynhttpclient = new Asynhttpclient();
		StringBuilder DataUrl = new StringBuilder();
		DataUrl.append("DataType=").append("t08_04_03").append("&KeyWord=").append(manage_03_12_00_00.getText().toString()).append("&UserId=").append(UserInfo[0]);
		mAsynhttpclient.GetInfo(new StringBuilder(String.valueOf(SystemInfo[0])).append("dsms").toString(), DataUrl, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				if (thisLoad != LoadId) {
					return;
				}
				String str00 = (String) content;
				if (str00.equals("无数据") || str00.equals("请求失败")) {
					return;
				}
				String[] str01 = str00.split("<huanhang>");

				if (str01.length > 0) {
					for (int i0 = 0; i0 < str01.length; i0++) {
						String[] CompanyInfo = str01[i0].split("\\|");
						// Records with other than exactly five fields are skipped. Each valid
						// record starts its own Get_main_list request, so three companies mean
						// three requests whose rows are appended in reply order.
						if (CompanyInfo.length == 5) {
							Get_main_list(CompanyInfo);
						}
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// The failure message appears only for the current search, not for one already
				// replaced.
				if (thisLoad == LoadId) {
					menu.MessageTxt("请求失败", "系统提示");
				}
			}
		});
	}

	/**
	 * List 是否为空
	 */
	private void Get_listNothing() {
		// INVISIBLE rather than GONE keeps the hidden view's layout space.
		if (PublicPerson == null || PublicPerson.size() == 0){
			manage_03_12_00_null.setVisibility(View.VISIBLE);
			manage_03_12_00_03.setVisibility(View.INVISIBLE);
		}else{
			manage_03_12_00_null.setVisibility(View.INVISIBLE);
			manage_03_12_00_03.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * Ignores its data argument and always reads the activity's PublicPerson, so clearing that
	 * list and calling notifyDataSetChanged is enough to empty the view.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		private LayoutInflater inflater;
		public Myadapter_mainlist(Context context, List<Machine_03_55_01> data) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return PublicPerson.size();
		}

		@Override
		public Object getItem(int position) {
			return PublicPerson.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Machine_03_55_01 person02 = PublicPerson.get(position);
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.manage_03_12_00_mode, parent, false);
				holder.manage_03_12_00_mode_No = (TextView) convertView.findViewById(R.id.manage_03_12_00_mode_No);
				holder.manage_03_12_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_03_12_00_mode_01);
				holder.manage_03_12_00_mode_09 = (TextView) convertView.findViewById(R.id.manage_03_12_00_mode_09);
				holder.manage_03_12_00_mode_10 = (TextView) convertView.findViewById(R.id.manage_03_12_00_mode_10);
				// Font sizes are applied only when a row is inflated; recycled rows keep the sizes
				// they were given then.
				holder.manage_03_12_00_mode_No.setTextSize(Detail_Font_Size);
				holder.manage_03_12_00_mode_01.setTextSize(Detail_Font_Size);
				holder.manage_03_12_00_mode_09.setTextSize(Detail_Font_Size);
				holder.manage_03_12_00_mode_10.setTextSize(Detail_Font_Size);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// One-based row number, so position 0 shows "1".
			holder.manage_03_12_00_mode_No.setText(position + 1 + "");
			// Shows the T01001 text followed by T01000 in parentheses.
			holder.manage_03_12_00_mode_01.setText(person02.getT01001().toString() + "("+person02.getT01000()+")");
			holder.manage_03_12_00_mode_09.setText(person02.getT01009().toString());
			holder.manage_03_12_00_mode_10.setText(person02.getCount00().toString());
			
			// T01009 is green when zero or above and red when negative, while Count00 below uses
			// the opposite colours. For example, T01009 "-3.5" turns red and Count00 "0" also
			// turns red.
			if (Double.parseDouble(person02.getT01009().toString()) >= 0){
				holder.manage_03_12_00_mode_09.setTextColor(Color.rgb(0x7a, 0xb9, 0x00));//绿
			}else{
				holder.manage_03_12_00_mode_09.setTextColor(Color.rgb(0xff, 0x25, 0x25));//红
			}
			
			if (Double.parseDouble(person02.getCount00().toString()) >= 0){
				holder.manage_03_12_00_mode_10.setTextColor(Color.rgb(0xff, 0x25, 0x25));//红
			}else{
				holder.manage_03_12_00_mode_10.setTextColor(Color.rgb(0x7a, 0xb9, 0x00));//绿
			}
			

			// The listener is replaced on every bind because a recycled row may now show a
			// different person02.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Forwards the user, system and permission arrays, along with the chosen row's
					// server base, ids and name.
					Intent Intent00 = new Intent(manage_03_12_00.this, manage_03_11_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("ServiceWeb", person02.getServiceWeb());
					Intent00.putExtra("CustomId", person02.getT01000());//User账号
					Intent00.putExtra("CompanyId", person02.getT01017());//User所属公司CODE
					Intent00.putExtra("CompanyName", person02.getT01001().toString());
					startActivity(Intent00);
				}
			});
			return convertView;
		}
	}

	/**
	 * Caches the row's four TextViews in its tag, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView manage_03_12_00_mode_No,manage_03_12_00_mode_01,manage_03_12_00_mode_09,manage_03_12_00_mode_10;
	}

}
