package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * Screen for one bill: header codes plus detail entry. It adds, submits or deletes lines through
 * the server, and Change records whether the caller must refresh.
 */
public class manage_03_06_01 extends ActionBarActivity implements
		android.view.View.OnClickListener, DatePickerDialog.OnDateSetListener
{
	menu menu;
	/**
	 * Indexed by feature. A value of 0 means the user lacks that right. A too-short array throws
	 * and ends in the method's generic error message.
	 */
	int permission[];
	/**
	 * UserInfo[0] is the operator code, [2] the operator name and [4] the company code.
	 * SystemInfo[1] is the server address prefix.
	 */
	String SystemInfo[], UserInfo[];

	LinearLayout manage_03_06_01_NewRecord;
	String manage_03_06_01_NewRecord_01;
	String manage_03_06_01_NewRecord_02;
	EditText manage_03_06_01_NewRecord_03;
	EditText manage_03_06_01_NewRecord_04;
	EditText manage_03_06_01_NewRecord_05;
	EditText manage_03_06_01_NewRecord_06;
	EditText manage_03_06_01_NewRecord_07;
	EditText manage_03_06_01_NewRecord_08;
	EditText manage_03_06_01_NewRecord_09;
	TextView manage_03_06_01_NewRecord_10;
	String manage_03_06_01_NewRecord_16;
	String manage_03_06_01_NewRecord_17;

	// 是否改变
	boolean Change = false;
	// 单据编号
	String manage_03_06_01_00 = "";
	// 仓库代码
	String manage_03_06_01_03 = "";
	// 部门代码
	String manage_03_06_01_12 = "";


	//删除单据
	public void onDeleteBill() {
		try
		{
			// Deletion is gated by entry 86, and submitting a detail by entry 84.
			if (permission[86]==0) {
				menu.MessageTxt("无此权限", "权限受限提示");
				return;
			}
			// Both "" and "null" mean no bill has been saved yet, so there is nothing to delete.
			if (manage_03_06_01_00.equals("")|| manage_03_06_01_00.equals("null")) {
				menu.MessageTxt("单据编号不能为空", "系统提醒");
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定删除单据吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							parameters.append("DataType=").append("t17_02_00")
									.append("&t17000=")
									.append(manage_03_06_01_00).append(
											"&t17019=").append(UserInfo[4]);
							// "dsmc" is appended directly to SystemInfo[1], so that value must
							// already end with any needed separator.
							client.GetInfo(
									new StringBuilder(String.valueOf(SystemInfo[1]))
											.append("dsmc").toString(),
									parameters, new MyHandler() {
										@Override
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00 = (String) content;
											// Only the exact reply "成功" counts as deleted. Any
											// other text keeps the screen open.
											if (str00.equals("成功")) {
												menu.MessageTxt("删除单据成功!","系统提醒");
												Intent Intent01 = new Intent();
												Intent01.putExtra("Change",true);
												// Result code 2 with Change=true tells the calling
												// screen to reload its list before this one closes.
												setResult(2, Intent01);
												finish();
											} else {
												menu.MessageTxt("请求失败","系统提示");
											}
										}
										@Override
										public void onFailure(Object content) {
											super.onFailure(content);
											menu.MessageTxt("删除产品失败","系统提醒");
										}
									});
						}
					});
			builder.setNegativeButton("取消", null);
			builder.create().show();
		} catch (Exception e) {
			menu.MessageTxt("删除单据错误", "系统提醒");
		}
	}
	//提交单据明细
	public void onSubmitBillDetail() {
		try
		{
			//权限受限
			if (permission[84] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
				return;
			}
			// 退货价
			if (manage_03_06_01_NewRecord_03.getText().toString().equals("")) {
				menu.MessageTxt("请输入退货价", "提示");
				return;
			}
			// 退货数量
			if (manage_03_06_01_NewRecord_06.getText().toString().equals("")) {
				menu.MessageTxt("请输入数量", "提示");
				return;
			}
			if(!FlieSever.isNumeric(manage_03_06_01_NewRecord_03.getText().toString()))
			{
				menu.MessageTxt("退货价必须为数值","系统提醒");
				return;
			}
			if(!FlieSever.isNumeric(manage_03_06_01_NewRecord_06.getText().toString()))
			{
				menu.MessageTxt("数量必须为数值","系统提醒");
				return;
			}
			// An empty bill number is sent as the literal "null", which the server takes as a
			// request for a new bill. The field keeps "null" even if the dialog is cancelled, and
			// ReceiveRecord also treats "null" as new mode.
			if(manage_03_06_01_00.equals(""))
			{
				manage_03_06_01_00="null";//单据编号
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定新增该单据吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							// The bill header and its first detail line go in one request. Header
							// fields this screen does not collect are sent as "null" or "0", and
							// the server fills in t17000/t18000 when they are "null".
							parameters
									.append("DataType=")
									.append("t17_01_01")
									.append("&t17000=")
									.append(manage_03_06_01_00)
									.append("&t17001=")
									.append("null")
									.append("&t17002=")
									.append("null")// 仓位
									.append("&t17003=")
									.append(manage_03_06_01_03)// 仓库代码
									.append("&t17004=")
									.append(UserInfo[0])// 操作员代码
									.append("&t17005=").append(UserInfo[2])// 操作人姓名
									.append("&t17006=").append("null")// 费用
									.append("&t17007=").append("null")// 币别
									.append("&t17008=").append("null")// 汇率
									.append("&t17009=").append("null")// 客户代码
									.append("&t17010=").append("null")// 仓库员代码
									.append("&t17011=").append("null")// 仓库员姓名
									.append("&t17012=").append(manage_03_06_01_12)// 所属部门
									.append("&t17013=").append("0")// 出货状态
									.append("&t17014=").append("0")// 付款状态
									.append("&t17015=").append("0")//单据金额
									.append("&t17016=").append("0")// 删除状态
									.append("&t17017=").append("null")// 备注
									.append("&t17018=").append(UserInfo[0])// 最后编辑人代码
									.append("&t17019=").append(UserInfo[4])// 公司代码
									//单据明细
									.append("&t18000=")
									.append(manage_03_06_01_00)// 单据编号
									.append("&t18001=")
									.append(manage_03_06_01_NewRecord_01)// 顺序号
									.append("&t18002=")
									.append(manage_03_06_01_NewRecord_02)// 规格代码
									.append("&t18003=")
									.append(manage_03_06_01_NewRecord_03.getText()
											.toString())// 退货价
									.append("&t18004=")
									.append(manage_03_06_01_NewRecord_04.getText()
											.toString())// 折扣率
									.append("&t18005=")
									.append(manage_03_06_01_NewRecord_05.getText()
											.toString())// 折扣量
									.append("&t18006=")
									.append(manage_03_06_01_NewRecord_06.getText()
											.toString())// 退货数量
									.append("&t18007=")
									.append(manage_03_06_01_NewRecord_07.getText()
											.toString())// 折扣价
									.append("&t18008=")
									.append(manage_03_06_01_NewRecord_08.getText()
											.toString())// 单据金额
									.append("&t18009=")
									.append(manage_03_06_01_NewRecord_09.getText()
											.toString())// 折扣金额
									.append("&t18010=")
									.append(manage_03_06_01_NewRecord_10.getText()
											.toString())// 税额
									.append("&t18011=")
									.append(manage_03_06_01_12)//部门代码
									.append("&t18012=").append(
											"null")// DMS单号
					                .append("&t18013=").append("0")// 库存总量
				                    .append("&t18014=").append("0")// 已销售出库量
			                        .append("&t18015=").append("0")// 可用库存量
									.append("&t18016=").append(
											manage_03_06_01_NewRecord_16)// 销售单号
									.append("&t18017=").append(
											manage_03_06_01_NewRecord_17)// 明细备注
									.append("&t18018=").append(
											UserInfo[4]);// 公司代码
							client.GetInfo(
									new StringBuilder(String.valueOf(SystemInfo[1]))
											.append("dsmc").toString(),
									parameters, new MyHandler() {
										@Override
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00 = (String) content;
											if (!str00.equals("请求失败")) {
												// Any reply other than "请求失败" is taken as the bill
												// number the server assigned. It must be stored
												// before Get_main_listDetail so the reload queries
												// that bill.
												manage_03_06_01_00 = str00;
												Get_main_listDetail();
												menu.MessageTxt("新增单据成功!",
														"系统提醒");
												// Set only after the server accepted the line, so
												// the caller reloads only when something was saved.
												Change = true;
											} else {
												menu.MessageTxt("请求失败",
														"系统提示");
											}
										}

										@Override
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
			// show() does not block, so the entry panel is hidden at once, whether the user then
			// confirms or cancels.
			manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	//单据数据采集
	public void ReceiveRecord(final String SpecificationCode) {
		try {
			// 判断操作方式
			if (manage_03_06_01_00.equals("")
					|| manage_03_06_01_00.equals("null"))// 新增方式
			{
				// With no bill yet, ReceiveDetail creates the header and the first line together.
				// The else branch only appends a line to the existing bill.
				ReceiveDetail(SpecificationCode);
			} else// 编辑方式
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定添加记录吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();
								parameters
										.append("DataType=")
										.append("t18_01_01")
										.append("&t18000=")
										.append(manage_03_06_01_00)
										.append("&t18002=")
										.append(SpecificationCode)
										.append("&t18011=")
										.append(manage_03_06_01_12)
										.append("&t18012=").append("null")
										.append("&t18018=").append(UserInfo[4]);
								client.GetInfo(
										new StringBuilder(String.valueOf(SystemInfo[1]))
												.append("dsmc").toString(),
										parameters, new MyHandler() {
											@Override
											public void onSuccess(Object content) {
												super.onSuccess(content);
												String str00 = (String) content;
												if (!str00.equals("请求失败")) {
													// The number is replaced only if it still reads
													// "null" when the reply arrives. Otherwise the line
													// was added to an existing bill and only the message
													// differs.
													if (manage_03_06_01_00.equals("null")) {
														manage_03_06_01_00 = str00;
														menu.MessageTxt("新增成功!","系统提醒");
													} else {
														menu.MessageTxt("添加成功!","系统提醒");
													}
													Change = true;
													Get_main_listDetail();
												} else {
													menu.MessageTxt("请求失败","系统提示");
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
				manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	public void ReceiveDetail(final String SpecificationCode) {
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定新增单据吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						parameters
								.append("DataType=")
								.append("t17_01_02")
								.append("&t17003=")
								.append(manage_03_06_01_03)// 仓库代码
								.append("&t17004=")
								.append(UserInfo[0])// 操作员代码
								.append("&t17005=").append(UserInfo[2])// 操作人姓名
								.append("&t17010=").append("null")// 仓库员代码
								.append("&t17012=").append(manage_03_06_01_12)// 所属部门
								.append("&t17018=").append(UserInfo[0])// 最后编辑人代码
								.append("&t17019=").append(UserInfo[4])// 公司代码
							    //细单明细
								.append("&t18000=").append(manage_03_06_01_00)//单据编号
								.append("&t18002=")
								.append(SpecificationCode)// 规格代码
								.append("&t18011=")
								.append(manage_03_06_01_12)//部门代码
								.append("&t18012=").append("null")// DMS单号
								.append("&t18018=").append(UserInfo[4]);// 公司代码
						client.GetInfo(
								new StringBuilder(String.valueOf(SystemInfo[1]))
										.append("dsmc").toString(),
								parameters, new MyHandler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										String str00 = (String) content;
										if (!str00.equals("请求失败")) {
											// As in onSubmitBillDetail, the reply is the new bill
											// number, and it is stored before the detail list is
											// reloaded.
											manage_03_06_01_00 = str00;
											Get_main_listDetail();
											menu.MessageTxt("新增单据成功!","系统提醒");
											Change = true;
										} else {
											menu.MessageTxt("请求失败","系统提示");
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
				manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	/**
	 * Same flow as ReceiveRecord, but the code is sent as t18016 (the sale bill number) under
	 * DataType t18_01_02, not as a specification code.
	 */
	public void ReceiveRecordSale(final String SpecificationCode) {
		try {
			// 判断操作方式
			if (manage_03_06_01_00.equals("")
					|| manage_03_06_01_00.equals("null"))// 新增方式
			{
				ReceiveDetailSale(SpecificationCode);
			} else// 编辑方式
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定添加记录吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();
								parameters
										.append("DataType=")
										.append("t18_01_02")
										.append("&t18000=")
										.append(manage_03_06_01_00)
										.append("&t18016=")
										.append(SpecificationCode)
										.append("&t18011=")
										.append(manage_03_06_01_12)
										.append("&t18012=").append("null")
										.append("&t18018=").append(UserInfo[4]);
								client.GetInfo(
										new StringBuilder(String.valueOf(SystemInfo[1]))
												.append("dsmc").toString(),
										parameters, new MyHandler() {
											@Override
											public void onSuccess(Object content) {
												super.onSuccess(content);
												String str00 = (String) content;
												if (!str00.equals("请求失败")) {
													if (manage_03_06_01_00.equals("null")) {
														manage_03_06_01_00 = str00;
														menu.MessageTxt("新增成功!","系统提醒");
													} else {
														menu.MessageTxt("添加成功!","系统提醒");
													}
													Change = true;
													Get_main_listDetail();
												} else {
													menu.MessageTxt("请求失败","系统提示");
												}
											}
											@Override
											public void onFailure(Object content) {
												super.onFailure(content);
												// The failure content is cast to String and
												// appended, so a non-String payload throws inside
												// the handler.
												menu.MessageTxt("操作失败"+(String) content,"系统提醒");
											}
										});
							}

						});
				builder.setNegativeButton("取消", null);
				builder.create().show();
				manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
}
