/*
 * Loads a list of Machine_03_60 records from the server with a "t30_04_02" request and shows each
 * one as a row with two text fields and a review badge. If the server answers "无数据" or "请求失败", or
 * sends an empty reply, InSMSTemplate sends a "t30_01_01" request and, on "成功", reloads the list.
 * The add button and row taps open manage_03_60_01 for a result, and the list is refetched when
 * that screen returns Change=true. When TeachingModeId is not Normal, the page is placed inside
 * the teachingmode shell and its Next button runs the guided steps.
 */
package com.lantaza.dsm.reception;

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
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_60;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_60_00 extends ActionBarActivity implements
		View.OnClickListener {

	/**定义公共变量**/
	String[] UserInfo ;
	String[] SystemInfo ;
	String thisclass="管理";
	Intent Intent00;
	FrameLayout teachingmode_main;

	/**
	 * Adapter attached in initialization. Every Myadapter_mainlist instance reads person00, so the
	 * fresh instances set later show the same rows.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	menu menu;
	/**对页面内的控件进行声明**/

	EditText manage_03_60_00_00;
	LinearLayout manage_03_60_00_Add;
	Machine_Teach machine_teach;
	ListView manage_03_60_01_ListView;
	
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	
	/** 定义公共数组 **/
	List<Machine_03_60> person00 = new ArrayList<Machine_03_60>();
	/**
	 * Permission flags taken from the intent. Index 25 gates the add button and must exist in the
	 * array.
	 */
	int[] permission;
	/**
	 * Sent unchanged as the Examine parameter of each list request. Nothing in this class assigns
	 * it.
	 */
	String Examine="";
	/**
	 * Index of the current guided step. Nothing in this class changes it, so only step 0 runs.
	 */
	int Steps=0;
	/**
	 * Set while a guided step's animation runs so repeated Next taps are ignored. The animation
	 * handler clears it.
	 */
	boolean Stepsing=false;
	int TeachingModeId=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		
		menu = new menu(this, SystemInfo,UserInfo,permission);
		// Defaults to 0 when the caller passes no value.
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		if (TeachingModeId!=Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			// Clears the include container so it holds only this page's layout. It is inflated
			// with attachToRoot false and then added explicitly.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_60_00, teachingmode_include, false));	
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			// Normal mode marks the third menu tab with its highlighted background.
			setContentView(R.layout.manage_03_60_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.wms_30_01));
		}

		// These menu ids are looked up after either branch, so both layouts must contain them.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		// Must run after setContentView, because initialization finds its views in the current
		// layout.
		initialization();
	}

	/**
	 * 初始化
	 */
	public void initialization() {
		manage_03_60_01_ListView = (ListView) findViewById(R.id.manage_03_60_01_ListView);
		manage_03_60_01_ListView.setAdapter(mbaseAdapter);
		manage_03_60_00_Add=(LinearLayout) findViewById(R.id.manage_03_60_00_Add);
		manage_03_60_00_Add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A flag of 0 blocks adding and shows a message instead of opening the editor.
				if (permission[25]==0) {
					menu.MessageTxt("无此权限", "提示");
					return;
				}
				Intent Intent00=new Intent(manage_03_60_00.this, manage_03_60_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo); 
				Intent00.putExtra("permission", permission); 
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				// Request code 17 is also used for editing. onActivityResult ignores the code and
				// only checks the Change flag.
				startActivityForResult(Intent00, 17);
			}
		});
		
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
		default:
			break;

		}

	}

	public void onClick_toLogon_00(View view) {
		finish();
	}

	private void Get_main_list(){
		// Clears old rows and attaches a new adapter so the list shows empty while the request is
		// in flight.
		person00.clear();
		manage_03_60_01_ListView
		.setAdapter(new Myadapter_mainlist());
		
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder params=new StringBuilder();
		params.append("DataType=").append("t30_04_02")
				.append("&KeyWord=").append("")
				.append("&Examine=").append(Examine)
				.append("&CompanyId=").append(UserInfo[4]);
		
		// UserInfo[4] is sent as the company id, and SystemInfo[1] is the URL prefix that "dsmc"
		// is appended to.
		client.GetInfo(SystemInfo[1]+"dsmc", params, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				if (str00.equals("无数据")||str00.equals("请求失败")) {
					// A no-data reply triggers InSMSTemplate, which calls Get_main_list again on
					// success. As long as the server keeps answering this way, the two requests
					// alternate.
					InSMSTemplate();
					return;
				}
				// Rows are separated by "<huanhang>" and fields by "|". For example,
				// "7|Name|true|a|b|c|d|e|f|false|g" becomes one record whose eleven fields go to
				// the constructor in order. A row with fewer than eleven fields throws
				// ArrayIndexOutOfBoundsException.
				String[] str01=str00.split("<huanhang>");
				// Checks the whole reply, not each row. An empty reply falls through to
				// InSMSTemplate.
				if (str00.length()>0) {
					for (int i0 = 0; i0 < str01.length; i0++) {
						String[] str02 = str01[i0].split("\\|");//调用分隔符方法
						Machine_03_60 person = new Machine_03_60(str02[0],str02[1],
								str02[2],str02[3],str02[4],str02[5],str02[6],
								str02[7],str02[8],str02[9], str02[10]);
						person00.add(person);
					}
					mbaseAdapter.notifyDataSetChanged();
					manage_03_60_01_ListView
							.setAdapter(new Myadapter_mainlist());
				}else{
					InSMSTemplate();
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// A network failure only shows a message. The list stays empty and is not retried.
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
		
	}
	public void onClick_toEdit(View view){
		// Only scans rows that are currently on screen (child views) and opens the one whose id
		// container is pressed. That row's displayed id text is passed as MaterialId.
		int count = manage_03_60_01_ListView.getChildCount();
		for (int i0 = 0; i0<count ; i0++) {
			LinearLayout manage_03_60_mode_id00=(LinearLayout) manage_03_60_01_ListView.getChildAt(i0).findViewById(R.id.manage_03_60_mode_id);
			TextView manage_03_60_mode_00=(TextView) manage_03_60_01_ListView.getChildAt(i0).findViewById(R.id.manage_03_60_mode_00);
			if (manage_03_60_mode_id00.isPressed()) {
				Intent Intent00=new Intent(this, manage_03_60_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo); 
				Intent00.putExtra("permission", permission); 
				Intent00.putExtra("MaterialId", manage_03_60_mode_00.getText().toString());
				startActivityForResult(Intent00, 17);
			}
		}
	}
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode,
			Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// A child that finishes without a result intent gives null data, so the list is left as
		// is.
		if (data!=null) {
			if (data.getBooleanExtra("Change", false)==true) {
				Get_main_list();
			}
		}
	}
	
	/**
	 * 填充短信模板
	 */
	public void InSMSTemplate() {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder params=new StringBuilder();
		params.append("DataType=").append("t30_01_01")
				.append("&t30010=").append(UserInfo[4]);
		
		client.GetInfo(SystemInfo[1]+"dsmc", params, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// Any reply other than "成功" counts as a failure and stops the reload.
				if (!((String)content).equals("成功")) {
					menu.MessageTxt("操作失败", "系统提醒");
					return;
				}
				Get_main_list();
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("操作失败", "系统提醒");
			}
		});
	}
	
	public void Steps_manage(){
		// Only the AddProduct teaching mode has steps. In other modes the Next button does
		// nothing.
		if (TeachingModeId==Machine_Teach_ID.AddProduct) {
			Steps_01();
		}

	}
	public void Steps_01(){
		try {
			if (Stepsing==false) {
				Stepsing=true;
				switch (Steps) {
				// Step 0 highlights the add button and waits for its animation handler before
				// accepting another Next tap.
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					machine_teach.setViewAnimation(manage_03_60_00_Add, 1, true, 0, 0, true, new Machine_Teach_Handler(){

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
						}
					});
					break;
				}

			}
		} catch (Exception e) {
			// Any exception thrown while setting up a step is shown to the user as a message.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	private class Myadapter_mainlist extends BaseAdapter implements
			ListAdapter {

		@Override
		public int getCount() {
			return person00.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns a constant. getView reads person00 directly instead of calling getItem.
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final Machine_03_60 person02 = person00.get(position);
			
			// Inflates a new row on every call instead of reusing convertView.
			View View00 = View.inflate(manage_03_60_00.this,
					R.layout.manage_03_60_00_mode, null);
			
			TextView manage_03_60_mode_00=(TextView) View00.findViewById(R.id.manage_03_60_mode_00);
			TextView manage_03_60_mode_01=(TextView) View00.findViewById(R.id.manage_03_60_mode_01);
			TextView manage_03_60_mode_02=(TextView) View00.findViewById(R.id.manage_03_60_mode_02);
			
			manage_03_60_mode_00.setText(person02.getT30000().toString());
			manage_03_60_mode_01.setText(person02.getT30001().toString());

			// Boolean.valueOf is true only for "true", ignoring case. Any other text, including
			// empty text, shows " 未审核 ".
			if (!Boolean.valueOf(person02.getT30002().toString())) {
				manage_03_60_mode_02.setText(" 未审核 ");
			}else{
				manage_03_60_mode_02.setText(" 已审核 ");
			}
			// The badge colour comes from a different field than its text. When that field is
			// "true" the badge is green with white text, otherwise it is white with black text.
			if (Boolean.valueOf(person02.getT30009().toString())) {
				manage_03_60_mode_02.setBackgroundColor(Color.rgb(122, 185, 0));
				manage_03_60_mode_02.setTextColor(Color.rgb(255, 255, 255));
			}else{
				manage_03_60_mode_02.setBackgroundColor(Color.rgb(255, 255, 255));
				manage_03_60_mode_02.setTextColor(Color.rgb(0, 0, 0));
			}

			return View00;
		}

	}
}
