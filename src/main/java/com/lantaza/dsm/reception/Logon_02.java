/*
 * Runs the password recovery screen. onClick_GetCode checks the e-mail field, makes a five-digit
 * code, asks the server at SystemInfo[0] plus "dsms" to mail it, and starts a 30-second countdown
 * on the send button. onClick_Submit checks the new password pair and the stored code, then asks
 * the server to reset the password for the stored address. It can also look up an account number
 * in a pop-up panel and go to Logon_09 when that account has a security question. The Handler and
 * Runnable for the countdown are shared fields that onDestroy cancels.
 */
package com.lantaza.dsm.reception;

import java.security.SecureRandom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

public class Logon_02 extends ActionBarActivity {
	boolean ToServerWeb=false;
	String[] SystemInfo,PublicSystem,UserInfo;
	EditText et_00, et_01, et_02,et_04,et_Code;
	Button bt_00;
	String Email="null",Code;
	int[] permission;
	menu menu;
	private Handler handler;
	private Runnable updateRunnable;
	private int seconds = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_02);
		et_Code=(EditText) findViewById(R.id.et_Code);
		bt_00=(Button) findViewById(R.id.bt_00);
		et_00=(EditText) findViewById(R.id.et_00);
		et_01=(EditText) findViewById(R.id.et_01);
		et_02=(EditText) findViewById(R.id.et_02);
		et_04=(EditText) findViewById(R.id.et_04);
		Intent Intent00=getIntent();
		SystemInfo =Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// All prompts in this activity go through this helper.
		menu = new menu(Logon_02.this,SystemInfo, UserInfo,permission);
	}
	
	public void onClick_toLogon_00(View view){	
		finish();
	}
	//发送验证码
		public void onClick_GetCode(View view){
			try {
				// Unlike the registration screen, the text is not trimmed, so an address made of
				// spaces reaches the format check.
				if((et_00.getText()+"").equals("")){menu.MessageTxt("邮箱不能为空", "系统提醒");}
				else{
					// The address is stored before the format check; onClick_Submit later uses
					// this stored value.
					Email=et_00.getText()+"";
						if(!FlieSever.isEmail(Email)){
							menu.MessageTxt("邮箱格式有误","系统提醒");}
						else{
											String txt1 = "";
											// nextInt(89999) gives 0 to 89998, so the code runs
											// from 10000 to 99998.
											int ran2 = new SecureRandom().nextInt(89999) + 10000;
											Code=ran2+"";
										  	Asynhttpclient client = new Asynhttpclient();
										  	StringBuilder sBuilder =  new  StringBuilder (txt1);
										  	// The address is read from the field again, which
										  	// holds the same text as Email at this point; the
										  	// stated reason differs from registration.
										  	sBuilder.append("DataType=").append("SendCode").append("&Address=").append(et_00.getText().toString()).append("&Code=").append(ran2).append("&stype=").append("示例通").append("&Cause=").append("找回密码");
										  	client.GetInfo(SystemInfo[0]+"dsms", sBuilder, new MyHandler()
										  	{
										  		@Override
										  		public void onSuccess( Object content)
										  		{
										  			super.onSuccess(content);
										  			String str00 = (String)content;
										  			// Only an exact reply of "成功" starts the countdown.
										  			if(str00.equals("成功")){
										  				menu.MessageTxt("验证码已发送", "系统提醒");
										  				
										  				bt_00.setEnabled(false);
										  					handler = new Handler();
										  					updateRunnable = new Runnable() {
										  					@Override
										  					public void run() {
										  					// Starting from 30, the first tick shows 29 and the
										  					// thirtieth reaches 0.
										  					seconds--;
										  					bt_00.setText(String.valueOf(seconds) + "秒后重发");
										  					// The next tick is posted before the zero check, so
										  					// removeCallbacks at zero cancels it.
										  					handler.postDelayed(updateRunnable, 1000);
										  					if (seconds == 0) {
										  					bt_00.setEnabled(true);
										  					bt_00.setText("发送验证码");
										  					handler.removeCallbacks(updateRunnable);
										  					} }};
										  					startCountdown();
										  				}
										  			else{
										  				menu.MessageTxt("验证码发送失败00", "系统提醒");
										  				}
										  			}
										  	@Override
										  	public void onFailure(Object content)
										  	{
										  		super.onFailure(content);
										  		menu.MessageTxt("验证码发送失败01", "系统提醒");
										  		}
										  	});
										}
					}
				}catch(Exception e){
					menu.MessageTxt("验证码已发送错误\n"+e.getMessage(), "系统提醒");
				}
		}
		
	//修改密码提交
	public void onClick_Submit(View view){
		try {
			if(!(et_01.getText()+"").equals("")){
				if(!(et_02.getText()+"").equals("")){
					if((et_02.getText()+"").equals(et_01.getText()+"")){
							// Code is null if no code was requested, and equals(null) is false, so
							// this branch also catches a submit made before sending.
							if(!(et_Code.getText()+"").equals(Code)){menu.MessageTxt("验证码错误","系统提醒");}
						else{
								 // A later send attempt with a bad address overwrites Email but
								 // keeps the earlier Code, so the address is checked again here.
								 if(!FlieSever.isEmail(Email)){
										menu.MessageTxt("邮箱格式有误","系统提醒");}
								else{
									
									String txt1 = "";
									EncrypDES des1 = new EncrypDES();
								  	Asynhttpclient client = new Asynhttpclient();
								  	StringBuilder sBuilder =  new  StringBuilder (txt1);
								  	// The new password is encrypted with EncrypDES, and the
								  	// account is identified by the stored e-mail address plus a
								  	// fixed source label.
								  	sBuilder.append("DataType=").append("t00_03_01").append("&PassWord0=").append(des1.encrypt(et_01.getText()+""));
								  	sBuilder.append("&Email=").append(Email).append("&Source=").append("华为应用");
								  	client.GetInfo(SystemInfo[0]+"dsms", sBuilder, new MyHandler()
								  	{
								  		@Override
								  		public void onSuccess( Object content)
								  		{
								  			super.onSuccess(content);
								  			String str00 = (String)content;
								  			// The reply has three outcomes: "无数据" for no matching
								  			// account, "请求失败" for a server fault, and any other
								  			// text for success.
								  			if(str00.equals("无数据")){
								  				menu.MessageTxt("找回密码失败,可能存在以下原因!\n1,该邮箱未注册账号\n2,您找回的账号可能存在异常行为被冻结", "系统提醒");
								  				}
								  			else if(str00.equals("请求失败")){
								  				menu.MessageTxt("可能服务器出现故障,请稍后再试或者联系管理员处理", "系统提醒");
								  			}
								  			else{	
								  				menu.MessageTxt("修改密码成功!", "系统提醒");
								  				Intent Intent00 = new Intent(Logon_02.this, Logon_00.class);
								  				// The e-mail address, not an account number, goes to
								  				// Logon_00 with the new password.
								  				Intent00.putExtra("UserID", new String[]{Email, et_01.getText()+""});
								  				startActivity(Intent00);
								  				finish();
								  		     	}
								  			}
								  	@Override
								  	public void onFailure(Object content)
								  	{
								  		super.onFailure(content);
								  		menu.MessageTxt("注册失败01", "系统提醒");
								  		}
								  	});
								}
						}
					}else{menu.MessageTxt("两次输入密码不一致", "系统提醒");}
				}else{menu.MessageTxt("确认密码不能为空", "系统提醒");}
			}else{menu.MessageTxt("密码不能为空", "系统提醒");}
				}catch(Exception e){
					menu.MessageTxt("修改密码错误\n"+e.getMessage(), "系统提醒");
				}
	}
	
	//修改密码
	public void bt_tologon_07_Submit(View view){
		// The account number is required before the lookup is sent.
		if(et_04.getText().toString().equals("")){menu.MessageTxt("账号不能为空", "提示");}
	   		 else{
				String txt1 = "";
		  		Asynhttpclient client = new Asynhttpclient();
		  		StringBuilder sBuilder = new StringBuilder(txt1);
				sBuilder.append("DataType=").append("t00_04_14").append("&UserId=").append(et_04.getText().toString());
		  		client.GetInfo(SystemInfo[0]+"dsms", sBuilder, new MyHandler()
		  		{
		  			@Override
		  			public void onSuccess( Object content)
		  			{
		  				super.onSuccess(content);
		  				String str00 = (String)content;
		  				// Any reply other than the two markers is expected to be a "|"-separated
		  				// record.
		  				if(!str00.equals("无数据")&&!str00.equals("请求失败")){
			 			   try{
			 			    // The pipe is escaped because split takes a regular expression, in
			 			    // which a bare "|" means alternation.
			 			    String[] str = str00.split("\\|");
			 			    // A second field of "null" means no security question is set. A reply
			 			    // without a "|" gives only one element, so str[1] throws and the catch
			 			    // reports that the account does not exist.
			 			    if(str[1].equals("null")){menu.MessageTxt("未设置密保问题", "提示");
			 			    findViewById(R.id.ly_tologon_07_msg).setVisibility(View.INVISIBLE);
			 			    }
			 			    else{
			 			       	Intent Intent00=new Intent(Logon_02.this,Logon_09.class);
			                    Intent00.putExtra("SystemInfo", SystemInfo);
			                    // Every split field is passed on to Logon_09 as "UserInfo0".
			                    Intent00.putExtra("UserInfo0",str);
			                    startActivity(Intent00);
			 			    }
			 			    }catch(Exception e){
			 			     menu.MessageTxt("账号不存在", "提示");
			 			     }
		                    }
	 			     else{
	 			      menu.MessageTxt("账号不存在", "提示");
	 			      }
		  			   }
		  	 			@Override
		  			public void onFailure(Object content)
		  			{
		  				super.onFailure(content);
		  				menu.MessageTxt("请求失败,请稍后再试", "提示");
		  			}
		  			});
				        }
	   		}
			
	public void onClick_tologon_07_msg(View view){
			// Showing the panel moves focus to the account field so the number can be typed at
			// once.
			findViewById(R.id.ly_tologon_07_msg).setVisibility(View.VISIBLE);
			et_04.requestFocus();
		}
	  public void bt_tologon_07_Close(View view){
			findViewById(R.id.ly_tologon_07_msg).setVisibility(View.INVISIBLE);
		}
	  private void startCountdown() {
			 // Thirty one-second ticks before the send button is enabled again.
			 seconds = 30;
			 handler.postDelayed(updateRunnable, 1000); // 启动倒计时任务
			}
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// handler is set just before updateRunnable, so a non-null Runnable means handler
			// exists, and removing it stops ticks after the screen is gone.
			if (updateRunnable != null) {
				handler.removeCallbacks(updateRunnable); // 移除倒计时任务
				}
		}
}
