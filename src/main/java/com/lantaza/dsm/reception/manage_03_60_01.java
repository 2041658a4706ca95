/*
 * Provides an Android screen to create, edit or delete one SMS template record on a server, and to
 * load an existing record into the form. The Intent supplies user, system and permission arrays
 * plus an optional template id. A non-null id other than the text "null" triggers a load, and a
 * missing id hides the delete button. Submit and delete each ask for confirmation, then send a
 * parameter string through Asynhttpclient and handle the reply in MyHandler callbacks. After a
 * successful change, result code 17 with a "Change" extra is returned to the caller, on the back
 * key or right after a delete.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * Handles its own clicks: the bottom menu tabs, Submit and Delete all route through onClick.
 */
public class manage_03_60_01 extends ActionBarActivity implements View.OnClickListener{
	
	/**
	 * Kept as a field because initialization reads MaterialId from it after onCreate has returned
	 * to it.
	 */
	Intent Intent00;
	TextView		manage_03_60_01_00; //短信ID
	EditText 		manage_03_60_01_01; //短信标题
	CheckBox		manage_03_60_01_02; //短信尾注
	EditText 		manage_03_60_01_03; //尾注内容
	CheckBox		manage_03_60_01_04; //单据客户
	CheckBox		manage_03_60_01_05; //单据物料
	CheckBox		manage_03_60_01_06; //单据费用
	EditText 		manage_03_60_01_07; //客户详细
	EditText 		manage_03_60_01_08; //签名
	CheckBox		manage_03_60_01_09;	//售后电话
	Button manage_03_60_01_Submit;
	Button manage_03_60_01_Delete;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	menu menu;
	/**
	 * Set true only after a successful submit; onKeyDown reads it to decide whether to return
	 * result 17 to the caller.
	 */
	boolean Change=false; //定义一个值，判断是否需要刷新
	
	
	
	//////////教学控件
    FrameLayout teachingmode_main;
	LinearLayout teachingmode_include,teachingmode_Next;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	Machine_Teach machine_teach;
	/**
	 * Read from the Intent with default 0; any value other than Machine_Teach_ID.Normal selects
	 * the teaching layout in onCreate.
	 */
	int TeachingModeId=0;
	
	////////////////////////////////////////////
	String thisclass="管理";			//定义一个值，控制菜单收缩
	int Steps=0;				//定义一个值用于控制教学操作步骤
	boolean Stepsing=false;		//定义一个值木有操作完成
	/**
	 * Template id from the Intent; null or the literal text "null" means a new template is being
	 * created.
	 */
	String MaterialId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		// Built before any layout is set; later used both for tab navigation and for every message
		// popup.
		menu=new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the form layout is inflated inside the teaching container, so the
		// form's view ids still resolve through this activity's findViewById.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			this.setContentView(R.layout.teachingmode);
			this.teachingmode_main=(FrameLayout) this.findViewById(R.id.teachingmode_main);
			this.teachingmode_include=(LinearLayout) this.findViewById(R.id.teachingmode_include);
			this.teachingmode_Next=(LinearLayout) this.findViewById(R.id.teachingmode_Next);
			this.teachingmode_Next_Txt=(TextView) this.findViewById(R.id.teachingmode_Next_Txt);
			this.teachingmode_msg=(TextView) this.findViewById(R.id.teachingmode_msg);
			this.teachingmode_hand=(TextView) this.findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
				}
			});
			// Clears the include container before the form is inflated into it, so only the form
			// sits there.
			this.teachingmode_include.removeAllViews();
		    this.teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_03_60_01, teachingmode_include, false));
		    //////////////////////////////////////////////////////////////////////
		    machine_teach=new Machine_Teach(this,this.teachingmode_hand,this.teachingmode_Next,this.teachingmode_msg);
		}else{
		// In normal mode only, the management tab gets the wms_30_01 background as the selected
		// tab.
		this.setContentView(R.layout.manage_03_60_01);
		LinearLayout ty_manage_menu03_img=(LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
		ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView, because it looks up the form views that the chosen layout
		// provides.
		initialization();					//初始化界面参数
		// The four tabs use this activity as listener; onClick forwards them to menu.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);	//推荐
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);	//概览
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);	//管理
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);	//我的
		
		 
	}
	
	
	
	
	/**
	 * Back key finishes the activity, returning result 17 only when Change is set; every key
	 * returns false without calling the superclass handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        if(Change){
	        	Intent Intent00=new Intent(); 
	 			Intent00.putExtra("Change",Change);
	 			setResult(17, Intent00);
	        }
	        finish();
	    }
	    return false;
	}
	
	
	
	
	
	/////////////////////////////////////////////
	public void initialization(){

		manage_03_60_01_Submit=(Button)findViewById(R.id.manage_03_60_01_Submit);
		manage_03_60_01_Delete=(Button)findViewById(R.id.manage_03_60_01_Delete);
		
		manage_03_60_01_00=(TextView) this.findViewById(R.id.manage_03_60_01_00);
		manage_03_60_01_01=(EditText) this.findViewById(R.id.manage_03_60_01_01);
		manage_03_60_01_02=(CheckBox) this.findViewById(R.id.manage_03_60_01_02);
		manage_03_60_01_03=(EditText) this.findViewById(R.id.manage_03_60_01_03);
		manage_03_60_01_04=(CheckBox) this.findViewById(R.id.manage_03_60_01_04);
		manage_03_60_01_05=(CheckBox) this.findViewById(R.id.manage_03_60_01_05);
		manage_03_60_01_06=(CheckBox) this.findViewById(R.id.manage_03_60_01_06);
		manage_03_60_01_07=(EditText) this.findViewById(R.id.manage_03_60_01_07);
		manage_03_60_01_08=(EditText) this.findViewById(R.id.manage_03_60_01_08);
		manage_03_60_01_09=(CheckBox) this.findViewById(R.id.manage_03_60_01_09);
		
		
        
        findViewById(R.id.manage_03_60_01_Submit).setOnClickListener(this);
        
        findViewById(R.id.manage_03_60_01_Delete).setOnClickListener(this);
        

        // Zero width, height and weight make the hidden Delete button take no room; INVISIBLE
        // alone would still leave its space in the row.
        LinearLayout.LayoutParams  params00 = new LinearLayout.LayoutParams(0,0);
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0f;

        // Three cases: a real id loads the record and relabels Submit as modify, while the text
        // "null" and a missing extra both hide Delete.
        MaterialId=Intent00.getStringExtra("MaterialId");
        if(MaterialId!=null){
        	if(!MaterialId.equals("null")){
        		this.GetMaterialInfo(MaterialId);//根据ID，获取短信模板的详细信息
        		manage_03_60_01_Submit.setText("修改");
        	}else{
        		manage_03_60_01_Delete.setLayoutParams(params00);  //隐藏按钮
        		manage_03_60_01_Delete.setVisibility(View.INVISIBLE);//隐藏按钮
        	}
        }else{
        	manage_03_60_01_Delete.setLayoutParams(params00);
    		manage_03_60_01_Delete.setVisibility(View.INVISIBLE);//隐藏按钮
        }
		
	}
	/**
	 * Tab ids are handled in the first switch, then every click also reaches onOperation; tab ids
	 * match no case there, so only Submit and Delete act.
	 */
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ty_manage_menu00: //推荐
			menu.onClick_toALL(v,"推荐",thisclass);
			break;
		case R.id.ty_manage_menu02: //概览
			menu.onClick_toALL(v,"概览",thisclass);
			break;
		case R.id.ty_manage_menu03: //管理
			menu.onClick_toALL(v,"管理",thisclass);
			break;
		case R.id.ty_manage_menu04: //我的
			menu.onClick_toALL(v,"我的",thisclass);
			break;
		}
		this.onOperation(v);
	}
    /////////////////点击方法
    public void onOperation(View v){//对不同的按钮进行操作
    	switch (v.getId()){
        case R.id.manage_03_60_01_Submit:this.onSubmit();break;
        case R.id.manage_03_60_01_Delete:this.onDelete();break;
    	}
    }
	
	public void onClick_toLogon_00(View view) {
        this.finish();
	}
	/////////////////////////  新增或修改短信模板
	public void onSubmit(){//点击提交按钮
		try{
			if(manage_03_60_01_00.getText().toString().equals("")){
				manage_03_60_01_00.setText("null");//如果为空，设置成null
			}
    		String Add_Modify00;
    		if(manage_03_60_01_00.getText().toString().trim().equals("null")){
    			Add_Modify00="新增";
	        }else{
	        	Add_Modify00="修改";
	        }
    		// An empty title stops here with a message and no dialog.
    		if(manage_03_60_01_01.getText().toString().equals("")){
				menu.MessageTxt("短信标题不能为空","提示");
			}else{
				AlertDialog.Builder	builder=new AlertDialog.Builder(this);	
	            builder.setTitle("提示信息"); 
	            builder.setMessage("确定"+Add_Modify00+"该短信模板吗？");
	            builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
	              @Override
	              public void onClick(DialogInterface dialog, int which) {
	            	  String Add_Modify;
	            	  // The id is read again when the user confirms; "null" sends t30_01_00 (add)
	            	  // and any other text sends t30_03_00 (modify).
	            	  if(manage_03_60_01_00.getText().toString().trim().equals("null")){
	            		  Add_Modify="t30_01_00";
	        		  }else{
	        			  Add_Modify="t30_03_00";
	        		  }
	            	   	Asynhttpclient client=new Asynhttpclient();	   	
	                	StringBuilder parameters=new StringBuilder();	//传入参数
	                	// Values are concatenated as they are, and checkboxes become "true" or
	                	// "false"; for example a new template starts
	                	// "DataType=t30_01_00&t30000=null&t30001=<title>&t30002=true…".
	                	parameters.append("DataType="+Add_Modify);  //判断是新增还是修改
	                	parameters.append("&t30000="+manage_03_60_01_00.getText().toString()); //短信模板ID
	                	parameters.append("&t30001="+manage_03_60_01_01.getText().toString()); //短信标题
	                	parameters.append("&t30002="+manage_03_60_01_02.isChecked());		//短信尾注
	                	parameters.append("&t30003="+manage_03_60_01_03.getText().toString()); //尾注内容
	                	parameters.append("&t30004="+manage_03_60_01_04.isChecked());			//单据客户
	                	parameters.append("&t30005="+manage_03_60_01_05.isChecked());			//单据物料
	                	parameters.append("&t30006="+manage_03_60_01_06.isChecked());			//单据费用
	                	parameters.append("&t30007="+manage_03_60_01_07.getText().toString());			//客户详细
	                	parameters.append("&t30008="+manage_03_60_01_08.getText().toString());			//签名
	                	parameters.append("&t30009="+manage_03_60_01_09.isChecked());			//售后电话
	                	
	                	// UserInfo[4] is sent as the last field; delete and load send the same
	                	// element as CompanyId.
	                	parameters.append("&t30010="+UserInfo[4]);
	                	// The request URL is SystemInfo[1] followed by "dsmc"; the reply arrives
	                	// in the MyHandler callbacks below.
	                	client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
	                		@Override
	                		public void onSuccess(Object content){
	                			super.onSuccess(content);
	                			String str00=(String)content;
	                			// Any reply other than "请求失败" counts as success; for a new
	                			// template the reply text is taken as the new id and written into
	                			// the id field.
	                			if(!str00.equals("请求失败")){
	                				Change=true;
	                				if(manage_03_60_01_00.getText().toString().trim().equals("null")){
	                					//新增成功，返回新的ID
	                					manage_03_60_01_00.setText(str00);
	                					menu.MessageTxt("新增单位成功!","系统提醒");
	                				}else{
	                					menu.MessageTxt("修改单位成功!","系统提醒");
		                			}
	                				Change=true;
	                				// Reloads the saved record from the server by its id so the
	                				// form shows the stored values.
	                				GetMaterialInfo(manage_03_60_01_00.getText().toString());//根据ID，获取短信模板的详细信息
	                			}else{menu.MessageTxt("操作失败","系统提醒");}
	                		}
	                		@Override
	                		public void onFailure(Object content){
	                			super.onFailure(content);
	                			menu.MessageTxt("操作失败","系统提醒");
	                		}
	                	});
	              }
	            });
	              builder.setNegativeButton("取消",null);
	              builder.create().show();
			}
    	}catch (Exception e) {
    		menu.MessageTxt("操作错误","系统提醒");
		}
	}
	/**
	 * Deletion needs a non-empty id field, then a confirmation, then a t30_02_00 request.
	 */
	public void onDelete(){////删除短信模板
		try{
			if(manage_03_60_01_00.getText().toString().equals("")){
				menu.MessageTxt("短信模板ID不能为空","系统提醒");
			}else{
				AlertDialog.Builder	builder=new AlertDialog.Builder(this);	
	            builder.setTitle("提示信息"); 
	            builder.setMessage("确定删除短信模板吗？");
	            builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
	              @Override
	              public void onClick(DialogInterface dialog, int which) {
	            	   	Asynhttpclient client=new Asynhttpclient();	   	
	                	StringBuilder parameters=new StringBuilder();	//传入参数
	                	parameters.append("DataType="+"t30_02_00");
		                		parameters.append("&MaterialId="+manage_03_60_01_00.getText().toString());
			                	parameters.append("&CompanyId="+UserInfo[4]);
		                		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
			                		@Override
			                		public void onSuccess(Object content){
			                			super.onSuccess(content);
			                			String str00=(String)content;
			                			// Only the exact reply "成功" closes the screen; "请求失败"
			                			// shows a failure, and any other reply is shown inside the
			                			// "被…占用" message.
			                			if(str00.equals("成功")){
				                			menu.MessageTxt("删除短信模板成功!","系统提醒");
				                			//返回原来的界面
				                			Intent Intent00=new Intent(); 
				                			Intent00.putExtra("Change",true);
				                			// Sets the same result code 17 with Change true as the
				                			// back-key path, then finishes the activity at once.
				                			setResult(17, Intent00);
											finish();
			                			}else if(str00.equals("请求失败")){
			                				menu.MessageTxt("请求失败","系统提示");
			                			}else{
			                				menu.MessageTxt("被"+str00+"占用","系统提示");
			                			}
			                		}
			                		@Override
			                		public void onFailure(Object content){
			                			super.onFailure(content);
			                			menu.MessageTxt("删除短信模板失败","系统提醒");
			                		}
			                	});
	              }
	            });
	              builder.setNegativeButton("取消",null);
	              builder.create().show();
			}
    	}catch (Exception e) {
    		menu.MessageTxt("删除短信模板错误","系统提醒");
    	}
	}
	/////根据ID，获取短信模板的详细信息
	private void GetMaterialInfo(String MaterialId){
		Asynhttpclient client=new Asynhttpclient();	   	
    	StringBuilder parameters=new StringBuilder();	//传入参数
    	parameters.append("DataType="+"t30_04_00");
    	parameters.append("&MaterialId="+MaterialId);
		parameters.append("&CompanyId="+UserInfo[4]);
    	client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
    		@Override
    		public void onSuccess(Object content){
    			super.onSuccess(content);
    			String str00=(String)content;
    			// "无数据" and "请求失败" are both treated as failures; any other reply is parsed.
    			if(!str00.equals("无数据")&&!str00.equals("请求失败")){
    				// String.split drops trailing empty fields, so a reply whose last field is
    				// empty yields 10 parts and fails the check below.
    				String[] str01=str00.split("\\|");
    				// Exactly 11 parts are required, though only indices 0 to 9 are written into
    				// the form.
    				if(str01.length!=11){
    					menu.MessageTxt("请求失败","系统提示");
    				}else{
    					manage_03_60_01_00.setText(str01[0]);//短信模板ID
    					manage_03_60_01_01.setText(str01[1]);//短信标题
    					// Boolean.valueOf yields true only for "true" in any letter case; any
    					// other text unchecks the box.
    					manage_03_60_01_02.setChecked(Boolean.valueOf(str01[2]));//短信尾注
    					manage_03_60_01_03.setText(str01[3]);//尾注内容
    					manage_03_60_01_04.setChecked(Boolean.valueOf(str01[4]));//单据客户
    					manage_03_60_01_05.setChecked(Boolean.valueOf(str01[5]));//单据物料
    					manage_03_60_01_06.setChecked(Boolean.valueOf(str01[6]));//单据费用
    					manage_03_60_01_07.setText(str01[7]);//客户详细
    					manage_03_60_01_08.setText(str01[8]);//签名
    					manage_03_60_01_09.setChecked(Boolean.valueOf(str01[9]));//售后电话
    				}
    			}else{
    				menu.MessageTxt("请求失败","系统提示");
    			}
    		}
    		@Override
    		public void onFailure(Object content){
    			super.onFailure(content);
    			menu.MessageTxt("请求失败","系统提示");
    		}
    	});
	}

	
}
