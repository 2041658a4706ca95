package com.lantaza.dsm.reception;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import com.lantaza.dsm.print.MainActivity_bluetooth;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This activity handles all buttons of a single bill screen. The bill is passed as "销售单" to
 * pickers and printing. The buttons cover status changes, pickers, three quantity steppers, pay
 * and refund, follow-up and signee.
 */
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener {

	// 参数化
	// 单据信息
	String manage_03_08_01_00 = "";
	String manage_03_08_01_02 = "";
	String manage_03_08_01_03 = "";
	String manage_03_08_01_05 = "";
	TextView manage_03_08_01_33;
	TextView manage_03_08_01_34;

	LinearLayout manage_03_08_01_FollowInfor;
	LinearLayout manage_03_08_01_NewRecord;
	EditText manage_03_08_01_NewRecord_06;
	EditText manage_03_08_01_NewRecord_07;
	EditText manage_03_08_01_NewRecord_08;
	LinearLayout manage_03_08_01_PayInfo;
	TextView manage_03_08_01_PayInfo_txt;
	LinearLayout manage_03_08_01_Signee;
	
	String[] UserInfo;
	String[] SystemInfo;
	List<Machine_03_08_detail> PersonDetail = new ArrayList<Machine_03_08_detail>();

	String[] DocumentInfo_08 = null;
	Intent Intent00;
	menu menu;

	String thisclass = "管理";
	int[] permission;
	
	String Operation = "";
	
	/**
	 * A type of "快捷零售" disables the person and vehicle pickers below.
	 */
	String type = "经销客户";
	
	String PayMode = "支付宝";
	
	// 收款或退款
	String PayRefund = "收款";
	
	// 多选参数化
	String SelectedId = null;

	int TeachingModeId = 0;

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
		default:
			break;
		}

		// This runs for every click, including the four menu tabs. Their ids match no case in
		// onOperation and fall through to default.
		onOperation(v);

	}

	/**
	 * This only closes the screen and saves nothing.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}
	
	// 按钮处理
	public void onOperation(View v) {

		switch (v.getId()) {
		case R.id.manage_03_08_01_Modify:
			// 修改
			onSubmitBill();
			break;

		case R.id.manage_03_08_01_Submit:
			// Every status button differs only in the Operation value stored just before the
			// shared onStatusDetail call. Set it first.
			Operation="提交";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Examine:
			Operation="审核";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Approval:
			Operation="反审核";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Reject:
			Operation="驳回";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Delete:
			// 删除
			onDeleteBill();
			break;
		case R.id.manage_03_08_01_Sign:
			Operation="签收";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Entruck:
			Operation="装车";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Depart:
			Operation="发车";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_After:
			Operation="售后";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Revoke:
			Operation="撤销";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Processed:
			Operation="已处理";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Require:
			// 打包拣货
			BatchRequire();
			break;
		case R.id.manage_03_08_01_32:
			// 委托送货人
			if (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存")) {
				// For a "快捷零售" bill, the picker buttons do nothing and show no message.
				if(!type.equals("快捷零售")) {
					Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_55_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "销售单");
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					// The request codes 6 to 10 tell apart which picker is returning a result.
					// Keep them distinct.
					startActivityForResult(Intent00, 7);
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		case R.id.manage_03_08_01_Print: {
			// 打印
			Intent Intent00 = new Intent(manage_03_08_01.this,MainActivity_bluetooth.class);
			Bundle bundleObject = new Bundle();
			// manage_03_08_01_00 is sent as the document id. It may still be empty for a bill that
			// has not been saved.
			Intent00.putExtra("DocumentId", manage_03_08_01_00.toString());
			Intent00.putExtra("DocumentInfo_08", DocumentInfo_08);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("PrintType", "销售单");
			// The cast depends on PersonDetail being an ArrayList. Its elements must also be
			// serializable for the bundle to carry them to the printer.
			bundleObject.putSerializable("person_03_08",(Serializable) PersonDetail);
			Intent00.putExtras(bundleObject);
			startActivity(Intent00);
			break;
		}
		case R.id.manage_03_08_01_18:
			// 委托业务员
			if (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存")) {
				if(!type.equals("快捷零售")) {
					Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_51_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "销售单_业务员");
					Intent00.putExtra("TeachingModeId",TeachingModeId);

					startActivityForResult(Intent00, 8);
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;

		case R.id.manage_03_08_01_16:
			// 送货人
			if (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存")) {
				if(!type.equals("快捷零售")) {
					// The permission array must have at least 142 entries. A zero at index 141
					// blocks both the delivery-person picker and the vehicle picker, while the
					// delegate pickers above and below ignore it.
					if(permission[141]==0) {
						menu.MessageTxt("无此权限", "权限受限提示");
					}else {
						Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_51_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("CallModule", "销售单_送货员");
						Intent00.putExtra("TeachingModeId",TeachingModeId);
						startActivityForResult(Intent00, 9);
					}
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		case R.id.manage_03_08_01_34:
			// 送货车辆
			if (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存")) {
				if(!type.equals("快捷零售")) {
					if(permission[141]==0) {
						menu.MessageTxt("无此权限", "权限受限提示");
					}else {
						Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_58_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("CallModule", "销售单_送货车辆");
						Intent00.putExtra("TeachingModeId",TeachingModeId);
						// The vehicle picker receives the current route text from
						// manage_03_08_01_33.
						Intent00.putExtra("VisitRoute", manage_03_08_01_33.getText().toString());
						startActivityForResult(Intent00, 10);
					}
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		case R.id.manage_03_08_01_06:
			// 地址导航
			if (manage_03_08_01_02.equals("") || manage_03_08_01_02.equals("暂存") || manage_03_08_01_02.equals("创建")){
				
			}else {
				Navigate_to_here();
			}
			break;
		case R.id.manage_03_08_01_08:
			// 拨打电话
			if (manage_03_08_01_02.equals("") || manage_03_08_01_02.equals("暂存") || manage_03_08_01_02.equals("创建")){
				
			}else {
				CallPhone();
			}
			break;

		case R.id.manage_03_08_01_19:
			// 签收人
			if (manage_03_08_01_02.equals("") || manage_03_08_01_02.equals("暂存") || manage_03_08_01_02.equals("创建")){
				
			}else {
				manage_03_08_01_Signee.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.manage_03_08_01_pay:
			// 收款
			if(manage_03_08_01_00.equals("")) {
			}else {
				// The literal text "null" is treated the same as an empty pay mode. The chooser
				// only opens when no mode is set. Since the field starts as "支付宝", it opens only
				// after something clears it.
				if(PayMode.equals("")||PayMode.equals("null")) {
					ShowPayMode(PayMode);
				}
				manage_03_08_01_PayInfo_txt.setText("客户付款");
				// The pay and refund buttons share one panel. PayRefund and the two labels are the
				// only things that tell the two uses apart.
				PayRefund="收款";
				TextView manage_03_08_01_PayInfo_Pay_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_Pay_txt);
				manage_03_08_01_PayInfo_Pay_txt.setText("收款");
				manage_03_08_01_PayInfo.setVisibility(View.VISIBLE);	
			}
			break;
		case R.id.manage_03_08_01_Refund:
			// 退款
			if(manage_03_08_01_00.equals("")) {
			}else {
				if(PayMode.equals("")||PayMode.equals("null")) {
					ShowPayMode(PayMode);
				}
				manage_03_08_01_PayInfo_txt.setText("退款给客户");
				PayRefund="退款";
				TextView manage_03_08_01_PayInfo_Pay_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_Pay_txt);
				manage_03_08_01_PayInfo_Pay_txt.setText("退款");
				manage_03_08_01_PayInfo.setVisibility(View.VISIBLE);	
			}
			break;
		case R.id.manage_03_08_01_AddFollowInfor:
			// 跟进记录
			manage_03_08_01_FollowInfor.setVisibility(View.VISIBLE);
			break;
		case R.id.manage_03_08_01_AddProduct:
			// 明细编辑
			
			try {
				if (manage_03_08_01_05.toString().equals("") || manage_03_08_01_05.toString().equals("null")){
					menu.MessageTxt("请选择客户", "系统提示");
				}else {
					if (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存")) {
						// Detail lines of an online order cannot be edited, even in an editable
						// status.
						if (manage_03_08_01_03.equals("(线上订单)")) {
							menu.MessageTxt("线上订单", "系统提示");
						} else {
							Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_20_00.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("CallModule", "销售单");
							Intent00.putExtra("SelectedId", SelectedId);
							Intent00.putExtra("CarNameSend", manage_03_08_01_34.getText().toString());
							Intent00.putExtra("TeachingModeId",TeachingModeId);
							startActivityForResult(Intent00, 6);
						}
					} else {
						menu.MessageTxt("非编辑状态", "系统提示");
					}
				}
			} catch (Exception e) {
				Toast.makeText(manage_03_08_01.this, e.getMessage(),
						Toast.LENGTH_SHORT).show();
				// 出错后继续按明细提交处理
				if (DocumentInfo_08[2].equals("创建") || DocumentInfo_08[2].equals("暂存")) {
					if (manage_03_08_01_03.equals("(线上订单)")) {
						menu.MessageTxt("线上订单", "系统提示");
					} else {
						onSubmitDetail();
					}
				} else {
					menu.MessageTxt("非编辑状态", "系统提示");
				}
			}
			break;
			
		case R.id.manage_03_08_01_NewRecord_sub0:
			
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_06.getText().toString())){
				// Only positive values are decremented, so 3 becomes 2. At 0 nothing changes and
				// no sound or vibration plays.
				if(Double.valueOf(manage_03_08_01_NewRecord_06.getText().toString())>0){
					double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_06.getText().toString())-1;
					manage_03_08_01_NewRecord_06.setText(FlieSever.GetSplitDouble(ThisNumber)+"");

					MediaPlayer mp = MediaPlayer.create(manage_03_08_01.this, R.raw.button_sub);
				    mp.start();
				    Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				
			}else{
				// Non-numeric text is reset to 0, and the feedback still plays here.
				manage_03_08_01_NewRecord_06.setText("0");
				
				MediaPlayer mp = MediaPlayer.create(manage_03_08_01.this, R.raw.button_sub);
			    mp.start();
			    Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
			}
			
			break;
			
		case R.id.manage_03_08_01_NewRecord_add0:
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_06.getText().toString())){
				double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_06.getText().toString())+1;
				manage_03_08_01_NewRecord_06.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
				
			}else{
				// Non-numeric text becomes 1, the result of adding one to an empty count. Unlike
				// the minus button, feedback plays on every press.
				manage_03_08_01_NewRecord_06.setText("1");
			}

			MediaPlayer mp = MediaPlayer.create(manage_03_08_01.this, R.raw.button_add);
		    mp.start();
		    Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
			vibrator.vibrate(100);
			break;
			
			
		case R.id.manage_03_08_01_NewRecord_03Zero:
			// The zero button resets the field without sound or vibration.
			manage_03_08_01_NewRecord_06.setText("0");
			break;
			
		case R.id.manage_03_08_01_NewRecord_sub1:
			
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_07.getText().toString())){
				if(Double.valueOf(manage_03_08_01_NewRecord_07.getText().toString())>0){
					double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_07.getText().toString())-1;
					manage_03_08_01_NewRecord_07.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
					

					MediaPlayer mp0 = MediaPlayer.create(manage_03_08_01.this, R.raw.button_sub);
				    mp0.start();
				    Vibrator vibrator0 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
					vibrator0.vibrate(100);
				}
				
			}else{
				manage_03_08_01_NewRecord_07.setText("0");

				MediaPlayer mp0 = MediaPlayer.create(manage_03_08_01.this, R.raw.button_sub);
			    mp0.start();
			    Vibrator vibrator0 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				vibrator0.vibrate(100);
			}
			
			break;
			
		case R.id.manage_03_08_01_NewRecord_add1:
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_07.getText().toString())){
				double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_07.getText().toString())+1;
				manage_03_08_01_NewRecord_07.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
				
			}else{
				manage_03_08_01_NewRecord_07.setText("1");
			}
			
			MediaPlayer mp1 = MediaPlayer.create(manage_03_08_01.this, R.raw.button_add);
		    mp1.start();
		    Vibrator vibrator1 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
			vibrator1.vibrate(100);
			break;
			
		case R.id.manage_03_08_01_NewRecord_04Zero:
			manage_03_08_01_NewRecord_07.setText("0");
			break;
			
		case R.id.manage_03_08_01_NewRecord_sub2:
			
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_08.getText().toString())){
				if(Double.valueOf(manage_03_08_01_NewRecord_08.getText().toString())>0){
					double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_08.getText().toString())-1;
					manage_03_08_01_NewRecord_08.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
					

					MediaPlayer mp2 = MediaPlayer.create(manage_03_08_01.this, R.raw.button_sub);
				    mp2.start();
				    Vibrator vibrator2 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
					vibrator2.vibrate(100);
				}
				
			}else{
				manage_03_08_01_NewRecord_08.setText("0");

				MediaPlayer mp2 = MediaPlayer.create(manage_03_08_01.this, R.raw.button_sub);
			    mp2.start();
			    Vibrator vibrator2 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				vibrator2.vibrate(100);
			}
			
			break;
			
		case R.id.manage_03_08_01_NewRecord_add2:
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_08.getText().toString())){
				double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_08.getText().toString())+1;
				manage_03_08_01_NewRecord_08.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
				
			}else{
				manage_03_08_01_NewRecord_08.setText("1");
			}
			
			MediaPlayer mp2 = MediaPlayer.create(manage_03_08_01.this, R.raw.button_add);
		    mp2.start();
		    Vibrator vibrator2 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
			vibrator2.vibrate(100);
			break;
			
		case R.id.manage_03_08_01_NewRecord_05Zero:
			manage_03_08_01_NewRecord_08.setText("0");
			break;
		case R.id.manage_03_08_01_NewRecord_Submit:
			if (DocumentInfo_08[2].equals("创建") || DocumentInfo_08[2].equals("暂存")) {
				if (manage_03_08_01_03.equals("(线上订单)")) {
					menu.MessageTxt("线上订单", "系统提示");
				} else {
					onSubmitDetail();
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		case R.id.manage_03_08_01_NewRecord_Delete:
			// 删除
			if (DocumentInfo_08[2].equals("创建") || DocumentInfo_08[2].equals("暂存")) {
				if (manage_03_08_01_03.equals("(线上订单)")) {
					menu.MessageTxt("线上订单", "系统提示");
				} else {
					onDeleteDetail();
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		case R.id.manage_03_08_01_NewRecord_Close:
			// Closing only hides the panel. Its entered values stay in place for the next time it
			// opens.
			manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
			break;
			
		// All six pay-mode options share one handler. ChoosePayMode tells them apart by view id.
		case R.id.manage_03_08_01_PayInfo_00:
		case R.id.manage_03_08_01_PayInfo_01:
		case R.id.manage_03_08_01_PayInfo_02:
		case R.id.manage_03_08_01_PayInfo_03:
		case R.id.manage_03_08_01_PayInfo_06:
		case R.id.manage_03_08_01_PayInfo_04:
			// 支付方式设置
			ChoosePayMode(v.getId());
			break;
		
		case R.id.manage_03_08_01_PayInfo_Pay:
			// 收款
			if(manage_03_08_01_00.equals("")) {
			}else {
				SentPay();
			}
			break;
		case R.id.manage_03_08_01_PayInfo_Close:
			manage_03_08_01_PayInfo.setVisibility(View.INVISIBLE);
			break;
		
		case R.id.manage_03_08_01_FollowInfor_Submit:
			// 跟进记录
			if(manage_03_08_01_00.equals("")) {
			}else {
				SentFollow();
			}
			break;
		case R.id.manage_03_08_01_FollowInfor_Close:
			manage_03_08_01_FollowInfor.setVisibility(View.INVISIBLE);
			break;
			
		case R.id.manage_03_08_01_Signee_Submit:
			// 签收人
			if(manage_03_08_01_00.equals("")) {
			}else {
				SentSignee();
			}
			break;
		case R.id.manage_03_08_01_Signee_Close:
			manage_03_08_01_Signee.setVisibility(View.INVISIBLE);
			break;
		
		default:
			break;
		}
	}
	
}
