package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one bill. It edits the header fields and adds detail rows, sends every change to
 * SystemInfo[1]+"dsmc", and reports back to the caller through the Change flag.
 */
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener
{
	EditText manage_03_08_01_06,manage_03_08_01_07,manage_03_08_01_08;
	EditText manage_03_08_01_19;
	LinearLayout manage_03_08_01_NewRecord;
	EditText manage_03_08_01_NewRecord_03,manage_03_08_01_NewRecord_04,manage_03_08_01_NewRecord_05;
	EditText manage_03_08_01_NewRecord_06,manage_03_08_01_NewRecord_07,manage_03_08_01_NewRecord_08;
	
	String[] SystemInfo,UserInfo;
	int[] permission;
	boolean Change=false;//定义返回主界面的时候是否需要刷新
	Intent Intent00;
	List<Machine_03_08_detail> PersonDetail= new ArrayList<Machine_03_08_detail>();
	String SelectedId=null;
	String manage_03_08_01_00="";//单据编号
	String manage_03_08_01_02="";
	String manage_03_08_01_03="";
	String manage_03_08_01_04="";
	String manage_03_08_01_05="";
	String manage_03_08_01_09="";
	String manage_03_08_01_12="";
	String manage_03_08_01_15="";
	String manage_03_08_01_17="";
	String manage_03_08_01_21="";
	String manage_03_08_01_22="";
	String manage_03_08_01_25="";
	String manage_03_08_01_28="";
	String manage_03_08_01_29="";
	String manage_03_08_01_30="";
	String manage_03_08_01_NewRecord_01="";
	String manage_03_08_01_NewRecord_02="";
	String manage_03_08_01_NewRecord_11="";
	String manage_03_08_01_NewRecord_12="";
	String manage_03_08_01_NewRecord_13="";
	String manage_03_08_01_NewRecord_14="";
	String manage_03_08_01_NewRecord_15="";
	String manage_03_08_01_NewRecord_16="";
	String manage_03_08_01_NewRecord_17="";
	String manage_03_08_01_NewRecord_18="";
	TextView manage_03_08_01_01,manage_03_08_01_10,manage_03_08_01_16,manage_03_08_01_18;
	TextView manage_03_08_01_32,manage_03_08_01_33;
	TextView manage_03_08_01_13,manage_03_08_01_24;
	TextView manage_03_08_01_20,manage_03_08_01_23,manage_03_08_01_34;
	TextView manage_03_08_01_26,manage_03_08_01_NewRecord_09,manage_03_08_01_NewRecord_10;
	menu menu;
	int Steps=0;
	int TeachingModeId=0;
	/**
	 * String.valueOf turns a null field into the text "null", so unset values reach the server the
	 * same way as an unset bill id. UTF-8 is always supported, so the fallback returns the raw
	 * text only in theory.
	 */
	private static String encodeParam(String value){
		try{
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		}catch(UnsupportedEncodingException exp){
			return String.valueOf(value);
		}
	}
	/**
	 * Creates the bill header when the id is unset and updates it otherwise. Each case is gated by
	 * its own permission slot, 106 for create and 107 for modify.
	 */
	public void onSubmitBill(){
		try{
			// An empty id becomes the text "null". From here on "null" marks a bill not yet
			// created, and the checks below and in the success handler compare against it.
			if(manage_03_08_01_00.equals("")){manage_03_08_01_00="null";}
			if(manage_03_08_01_00.equals("null")){
				if(permission[106]==0){
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
			}else{
				if(permission[107]==0){
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
			}
			String Add_Modify="";//新增单据（修改单据）
			if(manage_03_08_01_00.equals("null"))
			Add_Modify="t07_01_00";//调用webservice中对应的方法
			else
			Add_Modify="t07_03_00";
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder See= new StringBuilder();
			See.append("DataType=").append(Add_Modify)
			.append("&t07000=").append(encodeParam(manage_03_08_01_00))
			.append("&t07003=").append(encodeParam(manage_03_08_01_03))
			.append("&t07004=").append(encodeParam(manage_03_08_01_04))
			.append("&t07005=").append(encodeParam(manage_03_08_01_05))
			.append("&t07006=").append(encodeParam(manage_03_08_01_06.getText().toString()))
			.append("&t07007=").append(encodeParam(manage_03_08_01_07.getText().toString()))
			.append("&t07008=").append(encodeParam(manage_03_08_01_08.getText().toString()))
			.append("&t07009=").append(encodeParam(UserInfo[0]))
			.append("&t07010=").append(encodeParam(UserInfo[2]))
			.append("&t07015=").append(encodeParam(manage_03_08_01_15))
			.append("&t07016=").append(encodeParam(manage_03_08_01_16.getText().toString()))
			.append("&t07017=").append(encodeParam(manage_03_08_01_17))
			.append("&t07018=").append(encodeParam(manage_03_08_01_18.getText().toString()))
			.append("&t07019=").append(encodeParam(manage_03_08_01_19.getText().toString()))
			.append("&t07021=").append(encodeParam(manage_03_08_01_21))
			.append("&t07022=").append(encodeParam(manage_03_08_01_22))
			.append("&t07029=").append(encodeParam(manage_03_08_01_29))
			.append("&t07031=").append(encodeParam(UserInfo[4]));
			// "dsmc" is appended directly to SystemInfo[1] with no separator added.
			client.GetInfo(SystemInfo[1]+"dsmc", See, new MyHandler(){
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String str00=(String)content;
					// The server reports failure as the body "请求失败". Any other body counts as
					// success, and for a new bill that body is taken as the new bill id.
					if(!str00.equals("请求失败")){
						// The returned text only replaces the id when the bill was new. An
						// existing bill keeps its id.
						if(manage_03_08_01_00.toString().trim().equals("null")){
							manage_03_08_01_00=str00;
						}
						Change=true;
						Get_main_listDetail();
					}else{
						menu.MessageTxt("请求失败", "系统提示");
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					menu.MessageTxt("操作失败", "系统提醒");
				}
			});
		}catch(Exception exp){
			// Any exception while checking permissions or building the request, such as a short
			// permission or UserInfo array, ends here and no request is sent.
			menu.MessageTxt("操作错误\n", "系统提醒");
		}
	}
	/**
	 * Deletion needs permission slot 108 and an id that is neither empty nor the "null" marker,
	 * and it only runs after the user confirms.
	 */
	public void onDeleteBill(){
		try{
			if(permission[108]==0){
				menu.MessageTxt("无此权限", "权限受限提示");
			}else{
				if(manage_03_08_01_00.toString().equals("")||manage_03_08_01_00.toString().equals("null")){
					menu.MessageTxt("单据编号不能为空", "系统提醒");
					return;
				}
				AlertDialog.Builder Builder00=new AlertDialog.Builder(this);
				Builder00.setTitle("提示信息");
				Builder00.setMessage("确定删除单据吗？");
				Builder00.setPositiveButton("确定", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface arg0, int arg1) {
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder See= new StringBuilder();
						See.append("DataType=").append("t07_02_00")
						.append("&t07000=").append(encodeParam(manage_03_08_01_00))
						.append("&t07031=").append(encodeParam(UserInfo[4]));
						client.GetInfo(SystemInfo[1]+"dsmc", See,
							new MyHandler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00=(String)content;
									// Only the exact body "成功" counts as a completed delete. The
									// caller then gets result code 5 with Change=true and this
									// screen closes.
									if(str00.equals("成功")){
										Intent Intent01=new Intent();
										Intent01.putExtra("Change", true);
										setResult(5,Intent01);
										finish();
									}else{
										menu.MessageTxt("请求失败:\n"+str00, "系统提示");
									}
								}
								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("删除产品失败", "系统提醒");
								}
							}
						);
					}
				});
				Builder00.setNegativeButton("取消",null);
				Builder00.create().show();
			}
		}catch(Exception exp){
			menu.MessageTxt("删除单据错误", "系统提醒");
		}
	}
	/**
	 * Adds a detail row under create permission 106 even when the bill already exists. A customer
	 * id (manage_03_08_01_05) must be chosen first.
	 */
	public void onSubmitBillDetail(){
		try{
			if(permission[106]==0){
				menu.MessageTxt("无此权限", "权限受限提示");
				return;
			}
			if(manage_03_08_01_05.toString().equals("")||
			manage_03_08_01_05.toString().equals("null")){
				menu.MessageTxt("请选择客户","系统提示");
				return;
			}
			AlertDialog.Builder Builder00=new AlertDialog.Builder(this);
			Builder00.setTitle("提示信息");
			Builder00.setMessage("确定新增该单据吗？");
			Builder00.setPositiveButton("确定", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface arg0, int arg1) {
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder See= new StringBuilder();
					// t07011, t07014 and t07027 are always sent as the literal "null". t08000
					// repeats the bill id for the detail row, and t07009 here comes from the field
					// rather than UserInfo[0].
					See.append("DataType=").append("t07_01_01")
					.append("&t07000=").append(encodeParam(manage_03_08_01_00))
					.append("&t07001=").append(encodeParam(manage_03_08_01_01.getText().toString()))
					.append("&t07002=").append(encodeParam(manage_03_08_01_02))
					.append("&t07003=").append(encodeParam(manage_03_08_01_03))
					.append("&t07004=").append(encodeParam(manage_03_08_01_04))
					.append("&t07005=").append(encodeParam(manage_03_08_01_05))
					.append("&t07006=").append(encodeParam(manage_03_08_01_06.getText().toString()))
					.append("&t07007=").append(encodeParam(manage_03_08_01_07.getText().toString()))
					.append("&t07008=").append(encodeParam(manage_03_08_01_08.getText().toString()))
					.append("&t07009=").append(encodeParam(manage_03_08_01_09))
					.append("&t07010=").append(encodeParam(manage_03_08_01_10.getText().toString()))
					.append("&t07011=").append("null")
					.append("&t07012=").append(encodeParam(manage_03_08_01_12))
					.append("&t07013=").append(encodeParam(manage_03_08_01_13.getText().toString()))
					.append("&t07014=").append("null")
					.append("&t07015=").append(encodeParam(manage_03_08_01_15))
					.append("&t07016=").append(encodeParam(manage_03_08_01_16.getText().toString()))
					.append("&t07017=").append(encodeParam(manage_03_08_01_17))
					.append("&t07018=").append(encodeParam(manage_03_08_01_18.getText().toString()))
					.append("&t07019=").append(encodeParam(manage_03_08_01_19.getText().toString()))
					.append("&t07020=").append(encodeParam(manage_03_08_01_20.getText().toString()))
					.append("&t07021=").append(encodeParam(manage_03_08_01_21))
					.append("&t07022=").append(encodeParam(manage_03_08_01_22))
					.append("&t07023=").append(encodeParam(manage_03_08_01_23.getText().toString()))
					.append("&t07024=").append(encodeParam(manage_03_08_01_24.getText().toString()))
					.append("&t07025=").append(encodeParam(manage_03_08_01_25))
					.append("&t07026=").append(encodeParam(manage_03_08_01_26.getText().toString()))
					.append("&t07027=").append("null")
					.append("&t07028=").append(encodeParam(manage_03_08_01_28))
					.append("&t07029=").append(encodeParam(manage_03_08_01_29))
					.append("&t07030=").append(encodeParam(manage_03_08_01_30))
					.append("&t07031=").append(encodeParam(UserInfo[4]))
					.append("&t08000=").append(encodeParam(manage_03_08_01_00))
					.append("&t08001=").append(encodeParam(manage_03_08_01_NewRecord_01))
					.append("&t08002=").append(encodeParam(manage_03_08_01_NewRecord_02))
					.append("&t08003=").append(encodeParam(manage_03_08_01_NewRecord_03.getText().toString()))
					.append("&t08004=").append(encodeParam(manage_03_08_01_NewRecord_04.getText().toString()))
					.append("&t08005=").append(encodeParam(manage_03_08_01_NewRecord_05.getText().toString()))
					.append("&t08006=").append(encodeParam(manage_03_08_01_NewRecord_06.getText().toString()))
					.append("&t08007=").append(encodeParam(manage_03_08_01_NewRecord_07.getText().toString()))
					.append("&t08008=").append(encodeParam(manage_03_08_01_NewRecord_08.getText().toString()))
					.append("&t08009=").append(encodeParam(manage_03_08_01_NewRecord_09.getText().toString()))
					.append("&t08010=").append(encodeParam(manage_03_08_01_NewRecord_10.getText().toString()))
					.append("&t08011=").append(encodeParam(manage_03_08_01_NewRecord_11))
					.append("&t08012=").append(encodeParam(manage_03_08_01_NewRecord_12))
					.append("&t08013=").append(encodeParam(manage_03_08_01_NewRecord_13))
					.append("&t08014=").append(encodeParam(manage_03_08_01_NewRecord_14))
					.append("&t08015=").append(encodeParam(manage_03_08_01_NewRecord_15))
					.append("&t08016=").append(encodeParam(manage_03_08_01_NewRecord_16))
					.append("&t08017=").append(encodeParam(manage_03_08_01_NewRecord_17))
					.append("&t08018=").append(encodeParam(manage_03_08_01_NewRecord_18))
					.append("&t08019=").append(encodeParam(UserInfo[4]));
					client.GetInfo(SystemInfo[1]+"dsmc", See,
							new MyHandler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00=(String)content;
									if(str00.equals("请求失败")){
										menu.MessageTxt("请求失败", "系统提示");
									}else{
										// The response always replaces the bill id, whether the
										// bill was new or existing, and detail loading then runs
										// with that id.
										manage_03_08_01_00=str00;
										Get_main_listDetail();
										Change=true;
										menu.MessageTxt("新增单据成功!", "系统提醒");
									}
								}
								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
								}
							}
						);
				}
			});
			Builder00.setNegativeButton("取消",null);
			Builder00.create().show();
			// The new-record panel is hidden as soon as the dialog shows, whether the user then
			// confirms or cancels.
			manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
		}catch(Exception exp){
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	@Override
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data) {		
		super.onActivityResult(RequestCode, Resultcode, data);
		// A result without data, as when the child screen is backed out of, is ignored for every
		// request code.
		if(data!=null){
			if(RequestCode==6){//增加一个明细
				String RecordString=data.getStringExtra("RecordString");
				// An empty RecordString means nothing was picked, and Steps is left unchanged.
				if(RecordString.equals("")){
					menu.MessageTxt("未选中任何产品","提示");
				}
				else{
					ReceiveRecord(RecordString);
					Steps++;
				}
			}else if(RequestCode==7){
				// At least nine entries are expected. Index 0 is the customer id, 5 and 7 are
				// hidden ids, and the rest fill visible fields.
				String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
				manage_03_08_01_06.setText(NewRecordArray[2]);
				manage_03_08_01_07.setText(NewRecordArray[3]);
				manage_03_08_01_08.setText(NewRecordArray[4]);
				manage_03_08_01_18.setText(NewRecordArray[6]);
				manage_03_08_01_32.setText(NewRecordArray[1]);
				manage_03_08_01_05=NewRecordArray[0];
				manage_03_08_01_17=NewRecordArray[5];
				manage_03_08_01_21=NewRecordArray[7];
				manage_03_08_01_33.setText(NewRecordArray[8]);
				// Header edits are only sent to the server once the bill has detail rows. With an
				// empty PersonDetail the new values stay on screen until a detail is submitted.
				if(PersonDetail.size()!=0){
					onSubmitBill();	
				}
				Steps++;
			}else if(RequestCode==8){
				// Index 0 is the id that is stored, index 1 the text that is shown. Unlike codes
				// 6, 7 and 10, this does not advance Steps.
				String[] RecordString=data.getStringArrayExtra("RecordString");
				manage_03_08_01_17=RecordString[0];
				manage_03_08_01_18.setText(RecordString[1]);
				if(PersonDetail.size()!=0){
					onSubmitBill();	
				}
			}else if(RequestCode==9){
				String[] RecordString=data.getStringArrayExtra("RecordString");
				manage_03_08_01_15=RecordString[0];
				manage_03_08_01_16.setText(RecordString[1]);
				if(PersonDetail.size()!=0){
					onSubmitBill();	
				}
			}else if(RequestCode==10){
				// Sets two id/text pairs at once. Indices 2 and 3 overwrite the same fields that
				// request code 9 fills.
				String[] RecordString=data.getStringArrayExtra("RecordString");
				manage_03_08_01_22=RecordString[0];
				manage_03_08_01_34.setText(RecordString[1]);
				manage_03_08_01_15=RecordString[2];
				manage_03_08_01_16.setText(RecordString[3]);
				if(PersonDetail.size()!=0){
					onSubmitBill();	
				}
				Steps++;
			}else if(RequestCode == 110){
				String str00=data.getStringExtra("result");
				Intent Intent00=new Intent(this,manage_03_20_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("CallModule","销售单");
				Intent00.putExtra("SelectedId",SelectedId);
				Intent00.putExtra("KeyWord", str00);
				Intent00.putExtra("CarNameSend", manage_03_08_01_34.getText().toString());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00,6);
			}
		}
	}
}
