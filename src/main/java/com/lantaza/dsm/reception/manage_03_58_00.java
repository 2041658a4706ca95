/*
 * Shows a list of vehicle records fetched from the server. Tapping a record either opens
 * manage_03_58_01 for it or, when another module started this screen, returns the tapped vehicle
 * to that caller. onCreate reads the user, system and permission arrays from the Intent and picks
 * a plain or teaching-mode layout. initialization then binds views, applies the CallModule and
 * permission rules and calls Get_main_list, which fills the shared person00 list that the adapter
 * renders. onActivityResult repeats the fetch when a child screen reports a change, and in
 * teaching mode the Next button drives Steps_manage through the Steps and Stepsing fields.
 */
package com.lantaza.dsm.reception;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.lantaza.dsm.backstage.myclass.Machine_03_50;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_58_00 extends ActionBarActivity implements OnClickListener{

	menu menu;
	String thisclass = "管理";
	
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	TextView teachingmode_msg;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_hand;
	
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();//声明适配器
	ListView main_030701;//本页数据显示列表
	/**
	 * Shared between Get_main_list, which clears and refills it, and the adapter, which reads it
	 * on every getCount and getView.
	 */
	List<Machine_03_50> person00 = new ArrayList<Machine_03_50>();//主数据列表
	
	Intent Intent00;
	/**
	 * All three start empty so string comparisons and request parameters never see null;
	 * VisitRoute is filled only for the 销售单_送货车辆 caller.
	 */
	String Examine="",VisitRoute="",CallModule="";
	TextView manage_03_58_00_Title;
	EditText manage_03_58_00_00;
	LinearLayout manage_03_58_00_Add;
	
	// 教学使用
	int Steps = 0; // 0:默认
	/**
	 * Steps holds the current guided step; Stepsing stays true while a step's animation runs so
	 * repeated Next taps are ignored until its handler clears it.
	 */
	boolean Stepsing = false;
	int TeachingModeId = 0;
	
	Machine_Teach machine_teach;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 获取整体变量
		Intent00 = getIntent();
		//开始获取变量
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		
		permission = Intent00.getIntArrayExtra("permission");
		// Built from the three Intent arrays; used below for bottom-menu navigation and for
		// message prompts.
		menu = new menu(this, SystemInfo, UserInfo, permission);
		// 获取教学模式
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// Any id other than Normal wraps the page in the teaching frame, with the page layout
		// inflated into teachingmode_include so the same view ids still resolve through
		// findViewById.
		if(TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews();
			// Passing the parent with attachToRoot false gives the inflated root the parent's
			// layout params, and addView then attaches it once.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_58_00, teachingmode_include, false));
			
			machine_teach = new Machine_Teach(manage_03_58_00.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else {
			//设置布局-正常
			setContentView(R.layout.manage_03_58_00);
			
			LinearLayout ty_manage_menu03_img = (LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			// This background is set only in the normal branch; the teaching branch leaves the
			// menu image as inflated.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must follow setContentView in both branches, since every lookup it makes needs the
		// layout in place.
		initialization();
		
		//指定按钮点击时间
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	
	public void initialization(){
		manage_03_58_00_Title = (TextView)findViewById(R.id.manage_03_58_00_Title);
		main_030701 = (ListView)findViewById(R.id.main_030701);
		main_030701.setAdapter(mbaseAdapter);
		manage_03_58_00_00 = (EditText)findViewById(R.id.manage_03_58_00_00);
		manage_03_58_00_Add = (LinearLayout)findViewById(R.id.manage_03_58_00_Add);
		manage_03_58_00_Add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent Intent00 = new Intent(manage_03_58_00.this, manage_03_58_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				// Request code 16; onActivityResult ignores the code and only checks the Change
				// extra.
				startActivityForResult(Intent00,16);
			}
		});
		
		// A CallModule extra turns the screen into a picker: the title changes, the add button is
		// hidden, and row taps return a result instead of opening the editor.
		if(Intent00.getStringExtra("CallModule") != null){
			CallModule = Intent00.getStringExtra("CallModule");
			if(CallModule.equals("销售单_送货车辆")){
				VisitRoute = Intent00.getStringExtra("VisitRoute");
				manage_03_58_00_Title.setText("选择送货车辆");
				manage_03_58_00_Add.setVisibility(View.INVISIBLE);
			}else if(CallModule.equals("要货单_发货车辆")){
				manage_03_58_00_Title.setText("选择送货车辆");
				manage_03_58_00_Add.setVisibility(View.INVISIBLE);
			}else if(CallModule.equals("退仓单_退仓车辆")){
				manage_03_58_00_Title.setText("选择退仓车辆");
				manage_03_58_00_Add.setVisibility(View.INVISIBLE);
			}else if(CallModule.equals("退货单")){
				manage_03_58_00_Title.setText("选择拉回车辆");
				manage_03_58_00_Add.setVisibility(View.INVISIBLE);
			}
		}
		
		//判断权限
		if(permission[6] == 1){
			manage_03_58_00_Add.setVisibility(View.VISIBLE);
		}else{
			manage_03_58_00_Add.setVisibility(View.INVISIBLE);
		}
		
		//写入列表
		Get_main_list();
	}
	
	@Override
	public void onClick(View v) {
		// Each bottom-menu item passes its tab label and this screen's label 管理 to
		// menu.onClick_toALL.
		switch(v.getId()){
			case R.id.ty_manage_menu00 : menu.onClick_toALL(v,"推荐", thisclass);break;
			case R.id.ty_manage_menu02 : menu.onClick_toALL(v,"概览", thisclass);break;
			case R.id.ty_manage_menu03 : menu.onClick_toALL(v,"管理", thisclass);break;
			case R.id.ty_manage_menu04 : menu.onClick_toALL(v,"我的", thisclass);break;
		}
	}
	
	//点击直接返回
	public void onClick_toLogon_00(View view){
		// The public View-parameter signature suits a layout onClick attribute; it simply closes
		// the screen.
		finish();
	}
	
	@SuppressWarnings("deprecation")
	//刷新列表
	private void Get_main_list(){
		String UserId = UserInfo[0];
		// When permission[9] is 1 the request carries an empty UserId instead of UserInfo[0].
		if(permission[9] == 1) UserId = "";
		person00.clear();
		// The adapter stays detached until a reply is parsed, so a failed or empty reply leaves
		// the list showing nothing.
		main_030701.setAdapter(null);
		//获取数据列表
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t03_04_01")
		.append("&KeyWord=").append("")
		.append("&Examine=").append(Examine)
		.append("&Central=").append("车辆")
		.append("&UserId=").append(UserId)
		.append("&VisitRoute=").append(VisitRoute)
		.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String)content;
				// Either sentinel reply skips parsing, leaving person00 empty and the adapter
				// detached.
				if( !str00.equals("无数据") && !str00.equals("请求失败")){
					String str01[] = str00.split("<huanhang>");
					// Guards an empty reply: "".split yields one empty row, whose str02[1] would
					// throw.
					if(str00.length() > 0){
						for(int i0 = 0; i0 < str01.length; i0++){
							// The pipe is escaped because split takes a regex. Each row must yield
							// at least ten pieces, and split drops trailing empty strings, so
							// "a|b|c|||||||" gives only three and str02[3] throws.
							String str02[] = str01[i0].split("\\|");
							Machine_03_50 person = new Machine_03_50(
									str02[0], str02[1], str02[2], str02[3], str02[4],
									str02[5], str02[6], str02[7], str02[8],str02[9]);
							person00.add(person);
						}
						// Notifying and then reattaching makes the ListView show the new rows
						// after the detach at the start of the refresh.
						mbaseAdapter.notifyDataSetChanged();
						main_030701.setAdapter(mbaseAdapter);
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// A transport failure only shows a prompt; person00 stays cleared.
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
	
	/**
	 * Renders one row per person00 entry, with the item id equal to the position; each row's tap
	 * handler acts on the record captured for that row.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter{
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
			return position;
		}
		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Machine_03_50 person02 = person00.get(position);
			
			// Each call inflates a fresh row rather than reusing convertView.
			View View00 = View.inflate(manage_03_58_00.this, R.layout.manage_03_58_00_mode, null);
			
			TextView mode_03_58_00_No = (TextView)View00.findViewById(R.id.mode_03_58_00_No);
			TextView mode_03070101 = (TextView)View00.findViewById(R.id.mode_03_58_00_01);
			TextView mode_03070103 = (TextView)View00.findViewById(R.id.mode_03_58_00_03);
			TextView mode_03070104 = (TextView)View00.findViewById(R.id.mode_03_58_00_04);
			TextView mode_03070108 = (TextView)View00.findViewById(R.id.mode_03_58_00_08);
			
			// Row numbers are 1-based: position 0 shows 1.
			mode_03_58_00_No.setText((position+1)+"");
			mode_03070101.setText(person02.getT03001().toString());
			mode_03070103.setText(person02.getT03003().toString());
			// The review flag arrives as text; only the exact string false shows 未审核, and any
			// other value shows 已审核.
			if(person02.getT03004().toString().equals("false")){
				mode_03070104.setText("未审核");
			}else{
				mode_03070104.setText("已审核");
			}
			mode_03070108.setText("所属路线:"+person02.getT21001().toString());
			
			View00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// All four picker callers get the same four fields, T03000 to T03003, under
					// RecordString; only the result code differs: 10, 44, 45 or 57.
					if(CallModule.equals("销售单_送货车辆")){
						String[] ReturnPerson = new String[]{
								person02.getT03000().toString(),
								person02.getT03001().toString(),
								person02.getT03002().toString(),
								person02.getT03003().toString()
							};
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", ReturnPerson);//返回1条数据
						setResult(10, Intent01);
						finish();
					}else if(CallModule.equals("要货单_发货车辆")){
						String[] ReturnPerson = new String[]{
								person02.getT03000().toString(),
								person02.getT03001().toString(),
								person02.getT03002().toString(),
								person02.getT03003().toString()
							};
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", ReturnPerson);//返回1条数据
						setResult(44, Intent01);
						finish();
					}else if(CallModule.equals("退仓单_退仓车辆")){
						String[] ReturnPerson = new String[]{
								person02.getT03000().toString(),
								person02.getT03001().toString(),
								person02.getT03002().toString(),
								person02.getT03003().toString()
							};
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", ReturnPerson);//返回1条数据
						setResult(45, Intent01);
						finish();
					}else if(CallModule.equals("退货单")){
						String[] ReturnPerson = new String[]{
								person02.getT03000().toString(),
								person02.getT03001().toString(),
								person02.getT03002().toString(),
								person02.getT03003().toString()
							};
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", ReturnPerson);//返回1条数据
						setResult(57, Intent01);
						finish();
					}else{
						// With no recognised CallModule the tap opens manage_03_58_01 with T03000
						// as MaterialId and request code 16, so a reported change refreshes this
						// list; unlike the add button, TeachingModeId is not passed.
						Intent Intent00 = new Intent(manage_03_58_00.this, manage_03_58_01.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("MaterialId", person02.getT03000().toString());
						startActivityForResult(Intent00,16);
					}
				}
			});
			
			return View00;
		}
	}
	
	//返回动作
	@Override
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data){
		super.onActivityResult(RequestCode, Resultcode, data);
		// Any request code is accepted; data is null when the child finishes without setting a
		// result, and only Change true triggers a refetch.
		if(data != null){
			boolean Change = data.getBooleanExtra("Change", false);
			if(Change){
				Get_main_list();
			}
		}
	}
	
	//教学使用
	public void Steps_manage(){
		// Four teaching ids share the vehicle-picking step, AddVehicle uses the new-vehicle step,
		// and any other id makes Next do nothing.
		if(	TeachingModeId == Machine_Teach_ID.SalesOrder ||
			TeachingModeId == Machine_Teach_ID.GetProductOrder ||
			TeachingModeId == Machine_Teach_ID.ReturnWarehouseOrder ||
			TeachingModeId == Machine_Teach_ID.ReturnWarehouseCustomer){
			Steps_01();
		}else if(TeachingModeId == Machine_Teach_ID.AddVehicle){
			Steps_02();
		}
	}
	
	//选择车辆
	public void Steps_01(){
		try {
			// Stepsing blocks re-entry while an animation runs; each branch must clear it, or Next
			// stops responding.
			if(!Stepsing){
				Stepsing = true;
				switch (Steps) {
					case 0:
						//查阅是否有可用车辆
						if(mbaseAdapter != null && mbaseAdapter.getCount() != 0){
							teachingmode_msg.setText("选择车辆");
							// getChildAt(0) is the first visible row; its handler clears Stepsing
							// and keeps Steps at 0 so the step can repeat.
							machine_teach.setViewAnimation(main_030701.getChildAt(0), 1, true, 0,0, false, new Machine_Teach_Handler(){
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps = 0;
								}
							});
						}else{
							teachingmode_msg.setText("没有可用车辆,请修改后再试");
							Stepsing = false;
							// With no rows, Steps becomes 1, so the next Next tap reaches case 1
							// and closes the screen.
							Steps = 1;
							machine_teach.setViewAnimation(main_030701, 1, false, 0,0, false, new Machine_Teach_Handler(){

							});
						}
						break;
					case 1:
						finish();
						break;
				}
			}
		} catch (Exception e) {
			// Any exception from a step is shown as a prompt instead of propagating.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	
	//新建车辆
	public void Steps_02(){
		try {
			if(!Stepsing){
				Stepsing = true;
				switch (Steps) {
					case 0:
						teachingmode_msg.setText("点击新建按钮");
						// Steps never advances here, so each Next tap replays this hint once the
						// previous animation's handler has cleared Stepsing.
						machine_teach.setViewAnimation(manage_03_58_00_Add, 1, true, 0,0, true, new Machine_Teach_Handler(){
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
							}
						});
						break;
				}
			}
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}

}
