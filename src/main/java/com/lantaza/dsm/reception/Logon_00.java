/*
 * Runs the login screen: it fills the account and password fields, checks the network and the
 * privacy-consent state, asks the main server for the newest version, and then logs in. The
 * version reply decides the next step. It can force the upgrade screen, offer an update dialog, or
 * log in automatically when both fields are already filled. Login sends the account and a
 * DES-encrypted password, splits the reply into UserInfo, and routes to one of two management
 * screens. Some routes first fill permission from the organisation server. SystemInfo, UserInfo
 * and permission are shared by every step and go into every started screen; the login button and
 * progress bar always swap visibility together.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.MessageService;
import com.lantaza.dsm.backstage.function.UpdataVersion;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.reception.managel_03_00;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class Logon_00 extends ActionBarActivity {
	menu menu;
	/**
	 * Base address of the main server; requests append "dsms" to it, except InstallationCount,
	 * which uses it bare.
	 */
	String PathUrlWeb="http://www.login-server.example/";
	/**
	 * Index 0 is the main server base. Index 1 becomes the organisation server base (or the
	 * literal "null") in ToMainShunt, and index 3 is copied from UserInfo[16] there; the other
	 * slots are only passed along.
	 */
	String[] SystemInfo ={PathUrlWeb, "null", "false", "false","0","0"};
	/**
	 * Holds empty placeholders until ToMain replaces the whole array with the 20 fields of the
	 * login reply; before that only slot 0 is written, by the help handlers.
	 */
	String[] UserInfo={"","","","","","","","","","","",""};
	/**
	 * Stays all zeros unless GetMaterialInfo receives exactly 190 values. It is passed to other
	 * screens as is, so those screens may get the zeros.
	 */
	int[] permission=new int[190];
	
	LinearLayout ty_message;
	CheckBox jizhuprivacy;
	TextView jizhuprivacy_version,jizhuprivacy_remind,login_00_help,login_00_download,login_00_forgotpassword,login_00_adduser;
	Button login_bt_tomain;
	ProgressBar login_bt_tomain00;
	
	EditText et_00;
	EditText et_01;
	/**
	 * Created with the activity on the main thread, so runnables posted by the To_Manage methods
	 * run on the UI thread and may touch views.
	 */
	private Handler handler=new Handler();
	/**
	 * Optional extra from the caller: [0] prefills the account and [1] the password, taking
	 * priority over stored values.
	 */
	String[] UserID;
	String VersionCode;
	String VerName;
	/**
	 * Set once the version check has answered with anything other than a forced upgrade; the timer
	 * callback reads it to decide whether to show the waiting message.
	 */
	boolean ToServerWeb = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initialization();
	}

	/**
	* 初始化
	*/	
	public void initialization(){
		// Must run before every findViewById below, or those lookups find no views.
		setContentView(R.layout.logon_00);
		
		et_00 = (EditText)findViewById(R.id.et_00);
		et_01 = (EditText)findViewById(R.id.et_01);
		jizhuprivacy_remind = (TextView)findViewById(R.id.jizhuprivacy_remind);
		jizhuprivacy_version = (TextView)findViewById(R.id.jizhuprivacy_version);
		login_bt_tomain = (Button)findViewById(R.id.login_bt_tomain);
		login_bt_tomain00 = (ProgressBar)findViewById(R.id.login_bt_tomain00);
		jizhuprivacy = (CheckBox)findViewById(R.id.jizhuprivacy);
		ty_message = (LinearLayout)findViewById(R.id.ty_message);
		
		login_00_download=(TextView)findViewById(R.id.login_00_download);
		login_00_download.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent Intent00 =new Intent(Logon_00.this,Logon_06.class);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("permission", permission);      
				startActivity(Intent00);
			}
		});
		// Dims the link while pressed and restores the colour captured when the listener was
		// built. Returning false lets the click listener still receive the tap.
		login_00_download.setOnTouchListener(new View.OnTouchListener() {

            private int originalColor = login_00_download
                    .getCurrentTextColor();

            private int pressedColor = Color.parseColor("#50000000");

            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    login_00_download.setTextColor(pressedColor);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                	login_00_download.setTextColor(originalColor);
                    break;
                }
                return false;
            }
        });
		
		login_00_forgotpassword=(TextView)findViewById(R.id.login_00_forgotpassword);
		login_00_forgotpassword.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent Intent00 =new Intent(Logon_00.this,Logon_02.class);
				Intent00.putExtra("SystemInfo", SystemInfo);
				startActivity(Intent00);
			}
		});
		login_00_forgotpassword.setOnTouchListener(new View.OnTouchListener() {

            private int originalColor = login_00_forgotpassword
                    .getCurrentTextColor();

            private int pressedColor = Color.parseColor("#50000000");

            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    login_00_forgotpassword.setTextColor(pressedColor);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                	login_00_forgotpassword.setTextColor(originalColor);
                    break;
                }
                return false;
            }
        });
		
		login_00_adduser=(TextView)findViewById(R.id.login_00_adduser);
		login_00_adduser.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Registration is blocked until the privacy box is ticked; the reminder text stays
				// visible until onClick_jizhuprivacy hides it.
				if (!jizhuprivacy.isChecked()) {
					menu.MessageTxt("请勾选 同意隐私政策", "提醒");
					jizhuprivacy_remind.setVisibility(View.VISIBLE);
				} else {
					Intent Intent00 =new Intent(Logon_00.this,Logon_01.class);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("permission", permission);      
					startActivity(Intent00);
				}
			}
		});
		login_00_adduser.setOnTouchListener(new View.OnTouchListener() {

            private int originalColor = login_00_adduser
                    .getCurrentTextColor();

            private int pressedColor = Color.parseColor("#50000000");

            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    login_00_adduser.setTextColor(pressedColor);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                	login_00_adduser.setTextColor(originalColor);
                    break;
                }
                return false;
            }
        });
		
		login_00_help=(TextView)findViewById(R.id.login_00_help);
		login_00_help.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Copies whatever is typed in the account field so the help screen receives it in
				// UserInfo[0], even before any login.
				UserInfo[0]=et_00.getText().toString();
				Intent Intent00 = new Intent(Logon_00.this, main_03_13.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("CallModule","帮助");
				startActivity(Intent00);
			}
		});
		login_00_help.setOnTouchListener(new View.OnTouchListener() {

            // Unlike the other links, the help link restores a fixed colour rather than its colour
            // at setup.
            private int originalColor = Color.parseColor("#98000000");

            private int pressedColor = Color.parseColor("#50000000");

            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                	login_00_help.setTextColor(pressedColor);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                	login_00_help.setTextColor(originalColor);
                    break;
                }
                return false;
            }
        });
		
		UserID=getIntent().getStringArrayExtra("UserID");
		if(UserID != null){
				et_00.setText(UserID[0]);
				et_01.setText(UserID[1]);
		}else{
			// Stored credentials are used only when both account and password are non-empty, so a
			// half-saved pair leaves the fields blank.
			Map<String,String> map00=FlieSever.GetUserInfo(Logon_00.this);
			if (map00 != null &&!map00.get("value_zhanghao").toString().equals("")
					&&!map00.get("value_miama").toString().equals("")) {
					et_00.setText(map00.get("value_zhanghao").toString());
					et_01.setText(map00.get("value_miama").toString());
			}
		}
		

		// Built here because the network check right below already needs it to show messages.
		menu = new menu(this, SystemInfo, UserInfo,permission);
		
		// Without a network the screen shows a notice and closes; no version check or timer is
		// started.
		if(!FlieSever.isNetworkConnected(this)){
			menu.MessageTxt("网络未连接", "系统提示");
			Logon_00.this.finish();
		}else{
			VersionCode= UpdataVersion.getVersionCode(this)+"";
			VerName= UpdataVersion.getVerName(this);
			jizhuprivacy_version.setText(VerName+"."+VersionCode);
			// Asynchronous; its reply may trigger ToMain on its own, so the rest of this method
			// runs before any login attempt.
			GetNetVersionPublic();
			// Compares the result with the same 1 and 0 that onClick_jizhuprivacy passes when the
			// box is ticked or cleared. A result of 2 takes a third path: it reports the install,
			// clears the box and opens Logon_03.
			int blprp=FlieSever.prpInfo(Logon_00.this,2);
			if(blprp==1){
				jizhuprivacy.setChecked(true);
			}else if(blprp==0){
				jizhuprivacy.setChecked(false);
			}else if(blprp==2){
				InstallationCount();
				jizhuprivacy.setChecked(false);
				Intent Intent00 = new Intent(Logon_00.this, Logon_03.class);
				Intent00.putExtra("SystemInfo", SystemInfo);
				startActivity(Intent00);
			}
			// Shows the progress bar while the version check runs; each reply path below either
			// restores the button or hands over to ToMain.
			login_bt_tomain.setVisibility(View.INVISIBLE);
			login_bt_tomain00.setVisibility(View.VISIBLE);
			
			
			// If the timer fires before any version reply has set ToServerWeb, the waiting message
			// panel is shown; a late reply does not hide it again.
			FlieSever.timer1(10, new MyHandler() {
				@Override
				public void onSuccess(Object successMsg) {
					super.onSuccess(successMsg);
					if (!ToServerWeb) {
						ty_message.setVisibility(View.VISIBLE);
					}
				}		
				@Override
				public void onFailure(Object errorMsg) {
					super.onFailure(errorMsg);
				}
				});
		}
	}
	
	/**
	 * Public methods taking a View have the shape Android needs for click handlers named in a
	 * layout. Each opens its screen with the shared arrays.
	 */
	public void onClick_toLogon_01(View view) {
		if (!jizhuprivacy.isChecked()) {
			Toast.makeText(Logon_00.this, "请勾选 同意隐私政策", Toast.LENGTH_SHORT).show();
			jizhuprivacy_remind.setVisibility(View.VISIBLE);
		} else {
			Intent Intent00 =new Intent(Logon_00.this,Logon_01.class);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("permission", permission);      
			startActivity(Intent00);
		}
	}
	public void onClick_toLogon_02(View view) {
		Intent Intent00 =new Intent(Logon_00.this,Logon_02.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}
	public void onClick_toLogon_03(View view) {
		Intent Intent00 = new Intent(Logon_00.this,Logon_03.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}
	public void onClick_toLogon_05(View view) {
		Intent Intent00 = new Intent(Logon_00.this,Logon_05.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		startActivity(Intent00);
	}
	public void onClick_toLogon_06(View view) {
		Intent Intent00 =new Intent(Logon_00.this,Logon_06.class);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("permission", permission);      
		startActivity(Intent00);
		
	}
	public void onClick_tomain(View view) {
		ToMain();
	}
	/**
	 * Only closes this screen.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}
	/**
	 * Same behaviour as the help link's click listener.
	 */
	public void onClick_toLogon_me(View view) {
		UserInfo[0]=et_00.getText().toString();
		Intent Intent00 = new Intent(Logon_00.this, main_03_13.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("permission",permission);
		Intent00.putExtra("CallModule","帮助");
		startActivity(Intent00);
	}
	
	public void GetNetVersionPublic(){
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Sends the installed version name and code; the reply is either the no-data literal or an
		// underscore-separated record.
		parameters.append("DataType=").append("GetNewVersion").append("&VersionNumber=").append("dsm2022000")
		.append("&VerName=").append(VerName)
		.append("&VersionCode=").append(VersionCode);
		client.GetInfo(SystemInfo[0]+"dsms", parameters,new MyHandler(){
			@Override
			public void onSuccess(Object successMsg) {
				super.onSuccess(successMsg);
				// The no-data reply counts as an answer with nothing to install: auto-login runs
				// if both fields are filled, otherwise the button is shown for a manual login.
				if(successMsg.equals("无数据")){
					ToServerWeb=true;
					if (!et_00.getText().toString().equals("") && !et_01.getText().toString().equals("")) {
						login_bt_tomain.setVisibility(View.INVISIBLE);
						login_bt_tomain00.setVisibility(View.VISIBLE);
						ToMain();
					}else{
						login_bt_tomain.setVisibility(View.VISIBLE);
						login_bt_tomain00.setVisibility(View.INVISIBLE);
					}
				}else{
					// Expects four parts: a flag, two version parts and the upgrade text. For
					// example, "1_2_35_notes" has flag 1, so it opens Logon_04 with Version_now
					// "2.35" and closes this screen. Replies with any other number of parts change
					// nothing here.
					final String content00[]=((String) successMsg).split("\\_");
					if (content00.length==4) {
						if (Integer.parseInt(content00[0])==1) {
							Intent Intent01 = new Intent(Logon_00.this, Logon_04.class);
							Intent01.putExtra("UserInfo", UserInfo);
							Intent01.putExtra("SystemInfo", SystemInfo);
							Intent01.putExtra("Version_now", content00[1]+"."+content00[2]);
							Intent01.putExtra("Version_old", VerName+"."+VersionCode);
							Intent01.putExtra("UpgradeContent", (content00[3].toString().trim())+"");
							Intent01.putExtra("permission",permission);
							startActivity(Intent01);
							finish();
						}else{
							ToServerWeb=true;
							// The dialog appears only when part 2 exceeds the stored prompt size.
							// With a stored 35 and a reply of 36 it appears; "do not remind"
							// stores 36, so the next reply of 36 goes straight to the login logic.
							if(Integer.parseInt(content00[2])>FlieSever.GetUpdatePromptSize(Logon_00.this)){
									AlertDialog.Builder builder = new AlertDialog.Builder(Logon_00.this);
							        builder.setTitle("更新提示");
							        builder.setMessage("系统有新版本,是否立即更新？");
							        builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
							          public void onClick(DialogInterface dialog, int which) {
							        	  FlieSever.SetUpdatePromptSize(Logon_00.this,Integer.parseInt(content00[2]));
							        	  if (!et_00.getText().toString().equals("") && !et_01.getText().toString().equals("")) {
												login_bt_tomain.setVisibility(View.INVISIBLE);
												login_bt_tomain00.setVisibility(View.VISIBLE);
												ToMain();
										 }else{
												login_bt_tomain.setVisibility(View.VISIBLE);
												login_bt_tomain00.setVisibility(View.INVISIBLE);
										}
							          }
							        });
							        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
							          public void onClick(DialogInterface dialog, int which) {
										if (!et_00.getText().toString().equals("") && !et_01.getText().toString().equals("")) {
											login_bt_tomain.setVisibility(View.INVISIBLE);
											login_bt_tomain00.setVisibility(View.VISIBLE);
											ToMain();
										}else{
											login_bt_tomain.setVisibility(View.VISIBLE);
											login_bt_tomain00.setVisibility(View.INVISIBLE);
										}
							          }
							        });
							        // Accepting the update follows the same route as a forced
							        // upgrade: open Logon_04 and close this screen.
							        builder.setPositiveButton("更新",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
											Intent Intent01 = new Intent(Logon_00.this, Logon_04.class);
											Intent01.putExtra("UserInfo", UserInfo);
											Intent01.putExtra("SystemInfo", SystemInfo);
											Intent01.putExtra("Version_now", content00[1]+"."+content00[2]);
											Intent01.putExtra("Version_old", VerName+"."+VersionCode);
											Intent01.putExtra("UpgradeContent", (content00[3].toString().trim())+"");
											Intent01.putExtra("permission",permission);
											startActivity(Intent01);
											finish();
								}
							        });
		
							        // The dialog only branches; the login decision runs after the
							        // user picks one of the three buttons.
							        AlertDialog alertDialog = builder.create();
							        alertDialog.show();
							}else{
								ToServerWeb=true;
								if (!et_00.getText().toString().equals("") && !et_01.getText().toString().equals("")) {
									login_bt_tomain.setVisibility(View.INVISIBLE);
									login_bt_tomain00.setVisibility(View.VISIBLE);
									ToMain();
								}else{
									login_bt_tomain.setVisibility(View.VISIBLE);
									login_bt_tomain00.setVisibility(View.INVISIBLE);
								}
							}
						}
					}
				}
			}		
			@Override
			public void onFailure(Object errorMsg) {
				super.onFailure(errorMsg);
			}
			});
	}
	public void onClick_Unagree(View view){
		finish();
	}
	public void onClick_jizhuprivacy(View view) {
		if (jizhuprivacy.isChecked()) {
			FlieSever.prpInfo(Logon_00.this,1);
			jizhuprivacy_remind.setVisibility(View.INVISIBLE);
		}else{
			FlieSever.prpInfo(Logon_00.this,0);
			jizhuprivacy_remind.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sends a one-off report to the bare main server address; both callbacks ignore the reply.
	 */
	public void InstallationCount(){
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("InstallationCount").append("&VersionNumber=").append("version04");
		client.GetInfo(SystemInfo[0], parameters,new MyHandler(){
			@Override
			public void onSuccess(Object successMsg) {
				super.onSuccess(successMsg);
				
			}		
			@Override
				public void onFailure(Object errorMsg) {
				super.onFailure(errorMsg);
			}
		});
	}
	
	/**
	 * Asks the organisation server (SystemInfo[1] plus "dsmc") for the company in UserInfo[4]. The
	 * reply must split on "|" into 5 fields, and field 3 must split on "{" into 190 integers. Each
	 * failed check shows its own code: x00 for an empty or failed reply, x01 for the wrong field
	 * count, x02 for the wrong permission count.
	 */
	private void GetMaterialInfo(String MaterialId) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t19_04_00").append("&MaterialId=").append(MaterialId)
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo((SystemInfo[1])+"dsmc", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object successMsg) {
						super.onSuccess(successMsg);
						String content00 = (String) successMsg;
						if (content00.equals("无数据") || content00.equals("请求失败")) {
							menu.MessageTxt("组织权限无效x00", "系统提示");
							login_bt_tomain.setVisibility(View.VISIBLE);
							login_bt_tomain00.setVisibility(View.INVISIBLE);
						}else{
							String[] content01 = content00.split("\\|");
							if (content01.length==5) {
								// 菜单权限
								String permissiontemp00[]=content01[3].split("\\{");
								if(permissiontemp00.length==190){
									
									// Writes into the existing permission array rather than
									// replacing it, so the same object goes into the next screen's
									// extras.
									for (int i = 0; i < 190; i++) {
										permission[i]=Integer.parseInt(permissiontemp00[i]);
									}
									To_Manage_03_00();
								}else{
									menu.MessageTxt("组织权限无效x02", "系统提示");
									login_bt_tomain.setVisibility(View.VISIBLE);
									login_bt_tomain00.setVisibility(View.INVISIBLE);
								}
							}else{
								menu.MessageTxt("组织权限无效x01", "系统提示");
								login_bt_tomain.setVisibility(View.VISIBLE);
								login_bt_tomain00.setVisibility(View.INVISIBLE);	
							}
						}
					}

					@Override
					public void onFailure(Object errorMsg) {
						super.onFailure(errorMsg);
						menu.MessageTxt("请求失败x505\n" + errorMsg, "系统提示");
						login_bt_tomain.setVisibility(View.VISIBLE);
						login_bt_tomain00.setVisibility(View.INVISIBLE);
					}
				});
	}
	
	/**
	 * Checks run in a fixed order: consent first, then account, then password; only the first
	 * failure is reported. Each failure restores the login button.
	 */
	public void ToMain(){
		try {
			if(!jizhuprivacy.isChecked()){
					menu.MessageTxt("请勾选 同意隐私政策", "系统提醒");
					login_bt_tomain.setVisibility(View.VISIBLE);
					login_bt_tomain00.setVisibility(View.INVISIBLE);
					jizhuprivacy_remind.setVisibility(View.VISIBLE);
			}else if(et_00.getText().toString().equals("")){
				menu.MessageTxt("账号不能为空", "系统提醒");
				login_bt_tomain.setVisibility(View.VISIBLE);
				login_bt_tomain00.setVisibility(View.INVISIBLE);
			}else if(et_01.getText().toString().equals("")){
				menu.MessageTxt("密码不能为空", "系统提醒");
				login_bt_tomain.setVisibility(View.VISIBLE);
				login_bt_tomain00.setVisibility(View.INVISIBLE);
			}else{
				login_bt_tomain.setVisibility(View.INVISIBLE);
				login_bt_tomain00.setVisibility(View.VISIBLE);
				String RegistrName =getResources().getString(R.string.app_name);
				String RegistrSource =getResources().getString(R.string.RegistrSource);
				EncrypDES des1 =new EncrypDES();
				Asynhttpclient client = new Asynhttpclient();
				StringBuilder parameters = new StringBuilder();
				// Only the password is encrypted before sending; the source tag joins the app
				// name, the RegistrSource string and "." plus the version code.
				parameters.append("DataType=").append("t00_04_18")
				.append("&t00000=").append(et_00.getText().toString())
				.append("&t00001=").append(des1.encrypt(et_01.getText().toString()))
				.append("&source=").append(RegistrName+RegistrSource+"."+VersionCode);
				client.GetInfo(SystemInfo[0]+"dsms", parameters,new MyHandler(){
					@Override
					public void onSuccess(Object successMsg) {
						super.onSuccess(successMsg);
						try {
							String content00=(String)successMsg;
							if (!content00.equals("请求失败")) {
								// Replaces the UserInfo array itself. A reply that does not split
								// into exactly 20 fields counts as a wrong account or password.
								UserInfo = content00.split("\\|");
								if(UserInfo.length !=20){ 
									menu.MessageTxt("密码或者账号错误！", "系统提醒");
									login_bt_tomain.setVisibility(View.VISIBLE);
									login_bt_tomain00.setVisibility(View.INVISIBLE);
								}else{
									// A frozen level in field 6 is checked before the status in
									// field 5; any status other than the normal literal is shown
									// to the user verbatim.
									if(UserInfo[6].equals("level04")){
										menu.MessageTxt("您因涉嫌违反相关使用规定\n目前您的账号已被冻结\n请联系客服处理！", "系统提醒");
										login_bt_tomain.setVisibility(View.VISIBLE);
										login_bt_tomain00.setVisibility(View.INVISIBLE);
									}else 
										if(UserInfo[5].equals("正常")){
										// The expiry in field 19 parses to the first moment of
										// that day in the device's time zone. So the account
										// counts as expired for that whole day, and the user is
										// sent to Logon_11 to open a membership.
										if(FlieSever.isValidDate(UserInfo[19])){
											DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	                                		Date date=format.parse(UserInfo[19]);
	                                		// 到期后转到开通会员
	                                		if(System.currentTimeMillis() > date.getTime()){
	                                			login_bt_tomain.setVisibility(View.VISIBLE);
	    										login_bt_tomain00.setVisibility(View.INVISIBLE);
	                            				Intent Intent01 = new Intent(Logon_00.this, Logon_11.class);
	                            				Intent01.putExtra("UserInfo", UserInfo);
	                            				Intent01.putExtra("SystemInfo", SystemInfo);
	                            				Intent01.putExtra("permission", permission);
	                            				Intent01.putExtra("CallModule","开通会员");
	                            				startActivity(Intent01);
	                                		}else{
	                                			ToMainShunt();
	                                		}
		                               }
									}else{
											menu.MessageTxt("您的账号目前状态:"+UserInfo[5], "系统提醒");
											login_bt_tomain.setVisibility(View.VISIBLE);
											login_bt_tomain00.setVisibility(View.INVISIBLE);
									}
								}
							}else{
								menu.MessageTxt("可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!", "登录失败");
								login_bt_tomain.setVisibility(View.VISIBLE);
								login_bt_tomain00.setVisibility(View.INVISIBLE);
							}
						} catch (Exception e) {
							menu.MessageTxt("登录错误", "系统提醒");
							login_bt_tomain.setVisibility(View.VISIBLE);
							login_bt_tomain00.setVisibility(View.INVISIBLE);
						}
					}
					@Override
					public void onFailure(Object errorMsg) {
						super.onFailure(errorMsg);
						menu.MessageTxt("服务器请求失败", "系统提醒");
						login_bt_tomain.setVisibility(View.VISIBLE);
						login_bt_tomain00.setVisibility(View.INVISIBLE);
					}
				});
			}
		} catch (Exception e) {
			menu.MessageTxt("登录错误", "系统提醒");
			login_bt_tomain.setVisibility(View.VISIBLE);
			login_bt_tomain00.setVisibility(View.INVISIBLE);
		}

	}
	/**
	 * Accepts the login when the typed account matches field 0 or field 3 and the decrypted field
	 * 1 equals the typed password. It then saves the credentials and chooses a route from field
	 * 10. The literal "null" leaves SystemInfo[1] as "null" and goes straight to To_Manage_03_01.
	 * Any other value becomes that base plus "dsm/", and permissions are fetched first with the id
	 * in field 12.
	 */
	public void ToMainShunt(){
		try {
			try {
				EncrypDES des1 = new EncrypDES();
				if((UserInfo[0].equals(et_00.getText().toString())||UserInfo[3].equals(et_00.getText().toString()))&&des1.decrypt(UserInfo[1]).equals(et_01.getText().toString())){//账号匹配
					FlieSever.saveUserInfo(this,et_00.getText().toString(),et_01.getText().toString(),"1");
					if(!UserInfo[10].equals("null")){
						SystemInfo[1] = UserInfo[10]+"dsm/";
						
					}else{
						SystemInfo[1] = UserInfo[10];
					}
					SystemInfo[3] = UserInfo[16];
					if (!SystemInfo[1].equals("null")) {							
						GetMaterialInfo(UserInfo[12]);
					}else{
						To_Manage_03_01();
					}
				}else{
					menu.MessageTxt("可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!", "登录失败");
					login_bt_tomain.setVisibility(View.VISIBLE);
					login_bt_tomain00.setVisibility(View.INVISIBLE);
				}
			} catch (Exception e) {
				menu.MessageTxt("可能存在以下原因:\n1,账号或者密码错误\n2,组织账号正在审核中!", "登录失败");
				login_bt_tomain.setVisibility(View.VISIBLE);
				login_bt_tomain00.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			menu.MessageTxt("登录错误", "系统提醒");
			login_bt_tomain.setVisibility(View.VISIBLE);
			login_bt_tomain00.setVisibility(View.INVISIBLE);
		}

	}
	/**
	 * Opens manage_03_00 at once and restores the login button 500 ms later, so the button is
	 * visible if the user comes back. The message service starts only when the stored setting read
	 * with argument 2 equals 1.
	 */
	public void To_Manage_03_00(){
		 handler.postDelayed(new Runnable() {
			  @Override
			  public void run() {
				  try {
						  login_bt_tomain.setVisibility(View.VISIBLE);
						  login_bt_tomain00.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					
				}
			  }
		 }, 500);
		Intent Intent00 = new Intent(Logon_00.this, manage_03_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
		// 启动消息服务
		if(FlieSever.SetGetReceiveMessages(Logon_00.this,2)==1){
				Intent Intent01 = new Intent(Logon_00.this, MessageService.class);
			Intent01.putExtra("UserInfo", UserInfo);
			Intent01.putExtra("SystemInfo", SystemInfo);
			Intent01.putExtra("permission",permission);
			Intent01.putExtra("IsLocation",2);
			startService(Intent01);
		}
	}
	/**
	 * Same sequence as To_Manage_03_00, but opens managel_03_00; used when the account has no
	 * organisation server.
	 */
	public void To_Manage_03_01(){
		 handler.postDelayed(new Runnable() {
			  @Override
			  public void run() {
				  try {
						  login_bt_tomain.setVisibility(View.VISIBLE);
						  login_bt_tomain00.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					
				}
			  }
		 }, 500);
		Intent Intent00 = new Intent(Logon_00.this, managel_03_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
		// 启动消息服务
		if(FlieSever.SetGetReceiveMessages(Logon_00.this,2)==1){
				Intent Intent01 = new Intent(Logon_00.this, MessageService.class);
			Intent01.putExtra("UserInfo", UserInfo);
			Intent01.putExtra("SystemInfo", SystemInfo);
			Intent01.putExtra("permission",permission);
			Intent01.putExtra("IsLocation",2);
			startService(Intent01);
		}
	}
	
}
