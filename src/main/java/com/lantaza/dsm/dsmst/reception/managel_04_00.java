/*
 * Builds the user's profile page from three arrays passed in the launching intent (UserInfo,
 * SystemInfo, permission), shows the name and id, and starts four asynchronous requests whose
 * callbacks later set the badges for app version, order counts and message count. Every click goes
 * first through onClick, which handles the tab bar through the menu helper and two screens, and
 * then always through onOperation, which handles the remaining entries. The two switches share no
 * view ids, so only one acts per click. Each screen opened this way gets the same three arrays as
 * extras.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.UpdataVersion;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;
import com.lantaza.dsm.reception.Logon_04;
import com.lantaza.dsm.reception.main_03_03;

public class managel_04_00  extends ActionBarActivity implements View.OnClickListener {
	/**
	 * Helper built from the three intent arrays; it handles tab switching and shows the message
	 * dialogs used on this page.
	 */
	menu menu;
	/**
	 * Passed to every onClick_toALL call as the label of the page the user is on.
	 */
	String thisclass = "我的";
	String VersionCode;
	String VerName;
	/**
	 * Server version reply split on underscores, filled only by the version callbacks; the update
	 * click reads entries 0, 1 and 3 from it, and it stays null until a reply has been parsed.
	 */
	String[] NetVersion;
	
	/**
	 * UserInfo[0] is shown as the user id and sent as UserId and t13007, UserInfo[2] is shown as
	 * the name, and UserInfo[4] is sent as t13011.
	 */
	String[] UserInfo;
	/**
	 * SystemInfo[0] is the base URL for "dsms" requests, SystemInfo[1] is the base for "dsmc"
	 * requests and is also compared with the text "null", and SystemInfo[3] equal to "true"
	 * selects the private version check.
	 */
	String[] SystemInfo;
	int[] permission;
	
	TextView managel_04_00_UserName;
	TextView managel_04_00_01_txt;
	TextView managel_04_00_02_txt;
	TextView managel_04_00_03_txt;
	TextView managel_04_00_05_txt;
	TextView managel_04_00_ice_txt;
	FrameLayout managel_04_00_21;
	FrameLayout managel_04_00_ice;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.managel_04_main);
		LinearLayout ty_manage_menu04_img=(LinearLayout) findViewById(R.id.ty_manage_menu04_img);
		ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		// The extras must be read before the menu is built and initialization runs, because both
		// index into these arrays.
		Intent Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		
		menu=new menu(this,SystemInfo,UserInfo,permission);
		initialization();

		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		
		findViewById(R.id.managel_04_00_00).setOnClickListener(this);
		findViewById(R.id.managel_04_00_08).setOnClickListener(this);
		findViewById(R.id.managel_04_00_17).setOnClickListener(this);
		findViewById(R.id.managel_04_00_18).setOnClickListener(this);
		findViewById(R.id.managel_04_00_19).setOnClickListener(this);
		findViewById(R.id.managel_04_00_20).setOnClickListener(this);
		findViewById(R.id.managel_04_00_21).setOnClickListener(this);
		findViewById(R.id.managel_04_00_04).setOnClickListener(this);
		findViewById(R.id.managel_04_00_05).setOnClickListener(this);
		findViewById(R.id.managel_04_00_01).setOnClickListener(this);
		findViewById(R.id.managel_04_00_02).setOnClickListener(this);
		findViewById(R.id.managel_04_00_03).setOnClickListener(this);
		
	}
	/**
	 * Fills the header views, caches the badge views that the callbacks write to, and fires the
	 * requests; each badge view is cached before its request is sent.
	 */
	public void initialization(){
		((TextView) findViewById(R.id.managel_04_00_UserName)).setText(UserInfo[2]);
		((TextView) findViewById(R.id.managel_04_00_UserId)).setText(UserInfo[0]);
		managel_04_00_01_txt=(TextView) findViewById(R.id.managel_04_00_01_txt);
		managel_04_00_02_txt=(TextView) findViewById(R.id.managel_04_00_02_txt);
		managel_04_00_03_txt=(TextView) findViewById(R.id.managel_04_00_03_txt);
		managel_04_00_05_txt=(TextView) findViewById(R.id.managel_04_00_05_txt);
		
		managel_04_00_21=(FrameLayout) findViewById(R.id.managel_04_00_21);
		findViewById(R.id.managel_04_00_21).setOnClickListener(this);
		LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0, 0);
		params00.height=0;
		params00.width=0;
		params00.weight=0;
		// Compares with the four-letter text "null", not a null reference; only that value makes
		// the managel_04_00_21 entry visible.
		if(SystemInfo[1].equals("null")){
			managel_04_00_21.setVisibility(View.VISIBLE);
		}
		// Kept as a string so the version callback can parseInt it against the server's build
		// number.
		VersionCode = UpdataVersion.getVersionCode(this) + "";
		VerName=UpdataVersion.getVerName(this);
		// Only the exact text "true" selects the private server; any other value uses the public
		// one.
		if(SystemInfo[3].equals("true")){
			GetNetVersionPrivate();
		}else{
			GetNetVersionPublic();
		}
		GetPendBuyMark();
		
		managel_04_00_ice=(FrameLayout) findViewById(R.id.managel_04_00_ice);
		// This entry has its own listener and does not pass through onClick or onOperation.
		managel_04_00_ice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent Intent00=new Intent(managel_04_00.this,managel_03_19_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		managel_04_00_ice_txt=(TextView) findViewById(R.id.managel_04_00_ice_txt);
		// Must run after managel_04_00_ice_txt is assigned, since the callback writes to it.
		GetIceCount();
	}
	public void onClick_toLogon_00 (View v){finish();}
	@Override
	public void onClick(View v) {
		// The four tab buttons hand off to menu.onClick_toALL with the target label and this
		// page's label.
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
		case R.id.managel_04_00_00:
			Intent Intent00=new Intent(this,mainl_03_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
			break;
		case R.id.managel_04_00_08:
			Intent00=new Intent(this, main_03_03.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
			break;
		default:
			break;
		}
		// Runs for every click, including the ones already handled above; those ids fall to the
		// default branch there.
		onOperation(v);		
	}	
	public void onOperation(View v){
		switch (v.getId()) {
		case R.id.managel_04_00_01:
			Intent Intent00=new Intent(this,managel_03_16_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("State", "待付款");
			startActivity(Intent00);
			break;
		case R.id.managel_04_00_02:
			Intent00=new Intent(this,managel_03_16_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("State", "待发货");
			startActivity(Intent00);
			break;
		case R.id.managel_04_00_03:
			Intent00=new Intent(this,managel_03_16_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("State", "待收货");
			startActivity(Intent00);
			break;
		case R.id.managel_04_00_04:
			Intent00=new Intent(this,com.lantaza.dsm.reception.manage_03_14_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
			break;
		case R.id.managel_04_00_05:
			Intent00=new Intent(this,managel_03_15_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
			break;
		case R.id.managel_04_00_18:
			Intent00=new Intent(this,managel_03_10_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
			break;
		case R.id.managel_04_00_19:
			Intent00=new Intent(this,managel_03_11_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
			break;
		case R.id.managel_04_00_20:
			Intent00=new Intent(this,managel_03_12_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
			break;
		case R.id.managel_04_00_17:
			// The badge visibility acts as the "update available" flag: the version callback sets
			// it to INVISIBLE when the server build is not newer. Before any reply arrives, it
			// keeps the visibility given in the layout.
			if(findViewById(R.id.managel_04_00_17_txt).getVisibility()==View.INVISIBLE){
				menu.MessageTxt("已是最新版本，无需更新！","系统更新");
			}else{
				Intent Intent01=new Intent(this,Logon_04.class);
				Intent01.putExtra("UserInfo", UserInfo);
				Intent01.putExtra("SystemInfo", SystemInfo);
				// For example, a reply of "2.1_15_x_notes" yields Version_now "2.1.15", and with
				// VerName "2.1" and VersionCode "12", Version_old is "2.1.12".
				Intent01.putExtra("Version_now", new StringBuilder(String.valueOf(NetVersion[0])).append(".").append(NetVersion[1]).toString());
				Intent01.putExtra("Version_old", new StringBuilder(String.valueOf(VerName)).append(".").append(VersionCode).toString());
				Intent01.putExtra("UpgradeContent", new StringBuilder(String.valueOf(NetVersion[3].toString().trim())).toString());
				startActivity(Intent01);
				// Closes this page so that it does not stay beneath the upgrade screen.
				finish();
			}
			break;
		case R.id.managel_04_00_21:
			AlertDialog.Builder builder=new AlertDialog.Builder(managel_04_00.this);
	        builder.setTitle("提示信息");
	        builder.setMessage("已复制开发者微信号,请到微信添加");
	        builder.setNegativeButton("取消",null);
	        // Confirming copies a fixed account id to the clipboard and then opens another app's
	        // launcher activity by its package and class name.
	        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
					clipboard.setText("sample_wechat01");
					Intent intent = new Intent(Intent.ACTION_MAIN);
					ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");  
					intent.addCategory(Intent.CATEGORY_LAUNCHER);  
					// A new task is needed because the launched activity belongs to another
					// application.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
					intent.setComponent(cmp);  
					startActivity(intent);
				}        	
	        });
	        builder.create().show();
			break;
		default:
			break;
		}
	}
	//获取网络版本
	public void GetNetVersionPublic() {
		// Asks the public server for the latest version and toggles the update badge. Both
		// version-check methods parse the reply in the same way.
		Asynhttpclient client00 = new Asynhttpclient();
		StringBuilder param = new StringBuilder();
		param.append("DataType=").append("Getversion01")
		.append("&VersionNumber=").append("dsmst2022000");
		// The request URL is SystemInfo[0] followed by "dsms".
		client00.GetInfo(new StringBuilder(String.valueOf(SystemInfo[0])).append("dsms").toString(),param,new MyHandler(){
			public void onSuccess(Object obj00) {
				super.onSuccess(obj00);
				if(!obj00.equals("无数据")){
					NetVersion = ((String) obj00).split("\\_");
					// The badge is changed only for a four-part reply whose first part equals the
					// installed version name. Any other reply leaves the badge as it was, while
					// NetVersion still holds the split reply.
					if(NetVersion.length==4&&NetVersion[0].equals(VerName)){
						// Compares build numbers as integers: 15 > 12 shows the badge, and 12 or
						// less hides it. A non-numeric part makes parseInt throw.
						if(Integer.parseInt(NetVersion[1])>Integer.parseInt(VersionCode)){
							findViewById(R.id.managel_04_00_17_txt).setVisibility(View.VISIBLE);
						}else{
							findViewById(R.id.managel_04_00_17_txt).setVisibility(View.INVISIBLE);
						}
					}
				}							
			}
			public void onFailure(Object obj) {
				super.onFailure(obj);
			}
		});
	}
	public void GetNetVersionPrivate() {
		Asynhttpclient client00 = new Asynhttpclient();
		StringBuilder param = new StringBuilder();
		param.append("DataType=").append("Getversion01")
		.append("&VersionNumber=").append("dsmst2022000");
		// Same check as GetNetVersionPublic, but against SystemInfo[1] followed by "dsmc".
		client00.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(),param,new MyHandler(){
			public void onSuccess(Object obj00) {
				super.onSuccess(obj00);
				if(!obj00.equals("无数据")){
					NetVersion = ((String) obj00).split("\\_");
					if(NetVersion.length==4&&NetVersion[0].equals(VerName)){
						if(Integer.parseInt(NetVersion[1])>Integer.parseInt(VersionCode)){
							findViewById(R.id.managel_04_00_17_txt).setVisibility(View.VISIBLE);
						}else{
							findViewById(R.id.managel_04_00_17_txt).setVisibility(View.INVISIBLE);
						}
					}
				}							
			}
			public void onFailure(Object obj) {
				super.onFailure(obj);
			}
		});
	}
	/**
	 * Fetches the user's order counts as one pipe-separated reply and shows or hides the number
	 * badges on the order entries.
	 */
	public void GetPendBuyMark(){
		Asynhttpclient client00 = new Asynhttpclient();
		StringBuilder param = new StringBuilder();
		param.append("DataType=").append("t06_04_06")
		.append("&UserId=").append(UserInfo[0]);
		client00.GetInfo(new StringBuilder(String.valueOf(SystemInfo[0])).append("dsms").toString(),param,new MyHandler(){
			public void onSuccess(Object obj00) {
				super.onSuccess(obj00);
				String[] array00 = ((String) obj00).split("\\|");
				// Only a six-field reply is used. Fields 0, 1 and 2 feed the 待付款, 待发货 and 待收货
				// entries, field 5 feeds the managel_04_00_05 entry, and fields 3 and 4 are
				// ignored. For example, "2|0|1|0|0|3" shows 2, hides, shows 1 and shows 3.
				if(array00.length==6){
					// Parsed as double so a value like "2.0" also counts as positive, while the
					// text is shown exactly as received.
					if(Double.parseDouble(array00[0])>0){
						managel_04_00_01_txt.setVisibility(View.VISIBLE);
						managel_04_00_01_txt.setText(array00[0]);
					}else{
						managel_04_00_01_txt.setVisibility(View.INVISIBLE);
					}
					if(Double.parseDouble(array00[1])>0){
						managel_04_00_02_txt.setVisibility(View.VISIBLE);
						managel_04_00_02_txt.setText(array00[1]);
					}else{
						managel_04_00_02_txt.setVisibility(View.INVISIBLE);
					}
					if(Double.parseDouble(array00[2])>0){
						managel_04_00_03_txt.setVisibility(View.VISIBLE);
						managel_04_00_03_txt.setText(array00[2]);
					}else{
						managel_04_00_03_txt.setVisibility(View.INVISIBLE);
					}
					if(Double.parseDouble(array00[5])>0){
						managel_04_00_05_txt.setVisibility(View.VISIBLE);
						managel_04_00_05_txt.setText(array00[5]);
					}else{
						managel_04_00_05_txt.setVisibility(View.INVISIBLE);
					}
				}
			}
			public void onFailure(Object obj) {
				super.onFailure(obj);
			}
		});
	}
	//获取消息标记
	private void GetIceCount() {
		// Fetches the unread message count for the user and drives the message badge.
		Asynhttpclient client00 = new Asynhttpclient();
		StringBuilder param = new StringBuilder();
		param.append("DataType=").append("t13_04_03").append("&t13007=").append(UserInfo[0]).append("&t13011=").append(UserInfo[4]);
		client00.GetInfo(new StringBuilder(String.valueOf(SystemInfo[0])).append("dsms").toString(),param,new MyHandler(){
			public void onSuccess(Object obj00) {
				super.onSuccess(obj00);
				String str00=(String) obj00;
				// Both reply words are treated as no data and hide the badge, as does a count of
				// "0".
				if(!str00.equals("无数据") && !str00.equals("请求失败")){
					if(str00.equals("0")){
						managel_04_00_ice_txt.setVisibility(View.INVISIBLE);
					}else{
						managel_04_00_ice_txt.setVisibility(View.VISIBLE);
						// A nonzero count also makes the surrounding frame visible, so the entry
						// can appear even if the layout hid it.
						managel_04_00_ice.setVisibility(View.VISIBLE);
						managel_04_00_ice_txt.setText(str00);
					}
				}else{
					managel_04_00_ice_txt.setVisibility(View.INVISIBLE);
				}
			}
			public void onFailure(Object obj) {
				super.onFailure(obj);
				// Only this request reports a failure to the user; the other three ignore
				// failures.
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}	
}
