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

/**
 * Main screen for this module. It runs either as a plain screen or inside the teaching-mode frame.
 * It serves as its own click listener and date-picker callback, so handlers route by view id.
 */
public class manage_03_20_00 extends ActionBarActivity implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener {
    String thisclass = "管理";
    String CallModule = "";
    /********** 接收资料 */
    Intent Intent00;
    String[] SystemInfo;
    String[] UserInfo;
    int[] permission;

    ListView manage_03_20_00_ListView;
    List<Machine_03_20> Person = new ArrayList<Machine_03_20>();
    List<Machine_03_20_ShopCart> ShopCartPerson = new ArrayList<Machine_03_20_ShopCart>();

    ListView manage_03_20_00_ShopCart_ListView;
    FrameLayout manage_03_20_00_ToShopCart;
    TextView manage_03_20_00_ToShopCart_txt,manage_03_20_00_Title;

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
     * Most filters start as the text "null", not a null reference. WareNameSend and CarNameSend
     * start as real null, so the two kinds need different checks.
     */
    String Category = "null", Brand = "null", WareName = "null",
            WareNameSend = null, CarName = "null", CarNameSend = null,
            Central = "null";
    String WarehId = "null", WarehPId = "null", SourceNo = "null";
    /**
     * Help text for keyword search: a number N followed by a space means "expires within N days",
     * and commas separate several keywords.
     */
    String SystemMsg = "关键字搜索:数字N+空格(表示N天内过期),以逗号分开多个关键字查询,可查询的内容包括:条形码,产品名称,生产批号,规格名称,仓库名称,仓位名称,记录编号,规格代码,进仓编号,追溯码,产品代码";

    String Norms = "null",
            KeyWord = "", TraceId = "";
    // 条码預览BITMAP
    LinearLayout manage_03_20_00_mode_add_00;
    int PreviewBitmapCode = 1;

    BaseAdapter mbaseAdapter,  ShopCartAdapter;

    TextView manage_03_20_00_Msg;
    LinearLayout manage_03_20_00_nothing;
    ProgressBar manage_03_20_00_nothing_Bar;
    TextView manage_03_20_00_ReturnData;

    // 變數存放
    float Interface_Font_Size = (float) 12.0;
    float Detail_Font_Size = (float) 12.0;

    // 下拉式延遲變數
    int totalPageNo = 1;
    int PageDiffCount = 0;
    int OldSelectPosition = 0;
    int PageNo = 1;
    boolean Pageboo = false;
    /**
     * Paging starts at page 1 with 10 rows per page.
     */
    int PageCount = 10;

    String SelectedId = null;
    String DateType = "StratDate";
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

    /**
     * All three params start at zero width and height, so any view given them takes no space until
     * real sizes are set.
     */
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(
            0, 0);
    LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(
            0, 0);
    LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(
            0, 0);
    Machine_03_20_ShopCart  ShopCartPerson_00;
	Data_03_shopcart DataShopcart;

    /** 新增修改 */
    LinearLayout manage_03_20_00_NewRecord;
    // 控制類別下拉式
    LinearLayout manage_03_20_00_NewRecord_grade00, manage_03_20_00_NewRecord_grade01,
            manage_03_20_00_NewRecord_grade02;

    // 关闭
    LinearLayout manage_03_20_00_NewRecord_Close;
    // 修改,新增
    LinearLayout manage_03_20_00_NewRecord_Delete, manage_03_20_00_NewRecord_Submit;

    EditText manage_03_20_00_NewRecord_03, manage_03_20_00_NewRecord_04,
            manage_03_20_00_NewRecord_05, manage_03_20_00_NewRecord_06,
            manage_03_20_00_NewRecord_07, manage_03_20_00_NewRecord_08;

    // 列印標籤,關閉
    LinearLayout manage_03_20_00_NewRecord_add0, manage_03_20_00_NewRecord_add1,
            manage_03_20_00_NewRecord_add2;

    // 下箭号
    LinearLayout manage_03_20_00_NewRecord_sub0, manage_03_20_00_NewRecord_sub1,
            manage_03_20_00_NewRecord_sub2;

    TextView manage_03_20_00_NewRecord_03LastZero, manage_03_20_00_NewRecord_04LastZero, manage_03_20_00_NewRecord_05LastZero;

    LinearLayout manage_03_20_00_NewRecord_03_main, manage_03_20_00_NewRecord_04_main, manage_03_20_00_NewRecord_05_main;
    /// 记录
    TextView manage_03_20_00_NewRecord_21, manage_03_20_00_NewRecord_09, manage_03_20_00_NewRecord_10, manage_03_20_00_NewRecord_22,
            manage_03_20_00_NewRecord_25, manage_03_20_00_NewRecord_26, manage_03_20_00_NewRecord_27, manage_03_20_00_NewRecord_29;
    /***
     * QRcode
     **/
    LinearLayout manage_03_20_00_Qrcode;

    LinearLayout manage_03_20_00_Search_main;

    LinearLayout manage_03_20_00_PrintTagBoard;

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
	Machine_Teach machine_teach;
	// 是否為步驟中
	boolean Stepsing = false;
	// 回傳STATUS/ MODE
	int TeachingModeId = 0;

    /**
     * Builds the screen from the Intent extras. A missing TeachingModeId reads as 0, and any value
     * other than Machine_Teach_ID.Normal selects the teaching layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        // getStringArrayExtra and getIntArrayExtra return null when the extra is absent. These
        // arrays reach menu unchecked.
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
				// Each tap on Next runs Steps_manage once, moving the teaching flow forward by one
				// step.
				@Override
				public void onClick(View v) {
					// 執行步驟流程
					Steps_manage();
				}
			});

			//  PUT CONTENT WINDOWS 
			teachingmode_include.removeAllViews();
			// Inflate with the include as parent but without attaching, then add it by hand. The
			// parent supplies layout params, and removeAllViews keeps exactly one copy of the
			// content layout inside the frame.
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
			// The title icon is set only in normal mode. The teaching branch never looks this view
			// up.
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView in either branch. In teaching mode the content layout sits
		// inside teachingmode_include, and findViewById still reaches it because it searches the
		// whole window hierarchy.
		initialization();
        //  menu
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        // These menu ids come from the content layout, so they are bound in both modes and handled
        // in this activity's onClick.
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);


        // Search and QR code share the same onClick, which tells them apart by view id.
        findViewById(R.id.manage_03_20_00_Search).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_QRcode).setOnClickListener(
                this);
    }
}
