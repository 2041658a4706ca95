/*
 * Shows one order fetched from the server by its id, lists its goods with thumbnails, and lets the
 * user move the order to its next state. onCreate reads the user, system and permission arrays and
 * MaterialId from the launching Intent, then picks the plain layout or the guided-tutorial layout.
 * initialization binds the views and calls Get_main_listDetail, which parses the reply into
 * Personlist and PersonDetail, fills the text views, builds the goods rows through CreateControl00
 * and decides which action buttons stay visible from the state text. Button clicks set Operation
 * and go through onSubmitBill or onSubmitCode; when the server answers "成功", these set Change and
 * reload the order. Change is handed back to the caller when the back key closes the screen.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_14;
import com.lantaza.dsm.backstage.myclass.Machine_03_17_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_17_list;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class manage_03_17_01 extends ActionBarActivity implements OnClickListener{
	/**
	 * Helper built in onCreate from SystemInfo, UserInfo and permission; it handles bottom-menu
	 * navigation and shows every message box, so it must exist before any network callback fires.
	 */
	menu menu;
	PermissionList permissionList;
	/**
	 * Passed to menu.onClick_toALL as the name of the tab this screen belongs to.
	 */
	String thisclass="我的";																//当前类
	Intent Intent00;
	/**
	 * Requests send index 0 as UserId, index 2 as UserName and index 4 as CompanyId.
	 */
	String[] UserInfo;		//用户信息
	/**
	 * Index 0 is prefixed to "dsms" to form the address of every request made here.
	 */
	String[] SystemInfo;	//系统信息
	int[] permission;		//栏目权限
	/**
	 * Becomes true after any successful state change, or when a child returns data under request
	 * code 27; only then does the back key pass a result to the caller.
	 */
	boolean Change=false;		//是否刷新订单
	/**
	 * Result code given to setResult; stays 26 unless the launching Intent carries "Result".
	 */
	int Result=26;		//操作结果
	/**
	 * Goods thumbnails are downloaded only when this equals 1; any other value leaves the
	 * placeholder image.
	 */
	int PreviewBitmapCode = 1;//是否显示预览图
	
	float Interface_Font_Size=12; //界面字体
	float Detail_Font_Size=12; //明细字体

	LinearLayout manage_03_17_01_Detail_ListView;	//单据商品列表
	LinearLayout manage_03_17_01_AdderssInfo;		//地址信息界面
	LinearLayout manage_03_17_01_Submit;		//更改状态按钮
	LinearLayout manage_03_17_01_Delete;		//更改状态按钮
	LinearLayout manage_03_17_01_Check;		//更改状态按钮
	TextView manage_03_17_01_tile;				//状态显示
	TextView manage_03_17_01_Submit_txt;				//状态显示
	TextView manage_03_17_01_Delete_txt;				//状态显示
	TextView manage_03_17_01_Check_txt;				//状态显示
	TextView manage_03_17_01_00;				//订单号
	TextView manage_03_17_01_03;				//收货人
	TextView manage_03_17_01_04;				//门市电话
	TextView manage_03_17_01_05;				//地址信息
	TextView manage_03_17_01_06;				//支付方式
	TextView manage_03_17_01_09;				//订单留言
	TextView manage_03_17_01_10;				//送货时间

	TextView manage_03_17_01_23;				//付款金额
	TextView manage_03_17_01_24;				//优惠
	TextView manage_03_17_01_25;				//物流方式
	TextView manage_03_17_01_29;				//销售人

	LinearLayout manage_03_17_01_Code_main;    	//验证码输入
	EditText manage_03_17_01_Code_00;    //验证码输入编辑框
	
	ListView manage_03_17_01_AdderssInfo_ListView;    //地址信息列表
	

	/**
	 * Both lists are cleared at the start of every load; after a good reply Personlist holds the
	 * single order header, which the code reads with get(0), and PersonDetail holds its line
	 * items.
	 */
	List<Machine_03_17_detail> PersonDetail =new ArrayList<Machine_03_17_detail>(); //初始化
	List<Machine_03_17_list> Personlist =new ArrayList<Machine_03_17_list>(); //初始化
	/**
	 * Order id from the launching Intent; when it is null no request is sent and the screen stays
	 * empty.
	 */
	String MaterialId;
	/**
	 * Label of the button last pressed; onSubmitBill compares it with fixed action labels to
	 * choose the request.
	 */
	String Operation="";
	
	List<Machine_03_14> PersonAdderssInfo =new ArrayList<Machine_03_14>(); //初始化
	
	/**
	 * Recomputed from zero on each load as the sum of quantities and of price times quantity over
	 * all detail rows.
	 */
	double TotalNumber=0;													//商品总数量
	double TotalMoney=0;													//商品总金额
	double DiscountMoney=0;													//折扣金额
	
	/**
	 * Tutorial state; the views below are only looked up when TeachingModeId is not
	 * Machine_Teach_ID.Normal.
	 */
	int Steps=0;					//新手指引步数
	boolean Stepsing=false;			//新手指引中
	int TeachingModeId=0;			//新手指引模式
	Machine_Teach machine_teach;	//新手指引模块

	FrameLayout teachingmode_main; 		//新手指引主界面
	LinearLayout teachingmode_include;  	//指引界面容器
	LinearLayout teachingmode_Next;  		//指引步骤跳转按钮
	TextView teachingmode_Next_Txt; 		//指引步骤操作按钮
	TextView teachingmode_msg; 				//指引介绍
	TextView teachingmode_hand; 			//指引动画
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The extras are read first because menu needs all three arrays in its constructor.
        Intent00 = getIntent();
  		 UserInfo = Intent00.getStringArrayExtra("UserInfo");
  		 SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
  		 permission = Intent00.getIntArrayExtra("permission");  		 
  		 
  		menu =new menu(this, SystemInfo, UserInfo, permission);
  		MaterialId =Intent00.getStringExtra("MaterialId");
  		Result=Intent00.getIntExtra("Result", 26);
  		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
        // In tutorial mode the order layout is inflated inside the teaching container, so the same
        // view ids exist in both modes and initialization finds them either way.
        if(TeachingModeId!=Machine_Teach_ID.Normal){
    		setContentView(R.layout.teachingmode);
    		teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
    		teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
    		teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
    		teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
    		teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
    		teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
    		
    		// The tutorial Next button advances the guide through Steps_manage.
    		teachingmode_Next.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
    	    });
    		
    		// The container is emptied before inflating so only one copy of the order layout
    		// exists; inflate with attachToRoot false returns the inflated view, which is then
    		// added explicitly.
    		teachingmode_include.removeAllViews();
    		teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_17_01, teachingmode_include,false));
    		
    		machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}
		else{
	        // Plain mode: the fourth bottom-menu icon gets the wms_32_01 background, which matches
	        // the "我的" tab named in thisclass.
	        setContentView(R.layout.manage_03_17_01);
	        LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			Drawable img = getResources().getDrawable(R.drawable.wms_32_01);
			ty_manage_menu04_img.setBackgroundDrawable(img);
		}
  		// Must run after setContentView, since it looks up views by id.
  		initialization();
        
        // The four bottom-menu items all go through onClick, which forwards them to menu.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }
    
	//按钮执行
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 // Back key: the result with the "Change" extra is set only when something changed, and the
	 // screen finishes either way. Every key returns false here, so this method reports none as
	 // handled.
	 if(keyCode==KeyEvent.KEYCODE_BACK){
		 if(Change){
 			Intent Intent01=new Intent();
     		Intent01.putExtra("Change", Change);
     		setResult(Result, Intent01);
 		}
        finish();
	 }
	 return false;
	}
	
	//初始化函数
	public void initialization(){
		// Settings are read before the views are bound so the font sizes are ready when applied
		// below.
		permissionList =new PermissionList(this);						//获取动态权限类
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2); 	//读取是否显示预览图
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this); 		//读取界面字体设置
		Detail_Font_Size=FlieSever.ReadFontSize(this); 		//读取明细字体设置
		manage_03_17_01_Detail_ListView=(LinearLayout) findViewById(R.id.manage_03_17_01_Detail_ListView);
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
        
        manage_03_17_01_tile=(TextView) findViewById(R.id.manage_03_17_01_tile);        
        manage_03_17_01_Submit=(LinearLayout) findViewById(R.id.manage_03_17_01_Submit);   
        manage_03_17_01_Delete=(LinearLayout) findViewById(R.id.manage_03_17_01_Delete);   
        manage_03_17_01_Check=(LinearLayout) findViewById(R.id.manage_03_17_01_Check);   
        manage_03_17_01_Submit_txt=(TextView) findViewById(R.id.manage_03_17_01_Submit_txt);        
        manage_03_17_01_Delete_txt=(TextView) findViewById(R.id.manage_03_17_01_Delete_txt);        
        manage_03_17_01_Check_txt=(TextView) findViewById(R.id.manage_03_17_01_Check_txt);        

        manage_03_17_01_00=(TextView) findViewById(R.id.manage_03_17_01_00);        
        manage_03_17_01_06=(TextView) findViewById(R.id.manage_03_17_01_06);        
        manage_03_17_01_09=(TextView) findViewById(R.id.manage_03_17_01_09);        

        manage_03_17_01_29=(TextView) findViewById(R.id.manage_03_17_01_29);        
        manage_03_17_01_23=(TextView) findViewById(R.id.manage_03_17_01_23);        
        manage_03_17_01_24=(TextView) findViewById(R.id.manage_03_17_01_24);    
        manage_03_17_01_03=(TextView) findViewById(R.id.manage_03_17_01_03);        
        manage_03_17_01_04=(TextView) findViewById(R.id.manage_03_17_01_04);        
        manage_03_17_01_05=(TextView) findViewById(R.id.manage_03_17_01_05);        
        manage_03_17_01_10=(TextView) findViewById(R.id.manage_03_17_01_10);            
        manage_03_17_01_25=(TextView) findViewById(R.id.manage_03_17_01_25);           
        manage_03_17_01_Code_main=(LinearLayout) findViewById(R.id.manage_03_17_01_Code_main);    
        manage_03_17_01_Code_00=(EditText) findViewById(R.id.manage_03_17_01_Code_00);   

        // Get_main_listDetail returns at once and fills the views when the reply arrives, so the
        // font sizes set below already apply to the fields by then.
        if(MaterialId!=null){
			Get_main_listDetail();
		}
        
      //设置字体大小
      		manage_03_17_01_tile.setTextSize(Interface_Font_Size);
      		manage_03_17_01_29.setTextSize(Interface_Font_Size);
      		manage_03_17_01_23.setTextSize(Interface_Font_Size);
      		manage_03_17_01_24.setTextSize(Interface_Font_Size);
      		manage_03_17_01_03.setTextSize(Interface_Font_Size);
      		manage_03_17_01_04.setTextSize(Interface_Font_Size);
      		manage_03_17_01_05.setTextSize(Interface_Font_Size);
      		manage_03_17_01_10.setTextSize(Interface_Font_Size);
      		manage_03_17_01_25.setTextSize(Interface_Font_Size);
      		manage_03_17_01_00.setTextSize(Interface_Font_Size);
      		manage_03_17_01_06.setTextSize(Interface_Font_Size);
      		manage_03_17_01_09.setTextSize(Interface_Font_Size);
	}	
	
	//按钮执行
	@Override
	public void onClick(View v) {
		// Local Intent that hides the activity field of the same name.
		Intent Intent00;
		switch (v.getId()) {
		case R.id.manage_03_17_01_Check://验证收货
			onCheckBill();
			break;
		case R.id.manage_03_17_01_Submit://状态更改按钮
			// Submit and Delete share onSubmitBill; Operation takes the button's current label,
			// which Get_main_listDetail set from the order state.
			Operation = manage_03_17_01_Submit_txt.getText().toString();
			onSubmitBill();
			break;
		case R.id.manage_03_17_01_Delete://状态更改按钮
			Operation = manage_03_17_01_Delete_txt.getText().toString();
			onSubmitBill();
			break;
		// Opens the address-add screen with startActivity, so its outcome never reaches
		// onActivityResult.
		case R.id.manage_03_17_01_AdderssInfo_Add://转向收货地址新增界面
			Intent00=new Intent(this,manage_03_14_00.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			startActivity(Intent00);
			break;
		// Only hides the address panel; its list keeps its content.
		case R.id.manage_03_17_01_AdderssInfo_Close:
			manage_03_17_01_AdderssInfo.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_17_01_Code_Submit://提交验证码
			onSubmitCode();
			break;
		// Hides the code panel without sending anything; the typed code stays in the field.
		case R.id.manage_03_17_01_Code_Close://取消界面
			manage_03_17_01_Code_main.setVisibility(View.INVISIBLE);
			break;
		// menu performs the navigation from the tab label and the current tab name.
		case R.id.ty_manage_menu00:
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
	}
	
	/**
	 * Closes the screen without setting a result, even when Change is true.
	 */
	public void onClick_toLogon_00(View view){
		finish();
	}
	
	/**
	 * Clears the lists and totals, then asks the server (DataType t06_04_02) for the order
	 * MaterialId under company UserInfo[4]. The reply is a header and a detail part joined by
	 * "<huanzu>"; the header splits on "|" into exactly 44 fields, and the detail part holds rows
	 * joined by "<huanhang>", each split on "|". Any shape mismatch returns silently, leaving the
	 * lists empty and the views showing what they held before.
	 */
	private void Get_main_listDetail(){
		//进行网络连接
		PersonDetail.clear();
		Personlist.clear();
		TotalNumber=0;
		TotalMoney=0;
		DiscountMoney=0;
        Asynhttpclient client=new Asynhttpclient();
    	StringBuilder parameters = new StringBuilder();
    	
		//设置传参
    	parameters.append("DataType=").append("t06_04_02")
                  .append("&t06000=").append(MaterialId)
                  .append("&t06028=").append(UserInfo[4]);
			
			//网络连接
        	client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
        	@Override
			public void onSuccess(Object content) {
			super.onSuccess(content);			
			String str00=(String) content;	
			// These two sentinel replies end the load with no message shown.
			if(str00.equals("无数据")||str00.equals("请求失败")){
				return;
			}
			String[] DocumentInformation =str00.split("<huanzu>");
			
			// String.split drops trailing empty strings, so a reply whose detail part is empty
			// yields length 1 and is rejected here as well.
			if(DocumentInformation.length!=2){				
				return;
			}
			String[] list=DocumentInformation[0].split("\\|");
			// Trailing empty fields are also dropped by split, so a header whose last fields are
			// empty fails this exact count of 44.
			if(list.length!=44){
				return;
			}
			String[] detail=DocumentInformation[1].split("<huanhang>");
			// A detail part made only of "<huanhang>" separators yields no rows; then nothing
			// below runs and the views are left as they were.
			if(detail.length>0){
				for(int i=0;i<detail.length;i++){
					// Each row must have at least 21 fields, since indexes 0 to 20 are read; fewer
					// throws ArrayIndexOutOfBoundsException inside the callback.
					String[] str02=detail[i].split("\\|");				
					Machine_03_17_detail person =new Machine_03_17_detail(str02[0],						
																		str02[1],
																		str02[2],
																		str02[3],
																		str02[4],
																		str02[5],
																		str02[6],
																		str02[7],
																		str02[8],
																		str02[9],
																		str02[10],
																		str02[11],
																		str02[12],
																		str02[13],
																		str02[14],
																		str02[15],
																		str02[16],
																		str02[17],
																		str02[18],
																		str02[19],
																		str02[20]);
					// Field 11 is added to the quantity total and field 7 times field 11 to the
					// money total; for example price 12.5 and quantity 2 add 2 and 25. A
					// non-numeric value throws NumberFormatException here.
					TotalNumber=TotalNumber+Double.parseDouble(str02[11]);
					TotalMoney=TotalMoney+(Double.parseDouble(str02[7])*Double.parseDouble(str02[11]));
					PersonDetail.add(person);
				}
				// The header object receives all 44 fields in order plus the detail list, and
				// becomes the only entry of Personlist.
				Machine_03_17_list person00 =new Machine_03_17_list(list[0],
						list[1],
						list[2],
						list[3],
						list[4],
						list[5],
						list[6],
						list[7],
						list[8],
						list[9],
						list[10],
						list[11],
						list[12],
						list[13],
						list[14],
						list[15],
						list[16],
						list[17],
						list[18],
						list[19],
						list[20],
						list[21],
						list[22],
						list[23],
						list[24],
						list[25],
						list[26],
						list[27],
						list[28],
						list[29],
						list[30],
						list[31],
						list[32],
						list[33],
						list[34],
						list[35],
						list[36],
						list[37],
						list[38],
						list[39],
						list[40],
						list[41],
						list[42],
						list[43],
	            		PersonDetail);
				Personlist.add(person00);
			//加载详细信息
			manage_03_17_01_Detail_ListView.removeAllViews();
			manage_03_17_01_Detail_ListView.addView(CreateControl00());
			manage_03_17_01_29.setText(list[40]);
			// The amount is the locally computed TotalMoney formatted by FlieSever.GetSplitDouble,
			// not a server field; the discount label is fixed at zero.
			manage_03_17_01_23.setText("￥"+FlieSever.GetSplitDouble(TotalMoney));
			manage_03_17_01_24.setText("共优惠:￥0");
			manage_03_17_01_03.setText(list[3]);
			manage_03_17_01_04.setText(list[4]);
			manage_03_17_01_05.setText(list[5]);
			// The raw code is written first and then replaced below for codes 0 to 4; any other
			// value stays on screen as raw text.
			manage_03_17_01_10.setText(list[10]);
			manage_03_17_01_00.setText(list[0]);
			manage_03_17_01_06.setText(list[6]);
			
			// Field 9 holds entries joined by "<t00>", each split on "<t01>"; the first and third
			// parts are joined by a space and entries by a blank line.
			// "A<t01>B<t01>C<t00>D<t01>E<t01>F" shows "A C\n\nD F". An entry with fewer than three
			// parts throws.
			String str09=null;
			String[] array00=list[9].split("<t00>");
			for(int i=0;i<array00.length;i++){
				String str09_00=array00[i].split("<t01>")[0]+" "+array00[i].split("<t01>")[2];
				if(str09==null){
					str09=str09_00;
				}
				else{
					str09=str09+"\n\n"+str09_00;
				}
			}
			manage_03_17_01_09.setText(str09);
			
			//时间
			if(list[10].equals("0")){
				manage_03_17_01_10.setText("未承诺");
			}
			else if(list[10].equals("1")){
				manage_03_17_01_10.setText("2小时内到货");
			}
			else if(list[10].equals("2")){
				manage_03_17_01_10.setText("6小时内到货");
			}
			else if(list[10].equals("3")){
				manage_03_17_01_10.setText("12小时内到货");
			}
			else if(list[10].equals("4")){
				manage_03_17_01_10.setText("24小时内到货");
			}
			manage_03_17_01_25.setText(list[25]);
			
			//更改操作
			LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
	    	params00.height=0;
	    	params00.width=0;
	    	params00.weight=0;
	    	// The title shows the state text, and the chain below maps each state to the main
	    	// button's label.
	    	manage_03_17_01_tile.setText(Personlist.get(0).getT06002().toString());
			// While awaiting dispatch, the label depends on getT06014 being the text "null" (a
			// string, not a Java null): "拣货" if so, "发货" otherwise; the second button becomes
			// "缺货".
			if(Personlist.get(0).getT06002().toString().equals("待发货")){
				manage_03_17_01_Submit.setEnabled(true);
				if(Personlist.get(0).getT06014().equals("null")){
					manage_03_17_01_Submit_txt.setText("拣货");
				}
				else{
					manage_03_17_01_Submit_txt.setText("发货");
				}
				manage_03_17_01_Delete_txt.setText("缺货");
			}
			else if(Personlist.get(0).getT06002().toString().equals("待退货")){
				manage_03_17_01_Submit.setEnabled(true);
				manage_03_17_01_Submit_txt.setText("退货");
			}
			else if(Personlist.get(0).getT06002().toString().equals("待收货")){
				manage_03_17_01_Submit.setEnabled(true);
				manage_03_17_01_Submit_txt.setText("收货");
			}
			else if(Personlist.get(0).getT06002().toString().equals("已收货")&&Personlist.get(0).getT06026().toString().equals("false")){
				manage_03_17_01_Submit.setEnabled(true);
				manage_03_17_01_Submit_txt.setText("收款");
			}
			else{
				manage_03_17_01_Submit.setEnabled(false);
				manage_03_17_01_Submit_txt.setTextColor(Color.rgb(230, 230, 230));
				manage_03_17_01_Submit.setLayoutParams(params00);
				manage_03_17_01_03.setEnabled(false);
			}
			
			// In these six states the second button is collapsed as well; in other states it keeps
			// its layout label, or "缺货" as set above.
			if(Personlist.get(0).getT06002().toString().equals("待付款")||
			Personlist.get(0).getT06002().toString().equals("待收货")||
	    		Personlist.get(0).getT06002().toString().equals("已收货")||
	    		Personlist.get(0).getT06002().toString().equals("待退货")||
	    		Personlist.get(0).getT06002().toString().equals("待退款")||
	    		Personlist.get(0).getT06002().toString().equals("关闭")
					){
				manage_03_17_01_Delete.setEnabled(false);
				manage_03_17_01_Delete.setLayoutParams(params00);
			}
			
			//验证收货
			if(Personlist.get(0).getT06014().toString().equals("null")){
				manage_03_17_01_Check.setEnabled(false);
				manage_03_17_01_Check.setLayoutParams(params00);
			}
			}
        	}
        	@Override
    		public void onFailure(Object content){
    			super.onFailure(content);
    			menu.MessageTxt("请求失败","系统提示");
    		}
        	});    
	}
	
	//动态控件生成程序
	public LinearLayout CreateControl00(){
		//底层布局
		LinearLayout mode_02_00_01=new LinearLayout(this);
		// Builds one vertical container with a row per PersonDetail item; its height starts at
		// 80dp and is rewritten on each pass. With no items the container stays empty at 80dp.
		LinearLayout.LayoutParams paramsmain=new LinearLayout.LayoutParams(0,0);
		paramsmain.width=LayoutParams.MATCH_PARENT;
		paramsmain.height=FlieSever.dip2px(this, 80);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
		
		
		//手动添加控件
        for(int i1=0;i1<PersonDetail.size();i1++){
			//水平布局
			LinearLayout ly=new LinearLayout(this);
			LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
			paramsly.width=LayoutParams.MATCH_PARENT;
			paramsly.height=FlieSever.dip2px(this, 80);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			// Each row is 80dp tall: an 80dp image box, a 20dp gap, a weighted text column and a
			// 60dp price column.
			mode_02_00_01.addView(ly);
			
			// Final copies so the click listener and the thumbnail thread can capture the values
			// for this row.
			final String str01=PersonDetail.get(i1).getT07003().toString();
			final String Url00=PersonDetail.get(i1).getT07020().toString();
			
			//布局1
			LinearLayout ly00=new LinearLayout(this);
			LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0, 0);
			params00.height=FlieSever.dip2px(this, 80);
			params00.width=FlieSever.dip2px(this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
	        // Tapping the image opens ShowImg, passing Url00 as both "Url" and "ServiceWeb" and
	        // the product id from getT07003.
	        ly00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00=new Intent(manage_03_17_01.this,ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("Url", Url00);
					Intent00.putExtra("ServiceWeb", Url00);
					Intent00.putExtra("CompanyId", UserInfo[4]);
					Intent00.putExtra("ProductId", str01);				
					startActivity(Intent00);
			}});
			ly.addView(ly00);
			
			//商品图片
			final ImageView ly00_00 =new ImageView(this);
			ViewGroup.LayoutParams params00_00=new ViewGroup.LayoutParams(0,0);
		    params00_00.height=FlieSever.dip2px(this, 80);
		    params00_00.width=FlieSever.dip2px(this, 80);
		    ly00_00.setLayoutParams(params00_00);
		    ly00_00.setBackgroundResource(R.drawable.wms_14_00);
		    ly00.addView(ly00_00);
		    // The thumbnail name is the product id plus "_0.jpg"; with id "P01" the path below
		    // becomes Url00 + "filedsm/thumbnail/P01_0.jpg".
		    final String str00=PersonDetail.get(i1).getT07003().toString()+"_0"+".jpg";
		    
		    //缩略图
		    final Handler mHandler = new Handler(){
		    	@Override
		    	public void handleMessage(Message msg) {
		    		super.handleMessage(msg);
		    	if(msg.what==1){
		    		Bitmap bitmap00=(Bitmap) msg.obj;
		    		ly00_00.setImageBitmap(bitmap00);
		    	  }
		    	}
		    	
		    	};	     
		    	// One download thread is started per row, and only when previews are enabled.
		    	if(PreviewBitmapCode==1){
		    		new Thread(){
		    	@Override
		    	public void run(){
		    	    try{
		    	       String path =Url00+"filedsm/thumbnail/"+str00.trim();
		    	       URL url =new URL(path);
		    	       HttpURLConnection conn=(HttpURLConnection)url.openConnection();
		    	       conn.setRequestMethod("GET");
		    	       // The 5-second connect and read timeouts bound each download; any exception
		    	       // is swallowed and a non-200 reply sends no message, so both leave the
		    	       // placeholder in place.
		    	       conn.setConnectTimeout(5000);
		    	       conn.setReadTimeout(5000);
		    	       conn.setRequestProperty("User-Agent",
		    	      	 "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
		    	       if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
		    	     	  InputStream is=conn.getInputStream();
		    	     	  // decodeStream returns null for data it cannot decode; the image is then
		    	     	  // cleared and the placeholder background still shows.
		    	     	  Bitmap bitmap00=BitmapFactory.decodeStream(is);
		    	     	  is.close();
		    	     	  Message msg=new Message();
		    	     	  msg.what=1;
		    	     	  msg.obj=bitmap00;
		    	     	  mHandler.sendMessage(msg);
		    	       }
		    	       conn.disconnect();
		    	    }catch(Exception ex){	   }
		    	    }
		    	}.start();
		    	}
		    
		    //隔开
			LinearLayout ly00_01=new LinearLayout(this);
			LinearLayout.LayoutParams params00_01=new LinearLayout.LayoutParams(0, 0);
			params00_01.height=LayoutParams.MATCH_PARENT;
			params00_01.width=FlieSever.dip2px(this, 20);
			ly00_01.setLayoutParams(params00_01);
		    ly.addView(ly00_01);

			//布局2
		    LinearLayout ly01=new LinearLayout(this);
		    ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01=new LinearLayout.LayoutParams(0, 0);
			params01.height=LayoutParams.MATCH_PARENT;
			params01.width=FlieSever.dip2px(this, 0);
			// Zero width with weight 1 gives this column whatever width remains after the 80, 20
			// and 60dp parts.
			params01.weight=1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			ly.addView(ly01);
			
			//布局2布局
		    LinearLayout ly01_00=new LinearLayout(this);
		    ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00=new LinearLayout.LayoutParams(0, 0);
			params01_00.height=FlieSever.dip2px(this, 0);
			params01_00.width=LayoutParams.MATCH_PARENT;
			// Weight 1 lets the name area take the height left over above the fixed 20dp strip
			// that holds the second line.
			params01_00.weight=1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);

			//文字控件
			TextView ly01_00_00=new TextView(this);
			LinearLayout.LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
			params01_00_00.height=LayoutParams.WRAP_CONTENT;//需要注意设置各子控件的宽高;
		    params01_00_00.width=LayoutParams.WRAP_CONTENT;//需要注意设置各子控件的宽高;
		    ly01_00_00.setText(PersonDetail.get(i1).getT07004().toString());
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(Detail_Font_Size);
		    ly01_00_00.setLayoutParams(params01_00_00);
		    ly01_00.addView(ly01_00_00);
			
			//隔开
			LinearLayout ly01_01=new LinearLayout(this);
			LinearLayout.LayoutParams params01_01=new LinearLayout.LayoutParams(0, 0);
			params01_01.height=FlieSever.dip2px(this, 20);
			params01_01.width=LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);
			
			//布局2布局
		    TextView ly01_01_00=new TextView(this);
			LinearLayout.LayoutParams params01_01_00=new LinearLayout.LayoutParams(0, 0);
			params01_01_00.height=LayoutParams.WRAP_CONTENT;//需要注意设置各子控件的宽高;
			params01_01_00.width=LayoutParams.WRAP_CONTENT;//需要注意设置各子控件的宽高;
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_01_00.setText(PersonDetail.get(i1).getT07005().toString());
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_01_00.setTextSize(Detail_Font_Size);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);
			
			//分割
			LinearLayout ly02=new LinearLayout(this);
			LinearLayout.LayoutParams params02=new LinearLayout.LayoutParams(0, 0);
			params02.height=LayoutParams.MATCH_PARENT;
			params02.width=FlieSever.dip2px(this, 60);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);
			
			//布局02布局
		    LinearLayout ly02_00=new LinearLayout(this);
		    ly02_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_00=new LinearLayout.LayoutParams(0, 0);
			params02_00.height=FlieSever.dip2px(this, 0);
			params02_00.width=LayoutParams.MATCH_PARENT;
			params02_00.weight=1;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);

			//文字控件
			TextView ly02_00_00=new TextView(this);
			LinearLayout.LayoutParams params02_00_00=new LinearLayout.LayoutParams(0,0);
			params02_00_00.height=LayoutParams.WRAP_CONTENT;//需要注意设置各子控件的宽高;
		    params02_00_00.width=LayoutParams.WRAP_CONTENT;//需要注意设置各子控件的宽高;
		    // The unit price text gets a "￥" prefix; quantities below get an "x" prefix.
		    ly02_00_00.setText("￥"+PersonDetail.get(i1).getT07007().toString());
		    ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
		    ly02_00_00.setTextSize(Detail_Font_Size);
		    ly02_00_00.setLayoutParams(params02_00_00);
		    ly02_00.addView(ly02_00_00);

			//隔开
			LinearLayout ly02_01=new LinearLayout(this);
			LinearLayout.LayoutParams params02_01=new LinearLayout.LayoutParams(0, 0);
			params02_01.height=FlieSever.dip2px(this, 20);
			params02_01.width=LayoutParams.MATCH_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);
		    
			//分割
			TextView ly02_01_00=new TextView(this);
			LinearLayout.LayoutParams params02_01_00=new LinearLayout.LayoutParams(0, 0);
			params02_01_00.height=LayoutParams.WRAP_CONTENT;//需要注意设置各子控件的宽高;
			params02_01_00.width=LayoutParams.WRAP_CONTENT;//需要注意设置各子控件的宽高;
			ly02_01_00.setText("x"+PersonDetail.get(i1).getT07011().toString()+PersonDetail.get(i1).getT07006().toString());
			ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly02_01_00.setTextSize(Detail_Font_Size);
			ly02_01_00.setLayoutParams(params02_01_00);
			ly02_01.addView(ly02_01_00);
			
			//分割    
		    LinearLayout ly02_02=new LinearLayout(this);
		    ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02=new LinearLayout.LayoutParams(0, 0);
			params02_02.height=FlieSever.dip2px(this, 20);
			params02_02.width=LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);

			//判断是否添加分割线
			if(i1!=PersonDetail.size()-1){
				//分割
				LinearLayout tv00=new LinearLayout(this);
				LinearLayout.LayoutParams paramstv00=new LinearLayout.LayoutParams(0, 0);
				paramstv00.width=LayoutParams.MATCH_PARENT;
				paramstv00.height=FlieSever.dip2px(this, 10);
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv00);
	
				//分割
				LinearLayout tv01=new LinearLayout(this);
				LinearLayout.LayoutParams paramstv01=new LinearLayout.LayoutParams(0, 0);
				paramstv01.width=LayoutParams.MATCH_PARENT;
				paramstv01.height=FlieSever.dip2px(this, 1);
				tv01.setLayoutParams(paramstv01);
				tv01.setBackgroundColor(Color.rgb(220, 220, 220));
				mode_02_00_01.addView(tv01);
				
				//分割
				LinearLayout tv02=new LinearLayout(this);
				// Reuses the 10dp params object of tv00; both views have the same size.
				tv02.setLayoutParams(paramstv00);
				tv02.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv02);
			}
			
			// Each row plus its separator counts as 80 + 21 = 101dp, so three rows set the height
			// to 303dp; the last row has no separator, so the container ends 21dp taller than its
			// content.
			paramsmain.height=FlieSever.dip2px(this, (i1+1)*101);
        }
        mode_02_00_01.setLayoutParams(paramsmain);
		return mode_02_00_01;
	}
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
	    super.onActivityResult(RequestCode, Resultcode, data);
	    // Only request code 27 with a non-null Intent marks the order as changed; other results
	    // are ignored.
	    if (data!=null&&RequestCode==27){
	    	Change=true;
	    }
	}

	public void CallPhone(){
		// Shows the confirmation dialog only when GET_CALL_PHONE returns true; otherwise the call
		// does nothing.
		if(permissionList.GET_CALL_PHONE()){
			AlertDialog.Builder builder = new AlertDialog.Builder(this); 
	        builder.setTitle("提示信息"); 
	        builder.setMessage("确定拨打电话吗？"); 
	        builder.setNegativeButton("取消", null);
	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
				public void onClick(DialogInterface dialog, int which) {
					 Intent intent00 = new Intent();
					 intent00.setAction(Intent.ACTION_CALL);
					 if(TextUtils.isEmpty("")){
						 menu.MessageTxt("号码不能为空", "提示信息");
						 return;
					 }
					 intent00.setData(Uri.parse("tel:"));
					 startActivity(intent00);
				}
	        });
	        builder.create().show();
		}
	}
	
	/**
	 * Asks for confirmation naming Operation, then acts on the label: "拣货" opens the picking
	 * screen, "收货" opens the code panel, and "缺货", "发货", "退货" and "收款" each send DataType
	 * t06_03_02 with that label. Any other label does nothing after confirmation.
	 */
	public void onSubmitBill(){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this); 
	        builder.setTitle("提示信息"); 
	        builder.setMessage("确定"+Operation+"吗？"); 
	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
				public void onClick(DialogInterface dialog, int which) {
					if(Operation.toString().equals("拣货")){			//拣货		
						Intent Intent00=new Intent(manage_03_17_01.this,manage_03_17_02.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("MaterialId", MaterialId);
						startActivity(Intent00);
						// The screen finishes without setResult, so a pending Change is not
						// reported to the caller.
						finish();
					}
					else if(Operation.toString().equals("缺货")){		//缺货	
						// On the reply "成功" the order is marked changed and reloaded, which resets
						// the buttons to the new state; any other reply shows "请求失败", and a
						// transport failure shows "操作失败". The three branches below follow the same
						// pattern.
						Asynhttpclient client=new Asynhttpclient();
				        	StringBuilder parameters = new StringBuilder();
				        	
							//设置传参
				        	parameters.append("DataType=").append("t06_03_02")
			                .append("&DocumentId=").append(MaterialId)//单据id
			                .append("&Operation=").append("缺货")
			                .append("&UserId=").append(UserInfo[0])
			                .append("&UserName=").append(UserInfo[2])
			                .append("&CompanyId=").append(UserInfo[4]);
						
							//网络连接
				        	client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
				        	@Override
							public void onSuccess(Object content) {
							super.onSuccess(content);									
							String str00=(String) content;	
							if(str00.equals("成功")){
								Change=true;
								Get_main_listDetail();
							}
							else{
								menu.MessageTxt("请求失败","系统提示");
							}
				        	}
				        	@Override
				    		public void onFailure(Object content){
				    			super.onFailure(content);
				    			menu.MessageTxt("操作失败","系统提醒");
				    		}
				        	});
					}
					else if(Operation.toString().equals("发货")){		//发货	
						Asynhttpclient client=new Asynhttpclient();
				        	StringBuilder parameters = new StringBuilder();
				        	
							//设置传参
				        	parameters.append("DataType=").append("t06_03_02")
			                .append("&DocumentId=").append(MaterialId)//单据id
			                .append("&Operation=").append("发货")
			                .append("&UserId=").append(UserInfo[0])
			                .append("&UserName=").append(UserInfo[2])
			                .append("&CompanyId=").append(UserInfo[4]);
						
							//网络连接
				        	client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
				        	@Override
							public void onSuccess(Object content) {
							super.onSuccess(content);									
							String str00=(String) content;	
							if(str00.equals("成功")){
								Change=true;
								Get_main_listDetail();
							}
							else{
								menu.MessageTxt("请求失败","系统提示");
							}
				        	}
				        	@Override
				    		public void onFailure(Object content){
				    			super.onFailure(content);
				    			menu.MessageTxt("操作失败","系统提醒");
				    		}
				        	});
					}
					else if(Operation.toString().equals("退货")){		//退货	
						Asynhttpclient client=new Asynhttpclient();
				        	StringBuilder parameters = new StringBuilder();
				        	
							//设置传参
				        	parameters.append("DataType=").append("t06_03_02")
			                .append("&DocumentId=").append(MaterialId)//单据id
			                .append("&Operation=").append("退货")
			                .append("&UserId=").append(UserInfo[0])
			                .append("&UserName=").append(UserInfo[2])
			                .append("&CompanyId=").append(UserInfo[4]);
						
							//网络连接
				        	client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
				        	@Override
							public void onSuccess(Object content) {
							super.onSuccess(content);									
							String str00=(String) content;	
							if(str00.equals("成功")){
								Change=true;
								Get_main_listDetail();
							}
							else{
								menu.MessageTxt("请求失败","系统提示");
							}
				        	}
				        	@Override
				    		public void onFailure(Object content){
				    			super.onFailure(content);
				    			menu.MessageTxt("操作失败","系统提醒");
				    		}
				        	});
					}
					else if(Operation.toString().equals("收货")){		//收货	
						// Receiving needs a code from the customer, so this only opens the panel;
						// onSubmitCode sends the request.
						manage_03_17_01_Code_main.setVisibility(View.VISIBLE);
						
					}
					else if(Operation.toString().equals("收款")){		//收款	
						Asynhttpclient client=new Asynhttpclient();
				        	StringBuilder parameters = new StringBuilder();
				        	
							//设置传参
				        	parameters.append("DataType=").append("t06_03_02")
			                .append("&DocumentId=").append(MaterialId)//单据id
			                .append("&Operation=").append("收款")
			                .append("&UserId=").append(UserInfo[0])
			                .append("&UserName=").append(UserInfo[2])
			                .append("&CompanyId=").append(UserInfo[4]);
						
							//网络连接
				        	client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
				        	@Override
							public void onSuccess(Object content) {
							super.onSuccess(content);									
							String str00=(String) content;	
							if(str00.equals("成功")){
								Change=true;
								Get_main_listDetail();
							}
							else{
								menu.MessageTxt("请求失败","系统提示");
							}
				        	}
				        	@Override
				    		public void onFailure(Object content){
				    			super.onFailure(content);
				    			menu.MessageTxt("操作失败","系统提醒");
				    		}
				        	});
					}
				}
	        });
	        builder.setNegativeButton("取消", null);
	        builder.create().show();
		}
		catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}
	
	public void onCheckBill(){
		// Does nothing until an order has loaded.
		if(Personlist.isEmpty()){
			return;
		}
		Intent Intent00=new Intent(this, manage_03_08_01.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("permission", permission);
		// Opens the linked document whose id comes from getT06014, then closes this screen without
		// setting a result.
		Intent00.putExtra("MaterialId", Personlist.get(0).getT06014().toString());
		startActivity(Intent00);
		finish();
	}
	
	public void onSubmitCode(){
		// Only an empty field is rejected here; a code made of spaces is sent as typed.
		if(manage_03_17_01_Code_00.getText().toString().equals("")){				
			menu.MessageTxt("请输入验证码", "系统提醒");
			return;
		}
		Asynhttpclient client=new Asynhttpclient();
    	StringBuilder parameters = new StringBuilder();
    	
		//设置传参
    	parameters.append("DataType=").append("t06_03_04")
                  .append("&DocumentId=").append(MaterialId)//单据id
                  .append("&UserCode=").append(manage_03_17_01_Code_00.getText().toString())
                  .append("&UserId=").append(UserInfo[0])
                  .append("&UserName=").append(UserInfo[2])
                  .append("&CompanyId=").append(UserInfo[4]);			
			
		//网络连接
        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
    	@Override
		public void onSuccess(Object content) {
		super.onSuccess(content);									
		String str00=(String) content;	
		// On success the order reloads and the panel hides; any other reply is shown as a wrong
		// code, and the panel stays open for a retry.
		if(str00.equals("成功")){
			Change=true;
			Get_main_listDetail();
			manage_03_17_01_Code_main.setVisibility(View.INVISIBLE);
		}
		else{
			menu.MessageTxt("验证码错误","系统提示");
		}
    	}
    	@Override
		public void onFailure(Object content){
			super.onFailure(content);
			menu.MessageTxt("操作失败","系统提醒");
		}
    	});	
	}
	
	//新手指引操作
	public void Steps_manage(){
	}
}
