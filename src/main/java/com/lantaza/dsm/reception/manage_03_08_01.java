/*
 * Activity that views, creates and edits one document made of a header and product lines, stored
 * on a server at SystemInfo[1] + "dsmc". onCreate reads UserInfo, SystemInfo and permission from
 * the launching Intent and picks the plain or teaching layout. initialization() then binds the
 * views and, given a MaterialId extra, calls Get_main_listDetail(). That loader fills
 * DocumentInfo_08, the header fields and PersonDetail, redraws the product list, and shows or
 * collapses action buttons by status and by which user fields match UserInfo[0]. Taps reach
 * onOperation, which either opens a picker answered in onActivityResult or confirms and sends a
 * request whose success reloads the document and sets Change.
 */
package com.lantaza.dsm.reception;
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
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import java.util.ArrayList;
import java.util.List;
import android.view.Gravity;
import android.view.View.OnClickListener;
import com.activity.CaptureActivity;
import com.lantaza.dsm.backstage.function.FlieSever;
import android.app.Service;
import android.os.Vibrator;
import android.widget.Toast;
import com.lantaza.dsm.print.MainActivity_bluetooth;
import java.io.Serializable;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.ShowImg;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import android.app.AlertDialog;
import android.content.DialogInterface;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import android.net.Uri;
import android.text.TextUtils;
import java.io.File;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;

/**
 * Warnings are silenced for the whole class. The fields below hold the state every handler shares:
 * header values copied out of DocumentInfo_08, the product lines in PersonDetail, the line open in
 * the edit panel, the payment choice and the teaching-mode counters. Each handler reads them as
 * the last load, picker result or tap left them.
 */
@SuppressWarnings({ "unused", "deprecation", "static-access", "unchecked", "rawtypes", "resource"})
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener{

	/**菜单栏**/
    menu menu;

    // Section name passed to menu.onClick_toALL as the current screen whenever one of the four
    // bottom tabs is tapped.
    String thisclass = "管理";
    // Arrays of the signed-in user taken from the launch intent. Index 0 is the user id compared
    // with document fields 9, 15 and 17 to decide which buttons show. Index 2 is sent as the user
    // name. Index 4 is sent as the company id on every request this class makes, under t07031,
    // t08019, t09014, t16011 or CompanyId.
    String[] UserInfo;
	/**组装系统信息**/
    String[] SystemInfo;
    /**
     * Indices 106 to 112 are read below. An array shorter than 113 throws, and the catch blocks
     * turn that into a generic error message.
     */
	//权限
    int[] permission;
    // Launch intent, kept so initialization() can read the MaterialId extra from it. Several
    // handlers declare a local Intent00 for the activities they start; those locals shadow this
    // field and leave it untouched.
    Intent Intent00;
    // Becomes true after a server write succeeds. The back key turns it into a Change extra under
    // result code 5 so the caller can tell that something was saved. A successful whole-document
    // delete sends the same result itself just before finishing.
    boolean Change = false;
    // Thumbnail switch for the product list. initialization() overwrites it with the value
    // returned by FlieSever.SetGetPreviewBitmapInfo, and CreateControl00 starts a download thread
    // for a line only while it equals 1.
    int PreviewBitmapCode = 1;

    // Text sizes read in initialization(). The interface size goes to the static views and to the
    // chips of CreateContro_01; the detail size goes to the text views generated for each product
    // line.
    float Interface_Font_Size = 12;
    float Detail_Font_Size = 12;

    String qrcoderesult = "null";

    StackTraceElement ste1 = null;
    String VisitRoute = "";

    // Created in initialization(). Its GET_CALL_CAMERA check gates the scanner and its
    // GET_CALL_PHONE check gates the phone call; when either returns false, the tap that asked for
    // it starts nothing here.
    PermissionList permissionList;
    // Built at field initialisation with this activity. Each navigation label calls
    // CallNavigationStrart on it with code 1, 2 or 3 for the map app that label stands for.
    CallNavigation CallNavigation00 = new CallNavigation(this);

    // Teaching id from the launch intent. Any value other than Machine_Teach_ID.Normal selects the
    // teaching layout, only Machine_Teach_ID.SalesOrder makes Next run the steps, and every picker
    // started from this screen receives the value as an extra.
    int TeachingModeId = 0;

    // Verb of the pending status change, set by onOperation just before onStatusDetail. The same
    // field selects the permission index, forms the confirmation text and is sent as the Operation
    // parameter. The dialog reads it only when confirmed, so the value sent is the one present at
    // that moment.
    String Operation = "";
    // Compared only with "快捷零售": the pickers behind _32, _18, _16 and _34 open only while this
    // text differs from it.
    String type = "经销客户";
    // Payment method sent by SentPay. ChoosePayMode clears it to "" before setting it from the
    // checked box. The pay and refund buttons refresh the checkboxes through ShowPayMode only when
    // it is "" or "null", so with this non-empty start value the first opening of the panel keeps
    // the check states the layout declares.
    String PayMode = "支付宝";

	// 收款或退款
    String PayRefund = "收款";

    // Header of the document, split from the server reply. It stays null while an existing
    // document is loading, is the three-element placeholder {"", "", "创建"} for a new document, and
    // holds 38 fields after a successful load. Index 2 is the status tested before each edit.
    String[] DocumentInfo_08 = null;

    // Product lines of the document, in server order. Get_main_listDetail clears and refills it on
    // every reply, and CreateControl00 draws one row per entry. The print intent carries it as a
    // Serializable. Its size decides whether picker results save the header at once and whether
    // deleting a line deletes the whole document.
    List<Machine_03_08_detail> PersonDetail = new ArrayList<>();
	// 多选参数化
    String SelectedId = null;

	// 参数化
	// 单据信息
    String manage_03_08_01_00 = "";
    // Status copy of DocumentInfo_08[2]. The address, phone and signee taps act only when it is
    // something other than "", "暂存" or "创建", which means a loaded document outside its editable
    // states.
    String manage_03_08_01_02 = "";
    // From DocumentInfo_08[3]. When it holds the text "(线上订单)", scanning, adding, editing and
    // deleting lines are refused with a message.
    String manage_03_08_01_03 = "";
    // From DocumentInfo_08[4]; it is resent unchanged whenever the header is saved.
    String manage_03_08_01_04 = "";
    // From DocumentInfo_08[5] or element 0 of the request-code-7 result. While it is blank or
    // "null", scanning, adding products, line edits and payments stop with the "请选择客户" prompt.
    // GetLastPrice sends it as CustomerId.
    String manage_03_08_01_05 = "";
    // From DocumentInfo_08[9]. onSubmitBillDetail sends it as t07009, while onSubmitBill and
    // ReceiveDetail send UserInfo[0] under that name instead.
    String manage_03_08_01_09 = "";
    String manage_03_08_01_12 = "";
    // From DocumentInfo_08[15], element 0 of the request-code-9 result or element 2 of the
    // request-code-10 result. The scan button and every status change except "驳回" and "反审核" need
    // it set. In several statuses a match with UserInfo[0] keeps the delivery buttons for
    // restricted users.
    String manage_03_08_01_15 = "";
    // From DocumentInfo_08[17], element 5 of the request-code-7 result or element 0 of the
    // request-code-8 result. A match with UserInfo[0] widens the button set for users whose
    // permission[132] is 0.
    String manage_03_08_01_17 = "";
    // From DocumentInfo_08[21] or element 7 of the request-code-7 result; it is resent on every
    // header save.
    String manage_03_08_01_21 = "";
    // From DocumentInfo_08[22] or element 0 of the request-code-10 result. onStatusDetail refuses
    // every operation except "驳回" and "反审核" while it is blank or "null".
    String manage_03_08_01_22 = "";
    String manage_03_08_01_25 = "";
    String manage_03_08_01_28 = "";
    String manage_03_08_01_29 = "";
    String manage_03_08_01_30 = "";
    String manage_03_08_01_31 = "";
    // From DocumentInfo_08[37]. Each navigation label passes it as the gps argument, with "" sent
    // as "null".
    String manage_03_08_01_37 = "";
    // Line id of the product row open in the edit panel, copied from getT08001 on a row tap. Both
    // "" and "null" mean a new line: onSubmitDetail turns "" into "null" before choosing the add
    // request, and onDeleteDetail refuses both.
    String manage_03_08_01_NewRecord_01 = "";
    // Extra line values read only as request parameters: onSubmitBillDetail sends all of them, and
    // onSubmitDetail also sends the _16 value as t08016.
    String manage_03_08_01_NewRecord_02 = "";
    String manage_03_08_01_NewRecord_11 = "";
    String manage_03_08_01_NewRecord_12 = "";
    String manage_03_08_01_NewRecord_13 = "";
    String manage_03_08_01_NewRecord_14 = "";
    String manage_03_08_01_NewRecord_15 = "";
    String manage_03_08_01_NewRecord_16 = "";
    String manage_03_08_01_NewRecord_17 = "";
    String manage_03_08_01_NewRecord_18 = "";

    // Zero-size params used to collapse an action button or grade row instead of changing its
    // visibility, so a hidden button takes no room in its row.
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
    // Size of every visible action button. initialization() makes it 70 x 40 dp and centred before
    // any load can use it.
    LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);
    // Params of a visible price-grade row in the edit panel: full width and 40 dp high, set in
    // initialization().
    LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);

    // Index of the teaching step the next Steps_01 call shows. Animation callbacks advance it for
    // most steps, and onActivityResult advances it for request codes 6, 7 and 10. Steps_01 derives
    // 8 to 11 from the status, and 16 closes the activity.
    int Steps = 0;
    // True while a teaching animation runs. Steps_01 ignores Next taps until the step's
    // Machine_Teach_Handler sets it back to false.
    boolean Stepsing = false;
    // Created only on the teaching path of onCreate. Steps_01 is reached only from the Next button
    // of that same layout, so the plain path never needs it.
    Machine_Teach machine_teach;

    // The launch arrays are read first because menu is built from them. Then a layout is
    // installed: teaching mode wraps the normal screen inside the teaching frame, plain mode uses
    // it directly. initialization() must follow setContentView, since every view it binds comes
    // from the installed hierarchy.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        // SystemInfo[1] is the base address. Requests go to SystemInfo[1] + "dsmc" and thumbnails
        // to SystemInfo[1] + "filedsm/thumbnail/".
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);

        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        if(TeachingModeId != Machine_Teach_ID.Normal){
            setContentView(R.layout.teachingmode);

            // These views exist only in the teaching layout. The normal screen is inflated into
            // teachingmode_include below, so the same ids resolve for initialization() in both
            // modes.
            teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);

            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Steps_manage();
                }
            });

            // The container is cleared first, leaving the inflated screen as its only child.
            // attachToRoot is false because addView attaches it on the next line.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_08_01, teachingmode_include, false));

            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        }else{
            // Plain mode marks the fourth bottom tab with its highlighted drawable; teaching mode
            // leaves that tab as the layout draws it.
            setContentView(R.layout.manage_03_08_01);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

        initialization();

        // Tab taps reach onClick, which calls menu.onClick_toALL and then onOperation, where these
        // ids fall to the default case.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false. Back closes the screen and attaches a Change extra under result
        // code 5 only when something was saved. Otherwise no result is set, and the caller
        // receives the platform's cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // report changes back to the caller before closing
            if (Change) {
                Intent Intent01 = new Intent();
                Intent01.putExtra("Change", Change);
                setResult(5, Intent01);
            }
            finish();
        }
        return false;
    }

	// Teaching overlay views, bound only in teaching mode and left null otherwise.
	TextView teachingmode_hand, teachingmode_msg, teachingmode_Next_Txt;
    LinearLayout teachingmode_Next, teachingmode_include;
    FrameLayout teachingmode_main;
	
    // Header text views filled by the loader. _01, _16, _18, _20 and _32 to _35 show their own
    // field, and _10 and _13 each join two fields with a space. _23 adds "件", _24 prefixes "￥",
    // and _26 shows field 24 minus field 26.
    TextView manage_03_08_01_01, manage_03_08_01_20;
    TextView manage_03_08_01_10, manage_03_08_01_18, manage_03_08_01_13, manage_03_08_01_16, manage_03_08_01_24, manage_03_08_01_23, manage_03_08_01_26, manage_03_08_01_32, manage_03_08_01_33, manage_03_08_01_34, manage_03_08_01_35;
    TextView manage_03_08_01_AddProduct_txt, manage_03_08_01_Cash_00, manage_03_08_01_Cash_01,
            manage_03_08_01_Submit_txt, manage_03_08_01_PayInfo_txt, manage_03_08_01_PayInfo_06_txt, manage_03_08_01_PayInfo_Pay_txt;
	//客户信息
    EditText manage_03_08_01_06, manage_03_08_01_07, manage_03_08_01_08, manage_03_08_01_19, manage_03_08_01_Cash_02;
    // Container for the chips built from DocumentInfo_08[27]; it is emptied on each load before
    // they are added.
    LinearLayout manage_03_08_01_27;

    // VisitDetail
    LinearLayout manage_03_08_01_Detail;
    // Payment-method checkboxes used as a single choice. ChoosePayMode unchecks the others when
    // one becomes checked, and ShowPayMode checks the one that matches a mode string.
    CheckBox manage_03_08_01_PayInfo_00, manage_03_08_01_PayInfo_01, manage_03_08_01_PayInfo_02, manage_03_08_01_PayInfo_03;
    CheckBox manage_03_08_01_PayInfo_04, manage_03_08_01_PayInfo_06;

	/**付款部分*/
    EditText manage_03_08_01_PayInfo_05, manage_03_08_01_NewRecord_08;

    // NewRecord
    LinearLayout manage_03_08_01_navigation, manage_03_08_01_navigation_main, manage_03_08_01_navigation_close;
    //最新金额布局
    LinearLayout manage_03_08_01_NewRecord, manage_03_08_01_NewRecord_grade00, manage_03_08_01_NewRecord_add0, manage_03_08_01_NewRecord_sub0, manage_03_08_01_NewRecord_grade01, manage_03_08_01_NewRecord_add1,
                 manage_03_08_01_NewRecord_sub1, manage_03_08_01_NewRecord_grade02, manage_03_08_01_NewRecord_add2, manage_03_08_01_NewRecord_sub2, manage_03_08_01_pay, manage_03_08_01_Print,
                 manage_03_08_01_QRcode;
	//新建记录
    EditText manage_03_08_01_NewRecord_03, manage_03_08_01_NewRecord_04, manage_03_08_01_NewRecord_05, manage_03_08_01_NewRecord_06, manage_03_08_01_NewRecord_07;
    // Hint labels beside the three price inputs. GetLastPrice blanks them and gives each a click
    // listener that copies the matching earlier value into its price input.
    TextView manage_03_08_01_NewRecord_03Last, manage_03_08_01_NewRecord_04Last, manage_03_08_01_NewRecord_05Last;
    // Labels whose ids end in Zero. A tap sets the matching count input (_06, _07 or _08) to "0";
    // the price inputs are not touched.
    TextView manage_03_08_01_NewRecord_03LastZero, manage_03_08_01_NewRecord_04LastZero, manage_03_08_01_NewRecord_05LastZero;
    // Read-only fields of the edit panel, filled from the tapped line. _09 and _10 come from
    // T08009 and T08010, _21 joins T27003 and T27001, and _22 comes from T32001. _25 to _27 come
    // from the three T13001 grade labels and _29 from T02001.
    TextView manage_03_08_01_NewRecord_09, manage_03_08_01_NewRecord_10, manage_03_08_01_NewRecord_21, manage_03_08_01_NewRecord_22, manage_03_08_01_NewRecord_25;
    TextView manage_03_08_01_NewRecord_26, manage_03_08_01_NewRecord_27, manage_03_08_01_NewRecord_29;
    // Payment panel with its close and submit buttons. The submit label reads "收款" or "退款"
    // following PayRefund.
    LinearLayout manage_03_08_01_PayInfo, manage_03_08_01_PayInfo_Close,
            manage_03_08_01_PayInfo_Pay;
    // Submit changes the status; AddProduct opens the product picker under request code 6.
    LinearLayout manage_03_08_01_Submit, manage_03_08_01_AddProduct;
    LinearLayout manage_03_08_01_Entruck, manage_03_08_01_Revoke, manage_03_08_01_Delete, manage_03_08_01_Cash_Close, manage_03_08_01_Cash_Submit, manage_03_08_01_Sign;

    // FollowInfo
	//附加信息
    LinearLayout manage_03_08_01_FollowInfor, manage_03_08_01_AddFollowInfor, manage_03_08_01_FollowInfor_Submit, manage_03_08_01_FollowInfor_Close;
    // Edit-panel buttons. Submit and Delete act only in editable states; Close just hides the
    // panel.
    LinearLayout manage_03_08_01_NewRecord_Close, manage_03_08_01_NewRecord_Submit, manage_03_08_01_NewRecord_Delete;

    // Signee panel. It opens from the signee field of a document outside its editable states and
    // submits through SentSignee.
    LinearLayout manage_03_08_01_Cash, manage_03_08_01_Signee, manage_03_08_01_Signee_Submit, manage_03_08_01_Signee_Close;

    // Status action buttons. onOperation maps each to an Operation value, except Require, which
    // runs BatchRequire.
    LinearLayout manage_03_08_01_Require, manage_03_08_01_Reject, manage_03_08_01_Approval;
    LinearLayout manage_03_08_01_Refund, manage_03_08_01_Modify, manage_03_08_01_Calculation;
    // Approved is a status badge. The loader hides it in the editable states and otherwise shows
    // one drawable per status; it is also disabled on every load.
    LinearLayout manage_03_08_01_Approved, manage_03_08_01_Depart, manage_03_08_01_Examine, manage_03_08_01_After;
    LinearLayout manage_03_08_01_Processed;

	/**客户跟踪*/
	/**签收 */
    EditText manage_03_08_01_FollowInfor_00, manage_03_08_01_Signee_00;

    // Layout labels whose only treatment here is the interface font size.
    TextView manage_03_08_01_temp_00, manage_03_08_01_temp_01, manage_03_08_01_temp_02, manage_03_08_01_temp_03, manage_03_08_01_temp_04,
            manage_03_08_01_temp_05, manage_03_08_01_temp_06, manage_03_08_01_temp_07, manage_03_08_01_temp_08, manage_03_08_01_temp_09,
            manage_03_08_01_temp_10, manage_03_08_01_temp_11, manage_03_08_01_temp_12, manage_03_08_01_temp_13, manage_03_08_01_temp_14,
            manage_03_08_01_temp_15, manage_03_08_01_temp_16, manage_03_08_01_temp_17, manage_03_08_01_temp_18, manage_03_08_01_temp_19,
            manage_03_08_01_temp_20, manage_03_08_01_temp_21, manage_03_08_01_temp_22, manage_03_08_01_temp_23, manage_03_08_01_temp_24,
            manage_03_08_01_temp_25, manage_03_08_01_temp_26, manage_03_08_01_temp_27, manage_03_08_01_temp_28, manage_03_08_01_temp_29,
            manage_03_08_01_temp_30, manage_03_08_01_temp_31, manage_03_08_01_temp_32, manage_03_08_01_temp_33, manage_03_08_01_temp_34,
            manage_03_08_01_temp_35, manage_03_08_01_temp_36, manage_03_08_01_temp_37, manage_03_08_01_temp_38, manage_03_08_01_temp_39,
            manage_03_08_01_temp_40, manage_03_08_01_temp_41, manage_03_08_01_temp_42, manage_03_08_01_temp_43, manage_03_08_01_temp_44,
            manage_03_08_01_temp_45, manage_03_08_01_temp_46, manage_03_08_01_temp_47, manage_03_08_01_temp_48, manage_03_08_01_temp_49,
            manage_03_08_01_temp_50, manage_03_08_01_temp_51;


	
	// Document id from the MaterialId extra; the text "null" means a new document.
	String MaterialId;

	
	// Binds every view, applies font sizes and click handlers, then either loads an existing
	// document or starts a new one. The load comes last because its reply writes into the views
	// bound above.
	public void initialization(){
		
		permissionList=new PermissionList(this);
		
		// The returned value becomes the thumbnail switch that CreateControl00 tests for 1.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);
		//读取配置界面字体大小
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		//读取配置明细字体大小
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		// All visible action buttons share this one params object, so a later change to it would
		// resize every shown button at once.
		reparams.gravity= Gravity.CENTER;
		reparams.width=FlieSever.dip2px(this, 70);
		reparams.height=FlieSever.dip2px(this, 40);
		
		NewRecordreparams.gravity= Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width=LinearLayout.LayoutParams.MATCH_PARENT;
		NewRecordreparams.height=FlieSever.dip2px(this, 40);
		
		manage_03_08_01_Modify=(LinearLayout)findViewById(R.id.manage_03_08_01_Modify);
		manage_03_08_01_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_Submit);
		manage_03_08_01_Submit_txt=(TextView)findViewById(R.id.manage_03_08_01_Submit_txt);
		manage_03_08_01_Examine=(LinearLayout)findViewById(R.id.manage_03_08_01_Examine);
		manage_03_08_01_Approval=(LinearLayout)findViewById(R.id.manage_03_08_01_Approval);
		manage_03_08_01_Reject=(LinearLayout)findViewById(R.id.manage_03_08_01_Reject);
		manage_03_08_01_Delete=(LinearLayout)findViewById(R.id.manage_03_08_01_Delete);
		manage_03_08_01_Sign=(LinearLayout)findViewById(R.id.manage_03_08_01_Sign);
		manage_03_08_01_Entruck=(LinearLayout)findViewById(R.id.manage_03_08_01_Entruck);
		manage_03_08_01_Depart=(LinearLayout)findViewById(R.id.manage_03_08_01_Depart);
		manage_03_08_01_After=(LinearLayout)findViewById(R.id.manage_03_08_01_After);
		
		manage_03_08_01_Revoke=(LinearLayout)findViewById(R.id.manage_03_08_01_Revoke);
		manage_03_08_01_Processed=(LinearLayout)findViewById(R.id.manage_03_08_01_Processed);
		manage_03_08_01_Require=(LinearLayout)findViewById(R.id.manage_03_08_01_Require);
		manage_03_08_01_Approved=(LinearLayout)findViewById(R.id.manage_03_08_01_Approved);
		
		manage_03_08_01_32=(TextView)findViewById(R.id.manage_03_08_01_32);
		manage_03_08_01_Calculation=(LinearLayout)findViewById(R.id.manage_03_08_01_Calculation);
		manage_03_08_01_Print=(LinearLayout)findViewById(R.id.manage_03_08_01_Print);
		manage_03_08_01_Detail=(LinearLayout)findViewById(R.id.manage_03_08_01_Detail);
		manage_03_08_01_24=(TextView)findViewById(R.id.manage_03_08_01_24);
		manage_03_08_01_26=(TextView)findViewById(R.id.manage_03_08_01_26);
		manage_03_08_01_35=(TextView)findViewById(R.id.manage_03_08_01_35);
		manage_03_08_01_01=(TextView)findViewById(R.id.manage_03_08_01_01);
		manage_03_08_01_23=(TextView)findViewById(R.id.manage_03_08_01_23);
		manage_03_08_01_10=(TextView)findViewById(R.id.manage_03_08_01_10);
		manage_03_08_01_13=(TextView)findViewById(R.id.manage_03_08_01_13);
		manage_03_08_01_18=(TextView)findViewById(R.id.manage_03_08_01_18);
		manage_03_08_01_16=(TextView)findViewById(R.id.manage_03_08_01_16);
		manage_03_08_01_06=(EditText)findViewById(R.id.manage_03_08_01_06);
		manage_03_08_01_07=(EditText)findViewById(R.id.manage_03_08_01_07);
		manage_03_08_01_08=(EditText)findViewById(R.id.manage_03_08_01_08);
		manage_03_08_01_19=(EditText)findViewById(R.id.manage_03_08_01_19);
		manage_03_08_01_20=(TextView)findViewById(R.id.manage_03_08_01_20);
		manage_03_08_01_27=(LinearLayout)findViewById(R.id.manage_03_08_01_27);
		manage_03_08_01_33=(TextView)findViewById(R.id.manage_03_08_01_33);
		manage_03_08_01_34=(TextView)findViewById(R.id.manage_03_08_01_34);
		
		// The ids ending in Zero are bound to the LastZero fields. Each resets a count input, not
		// a price.
		manage_03_08_01_NewRecord_03LastZero=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_03Zero);
		manage_03_08_01_NewRecord_04LastZero=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_04Zero);
		manage_03_08_01_NewRecord_05LastZero=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_05Zero);
		
		manage_03_08_01_pay=(LinearLayout)findViewById(R.id.manage_03_08_01_pay);
		manage_03_08_01_Refund=(LinearLayout)findViewById(R.id.manage_03_08_01_Refund);
		manage_03_08_01_AddFollowInfor=(LinearLayout)findViewById(R.id.manage_03_08_01_AddFollowInfor);
		manage_03_08_01_QRcode=(LinearLayout)findViewById(R.id.manage_03_08_01_QRcode);
	
		manage_03_08_01_AddProduct=(LinearLayout)findViewById(R.id.manage_03_08_01_AddProduct);
		manage_03_08_01_NewRecord=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord);
		manage_03_08_01_NewRecord_29=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_29);
		manage_03_08_01_NewRecord_22=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_22);
		
		// Each price grade binds a row, a price input, a minus button, a count input, a plus
		// button, a grade label and a last-value label. Grade 0 pairs price _03 with count _06,
		// grade 1 pairs _04 with _07, and grade 2 pairs _05 with _08.
		manage_03_08_01_NewRecord_grade00=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_grade00);
		manage_03_08_01_NewRecord_03=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_03);
		manage_03_08_01_NewRecord_sub0=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_sub0);
		manage_03_08_01_NewRecord_06=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_06);
		manage_03_08_01_NewRecord_add0=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_add0);
		manage_03_08_01_NewRecord_25=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_25);
		manage_03_08_01_NewRecord_03Last=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_03Last);
		
		manage_03_08_01_NewRecord_grade01=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_grade01);
		manage_03_08_01_NewRecord_04=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_04);
		manage_03_08_01_NewRecord_sub1=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_sub1);
		manage_03_08_01_NewRecord_07=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_07);
		manage_03_08_01_NewRecord_add1=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_add1);
		manage_03_08_01_NewRecord_26=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_26);
		manage_03_08_01_NewRecord_04Last=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_04Last);
		
		manage_03_08_01_NewRecord_grade02=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_grade02);
		manage_03_08_01_NewRecord_05=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_05);
		manage_03_08_01_NewRecord_sub2=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_sub2);
		manage_03_08_01_NewRecord_08=(EditText)findViewById(R.id.manage_03_08_01_NewRecord_08);
		manage_03_08_01_NewRecord_add2=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_add2);
		manage_03_08_01_NewRecord_27=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_27);
		manage_03_08_01_NewRecord_05Last=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_05Last);
		
		manage_03_08_01_NewRecord_09=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_09);
		manage_03_08_01_NewRecord_10=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_10);
		manage_03_08_01_NewRecord_21=(TextView)findViewById(R.id.manage_03_08_01_NewRecord_21);
		manage_03_08_01_NewRecord_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_Submit);
		manage_03_08_01_NewRecord_Delete=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_Delete);
		manage_03_08_01_NewRecord_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_NewRecord_Close);
			
		
		manage_03_08_01_Cash=(LinearLayout)findViewById(R.id.manage_03_08_01_Cash);
		manage_03_08_01_Cash_00=(TextView)findViewById(R.id.manage_03_08_01_Cash_00);
		manage_03_08_01_Cash_01=(TextView)findViewById(R.id.manage_03_08_01_Cash_01);
		manage_03_08_01_Cash_02=(EditText)findViewById(R.id.manage_03_08_01_Cash_02);
		
		manage_03_08_01_Cash_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_Cash_Submit);
		manage_03_08_01_Cash_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_Cash_Close);
		
		
		manage_03_08_01_FollowInfor=(LinearLayout)findViewById(R.id.manage_03_08_01_FollowInfor);
		manage_03_08_01_FollowInfor_00=(EditText)findViewById(R.id.manage_03_08_01_FollowInfor_00);
		manage_03_08_01_FollowInfor_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_FollowInfor_Submit);
		manage_03_08_01_FollowInfor_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_FollowInfor_Close);
		
		manage_03_08_01_Signee=(LinearLayout)findViewById(R.id.manage_03_08_01_Signee);
		manage_03_08_01_Signee_00=(EditText)findViewById(R.id.manage_03_08_01_Signee_00);
		manage_03_08_01_Signee_Submit=(LinearLayout)findViewById(R.id.manage_03_08_01_Signee_Submit);
		manage_03_08_01_Signee_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_Signee_Close);
		
		manage_03_08_01_PayInfo=(LinearLayout)findViewById(R.id.manage_03_08_01_PayInfo);
		manage_03_08_01_PayInfo_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_txt);
		manage_03_08_01_PayInfo_00=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_00);
		manage_03_08_01_PayInfo_01=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_01);
		manage_03_08_01_PayInfo_02=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_02);
		manage_03_08_01_PayInfo_03=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_03);
		manage_03_08_01_PayInfo_06=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_06);
		manage_03_08_01_PayInfo_06_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_06_txt);
		manage_03_08_01_PayInfo_04=(CheckBox)findViewById(R.id.manage_03_08_01_PayInfo_04);
		manage_03_08_01_PayInfo_05=(EditText)findViewById(R.id.manage_03_08_01_PayInfo_05);
		manage_03_08_01_PayInfo_Pay=(LinearLayout)findViewById(R.id.manage_03_08_01_PayInfo_Pay);
		manage_03_08_01_PayInfo_Close=(LinearLayout)findViewById(R.id.manage_03_08_01_PayInfo_Close);
				
		manage_03_08_01_navigation_main=(LinearLayout)findViewById(R.id.manage_03_08_01_navigation_main);
		manage_03_08_01_navigation=(LinearLayout)findViewById(R.id.manage_03_08_01_navigation);
		manage_03_08_01_navigation_close=(LinearLayout)findViewById(R.id.manage_03_08_01_navigation_close);
		
		manage_03_08_01_AddProduct_txt=(TextView)findViewById(R.id.manage_03_08_01_AddProduct_txt);
		manage_03_08_01_PayInfo_Pay_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_Pay_txt);
		
		manage_03_08_01_temp_00=(TextView)findViewById(R.id.manage_03_08_01_temp_00);
		manage_03_08_01_temp_01=(TextView)findViewById(R.id.manage_03_08_01_temp_01);
		manage_03_08_01_temp_02=(TextView)findViewById(R.id.manage_03_08_01_temp_02);
		manage_03_08_01_temp_03=(TextView)findViewById(R.id.manage_03_08_01_temp_03);
		manage_03_08_01_temp_04=(TextView)findViewById(R.id.manage_03_08_01_temp_04);
		manage_03_08_01_temp_05=(TextView)findViewById(R.id.manage_03_08_01_temp_05);
		manage_03_08_01_temp_06=(TextView)findViewById(R.id.manage_03_08_01_temp_06);
		manage_03_08_01_temp_07=(TextView)findViewById(R.id.manage_03_08_01_temp_07);
		manage_03_08_01_temp_08=(TextView)findViewById(R.id.manage_03_08_01_temp_08);
		manage_03_08_01_temp_09=(TextView)findViewById(R.id.manage_03_08_01_temp_09);
		manage_03_08_01_temp_10=(TextView)findViewById(R.id.manage_03_08_01_temp_10);
		manage_03_08_01_temp_11=(TextView)findViewById(R.id.manage_03_08_01_temp_11);
		manage_03_08_01_temp_12=(TextView)findViewById(R.id.manage_03_08_01_temp_12);
		manage_03_08_01_temp_13=(TextView)findViewById(R.id.manage_03_08_01_temp_13);
		manage_03_08_01_temp_14=(TextView)findViewById(R.id.manage_03_08_01_temp_14);
		manage_03_08_01_temp_15=(TextView)findViewById(R.id.manage_03_08_01_temp_15);
		manage_03_08_01_temp_16=(TextView)findViewById(R.id.manage_03_08_01_temp_16);
		manage_03_08_01_temp_17=(TextView)findViewById(R.id.manage_03_08_01_temp_17);
		manage_03_08_01_temp_18=(TextView)findViewById(R.id.manage_03_08_01_temp_18);
		manage_03_08_01_temp_19=(TextView)findViewById(R.id.manage_03_08_01_temp_19);
		manage_03_08_01_temp_20=(TextView)findViewById(R.id.manage_03_08_01_temp_20);
		manage_03_08_01_temp_21=(TextView)findViewById(R.id.manage_03_08_01_temp_21);
		manage_03_08_01_temp_22=(TextView)findViewById(R.id.manage_03_08_01_temp_22);
		manage_03_08_01_temp_23=(TextView)findViewById(R.id.manage_03_08_01_temp_23);
		manage_03_08_01_temp_24=(TextView)findViewById(R.id.manage_03_08_01_temp_24);
		manage_03_08_01_temp_25=(TextView)findViewById(R.id.manage_03_08_01_temp_25);
		manage_03_08_01_temp_26=(TextView)findViewById(R.id.manage_03_08_01_temp_26);
		manage_03_08_01_temp_27=(TextView)findViewById(R.id.manage_03_08_01_temp_27);
		manage_03_08_01_temp_28=(TextView)findViewById(R.id.manage_03_08_01_temp_28);
		manage_03_08_01_temp_29=(TextView)findViewById(R.id.manage_03_08_01_temp_29);
		manage_03_08_01_temp_30=(TextView)findViewById(R.id.manage_03_08_01_temp_30);
		manage_03_08_01_temp_31=(TextView)findViewById(R.id.manage_03_08_01_temp_31);
		manage_03_08_01_temp_32=(TextView)findViewById(R.id.manage_03_08_01_temp_32);
		manage_03_08_01_temp_33=(TextView)findViewById(R.id.manage_03_08_01_temp_33);
		manage_03_08_01_temp_34=(TextView)findViewById(R.id.manage_03_08_01_temp_34);
		manage_03_08_01_temp_35=(TextView)findViewById(R.id.manage_03_08_01_temp_35);
		manage_03_08_01_temp_36=(TextView)findViewById(R.id.manage_03_08_01_temp_36);
		manage_03_08_01_temp_37=(TextView)findViewById(R.id.manage_03_08_01_temp_37);
		manage_03_08_01_temp_38=(TextView)findViewById(R.id.manage_03_08_01_temp_38);
		manage_03_08_01_temp_39=(TextView)findViewById(R.id.manage_03_08_01_temp_39);
		manage_03_08_01_temp_40=(TextView)findViewById(R.id.manage_03_08_01_temp_40);
		manage_03_08_01_temp_41=(TextView)findViewById(R.id.manage_03_08_01_temp_41);
		manage_03_08_01_temp_42=(TextView)findViewById(R.id.manage_03_08_01_temp_42);
		manage_03_08_01_temp_43=(TextView)findViewById(R.id.manage_03_08_01_temp_43);
		manage_03_08_01_temp_44=(TextView)findViewById(R.id.manage_03_08_01_temp_44);
		manage_03_08_01_temp_45=(TextView)findViewById(R.id.manage_03_08_01_temp_45);
		manage_03_08_01_temp_46=(TextView)findViewById(R.id.manage_03_08_01_temp_46);
		manage_03_08_01_temp_47=(TextView)findViewById(R.id.manage_03_08_01_temp_47);
		manage_03_08_01_temp_48=(TextView)findViewById(R.id.manage_03_08_01_temp_48);
		manage_03_08_01_temp_49=(TextView)findViewById(R.id.manage_03_08_01_temp_49);
		manage_03_08_01_temp_50=(TextView)findViewById(R.id.manage_03_08_01_temp_50);
		manage_03_08_01_temp_51=(TextView)findViewById(R.id.manage_03_08_01_temp_51);
		
		
		// The interface font size goes to each bound static text view; generated product rows use
		// the detail size instead.
		manage_03_08_01_Submit_txt.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_00.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_01.setTextSize(Interface_Font_Size);	
		manage_03_08_01_PayInfo_02.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_03.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_04.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_06.setTextSize(Interface_Font_Size);
		manage_03_08_01_06.setTextSize(Interface_Font_Size);
		manage_03_08_01_07.setTextSize(Interface_Font_Size);
		manage_03_08_01_08.setTextSize(Interface_Font_Size);
		manage_03_08_01_19.setTextSize(Interface_Font_Size);
		manage_03_08_01_Cash_02.setTextSize(Interface_Font_Size);
		manage_03_08_01_FollowInfor_00.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_05.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_08.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_05.setTextSize(Interface_Font_Size);
		manage_03_08_01_Signee_00.setTextSize(Interface_Font_Size);
		
		manage_03_08_01_01.setTextSize(Interface_Font_Size);
		manage_03_08_01_10.setTextSize(Interface_Font_Size);
		manage_03_08_01_13.setTextSize(Interface_Font_Size);
		manage_03_08_01_16.setTextSize(Interface_Font_Size);
		manage_03_08_01_18.setTextSize(Interface_Font_Size);
		manage_03_08_01_20.setTextSize(Interface_Font_Size);
		manage_03_08_01_23.setTextSize(Interface_Font_Size);
		manage_03_08_01_24.setTextSize(Interface_Font_Size);
		manage_03_08_01_26.setTextSize(Interface_Font_Size);
		manage_03_08_01_32.setTextSize(Interface_Font_Size);
		manage_03_08_01_33.setTextSize(Interface_Font_Size);
		manage_03_08_01_34.setTextSize(Interface_Font_Size);
		manage_03_08_01_35.setTextSize(Interface_Font_Size);
		manage_03_08_01_Cash_00.setTextSize(Interface_Font_Size);
		manage_03_08_01_Cash_01.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_03Last.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_03LastZero.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_04Last.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_04LastZero.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_05Last.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_05LastZero.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_09.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_10.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_21.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_22.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_25.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_26.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_27.setTextSize(Interface_Font_Size);
		manage_03_08_01_NewRecord_29.setTextSize(Interface_Font_Size);
		
		manage_03_08_01_PayInfo_06_txt.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_txt.setTextSize(Interface_Font_Size);
		manage_03_08_01_AddProduct_txt.setTextSize(Interface_Font_Size);
		manage_03_08_01_PayInfo_Pay_txt.setTextSize(Interface_Font_Size);
		
		
		manage_03_08_01_temp_00.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_01.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_02.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_03.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_04.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_05.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_06.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_07.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_08.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_09.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_10.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_11.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_12.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_13.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_14.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_15.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_16.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_17.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_18.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_19.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_20.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_21.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_22.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_23.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_24.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_25.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_26.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_27.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_28.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_29.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_30.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_31.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_32.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_33.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_34.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_35.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_36.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_37.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_38.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_39.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_40.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_41.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_42.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_43.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_44.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_45.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_46.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_47.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_48.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_49.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_50.setTextSize(Interface_Font_Size);
		manage_03_08_01_temp_51.setTextSize(Interface_Font_Size);
		
		// Each handler below points at this activity, so these taps funnel into onClick and then
		// onOperation. In this method only the scan button and the two navigation views get
		// listeners of their own.
		findViewById(R.id.manage_03_08_01_32).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Print).setOnClickListener(this);
		//添加明细
		findViewById(R.id.manage_03_08_01_AddProduct).setOnClickListener(this);
		//提交
		findViewById(R.id.manage_03_08_01_NewRecord_Submit).setOnClickListener(this);
		//删除
		findViewById(R.id.manage_03_08_01_NewRecord_Delete).setOnClickListener(this);
		//关闭
		findViewById(R.id.manage_03_08_01_NewRecord_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Modify).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Delete).setOnClickListener(this);
		//提交
		findViewById(R.id.manage_03_08_01_Submit).setOnClickListener(this);
		//驳回
		findViewById(R.id.manage_03_08_01_Reject).setOnClickListener(this);
		//审核
		findViewById(R.id.manage_03_08_01_Examine).setOnClickListener(this);
		//审批
		findViewById(R.id.manage_03_08_01_Approval).setOnClickListener(this);
		//装车
		findViewById(R.id.manage_03_08_01_Entruck).setOnClickListener(this);
		//出车
		findViewById(R.id.manage_03_08_01_Depart).setOnClickListener(this);
		//签收
		findViewById(R.id.manage_03_08_01_Sign).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_After).setOnClickListener(this);
		//撤销
		findViewById(R.id.manage_03_08_01_Revoke).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Processed).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Require).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_sub0).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_add0).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_sub1).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_add1).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_sub2).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_add2).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_03Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_04Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_NewRecord_05Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_16).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_18).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_34).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_pay).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Refund).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_06).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_08).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_AddFollowInfor).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_19).setOnClickListener(this);
		
		findViewById(R.id.manage_03_08_01_PayInfo_00).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_01).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_02).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_03).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_06).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_04).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_PayInfo_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Cash_Close).setOnClickListener(this);
		

		findViewById(R.id.manage_03_08_01_PayInfo_Pay).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_FollowInfor_Submit).setOnClickListener(this);
		
		findViewById(R.id.manage_03_08_01_FollowInfor_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Signee_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_08_01_Signee_Close).setOnClickListener(this);
		
		//打开扫描二维码
		manage_03_08_01_QRcode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if(!manage_03_08_01_05.toString().equals("")&&!manage_03_08_01_05.toString().equals("null")){
					if(DocumentInfo_08[2].equals("创建")||DocumentInfo_08[2].equals("暂存")){
						if(!manage_03_08_01_03.toString().equals("(线上订单)")){
							if(!manage_03_08_01_15.toString().equals("null")&&!manage_03_08_01_15.toString().equals("")){
								if(permissionList.GET_CALL_CAMERA()){		
									// Request code 110 returns the decoded text to
									// onActivityResult, which reopens the product picker with it
									// as the search keyword.
									Intent Intent00= new Intent(manage_03_08_01.this, CaptureActivity.class);
									Intent00.putExtra("Getcode", 110);
									startActivityForResult(Intent00,110);	
								}	
							} else {
								menu.MessageTxt("请选择送货人", "提示");
							}
						} else {
							menu.MessageTxt("线上订单", "系统提示");
						}
					} else {
						menu.MessageTxt("非编辑状态", "系统提示");
					}	
				} else {
					menu.MessageTxt("请选择客户", "系统提示");
				}
				
			}
			
		});

        // The navigation panel hides either from its close button or from a tap anywhere on the
        // panel itself.
        manage_03_08_01_navigation_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
			}
        });
        
        manage_03_08_01_navigation_main.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
			}
        });
        
        // A missing MaterialId extra and the text "null" both start a new document with the
        // placeholder header. Its status is "创建", so the edit checks pass before anything is
        // saved.
        if(Intent00.getStringExtra("MaterialId")!=null){
    		MaterialId=Intent00.getStringExtra("MaterialId");
    		if(!MaterialId.equals("null")){
    			// The id is copied before the detail load, because Get_main_listDetail() is called
    			// without arguments. In this branch DocumentInfo_08 stays null until the load
    			// answers; the picker taps check for that.
    			manage_03_08_01_00=MaterialId;
    			Get_main_listDetail();
    		} else {
    			DocumentInfo_08=new String[]{"","","创建"};
    		}
    	} else {
    		DocumentInfo_08=new String[]{"","","创建"};
    	}
        
		
	}


	// Every registered tap passes through here. The four bottom tabs go to menu first, and then
	// onOperation sees every id, tab ids included, ignoring those it has no case for.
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
		default:
			break;
		}

		onOperation(v);

	}

	// Finishes without setResult, so unlike the back key it never reports Change to the caller.
	public void onClick_toLogon_00(View view) {
		finish();
	}

	
	// 按钮处理
	public void onOperation(View v) {

		// Dispatch by view id. Status buttons only set Operation and leave all checks to
		// onStatusDetail, and picker buttons check the document state themselves. The count
		// buttons of the edit panel change field text alone, with no server call.
		switch (v.getId()) {
		case R.id.manage_03_08_01_Modify:
			// 修改
			onSubmitBill();
			break;

		// Each status button maps to the Operation text sent to the server. The Approval button
		// sends "反审核", and Depart sends "发车".
		case R.id.manage_03_08_01_Submit:
			Operation="提交";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Examine:
			Operation="审核";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Approval:
			Operation="反审核";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Reject:
			Operation="驳回";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Delete:
			// 删除
			onDeleteBill();
			break;
		case R.id.manage_03_08_01_Sign:
			Operation="签收";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Entruck:
			Operation="装车";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Depart:
			Operation="发车";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_After:
			Operation="售后";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Revoke:
			Operation="撤销";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Processed:
			Operation="已处理";
			onStatusDetail();
			break;
		case R.id.manage_03_08_01_Require:
			// 打包拣货
			BatchRequire();
			break;
		// Opens manage_03_55_00 under request code 7 only while the document is editable and type
		// allows it. Its result sets _05, _17 and _21 and several header texts.
		case R.id.manage_03_08_01_32:
			// 委托送货人
			if (DocumentInfo_08 != null && (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存"))) {
				if(!type.equals("快捷零售")) {
					Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_55_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "销售单");
					Intent00.putExtra("TeachingModeId",TeachingModeId);
					startActivityForResult(Intent00, 7);
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		// Printing checks no state. It hands MainActivity_bluetooth the document id, the header
		// array as it stands, the user arrays and PersonDetail, and expects no result.
		case R.id.manage_03_08_01_Print: {
			// 打印
			Intent Intent00 = new Intent(manage_03_08_01.this,MainActivity_bluetooth.class);
			Bundle bundleObject = new Bundle();
			Intent00.putExtra("DocumentId", manage_03_08_01_00.toString());
			Intent00.putExtra("DocumentInfo_08", DocumentInfo_08);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("PrintType", "销售单");
			// PersonDetail goes into a Bundle as a Serializable; the cast holds because ArrayList
			// implements Serializable.
			bundleObject.putSerializable("person_03_08",(Serializable) PersonDetail);
			Intent00.putExtras(bundleObject);
			startActivity(Intent00);
			break;
		}
		// Request code 8; the result sets _17 and the _18 text.
		case R.id.manage_03_08_01_18:
			// 委托业务员
			if (DocumentInfo_08 != null && (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存"))) {
				if(!type.equals("快捷零售")) {
					Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_51_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("CallModule", "销售单_业务员");
					Intent00.putExtra("TeachingModeId",TeachingModeId);

					startActivityForResult(Intent00, 8);
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;

		case R.id.manage_03_08_01_16:
			// 送货人
			if (DocumentInfo_08 != null && (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存"))) {
				if(!type.equals("快捷零售")) {
					// The deliverer and vehicle pickers both read permission[141], so the array
					// needs at least 142 entries for these taps. A 0 there blocks them.
					if(permission[141]==0) {
						menu.MessageTxt("无此权限", "权限受限提示");
					}else {
						Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_51_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("CallModule", "销售单_送货员");
						Intent00.putExtra("TeachingModeId",TeachingModeId);
						startActivityForResult(Intent00, 9);
					}
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		// Request code 10 also passes the current _33 text as VisitRoute. The result sets the
		// vehicle and the deliverer together.
		case R.id.manage_03_08_01_34:
			// 送货车辆
			if (DocumentInfo_08 != null && (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存"))) {
				if(!type.equals("快捷零售")) {
					if(permission[141]==0) {
						menu.MessageTxt("无此权限", "权限受限提示");
					}else {
						Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_58_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("CallModule", "销售单_送货车辆");
						Intent00.putExtra("TeachingModeId",TeachingModeId);
						Intent00.putExtra("VisitRoute", manage_03_08_01_33.getText().toString());
						startActivityForResult(Intent00, 10);
					}
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		// Address, phone and signee taps act only when _02 is other than "", "暂存" and "创建". In
		// those states the loader leaves the fields focusable, so a tap there only edits the text.
		case R.id.manage_03_08_01_06:
			// 地址导航
			if (manage_03_08_01_02.equals("") || manage_03_08_01_02.equals("暂存") || manage_03_08_01_02.equals("创建")){
				
			}else {
				Navigate_to_here();
			}
			break;
		case R.id.manage_03_08_01_08:
			// 拨打电话
			if (manage_03_08_01_02.equals("") || manage_03_08_01_02.equals("暂存") || manage_03_08_01_02.equals("创建")){
				
			}else {
				CallPhone();
			}
			break;

		case R.id.manage_03_08_01_19:
			// 签收人
			if (manage_03_08_01_02.equals("") || manage_03_08_01_02.equals("暂存") || manage_03_08_01_02.equals("创建")){
				
			}else {
				manage_03_08_01_Signee.setVisibility(View.VISIBLE);
			}
			break;
		// Pay and Refund share one panel. Both need a document id and refresh the checkboxes only
		// when PayMode is blank. They differ in the panel title, PayRefund and the submit label,
		// whose view is looked up again into a local that shadows the field.
		case R.id.manage_03_08_01_pay:
			// 收款
			if(manage_03_08_01_00.equals("")) {
			}else {
				if(PayMode.equals("")||PayMode.equals("null")) {
					ShowPayMode(PayMode);
				}
				manage_03_08_01_PayInfo_txt.setText("客户付款");
				PayRefund="收款";
				TextView manage_03_08_01_PayInfo_Pay_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_Pay_txt);
				manage_03_08_01_PayInfo_Pay_txt.setText("收款");
				manage_03_08_01_PayInfo.setVisibility(View.VISIBLE);	
			}
			break;
		case R.id.manage_03_08_01_Refund:
			// 退款
			if(manage_03_08_01_00.equals("")) {
			}else {
				if(PayMode.equals("")||PayMode.equals("null")) {
					ShowPayMode(PayMode);
				}
				manage_03_08_01_PayInfo_txt.setText("退款给客户");
				PayRefund="退款";
				TextView manage_03_08_01_PayInfo_Pay_txt=(TextView)findViewById(R.id.manage_03_08_01_PayInfo_Pay_txt);
				manage_03_08_01_PayInfo_Pay_txt.setText("退款");
				manage_03_08_01_PayInfo.setVisibility(View.VISIBLE);	
			}
			break;
		case R.id.manage_03_08_01_AddFollowInfor:
			// 跟进记录
			manage_03_08_01_FollowInfor.setVisibility(View.VISIBLE);
			break;
		// Adding products needs a customer, an editable status and a document that is not
		// "(线上订单)". It opens manage_03_20_00 under request code 6 and passes SelectedId, the ids
		// of the lines already on the document.
		case R.id.manage_03_08_01_AddProduct:
			// 明细编辑
			
			try {
				if (manage_03_08_01_05.toString().equals("") || manage_03_08_01_05.toString().equals("null")){
					menu.MessageTxt("请选择客户", "系统提示");
				}else {
					if (DocumentInfo_08[2].equals("创建")|| DocumentInfo_08[2].equals("暂存")) {
						if (manage_03_08_01_03.equals("(线上订单)")) {
							menu.MessageTxt("线上订单", "系统提示");
						} else {
							Intent Intent00 = new Intent(manage_03_08_01.this,manage_03_20_00.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("CallModule", "销售单");
							Intent00.putExtra("SelectedId", SelectedId);
							Intent00.putExtra("CarNameSend", manage_03_08_01_34.getText().toString());
							Intent00.putExtra("TeachingModeId",TeachingModeId);
							startActivityForResult(Intent00, 6);
						}
					} else {
						menu.MessageTxt("非编辑状态", "系统提示");
					}
				}
			} catch (Exception e) {
				Toast.makeText(manage_03_08_01.this, e.getMessage(),
						Toast.LENGTH_SHORT).show();
				// 出错后继续按明细提交处理
				if (DocumentInfo_08[2].equals("创建") || DocumentInfo_08[2].equals("暂存")) {
					if (manage_03_08_01_03.equals("(线上订单)")) {
						menu.MessageTxt("线上订单", "系统提示");
					} else {
						onSubmitDetail();
					}
				} else {
					menu.MessageTxt("非编辑状态", "系统提示");
				}
			}
			break;
			
		// Minus for grade 0. A numeric count above zero drops by one, is reformatted by
		// FlieSever.GetSplitDouble and gives sound and vibration, so "3" becomes the formatted 2.
		// A count of 0 stays as it is with no feedback. Non-numeric text becomes "0" with
		// feedback.
		case R.id.manage_03_08_01_NewRecord_sub0:
			
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_06.getText().toString())){
				if(Double.valueOf(manage_03_08_01_NewRecord_06.getText().toString())>0){
					double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_06.getText().toString())-1;
					manage_03_08_01_NewRecord_06.setText(FlieSever.GetSplitDouble(ThisNumber)+"");

					menu.PlaySound(this, R.raw.button_sub);
				    Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				
			}else{
				manage_03_08_01_NewRecord_06.setText("0");
				
				menu.PlaySound(this, R.raw.button_sub);
			    Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
			}
			
			break;
			
		// Plus for grade 0. A numeric count rises by one ("4" becomes the formatted 5), any other
		// text becomes "1", and sound and vibration follow in both cases.
		case R.id.manage_03_08_01_NewRecord_add0:
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_06.getText().toString())){
				double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_06.getText().toString())+1;
				manage_03_08_01_NewRecord_06.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
				
			}else{
				manage_03_08_01_NewRecord_06.setText("1");
			}

			menu.PlaySound(this, R.raw.button_add);
		    Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
			vibrator.vibrate(100);
			break;
			
			
		case R.id.manage_03_08_01_NewRecord_03Zero:
			manage_03_08_01_NewRecord_06.setText("0");
			break;
			
		// Grades 1 and 2 repeat the grade 0 minus, plus and zero rules on counts _07 and _08.
		case R.id.manage_03_08_01_NewRecord_sub1:
			
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_07.getText().toString())){
				if(Double.valueOf(manage_03_08_01_NewRecord_07.getText().toString())>0){
					double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_07.getText().toString())-1;
					manage_03_08_01_NewRecord_07.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
					

					menu.PlaySound(this, R.raw.button_sub);
				    Vibrator vibrator0 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
					vibrator0.vibrate(100);
				}
				
			}else{
				manage_03_08_01_NewRecord_07.setText("0");

				menu.PlaySound(this, R.raw.button_sub);
			    Vibrator vibrator0 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				vibrator0.vibrate(100);
			}
			
			break;
			
		case R.id.manage_03_08_01_NewRecord_add1:
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_07.getText().toString())){
				double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_07.getText().toString())+1;
				manage_03_08_01_NewRecord_07.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
				
			}else{
				manage_03_08_01_NewRecord_07.setText("1");
			}
			
			menu.PlaySound(this, R.raw.button_add);
		    Vibrator vibrator1 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
			vibrator1.vibrate(100);
			break;
			
		case R.id.manage_03_08_01_NewRecord_04Zero:
			manage_03_08_01_NewRecord_07.setText("0");
			break;
			
		case R.id.manage_03_08_01_NewRecord_sub2:
			
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_08.getText().toString())){
				if(Double.valueOf(manage_03_08_01_NewRecord_08.getText().toString())>0){
					double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_08.getText().toString())-1;
					manage_03_08_01_NewRecord_08.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
					

					menu.PlaySound(this, R.raw.button_sub);
				    Vibrator vibrator2 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
					vibrator2.vibrate(100);
				}
				
			}else{
				manage_03_08_01_NewRecord_08.setText("0");

				menu.PlaySound(this, R.raw.button_sub);
			    Vibrator vibrator2 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				vibrator2.vibrate(100);
			}
			
			break;
			
		case R.id.manage_03_08_01_NewRecord_add2:
			if(FlieSever.isNumeric(manage_03_08_01_NewRecord_08.getText().toString())){
				double ThisNumber=Double.valueOf(manage_03_08_01_NewRecord_08.getText().toString())+1;
				manage_03_08_01_NewRecord_08.setText(FlieSever.GetSplitDouble(ThisNumber)+"");
				
			}else{
				manage_03_08_01_NewRecord_08.setText("1");
			}
			
			menu.PlaySound(this, R.raw.button_add);
		    Vibrator vibrator2 = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
			vibrator2.vibrate(100);
			break;
			
		case R.id.manage_03_08_01_NewRecord_05Zero:
			manage_03_08_01_NewRecord_08.setText("0");
			break;
		// Submitting the edited line reads DocumentInfo_08[2], so the header must be loaded or be
		// the placeholder. Documents marked "(线上订单)" are refused.
		case R.id.manage_03_08_01_NewRecord_Submit:
			if (DocumentInfo_08[2].equals("创建") || DocumentInfo_08[2].equals("暂存")) {
				if (manage_03_08_01_03.equals("(线上订单)")) {
					menu.MessageTxt("线上订单", "系统提示");
				} else {
					onSubmitDetail();
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		// Deleting follows the same state rule. onDeleteDetail may turn it into a delete of the
		// whole document.
		case R.id.manage_03_08_01_NewRecord_Delete:
			// 删除
			if (DocumentInfo_08[2].equals("创建") || DocumentInfo_08[2].equals("暂存")) {
				if (manage_03_08_01_03.equals("(线上订单)")) {
					menu.MessageTxt("线上订单", "系统提示");
				} else {
					onDeleteDetail();
				}
			} else {
				menu.MessageTxt("非编辑状态", "系统提示");
			}
			break;
		case R.id.manage_03_08_01_NewRecord_Close:
			manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
			break;
			
		// All six checkboxes route through ChoosePayMode, each with its own id.
		case R.id.manage_03_08_01_PayInfo_00:
		case R.id.manage_03_08_01_PayInfo_01:
		case R.id.manage_03_08_01_PayInfo_02:
		case R.id.manage_03_08_01_PayInfo_03:
		case R.id.manage_03_08_01_PayInfo_06:
		case R.id.manage_03_08_01_PayInfo_04:
			// 支付方式设置
			ChoosePayMode(v.getId());
			break;
		
		// Payment, follow-up and signee submits do nothing while the document id is "", so a
		// document that has never been saved cannot take these actions.
		case R.id.manage_03_08_01_PayInfo_Pay:
			// 收款
			if(manage_03_08_01_00.equals("")) {
			}else {
				SentPay();
			}
			break;
		case R.id.manage_03_08_01_PayInfo_Close:
			manage_03_08_01_PayInfo.setVisibility(View.INVISIBLE);
			break;
		
		case R.id.manage_03_08_01_FollowInfor_Submit:
			// 跟进记录
			if(manage_03_08_01_00.equals("")) {
			}else {
				SentFollow();
			}
			break;
		case R.id.manage_03_08_01_FollowInfor_Close:
			manage_03_08_01_FollowInfor.setVisibility(View.INVISIBLE);
			break;
			
		case R.id.manage_03_08_01_Signee_Submit:
			// 签收人
			if(manage_03_08_01_00.equals("")) {
			}else {
				SentSignee();
			}
			break;
		case R.id.manage_03_08_01_Signee_Close:
			manage_03_08_01_Signee.setVisibility(View.INVISIBLE);
			break;
		
		default:
			break;
		}
	}

	
	 /**
	  * 读取单据详情，按单据状态和当前用户切换按钮与输入控件
	  */
	 private void Get_main_listDetail(){
		   // Loads the document named by manage_03_08_01_00 and rebuilds the screen from the
		   // reply. Each successful write in this class calls it again, so it is where fields,
		   // buttons and the product list are refreshed. This try covers building and sending the
		   // request; the reply is handled later, in the handler.
		   try{
			// SelectedId is rebuilt from the reply, so it is reset before sending and stays null
			// until the reply arrives.
			SelectedId = null;
			Asynhttpclient  Asynhttpclient = new Asynhttpclient();
			StringBuilder StringBuilder = new StringBuilder();
			// Parameters are appended without URL encoding, unlike the header saves that pass
			// through encodeParam.
			StringBuilder.append("DataType=");
			StringBuilder.append(("t07_04_03"));
				
			StringBuilder.append("&t07000=");
			StringBuilder.append(manage_03_08_01_00.toString());
			
			StringBuilder.append("&t07031=");
			StringBuilder.append(UserInfo[4]);
			
			Asynhttpclient.GetInfo(SystemInfo[1]+"dsmc", StringBuilder, new MyHandler(){
				@Override
			public void onSuccess(Object content) {
				// The list and the product area are cleared before the reply is checked. "无数据",
				// "请求失败" or a malformed reply leaves both empty, while the header views keep their
				// earlier text.
				super.onSuccess(content);
				String DocumentInformation = (String)content;
				PersonDetail.clear();
				manage_03_08_01_Detail.removeAllViews();
				if (DocumentInformation.equals("无数据") || DocumentInformation.equals("请求失败")) {
					return;
				} 
				// The expected reply is the header fields joined by "|", then "<huanzu>", then the
				// product lines joined by "<huanhang>", each line again "|"-separated. A reply
				// that does not split into exactly two parts is ignored.
				String[] Information = DocumentInformation.split("<huanzu>");
				if (Information.length == 2) {
					// The split header replaces DocumentInfo_08 before its size is tested, and any
					// size other than 38 ends the handler. String.split drops trailing empty
					// strings, so "a|b|" yields two pieces rather than three.
					DocumentInfo_08 = Information[0].split("\\|");
					if (DocumentInfo_08.length != 38) {
						return;
					}
					// The text "null" from the server becomes "", so the equality checks below
					// compare against real values.
					for (int i = 0; i < DocumentInfo_08.length; i++) {
						if (DocumentInfo_08[i].equals("null")) {
							DocumentInfo_08[i] = "";
						}
					}
					String[] Detail = Information[1].split("<huanhang>");
					// After the split, this is zero only when the detail part consists solely of
					// "<huanhang>" separators. Below, field 26 shows 24 minus 26, an empty field
					// counting as 0. For example, [24]="100.5" and [26]="20" show 80.5, formatted by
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
						manage_03_08_01_26.setText(FlieSever.GetSplitDouble(FlieSever.GetAmount(DocumentInfo_08[24]) - FlieSever.GetAmount(DocumentInfo_08[26])));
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
						
						// Once the fields are copied, pay, refund and follow-up become visible for
						// any loaded document.
						manage_03_08_01_pay.setVisibility(LinearLayout.VISIBLE);
						manage_03_08_01_Refund.setVisibility(LinearLayout.VISIBLE);
						manage_03_08_01_AddFollowInfor.setVisibility(LinearLayout.VISIBLE);
						//27:以"]"分隔的记录，每条以"["分隔为5项
						String[] DocumentDetail = DocumentInfo_08[27].split("\\]");
						// Field 27 holds records separated by "]", each made of five "["-separated
						// parts. Only records whose fifth part is "用户" become chips, showing parts
						// 0, 2 and 3. For example "a[b[c[d[用户]e[f[g[h[x" gives one chip with a, c
						// and d.
						String[] PhoneInfor;
						manage_03_08_01_27.removeAllViews();
						for (int i = 0; i < DocumentDetail.length; i++) {
							PhoneInfor = DocumentDetail[i].split("\\[");
							if (PhoneInfor.length== 5 && PhoneInfor[4].equals("用户")) {
								manage_03_08_01_27.addView(CreateContro_01(PhoneInfor));
							}
						}
						
						// The badge is disabled on every load, and Print gets the shown size in
						// every status.
						manage_03_08_01_Approved.setEnabled(false);
						manage_03_08_01_Print.setLayoutParams(reparams);
						
						 // Every status block follows one pattern. It sets a default button set,
						 // then the same field locks and edit controls, then a narrower set for
						 // users whose permission[132] is 0, chosen by which of
						 // DocumentInfo_08[9], [15] or [17] equals UserInfo[0]. An unlisted status
						 // leaves buttons and fields as the previous load set them.
						 if (DocumentInfo_08[2].equals("创建") || DocumentInfo_08[2].equals("暂存")) {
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
							 
							// In the editable states the header pickers and contact fields are
							// re-enabled, and every input and button of the edit panel is enabled.
							manage_03_08_01_32.setEnabled(true);
							manage_03_08_01_35.setEnabled(true);
							manage_03_08_01_18.setEnabled(true);
							manage_03_08_01_16.setEnabled(true);
							manage_03_08_01_07.setEnabled(true);
							manage_03_08_01_06.setFocusable(true);
							manage_03_08_01_06.setFocusableInTouchMode(true);
							manage_03_08_01_08.setFocusable(true);
							manage_03_08_01_08.setFocusableInTouchMode(true);
							manage_03_08_01_19.setFocusable(true);
							manage_03_08_01_19.setFocusableInTouchMode(true);
							
							manage_03_08_01_QRcode.setVisibility(LinearLayout.VISIBLE);
							manage_03_08_01_AddProduct.setVisibility(LinearLayout.VISIBLE);
							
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
							// A field-15 match shows Entruck whatever permission[132] holds, after
							// the narrowing above. It is the only check in the status blocks made
							// outside that permission condition.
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
						
						// Each product line is split on "|" and read by position into
						// Machine_03_08_detail, so it must have at least 38 fields. As in the
						// header, fields that are the text "null" become "" first.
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
							// SelectedId joins field 17 of each line with "|", so lines carrying
							// "A" and "B" give "A|B". The product picker receives it as
							// SelectedId.
							if (SelectedId == null) {
								SelectedId = Single[17];
							} else {
								SelectedId = SelectedId + "|" + Single[17];
							}
							PersonDetail.add(mHotCar);
						}
						// The product area is emptied again and receives one container that holds
						// all the rows.
						manage_03_08_01_Detail.removeAllViews();
						manage_03_08_01_Detail.addView(CreateControl00());
					}
				}
			}
			
			// A transport failure keeps the current screen and only shows "请求失败".
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
	});
		   }catch(Exception e){
			// An exception raised while building or sending the request lands here, with its
			// message under "显示异常".
			menu.MessageTxt("显示异常\n" + e.getMessage(), "系统提醒");
		   }
}


    // Builds one white container with a row per PersonDetail entry. Each row has an 80 dp
    // thumbnail, a 20 dp gap, a weighted text column and an 80 dp price column, with a 21 dp
    // separator group between rows. Row taps open the edit panel for that line, and thumbnail taps
    // open ShowImg. Any exception shows a message and returns null.
    public LinearLayout CreateControl00() {
        try {
            // The container starts 80 dp high and the loop overwrites that height, so an empty
            // PersonDetail leaves an empty 80 dp box.
            LinearLayout layout = new LinearLayout(this);
            LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);
            paramsmain.width = ViewGroup.LayoutParams.MATCH_PARENT;
            paramsmain.height = FlieSever.dip2px(this, 80);
            paramsmain.topMargin = FlieSever.dip2px(this, 10);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(paramsmain);
            layout.setBackgroundColor(Color.rgb(255, 255, 255));
            for (int i = 0; i < PersonDetail.size(); i++) {
                LinearLayout ly = new LinearLayout(this);
                LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
                paramsly.width = ViewGroup.LayoutParams.MATCH_PARENT;
                paramsly.height = FlieSever.dip2px(this, 80);
                ly.setOrientation(LinearLayout.HORIZONTAL);
                ly.setLayoutParams(paramsly);
                ly.setBackgroundColor(Color.rgb(255, 255, 255));
                layout.addView(ly);
                //产品id
                final String productId = PersonDetail.get(i).getT02000().toString();
                // position is a final copy of i, so the listeners below open the line that sat at
                // this index when the rows were built.
                final int position = i;
                //******************************************************产品图片
                LinearLayout ly00 = new LinearLayout(this);
                LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
                params00.height = FlieSever.dip2px(this, 80);
                params00.width = FlieSever.dip2px(this, 80);
                ly00.setLayoutParams(params00);
                ly00.setBackgroundColor(Color.rgb(255, 255, 255));
                // ShowImg opens only for lines whose T02002 is non-empty, the same test that
                // allows a thumbnail download.
                ly00.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!PersonDetail.get(position).getT02002().toString().equals("")) {
                            Intent Intent00 = new Intent(manage_03_08_01.this, ShowImg.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            Intent00.putExtra("permission", permission);
                            Intent00.putExtra("ServiceWeb", SystemInfo[1]);
                            Intent00.putExtra("CompanyId", UserInfo[4]);//传入当前企业id
                            Intent00.putExtra("ProductId", productId);
                            startActivity(Intent00);
                        }
                    }
                });
                ly.addView(ly00);

                // The placeholder drawable stays unless a download succeeds.
                final ImageView ly00_00 = new ImageView(this);
                ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
                params00_00.height = FlieSever.dip2px(this, 80);
                params00_00.width = FlieSever.dip2px(this, 80);
                ly00_00.setLayoutParams(params00_00);
                ly00_00.setBackgroundResource(R.drawable.wms_14_00);
                ly00.addView(ly00_00);
                //尝试加载图片
                final String thumbnailName = PersonDetail.get(i).getT02000().toString() + "_0.jpg";
                // A Handler created without a Looper binds to the thread that creates it. The
                // bitmap decoded on the worker thread is therefore applied on the thread running
                // this method, and only messages whose what is 1 carry a bitmap.
                final Handler mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1) {
                            ly00_00.setImageBitmap((Bitmap) msg.obj);
                            ly00_00.setBackground(null);
                        }
                    }
                };
                // One worker thread per line downloads SystemInfo[1] + "filedsm/thumbnail/" +
                // T02000 + "_0.jpg". A product "P7" is fetched from
                // .../filedsm/thumbnail/P7_0.jpg.
                if (PreviewBitmapCode == 1) {//尝试获取缩略图
                    if (!PersonDetail.get(i).getT02002().toString().equals("")) {


                        new Thread() {
                            @Override
                            public void run() {
                                HttpURLConnection conn = null;
                                try {
                                    String path = SystemInfo[1] + "filedsm/thumbnail/" + thumbnailName.trim();

                                    URL url = new URL(path);
                                    conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    // Connect and read timeouts are 300000 ms, five minutes each.
                                    conn.setConnectTimeout(300000);
                                    conn.setReadTimeout(300000);
                                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

                                    int code = conn.getResponseCode();
                                    // Only a 200 reply is decoded; any other code leaves the
                                    // placeholder.
                                    if (code == HttpURLConnection.HTTP_OK) {
                                        InputStream is = conn.getInputStream();
                                        Bitmap bitmap00;
                                        // The stream is closed even when decoding throws.
                                        try {
                                            bitmap00 = BitmapFactory.decodeStream(is);
                                        } finally {
                                            is.close();
                                        }
                                        bitmap00 = BitmapCut.removeYuanjiao(bitmap00, 10);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = bitmap00;
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    // On any exception the placeholder remains, because only the
                                    // success path sends to mHandler.
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = "错误" + e.getMessage();
                                } finally {
                                    // The connection is released in every outcome.
                                    if (conn != null) conn.disconnect();
                                }
                            }
                        }.start();
                    }
                }

                //******************************************************产品图片控件结束

                LinearLayout ly00_01 = new LinearLayout(this);
                // A fixed 20 dp gap separates the image from the text column.
                LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
                params00_01.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params00_01.width = FlieSever.dip2px(this, 20);
                ly00_01.setLayoutParams(params00_01);
                ly.addView(ly00_01);

                //******************************************************信息详细列表
                final LinearLayout ly01 = new LinearLayout(this);
                // Weight 1 with zero width lets this column take the width left after the 80 dp
                // image, the 20 dp gap and the 80 dp price column.
                ly01.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);

                params01.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params01.width = FlieSever.dip2px(this, 0);
                params01.weight = 1;
                ly01.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01.setLayoutParams(params01);
                // Tapping the text column loads the line into the edit panel. It records the line
                // id, fills the price, count and read-only fields, and collapses each grade row
                // whose label is empty. It then asks GetLastPrice for earlier values using T08002.
                ly01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manage_03_08_01_NewRecord.setVisibility(View.VISIBLE);
                        manage_03_08_01_NewRecord_01 = PersonDetail.get(position).getT08001().toString();
                        manage_03_08_01_NewRecord_03.setText(PersonDetail.get(position).getT08003().toString());
                        manage_03_08_01_NewRecord_04.setText(PersonDetail.get(position).getT08004().toString());
                        manage_03_08_01_NewRecord_05.setText(PersonDetail.get(position).getT08005().toString());
                        manage_03_08_01_NewRecord_06.setText(PersonDetail.get(position).getT08006().toString());
                        manage_03_08_01_NewRecord_07.setText(PersonDetail.get(position).getT08007().toString());
                        manage_03_08_01_NewRecord_08.setText(PersonDetail.get(position).getT08008().toString());
                        manage_03_08_01_NewRecord_09.setText(PersonDetail.get(position).getT08009().toString());
                        manage_03_08_01_NewRecord_10.setText(PersonDetail.get(position).getT08010().toString());
                        manage_03_08_01_NewRecord_21.setText(PersonDetail.get(position).getT27003().toString() + " " + PersonDetail.get(position).getT27001().toString());
                        manage_03_08_01_NewRecord_22.setText(PersonDetail.get(position).getT32001().toString());
                        manage_03_08_01_NewRecord_25.setText(PersonDetail.get(position).getT13001_0().toString());
                        manage_03_08_01_NewRecord_26.setText(PersonDetail.get(position).getT13001_1().toString());
                        manage_03_08_01_NewRecord_27.setText(PersonDetail.get(position).getT13001_2().toString());
                        manage_03_08_01_NewRecord_29.setText(PersonDetail.get(position).getT02001().toString());

                        // A grade row with an empty T13001 label gets zeroparams; a filled one
                        // gets the 40 dp row params.
                        if (PersonDetail.get(position).getT13001_0().toString().equals(""))
                            manage_03_08_01_NewRecord_grade00.setLayoutParams(zeroparams);
                        else
                            manage_03_08_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);

                        if (PersonDetail.get(position).getT13001_1().toString().equals(""))
                            manage_03_08_01_NewRecord_grade01.setLayoutParams(zeroparams);
                        else
                            manage_03_08_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);

                        if (PersonDetail.get(position).getT13001_2().toString().equals(""))
                            manage_03_08_01_NewRecord_grade02.setLayoutParams(zeroparams);
                        else
                            manage_03_08_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);

                        GetLastPrice(PersonDetail.get(position).getT08002().toString());
                    }
                });
                ly.addView(ly01);

                LinearLayout ly01_00 = new LinearLayout(this);
                ly01_00.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00.height = FlieSever.dip2px(this, 0);
                params01_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params01_00.weight = 1;
                ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_00.setLayoutParams(params01_00);
                ly01.addView(ly01_00);
                String Str03 = PersonDetail.get(i).getT02001().toString();
                // Names longer than 15 characters are cut, so a 20-character name shows its first
                // 15 followed by "...".
                if (PersonDetail.get(i).getT02001().toString().length() > 15) {
                    Str03 = PersonDetail.get(i).getT02001().toString().substring(0, 15) + "...";
                }
                TextView ly01_00_00 = new TextView(this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly01_00_00.setText(Str03); //存放物料名称
                ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
                ly01_00_00.setTextSize(Detail_Font_Size);
                ly01_00_00.setLayoutParams(params01_00_00);
                ly01_00.addView(ly01_00_00);

                LinearLayout ly01_01 = new LinearLayout(this);
                LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
                params01_01.height = FlieSever.dip2px(this, 20);
                params01_01.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ly01_01.setLayoutParams(params01_01);
                ly01.addView(ly01_01);
                String T32001 = PersonDetail.get(i).getT32001().toString();
                // A line whose T08001 is the text "null" shows "请选择库存" in place of the T32001
                // value.
                if (PersonDetail.get(i).getT08001().toString().equals("null"))
                    T32001 = "请选择库存";

                TextView ly01_01_00 = new TextView(this);
                LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
                params01_01_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_01_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_01_00.setText(T32001); //存放库存
                ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
                ly01_01_00.setTextSize(Detail_Font_Size);
                ly01_01_00.setLayoutParams(params01_01_00);
                ly01_01.addView(ly01_01_00);

                // A line whose T08016 is "赠送" gets a green tag after the stock text.
                if (PersonDetail.get(i).getT08016().toString().equals("赠送")) {
                    //赠送
                    TextView ly01_01_02 = new TextView(this);
                    LinearLayout.LayoutParams params01_01_02 = new LinearLayout.LayoutParams(0, 0);
                    params01_01_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params01_01_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly01_01_02.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01_01_02.setText(" 赠送 ");
                    ly01_01_02.setTextColor(Color.rgb(255, 255, 255));
                    ly01_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
                    ly01_01_02.setTextSize(Detail_Font_Size);
                    ly01_01_02.setLayoutParams(params01_01_02);
                    ly01_01.addView(ly01_01_02);
                }

                // The third line of the column shows T08010 in grey.
                LinearLayout ly01_02 = new LinearLayout(this);
                LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
                params01_02.height = FlieSever.dip2px(this, 20);
                params01_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params01_02.gravity = Gravity.RIGHT;
                ly01_02.setLayoutParams(params01_02);
                ly01.addView(ly01_02);
                TextView ly01_02_00 = new TextView(this);
                LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
                params01_02_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_02_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_02_00.setText(PersonDetail.get(i).getT08010().toString());
                ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
                ly01_02_00.setTextSize(Detail_Font_Size);
                ly01_02_00.setLayoutParams(params01_02_00);
                ly01_02.addView(ly01_02_00);
                //******************************************************信息详细列表结束

                //******************************************************价格详情
                LinearLayout ly02 = new LinearLayout(this);
                // The price column, 80 dp wide, stacks up to three grade lines above a 20 dp
                // spacer.
                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
                params02.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params02.width = FlieSever.dip2px(this, 80);
                ly02.setBackgroundColor(Color.rgb(255, 255, 255));
                ly02.setOrientation(LinearLayout.VERTICAL);
                ly02.setLayoutParams(params02);
                ly.addView(ly02);

                LinearLayout ly02_00 = new LinearLayout(this);
                ly02_00.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
                params02_00.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params02_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ly02_00.setLayoutParams(params02_00);
                ly02.addView(ly02_00);
                // A grade line appears only when its count is not the text "0" and its label is
                // non-empty. It reads "￥" + price + " x " + count + label, so price "12", count
                // "3" and label "box" show ￥12 x 3box.
                if (!(PersonDetail.get(i).getT08006().toString().equals("0")) && !(PersonDetail.get(i).getT13001_0().toString().equals(""))) {
                    TextView ly02_00_00 = new TextView(this);
                    LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params02_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly02_00_00.setText("￥" + PersonDetail.get(i).getT08003().toString() + " x " + PersonDetail.get(i).getT08006().toString() + PersonDetail.get(i).getT13001_0().toString());
                    ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_00.setTextSize(Detail_Font_Size);
                    ly02_00_00.setLayoutParams(params02_00_00);
                    ly02_00.addView(ly02_00_00);
                }
                if (!(PersonDetail.get(i).getT08007().toString().equals("0")) && !(PersonDetail.get(i).getT13001_1().toString().equals(""))) {
                    TextView ly02_00_01 = new TextView(this);
                    LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_01.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params02_00_01.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly02_00_01.setText("￥" + PersonDetail.get(i).getT08004().toString() + " x " + PersonDetail.get(i).getT08007().toString() + PersonDetail.get(i).getT13001_1().toString());
                    ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_01.setTextSize(Detail_Font_Size);

                    ly02_00_01.setLayoutParams(params02_00_01);
                    ly02_00.addView(ly02_00_01);
                }
                if (!(PersonDetail.get(i).getT08008().toString().equals("0")) && !(PersonDetail.get(i).getT13001_2().toString().equals(""))) {
                    TextView ly02_00_02 = new TextView(this);
                    LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);

                    params02_00_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params02_00_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly02_00_02.setText("￥" + PersonDetail.get(i).getT08005().toString() + " x " + PersonDetail.get(i).getT08008().toString() + PersonDetail.get(i).getT13001_2().toString());
                    ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_02.setTextSize(Detail_Font_Size);
                    ly02_00_02.setLayoutParams(params02_00_02);
                    ly02_00.addView(ly02_00_02);
                }

                LinearLayout ly02_02 = new LinearLayout(this);
                ly02_02.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
                params02_02.height = FlieSever.dip2px(this, 20);
                params02_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ly02_02.setLayoutParams(params02_02);
                ly02.addView(ly02_02);
                //******************************************************价格详情结束

                //极细间隔线
                if (i != PersonDetail.size() - 1) {

                    // Between rows, not after the last one, a 10 dp white gap, a 1 dp grey line
                    // and another 10 dp gap are added; the second gap reuses the first gap's
                    // params.
                    LinearLayout tv00 = new LinearLayout(this);
                    LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
                    paramstv00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramstv00.height = FlieSever.dip2px(this, 10);
                    tv00.setLayoutParams(paramstv00);
                    tv00.setBackgroundColor(Color.rgb(255, 255, 255));
                    layout.addView(tv00);

                    LinearLayout tv01 = new LinearLayout(this);
                    LinearLayout.LayoutParams paramstv01 = new LinearLayout.LayoutParams(0, 0);
                    paramstv01.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramstv01.height = FlieSever.dip2px(this, 1);
                    tv01.setLayoutParams(paramstv01);
                    tv01.setBackgroundColor(Color.rgb(220, 220, 220));
                    layout.addView(tv01);

                    LinearLayout tv02 = new LinearLayout(this);
                    tv02.setLayoutParams(paramstv00);
                    tv02.setBackgroundColor(Color.rgb(255, 255, 255));
                    layout.addView(tv02);
                }
                // The height grows 101 dp per row, the 80 dp row plus the 21 dp separator group.
                // Three rows give 303 dp for 282 dp of content, since the last row has no
                // separator.
                paramsmain.height = FlieSever.dip2px(this, (i + 1) * 101);
            }
            // The params are applied again after the loop so the final height takes effect.
            layout.setLayoutParams(paramsmain);
            return layout;
        } catch (Exception e) {
            // On failure the caller receives null in place of the container.
            menu.MessageTxt("显示异常\n" + e.getMessage(), "系统提醒");// 提醒
            return null;
        }
    }

/**
 * Screen for one delivery document and its product lines. Id fields keep "" and the text "null"
 * both as "not set", so every check tests for both.
 */
    //生成一行显示三项信息的布局
    public LinearLayout CreateContro_01(String[] PhoneInfor) {
        // Returns a horizontal row of three coloured labels showing parts 0, 2 and 3 of one
        // record. The caller passes only five-part records, so these indices exist. Margins here
        // are raw pixel values, unlike the dp conversions of the product list.
        LinearLayout ly_main = new LinearLayout(this);
        LinearLayout.LayoutParams params__main = new LinearLayout.LayoutParams(0, 0);
        params__main.width = LinearLayout.LayoutParams.WRAP_CONTENT;   //控件宽度
        params__main.height = LinearLayout.LayoutParams.WRAP_CONTENT;  //控件高度
        params__main.bottomMargin = 10;                                //控件之间的距离
        ly_main.setOrientation(LinearLayout.HORIZONTAL);               //*控件的方向
        ly_main.setLayoutParams(params__main);                         //控件的参数
        
        TextView tv_00 = new TextView(this);
        LinearLayout.LayoutParams paramstv_00 = new LinearLayout.LayoutParams(0, 0);
        paramstv_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;   //控件宽度
        paramstv_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;  //控件高度
        
        tv_00.setTextColor(Color.rgb(51, 156, 100));
        tv_00.setBackgroundColor(Color.rgb(218, 245, 226));
        tv_00.setText(PhoneInfor[0]);             //显示项目
        tv_00.setLayoutParams(paramstv_00);       //控件的宽度
        tv_00.setTextSize(Interface_Font_Size); //字体大小
        ly_main.addView(tv_00);
        
        TextView tv_02 = new TextView(this);
        LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
        paramstv_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;   //控件宽度
        paramstv_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;  //控件高度
        paramstv_02.leftMargin = 5;
        tv_02.setTextColor(Color.rgb(230, 146, 59));
        tv_02.setBackgroundColor(Color.rgb(255, 235, 215));
        tv_02.setText(PhoneInfor[2]);             //显示项目
        tv_02.setLayoutParams(paramstv_02);       //控件的宽度
        tv_02.setTextSize(Interface_Font_Size); //字体大小
        ly_main.addView(tv_02);
        
        TextView tv_03 = new TextView(this);
        LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
        paramstv_03.width = LinearLayout.LayoutParams.WRAP_CONTENT;   //控件宽度
        paramstv_03.height = LinearLayout.LayoutParams.WRAP_CONTENT;  //控件高度
        paramstv_03.leftMargin = 5;
        tv_03.setTextColor(Color.rgb(255, 37, 37));
        tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
        tv_03.setText(PhoneInfor[3]);             //显示项目
        tv_03.setLayoutParams(paramstv_03);       //控件的宽度
        tv_03.setTextSize(Interface_Font_Size); //字体大小
        ly_main.addView(tv_03);
        return ly_main;
    }

    
    
    //单据状态控制
    public void onStatusDetail() {
        // Checks and confirms the status change named by Operation, and sends nothing before the
        // user confirms. On "成功" the document reloads and Change is set. Each other known reply
        // maps to a message, and any other reply shows nothing.
        try {
            // Permission indices by operation: "提交" uses 109, "驳回" 110, "反审核" 111, and "审核" and
            // "签收" both use 112. The remaining operations pass without a permission check here.
            if (Operation.equals("提交") && permission[109] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            } else if (Operation.equals("驳回") && permission[110] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            } else if (Operation.equals("反审核") && permission[111] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            } else if (Operation.equals("审核") && permission[112] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            } else if (Operation.equals("签收") && permission[112] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }
            // Every operation except "驳回" and "反审核" needs a deliverer (_15) and a vehicle (_22).
            // The deliverer is tested first, so when both are missing only its prompt appears.
            if (!(Operation.equals("驳回") || Operation.equals("反审核"))) {
                if (manage_03_08_01_15.equals("") || manage_03_08_01_15.equals("null")) {
                    menu.MessageTxt("请选择送货员", "提示");
                    return;
                } else if (manage_03_08_01_22.equals("") || manage_03_08_01_22.equals("null")) {
                    menu.MessageTxt("请选择送货车辆", "提示");
                    return;
                }
            }
            
            // A missing document id ends the method without a message, after the checks above have
            // run.
            if (manage_03_08_01_00.toString().equals("") || manage_03_08_01_00.toString().equals("null")) {
                return;
            }
            
            // Before "提交", every gift line must have a line id. The first line marked "赠送" whose
            // T08001 is the text "null" stops the submit.
            if (Operation.equals("提交")) {
                //判断编号为空
                for (int i0 = 0; i0 < PersonDetail.size(); i0++) {
                    if (PersonDetail.get(i0).getT08016().toString().equals("赠送") && PersonDetail.get(i0).getT08001().toString().equals("null")) {
                        menu.MessageTxt("请选择赠送产品", "提示");
                        return;
                    }
                }
            }
            
            String msgtxt = "确定" + Operation + "吗？";
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(msgtxt);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    // Parameters, the operation text included, are appended without encodeParam.
                    parameters.append("DataType=").append("t07_03_01")
                            .append("&DocumentId=").append(manage_03_08_01_00)
                            .append("&Operation=").append(Operation)
                            .append("&UserId=").append(UserInfo[0])
                            .append("&UserName=").append(UserInfo[2])
                            .append("&CompanyId=").append(UserInfo[4]);
                    client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00 = (String) content;
                            // "成功" reloads the document. "库存不足", "策略未核算", "请求失败" and "盘点中" each
                            // show their own message.
                            if (str00.equals("成功")) {
                                Get_main_listDetail();//重新加载主表和从表
                                Change = true;
                            } else if (str00.equals("库存不足")) {
                                menu.MessageTxt("库存不足或者部分库存被锁定", "系统提示");
                            } else if (str00.equals("策略未核算")) {
                                menu.MessageTxt("请先核算", "系统提示");
                            } else if (str00.equals("请求失败")) {
                                menu.MessageTxt("请求失败", "系统提示");
                            } else if (str00.equals("盘点中")) {
                                menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
                            }
                        }
                        
                        // A transport failure shows "操作失败" and reloads nothing.
                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("操作失败", "系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } catch (Exception e1) {
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }

    
    
    //新增或修改产品
    public void onSubmitDetail() {
        // Saves the line in the edit panel as a new or changed line. Non-numeric inputs are first
        // written back as "0", so the user sees the values that will be sent. The confirmation
        // dialog sends t08_01_00 for a new line or t08_03_00 for an existing one, and success
        // reloads the document.
        try {
            if (manage_03_08_01_05.toString().equals("") || manage_03_08_01_05.toString().equals("null")) {
                menu.MessageTxt("请选择客户", "系统提示");
                return;
            } else {
                // Turning "" into "null" lets the add or modify choice below and the t08001
                // parameter use one marker for a new line.
                if (manage_03_08_01_NewRecord_01.equals("")) {
                    manage_03_08_01_NewRecord_01 = "null";
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_03.getText().toString())) {
                    manage_03_08_01_NewRecord_03.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_04.getText().toString())) {
                    manage_03_08_01_NewRecord_04.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_05.getText().toString())) {
                    manage_03_08_01_NewRecord_05.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_06.getText().toString())) {
                    manage_03_08_01_NewRecord_06.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_07.getText().toString())) {
                    manage_03_08_01_NewRecord_07.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_08.getText().toString())) {
                    manage_03_08_01_NewRecord_08.setText("0");
                }
                // At least one count must be non-zero: counts 0, 0 and 1 pass, while 0, 0 and 0
                // are refused. Prices are not checked and may stay 0.
                if (Double.parseDouble(manage_03_08_01_NewRecord_06.getText().toString()) == 0
                        && Double.parseDouble(manage_03_08_01_NewRecord_07.getText().toString()) == 0
                        && Double.parseDouble(manage_03_08_01_NewRecord_08.getText().toString()) == 0) {
                    menu.MessageTxt("输入数量必须大于零", "系统提醒");
                    return;
                }
                
                String Add_Modify00;
                // New lines need permission[106] and changes need permission[107]. The check runs
                // before the dialog, and the request type is chosen again inside it.
                if (manage_03_08_01_NewRecord_01.toString().trim().equals("null")) {
                    Add_Modify00 = "新增";
                    if (permission[106] == 0) {
                        menu.MessageTxt("无此权限", "权限受限提示");
                        return;
                    }
                } else {
                    Add_Modify00 = "修改";
                    if (permission[107] == 0) {
                        menu.MessageTxt("无此权限", "权限受限提示");
                        return;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定" + Add_Modify00 + "该记录吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String Add_Modify;
                        if (manage_03_08_01_NewRecord_01.equals("null")) {
                            Add_Modify = "t08_01_00";
                        } else {
                            Add_Modify = "t08_03_00";
                        }
                        
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        // Line values are appended unencoded.
                        parameters.append("DataType=").append(Add_Modify)
                                .append("&t08000=").append(manage_03_08_01_00)
                                .append("&t08001=").append(manage_03_08_01_NewRecord_01)
                                .append("&t08003=").append(manage_03_08_01_NewRecord_03.getText().toString())
                                .append("&t08004=").append(manage_03_08_01_NewRecord_04.getText().toString())
                                .append("&t08005=").append(manage_03_08_01_NewRecord_05.getText().toString())
                                .append("&t08006=").append(manage_03_08_01_NewRecord_06.getText().toString())
                                .append("&t08007=").append(manage_03_08_01_NewRecord_07.getText().toString())
                                .append("&t08008=").append(manage_03_08_01_NewRecord_08.getText().toString())
                                .append("&t08016=").append(manage_03_08_01_NewRecord_16)
                                .append("&t08019=").append(UserInfo[4]);
                        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str00 = (String) content;
                                if (str00.equals("请求失败")) {
                                    menu.MessageTxt("请求失败", "系统提示");
                                } else {
                                    // When the current document id is "null", the reply text is
                                    // taken as the new id.
                                    if (manage_03_08_01_00.equals("null")) {
                                        manage_03_08_01_00 = str00;
                                    }
                                    Change = true;
                                    Get_main_listDetail();//重新加载主表和从表
                                }
                            }
                            
                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("操作失败", "系统提醒");
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
                // The panel closes as soon as the dialog appears, whether or not the user then
                // confirms.
                manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);//弹出确认框后隐藏产品编辑区
                return;
            }
        } catch (Exception e1) {
            menu.MessageTxt("操作错误", "系统提醒");
            return;
        }
    }

    
    //删除产品记录
    public void onDeleteDetail() {
        // Deletes the line in the edit panel with t08_02_00 after confirmation. It needs
        // permission[108] and a line id other than "" or "null".
        try {
            if (permission[108] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }
            if (manage_03_08_01_NewRecord_01.equals("") || manage_03_08_01_NewRecord_01.equals("null")) {
                menu.MessageTxt("产品记录不能为空", "系统提醒");
                return;
            }
            
            //只剩一条产品记录时删除整张单据
            if (PersonDetail.size() <= 1) {
                // With one line or none left, the whole document is deleted instead, through
                // onDeleteBill and its own dialog; that path finishes the activity on success.
                onDeleteBill();
                return;
            }
            
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定删除该记录吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    // The document id, line id and company id are appended unencoded. "成功" reloads
                    // the document; any other reply shows "请求失败".
                    parameters.append("DataType=").append("t08_02_00")
                            .append("&t08000=").append(manage_03_08_01_00.toString())
                            .append("&t08001=").append(manage_03_08_01_NewRecord_01)
                            .append("&t08019=").append(UserInfo[4]);
                    client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            if (((String) content).equals("成功")) {
                                Get_main_listDetail();//重新加载主表和从表
                                Change = true;
                            } else {
                                menu.MessageTxt("请求失败", "系统提示");
                            }
                        }
                        
                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("删除失败", "系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
            manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);//弹出确认框后隐藏产品编辑区
        } catch (Exception e1) {
            menu.MessageTxt("删除产品错误", "系统提醒");
        }
    }

	// URL-encodes a parameter as UTF-8, so "a b&c" becomes "a+b%26c". A null value becomes the
	// text "null" through String.valueOf. The catch returns the raw text, although every Java
	// platform must support UTF-8.
	private static String encodeParam(String value){
		try{
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		}catch(UnsupportedEncodingException exp){
			return String.valueOf(value);
		}
	}

	// Saves the header, as t07_01_00 when the document has no id and t07_03_00 otherwise, with
	// every value passed through encodeParam. A blank id is first rewritten to "null" in the field
	// itself. On success the reply becomes the id of a new document, Change is set and the
	// document reloads.
	public void onSubmitBill(){
		try{
			if(manage_03_08_01_00.equals("")){manage_03_08_01_00="null";}
			if(manage_03_08_01_00.equals("null")){
				if(permission[106]==0){
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
			}else{
				if(permission[107]==0){
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
			}
			String Add_Modify="";//新增单据（修改单据）
			if(manage_03_08_01_00.equals("null"))
			Add_Modify="t07_01_00";//调用webservice中对应的方法
			else
			Add_Modify="t07_03_00";
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder See= new StringBuilder();
			// t07009 and t07010 come from the current user rather than the loaded header fields,
			// so a resave sends the saving user there.
			See.append("DataType=").append(Add_Modify)
			.append("&t07000=").append(encodeParam(manage_03_08_01_00))
			.append("&t07003=").append(encodeParam(manage_03_08_01_03))
			.append("&t07004=").append(encodeParam(manage_03_08_01_04))
			.append("&t07005=").append(encodeParam(manage_03_08_01_05))
			.append("&t07006=").append(encodeParam(manage_03_08_01_06.getText().toString()))
			.append("&t07007=").append(encodeParam(manage_03_08_01_07.getText().toString()))
			.append("&t07008=").append(encodeParam(manage_03_08_01_08.getText().toString()))
			.append("&t07009=").append(encodeParam(UserInfo[0]))
			.append("&t07010=").append(encodeParam(UserInfo[2]))
			.append("&t07015=").append(encodeParam(manage_03_08_01_15))
			.append("&t07016=").append(encodeParam(manage_03_08_01_16.getText().toString()))
			.append("&t07017=").append(encodeParam(manage_03_08_01_17))
			.append("&t07018=").append(encodeParam(manage_03_08_01_18.getText().toString()))
			.append("&t07019=").append(encodeParam(manage_03_08_01_19.getText().toString()))
			.append("&t07021=").append(encodeParam(manage_03_08_01_21))
			.append("&t07022=").append(encodeParam(manage_03_08_01_22))
			.append("&t07029=").append(encodeParam(manage_03_08_01_29))
			.append("&t07031=").append(encodeParam(UserInfo[4]));
			client.GetInfo(SystemInfo[1]+"dsmc", See, new MyHandler(){
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String str00=(String)content;
					if(!str00.equals("请求失败")){
						// Only a "null" id takes on the reply; an existing document keeps its id
						// whatever the reply says.
						if(manage_03_08_01_00.toString().trim().equals("null")){
							manage_03_08_01_00=str00;
						}
						Change=true;
						Get_main_listDetail();
					}else{
						menu.MessageTxt("请求失败", "系统提示");
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					menu.MessageTxt("操作失败", "系统提醒");
				}
			});
		}catch(Exception exp){
			menu.MessageTxt("操作错误\n", "系统提醒");
		}
	}

	// Deletes the whole document with t07_02_00 after confirmation. It needs permission[108] and a
	// document id. On "成功" it sets result code 5 with Change true and finishes; any other reply is
	// shown after "请求失败:".
	public void onDeleteBill(){
		try{
			if(permission[108]==0){
				menu.MessageTxt("无此权限", "权限受限提示");
			}else{
				if(manage_03_08_01_00.toString().equals("")||manage_03_08_01_00.toString().equals("null")){
					menu.MessageTxt("单据编号不能为空", "系统提醒");
					return;
				}
				AlertDialog.Builder Builder00=new AlertDialog.Builder(this);
				Builder00.setTitle("提示信息");
				Builder00.setMessage("确定删除单据吗？");
				Builder00.setPositiveButton("确定", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface arg0, int arg1) {
						Asynhttpclient client = new Asynhttpclient();
						StringBuilder See= new StringBuilder();
						See.append("DataType=").append("t07_02_00")
						.append("&t07000=").append(encodeParam(manage_03_08_01_00))
						.append("&t07031=").append(encodeParam(UserInfo[4]));
						client.GetInfo(SystemInfo[1]+"dsmc", See,
							new MyHandler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00=(String)content;
									if(str00.equals("成功")){
										Intent Intent01=new Intent();
										Intent01.putExtra("Change", true);
										setResult(5,Intent01);
										finish();
									}else{
										menu.MessageTxt("请求失败:\n"+str00, "系统提示");
									}
								}
								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("删除产品失败", "系统提醒");
								}
							}
						);
					}
				});
				Builder00.setNegativeButton("取消",null);
				Builder00.create().show();
			}
		}catch(Exception exp){
			menu.MessageTxt("删除单据错误", "系统提醒");
		}
	}

	// Sends the header and the edit-panel line together as t07_01_01, every value encoded, after
	// permission[106], customer and confirmation checks. Values are read as the views display
	// them, so _23 keeps its "件" suffix and _24 its "￥" prefix. Any reply other than "请求失败"
	// becomes the document id.
	public void onSubmitBillDetail(){
		try{
			if(permission[106]==0){
				menu.MessageTxt("无此权限", "权限受限提示");
				return;
			}
			if(manage_03_08_01_05.toString().equals("")||
			manage_03_08_01_05.toString().equals("null")){
				menu.MessageTxt("请选择客户","系统提示");
				return;
			}
			AlertDialog.Builder Builder00=new AlertDialog.Builder(this);
			Builder00.setTitle("提示信息");
			Builder00.setMessage("确定新增该单据吗？");
			Builder00.setPositiveButton("确定", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface arg0, int arg1) {
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder See= new StringBuilder();
					// t07011, t07014 and t07027 are always the text "null".
					See.append("DataType=").append("t07_01_01")
					.append("&t07000=").append(encodeParam(manage_03_08_01_00))
					.append("&t07001=").append(encodeParam(manage_03_08_01_01.getText().toString()))
					.append("&t07002=").append(encodeParam(manage_03_08_01_02))
					.append("&t07003=").append(encodeParam(manage_03_08_01_03))
					.append("&t07004=").append(encodeParam(manage_03_08_01_04))
					.append("&t07005=").append(encodeParam(manage_03_08_01_05))
					.append("&t07006=").append(encodeParam(manage_03_08_01_06.getText().toString()))
					.append("&t07007=").append(encodeParam(manage_03_08_01_07.getText().toString()))
					.append("&t07008=").append(encodeParam(manage_03_08_01_08.getText().toString()))
					.append("&t07009=").append(encodeParam(manage_03_08_01_09))
					.append("&t07010=").append(encodeParam(manage_03_08_01_10.getText().toString()))
					.append("&t07011=").append("null")
					.append("&t07012=").append(encodeParam(manage_03_08_01_12))
					.append("&t07013=").append(encodeParam(manage_03_08_01_13.getText().toString()))
					.append("&t07014=").append("null")
					.append("&t07015=").append(encodeParam(manage_03_08_01_15))
					.append("&t07016=").append(encodeParam(manage_03_08_01_16.getText().toString()))
					.append("&t07017=").append(encodeParam(manage_03_08_01_17))
					.append("&t07018=").append(encodeParam(manage_03_08_01_18.getText().toString()))
					.append("&t07019=").append(encodeParam(manage_03_08_01_19.getText().toString()))
					.append("&t07020=").append(encodeParam(manage_03_08_01_20.getText().toString()))
					.append("&t07021=").append(encodeParam(manage_03_08_01_21))
					.append("&t07022=").append(encodeParam(manage_03_08_01_22))
					.append("&t07023=").append(encodeParam(manage_03_08_01_23.getText().toString()))
					.append("&t07024=").append(encodeParam(manage_03_08_01_24.getText().toString()))
					.append("&t07025=").append(encodeParam(manage_03_08_01_25))
					.append("&t07026=").append(encodeParam(manage_03_08_01_26.getText().toString()))
					.append("&t07027=").append("null")
					.append("&t07028=").append(encodeParam(manage_03_08_01_28))
					.append("&t07029=").append(encodeParam(manage_03_08_01_29))
					.append("&t07030=").append(encodeParam(manage_03_08_01_30))
					.append("&t07031=").append(encodeParam(UserInfo[4]))
					.append("&t08000=").append(encodeParam(manage_03_08_01_00))
					.append("&t08001=").append(encodeParam(manage_03_08_01_NewRecord_01))
					.append("&t08002=").append(encodeParam(manage_03_08_01_NewRecord_02))
					.append("&t08003=").append(encodeParam(manage_03_08_01_NewRecord_03.getText().toString()))
					.append("&t08004=").append(encodeParam(manage_03_08_01_NewRecord_04.getText().toString()))
					.append("&t08005=").append(encodeParam(manage_03_08_01_NewRecord_05.getText().toString()))
					.append("&t08006=").append(encodeParam(manage_03_08_01_NewRecord_06.getText().toString()))
					.append("&t08007=").append(encodeParam(manage_03_08_01_NewRecord_07.getText().toString()))
					.append("&t08008=").append(encodeParam(manage_03_08_01_NewRecord_08.getText().toString()))
					.append("&t08009=").append(encodeParam(manage_03_08_01_NewRecord_09.getText().toString()))
					.append("&t08010=").append(encodeParam(manage_03_08_01_NewRecord_10.getText().toString()))
					.append("&t08011=").append(encodeParam(manage_03_08_01_NewRecord_11))
					.append("&t08012=").append(encodeParam(manage_03_08_01_NewRecord_12))
					.append("&t08013=").append(encodeParam(manage_03_08_01_NewRecord_13))
					.append("&t08014=").append(encodeParam(manage_03_08_01_NewRecord_14))
					.append("&t08015=").append(encodeParam(manage_03_08_01_NewRecord_15))
					.append("&t08016=").append(encodeParam(manage_03_08_01_NewRecord_16))
					.append("&t08017=").append(encodeParam(manage_03_08_01_NewRecord_17))
					.append("&t08018=").append(encodeParam(manage_03_08_01_NewRecord_18))
					.append("&t08019=").append(encodeParam(UserInfo[4]));
					client.GetInfo(SystemInfo[1]+"dsmc", See,
							new MyHandler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00=(String)content;
									if(str00.equals("请求失败")){
										menu.MessageTxt("请求失败", "系统提示");
									}else{
										manage_03_08_01_00=str00;
										Get_main_listDetail();
										Change=true;
										menu.MessageTxt("新增单据成功!", "系统提醒");
									}
								}
								@Override
								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
								}
							}
						);
				}
			});
			Builder00.setNegativeButton("取消",null);
			Builder00.create().show();
			manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
		}catch(Exception exp){
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	// Dispatches picker results by request code. A null data Intent, as when a picker closes
	// without a result, is ignored, and so is any unlisted code. Codes 7 to 10 store the picked
	// values and save the header at once when lines exist; with no lines the values stay local
	// until ReceiveDetail or Modify sends them.
	@Override
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data) {		
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null){
			// Code 6 carries the chosen products as RecordString, where "" means nothing was
			// picked. The teaching step advances only when something was picked.
			if(RequestCode==6){//增加一个明细
				String RecordString=data.getStringExtra("RecordString");
				if(RecordString.equals("")){
					menu.MessageTxt("未选中任何产品","提示");
				}
				else{
					ReceiveRecord(RecordString);
					Steps++;
				}
			}else if(RequestCode==7){
				String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
				manage_03_08_01_06.setText(NewRecordArray[2]);
				manage_03_08_01_07.setText(NewRecordArray[3]);
				manage_03_08_01_08.setText(NewRecordArray[4]);
				manage_03_08_01_18.setText(NewRecordArray[6]);
				manage_03_08_01_32.setText(NewRecordArray[1]);
				manage_03_08_01_05=NewRecordArray[0];
				manage_03_08_01_17=NewRecordArray[5];
				manage_03_08_01_21=NewRecordArray[7];
				manage_03_08_01_33.setText(NewRecordArray[8]);
				if(PersonDetail.size()!=0){
					onSubmitBill();	
				}
				Steps++;
			}else if(RequestCode==8){
				String[] RecordString=data.getStringArrayExtra("RecordString");
				manage_03_08_01_17=RecordString[0];
				manage_03_08_01_18.setText(RecordString[1]);
				if(PersonDetail.size()!=0){
					onSubmitBill();	
				}
			}else if(RequestCode==9){
				String[] RecordString=data.getStringArrayExtra("RecordString");
				manage_03_08_01_15=RecordString[0];
				manage_03_08_01_16.setText(RecordString[1]);
				if(PersonDetail.size()!=0){
					onSubmitBill();	
				}
			}else if(RequestCode==10){
				String[] RecordString=data.getStringArrayExtra("RecordString");
				manage_03_08_01_22=RecordString[0];
				manage_03_08_01_34.setText(RecordString[1]);
				manage_03_08_01_15=RecordString[2];
				manage_03_08_01_16.setText(RecordString[3]);
				if(PersonDetail.size()!=0){
					onSubmitBill();	
				}
				Steps++;
			}else if(RequestCode == 110){
				String str00=data.getStringExtra("result");
				Intent Intent00=new Intent(this,manage_03_20_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("CallModule","销售单");
				Intent00.putExtra("SelectedId",SelectedId);
				Intent00.putExtra("KeyWord", str00);
				Intent00.putExtra("CarNameSend", manage_03_08_01_34.getText().toString());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00,6);
			}
		}
	}

	
	// Adds picked products to the document. Without a customer it stops with a prompt, and without
	// a document id it hands over to ReceiveDetail, which creates the header and lines in one
	// request. Otherwise it confirms and sends t08_01_01 with the picker string as t08017, then
	// reloads on success.
	public void ReceiveRecord(final String SpecificationCode){
		try {
			if(manage_03_08_01_05.toString().equals("")||manage_03_08_01_05.toString().equals("null")){
				menu.MessageTxt("请选择客户", "系统提示");
			}else{
				if(manage_03_08_01_00.equals("")||manage_03_08_01_00.equals("null")){//不存在运单，先添加运单，再添加运单明细
					ReceiveDetail(SpecificationCode);
				}else{//存在运单，直接添加运单明细
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    	builder.setTitle("提示信息");
			    	builder.setMessage("确定添加记录吗？");
			    	builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient jsonThread=new Asynhttpclient();
					    	StringBuilder params=new StringBuilder();
					    	params.append("DataType=").append("t08_01_01").append("&t08000=").append(manage_03_08_01_00)
					    	.append("&t08017=").append(SpecificationCode)
					    	.append("&t08019=").append(UserInfo[4]);
							jsonThread.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler(){
								@Override
								public void onSuccess(Object content){
									super.onSuccess(content);
									String str00=(String)content;
									if(!str00.equals("请求失败")){
										if(manage_03_08_01_00.equals("null")){
											manage_03_08_01_00=str00;
											menu.MessageTxt("新增成功!", "系统提醒");
										}else{
											menu.MessageTxt("添加成功!", "系统提醒");
										}
										Change=true;
										Get_main_listDetail();
									}else{
										menu.MessageTxt("请求失败", "系统提示");
									}
						        }
								@Override
						        public void onFailure(Object content){
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
						        }
							});
						}
					});
			    	builder.setNegativeButton("取消", null);
			    	builder.create().show();
			    	// The edit panel closes as soon as the dialog shows, whatever the answer.
			    	manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");}
	}

	
	//单据基本信息处理
	public void ReceiveDetail(final String SpecificationCode){
		// Creates the document and its first lines in one confirmed t07_01_03 request. It uses the
		// header values gathered so far, sends the picker string as t08017, and encodes nothing. A
		// reply other than "请求失败" becomes the document id, and the document reloads.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("提示信息");
	    	builder.setMessage("确定新增单据吗？");
	    	builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Asynhttpclient jsonThread=new Asynhttpclient();
			    	StringBuilder params=new StringBuilder();
			    	params.append("DataType=").append("t07_01_03")//新增运单信息
			    	.append("&t07003=").append(manage_03_08_01_03)//包装规格id
        	    	.append("&t07004=").append(manage_03_08_01_04)//产品名称id
			    	.append("&t07005=").append(manage_03_08_01_05)//客户id
			    	.append("&t07006=").append(manage_03_08_01_06.getText().toString())
			    	.append("&t07007=").append(manage_03_08_01_07.getText().toString())
			    	.append("&t07008=").append(manage_03_08_01_08.getText().toString())//收货地址
			    	.append("&t07009=").append(UserInfo[0])//创建人
			    	.append("&t07010=").append(UserInfo[2])//创建人名称
			    	.append("&t07015=").append(manage_03_08_01_15)//客户联系人id
			    	.append("&t07016=").append(manage_03_08_01_16.getText().toString())//客户联系人名称
			    	.append("&t07017=").append(manage_03_08_01_17)//客户联系人电话id
			    	.append("&t07018=").append(manage_03_08_01_18.getText().toString())//客户联系人电话
			    	.append("&t07021=").append(manage_03_08_01_21)//生产厂家id
			    	.append("&t07022=").append(manage_03_08_01_22)//生产厂家
			    	.append("&t07028=").append(UserInfo[0])
			    	.append("&t07029=").append(manage_03_08_01_29)
			    	.append("&t07031=").append(UserInfo[4])//公司id
			    	.append("&t08000=").append(manage_03_08_01_00)
        	    	.append("&t08017=").append(SpecificationCode)
        	    	.append("&t08019=").append(UserInfo[4]);//公司id
					jsonThread.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler(){
						@Override
						public void onSuccess(Object content){
							super.onSuccess(content);
							String str00=(String)content;
							if(!str00.equals("请求失败")){
								manage_03_08_01_00=str00;
								Get_main_listDetail();
								menu.MessageTxt("新增单据成功!", "系统提醒");
								Change=true;
							}else{
								menu.MessageTxt("请求失败", "系统提示");
							}
				        }
						@Override
				        public void onFailure(Object content){
							super.onFailure(content);
							menu.MessageTxt("操作失败", "系统提醒");
				        }
					});
				}
			});
	    	builder.setNegativeButton("取消", null);
	    	builder.create().show();
	    	manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");}
	}

	
	//获取该客户该产品上一次的三项记录值，点击对应文本可填入输入框
	private void GetLastPrice(String MaterialId){
		// Fetches earlier values with t08_04_08 for the current customer (_05) and the given
		// product key. Only a reply of exactly three "|" parts fills the values: "12|11.5|null"
		// gives 12, 11.5 and "". "12|11|" splits into two parts, and it and "无数据" give three
		// blanks.
		Asynhttpclient jsonThread = new Asynhttpclient();
		StringBuilder params = new StringBuilder();
    	params.append("DataType=").append("t08_04_08")
    	.append("&CustomerId=").append(manage_03_08_01_05)
        .append("&ProductModel=").append(MaterialId)
        .append("&CompanyId=").append(UserInfo[4]);
		jsonThread.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler(){
					@Override
					public void onSuccess(Object content){
						super.onSuccess(content);
						String str00=(String)content;
						// The labels are blanked before the reply is read, so they carry no text
						// afterwards; the values are reached only by tapping.
						manage_03_08_01_NewRecord_03Last.setText("");
						manage_03_08_01_NewRecord_04Last.setText("");
						manage_03_08_01_NewRecord_05Last.setText("");
						final String[] array00 = new String[]{"", "", ""};
						if(!str00.equals("无数据")&&!str00.equals("请求失败")){
							String[] str00_array=str00.split("\\|");
							if(str00_array.length==3){
								array00[0]=str00_array[0];
								array00[1]=str00_array[1];
								array00[2]=str00_array[2];
							}
						}
						for(int i=0;i<3;i++){
							if(array00[i].equals("null")){
								array00[i]="";
							}
						}
						// Each tap copies its value into the matching price input. These listeners
						// replace those set for an earlier line, so a tap always uses the latest
						// reply.
						manage_03_08_01_NewRecord_03Last.setOnClickListener(new View.OnClickListener() {  
							@Override  
							public void onClick(View v) {
								manage_03_08_01_NewRecord_03.setText(array00[0]);
							}
						});
						manage_03_08_01_NewRecord_04Last.setOnClickListener(new View.OnClickListener() {  
							@Override  
							public void onClick(View v) {
								manage_03_08_01_NewRecord_04.setText(array00[1]);
							}
						});
						manage_03_08_01_NewRecord_05Last.setOnClickListener(new View.OnClickListener() {  
							@Override  
							public void onClick(View v) {
								manage_03_08_01_NewRecord_05.setText(array00[2]);
							}
						});
					}
		       		@Override
				    public void onFailure(Object content){
		       			super.onFailure(content);
		       			// A transport failure shows "请求失败"; the labels keep whatever listeners the
		       			// previous reply set.
		       			menu.MessageTxt("请求失败", "系统提示");
				    }
				});
	}

	
	// Turns the document into a goods request with t09_01_03 after confirmation. It needs
	// permission[62] and a document id other than "". On "成功" it shows a message and reloads; any
	// other reply shows a failure message.
	private void BatchRequire(){
		if(permission[62]==0){
			menu.MessageTxt("没有权限", "提示");}
		else{
			if(manage_03_08_01_00.equals("")){
				menu.MessageTxt("没有选中任何单据", "提示");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    	builder.setTitle("提示信息");
		    	builder.setMessage("确定提交要货单吗？");
		    	builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Asynhttpclient jsonThread = new Asynhttpclient();
			        	StringBuilder params= new StringBuilder();
			        	params.append("DataType=").append("t09_01_03")
			        	.append("&t07000=").append(manage_03_08_01_00)
			        	.append("&t09004=").append(UserInfo[0])
			        	.append("&t09005=").append(UserInfo[2])
			        	.append("&t09014=").append(UserInfo[4]);
						jsonThread.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler(){
									@Override
									public void onSuccess(Object content){
										super.onSuccess(content);
										String str00=(String)content;
							       		if(str00.equals("成功")){
							       			menu.MessageTxt("提交要货单成功,请到要货单继续处理", "提示");
											Get_main_listDetail();
							       		}else{
							       			menu.MessageTxt("批量要货失败", "提示");
							       		}
							       }
							       @Override
							       public void onFailure(Object content){
							    	   super.onFailure(content);
							    	   menu.MessageTxt("请求失败", "系统提示");
								    }
						});
					}
				});
		    	builder.setNegativeButton("取消", null);
		    	builder.create().show();
			}
		}
	}

	
	/*---支付方式UI选择---*/
	public void ChoosePayMode(int vId){
		// PayMode is cleared first, so tapping the checked box again unchecks it and leaves
		// PayMode "". Checking a box sets its mode text and unchecks the other five; checking the
		// third box sets "现金".
		PayMode="";
		switch (vId) {
		case R.id.manage_03_08_01_PayInfo_00:
			if(manage_03_08_01_PayInfo_00.isChecked()){
				PayMode="支付宝";
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_08_01_PayInfo_01:
			if(manage_03_08_01_PayInfo_01.isChecked()){
				PayMode="微信";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_08_01_PayInfo_02:
			if(manage_03_08_01_PayInfo_02.isChecked()){
				PayMode="现金";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_08_01_PayInfo_03:
			if(manage_03_08_01_PayInfo_03.isChecked()){
				PayMode="银行转账";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;
		case R.id.manage_03_08_01_PayInfo_06:
			if(manage_03_08_01_PayInfo_06.isChecked()){
				PayMode="账户余额";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_04.setChecked(false);
			}
			break;			
		case R.id.manage_03_08_01_PayInfo_04:
			if(manage_03_08_01_PayInfo_04.isChecked()){
				PayMode="其他";
				manage_03_08_01_PayInfo_00.setChecked(false);
				manage_03_08_01_PayInfo_01.setChecked(false);
				manage_03_08_01_PayInfo_02.setChecked(false);
				manage_03_08_01_PayInfo_03.setChecked(false);
				manage_03_08_01_PayInfo_06.setChecked(false);
			}
			break;
		default:
			break;
		}
	}

	
	//设置支付方式UI
	public void ShowPayMode(String PayModeS){
		// Unchecks all six boxes, then checks the one whose mode text equals the argument. "" or
		// an unknown text leaves none checked.
		manage_03_08_01_PayInfo_00.setChecked(false);
		manage_03_08_01_PayInfo_01.setChecked(false);
		manage_03_08_01_PayInfo_02.setChecked(false);
		manage_03_08_01_PayInfo_03.setChecked(false);
		manage_03_08_01_PayInfo_06.setChecked(false);
		manage_03_08_01_PayInfo_04.setChecked(false);
		if(PayModeS.equals("支付宝"))
			manage_03_08_01_PayInfo_00.setChecked(true);
		else if(PayModeS.equals("微信"))
			manage_03_08_01_PayInfo_01.setChecked(true);
		else if(PayModeS.equals("现金"))
			manage_03_08_01_PayInfo_02.setChecked(true);
		else if(PayModeS.equals("银行转账"))
			manage_03_08_01_PayInfo_03.setChecked(true);
		else if(PayModeS.equals("账户余额"))
			manage_03_08_01_PayInfo_06.setChecked(true);
		else if(PayModeS.equals("其他"))
			manage_03_08_01_PayInfo_04.setChecked(true);
	}

// Sending payment, follow-up and signee requests, placing a phone call, offering map navigation,
// and starting the sales-order steps.
	/**付款执行*/
	public void SentPay(){
		// Records a payment or refund. It needs a customer and a numeric amount in
		// manage_03_08_01_PayInfo_05, then after confirmation sends t07_03_02 with PayRefund, the
		// document id, the amount and PayMode. "成功" reloads and closes the panel; any other reply
		// is quoted in the failure message.
		try{
			if(manage_03_08_01_05.toString().equals("")||manage_03_08_01_05.toString().equals("null")){
				menu.MessageTxt("请选择客户", "系统提示");
			}else{
				if(!FlieSever.isNumeric(manage_03_08_01_PayInfo_05.getText().toString())){
					menu.MessageTxt("付款金额必须为数值", "系统提醒");	
				}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(
						manage_03_08_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定提交吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								Asynhttpclient client = new Asynhttpclient();
							 StringBuilder str = new StringBuilder();// 用来保存最后拼接的字符串  
									// Values are appended unencoded, and t16008 is always the text
									// "null".
									str.append("DataType=").append("t07_03_02")
									    .append("&t16001=").append(PayRefund)// 收付标志
										.append("&t16003=").append(manage_03_08_01_05)// 业务伙伴
										.append("&t16004=").append(manage_03_08_01_00)//收付单号
										.append("&t16005=").append(manage_03_08_01_PayInfo_05.getText().toString())//收付金额
										.append("&t16006=").append(PayMode)//支付方式
										.append("&t16008=").append("null")//备注
										.append("&t16009=").append(UserInfo[0])//用户编号
										.append("&t16010=").append(UserInfo[2])//用户名称
										.append("&t16011=").append(UserInfo[4]);//公司编号
								client.GetInfo(
												SystemInfo[1] + "dsmc",str,
										new MyHandler() {

											public void onSuccess(Object content) {
												super.onSuccess(content);
												String str00=(String)content;
												if (str00.equals("成功")) {
												  Get_main_listDetail();
												  manage_03_08_01_PayInfo.setVisibility(View.INVISIBLE);
												} else {
													menu.MessageTxt("因"+str00+",请求未执行。",
															"失败");
												}
											}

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
			}
	
		}catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}

	
	/**提交客户跟踪*/
	public void SentFollow(){
		// Sends the follow-up text with t07_03_04 under the Operation parameter name; empty text
		// is refused before the dialog. "成功" reloads and closes the panel.
		try{
		if(manage_03_08_01_FollowInfor_00.getText().toString().equals("")){
			menu.MessageTxt("请输入内容", "系统提示");
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					manage_03_08_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定提交吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							Asynhttpclient client = new Asynhttpclient();
						 StringBuilder str = new StringBuilder();// 用来保存最后拼接的字符串  
								str.append("DataType=").append("t07_03_04")
								    .append("&DocumentId=").append(manage_03_08_01_00)
									.append("&Operation=").append(manage_03_08_01_FollowInfor_00.getText().toString())// 内容
									.append("&UserId=").append(UserInfo[0])// 用户编号
									.append("&UserName=").append(UserInfo[2])//用户名称
									.append("&CompanyId=").append(UserInfo[4]);//公司编号
							client.GetInfo(
											SystemInfo[1] + "dsmc",str,
									new MyHandler() {

										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00=(String)content;
											if (str00.equals("成功")) {
											  Get_main_listDetail();
											  manage_03_08_01_FollowInfor.setVisibility(View.INVISIBLE);
											} else {
												menu.MessageTxt("请求失败",
														"系统提示");
											}
										}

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
		}catch(Exception e){	
		menu.MessageTxt("操作错误","系统提醒");
	    }
	}

	// Calls the number in _08 after confirmation, only when GET_CALL_PHONE returns true.
	// ACTION_CALL places the call directly instead of opening the dialer. The number is trimmed,
	// and an empty one shows a message after the user has confirmed.
	public void CallPhone() {
		if (permissionList.GET_CALL_PHONE()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定拨打电话吗？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_CALL);
							if (TextUtils.isEmpty(manage_03_08_01_08.getText()
									.toString().trim())) {
								menu.MessageTxt("号码不能为空", "提示信息");
							} else {
								intent.setData(Uri.parse("tel:"
										+ manage_03_08_01_08.getText()
												.toString().trim()));
								startActivity(intent);
							}

						}
					});
			builder.create().show();
		}
	}

	
	/**签收--提交*/
	public void SentSignee(){
		// Saves the signee text as t07019 with t07_03_07 after confirmation; empty text is refused
		// first. "成功" reloads and closes the panel.
		try{
		if(manage_03_08_01_Signee_00.getText().toString().equals("")){
			menu.MessageTxt("请输入内容", "系统提示");
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(
					manage_03_08_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定提交吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							Asynhttpclient client = new Asynhttpclient();
						 StringBuilder str = new StringBuilder();// 用来保存最后拼接的字符串  
								str.append("DataType=").append("t07_03_07")
								    .append("&t07000=").append(manage_03_08_01_00)
									.append("&t07019=").append(manage_03_08_01_Signee_00.getText().toString())// 内容
									.append("&t07031=").append(UserInfo[4]);//公司编号
							client.GetInfo(
											SystemInfo[1] + "dsmc",str,
									new MyHandler() {

										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00=(String)content;
											if (str00.equals("成功")) {
											  Get_main_listDetail();
											  manage_03_08_01_Signee.setVisibility(View.INVISIBLE);
											} else {
												menu.MessageTxt("请求失败",
														"系统提示");
											}
										}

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
		}catch(Exception e){	
			menu.MessageTxt("操作错误","系统提醒");
		}
	
	}

	/**
	 * 判断手机上是否安装某个app
	 * @param packageName 包名
	 * @return 有安装返回true，未安装返回false
	 */
	private boolean isInstallByread(String packageName) {
	    // Tests only whether the path "/data/data/" + packageName exists as seen through
	    // java.io.File.
	    return new File("/data/data/" + packageName).exists();
	}

	/**导航--只支持百度，高德，腾讯地图*/
	public void Navigate_to_here(){
		// Adds one label per map app that isInstallByread finds, in a fixed order, inside the
		// navigation panel; when none is found it only shows a toast. The panel is cleared first,
		// so repeated taps do not stack labels.
		String BAIDU_PACKAGENAME = "com.baidu.BaiduMap"; //百度地图
		String GAODE_PACKAGENAME = "com.autonavi.minimap"; //高德地图
		String TENCENT_PACKAGENAME = "com.tencent.map"; //腾讯地图
		boolean isInstalledBaiDuMap=isInstallByread(BAIDU_PACKAGENAME);//是否安装了百度地图
		boolean isInstalledGaoDeMap=isInstallByread(GAODE_PACKAGENAME);//是否安装了高德地图
		boolean isInstalledTengXunMap=isInstallByread(TENCENT_PACKAGENAME);//是否安装了腾讯地图
		 if(isInstalledBaiDuMap||isInstalledGaoDeMap||isInstalledTengXunMap){
			 manage_03_08_01_navigation_main.setVisibility(View.VISIBLE);
			 manage_03_08_01_navigation.removeAllViews();
			 if(isInstalledBaiDuMap){
				 LinearLayout ly=new LinearLayout(this);
				  LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
				  lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.topMargin=20;
				  lyparams.leftMargin=20;
				  ly.setOrientation(LinearLayout.HORIZONTAL);
				  ly.setLayoutParams(lyparams);
				  TextView tv=new TextView(this);
			      LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, 0);
			      tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tv.setTextColor(Color.rgb(250, 250, 250));
				  tv.setBackgroundResource(R.drawable.document_status_bg_02);
				  tv.setText(" 百度地图 ");
				  tv.setLayoutParams(tvparams);
				  tv.setTextSize(16);
				  ly.addView(tv);
				  manage_03_08_01_navigation.addView(ly);
				  ly.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
						// Each label hides the panel and passes the _37 value as gps and the _06
						// text as address, blanks sent as "null", with its app code. A blank _37
						// and address "X" give CallNavigationStrart("null", "X", 1) from the label
						// with code 1.
						String gps=manage_03_08_01_37;
						String name=manage_03_08_01_06.getText().toString();
						String address=manage_03_08_01_06.getText().toString();
						if(address.equals("")){address="null";}
						if(name.equals("")){name="null";}
						if(gps.equals("")){gps="null";}
						if(address.equals("null")&&!name.equals("null")){address=name;}
						CallNavigation00.CallNavigationStrart(gps, address, 1);//1-百度、2-高德、3-腾讯导航
					}
					  
				  });
			 }
			 if(isInstalledGaoDeMap){
				 LinearLayout ly=new LinearLayout(this);
				  LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
				  lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.topMargin=20;
				  lyparams.leftMargin=20;
				  ly.setOrientation(LinearLayout.HORIZONTAL);
				  ly.setLayoutParams(lyparams);
				  TextView tv=new TextView(this);
			      LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, 0);
			      tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tv.setTextColor(Color.rgb(250, 250, 250));
				  tv.setBackgroundResource(R.drawable.document_status_bg_02);
				  tv.setText(" 高德地图 ");
				  tv.setLayoutParams(tvparams);
				  tv.setTextSize(16);
				  ly.addView(tv);
				  manage_03_08_01_navigation.addView(ly);
				  ly.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
						String gps=manage_03_08_01_37;
						String name=manage_03_08_01_06.getText().toString(); 
						String address=manage_03_08_01_06.getText().toString(); 
						if(address.equals("")){address="null";}
						if(name.equals("")){name="null";}
						if(gps.equals("")){gps="null";}
						if(address.equals("null")&&!name.equals("null")){address=name;}
						CallNavigation00.CallNavigationStrart(gps, address, 2);//1-百度、2-高德、3-腾讯导航
					}
					  
				  });
			 }
			 if(isInstalledTengXunMap){
				 LinearLayout ly=new LinearLayout(this);
				  LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(0, 0);
				  lyparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  lyparams.topMargin=20;
				  lyparams.leftMargin=20;
				  ly.setOrientation(LinearLayout.HORIZONTAL);
				  ly.setLayoutParams(lyparams);
				  TextView tv=new TextView(this);
			      LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(0, 0);
			      tvparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tvparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				  tv.setTextColor(Color.rgb(250, 250, 250));
				  tv.setBackgroundResource(R.drawable.document_status_bg_02);
				  tv.setText(" 腾讯地图 ");
				  tv.setLayoutParams(tvparams);
				  tv.setTextSize(16);
				  ly.addView(tv);
				  manage_03_08_01_navigation.addView(ly);
				  ly.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						manage_03_08_01_navigation_main.setVisibility(View.INVISIBLE);
						String gps=manage_03_08_01_37;
						String name=manage_03_08_01_06.getText().toString(); 
						String address=manage_03_08_01_06.getText().toString(); 
						if(address.equals("")){address="null";}
						if(name.equals("")){name="null";}
						if(gps.equals("")){gps="null";}
						if(address.equals("null")&&!name.equals("null")){address=name;}
						CallNavigation00.CallNavigationStrart(gps, address, 3);//1-百度、2-高德、3-腾讯导航
					}
					  
				  });
			 }
		 }else{
			  Toast.makeText(this, "您尚未安装地图", Toast.LENGTH_LONG).show();
		 }
	}

	
	/**销售订单的步骤*/
	public void Steps_manage(){
		// Only the sales-order teaching id runs the steps; with other teaching ids the overlay
		// shows but Next does nothing.
		if(TeachingModeId==Machine_Teach_ID.SalesOrder)
		{
			Steps_01();
		}
	
	}

// Teaching-mode logic for the order screen: highlights each view in turn and reports any failure.

    public void Steps_01() {
        // Shows the step in Steps, one per Next tap, by pointing machine_teach at a view with a
        // message. Some steps advance Steps in their animation callback. Others wait for a picker
        // result or a status change, so tapping Next again replays the same step.
        try {
            if (!Stepsing) {
                Stepsing = true;
                // Steps 8 to 11 follow the status rather than the counter: "审核中" or "重新审核" gives
                // 8, "待要货" 9, "待发货" 10, and "已发货" or "已审核" 11. With Steps at 9 and status "待发货",
                // the next tap shows step 10.
                if (Steps > 7 && Steps < 12) {//步骤8到11按单据状态重新定位
                    if (DocumentInfo_08[2].equals("审核中") || DocumentInfo_08[2].equals("重新审核"))
                        Steps = 8;
                    else if (DocumentInfo_08[2].equals("待要货"))
                        Steps = 9;
                    else if (DocumentInfo_08[2].equals("待发货"))
                        Steps = 10;
                    else if (DocumentInfo_08[2].equals("已发货") || DocumentInfo_08[2].equals("已审核"))
                        Steps = 11;
                }
                switch (Steps) {
                    // Step 0 waits; Steps becomes 1 only when the code-7 picker returns.
                    case 0:
                        teachingmode_msg.setText("选择客户");
                        machine_teach.setViewAnimation(manage_03_08_01_32, 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    // Step 1 waits for a code-6 result that carries products.
                    case 1:
                        teachingmode_msg.setText("点击添加产品");
                        machine_teach.setViewAnimation(manage_03_08_01_AddProduct, -1, true, 0, -50, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;

                    // Step 2 needs a saved document with at least one drawn row. It points at
                    // child 2 of the first row, the text column whose tap opens the edit panel.
                    // Any missing piece shows a stop message and sets Steps to 16, so the next tap
                    // closes the activity.
                    case 2:
                        if (manage_03_08_01_00 != null && !manage_03_08_01_00.equals("null") && !manage_03_08_01_00.equals("")) {
                            if (manage_03_08_01_Detail.getChildCount() > 0) {
                                LinearLayout mode_02_00_01 = (LinearLayout) manage_03_08_01_Detail.getChildAt(0);
                                if (mode_02_00_01.getChildCount() > 0) {
                                    LinearLayout ly = (LinearLayout) mode_02_00_01.getChildAt(0);
                                    if (ly.getChildCount() > 0) {
                                        LinearLayout ly01 = (LinearLayout) ly.getChildAt(2);
                                        teachingmode_msg.setText("点击可修改数量单价");
                                        machine_teach.setViewAnimation(ly01, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                                            @Override
                                            public void onSuccess(Object content) {
                                                super.onSuccess(content);
                                                Stepsing = false;
                                                Steps++;
                                            }
                                        });
                                    } else {
                                        teachingmode_msg.setText("订单未保存,教程模式将中断");
                                        Stepsing = false;
                                        Steps = 16;
                                    }
                                } else {
                                    teachingmode_msg.setText("订单未保存,教程模式将中断");
                                    Stepsing = false;
                                    Steps = 16;
                                }

                            } else {
                                teachingmode_msg.setText("订单未保存,教程模式将中断");
                                Stepsing = false;
                                Steps = 16;
                            }

                        } else {
                            teachingmode_msg.setText("订单未保存,教程模式将中断");
                            Stepsing = false;
                            Steps = 16;
                        }


                        break;
                    // Step 3 writes "2" into the grade 0 count once its animation ends.
                    case 3:
                        teachingmode_msg.setText("修改数量");
                        machine_teach.setViewAnimation(manage_03_08_01_NewRecord_06, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_03_08_01_NewRecord_06.setText("2");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 4:
                        teachingmode_msg.setText("点击可获取该客户最近成交价");
                        machine_teach.setViewAnimation(manage_03_08_01_NewRecord_03Last, 3, false, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 5:
                        teachingmode_msg.setText("点击提交");
                        machine_teach.setViewAnimation(manage_03_08_01_NewRecord_Submit, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    // Step 6 waits for the code-10 vehicle result.
                    case 6:
                        teachingmode_msg.setText("选择送货车辆");
                        machine_teach.setViewAnimation(manage_03_08_01_34, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    // Step 7 advances after its animation whether or not the submit is made; from
                    // 8 on, the status decides the step.
                    case 7:
                        teachingmode_msg.setText("提交订单");
                        machine_teach.setViewAnimation(manage_03_08_01_Submit, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    // Steps 8 and 9 do not advance the counter; the status remapping above moves
                    // on once the status changes.
                    case 8:
                        teachingmode_msg.setText("审核订单");
                        machine_teach.setViewAnimation(manage_03_08_01_Examine, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    case 9:
                        teachingmode_msg.setText("生成要货单");
                        machine_teach.setViewAnimation(manage_03_08_01_Require, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    // Step 10 relabels Next as "完成" but keeps Steps, so the next tap reaches 11
                    // only after the status becomes "已发货" or "已审核".
                    case 10:
                        teachingmode_msg.setText("点击发车");
                        machine_teach.setViewAnimation(manage_03_08_01_Depart, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                teachingmode_Next_Txt.setText("完成");
                            }
                        });
                        break;
                    case 11:
                        teachingmode_msg.setText("点击签收");
                        machine_teach.setViewAnimation(manage_03_08_01_Sign, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 12:
                        teachingmode_msg.setText("点击付款");
                        machine_teach.setViewAnimation(manage_03_08_01_pay, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 13:
                        teachingmode_msg.setText("选择付款方式");
                        machine_teach.setViewAnimation(manage_03_08_01_PayInfo_00, 3, false, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    // Step 14 puts "100" in the payment amount once its animation ends.
                    case 14:
                        teachingmode_msg.setText("输入支付金额");
                        machine_teach.setViewAnimation(manage_03_08_01_PayInfo_05, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_03_08_01_PayInfo_05.setText("100");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    // Step 15 relabels Next as "完成", and the tap after it reaches step 16.
                    case 15:
                        teachingmode_msg.setText("点击收款");
                        machine_teach.setViewAnimation(manage_03_08_01_PayInfo_Pay, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    // Step 16 closes the screen without setResult, so Change is not reported on
                    // this path.
                    case 16:
                        finish();
                        break;
                }
            }

        } catch (Exception ex) {
            // Any exception is shown with its message text under the title "提示".
            menu.MessageTxt(ex.getMessage(), "提示");
        }
    }
}
