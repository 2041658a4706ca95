/*
 * An Android screen that adds, edits, approves or un-approves, and deletes one area record held on
 * a remote service. onCreate reads the user, system and permission arrays from the launching
 * intent and builds either the plain layout or the same layout wrapped in a guided-tutorial frame;
 * initialization then wires the buttons and, for an existing record, loads it through
 * GetMaterialInfo. Submit, approve and delete each ask for confirmation, send a request to
 * SystemInfo[1] + "dsmc", and on success reload the record or close the screen. The record id in
 * manage_03_62_01_00 and the Change flag are shared by all of these paths, and Change is reported
 * back to the caller on the back key.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

public class manage_03_62_01 extends ActionBarActivity implements View.OnClickListener{
	Intent Intent00;
    menu menu;
    String[] UserInfo,SystemInfo;
	int[] permission;
	/**
	 * Set true after any successful save or approval toggle; onKeyDown reads it to tell the caller
	 * with result code 17 that data changed.
	 */
	boolean Change=false;			
	String thisclass="管理";
	Button manage_03_62_01_submit;
	Button manage_03_62_01_delete;
	Button manage_03_62_01_examine;
	LinearLayout manage_03_62_01_Approved;
	EditText manage_03_62_01_01;
	/**
	 * Record id; "" or "null" means the record is not yet saved. onSubmit turns "" into "null",
	 * and after a successful add the server's reply replaces it.
	 */
	String manage_03_62_01_00="";
	/**
	 * Approval state from the last successful GetMaterialInfo; onExamine sends its negation, so
	 * the stored value must be current before approving.
	 */
	boolean manage_03_62_01_02=false;
	String manage_03_62_01_03="";
	
	/**
	 * Index of the current tutorial step; Stepsing blocks a second Next tap while a step's
	 * animation is still running, and each step's handler clears it.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	Machine_Teach machine_teach;	
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	
	/**
	 * Defaults to 0 when the intent has no such extra; any value other than
	 * Machine_Teach_ID.Normal selects the tutorial frame.
	 */
	int TeachingModeId = 0;
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent00=getIntent();
        UserInfo=Intent00.getStringArrayExtra("UserInfo");
        SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
        permission=Intent00.getIntArrayExtra("permission");
        menu=new menu(this,SystemInfo,UserInfo,permission);
        
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // The normal screen is inflated inside the tutorial container, so the same view ids exist
        // in both branches and initialization can look them up either way.
        if (TeachingModeId != Machine_Teach_ID.Normal)
        {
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
    		
    		//画面跳转
    		teachingmode_include.removeAllViews();
    		teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_03_62_01, teachingmode_include, false));  
    		//显示提示消息框，和光标点击图标
    		machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        }else
        {
        	setContentView(R.layout.manage_03_62_01);
        	
        	//背景图片修改
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);			
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));				
		}
        
        // Must follow setContentView, because initialization finds its views in whichever layout
        // was just set.
        initialization();
        
        //若是在总览画面需要设置
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);								
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);								
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);								
    }
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press with Change set returns result 17; otherwise the screen finishes
        // without setting a result. Every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {				
			if (Change) {
				Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
    			setResult(17, Intent00);
			}
			finish();
        }
        return false;
    }
	//载入画面
	public void initialization()
	{
		manage_03_62_01_submit=(Button)findViewById(R.id.manage_03_62_01_submit);
		manage_03_62_01_delete=(Button)findViewById(R.id.manage_03_62_01_delete);
		manage_03_62_01_examine=(Button)findViewById(R.id.manage_03_62_01_examine);
		manage_03_62_01_Approved=(LinearLayout)findViewById(R.id.manage_03_62_01_Approved);
		manage_03_62_01_01=(EditText)findViewById(R.id.manage_03_62_01_01);
		//设置按键监听并设置点击模式
		findViewById(R.id.manage_03_62_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_62_01_delete).setOnClickListener(this);
		findViewById(R.id.manage_03_62_01_examine).setOnClickListener(this);
		manage_03_62_01_examine.setEnabled(false);
		manage_03_62_01_examine.setText("审核");

	    // A zero-size, zero-weight LayoutParams collapses the delete button so it takes no room,
	    // and INVISIBLE hides it as well.
	    LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
		params00.height=0;
		params00.width=0;
		params00.weight=0;
		
		// Three cases: no MaterialId extra, the literal "null", or a real id. Only a real id loads
		// the record and relabels submit for modify; in the other two there is nothing to delete,
		// so delete is hidden.
		if (Intent00.getStringExtra("MaterialId") != null) {
			manage_03_62_01_00 = Intent00.getStringExtra("MaterialId");
			if (!manage_03_62_01_00.equals("null")) {
				GetMaterialInfo(manage_03_62_01_00);
				manage_03_62_01_submit.setText("修改");
			} else {				
				manage_03_62_01_delete.setLayoutParams(params00);
				manage_03_62_01_delete.setVisibility(View.INVISIBLE);
				}
		} else {
			manage_03_62_01_delete.setLayoutParams(params00);
			manage_03_62_01_delete.setVisibility(View.INVISIBLE);
		}

		//					permission[188] 删除权限
		if (permission[188] == 0) {
			manage_03_62_01_delete.setLayoutParams(params00);
			manage_03_62_01_delete.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Every click goes through both switches; each one ignores ids it does not handle, so menu and
	 * operation buttons share this listener.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ty_manage_menu00:
				menu.onClick_toALL(v,"推荐",thisclass);
				break;
		    case R.id.ty_manage_menu02:
		    	menu.onClick_toALL(v,"概览",thisclass);
		        break;
		    case R.id.ty_manage_menu03:
		    	menu.onClick_toALL(v,"管理",thisclass);
		        break;
		    case R.id.ty_manage_menu04:
		    	menu.onClick_toALL(v,"我的",thisclass);
		        break;
		}
		onOperation(v);
	}
	
	public void onOperation(View v){
		switch (v.getId()) {
		    case R.id.manage_03_62_01_examine:
		    	onExamine();
		    	break;
		    case R.id.manage_03_62_01_submit:
		    	onSubmit();
		    	break;
		    case R.id.manage_03_62_01_delete:
		    	onDelete();
		    	break;
		 }
	}
	
	public void onClick_toLogon_00(View view){
		finish();	          						
    }
	
	//新增修改片区 数据库新增修改片区
	public void onSubmit()	{
		try {
			String Add_Modify;
			// After this line the id is either "null" (add, gated by permission 186) or a real id
			// (modify, gated by permission 187).
			if (manage_03_62_01_00.equals(""))	{manage_03_62_01_00 = "null";}
			if (manage_03_62_01_00.equals("null")){ Add_Modify = "新增"; if (permission[186] == 0) {  menu.MessageTxt("无此权限", "权限受限提示");  return; } }
			else { Add_Modify = "修改"; if (permission[187] == 0) { menu.MessageTxt("无此权限", "权限受限提示"); return; } }
			// The empty-name check runs only after the permission check, so a user without
			// permission sees the permission message first.
			if (manage_03_62_01_01.getText().toString().equals("")){
				menu.MessageTxt("片区名称不能为空", "提示");
			}
			else {
				AlertDialog.Builder builder00 = new AlertDialog.Builder(this);
				builder00.setTitle("提示信息");
				builder00.setMessage("确定" + Add_Modify + "该片区吗？");
				builder00.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String Add_Modify;
						// The request type is decided again when the dialog is confirmed, from the
						// id at that moment.
						if (manage_03_62_01_00.equals("null")){ Add_Modify = "t34_01_00"; }
						else { Add_Modify = "t34_03_00"; }
						Asynhttpclient Asynhttpclient00 = new Asynhttpclient();
						StringBuilder Parameters00 = new StringBuilder();
						Parameters00.append("DataType=").append(Add_Modify);									//DataType
						// For a new record the literal text "null" is sent as the id; the approval
						// flag is appended as "true" or "false".
						Parameters00.append("&t34000=").append(manage_03_62_01_00);							//片区id
						Parameters00.append("&t34001=").append(manage_03_62_01_01.getText().toString());	//片区名称
						Parameters00.append("&t34002=").append(manage_03_62_01_02);							//审核状态
						Parameters00.append("&t34003=").append(UserInfo[4]);								//公司代码
						Asynhttpclient00.GetInfo(SystemInfo[1] + "dsmc", Parameters00, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content); String Str00 = (String) content;
								// Any reply other than "请求失败" counts as success. For an add, the
								// whole reply body is stored as the new id before the record is
								// reloaded.
								if (!Str00.equals("请求失败")) {
									Change = true;
									if (manage_03_62_01_00.equals("null")){
										manage_03_62_01_00 = Str00;
										menu.MessageTxt("新增片区成功!", "系统提醒");
									} else {
										menu.MessageTxt("修改片区成功!", "系统提醒");
									}
									// Reloading refreshes the name, the approval flag and the
									// enabled state of every button from the server.
									GetMaterialInfo(manage_03_62_01_00);
								} else { menu.MessageTxt("操作失败", "系统提醒"); }
							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("操作失败", "系统提醒");
							}
						});
					}
				});
				builder00.setNegativeButton("取消", null);
				builder00.create().show();
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误","系统提醒");
		}
	}
	
	//审核从数据库审核该片区
	public void onExamine()	{
		try {
			AlertDialog.Builder builder00 = new AlertDialog.Builder(this);
			builder00.setTitle("提示信息");
			builder00.setMessage("确定执行吗？");
			builder00.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					boolean newmanage_03_62_01_02;
					// Flips the stored approval flag; if the flag is true the request un-approves
					// the record.
					if (!manage_03_62_01_02) { newmanage_03_62_01_02 = true; }
					else { newmanage_03_62_01_02 = false; }
					Asynhttpclient Asynhttpclient00 = new Asynhttpclient();
					StringBuilder Parameters00 = new StringBuilder();
					Parameters00.append("DataType=").append("t34_03_01");			//DataType
					Parameters00.append("&t34000=").append(manage_03_62_01_00);		//片区id
					Parameters00.append("&t34002=").append(newmanage_03_62_01_02);	//审核状态
					Parameters00.append("&t34003=").append(UserInfo[4]);			//公司代码
					Asynhttpclient00.GetInfo(SystemInfo[1] + "dsmc", Parameters00, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content); String Str00 = (String) content;
							// No success message is shown here; the reload shows the new state by
							// relabelling the examine button.
							if (!Str00.equals("请求失败")) {
								Change = true;
								GetMaterialInfo(manage_03_62_01_00);
							} else { menu.MessageTxt("请求失败", "系统提示"); }
						}
						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							menu.MessageTxt("操作失败","系统提醒");
						}
					});
				}
			});
			builder00.setNegativeButton("取消", null);
			builder00.create().show();
		} catch (Exception e) {
			menu.MessageTxt("操作错误","系统提醒");
		}
	}
	
	//删除该片区 删除数据库里该片区的信息
	public void onDelete() {
		try {
			if (permission[188] == 0) {  menu.MessageTxt("无此权限", "权限受限提示");
			} else {
			// Only "" is rejected here; initialization already hides the delete button when the id
			// is "null".
			if (manage_03_62_01_00.equals("")) { menu.MessageTxt("片区ID不能为空", "系统提醒"); }
			else {
				AlertDialog.Builder builder00 = new AlertDialog.Builder(this);
				builder00.setTitle("提示信息");
				builder00.setMessage("确定删除片区信息吗？");
				builder00.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Asynhttpclient Asynhttpclient00 = new Asynhttpclient();
						StringBuilder Parameters00 = new StringBuilder();
						Parameters00.append("DataType=").append("t34_02_00");		//DataType
						// Delete and load use MaterialId/CompanyId field names, while add, modify
						// and approve use the t34 names.
						Parameters00.append("&MaterialId=").append(manage_03_62_01_00);	//片区id
						Parameters00.append("&CompanyId=").append(UserInfo[4]);	//公司代码
						Asynhttpclient00.GetInfo(SystemInfo[1] + "dsmc", Parameters00, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content); String Str00 =  (String) content;
								// Only the exact reply "成功" is success; any other reply is placed
								// into the message as whatever still uses the area. On success,
								// result 17 is set here directly and the screen closes, without
								// using Change.
								if (Str00.equals("成功")) {
									menu.MessageTxt("删除片区成功!", "系统提醒");
									Intent Intent00 = new Intent();
									Intent00.putExtra("Change", true);
									setResult(17, Intent00);
									finish();
								} else { menu.MessageTxt("删除片区失败,片区被" + Str00 + "占用", "系统提醒"); }
							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("删除片区失败", "系统提醒");
							}
						});
					}
				});
				builder00.setNegativeButton("取消", null);
				builder00.create().show();
			}
		}
		} catch (Exception e) {
			menu.MessageTxt("删除片区错误", "系统提醒");
		}
	}
	
	//查询该片区信息 从数据库查询该片区信息 并设置可用项
	private void GetMaterialInfo(String MaterialId)
	{
		// Loads one record and sets which controls are usable; every submit and approve success
		// ends here.
		Asynhttpclient Asynhttpclient00 = new Asynhttpclient();
		StringBuilder Parameters00 = new StringBuilder();
		Parameters00.append("DataType=").append("t34_04_00");
		Parameters00.append("&MaterialId=").append(MaterialId);
		Parameters00.append("&CompanyId=").append(UserInfo[4]);
		Asynhttpclient00.GetInfo(SystemInfo[1] + "dsmc", Parameters00,new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String Str00=(String)content;
				// Two reply strings mean no record; the fields keep their current values.
				if (Str00.equals("无数据") || Str00.equals("请求失败")) { menu.MessageTxt("请求失败", "系统提示");}
				else {
					// Exactly four pipe-separated fields are expected: id, name, approval flag,
					// and a fourth that is not read here. For example "12|A|true|x" gives id 12,
					// name A, approved. Because split drops trailing empty strings, "12|A|true|"
					// yields 3 fields and is rejected.
					String[] Str01=Str00.split("\\|");
					if(Str01.length!=4){menu.MessageTxt("请求失败", "系统提示");}
					else {
						manage_03_62_01_00 = Str01[0];
						manage_03_62_01_01.setText(Str01[1]);
						// parseBoolean gives true only for "true" in any letter case; any other
						// text reads as not approved.
						manage_03_62_01_02 = Boolean.parseBoolean(Str01[2]);
						// Examine stays disabled from initialization until a record has loaded, so
						// an unsaved record cannot be approved.
						manage_03_62_01_examine.setEnabled(true);
						// An approved record locks the name, submit and delete, shows the approved
						// marker, and turns examine into un-approve.
						if (manage_03_62_01_02 == true) {
							manage_03_62_01_submit.setEnabled(false);
							manage_03_62_01_examine.setText("反审核");
							manage_03_62_01_delete.setEnabled(false);
							manage_03_62_01_01.setEnabled(false);
							manage_03_62_01_Approved.setVisibility(View.VISIBLE);
						} else {
							manage_03_62_01_submit.setEnabled(true);
							manage_03_62_01_examine.setText("审核");
							manage_03_62_01_delete.setEnabled(true);
							manage_03_62_01_01.setEnabled(true);
							manage_03_62_01_Approved.setVisibility(View.INVISIBLE);
						}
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
	
	public void Steps_manage(){
		// Only the AddCustomerArea tutorial has a script; for any other id the Next button does
		// nothing.
		if (TeachingModeId == Machine_Teach_ID.AddCustomerArea) {
			Steps_01();
		}
	}
	
	public void Steps_01(){
		try {
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("输入片区名称");
					// Step 0 points the animation at the name field, and its handler fills in a
					// sample name so the next step can save.
					machine_teach.setViewAnimation(manage_03_62_01_01, 3, true, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_62_01_01.setText("片区A");
							
							Stepsing = false;
							Steps += 1; 
						}
					});
					break;
				case 1:
					teachingmode_msg.setText("点击提交按钮");
					// Step 1 only points at submit; it does not call onSubmit, so the user must
					// tap submit for the save to happen.
					machine_teach.setViewAnimation(manage_03_62_01_submit, 3, true, -50, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							
							Stepsing = false;
							Steps += 1; 
						}
					});
					break;
				case 2:
					// Step 2 goes ahead only if a save produced a real id. Otherwise Steps becomes
					// 5, which matches no case, so later Next taps do nothing and the tutorial
					// stops.
					if (manage_03_62_01_00 != null && !manage_03_62_01_00.equals("null") && ! manage_03_62_01_00.equals("")){
						teachingmode_msg.setText("点击审核按钮");
						machine_teach.setViewAnimation(manage_03_62_01_examine, 3, true, -50, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								teachingmode_Next_Txt.setText("完成");
								
								Stepsing = false;
								Steps += 1; 
							}
						});
					}else {
						teachingmode_msg.setText("未保存,教程模式将中断");
						Stepsing = false;
						Steps = 5;
					}
					break;
				case 3:
					// The last step closes the screen without setting a result.
					finish();
					break;
				} 
			}
		} catch (Exception e) {
			// Any exception thrown while starting a step is shown with its message instead of
			// crashing the screen.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
