/*
 * Shows one online order fetched by the id in the launching intent, lets the user pick a customer
 * and assign stock to each product row, then submits the order as a new document. Get17_listDetail
 * parses the server reply into one header in Person08_list and its rows in Person08_Detail. It
 * fills the header TextViews, rebuilds the detail block with CreateControl00 and then asks a
 * second service for the buyer. Tapping a row opens manage_03_20_00 for request 28, and
 * onActivityResult writes the returned record into that row's T08001. onSubmitBill serializes
 * header and rows and posts them after a confirm dialog, then UpdateOnline updates the source
 * order and opens manage_03_08_01 with the new document id.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_list;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every network callback writes into the same activity fields. Person08_list holds at most one
 * header (always read at index 0) and Person08_Detail holds its rows. The header TextViews mirror
 * that header, so the customer picker and the buyer lookup must update both the view and the model
 * for the values to reach onSubmitBill.
 */
public class manage_03_17_02 extends ActionBarActivity implements OnClickListener{
	/**
	 * Kept as a field because initialization reads MaterialId from it after onCreate has stored
	 * it.
	 */
	Intent Intent00;
	
	LinearLayout manage_03_17_02_Submit;
	TextView manage_03_17_02_Submit_txt;
	TextView manage_03_17_02_Submit_seat;
	
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	
	FrameLayout teachingmode_main;
	/**
	 * Passed to menu.onClick_toALL as the tab this screen belongs to.
	 */
	String thisclass="管理";
	/**
	 * Index 0 is sent as UserId, 2 as UserName and 4 as CompanyId in every request here; 0 and 2
	 * also prefill fields 15 to 18.
	 */
	String[] UserInfo;
	/**
	 * Index 0 plus "dsms" and index 1 plus "dsmc" form the two request endpoints; index 1 is also
	 * the base for thumbnail URLs.
	 */
	String[] SystemInfo;
	/**
	 * Only entries 33 (customer query scope) and 106 (submit allowed) are read in this class.
	 */
	int permission[];
	menu menu;
	/**
	 * Set only after the t07_01_02 submit call succeeds; onKeyDown turns it into result code 5.
	 */
	boolean Change=false;//单据提交后，点击返回，要刷新列表
	/**
	 * Loaded in initialization; thumbnails are downloaded only when it equals 1, otherwise rows
	 * keep the placeholder drawable.
	 */
	int PreviewBitmapCode=1;
	/**
	 * Applied to every header TextView in initialization.
	 */
	float Interface_Font_Size=12;
	/**
	 * Applied to the text built for each detail row in CreateControl00.
	 */
	float Detail_Font_Size=12;

	String qrcoderesult="null";
	String[] AllowCheckId=null;
	
	/**
	 * Filled only by Get17_listDetail, with a single header at index 0; it stays empty until the
	 * order reply parses.
	 */
	List<Machine_03_08_list> Person08_list=new ArrayList<Machine_03_08_list>();
	/**
	 * Cleared and refilled on each load; onActivityResult edits its entries in place before the
	 * block is rebuilt.
	 */
	List<Machine_03_08_detail> Person08_Detail=new ArrayList<Machine_03_08_detail>();
	/**
	 * Index of the row whose stock pick is in progress, set by the row click and read when request
	 * 28 returns.
	 */
	int Person08_Detail_Id=0;
	
	/**
	 * Shows the incoming MaterialId, then is overwritten with "null" once the order has loaded.
	 */
	TextView manage_03_17_02_00;

	TextView manage_03_17_02_01;
	TextView manage_03_17_02_02;
	TextView manage_03_17_02_03;
	TextView manage_03_17_02_04;
	TextView manage_03_17_02_05;
	TextView manage_03_17_02_06;
	TextView manage_03_17_02_07;
	TextView manage_03_17_02_08;
	TextView manage_03_17_02_09;	
	TextView manage_03_17_02_10;
	
	TextView manage_03_17_02_11;
	TextView manage_03_17_02_12;
	TextView manage_03_17_02_13;
	TextView manage_03_17_02_14;
	TextView manage_03_17_02_15;
	TextView manage_03_17_02_16;
	TextView manage_03_17_02_17;
	TextView manage_03_17_02_18;
	
	/**
	 * Receive T07025 and T07026 formatted by FlieSever.GetSplitDouble.
	 */
	TextView manage_03_17_02_25;
	TextView manage_03_17_02_26;

	/**
	 * Holds the single LinearLayout that CreateControl00 returns; it is emptied before each
	 * rebuild so rows are not duplicated.
	 */
	LinearLayout manage_03_17_02_Detail_ListView;
	
	/**
	 * Overlay made visible by field 06 or the search button, and hidden by the close button or by
	 * choosing a customer.
	 */
	LinearLayout manage_03_17_02_CustomerInfo;
	ListView manage_03_17_02_CustomerInfo_ListView;
	TextView manage_03_17_02_CustomerInfo_KeyWord;
	/**
	 * Each entry is one customer record split on "|"; the adapter reads this list directly, not a
	 * copy.
	 */
	List<String[]> PersonCustomerInfo = new ArrayList<String[]>();
	/**
	 * Replaced by a new adapter on every successful customer query; null until the first one.
	 */
	BaseAdapter mbaseAdapterCustomerInfo;
	
	String Operation="";
	/**
	 * Sent as t06000 when loading and as DocumentId in UpdateOnline.
	 */
	String MaterialId;
	
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
	/**
	 * Created only when TeachingModeId is not Machine_Teach_ID.Normal.
	 */
	Machine_Teach machine_teach;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0) ;
		// In teaching mode the screen is the teachingmode frame, with the normal layout inflated
		// into teachingmode_include, so the same view ids resolve in both modes.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);	
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {					
				@Override
				public void onClick(View v) {
					Steps_manage();						
				}
			});
			
			teachingmode_include.removeAllViews();
	        // attachToRoot is false so the inflated view is added exactly once by addView, after
	        // removeAllViews has emptied the include.
	        teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_17_02, teachingmode_include, false));            
            machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);

		}else{
			setContentView(R.layout.manage_03_17_02);
			// Only the normal layout highlights the menu icon; teaching mode skips this lookup.
			LinearLayout ty_manage_menu03_img=(LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		
		initialization();		
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);	
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);	
	}
	/**
	 * Only the back key is handled: result 5 with the Change extra is set when a submit succeeded,
	 * then the activity finishes. The method returns false for every key.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event){
	    if(keyCode==KeyEvent.KEYCODE_BACK){
	    	if(Change==true){
	    		Intent Intent01=new Intent();
	    		Intent01.putExtra("Change", Change);
	    		setResult(5,Intent01);
	    	}
	    	finish();
	    }
		return false;
	}
	/**
	 * Reads the stored preview and font settings, binds all views and listeners, prefills the user
	 * fields and starts the order load when a usable MaterialId arrived.
	 */
	public void initialization(){
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		manage_03_17_02_CustomerInfo=(LinearLayout) findViewById(R.id.manage_03_17_02_CustomerInfo);
		
		manage_03_17_02_Submit=(LinearLayout) findViewById(R.id.manage_03_17_02_Submit);
		manage_03_17_02_Submit_txt=(TextView) findViewById(R.id.manage_03_17_02_Submit_txt);	
		manage_03_17_02_Submit_seat=(TextView) findViewById(R.id.manage_03_17_02_Submit_seat);
		
		manage_03_17_02_00=(TextView) findViewById(R.id.manage_03_17_02_00);
		

		manage_03_17_02_01=(TextView) findViewById(R.id.manage_03_17_02_01);
		manage_03_17_02_02=(TextView) findViewById(R.id.manage_03_17_02_02);
		manage_03_17_02_03=(TextView) findViewById(R.id.manage_03_17_02_03);
		manage_03_17_02_04=(TextView) findViewById(R.id.manage_03_17_02_04);
		manage_03_17_02_05=(TextView) findViewById(R.id.manage_03_17_02_05);
		manage_03_17_02_06=(TextView) findViewById(R.id.manage_03_17_02_06);
		manage_03_17_02_07=(TextView) findViewById(R.id.manage_03_17_02_07);
		manage_03_17_02_08=(TextView) findViewById(R.id.manage_03_17_02_08);
		manage_03_17_02_09=(TextView) findViewById(R.id.manage_03_17_02_09);
		manage_03_17_02_10=(TextView) findViewById(R.id.manage_03_17_02_10);
		
		manage_03_17_02_11=(TextView) findViewById(R.id.manage_03_17_02_11);
		manage_03_17_02_12=(TextView) findViewById(R.id.manage_03_17_02_12);
		manage_03_17_02_13=(TextView) findViewById(R.id.manage_03_17_02_13);
		manage_03_17_02_14=(TextView) findViewById(R.id.manage_03_17_02_14);
		manage_03_17_02_15=(TextView) findViewById(R.id.manage_03_17_02_15);
		manage_03_17_02_16=(TextView) findViewById(R.id.manage_03_17_02_16);
		manage_03_17_02_17=(TextView) findViewById(R.id.manage_03_17_02_17);
		manage_03_17_02_18=(TextView) findViewById(R.id.manage_03_17_02_18);
		
		manage_03_17_02_25=(TextView) findViewById(R.id.manage_03_17_02_25);
		manage_03_17_02_26=(TextView) findViewById(R.id.manage_03_17_02_26);
		
		manage_03_17_02_Detail_ListView=(LinearLayout) findViewById(R.id.manage_03_17_02_Detail_ListView);
	
		manage_03_17_02_CustomerInfo_ListView=(ListView) findViewById(R.id.manage_03_17_02_CustomerInfo_ListView);
		manage_03_17_02_CustomerInfo_KeyWord=(TextView) findViewById(R.id.manage_03_17_02_CustomerInfo_KeyWord);
		findViewById(R.id.manage_03_17_02_08).setOnClickListener(this);
		findViewById(R.id.manage_03_17_02_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_17_02_06).setOnClickListener(this);
		
		findViewById(R.id.manage_03_17_02_CustomerInfo_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_17_02_CustomerInfo_Search).setOnClickListener(this);
		
		manage_03_17_02_00.setTextSize(Interface_Font_Size);
		manage_03_17_02_01.setTextSize(Interface_Font_Size);
		manage_03_17_02_02.setTextSize(Interface_Font_Size);
		manage_03_17_02_03.setTextSize(Interface_Font_Size);
		manage_03_17_02_04.setTextSize(Interface_Font_Size);
		manage_03_17_02_05.setTextSize(Interface_Font_Size);
		manage_03_17_02_06.setTextSize(Interface_Font_Size);
		manage_03_17_02_07.setTextSize(Interface_Font_Size);
		manage_03_17_02_08.setTextSize(Interface_Font_Size);
		manage_03_17_02_09.setTextSize(Interface_Font_Size);
		manage_03_17_02_10.setTextSize(Interface_Font_Size);
		
		manage_03_17_02_11.setTextSize(Interface_Font_Size);
		manage_03_17_02_12.setTextSize(Interface_Font_Size);
		manage_03_17_02_13.setTextSize(Interface_Font_Size);
		manage_03_17_02_14.setTextSize(Interface_Font_Size);
		manage_03_17_02_15.setTextSize(Interface_Font_Size);
		manage_03_17_02_16.setTextSize(Interface_Font_Size);
		manage_03_17_02_17.setTextSize(Interface_Font_Size);
		manage_03_17_02_18.setTextSize(Interface_Font_Size);
		
		manage_03_17_02_25.setTextSize(Interface_Font_Size);
		manage_03_17_02_26.setTextSize(Interface_Font_Size);
		
		// Fields 15 to 18 start as the user's id and name pairs; the order load and the customer
		// choice overwrite them.
		manage_03_17_02_15.setText(UserInfo[0]);
		manage_03_17_02_16.setText(UserInfo[2]);
		manage_03_17_02_17.setText(UserInfo[0]);
		manage_03_17_02_18.setText(UserInfo[2]);
		
		manage_03_17_02_Submit.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
		params00.height=0;
		params00.width =0;
		params00.weight=0;
		// A missing extra and the literal "null" both skip the load, leaving the form with only
		// the prefilled user fields.
		if(Intent00.getStringExtra("MaterialId")!=null){
			MaterialId=Intent00.getStringExtra("MaterialId");
			if(!MaterialId.equals("null")){
				manage_03_17_02_00.setText(MaterialId);
				Get17_listDetail();
			}
		}
	}
	/**
	 * Every click goes through both switches; the menu ids have no case in onOperation and the
	 * form ids have none here, so each click triggers only one action.
	 */
	public void onClick(View v){
		switch(v.getId()){
		case R.id.ty_manage_menu00: menu.onClick_toALL(v,"推荐",thisclass);break;
		case R.id.ty_manage_menu02: menu.onClick_toALL(v,"概览",thisclass);break;
		case R.id.ty_manage_menu03: menu.onClick_toALL(v,"管理",thisclass);break;
		case R.id.ty_manage_menu04: menu.onClick_toALL(v,"我的",thisclass);break;
		}
		onOperation(v);
	}

	public void onClick_toLogon_00(View view){
		finish();
	}
	
	/**
	 * Field 06 and the search button share one case: both show the overlay and query with the
	 * keyword text as it is at that moment, which may be empty.
	 */
	public void onOperation(View v){
		switch(v.getId()){				
		case R.id.manage_03_17_02_Submit:
			onSubmitBill();
			break;
		case R.id.manage_03_17_02_06:
		case R.id.manage_03_17_02_CustomerInfo_Search:
			manage_03_17_02_CustomerInfo.setVisibility(View.VISIBLE);
			Get_main_listCustomerInfo(manage_03_17_02_CustomerInfo_KeyWord.getText().toString());
			break;
		case R.id.manage_03_17_02_CustomerInfo_Close:
			manage_03_17_02_CustomerInfo.setVisibility(View.INVISIBLE);break;
		}	
	}

	/**
	 * Clears both lists before requesting, so a reply that fails any check below leaves them empty
	 * while the TextViews keep their previous text. The reply must be two groups split by
	 * "<huanzu>", with exactly 44 header fields and rows separated by "<huanhang>".
	 */
	private void Get17_listDetail(){
		Person08_Detail.clear();
		Person08_list.clear();
		Asynhttpclient client= new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t06_04_02")
		  .append("&t06000=").append(MaterialId)
		  .append("&t06028=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[0]+"dsms", parameters,
				new MyHandler() {				    
			    @Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String str00=(String) content;
					// "无数据" and "请求失败" are the sentinel replies; anything else is parsed.
					if(!str00.equals("无数据")&&!str00.equals("请求失败")){
						String[] DocumentInformation=str00.split("<huanzu>");
						if(DocumentInformation.length==2){
							String[] list=DocumentInformation[0].split("\\|");
							// Any count other than 44 drops the whole reply silently.
							if(list.length==44){
								String[] detail=DocumentInformation[1].split("<huanhang>");
								if(detail.length>0){
									for(int i0=0;i0<detail.length;i0++){
										// As the local twin: each row starts unassigned (T08001 "null"); fields 3-7 are the
										// product id, name, spec, unit and price, 9 goes to T08010 and the quantity 11 to
										// field 21, where the twin's T08021 holds it.
										String[] str02=detail[i0].split("\\|");
										// A row must split into at least 12 fields, because index
										// 11 is read.
										Person08_Detail.add(new Machine_03_08_detail("null","null","null",str02[3],str02[4],str02[5],
												str02[6],str02[7],"null","null",str02[9],"null","null","null","null","null","null","null",
												"null",UserInfo[4],"null",str02[11],"null","null","null","null","null","null","null","null",
												"null","null","null","null","null","null","null","null"));
									}
									// The rows list is handed to the header along with header
									// fields 0, 1, 3, 4, 5, 22, 23, 26 and 40. Field 27 is not
									// stored; it only keys the buyer lookup below. The literal
									// "保存单据" is the status that the row click later compares
									// against manage_03_17_02_02.
									Person08_list.add(new Machine_03_08_list("null",list[1],"保存单据","线上",list[0],"null",list[40],
											"null",list[3],list[4],list[5],"null","null","null","null",UserInfo[0],UserInfo[2],
											UserInfo[0],UserInfo[2],"null","null","null","null","null","null",list[22],list[23],"0",
											"0",list[26],"null",UserInfo[4],"null","null","null","null",Person08_Detail));

									// Replaces the MaterialId shown before loading.
									manage_03_17_02_00.setText("null");
							        manage_03_17_02_01.setText(Person08_list.get(0).getT07001());
							        manage_03_17_02_02.setText(Person08_list.get(0).getT07002());//状态
							        manage_03_17_02_03.setText(Person08_list.get(0).getT07003());
							        manage_03_17_02_04.setText(Person08_list.get(0).getT07004());
							        manage_03_17_02_05.setText(Person08_list.get(0).getT07005());//客户编号
							        manage_03_17_02_06.setText(Person08_list.get(0).getT07006());//客户名称
							        manage_03_17_02_07.setText(Person08_list.get(0).getT07007());
							        manage_03_17_02_08.setText(Person08_list.get(0).getT07008());
							        manage_03_17_02_09.setText(Person08_list.get(0).getT07009());
							        manage_03_17_02_10.setText(Person08_list.get(0).getT07010());
							        
							        manage_03_17_02_11.setText(Person08_list.get(0).getT07011());
							        manage_03_17_02_12.setText(Person08_list.get(0).getT07012());
							        manage_03_17_02_13.setText(Person08_list.get(0).getT07013());
							        manage_03_17_02_14.setText(Person08_list.get(0).getT07014());
							        manage_03_17_02_15.setText(Person08_list.get(0).getT07015());
							        manage_03_17_02_16.setText(Person08_list.get(0).getT07016());
							        manage_03_17_02_17.setText(Person08_list.get(0).getT07017());
							        manage_03_17_02_18.setText(Person08_list.get(0).getT07018());
							        
							        // Clears the hints once real values are in fields 15 and 17.
							        manage_03_17_02_15.setHint("");
							        manage_03_17_02_17.setHint("");
							        
							        manage_03_17_02_25.setText(FlieSever.GetSplitDouble(Person08_list.get(0).getT07025()));
							        manage_03_17_02_26.setText(FlieSever.GetSplitDouble(Person08_list.get(0).getT07026()));
							        // Replaces any earlier block so a reload does not stack rows.
							        manage_03_17_02_Detail_ListView.removeAllViews();
									manage_03_17_02_Detail_ListView.addView(CreateControl00());
									
									// Sent only after the header exists, so every
									// Person08_list.get(0) in these callbacks has an element.
									Asynhttpclient client= new Asynhttpclient();
									StringBuilder parameters = new StringBuilder();
									parameters.append("DataType=").append("t01_04_04")
									  .append("&BuyUserId=").append(list[27])
									  .append("&Category=").append("销售")
									  .append("&Examine=").append("true")
									  .append("&CompanyId=").append(UserInfo[4]);
									client.GetInfo(SystemInfo[1]+"dsmc", parameters,
											new MyHandler() {				    
										    @Override
											public void onSuccess(Object content) {
										    	super.onSuccess(content);
												String str00=(String) content;
												// A record gives the customer id and name (fields 0
												// and 1) and contact fields 10 and 11, copied to
												// both pairs 15/16 and 17/18. A "无数据" or "请求失败"
												// reply instead sets "webretailid" with the label
												// "线上零售" and leaves 15 to 18 as they were.
												if(!str00.equals("无数据")&&!str00.equals("请求失败")){
													String[] str01=str00.split("\\|");
													if(str01.length>0){
														manage_03_17_02_05.setText(str01[0]);
														manage_03_17_02_06.setText(str01[1]);
														manage_03_17_02_15.setText(str01[10]);
												        manage_03_17_02_16.setText(str01[11]);
												        manage_03_17_02_17.setText(str01[10]);
												        manage_03_17_02_18.setText(str01[11]);
														Person08_list.get(0).setT07005(str01[0].toString());
														Person08_list.get(0).setT07006(str01[1].toString());
														Person08_list.get(0).setT07015(str01[10].toString());
														Person08_list.get(0).setT07016(str01[11].toString());
														Person08_list.get(0).setT07017(str01[10].toString());
														Person08_list.get(0).setT07018(str01[11].toString());
													}else{
														manage_03_17_02_05.setText("webretailid");
														manage_03_17_02_06.setText("线上零售");
														Person08_list.get(0).setT07005("webretailid");
														Person08_list.get(0).setT07006("线上零售");
													}
												}else{
													manage_03_17_02_05.setText("webretailid");
													manage_03_17_02_06.setText("线上零售");
													Person08_list.get(0).setT07005("webretailid");
													Person08_list.get(0).setT07006("线上零售");
												}
											}
											public void onFailure(Object content) {
									        	super.onFailure(content);
												// On transport failure the screen and the model get
												// "webretailid" with the label "线上零售客户".
												manage_03_17_02_05.setText("webretailid");
												manage_03_17_02_06.setText("线上零售客户");
												Person08_list.get(0).setT07005("webretailid");
												Person08_list.get(0).setT07006("线上零售客户");
											}
									    }); 
									return;
								}
							}
						}
					}
				}
				// Only transport failure of the order load shows a message; sentinel or malformed
				// replies show nothing.
				public void onFailure(Object content) {
		        	super.onFailure(content);
					menu.MessageTxt("请求失败","系统提示");
				}
		    }); 
	}
	///////////////////////////////明细列表创建
	public LinearLayout CreateControl00() {
		LinearLayout mode_02_00_01 = new LinearLayout(this);  
        LinearLayout.LayoutParams paramsmain=new LinearLayout.LayoutParams(0,0);
		paramsmain.width=LinearLayout.LayoutParams.MATCH_PARENT;
		// With no rows the loop never runs and the block keeps this 80dp height.
		paramsmain.height=FlieSever.dip2px(this,80);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);//设置竖向排列  
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
		
		for(int i1=0;i1<Person08_Detail.size();i1++){
				LinearLayout ly=new LinearLayout(this);            			
				LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
				paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;
				paramsly.height=FlieSever.dip2px(this,80);
				ly.setOrientation(LinearLayout.HORIZONTAL); 
				ly.setLayoutParams(paramsly);
				ly.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(ly);
				// Captured as finals for the listeners: T08003 is sent as the product id, T08005
				// as Norms.
				final String str01 = Person08_Detail.get(i1).getT08003().toString();
				final String Norms = Person08_Detail.get(i1).getT08005().toString();
				//图片
				LinearLayout ly00 = new LinearLayout(this);  
				LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
				params00.height=FlieSever.dip2px(this,80);
				params00.width =FlieSever.dip2px(this,80);
				ly00.setLayoutParams(params00);	
				ly00.setBackgroundColor(Color.rgb(255, 255, 255));
				// Opens ShowImg for this row's product, with SystemInfo[1] passed as both Url and
				// ServiceWeb.
				ly00.setOnClickListener(new OnClickListener(){
					public void onClick(View v){
						Intent Intent00=new Intent(new Intent(manage_03_17_02.this,ShowImg.class));	
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);	
						Intent00.putExtra("Url",SystemInfo[1]);
						Intent00.putExtra("ServiceWeb",SystemInfo[1]);
						Intent00.putExtra("CompanyId",UserInfo[4]);
						Intent00.putExtra("ProductId",str01);
						startActivity(Intent00);
		    		}
				});
				ly.addView(ly00);
				final ImageView ly00_00 = new ImageView(this);  
				ViewGroup.LayoutParams params00_00=new ViewGroup.LayoutParams(0,0);
				params00_00.height=FlieSever.dip2px(this,80);
				params00_00.width =FlieSever.dip2px(this,80);
				ly00_00.setLayoutParams(params00_00);	    					
				// Placeholder shown until a downloaded bitmap replaces it.
				ly00_00.setBackgroundResource(R.drawable.wms_14_00);
				ly00.addView(ly00_00);

				// Thumbnail file name is the product id plus "_0.jpg"; for product id "A1" the
				// path ends in "filedsm/thumbnail/A1_0.jpg".
				final String str00=Person08_Detail.get(i1).getT08003().toString()+"_0.jpg";
				// A Handler created with no Looper argument binds to the thread running
				// CreateControl00, so setImageBitmap runs there rather than on the download
				// thread.
				final Handler mHandler = new Handler(){  
	                public void handleMessage(Message msg){  
	                    super.handleMessage(msg);  
	                    if(msg.what==1){  
	                    	ly00_00.setImageBitmap((Bitmap)msg.obj);
	                    }  
	                }  
	            };
				if(PreviewBitmapCode==1){
					// One thread per row, each with 5-second connect and read timeouts. Only an
					// HTTP 200 reply posts a bitmap, and any exception leaves the placeholder in
					// place. BitmapFactory.decodeStream returns null on undecodable data, which
					// then clears the image.
					new Thread(){  
						public void run() {
							try{   
								String path=SystemInfo[1]+"filedsm/thumbnail/"+str00.trim();
								URL url = new URL(path);  
								HttpURLConnection conn = (HttpURLConnection) url.openConnection();  
								conn.setRequestMethod("GET");    
								conn.setConnectTimeout(5 * 1000);     
								conn.setReadTimeout(5 * 1000); 
								conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){  
									InputStream is =conn.getInputStream();  
									Bitmap bitmap00=BitmapFactory.decodeStream(is);  
									is.close();
		
									Message msg = new Message();  
									msg.what = 1;  
									msg.obj = bitmap00;      
									mHandler.sendMessage(msg);                          
								}
								conn.disconnect();
							}catch(Exception e){
								
							}
						}
					}.start();					
				}
				LinearLayout ly00_01 = new LinearLayout(this);  
				LinearLayout.LayoutParams params00_01=new LinearLayout.LayoutParams(0,0);
				params00_01.height=LinearLayout.LayoutParams.MATCH_PARENT;
				params00_01.width =FlieSever.dip2px(this,20);
				ly00_01.setLayoutParams(params00_01);	
				ly.addView(ly00_01);
				// Final copy of the loop index so each row's listener records its own position.
				final int Person08_Detail_Id1=i1;
				LinearLayout ly01 = new LinearLayout(this);
				ly01.setOrientation(LinearLayout.VERTICAL);  
				LinearLayout.LayoutParams params01=new LinearLayout.LayoutParams(0,0);
				params01.height=LinearLayout.LayoutParams.MATCH_PARENT;
				params01.width =FlieSever.dip2px(this,0);
				params01.weight=1;
				ly01.setBackgroundColor(Color.rgb(255, 255, 255));  
				ly01.setLayoutParams(params01);
				// Only while the status field reads "保存单据" does a tap store the row index and
				// launch manage_03_20_00 with CallModule "拣货单", the product id and Norms as
				// request 28; otherwise it shows "非编辑状态".
				ly01.setOnClickListener(new OnClickListener(){
					public void onClick(View v){
						if(manage_03_17_02_02.getText().toString().equals("保存单据")){
							Person08_Detail_Id=Person08_Detail_Id1;
							Intent Intent00=new Intent(manage_03_17_02.this,manage_03_20_00.class);	
							Intent00.putExtra("UserInfo",UserInfo);//用户信息
					        Intent00.putExtra("SystemInfo",SystemInfo);//系统信息 
					        Intent00.putExtra("permission",permission);
					        Intent00.putExtra("CallModule", "拣货单");
					        Intent00.putExtra("productId", str01); 
					        Intent00.putExtra("Norms", Norms);
					        startActivityForResult(Intent00, 28);
						}else{
							menu.MessageTxt("非编辑状态","系统提示");
						}
		    		}
				});
				ly.addView(ly01);
	    			
				LinearLayout ly01_00 = new LinearLayout(this);  
				ly01_00.setOrientation(LinearLayout.HORIZONTAL);  
				LinearLayout.LayoutParams params01_00=new LinearLayout.LayoutParams(0,0);
				params01_00.height=FlieSever.dip2px(this,0);
				params01_00.width =LinearLayout.LayoutParams.MATCH_PARENT;
				params01_00.weight=1;
				ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_00.setLayoutParams(params01_00);
				ly01.addView(ly01_00);
				TextView ly01_00_00 = new TextView(this);
				LinearLayout.LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
				params01_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params01_00_00.width =LinearLayout.LayoutParams.WRAP_CONTENT;
				ly01_00_00.setText(Person08_Detail.get(i1).getT08004().toString());
				ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
				ly01_00_00.setTextSize(Detail_Font_Size);
				ly01_00_00.setLayoutParams(params01_00_00);
				ly01_00.addView(ly01_00_00);
				
				LinearLayout ly01_01 = new LinearLayout(this);  
				LinearLayout.LayoutParams params01_01=new LinearLayout.LayoutParams(0,0);
				params01_01.height=FlieSever.dip2px(this,20);
				params01_01.width =LinearLayout.LayoutParams.MATCH_PARENT;
				ly01_01.setLayoutParams(params01_01);
				ly01.addView(ly01_01);
				//规格
				TextView ly01_01_00 = new TextView(this);
				LinearLayout.LayoutParams params01_01_00=new LinearLayout.LayoutParams(0,0);
				params01_01_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params01_01_00.width =LinearLayout.LayoutParams.WRAP_CONTENT;
				ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_01_00.setText(Person08_Detail.get(i1).getT08005().toString());
				ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
				ly01_01_00.setTextSize(Detail_Font_Size);
				ly01_01_00.setLayoutParams(params01_01_00);
				ly01_01.addView(ly01_01_00);
				LinearLayout ly01_02 = new LinearLayout(this);  
				LinearLayout.LayoutParams params01_02=new LinearLayout.LayoutParams(0,0);
				params01_02.height=FlieSever.dip2px(this,20);
				params01_02.width =LinearLayout.LayoutParams.MATCH_PARENT;
				params01_02.gravity=Gravity.RIGHT;
				ly01_02.setLayoutParams(params01_02);
				ly01.addView(ly01_02);
				
		        // Rows whose T08001 is still "null" get the red "请点击配货" prompt; assigned rows get
		        // an empty grey TextView in its place.
		        if(Person08_Detail.get(i1).getT08001().toString().equals("null")){
					TextView ly01_02_01 = new TextView(this);
					LinearLayout.LayoutParams params01_02_01=new LinearLayout.LayoutParams(0,0);
					params01_02_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
					params01_02_01.width =LinearLayout.LayoutParams.WRAP_CONTENT;
					ly01_02_01.setBackgroundColor(Color.rgb(255, 255, 255));
					ly01_02_01.setText("请点击配货");
					ly01_02_01.setTextColor(Color.rgb(255, 37, 37));
					ly01_02_01.setTextSize(Detail_Font_Size); 
					ly01_02_01.setLayoutParams(params01_02_01);
					ly01_02.addView(ly01_02_01);
			    }else{
					TextView ly01_02_00 = new TextView(this);
					LinearLayout.LayoutParams params01_02_00=new LinearLayout.LayoutParams(0,0);
					params01_02_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
					params01_02_00.width =LinearLayout.LayoutParams.WRAP_CONTENT;
					ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
					ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
					ly01_02_00.setTextSize(Detail_Font_Size); 
					ly01_02_00.setLayoutParams(params01_02_00);
					ly01_02.addView(ly01_02_00);
			    }
				
				LinearLayout ly02 = new LinearLayout(this); 
				LinearLayout.LayoutParams params02=new LinearLayout.LayoutParams(0,0);
				params02.height=LinearLayout.LayoutParams.MATCH_PARENT;
				params02.width =FlieSever.dip2px(this,60);
				ly02.setBackgroundColor(Color.rgb(255, 255, 255));
				ly02.setOrientation(LinearLayout.VERTICAL);
				ly02.setLayoutParams(params02);
				ly.addView(ly02);

				LinearLayout ly02_00 = new LinearLayout(this);  
				ly02_00.setOrientation(LinearLayout.HORIZONTAL);  
				LinearLayout.LayoutParams params02_00=new LinearLayout.LayoutParams(0,0);
				params02_00.height=FlieSever.dip2px(this,0);
				params02_00.width =LinearLayout.LayoutParams.MATCH_PARENT;
				params02_00.weight=1;
				ly02_00.setLayoutParams(params02_00);
				ly02.addView(ly02_00);
				//单价
				TextView ly02_00_00 = new TextView(this);
				LinearLayout.LayoutParams params02_00_00=new LinearLayout.LayoutParams(0,0);
				params02_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_00.width =LinearLayout.LayoutParams.WRAP_CONTENT;
				// T08007 shown with a "￥" prefix.
				ly02_00_00.setText("￥"+Person08_Detail.get(i1).getT08007().toString());
				ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_00.setTextSize(Detail_Font_Size);
				ly02_00_00.setLayoutParams(params02_00_00);
				ly02_00.addView(ly02_00_00);
				LinearLayout ly02_01 = new LinearLayout(this);  
				LinearLayout.LayoutParams params02_01=new LinearLayout.LayoutParams(0,0);
				params02_01.height=FlieSever.dip2px(this,20);
				params02_01.width =LinearLayout.LayoutParams.MATCH_PARENT;
				ly02_01.setLayoutParams(params02_01);
				ly02.addView(ly02_01);
				TextView ly02_01_00 = new TextView(this);
				LinearLayout.LayoutParams params02_01_00=new LinearLayout.LayoutParams(0,0);
				params02_01_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_01_00.width =LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
				ly02_01_00.setTextSize(Detail_Font_Size);
				ly02_01_00.setLayoutParams(params02_01_00);
				ly02_01.addView(ly02_01_00);
				LinearLayout ly02_02 = new LinearLayout(this);  
				ly02_02.setOrientation(LinearLayout.HORIZONTAL);  
				LinearLayout.LayoutParams params02_02=new LinearLayout.LayoutParams(0,0);
				params02_02.height=FlieSever.dip2px(this,20);
				params02_02.width =LinearLayout.LayoutParams.MATCH_PARENT;
				ly02_02.setLayoutParams(params02_02);
				ly02.addView(ly02_02);
				
				// Separator block of 10dp white, 1dp grey and 10dp white is added between rows,
				// never after the last one.
				if(i1!=Person08_Detail.size()-1){
					//////////////////////////////////////////////明细分割
					LinearLayout tv00 = new LinearLayout(this);
		 			LinearLayout.LayoutParams paramstv00=new LinearLayout.LayoutParams(0,0);
		 			paramstv00.width=LinearLayout.LayoutParams.MATCH_PARENT;
		 			paramstv00.height=FlieSever.dip2px(this,10);
		 			tv00.setLayoutParams(paramstv00);
		 			tv00.setBackgroundColor(Color.rgb(255, 255, 255));
		 			mode_02_00_01.addView(tv00);
					LinearLayout tv01 = new LinearLayout(this);
		 			LinearLayout.LayoutParams paramstv01=new LinearLayout.LayoutParams(0,0);
		 			paramstv01.width=LinearLayout.LayoutParams.MATCH_PARENT;
		 			paramstv01.height=FlieSever.dip2px(this,1);
		 			tv01.setLayoutParams(paramstv01);
		 			tv01.setBackgroundColor(Color.rgb(220, 220, 220));
		 			mode_02_00_01.addView(tv01);
					LinearLayout tv02 = new LinearLayout(this);
		 			tv02.setLayoutParams(paramstv00);
		 			tv02.setBackgroundColor(Color.rgb(255, 255, 255));
		 			mode_02_00_01.addView(tv02);
				}
	 			
    			// total height: 101dp per detail row
        		paramsmain.height=FlieSever.dip2px(this,(i1+1)*101);
		}
		mode_02_00_01.setLayoutParams(paramsmain);
        return mode_02_00_01;
	}
	/**
	 * Reads the activity's PersonCustomerInfo field directly, so clearing or refilling that list
	 * changes what getCount reports on the next notify.
	 */
	private class Myadapter_mainlistCustomerInfo extends BaseAdapter implements ListAdapter {
		private LayoutInflater inflater;
		public Myadapter_mainlistCustomerInfo(Context context,List<String[]> data) {
			inflater = LayoutInflater.from(context);
		}
		public int getCount() {	
			return PersonCustomerInfo.size();
		}
		public Object getItem(int position) {	
			return PersonCustomerInfo.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		/**
		 * Recycles row views through the ViewHolder stored as the tag. Each record needs at least
		 * 7 fields to display and at least 12 to be chosen, since the click reads indices 10 and
		 * 11.
		 */
		public View getView(int position, View ltemView, ViewGroup parent) {
			final String[] person00=PersonCustomerInfo.get(position);
			ViewHolder viewHolder=null;
			if(null==ltemView){
				viewHolder=new ViewHolder();
				ltemView=inflater.inflate(R.layout.manage_03_17_02_mode_customerinfo, parent, false);

				viewHolder.manage_03_17_02_mode_CustomerInfo_id=(LinearLayout)ltemView.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_id);
				viewHolder.manage_03_17_02_mode_CustomerInfo_00=(TextView)ltemView.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_00);
				viewHolder.manage_03_17_02_mode_CustomerInfo_01=(TextView)ltemView.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_01);
				viewHolder.manage_03_17_02_mode_CustomerInfo_03=(TextView)ltemView.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_03);
				viewHolder.manage_03_17_02_mode_CustomerInfo_05=(TextView)ltemView.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_05);
				viewHolder.manage_03_17_02_mode_CustomerInfo_06=(TextView)ltemView.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_06);
				ltemView.setTag(viewHolder);
			}else{
				viewHolder=(ViewHolder)ltemView.getTag();
			}
			//静态赋值，供点击修改
			viewHolder.manage_03_17_02_mode_CustomerInfo_00.setText(person00[0].toString());
			viewHolder.manage_03_17_02_mode_CustomerInfo_01.setText(person00[1].toString());
			viewHolder.manage_03_17_02_mode_CustomerInfo_03.setText(person00[3].toString());
			viewHolder.manage_03_17_02_mode_CustomerInfo_05.setText(person00[5].toString());
			viewHolder.manage_03_17_02_mode_CustomerInfo_06.setText(person00[6].toString());

			// The listener is set again on every bind so a recycled view always selects the record
			// at its current position.
			viewHolder.manage_03_17_02_mode_CustomerInfo_id.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Record fields go to the header as 0→05, 1→06, 3→08, 5→09, 6→10, with 10 to
					// both 15 and 17 and 11 to both 16 and 18.
					manage_03_17_02_05.setText(person00[0].toString());
					manage_03_17_02_06.setText(person00[1].toString());
					manage_03_17_02_08.setText(person00[3].toString());
					manage_03_17_02_09.setText(person00[5].toString());
					manage_03_17_02_10.setText(person00[6].toString());
					manage_03_17_02_15.setText(person00[10].toString());
                    manage_03_17_02_16.setText(person00[11].toString());
                    manage_03_17_02_17.setText(person00[10].toString());
                    manage_03_17_02_18.setText(person00[11].toString());

                    // Mirrors the choice into the header model when Person08_list
                    // already holds the loaded document.
                    if(!Person08_list.isEmpty()){
                    Person08_list.get(0).setT07005(person00[0].toString());
                    Person08_list.get(0).setT07006(person00[1].toString());
                    Person08_list.get(0).setT07008(person00[3].toString());
                    Person08_list.get(0).setT07009(person00[5].toString());
                    Person08_list.get(0).setT07010(person00[6].toString());
                    Person08_list.get(0).setT07015(person00[10].toString());
                    Person08_list.get(0).setT07016(person00[11].toString());
                    Person08_list.get(0).setT07017(person00[10].toString());
                    Person08_list.get(0).setT07018(person00[11].toString());
                    }
                    manage_03_17_02_CustomerInfo.setVisibility(View.INVISIBLE);
				}
			});	
			return ltemView;
		}	
	}
	/**
	 * Caches the looked-up row views so getView calls findViewById only when it inflates a new
	 * row.
	 */
	private class ViewHolder {
    	LinearLayout manage_03_17_02_mode_CustomerInfo_id;

    	TextView manage_03_17_02_mode_CustomerInfo_00;
    	TextView manage_03_17_02_mode_CustomerInfo_01;
        TextView manage_03_17_02_mode_CustomerInfo_03;
        TextView manage_03_17_02_mode_CustomerInfo_05;
        TextView manage_03_17_02_mode_CustomerInfo_06;
    }
	/**
	 * Clears the list and notifies first so the overlay empties while the request is in flight.
	 * permission[33] equal to 1 sends an empty UserId instead of the user's id. A sentinel reply
	 * leaves the list empty.
	 */
	private void Get_main_listCustomerInfo(String KeyWord){
		PersonCustomerInfo.clear();
		String UserId=UserInfo[0];
		if(permission[33]==1){
			UserId="";
		}
		if(mbaseAdapterCustomerInfo!=null){
			mbaseAdapterCustomerInfo.notifyDataSetChanged();
		}
		
		Asynhttpclient client= new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t01_04_02")
		  .append("&KeyWord=").append(KeyWord)
		  .append("&Category=").append("销售")
		  .append("&Examine=").append("true")
		  .append("&UserId=").append(UserId)
		  .append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc", parameters,
				new MyHandler() {				    
			    @Override
				public void onSuccess(Object content) {
			    	super.onSuccess(content);
					String str00=(String) content;
					if(!str00.equals("无数据")&&!str00.equals("请求失败")){
						// Records are split on "<huanhang>" and fields on "|"; each split array is
						// stored as is.
						String[] str01=str00.split("<huanhang>");
						if(str01.length>0){
							for(int i0=0;i0<str01.length;i0++){
								String[] str02 = str01[i0].split("\\|");
								PersonCustomerInfo.add(str02);
							}

							// A new adapter per reply, which also becomes the one notified at the
							// start of the next query.
							mbaseAdapterCustomerInfo=new Myadapter_mainlistCustomerInfo(manage_03_17_02.this,PersonCustomerInfo);
							manage_03_17_02_CustomerInfo_ListView.setAdapter(mbaseAdapterCustomerInfo);
						}
					}
				}
				public void onFailure(Object content) {
		        	super.onFailure(content);
					menu.MessageTxt("请求失败","系统提示");
				}
		    }); 
	}

	/**
	 * Needs permission[106] to be nonzero, and every detail row to have a T08001 other than
	 * "null"; with no rows the check passes straight to the dialog. Before the order has loaded
	 * there is no header, and the try turns that into 操作错误. The try covers only building the
	 * dialog, because the network callbacks run later, outside it.
	 */
	public void onSubmitBill(){
		try{
			if(permission[106]!=0){
				for(int i0=0;i0<Person08_Detail.size();i0++){
					if(Person08_Detail.get(i0).getT08001().equals("null")){
						menu.MessageTxt("请配货","提示");
						return;
					}
				}
				// As the local twin: the header's fields joined by "|", then "[", then each row's fields
				// joined by "|", rows separated by "]". No field value may contain "|", "[" or "]".
				Machine_03_08_list h=Person08_list.get(0);
				final StringBuilder StringAll=new StringBuilder(TextUtils.join("|",new String[]{h.getT07000(),h.getT07001(),h.getT07002(),
						h.getT07003(),h.getT07004(),h.getT07005(),h.getT07006(),h.getT07007(),h.getT07008(),h.getT07009(),h.getT07010(),
						h.getT07011(),h.getT07012(),h.getT07013(),h.getT07014(),h.getT07015(),h.getT07016(),h.getT07017(),h.getT07018(),
						h.getT07019(),h.getT07020(),h.getT07021(),h.getT07022(),h.getT07023(),h.getT07024(),h.getT07025(),h.getT07026(),
						h.getT07027(),h.getT07028(),h.getT07029(),h.getT07030(),h.getT07031(),h.getT01001(),h.getT21001(),h.getT03001(),
						h.getT28003()}));
				// Row delimiters trace as: the first row gets "[" and every later row gets "]", so
				// two rows give "H[R0]R1", where H is the header string. With no rows the string
				// is the header alone.
				for(int i0=0;i0<Person08_Detail.size();i0++){
					Machine_03_08_detail d=Person08_Detail.get(i0);
					StringAll.append(i0==0?"[":"]").append(TextUtils.join("|",new String[]{d.getT08000(),d.getT08001(),d.getT08002(),
							d.getT08003(),d.getT08004(),d.getT08005(),d.getT08006(),d.getT08007(),d.getT08008(),d.getT08009(),d.getT08010(),
							d.getT08011(),d.getT08012(),d.getT08013(),d.getT08014(),d.getT08015(),d.getT08016(),d.getT08017(),d.getT08018(),
							d.getT08019(),d.getT27001(),d.getT27003(),d.getT32001(),d.getT32004(),d.getT32006(),d.getT13001_0(),
							d.getT13001_1(),d.getT13001_2(),d.getT02000(),d.getT02001(),d.getT02002(),d.getT02003(),d.getT02004(),
							d.getT02005(),d.getT02006(),d.getT02007(),d.getT15001(),d.getT14001()}));
				}
				// The string is built before the dialog; only the positive button sends it, and 取消
				// with a null listener just dismisses.
				AlertDialog.Builder builder=new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定提交吗？");
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int which){
						Asynhttpclient client= new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						parameters.append("DataType=").append("t07_01_02")
						  .append("&StringAll=").append(StringAll)
						  .append("&UserId=").append(UserInfo[0])
						  .append("&UserName=").append(UserInfo[2])
						  .append("&CompanyId=").append(UserInfo[4]);
						client.GetInfo(SystemInfo[1]+"dsmc", parameters,
								new MyHandler() {				    
							    @Override
								public void onSuccess(Object content) {
							    	super.onSuccess(content);
									String str00=(String) content;
									// Any reply other than "请求失败", including "无数据", is taken as
									// the new document id and passed on together with MaterialId.
									if(!str00.equals("请求失败")){
										UpdateOnline(MaterialId,str00);
										Change=true;
									}else{
										menu.MessageTxt("请求失败","系统提示");
									}
								}
								public void onFailure(Object content) {
						        	super.onFailure(content);
									menu.MessageTxt("操作失败","系统提醒");
								}
						    });
					}}
				);
				builder.setNegativeButton("取消",null);
				builder.create().show();
			}else{
				menu.MessageTxt("无此权限","权限受限提示");
			}
		}catch(Exception e){
			menu.MessageTxt("操作错误\n","系统提醒");
		}
	}
	/**
	 * Sends t06_03_03 to the "dsms" endpoint with the original order id, the new document id and
	 * the remark "订单开始拣货". On success it opens manage_03_08_01 with the new id as MaterialId and
	 * finishes this screen; a "请求失败" reply or a failure only shows a message.
	 */
	public void UpdateOnline(String DocumentId,final String CompanyDocument){		
		Asynhttpclient client= new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t06_03_03")
		  .append("&DocumentId=").append(DocumentId)
		  .append("&CompanyDocument=").append(CompanyDocument)
		  .append("&remarks=").append("订单开始拣货")
		  .append("&UserId=").append(UserInfo[0])
		  .append("&UserName=").append(UserInfo[2])
		  .append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[0]+"dsms", parameters,
				new MyHandler() {				    
			    @Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String str00=(String) content;
					if(!str00.equals("请求失败")){
						menu.MessageTxt("提交成功!","系统提醒");
						Intent Intent00=new Intent(manage_03_17_02.this,manage_03_08_01.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						Intent00.putExtra("MaterialId",CompanyDocument);
						startActivity(Intent00);
						finish();
					}else{
						menu.MessageTxt("请求失败","系统提示");
					}
				}
				public void onFailure(Object content) {
		        	super.onFailure(content);
					menu.MessageTxt("操作失败","系统提醒");
				}
		    }); 
	}
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode,Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// Handles only request 28 with non-null data; the result code is not checked. A record
		// whose first field matches some row's T08001 is rejected; otherwise it is the picked row's
		// T08001 and the detail block is rebuilt.
		if(data!=null){
			if(RequestCode==28){
				// The returned array must have at least one element; index 0 is the record id
				// compared and stored.
				String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
				for(int i0=0;i0<Person08_Detail.size();i0++){
					if(NewRecordArray[0].equals(Person08_Detail.get(i0).getT08001())){
						menu.MessageTxt("重复选择库存", "提示");
						return;
					}
				}
				// Person08_Detail_Id was set by the row tap that launched request 28. The rebuild
				// also restarts every row's thumbnail download.
				Person08_Detail.get(Person08_Detail_Id).setT08001(NewRecordArray[0]);
				manage_03_17_02_Detail_ListView.removeAllViews();
				manage_03_17_02_Detail_ListView.addView(CreateControl00());	
			}
		}
	}	
	/**
	 * Invoked by the teaching-mode Next button wired in onCreate.
	 */
	public void Steps_manage(){
		
	}
}
