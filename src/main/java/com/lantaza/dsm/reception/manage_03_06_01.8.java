package com.lantaza.dsm.reception;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("NewApi")
public class manage_03_06_01 extends ActionBarActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener{
	
	menu menu;
	Intent Intent00;
	String PayMode="支付宝";
	String PayRefund="退款";
	String[] SystemInfo,UserInfo;
	TextView manage_03_06_01_20,manage_03_06_01_21;
	String manage_03_06_01_00="",manage_03_06_01_02="创建",manage_03_06_01_03="",manage_03_06_01_12="";
	TextView manage_03_06_01_NewRecord_03Last,manage_03_06_01_NewRecord_04Last,manage_03_06_01_NewRecord_05Last,manage_03_06_01_NewRecord_10,manage_03_06_01_NewRecord_Submit;
	EditText manage_03_06_01_NewRecord_03,manage_03_06_01_NewRecord_04,manage_03_06_01_NewRecord_05,manage_03_06_01_NewRecord_06,manage_03_06_01_NewRecord_09,manage_03_06_01_PayInfo_05;
	LinearLayout manage_03_06_01_Detail_ListView,manage_03_06_01_AddProduct,manage_03_06_01_PayInfo;
	LinearLayout manage_03_06_01_submit,manage_03_06_01_examine,manage_03_06_01_NewRecord;
	PermissionList permissionList;
	int[] permission;
	Machine_Teach machine_teach;
	TextView teachingmode_Next_Txt,teachingmode_msg;
	List<Machine_03_06_detail>PersonDetail=new ArrayList<Machine_03_06_detail>();
	boolean Change=false;
	int Steps=0,TeachingModeId=0;
	boolean Stepsing=false;

	/**
	 * 确认后新增单据
	 * @param SpecificationCode
	 */
	public void ReceiveDetailSale(final String SpecificationCode){
		 try{
			 	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 	builder.setTitle("提示信息");
			 	builder.setMessage("确定新增单据吗？");
			 	builder.setPositiveButton("确定",  
			       new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	Asynhttpclient Asynhttpclient00=new Asynhttpclient(); 
			        	StringBuilder Params = new StringBuilder();
			        	Params.append("DataType="+"t17_01_03");
			        	Params.append("&t17003="+manage_03_06_01_03);
			        	Params.append("&t17004="+UserInfo[0]);
			        	Params.append("&t17005="+UserInfo[2]);
			        	// The text "null" is sent literally as the field value.
			        	Params.append("&t17010="+"null");
			        	Params.append("&t17012="+manage_03_06_01_12);
			        	Params.append("&t17018="+UserInfo[0]);		    		
			    		Params.append("&t17019="+UserInfo[4]);
			    		Params.append("&t18000="+manage_03_06_01_00);
			        	Params.append("&t18016="+SpecificationCode);	 
			        	Params.append("&t18011="+manage_03_06_01_12);
			        	Params.append("&t18012="+"null");
			        	Params.append("&t18018="+UserInfo[4]); 
			        	// Requests go to SystemInfo[1] with "dsmc" appended.
			        	Asynhttpclient00.GetInfo(SystemInfo[1]+"dsmc",Params,new MyHandler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String str00=(String)content;
								// The server answers with the text "请求失败" on failure; any other
								// reply is taken as the new bill id.
								if(!str00.equals("请求失败")){
									manage_03_06_01_00=str00;
									Get_main_listDetail();
									menu.MessageTxt("新增单据成功!","系统提醒");
									// Records that the bill changed during this session.
									Change=true;
								}else{
									menu.MessageTxt("请求失败","系统提示");
								}
							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("操作失败"+(String)content,"系统提醒");
							}
						 });	
			        }
			    });
			 	builder.setNegativeButton("取消", null);
		    	builder.create().show();
				// The new-record panel is hidden as soon as the dialog is shown, whichever button
				// is pressed.
				manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
		 }catch(Exception e){
			 menu.MessageTxt("操作错误","系统提醒");  
		 }
	}
	
	/**
	 * 日期选择后，按yyyy-MM-dd格式写入生产日期
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try{			
			// DatePicker months start at 0, so add 1. The parse and format round trip pads the
			// parts, so month 0 and day 7 give "-1-7", which becomes "-01-07".
			String mDate = String.format("%d-%d-%d",year, month+1, day);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date date = simpleDateFormat.parse(mDate);
			String newdate =simpleDateFormat.format(date);
			manage_03_06_01_NewRecord_10.setText(newdate);
		}catch(ParseException e){}
	}
	
	/**
	 * 开启扫描模块
	 */
	public void Qrcode() {
		// The scanner opens only when the camera permission check returns true; otherwise nothing
		// happens.
		if (permissionList.GET_CALL_CAMERA()==true) {
			Intent Intent00 = new Intent(manage_03_06_01.this,CaptureActivity.class);
			Intent00.putExtra("Getcode", 108);
			startActivityForResult(Intent00, 108);       
		}
	}
	
	/**
	 * 扫描及选择页面的回调,并根据code分别进行操作
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {	
		super.onActivityResult(RequestCode, Resultcode, data);	
	    // A null result, for example when the called page is closed without choosing, is ignored
	    // for every request code.
	    if (data!= null) {
	    	if(RequestCode==108){ 
		    	if(data.getStringExtra("result")!=null){
		    		String KeyWord=data.getStringExtra("result");
					// The scanned text becomes the search keyword for product selection, whose
					// result comes back under request code 34.
					Intent Intent00=new Intent(manage_03_06_01.this,manage_03_61_00.class);	
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("CallModule","退货单");
					Intent00.putExtra("KeyWord",KeyWord);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent00,34); 
		    	}
	    	}else if(RequestCode==34){
	    		 String RecordString=data.getStringExtra("RecordString");
	    		 // An empty string means the user confirmed without choosing any product.
	    		 if(RecordString.equals("")){
	    			 menu.MessageTxt("未选中任何产品", "提示");
	    		 }else{
	    			 ReceiveRecord(RecordString);
	    			 Steps++;
	    		 }
	    	}else if(RequestCode==35){
	    		String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
	    		manage_03_06_01_03=NewRecordArray[0];
	    		manage_03_06_01_20.setText(NewRecordArray[1]);
	    		// onSubmitBill runs only when detail rows already exist.
	    		if(PersonDetail.size()!=0){
	    			onSubmitBill();
	    		}
	    		Steps++;
	    	}else if(RequestCode==57){
				  String[] RecordString=data.getStringArrayExtra("RecordString");
				  manage_03_06_01_12=RecordString[0];
				  manage_03_06_01_21.setText(RecordString[1]);
				  // onSubmitBill runs only when detail rows already exist.
				  if(PersonDetail.size()!=0){
					  onSubmitBill();
				  }
				  Steps++;
			}else if(RequestCode==58){
    			 String RecordString=data.getStringExtra("RecordString");
	    		 if(RecordString.equals("")){
	    			 menu.MessageTxt("未选中任何产品", "提示");
	    		 }else{
	    			 ReceiveRecordSale(RecordString);
	    			 Steps++;
	    		 }
	    	}
	    }
	}
	
	/**
	 * 上一次价格
	 * @param MaterialId
	 */
	private void GetLastPrice(String MaterialId) {
		Asynhttpclient Asynhttpclient00=new Asynhttpclient(); 
		StringBuilder Params = new StringBuilder();
		Params.append("DataType="+"t18_04_03");
		Params.append("&CustomerId="+manage_03_06_01_03);				    		
		Params.append("&ProductId="+MaterialId);
		Params.append("&CompanyId="+UserInfo[4]);	    		
		Asynhttpclient00.GetInfo(SystemInfo[1]+"dsmc",Params,new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String)content;	
				// Clear the previous hints first so a reply with no data does not leave another
				// product's prices on screen.
				manage_03_06_01_NewRecord_03Last.setText("");
				manage_03_06_01_NewRecord_04Last.setText("");
				manage_03_06_01_NewRecord_05Last.setText("");
				// Final so the three click listeners below can capture it. Each "Last" label, when
				// tapped, copies its value into the matching input field.
				final String[] array00={"","",""};
				if(!str00.equals("无数据")&&!str00.equals("请求失败")){
    				// split takes a regular expression, so the pipe is escaped. A reply of "a|b|c"
    				// fills the three hints; any other number of parts leaves all three blank.
    				String[] array01=str00.split("\\"+"|");
					if(array01.length==3){
						array00[0]=array01[0];
						array00[1]=array01[1];
						array00[2]=array01[2];
					}
				}
				// The server may send the text "null" for a missing value; it is shown as empty
				// instead.
				for(int i=0;i<3;i++){if(array00[i].equals("null")){array00[i]="";}}
				manage_03_06_01_NewRecord_03Last.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						manage_03_06_01_NewRecord_03.setText(array00[0]);	
					}
				});
				manage_03_06_01_NewRecord_04Last.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						manage_03_06_01_NewRecord_04.setText(array00[1]);	
					}
				});
				manage_03_06_01_NewRecord_05Last.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						manage_03_06_01_NewRecord_05.setText(array00[2]);	
					}
				});
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	
	/*
	 * 提交退款
	 */
	public void SentPay(){
		try{
			// A customer must be chosen first; both an empty id and the text "null" count as not
			// chosen.
			if(manage_03_06_01_03.toString().equals("")||manage_03_06_01_03.toString().equals("null")){
	    		menu.MessageTxt("请选择客户",  "系统提示");
	    	}else{
	    		// The amount is checked before the confirmation dialog, so a non-numeric value is
	    		// never sent.
	    		if(!FlieSever.isNumeric(manage_03_06_01_PayInfo_05.getText().toString())){
	    			menu.MessageTxt("付款金额必须为数值",  "系统提醒");
	    		}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定提交吗？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									Asynhttpclient Asynhttpclient00 = new Asynhttpclient();
									StringBuilder Params = new StringBuilder();
									Params.append("DataType=" + "t17_03_02");
									Params.append("&t16001=" + PayRefund);
									Params.append("&t16003=" + manage_03_06_01_03);
									Params.append("&t16004=" + manage_03_06_01_00);
									Params.append("&t16005=" + manage_03_06_01_PayInfo_05.getText().toString());
									Params.append("&t16006=" + PayMode);
									Params.append("&t16008=" + "null");
									Params.append("&t16009=" + UserInfo[0]);
									Params.append("&t16010=" + UserInfo[2]);
									Params.append("&t16011=" + UserInfo[4]);							
									Asynhttpclient00.GetInfo(SystemInfo[1] + "dsmc",
											Params,new MyHandler() {
												@Override
												public void onSuccess(Object content) {
													super.onSuccess(content);
													String str00 = (String) content;
													// Only the exact reply "成功" counts as success; any
													// other text is shown to the user as the reason.
													if (str00.equals("成功")) {
														Get_main_listDetail();
														// On success the details are reloaded and the
														// payment panel is hidden.
														manage_03_06_01_PayInfo.setVisibility(View.INVISIBLE);
													} else {
														menu.MessageTxt("因"+ str00 + ",请求未执行。", "失败");
													}
												}
												@Override
												public void onFailure(Object content) {
													super.onFailure(content);
													menu.MessageTxt("操作失败","系统提醒");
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
	
	/**
	 * 判断所在模块
	 */
	public void Steps_manage(){
		// The tutorial steps run only in the customer return mode; any other mode id does nothing.
		if(TeachingModeId==Machine_Teach_ID.ReturnWarehouseCustomer){
			Steps_01();
		}
	}
	
	/**
	 * 入库退货订单录入流程
	 */
	public void Steps_01(){
		try{
			// Stepsing blocks a second prompt while one is still running; every path through the
			// switch must set it back to false, or the tutorial stalls.
			if(Stepsing==false){
				Stepsing=true;
				// Steps 0 to 2 are advanced by onActivityResult when a customer, vehicle or
				// product is returned; steps 3 to 8 advance in their own animation handlers.
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("选择退货客户");
					machine_teach.setViewAnimation(manage_03_06_01_20,1,true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
						}
					});
					break;
				case 1:
					teachingmode_msg.setText("选择拉回车辆");
					machine_teach.setViewAnimation(manage_03_06_01_21,1,true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
						}
					});
					break;
				case 2:
					teachingmode_msg.setText("选择退货产品");
					machine_teach.setViewAnimation(manage_03_06_01_AddProduct,2,true,-50,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
						}
					});
					break;	
				case 3:
					// Step 3 needs a first detail row with at least three children; child 2 is the
					// tap target. Without it the tutorial goes back to step 2.
					boolean HaveNewRecord=false;
					if(manage_03_06_01_Detail_ListView.getChildCount()>0){
						LinearLayout ly_main_00=(LinearLayout)manage_03_06_01_Detail_ListView.getChildAt(0);
						if(ly_main_00.getChildCount()>0){
							LinearLayout ly_main_01=(LinearLayout)ly_main_00.getChildAt(0);
							if(ly_main_01.getChildCount()>0){
								if(ly_main_01.getChildCount()>2){
									teachingmode_msg.setText("点击修改数据");
									HaveNewRecord=true;
									machine_teach.setViewAnimation(ly_main_01.getChildAt(2),1,true,0,0,false,new Machine_Teach_Handler(){
										@Override
										public void onSuccess(Object content) {
											super.onSuccess(content);
											Stepsing=false;
											Steps++;
										}
									});
								}
							}
						}
					}
					if(HaveNewRecord==false){
						teachingmode_msg.setText("未添加产品,请重新添加");
						Stepsing=false;
						Steps=2;
						machine_teach.setViewAnimation(manage_03_06_01_AddProduct,-1,false,-50,0,false,new Machine_Teach_Handler(){});
					}
					break;
				case 4:
					teachingmode_msg.setText("修改数量");
					machine_teach.setViewAnimation(manage_03_06_01_NewRecord_06,3,true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);							
							Stepsing=false;
							Steps++;
						}
					});
					break;
				case 5:
					teachingmode_msg.setText("修改生产批号(可选)");
					machine_teach.setViewAnimation(manage_03_06_01_NewRecord_09,3,true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);		
							manage_03_06_01_NewRecord_09.setText("F20240530J");
							Stepsing=false;
							Steps++;
						}
					});
					break;
				case 6:
					teachingmode_msg.setText("修改生产日期");
					machine_teach.setViewAnimation(manage_03_06_01_NewRecord_10,3,true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);		
							manage_03_06_01_NewRecord_10.setText("2024-05-30");
							Stepsing=false;
							Steps++;
						}
					});
					break;
				case 7:
					teachingmode_msg.setText("点击提交");
					machine_teach.setViewAnimation(manage_03_06_01_NewRecord_Submit,3,true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);							
							Stepsing=false;
							Steps++;
						}
					});
					break;			
				case 8:
					teachingmode_msg.setText("点击提交按钮");
					machine_teach.setViewAnimation(manage_03_06_01_submit,-1,true,0,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
							Steps++;
						}
					});
					break;
				case 9:
					// manage_03_06_01_00 holds the bill id returned when the bill was created;
					// empty or the text "null" means nothing was submitted.
					if(manage_03_06_01_00==null||manage_03_06_01_00.equals("null")||manage_03_06_01_00.equals("")){
						teachingmode_msg.setText("未提交,教程模式将中断");
						Stepsing=false;
						// Setting Steps to 10 makes the next call finish the activity.
						Steps=10;
					}else{
						if(manage_03_06_01_02.equals("审核中")){
				    		teachingmode_msg.setText("点击审核按钮");
				    		machine_teach.setViewAnimation(manage_03_06_01_examine,-1,true,0,0,false,new Machine_Teach_Handler(){
				    			@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);		
									// On the last prompt the next button's label changes to "完成".
									teachingmode_Next_Txt.setText("完成");
									Stepsing=false;
									Steps++;
								}
				    		});
				    	}else{
				    		teachingmode_msg.setText("未提交,教程模式将中断");
							Stepsing=false;
							Steps=10;
				    	}
					}
					break;
				case 10:
					finish();
					break;
				}
			}
		}catch(Exception e){
			// Any error during a step is shown as a message rather than ending the activity.
			menu.MessageTxt(e.getMessage(),"提示");
		}
	}

}
