/*
 * Shows one order document fetched by id and lets the user move it through its workflow.
 * Get_main_listDetail downloads the document, parses the header and line items into the shared
 * lists and totals, and then fills the header labels. CreateControl00 builds the item rows and
 * loads thumbnails on background threads. Get_main_listDetail also relabels, enables or collapses
 * the action buttons from the order status. onClick copies the pressed button's label into
 * Operation, and onSubmitBill then picks a server request or screen from that text. After a
 * successful request, Change is set and the document is reloaded; Change is reported to the caller
 * when Back is pressed.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_14;
import com.lantaza.dsm.backstage.myclass.Machine_03_17_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_17_list;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks: onClick dispatches on view id for the action buttons, the address and
 * code panels, and the four bottom menu tabs.
 */
public class managel_03_17_01 extends ActionBarActivity implements OnClickListener {

	/**
	 * UserInfo, SystemInfo and permission come from the starting intent and are passed unchanged
	 * to every screen this one opens.
	 */
	String[] UserInfo;// 用户信息
	String[] SystemInfo;// 系统信息
	int[] permission;// 权限
	Intent Intent00;
	menu menu;
	String thisclass = "我的";
	/**
	 * Set to true once any server action returns "成功" or a matching activity result arrives;
	 * onKeyDown sends it back only when true.
	 */
	boolean Change = false;// 是否刷新
	/**
	 * Result code given to setResult on Back; the caller may override it with the "Result" extra,
	 * default 26.
	 */
	int Result = 26;
	/**
	 * Thumbnails are downloaded in CreateControl00 only when this equals 1; initialization
	 * overwrites it from FlieSever before the first load.
	 */
	int PreviewBitmapCode = 1;
	/**
	 * Text size in the units TextView.setTextSize takes, applied to every TextView built in
	 * CreateControl00; read from FlieSever in initialization.
	 */
	float textSize = 12;

	/**
	 * Document id sent as t06000 or DocumentId in every request; when the intent carries none,
	 * nothing is loaded.
	 */
	String MaterialId;
	/**
	 * Line items of the last loaded document, rebuilt on each reload and read by CreateControl00.
	 */
	List<Machine_03_17_detail> PersonDetail = new ArrayList<Machine_03_17_detail>();
	/**
	 * Holds at most one header, added in Get_main_listDetail; code that reads index 0 relies on a
	 * successful load having run first.
	 */
	List<Machine_03_17_list> Personlist = new ArrayList<Machine_03_17_list>();

	Machine_Teach machine_teach;

	// 权限
	PermissionList permissionList = new PermissionList(this);
	/**
	 * Label text of the pressed Submit or Delete button; onSubmitBill compares it against fixed
	 * strings, so the labels set in Get_main_listDetail must match those strings exactly.
	 */
	String Operation = "";// 操作方式
	List<Machine_03_14> PersonAdderssInfo = new ArrayList<Machine_03_14>();

	/**
	 * Sum of detail field 11 over all lines; recomputed from zero on each reload.
	 */
	double TotalNumber = 0;
	/**
	 * Sum of field 7 times field 11 per line, for example 3.5×2 plus 10×1 gives 17; shown in
	 * manage_03_17_01_23.
	 */
	double TotalMoney = 0;
	double DiscountMoney = 0;
	int Steps = 0;
	boolean Stepsing = false;

	int TeachingModeId = 0;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;

	LinearLayout manage_03_17_01_Detail_ListView;
	TextView manage_03_17_01_tile;
	LinearLayout manage_03_17_01_Submit;
	LinearLayout manage_03_17_01_Delete;
	LinearLayout manage_03_17_01_Check;
	TextView manage_03_17_01_Submit_txt;
	TextView manage_03_17_01_Delete_txt;
	TextView manage_03_17_01_Check_txt;

	TextView manage_03_17_01_00;// 编号
	TextView manage_03_17_01_03;
	TextView manage_03_17_01_04;// tel
	TextView manage_03_17_01_05;// Address
	TextView manage_03_17_01_06;// 订单状态
	TextView manage_03_17_01_09;// 备注信息
	TextView manage_03_17_01_10;// 运输方式
	TextView manage_03_17_01_23; // 合计金额
	TextView manage_03_17_01_24; // 优惠政策
	TextView manage_03_17_01_25;
	TextView manage_03_17_01_29; // 总件数

	LinearLayout manage_03_17_01_Code_main;// 验证码
	EditText manage_03_17_01_Code_00;
	// 地址选择
	LinearLayout manage_03_17_01_AdderssInfo;
	ListView manage_03_17_01_AdderssInfo_ListView;

	/**
	 * In teaching mode the order layout is inflated inside the teaching frame; otherwise it is the
	 * content view directly. Either way initialization runs afterwards, because it looks up views
	 * that exist only once a layout is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		this.MaterialId = Intent00.getStringExtra("MaterialId");
		// Read before initialization, because initialization starts the download only when
		// MaterialId is non-null.
		this.Result = Intent00.getIntExtra("Result", 26);
		// 教学模式
		this.TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// Any id other than Machine_Teach_ID.Normal selects the teaching layout, and the
		// Machine_Teach helper gets the hand, next and message views.
		if (this.TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			// The order layout is inflated with attachToRoot false and added by hand, so the
			// include container ends up holding only this one child.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_17_01, teachingmode_include,
					false));
			machine_teach = new Machine_Teach(managel_03_17_01.this, teachingmode_hand, teachingmode_Next,
					teachingmode_msg);

		} else {
			setContentView(R.layout.manage_03_17_01);
			// Only in normal mode, the fourth menu tab gets its highlighted background.
			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		}

		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

	}

	/**
	 * Back finishes the screen and attaches an intent with Change=true only if something changed,
	 * so the caller can tell whether to refresh; the method returns false for every key, Back
	 * included.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change == true) {
				Intent Intent01 = new Intent();
				Intent01.putExtra("Change", Change);
				setResult(Result, Intent01);
			}
			finish();
		}

		return false;
	}

	/**
	 * Caches the preview and font settings and binds every view field, then starts the first load.
	 * CreateControl00 and the status handling use these fields, so this must finish before any
	 * response arrives.
	 */
	public void initialization() {
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
		textSize = FlieSever.ReadFontSize(this);
		manage_03_17_01_Detail_ListView = (LinearLayout) findViewById(R.id.manage_03_17_01_Detail_ListView);
		manage_03_17_01_AdderssInfo = (LinearLayout) findViewById(R.id.manage_03_17_01_AdderssInfo);
		manage_03_17_01_AdderssInfo_ListView = (ListView) findViewById(R.id.manage_03_17_01_AdderssInfo_ListView);
		findViewById(R.id.manage_03_17_01_AdderssInfo_Add).setOnClickListener(this);
		findViewById(R.id.manage_03_17_01_AdderssInfo_Close).setOnClickListener(this);

		findViewById(R.id.manage_03_17_01_03).setOnClickListener(this);
		findViewById(R.id.manage_03_17_01_04).setOnClickListener(this);
		findViewById(R.id.manage_03_17_01_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_17_01_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_17_01_Check).setOnClickListener(this);
		findViewById(R.id.manage_03_17_01_Code_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_17_01_Code_Close).setOnClickListener(this);

		manage_03_17_01_tile = (TextView) findViewById(R.id.manage_03_17_01_tile);
		manage_03_17_01_Submit = (LinearLayout) findViewById(R.id.manage_03_17_01_Submit);
		manage_03_17_01_Delete = (LinearLayout) findViewById(R.id.manage_03_17_01_Delete);
		manage_03_17_01_Check = (LinearLayout) findViewById(R.id.manage_03_17_01_Check);
		manage_03_17_01_Submit_txt = (TextView) findViewById(R.id.manage_03_17_01_Submit_txt);
		manage_03_17_01_Delete_txt = (TextView) findViewById(R.id.manage_03_17_01_Delete_txt);
		manage_03_17_01_Check_txt = (TextView) findViewById(R.id.manage_03_17_01_Check_txt);

		// 文档信息
		manage_03_17_01_00 = (TextView) findViewById(R.id.manage_03_17_01_00);
		manage_03_17_01_06 = (TextView) findViewById(R.id.manage_03_17_01_06);
		manage_03_17_01_09 = (TextView) findViewById(R.id.manage_03_17_01_09);
		manage_03_17_01_29 = (TextView) findViewById(R.id.manage_03_17_01_29);
		manage_03_17_01_23 = (TextView) findViewById(R.id.manage_03_17_01_23);
		manage_03_17_01_24 = (TextView) findViewById(R.id.manage_03_17_01_24);

		manage_03_17_01_03 = (TextView) findViewById(R.id.manage_03_17_01_03);
		manage_03_17_01_04 = (TextView) findViewById(R.id.manage_03_17_01_04);
		manage_03_17_01_05 = (TextView) findViewById(R.id.manage_03_17_01_05);
		manage_03_17_01_10 = (TextView) findViewById(R.id.manage_03_17_01_10);
		manage_03_17_01_25 = (TextView) findViewById(R.id.manage_03_17_01_25);

		// 验证码
		manage_03_17_01_Code_main = (LinearLayout) findViewById(R.id.manage_03_17_01_Code_main);
		manage_03_17_01_Code_00 = (EditText) findViewById(R.id.manage_03_17_01_Code_00);

		// With no id the screen stays empty, Personlist stays empty, and Check does nothing.
		if (MaterialId != null) {
			Get_main_listDetail();
		}
	}

	/**
	 * Submit and Delete both go through onSubmitBill; the label text they carry, not the button
	 * id, decides the action.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manage_03_17_01_Check:
			onCheckBill();
			break;
		case R.id.manage_03_17_01_Submit:
			// Copies the button's current label, which Get_main_listDetail sets from the order
			// status, e.g. "拣货" or "发货".
			Operation = manage_03_17_01_Submit_txt.getText().toString();
			onSubmitBill();
			break;
		case R.id.manage_03_17_01_Delete:
			Operation = manage_03_17_01_Delete_txt.getText().toString();
			onSubmitBill();
			break;
		case R.id.manage_03_17_01_AdderssInfo_Add:
			Intent Intent00 = new Intent(this, com.lantaza.dsm.reception.manage_03_14_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
			break;
		case R.id.manage_03_17_01_AdderssInfo_Close:
			manage_03_17_01_AdderssInfo.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_17_01_Code_Submit:
			onSubmitCode();
			break;
		case R.id.manage_03_17_01_Code_Close:
			manage_03_17_01_Code_main.setVisibility(View.INVISIBLE);
			break;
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

		}
	}

	/**
	 * Closes the screen directly, without the result step onKeyDown performs.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}

	/**
	 * Clears the lists and totals before requesting, so a "无数据" or "请求失败" reply leaves Personlist
	 * empty while the old views stay on screen. After any action that returns "成功", this is called
	 * again to refresh.
	 */
	private void Get_main_listDetail() {
		PersonDetail.clear();
		Personlist.clear();
		TotalNumber = 0;
		TotalMoney = 0;
		DiscountMoney = 0;

		// 下载文档明细
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder RequestInfo = new StringBuilder();
		// Request DataType t06_04_02 with the document id as t06000 and UserInfo[4] as t06028,
		// posted to SystemInfo[0] + "dsms".
		RequestInfo.append("DataType=").append("t06_04_02").append("&t06000=").append(MaterialId).append("&t06028=")
				.append(UserInfo[4]);
		client.GetInfo(SystemInfo[0] + "dsms", RequestInfo, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				// Both of these literal replies are ignored silently; only onFailure shows a
				// message.
				if (str00.equals("无数据") || str00.equals("请求失败")) {
				} else {
					// Expected reply: header and details separated by "<huanzu>"; any count other
					// than 2 ignores the reply.
					String[] str_list = str00.split("<huanzu>");
					if (str_list.length == 2) {
						String[] str_list_content = str_list[0].split("\\|");
						// The header must split into exactly 44 "|" fields. Java's split drops
						// trailing empty strings, so a header whose last fields are empty counts
						// fewer and the whole reply is ignored.
						if (str_list_content.length == 44) {
							String[] str_detail = str_list[1].split("<huanhang>");
							if (str_detail.length > 0) {
								int i0;
								for (i0 = 0; i0 < str_detail.length; i0++) {
									// Each detail line is split on "|" and must give at least 21
									// fields (indexes 0–20), or the array access throws.
									String[] str02 = str_detail[i0].split("\\|");
									Machine_03_17_detail person = new Machine_03_17_detail(str02[0], str02[1],
											str02[2], str02[3], str02[4], str02[5], str02[6], str02[7], str02[8],
											str02[9], str02[10], str02[11], str02[12], str02[13], str02[14],
											str02[15], str02[16], str02[17], str02[18], str02[19], str02[20]);
									// Fields 11 and 7 go through Double.parseDouble, so a
									// non-numeric value there throws instead of being skipped.
									TotalNumber = TotalNumber + Double.parseDouble(str02[11]);
									TotalMoney = TotalMoney + Double.parseDouble(str02[7]) * Double.parseDouble(str02[11]);
									PersonDetail.add(person);
								}
								// The header is built only after the loop, so it receives the
								// fully filled PersonDetail list.
								Machine_03_17_list person00 = new Machine_03_17_list(str_list_content[0],
										str_list_content[1], str_list_content[2], str_list_content[3],
										str_list_content[4], str_list_content[5], str_list_content[6],
										str_list_content[7], str_list_content[8], str_list_content[9],
										str_list_content[10], str_list_content[11], str_list_content[12],
										str_list_content[13], str_list_content[14], str_list_content[15],
										str_list_content[16], str_list_content[17], str_list_content[18],
										str_list_content[19], str_list_content[20], str_list_content[21],
										str_list_content[22], str_list_content[23], str_list_content[24],
										str_list_content[25], str_list_content[26], str_list_content[27],
										str_list_content[28], str_list_content[29], str_list_content[30],
										str_list_content[31], str_list_content[32], str_list_content[33],
										str_list_content[34], str_list_content[35], str_list_content[36],
										str_list_content[37], str_list_content[38], str_list_content[39],
										str_list_content[40], str_list_content[41], str_list_content[42],
										str_list_content[43], PersonDetail);
								Personlist.add(person00);
								// The old item views are removed first so a reload does not stack
								// rows.
								manage_03_17_01_Detail_ListView.removeAllViews();
								manage_03_17_01_Detail_ListView.addView(CreateControl00());

								// The piece count shown comes from header field 40, not from
								// TotalNumber.
								manage_03_17_01_29.setText(str_list_content[40]);
								manage_03_17_01_23.setText("￥"
										+ FlieSever.GetSplitDouble(TotalMoney));
								manage_03_17_01_24.setText("共优惠:￥" + 0);
								manage_03_17_01_03.setText(str_list_content[3]);
								manage_03_17_01_04.setText(str_list_content[4]);
								manage_03_17_01_05.setText(str_list_content[5]);
								manage_03_17_01_10.setText(str_list_content[10]);
								manage_03_17_01_00.setText(str_list_content[0]);
								manage_03_17_01_06.setText(str_list_content[6]);
								String str09 = null;
								// Field 9 holds entries separated by "<t00>", each with parts
								// separated by "<t01>"; parts 0 and 2 are joined with a space. For
								// example "A<t01>x<t01>B<t00>C<t01>y<t01>D" shows "A B", a blank
								// line, then "C D". Every entry needs at least three parts.
								String[] str00_00 = str_list_content[9].split("<t00>");
								for (i0 = 0; i0 < str00_00.length; i0++) {
									String[] str00_00_00 = str00_00[i0].split("<t01>");
									String str09_00 = str00_00_00[0] + " " + str00_00_00[2];
									if (str09 == null) {
										str09 = str09_00;
									} else {
										str09 = str09 + "\n\n" + str09_00;
									}
								}
								
								manage_03_17_01_09.setText(str09);
								// Codes "0" to "4" are replaced by delivery-time text; any other
								// value keeps the raw field 10 text set above.
								if (str_list_content[10].equals("0")) {
									manage_03_17_01_10.setText("未承诺");
								} else if (str_list_content[10].equals("1")) {
									manage_03_17_01_10.setText("2小时内到货");
								} else if (str_list_content[10].equals("2")) {
									manage_03_17_01_10.setText("6小时内到货");
								} else if (str_list_content[10].equals("3")) {
									manage_03_17_01_10.setText("12小时内到货");
								} else if (str_list_content[10].equals("4")) {
									manage_03_17_01_10.setText("24小时内到货");
								}
								manage_03_17_01_25.setText(str_list_content[25]);
								// Zero-size params, used below to collapse a button out of the
								// layout. Later reloads never restore the original params, so a
								// collapsed button stays hidden for the rest of this screen's
								// life.
								LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
								params00.height = 0;
								params00.width = 0;
								params00.weight = 0;

								// The title shows the status field; the branches below compare it
								// to fixed status strings.
								manage_03_17_01_tile.setText(Personlist.get(0).getT06002().toString());
								if (Personlist.get(0).getT06002().toString().equals("待发货")) {
									manage_03_17_01_Submit.setEnabled(true);
									// The literal string "null" in T06014 marks a document with no
									// linked bill. Submit then offers "拣货", which opens the
									// picking screen; otherwise it offers "发货", which posts to the
									// server.
									if (Personlist.get(0).getT06014().equals("null")) {
										// 拣货
										manage_03_17_01_Submit_txt.setText("拣货");
									} else {
										// 发货
										manage_03_17_01_Submit_txt.setText("发货");
									}
									manage_03_17_01_Delete_txt.setText("缺货");
								} else if (Personlist.get(0).getT06002().toString().equals("待退货")) {
									manage_03_17_01_Submit.setEnabled(true);
									manage_03_17_01_Submit_txt.setText("退货");
								} else if (Personlist.get(0).getT06002().toString().equals("待收货")) {
									manage_03_17_01_Submit.setEnabled(true);
									manage_03_17_01_Submit_txt.setText("收货");
								} else if (Personlist.get(0).getT06002().toString().equals("已收货")
										&& Personlist.get(0).getT06026().toString().equals("false")) {
									manage_03_17_01_Submit.setEnabled(true);
									manage_03_17_01_Submit_txt.setText("收款");
								} else {
									// Any status not matched above, or "已收货" with T06026 not
									// "false", greys out and collapses Submit and disables the
									// manage_03_17_01_03 view.
									manage_03_17_01_Submit.setEnabled(false);
									manage_03_17_01_Submit_txt.setTextColor(Color.rgb(230, 230, 230));
									manage_03_17_01_Submit.setLayoutParams(params00);
									manage_03_17_01_03.setEnabled(false);
								}
								// Delete is collapsed for these statuses. Its label is set to "缺货"
								// only under "待发货", so for other statuses it keeps its layout
								// text.
								if (Personlist.get(0).getT06002().toString().equals("待付款")
										|| Personlist.get(0).getT06002().toString().equals("待收货")
										|| Personlist.get(0).getT06002().toString().equals("已收货")
										|| Personlist.get(0).getT06002().toString().equals("待退货")
										|| Personlist.get(0).getT06002().toString().equals("待退款")
										|| Personlist.get(0).getT06002().toString().equals("关闭")) {
									manage_03_17_01_Delete.setEnabled(false);
									manage_03_17_01_Delete.setLayoutParams(params00);
								}
								// Without a linked bill, Check is collapsed, so onCheckBill is
								// reached only when T06014 holds an id.
								if (Personlist.get(0).getT06014().toString().equals("null")) {
									manage_03_17_01_Check.setEnabled(false);
									manage_03_17_01_Check.setLayoutParams(params00);
								}
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// Only transport failure shows a message; a bad reply format does not.
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	/**
	 * Builds one vertical container holding a row per PersonDetail entry. Each row has an 80dp
	 * image cell, a 20dp gap, a weighted text column and a 60dp price column, and a 10/1/10dp
	 * separator goes between rows.
	 */
	public LinearLayout CreateControl00() {
		LinearLayout mode_02_00_01 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);
		paramsmain.width = LayoutParams.MATCH_PARENT;
		// Starting height 80dp; with an empty PersonDetail the loop never runs and this is the
		// final height.
		paramsmain.height = FlieSever.dip2px(this, 80);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int i1 = 0; i1 < PersonDetail.size(); i1++) {
			LinearLayout ly = new LinearLayout(this);
			LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
			paramsly.width = LayoutParams.MATCH_PARENT;
			paramsly.height = FlieSever.dip2px(this, 80);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);

			// The product id and image base URL are copied into finals so the click listener and
			// download thread can capture them.
			final String str01 = PersonDetail.get(i1).getT07003().toString();
			final String Url00 = PersonDetail.get(i1).getT07020().toString();
			LinearLayout ly00 = new LinearLayout(this);
			LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
			params00.height = FlieSever.dip2px(this, 80);
			params00.width = FlieSever.dip2px(this, 80);

			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			// Tapping the image opens ShowImg with the base URL and product id plus the usual
			// three extras.
			ly00.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent Intent00 = new Intent(managel_03_17_01.this, ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("Url", Url00);
					Intent00.putExtra("ProductId", str01);
					startActivity(Intent00);
				}
			});
			ly.addView(ly00);

			final ImageView ly00_00 = new ImageView(this);
			ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
			params00_00.height = FlieSever.dip2px(this, 80);
			params00_00.width = FlieSever.dip2px(this, 80);
			ly00_00.setLayoutParams(params00_00);
			// Placeholder drawable shown until a thumbnail arrives; the handler clears it once the
			// image is set.
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);

			// The thumbnail file name is the product id followed by "_0.jpg".
			final String str00 = PersonDetail.get(i1).getT07003().toString() + "_0.jpg";
			// Created here with no explicit looper, so it is bound to the thread running
			// CreateControl00. The view is updated there, not on the download thread. Only what==1
			// is handled.
			final Handler mHandler = new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.what == 1) {
						ly00_00.setImageBitmap((Bitmap) msg.obj);
						ly00_00.setBackground(null);
					}
				}

			};
			// One thread per row. Each is started at once and is not cancelled if the screen
			// closes or reloads.
			if (PreviewBitmapCode == 1) {
				new Thread() {
					public void run() {
						try {
							// URL is the line's T07020 value + "filedsm/thumbnail/" + file name;
							// the 5-second connect and read timeouts bound each attempt.
							String path = Url00 + "filedsm/thumbnail/" + str00.trim();
							Bitmap bitmap00 = null;
							URL url = null;
							url = new URL(path);
							HttpURLConnection conn = (HttpURLConnection) url.openConnection();
							try {
							conn.setRequestMethod("GET");
							conn.setConnectTimeout(5000);
							conn.setReadTimeout(5000);
							conn.setRequestProperty("User-Agent",
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
							// Only HTTP 200 sends a bitmap. Any other status, or any exception,
							// which the catch swallows, leaves the placeholder in place.
							if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
								InputStream is = conn.getInputStream();
								try {
									bitmap00 = BitmapFactory.decodeStream(is);
								} finally {
									is.close();
								}
								Message msg = new Message();
								msg.what = 1;
								msg.obj = bitmap00;
								mHandler.sendMessage(msg);
							}
							} finally {
								conn.disconnect();
							}
						} catch (Exception ex) {
						}
					}
				}.start();
			}
			// A 20dp spacer between the image and the text column.
			LinearLayout ly00_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
			params00_01.height = LayoutParams.MATCH_PARENT;
			params00_01.width = FlieSever.dip2px(this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);

			// Width 0 with weight 1 makes this column take whatever width the fixed 80, 20 and
			// 60dp cells leave.
			LinearLayout ly01 = new LinearLayout(this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
			params01.height = LayoutParams.MATCH_PARENT;
			params01.width = FlieSever.dip2px(this, 0);
			params01.weight = 1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			ly.addView(ly01);
			LinearLayout ly01_00 = new LinearLayout(this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
			params01_00.height = FlieSever.dip2px(this, 0);
			params01_00.width = LayoutParams.MATCH_PARENT;
			params01_00.weight = 1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);
			TextView ly01_00_00 = new TextView(this);
			LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
			params01_00_00.height = LayoutParams.WRAP_CONTENT;
			params01_00_00.width = LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(PersonDetail.get(i1).getT07004().toString());
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(textSize);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);

			LinearLayout ly01_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
			params01_01.height = FlieSever.dip2px(this, 20);
			params01_01.width = LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);
			TextView ly01_01_00 = new TextView(this);
			LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
			params01_01_00.height = LayoutParams.WRAP_CONTENT;
			params01_01_00.width = LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_01_00.setText(PersonDetail.get(i1).getT07005().toString());
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_01_00.setTextSize(textSize);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);

			// A fixed 60dp right column: price prefixed with "￥", then "x" with T07011 and T07006
			// appended, then an empty 20dp row.
			LinearLayout ly02 = new LinearLayout(this);
			LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
			params02.height = LayoutParams.MATCH_PARENT;
			params02.width = FlieSever.dip2px(this, 60);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);

			LinearLayout ly02_00 = new LinearLayout(this);
			ly02_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
			params02_00.height = FlieSever.dip2px(this, 0);
			params02_00.width = LayoutParams.MATCH_PARENT;
			params02_00.weight = 1;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);

			TextView ly02_00_00 = new TextView(this);
			LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
			params02_00_00.height = LayoutParams.WRAP_CONTENT;
			params02_00_00.width = LayoutParams.WRAP_CONTENT;
			ly02_00_00.setText("￥" + PersonDetail.get(i1).getT07007().toString());
			ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly02_00_00.setTextSize(textSize);
			ly02_00_00.setLayoutParams(params02_00_00);
			ly02_00.addView(ly02_00_00);

			LinearLayout ly02_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
			params02_01.height = FlieSever.dip2px(this, 20);
			params02_01.width = LayoutParams.MATCH_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);

			TextView ly02_01_00 = new TextView(this);
			LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0, 0);
			params02_01_00.height = LayoutParams.WRAP_CONTENT;
			params02_01_00.width = LayoutParams.WRAP_CONTENT;
			ly02_01_00.setText("x" + PersonDetail.get(i1).getT07011().toString()
					+ PersonDetail.get(i1).getT07006().toString());
			ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly02_01_00.setTextSize(textSize);
			ly02_01_00.setLayoutParams(params02_01_00);
			ly02_01.addView(ly02_01_00);

			LinearLayout ly02_02 = new LinearLayout(this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
			params02_02.height = FlieSever.dip2px(this, 20);
			params02_02.width = LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);

			// The separator is skipped after the last row, so n rows get n−1 separators.
			if (i1 != PersonDetail.size() - 1) {
				LinearLayout tv00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
				paramstv00.width = LayoutParams.MATCH_PARENT;
				paramstv00.height = FlieSever.dip2px(this, 10);
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv00);

				LinearLayout tv01 = new LinearLayout(this);
				LinearLayout.LayoutParams paramstv01 = new LinearLayout.LayoutParams(0, 0);
				paramstv01.width = LayoutParams.MATCH_PARENT;
				paramstv01.height = FlieSever.dip2px(this, 1);
				tv01.setLayoutParams(paramstv01);
				tv01.setBackgroundColor(Color.rgb(220, 220, 220));
				mode_02_00_01.addView(tv01);

				LinearLayout tv02 = new LinearLayout(this);
				// Reuses the 10dp params object of the first spacer, giving the same size.
				tv02.setLayoutParams(paramstv00);
				tv02.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv02);

			}
			// Overwritten each pass, so after n rows it is (n)×101dp. For example, 3 rows give
			// 303dp.
			paramsmain.height = FlieSever.dip2px(this, (i1 + 1) * (79 + 11 + 11));
		}
		// Applied after the loop so the container takes the height from the last pass.
		mode_02_00_01.setLayoutParams(paramsmain);

		return mode_02_00_01;
	}

	/**
	 * Only request code 27 with non-null data marks the document as changed.
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null && RequestCode == 27) {
			Change = true;
		}
	}

	// 调用系统拨号
	public void CallPhone() {
		// The confirm dialog appears only when permissionList.GET_CALL_PHONE() returns true;
		// otherwise the call does nothing.
		if (permissionList.GET_CALL_PHONE()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定拨打电话吗？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					String Msg_tel = "";
					Intent intent00 = new Intent();
					intent00.setAction(Intent.ACTION_CALL); // 实现调用
					if (TextUtils.isEmpty(Msg_tel)) {
						menu.MessageTxt("号码不能为空", "提示信息");
					} else {
						intent00.setData(Uri.parse("tel:" + Msg_tel));// 这里需要加上
																		// "tel:"
						startActivity(intent00);
					}
				}
			});
			builder.create().show();
		}
	}

	// 提交订单信息
	public void onSubmitBill() {
		// The try covers only building and showing the dialog; the button callback runs later,
		// outside it.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定" + Operation + "吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Picking opens managel_03_17_02 for the same document and closes this
						// screen, so no reload happens here.
						if (Operation.toString().equals("拣货")) {
							Intent Intent00 = new Intent(managel_03_17_01.this, managel_03_17_02.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("MaterialId", MaterialId);
							startActivity(Intent00);
							finish();
						} else if (Operation.toString().equals("缺货")) {
							// "缺货", "发货", "退货" and "收款" each send DataType t06_03_02 with the
							// operation name, UserInfo[0] as UserId, UserInfo[2] as UserName and
							// UserInfo[4] as CompanyId.
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder RequestInfo = new StringBuilder();
							RequestInfo.append("DataType=").append("t06_03_02").append("&DocumentId=").append(MaterialId)
									.append("&Operation=").append("缺货").append("&UserId=").append(UserInfo[0])
									.append("&UserName=").append(UserInfo[2]).append("&CompanyId=").append(UserInfo[4]);
							client.GetInfo(SystemInfo[0] + "dsms", RequestInfo, new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// Only the exact reply "成功" counts as success; it marks Change
									// and reloads, so the buttons are reset for the new status.
									if (((String) content).equals("成功")) {
										Change = true;
										Get_main_listDetail();
									} else {
										menu.MessageTxt("请求失败", "系统提示");
									}
								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
								}
							});
						} else if (Operation.toString().equals("发货")) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder RequestInfo = new StringBuilder();
							RequestInfo.append("DataType=").append("t06_03_02").append("&DocumentId=").append(MaterialId)
									.append("&Operation=").append("发货").append("&UserId=").append(UserInfo[0])
									.append("&UserName=").append(UserInfo[2]).append("&CompanyId=").append(UserInfo[4]);
							client.GetInfo(SystemInfo[0] + "dsms", RequestInfo, new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									if (((String) content).equals("成功")) {
										Change = true;
										Get_main_listDetail();
									} else {
										menu.MessageTxt("请求失败", "系统提示");
									}
								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
								}
							});
						} else if (Operation.toString().equals("退货")) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder RequestInfo = new StringBuilder();
							RequestInfo.append("DataType=").append("t06_03_02").append("&DocumentId=").append(MaterialId)
									.append("&Operation=").append("退货").append("&UserId=").append(UserInfo[0])
									.append("&UserName=").append(UserInfo[2]).append("&CompanyId=").append(UserInfo[4]);
							client.GetInfo(SystemInfo[0] + "dsms", RequestInfo, new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									if (((String) content).equals("成功")) {
										Change = true;
										Get_main_listDetail();
									} else {
										menu.MessageTxt("请求失败", "系统提示");
									}
								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
								}
							});
						} else if (Operation.toString().equals("收货")) {
							// Receiving needs a code, so this only shows the code panel;
							// onSubmitCode sends the request.
							manage_03_17_01_Code_main.setVisibility(View.VISIBLE);
						} else if (Operation.toString().equals("收款")) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder RequestInfo = new StringBuilder();
							RequestInfo.append("DataType=").append("t06_03_02").append("&DocumentId=").append(MaterialId)
									.append("&Operation=").append("收款").append("&UserId=").append(UserInfo[0])
									.append("&UserName=").append(UserInfo[2]).append("&CompanyId=").append(UserInfo[4]);
							client.GetInfo(SystemInfo[0] + "dsms", RequestInfo, new MyHandler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									if (((String) content).equals("成功")) {
										Change = true;
										Get_main_listDetail();
									} else {
										menu.MessageTxt("请求失败", "系统提示");
									}
								}

								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
								}
							});
						}
					}
				});
			builder.setNegativeButton("取消", null);
			builder.create().show();
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}

	}

	// 打开关联单据
	public void onCheckBill() {
		// Personlist is empty before a successful load or after a failed reload, so Check does
		// nothing then.
		if (Personlist.isEmpty()) {
			return;
		}
		Intent Intent00 = new Intent(this, managel_03_08_01.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("permission", permission);
		// The linked bill id T06014 is passed as the MaterialId of managel_03_08_01, and this
		// screen closes.
		Intent00.putExtra("MaterialId", Personlist.get(0).getT06014().toString());
		startActivity(Intent00);
		finish();
	}

	// 提交收货验证码
	public void onSubmitCode() {
		// An empty code is rejected locally before any request is sent.
		if (manage_03_17_01_Code_00.getText().toString().equals("")) {
			menu.MessageTxt("请输入验证码", "系统提醒");
		} else {
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder RequestInfo = new StringBuilder();
			// DataType t06_03_04 sends the typed code as UserCode together with the same user and
			// company fields the other actions send.
			RequestInfo.append("DataType=").append("t06_03_04").append("&DocumentId=").append(MaterialId)
					.append("&UserCode=").append(manage_03_17_01_Code_00.getText().toString()).append("&UserId=")
					.append(UserInfo[0]).append("&UserName=").append(UserInfo[2]).append("&CompanyId=")
					.append(UserInfo[4]);
			client.GetInfo(SystemInfo[0] + "dsms", RequestInfo, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					// On "成功" the document is reloaded and the panel hidden; any other reply is
					// shown as a wrong code and the panel stays open for another try.
					if (((String) content).equals("成功")) {
						Change = true;
						Get_main_listDetail();
						manage_03_17_01_Code_main.setVisibility(View.INVISIBLE);
					} else {
						menu.MessageTxt("验证码错误", "系统提示");
					}
				}

				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					menu.MessageTxt("操作失败", "系统提醒");
				}
			});
		}
	}
}
