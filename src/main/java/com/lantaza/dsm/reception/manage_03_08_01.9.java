package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.CallNavigation;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.File;

// This file shows one part of a larger class. This part covers sending payment, follow-up and
// signee requests, placing a phone call, offering map navigation, and starting the sales-order steps.
// Members used here but declared in other parts:
//   private void Get_main_listDetail()
//   public void Steps_01()
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener {
	String manage_03_08_01_00 = "";
	String manage_03_08_01_05="";
	String manage_03_08_01_37="";
	EditText manage_03_08_01_06;
	EditText manage_03_08_01_08;
	/**付款部分*/
    EditText manage_03_08_01_PayInfo_05; 
	
	/**客户跟踪*/
	EditText manage_03_08_01_FollowInfor_00; 
	
	/**签收 */
	EditText manage_03_08_01_Signee_00; 

	
	LinearLayout manage_03_08_01_FollowInfor;
	LinearLayout manage_03_08_01_PayInfo;
	LinearLayout manage_03_08_01_Signee;
	
	LinearLayout manage_03_08_01_navigation_main;
	LinearLayout manage_03_08_01_navigation;
	
	/**
	 * Default pay mode and receive/pay flag. They are sent as t16006 and t16001 with every payment
	 * request.
	 */
	String PayMode="支付宝";//支付方式
	String PayRefund="收款";//收付标志
	String[] UserInfo;
	String[] SystemInfo;
	menu menu;
	PermissionList permissionList;
	/**
	 * Built at field initialisation with this activity as its context.
	 */
	CallNavigation CallNavigation00=new CallNavigation(this);
	int TeachingModeId = 0;
	/**付款执行*/
	public void SentPay(){
		try{
			// An empty string or the literal text "null" both mean no customer is chosen. This
			// value is sent as the business partner (t16003), so the request is never built
			// without it.
			if(manage_03_08_01_05.toString().equals("")||manage_03_08_01_05.toString().equals("null")){
				menu.MessageTxt("请选择客户", "系统提示");
			}else{
				// The amount is checked with FlieSever.isNumeric before the dialog opens, so the
				// t16005 value is read again only after the user confirms.
				if(!FlieSever.isNumeric(manage_03_08_01_PayInfo_05.getText().toString())){
					menu.MessageTxt("付款金额必须为数值", "系统提醒");	
				}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(
						manage_03_08_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定提交吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								Asynhttpclient client = new Asynhttpclient();
							 StringBuilder str = new StringBuilder();// 用来保存最后拼接的字符串  
									// Fields are sent in this order: receive/pay flag, partner,
									// document number, amount, pay mode, a literal "null" remark,
									// then UserInfo[0], [2] and [4] as user id, user name and
									// company id.
									str.append("DataType=").append("t07_03_02")
									    .append("&t16001=").append(PayRefund)// 收付标志
										.append("&t16003=").append(manage_03_08_01_05)// 业务伙伴
										.append("&t16004=").append(manage_03_08_01_00)//收付单号
										.append("&t16005=").append(manage_03_08_01_PayInfo_05.getText().toString())//收付金额
										.append("&t16006=").append(PayMode)//支付方式
										.append("&t16008=").append("null")//备注
										.append("&t16009=").append(UserInfo[0])//用户编号
										.append("&t16010=").append(UserInfo[2])//用户名称
										.append("&t16011=").append(UserInfo[4]);//公司编号
								client.GetInfo(
												SystemInfo[1] + "dsmc",str,
										new MyHandler() {

											public void onSuccess(Object content) {
												super.onSuccess(content);
												String str00=(String)content;
												// The server answers with the literal "成功" on
												// success. Any other text is shown to the user as
												// the reason the request was not carried out.
												if (str00.equals("成功")) {
												  // The detail list is reloaded first, then the
												  // payment panel is hidden. This runs only after the
												  // server reports success.
												  Get_main_listDetail();
												  manage_03_08_01_PayInfo.setVisibility(View.INVISIBLE);
												} else {
													menu.MessageTxt("因"+str00+",请求未执行。",
															"失败");
												}
											}

											public void onFailure(Object content) {
												super.onFailure(content);
												menu.MessageTxt("操作失败",
														"系统提醒");
											}

										});

							}
						});
				builder.setNegativeButton("取消", null);
				builder.create().show();
				}
			}
	
		}catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}
	
	/**提交客户跟踪*/
	public void SentFollow(){
		try{
		// Only an exactly empty text is rejected. Whitespace-only input is still submitted.
		if(manage_03_08_01_FollowInfor_00.getText().toString().equals("")){
			menu.MessageTxt("请输入内容", "系统提示");
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					manage_03_08_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定提交吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							Asynhttpclient client = new Asynhttpclient();
						 StringBuilder str = new StringBuilder();// 用来保存最后拼接的字符串  
								str.append("DataType=").append("t07_03_04")
								    .append("&DocumentId=").append(manage_03_08_01_00)
									.append("&Operation=").append(manage_03_08_01_FollowInfor_00.getText().toString())// 内容
									.append("&UserId=").append(UserInfo[0])// 用户编号
									.append("&UserName=").append(UserInfo[2])//用户名称
									.append("&CompanyId=").append(UserInfo[4]);//公司编号
							client.GetInfo(
											SystemInfo[1] + "dsmc",str,
									new MyHandler() {

										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00=(String)content;
											if (str00.equals("成功")) {
											  Get_main_listDetail();
											  manage_03_08_01_FollowInfor.setVisibility(View.INVISIBLE);
											} else {
												menu.MessageTxt("请求失败",
														"系统提示");
											}
										}

										public void onFailure(Object content) {
											super.onFailure(content);
											menu.MessageTxt("操作失败",
													"系统提醒");
										}

									});

						}
					});
			builder.setNegativeButton("取消", null);
			builder.create().show();
				}
		}catch(Exception e){	
		menu.MessageTxt("操作错误","系统提醒");
	    }
	}

	public void CallPhone() {
		// With no call permission, nothing is shown and no call is made.
		if (permissionList.GET_CALL_PHONE()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定拨打电话吗？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_CALL);
							// The number is read and trimmed when the user confirms, not when the
							// dialog opens. ACTION_CALL dials at once, without the dialer's own
							// confirmation.
							if (TextUtils.isEmpty(manage_03_08_01_08.getText()
									.toString().trim())) {
								menu.MessageTxt("号码不能为空", "提示信息");
							} else {
								intent.setData(Uri.parse("tel:"
										+ manage_03_08_01_08.getText()
												.toString().trim()));
								startActivity(intent);
							}

						}
					});
			builder.create().show();
		}
	}
	
	/**签收--提交*/
	public void SentSignee(){
		try{
		if(manage_03_08_01_Signee_00.getText().toString().equals("")){
			menu.MessageTxt("请输入内容", "系统提示");
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					manage_03_08_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定提交吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							Asynhttpclient client = new Asynhttpclient();
						 StringBuilder str = new StringBuilder();// 用来保存最后拼接的字符串  
								// Unlike the payment and follow-up requests, only the company id
								// from UserInfo is sent here, not the user id or name.
								str.append("DataType=").append("t07_03_07")
								    .append("&t07000=").append(manage_03_08_01_00)
									.append("&t07019=").append(manage_03_08_01_Signee_00.getText().toString())// 内容
									.append("&t07031=").append(UserInfo[4]);//公司编号
							client.GetInfo(
											SystemInfo[1] + "dsmc",str,
									new MyHandler() {

										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00=(String)content;
											if (str00.equals("成功")) {
											  Get_main_listDetail();
											  manage_03_08_01_Signee.setVisibility(View.INVISIBLE);
											} else {
												menu.MessageTxt("请求失败",
														"系统提示");
											}
										}

										public void onFailure(Object content) {
											super.onFailure(content);
											menu.MessageTxt("操作失败",
													"系统提醒");
										}

									});

						}
					});
			builder.setNegativeButton("取消", null);
			builder.create().show();
				}
		}catch(Exception e){	
			menu.MessageTxt("操作错误","系统提醒");
		}
	
	}

	/**
	 * 判断手机上是否安装某个app
	 * @param packageName 包名
	 * @return 有安装返回true，未安装返回false
	 */
	private boolean isInstallByread(String packageName) {
	    // An app counts as installed only if its data directory exists at this path.
	    return new File("/data/data/" + packageName).exists();
	}
	/**导航--只支持百度，高德，腾讯地图*/
	public void Navigate_to_here(){
		String BAIDU_PACKAGENAME = "com.baidu.BaiduMap"; //百度地图
		String GAODE_PACKAGENAME = "com.autonavi.minimap"; //高德地图
		String TENCENT_PACKAGENAME = "com.tencent.map"; //腾讯地图
		boolean isInstalledBaiDuMap=isInstallByread(BAIDU_PACKAGENAME);//是否安装了百度地图
		boolean isInstalledGaoDeMap=isInstallByread(GAODE_PACKAGENAME);//是否安装了高德地图
		boolean isInstalledTengXunMap=isInstallByread(TENCENT_PACKAGENAME);//是否安装了腾讯地图
		 // The navigation panel is shown only when at least one of the three map apps is found.
		 // Otherwise only a toast appears.
		 if(isInstalledBaiDuMap||isInstalledGaoDeMap||isInstalledTengXunMap){
			 manage_03_08_01_navigation_main.setVisibility(View.VISIBLE);
			 // Old buttons are cleared first, so repeated calls do not stack duplicate map
			 // entries.
			 manage_03_08_01_navigation.removeAllViews();
			 if(isInstalledBaiDuMap){
				 LinearLayout ly=new LinearLayout(this);
				  LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
				  lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  // Each map entry is a wrapped horizontal row offset 20 from the top and left.
				  // The click listener is on the row, not the text.
				  lyparams.topMargin=20;
				  lyparams.leftMargin=20;
				  ly.setOrientation(LinearLayout.HORIZONTAL);
				  ly.setLayoutParams(lyparams);
				  TextView tv=new TextView(this);
			      LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, 0);
			      tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tv.setTextColor(Color.rgb(250, 250, 250));
				  tv.setBackgroundResource(R.drawable.document_status_bg_02);
				  tv.setText(" 百度地图 ");
				  tv.setLayoutParams(tvparams);
				  tv.setTextSize(16);
				  ly.addView(tv);
				  manage_03_08_01_navigation.addView(ly);
				  ly.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						// The panel is hidden before navigation starts, so it is gone when the
						// user returns.
						manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
						String gps=manage_03_08_01_37;
						// Name and address both come from the same field, manage_03_08_01_06.
						String name=manage_03_08_01_06.getText().toString();
						String address=manage_03_08_01_06.getText().toString();
						// Empty values are replaced with the literal "null" before they are passed
						// on, so CallNavigationStrart never receives an empty string from here.
						if(address.equals("")){address="null";}
						if(name.equals("")){name="null";}
						if(gps.equals("")){gps="null";}
						if(address.equals("null")&&!name.equals("null")){address=name;}
						// The last argument picks the app: 1 Baidu, 2 Gaode, 3 Tencent. It must
						// match the installed-package check of this block.
						CallNavigation00.CallNavigationStrart(gps, address, 1);//1-百度、2-高德、3-腾讯导航
					}
					  
				  });
			 }
			 if(isInstalledGaoDeMap){
				 LinearLayout ly=new LinearLayout(this);
				  LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
				  lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.topMargin=20;
				  lyparams.leftMargin=20;
				  ly.setOrientation(LinearLayout.HORIZONTAL);
				  ly.setLayoutParams(lyparams);
				  TextView tv=new TextView(this);
			      LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, 0);
			      tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tv.setTextColor(Color.rgb(250, 250, 250));
				  tv.setBackgroundResource(R.drawable.document_status_bg_02);
				  tv.setText(" 高德地图 ");
				  tv.setLayoutParams(tvparams);
				  tv.setTextSize(16);
				  ly.addView(tv);
				  manage_03_08_01_navigation.addView(ly);
				  ly.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
						String gps=manage_03_08_01_37;
						String name=manage_03_08_01_06.getText().toString(); 
						String address=manage_03_08_01_06.getText().toString(); 
						if(address.equals("")){address="null";}
						if(name.equals("")){name="null";}
						if(gps.equals("")){gps="null";}
						if(address.equals("null")&&!name.equals("null")){address=name;}
						CallNavigation00.CallNavigationStrart(gps, address, 2);//1-百度、2-高德、3-腾讯导航
					}
					  
				  });
			 }
			 if(isInstalledTengXunMap){
				 LinearLayout ly=new LinearLayout(this);
				  LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
				  lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.topMargin=20;
				  lyparams.leftMargin=20;
				  ly.setOrientation(LinearLayout.HORIZONTAL);
				  ly.setLayoutParams(lyparams);
				  TextView tv=new TextView(this);
			      LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, 0);
			      tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tv.setTextColor(Color.rgb(250, 250, 250));
				  tv.setBackgroundResource(R.drawable.document_status_bg_02);
				  tv.setText(" 腾讯地图 ");
				  tv.setLayoutParams(tvparams);
				  tv.setTextSize(16);
				  ly.addView(tv);
				  manage_03_08_01_navigation.addView(ly);
				  ly.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
						String gps=manage_03_08_01_37;
						String name=manage_03_08_01_06.getText().toString(); 
						String address=manage_03_08_01_06.getText().toString(); 
						if(address.equals("")){address="null";}
						if(name.equals("")){name="null";}
						if(gps.equals("")){gps="null";}
						if(address.equals("null")&&!name.equals("null")){address=name;}
						CallNavigation00.CallNavigationStrart(gps, address, 3);//1-百度、2-高德、3-腾讯导航
					}
					  
				  });
			 }
		 }else{
			  Toast.makeText(this, "您尚未安装地图", Toast.LENGTH_LONG).show();
		 }
	}
	
	/**销售订单的步骤*/
	public void Steps_manage(){
		// TeachingModeId starts at 0. The sales-order steps run only when it equals
		// Machine_Teach_ID.SalesOrder.
		if(TeachingModeId==Machine_Teach_ID.SalesOrder)
		{
			Steps_01();
		}
	
	}
}
