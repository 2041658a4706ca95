/*
 * Shows up to three tier cards filled from a server reply, lets the user pick one and enter
 * contact details, then sends that choice back to the same server. onCreate binds every view,
 * builds the shared menu helper from the intent extras, wires the listeners and then calls
 * GetPriceList. GetPriceList's asynchronous callback fills or collapses the cards. Taps on a card
 * go through onClick, which keeps at most one selection marker visible and records the chosen tier
 * in type. The submit button runs SetPriceList, which reads that marker state and type, checks the
 * contact fields and posts a feed request; a success reply closes the screen.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.backstage.function.menu;

public class Logon_11 extends ActionBarActivity implements View.OnClickListener{
	/**
	 * Each tier N (0 to 2) has the same view set: a main card, an _ed selection marker whose
	 * visibility is the selection state, a _pro badge, and four text fields 00 to 03 that hold the
	 * four underscore-separated values of one reply segment.
	 */
	FrameLayout logon_11_vip0_main;
	LinearLayout logon_11_vip0_ed,logon_11_vip0_pro;
	TextView logon_11_vip0_00,logon_11_vip0_01,logon_11_vip0_02,logon_11_vip0_03;
	FrameLayout logon_11_vip1_main;
	LinearLayout logon_11_vip1_ed,logon_11_vip1_pro;
	TextView logon_11_vip1_00,logon_11_vip1_01,logon_11_vip1_02,logon_11_vip1_03;
	FrameLayout logon_11_vip2_main;
	LinearLayout logon_11_vip2_ed,logon_11_vip2_pro;
	TextView logon_11_vip2_00,logon_11_vip2_01,logon_11_vip2_02,logon_11_vip2_03;
	
	LinearLayout logon_11_vip_main;
	LinearLayout logon_11_ContactInfo_main;
	TextView logon_11_ContactInfo_00,logon_11_ContactInfo_01,logon_11_ContactInfo_02,logon_11_ContactInfo_03;
	TextView logon_11_ContactInfo_00_s,logon_11_ContactInfo_01_s,logon_11_ContactInfo_02_s,logon_11_ContactInfo_03_s;
	
	Button logon_11_vip_submit;
	TextView logon_11_ContactInfo_developer_wechat;
	
	/**
	 * One shared zero-by-zero instance is applied to every card that must disappear, collapsing it
	 * so it takes no room in its parent.
	 */
	LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams(0, 0);
	/**
	 * UserInfo, SystemInfo and permission arrive as intent extras and are passed on unchanged.
	 * SystemInfo[0] prefixes every request address, and UserInfo indices 0, 2, 3 and 4 are read
	 * below, so the arrays must be at least that long.
	 */
	String[] UserInfo;
	String[] SystemInfo;
	boolean isPeriod=true;
	/**
	 * Empty until a tier is selected, then one of "vip0", "vip1" or "vip2". It is not cleared on
	 * deselect, so SetPriceList checks the markers before trusting it.
	 */
	String type="";
	int[] permission;
	menu menu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must be bound and menu built before GetPriceList runs, because its callbacks write
		// to the card views and its failure path calls menu. Any exception here is caught and
		// ignored, so the screen stays open.
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.logon_11);
			//获取Intent传来的参数
			Intent Intent00 = getIntent();
			UserInfo=Intent00.getStringArrayExtra("UserInfo");
			SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
			permission=Intent00.getIntArrayExtra("permission");
			menu=new menu(this, SystemInfo, UserInfo, permission);
			zeroparams.leftMargin=0;
			logon_11_vip_main=(LinearLayout)findViewById(R.id.logon_11_vip_main);
			
			logon_11_vip0_main=(FrameLayout)findViewById(R.id.logon_11_vip0_main);
			logon_11_vip0_ed=(LinearLayout)findViewById(R.id.logon_11_vip0_ed);
			logon_11_vip0_pro=(LinearLayout)findViewById(R.id.logon_11_vip0_pro);
			logon_11_vip0_00=(TextView)findViewById(R.id.logon_11_vip0_00);
			logon_11_vip0_01=(TextView)findViewById(R.id.logon_11_vip0_01);
			logon_11_vip0_02=(TextView)findViewById(R.id.logon_11_vip0_02);
			// Field 2 of each tier is drawn struck through. The strike-through flag is added to the
			// paint flags already on this view.
			logon_11_vip0_02.getPaint().setFlags(logon_11_vip0_02.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			logon_11_vip0_03=(TextView)findViewById(R.id.logon_11_vip0_03);
			
			logon_11_vip1_main=(FrameLayout)findViewById(R.id.logon_11_vip1_main);
			logon_11_vip1_ed=(LinearLayout)findViewById(R.id.logon_11_vip1_ed);
			logon_11_vip1_pro=(LinearLayout)findViewById(R.id.logon_11_vip1_pro);
			logon_11_vip1_00=(TextView)findViewById(R.id.logon_11_vip1_00);
			logon_11_vip1_01=(TextView)findViewById(R.id.logon_11_vip1_01);
			logon_11_vip1_02=(TextView)findViewById(R.id.logon_11_vip1_02);
			logon_11_vip1_02.getPaint().setFlags(logon_11_vip1_02.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			logon_11_vip1_03=(TextView)findViewById(R.id.logon_11_vip1_03);
			
			logon_11_vip2_main=(FrameLayout)findViewById(R.id.logon_11_vip2_main);
			logon_11_vip2_ed=(LinearLayout)findViewById(R.id.logon_11_vip2_ed);
			logon_11_vip2_pro=(LinearLayout)findViewById(R.id.logon_11_vip2_pro);
			logon_11_vip2_00=(TextView)findViewById(R.id.logon_11_vip2_00);
			logon_11_vip2_01=(TextView)findViewById(R.id.logon_11_vip2_01);
			logon_11_vip2_02=(TextView)findViewById(R.id.logon_11_vip2_02);
			logon_11_vip2_02.getPaint().setFlags(logon_11_vip2_02.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			logon_11_vip2_03=(TextView)findViewById(R.id.logon_11_vip2_03);
			
			logon_11_ContactInfo_main=(LinearLayout)findViewById(R.id.logon_11_ContactInfo_main);
			logon_11_ContactInfo_00=(TextView)findViewById(R.id.logon_11_ContactInfo_00);
			logon_11_ContactInfo_00_s=(TextView)findViewById(R.id.logon_11_ContactInfo_00_s);
			logon_11_ContactInfo_01=(TextView)findViewById(R.id.logon_11_ContactInfo_01);
			logon_11_ContactInfo_01_s=(TextView)findViewById(R.id.logon_11_ContactInfo_01_s);
			logon_11_ContactInfo_02=(TextView)findViewById(R.id.logon_11_ContactInfo_02);
			logon_11_ContactInfo_02_s=(TextView)findViewById(R.id.logon_11_ContactInfo_02_s);
			logon_11_ContactInfo_03=(TextView)findViewById(R.id.logon_11_ContactInfo_03);
			logon_11_ContactInfo_03_s=(TextView)findViewById(R.id.logon_11_ContactInfo_03_s);
			
			logon_11_vip_submit=(Button)findViewById(R.id.logon_11_vip_submit);
			logon_11_ContactInfo_developer_wechat=(TextView)findViewById(R.id.logon_11_ContactInfo_developer_wechat);
			// Submitting goes straight to SetPriceList; all validation happens there.
			logon_11_vip_submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SetPriceList();
					
				}
			});
			// Copies a fixed contact ID to the clipboard, then offers to open an external
			// messaging app.
			logon_11_ContactInfo_developer_wechat.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						ClipboardManager cmb = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
						cmb.setText("dev_wechat_example");
						
						AlertDialog.Builder builder=new AlertDialog.Builder(Logon_11.this);
						builder.setTitle("提示信息");
						builder.setMessage("已复制开发者微信号,请到微信添加");
						builder.setNegativeButton("取消", null);
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								try{
									// An explicit component with the launcher action and category
									// starts that app's main screen. NEW_TASK starts it in its own
									// task. If the package is not installed, startActivity throws,
									// and the catch shows the not-installed toast.
									Intent intent =  new Intent("android.intent.action.MAIN");
							          ComponentName cmp = new ComponentName("com.tencent.mm",
							           "com.tencent.mm.ui.LauncherUI");
							          intent.addCategory("android.intent.category.LAUNCHER");
							          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							          intent.setComponent(cmp);
							          startActivity(intent);
								}catch(Exception e){
									Toast.makeText(Logon_11.this, "本机未安装微信", Toast.LENGTH_LONG).show();
								}
							}
						});
						builder.create().show();
					}catch(Exception e){
						Toast.makeText(Logon_11.this, "本机未安装微信", Toast.LENGTH_LONG).show();
					}
				}
			});
			
			
			// The three cards share this activity as listener; onClick tells them apart by view
			// id.
			findViewById(R.id.logon_11_vip0_main).setOnClickListener(this);
			findViewById(R.id.logon_11_vip1_main).setOnClickListener(this);
			findViewById(R.id.logon_11_vip2_main).setOnClickListener(this);
			
			GetPriceList();
		}catch(Exception e){

		}
	}
	@Override
	public void onClick(View v) {
		// If the tapped card's marker is INVISIBLE, it becomes the only visible marker and type
		// records that tier. Any other state counts as selected, so the tap hides the marker and
		// leaves no card selected.
		switch(v.getId()){
		case R.id.logon_11_vip0_main:
			if(logon_11_vip0_ed.getVisibility()==View.INVISIBLE){
				type="vip0";
				logon_11_vip0_ed.setVisibility(View.VISIBLE);
				logon_11_vip1_ed.setVisibility(View.INVISIBLE);
				logon_11_vip2_ed.setVisibility(View.INVISIBLE);
			}else{
				logon_11_vip0_ed.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.logon_11_vip1_main:
			if(logon_11_vip1_ed.getVisibility()==View.INVISIBLE){
				type="vip1";
				logon_11_vip0_ed.setVisibility(View.INVISIBLE);
				logon_11_vip1_ed.setVisibility(View.VISIBLE);
				logon_11_vip2_ed.setVisibility(View.INVISIBLE);
			}else{
				logon_11_vip1_ed.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.logon_11_vip2_main:
			if(logon_11_vip2_ed.getVisibility()==View.INVISIBLE){
				type="vip2";
				logon_11_vip0_ed.setVisibility(View.INVISIBLE);
				logon_11_vip1_ed.setVisibility(View.INVISIBLE);
				logon_11_vip2_ed.setVisibility(View.VISIBLE);
			}else{
				logon_11_vip2_ed.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}
	// 会员价格计算
	public void onClick_toLogon_07(View view){
		// Forwards the same three extras this screen received, so the next screen gets the same
		// user, system and permission data.
		Intent Intent00 = new Intent(this, Logon_07.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("permission", permission);
		startActivity(Intent00);
	}
	private void GetPriceList(){
		String VersionNumber = "";
		// The check is against the four-letter text "null", not a Java null. The result picks one
		// of two fixed version identifiers sent to the server.
		if(UserInfo[4].equals("null")){
			VersionNumber="dsm2022001";
		}else{
			VersionNumber="dsm2022003";
		}
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("Getversion");
		parameters.append("&");
		parameters.append("VersionNumber=").append(VersionNumber);
		// The reply is plain text: tier segments separated by "|", each holding four values
		// separated by "_".
		client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String Responsestr = (String)content;
						// The pipe is escaped because split takes a regular expression.
						String[] array00 = Responsestr.split("\\|");
						// All three cards are shown first; the branches below then collapse any
						// card without valid data. A reply with four or more segments matches no
						// branch, so all three cards keep their layout content.
						logon_11_vip0_main.setVisibility(View.VISIBLE);
						logon_11_vip1_main.setVisibility(View.VISIBLE);
						logon_11_vip2_main.setVisibility(View.VISIBLE);
						// Only the single-segment case preselects a tier: its marker is shown and
						// type is set to "vip0" without a tap.
						if(array00.length==1){
							String[] array01 = array00[0].split("\\_");
							// A segment needs exactly four fields or its card is collapsed. split
							// drops trailing empty strings, so "a_b_c_" yields three fields and
							// collapses the card.
							if(array01.length==4){
								logon_11_vip0_00.setText(array01[0]);
								logon_11_vip0_01.setText(array01[1]);
								logon_11_vip0_02.setText(array01[2]);
								logon_11_vip0_03.setText(array01[3]);
								// A field whose text is "null" is hidden, but its text is still
								// set, so SetPriceList later reads "null" for it.
								if(array01[0].equals("null")){logon_11_vip0_00.setVisibility(View.INVISIBLE);}
								if(array01[1].equals("null")){logon_11_vip0_01.setVisibility(View.INVISIBLE);}
								if(array01[2].equals("null")){logon_11_vip0_02.setVisibility(View.INVISIBLE);}
								if(array01[3].equals("null")){logon_11_vip0_03.setVisibility(View.INVISIBLE);}
								// The badge appears only when field 1 differs from the
								// struck-through field 2; for "A_9_12_x" it shows, and for
								// "A_9_9_x" it stays hidden.
								if(!array01[1].equals(array01[2])){
									logon_11_vip0_pro.setVisibility(View.VISIBLE);
								}
								logon_11_vip0_ed.setVisibility(View.VISIBLE);
								type="vip0";
							}else{
								logon_11_vip0_main.setLayoutParams(zeroparams);
							}
							// With one segment the two unused cards are collapsed.
							logon_11_vip1_main.setLayoutParams(zeroparams);
							logon_11_vip2_main.setLayoutParams(zeroparams);
						}else if(array00.length==2){
							String[] array01 = array00[0].split("\\_");
							if(array01.length==4){
								logon_11_vip0_00.setText(array01[0]);
								logon_11_vip0_01.setText(array01[1]);
								logon_11_vip0_02.setText(array01[2]);
								logon_11_vip0_03.setText(array01[3]);
								if(array01[0].equals("null")){logon_11_vip0_00.setVisibility(View.INVISIBLE);}
								if(array01[1].equals("null")){logon_11_vip0_01.setVisibility(View.INVISIBLE);}
								if(array01[2].equals("null")){logon_11_vip0_02.setVisibility(View.INVISIBLE);}
								if(array01[3].equals("null")){logon_11_vip0_03.setVisibility(View.INVISIBLE);}
								if(!array01[1].equals(array01[2])){
									logon_11_vip0_pro.setVisibility(View.VISIBLE);
								}
							}else{
								logon_11_vip0_main.setLayoutParams(zeroparams);
							}
							String[] array02 = array00[1].split("\\_");
							if(array02.length==4){
								logon_11_vip1_00.setText(array02[0]);
								logon_11_vip1_01.setText(array02[1]);
								logon_11_vip1_02.setText(array02[2]);
								logon_11_vip1_03.setText(array02[3]);
								if(array02[0].equals("null")){logon_11_vip1_00.setVisibility(View.INVISIBLE);}
								if(array02[1].equals("null")){logon_11_vip1_01.setVisibility(View.INVISIBLE);}
								if(array02[2].equals("null")){logon_11_vip1_02.setVisibility(View.INVISIBLE);}
								if(array02[3].equals("null")){logon_11_vip1_03.setVisibility(View.INVISIBLE);}
								if(!array02[1].equals(array02[2])){
									logon_11_vip1_pro.setVisibility(View.VISIBLE);
								}
							}else{
								logon_11_vip1_main.setLayoutParams(zeroparams);
							}
							logon_11_vip2_main.setLayoutParams(zeroparams);
						}else if(array00.length==3){
							String[] array01 = array00[0].split("\\_");
							if(array01.length==4){
								logon_11_vip0_00.setText(array01[0]);
								logon_11_vip0_01.setText(array01[1]);
								logon_11_vip0_02.setText(array01[2]);
								logon_11_vip0_03.setText(array01[3]);
								if(array01[0].equals("null")){logon_11_vip0_00.setVisibility(View.INVISIBLE);}
								if(array01[1].equals("null")){logon_11_vip0_01.setVisibility(View.INVISIBLE);}
								if(array01[2].equals("null")){logon_11_vip0_02.setVisibility(View.INVISIBLE);}
								if(array01[3].equals("null")){logon_11_vip0_03.setVisibility(View.INVISIBLE);}
								if(!array01[1].equals(array01[2])){
									logon_11_vip0_pro.setVisibility(View.VISIBLE);
								}
							}else{
								logon_11_vip0_main.setLayoutParams(zeroparams);
							}
							String[] array02 = array00[1].split("\\_");
							if(array02.length==4){
								logon_11_vip1_00.setText(array02[0]);
								logon_11_vip1_01.setText(array02[1]);
								logon_11_vip1_02.setText(array02[2]);
								logon_11_vip1_03.setText(array02[3]);
								if(array02[0].equals("null")){logon_11_vip1_00.setVisibility(View.INVISIBLE);}
								if(array02[1].equals("null")){logon_11_vip1_01.setVisibility(View.INVISIBLE);}
								if(array02[2].equals("null")){logon_11_vip1_02.setVisibility(View.INVISIBLE);}
								if(array02[3].equals("null")){logon_11_vip1_03.setVisibility(View.INVISIBLE);}
								if(!array02[1].equals(array02[2])){
									logon_11_vip1_pro.setVisibility(View.VISIBLE);
								}
							}else{
								logon_11_vip1_main.setLayoutParams(zeroparams);
							}
							String[] array03 = array00[2].split("\\_");
							if(array03.length==4){
								logon_11_vip2_00.setText(array03[0]);
								logon_11_vip2_01.setText(array03[1]);
								logon_11_vip2_02.setText(array03[2]);
								logon_11_vip2_03.setText(array03[3]);
								if(array03[0].equals("null")){logon_11_vip2_00.setVisibility(View.INVISIBLE);}
								if(array03[1].equals("null")){logon_11_vip2_01.setVisibility(View.INVISIBLE);}
								if(array03[2].equals("null")){logon_11_vip2_02.setVisibility(View.INVISIBLE);}
								if(array03[3].equals("null")){logon_11_vip2_03.setVisibility(View.INVISIBLE);}
								if(!array03[1].equals(array03[2])){
									logon_11_vip2_pro.setVisibility(View.VISIBLE);
								}
							}else{
								logon_11_vip2_main.setLayoutParams(zeroparams);
							}
						}
					}
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						// A network failure only shows a message; the cards keep whatever state
						// they had.
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}
	private void SetPriceList(){
		// A tier counts as selected only if its marker is visible, whatever type still holds.
		if(logon_11_vip0_ed.getVisibility()==View.INVISIBLE&&
				logon_11_vip1_ed.getVisibility()==View.INVISIBLE&&
				logon_11_vip2_ed.getVisibility()==View.INVISIBLE){
			MessageTxt("请选择","提示");
		}else{
			// ContactInfo_04 starts as the text of contact field 00 and is replaced by the
			// selected tier's joined values when type matches a tier.
			String ContactInfo_04=logon_11_ContactInfo_00.getText().toString();
			String ContactInfo_00=logon_11_ContactInfo_00.getText().toString();
			String ContactInfo_01=logon_11_ContactInfo_01.getText().toString();
			String ContactInfo_02=logon_11_ContactInfo_02.getText().toString();
			String ContactInfo_03=logon_11_ContactInfo_03.getText().toString();
			if(type.equals("vip0")){
				// Joins the four fields with "_", including hidden ones: fields A, 9, 12 and a
				// hidden "null" give "A_9_12_null".
				ContactInfo_04=logon_11_vip0_00.getText().toString()+"_"
						+logon_11_vip0_01.getText().toString()+"_"
						+logon_11_vip0_02.getText().toString()+"_"
						+logon_11_vip0_03.getText().toString();
			}else if(type.equals("vip1")){
				ContactInfo_04=logon_11_vip1_00.getText().toString()+"_"
						+logon_11_vip1_01.getText().toString()+"_"
						+logon_11_vip1_02.getText().toString()+"_"
						+logon_11_vip1_03.getText().toString();
			}else if(type.equals("vip2")){
				ContactInfo_04=logon_11_vip2_00.getText().toString()+"_"
						+logon_11_vip2_01.getText().toString()+"_"
						+logon_11_vip2_02.getText().toString()+"_"
						+logon_11_vip2_03.getText().toString();
			}
			
			// At least one of contact fields 01 to 03 must be non-empty; field 00 is not required.
			// When all three are empty, their _s markers are shown and nothing is sent.
			if(ContactInfo_01.equals("")&&ContactInfo_02.equals("")&&ContactInfo_03.equals("")){
				logon_11_ContactInfo_01_s.setVisibility(View.VISIBLE);
				logon_11_ContactInfo_02_s.setVisibility(View.VISIBLE);
				logon_11_ContactInfo_03_s.setVisibility(View.VISIBLE);
				MessageTxt("联系方式不能全部为空","提示");
			}else{
				Asynhttpclient client = new Asynhttpclient();
				StringBuilder parameters = new StringBuilder();
				parameters.append("DataType=").append("SentFeed");
				parameters.append("&");
				// The feed text combines type, the tier string, the four contact values and
				// UserInfo entries 0, 2 and 3, separated by full-width commas.
				parameters.append("FeedContent=").append("用户申请开通《优速联仓库管理》会员,选择了:"
						+type+"，"+ContactInfo_04+"，称呼:"+ContactInfo_00+"，微信号:"+ContactInfo_01
						+"，邮箱:"+ContactInfo_02+"，手机号:"+ContactInfo_03
						+"，用户账号:"+UserInfo[0]+"，姓名:"+UserInfo[2]+"，邮箱:"+UserInfo[3]);
				client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String Responsestr = (String)content;
								// Only an exact match with the success literal counts as success;
								// any other reply shows the failure message and keeps the screen
								// open.
								if(Responsestr.equals("成功")){
									Logon_11.this.MessageTxt("您提交的申请我们已收到了,我们会尽快联系您！", "成功");
									// The confirmation toast is queued before finish, so it still
									// appears after the screen closes.
									Logon_11.this.finish();
								}else{
									Logon_11.this.MessageTxt("提交失败","提示");
								}
							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								// Transport failure is reported through menu, unlike the
								// reply-text failure above, which uses this class's MessageTxt.
								menu.MessageTxt("提交失败","提示");
							}
						});
			}
		}
	}
	public void MessageTxt(String MsgTxt,String Title){
		// Builds a toast from a custom view so both a title and a message can be shown, then
		// centres it on screen.
		View view00= Logon_11.this.getLayoutInflater().inflate(R.drawable.toastdialog, null);
		TextView message=(TextView)view00.findViewById(R.id.message);
		TextView title=(TextView)view00.findViewById(R.id.title);
		message.setText(MsgTxt);
		title.setText(Title);
		// The toast is built on the application context rather than the activity.
		Toast toast=new Toast(Logon_11.this.getApplication());
		toast.setView(view00);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
