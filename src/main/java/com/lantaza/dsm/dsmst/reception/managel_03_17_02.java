/*
 * Shows one bill fetched from the server by id, lets the user attach a customer and allocate stock
 * to each item line, and submits the result as a new document. initialization reads the MaterialId
 * extra and calls Get17_listDetail. That method fills Person08_list (one header at index 0) and
 * Person08_Detail (the item lines), copies them into the text views, builds the item rows with
 * CreateControl00, then looks up the buyer with a second request. Tapping a row opens a picker for
 * request code 28; onActivityResult writes the chosen stock into the row at Person08_Detail_Id,
 * splitting the row when the picked quantity falls short, and rebuilds the rows. onSubmitBill
 * joins both lists into one string and posts it after confirmation, and UpdateOnline then updates
 * the source document and opens the new one. A submit made before the load has filled the lists
 * ends in the generic error message.
 */
package com.lantaza.dsm.dsmst.reception;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_list;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class managel_03_17_02 extends ActionBarActivity implements OnClickListener {
	
	
	/**
	 * Launching intent, kept as a field so initialization can read the MaterialId extra after
	 * onCreate has stored it.
	 */
	Intent Intent00;
	menu menu;
	
	/**
	 * Index use across the requests: UserInfo[0] is sent as UserId, UserInfo[2] as UserName and
	 * UserInfo[4] as CompanyId. SystemInfo[0] prefixes the dsms requests, and SystemInfo[1]
	 * prefixes the dsmc requests and the thumbnail path.
	 */
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * Read by index: entry 33 widens the customer search and entry 106 gates submitting.
	 */
	int[] permission;
	
	String thisclass="管理";
	
	/**
	 * Becomes true only after the server accepts a submit; onKeyDown reports it back to the caller
	 * with result code 5.
	 */
	boolean Change=false;
	/**
	 * Replaced in initialization by the stored preview setting; CreateControl00 downloads
	 * thumbnails only when it equals 1.
	 */
	int PreviewBitmapCode=1;
	/**
	 * Default size, replaced in initialization by the stored font size and applied to every text
	 * in the item rows.
	 */
	float textSize=12;
	
	TextView teachingmode_Next_Txt;
	LinearLayout teachingmode_Next;
	TextView teachingmode_hand;
	TextView teachingmode_msg;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	Machine_Teach machine_teach;	
	LinearLayout manage_03_17_02_CustomerInfo;
	TextView manage_03_17_02_00,manage_03_17_02_01,manage_03_17_02_02,
	                 manage_03_17_02_03,manage_03_17_02_04,manage_03_17_02_05,manage_03_17_02_06,
	                 manage_03_17_02_07,manage_03_17_02_08,manage_03_17_02_09,
	                 manage_03_17_02_10,manage_03_17_02_11,manage_03_17_02_12,manage_03_17_02_13,
	                 manage_03_17_02_14,manage_03_17_02_15,manage_03_17_02_16,
	                 manage_03_17_02_17,manage_03_17_02_18,manage_03_17_02_25,manage_03_17_02_26;
	TextView manage_03_17_02_CustomerInfo_KeyWord;
	LinearLayout manage_03_17_02_Detail_ListView,manage_03_17_02_Submit;
	ListView manage_03_17_02_CustomerInfo_ListView;
	String qrcoderesult="null";
	String[] AllowCheckId=null;
	BaseAdapter mbaseAdapterCustomerInfo = new Myadapter_mainlistCustomerInfo();
	TextView manage_03_17_02_Submit_txt,manage_03_17_02_Submit_seat;
	
	String MaterialId;
	/**
	 * After a successful load this holds exactly one header, always read as get(0); the customer
	 * pick and the submit write into that entry.
	 */
	List<Machinel_03_08_list> Person08_list=new ArrayList<Machinel_03_08_list>();
	/**
	 * Item lines of the bill; a line whose getT08001 is "null" has no stock allocated yet, which
	 * drives both the red prompt in the rows and the submit check.
	 */
	List<Machinel_03_08_detail> Person08_Detail=new ArrayList<Machinel_03_08_detail>();
	/**
	 * Index of the row whose picker is open; it is set just before startActivityForResult and read
	 * in onActivityResult to know which line to update.
	 */
	int Person08_Detail_Id=0;
	/**
	 * Customer search results, each entry being one reply row split on "|"; the adapter reads
	 * fields 0, 1, 3, 5, 6, 10 and 11 by position.
	 */
	List<String[]> PersonCustomerInfo=new ArrayList<String[]>();
	String Operation="";
	int Steps=0;
	boolean Stepsing=false;
	/**
	 * Comes from the launching intent; any value other than Machine_Teach_ID.Normal wraps the
	 * screen in the teaching layout.
	 */
	int TeachingModeId=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		// The three arrays are passed on unchanged to the menu helper and to every activity this
		// screen starts, so later screens share the same user, server and permission data.
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(managel_03_17_02.this, SystemInfo, UserInfo,permission);
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the bill layout is inflated into the teaching frame's include container
		// instead of becoming the content view. All later findViewById calls still resolve,
		// because the inflated tree is attached to the window.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				}});
			// Clearing the container first ensures the bill layout is its only child.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_17_02, teachingmode_include, false));	
			machine_teach=new Machine_Teach(managel_03_17_02.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			// Normal mode uses the bill layout directly and highlights the third bottom menu
			// button's icon.
			setContentView(R.layout.manage_03_17_02);
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView in either branch, since it looks up and fills views that
		// exist only once a layout is set.
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	
	// 单击回退键时激发该方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press returns false, but only the back key ends the screen. The result intent
		// is set only when a submit succeeded, so a caller sees result code 5 with Change=true and
		// otherwise no explicit result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(Change){
				Intent Intent01=new Intent();
				Intent01.putExtra("Change", Change);
				setResult(5,Intent01);
			}
			finish();
		}
		return false;
	}
	public void initialization(){
		// The argument 2 is passed straight to FlieSever; only the returned value's comparison
		// with 1 matters in this class.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(managel_03_17_02.this,2);
		textSize=FlieSever.ReadFontSize(managel_03_17_02.this);
		
		findViewById(R.id.manage_03_17_02_Submit).setOnClickListener(this);

		findViewById(R.id.manage_03_17_02_06).setOnClickListener(this);
		findViewById(R.id.manage_03_17_02_CustomerInfo_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_17_02_CustomerInfo_Search).setOnClickListener(this);
		manage_03_17_02_CustomerInfo=(LinearLayout)findViewById(R.id.manage_03_17_02_CustomerInfo);
		manage_03_17_02_Submit=(LinearLayout)findViewById(R.id.manage_03_17_02_Submit);
		manage_03_17_02_Submit_txt=(TextView)findViewById(R.id.manage_03_17_02_Submit_txt);
		manage_03_17_02_Submit_seat=(TextView)findViewById(R.id.manage_03_17_02_Submit_seat);
		
		manage_03_17_02_00=(TextView)findViewById(R.id.manage_03_17_02_00);
		manage_03_17_02_01=(TextView)findViewById(R.id.manage_03_17_02_01);
		manage_03_17_02_02=(TextView)findViewById(R.id.manage_03_17_02_02);
		manage_03_17_02_03=(TextView)findViewById(R.id.manage_03_17_02_03);
		manage_03_17_02_04=(TextView)findViewById(R.id.manage_03_17_02_04);
		manage_03_17_02_05=(TextView)findViewById(R.id.manage_03_17_02_05);
		manage_03_17_02_06=(TextView)findViewById(R.id.manage_03_17_02_06);
		manage_03_17_02_07=(TextView)findViewById(R.id.manage_03_17_02_07);
		manage_03_17_02_08=(TextView)findViewById(R.id.manage_03_17_02_08);
		manage_03_17_02_09=(TextView)findViewById(R.id.manage_03_17_02_09);
		manage_03_17_02_10=(TextView)findViewById(R.id.manage_03_17_02_10);
		manage_03_17_02_11=(TextView)findViewById(R.id.manage_03_17_02_11);
		manage_03_17_02_12=(TextView)findViewById(R.id.manage_03_17_02_12);
		manage_03_17_02_13=(TextView)findViewById(R.id.manage_03_17_02_13);
		manage_03_17_02_14=(TextView)findViewById(R.id.manage_03_17_02_14);
		manage_03_17_02_15=(TextView)findViewById(R.id.manage_03_17_02_15);
		manage_03_17_02_16=(TextView)findViewById(R.id.manage_03_17_02_16);
		manage_03_17_02_17=(TextView)findViewById(R.id.manage_03_17_02_17);
		manage_03_17_02_18=(TextView)findViewById(R.id.manage_03_17_02_18);
		manage_03_17_02_25=(TextView)findViewById(R.id.manage_03_17_02_25);
		manage_03_17_02_26=(TextView)findViewById(R.id.manage_03_17_02_26);
		
		findViewById(R.id.manage_03_17_02_08).setOnClickListener(this);
		// Placeholder user id and name for both pairs of user fields; a loaded bill or a chosen
		// customer overwrites them later.
		manage_03_17_02_15.setText(UserInfo[0]);
		manage_03_17_02_16.setText(UserInfo[2]);		
		manage_03_17_02_17.setText(UserInfo[0]);
		manage_03_17_02_18.setText(UserInfo[2]);	
		manage_03_17_02_Detail_ListView=(LinearLayout)findViewById(R.id.manage_03_17_02_Detail_ListView);	
		manage_03_17_02_CustomerInfo_ListView=(ListView)findViewById(R.id.manage_03_17_02_CustomerInfo_ListView);	
		manage_03_17_02_CustomerInfo_KeyWord=(TextView)findViewById(R.id.manage_03_17_02_CustomerInfo_KeyWord);	
		// The adapter reads PersonCustomerInfo live, so every notifyDataSetChanged on it refreshes
		// this list.
		manage_03_17_02_CustomerInfo_ListView.setAdapter(mbaseAdapterCustomerInfo);	
		manage_03_17_02_Submit.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
		params00.height=0;
		params00.width=0;
		params00.weight=0;
		
		// An absent extra or the literal string "null" leaves the form empty with no request sent.
		// Otherwise the id is shown and the bill is loaded.
		if(Intent00.getStringExtra("MaterialId")!=null){
			MaterialId=Intent00.getStringExtra("MaterialId");
			if(!MaterialId.equals("null")){
				manage_03_17_02_00.setText(MaterialId);
				Get17_listDetail();
			}
		}
	}
	

	@Override
	public void onClick(View v) {
		// Bottom menu ids go to the menu helper. onOperation is still called for every click, and
		// its cases cover only the form's own ids, so each id is handled by exactly one switch.
		switch(v.getId()){
		case R.id.ty_manage_menu00:menu.onClick_toALL(v,"推荐",thisclass);		
			break;
		case R.id.ty_manage_menu02:menu.onClick_toALL(v,"概览",thisclass);		
			break;		
		case R.id.ty_manage_menu03:menu.onClick_toALL(v,"管理",thisclass);		
			break;
		case R.id.ty_manage_menu04:menu.onClick_toALL(v,"我的",thisclass);		
			break;
		}
		onOperation(v);	
	}
	
	public void onClick_toLogon_00(View view) {
		finish();
	}
	
	public void onOperation(View v){
		switch(v.getId()){
			case R.id.manage_03_17_02_Submit:
				onSubmitBill();
				break;
			// Tapping the customer field and tapping search do the same thing: show the customer
			// panel and search with the current keyword, which may be empty.
			case R.id.manage_03_17_02_06:
				manage_03_17_02_CustomerInfo.setVisibility(View.VISIBLE);
				Get_main_listCustomerInfo(manage_03_17_02_CustomerInfo_KeyWord.getText().toString());
				break;
			case R.id.manage_03_17_02_CustomerInfo_Search:
				manage_03_17_02_CustomerInfo.setVisibility(View.VISIBLE);
				Get_main_listCustomerInfo(manage_03_17_02_CustomerInfo_KeyWord.getText().toString());
				break;
			case R.id.manage_03_17_02_CustomerInfo_Close:
				// The panel is hidden with INVISIBLE rather than GONE, so it keeps its place in
				// the layout.
				manage_03_17_02_CustomerInfo.setVisibility(View.INVISIBLE);
				break;
		}
	}
	private void Get17_listDetail(){
		// Both lists are cleared before the request, so a failed or malformed reply leaves the
		// screen with no header and no lines.
		Person08_Detail.clear();
		Person08_list.clear();
		Asynhttpclient client=new  Asynhttpclient();
		StringBuilder parameters=new StringBuilder();		
		// Asks the dsms service for the bill (DataType t06_04_02) by MaterialId within the user's
		// company (UserInfo[4]).
		parameters.append("DataType=").append("t06_04_02").append("&t06000=").append(MaterialId).append("&t06028=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				// The sentinel replies 无数据 and 请求失败 are treated as "nothing to show" and leave the
				// form unchanged.
				if( str00.equals("无数据")||str00.equals("请求失败")){
				}else{
					// Reply layout: header and details are separated by <huanzu>, details are
					// separated by <huanhang>, and fields are separated by "|". Anything other
					// than exactly two sections, or a header without exactly 44 fields, is ignored
					// silently.
					String DocumentInformation[]=str00.split("<huanzu>");
					if(DocumentInformation.length==2){
						String list[]=DocumentInformation[0].split("\\|");
						if(list.length==44){
							String detail[]=DocumentInformation[1].split("<huanhang>");
							if(detail.length>0){								
								
								for(int i=0;i<detail.length;i++){
									// Each detail line must have at least 12 fields, because
									// indexes 3 to 7, 9 and 11 are read. Fields not taken from the
									// reply are the string "null" and the numeric slots are "0",
									// so getT08001 starts as "null" and every line begins
									// unallocated.
									String str02[]=detail[i].split("\\|");
									Machinel_03_08_detail person=
											new Machinel_03_08_detail("null", "null","null",str02[3],str02[4],str02[5],str02[6],str02[7],"null",
											"null",str02[9],"null","null","null","null","null","null",
											"null","null","null","null",str02[11],"null","null","null",
											"0","0","0",UserInfo[4],"null","null");
									Person08_Detail.add(person);
								}
								// Builds the single header from fixed positions of the 44-field
								// list: 0, 1, 3 to 5, 22, 23, 26, 40. The current user fills the
								// user slots, and the detail list is passed along.
								Machinel_03_08_list person00 =new Machinel_03_08_list("null",
										list[1],"保存单据","线上",list[0],"null",
										list[40],"null",list[3],
										list[4],list[5],"null",
										"null","null","null",
										UserInfo[0],UserInfo[2],
										UserInfo[0],UserInfo[2],"null",
										"null","null","null",
										"null","null",list[22],list[23],"0",
										"0",list[26],"null","null",
										UserInfo[0],UserInfo[4],"null",
										"null","null", "null","null",
										false,Person08_Detail);
								// Field 26 is a settled flag: "true" puts the whole amount (field
								// 23) into the T07028 slot and 0 into T07027; any other value does
								// the reverse. For example, list[23]="150" with list[26]="false"
								// gives T07027="150" and T07028="0".
								if(list[26].equals("true")){
									person00.setT07029("已结清");
									person00.setT07027("0");
									person00.setT07028(list[23]);
								}else{
									person00.setT07029("未结清");
									person00.setT07027(list[23]);
									person00.setT07028("0");
								}
								Person08_list.add(person00);		
								manage_03_17_02_00.setText("null");
								manage_03_17_02_01.setText(Person08_list.get(0).getT07001());
								manage_03_17_02_02.setText(Person08_list.get(0).getT07002());
								manage_03_17_02_03.setText(Person08_list.get(0).getT07003());
								manage_03_17_02_04.setText(Person08_list.get(0).getT07004());
								manage_03_17_02_05.setText(Person08_list.get(0).getT07005());
								manage_03_17_02_06.setText(Person08_list.get(0).getT07006());
								manage_03_17_02_07.setText(Person08_list.get(0).getT07007());
								manage_03_17_02_08.setText(Person08_list.get(0).getT07008());
								manage_03_17_02_09.setText(Person08_list.get(0).getT07009());
								manage_03_17_02_10.setText(Person08_list.get(0).getT07010());
								manage_03_17_02_11.setText(Person08_list.get(0).getT07011());
								manage_03_17_02_12.setText(Person08_list.get(0).getT07012());
								manage_03_17_02_13.setText(Person08_list.get(0).getT07013());
								manage_03_17_02_14.setText(Person08_list.get(0).getT07014());
								manage_03_17_02_15.setText(Person08_list.get(0).getT07015());
								manage_03_17_02_15.setHint("");
								manage_03_17_02_16.setText(Person08_list.get(0).getT07016());
								manage_03_17_02_17.setText(Person08_list.get(0).getT07017());
								manage_03_17_02_17.setHint("");
								manage_03_17_02_18.setText(Person08_list.get(0).getT07018());
								// The two amount fields go through FlieSever.GetSplitDouble before
								// display; the header keeps the unformatted strings for the
								// submit.
								manage_03_17_02_25.setText(FlieSever.GetSplitDouble(Person08_list.get(0).getT07025()));
								manage_03_17_02_26.setText(FlieSever.GetSplitDouble(Person08_list.get(0).getT07026()));
								// Rows are rebuilt from scratch each time, so old row views never
								// remain beside new ones.
								manage_03_17_02_Detail_ListView.removeAllViews();
								manage_03_17_02_Detail_ListView.addView(CreateControl00());
								Asynhttpclient client=new  Asynhttpclient();
								StringBuilder parameters=new StringBuilder();		
								// Second lookup, started only after a header was built: fetches
								// the buyer (list[27]) as an audited sales customer from the dsmc
								// service. Its reply overwrites the customer and user fields both
								// on screen and in the header.
								parameters.append("DataType=").append("t01_04_04").append("&BuyUserId=").append(list[27]).append("&Category=").append("销售")
								.append("&Examine=").append("true").append("&CompanyId=").append(UserInfo[4]);
								client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										String str00=(String) content;
										// With no customer found, the header falls back to the
										// fixed id webretailid and the name 线上零售. The
										// network-failure branch below uses the same id but the
										// longer name 线上零售客户.
										if( str00.equals("无数据")||str00.equals("请求失败")){
											
											
												manage_03_17_02_05.setText("webretailid");
												manage_03_17_02_06.setText("线上零售");
												Person08_list.get(0).setT07005("webretailid");
												Person08_list.get(0).setT07006("线上零售");
											
										}else{
											String[] str01=str00.split("\\|");
											if(str01.length<=0){
												manage_03_17_02_05.setText("webretailid");
												manage_03_17_02_06.setText("线上零售");
												Person08_list.get(0).setT07005("webretailid");
												Person08_list.get(0).setT07006("线上零售");
											}else{
												// Reads fields 0, 1, 10 and 11, so the reply must
												// carry at least 12 "|"-separated fields. Fields 10
												// and 11 fill both user id and name pairs.
												manage_03_17_02_05.setText(str01[0].toString());
												manage_03_17_02_06.setText(str01[1].toString());
												manage_03_17_02_15.setText(str01[10].toString());
												manage_03_17_02_16.setText(str01[11].toString());		
												manage_03_17_02_17.setText(str01[10].toString());
												manage_03_17_02_18.setText(str01[11].toString());
												Person08_list.get(0).setT07005(str01[0].toString());
												Person08_list.get(0).setT07006(str01[1].toString());
												Person08_list.get(0).setT07015(str01[10].toString());
												Person08_list.get(0).setT07016(str01[11].toString());		
												Person08_list.get(0).setT07017(str01[10].toString());
												Person08_list.get(0).setT07018(str01[11].toString());
											}
										}
									}
									@Override
									public void onFailure(Object content) {
										super.onFailure(content);
										
										manage_03_17_02_05.setText("webretailid");
										manage_03_17_02_06.setText("线上零售客户");
										Person08_list.get(0).setT07005("webretailid");
										Person08_list.get(0).setT07006("线上零售客户");
									}});
							}
						}
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}});
	}
	public LinearLayout CreateControl00(){
		// Outer vertical container for all item rows. Its height starts at 80dp and is recomputed
		// per row below, so an empty list still yields an 80dp white block.
		LinearLayout mode_02_00_01 = new LinearLayout(managel_03_17_02.this);
		LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);   						//约束列表信息内容
		paramsmain.width = ViewGroup.LayoutParams.MATCH_PARENT; 					 		//将它的宽度定义为屏幕宽度相同
		paramsmain.height = FlieSever.dip2px(managel_03_17_02.this,80);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);		
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255)); 					//设置背景颜色为白色
		// Each line becomes an 80dp horizontal row: an 80dp thumbnail cell, a 20dp gap, a weighted
		// text column, and a 60dp price/quantity column. The values are read from Person08_Detail
		// at build time, so rows must be rebuilt after any change to the list.
		for(int i = 0; i <Person08_Detail.size(); i++){									//设置循环去判断List集合的长度
			LinearLayout ly = new LinearLayout(managel_03_17_02.this);
			LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);   //约束是列表信息内容
			paramsly.width = ViewGroup.LayoutParams.MATCH_PARENT; 						//将它的宽度定义为屏幕宽度相同
			paramsly.height = FlieSever.dip2px(managel_03_17_02.this, 80);				//转换单位(dp)成(px)
			ly.setOrientation(LinearLayout.HORIZONTAL);									//HORIZONTAL 成水平
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255)); 							//设置背景颜色为白色
			mode_02_00_01.addView(ly);
			// Final copies of the product id (T08003) and spec (T08005) for the click listeners
			// created in this iteration.
			final String str01=Person08_Detail.get(i).getT08003().toString();
			final String Norms=Person08_Detail.get(i).getT08005().toString();
			LinearLayout ly00=new LinearLayout(managel_03_17_02.this);					
			LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);	//用于动态调整此布局大小
			params00.height=FlieSever.dip2px(managel_03_17_02.this,80);					//创建父布局的高度大小	
			params00.width=FlieSever.dip2px(managel_03_17_02.this,80);					//创建父布局的宽度大小
			ly00.setLayoutParams(params00);		  										
			ly00.setBackgroundColor(Color.rgb(255, 255, 255)); 							//设置背景颜色为白色
			// Tapping the thumbnail opens the image viewer for this line's product, using
			// SystemInfo[1] as the server base.
			ly00.setOnClickListener(new OnClickListener(){
				
				@Override
				//查看图片
				public void onClick(View v) {
					
					Intent Intent00 = new Intent(managel_03_17_02.this,ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("Url", SystemInfo[1]);
					Intent00.putExtra("ProductId", str01);
					startActivity(Intent00);
				}
				
			});	
			ly.addView(ly00);				
			
			final ImageView ly00_00=new ImageView(managel_03_17_02.this);							
			ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0,0);		//用于动态调整此布局大小
			params00_00.height=FlieSever.dip2px(managel_03_17_02.this, 80);				
			params00_00.width=FlieSever.dip2px(managel_03_17_02.this, 80);				
			ly00_00.setLayoutParams(params00_00);	
			// A placeholder drawable shows until a downloaded thumbnail replaces it; with previews
			// off it stays for good.
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);						
			
			// Thumbnail file name is the product id followed by _0.jpg; for example, product 1001
			// gives 1001_0.jpg under filedsm/thumbnail/.
			final String str00 =Person08_Detail.get(i).getT08003().toString()+"_0.jpg"; 				//网络上的缩略图文件名
			@SuppressLint("HandlerLeak") 
			final Handler mHandler=new Handler(){
				public void handleMessage( android.os.Message msg) {	
					super.handleMessage(msg);
					if(msg.what ==1){
						ly00_00.setImageBitmap((Bitmap)msg.obj);   //获得消息				
						ly00_00.setBackground(null);
					}

				};
			};
			if(PreviewBitmapCode==1){
				// One worker thread per row, each with 5-second connect and read timeouts. Only a
				// 200 response posts a bitmap; any other code or any exception leaves the
				// placeholder in place.
				new Thread(){
					@Override
					public void run() {
						try {
							String path =SystemInfo[1]+"filedsm/thumbnail/"+str00.trim();
							URL url = new URL(path);				        
					   		HttpURLConnection conn = (HttpURLConnection) url.openConnection();   //建立联接网络
					   		conn.setRequestMethod("GET");			   							//设置请求
					   		conn.setConnectTimeout(5000);               						//设置网络容错连接时间
					   		conn.setReadTimeout(5000); 											//设置读取时候时间
					   		conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");   //设置User-Agent
					   		int code = conn.getResponseCode();      //获取响应码
					   		if(code==HttpURLConnection.HTTP_OK){											//值为200判断是否成功
					   			InputStream is = conn.getInputStream();   			//获取输入流
					   			Bitmap bitmap = BitmapFactory.decodeStream(is);		//获取网络上的图片信息
					   			is.close();
						   		Message msg = new Message();						//创建一个消息对象
					   			msg.what =1;										//为消息赋值
					   		    msg.obj = bitmap; 									
						   		mHandler.sendMessage(msg);				    
					   		}
					   		conn.disconnect();
						} catch (Exception e) {
							
						}
					};
					
				}.start();
			}
			LinearLayout ly00_01=new LinearLayout(managel_03_17_02.this);							
			LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
			params00_01.height=ViewGroup.LayoutParams.MATCH_PARENT;
			params00_01.width=FlieSever.dip2px(managel_03_17_02.this, 20);
			ly00_01.setLayoutParams(params00_01);	
			ly.addView(ly00_01);
			
			// Copy of the loop index captured by the row's click listener, so each row reports its
			// own position.
			final int Person08_Detail_Id1=i;											//用于循环里的一种固定
			LinearLayout ly01=new LinearLayout(managel_03_17_02.this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);   
			params01.height=ViewGroup.LayoutParams.MATCH_PARENT;
			params01.width=FlieSever.dip2px(managel_03_17_02.this, 0);
			params01.weight=1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255)); 
			ly01.setLayoutParams(params01);
			// The text column is the tap target for allocating stock to this line.
			ly01.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					// Allocation works only while text view 02 shows 保存单据; the load fills it from
					// the header's getT07002, and any other text just shows a notice.
					if(!manage_03_17_02_02.getText().toString().equals("保存单据")){
						menu.MessageTxt("非编辑状态", "系统提示");
					}else{
						// Stored before launching, because onActivityResult receives no row index
						// and relies on this field.
						Person08_Detail_Id=Person08_Detail_Id1;
						Intent Intent00 = new Intent(managel_03_17_02.this,managel_03_20_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("CallModule", "拣货单");
						Intent00.putExtra("productId", str01); //传递当前点击子项Id
						Intent00.putExtra("Norms", Norms);
						// Request code 28 is the only one onActivityResult handles.
						startActivityForResult(Intent00,28);
					}
				}});
			ly.addView(ly01);
			
			LinearLayout ly01_00=new LinearLayout(managel_03_17_02.this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);   
			params01_00.height=FlieSever.dip2px(managel_03_17_02.this, 0);
			params01_00.width=ViewGroup.LayoutParams.MATCH_PARENT;
			params01_00.weight=1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255)); 
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);			
			TextView	ly01_00_00 = new TextView(managel_03_17_02.this);				
			LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);	//用于动态调整此布局大小
			params01_00_00.height=ViewGroup.LayoutParams.WRAP_CONTENT;					
			params01_00_00.width=ViewGroup.LayoutParams.WRAP_CONTENT;					//将它设定为包裹文字
			ly01_00_00.setText(Person08_Detail.get(i).getT08004().toString());		
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));								//将控件的信息内容设为黑色
			ly01_00_00.setTextSize(textSize);			
			ly01_00_00.setLayoutParams(params01_00_00);          
			ly01_00.addView(ly01_00_00);				//添加到父布局级控件
			
			LinearLayout ly01_01=new LinearLayout(managel_03_17_02.this);
			LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);  
			params01_01.height=FlieSever.dip2px(managel_03_17_02.this, 20);
			params01_01.width=ViewGroup.LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);	
			ly01.addView(ly01_01);
			TextView ly01_01_00 = new TextView(managel_03_17_02.this);					
			LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);	//用于动态调整此布局大小
			params01_01_00.height=ViewGroup.LayoutParams.WRAP_CONTENT;					
			params01_01_00.width=ViewGroup.LayoutParams.WRAP_CONTENT;					//将它设定为包裹文字
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));					//将控件的背景颜色设为白色
			ly01_01_00.setText(Person08_Detail.get(i).getT08005().toString());		
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));							//将名称属性控件的颜色调为151,151,151(深灰)
			ly01_01_00.setTextSize(textSize);			
			ly01_01_00.setLayoutParams(params01_01_00);              
			ly01_01.addView(ly01_01_00);
			
			LinearLayout ly01_02=new LinearLayout(managel_03_17_02.this);								
			LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);   
			params01_02.height=FlieSever.dip2px(managel_03_17_02.this, 20);
			params01_02.width=ViewGroup.LayoutParams.MATCH_PARENT;
			params01_02.gravity=Gravity.RIGHT;
			ly01_02.setLayoutParams(params01_02);	
			ly01.addView(ly01_02);
			// An unallocated line (T08001 still "null") shows the red 请点击配货 prompt; an allocated
			// line shows T08022, which onActivityResult fills from the picker's field 12.
			if(Person08_Detail.get(i).getT08001().toString().equals("null")){
				TextView ly01_02_01 = new TextView(managel_03_17_02.this);						
				LinearLayout.LayoutParams params01_02_01 = new LinearLayout.LayoutParams(0, 0);	//用于动态调整此布局大小
				params01_02_01.height=ViewGroup.LayoutParams.WRAP_CONTENT;					
				params01_02_01.width=ViewGroup.LayoutParams.WRAP_CONTENT;					//将它设定为包裹文字
				ly01_02_01.setBackgroundColor(Color.rgb(255, 255, 255));					//将控件背景色设为白色
				ly01_02_01.setText("请点击配货");													//设置内容文本			
				ly01_02_01.setTextColor(Color.rgb(255, 37, 37));							//额外设定文本色
				ly01_02_01.setTextSize(textSize); 			
				ly01_02_01.setLayoutParams(params01_02_01);              
				ly01_02.addView(ly01_02_01);
			}else{
				TextView ly01_02_00 = new TextView(managel_03_17_02.this);						
				LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);	//用于动态调整此布局大小
				params01_02_00.height=ViewGroup.LayoutParams.WRAP_CONTENT;					
				params01_02_00.width=ViewGroup.LayoutParams.WRAP_CONTENT;					//将它设定为包裹文字
				ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));					//将控件背景色设为白色
				ly01_02_00.setText(Person08_Detail.get(i).getT08022().toString());				//设置内容文本				
				ly01_02_00.setTextColor(Color.rgb(151, 151, 151));							//额外设定文本色
				ly01_02_00.setTextSize(textSize);
				
				ly01_02_00.setLayoutParams(params01_02_00);              
				ly01_02.addView(ly01_02_00);
			}			
			
			LinearLayout ly02=new LinearLayout(managel_03_17_02.this);
			LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0,0);
			params02.height=ViewGroup.LayoutParams.MATCH_PARENT;
			params02.width=FlieSever.dip2px(managel_03_17_02.this, 60);     		 
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);	
			
			LinearLayout ly02_00=new LinearLayout(managel_03_17_02.this);
			ly02_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0,0);
			params02_00.height=FlieSever.dip2px(managel_03_17_02.this, 0);
			params02_00.width=ViewGroup.LayoutParams.MATCH_PARENT;
			params02_00.weight=1;
			ly02_00.setLayoutParams(params02_00);	
			ly02.addView(ly02_00);
			TextView ly02_00_00 = new TextView(managel_03_17_02.this);				 		
			LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0,0);	//用于动态调整此布局大小
			params02_00_00.height=ViewGroup.LayoutParams.WRAP_CONTENT;				
			params02_00_00.width=ViewGroup.LayoutParams.WRAP_CONTENT;				//将它设定为包裹文字
			// Price line built as "￥" plus T08007, and quantity line as "x" plus T08021 followed
			// by T08006; for example "x" + "4" + "box" gives "x4box".
			ly02_00_00.setText("￥"+Person08_Detail.get(i).getT08007().toString());				
			ly02_00_00.setTextColor(Color.rgb(0, 0, 0));							//将控件的信息内容设为黑色
			ly02_00_00.setTextSize(textSize);			
			ly02_00_00.setLayoutParams(params02_00_00);          
			ly02_00.addView(ly02_00_00);			                 		 //添加到父布局级控件	
			
			LinearLayout ly02_01=new LinearLayout(managel_03_17_02.this);
			LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0,0);    
			params02_01.height=FlieSever.dip2px(managel_03_17_02.this, 20);
			params02_01.width=ViewGroup.LayoutParams.MATCH_PARENT;
			ly02_01.setLayoutParams(params02_01);	
			ly02.addView(ly02_01);
			TextView ly02_01_00 = new TextView(managel_03_17_02.this);		
			LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0,0);	//用于动态调整此布局大小
			params02_01_00.height=ViewGroup.LayoutParams.WRAP_CONTENT;	
			params02_01_00.width=ViewGroup.LayoutParams.WRAP_CONTENT;	//将它设定为包裹文字
			ly02_01_00.setText("x"+Person08_Detail.get(i).getT08021().toString()+Person08_Detail.get(i).getT08006().toString());		
			ly02_01_00.setTextColor(Color.rgb(151, 151, 151));			
			ly02_01_00.setTextSize(textSize);			
			ly02_01_00.setLayoutParams(params02_01_00);              	
			ly02_01.addView(ly02_01_00);				                  //添加到父布局级控件	
			
			LinearLayout ly02_02=new LinearLayout(managel_03_17_02.this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0,0);
			params02_02.height=FlieSever.dip2px(managel_03_17_02.this, 20);				
			params02_02.width=ViewGroup.LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);	
			ly02.addView(ly02_02);
			
			// Separators go only between rows: 10dp white, 1dp grey, 10dp white, which is 21dp in
			// total.
			if(i!=(Person08_Detail.size()-1)){		
				LinearLayout tv00=new LinearLayout(managel_03_17_02.this);
				LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);  
				paramstv00.width = ViewGroup.LayoutParams.MATCH_PARENT; 					//将它的宽度定义为屏幕宽度相同
				paramstv00.height =FlieSever.dip2px(managel_03_17_02.this, 10);				
				tv00.setLayoutParams(paramstv00);	
				tv00.setBackgroundColor(Color.rgb(255, 255, 255)); 							//设置背景颜色为白色				
				mode_02_00_01.addView(tv00);			
				LinearLayout tv01=new LinearLayout(managel_03_17_02.this);
				LinearLayout.LayoutParams paramstv01 = new LinearLayout.LayoutParams(0, 0);  
				paramstv01.width = ViewGroup.LayoutParams.MATCH_PARENT; 					//将它的宽度定义为屏幕宽度相同
				paramstv01.height =FlieSever.dip2px(managel_03_17_02.this, 1);				
				tv01.setLayoutParams(paramstv01);	
				tv01.setBackgroundColor(Color.rgb(220, 220, 220)); 							//分隔线				
				mode_02_00_01.addView(tv01);
				
				LinearLayout tv02=new LinearLayout(managel_03_17_02.this);
				// Reuses paramstv00, so both white spacers share one params object and stay 10dp
				// together.
				tv02.setLayoutParams(paramstv00);	
				tv02.setBackgroundColor(Color.rgb(255, 255, 255)); 							//设置背景颜色为白色				
				mode_02_00_01.addView(tv02);
			}
			// Each row counts as 80dp plus 21dp of separator, so after i+1 rows the height is
			// 101*(i+1) dp. For example, three rows give 303dp; the last row has no separator, so
			// the block ends 21dp taller than its content.
			paramsmain.height = FlieSever.dip2px(managel_03_17_02.this,101*(i+1));
			
			} 
		// Re-applies the params so the final computed height takes effect.
		mode_02_00_01.setLayoutParams(paramsmain);
		return mode_02_00_01;
	}
	private void Get_main_listCustomerInfo(String KeyWord){
		// Clearing and notifying before the request empties the visible list at once, so stale
		// results are not shown while waiting.
		PersonCustomerInfo.clear();
		String UserId=UserInfo[0];
		// With permission entry 33 equal to 1, an empty UserId is sent, so the search is not
		// limited to the current user; otherwise UserInfo[0] is sent.
		if(permission[33]==1){
			UserId="";
		}
		mbaseAdapterCustomerInfo.notifyDataSetChanged();
		Asynhttpclient client=new  Asynhttpclient();
		StringBuilder parameters=new StringBuilder();		
		parameters.append("DataType=").append("t01_04_02").append("&KeyWord=").append(KeyWord).append("&Category=").append("销售")
		.append("&Examine=").append("true").append("&UserId=").append(UserId).append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				if( str00.equals("无数据")||str00.equals("请求失败")){
				}else{					
					// Each <huanhang> row is split on "|" and kept whole; the adapter and the
					// click handler later index into it, so every row needs at least 12 fields.
					String str01[]=str00.split("<huanhang>");
					if(str01.length>0){		
						for(int i=0;i<str01.length;i++){
							String str02[]=str01[i].split("\\|");
							PersonCustomerInfo.add(str02);
						}
						mbaseAdapterCustomerInfo.notifyDataSetChanged();
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}});
	}
	/**
	 * Backs the customer panel's ListView from PersonCustomerInfo. Each call inflates a new row
	 * view and wires its click to fill the form.
	 */
	private class Myadapter_mainlistCustomerInfo extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return PersonCustomerInfo.size();
		}
		@Override
		public Object getItem(int position) {
			// Rows are never fetched through getItem; getView reads PersonCustomerInfo directly by
			// position.
			return 0;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final String[] person00 = PersonCustomerInfo.get(position);
			// A fresh view is inflated for every position and convertView is ignored, so each row
			// gets its own listener bound to its own person00.
			View View00 = View.inflate(managel_03_17_02.this, R.layout.manage_03_17_02_mode_customerinfo, null);
			LinearLayout manage_03_17_02_mode_CustomerInfo_id=(LinearLayout)View00.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_id);			
			TextView manage_03_17_02_mode_CustomerInfo_00=(TextView)View00.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_00);
			TextView manage_03_17_02_mode_CustomerInfo_01=(TextView)View00.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_01);
			TextView manage_03_17_02_mode_CustomerInfo_03=(TextView)View00.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_03);
			TextView manage_03_17_02_mode_CustomerInfo_05=(TextView)View00.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_05);
			TextView manage_03_17_02_mode_CustomerInfo_06=(TextView)View00.findViewById(R.id.manage_03_17_02_mode_CustomerInfo_06);
			manage_03_17_02_mode_CustomerInfo_00.setText(person00[0].toString());
			manage_03_17_02_mode_CustomerInfo_01.setText(person00[1].toString());
			manage_03_17_02_mode_CustomerInfo_03.setText(person00[3].toString());
			manage_03_17_02_mode_CustomerInfo_05.setText(person00[5].toString());
			manage_03_17_02_mode_CustomerInfo_06.setText(person00[6].toString());
			// Tapping a customer row copies fields 0, 1, 3, 5, 6, 10 and 11 into the form and
			// hides the panel.
			manage_03_17_02_mode_CustomerInfo_id.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// Picking a customer writes the same values into the text views and into
						// Person08_list.get(0), which is what gets submitted, once the bill is loaded.
						manage_03_17_02_05.setText(person00[0].toString());
						manage_03_17_02_06.setText(person00[1].toString());	
						manage_03_17_02_08.setText(person00[3].toString());
						manage_03_17_02_09.setText(person00[5].toString());	
						manage_03_17_02_10.setText(person00[6].toString());
						manage_03_17_02_15.setText(person00[10].toString());
						manage_03_17_02_16.setText(person00[11].toString());		
						manage_03_17_02_17.setText(person00[10].toString());
						manage_03_17_02_18.setText(person00[11].toString());
						if (!Person08_list.isEmpty()) {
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
					}});
			return View00;
		}		
	}



	
	public void onSubmitBill(){
		try {
			// A nonzero permission entry 106 is required to submit.
			if (permission[106]!=0) {
			
			boolean flag=true;
			// Stops at the first unallocated line; one notice is shown and nothing is sent.
			for(int i=0;i<Person08_Detail.size();i++){	
				if(Person08_Detail.get(i).getT08001().equals("null")){
					menu.MessageTxt("请配货", "提示");
					flag=false;
					break;
				}
			}
			
			if(flag){
				// Header serialized as 34 "|"-joined fields, T07000 through T07033, read from
				// Person08_list.get(0). A missing header makes get(0) throw, and the catch below
				// shows the generic error.
				String listStr=Person08_list.get(0).getT07000()+
						"|"+Person08_list.get(0).getT07001()+
						"|"+Person08_list.get(0).getT07002()+
						"|"+Person08_list.get(0).getT07003()+
						"|"+Person08_list.get(0).getT07004()+
						"|"+Person08_list.get(0).getT07005()+
						"|"+Person08_list.get(0).getT07006()+
						"|"+Person08_list.get(0).getT07007()+
						"|"+Person08_list.get(0).getT07008()+
						"|"+Person08_list.get(0).getT07009()+
						"|"+Person08_list.get(0).getT07010()+
						"|"+Person08_list.get(0).getT07011()+
						"|"+Person08_list.get(0).getT07012()+
						"|"+Person08_list.get(0).getT07013()+
						"|"+Person08_list.get(0).getT07014()+
						"|"+Person08_list.get(0).getT07015()+
						"|"+Person08_list.get(0).getT07016()+
						"|"+Person08_list.get(0).getT07017()+
						"|"+Person08_list.get(0).getT07018()+
						"|"+Person08_list.get(0).getT07019()+
						"|"+Person08_list.get(0).getT07020()+
						"|"+Person08_list.get(0).getT07021()+
						"|"+Person08_list.get(0).getT07022()+
						"|"+Person08_list.get(0).getT07023()+
						"|"+Person08_list.get(0).getT07024()+
						"|"+Person08_list.get(0).getT07025()+
						"|"+Person08_list.get(0).getT07026()+
						"|"+Person08_list.get(0).getT07027()+
						"|"+Person08_list.get(0).getT07028()+
						"|"+Person08_list.get(0).getT07029()+
						"|"+Person08_list.get(0).getT07030()+
						"|"+Person08_list.get(0).getT07031()+
						"|"+Person08_list.get(0).getT07032()+
						"|"+Person08_list.get(0).getT07033();
				// The first line is serialized separately, 30 fields T08000 through T08029, so at
				// least one detail line is required. An empty list throws into the same catch.
				String DetailStr_00=Person08_Detail.get(0).getT08000()+
						"|"+Person08_Detail.get(0).getT08001()+
						"|"+Person08_Detail.get(0).getT08002()+
						"|"+Person08_Detail.get(0).getT08003()+
						"|"+Person08_Detail.get(0).getT08004()+
						"|"+Person08_Detail.get(0).getT08005()+
						"|"+Person08_Detail.get(0).getT08006()+
						"|"+Person08_Detail.get(0).getT08007()+
						"|"+Person08_Detail.get(0).getT08008()+
						"|"+Person08_Detail.get(0).getT08009()+
						"|"+Person08_Detail.get(0).getT08010()+
						"|"+Person08_Detail.get(0).getT08011()+
						"|"+Person08_Detail.get(0).getT08012()+
						"|"+Person08_Detail.get(0).getT08013()+
						"|"+Person08_Detail.get(0).getT08014()+
						"|"+Person08_Detail.get(0).getT08015()+
						"|"+Person08_Detail.get(0).getT08016()+
						"|"+Person08_Detail.get(0).getT08017()+
						"|"+Person08_Detail.get(0).getT08018()+
						"|"+Person08_Detail.get(0).getT08019()+
						"|"+Person08_Detail.get(0).getT08020()+
						"|"+Person08_Detail.get(0).getT08021()+
						"|"+Person08_Detail.get(0).getT08022()+
						"|"+Person08_Detail.get(0).getT08023()+
						"|"+Person08_Detail.get(0).getT08024()+
						"|"+Person08_Detail.get(0).getT08025()+
						"|"+Person08_Detail.get(0).getT08026()+
						"|"+Person08_Detail.get(0).getT08027()+
						"|"+Person08_Detail.get(0).getT08028()+
						"|"+Person08_Detail.get(0).getT08029();
				// Remaining lines are appended with "]" between them.
				for(int i=1;i<Person08_Detail.size();i++){	
					String DetailStr_01=Person08_Detail.get(i).getT08000()+
							"|"+Person08_Detail.get(i).getT08001()+
							"|"+Person08_Detail.get(i).getT08002()+
							"|"+Person08_Detail.get(i).getT08003()+
							"|"+Person08_Detail.get(i).getT08004()+
							"|"+Person08_Detail.get(i).getT08005()+
							"|"+Person08_Detail.get(i).getT08006()+
							"|"+Person08_Detail.get(i).getT08007()+
							"|"+Person08_Detail.get(i).getT08008()+
							"|"+Person08_Detail.get(i).getT08009()+
							"|"+Person08_Detail.get(i).getT08010()+
							"|"+Person08_Detail.get(i).getT08011()+
							"|"+Person08_Detail.get(i).getT08012()+
							"|"+Person08_Detail.get(i).getT08013()+
							"|"+Person08_Detail.get(i).getT08014()+
							"|"+Person08_Detail.get(i).getT08015()+
							"|"+Person08_Detail.get(i).getT08016()+
							"|"+Person08_Detail.get(i).getT08017()+
							"|"+Person08_Detail.get(i).getT08018()+
							"|"+Person08_Detail.get(i).getT08019()+
							"|"+Person08_Detail.get(i).getT08020()+
							"|"+Person08_Detail.get(i).getT08021()+
							"|"+Person08_Detail.get(i).getT08022()+
							"|"+Person08_Detail.get(i).getT08023()+
							"|"+Person08_Detail.get(i).getT08024()+
							"|"+Person08_Detail.get(i).getT08025()+
							"|"+Person08_Detail.get(i).getT08026()+
							"|"+Person08_Detail.get(i).getT08027()+
							"|"+Person08_Detail.get(i).getT08028()+
							"|"+Person08_Detail.get(i).getT08029();
					DetailStr_00=DetailStr_00+"]"+DetailStr_01;
				}		
				// Final format is header, then "[", then the "]"-joined lines. For example, header
				// H with lines A and B gives H[A]B.
				final String StringAll=listStr+"["+DetailStr_00;
				AlertDialog.Builder builder=new AlertDialog.Builder(managel_03_17_02.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定提交吗？");						
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Posts the whole bill (DataType t07_01_02) to the dsmc service only after
						// the user confirms; cancelling sends nothing.
						Asynhttpclient client=new  Asynhttpclient();
						StringBuilder parameters=new StringBuilder();		
						parameters.append("DataType=").append("t07_01_02").append("&StringAll=").append(StringAll).append("&UserId=").append(UserInfo[0]).append("&UserName=").append(UserInfo[2]).append("&CompanyId=").append(UserInfo[4]);
						client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String str00=(String)content;
								// Any reply other than 请求失败 is taken as the new document's id and
								// handed to UpdateOnline together with MaterialId.
								if(str00.equals("请求失败")){
									menu.MessageTxt("请求失败", "系统提示");
								}else{
									UpdateOnline(MaterialId,str00);
									// Set after UpdateOnline only starts its request, so the flag
									// reflects the accepted submit, not the outcome of the
									// follow-up call.
									Change=true;
								}				
							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("操作失败", "系统提醒");
							}});
						
					}});
				builder.setNegativeButton("取消", null);
				builder.create().show();					
			} 
				
				
			
			 } else {
				menu.MessageTxt("无此权限", "权限受限提示");
			}
		} catch (Exception e) {
			// Catches any exception raised while checking or serializing, including an empty
			// list's get(0), and shows one generic message.
			menu.MessageTxt("操作错误\n", "系统提醒");
		}
	}
	//修改单据状态
	public void UpdateOnline(final String DocumentId,final String CompanyDocument){
		// Second step of a submit: sends DataType t06_03_03 to the dsms service with the source
		// id, the new document id and the remark 订单开始拣货.
		Asynhttpclient client=new  Asynhttpclient();
		StringBuilder parameters=new StringBuilder();		
		parameters.append("DataType=").append("t06_03_03").append("&DocumentId=").append(DocumentId).append("&CompanyDocument=").append(CompanyDocument)
		.append("&remarks=").append("订单开始拣货").append("&UserId=").append(UserInfo[0]).append("&UserName=").append(UserInfo[2]).append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				// On success the new document opens in managel_03_08_01 with its id as MaterialId,
				// and this screen finishes. A 请求失败 reply keeps the screen open with a notice.
				if(!str00.equals("请求失败")){
					menu.MessageTxt("提交成功!", "系统提醒");
					Intent Intent00 = new Intent(managel_03_17_02.this,managel_03_08_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("MaterialId", CompanyDocument);
					startActivity(Intent00);
					finish();
				}else{
					menu.MessageTxt("请求失败", "系统提示");
				}												
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("操作失败", "系统提醒");
			}});
	}
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// A picker closed without data leaves the rows untouched.
		if (data != null) {
			switch (RequestCode) {
			case 28:
				String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
				// Rejects a stock record already allocated to any line, comparing picker field 0
				// with each T08001, and returns without changing anything.
				for(int i=0;i<Person08_Detail.size();i++){
					if (NewRecordArray[0].equals(Person08_Detail.get(i).getT08001())) {
						menu.MessageTxt("重复选择库存", "提示");
						return ;
					}
				}
				// Field 11 is the quantity the stock covers. When it is below the line's required
				// T08021, the line is split: a copy carrying the remainder is appended, and the
				// original keeps the picked amount. Both values go through Double.parseDouble, so
				// each must be numeric.
				if(Double.parseDouble(NewRecordArray[11])<Double.parseDouble(Person08_Detail.get(Person08_Detail_Id).getT08021())){
					// Remainder comes from double subtraction turned into a string; for example,
					// 10 required and 4 picked gives "6.0".
					String Count00=(Double.parseDouble(Person08_Detail.get(Person08_Detail_Id).getT08021())-Double.parseDouble(NewRecordArray[11])) +"";
					// The copy takes every field from the current line except the quantity, the
					// company slot (UserInfo[4]) and the last argument from getT03006. It is built
					// before the line is overwritten, so it keeps the old T08001, normally "null",
					// and shows as still needing allocation.
					Machinel_03_08_detail person=
									new Machinel_03_08_detail(Person08_Detail.get(Person08_Detail_Id).getT08000(),
											Person08_Detail.get(Person08_Detail_Id).getT08001(),
											Person08_Detail.get(Person08_Detail_Id).getT08002(),
											Person08_Detail.get(Person08_Detail_Id).getT08003(),
											Person08_Detail.get(Person08_Detail_Id).getT08004(),
											Person08_Detail.get(Person08_Detail_Id).getT08005(),
											Person08_Detail.get(Person08_Detail_Id).getT08006(),
											Person08_Detail.get(Person08_Detail_Id).getT08007(),
											Person08_Detail.get(Person08_Detail_Id).getT08008(),
											Person08_Detail.get(Person08_Detail_Id).getT08009(),
											Person08_Detail.get(Person08_Detail_Id).getT08010(),
											Person08_Detail.get(Person08_Detail_Id).getT08011(),
											Person08_Detail.get(Person08_Detail_Id).getT08012(),
											Person08_Detail.get(Person08_Detail_Id).getT08013(),
											Person08_Detail.get(Person08_Detail_Id).getT08014(),
											Person08_Detail.get(Person08_Detail_Id).getT08015(),
											Person08_Detail.get(Person08_Detail_Id).getT08016(),
											Person08_Detail.get(Person08_Detail_Id).getT08017(),
											Person08_Detail.get(Person08_Detail_Id).getT08018(),
											Person08_Detail.get(Person08_Detail_Id).getT08019(),
											Person08_Detail.get(Person08_Detail_Id).getT08020(), 
											Count00, 
											Person08_Detail.get(Person08_Detail_Id).getT08022(),
											Person08_Detail.get(Person08_Detail_Id).getT08023(),
											Person08_Detail.get(Person08_Detail_Id).getT08024(),
											Person08_Detail.get(Person08_Detail_Id).getT08025(),
											Person08_Detail.get(Person08_Detail_Id).getT08026(),
											Person08_Detail.get(Person08_Detail_Id).getT08027(), 
											UserInfo[4],
											Person08_Detail.get(Person08_Detail_Id).getT08029(), 
											Person08_Detail.get(Person08_Detail_Id).getT03006());
					Person08_Detail.add(person);							
					// The original line now covers exactly the picked quantity.
					Person08_Detail.get(Person08_Detail_Id).setT08021(NewRecordArray[11]);
				}
				// Writes the chosen stock record into the tapped line; this is what marks it
				// allocated, since T08001 is no longer "null".
				Person08_Detail.get(Person08_Detail_Id).setT08001(NewRecordArray[0]);
				Person08_Detail.get(Person08_Detail_Id).setT08003(NewRecordArray[2]);
				Person08_Detail.get(Person08_Detail_Id).setT08004(NewRecordArray[3]);
				Person08_Detail.get(Person08_Detail_Id).setT08005(NewRecordArray[4]);
				Person08_Detail.get(Person08_Detail_Id).setT08006(NewRecordArray[5]);
				Person08_Detail.get(Person08_Detail_Id).setT08008(NewRecordArray[7]);
				Person08_Detail.get(Person08_Detail_Id).setT08009(NewRecordArray[8]);
				Person08_Detail.get(Person08_Detail_Id).setT08010(NewRecordArray[9]);
				Person08_Detail.get(Person08_Detail_Id).setT08011(NewRecordArray[10]);
				Person08_Detail.get(Person08_Detail_Id).setT08022(NewRecordArray[12]);
				Person08_Detail.get(Person08_Detail_Id).setT08023(NewRecordArray[13]);
				Person08_Detail.get(Person08_Detail_Id).setT08024(NewRecordArray[14]);
				Person08_Detail.get(Person08_Detail_Id).setT08029(NewRecordArray[17]);
				
				// Rebuilds every row so the updated line and any split-off line appear.
				manage_03_17_02_Detail_ListView.removeAllViews();
				manage_03_17_02_Detail_ListView.addView(CreateControl00());
				break;
			default:
				break;
			}
		}
	}

}
