/*
 * Shows a contact form whose title, content label, hint and submission category change with the
 * optional "CallModule" intent extra, then sends the filled-in form to the server. onCreate
 * inflates the layout and calls initialization, which reads the UserInfo, SystemInfo and
 * permission extras, builds the shared menu helper, binds the views and attaches the click
 * listeners. The submit button runs SentFeed. SentFeed checks the fields while the form area is
 * visible, joins everything into one text parameter and posts it to SystemInfo[0] + "dsms". The
 * activity closes only when the server replies with exactly "成功".
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

//建议与反馈
public class mainl_03_13 extends ActionBarActivity {
	TextView ly_main_03_13_Tile;
	LinearLayout main_03_13_main;// 主界面
	EditText main_03_13_00;// 称呼
	TextView main_03_13_00_s;
	EditText main_03_13_01;// 微信号
	TextView main_03_13_01_s;
	EditText main_03_13_02;// 邮箱
	TextView main_03_13_02_s;
	EditText main_03_13_03;// 手机
	TextView main_03_13_03_s;
	TextView main_03_13_04_t;
	EditText main_03_13_04;// 内容
	TextView main_03_13_04_s;

	Button main_03_13_SentFeed;
	Button main_03_13_Close;
	TextView main_03_13_developer_wechat;// 开发者微信号
	// 参数
	String thisclass = "我的";
	/**
	 * Category label sent to the server; it keeps this default when CallModule is missing or
	 * matches none of the known values.
	 */
	String Classify = "建议意见";
	/**
	 * If no CallModule extra is passed, this stays "帮助", so SentFeed validates as for help, while
	 * the title and Classify are left unchanged.
	 */
	String CallModule = "帮助";
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * Shared helper built from the intent extras; SentFeed uses it to show every prompt and result
	 * message.
	 */
	menu menu;
	String appname = "经销仓库";

	/**
	 * Handed to the menu helper only; nothing else in this activity reads it.
	 */
	int[] permission;// 操作权限

	// 初始化
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_03_13);
		// 执行任务
		LinearLayout ty_manage_menu04_img = (LinearLayout) this.findViewById(R.id.ty_manage_menu04_img);
		ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		// Must run after setContentView, because every findViewById inside it needs the inflated
		// layout.
		initialization();
	}

	// 初始化
	public void initialization() {
		ly_main_03_13_Tile = (TextView) this.findViewById(R.id.ly_main_03_13_Tile);
		Intent Intent00 = this.getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);// 初始化菜单
		// Replaces the default name with the app_name resource, which then appears in the
		// submitted text.
		appname = this.getString(R.string.app_name);
		// 加载控件
		main_03_13_main = (LinearLayout) this.findViewById(R.id.main_03_13_main);
		main_03_13_00 = (EditText) this.findViewById(R.id.main_03_13_00);// 称呼
		main_03_13_00_s = (TextView) this.findViewById(R.id.main_03_13_00_s);
		main_03_13_01 = (EditText) this.findViewById(R.id.main_03_13_01);// 微信号
		main_03_13_01_s = (TextView) this.findViewById(R.id.main_03_13_01_s);
		main_03_13_02 = (EditText) this.findViewById(R.id.main_03_13_02);// 邮箱
		main_03_13_02_s = (TextView) this.findViewById(R.id.main_03_13_02_s);
		main_03_13_03 = (EditText) this.findViewById(R.id.main_03_13_03);// 手机
		main_03_13_03_s = (TextView) this.findViewById(R.id.main_03_13_03_s);
		main_03_13_04_t = (TextView) this.findViewById(R.id.main_03_13_04_t);
		main_03_13_04 = (EditText) this.findViewById(R.id.main_03_13_04);// 内容
		main_03_13_04_s = (TextView) this.findViewById(R.id.main_03_13_04_s);

		main_03_13_SentFeed = (Button) this.findViewById(R.id.main_03_13_SentFeed);
		// 增加监听
		main_03_13_SentFeed.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SentFeed();// 建议与反馈
			}
		});
		main_03_13_Close = (Button) this.findViewById(R.id.main_03_13_Close);
		// 增加监听
		main_03_13_Close.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mainl_03_13.this.finish();
			}
		});

		main_03_13_developer_wechat = (TextView) this.findViewById(R.id.main_03_13_developer_wechat);

		main_03_13_developer_wechat.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 复制微信号
				try {
					ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					// Uses the older android.text ClipboardManager, which takes plain text through
					// setText.
					cm.setText("dev_wechat_example");
					// 弹出确认对话
					AlertDialog.Builder builder = new AlertDialog.Builder(mainl_03_13.this);
					builder.setTitle("提示信息");
					builder.setMessage("已复制开发者微信号,请到微信添加");
					builder.setNegativeButton("取消", null);
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 启动微信
							try {
								Intent intent = new Intent(Intent.ACTION_MAIN);
								// Explicit component for the WeChat launcher activity. If it is
								// not installed, startActivity throws and the catch below shows
								// the toast.
								ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
								intent.addCategory(Intent.CATEGORY_LAUNCHER);
								// NEW_TASK starts the other app in its own task instead of on top
								// of this activity's stack.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setComponent(cmp);
								startActivity(intent);
							} catch (Exception e) {
								Toast.makeText(mainl_03_13.this, "本机未安装微信", Toast.LENGTH_LONG).show();
							}
						}
					});
					builder.create().show();
				} catch (Exception e) {
					Toast.makeText(mainl_03_13.this, "本机未安装微信", Toast.LENGTH_LONG).show();
				}
			}
		});

		// 隐藏不用信息
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0;
		if (Intent00.getStringExtra("CallModule") != null) {
			CallModule = Intent00.getStringExtra("CallModule");

			// These are independent ifs and at most one can match. Each one sets the title, the
			// content label or text, and Classify.
			if (CallModule.equals("功能定制")) {
				ly_main_03_13_Tile.setText("功能定制");
				Classify = "功能定制";
				main_03_13_04_t.setText("需求内容");
				main_03_13_04.setHint("请将您的需求按 以下格式填写："
						+ "\n需求相关介绍,如所属行业等"
						+ "\n需求具体内容:"
						+ "\n1-********"
						+ "\n2-********"
						+ "\n3-********"
				);
			}
			if (CallModule.equals("开通会员")) {
				ly_main_03_13_Tile.setText("升级会员");
				Classify = "开通会员";
				main_03_13_04_t.setText("内容");
				main_03_13_04.setHint("您的称呼,联系方式(微信/QQ/邮箱/手机):********");
			}
			if (CallModule.equals("到期续期")) {
				ly_main_03_13_Tile.setText("到期续期");
				Classify = "到期续期";
				main_03_13_04_t.setText("内容");
				main_03_13_04.setHint("您的称呼,联系方式(微信/QQ/邮箱/手机):********");
			}
			if (CallModule.equals("帮助")) {
				ly_main_03_13_Tile.setText("帮助");
				Classify = "登录帮助";
				main_03_13_04_t.setText("遇到的问题");
				main_03_13_04.setHint("请输入");
			}
			if (CallModule.equals("建议与反馈")) {
				ly_main_03_13_Tile.setText("建议与反馈");
				Classify = "建议与反馈";
				main_03_13_04_t.setText("遇到的问题");
				main_03_13_04.setHint("请输入");
			}
			if (CallModule.equals("注销账号")) {
				ly_main_03_13_Tile.setText("注销账号");
				Classify = "注销账号";
				main_03_13_04_t.setText("内容");
				// The content is prefilled and locked, so for account cancellation this fixed text
				// is what gets submitted.
				main_03_13_04.setText("我们在收到您的注销账号请求后，会在7个工作日内删除您的相关信息。"
						+ "\n如需中止注销可在此期间内联系我们。");
				main_03_13_04.setEnabled(false);
				// 隐藏不用的布局 和大小设置
				main_03_13_main.setLayoutParams(params00);
				// Hiding the form area also makes SentFeed skip all validation, because its check
				// needs the area to be visible.
				main_03_13_main.setVisibility(LinearLayout.INVISIBLE);
			}
		}

	}

	//建议与反馈
	public void SentFeed() {
		String SubmitContent = main_03_13_04.getText().toString();
		String ContactInfo_00 = main_03_13_00.getText().toString();// 称呼
		String ContactInfo_01 = main_03_13_01.getText().toString();
		String ContactInfo_02 = main_03_13_02.getText().toString();
		String ContactInfo_03 = main_03_13_03.getText().toString();
		//判断
        if(main_03_13_main.getVisibility() == LinearLayout.VISIBLE&&!CallModule.equals("注销账号")){
        	// At least one of WeChat, email or phone must be non-empty. For example, filling only
        	// the phone passes, while three empty fields mark all three and stop the send.
        	if(ContactInfo_01.equals("")&&ContactInfo_02.equals("")&&ContactInfo_03.equals("")){
    			main_03_13_01_s.setVisibility(TextView.VISIBLE);
    			main_03_13_02_s.setVisibility(TextView.VISIBLE);
    			main_03_13_03_s.setVisibility(TextView.VISIBLE);
    			menu.MessageTxt("联系方式不能全部为空", "提示");
    			return;
    		}
        	// Empty content blocks the send only for 功能定制, 帮助 and 建议与反馈. With 开通会员 or 到期续期 an
        	// empty content field is still sent.
        	if(SubmitContent.equals("")){
        		if(CallModule.equals("功能定制")){
        			main_03_13_04_s.setVisibility(TextView.VISIBLE);
        			menu.MessageTxt("请输入需求", "提示");
        			return;
        		}
        		else if(CallModule.equals("帮助")){
    				main_03_13_04_s.setVisibility(TextView.VISIBLE);
    				menu.MessageTxt("请输入遇到的问题", "提示");
        			return;
    			}
        		else if(CallModule.equals("建议与反馈")){
    				main_03_13_04_s.setVisibility(TextView.VISIBLE);
    				menu.MessageTxt("请输入意见", "提示");
        			return;
    			}
    		}
        }
		//提交数据
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("SentFeed");
		// All form values and user details go into one human-readable FeedContent string. UserInfo
		// needs at least four elements, because indexes 0, 2 and 3 are read here.
		parameters.append("&FeedContent=").append("用户在《"+appname+"》中提交了:"+Classify+"，内容:"+SubmitContent+
				"，称呼:"+ContactInfo_00+"，微信号:"+ContactInfo_01+"，邮箱:"+ContactInfo_02+"，手机号:"+ContactInfo_03+
				"，用户账号:"+UserInfo[0]+"，姓名:"+UserInfo[2]+"，邮箱:"+UserInfo[3]);
		// The endpoint is built by appending "dsms" to the base address in SystemInfo[0].
		client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// Assumes the reply is a String, and treats only an exact "成功" as success. Any
				// other text counts as a failure and keeps the form open for another try.
				if(((String) content).equals("成功")){
					
					menu.MessageTxt("您的提交我们已收到了,我们会尽快联系您！", "成功");
					
					// Closes the form after showing the success message.
					mainl_03_13.this.finish();
				}else{
					menu.MessageTxt("提交失败", "提示");
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// Network or request failures show the same message as a rejected reply, and the
				// form stays filled in.
				menu.MessageTxt("提交失败", "提示");
			}
		});
	}

}
