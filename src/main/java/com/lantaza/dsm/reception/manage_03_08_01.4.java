package com.lantaza.dsm.reception;

import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one document of type 08. It loads the header and detail rows, fills the fields, and
 * switches the action buttons by document status and by the current user.
 */
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener{

    /**
     * Index 0 is compared with header fields 9, 15 and 17 to decide per-user buttons. Index 4 is
     * sent as t07031.
     */
    String[] UserInfo = null;
	/**组装系统信息**/
    String[] SystemInfo = null;
	/**菜单栏**/
	menu menu;	
	
	/**
	 * Holds the last accepted header of 38 fields, with literal "null" already turned into "".
	 */
	String[] DocumentInfo_08 = null;
	/**
	 * Holds one entry per detail row of the latest successful response, cleared at the start of
	 * each response.
	 */
	List<Machine_03_08_detail> PersonDetail =  new ArrayList<Machine_03_08_detail>();	
	/**
	 * Holds the "|"-joined field 17 of every detail row, or null before any row is read.
	 */
	String SelectedId = null;
	
	/**
	 * Sent as the document id t07000, then overwritten with header field 0 of each accepted
	 * response.
	 */
	String manage_03_08_01_00 = "";
	String manage_03_08_01_02 = "";
	String manage_03_08_01_03 = "";
	String manage_03_08_01_04 = "";
	String manage_03_08_01_05 = "";
	String manage_03_08_01_09 = "";
	String manage_03_08_01_12 = "";
	String manage_03_08_01_15 = "";
	String manage_03_08_01_17 = "";
	String manage_03_08_01_21 = "";
	String manage_03_08_01_22 = "";
	String manage_03_08_01_25 = "";
	String manage_03_08_01_28 = "";
	String manage_03_08_01_29 = "";
	String manage_03_08_01_30 = "";
	String manage_03_08_01_31 = "";
	String manage_03_08_01_37 = "";
	
	/**
	 * Both params objects start at 0 by 0, and each instance is shared by every view it is set on.
	 * Changing a field on one of them changes the size of all those views together. The buttons
	 * are hidden and shown by swapping between these two shared objects, not by visibility.
	 */
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0,0);//隐藏
	/**
	 * This starts at the same size as zeroparams, and any view set to it is sized by this shared
	 * object.
	 */
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0,0);//显示

	LinearLayout manage_03_08_01_Detail,manage_03_08_01_27;	
	LinearLayout manage_03_08_01_Print;//打印
	
	
	/**
	 * These buttons are hidden or shown only by swapping between zeroparams and reparams.
	 */
	LinearLayout manage_03_08_01_Modify,manage_03_08_01_Submit,manage_03_08_01_Examine,manage_03_08_01_Approval,manage_03_08_01_Reject,manage_03_08_01_Delete;

	/**
	 * Sign, Require, Processed, Entruck, Depart, After and Revoke are resized per status. Pay,
	 * Refund and QRcode change visibility instead.
	 */
	LinearLayout manage_03_08_01_Sign,manage_03_08_01_Refund,manage_03_08_01_Require,manage_03_08_01_Processed,manage_03_08_01_pay,manage_03_08_01_Entruck,manage_03_08_01_QRcode,manage_03_08_01_Depart,manage_03_08_01_After;
	
	//附加信息
	LinearLayout manage_03_08_01_AddFollowInfor;
	
	TextView manage_03_08_01_01,manage_03_08_01_10,manage_03_08_01_13,manage_03_08_01_16,manage_03_08_01_18;
	TextView manage_03_08_01_20,manage_03_08_01_23,manage_03_08_01_24,manage_03_08_01_26,manage_03_08_01_32;
	TextView manage_03_08_01_33,manage_03_08_01_34,manage_03_08_01_35,manage_03_08_01_PayInfo_06_txt;
	
	EditText manage_03_08_01_06,manage_03_08_01_07,manage_03_08_01_08,manage_03_08_01_19;
	
	//新建记录
	EditText manage_03_08_01_NewRecord_03,manage_03_08_01_NewRecord_04,manage_03_08_01_NewRecord_05,manage_03_08_01_NewRecord_06;
	EditText manage_03_08_01_NewRecord_07,manage_03_08_01_NewRecord_08;
	LinearLayout manage_03_08_01_NewRecord_add0,manage_03_08_01_NewRecord_add1,manage_03_08_01_NewRecord_add2;
	LinearLayout manage_03_08_01_NewRecord_sub0,manage_03_08_01_NewRecord_sub1,manage_03_08_01_NewRecord_sub2;
	LinearLayout manage_03_08_01_NewRecord_Submit,manage_03_08_01_NewRecord_Delete;
	LinearLayout manage_03_08_01_AddProduct;
	
	TextView manage_03_08_01_NewRecord_03Last,manage_03_08_01_NewRecord_04Last,manage_03_08_01_NewRecord_05Last;
	
	LinearLayout manage_03_08_01_Approved, manage_03_08_01_Revoke;
	LinearLayout manage_03_08_01_Calculation;//计算统计金额
	
	/**
	 * Index 132 is read in every status branch, so this array needs at least 133 entries before a
	 * response arrives. Zero at that index applies the per-user limits.
	 */
	int[] permission = null;
	
	 /**
	  * 读取单据详情，按单据状态和当前用户切换按钮与输入控件
	  */
	 private void Get_main_listDetail(){
		   // Loads one document and its detail rows, then sets which action buttons and inputs are
		   // usable. This is based on the status in field [2], permission[132] and whether
		   // UserInfo[0] matches header fields 9, 15 or 17. UserInfo, SystemInfo and permission
		   // must be set before this is called.
		   try{
			// This is cleared before the request so the "|" list built in the response handler
			// starts empty.
			SelectedId = null;
			Asynhttpclient  Asynhttpclient = new Asynhttpclient();
			StringBuilder StringBuilder = new StringBuilder();
			StringBuilder.append("DataType=");
			StringBuilder.append(("t07_04_03"));
				
			StringBuilder.append("&t07000=");
			StringBuilder.append(manage_03_08_01_00.toString());
			
			StringBuilder.append("&t07031=");
			StringBuilder.append(UserInfo[4]);
			
			// The request sends DataType=t07_04_03, t07000 = the current document id and t07031 =
			// UserInfo[4] to SystemInfo[1] + "dsmc". The header and the buttons change only inside
			// the handler.
			Asynhttpclient.GetInfo(SystemInfo[1]+"dsmc", StringBuilder, new MyHandler(){
				@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// The handler expects the reply body as a String, and any other type throws here.
				String DocumentInformation = (String)content;
				// Both are cleared before the response is checked. A "无数据" or "请求失败" reply, a
				// malformed body or a wrong field count therefore leaves an empty detail area. The
				// header fields and buttons still show the previous document.
				PersonDetail.clear();
				manage_03_08_01_Detail.removeAllViews();
				// Only these two exact strings are treated as errors. Any other text goes on to
				// parsing and is dropped by the part and field count checks below.
				if (DocumentInformation.equals("无数据") || DocumentInformation.equals("请求失败")) {
					return;
				} 
				// The reply is a header and a detail block joined by "<huanzu>". Exactly two parts
				// are required, and anything else is ignored without a message.
				String[] Information = DocumentInformation.split("<huanzu>");
				if (Information.length == 2) {
					DocumentInfo_08 = Information[0].split("\\|");
					// The header must have exactly 38 fields, indexes 0 to 37; any other count
					// stops here. Only literal "null" is turned into "", while other empty-looking
					// values pass through unchanged.
					if (DocumentInfo_08.length != 38) {
						return;
					}
					for (int i = 0; i < DocumentInfo_08.length; i++) {
						if (DocumentInfo_08[i].equals("null")) {
							DocumentInfo_08[i] = "";
						}
					}
					String[] Detail = Information[1].split("<huanhang>");
					// After the split, this is zero only when the detail part consists solely of
					// "<huanhang>" separators. Below, fields 24 and 26 go through
					// Double.parseDouble. An empty or non-numeric value there throws and stops
					// this method before any later field, button or detail row is updated. For
					// example, [24]="100.5" and [26]="20" show 80.5, formatted by
					// FlieSever.GetSplitDouble.
					if (Detail.length > 0) {
						//0
						manage_03_08_01_00 = DocumentInfo_08[0];
						//1
						manage_03_08_01_01.setText(DocumentInfo_08[1]);
						//2
						manage_03_08_01_02 = DocumentInfo_08[2];
						//3
						manage_03_08_01_03 = DocumentInfo_08[3];
						//4
						manage_03_08_01_04 = DocumentInfo_08[4];
						//5
						manage_03_08_01_05 = DocumentInfo_08[5];
						//6
						manage_03_08_01_06.setText(DocumentInfo_08[6]);
						//7
						manage_03_08_01_07.setText(DocumentInfo_08[7]);
						//8
						manage_03_08_01_08.setText(DocumentInfo_08[8]);
						//9
						manage_03_08_01_09 = DocumentInfo_08[9];
						//10,11
						manage_03_08_01_10.setText(DocumentInfo_08[10] + " " + DocumentInfo_08[11]);
						//12
						manage_03_08_01_12 = DocumentInfo_08[12];
						//13,14
						manage_03_08_01_13.setText(DocumentInfo_08[13] + " " + DocumentInfo_08[14]);
						//15
						manage_03_08_01_15 = DocumentInfo_08[15];
						//16
						manage_03_08_01_16.setText(DocumentInfo_08[16]);
						//17
						manage_03_08_01_17 = DocumentInfo_08[17];
						//18
						manage_03_08_01_18.setText(DocumentInfo_08[18]);
						//19
						manage_03_08_01_19.setText(DocumentInfo_08[19]);
						//20
						manage_03_08_01_20.setText(DocumentInfo_08[20]);
						//21
						manage_03_08_01_21 = DocumentInfo_08[21];
						//22
						manage_03_08_01_22 = DocumentInfo_08[22];
						//23件数
						manage_03_08_01_23.setText(DocumentInfo_08[23] + "件");
						//24金额
						manage_03_08_01_24.setText("￥" + DocumentInfo_08[24]);
						//25
						manage_03_08_01_25 = DocumentInfo_08[25];
						//24减26
						manage_03_08_01_26.setText(FlieSever.GetSplitDouble(Double.parseDouble(DocumentInfo_08[24]) - Double.parseDouble(DocumentInfo_08[26])));
						//28
						manage_03_08_01_28 = DocumentInfo_08[28];
						
						//29
						manage_03_08_01_29 = DocumentInfo_08[29];
						
						//30
						manage_03_08_01_30 = DocumentInfo_08[30];
						//31
						manage_03_08_01_31 = DocumentInfo_08[31];
						//32
						manage_03_08_01_32.setText(DocumentInfo_08[32]);
						//33
						manage_03_08_01_33.setText(DocumentInfo_08[33]);
						//34
						manage_03_08_01_34.setText(DocumentInfo_08[34]);
						//35
						manage_03_08_01_35.setText(DocumentInfo_08[35]);
						
						//36
						manage_03_08_01_PayInfo_06_txt.setText(DocumentInfo_08[36]);
						
						//37
						manage_03_08_01_37 = DocumentInfo_08[37];
						
						// Pay, Refund and the follow-up area are shown for every status that
						// reaches this point. No branch below hides them.
						manage_03_08_01_pay.setVisibility(LinearLayout.VISIBLE);
						manage_03_08_01_Refund.setVisibility(LinearLayout.VISIBLE);
						manage_03_08_01_AddFollowInfor.setVisibility(LinearLayout.VISIBLE);
						//27:以"]"分隔的记录，每条以"["分隔为5项
						String[] DocumentDetail = DocumentInfo_08[27].split("\\]");
						// Field 27 holds records separated by "]", and each record splits on "["
						// into parts. Only records of exactly 5 parts whose fifth part is "用户" get
						// a row. For example, "a[b[c[d[用户" is shown, and "a[b[c[d[其他" is skipped.
						// Trailing empty parts are dropped by split, so a record ending in "["
						// counts fewer than 5 parts.
						String[] PhoneInfor;
						manage_03_08_01_27.removeAllViews();
						for (int i = 0; i < DocumentDetail.length; i++) {
							PhoneInfor = DocumentDetail[i].split("\\[");
							if (PhoneInfor.length== 5 && PhoneInfor[4].equals("用户")) {
								manage_03_08_01_27.addView(CreateContro_01(PhoneInfor));
							}
						}
						
						// The stamp view is never clickable. Its visibility and background image
						// are set per status below, and Print is shown for every status.
						manage_03_08_01_Approved.setEnabled(false);
						manage_03_08_01_Print.setLayoutParams(reparams);
						
						 // Field [2] is the document status and picks one branch below. A status
						 // not listed here sets no button at all, so the buttons keep whatever
						 // layout they had from the previous load.
						 if (DocumentInfo_08[2].equals("创建") || DocumentInfo_08[2].equals("暂存")) {
							 // Draft states ("创建" and "暂存") hide the stamp view. Every later
							 // status shows it with its own drawable.
							 manage_03_08_01_Approved.setVisibility(LinearLayout.INVISIBLE);
							 manage_03_08_01_Modify.setLayoutParams(reparams);
							 manage_03_08_01_Submit.setLayoutParams(reparams);
							 manage_03_08_01_Examine.setLayoutParams(zeroparams);
							 manage_03_08_01_Approval.setLayoutParams(zeroparams);
							 manage_03_08_01_Reject.setLayoutParams(zeroparams);
							 manage_03_08_01_Delete.setLayoutParams(reparams);
							 manage_03_08_01_Sign.setLayoutParams(zeroparams);
							 manage_03_08_01_Entruck.setLayoutParams(zeroparams);
							 manage_03_08_01_Depart.setLayoutParams(zeroparams);
							 manage_03_08_01_After.setLayoutParams(zeroparams);
							 manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							 manage_03_08_01_Processed.setLayoutParams(zeroparams);
							 manage_03_08_01_Require.setLayoutParams(zeroparams);
							 
							manage_03_08_01_32.setEnabled(true);
							manage_03_08_01_35.setEnabled(true);
							manage_03_08_01_18.setEnabled(true);
							manage_03_08_01_16.setEnabled(true);
							manage_03_08_01_07.setEnabled(true);
							// Fields 06, 08 and 19 are locked through focusability instead of
							// setEnabled. Both calls are made because setFocusable(true) alone
							// does not make a view focusable by touch again.
							manage_03_08_01_06.setFocusable(true);
							manage_03_08_01_06.setFocusableInTouchMode(true);
							manage_03_08_01_08.setFocusable(true);
							manage_03_08_01_08.setFocusableInTouchMode(true);
							manage_03_08_01_19.setFocusable(true);
							manage_03_08_01_19.setFocusableInTouchMode(true);
							
							// These two use INVISIBLE, which keeps their space in the layout. The
							// action buttons instead collapse through the zero-size params.
							manage_03_08_01_QRcode.setVisibility(LinearLayout.VISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.VISIBLE);
							
							// Calculation is set only in this branch. Every other status leaves it
							// at its current size.
							manage_03_08_01_Calculation.setLayoutParams(zeroparams);
							
							manage_03_08_01_NewRecord_03.setEnabled(true);
							manage_03_08_01_NewRecord_04.setEnabled(true);
							manage_03_08_01_NewRecord_05.setEnabled(true);
							manage_03_08_01_NewRecord_06.setEnabled(true);
							manage_03_08_01_NewRecord_07.setEnabled(true);
							manage_03_08_01_NewRecord_08.setEnabled(true);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(true);
							manage_03_08_01_NewRecord_Delete.setEnabled(true);
							manage_03_08_01_NewRecord_03Last.setEnabled(true);
							manage_03_08_01_NewRecord_04Last.setEnabled(true);
							manage_03_08_01_NewRecord_05Last.setEnabled(true);
							manage_03_08_01_NewRecord_sub0.setEnabled(true);
							manage_03_08_01_NewRecord_add0.setEnabled(true);
							manage_03_08_01_NewRecord_sub1.setEnabled(true);
							manage_03_08_01_NewRecord_add1.setEnabled(true);
							manage_03_08_01_NewRecord_sub2.setEnabled(true);
							manage_03_08_01_NewRecord_add2.setEnabled(true);
							
							//当前用户既不是[9]也不是[17]时，隐藏编辑、提交、删除按钮
							if (permission[132] == 0 && !DocumentInfo_08[9].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
								manage_03_08_01_Modify.setLayoutParams(zeroparams);
								manage_03_08_01_Submit.setLayoutParams(zeroparams);
								manage_03_08_01_Delete.setLayoutParams(zeroparams);
							}
						 }else if (DocumentInfo_08[2].equals("审核中")) {
							 manage_03_08_01_Approved.setVisibility(LinearLayout.VISIBLE);
							 manage_03_08_01_Approved.setBackgroundResource(R.drawable.wms_51_00);	//审核中	 
							 manage_03_08_01_Modify.setLayoutParams(zeroparams);
							 manage_03_08_01_Submit.setLayoutParams(zeroparams);
							 manage_03_08_01_Examine.setLayoutParams(reparams);
							 manage_03_08_01_Approval.setLayoutParams(zeroparams);
							 manage_03_08_01_Reject.setLayoutParams(reparams);
							 manage_03_08_01_Delete.setLayoutParams(zeroparams);
							 manage_03_08_01_Sign.setLayoutParams(zeroparams);
							 manage_03_08_01_Entruck.setLayoutParams(zeroparams);
							 manage_03_08_01_Depart.setLayoutParams(zeroparams);
							 manage_03_08_01_After.setLayoutParams(zeroparams);
							 manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							 manage_03_08_01_Processed.setLayoutParams(zeroparams);
							 manage_03_08_01_Require.setLayoutParams(zeroparams);
							 
							manage_03_08_01_32.setEnabled(false);
							manage_03_08_01_35.setEnabled(false);
							manage_03_08_01_18.setEnabled(false);
							manage_03_08_01_16.setEnabled(false);
							manage_03_08_01_07.setEnabled(false);
							manage_03_08_01_06.setFocusable(false);
							manage_03_08_01_06.setFocusableInTouchMode(false);
							manage_03_08_01_08.setFocusable(false);
							manage_03_08_01_08.setFocusableInTouchMode(false);
							manage_03_08_01_19.setFocusable(false);
							manage_03_08_01_19.setFocusableInTouchMode(false);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.INVISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.INVISIBLE);
							
							manage_03_08_01_NewRecord_03.setEnabled(false);
							manage_03_08_01_NewRecord_04.setEnabled(false);
							manage_03_08_01_NewRecord_05.setEnabled(false);
							manage_03_08_01_NewRecord_06.setEnabled(false);
							manage_03_08_01_NewRecord_07.setEnabled(false);
							manage_03_08_01_NewRecord_08.setEnabled(false);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(false);
							manage_03_08_01_NewRecord_Delete.setEnabled(false);
							manage_03_08_01_NewRecord_03Last.setEnabled(false);
							manage_03_08_01_NewRecord_04Last.setEnabled(false);
							manage_03_08_01_NewRecord_05Last.setEnabled(false);
							manage_03_08_01_NewRecord_sub0.setEnabled(false);
							manage_03_08_01_NewRecord_add0.setEnabled(false);
							manage_03_08_01_NewRecord_sub1.setEnabled(false);
							manage_03_08_01_NewRecord_add1.setEnabled(false);
							manage_03_08_01_NewRecord_sub2.setEnabled(false);
							manage_03_08_01_NewRecord_add2.setEnabled(false);
							
							// The first two cases give the same result. Examine is shown only when
							// [17] matches the user, and Reject when [9] or [17] does.
							if (permission[132] == 0) {
								if (DocumentInfo_08[17].equals(UserInfo[0]) && DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Examine.setLayoutParams(reparams);
									manage_03_08_01_Reject.setLayoutParams(reparams);
								}else if (DocumentInfo_08[17].equals(UserInfo[0]) && !DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Examine.setLayoutParams(reparams);
									manage_03_08_01_Reject.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[17].equals(UserInfo[0]) && DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Examine.setLayoutParams(zeroparams);
									manage_03_08_01_Reject.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[17].equals(UserInfo[0]) && !DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Examine.setLayoutParams(zeroparams);
									manage_03_08_01_Reject.setLayoutParams(zeroparams);
								} 
							}
						}else if (DocumentInfo_08[2].equals("已审核")) {
							manage_03_08_01_Approved.setVisibility(LinearLayout.VISIBLE);
							 manage_03_08_01_Approved.setBackgroundResource(R.drawable.wms_51_01);	//已审核 	
							manage_03_08_01_Modify.setLayoutParams(zeroparams);
							manage_03_08_01_Submit.setLayoutParams(zeroparams);
							manage_03_08_01_Examine.setLayoutParams(zeroparams);
							manage_03_08_01_Approval.setLayoutParams(reparams);
							manage_03_08_01_Reject.setLayoutParams(reparams);
							manage_03_08_01_Delete.setLayoutParams(zeroparams);
							manage_03_08_01_Sign.setLayoutParams(reparams);
							manage_03_08_01_Entruck.setLayoutParams(reparams);
							manage_03_08_01_Depart.setLayoutParams(zeroparams);
							manage_03_08_01_After.setLayoutParams(zeroparams);
							manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							manage_03_08_01_Processed.setLayoutParams(zeroparams);
							manage_03_08_01_Require.setLayoutParams(zeroparams);
							
							manage_03_08_01_32.setEnabled(false);
							manage_03_08_01_35.setEnabled(false);
							manage_03_08_01_18.setEnabled(false);
							manage_03_08_01_16.setEnabled(false);
							manage_03_08_01_07.setEnabled(false);
							manage_03_08_01_06.setFocusable(false);
							manage_03_08_01_06.setFocusableInTouchMode(false);
							manage_03_08_01_08.setFocusable(false);
							manage_03_08_01_08.setFocusableInTouchMode(false);
							manage_03_08_01_19.setFocusable(false);
							manage_03_08_01_19.setFocusableInTouchMode(false);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.INVISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.INVISIBLE);
							
							manage_03_08_01_NewRecord_03.setEnabled(false);
							manage_03_08_01_NewRecord_04.setEnabled(false);
							manage_03_08_01_NewRecord_05.setEnabled(false);
							manage_03_08_01_NewRecord_06.setEnabled(false);
							manage_03_08_01_NewRecord_07.setEnabled(false);
							manage_03_08_01_NewRecord_08.setEnabled(false);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(false);
							manage_03_08_01_NewRecord_Delete.setEnabled(false);
							manage_03_08_01_NewRecord_03Last.setEnabled(false);
							manage_03_08_01_NewRecord_04Last.setEnabled(false);
							manage_03_08_01_NewRecord_05Last.setEnabled(false);
							manage_03_08_01_NewRecord_sub0.setEnabled(false);
							manage_03_08_01_NewRecord_add0.setEnabled(false);
							manage_03_08_01_NewRecord_sub1.setEnabled(false);
							manage_03_08_01_NewRecord_add1.setEnabled(false);
							manage_03_08_01_NewRecord_sub2.setEnabled(false);
							manage_03_08_01_NewRecord_add2.setEnabled(false);
							
							// Approval and Sign are shown only when [17] matches the user, and
							// Reject when [9] or [17] does. Entruck is hidden in every case here
							// and comes back only through the [15] check below.
							if (permission[132] == 0) {
								if (DocumentInfo_08[17].equals(UserInfo[0]) && DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Approval.setLayoutParams(reparams);
									manage_03_08_01_Reject.setLayoutParams(reparams);
									manage_03_08_01_Sign.setLayoutParams(reparams);
									manage_03_08_01_Entruck.setLayoutParams(zeroparams);
								}else if (DocumentInfo_08[17].equals(UserInfo[0]) && !DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Approval.setLayoutParams(reparams);
									manage_03_08_01_Reject.setLayoutParams(reparams);
									manage_03_08_01_Sign.setLayoutParams(reparams);
									manage_03_08_01_Entruck.setLayoutParams(zeroparams);
								}else if (!DocumentInfo_08[17].equals(UserInfo[0]) && DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Approval.setLayoutParams(zeroparams);
									manage_03_08_01_Reject.setLayoutParams(reparams);
									manage_03_08_01_Sign.setLayoutParams(zeroparams);
									manage_03_08_01_Entruck.setLayoutParams(zeroparams);
								}else if (!DocumentInfo_08[17].equals(UserInfo[0]) && !DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Approval.setLayoutParams(zeroparams);
									manage_03_08_01_Reject.setLayoutParams(zeroparams);
									manage_03_08_01_Sign.setLayoutParams(zeroparams);
									manage_03_08_01_Entruck.setLayoutParams(zeroparams);
								} 
							}
							// This runs after the per-user block above, so a user matching [15]
							// sees Entruck even when that block has just hidden it. Moving it
							// earlier would let the block override it. When permission[132] is
							// non-zero, Entruck is already shown at the status defaults.
							if (DocumentInfo_08[15].equals(UserInfo[0])) {
								manage_03_08_01_Entruck.setLayoutParams(reparams);
							}
						}else if (DocumentInfo_08[2].equals("重新审核")) {
							manage_03_08_01_Approved.setVisibility(LinearLayout.VISIBLE);
							 manage_03_08_01_Approved.setBackgroundResource(R.drawable.wms_51_02);	//重新审核		 
							manage_03_08_01_Modify.setLayoutParams(zeroparams);
							manage_03_08_01_Submit.setLayoutParams(reparams);
							manage_03_08_01_Examine.setLayoutParams(reparams);
							manage_03_08_01_Approval.setLayoutParams(zeroparams);
							manage_03_08_01_Reject.setLayoutParams(reparams);
							manage_03_08_01_Delete.setLayoutParams(zeroparams);
							manage_03_08_01_Sign.setLayoutParams(zeroparams);
							manage_03_08_01_Entruck.setLayoutParams(zeroparams);
							manage_03_08_01_Depart.setLayoutParams(zeroparams);
							manage_03_08_01_After.setLayoutParams(zeroparams);
							manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							manage_03_08_01_Processed.setLayoutParams(zeroparams);
							manage_03_08_01_Require.setLayoutParams(zeroparams);								
							 
							manage_03_08_01_32.setEnabled(false);
							manage_03_08_01_35.setEnabled(false);
							manage_03_08_01_18.setEnabled(false);
							manage_03_08_01_16.setEnabled(false);
							manage_03_08_01_07.setEnabled(false);
							manage_03_08_01_06.setFocusable(false);
							manage_03_08_01_06.setFocusableInTouchMode(false);
							manage_03_08_01_08.setFocusable(false);
							manage_03_08_01_08.setFocusableInTouchMode(false);
							manage_03_08_01_19.setFocusable(false);
							manage_03_08_01_19.setFocusableInTouchMode(false);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.INVISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.INVISIBLE);
							
							manage_03_08_01_NewRecord_03.setEnabled(false);
							manage_03_08_01_NewRecord_04.setEnabled(false);
							manage_03_08_01_NewRecord_05.setEnabled(false);
							manage_03_08_01_NewRecord_06.setEnabled(false);
							manage_03_08_01_NewRecord_07.setEnabled(false);
							manage_03_08_01_NewRecord_08.setEnabled(false);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(false);
							manage_03_08_01_NewRecord_Delete.setEnabled(false);
							manage_03_08_01_NewRecord_03Last.setEnabled(false);
							manage_03_08_01_NewRecord_04Last.setEnabled(false);
							manage_03_08_01_NewRecord_05Last.setEnabled(false);
							manage_03_08_01_NewRecord_sub0.setEnabled(false);
							manage_03_08_01_NewRecord_add0.setEnabled(false);
							manage_03_08_01_NewRecord_sub1.setEnabled(false);
							manage_03_08_01_NewRecord_add1.setEnabled(false);
							manage_03_08_01_NewRecord_sub2.setEnabled(false);
							manage_03_08_01_NewRecord_add2.setEnabled(false);
							
							// Submit follows a match on [9] and Examine a match on [17]. Reject is
							// shown when either one matches.
							if (permission[132] == 0) {
								if (DocumentInfo_08[17].equals(UserInfo[0]) && DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Submit.setLayoutParams(reparams);
									manage_03_08_01_Examine.setLayoutParams(reparams);
									manage_03_08_01_Reject.setLayoutParams(reparams);
								}else if (DocumentInfo_08[17].equals(UserInfo[0]) && !DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Submit.setLayoutParams(zeroparams);
									manage_03_08_01_Examine.setLayoutParams(reparams);
									manage_03_08_01_Reject.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[17].equals(UserInfo[0]) && DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Submit.setLayoutParams(reparams);
									manage_03_08_01_Examine.setLayoutParams(zeroparams);
									manage_03_08_01_Reject.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[17].equals(UserInfo[0]) && !DocumentInfo_08[9].equals(UserInfo[0])) {
									manage_03_08_01_Submit.setLayoutParams(zeroparams);
									manage_03_08_01_Examine.setLayoutParams(zeroparams);
									manage_03_08_01_Reject.setLayoutParams(zeroparams);
								} 
							}
						}else if (DocumentInfo_08[2].equals("待要货")) {
							manage_03_08_01_Approved.setVisibility(LinearLayout.VISIBLE);
							 manage_03_08_01_Approved.setBackgroundResource(R.drawable.wms_51_03);//待要货			 
							manage_03_08_01_Modify.setLayoutParams(zeroparams);
							manage_03_08_01_Submit.setLayoutParams(zeroparams);
							manage_03_08_01_Examine.setLayoutParams(zeroparams);
							manage_03_08_01_Approval.setLayoutParams(zeroparams);
							manage_03_08_01_Reject.setLayoutParams(reparams);
							manage_03_08_01_Delete.setLayoutParams(zeroparams);
							manage_03_08_01_Sign.setLayoutParams(zeroparams);
							manage_03_08_01_Entruck.setLayoutParams(zeroparams);
							manage_03_08_01_Depart.setLayoutParams(zeroparams);
							manage_03_08_01_After.setLayoutParams(zeroparams);
							manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							manage_03_08_01_Processed.setLayoutParams(zeroparams);
							manage_03_08_01_Require.setLayoutParams(reparams);//要货按钮显示
							
							manage_03_08_01_32.setEnabled(false);
							manage_03_08_01_35.setEnabled(false);
							manage_03_08_01_18.setEnabled(false);
							manage_03_08_01_16.setEnabled(false);
							manage_03_08_01_07.setEnabled(false);
							manage_03_08_01_06.setFocusable(false);
							manage_03_08_01_06.setFocusableInTouchMode(false);
							manage_03_08_01_08.setFocusable(false);
							manage_03_08_01_08.setFocusableInTouchMode(false);
							manage_03_08_01_19.setFocusable(false);
							manage_03_08_01_19.setFocusableInTouchMode(false);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.INVISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.INVISIBLE);
							
							manage_03_08_01_NewRecord_03.setEnabled(false);
							manage_03_08_01_NewRecord_04.setEnabled(false);
							manage_03_08_01_NewRecord_05.setEnabled(false);
							manage_03_08_01_NewRecord_06.setEnabled(false);
							manage_03_08_01_NewRecord_07.setEnabled(false);
							manage_03_08_01_NewRecord_08.setEnabled(false);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(false);
							manage_03_08_01_NewRecord_Delete.setEnabled(false);
							manage_03_08_01_NewRecord_03Last.setEnabled(false);
							manage_03_08_01_NewRecord_04Last.setEnabled(false);
							manage_03_08_01_NewRecord_05Last.setEnabled(false);
							manage_03_08_01_NewRecord_sub0.setEnabled(false);
							manage_03_08_01_NewRecord_add0.setEnabled(false);
							manage_03_08_01_NewRecord_sub1.setEnabled(false);
							manage_03_08_01_NewRecord_add1.setEnabled(false);
							manage_03_08_01_NewRecord_sub2.setEnabled(false);
							manage_03_08_01_NewRecord_add2.setEnabled(false);
							
							// Require follows a match on [15] only. Reject is shown when [15] or
							// [17] matches the user.
							if (permission[132] == 0) {
								if (DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);
									manage_03_08_01_Require.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);
									manage_03_08_01_Require.setLayoutParams(zeroparams);
								}else if (DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);
									manage_03_08_01_Require.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(zeroparams);
									manage_03_08_01_Require.setLayoutParams(zeroparams);
								} 
							}
						}else if (DocumentInfo_08[2].equals("待发货")) {
							manage_03_08_01_Approved.setVisibility(LinearLayout.VISIBLE);
							 manage_03_08_01_Approved.setBackgroundResource(R.drawable.wms_51_04);	//待发货 		 
							manage_03_08_01_Modify.setLayoutParams(zeroparams);
							manage_03_08_01_Submit.setLayoutParams(zeroparams);
							manage_03_08_01_Examine.setLayoutParams(zeroparams);
							manage_03_08_01_Approval.setLayoutParams(zeroparams);
							manage_03_08_01_Reject.setLayoutParams(reparams);
							manage_03_08_01_Delete.setLayoutParams(zeroparams);
							manage_03_08_01_Sign.setLayoutParams(zeroparams);
							manage_03_08_01_Entruck.setLayoutParams(zeroparams);
							manage_03_08_01_Depart.setLayoutParams(reparams);
							manage_03_08_01_After.setLayoutParams(zeroparams);
							manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							manage_03_08_01_Processed.setLayoutParams(zeroparams);
							manage_03_08_01_Require.setLayoutParams(zeroparams);
							
							manage_03_08_01_32.setEnabled(false);
							manage_03_08_01_35.setEnabled(false);
							manage_03_08_01_18.setEnabled(false);
							manage_03_08_01_16.setEnabled(false);
							manage_03_08_01_07.setEnabled(false);
							manage_03_08_01_06.setFocusable(false);
							manage_03_08_01_06.setFocusableInTouchMode(false);
							manage_03_08_01_08.setFocusable(false);
							manage_03_08_01_08.setFocusableInTouchMode(false);
							manage_03_08_01_19.setFocusable(false);
							manage_03_08_01_19.setFocusableInTouchMode(false);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.INVISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.INVISIBLE);
							
							manage_03_08_01_NewRecord_03.setEnabled(false);
							manage_03_08_01_NewRecord_04.setEnabled(false);
							manage_03_08_01_NewRecord_05.setEnabled(false);
							manage_03_08_01_NewRecord_06.setEnabled(false);
							manage_03_08_01_NewRecord_07.setEnabled(false);
							manage_03_08_01_NewRecord_08.setEnabled(false);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(false);
							manage_03_08_01_NewRecord_Delete.setEnabled(false);
							manage_03_08_01_NewRecord_03Last.setEnabled(false);
							manage_03_08_01_NewRecord_04Last.setEnabled(false);
							manage_03_08_01_NewRecord_05Last.setEnabled(false);
							manage_03_08_01_NewRecord_sub0.setEnabled(false);
							manage_03_08_01_NewRecord_add0.setEnabled(false);
							manage_03_08_01_NewRecord_sub1.setEnabled(false);
							manage_03_08_01_NewRecord_add1.setEnabled(false);
							manage_03_08_01_NewRecord_sub2.setEnabled(false);
							manage_03_08_01_NewRecord_add2.setEnabled(false);
							
							// Unlike the other states, a match on [17] alone hides both buttons
							// here. Reject and Depart are shown only when [15] matches the user.
							if (permission[132] == 0) {
								if (DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);	
									manage_03_08_01_Depart.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(zeroparams);	
									manage_03_08_01_Depart.setLayoutParams(zeroparams);
								}else if (DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);	
									manage_03_08_01_Depart.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(zeroparams);	
									manage_03_08_01_Depart.setLayoutParams(zeroparams);
								} 
							}												
						}else if (DocumentInfo_08[2].equals("已发货")) {
							
							manage_03_08_01_Approved.setVisibility(LinearLayout.VISIBLE);
							 manage_03_08_01_Approved.setBackgroundResource(R.drawable.wms_51_05);//已发货	 
							manage_03_08_01_Modify.setLayoutParams(zeroparams);
							manage_03_08_01_Submit.setLayoutParams(zeroparams);
							manage_03_08_01_Examine.setLayoutParams(zeroparams);
							manage_03_08_01_Approval.setLayoutParams(zeroparams);
							manage_03_08_01_Reject.setLayoutParams(reparams);
							manage_03_08_01_Delete.setLayoutParams(zeroparams);
							manage_03_08_01_Sign.setLayoutParams(reparams);
							manage_03_08_01_Entruck.setLayoutParams(zeroparams);
							manage_03_08_01_Depart.setLayoutParams(zeroparams);
							manage_03_08_01_After.setLayoutParams(zeroparams);
							manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							manage_03_08_01_Processed.setLayoutParams(zeroparams);
							manage_03_08_01_Require.setLayoutParams(zeroparams);
							
							manage_03_08_01_32.setEnabled(false);
							manage_03_08_01_35.setEnabled(false);
							manage_03_08_01_18.setEnabled(false);
							manage_03_08_01_16.setEnabled(false);
							manage_03_08_01_07.setEnabled(false);
							manage_03_08_01_06.setFocusable(false);
							manage_03_08_01_06.setFocusableInTouchMode(false);
							manage_03_08_01_08.setFocusable(false);
							manage_03_08_01_08.setFocusableInTouchMode(false);
							manage_03_08_01_19.setFocusable(false);
							manage_03_08_01_19.setFocusableInTouchMode(false);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.INVISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.INVISIBLE);
							
							manage_03_08_01_NewRecord_03.setEnabled(false);
							manage_03_08_01_NewRecord_04.setEnabled(false);
							manage_03_08_01_NewRecord_05.setEnabled(false);
							manage_03_08_01_NewRecord_06.setEnabled(false);
							manage_03_08_01_NewRecord_07.setEnabled(false);
							manage_03_08_01_NewRecord_08.setEnabled(false);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(false);
							manage_03_08_01_NewRecord_Delete.setEnabled(false);
							manage_03_08_01_NewRecord_03Last.setEnabled(false);
							manage_03_08_01_NewRecord_04Last.setEnabled(false);
							manage_03_08_01_NewRecord_05Last.setEnabled(false);
							manage_03_08_01_NewRecord_sub0.setEnabled(false);
							manage_03_08_01_NewRecord_add0.setEnabled(false);
							manage_03_08_01_NewRecord_sub1.setEnabled(false);
							manage_03_08_01_NewRecord_add1.setEnabled(false);
							manage_03_08_01_NewRecord_sub2.setEnabled(false);
							manage_03_08_01_NewRecord_add2.setEnabled(false);
							
							// Reject and Sign are shown when either [15] or [17] matches the user,
							// and hidden only when neither does.
							if (permission[132] == 0) {
								if (DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);									
									manage_03_08_01_Sign.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);									
									manage_03_08_01_Sign.setLayoutParams(reparams);
								}else if (DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);					
									manage_03_08_01_Sign.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(zeroparams);									
									manage_03_08_01_Sign.setLayoutParams(zeroparams);
								} 
							}
						}else if (DocumentInfo_08[2].equals("已签收")) {
							
							manage_03_08_01_Approved.setVisibility(LinearLayout.VISIBLE);
							 manage_03_08_01_Approved.setBackgroundResource(R.drawable.wms_51_06);	//已签收 	 
							manage_03_08_01_Modify.setLayoutParams(zeroparams);
							manage_03_08_01_Submit.setLayoutParams(zeroparams);
							manage_03_08_01_Examine.setLayoutParams(zeroparams);
							manage_03_08_01_Approval.setLayoutParams(zeroparams);
							manage_03_08_01_Reject.setLayoutParams(reparams);
							manage_03_08_01_Delete.setLayoutParams(zeroparams);
							manage_03_08_01_Sign.setLayoutParams(zeroparams);
							manage_03_08_01_Entruck.setLayoutParams(zeroparams);
							manage_03_08_01_Depart.setLayoutParams(zeroparams);
							manage_03_08_01_After.setLayoutParams(reparams);//售后按钮
							manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							manage_03_08_01_Processed.setLayoutParams(zeroparams);
							manage_03_08_01_Require.setLayoutParams(zeroparams);
							
							manage_03_08_01_32.setEnabled(false);
							manage_03_08_01_35.setEnabled(false);
							manage_03_08_01_18.setEnabled(false);
							manage_03_08_01_16.setEnabled(false);
							manage_03_08_01_07.setEnabled(false);
							manage_03_08_01_06.setFocusable(false);
							manage_03_08_01_06.setFocusableInTouchMode(false);
							manage_03_08_01_08.setFocusable(false);
							manage_03_08_01_08.setFocusableInTouchMode(false);
							manage_03_08_01_19.setFocusable(false);
							manage_03_08_01_19.setFocusableInTouchMode(false);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.INVISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.INVISIBLE);
							
							manage_03_08_01_NewRecord_03.setEnabled(false);
							manage_03_08_01_NewRecord_04.setEnabled(false);
							manage_03_08_01_NewRecord_05.setEnabled(false);
							manage_03_08_01_NewRecord_06.setEnabled(false);
							manage_03_08_01_NewRecord_07.setEnabled(false);
							manage_03_08_01_NewRecord_08.setEnabled(false);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(false);
							manage_03_08_01_NewRecord_Delete.setEnabled(false);
							manage_03_08_01_NewRecord_03Last.setEnabled(false);
							manage_03_08_01_NewRecord_04Last.setEnabled(false);
							manage_03_08_01_NewRecord_05Last.setEnabled(false);
							manage_03_08_01_NewRecord_sub0.setEnabled(false);
							manage_03_08_01_NewRecord_add0.setEnabled(false);
							manage_03_08_01_NewRecord_sub1.setEnabled(false);
							manage_03_08_01_NewRecord_add1.setEnabled(false);
							manage_03_08_01_NewRecord_sub2.setEnabled(false);
							manage_03_08_01_NewRecord_add2.setEnabled(false);
							
							// Reject and After are shown when either [15] or [17] matches the
							// user, and hidden only when neither does.
							if (permission[132] == 0) {
								if (DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);									
									manage_03_08_01_After.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);								
									manage_03_08_01_After.setLayoutParams(reparams);
								}else if (DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);								
									manage_03_08_01_After.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(zeroparams);									
									manage_03_08_01_After.setLayoutParams(zeroparams);
								} 
							}
						}else if (DocumentInfo_08[2].equals("待售后")) {
							manage_03_08_01_Approved.setVisibility(LinearLayout.VISIBLE);
							 manage_03_08_01_Approved.setBackgroundResource(R.drawable.wms_51_07);//待售后			 
							manage_03_08_01_Modify.setLayoutParams(zeroparams);
							manage_03_08_01_Submit.setLayoutParams(zeroparams);
							manage_03_08_01_Examine.setLayoutParams(zeroparams);
							manage_03_08_01_Approval.setLayoutParams(zeroparams);
							manage_03_08_01_Reject.setLayoutParams(reparams);
							manage_03_08_01_Delete.setLayoutParams(zeroparams);
							manage_03_08_01_Sign.setLayoutParams(zeroparams);
							manage_03_08_01_Entruck.setLayoutParams(zeroparams);
							manage_03_08_01_Depart.setLayoutParams(zeroparams);
							manage_03_08_01_After.setLayoutParams(zeroparams);
							manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							manage_03_08_01_Processed.setLayoutParams(reparams);//显示处理按钮
							manage_03_08_01_Require.setLayoutParams(zeroparams);
							
							manage_03_08_01_32.setEnabled(false);
							manage_03_08_01_35.setEnabled(false);
							manage_03_08_01_18.setEnabled(false);
							manage_03_08_01_16.setEnabled(false);
							manage_03_08_01_07.setEnabled(false);
							manage_03_08_01_06.setFocusable(false);
							manage_03_08_01_06.setFocusableInTouchMode(false);
							manage_03_08_01_08.setFocusable(false);
							manage_03_08_01_08.setFocusableInTouchMode(false);
							manage_03_08_01_19.setFocusable(false);
							manage_03_08_01_19.setFocusableInTouchMode(false);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.INVISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.INVISIBLE);
							
							manage_03_08_01_NewRecord_03.setEnabled(false);
							manage_03_08_01_NewRecord_04.setEnabled(false);
							manage_03_08_01_NewRecord_05.setEnabled(false);
							manage_03_08_01_NewRecord_06.setEnabled(false);
							manage_03_08_01_NewRecord_07.setEnabled(false);
							manage_03_08_01_NewRecord_08.setEnabled(false);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(false);
							manage_03_08_01_NewRecord_Delete.setEnabled(false);
							manage_03_08_01_NewRecord_03Last.setEnabled(false);
							manage_03_08_01_NewRecord_04Last.setEnabled(false);
							manage_03_08_01_NewRecord_05Last.setEnabled(false);
							manage_03_08_01_NewRecord_sub0.setEnabled(false);
							manage_03_08_01_NewRecord_add0.setEnabled(false);
							manage_03_08_01_NewRecord_sub1.setEnabled(false);
							manage_03_08_01_NewRecord_add1.setEnabled(false);
							manage_03_08_01_NewRecord_sub2.setEnabled(false);
							manage_03_08_01_NewRecord_add2.setEnabled(false);
							
							// Reject and Processed are shown when either [15] or [17] matches the
							// user, and hidden only when neither does.
							if (permission[132] == 0) {
								if (DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);						
									manage_03_08_01_Processed.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);						
									manage_03_08_01_Processed.setLayoutParams(reparams);
								}else if (DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);						
									manage_03_08_01_Processed.setLayoutParams(reparams);
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(zeroparams);						
									manage_03_08_01_Processed.setLayoutParams(zeroparams);
								} 
							}
						}else if (DocumentInfo_08[2].equals("完结")) {
							manage_03_08_01_Approved.setVisibility(LinearLayout.VISIBLE);
							 manage_03_08_01_Approved.setBackgroundResource(R.drawable.wms_51_08);//完结			 
							manage_03_08_01_Modify.setLayoutParams(zeroparams);
							manage_03_08_01_Submit.setLayoutParams(zeroparams);
							manage_03_08_01_Examine.setLayoutParams(zeroparams);
							manage_03_08_01_Approval.setLayoutParams(zeroparams);
							manage_03_08_01_Reject.setLayoutParams(reparams);
							manage_03_08_01_Delete.setLayoutParams(zeroparams);
							manage_03_08_01_Sign.setLayoutParams(zeroparams);
							manage_03_08_01_Entruck.setLayoutParams(zeroparams);
							manage_03_08_01_Depart.setLayoutParams(zeroparams);
							manage_03_08_01_After.setLayoutParams(zeroparams);
							manage_03_08_01_Revoke.setLayoutParams(zeroparams);
							manage_03_08_01_Processed.setLayoutParams(zeroparams);
							manage_03_08_01_Require.setLayoutParams(zeroparams);
							
							manage_03_08_01_32.setEnabled(false);
							manage_03_08_01_35.setEnabled(false);
							manage_03_08_01_18.setEnabled(false);
							manage_03_08_01_16.setEnabled(false);
							manage_03_08_01_07.setEnabled(false);
							manage_03_08_01_06.setFocusable(false);
							manage_03_08_01_06.setFocusableInTouchMode(false);
							manage_03_08_01_08.setFocusable(false);
							manage_03_08_01_08.setFocusableInTouchMode(false);
							manage_03_08_01_19.setFocusable(false);
							manage_03_08_01_19.setFocusableInTouchMode(false);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.INVISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.INVISIBLE);
							
							manage_03_08_01_NewRecord_03.setEnabled(false);
							manage_03_08_01_NewRecord_04.setEnabled(false);
							manage_03_08_01_NewRecord_05.setEnabled(false);
							manage_03_08_01_NewRecord_06.setEnabled(false);
							manage_03_08_01_NewRecord_07.setEnabled(false);
							manage_03_08_01_NewRecord_08.setEnabled(false);
							
							manage_03_08_01_NewRecord_Submit.setEnabled(false);
							manage_03_08_01_NewRecord_Delete.setEnabled(false);
							manage_03_08_01_NewRecord_03Last.setEnabled(false);
							manage_03_08_01_NewRecord_04Last.setEnabled(false);
							manage_03_08_01_NewRecord_05Last.setEnabled(false);
							manage_03_08_01_NewRecord_sub0.setEnabled(false);
							manage_03_08_01_NewRecord_add0.setEnabled(false);
							manage_03_08_01_NewRecord_sub1.setEnabled(false);
							manage_03_08_01_NewRecord_add1.setEnabled(false);
							manage_03_08_01_NewRecord_sub2.setEnabled(false);
							manage_03_08_01_NewRecord_add2.setEnabled(false);
							
							// In the finished state, only Reject depends on the user: it is shown
							// when [15] or [17] matches.
							if (permission[132] == 0) {
								if (DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);							
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);							
								}else if (DocumentInfo_08[15].equals(UserInfo[0]) && DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(reparams);							
								}else if (!DocumentInfo_08[15].equals(UserInfo[0]) && !DocumentInfo_08[17].equals(UserInfo[0])) {
									manage_03_08_01_Reject.setLayoutParams(zeroparams);							
								} 
							}
						}
						
						// Every detail row must split into at least 38 "|" fields, or Single[37]
						// throws. Java's split drops trailing empty fields, so a row whose last
						// fields are empty comes back shorter. Literal "null" fields become ""
						// before the row is built.
						for (int i = 0; i < Detail.length; i++) {
							String[] Single = Detail[i].split("\\|");
							for (int j = 0; j < Single.length; j++) {
								if (Single[j].equals("null")) {
									Single[j] = "";
								}
							}
							Machine_03_08_detail mHotCar = new Machine_03_08_detail(Single[0], Single[1], Single[2],
									Single[3], Single[4], Single[5], Single[6], Single[7],
									Single[8], Single[9], Single[10], Single[11], Single[12],
									Single[13], Single[14], Single[15], Single[16], Single[17],
									Single[18], Single[19], Single[20], Single[21], Single[22],
									Single[23], Single[24], Single[25], Single[26], Single[27],
									Single[28], Single[29], Single[30], Single[31], Single[32],
									Single[33], Single[34], Single[35],Single[36],Single[37]);
							if (SelectedId == null) {
								// SelectedId joins field 17 of every row with "|". For example,
								// rows carrying "A1" and "B2" give "A1|B2". It was reset to null
								// at the start of the request, so this list holds only the rows of
								// the latest response.
								SelectedId = Single[17];
							} else {
								SelectedId = SelectedId + "|" + Single[17];
							}
							PersonDetail.add(mHotCar);
						}
						// The detail area is cleared again so it holds exactly one view. That view
						// is added only after the loop has filled PersonDetail.
						manage_03_08_01_Detail.removeAllViews();
						manage_03_08_01_Detail.addView(CreateControl00());
					}
				}
			}
			
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// On failure, only a message is shown. PersonDetail, the detail area and the
				// buttons keep their previous state, because clearing happens only in onSuccess.
				menu.MessageTxt("请求失败", "系统提示");
			}
	});
		   }catch(Exception e){
			// Catches errors raised while building and sending the request, such as a null
			// UserInfo or SystemInfo, and shows the message.
			menu.MessageTxt("显示异常\n" + e.getMessage(), "系统提醒");
		   }
}

}
