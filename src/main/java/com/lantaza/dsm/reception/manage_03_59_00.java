/*
 * Shows the storage positions a server returns for a warehouse id, then either hands a tapped
 * position back to the calling document screen or opens the position edit screen. onCreate reads
 * the user, system and permission arrays from the launching intent and picks the teaching layout
 * (which wraps the list) or the plain one. It then calls initialization, which sets the title from
 * CallModule and calls Get_main_list to fill person00 and reattach the adapter. A result from the
 * edit screen with Change true reloads the list. In teaching mode the Next button calls
 * Steps_manage, and Stepsing stops guide animations from overlapping.
 */
package com.lantaza.dsm.reception;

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
import com.lantaza.dsm.backstage.myclass.Machine_03_59;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：仓位列表
 */
public class manage_03_59_00 extends ActionBarActivity implements OnClickListener{
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	menu menu;
	/**
	 * Built when the activity is created and reads person00 through the outer instance, so
	 * clearing or filling that list is what changes the rows shown.
	 */
	BaseAdapter mbaseAdapter = new  Myadapter_mainlist();
	/**
	 * Holds the rows parsed from the last server reply; Get_main_list empties it before each
	 * request.
	 */
	List<Machine_03_59> person00 = new ArrayList<Machine_03_59>();
	String thisclass = "管理";
	ListView manage_03_59_00_ListView;
	TextView manage_03_59_00_Title;
	LinearLayout manage_03_59_00_add;
	EditText manage_03_59_00_00;
	
	/**
	 * Examine and WareId go into the query as they are, so when no caller supplied a WareId the
	 * KeyWord parameter is sent empty.
	 */
	String Examine = "";
	String WareId = "";
	/**
	 * Stays empty unless the launching intent names a caller, and then row taps fall through to
	 * opening the edit screen.
	 */
	String CallModule = "";
	
	Machine_Teach machine_teach;
	int Steps = 0;
	/**
	 * True while a guide animation runs; each Steps method returns at once while it is set, so
	 * repeated Next taps are ignored until the handler clears it.
	 */
	boolean Stepsing = false;
	int TeachingModeId = 0;
	LinearLayout teachingmode_Next;
	FrameLayout teachingmode_main;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	LinearLayout teachingmode_include;
	TextView teachingmode_Next_Txt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.Intent00 = getIntent();
		this.UserInfo = this.Intent00.getStringArrayExtra("UserInfo");
		this.SystemInfo = this.Intent00.getStringArrayExtra("SystemInfo");
		this.permission = this.Intent00.getIntArrayExtra("permission");
		this.menu = new menu(manage_03_59_00.this, this.SystemInfo,this.UserInfo,this.permission);
		
		this.TeachingModeId = this.Intent00.getIntExtra("TeachingModeId", 0);
		if(this.TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			this.teachingmode_main = (FrameLayout) this.findViewById(R.id.teachingmode_main);
			this.teachingmode_include = (LinearLayout) this.findViewById(R.id.teachingmode_include);
			this.teachingmode_Next =(LinearLayout) this.findViewById(R.id.teachingmode_Next);
			this.teachingmode_Next_Txt =(TextView) this.findViewById(R.id.teachingmode_Next_Txt);
			this.teachingmode_msg = (TextView) this.findViewById(R.id.teachingmode_msg);
			this.teachingmode_hand = (TextView) this.findViewById(R.id.teachingmode_hand);
			this.teachingmode_Next.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {Steps_manage();}
			});
			//教学辅助
			this.teachingmode_include.removeAllViews();
			// Inflated with attachToRoot false and added by hand, so the list layout sits inside
			// the teaching frame and initialization's findViewById calls still find its views.
			this.teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_03_59_00, this.teachingmode_include,false));
			this.machine_teach = new Machine_Teach(manage_03_59_00.this, this.teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else {
			setContentView(R.layout.manage_03_59_00);
			LinearLayout Ty_menu03_Img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			// The plain layout highlights the management tab; the teaching layout leaves the tab
			// image unchanged.
			Ty_menu03_Img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// These menu ids are looked up after both branches, so both layouts must contain them.
		this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		this.initialization();
	}

	public void initialization() {

		manage_03_59_00_ListView =(ListView) findViewById(R.id.manage_03_59_00_ListView);
		manage_03_59_00_Title = (TextView) findViewById(R.id.manage_03_59_00_Title);
		manage_03_59_00_add = (LinearLayout) findViewById(R.id.manage_03_59_00_add);
		manage_03_59_00_ListView.setAdapter(this.mbaseAdapter);
		// The listener set below replaces this one; the activity's own onClick has no case for
		// this id anyway.
		this.findViewById(R.id.manage_03_59_00_add).setOnClickListener(manage_03_59_00.this);
		// Only the five known caller names set WareId and the title; any other value is kept but
		// leaves both untouched.
		if(this.Intent00.getStringExtra("CallModule") != null){
			this.CallModule = this.Intent00.getStringExtra("CallModule");
			if(this.CallModule.equals("调拨单_调入库位")){
				this.WareId = this.Intent00.getStringExtra("WareId");
				this.manage_03_59_00_Title.setText("选择库位");
			}else if(this.CallModule.equals("退仓单_调入库位")) {
				this.WareId = this.Intent00.getStringExtra("WareId");
				this.manage_03_59_00_Title.setText("选择库位");
			}else if(this.CallModule.equals("盘点单")) {
				this.WareId = this.Intent00.getStringExtra("WareId");
				this.manage_03_59_00_Title.setText("选择盘点仓位");
			}else if(this.CallModule.equals("采购单")) {
				this.WareId = this.Intent00.getStringExtra("WareId");
				this.manage_03_59_00_Title.setText("选择仓位");
			}else if(this.CallModule.equals("退货单")) {
				this.WareId = this.Intent00.getStringExtra("WareId");
				this.manage_03_59_00_Title.setText("选择仓位");
			}
		}
		
		// INVISIBLE rather than GONE keeps the button's space in the layout. The flag at index 6
		// only controls visibility, while index 25 is checked again on each tap.
		if(this.permission[6] == 1){
			this.manage_03_59_00_add.setVisibility(View.VISIBLE);
		}else {
			this.manage_03_59_00_add.setVisibility(View.INVISIBLE);
		}
		
		this.manage_03_59_00_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(permission[25] == 0){
					menu.MessageTxt("无此权限", "提示");
				}else {
					Intent Intent00 = new Intent(manage_03_59_00.this, manage_03_59_01.class);
					Intent00.putExtra("UserInfo", manage_03_59_00.this.UserInfo);
					Intent00.putExtra("SystemInfo", manage_03_59_00.this.SystemInfo);
					Intent00.putExtra("permission", manage_03_59_00.this.permission);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					// onActivityResult ignores the request code and reloads only when the returned
					// intent carries Change true.
					startActivityForResult(Intent00,17);
				}
			}
		});
		Get_main_list();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00 :		//推荐
			this.menu.onClick_toALL(v, "推荐", this.thisclass);
			break;
		case R.id.ty_manage_menu02 :		//概览
			this.menu.onClick_toALL(v, "概览", this.thisclass);
			break;
		case R.id.ty_manage_menu03 :		//管理
			this.menu.onClick_toALL(v, "管理", this.thisclass);
			break;
		case R.id.ty_manage_menu04 :		//我的
			this.menu.onClick_toALL(v, "我的", this.thisclass);
			break;
		}
	}
	
	private void Get_main_list(){
		this.person00.clear();
		// Detaching the adapter while person00 is empty keeps old rows off screen until the reply
		// arrives, and a failed or empty reply leaves it detached.
		this.manage_03_59_00_ListView.setAdapter(null);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder Url = new StringBuilder();
		Url.append("DataType=").append("t27_04_01");
		Url.append("&KeyWord=").append(this.WareId);
		Url.append("&Examine=").append(this.Examine);
		Url.append("&CompanyId=").append(UserInfo[4]);
		// The base address comes from SystemInfo[1] with "dsmc" appended, and UserInfo[4] is sent
		// as CompanyId.
		client.GetInfo(this.SystemInfo[1]+"dsmc", Url, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String Suc = (String) content;
				// Records are split on "<huanhang>" and fields on "|". For
				// "a|b|c|d|e|f<huanhang>g|h", only the first record has six fields and becomes a
				// row; the second is skipped, as is any record whose first field is "null".
				if(!Suc.equals("无数据") && !Suc.equals("请求失败")){
					String[] RecordString = Suc.split("<huanhang>");
					// An empty reply still splits into one empty string, so this length check is
					// what keeps the adapter detached in that case.
					if(Suc.length() > 0 ){
						for(int i = 0; i < RecordString.length; i++){
							String[] Str = RecordString[i].split("\\|");
							if(Str.length == 6 && !Str[0].equals("null")){
								final Machine_03_59 person = new Machine_03_59(Str[0],Str[1],Str[2],Str[3],Str[4],Str[5]);
								manage_03_59_00.this.person00.add(person);
							}
						}
						mbaseAdapter.notifyDataSetChanged();
						manage_03_59_00_ListView.setAdapter(mbaseAdapter);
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
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// data is null when the child screen closes without setting a result, such as on back.
		if(data != null){
			if(data.getBooleanExtra("Change", false) == true){
				Get_main_list();
			}
		}
	}
	
	private class Myadapter_mainlist extends  BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return manage_03_59_00.this.person00.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns 0 instead of the record, so the row's data comes from person00 directly.
			return 0;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Machine_03_59 person02 = person00.get(position);
			// Inflates a fresh row every time and ignores convertView, so no stale views are
			// reused.
			View View00 = View.inflate(manage_03_59_00.this, R.layout.manage_03_59_00_mode, null);
			TextView mode_03_59_00_No = (TextView) View00.findViewById(R.id.manage_03_59_00_mode_No);
			TextView mode_03_59_00_01 = (TextView) View00.findViewById(R.id.manage_03_59_00_mode_01);
			TextView mode_03_59_00_03 = (TextView) View00.findViewById(R.id.manage_03_59_00_mode_03);
			TextView mode_03_59_00_04 = (TextView) View00.findViewById(R.id.manage_03_59_00_mode_04);
			// Adds before concatenating, so position 0 shows "1".
			mode_03_59_00_No.setText(position+1+"");
			mode_03_59_00_01.setText(person02.getT27001().toString());
			mode_03_59_00_03.setText(person02.getT27003().toString());
			// Only the exact text "false" shows as not audited; any other value shows as audited.
			if(person02.getT27004().toString().equals("false")){
				mode_03_59_00_04.setText("未审核");
			}else {
				mode_03_59_00_04.setText("已审核");
			}
			
			View00.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Only the first four fields go back to the caller, in this order.
					String[] RecordString = {person02.getT27000().toString(),person02.getT27001().toString(),person02.getT27002().toString(),person02.getT27003().toString()};
					// Each caller gets its own result code (42, 47, 50, 52 or 56), which is
					// presumably how it recognises the reply.
					if(CallModule.equals("调拨单_调入库位")){
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString",RecordString);
						setResult(42, Intent01);								//返回调拨单
						finish();
					}else if(CallModule.equals("退仓单_调入库位")) {
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString",RecordString);
						setResult(47, Intent01);												//返回退仓单
						finish();
					}else if(CallModule.equals("盘点单")) {
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString",RecordString);
						setResult(50, Intent01);								//返回盘点单
						finish();
					}else if(CallModule.equals("采购单")) {
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString",RecordString);
						setResult(52, Intent01);								//返回采购单
						finish();
					}else if(CallModule.equals("退货单")) {
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString",RecordString);
						setResult(56, Intent01);								//返回退货单
						finish();
					}else {
						// Opens the edit screen for the tapped row. Unlike the add button, this
						// does not pass TeachingModeId.
						Intent Intent00 = new Intent(manage_03_59_00.this, manage_03_59_01.class);
						Intent00.putExtra("UserInfo", manage_03_59_00.this.UserInfo);
						Intent00.putExtra("SystemInfo", manage_03_59_00.this.SystemInfo);
						Intent00.putExtra("permission", manage_03_59_00.this.permission);
						Intent00.putExtra("MaterialId", person02.getT27000().toString());
						startActivityForResult(Intent00,17);
					}
				}
			});
			return View00;
		}
	}
	
	public void Steps_manage(){
		// AddPosition uses Steps_01 and the four document modes share Steps_02; any other id makes
		// Next do nothing.
		if(this.TeachingModeId == Machine_Teach_ID.AddPosition){
			this.Steps_01();
		}else if(this.TeachingModeId == Machine_Teach_ID.InWarehouse){
			this.Steps_02();
		}else if(this.TeachingModeId == Machine_Teach_ID.AllocateWarehouse){
			this.Steps_02();
		}else if(this.TeachingModeId == Machine_Teach_ID.InventoryWarehouse){
			this.Steps_02();
		}else if(this.TeachingModeId == Machine_Teach_ID.ReturnWarehouseOrder){
			this.Steps_02();
		}
	}
	
	/**
	 * 01、模拟新增仓位
	 */
	public void Steps_01(){
		try {
			if(Stepsing == false){
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					// Steps is never advanced here, so each Next tap after the animation ends
					// replays step 0.
					machine_teach.setViewAnimation(manage_03_59_00_add,1,true,0,0,true, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
						}
					});
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			// Any exception from the views or the animation is shown as a dialog instead of
			// closing the screen.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	
	/**
	 * 02、单据选仓位
	 */
	public void Steps_02(){
		try {
			if(Stepsing == false){
				Stepsing = true;
				switch (Steps) {
				case 0:
					// getChildAt(0) is the first row currently visible, so the guide points at
					// whatever row is on top.
					if(mbaseAdapter != null && mbaseAdapter.getCount() != 0 ){
						teachingmode_msg.setText("选择仓位");
						machine_teach.setViewAnimation(manage_03_59_00_ListView.getChildAt(0),1,true,0,0,false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps = 0;
							}
						});
					}else {
						teachingmode_msg.setText("没有可用仓位,请修改后再试");
						// The animation handler below does not clear Stepsing, so it is reset
						// here. Setting Steps to 1 makes the next Next tap finish the activity.
						Stepsing = false;
						Steps = 1;
						machine_teach.setViewAnimation(manage_03_59_00_ListView,1,false,0,0,false, new Machine_Teach_Handler(){
						});
					}
					break;
				case 1: 
					finish();
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
