/*
 * Lets the signed-in user change the account password. It reads the same three arrays from the
 * launching Intent, shows the account id and wires the bottom menu. onClick_Submit checks that all
 * three fields are filled, checks the old password by encrypting it with EncrypDES and comparing
 * it with UserInfo[1], and checks that the new and confirm fields match. It then sends the
 * encrypted new password to the server. On a success reply it closes the task and opens Logon_00.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**UserInfo: 0,UserId,1,UserPassWord*/
/**SystemInfo: 0,BaseURL*/
/*Activity请于清单文件申明，否者无法使用*/
public class main_03_02 extends ActionBarActivity implements View.OnClickListener{
	/********************************************/
	String[] SystemInfo;//通用查询参数数组
	int []  permission;//权限
	/**
	 * Index 1 is compared with EncrypDES.encrypt output in onClick_Submit, so it must hold the
	 * password in that encrypted form.
	 */
	String[] UserInfo;//登录账号属性
	/********************************************/
	String thisclass = "我的";
	/*****************************************/
	EditText et_00;
	EditText et_01;
	EditText et_02;
	TextView tv_00;
	/*****************************************/
	menu menu;//底部菜单栏
	
	/**
	 * 主界面
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views below can only be found after this layout is inflated.
		setContentView(R.layout.main_03_02);
		LinearLayout ty_manage_menu04_img=(LinearLayout)this.findViewById(R.id.ty_manage_menu04_img);
		ty_manage_menu04_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_32_01));
		Intent Intent00=this.getIntent();
		this.UserInfo=Intent00.getStringArrayExtra("UserInfo");
		this.SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		this.permission=Intent00.getIntArrayExtra("permission");
		this.menu=new menu(this,this.SystemInfo,this.UserInfo,this.permission);
		/*****************************************************/
		this.tv_00=(TextView)findViewById(R.id.tv_00);
		this.et_00=(EditText)findViewById(R.id.et_00);
		this.et_01=(EditText)findViewById(R.id.et_01);
		this.et_02=(EditText)findViewById(R.id.et_02);
	    this.tv_00.setText(this.UserInfo[0]);//账号
	    /****************************************************/
	    this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);//页面
	    this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);//页面
	    this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);//页面
	    this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);//页面
	}
	/**
	 *底部菜单
	 * */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		    case R.id.ty_manage_menu00:
			    menu.onClick_toALL(v, "推荐",this.thisclass);
		        break;

		    case R.id.ty_manage_menu02:
		    	menu.onClick_toALL(v, "概览",this.thisclass);	    	
			    break;
			    
		    case R.id.ty_manage_menu03:
		    	menu.onClick_toALL(v, "管理",this.thisclass);	    	
			    break;
			    
		    case R.id.ty_manage_menu04:
		    	menu.onClick_toALL(v, "我的",this.thisclass);
			    break;
		}
	}
	/**
	 * 返回
	 * */
	public void onClick_toLogon_00(View view){		
		this.finish();	
	}
	/**
	 * 提交
	 * */
	public void onClick_Submit(View view){
		try{
			// One instance encrypts both the old password, for the check, and the new password,
			// for the request.
			EncrypDES des1=new EncrypDES();
			// The checks run in order and only the first failing one shows a message; empty fields
			// are caught before any encryption runs.
			if(this.et_00.getText().toString().equals("")){
				menu.MessageTxt("原密码不能为空", "系统提醒");	
			}else if(this.et_01.getText().toString().equals("")){				
				menu.MessageTxt("新密码不能为空", "系统提醒");	
			}else if(this.et_02.getText().toString().equals("")){				
				menu.MessageTxt("确认密码不能为空", "系统提醒");	
			}else if(des1.encrypt(this.et_00.getText().toString()).equals(this.UserInfo[1])==false){					
				menu.MessageTxt("原密码不正确", "系统提醒");					
			}else if(this.et_01.getText().toString().equals(this.et_02.getText().toString())==false){
				menu.MessageTxt("两次输入密码不一致", "系统提醒");						
			}else{ 		                       
				 Asynhttpclient client=new Asynhttpclient();//访问Web类					 			
				 StringBuilder Parameter=new StringBuilder();
				 Parameter.append("DataType="+"t00_03_03");//表名
				 Parameter.append("&UserId="+this.UserInfo[0]);
				 // The stored value from UserInfo[1] is sent unchanged, while the new password is
				 // encrypted just before it is added.
				 Parameter.append("&PassWord="+this.UserInfo[1]);
				 Parameter.append("&NewPassWord0="+des1.encrypt(this.et_01.getText().toString()));
				 client.GetInfo(SystemInfo[0]+"dsms",Parameter,new MyHandler(){				
					 @Override
					 public void onSuccess(Object content) {
						//成功方法			
						super.onSuccess(content);
						String str00=(String)content;//转换类型 		        
						// "无数据" and "请求失败" each get their own message; any other reply is treated
						// as success.
						if(str00.equals("无数据")){		        
					       	menu.MessageTxt("找修改失败,可能存在以下原因!\n"+
					       	                "您的账号可能存在异常行为被冻结", "系统提醒");
						}else if(str00.equals("请求失败")){
				        			
					       	menu.MessageTxt("可能服务器出现故障,请稍后再试", "系统提醒");
				        			
				        }else{				        			
				             menu.MessageTxt("修改密码成功!", "系统提醒");	
				             UserInfo[1]=et_01.getText().toString();	
				             // finishAffinity finishes this activity and the ones below it in the
				             // task with the same affinity, so the user lands on the login screen
				             // to sign in with the new password.
				             finishAffinity();//关闭当前任务中的所有界面
		     	 			 Intent Intent00=new Intent(main_03_02.this,Logon_00.class);
    		     			 startActivity(Intent00);		     	 									     	
				         }  			    	        
					 }
				     @Override						
					 public void onFailure(Object content) {						    
						 super.onFailure(content);
						 // Called when the request itself fails, as opposed to a reply the server
						 // sends back.
						 menu.MessageTxt("注册失败", "系统提醒");	
					}  
				  }); 
		    }		
		 }catch(Exception e){
			 // Catches exceptions thrown by the encryption calls or while building the request in
			 // this method.
			 menu.MessageTxt("修改密码错误", "系统提醒");	
		 }		
	}
}
