/*
 * Shows one sales document (a header plus its product lines) and lets the user edit it and move it
 * through save, submit, review, reverse review, reject and delete, with every read and write going
 * through Data_03_08. onCreate picks either the plain layout or a tutorial frame that wraps it,
 * and then initialization binds the views. initialization either loads an existing document by the
 * MaterialId extra through Get_main_listDetail or starts a blank one whose status is 保存单据. Product
 * lines come back from a picker activity in onActivityResult, are edited in an overlay, and are
 * saved through onSubmitDetail, or through onSubmitBillDetail when the document has no id yet.
 * Each confirmed write reloads the screen through Get_main_listDetail and sets Change, so the back
 * key can report it. The status string held in DocumentInfo_08 decides whether editing is allowed
 * and which action buttons get laid out.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import static com.lantaza.dsm.backstage.function.menu.PlaySound;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_49;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_list;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.datasever.Data_03_08;
import com.lantaza.dsm.dsmst.datasever.Data_03_49;
import com.lantaza.dsm.print.MainActivity_bluetooth;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is the click listener for every view registered in onCreate and initialization, and
 * it is the date listener for the make-date dialog opened from field 01.
 */
public class managel_03_08_01 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener
{
	/**
	 * Kept as a field so that initialization can still read the MaterialId and type extras after
	 * onCreate has returned.
	 */
	Intent Intent00;// 启动传参数
	/**
	 * Read by index across the class: [0] is sent as the acting user id in every data call, [2] is
	 * used as the display name, and [4] is sent as the company id in UpdateOnline.
	 */
	String[] UserInfo;// 用户信息
	/**
	 * [0] is the prefix of the web address used by UpdateOnline, and [1] is passed to ShowImg as
	 * its Url extra.
	 */
	String[] SystemInfo;// 系统信息
	int[] permission;// 权限控制

	String thisclass = "管理";

	menu menu;// 下菜单栏
	/**
	 * Set to true after each confirmed save, status change, line edit or scan insert. onKeyDown
	 * only returns a result to the caller when this is true.
	 */
	boolean Change = false;// 是否修改
	/**
	 * Loaded from FlieSever in initialization. CreateControl00 starts a thumbnail-loading thread
	 * for a row only when this equals 1; any other value leaves the placeholder image in place.
	 */
	int PreviewBitmapCode = 1;// 0 不可以下载预览图 1可以下载预览图

	float Interface_Font_Size = 12;// 界面字体大小
	float Detail_Font_Size = 12;// 标签字体大小
	/**
	 * Taken from the intent, or replaced by the id returned when a new document is created. Step 5
	 * of the tutorial checks it for null to decide whether a record was ever saved.
	 */
	String MaterialId;// 销售单Id
	String qrcoderesult = "null";// 扫一扫结果
	StackTraceElement ste1 = null;// 调试

	/**
	 * Rebuilt on every reload from the T08001 value of each detail line, in list order. It is
	 * passed to the product picker as its AllowCheckId extra.
	 */
	String[] AllowCheckId = null;// 可库存明细id
	PermissionList permissionList = new PermissionList(this);
	/**
	 * Must be non-null before any click handler runs, because most handlers call getT07002 on it.
	 * initialization guarantees this by either loading the document or creating a blank one.
	 */
	Machinel_03_08_list DocumentInfo_08 = null;// 一张销售单信息
	/**
	 * Replaced wholesale on every reload. The row click listeners built by CreateControl00 capture
	 * an index into this list, so those listeners are only valid until the next reload.
	 */
	List<Machinel_03_08_detail> PersonDetail = new ArrayList<Machinel_03_08_detail>();// 销售单明细List<Machinel_03_08_detail>

	/**
	 * Written by the Submit, Examine, Approval and Reject buttons just before onStatusDetail runs.
	 * It is read inside the dialog callback, so the value in effect at confirm time is what gets
	 * sent.
	 */
	String Operation = "";
	CallNavigation CallNavigation00 = new CallNavigation(this);

	String PayMode = "支付宝";
	/**
	 * Starts as 经销客户. It switches to 快捷零售 when the type extra asks for it, or when a loaded
	 * document's customer code is ls0000. onActivityResult uses it to pick which price column
	 * applies.
	 */
	String type = "经销客户";
	/**
	 * Only the value 0 is handled in onDateSet, and that value writes the make date.
	 */
	int SelectDate = 0;// 0 制单日期
	/**
	 * When true, a product returned by the picker is saved at once with quantity 1 and the picker
	 * is reopened, instead of the product being shown in the edit overlay.
	 */
	boolean IsContScanCodes = false;// 是否连续扫描二维码

	/**
	 * Index of the next tutorial step in Steps_01. The value 7 means the next press finishes the
	 * activity.
	 */
	int Steps = 0;
	int TeachingModeId = 0;
	/**
	 * Set while a tutorial animation runs and cleared in that animation's onSuccess. This keeps
	 * repeated Next presses from starting overlapping steps.
	 */
	boolean Stepsing = false;
	Machine_Teach machine_teach;

	/** The top include **/
	LinearLayout teachingmode_include;
	/** The top include **/

	/** The None Include **/
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;// 教程
	TextView teachingmode_hand;// 小手图片
	/** The None Include **/

	/** The 01 Include **/
	TextView managel_03_08_01_00;
	TextView managel_03_08_01_01;
	TextView managel_03_08_01_02;
	TextView managel_03_08_01_03;
	TextView managel_03_08_01_04;
	TextView managel_03_08_01_05;
	TextView managel_03_08_01_06;
	TextView managel_03_08_01_07;
	TextView managel_03_08_01_08;
	TextView managel_03_08_01_09;
	TextView managel_03_08_01_10;
	TextView managel_03_08_01_11;
	TextView managel_03_08_01_12;
	TextView managel_03_08_01_13;
	TextView managel_03_08_01_14;
	LinearLayout managel_03_08_01_08_ly;// 客户名
	LinearLayout managel_03_08_01_09_ly;// 联系人

	/** The Client **/
	TextView managel_03_08_01_25;
	TextView managel_03_08_01_26;
	LinearLayout managel_03_08_01_30;// 支付信息
	TextView managel_03_08_01_31;// 备注1
	TextView managel_03_08_01_32;// 备注2
	TextView managel_03_08_01_33;// 备注3
	TextView managel_03_08_01_36;// 发货金额
	TextView managel_03_08_01_37;// 优惠金额
	/** The Client **/

	LinearLayout managel_03_08_01_Navigation;// 导航
	LinearLayout managel_03_08_01_AddFollowInfor;// 添加跟进
	LinearLayout managel_03_08_01_FollowInfor;// 跟进记录
	EditText managel_03_08_01_FollowInfor_00;// 跟进输入框
	LinearLayout managel_03_08_01_FollowInfor_Submit;// 跟进确认
	LinearLayout managel_03_08_01_FollowInfor_Close;// 跟进关闭
	/**
	 * Zero-sized layout with zero weight, so that a button given these params takes no room in its
	 * row. It is used to collapse Delete for a document that has not been saved.
	 */
	LinearLayout.LayoutParams params00;

	LinearLayout managel_03_08_01_Detail_ListView;
	LinearLayout managel_03_08_01_Modify;
	LinearLayout managel_03_08_01_Submit;
	LinearLayout managel_03_08_01_Reject;
	LinearLayout managel_03_08_01_Examine;
	LinearLayout managel_03_08_01_Approval;
	LinearLayout managel_03_08_01_Delete;

	TextView managel_03_08_01_Modify_txt;
	TextView managel_03_08_01_Submit_txt;
	TextView managel_03_08_01_Reject_txt;
	TextView managel_03_08_01_Examine_txt;
	TextView managel_03_08_01_Approval_txt;
	TextView managel_03_08_01_Delete_txt;

	TextView managel_03_08_01_Modify_seat;
	TextView managel_03_08_01_Submit_seat;
	TextView managel_03_08_01_Reject_seat;
	TextView managel_03_08_01_Examine_seat;
	TextView managel_03_08_01_Approval_seat;
	TextView managel_03_08_01_Delete_seat;
	LinearLayout managel_03_08_01_AddressInfo;

	TextView managel_03_08_01_AddressInfo_00;
	TextView managel_03_08_01_AddressInfo_01;
	TextView managel_03_08_01_AddressInfo_02;
	LinearLayout managel_03_08_01_AddressInfo_03;
	LinearLayout managel_03_08_01_AddressInfo_04;

	LinearLayout managel_03_08_01_NewRecord;// 产品编辑
	String managel_03_08_01_NewRecordCopm_02;// 赠送原单详细ID
	String managel_03_08_01_NewRecordCopm_21;// 赠送原单数量
	TextView managel_03_08_01_NewRecord_01;// 详细ID
	TextView managel_03_08_01_NewRecord_02;
	TextView managel_03_08_01_NewRecord_03;// 产品编号
	TextView managel_03_08_01_NewRecord_04;
	TextView managel_03_08_01_NewRecord_05;
	TextView managel_03_08_01_NewRecord_06;// 单位
	EditText managel_03_08_01_NewRecord_07;// 销售单价
	TextView managel_03_08_01_NewRecord_08;
	TextView managel_03_08_01_NewRecord_09;// 品牌
	TextView managel_03_08_01_NewRecord_10;
	TextView managel_03_08_01_NewRecord_11;// 备注
	TextView managel_03_08_01_NewRecord_20;// 备注_2
	EditText managel_03_08_01_NewRecord_21;// 明细数量

	TextView managel_03_08_01_NewRecord_22;// 批次号
	TextView managel_03_08_01_NewRecord_23;// 生产日期
	TextView managel_03_08_01_NewRecord_24;// 到期日期
	TextView managel_03_08_01_NewRecord_25;// 应发数量
	TextView managel_03_08_01_NewRecord_26;// 发货金额
	TextView managel_03_08_01_NewRecord_27;
	TextView managel_03_08_01_NewRecord_29;// 用户内码

	TextView managel_03_08_01_NewRecord_Last;// 上次
	TextView managel_03_08_01_NewRecord_Last_txt;// 上次
	LinearLayout managel_03_08_01_NewRecord_21_sub;// 数量-
	LinearLayout managel_03_08_01_NewRecord_21_add;// 数量+
	/** The 01 Include **/

	/** The 03_20_00 Include **/
	Data_03_08 data_03_08;
	Data_03_49 data_03_49;
	/** The 03_20_00 Include **/

	/** New Include **/
	LinearLayout managel_03_08_01_Location;// Location
	LinearLayout managel_03_08_01_pay;// 支付方式
	LinearLayout managel_03_08_01_Cash;// 现金
	LinearLayout managel_03_08_01_Cash_Submit;// 确定
	LinearLayout managel_03_08_01_Cash_Close;// 关闭
	TextView managel_03_08_01_Cash_00;// 应付
	TextView managel_03_08_01_Cash_01;// 找零
	EditText managel_03_08_01_Cash_02;// 实付

	CheckBox managel_03_08_01_PayInfo_00;// 支付宝
	CheckBox managel_03_08_01_PayInfo_01;// 微信
	CheckBox managel_03_08_01_PayInfo_02;// 刷卡
	CheckBox managel_03_08_01_PayInfo_03;// 现金
	CheckBox managel_03_08_01_PayInfo_04;// 余额
	CheckBox managel_03_08_01_PayInfo_06;// 不支付
	TextView managel_03_08_01_PayInfo_06_txt;// 不支付
	EditText managel_03_08_01_PayInfo_05;// 支付金额

	/** New Include **/

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate must run before setContentView and the view lookups that follow it.
		super.onCreate(savedInstanceState);

		Intent00 = getIntent();
		// These three arrays are forwarded unchanged to every activity this screen starts, and
		// they are also indexed directly by the data calls.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);// 下菜单栏

		// A missing extra gives 0, which is compared against Machine_Teach_ID.Normal to choose the
		// layout.
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

		// In tutorial mode the real layout is inflated into the tutorial frame, so findViewById
		// still resolves every id that initialization looks up.
		if (TeachingModeId != Machine_Teach_ID.Normal)
		{
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			// In tutorial mode, each press of Next advances one step through Steps_manage.
			teachingmode_Next.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Steps_manage();
				}

			});

			// Clears the include before inflating so that only one copy of the sales layout is
			// ever present, which keeps the ids unique.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_08_01, teachingmode_include, false));

			// Machine_Teach is handed the hand, Next and message views so it can move and update
			// them during each step.
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}
		else
		{
			setContentView(R.layout.managel_03_08_01);// ContentView
			// In normal mode this gives the bottom-menu item for this screen its highlighted icon.
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}

		// Has to run after setContentView, because it looks up and configures views from whichever
		// layout was chosen.
		initialization();
		// The four bottom-menu items share onClick, where the menu helper switches between the
		// top-level screens.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	/**
	 * 返回键
	 * 
	 * @param keyCode
	 * @param event
	 * @return Boolean
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// Only the back key is acted on. It finishes the screen, and every key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Result code 5 with a Change extra is set only when something was written. Otherwise
			// the caller gets the default result.
			if (Change)
			{
				Intent Intent01 = new Intent();
				Intent01.putExtra("Change", Change);
				setResult(5, Intent01);
			}
			finish();
		}
		return false;
	}

	/**
	 * 初始化方法
	 */
	public void initialization()
	{
		// Both data helpers are bound to this activity. Data_03_08 serves document and line reads
		// and writes, and Data_03_49 serves product price lookups.
		data_03_08 = new Data_03_08(this);
		data_03_49 = new Data_03_49(this);

		// The preview flag and both font sizes must be read before the setTextSize calls below and
		// before CreateControl00 builds any rows.
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);

		// The six action buttons all route through onClick and then onOperation. Which of them is
		// visible is decided later, in Get_main_listDetail.
		findViewById(R.id.managel_03_08_01_Modify).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_Submit).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_Reject).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_Examine).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_Approval).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_Delete).setOnClickListener(this);

		findViewById(R.id.managel_03_08_01_QRcode).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_Print).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_06).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_AddProduct).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_NewRecord_Close).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_NewRecord_Last).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_AddressInfo_03).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_AddressInfo_04).setOnClickListener(this);
		// The product edit overlay. It is shown by onActivityResult and by row taps, and hidden on
		// close, on submit and on delete.
		managel_03_08_01_NewRecord = (LinearLayout) findViewById(R.id.managel_03_08_01_NewRecord);

		findViewById(R.id.managel_03_08_01_CallPhone).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_01).setOnClickListener(this);

		managel_03_08_01_Modify = (LinearLayout) findViewById(R.id.managel_03_08_01_Modify);
		managel_03_08_01_Submit = (LinearLayout) findViewById(R.id.managel_03_08_01_Submit);
		managel_03_08_01_Reject = (LinearLayout) findViewById(R.id.managel_03_08_01_Reject);
		managel_03_08_01_Examine = (LinearLayout) findViewById(R.id.managel_03_08_01_Examine);
		managel_03_08_01_Approval = (LinearLayout) findViewById(R.id.managel_03_08_01_Approval);
		managel_03_08_01_Delete = (LinearLayout) findViewById(R.id.managel_03_08_01_Delete);
		managel_03_08_01_Modify_txt = (TextView) findViewById(R.id.managel_03_08_01_Modify_txt);
		managel_03_08_01_Submit_txt = (TextView) findViewById(R.id.managel_03_08_01_Submit_txt);
		managel_03_08_01_Reject_txt = (TextView) findViewById(R.id.managel_03_08_01_Reject_txt);
		managel_03_08_01_Examine_txt = (TextView) findViewById(R.id.managel_03_08_01_Examine_txt);
		managel_03_08_01_Approval_txt = (TextView) findViewById(R.id.managel_03_08_01_Approval_txt);
		managel_03_08_01_Delete_txt = (TextView) findViewById(R.id.managel_03_08_01_Delete_txt);

		managel_03_08_01_Modify_seat = (TextView) findViewById(R.id.managel_03_08_01_Modify_seat);
		managel_03_08_01_Submit_seat = (TextView) findViewById(R.id.managel_03_08_01_Submit_seat);
		managel_03_08_01_Reject_seat = (TextView) findViewById(R.id.managel_03_08_01_Reject_seat);
		managel_03_08_01_Examine_seat = (TextView) findViewById(R.id.managel_03_08_01_Examine_seat);
		managel_03_08_01_Approval_seat = (TextView) findViewById(R.id.managel_03_08_01_Approval_seat);
		managel_03_08_01_Delete_seat = (TextView) findViewById(R.id.managel_03_08_01_Delete_seat);

		managel_03_08_01_08_ly = (LinearLayout) findViewById(R.id.managel_03_08_01_08_ly);
		managel_03_08_01_09_ly = (LinearLayout) findViewById(R.id.managel_03_08_01_09_ly);

		managel_03_08_01_00 = (TextView) findViewById(R.id.managel_03_08_01_00);
		managel_03_08_01_01 = (TextView) findViewById(R.id.managel_03_08_01_01);
		managel_03_08_01_02 = (TextView) findViewById(R.id.managel_03_08_01_02);
		managel_03_08_01_03 = (TextView) findViewById(R.id.managel_03_08_01_03);
		managel_03_08_01_04 = (TextView) findViewById(R.id.managel_03_08_01_04);
		managel_03_08_01_05 = (TextView) findViewById(R.id.managel_03_08_01_05);
		managel_03_08_01_06 = (TextView) findViewById(R.id.managel_03_08_01_06);
		managel_03_08_01_07 = (TextView) findViewById(R.id.managel_03_08_01_07);
		managel_03_08_01_08 = (TextView) findViewById(R.id.managel_03_08_01_08);
		managel_03_08_01_09 = (TextView) findViewById(R.id.managel_03_08_01_09);
		managel_03_08_01_10 = (TextView) findViewById(R.id.managel_03_08_01_10);
		managel_03_08_01_11 = (TextView) findViewById(R.id.managel_03_08_01_11);
		managel_03_08_01_12 = (TextView) findViewById(R.id.managel_03_08_01_12);
		managel_03_08_01_13 = (TextView) findViewById(R.id.managel_03_08_01_13);
		managel_03_08_01_14 = (TextView) findViewById(R.id.managel_03_08_01_14);
		managel_03_08_01_25 = (TextView) findViewById(R.id.managel_03_08_01_25);
		managel_03_08_01_26 = (TextView) findViewById(R.id.managel_03_08_01_26);
		managel_03_08_01_36 = (TextView) findViewById(R.id.managel_03_08_01_36);
		managel_03_08_01_37 = (TextView) findViewById(R.id.managel_03_08_01_37);

		managel_03_08_01_30 = (LinearLayout) findViewById(R.id.managel_03_08_01_30);
		managel_03_08_01_31 = (TextView) findViewById(R.id.managel_03_08_01_31);
		managel_03_08_01_32 = (TextView) findViewById(R.id.managel_03_08_01_32);
		managel_03_08_01_33 = (TextView) findViewById(R.id.managel_03_08_01_33);

		findViewById(R.id.managel_03_08_01_08).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_09).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_10).setOnClickListener(this);

		managel_03_08_01_NewRecord_01 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_01);
		managel_03_08_01_NewRecord_02 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_02);
		managel_03_08_01_NewRecord_03 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_03);
		managel_03_08_01_NewRecord_04 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_04);
		managel_03_08_01_NewRecord_05 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_05);
		managel_03_08_01_NewRecord_06 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_06);
		managel_03_08_01_NewRecord_07 = (EditText) findViewById(R.id.managel_03_08_01_NewRecord_07);
		managel_03_08_01_NewRecord_08 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_08);
		managel_03_08_01_NewRecord_09 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_09);
		managel_03_08_01_NewRecord_10 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_10);
		managel_03_08_01_NewRecord_11 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_11);
		managel_03_08_01_NewRecord_20 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_20);
		managel_03_08_01_NewRecord_21 = (EditText) findViewById(R.id.managel_03_08_01_NewRecord_21);

		managel_03_08_01_NewRecord_22 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_22);
		managel_03_08_01_NewRecord_23 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_23);
		managel_03_08_01_NewRecord_24 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_24);
		managel_03_08_01_NewRecord_25 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_25);
		managel_03_08_01_NewRecord_26 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_26);
		managel_03_08_01_NewRecord_27 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_27);
		managel_03_08_01_NewRecord_29 = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_29);

		managel_03_08_01_NewRecord_Last = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_Last);
		managel_03_08_01_NewRecord_Last_txt = (TextView) findViewById(R.id.managel_03_08_01_NewRecord_Last_txt);

		managel_03_08_01_NewRecord_21_sub = (LinearLayout) findViewById(R.id.managel_03_08_01_NewRecord_21_sub);
		managel_03_08_01_NewRecord_21_add = (LinearLayout) findViewById(R.id.managel_03_08_01_NewRecord_21_add);

		findViewById(R.id.managel_03_08_01_NewRecord_21_sub).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_NewRecord_21_add).setOnClickListener(this);

		managel_03_08_01_Detail_ListView = (LinearLayout) findViewById(R.id.managel_03_08_01_Detail_ListView);

		managel_03_08_01_AddressInfo = (LinearLayout) findViewById(R.id.managel_03_08_01_AddressInfo);
		managel_03_08_01_AddressInfo_00 = (TextView) findViewById(R.id.managel_03_08_01_AddressInfo_00);
		managel_03_08_01_AddressInfo_01 = (TextView) findViewById(R.id.managel_03_08_01_AddressInfo_01);
		managel_03_08_01_AddressInfo_02 = (TextView) findViewById(R.id.managel_03_08_01_AddressInfo_02);

		// Every action button and Print starts hidden. Get_main_listDetail reveals the ones that
		// the loaded status allows, so a new document shows none of them until it has been saved.
		managel_03_08_01_Modify.setVisibility(View.INVISIBLE);
		managel_03_08_01_Submit.setVisibility(View.INVISIBLE);
		managel_03_08_01_Delete.setVisibility(View.INVISIBLE);
		managel_03_08_01_Examine.setVisibility(View.INVISIBLE);
		managel_03_08_01_Approval.setVisibility(View.INVISIBLE);
		managel_03_08_01_Reject.setVisibility(View.INVISIBLE);
		findViewById(R.id.managel_03_08_01_Print).setVisibility(View.INVISIBLE);

		// The constructor already gives zero width and height; weight is also set to 0 so a
		// collapsed view cannot expand.
		params00 = new LinearLayout.LayoutParams(0, 0);
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0;

		// If the extra is absent or holds the literal string "null", a blank document is started.
		// Any other value is treated as a document id and loaded.
		if (Intent00.getStringExtra("MaterialId") != null)
		{
			MaterialId = Intent00.getStringExtra("MaterialId");
			// The literal "null" is used throughout this class as the marker for "no id yet".
			if (!MaterialId.equals("null"))
			{
				managel_03_08_01_00.setText(MaterialId);
				managel_03_08_01_Modify_txt.setText("修改");
				// The id is written into field 00 first, because Get_main_listDetail reads the id
				// from that field.
				Get_main_listDetail();

			}
			else
			{
				// Blank document whose third value, read back by getT07002, is 保存单据. Every edit
				// gate compares against that value, so a new document starts out editable.
				DocumentInfo_08 = new Machinel_03_08_list("", "", "保存单据", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
						"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, null);
				// There is no saved document to delete yet, so Delete is collapsed to zero size
				// and hidden.
				managel_03_08_01_Delete.setLayoutParams(params00);
				managel_03_08_01_Delete.setVisibility(View.INVISIBLE);
			}
		}
		else
		{
			DocumentInfo_08 = new Machinel_03_08_list("", "", "保存单据", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, null);
			managel_03_08_01_Delete.setLayoutParams(params00);
			managel_03_08_01_Delete.setVisibility(View.INVISIBLE);
		}
		managel_03_08_01_AddFollowInfor = (LinearLayout) findViewById(R.id.managel_03_08_01_AddFollowInfor);
		managel_03_08_01_FollowInfor = (LinearLayout) findViewById(R.id.managel_03_08_01_FollowInfor);
		managel_03_08_01_FollowInfor_00 = (EditText) findViewById(R.id.managel_03_08_01_FollowInfor_00);
		managel_03_08_01_FollowInfor_Submit = (LinearLayout) findViewById(R.id.managel_03_08_01_FollowInfor_Submit);
		managel_03_08_01_FollowInfor_Close = (LinearLayout) findViewById(R.id.managel_03_08_01_FollowInfor_Close);

		findViewById(R.id.managel_03_08_01_AddFollowInfor).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_FollowInfor_Submit).setOnClickListener(this);
		findViewById(R.id.managel_03_08_01_FollowInfor_Close).setOnClickListener(this);

		// A type extra of 快捷零售 prefills a fixed retail customer and goes straight into continuous
		// scanning.
		if (Intent00.getStringExtra("type") != null)
		{
			if (Intent00.getStringExtra("type").toString().equals("快捷零售"))
			{

				/*** 快捷零售 **/
				type = "快捷零售";
				// ls0000 is the customer code that the QRcode handler and Get_main_listDetail look
				// for to re-enter retail mode.
				managel_03_08_01_05.setText("ls0000");
				managel_03_08_01_06.setText("零售客户");
				managel_03_08_01_08.setText("null");
				managel_03_08_01_09.setText("null");
				managel_03_08_01_10.setText("null");

				IsContScanCodes = true;

				// Opens the picker at once. ContScanCodes still applies its own status and
				// online-order checks.
				ContScanCodes();
			}
		}
		/**** New *****/
		managel_03_08_01_Cash = (LinearLayout) findViewById(R.id.managel_03_08_01_Cash);
		managel_03_08_01_Cash_Submit = (LinearLayout) findViewById(R.id.managel_03_08_01_Cash_Submit);
		// Submit and Close on the cash overlay both only hide it. The amounts are kept in the
		// fields by the text watcher below.
		managel_03_08_01_Cash_Submit.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				managel_03_08_01_Cash.setVisibility(View.INVISIBLE);

			}
		});
		managel_03_08_01_Cash_Close = (LinearLayout) findViewById(R.id.managel_03_08_01_Cash_Close);
		managel_03_08_01_Cash_Close.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				managel_03_08_01_Cash.setVisibility(View.INVISIBLE);

			}
		});
		managel_03_08_01_Cash_00 = (TextView) findViewById(R.id.managel_03_08_01_Cash_00);
		managel_03_08_01_Cash_01 = (TextView) findViewById(R.id.managel_03_08_01_Cash_01);
		managel_03_08_01_Cash_02 = (EditText) findViewById(R.id.managel_03_08_01_Cash_02);
		// Change due is computed as paid minus due. For example, with a due amount of 35.5 and 50
		// paid, the change shows 14.5 and the pay amount becomes 35.5. With 20 paid, the change
		// shows 0 and the pay amount becomes 20.
		managel_03_08_01_Cash_02.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

				// An empty paid field is skipped, so clearing it leaves the previous change and
				// pay amount in place.
				if (!managel_03_08_01_Cash_02.getText().toString().equals(""))
				{
					double temp00 = Double.valueOf(managel_03_08_01_Cash_02.getText().toString())
							- Double.valueOf(managel_03_08_01_Cash_00.getText().toString());

					if (temp00 > 0)
					{
						managel_03_08_01_Cash_01.setText(FlieSever.GetSplitDouble(temp00));
						managel_03_08_01_PayInfo_05.setText(managel_03_08_01_Cash_00.getText().toString());
					}
					else
					{
						managel_03_08_01_Cash_01.setText("0");
						managel_03_08_01_PayInfo_05.setText(managel_03_08_01_Cash_02.getText().toString());
					}

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
		/**** New *****/

		managel_03_08_01_00.setTextSize(Interface_Font_Size);
		managel_03_08_01_01.setTextSize(Interface_Font_Size);
		managel_03_08_01_02.setTextSize(Interface_Font_Size);
		managel_03_08_01_03.setTextSize(Interface_Font_Size);
		managel_03_08_01_04.setTextSize(Interface_Font_Size);
		managel_03_08_01_05.setTextSize(Interface_Font_Size);
		managel_03_08_01_06.setTextSize(Interface_Font_Size);
		managel_03_08_01_07.setTextSize(Interface_Font_Size);
		managel_03_08_01_08.setTextSize(Interface_Font_Size);
		managel_03_08_01_09.setTextSize(Interface_Font_Size);
		managel_03_08_01_10.setTextSize(Interface_Font_Size);
		managel_03_08_01_11.setTextSize(Interface_Font_Size);
		managel_03_08_01_12.setTextSize(Interface_Font_Size);
		managel_03_08_01_13.setTextSize(Interface_Font_Size);
		managel_03_08_01_14.setTextSize(Interface_Font_Size);
		managel_03_08_01_25.setTextSize(Interface_Font_Size);
		managel_03_08_01_26.setTextSize(Interface_Font_Size);

		managel_03_08_01_31.setTextSize(Interface_Font_Size);
		managel_03_08_01_32.setTextSize(Interface_Font_Size);
		managel_03_08_01_33.setTextSize(Interface_Font_Size);

		managel_03_08_01_36.setTextSize(Interface_Font_Size);
		managel_03_08_01_37.setTextSize(Interface_Font_Size);

		managel_03_08_01_AddressInfo_00.setTextSize(Interface_Font_Size);
		managel_03_08_01_AddressInfo_01.setTextSize(Interface_Font_Size);
		managel_03_08_01_AddressInfo_02.setTextSize(Interface_Font_Size);

		managel_03_08_01_Cash_00.setTextSize(Interface_Font_Size);
		managel_03_08_01_Cash_01.setTextSize(Interface_Font_Size);
		managel_03_08_01_Cash_02.setTextSize(Interface_Font_Size);

		managel_03_08_01_FollowInfor_00.setTextSize(Interface_Font_Size);

		managel_03_08_01_NewRecord_01.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_02.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_03.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_04.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_05.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_06.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_07.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_08.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_09.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_10.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_11.setTextSize(Interface_Font_Size);

		managel_03_08_01_NewRecord_20.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_21.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_22.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_23.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_24.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_25.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_26.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_27.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_29.setTextSize(Interface_Font_Size);

		managel_03_08_01_NewRecord_Last.setTextSize(Interface_Font_Size);
		managel_03_08_01_NewRecord_Last_txt.setTextSize(Interface_Font_Size);

	}

	/**
	 * 
	 * 菜单单击事件
	 * @param v
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v)
	{
		// Bottom-menu ids are handled here and every other id in onOperation. Both switches see
		// every click, and their ids do not overlap.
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
		onOperation(v);
	}

	public void onClick_toLogon_00(View view)
	{
		finish();
	}

	public void onOperation(View v)
	{
		// This local variable shadows the Intent00 field, so none of the intents built here
		// replace the launch intent.
		Intent Intent00;
		switch (v.getId())
		{

		// Saves only the header, through a confirm dialog. It creates the document when field 00
		// holds no id.
		case R.id.managel_03_08_01_Modify:

			/*** 保存销售单 **/
			onSubmitBill();

			break;
		// The four status buttons differ only in the Operation string they set before the shared
		// confirm and send in onStatusDetail.
		case R.id.managel_03_08_01_Submit:

			/*****提交***/
			Operation = "提交";
			onStatusDetail();
			break;
		case R.id.managel_03_08_01_Examine:

			/*****审核***/
			Operation = "审核";
			onStatusDetail();
			break;
		case R.id.managel_03_08_01_Approval:

			/*****反审核***/
			Operation = "反审核";// 反审核
			onStatusDetail();
			break;
		case R.id.managel_03_08_01_Reject:
			Operation = "驳回";
			onStatusDetail();
			break;
		case R.id.managel_03_08_01_Delete:

			/*** 删除单据 **/
			onDeleteBill();
			break;
		// The customer picker opens only for an editable document outside retail mode. Its result
		// comes back as request code 7.
		case R.id.managel_03_08_01_06:

			/*** 导入客户 **/
			if (!DocumentInfo_08.getT07002().equals("保存单据"))
			{
				menu.MessageTxt("非编辑状态", "系统提示");

			}
			else
			{
				if (!type.equals("快捷零售"))
				{
					Intent00 = new Intent(this, managel_03_55_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "销售单");
					Intent00.putExtra("TeachingModeId", TeachingModeId);

					startActivityForResult(Intent00, 7);
				}
			}
			break;
		// Print passes the document id, the header object and the detail list to the Bluetooth
		// print screen through a Bundle of serializable extras.
		case R.id.managel_03_08_01_Print:

			/*** 打印 **/

			Intent00 = new Intent(this, MainActivity_bluetooth.class);
			Bundle bundleObject = new Bundle();
			Intent00.putExtra("DocumentId", managel_03_08_01_00.getText().toString());
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("PrintType", "打印小票");
			bundleObject.putSerializable("DocumentInfol_08", DocumentInfo_08);
			bundleObject.putSerializable("personl_03_08", (Serializable) PersonDetail);
			Intent00.putExtras(bundleObject);
			startActivity(Intent00);

			break;
		// The dialog opens on today's date. SelectDate is only read when a date is picked, so
		// setting it after show still takes effect.
		case R.id.managel_03_08_01_01:

			/** 时间选择框 **/

			Calendar calendar = Calendar.getInstance();
			DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();
			SelectDate = 0;// 制单日期
			break;
		// Tapping the contact, phone or address field opens an address overlay prefilled from the
		// three fields. AddressInfo_03 copies the edits back and AddressInfo_04 discards them.
		case R.id.managel_03_08_01_08:
		case R.id.managel_03_08_01_09:
		case R.id.managel_03_08_01_10:
			if (!DocumentInfo_08.getT07002().equals("保存单据"))
			{
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			else
			{
				managel_03_08_01_AddressInfo_00.setText(managel_03_08_01_08.getText());
				managel_03_08_01_AddressInfo_01.setText(managel_03_08_01_09.getText());
				managel_03_08_01_AddressInfo_02.setText(managel_03_08_01_10.getText());
				managel_03_08_01_AddressInfo.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.managel_03_08_01_CallPhone:
			CallPhone();
			break;
		case R.id.managel_03_08_01_AddFollowInfor:

			/*** 显示添加 **/

			managel_03_08_01_FollowInfor.setVisibility(View.VISIBLE);

			break;
		// Scanning is continuous only for the retail customer ls0000. For any other customer, each
		// scan opens the edit overlay.
		case R.id.managel_03_08_01_QRcode:

			/** 二维码扫描 **/

			if (managel_03_08_01_05.getText().toString().equals("ls0000"))
			{
				IsContScanCodes = true;
			}
			else
			{
				IsContScanCodes = false;
			}
			ContScanCodes();

			break;

		// A manual add always sets IsContScanCodes to false, so the picked product opens in the
		// overlay even on a retail document.
		case R.id.managel_03_08_01_AddProduct:

			/* 导入产品 **/
			if (!DocumentInfo_08.getT07002().equals("保存单据"))
			{
				menu.MessageTxt("非编辑状态", "系统提示");

			}
			else
			{

				// A document whose field 03 reads "(线上订单)" refuses product additions, product
				// submits and product deletes.
				if (managel_03_08_01_03.getText().toString().equals("(线上订单)"))
				{
					menu.MessageTxt("线上订单", "系统提示");
				}
				else
				{
					IsContScanCodes = false;

					Intent00 = new Intent(this, managel_03_20_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "销售单");
					Intent00.putExtra("AllowCheckId", AllowCheckId);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent00, 6);
				}
			}

			break;
		case R.id.managel_03_08_01_AddressInfo_03:
			managel_03_08_01_08.setText(managel_03_08_01_AddressInfo_00.getText());
			managel_03_08_01_09.setText(managel_03_08_01_AddressInfo_01.getText());
			managel_03_08_01_10.setText(managel_03_08_01_AddressInfo_02.getText());
			managel_03_08_01_AddressInfo.setVisibility(View.INVISIBLE);
			break;
		case R.id.managel_03_08_01_AddressInfo_04:
			managel_03_08_01_AddressInfo.setVisibility(View.INVISIBLE);
			break;
		// Copies the last-price value into the unit price field.
		case R.id.managel_03_08_01_NewRecord_Last:

			/** 上次销售价 **/
			managel_03_08_01_NewRecord_07.setText(managel_03_08_01_NewRecord_Last.getText());
			break;
		// Decrements only while the quantity is above 1: 2.5 becomes 1.5, and 1 stays 1 with no
		// sound. Text that is not numeric resets to 1 and plays the feedback.
		case R.id.managel_03_08_01_NewRecord_21_sub:

			/** 数量-- **/
			if (FlieSever.isNumeric(managel_03_08_01_NewRecord_21.getText().toString()))
			{
				if (Double.valueOf(managel_03_08_01_NewRecord_21.getText().toString()) > 1)
				{
					managel_03_08_01_NewRecord_21.setText(FlieSever
							.GetSplitDouble(Double.valueOf(managel_03_08_01_NewRecord_21.getText().toString()) - 1)
							+ "");
					PlaySound(this, R.raw.button_sub);// 播放这一段音频
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
			}
			else
			{
				managel_03_08_01_NewRecord_21.setText("1");
				PlaySound(this, R.raw.button_sub);// 播放这一段音频
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
			}
			break;
		// Adds 1 to a numeric quantity, so 1.5 becomes 2.5. Text that is not numeric becomes 1.
		// The sound and 100 ms vibration play in every case.
		case R.id.managel_03_08_01_NewRecord_21_add:

			/** 数量++ **/

			if (FlieSever.isNumeric(managel_03_08_01_NewRecord_21.getText().toString()))
			{
				managel_03_08_01_NewRecord_21.setText(FlieSever
						.GetSplitDouble(Double.valueOf(managel_03_08_01_NewRecord_21.getText().toString()) + 1)
						+ "");
			}
			else
			{
				managel_03_08_01_NewRecord_21.setText("1");
			}
			PlaySound(this, R.raw.button_add);// 播放这一段音频
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(100);
			break;
		// Product submit and delete both need the editable status and must not be on an online
		// order. Only then do they reach onSubmitDetail or onDeleteDetail.
		case R.id.managel_03_08_01_NewRecord_Submit:

			/****** 产品提交 ******/
			if (!DocumentInfo_08.getT07002().equals("保存单据"))
			{
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			else
			{
				if (managel_03_08_01_03.getText().toString().equals("(线上订单)"))
				{
					menu.MessageTxt("线上订单", "系统提示");
				}
				else
				{

					onSubmitDetail();
				}
			}
			break;
		case R.id.managel_03_08_01_NewRecord_Delete:

			/****** 产品删除 *****/
			if (!DocumentInfo_08.getT07002().equals("保存单据"))
			{
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			else
			{
				if (managel_03_08_01_03.getText().toString().equals("(线上订单)"))
				{
					menu.MessageTxt("线上订单", "系统提示");
				}
				else
				{
					onDeleteDetail();
				}
			}
			break;
		case R.id.managel_03_08_01_NewRecord_Close:

			/***** 产品关闭 ****/

			managel_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
			break;
		case R.id.managel_03_08_01_FollowInfor_Submit:

			/*** 提交跟进 **/
			submit_remarks();
			break;
		case R.id.managel_03_08_01_FollowInfor_Close:

			/** 跟进关闭 **/
			managel_03_08_01_FollowInfor.setVisibility(View.INVISIBLE);
			break;
		}

	}

	/**
	 * 读取单据及明细并刷新界面
	 */
	private void Get_main_listDetail()
	{
		// The payment chips are cleared first, because the loop below appends them again on every
		// reload.
		managel_03_08_01_30.removeAllViews();

		int i0;// 辅助索引

		// Loads the header and its lines by the id shown in field 00, for the current user.
		// Everything below reads from the returned object.
		DocumentInfo_08 = data_03_08.t07_04_01(managel_03_08_01_00.getText().toString(), UserInfo[0]);

		PersonDetail = DocumentInfo_08.getDetail();

		// Every header field holding the string "null" is turned into an empty string, so the text
		// views below show blanks instead of "null".
		if (DocumentInfo_08.getT07000().toString().equals("null")) DocumentInfo_08.setT07000("");
		if (DocumentInfo_08.getT07001().toString().equals("null")) DocumentInfo_08.setT07001("");
		if (DocumentInfo_08.getT07002().toString().equals("null")) DocumentInfo_08.setT07002("");

		if (DocumentInfo_08.getT07003().toString().equals("null")) DocumentInfo_08.setT07003("");
		if (DocumentInfo_08.getT07004().toString().equals("null")) DocumentInfo_08.setT07004("");
		if (DocumentInfo_08.getT07005().toString().equals("null")) DocumentInfo_08.setT07005("");
		if (DocumentInfo_08.getT07006().toString().equals("null")) DocumentInfo_08.setT07006("");
		if (DocumentInfo_08.getT07007().toString().equals("null")) DocumentInfo_08.setT07007("");
		if (DocumentInfo_08.getT07008().toString().equals("null")) DocumentInfo_08.setT07008("");
		if (DocumentInfo_08.getT07009().toString().equals("null")) DocumentInfo_08.setT07009("");
		if (DocumentInfo_08.getT07010().toString().equals("null")) DocumentInfo_08.setT07010("");

		if (DocumentInfo_08.getT07011().toString().equals("null")) DocumentInfo_08.setT07011("");
		if (DocumentInfo_08.getT07012().toString().equals("null")) DocumentInfo_08.setT07012("");
		if (DocumentInfo_08.getT07013().toString().equals("null")) DocumentInfo_08.setT07013("");
		if (DocumentInfo_08.getT07014().toString().equals("null")) DocumentInfo_08.setT07014("");
		if (DocumentInfo_08.getT07015().toString().equals("null")) DocumentInfo_08.setT07015("");
		if (DocumentInfo_08.getT07016().toString().equals("null")) DocumentInfo_08.setT07016("");
		if (DocumentInfo_08.getT07017().toString().equals("null")) DocumentInfo_08.setT07017("");
		if (DocumentInfo_08.getT07018().toString().equals("null")) DocumentInfo_08.setT07018("");
		if (DocumentInfo_08.getT07019().toString().equals("null")) DocumentInfo_08.setT07019("");
		if (DocumentInfo_08.getT07020().toString().equals("null")) DocumentInfo_08.setT07020("");

		if (DocumentInfo_08.getT07021().toString().equals("null")) DocumentInfo_08.setT07021("");
		if (DocumentInfo_08.getT07022().toString().equals("null")) DocumentInfo_08.setT07022("");
		if (DocumentInfo_08.getT07023().toString().equals("null")) DocumentInfo_08.setT07023("");
		if (DocumentInfo_08.getT07024().toString().equals("null")) DocumentInfo_08.setT07024("");
		if (DocumentInfo_08.getT07025().toString().equals("null")) DocumentInfo_08.setT07025("");
		if (DocumentInfo_08.getT07026().toString().equals("null")) DocumentInfo_08.setT07026("");
		if (DocumentInfo_08.getT07027().toString().equals("null")) DocumentInfo_08.setT07027("");
		if (DocumentInfo_08.getT07028().toString().equals("null")) DocumentInfo_08.setT07028("");
		if (DocumentInfo_08.getT07029().toString().equals("null")) DocumentInfo_08.setT07029("");
		if (DocumentInfo_08.getT07030().toString().equals("null")) DocumentInfo_08.setT07030("");

		if (DocumentInfo_08.getT07031().toString().equals("null")) DocumentInfo_08.setT07031("");
		if (DocumentInfo_08.getT07032().toString().equals("null")) DocumentInfo_08.setT07032("");
		if (DocumentInfo_08.getT07033().toString().equals("null")) DocumentInfo_08.setT07033("");
		if (DocumentInfo_08.getT07034().toString().equals("null")) DocumentInfo_08.setT07034("");
		if (DocumentInfo_08.getT07035().toString().equals("null")) DocumentInfo_08.setT07035("");
		if (DocumentInfo_08.getT07036().toString().equals("null")) DocumentInfo_08.setT07036("");
		if (DocumentInfo_08.getT07037().toString().equals("null")) DocumentInfo_08.setT07037("");
		if (DocumentInfo_08.getT07038().toString().equals("null")) DocumentInfo_08.setT07038("");

		// 处理NULL值
		for (i0 = 0; i0 < PersonDetail.size(); i0++)
		{
			if (PersonDetail.get(i0).getT08000().toString().equals("null")) PersonDetail.get(i0).setT08000("");
			if (PersonDetail.get(i0).getT08001().toString().equals("null")) PersonDetail.get(i0).setT08001("");
			if (PersonDetail.get(i0).getT08002().toString().equals("null")) PersonDetail.get(i0).setT08002("");
			if (PersonDetail.get(i0).getT08003().toString().equals("null")) PersonDetail.get(i0).setT08003("");
			if (PersonDetail.get(i0).getT08004().toString().equals("null")) PersonDetail.get(i0).setT08004("");
			if (PersonDetail.get(i0).getT08005().toString().equals("null")) PersonDetail.get(i0).setT08005("");
			if (PersonDetail.get(i0).getT08006().toString().equals("null")) PersonDetail.get(i0).setT08006("");
			if (PersonDetail.get(i0).getT08007().toString().equals("null")) PersonDetail.get(i0).setT08007("");
			if (PersonDetail.get(i0).getT08008().toString().equals("null")) PersonDetail.get(i0).setT08008("");
			if (PersonDetail.get(i0).getT08009().toString().equals("null")) PersonDetail.get(i0).setT08009("");

			if (PersonDetail.get(i0).getT08010().toString().equals("null")) PersonDetail.get(i0).setT08010("");
			if (PersonDetail.get(i0).getT08011().toString().equals("null")) PersonDetail.get(i0).setT08011("");
			if (PersonDetail.get(i0).getT08012().toString().equals("null")) PersonDetail.get(i0).setT08012("");
			if (PersonDetail.get(i0).getT08013().toString().equals("null")) PersonDetail.get(i0).setT08013("");
			if (PersonDetail.get(i0).getT08014().toString().equals("null")) PersonDetail.get(i0).setT08014("");
			if (PersonDetail.get(i0).getT08015().toString().equals("null")) PersonDetail.get(i0).setT08015("");
			if (PersonDetail.get(i0).getT08016().toString().equals("null")) PersonDetail.get(i0).setT08016("");
			if (PersonDetail.get(i0).getT08017().toString().equals("null")) PersonDetail.get(i0).setT08017("");
			if (PersonDetail.get(i0).getT08018().toString().equals("null")) PersonDetail.get(i0).setT08018("");
			if (PersonDetail.get(i0).getT08019().toString().equals("null")) PersonDetail.get(i0).setT08019("");

			if (PersonDetail.get(i0).getT08020().toString().equals("null")) PersonDetail.get(i0).setT08020("");
			if (PersonDetail.get(i0).getT08021().toString().equals("null")) PersonDetail.get(i0).setT08021("");
			if (PersonDetail.get(i0).getT08022().toString().equals("null")) PersonDetail.get(i0).setT08022("");
			if (PersonDetail.get(i0).getT08023().toString().equals("null")) PersonDetail.get(i0).setT08023("");
			if (PersonDetail.get(i0).getT08024().toString().equals("null")) PersonDetail.get(i0).setT08024("");
			if (PersonDetail.get(i0).getT08025().toString().equals("null")) PersonDetail.get(i0).setT08025("");
			if (PersonDetail.get(i0).getT08026().toString().equals("null")) PersonDetail.get(i0).setT08026("");
			if (PersonDetail.get(i0).getT08027().toString().equals("null")) PersonDetail.get(i0).setT08027("");
			if (PersonDetail.get(i0).getT08028().toString().equals("null")) PersonDetail.get(i0).setT08028("");
			if (PersonDetail.get(i0).getT08029().toString().equals("null")) PersonDetail.get(i0).setT08029("");
			if (PersonDetail.get(i0).getT03006().toString().equals("null")) PersonDetail.get(i0).setT03006("");
		}

		// T07000: 单据ID
		managel_03_08_01_00.setText(DocumentInfo_08.getT07000());
		// T07001: 制单日期
		managel_03_08_01_01.setText(DocumentInfo_08.getT07001());
		// T07002: 单据状态
		managel_03_08_01_02.setText(" " + DocumentInfo_08.getT07002() + " ");
		// T07003: 是否线上订单
		if (!DocumentInfo_08.getT07003().equals("null"))
		{
			managel_03_08_01_03.setText(DocumentInfo_08.getT07003());
		}
		else
		{
			managel_03_08_01_03.setText("");
			managel_03_08_01_03.setWidth(0);
		}
		// T07004: 线上订单ID
		managel_03_08_01_04.setText(DocumentInfo_08.getT07004());
		// T07005: 客户内码
		managel_03_08_01_05.setText(DocumentInfo_08.getT07005());
		// T07006: 客户编号
		managel_03_08_01_06.setText(DocumentInfo_08.getT07006());

		// T07007: 客户名称
		managel_03_08_01_07.setText(DocumentInfo_08.getT07007());
		// T07008: 联系人
		// T07009: 联系方式
		// T07010: 送货地址
		if (DocumentInfo_08.getT07008().equals("null")) DocumentInfo_08.setT07008("");
		if (DocumentInfo_08.getT07009().equals("null")) DocumentInfo_08.setT07009("");
		if (DocumentInfo_08.getT07010().equals("null")) DocumentInfo_08.setT07010("");
		managel_03_08_01_08.setText(DocumentInfo_08.getT07008());
		managel_03_08_01_09.setText(DocumentInfo_08.getT07009());
		managel_03_08_01_10.setText(DocumentInfo_08.getT07010());

		// T07011: 制单人
		managel_03_08_01_11.setText(DocumentInfo_08.getT07011());
		// T07012: 发货人
		managel_03_08_01_12.setText(DocumentInfo_08.getT07012());
		// T07013: 签收人
		managel_03_08_01_13.setText(DocumentInfo_08.getT07013());
		// T07014: 源单ID
		managel_03_08_01_14.setText(DocumentInfo_08.getT07014());

		/** Client **/
		// T07025: 应发总数
		managel_03_08_01_25.setText(DocumentInfo_08.getT07025());

		// T07030: 支付信息
		String[] array00 = DocumentInfo_08.getT07030().split("\\]");
		for (i0 = 0; i0 < array00.length; i0++)
		{

			String[] array01 = array00[i0].split("\\[");
			if (array01.length == 5)
			{
				if (array01[4].equals("用户")) managel_03_08_01_30.addView(CreateContro_01(array01));
			}

		}
		// A loaded document for customer ls0000 switches pricing back to retail.
		if (DocumentInfo_08.getT07005().equals("ls0000"))
		{
			type = "快捷零售";

		}

		// T07031 : 备注
		managel_03_08_01_31.setText(DocumentInfo_08.getT07031());
		// T07032 : 备注
		managel_03_08_01_32.setText(DocumentInfo_08.getT07032());
		// T07033 : 备注
		managel_03_08_01_33.setText(DocumentInfo_08.getT07033());

		// Print becomes available once a saved document has been loaded.
		findViewById(R.id.managel_03_08_01_Print).setVisibility(View.VISIBLE);

		// The status badge is grey for 保存单据, orange for 待审核 and 审核不通过, and green for 审核通过. Any
		// other status keeps the previous color.
		if (DocumentInfo_08.getT07002().equals("保存单据"))
		{
			managel_03_08_01_02.setBackgroundColor(Color.rgb(150, 150, 150));
		}
		else if (DocumentInfo_08.getT07002().equals("待审核"))
		{
			managel_03_08_01_02.setBackgroundColor(Color.rgb(255, 85, 0));
		}
		else if (DocumentInfo_08.getT07002().equals("审核不通过"))
		{
			managel_03_08_01_02.setBackgroundColor(Color.rgb(255, 85, 0));
		}
		else if (DocumentInfo_08.getT07002().equals("审核通过"))
		{
			managel_03_08_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
		}

		double TotalNumber = 0;
		double TotalMoney = 0;
		double TotalMoneyComp = 0;

		// Sized to the line count. Each slot holds the line's T08001, in list order.
		AllowCheckId = new String[PersonDetail.size()];

		if (PersonDetail.size() != 0)
		{
			for (i0 = 0; i0 < PersonDetail.size(); i0++)
			{
				AllowCheckId[i0] = PersonDetail.get(i0).getT08001();
				TotalNumber += Double.parseDouble(PersonDetail.get(i0).getT08021());
				TotalMoney +=

				(Double.parseDouble(PersonDetail.get(i0).getT08007()) * Double.parseDouble(PersonDetail.get(i0).getT08021()));

			}
			// The detail list is rebuilt only when the document has lines.
			managel_03_08_01_Detail_ListView.removeAllViews();
			managel_03_08_01_Detail_ListView.addView(CreateControl00());

		}

		managel_03_08_01_25.setText(FlieSever.GetSplitDouble(TotalNumber));
		managel_03_08_01_26.setText("" + FlieSever.GetSplitDouble(TotalMoney - TotalMoneyComp));
		managel_03_08_01_36.setText(FlieSever.GetSplitDouble(TotalMoney));
		managel_03_08_01_37.setText(FlieSever.GetSplitDouble(TotalMoneyComp));

		// Button sizes scale with screen density. At a density of 2, a visible button is 120 by 60
		// px and its spacer is 20 px wide.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float i = metrics.density;

		// This local params00 shadows the field of the same name. Both are zero-sized.
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
		LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams((int) (i * 60), (int) (i * 30));
		params01.gravity = Gravity.CENTER_VERTICAL;
		// Spacer next to each visible button: 10 times the factor wide, as high as the row.
		LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams((int) (i * 10), LinearLayout.LayoutParams.MATCH_PARENT);

		// All six buttons and their spacers are first collapsed and hidden, so buttons left over
		// from a previous status do not stay on screen after a status change.
		managel_03_08_01_Modify.setLayoutParams(params00);
		managel_03_08_01_Submit.setLayoutParams(params00);
		managel_03_08_01_Reject.setLayoutParams(params00);
		managel_03_08_01_Examine.setLayoutParams(params00);
		managel_03_08_01_Approval.setLayoutParams(params00);
		managel_03_08_01_Delete.setLayoutParams(params00);

		managel_03_08_01_Modify_seat.setLayoutParams(params00);
		managel_03_08_01_Submit_seat.setLayoutParams(params00);
		managel_03_08_01_Reject_seat.setLayoutParams(params00);
		managel_03_08_01_Examine_seat.setLayoutParams(params00);
		managel_03_08_01_Approval_seat.setLayoutParams(params00);
		managel_03_08_01_Delete_seat.setLayoutParams(params00);

		managel_03_08_01_Modify.setVisibility(View.INVISIBLE);
		managel_03_08_01_Submit.setVisibility(View.INVISIBLE);
		managel_03_08_01_Reject.setVisibility(View.INVISIBLE);
		managel_03_08_01_Examine.setVisibility(View.INVISIBLE);
		managel_03_08_01_Approval.setVisibility(View.INVISIBLE);
		managel_03_08_01_Delete.setVisibility(View.INVISIBLE);

		managel_03_08_01_Modify_seat.setVisibility(View.INVISIBLE);
		managel_03_08_01_Submit_seat.setVisibility(View.INVISIBLE);
		managel_03_08_01_Reject_seat.setVisibility(View.INVISIBLE);
		managel_03_08_01_Examine_seat.setVisibility(View.INVISIBLE);
		managel_03_08_01_Approval_seat.setVisibility(View.INVISIBLE);
		managel_03_08_01_Delete_seat.setVisibility(View.INVISIBLE);

		// Add-product and scan are reset to hidden, and come back only for 保存单据.
		findViewById(R.id.managel_03_08_01_AddProduct).setVisibility(View.INVISIBLE);
		findViewById(R.id.managel_03_08_01_QRcode).setVisibility(View.INVISIBLE);

		/** 监测只有保存的单据才能添加产品 **/
		if (DocumentInfo_08.getT07002().equals("保存单据"))
		{
			findViewById(R.id.managel_03_08_01_AddProduct).setVisibility(View.VISIBLE);
			findViewById(R.id.managel_03_08_01_QRcode).setVisibility(View.VISIBLE);
		}

		/** 监测线上订单不能加产品 **/
		if (DocumentInfo_08.getT07003().toString().equals("线上订单"))
		{
			findViewById(R.id.managel_03_08_01_AddProduct).setVisibility(View.INVISIBLE);
		}

		// Visible buttons by status: 保存单据 shows Modify, Submit and Delete; 待审核 shows Examine,
		// Approval and Reject; 审核不通过 shows Reject; 审核通过 shows Approval. Any other status shows
		// none.
		if (DocumentInfo_08.getT07002().equals("保存单据"))
		{
			managel_03_08_01_Modify.setVisibility(View.VISIBLE);
			managel_03_08_01_Modify_seat.setVisibility(View.VISIBLE);

			managel_03_08_01_Modify.setLayoutParams(params01);
			managel_03_08_01_Modify_seat.setLayoutParams(params02);

			managel_03_08_01_Submit.setVisibility(View.VISIBLE);
			managel_03_08_01_Submit_seat.setVisibility(View.VISIBLE);

			managel_03_08_01_Submit.setLayoutParams(params01);
			managel_03_08_01_Submit_seat.setLayoutParams(params02);

			managel_03_08_01_Delete.setVisibility(View.VISIBLE);
			managel_03_08_01_Delete_seat.setVisibility(View.VISIBLE);
			managel_03_08_01_Delete.setLayoutParams(params01);
			managel_03_08_01_Delete_seat.setLayoutParams(params02);

		}
		else if (DocumentInfo_08.getT07002().equals("待审核"))
		{
			managel_03_08_01_Examine.setVisibility(View.VISIBLE);
			managel_03_08_01_Examine_seat.setVisibility(View.VISIBLE);
			managel_03_08_01_Examine.setLayoutParams(params01);
			managel_03_08_01_Examine_seat.setLayoutParams(params02);

			managel_03_08_01_Approval.setVisibility(View.VISIBLE);
			managel_03_08_01_Approval_seat.setVisibility(View.VISIBLE);
			managel_03_08_01_Approval.setLayoutParams(params01);
			managel_03_08_01_Approval_seat.setLayoutParams(params02);

			managel_03_08_01_Reject.setVisibility(View.VISIBLE);
			managel_03_08_01_Reject_seat.setVisibility(View.VISIBLE);
			managel_03_08_01_Reject.setLayoutParams(params01);
			managel_03_08_01_Reject_seat.setLayoutParams(params02);
		}
		else if (DocumentInfo_08.getT07002().equals("审核不通过"))
		{
			managel_03_08_01_Reject.setVisibility(View.VISIBLE);
			managel_03_08_01_Reject_seat.setVisibility(View.VISIBLE);
			managel_03_08_01_Reject.setLayoutParams(params01);
			managel_03_08_01_Reject_seat.setLayoutParams(params02);
		}
		else if (DocumentInfo_08.getT07002().equals("审核通过"))
		{
			managel_03_08_01_Approval.setVisibility(View.VISIBLE);
			managel_03_08_01_Approval_seat.setVisibility(View.VISIBLE);
			managel_03_08_01_Approval.setLayoutParams(params01);
			managel_03_08_01_Approval_seat.setLayoutParams(params02);
		}

	}

	/**
	 * 
	 * 创建明细列表控件
	 */
	public LinearLayout CreateControl00()
	{
		// Builds one vertical container. Each line gets an 80 dp row, and every line except the
		// last is followed by a 10 dp gap, a 1 dp grey divider and another 10 dp gap.
		LinearLayout mode_02_00_01 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);
		paramsmain.width = RelativeLayout.LayoutParams.FILL_PARENT;
		paramsmain.height = FlieSever.dip2px(this, 80);
		paramsmain.topMargin = FlieSever.dip2px(this, 10);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));

		for (int i = 0; i < PersonDetail.size(); i++)
		{

			LinearLayout ly = new LinearLayout(this);
			LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
			paramsly.width = RelativeLayout.LayoutParams.FILL_PARENT;
			paramsly.height = FlieSever.dip2px(this, 80);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);
			/** 产品id **/
			final String str01 = PersonDetail.get(i).getT08003().toString();

			LinearLayout ly00 = new LinearLayout(this);
			LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
			params00.height = FlieSever.dip2px(this, 80);
			params00.width = FlieSever.dip2px(this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));

			// Tapping the thumbnail opens ShowImg with the system address and this row's product
			// id.
			ly00.setOnClickListener(new View.OnClickListener()
			{

				public void onClick(View v)
				{

					Intent Intent00 = new Intent(managel_03_08_01.this, ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("Url", SystemInfo[1]);// 系统地址
					Intent00.putExtra("ProductId", str01);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivity(Intent00);
				}
			});
			ly.addView(ly00);
			final ImageView ly00_00 = new ImageView(this);
			ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
			params00_00.height = FlieSever.dip2px(this, 80);
			params00_00.width = FlieSever.dip2px(this, 80);

			ly00_00.setLayoutParams(params00_00);
			// A placeholder drawable is shown until the background thread delivers a bitmap.
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);

			// The thumbnail file name is the product id followed by "_0.jpg", looked up under the
			// app's files directory in img/.
			final String str00 = PersonDetail.get(i).getT08003().toString() + "_0.jpg";

			// The handler is created on the UI thread, because this method runs from
			// Get_main_listDetail, so handleMessage can touch the ImageView. It clears the
			// placeholder background once the bitmap arrives.
			final Handler mHandler = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					switch (msg.what)
					{
					case 1:
						ly00_00.setImageBitmap((Bitmap) msg.obj);// 把图片交给
																	// ImageView
																	// 显示
						ly00_00.setBackground(null);
						break;
					}
				}
			};

			if (PreviewBitmapCode == 1)
			{
				// One thread per row reads and decodes the file off the main thread. If the file
				// is missing, nothing is sent and the placeholder stays.
				new Thread()
				{
					public void run()
					{
						try
						{
							String sdcardpath = getFilesDir() + "/img/";
							String path = sdcardpath + str00;
							File file = new File(path);
							if (file.exists())
							{
								Bitmap bitmap00 = BitmapFactory.decodeFile(path);
								Message msg = new Message();
								msg.what = 1;
								msg.obj = bitmap00; // 图片
								mHandler.sendMessage(msg);// 发送Message对象
							}
						}
						catch (Exception e)
						{
							Toast.makeText(managel_03_08_01.this, "错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}
				}.start();
			}

			LinearLayout ly00_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
			params00_01.height = LinearLayout.LayoutParams.FILL_PARENT;
			params00_01.width = FlieSever.dip2px(this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);

			LinearLayout ly01 = new LinearLayout(this);
			ly01.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
			params01.height = LinearLayout.LayoutParams.FILL_PARENT;
			params01.width = FlieSever.dip2px(this, 0);
			params01.weight = 1;

			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);

			// Final copy of the loop index so the row listener can find its line in PersonDetail.
			final int i2 = i;
			ly01.setOnClickListener(new View.OnClickListener()
			{

				// The row tap branches on T08027. 进货 opens the editor with submit and delete
				// enabled. 赠送 without a stock id opens the picker for gift stock. 赠送 with a stock
				// id opens the editor read-only. Any other value does nothing.
				public void onClick(View v)
				{
					if (PersonDetail.get(i2).getT08027().toString().equals("进货"))
					{
						findViewById(R.id.managel_03_08_01_NewRecord_Submit).setEnabled(true);
						findViewById(R.id.managel_03_08_01_NewRecord_Delete).setEnabled(true);

						managel_03_08_01_NewRecord_01.setText(PersonDetail.get(i2).getT08001().toString());
						managel_03_08_01_NewRecord_02.setText(PersonDetail.get(i2).getT08002().toString());
						managel_03_08_01_NewRecord_03.setText(PersonDetail.get(i2).getT08003().toString());
						managel_03_08_01_NewRecord_04.setText(PersonDetail.get(i2).getT08004().toString());
						managel_03_08_01_NewRecord_05.setText(PersonDetail.get(i2).getT08005().toString());
						managel_03_08_01_NewRecord_06.setText(PersonDetail.get(i2).getT08006().toString());
						managel_03_08_01_NewRecord_07.setText(PersonDetail.get(i2).getT08007().toString());

						managel_03_08_01_NewRecord_08.setText(PersonDetail.get(i2).getT08008().toString());
						managel_03_08_01_NewRecord_09.setText(PersonDetail.get(i2).getT08009().toString());
						managel_03_08_01_NewRecord_10.setText(PersonDetail.get(i2).getT08010().toString());
						managel_03_08_01_NewRecord_11.setText(PersonDetail.get(i2).getT08011().toString());

						managel_03_08_01_NewRecord_20.setText(PersonDetail.get(i2).getT08020().toString());
						managel_03_08_01_NewRecord_21.setText(PersonDetail.get(i2).getT08021().toString());
						managel_03_08_01_NewRecord_22.setText(PersonDetail.get(i2).getT08022().toString());
						managel_03_08_01_NewRecord_23.setText(PersonDetail.get(i2).getT08023().toString());
						managel_03_08_01_NewRecord_24.setText(PersonDetail.get(i2).getT08024().toString());
						managel_03_08_01_NewRecord_25.setText(PersonDetail.get(i2).getT08025().toString());
						managel_03_08_01_NewRecord_26.setText(PersonDetail.get(i2).getT08026().toString());
						managel_03_08_01_NewRecord_27.setText(PersonDetail.get(i2).getT08027().toString());
						managel_03_08_01_NewRecord_29.setText(PersonDetail.get(i2).getT08029().toString());
						managel_03_08_01_NewRecord.setVisibility(View.VISIBLE);

						// The last-price label and value stay hidden when an existing line is
						// opened.
						managel_03_08_01_NewRecord_Last_txt.setVisibility(View.INVISIBLE);
						managel_03_08_01_NewRecord_Last.setVisibility(View.INVISIBLE);
					}
					else
					{
						if (PersonDetail.get(i2).getT08027().toString().equals("赠送")
								&& PersonDetail.get(i2).getT08001().toString().equals("null"))
						{

							managel_03_08_01_NewRecordCopm_02 = PersonDetail.get(i2).getT08002().toString();
							managel_03_08_01_NewRecordCopm_21 = PersonDetail.get(i2).getT08021().toString();

							// A T08005 of "null" or 全部 is sent as an empty Norms, so the picker
							// does not filter by it.
							String Norms = PersonDetail.get(i2).getT08005().toString();
							if (Norms.equals("null") || Norms.equals("全部"))
							{
								Norms = "";
							}

							// Same length as PersonDetail: gift lines contribute their T08001 and
							// all other lines contribute "null".
							String[] AllowCheckId00 = new String[PersonDetail.size()];
							for (int i0 = 0; i0 < PersonDetail.size(); i0++)
							{
								if (PersonDetail.get(i0).getT08027().equals("赠送"))
								{
									AllowCheckId00[i0] = PersonDetail.get(i0).getT08001();
								}
								else
								{
									AllowCheckId00[i0] = "null";
								}

							}

							Intent Intent00 = new Intent(managel_03_08_01.this, managel_03_20_00.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("CallModule", "销售单赠品");
							Intent00.putExtra("productId", str01);
							Intent00.putExtra("AllowCheckId", AllowCheckId00);
							Intent00.putExtra("Norms", Norms);
							Intent00.putExtra("TeachingModeId", TeachingModeId);

							// Request code 39 is used for the gift-stock picker, which
							// distinguishes it from the add-product code 6 and the customer code
							// 7.
							startActivityForResult(Intent00, 39);
						}
						else
						{

							if (PersonDetail.get(i2).getT08027().toString().equals("赠送")
									&& !PersonDetail.get(i2).getT08001().toString().equals("null"))
							{
								findViewById(R.id.managel_03_08_01_NewRecord_Submit).setEnabled(false);
								findViewById(R.id.managel_03_08_01_NewRecord_Delete).setEnabled(false);

								managel_03_08_01_NewRecord_01.setText(PersonDetail.get(i2).getT08001().toString());
								managel_03_08_01_NewRecord_02.setText(PersonDetail.get(i2).getT08002().toString());
								managel_03_08_01_NewRecord_03.setText(PersonDetail.get(i2).getT08003().toString());
								managel_03_08_01_NewRecord_04.setText(PersonDetail.get(i2).getT08004().toString());
								managel_03_08_01_NewRecord_05.setText(PersonDetail.get(i2).getT08005().toString());
								managel_03_08_01_NewRecord_06.setText(PersonDetail.get(i2).getT08006().toString());
								managel_03_08_01_NewRecord_07.setText(PersonDetail.get(i2).getT08007().toString());

								managel_03_08_01_NewRecord_08.setText(PersonDetail.get(i2).getT08008().toString());
								managel_03_08_01_NewRecord_09.setText(PersonDetail.get(i2).getT08009().toString());
								managel_03_08_01_NewRecord_10.setText(PersonDetail.get(i2).getT08010().toString());
								managel_03_08_01_NewRecord_11.setText(PersonDetail.get(i2).getT08011().toString());

								managel_03_08_01_NewRecord_20.setText(PersonDetail.get(i2).getT08020().toString());
								managel_03_08_01_NewRecord_21.setText(PersonDetail.get(i2).getT08021().toString());
								managel_03_08_01_NewRecord_22.setText(PersonDetail.get(i2).getT08022().toString());
								managel_03_08_01_NewRecord_23.setText(PersonDetail.get(i2).getT08023().toString());
								managel_03_08_01_NewRecord_24.setText(PersonDetail.get(i2).getT08024().toString());
								managel_03_08_01_NewRecord_25.setText(PersonDetail.get(i2).getT08025().toString());
								managel_03_08_01_NewRecord_26.setText(PersonDetail.get(i2).getT08026().toString());
								managel_03_08_01_NewRecord_27.setText(PersonDetail.get(i2).getT08027().toString());
								managel_03_08_01_NewRecord_29.setText(PersonDetail.get(i2).getT08029().toString());
								managel_03_08_01_NewRecord.setVisibility(View.VISIBLE);
								managel_03_08_01_NewRecord_Last_txt.setVisibility(View.INVISIBLE);
								managel_03_08_01_NewRecord_Last.setVisibility(View.INVISIBLE);
							}
						}
					}

				}
			});
			ly.addView(ly01);

			LinearLayout ly01_00 = new LinearLayout(this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
			params01_00.height = FlieSever.dip2px(this, 0);
			params01_00.width = LinearLayout.LayoutParams.FILL_PARENT;
			params01_00.weight = 1;

			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);

			// Product names longer than 27 characters are cut to their first 27 characters plus
			// "...". A 30-character name therefore shows 27 characters and the dots.
			String Str03 = PersonDetail.get(i).getT08004().toString();
			if (PersonDetail.get(i).getT08004().toString().length() > 27)
			{
				Str03 = PersonDetail.get(i).getT08004().toString().substring(0, 27) + "...";
			}

			TextView ly01_00_00 = new TextView(this);
			LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
			params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(Str03);
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(Detail_Font_Size);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);

			LinearLayout ly01_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
			params01_01.height = FlieSever.dip2px(this, 20);
			params01_01.width = LinearLayout.LayoutParams.FILL_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);

			/** T08005 :批号 **/
			String T08005 = PersonDetail.get(i).getT08005().toString();
			// When the line has no stock id ("null" or 全部), the batch text is replaced by the
			// prompt 请选择库存.
			if (PersonDetail.get(i).getT08001().toString().equals("null")
					|| PersonDetail.get(i).getT08001().toString().equals("全部"))
			{
				T08005 = "请选择库存";
			}
			TextView ly01_01_00 = new TextView(this);
			LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
			params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_01_00.setText(T08005);
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_01_00.setTextSize(Detail_Font_Size);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);

			// Gift lines get a green " 赠送 " tag after the batch text.
			if (PersonDetail.get(i).getT08027().toString().equals("赠送"))
			{
				TextView ly01_01_02 = new TextView(this);
				LinearLayout.LayoutParams params01_01_02 = new LinearLayout.LayoutParams(0, 0);
				params01_01_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				params01_01_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				ly01_01_02.setBackgroundColor(Color.rgb(255, 255, 255));
				ly01_01_02.setText(" 赠送 ");
				ly01_01_02.setTextColor(Color.rgb(255, 255, 255));
				ly01_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
				ly01_01_02.setTextSize(Detail_Font_Size);
				ly01_01_02.setLayoutParams(params01_01_02);
				ly01_01.addView(ly01_01_02);

			}

			LinearLayout ly01_02 = new LinearLayout(this);
			LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
			params01_02.height = FlieSever.dip2px(this, 20);
			params01_02.width = LinearLayout.LayoutParams.FILL_PARENT;
			params01_02.gravity = Gravity.RIGHT;
			ly01_02.setLayoutParams(params01_02);
			ly01.addView(ly01_02);

			String T08022 = PersonDetail.get(i).getT08022().toString();
			if (PersonDetail.get(i).getT08022().toString().equals("null")
					|| PersonDetail.get(i).getT08022().toString().equals("全部"))
			{
				T08022 = "";
			}
			TextView ly01_02_00 = new TextView(this);
			LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
			params01_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_02_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_02_00.setText(T08022);
			ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_02_00.setTextSize(Detail_Font_Size);
			ly01_02_00.setLayoutParams(params01_02_00);
			ly01_02.addView(ly01_02_00);

			/** 销售单价、数量 **/

			LinearLayout ly02 = new LinearLayout(this);
			LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
			params02.height = LinearLayout.LayoutParams.FILL_PARENT;
			params02.width = FlieSever.dip2px(this, 60);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);

			LinearLayout ly02_00 = new LinearLayout(this);
			ly02_00.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
			params02_00.height = FlieSever.dip2px(this, 0);
			params02_00.width = LinearLayout.LayoutParams.FILL_PARENT;
			params02_00.weight = 1;

			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);

			TextView ly02_00_00 = new TextView(this);
			LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
			params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			// The price is shown with a ￥ prefix. Below it, quantity and unit are joined, so
			// quantity 3 with unit 箱 reads "x3箱". A unit of "null" or 全部 is left out.
			ly02_00_00.setText("￥" + PersonDetail.get(i).getT08007().toString());
			ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly02_00_00.setTextSize(Detail_Font_Size);
			ly02_00_00.setLayoutParams(params02_00_00);
			ly02_00.addView(ly02_00_00);

			LinearLayout ly02_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
			params02_01.height = FlieSever.dip2px(this, 20);
			params02_01.width = LinearLayout.LayoutParams.FILL_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);

			String T08006 = PersonDetail.get(i).getT08006().toString();
			if (PersonDetail.get(i).getT08006().toString().equals("null")
					|| PersonDetail.get(i).getT08006().toString().equals("全部"))
			{
				T08006 = "";
			}
			TextView ly02_01_00 = new TextView(this);
			LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0, 0);
			params02_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly02_01_00.setText("x" + PersonDetail.get(i).getT08021().toString() + T08006);
			ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly02_01_00.setTextSize(Detail_Font_Size);
			ly02_01_00.setLayoutParams(params02_01_00);
			ly02_01.addView(ly02_01_00);

			LinearLayout ly02_02 = new LinearLayout(this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
			params02_02.height = FlieSever.dip2px(this, 20);
			params02_02.width = LinearLayout.LayoutParams.FILL_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);

			// Separators are added only between rows, never after the last one.
			if (i != PersonDetail.size() - 1)
			{

				LinearLayout tv00 = new LinearLayout(this);
				LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
				paramstv00.width = RelativeLayout.LayoutParams.FILL_PARENT;
				paramstv00.height = FlieSever.dip2px(this, 10);
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv00);

				LinearLayout tv01 = new LinearLayout(this);
				LinearLayout.LayoutParams paramstv01 = new LinearLayout.LayoutParams(0, 0);
				paramstv01.width = RelativeLayout.LayoutParams.FILL_PARENT;
				paramstv01.height = FlieSever.dip2px(this, 1);
				tv01.setLayoutParams(paramstv01);
				tv01.setBackgroundColor(Color.rgb(220, 220, 220));
				mode_02_00_01.addView(tv01);

				LinearLayout tv02 = new LinearLayout(this);
				tv02.setLayoutParams(paramstv00);
				tv02.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv02);
			}

			// Each line adds 101 dp, which is the 80 dp row plus the 21 dp of separators. Three
			// lines give 303 dp, and the last line's 21 dp shows as empty space.
			paramsmain.height = FlieSever.dip2px(this, (i + 1) * 101);

		}
		mode_02_00_01.setLayoutParams(paramsmain);

		return mode_02_00_01;

	}

	/**
	 * 
	 * 单据单个状态处理
	 */
	public void onStatusDetail()
	{

		try
		{
			// Nothing happens without a saved id, because field 00 must be neither empty nor
			// "null".
			if (!this.managel_03_08_01_00.getText().toString().equals("")
					&& !this.managel_03_08_01_00.getText().toString().equals("null"))
			{
				String msgtxt = "确定" + Operation + "吗？";
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage(msgtxt);

				builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// The values sent are the document id, the operation, the user id, the
						// user name, and the user id again in the last slot.
						String[] temp00 = {
							// 单据ID
								managel_03_08_01_00.getText().toString(),
								// 操作：提交、审核、反审核、驳回
								Operation,
								// 操作用户Id
								UserInfo[0],
								// 操作用户中文名
								UserInfo[2],
								// 操作公司
								UserInfo[0] };

						// The returned string decides the outcome: 成功 reloads and marks Change;
						// 库存不足, 请求失败 and 盘点中 each show a message; any other reply is ignored.
						String str00 = data_03_08.t07_03_01(temp00);
						if (str00.equals("成功"))
						{
							Get_main_listDetail();
							Change = true;
						}
						else if (str00.equals("库存不足"))
						{
							menu.MessageTxt("库存不足", "系统提示");
						}
						else if (str00.equals("请求失败"))
						{
							menu.MessageTxt("请求失败", "系统提示");
						}
						else if (str00.equals("盘点中"))
						{
							menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
						}
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		}
		catch (Exception e1)
		{
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	/**
	 * 
	 * 提交产品
	 */
	public void onSubmitDetail()
	{
		try
		{
			// An empty line id is turned into "null", which marks the line as new for both the
			// add/update choice and the dialog wording.
			if (managel_03_08_01_NewRecord_02.getText().toString().equals(""))
			{
				managel_03_08_01_NewRecord_02.setText("null");
			}

			// 验证客户是否填写
			if (managel_03_08_01_05.getText().toString().equals("") || managel_03_08_01_05.getText().toString().equals("null"))
			{
				menu.MessageTxt("请选择客户", "系统提示");
			}
			else if (managel_03_08_01_NewRecord_07.getText().toString().equals("") == true)// 价格
			{
				menu.MessageTxt("请输入销售价", "提示");
			}
			else if (managel_03_08_01_NewRecord_21.getText().toString().equals("") == true)// 数量
			{
				menu.MessageTxt("请输入数量", "提示");
			}
			else if (!FlieSever.isNumeric(managel_03_08_01_NewRecord_07.getText().toString()))
			{
				menu.MessageTxt("销售价必须为数值", "系统提醒");
			}
			else if (!FlieSever.isNumeric(managel_03_08_01_NewRecord_21.getText().toString()))
			{
				menu.MessageTxt("数量必须为数值", "系统提醒");
			}
			else if (managel_03_08_01_00.getText().toString().equals("") == true
					|| managel_03_08_01_00.getText().toString().equals("null") == true)// 表头id不存在
			{
				onSubmitBillDetail();
			}
			else
			{
				String AddModify = "修改";
				if (managel_03_08_01_NewRecord_02.getText().toString().trim().equals("null"))
				{
					AddModify = "新增";
				}
				else
				{
					AddModify = "修改";
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定" + AddModify + "该记录吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Line fields in the order the data layer expects, with "null" for the
						// slots this screen does not fill. Index 2 holds the line id.
						String[] temp00 = {
							// 单据ID
								managel_03_08_01_00.getText().toString(),
								managel_03_08_01_NewRecord_01.getText().toString(),
								managel_03_08_01_NewRecord_02.getText().toString(),
								// 产品编号
								managel_03_08_01_NewRecord_03.getText().toString(),
								managel_03_08_01_NewRecord_04.getText().toString(),
								// 批号
								managel_03_08_01_NewRecord_05.getText().toString(),
								// 单位
								managel_03_08_01_NewRecord_06.getText().toString(),
								// 销售单价
								managel_03_08_01_NewRecord_07.getText().toString(),
								managel_03_08_01_NewRecord_08.getText().toString(),
								managel_03_08_01_NewRecord_09.getText().toString(),
								// 备注1
								managel_03_08_01_NewRecord_10.getText().toString(),
								// 备注2
								managel_03_08_01_NewRecord_11.getText().toString(),
								// 制单人
								"null",
								// 发货人
								"null",
								// 签收人
								"null",
								// 发货日期
								"null",
								// 厂商
								"null",
								// 厂商
								"null",
								// 厂商电话
								"null",
								"null",
								// 备注
								managel_03_08_01_NewRecord_20.getText().toString(),
								// 实发数量
								managel_03_08_01_NewRecord_21.getText().toString(),
								// 批次号
								managel_03_08_01_NewRecord_22.getText().toString(),
								// 生产日期
								managel_03_08_01_NewRecord_23.getText().toString(),
								// 到期日期
								managel_03_08_01_NewRecord_24.getText().toString(),
								// 应发数量
								managel_03_08_01_NewRecord_25.getText().toString(),
								// 发货金额
								managel_03_08_01_NewRecord_26.getText().toString(),
								managel_03_08_01_NewRecord_27.getText().toString(),
								// 操作用户Id
								UserInfo[0],
								// 用户内码
								managel_03_08_01_NewRecord_29.getText().toString() };
						// 进行产品新增或编辑
						if (temp00[2].equals("null"))
						{
							data_03_08.t08_01_01(temp00);
						}
						else
						{
							data_03_08.t08_03_00(temp00);
						}
						// 刷新产品列表
						Get_main_listDetail();
						Change = true;

						// In continuous mode the picker reopens after each save, so the user can
						// keep adding products.
						if (IsContScanCodes)
						{
							ContScanCodes();
						}
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
				// The overlay is hidden as soon as the dialog appears. Cancelling leaves the line
				// unsaved and the overlay closed.
				managel_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
			}
		}
		catch (Exception e1)
		{
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	/**
	 * 
	 * 删除产品
	 */
	public void onDeleteDetail()
	{
		try
		{
			// Only a saved line, with an id that is neither empty nor "null", can be deleted.
			if (managel_03_08_01_NewRecord_02.getText().toString().equals("") == false
					&& managel_03_08_01_NewRecord_02.getText().toString().equals("null") == false)
			{
				// Removing the last remaining line deletes the whole document instead, with
				// onDeleteBill's paid-amount check and its own confirm.
				if (PersonDetail.size() <= 1)
				{
					onDeleteBill();
				}
				else
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除该记录吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{

							// The line is removed by document id, line id and user. The reload
							// then rebuilds the list and the totals.
							data_03_08.t08_02_00(managel_03_08_01_00.getText().toString(),
									managel_03_08_01_NewRecord_02.getText().toString(), UserInfo[0]);
							Change = true;
							Get_main_listDetail();
						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();
					managel_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
				}
			}
			else
			{
				menu.MessageTxt("产品记录不能为空", "系统提醒");
			}
		}
		catch (Exception e1)
		{
			menu.MessageTxt("删除产品错误", "系统提醒");
		}
	}

	/**
	 * 
	 * 保存销售单
	 */
	public void onSubmitBill()
	{
		try
		{
			// An empty id becomes "null" so the save below takes the create path.
			if (managel_03_08_01_00.getText().toString().equals(""))// 表头id不存在
			{
				managel_03_08_01_00.setText("null");
			}
			String AddModify = "修改";
			if (managel_03_08_01_00.getText().toString().trim().equals("null"))
			{
				AddModify = "新增";
			}
			else
			{
				AddModify = "修改";
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定" + AddModify + "该单据吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// Header fields in the order the data layer expects. The maker is the name
					// followed by the id in parentheses, so name N and id 7 give "N(7)".
					String[] temp00 = {
						// 单据ID
						managel_03_08_01_00.getText().toString(),
							// 制单日期
							managel_03_08_01_01.getText().toString(),
							// 单据状态
							"null",
							// 是否线上订单
							managel_03_08_01_03.getText().toString(),
							// 线上订单ID
							managel_03_08_01_04.getText().toString(),

							// 客户内码
							managel_03_08_01_05.getText().toString(),
							// 客户编号
							managel_03_08_01_06.getText().toString(),

							// 客户名称
							managel_03_08_01_07.getText().toString(),
							// 联系人
							managel_03_08_01_08.getText().toString(),
							// 联系方式
							managel_03_08_01_09.getText().toString(),
							// 送货地址
							managel_03_08_01_10.getText().toString(),

							// 制单人
							UserInfo[2] + "(" + UserInfo[0] + ")",
							// 发货人
							"null",
							// 签收人
							"null",

							// 发货日期
							"null",
							// 打印次数
							"null",
							// 船只内码
							"null",
							// 船只名称
							"null",

							// 经办人
							UserInfo[2],
							// 制单人id
							"null",
							// 经办人Id
							"null",
							// 发货人id
							"null",
							// 签收人Id
							"null",
							// 承运人Id
							"null",
							// 确认人Id
							"null",
							// 应发总数
							managel_03_08_01_25.getText().toString(),
							managel_03_08_01_26.getText().toString(),
							// 应收余额
							"0",
							// 账户名称
							"0",
							// 类型
							"null",
							// 描述
							"null",
							// 备注1
							managel_03_08_01_31.getText().toString(),
							// 备注2
							UserInfo[0],
							// 备注3
							UserInfo[0],

							// 更新日期
							"null",
							// 红单蓝单Id
							"null",
							// 发货金额
							managel_03_08_01_36.getText().toString(),
							// 赠送金额
							managel_03_08_01_37.getText().toString(),
							// 盈亏数量
							"null",
							// 盘点明细ID
							"null"

					};
					// A "null" id creates the document through t07_01_01. The returned id is then
					// shown in field 00 and kept in MaterialId, so the reload and later actions
					// use it.
					if (temp00[0].equals("null"))
					{
						MaterialId = data_03_08.t07_01_01(temp00);
						managel_03_08_01_00.setText(MaterialId);

					}
					else
					{
						data_03_08.t07_03_00(temp00);
					}

					// Change is set before the reload, so it stays true even if the reload fails.
					Change = true;
					Get_main_listDetail();
				}
			});
			builder.setNegativeButton("取消", null);
			builder.create().show();
		}
		catch (Exception e1)
		{
			menu.MessageTxt("操作错误\n", "系统提醒");
		}
	}

	/**
	 * 
	 * 删除销售单
	 */
	public void onDeleteBill()
	{

		try
		{
			if (managel_03_08_01_00.getText().toString().equals("") == false
					&& managel_03_08_01_00.getText().toString().equals("null") == false)
			{

				// 客户是否付款，已付款不删除
				if (Double.valueOf(DocumentInfo_08.getT07028()) > 0)
				{
					menu.MessageTxt("客户已付款,请先退款", "系统提醒");
				}
				else
				{

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除单据吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							// After the delete, result code 2 with Change set to true is returned
							// and the screen closes. This code is distinct from the 5 used by the
							// back key.
							data_03_08.t07_02_00(managel_03_08_01_00.getText().toString(), UserInfo[0]);

							/**** 检测有没有线上订单 ***/
							if (managel_03_08_01_03.getText().toString().equals("线上"))
							{
								UpdateOnline(managel_03_08_01_04.getText().toString());
							}
							Intent Intent01 = new Intent();
							Intent01.putExtra("Change", true);
							setResult(2, Intent01);
							finish();
						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();
				}
			}
			else
			{
				menu.MessageTxt("单据编号不能为空", "系统提醒");
			}
		}
		catch (Exception e1)
		{
			menu.MessageTxt("删除单据错误", "系统提醒");
		}
	}

	/**
	 * 
	 * 新建销售单并保存产品
	 */
	public void onSubmitBillDetail()
	{
		try
		{
			// Runs only when onSubmitDetail found no document id. An empty field is turned into
			// "null" so the line carries the "no document" marker.
			if (managel_03_08_01_00.getText().toString().equals(""))// 表头id不存在
			{
				managel_03_08_01_00.setText("null");
			}
			// Repeats onSubmitDetail's price and quantity checks. The customer check has already
			// been done by the caller.
			if (managel_03_08_01_NewRecord_07.getText().toString().equals("") == true)// 价格
			{
				menu.MessageTxt("请输入销售价", "提示");
			}
			else if (managel_03_08_01_NewRecord_21.getText().toString().equals("") == true)// 数量
			{
				menu.MessageTxt("请输入数量", "提示");
			}
			else if (!FlieSever.isNumeric(managel_03_08_01_NewRecord_07.getText().toString()))
			{
				menu.MessageTxt("销售价必须为数值", "系统提醒");
			}
			else if (!FlieSever.isNumeric(managel_03_08_01_NewRecord_21.getText().toString()))
			{
				menu.MessageTxt("数量必须为数值", "系统提醒");
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定新增该单据吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// The header fields come first, in onSubmitBill's order, followed by the
						// line fields in onSubmitDetail's order, so that one call can create both.
						String[] t05 = {
								// 单据ID
								"null",
								// 制单日期
								managel_03_08_01_01.getText().toString(),
								// 单据状态
								"null",
								// 是否线上订单
								managel_03_08_01_03.getText().toString(),
								// 线上订单ID
								managel_03_08_01_04.getText().toString(),

								// 客户内码
								managel_03_08_01_05.getText().toString(),
								// 客户编号
								managel_03_08_01_06.getText().toString(),

								// 客户名称
								managel_03_08_01_07.getText().toString(),
								// 联系人
								managel_03_08_01_08.getText().toString(),
								// 联系方式
								managel_03_08_01_09.getText().toString(),
								// 送货地址
								managel_03_08_01_10.getText().toString(),

								// 制单人
								UserInfo[2] + "(" + UserInfo[0] + ")",
								// 发货人
								"null",
								// 签收人
								"null",

								// 发货日期
								"null",
								// 打印次数
								"null",
								// 船只内码
								"null",
								// 船只名称
								"null",

								// 经办人
								UserInfo[2],
								// 制单人id
								"null",
								// 经办人Id
								"null",
								// 发货人id
								"null",
								// 签收人Id
								"null",
								// 承运人Id
								"null",
								// 确认人Id
								"null",
								// 应发总数
								managel_03_08_01_25.getText().toString(),
								managel_03_08_01_26.getText().toString(),
								// 应收余额
								"0",
								// 账户名称
								"0",
								// 类型
								"null",
								// 描述
								"null",
								// 备注1
								managel_03_08_01_31.getText().toString(),
								// 备注2
								UserInfo[0],
								// 备注3
								UserInfo[0],

								// 更新日期
								"null",
								// 红单蓝单Id
								"null",
								// 发货金额
								managel_03_08_01_36.getText().toString(),
								// 赠送金额
								managel_03_08_01_37.getText().toString(),
								// 盈亏数量
								"null",
								// 盘点明细ID
								"null",

								// 单据ID
								managel_03_08_01_00.getText().toString(),
								managel_03_08_01_NewRecord_01.getText().toString(),
								managel_03_08_01_NewRecord_02.getText().toString(),
								// 产品编号
								managel_03_08_01_NewRecord_03.getText().toString(),
								managel_03_08_01_NewRecord_04.getText().toString(),
								// 批号
								managel_03_08_01_NewRecord_05.getText().toString(),
								// 单位
								managel_03_08_01_NewRecord_06.getText().toString(),
								// 销售单价
								managel_03_08_01_NewRecord_07.getText().toString(),
								managel_03_08_01_NewRecord_08.getText().toString(),
								managel_03_08_01_NewRecord_09.getText().toString(),
								// 备注1
								managel_03_08_01_NewRecord_10.getText().toString(),
								// 备注2
								managel_03_08_01_NewRecord_11.getText().toString(),
								// 制单人
								"null",
								// 发货人
								"null",
								// 签收人
								"null",
								// 发货日期
								"null",
								// 厂商
								"null",
								// 厂商
								"null",
								// 厂商电话
								"null",
								"null",
								// 备注
								managel_03_08_01_NewRecord_20.getText().toString(),
								// 实发数量
								managel_03_08_01_NewRecord_21.getText().toString(),
								// 批次号
								managel_03_08_01_NewRecord_22.getText().toString(),
								// 生产日期
								managel_03_08_01_NewRecord_23.getText().toString(),
								// 到期日期
								managel_03_08_01_NewRecord_24.getText().toString(),
								// 应发数量
								managel_03_08_01_NewRecord_25.getText().toString(),
								// 发货金额
								managel_03_08_01_NewRecord_26.getText().toString(),
								managel_03_08_01_NewRecord_27.getText().toString(),
								// 操作用户Id
								UserInfo[0],
								// 用户内码
								managel_03_08_01_NewRecord_29.getText().toString() };

						// t07_01_00 returns the new document id, which is shown and kept before
						// the reload loads it.
						MaterialId = data_03_08.t07_01_00(t05);
						managel_03_08_01_00.setText(MaterialId);

						Get_main_listDetail();
						Change = true;
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
				managel_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
			}
		}
		catch (Exception e1)
		{
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data)
	{
		super.onActivityResult(RequestCode, Resultcode, data);

		// Results without a NewRecordArray extra, such as a cancelled picker, leave the screen
		// unchanged.
		if (data != null)
		{
			if (data.getStringArrayExtra("NewRecordArray") != null)
			{
				// Request 6 comes from both the add-product button and ContScanCodes.
				// IsContScanCodes decides between the editor and an immediate save.
				if (RequestCode == 6)
				{
					/** 导入产品 返回 **/
					String[] NewRecordArray = data.getStringArrayExtra("NewRecordArray");
					// In the editor path, the line id is blank (a new line), the quantity is
					// preset to 1, and the hint shows the available amount taken from index 11.
					if (!IsContScanCodes)
					{
						managel_03_08_01_NewRecord.setVisibility(View.VISIBLE);
						managel_03_08_01_NewRecord_01.setText(NewRecordArray[0]);
						managel_03_08_01_NewRecord_02.setText("");
						managel_03_08_01_NewRecord_03.setText(NewRecordArray[2]);
						managel_03_08_01_NewRecord_04.setText(NewRecordArray[3]);
						managel_03_08_01_NewRecord_05.setText(NewRecordArray[4]);
						managel_03_08_01_NewRecord_06.setText(NewRecordArray[5]);

						managel_03_08_01_NewRecord_07.setText(FlieSever.GetSplitDouble(NewRecordArray[6]));

						managel_03_08_01_NewRecord_08.setText(NewRecordArray[7]);
						managel_03_08_01_NewRecord_09.setText(NewRecordArray[8]);
						managel_03_08_01_NewRecord_10.setText(NewRecordArray[9]);
						managel_03_08_01_NewRecord_11.setText(NewRecordArray[10]);

						managel_03_08_01_NewRecord_20.setText(NewRecordArray[18]);
						managel_03_08_01_NewRecord_21.setHint("可用" + FlieSever.GetSplitDouble(NewRecordArray[11]));
						managel_03_08_01_NewRecord_21.setText("1");

						managel_03_08_01_NewRecord_22.setText(NewRecordArray[12]);
						managel_03_08_01_NewRecord_23.setText(NewRecordArray[13]);
						managel_03_08_01_NewRecord_24.setText(NewRecordArray[14]);

						// These three start at zero. The required quantity and the amount are then
						// overwritten with the unit price below.
						managel_03_08_01_NewRecord_25.setText("0");
						managel_03_08_01_NewRecord_26.setText("0");
						managel_03_08_01_NewRecord_27.setText("0");
						/** 用户内码 **/
						managel_03_08_01_NewRecord_29.setText(NewRecordArray[17]);

						/** 经销客户价格、快捷零售价格 **/
						Machine_03_49 t13 = data_03_49.t02_04_01(NewRecordArray[2], UserInfo[0]);
						String[] array05 = t13.getT02002().split("\\,");
						for (int i0 = 0; i0 < array05.length; i0++)
						{
							String[] array05_00 = array05[i0].split("\\_");
							if (array05_00.length == 5)
							{
								/** 判断规格、 单位 **/
								if (array05_00[0].equals(NewRecordArray[4]) && array05_00[1].equals(NewRecordArray[5]))
								{
									if (type.equals("经销客户"))
									{
										managel_03_08_01_NewRecord_07.setText(FlieSever.GetSplitDouble(array05_00[2]));
									}
									else if (type.equals("快捷零售"))
									{
										managel_03_08_01_NewRecord_07.setText(FlieSever.GetSplitDouble(array05_00[4]));
									}

								}
							}
						}

						/** 应发数量 ,发货金额 **/
						managel_03_08_01_NewRecord_25.setText(managel_03_08_01_NewRecord_07.getText().toString());
						managel_03_08_01_NewRecord_26.setText(managel_03_08_01_NewRecord_07.getText().toString());

					}
					else
					{
						// In the continuous path the line is built directly with quantity 1 and
						// type 进货. Index 7 holds the price.
						String[] temp00 = { managel_03_08_01_00.getText().toString(), NewRecordArray[0], "null", NewRecordArray[2],
								NewRecordArray[3], NewRecordArray[4], NewRecordArray[5],
								FlieSever.GetSplitDouble(NewRecordArray[6]), NewRecordArray[7], NewRecordArray[8],
								NewRecordArray[9], NewRecordArray[10],
								/*** 仓库 **/
								"null",
								/*** 仓库ID **/
								"null",
								/*** 入库时间 **/
								"null",
								/*** 保管期限 **/
								"null",
								/*** 保管结束时间 **/
								"null",
								"null",
								"null",
								"null",
								// 备注
								NewRecordArray[18],
								// 实发数量
								"1",
								// 批次号
								NewRecordArray[12],
								// 生产日期
								NewRecordArray[13],
								// 到期日期
								NewRecordArray[14],
								/*** 应发数量,发货金额 **/
								NewRecordArray[15], NewRecordArray[16], "进货", UserInfo[0],

								/** 用户内码 **/
								NewRecordArray[17], };

						/** 快捷零售、 零售价格 **/
						Machine_03_49 t13 = data_03_49.t02_04_01(NewRecordArray[2], UserInfo[0]);
						String[] array05 = t13.getT02002().split("\\,");
						for (int i0 = 0; i0 < array05.length; i0++)
						{
							String[] array05_00 = array05[i0].split("\\_");
							if (array05_00.length == 5)
							{
								/** 判断规格、 单位 **/
								if (array05_00[0].equals(NewRecordArray[4]) && array05_00[1].equals(NewRecordArray[5]))
								{
									// The continuous path always takes part 4 as the price,
									// whatever the customer type.
									temp00[7] = FlieSever.GetSplitDouble(array05_00[4]);
								}
							}
						}
						// Saves at once and may reopen the picker, which forms the scan loop.
						ContScanCodesDetail(temp00);

					}
				}
				else if (RequestCode == 7)
				{
					/** 导入客户 返回 **/
					String[] NewRecordArray = data.getStringArrayExtra("NewRecordArray");
					managel_03_08_01_05.setText(NewRecordArray[0]);
					managel_03_08_01_06.setText(NewRecordArray[1]);
					managel_03_08_01_08.setText(NewRecordArray[2]);
					managel_03_08_01_09.setText(NewRecordArray[3]);
					managel_03_08_01_10.setText(NewRecordArray[4]);
				}

			}
		}
	}

	/**
	 * 
	 * 时间设置
	 * @param view
	 * @param year
	 * @param month
	 * @param day
	 * @see android.app.DatePickerDialog.OnDateSetListener#onDateSet(android.widget.DatePicker,
	 *      int, int, int)
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day)
	{

		try
		{
			// The picker's month is zero-based, hence the +1. Parsing and then formatting
			// zero-pads single-digit months and days to two digits.
			String desc = String.format("%d-%d-%d", year, month + 1, day);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(desc);
			String str = sdf.format(date);

			if (SelectDate == 0)
			{
				managel_03_08_01_01.setText(str);
			}

		}
		catch (ParseException e)
		{

		}

	}

	/***************** 拨号功能 ************/
	public void CallPhone()
	{
		// The dialog is offered only when the call permission check passes. Otherwise the tap does
		// nothing.
		if (permissionList.GET_CALL_PHONE())
		{
			// 提示对话框
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定拨打电话吗？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{ // 设置Intent的action为Action_Call
					Intent intent00 = new Intent();
					intent00.setAction(Intent.ACTION_CALL);
					// 判断号码是否为空
					if (TextUtils.isEmpty(managel_03_08_01_10.getText().toString().trim()))
					{
						menu.MessageTxt("号码不能为空", "提示信息");
					}
					else
					{
						// 不为空就将号码传进去并拨打
						intent00.setData(Uri.parse("tel:" + managel_03_08_01_10.getText().toString().trim()));
						startActivity(intent00);
					}
				}
			});
			builder.create().show();
		}
	}

	/*******
	 * 更新线上销售单
	 **********/
	public void UpdateOnline(String DocumentId)
	{

		/***** 后台同步 ****/
		{

			// Sends a t06_03_03 request with the online order id and the user and company ids to
			// SystemInfo[0] + "dsms". Both callbacks only call super, so the reply changes nothing
			// on this screen.
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t06_03_03").append("&DocumentId=").append(DocumentId)
					.append("&CompanyDocument=").append("null").append("&remarks=").append("订单撤销拣货")
					.append("&UserId=").append(UserInfo[0]).append("&UserName=").append(UserInfo[2]).append("&CompanyId=")
					.append(UserInfo[4]);
			client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler()
			{

				public void onSuccess(Object content)
				{

					super.onSuccess(content);
				}

				public void onFailure(Object content)
				{

					super.onFailure(content);
				}
			});
		}
	}

	public void submit_remarks()
	{

		// Empty notes are refused. The symbol check compares the whole trimmed text, so only a
		// note made of exactly one of <, |, [ or ] is refused.
		if (managel_03_08_01_FollowInfor_00.getText().toString().trim().equals(""))
		{
			/** 信息不能为空 **/
			menu.MessageTxt("内容不能为空", "系统提醒");

		}
		else
		{
			if (managel_03_08_01_FollowInfor_00.getText().toString().trim().equals("<")
					|| managel_03_08_01_FollowInfor_00.getText().toString().trim().equals("|")
					|| managel_03_08_01_FollowInfor_00.getText().toString().trim().equals("[")
					|| managel_03_08_01_FollowInfor_00.getText().toString().trim().equals("]"))
			{
				/** 信息不能为特殊符号 **/
				menu.MessageTxt("内容不能有特殊符号", "系统提醒");
				return;
			}
			// Sends the document id, the note text, the user id, the user name and the user id
			// again. The screen then reloads, hides the follow-up box and clears the input.
			String[] t07 = {
					// 单据id
					managel_03_08_01_00.getText().toString(),
					// 信息内容
					managel_03_08_01_FollowInfor_00.getText().toString(),
					// 客户id
					UserInfo[0],
					// 操作人
					UserInfo[2],
					// 信息发布方
					UserInfo[0] };
			data_03_08.t07_03_04(t07);
			Get_main_listDetail();
			managel_03_08_01_FollowInfor.setVisibility(View.INVISIBLE);
			managel_03_08_01_FollowInfor_00.setText("");
		}
	}

	/**
	 * Builds one payment chip row from parts 0, 2 and 3 of a T07030 record. Margins here are raw
	 * pixels (10 and 5), not dp.
	 */
	public LinearLayout CreateContro_01(String[] PhoneInfor)
	{

		LinearLayout ly_main = new LinearLayout(this);
		LinearLayout.LayoutParams params__main = new LinearLayout.LayoutParams(0, 0);
		params__main.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		params__main.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		params__main.bottomMargin = 10;
		ly_main.setOrientation(LinearLayout.HORIZONTAL);
		ly_main.setLayoutParams(params__main);

		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams paramstv_00 = new LinearLayout.LayoutParams(0, 0);
		paramstv_00.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		paramstv_00.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		tv_00.setTextColor(Color.rgb(51, 156, 100));
		tv_00.setBackgroundColor(Color.rgb(218, 245, 226));
		tv_00.setText(PhoneInfor[0]);
		tv_00.setLayoutParams(paramstv_00);
		tv_00.setTextSize(11);
		ly_main.addView(tv_00);

		TextView tv_02 = new TextView(this);
		LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
		paramstv_02.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		paramstv_02.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		paramstv_02.leftMargin = 5;
		tv_02.setTextColor(Color.rgb(230, 146, 59));
		tv_02.setBackgroundColor(Color.rgb(255, 235, 215));
		tv_02.setText(PhoneInfor[2]);
		tv_02.setLayoutParams(paramstv_02);
		tv_02.setTextSize(11);
		ly_main.addView(tv_02);

		TextView tv_03 = new TextView(this);
		LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
		paramstv_03.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		paramstv_03.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		paramstv_03.leftMargin = 5;
		tv_03.setTextColor(Color.rgb(255, 37, 37));
		tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
		tv_03.setText(PhoneInfor[3]);
		tv_03.setLayoutParams(paramstv_03);
		tv_03.setTextSize(11);
		ly_main.addView(tv_03);

		return ly_main;

	}

	/**
	 * 
	 * 连续扫码
	 */
	public void ContScanCodes()
	{
		// Applies the same two gates as the add-product button: the status must be 保存单据 and field
		// 03 must not read "(线上订单)".
		if (!DocumentInfo_08.getT07002().equals("保存单据"))
		{
			menu.MessageTxt("非编辑状态", "系统提示");
		}
		else
		{

			if (managel_03_08_01_03.getText().toString().equals("(线上订单)"))
			{
				menu.MessageTxt("线上订单", "系统提示");
			}
			else
			{
				Intent Intent00 = new Intent(this, managel_03_20_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				// CallModule 销售单扫码 tells the picker this is a scan session. The result still comes
				// back as request 6.
				Intent00.putExtra("CallModule", "销售单扫码");
				Intent00.putExtra("AllowCheckId", AllowCheckId);
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00, 6);
			}
		}

	}

	/**
	 * 扫码新增产品
	 * @param temp00
	 */
	public void ContScanCodesDetail(String[] temp00)
	{
		// The string returned by t08_01_02 replaces the document id field, so the reload that
		// follows loads the document by that id.
		managel_03_08_01_00.setText(data_03_08.t08_01_02(temp00, UserInfo));
		Get_main_listDetail();
		Change = true;

		// In continuous mode the picker reopens after every insert. The loop ends when the picker
		// returns without a product.
		if (IsContScanCodes)
		{
			ContScanCodes();
		}

	}

	/***************
	 * 教程步骤 *****************/
	public void Steps_manage()
	{
		// Only the sales-order tutorial mode has steps here. Other modes ignore the Next button.
		if (TeachingModeId == Machine_Teach_ID.SalesOrderl)
		{
			Steps_01();
		}
	}

	/**
	 * 第一项
	 */
	public void Steps_01()
	{
		try
		{
			// A press while a step's animation is still running is ignored until that step's
			// onSuccess clears Stepsing.
			if (!Stepsing)
			{
				Stepsing = true;
				switch (Steps)
				{

				case 0:
					/** 第 1 步 选择客户 **/
					teachingmode_msg.setText("选择客户");
					machine_teach.setViewAnimation(managel_03_08_01_06, 1, true, 0, 0, false, new Machine_Teach_Handler()
					{
						public void onSuccess(Object content)
						{
							super.onSuccess(content);
							Stepsing = false;
							Steps++;
						}

					});

					break;
				case 1:
					/** 第 2 步 选择库存 **/
					teachingmode_msg.setText("选择库存");
					machine_teach.setViewAnimation(findViewById(R.id.managel_03_08_01_AddProduct), -1, true, 0, 0, false,
							new Machine_Teach_Handler()
							{
								public void onSuccess(Object content)
								{
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}

							});

					break;
				case 2:
					/** 第 3 步： 选择库存判断 **/

					if (managel_03_08_01_NewRecord.getVisibility() == View.INVISIBLE)
					{
						teachingmode_msg.setText("没有选择库存,教程中止!");
						teachingmode_Next_Txt.setText("结束");
						Stepsing = false;
						Steps = 7;
					}
					else
					{
						/** 第 3 步 输入销售价 **/
						teachingmode_msg.setText("输入销售价");
						machine_teach.setViewAnimation(managel_03_08_01_NewRecord_07, 1, true, 0, 0, false,
								new Machine_Teach_Handler()
								{
									public void onSuccess(Object content)
									{
										super.onSuccess(content);
										Stepsing = false;
										Steps++;
									}

								});

					}

					break;
				case 3:
					/** 第 4 步 输入销售数量 **/
					teachingmode_msg.setText("输入销售数量");
					machine_teach.setViewAnimation(managel_03_08_01_NewRecord_21, 1, true, 0, 0, false,
							new Machine_Teach_Handler()
							{
								public void onSuccess(Object content)
								{
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}

							});

					break;
				case 4:
					/** 第 5 步 点击提交 **/
					teachingmode_msg.setText("点击提交");
					machine_teach.setViewAnimation(findViewById(R.id.managel_03_08_01_NewRecord_Submit), 1, true, 0, 0, false,
							new Machine_Teach_Handler()
							{
								public void onSuccess(Object content)
								{
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}

							});

					break;
				case 5:
					/** 第 6 步 提交判断 **/

					if (MaterialId == null)
					{
						teachingmode_msg.setText("没有提交记录,教程中止!");
						teachingmode_Next_Txt.setText("结束");
						Stepsing = false;
						Steps = 7;
					}
					else
					{
						/** 第 6 步 提交单据 **/
						teachingmode_msg.setText("点击提交");
						machine_teach.setViewAnimation(managel_03_08_01_Submit, -1, true, 0, 0, false,
								new Machine_Teach_Handler()
								{
									public void onSuccess(Object content)
									{
										super.onSuccess(content);
										Stepsing = false;
										Steps++;
									}

								});

					}

					break;
				case 6:

					/** 第 7 步 审核 **/
					teachingmode_msg.setText("点击审核");

					machine_teach.setViewAnimation(managel_03_08_01_Examine, -1, true, 0, 0, false, new Machine_Teach_Handler()
					{
						public void onSuccess(Object content)
						{
							super.onSuccess(content);

							// After the review step the Next label reads 完成, and Steps moves to 7.
							teachingmode_Next_Txt.setText("完成");
							Stepsing = false;
							Steps++;
						}

					});

					break;

				case 7:

					/** 第 8 步 结束**/

					finish();

					break;

				}
			}

		}
		catch (Exception e)
		{

			// Any exception raised while running a step is shown as a message instead of stopping
			// the screen.
			menu.MessageTxt(e.getMessage(), "提示");
		}

	}
}
