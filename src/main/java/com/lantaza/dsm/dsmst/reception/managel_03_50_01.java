/*
 * Edits one warehouse record: a blank form creates a warehouse, while a passed warehouse ID loads
 * an existing one so it can be modified or deleted. onCreate picks a layout, then initialization
 * binds views, applies the saved font size and either loads the record or hides the delete button.
 * Submit and delete each confirm in a dialog, then call Data_03_50 and keep the screen state and
 * the Change flag in step. A guided mode can wrap the same form in a tutorial layout, where each
 * tap on its top button runs the next scripted step.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_50;
import com.lantaza.dsm.dsmst.datasever.Data_03_50;

public class managel_03_50_01 extends ActionBarActivity implements View.OnClickListener{
	
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	String MaterialId;
	menu menu;
	Data_03_50 data_03_50;
	String thisclass="管理";
	/**
	 * Set once an add or modify succeeds; on back it decides whether result 16 with "Change" is
	 * returned to the caller.
	 */
	boolean Change=false;
	
	float Interface_Font_Size=12;
	float Detail_Font_Size=12;

	
	/* UI */
	Button manage_03_50_01_00;//提交|修改按钮
	Button manage_03_50_01_01;//删除按钮
	TextView manage_03_50_01_02;//仓库ID
	CheckBox manage_03_50_01_03;//已审核
	EditText manage_03_50_01_04;//仓库名称
	TextView manage_03_50_01_05;//指定管理员
	TextView manage_03_50_01_06;//备注
	
	LinearLayout manage_03_50_01_UserInfo_List;//选择指定管理员区域
	LinearLayout manage_03_50_01_UserInfo;
	
	
	/**
	 * Zero width, height and weight, used to collapse the delete button so it also gives up its
	 * layout space, not only its visibility.
	 */
	LinearLayout.LayoutParams ReturnZeroParams=new LinearLayout.LayoutParams(0,0);
	/**
	 * Original delete-button params, saved before they are replaced by ReturnZeroParams, so a
	 * successful add can restore the button.
	 */
	ViewGroup.LayoutParams manage_03_50_01_01_params;//删除按钮原尺寸

	/* 教学模式 */
	TextView  teachingmode_msg;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	Machine_Teach machine_teach;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	TextView teachingmode_hand;
	/**
	 * Machine_Teach_ID.Normal means a plain screen; any other value wraps the form in the tutorial
	 * layout.
	 */
	int TeachingModeId=0;//教学模式ID
	/**
	 * Index of the next tutorial step, advanced only by a step's success callback.
	 */
	int Steps=0;
	/**
	 * True while a step's animation waits for its callback; further Next taps are ignored until it
	 * clears.
	 */
	boolean Stepsing=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = this.getIntent();
		
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission = this.getIntent().getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo,permission);	
		
		
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);//--------------教学模式
		// The form layout is inflated into teachingmode_include, so the same view IDs exist in
		// both branches and initialization can find them either way.
		if(TeachingModeId!= Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);	
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);//教学模式内容
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);//装载页面LinearLayout
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);//顶部完成按钮
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);//完成状态文字
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);//教学模式提示消息
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);//教学模式提示图标
			
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.managel_03_50_01, teachingmode_include, false));
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{		
			// Only the normal layout highlights the manage menu icon; the tutorial layout skips
			// this.
			setContentView(R.layout.managel_03_50_01);	
			
			LinearLayout  ty_manage_menu03_img=(LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		
		// Must follow setContentView, since initialization and the listeners below look views up
		// by ID.
		initialization();//初始化
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Result 16 is sent only after a change, so a caller that got no result can skip
			// reloading.
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				managel_03_50_01.this.setResult(16, Intent00);// 设置结果，并进行传送
			}
			managel_03_50_01.this.finish();
			break;
		default:
			break;
		}
		// Returns false even though back was handled here by finishing.
		return false;
	}
	

/***************** 初始化 *******************/
	public void initialization() {	
		// Read before the setTextSize calls below apply them to the fields.
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);//读取活动界面字体大小
		// Both sizes start at 12 and are replaced here; only the interface size is used on this
		// screen.
		Detail_Font_Size=FlieSever.ReadFontSize(this);//读取系统设置界面字体大小
		
		/*---------数据模型初始化----------*/
		data_03_50=new Data_03_50(this);
		

		manage_03_50_01_00=(Button)findViewById(R.id.manage_03_50_01_00);//提交|修改按钮
		manage_03_50_01_01=(Button)findViewById(R.id.manage_03_50_01_01);//删除按钮
		manage_03_50_01_02=(TextView) findViewById(R.id.manage_03_50_01_02);//仓库ID
		manage_03_50_01_03=(CheckBox)findViewById(R.id.manage_03_50_01_03);//已审核
		manage_03_50_01_04=(EditText)findViewById(R.id.manage_03_50_01_04);//仓库名称
		manage_03_50_01_05=(TextView)findViewById(R.id.manage_03_50_01_05);//指定管理员
	    manage_03_50_01_06=(TextView)findViewById(R.id.manage_03_50_01_06);//备注
	    
	    manage_03_50_01_UserInfo_List=(LinearLayout) findViewById(R.id.manage_03_50_01_UserInfo_List);//通讯录
	    manage_03_50_01_UserInfo=(LinearLayout) findViewById(R.id.manage_03_50_01_UserInfo);//用户名单列表

		manage_03_50_01_02.setTextSize(Interface_Font_Size);
		manage_03_50_01_03.setTextSize(Interface_Font_Size);
		manage_03_50_01_04.setTextSize(Interface_Font_Size);
		manage_03_50_01_05.setTextSize(Interface_Font_Size);
		manage_03_50_01_06.setTextSize(Interface_Font_Size);

		/*---------控件初始化----------*/
		findViewById(R.id.manage_03_50_01_00).setOnClickListener(this);//提交|修改按钮
		findViewById(R.id.manage_03_50_01_01).setOnClickListener(this);//删除按钮
		findViewById(R.id.manage_03_50_01_05).setOnClickListener(this);//指定管理员
		findViewById(R.id.manage_03_50_01_06).setOnClickListener(this);//备注	
		findViewById(R.id.manage_03_50_01_UserInfo_Close).setOnClickListener(this);//关闭按钮
    	
		// Saved before either branch below may swap in ReturnZeroParams.
		manage_03_50_01_01_params=manage_03_50_01_01.getLayoutParams();
		ReturnZeroParams.height=0;//隐藏选择界面控件高度
	    ReturnZeroParams.width=0;//隐藏选择界面控件宽度
	    ReturnZeroParams.weight=0;//隐藏选择界面控件比例
	    
	    /* 如果传过来的数据是null，不执行 */
	    MaterialId=Intent00.getStringExtra("MaterialId");
	    // A missing extra and the literal string "null" both mean create mode: the delete button
	    // is collapsed and the submit button keeps its layout text.
	    if(MaterialId != null){
	    	if(!MaterialId.equals("null")){
	    		// Edit mode: fields are filled from storage and the button reads "修改".
	    		GetMaterialInfo(MaterialId);//获取数据
	    		manage_03_50_01_00.setText("修改");
	    	}else{
	    		manage_03_50_01_01.setLayoutParams(ReturnZeroParams);	
	    		manage_03_50_01_01.setVisibility(View.INVISIBLE);
	    	}
	    }else{
	    	manage_03_50_01_01.setLayoutParams(ReturnZeroParams);
	    	manage_03_50_01_01.setVisibility(View.INVISIBLE);
	    }

	}



	/** 
	 * 监听事件
	 * **/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
    	case R.id.ty_manage_menu00:
    		menu.onClick_toALL(v, "推荐",thisclass);
    		break;
    	case R.id.ty_manage_menu02:
    		menu.onClick_toALL(v, "概览",thisclass);
    		break;
    	case R.id.ty_manage_menu03:
    		menu.onClick_toALL(v, "管理",thisclass);
    		break;
    	case R.id.ty_manage_menu04:
    		menu.onClick_toALL(v, "我的",thisclass);
    		break;
		}
		// Runs for every click, including menu clicks, which simply match no case in onOperation.
		onOperation(v);
		
	}
	
	public void onOperation(View v) {
		switch (v.getId()) {			
	    	case R.id.manage_03_50_01_01://删除按钮
	    		onDelete();
	    		break;
	    	case R.id.manage_03_50_01_00://提交|修改按钮
	    		onSubmit();
	    		break;
		}
		
	}
/***************** 公共区域 *******************/
	public void onClick_toLogon_00(View view){
		finish();
	}	
	
	
/*----------------------------------*
 *             方法区域             * 
 *----------------------------------*/	
	
/**********提交更改**********/
	public void onSubmit(){
		try{
				// An empty ID label is rewritten to "null" so the check below and the one in the
				// dialog treat both as a new warehouse.
				if(manage_03_50_01_02.getText().toString().equals("")){
					manage_03_50_01_02.setText("null");
				}
				String Add_Modify00;
    			if(manage_03_50_01_02.getText().toString().trim().equals("null")){
	    			Add_Modify00="新增";
	    		}else{
	    			Add_Modify00="修改";
	    		}
				
				// The name is checked before any dialog opens; an empty name only shows a message.
				if (manage_03_50_01_04.getText().toString().equals("")) {
					menu.MessageTxt("仓库名称不能为空", "提示");
				}else{
					/*确认添加OR修改仓库的信息*/
	    			AlertDialog.Builder builder=new AlertDialog.Builder(managel_03_50_01.this);
	    			builder.setTitle("提示信息");
	    			builder.setMessage("确定"+Add_Modify00+"该仓库吗？");
	    			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
				    		// Field order: ID, name, manager, note, reviewed flag as
				    		// "true"/"false", user ID, fixed type "仓库", two "null" slots;
				    		// GetMaterialInfo reads getT03000..getT03004 back into the same first
				    		// five fields.
				    		String[] t13= new String[]{
				    				manage_03_50_01_02.getText().toString(),
				    				manage_03_50_01_04.getText().toString(),	
				    				manage_03_50_01_05.getText().toString(),
				    				manage_03_50_01_06.getText().toString(),
				    				""+manage_03_50_01_03.isChecked(),
				    				UserInfo[0],
				    				"仓库","null","null"
				    		};
				    		// Checked again at confirm time, since the ID label can change between
				    		// opening the dialog and confirming.
				    		if(manage_03_50_01_02.getText().toString().trim().equals("null")){
				    			//新增仓库
				    			String Str00=data_03_50.t03_01_01(t13);
				    			// A null return means the add failed; the early return leaves
				    			// Change untouched and the form still in create mode.
				    			if(Str00 == null){
				    				menu.MessageTxt("新增仓库失败!", "系统提醒");
				    				return ;
				    			}else{
				    				// Stores the new ID so the next submit takes the modify path,
				    				// e.g. a returned ID "12" makes the next confirm call
				    				// t03_03_00.
				    				manage_03_50_01_02.setText(Str00);
				    				manage_03_50_01_00.setText("修改");
				    				// Restores the saved params so the collapsed delete button
				    				// takes space again.
				    				manage_03_50_01_01.setLayoutParams(manage_03_50_01_01_params);
				    				manage_03_50_01_01.setVisibility(View.VISIBLE);
				    				menu.MessageTxt("新增仓库成功!", "系统提醒");
				    			}
				    		}else{
				    			//修改仓库
				    			data_03_50.t03_03_00(t13);
			    				menu.MessageTxt("修改仓库成功!", "系统提醒");
				    		}
				    		Change=true;
						}
					});
	    			builder.setNegativeButton("取消",null);
	    			builder.create().show();//控件显示弹出显示
				}
		}catch(Exception e){
			menu.MessageTxt(("操作错误"), "系统提醒");
		}
}

/**********删除仓库**********/
	public void onDelete(){
		try{
				// Only an empty label is rejected here; create mode holds "null" at this point
				// only if a submit has already run.
				if(manage_03_50_01_02.getText().toString().equals("")){
					menu.MessageTxt("仓库ID不能为空", "系统提醒");
				}else{
					AlertDialog.Builder builder=new AlertDialog.Builder(managel_03_50_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除仓库信息吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Deletes by the displayed ID and the user ID, then returns result 16
							// with Change true and closes, so the caller refreshes without a back
							// press.
							data_03_50.t03_02_00(
									manage_03_50_01_02.getText().toString(),
									UserInfo[0]);
							menu.MessageTxt("删除成功", "系统提醒");	
							Intent Intent01=new Intent();
							Intent01.putExtra("Change", true);
							managel_03_50_01.this.setResult(16, Intent01);//设置结果，并进行传送
							managel_03_50_01.this.finish();
						}
					});
					builder.setNegativeButton("取消",null);
					builder.create().show();//控件显示弹出显示
				}
		        
		}catch(Exception e){
	        menu.MessageTxt(("删除仓库错误"), "系统提醒");     	
	    }		
	}

/**********获取仓库信息**********/
	private void GetMaterialInfo(String MaterialId){	
		// Fetches the record for the given ID and user, then copies its first five fields into the
		// form.
		Machine_03_50 t13=data_03_50.t03_04_01(MaterialId,UserInfo[0]);
		manage_03_50_01_02.setText(t13.getT03000());	
		manage_03_50_01_04.setText(t13.getT03001());	
		manage_03_50_01_05.setText(t13.getT03002());
		manage_03_50_01_06.setText(t13.getT03003());	
		// Only the exact text "false" unchecks the box; any other value, such as "true" or "1",
		// checks it.
		if(t13.getT03004().toString().equals("false"))
			manage_03_50_01_03.setChecked(false);	
		else
			manage_03_50_01_03.setChecked(true);			   		
	}
	

	/******  教学模式方法***************/
	public void Steps_manage(){
		// Only the add-warehouse tutorial has steps; other tutorial IDs make the Next button do
		// nothing.
		if(TeachingModeId==Machine_Teach_ID.AddWarehousel){
			Steps_01();
		}
	}
	
	/*添加仓库教学模式*/
	public void Steps_01(){
		try{
		// Re-entry guard: a tap during a pending animation is dropped rather than queued, so steps
		// cannot be skipped.
		if(!Stepsing){
			Stepsing=true;
			switch(Steps){
				case 0:
					teachingmode_msg.setText("输入仓库名称");
					// Step 0 points at the name field; its callback fills in the sample name "主仓库"
					// and allows step 1.
					machine_teach.setViewAnimation(manage_03_50_01_04, 1, true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_50_01_04.setText("主仓库");
							Stepsing=false;
							Steps++;
						}
					});
				break;
				case 1:
					teachingmode_msg.setText("选择已审核");
					// Step 1 points at the reviewed box; its callback just advances.
					machine_teach.setViewAnimation(manage_03_50_01_03, -1, true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
							Steps++;
						}
					});						
				break;
				case 2:
					teachingmode_msg.setText("点击提交");
					// Step 2 points at submit; its callback relabels Next to "完成", so the next
					// tap, step 3, closes the screen.
					machine_teach.setViewAnimation(manage_03_50_01_00, -1, true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							teachingmode_Next_Txt.setText("完成");	
							Stepsing=false;
							Steps++;
						}
					});						
				break;	
				case 3:
					// Step 3 closes without setting a result, so a tutorial run returns nothing to
					// the caller.
					finish();		
				break;
			}
		}
		}catch(Exception e){
			// Any exception during a step is shown as its message in a prompt, and Stepsing keeps
			// whatever value it had.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
