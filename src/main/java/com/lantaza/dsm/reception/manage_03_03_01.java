/*
 * Shows and edits one order document made of a header and detail rows. The only transport is
 * Asynhttpclient.GetInfo on SystemInfo[1] + "dsmc", with a DataType key naming each action.
 * Get_main_listDetail is the single read path: it parses the header into DocumentInfo_03, rebuilds
 * PersonDetail, recomputes totals and lays out the action buttons from the header status and the
 * permission array. Each write asks for confirmation in an AlertDialog; most then reload through
 * Get_main_listDetail and set Change, while deleting the whole document returns result code 2 and
 * finishes. Pickers feed their choices back through onActivityResult, and a teaching mode wraps
 * the same page and walks through it with Steps_01.
 */
package com.lantaza.dsm.reception;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_03_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.print.MainActivity_bluetooth;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is the click listener for every static control registered in onCreate and
 * initialization, and the date listener for the production-date picker. List rows, the teaching
 * Next button and the three last-price labels get their own anonymous listeners instead.
 */
public class manage_03_03_01 extends ActionBarActivity implements OnClickListener,
		DatePickerDialog.OnDateSetListener {
	/**
	 * Read from the launching Intent. Only index 1 is used here, as the base URL to which "dsmc"
	 * and "filedsm/thumbnail/" are appended; most started activities also receive the whole array.
	 */
	String[] SystemInfo;
	/**
	 * Read from the Intent. Index 0 is sent as UserId, t05004 and t05014, index 2 as UserName and
	 * t05005, and index 4 as CompanyId, t05015 or t06016 in every dsmc request this activity
	 * makes.
	 */
	String[] UserInfo;
	/**
	 * Header of the document split on "|". After a successful load it holds exactly 17 fields with
	 * "null" turned into ""; for a new document it is the three-element placeholder {"", "",
	 * "创建"}. Index 2 is the status tested by the edit guards in onOperation. Index 13 is the
	 * amount subtracted from the total to get the unpaid figure.
	 */
	String[] DocumentInfo_03;
	/**
	 * Permission flags from the Intent, where 0 means denied. Index 40 gates adding, 41 modifying,
	 * 42 deleting, 43 submit, 44 reject, 45 reverse-examine and 46 examine. Indices 41 to 46 also
	 * hide their buttons after each load.
	 */
	int[] permission;
	Intent Intent00;
	/**
	 * Passed with each bottom-menu tap to menu.onClick_toALL, alongside the name of the tapped
	 * section.
	 */
	String thisclass = "管理";
	TextView manage_03_03_01_01, manage_03_03_01_05, manage_03_03_01_08,
			manage_03_03_01_10, manage_03_03_01_11, manage_03_03_01_13, manage_03_03_01_16;
	ListView manage_03_03_01_Detail_ListView;
	LinearLayout manage_03_03_01_examine, manage_03_03_01_rexamine, manage_03_03_01_modify,
			manage_03_03_01_submit, manage_03_03_01_reject, manage_03_03_01_delete,
			manage_03_03_01_Approved, manage_03_03_01_Print;
	LinearLayout manage_03_03_01_NewRecord, manage_03_03_01_NewRecord_grade00,
			manage_03_03_01_NewRecord_grade01, manage_03_03_01_NewRecord_grade02;
	LinearLayout manage_03_03_01_AddProduct, manage_03_03_01_AddProduct_Qrcode,
			manage_03_03_01_PrintOrder;
	TextView manage_03_03_01_AddProduct_txt;
	/**
	 * Set to true after a successful server write. onKeyDown then returns it with result code 2 so
	 * the caller can tell the document changed; while it is false no result is set at all.
	 */
	boolean Change = false;
	/**
	 * Only the value 1 lets CreateControl00 download thumbnails; any other value leaves rows on
	 * the placeholder drawable. It is read once in initialization.
	 */
	int PreviewBitmapCode = 1;
	/**
	 * Interface_Font_Size sizes the static header, edit-panel and payment controls.
	 * Detail_Font_Size, next, sizes the text inside generated list rows. Both are read in
	 * initialization before any view is sized.
	 */
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;
	/**
	 * One adapter instance serves the activity's whole lifetime. It reads PersonDetail directly,
	 * so each load re-attaches it instead of building a new one.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();

	/**
	 * Document id; "" or the literal "null" means the document is not saved yet. Creation paths
	 * turn "" into "null" before sending and replace it with the id the server returns. Each load
	 * overwrites it with header field 0.
	 */
	String manage_03_03_01_00 = "";
	/**
	 * Status copied from header field 2 on each load. The teaching step that opens payment checks
	 * this copy for "已审核".
	 */
	String manage_03_03_01_02 = "创建";
	/**
	 * Id of the selected party, sent as t05003 and CustomerId. It is set from header field 3 on
	 * each load or from the picker result with request code 8. While it is empty or "null", header
	 * saving, status changes and payment stop with a prompt.
	 */
	String manage_03_03_01_03 = "";
	String manage_03_03_01_04 = "";
	String manage_03_03_01_07 = "";
	String manage_03_03_01_14 = "";

	EditText manage_03_03_01_NewRecord_03, manage_03_03_01_NewRecord_04,
			manage_03_03_01_NewRecord_05, manage_03_03_01_NewRecord_06,
			manage_03_03_01_NewRecord_07, manage_03_03_01_NewRecord_08,
			manage_03_03_01_NewRecord_09;
	TextView manage_03_03_01_NewRecord_10, manage_03_03_01_NewRecord_17,
			manage_03_03_01_NewRecord_18, manage_03_03_01_NewRecord_19;
	TextView manage_03_03_01_NewRecord_22, manage_03_03_01_NewRecord_23,
			manage_03_03_01_NewRecord_24, manage_03_03_01_NewRecord_26;
	TextView manage_03_03_01_NewRecord_Submit, manage_03_03_01_NewRecord_Delete,
			manage_03_03_01_NewRecord_Close;
	TextView manage_03_03_01_NewRecord_03Last, manage_03_03_01_NewRecord_04Last,
			manage_03_03_01_NewRecord_05Last;

	LinearLayout manage_03_03_01_payment_main;
	EditText manage_03_03_01_payment_value;
	TextView manage_03_03_01_payment_submit, manage_03_03_01_payment_close;
	TextView manage_03_03_01_temp_00, manage_03_03_01_temp_01,
			manage_03_03_01_temp_02, manage_03_03_01_temp_03,
			manage_03_03_01_temp_04, manage_03_03_01_temp_05,
			manage_03_03_01_temp_06, manage_03_03_01_temp_07,
			manage_03_03_01_temp_08, manage_03_03_01_temp_09,
			manage_03_03_01_temp_10, manage_03_03_01_temp_11,
			manage_03_03_01_temp_12, manage_03_03_01_temp_13,
			manage_03_03_01_temp_14, manage_03_03_01_temp_15,
			manage_03_03_01_temp_16;
	LinearLayout manage_03_03_01_NewRecord_sub0,
			manage_03_03_01_NewRecord_add0;
	LinearLayout manage_03_03_01_NewRecord_sub1,
			manage_03_03_01_NewRecord_add1;
	LinearLayout manage_03_03_01_NewRecord_sub2,
			manage_03_03_01_NewRecord_add2;

	/**
	 * Built in initialization; Qrcode asks it for camera access before opening the scanner.
	 */
	PermissionList permissionList;
	String qrcoderesult = "null";
	/**
	 * Extra naming the caller. Only "库存预警" changes behaviour: initialization then calls
	 * ReceiveEarlywarning straight away.
	 */
	String CallModule = "";

	/**
	 * Row id (t06001) of the detail row in the edit panel, filled when a row is tapped. "" or
	 * "null" means a new row: onSubmitDetail then sends t06_01_00 instead of t06_03_00, and
	 * onDeleteDetail refuses.
	 */
	String manage_03_03_01_NewRecord_01 = "";
	/**
	 * Product or specification id (t06002) of the row in the edit panel. It is also the product
	 * key sent to GetLastPrice.
	 */
	String manage_03_03_01_NewRecord_02 = "";
	/**
	 * Warehouse id (t06011), set from a tapped row or from the picker with request code 52's
	 * sibling code 51. It must be non-empty and not "null" before the edit panel submits or the
	 * bin picker opens. That picker receives it as WareId.
	 */
	String manage_03_03_01_NewRecord_11 = "";
	/**
	 * Bin id (t06012), set from a tapped row or from the picker with request code 52. It is sent
	 * with every row write.
	 */
	String manage_03_03_01_NewRecord_12 = "";
	/**
	 * Detail rows of the current document, in server order, cleared and refilled on each
	 * successful load. The list adapter, label printing, order printing and the row click handlers
	 * all index into it by position.
	 */
	List<Machine_03_03_detail> PersonDetail = new ArrayList<Machine_03_03_detail>();
	menu menu;
	/**
	 * Action word set by onOperation just before onStatusDetail. Both the confirmation text and
	 * the Operation parameter read it, so it must be assigned first.
	 */
	String Operation = "";
	/**
	 * A 0 by 0 size that hides a button while leaving it in its parent. It is one instance shared
	 * by every hidden control, and no code here changes it after construction.
	 */
	LinearLayout.LayoutParams zeroparams = new LayoutParams(
			0, 0);
	/**
	 * Size for a visible action button, filled in initialization as 70 by 40 dp, centred. Until
	 * then it is 0 by 0, so applying it earlier would hide the button.
	 */
	LinearLayout.LayoutParams reparams = new LayoutParams(
			0, 0);
	/**
	 * Size for a visible grade row in the edit panel: full width and 40 dp high, set in
	 * initialization.
	 */
	LinearLayout.LayoutParams NewRecordreparams = new LayoutParams(
			0, 0);
	/**
	 * The t06002 value of every loaded row joined with "|"; for example two rows give "p1|p2". It
	 * is passed to the product picker as SelectedId. Each load resets it to null first, so removed
	 * rows drop out.
	 */
	String SelectedId = null;

	/**
	 * Exists only in teaching mode and stays null in normal mode. Nothing reaches Steps_01 there,
	 * because only the Next button of the teaching layout calls Steps_manage.
	 */
	Machine_Teach machine_teach;
	LinearLayout teachingmode_include,  teachingmode_Next;
	FrameLayout teachingmode_main;
	TextView teachingmode_hand, teachingmode_Next_Txt, teachingmode_msg;
	/**
	 * Index of the current teaching step. Most step callbacks advance it themselves. Steps that
	 * open a picker advance only when onActivityResult handles the returned result.
	 */
	int Steps = 0;
	/**
	 * True while a step animation runs. Steps_01 ignores Next taps until the animation handler
	 * clears it, so one tap cannot start two steps.
	 */
	boolean Stepsing = false;
	/**
	 * 0 when the Intent has no such extra. It is compared with Machine_Teach_ID.Normal to choose
	 * the layout, and forwarded to the pickers.
	 */
	int TeachingModeId = 0;

	/**
	 * Intent extras are read before menu is built, because menu is constructed from SystemInfo,
	 * UserInfo and permission. The content view must be set before initialization, which finds
	 * every control by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// All prompts in this class go through this menu object's MessageTxt, so it must exist
		// before any handler can run.
		menu = new com.lantaza.dsm.backstage.function.menu(this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In normal mode the page layout is the content view. Otherwise the teaching frame is the
		// content view and the page is inflated into its teachingmode_include area, so
		// findViewById still finds the same ids.
		if (TeachingModeId == Machine_Teach_ID.Normal) {
			setContentView(R.layout.manage_03_03_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}else {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			// Each Next tap advances the guided tour through Steps_manage.
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			// The include area is cleared, then the page is inflated with attachToRoot false and
			// added explicitly, so it appears exactly once.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().
					inflate(R.layout.manage_03_03_01, teachingmode_include, false));
			// Binds the teaching overlay's hand, Next button and message views, which the step
			// animations drive.
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}
		initialization();
		// The four bottom-menu items go through onClick to menu.onClick_toALL.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	/**
	 * On back, result code 2 with Change = true is set only if a write succeeded, then the
	 * activity finishes. Every key, back included, returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent01 = new Intent();
				Intent01.putExtra("Change", Change);
				setResult(2, Intent01);
			}
			finish();
		}
		return false;
	}

	/**
	 * Binds every page control, applies the saved font sizes, sizes the visible-button params,
	 * then chooses between a new document and loading an existing one. The order matters: the load
	 * at the end writes into controls and applies layout params that are bound and sized above it.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public void initialization() {
		permissionList = new PermissionList(manage_03_03_01.this);
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(manage_03_03_01.this, 2);
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		manage_03_03_01_examine = (LinearLayout) findViewById(R.id.manage_03_03_01_examine); // 审核
		manage_03_03_01_rexamine = (LinearLayout) findViewById(R.id.manage_03_03_01_rexamine); // 反审核
		manage_03_03_01_modify = (LinearLayout) findViewById(R.id.manage_03_03_01_modify); // 修改
		manage_03_03_01_submit = (LinearLayout) findViewById(R.id.manage_03_03_01_submit); // 提交
		manage_03_03_01_reject = (LinearLayout) findViewById(R.id.manage_03_03_01_reject); // 驳回
		manage_03_03_01_delete = (LinearLayout) findViewById(R.id.manage_03_03_01_delete); // 删除
		manage_03_03_01_16 = (TextView) findViewById(R.id.manage_03_03_01_16); // 供应商
		manage_03_03_01_Print = (LinearLayout) findViewById(R.id.manage_03_03_01_Print); // 打印
		manage_03_03_01_PrintOrder = (LinearLayout) findViewById(R.id.manage_03_03_01_PrintOrder); // 打印
		manage_03_03_01_Detail_ListView = (ListView) findViewById(R.id.manage_03_03_01_Detail_ListView); // 明细列表
		manage_03_03_01_01 = (TextView) findViewById(R.id.manage_03_03_01_01); // 单号
		manage_03_03_01_10 = (TextView) findViewById(R.id.manage_03_03_01_10); // 数量
		manage_03_03_01_11 = (TextView) findViewById(R.id.manage_03_03_01_11); // 金额
		manage_03_03_01_13 = (TextView) findViewById(R.id.manage_03_03_01_13); // 未付
		manage_03_03_01_05 = (TextView) findViewById(R.id.manage_03_03_01_05); // 制单
		manage_03_03_01_08 = (TextView) findViewById(R.id.manage_03_03_01_08); // 审批
		manage_03_03_01_AddProduct_Qrcode = (LinearLayout) findViewById(R.id.manage_03_03_01_AddProduct_Qrcode); // 扫一扫
		manage_03_03_01_AddProduct = (LinearLayout) findViewById(R.id.manage_03_03_01_AddProduct); // 添加产品
		manage_03_03_01_Approved = (LinearLayout) findViewById(R.id.manage_03_03_01_Approved); // 审批
		manage_03_03_01_AddProduct_txt = (TextView) findViewById(R.id.manage_03_03_01_AddProduct_txt); // 添加产品文字
		manage_03_03_01_NewRecord = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord); // 新增明细
		manage_03_03_01_NewRecord_26 = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_26); // 产品名称
		manage_03_03_01_NewRecord_19 = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_19); // 产品款号
		manage_03_03_01_NewRecord_03 = (EditText) findViewById(R.id.manage_03_03_01_NewRecord_03); // 采购价
		manage_03_03_01_NewRecord_04 = (EditText) findViewById(R.id.manage_03_03_01_NewRecord_04); // 零售价
		manage_03_03_01_NewRecord_05 = (EditText) findViewById(R.id.manage_03_03_01_NewRecord_05); // 批发价
		manage_03_03_01_NewRecord_06 = (EditText) findViewById(R.id.manage_03_03_01_NewRecord_06); // 数量
		manage_03_03_01_NewRecord_07 = (EditText) findViewById(R.id.manage_03_03_01_NewRecord_07); // 数量
		manage_03_03_01_NewRecord_08 = (EditText) findViewById(R.id.manage_03_03_01_NewRecord_08); // 数量
		manage_03_03_01_NewRecord_22 = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_22); // grade00
		manage_03_03_01_NewRecord_23 = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_23); // grade01
		manage_03_03_01_NewRecord_24 = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_24); // grade02
		manage_03_03_01_NewRecord_09 = (EditText) findViewById(R.id.manage_03_03_01_NewRecord_09); // 生产批号
		manage_03_03_01_NewRecord_10 = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_10); // 生产日期
		manage_03_03_01_NewRecord_17 = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_17); // 仓位
		manage_03_03_01_NewRecord_18 = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_18); // 仓库
		manage_03_03_01_NewRecord_grade00 = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord_grade00);
		manage_03_03_01_NewRecord_grade01 = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord_grade01);
		manage_03_03_01_NewRecord_grade02 = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord_grade02);
		manage_03_03_01_NewRecord_03Last = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_03Last);
		manage_03_03_01_NewRecord_04Last = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_04Last);
		manage_03_03_01_NewRecord_05Last = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_05Last);
		manage_03_03_01_NewRecord_Submit = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_Submit); // 提交
		manage_03_03_01_NewRecord_Delete = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_Delete); // 删除
		manage_03_03_01_NewRecord_Close = (TextView) findViewById(R.id.manage_03_03_01_NewRecord_Close); // 关闭
		manage_03_03_01_NewRecord_sub0 = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord_sub0);
		manage_03_03_01_NewRecord_add0 = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord_add0);
		manage_03_03_01_NewRecord_sub1 = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord_sub1);
		manage_03_03_01_NewRecord_add1 = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord_add1);
		manage_03_03_01_NewRecord_sub2 = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord_sub2);
		manage_03_03_01_NewRecord_add2 = (LinearLayout) findViewById(R.id.manage_03_03_01_NewRecord_add2);
		manage_03_03_01_temp_00 = (TextView) findViewById(R.id.manage_03_03_01_temp_00);
		manage_03_03_01_temp_01 = (TextView) findViewById(R.id.manage_03_03_01_temp_01);
		manage_03_03_01_temp_02 = (TextView) findViewById(R.id.manage_03_03_01_temp_02);
		manage_03_03_01_temp_03 = (TextView) findViewById(R.id.manage_03_03_01_temp_03);
		manage_03_03_01_temp_04 = (TextView) findViewById(R.id.manage_03_03_01_temp_04);
		manage_03_03_01_temp_05 = (TextView) findViewById(R.id.manage_03_03_01_temp_05);
		manage_03_03_01_temp_06 = (TextView) findViewById(R.id.manage_03_03_01_temp_06);
		manage_03_03_01_temp_07 = (TextView) findViewById(R.id.manage_03_03_01_temp_07);
		manage_03_03_01_temp_08 = (TextView) findViewById(R.id.manage_03_03_01_temp_08);
		manage_03_03_01_temp_09 = (TextView) findViewById(R.id.manage_03_03_01_temp_09);
		manage_03_03_01_temp_10 = (TextView) findViewById(R.id.manage_03_03_01_temp_10);
		manage_03_03_01_temp_11 = (TextView) findViewById(R.id.manage_03_03_01_temp_11);
		manage_03_03_01_temp_12 = (TextView) findViewById(R.id.manage_03_03_01_temp_12);
		manage_03_03_01_temp_13 = (TextView) findViewById(R.id.manage_03_03_01_temp_13);
		manage_03_03_01_temp_14 = (TextView) findViewById(R.id.manage_03_03_01_temp_14);
		manage_03_03_01_temp_15 = (TextView) findViewById(R.id.manage_03_03_01_temp_15);
		manage_03_03_01_temp_16 = (TextView) findViewById(R.id.manage_03_03_01_temp_16);

		// Every listener here is this activity, so each tap reaches onClick and then onOperation,
		// which dispatches on the view id.
		findViewById(R.id.manage_03_03_01_examine).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_rexamine).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_modify).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_reject).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_delete).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_16).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_Print).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_PrintOrder).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_AddProduct_Qrcode).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_AddProduct).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_10).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_17).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_18).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_sub0).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_add0).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_sub1).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_add1).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_sub2).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_add2).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_NewRecord_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_13).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_payment_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_03_01_payment_close).setOnClickListener(this);
		manage_03_03_01_payment_main = (LinearLayout) findViewById(R.id.manage_03_03_01_payment_main);
		manage_03_03_01_payment_value = (EditText) findViewById(R.id.manage_03_03_01_payment_value);
		manage_03_03_01_payment_submit = (TextView) findViewById(R.id.manage_03_03_01_payment_submit);
		manage_03_03_01_payment_close = (TextView) findViewById(R.id.manage_03_03_01_payment_close);

		manage_03_03_01_AddProduct_txt.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_Submit.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_Delete.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_Close.setTextSize(Interface_Font_Size);
		manage_03_03_01_16.setTextSize(Interface_Font_Size);
		manage_03_03_01_01.setTextSize(Interface_Font_Size);
		manage_03_03_01_10.setTextSize(Interface_Font_Size);
		manage_03_03_01_11.setTextSize(Interface_Font_Size);
		manage_03_03_01_13.setTextSize(Interface_Font_Size);
		manage_03_03_01_05.setTextSize(Interface_Font_Size);
		manage_03_03_01_08.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_05.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_08.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_09.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_22.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_23.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_24.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_10.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_17.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_18.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_19.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_26.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_03Last.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_04Last.setTextSize(Interface_Font_Size);
		manage_03_03_01_NewRecord_05Last.setTextSize(Interface_Font_Size);
		manage_03_03_01_payment_value.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_00.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_01.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_02.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_03.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_04.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_05.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_06.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_07.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_08.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_09.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_10.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_11.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_12.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_13.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_14.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_15.setTextSize(Interface_Font_Size);
		manage_03_03_01_temp_16.setTextSize(Interface_Font_Size);

		// reparams and NewRecordreparams get their real size only here, which is why the load that
		// applies them starts later in this method.
		reparams.gravity = Gravity.CENTER;
		reparams.width = FlieSever.dip2px(this, 70);
		reparams.height = FlieSever.dip2px(this, 40);

		NewRecordreparams.gravity = Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		NewRecordreparams.height = FlieSever.dip2px(this, 40);

		// An existing document arrives as the MaterialId extra. A missing extra or the literal
		// "null" means a new document: DocumentInfo_03 gets a placeholder whose status "创建" passes
		// the edit guards, and the add-product controls are shown without any server call.
		if (Intent00.getStringExtra("MaterialId") != null) {
			manage_03_03_01_00 = Intent00.getStringExtra("MaterialId");
			if (!manage_03_03_01_00.equals("null")) {
				Get_main_listDetail();
			} else {
				// The edit guards read only index 2 of this placeholder.
				DocumentInfo_03 = new String[] { "", "", "创建" };
				manage_03_03_01_AddProduct.setVisibility(View.VISIBLE);
				manage_03_03_01_AddProduct_Qrcode.setVisibility(View.VISIBLE);
			}
		} else {
			DocumentInfo_03 = new String[] { "", "", "创建" };
			manage_03_03_01_AddProduct.setVisibility(View.VISIBLE);
			manage_03_03_01_AddProduct_Qrcode.setVisibility(View.VISIBLE);
		}

		// When launched from "库存预警", the RecordString extra goes straight to ReceiveEarlywarning,
		// which asks at once whether to create a document from it.
		if (Intent00.getStringExtra("CallModule") != null) {
			CallModule = Intent00.getStringExtra("CallModule");
			if (CallModule.equals("库存预警")) {
				String RecordString = Intent00.getStringExtra("RecordString");
				ReceiveEarlywarning(RecordString);
			}
		}
	}

	/**
	 * The bottom-menu ids are handled first. Every click, menu ones included, then goes on to
	 * onOperation, whose switch matches nothing for ids it does not list.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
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

	public void onOperation(View v){
		// Any exception thrown by a case below is caught at the end and shown as a message, so
		// missing state or bad input does not close the activity.
		try{
			switch (v.getId()) { // 触发器
			// The four status actions only record the action word; they all share onStatusDetail,
			// which checks permission and asks for confirmation.
			case R.id.manage_03_03_01_examine: // 审核
				Operation = "审核";
				onStatusDetail();
				break;
			case R.id.manage_03_03_01_rexamine: // 反审核
				Operation = "反审核";
				onStatusDetail();
				break;
			// Modify saves the header through onSubmitBill, which also creates the document when
			// it has no id yet.
			case R.id.manage_03_03_01_modify: // 修改
				onSubmitBill();
				break;
			case R.id.manage_03_03_01_submit: // 提交
				Operation = "提交";
				onStatusDetail();
				break;
			case R.id.manage_03_03_01_reject: // 驳回
				Operation = "驳回";
				onStatusDetail();
				break;
			case R.id.manage_03_03_01_delete: // 删除
				onDeleteBill();
				break;
			// The party picker opens only in "创建" or "暂存" status. The null test comes first
			// because DocumentInfo_03 is still null while the first load is in flight. The result
			// returns with request code 8.
			case R.id.manage_03_03_01_16: // 选择供应商
				if (DocumentInfo_03 == null) {
					menu.MessageTxt("非编辑状态", "系统提示");
				} else if (DocumentInfo_03[2].equals("创建")
						|| DocumentInfo_03[2].equals("暂存")) {
					Intent Intent00 = new Intent(this, manage_03_55_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "采购单");
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent00, 8);
				} else {
					menu.MessageTxt("非编辑状态", "系统提示");
				}
				break;
			// Joins the t06001 id of every row with commas into TraceId; for example rows with ids
			// 11 and 12 give "11,12". With no rows, the label screen receives "".
			case R.id.manage_03_03_01_Print: { // 打印标签
				String KeyWord = "";
				for (int index = 0; index < PersonDetail.size(); index++) {
					if (KeyWord.equals("")) {
						KeyWord = PersonDetail.get(index).getT06001().toString();
					} else {
						KeyWord = KeyWord + ","
								+ PersonDetail.get(index).getT06001().toString();
					}
				}
				Intent Intent00 = new Intent(this, manage_03_20_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("CallModule", "打印标签");
				Intent00.putExtra("TraceId", KeyWord);
				startActivityForResult(Intent00, 6);
				break;
			}
			// Each row is copied through the 35-argument constructor into a new list. That list
			// goes into the Intent as a Serializable under "person_03_03", with the header array
			// and DocumentId. Printing is started without a result, so returning from it changes
			// nothing here.
			case R.id.manage_03_03_01_PrintOrder: { // 打印单据
				Intent Intent00 = new Intent(this, com.lantaza.dsm.print.MainActivity_bluetooth.class);
				Bundle bundleObject = new Bundle();
				Intent00.putExtra("DocumentId", manage_03_03_01_00);
				Intent00.putExtra("DocumentInfo_03", DocumentInfo_03);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("PrintType", "采购单");
				List<Machine_03_03_detail> PersonDetailPrint = new ArrayList<Machine_03_03_detail>();
				for (int index = 0; index < PersonDetail.size(); index++) {
					Machine_03_03_detail person = new Machine_03_03_detail(
							PersonDetail.get(index).getT06000(), PersonDetail
							.get(index).getT06001(), PersonDetail
							.get(index).getT06002(), PersonDetail
							.get(index).getT06003(), PersonDetail
							.get(index).getT06004(), PersonDetail
							.get(index).getT06005(), PersonDetail
							.get(index).getT06006(), PersonDetail
							.get(index).getT06007(), PersonDetail
							.get(index).getT06008(), PersonDetail
							.get(index).getT06009(), PersonDetail
							.get(index).getT06010(), PersonDetail
							.get(index).getT06011(), PersonDetail
							.get(index).getT06012(), PersonDetail
							.get(index).getT06013(), PersonDetail
							.get(index).getT06014(), PersonDetail
							.get(index).getT06015(), PersonDetail
							.get(index).getT06016(), PersonDetail
							.get(index).getT27001(), PersonDetail
							.get(index).getT27003(), PersonDetail
							.get(index).getT32001(), PersonDetail
							.get(index).getT32004(), PersonDetail
							.get(index).getT32006(), PersonDetail
							.get(index).getT13001_0(), PersonDetail
							.get(index).getT13001_1(), PersonDetail
							.get(index).getT13001_2(), PersonDetail
							.get(index).getT02000(), PersonDetail
							.get(index).getT02001(), PersonDetail
							.get(index).getT02002(), PersonDetail
							.get(index).getT02003(), PersonDetail
							.get(index).getT02004(), PersonDetail
							.get(index).getT02005(), PersonDetail
							.get(index).getT02006(), PersonDetail
							.get(index).getT02007(), PersonDetail
							.get(index).getT15001(), PersonDetail
							.get(index).getT14001());
					PersonDetailPrint.add(person);
				}
				bundleObject.putSerializable("person_03_03",
						(Serializable) PersonDetailPrint);
				Intent00.putExtras(bundleObject);
				startActivity(Intent00);
				break;
			}
			// Scanning and adding products both require an editable status and a non-empty party
			// name in manage_03_03_01_16. New rows and new documents are created with that party.
			case R.id.manage_03_03_01_AddProduct_Qrcode: // 扫一扫
				if (!DocumentInfo_03[2].equals("创建") && !DocumentInfo_03[2].equals("暂存")) {
					menu.MessageTxt("非编辑状态", "系统提示");
				}else if (manage_03_03_01_16.getText().toString()
						.equals("")) {
					menu.MessageTxt("请选择客户", "提示");
				} else {
					Qrcode();
				}
				break;
			case R.id.manage_03_03_01_AddProduct: // 添加产品
				if (!DocumentInfo_03[2].equals("创建") && !DocumentInfo_03[2].equals("暂存")) {
					menu.MessageTxt("非编辑状态", "系统提示");
				}else if (manage_03_03_01_16.getText().toString()
						.equals("")) {
					menu.MessageTxt("请选择客户", "提示");
				} else {
						Intent Intent00 = new Intent(this, manage_03_61_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						// SelectedId lists the products already on the document; the picker
						// returns its choice with request code 33.
						Intent00.putExtra("SelectedId", SelectedId);
						Intent00.putExtra("CallModule", "采购单");
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						startActivityForResult(Intent00, 33);
				}
				break;
			// Minus lowers its quantity by 1 only when the text is numeric and above 0; for
			// example "3" becomes GetSplitDouble(2.0), and "0" stays unchanged. Non-numeric text
			// is replaced with "1". The sound and a 100 ms vibration play only when the text
			// changes.
			case R.id.manage_03_03_01_NewRecord_sub0: // 明细数量-
				if (FlieSever.isNumeric(
						manage_03_03_01_NewRecord_06.getText().toString())) {
					if (Double.valueOf(manage_03_03_01_NewRecord_06
							.getText().toString()) > 0) {
						manage_03_03_01_NewRecord_06
								.setText(FlieSever.GetSplitDouble(Double
										.valueOf(Double
												.valueOf(manage_03_03_01_NewRecord_06
														.getText()
														.toString())
												- 1))
										+ "");
						menu.PlaySound(this, R.raw.button_sub);
						Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
						vibrator.vibrate(100);
					}

				} else {
					manage_03_03_01_NewRecord_06.setText("1");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				break;
			// Plus raises a numeric quantity by 1, for example "2" becomes GetSplitDouble(3.0);
			// anything else becomes "1". Unlike minus, the sound and vibration play on every tap.
			case R.id.manage_03_03_01_NewRecord_add0: { // 明细数量+
				if (FlieSever.isNumeric(
						manage_03_03_01_NewRecord_06.getText().toString())) {
					manage_03_03_01_NewRecord_06
							.setText(FlieSever.GetSplitDouble(Double
									.valueOf(Double
											.valueOf(manage_03_03_01_NewRecord_06
													.getText()
													.toString())
											+ 1))
									+ "");
				} else {
					manage_03_03_01_NewRecord_06.setText("1");
				}
				menu.PlaySound(this, R.raw.button_add);
				Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
				break;
			}

			// Same decrement rule for the second quantity input, manage_03_03_01_NewRecord_07.
			case R.id.manage_03_03_01_NewRecord_sub1: // 明细数量-
				if (FlieSever.isNumeric(
						manage_03_03_01_NewRecord_07.getText().toString())) {
					if (Double.valueOf(manage_03_03_01_NewRecord_07
							.getText().toString()) > 0) {
						manage_03_03_01_NewRecord_07
								.setText(FlieSever.GetSplitDouble(Double
										.valueOf(Double
												.valueOf(manage_03_03_01_NewRecord_07
														.getText()
														.toString())
												- 1))
										+ "");
						menu.PlaySound(this, R.raw.button_sub);
						Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
						vibrator.vibrate(100);
					}

				} else {
					manage_03_03_01_NewRecord_07.setText("1");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				break;
			// Same increment rule for the second quantity input.
			case R.id.manage_03_03_01_NewRecord_add1: { // 明细数量+
				if (FlieSever.isNumeric(
						manage_03_03_01_NewRecord_07.getText().toString())) {
					manage_03_03_01_NewRecord_07
							.setText(FlieSever.GetSplitDouble(Double
									.valueOf(Double
											.valueOf(manage_03_03_01_NewRecord_07
													.getText()
													.toString())
											+ 1))
									+ "");
				} else {
					manage_03_03_01_NewRecord_07.setText("1");
				}
				menu.PlaySound(this, R.raw.button_add);
				Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
				break;
			}

			// Same decrement rule for the third quantity input, manage_03_03_01_NewRecord_08.
			case R.id.manage_03_03_01_NewRecord_sub2: // 明细数量-
				if (FlieSever.isNumeric(
						manage_03_03_01_NewRecord_08.getText().toString())) {
					if (Double.valueOf(manage_03_03_01_NewRecord_08
							.getText().toString()) > 0) {
						manage_03_03_01_NewRecord_08
								.setText(FlieSever.GetSplitDouble(Double
										.valueOf(Double
												.valueOf(manage_03_03_01_NewRecord_08
														.getText()
														.toString())
												- 1))
										+ "");
						menu.PlaySound(this, R.raw.button_sub);
						Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
						vibrator.vibrate(100);
					}

				} else {
					manage_03_03_01_NewRecord_08.setText("1");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				break;
			// Same increment rule for the third quantity input.
			case R.id.manage_03_03_01_NewRecord_add2: { // 明细数量+
				if (FlieSever.isNumeric(
						manage_03_03_01_NewRecord_08.getText().toString())) {
					manage_03_03_01_NewRecord_08
							.setText(FlieSever.GetSplitDouble(Double
									.valueOf(Double
											.valueOf(manage_03_03_01_NewRecord_08
													.getText()
													.toString())
											+ 1))
									+ "");
				} else {
					manage_03_03_01_NewRecord_08.setText("1");
				}
				menu.PlaySound(this, R.raw.button_add);
				Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
				break;
			}

			// Opens the picker on today's date. The chosen day arrives in onDateSet, which writes
			// it to the production-date field.
			case R.id.manage_03_03_01_NewRecord_10:// 选择日期
				final Calendar calendar = Calendar.getInstance();
				new DatePickerDialog(this, this,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
				break;

			// Warehouse picker, gated by the same editable-status rule; its result returns with
			// request code 51.
			case R.id.manage_03_03_01_NewRecord_18:// 选择仓库
				if (!DocumentInfo_03[2].equals("创建") && !DocumentInfo_03[2].equals("暂存")) {
					menu.MessageTxt("非编辑状态", "系统提示");
				} else {
						Intent Intent00 = new Intent(this,
								manage_03_50_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("CallModule", "采购单");
						Intent00.putExtra("TeachingModeId", TeachingModeId);
						startActivityForResult(Intent00, 51);
				}
				break;
			// The bin picker needs the warehouse id, which it receives as WareId, so a warehouse
			// must be picked first. Its result returns with request code 52.
			case R.id.manage_03_03_01_NewRecord_17:// 选择仓位
				if (!DocumentInfo_03[2].equals("创建") && !DocumentInfo_03[2].equals("暂存")) {
					menu.MessageTxt("非编辑状态", "系统提示");
				} else {
						if (manage_03_03_01_NewRecord_11.equals("")
								|| manage_03_03_01_NewRecord_11.equals("null")) {
							menu.MessageTxt("请选择仓库", "系统提示");
						} else {
							Intent Intent00 = new Intent(this,
									manage_03_59_00.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("WareId",
									manage_03_03_01_NewRecord_11);
							Intent00.putExtra("CallModule", "采购单");
							Intent00.putExtra("TeachingModeId", TeachingModeId);
							startActivityForResult(Intent00, 52);
						}
				}
				break;
			case R.id.manage_03_03_01_NewRecord_Submit: // 添加提交
				if (!DocumentInfo_03[2].equals("创建") && !DocumentInfo_03[2].equals("暂存")) {
					menu.MessageTxt("非编辑状态", "系统提示");
				} else {
					// A warehouse (NewRecord_11) must be chosen before the row is sent.
					if (manage_03_03_01_NewRecord_11.equals("")
							|| manage_03_03_01_NewRecord_11.equals("null")) {
						menu.MessageTxt("请选择仓库", "提示");
					}else {
						onSubmitDetail();
					}
				}
				break;
			// Row deletion goes through onDeleteDetail, which deletes the whole document instead
			// when this is its last row.
			case R.id.manage_03_03_01_NewRecord_Delete: // 添加删除
				if (!DocumentInfo_03[2].equals("创建") && !DocumentInfo_03[2].equals("暂存")) {
					menu.MessageTxt("非编辑状态", "系统提示");
				} else {
					onDeleteDetail();
				}
				break;
			// Only hides the panel; nothing is sent, and the inputs keep their values.
			case R.id.manage_03_03_01_NewRecord_Close: // 添加关闭
				manage_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
				break;
				// Either total opens the payment panel, but only once the document status is
				// "已审核".
				case R.id.manage_03_03_01_11: // 金额
				case R.id.manage_03_03_01_13: // 未付
				if (!DocumentInfo_03[2].equals("已审核")) {
					menu.MessageTxt("订单未审核", "系统提示");
				} else {
					manage_03_03_01_payment_main.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.manage_03_03_01_payment_submit: // 付款提交
				onPay();
				break;
			case R.id.manage_03_03_01_payment_close: // 付款关闭
				manage_03_03_01_payment_main.setVisibility(View.INVISIBLE);
				break;
			}
		}catch (Exception ex){
			menu.MessageTxt(""+ex.getMessage(), "系统提醒");
		}
	}

	// 获取明细列表
	private void Get_main_listDetail() {
		// Loads the header and rows of document manage_03_03_01_00 with DataType t05_04_03.
		// SelectedId is cleared and the list detached first, so the old rows disappear while the
		// request runs and SelectedId is rebuilt only from the new rows.
		SelectedId = null;
		manage_03_03_01_Detail_ListView.setAdapter(null);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t05_04_03")
				.append("&t05000=").append(manage_03_03_01_00)
				.append("&t05015=").append(UserInfo[4]);
		// The callback does all parsing. The expected reply is header and rows joined by
		// "<huanzu>", rows joined by "<huanhang>", and the fields of each joined by "|".
		client.GetInfo(SystemInfo[1] + "dsmc", parameters,
				new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String result = (String) content;
						// Several replies end without any message and leave the screen unchanged
						// apart from the cleared list: "无数据", "请求失败", a reply without exactly two
						// parts, and a header without exactly 17 fields.
						if (!result.equals("无数据")) {
							if (!result.equals("请求失败")) {
								String[] DocumentInformation = result
										.split("<huanzu>");
								if (DocumentInformation.length == 2) {
									DocumentInfo_03 = DocumentInformation[0]
											.split("\\|");
									if (DocumentInfo_03.length == 17) {
										// A literal "null" in any header field is shown as empty
										// text.
										for (int index = 0; index < DocumentInfo_03.length; index++) {
											if (DocumentInfo_03[index].equals("null")) {
												DocumentInfo_03[index] = "";
											}
										}
										String[] detail = DocumentInformation[1]
												.split("<huanhang>");
										if (detail.length > 0) {
											// The header line shows creator fields 5 and 6 and
											// examiner fields 8 and 9, each after its label.
											manage_03_03_01_01.setText(DocumentInfo_03[1]);
											manage_03_03_01_05.setText("制单 "
													+ DocumentInfo_03[5] + " " + DocumentInfo_03[6]);
											manage_03_03_01_08.setText("审核 "
													+ DocumentInfo_03[8] + " " + DocumentInfo_03[9]);
											// Id, status and party id are taken from the server
											// header, so the local copies match what the server
											// stored.
											manage_03_03_01_00 = DocumentInfo_03[0];
											manage_03_03_01_02 = DocumentInfo_03[2];
											manage_03_03_01_03 = DocumentInfo_03[3];
											manage_03_03_01_16.setText(DocumentInfo_03[16]);
											manage_03_03_01_07 = DocumentInfo_03[7];
											manage_03_03_01_14 = DocumentInfo_03[14];

											// Status decides the button set: visible buttons get
											// reparams, hidden ones zeroparams. "创建" and "暂存" show
											// modify, submit, delete and order printing. "审核中" and
											// "重新审核" show examine, reject and order printing.
											// "已审核" shows reverse-examine, order printing and
											// label printing. Any other status leaves the previous
											// layout. Approved is disabled, so its badge is
											// display only.
											manage_03_03_01_Approved.setEnabled(false);
											// Editable statuses enable every edit-panel control
											// and the party field, and show the add-product
											// controls.
											if (DocumentInfo_03[2].equals("创建") || DocumentInfo_03[2].equals("暂存")) {
												manage_03_03_01_Approved.setVisibility(View.INVISIBLE);
												manage_03_03_01_examine.setLayoutParams(zeroparams);
												manage_03_03_01_rexamine.setLayoutParams(zeroparams);
												manage_03_03_01_modify.setLayoutParams(reparams);
												manage_03_03_01_submit.setLayoutParams(reparams);
												manage_03_03_01_reject.setLayoutParams(zeroparams);
												manage_03_03_01_delete.setLayoutParams(reparams);
												manage_03_03_01_PrintOrder.setLayoutParams(reparams);
												manage_03_03_01_Print.setLayoutParams(zeroparams);
												manage_03_03_01_AddProduct.setVisibility(View.VISIBLE);
												manage_03_03_01_AddProduct_Qrcode.setVisibility(View.VISIBLE);
												manage_03_03_01_NewRecord_03.setEnabled(true);
												manage_03_03_01_NewRecord_04.setEnabled(true);
												manage_03_03_01_NewRecord_05.setEnabled(true);
												manage_03_03_01_NewRecord_06.setEnabled(true);
												manage_03_03_01_NewRecord_07.setEnabled(true);
												manage_03_03_01_NewRecord_08.setEnabled(true);
												manage_03_03_01_NewRecord_09.setEnabled(true);
												manage_03_03_01_NewRecord_10.setEnabled(true);
												manage_03_03_01_NewRecord_17.setEnabled(true);
												manage_03_03_01_NewRecord_18.setEnabled(true);
												manage_03_03_01_NewRecord_Submit.setEnabled(true);
												manage_03_03_01_NewRecord_Delete.setEnabled(true);
												manage_03_03_01_NewRecord_03Last.setEnabled(true);
												manage_03_03_01_NewRecord_04Last.setEnabled(true);
												manage_03_03_01_NewRecord_05Last.setEnabled(true);
												manage_03_03_01_NewRecord_sub0.setEnabled(true);
												manage_03_03_01_NewRecord_add0.setEnabled(true);
												manage_03_03_01_NewRecord_sub1.setEnabled(true);
												manage_03_03_01_NewRecord_add1.setEnabled(true);
												manage_03_03_01_NewRecord_sub2.setEnabled(true);
												manage_03_03_01_NewRecord_add2.setEnabled(true);
												manage_03_03_01_16.setEnabled(true);
											} else if (DocumentInfo_03[2].equals("审核中")) {
												manage_03_03_01_Approved.setVisibility(View.VISIBLE);
												manage_03_03_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
												manage_03_03_01_examine.setLayoutParams(reparams);
												manage_03_03_01_rexamine.setLayoutParams(zeroparams);
												manage_03_03_01_modify.setLayoutParams(zeroparams);
												manage_03_03_01_submit.setLayoutParams(zeroparams);
												manage_03_03_01_reject.setLayoutParams(reparams);
												manage_03_03_01_delete.setLayoutParams(zeroparams);
												manage_03_03_01_PrintOrder.setLayoutParams(reparams);
												manage_03_03_01_Print.setLayoutParams(zeroparams);
												manage_03_03_01_AddProduct.setVisibility(View.INVISIBLE);
												manage_03_03_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);
												manage_03_03_01_NewRecord_03.setEnabled(false);
												manage_03_03_01_NewRecord_04.setEnabled(false);
												manage_03_03_01_NewRecord_05.setEnabled(false);
												manage_03_03_01_NewRecord_06.setEnabled(false);
												manage_03_03_01_NewRecord_07.setEnabled(false);
												manage_03_03_01_NewRecord_08.setEnabled(false);
												manage_03_03_01_NewRecord_09.setEnabled(false);
												manage_03_03_01_NewRecord_10.setEnabled(false);
												manage_03_03_01_NewRecord_17.setEnabled(false);
												manage_03_03_01_NewRecord_18.setEnabled(false);
												manage_03_03_01_NewRecord_Submit.setEnabled(false);
												manage_03_03_01_NewRecord_Delete.setEnabled(false);
												manage_03_03_01_NewRecord_03Last.setEnabled(false);
												manage_03_03_01_NewRecord_04Last.setEnabled(false);
												manage_03_03_01_NewRecord_05Last.setEnabled(false);
												manage_03_03_01_NewRecord_sub0.setEnabled(false);
												manage_03_03_01_NewRecord_add0.setEnabled(false);
												manage_03_03_01_NewRecord_sub1.setEnabled(false);
												manage_03_03_01_NewRecord_add1.setEnabled(false);
												manage_03_03_01_NewRecord_sub2.setEnabled(false);
												manage_03_03_01_NewRecord_add2.setEnabled(false);
												manage_03_03_01_16.setEnabled(false);
											} else if (DocumentInfo_03[2].equals("已审核")) {
												manage_03_03_01_Approved.setVisibility(View.VISIBLE);
												manage_03_03_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
												manage_03_03_01_examine.setLayoutParams(zeroparams);
												manage_03_03_01_rexamine.setLayoutParams(reparams);
												manage_03_03_01_modify.setLayoutParams(zeroparams);
												manage_03_03_01_submit.setLayoutParams(zeroparams);
												manage_03_03_01_reject.setLayoutParams(zeroparams);
												manage_03_03_01_delete.setLayoutParams(zeroparams);
												manage_03_03_01_PrintOrder.setLayoutParams(reparams);
												manage_03_03_01_Print.setLayoutParams(reparams);
												manage_03_03_01_AddProduct.setVisibility(View.INVISIBLE);
												manage_03_03_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);
												manage_03_03_01_NewRecord_03.setEnabled(false);
												manage_03_03_01_NewRecord_04.setEnabled(false);
												manage_03_03_01_NewRecord_05.setEnabled(false);
												manage_03_03_01_NewRecord_06.setEnabled(false);
												manage_03_03_01_NewRecord_07.setEnabled(false);
												manage_03_03_01_NewRecord_08.setEnabled(false);
												manage_03_03_01_NewRecord_09.setEnabled(false);
												manage_03_03_01_NewRecord_10.setEnabled(false);
												manage_03_03_01_NewRecord_17.setEnabled(false);
												manage_03_03_01_NewRecord_18.setEnabled(false);
												manage_03_03_01_NewRecord_Submit.setEnabled(false);
												manage_03_03_01_NewRecord_Delete.setEnabled(false);
												manage_03_03_01_NewRecord_03Last.setEnabled(false);
												manage_03_03_01_NewRecord_04Last.setEnabled(false);
												manage_03_03_01_NewRecord_05Last.setEnabled(false);
												manage_03_03_01_NewRecord_sub0.setEnabled(false);
												manage_03_03_01_NewRecord_add0.setEnabled(false);
												manage_03_03_01_NewRecord_sub1.setEnabled(false);
												manage_03_03_01_NewRecord_add1.setEnabled(false);
												manage_03_03_01_NewRecord_sub2.setEnabled(false);
												manage_03_03_01_NewRecord_add2.setEnabled(false);
												manage_03_03_01_16.setEnabled(false);
											} else if (DocumentInfo_03[2].equals("重新审核")) {
												manage_03_03_01_Approved.setVisibility(View.VISIBLE);
												manage_03_03_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
												manage_03_03_01_examine.setLayoutParams(reparams);
												manage_03_03_01_rexamine.setLayoutParams(zeroparams);
												manage_03_03_01_modify.setLayoutParams(zeroparams);
												manage_03_03_01_submit.setLayoutParams(zeroparams);
												manage_03_03_01_reject.setLayoutParams(reparams);
												manage_03_03_01_delete.setLayoutParams(zeroparams);
												manage_03_03_01_PrintOrder.setLayoutParams(reparams);
												manage_03_03_01_Print.setLayoutParams(zeroparams);
												manage_03_03_01_AddProduct.setVisibility(View.INVISIBLE);
												manage_03_03_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);
												manage_03_03_01_NewRecord_03.setEnabled(false);
												manage_03_03_01_NewRecord_04.setEnabled(false);
												manage_03_03_01_NewRecord_05.setEnabled(false);
												manage_03_03_01_NewRecord_06.setEnabled(false);
												manage_03_03_01_NewRecord_07.setEnabled(false);
												manage_03_03_01_NewRecord_08.setEnabled(false);
												manage_03_03_01_NewRecord_09.setEnabled(false);
												manage_03_03_01_NewRecord_10.setEnabled(false);
												manage_03_03_01_NewRecord_17.setEnabled(false);
												manage_03_03_01_NewRecord_18.setEnabled(false);
												manage_03_03_01_NewRecord_Submit.setEnabled(false);
												manage_03_03_01_NewRecord_Delete.setEnabled(false);
												manage_03_03_01_NewRecord_03Last.setEnabled(false);
												manage_03_03_01_NewRecord_04Last.setEnabled(false);
												manage_03_03_01_NewRecord_05Last.setEnabled(false);
												manage_03_03_01_NewRecord_sub0.setEnabled(false);
												manage_03_03_01_NewRecord_add0.setEnabled(false);
												manage_03_03_01_NewRecord_sub1.setEnabled(false);
												manage_03_03_01_NewRecord_add1.setEnabled(false);
												manage_03_03_01_NewRecord_sub2.setEnabled(false);
												manage_03_03_01_NewRecord_add2.setEnabled(false);
												manage_03_03_01_16.setEnabled(false);
											}
											// Totals cover all three grades: quantity fields 6, 7
											// and 8 pair with price fields 3, 4 and 5. For one row
											// with quantities 2, 1, 0 and prices 10, 12, 15,
											// TotalNumber is 3 and TotalMoney is 2*10 + 1*12 +
											// 0*15 = 32.
											double TotalNumber = 0;
											double TotalMoney = 0;
											PersonDetail.clear();
											for (int index = 0; index < detail.length; index++) {
												String[] detailDetail = detail[index]
														.split("\\|");
												// A literal "null" in a row field becomes "" before
												// the row object is built.
												for (int IndexDetail = 0; IndexDetail < detailDetail.length; IndexDetail++) {
													if (detailDetail[IndexDetail].equals("null")) {
														detailDetail[IndexDetail] = "";
													}
												}

												// Row ids are appended in list order, so the first
												// row's t06002 starts the string and each later one
												// follows a "|".
												if (SelectedId == null) {
													SelectedId = detailDetail[2];
												} else {
													SelectedId = SelectedId + "|" + detailDetail[2];
												}

												// Each row needs at least 35 "|"-separated fields.
												// Indices 0 to 34 map in order onto the constructor
												// arguments, the same order the print copy reads
												// back through the getters.
												Machine_03_03_detail person = new Machine_03_03_detail(
														detailDetail[0],
														detailDetail[1],
														detailDetail[2],
														detailDetail[3],
														detailDetail[4],
														detailDetail[5],
														detailDetail[6],
														detailDetail[7],
														detailDetail[8],
														detailDetail[9],
														detailDetail[10],
														detailDetail[11],
														detailDetail[12],
														detailDetail[13],
														detailDetail[14],
														detailDetail[15],
														detailDetail[16],
														detailDetail[17],
														detailDetail[18],
														detailDetail[19],
														detailDetail[20],
														detailDetail[21],
														detailDetail[22],
														detailDetail[23],
														detailDetail[24],
														detailDetail[25],
														detailDetail[26],
														detailDetail[27],
														detailDetail[28],
														detailDetail[29],
														detailDetail[30],
														detailDetail[31],
														detailDetail[32],
														detailDetail[33],
														detailDetail[34]);

												TotalNumber = Double
														.parseDouble(detailDetail[6])
														+ TotalNumber
														+ Double.parseDouble(detailDetail[7])
														+ Double.parseDouble(detailDetail[8]);
												TotalMoney = Double.parseDouble(detailDetail[6])
														* Double.parseDouble(detailDetail[3])
														+ TotalMoney
														+ Double.parseDouble(detailDetail[7])
														* Double.parseDouble(detailDetail[4])
														+ Double.parseDouble(detailDetail[8])
														* Double.parseDouble(detailDetail[5]);
												PersonDetail.add(person);
											}
											// Attached only after PersonDetail is complete, so
											// getCount sees every row.
											manage_03_03_01_Detail_ListView
													.setAdapter(mbaseAdapter);
											manage_03_03_01_10.setText("数量:"
													+ FlieSever
													.GetSplitDouble(TotalNumber)
													+ "件");
											manage_03_03_01_11.setText("订单￥:"
													+ FlieSever
													.GetSplitDouble(TotalMoney));
											// Unpaid is the recomputed total minus header field
											// 13; for example a total of 32 with 20 recorded gives
											// 12.
											Double UnpaidMoney = TotalMoney
													- Double.parseDouble(
													DocumentInfo_03[13]);
											manage_03_03_01_13.setText("未付￥:"
													+ FlieSever
													.GetSplitDouble(UnpaidMoney));

											// Permission checks run after the status layout, so a
											// missing permission hides a button even when the
											// status would show it. Index 40 is not checked here.
											if (permission[41] == 0) {
												manage_03_03_01_modify.setLayoutParams(zeroparams);
											}
											if (permission[42] == 0) {
												manage_03_03_01_delete.setLayoutParams(zeroparams);
											}
											if (permission[43] == 0) {
												manage_03_03_01_submit.setLayoutParams(zeroparams);
											}
											if (permission[44] == 0) {
												manage_03_03_01_reject.setLayoutParams(zeroparams);
											}
											if (permission[45] == 0) {
												manage_03_03_01_rexamine.setLayoutParams(zeroparams);
											}
											if (permission[46] == 0) {
												manage_03_03_01_examine.setLayoutParams(zeroparams);
											}
										}
									}
								}
							}
						}
					}

					// A network failure shows a prompt and leaves the list detached.
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}

				});
	}

	// 获取明细列表项
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		/**
		 * Counts PersonDetail directly, which is why every load re-attaches the adapter after
		 * refilling that list.
		 */
		@Override
		public int getCount() {
			return PersonDetail.size();
		}

		/**
		 * Items and ids are not taken from the adapter; rows are built, and their clicks resolved,
		 * from PersonDetail by position.
		 */
		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * convertView is ignored, and a new row is built on every call. Thumbnails survive this
		 * because CreateControl00 stores a downloaded bitmap on the row object.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View View00 = CreateControl00(position);

			return View00;
		}

	}

	/**
	 * Builds one 90 dp list row in code, from left to right: an 80 dp thumbnail box, a 20 dp gap,
	 * a weighted column with the name, t32001 and production date, and an 80 dp column with up to
	 * three price lines. Tapping the thumbnail opens the full image; tapping the text column loads
	 * the row into the edit panel.
	 */
	@SuppressLint({"ClickableViewAccessibility", "NewApi"})
	public LinearLayout CreateControl00(final int position) {
		// 主控件
		LinearLayout ly = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 90);
		ly.setOrientation(LinearLayout.HORIZONTAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundColor(Color.rgb(255, 255, 255));
		// position is copied into finals because the click listeners run later and read
		// PersonDetail again at that index.
		final int itemPosition = position;
		// Product id t02000 of this row, captured for the full-image screen.
		final String productId = PersonDetail.get(position).getT02000().toString();
		// 产品图片
		LinearLayout ly00 = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
		params00.height = FlieSever.dip2px(this, 80);
		params00.width = FlieSever.dip2px(this, 80);
		ly00.setLayoutParams(params00);
		ly00.setBackgroundColor(Color.rgb(255, 255, 255));
		// A thumbnail tap opens ShowImg with the server base URL, company id and product id.
		ly00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The full image opens only when field t02002 is non-empty, the same test that
				// allows a thumbnail download.
				if(!PersonDetail.get(itemPosition).getT02002().toString().equals("")) {
					Intent Intent00 = new Intent(com.lantaza.dsm.reception.manage_03_03_01.this, ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("ServiceWeb", SystemInfo[1]);
					Intent00.putExtra("CompanyId", UserInfo[4]);
					Intent00.putExtra("ProductId", productId);
					startActivity(Intent00);
				}
			}
		});
		ly.addView(ly00);
		ImageView ly00_00 = new ImageView(com.lantaza.dsm.reception.manage_03_03_01.this);
		ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
		params00_00.height = FlieSever.dip2px(this, 80);
		params00_00.width = FlieSever.dip2px(this, 80);
		params00.gravity = Gravity.CENTER_VERTICAL;
		ly00_00.setLayoutParams(params00_00);
		// 加载uri图片
		ly00_00.setBackgroundResource(R.drawable.wms_14_00);
		// The file name is the product id plus "_0.jpg", so product id "P7" gives "P7_0.jpg",
		// fetched under SystemInfo[1] + "filedsm/thumbnail/".
		final String imageName = PersonDetail.get(position).getT02000()
				.toString() + "_0.jpg";
		// The row object is captured so setImg caches the downloaded bitmap on it. Later getView
		// calls for this row then reuse the bitmap instead of downloading again.
		final Machine_03_03_detail rowDetail = PersonDetail.get(position);
		// Created during getView on the main thread, so handleMessage runs there and may touch the
		// ImageView. The worker thread only sends what 1 with the bitmap.
		final Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					ly00_00.setImageBitmap((Bitmap) msg.obj);
					ly00_00.setBackground(null);
					rowDetail.setImg((Bitmap) msg.obj);
				}
			}
		};
		// A download starts only when previews are enabled, the row has a t02002 value, and no
		// bitmap is cached. Otherwise a cached bitmap is shown at once, or the wms_14_00
		// placeholder stays.
		if (PreviewBitmapCode == 1) {
			if(!PersonDetail.get(position).getT02002().toString().equals("")) {
				if (PersonDetail.get(position).getImg() == null) {
					// Android forbids network calls on the main thread, so the request runs on its
					// own thread and hands the bitmap back through mHandler.
					new Thread() {
						public void run() {
							HttpURLConnection conn = null;
							try {
								String path = SystemInfo[1] + "filedsm/thumbnail/"
										+ imageName.trim();
								URL url = new URL(path);

								// 得到连接对象
								conn = (HttpURLConnection) url
										.openConnection();

								// 设置请求类型
								conn.setRequestMethod("GET");

								// 设置连接超时信息
								conn.setConnectTimeout(300 * 1000);
								// Connect and read timeouts are each 300 * 1000 ms, that is 300
								// seconds.
								conn.setReadTimeout(300 * 1000);
								conn.setRequestProperty(
										"User-Agent",
										"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

								// 通过请求码判断请求是否成功
								if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
									InputStream is = conn.getInputStream();
									Bitmap bitmap00 = BitmapFactory.decodeStream(is);
									is.close();
									// The decoded bitmap goes through BitmapCut.removeYuanjiao
									// with 10 before it is shown and cached.
									bitmap00 = BitmapCut.removeYuanjiao(
											bitmap00, 10);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = bitmap00;
									mHandler.sendMessage(msg);
								}
							} catch (Exception e) {
							} finally {
								if (conn != null) {
									conn.disconnect();
								}
							}
						};
					}.start();
				} else {
					// A bitmap cached by an earlier build is shown at once, and the placeholder
					// background is removed.
					ly00_00.setImageBitmap(PersonDetail.get(position)
							.getImg());
					ly00_00.setBackground(null);
				}
			}
		}
		ly00.addView(ly00_00);
		LinearLayout ly00_01 = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
		params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
		params00_01.width = FlieSever.dip2px(this, 20);
		ly00_01.setLayoutParams(params00_01);
		ly.addView(ly00_01);
		// params01 has width 0 and weight 1, so this column takes whatever width the fixed columns
		// and the gap leave.
		LinearLayout ly01 = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		ly01.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
		params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
		params01.width = FlieSever.dip2px(this, 0);
		params01.weight = 1;
		ly01.setBackgroundColor(Color.rgb(255, 255, 255));
		ly01.setLayoutParams(params01);
		ly01.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loads the tapped row into the edit panel. The ids go to the string fields 01,
				// 02, 11 and 12; prices, quantities, batch and date go to the inputs; names go to
				// the labels.
				manage_03_03_01_NewRecord_01 = PersonDetail
						.get(itemPosition).getT06001().toString();
				manage_03_03_01_NewRecord_02 = PersonDetail
						.get(itemPosition).getT06002().toString();
				manage_03_03_01_NewRecord_03.setText(PersonDetail
						.get(itemPosition).getT06003().toString());
				manage_03_03_01_NewRecord_04.setText(PersonDetail
						.get(itemPosition).getT06004().toString());
				manage_03_03_01_NewRecord_05.setText(PersonDetail
						.get(itemPosition).getT06005().toString());
				manage_03_03_01_NewRecord_06.setText(PersonDetail
						.get(itemPosition).getT06006().toString());
				manage_03_03_01_NewRecord_07.setText(PersonDetail
						.get(itemPosition).getT06007().toString());
				manage_03_03_01_NewRecord_08.setText(PersonDetail
						.get(itemPosition).getT06008().toString());
				manage_03_03_01_NewRecord_09.setText(PersonDetail
						.get(itemPosition).getT06009().toString());
				manage_03_03_01_NewRecord_10.setText(PersonDetail
						.get(itemPosition).getT06010().toString());
				// Warehouse and bin ids are kept as strings while their names go to labels 18 and
				// 17, matching what the pickers set.
				manage_03_03_01_NewRecord_11 = PersonDetail
						.get(itemPosition).getT06011().toString();
				manage_03_03_01_NewRecord_12 = PersonDetail
						.get(itemPosition).getT06012().toString();
				manage_03_03_01_NewRecord_17.setText(PersonDetail
						.get(itemPosition).getT27001().toString());
				manage_03_03_01_NewRecord_18.setText(PersonDetail
						.get(itemPosition).getT27003().toString());
				manage_03_03_01_NewRecord_19.setText(PersonDetail
						.get(itemPosition).getT32001().toString());
				manage_03_03_01_NewRecord_22.setText(PersonDetail
						.get(itemPosition).getT13001_0().toString());
				manage_03_03_01_NewRecord_23.setText(PersonDetail
						.get(itemPosition).getT13001_1().toString());
				manage_03_03_01_NewRecord_24.setText(PersonDetail
						.get(itemPosition).getT13001_2().toString());
				manage_03_03_01_NewRecord_26.setText(PersonDetail
						.get(itemPosition).getT02001().toString());
				manage_03_03_01_NewRecord.setVisibility(View.VISIBLE);

				// A grade row in the panel is shown only when this row has a label for that grade;
				// an empty label collapses it to 0 by 0.
				if (PersonDetail.get(itemPosition).getT13001_0()
						.toString().equals("")) {
					manage_03_03_01_NewRecord_grade00
							.setLayoutParams(zeroparams);
				}else {
					manage_03_03_01_NewRecord_grade00
							.setLayoutParams(NewRecordreparams);
				}
				if (PersonDetail.get(itemPosition).getT13001_1()
						.toString().equals("")) {
					manage_03_03_01_NewRecord_grade01
							.setLayoutParams(zeroparams);
				}else {
					manage_03_03_01_NewRecord_grade01
							.setLayoutParams(NewRecordreparams);
				}
				if (PersonDetail.get(itemPosition).getT13001_2()
						.toString().equals("")) {
					manage_03_03_01_NewRecord_grade02
							.setLayoutParams(zeroparams);
				}else {
					manage_03_03_01_NewRecord_grade02
							.setLayoutParams(NewRecordreparams);
				}
				// Earlier prices are fetched for the row's t06002, the same key sent as t06002
				// when the row is saved.
				GetLastPrice(PersonDetail.get(itemPosition).getT06002().toString());
			}
		});
		ly.addView(ly01);
		LinearLayout ly01_00 = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		ly01_00.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0,
				0);
		params01_00.height = FlieSever.dip2px(this, 0);
		params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
		params01_00.weight = 1;
		ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly01_00.setLayoutParams(params01_00);
		ly01.addView(ly01_00);
		TextView ly01_00_00 = new TextView(com.lantaza.dsm.reception.manage_03_03_01.this);
		LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(
				0, 0);
		params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		// Names longer than 22 characters are cut to 22 and followed by "...", so a 30-character
		// name shows its first 22.
		String name = PersonDetail.get(position).getT02001().toString();
		if (PersonDetail.get(position).getT02001().toString().length() > 22) {
			name = PersonDetail.get(position).getT02001().toString()
					.substring(0, 22)
					+ "...";
		}
		ly01_00_00.setText(name);
		ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
		ly01_00_00.setTextSize(Detail_Font_Size);
		ly01_00_00.setLayoutParams(params01_00_00);
		ly01_00.addView(ly01_00_00);

		LinearLayout ly01_01 = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0,
				0);
		params01_01.height = FlieSever.dip2px(this, 20);
		params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
		ly01_01.setLayoutParams(params01_01);
		ly01.addView(ly01_01);
		TextView ly01_01_00 = new TextView(com.lantaza.dsm.reception.manage_03_03_01.this);
		LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(
				0, 0);
		params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly01_01_00.setText(PersonDetail.get(position).getT32001().toString());
		ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
		ly01_01_00.setTextSize(Detail_Font_Size);
		ly01_01_00.setLayoutParams(params01_01_00);
		ly01_01.addView(ly01_01_00);

		LinearLayout ly01_02 = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0,
				0);
		params01_02.height = FlieSever.dip2px(this, 20);
		params01_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
		params01_02.gravity = Gravity.RIGHT;
		ly01_02.setLayoutParams(params01_02);
		ly01.addView(ly01_02);
		TextView ly01_02_00 = new TextView(com.lantaza.dsm.reception.manage_03_03_01.this);
		LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(
				0, 0);
		params01_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params01_02_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
		// The production-date line stays empty when t06010 is empty; otherwise it shows that value
		// followed by "生产".
		if (!PersonDetail.get(position).getT06010().toString().equals("")) {
			ly01_02_00.setText(PersonDetail.get(position).getT06010()
					.toString() + "生产");
		}
		ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
		ly01_02_00.setTextSize(Detail_Font_Size);
		ly01_02_00.setLayoutParams(params01_02_00);
		ly01_02.addView(ly01_02_00);

		LinearLayout ly02 = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
		params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
		params02.width = FlieSever.dip2px(this, 80);
		ly02.setBackgroundColor(Color.rgb(255, 255, 255));
		ly02.setOrientation(LinearLayout.VERTICAL);
		ly02.setLayoutParams(params02);
		ly.addView(ly02);

		LinearLayout ly02_00 = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		ly02_00.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0,
				0);
		params02_00.height = LinearLayout.LayoutParams.MATCH_PARENT;
		params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
		ly02_00.setLayoutParams(params02_00);
		ly02.addView(ly02_00);
		// One price line per grade, shown only when its quantity text is not exactly "0" and its
		// grade label is not empty. It reads "￥", price, " x ", quantity and label; for example
		// price 10 and quantity 2 give "￥10 x 2" followed by the label.
		if (!PersonDetail.get(position).getT06006().toString().equals("0") && !PersonDetail.get(position).getT13001_0().toString().equals("")) {
			TextView ly02_00_00 = new TextView(com.lantaza.dsm.reception.manage_03_03_01.this);
			LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(
					0, 0);
			params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly02_00_00.setText("￥"
					+ PersonDetail.get(position).getT06003().toString()
					+ " x " + PersonDetail.get(position).getT06006().toString()
						+ PersonDetail.get(position).getT13001_0().toString()
			);
			ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly02_00_00.setTextSize(Detail_Font_Size);
			ly02_00_00.setLayoutParams(params02_00_00);
			ly02_00.addView(ly02_00_00);
		}
		// Second grade: price t06004, quantity t06007 and label t13001_1.
		if (!PersonDetail.get(position).getT06007().toString().equals("0") && !PersonDetail.get(position).getT13001_1().toString().equals("")) {
			TextView ly02_00_01 = new TextView(com.lantaza.dsm.reception.manage_03_03_01.this);
			LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(
					0, 0);
			params02_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly02_00_01.setText("￥"
					+ PersonDetail.get(position).getT06004().toString()
					+ " x " + PersonDetail.get(position).getT06007().toString()
					+ PersonDetail.get(position).getT13001_1().toString());

			ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
			ly02_00_01.setTextSize(Detail_Font_Size);
			ly02_00_01.setLayoutParams(params02_00_01);
			ly02_00.addView(ly02_00_01);
		}
		// Third grade: price t06005, quantity t06008 and label t13001_2.
		if (!PersonDetail.get(position).getT06008().toString().equals("0") && !PersonDetail.get(position).getT13001_2().toString().equals("")) {
			TextView ly02_00_02 = new TextView(com.lantaza.dsm.reception.manage_03_03_01.this);
			LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(
					0, 0);
			params02_00_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_00_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly02_00_02.setText("￥"
					+ PersonDetail.get(position).getT06005().toString()
					+ " x " + PersonDetail.get(position).getT06008().toString()
					+ PersonDetail.get(position).getT13001_2().toString());
			ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
			ly02_00_02.setTextSize(Detail_Font_Size);
			ly02_00_02.setLayoutParams(params02_00_02);
			ly02_00.addView(ly02_00_02);
		}

		// A fixed 20 dp strip at the bottom of the price column.
		LinearLayout ly02_02 = new LinearLayout(com.lantaza.dsm.reception.manage_03_03_01.this);
		ly02_02.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0,
				0);
		params02_02.height = FlieSever.dip2px(this, 20);
		params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
		ly02_02.setLayoutParams(params02_02);
		ly02.addView(ly02_02);

		return ly;
	}

	// 提交平台
	public void onStatusDetail() {
		// Runs the status action named in Operation. The permission for that action is checked
		// first, then a party must be set; a document without an id is ignored silently. After
		// confirmation it sends t05_03_01 with the document id, action, user and company.
		try{
			if (Operation.equals("提交")
					&& permission[43] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			}else if (Operation.equals("驳回")
					&& permission[44] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			}else if (Operation.equals("反审核")
					&& permission[45] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			}else if (Operation.equals("审核")
					&& permission[46] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else {
				// Both "" and "null" count as no party.
				if (manage_03_03_01_03.equals("null")
						|| manage_03_03_01_03.equals("")) {
					menu.MessageTxt("请选择客户", "提示");
				}else if (!manage_03_03_01_00.equals("")
						&& !manage_03_03_01_00.equals("null")) {
					// The request is built inside the dialog's click handler, so Operation and the
					// document id are read at the moment the user confirms.
					AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定" + Operation + "该单据吗？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									Asynhttpclient client = new Asynhttpclient();
									StringBuilder parameters = new StringBuilder();
									parameters.append("DataType=")
											.append("t05_03_01")
											.append("&DocumentId=")
											.append(manage_03_03_01_00)
											.append("&Operation=")
											.append(Operation)
											.append("&UserId=")
											.append(UserInfo[0])
											.append("&UserName=")
											.append(UserInfo[2])
											.append("&CompanyId=")
											.append(UserInfo[4]);
									client.GetInfo(SystemInfo[1] + "dsmc",
											parameters, new MyHandler() {
												public void onSuccess(
														Object content) {
													super.onSuccess(content);
													String result = (String) content;
													// "成功" reloads the document and sets Change. "已出库",
													// "请求失败", "盘点中", "选择仓库" and "选择仓位" each show a
													// matching prompt. Any other reply is ignored.
													if (result.equals("成功")) {
														Get_main_listDetail();
														Change = true;
													} else if (result
															.equals("已出库")) {
														menu.MessageTxt(
																"该库存已出库或者被锁定",
																"系统提示");
													} else if (result
															.equals("请求失败")) {
														menu.MessageTxt("请求失败",
																"系统提示");
													} else if (result
															.equals("盘点中")) {
														menu.MessageTxt(
																"仓库盘点中,禁止出入库",
																"系统提示");
													} else if (result
															.equals("选择仓库")) {
														menu.MessageTxt("请选择仓库",
																"系统提示");
													} else if (result
															.equals("选择仓位")) {
														menu.MessageTxt("请选择仓位",
																"系统提示");
													}

												}

												@Override
												public void onFailure(
														Object content) {
													super.onFailure(content);
													menu.MessageTxt("操作失败",
															"系统提醒");
												}

											});
								}
							});
					builder.setNegativeButton("取消", null);
					builder.create().show();
				}
			}
		}catch (Exception ex){
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	// 提交订单明细

	public void onSubmitDetail() {
		// Saves the row in the edit panel. On a saved document it adds or modifies that row in one
		// request. On an unsaved document it hands over to onSubmitBillDetail, which creates the
		// document and the row together.
		try{
			// A blank row id is written back as "null"; both the permission check and the DataType
			// choice below treat that as a new row.
			if (manage_03_03_01_NewRecord_01.equals("")) {
				manage_03_03_01_NewRecord_01 = "null";
			}
			// Non-numeric prices and quantities are replaced by "0" in the inputs themselves, so
			// the user sees the values that will be sent.
			if (!FlieSever.isNumeric(manage_03_03_01_NewRecord_03.getText().toString())) {
				manage_03_03_01_NewRecord_03.setText("0");
			}
			if (!FlieSever.isNumeric(manage_03_03_01_NewRecord_04.getText().toString())) {
				manage_03_03_01_NewRecord_04.setText("0");
			}
			if (!FlieSever.isNumeric(manage_03_03_01_NewRecord_05.getText().toString())) {
				manage_03_03_01_NewRecord_05.setText("0");
			}
			if (!FlieSever.isNumeric(manage_03_03_01_NewRecord_06.getText().toString())) {
				manage_03_03_01_NewRecord_06.setText("0");
			}
			if (!FlieSever.isNumeric(manage_03_03_01_NewRecord_07.getText().toString())) {
				manage_03_03_01_NewRecord_07.setText("0");
			}
			if (!FlieSever.isNumeric(manage_03_03_01_NewRecord_08.getText().toString())) {
				manage_03_03_01_NewRecord_08.setText("0");
			}
			// At least one quantity must be non-zero. For example, "abc", "" and "0" all become
			// "0" above, and the save is refused.
			if (Double.parseDouble(manage_03_03_01_NewRecord_06.getText().toString()) == 0
					&& Double.parseDouble(manage_03_03_01_NewRecord_07.getText().toString()) == 0
					&& Double.parseDouble(manage_03_03_01_NewRecord_08.getText().toString()) == 0) {
				menu.MessageTxt("输入数量必须大于零", "系统提醒");
			} else if (!manage_03_03_01_00.equals("")
					&& !manage_03_03_01_00.equals("null")) {
				String Add_Modify00 = "新增";
				if (manage_03_03_01_NewRecord_01.equals("null")) {
					Add_Modify00 = "新增";
					// The return inside try skips the dialog; adding needs permission 40 and
					// modifying needs 41.
					if (permission[40] == 0) {
						menu.MessageTxt("无此权限", "权限受限提示");
						return;
					}
				} else {
					Add_Modify00 = "修改";
					if (permission[41] == 0) {
						menu.MessageTxt("无此权限", "权限受限提示");
						return;
					}
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定" + Add_Modify00 + "该记录吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								String Add_Modify = "";
								// The row id is tested again when the user confirms: t06_01_00
								// adds a row, t06_03_00 modifies one.
								if (manage_03_03_01_NewRecord_01.equals("null")) {
									Add_Modify = "t06_01_00";
								} else {
									Add_Modify = "t06_03_00";
								}
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();
								// Row fields go as t06000 to t06016 in order. In this method
								// t06013 to t06015 are sent as "0", and t06016 carries the company
								// id.
								parameters.append("DataType=")
										.append(Add_Modify)
										.append("&t06000=")
										.append(manage_03_03_01_00)
										.append("&t06001=")
										.append(manage_03_03_01_NewRecord_01)
										.append("&t06002=")
										.append(manage_03_03_01_NewRecord_02)
										.append("&t06003=")
										.append(manage_03_03_01_NewRecord_03
												.getText().toString())
										.append("&t06004=")
										.append(manage_03_03_01_NewRecord_04
												.getText().toString())
										.append("&t06005=")
										.append(manage_03_03_01_NewRecord_05
												.getText().toString())
										.append("&t06006=")
										.append(manage_03_03_01_NewRecord_06
												.getText().toString())
										.append("&t06007=")
										.append(manage_03_03_01_NewRecord_07
												.getText().toString())
										.append("&t06008=")
										.append(manage_03_03_01_NewRecord_08
												.getText().toString())
										.append("&t06009=")
										.append(manage_03_03_01_NewRecord_09
												.getText().toString())
										.append("&t06010=")
										.append(manage_03_03_01_NewRecord_10
												.getText().toString())
										.append("&t06011=")
										.append(manage_03_03_01_NewRecord_11)
										.append("&t06012=")
										.append(manage_03_03_01_NewRecord_12)
										.append("&t06013=")
										.append("0").append("&t06014=")
										.append("0").append("&t06015=")
										.append("0")
										.append("&t06016=")
										.append(UserInfo[4]);
								client.GetInfo(SystemInfo[1] + "dsmc",
										parameters, new MyHandler() {
											public void onSuccess(Object content) {
												super.onSuccess(content);
												String result = (String) content;
												// Any reply other than "请求失败" counts as success and
												// triggers a reload.
												if (!result.equals("请求失败")) {
													if (manage_03_03_01_00
															.equals("null")) {
														manage_03_03_01_00 = result;
													}
													Change = true;
													Get_main_listDetail();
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
				// The panel is hidden as soon as the dialog shows, so cancelling leaves it closed
				// with its inputs still filled.
				manage_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
			} else {
				onSubmitBillDetail();
			}
		}catch (Exception ex){
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	// 删除订单明细

	public void onDeleteDetail() {
		// Deletes the row in the edit panel with t06_02_00; it needs permission 42 and a saved row
		// id.
		try{
			if (permission[42] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			}else if (manage_03_03_01_NewRecord_01.equals("")
					|| manage_03_03_01_NewRecord_01.equals("null")) {
				menu.MessageTxt("产品记录不能为空", "系统提醒");
			} else {
				// With one row or none left, the whole document is deleted through onDeleteBill
				// instead, so removing the last row removes the document.
				if(PersonDetail.size() <=1){
					onDeleteBill();
				}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除该记录吗？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									Asynhttpclient client = new Asynhttpclient();
									StringBuilder parameters = new StringBuilder();
									parameters.append("DataType=")
											.append("t06_02_00")
											.append("&t06000=")
											.append(manage_03_03_01_00)
											.append("&t06001=")
											.append(manage_03_03_01_NewRecord_01)
											.append("&t06016=")
											.append(UserInfo[4]);

									client.GetInfo(SystemInfo[1] + "dsmc",
											parameters, new MyHandler() {
												public void onSuccess(
														Object content) {
													super.onSuccess(content);
													String result = (String) content;
													if (result.equals("成功")) {
														Get_main_listDetail();
														Change = true;
													} else {
														menu.MessageTxt("请求失败",
																"系统提示");
													}
												}

												@Override
												public void onFailure(Object content) {
													super.onFailure(content);
													menu.MessageTxt("删除产品失败",
															"系统提醒");
												}

											});
								}
							});
					builder.setNegativeButton("取消", null);
					builder.create().show();
					manage_03_03_01_NewRecord
							.setVisibility(View.INVISIBLE);
				}
			}
		}catch (Exception ex){
			menu.MessageTxt("删除产品错误", "系统提醒");
		}
	}

	// 提交订单

	public void onSubmitBill() {
		// Saves the header. Called from the modify button, and after a new party is picked for a
		// document that already has rows.
		try{
			// A blank id becomes "null"; both the permission check below and the DataType choice
			// in the click handler test for "null".
			if (manage_03_03_01_00.equals("")) {
				manage_03_03_01_00 = "null";
			}
			if (manage_03_03_01_03.equals("null")
					|| manage_03_03_01_03.equals("")) {
				menu.MessageTxt("请选择客户", "提示");
			}else {
				// An unsaved id means create, which needs permission 40; otherwise modify, which
				// needs permission 41.
				String Add_Modify00 = "新增";
				if (manage_03_03_01_00.equals("null")) {
					Add_Modify00 = "新增";
					if (permission[40] == 0) {
						menu.MessageTxt("无此权限", "权限受限提示");
						return;
					}
				} else {
					Add_Modify00 = "修改";
					if (permission[41] == 0) {
						menu.MessageTxt("无此权限", "权限受限提示");
						return;
					}
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定" + Add_Modify00 + "该单据吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								String Add_Modify = "";
								// t05_01_00 creates the header and t05_03_00 modifies it, decided
								// again at confirmation time.
								if (manage_03_03_01_00.equals("null")) {
									Add_Modify = "t05_01_00";
								} else {
									Add_Modify = "t05_03_00";
								}
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();
								// Apart from id, party, user and company, the header fields are
								// sent as "null" or "0".
								parameters.append("DataType=")
										.append(Add_Modify)
										.append("&t05000=")
										.append(manage_03_03_01_00)
										.append("&t05001=")
										.append("null")
										.append("&t05002=")
										.append("null")
										.append("&t05003=")
										.append(manage_03_03_01_03)
										.append("&t05004=")
										.append(UserInfo[0])
										.append("&t05005=")
										.append(UserInfo[2])
										.append("&t05006=")
										.append("null")
										.append("&t05007=")
										.append("null")
										.append("&t05008=")
										.append("null")
										.append("&t05009=")
										.append("null")
										.append("&t05010=")
										.append("0")
										.append("&t05011=")
										.append("0")
										.append("&t05012=")
										.append("0")
										.append("&t05013=")
										.append("0")
										.append("&t05014=")
										.append(UserInfo[0])
										.append("&t05015=")
										.append(UserInfo[4]);
								client.GetInfo(SystemInfo[1] + "dsmc",
										parameters, new MyHandler() {
											public void onSuccess(Object content) {
												super.onSuccess(content);
												String result = (String) content;
												// A create takes the reply as the new document id
												// before reloading; a modify reloads with the same
												// id.
												if (!result.equals("请求失败")) {
													if (manage_03_03_01_00
															.equals("null")) {
														manage_03_03_01_00 = result;
														menu.MessageTxt("新增产品成功!",
																"系统提醒");
													} else {
														menu.MessageTxt("修改产品成功!",
																"系统提醒");
													}
													Get_main_listDetail();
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
			}
		}catch (Exception ex){
			menu.MessageTxt("操作错误\n", "系统提醒");
		}
	}

	// 删除订单

	public void onDeleteBill() {
		try{
			// Deletes the whole document with t05_02_00, after the permission 42 check and a check
			// that the document has an id.
			if (permission[42] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			}else if (manage_03_03_01_00.equals("")
					|| manage_03_03_01_00.equals("null")) {
				menu.MessageTxt("单据编号不能为空", "系统提醒");
			} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除单据吗？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									Asynhttpclient client = new Asynhttpclient();
									StringBuilder parameters = new StringBuilder();
									parameters.append("DataType=")
											.append("t05_02_00")
											.append("&t05000=")
											.append(manage_03_03_01_00)
											.append("&t05015=")
											.append(UserInfo[4]);
									client.GetInfo(SystemInfo[1] + "dsmc",
											parameters, new MyHandler() {
												public void onSuccess(
														Object content) {
													super.onSuccess(content);
													String result = (String) content;
													// On "成功" it sets result code 2 with Change already
													// true in the Intent and finishes, because there is
													// no document left to show.
													if (result.equals("成功")) {
														menu.MessageTxt(
																"删除单据成功!",
																"系统提醒");
														Intent Intent01 = new Intent();
														Intent01.putExtra(
																"Change", true);
														setResult(2, Intent01);
														finish();
													} else {
														menu.MessageTxt("请求失败",
																"系统提示");
													}
												}

												@Override
												public void onFailure(
														Object content) {
													super.onFailure(content);
													menu.MessageTxt("删除产品失败",
															"系统提醒");
												}

											});
								}
							});
					builder.setNegativeButton("取消", null);
					builder.create().show();
			}
		}catch (Exception ex){
			menu.MessageTxt("删除单据错误", "系统提醒");
		}
	}

	// 新增订单明细
	public void onSubmitBillDetail() {

		// Creates the document and its first row in one t05_01_01 request, combining the header
		// parameters of onSubmitBill with the row parameters of onSubmitDetail.
		try{
			// The checks run in order, so a missing permission 40 is reported before any problem
			// with the price or quantity inputs.
			if (permission[40] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else if (manage_03_03_01_NewRecord_03.getText().toString()
					.equals("")) {
				menu.MessageTxt("请输入采购价", "提示");
			} else if (manage_03_03_01_NewRecord_06.getText().toString()
					.equals("")) {
				menu.MessageTxt("请输入数量", "提示");
			} else if (!FlieSever.isNumeric(manage_03_03_01_NewRecord_03.getText().toString())) {
				menu.MessageTxt("采购价必须为数值", "系统提醒");
			} else if (!FlieSever.isNumeric(manage_03_03_01_NewRecord_06.getText().toString())) {
				menu.MessageTxt("数量必须为数值", "系统提醒");
			} else {
				// "" becomes "null", so the request carries an unsaved document id rather than an
				// empty one.
				if (manage_03_03_01_00.equals("")) {
					manage_03_03_01_00 = "null";
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定新增该单据吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();

								parameters
										.append("DataType=")
										.append("t05_01_01")
										.append("&t05000=")
										.append(manage_03_03_01_00)
										.append("&t05001=")
										.append("null")
										.append("&t05002=")
										.append("null")
										.append("&t05003=")
										.append(manage_03_03_01_03)
										.append("&t05004=")
										.append(UserInfo[0])
										.append("&t05005=")
										.append(UserInfo[2])
										.append("&t05006=")
										.append("null")
										.append("&t05007=")
										.append("null")
										.append("&t05008=")
										.append("null")
										.append("&t05009=")
										.append("null")
										.append("&t05010=")
										.append("0")
										.append("&t05011=")
										.append("0")
										.append("&t05012=")
										.append("0")
										.append("&t05013=")
										.append("0")
										.append("&t05014=")
										.append(UserInfo[0])
										.append("&t05015=")
										.append(UserInfo[4])
										.append("&t06000=")
										.append(manage_03_03_01_00)
										.append("&t06001=")
										.append(manage_03_03_01_NewRecord_01)
										.append("&t06002=")
										.append(manage_03_03_01_NewRecord_02)
										.append("&t06003=")
										.append(manage_03_03_01_NewRecord_03
												.getText().toString())
										.append("&t06004=")
										.append(manage_03_03_01_NewRecord_04
												.getText().toString())
										.append("&t06005=")
										.append(manage_03_03_01_NewRecord_05
												.getText().toString())
										.append("&t06006=")
										.append(manage_03_03_01_NewRecord_06
												.getText().toString())
										.append("&t06007=")
										.append(manage_03_03_01_NewRecord_07
												.getText().toString())
										.append("&t06008=")
										.append(manage_03_03_01_NewRecord_08
												.getText().toString())
										.append("&t06009=")
										.append(manage_03_03_01_NewRecord_09
												.getText().toString())
										.append("&t06010=")
										.append(manage_03_03_01_NewRecord_10
												.getText().toString())
										.append("&t06011=")
										.append(manage_03_03_01_NewRecord_11)
										.append("&t06012=")
										.append(manage_03_03_01_NewRecord_12)
										.append("&t06013=")
										.append("0").append("&t06014=")
										.append("0").append("&t06015=")
										.append("0")
										.append("&t06016=")
										.append(UserInfo[4]);
								client.GetInfo(SystemInfo[1] + "dsmc",
										parameters, new MyHandler() {
											public void onSuccess(Object content) {
												super.onSuccess(content);
												String result = (String) content;
												// The reply becomes the document id, and the reload
												// then fills the list from the server.
												if (!result.equals("请求失败")) {
													manage_03_03_01_00 = result;
													Get_main_listDetail();
													menu.MessageTxt(
															"新增单据成功!",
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
				manage_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
			}
		}catch (Exception ex){
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	// 新增订单明细
	public void ReceiveRecord(String SpecificationCode) {

		// Adds the products chosen in the picker, passed as SpecificationCode in t06002, with the
		// warehouse and bin ids currently held. A saved document gets them through t06_01_01; an
		// unsaved one is created with them through ReceiveDetail.
		try{
			if (!manage_03_03_01_00.equals("")
					&& !manage_03_03_01_00.equals("null")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定添加记录吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();

								// Only document id, products, warehouse, bin and company are sent;
								// prices and quantities are not part of this request.
								parameters
										.append("DataType=")
										.append("t06_01_01")
										.append("&t06000=")
										.append(manage_03_03_01_00)
										.append("&t06002=")
										.append(SpecificationCode)
										.append("&t06011=")
										.append(manage_03_03_01_NewRecord_11)
										.append("&t06012=")
										.append(manage_03_03_01_NewRecord_12)
										.append("&t06016=")
										.append(UserInfo[4]);
								client.GetInfo(SystemInfo[1] + "dsmc",
										parameters, new MyHandler() {
											public void onSuccess(Object content) {
												super.onSuccess(content);
												String result = (String) content;
												if (!result.equals("请求失败")) {
													if (manage_03_03_01_00
															.equals("null")) {
														manage_03_03_01_00 = result;
														menu.MessageTxt("新增成功!",
																"系统提醒");
													} else {
														menu.MessageTxt("添加成功!",
																"系统提醒");
													}
													Change = true;
													Get_main_listDetail();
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
				manage_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
			} else {
				// No dialog here; ReceiveDetail shows its own.
				ReceiveDetail(SpecificationCode);
			}
		}catch (Exception ex){
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	/**
	 * Creates a document for the selected party and adds the given products in one t05_01_02
	 * request. The reply becomes the document id.
	 */
	public void ReceiveDetail(final String SpecificationCode) {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定新增单据吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();

							parameters
									.append("DataType=")
									.append("t05_01_02")
									.append("&t05003=")
									.append(manage_03_03_01_03)
									.append("&t05004=")
									.append(UserInfo[0])
									.append("&t05005=")
									.append(UserInfo[2])
									.append("&t05014=")
									.append(UserInfo[0])
									.append("&t05015=")
									.append(UserInfo[4])
									.append("&t06000=")
									.append(manage_03_03_01_00)
									.append("&t06002=")
									.append(SpecificationCode)
									.append("&t06011=")
									.append(manage_03_03_01_NewRecord_11)
									.append("&t06012=")
									.append(manage_03_03_01_NewRecord_12)
									.append("&t06016=")
									.append(UserInfo[4]);
							client.GetInfo(SystemInfo[1] + "dsmc",
									parameters, new MyHandler() {
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String result = (String) content;
											// The reply becomes the new document id, and the
											// reload shows the rows just added.
											if (!result.equals("请求失败")) {
												manage_03_03_01_00 = result;
												Get_main_listDetail();
												menu.MessageTxt(
														"新增单据成功!",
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
			// The edit panel is hidden as soon as the dialog is shown.
			manage_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
		}catch (Exception ex){
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	/**
	 * Same request shape as ReceiveDetail, but with DataType t05_01_03. It is called from
	 * initialization. The parameters are read when the user confirms, so they carry whatever
	 * party, document, warehouse and bin values exist at that moment.
	 */
	public void ReceiveEarlywarning(final String SpecificationCode) {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定新增单据吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();

							parameters
									.append("DataType=")
									.append("t05_01_03")
									.append("&t05003=")
									.append(manage_03_03_01_03)
									.append("&t05004=")
									.append(UserInfo[0])
									.append("&t05005=")
									.append(UserInfo[2])
									.append("&t05014=")
									.append(UserInfo[0])
									.append("&t05015=")
									.append(UserInfo[4])
									.append("&t06000=")
									.append(manage_03_03_01_00)
									.append("&t06002=")
									.append(SpecificationCode)
									.append("&t06011=")
									.append(manage_03_03_01_NewRecord_11)
									.append("&t06012=")
									.append(manage_03_03_01_NewRecord_12)
									.append("&t06016=")
									.append(UserInfo[4]);
							client.GetInfo(SystemInfo[1] + "dsmc",
									parameters, new MyHandler() {
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String result = (String) content;
											if (!result.equals("请求失败")) {
												manage_03_03_01_00 = result;
												Get_main_listDetail();
												menu.MessageTxt(
														"新增单据成功!",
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
			manage_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
		}catch (Exception ex){
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	/**
	 * month from the picker is zero-based, hence month + 1; a month index of 0 gives month text
	 * "1". Text such as year-1-5 is parsed and reformatted with yyyy-MM-dd, which pads it to
	 * year-01-05. A ParseException leaves the field unchanged.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month,
			int dayOfMonth) {
		try {
			String dateText = String.format("%d-%d-%d", year, month + 1,
					dayOfMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(dateText);
			String str = sdf.format(date);
			manage_03_03_01_NewRecord_10.setText(str);
		} catch (ParseException e) {
		}

	}

	// 扫码添加产品

	public void Qrcode() {
		// Opens the scanner only when PermissionList.GET_CALL_CAMERA returns true; the scan
		// returns with request code 105.
		if (permissionList.GET_CALL_CAMERA()) {
			Intent Intent00 = new Intent(
					com.lantaza.dsm.reception.manage_03_03_01.this,
					CaptureActivity.class);
			Intent00.putExtra("Getcode", 105);
			startActivityForResult(Intent00, 105);
		}
	}

	/**
	 * Results without data are ignored. Code 105 turns a scan into a product search with request
	 * 33. Code 33 adds the chosen products, 8 sets the party, 51 the warehouse and 52 the bin.
	 * Codes 8, 51, 52, and 33 when something was chosen, also advance Steps so the tour moves on
	 * after a picker returns.
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			// The scanned text becomes KeyWord for the product picker, which then returns with
			// request code 33, just like a manual add.
			if (RequestCode == 105) {
				if (data.getStringExtra("result") != null) {
					String KeyWord = data.getStringExtra("result");
					Intent Intent00 = new Intent(this, manage_03_61_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "采购单");
					Intent00.putExtra("KeyWord", KeyWord);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent00, 33);
				}
			}else if(RequestCode == 33){
				String RecordString = data.getStringExtra("RecordString");
				// An empty RecordString means nothing was chosen, and nothing is sent.
				if (RecordString.equals("")){
					menu.MessageTxt("未选中任何产品", "提示");
				}else {
					ReceiveRecord(RecordString);
					Steps++;
				}

			}else if(RequestCode == 8){
				// Index 0 is the party id and index 1 its name. When rows already exist, the
				// header is saved at once through onSubmitBill; otherwise the new party is used by
				// the next create.
				String[] NewRecordArray = data
						.getStringArrayExtra("NewRecordArray");
				manage_03_03_01_03 = NewRecordArray[0];
				manage_03_03_01_16.setText(NewRecordArray[1]);
				if (PersonDetail.size() != 0) {
					onSubmitBill();
				}
				Steps++;
			}else if(RequestCode == 51){
				// Index 0 is the warehouse id and index 1 its name; the bin result below has the
				// same layout.
				String[] RecordString = data
						.getStringArrayExtra("RecordString");
				manage_03_03_01_NewRecord_11 = RecordString[0];
				manage_03_03_01_NewRecord_18.setText(RecordString[1]);
				Steps++;
			}else if(RequestCode == 52){
				String[] RecordString = data
						.getStringArrayExtra("RecordString");
				manage_03_03_01_NewRecord_12 = RecordString[0];
				manage_03_03_01_NewRecord_17.setText(RecordString[1]);
				Steps++;
			}
		}
	}

	/**
	 * Fetches the latest three prices for this party and product with t06_04_04 and binds them to
	 * the three "Last" labels. Tapping a label copies its price into price input 03, 04 or 05.
	 */
	private void GetLastPrice(String MaterialId) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=")
				.append("t06_04_04").append("&CustomerId=")
				.append(manage_03_03_01_03)
				.append("&ProductId=")
				.append(MaterialId)
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc",
				parameters, new MyHandler() {
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String result = (String) content;
						// The label text is cleared each time a row is opened.
						manage_03_03_01_NewRecord_03Last
								.setText("");
						manage_03_03_01_NewRecord_04Last
								.setText("");
						manage_03_03_01_NewRecord_05Last
								.setText("");
						// Stays {"", "", ""} for "无数据", for "请求失败", and for a reply without
						// exactly three "|" parts. Each "" is what the matching label then copies.
						final String[] array00 = new String[] {
								"", "", "" };
						if (!result.equals("无数据")
								&& !result.equals("请求失败")) {
							String[] parts = result
									.split("\\|");
							if (parts.length == 3) {
								array00[0] = parts[0];
								array00[1] = parts[1];
								array00[2] = parts[2];
							}
						}
						// "null" parts are turned into "" before being bound.
						for (int index = 0; index < array00.length; index++) {
							if (array00[index].equals("null")) {
								array00[index] = "";
							}
						}
						// array00 is final so the label listeners can read it. Each call installs
						// new listeners that replace the previous ones.
						manage_03_03_01_NewRecord_03Last
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										manage_03_03_01_NewRecord_03
												.setText(array00[0]);
									}
								});
						manage_03_03_01_NewRecord_04Last
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										manage_03_03_01_NewRecord_04
												.setText(array00[1]);
									}
								});
						manage_03_03_01_NewRecord_05Last
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										manage_03_03_01_NewRecord_05
												.setText(array00[2]);
									}
								});
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}

				});
	}

	// 付款
	public void onPay() {
		// Sends a payment of the entered amount with t05_03_02. It needs a party, a saved document
		// and non-empty amount text; an unsaved document is ignored without a prompt.
		try {
			if (manage_03_03_01_03.equals("null")
					|| manage_03_03_01_03.equals("")) {
				menu.MessageTxt("请选择客户", "提示");
			} else if (manage_03_03_01_00.equals("")
					|| manage_03_03_01_00.equals("null")) {
				// 单据未保存时不处理
			} else if (manage_03_03_01_payment_value.getText()
					.toString().equals("null")
					|| manage_03_03_01_payment_value.getText()
					.toString().equals("")) {
				// The amount text is sent as entered; only empty text and the literal "null" are
				// refused here.
				menu.MessageTxt("请输入金额", "提示");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(com.lantaza.dsm.reception.manage_03_03_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定付款吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								Asynhttpclient client = new Asynhttpclient();
								StringBuilder parameters = new StringBuilder();
								// The amount goes as payValue, together with the document id, user
								// and company.
								parameters.append("DataType=")
										.append("t05_03_02")
										.append("&DocumentId=")
										.append(manage_03_03_01_00)
										.append("&payValue=")
										.append(manage_03_03_01_payment_value
												.getText().toString())
										.append("&UserId=")
										.append(UserInfo[0])
										.append("&UserName=")
										.append(UserInfo[2])
										.append("&CompanyId=")
										.append(UserInfo[4]);
								client.GetInfo(SystemInfo[1] + "dsmc",
										parameters, new MyHandler() {
											public void onSuccess(
													Object content) {
												super.onSuccess(content);
												String result = (String) content;
												// On "成功" the document is reloaded, which recomputes
												// the unpaid figure, and the panel closes.
												if (result.equals("成功")) {
													Get_main_listDetail();
													Change = true;
													manage_03_03_01_payment_main
															.setVisibility(View.INVISIBLE);
												} else {
													// Any other reply is shown as the message itself,
													// under the title "失败".
													menu.MessageTxt(result,
															"失败");
												}

											}

											@Override
											public void onFailure(
													Object content) {
												super.onFailure(content);
												menu.MessageTxt("操作失败",
														"系统提醒");
											}

										});
							}
						});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		} catch (Exception ex) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	//引导模式  开始
	public void Steps_manage(){
		// Only the InWarehouse teaching id has a tour; Next does nothing for other ids.
		if (TeachingModeId == Machine_Teach_ID.InWarehouse) {
			Steps_01();
		}
	}

	//引导模式类型1
	public void Steps_01(){
		// Each Next tap runs the current step once. Picker steps 0, 1, 8 and 9 wait for
		// onActivityResult to advance Steps; the other steps advance in their animation callback.
		// Steps 2, 12 and 13 check state and can jump elsewhere, and step 16 finishes the
		// activity.
		try{
			if (Stepsing == false){
				Stepsing = true;
				switch (Steps) {
					case 0://选择供应商
						teachingmode_msg.setText("选择供应商");
						machine_teach.setViewAnimation(manage_03_03_01_16,3,true,0,0,false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
							}
						});
						break;
                    case 1://添加商品
						teachingmode_msg.setText("添加产品");
						machine_teach.setViewAnimation(manage_03_03_01_AddProduct,2,true, -50,0,false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
							}
						});
						break;
					case 2://点击修改数据
						// Points at the text column, child 2 of the first visible list row, whose
						// tap opens the edit panel. With no rows the tour returns to step 1.
						if (mbaseAdapter != null && mbaseAdapter.getCount() != 0) {
							LinearLayout ly = (LinearLayout) manage_03_03_01_Detail_ListView
									.getChildAt(0);
							if (ly.getChildCount() > 2) {
								teachingmode_msg.setText("点击修改数据");
								machine_teach.setViewAnimation(ly.getChildAt(2), 3, true, 0, 0, false, new Machine_Teach_Handler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing = false;
										Steps++;
									}
								});
							}
						}else {
							teachingmode_msg.setText("未添加产品,请重新添加");
							Stepsing = false;
							Steps = 1;
							machine_teach.setViewAnimation(manage_03_03_01_AddProduct, 2, false, -50, 0, false, new Machine_Teach_Handler() {

							});
						}
						break;
					case 3://修改价格
						teachingmode_msg.setText("修改价格");
						machine_teach.setViewAnimation(manage_03_03_01_NewRecord_03, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 4://修改数量
						teachingmode_msg.setText("修改数量");
						machine_teach.setViewAnimation(manage_03_03_01_NewRecord_06, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 5://点击可获取该客户该产品最近成交价
						teachingmode_msg.setText("点击可获取该客户该产品最近成交价");
						machine_teach.setViewAnimation(manage_03_03_01_NewRecord_03Last, 3, false, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 6://修改生产批号
						teachingmode_msg.setText("修改生产批号");
						machine_teach.setViewAnimation(manage_03_03_01_NewRecord_09, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								// Fills a sample batch number so the tour can continue without
								// typing.
								manage_03_03_01_NewRecord_09.setText("G20240530J");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 7://点击选择生产日期
						teachingmode_msg.setText("点击选择生产日期");
						machine_teach.setViewAnimation(manage_03_03_01_NewRecord_10, 3, false, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								// Fills a sample production date, because the tour does not open
								// the date picker itself.
								manage_03_03_01_NewRecord_10.setText("2024-05-30");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 8://选择存放仓库
						teachingmode_msg.setText("选择存放仓库");
						machine_teach.setViewAnimation(manage_03_03_01_NewRecord_18, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
							}
						});
						break;
					case 9://选择存放仓位
						teachingmode_msg.setText("选择存放仓位");
						machine_teach.setViewAnimation(manage_03_03_01_NewRecord_17, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
							}
						});
						break;
					case 10://点击提交
						teachingmode_msg.setText("点击提交");
						machine_teach.setViewAnimation(manage_03_03_01_NewRecord_Submit, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 11://点击提交
						teachingmode_msg.setText("点击提交");
						machine_teach.setViewAnimation(manage_03_03_01_submit, 3, true, -50, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 12://判断是否已保存
						// An unsaved document cannot be examined, so the tour ends by jumping to
						// step 16.
						if (manage_03_03_01_00 == null || manage_03_03_01_00.equals("null") || manage_03_03_01_00.equals("")) {
							teachingmode_msg.setText("未保存,教程模式将中断");
							Stepsing = false;
							Steps = 16;
						}else {
							teachingmode_msg.setText("点击审核按钮");
							machine_teach.setViewAnimation(manage_03_03_01_examine, 3, true, -50, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
						}
						break;
					case 13://点击付款
						// Reads the status copied by the last load; until it is "已审核", Next
						// returns to the examine step.
						if (!manage_03_03_01_02.equals("已审核")) {
							teachingmode_msg.setText("订单未审核,请重新审核");
							Stepsing = false;
							Steps = 12;
						}else {
							teachingmode_msg.setText("点击付款");
							machine_teach.setViewAnimation(manage_03_03_01_13, -1, true, 0, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
						}
						break;
					case 14://输入付款金额
						teachingmode_msg.setText("输入付款金额");
						machine_teach.setViewAnimation(manage_03_03_01_payment_value, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								// Fills an amount of 1 so the payment step has a value to submit.
								manage_03_03_01_payment_value.setText("1");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 15://点击确定按钮
						teachingmode_msg.setText("点击确定按钮");
						machine_teach.setViewAnimation(manage_03_03_01_payment_submit, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								// Relabels Next, because the following tap reaches step 16 and
								// closes the activity.
								teachingmode_Next_Txt.setText("完成");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 16:
						finish();
						break;
				}
			}
		}catch (Exception ex){
			menu.MessageTxt(ex.getMessage(), "提示");
		}
	}
	//引导模式  结束
}
