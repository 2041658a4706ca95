/*
 * Android screen for creating and editing a customer return bill and moving it through its review
 * states; each server call is an Asynhttpclient post to SystemInfo[1] + "dsmc" whose DataType
 * value selects the operation. Get_main_listDetail is the one reload path: every successful save,
 * status change, record delete or payment calls it, and it rebuilds the header labels, the buttons
 * for the bill's status, the totals and the detail rows drawn by CreateControl00. The bill id in
 * manage_03_06_01_00, the customer code, the code from the vehicle picker and the PersonDetail
 * list are shared state. The pickers started from onOperation change that state through
 * onActivityResult. In teaching mode the same layout sits inside a tutorial frame, and Steps_01
 * walks the user through entering a bill; some steps advance in its own animation callbacks and
 * others when a picker returns.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import java.util.ArrayList;
import java.util.List;
import com.lantaza.dsm.backstage.function.FlieSever;
import android.icu.util.Calendar;
import android.os.Vibrator;
import com.lantaza.dsm.print.MainActivity_bluetooth;
import java.io.Serializable;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.ShowImg;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.annotation.SuppressLint;
import android.icu.text.SimpleDateFormat;
import android.widget.DatePicker;
import com.activity.CaptureActivity;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import java.text.ParseException;
import java.util.Date;

@SuppressLint("NewApi")
public class manage_03_06_01 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

	//接收参数的Intent
	Intent Intent00;
	/**
	 * User data from the caller. Requests send [0] as the operator and last-editor code, [2] as
	 * the operator name and [4] as the company code, so the array must have at least five entries.
	 * SystemInfo[1] is the server prefix to which "dsmc" is added for requests and
	 * "filedsm/thumbnail/" for images.
	 */
	String[] UserInfo;
    //系统信息
	String[] SystemInfo;
	/**
	 * Used only to ask for camera access before the scanner opens.
	 */
	PermissionList permissionList;
	/**
	 * Shared helper for the tab bar, message dialogs and button sounds. It is built in onCreate
	 * before any handler can show a message through it.
	 */
	menu menu;
	String MaterialId;
	/**
	 * Header fields of the bill. After a load it has 23 entries, with "null" already turned into
	 * "". A new bill gets the three-entry array {"","","创建"}. Index 2 is the status read by every
	 * edit check in onOperation, and the array stays null while an existing bill's first load has
	 * not answered.
	 */
	String[] DocumentInfo_06;
	// 单据类型
	String thisclass = "管理";
    //权限
	int[] permission;

    /**
     * Set to true after any request the server accepted, so the bill or its records are known to
     * have changed on the server.
     */
	// 是否改变
	boolean Change = false;
	/**
	 * Read from FlieSever in initialization. Only the value 1 lets CreateControl00 start thumbnail
	 * downloads; any other value keeps each row's default image.
	 */
	int PreviewBitmapCode = 1;

	/**
	 * Tutorial controls. They are found only in teaching mode and stay null otherwise, which is
	 * fine because Steps_01 can only be reached through teachingmode_Next's listener.
	 */
	LinearLayout teachingmode_Next;
	TextView teachingmode_hand, teachingmode_msg, teachingmode_Next_Txt;

	LinearLayout teachingmode_include;
	Machine_Teach machine_teach;
	/**
	 * Tutorial id from the intent, defaulting to 0 and compared with Machine_Teach_ID.Normal. It
	 * is forwarded to every picker this screen opens so they start in the same mode.
	 */
	int TeachingModeId = 0;

	FrameLayout teachingmode_main;

    //隐藏按钮
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
	/**
	 * Shared 70x40 dp centred params given to each bill button that should show, while zeroparams
	 * collapses a button to 0x0 instead of changing its visibility. Several buttons hold the same
	 * instance, so changing its fields resizes all of them at once. Width and height are set in
	 * initialization because dip2px needs the Context.
	 */
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);
	/**
	 * Full-width, 40 dp high params for the three grade rows of the record panel. They are applied
	 * when a row is opened and its grade has a unit name.
	 */
	LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);
	//此界面ID
    //比对值
    /**
     * Bill id. Both "" and "null" mean an unsaved bill; once a first save succeeds, it holds the
     * string the server returned.
     */
	// 单据编号
	// 仓库代码
	String manage_03_06_01_NewRecord_00, manage_03_06_01_00 = "",
			manage_03_06_01_02 = "创建", manage_03_06_01_03 = "";
	// 部门代码
	String manage_03_06_01_10 = "", manage_03_06_01_11 = "" , manage_03_06_01_12 = "" ;
	/**
	 * Copied from the opened row's getT18016 and getT18017 values and sent back unchanged as
	 * t18016 and t18017 when the record is saved.
	 */
	String manage_03_06_01_NewRecord_16,manage_03_06_01_NewRecord_17 ;
	/**
	 * Status action label, set in onOperation just before onStatusDetail runs. It selects the
	 * permission index checked there, appears in the confirmation text and is sent as the
	 * Operation parameter.
	 */
	String Operation = "";
	/**
	 * Payment method text sent as t16006. ChoosePayMode empties it before setting it, so
	 * unchecking the current box leaves it "", and the Pay button then asks for a method.
	 */
	String PayMode = "支付宝";
	/**
	 * Fixed payment type sent as t16001 by SentPay.
	 */
	String PayRefund = "退款";
    //列表
	List<Machine_03_06_detail> PersonDetail = new ArrayList<>();
	/**
	 * Field 2 of every loaded record, joined with "|" in record order; for example, two records
	 * holding "A" and "B" give "A|B". It is null when there are no records and is passed to the
	 * product picker as SelectedId.
	 */
	String SelectedId_02 = null;
	/**
	 * Same joined list built from field 16 of each record. It is passed as SelectedId to the
	 * sale-based picker opened by manage_03_06_01_AddProductSale.
	 */
	String SelectedId_16 = null;
	/**
	 * Current tutorial step for Steps_01. onActivityResult also increments it after a customer,
	 * vehicle or product choice, which is how steps 0 to 2 advance only once the user really
	 * picked something.
	 */
	int Steps = 0;
	/**
	 * True while a tutorial animation runs. Steps_01 ignores Next taps until that animation's
	 * callback sets it back to false.
	 */
	boolean Stepsing = false;

	/**
	 * Reads the caller's user, system and permission arrays, then picks the layout. In teaching
	 * mode the bill layout is inflated into teachingmode_include inside the tutorial frame, and
	 * the Next button drives Steps_manage. Otherwise the plain bill layout is set and the
	 * management tab gets its highlighted background. initialization must come after
	 * setContentView because it finds every control by id, and both branches put the same bill
	 * layout on screen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");

		// Permission flags by index, where 0 denies. The checks below use 84 for add, 85 for
		// modify, 86 for delete, 87 for submit, 88 for reject, 89 for reverse review and 90 for
		// review.
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);

		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			// Teaching mode: the normal layout is shown inside the teaching frame
			setContentView(R.layout.teachingmode);

			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);

			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);

			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

			teachingmode_Next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});

			// Empties the include area so exactly one copy of the bill layout sits there.
			// Inflating with attachToRoot false and then calling addView adds it once.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_06_01, teachingmode_include, false));

			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);

		} else {
			setContentView(R.layout.manage_03_06_01);
			// Only the plain layout gives the management tab its highlighted background; in
			// teaching mode the tabs keep their inflated look.
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.wms_30_01));

		}

		initialization();

		// The tab bar shares onClick with the rest of the screen, where the four tab ids go to
		// menu.onClick_toALL with their tab names and this module's name.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

	}

	/**
	 * Back closes the screen. If any request succeeded (Change), result code 2 with Change=true is
	 * set first so the caller receives it. The method returns false for every key, so other keys
	 * keep their default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Report changes back to the caller before closing
			if (Change == true) {
				Intent Intent01 = new Intent();
				Intent01.putExtra("Change", Change);
				setResult(2, Intent01);
			}

			finish();
		}

		return false;
	}

	/**
	 * Fixed form labels. They are only looked up so the interface font size can be applied to
	 * them.
	 */
	TextView manage_03_06_01_temp_00, manage_03_06_01_temp_01,
			manage_03_06_01_temp_02, manage_03_06_01_temp_03,
			manage_03_06_01_temp_04, manage_03_06_01_temp_05,
			manage_03_06_01_temp_06, manage_03_06_01_temp_07,
			manage_03_06_01_temp_08, manage_03_06_01_temp_09,
			manage_03_06_01_temp_10, manage_03_06_01_temp_11,
			manage_03_06_01_temp_12, manage_03_06_01_temp_13,
			manage_03_06_01_temp_14, manage_03_06_01_temp_15,
			manage_03_06_01_temp_16, manage_03_06_01_temp_17;
    //第一栏单号
	TextView manage_03_06_01_01, manage_03_06_01_13, manage_03_06_01_14,
			manage_03_06_01_16, manage_03_06_01_05, manage_03_06_01_08,
			manage_03_06_01_20, manage_03_06_01_21;
	
	/**
	 * Add-product controls: the product picker, the camera scan, and the sale-based picker, whose
	 * choices are stored in field 16.
	 */
	LinearLayout manage_03_06_01_AddProduct, manage_03_06_01_AddProductSale,manage_03_06_01_AddProduct_Qrcode;
	TextView manage_03_06_01_AddProduct_txt;

	//按钮
    //按钮栏
	LinearLayout manage_03_06_01_submit, manage_03_06_01_modify,
			manage_03_06_01_reject, manage_03_06_01_delete,
			manage_03_06_01_examine, manage_03_06_01_rexamine,
			manage_03_06_01_PrintOrder, manage_03_06_01_Print;

	/**
	 * Payment method boxes, kept to at most one checked by ChoosePayMode. PayInfo_05 holds the
	 * amount that SentPay sends as t16005.
	 */
	CheckBox manage_03_06_01_PayInfo_00, manage_03_06_01_PayInfo_01,
			manage_03_06_01_PayInfo_02, manage_03_06_01_PayInfo_03,
			manage_03_06_01_PayInfo_04, manage_03_06_01_PayInfo_06;
	EditText manage_03_06_01_PayInfo_05;
	LinearLayout manage_03_06_01_PayInfo, manage_03_06_01_PayInfo_Close,
			manage_03_06_01_PayInfo_Pay;
	//界面字体大小
	float Interface_Font_Size = 12, Detail_Font_Size = 12;
	TextView manage_03_06_01_PayInfo_txt, manage_03_06_01_PayInfo_06_txt;
	String qrcoderesult = "null";
	/**
	 * Detail_ListView receives a fresh container from CreateControl00 on every load. Approved
	 * shows the stamp image for the review states.
	 */
	LinearLayout manage_03_06_01_Detail_ListView, manage_03_06_01_Approved;
    // 增加减少数量
	LinearLayout manage_03_06_01_NewRecord, manage_03_06_01_NewRecord_add0,
			manage_03_06_01_NewRecord_add1, manage_03_06_01_NewRecord_add2,
			manage_03_06_01_NewRecord_sub0, manage_03_06_01_NewRecord_sub1,
			manage_03_06_01_NewRecord_sub2, manage_03_06_01_NewRecord_grade00,
			manage_03_06_01_NewRecord_grade01,
			manage_03_06_01_NewRecord_grade02;
    //新增单明细
	TextView manage_03_06_01_NewRecord_Close,
			manage_03_06_01_NewRecord_Submit,
			manage_03_06_01_NewRecord_Delete;

	TextView manage_03_06_01_NewRecord_21;
	TextView manage_03_06_01_NewRecord_28;
	/**
	 * Tap targets that copy the fetched last prices into fields 03, 04 and 05. GetLastPrice gives
	 * them new click listeners each time a record is opened.
	 */
	TextView manage_03_06_01_NewRecord_03Last, manage_03_06_01_NewRecord_04Last,
			manage_03_06_01_NewRecord_05Last;
	TextView manage_03_06_01_NewRecord_10, manage_03_06_01_NewRecord_24,
			manage_03_06_01_NewRecord_25, manage_03_06_01_NewRecord_26;
	/**
	 * Record panel fields. 03 to 05 are the three unit prices and 06 to 08 the three quantities,
	 * paired the same way CreateControl00 shows "price x quantity". 09 is sent as t18009, and 10
	 * holds the date text written by onDateSet.
	 */
	EditText manage_03_06_01_NewRecord_03, manage_03_06_01_NewRecord_04,
			manage_03_06_01_NewRecord_05, manage_03_06_01_NewRecord_06,
			manage_03_06_01_NewRecord_07, manage_03_06_01_NewRecord_08,
			manage_03_06_01_NewRecord_09;
    ///////////////////以上是主单据/////////////////////////////////
	String manage_03_06_01_NewRecord_01,manage_03_06_01_NewRecord_02 ,
			manage_03_06_01_NewRecord_27 ;



	//初始化界面控件、监听、字体大小，并根据传入的MaterialId决定显示内容
	public void initialization(){

		// Display preferences are read once here and kept in fields; this screen does not read
		// them again while it is open.
		permissionList=new PermissionList(this);

		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		//获取界面控件
		manage_03_06_01_examine=(LinearLayout) findViewById(R.id.manage_03_06_01_examine);
		// Bill buttons are kept in fields because Get_main_listDetail switches their layout params
		// by status and permission.
		manage_03_06_01_rexamine=(LinearLayout) findViewById(R.id.manage_03_06_01_rexamine);
		manage_03_06_01_modify=(LinearLayout) findViewById(R.id.manage_03_06_01_modify);
		manage_03_06_01_submit=(LinearLayout) findViewById(R.id.manage_03_06_01_submit);
		manage_03_06_01_reject=(LinearLayout) findViewById(R.id.manage_03_06_01_reject);
		manage_03_06_01_delete=(LinearLayout) findViewById(R.id.manage_03_06_01_delete);
		manage_03_06_01_Print=(LinearLayout) findViewById(R.id.manage_03_06_01_Print);//打印二维码
		manage_03_06_01_PrintOrder=(LinearLayout) findViewById(R.id.manage_03_06_01_PrintOrder);//打印执行凭单

		//装载产品信息的界面
		manage_03_06_01_Detail_ListView=(LinearLayout) findViewById(R.id.manage_03_06_01_Detail_ListView);
		manage_03_06_01_AddProduct_Qrcode=(LinearLayout) findViewById(R.id.manage_03_06_01_AddProduct_Qrcode);
		manage_03_06_01_AddProduct=(LinearLayout) findViewById(R.id.manage_03_06_01_AddProduct);
		manage_03_06_01_AddProductSale=(LinearLayout) findViewById(R.id.manage_03_06_01_AddProductSale);//赠品入库
		manage_03_06_01_Approved=(LinearLayout) findViewById(R.id.manage_03_06_01_Approved);		//已审批

		manage_03_06_01_01=(TextView) findViewById(R.id.manage_03_06_01_01);
		manage_03_06_01_05=(TextView) findViewById(R.id.manage_03_06_01_05);
		manage_03_06_01_08=(TextView) findViewById(R.id.manage_03_06_01_08);
		manage_03_06_01_13=(TextView) findViewById(R.id.manage_03_06_01_13);
		manage_03_06_01_14=(TextView) findViewById(R.id.manage_03_06_01_14);
		manage_03_06_01_16=(TextView) findViewById(R.id.manage_03_06_01_16);

		manage_03_06_01_20=(TextView) findViewById(R.id.manage_03_06_01_20);
		manage_03_06_01_21=(TextView) findViewById(R.id.manage_03_06_01_21);

		manage_03_06_01_NewRecord=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord);
		manage_03_06_01_NewRecord_grade00=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_grade00);
		manage_03_06_01_NewRecord_grade01=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_grade01);
		manage_03_06_01_NewRecord_grade02=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_grade02);

		manage_03_06_01_NewRecord_03Last=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_03Last);
		manage_03_06_01_NewRecord_04Last=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_04Last);
		manage_03_06_01_NewRecord_05Last=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_05Last);

		manage_03_06_01_NewRecord_Submit=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_Submit);
		manage_03_06_01_NewRecord_Delete=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_Delete);
		manage_03_06_01_NewRecord_Close=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_Close);

		manage_03_06_01_NewRecord_sub0=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_sub0);
		manage_03_06_01_NewRecord_add0=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_add0);

		manage_03_06_01_NewRecord_sub1=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_sub1);
		manage_03_06_01_NewRecord_add1=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_add1);

		manage_03_06_01_NewRecord_sub2=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_sub2);
		manage_03_06_01_NewRecord_add2=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_add2);

		manage_03_06_01_NewRecord_03=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_03);
		manage_03_06_01_NewRecord_04=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_04);
		manage_03_06_01_NewRecord_05=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_05);



		manage_03_06_01_NewRecord_06=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_06);
		manage_03_06_01_NewRecord_07=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_07);
		manage_03_06_01_NewRecord_08=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_08);
		manage_03_06_01_NewRecord_09=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_09);
		manage_03_06_01_NewRecord_10=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_10);
		manage_03_06_01_NewRecord_21=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_21);


		manage_03_06_01_NewRecord_24=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_24);
		manage_03_06_01_NewRecord_25=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_25);
		manage_03_06_01_NewRecord_26=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_26);
		manage_03_06_01_NewRecord_28=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_28);
		manage_03_06_01_temp_00=(TextView) findViewById(R.id.manage_03_06_01_temp_00);
		manage_03_06_01_temp_01=(TextView) findViewById(R.id.manage_03_06_01_temp_01);
		manage_03_06_01_temp_02=(TextView) findViewById(R.id.manage_03_06_01_temp_02);
		manage_03_06_01_temp_03=(TextView) findViewById(R.id.manage_03_06_01_temp_03);
		manage_03_06_01_temp_04=(TextView) findViewById(R.id.manage_03_06_01_temp_04);
		manage_03_06_01_temp_05=(TextView) findViewById(R.id.manage_03_06_01_temp_05);
		manage_03_06_01_temp_06=(TextView) findViewById(R.id.manage_03_06_01_temp_06);
		manage_03_06_01_temp_07=(TextView) findViewById(R.id.manage_03_06_01_temp_07);
		manage_03_06_01_temp_08=(TextView) findViewById(R.id.manage_03_06_01_temp_08);
		manage_03_06_01_temp_09=(TextView) findViewById(R.id.manage_03_06_01_temp_09);
		manage_03_06_01_temp_10=(TextView) findViewById(R.id.manage_03_06_01_temp_10);
		manage_03_06_01_temp_11=(TextView) findViewById(R.id.manage_03_06_01_temp_11);
		manage_03_06_01_temp_12=(TextView) findViewById(R.id.manage_03_06_01_temp_12);
		manage_03_06_01_temp_13=(TextView) findViewById(R.id.manage_03_06_01_temp_13);
		manage_03_06_01_temp_14=(TextView) findViewById(R.id.manage_03_06_01_temp_14);
		manage_03_06_01_temp_15=(TextView) findViewById(R.id.manage_03_06_01_temp_15);
		manage_03_06_01_temp_16=(TextView) findViewById(R.id.manage_03_06_01_temp_16);
		manage_03_06_01_temp_17=(TextView) findViewById(R.id.manage_03_06_01_temp_17);

		manage_03_06_01_AddProduct_txt=(TextView) findViewById(R.id.manage_03_06_01_AddProduct_txt);


		//设置按钮单击监听
		findViewById(R.id.manage_03_06_01_examine).setOnClickListener(this);
		// Every control sends its clicks to onClick, which runs the tab switch and then
		// onOperation. An id that neither switch lists does nothing.
		findViewById(R.id.manage_03_06_01_rexamine).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_modify).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_reject).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_delete).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_20).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_21).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_Print).setOnClickListener(this);//打印二维码
		findViewById(R.id.manage_03_06_01_PrintOrder).setOnClickListener(this);//打印执行凭单
		findViewById(R.id.manage_03_06_01_AddProduct_Qrcode).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_AddProduct).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_AddProductSale).setOnClickListener(this);

		findViewById(R.id.manage_03_06_01_NewRecord_10).setOnClickListener(this);//备货时间
		findViewById(R.id.manage_03_06_01_NewRecord_sub0).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_add0).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_sub1).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_add1).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_sub2).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_add2).setOnClickListener(this);


		findViewById(R.id.manage_03_06_01_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_Close).setOnClickListener(this);

		findViewById(R.id.manage_03_06_01_16).setOnClickListener(this);//点击支付信息

		manage_03_06_01_PayInfo=(LinearLayout) findViewById(R.id.manage_03_06_01_PayInfo);
		manage_03_06_01_PayInfo_txt=(TextView) findViewById(R.id.manage_03_06_01_PayInfo_txt);
		manage_03_06_01_PayInfo_00=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_00);
		manage_03_06_01_PayInfo_01=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_01);
		manage_03_06_01_PayInfo_02=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_02);
		manage_03_06_01_PayInfo_03=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_03);
		manage_03_06_01_PayInfo_06=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_06);
		manage_03_06_01_PayInfo_06_txt=(TextView) findViewById(R.id.manage_03_06_01_PayInfo_06_txt);
		manage_03_06_01_PayInfo_04=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_04);
		manage_03_06_01_PayInfo_05=(EditText) findViewById(R.id.manage_03_06_01_PayInfo_05);

		//支付按钮
		manage_03_06_01_PayInfo_Pay=(LinearLayout) findViewById(R.id.manage_03_06_01_PayInfo_Pay);
		manage_03_06_01_PayInfo_Close=(LinearLayout) findViewById(R.id.manage_03_06_01_PayInfo_Close);
		findViewById(R.id.manage_03_06_01_PayInfo_00).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_01).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_02).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_03).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_06).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_04).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_Pay).setOnClickListener(this);



		//设置界面字体大小
		manage_03_06_01_21.setTextSize(Interface_Font_Size);
		manage_03_06_01_01.setTextSize(Interface_Font_Size);
		manage_03_06_01_05.setTextSize(Interface_Font_Size);
		manage_03_06_01_08.setTextSize(Interface_Font_Size);
		manage_03_06_01_13.setTextSize(Interface_Font_Size);
		manage_03_06_01_14.setTextSize(Interface_Font_Size);
		manage_03_06_01_16.setTextSize(Interface_Font_Size);
		manage_03_06_01_20.setTextSize(Interface_Font_Size);

		manage_03_06_01_NewRecord_03Last.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_04Last.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_05Last.setTextSize(Interface_Font_Size);

		manage_03_06_01_NewRecord_03.setTextSize(Interface_Font_Size);


		manage_03_06_01_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_05.setTextSize(Interface_Font_Size);


		manage_03_06_01_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_08.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_09.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_10.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_21.setTextSize(Interface_Font_Size);


		manage_03_06_01_NewRecord_24.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_25.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_26.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_28.setTextSize(Interface_Font_Size);

		manage_03_06_01_PayInfo_txt.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_00.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_01.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_02.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_03.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_06.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_06_txt.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_04.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_05.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_00.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_01.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_02.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_03.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_04.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_05.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_06.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_07.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_08.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_09.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_10.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_11.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_12.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_13.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_14.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_15.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_16.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_17.setTextSize(Interface_Font_Size);


		manage_03_06_01_NewRecord_Submit.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_Delete.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_Close.setTextSize(Interface_Font_Size);

		manage_03_06_01_AddProduct_txt.setTextSize(Interface_Font_Size);

		//定义linearlayout的 reparams参数
        reparams.gravity =android.view.Gravity.CENTER;
        // Sizes go through FlieSever.dip2px with this Context, which is why the shared params are
        // filled here and not where they are declared.
        reparams.width =FlieSever.dip2px(this, 70);
        reparams.height =FlieSever.dip2px(this, 40);

		NewRecordreparams.gravity =android.view.Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width =android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		NewRecordreparams.height =FlieSever.dip2px(this, 40);

		//接收参数
		if( Intent00.getStringExtra("MaterialId")!=null){
		// An id other than the text "null" loads that bill, and DocumentInfo_06 stays null until
		// the response arrives. A missing extra or the text "null" starts a new bill with status
		// "创建", which passes every edit check at once. The text "null" stays in
		// manage_03_06_01_00, and the save paths treat it like an empty id.
		manage_03_06_01_00=Intent00.getStringExtra("MaterialId");
		if(!manage_03_06_01_00.equals("null")){
			Get_main_listDetail();


		}else{
			//新建单据，显示添加产品按钮
			DocumentInfo_06= new String[]{"","","创建"};//单据状态
			manage_03_06_01_AddProduct.setVisibility(View.VISIBLE);
			manage_03_06_01_AddProduct_Qrcode.setVisibility(View.VISIBLE);
		}
		}else{
			//新建单据，显示添加产品按钮
			DocumentInfo_06= new String[]{"","","创建"};//单据状态
			manage_03_06_01_AddProduct.setVisibility(View.VISIBLE);
			manage_03_06_01_AddProduct_Qrcode.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Handles the four tab ids and then passes every click to onOperation. A tab click therefore
	 * also reaches onOperation, where its id matches no case.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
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
		onOperation(v);
	}

	
	/**
	 * Public View-argument method that closes the screen without setting any result, unlike the
	 * back key after a change.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}

	/**
	 * Dispatches the bill actions. Edit actions require DocumentInfo_06 to be non-null with status
	 * "创建" or "暂存". Pickers are started for a result, and their answers come back to
	 * onActivityResult under the request code given here: 35 customer, 57 vehicle, 34 product, 58
	 * sale-based product and 108 scan.
	 */
	public void onOperation(View v) {
		switch(v.getId()){
		// The four status actions share onStatusDetail. Operation has to be set before the call
		// because onStatusDetail reads it for both the permission check and the request.
		case R.id.manage_03_06_01_examine:
			Operation="审核";onStatusDetail();break;
		case R.id.manage_03_06_01_rexamine:
			Operation="反审核";onStatusDetail();break;
		case R.id.manage_03_06_01_modify:
			onSubmitBill();break;
		case R.id.manage_03_06_01_submit:
			Operation="提交";onStatusDetail();break;
		case R.id.manage_03_06_01_reject:
			Operation="驳回";onStatusDetail();break;
		case R.id.manage_03_06_01_delete:
			onDeleteBill();break;
		case R.id.manage_03_06_01_20:
			// DocumentInfo_06 is null while an existing document has not loaded.
			if(DocumentInfo_06==null){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				// Only a bill being created or one with status "暂存" may change customer. The
				// picked customer returns under request code 35 with its code and name.
				if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
					menu.MessageTxt("非编辑状态","系统提示");
				}else{
					Intent Intent00=new Intent(manage_03_06_01.this,manage_03_55_00.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("CallModule","退货单");
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					startActivityForResult(Intent00,35);
				}
			}
			break;
		case R.id.manage_03_06_01_Print:
			{
			// Opens label printing for this bill number with request code 6. onActivityResult has
			// no branch for 6, so whatever that screen returns is not used here.
			Intent Intent00=new Intent(manage_03_06_01.this,manage_03_20_00.class);
			Intent00.putExtra("UserInfo",UserInfo);
			Intent00.putExtra("SystemInfo",SystemInfo);
			Intent00.putExtra("permission",permission);
			Intent00.putExtra("CallModule","打印标签");
			Intent00.putExtra("SourceNo",manage_03_06_01_00);
			Intent00.putExtra("TeachingModeId",TeachingModeId);
			startActivityForResult(Intent00,6);
			}
			break;
		case R.id.manage_03_06_01_PrintOrder:
			{
			// Receipt printing is given the bill id, the header array and the PersonDetail list
			// from the last successful load. The list is an ArrayList, so the cast to Serializable
			// holds.
			Intent Intent00=new Intent(manage_03_06_01.this,MainActivity_bluetooth.class);
			Bundle bundleObject=new Bundle();
			Intent00.putExtra("DocumentId",manage_03_06_01_00);
			Intent00.putExtra("DocumentInfo_06",DocumentInfo_06);
			Intent00.putExtra("UserInfo",UserInfo);
			Intent00.putExtra("SystemInfo",SystemInfo);
			Intent00.putExtra("permission",permission);
			Intent00.putExtra("PrintType","退货单");
			bundleObject.putSerializable("person_03_06",(Serializable) PersonDetail);
			Intent00.putExtras(bundleObject);
			startActivity(Intent00);
			}
			break;
		case R.id.manage_03_06_01_21:
			if(DocumentInfo_06==null||(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存"))){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				// The vehicle picker needs a customer first. The check reads the customer field's
				// text, not the stored customer code.
				if(manage_03_06_01_20.getText().toString().equals("")){
					menu.MessageTxt("请选择客户","提示");
				}else{
					Intent Intent00=new Intent(manage_03_06_01.this,manage_03_58_00.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("CallModule","退货单");
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					startActivityForResult(Intent00,57);
				}
			}
			break;
		case R.id.manage_03_06_01_16:
			// A new bill's three-entry header never has status "已审核", so the payment panel stays
			// closed until a reviewed bill has been loaded.
			if(DocumentInfo_06==null||!DocumentInfo_06[2].equals("已审核")){
				menu.MessageTxt("订单未审核","系统提示");
			}else{
				// The payment panel opens only for a document in state "已审核".
				manage_03_06_01_PayInfo.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.manage_03_06_01_AddProduct_Qrcode:
			if(DocumentInfo_06==null||(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存"))){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				// A scan is not added directly; onActivityResult passes its text to the same
				// product picker that the add button opens.
				Qrcode();
			}
			break;
		case R.id.manage_03_06_01_AddProduct: 
			if(DocumentInfo_06==null||(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存"))){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				if(manage_03_06_01_20.getText().toString().equals("")){
					menu.MessageTxt("请选择客户","提示");
				}else{
					// Customer and vehicle must both be shown before products can be added.
					// SelectedId_02, the joined field-2 values of the loaded records, goes to the
					// picker.
					if(manage_03_06_01_21.getText().toString().equals("")){
						menu.MessageTxt("请选择车辆","提示");
					}else{
						Intent Intent00=new Intent(manage_03_06_01.this,manage_03_61_00.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						Intent00.putExtra("SelectedId",SelectedId_02);
						Intent00.putExtra("CallModule","退货单");
						Intent00.putExtra("TeachingModeId",TeachingModeId);
						startActivityForResult(Intent00,34);
					}
				}
			}
			break;
		case R.id.manage_03_06_01_AddProductSale: 
			if(DocumentInfo_06==null||(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存"))){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				if(manage_03_06_01_20.getText().toString().equals("")){
					menu.MessageTxt("请选择客户","提示");
				}else{
					if(manage_03_06_01_21.getText().toString().equals("")){
						menu.MessageTxt("请选择车辆","提示");
					}else{
						Intent Intent00=new Intent(manage_03_06_01.this,manage_03_18_00.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						// The sale-based picker gets the field-16 values already on the bill and
						// the customer's shown name. Its choice returns under code 58 and goes to
						// ReceiveRecordSale.
						Intent00.putExtra("SelectedId",SelectedId_16);
						Intent00.putExtra("CustomName",manage_03_06_01_20.getText().toString());
						Intent00.putExtra("CallModule","退货单");
						Intent00.putExtra("TeachingModeId",TeachingModeId);
						startActivityForResult(Intent00,58);
					}
				}
			}
			break;
		case R.id.manage_03_06_01_NewRecord_sub0://MediaPlayer媒体播放
			// Minus on quantity 06. A numeric value above zero drops by one, so "3" becomes 2
			// formatted by GetSplitDouble. "0" is left as it is, with no sound or vibration. Any
			// non-numeric text, including an empty field, is reset to "1" with sound and a 100 ms
			// vibration.
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_06.getText().toString())){
				if(Double.valueOf(manage_03_06_01_NewRecord_06.getText().toString())>0){
					manage_03_06_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_06.getText().toString())-1)+"");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			        vib.vibrate(100); 
				}
			}else{
				manage_03_06_01_NewRecord_06.setText("1");
				menu.PlaySound(this, R.raw.button_sub);
				Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		        vib.vibrate(100); 
			}
			break;
		case R.id.manage_03_06_01_NewRecord_add0:
			// Plus adds one to a numeric value and resets anything else to "1". Unlike minus, it
			// plays the sound and the 100 ms vibration in both cases.
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_06.getText().toString())){
				manage_03_06_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_06.getText().toString())+1)+"");
			}else{
				manage_03_06_01_NewRecord_06.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vib.vibrate(100); 
			break;
		case R.id.manage_03_06_01_NewRecord_sub1://MediaPlayer媒体播放
			// Same minus rules as the first quantity, applied to field 07.
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_07.getText().toString())){
				if(Double.valueOf(manage_03_06_01_NewRecord_07.getText().toString())>0){
					manage_03_06_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_07.getText().toString())-1)+"");
					menu.PlaySound(this, R.raw.button_sub);
					vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					vib.vibrate(100); 
				}
			}else{
				manage_03_06_01_NewRecord_07.setText("1");
				menu.PlaySound(this, R.raw.button_sub);
				vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				vib.vibrate(100); 
			}
			break;
		case R.id.manage_03_06_01_NewRecord_add1:
			// Same plus rules, applied to field 07.
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_07.getText().toString())){
				manage_03_06_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_07.getText().toString())+1)+"");
			}else{
				manage_03_06_01_NewRecord_07.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vib.vibrate(100); 
			break;
		case R.id.manage_03_06_01_NewRecord_sub2://MediaPlayer媒体播放
			// Same minus rules, applied to field 08.
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_08.getText().toString())){
				if(Double.valueOf(manage_03_06_01_NewRecord_08.getText().toString())>0){
					manage_03_06_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_08.getText().toString())-1)+"");
					menu.PlaySound(this, R.raw.button_sub);
					vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					vib.vibrate(100); 
				}
			}else{
				manage_03_06_01_NewRecord_08.setText("1");
				menu.PlaySound(this, R.raw.button_sub);
				vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				vib.vibrate(100); 
			}
			break;
		case R.id.manage_03_06_01_NewRecord_add2:
			// Same plus rules, applied to field 08.
			if(FlieSever.isNumeric(manage_03_06_01_NewRecord_08.getText().toString())){
				manage_03_06_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_06_01_NewRecord_08.getText().toString())+1)+"");
			}else{
				manage_03_06_01_NewRecord_08.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vib.vibrate(100); 
			break;
		case R.id.manage_03_06_01_NewRecord_10:
			// The dialog opens on today's date. This activity is its OnDateSetListener, so the
			// chosen date arrives in onDateSet, which writes field 10.
			Calendar calendar = Calendar.getInstance();
			 DatePickerDialog dialogtis =new DatePickerDialog( 
					 manage_03_06_01.this, 
			        	manage_03_06_01.this, 
			        	calendar.get(Calendar.YEAR),
			        	calendar.get(Calendar.MONTH),
			        	calendar.get(Calendar.DAY_OF_MONTH)); 
			        	dialogtis.show();
			break;
		case R.id.manage_03_06_01_NewRecord_Submit://提交
			// A record can be saved only while the bill is editable and both customer and vehicle
			// are shown. onSubmitDetail then decides between creating the bill, adding a record
			// and modifying one.
			if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				if(manage_03_06_01_20.getText().toString().equals("")){
					menu.MessageTxt("请选择客户","提示");
				}else{
					if(manage_03_06_01_21.getText().toString().equals("")){
						menu.MessageTxt("请选择车辆","提示");
					}else{
						onSubmitDetail();
					}
				}
			}
			break;
		case R.id.manage_03_06_01_NewRecord_Delete://删除
			// Records can only be removed from an editable bill, and onDeleteDetail turns the
			// request into a whole-bill delete when just one record is left.
			if(!DocumentInfo_06[2].equals("创建")&&!DocumentInfo_06[2].equals("暂存")){
				menu.MessageTxt("非编辑状态","系统提示");
			}else{
				onDeleteDetail();
			}
			break;
		case R.id.manage_03_06_01_NewRecord_Close:
			manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_06_01_PayInfo_00:
		case R.id.manage_03_06_01_PayInfo_01:
		case R.id.manage_03_06_01_PayInfo_02:
		case R.id.manage_03_06_01_PayInfo_03:
		case R.id.manage_03_06_01_PayInfo_06:
		case R.id.manage_03_06_01_PayInfo_04:
			 // All six payment boxes go through ChoosePayMode, which also keeps PayMode in step
			 // with the box just clicked.
			 ChoosePayMode(v.getId());
			 break;
		case R.id.manage_03_06_01_PayInfo_Pay:
			// Pay does nothing when the bill id is empty, and asks for a method when the last
			// click unchecked the chosen box.
			if(!manage_03_06_01_00.equals("")){
				if(PayMode.equals("")){
					menu.MessageTxt("请选择支付方式","系统提示");
				}else{
					SentPay();
				}
			}
			break;
		case R.id.manage_03_06_01_PayInfo_Close:
			manage_03_06_01_PayInfo.setVisibility(View.INVISIBLE);
			break;
		}
	}

	
	/**
	 * Sets PayMode from the clicked box. If the box is now checked, its method becomes PayMode and
	 * the other five are unchecked. If the click unchecked it, PayMode stays the empty string set
	 * first. For example, checking box 02 while box 00 is checked gives "现金" and clears box 00.
	 */
	public void ChoosePayMode(int vId){
		PayMode="";
		switch(vId){
		case R.id.manage_03_06_01_PayInfo_00:
			if(manage_03_06_01_PayInfo_00.isChecked()){
				PayMode="支付宝";
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_01:
			if(manage_03_06_01_PayInfo_01.isChecked()){
				PayMode="微信";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_02:
			if(manage_03_06_01_PayInfo_02.isChecked()){
				PayMode="现金";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_03:
			if(manage_03_06_01_PayInfo_03.isChecked()){
				PayMode="银行转账";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_06:
			if(manage_03_06_01_PayInfo_06.isChecked()){
				PayMode="账户余额";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_06_01_PayInfo_04:
			if(manage_03_06_01_PayInfo_04.isChecked()){
				PayMode="其他";
				manage_03_06_01_PayInfo_00.setChecked(false);
				manage_03_06_01_PayInfo_01.setChecked(false);
				manage_03_06_01_PayInfo_02.setChecked(false);
				manage_03_06_01_PayInfo_03.setChecked(false);
				manage_03_06_01_PayInfo_06.setChecked(false);
			}
			break;
		}
	}


    //获取详细信息
    private void Get_main_listDetail() {
        // The two id lists are reset first so they are rebuilt from this response rather than
        // added to the last load. If the response is rejected, they stay null.
        SelectedId_02 = null;
        SelectedId_16 = null;
        Asynhttpclient asynhttpclient = new Asynhttpclient();
        StringBuilder sb = new StringBuilder();
        sb.append("DataType=");
        sb.append("t17_04_03");
        sb.append("&t17000=");
        sb.append(manage_03_06_01_00);
        sb.append("&t17019=");
        sb.append(UserInfo[4]);

        // The reply is a header and a record list separated by "<huanzu>"; records are separated
        // by "<huanhang>" and fields by "|". "无数据", "请求失败", a part count other than two, or a
        // header not of exactly 23 fields updates no view.
        asynhttpclient.GetInfo(SystemInfo[1] + "dsmc", sb, new MyHandler() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                String Label = (String) response;
                if (!Label.equals("无数据") && !Label.equals("请求失败")) {
                    String[] msg = Label.split("<huanzu>");
                    if (msg.length == 2) {
                        DocumentInfo_06 = msg[0].split("\\|");
                        if (DocumentInfo_06.length == 23) {
                            for (int i = 0; i < DocumentInfo_06.length; i++) {
                                // The server writes absent values as the text "null". They become
                                // "" here so the labels show nothing and the status comparisons
                                // below see empty strings.
                                if (DocumentInfo_06[i].equals("null")) {
                                    DocumentInfo_06[i] = "";
                                }
                            }
                            String[] msgInfos = msg[1].split("<huanhang>");
                            if (msgInfos.length > 0) {
                                // Header mapping used by the save requests. [0] becomes the bill
                                // id and [2] the status kept in manage_03_06_01_02 for the
                                // tutorial. [3] is the customer code every save needs. [10], [11]
                                // and [12] are the values onSubmitBill sends back as t17010,
                                // t17011 and t17012.
                                manage_03_06_01_00 = DocumentInfo_06[0];
                                manage_03_06_01_01.setText(DocumentInfo_06[1]);
                                manage_03_06_01_02 = DocumentInfo_06[2];
                                manage_03_06_01_03 = DocumentInfo_06[3];
                                // Maker and reviewer lines join header fields 5 and 6, and 8 and
                                // 9, behind fixed prefixes.
                                manage_03_06_01_05.setText("制单 " + DocumentInfo_06[5] + " " + DocumentInfo_06[6]);
                                manage_03_06_01_08.setText("审核 " + DocumentInfo_06[8] + " " + DocumentInfo_06[9]);
                                manage_03_06_01_10 = DocumentInfo_06[10];
                                manage_03_06_01_11 = DocumentInfo_06[11];
                                manage_03_06_01_12 = DocumentInfo_06[12];

                                manage_03_06_01_13.setText(DocumentInfo_06[13]);
                                manage_03_06_01_14.setText(DocumentInfo_06[14]);
                                // These three labels are set again further down from totals
                                // computed over the records, which replace the header values shown
                                // here.
                                manage_03_06_01_16.setText(FlieSever.GetSplitDouble(Double.parseDouble(DocumentInfo_06[14]) - Double.parseDouble(DocumentInfo_06[16])));

                                manage_03_06_01_20.setText(DocumentInfo_06[20]);
                                manage_03_06_01_21.setText(DocumentInfo_06[21]);
                                // Header field 22 is shown next to the payment box whose method is
                                // "账户余额".
                                manage_03_06_01_PayInfo_06_txt.setText(DocumentInfo_06[22]);

                                // 根据单据状态判断是否可编辑 (只有 创建 和 暂存 可以编辑，否则都是只能读取)
                                //审核
                                manage_03_06_01_Approved.setEnabled(false);
                                //创建
                                if (DocumentInfo_06[2].equals("创建") || DocumentInfo_06[2].equals("暂存")) {
                                    // Editable states show modify, submit, delete and receipt
                                    // printing, hide the stamp, show the add buttons and enable
                                    // the record panel and the customer and vehicle fields. The
                                    // three states below hide the add buttons and disable those
                                    // same controls. A status outside these four leaves every
                                    // button as it was.
                                    manage_03_06_01_Approved.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_examine.setLayoutParams(zeroparams);
                                    manage_03_06_01_rexamine.setLayoutParams(zeroparams);
                                    manage_03_06_01_modify.setLayoutParams(reparams);
                                    manage_03_06_01_submit.setLayoutParams(reparams);
                                    manage_03_06_01_reject.setLayoutParams(zeroparams);
                                    manage_03_06_01_delete.setLayoutParams(reparams);
                                    manage_03_06_01_PrintOrder.setLayoutParams(reparams);
                                    manage_03_06_01_Print.setLayoutParams(zeroparams);

                                    manage_03_06_01_AddProduct.setVisibility(View.VISIBLE);
                                    manage_03_06_01_AddProduct_Qrcode.setVisibility(View.VISIBLE);
                                    manage_03_06_01_AddProductSale.setVisibility(View.VISIBLE);

                                    manage_03_06_01_NewRecord_03.setEnabled(true);
                                    manage_03_06_01_NewRecord_04.setEnabled(true);
                                    manage_03_06_01_NewRecord_05.setEnabled(true);
                                    manage_03_06_01_NewRecord_06.setEnabled(true);
                                    manage_03_06_01_NewRecord_07.setEnabled(true);
                                    manage_03_06_01_NewRecord_08.setEnabled(true);
                                    manage_03_06_01_NewRecord_09.setEnabled(true);
                                    manage_03_06_01_NewRecord_10.setEnabled(true);

                                    manage_03_06_01_NewRecord_Submit.setEnabled(true);
                                    manage_03_06_01_NewRecord_Delete.setEnabled(true);

                                    manage_03_06_01_NewRecord_03Last.setEnabled(true);
                                    manage_03_06_01_NewRecord_04Last.setEnabled(true);
                                    manage_03_06_01_NewRecord_05Last.setEnabled(true);

                                    manage_03_06_01_NewRecord_sub0.setEnabled(true);
                                    manage_03_06_01_NewRecord_add0.setEnabled(true);
                                    manage_03_06_01_NewRecord_sub1.setEnabled(true);
                                    manage_03_06_01_NewRecord_add1.setEnabled(true);
                                    manage_03_06_01_NewRecord_sub2.setEnabled(true);
                                    manage_03_06_01_NewRecord_add2.setEnabled(true);
                                    manage_03_06_01_20.setEnabled(true);
                                    manage_03_06_01_21.setEnabled(true);


                                    //审核中
                                } else if (DocumentInfo_06[2].equals("审核中")) {
                                    // Under review, only review, reject and receipt printing
                                    // remain, with the first stamp image.
                                    manage_03_06_01_Approved.setVisibility(View.VISIBLE);
                                    manage_03_06_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
                                    manage_03_06_01_examine.setLayoutParams(reparams);
                                    manage_03_06_01_rexamine.setLayoutParams(zeroparams);
                                    manage_03_06_01_modify.setLayoutParams(zeroparams);
                                    manage_03_06_01_submit.setLayoutParams(zeroparams);
                                    manage_03_06_01_reject.setLayoutParams(reparams);
                                    manage_03_06_01_delete.setLayoutParams(zeroparams);
                                    manage_03_06_01_PrintOrder.setLayoutParams(reparams);
                                    manage_03_06_01_Print.setLayoutParams(zeroparams);

                                    manage_03_06_01_AddProduct.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProductSale.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);

                                    manage_03_06_01_NewRecord_03.setEnabled(false);
                                    manage_03_06_01_NewRecord_04.setEnabled(false);
                                    manage_03_06_01_NewRecord_05.setEnabled(false);
                                    manage_03_06_01_NewRecord_06.setEnabled(false);
                                    manage_03_06_01_NewRecord_07.setEnabled(false);
                                    manage_03_06_01_NewRecord_08.setEnabled(false);
                                    manage_03_06_01_NewRecord_09.setEnabled(false);
                                    manage_03_06_01_NewRecord_10.setEnabled(false);

                                    manage_03_06_01_NewRecord_Submit.setEnabled(false);
                                    manage_03_06_01_NewRecord_Delete.setEnabled(false);

                                    manage_03_06_01_NewRecord_03Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_04Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_05Last.setEnabled(false);

                                    manage_03_06_01_NewRecord_sub0.setEnabled(false);
                                    manage_03_06_01_NewRecord_add0.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub1.setEnabled(false);
                                    manage_03_06_01_NewRecord_add1.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub2.setEnabled(false);
                                    manage_03_06_01_NewRecord_add2.setEnabled(false);
                                    manage_03_06_01_20.setEnabled(false);
                                    manage_03_06_01_21.setEnabled(false);

                                } else if (DocumentInfo_06[2].equals("已审核")) {
                                    // Reviewed bills keep only reverse review and both print
                                    // buttons, with the second stamp. This is the one status for
                                    // which onOperation opens the payment panel.
                                    manage_03_06_01_Approved.setVisibility(View.VISIBLE);
                                    manage_03_06_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
                                    manage_03_06_01_examine.setLayoutParams(zeroparams);
                                    manage_03_06_01_rexamine.setLayoutParams(reparams);
                                    manage_03_06_01_modify.setLayoutParams(zeroparams);
                                    manage_03_06_01_submit.setLayoutParams(zeroparams);
                                    manage_03_06_01_reject.setLayoutParams(zeroparams);
                                    manage_03_06_01_delete.setLayoutParams(zeroparams);
                                    manage_03_06_01_PrintOrder.setLayoutParams(reparams);
                                    manage_03_06_01_Print.setLayoutParams(reparams);

                                    manage_03_06_01_AddProduct.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProductSale.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);

                                    manage_03_06_01_NewRecord_03.setEnabled(false);
                                    manage_03_06_01_NewRecord_04.setEnabled(false);
                                    manage_03_06_01_NewRecord_05.setEnabled(false);
                                    manage_03_06_01_NewRecord_06.setEnabled(false);
                                    manage_03_06_01_NewRecord_07.setEnabled(false);
                                    manage_03_06_01_NewRecord_08.setEnabled(false);
                                    manage_03_06_01_NewRecord_09.setEnabled(false);
                                    manage_03_06_01_NewRecord_10.setEnabled(false);

                                    manage_03_06_01_NewRecord_Submit.setEnabled(false);
                                    manage_03_06_01_NewRecord_Delete.setEnabled(false);

                                    manage_03_06_01_NewRecord_03Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_04Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_05Last.setEnabled(false);

                                    manage_03_06_01_NewRecord_sub0.setEnabled(false);
                                    manage_03_06_01_NewRecord_add0.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub1.setEnabled(false);
                                    manage_03_06_01_NewRecord_add1.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub2.setEnabled(false);
                                    manage_03_06_01_NewRecord_add2.setEnabled(false);
                                    manage_03_06_01_20.setEnabled(false);
                                    manage_03_06_01_21.setEnabled(false);

                                } else if (DocumentInfo_06[2].equals("重新审核")) {
                                    // Re-review shows the same buttons as under review, with the
                                    // third stamp image.
                                    manage_03_06_01_Approved.setVisibility(View.VISIBLE);
                                    manage_03_06_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
                                    manage_03_06_01_examine.setLayoutParams(reparams);
                                    manage_03_06_01_rexamine.setLayoutParams(zeroparams);
                                    manage_03_06_01_modify.setLayoutParams(zeroparams);
                                    manage_03_06_01_submit.setLayoutParams(zeroparams);
                                    manage_03_06_01_reject.setLayoutParams(reparams);
                                    manage_03_06_01_delete.setLayoutParams(zeroparams);
                                    manage_03_06_01_PrintOrder.setLayoutParams(reparams);
                                    manage_03_06_01_Print.setLayoutParams(zeroparams);

                                    manage_03_06_01_AddProduct.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProductSale.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);

                                    manage_03_06_01_NewRecord_03.setEnabled(false);
                                    manage_03_06_01_NewRecord_04.setEnabled(false);
                                    manage_03_06_01_NewRecord_05.setEnabled(false);
                                    manage_03_06_01_NewRecord_06.setEnabled(false);
                                    manage_03_06_01_NewRecord_07.setEnabled(false);
                                    manage_03_06_01_NewRecord_08.setEnabled(false);
                                    manage_03_06_01_NewRecord_09.setEnabled(false);
                                    manage_03_06_01_NewRecord_10.setEnabled(false);

                                    manage_03_06_01_NewRecord_Submit.setEnabled(false);
                                    manage_03_06_01_NewRecord_Delete.setEnabled(false);

                                    manage_03_06_01_NewRecord_03Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_04Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_05Last.setEnabled(false);

                                    manage_03_06_01_NewRecord_sub0.setEnabled(false);
                                    manage_03_06_01_NewRecord_add0.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub1.setEnabled(false);
                                    manage_03_06_01_NewRecord_add1.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub2.setEnabled(false);
                                    manage_03_06_01_NewRecord_add2.setEnabled(false);
                                    manage_03_06_01_20.setEnabled(false);
                                    manage_03_06_01_21.setEnabled(false);
                                }

                                // DInfo01 sums the three quantities of every record, and DInfo02
                                // sums quantity times unit price. For example, one record with
                                // prices 10, 5 and 0 and quantities 2, 1 and 0 gives 3 pieces and
                                // 2*10 + 1*5 = 25.
                                double DInfo01 = 0.0, DInfo02 = 0.0;
                                //循环加入个数
                                PersonDetail.clear();
                                // Records without exactly 37 fields are skipped, so they count
                                // toward neither the totals nor the list. PersonDetail is cleared
                                // beforehand, so a reload never keeps rows from an earlier load.
                                for (int i = 0; i < msgInfos.length; i++) {
                                    String[] msgInfo = msgInfos[i].split("\\|");
                                    if (msgInfo.length == 37) {
                                        for (int j = 0; j < msgInfo.length; j++) {
                                            if (msgInfo[j].equals("null")) {
                                                msgInfo[j] = "";
                                            }
                                        }
                                        // The first record starts each joined list, so the result
                                        // never begins with "|".
                                        if (SelectedId_02 == null) {
                                            SelectedId_02 = msgInfo[2];
                                        } else {
                                            SelectedId_02 = SelectedId_02 + "|" + msgInfo[2];
                                        }

                                        if (SelectedId_16 == null) {
                                            SelectedId_16 = msgInfo[16];
                                        } else {
                                            SelectedId_16 = SelectedId_16 + "|" + msgInfo[16];
                                        }

                                        Machine_03_06_detail DInfo = new Machine_03_06_detail(
                                                msgInfo[0], msgInfo[1], msgInfo[2],
                                                msgInfo[3], msgInfo[4], msgInfo[5],
                                                msgInfo[6], msgInfo[7], msgInfo[8],
                                                msgInfo[9], msgInfo[10], msgInfo[11],
                                                msgInfo[12], msgInfo[13], msgInfo[14],
                                                msgInfo[15], msgInfo[16], msgInfo[17],
                                                msgInfo[18], msgInfo[19], msgInfo[20],
                                                msgInfo[21], msgInfo[22], msgInfo[23],
                                                msgInfo[24], msgInfo[25], msgInfo[26],
                                                msgInfo[27], msgInfo[28], msgInfo[29],
                                                msgInfo[30], msgInfo[31], msgInfo[32],
                                                msgInfo[33], msgInfo[34], msgInfo[35], msgInfo[36]

                                                );
                                        // 数量为 [6]+[7]+[8]，金额为各数量乘以 [3]、[4]、[5] 的单价
                                        DInfo01 = DInfo01 + FlieSever.GetAmount(msgInfo[6]) + FlieSever.GetAmount(msgInfo[7]) + FlieSever.GetAmount(msgInfo[8]);
                                        DInfo02 = DInfo02 + FlieSever.GetAmount(msgInfo[6]) * FlieSever.GetAmount(msgInfo[3])
                                                + FlieSever.GetAmount(msgInfo[7]) * FlieSever.GetAmount(msgInfo[4]) + FlieSever.GetAmount(msgInfo[8]) * FlieSever.GetAmount(msgInfo[5]);
                                        PersonDetail.add(DInfo);
                                    }
                                }
                                // The old row container is replaced by a new one built from
                                // PersonDetail. That is why Steps_01 step 3 finds the first row at
                                // child 0 of child 0.
                                manage_03_06_01_Detail_ListView.removeAllViews();
                                manage_03_06_01_Detail_ListView.addView(CreateControl00());

                                manage_03_06_01_13.setText("数量:" +
                                        FlieSever.GetSplitDouble(DInfo01) + "件");
                                manage_03_06_01_14.setText("订单￥:" + FlieSever.GetSplitDouble(DInfo02));

                                // The unpaid amount is the recomputed order total minus header
                                // field 16; a total of 25 with 5 in field 16 shows 20 after
                                // GetSplitDouble formatting.
                                Double juestMoney = DInfo02 - Double.parseDouble(DocumentInfo_06[16]);

                                manage_03_06_01_16.setText("未付￥:" + FlieSever.GetSplitDouble(juestMoney));

                                // Permission flags are applied after the status layout. A 0 at
                                // index 85 to 90 hides modify, delete, submit, reject, reverse
                                // review or review even where the status showed it, and no flag
                                // brings back a button the status hid.
                                if (permission[85] == 0) {
                                    manage_03_06_01_modify.setLayoutParams(zeroparams);
                                }

                                if (permission[86] == 0) {
                                    manage_03_06_01_delete.setLayoutParams(zeroparams);
                                }

                                if (permission[87] == 0) {
                                    manage_03_06_01_submit.setLayoutParams(zeroparams);
                                }

                                if (permission[88] == 0) {
                                    manage_03_06_01_reject.setLayoutParams(zeroparams);
                                }
                                if (permission[89] == 0) {
                                    manage_03_06_01_rexamine.setLayoutParams(zeroparams);
                                }
                                if (permission[90] == 0) {
                                    manage_03_06_01_examine.setLayoutParams(zeroparams);
                                }
                            }
                        }
                    }
                }
            }

            // On failure only a message is shown; the screen keeps whatever the previous load
            // drew.
            @Override
            public void onFailure(Object msg) {
                super.onFailure(msg);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

	// Builds the detail list: one row per entry with thumbnail, name, extra info and prices
	public LinearLayout CreateControl00(){
		
		// The outer container starts 80 dp high with a 10 dp top margin. With no records that is
		// all it holds; otherwise the loop overwrites the height as rows are added.
		LinearLayout mode_02_00_01=new LinearLayout(this);
		LinearLayout.LayoutParams paramsmain=new LinearLayout.LayoutParams(0,0);
		paramsmain.width=LinearLayout.LayoutParams.MATCH_PARENT;
		paramsmain.height=FlieSever.dip2px(this, 80);
		paramsmain.topMargin=FlieSever.dip2px(this, 10);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
		
		// Each row is 80 dp high. Its children, in order, are the thumbnail, a 20 dp gap, a
		// weighted text column that opens the record panel, and an 80 dp price column; Steps_01
		// reaches the text column as child 2.
		for(int j=0;j<PersonDetail.size();j++){
			
			// rowIndex and the other final locals hold this row's values for the click listeners
			// and the download thread, which run after the loop has moved on.
			final int rowIndex=j;
			
			LinearLayout ly=new LinearLayout(this);
			LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
			paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly.height=FlieSever.dip2px(this, 80);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);
			
			// The T02000 product id names both the thumbnail file and the ShowImg request.
			final String productId=PersonDetail.get(j).getT02000().toString();
			
			LinearLayout ly00=new LinearLayout(this);
			LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
			params00.height=FlieSever.dip2px(this, 80);
			params00.width=FlieSever.dip2px(this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly00.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The large image opens only when the product's T02002 value is non-empty, the
					// same test that decides whether a thumbnail is downloaded.
					if(!PersonDetail.get(rowIndex).getT02002().toString().equals("")){
						Intent Intent00=new Intent(manage_03_06_01.this,ShowImg.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						Intent00.putExtra("ServiceWeb",SystemInfo[1]);
						Intent00.putExtra("CompanyId",UserInfo[4]);
						Intent00.putExtra("ProductId",productId);
						manage_03_06_01.this.startActivity(Intent00);
					}
				}
			});
			ly.addView(ly00);
			
			final ImageView ly00_00=new ImageView(this);
			ViewGroup.LayoutParams params00_00=new ViewGroup.LayoutParams(0,0);
			params00_00.height=FlieSever.dip2px(this, 80);
			params00_00.width=FlieSever.dip2px(this, 80);
			ly00_00.setLayoutParams(params00_00);
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);
			
			final String thumbnailName=PersonDetail.get(j).getT02000().toString()+"_"+"0"+".jpg";
			
			// The Handler is created while the list is built and bound to that thread's looper.
			// The download thread posts the bitmap with what=1, so the ImageView changes only on
			// the building thread. The default background is removed once a picture arrives.
			final Handler mHandler = new Handler(){
				@Override
				public void handleMessage(android.os.Message msg) {
					super.handleMessage(msg);
					if(msg.what==1){
						Bitmap bmp0=(Bitmap)msg.obj;
						ly00_00.setImageBitmap(bmp0);
						ly00_00.setBackground(null);
					}
				};
			};
													
			// One thread is started per row that has a picture, requesting "<product id>_0.jpg"
			// from the server's thumbnail folder. Connect and read timeouts are each 1000*60*5 =
			// 300000 ms.
			if(PreviewBitmapCode==1){
				if(!PersonDetail.get(j).getT02002().toString().equals("")){
					new Thread(){
						public void run() {
							HttpURLConnection conn = null;
							try {
								String path=SystemInfo[1]+"filedsm/thumbnail/"+thumbnailName.trim();
								URL url = new URL(path);
								conn = (HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
								conn.setConnectTimeout(1000*60*5);
								conn.setReadTimeout(1000*60*5);
								conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
										+ "(KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								
								if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
									InputStream is = conn.getInputStream();
									Bitmap bitmap00;
									// The stream is closed even if decoding throws. The decoded
									// bitmap then goes through BitmapCut.removeYuanjiao with 10
									// before being posted.
									try {
										bitmap00 = BitmapFactory.decodeStream(is);
									} finally {
										is.close();
									}
									Bitmap bitmap01 = BitmapCut.removeYuanjiao(bitmap00, 10);
									Message msg = new Message(); //用于返回主线程
				                    msg.what = 1;        //标志是哪个线程传数据
				                    msg.obj = bitmap01;  //绑定信息
				                    mHandler.sendMessage(msg);
								}
							} catch (Exception e) {
								// a failed thumbnail load keeps the placeholder image
							} finally {
								// The connection is released whether the image loaded, the server
								// answered with another status or an exception was caught.
								if (conn != null) conn.disconnect();
							}
						};
					}.start();
				}
			}
			
			LinearLayout ly00_01=new LinearLayout(this);
			LinearLayout.LayoutParams params00_01=new LinearLayout.LayoutParams(0,0);
			params00_01.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params00_01.width=FlieSever.dip2px(this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);
			
			LinearLayout ly01=new LinearLayout(this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01=new LinearLayout.LayoutParams(0,0);
			params01.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params01.width=FlieSever.dip2px(this, 0);
			params01.weight=(float)1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			// Opening a record copies the row's editable values into the panel. Values the user
			// cannot edit go into fields for onSubmitDetail and onDeleteDetail: record number 01,
			// 02 (sent as t18002), fields 16 and 17, and the product id. The panel is then shown,
			// grade rows without a unit name collapse, and GetLastPrice is called with the 02
			// value as ProductId.
			ly01.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					manage_03_06_01_NewRecord_00=PersonDetail.get(rowIndex).getT18000().toString();
					manage_03_06_01_NewRecord_01=PersonDetail.get(rowIndex).getT18001().toString();
					manage_03_06_01_NewRecord_02=PersonDetail.get(rowIndex).getT18002().toString();
					manage_03_06_01_NewRecord_03.setText(PersonDetail.get(rowIndex).getT18003().toString());
					manage_03_06_01_NewRecord_04.setText(PersonDetail.get(rowIndex).getT18004().toString());
					manage_03_06_01_NewRecord_05.setText(PersonDetail.get(rowIndex).getT18005().toString());
					manage_03_06_01_NewRecord_06.setText(PersonDetail.get(rowIndex).getT18006().toString());
					manage_03_06_01_NewRecord_07.setText(PersonDetail.get(rowIndex).getT18007().toString());
					manage_03_06_01_NewRecord_08.setText(PersonDetail.get(rowIndex).getT18008().toString());
					manage_03_06_01_NewRecord_09.setText(PersonDetail.get(rowIndex).getT18009().toString());
					manage_03_06_01_NewRecord_10.setText(PersonDetail.get(rowIndex).getT18010().toString());
					manage_03_06_01_NewRecord_16=PersonDetail.get(rowIndex).getT18016().toString();
					manage_03_06_01_NewRecord_17=PersonDetail.get(rowIndex).getT18017().toString();
					
					manage_03_06_01_NewRecord_21.setText(PersonDetail.get(rowIndex).getT32001().toString());
					manage_03_06_01_NewRecord_24.setText(PersonDetail.get(rowIndex).getT13001_0().toString());
					manage_03_06_01_NewRecord_25.setText(PersonDetail.get(rowIndex).getT13001_1().toString());
					manage_03_06_01_NewRecord_26.setText(PersonDetail.get(rowIndex).getT13001_2().toString());
					manage_03_06_01_NewRecord_27=PersonDetail.get(rowIndex).getT02000().toString();
					manage_03_06_01_NewRecord_28.setText(PersonDetail.get(rowIndex).getT02001().toString());
					
					manage_03_06_01_NewRecord.setVisibility(LinearLayout.VISIBLE);
					
					// grade rows without a unit name are collapsed
					if(PersonDetail.get(rowIndex).getT13001_0().toString().equals("")){
						manage_03_06_01_NewRecord_grade00.setLayoutParams(zeroparams);
					}else{
						manage_03_06_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);
					}
					if(PersonDetail.get(rowIndex).getT13001_1().toString().equals("")){
						manage_03_06_01_NewRecord_grade01.setLayoutParams(zeroparams);
					}else{
						manage_03_06_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);
					}
					if(PersonDetail.get(rowIndex).getT13001_2().toString().equals("")){
						manage_03_06_01_NewRecord_grade02.setLayoutParams(zeroparams);
					}else{
						manage_03_06_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);
					}
					
					GetLastPrice(PersonDetail.get(rowIndex).getT18002().toString());
					
				}
			});
			ly.addView(ly01);
			
			LinearLayout ly01_00=new LinearLayout(this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00=new LinearLayout.LayoutParams(0,0);
			params01_00.height=FlieSever.dip2px(this, 0);
			params01_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			params01_00.weight=(float)1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);
			
			TextView ly01_00_00=new TextView(this);
			LinearLayout.LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
			params01_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			
			String HShowNameString=PersonDetail.get(j).getT02001().toString();
			// Names longer than 22 characters are cut to 22 and followed by "...", so a
			// 30-character name shows its first 22 characters plus the ellipsis.
			if(PersonDetail.get(j).getT02001().toString().length()>22){
				HShowNameString=PersonDetail.get(j).getT02001().toString().substring(0, 22)+"...";
			}
			
			ly01_00_00.setText(HShowNameString);
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(Detail_Font_Size);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);
			
			LinearLayout ly01_01=new LinearLayout(this);
			LinearLayout.LayoutParams params01_01=new LinearLayout.LayoutParams(0,0);
			params01_01.height=FlieSever.dip2px(this, 20);
			params01_01.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);
			
			TextView ly01_01_00=new TextView(this);
			LinearLayout.LayoutParams params01_01_00=new LinearLayout.LayoutParams(0,0);
			params01_01_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_01_00.setText(PersonDetail.get(j).getT32001().toString());
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_01_00.setTextSize(Detail_Font_Size);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);
			
			LinearLayout ly01_02=new LinearLayout(this);
			LinearLayout.LayoutParams params01_02=new LinearLayout.LayoutParams(0,0);
			params01_02.height=FlieSever.dip2px(this, 20);
			params01_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			params01_02.gravity=Gravity.RIGHT;
			ly01_02.setLayoutParams(params01_02);
			ly01.addView(ly01_02);
			
			TextView ly01_02_00=new TextView(this);
			LinearLayout.LayoutParams params01_02_00=new LinearLayout.LayoutParams(0,0);
			params01_02_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_02_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
			// The T18010 value, the same one the record panel's date field shows, is followed by
			// "生产" only when present; otherwise the line stays blank.
			if(!PersonDetail.get(j).getT18010().toString().equals("")){
				ly01_02_00.setText(PersonDetail.get(j).getT18010().toString()+"生产");
			}
			ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_02_00.setTextSize(Detail_Font_Size);
			ly01_02_00.setLayoutParams(params01_02_00);
			ly01_02.addView(ly01_02_00);
			
			LinearLayout ly02=new LinearLayout(this);
			LinearLayout.LayoutParams params02=new LinearLayout.LayoutParams(0,0);
			params02.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params02.width=FlieSever.dip2px(this, 80);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);
			
			LinearLayout ly02_00=new LinearLayout(this);
			ly02_00.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params02_00=new LinearLayout.LayoutParams(0,0);
			params02_00.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params02_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);
			
			
			// A price line appears for each grade whose quantity text is not exactly "0" and whose
			// unit name is not empty, in the form "￥price x quantity unit". For example, price 10,
			// quantity 2 and unit "U" show "￥10 x 2U".
			if(!PersonDetail.get(j).getT18006().toString().equals("0")&&!PersonDetail.get(j).getT13001_0().toString().equals("")){
				TextView ly02_00_00=new TextView(this);
				LinearLayout.LayoutParams params02_00_00=new LinearLayout.LayoutParams(0,0);
				params02_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_00_00.setText("￥"+PersonDetail.get(j).getT18003().toString()+" x "+PersonDetail.get(j).getT18006().toString()+PersonDetail.get(j).getT13001_0().toString());
				ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_00.setTextSize(Detail_Font_Size);
				ly02_00_00.setLayoutParams(params02_00_00);
				ly02_00.addView(ly02_00_00);
			}
			
			if(!PersonDetail.get(j).getT18007().toString().equals("0")&&!PersonDetail.get(j).getT13001_1().toString().equals("")){
				TextView ly02_00_01=new TextView(this);
				LinearLayout.LayoutParams params02_00_01=new LinearLayout.LayoutParams(0,0);
				params02_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_00_01.setText("￥"+PersonDetail.get(j).getT18004().toString()+" x "+PersonDetail.get(j).getT18007().toString()+PersonDetail.get(j).getT13001_1().toString());
				ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_01.setTextSize(Detail_Font_Size);
				ly02_00_01.setLayoutParams(params02_00_01);
				ly02_00.addView(ly02_00_01);
			}
			
			if(!PersonDetail.get(j).getT18008().toString().equals("0")&&!PersonDetail.get(j).getT13001_2().toString().equals("")){
				TextView ly02_00_02=new TextView(this);
				LinearLayout.LayoutParams params02_00_02=new LinearLayout.LayoutParams(0,0);
				params02_00_02.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_02.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_00_02.setText("￥"+PersonDetail.get(j).getT18005().toString()+" x "+PersonDetail.get(j).getT18008().toString()+PersonDetail.get(j).getT13001_2().toString());
				ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_02.setTextSize(Detail_Font_Size);
				ly02_00_02.setLayoutParams(params02_00_02);
				ly02_00.addView(ly02_00_02);
			}
			
			LinearLayout ly02_02=new LinearLayout(this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02=new LinearLayout.LayoutParams(0,0);
			params02_02.height=FlieSever.dip2px(this, 20);
			params02_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);
			
			// separator between rows, not after the last one
			if(j!=PersonDetail.size()-1){
				// The separator is a 10 dp white gap, a 1 dp grey line and a second gap that
				// reuses the first gap's params: 21 dp in all.
				LinearLayout tv00=new LinearLayout(this);
				LinearLayout.LayoutParams paramstv00=new LinearLayout.LayoutParams(0,0);
				paramstv00.width=LinearLayout.LayoutParams.MATCH_PARENT;
				paramstv00.height=FlieSever.dip2px(this, 10);
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv00);
				
				LinearLayout tv01=new LinearLayout(this);
				LinearLayout.LayoutParams paramstv01=new LinearLayout.LayoutParams(0,0);
				paramstv01.width=LinearLayout.LayoutParams.MATCH_PARENT;
				paramstv01.height=FlieSever.dip2px(this, 1);
				tv01.setLayoutParams(paramstv01);
				tv01.setBackgroundColor(Color.rgb(220, 220, 220));
				mode_02_00_01.addView(tv01);
				
				LinearLayout tv02=new LinearLayout(this);
				tv02.setLayoutParams(paramstv00);
				tv02.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv02);
			}
			
			// The height is recomputed on every pass as rows times 101 dp, that is, the 80 dp row
			// plus the 21 dp separator. Three rows give 303 dp, and because the last row has no
			// separator, 21 dp stay empty at the bottom.
			paramsmain.height=FlieSever.dip2px(this, (j+1)*101);
			
		}
		
		// The params object was changed after it was first set, so it is applied again to make the
		// final height take effect.
		mode_02_00_01.setLayoutParams(paramsmain);
		
		return mode_02_00_01;
	}


    /**
     * Saves the bill header after a confirmation. An empty id is first rewritten to "null", which
     * selects the add request t17_01_00 and permission 84; any other id selects the modify request
     * t17_03_00 and permission 85. A customer code is required either way. The header values last
     * loaded or picked are sent along with the user's codes.
     */
    public void onSubmitBill() {
        try {
            if (manage_03_06_01_00.equals("")) {
                manage_03_06_01_00 = "null";
            }

            if (manage_03_06_01_03.equals("null") || manage_03_06_01_03.equals("")) {
                menu.MessageTxt("请选择客户", "提示");
                return;
            }

            String Add_Modify00;
            if (manage_03_06_01_00.equals("null")) {
                Add_Modify00 = "新增";
                if (permission[84] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            } else {
                Add_Modify00 = "修改";
                if (permission[85] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("确定" + Add_Modify00 + "该单据吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            String Add_Modify;
                            // The request type is chosen again at confirmation time from the id
                            // then held, so a request that gave the bill an id while the dialog
                            // was open turns this save into a modify.
                            if (manage_03_06_01_00.equals("null")) {
                                Add_Modify = "t17_01_00";
                            } else {
                                Add_Modify = "t17_03_00";
                            }

                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder mPerameter2 = new StringBuilder();
                            mPerameter2.append("DataType=").append(Add_Modify).append("&t17000=").append(manage_03_06_01_00)
                                    .append("&t17003=").append(manage_03_06_01_03)
                                    .append("&t17004=").append(UserInfo[0])
                                    .append("&t17005=").append(UserInfo[2])
                                    .append("&t17010=").append(manage_03_06_01_10)
                                    .append("&t17011=").append(manage_03_06_01_11)
                                    .append("&t17012=").append(manage_03_06_01_12)
                                    .append("&t17018=").append(UserInfo[0])
                                    .append("&t17019=").append(UserInfo[4]);
                            client.GetInfo(SystemInfo[1] + "dsmc", mPerameter2,
                                    new MyHandler() {
                                        @Override
                                        public void onSuccess(Object content) {
                                            super.onSuccess(content);
                                            String str00 = (String) content;
                                            // Any reply other than "请求失败" counts as success. For a
                                            // new bill the reply text becomes the id before the
                                            // reload, so the reload fetches the bill just created.
                                            if (!str00.equals("请求失败")) {
                                                if (manage_03_06_01_00.equals("null")) {
                                                    manage_03_06_01_00 = str00;
                                                    menu.MessageTxt("新增产品成功!", "系统提醒");
                                                }else {
                                                    menu.MessageTxt("修改产品成功!", "系统提醒");
                                                }
                                                Get_main_listDetail();
                                                Change = true;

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
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();

        } catch (Exception e) {
            menu.MessageTxt("操作错误\n", "系统提醒");
        }

    }

    /**
     * Sends the action in Operation after checks in this order: that action's permission at index
     * 87 to 90, a customer code, then a saved bill id. An unsaved bill returns without any
     * message. The review comment sent is always the fixed text "审核意见".
     */
    public void onStatusDetail() {
        try {

            if (Operation.equals("提交") && permission[87] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            if (Operation.equals("驳回") && permission[88] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            if (Operation.equals("反审核") && permission[89] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            if (Operation.equals("审核") && permission[90] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            if (manage_03_06_01_03.equals("null") || manage_03_06_01_03.equals("")) {
                menu.MessageTxt("请选择客户", "提示");
                return;
            }

            // A status change needs a bill the server already knows, so an id of "" or "null" ends
            // here silently.
            if (manage_03_06_01_00.equals("") || manage_03_06_01_00.equals("null")) {
                return;
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("确定" + Operation + "该单据吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder mPerameter2 = new StringBuilder();
                            mPerameter2.append("DataType=").append("t17_03_01").append("&DocumentId=").append(manage_03_06_01_00)
                                    .append("&Operation=").append(Operation).append("&ReviewComments=").append("审核意见")
                                    .append("&UserId=").append(UserInfo[0])
                                    .append("&UserName=").append(UserInfo[2])
                                    .append("&CompanyId=").append(UserInfo[4]);
                            client.GetInfo(SystemInfo[1] + "dsmc", mPerameter2,
                                    new MyHandler() {
                                        @Override
                                        public void onSuccess(Object content) {
                                            super.onSuccess(content);
                                            String str00 = (String) content;
                                            // Only "成功" reloads and marks the bill as changed.
                                            // Each listed refusal gets its own message, and any
                                            // other reply shows nothing.
                                            if (str00.equals("成功")) {
                                                Get_main_listDetail();
                                                Change = true;

                                            } else if (str00.equals("已出库")) {
                                                menu.MessageTxt("该库存已出库或者被锁定", "系统提示");
                                            } else if (str00.equals("请求失败")) {
                                                menu.MessageTxt("请求失败", "系统提示");
                                            } else if (str00.equals("盘点中")) {
                                                menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
                                            } else if (str00.equals("选择仓库")) {
                                                menu.MessageTxt("请选择仓库", "系统提示");
                                            } else if (str00.equals("选择仓位")) {
                                                menu.MessageTxt("请选择仓位", "系统提示");
                                            }

                                        }

                                        @Override
                                        public void onFailure(Object content) {
                                            super.onFailure(content);
                                            menu.MessageTxt("操作失败", "系统提醒");
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        } catch (Exception e) {
            menu.MessageTxt("操作错误", "系统提醒");
        }

    }

    /**
     * Saves the record open in the panel. Non-numeric price and quantity fields are replaced by
     * "0" in the panel itself, then the save stops if all three quantities are 0; for example, "",
     * "2" and "x" become 0, 2 and 0 and pass. Without a saved bill, onSubmitBillDetail creates the
     * bill and the record together. Otherwise a record number of "" or "null" means add
     * (t18_01_00, permission 84) and anything else means modify (t18_03_00, permission 85).
     */
    public void onSubmitDetail() {
        try {
            if (manage_03_06_01_NewRecord_01.equals("")) {
                manage_03_06_01_NewRecord_01 = "null";
            }

            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_03.getText().toString())) {
                manage_03_06_01_NewRecord_03.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_04.getText().toString())) {
                manage_03_06_01_NewRecord_04.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_05.getText().toString())) {
                manage_03_06_01_NewRecord_05.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_06.getText().toString())) {
                manage_03_06_01_NewRecord_06.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_07.getText().toString())) {
                manage_03_06_01_NewRecord_07.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_08.getText().toString())) {
                manage_03_06_01_NewRecord_08.setText("0");
            }


            // This runs after the replacement above, so parseDouble only sees text that isNumeric
            // accepted or the "0" just written.
            if (Double.parseDouble(manage_03_06_01_NewRecord_06.getText().toString()) == 0
                    && Double.parseDouble(manage_03_06_01_NewRecord_07.getText().toString()) == 0
                    && Double.parseDouble(manage_03_06_01_NewRecord_08.getText().toString()) == 0) {
                menu.MessageTxt("输入数量必须大于零", "系统提醒");
                return;
            }
            // The redirect comes after the quantity check, so a bill is never created for a record
            // with all quantities at zero.
            if (manage_03_06_01_00.equals("") || manage_03_06_01_00.equals("null")) {
                onSubmitBillDetail();
                return;
            }

            String Add_Modify00;
            if (manage_03_06_01_NewRecord_01.equals("null")) {
                Add_Modify00 = "新增";
                if (permission[84] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            } else {
                Add_Modify00 = "修改";
                if (permission[85] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("确定" + Add_Modify00 + "该记录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            String Add_Modify;
                            if (manage_03_06_01_NewRecord_01.equals("null")) {
                                Add_Modify = "t18_01_00";
                            } else {
                                Add_Modify = "t18_03_00";
                            }

                            // Fields 13 to 15 go out as "0" and field 12 as "null". t18011 carries
                            // the code from the vehicle picker, and t18000 carries the bill id.
                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder mPerameter2 = new StringBuilder();
                            mPerameter2.append("DataType=").append(Add_Modify)
                                    .append("&t18000=").append(manage_03_06_01_00)
                                    .append("&t18001=").append(manage_03_06_01_NewRecord_01)
                                    .append("&t18002=").append(manage_03_06_01_NewRecord_02)

                                    .append("&t18003=").append(manage_03_06_01_NewRecord_03.getText().toString())
                                    .append("&t18004=").append(manage_03_06_01_NewRecord_04.getText().toString())
                                    .append("&t18005=").append(manage_03_06_01_NewRecord_05.getText().toString())
                                    .append("&t18006=").append(manage_03_06_01_NewRecord_06.getText().toString())
                                    .append("&t18007=").append(manage_03_06_01_NewRecord_07.getText().toString())
                                    .append("&t18008=").append(manage_03_06_01_NewRecord_08.getText().toString())

                                    .append("&t18009=").append(manage_03_06_01_NewRecord_09.getText().toString())
                                    .append("&t18010=").append(manage_03_06_01_NewRecord_10.getText().toString())
                                    .append("&t18011=").append(manage_03_06_01_12)
                                    .append("&t18012=").append("null")
                                    .append("&t18013=").append("0")
                                    .append("&t18014=").append("0")
                                    .append("&t18015=").append("0")

                                    .append("&t18016=").append(manage_03_06_01_NewRecord_16)
                                    .append("&t18017=").append(manage_03_06_01_NewRecord_17)
                                    .append("&t18018=").append(UserInfo[4]);
                            client.GetInfo(SystemInfo[1] + "dsmc", mPerameter2,
                                    new MyHandler() {
                                        @Override
                                        public void onSuccess(Object content) {
                                            super.onSuccess(content);
                                            String str00 = (String) content;
                                            if (!str00.equals("请求失败")) {
                                                if (manage_03_06_01_00.equals("null")) {
                                                    manage_03_06_01_00 = str00;
                                                }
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
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
            // The panel closes as soon as the confirmation appears, not when the server answers,
            // so cancelling the dialog also leaves it closed.
            manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            menu.MessageTxt("操作错误", "系统提醒");
        }

    }


    /**
     * Deletes the open record after checking permission 86 and that a record number is set. When
     * the loaded bill has one record or none, onDeleteBill is called instead, so this path never
     * leaves a bill without records.
     */
    public void onDeleteDetail() {
        try {

            if (permission[86] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            if (manage_03_06_01_NewRecord_01.equals("") || manage_03_06_01_NewRecord_01.equals("null")) {
                menu.MessageTxt("产品记录不能为空", "系统提醒");
                return;
            }

            // The last remaining record is removed together with its bill
            if (PersonDetail.size() <= 1) {
                onDeleteBill();
                return;
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("确定删除该记录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder mPerameter2 = new StringBuilder();
                            mPerameter2.append("DataType=").append("t18_02_00")
                                    .append("&t18000=").append(manage_03_06_01_00)
                                    .append("&t18001=").append(manage_03_06_01_NewRecord_01)
                                    .append("&t18018=").append(UserInfo[4]);

                            client.GetInfo(SystemInfo[1] + "dsmc", mPerameter2,
                                    new MyHandler() {
                                        @Override
                                        public void onSuccess(Object content) {
                                            super.onSuccess(content);
                                            String str00 = (String) content;

                                            // Only "成功" counts as done; the reload then redraws
                                            // the list without the deleted record.
                                            if (str00.equals("成功")) {
                                                Get_main_listDetail();
                                                Change = true;

                                            } else {
                                                menu.MessageTxt("请求失败", "系统提示");
                                            }

                                        }

                                        @Override
                                        public void onFailure(Object content) {
                                            super.onFailure(content);
                                            menu.MessageTxt("删除产品失败", "系统提醒");
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
            manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            menu.MessageTxt("删除产品错误", "系统提醒");
        }

    }



	//删除单据
	public void onDeleteBill() {
		try
		{
			// Needs permission 86 and a saved id. On "成功" the screen sets result 2 with
			// Change=true and closes itself, so the caller gets the same signal as after going
			// back from a changed bill.
			if (permission[86]==0) {
				menu.MessageTxt("无此权限", "权限受限提示");
				return;
			}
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
							client.GetInfo(
									new StringBuilder(String.valueOf(SystemInfo[1]))
											.append("dsmc").toString(),
									parameters, new MyHandler() {
										@Override
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00 = (String) content;
											if (str00.equals("成功")) {
												menu.MessageTxt("删除单据成功!","系统提醒");
												Intent Intent01 = new Intent();
												Intent01.putExtra("Change",true);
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
		// Creates the bill and its first record in one request, t17_01_01, when a record is saved
		// before the bill has an id. It checks permission 84, then that price 03 and quantity 06
		// are filled and numeric. Most header fields go out as fixed "null" or "0" values; the
		// exceptions are manage_03_06_01_03 from the customer picker, the vehicle picker's code
		// and the user's codes.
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
			// Empty becomes "null" so t17000 and t18000 carry the same marker that the other
			// create requests send for a bill without an id.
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
											// The reply becomes the bill id before the reload, so
											// the reload fetches the bill just created.
											if (!str00.equals("请求失败")) {
												manage_03_06_01_00 = str00;
												Get_main_listDetail();
												menu.MessageTxt("新增单据成功!",
														"系统提醒");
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
			manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	//单据数据采集
	public void ReceiveRecord(final String SpecificationCode) {
		// Adds the products returned by the picker. Without a saved bill, ReceiveDetail creates
		// the bill and the records in one request. Otherwise, after confirmation, t18_01_01 adds
		// them to this bill, passing the picker's string unchanged as t18002.
		try {
			// 判断操作方式
			if (manage_03_06_01_00.equals("")
					|| manage_03_06_01_00.equals("null"))// 新增方式
			{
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

	/**
	 * Creates a bill from the picker's choice with t17_01_02. The header is built from the
	 * customer code, the vehicle picker's code and the user's codes, and the choice goes as
	 * t18002. The reply becomes the new id and the bill is reloaded.
	 */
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
	 * Same flow as ReceiveRecord for the sale-based picker. The choice is sent as t18016, an
	 * existing bill uses t18_01_02, a new bill goes through ReceiveDetailSale, and failure
	 * messages append the failure object's text.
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

	/**
	 * 确认后新增单据
	 * @param SpecificationCode
	 */
	public void ReceiveDetailSale(final String SpecificationCode){
		 // Counterpart of ReceiveDetail for the sale-based picker. It uses request t17_01_03, puts
		 // the choice in t18016, and likewise takes the reply as the new bill id before reloading.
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
			        	Params.append("&t17010="+"null");
			        	Params.append("&t17012="+manage_03_06_01_12);
			        	Params.append("&t17018="+UserInfo[0]);		    		
			    		Params.append("&t17019="+UserInfo[4]);
			    		Params.append("&t18000="+manage_03_06_01_00);
			        	Params.append("&t18016="+SpecificationCode);	 
			        	Params.append("&t18011="+manage_03_06_01_12);
			        	Params.append("&t18012="+"null");
			        	Params.append("&t18018="+UserInfo[4]); 
			        	Asynhttpclient00.GetInfo(SystemInfo[1]+"dsmc",Params,new MyHandler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String str00=(String)content;
								if(!str00.equals("请求失败")){
									manage_03_06_01_00=str00;
									Get_main_listDetail();
									menu.MessageTxt("新增单据成功!","系统提醒");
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
		// DatePicker months start at 0, hence month+1. The text is built without padding, then
		// parsed and re-formatted with yyyy-MM-dd, which pads month and day to two digits; month
		// index 0 and day 5 end as "-01-05". If parsing fails, the field keeps its old text.
		try{			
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
		// The scanner starts only when PermissionList.GET_CALL_CAMERA returns true; otherwise
		// nothing happens here. Code 108 is passed as the Getcode extra and is also the request
		// code that routes the scan result.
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
		// Routes picker and scanner results by request code. A null data Intent is ignored
		// completely, whatever the code. The Steps increments move the tutorial past its customer,
		// vehicle and product steps, and they happen in both modes.
		super.onActivityResult(RequestCode, Resultcode, data);	
	    if (data!= null) {
	    	if(RequestCode==108){ 
		    	// The scanned text opens the product picker as KeyWord under code 34, so it ends
		    	// in the same ReceiveRecord path as a manual choice.
		    	if(data.getStringExtra("result")!=null){
		    		String KeyWord=data.getStringExtra("result");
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
	    		 // An empty string means nothing was chosen. The tutorial step then does not
	    		 // advance.
	    		 if(RecordString.equals("")){
	    			 menu.MessageTxt("未选中任何产品", "提示");
	    		 }else{
	    			 ReceiveRecord(RecordString);
	    			 Steps++;
	    		 }
	    	}else if(RequestCode==35){
	    		String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
	    		// NewRecordArray holds the customer code at [0] and its name at [1]. When the bill
	    		// already has records, onSubmitBill runs so the new customer is saved to the
	    		// header, after a confirmation.
	    		manage_03_06_01_03=NewRecordArray[0];
	    		manage_03_06_01_20.setText(NewRecordArray[1]);
	    		if(PersonDetail.size()!=0){
	    			onSubmitBill();
	    		}
	    		Steps++;
	    	}else if(RequestCode==57){
				  String[] RecordString=data.getStringArrayExtra("RecordString");
				  // [0] is kept in manage_03_06_01_12 and later sent as t17012 and t18011; [1] is
				  // the vehicle name shown. When the bill already has records, onSubmitBill again
				  // saves the header.
				  manage_03_06_01_12=RecordString[0];
				  manage_03_06_01_21.setText(RecordString[1]);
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
		// Asks t18_04_03 for three prices for this customer and product. A reply of exactly three
		// "|"-separated fields fills them; any other reply gives three empty values, and "null"
		// fields become empty. The labels are cleared, and each gets a new click listener that
		// copies its value into price field 03, 04 or 05, so the listeners always hold the latest
		// answer. A failed request keeps the previous listeners.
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
				manage_03_06_01_NewRecord_03Last.setText("");
				manage_03_06_01_NewRecord_04Last.setText("");
				manage_03_06_01_NewRecord_05Last.setText("");
				// Final array so the click listeners below can read the values after this callback
				// returns.
				final String[] array00={"","",""};
				if(!str00.equals("无数据")&&!str00.equals("请求失败")){
    				String[] array01=str00.split("\\"+"|");
					if(array01.length==3){
						array00[0]=array01[0];
						array00[1]=array01[1];
						array00[2]=array01[2];
					}
				}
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
		// Sends the payment panel's entry with t17_03_02: PayRefund as t16001, the customer code,
		// the bill id, the amount in PayInfo_05 and PayMode. It needs a customer code and a
		// numeric amount. On "成功" the bill reloads and the panel closes; any other reply is shown
		// inside the failure message.
		try{
			if(manage_03_06_01_03.toString().equals("")||manage_03_06_01_03.toString().equals("null")){
	    		menu.MessageTxt("请选择客户",  "系统提示");
	    	}else{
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
													if (str00.equals("成功")) {
														Get_main_listDetail();
														// The reload redraws the unpaid label from header
														// field 16, so the label reflects the new payment
														// once the server has counted it.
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
		// Only the tutorial id Machine_Teach_ID.ReturnWarehouseCustomer has steps here; for any
		// other id the Next button does nothing.
		if(TeachingModeId==Machine_Teach_ID.ReturnWarehouseCustomer){
			Steps_01();
		}
	}

	
	/**
	 * 入库退货订单录入流程
	 */
	public void Steps_01(){
		// Each Next tap shows the current step's message and moves machine_teach's pointer onto
		// that step's control. Steps 0 to 2 point at the customer field, the vehicle field and the
		// add button, and Steps grows in onActivityResult once a choice is made. Steps 3 to 8
		// advance in their animation callbacks, step 9 checks the result, and step 10 closes the
		// screen.
		try{
			// Stepsing blocks overlapping animations. Each callback clears it, and taps arriving
			// while it is true are dropped.
			if(Stepsing==false){
				Stepsing=true;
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
					// The add-button pointer is shifted by -50 horizontally, unlike the other
					// steps, which use offset 0.
					machine_teach.setViewAnimation(manage_03_06_01_AddProduct,2,true,-50,0,false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
						}
					});
					break;	
				case 3:
					// Finds the first row's text column by walking down from Detail_ListView:
					// CreateControl00's container, its first row, then child 2. If any level has
					// no such child, the tutorial goes back to step 2 and points at the add button
					// again without waiting for a callback.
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
						// Passes an empty Machine_Teach_Handler because Stepsing is already false
						// and Steps is already back at 2.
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
							// The tutorial fills in a sample batch number so the record has a
							// value when it is submitted.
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
							// Likewise writes a fixed date text in the same yyyy-MM-dd form that
							// onDateSet produces.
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
					// The tutorial goes on only if the bill was saved and its reloaded status,
					// kept in manage_03_06_01_02, is "审核中"; it then points at the review button
					// and relabels Next as "完成". Otherwise Steps jumps to 10, so the next tap
					// closes the screen.
					if(manage_03_06_01_00==null||manage_03_06_01_00.equals("null")||manage_03_06_01_00.equals("")){
						teachingmode_msg.setText("未提交,教程模式将中断");
						Stepsing=false;
						Steps=10;
					}else{
						if(manage_03_06_01_02.equals("审核中")){
				    		teachingmode_msg.setText("点击审核按钮");
				    		machine_teach.setViewAnimation(manage_03_06_01_examine,-1,true,0,0,false,new Machine_Teach_Handler(){
				    			@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);		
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
			// Any exception raised in a step is shown as a message with its text, and the tap ends
			// there.
			menu.MessageTxt(e.getMessage(),"提示");
		}
	}
}
