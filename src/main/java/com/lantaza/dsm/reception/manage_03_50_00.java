/*
 * An Android screen that loads a list of warehouses from a server and either hands the tapped one
 * back to the screen that opened it or opens it in the edit screen, with an optional guided
 * teaching mode. onCreate reads the user, system and permission arrays from the launching intent
 * and picks the teaching wrapper or the plain layout. initialization then wires the views, sets
 * the title and the Examine filter from CallModule, and calls Get_main_list, which fills person00
 * for Myadapter_mainlist to render. A child screen that returns Change=true triggers a reload, and
 * Steps_manage drives the teaching steps through the shared Steps and Stepsing fields.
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
import com.lantaza.dsm.backstage.myclass.Machine_03_50;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_50_00 extends ActionBarActivity implements OnClickListener {
	//菜单栏
	menu menu;
	//系统信息
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * Two permission slots are read: index 6 shows or hides the Add button, and index 9 widens the
	 * query to warehouses of all users.
	 */
	int[] permission;
	//获取意图
	Intent Intent00;
	//本界面名称
	String thisclass = "管理";
	//仓库列表
	ListView main_030701;
	//主视图 仓库对象的列表
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	//仓库对象List
	List<Machine_03_50> person00 = new ArrayList<Machine_03_50>();
	//查询是否是审核是否，true为只查询已审核，false为只查询未审核
	String Examine = "";
	//调用模块 判断是谁调用的界面
	String CallModule = "";
	//教学模式
	Machine_Teach machine_teach;
	/**
	 * Current teaching step. Steps_02 sets it to 1 when no warehouse is listed, so the next press
	 * of Next reaches case 1 and closes the screen.
	 */
	int Steps = 0;
	/**
	 * Blocks re-entry while a teaching animation runs. A step sets it true on entry, and it is
	 * cleared in the animation's onSuccess callback, or at once when the list is empty.
	 */
	boolean Stepsing = false;
	/**
	 * Defaults to 0 when the extra is absent. Any value other than Machine_Teach_ID.Normal selects
	 * the teaching layout, and Steps_manage uses it to choose the step sequence.
	 */
	int TeachingModeId = 0;
	//标题栏 搜索栏
	EditText manage_03_50_00_00; //搜索内容
	TextView manage_03_50_00_Title; //标题
	LinearLayout manage_03_50_00_Add; //新建按钮
	
	//教学模式-------------------
	LinearLayout teachingmode_Next;
	/**
	 * These teaching views are looked up only when TeachingModeId is not Normal, so on the plain
	 * layout they stay null.
	 */
	TextView teachingmode_Next_Txt;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// UserInfo, SystemInfo and permission must all be present in the intent. Later code
		// indexes them directly: UserInfo[0] and [4], SystemInfo[1], permission[6] and [9].
		Intent00 = this.getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		if (TeachingModeId != Machine_Teach_ID.Normal) {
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
					//下一步操作
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			// The plain layout is inflated into the teaching container, so the same view ids can
			// still be found with findViewById, which initialization relies on.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_50_00, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			setContentView(R.layout.manage_03_50_00);
			// In plain mode only, the menu03 entry gets a fixed drawable as its background. That
			// entry is the one whose label matches thisclass.
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));// 设置背景
		}
		//初始化
		this.initialization();
		//菜单栏跳转
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	//初始化
	public void initialization(){
		main_030701=(ListView)this.findViewById(R.id.main_030701);
		// The adapter is attached before any data arrives. Its count comes from person00, which
		// starts empty.
		main_030701.setAdapter(mbaseAdapter);
		manage_03_50_00_00 = (EditText)this.findViewById(R.id.manage_03_50_00_00);
		manage_03_50_00_Title = (TextView)this.findViewById(R.id.manage_03_50_00_Title);
		manage_03_50_00_Add = (LinearLayout)this.findViewById(R.id.manage_03_50_00_Add);
		manage_03_50_00_Add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens manage_03_50_01 with no MaterialId, with request code 16. onActivityResult
				// reloads the list if that screen returns Change=true.
				Intent Intent00 = new Intent(manage_03_50_00.this, manage_03_50_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00, 16);
			}
		});
		//调用模块
		if(Intent00.getStringExtra("CallModule")!=null){
			// Each recognised CallModule sets the title and sets Examine to "true". An absent or
			// unrecognised value leaves the title unchanged and Examine empty, and row taps then
			// open the edit screen instead of returning a result.
			CallModule = Intent00.getStringExtra("CallModule");
			//调拨单  调出仓库
			if(CallModule.equals("调拨单_调出仓")){
				manage_03_50_00_Title.setText("选择调出仓");
				//查询 已审核的数据
				Examine = "true";
			}
			//调拨单  调入仓库
			else if(CallModule.equals("调拨单_调入仓")){
				manage_03_50_00_Title.setText("选择调入仓");
				//查询 已审核的数据
				Examine = "true";
			}
			//要货单  调出仓库
			else if(CallModule.equals("要货单_调出仓")){
				manage_03_50_00_Title.setText("选择调出仓");
				//查询 已审核的数据
				Examine = "true";
			}
			//退仓单  调入仓库
			else if(CallModule.equals("退仓单_调入仓")){
				manage_03_50_00_Title.setText("选择调入仓");
				//查询 已审核的数据
				Examine = "true";
			}
			//盘点单
			else if(CallModule.equals("盘点单")){
				manage_03_50_00_Title.setText("选择盘点仓库");
				//查询 已审核的数据
				Examine = "true";
			}
			//采购单
			else if(CallModule.equals("采购单")){
				manage_03_50_00_Title.setText("选择仓库");
				//查询 已审核的数据
				Examine = "true";
			}
			//报损单  调出仓库
			else if(CallModule.equals("报损单_调出仓")){
				manage_03_50_00_Title.setText("选择所属仓库");
				//查询 已审核的数据
				Examine = "true";
			}
			//退货单
			else if(CallModule.equals("退货单")){
				manage_03_50_00_Title.setText("选择仓库");
				//查询 已审核的数据
				Examine = "true";
			}
		}
		// INVISIBLE hides the button but keeps its space in the layout.
		if (permission[6]==1) {
			manage_03_50_00_Add.setVisibility(View.VISIBLE);
		}else{
			manage_03_50_00_Add.setVisibility(View.INVISIBLE);
		}
		this.Get_main_list();
	}
	//菜单栏跳转
	@Override
	public void onClick(View v) {
		// Each case passes the target tab label and this screen's label to menu, which performs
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
		}
	}
	/***************************************
	  * 按钮响应事件，关闭当前界面
	  * @param view 按钮实例
	  **************************************/
	public void onClick_toLogon_00(View view){
		// The public void signature taking a View is the form Android uses for a layout onClick
		// handler. No setResult is called, so the caller gets the default cancelled result.
		this.finish();
	}
	
    /***************************************
     * 获取主界面信息
     ***************************************/
	private void Get_main_list(){
		// The query defaults to the current user's id, and the permission check below can blank
		// it.
		String UserIdStr = UserInfo[0];
		//判断是否管理仓库的权限
		if (permission[9]==1) {
			//如果是管理仓库，则搜索全部用户下的仓库
			UserIdStr = "";
		}
		//初始化数据
		person00.clear();
		//删除列表
		main_030701.setAdapter(null);
		Asynhttpclient client = new Asynhttpclient();	
		StringBuilder parameters = new StringBuilder();
		// KeyWord is always empty, so the text in manage_03_50_00_00 is not part of this query.
		// Examine is empty when no CallModule was given.
		parameters.append("DataType=").append("t03_04_01")
				.append("&KeyWord=").append("")
				//查询是否是审核是否，true为只查询已审核，false为只查询未审核
				.append("&Examine=").append(Examine)
				//查询类型：仓库
				.append("&Central=").append("仓库")
				.append("&UserId=").append(UserIdStr)
				.append("&VisitRoute=").append("null")
				.append("&CompanyId=").append(UserInfo[4]);
		
	    // The request is asynchronous. Because person00 was cleared and the adapter detached just
	    // before, the list shows nothing until a reply arrives, and stays empty if the reply is
	    // "无数据" or "请求失败".
	    client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler() {
	    	@Override
	    	public void onSuccess(Object content) {
	    		super.onSuccess(content);
	    		String Info = (String) content;
	    		if (!(Info.equals("无数据") || Info.equals("请求失败"))) {
	    			// Records are separated by "<huanhang>" and fields by "|". String.split drops
	    			// trailing empty strings, so a record like "a|b|c|d|e|f|g|h||" yields 8 fields
	    			// and is skipped by the length check below.
	    			String[] Body = Info.split("<huanhang>");
	    			if (Body.length>=0) {
	    				for (int i = 0; i < Body.length; i++) {
	    					String[] line = Body[i].split("\\|");
							// Only records with exactly 10 fields become Machine_03_50 objects, in
							// field order.
							if (line.length==10) {
								//判断单个内容中是否有null数值
		    					for (int j = 0; j < line.length; j++) {
		    						// The literal text "null" from the server is shown as an empty
		    						// string.
		    						if (line[j].equals("null")) {
		    							line[j] = "";
		    						}
		    					}
		    		    		// Records whose first field is empty are dropped.
		    		    		if (!line[0].equals("")) {
		    		    			Machine_03_50 person = new Machine_03_50(line[0], line[1], line[2], line[3], line[4],
		    								line[5], line[6], line[7], line[8], line[9]);
		    		    			person00.add(person);
								}
							}
						}
	    			}
	    			mbaseAdapter.notifyDataSetChanged();
	    			// The adapter must be attached again because Get_main_list set it to null
	    			// before the request.
	    			main_030701.setAdapter(mbaseAdapter);
	    		}
	    	}
	    	@Override
	    	public void onFailure(Object content) {
	    		super.onFailure(content);
	    		// On failure the list stays empty, since the adapter was detached before the
	    		// request.
	    		menu.MessageTxt("请求失败", "系统提示");
	    	}
	    });
	}
	
    /***************************************
     * listview列表填充类
     ***************************************/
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			Machine_03_50 item=person00.get(position);
			// A fresh row view is inflated from manage_03_50_00_mode on every call.
			View view = View.inflate(manage_03_50_00.this, R.layout.manage_03_50_00_mode, null);
			TextView mode_03_50_00_No= (TextView)view.findViewById(R.id.mode_03_50_00_No);
			TextView mode_03_50_00_01= (TextView)view.findViewById(R.id.mode_03_50_00_01);
			TextView mode_03_50_00_03= (TextView)view.findViewById(R.id.mode_03_50_00_03);
			TextView mode_03_50_00_04= (TextView)view.findViewById(R.id.mode_03_50_00_04);
			mode_03_50_00_01.setText(item.getT03001().toString());
			mode_03_50_00_03.setText(item.getT03003().toString());
			// Row numbers start at 1: position 0 shows "1".
			mode_03_50_00_No.setText("" + (position+1));
			// Only the exact text "false" shows 未审核. Any other value, including an empty field,
			// shows 已审核.
			if(item.getT03004().toString().equals("false")){
				mode_03_50_00_04.setText("未审核");
			}else{
				mode_03_50_00_04.setText("已审核");
			}
			
			view.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// The returned record is the pair {T03000, T03001} under the key
					// "RecordString".
					String[] NewRecordArray = {item.getT03000().toString(), item.getT03001().toString()};
					//调拨单  调出仓库
					if(CallModule.equals("调拨单_调出仓")){
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", NewRecordArray);
						manage_03_50_00.this.setResult(40, Intent01);
						manage_03_50_00.this.finish();
					}
					//调拨单  调入仓库
					else if(CallModule.equals("调拨单_调入仓")){
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", NewRecordArray);
						manage_03_50_00.this.setResult(41, Intent01);
						manage_03_50_00.this.finish();
					}
					//要货单  调出仓库
					else if(CallModule.equals("要货单_调出仓")){
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", NewRecordArray);
						manage_03_50_00.this.setResult(43, Intent01);
						manage_03_50_00.this.finish();
					}
					//退仓单  调入仓库
					else if(CallModule.equals("退仓单_调入仓")){
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", NewRecordArray);
						manage_03_50_00.this.setResult(46, Intent01);
						manage_03_50_00.this.finish();
					}
					//盘点单
					else if(CallModule.equals("盘点单")){
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", NewRecordArray);
						manage_03_50_00.this.setResult(49, Intent01);
						manage_03_50_00.this.finish();
					}
					//采购单
					else if(CallModule.equals("采购单")){
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", NewRecordArray);
						manage_03_50_00.this.setResult(51, Intent01);
						manage_03_50_00.this.finish();
					}
					//报损单  调出仓库
					else if(CallModule.equals("报损单_调出仓")){
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", NewRecordArray);
						manage_03_50_00.this.setResult(53, Intent01);
						manage_03_50_00.this.finish();
					}
					//退货单
					else if(CallModule.equals("退货单")){
						Intent Intent01 = new Intent();
						Intent01.putExtra("RecordString", NewRecordArray);
						manage_03_50_00.this.setResult(55, Intent01);
						manage_03_50_00.this.finish();
					}
						//默认意图
					else{
	    				//跳转下一个动作
	    				Intent Intent00 = new Intent(manage_03_50_00.this, manage_03_50_01.class);
	        			//传参
	        			Intent00.putExtra("UserInfo", UserInfo);
	        			Intent00.putExtra("SystemInfo", SystemInfo);
	        			Intent00.putExtra("permission", permission);
	        			// The selected warehouse's T03000 is passed as MaterialId. TeachingModeId
	        			// is not forwarded here, unlike the Add button.
	        			Intent00.putExtra("MaterialId", item.getT03000().toString());
	        			startActivityForResult(Intent00, 16);
					}
				}});
			return view;
		}
	}
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		// This runs for every request code. The reload happens only when data is non-null and
		// Change is true, so a child that closes without a result Intent leaves the list as it is.
		super.onActivityResult(RequestCode, Resultcode, data);
		//新建数据后返回的界面
		if (data!=null) {
			if (data.getBooleanExtra("Change", false)) {
				//重新获取数据展示
				this.Get_main_list();
			}
		}
	}
	///**************************************步骤部分************************************///
	/**
	 * 步骤管理，下一步
	 */
	public void Steps_manage() {
		//新增仓库
		if (TeachingModeId == Machine_Teach_ID.AddWarehouse) {
			//执行步骤
			Steps_01();
		}
		//入库单，调拨单，要货单，退仓单，
		//报损单，盘点单，当前仓库操作
		else if (TeachingModeId == Machine_Teach_ID.InWarehouse
				|| TeachingModeId == Machine_Teach_ID.AllocateWarehouse
				|| TeachingModeId == Machine_Teach_ID.GetProductOrder
				|| TeachingModeId == Machine_Teach_ID.ReturnWarehouseOrder
				|| TeachingModeId == Machine_Teach_ID.LossWarehouse
				|| TeachingModeId == Machine_Teach_ID.InventoryWarehouse) {
			//执行步骤
			Steps_02();
		}
	}
	/**
	 * 新增仓库，步骤操作
	 */
	public void Steps_01() {
		// Any exception in a step is shown as a message through menu instead of being thrown.
		try {
			if (Stepsing == false) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					// Steps is never advanced here, so every press of Next replays step 0 and
					// animates the Add button again once the previous animation has finished.
					machine_teach.setViewAnimation(manage_03_50_00_Add, 1
							, true, 0, 0, true, new Machine_Teach_Handler(){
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
			//提示异常信息
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	/**
	 * 当前界面，选择仓库
	 */
	public void Steps_02() {
		try {
			// Presses of Next are ignored while Stepsing is true.
			if (Stepsing == false) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					//判断是否有仓库数据
					if (mbaseAdapter==null || mbaseAdapter.getCount()==0) {
						// Stepsing is cleared at once here because the animation below is given an
						// empty handler.
						teachingmode_msg.setText("没有可用仓库,请修改后再试");
						Stepsing = false;
						//下一步跳出当前动作
						Steps = 1;
						machine_teach.setViewAnimation(main_030701, 1
								, false, 0, 0, false, new Machine_Teach_Handler(){});
					}else{
						teachingmode_msg.setText("选择仓库");
						// getChildAt(0) is the first visible row, not necessarily position 0. The
						// callback resets Steps to 0, so pressing Next again repeats this step.
						machine_teach.setViewAnimation(main_030701.getChildAt(0), 1
								, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps = 0;
							}
						});
					}
					break;
				case 1:
					//没有可用仓库时，跳出当前动作
					this.finish();
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			//提示异常信息
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
