/*
 * An Android screen for adding, editing or deleting a record that has a specification name, up to
 * three units with conversion quantities, and price and stock fields, all exchanged with a server
 * through Asynhttpclient requests that differ by their DataType code. The launching intent
 * supplies UserInfo, SystemInfo and permission arrays; an optional MaterialId extra switches the
 * screen to edit mode, and GetMaterialInfo then fills the form from the server. Tapping one of the
 * three unit labels records which slot is being chosen, shows an overlay list that GetUnitList
 * fills, and a tapped row writes its id and name into that slot. When TeachingModeId is not
 * Normal, the same form is embedded in a teaching frame, and each Next tap runs one scripted step
 * of Steps_01. The caller learns about changes through result code 17 with a "Change" extra, sent
 * on back after a successful submit, after a delete, or at the end of the teaching script.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_61_01 extends ActionBarActivity implements View.OnClickListener{
	/**
	 * Index 1 gates adding, index 2 gates modifying and index 3 gates deleting; a value of 0
	 * blocks that action with a message.
	 */
	int[] permission;
	/**
	 * UserInfo[4] is sent as the company id in every request, and SystemInfo[1] is the server base
	 * to which "dsmc" is appended to form the request address.
	 */
	String[] UserInfo,SystemInfo;
	Intent Intent00;
	/**
	 * Set to true only after a submit reply other than "请求失败"; onKeyDown reads it to decide
	 * whether to return a result.
	 */
	boolean Change = false;
	String thisclass= "管理";
	float Interface_Font_Size = 12,Detail_Font_Size = 12;
	 menu menu;
	 Machine_Teach machine_teach;
	 
	//主界面
	ScrollView manage_03_61_01_ScrollView;
	Button manage_03_61_01_Submit,manage_03_61_01_Delete;
	/**
	 * Record id. Both "" and "null" mean a new record: onSubmit turns "" into "null", and after a
	 * successful add it is replaced by the id the server returns.
	 */
	String manage_03_61_01_00 = "";
	EditText manage_03_61_01_01;
	/**
	 * Taken from the intent extra of the same name and sent back as t32002; the form never edits
	 * it.
	 */
	String  manage_03_61_01_02 = "";
	/**
	 * Fields 03, 05 and 07 hold the ids of the first, second and third level units picked from the
	 * unit list, while the labels 18, 19 and 20 show the matching names.
	 */
	String  manage_03_61_01_03 = "";
	EditText manage_03_61_01_04;
	String  manage_03_61_01_05 = "";
	EditText manage_03_61_01_06;
	String  manage_03_61_01_07 = "";
	EditText manage_03_61_01_08;
	EditText manage_03_61_01_09;
	EditText manage_03_61_01_10;
	EditText manage_03_61_01_11;
	EditText manage_03_61_01_12;
	EditText manage_03_61_01_13;
	EditText manage_03_61_01_14;
	EditText manage_03_61_01_15;
	EditText manage_03_61_01_16;
	/**
	 * Fields 17 and 21 to 36 are only stored from a loaded record; onSubmit does not send them.
	 */
	String  manage_03_61_01_17 = "";
	TextView manage_03_61_01_18;
	TextView manage_03_61_01_19;
	TextView manage_03_61_01_20;
	String  manage_03_61_01_21 = "";
	String  manage_03_61_01_22 = "";
	String  manage_03_61_01_23 = "";
	String  manage_03_61_01_24 = "";
	String  manage_03_61_01_25 = "";
	String  manage_03_61_01_26 = "";
	String  manage_03_61_01_27 = "";
	String  manage_03_61_01_28 = "";
	String  manage_03_61_01_29 = "";
	String  manage_03_61_01_30 = "";
	String  manage_03_61_01_31 = "";
	String  manage_03_61_01_32 = "";
	String  manage_03_61_01_33 = "";
	String  manage_03_61_01_34 = "";
	String  manage_03_61_01_35 = "";
	String  manage_03_61_01_36 = "";
	EditText manage_03_61_01_37;
	
	//选择单位界面
	BaseAdapter AdapterUnitList= new Myadapter_UnitList();
	ListView manage_03_61_01_UnitList_ListView;
	List<String[]> PersonUnitList = new ArrayList<String[]>();
	LinearLayout manage_03_61_01_UnitList,manage_03_61_01_UnitList_Close;
	/**
	 * Selects which unit slot a row tap fills: 0 for field 03 and label 18, 1 for field 05 and
	 * label 19, 2 for field 07 and label 20.
	 */
	int UnitList = 0;
	
	//教学模式
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include,teachingmode_Next;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept as a field because initialization reads further extras from it after onCreate.
		Intent00 = getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this,SystemInfo, UserInfo ,permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the form layout is inflated into the teaching frame's container instead
		// of being the content view, so the same view ids exist in both branches.
		if(TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_61_01, teachingmode_include, false));
			
			machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.manage_03_61_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must run after either setContentView branch, because it looks up the form's views by id.
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, result 17 with Change is set only when a submit succeeded; the screen finishes
		// either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change == true){
				Intent Intent00=new Intent();
				Intent00.putExtra("Change",Change);
				setResult(17, Intent00);
			}
			finish();
		}
		return false;
	}
	public void initialization() {
		// Both font sizes are read first because every text field below is sized from
		// Interface_Font_Size.
		Interface_Font_Size = FlieSever.ReadActivityFontSize(manage_03_61_01.this);
		Detail_Font_Size = FlieSever.ReadFontSize(manage_03_61_01.this);
		manage_03_61_01_ScrollView= (ScrollView)findViewById(R.id.manage_03_61_01_ScrollView);
		manage_03_61_01_01 = (EditText)findViewById(R.id.manage_03_61_01_01);
		manage_03_61_01_04 = (EditText)findViewById(R.id.manage_03_61_01_04);
		manage_03_61_01_06 = (EditText)findViewById(R.id.manage_03_61_01_06);
		manage_03_61_01_08 = (EditText)findViewById(R.id.manage_03_61_01_08);
		manage_03_61_01_09 = (EditText)findViewById(R.id.manage_03_61_01_09);
		manage_03_61_01_10 = (EditText)findViewById(R.id.manage_03_61_01_10);
		manage_03_61_01_11 = (EditText)findViewById(R.id.manage_03_61_01_11);
		manage_03_61_01_12 = (EditText)findViewById(R.id.manage_03_61_01_12);
		manage_03_61_01_13 = (EditText)findViewById(R.id.manage_03_61_01_13);
		manage_03_61_01_14 = (EditText)findViewById(R.id.manage_03_61_01_14);
		manage_03_61_01_15 = (EditText)findViewById(R.id.manage_03_61_01_15);
		manage_03_61_01_16 = (EditText)findViewById(R.id.manage_03_61_01_16);
		manage_03_61_01_37 = (EditText)findViewById(R.id.manage_03_61_01_37);
		manage_03_61_01_18 = (TextView)findViewById(R.id.manage_03_61_01_18);
		manage_03_61_01_18.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Each unit label sets its slot index before showing the overlay, so the row tap
				// handler knows which field to fill; the list is reloaded on every open.
				UnitList = 0;
				manage_03_61_01_UnitList.setVisibility(View.VISIBLE);
				GetUnitList();
				
			}});
		manage_03_61_01_19 = (TextView)findViewById(R.id.manage_03_61_01_19);
		manage_03_61_01_19.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				UnitList = 1;
				manage_03_61_01_UnitList.setVisibility(View.VISIBLE);
				GetUnitList();
				
			}});
		manage_03_61_01_20 = (TextView)findViewById(R.id.manage_03_61_01_20);
		manage_03_61_01_20.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				UnitList = 2;
				manage_03_61_01_UnitList.setVisibility(View.VISIBLE);
				GetUnitList();
			}

			
			
			
		});
		manage_03_61_01_Submit = (Button)findViewById(R.id.manage_03_61_01_Submit);
		manage_03_61_01_Delete = (Button)findViewById(R.id.manage_03_61_01_Delete);
		findViewById(R.id.manage_03_61_01_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_61_01_Delete).setOnClickListener(this);
		
		manage_03_61_01_UnitList = (LinearLayout)findViewById(R.id.manage_03_61_01_UnitList);
		manage_03_61_01_UnitList_ListView = (ListView)findViewById(R.id.manage_03_61_01_UnitList_ListView);
		manage_03_61_01_UnitList_ListView.setAdapter(AdapterUnitList);
		manage_03_61_01_UnitList_Close = (LinearLayout)findViewById(R.id.manage_03_61_01_UnitList_Close);
		manage_03_61_01_UnitList_Close.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				manage_03_61_01_UnitList.setVisibility(View.INVISIBLE);
				
			}});
		
		manage_03_61_01_01.setTextSize(Interface_Font_Size);
		manage_03_61_01_04.setTextSize(Interface_Font_Size);
		manage_03_61_01_06.setTextSize(Interface_Font_Size);
		manage_03_61_01_08.setTextSize(Interface_Font_Size);
		manage_03_61_01_09.setTextSize(Interface_Font_Size);
		manage_03_61_01_10.setTextSize(Interface_Font_Size);
		manage_03_61_01_11.setTextSize(Interface_Font_Size);
		manage_03_61_01_12.setTextSize(Interface_Font_Size);
		manage_03_61_01_13.setTextSize(Interface_Font_Size);
		manage_03_61_01_14.setTextSize(Interface_Font_Size);
		manage_03_61_01_15.setTextSize(Interface_Font_Size);
		manage_03_61_01_16.setTextSize(Interface_Font_Size);
		manage_03_61_01_18.setTextSize(Interface_Font_Size);
		manage_03_61_01_19.setTextSize(Interface_Font_Size);
		manage_03_61_01_20.setTextSize(Interface_Font_Size);
		manage_03_61_01_37.setTextSize(Interface_Font_Size);
		
		
		// A zero-size layout used to collapse the Delete button so that it takes no space, rather
		// than only being hidden.
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);//定义新参数
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0;
		
		// 获取传递过来的参数
		if (Intent00.getStringExtra("manage_03_61_01_02") != null){
			manage_03_61_01_02=Intent00.getStringExtra("manage_03_61_01_02");
		}
		
		// Edit mode applies only when MaterialId is present and is not the text "null": the record
		// is loaded and the submit button is relabelled. Otherwise Delete is removed, because
		// there is nothing to delete yet.
		if(Intent00.getStringExtra("MaterialId") != null){
			manage_03_61_01_00 = Intent00.getStringExtra("MaterialId");
			if (manage_03_61_01_00.equals("null") == false) {
				GetMaterialInfo(manage_03_61_01_00);	
				manage_03_61_01_Submit.setText("修改");
			}else{
				manage_03_61_01_Delete.setLayoutParams(params00);
				manage_03_61_01_Delete.setVisibility(View.INVISIBLE);
			}
		}else{
			manage_03_61_01_Delete.setLayoutParams(params00);
			manage_03_61_01_Delete.setVisibility(View.INVISIBLE);
		}
		
	}

	@Override
	public void onClick(View v) {
		// Menu ids are handled here, and every click is then passed to onOperation, which handles
		// the form buttons. The two switches share no ids, so at most one of them acts.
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
		onOperation(v);

	}

	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.manage_03_61_01_Submit:
			onSubmit();
			break;
		case R.id.manage_03_61_01_Delete:
			onDelete();
			break;
		case R.id.manage_03_61_01_UnitList_Close:
			manage_03_61_01_UnitList.setVisibility(View.INVISIBLE);
			break;
		}
	}

	//提交
	public void onSubmit(){
		try {
			String Add_Modify00 = "";
			if (manage_03_61_01_00.equals("")){
				manage_03_61_01_00="null";
			}
			
			if (manage_03_61_01_00.equals("null")){
				Add_Modify00 = "新增"; 
						if (permission[1] == 0){
							menu.MessageTxt("无此权限", "权限受限提示");
							return;
						}
			}else{
				Add_Modify00 = "修改"; 
						if (permission[2] == 0){
							menu.MessageTxt("无此权限", "权限受限提示");
							return;
						}
			}

			//如果状态是新增或者是修改
			//规格名称不能为空
			if (manage_03_61_01_01.getText().toString().equals("")){
				menu.MessageTxt("规格名称不能为空","提示");
				return;
			}
			//一级单位不能为空
			if (manage_03_61_01_03.equals("")){
				menu.MessageTxt("一级单位不能为空","提示");
				return;
			}
			
			if (manage_03_61_01_05.equals("") == false){
				if (manage_03_61_01_04.getText().toString().equals("")){
					menu.MessageTxt("二级换算数量不能为空","提示");
					return;
				}
			}
			
			if (manage_03_61_01_07.equals("") == false){
				if(manage_03_61_01_05.equals("")){
					menu.MessageTxt("二级单位不能为空","提示");
					return;
				}
				if(manage_03_61_01_06.getText().toString().equals("")){
					menu.MessageTxt("三级换算数量不能为空","提示");
					return;
				}
			}
			
			// Nothing is sent until the user confirms; cancelling leaves the form unchanged.
			AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_61_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定" + Add_Modify00 + "吗？");
		    builder.setPositiveButton("确定",
		            new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		        	String Add_Modify = "";
		        	// The request type is decided again from the id at confirm time: "t32_01_00"
		        	// for a new record, "t32_03_00" for a modification.
		        	if (manage_03_61_01_00.equals("null")){
		        		Add_Modify="t32_01_00";
		        	}else{
		        		Add_Modify="t32_03_00";
		        	}
		        	Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					// Keys t32000 to t32016 follow the field numbers; field 37 goes out as t32018,
					// and t32017 carries UserInfo[4].
					parameters.append("DataType=").append(Add_Modify)
							.append("&t32000=").append(manage_03_61_01_00)
							.append("&t32001=").append(manage_03_61_01_01.getText().toString())
							.append("&t32002=").append(manage_03_61_01_02)
							.append("&t32003=").append(manage_03_61_01_03)
							.append("&t32004=").append(manage_03_61_01_04.getText().toString())
							.append("&t32005=").append(manage_03_61_01_05)
							.append("&t32006=").append(manage_03_61_01_06.getText().toString())
							.append("&t32007=").append(manage_03_61_01_07)
							.append("&t32008=").append(manage_03_61_01_08.getText().toString())
							.append("&t32009=").append(manage_03_61_01_09.getText().toString())
							.append("&t32010=").append(manage_03_61_01_10.getText().toString())
							.append("&t32011=").append(manage_03_61_01_11.getText().toString())
							.append("&t32012=").append(manage_03_61_01_12.getText().toString())
							.append("&t32013=").append(manage_03_61_01_13.getText().toString())
							.append("&t32014=").append(manage_03_61_01_14.getText().toString())
							.append("&t32015=").append(manage_03_61_01_15.getText().toString())
							.append("&t32016=").append(manage_03_61_01_16.getText().toString())
							.append("&t32018=").append(manage_03_61_01_37.getText().toString())
							.append("&t32017=").append(UserInfo[4]);
							
					client.GetInfo(SystemInfo[1] + "dsmc",parameters , new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String result = (String) content;
							// Any reply other than "请求失败" counts as handled. For an add, the reply
							// is taken as the new id. For a modify, any reply other than "成功" is
							// shown as the name of whatever holds the record.
							if (result.equals("请求失败") == false) {
								Change = true;
								if (manage_03_61_01_00.equals("null")) {
									manage_03_61_01_00 = result; 
									menu.MessageTxt("新增成功!","系统提醒");
								} else {
									if (result.equals("成功") == false){
										menu.MessageTxt("因"+ result +"被占用,未被修改","系统提醒");
									}else{
										menu.MessageTxt("修改成功!","系统提醒");
									}
								}
								// Reloading puts the server's values into the form, including the
								// new id after an add, so a second submit becomes a modification.
								GetMaterialInfo(manage_03_61_01_00);
							} else {
								menu.MessageTxt("操作失败","系统提醒");
							}
						}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							menu.MessageTxt("操作失败" +  content,"系统提醒");
						}
					});
		        }
		    });
		    builder.setNegativeButton("取消", null);
		    builder.create().show();
		} catch (Exception e) {
			// Errors raised during validation or dialog setup, such as a permission array that is
			// too short, end up here as a message rather than a crash.
			menu.MessageTxt("操作错误" +  e.getMessage(),"系统提醒");
		}
	}
	
	/**
	 * Requires permission[3], then refuses an empty id; otherwise it asks for confirmation and
	 * sends DataType "t32_02_00" with the id and company.
	 */
	public void onDelete(){
		try {
			if (permission[3] == 0){
				menu.MessageTxt("无此权限", "权限受限提示");
				return;
			}
			if (manage_03_61_01_00.equals("")){
				menu.MessageTxt("规格代码不能为空", "系统提醒");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_61_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除吗？");
			    builder.setPositiveButton("确定",
			            new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
			        	String Add_Modify = "";
			        	Add_Modify="t32_02_00";
			        	Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						parameters.append("DataType=").append(Add_Modify)
								.append("&MaterialId=").append(manage_03_61_01_00)
								.append("&CompanyId=").append(UserInfo[4]);
								
						client.GetInfo(SystemInfo[1] + "dsmc",parameters , new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String result = (String) content;
								// On "成功" the screen returns result 17 with Change true and
								// closes. "请求失败" is reported as is, and any other reply is shown
								// as the name of what is using the record.
								if (result.equals("成功")) {
									menu.MessageTxt("删除成功!","系统提醒");
									Intent Intent00=new Intent();
									Intent00.putExtra("Change", true);
									setResult(17, Intent00);
									finish();
								} else if(result.equals("请求失败")){
									menu.MessageTxt("请求失败","系统提示");
								}else{
									menu.MessageTxt("被" + result + "占用","系统提示");
								}
							}
	
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("删除失败","系统提醒");
							}
						});
			        }
			    });
			    builder.setNegativeButton("取消", null);
			    builder.create().show();
			}
		} catch (Exception e) {
			menu.MessageTxt("删除错误","系统提醒");
		}
	}
	
	/**
	 * Requests DataType "t32_04_00" for one record. The reply is a '|'-separated row, and it is
	 * accepted only when it splits into exactly 38 parts; part i goes to field i.
	 */
	private void GetMaterialInfo(String MaterialId) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t32_04_00")
				.append("&MaterialId=").append(MaterialId)
				.append("&CompanyId=").append(UserInfo[4]);
						
		client.GetInfo(SystemInfo[1] + "dsmc",parameters , new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String result = (String) content;
				if (result.equals("无数据") == false && result.equals("请求失败") == false) {
					// This local array hides the UserInfo field only inside this callback;
					// UserInfo[4] elsewhere still reads the intent's array.
					String[] UserInfo = result.split("\\|");
					if (UserInfo.length == 38){
						for(int i = 0;i<UserInfo.length;i++){
							// The text "null" in any part becomes empty, so the form shows blanks.
							// Example: "7|500ml|null|..." sets field 02 to "".
							if (UserInfo[i].equals("null")){
								UserInfo[i]="";
							}
						}
						manage_03_61_01_00 = UserInfo[0];
						manage_03_61_01_01.setText(UserInfo[1]);
						manage_03_61_01_02 = UserInfo[2];
						manage_03_61_01_03 =  UserInfo[3];
						manage_03_61_01_04.setText(UserInfo[4]);
						manage_03_61_01_05 = UserInfo[5];
						manage_03_61_01_06.setText(UserInfo[6]);
						manage_03_61_01_07 = UserInfo[7];
						manage_03_61_01_08.setText(UserInfo[8]);
						manage_03_61_01_09.setText(UserInfo[9]);
						manage_03_61_01_10.setText(UserInfo[10]);
						manage_03_61_01_11.setText(UserInfo[11]);
						manage_03_61_01_12.setText(UserInfo[12]);
						manage_03_61_01_13.setText(UserInfo[13]);
						manage_03_61_01_14.setText(UserInfo[14]);
						manage_03_61_01_15.setText(UserInfo[15]);
						manage_03_61_01_16.setText(UserInfo[16]);
						manage_03_61_01_17 = UserInfo[17];
						manage_03_61_01_18.setText(UserInfo[18]);
						manage_03_61_01_19.setText(UserInfo[19]);
						manage_03_61_01_20.setText(UserInfo[20]);
						manage_03_61_01_21 = UserInfo[21];
						manage_03_61_01_22 = UserInfo[22];
						manage_03_61_01_23 = UserInfo[23];
						manage_03_61_01_24 = UserInfo[24];
						manage_03_61_01_25 = UserInfo[25];
						manage_03_61_01_26 = UserInfo[26];
						manage_03_61_01_27 = UserInfo[27];
						manage_03_61_01_28 = UserInfo[28];
						manage_03_61_01_29 = UserInfo[29];
						manage_03_61_01_30 = UserInfo[30];
						manage_03_61_01_31 = UserInfo[31];
						manage_03_61_01_32 = UserInfo[32];
						manage_03_61_01_33 = UserInfo[33];
						manage_03_61_01_34 = UserInfo[34];
						manage_03_61_01_35 = UserInfo[35];
						manage_03_61_01_36 = UserInfo[36];
						manage_03_61_01_37.setText(UserInfo[37]);
					}else{
						menu.MessageTxt("请求失败", "系统提示");
					}
				} else {
					menu.MessageTxt("请求失败", "系统提示");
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
	 * Rows are inflated fresh on each getView call, and each row captures its own entry for the
	 * tap handler.
	 */
	private class Myadapter_UnitList extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return PersonUnitList.size();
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final String[] person = PersonUnitList.get(position);

			// 打开布局文件
			View view = View.inflate(manage_03_61_01.this,
					R.layout.manage_03_61_01_mode_unitlist, null);
			TextView manage_03_61_01_mode_UnitList_01 = (TextView) view
					.findViewById(R.id.manage_03_61_01_mode_unitlist_01);

			// Shows part [1] of the row; part [0] is kept only as the id stored on tap.
			manage_03_61_01_mode_UnitList_01.setText(person[1].toString());

			// 添加监听
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Writes the tapped unit into the slot chosen by UnitList and closes the
					// overlay.
					if (UnitList==0){
						manage_03_61_01_03 = person[0];
						manage_03_61_01_18.setText(person[1]);
					}else if(UnitList==1){
						manage_03_61_01_05 = person[0];
						manage_03_61_01_19.setText(person[1]);
					}else if(UnitList==2){
						manage_03_61_01_07 = person[0];
						manage_03_61_01_20.setText(person[1]);
					}
					manage_03_61_01_UnitList.setVisibility(View.INVISIBLE);
				}
			});
			return view;
		}

	}
	
	/**
	 * Clears and redraws the list first so that units from an earlier open are not shown while the
	 * request runs. The request is DataType "t13_04_01" with an empty Examine value. Rows in the
	 * reply are separated by "<huanhang>" and fields by '|'. "无数据" or "请求失败" leaves the list empty
	 * without a message.
	 */
	private void GetUnitList() {

		PersonUnitList.clear();
		AdapterUnitList.notifyDataSetChanged();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t13_04_01")
				.append("&Examine=").append("")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String result = (String) content;
						if (!result.equals("无数据")&&!result.equals("请求失败")){
							String[] result00 = result.split("<huanhang>");
							if (result00.length > 0) {
								for (int i = 0; i < result00.length; i++) {
									String[] UnitInfo = result00[i].split("\\|");
									PersonUnitList.add(UnitInfo);
								}
								AdapterUnitList.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败","系统提示");
					}
				});
	}
	/**
	 * Only the AddProduct teaching id has a script; for any other non-normal id, Next does
	 * nothing.
	 */
	public void Steps_manage(){
		if (TeachingModeId == Machine_Teach_ID.AddProduct){
			Steps_01();
		}
	}
	/**
	 * Each call runs step Steps only when no step is running. A step sets the hint text and asks
	 * machine_teach to animate toward one view, and the callback fills a sample value, clears
	 * Stepsing and advances Steps.
	 */
	public void Steps_01(){
		try {
			if (Stepsing == false){
				Stepsing = true;
				switch(Steps){
				case 0:	
					teachingmode_msg.setText("输入规格名称");
					 
					machine_teach.setViewAnimation(manage_03_61_01_01, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							// Sample values are consistent with the conversion quantity 2 entered
							// later: purchase price 11, 22, 44; sales price 12, 24, 48; retail
							// price 13, 26, 52 for the small, medium and large units.
							manage_03_61_01_01.setText("500ml");
							Stepsing = false;
							Steps ++;
						}});
					break;
				case 1:	
					teachingmode_msg.setText("选择单位名称(小)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_18, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 2:	
					teachingmode_msg.setText("选择单位名称(小)");
					// Points at the first unit row only if the list has rows on screen; otherwise
					// it hides the overlay and advances at once, so the script never waits on an
					// empty list.
					if (manage_03_61_01_UnitList_ListView.getChildCount() > 0){
						machine_teach.setViewAnimation(manage_03_61_01_UnitList_ListView.getChildAt(0), 3, true, 0, 0, false,new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								
								Stepsing = false;
								Steps ++;
							}});
					}else{
						manage_03_61_01_UnitList.setVisibility(View.INVISIBLE);
						Stepsing = false;
						Steps ++;
					}
					break;
				case 3:	
					teachingmode_msg.setText("输入采购价(小)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_11, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_11.setText("11");
							Stepsing = false;
							Steps ++;
							
							LinearLayout child00 = (LinearLayout) manage_03_61_01_ScrollView.getChildAt(0);  
							// The scroll target is the content bottom minus the visible height,
							// which is the largest offset. Example: bottom 1800 and height 1200
							// scroll to 600; content that already fits gives 0 or less, and no
							// scroll happens.
							int ItemViewHeight =  child00.getBottom() - manage_03_61_01_ScrollView.getHeight();
							if (ItemViewHeight > 0){
								manage_03_61_01_ScrollView.scrollTo(0, ItemViewHeight); 
							}
						}});
					
					break;
				case 4:	
					teachingmode_msg.setText("输入销售价(小)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_08, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_08.setText("12");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 5:	
					teachingmode_msg.setText("输入零售价(小)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_14, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_14.setText("13");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 6:	
					teachingmode_msg.setText("输入最低库存(小)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_37, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_37.setText("0");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 7:	
					teachingmode_msg.setText("换算(中/小)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_04, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_04.setText("2");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 8:	
					teachingmode_msg.setText("选择单位名称(中)");
					
					machine_teach.setViewAnimation(manage_03_61_01_19, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							
							Stepsing = false;
							Steps ++;
						}});
					break;
				case 9:	
					teachingmode_msg.setText("选择单位名称(中)");
					
					// Same empty-list fallback as step 2, for the medium unit.
					if (manage_03_61_01_UnitList_ListView.getChildCount() > 0){
						machine_teach.setViewAnimation(manage_03_61_01_UnitList_ListView.getChildAt(0), 3, true, 0, 0, false,new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								
								Stepsing = false;
								Steps ++;
							}});
					}else{
						manage_03_61_01_UnitList.setVisibility(View.INVISIBLE);
						Stepsing = false;
						Steps ++;
					}
					break;
				case 10:	
					teachingmode_msg.setText("输入采购价(中)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_12, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_12.setText("22");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 11:	
					teachingmode_msg.setText("输入销售价(中)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_09, 3, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_09.setText("24");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 12:	
					teachingmode_msg.setText("输入零售价(中)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_15, 2, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_15.setText("26");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 13:	
					teachingmode_msg.setText("换算(大/中)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_06, 2, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_06.setText("2");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 14:	
					teachingmode_msg.setText("选择单位名称(大)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_20, 2, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 15:	
					teachingmode_msg.setText("选择单位名称(大)");
					
					// Same empty-list fallback as step 2, for the large unit.
					if (manage_03_61_01_UnitList_ListView.getChildCount() > 0){
						machine_teach.setViewAnimation(manage_03_61_01_UnitList_ListView.getChildAt(0), 3, true, 0, 0, false,new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								
								Stepsing = false;
								Steps ++;
							}});
					}else{
						manage_03_61_01_UnitList.setVisibility(View.INVISIBLE);
						Stepsing = false;
						Steps ++;
					}
					break;
				case 16:	
					teachingmode_msg.setText("输入采购价(大)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_13, 2, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_13.setText("44");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 17:	
					teachingmode_msg.setText("输入销售价(大)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_10, 2, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_10.setText("48");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 18:	
					teachingmode_msg.setText("输入零售价(大)");
					 
					machine_teach.setViewAnimation(manage_03_61_01_16, 2, true, 0, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_61_01_16.setText("52");
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 19:	
					teachingmode_msg.setText("点击提交");
					 
					machine_teach.setViewAnimation(manage_03_61_01_Submit, 3, true, -50, 0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}});
					
					break;
				case 20:	
					// The last step reports a change and closes, whether or not the submit shown
					// in step 19 was confirmed.
					Intent Intent00=new Intent();
					Intent00.putExtra("Change",true);
					setResult(17, Intent00);
					finish();
					break;
				}
			}
		} catch (Exception e) {
			// Any exception from a step is shown as its message, and Stepsing may then stay true.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
