/*
 * Shows one record, selected by the MaterialId extra, that it fetches from the server, and lets
 * the user delete that record. onCreate reads the user, system and permission arrays from the
 * launching Intent and builds the shared menu helper. It then shows the screen either inside the
 * teaching-mode frame or on its own, wires the four bottom menu entries and calls initialization.
 * initialization binds the text views and the delete button, then starts the asynchronous fetch in
 * Get_main_list. The fetch reply fills the fields, and a background thread renders field 3 as
 * HTML. Leaving by Back or by a successful delete returns result code 5 with Change=true.
 */
package com.lantaza.dsm.dsmst.reception;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.URL;

public class managel_03_19_01 extends ActionBarActivity implements View.OnClickListener {

	TextView manage_03_19_01_00;
	TextView manage_03_19_01_02;
	TextView manage_03_19_01_03;
	TextView manage_03_19_01_06;
	TextView manage_03_19_01_09;
	TextView manage_03_19_01_12;
	
	Button manage_03_19_01_del;//删除
	
	//Function
	Intent Intent00;
	/**
	 * Entries 0 and 4 are sent with every request as t13007 and t13011; SystemInfo[0] is the
	 * server base address, to which "dsms" is appended.
	 */
	String[] UserInfo;
	String[] SystemInfo;
	menu menu;
	int[] permission;
	String thisclass = "我的";
	
	/**
	 * Record key, sent as t13000 in both the fetch and the delete request.
	 */
	String MaterialId;	
	


	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	int Steps = 0;
	boolean Stepsing = false;
	Machine_Teach machine_teach;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_hand;
	TextView teachingmode_msg;
	int TeachingModeId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//transaction
		//Get Interface Parameters
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");	
		MaterialId = Intent00.getStringExtra("MaterialId");	
		menu = new menu(this,SystemInfo,UserInfo,permission);
		//"Get Interface TeachingModeId"
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);
		// A missing extra gives 0; any value other than Machine_Teach_ID.Normal puts the page
		// inside the teaching-mode frame.
		if (TeachingModeId!=Machine_Teach_ID.Normal)
		{
			setContentView(R.layout.teachingmode);

			//"initialization Include"
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand =(TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
			teachingmode_include.removeAllViews();
			// Inflating against the include container with attachToRoot false gives the page the
			// container's layout params; addView then makes the page part of the content view, so
			// the later findViewById calls reach its views.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_19_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}
		else
		{
			setContentView(R.layout.manage_03_19_01);
			// Outside teaching mode, the fourth menu entry gets a distinct background; it is the
			// entry whose label matches thisclass.
			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		}


		
		// These lookups run after setContentView in either branch, so the ids resolve against
		// whichever layout is current.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		initialization();
		
	}

	
	/**
	 * Cancel event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back hands result 5 with Change=true to the caller even when nothing was deleted, so the
		// caller reloads either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent Intent01 = new Intent();
			Intent01.putExtra("Change",true);
			setResult(5,Intent01);
			finish();
		}
		return false;
	}
	
	/**
	 * Onclick event
	 */
	@Override
	public void onClick(View v) {
		// Each menu entry forwards the target section label and this screen's own label,
		// thisclass, to the shared menu helper.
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
		
	}	
	

	/**
	 * Must run after setContentView, since every field here comes from findViewById.
	 */
	public void initialization()
	{
		manage_03_19_01_00 = (TextView) findViewById(R.id.manage_03_19_01_00);
		manage_03_19_01_02 = (TextView) findViewById(R.id.manage_03_19_01_02);
		manage_03_19_01_03 = (TextView) findViewById(R.id.manage_03_19_01_03);
		manage_03_19_01_06 = (TextView) findViewById(R.id.manage_03_19_01_06);
		manage_03_19_01_09 = (TextView) findViewById(R.id.manage_03_19_01_09);
		manage_03_19_01_12 = (TextView) findViewById(R.id.manage_03_19_01_12);
		
		manage_03_19_01_del = (Button) findViewById(R.id.manage_03_19_01_del);
		manage_03_19_01_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Get_main_del();
			}
		});
		
		// The request is asynchronous, so the text views keep their layout defaults until the
		// reply arrives.
		Get_main_list();
	}



	private void Get_main_list()
	{
		// DataType t13_04_00 selects the fetch on the server; the same key and user fields are
		// sent by Get_main_del with a different DataType.
		Asynhttpclient client = new Asynhttpclient();	
		StringBuilder parameters = new StringBuilder();
		parameters
		.append("DataType=").append("t13_04_00")
		.append("&t13000=").append(MaterialId)
		.append("&t13007=").append(UserInfo[0])
		.append("&t13011=").append(UserInfo[4])
		;
		client.GetInfo(SystemInfo[0]+"dsms",parameters, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;
						// Both sentinel replies leave the screen as it is without a message; only
						// onFailure shows a dialog.
						if (str00.equals("无数据")||str00.equals("请求失败"))
						{
							
						}
						else
						{
							// The pipe is escaped because split takes a regular expression.
							final String[] str02 = str00.split("\\|", -1);
							// The reply must be exactly 13 pipe-separated fields. Trailing empty
							// fields are kept, so a reply whose last fields are empty still has 13.
							if (str02.length==13)
							{
								// Field 9 is replaced by a fixed label before display, so the
								// server's value for it is not shown; fields 1, 4, 5, 7, 8, 10 and
								// 11 are not shown at all.
								str02[9] = "(已读)";
								manage_03_19_01_00.setText(str02[0]);
								manage_03_19_01_02.setText(str02[2]);
								
								
								manage_03_19_01_06.setText(str02[6]);
								manage_03_19_01_09.setText(str02[9]);
								manage_03_19_01_12.setText(str02[12]);
								
								// Html.fromHtml calls the ImageGetter synchronously for each
								// image, and each call downloads over the network, so the parse
								// runs on a separate thread instead of the UI thread.
								new Thread(new Runnable() {//新开一个线程，使用html显示解析的图片
									@Override
									public void run() {
										Html.ImageGetter imgGetter = new Html.ImageGetter() {
										    @Override
										    public Drawable getDrawable(String source) {
										        Drawable drawable = null;
										        URL url;
										        try {
										            url = new URL(source);
										            InputStream is = (InputStream) url.getContent();
										            drawable = Drawable.createFromStream(is, "src");//加载图片
										            is.close();
										            DisplayMetrics dm = new DisplayMetrics();
										            managel_03_19_01.this.getWindowManager().getDefaultDisplay().getMetrics(dm);//获取当前显示的信息 
										        
										            //计算图片缩放比例
										            double purity = (double) drawable.getIntrinsicHeight() / (double) drawable.getIntrinsicWidth(); 
										            // Scales each image to the full screen width while
										            // keeping its aspect ratio; for example, a 400x300
										            // image on a 1080-pixel-wide screen gives a ratio of
										            // 0.75 and bounds of 1080x810.
										            drawable.setBounds(0,0, dm.widthPixels, (int) (dm.widthPixels * purity));//设置图片的边界，屏幕多宽，就缩放至多宽 
										        } catch (Exception e) {
										            // Any failure, including a null drawable from
										            // createFromStream, which makes the
										            // getIntrinsicHeight call throw, ends here and
										            // yields no drawable for that image.
										            return null;
										        }
										        return drawable;//显示图片
										    }
										};
										final Spanned htmlSpan = Html.fromHtml( str02[3], imgGetter, null);//设置显示图片出的一些参数，第一个为source，表示要显示的内容
										// The finished Spanned is posted back to the view, because
										// views may only be changed on the UI thread.
										manage_03_19_01_03.post(new Runnable() {
									            @Override
									            public void run() {
									            	manage_03_19_01_03.setText(htmlSpan);
									            	// LinkMovementMethod makes links in the HTML respond
									            	// to taps.
									            	manage_03_19_01_03.setMovementMethod(LinkMovementMethod.getInstance());
									            }
									        });   
									}
									
									}).start();
								
							}
						}
					}
		
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						// Transport failures show a dialog through the shared menu helper.
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
		
		
	}
	
	/**
	 * Sends the same key and user fields as Get_main_list, but with DataType t13_03_01.
	 */
	private void Get_main_del()
	{
		Asynhttpclient client = new Asynhttpclient();	
		StringBuilder parameters = new StringBuilder();
		parameters
		.append("DataType=").append("t13_03_01")
		.append("&t13000=").append(MaterialId)
		.append("&t13007=").append(UserInfo[0])
		.append("&t13011=").append(UserInfo[4])
		;
		client.GetInfo(SystemInfo[0]+"dsms",parameters, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;
						// Only the exact reply "成功" closes the screen, returning result 5 with
						// Change=true; any other reply leaves it open without a message.
						if (str00.equals("成功"))
						{
							Intent Intent01 = new Intent();
							Intent01.putExtra("Change",true);
							setResult(5,Intent01);
							finish();
						}
					}
		
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
		
	}
}
