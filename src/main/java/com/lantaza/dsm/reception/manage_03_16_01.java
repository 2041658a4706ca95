/*
 * Shows a single order, fetched by MaterialId from the SystemInfo[0] + "dsms" endpoint. The screen
 * lets the user pick a delivery address, pay or confirm the order, confirm receipt, or cancel or
 * refund it. onCreate reads the launch extras, picks either the plain layout or the teaching-mode
 * frame that wraps it, and then calls initialization. initialization binds the views and starts
 * Get_main_listDetail. That method parses the reply into PersonDetail (item lines) and Personlist
 * (the order header), sums TotalNumber and TotalMoney, builds the item rows with CreateControl00,
 * and enables or collapses the buttons according to the status text. onSubmitBill and onDeleteBill
 * each read Personlist.get(0), send an update, and on success set Change and reload. onKeyDown
 * then passes Change back to the caller when Back is pressed.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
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
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.alipay.PayResult;
import com.lantaza.dsm.alipay.alipay;
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_14;
import com.lantaza.dsm.backstage.myclass.Machine_03_16_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_16_list;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class manage_03_16_01 extends ActionBarActivity implements OnClickListener {
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;

	/**
	 * Passed as the current tab name to every menu.onClick_toALL call from the top navigation bar.
	 */
	String thisclass = "我的";
	String UserInfo[];
	String[] SystemInfo;
	/**
	 * Change decides whether Back returns a result. It is set after any successful update, or at
	 * start when the caller passes Result 25.
	 */
	boolean Change = false;
	/**
	 * Result code sent back through setResult on Back. It defaults to 24 when the launching intent
	 * has no "Result" extra.
	 */
	int Result= 24;
	/**
	 * Thumbnails are downloaded in CreateControl00 only when this equals 1. The value is replaced
	 * in initialization by the setting that FlieSever returns.
	 */
	int PreviewBitmapCode = 1;
	float Interface_Font_Size=12;
	float Detail_Font_Size=12;
	/**
	 * Item lines of the loaded order. The list is cleared at the start of every load, so a reload
	 * never keeps old rows.
	 */
	List<Machine_03_16_detail> PersonDetail = new ArrayList<Machine_03_16_detail>();
	/**
	 * Order header list. After a successful load it holds exactly one entry, and every action
	 * reads that entry with get(0).
	 */
	List<Machine_03_16_list> Personlist = new ArrayList<Machine_03_16_list>();  
	/**主控件**/
	LinearLayout manage_03_16_01_Detail_ListView;
	TextView manage_03_16_01_tile;
	LinearLayout manage_03_16_01_Submit;
	LinearLayout manage_03_16_01_Delete;
	TextView manage_03_16_01_Submit_txt;
	TextView manage_03_16_01_Delete_txt;
	TextView manage_03_16_01_00;
	TextView manage_03_16_01_06;
	TextView manage_03_16_01_09;
	TextView manage_03_16_01_10;
	TextView manage_03_16_01_23;
	TextView manage_03_16_01_24;
	TextView manage_03_16_01_25;
	TextView manage_03_16_01_29;
	/**隐藏****/
	LinearLayout manage_03_16_01_AdderssInfo;
	ListView manage_03_16_01_AdderssInfo_ListView;
	TextView manage_03_16_01_03;
	TextView manage_03_16_01_04;
	TextView manage_03_16_01_05;
	menu menu;
	int permission[];
	PermissionList permissionList;
	String MaterialId;
	Intent Intent00;
	String Operation0 ="";
	CallNavigation CallNavigation00 = new CallNavigation(this) ;
	LocationManager locationManager; 
	String locationProvider;
	/**
	 * Addresses shown in the overlay list. The adapter reads this list directly, so
	 * notifyDataSetChanged must follow every change to it.
	 */
	List<Machine_03_14> PersonAdderssInfo = new ArrayList<Machine_03_14>(); 
	BaseAdapter mbaseAdapterAdderssInfo = new Myadapter_listAdderssInfo();
	/**
	 * TotalNumber, TotalMoney and DiscountMoney are reset to zero at each load. The first two are
	 * summed from the item lines, and all three are sent as t06022, t06023 and t06024 on submit.
	 */
	double TotalNumber = 0;
	double TotalMoney = 0;
	double DiscountMoney = 0;
	Machine_Teach machine_teach;
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;

	/**
	 * Holds the text "null" until SentLocation finds a last known location. It then holds
	 * "latitude,longitude".
	 */
	String NowGPSlocation = "null";
	Location Nowlocation = null ;
	/**
	 * Reads the user, system and permission arrays passed by the caller and builds the shared menu
	 * helper from them. It then picks a layout. The top-menu listeners are attached last, so the
	 * ty_manage_menu views must exist in both the plain and the teaching-mode layouts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo,UserInfo,permission);
		MaterialId = Intent00.getStringExtra("MaterialId");
		// A Result of 25 presets Change to true, so Back always reports a result for that caller
		// even if nothing was edited.
		Result=Intent00.getIntExtra("Result",24);
		if (Result == 25) {Change =true;} 

		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);

		
		// In teaching mode the page layout is inflated into teachingmode_include inside the
		// teachingmode frame. Its views are still part of the content view, so the findViewById
		// calls in initialization work the same in both modes.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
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
					Steps_manage();
				}
			});
	        
			// Any placeholder children are cleared first. The page is inflated with attachToRoot
			// false, so it takes layout params from the include container without being added
			// twice.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_16_01, teachingmode_include, false));
		 
	        machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
			
		}else {

			
			// Plain mode loads the page layout directly as the content view.
			setContentView(R.layout.manage_03_16_01);
			

			// Only in plain mode does the ty_manage_menu04_img item get the wms_32_01 background.
			// Teaching mode keeps the layout's default.
			LinearLayout ty_manage_menu04_img = (LinearLayout) this.findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		}
		
		// Must run after setContentView, because initialization looks up every view by id.
		initialization();
		//顶部导航事件
		this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	/**
	 * On Back, a result is set only when Change is true: the code in Result plus a "Change" extra.
	 * Otherwise the activity finishes without calling setResult. The method returns false for
	 * every key, so other keys are left to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change ==true) {
				Intent Intent01 = new Intent();
				Intent01.putExtra("Change", Change);
				setResult(Result,Intent01);
			}
			finish();
		}
		return false;
	}
	/**
	 * Loads the preview and font-size settings, binds the views and their click listeners, and
	 * applies the interface font size to the summary fields. The order request starts only when a
	 * MaterialId was passed. Without one, Personlist stays empty and the fields keep their layout
	 * defaults.
	 */
	public void initialization() {
		permissionList = new PermissionList(this);
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2);	
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);

		//控件设置
		manage_03_16_01_Detail_ListView = (LinearLayout)this.findViewById(R.id.manage_03_16_01_Detail_ListView);

		manage_03_16_01_AdderssInfo = (LinearLayout) this.findViewById(R.id.manage_03_16_01_AdderssInfo);
		manage_03_16_01_AdderssInfo_ListView = (ListView) this.findViewById(R.id.manage_03_16_01_AdderssInfo_ListView);
		// The adapter is created with the field, so the overlay list shows PersonAdderssInfo as
		// soon as it is filled.
		manage_03_16_01_AdderssInfo_ListView.setAdapter(mbaseAdapterAdderssInfo); //为ListView绑定适配器
		findViewById(R.id.manage_03_16_01_AdderssInfo_Add).setOnClickListener(this);
		findViewById(R.id.manage_03_16_01_AdderssInfo_Close).setOnClickListener(this);
		
		findViewById(R.id.manage_03_16_01_03).setOnClickListener(this);
		findViewById(R.id.manage_03_16_01_04).setOnClickListener(this);

		findViewById(R.id.manage_03_16_01_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_16_01_Delete).setOnClickListener(this);
		manage_03_16_01_tile = (TextView)this.findViewById(R.id.manage_03_16_01_tile);
		manage_03_16_01_Submit = (LinearLayout)this.findViewById(R.id.manage_03_16_01_Submit);
		manage_03_16_01_Delete = (LinearLayout)this.findViewById(R.id.manage_03_16_01_Delete);
		manage_03_16_01_Submit_txt = (TextView)this.findViewById(R.id.manage_03_16_01_Submit_txt);
		manage_03_16_01_Delete_txt = (TextView)this.findViewById(R.id.manage_03_16_01_Delete_txt);


		manage_03_16_01_00 = (TextView)this.findViewById(R.id.manage_03_16_01_00);
		manage_03_16_01_06 = (TextView)this.findViewById(R.id.manage_03_16_01_06);
		manage_03_16_01_09 = (TextView)this.findViewById(R.id.manage_03_16_01_09);
		manage_03_16_01_29 = (TextView)this.findViewById(R.id.manage_03_16_01_29);
		manage_03_16_01_23 = (TextView)this.findViewById(R.id.manage_03_16_01_23);
		manage_03_16_01_24 = (TextView)this.findViewById(R.id.manage_03_16_01_24);
		manage_03_16_01_03 = (TextView)this.findViewById(R.id.manage_03_16_01_03);
		manage_03_16_01_04 = (TextView)this.findViewById(R.id.manage_03_16_01_04);
		manage_03_16_01_05 = (TextView)this.findViewById(R.id.manage_03_16_01_05);
		manage_03_16_01_10 = (TextView)this.findViewById(R.id.manage_03_16_01_10);
		manage_03_16_01_25 = (TextView)this.findViewById(R.id.manage_03_16_01_25);

		// Summary fields use Interface_Font_Size. The item rows built in CreateControl00 use
		// Detail_Font_Size instead.
		manage_03_16_01_29.setTextSize(Interface_Font_Size);
		manage_03_16_01_23.setTextSize(Interface_Font_Size);
		manage_03_16_01_24.setTextSize(Interface_Font_Size);
		manage_03_16_01_03.setTextSize(Interface_Font_Size);
		manage_03_16_01_04.setTextSize(Interface_Font_Size);
		manage_03_16_01_05.setTextSize(Interface_Font_Size);
		manage_03_16_01_10.setTextSize(Interface_Font_Size);
		manage_03_16_01_25.setTextSize(Interface_Font_Size);
		manage_03_16_01_00.setTextSize(Interface_Font_Size);
		manage_03_16_01_06.setTextSize(Interface_Font_Size);
		manage_03_16_01_09.setTextSize(Interface_Font_Size);
		
		if (MaterialId!=null) {
			Get_main_listDetail();
		}
	}
	/**
	 * One dispatcher serves the address fields, the Submit and Delete buttons, the address overlay
	 * buttons and the four top-menu items.
	 */
	public void onClick(View V){
		switch (V.getId()) {
		
		// Tapping either of the first two address fields opens the overlay and reloads the address
		// list from the server every time.
		case R.id.manage_03_16_01_03:
		case R.id.manage_03_16_01_04:
			manage_03_16_01_AdderssInfo.setVisibility(View.VISIBLE);
			GetlistAdderssInfo(); 
			break;
			
		case R.id.manage_03_16_01_Submit:
			onSubmitBill();
			break;
			
		case R.id.manage_03_16_01_Delete: 
			onDeleteBill();
			break;
			
		// Opens manage_03_14_00 with the same three extras this screen received. The overlay list
		// is refreshed only when it is opened again through the address fields.
		case R.id.manage_03_16_01_AdderssInfo_Add:
			Intent Intent00 = new Intent(this,manage_03_14_00.class);
			Intent00.putExtra("UserInfo",UserInfo );
			Intent00.putExtra("SystemInfo",SystemInfo );
			Intent00.putExtra("permission",permission );//权限参数
			startActivity(Intent00);
			break;
		// INVISIBLE hides the overlay but keeps its space in the layout.
		case R.id.manage_03_16_01_AdderssInfo_Close:
			manage_03_16_01_AdderssInfo.setVisibility(View.INVISIBLE);
			break; 
			/**顶部导航事件**/
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(V,"推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(V,"概览", thisclass);
			break;
		case R.id.ty_manage_menu03: 
			menu.onClick_toALL(V,"管理", thisclass);
			break;
		case R.id.ty_manage_menu04: 
			menu.onClick_toALL(V,"我的", thisclass);
			break;


		default:
			break;
		}
	}
	/**
	 * Closes the screen without setting any result, even when Change is true. Back, by contrast,
	 * reports Change.
	 */
	public void onClick_toLogon_00(View V){
		finish();
	}

	/**
	 * Requests data type t06_04_03 for order MaterialId and user UserInfo[0]. The reply must be a
	 * header and a detail block joined by "<huanzu>". The header holds 44 "|"-separated fields,
	 * and the detail block holds "<huanhang>"-separated lines of at least 21 "|" fields. Any other
	 * shape returns quietly and leaves the page unchanged. Example: lines with price 5 and
	 * quantity 2, and with price 3 and quantity 1, give TotalNumber 3 and TotalMoney 5×2 + 3×1 =
	 * 13.
	 */
	private void Get_main_listDetail() {
		PersonDetail.clear();
		Personlist.clear();
		 TotalNumber = 0;
		 TotalMoney = 0;
		 DiscountMoney = 0;
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parametrs = new StringBuilder();
		parametrs.append( "DataType=" + "t06_04_03");
		parametrs.append( "&t06000=" + MaterialId);
		parametrs.append( "&t06027=" + UserInfo[0]);
		client.GetInfo(SystemInfo[0] + "dsms", parametrs, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);	
				String str00 = (String)content;
				// These two exact reply texts mean there is nothing to show. The method returns
				// without a message, so only a transport failure reaches onFailure.
				if (str00.equals("无数据")||str00.equals("请求失败")) {
					return;
				}
				String[] DocumentInformation = str00.split("<huanzu>");
				if (DocumentInformation.length == 2) {
					String[] list =  DocumentInformation[0].split("\\|");
					// A header with any field count other than 44 drops the whole reply, including
					// its detail lines.
					if (list.length==44) {
						String[] detail = DocumentInformation[1].split("<huanhang>");
						if (detail.length>0) {
							int i;
							for (i = 0;i<detail.length;i++) {
								String[] str02 = detail[i].split("\\|");
								// Field 7 is the unit price and field 11 the quantity, as the
								// totals below and the "￥" and "x" labels in CreateControl00 show.
								Machine_03_16_detail person = new Machine_03_16_detail(str02[0], str02[1],str02[2], str02[3],str02[4], str02[5],str02[6], str02[7],str02[8], str02[9],str02[10], str02[11],str02[12], str02[13],str02[14], str02[15],str02[16], str02[17],str02[18], str02[19],str02[20]);
								TotalNumber  += Double.parseDouble(str02[11]);
								TotalMoney +=  Double.parseDouble(str02[7]) * Double.parseDouble(str02[11]);  
								PersonDetail.add(person);
							}
							// The header is built with the freshly filled PersonDetail. Because
							// Personlist was cleared first, this entry is always index 0.
							Machine_03_16_list person00 = new Machine_03_16_list(list[0], list[1],list[2], list[3],list[4], list[5],list[6], list[7],list[8], list[9],list[10], list[11],list[12], list[13],list[14], list[15],list[16], list[17],list[18], list[19],list[20], list[21],list[22], list[23],list[24], list[25],list[26], list[27],list[28], list[29],list[30], list[31],list[32], list[33],list[34], list[35],list[36], list[37],list[38], list[39],list[40], list[41],list[42], list[43], PersonDetail);
							Personlist.add(person00);
							// Old rows are removed before the new block is added, so a reload
							// after an update replaces the item list instead of appending to it.
							manage_03_16_01_Detail_ListView.removeAllViews();
							manage_03_16_01_Detail_ListView.addView(CreateControl00());

							manage_03_16_01_29.setText(list[30]);
							// The total is formatted by FlieSever.GetSplitDouble. The discount
							// label is always written as zero here.
							manage_03_16_01_23.setText("￥" + FlieSever.GetSplitDouble((TotalMoney)));
							manage_03_16_01_24.setText("共优惠:￥" + "0");
							manage_03_16_01_03.setText(list[3]);
							manage_03_16_01_04.setText(list[4]);
							manage_03_16_01_05.setText(list[5]);
							manage_03_16_01_10.setText(list[10]);
							manage_03_16_01_00.setText(list[0]);
							manage_03_16_01_06.setText(list[6]);
							// Header field 9 holds entries separated by "<t00>". Each entry is
							// split by "<t01>" and needs at least three parts; parts 0 and 2 are
							// shown, joined by a space, and entries are separated by a blank line.
							// Example: "A<t01>x<t01>B<t00>C<t01>y<t01>D" gives "A B", a blank
							// line, then "C D".
							String[] array00 = list[9].split("<t00>");
							String str09 = null;
							for (i=0;i<array00.length;i++) {
								String[] array00_00 = array00[i].split("<t01>");
								String str09_00 = array00_00[0] +" "+ array00_00[2];
								if (str09 == null) {
									str09 = str09_00;
								}else {
									str09 = str09 + "\n\n" +str09_00;
								}
							}

							manage_03_16_01_09.setText(str09);
							// Codes "0" to "4" in field 10 map to a delivery-time promise text.
							// Any other value keeps the raw text set a few lines above.
							if (list[10].equals("0")) {manage_03_16_01_10.setText("未承诺");}
							else if (list[10].equals("1")) {manage_03_16_01_10.setText("2小时内到货");}
							else if (list[10].equals("2")) {manage_03_16_01_10.setText("6小时内到货");}
							else if (list[10].equals("3")) {manage_03_16_01_10.setText("12小时内到货");}
							else if (list[10].equals("4")) {manage_03_16_01_10.setText("24小时内到货");}
							manage_03_16_01_25.setText(list[25]); 
							// params00 is a zero-size, zero-weight layout used to collapse a
							// button entirely. params01 reveals the hidden 32 row at a height of
							// 70 raw pixels, not converted through dip2px.
							LayoutParams params00 = new LayoutParams(0, 0);
							params00.height = 0;
							params00.width = 0;
							params00.weight = 0;
							LayoutParams params01 = new LayoutParams(0, 0);
							params01.height = 70;
							params01.width = LayoutParams.MATCH_PARENT;
							// The status field t06002 drives the buttons. "待付款" shows the
							// confirm-order title with Submit enabled. "待收货" relabels Submit to
							// confirm receipt. Every other status uses the status as the title,
							// collapses Submit, and disables the first address field.
							if (Personlist.get(0).getT06002().toString().equals("待付款")) {
								manage_03_16_01_tile.setText("确认订单");
								manage_03_16_01_Submit.setEnabled(true);
							}else if (Personlist.get(0).getT06002().toString().equals("待收货")) {
								manage_03_16_01_tile.setText("待收货");
								manage_03_16_01_Submit_txt.setText("收货");
								manage_03_16_01_Submit.setEnabled(true);
							}else {
								manage_03_16_01_tile.setText(Personlist.get(0).getT06002().toString());
								manage_03_16_01_Submit.setEnabled(false);	
								manage_03_16_01_Submit_txt.setTextColor(Color.rgb(230, 230, 230));
								manage_03_16_01_Submit.setLayoutParams(params00); 
								manage_03_16_01_03.setEnabled(false);	
							}
							// For the "关闭" and "待退货" statuses, the Delete button is also
							// collapsed, so no action is left on the page.
							if (Personlist.get(0).getT06002().toString().equals("关闭")||Personlist.get(0).getT06002().toString().equals("待退货")) {
								manage_03_16_01_Delete.setEnabled(false);
								manage_03_16_01_Delete.setLayoutParams(params00); 
							}

							// For "待退款" the Delete button is relabelled. onDeleteBill checks the
							// same status and sends the refund operation instead of a cancel.
							if (Personlist.get(0).getT06002().toString().equals("待退款")) {
								manage_03_16_01_Delete_txt.setText("已退款");
							}
							// While the order awaits receipt, the hidden 32 row is expanded and
							// shows header field t06032.
							if (Personlist.get(0).getT06002().toString().equals("待收货")) {
								LinearLayout manage_03_16_01_32_main = (LinearLayout) findViewById(R.id.manage_03_16_01_32_main);
								manage_03_16_01_32_main.setLayoutParams(params01); 

								TextView manage_03_16_01_32_txt = (TextView) findViewById(R.id.manage_03_16_01_32_txt);
								manage_03_16_01_32_txt.setText(Personlist.get(0).getT06032().toString());
							}
						}else {
							return;
						}
					}else {
						return;
					}
				}else {
					return;
				} 
			}
			@Override
			public void onFailure(Object content){
				super.onFailure(content);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	/**控件**/
	public LinearLayout CreateControl00() {
		LinearLayout mode_02_00_01 = new LinearLayout(this);
		LayoutParams paramsmain = new LayoutParams(0, 0);
		paramsmain.width = LayoutParams.MATCH_PARENT;
		paramsmain.height = FlieSever.dip2px(this, 80 );
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int i = 0;i<PersonDetail.size();i++) {
			LinearLayout ly = new LinearLayout(this);
			LayoutParams paramsly = new LayoutParams(0, 0);
			paramsly.width = LayoutParams.MATCH_PARENT;
			paramsly.height = FlieSever.dip2px(this, 80 );
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);

			// Detail field t07020 serves both as the base URL for thumbnails and as the "Url" and
			// "ServiceWeb" extras for ShowImg. Field t07003 is the product id.
			final String Url00 = PersonDetail.get(i).getT07020().toString();
			final String str01 = PersonDetail.get(i).getT07003().toString();
			LinearLayout ly00 = new LinearLayout(this);
			LayoutParams params00= new LayoutParams(0, 0);
			params00.height = FlieSever.dip2px(this, 80 );
			params00.width = FlieSever.dip2px(this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));

			// Tapping the image tile opens ShowImg for that product. CompanyId is read from the
			// header when the tap happens, not when the row is built.
			ly00.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					Intent Intent00 = new Intent(manage_03_16_01.this,ShowImg.class);
					Intent00.putExtra("UserInfo",UserInfo );
					Intent00.putExtra("SystemInfo",SystemInfo );
					Intent00.putExtra("permission",permission );//权限参数
					Intent00.putExtra("Url",Url00 );
					Intent00.putExtra("ServiceWeb",Url00 );
					Intent00.putExtra("CompanyId",Personlist.get(0).getT06028().toString() );
					Intent00.putExtra("ProductId",str01 );
					startActivity(Intent00);   
				}
			});
			ly.addView(ly00);
			final ImageView ly00_00 = new ImageView(this);  
			ViewGroup.LayoutParams params00_00= new ViewGroup.LayoutParams(0, 0);
			params00_00.height = FlieSever.dip2px(this, 80 );
			params00_00.width = FlieSever.dip2px(this, 80 );
			ly00_00.setLayoutParams(params00_00);
			// The placeholder background stays visible until a downloaded bitmap replaces it.
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);	
			ly00.addView(ly00_00);
			// The thumbnail file name is the product id plus "_0.jpg". It is requested from Url00
			// + "filedsm/thumbnail/".
			final String  str00 = PersonDetail.get(i).getT07003().toString() + "_0.jpg";
			// The Handler binds to the looper of the thread that builds the rows. The download
			// thread posts the decoded bitmap here with what = 1, so the ImageView is updated on
			// that thread and not on the worker.
			final Handler mHandler = new Handler() {
				public void handleMessage(Message msg) {  
					super.handleMessage(msg);
					if (msg.what == 1) {
						ly00_00.setImageBitmap((Bitmap) msg.obj);
					}
				} 
			};
			if (PreviewBitmapCode == 1) {
				// Each row starts its own download thread, so a reload starts a new set of
				// downloads.
				new Thread() {
					public void run() {
						try {
							String path = Url00 +"filedsm/thumbnail/"+ str00.trim();
							URL url = new URL(path);
							HttpURLConnection conn = (HttpURLConnection) url.openConnection();
							conn.setRequestMethod("GET");  
							// Connect and read each time out after 5 seconds. Any reply other than
							// HTTP 200, and any exception, leaves the placeholder in place.
							conn.setConnectTimeout(5 * 1000);
							conn.setReadTimeout(5 * 1000);  
							conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
							if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
								InputStream is = conn.getInputStream();
								Bitmap bitmap00 = BitmapFactory.decodeStream(is);
								is.close();
								Message msg = new Message();
								msg.what = 1;
								msg.obj = bitmap00;
								mHandler.sendMessage(msg);
							}
							conn.disconnect();
						} catch (Exception e) {
						}
					}
				}.start();
			}
			LinearLayout ly00_01 = new LinearLayout(this);
			LayoutParams params00_01= new LayoutParams(0, 0);
			params00_01.height = LayoutParams.MATCH_PARENT;
			params00_01.width = FlieSever.dip2px(this, 20 );
			ly00_01.setLayoutParams(params00_01);

			ly.addView(ly00_01);
			LinearLayout ly01 = new LinearLayout(this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LayoutParams params01= new LayoutParams(0, 0);
			params01.height =  LayoutParams.MATCH_PARENT;
			// Zero width with weight 1 lets the name column take whatever width remains after the
			// fixed 80, 20 and 60dp parts.
			params01.width =  FlieSever.dip2px(this, 0 );
			params01.weight  = 1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);

			ly.addView(ly01);
			LinearLayout ly01_00 = new LinearLayout(this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LayoutParams params01_00= new LayoutParams(0, 0);
			// The upper line takes the weighted height and the lower line a fixed 20dp. The name
			// therefore sits above the t07005 text in grey.
			params01_00.height = FlieSever.dip2px(this, 0);
			params01_00.width =  LayoutParams.MATCH_PARENT;
			params01_00.weight  = 1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);
			TextView ly01_00_00 = new TextView(this);
			LayoutParams params01_00_00= new LayoutParams(0, 0);
			params01_00_00.height =  LayoutParams.WRAP_CONTENT;
			params01_00_00.width =  LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(PersonDetail.get(i).getT07004().toString());
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(Detail_Font_Size);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);

			LinearLayout ly01_01 = new LinearLayout(this);
			LayoutParams params01_01= new LayoutParams(0, 0);
			params01_01.height = FlieSever.dip2px(this, 20 );
			params01_01.width = LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);

			TextView ly01_01_00 = new TextView(this);
			LayoutParams params01_01_00= new LayoutParams(0, 0);
			params01_01_00.height =  LayoutParams.WRAP_CONTENT;
			params01_01_00.width =  LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_01_00.setText(PersonDetail.get(i).getT07005().toString());
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_01_00.setTextSize(Detail_Font_Size);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);

			LinearLayout ly02 = new LinearLayout(this);
			LayoutParams params02= new LayoutParams(0, 0);
			params02.height = LayoutParams.MATCH_PARENT;
			params02.width = FlieSever.dip2px(this, 60 );
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));	
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);

			LinearLayout ly02_00 = new LinearLayout(this);
			ly02_00.setOrientation(LinearLayout.HORIZONTAL);
			LayoutParams params02_00= new LayoutParams(0, 0);
			params02_00.height = FlieSever.dip2px(this, 0);
			params02_00.width =  LayoutParams.MATCH_PARENT;
			params02_00.weight  = 1;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);
			TextView ly02_00_00 = new TextView(this);
			LayoutParams params02_00_00= new LayoutParams(0, 0);
			params02_00_00.height =  LayoutParams.WRAP_CONTENT;
			params02_00_00.width =  LayoutParams.WRAP_CONTENT;
			// The price column shows t07007 with a "￥" prefix on top.
			ly02_00_00.setText("￥" + PersonDetail.get(i).getT07007().toString());
			ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly02_00_00.setTextSize(Detail_Font_Size);
			ly02_00_00.setLayoutParams(params02_00_00);
			ly02_00.addView(ly02_00_00);

			LinearLayout ly02_01 = new LinearLayout(this);
			LayoutParams params02_01= new LayoutParams(0, 0);
			params02_01.height = FlieSever.dip2px(this, 20 );
			params02_01.width = LayoutParams.MATCH_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);

			TextView ly02_01_00 = new TextView(this);
			LayoutParams params02_01_00= new LayoutParams(0, 0);
			params02_01_00.height =  LayoutParams.WRAP_CONTENT;
			params02_01_00.width =  LayoutParams.WRAP_CONTENT;
			// The quantity line reads "x" followed by t07011 and then t07006. For example, a
			// quantity of 2 gives "x2" plus the t07006 text.
			ly02_01_00.setText("x" + PersonDetail.get(i).getT07011().toString() + PersonDetail.get(i).getT07006().toString());
			ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly02_01_00.setTextSize(Detail_Font_Size);
			ly02_01_00.setLayoutParams(params02_01_00);
			ly02_01.addView(ly02_01_00);

			// An empty 20dp strip under the quantity keeps the price column aligned with the
			// three-band row.
			LinearLayout ly02_02 = new LinearLayout(this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LayoutParams params02_02= new LayoutParams(0, 0);
			params02_02.height = FlieSever.dip2px(this, 20);
			params02_02.width =  LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);


			// Separators go only between rows, so nothing is added after the last item.
			if (i!=PersonDetail.size()-1) {
				LinearLayout tv00 = new LinearLayout(this);
				LayoutParams paramstv00 = new LayoutParams(0, 0);
				paramstv00.width = LayoutParams.MATCH_PARENT;
				paramstv00.height = FlieSever.dip2px(this, 10 );
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv00);

				LinearLayout tv01 = new LinearLayout(this);
				LayoutParams paramstv01 = new LayoutParams(0, 0);
				paramstv01.width = LayoutParams.MATCH_PARENT;
				paramstv01.height = FlieSever.dip2px(this, 1 );
				tv01.setLayoutParams(paramstv01);
				tv01.setBackgroundColor(Color.rgb(220, 220, 220));
				mode_02_00_01.addView(tv01);

				LinearLayout tv02 = new LinearLayout(this);
				// tv02 reuses paramstv00, so both white strips around the grey line are 10dp.
				tv02.setLayoutParams(paramstv00);
				tv02.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv02);
			}
			// After the loop this holds the height for all rows. It is applied to the block below.
			paramsmain.height = FlieSever.dip2px(this, (i+1)*101);
		}

		mode_02_00_01.setLayoutParams(paramsmain);
		return mode_02_00_01;
	}
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		switch (RequestCode) { 
		case 6:
			if (data != null) {
				String[] Position = new String[]{};
				Position = data.getStringArrayExtra("NewRecordArray");
			}
			break;
		} 
	}
	/**
	 * Shows a confirmation dialog. Only the positive button starts navigation through
	 * CallNavigation00.
	 */
	public void NavigateToHere() {
		AlertDialog.Builder builder  = new AlertDialog.Builder(this);
		builder.setTitle("提示信息");
		builder.setMessage("确定导航到这里吗？");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				CallNavigation00.CallNavigationStrart("","",0);  
			}
		});
		builder.create().show();
	}
	/**
	 * Acts only when location permission is granted. Of the enabled providers, GPS is preferred
	 * over network; with neither enabled, a toast is shown and the method returns. If no last
	 * known location exists, NowGPSlocation keeps its previous value.
	 */
	public void SentLocation() {
		if (permissionList.GET_LOCATION()) {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);  
			List<String> providers = locationManager.getProviders(true);  
			if (providers.contains(LocationManager.GPS_PROVIDER)) {  
				locationProvider =LocationManager.GPS_PROVIDER;  
			}else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {  
				locationProvider =LocationManager.NETWORK_PROVIDER;  
			}else {  
				Toast.makeText(this, "没有可用的位置", Toast.LENGTH_SHORT).show();
				return ;
			}
			Nowlocation = locationManager.getLastKnownLocation(locationProvider);
			if (Nowlocation!=null) {
				NowGPSlocation = Nowlocation.getLatitude()+","+Nowlocation.getLongitude();
			}
		}
	}
	/**
	 * Shows the call confirmation dialog only when the call-phone permission is granted. Otherwise
	 * nothing is shown.
	 */
	public void CallPhone() {
		if (permissionList.GET_CALL_PHONE()) {
			AlertDialog.Builder builder  = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定拨打电话吗？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent intent00 = new Intent();
					intent00.setAction(Intent.ACTION_CALL);  
					if (TextUtils.isEmpty("")) {
						menu.MessageTxt("号码不能为空", "提示信息");
					}else {
						intent00.setData(Uri.parse("tel:"));
						startActivity(intent00);
					}
				}
			});
			builder.create().show();
		}
	}
	/* 自定义的ListView中的ListAdapter */
	/*********************************************************************/

	private class Myadapter_listAdderssInfo extends BaseAdapter implements ListAdapter {
		/**
		 * Row count follows PersonAdderssInfo, the list that GetlistAdderssInfo fills.
		 */
		public int getCount() {
			return PersonAdderssInfo.size();
		}

		public Object getItem(int position) {
			return 0;
		}

		public long getItemId(int position) {
			return position;
		}
		/**
		 * Inflates a fresh row for every call. Tapping a row copies its three text fields into the
		 * order's address fields and stores t05006 in the header's t06013, which onSubmitBill
		 * later sends. It then hides the overlay. The tap needs a loaded order in Personlist.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			final Machine_03_14 person00 = PersonAdderssInfo.get(position);
			View View00 = View.inflate(manage_03_16_01.this, R.layout.manage_03_16_01_mode, null);
			TextView manage_03_16_01_mode_01 = (TextView) View00.findViewById(R.id.manage_03_16_01_mode_01);
			TextView manage_03_16_01_mode_02 = (TextView) View00.findViewById(R.id.manage_03_16_01_mode_02);
			TextView manage_03_16_01_mode_03 = (TextView) View00.findViewById(R.id.manage_03_16_01_mode_03);

			manage_03_16_01_mode_01.setText(person00.getT05001().toString());
			manage_03_16_01_mode_02.setText( person00.getT05002().toString());
			manage_03_16_01_mode_03.setText( person00.getT05003().toString());
			View00.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					((TextView) findViewById(R.id.manage_03_16_01_03)).setText(person00.getT05001().toString());
					((TextView) findViewById(R.id.manage_03_16_01_04)).setText(person00.getT05002().toString());
					((TextView) findViewById(R.id.manage_03_16_01_05)).setText(person00.getT05003().toString());	
					// The chosen address id is held only in the header object. A reload from
					// Get_main_listDetail replaces it with the server's value.
					Personlist.get(0).setT06013(person00.getT05006().toString());
					manage_03_16_01_AdderssInfo.setVisibility(View.INVISIBLE);
				}
			}); 
			return View00;
		}

	}
	 
	/***********************************************************************/
	/**
	 * 获取ListView列表
	 *  */
	private void GetlistAdderssInfo() {
		// The list is emptied and the view notified before the request, so the overlay never shows
		// the previous user's or previous load's rows while waiting.
		PersonAdderssInfo.clear();
		mbaseAdapterAdderssInfo.notifyDataSetChanged();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parametrs = new StringBuilder();
		parametrs.append( "DataType=" + "t05_04_01");
		parametrs.append( "&t05005=" + UserInfo[0]);
		client.GetInfo(SystemInfo[0] + "dsms", parametrs, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String  str00 = (String) content;
				if (str00.equals("无数据")||str00.equals("请求失败")) {
					return;
				}
				// Addresses are "<huanhang>"-separated lines of at least 8 "|" fields each. An
				// empty reply leaves the list empty.
				String[] str01 = str00.split("<huanhang>");
				if (str00.length()>0) {
					for (int i = 0;i<str01.length;i++) {
						String[] str02 = str01[i].split("\\|");
						Machine_03_14 person = new Machine_03_14(str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7]);
						PersonAdderssInfo.add(person);

					}
					// The adapter is notified once, after all rows are added, rather than once per
					// row.
					mbaseAdapterAdderssInfo.notifyDataSetChanged();
				}else {
					return;
				}

			}
			@Override
			public void onFailure(Object content){
				super.onFailure(content);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}

	 
	/**
	 * Builds the trade name and the alipay object before the confirmation dialog. For example, a
	 * first item "A" with TotalNumber 3 gives "A等3.0件", and TotalMoney 13 is passed as "13.0". Any
	 * exception during this setup, such as an empty Personlist, shows an error message instead of
	 * the dialog.
	 */
	public void onSubmitBill(){	
		try {
			final String TradeName = Personlist.get(0).getDetail().get(0).getT07004().toString() + "等" + TotalNumber + "件";
			final alipay mm = new alipay(this, TradeName ,"商品", TotalMoney + "",Personlist.get(0).getT01013(),Personlist.get(0).getT01014(),Personlist.get(0).getT01015(),Personlist.get(0).getT01016());
			AlertDialog.Builder builder  = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定提交吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Only orders awaiting payment are paid here. The payment method text in field
					// 25 decides between going through the alipay object and submitting the order
					// directly.
					if (Personlist.get(0).getT06002().toString().equals("待付款")) {	
						if (manage_03_16_01_25.getText().toString().equals("支付宝")) {
							mm.onClick(0, new MyHandler() {
								@SuppressWarnings("unchecked")
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									PayResult payResult = new PayResult((Map<String, String>) content);
									String resultStatus = payResult.getResultStatus();
									// Only the result status "9000" counts as a successful
									// payment. The order is then updated to "待发货" with the
									// displayed address, the totals, the method and a paid flag of
									// "true". The success toast appears as soon as that request is
									// sent, before the server replies.
									if (TextUtils.equals(resultStatus, "9000")) {


										Asynhttpclient client = new Asynhttpclient();
										StringBuilder parametrs = new StringBuilder();
										parametrs.append( "DataType=" + "t06_03_00");
										parametrs.append( "&t06000=" + Personlist.get(0).getT06000());
										parametrs.append( "&t06002=" + "待发货");
										// The address fields are sent from the visible text views,
										// so an address picked in the overlay goes out with the
										// update.
										parametrs.append( "&t06003=" + manage_03_16_01_03.getText().toString());
										parametrs.append( "&t06004=" + manage_03_16_01_04.getText().toString());
										parametrs.append( "&t06005=" + manage_03_16_01_05.getText().toString());
										parametrs.append( "&t06011=" + Personlist.get(0).getT01003());
										parametrs.append( "&t06012=" + Personlist.get(0).getT01022());
										parametrs.append( "&t06013=" + Personlist.get(0).getT06013());
										parametrs.append( "&t06022=" + TotalNumber + "");
										parametrs.append( "&t06023=" + TotalMoney + "");
										parametrs.append( "&t06024=" + DiscountMoney + "");
										parametrs.append( "&t06025=" + "支付宝");
										parametrs.append( "&t06026=" + "true");
										parametrs.append( "&t06027=" + UserInfo[0]);
										parametrs.append( "&t06028=" + Personlist.get(0).getT06028());
										client.GetInfo(SystemInfo[0] + "dsms", parametrs, new MyHandler() {
											public void onSuccess(Object content) {
												super.onSuccess(content); 
												String  str00 = (String) content;
												if (str00.equals("请求失败")) {
													menu.MessageTxt("请求失败","系统提示");
													return;
												}
												// Setting Change before the reload means Back will
												// report the update. The reload also re-applies the
												// button states for the new status.
												Change =true;
												Get_main_listDetail();
											}
											@Override
											public void onFailure(Object content){
												super.onFailure(content);
												menu.MessageTxt("操作失败","系统提醒");
											}
										});

										Toast.makeText(manage_03_16_01.this, "支付成功", Toast.LENGTH_SHORT).show();
									}else {
										Toast.makeText(manage_03_16_01.this, "支付失败", Toast.LENGTH_SHORT).show();	 
									}
								}
								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
								}
							});
						}else {


							// The non-wallet path sends the same t06_03_00 update, but with method
							// "货到付款" and a paid flag of "false".
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parametrs = new StringBuilder();
							parametrs.append( "DataType=" + "t06_03_00");
							parametrs.append( "&t06000=" + Personlist.get(0).getT06000());
							parametrs.append( "&t06002=" + "待发货");
							parametrs.append( "&t06003=" + manage_03_16_01_03.getText().toString());
							parametrs.append( "&t06004=" + manage_03_16_01_04.getText().toString());
							parametrs.append( "&t06005=" + manage_03_16_01_05.getText().toString());
							parametrs.append( "&t06011=" + Personlist.get(0).getT01003());
							parametrs.append( "&t06012=" + Personlist.get(0).getT01022());
							parametrs.append( "&t06013=" + Personlist.get(0).getT06013());
							parametrs.append( "&t06022=" + TotalNumber + "");
							parametrs.append( "&t06023=" + TotalMoney + "");
							parametrs.append( "&t06024=" + DiscountMoney + "");
							parametrs.append( "&t06025=" + "货到付款");
							parametrs.append( "&t06026=" + "false");
							parametrs.append( "&t06027=" + UserInfo[0]);
							parametrs.append( "&t06028=" + Personlist.get(0).getT06028());
							client.GetInfo(SystemInfo[0] + "dsms", parametrs, new MyHandler() {
								public void onSuccess(Object content) {
									super.onSuccess(content); 
									String  str00 = (String) content;
									// This update treats only "请求失败" as a failure. Every other
									// reply counts as success and triggers a reload, unlike the
									// t06_03_01 calls, which require "成功".
									if (str00.equals("请求失败")) {
										menu.MessageTxt("请求失败","系统提示");
										return;
									}
									Change =true;
									Get_main_listDetail();
								}
								@Override
								public void onFailure(Object content){
									super.onFailure(content);
									menu.MessageTxt("操作失败","系统提醒");
								}
							});
						}
					}else if (Personlist.get(0).getT06002().toString().equals("待收货")) {	

						// Confirming receipt uses the operation request t06_03_01. The user id and
						// name come from UserInfo[0] and UserInfo[2].
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parametrs = new StringBuilder();
						parametrs.append( "DataType=" + "t06_03_01");
						parametrs.append( "&DocumentId=" + MaterialId);
						parametrs.append( "&Operation=" + "收货");
						parametrs.append( "&UserId=" + UserInfo[0]);
						parametrs.append( "&UserName=" + UserInfo[2]);
						parametrs.append( "&CompanyId=" + Personlist.get(0).getT06028().toString());
						client.GetInfo(SystemInfo[0] + "dsms", parametrs, new MyHandler() {
							public void onSuccess(Object content) {
								super.onSuccess(content); 
								String  str00 = (String) content;
								if (str00.equals("成功")) {
									Change =true;
									Get_main_listDetail();
								}else {
									menu.MessageTxt("请求失败","系统提示");
									return;
								}
							}
							@Override
							public void onFailure(Object content){
								super.onFailure(content);
								menu.MessageTxt("取消订单失败","系统提醒");
							}
						}); 
					}
				}
			});
			builder.setNegativeButton("取消", null);
			builder.create().show();
		} catch (Exception e) {
			menu.MessageTxt("操作错误\n","系统提醒");
		}
	}
	/**
	 * The dialog text is built from the Delete button's current label, so it reads differently for
	 * refund and cancel. The status then picks the request. An order awaiting payment is deleted
	 * with t06_02_00 and the screen closes. An order awaiting refund sends the refund operation.
	 * Any other status sends the cancel operation and reloads.
	 */
	public void onDeleteBill(){
		try {


			AlertDialog.Builder builder  = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定" + manage_03_16_01_Delete_txt.getText().toString()+"吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (Personlist.get(0).getT06002().toString().equals("待付款")) {	
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parametrs = new StringBuilder();
						parametrs.append( "DataType=" + "t06_02_00");
						parametrs.append( "&t06000=" + MaterialId);
						parametrs.append( "&t06027=" + UserInfo[0]);
						parametrs.append( "&t06028=" + Personlist.get(0).getT06028().toString());
						client.GetInfo(SystemInfo[0] + "dsms", parametrs, new MyHandler() {
							public void onSuccess(Object content) {
								super.onSuccess(content); 
								String  str00 = (String) content;
								if (str00.equals("成功")) {
									menu.MessageTxt("取消订单成功!","系统提醒");
									Intent Intent01 = new Intent();
									Intent01.putExtra("Change", true);
									// This path always returns result code 24 with Change true,
									// whatever Result was passed, and finishes right away.
									setResult(24,Intent01);
									finish();
								}else {
									menu.MessageTxt("请求失败","系统提示");
									return;
								}
							}
							@Override
							public void onFailure(Object content){
								super.onFailure(content);
								menu.MessageTxt("取消订单失败","系统提醒");
							}
						}); 
					}else if (Personlist.get(0).getT06002().toString().equals("待退款")) {	
						// The refund operation keeps the screen open and reloads, so the new
						// status updates the buttons.
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parametrs = new StringBuilder();
						parametrs.append( "DataType=" + "t06_03_01");
						parametrs.append( "&DocumentId=" + MaterialId);
						parametrs.append( "&Operation=" + "退款");
						parametrs.append( "&UserId=" + UserInfo[0]);
						parametrs.append( "&UserName=" + UserInfo[2]);
						parametrs.append( "&CompanyId=" + Personlist.get(0).getT06028().toString());
						client.GetInfo(SystemInfo[0] + "dsms", parametrs, new MyHandler() {
							public void onSuccess(Object content) {
								super.onSuccess(content); 
								String  str00 = (String) content;
								if (str00.equals("成功")) {
									Change =true;
									Get_main_listDetail();
								}else {
									menu.MessageTxt("请求失败","系统提示");
									return;
								}
							}
							@Override
							public void onFailure(Object content){
								super.onFailure(content);
								menu.MessageTxt("取消订单失败","系统提醒");
							}
						});
					}else {


						// Every status other than awaiting payment or awaiting refund falls
						// through to the generic cancel operation.
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parametrs = new StringBuilder();
						parametrs.append( "DataType=" + "t06_03_01");
						parametrs.append( "&DocumentId=" + MaterialId);
						parametrs.append( "&Operation=" + "取消");
						parametrs.append( "&UserId=" + UserInfo[0]);
						parametrs.append( "&UserName=" + UserInfo[2]);
						parametrs.append( "&CompanyId=" + Personlist.get(0).getT06028().toString());
						client.GetInfo(SystemInfo[0] + "dsms", parametrs, new MyHandler() {
							public void onSuccess(Object content) {
								super.onSuccess(content); 
								String  str00 = (String) content;
								if (str00.equals("成功")) {
									Change =true;
									Get_main_listDetail();
								}else {
									menu.MessageTxt("请求失败","系统提示");
									return;
								}
							}
							@Override
							public void onFailure(Object content){
								super.onFailure(content);
								menu.MessageTxt("取消订单失败","系统提醒");
							}
						}); 
					}
				}
			});
			builder.setNegativeButton("取消", null);
			builder.create().show();
		} catch (Exception e) {
			menu.MessageTxt("取消订单错误","系统提醒");
		}
	}
	/**
	 * Runs when the teaching-mode Next button, wired in onCreate, is tapped.
	 */
	public void Steps_manage(){
		
	}
}
