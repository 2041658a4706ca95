package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.util.Calendar;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_detail;
import com.lantaza.dsm.print.MainActivity_bluetooth;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one document opened with CallModule "退货单". It handles the bottom menu tabs, the
 * document status actions, editing detail quantities, and choosing a payment mode.
 */
public class manage_03_06_01 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
	
	/**
	 * Passed to menu.onClick_toALL as the tab this screen belongs to.
	 */
	String thisclass="管理";

	Intent Intent00;
	String[] SystemInfo,UserInfo;
	int[] permission;
	menu menu;
	
	/**
	 * Alipay is preselected so Pay works without touching a checkbox, but only until ChoosePayMode
	 * runs once.
	 */
	String PayMode="支付宝";
	String manage_03_06_01_00="";
	String[] DocumentInfo_06;
	List<Machine_03_06_detail> PersonDetail=new ArrayList<Machine_03_06_detail>();
	
	String Operation="";
	String SelectedId_02=null,SelectedId_16=null;
	int TeachingModeId=0;
	String MaterialId;

	EditText manage_03_06_01_NewRecord_06,manage_03_06_01_NewRecord_07,manage_03_06_01_NewRecord_08;
	LinearLayout manage_03_06_01_NewRecord,manage_03_06_01_PayInfo;
	CheckBox manage_03_06_01_PayInfo_00,manage_03_06_01_PayInfo_01,
	manage_03_06_01_PayInfo_02,manage_03_06_01_PayInfo_03,manage_03_06_01_PayInfo_06,manage_03_06_01_PayInfo_04;
	TextView manage_03_06_01_20,manage_03_06_01_21;

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ty_manage_menu00:
			// The tab label is the target and thisclass is the current tab.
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
		// Every click goes through both switches, so a menu tab id also reaches onOperation, where
		// no case matches it.
		onOperation(v);
	}
	
	public void onClick_toLogon_00(View view) {
		finish();
	}

	public void onOperation(View v) {
		switch(v.getId()){
		case R.id.manage_03_06_01_examine:
			// Operation is set before onStatusDetail runs, so that call sees the action this
			// button chose.
			Operation="审核";onStatusDetail();break;
		case R.id.manage_03_06_01_rexamine:
			Operation="反审核";onStatusDetail();break;
		case R.id.manage_03_06_01_modify:
			onSubmitBill();break;
		case R.id.manage_03_06_01_submit:
			Operation="提交";onStatusDetail();break;
		case R.id.manage_03_06_01_reject:
			Operation="驳回";onStatusDetail();break;
		case R.id.manage_03_06_01_delete:
			onDeleteBill();break;
		case R.id.manage_03_06_01_20:
			// This is the only branch that checks DocumentInfo_06 for null. The other edit
			// branches index it directly.
			if(DocumentInfo_06==null){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				// Editing actions are allowed only while the document is in state "创建" or "暂存".
				// Every other state shows "非编辑状态" instead.
				if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
					menu.MessageTxt("非编辑状态","系统提示");
				}else{
					Intent Intent00=new Intent(manage_03_06_01.this,manage_03_55_00.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("CallModule","退货单");
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					// Request code 35 tells this result apart from the other launches here (6, 34,
					// 57, 58).
					startActivityForResult(Intent00,35);
				}
			}
			break;
		case R.id.manage_03_06_01_Print:
			{
			Intent Intent00=new Intent(manage_03_06_01.this,manage_03_20_00.class);
			Intent00.putExtra("UserInfo",UserInfo);
			Intent00.putExtra("SystemInfo",SystemInfo);
			Intent00.putExtra("permission",permission);
			Intent00.putExtra("CallModule","打印标签");
			Intent00.putExtra("SourceNo",MaterialId);
			Intent00.putExtra("TeachingModeId",TeachingModeId);
			startActivityForResult(Intent00,6);
			}
			break;
		case R.id.manage_03_06_01_PrintOrder:
			{
			Intent Intent00=new Intent(manage_03_06_01.this,MainActivity_bluetooth.class);
			Bundle bundleObject=new Bundle();
			Intent00.putExtra("DocumentId",manage_03_06_01_00);
			Intent00.putExtra("DocumentInfo_06",DocumentInfo_06);
			Intent00.putExtra("UserInfo",UserInfo);
			Intent00.putExtra("SystemInfo",SystemInfo);
			Intent00.putExtra("permission",permission);
			Intent00.putExtra("PrintType","退货单");
			// The cast is needed because the field is declared as List, and putSerializable takes
			// a Serializable. The receiver reads the list back under the key "person_03_06".
			bundleObject.putSerializable("person_03_06",(Serializable) PersonDetail);
			Intent00.putExtras(bundleObject);
			startActivity(Intent00);
			}
			break;
		case R.id.manage_03_06_01_21:
			if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				// A customer must be chosen in manage_03_06_01_20 before the next selector opens.
				if(manage_03_06_01_20.getText().toString().equals("")){
					menu.MessageTxt("请选择客户","提示");
				}else{
					Intent Intent00=new Intent(manage_03_06_01.this,manage_03_58_00.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("CallModule","退货单");
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					startActivityForResult(Intent00,57);
				}
			}
			break;
		case R.id.manage_03_06_01_16:
			if(!DocumentInfo_06[2].equals("已审核")){
				menu.MessageTxt("订单未审核","系统提示");
			}else{
				// 0 is View.VISIBLE. The payment panel opens only for a document in state "已审核".
				manage_03_06_01_PayInfo.setVisibility(0);
			}
			break;
		case R.id.manage_03_06_01_AddProduct_Qrcode:
			if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				Qrcode();
			}
			break;
		case R.id.manage_03_06_01_AddProduct: 
			if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				// Adding products needs both the customer (manage_03_06_01_20) and the vehicle
				// (manage_03_06_01_21) to be filled.
				if(manage_03_06_01_20.getText().toString().equals("")){
					menu.MessageTxt("请选择客户","提示");
				}else{
					if(manage_03_06_01_21.getText().toString().equals("")){
						menu.MessageTxt("请选择车辆","提示");
					}else{
						Intent Intent00=new Intent(manage_03_06_01.this,manage_03_61_00.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						// This branch passes SelectedId_02. The AddProductSale branch passes
						// SelectedId_16 and the customer name.
						Intent00.putExtra("SelectedId",SelectedId_02);
						Intent00.putExtra("CallModule","退货单");
						Intent00.putExtra("TeachingModeId",TeachingModeId);
						startActivityForResult(Intent00,34);
					}
				}
			}
			break;
		case R.id.manage_03_06_01_AddProductSale: 
			if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				if(manage_03_06_01_20.getText().toString().equals("")){
					menu.MessageTxt("请选择客户","提示");
				}else{
					if(manage_03_06_01_21.getText().toString().equals("")){
						menu.MessageTxt("请选择车辆","提示");
					}else{
						Intent Intent00=new Intent(manage_03_06_01.this,manage_03_18_00.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						Intent00.putExtra("SelectedId",SelectedId_16);
						Intent00.putExtra("CustomName",manage_03_06_01_20.getText().toString());
						Intent00.putExtra("CallModule","退货单");
						Intent00.putExtra("TeachingModeId",TeachingModeId);
						startActivityForResult(Intent00,58);
					}
				}
			}
			break;
		case R.id.manage_03_06_01_NewRecord_sub0://MediaPlayer媒体播放
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_06.getText().toString())){
				// The count is decremented only while it is above 0, so 0 stays 0 and no sound or
				// vibration plays.
				if(Double.valueOf(manage_03_06_01_NewRecord_06.getText().toString())>0){
					manage_03_06_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_06.getText().toString())-1)+"");
					MediaPlayer mp;
					mp =MediaPlayer.create(manage_03_06_01.this,R.raw.button_sub); 
					mp.start();
					Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			        vib.vibrate(100); 
				}
			}else{
				manage_03_06_01_NewRecord_06.setText("1");
				MediaPlayer mp;
				mp =MediaPlayer.create(manage_03_06_01.this,R.raw.button_sub); 
				mp.start();
				Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		        vib.vibrate(100); 
			}
			break;
		case R.id.manage_03_06_01_NewRecord_add0:
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_06.getText().toString())){
				// The increment is done as a double, for example "2" becomes 3.0, then passed
				// through GetSplitDouble before it is shown.
				manage_03_06_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_06.getText().toString())+1)+"");
			}else{
				manage_03_06_01_NewRecord_06.setText("1");
			}
			MediaPlayer mp;
			mp =MediaPlayer.create(manage_03_06_01.this,R.raw.button_add); 
			mp.start();
			Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vib.vibrate(100); 
			break;
		case R.id.manage_03_06_01_NewRecord_sub1://MediaPlayer媒体播放
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_07.getText().toString())){
				if(Double.valueOf(manage_03_06_01_NewRecord_07.getText().toString())>0){
					manage_03_06_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_07.getText().toString())-1)+"");
					mp =MediaPlayer.create(manage_03_06_01.this,R.raw.button_sub); 
					mp.start();
					vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					vib.vibrate(100); 
				}
			}else{
				manage_03_06_01_NewRecord_07.setText("1");
				mp =MediaPlayer.create(manage_03_06_01.this,R.raw.button_sub); 
				mp.start();
				vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				vib.vibrate(100); 
			}
			break;
		case R.id.manage_03_06_01_NewRecord_add1:
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_07.getText().toString())){
				manage_03_06_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_07.getText().toString())+1)+"");
			}else{
				manage_03_06_01_NewRecord_07.setText("1");
			}
			mp =MediaPlayer.create(manage_03_06_01.this,R.raw.button_add); 
			mp.start();
			vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vib.vibrate(100); 
			break;
		case R.id.manage_03_06_01_NewRecord_sub2://MediaPlayer媒体播放
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_08.getText().toString())){
				if(Double.valueOf(manage_03_06_01_NewRecord_08.getText().toString())>0){
					manage_03_06_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_08.getText().toString())-1)+"");
					mp =MediaPlayer.create(manage_03_06_01.this,R.raw.button_sub); 
					mp.start();
					vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					vib.vibrate(100); 
				}
			}else{
				manage_03_06_01_NewRecord_08.setText("1");
				mp =MediaPlayer.create(manage_03_06_01.this,R.raw.button_sub); 
				mp.start();
				vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				vib.vibrate(100); 
			}
			break;
		case R.id.manage_03_06_01_NewRecord_add2:
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_08.getText().toString())){
				manage_03_06_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_08.getText().toString())+1)+"");
			}else{
				manage_03_06_01_NewRecord_08.setText("1");
			}
			mp =MediaPlayer.create(manage_03_06_01.this,R.raw.button_add); 
			mp.start();
			vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vib.vibrate(100); 
			break;
		case R.id.manage_03_06_01_NewRecord_10:
			// Calendar.MONTH is zero-based, as DatePickerDialog expects. The chosen date comes
			// back to this activity's onDateSet.
			Calendar calendar = Calendar.getInstance();
			 DatePickerDialog dialogtis =new DatePickerDialog( 
					 manage_03_06_01.this, 
			        	manage_03_06_01.this, 
			        	calendar.get(Calendar.YEAR),
			        	calendar.get(Calendar.MONTH),
			        	calendar.get(Calendar.DAY_OF_MONTH)); 
			        	dialogtis.show();
			break;
		// The same state, customer and vehicle checks as the add buttons run before the detail is
		// submitted.
		case R.id.manage_03_06_01_NewRecord_Submit://提交
			if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				if(manage_03_06_01_20.getText().toString().equals("")){
					menu.MessageTxt("请选择客户","提示");
				}else{
					if(manage_03_06_01_21.getText().toString().equals("")){
						menu.MessageTxt("请选择车辆","提示");
					}else{
						onSubmitDetail();
					}
				}
			}
			break;
		case R.id.manage_03_06_01_NewRecord_Delete://删除
			if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				onDeleteDetail();
			}
			break;
		case R.id.manage_03_06_01_NewRecord_Close:
			// INVISIBLE hides the panel but keeps its layout space.
			manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_06_01_PayInfo_00:
		case R.id.manage_03_06_01_PayInfo_01:
		case R.id.manage_03_06_01_PayInfo_02:
		case R.id.manage_03_06_01_PayInfo_03:
		case R.id.manage_03_06_01_PayInfo_06:
		case R.id.manage_03_06_01_PayInfo_04:
			 ChoosePayMode(v.getId());
			 break;
		case R.id.manage_03_06_01_PayInfo_Pay:
			// Paying needs a non-empty manage_03_06_01_00; if it is empty, the click does nothing
			// and shows no message.
			if(!manage_03_06_01_00.equals("")){
				if(PayMode.equals("")){
					menu.MessageTxt("请选择支付方式","系统提示");
				}else{
					SentPay();
				}
			}
			break;
		case R.id.manage_03_06_01_PayInfo_Close:
			manage_03_06_01_PayInfo.setVisibility(View.INVISIBLE);
			break;
		}
	}
	
	/**
	 * Keeps at most one payment checkbox checked and PayMode matching it. The clicked box has
	 * already toggled its own state, so isChecked() shows the new state.
	 */
	public void ChoosePayMode(int vId){
		// PayMode is cleared before the switch, so unchecking the box that was checked leaves
		// PayMode empty, and the Pay button then refuses to pay.
		PayMode="";
		switch(vId){
		case R.id.manage_03_06_01_PayInfo_00:
			if(manage_03_06_01_PayInfo_00.isChecked()){
				PayMode="支付宝";
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_01:
			if(manage_03_06_01_PayInfo_01.isChecked()){
				PayMode="微信";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_02:
			if(manage_03_06_01_PayInfo_02.isChecked()){
				PayMode="现金";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_03:
			if(manage_03_06_01_PayInfo_03.isChecked()){
				PayMode="银行转账";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_06:
			if(manage_03_06_01_PayInfo_06.isChecked()){
				PayMode="账户余额";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_04:
			if(manage_03_06_01_PayInfo_04.isChecked()){
				PayMode="其他";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
			}
			break;
		}
	}

}
