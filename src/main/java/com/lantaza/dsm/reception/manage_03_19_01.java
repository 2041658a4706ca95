/*
 * Shows one material record chosen by the "MaterialId" extra, and lets the user delete it.
 * onCreate builds the page either inside the teaching-mode wrapper or on its own, wires the four
 * bottom menu buttons, then calls initialization, which reads font sizes, sizes the text views and
 * requests the record. The reply is split into fields; field 3 is parsed as HTML on a worker
 * thread, with its images downloaded and scaled to screen width, and the result is posted back to
 * the UI thread. A successful delete and the back key both return result code 5 with "Change" set
 * to true.
 */
package com.lantaza.dsm.reception;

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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.URL;

/**
 * @Title:接待Manage-资料管理
 */
public class manage_03_19_01 extends ActionBarActivity implements
		OnClickListener {
	/**
	 * Launching intent, kept as a field; it supplies the user, system, permission, material and
	 * teaching-mode extras.
	 */
	Intent Intent00;

	menu menu;
	/**
	 * UserInfo[0] is sent as the user id and UserInfo[4] as the company, so UserInfo needs at
	 * least five entries; SystemInfo[0] is the base address that "dsms" is appended to.
	 */
	String[] UserInfo, SystemInfo;
	int[] permission;

	TextView manage_03_19_01_00, manage_03_19_01_02, manage_03_19_01_03,
			manage_03_19_01_06, manage_03_19_01_09, manage_03_19_01_12;

	/**
	 * Passed to menu.onClick_toALL as the current tab name on every menu click.
	 */
	String thisclass = "我的";

	/**
	 * The default of 12 is replaced in initialization by FlieSever.ReadActivityFontSize before any
	 * text view is sized.
	 */
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;
	/**
	 * If the extra is missing this is null, and StringBuilder.append then writes the text "null"
	 * into both requests.
	 */
	String MaterialId;
	Button manage_03_19_01_del;
	// 教学模式
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	Machine_Teach machine_teach;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		MaterialId = Intent00.getStringExtra("MaterialId");

		menu = new menu(this, SystemInfo, UserInfo, permission);

		// 全部教学模式。0是一般操作不是教学
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the page layout is inflated into teachingmode_include, so findViewById
		// on the activity still finds the same ids in both branches.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			// 注册控件
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 步骤管理
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			// Passing the parent with attachToRoot false applies the container's layout params;
			// the explicit addView then attaches the page.
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_19_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.manage_03_19_01);
			// 菜单变色
			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_32_01));
		}
		// 控件注册
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// Must run after setContentView, because it looks up views from the chosen layout.
		initialization();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent Intent01 = new Intent();
			Intent01.putExtra("Change", true);
			// The caller gets code 5 with Change=true, the same result a successful delete sends.
			setResult(5, Intent01);
			finish();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(v, "推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v, "概览", thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v, "管理", thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v, "我的", thisclass);
			break;
		}
	}

	public void initialization() {
		// 读取字体大小
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);

		// 读取控件ID
		// 注册
		manage_03_19_01_00 = (TextView) findViewById(R.id.manage_03_19_01_00);
		manage_03_19_01_02 = (TextView) findViewById(R.id.manage_03_19_01_02);
		manage_03_19_01_03 = (TextView) findViewById(R.id.manage_03_19_01_03);
		manage_03_19_01_06 = (TextView) findViewById(R.id.manage_03_19_01_06);
		manage_03_19_01_09 = (TextView) findViewById(R.id.manage_03_19_01_09);
		manage_03_19_01_12 = (TextView) findViewById(R.id.manage_03_19_01_12);

		manage_03_19_01_del = (Button) findViewById(R.id.manage_03_19_01_del);
		manage_03_19_01_del.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Get_main_del();
			}
		});

		// setTextSize(float) takes scaled pixels, so the stored size acts as an sp value.
		manage_03_19_01_00.setTextSize(Interface_Font_Size);
		manage_03_19_01_02.setTextSize(Interface_Font_Size);
		manage_03_19_01_03.setTextSize(Interface_Font_Size);
		manage_03_19_01_06.setTextSize(Interface_Font_Size);
		manage_03_19_01_09.setTextSize(Interface_Font_Size);
		manage_03_19_01_12.setTextSize(Interface_Font_Size);

		// 主列表
		Get_main_list();
	}

	// 主列表
	private void Get_main_list() {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// The request body reads as
		// "DataType=t13_04_00&t13000=<MaterialId>&t13007=<UserInfo[0]>&t13011=<UserInfo[4]>".
		parameters.append("DataType=").append("t13_04_00")// 数据顺序ID
				.append("&t13000=").append(MaterialId)// ID
				.append("&t13007=").append(UserInfo[0])// 用户ID
				.append("&t13011=").append(UserInfo[4]);// 所属公司
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				final String str00 = (String) content;
				// Only these two exact replies are skipped; any other text is treated as one
				// "|"-separated record.
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					final String[] str02 = str00.split("\\|", -1);
					// A record must split into exactly 13 fields, or nothing is shown. Trailing
					// empty fields are kept, so a record ending in empty fields still has 13.
					if (str02.length == 13) {
						// 已读标记
						str02[9] = "(已读)";
						manage_03_19_01_00.setText(str02[0]);
						// 添加时间
						manage_03_19_01_02.setText(str02[2]);
						// 推送等级
						manage_03_19_01_06.setText(str02[6]);
						// 已读
						manage_03_19_01_09.setText(str02[9]);
						// 结束时间
						manage_03_19_01_12.setText(str02[12]);
						// Html.fromHtml calls the ImageGetter synchronously for every image, and
						// each call downloads over the network, so parsing runs on a worker thread
						// instead of the UI thread.
						new Thread(new Runnable() {
							@Override
							public void run() {
								final Spanned sp = Html.fromHtml(str02[3],
										new Html.ImageGetter() {

											@Override
											public Drawable getDrawable(
													String source) {
												Drawable drawable = null;
												InputStream is = null;
												try {
													URL url = new URL(source);
													is = (InputStream) url
															.getContent();
													drawable = Drawable
															.createFromStream(
																	is, "src");
													is.close();
													DisplayMetrics dm = new DisplayMetrics();
													manage_03_19_01.this
															.getWindowManager()
															.getDefaultDisplay()
															.getMetrics(dm); // 获取分辨率信息

													// Height-to-width ratio used to scale the image to
													// the full screen width; for example, a 400×200
													// image on a 1080-pixel-wide screen gives mm = 0.5
													// and bounds of 1080×540.
													double mm = (double) drawable
															.getIntrinsicHeight()
															/ drawable
																	.getIntrinsicWidth();
													drawable.setBounds(
															0,
															0,
															dm.widthPixels,
															(int) (dm.widthPixels * mm));
												} catch (Exception e) {
													drawable = null;
													if (is != null) {
														try {
															is.close();
														} catch (Exception e2) {
														}
													}
												}
												return drawable;
											}
										}, null);

								// Views may only be changed on the UI thread, so the finished
								// Spanned is handed over through post.
								manage_03_19_01_03.post(new Runnable() {
									@Override
									public void run() {
										// 主内容
										manage_03_19_01_03.setText(sp);
										// LinkMovementMethod makes the links in the HTML body
										// respond to taps.
										manage_03_19_01_03
												.setMovementMethod(LinkMovementMethod
														.getInstance());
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
				// Shown only for a transport failure; the two sentinel replies in onSuccess leave
				// the page blank without a message.
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 删除
	private void Get_main_del() {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Same identifying fields as the load request, but with DataType t13_03_01.
		parameters.append("DataType=").append("t13_03_01")// 数据顺序ID
				.append("&t13000=").append(MaterialId)// 资料ID
				.append("&t13007=").append(UserInfo[0])// 用户ID
				.append("&t13011=").append(UserInfo[4]);// 公司ID
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				// Only an exact "成功" reply closes the page; any other reply leaves it open without
				// a message.
				if (str00.equals("成功")) {
					Intent Intent01 = new Intent();
					Intent01.putExtra("Change", true);
					setResult(5, Intent01);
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

	public void Steps_manage() {

	}
}
