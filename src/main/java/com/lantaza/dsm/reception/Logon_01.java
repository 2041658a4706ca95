/*
 * Runs the registration screen. On creation it reads the system, user and permission arrays from
 * the launching intent and opens Logon_03 on top of itself. onClick_GetCode checks the e-mail
 * address, makes a five-digit code, asks the server at SystemInfo[0] plus "dsms" to mail it, and
 * starts a 30-second countdown on the send button. onClick_Submit checks the typed fields against
 * each other and against that stored code, then posts the registration and hands the new account
 * number to Logon_00. The countdown Handler and Runnable are shared fields that onDestroy cancels.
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
import com.lantaza.dsm.backstage.function.UpdataVersion;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

public class Logon_01 extends ActionBarActivity {
	boolean ToServerWeb=false;
	String Code;
	String[] UserInfo,SystemInfo;
	EditText et_01, et_02,et_03,et_Code,et_Email00;
	Button bt_00,logon_01_submit;
	String VersionCode,VerName,Email="null";
	int[] permission;
	menu menu;
	private Handler handler;
	private Runnable updateRunnable;
	private int seconds = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_01);
		Intent Intent00=getIntent();
		UserInfo =Intent00.getStringArrayExtra("UserInfo");
		SystemInfo =Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// Every prompt in this activity goes through this helper, so it must exist before any
		// click handler runs.
		menu = new menu(Logon_01.this,SystemInfo, UserInfo,permission);
		VersionCode=UpdataVersion.getVersionCode(this)+"";
		VerName=UpdataVersion.getVerName(this);
		et_Code=(EditText) findViewById(R.id.et_Code);
		bt_00=(Button) findViewById(R.id.bt_00);
		logon_01_submit=(Button) findViewById(R.id.logon_01_submit);
		et_Email00=(EditText) findViewById(R.id.et_Email00);
		et_01=(EditText) findViewById(R.id.et_01);
		et_02=(EditText) findViewById(R.id.et_02);
		et_03=(EditText) findViewById(R.id.et_03);
		// Logon_03 is launched at once, with only SystemInfo, and this registration screen stays
		// underneath it in the back stack.
		Intent Intent001 = new Intent(Logon_01.this, Logon_03.class);
		Intent001.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent001);
	}//返回上页
	
	public void onClick_toLogon_00(View view){
		finish();
	}

	//发送验证码
	public void onClick_GetCode(View view){
		try {
			// The text is trimmed first, so an address made only of spaces counts as empty.
			if((et_Email00.getText()+"").trim().equals("")){menu.MessageTxt("邮箱不能为空", "系统提醒");}
			else{
				// The address is stored before the format check, and registration later sends this
				// stored value rather than re-reading the text box.
				Email=et_Email00.getText()+"";
					if(!FlieSever.isEmail(Email)){
						menu.MessageTxt("邮箱格式有误","系统提醒");}
					else{
										String txt1 = "";
										// nextInt(89999) returns 0 to 89998, so after adding 10000
										// the code runs from 10000 to 99998 and always has five
										// digits.
										int ran2 = new SecureRandom().nextInt(89999) + 10000;
										// onClick_Submit compares the typed code with this value.
										Code=ran2+"";
									  	Asynhttpclient client = new Asynhttpclient();
									  	StringBuilder sBuilder =  new  StringBuilder (txt1);
									  	sBuilder.append("DataType=").append("SendCode").append("&Address=").append(Email).append("&Code=").append(ran2).append("&stype=").append("示例通").append("&Cause=").append("注册账号");
									  	client.GetInfo(SystemInfo[0]+"dsms", sBuilder, new MyHandler()
									  	{
									  		@Override
									  		public void onSuccess( Object content)
									  		{
									  			super.onSuccess(content);
									  			String str00 = (String)content;
									  			// Only an exact reply of "成功" counts as sent; any
									  			// other text takes the failure branch.
									  			if(str00.equals("成功")){
									  				menu.MessageTxt("验证码已发送", "系统提醒");
									  				
									  				// The button stays disabled until the countdown
									  				// below reaches zero.
									  				bt_00.setEnabled(false);
									  					handler = new Handler();
									  					updateRunnable = new Runnable() {
									  					@Override
									  					public void run() {
									  					// startCountdown sets seconds to 30, so the first
									  					// tick shows 29 and the thirtieth tick reaches 0,
									  					// about 30 seconds after sending.
									  					seconds--;
									  					bt_00.setText(String.valueOf(seconds) + "秒后重发");
									  					// The next tick is posted before the zero check, so
									  					// removeCallbacks at zero is what cancels that
									  					// pending post and ends the loop.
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
			// Errors while building or sending the request, such as a null SystemInfo array at
			// SystemInfo[0], end up here with their message.
			menu.MessageTxt("验证码已发送错误\n"+e.getMessage(), "系统提醒");
		}
		
	}
	//提交注册
	public void onClick_Submit(View view){
		try {
			// Checks run as password, confirmation, match, name, then code; the else branches at
			// the bottom answer them in reverse order.
			if(!(et_01.getText()+"").equals("")){
				if(!(et_02.getText()+"").equals("")){
					if((et_02.getText()+"").equals(et_01.getText()+"")){
						if(!(et_03.getText()+"").equals("")){
							// Code stays null until a code has been sent, and equals(null) is
							// false, so submitting before requesting a code reports a wrong code.
							if(!(et_Code.getText()+"").equals(Code)){menu.MessageTxt("验证码错误","系统提醒");}
							else{
								// The button stays disabled while the request is pending; both
								// failure paths re-enable it, while success finishes the activity.
								logon_01_submit.setEnabled(false);
								String txt1 = "";
								String RegistrName=this.getResources().getString(R.string.app_name);
								String RegistrSource=this.getResources().getString(R.string.RegistrSource);
								EncrypDES des1 = new EncrypDES();
							  	Asynhttpclient client = new Asynhttpclient();
							  	StringBuilder sBuilder =  new  StringBuilder (txt1);
							  	// Only the password is encrypted with EncrypDES; the name in
							  	// t00002 is sent as typed, and t00011 and t00017 are the literal
							  	// text "null".
							  	sBuilder.append("DataType=").append("t00_01_00").append("&t00001=").append(des1.encrypt(et_01.getText()+""));
							  	sBuilder.append("&t00002=").append(et_03.getText()+"");
							  	sBuilder.append("&t00003=").append(Email).append("&t00011=").append("null").append("&t00017=").append("null");
							  	// t00016 joins the app name, the RegistrSource string, a dot and
							  	// the version code; with version code 12 it ends in ".12".
							  	sBuilder.append("&t00019=").append(RegistrName).append("&t00016=").append(RegistrName+RegistrSource+"."+VersionCode);
							  	client.GetInfo(SystemInfo[0]+"dsms", sBuilder, new MyHandler()
							  	{
							  		@Override
							  		public void onSuccess( Object content)
							  		{
							  			super.onSuccess(content);
							  			String str00 = (String)content;
							  			// Any reply other than "请求失败" is treated as the new
							  			// account number.
							  			if(!str00.equals("请求失败")){	
							  				menu.MessageTxt("注册成功!\n用户账号："+str00, "系统提醒");
							  				// The new account number and the typed password go to
							  				// Logon_00 as the "UserID" pair.
							  				String[] UserID= new String[]{str00,et_01.getText()+""};
							  				Intent Intent00 = new Intent(Logon_01.this, Logon_00.class);
							  				Intent00.putExtra("UserID", UserID);
							  				startActivity(Intent00);
							  				finish();
							  		     	}
							  			else{menu.MessageTxt("注册失败", "系统提醒");logon_01_submit.setEnabled(true);}
							  			}
							  	@Override
							  	public void onFailure(Object content)
							  	{
							  		super.onFailure(content);
							  		menu.MessageTxt("注册失败01", "系统提醒");
							  		logon_01_submit.setEnabled(true);
							  		}
							  	});
							}
								  
						}else{menu.MessageTxt("用户姓名不能为空", "系统提醒");}
					}else{menu.MessageTxt("两次输入密码不一致", "系统提醒");}
				}else{menu.MessageTxt("确认密码不能为空", "系统提醒");}
			}else{menu.MessageTxt("密码不能为空", "系统提醒");}
		}catch(Exception e){
			menu.MessageTxt("注册账号错误\n"+e.getMessage(), "系统提醒");
		}
	}
	
	public void onClick_tologon_08(View view){
		Intent Intent00 = new Intent(this, Logon_08.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}
	private void startCountdown() {
		  // Thirty ticks of one second each; the Runnable counts down from this value.
		  seconds = 30;
		 handler.postDelayed(updateRunnable, 1000); // 启动倒计时任务
		}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// handler is assigned just before updateRunnable, so a non-null Runnable means handler is
		// set, and removing it stops ticks that would touch the destroyed button.
		if (updateRunnable != null) {
		handler.removeCallbacks(updateRunnable); // 移除倒计时任务
		}
		}
}
