/*
 * Shows and edits one customer record: it can create, modify or delete it, and it reports changes
 * back to the screen that started it. onCreate reads user, system, permission and record data from
 * the launching Intent and builds the view. initialization then binds the form and, when a record
 * id is given, loads it through Data_03_55 via GetMaterialInfo. Submit and delete each ask for
 * confirmation in an AlertDialog before calling Data_03_55, and both paths return result code 19
 * with a "Change" extra. When a teaching-mode id is passed, the same form is hosted inside a
 * teaching frame, and a Next button walks through scripted steps driven by Machine_Teach, with
 * Steps and Stepsing as shared progress state.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_55;
import com.lantaza.dsm.dsmst.datasever.Data_03_55;

public class managel_03_55_01 extends ActionBarActivity implements View.OnClickListener {
	
	/**
	 * Built from the Intent arrays in onCreate; used both for bottom-tab navigation and for every
	 * MessageTxt popup in this screen.
	 */
	menu menu;
	/**
	 * UserInfo[0] is passed as the user id to every Data_03_55 call, and UserInfo[2] is shown as
	 * the updater name on new records.
	 */
	String[] UserInfo,SystemInfo;
	int[] permission;
	Intent Intent00;String thisclass="管理";
	/**
	 * Set true only after a confirmed add or modify; the back key reads it to decide whether to
	 * return result 19.
	 */
	boolean Change=false;
	Button manage_03_55_01_00,manage_03_55_01_01;
	TextView manage_03_55_01_02;
	EditText manage_03_55_01_03,manage_03_55_01_04,manage_03_55_01_05,manage_03_55_01_06,
	manage_03_55_01_07,manage_03_55_01_08,manage_03_55_01_10;
	CheckBox manage_03_55_01_09_00,manage_03_55_01_09_01,manage_03_55_01_09_02,manage_03_55_01_11;
	TextView manage_03_55_01_12,manage_03_55_01_14,manage_03_55_01_15,manage_03_55_01_16,
	manage_03_55_01_17;
	/**
	 * Mirrors which of the three category checkboxes is checked; onSubmit re-derives it from the
	 * checkboxes before saving, so this default only matters if none is checked.
	 */
	String Position="两者";//0采购，1销售，2两者
	float Interface_Font_Size=12,Detail_Font_Size=12;

	/**
	 * MaterialId is null or the literal text "null" for a new record; any other value is an
	 * existing id to load.
	 */
	Data_03_55 data_03_55;String MaterialId;
	
	/**
	 * Steps is the index of the next teaching step and is advanced only inside each step's
	 * onSuccess callback; Stepsing stays true while a step's animation is pending, so extra Next
	 * taps are ignored instead of skipping steps.
	 */
	int Steps=0;//进度
	boolean Stepsing=false;//互锁
	int TeachingModeId=0;//教学模式.
	
	LinearLayout  teachingmode_Next;//教学模式->点击按钮
	TextView  teachingmode_Next_Txt;//教学模式->点击按钮->文本
	FrameLayout teachingmode_main;//教学模式（父级）
	LinearLayout teachingmode_include;//教学模式（include）
	TextView teachingmode_msg,teachingmode_hand;//提示,输入法提示
	
	Machine_Teach machine_teach;//一个新的教学模式
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept as a field because initialization reads "MaterialId" from it after the view is
		// built.
		Intent00 = getIntent();//Intent函数
		UserInfo = Intent00.getStringArrayExtra("UserInfo");//接收参数：用户信息
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");//接收参数：系统信息
		permission = Intent00.getIntArrayExtra("permission");//接收参数：权限信息
		menu = new menu(this,SystemInfo,UserInfo,permission);//menu函数
		
		
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);//接收信息，机台教学模式编号
		// In teaching mode the form layout is inflated into teachingmode_include rather than set
		// as the content view; the later findViewById calls still reach the form widgets because
		// they are part of the same window hierarchy.
		if(TeachingModeId!=Machine_Teach_ID.Normal){//为了教学模式
			setContentView(R.layout.teachingmode);//设置视图
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);//实例化
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);//实例化
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);//实例化
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);//实例化
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);//实例化
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);//实例化
			
			//教学模式
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();//进度管理
				}
			});
			//在单独的视图内加载进来
			teachingmode_include.removeAllViews();//清空
			// Inflated with attachToRoot false and then added explicitly, so the form root is
			// attached exactly once after removeAllViews clears the container.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_55_01, teachingmode_include, false));
			
			//教学模式框架
			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{//正常模式
			setContentView(R.layout.managel_03_55_01);//设置视图
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);//实例化
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));//设置背景图片
		}
		
		// Must run after setContentView in both branches, because it looks up every form widget by
		// id.
		initialization();//初始化
		
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);//定义点击
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);//定义点击
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);//定义点击
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);//定义点击
		// The submit and delete buttons share this activity's onClick and are dispatched by
		// onOperation; the three category checkboxes are registered separately in initialization.
		findViewById(R.id.manage_03_55_01_00).setOnClickListener(this);//定义点击
		findViewById(R.id.manage_03_55_01_01).setOnClickListener(this);//定义点击
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	   // On back, a result is set only when Change is true (code 19, extra Change=true); the
	   // screen finishes either way.
	   if (keyCode == KeyEvent.KEYCODE_BACK) {  
		   if(Change){
			   Intent Intent00=new Intent();
			   Intent00.putExtra("Change",Change);
			   setResult(19,Intent00);
		   }
		   finish();
	   }
	   return false;  
	}
	
	public void initialization(){//初始化
		// Only Detail_Font_Size is applied to the form fields below.
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);//获取设置->字体系数
		Detail_Font_Size=FlieSever.ReadFontSize(this);//获取设置文件-字体大小
		
		data_03_55= new Data_03_55(this);//数据
		
		manage_03_55_01_00=(Button) findViewById(R.id.manage_03_55_01_00);//实例化

		manage_03_55_01_01=(Button) findViewById(R.id.manage_03_55_01_01);//实例化
		
		manage_03_55_01_02=(TextView) findViewById(R.id.manage_03_55_01_02);//实例化
		manage_03_55_01_03=(EditText) findViewById(R.id.manage_03_55_01_03);//实例化
		manage_03_55_01_04=(EditText) findViewById(R.id.manage_03_55_01_04);//实例化
		manage_03_55_01_05=(EditText) findViewById(R.id.manage_03_55_01_05);//实例化
		manage_03_55_01_06=(EditText) findViewById(R.id.manage_03_55_01_06);//实例化
		manage_03_55_01_07=(EditText) findViewById(R.id.manage_03_55_01_07);//实例化
		manage_03_55_01_08=(EditText) findViewById(R.id.manage_03_55_01_08);//实例化
		manage_03_55_01_09_00=(CheckBox) findViewById(R.id.manage_03_55_01_09_00);//实例化
		manage_03_55_01_09_01=(CheckBox) findViewById(R.id.manage_03_55_01_09_01);//实例化
		manage_03_55_01_09_02=(CheckBox) findViewById(R.id.manage_03_55_01_09_02);//实例化
		manage_03_55_01_10=(EditText) findViewById(R.id.manage_03_55_01_10);//实例化
		manage_03_55_01_11=(CheckBox) findViewById(R.id.manage_03_55_01_11);//实例化
		manage_03_55_01_12=(TextView) findViewById(R.id.manage_03_55_01_12);//实例化
		manage_03_55_01_14=(TextView) findViewById(R.id.manage_03_55_01_14);//实例化
		manage_03_55_01_15=(TextView) findViewById(R.id.manage_03_55_01_15);//实例化
		manage_03_55_01_16=(TextView) findViewById(R.id.manage_03_55_01_16);//实例化
		manage_03_55_01_17=(TextView) findViewById(R.id.manage_03_55_01_17);//实例化

		findViewById(R.id.manage_03_55_01_09_00).setOnClickListener(this);
		findViewById(R.id.manage_03_55_01_09_01).setOnClickListener(this);
		findViewById(R.id.manage_03_55_01_09_02).setOnClickListener(this);
		
		manage_03_55_01_02.setTextSize(Detail_Font_Size);
		manage_03_55_01_03.setTextSize(Detail_Font_Size);
		manage_03_55_01_04.setTextSize(Detail_Font_Size);
		manage_03_55_01_05.setTextSize(Detail_Font_Size);
		manage_03_55_01_06.setTextSize(Detail_Font_Size);
		manage_03_55_01_07.setTextSize(Detail_Font_Size);
		manage_03_55_01_08.setTextSize(Detail_Font_Size);
		manage_03_55_01_09_00.setTextSize(Detail_Font_Size);
		manage_03_55_01_09_01.setTextSize(Detail_Font_Size);
		manage_03_55_01_09_02.setTextSize(Detail_Font_Size);
		manage_03_55_01_10.setTextSize(Detail_Font_Size);
		manage_03_55_01_11.setTextSize(Detail_Font_Size);
		manage_03_55_01_12.setTextSize(Detail_Font_Size);
		manage_03_55_01_14.setTextSize(Detail_Font_Size);
		manage_03_55_01_15.setTextSize(Detail_Font_Size);
		manage_03_55_01_16.setTextSize(Detail_Font_Size);
		manage_03_55_01_17.setTextSize(Detail_Font_Size);
		
		// A zero-size, zero-weight LayoutParams collapses the delete button so it takes no space
		// in its LinearLayout; INVISIBLE alone would still reserve its slot.
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
		params00.height=0;
		params00.width=0;
		params00.weight=0;
		
		// Three cases: null or the text "null" means a new record, so the delete button is
		// collapsed. Any other value (for example "C001") loads that record and relabels the
		// submit button to "修改" (modify).
		MaterialId=Intent00.getStringExtra("MaterialId");//接收参数：编号
		if(MaterialId!=null){
			if(!MaterialId.equals("null")){
				GetMaterialInfo(MaterialId);//获取信息
				manage_03_55_01_00.setText("修改");//按钮显示-修改
			}else{
				manage_03_55_01_01.setLayoutParams(params00);//删除此按钮
				manage_03_55_01_01.setVisibility(View.INVISIBLE);//这个删除不掉。设置为不可见
			}
		}else{
			manage_03_55_01_01.setLayoutParams(params00);//删除此按钮
			manage_03_55_01_01.setVisibility(View.INVISIBLE);//这个删除不掉。设置为不可见
		}
	}
	
	@Override
	public void onClick(View v) {//点击
		// Navigation ids are handled first; onChoice and onOperation then run for every click, and
		// each reacts only to its own ids, so one listener serves the whole screen.
		switch (v.getId()){
		case R.id.ty_manage_menu00:menu.onClick_toALL(v,"推荐",this.thisclass);break;//跳转
		case R.id.ty_manage_menu02:menu.onClick_toALL(v,"概览",this.thisclass);break;//跳转
		case R.id.ty_manage_menu03:menu.onClick_toALL(v,"管理",this.thisclass);break;//跳转
		case R.id.ty_manage_menu04:menu.onClick_toALL(v,"我的",this.thisclass);break;//跳转
		}
		onChoice(v);//点击->选择
		onOperation(v);//点击->操作
	}

	/**
	 * Makes the three checkboxes behave like a radio group. A CheckBox toggles itself before its
	 * click listener runs, so forcing the clicked box back to checked means tapping the
	 * already-checked box leaves it checked.
	 */
	public void onChoice(View v){//点击->选择
		switch (v.getId()) {
		case R.id.manage_03_55_01_09_00:
			Position="采购";
			manage_03_55_01_09_00.setChecked(true);
			manage_03_55_01_09_01.setChecked(false);
			manage_03_55_01_09_02.setChecked(false);
			break;
		case R.id.manage_03_55_01_09_01:
			Position="销售";
			manage_03_55_01_09_00.setChecked(false);
			manage_03_55_01_09_01.setChecked(true);
			manage_03_55_01_09_02.setChecked(false);
			break;
		case R.id.manage_03_55_01_09_02:
			Position="两者";
			manage_03_55_01_09_00.setChecked(false);
			manage_03_55_01_09_01.setChecked(false);
			manage_03_55_01_09_02.setChecked(true);
			break;
		}
	}

	/**
	 * Finishes without setting a result, so the caller sees no Change flag.
	 */
	public void onClick_toLogon_00(View view){finish();}//直接返回
	public void onOperation(View v){//点击->操作
		switch(v.getId()){
		case R.id.manage_03_55_01_01://删除按钮
			onDelete();
			break;
		case R.id.manage_03_55_01_00://提交按钮
			onSubmit();
			break;
		}
	}
	
	public void onSubmit(){//提交
		try {
			// An empty id is rewritten to "null" so that blank and "null" both take the add path
			// below.
			if(manage_03_55_01_02.getText().toString().equals("")){//如果编号为空
				manage_03_55_01_02.setText("null");//设置为空
			}
			String Add_Modify00;
			if(manage_03_55_01_02.getText().toString().trim().equals("null")){
				Add_Modify00="新增";//首先判断按钮是那个功能
				// For a new record, the updater id and name fields are prefilled from UserInfo
				// before being read into the submit array.
				manage_03_55_01_14.setText(UserInfo[0]);
				manage_03_55_01_15.setText(UserInfo[2]);
			}else{
				Add_Modify00="修改";
			}
			// Category is re-read from the checkboxes; if none is checked it falls back to "两者"
			// (both).
			if(manage_03_55_01_09_00.isChecked()){//如果采购被点击
				Position="采购";
			}else if(manage_03_55_01_09_01.isChecked()){//如果销售被点击
				Position="销售";
			}else if(manage_03_55_01_09_02.isChecked()){//两者
				Position="两者";
			}else{
				Position="两者";
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定"+Add_Modify00+"该客户吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {      
				@Override  
				public void onClick(DialogInterface dialog, int which) {      
					// The array goes unchanged to t01_01_01 or t01_03_00, so its index order, as
					// numbered in the trailing notes, must be kept. Index 8 is always the text
					// "null", and index 13 is "true" or "false" from the review checkbox.
					String[] t13 = { 
							manage_03_55_01_02.getText().toString(),//0 编号换为T01000  
							manage_03_55_01_03.getText().toString(),//1 名称换为T01001
							manage_03_55_01_04.getText().toString(),//2 税号换为T01002
							manage_03_55_01_05.getText().toString(),//3 地址换为T01003
							manage_03_55_01_06.getText().toString(),//4 T01004
							manage_03_55_01_07.getText().toString(),//5 T01005
							manage_03_55_01_08.getText().toString(),//6 T01006
							Position,//7 分类换为T01007
							"null",//8 T01008 
							manage_03_55_01_14.getText().toString(),//9 更新人编号换为T01010
							manage_03_55_01_15.getText().toString(),//10 更新人名称换为T01011
							manage_03_55_01_16.getText().toString(),//11 更新时间换为T01012
							manage_03_55_01_17.getText().toString(),//12 更新日期换为T01013
							""+manage_03_55_01_11.isChecked(),//13 审核换为T01019
							UserInfo[0]//14 用户id
							};//提交参数信息
					// On add, the value returned by t01_01_01 is written into the id field, so the
					// reload below fetches the new record and a later submit takes the modify
					// path.
					if(manage_03_55_01_02.getText().toString().trim().equals("null")){
						manage_03_55_01_02.setText(data_03_55.t01_01_01(t13));//新增
						menu.MessageTxt("新增单位成功!","系统提醒");
					}else{
						data_03_55.t01_03_00(t13);//修改
						menu.MessageTxt("修改单位成功!","系统提醒");
					}
					Change=true;
					GetMaterialInfo(manage_03_55_01_02.getText().toString());//获取信息
				}      
			});      
			builder.setNegativeButton("取消",null);
			builder.create().show();
		} catch (Exception e) {
			  menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	
	public void onDelete(){//删除
		try {
			// Delete needs a real id; an empty field or "null" (a record not yet saved) only shows
			// a message.
			if(manage_03_55_01_02.getText().toString().equals("")||manage_03_55_01_02.getText().toString().equals("null")){
				menu.MessageTxt("客户ID不能为空", "系统提醒");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除该客户吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {      
					@Override  
					public void onClick(DialogInterface dialog, int which) {      
						data_03_55.t01_02_00(manage_03_55_01_02.getText().toString(),UserInfo[0]);//删除
						menu.MessageTxt("删除成功","系统提醒");
						// Sets result 19 with Change=true directly rather than through the Change
						// field, because the screen finishes right away.
						Intent Intent01=new Intent();
						Intent01.putExtra("Change",true);
						setResult(19,Intent01);
		        		finish();
					}      
				});      
				builder.setNegativeButton("取消",null);
				builder.create().show();
		    }	
		} catch (Exception e) {
		  menu.MessageTxt("删除客户错误", "系统提醒");
		}
	}
	
	private void GetMaterialInfo(String MaterialId){//获取客户信息
		  // Loads the record for this id and user and copies each getter into its widget. The id
		  // field is overwritten too, so later submit and delete use the id as stored.
		  Machine_03_55 t13 = data_03_55.t01_04_01(MaterialId, UserInfo[0]);
		  manage_03_55_01_02.setText(t13.getT01000());//获取编号
		  manage_03_55_01_03.setText(t13.getT01001());//获取名称
		  manage_03_55_01_04.setText(t13.getT01002());//获取税号
		  manage_03_55_01_05.setText(t13.getT01003());//获取地址
		  manage_03_55_01_06.setText(t13.getT01004());
		  manage_03_55_01_07.setText(t13.getT01005());
		  manage_03_55_01_08.setText(t13.getT01006());
		  manage_03_55_01_10.setText(t13.getT01018());
		  manage_03_55_01_12.setText("余额￥:"+t13.getT01009());//获取余额
		  manage_03_55_01_14.setText(t13.getT01010());//更新人编码
		  manage_03_55_01_15.setText(t13.getT01011());//更新人名称
		  manage_03_55_01_16.setText(t13.getT01012());//更新时间
		  manage_03_55_01_17.setText(t13.getT01013());//更新日期
		  // The balance text is parsed as a double: "0" or "12.5" shows green, and "-3" shows red.
		  if(Double.parseDouble(t13.getT01009())>=0){//如果余额不小于0
			  manage_03_55_01_12.setTextColor(Color.rgb(122, 185, 0));//就显示为绿色
		  }else{
			  manage_03_55_01_12.setTextColor(Color.rgb(255, 37, 37));//否则显示为红色
		  }
		  // Ticks the checkbox matching the stored category; any other value leaves the checkboxes
		  // as they were. Position is not updated here because onSubmit recomputes it.
		  if(t13.getT01007().toString().equals("采购")){//如果分类为采购
				manage_03_55_01_09_00.setChecked(true);
				manage_03_55_01_09_01.setChecked(false);
				manage_03_55_01_09_02.setChecked(false);
		  }else if(t13.getT01007().toString().equals("销售")){//如果分类为销售
				manage_03_55_01_09_00.setChecked(false);
				manage_03_55_01_09_01.setChecked(true);
				manage_03_55_01_09_02.setChecked(false);
		  }else if(t13.getT01007().toString().equals("两者")){//两者
				manage_03_55_01_09_00.setChecked(false);
				manage_03_55_01_09_01.setChecked(false);
				manage_03_55_01_09_02.setChecked(true);
		  }
		  // Only the exact text "false" clears the review checkbox; any other value, including
		  // empty, checks it.
		  if(t13.getT01019().toString().equals("false")){//审核
			  manage_03_55_01_11.setChecked(false);
		  }else{
			  manage_03_55_01_11.setChecked(true);
		  }
	}
	
	//----------------------教学模式------------------------
	public void Steps_manage(){//进度管理
		// Only the add-customer teaching id has a script; for any other non-normal id, Next does
		// nothing.
		if(TeachingModeId==Machine_Teach_ID.AddCustomerl){//增加客户
			Steps_01();//进度01
		}
	}
	
	public void Steps_01(){//进度01
		try {
			// While a step's animation is pending, Stepsing is true and this tap is ignored.
			if(!Stepsing){
				Stepsing=true;//互锁开始
				switch(Steps){
				// Each case shows a prompt and animates the target widget through machine_teach.
				// On success it fills sample text where needed, releases the lock and moves to the
				// next case.
				case 0:teachingmode_msg.setText("输入客户全称");
					machine_teach.setViewAnimation(manage_03_55_01_03, 1,true,0,0,false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
					   	   super.onSuccess(content);
					   	   manage_03_55_01_03.setText("xx有限公司");
					   	   Stepsing=false;//互锁或结束
					   	   Steps++;//步骤++
						}});
				    break;
				case 1:teachingmode_msg.setText("输入客户税号");
					machine_teach.setViewAnimation(manage_03_55_01_04, 1,true,0,0,false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
					   	   super.onSuccess(content);
					   	   manage_03_55_01_04.setText("12345433");
					   	   Stepsing=false;//互锁或结束
					   	   Steps++;//步骤++
						}});
				    break;
				case 2:teachingmode_msg.setText("输入客户地址");
					machine_teach.setViewAnimation(manage_03_55_01_05, 1,true,0,0,false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
					   	   super.onSuccess(content);
					   	   manage_03_55_01_05.setText("上海市浦东新区");
					   	   Stepsing=false;//互锁或结束
					   	   Steps++;//步骤++
						}});
				    break;
				case 3:teachingmode_msg.setText("输选择客户分类");
					// This step only animates the purchase checkbox; it does not set Position or
					// change any checkbox state.
					machine_teach.setViewAnimation(manage_03_55_01_09_00, 1,false,0,0,false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
					   	   super.onSuccess(content);
					   	   Stepsing=false;//互锁或结束
					   	   Steps++;//步骤++
						}});
				    break;
				case 4:teachingmode_msg.setText("选择已审核");
				  machine_teach.setViewAnimation(manage_03_55_01_11, -1,true,0,0,false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
					   	   super.onSuccess(content);
					   	   Stepsing=false;//互锁或结束
					   	   Steps++;//步骤++
						}});
				    break;
				case 5:teachingmode_msg.setText("点击提交");
					machine_teach.setViewAnimation(manage_03_55_01_00, -1,true,0,0,false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
					   	   super.onSuccess(content);
					       // After the submit step, the Next label becomes "完成" (done), and the
					       // next tap reaches case 6.
					       teachingmode_Next_Txt.setText("完成");
					   	   Stepsing=false;//互锁或结束
					   	   Steps++;//步骤++
						}});
				    break;
				// Closes the screen without setting a result, since teaching steps never submit
				// data.
				case 6:finish();break;
				}
				
			}
		} catch (Exception e) {
			// Any exception during a step is shown with its message in a popup, and Stepsing keeps
			// whatever value it had at that moment.
			menu.MessageTxt(e.getMessage(),"提示");
		}
	}

}
