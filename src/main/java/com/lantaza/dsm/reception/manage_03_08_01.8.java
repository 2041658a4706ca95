package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * Screen for building a waybill: choose a customer, add detail lines, pick a payment mode and
 * submit a requirement order. Every server call reports its result through menu.MessageTxt.
 */
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener{
	
	//客户信息
	EditText manage_03_08_01_08;//客户地址
	String manage_03_08_01_15="";TextView manage_03_08_01_16;//客户联系人
	String manage_03_08_01_17="";TextView manage_03_08_01_18;//客户联系人电话
	EditText manage_03_08_01_06,manage_03_08_01_07;
	LinearLayout manage_03_08_01_NewRecord;
	TextView manage_03_08_01_NewRecord_03Last,manage_03_08_01_NewRecord_04Last,manage_03_08_01_NewRecord_05Last;
	CheckBox manage_03_08_01_PayInfo_00,manage_03_08_01_PayInfo_01,manage_03_08_01_PayInfo_02,manage_03_08_01_PayInfo_03,manage_03_08_01_PayInfo_04,manage_03_08_01_PayInfo_06;
	String PayMode="支付宝";
	menu menu;
	boolean Change=false;
	
	EditText manage_03_08_01_NewRecord_03,manage_03_08_01_NewRecord_04,manage_03_08_01_NewRecord_05;
	String manage_03_08_01_00="";//运单编号
	String manage_03_08_01_03="",manage_03_08_01_04="",manage_03_08_01_05="";//包装规格id,产品名称id,客户id
	String manage_03_08_01_21="",manage_03_08_01_22="";//生产厂家id
	String manage_03_08_01_29="";
	
	String[] SystemInfo,UserInfo;
	//权限
	int[] permission;
	
	/**
	 * Adds one detail line for SpecificationCode. A customer must be chosen first; an empty string
	 * or the literal text "null" both count as no selection. With no waybill yet, ReceiveDetail
	 * creates the waybill and the line in a single request.
	 */
	public void ReceiveRecord(final String SpecificationCode){
		try {
			if(manage_03_08_01_05.toString().equals("")||manage_03_08_01_05.toString().equals("null")){
				menu.MessageTxt("请选择客户", "系统提示");
			}else{
				if(manage_03_08_01_00.equals("")||manage_03_08_01_00.equals("null")){//不存在运单，先添加运单，再添加运单明细
					ReceiveDetail(SpecificationCode);
				}else{//存在运单，直接添加运单明细
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    	builder.setTitle("提示信息");
			    	builder.setMessage("确定添加记录吗？");
			    	builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient jsonThread=new Asynhttpclient();
					    	StringBuilder params=new StringBuilder();
					    	params.append("DataType=").append("t08_01_01").append("&t08000=").append(manage_03_08_01_00)
					    	.append("&t08017=").append(SpecificationCode)
					    	.append("&t08019=").append(UserInfo[4]);
							// Every request in this screen goes to SystemInfo[1] + "dsmc" and is
							// told apart by its DataType parameter. UserInfo[4] is always sent as
							// the company id.
							jsonThread.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler(){
								@Override
								public void onSuccess(Object content){
									super.onSuccess(content);
									String str00=(String)content;
									if(!str00.equals("请求失败")){
										if(manage_03_08_01_00.equals("null")){
											manage_03_08_01_00=str00;
											menu.MessageTxt("新增成功!", "系统提醒");
										}else{
											menu.MessageTxt("添加成功!", "系统提醒");
										}
										// Set only after the server accepts the line; the list is
										// then reloaded to show it.
										Change=true;
										Get_main_listDetail();
									}else{
										menu.MessageTxt("请求失败", "系统提示");
									}
						        }
								@Override
						        public void onFailure(Object content){
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
						        }
							});
						}
					});
			    	builder.setNegativeButton("取消", null);
			    	builder.create().show();
			    	// show() does not block, so the entry panel is hidden as soon as the dialog
			    	// appears, whether the user confirms or cancels.
			    	manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
				}
			}
		} catch (Exception e) {
			// This catch only covers building the dialog. The request and its callbacks run later,
			// outside this try.
			menu.MessageTxt("操作错误", "系统提醒");}
	}
	
	//单据基本信息处理
	public void ReceiveDetail(final String SpecificationCode){
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("提示信息");
	    	builder.setMessage("确定新增单据吗？");
	    	builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Asynhttpclient jsonThread=new Asynhttpclient();
			    	StringBuilder params=new StringBuilder();
			    	// One request sends the waybill fields (t07...) and the first detail line
			    	// (t08...). At this point t08000 still holds "" or "null".
			    	params.append("DataType=").append("t07_01_03")//新增运单信息
			    	.append("&t07003=").append(manage_03_08_01_03)//包装规格id
        	    	.append("&t07004=").append(manage_03_08_01_04)//产品名称id
			    	.append("&t07005=").append(manage_03_08_01_05)//客户id
			    	.append("&t07006=").append(manage_03_08_01_06.getText().toString())
			    	.append("&t07007=").append(manage_03_08_01_07.getText().toString())
			    	.append("&t07008=").append(manage_03_08_01_08.getText().toString())//收货地址
			    	.append("&t07009=").append(UserInfo[0])//创建人
			    	.append("&t07010=").append(UserInfo[2])//创建人名称
			    	.append("&t07015=").append(manage_03_08_01_15)//客户联系人id
			    	.append("&t07016=").append(manage_03_08_01_16.getText().toString())//客户联系人名称
			    	.append("&t07017=").append(manage_03_08_01_17)//客户联系人电话id
			    	.append("&t07018=").append(manage_03_08_01_18.getText().toString())//客户联系人电话
			    	.append("&t07021=").append(manage_03_08_01_21)//生产厂家id
			    	.append("&t07022=").append(manage_03_08_01_22)//生产厂家
			    	.append("&t07028=").append(UserInfo[0])
			    	.append("&t07029=").append(manage_03_08_01_29)
			    	.append("&t07031=").append(UserInfo[4])//公司id
			    	.append("&t08000=").append(manage_03_08_01_00)
        	    	.append("&t08017=").append(SpecificationCode)
        	    	.append("&t08019=").append(UserInfo[4]);//公司id
					jsonThread.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler(){
						@Override
						public void onSuccess(Object content){
							super.onSuccess(content);
							String str00=(String)content;
							if(!str00.equals("请求失败")){
								// The reply body is taken as the new waybill id. Later
								// ReceiveRecord calls then add lines to this waybill instead of
								// creating another.
								manage_03_08_01_00=str00;
								Get_main_listDetail();
								menu.MessageTxt("新增单据成功!", "系统提醒");
								Change=true;
							}else{
								menu.MessageTxt("请求失败", "系统提示");
							}
				        }
						@Override
				        public void onFailure(Object content){
							super.onFailure(content);
							menu.MessageTxt("操作失败", "系统提醒");
				        }
					});
				}
			});
	    	builder.setNegativeButton("取消", null);
	    	builder.create().show();
	    	// show() does not block, so the entry panel is hidden as soon as the dialog appears,
	    	// whether the user confirms or cancels.
	    	manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");}
	}
	
	//获取该客户该产品上一次的三项记录值，点击对应文本可填入输入框
	private void GetLastPrice(String MaterialId){
		// Fetches the previous three values for this customer and product. Tapping a label copies
		// its value into the matching input box.
		Asynhttpclient jsonThread = new Asynhttpclient();
		StringBuilder params = new StringBuilder();
    	params.append("DataType=").append("t08_04_08")
    	.append("&CustomerId=").append(manage_03_08_01_05)
        .append("&ProductModel=").append(MaterialId)
        .append("&CompanyId=").append(UserInfo[4]);
		jsonThread.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler(){
					@Override
					public void onSuccess(Object content){
						super.onSuccess(content);
						String str00=(String)content;
						// Every successful reply clears the "last" labels, including replies with
						// "无数据" or an unexpected format.
						manage_03_08_01_NewRecord_03Last.setText("");
						manage_03_08_01_NewRecord_04Last.setText("");
						manage_03_08_01_NewRecord_05Last.setText("");
						final String[] array00 = new String[]{"", "", ""};
						if(!str00.equals("无数据")&&!str00.equals("请求失败")){
							// The reply must split into exactly three parts on "|", or all three
							// values stay blank. For example, "12|3.5|null" gives ["12","3.5",""].
							// String.split drops trailing empty parts, so "12|3.5|" gives only two
							// parts and all three values stay blank.
							String[] str00_array=str00.split("\\|");
							if(str00_array.length==3){
								array00[0]=str00_array[0];
								array00[1]=str00_array[1];
								array00[2]=str00_array[2];
							}
						}
						for(int i=0;i<3;i++){
							if(array00[i].equals("null")){
								array00[i]="";
							}
						}
						// The listeners are rebound on every successful reply. Each one captures
						// this reply's array, so a tap fills its box with the latest values.
						manage_03_08_01_NewRecord_03Last.setOnClickListener(new View.OnClickListener() {  
							@Override  
							public void onClick(View v) {
								manage_03_08_01_NewRecord_03.setText(array00[0]);
							}
						});
						manage_03_08_01_NewRecord_04Last.setOnClickListener(new View.OnClickListener() {  
							@Override  
							public void onClick(View v) {
								manage_03_08_01_NewRecord_04.setText(array00[1]);
							}
						});
						manage_03_08_01_NewRecord_05Last.setOnClickListener(new View.OnClickListener() {  
							@Override  
							public void onClick(View v) {
								manage_03_08_01_NewRecord_05.setText(array00[2]);
							}
						});
					}
		       		@Override
				    public void onFailure(Object content){
		       			super.onFailure(content);
		       			menu.MessageTxt("请求失败", "系统提示");
				    }
				});
	}
	
	private void BatchRequire(){
		if(permission[62]==0){
			menu.MessageTxt("没有权限", "提示");}
		else{
			// An empty id means no waybill is selected. permission[62] must be nonzero before
			// anything is sent.
			if(manage_03_08_01_00.equals("")){
				menu.MessageTxt("没有选中任何单据", "提示");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    	builder.setTitle("提示信息");
		    	builder.setMessage("确定提交要货单吗？");
		    	builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Asynhttpclient jsonThread = new Asynhttpclient();
			        	StringBuilder params= new StringBuilder();
			        	params.append("DataType=").append("t09_01_03")
			        	.append("&t07000=").append(manage_03_08_01_00)
			        	.append("&t09004=").append(UserInfo[0])
			        	.append("&t09005=").append(UserInfo[2])
			        	.append("&t09014=").append(UserInfo[4]);
						jsonThread.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler(){
									@Override
									public void onSuccess(Object content){
										super.onSuccess(content);
										String str00=(String)content;
							       		// Only the exact body "成功" counts as success here. The add
							       		// handlers above accept any body other than "请求失败".
							       		if(str00.equals("成功")){
							       			menu.MessageTxt("提交要货单成功,请到要货单继续处理", "提示");
											Get_main_listDetail();
							       		}else{
							       			menu.MessageTxt("批量要货失败", "提示");
							       		}
							       }
							       @Override
							       public void onFailure(Object content){
							    	   super.onFailure(content);
							    	   menu.MessageTxt("请求失败", "系统提示");
								    }
						});
					}
				});
		    	builder.setNegativeButton("取消", null);
		    	builder.create().show();
			}
		}
	}
	
	/*---支付方式UI选择---*/
	public void ChoosePayMode(int vId){
		// PayMode is cleared first, so unchecking the current box or passing an unknown id leaves
		// it empty. Checking one box clears the other five, so the group acts as a single choice.
		PayMode="";
		switch (vId) {
		case R.id.manage_03_08_01_PayInfo_00:
			if(manage_03_08_01_PayInfo_00.isChecked()){
				PayMode="支付宝";
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_08_01_PayInfo_01:
			if(manage_03_08_01_PayInfo_01.isChecked()){
				PayMode="微信";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_08_01_PayInfo_02:
			if(manage_03_08_01_PayInfo_02.isChecked()){
				PayMode="现金";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_08_01_PayInfo_03:
			if(manage_03_08_01_PayInfo_03.isChecked()){
				PayMode="银行转账";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_08_01_PayInfo_06:
			if(manage_03_08_01_PayInfo_06.isChecked()){
				PayMode="账户余额";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;			
		case R.id.manage_03_08_01_PayInfo_04:
			if(manage_03_08_01_PayInfo_04.isChecked()){
				PayMode="其他";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
			}
			break;
		default:
			break;
		}
	}
	
	//设置支付方式UI
	public void ShowPayMode(String PayModeS){
		manage_03_08_01_PayInfo_00.setChecked(false);
		manage_03_08_01_PayInfo_01.setChecked(false);
		manage_03_08_01_PayInfo_02.setChecked(false);
		manage_03_08_01_PayInfo_03.setChecked(false);
		manage_03_08_01_PayInfo_06.setChecked(false);
		manage_03_08_01_PayInfo_04.setChecked(false);
		if(PayModeS.equals("支付宝"))
			manage_03_08_01_PayInfo_00.setChecked(true);
		else if(PayModeS.equals("微信"))
			manage_03_08_01_PayInfo_01.setChecked(true);
		else if(PayModeS.equals("现金"))
			manage_03_08_01_PayInfo_02.setChecked(true);
		else if(PayModeS.equals("银行转账"))
			manage_03_08_01_PayInfo_03.setChecked(true);
		else if(PayModeS.equals("账户余额"))
			manage_03_08_01_PayInfo_06.setChecked(true);
		else if(PayModeS.equals("其他"))
			manage_03_08_01_PayInfo_04.setChecked(true);
	}
	
}
