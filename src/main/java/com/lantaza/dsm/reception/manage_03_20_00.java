/*
 * Lists stock records fetched page by page from the server and, depending on the CallModule extra,
 * lets the user add them to a cart, tick them for label printing or return a choice. After the
 * layout is set, initialization binds views, restores filters, and starts a request chain that
 * builds category, brand, car and warehouse chips while Get_main_list loads page one. Each chip
 * tap that changes a filter rewrites the shared filter strings and reloads, and ListVersion drops
 * replies from superseded searches. Both adapters read the Person and ShopCartPerson fields
 * directly, so reassigning a field and notifying refreshes its list.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_20;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_ShopCart;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.datasever.Data_03_shopcart;
import java.util.ArrayList;
import java.util.List;
import android.icu.util.Calendar;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.Toast;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_01;
import com.lantaza.dsm.print.MainActivity_bluetooth;
import java.io.Serializable;
import android.os.Vibrator;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.widget.DatePicker;
import com.activity.CaptureActivity;
import java.text.ParseException;
import java.util.Date;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.ListAdapter;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_00;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class manage_03_20_00 extends ActionBarActivity implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Passed to menu.onClick_toALL as the current screen name whenever one of the four bottom tabs
     * is tapped.
     */
    String thisclass = "管理";
    /**
     * Stays empty unless the launching intent carries a CallModule extra. Its exact Chinese value
     * then picks the mode used by onCreate, both adapters, the return-data button and the cart
     * queries. It is assigned once in initialization and not changed afterwards, so row layouts
     * can collapse mode-specific views without restoring them.
     */
    String CallModule = "";
    /********** 接收资料 */
    Intent Intent00;
    //接收参数
    String[] SystemInfo;
    /**
     * Arrays handed over by the launching screen and forwarded unchanged to the menu, printing and
     * image screens. UserInfo[0] becomes the UserId filter when permission[127] is 0, UserInfo[4]
     * is sent as CompanyId with each request, and SystemInfo[1] is the server base that request
     * and thumbnail URLs are built on.
     */
    String[] UserInfo;
    /**
     * Two flags are read here: permission[127] equal to 0 narrows list, statistics, car and
     * warehouse queries to the current user, and permission[137] equal to 1 adds cost and profit
     * to the summary line and keeps price blocks visible when no CallModule was given.
     */
    int[] permission;

    /**
     * Main result list. Its rows come from the Person field, which a new search clears and each
     * further page appends to; MyadapterList indexes Person directly by position.
     */
    ListView manage_03_20_00_ListView;
    //变量
    List<Machine_03_20> Person = new ArrayList<Machine_03_20>();
    /**
     * Cart contents for the current CallModule. Cart changes replace this field with a fresh list
     * from DataShopcart.GetListAll, and ShopCartMyadapterList reads the field on every getCount
     * and getView, so notifyDataSetChanged after the reassignment shows the new contents.
     * MyadapterList also scans it to mark rows already in the cart.
     */
    List<Machine_03_20_ShopCart> ShopCartPerson = new ArrayList<Machine_03_20_ShopCart>();

    ListView manage_03_20_00_ShopCart_ListView;
    /**
     * Floating cart button; it and its count badge are made visible in the five cart modes set up
     * in initialization.
     */
    FrameLayout manage_03_20_00_ToShopCart;
    //组件
    TextView manage_03_20_00_ToShopCart_txt,manage_03_20_00_Title;

    /**
     * Filter panel container; the Screen button toggles it between VISIBLE and INVISIBLE and
     * ScreenClose hides it. ScreenMain inside it receives the heading labels and chip rows built
     * at runtime.
     */
    FrameLayout manage_03_20_00_ScreenMainScroll;
    LinearLayout manage_03_20_00_ScreenMain,
            manage_03_20_00_Screen;

    Button manage_03_20_00_ScreenClose,
            manage_03_20_00_Search;

    EditText manage_03_20_00_KeyWord;

    TextView manage_03_20_00_startdate, manage_03_20_00_enddate,
            manage_03_20_00_temp_00, manage_03_20_00_temp_01,
            manage_03_20_00_temp_02, manage_03_20_00_temp_03,
            manage_03_20_00_temp_04, manage_03_20_00_temp_05,
            manage_03_20_00_temp_06, manage_03_20_00_temp_07,
            manage_03_20_00_temp_08;

	/**
	 * Filters start as the text "null", and that text is what gets posted until a value is set.
	 */
	//商品分类
	/**
	 * This is the literal text "null", not a null reference. Non-empty checks treat it as a
	 * selected value.
	 */
	// 列表刷新数据的中心 "":所有或两者都选	"车辆":仅车辆	"仓库":仅仓库
    String Category = "null", Brand = "null", WareName = "null",
            WareNameSend = null, CarName = "null", CarNameSend = null,
            Central = "null";
    /**
     * Sent verbatim as WarehId, WarehPId and SourceNo in the list and statistics queries. The
     * first two come from intent extras, else from saved preferences, and are saved back by
     * Get_main_list; SourceNo comes only from the intent.
     */
    String WarehId = "null", WarehPId = "null", SourceNo = "null";
    /**
     * Search hint appended to the end of the stock summary text in GetStatistics; its wording
     * describes the keyword syntax the server accepts.
     */
    String SystemMsg = "关键字搜索:数字N+空格(表示N天内过期),以逗号分开多个关键字查询,可查询的内容包括:条形码,产品名称,生产批号,规格名称,仓库名称,仓位名称,记录编号,规格代码,进仓编号,追溯码,产品代码";

    /**
     * Norms and TraceId are sent with every list and statistics query and are set once from intent
     * extras. The typed keyword is read from the KeyWord EditText at request time.
     */
    String Norms = "null",
            KeyWord = "", TraceId = "";
    // 条码預览BITMAP
    LinearLayout manage_03_20_00_mode_add_00;
    /**
     * Thumbnails are downloaded in both adapters only when this equals 1; initialization
     * overwrites the default with the value from FlieSever.SetGetPreviewBitmapInfo.
     */
    int PreviewBitmapCode = 1;

    /**
     * mbaseAdapter stays null until the first page of a search returns rows, and is rebuilt on
     * each such first page. ShopCartAdapter exists only when a CallModule extra was supplied.
     * Quantity-dialog Submit and Delete call notifyDataSetChanged on both, and Get_main_listPage
     * on mbaseAdapter.
     */
    BaseAdapter mbaseAdapter,  ShopCartAdapter;

    TextView manage_03_20_00_Msg;
    LinearLayout manage_03_20_00_nothing;
    ProgressBar manage_03_20_00_nothing_Bar;
    TextView manage_03_20_00_ReturnData;

    // 變數存放
    float Interface_Font_Size = (float) 12.0;
    /**
     * Interface_Font_Size sizes the fixed controls and the generated filter chips;
     * Detail_Font_Size sizes list-row text and also stretches row height, which grows 3dp per
     * point above 12 in the result list and 5dp per point in the cart list.
     */
    float Detail_Font_Size = (float) 12.0;

    // 下拉式延遲變數
    int totalPageNo = 1;
    int PageDiffCount = 0;
    int OldSelectPosition = 0;
    /**
     * Next page number to request. Get_main_list resets it to 1 and a first page with rows raises
     * it to 2; each later page with rows adds one, and a current '无数据' or '请求失败' page reply sets
     * it back to 1. The scroll listener requests more only while it is not 1. Example: first page
     * loads → 2, page 2 loads → 3, page 3 returns 无数据 → 1 and scrolling stops fetching.
     */
    int PageNo = 1;
    /**
     * Set true just before a page request. Repeated onScroll calls while the list sits at the
     * bottom then do not send the same request again. Stays true until something clears it.
     */
	//设置只请求一次
    boolean Pageboo = false;
    /**
     * Search generation counter. Get_main_list increments it and each list reply compares the
     * value captured at request time, so replies from an earlier search or its pages are discarded
     * instead of being mixed into the current rows.
     */
    int ListVersion = 0;
    int PageCount = 10;

    /**
     * Text supplied by the caller in the five cart modes; a result row whose T04017 text occurs
     * anywhere inside it is drawn with a grey name. Null when the caller sent none, which skips
     * the check.
     */
    String SelectedId = null;
    /**
     * Tells onDateSet which field to fill; each date TextView sets it when opening its picker, and
     * the picker's callback arrives only after the user confirms.
     */
    String DateType = "StratDate";
    /**
     * True while the list is idle and false during touch scrolling or flinging, as set by
     * onScrollStateChanged.
     */
    boolean Pageimg = true;
    // 選單class
    menu menu;

    // 權限判別class
    PermissionList permissionList;

    /** 購物車 **/

    LinearLayout manage_03_20_00_ShopCart;
    TextView manage_03_20_00_ShopCart_close;
    TextView manage_03_20_00_ShopCart_Count;
    TextView manage_03_20_00_ShopCart_Amount;
    TextView manage_03_20_00_ShopCart_Submit;

    /*LayoutParams*/
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(
            0, 0);
    LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(
            0, 0);
    /**
     * NewRecordreparams restores a quantity-dialog grade row to full width and 40dp height after
     * zeroparams, the shared 0×0 params, collapsed it. zeroparams is how this screen hides a view
     * while keeping it in the layout, and one instance is shared by many views.
     */
    LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(
            0, 0);
    /**
     * Cart entry being edited in the quantity dialog. A row tap in either list replaces it; dialog
     * Submit writes the three quantity fields into it and Delete removes its T04017 from the cart.
     * It is not cleared when the dialog closes, so both buttons act on the last tapped entry.
     */
    Machine_03_20_ShopCart  ShopCartPerson_00;
	/**
	 * Local cart store; GetListAll, GetCount, GetAmount and GetResult are all called with
	 * CallModule on this screen.
	 */
	Data_03_shopcart DataShopcart;

    /** 新增修改 */
    /*LinearLayout*/
    LinearLayout manage_03_20_00_NewRecord;
    // 控制類別下拉式
    LinearLayout manage_03_20_00_NewRecord_grade00, manage_03_20_00_NewRecord_grade01,
            manage_03_20_00_NewRecord_grade02;

    // 关闭
    LinearLayout manage_03_20_00_NewRecord_Close;
    // 修改,新增
    LinearLayout manage_03_20_00_NewRecord_Delete, manage_03_20_00_NewRecord_Submit;

    /**
     * NewRecord_03 to _05 show the unit names (T32008, T32009, T32010) and are disabled in
     * initialization; NewRecord_06 to _08 hold the three quantities that the plus, minus and zero
     * buttons edit and Submit stores as T04007, T04008 and T04009.
     */
    EditText manage_03_20_00_NewRecord_03, manage_03_20_00_NewRecord_04,
            manage_03_20_00_NewRecord_05, manage_03_20_00_NewRecord_06,
            manage_03_20_00_NewRecord_07, manage_03_20_00_NewRecord_08;

    // 列印標籤,關閉
    LinearLayout manage_03_20_00_NewRecord_add0, manage_03_20_00_NewRecord_add1,
            manage_03_20_00_NewRecord_add2;

    // 下箭号
    LinearLayout manage_03_20_00_NewRecord_sub0, manage_03_20_00_NewRecord_sub1,
            manage_03_20_00_NewRecord_sub2;

    /**
     * Tap targets whose ids end in Zero; onClick sets the matching quantity field to '0' without
     * sound or vibration.
     */
    TextView manage_03_20_00_NewRecord_03LastZero, manage_03_20_00_NewRecord_04LastZero, manage_03_20_00_NewRecord_05LastZero;

    LinearLayout manage_03_20_00_NewRecord_03_main, manage_03_20_00_NewRecord_04_main, manage_03_20_00_NewRecord_05_main;
    /// 记录
    /*TextView*/
    TextView manage_03_20_00_NewRecord_21, manage_03_20_00_NewRecord_09, manage_03_20_00_NewRecord_10, manage_03_20_00_NewRecord_22,
            manage_03_20_00_NewRecord_25, manage_03_20_00_NewRecord_26, manage_03_20_00_NewRecord_27, manage_03_20_00_NewRecord_29;
    /***
     * QRcode
     **/
    LinearLayout manage_03_20_00_Qrcode;

    LinearLayout manage_03_20_00_Search_main;

    /**
     * Print button for label mode. Its visibility follows whether any row in Person is checked,
     * recomputed on each bind and each checkbox tap; Get_main_list hides it when a new search
     * starts.
     */
    LinearLayout manage_03_20_00_PrintTagBoard;

	//不能盘点的货位编号
    String[] AllowCheckId;

	/** 教育訓練模式 */
	// 主要FRAME
	FrameLayout teachingmode_main;
	// 放目標物件的FRAME
	LinearLayout teachingmode_include;
	// 下一步LAYOUT
	LinearLayout teachingmode_Next;
	// 下一步字
	TextView teachingmode_Next_Txt;
	// 提示字串
	TextView teachingmode_msg;
	// 手指圖片
	TextView teachingmode_hand;
	// 步驟
	int Steps = 0;
	// 教學模式class
	// 新教学模式
	Machine_Teach machine_teach;
	// 是否為步驟中
	boolean Stepsing = false;
	// 回傳STATUS/ MODE
	int TeachingModeId = 0;

    /**
     * Reads the launch extras, builds the menu helper, and picks the layout: any TeachingModeId
     * other than Machine_Teach_ID.Normal wraps the normal screen inside the teaching overlay.
     * initialization then binds views and starts the first requests, after which the bottom tabs,
     * search and scan buttons get this activity as click listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching intent is kept in Intent00, which initialization reads again for the
        // filter and mode extras.
        Intent00 = getIntent();
        // UserInfo, SystemInfo and permission must be read before the menu helper is built, since
        // it receives them; the rest of the screen indexes these arrays without null checks, so
        // callers must supply all three.
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        /** 選單調用方式 */
        menu = new menu(this, SystemInfo, UserInfo, permission);
			/** 教育訓練模式 */
		// 得到TeachingModeId
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// 判定全教為內容還是功能
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			//// 載入全教layout
			setContentView(R.layout.teachingmode);

			/** TOP MENU **/
			// 得到主要FRAME
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			// 得到目標物件include
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			// 點選下一步
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			// 下一步文字
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			// 顯示提示文字
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			// 手指圖片
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			// 點選下一步
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				// Each Next tap advances the teaching script chosen by TeachingModeId.
				@Override
				public void onClick(View v) {
					// 執行步驟流程
					Steps_manage();
				}
			});

			//  PUT CONTENT WINDOWS 
			teachingmode_include.removeAllViews();
			// The normal screen is inflated into the overlay with attachToRoot false and then
			// added, so the same view ids exist in both modes and the later findViewById calls
			// work unchanged.
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_20_00, teachingmode_include, false));

			// 教學模式class
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			//// 載入layout
			setContentView(R.layout.manage_03_20_00);

			/** 標題列 */
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			// Only the plain layout highlights this screen's bottom-menu icon with the wms_30_01
			// drawable.
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView, because it looks up views by id; it also starts the chip
		// chain and the first search before the listeners below are attached.
		initialization();
        //  menu
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);


        findViewById(R.id.manage_03_20_00_Search).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_QRcode).setOnClickListener(
                this);
    }


    /**
     * Loads stores and display settings, binds views, wires listeners, restores filter values and
     * applies the CallModule mode, then starts GetCategoryList and Get_main_list. The filter
     * strings must be final before those two calls because both requests and the chip builders
     * read them.
     */
    public void initialization()
    {
        DataShopcart   = new Data_03_shopcart(this);
        permissionList = new PermissionList(this);
        // A result of 1 enables thumbnail downloads in both adapters.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2);
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size =  FlieSever.ReadFontSize(this);

        manage_03_20_00_Title = (TextView) findViewById(R.id.manage_03_20_00_Title);
        manage_03_20_00_Search_main = (LinearLayout) findViewById(R.id.manage_03_20_00_Search_main);
        manage_03_20_00_Qrcode = (LinearLayout) findViewById(R.id.manage_03_20_00_QRcode);
        manage_03_20_00_KeyWord = (EditText) findViewById(R.id.manage_03_20_00_KeyWord);
        manage_03_20_00_Search = (Button) findViewById(R.id.manage_03_20_00_Search);
        manage_03_20_00_Msg    = (TextView) findViewById(R.id.manage_03_20_00_Msg);
        manage_03_20_00_ReturnData  = (TextView) findViewById(R.id.manage_03_20_00_ReturnData);
        manage_03_20_00_Screen = (LinearLayout) findViewById(R.id.manage_03_20_00_Screen);
        manage_03_20_00_nothing = (LinearLayout) findViewById(R.id.manage_03_20_00_nothing);
        manage_03_20_00_ListView = (ListView)findViewById(R.id.manage_03_20_00_ListView);
        manage_03_20_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_20_00_nothing_Bar);
        manage_03_20_00_PrintTagBoard = (LinearLayout) findViewById(R.id.manage_03_20_00_PrintTagBoard);

        manage_03_20_00_ScreenMainScroll = (FrameLayout) findViewById(R.id.manage_03_20_00_ScreenMainScroll);
        manage_03_20_00_ScreenMain       = (LinearLayout )findViewById(R.id.manage_03_20_00_ScreenMain);
        manage_03_20_00_startdate = (TextView) findViewById(R.id.manage_03_20_00_startdate);
        manage_03_20_00_enddate   = (TextView) findViewById(R.id.manage_03_20_00_enddate);
        manage_03_20_00_ScreenClose   = (Button) findViewById(R.id.manage_03_20_00_ScreenClose);

        manage_03_20_00_ToShopCart = (FrameLayout) findViewById(R.id.manage_03_20_00_ToShopCart);
        manage_03_20_00_ToShopCart_txt = (TextView) findViewById(R.id.manage_03_20_00_ToShopCart_txt);
        manage_03_20_00_ShopCart = (LinearLayout) findViewById(R.id.manage_03_20_00_ShopCart);
        manage_03_20_00_ShopCart_ListView = (ListView) findViewById(R.id.manage_03_20_00_ShopCart_ListView);
        manage_03_20_00_ShopCart_close = (TextView) findViewById(R.id.manage_03_20_00_ShopCart_close);
        manage_03_20_00_ShopCart_Submit = (TextView) findViewById(R.id.manage_03_20_00_ShopCart_Submit);
        manage_03_20_00_ShopCart_Amount = (TextView) findViewById(R.id.manage_03_20_00_ShopCart_Amount);
        manage_03_20_00_ShopCart_Count  = (TextView) findViewById(R.id.manage_03_20_00_ShopCart_Count);

        manage_03_20_00_NewRecord = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord);
        manage_03_20_00_NewRecord_29 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_29);
        manage_03_20_00_NewRecord_22 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_22);
        manage_03_20_00_NewRecord_grade00  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_grade00);
        manage_03_20_00_NewRecord_03_main = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_03_main);
        manage_03_20_00_NewRecord_03 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_03);
        manage_03_20_00_NewRecord_sub0 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_sub0);
        manage_03_20_00_NewRecord_06 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_06);
        manage_03_20_00_NewRecord_add0 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_add0);
        manage_03_20_00_NewRecord_25 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_25);
        manage_03_20_00_NewRecord_grade01  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_grade01);
        manage_03_20_00_NewRecord_04_main = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_04_main);
        manage_03_20_00_NewRecord_04 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_04);
        manage_03_20_00_NewRecord_sub1 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_sub1);
        manage_03_20_00_NewRecord_07 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_07);
        manage_03_20_00_NewRecord_add1 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_add1);
        manage_03_20_00_NewRecord_26 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_26);
        manage_03_20_00_NewRecord_grade02  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_grade02);
        manage_03_20_00_NewRecord_05_main = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_05_main);
        manage_03_20_00_NewRecord_05 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_05);
        manage_03_20_00_NewRecord_sub2 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_sub2);
        manage_03_20_00_NewRecord_08 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_08);
        manage_03_20_00_NewRecord_add2 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_add2);
        manage_03_20_00_NewRecord_27 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_27);
        manage_03_20_00_NewRecord_09 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_09);
        manage_03_20_00_NewRecord_10 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_10);
        manage_03_20_00_NewRecord_21 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_21);
        manage_03_20_00_NewRecord_Submit  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_Submit);
        manage_03_20_00_NewRecord_Delete  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_Delete);
        manage_03_20_00_NewRecord_Close   = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_Close);
        manage_03_20_00_NewRecord_03LastZero = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_03Zero);
        manage_03_20_00_NewRecord_04LastZero = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_04Zero);
        manage_03_20_00_NewRecord_05LastZero = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_05Zero);

        // Unit-name fields are display-only, so users can change quantities but not units.
        manage_03_20_00_NewRecord_03.setEnabled(false);
        manage_03_20_00_NewRecord_04.setEnabled(false);
        manage_03_20_00_NewRecord_05.setEnabled(false);

        manage_03_20_00_temp_00  = (TextView) findViewById(R.id.manage_03_20_00_temp_00);
        manage_03_20_00_temp_01  = (TextView) findViewById(R.id.manage_03_20_00_temp_01);
        manage_03_20_00_temp_02  = (TextView) findViewById(R.id.manage_03_20_00_temp_02);
        manage_03_20_00_temp_03  = (TextView) findViewById(R.id.manage_03_20_00_temp_03);
        manage_03_20_00_temp_04  = (TextView) findViewById(R.id.manage_03_20_00_temp_04);
        manage_03_20_00_temp_05  = (TextView) findViewById(R.id.manage_03_20_00_temp_05);
        manage_03_20_00_temp_06  = (TextView) findViewById(R.id.manage_03_20_00_temp_06);
        manage_03_20_00_temp_07  = (TextView) findViewById(R.id.manage_03_20_00_temp_07);
        manage_03_20_00_temp_08  = (TextView) findViewById(R.id.manage_03_20_00_temp_08);

        //--------------------------------------------------------------------------------------------------------------

        findViewById(R.id.manage_03_20_00_NewRecord_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_Delete).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_Close).setOnClickListener(this);

        findViewById(R.id.manage_03_20_00_NewRecord_sub0).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_add0).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_sub1).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_add1).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_sub2).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_add2).setOnClickListener(this);

        findViewById(R.id.manage_03_20_00_NewRecord_03Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_04Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_05Zero).setOnClickListener(this);

        findViewById(R.id.manage_03_20_00_ShopCart_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_ShopCart_close).setOnClickListener(this);

        //--------------------------------------------------------------------------------------------------------------

        manage_03_20_00_ToShopCart_txt.setTextSize(Interface_Font_Size);
        manage_03_20_00_ShopCart_Amount.setTextSize(Interface_Font_Size);
        manage_03_20_00_ShopCart_Count.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_29.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_22.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_03.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_06.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_25.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_03LastZero.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_04.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_07.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_26.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_04LastZero.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_05.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_08.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_27.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_05LastZero.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_09.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_10.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_21.setTextSize(Interface_Font_Size);

        manage_03_20_00_ShopCart_Submit.setTextSize(Interface_Font_Size);
        manage_03_20_00_ShopCart_close.setTextSize(Interface_Font_Size);

        manage_03_20_00_temp_00.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_01.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_02.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_03.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_04.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_05.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_06.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_07.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_08.setTextSize(Interface_Font_Size);

        manage_03_20_00_KeyWord.setTextSize(Interface_Font_Size);
        manage_03_20_00_Search.setTextSize(Interface_Font_Size);
        manage_03_20_00_startdate.setTextSize(Interface_Font_Size);
        manage_03_20_00_enddate.setTextSize(Interface_Font_Size);
        manage_03_20_00_Msg.setTextSize(Interface_Font_Size);
        manage_03_20_00_ScreenClose.setTextSize(Interface_Font_Size);
        //--------------------------------------------------------------------------------------------------------------

        //返回数据
        manage_03_20_00_ReturnData.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Returns the checked rows to the caller: their T04017 values are joined with '|'
                // and sent as RecordString, with a result code per module (销售单 6, 调拨单 7, 要货单 8,
                // 退仓单 48, 报损单 54). Example: rows A, B, C with A and C checked give 'A|C'; nothing
                // checked gives an empty string. In any other mode the tap does nothing. Check
                // flags come from the row checkboxes.
                if(CallModule.equals("销售单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(6,Intent01);
                    finish();

                }
                else if(CallModule.equals("调拨单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(7,Intent01);
                    finish();

                }
                else if(CallModule.equals("要货单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(8,Intent01);
                    finish();
                }
                else if(CallModule.equals("退仓单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(48,Intent01);
                    finish();
                }
                else if(CallModule.equals("报损单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(54,Intent01);
                    finish();
                }
            }
        });

        //打印标签
        manage_03_20_00_PrintTagBoard.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                try
                {
                    // Copies every row of Person, checked or not, into Machine_03_20_01 objects,
                    // passing its 43 values in getter order, and hands the list to
                    // MainActivity_bluetooth with PrintType '打印标签'.
                    List<Machine_03_20_01> PrintTagPerson = new ArrayList<Machine_03_20_01>();
                    for(int i=0;i<  Person.size();i++)
                    {
                        Machine_03_20_01 array01 = new Machine_03_20_01(

                                Person.get(i).getT04000(),
                                Person.get(i).getT04001(),
                                Person.get(i).getT04002(),
                                Person.get(i).getT04003(),
                                Person.get(i).getT04004(),
                                Person.get(i).getT04005(),
                                Person.get(i).getT04006(),
                                Person.get(i).getT04007(),
                                Person.get(i).getT04008(),
                                Person.get(i).getT04009(),
                                Person.get(i).getT04010(),
                                Person.get(i).getT04011(),
                                Person.get(i).getT04012(),
                                Person.get(i).getT04013(),
                                Person.get(i).getT04014(),
                                Person.get(i).getT04015(),
                                Person.get(i).getT04016(),
                                Person.get(i).getT04017(),
                                Person.get(i).getT04018(),
                                Person.get(i).getT04019(),
                                Person.get(i).getT04020(),
                                Person.get(i).getT04021(),
                                Person.get(i).getT27001(),
                                Person.get(i).getT27003(),
                                Person.get(i).getT32001(),
                                Person.get(i).getT32004(),
                                Person.get(i).getT32006(),
                                Person.get(i).getT13001_0(),
                                Person.get(i).getT13001_1(),
                                Person.get(i).getT13001_2(),
                                Person.get(i).getT02000(),
                                Person.get(i).getT02001(),
                                Person.get(i).getT02002(),
                                Person.get(i).getT02003(),
                                Person.get(i).getT02004(),
                                Person.get(i).getT02005(),
                                Person.get(i).getT02006(),
                                Person.get(i).getT02007(),
                                Person.get(i).getT15001(),
                                Person.get(i).getT14001(),
                                Person.get(i).getT32008(), //共同单位
                                Person.get(i).getT32009(), //共同数量
                                Person.get(i).getT32010());//共同倍率


                        // The selection and print count travel through these two setters, not
                        // through the constructor arguments.
                        array01.setCheck(Person.get(i).getCheck());
                        array01.setPrintCount(Person.get(i).getPrintCount());
                        PrintTagPerson.add(array01);
                    }

                    Intent Intent00=new Intent(manage_03_20_00.this,MainActivity_bluetooth.class);
                    Bundle bundleObject=new Bundle();

                    Intent00.putExtra("UserInfo",UserInfo);
                    Intent00.putExtra("SystemInfo",SystemInfo);
                    Intent00.putExtra("permission",permission);
                    Intent00.putExtra("PrintType","打印标签");
                    // The list travels as a Serializable extra under the key 'person_03_20_01'
                    // inside a Bundle.
                    bundleObject.putSerializable("person_03_20_01", (Serializable) PrintTagPerson);
                    Intent00.putExtras(bundleObject);
                    startActivity(Intent00);
                }
                catch (Exception e)
                {
                    // Any exception from copying or launching is shown in a long toast and its
                    // message placed on the clipboard; the screen stays open.
                    Toast.makeText(manage_03_20_00.this,"错误:"+e.getMessage(),Toast.LENGTH_LONG).show();
                    ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    cm.setText(e.getMessage());
                }

            }
        });

        //创建开始日期
        manage_03_20_00_startdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The picker opens on today's date; this activity is its OnDateSetListener, so the
                // chosen date lands in onDateSet.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(manage_03_20_00.this,
                        manage_03_20_00.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // Set after show() but before the user can confirm, so onDateSet sees 'StratDate'
                // and fills the start field. The spelling must match the check in onDateSet.
                DateType ="StratDate";
            }
        });

        //创建结束日期
        manage_03_20_00_enddate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(manage_03_20_00.this,
                        manage_03_20_00.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // Any value other than 'StratDate' makes onDateSet fill the end field.
                DateType ="EndDate";
            }
        });

        //筛选键的面板的关闭按钮
        manage_03_20_00_ScreenClose.setOnClickListener((new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                manage_03_20_00_ScreenMainScroll.setVisibility(View.INVISIBLE);

            }
        }));

        //点击筛选
        manage_03_20_00_Screen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Toggles the filter panel; chips inside it stay built between openings, so their
                // selection state persists.
                if(manage_03_20_00_ScreenMainScroll.getVisibility() == View.INVISIBLE)
                {
                    manage_03_20_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                }
                else
                {
                    manage_03_20_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });

        //显示购物车
        manage_03_20_00_ToShopCart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The cart panel is hidden again by its close button, or by Delete when the cart
                // becomes empty.
                manage_03_20_00_ShopCart.setVisibility(View.VISIBLE);
            }

        });

        // Drives paging: when the list is scrolled to its exact bottom, the next page is requested
        // once.
        manage_03_20_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState)
            {
                switch(scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Pageimg = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Pageimg = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Pageimg = false;
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                if (firstVisibleItem == 0)
                {
                    View firstVisibleItemView = manage_03_20_00_ListView.getChildAt(0);
                    if (firstVisibleItemView != null)
                    {
                        firstVisibleItemView.getTop();
                    }
                }

                OldSelectPosition = firstVisibleItem;
                //滚动到底部时读取下一页
                if (firstVisibleItem + visibleItemCount == totalItemCount)
                {
                    // The last child must end exactly at the list's bottom edge, so a partly
                    // visible last row does not trigger a load. PageNo 1 means no first page has
                    // loaded yet or paging has ended, and Pageboo blocks duplicate requests while
                    // one is pending. Example: 10 rows all visible with bottoms aligned, PageNo 2,
                    // Pageboo false → page 2 requested.
                    View lastItemView = manage_03_20_00_ListView.getChildAt(manage_03_20_00_ListView.getChildCount() - 1);
                    if (lastItemView != null
                        && lastItemView.getBottom() == manage_03_20_00_ListView.getHeight()
                        && PageNo != 1
                        && Pageboo == false)
                    {

                        Pageboo = true;
                        Get_main_listPage(PageNo);

                    }
                }
            }
        });

        //--------------------------------------------------------------------------------------------------------

        reparams.gravity= Gravity.CENTER;
        reparams.width= FlieSever.dip2px(this,70);
        reparams.height= FlieSever.dip2px(this,40);

        // Used to restore collapsed grade rows in the quantity dialog.
        NewRecordreparams.gravity = Gravity.CENTER_HORIZONTAL;
        NewRecordreparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        NewRecordreparams.height = FlieSever.dip2px(this,40);


        // Each filter value is taken from the intent extra if present, else from the value saved
        // by the last Get_main_list, else left as the text 'null'.
        if (Intent00.getStringExtra("Category") != null)
        {
            Category = Intent00.getStringExtra("Category");
        }
        else if(FlieSever.GetCategory(this) != null)
        {
            Category = FlieSever.GetCategory(this);
        }

        if (Intent00.getStringExtra("Brand") != null)
        {
            Brand = Intent00.getStringExtra("Brand");
        }
        else if(FlieSever.GetBrand(this) != null)
        {
            Brand = FlieSever.GetBrand(this);
        }

        if (Intent00.getStringExtra("WareName") != null)
        {
            WareName = Intent00.getStringExtra("WareName");
        }
        else if(FlieSever.GetWareName(this) != null)
        {
            WareName = FlieSever.GetWareName(this);
        }

        if (Intent00.getStringExtra("CarName") != null)
        {
            CarName = Intent00.getStringExtra("CarName");
        }
        else if(FlieSever.GetCarName(this) != null)
        {
            CarName = FlieSever.GetCarName(this);
        }

        if (Intent00.getStringExtra("WarehId") != null)
        {
            WarehId = Intent00.getStringExtra("WarehId");
        }
        else if(FlieSever.GetWarehId(this) != null)
        {
            WarehId = FlieSever.GetWarehId(this);
        }

        if (Intent00.getStringExtra("WarehPId") != null)
        {
            WarehPId = Intent00.getStringExtra("WarehPId");
        }
        else if(FlieSever.GetWarehPId(this) != null)
        {
            WarehPId = FlieSever.GetWarehPId(this);
        }


        if(FlieSever.GetCentral(this) != null)
        {
            Central = FlieSever.GetCentral(this);
        }

        // A keyword passed in by the caller fills the search box, so the first Get_main_list sends
        // it.
        if(Intent00.getStringExtra("KeyWord") != null)
        {
            manage_03_20_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));
        }

        if(Intent00.getStringExtra("TraceId") != null)
        {
            TraceId = Intent00.getStringExtra("TraceId");
        }

        if(Intent00.getStringExtra("Norms") != null)
        {
            Norms = Intent00.getStringExtra("Norms");
        }


        // Rows whose field 17 equals one of these ids are marked not checkable while being parsed.
        if(Intent00.getStringArrayExtra("AllowCheckId") != null)
        {
            AllowCheckId = Intent00.getStringArrayExtra("AllowCheckId");
        }

        if(Intent00.getStringExtra("SourceNo") != null)
        {
            SourceNo = Intent00.getStringExtra("SourceNo");
        }

        // The cart adapter and cart figures are set up only when a CallModule extra exists;
        // without it ShopCartAdapter stays null.
        if(Intent00.getStringExtra("CallModule")!=null)
        {
            CallModule = Intent00.getStringExtra("CallModule");

            // The adapter reads the ShopCartPerson field rather than holding the list passed here,
            // so the reassignment below still shows.
            ShopCartAdapter = new ShopCartMyadapterList(this,ShopCartPerson);
            manage_03_20_00_ShopCart_ListView.setAdapter(ShopCartAdapter);

            // Sale mode: the caller's vehicle is fixed through CarNameSend, which also locks the
            // car chips, and price blocks stay visible. The CarNameSend extra must be present,
            // since CarName is compared with equals later.
            if(CallModule.equals("销售单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                CarNameSend = Intent00.getStringExtra("CarNameSend");
                CarName = CarNameSend;

                // Loads the cart already stored for this module into the panel list.
                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                // GetCount returns text that must parse as a number for the badge test below; the
                // amount is shown with a '￥' prefix. Example: count '0' hides the badge, '3' shows
                // '3'.
                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

            }
            else if(CallModule.equals("调拨单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                // Transfer mode fixes the warehouse through WareNameSend, which locks the
                // warehouse chips and greys the others, and sends 'nothing' as CarName.
                WareNameSend = Intent00.getStringExtra("WareNameSend");
                WareName = WareNameSend;
                CarName = "nothing";

                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

                //隐藏多价格
                manage_03_20_00_NewRecord_03_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_04_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_05_main.setLayoutParams(zeroparams);

                //隐藏购物车金额
                manage_03_20_00_ShopCart_Amount.setWidth(0);

            }
            else if(CallModule.equals("要货单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                WareNameSend = Intent00.getStringExtra("WareNameSend");
                WareName = WareNameSend;
                CarName = "nothing";

                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

                //隐藏多价格
                manage_03_20_00_NewRecord_03_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_04_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_05_main.setLayoutParams(zeroparams);

                //隐藏购物车金额
                manage_03_20_00_ShopCart_Amount.setWidth(0);

            }
            else if(CallModule.equals("退仓单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                CarNameSend = Intent00.getStringExtra("CarNameSend");
                CarName = CarNameSend;
                // Return mode fixes the vehicle and sends 'nothing' for both warehouse values; the
                // non-null WareNameSend also greys every car chip and every warehouse chip, and
                // disables taps on both groups.
                WareNameSend = "nothing";
                WareName = "nothing";

                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

                //隐藏多价格
                manage_03_20_00_NewRecord_03_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_04_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_05_main.setLayoutParams(zeroparams);

                //隐藏购物车金额
                manage_03_20_00_ShopCart_Amount.setWidth(0);

            }
            else if(CallModule.equals("报损单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                WareNameSend = Intent00.getStringExtra("WareNameSend");
                WareName = WareNameSend;
                CarName = "nothing";

                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

                //隐藏多价格
                manage_03_20_00_NewRecord_03_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_04_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_05_main.setLayoutParams(zeroparams);

                //隐藏购物车金额
                manage_03_20_00_ShopCart_Amount.setWidth(0);

            }
            else if(CallModule.equals("打印标签"))
            {
                // Print mode only retitles; rows show checkboxes and the print board instead of
                // cart controls.
                manage_03_20_00_Title.setText("选择打印产品");
            }
            else if(CallModule.equals("拆箱单"))
            {
                // Unbox mode retitles; a row tap returns that single record with result code 59.
                manage_03_20_00_Title.setText("选择拆箱产品");
            }

            if(Intent00.getStringExtra("KeyWord") != null)
            {
                manage_03_20_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));
            }
        }

        // Derives the location scope sent as Central from the two name filters: car only → '车辆',
        // warehouse only → '仓库', both or neither → ''. The default text 'null' counts as
        // non-empty, so untouched defaults yield ''. Example: 调拨单 with WareNameSend 'W1' sets
        // CarName 'nothing' and WareName 'W1', giving ''.
        if(CarName.equals("") && WareName.equals(""))
        {
            Central = "";
        }
        else if(!CarName.equals("") && WareName.equals(""))
        {
            Central = "车辆";
        }
        else if(CarName.equals("") && !WareName.equals(""))
        {
            Central = "仓库";
        }
        else if(!CarName.equals("") && !WareName.equals(""))
        {
            Central = "";
        }

        // Chip building and the first search run side by side; the chips read the filter strings
        // set above to mark which are selected.
        GetCategoryList();
        Get_main_list();
    }

	
	/**
	 * Handles the bottom tabs, search, scan, cart and quantity-dialog buttons registered in
	 * onCreate and initialization. The three quantity fields share one pattern: plus adds 1, minus
	 * subtracts 1 only from a positive value, zero resets, and non-numeric text is replaced by '1'
	 * or '0'.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		// Example: '2' becomes 3 passed through FlieSever.GetSplitDouble; empty or non-numeric
		// text becomes '1'. Sound and a 100 ms vibration confirm the tap.
		case R.id.manage_03_20_00_NewRecord_add0://数量加
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_06.getText().toString()))
			{
				manage_03_20_00_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_06.getText().toString())+1)+"");
			}
			else{
				manage_03_20_00_NewRecord_06.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			break;
		case R.id.manage_03_20_00_NewRecord_03Zero://数量清零
			manage_03_20_00_NewRecord_06.setText("0");
			break;
		// Decrements only a positive value, so a whole-number quantity stops at 0; non-numeric
		// text is reset to '0' with feedback, while a value already at zero gets no feedback.
		case R.id.manage_03_20_00_NewRecord_sub0://数量减
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_06.getText().toString()))
			{
				if(Double.valueOf(manage_03_20_00_NewRecord_06.getText().toString())>0)
				{
					manage_03_20_00_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_06.getText().toString())-1)+"");
					menu.PlaySound(this, R.raw.button_sub);
					((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
				}
			}
			else{
				manage_03_20_00_NewRecord_06.setText("0");
				menu.PlaySound(this, R.raw.button_sub);
				((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			} 
			break;
		case R.id.manage_03_20_00_NewRecord_add1://剩余数量加
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_07.getText().toString()))
			{
				manage_03_20_00_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_07.getText().toString())+1)+"");
			}
			else{
				manage_03_20_00_NewRecord_07.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			break;
		case R.id.manage_03_20_00_NewRecord_04Zero://剩余数量清零
			manage_03_20_00_NewRecord_07.setText("0");
			break;
		case R.id.manage_03_20_00_NewRecord_sub1://剩余数量减
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_07.getText().toString()))
			{
				if(Double.valueOf(manage_03_20_00_NewRecord_07.getText().toString())>0)
				{
					manage_03_20_00_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_07.getText().toString())-1)+"");
					menu.PlaySound(this, R.raw.button_sub);
					((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
				}
			}
			else{
				manage_03_20_00_NewRecord_07.setText("0");
				menu.PlaySound(this, R.raw.button_sub);
				((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			}
			break;	
		case R.id.manage_03_20_00_NewRecord_add2://出库数量加
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_08.getText().toString()))
			{
				manage_03_20_00_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_08.getText().toString())+1)+"");
			}
			else{
				manage_03_20_00_NewRecord_08.setText("1");
			}
			menu.PlaySound(this, R.raw.button_add);
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			break;
		case R.id.manage_03_20_00_NewRecord_05Zero://出库数量为零
			manage_03_20_00_NewRecord_08.setText("0");
			break;
		case R.id.manage_03_20_00_NewRecord_sub2://出库数量减
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_08.getText().toString()))
			{
				if(Double.valueOf(manage_03_20_00_NewRecord_08.getText().toString())>0)
				{
					manage_03_20_00_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_08.getText().toString())-1)+"");
					menu.PlaySound(this, R.raw.button_sub);
					((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
				}
			}
			else{
				manage_03_20_00_NewRecord_08.setText("0");
				menu.PlaySound(this, R.raw.button_sub);
				((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			}
			break;			
		// Stores the dialog quantities into the edited cart entry, saves it, reloads the cart from
		// storage and refreshes totals, badge and both lists. Nothing happens if no entry was
		// tapped yet. Both adapters must already exist, which is the case once a cart-mode row has
		// been tapped.
		case R.id.manage_03_20_00_NewRecord_Submit://确认修改
			
			if(ShopCartPerson_00!=null){
				ShopCartPerson_00.setT04007(manage_03_20_00_NewRecord_06.getText().toString());
				ShopCartPerson_00.setT04008(manage_03_20_00_NewRecord_07.getText().toString());
				ShopCartPerson_00.setT04009(manage_03_20_00_NewRecord_08.getText().toString());
				DataShopcart.update(ShopCartPerson_00);

				// Reloading rather than editing ShopCartPerson in place keeps the field identical
				// to the stored cart.
				ShopCartPerson = DataShopcart.GetListAll(CallModule);
				manage_03_20_00_NewRecord.setVisibility(View.INVISIBLE);
				// manage_03_20_00_mode_add_00 is the add icon of the main-list row last tapped,
				// null before any such tap; it is switched to the in-cart drawable wms_33_90.
				if(manage_03_20_00_mode_add_00!=null){//把列表页面的购物篮图标还原
					manage_03_20_00_mode_add_00.setBackgroundResource(R.drawable.wms_33_90);//购物篮图标
				}
				manage_03_20_00_ShopCart_Amount.setText("￥"+DataShopcart.GetAmount(CallModule));
				String ShopcartCount=DataShopcart.GetCount(CallModule);
				manage_03_20_00_ShopCart_Count.setText(ShopcartCount+"件");
				manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
				if(Double.parseDouble(ShopcartCount)>0)
					manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);
				else{
					manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);
				}
				mbaseAdapter.notifyDataSetChanged();//刷新列表页面数据
				ShopCartAdapter.notifyDataSetChanged();//刷新购物篮列表页面数据
			}
			break;
		case R.id.manage_03_20_00_NewRecord_Delete://删除购物篮记录并关闭购物篮
			
			if(ShopCartPerson_00!=null){
				// Removes by T04017 together with the entry's cart type.
				DataShopcart.delete(ShopCartPerson_00.getT04017(),ShopCartPerson_00.getShopCartType());
				ShopCartPerson  = DataShopcart.GetListAll(CallModule);
				// An empty cart also closes the cart panel.
				if(ShopCartPerson==null|| ShopCartPerson.size()==0){
					manage_03_20_00_ShopCart.setVisibility(View.INVISIBLE);
				}

				manage_03_20_00_NewRecord.setVisibility(View.INVISIBLE);
				if(manage_03_20_00_mode_add_00!=null){//把列表页面的购物篮图标还原
					manage_03_20_00_mode_add_00.setBackgroundResource(R.drawable.wms_33_90);//购物篮图标
				}
				manage_03_20_00_ShopCart_Amount.setText("￥"+DataShopcart.GetAmount(CallModule));
				String ShopcartCount=DataShopcart.GetCount(CallModule);
				manage_03_20_00_ShopCart_Count.setText(ShopcartCount+"件");
				manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
				if(Double.parseDouble(ShopcartCount)>0)
					manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);
				else{
					manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);
				}
				mbaseAdapter.notifyDataSetChanged();//刷新列表页面数据
				ShopCartAdapter.notifyDataSetChanged();//刷新购物篮列表页面数据
			}
			break;
		case R.id.manage_03_20_00_NewRecord_Close://关闭数量修改窗口
			manage_03_20_00_NewRecord.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_20_00_ShopCart_Submit://按购物篮提交

			// Returns the stored cart to the caller and closes the screen.
			ShopCart_Submit();
			break;
		case R.id.manage_03_20_00_ShopCart_close://关闭购物篮
			manage_03_20_00_ShopCart.setVisibility(View.INVISIBLE);
			break;
		// Search re-runs the query with the current keyword and filters.
		case R.id.manage_03_20_00_Search:
			Get_main_list();
			break;
		case R.id.manage_03_20_00_QRcode:
			
			Qrcode();
			
			break;
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(v, "推荐",thisclass);
			break;
			
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v, "概览",thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v, "管理",thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v, "我的",thisclass);
			break;
		default:
			break;
		}
	}

	
	public void onClick_toLogon_00(View view) {
		finish();
	}

	
	/*-------------------------------------------------------------------------------------	根据条件获取主单列表------------------------------------------------------------------------------------*/
	private void Get_main_list()
	{
		// Starts a new search: saves the filter strings to preferences so the next visit restores
		// them, resets paging, clears the rows, requests the summary and then page 1. Replies are
		// applied only while ListVersion still equals the value captured here.
		FlieSever.SetCategory(this, Category);
		FlieSever.SetBrand(this, Brand);
		FlieSever.SetWareName(this, WareName);
		FlieSever.SetCarName(this, CarName);
		FlieSever.SetWarehId(this, WarehId);
		FlieSever.SetWarehPId(this, WarehPId);

		String UserId="";
		// permission[127] equal to 0 sends the user's own id; otherwise UserId is empty.
		if(permission[127]==0)//判断是否有管理用户所有单据权限
		{
			UserId=UserInfo[0];
		}
		
		// Clearing Person and detaching the adapter before the request makes old rows disappear at
		// once, and any page still loading for the previous search is dropped by the version
		// check.
		Person.clear();
		manage_03_20_00_ListView.setAdapter(null);
		manage_03_20_00_PrintTagBoard.setVisibility(View.INVISIBLE);
		
		// Incremented before capture, so each call gets a new generation and a slower reply from
		// an earlier search that arrives later is ignored.
		PageNo=1;
		final int Version0=++ListVersion;
		// Shows the spinner and hides both the empty view and the list until a reply arrives.
		manage_03_20_00_nothing_Bar.setVisibility(View.VISIBLE);//显示提示页面
		manage_03_20_00_nothing.setVisibility(View.INVISIBLE);
		manage_03_20_00_ListView.setVisibility(View.INVISIBLE);
		
		GetStatistics(WarehId,UserId);
		
		// 发起WEB请求 获取数据
		Asynhttpclient client = new Asynhttpclient();
		// Values are appended exactly as held, so multi-selections reach the server as '|'-joined
		// text such as 'A|C'.
		StringBuilder postData = new StringBuilder();
		postData.append("DataType=").append("t04_04_00");//数据类型
		postData.append("&KeyWord=").append(manage_03_20_00_KeyWord.getText().toString());//关键字
		postData.append("&Norms=").append(Norms);//规格关键字
		postData.append("&Category=").append(Category);//选择的SKU类别
		postData.append("&Brand=").append(Brand);//选择的品牌
		postData.append("&WareName=").append(WareName);//选择的SKU名称
		postData.append("&CarName=").append(CarName);//选择的车型
		postData.append("&DateStart=").append(manage_03_20_00_startdate.getText().toString());
		postData.append("&DateEnd=").append(manage_03_20_00_enddate.getText().toString());
		postData.append("&Central=").append(Central);//选择的地区
		postData.append("&WarehId=").append(WarehId);//选择的仓库
		postData.append("&WarehPId=").append(WarehPId);//选择的库位
		postData.append("&UserId=").append(UserId);
		postData.append("&PageNo=").append("1");
		postData.append("&SourceNo=").append(SourceNo);//来源编号
		postData.append("&TraceId=").append(TraceId);//物流单号
		postData.append("&CompanyId=").append(UserInfo[4]);//公司ID
		
		// Every request on this screen goes to SystemInfo[1] followed by 'dsmc', with DataType
		// selecting the query; t04_04_00 returns stock rows.
		client.GetInfo(SystemInfo[1]+"dsmc", postData, new MyHandler() {
			@Override
			public void onSuccess(Object response_0) {
				super.onSuccess(response_0);
				// Drops the reply when another search started meanwhile.
				if(Version0!=ListVersion) return;
				String Txt = (String) response_0;
				// A reply of an earlier search is dropped above; this one replaces the rows.
				Person.clear();
				manage_03_20_00_ListView.setAdapter(null);
				
				manage_03_20_00_nothing_Bar.setVisibility(View.INVISIBLE);//隐藏提示页面 显示主表
				manage_03_20_00_nothing.setVisibility(View.VISIBLE);
				// '无数据' and '请求失败' are text replies for no data or a failed request; both leave
				// the empty view showing. Anything else is parsed as rows separated by
				// '<huanhang>' with fields separated by '|'.
				if(!Txt.equals("无数据")){
					if(!Txt.equals("请求失败"))
					{
						String[] model = Txt.split("<huanhang>");//一个是是转义\\| <huanhang>
						// An empty reply splits into one empty string, so the length test stops it
						// from becoming a row.
						if (Txt.length() > 0) {
							manage_03_20_00_nothing.setVisibility(View.INVISIBLE);
							manage_03_20_00_ListView.setVisibility(View.VISIBLE);
							for (int i = 0; i < model.length; i++) // 循环输出表单内容
							{
								String[] Temp = model[i].split("\\|");
								// Each row must carry at least 43 fields; the text 'null' in any
								// of them becomes an empty string so the adapters can test for ''.
								for (int i22 = 0; i22 < 43; i22++) {
									if (Temp[i22].equals("null")) {
										Temp[i22] = "";
									}
								}
								Machine_03_20 mi = new Machine_03_20(Temp[0], Temp[1],Temp[2], Temp[3], Temp[4], Temp[5], Temp[6],
										Temp[7], Temp[8], Temp[9], Temp[10], Temp[11],Temp[12], Temp[13], Temp[14], Temp[15], Temp[16],
										Temp[17], Temp[18], Temp[19], Temp[20], Temp[21],Temp[22], Temp[23], Temp[24], Temp[25], Temp[26],
										Temp[27], Temp[28], Temp[29], Temp[30], Temp[31],Temp[32], Temp[33], Temp[34], Temp[35], Temp[36],
										Temp[37], Temp[38], Temp[39], Temp[40], Temp[41],Temp[42]);
								// Rows whose field 17 matches an AllowCheckId entry are flagged
								// not checkable before being added.
								if(AllowCheckId!=null){
									for(int tr01=0;tr01<AllowCheckId.length;tr01++)//判断单据状态能否选择
									{
										if(Temp[17].equals(AllowCheckId[tr01])){
											mi.setAllowCheck(false);
										}
									}
								}
								Person.add(mi);
							}
							// A new adapter per first page; it reads Person directly, so later
							// pages only need notifyDataSetChanged.
							mbaseAdapter = new MyadapterList(manage_03_20_00.this, Person);
							manage_03_20_00_ListView.setAdapter(mbaseAdapter);
							// PageNo becomes 2, which arms the scroll listener for the next page.
							PageNo++;
						}
					}
				}				

			}
			@Override
			public void onFailure(Object error_0) {
				super.onFailure(error_0);
				// A network failure of the current search shows the empty view and leaves PageNo
				// at 1, so scrolling does not page.
				if(Version0!=ListVersion) return;
				manage_03_20_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_20_00_nothing.setVisibility(View.VISIBLE);
			}
		});
	}

	/*-------------------------------------------------------------------------------------	根据条件获取主单列表------------------------------------------------------------------------------------*/

	
	/**
	 * 获得商品列表
	 */
	private void Get_main_listPage(int PageNo0)
	{
		// Fetches page PageNo0 with the same filters and appends its rows. The version is captured
		// without incrementing, so a Get_main_list issued while this page loads makes the reply
		// stale.
		final int Version0=ListVersion;
		String UserIdStr="";
		
		//判断是否有门店权限
		if(permission[127]==0){
			UserIdStr=UserInfo[0];
		}
		
		// The spinner shows over the existing rows while the page loads.
		manage_03_20_00_nothing_Bar.setVisibility(View.VISIBLE);
		//新建异步
		Asynhttpclient client=new Asynhttpclient();
		//加载网址和参数
		StringBuilder Info=new StringBuilder("DataType=" + "t04_04_00"+
			    "&KeyWord=" + manage_03_20_00_KeyWord.getText().toString() +
			    "&Norms=" + Norms + 
			    "&Category=" +  Category + 
			    "&WarehId=" + WarehId +
			    "&WareName=" + WareName +
			    "&CarName=" + CarName + 
			    "&Brand=" +  Brand +
			    "&WarehPId=" +  WarehPId + 
			    "&Central=" +  Central + 
 			    "&DateStart=" +  manage_03_20_00_startdate.getText().toString() + 
 			    "&DateEnd=" +  manage_03_20_00_enddate.getText().toString() +
				"&UserId=" +UserIdStr+
				"&PageNo=" +PageNo0+
				"&SourceNo=" +SourceNo+
				"&TraceId=" +TraceId+
				"&CompanyId="+UserInfo[4]);
		//2、加载
		client.GetInfo(SystemInfo[1]+"dsmc",Info,new MyHandler()
		{
			@Override
			public void onSuccess(Object data)
			{
				super.onSuccess(data);
				String response=(String) data;
				manage_03_20_00_nothing_Bar.setVisibility(View.INVISIBLE);
				// Cleared before the version test, so even a stale reply re-enables paging
				// requests.
				Pageboo=false;
				if(Version0!=ListVersion) return;
				// A reply with no more data ends paging by resetting PageNo to 1; the rows already
				// shown stay.
				if(response.equals("无数据") || response.equals("请求失败")){
					
					PageNo=1;
					
				}else{
					
					// Rows parse exactly as in Get_main_list: '<huanhang>' between rows, '|'
					// between fields, at least 43 fields, 'null' mapped to ''.
					String[] Data=response.split("<huanhang>");
				    if(response.length()>0){
				    	for(int i=0;i<Data.length;i++){
				    		 
				    			String[] info=Data[i].split("\\|");
				    			
				    			//替换null成""
				    			for(int j=0;j<43;j++){
				    				if(info[j].equals("null")){
				    					info[j]="";
				    				}						    					
				    			}
				    		    
				    			
								Machine_03_20 person=new Machine_03_20(		   		    			    
						    			info[0],
						    			info[1],
						    			info[2],
						    			info[3],
						    			info[4],
						    			info[5],
						    			info[6],
						    			info[7],
						    			info[8],
						    			info[9],
						    			info[10],
						    			info[11],
						    			info[12],
						    			info[13],
						    			info[14],
						    			info[15],
						    			info[16],
						    			
						    			info[17],
						    			info[18],
						    			info[19],
						    			info[20],
						    			info[21],
						    			info[22],
						    			info[23],
						    			info[24],
						    			
						    			info[25],
						    			info[26],
						    			info[27],
						    			info[28],
						    			info[29],
						    			info[30],
						    			info[31],
						    			info[32],
						    			info[33],
						    			info[34],
						    			info[35],
						    			info[36],
						    			info[37],
						    			info[38],
						    			info[39],
						    			info[40],
						    			info[41],
						    			info[42]
						    			);
								
								//如果进行了排除货位的货位列表，则设置该货位商品为不可盘点
								if(AllowCheckId!=null){
									for(int zj=0;zj<AllowCheckId.length;zj++){

										if(info[17].equals(AllowCheckId[zj])){							
											person.setAllowCheck(false);
										}
									}
								}
								
								Person.add(person);    
				    	}
				    	
				    	// mbaseAdapter exists here because PageNo above 1 implies a first page
				    	// with rows was loaded for this version.
				    	mbaseAdapter.notifyDataSetChanged();
				    	PageNo++;	
				    }
					
				}
			}
			@Override
			public void onFailure(Object data)
			{		
				super.onFailure(data);
				// A failed page keeps PageNo, so the next scroll to the bottom retries the same
				// page.
				Pageboo=false;
			}
		});		
	}	

	
	
	//二维码扫描函数
	public void Qrcode(){	
		// Starts the scanner only when permissionList.GET_CALL_CAMERA() returns true; the result
		// comes back to onActivityResult under request code 106, also passed as the Getcode extra.
		if(permissionList.GET_CALL_CAMERA()){
			//验证通过GET_CALL_CAMERA函数会返回true
			Intent Intent00=new Intent(manage_03_20_00.this,CaptureActivity.class);
			Intent00.putExtra("Getcode",106);
			startActivityForResult(Intent00, 106);
		}
	}

	
	/**
	 * Fills the start or end date field as yyyy-MM-dd. monthOfYear is zero-based, hence +1;
	 * building the string with %d and re-parsing pads single-digit months and days to two digits.
	 * A parse failure leaves the field unchanged. The dates are sent as DateStart and DateEnd on
	 * the next search, which this does not start.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
		
	    try {
		        String x = String.format("%d-%d-%d", year, monthOfYear+1, dayOfMonth);
		        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		        Date d = format.parse(x);
		        String ret = format.format(d);
		        if(DateType.equals("StratDate")){
		        	manage_03_20_00_startdate.setText(ret);
		        }else{
		        	manage_03_20_00_enddate.setText(ret);
		        }
	    } catch(ParseException e) {
	    }
    }

	
	

	/**
	 * Only request code 106 with a non-null data intent is handled. The scanned text becomes the
	 * keyword and starts a new search, unless it carries one of three markers, in which case a
	 * message says no valid code was found.
	 */
	@Override
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data)
	{
		super.onActivityResult(RequestCode,Resultcode,data);
		
		//判断二维码扫描
		if(data!=null) 
		{
			switch(RequestCode)
			{		
				case 106:	
					
					// indexOf(...) <= -1 means the marker is absent; 'across|', 'mall.aspx' and
					// 'Sign|' must all be absent.
					if((data.getStringExtra("result").indexOf("across|")<=-1
						&& data.getStringExtra("result").indexOf("mall.aspx")<=-1 
						&& data.getStringExtra("result").indexOf("Sign|")<=-1 
						))
					{
						manage_03_20_00_KeyWord.setText(data.getStringExtra("result"));
						Get_main_list();
					}else{
						menu.MessageTxt("未找到有效二维码", "提示");
					}
					break;
			}
		}
	}

	
	/**
	 * 获取盘点综合信息
	 */
	private void GetStatistics(String WarehId,String UserId){

		// 新建异步
		Asynhttpclient client = new Asynhttpclient();
		// 加载网址和参数
		StringBuilder Info = new StringBuilder("DataType=" + "t04_04_02"+
			    "&KeyWord=" + manage_03_20_00_KeyWord.getText().toString() +
			    "&Norms=" + Norms + 
			    "&Category=" +  Category + 
			    "&WarehId=" + WarehId +
			    "&WareName=" + WareName +
			    "&CarName=" + CarName + 
			    "&Brand=" +  Brand +
			    "&Central=" +  Central + 
 			    "&DateStart=" +  manage_03_20_00_startdate.getText().toString() + 
 			    "&DateEnd=" +  manage_03_20_00_enddate.getText().toString() +
			    "&WarehPId=" +  WarehPId+
			    "&UserId=" +  UserId+
			    "&PageNo=" + "1"+
				"&SourceNo=" +SourceNo+
				"&TraceId=" +TraceId+
				"&CompanyId="+UserInfo[4]);
		// 2、加载
		client.GetInfo(SystemInfo[1] + "dsmc", Info, new MyHandler() {
			// Handles the summary query t04_04_02 sent by Get_main_list with the same filters. A
			// valid reply is three '|'-separated numbers: stock cost, stock quantity and expected
			// sales. With permission[137] equal to 1 all three plus profit (sales − cost) are
			// shown; otherwise only quantity. Example: '100|5|160' gives profit 60. Any other
			// field count leaves the message line unchanged.
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				String response = (String) data;

				if (!(response.equals("无数据")) && !(response.equals("请求失败"))) {

					String[] Data = response.split("\\|");
					
					if(Data.length==3){
						if(permission[137]==1){
							manage_03_20_00_Msg.setText("当前库存成本 " + FlieSever.GetSplitDouble(Data[0]) + " 库存量:"
									+ FlieSever.GetSplitDouble(Data[1]) + " 预计销售额:"
									+ FlieSever.GetSplitDouble(Data[2]) + " 预计收益:"
									+ FlieSever.GetSplitDouble((Double.parseDouble(Data[2]) - Double.parseDouble(Data[0])) +"")+ " "
									+ SystemMsg);
						}else{
							manage_03_20_00_Msg.setText("当前 库存量:"
									+ FlieSever.GetSplitDouble(Data[1]) + " "
									+ SystemMsg);
						}
					}
				} 

			}

			@Override
			public void onFailure(Object data) {
				super.onFailure(data);

			}
		});
	}	

	/**
	 * 获取商品分类列表
	 */
	private void GetCategoryList(){

		// 新建异步
		Asynhttpclient client = new Asynhttpclient();
		// 加载网址和参数
		StringBuilder Info = new StringBuilder("DataType=" + "t15_04_02" +
					"&KeyWord="+ "" +	
					"&Examine="+ "true"+
					"&CompanyId="+UserInfo[4]);
		// 2、加载
		client.GetInfo(SystemInfo[1] + "dsmc", Info, new MyHandler() {
			// Category query t15_04_02 with Examine true. A list reply adds a '商品分类' heading to
			// the filter panel followed by chip rows; whatever the reply text, a successful call
			// then starts GetBrandlist, so the panel order is category, brand, car, warehouse. A
			// network failure shows '请求失败' and stops the chain, leaving later groups unbuilt.
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				String response = (String) data;

				if (!(response.equals("无数据")) && !(response.equals("请求失败"))) {

					String[] Data = response.split("<huanhang>");
					
				    if(response.length()>0){
				    	
				    	TextView Title=new TextView(manage_03_20_00.this);  
					    LinearLayout.LayoutParams Title_params=new LinearLayout.LayoutParams(0,0);
					    Title_params.width=FlieSever.dip2px(manage_03_20_00.this,70);
					    Title_params.height=FlieSever.dip2px(manage_03_20_00.this, 30);
					    Title.setGravity(Gravity.CENTER);
					    Title_params.leftMargin=FlieSever.dip2px(manage_03_20_00.this, 10);
					    Title.setLayoutParams(Title_params);
					    Title.setTextColor(Color.rgb(89,89,89));
					    Title.setTextSize(Interface_Font_Size);
					    Title.setText("商品分类");
					    manage_03_20_00_ScreenMain.addView(Title);
					    
					    //临时数组
					    List<String[]> MyData=new ArrayList<String[]>();
						
				    	// Groups entries four to a row: a row is flushed when it holds four or at
				    	// the last entry. Example: 10 entries give rows of 4, 4 and 2. Field 1 of
				    	// each entry is the chip label.
				    	for(int i=0;i<Data.length;i++){
				    		 //把每四个创建为一个组
				    		 
				    		 String[] info=Data[i].split("\\|");
				    		 MyData.add(info);
				    		 
				    		 if(MyData.size()==4 || i==Data.length-1){
				    			 
				    			 // The grouping list is cleared right after use, which works
				    			 // because the row builder reads it before returning.
				    			 manage_03_20_00_ScreenMain.addView(CreateCategoryParent(MyData));
				    			 MyData.clear();
				    		 }
				    	} 
				    	
				    }
				    
				}
				
				//查询品牌列表
				GetBrandlist();

			}

			@Override
			public void onFailure(Object data) {
				super.onFailure(data);
				menu.MessageTxt("请求失败", "系统提示");

			}
		});
	}	

	
	/**
	 * 创建分类父容器
	 */	
	public LinearLayout CreateCategoryParent(List<String[]> Title)
	{
		//父容器
		final LinearLayout Parently=new LinearLayout(this);
		//分配父容器大小
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
			// One horizontal, full-width 30dp row holding a chip per entry, labelled with entry
			// field 1.
			paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly.height=FlieSever.dip2px(this,30);
			paramsly.bottomMargin=FlieSever.dip2px(this, 5);
			Parently.setGravity(Gravity.CENTER_VERTICAL);
			Parently.setOrientation(LinearLayout.HORIZONTAL);
			Parently.setLayoutParams(paramsly);
			Parently.setBackgroundColor(Color.rgb(255,255,255));
		
    	//嵌套组件  	
    	for(int i=0;i<Title.size();i++)
		{			
    		Parently.addView(CreateCategorySonText(Title.get(i)[1]));
		}
    	
		//返回父容器
		return Parently;
	}

	
	/**
	 * 创建分类子容器
	 */	
	public FrameLayout CreateCategorySonText(String Title)
	{
		//子容器
			final FrameLayout fy=new FrameLayout(manage_03_20_00.this);
			// Builds one category chip: a FrameLayout holding a hidden selection layer tagged
			// {'selectCategoryly', title} and a centred label. The tag lets tap handlers find
			// category layers among all chips in ScreenMain.
			LinearLayout.LayoutParams paramsfy=new LinearLayout.LayoutParams(0,0);
			paramsfy.width=FlieSever.dip2px(manage_03_20_00.this,70);
			paramsfy.height=FlieSever.dip2px(manage_03_20_00.this, 30);
			paramsfy.leftMargin=FlieSever.dip2px(manage_03_20_00.this, 10);
			fy.setLayoutParams(paramsfy);
			fy.setBackgroundColor(Color.rgb(248, 248, 248));
			//选中标记层，可见即表示已选中
			final LinearLayout ly=new LinearLayout(manage_03_20_00.this);
			LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
			paramsly.width=FlieSever.dip2px(manage_03_20_00.this,70);
			paramsly.height=FlieSever.dip2px(manage_03_20_00.this, 30);
			ly.setTag(new String[]{"selectCategoryly",Title});//便于子类寻找
			ly.setGravity(Gravity.CENTER);
			ly.setOrientation(LinearLayout.VERTICAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundResource(R.drawable.wms_33_88);
			// Visibility is the only record of whether
			// a category is selected.
			ly.setVisibility(View.INVISIBLE);
			// Added first, so the label layer added after it is drawn on top of the selection
			// background.
			fy.addView(ly);
			
			//检查是否被选定过
			if(!Category.equals("null") && !Category.equals(""))
			{		
				// Category holds selected titles joined by '|'; a chip starts selected when its
				// title equals one part. The default 'null' or an empty string marks every chip
				// selected. Example: Category 'Tea|Milk' selects only the Tea and Milk chips.
				String[] array=Category.split("\\|");
				boolean Categoryb=false;
				for(int i=0;i<array.length;i++)
				{
					if(Categoryb==false && Title.toString().equals(array[i]))
					{
						ly.setVisibility(View.VISIBLE);
						Categoryb=true;
					}
				}
				
			}else{
				ly.setVisibility(View.VISIBLE);
			}
			
			
			LinearLayout ly_00=new LinearLayout(this);
			LinearLayout.LayoutParams paramsly_00=new LinearLayout.LayoutParams(0,0);
				paramsly_00.width=FlieSever.dip2px(manage_03_20_00.this,70);
				paramsly_00.height=FlieSever.dip2px(manage_03_20_00.this, 30);
				ly_00.setGravity(Gravity.CENTER);
				ly_00.setOrientation(LinearLayout.VERTICAL);
				ly_00.setLayoutParams(paramsly_00);
			//文本
			final TextView tv_00=new TextView(this);
				LinearLayout.LayoutParams tv_params=new LinearLayout.LayoutParams(0,0);
				tv_params.width=FlieSever.dip2px(manage_03_20_00.this,70);
				tv_params.height=FlieSever.dip2px(manage_03_20_00.this, 30);			
				tv_00.setGravity(Gravity.CENTER);
				tv_00.setLayoutParams(tv_params);
				tv_00.setTextSize(Interface_Font_Size);
				tv_00.setTextColor(Color.rgb(89,89,89));
				tv_00.setText(Title);
				
				ly_00.addView(tv_00);
				
				fy.addView(ly_00);
				tv_00.setOnClickListener(new View.OnClickListener() { 		
					@Override
					public void onClick(View v)
					{           					   					    	
						
						 // Tapping flips this chip, then Category is rebuilt from the visible
						 // category layers of all rows in panel order and a new search starts.
						 // Example: chips A, B, C all selected under the default, tapping B gives
						 // Category 'A|C'. Deselecting the last chip leaves Category '', which
						 // like 'null' marks all chips selected when next built.
						 if(ly.getVisibility()==View.INVISIBLE){
							 ly.setVisibility(View.VISIBLE);
						 }else{
							 ly.setVisibility(View.INVISIBLE);
						 }
						 
						 Category="";				
						 
						 // Walks panel rows, their chip frames and the frames' LinearLayouts; the
						 // tag type filter skips brand, car and warehouse layers and the untagged
						 // label layer.
						 for(int k=0;k<manage_03_20_00_ScreenMain.getChildCount();k++)
							{
								if(manage_03_20_00_ScreenMain.getChildAt(k) instanceof LinearLayout){
									
									LinearLayout Parently=(LinearLayout)manage_03_20_00_ScreenMain.getChildAt(k);
									 
									 for(int i=0;i<Parently.getChildCount();i++)
										{
											if(Parently.getChildAt(i) instanceof FrameLayout)
											{
												FrameLayout my_fy=(FrameLayout)Parently.getChildAt(i);
											    
													for(int j=0;j<my_fy.getChildCount();j++)
													{
														if(my_fy.getChildAt(j) instanceof LinearLayout)
														{
															LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(j);
															
															if(my_ly.getTag()!=null)
															{
																String[] info=(String[])my_ly.getTag();
																if(info[0].equals("selectCategoryly")){
																	//把点击过的存入字符串
																	if(my_ly.getVisibility()==View.VISIBLE){
																		if(Category.toString().equals("")){
																			Category=((String[])my_ly.getTag())[1];
																		}else{
																			Category=Category+"|"+((String[])my_ly.getTag())[1];
																		}
																	}
																}
															}
														}
							
													}	
													
											}
										}									
								}

							}
						 Get_main_list();

					}
				});
		//返回子容器
		return fy;
	}

	
	
	
	/**
	 * 获取品牌列表
	 */
	private void GetBrandlist(){

		// 新建异步
		Asynhttpclient client = new Asynhttpclient();
		// 加载网址和参数
		StringBuilder Info = new StringBuilder("DataType=" + "t14_04_01" +
					"&Examine="+ "true"+
					"&CompanyId="+UserInfo[4]);
		// 2、加载
		client.GetInfo(SystemInfo[1] + "dsmc", Info, new MyHandler() {
			// Brand query t14_04_01. Builds a '品牌分类' heading and four-per-row chip rows like the
			// category group, then continues to GetCarlist on any successful response; a network
			// failure stops the chain.
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				String response = (String) data;

				if (!(response.equals("无数据")) && !(response.equals("请求失败"))) {

					String[] Data = response.split("<huanhang>");
					
					if (response.length() > 0) {
						
						TextView Title=new TextView(manage_03_20_00.this);  
					    LinearLayout.LayoutParams Title_params=new LinearLayout.LayoutParams(0,0);
					    Title_params.width=FlieSever.dip2px(manage_03_20_00.this,70);
					    Title_params.height=FlieSever.dip2px(manage_03_20_00.this, 30);
					    Title.setGravity(Gravity.CENTER);
					    Title.setLayoutParams(Title_params);
					    Title.setTextColor(Color.rgb(89,89,89));
					    Title.setTextSize(Interface_Font_Size);
					    Title.setText("品牌分类");
					    manage_03_20_00_ScreenMain.addView(Title);
					    //临时数组
					    List<String[]> MyData=new ArrayList<String[]>();

						for (int i = 0; i < Data.length; i++) {
							//把每四个创建为一个组
				    		 
				    		 String[] info=Data[i].split("\\|");
				    		 MyData.add(info);
				    		 
				    		 if(MyData.size()==4 || i==Data.length-1){
				    			 
				    			 manage_03_20_00_ScreenMain.addView(CreateBrandParent(MyData));
				    			 MyData.clear();
				    		 }
				    	}
					}

				} 
				//执行下一步
				GetCarlist();
			}

			@Override
			public void onFailure(Object data) {
				super.onFailure(data);
				menu.MessageTxt("请求失败", "系统提示");

			}
		});
	}			


	/**
	 * Same row layout as CreateCategoryParent, filled with brand chips.
	 */
	public LinearLayout CreateBrandParent(List<String[]> Title) {
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int index = 0; index < Title.size(); index++) {
			Parently.addView(CreateBrandSonText(Title.get(index)[1]));
		}
		return Parently;
	}

	/**
	 * Brand chip tagged {'selectBrandly', title}. Starts selected when Brand is 'null' or empty,
	 * or when the title equals one '|'-separated part of Brand; a tap flips it, rebuilds Brand
	 * from the visible brand layers and searches again.
	 */
	public FrameLayout CreateBrandSonText(String Title) {
		final FrameLayout fy = new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this, 70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));
		final LinearLayout ly = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this, 70);
		paramsly.height = FlieSever.dip2px(this, 30);
		ly.setTag(new String[] { "selectBrandly", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		if (Brand.equals("null") || Brand.equals("")) {
			ly.setVisibility(View.VISIBLE);
		} else {
			String Brand_array[] = Brand.split("\\|");
			boolean Brandb = false;
			for (int i = 0; i < Brand_array.length; i++) {
				if (Brandb == false) {
					if (Title.toString().equals(Brand_array[i])) {
						ly.setVisibility(View.VISIBLE);
						Brandb = true;
					}
				}
			}
		}
		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this, 70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this, 70);
		tv_params.height = FlieSever.dip2px(this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		tv_00.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ly.getVisibility() == View.INVISIBLE) {
					ly.setVisibility(View.VISIBLE);
				} else {
					ly.setVisibility(View.INVISIBLE);
				}
				// As with categories, an empty result after deselecting every brand selects every
				// brand chip when they are next built.
				Brand = "";
				for (int i1 = 0; i1 < manage_03_20_00_ScreenMain.getChildCount(); i1++) {
					if (manage_03_20_00_ScreenMain.getChildAt(i1) instanceof LinearLayout) {
						LinearLayout Parently = (LinearLayout) manage_03_20_00_ScreenMain
								.getChildAt(i1);
						for (int i11 = 0; i11 < Parently.getChildCount(); i11++) {
							if (Parently.getChildAt(i11) instanceof FrameLayout) {
								FrameLayout my_fy = (FrameLayout) Parently
										.getChildAt(i11);
								for (int i111 = 0; i111 < my_fy.getChildCount(); i111++) {
									if (my_fy.getChildAt(i111) instanceof LinearLayout) {
										LinearLayout my_ly = (LinearLayout) my_fy
												.getChildAt(i111);
										if (my_ly.getTag() != null
												&& ((String[]) my_ly.getTag())[0]
												.equals("selectBrandly")
												&& my_ly.getVisibility() == View.VISIBLE) {
											if (Brand.toString().equals("")) {
												Brand = ((String[]) my_ly.getTag())[1];
											} else {
												Brand = Brand + "|"
														+ ((String[]) my_ly.getTag())[1];
											}
										}
									}
								}

							}
						}

					}
				}
				Get_main_list();
			}
		});
		return fy;
	}

	/**
	 * Last link of the chip chain: queries t03_04_01 with Central '仓库', restricted to the user
	 * when permission[127] is 0, and adds a '仓库分类' heading with four-per-row chips. It starts
	 * nothing further.
	 */
	private void GetWarehouselist() {// 获得仓库列表
		String UserIdStr = "";
		if (permission[127] == 0) {
			UserIdStr = UserInfo[0];
		}
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t03_04_01").append("&KeyWord=")
				.append("").append("&Examine=").append("true")
				.append("&Central=").append("仓库").append("&UserId=")
				.append(UserIdStr).append("&VisitRoute=").append("")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					String str01[] = str00.split("<huanhang>");
					if (str00.length() > 0) {
						TextView Title = new TextView(manage_03_20_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px( manage_03_20_00.this, 70);
						Title_params.height = FlieSever.dip2px(manage_03_20_00.this,30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(manage_03_20_00.this, 10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("仓库分类");
						manage_03_20_00_ScreenMain.addView(Title);
						List<String[]> array00 = new ArrayList<String[]>();
						for (int i = 0; i < str01.length; i++) {
							String str02[] = str01[i].split("\\|");
							array00.add(str02);
							if (array00.size() == 4 || i == str01.length - 1) {
								manage_03_20_00_ScreenMain.addView(CreateWarehouseParent(array00));
								array00.clear();
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	/**
	 * Same row layout as the other groups, filled with warehouse chips.
	 */
	public LinearLayout CreateWarehouseParent(List<String[]> Title) {
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int index = 0; index < Title.size(); index++) {
			Parently.addView(CreateWarehouseSonText(Title.get(index)[1]));
		}
		return Parently;
	}

	/**
	 * Warehouse chip tagged {'selectWarehousely', title}. When the caller fixed a warehouse
	 * through WareNameSend, only the chip with that exact title is selected, the others are
	 * greyed, and taps change nothing. Otherwise a chip is selected when its title is one
	 * '|'-separated part of WareName; there is no select-all default, so the text 'null' matches
	 * no ordinary title.
	 */
	public FrameLayout CreateWarehouseSonText(String Title) {
		final FrameLayout fy = new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this, 70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));
		final LinearLayout ly = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0,0);
		paramsly.width = FlieSever.dip2px(this, 70);
		paramsly.height = FlieSever.dip2px(this, 30);
		ly.setTag(new String[] { "selectWarehousely", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this, 70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this, 70);
		tv_params.height = FlieSever.dip2px(this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		if (WareNameSend != null) {
			if (WareNameSend.equals(Title)) {
				ly.setVisibility(View.VISIBLE);
			}else {
				tv_00.setTextColor(Color.rgb(200, 200, 200));
			}
		} else {
			String WareName_array[] = WareName.split("\\|");
			boolean WareNameb = false;
			for (int i = 0; i < WareName_array.length; i++) {
				if (WareNameb == false) {
					if (Title.toString().equals(WareName_array[i])) {
						ly.setVisibility(View.VISIBLE);
						WareNameb = true;
					}
				}
			}
		}
		tv_00.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap rebuilds WareName from the visible warehouse layers, re-derives Central
				// with the same rule as initialization and searches again.
				if (WareNameSend == null) {
					if (ly.getVisibility() == View.INVISIBLE) {
						ly.setVisibility(View.VISIBLE);
					} else {
						ly.setVisibility(View.INVISIBLE);
					}
					WareName = "";
					for (int i1 = 0; i1 < manage_03_20_00_ScreenMain
							.getChildCount(); i1++) {
						if (manage_03_20_00_ScreenMain.getChildAt(i1) instanceof LinearLayout) {
							LinearLayout Parently = (LinearLayout) manage_03_20_00_ScreenMain.getChildAt(i1);
							for (int i11 = 0; i11 < Parently.getChildCount(); i11++) {
								if (Parently.getChildAt(i11) instanceof FrameLayout) {
									FrameLayout my_fy = (FrameLayout) Parently.getChildAt(i11);
									for (int i111 = 0; i111 < my_fy.getChildCount(); i111++) {
										if (my_fy.getChildAt(i111) instanceof LinearLayout) {
											LinearLayout my_ly = (LinearLayout) my_fy.getChildAt(i111);
											if (my_ly.getTag() != null	&& ((String[]) my_ly.getTag())[0].equals("selectWarehousely")&& my_ly.getVisibility() == View.VISIBLE) {
												if (WareName.equals("")) {
													WareName = ((String[]) my_ly.getTag())[1];
												} else {
													WareName = WareName+ "|"+ ((String[]) my_ly.getTag())[1];
												}
											}
										}
									}

								}
							}

						}
					}
					// Example: CarName '' and WareName 'W1|W2' give Central '仓库'.
					if (!CarName.equals("") || !WareName.equals("")) {
						if (!CarName.equals("")&& !WareName.equals("")) {
							Central = "";
						} else if (!CarName.equals("")&& WareName.equals("")) {
							Central = "车辆";
						} else if (CarName.equals("")&& !WareName.equals("")) {
							Central = "仓库";
						}
					} else {
						Central = "";
					}
					Get_main_list();
				}
			}
		});
		return fy;
	}

	/**
	 * Queries t03_04_01 with Central '车辆', adds a '车辆分类' heading and chip rows, then calls
	 * GetWarehouselist whatever the reply text; a network failure stops the chain before the
	 * warehouse group.
	 */
	private void GetCarlist() {
		String UserIdStr = "";
		if (permission[127] == 0) {
			UserIdStr = UserInfo[0];
		}
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t03_04_01").append("&KeyWord=")
				.append("").append("&Examine=").append("true")
				.append("&Central=").append("车辆").append("&UserId=")
				.append(UserIdStr).append("&VisitRoute=").append("")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					String str01[] = str00.split("<huanhang>");
					if (str00.length() > 0) {
						TextView Title = new TextView(manage_03_20_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px(manage_03_20_00.this, 70);
						Title_params.height = FlieSever.dip2px(manage_03_20_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(
								manage_03_20_00.this, 10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("车辆分类");
						manage_03_20_00_ScreenMain.addView(Title);
						List<String[]> array00 = new ArrayList<String[]>();
						for (int i = 0; i < str01.length; i++) {
							String str02[] = str01[i].split("\\|");
							array00.add(str02);
							if (array00.size() == 4 || i == str01.length - 1) {
								manage_03_20_00_ScreenMain
										.addView(CreateCarParent(array00));
								array00.clear();
							}
						}
					}
				}
				GetWarehouselist();
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	/**
	 * Same row layout as the other groups, filled with car chips.
	 */
	public LinearLayout CreateCarParent(List<String[]> Title) {
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int index = 0; index < Title.size(); index++) {
			Parently.addView(CreateCarSonText(Title.get(index)[1]));
		}
		return Parently;
	}


	/**
	 * Adapter for the main list; it reads the outer Person list by position. getView binds product
	 * text, collapses empty quantity blocks, applies the CallModule-specific controls, wires row,
	 * checkbox, image and print-count handlers, and loads thumbnails on a background thread.
	 */
	private class MyadapterList extends BaseAdapter implements ListAdapter {

        // 保存view对应的personId
     // which product id each row view currently shows
        private SparseArray<String> viewToPersonIdMap = new SparseArray<String>();

        private LayoutInflater inflater;

        public MyadapterList(Context context, List<Machine_03_20> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return Person.size();
        }

        @Override
        public Object getItem(int position) {
            return Person.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
 

     /**
      * Binds the Person row at this position into a recycled or new view. Because views are
      * recycled, state that differs between products is reset here: name colour, quantity block
      * params, image, listeners and the print-count watcher.
      */
     @Override
     public View getView(final int position, View convertView, ViewGroup parent) {
      final Machine_03_20 person = Person.get(position);
      final String personId = person.getT04000().toString();
      final ViewHolder holder;
      // A fresh view looks up its children once and stores them with the original layout params
      // and name colour, which later binds need to undo collapses and greying.
      if (convertView==null) {
       holder = new ViewHolder();
       convertView = inflater.inflate(R.layout.manage_03_20_00_mode, parent, false);
       holder.manage_03_20_00_mode_main=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_main);
       holder.manage_03_20_00_mode_img = (ImageView) convertView.findViewById(R.id.manage_03_20_00_mode_img);
       holder.manage_03_20_00_mode_PrintCount_Main = (LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_PrintCount_Main);
       holder.manage_03_20_00_mode_PrintCount_Txt = (EditText) convertView.findViewById(R.id.manage_03_20_00_mode_PrintCount_Txt);
       holder.manage_03_20_00_mode_10_main=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_10_main);
       holder.manage_03_20_00_mode_11_main=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_11_main);
       holder.manage_03_20_00_mode_12_main=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_12_main);
       holder.manage_03_20_00_mode_10_params=holder.manage_03_20_00_mode_10_main.getLayoutParams();
       holder.manage_03_20_00_mode_11_params=holder.manage_03_20_00_mode_11_main.getLayoutParams();
       holder.manage_03_20_00_mode_12_params=holder.manage_03_20_00_mode_12_main.getLayoutParams();

       holder.manage_03_20_00_mode_10_main_price=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_10_main_price);
       holder.manage_03_20_00_mode_11_main_price=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_11_main_price);
       holder.manage_03_20_00_mode_12_main_price=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_12_main_price);

       holder.manage_03_20_00_mode_select=(CheckBox)convertView.findViewById(R.id.manage_03_20_00_mode_select);
       holder.manage_03_20_00_mode_add=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_add);

       holder.manage_03_20_00_mode_No=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_No);
       holder.manage_03_20_00_mode_31=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_31);
       // Captured before any greying so reused rows get their normal colour back.
       holder.manage_03_20_00_mode_31_color=holder.manage_03_20_00_mode_31.getCurrentTextColor();
       holder.manage_03_20_00_mode_24=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_24);
       holder.manage_03_20_00_mode_38=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_38);
       holder.manage_03_20_00_mode_39=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_39);
       holder.manage_03_20_00_mode_40=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_40);

       holder.manage_03_20_00_mode_10=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_10);
       holder.manage_03_20_00_mode_27=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_27);
       holder.manage_03_20_00_mode_41=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_41);
       holder.manage_03_20_00_mode_11=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_11);
       holder.manage_03_20_00_mode_28=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_28);
       holder.manage_03_20_00_mode_42=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_42);
       holder.manage_03_20_00_mode_12=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_12);
       holder.manage_03_20_00_mode_29=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_29);

       holder.manage_03_20_00_mode_13=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_13);
       holder.manage_03_20_00_mode_14=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_14);
       holder.manage_03_20_00_mode_23=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_23);
       holder.manage_03_20_00_mode_22=(TextView) convertView.findViewById(R.id.manage_03_20_00_mode_22);

       holder.manage_03_20_00_mode_31.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_24.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_38.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_39.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_40.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_10.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_27.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_41.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_11.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_28.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_42.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_12.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_29.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_13.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_14.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_23.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_22.setTextSize(Detail_Font_Size);

       convertView.setTag(holder);
       // Records which product this row view shows; the image handler compares against it.
       viewToPersonIdMap.put(((View.generateViewId()&0x80000000)|(convertView.hashCode()&0x7FFFFFFF)), personId.toString());
      }else {
       holder = (ViewHolder) convertView.getTag();
       // On reuse for a different product, the old thumbnail is cleared and the wms_14_00
       // placeholder shown at once, so the previous product's image is not left on the row while
       // its own loads.
       String oldPersonId = viewToPersonIdMap.get(((View.generateViewId()&0x80000000)|(convertView.hashCode()&0x7FFFFFFF)));
       if(!personId.equals(oldPersonId)){
        holder.manage_03_20_00_mode_img.setImageBitmap(null);
        holder.manage_03_20_00_mode_img.setBackgroundResource(R.drawable.wms_14_00);
        viewToPersonIdMap.put(((View.generateViewId()&0x80000000)|(convertView.hashCode()&0x7FFFFFFF)), personId.toString());
       }
      }
      final ViewHolder boundHolder = holder;
      // The watcher from the previous bind is removed first; otherwise setting this row's text, or
      // typing, would also write into the product the view showed before.
      if (holder.manage_03_20_00_mode_PrintCount_Watcher != null) {
       holder.manage_03_20_00_mode_PrintCount_Txt.removeTextChangedListener(holder.manage_03_20_00_mode_PrintCount_Watcher);
      }
      LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(0, 0);
      mainparams.width = LinearLayout.LayoutParams.FILL_PARENT;
      // Row height grows with the detail font: 110dp plus 3dp per point above 12. Example: size 14
      // gives 116dp, size 12 gives 110dp.
      mainparams.height = FlieSever.dip2px(manage_03_20_00.this,110+((Detail_Font_Size -12)*3));
      holder.manage_03_20_00_mode_main.setLayoutParams(mainparams);

      String TemporaryTxt=person.getT02001().toString();
      // Names longer than 38 characters are cut to 38 plus '...'. Example: a 45-character name
      // shows its first 38 characters.
      if(person.getT02001().toString().length()>38){
       TemporaryTxt=person.getT02001().toString().substring(0,38)+"...";
      }
      // Row numbers are 1-based positions in the current list.
      holder.manage_03_20_00_mode_No.setText((position+1)+"");
      holder.manage_03_20_00_mode_31.setText(TemporaryTxt);
      holder.manage_03_20_00_mode_24.setText(person.getT32001());
      holder.manage_03_20_00_mode_38.setText(person.getT15001());
      holder.manage_03_20_00_mode_39.setText(person.getT14001());
      holder.manage_03_20_00_mode_40.setText(person.getT32008());
      holder.manage_03_20_00_mode_10.setText(person.getT04010());
      holder.manage_03_20_00_mode_27.setText(person.getT13001_0());
      holder.manage_03_20_00_mode_41.setText(person.getT32009());
      holder.manage_03_20_00_mode_11.setText(person.getT04011());
      holder.manage_03_20_00_mode_28.setText(person.getT13001_1());
      holder.manage_03_20_00_mode_42.setText(person.getT32010());
      holder.manage_03_20_00_mode_12.setText(person.getT04012());
      holder.manage_03_20_00_mode_29.setText(person.getT13001_2());
      holder.manage_03_20_00_mode_13.setText(person.getT04013());
      holder.manage_03_20_00_mode_14.setText(person.getT04014());
      holder.manage_03_20_00_mode_23.setText(person.getT27003());
      holder.manage_03_20_00_mode_22.setText(person.getT27001());

      // A quantity block collapses when its quantity is '0' or its unit name is empty, and
      // otherwise gets its original params back, so a recycled row shows exactly the blocks its
      // product needs.
      if(person.getT04010().toString().equals("0")||person.getT13001_0().toString().equals("")) {holder.manage_03_20_00_mode_10_main.setLayoutParams(zeroparams);} else {holder.manage_03_20_00_mode_10_main.setLayoutParams(holder.manage_03_20_00_mode_10_params);}
      if(person.getT04011().toString().equals("0")||person.getT13001_1().toString().equals("")) {holder.manage_03_20_00_mode_11_main.setLayoutParams(zeroparams);} else {holder.manage_03_20_00_mode_11_main.setLayoutParams(holder.manage_03_20_00_mode_11_params);}
      if(person.getT04012().toString().equals("0")||person.getT13001_2().toString().equals("")) {holder.manage_03_20_00_mode_12_main.setLayoutParams(zeroparams);} else {holder.manage_03_20_00_mode_12_main.setLayoutParams(holder.manage_03_20_00_mode_12_params);}

      // Reset before the mode checks that may grey it.
      holder.manage_03_20_00_mode_31.setTextColor(holder.manage_03_20_00_mode_31_color);
      if(CallModule != null){
        if(CallModule.equals("销售单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
            if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
             holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
            }
          }

          // A row whose T04017 is in the cart gets the in-cart icon wms_33_90 instead of
          // wms_33_72.
          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("调拨单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
           if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
            holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
           }
          }

          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("要货单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
           if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
            holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
           }
          }

          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("退仓单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
           if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
            holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
           }
          }

          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("报损单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
           if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
            holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
           }
          }

          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("打印标签")){
          // Label mode: checked rows show the print-count editor with their stored count;
          // unchecked rows hide it.
          holder.manage_03_20_00_mode_select.setVisibility(View.VISIBLE);

          if(person.getCheck()){
           holder.manage_03_20_00_mode_select.setChecked(true);
           manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);
           holder.manage_03_20_00_mode_PrintCount_Main.setVisibility(View.VISIBLE);
           holder.manage_03_20_00_mode_PrintCount_Txt.setText(person.getPrintCount()+"");
          }else {
           holder.manage_03_20_00_mode_select.setChecked(false);
           holder.manage_03_20_00_mode_PrintCount_Main.setVisibility(View.INVISIBLE);
          }

          // Scans all of Person on each bind so the print button matches whether any row is
          // checked.
          boolean PersonChecked=false;
          for (int i=0;i<Person.size();i++){
           if(PersonChecked==false){
            if(Person.get(i).getCheck()){
             PersonChecked=true;
            }
           }
          }

          if(PersonChecked==false){
           manage_03_20_00_PrintTagBoard.setVisibility(View.INVISIBLE);
          }else {
           manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);
          }

        }else if (CallModule.equals("拆箱单")||CallModule.equals("拣货单")){
          // For 拆箱单, entries with an empty T13001_1 are greyed and get no tap handler. Any other
          // entry, when tapped, is returned to the caller with result code 59, and the screen
          // closes; the pick (拣货单) reads its stock record from NewRecordArray[0].
          if(CallModule.equals("拆箱单")&&person.getT13001_1().equals("")&&person.getT13001_1().equals("")){
           holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
           convertView.setOnClickListener(null);
          }else {
           convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             Machine_03_20_00 RecordString =new Machine_03_20_00(person.getT04000().toString(),person.getT04001().toString(),person.getT04002().toString(),
                     person.getT04003().toString(),person.getT04004().toString(),person.getT04005().toString(),person.getT04006().toString(),
                     person.getT04007().toString(),person.getT04008().toString(),person.getT04009().toString(),person.getT04010().toString(),
                     person.getT04011().toString(),person.getT04012().toString(),person.getT04013().toString(),person.getT04014().toString(),
                     person.getT04015().toString(),person.getT04016().toString(),person.getT04017().toString(),person.getT04018().toString(),
                     person.getT04019().toString(),person.getT04020().toString(),person.getT04021().toString(),person.getT27001().toString(),
                     person.getT27003().toString(),person.getT32001().toString(),person.getT32004().toString(),person.getT32006().toString(),
                     person.getT13001_0().toString(),person.getT13001_1().toString(),person.getT13001_2().toString(),person.getT02000().toString(),
                     person.getT02001().toString(),person.getT02002().toString(),person.getT02003().toString(),person.getT02004().toString(),
                     person.getT02005().toString(),person.getT02006().toString(),person.getT02007().toString(),person.getT15001().toString(),
                     person.getT14001().toString(),person.getT32008().toString(),person.getT32009().toString(),person.getT32010().toString());
             Intent Intent01=new Intent();
             Intent01.putExtra("RecordString", RecordString);
             Intent01.putExtra("NewRecordArray", new String[]{person.getT04017().toString()});
             setResult(59, Intent01);
             finish();
            }
           });
          }
         }

        // Price blocks are collapsed in every mode except 销售单, or no CallModule with
        // permission[137] equal to 1. They are not restored because CallModule stays fixed for the
        // life of the screen.
        if(!CallModule.equals("销售单")&&!(CallModule.equals("")&&permission[137]==1)){
         holder.manage_03_20_00_mode_10_main_price.setLayoutParams(zeroparams);
         holder.manage_03_20_00_mode_11_main_price.setLayoutParams(zeroparams);
         holder.manage_03_20_00_mode_12_main_price.setLayoutParams(zeroparams);
        }
      }

      // In label mode a tap toggles the row's check, seeds a newly checked row's print count with
      // '1' through the watcher, and re-evaluates the print button. In other modes the checkbox
      // state is copied into the row, which the return-data button reads.
      holder.manage_03_20_00_mode_select.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
        if(CallModule.equals("打印标签")){
         if(!person.getCheck()){
          person.setCheck(true);
          boundHolder.manage_03_20_00_mode_select.setChecked(true);
          manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);
          boundHolder.manage_03_20_00_mode_PrintCount_Main.setVisibility(View.VISIBLE);
          boundHolder.manage_03_20_00_mode_PrintCount_Txt.setText("1");
         }else {
          person.setCheck(false);
          boundHolder.manage_03_20_00_mode_select.setChecked(false);
          boundHolder.manage_03_20_00_mode_PrintCount_Main.setVisibility(View.INVISIBLE);
         }

         boolean PersonChecked=false;
         for (int i=0;i<Person.size();i++){
          if(PersonChecked==false){
           if(Person.get(i).getCheck()){
            PersonChecked=true;
           }
          }
         }

         if(PersonChecked==false){
          manage_03_20_00_PrintTagBoard.setVisibility(View.INVISIBLE);
         }else {
          manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);
         }

        }else{
         person.setCheck(boundHolder.manage_03_20_00_mode_select.isChecked());
        }
       }
      });

      // Only rows with a visible add button open the quantity dialog, which happens in the five
      // cart modes.
      if(holder.manage_03_20_00_mode_add.getVisibility()==View.VISIBLE){
       convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
         // A new cart entry is built from the row's values plus CallModule; the dialog edits this
         // copy and Submit passes it to DataShopcart.update.
         ShopCartPerson_00=new Machine_03_20_ShopCart(person.getT04000(),person.getT04001(),person.getT04002(),
                 person.getT04003(),person.getT04004(),person.getT04005(),person.getT04006(),
                 person.getT04007(),person.getT04008(),person.getT04009(),person.getT04010(),
                 person.getT04011(),person.getT04012(),person.getT04013(),person.getT04014(),
                 person.getT04015(),person.getT04016(),person.getT04017(),person.getT04018(),
                 person.getT04019(),person.getT04020(),person.getT04021(),person.getT27001(),
                 person.getT27003(),person.getT32001(),person.getT32004(),person.getT32006(),
                 person.getT13001_0(),person.getT13001_1(),person.getT13001_2(),person.getT02000(),
                 person.getT02001(),person.getT02002(),person.getT02003(),person.getT02004(),
                 person.getT02005(),person.getT02006(),person.getT02007(),person.getT15001(),
                 person.getT14001(),person.getT32008(),person.getT32009(),person.getT32010(),
                 CallModule);

         manage_03_20_00_NewRecord.setVisibility(View.VISIBLE);

         manage_03_20_00_NewRecord_29.setText(person.getT02001());
         manage_03_20_00_NewRecord_22.setText(person.getT32001());
         manage_03_20_00_NewRecord_03.setText(person.getT32008());
         // Default quantities put 1 on the first unit level that has stock and 0 elsewhere.
         // Example: T04010 0, T04011 3, T04012 5 gives 0, 1, 0; all three zero gives 0, 0, 0. The
         // three values must parse as numbers.
         manage_03_20_00_NewRecord_06.setText((Double.parseDouble(person.getT04010())>0)?"1":"0");
         manage_03_20_00_NewRecord_25.setText(person.getT13001_0());

         manage_03_20_00_NewRecord_04.setText(person.getT32009());
         manage_03_20_00_NewRecord_07.setText((Double.parseDouble(person.getT04010())==0)&&(Double.parseDouble(person.getT04011())>0)?"1":"0");
         manage_03_20_00_NewRecord_26.setText(person.getT13001_1());

         manage_03_20_00_NewRecord_05.setText(person.getT32010());
         manage_03_20_00_NewRecord_08.setText((Double.parseDouble(person.getT04010())==0)&&(Double.parseDouble(person.getT04011())==0)&&(Double.parseDouble(person.getT04012())>0)?"1":"0");
         manage_03_20_00_NewRecord_27.setText(person.getT13001_2());

         manage_03_20_00_NewRecord_09.setText(person.getT04013());
         manage_03_20_00_NewRecord_10.setText(person.getT04014());
         manage_03_20_00_NewRecord_21.setText(person.getT27003()+person.getT27001());
         // Remembered so Submit and Delete can set this row's icon to wms_33_90.
         manage_03_20_00_mode_add_00=boundHolder.manage_03_20_00_mode_add;

         //判断是否已添加到购物车
         for(int i=0;i<ShopCartPerson.size();i++){
          // If the product is already in the cart, its saved quantities replace the defaults.
          if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
           manage_03_20_00_NewRecord_06.setText(ShopCartPerson.get(i).getT04007());
           manage_03_20_00_NewRecord_07.setText(ShopCartPerson.get(i).getT04008());
           manage_03_20_00_NewRecord_08.setText(ShopCartPerson.get(i).getT04009());
          }
         }

         // Grade rows for unit levels without a name are collapsed; the others get
         // NewRecordreparams back.
         if(person.getT13001_0().toString().equals("")){
          manage_03_20_00_NewRecord_grade00.setLayoutParams(zeroparams);
         }else {
          manage_03_20_00_NewRecord_grade00.setLayoutParams(NewRecordreparams);
         }
         if(person.getT13001_1().toString().equals("")){
          manage_03_20_00_NewRecord_grade01.setLayoutParams(zeroparams);
         }else {
          manage_03_20_00_NewRecord_grade01.setLayoutParams(NewRecordreparams);
         }
         if(person.getT13001_2().toString().equals("")){
          manage_03_20_00_NewRecord_grade02.setLayoutParams(zeroparams);
         }else {
          manage_03_20_00_NewRecord_grade02.setLayoutParams(NewRecordreparams);
         }

        }
       });
      }

      // The watcher is stored in the holder so the next bind can remove it. A count above 50000 is
      // replaced by '1', which re-enters this method with the new text; otherwise the current text
      // becomes the row's print count. Non-empty text must parse as an integer.
      holder.manage_03_20_00_mode_PrintCount_Txt.addTextChangedListener(holder.manage_03_20_00_mode_PrintCount_Watcher = new TextWatcher() {
       @Override
       public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
       @Override
       public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!boundHolder.manage_03_20_00_mode_PrintCount_Txt.getText().toString().equals("")){
         if (Integer.valueOf(boundHolder.manage_03_20_00_mode_PrintCount_Txt.getText().toString())>50000){boundHolder.manage_03_20_00_mode_PrintCount_Txt.setText("1");}
         person.setPrintCount(Integer.parseInt(boundHolder.manage_03_20_00_mode_PrintCount_Txt.getText().toString()));
        }
       }
       @Override
       public void afterTextChanged(Editable s) {}
      });
      // Cursor goes to the end so typing appends to the shown count.
      boundHolder.manage_03_20_00_mode_PrintCount_Txt.setSelection(boundHolder.manage_03_20_00_mode_PrintCount_Txt.getText().length());

      // Opens ShowImg with the product id T02000 only when T02002 is non-empty, the same test that
      // gates thumbnail loading.
      holder.manage_03_20_00_mode_img.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
        if(!person.getT02002().toString().equals("")){
         Intent Intent00=new Intent(manage_03_20_00.this,ShowImg.class);
         Intent00.putExtra("UserInfo", UserInfo);
         Intent00.putExtra("SystemInfo", SystemInfo);
         Intent00.putExtra("permission", permission);
         Intent00.putExtra("ServiceWeb", SystemInfo[1]);
         Intent00.putExtra("CompanyId",UserInfo[4]);
         Intent00.putExtra("ProductId", person.getT02000().toString());
         startActivity(Intent00);
        }
       }
      });

      // Key of this row view in viewToPersonIdMap, computed with the same expression as when it
      // was stored.
      final int viewKey = (View.generateViewId()&0x80000000)|(convertView.hashCode()&0x7FFFFFFF);

      // Created on the UI thread during getView, so messages from the download thread are handled
      // there. A bitmap is applied and cached on the row only if the view still maps to this
      // product; if the view was rebound meanwhile the bitmap is discarded, and the product's next
      // bind downloads again.
      final Handler mHandler = new Handler() {
       @Override
       public void handleMessage(Message msg) {
       super.handleMessage(msg);
       switch (msg.what) {
       case 1:
       // only show the image if the row still belongs to the same product
       if (personId.equals(viewToPersonIdMap.get(viewKey))){
        Bitmap T02008=(Bitmap) msg.obj;
        boundHolder.manage_03_20_00_mode_img.setImageBitmap(T02008);
        boundHolder.manage_03_20_00_mode_img.setBackground(null);
        person.setImg((Bitmap) msg.obj);
       }
       break;
      }
      }
      };

      // Thumbnails load only when previews are enabled (PreviewBitmapCode 1) and T02002 is
      // non-empty; a bitmap already cached on the row object is reused without a request.
      if (PreviewBitmapCode==1 && !person.getT02002().toString().equals("")) {
       if(person.getImg()==null){
        new Thread() {
         @Override
         public void run() {
          InputStream inputstream = null;
          HttpURLConnection conn = null;
          try {
           // The thumbnail URL is SystemInfo[1] + 'filedsm/thumbnail/' + T02000 + '_0.jpg'.
           String path00 =SystemInfo[1]+"filedsm/thumbnail/"+(person.getT02000().toString()+"_0.jpg").trim();
           URL url = new URL(path00);
           conn = (HttpURLConnection) url.openConnection();
           conn.setRequestMethod("GET");
           // Connect and read timeouts of 300000 ms, five minutes each.
           conn.setConnectTimeout(300000);
           conn.setReadTimeout(300000);
           conn.setRequestProperty("User-Agent",
                   "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
           int code = conn.getResponseCode();
           if (code == HttpURLConnection.HTTP_OK) {
            inputstream = conn.getInputStream();
            Bitmap bitmap;
            try {
             bitmap = BitmapFactory.decodeStream(inputstream);
            } finally {
             inputstream.close();
            }
            // BitmapCut.removeYuanjiao is applied with 10 before posting; a non-200 response or
            // any exception sends nothing and the placeholder stays.
            bitmap=BitmapCut.removeYuanjiao(bitmap,10);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = bitmap;
            mHandler.sendMessage(msg);
           }
          } catch (Exception e) {
          } finally {
           // The connection is released whether or not the download succeeded.
           if (conn != null) conn.disconnect();
          }
         }
        }.start();
       }else{
        boundHolder.manage_03_20_00_mode_img.setImageBitmap(person.getImg());
        boundHolder.manage_03_20_00_mode_img.setBackground(null);
       }
      }

      return convertView;
     }
    }

	
	/**
	 *  创建筛选中的车辆标签
	 */
    public FrameLayout CreateCarSonText(final String Title)  {
		// Car chip tagged {'selectCarly', title}. When neither CarNameSend nor WareNameSend is
		// set, selection follows the '|'-separated parts of CarName and taps work; otherwise the
		// chips are fixed: with CarNameSend only the matching chip is selected and the rest
		// greyed, and a set WareNameSend greys them all. Like the warehouse group there is no
		// select-all default.
		FrameLayout fy = new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0,0) ;
		paramsfy.width = FlieSever.dip2px(this, 70.0f) ;
		paramsfy.height = FlieSever.dip2px(this, 30.0f) ;
		paramsfy.leftMargin = FlieSever.dip2px(this, 10.0f) ;
		fy.setLayoutParams(paramsfy) ;
		fy.setBackgroundColor(Color.rgb(248, 248, 248)) ;

		final LinearLayout ly = new LinearLayout(this);
		LinearLayout .LayoutParams paramsly = new LinearLayout .LayoutParams(0,0);
		paramsly.width = FlieSever.dip2px(this,70.0f) ;
		paramsly.height = FlieSever.dip2px(this,30.0f) ;
		ly.setTag(new String[]{"selectCarly",Title});
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88); 	// 边框背景颜
		ly.setVisibility(LinearLayout.INVISIBLE) ;		// 默认非选中状态.所以隐藏
		fy.addView(ly) ;

		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout .LayoutParams paramsly_00 = new LinearLayout .LayoutParams(0,0);
		paramsly_00.width = FlieSever.dip2px(this,70.0f) 	;
		paramsly_00.height = FlieSever.dip2px(this,30.0f) ;
		ly_00.setGravity(Gravity.CENTER) ;
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);

		TextView tv_00 = new TextView(this);
		LinearLayout .LayoutParams tv_params = new LinearLayout .LayoutParams(0,0);
		tv_params.width = FlieSever.dip2px(this,70.0f) ;
		tv_params.height = FlieSever.dip2px(this,30.0f) ;

		tv_00.setGravity(Gravity.CENTER) ;
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89,89,89)) ;
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);

        if(CarNameSend == null && WareNameSend == null) {
            String[] array = CarName.split("\\|");
            boolean CarNameb = false ;
            for (int i0 = 0; i0 < array.length; i0++) {
                if (!CarNameb) {
                    if (Title.toString().equals(array[i0])) {
                        ly.setVisibility(LinearLayout.VISIBLE);
                        CarNameb = true;
                    }
                }
            }
        }else{
            if(CarNameSend != null){
                if(CarNameSend.equals(Title)){  // 这里是修改状态,车辆筛选,所以只能选中车辆
                    ly.setVisibility(LinearLayout.VISIBLE) ;
                }else{
                    tv_00.setTextColor(Color.rgb(200,200,200)) ;
                }
            }
            if(WareNameSend != null){
                // 不可点击
                tv_00.setTextColor(Color.rgb(200,200,200)) ;
            }
        }
        tv_00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps act only in the default state; CarName and Central are rebuilt, then a new
                // search runs. Example: selecting cars C1 and C2 with WareName '' gives CarName
                // 'C1|C2' and Central '车辆'.
                if(CarNameSend == null && WareNameSend == null) { // 这里是默认状态，车辆与仓库都能选
                    if (ly.getVisibility() == LinearLayout.INVISIBLE) {		// 切换选中状态
                        ly.setVisibility(LinearLayout.VISIBLE);
                    } else {
                        ly.setVisibility(LinearLayout.INVISIBLE);
                    }
                    /**
                     *  重新收集所有被选中的车辆名称
                     */
                    CarName = "";
                    for (int i0 = 0; i0 < manage_03_20_00_ScreenMain.getChildCount(); i0++) {
                        if (manage_03_20_00_ScreenMain.getChildAt(i0) instanceof LinearLayout) {
                            LinearLayout Parently = (LinearLayout) manage_03_20_00_ScreenMain
                                    .getChildAt(i0);
                            for (int i00 = 0; i00 < Parently.getChildCount(); i00++) {
                                if (Parently.getChildAt(i00) instanceof FrameLayout) {
                                    FrameLayout my_fy = (FrameLayout) Parently.getChildAt(i00);
                                    for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
                                        if (my_fy.getChildAt(i1) instanceof LinearLayout) {
                                            LinearLayout my_ly = (LinearLayout) my_fy.getChildAt(i1);
                                            if (my_ly.getTag() != null) {
                                                if (((String[]) my_ly.getTag())[0]
                                                        .equals("selectCarly")) {
                                                    // 判断是非是被选中状态
                                                    if (my_ly.getVisibility() == LinearLayout.VISIBLE) {
                                                        if (CarName.equals("")) {
                                                            CarName = ((String[]) my_ly.getTag())[1];
                                                        } else {
                                                            CarName = CarName + "|" + ((String[]) my_ly.getTag())[1];
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    /**
                     * 判断当前判断的是什么类型
                     */
                    if (CarName.equals("") && WareName.equals("")) {
                        Central = "";
                    } else if (!CarName.equals("") && WareName.equals("")) {
                        Central = "车辆";
                    } else if (CarName.equals("") && !WareName.equals("")) {
                        Central = "仓库";
                    } else if (!CarName.equals("") && !WareName.equals("")) {
                        Central = "";
                    }
                    Get_main_list();
                }
            }
        }) ;

         return	fy ;
    }


	 /**
	  * 调用本模块，结束后返回本模块的结果
	  */
	private void ShopCart_Submit(){
		// Returns DataShopcart.GetResult for this module as RecordString with result code 6,
		// whichever module opened the screen, and closes it.
		String ReturnPerson = DataShopcart.GetResult(CallModule);
		Intent Intent01 = new Intent() ;
		Intent01.putExtra("RecordString", ReturnPerson);				// 携带返回的信息
		setResult(6, Intent01);
		finish();
	}

	
/**
 *	各种指示的具体步骤
 *	Steps_manage( 页面跳转处 )
 *	Steps_xx( 教学中的步骤 )
 */
	// 判断模式
	public void Steps_manage(){
		// 这些模块都走步骤01
		if(TeachingModeId == Machine_Teach_ID.SalesOrder || TeachingModeId == Machine_Teach_ID.AllocateWarehouse|| TeachingModeId == Machine_Teach_ID.LossWarehouse || 
				TeachingModeId == Machine_Teach_ID.GetProductOrder || TeachingModeId == Machine_Teach_ID.ReturnWarehouseOrder || 
				TeachingModeId == Machine_Teach_ID.LossWarehouse){
			// Maps TeachingModeId to a script: the order-type modes use Steps_01, SearchWarehouse
			// uses Steps_02 and UnboxingProduct uses Steps_03; other ids make Next do nothing.
			Steps_01();
		}else if(TeachingModeId == Machine_Teach_ID.SearchWarehouse){
			Steps_02();
		}else if(TeachingModeId == Machine_Teach_ID.UnboxingProduct){
			Steps_03();
		}
	}

	
	/**
	 *  步骤：选择商品加入到购物车
	 * 1,点击商品
	 * 2,修改数量
	 * 3,点击确定
	 * 4,点击购物车
	 * 5,点击结算
	 * 6,结束教学模式  
	 */
	public void Steps_01(){
		// Each Next tap runs one step of the cart tutorial. Stepsing blocks further taps until the
		// current animation's handler reports success, which also advances Steps; a tap during a
		// pending step is ignored. Exceptions are shown in a message box.
		try{
			if(Stepsing == false){
				Stepsing = true;
				switch(Steps){
				case 0:
					/**
					 *  没有数据时跳到结束步骤
					 */
					if(mbaseAdapter == null || mbaseAdapter.getCount() == 0){
						// With no rows the tutorial jumps to its last step, so the next Next tap
						// closes the screen.
						teachingmode_msg.setText("没有可用库存,请调整后再试!");
						Stepsing = false;
						Steps = 5;
						break;
					}else{
						teachingmode_msg.setText("选择库存添加到购物车");
						// Points at the first visible list row, which must exist at this moment.
						machine_teach.setViewAnimation(manage_03_20_00_ListView.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps ++;
							}
						});
						break;
					}
				case 1:
					teachingmode_msg.setText("修改数量");
					// Clears the second and third quantities so only the first holds the
					// demonstrated value 1.
					manage_03_20_00_NewRecord_07.setText("0");
					manage_03_20_00_NewRecord_08.setText("0");
					machine_teach.setViewAnimation(manage_03_20_00_NewRecord_06, 3, true, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_20_00_NewRecord_06.setText("1");
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 2:
					teachingmode_msg.setText("点击确定按钮");
					machine_teach.setViewAnimation(manage_03_20_00_NewRecord_Submit, 3, true, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_20_00_NewRecord_06.setText("1");
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 3:
					teachingmode_msg.setText("点击购物车");
					machine_teach.setViewAnimation(manage_03_20_00_ToShopCart, -1, true, 0, -50, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 4:
					teachingmode_msg.setText("点击结算");
					machine_teach.setViewAnimation(manage_03_20_00_ShopCart_Submit, -1, true, 0, -50, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 5:
					// The final step closes the screen.
					finish();
					break;
				}
			}
		}catch(Exception e){
			menu.MessageTxt(e.getMessage(),"提示");
		}
		
	}

	
	/**
	 *  步骤：查看商品所在的仓库
	 * 1,点击筛选
	 * 2,关闭筛选
	 * 3,查看大图
	 * 4,结束教学模式  
	 */
	public void Steps_02(){
		// Tutorial for filtering and images: highlights the filter button, then the close button,
		// then the list, and finishes on the fourth step. Same Stepsing guard as Steps_01.
		try{
			if(Stepsing == false){
				Stepsing = true;
				switch(Steps){
				case 0:
					teachingmode_msg.setText("点击筛选,可对商品分类,品牌，所在仓库进行筛选");
					machine_teach.setViewAnimation(manage_03_20_00_Screen, -1, true, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 1:
					teachingmode_msg.setText("再次点击筛选或者点击确定，可关闭筛选窗口");
					machine_teach.setViewAnimation(manage_03_20_00_ScreenClose, -1, true, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 2:
					teachingmode_msg.setText("点击图片可查看大图");
					machine_teach.setViewAnimation(manage_03_20_00_ListView, 1, false, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							// The Next label changes to '结束' before the closing step.
							teachingmode_Next_Txt.setText("结束");
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 3:
					finish();
					break;
				}
			}
		}catch(Exception e){
			menu.MessageTxt(e.getMessage(),"提示");
		}
		
	}

	
	/**
	 *  步骤：选择拆箱产品
	 * 1,选择拆箱物品
	 * 2,结束教学模式
	 */
	public void Steps_03(){
		// Unbox tutorial: highlights the first row, or with no rows skips directly to the
		// finishing step.
		try{
			if(Stepsing == false){
				Stepsing = true;
				switch(Steps){
				case 0:
					if(mbaseAdapter == null || mbaseAdapter.getCount() == 0){
						teachingmode_msg.setText("没有可用库存,请调整后再试!");
						Stepsing = false;
						Steps = 1;
						break;
					}else{
						teachingmode_msg.setText("选择拆箱产品");
						machine_teach.setViewAnimation(manage_03_20_00_ListView.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps ++;
							}
						});
						break;
					}
				case 1:
					finish();
					break;
				}
			}
		}catch(Exception e){
			menu.MessageTxt(e.getMessage(),"提示");
		}
		
	}


    /**
     * Adapter for the cart panel; it reads the ShopCartPerson field by position, so it shows
     * whatever list the field holds at bind time. Rows display saved cart quantities T04007 to
     * T04009 instead of stock levels, and a tap reopens the quantity dialog for editing.
     */
    private class ShopCartMyadapterList extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;

        public ShopCartMyadapterList(Context context, List<Machine_03_20_ShopCart> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return ShopCartPerson.size();
        }

        @Override
        public Object getItem(int position) {
            return ShopCartPerson.get(position);
        }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inside this adapter 'Person' names the cart entry being bound, hiding the outer
            // Person list.
            final Machine_03_20_ShopCart Person = ShopCartPerson.get(position);
            ShopCartViewHolder holder;
            View view = convertView;
            // New views look up children once and keep the original quantity block params for
            // restoring collapsed blocks on reuse.
            if (view == null) {
                holder = new ShopCartViewHolder();
                view = inflater.inflate(R.layout.manage_03_20_00_shopcart_mode, parent, false);
                holder.manage_03_20_00_shopcart_mode_main = (LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_main);
                holder.manage_03_20_00_shopcart_mode_img = (ImageView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_img);
                holder.manage_03_20_00_shopcart_mode_10_main =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_10_main);
                holder.manage_03_20_00_shopcart_mode_11_main =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_11_main);
                holder.manage_03_20_00_shopcart_mode_12_main =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_12_main);
                holder.manage_03_20_00_shopcart_mode_10_params = holder.manage_03_20_00_shopcart_mode_10_main.getLayoutParams();
                holder.manage_03_20_00_shopcart_mode_11_params = holder.manage_03_20_00_shopcart_mode_11_main.getLayoutParams();
                holder.manage_03_20_00_shopcart_mode_12_params = holder.manage_03_20_00_shopcart_mode_12_main.getLayoutParams();
                holder.manage_03_20_00_shopcart_mode_10_main_price =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_10_main_price);
                holder.manage_03_20_00_shopcart_mode_11_main_price =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_11_main_price);
                holder.manage_03_20_00_shopcart_mode_12_main_price  =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_12_main_price);
                holder.manage_03_20_00_shopcart_mode_No = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_No);
                holder.manage_03_20_00_shopcart_mode_31 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_31);
                holder.manage_03_20_00_shopcart_mode_24 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_24);
                holder.manage_03_20_00_shopcart_mode_38 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_38);
                holder.manage_03_20_00_shopcart_mode_39 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_39);
                holder.manage_03_20_00_shopcart_mode_40 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_40);
                holder.manage_03_20_00_shopcart_mode_10 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_10);
                holder.manage_03_20_00_shopcart_mode_27 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_27);
                holder.manage_03_20_00_shopcart_mode_41 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_41);
                holder.manage_03_20_00_shopcart_mode_11 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_11);
                holder.manage_03_20_00_shopcart_mode_28 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_28);
                holder.manage_03_20_00_shopcart_mode_42 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_42);
                holder.manage_03_20_00_shopcart_mode_12 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_12);
                holder.manage_03_20_00_shopcart_mode_29 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_29);
                holder.manage_03_20_00_shopcart_mode_13 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_13);
                holder.manage_03_20_00_shopcart_mode_14 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_14);
                holder.manage_03_20_00_shopcart_mode_23 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_23);
                holder.manage_03_20_00_shopcart_mode_22 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_22);
                view.setTag(holder);
            } else {
                holder = (ShopCartViewHolder) view.getTag();
            }
            // Same 38-character name cut as the main list.
            String Str01=Person.getT02001().toString();

            if((Person.getT02001().toString()).length()>38){
                Str01=Person.getT02001().toString().substring(0,38)+"...";
            }
            holder.manage_03_20_00_shopcart_mode_No.setText(""+ (position + 1));
            holder.manage_03_20_00_shopcart_mode_31.setText(Str01);
            holder.manage_03_20_00_shopcart_mode_24.setText(Person.getT32001());
            holder.manage_03_20_00_shopcart_mode_38.setText(Person.getT15001());
            holder.manage_03_20_00_shopcart_mode_39.setText(Person.getT14001());
            holder.manage_03_20_00_shopcart_mode_40.setText(Person.getT32008());

            holder.manage_03_20_00_shopcart_mode_10.setText(Person.getT04007());
            holder.manage_03_20_00_shopcart_mode_27.setText(Person.getT13001_0());
            holder.manage_03_20_00_shopcart_mode_41.setText(Person.getT32009());
            holder.manage_03_20_00_shopcart_mode_11.setText(Person.getT04008());
            holder.manage_03_20_00_shopcart_mode_28.setText(Person.getT13001_1());
            holder.manage_03_20_00_shopcart_mode_42.setText(Person.getT32010());
            holder.manage_03_20_00_shopcart_mode_12.setText(Person.getT04009());
            holder.manage_03_20_00_shopcart_mode_29.setText(Person.getT13001_2());

            holder.manage_03_20_00_shopcart_mode_13.setText(Person.getT04013());
            holder.manage_03_20_00_shopcart_mode_14.setText(Person.getT04014());
            holder.manage_03_20_00_shopcart_mode_23.setText(Person.getT27003());
            holder.manage_03_20_00_shopcart_mode_22.setText(Person.getT27001());

            LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(0, 0);
            mainparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Cart rows grow faster with font size: 120dp plus 5dp per point above 12. Example:
            // size 14 gives 130dp.
            mainparams.height = FlieSever.dip2px(manage_03_20_00.this,120+5*(Detail_Font_Size-12));
            holder.manage_03_20_00_shopcart_mode_main.setLayoutParams(mainparams);

            holder.manage_03_20_00_shopcart_mode_No.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_31.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_24.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_38.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_39.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_40.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_10.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_27.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_41.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_11.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_28.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_42.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_12.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_29.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_13.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_14.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_23.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_22.setTextSize(Detail_Font_Size);

            // A block collapses when its cart quantity is '0' or its unit name is empty. Example:
            // quantities 2, 0, 0 show only the first block.
            if(Person.getT04007().toString().equals("0") || Person.getT13001_0().toString().equals("")){
                holder.manage_03_20_00_shopcart_mode_10_main.setLayoutParams(zeroparams);
            }else{
                holder.manage_03_20_00_shopcart_mode_10_main.setLayoutParams(holder.manage_03_20_00_shopcart_mode_10_params);
            }
            if(Person.getT04008().toString().equals("0") || Person.getT13001_1().toString().equals("")){
                holder.manage_03_20_00_shopcart_mode_11_main.setLayoutParams(zeroparams);
            }else{
                holder.manage_03_20_00_shopcart_mode_11_main.setLayoutParams(holder.manage_03_20_00_shopcart_mode_11_params);
            }
            if(Person.getT04009().toString().equals("0") || Person.getT13001_2().toString().equals("")){
                holder.manage_03_20_00_shopcart_mode_12_main.setLayoutParams(zeroparams);
            }else{
                holder.manage_03_20_00_shopcart_mode_12_main.setLayoutParams(holder.manage_03_20_00_shopcart_mode_12_params);
            }
            // Collapses price blocks unless CallModule equals this escaped literal, or is empty
            // with permission[137] equal to 1; collapsed blocks are not restored because
            // CallModule does not change.
            if(!CallModule.equals("\u9500\u552e\u5355") && !(CallModule.equals("") && permission[137]==1)){
                holder.manage_03_20_00_shopcart_mode_10_main_price.setLayoutParams(zeroparams);
                holder.manage_03_20_00_shopcart_mode_11_main_price.setLayoutParams(zeroparams);
                holder.manage_03_20_00_shopcart_mode_12_main_price.setLayoutParams(zeroparams);
            }


            holder.manage_03_20_00_shopcart_mode_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(!Person.getT02002().toString().equals("")) {
                        Intent Intent00 = new Intent(manage_03_20_00.this, ShowImg.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("permission", permission);
                        Intent00.putExtra("ServiceWeb", SystemInfo[1]);
                        Intent00.putExtra("CompanyId", UserInfo[4]);
                        Intent00.putExtra("ProductId", Person.getT02000().toString());
                        startActivity(Intent00);
                    }
                }
            });

            final ShopCartViewHolder holder1 = holder;
            // The image view is tagged with the entry being bound; the handler applies a
            // downloaded bitmap only while that tag is still the same object, so a rebind to
            // another entry discards a late image. The bitmap is cached on the entry in either
            // case.
            holder1.manage_03_20_00_shopcart_mode_img.setTag(Person);
            // 自定义接收器
            final Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        if (holder1.manage_03_20_00_shopcart_mode_img.getTag() == Person) {
                            holder1.manage_03_20_00_shopcart_mode_img.setImageBitmap((Bitmap) msg.obj);
                        }
                        Person.setImg((Bitmap) msg.obj);
                    }
                }
            };

            // Downloads follow the main list's rules: previews enabled, T02002 non-empty, no
            // cached bitmap. Unlike the main list, the downloaded image is shown without the
            // removeYuanjiao step.
            if(PreviewBitmapCode==1 && !Person.getT02002().toString().equals("")) {
                if(Person.getImg()==null){
                    // 新建线程
                    new Thread() {
                        @Override
                        public void run() {
                            HttpURLConnection conn = null;
                            try {
                                String img = Person.getT02000().toString() + "_0" + ".jpg";
                                String picPath = SystemInfo[1] + "filedsm/thumbnail/" + img.trim();
                                URL url = new URL(picPath);
                                conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(300000);
                                conn.setReadTimeout(300000);
                                conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    InputStream is = conn.getInputStream();
                                    Bitmap bitmap00;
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
                            } catch (Exception e) {
                            } finally {
                                if (conn != null) conn.disconnect();
                            }
                        }
                    }.start();
                }else{
                    holder.manage_03_20_00_shopcart_mode_img.setImageBitmap(Person.getImg());
                }
            }



            // Tapping a cart row loads the dialog with this entry's saved quantities; Submit then
            // updates and Delete removes it.
            view.setOnClickListener(new View.OnClickListener() { // 点击事件
                @Override
                public void onClick(View v) {
                    ShopCartPerson_00 = new Machine_03_20_ShopCart(
                            Person.getT04000(),Person.getT04001(),Person.getT04002(),Person.getT04003()
                            ,Person.getT04004(),Person.getT04005(),Person.getT04006(),Person.getT04007()
                            ,Person.getT04008(),Person.getT04009(),Person.getT04010(),Person.getT04011()
                            ,Person.getT04012(),Person.getT04013(),Person.getT04014(),Person.getT04015()
                            ,Person.getT04016(),Person.getT04017(),Person.getT04018(),Person.getT04019()
                            ,Person.getT04020(),Person.getT04021(),Person.getT27001(),Person.getT27003()
                            ,Person.getT32001(),Person.getT32004(),Person.getT32006(),Person.getT13001_0()
                            ,Person.getT13001_1(),Person.getT13001_2(),Person.getT02000(),Person.getT02001()
                            ,Person.getT02002(),Person.getT02003(),Person.getT02004(),Person.getT02005()
                            ,Person.getT02006(),Person.getT02007(),Person.getT15001(),Person.getT14001()
                            ,Person.getT32008(),Person.getT32009(),Person.getT32010(),CallModule);
                    manage_03_20_00_NewRecord.setVisibility(View.VISIBLE);
                    manage_03_20_00_NewRecord_29.setText(Person.getT02001());
                    manage_03_20_00_NewRecord_22.setText(Person.getT32001());

                    manage_03_20_00_NewRecord_03.setText(Person.getT32008());
                    manage_03_20_00_NewRecord_06.setText(Person.getT04007());
                    manage_03_20_00_NewRecord_25.setText(Person.getT13001_0());

                    manage_03_20_00_NewRecord_04.setText(Person.getT32009());
                    manage_03_20_00_NewRecord_07.setText(Person.getT04008());
                    manage_03_20_00_NewRecord_26.setText(Person.getT13001_1());

                    manage_03_20_00_NewRecord_05.setText(Person.getT32010());
                    manage_03_20_00_NewRecord_08.setText(Person.getT04009());
                    manage_03_20_00_NewRecord_27.setText(Person.getT13001_2());

                    manage_03_20_00_NewRecord_09.setText(Person.getT04013());
                    manage_03_20_00_NewRecord_10.setText(Person.getT04014());
                    manage_03_20_00_NewRecord_21.setText(Person.getT27003()+Person.getT27001());

                    // Outside the price-visible modes the unit-name fields themselves are
                    // collapsed, on top of the wrapper collapses that initialization applies in
                    // the non-sale cart modes.
                    if(!CallModule.equals("\u9500\u552e\u5355") && !(CallModule.equals("") && permission[137]==1)){
                        manage_03_20_00_NewRecord_03.setLayoutParams(zeroparams);
                        manage_03_20_00_NewRecord_04.setLayoutParams(zeroparams);
                        manage_03_20_00_NewRecord_05.setLayoutParams(zeroparams);
                    }
                    // Grade rows follow the same empty-unit rule as a main-list tap.
                    if(Person.getT13001_0().toString().equals("")){
                        manage_03_20_00_NewRecord_grade00.setLayoutParams(zeroparams);
                    }else{
                        manage_03_20_00_NewRecord_grade00.setLayoutParams(NewRecordreparams);
                    }
                    if(Person.getT13001_1().toString().equals("")){
                        manage_03_20_00_NewRecord_grade01.setLayoutParams(zeroparams);
                    }else {
                        manage_03_20_00_NewRecord_grade01.setLayoutParams(NewRecordreparams);
                    }
                    if(Person.getT13001_2().toString().equals("")){
                        manage_03_20_00_NewRecord_grade02.setLayoutParams(zeroparams);
                    }else {
                        manage_03_20_00_NewRecord_grade02.setLayoutParams(NewRecordreparams);
                    }
                }
            });
            return view;
        }
    }

/**
 * <b>入力画面 (商品検索)</b>
 * <p>
 * 入力画面 (商品検索) に対する操作の集約
 * <ol>
 * <li>Activity 生成
 * <li>ＵＩ生成
 * <li>ＵＩ イベント処理
 * </ol>
 */


	private class ViewHolder {

		// 商品種別ＩＤ  40-40
		TextView 				manage_03_20_00_mode_10;
		// 商品番号      80-80
		TextView				manage_03_20_00_mode_11;
		// 商品名        160-160
		TextView				manage_03_20_00_mode_12;
		// 画像          100 No無し
		TextView				manage_03_20_00_mode_13;
		ImageView				manage_03_20_00_mode_img;
		// 税区分        60-6-6
		TextView				manage_03_20_00_mode_14;
		// 追加          35-3-5
		LinearLayout			manage_03_20_00_mode_add;
		// メイン          361-36-155    167x
		LinearLayout			manage_03_20_00_mode_main;
		// 選択          35
		CheckBox				manage_03_20_00_mode_select;
		// No            25
		TextView				manage_03_20_00_mode_No;
		// 費目ＩＤ
		TextView				manage_03_20_00_mode_22;
		// 小課目ＩＤ
		TextView				manage_03_20_00_mode_23;
		// 項目ＩＤ
		TextView				manage_03_20_00_mode_24;

		// 入力区分種別 金額・数量・入力不可項目
		TextView 				manage_03_20_00_mode_27;

		// 価格          90-9-4-9-4-4-9-4-4-4
		// 有効範囲最小
		TextView				manage_03_20_00_mode_31;
		// 有効範囲最大
		TextView				manage_03_20_00_mode_38;

		// 入力種別ＩＤ
		TextView				manage_03_20_00_mode_28;
		// 免除・減免用種別ＩＤ
		TextView				manage_03_20_00_mode_29;
		// 伝票種別ＩＤ
		TextView				manage_03_20_00_mode_42;

		// 価格1
		LinearLayout			manage_03_20_00_mode_10_main;
		LinearLayout			manage_03_20_00_mode_10_main_price;
		TextView				manage_03_20_00_mode_39;
		// 価格2
		LinearLayout			manage_03_20_00_mode_11_main;
		LinearLayout			manage_03_20_00_mode_11_main_price;
		TextView				manage_03_20_00_mode_40;
		// 価格3
		LinearLayout			manage_03_20_00_mode_12_main;
		LinearLayout			manage_03_20_00_mode_12_main_price;
		TextView				manage_03_20_00_mode_41;
		// 印刷回数
		LinearLayout			manage_03_20_00_mode_PrintCount_Main;
		/**
		 * Print-count editor; its watcher is swapped on each bind.
		 */
		EditText				manage_03_20_00_mode_PrintCount_Txt;
		// 打印数量的监听器，复用行时先移除
		TextWatcher				manage_03_20_00_mode_PrintCount_Watcher;
		// 数量块1-3 的原始布局，折叠后复用时恢复
		ViewGroup.LayoutParams	manage_03_20_00_mode_10_params;
		ViewGroup.LayoutParams	manage_03_20_00_mode_11_params;
		ViewGroup.LayoutParams	manage_03_20_00_mode_12_params;
		// 名称的原始字色，灰显后复用时恢复
		int						manage_03_20_00_mode_31_color;

	}

	/**
	 * Child views of one cart row, looked up once per inflated view, plus the original quantity
	 * block params used to undo collapses.
	 */
	private class ShopCartViewHolder {

		// 商品種別ＩＤ  40-40
		TextView 				manage_03_20_00_shopcart_mode_10;
		// 商品番号      80-80
		TextView				manage_03_20_00_shopcart_mode_11;
		// 商品名        160-160
		TextView				manage_03_20_00_shopcart_mode_12;
		// 画像          100 No無し
		ImageView				manage_03_20_00_shopcart_mode_img;

		// メイン          361-36-155    167x
		LinearLayout			manage_03_20_00_shopcart_mode_main;
		// No            25
		TextView				manage_03_20_00_shopcart_mode_No;

		// 入力不可
		// 費目ＩＤ
		TextView				manage_03_20_00_shopcart_mode_22;
		// 小課目ＩＤ
		TextView				manage_03_20_00_shopcart_mode_23;
		// 項目ＩＤ
		TextView				manage_03_20_00_shopcart_mode_24;
		// 入力区分種別 金額・数量（田・力）
		TextView 				manage_03_20_00_shopcart_mode_27;
		// 入力種別ＩＤ
		TextView				manage_03_20_00_shopcart_mode_28;
		// 免除・減免用種別ＩＤ
		TextView				manage_03_20_00_shopcart_mode_29;
		// 税区分
		TextView				manage_03_20_00_shopcart_mode_31;
		// 税区分
		TextView				manage_03_20_00_shopcart_mode_38;
		// 伝票種別ＩＤ
		TextView				manage_03_20_00_shopcart_mode_42;

		// 価格1
		LinearLayout			manage_03_20_00_shopcart_mode_10_main;
		LinearLayout			manage_03_20_00_shopcart_mode_10_main_price;
		TextView				manage_03_20_00_shopcart_mode_39;
		// 価格2
		LinearLayout			manage_03_20_00_shopcart_mode_11_main;
		LinearLayout			manage_03_20_00_shopcart_mode_11_main_price;
		TextView				manage_03_20_00_shopcart_mode_40;
		// 価格3
		LinearLayout			manage_03_20_00_shopcart_mode_12_main;
		LinearLayout			manage_03_20_00_shopcart_mode_12_main_price;
		TextView				manage_03_20_00_shopcart_mode_41;
		// 数量
		TextView				manage_03_20_00_shopcart_mode_13;
		// 価格
		TextView				manage_03_20_00_shopcart_mode_14;
		// 数量块1-3 的原始布局，折叠后复用时恢复
		ViewGroup.LayoutParams	manage_03_20_00_shopcart_mode_10_params;
		ViewGroup.LayoutParams	manage_03_20_00_shopcart_mode_11_params;
		ViewGroup.LayoutParams	manage_03_20_00_shopcart_mode_12_params;

	}
}
