package com.lantaza.dsm.reception;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.lantaza.dsm.R;

/**
 * Privacy-policy page. Opened with SystemInfo on the first run and over registration, and from the
 * account page; it returns nothing. Agreeing or the back key closes only this page (consent itself
 * is the 同意隐私政策 box on the login page); disagreeing leaves the app.
 */
public class Logon_03 extends ActionBarActivity {
	TextView Content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logon_03);
		Content = (TextView) findViewById(R.id.Content);

		String cc = "\n" + "一、概述\n" +
				"本政策说明本软件在您使用时收集、保存和使用哪些信息。请您在使用前仔细阅读。\n" +
				"二、我们保存的信息\n" +
				"（1）账号信息：账号ID、姓名、邮箱、手机号码和加密后的密码，用于注册、登录和找回密码；\n" +
				"（2）组织数据：您关联组织后录入的产品、客户、仓库、单据、库存和往来记录，保存在组织的服务器上；本地模式下保存在本机；\n" +
				"（3）位置信息：仅在您打卡、定位客户地址或收货地址、查找附近商家时读取，打卡时的位置随打卡记录一并保存；\n" +
				"（4）您上传的图片和文件，以及您提交的建议与反馈。\n" +
				"三、设备权限\n" +
				"相机用于扫码和拍摄产品图片，蓝牙用于连接打印机，电话用于拨打您选择的联系人。这些权限只在您使用相应功能时申请，您可以随时在系统设置中关闭。\n" +
				"四、信息的使用和共享\n" +
				"上述信息只用于提供本软件的功能。组织数据只对该组织中有相应权限的账号可见。除法律法规要求外，我们不会向第三方出售或提供您的信息。\n" +
				"五、您的权利\n" +
				"您可以在“我的”中查看和修改账号信息，解除组织关联，或申请注销账号。\n" +
				"如果您不同意本政策，请停止使用本软件。";
		Content.setText(cc);
	}

	public void onClick_agree(View view) {
		finish();
	}

	public void onClick_Unagree(View view) {
		finishAffinity();
	}

}
