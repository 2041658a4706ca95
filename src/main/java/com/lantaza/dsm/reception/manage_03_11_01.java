/*
 * Shows and edits one sales document and its product lines, loading it from the server at
 * ServiceWeb plus "dsmc" and sending each change back to the same endpoint under a DataType code.
 * The screen starts from intent extras holding the user, the company and an optional document id.
 * It then either loads that document with Get_main_listDetail, or prepares an empty one and asks
 * for the buyer's customer record. Get_main_listDetail fills the header, decides from the document
 * status and the salesperson id which buttons and inputs are live, and rebuilds the line list with
 * CreateControl00. A successful add, edit, line delete, status change or follow-up reloads it, and
 * most of them set Change so that leaving returns result 5. Results from other screens arrive in
 * onActivityResult under request codes 6 to 10.
 */
package com.lantaza.dsm.reception;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_11_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

//销售出库单
public class manage_03_11_01 extends ActionBarActivity implements View.OnClickListener
{
	/**
	 * Index 0 is sent as the user id (t07009, UserId, BuyUserId, t07028) and is compared with the
	 * document's salesperson at header index 9; index 2 is sent as the user name.
	 */
	String[] UserInfo;
	String[] SystemInfo;
	Intent Intent00;
	menu menu;
	/**
	 * Passed to menu and copied onto each screen started from here; it is not read anywhere else
	 * in this class.
	 */
	int[] permission;
	/**
	 * Handed to menu.onClick_toALL as the tab this screen belongs to; it matches the "我的" label of
	 * the ty_manage_menu04 tab.
	 */
	String thisclass="我的";//当前对象

	//Declare 
	String MaterialId="";
	/**
	 * Shown in the company field and written back there when the form is reset with AddAgain. An
	 * empty value keeps the screen from loading or preparing a document.
	 */
	String CompanyName="";
	/**
	 * Sent with every request as t07031, t08019 or CompanyId, and copied into manage_03_11_01_31
	 * when it arrives in the intent.
	 */
	String CompanyId="";
	/**
	 * Base address for both the "dsmc" endpoint and the thumbnail path, so it has to end where
	 * those suffixes can be appended directly. An empty value blocks loading in initialization.
	 */
	String ServiceWeb="";
	
	/**
	 * Car and carrier names and ids from the caller; initialization copies them into the car
	 * label, the carrier label and manage_03_11_01_22 / manage_03_11_01_15.
	 */
	String CarNameSend=null;
	String CarIdSend=null;
	String DeliverNameSend=null;
	String DeliverIdSend=null;
	/**
	 * Set after the server accepts a change. onKeyDown reads it to return result 5 with a "Change"
	 * extra, so the caller can tell that it must refresh.
	 */
	boolean Change=false;
	/**
	 * Read from settings in initialization; CreateControl00 fetches thumbnails only when it equals
	 * 1.
	 */
	int PreviewBitmapCode=1;

	//Declare 
	String qrcoderesult="null";
	StackTraceElement ste1 = null;
	String VisitRoute="";//访问路线
	/**
	 * Used by the navigation prompt on the manage_03_11_01_06 field, which passes the coordinates
	 * held in manage_03_11_01_37.
	 */
	CallNavigation CallNavigation00=new CallNavigation(this);


	/**
	 * Set to "提交" or "驳回" just before onStatusDetail runs. It is read again when the confirm
	 * button is pressed, and it is also built into the dialog text.
	 */
	String Operation="";//操作字
	/**
	 * Header row of the loaded document, with "null" pieces turned into "". Index 2 is the status
	 * that gates line editing. The placeholder {"","","创建"} marks a document not yet saved, and
	 * the value stays null while the first load is pending.
	 */
	String[] DocumentInfo_11=null;//单据主表

	/**
	 * Lines from the last load. They are cleared at the start of every load reply and drawn by
	 * CreateControl00; the count decides whether deleting a line deletes the whole document and
	 * whether header changes are saved at once.
	 */
	List<Machine_03_11_detail> PersonDetail=new ArrayList<Machine_03_11_detail>();
	/**
	 * Index 17 of each loaded line joined with "|", for example "A|B" for two lines. It is sent to
	 * the product picker and reset to null before every load and by AddAgain.
	 */
	String SelectedId=null;
	/**
	 * "" for a document that does not exist yet. onSubmitBill changes "" into "null" to ask the
	 * server to create one, and the reply then replaces "null" with the new id.
	 */
	String manage_03_11_01_00="";//单据编号
	/**
	 * Status of the document; "", "暂存" or "创建" keep the manage_03_11_01_06 field in edit mode
	 * instead of offering navigation.
	 */
	String manage_03_11_01_02="";//单据状态
	/**
	 * The loaded tag; the value "(线上订单)" blocks adding, saving and deleting lines.
	 */
	String manage_03_11_01_03="";//标签
	String manage_03_11_01_04="";
	/**
	 * Customer id, which is "" until a customer is known. While it is empty, a tap on the company
	 * field opens the register screen, and onSubmitDetail refuses to save a line.
	 */
	String manage_03_11_01_05="";//客户编号
	/**
	 * Salesperson account copied from header index 9; the ownership checks compare header index 9
	 * directly rather than this copy.
	 */
	String manage_03_11_01_09="";//业务员账号
	String manage_03_11_01_12="";
	String manage_03_11_01_15="";//承运单位编号
	String manage_03_11_01_17="";//驾驶员编号
	String manage_03_11_01_21="";
	String manage_03_11_01_22="";//车牌编号
	String manage_03_11_01_25="";
	String manage_03_11_01_28="";  
	String manage_03_11_01_29="";
	String manage_03_11_01_30="";
	String manage_03_11_01_31=""; 
	/**
	 * Passed unchanged as the first argument of CallNavigationStrart.
	 */
	String manage_03_11_01_37="";//经度纬度,经度在前

	/**
	 * Server id of the line open in the panel. An empty value is turned into "null" in
	 * onSubmitDetail, which then chooses the "add line" request instead of "modify line".
	 */
	String manage_03_11_01_NewRecord_01="";
	String manage_03_11_01_NewRecord_02="";
	String manage_03_11_01_NewRecord_11="";
	String manage_03_11_01_NewRecord_12="";
	String manage_03_11_01_NewRecord_13="";
	String manage_03_11_01_NewRecord_14="";
	String manage_03_11_01_NewRecord_15="";
	String manage_03_11_01_NewRecord_16="";
	String manage_03_11_01_NewRecord_17="";
	String manage_03_11_01_NewRecord_18="";

	//Declare
	TextView manage_03_11_01_01;
	EditText manage_03_11_01_06;
	EditText manage_03_11_01_07;
	EditText manage_03_11_01_08;
	TextView manage_03_11_01_10;
	TextView manage_03_11_01_13;
	TextView manage_03_11_01_16;
	TextView manage_03_11_01_18;
	EditText manage_03_11_01_19;
	TextView manage_03_11_01_20;
	TextView manage_03_11_01_23;
	TextView manage_03_11_01_24;
	TextView manage_03_11_01_26;
	LinearLayout manage_03_11_01_27;
	TextView manage_03_11_01_32;
	TextView manage_03_11_01_33;
	TextView manage_03_11_01_34;
	TextView manage_03_11_01_35;

	TextView manage_03_11_01_AddAgain;
	TextView manage_03_11_01_AddProduct;

	LinearLayout manage_03_11_01_Modify;
	LinearLayout manage_03_11_01_Submit;
	LinearLayout manage_03_11_01_Reject;
	LinearLayout manage_03_11_01_Delete;

	LinearLayout manage_03_11_01_Approved;
	LinearLayout manage_03_11_01_Detail;

	LinearLayout manage_03_11_01_NewRecord;
	TextView manage_03_11_01_NewRecord_29;
	TextView manage_03_11_01_NewRecord_22;

	LinearLayout manage_03_11_01_NewRecord_grade00;
	EditText manage_03_11_01_NewRecord_03;
	LinearLayout manage_03_11_01_NewRecord_sub0;
	EditText manage_03_11_01_NewRecord_06;
	LinearLayout manage_03_11_01_NewRecord_add0;
	TextView manage_03_11_01_NewRecord_25;

	LinearLayout manage_03_11_01_NewRecord_grade01;
	EditText manage_03_11_01_NewRecord_04;
	LinearLayout manage_03_11_01_NewRecord_sub1;
	EditText manage_03_11_01_NewRecord_07;
	LinearLayout manage_03_11_01_NewRecord_add1;
	TextView manage_03_11_01_NewRecord_26;

	LinearLayout manage_03_11_01_NewRecord_grade02;
	EditText manage_03_11_01_NewRecord_05;
	LinearLayout manage_03_11_01_NewRecord_sub2;
	EditText manage_03_11_01_NewRecord_08;
	LinearLayout manage_03_11_01_NewRecord_add2;
	TextView manage_03_11_01_NewRecord_27;

	TextView manage_03_11_01_NewRecord_09;
	TextView manage_03_11_01_NewRecord_10;
	TextView manage_03_11_01_NewRecord_21;

	LinearLayout manage_03_11_01_NewRecord_Submit;
	LinearLayout manage_03_11_01_NewRecord_Delete;
	LinearLayout manage_03_11_01_NewRecord_Close;
	//NewRecord
	
	LinearLayout manage_03_11_01_FollowInfor;
	TextView manage_03_11_01_AddFollowInfor;
    EditText manage_03_11_01_FollowInfor_00;
	LinearLayout manage_03_11_01_FollowInfor_Submit;
	LinearLayout manage_03_11_01_FollowInfor_Close;
	
	
	/**
	 * The labels behind the view ids ending in 03Zero, 04Zero and 05Zero. A tap on them clears the
	 * quantities in fields 06, 07 and 08, not the ￥ fields 03, 04 and 05.
	 */
	TextView manage_03_11_01_NewRecord_03LastZero;
	TextView manage_03_11_01_NewRecord_04LastZero;
	TextView manage_03_11_01_NewRecord_05LastZero;
	
	/**
	 * A single 0x0 params instance, set on the buttons and grade rows to collapse them so they
	 * take no space. Swapping in reparams or NewRecordreparams shows them again.
	 */
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0,0);
	/**
	 * Params for visible action buttons; initialization sizes them to 70 by 40 dip through
	 * FlieSever.dip2px, and until then they are 0x0 like zeroparams.
	 */
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0,0);
	/**
	 * Params for a visible grade row in the line panel: full width and 40 dip high.
	 */
	LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0,0);
	// 界面字体大小
	float Interface_Font_Size=12;
	/**
	 * Text size for the views that CreateControl00 builds for each line.
	 */
	float Detail_Font_Size=12;
	
	//教学模式
    int Steps=0;
    boolean Stepsing=false;

    /**
     * Any value other than Machine_Teach_ID.Normal wraps the form inside the teaching layout.
     */
    int TeachingModeId=0;
    /**
     * Created only in teaching mode; it stays null on the normal path.
     */
    Machine_Teach machine_teach;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	
	//重载 Activity 返回事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back key: the screen closes, and a result is attached only when the server accepted a
		// change during the visit.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(Change)
			{
				Intent Intent01=new Intent();
				Intent01.putExtra("Change", Change);
				// Result code 5 together with the "Change" extra; if Change is false, the screen
				// finishes without calling setResult.
				this.setResult(5, Intent01);
			}
			this.finish();
		}
		// Returns false for every key, back included, so the event is reported as not consumed
		// even after finish has been requested.
		return false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The arrays read here feed menu and each request that sends the user id or name; a
		// missing "UserInfo" extra leaves UserInfo null.
		Intent00=this.getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the form is inflated into the teaching frame. findViewById on the
		// activity still finds the form's ids, because the inflated copy is part of the content
		// view.
		if(TeachingModeId!=Machine_Teach_ID.Normal)
		{
			this.setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews();
			// Passing teachingmode_include as the parent with attachToRoot false lets the form
			// take that container's layout params; addView then attaches it.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_11_01, teachingmode_include, false));
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}
		else
		{
			// The normal path uses the form directly and gives the ty_manage_menu04 icon the
			// wms_32_01 background, the tab onClick maps to "我的".
			this.setContentView(R.layout.manage_03_11_01);
			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		}
		
		

		//Initialization
		initialization();


		// Only these four tabs are wired. Like initialization above, these lookups depend on the
		// content view that one of the two branches set.
		this.findViewById(R.id.ty_manage_menu00).setOnClickListener( this);
		this.findViewById(R.id.ty_manage_menu02).setOnClickListener( this);
		this.findViewById(R.id.ty_manage_menu03).setOnClickListener( this);
		this.findViewById(R.id.ty_manage_menu04).setOnClickListener( this);

	}


	//Declare 初始化
	public void initialization()
	{
		// Font sizes and the preview setting are read before any view is sized, because the
		// setTextSize calls below and CreateControl00 use them.
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		// The returned code decides in CreateControl00 whether thumbnails are downloaded; only 1
		// turns them on.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);

		// Fills in the shared params objects that Get_main_listDetail later swaps onto the action
		// buttons and grade rows.
		reparams.gravity=Gravity.CENTER;
		reparams.width=FlieSever.dip2px(this, 70);
		reparams.height=FlieSever.dip2px(this, 40);

		NewRecordreparams.gravity=Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width=LinearLayout.LayoutParams.MATCH_PARENT;
		NewRecordreparams.height=FlieSever.dip2px(this, 40);
		
		
		// Action buttons on the header; Get_main_listDetail shows or collapses each of them by
		// setting reparams or zeroparams.
		manage_03_11_01_Modify=(LinearLayout)this.findViewById(R.id.manage_03_11_01_Modify);
		manage_03_11_01_Submit=(LinearLayout)this.findViewById(R.id.manage_03_11_01_Submit);
		manage_03_11_01_Reject=(LinearLayout)this.findViewById(R.id.manage_03_11_01_Reject);
		manage_03_11_01_Delete=(LinearLayout)this.findViewById(R.id.manage_03_11_01_Delete);
		manage_03_11_01_Approved=(LinearLayout)this.findViewById(R.id.manage_03_11_01_Approved);
		manage_03_11_01_32=(TextView)this.findViewById(R.id.manage_03_11_01_32);
		manage_03_11_01_Detail=(LinearLayout)this.findViewById(R.id.manage_03_11_01_Detail);
		
		manage_03_11_01_24=(TextView)this.findViewById(R.id.manage_03_11_01_24);

		manage_03_11_01_26=(TextView)this.findViewById(R.id.manage_03_11_01_26);
		manage_03_11_01_35=(TextView)this.findViewById(R.id.manage_03_11_01_35);

		manage_03_11_01_01=(TextView)this.findViewById(R.id.manage_03_11_01_01);
		manage_03_11_01_23=(TextView)this.findViewById(R.id.manage_03_11_01_23);
		manage_03_11_01_10=(TextView)this.findViewById(R.id.manage_03_11_01_10);
		manage_03_11_01_13=(TextView)this.findViewById(R.id.manage_03_11_01_13);
		manage_03_11_01_18=(TextView)this.findViewById(R.id.manage_03_11_01_18);
		manage_03_11_01_16=(TextView)this.findViewById(R.id.manage_03_11_01_16);
		manage_03_11_01_06=(EditText)this.findViewById(R.id.manage_03_11_01_06);
		manage_03_11_01_07=(EditText)this.findViewById(R.id.manage_03_11_01_07);
		manage_03_11_01_08=(EditText)this.findViewById(R.id.manage_03_11_01_08);

		manage_03_11_01_19=(EditText)this.findViewById(R.id.manage_03_11_01_19);//车牌号自输入
		manage_03_11_01_20=(TextView)this.findViewById(R.id.manage_03_11_01_20);
		manage_03_11_01_27=(LinearLayout)this.findViewById(R.id.manage_03_11_01_27);
		manage_03_11_01_33=(TextView)this.findViewById(R.id.manage_03_11_01_33);

		manage_03_11_01_34=(TextView)this.findViewById(R.id.manage_03_11_01_34);

		manage_03_11_01_AddFollowInfor=(TextView)this.findViewById(R.id.manage_03_11_01_AddFollowInfor);
		manage_03_11_01_AddAgain=(TextView)this.findViewById(R.id.manage_03_11_01_AddAgain);
		manage_03_11_01_AddProduct=(TextView)this.findViewById(R.id.manage_03_11_01_AddProduct);

		// AddAgain and AddProduct are wired here, and onOperation decides what a tap does from the
		// current status.
		findViewById(R.id.manage_03_11_01_AddAgain).setOnClickListener(this);
		findViewById(R.id.manage_03_11_01_AddProduct).setOnClickListener(this);

		manage_03_11_01_NewRecord=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord);
		manage_03_11_01_NewRecord_29=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_29);
		manage_03_11_01_NewRecord_22=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_22);


		manage_03_11_01_NewRecord_grade00=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_grade00);
		manage_03_11_01_NewRecord_03=(EditText)this.findViewById(R.id.manage_03_11_01_NewRecord_03);
		manage_03_11_01_NewRecord_sub0=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_sub0);
		manage_03_11_01_NewRecord_06=(EditText)this.findViewById(R.id.manage_03_11_01_NewRecord_06);
		manage_03_11_01_NewRecord_add0=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_add0);
		manage_03_11_01_NewRecord_25=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_25);

		manage_03_11_01_NewRecord_grade01=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_grade01);
		manage_03_11_01_NewRecord_04=(EditText)this.findViewById(R.id.manage_03_11_01_NewRecord_04);
		manage_03_11_01_NewRecord_sub1=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_sub1);
		manage_03_11_01_NewRecord_07=(EditText)this.findViewById(R.id.manage_03_11_01_NewRecord_07);
		manage_03_11_01_NewRecord_add1=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_add1);
		manage_03_11_01_NewRecord_26=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_26);

		manage_03_11_01_NewRecord_grade02=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_grade02);
		manage_03_11_01_NewRecord_05=(EditText)this.findViewById(R.id.manage_03_11_01_NewRecord_05);
		manage_03_11_01_NewRecord_sub2=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_sub2);
		manage_03_11_01_NewRecord_08=(EditText)this.findViewById(R.id.manage_03_11_01_NewRecord_08);
		manage_03_11_01_NewRecord_add2=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_add2);
		manage_03_11_01_NewRecord_27=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_27);

		manage_03_11_01_NewRecord_09=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_09);
		manage_03_11_01_NewRecord_10=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_10);
		manage_03_11_01_NewRecord_21=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_21);

		manage_03_11_01_NewRecord_Submit=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_Submit);
		manage_03_11_01_NewRecord_Delete=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_Delete);
		manage_03_11_01_NewRecord_Close=(LinearLayout)this.findViewById(R.id.manage_03_11_01_NewRecord_Close);
		
		manage_03_11_01_FollowInfor=(LinearLayout)this.findViewById(R.id.manage_03_11_01_FollowInfor);
		manage_03_11_01_FollowInfor_00=(EditText)this.findViewById(R.id.manage_03_11_01_FollowInfor_00);
		
		// These fields point at the views with ids ending in 03Zero, 04Zero and 05Zero, which
		// reset the quantities rather than the ￥ fields.
		manage_03_11_01_NewRecord_03LastZero=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_03Zero);
		manage_03_11_01_NewRecord_04LastZero=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_04Zero);
		manage_03_11_01_NewRecord_05LastZero=(TextView)this.findViewById(R.id.manage_03_11_01_NewRecord_05Zero);

		// Each tap is routed through onClick to onOperation by view id; some of the ids wired here
		// have no case there and fall to default.
		findViewById(R.id.manage_03_11_01_32).setOnClickListener(this);//公司
		findViewById(R.id.manage_03_11_01_NewRecord_Submit).setOnClickListener(this);//分录提交
		findViewById(R.id.manage_03_11_01_NewRecord_Delete).setOnClickListener(this);//分录删除
		findViewById(R.id.manage_03_11_01_NewRecord_Close).setOnClickListener(this);//分录返回



		findViewById(R.id.manage_03_11_01_Modify).setOnClickListener( this);
		findViewById(R.id.manage_03_11_01_Delete).setOnClickListener( this);
		findViewById(R.id.manage_03_11_01_Submit).setOnClickListener( this);
		findViewById(R.id.manage_03_11_01_Reject).setOnClickListener( this);


		// Minus and plus buttons for the three quantities in the line panel.
		findViewById(R.id.manage_03_11_01_NewRecord_sub0).setOnClickListener( this);
		findViewById(R.id.manage_03_11_01_NewRecord_add0).setOnClickListener( this);

		findViewById(R.id.manage_03_11_01_NewRecord_sub1).setOnClickListener( this);
		findViewById(R.id.manage_03_11_01_NewRecord_add1).setOnClickListener( this);

		findViewById(R.id.manage_03_11_01_NewRecord_sub2).setOnClickListener( this);
		findViewById(R.id.manage_03_11_01_NewRecord_add2).setOnClickListener( this);

		findViewById(R.id.manage_03_11_01_NewRecord_03Zero).setOnClickListener( this);
		findViewById(R.id.manage_03_11_01_NewRecord_04Zero).setOnClickListener( this);
		findViewById(R.id.manage_03_11_01_NewRecord_05Zero).setOnClickListener( this);


		findViewById(R.id.manage_03_11_01_16).setOnClickListener( this);//承运单位
		findViewById(R.id.manage_03_11_01_18).setOnClickListener( this);//驾驶员
		findViewById(R.id.manage_03_11_01_34).setOnClickListener( this);//车牌号选择

		findViewById(R.id.manage_03_11_01_AddFollowInfor).setOnClickListener( this);//添加跟进信息
		findViewById(R.id.manage_03_11_01_FollowInfor_Submit).setOnClickListener( this);//跟进信息提交
		findViewById(R.id.manage_03_11_01_FollowInfor_Close).setOnClickListener( this);//跟进信息取消

		findViewById(R.id.manage_03_11_01_19).setOnClickListener( this);//车牌号
		// Applies the stored interface size to the fixed views; the line rows use Detail_Font_Size
		// instead.
		manage_03_11_01_01.setTextSize(Interface_Font_Size);
		manage_03_11_01_06.setTextSize(Interface_Font_Size);
		manage_03_11_01_07.setTextSize(Interface_Font_Size);
		manage_03_11_01_08.setTextSize(Interface_Font_Size);

		manage_03_11_01_10.setTextSize(Interface_Font_Size);
		manage_03_11_01_13.setTextSize(Interface_Font_Size);
		manage_03_11_01_16.setTextSize(Interface_Font_Size);
		manage_03_11_01_18.setTextSize(Interface_Font_Size);
		manage_03_11_01_19.setTextSize(Interface_Font_Size);
		manage_03_11_01_20.setTextSize(Interface_Font_Size);

		
		manage_03_11_01_23.setTextSize(Interface_Font_Size);
		manage_03_11_01_24.setTextSize(Interface_Font_Size);
		manage_03_11_01_26.setTextSize(Interface_Font_Size);
		

		manage_03_11_01_32.setTextSize(Interface_Font_Size);
		manage_03_11_01_35.setTextSize(Interface_Font_Size);
		manage_03_11_01_33.setTextSize(Interface_Font_Size);
		manage_03_11_01_34.setTextSize(Interface_Font_Size);
		manage_03_11_01_AddFollowInfor.setTextSize(Interface_Font_Size);
		manage_03_11_01_AddAgain.setTextSize(Interface_Font_Size);
		manage_03_11_01_AddProduct.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_29.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_22.setTextSize(Interface_Font_Size);

		manage_03_11_01_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_25.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_03LastZero.setTextSize(Interface_Font_Size);

		manage_03_11_01_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_26.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_04LastZero.setTextSize(Interface_Font_Size);

		manage_03_11_01_NewRecord_05.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_08.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_27.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_05LastZero.setTextSize(Interface_Font_Size);

		manage_03_11_01_NewRecord_09.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_10.setTextSize(Interface_Font_Size);
		manage_03_11_01_NewRecord_21.setTextSize(Interface_Font_Size);
		
		
		// Optional caller extras prefill the form. An extra that is absent leaves its field at the
		// declared default.
		if(Intent00.getStringExtra("CompanyId")!=null)
		{
			CompanyId=Intent00.getStringExtra("CompanyId");
			// The company id is also kept in header slot 31, alongside the value sent with each
			// request.
			manage_03_11_01_31=CompanyId;
		}
		if(Intent00.getStringExtra("CompanyName")!=null)
		{
			CompanyName=Intent00.getStringExtra("CompanyName");
			manage_03_11_01_32.setText(CompanyName);
		}
		if(Intent00.getStringExtra("ServiceWeb")!=null)
		{
			ServiceWeb=Intent00.getStringExtra("ServiceWeb");
		}
		if(Intent00.getStringExtra("CarNameSend")!=null)
		{
			CarNameSend=Intent00.getStringExtra("CarNameSend");
			manage_03_11_01_34.setText(CarNameSend);
		}
		if(Intent00.getStringExtra("CarIdSend")!=null)
		{
			CarIdSend=Intent00.getStringExtra("CarIdSend");
			manage_03_11_01_22=CarIdSend;
		}
		// A known customer id here means a tap on the company field does nothing, and the register
		// screen is skipped.
		if(Intent00.getStringExtra("CustomId")!=null)
		{
			manage_03_11_01_05=Intent00.getStringExtra("CustomId");
		}
		if(Intent00.getStringExtra("DeliverNameSend")!=null)
		{
			DeliverNameSend=Intent00.getStringExtra("DeliverNameSend");
			manage_03_11_01_16.setText(DeliverNameSend);
		}
		if(Intent00.getStringExtra("DeliverIdSend")!=null)
		{
			DeliverIdSend=Intent00.getStringExtra("DeliverIdSend");
			manage_03_11_01_15=DeliverIdSend;
		}
		// With a document id extra, the document is loaded; the value "null", or any missing
		// company detail, leaves an unsaved placeholder instead.
		if(Intent00.getStringExtra("MaterialId")!=null)
		{
			MaterialId=Intent00.getStringExtra("MaterialId");
			// Example: MaterialId "null" gives the placeholder; MaterialId "D1" with CompanyId,
			// CompanyName and ServiceWeb all set goes to the load.
			if(MaterialId.equals("null")||(CompanyId.equals("")||CompanyName.equals("")||ServiceWeb.equals("")))
			{
				DocumentInfo_11=new String[]{"","","创建"};
			}
			else
			{
				// On this path DocumentInfo_11 remains null until the load below succeeds; the
				// add-product tap checks for that, and the line panel opens only from loaded rows.
				manage_03_11_01_00=MaterialId;
				Get_main_listDetail();
			}
		}
		else
		{
			// No document id at all: the placeholder status "创建" is set first, so AddProduct is
			// allowed once company details are present.
			DocumentInfo_11=new String[]{"","","创建"};
			if(CompanyId.equals("")||CompanyName.equals("")||ServiceWeb.equals(""))
			{

			}
			else
			{
				// Same reset as the AddAgain tap, except that the company text was already set
				// from the extras above.
				PersonDetail.clear();
				manage_03_11_01_Detail.removeAllViews();
				manage_03_11_01_AddProduct.setVisibility(View.VISIBLE);
				manage_03_11_01_00="";//单据编号
				manage_03_11_01_01.setText("");//单据类型名称
				manage_03_11_01_02="创建";//单据状态
				manage_03_11_01_10.setText("");//制单人姓名
				manage_03_11_01_13.setText("");
				manage_03_11_01_19.setText("");//车牌号输入
				manage_03_11_01_20.setText("");
				manage_03_11_01_23.setText("0件");
				manage_03_11_01_24.setText("￥0");
				manage_03_11_01_25="0";
				manage_03_11_01_26.setText("0");
				manage_03_11_01_28 ="";
				manage_03_11_01_29 ="";
				manage_03_11_01_30 ="";

				// A document that is not saved has no follow-up, status stamp or header actions,
				// so the four buttons are collapsed.
				manage_03_11_01_AddFollowInfor.setVisibility(View.INVISIBLE);
				manage_03_11_01_Approved.setVisibility(View.INVISIBLE);
				manage_03_11_01_Modify.setLayoutParams(zeroparams);
				manage_03_11_01_Submit.setLayoutParams(zeroparams);
				manage_03_11_01_Reject.setLayoutParams(zeroparams);
				manage_03_11_01_Delete.setLayoutParams(zeroparams);
				
				// Reopens the address fields, in case an earlier load set them read-only.
				manage_03_11_01_07.setEnabled(true);
				manage_03_11_01_06.setFocusable(true);
				manage_03_11_01_06.setFocusableInTouchMode(true);
				manage_03_11_01_08.setFocusable(true);
				manage_03_11_01_08.setFocusableInTouchMode(true);
				
				SelectedId=null;
				manage_03_11_01_AddAgain.setVisibility(View.INVISIBLE);
				// Asks the server for the user's customer record with this supplier; the reply
				// sets the customer id and driver, or opens the register screen.
				GetCustomDetail();
			}
		}
		
	}

	@Override
	public void onClick(View v)
	{
		// Menu taps go to menu.onClick_toALL and then, like every other tap, on to onOperation,
		// whose default case ignores them.
		switch (v.getId())
		{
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

		//==========================================
		//具体执行到某个类的动作
		//==========================================
		onOperation(v);
	}

	//图标单击事件
	public void onClick_toLogon_00(View view)
	{
		// Closes the screen without setting a result, even when Change is true.
		this.finish();
	}

	public void onOperation(View v)//具体执行到某个类的动作
	{
		switch (v.getId())
		{
		// Saves the header; onSubmitBill decides whether this is a create or an update.
		case R.id.manage_03_11_01_Modify://提交表单
			onSubmitBill();
			break;
		case R.id.manage_03_11_01_Submit:
			// The operation word must be set before onStatusDetail, because the confirm callback
			// reads the field when it fires.
			Operation="提交";
			onStatusDetail();
			break;
		case R.id.manage_03_11_01_Reject:
			Operation="驳回";
			onStatusDetail();
			break;
		case R.id.manage_03_11_01_Delete:
			// onDeleteBill first checks that a document id exists.
			onDeleteBill();
			break;
		case R.id.manage_03_11_01_06:
			// Inside the editable states this field is edited normally; in any other status a tap
			// offers navigation to the stored coordinates.
			if(manage_03_11_01_02.equals("")||manage_03_11_01_02.equals("暂存")||manage_03_11_01_02.equals("创建"))
			{}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定导航到这里吗？");
				builder.setNegativeButton("取消", null);
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which)
					{
						// Passes the coordinates, the text of field 06 and a 0 to the navigation
						// helper.
						CallNavigation00.CallNavigationStrart(manage_03_11_01_37, manage_03_11_01_06.getText().toString(), 0);
					}
				});
				builder.create().show();
			}
			break;
		// The 公司 field: a buyer who is not yet the supplier's customer registers there. The
		// register screen answers request 7 with the new customer.
		case R.id.manage_03_11_01_32:
			// Only a user without a customer id is sent to registration; once the id is set, the
			// tap does nothing.
			if(manage_03_11_01_05.equals(""))
			{
				Intent Intent01 = new Intent(this, manage_03_11_02.class);
				Intent01.putExtra("UserInfo", UserInfo);
				Intent01.putExtra("SystemInfo", SystemInfo);
				Intent01.putExtra("permission", permission);
				Intent01.putExtra("Url", ServiceWeb);
				Intent01.putExtra("CompanyId", CompanyId);
				Intent01.putExtra("CompanyName", CompanyName);
				// The register screen receives the carrier id and name, and header slots 21 and
				// 22, so it can prefill them.
				Intent01.putExtra("UserIdBy", manage_03_11_01_15);
				Intent01.putExtra("UserNameBy", manage_03_11_01_16.getText().toString());
				Intent01.putExtra("Customer_21", manage_03_11_01_21);
				Intent01.putExtra("Customer_22", manage_03_11_01_22);
				this.startActivityForResult(Intent01, 7);
			}
			break;
		case R.id.manage_03_11_01_AddFollowInfor:
			manage_03_11_01_FollowInfor.setVisibility(View.VISIBLE);
			break;
		case R.id.manage_03_11_01_FollowInfor_Submit:
			// A follow-up needs a saved document id; with none, the tap is ignored and the panel
			// stays open.
			if(manage_03_11_01_00.equals(""))
			{
				
			}
			else
			{
				SentFollow();
			}
			break;
		case R.id.manage_03_11_01_FollowInfor_Close:
			manage_03_11_01_FollowInfor.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_11_01_AddProduct:
			try
			{
				// Lines may be added only while the loaded state is "创建" or "暂存";
				// DocumentInfo_11 is null until the load answers.
				if(DocumentInfo_11!=null&&(DocumentInfo_11[2].equals("创建")||DocumentInfo_11[2].equals("暂存")))
				{
					// Online orders cannot get new lines from this screen.
					if(manage_03_11_01_03.equals("(线上订单)"))
					{
						menu.MessageTxt("线上订单", "系统提示");
					}
					else
					{
						// This local Intent00 shadows the field of the same name within this
						// block.
						Intent Intent00 = new Intent(this, manage_03_22_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("CallModule", "销售单");
						// The current line ids are passed to the picker together with the car
						// label text.
						Intent00.putExtra("SelectedId", SelectedId);
						Intent00.putExtra("CarNameSend", manage_03_11_01_34.getText().toString());
						Intent00.putExtra("ServiceWeb", ServiceWeb);
						Intent00.putExtra("CompanyId", CompanyId);
						this.startActivityForResult(Intent00, 6);
					}
				}
				else
				{
					menu.MessageTxt("非编辑状态", "系统提示");
				}
				// The break sits inside the try; only an exception skips it, so control falls into
				// the reset below.
				break;
			}
			catch(Exception er)
			{
				Toast.makeText(this, er.getMessage(), Toast.LENGTH_SHORT).show();
			}
			// 出错时继续执行下面的重置单据
		case R.id.manage_03_11_01_AddAgain:
			// Resets to an unsaved document: the placeholder status makes AddProduct legal, and
			// the old lines and their views are removed.
			DocumentInfo_11=new String[]{"","","创建"};
			PersonDetail.clear();
			manage_03_11_01_Detail.removeAllViews();
			manage_03_11_01_AddProduct.setVisibility(View.VISIBLE);
			manage_03_11_01_00="";//单据编号
			manage_03_11_01_01.setText("");//单据类型名称
			manage_03_11_01_02="创建";//单据状态
			manage_03_11_01_10.setText("");//制单人姓名
			manage_03_11_01_13.setText("");
			manage_03_11_01_19.setText("");//车牌号输入
			manage_03_11_01_20.setText("");
			manage_03_11_01_23.setText("0件");
			manage_03_11_01_24.setText("￥0");
			// Header slot 25 and the two amount labels start from zero, matching an empty line
			// list.
			manage_03_11_01_25="0";
			manage_03_11_01_26.setText("0");
			manage_03_11_01_28 ="";
			manage_03_11_01_29 ="";
			manage_03_11_01_30 ="";
			// Company text is restored from the intent value, since a register result may have
			// replaced it.
			manage_03_11_01_32.setText(CompanyName);

			manage_03_11_01_AddFollowInfor.setVisibility(View.INVISIBLE);
			manage_03_11_01_Approved.setVisibility(View.INVISIBLE);
			// No document exists yet, so the four header actions are collapsed until a save
			// reloads the screen.
			manage_03_11_01_Modify.setLayoutParams(zeroparams);
			manage_03_11_01_Submit.setLayoutParams(zeroparams);
			manage_03_11_01_Reject.setLayoutParams(zeroparams);
			manage_03_11_01_Delete.setLayoutParams(zeroparams);
			
			manage_03_11_01_07.setEnabled(true);
			manage_03_11_01_06.setFocusable(true);
			manage_03_11_01_06.setFocusableInTouchMode(true);
			manage_03_11_01_08.setFocusable(true);
			manage_03_11_01_08.setFocusableInTouchMode(true);
			
			// With no lines left, the picker receives a null id list.
			SelectedId=null;
			// AddAgain hides itself until the next load shows it again.
			manage_03_11_01_AddAgain.setVisibility(View.INVISIBLE);
			break;
		// Minus on the first quantity: a number above 0 drops by 1 (for example "3" becomes "2");
		// a non-numeric text becomes "0". A value already at 0 does not change and gives no sound.
		case R.id.manage_03_11_01_NewRecord_sub0:
			if(FlieSever.isNumeric(manage_03_11_01_NewRecord_06.getText().toString()))
			{
				if(Double.valueOf(manage_03_11_01_NewRecord_06.getText().toString())>0)
				{
					// The new value goes through FlieSever.GetSplitDouble before being written
					// back as text.
					manage_03_11_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_11_01_NewRecord_06.getText().toString())-1))+"");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
					// Each change gives a 100 ms vibration along with the sound.
					vibrator.vibrate(100);
				}
			}
			else
			{
				manage_03_11_01_NewRecord_06.setText("0");
				menu.PlaySound(this, R.raw.button_sub);
				Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
			}
			break;
		// Plus on the first quantity: a number rises by 1 (for example "2" becomes "3"); a
		// non-numeric text becomes "1". Sound and vibration follow in both cases.
		case R.id.manage_03_11_01_NewRecord_add0:
			if(FlieSever.isNumeric(manage_03_11_01_NewRecord_06.getText().toString()))
			{
				manage_03_11_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_11_01_NewRecord_06.getText().toString())+1))+"");
			}
			else
			{
				manage_03_11_01_NewRecord_06.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
			vibrator.vibrate(100);
			break;
		// Clears the first quantity without sound or vibration.
		case R.id.manage_03_11_01_NewRecord_03Zero:
			manage_03_11_01_NewRecord_06.setText("0");
			break;
		// Same stepper as the first quantity, applied to field 07.
		case R.id.manage_03_11_01_NewRecord_sub1:
			if(FlieSever.isNumeric(manage_03_11_01_NewRecord_07.getText().toString()))
			{
				if(Double.valueOf(manage_03_11_01_NewRecord_07.getText().toString())>0)
				{
					manage_03_11_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_11_01_NewRecord_07.getText().toString())-1))+"");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vibrator0 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
					vibrator0.vibrate(100);
				}
			}
			else
			{
				manage_03_11_01_NewRecord_07.setText("0");
				menu.PlaySound(this, R.raw.button_sub);
				Vibrator vibrator0 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				vibrator0.vibrate(100);
			}
			break;
		case R.id.manage_03_11_01_NewRecord_add1:
			if(FlieSever.isNumeric(manage_03_11_01_NewRecord_07.getText().toString()))
			{
				manage_03_11_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_11_01_NewRecord_07.getText().toString())+1))+"");
			}
			else
			{
				manage_03_11_01_NewRecord_07.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			Vibrator vibrator1 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
			vibrator1.vibrate(100);
			break;
		case R.id.manage_03_11_01_NewRecord_04Zero:
			manage_03_11_01_NewRecord_07.setText("0");
			break;
		// Same stepper again, for the third quantity in field 08.
		case R.id.manage_03_11_01_NewRecord_sub2:
			if(FlieSever.isNumeric(manage_03_11_01_NewRecord_08.getText().toString()))
			{
				if(Double.valueOf(manage_03_11_01_NewRecord_08.getText().toString())>0)
				{
					manage_03_11_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_11_01_NewRecord_08.getText().toString())-1))+"");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vibrator00 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
					vibrator00.vibrate(100);
				}
			}
			else
			{
				manage_03_11_01_NewRecord_08.setText("0");
				menu.PlaySound(this, R.raw.button_sub);
				Vibrator vibrator01 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				vibrator01.vibrate(100);
			}
			break;
		case R.id.manage_03_11_01_NewRecord_add2:
			if(FlieSever.isNumeric(manage_03_11_01_NewRecord_08.getText().toString()))
			{
				manage_03_11_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_11_01_NewRecord_08.getText().toString())+1))+"");
			}
			else
			{
				manage_03_11_01_NewRecord_08.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			Vibrator vibrator2 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
			vibrator2.vibrate(100);
			break;
		case R.id.manage_03_11_01_NewRecord_05Zero:
			manage_03_11_01_NewRecord_08.setText("0");
			break;
		// Saving a line is allowed only in the editable states, read from the status held in the
		// header array.
		case R.id.manage_03_11_01_NewRecord_Submit:
			if(DocumentInfo_11[2].equals("创建")||DocumentInfo_11[2].equals("暂存"))
			{
			
				if(manage_03_11_01_03.equals("(线上订单)"))
				{
					menu.MessageTxt("线上订单", "系统提示");
				}
				else
				{
					onSubmitDetail();
				}
			}
			else
			{
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		case R.id.manage_03_11_01_NewRecord_Delete:
			// Deleting a line uses the same status and online-order checks as saving one.
			if(DocumentInfo_11[2].equals("创建")||DocumentInfo_11[2].equals("暂存"))
			{
		
				if(manage_03_11_01_03.equals("(线上订单)"))
				{
					menu.MessageTxt("线上订单", "系统提示");
				}
				else
				{
					onDeleteDetail();
				}
			}
			else
			{
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		case R.id.manage_03_11_01_NewRecord_Close:
			// Hides the panel but keeps its values and the line id held in
			// manage_03_11_01_NewRecord_01.
			manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
			break;
			
		default:
			break;
		}
	}
	
	private void Get_main_listDetail()
	{
		// Cleared before the request so that the reply rebuilds the id list from scratch.
		SelectedId=null;
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Asks for document manage_03_11_01_00 of this company; the reply holds the header and the
		// lines, split by "<huanzu>".
		parameters.append("DataType=").append("t07_04_03")
		.append("&t07000=").append(manage_03_11_01_00)
		.append("&t07031=").append(CompanyId)
		;
		client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
		{
			@Override
			public void onSuccess(Object content)
			{
				super.onSuccess(content);
				String str00 = (String) content;
				// The old lines are dropped before the reply is checked, so "无数据" or "请求失败" leaves
				// an empty list while the header keeps its old values.
				PersonDetail.clear();
				manage_03_11_01_Detail.removeAllViews();
				if(str00.equals("无数据")||str00.equals("请求失败"))
				{
				}
				else
				{
					String[] DocumentInformation=str00.split("<huanzu>");
					// Exactly one "<huanzu>" separator is expected; any other shape leaves the
					// screen as it was just cleared.
					if(DocumentInformation.length==2)
					{
						
						// The header array is replaced before its length is checked, so a short
						// reply still becomes the status source used by the line buttons.
						DocumentInfo_11=DocumentInformation[0].split("\\|");
						// A header counts only with 38 pieces. String.split drops trailing empty
						// pieces, so a header whose last fields are blank falls short and is not
						// shown.
						if(DocumentInfo_11.length==38)
						{
							// Each literal "null" becomes "", so later equality checks and text
							// fields see an empty value instead.
							for(int i0=0;i0<DocumentInfo_11.length;i0++)
							{
								if(DocumentInfo_11[i0].equals("null"))
								{
									DocumentInfo_11[i0]="";
								}
							}
							// Lines are separated by "<huanhang>", and each line again splits on
							// "|".
							String[] detail=DocumentInformation[1].split("<huanhang>");//返回明细
							if(detail.length>0)
							{
								manage_03_11_01_00=DocumentInfo_11[0];
								manage_03_11_01_01.setText(DocumentInfo_11[1]);
								manage_03_11_01_02=DocumentInfo_11[2];
								manage_03_11_01_03=DocumentInfo_11[3];
								manage_03_11_01_04=DocumentInfo_11[4];
								manage_03_11_01_05=DocumentInfo_11[5];
								manage_03_11_01_06.setText(DocumentInfo_11[6]);
								manage_03_11_01_07.setText(DocumentInfo_11[7]);
								manage_03_11_01_08.setText(DocumentInfo_11[8]);
								manage_03_11_01_09=DocumentInfo_11[9];
								// Two header fields are joined with a space into one label, for
								// example "A" and "B" give "A B"; the next label does the same.
								manage_03_11_01_10.setText(DocumentInfo_11[10]+" "+DocumentInfo_11[11]);
								manage_03_11_01_12=DocumentInfo_11[12];
								manage_03_11_01_13.setText(DocumentInfo_11[13]+" "+DocumentInfo_11[14]);
								manage_03_11_01_15=DocumentInfo_11[15];
								manage_03_11_01_16.setText(DocumentInfo_11[16]);

								manage_03_11_01_17=DocumentInfo_11[17];
								manage_03_11_01_18.setText(DocumentInfo_11[18]);
								manage_03_11_01_19.setText(DocumentInfo_11[19]);
								manage_03_11_01_20.setText(DocumentInfo_11[20]);
								manage_03_11_01_21=DocumentInfo_11[21];
								manage_03_11_01_22=DocumentInfo_11[22];
								// Shows the count with "件", for example "12" gives "12件"; the
								// amount gets a leading "￥".
								manage_03_11_01_23.setText(DocumentInfo_11[23]+"件");
								manage_03_11_01_24.setText("￥"+DocumentInfo_11[24]);
								manage_03_11_01_25=DocumentInfo_11[25];
								// Shows field 24 minus field 26; for example, 150 and 120 give 30.
								// A field that came back empty or as "null" (blanked above) counts
								// as 0.
								manage_03_11_01_26.setText(FlieSever.GetSplitDouble(FlieSever.GetAmount(DocumentInfo_11[24])-FlieSever.GetAmount(DocumentInfo_11[26])));
								manage_03_11_01_28 =DocumentInfo_11[28];
								manage_03_11_01_29 =DocumentInfo_11[29];
								manage_03_11_01_30 =DocumentInfo_11[30];
								manage_03_11_01_31 =DocumentInfo_11[31];
								manage_03_11_01_32.setText(CompanyName);
								
								manage_03_11_01_33.setText(DocumentInfo_11[33]);
								manage_03_11_01_34.setText(DocumentInfo_11[34]);
								manage_03_11_01_35.setText(DocumentInfo_11[35]);
								manage_03_11_01_37=DocumentInfo_11[37];
								// A loaded document can take follow-ups and be reset to a new one;
								// the stamp view is made inactive to taps.
								manage_03_11_01_AddFollowInfor.setVisibility(View.VISIBLE);
								manage_03_11_01_Approved.setEnabled(false);
								manage_03_11_01_AddAgain.setVisibility(View.VISIBLE);
								// Editable states: Modify, Submit and Delete show and Reject is
								// collapsed. Of the panel fields, the ￥ values stay locked and the
								// quantities can change.
								if(DocumentInfo_11[2].equals("创建")||DocumentInfo_11[2].equals("暂存"))
								{
									manage_03_11_01_Approved.setVisibility(View.INVISIBLE);
									manage_03_11_01_Modify.setLayoutParams(reparams);
									manage_03_11_01_Submit.setLayoutParams(reparams);
									manage_03_11_01_Reject.setLayoutParams(zeroparams);
									manage_03_11_01_Delete.setLayoutParams(reparams);

									manage_03_11_01_32.setEnabled(true);
									manage_03_11_01_35.setEnabled(true);
									manage_03_11_01_18.setEnabled(true);
									manage_03_11_01_16.setEnabled(true);
									
									manage_03_11_01_07.setEnabled(true);
									manage_03_11_01_06.setFocusable(true);
									manage_03_11_01_06.setFocusableInTouchMode(true);
									manage_03_11_01_08.setFocusable(true);
									manage_03_11_01_08.setFocusableInTouchMode(true);
									manage_03_11_01_19.setFocusable(true);
									manage_03_11_01_19.setFocusableInTouchMode(true);
									manage_03_11_01_AddProduct.setVisibility(View.VISIBLE);
									manage_03_11_01_NewRecord_03.setEnabled(false);
									manage_03_11_01_NewRecord_04.setEnabled(false);
									manage_03_11_01_NewRecord_05.setEnabled(false);
									manage_03_11_01_NewRecord_06.setEnabled(true);
									manage_03_11_01_NewRecord_07.setEnabled(true);
									manage_03_11_01_NewRecord_08.setEnabled(true);
									manage_03_11_01_NewRecord_Submit.setEnabled(true);
									manage_03_11_01_NewRecord_Delete.setEnabled(true);
									manage_03_11_01_NewRecord_sub0.setEnabled(true);
									manage_03_11_01_NewRecord_add0.setEnabled(true);
									manage_03_11_01_NewRecord_sub1.setEnabled(true);
									manage_03_11_01_NewRecord_add1.setEnabled(true);
									manage_03_11_01_NewRecord_sub2.setEnabled(true);
									manage_03_11_01_NewRecord_add2.setEnabled(true);
									// Only the salesperson at header index 9 may act. Example:
									// with UserInfo[0] "u1" and index 9 "u2", every action
									// collapses and the form turns read-only.
									if(!DocumentInfo_11[9].equals(UserInfo[0]))
									{
										manage_03_11_01_Modify.setLayoutParams(zeroparams);
										manage_03_11_01_Submit.setLayoutParams(zeroparams);
										manage_03_11_01_Reject.setLayoutParams(zeroparams);
										manage_03_11_01_Delete.setLayoutParams(zeroparams);

										manage_03_11_01_32.setEnabled(false);
										manage_03_11_01_35.setEnabled(false);
										manage_03_11_01_18.setEnabled(false);
										manage_03_11_01_16.setEnabled(false);
										
										manage_03_11_01_07.setEnabled(false);
										manage_03_11_01_06.setFocusable(false);
										manage_03_11_01_06.setFocusableInTouchMode(false);
										manage_03_11_01_08.setFocusable(false);
										manage_03_11_01_08.setFocusableInTouchMode(false);
										manage_03_11_01_19.setFocusable(false);
										manage_03_11_01_19.setFocusableInTouchMode(false);
										manage_03_11_01_AddProduct.setVisibility(View.INVISIBLE);
										manage_03_11_01_NewRecord_03.setEnabled(false);
										manage_03_11_01_NewRecord_04.setEnabled(false);
										manage_03_11_01_NewRecord_05.setEnabled(false);
										manage_03_11_01_NewRecord_06.setEnabled(false);
										manage_03_11_01_NewRecord_07.setEnabled(false);
										manage_03_11_01_NewRecord_08.setEnabled(false);
										manage_03_11_01_NewRecord_Submit.setEnabled(false);
										manage_03_11_01_NewRecord_Delete.setEnabled(false);
										manage_03_11_01_NewRecord_sub0.setEnabled(false);
										manage_03_11_01_NewRecord_add0.setEnabled(false);
										manage_03_11_01_NewRecord_sub1.setEnabled(false);
										manage_03_11_01_NewRecord_add1.setEnabled(false);
										manage_03_11_01_NewRecord_sub2.setEnabled(false);
										manage_03_11_01_NewRecord_add2.setEnabled(false);
									}
								}
								else if(DocumentInfo_11[2].equals("重新审核"))
								{
									manage_03_11_01_Approved.setVisibility(View.VISIBLE);
									manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
									manage_03_11_01_Modify.setLayoutParams(zeroparams);
									manage_03_11_01_Submit.setLayoutParams(reparams);
									manage_03_11_01_Reject.setLayoutParams(reparams);
									manage_03_11_01_Delete.setLayoutParams(zeroparams);
									manage_03_11_01_32.setEnabled(false);
									manage_03_11_01_35.setEnabled(false);
									manage_03_11_01_18.setEnabled(false);
									manage_03_11_01_16.setEnabled(false);

									manage_03_11_01_07.setEnabled(false);
									manage_03_11_01_06.setFocusable(false);
									manage_03_11_01_06.setFocusableInTouchMode(false);
									manage_03_11_01_08.setFocusable(false);
									manage_03_11_01_08.setFocusableInTouchMode(false);
									manage_03_11_01_19.setFocusable(false);
									manage_03_11_01_19.setFocusableInTouchMode(false);
									manage_03_11_01_AddProduct.setVisibility(View.INVISIBLE);
									manage_03_11_01_NewRecord_03.setEnabled(false);
									manage_03_11_01_NewRecord_04.setEnabled(false);
									manage_03_11_01_NewRecord_05.setEnabled(false);
									manage_03_11_01_NewRecord_06.setEnabled(false);
									manage_03_11_01_NewRecord_07.setEnabled(false);
									manage_03_11_01_NewRecord_08.setEnabled(false);
									manage_03_11_01_NewRecord_Submit.setEnabled(false);
									manage_03_11_01_NewRecord_Delete.setEnabled(false);
									manage_03_11_01_NewRecord_sub0.setEnabled(false);
									manage_03_11_01_NewRecord_add0.setEnabled(false);
									manage_03_11_01_NewRecord_sub1.setEnabled(false);
									manage_03_11_01_NewRecord_add1.setEnabled(false);
									manage_03_11_01_NewRecord_sub2.setEnabled(false);
									manage_03_11_01_NewRecord_add2.setEnabled(false);
									// Someone other than the salesperson gets neither Submit nor
									// Reject here.
									if(!DocumentInfo_11[9].equals(UserInfo[0]))
									{
										manage_03_11_01_Submit.setLayoutParams(zeroparams);
										manage_03_11_01_Reject.setLayoutParams(zeroparams);
									}
								}
								else
								{
									// Each known status picks its stamp image; an unlisted status
									// keeps the stamp's current background.
									if(DocumentInfo_11[2].equals("审核中"))
									{
										manage_03_11_01_Approved.setVisibility(View.VISIBLE);
										manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
									}
									else if(DocumentInfo_11[2].equals("已审核"))
									{
										manage_03_11_01_Approved.setVisibility(View.VISIBLE);
										manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
									}
									else if(DocumentInfo_11[2].equals("重新审核"))
									{
										manage_03_11_01_Approved.setVisibility(View.VISIBLE);
										manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
									}
									else if(DocumentInfo_11[2].equals("待要货"))
									{
										manage_03_11_01_Approved.setVisibility(View.VISIBLE);
										manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_03);
									}
									else if(DocumentInfo_11[2].equals("待发货"))
									{
										manage_03_11_01_Approved.setVisibility(View.VISIBLE);
										manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_04);
									}
									else if(DocumentInfo_11[2].equals("已发货"))
									{
										manage_03_11_01_Approved.setVisibility(View.VISIBLE);
										manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_05);
									}
									else if(DocumentInfo_11[2].equals("已签收"))
									{
										manage_03_11_01_Approved.setVisibility(View.VISIBLE);
										manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_06);
									}
									else if(DocumentInfo_11[2].equals("待售后"))
									{
										manage_03_11_01_Approved.setVisibility(View.VISIBLE);
										manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_07);
									}
									else if(DocumentInfo_11[2].equals("完结"))
									{
										manage_03_11_01_Approved.setVisibility(View.VISIBLE);
										manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_08);
									}
									// For the remaining statuses the stamp is shown in every case,
									// the four actions are collapsed, and header and line inputs
									// are locked.
									manage_03_11_01_Approved.setVisibility(View.VISIBLE);
									manage_03_11_01_Modify.setLayoutParams(zeroparams);
									manage_03_11_01_Submit.setLayoutParams(zeroparams);
									manage_03_11_01_Reject.setLayoutParams(zeroparams);
									manage_03_11_01_Delete.setLayoutParams(zeroparams);
									manage_03_11_01_32.setEnabled(false);
									manage_03_11_01_35.setEnabled(false);
									manage_03_11_01_18.setEnabled(false);
									manage_03_11_01_16.setEnabled(false);

									manage_03_11_01_07.setEnabled(false);
									manage_03_11_01_06.setFocusable(false);
									manage_03_11_01_06.setFocusableInTouchMode(false);
									manage_03_11_01_08.setFocusable(false);
									manage_03_11_01_08.setFocusableInTouchMode(false);
									manage_03_11_01_19.setFocusable(false);
									manage_03_11_01_19.setFocusableInTouchMode(false);
									manage_03_11_01_AddProduct.setVisibility(View.INVISIBLE);
									manage_03_11_01_NewRecord_03.setEnabled(false);
									manage_03_11_01_NewRecord_04.setEnabled(false);
									manage_03_11_01_NewRecord_05.setEnabled(false);
									manage_03_11_01_NewRecord_06.setEnabled(false);
									manage_03_11_01_NewRecord_07.setEnabled(false);
									manage_03_11_01_NewRecord_08.setEnabled(false);
									manage_03_11_01_NewRecord_Submit.setEnabled(false);
									manage_03_11_01_NewRecord_Delete.setEnabled(false);
									manage_03_11_01_NewRecord_sub0.setEnabled(false);
									manage_03_11_01_NewRecord_add0.setEnabled(false);
									manage_03_11_01_NewRecord_sub1.setEnabled(false);
									manage_03_11_01_NewRecord_add1.setEnabled(false);
									manage_03_11_01_NewRecord_sub2.setEnabled(false);
									manage_03_11_01_NewRecord_add2.setEnabled(false);
									if(!DocumentInfo_11[9].equals(UserInfo[0]))
									{
										manage_03_11_01_Reject.setLayoutParams(zeroparams);
									}
								}
								// Each line is rebuilt from its "|" pieces, with "null" pieces
								// turned into "".
								for(int i0=0;i0<detail.length;i0++)
								{
									String[] str02=detail[i0].split("\\|");
									for(int i1=0;i1<str02.length;i1++)
									{
										if(str02[i1].equals("null"))
										{
											str02[i1]="";
										}
									}
									// The constructor reads pieces 0 to 37, so a line with fewer
									// than 38 pieces throws here.
									Machine_03_11_detail person=new Machine_03_11_detail(str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7]
											,str02[8],str02[9],str02[10],str02[11],str02[12],str02[13],str02[14],str02[15],str02[16],str02[17]
													,str02[18],str02[19],str02[20],str02[21],str02[22],str02[23],str02[24],str02[25],str02[26],str02[27]
															,str02[28],str02[29],str02[30],str02[31],str02[32],str02[33],str02[34],str02[35],str02[36],str02[37]);
									// Example: lines whose piece 17 is "A" and then "B" give
									// SelectedId "A|B".
									if(SelectedId==null)
									{
										SelectedId=str02[17];
									}
									else
									{
										SelectedId=SelectedId+"|"+str02[17];
									}
									PersonDetail.add(person);
								}
								// All lines go into a single container built by CreateControl00.
								manage_03_11_01_Detail.addView(CreateControl00());
							}
						}
					}
				}
			}
			@Override
			public void onFailure(Object content)
			{
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	//明细列表
	public LinearLayout CreateControl00()
	{

		// Outer vertical container for all lines. It starts 80 dip high with a 10 dip top margin,
		// and its height is recomputed from the row count as rows are added.
		LinearLayout mode_02_00_01 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);
		paramsmain.width = LayoutParams.MATCH_PARENT;
		paramsmain.height = FlieSever.dip2px(this, 80);
		paramsmain.topMargin = FlieSever.dip2px(this, 10);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
		// Each line becomes one 80 dip row: a thumbnail cell, a 20 dip gap, a weighted text
		// column, and an 80 dip column for amounts.
		for (int i12 = 0; i12 < PersonDetail.size(); i12++)
		{
			LinearLayout ly = new LinearLayout(this);
			LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
			paramsly.width = LayoutParams.MATCH_PARENT;
			paramsly.height = FlieSever.dip2px(this, 80);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);
			//<a1>
			final int j0=i12;
			final String str01=PersonDetail.get(i12).getT02000().toString();
			LinearLayout ly00 = new LinearLayout(this);
			LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
			params00.height = FlieSever.dip2px(this, 80);
			params00.width = FlieSever.dip2px(this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly00.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					// Lines with an empty getT02002 value open nothing; the rest open ShowImg for
					// the product id.
					if(PersonDetail.get(j0).getT02002().toString().equals(""))
					{

					}
					else
					{
						Intent Intent00 = new Intent(manage_03_11_01.this, ShowImg.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						Intent00.putExtra("ServiceWeb",ServiceWeb);
						Intent00.putExtra("CompanyId",CompanyId);
						Intent00.putExtra("ProductId",str01);
						manage_03_11_01.this.startActivity(Intent00);
					}
				}
			});
			ly.addView(ly00);
			//<a01>
			final ImageView ly00_00 = new ImageView(this);
			ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
			params00_00.height = FlieSever.dip2px(this, 80);
			params00_00.width = FlieSever.dip2px(this, 80);
			ly00_00.setLayoutParams(params00_00);
			// A placeholder background shows until a thumbnail arrives.
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);
			//</a01>
			final String str00=PersonDetail.get(i12).getT02000().toString()+"_0.jpg";
			final Machine_03_11_detail lineItem=PersonDetail.get(i12);
			// The Handler binds to the looper of the thread that builds the list and receives the
			// bitmap from the download thread.
			@SuppressLint("HandlerLeak") final Handler mHandler = new  Handler()
			{
				@Override
				@SuppressWarnings("deprecation")
				public void handleMessage(Message msg)
				{
					// 更新UI
					super.handleMessage(msg);
					if(msg.what==1){
						ly00_00.setImageBitmap((Bitmap) msg.obj);
						// The bitmap is stored on the line object, so a redraw of the same object
						// can reuse it without another download.
						lineItem.setImg((Bitmap) msg.obj);
					}

				}
			};
			// Downloads only when previews are on (code 1) and the line has a getT02002 value.
			if(PreviewBitmapCode==1&&(!PersonDetail.get(j0).getT02002().toString().equals("")))
			{
				if(PersonDetail.get(j0).getImg()==null)
				{
					new Thread()
					{
						public void run()
						{
							try
							{
								// Path is ServiceWeb followed by "filedsm/thumbnail/" and the file
								// name, for example "filedsm/thumbnail/P1_0.jpg".
								String path=ServiceWeb+"filedsm/thumbnail/"+str00.trim();
								URL url = new URL(path);
								HttpURLConnection conn=(HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
								// Connect and read each time out after 5000 ms; a timeout throws
								// and shows the error toast.
								conn.setConnectTimeout(5000);
								conn.setReadTimeout(5000);
								conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								// Only HTTP 200 posts a result. Other codes end quietly and leave
								// the placeholder showing.
								if(conn.getResponseCode() == HttpURLConnection.HTTP_OK)
								{
									InputStream is = conn.getInputStream();
									// BitmapFactory.decodeStream returns null for data it cannot
									// decode. That null is then set and cached, and a later build
									// tries the download again.
									Bitmap bitmap00 = BitmapFactory.decodeStream(is);
									is.close();
									Message msg = new Message();
									msg.what = 1;
									msg.obj = bitmap00;
									mHandler.sendMessage(msg);
								}
								conn.disconnect();
							}
							catch(final Exception er)
							{
								// Toast 只能在主线程显示
								runOnUiThread(new Runnable()
								{
									@Override
									public void run()
									{
										Toast.makeText(manage_03_11_01.this, "错误"+er.getMessage(), Toast.LENGTH_SHORT).show() ;
									}
								});
							}
						}
					}.start();
				}
				else
				{
					// The cached bitmap is reused without a network call.
					ly00_00.setImageBitmap(PersonDetail.get(j0).getImg());
				}
			}
			//</a1>
			LinearLayout ly00_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
			params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params00_01.width = FlieSever.dip2px(this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);
			//<b></b>
			LinearLayout ly01 = new LinearLayout(this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
			params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params01.width = FlieSever.dip2px(this, 0);
			params01.weight = 1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			final int i2=i12;
			// A tap on the text column opens the line panel, filled from this line's values.
			ly01.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					manage_03_11_01_NewRecord.setVisibility(View.VISIBLE);
					// Keeping the line's id tells onSubmitDetail to modify this line and
					// onDeleteDetail which line to remove.
					manage_03_11_01_NewRecord_01=PersonDetail.get(i2).getT08001().toString();
					manage_03_11_01_NewRecord_03.setText(PersonDetail.get(i2).getT08003().toString());
					manage_03_11_01_NewRecord_04.setText(PersonDetail.get(i2).getT08004().toString());
					manage_03_11_01_NewRecord_05.setText(PersonDetail.get(i2).getT08005().toString());
					manage_03_11_01_NewRecord_06.setText(PersonDetail.get(i2).getT08006().toString());
					manage_03_11_01_NewRecord_07.setText(PersonDetail.get(i2).getT08007().toString());
					manage_03_11_01_NewRecord_08.setText(PersonDetail.get(i2).getT08008().toString());
					manage_03_11_01_NewRecord_09.setText(PersonDetail.get(i2).getT08009().toString());
					manage_03_11_01_NewRecord_10.setText(PersonDetail.get(i2).getT08010().toString());
					// Two values are joined with a space, the same way as the header labels.
					manage_03_11_01_NewRecord_21.setText(PersonDetail.get(i2).getT27003().toString()+" "+PersonDetail.get(i2).getT27001().toString());
					manage_03_11_01_NewRecord_22.setText(PersonDetail.get(i2).getT32001().toString());
					
					manage_03_11_01_NewRecord_25.setText(PersonDetail.get(i2).getT13001_0().toString());
					manage_03_11_01_NewRecord_26.setText(PersonDetail.get(i2).getT13001_1().toString());
					manage_03_11_01_NewRecord_27.setText(PersonDetail.get(i2).getT13001_2().toString());
					manage_03_11_01_NewRecord_29.setText(PersonDetail.get(i2).getT02001().toString());
					// A grade with no unit text has its quantity row collapsed; a grade with a
					// unit gets the 40 dip row.
					if(PersonDetail.get(i2).getT13001_0().toString().equals(""))
					{
						manage_03_11_01_NewRecord_grade00.setLayoutParams(zeroparams);
					}
					else
					{
						manage_03_11_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);
					}
					if(PersonDetail.get(i2).getT13001_1().toString().equals(""))
					{
						manage_03_11_01_NewRecord_grade01.setLayoutParams(zeroparams);
					}
					else
					{
						manage_03_11_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);
					}
					if(PersonDetail.get(i2).getT13001_2().toString().equals(""))
					{
						manage_03_11_01_NewRecord_grade02.setLayoutParams(zeroparams);
					}
					else
					{
						manage_03_11_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);
					}
				}
			});
			ly.addView(ly01);
			//<b1>
			LinearLayout ly01_00 = new LinearLayout(this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
			params01_00.height = FlieSever.dip2px(this, 0);
			params01_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			params01_00.weight = 1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);
			//<b10>
			String Str03_00=PersonDetail.get(i12).getT02001().toString();
			if(PersonDetail.get(i12).getT02001().toString().length()>15)
			{
				Str03_00=PersonDetail.get(i12).getT02001().toString().substring(0,15)+"...";
			}
			TextView ly01_00_00=new TextView(this);
			LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
			params01_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(Str03_00);
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(Detail_Font_Size);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);
			//</b10>
			//</b1>
			LinearLayout ly01_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
			params01_01.height = FlieSever.dip2px(this, 20);
			params01_01.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);
			//<b11>
			String T32001=PersonDetail.get(i12).getT32001().toString();
			// The stock label is replaced by "请选择库存" when the line's getT08001 value is the text
			// "null".
			if(PersonDetail.get(i12).getT08001().toString().equals("null"))
			{
				T32001="请选择库存";
			}
			TextView ly01_01_00=new TextView(this);
			LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
			params01_01_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_01_00.setText(T32001);
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_01_00.setTextSize(Detail_Font_Size);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);
			//</b11>
			//<b12>
			if(PersonDetail.get(i12).getT08016().toString().equals("赠送"))
			{
				TextView ly01_01_02=new TextView(this);
				LinearLayout.LayoutParams params01_01_02 = new LinearLayout.LayoutParams(0, 0);
				params01_01_02.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params01_01_02.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				ly01_01_02.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_01_02.setText(" 赠送 ");
				ly01_01_02.setTextColor(Color.rgb(255, 255, 255));
				ly01_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
				ly01_01_02.setTextSize(Detail_Font_Size);
				ly01_01_02.setLayoutParams(params01_01_02);
				ly01_01.addView(ly01_01_02);
			}
			//</b12>
			//</b>
			LinearLayout ly01_02 = new LinearLayout(this);
			LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
			params01_02.height = FlieSever.dip2px(this, 20);
			params01_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			// Right gravity sets this row against the right edge of the text column.
			params01_02.gravity=Gravity.RIGHT;
			ly01_02.setLayoutParams(params01_02);
			ly01.addView(ly01_02);
			//<b20>
			TextView ly01_02_00=new TextView(this);
			LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
			params01_02_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_02_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_02_00.setText(PersonDetail.get(i12).getT08010().toString());
			ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_02_00.setTextSize(Detail_Font_Size);
			ly01_02_00.setLayoutParams(params01_02_00);
			ly01_02.addView(ly01_02_00);

			//</b20>
			//<c></c>
			LinearLayout ly02 = new LinearLayout(this);
			LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
			params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params02.width=FlieSever.dip2px(this, 80);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);
			//<c10>
			LinearLayout ly02_00 = new LinearLayout(this);
			ly02_00.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
			params02_00.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params02_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);
			//</c10>
			if((PersonDetail.get(i12).getT08006().toString().equals("0"))||(PersonDetail.get(i12).getT13001_0().toString().equals("")))
			{}
			else
			{
				TextView ly02_00_00=new TextView(this);
				LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
				params02_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				// Example: ￥ value "12.5", quantity "3" and unit "箱" give "￥12.5 x 3箱".
				ly02_00_00.setText("￥"+PersonDetail.get(i12).getT08003().toString()+" x "+PersonDetail.get(i12).getT08006().toString()+PersonDetail.get(i12).getT13001_0().toString());
				ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_00.setTextSize(Detail_Font_Size);
				ly02_00_00.setLayoutParams(params02_00_00);
				ly02_00.addView(ly02_00_00);
			}
			if((PersonDetail.get(i12).getT08007().toString().equals("0"))||(PersonDetail.get(i12).getT13001_1().toString().equals("")))
			{}
			else
			{
				TextView ly02_00_01=new TextView(this);
				LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
				params02_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_00_01.setText("￥"+PersonDetail.get(i12).getT08004().toString()+" x "+PersonDetail.get(i12).getT08007().toString()+PersonDetail.get(i12).getT13001_1().toString());
				ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_01.setTextSize(Detail_Font_Size);
				ly02_00_01.setLayoutParams(params02_00_01);
				ly02_00.addView(ly02_00_01);
			}
			if((PersonDetail.get(i12).getT08008().toString().equals("0"))||(PersonDetail.get(i12).getT13001_2().toString().equals("")))
			{}
			else
			{
				TextView ly02_00_02=new TextView(this);
				LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);
				params02_00_02.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_02.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_00_02.setText("￥"+PersonDetail.get(i12).getT08005().toString()+" x "+PersonDetail.get(i12).getT08008().toString()+PersonDetail.get(i12).getT13001_2().toString());
				ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_02.setTextSize(Detail_Font_Size);
				ly02_00_02.setLayoutParams(params02_00_02);
				ly02_00.addView(ly02_00_02);
			}
			//</c>
			LinearLayout ly02_02 = new LinearLayout(this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
			params02_02.height = FlieSever.dip2px(this, 20);
			params02_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);

			// Between rows: 10 dip of white, a 1 dip grey rule, then 10 dip of white again, 21 dip
			// in all; the last row gets none.
			if (i12 != PersonDetail.size() - 1)
			{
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
				tv02.setLayoutParams(paramstv00);
				tv02.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv02);
			}
			// Height is set to 101 dip per row so far, 80 for the row plus 21 for a separator.
			// Three rows give 303 dip against 282 of content, leaving 21 dip of white below.
			paramsmain.height = FlieSever.dip2px(this, 101*(i12+1));
		}
		// Applies the final height; with no lines, the container keeps its starting 80 dip.
		mode_02_00_01.setLayoutParams(paramsmain);
		return mode_02_00_01;
	}
	
	//电话格式转换
	public LinearLayout CreateContro_01(String[] PhoneInfor)
	{
		// Builds a row of three coloured tags from entries 0, 2 and 3 of the array; entry 1 is
		// skipped, and the array needs at least four entries.
		LinearLayout ly_main=new LinearLayout(this);
		LinearLayout.LayoutParams params__main = new LinearLayout.LayoutParams(0, 0);
		params__main.width = LayoutParams.WRAP_CONTENT;
		params__main.height = LayoutParams.WRAP_CONTENT;
		// These margins are raw pixel values and do not pass through dip2px as the line rows do.
		params__main.bottomMargin=10;
		ly_main.setOrientation(LinearLayout.HORIZONTAL);
		ly_main.setLayoutParams(params__main);
		//1
		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams paramstv_00 = new LinearLayout.LayoutParams(0, 0);
		paramstv_00.width = LayoutParams.WRAP_CONTENT;
		paramstv_00.height = LayoutParams.WRAP_CONTENT;
		tv_00.setTextColor(Color.rgb(51, 156, 100));
		tv_00.setBackgroundColor(Color.rgb(218, 245, 226));
		tv_00.setText(PhoneInfor[0]);
		tv_00.setLayoutParams(paramstv_00);
		tv_00.setTextSize(11);
		ly_main.addView(tv_00);
		//2
		TextView tv_02 = new TextView(this);
		LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
		paramstv_02.width = LayoutParams.WRAP_CONTENT;
		paramstv_02.height = LayoutParams.WRAP_CONTENT;
		paramstv_02.leftMargin=5;
		tv_02.setTextColor(Color.rgb(230, 146, 59));
		tv_02.setBackgroundColor(Color.rgb(255, 235, 215));
		tv_02.setText(PhoneInfor[2]);
		tv_02.setLayoutParams(paramstv_02);
		tv_02.setTextSize(11);
		ly_main.addView(tv_02);
		//3
		TextView tv_03 = new TextView(this);
		LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
		paramstv_03.width = LayoutParams.WRAP_CONTENT;
		paramstv_03.height = LayoutParams.WRAP_CONTENT;
		paramstv_03.leftMargin=5;
		tv_03.setTextColor(Color.rgb(255, 37, 37));
		tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
		tv_03.setText(PhoneInfor[3]);
		tv_03.setLayoutParams(paramstv_03);
		tv_03.setTextSize(11);
		ly_main.addView(tv_03);
		return ly_main;
	}
	
	public void onStatusDetail()
	{
		try
		{
			// Builds the confirm text around the chosen word, for example "确定提交吗？".
			String msgtxt="确定"+Operation+"吗？";
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage(msgtxt);
			builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which)
				{
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					// Sends the document id, the operation word and the acting user; the server
					// decides the resulting status.
					parameters.append("DataType=").append("t07_03_01")
					.append("&DocumentId=").append(manage_03_11_01_00)
					.append("&Operation=").append(Operation)
					.append("&UserId=").append(UserInfo[0])
					.append("&UserName=").append(UserInfo[2])
					.append("&CompanyId=").append(CompanyId);
					client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
					{
						@Override
						public void onSuccess(Object content)
						{
							super.onSuccess(content);
							String str00 = (String) content;
							// "成功" reloads the document, and that reload redraws the buttons for
							// the new status.
							if(str00.equals("成功"))
							{
								Get_main_listDetail();
								Change=true;
							}
							else if(str00.equals("库存不足"))
							{
								// Known refusals get their own message. An unknown reply gives no
								// message and nothing changes.
								menu.MessageTxt("库存不足或者部分库存被锁定", "系统提示");
							}
							else if(str00.equals("策略未核算"))
							{
								menu.MessageTxt("请先核算", "系统提示");
							}
							else if(str00.equals("请求失败"))
							{
								menu.MessageTxt("请求失败", "系统提示");
							}
							else if(str00.equals("盘点中"))
							{
								menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
							}
						}
						@Override
						public void onFailure(Object content)
						{
							super.onFailure(content);
							menu.MessageTxt("操作失败", "系统提醒");
						}
					});
				}
			});
			builder.setNegativeButton("取消", null);
			builder.create().show();
		}
		catch(Exception er)
		{
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	
	// 修改明细
	public void onSubmitDetail()
	{
		try
		{
			// A line can be saved only once a customer is known, whether from the intent, the
			// customer lookup or registration.
			if(manage_03_11_01_05.toString().equals("")||manage_03_11_01_05.toString().equals("null"))
			{
				menu.MessageTxt("请选择客户", "系统提示");
			}
			else
			{
				// An empty line id is changed to "null", the marker for a new line used below.
				if(manage_03_11_01_NewRecord_01.equals(""))
				{
					manage_03_11_01_NewRecord_01="null";
				}
				// Non-numeric entries are replaced by "0" in the fields themselves, so the request
				// sends numbers and the user sees the change.
				if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_03.getText().toString()))
				{
					manage_03_11_01_NewRecord_03.setText("0");
				}
				if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_04.getText().toString()))
				{
					manage_03_11_01_NewRecord_04.setText("0");
				}
				if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_05.getText().toString()))
				{
					manage_03_11_01_NewRecord_05.setText("0");
				}
				if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_06.getText().toString()))
				{
					manage_03_11_01_NewRecord_06.setText("0");
				}
				if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_07.getText().toString()))
				{
					manage_03_11_01_NewRecord_07.setText("0");
				}
				if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_08.getText().toString()))
				{
					manage_03_11_01_NewRecord_08.setText("0");
				}
				// At least one quantity must be non-zero. For example 0, 0 and 2 pass, while 0, 0
				// and 0 stop here.
				if (Double.parseDouble(manage_03_11_01_NewRecord_06.getText().toString()) == 0
						&& Double.parseDouble(manage_03_11_01_NewRecord_07.getText().toString()) == 0
						&& Double.parseDouble(manage_03_11_01_NewRecord_08.getText().toString()) == 0)
				{
					menu.MessageTxt("输入数量必须大于零", "系统提醒");
				}
				else 
				{
					String Add_Modify00;
					if(manage_03_11_01_NewRecord_01.toString().trim().equals("null"))
					{
						Add_Modify00="新增";
					}
					else
					{
						Add_Modify00="修改";
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定"+Add_Modify00+"该记录吗？");
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which)
						{
							String Add_Modify;
							// "null" sends the add-line code t08_01_00; a real id sends the modify
							// code t08_03_00.
							if(manage_03_11_01_NewRecord_01.equals("null"))
							{
								Add_Modify="t08_01_00";
							}
							else
							{
								Add_Modify="t08_03_00";
							}
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							// The line goes with its document id, its own id, the three ￥ values,
							// the three quantities and t08016.
							parameters.append("DataType=").append(Add_Modify)
							.append("&t08000=").append(manage_03_11_01_00)
							.append("&t08001=").append(manage_03_11_01_NewRecord_01)
							.append("&t08003=").append(manage_03_11_01_NewRecord_03.getText().toString())
							.append("&t08004=").append(manage_03_11_01_NewRecord_04.getText().toString())
							.append("&t08005=").append(manage_03_11_01_NewRecord_05.getText().toString())
							.append("&t08006=").append(manage_03_11_01_NewRecord_06.getText().toString())
							.append("&t08007=").append(manage_03_11_01_NewRecord_07.getText().toString())
							.append("&t08008=").append(manage_03_11_01_NewRecord_08.getText().toString())

							.append("&t08016=").append(manage_03_11_01_NewRecord_16)
							.append("&t08019=").append(CompanyId);
							client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
							{
								@Override
								public void onSuccess(Object content)
								{
									super.onSuccess(content);
									String str00 = (String) content;
									if(!str00.equals("请求失败"))
									{
										// If the document itself was still the "null" marker, the
										// reply is taken as its new id before reloading.
										if(manage_03_11_01_00.equals("null"))
										{
											manage_03_11_01_00=str00;
										}
										Change=true;
										Get_main_listDetail();
									}
									else
									{
										menu.MessageTxt("请求失败", "系统提示");
									}
								}
								@Override
								public void onFailure(Object content)
								{
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
								}
							});
						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();
					// The panel closes as soon as the dialog appears, before any answer, so Cancel
					// also leaves it closed.
					manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
				}
			}
		}
		catch(Exception er)
		{
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	
	// 删除明细
	public void onDeleteDetail()
	{
		try
		{
			// A line without a server id has nothing to delete.
			if(manage_03_11_01_NewRecord_01.equals("")||manage_03_11_01_NewRecord_01.equals("null"))
			{
				menu.MessageTxt("产品记录不能为空", "系统提醒");
			}
			else
			{
				// Removing the last remaining line deletes the whole document through onDeleteBill
				// instead.
				if(PersonDetail.size()<=1)
				{
					onDeleteBill();
				}
				else
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除该记录吗？");
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which)
						{
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							// Sends the document id together with the line id.
							parameters.append("DataType=").append("t08_02_00")
							.append("&t08000=").append(manage_03_11_01_00.toString())
							.append("&t08001=").append(manage_03_11_01_NewRecord_01)
							.append("&t08019=").append(CompanyId);
							client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
							{
								@Override
								public void onSuccess(Object content)
								{
									super.onSuccess(content);
									String str00 = (String) content;
									if(str00.equals("成功"))
									{
										Change=true;
										Get_main_listDetail();
									}
									else
									{
										menu.MessageTxt("请求失败", "系统提示");
									}
								}
								@Override
								public void onFailure(Object content)
								{
									super.onFailure(content);
									menu.MessageTxt("删除失败", "系统提醒");
								}
							});
						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();
					// As in onSubmitDetail, the panel closes while the dialog is still open.
					manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
				}
			}
		}
		catch(Exception er)
		{
			menu.MessageTxt("删除产品错误", "系统提醒");
		}
	}
	
	public void onSubmitBill()
	{
		try
		{
			{
				// The "null" marker asks the server to create the document with t07_01_00; a known
				// id updates it with t07_03_00.
				if(manage_03_11_01_00.equals(""))
				{
					manage_03_11_01_00="null";
				}
				String Add_Modify;
				if(manage_03_11_01_00.equals("null"))
				{
					Add_Modify="t07_01_00";
				}
				else
				{
					Add_Modify="t07_03_00";
				}
				Asynhttpclient client = new Asynhttpclient();
				StringBuilder parameters = new StringBuilder();
				// The header goes with the current user as t07009 and t07010, taken from UserInfo
				// rather than the loaded salesperson.
				parameters.append("DataType=").append(Add_Modify)
				.append("&t07000=").append(manage_03_11_01_00)
				.append("&t07003=").append(manage_03_11_01_03)
				.append("&t07004=").append(manage_03_11_01_04)
				.append("&t07005=").append(manage_03_11_01_05)
				.append("&t07006=").append(manage_03_11_01_06.getText().toString())
				.append("&t07007=").append(manage_03_11_01_07.getText().toString())
				.append("&t07008=").append(manage_03_11_01_08.getText().toString())
				.append("&t07009=").append(UserInfo[0])
				.append("&t07010=").append(UserInfo[2])
				.append("&t07015=").append(manage_03_11_01_15)
				.append("&t07016=").append(manage_03_11_01_16.getText().toString())
				.append("&t07017=").append(manage_03_11_01_17)
				.append("&t07018=").append(manage_03_11_01_18.getText().toString())
				.append("&t07019=").append(manage_03_11_01_19.getText().toString())//车牌号
				.append("&t07021=").append(manage_03_11_01_21)

				.append("&t07022=").append(manage_03_11_01_22)
				.append("&t07029=").append(manage_03_11_01_29)
				.append("&t07031=").append(CompanyId);
				client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
				{
					@Override
					public void onSuccess(Object content)
					{
						super.onSuccess(content);
						String str00 = (String) content;
						// Any reply other than "请求失败" counts as success.
						if(!str00.equals("请求失败"))
						{
							// When the document was created by this request, the reply text
							// becomes its id for the reload.
							if(manage_03_11_01_00.toString().trim().equals("null"))
							{
								manage_03_11_01_00=str00;
							}
							Change=true;
							Get_main_listDetail();
						}
						else
						{
							menu.MessageTxt("请求失败", "系统提示");
						}
					}
					@Override
					public void onFailure(Object content)
					{
						super.onFailure(content);
						menu.MessageTxt("操作失败", "系统提醒");
					}
				});
			}
		}
		catch(Exception er)
		{
			menu.MessageTxt("操作错误\n", "系统提醒");
		}
	}
	
	public void onDeleteBill()
	{
		try
		{
			// Requires a saved id; "" and the "null" marker both stop here.
			if(manage_03_11_01_00.toString().equals("")||manage_03_11_01_00.toString().equals("null"))
			{
				menu.MessageTxt("单据编号不能为空", "系统提醒");
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除单据吗？");
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int which)
					{
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						parameters.append("DataType=").append("t07_02_00")
						.append("&t07000=").append(manage_03_11_01_00)
						.append("&t07031=").append(CompanyId);
						client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
						{
							@Override
							public void onSuccess(Object content)
							{
								super.onSuccess(content);
								String str00 = (String) content;
								// Only "成功" counts; the screen then closes with result 5 and
								// "Change" true, without reloading.
								if(str00.equals("成功"))
								{
									Intent Intent01=new Intent();
									Intent01.putExtra("Change", true);
									manage_03_11_01.this.setResult(5, Intent01);
									manage_03_11_01.this.finish();
								}
								else
								{
									// Any other reply is shown to the user after "请求失败:".
									menu.MessageTxt("请求失败:"+"\n"+str00, "系统提示");
								}
							}
							@Override
							public void onFailure(Object content)
							{
								super.onFailure(content);
								menu.MessageTxt("删除产品失败", "系统提醒");
							}
						});
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		}
		catch(Exception er)
		{
			menu.MessageTxt("删除单据错误", "系统提醒");
		}
	}
	
	public void onSubmitBillDetail()
	{
		try
		{
			// Sends the whole header and the open line in one t07_01_01 request.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定新增该单据吗？");
			builder.setPositiveButton("确定",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which)
				{
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=").append("t07_01_01")

					.append("&t07000=").append(manage_03_11_01_00)
					.append("&t07001=").append(manage_03_11_01_01.getText().toString())
					.append("&t07002=").append(manage_03_11_01_02)
					.append("&t07003=").append(manage_03_11_01_03)
					.append("&t07004=").append(manage_03_11_01_04)
					.append("&t07005=").append(manage_03_11_01_05)
					.append("&t07006=").append(manage_03_11_01_06.getText().toString())
					.append("&t07007=").append(manage_03_11_01_07.getText().toString())
					.append("&t07008=").append(manage_03_11_01_08.getText().toString())
					.append("&t07009=").append(manage_03_11_01_09)
					.append("&t07010=").append(manage_03_11_01_10.getText().toString())
					.append("&t07011=").append("null")
					.append("&t07012=").append(manage_03_11_01_12)
					.append("&t07013=").append(manage_03_11_01_13.getText().toString())
					.append("&t07014=").append("null")
					.append("&t07015=").append(manage_03_11_01_15)
					.append("&t07016=").append(manage_03_11_01_16.getText().toString())
					.append("&t07017=").append(manage_03_11_01_17)
					.append("&t07018=").append(manage_03_11_01_18.getText().toString())
					.append("&t07019=").append(manage_03_11_01_19.getText().toString())
					.append("&t07020=").append(manage_03_11_01_20.getText().toString())
					.append("&t07021=").append(manage_03_11_01_21)
					.append("&t07022=").append(manage_03_11_01_22)
					.append("&t07023=").append(manage_03_11_01_23.getText().toString())
					.append("&t07024=").append(manage_03_11_01_24.getText().toString())
					.append("&t07025=").append(manage_03_11_01_25)
					.append("&t07026=").append(manage_03_11_01_26.getText().toString())
					.append("&t07027=").append("null")
					.append("&t07028=").append(manage_03_11_01_28)
					.append("&t07029=").append(manage_03_11_01_29)
					.append("&t07030=").append(manage_03_11_01_30)
					.append("&t07031=").append(CompanyId)
					
					.append("&t08000=").append(manage_03_11_01_00)
					.append("&t08001=").append(manage_03_11_01_NewRecord_01)
					.append("&t08002=").append(manage_03_11_01_NewRecord_02)
					.append("&t08003=").append(manage_03_11_01_NewRecord_03.getText().toString())
					.append("&t08004=").append(manage_03_11_01_NewRecord_04.getText().toString())
					.append("&t08005=").append(manage_03_11_01_NewRecord_05.getText().toString())
					.append("&t08006=").append(manage_03_11_01_NewRecord_06.getText().toString())
					.append("&t08007=").append(manage_03_11_01_NewRecord_07.getText().toString())
					.append("&t08008=").append(manage_03_11_01_NewRecord_08.getText().toString())
					.append("&t08009=").append(manage_03_11_01_NewRecord_09.getText().toString())
					.append("&t08010=").append(manage_03_11_01_NewRecord_10.getText().toString())
					.append("&t08011=").append(manage_03_11_01_NewRecord_11)
					.append("&t08012=").append(manage_03_11_01_NewRecord_12)
					.append("&t08013=").append(manage_03_11_01_NewRecord_13)
					.append("&t08014=").append(manage_03_11_01_NewRecord_14)
					.append("&t08015=").append(manage_03_11_01_NewRecord_15)
					.append("&t08016=").append(manage_03_11_01_NewRecord_16)
					.append("&t08017=").append(manage_03_11_01_NewRecord_17)
					.append("&t08018=").append(manage_03_11_01_NewRecord_18)
					.append("&t08019=").append(CompanyId);
					client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
					{
						@Override
						public void onSuccess(Object content)
						{
							super.onSuccess(content);
							String str00 = (String) content;
							if(!str00.equals("请求失败"))
							{
								// The reply replaces the document id whatever its previous value.
								manage_03_11_01_00=str00;
								Get_main_listDetail();
								menu.MessageTxt("新增单据成功!", "系统提醒");
								Change=true;
							}
							else
							{
								menu.MessageTxt("请求失败", "系统提示");
							}
						}
						@Override
						public void onFailure(Object content)
						{
							super.onFailure(content);
							menu.MessageTxt("操作失败", "系统提醒");
						}
					});
				}
			});
			builder.setNegativeButton("取消", null);
			builder.create().show();
			// The panel closes while the dialog is open, as in the other line actions.
			manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
		}
		catch(Exception er)
		{
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data)
	{
		super.onActivityResult(RequestCode, Resultcode, data);
		// A result without data, for example after pressing back on the other screen, is ignored.
		if (data != null)
		{
			if(RequestCode == 6)
			{
				String RecordString=data.getStringExtra("RecordString");
				// Request 6 comes back from the product picker with the chosen lines in one
				// string; an empty string only shows a notice.
				if(RecordString.equals(""))
				{
					menu.MessageTxt("未选中任何产品", "提示");
				}
				else
				{
					ReceiveRecord(RecordString);	
				}
			}
			else if (RequestCode == 7)
			{
				// Request 7 comes back from registration. Entry 0 is the customer id, 1 the
				// company text, 2 to 4 fields 06 to 08, 5 and 6 the driver id and name, 7 slot 21
				// and 8 the text of field 33.
				String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
				manage_03_11_01_06.setText(NewRecordArray[2]);
				manage_03_11_01_07.setText(NewRecordArray[3]);
				manage_03_11_01_08.setText(NewRecordArray[4]);
				manage_03_11_01_18.setText(NewRecordArray[6]);
				manage_03_11_01_32.setText(NewRecordArray[1]);
				
				manage_03_11_01_05=NewRecordArray[0];
				manage_03_11_01_17=NewRecordArray[5];
				manage_03_11_01_21=NewRecordArray[7];
				manage_03_11_01_33.setText(NewRecordArray[8]);
				// Without lines the values are only kept on screen; the first line then creates
				// the document through ReceiveDetail, which sends them.
				if(PersonDetail.size()==0)
				{
					
				}
				else
				{
					onSubmitBill();
				}
			}
			if(RequestCode == 8)
			{
				// Request 8 returns a driver: entry 0 is the id and entry 1 the name.
				String[] RecordString=data.getStringArrayExtra("RecordString");//选择后返回
				manage_03_11_01_17=RecordString[0];
				manage_03_11_01_18.setText(RecordString[1]);
				if(PersonDetail.size()==0)
				{
					
				}
				else
				{
					onSubmitBill();
				}
			}
			if(RequestCode == 9)
			{
				// Request 9 returns a carrier: entry 0 is the id and entry 1 the name.
				String[] RecordString=data.getStringArrayExtra("RecordString");//选择后返回
				manage_03_11_01_15=RecordString[0];
				manage_03_11_01_16.setText(RecordString[1]);
				if(PersonDetail.size()==0)
				{
					
				}
				else
				{
					onSubmitBill();
				}
			}
			if(RequestCode == 10)
			{
				// Request 10 returns a car and its carrier: entries 0 and 1 are the car id and
				// name, entries 2 and 3 the carrier id and name.
				String[] RecordString=data.getStringArrayExtra("RecordString");//选择后返回
				manage_03_11_01_22=RecordString[0];
				manage_03_11_01_34.setText(RecordString[1]);
				manage_03_11_01_15=RecordString[2];
				manage_03_11_01_16.setText(RecordString[3]);
				if(PersonDetail.size()==0)
				{
					
				}
				else
				{
					// As with the other pickers, the header is saved at once only when lines
					// already exist.
					onSubmitBill();
				}
				
			}
		}
	}
	
	public void ReceiveRecord(final String SpecificationCode)
	{
		try
		{
			// Without a saved document, the chosen products create one through ReceiveDetail;
			// otherwise they are added to this document.
			if(manage_03_11_01_00.equals("")||manage_03_11_01_00.equals("null"))
			{
				ReceiveDetail(SpecificationCode);
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定添加记录吗？");
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int which)
					{
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						// The picker's string goes as t08017 for the server to turn into lines.
						parameters.append("DataType=").append("t08_01_01")
						.append("&t08000=").append(manage_03_11_01_00)
						.append("&t08017=").append(SpecificationCode)
						.append("&t08019=").append(CompanyId);
						client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
						{
							@Override
							public void onSuccess(Object content)
							{
								super.onSuccess(content);
								String str00 = (String) content;
								// Any reply other than "请求失败" counts as success and leads to a
								// reload.
								if(!str00.equals("请求失败"))
								{
									if(manage_03_11_01_00.equals("null"))
									{
										manage_03_11_01_00=str00;
										menu.MessageTxt("新增成功!", "系统提醒");
									}
									else
									{
										menu.MessageTxt("添加成功!", "系统提醒");
									}
									Change=true;
									Get_main_listDetail();
								}
								else
								{
									menu.MessageTxt("请求失败", "系统提示");
								}
							}
							@Override
							public void onFailure(Object content)
							{
								super.onFailure(content);
								menu.MessageTxt("操作失败", "系统提醒");
							}
						});
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
				// Hides the line panel when the dialog opens.
				manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
			}
		}
		catch(Exception er)
		{
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	public void ReceiveDetail(final String SpecificationCode)
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定新增单据吗？");
			builder.setPositiveButton("确定",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which)
				{
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					// Creates the document and its lines in one t07_01_03 request, with the
					// current user sent as t07009 and t07028.
					parameters.append("DataType=").append("t07_01_03")

					.append("&t07003=").append(manage_03_11_01_03)
					.append("&t07004=").append(manage_03_11_01_04)
					.append("&t07005=").append(manage_03_11_01_05)
					.append("&t07006=").append(manage_03_11_01_06.getText().toString())
					.append("&t07007=").append(manage_03_11_01_07.getText().toString())
					.append("&t07008=").append(manage_03_11_01_08.getText().toString())
					.append("&t07009=").append(UserInfo[0])
					.append("&t07010=").append(UserInfo[2])
					.append("&t07015=").append(manage_03_11_01_15)
					.append("&t07016=").append(manage_03_11_01_16.getText().toString())
					.append("&t07017=").append(manage_03_11_01_17)
					.append("&t07018=").append(manage_03_11_01_18.getText().toString())
					.append("&t07021=").append(manage_03_11_01_21)
					.append("&t07022=").append(manage_03_11_01_22)
					.append("&t07028=").append(UserInfo[0])
					.append("&t07029=").append(manage_03_11_01_29)
					.append("&t07031=").append(CompanyId)

					.append("&t08000=").append(manage_03_11_01_00)
					.append("&t08017=").append(SpecificationCode)
					.append("&t08019=").append(CompanyId);
					client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
					{
						@Override
						public void onSuccess(Object content)
						{
							super.onSuccess(content);
							String str00 = (String) content;
							if(!str00.equals("请求失败"))
							{
								// The reply becomes the new document id before the reload.
								manage_03_11_01_00=str00;
								Get_main_listDetail();
								menu.MessageTxt("新增单据成功!", "系统提醒");
								Change=true;
							}
							else
							{
								menu.MessageTxt("请求失败", "系统提示");
							}
						}
						@Override
						public void onFailure(Object content)
						{
							super.onFailure(content);
							menu.MessageTxt("操作失败", "系统提醒");
						}
					});
				}
			});
			builder.setNegativeButton("取消", null);
			builder.create().show();
			manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
		}
		catch(Exception er)
		{
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	
	//新增跟进
	public void SentFollow()
	{
		try
		{
			// Empty text is refused before any dialog appears.
			if(manage_03_11_01_FollowInfor_00.getText().toString().equals(""))
			{
				menu.MessageTxt("请输入内容", "系统提示");
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定提交吗？");
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int which)
					{
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						// The follow-up text goes in the Operation parameter of t07_03_04.
						parameters.append("DataType=").append("t07_03_04")
						.append("&DocumentId=").append(manage_03_11_01_00)
						.append("&Operation=").append(manage_03_11_01_FollowInfor_00.getText().toString())
						.append("&UserId=").append(UserInfo[0])
						.append("&UserName=").append(UserInfo[2])
						.append("&CompanyId=").append(CompanyId);
						client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
						{
							@Override
							public void onSuccess(Object content)
							{
								super.onSuccess(content);
								String str00 = (String) content;
								// On "成功" the document reloads and the panel closes; a follow-up
								// does not set Change.
								if(str00.equals("成功"))
								{
									Get_main_listDetail();
									manage_03_11_01_FollowInfor.setVisibility(View.INVISIBLE);
								}
								else
								{
									menu.MessageTxt("请求失败", "系统提示");
								}
							}
							@Override
							public void onFailure(Object content)
							{
								super.onFailure(content);
								menu.MessageTxt("操作失败", "系统提醒");
							}
						});
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		}
		catch(Exception er)
		{
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	
	//加载客户信息
	private void GetCustomDetail()
	{
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Looks up the current user as a buyer of this company.
		parameters.append("DataType=").append("t01_04_04")
		.append("&BuyUserId=").append(UserInfo[0])
		.append("&CompanyId=").append(CompanyId);
		client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler()
		{
			@Override
			public void onSuccess(Object content)
			{
				super.onSuccess(content);
				String str00 = (String) content;
				// "无数据": the user is not yet this supplier's customer and registers first.
				if(str00.equals("无数据"))
				{
					// Reuses the company-field tap, which opens the register screen only while no
					// customer id is set; a CustomId from the intent makes it do nothing.
					onOperation(manage_03_11_01_32);
				}
				else if(str00.equals("请求失败"))
				{
					
				}
				else
				{
					String[] DocumentInformation=str00.split("\\|");
					// Only a 20-piece reply is used: piece 0 becomes the customer id, and pieces
					// 10 and 11 the driver id and name.
					if(DocumentInformation.length==20)
					{
						manage_03_11_01_05=DocumentInformation[0];
						manage_03_11_01_17=DocumentInformation[10];
						manage_03_11_01_18.setText(DocumentInformation[11]);
					}
				}
			}
			@Override
			public void onFailure(Object content)
			{
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
	
	public void Steps_manage()
	{
	}
 
}
