/*
 * Lets the signed-in user change the account's bound email address. Account and system arrays come
 * in through the launching Intent, the screen shows the account id and current email, and the four
 * bottom menu entries are wired to menu. onClick_GetCode checks the typed address, makes a 5-digit
 * code and asks the server at SystemInfo[0] plus "dsms" to mail it. The code and the address are
 * kept in the Code and Email fields, so onClick_GetCode must run before onClick_Submit can pass.
 * onClick_Submit checks the typed code on the device, posts the new address, and on success
 * reopens main_03_00 with the updated UserInfo.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.SecureRandom;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**UserInfo: 0,UserId,1,UserPassWord,3,UserMail*/
/**SystemInfo: 0,BaseURL*/
/*Activity请于清单文件申明，否者无法使用*/
public class main_03_01 extends ActionBarActivity implements View.OnClickListener{
	/********************************************/
	String[] SystemInfo;//通用查询参数数组
	/**
	 * Indexes 0, 1 and 3 are read here, so the array needs at least four elements; index 3 is
	 * replaced after a successful change.
	 */
	String[] UserInfo;//登录账号属性
	/********************************************/
	int []  permission;//权限
	String thisclass = "我的";
	/*****************************************/
	TextView tv_00;
	Button bt_00;
	EditText et_00;
	EditText et_Code;
	/*****************************************/
	menu menu;
	/**
	 * Stays null until a code request is built, so a submit before that always fails the code
	 * check, since equals(null) is false.
	 */
	String Code;
	/**
	 * Holds the address from the last code request, not the current text box, so edits made after
	 * requesting a code are not what gets submitted.
	 */
	String Email="null";
	/**
	 * 主界面
	 * */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_01);
		LinearLayout ty_manage_menu04_img=(LinearLayout)this.findViewById(R.id.ty_manage_menu04_img);
		ty_manage_menu04_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_32_01));
		// Must come after setContentView, because initialization looks up views in the inflated
		// layout.
		initialization();
	}

	/**
	 * 场景初始化
	 * */
	public void initialization(){
		Intent Intent00=this.getIntent();
		this.UserInfo=Intent00.getStringArrayExtra("UserInfo");
		this.SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		// If the extras are missing these arrays are null, and reading UserInfo[0] below then
		// throws a NullPointerException.
		this.permission=Intent00.getIntArrayExtra("permission");
		/*****************************************************/
        this.menu=new menu(this,this.SystemInfo,this.UserInfo,this.permission);//底部菜单栏
		/*****************************************************/
		this.et_Code=(EditText)findViewById(R.id.et_Code);
		this.bt_00=(Button)findViewById(R.id.bt_00);
	    this.et_00=(EditText)findViewById(R.id.et_00);
	    this.tv_00=(TextView)findViewById(R.id.tv_00);

	    this.tv_00.setText(this.UserInfo[0]);//账号
	    this.et_00.setText(this.UserInfo[3]);//邮箱

	    /*****************************************************/
	    this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);//页面
	    this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);//页面
	    this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);//页面
	    this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);//页面
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		    case R.id.ty_manage_menu00:
			    // Each case passes the target label and this page's label "我的" to
			    // menu.onClick_toALL.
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
	 * 获取验证码
	 * */
	public void onClick_GetCode(View view){
		try{
			if(this.et_00.getText().toString().equals("")){
				this.menu.MessageTxt("邮箱不能为空", "系统提醒");
				
			}else{
				//格式若果对的的情况下
				Email=this.et_00.getText().toString();
				// Email is already overwritten at this point even when the format check fails, and
				// onClick_Submit checks it again.
				if(FlieSever.isEmail(Email)==false){									
					this.menu.MessageTxt("邮箱格式有误", "系统提醒");									
			    }else{
			    	//5位随机验证码
			    	int min=10000;
			    	// nextInt(89999) returns 0 to 89998, so adding 10000 gives 10000 to 99998 and
			    	// always five digits; for example, 0 becomes 10000.
			    	int ran2 = new SecureRandom().nextInt(89999) + min;
			    	// Code is set before the request goes out, so it keeps this value even if
			    	// sending fails, and each new request replaces the previous code.
			    	Code=ran2+"";			    	
					Asynhttpclient client=new Asynhttpclient();//访问Web类					 				
					//发送
				    StringBuilder Parameter=new StringBuilder();
				 	Parameter.append("DataType="+"SendCode");	 		
				 	Parameter.append("&Address="+this.et_00.getText().toString());
				 	Parameter.append("&Code="+Code);
				 	Parameter.append("&Cause="+"更换邮箱");
				 	// The parameters are joined as a plain query string without encoding; the
				 	// result comes back through the MyHandler callbacks.
				 	client.GetInfo(SystemInfo[0]+"dsms",Parameter,new MyHandler(){				
			    	@Override
			    	public void onSuccess(Object content) {
			    	//成功方法			
			    	super.onSuccess(content);									    	
			    	String str00=(String)content;//转换类型			    	
		        	// Only the exact reply "成功" counts as sent; any other text is reported as a
		        	// failure.
		        	if(str00.equals("成功")){		        
		        		menu.MessageTxt("验证码已发送", "系统提醒");							
						// Disabling and hiding the button stops further code requests for the rest
						// of this activity instance.
						bt_00.setEnabled(false);//不可用
					    bt_00.setVisibility(android.view.View.INVISIBLE);//不可见
		        	}else{
		        		menu.MessageTxt("验证码发送失败", "系统提醒");	
		        	}
			    }
		        @Override
			    public void onFailure(Object content) {
				    //失败
			    	super.onFailure(content);
			    	menu.MessageTxt("验证码发送失败", "系统提醒");
			    }  
				});			    									
		       }																
			}		
		}catch(Exception e){
			this.menu.MessageTxt("验证码已发送错误", "系统提醒");
		}		
	}
	/**
	 * 提交
	 * */
	public void onClick_Submit(View view){
		try{
			 // The check is local: the typed code is compared with the one generated in
			 // onClick_GetCode, and the server never sees it.
			 if(et_Code.getText().toString().equals(Code)==false){					
				menu.MessageTxt("验证码错误", "系统提醒");				
			}else{
                if(FlieSever.isEmail(Email)==false){			
				    menu.MessageTxt("邮箱格式有误", "系统提醒");												    				
 			   }else{
 				  Asynhttpclient client=new Asynhttpclient();//访问Web类					 				
				  //发送
				  StringBuilder Parameter=new StringBuilder();
				 	Parameter.append("DataType="+"t00_03_04");//表名
				 	Parameter.append("&UserId="+this.UserInfo[0].toString());						 	
				 	Parameter.append("&PassWord="+this.UserInfo[1].toString());
				 	Parameter.append("&Email="+this.Email);
				 	client.GetInfo(SystemInfo[0]+"dsms",Parameter,new MyHandler(){				
			    	@Override
			    	public void onSuccess(Object content) {
			    	//成功
			    	super.onSuccess(content);			    		
			    	String str00=(String)content;//转换类型			    	
		        	// Both "无数据" and "请求失败" are failure replies; any other text is taken as
		        	// success.
		        	if(str00.equals("无数据")){		        
		        		menu.MessageTxt("修改邮箱失败,可能存在以下原因!\n1,该邮箱已绑定其他账户"+
	                     "\n"+"2,您的账号可能存在异常行为被冻结","系统提醒");
		        	}else if(str00.equals("请求失败")){
		        		
	        			menu.MessageTxt("服务器可能出现故障,请稍后再试或者联系管理员处理","系统提醒");
	        			
	        		}else{
	        			menu.MessageTxt("修改邮箱成功!","系统提醒");
	        			// UserInfo is updated before it is handed on, so main_03_00 gets the new
	        			// address.
	        			UserInfo[3]=Email;//用邮箱替换

	 					Intent Intent00=new Intent(main_03_01.this,main_03_00.class);
    	 				Intent00.putExtra("UserInfo", UserInfo);//登陆人员
    	 				Intent00.putExtra("SystemInfo", SystemInfo);//系统信息
    	 				Intent00.putExtra("permission", permission);//权限
    	 				startActivity(Intent00);  
    	 				// finish removes this screen, so going back from main_03_00 does not
    	 				// return here.
    	 				finish();
	        		}      	
			    }
		        @Override
			    public void onFailure(Object content) {
				    //失败
			    	super.onFailure(content);
			    	menu.MessageTxt("注册失败", "系统提醒");
			    }  
				});		   				
               }		 		
			}			
		}catch(Exception e){
			this.menu.MessageTxt("修改邮箱错误", "系统提醒");
		}
	}
}
