/*
 * Shows a paged list of product records fetched from ServiceWeb+"dsmc", narrowed by keyword, QR
 * scan, date range and category, brand, car and warehouse chips, and hands chosen records back to
 * the calling screen. Start-up runs onCreate and then initialization, which resolves each filter
 * from Intent extras or saved settings and starts both the first page request and a chained build
 * of the filter panel. Get_main_list and Get_main_listPage share Person, PageNo, Pageboo and
 * ListVersion, so a new search discards late replies from older ones. When the caller is 销售单, rows
 * can be added to a cart kept in Data_03_shopcart, edited in the NewRecord panel and submitted as
 * the result.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_ShopCart;
import com.lantaza.dsm.backstage.myclass.Machine_03_22;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.datasever.Data_03_shopcart;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//全局商品浏览页面
public class manage_03_22_00 extends ActionBarActivity implements OnClickListener, DatePickerDialog.OnDateSetListener{
	//外部参数
	String[] SystemInfo;//系统基础设置
	/**
	 * Element 0 is sent as the UserId query value in both list requests when permission entry 127
	 * is 0; the whole array is also forwarded to the image viewer.
	 */
	String[] UserInfo;//当前登录人信息
	Intent Intent00;//启动本页面的Intent
	/**
	 * Read directly at indexes 127 and 137, so the array passed in needs at least 138 entries; it
	 * is also forwarded unchanged to the image viewer.
	 */
	int[] permission;//当前登录人对于模块的权限

	//页面参数
	String thisclass="管理";//这是哪个Activity
	/**
	 * Stays empty unless the Intent supplies it. The return button, the row add button and the
	 * price rule all branch on exact string matches against it, and it is stored as the type of
	 * each cart record built here.
	 */
	String CallModule="";//调用本页面的业务单据类型，用于区分是从哪里传递过来的
	/**
	 * Concatenated directly with "dsmc" for data requests and "filedsm/thumbnail/" for images,
	 * with no separator added, so any slash the server path needs must already be at its end.
	 */
	String ServiceWeb="";//服务端网址
	String CompanyId="";//用户公司Id

	/**
	 * Cart store queried and changed per CallModule; every cart change here goes through it, and
	 * the on-screen cart list and totals are reloaded from it afterwards rather than edited in
	 * place.
	 */
	Data_03_shopcart DataShopcart;//进销存购物车

	/**
	 * Each parsed row's field 17 is compared with every entry; any match calls
	 * setAllowCheck(false) on that row. Null leaves every row selectable.
	 */
	String[] AllowCheckId;//控制多选模式下，禁止选择的记录Id

	//顶端目录
	TextView manage_03_22_00_Title;//标题
	LinearLayout manage_03_22_00_Search_main;//搜索图标
	LinearLayout manage_03_22_00_Qrcode;//二维码
	EditText manage_03_22_00_KeyWord;//关键字
	Button manage_03_22_00_Search;//搜索按钮
	
	//导航区
	TextView manage_03_22_00_Msg;//导航栏文字
	/**
	 * Its click handler returns the checked rows to the caller and closes the page.
	 */
	TextView manage_03_22_00_ReturnData;//返回数据按钮

	//查询条件区
	LinearLayout manage_03_22_00_Screen;//筛选条件
	
	//列表区
	LinearLayout manage_03_22_00_nothing;//无数据提示
	ListView manage_03_22_00_ListView;//列表ListView
	ProgressBar manage_03_22_00_nothing_Bar;//加载精灵
	
	//筛选区
	FrameLayout manage_03_22_00_ScreenMainScroll;
	LinearLayout manage_03_22_00_ScreenMain;
	TextView manage_03_22_00_startdate;//起始日期
	TextView manage_03_22_00_enddate;//结束日期
	Button manage_03_22_00_ScreenClose;//关闭筛选条件

	//购物车
	FrameLayout manage_03_22_00_ToShopCart;//打开购物车
	TextView manage_03_22_00_ToShopCart_txt;//购物车数量
	LinearLayout manage_03_22_00_ShopCart;//主体
	ListView manage_03_22_00_ShopCart_ListView;//已选择的产品
	TextView manage_03_22_00_ShopCart_close;//关闭，不选择产品
	TextView manage_03_22_00_ShopCart_Submit;//提交，选择产品
	TextView manage_03_22_00_ShopCart_Amount;//总金额汇总
	TextView manage_03_22_00_ShopCart_Count;//总数量

	//主体
	LinearLayout manage_03_22_00_NewRecord;
	TextView manage_03_22_00_NewRecord_29;
	TextView manage_03_22_00_NewRecord_22;
	LinearLayout manage_03_22_00_NewRecord_grade00;
	TextView manage_03_22_00_NewRecord_03;
	LinearLayout manage_03_22_00_NewRecord_sub0;
	EditText manage_03_22_00_NewRecord_06;
	LinearLayout manage_03_22_00_NewRecord_add0;
	TextView manage_03_22_00_NewRecord_25;
	LinearLayout manage_03_22_00_NewRecord_grade01;
	TextView manage_03_22_00_NewRecord_04;
	LinearLayout manage_03_22_00_NewRecord_sub1;
	EditText manage_03_22_00_NewRecord_07;
	LinearLayout manage_03_22_00_NewRecord_add1;
	TextView manage_03_22_00_NewRecord_26;
	LinearLayout manage_03_22_00_NewRecord_grade02;
	TextView manage_03_22_00_NewRecord_05;
	LinearLayout manage_03_22_00_NewRecord_sub2;
	EditText manage_03_22_00_NewRecord_08;
	LinearLayout manage_03_22_00_NewRecord_add2;
	TextView manage_03_22_00_NewRecord_27;
	TextView manage_03_22_00_NewRecord_09;
	TextView manage_03_22_00_NewRecord_10;
	TextView manage_03_22_00_NewRecord_21;
	LinearLayout manage_03_22_00_NewRecord_Submit;
	LinearLayout manage_03_22_00_NewRecord_Delete;
	LinearLayout manage_03_22_00_NewRecord_Close;
	TextView manage_03_22_00_NewRecord_03LastZero;
	TextView manage_03_22_00_NewRecord_04LastZero;
	TextView manage_03_22_00_NewRecord_05LastZero;
	/**
	 * Set when a row's add button is tapped, so that Submit or Delete on the edit panel can switch
	 * that same button to the wms_33_90 background. Stays null until the first tap.
	 */
	LinearLayout manage_03_22_00_mode_add_00;//最近一次点击的加入购物车按钮
	
	//数据
	BaseAdapter mbaseAdapter;//主页面列表控件
	/**
	 * Backing list of the main adapter, which reads this field directly rather than a copy.
	 * Get_main_list empties it and Get_main_listPage appends to it.
	 */
	List<Machine_03_22> Person=new ArrayList<Machine_03_22>();//存储商品列表
	
	/**
	 * Pipe-joined names of the selected category chips, or "nothing" when none is selected. Sent
	 * as Category and saved through FlieSever on each full search.
	 */
	String Category = "nothing";//商品分类
	/**
	 * Kept the same way as Category, from the brand chips: pipe-joined selected names, "nothing"
	 * when none.
	 */
	String Brand = "nothing";//品牌分类
	/**
	 * Pipe-joined selected warehouse names. Unlike Category, the chip handler leaves it as "" when
	 * nothing is selected, and the Central rule treats "" as no warehouse.
	 */
	String WareName = "nothing";//仓库名称
	/**
	 * When non-null, warehouse chips are fixed: only the matching chip is marked, the rest are
	 * greyed, taps are ignored, and every car chip is greyed too.
	 */
	String WareNameSend=null;//传参指定仓库
	/**
	 * Pipe-joined selected car names, built like WareName and also left as "" when the car chips
	 * leave nothing selected.
	 */
	String CarName = "nothing";//车辆名称
	/**
	 * Read from the Intent only for 销售单 and copied into CarName. When non-null, car chips are
	 * fixed to the matching one and ignore taps.
	 */
	String CarNameSend=null;//传参指定车辆
	/**
	 * Derived from CarName and WareName: "车辆" when only a car is named, "仓库" when only a warehouse
	 * is, and "" when both or neither are. The start value is reloaded from saved settings but
	 * then replaced by this rule at the end of initialization.
	 */
	String Central="";//中央，车辆、仓库或者空
	String WarehId="";//仓库主属性编号
	String WarehPId="";//主属性编号
	/**
	 * Passed through unchanged as SourceNo in both list requests.
	 */
	String SourceNo="";//来源编号，作为查询参数
	String SystemMsg="关键字搜索:数字N+空格(表示N天内过期),以逗号分开多个关键字查询,可查询的内容包括:条形码,产品名称,生产批号,规格名称,仓库名称,仓位名称,记录编号,规格代码,进仓编号,追溯码,产品代码";//系统消息参数
	String Norms = "";//规格名称
	
	//图片管理参数
	int PreviewBitmapCode=1;//预览图开关
	float Interface_Font_Size=12;//字体大小
	float Detail_Font_Size=12;//字体大小
	//分页功能
	int PageNo=1;//当前页码
	/**
	 * Search generation counter. Get_main_list increments it and both list callbacks compare it
	 * with the value captured when their request was sent, discarding replies from older searches.
	 * Example: search A captures 3, search B raises it to 4, then A's late reply sees 3 against 4
	 * and returns without touching the list.
	 */
	int ListVersion=0;
	/**
	 * Set true just before a page request and false in both of its callbacks, so reaching the list
	 * end again while a page is loading starts no second request.
	 */
	boolean Pageboo=false;//分页锁识符
	int PageCount=10;//一次读取记录数
	/**
	 * Rows whose T04017 occurs anywhere inside this string, tested with indexOf, get a grey title
	 * in 销售单 mode.
	 */
	String SelectedId=null;//在传参的记录Id表示为已选择
	
	/**
	 * One shared zero-size params object; setting it on a row section collapses that section.
	 * Sections come back by setting their own saved params or NewRecordreparams.
	 */
	LayoutParams zeroparams = new LayoutParams(0,0);
	LayoutParams reparams = new LayoutParams(0,0);
	/**
	 * Full width and 40 dp high once initialization sets it; restores an edit-panel grade row that
	 * zeroparams had collapsed.
	 */
	LayoutParams NewRecordreparams = new LayoutParams(0,0);
	
	/**
	 * Set by the start or end date label after its picker opens, and read by onDateSet to choose
	 * the target label; any value other than "StratDate" sends the date to the end label.
	 */
	String DateType="StratDate";//传送日期类别，开始日期或者结束日期
	/**
	 * Updated by the list's scroll-state callback: true when idle, false while touched or
	 * flinging.
	 */
	boolean Pageimg=true;//列表是否处于静止状态
	
	menu menu;
	PermissionList permissionList;

	/**
	 * Cart rows for CallModule. It is replaced with the list returned by DataShopcart.GetListAll
	 * after each change, and the cart adapter reads the field, so notifyDataSetChanged after the
	 * reassignment shows the new list.
	 */
	List<Machine_03_20_ShopCart> ShopCartPerson=new ArrayList<Machine_03_20_ShopCart>();
	/**
	 * Created with the field so it already exists when initialization attaches it to the cart
	 * ListView and the 销售单 branch notifies it.
	 */
	BaseAdapter ShopCartAdapter=new ShopCartMyadapterList();
	/**
	 * Record open in the NewRecord edit panel, built fresh on each add-button or cart-row tap.
	 * Submit and Delete act on it and do nothing while it is null.
	 */
	Machine_03_20_ShopCart ShopCartPerson_00;
	//机器人
	Machine_Teach machine_teach;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_hand;
	TextView teachingmode_msg;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;

	int Steps=0;
	boolean Stepsing=false;

	/**
	 * Defaults to 0 when the Intent has no value; anything other than Machine_Teach_ID.Normal
	 * selects the teaching layout in onCreate.
	 */
	int TeachingModeId=0;//教学模式编号
	
	/**
	 * Reads the caller's extras, picks the plain or teaching layout, then runs initialization and
	 * routes the bottom menu, search and QR buttons to onClick. The order matters because
	 * initialization looks up views by id, so a layout must already be set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		// Teaching mode wraps the page: the teaching layout becomes the content view and the page
		// layout is inflated into its include area, so the page's ids are still found by
		// findViewById.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
			// The teaching Next button calls Steps_manage.
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});

			// Any views already in the include area are removed so it holds only the inflated
			// page.
			teachingmode_include.removeAllViews();
			// Inflating with attachToRoot false returns the page root itself, which addView then
			// places inside the include container.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_22_00, teachingmode_include, false));
			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else {
			setContentView(R.layout.manage_03_22_00);
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			// In normal mode the 管理 menu tab is given the wms_30_01 background; the teaching
			// branch leaves it unchanged.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		initialization();

		// These four menu ids are switched on in onClick, each passing a tab name and thisclass to
		// menu.onClick_toALL.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_Search).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_QRcode).setOnClickListener(this);
	}
	
	/**
	 * Binds every view, applies font sizes, wires listeners, resolves each filter from Intent
	 * extras or saved settings, prepares the cart for 销售单 callers, derives Central, and then
	 * starts the filter-panel chain and the first page request. The two requests run
	 * independently, so the list can arrive before or after the chips.
	 */
	public void initialization() {
		permissionList=new PermissionList(this);
		// The returned value controls whether thumbnails load; both adapters compare it with 1.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);//读取字体大小
		Detail_Font_Size=FlieSever.ReadFontSize(this);//读取字体大小

		// Opened before any view work because the 销售单 branch below reads the cart, count and
		// amount from it.
		DataShopcart=new Data_03_shopcart(this);
		manage_03_22_00_Title=(TextView)findViewById(R.id.manage_03_22_00_Title);
		manage_03_22_00_Search_main=(LinearLayout)findViewById(R.id.manage_03_22_00_Search_main);
		manage_03_22_00_Qrcode=(LinearLayout)findViewById(R.id.manage_03_22_00_QRcode);
		manage_03_22_00_KeyWord=(EditText)findViewById(R.id.manage_03_22_00_KeyWord);
		manage_03_22_00_Search=(Button)findViewById(R.id.manage_03_22_00_Search);
		manage_03_22_00_Msg=(TextView)findViewById(R.id.manage_03_22_00_Msg);
		manage_03_22_00_ReturnData=(TextView)findViewById(R.id.manage_03_22_00_ReturnData);
		manage_03_22_00_Screen=(LinearLayout)findViewById(R.id.manage_03_22_00_Screen);
		manage_03_22_00_nothing=(LinearLayout)findViewById(R.id.manage_03_22_00_nothing);
		manage_03_22_00_ListView=(ListView)findViewById(R.id.manage_03_22_00_ListView);
		manage_03_22_00_nothing_Bar=(ProgressBar)findViewById(R.id.manage_03_22_00_nothing_Bar);
		manage_03_22_00_ScreenMainScroll=(FrameLayout)findViewById(R.id.manage_03_22_00_ScreenMainScroll);
		manage_03_22_00_ScreenMain=(LinearLayout)findViewById(R.id.manage_03_22_00_ScreenMain);
		manage_03_22_00_startdate=(TextView)findViewById(R.id.manage_03_22_00_startdate);
		manage_03_22_00_enddate=(TextView)findViewById(R.id.manage_03_22_00_enddate);
		manage_03_22_00_ScreenClose=(Button)findViewById(R.id.manage_03_22_00_ScreenClose);

		manage_03_22_00_ToShopCart_txt=(TextView)findViewById(R.id.manage_03_22_00_ToShopCart_txt);
		manage_03_22_00_ToShopCart=(FrameLayout)findViewById(R.id.manage_03_22_00_ToShopCart);
		manage_03_22_00_ShopCart=(LinearLayout)findViewById(R.id.manage_03_22_00_ShopCart);
		manage_03_22_00_ShopCart_ListView=(ListView)findViewById(R.id.manage_03_22_00_ShopCart_ListView);
		manage_03_22_00_ShopCart_close=(TextView)findViewById(R.id.manage_03_22_00_ShopCart_close);
		manage_03_22_00_ShopCart_Submit=(TextView)findViewById(R.id.manage_03_22_00_ShopCart_Submit);
		manage_03_22_00_ShopCart_Amount=(TextView)findViewById(R.id.manage_03_22_00_ShopCart_Amount);
		manage_03_22_00_ShopCart_Count=(TextView)findViewById(R.id.manage_03_22_00_ShopCart_Count);

		manage_03_22_00_NewRecord=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord);
		manage_03_22_00_NewRecord_29=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_29);
		manage_03_22_00_NewRecord_22=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_22);
		manage_03_22_00_NewRecord_grade00=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_grade00);
		manage_03_22_00_NewRecord_03=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_03);
		manage_03_22_00_NewRecord_sub0=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_sub0);
		manage_03_22_00_NewRecord_06=(EditText)findViewById(R.id.manage_03_22_00_NewRecord_06);
		manage_03_22_00_NewRecord_add0=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_add0);
		manage_03_22_00_NewRecord_25=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_25);
		manage_03_22_00_NewRecord_grade01=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_grade01);
		manage_03_22_00_NewRecord_04=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_04);
		manage_03_22_00_NewRecord_sub1=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_sub1);
		manage_03_22_00_NewRecord_07=(EditText)findViewById(R.id.manage_03_22_00_NewRecord_07);
		manage_03_22_00_NewRecord_add1=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_add1);
		manage_03_22_00_NewRecord_26=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_26);
		manage_03_22_00_NewRecord_grade02=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_grade02);
		manage_03_22_00_NewRecord_05=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_05);
		manage_03_22_00_NewRecord_sub2=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_sub2);
		manage_03_22_00_NewRecord_08=(EditText)findViewById(R.id.manage_03_22_00_NewRecord_08);
		manage_03_22_00_NewRecord_add2=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_add2);
		manage_03_22_00_NewRecord_27=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_27);
		manage_03_22_00_NewRecord_09=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_09);
		manage_03_22_00_NewRecord_10=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_10);
		manage_03_22_00_NewRecord_21=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_21);
		manage_03_22_00_NewRecord_Submit=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_Submit);
		manage_03_22_00_NewRecord_Delete=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_Delete);
		manage_03_22_00_NewRecord_Close=(LinearLayout)findViewById(R.id.manage_03_22_00_NewRecord_Close);
		manage_03_22_00_NewRecord_03LastZero=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_03Zero);
		manage_03_22_00_NewRecord_04LastZero=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_04Zero);
		manage_03_22_00_NewRecord_05LastZero=(TextView)findViewById(R.id.manage_03_22_00_NewRecord_05Zero);

		// Edit-panel buttons all go through the activity's onClick switch, which dispatches on the
		// view id.
		findViewById(R.id.manage_03_22_00_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_sub0).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_add0).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_sub1).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_add1).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_sub2).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_add2).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_03Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_04Zero).setOnClickListener(this);
		findViewById(R.id.manage_03_22_00_NewRecord_05Zero).setOnClickListener(this);
		// The cart Submit view gets another click listener further down; a view keeps only its
		// last listener, and both paths call ShopCart_Submit.
		findViewById(R.id.manage_03_22_00_ShopCart_Submit).setOnClickListener(this);

		// Only Interface_Font_Size is applied here; it comes from FlieSever.ReadActivityFontSize.
		manage_03_22_00_ToShopCart_txt.setTextSize(Interface_Font_Size);
		manage_03_22_00_ShopCart_Amount.setTextSize(Interface_Font_Size);
		manage_03_22_00_ShopCart_Count.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_29.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_22.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_25.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_03LastZero.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_26.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_04LastZero.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_05.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_08.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_27.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_05LastZero.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_09.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_10.setTextSize(Interface_Font_Size);
		manage_03_22_00_NewRecord_21.setTextSize(Interface_Font_Size);

		// ServiceWeb and CompanyId stay "" when absent, so request URLs and the CompanyId
		// parameter are then built from empty text.
		if(Intent00.getStringExtra("ServiceWeb")!=null){
			ServiceWeb=Intent00.getStringExtra("ServiceWeb");
		}
		if(Intent00.getStringExtra("CompanyId")!=null){
			CompanyId=Intent00.getStringExtra("CompanyId");
		}
		
		//退回界面得到数据
		manage_03_22_00_ReturnData.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every branch joins the T04017 of checked rows with "|" in list order, puts the
				// text in the RecordString extra and finishes with its own result code: 销售单 6, 调拨单
				// 7, 要货单 8, 退仓单 48, 报损单 54. Example: rows with ids A, B, C where A and C are
				// checked give "A|C"; none checked gives "". Any other CallModule does nothing on
				// tap.
				if(CallModule.equals("销售单")){
					String ReturnPerson="";
					for (int i = 0; i < Person.size(); i++) {
						if(Person.get(i).getCheck()){
							if(ReturnPerson.equals("")){
								ReturnPerson=Person.get(i).getT04017().toString();
							}else {
								ReturnPerson=ReturnPerson+"|"+Person.get(i).getT04017().toString();
							}

						}
					}
					Intent Intent01=new Intent();
					Intent01.putExtra("RecordString", ReturnPerson);
					// setResult must run before finish for the caller's onActivityResult to
					// receive this code and extra.
					setResult(6, Intent01);
					finish();
				}else if(CallModule.equals("调拨单")){
					String ReturnPerson="";
					for (int i = 0; i < Person.size(); i++) {
						if(Person.get(i).getCheck()){
							if(ReturnPerson.equals("")){
								ReturnPerson=Person.get(i).getT04017().toString();
							}else {
								ReturnPerson=ReturnPerson+"|"+Person.get(i).getT04017().toString();
							}

						}
					}
					Intent Intent01=new Intent();
					Intent01.putExtra("RecordString", ReturnPerson);
					setResult(7, Intent01);
					finish();
				}else if(CallModule.equals("要货单")){
					String ReturnPerson="";
					for (int i = 0; i < Person.size(); i++) {
						if(Person.get(i).getCheck()){
							if(ReturnPerson.equals("")){
								ReturnPerson=Person.get(i).getT04017().toString();
							}else {
								ReturnPerson=ReturnPerson+"|"+Person.get(i).getT04017().toString();
							}

						}
					}
					Intent Intent01=new Intent();
					Intent01.putExtra("RecordString", ReturnPerson);
					setResult(8, Intent01);
					finish();
				}else if(CallModule.equals("退仓单")){
					String ReturnPerson="";
					for (int i = 0; i < Person.size(); i++) {
						if(Person.get(i).getCheck()){
							if(ReturnPerson.equals("")){
								ReturnPerson=Person.get(i).getT04017().toString();
							}else {
								ReturnPerson=ReturnPerson+"|"+Person.get(i).getT04017().toString();
							}

						}
					}
					Intent Intent01=new Intent();
					Intent01.putExtra("RecordString", ReturnPerson);
					setResult(48, Intent01);
					finish();
				}else if(CallModule.equals("报损单")){
					String ReturnPerson="";
					for (int i = 0; i < Person.size(); i++) {
						if(Person.get(i).getCheck()){
							if(ReturnPerson.equals("")){
								ReturnPerson=Person.get(i).getT04017().toString();
							}else {
								ReturnPerson=ReturnPerson+"|"+Person.get(i).getT04017().toString();
							}

						}
					}
					Intent Intent01=new Intent();
					Intent01.putExtra("RecordString", ReturnPerson);
					setResult(54, Intent01);
					finish();
				}
			}
		});

		manage_03_22_00_startdate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens on today's date each time, not on the label's current value.
				final Calendar c = Calendar.getInstance(); 
		        DatePickerDialog dialog =new DatePickerDialog(manage_03_22_00.this, manage_03_22_00.this,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
		        dialog.show();
		        // Setting DateType after show is enough because show returns at once and onDateSet
		        // runs only later, when the user confirms a date.
		        DateType="StratDate";
			}
		});

		manage_03_22_00_enddate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance(); 
		        DatePickerDialog dialog =new DatePickerDialog(manage_03_22_00.this, manage_03_22_00.this,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
		        dialog.show();
		        DateType="EndDate";
			}
		});
		
		manage_03_22_00_ScreenClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_22_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
			}
		});
		
		// Tapping the condition bar toggles the filter panel; the panel's close button only hides
		// it.
		manage_03_22_00_Screen.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(manage_03_22_00_ScreenMainScroll.getVisibility()==View.INVISIBLE){
					manage_03_22_00_ScreenMainScroll.setVisibility(View.VISIBLE);
				}else {
					manage_03_22_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				}
			}
		});

		// Opening the cart only shows the panel; its list and totals are kept current by the add,
		// submit and delete paths.
		manage_03_22_00_ToShopCart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_22_00_ShopCart.setVisibility(View.VISIBLE);
			}
		});

		manage_03_22_00_ShopCart_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_22_00_ShopCart.setVisibility(View.INVISIBLE);
			}
		});

		manage_03_22_00_ShopCart_Submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ShopCart_Submit();
			}
		});
		
		// Paging is driven by scroll position: reaching the end of the list requests the next
		// page.
		manage_03_22_00_ListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int ScrollState) {
				switch (ScrollState){
					case OnScrollListener.SCROLL_STATE_IDLE:
						Pageimg=true;
					break;
					case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						Pageimg=false;
					break;
					case OnScrollListener.SCROLL_STATE_FLING:
						Pageimg=false;
					break;
				}
			}
		
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if(firstVisibleItem==0){
					View first_view = manage_03_22_00_ListView.getChildAt(0);
					if(first_view!=null){
						int top = first_view.getTop();
					}
				}
				// A page is requested only when the last adapter item is visible and its bottom
				// edge equals the list's height, so the list must be scrolled right to its end.
				if((firstVisibleItem + visibleItemCount) == totalItemCount){
					View last_view = manage_03_22_00_ListView.getChildAt(manage_03_22_00_ListView.getChildCount() - 1);
					if(last_view!=null){
						if(last_view.getBottom() == manage_03_22_00_ListView.getHeight()){
							// PageNo of 1 means no first page has been parsed yet, or the last
							// page returned no data, so nothing is requested.
							if(PageNo!=1){
								if(Pageboo!=true){
									// The lock is taken before the call so further scroll events
									// during the request see it held.
									Pageboo=true;
									Get_main_listPage(PageNo);
								}
							}
						}

					}
				}
			}
		});

		reparams.gravity=Gravity.CENTER;
		reparams.width = FlieSever.dip2px(this,70);
		reparams.height=FlieSever.dip2px(this,40);
		
		NewRecordreparams.gravity=Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width = LayoutParams.FILL_PARENT;
		NewRecordreparams.height=FlieSever.dip2px(this,40);

		// Each filter takes the Intent extra first, then the value saved by the last full search,
		// and otherwise keeps its field default.
		if(Intent00.getStringExtra("Category")!=null){
			Category=Intent00.getStringExtra("Category");
		}else if(FlieSever.GetCategory(this)!=null){
			Category=FlieSever.GetCategory(this);
		}
		
		if(Intent00.getStringExtra("Brand")!=null){
			Brand=Intent00.getStringExtra("Brand");
		}else if(FlieSever.GetBrand(this)!=null){
			Brand=FlieSever.GetBrand(this);
		}
		
		if(Intent00.getStringExtra("WareName")!=null){
			WareName=Intent00.getStringExtra("WareName");
		}else if(FlieSever.GetWareName(this)!=null){
			WareName=FlieSever.GetWareName(this);
		}
		
		if(Intent00.getStringExtra("CarName")!=null){
			CarName=Intent00.getStringExtra("CarName");
		}else if(FlieSever.GetCarName(this)!=null){
			CarName=FlieSever.GetCarName(this);
		}
		
		if(Intent00.getStringExtra("WarehId")!=null){
			WarehId=Intent00.getStringExtra("WarehId");
		}else if(FlieSever.GetWarehId(this)!=null){
			WarehId=FlieSever.GetWarehId(this);
		}
		
		if(Intent00.getStringExtra("WarehPId")!=null){
			WarehPId=Intent00.getStringExtra("WarehPId");
		}else if(FlieSever.GetWarehPId(this)!=null){
			WarehPId=FlieSever.GetWarehPId(this);
		}			
		
		// Overwritten by the Central rule at the end of this method, which covers all four empty
		// and non-empty combinations, so this saved value does not reach any request.
		if(FlieSever.GetCentral(this)!=null){
			Central=FlieSever.GetCentral(this);
		}
		
		if(Intent00.getStringExtra("KeyWord")!=null){
			manage_03_22_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));
		}
		
		// Without the extra AllowCheckId stays null, leaving every row selectable.
		if(Intent00.getStringArrayExtra("AllowCheckId")!=null){
			AllowCheckId=Intent00.getStringArrayExtra("AllowCheckId");
		}
		
		if(Intent00.getStringExtra("SourceNo")!=null){
			SourceNo=Intent00.getStringExtra("SourceNo");
		}

		// Only 销售单 callers get the cart: its list, total amount, item count and badge are loaded
		// from DataShopcart here.
		if(Intent00.getStringExtra("CallModule")!=null){
			CallModule=Intent00.getStringExtra("CallModule");
			if(CallModule.equals("销售单")){
				manage_03_22_00_Title.setText("选择产品");
				// The caller passes the ids already chosen and a fixed car; CarName takes the
				// CarNameSend value, replacing any extra or saved car name.
				SelectedId=Intent00.getStringExtra("SelectedId");
				CarNameSend=Intent00.getStringExtra("CarNameSend");
				CarName=CarNameSend;
				// The cart adapter reads ShopCartPerson, so the list is loaded before the adapter
				// is attached and notified.
				ShopCartPerson=DataShopcart.GetListAll(CallModule);
				manage_03_22_00_ShopCart_ListView.setAdapter(ShopCartAdapter);
				ShopCartAdapter.notifyDataSetChanged();
				manage_03_22_00_ShopCart_Amount.setVisibility(View.VISIBLE);
				manage_03_22_00_ToShopCart.setVisibility(View.VISIBLE);
				manage_03_22_00_ShopCart_Amount.setText("￥"+DataShopcart.GetAmount(CallModule));
				String ShopcartCount=DataShopcart.GetCount(CallModule);
				manage_03_22_00_ShopCart_Count.setText(ShopcartCount+"件");
				manage_03_22_00_ToShopCart_txt.setText(ShopcartCount);
				// The count string is parsed as a double: "0" hides the badge and "2" shows it;
				// text that is not a number makes parseDouble throw.
				if(Double.parseDouble(ShopcartCount)>0){
					manage_03_22_00_ToShopCart_txt.setVisibility(View.VISIBLE);
				}else {
					manage_03_22_00_ToShopCart_txt.setVisibility(View.INVISIBLE);
				}
			}

			if(Intent00.getStringExtra("KeyWord")!=null){
				manage_03_22_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));
			}
		}
		
		// Example: CarName "" and WareName "A" give "仓库"; CarName "V" and WareName "" give "车辆";
		// the default "nothing" values count as non-empty, so both defaults give "".
		if(CarName.equals("")&&WareName.equals("")){
			Central="";
		}else if(CarName.equals("")==false&&WareName.equals("")){
			Central="车辆";
		}else if(CarName.equals("")&&WareName.equals("")==false){
			Central="仓库";
		}else if(CarName.equals("")==false&&WareName.equals("")==false){
			Central="";
		}
		
		// Builds the filter rows in the order category, brand, car, warehouse: each list request
		// is issued from the previous one's success callback, and a failed request stops the rest
		// of the chain.
		GetCategoryList();
		// Started without waiting for the chips, since the list request only needs the filter
		// fields already set.
		Get_main_list();
	}

	/**
	 * Handles the menu tabs, search, QR button and the edit panel's quantity, submit, delete and
	 * close buttons, all keyed by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.manage_03_22_00_QRcode:
				Qrcode();
				break;
			case R.id.manage_03_22_00_Search:
                Get_main_list();
			    break;
			case R.id.manage_03_22_00_ShopCart_close:
				manage_03_22_00_ShopCart.setVisibility(View.INVISIBLE);
				break;
			case R.id.manage_03_22_00_ShopCart_Submit:
				ShopCart_Submit();
				break;
            //数量减
			case R.id.manage_03_22_00_NewRecord_sub0:
				// The minus button acts only on a number above zero: "3" becomes 3-1=2, passed
				// through FlieSever.GetSplitDouble for display, while "0" stays as is with no
				// sound. Non-numeric text is reset to "0" with feedback.
				if(FlieSever.isNumeric(manage_03_22_00_NewRecord_06.getText().toString())){
					if(Double.valueOf(manage_03_22_00_NewRecord_06.getText().toString())>0){
						manage_03_22_00_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_22_00_NewRecord_06.getText().toString())-1)+"");
						menu.PlaySound(this, R.raw.button_sub);
						// A sound plus a 100 ms vibration confirm each change.
						Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(100);
					}
				}else {
					manage_03_22_00_NewRecord_06.setText(0+"");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				break;
			//数量加
			case R.id.manage_03_22_00_NewRecord_add0: {
				// Plus adds 1 to a numeric value, so "2" becomes 3 through GetSplitDouble, and
				// replaces non-numeric text with "1".
				if(FlieSever.isNumeric(manage_03_22_00_NewRecord_06.getText().toString())){
					manage_03_22_00_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_22_00_NewRecord_06.getText().toString())+1)+"");
				}else {
					manage_03_22_00_NewRecord_06.setText(1+"");
				}
				menu.PlaySound(this, R.raw.button_add);
				Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
				break;
			}
			//数量清零
			case R.id.manage_03_22_00_NewRecord_03Zero:
				// Clears the first quantity without sound or vibration; the other two clear
				// buttons work the same way on their own fields.
				manage_03_22_00_NewRecord_06.setText("0");
				break;
			//数量减
			case R.id.manage_03_22_00_NewRecord_sub1:
				if(FlieSever.isNumeric(manage_03_22_00_NewRecord_07.getText().toString())){
					if(Double.valueOf(manage_03_22_00_NewRecord_07.getText().toString())>0){
						manage_03_22_00_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_22_00_NewRecord_07.getText().toString())-1)+"");
						menu.PlaySound(this, R.raw.button_sub);
						Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(100);
					}
				}else {
					manage_03_22_00_NewRecord_07.setText(0+"");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				break;
			//数量加
			case R.id.manage_03_22_00_NewRecord_add1:
				if(FlieSever.isNumeric(manage_03_22_00_NewRecord_07.getText().toString())){
					manage_03_22_00_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_22_00_NewRecord_07.getText().toString())+1)+"");
				}else {
					manage_03_22_00_NewRecord_07.setText(1+"");
				}
				menu.PlaySound(this, R.raw.button_add);
				Vibrator vibrator0 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
				vibrator0.vibrate(100);
				break;
			//数量清零
			case R.id.manage_03_22_00_NewRecord_04Zero:
				manage_03_22_00_NewRecord_07.setText("0");
				break;
			//数量减
			case R.id.manage_03_22_00_NewRecord_sub2:
				if(FlieSever.isNumeric(manage_03_22_00_NewRecord_08.getText().toString())){
					if(Double.valueOf(manage_03_22_00_NewRecord_08.getText().toString())>0){
						manage_03_22_00_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_22_00_NewRecord_08.getText().toString())-1)+"");
						menu.PlaySound(this, R.raw.button_sub);
						Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(100);
					}
				}else {
					manage_03_22_00_NewRecord_08.setText(0+"");
					menu.PlaySound(this, R.raw.button_sub);
					Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				break;
			//数量加
			case R.id.manage_03_22_00_NewRecord_add2:
				if(FlieSever.isNumeric(manage_03_22_00_NewRecord_08.getText().toString())){
					manage_03_22_00_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_22_00_NewRecord_08.getText().toString())+1)+"");
				}else {
					manage_03_22_00_NewRecord_08.setText(1+"");
				}
				menu.PlaySound(this, R.raw.button_add);
				Vibrator vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
				vibrator1.vibrate(100);
				break;
			//数量清零
			case R.id.manage_03_22_00_NewRecord_05Zero:
				manage_03_22_00_NewRecord_08.setText("0");
				break;
			// Copies the three quantity fields into T04007, T04008 and T04009 of the open record
			// as typed text, saves it with update, reloads the cart and totals, and hides the
			// panel. Nothing happens when no record has been opened.
			case R.id.manage_03_22_00_NewRecord_Submit:
				if(ShopCartPerson_00!=null){
					ShopCartPerson_00.setT04007(manage_03_22_00_NewRecord_06.getText().toString());
					ShopCartPerson_00.setT04008(manage_03_22_00_NewRecord_07.getText().toString());
					ShopCartPerson_00.setT04009(manage_03_22_00_NewRecord_08.getText().toString());
					DataShopcart.update(ShopCartPerson_00);
					// The cart list is re-read after the write so the adapter shows the stored
					// state.
					ShopCartPerson=DataShopcart.GetListAll(CallModule);
					ShopCartAdapter.notifyDataSetChanged();
					manage_03_22_00_NewRecord.setVisibility(View.INVISIBLE);
					// The add button of the row that opened the panel is switched to the in-cart
					// background.
					if(manage_03_22_00_mode_add_00!=null){
						manage_03_22_00_mode_add_00.setBackgroundResource(R.drawable.wms_33_90);
					}
					manage_03_22_00_ShopCart_Amount.setText("￥"+DataShopcart.GetAmount(CallModule));
					String ShopcartCount=DataShopcart.GetCount(CallModule);
					manage_03_22_00_ShopCart_Count.setText(ShopcartCount+"件");
					manage_03_22_00_ToShopCart_txt.setText(ShopcartCount);
					if(Double.parseDouble(ShopcartCount)>0){
						manage_03_22_00_ToShopCart_txt.setVisibility(View.VISIBLE);
					}else {
						manage_03_22_00_ToShopCart_txt.setVisibility(View.INVISIBLE);
					}
				}
			    break;
			// Removes the record by its T04017 and cart type, reloads the cart, and hides the cart
			// panel once it is empty.
			case R.id.manage_03_22_00_NewRecord_Delete:
				if(ShopCartPerson_00!=null){
					DataShopcart.delete(ShopCartPerson_00.getT04017(),ShopCartPerson_00.getShopCartType());
					ShopCartPerson=DataShopcart.GetListAll(CallModule);
					if (ShopCartPerson==null||ShopCartPerson.size()==0){
						manage_03_22_00_ShopCart.setVisibility(View.INVISIBLE);
					}
					ShopCartAdapter.notifyDataSetChanged();
					manage_03_22_00_NewRecord.setVisibility(View.INVISIBLE);
					if(manage_03_22_00_mode_add_00!=null){
						manage_03_22_00_mode_add_00.setBackgroundResource(R.drawable.wms_33_90);
					}
					manage_03_22_00_ShopCart_Amount.setText("￥"+DataShopcart.GetAmount(CallModule));
					String ShopcartCount=DataShopcart.GetCount(CallModule);
					manage_03_22_00_ShopCart_Count.setText(ShopcartCount+"件");
					manage_03_22_00_ToShopCart_txt.setText(ShopcartCount);
					if(Double.parseDouble(ShopcartCount)>0){
						manage_03_22_00_ToShopCart_txt.setVisibility(View.VISIBLE);
					}else {
						manage_03_22_00_ToShopCart_txt.setVisibility(View.INVISIBLE);
					}
				}
				break;
			case R.id.manage_03_22_00_NewRecord_Close:
				manage_03_22_00_NewRecord.setVisibility(View.INVISIBLE);
			    break;
			// Each tab passes its name and thisclass to menu.onClick_toALL.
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
	 * Closes the page without setting a result.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}

	/* 从服务端读取第一页商品记录 */
	private void Get_main_list(){
		// Saves the current filters, clears the list and shows the loader, increments ListVersion,
		// then requests page 1 and fills Person from the reply. Saving first means the next start
		// without extras reopens with these same filters.
		FlieSever.SetCategory(this, Category);
		FlieSever.SetBrand(this, Brand);
		FlieSever.SetWareName(this, WareName);
		FlieSever.SetCarName(this, CarName);
		FlieSever.SetWarehId(this, WarehId);
		FlieSever.SetWarehPId(this, WarehPId);
		String UserIdStr="";
		// When permission entry 127 is 0 the request carries UserInfo[0] as UserId; otherwise
		// UserId is sent empty.
		if(permission[127]==0){
			UserIdStr=UserInfo[0];
		}
		// Rows and adapter are dropped before the request so old results vanish at once, and
		// PageNo=1 blocks scroll paging until this reply arrives.
		Person.clear();
		manage_03_22_00_ListView.setAdapter(null);
		PageNo=1;
		// Captured as the id of this search; the callbacks compare it with the live counter.
		final int Version0=++ListVersion;
		// Only the loader stays visible while waiting; list and empty hint are both hidden.
		manage_03_22_00_nothing_Bar.setVisibility(View.VISIBLE);
		manage_03_22_00_nothing.setVisibility(View.INVISIBLE);
		manage_03_22_00_ListView.setVisibility(View.INVISIBLE);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		// Parameters are name=value pairs joined with "&"; the keyword and the two date labels are
		// sent as their current text.
		parameters.append("DataType=").append("t04_04_07")
				.append("&KeyWord=").append(manage_03_22_00_KeyWord.getText().toString())
				.append("&Norms=").append(Norms)
				.append("&Category=").append(Category).append("&Brand=").append(Brand)
				.append("&WareName=").append(WareName).append("&CarName=").append(CarName)
				.append("&DateStart=").append(manage_03_22_00_startdate.getText().toString())
				.append("&DateEnd=").append(manage_03_22_00_enddate.getText().toString())
				.append("&Central=").append(Central)
				.append("&WarehId=").append(WarehId).append("&WarehPId=").append(WarehPId)
				.append("&UserId=").append(UserIdStr)
				.append("&PageNo=").append("1")
				.append("&SourceNo=").append(SourceNo)
				.append("&CompanyId=").append(CompanyId);
		client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				// A newer search has started since this request, so its reply is ignored.
				if(Version0!=ListVersion) return;

				// Cleared again so only this reply fills the list, and the empty hint is shown
				// until rows are parsed.
				Person.clear();
				manage_03_22_00_ListView.setAdapter(null);
				manage_03_22_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_22_00_nothing.setVisibility(View.VISIBLE);

				// No rows: the loader is gone and the empty hint stays.
				if(str00.equals("无数据")||str00.equals("请求失败")){
					
				}else {
					
					// Rows are separated by the literal text "<huanhang>".
					String[] str01=str00.split("<huanhang>");
					// An empty reply leaves the empty hint; otherwise the hint is replaced by the
					// list.
					if(str00.length()>0){
						manage_03_22_00_nothing.setVisibility(View.INVISIBLE);
						manage_03_22_00_ListView.setVisibility(View.VISIBLE);
						for (int i0 = 0; i0 < str01.length; i0++) {
							//分割数据
							String[] str02=str01[i0].split("\\|", -1);
							// Each row must have at least 43 "|"-separated fields, because indexes
							// 0 to 42 are all read. The limit of -1 keeps trailing empty fields, so
							// a row whose last fields are empty keeps all its parts. The literal
							// text "null" becomes "" so no field is ever shown as "null".
							for (int i1 = 0; i1 < 43; i1++) {
								if(str02[i1].equals("null")){
									str02[i1]="";
								}
							}
							Machine_03_22 array00=new Machine_03_22(
									str02[0],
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
									str02[20],
									str02[21],
									str02[22],
									str02[23],
									str02[24],
									str02[25],
									str02[26],
									str02[27],
									str02[28],
									str02[29],
									str02[30],
									str02[31],
									str02[32],
									str02[33],
									str02[34],
									str02[35],
									str02[36],
									str02[37],
									str02[38],
									str02[39],
									str02[40],
									str02[41],
									str02[42]
					        );
							
							//标记禁止选择的记录
							if(AllowCheckId!=null){
								// Field 17 of each row is the value checked against AllowCheckId.
								for (int i1 = 0; i1 < AllowCheckId.length; i1++) {
									if(str02[17].equals(AllowCheckId[i1])){
										array00.setAllowCheck(false);
									}
								}
							}

						    Person.add(array00);
						}
						
						// A fresh adapter is created per search and kept in mbaseAdapter, which
						// Get_main_listPage later notifies.
						mbaseAdapter=new MyadapterList(manage_03_22_00.this,Person);
						manage_03_22_00_ListView.setAdapter(mbaseAdapter);
						mbaseAdapter.notifyDataSetChanged();
						// PageNo becomes 2, which opens scroll paging.
						PageNo++;

					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// Failures from an older search are ignored too; otherwise the loader gives way to
				// the empty hint.
				if(Version0!=ListVersion) return;
				manage_03_22_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_22_00_nothing.setVisibility(View.VISIBLE);
			}
		});
	}
	
	/* 在表格的末端读取新记录 */
	private void Get_main_listPage(int PageNo0){
		// Appends page PageNo0 to Person with the same filter parameters as Get_main_list.
		// ListVersion is captured but not incremented, so a full search started meanwhile makes
		// this reply stale.
		final int Version0=ListVersion;
		String UserIdStr="";
		// Same UserId rule as in Get_main_list.
		if(permission[127]==0){
			UserIdStr=UserInfo[0];
		}
		
		//通知进行读取
		manage_03_22_00_nothing_Bar.setVisibility(View.VISIBLE);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=").append("t04_04_07")
				.append("&KeyWord=").append(manage_03_22_00_KeyWord.getText().toString())
				.append("&Norms=").append(Norms)
				.append("&Category=").append(Category)
				.append("&WarehId=").append(WarehId)
				.append("&WareName=").append(WareName).append("&CarName=").append(CarName)
				.append("&Brand=").append(Brand)
				.append("&WarehPId=").append(WarehPId)
				.append("&Central=").append(Central)
				.append("&DateStart=").append(manage_03_22_00_startdate.getText().toString())
				.append("&DateEnd=").append(manage_03_22_00_enddate.getText().toString())
				.append("&UserId=").append(UserIdStr)
				.append("&PageNo=").append(PageNo0)
				.append("&SourceNo=").append(SourceNo)
				.append("&CompanyId=").append(CompanyId);
		client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				// Loader and lock are released before the stale check, so even a discarded reply
				// lets paging resume.
				manage_03_22_00_nothing_Bar.setVisibility(View.INVISIBLE);
				Pageboo=false;
				if(Version0!=ListVersion) return;
				if(str00.equals("无数据")||str00.equals("请求失败")){
					// A page with no data sets PageNo back to 1, and the scroll listener then
					// requests no more pages.
					PageNo=1;
				}else {
					
					String[] str01=str00.split("<huanhang>");
					if(str00.length()>0){
						for (int i0 = 0; i0 < str01.length; i0++) {
							//分割数据
							String[] str02=str01[i0].split("\\|", -1);
							// Same 43-field rule and "null" clean-up as the first page.
							for (int i1 = 0; i1 < 43; i1++) {
								if(str02[i1].equals("null")){
									str02[i1]="";
								}
							}
							Machine_03_22 array00=new Machine_03_22(
									str02[0],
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
									str02[20],
									str02[21],
									str02[22],
									str02[23],
									str02[24],
									str02[25],
									str02[26],
									str02[27],
									str02[28],
									str02[29],
									str02[30],
									str02[31],
									str02[32],
									str02[33],
									str02[34],
									str02[35],
									str02[36],
									str02[37],
									str02[38],
									str02[39],
									str02[40],
									str02[41],
									str02[42]
					        );
							
							//标记禁止选择的记录
							if(AllowCheckId!=null){
								for (int i1 = 0; i1 < AllowCheckId.length; i1++) {
									if(str02[17].equals(AllowCheckId[i1])){
										array00.setAllowCheck(false);
									}
								}
							}

						    Person.add(array00);
						}
						// The adapter from the first page is notified; it reads Person, so the
						// appended rows show on the next layout.
						mbaseAdapter.notifyDataSetChanged();
						// Example: after page 2 is appended PageNo becomes 3, the next page asked
						// for.
						PageNo++;

					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// PageNo is unchanged on failure, so scrolling to the end again retries the same
				// page.
				Pageboo=false;
				manage_03_22_00_nothing_Bar.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	public void Qrcode() {
		// The scanner opens only when permissionList.GET_CALL_CAMERA() returns true; otherwise the
		// tap does nothing.
		if(permissionList.GET_CALL_CAMERA()){
			Intent Intent00 = new Intent(this,CaptureActivity.class);
			Intent00.putExtra("Getcode", 106);
			// Request code 106 is the one onActivityResult handles.
			startActivityForResult(Intent00, 106);
		}
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try {
			// The picker's month is 0-based, so +1 gives the calendar month; parsing and
			// reformatting with yyyy-MM-dd pads month and day, so a picker month of 2 and day of 5
			// end up as 03 and 05.
			String desc = String.format("%d-%d-%d", year, month + 1, day);//设置日期格式
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(desc);
			String str 	= sdf.format(date);//格式化后的日期
			// DateType picks the label; anything but "StratDate" goes to the end date.
			if(DateType.equals("StratDate")){
				manage_03_22_00_startdate.setText(str);
			}else {
				manage_03_22_00_enddate.setText(str);
			}
		} catch (ParseException e) {
		}
	}
	
	@Override
	/**
	 *  RequestCode 106：扫描二维码
	 */
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null){
			// A null Intent is ignored, and only request code 106 is handled.
			if(RequestCode==106){
				// Results containing "across|", "mall.aspx" or "Sign|" are rejected with a
				// message; any other text becomes the keyword and starts a fresh search.
				if(data.getStringExtra("result").indexOf("across|")>-1||data.getStringExtra("result").indexOf("mall.aspx")>-1||data.getStringExtra("result").indexOf("Sign|")>-1){
					menu.MessageTxt("未找到有效二维码", "提示");
				}else {
					manage_03_22_00_KeyWord.setText(data.getStringExtra("result"));
					Get_main_list();
				}
			}
		}
	}
	
	/**
	 * Requests the category list, adds a 商品分类 heading and rows of up to four chips to the filter
	 * panel, then calls GetBrandlist. No-data replies still continue the chain, but a failed
	 * request only shows a message and stops it.
	 */
	private void GetCategoryList(){
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=").append("t15_04_02")
				.append("&KeyWord=").append("")
				.append("&Examine=").append("true")
				.append("&CompanyId=").append(CompanyId);
		client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				if(str00.equals("无数据")||str00.equals("请求失败")){
				}else {
					String[] str01=str00.split("<huanhang>");
					if(str00.length()>0){
						TextView Title=new TextView(manage_03_22_00.this);
						LayoutParams Title_params = new LayoutParams(0,0);
						Title_params.width = FlieSever.dip2px(manage_03_22_00.this,70);
						Title_params.height = FlieSever.dip2px(manage_03_22_00.this,30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(manage_03_22_00.this,10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89,89,89));//设置字的显示颜色
						Title.setTextSize(12);//设置字的大小
						Title.setText("商品分类");//设置内置字
						manage_03_22_00_ScreenMain.addView(Title);
						
						// Groups consecutive items four at a time; a row is flushed when four are
						// collected or on the last item. Example: 10 categories give rows of 4, 4
						// and 2.
						List<String[]> array00=new ArrayList<String[]>();
						for (int i0 = 0; i0 < str01.length; i0++) {
							//分割数据
							String[] str02=str01[i0].split("\\|");
							array00.add(str02);
							if(array00.size()==4||i0==str01.length-1){
								manage_03_22_00_ScreenMain.addView(CreateCategoryParent(array00));
								// Reusing the list is fine because CreateCategoryParent reads the
								// names while building, before this clear.
								array00.clear();
							}
						}
					}
				}
				// Runs after every success reply, including "无数据", so later sections load even
				// with no categories.
				GetBrandlist();
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
	
	/**
	 * Builds one 30 dp white row and adds a chip for the name at index 1 of each item, in order.
	 */
	public LinearLayout CreateCategoryParent(List<String[]> Title){
		LinearLayout Parently=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly = new LayoutParams(0,0);//创建数据参数控制器
		paramsly.width = LayoutParams.FILL_PARENT;
		paramsly.height = FlieSever.dip2px(this,30);
		paramsly.bottomMargin = FlieSever.dip2px(this,5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);//横向布局
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255,255,255));
		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateCategorySonText(Title.get(i0)[1]));
		}
		return Parently;
	}
	
	/**
	 * Builds one chip: a FrameLayout holding a hidden highlight layer and, drawn above it since
	 * FrameLayout stacks later children on top, the text label. The highlight's tag marks it as a
	 * category chip and carries the name, which the tap handler uses to rebuild Category from
	 * every chip in the panel.
	 */
	public FrameLayout CreateCategorySonText(String Title){
		FrameLayout fy=new FrameLayout(this);//创建布局控制器
		LayoutParams paramsfy = new LayoutParams(0,0);//创建数据参数控制器
		paramsfy.width = FlieSever.dip2px(this,70);
		paramsfy.height = FlieSever.dip2px(this,30);
		paramsfy.leftMargin = FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248,248,248));

		LinearLayout ly=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly = new LayoutParams(0,0);//创建数据参数控制器
		paramsly.width = FlieSever.dip2px(this,70);
		paramsly.height = FlieSever.dip2px(this,30);
		// The "selectCategoryly" tag is how the rescan finds category highlights among the other
		// sections' chips.
		ly.setTag(new String[]{"selectCategoryly",Title});
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);//纵向布局
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);//设置图片
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		// Starts selected when the name equals one of the pipe-separated parts of Category;
		// "nothing" matches only a chip literally named "nothing".
		String[] array=Category.split("\\|");
		boolean Categoryb=false;
		for (int i0 = 0; i0 < array.length; i0++) {
			if(Categoryb==false){
				if(Title.toString().equals(array[i0])){
					ly.setVisibility(View.VISIBLE);
					Categoryb=true;
				}
			}
		}

		LinearLayout ly_00=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly_00 = new LayoutParams(0,0);//创建数据参数控制器
		paramsly_00.width = FlieSever.dip2px(this,70);
		paramsly_00.height = FlieSever.dip2px(this,30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);//纵向布局
		ly_00.setLayoutParams(paramsly_00);

		TextView tv_00=new TextView(this);
		LayoutParams tv_params = new LayoutParams(0,0);//创建数据参数控制器
		tv_params.width = FlieSever.dip2px(this,70);
		tv_params.height = FlieSever.dip2px(this,30);
		tv_00.setGravity(Gravity.CENTER);//设置文字居中
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(12);//设置字的大小
		tv_00.setTextColor(Color.rgb(89,89,89));//设置字的显示颜色
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		
		// Toggles this chip, then rebuilds Category from scratch by walking panel rows, chips and
		// layers and joining the names of visible category highlights with "|" in panel order, and
		// reruns the search. Example: chips A, B, C with A and C highlighted give "A|C"; none give
		// "nothing".
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(ly.getVisibility()==View.INVISIBLE){
					ly.setVisibility(View.VISIBLE);
				}else {
					ly.setVisibility(View.INVISIBLE);
				}
				Category="";
				for (int i3 = 0; i3 < manage_03_22_00_ScreenMain.getChildCount(); i3++) {
					if(manage_03_22_00_ScreenMain.getChildAt(i3) instanceof LinearLayout){
						LinearLayout Parently=(LinearLayout)manage_03_22_00_ScreenMain.getChildAt(i3);
						for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
							if(Parently.getChildAt(i0) instanceof FrameLayout){
								FrameLayout my_fy=(FrameLayout)Parently.getChildAt(i0);
								for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
									if(my_fy.getChildAt(i1) instanceof LinearLayout){
										LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(i1);
										if(my_ly.getTag()!=null){
											// The tag check keeps brand, car and warehouse chips,
											// which sit in the same panel, out of Category.
											if(((String[])my_ly.getTag())[0].equals("selectCategoryly")){
												if(my_ly.getVisibility()==View.VISIBLE){
													if(Category.toString().equals("")){
														Category=((String[])my_ly.getTag())[1];
													}else {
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
				if(Category.toString().equals("")){
					Category="nothing";
				}
				Get_main_list();
			}
		});
		
		return fy;
	}
	
	/**
	 * Same as the category step but for brands (t14_04_01) under a 品牌分类 heading; its success
	 * callback continues with GetCarlist.
	 */
	private void GetBrandlist(){
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=").append("t14_04_01")
				.append("&Examine=").append("true")
				.append("&CompanyId=").append(CompanyId);
		client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				if(str00.equals("无数据")||str00.equals("请求失败")){
				}else {
					String[] str01=str00.split("<huanhang>");
					if(str00.length()>0){
						TextView Title=new TextView(manage_03_22_00.this);
						LayoutParams Title_params = new LayoutParams(0,0);
						Title_params.width = FlieSever.dip2px(manage_03_22_00.this,70);
						Title_params.height = FlieSever.dip2px(manage_03_22_00.this,30);
						Title.setGravity(Gravity.CENTER);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89,89,89));//设置字的显示颜色
						Title.setTextSize(12);//设置字的大小
						Title.setText("品牌分类");//设置内置字
						manage_03_22_00_ScreenMain.addView(Title);
						
						List<String[]> array00=new ArrayList<String[]>();
						for (int i0 = 0; i0 < str01.length; i0++) {
							//分割数据
							String[] str02=str01[i0].split("\\|");
							array00.add(str02);
							if(array00.size()==4||i0==str01.length-1){
								manage_03_22_00_ScreenMain.addView(CreateBrandParent(array00));
								array00.clear();
							}
						}
					}
				}
				// Called even for a "无数据" reply, so car rows are still requested.
				GetCarlist();
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
	
	/**
	 * Same row layout as CreateCategoryParent, with brand chips.
	 */
	public LinearLayout CreateBrandParent(List<String[]> Title){
		LinearLayout Parently=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly = new LayoutParams(0,0);//创建数据参数控制器
		paramsly.width = LayoutParams.FILL_PARENT;
		paramsly.height = FlieSever.dip2px(this,30);
		paramsly.bottomMargin = FlieSever.dip2px(this,5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);//横向布局
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255,255,255));
		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateBrandSonText(Title.get(i0)[1]));
		}
		return Parently;
	}
	
	/**
	 * Same chip structure and tap rebuild as category chips, but tagged "selectBrandly" and
	 * reading and writing Brand; no selection resets Brand to "nothing".
	 */
	public FrameLayout CreateBrandSonText(String Title){
		FrameLayout fy=new FrameLayout(this);//创建布局控制器
		LayoutParams paramsfy = new LayoutParams(0,0);//创建数据参数控制器
		paramsfy.width = FlieSever.dip2px(this,70);
		paramsfy.height = FlieSever.dip2px(this,30);
		paramsfy.leftMargin = FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248,248,248));

		LinearLayout ly=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly = new LayoutParams(0,0);//创建数据参数控制器
		paramsly.width = FlieSever.dip2px(this,70);
		paramsly.height = FlieSever.dip2px(this,30);
		ly.setTag(new String[]{"selectBrandly",Title});
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);//纵向布局
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);//设置图片
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		// Starts selected when the name equals one of Brand's pipe-separated parts.
		String[] array=Brand.split("\\|");
		boolean Brandb=false;
		for (int i0 = 0; i0 < array.length; i0++) {
			if(Brandb==false){
				if(Title.toString().equals(array[i0])){
					ly.setVisibility(View.VISIBLE);
					Brandb=true;
				}
			}
		}
		
		LinearLayout ly_00=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly_00 = new LayoutParams(0,0);//创建数据参数控制器
		paramsly_00.width = FlieSever.dip2px(this,70);
		paramsly_00.height = FlieSever.dip2px(this,30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);//纵向布局
		ly_00.setLayoutParams(paramsly_00);
		
		TextView tv_00=new TextView(this);
		LayoutParams tv_params = new LayoutParams(0,0);//创建数据参数控制器
		tv_params.width = FlieSever.dip2px(this,70);
		tv_params.height = FlieSever.dip2px(this,30);
		tv_00.setGravity(Gravity.CENTER);//设置文字居中
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(12);//设置字的大小
		tv_00.setTextColor(Color.rgb(89,89,89));//设置字的显示颜色
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(ly.getVisibility()==View.INVISIBLE){
					ly.setVisibility(View.VISIBLE);
				}else {
					ly.setVisibility(View.INVISIBLE);
				}
				Brand="";
				for (int i3 = 0; i3 < manage_03_22_00_ScreenMain.getChildCount(); i3++) {
					if(manage_03_22_00_ScreenMain.getChildAt(i3) instanceof LinearLayout){
						LinearLayout Parently=(LinearLayout)manage_03_22_00_ScreenMain.getChildAt(i3);
						for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
							if(Parently.getChildAt(i0) instanceof FrameLayout){
								FrameLayout my_fy=(FrameLayout)Parently.getChildAt(i0);
								for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
									if(my_fy.getChildAt(i1) instanceof LinearLayout){
										LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(i1);
										if(my_ly.getTag()!=null){
											if(((String[])my_ly.getTag())[0].equals("selectBrandly")){
												if(my_ly.getVisibility()==View.VISIBLE){
													if(Brand.toString().equals("")){
														Brand=((String[])my_ly.getTag())[1];
													}else {
														Brand=Brand+"|"+((String[])my_ly.getTag())[1];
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
				if(Brand.toString().equals("")){
					Brand="nothing";
				}
				Get_main_list();
			}
		});
		
		return fy;
	}
	
	/**
	 * Requests the warehouse list (t03_04_02 with Central 仓库) and adds a 仓库分类 heading and chip
	 * rows. It is the last step of the chain and starts no further request.
	 */
	private void GetWarehouselist(){
		String UserIdStr="";
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=").append("t03_04_02")
				.append("&KeyWord=").append("")
				.append("&Examine=").append("true")
				.append("&Central=").append("仓库")
				.append("&UserId=").append(UserIdStr)
				.append("&VisitRoute=").append("")
				.append("&CompanyId=").append(CompanyId);
		client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				if(str00.equals("无数据")||str00.equals("请求失败")){
				}else {
					String[] str01=str00.split("<huanhang>");
					if(str00.length()>0){
						TextView Title=new TextView(manage_03_22_00.this);
						LayoutParams Title_params = new LayoutParams(0,0);
						Title_params.width = FlieSever.dip2px(manage_03_22_00.this,70);
						Title_params.height = FlieSever.dip2px(manage_03_22_00.this,30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(manage_03_22_00.this,10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89,89,89));//设置字的显示颜色
						Title.setTextSize(12);//设置字的大小
						Title.setText("仓库分类");//设置内置字
						manage_03_22_00_ScreenMain.addView(Title);
						
						List<String[]> array00=new ArrayList<String[]>();
						for (int i0 = 0; i0 < str01.length; i0++) {
							//分割数据
							String[] str02=str01[i0].split("\\|");
							array00.add(str02);
							// Same grouping as the other sections: a row is added after every four
							// names and once more for any remainder.
							if(array00.size()==4||i0==str01.length-1){
								manage_03_22_00_ScreenMain.addView(CreateWarehouseParent(array00));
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
	 * Same row layout as the other sections, with warehouse chips.
	 */
	public LinearLayout CreateWarehouseParent(List<String[]> Title){
		LinearLayout Parently=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly = new LayoutParams(0,0);//创建数据参数控制器
		paramsly.width = LayoutParams.FILL_PARENT;
		paramsly.height = FlieSever.dip2px(this,30);
		paramsly.bottomMargin = FlieSever.dip2px(this,5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);//横向布局
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255,255,255));
		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateWarehouseSonText(Title.get(i0)[1]));
		}
		return Parently;
	}
	
	/**
	 * Builds a warehouse chip like the category chip, tagged "selectWarehousely". When
	 * WareNameSend is set the selection is fixed and the chip ignores taps; otherwise it starts
	 * selected if its name is one of WareName's parts.
	 */
	public FrameLayout CreateWarehouseSonText(final String Title){
		FrameLayout fy=new FrameLayout(this);//创建布局控制器
		LayoutParams paramsfy = new LayoutParams(0,0);//创建数据参数控制器
		paramsfy.width = FlieSever.dip2px(this,70);
		paramsfy.height = FlieSever.dip2px(this,30);
		paramsfy.leftMargin = FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248,248,248));

		LinearLayout ly=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly = new LayoutParams(0,0);//创建数据参数控制器
		paramsly.width = FlieSever.dip2px(this,70);
		paramsly.height = FlieSever.dip2px(this,30);
		ly.setTag(new String[]{"selectWarehousely",Title});
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);//纵向布局
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);//设置图片
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);

		LinearLayout ly_00=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly_00 = new LayoutParams(0,0);//创建数据参数控制器
		paramsly_00.width = FlieSever.dip2px(this,70);
		paramsly_00.height = FlieSever.dip2px(this,30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);//纵向布局
		ly_00.setLayoutParams(paramsly_00);
		
		TextView tv_00=new TextView(this);
		LayoutParams tv_params = new LayoutParams(0,0);//创建数据参数控制器
		tv_params.width = FlieSever.dip2px(this,70);
		tv_params.height = FlieSever.dip2px(this,30);
		tv_00.setGravity(Gravity.CENTER);//设置文字居中
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(12);//设置字的大小
		tv_00.setTextColor(Color.rgb(89,89,89));//设置字的显示颜色
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);

		// A fixed warehouse marks only the chip with exactly that name and greys the text of all
		// others.
		if(WareNameSend!=null){
			if(WareNameSend.equals(Title)){
				ly.setVisibility(View.VISIBLE);
			}else {
				tv_00.setTextColor(Color.rgb(200,200,200));
			}
		}else {
			String[] array=WareName.split("\\|");
			boolean WareNameb=false;
			for (int i0 = 0; i0 < array.length; i0++) {
				if(WareNameb==false){
					if(Title.toString().equals(array[i0])){
						ly.setVisibility(View.VISIBLE);
						WareNameb=true;
					}
				}
			}
		}
		
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps change nothing while a warehouse is fixed.
				if(WareNameSend==null){
					if(ly.getVisibility()==View.INVISIBLE){
						ly.setVisibility(View.VISIBLE);
					}else {
						ly.setVisibility(View.INVISIBLE);
					}
					// Rebuilt from visible warehouse highlights; with none selected WareName stays
					// "", not "nothing".
					WareName="";
					for (int i3 = 0; i3 < manage_03_22_00_ScreenMain.getChildCount(); i3++) {
						if(manage_03_22_00_ScreenMain.getChildAt(i3) instanceof LinearLayout){
							LinearLayout Parently=(LinearLayout)manage_03_22_00_ScreenMain.getChildAt(i3);
							for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
								if(Parently.getChildAt(i0) instanceof FrameLayout){
									FrameLayout my_fy=(FrameLayout)Parently.getChildAt(i0);
									for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
										if(my_fy.getChildAt(i1) instanceof LinearLayout){
											LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(i1);
											if(my_ly.getTag()!=null){
												if(((String[])my_ly.getTag())[0].equals("selectWarehousely")){
													if(my_ly.getVisibility()==View.VISIBLE){
														if(WareName.equals("")){
															WareName=((String[])my_ly.getTag())[1];
														}else {
															WareName=WareName+"|"+((String[])my_ly.getTag())[1];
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
					// Central is recomputed from the new WareName with the same rule as in
					// initialization before searching.
					if(CarName.equals("")&&WareName.equals("")){
						Central="";
					}else if(CarName.equals("")==false&&WareName.equals("")){
						Central="车辆";
					}else if(CarName.equals("")&&WareName.equals("")==false){
						Central="仓库";
					}else if(CarName.equals("")==false&&WareName.equals("")==false){
						Central="";
					}
					Get_main_list();
				}
			}
		});
		
		return fy;
	}
	
	/**
	 * Requests the car list (t03_04_02 with Central 车辆), adds a 车辆分类 heading and chip rows, and
	 * then calls GetWarehouselist.
	 */
	private void GetCarlist(){
		String UserIdStr="";
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=").append("t03_04_02")
				.append("&KeyWord=").append("")
				.append("&Examine=").append("true")
				.append("&Central=").append("车辆")
				.append("&UserId=").append(UserIdStr)
				.append("&VisitRoute=").append("")
				.append("&CompanyId=").append(CompanyId);
		client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String) content;
				if(str00.equals("无数据")||str00.equals("请求失败")){
				}else {
					String[] str01=str00.split("<huanhang>");
					if(str00.length()>0){
						TextView Title=new TextView(manage_03_22_00.this);
						LayoutParams Title_params = new LayoutParams(0,0);
						Title_params.width = FlieSever.dip2px(manage_03_22_00.this,70);
						Title_params.height = FlieSever.dip2px(manage_03_22_00.this,30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(manage_03_22_00.this,10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89,89,89));//设置字的显示颜色
						Title.setTextSize(12);//设置字的大小
						Title.setText("车辆分类");//设置内置字
						manage_03_22_00_ScreenMain.addView(Title);
						
						List<String[]> array00=new ArrayList<String[]>();
						for (int i0 = 0; i0 < str01.length; i0++) {
							//分割数据
							String[] str02=str01[i0].split("\\|");
							array00.add(str02);
							if(array00.size()==4||i0==str01.length-1){
								manage_03_22_00_ScreenMain.addView(CreateCarParent(array00));
								array00.clear();
							}
						}
					}
				}
				// Warehouse rows are requested only from here, so they come after the car rows in
				// the panel.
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
	 * Same row layout as the other sections, with car chips.
	 */
	public LinearLayout CreateCarParent(final List<String[]> Title){
		LinearLayout Parently=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly = new LayoutParams(0,0);//创建数据参数控制器
		paramsly.width = LayoutParams.FILL_PARENT;
		paramsly.height = FlieSever.dip2px(this,30);
		paramsly.bottomMargin = FlieSever.dip2px(this,5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);//横向布局
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255,255,255));
		for (int i0 = 0; i0 < Title.size(); i0++) {
			Parently.addView(CreateCarSonText(Title.get(i0)[1]));
		}
		return Parently;
	}
	
	/**
	 * Builds a car chip tagged "selectCarly". Selection is free only when neither CarNameSend nor
	 * WareNameSend is set; otherwise the chip's state is fixed and taps are ignored.
	 */
	public FrameLayout CreateCarSonText(final String Title){
		FrameLayout fy=new FrameLayout(this);//创建布局控制器
		LayoutParams paramsfy = new LayoutParams(0,0);//创建数据参数控制器
		paramsfy.width = FlieSever.dip2px(this,70);
		paramsfy.height = FlieSever.dip2px(this,30);
		paramsfy.leftMargin = FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248,248,248));

		LinearLayout ly=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly = new LayoutParams(0,0);//创建数据参数控制器
		paramsly.width = FlieSever.dip2px(this,70);
		paramsly.height = FlieSever.dip2px(this,30);
		ly.setTag(new String[]{"selectCarly",Title});
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);//纵向布局
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);//设置图片
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);

		LinearLayout ly_00=new LinearLayout(this);//创建布局控制器
		LayoutParams paramsly_00 = new LayoutParams(0,0);//创建数据参数控制器
		paramsly_00.width = FlieSever.dip2px(this,70);
		paramsly_00.height = FlieSever.dip2px(this,30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);//纵向布局
		ly_00.setLayoutParams(paramsly_00);
		
		TextView tv_00=new TextView(this);
		LayoutParams tv_params = new LayoutParams(0,0);//创建数据参数控制器
		tv_params.width = FlieSever.dip2px(this,70);
		tv_params.height = FlieSever.dip2px(this,30);
		tv_00.setGravity(Gravity.CENTER);//设置文字居中
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(12);//设置字的大小
		tv_00.setTextColor(Color.rgb(89,89,89));//设置字的显示颜色
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);

		// With no fixed values, a chip starts selected when its name is one of CarName's
		// pipe-separated parts.
		if(CarNameSend==null&&WareNameSend==null){
			String[] array=CarName.split("\\|");
			boolean CarNameb=false;
			for (int i0 = 0; i0 < array.length; i0++) {
				if(CarNameb==false){
					if(Title.toString().equals(array[i0])){
						ly.setVisibility(View.VISIBLE);
						CarNameb=true;
					}
				}
			}
		}else {
			// A fixed car marks only the matching chip and greys the others.
			if(CarNameSend!=null){
				if(CarNameSend.equals(Title)){
					ly.setVisibility(View.VISIBLE);
				}else {
					tv_00.setTextColor(Color.rgb(200,200,200));
				}
			}
			// A fixed warehouse greys every car chip as well.
			if(WareNameSend!=null){
				tv_00.setTextColor(Color.rgb(200,200,200));
			}
		}
		
		tv_00.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CarNameSend==null&&WareNameSend==null){
					if(ly.getVisibility()==View.INVISIBLE){
						ly.setVisibility(View.VISIBLE);
					}else {
						ly.setVisibility(View.INVISIBLE);
					}
					// Rebuilt from visible car highlights, "" when none, and Central is recomputed
					// before searching.
					CarName="";
					for (int i3 = 0; i3 < manage_03_22_00_ScreenMain.getChildCount(); i3++) {
						if(manage_03_22_00_ScreenMain.getChildAt(i3) instanceof LinearLayout){
							LinearLayout Parently=(LinearLayout)manage_03_22_00_ScreenMain.getChildAt(i3);
							for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
								if(Parently.getChildAt(i0) instanceof FrameLayout){
									FrameLayout my_fy=(FrameLayout)Parently.getChildAt(i0);
									for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
										if(my_fy.getChildAt(i1) instanceof LinearLayout){
											LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(i1);
											if(my_ly.getTag()!=null){
												if(((String[])my_ly.getTag())[0].equals("selectCarly")){
													if(my_ly.getVisibility()==View.VISIBLE){
														if(CarName.equals("")){
															CarName=((String[])my_ly.getTag())[1];
														}else {
															CarName=CarName+"|"+((String[])my_ly.getTag())[1];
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
					if(CarName.equals("")&&WareName.equals("")){
						Central="";
					}else if(CarName.equals("")==false&&WareName.equals("")){
						Central="车辆";
					}else if(CarName.equals("")&&WareName.equals("")==false){
						Central="仓库";
					}else if(CarName.equals("")==false&&WareName.equals("")==false){
						Central="";
					}
					Get_main_list();
				}
			}
		});
		
		return fy;
	}

	//提交购物车，返回所选记录
	private void ShopCart_Submit(){
		// Takes the result text for CallModule from the cart store, returns it in RecordString
		// with result code 6, and closes the page.
		String ReturnPerson=DataShopcart.GetResult(CallModule);
		Intent Intent01=new Intent();
		Intent01.putExtra("RecordString", ReturnPerson);
		setResult(6, Intent01);
		finish();
	}

	//机器人入口
	public void Steps_manage(){

	}

	
	/**
	 * Manage页面表格控制器
	 */
	private class MyadapterList extends BaseAdapter implements ListAdapter{
		
		/**
		 * Used to inflate row views; the list passed to the constructor is not stored, as the
		 * adapter reads the activity's Person field.
		 */
		private LayoutInflater inflater;//管理器
		public MyadapterList(Context context, List<Machine_03_22> data) {
			super();
			this.inflater=LayoutInflater.from(context);
		}
		
		/**
		 * Size comes from Person at call time, so appended or cleared rows take effect after
		 * notifyDataSetChanged.
		 */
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
         * Binds one product row, reusing recycled views through ViewHolder. Collapsed grade
         * sections, the add-button background, the title colour and the image are reset or
         * restored per call so a recycled view does not keep another row's state.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
        	final Machine_03_22 person02 = Person.get(position);
			ViewHolder holder=null;
        	if(convertView==null){
        		holder=new ViewHolder();
        		convertView=inflater.inflate(R.layout.manage_03_22_00_mode, parent, false);
    			holder.manage_03_22_00_mode_img=(ImageView)convertView.findViewById(R.id.manage_03_22_00_mode_img);
				holder.manage_03_22_00_mode_10_main=(LinearLayout)convertView.findViewById(R.id.manage_03_22_00_mode_10_main);
				holder.manage_03_22_00_mode_11_main=(LinearLayout)convertView.findViewById(R.id.manage_03_22_00_mode_11_main);
				holder.manage_03_22_00_mode_12_main=(LinearLayout)convertView.findViewById(R.id.manage_03_22_00_mode_12_main);
				// Original params, background and text colour are saved at inflate time so later
				// binds can restore what an earlier row collapsed or recoloured.
				holder.manage_03_22_00_mode_10_params=holder.manage_03_22_00_mode_10_main.getLayoutParams();
				holder.manage_03_22_00_mode_11_params=holder.manage_03_22_00_mode_11_main.getLayoutParams();
				holder.manage_03_22_00_mode_12_params=holder.manage_03_22_00_mode_12_main.getLayoutParams();
				holder.manage_03_22_00_mode_10_main_price=(LinearLayout)convertView.findViewById(R.id.manage_03_22_00_mode_10_main_price);
				holder.manage_03_22_00_mode_11_main_price=(LinearLayout)convertView.findViewById(R.id.manage_03_22_00_mode_11_main_price);
				holder.manage_03_22_00_mode_12_main_price=(LinearLayout)convertView.findViewById(R.id.manage_03_22_00_mode_12_main_price);
				holder.manage_03_22_00_mode_select=(CheckBox)convertView.findViewById(R.id.manage_03_22_00_mode_select);
				holder.manage_03_22_00_mode_add=(LinearLayout)convertView.findViewById(R.id.manage_03_22_00_mode_add);
				holder.manage_03_22_00_mode_add_bg=holder.manage_03_22_00_mode_add.getBackground();
        		holder.manage_03_22_00_mode_No=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_No);
				holder.manage_03_22_00_mode_31=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_31);
				holder.manage_03_22_00_mode_31_color=holder.manage_03_22_00_mode_31.getCurrentTextColor();
				holder.manage_03_22_00_mode_24=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_24);
				holder.manage_03_22_00_mode_38=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_38);
				holder.manage_03_22_00_mode_39=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_39);
				holder.manage_03_22_00_mode_40=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_40);
				holder.manage_03_22_00_mode_10=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_10);
				holder.manage_03_22_00_mode_27=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_27);
				holder.manage_03_22_00_mode_41=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_41);
				holder.manage_03_22_00_mode_11=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_11);
				holder.manage_03_22_00_mode_28=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_28);
				holder.manage_03_22_00_mode_42=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_42);
				holder.manage_03_22_00_mode_12=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_12);
				holder.manage_03_22_00_mode_29=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_29);
				holder.manage_03_22_00_mode_13=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_13);
				holder.manage_03_22_00_mode_14=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_14);
				holder.manage_03_22_00_mode_23=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_23);
				holder.manage_03_22_00_mode_22=(TextView)convertView.findViewById(R.id.manage_03_22_00_mode_22);
        		convertView.setTag(holder);
        	}else {
        		holder=(ViewHolder)convertView.getTag();
        	}
        	
        	String Str01=person02.getT02001().toString();
        	// Titles longer than 38 characters are cut to 38 and "..." is appended; a 40-character
        	// title shows its first 38 characters.
        	if((person02.getT02001().toString()).length()>38){
        		Str01=person02.getT02001().toString().substring(0,38)+"...";
        	}
			// Row number is 1-based.
			holder.manage_03_22_00_mode_No.setText((position+1)+"");
			holder.manage_03_22_00_mode_31.setText(Str01);
			holder.manage_03_22_00_mode_24.setText(person02.getT32001());
			holder.manage_03_22_00_mode_38.setText(person02.getT15001());
			holder.manage_03_22_00_mode_39.setText(person02.getT14001());
			holder.manage_03_22_00_mode_40.setText(person02.getT32008());
			holder.manage_03_22_00_mode_10.setText(person02.getT04010());
			holder.manage_03_22_00_mode_27.setText(person02.getT13001_0());
			holder.manage_03_22_00_mode_41.setText(person02.getT32009());
			holder.manage_03_22_00_mode_11.setText(person02.getT04011());
			holder.manage_03_22_00_mode_28.setText(person02.getT13001_1());
			holder.manage_03_22_00_mode_42.setText(person02.getT32010());
			holder.manage_03_22_00_mode_12.setText(person02.getT04012());
			holder.manage_03_22_00_mode_29.setText(person02.getT13001_2());
			holder.manage_03_22_00_mode_13.setText(person02.getT04013());
			holder.manage_03_22_00_mode_14.setText(person02.getT04014());
			holder.manage_03_22_00_mode_23.setText(person02.getT27003());
			holder.manage_03_22_00_mode_22.setText(person02.getT27001());
			
			// A grade row collapses to 0x0 when its quantity is the text "0" or its unit name is
			// empty, and gets its own size back otherwise, as a recycled row may have been collapsed.
			if(person02.getT04010().toString().equals("0")||person02.getT13001_0().toString().equals("")){
				holder.manage_03_22_00_mode_10_main.setLayoutParams(zeroparams);
			}else {
				holder.manage_03_22_00_mode_10_main.setLayoutParams(holder.manage_03_22_00_mode_10_params);
			}
			if(person02.getT04011().toString().equals("0")||person02.getT13001_1().toString().equals("")){
				holder.manage_03_22_00_mode_11_main.setLayoutParams(zeroparams);
			}else {
				holder.manage_03_22_00_mode_11_main.setLayoutParams(holder.manage_03_22_00_mode_11_params);
			}
			if(person02.getT04012().toString().equals("0")||person02.getT13001_2().toString().equals("")){
				holder.manage_03_22_00_mode_12_main.setLayoutParams(zeroparams);
			}else {
				holder.manage_03_22_00_mode_12_main.setLayoutParams(holder.manage_03_22_00_mode_12_params);
			}
			
			if(CallModule!=null){
				if(CallModule.equals("销售单")){
					holder.manage_03_22_00_mode_add.setVisibility(View.VISIBLE);
					// Restores the original add-button background first, then applies wms_33_90
					// when any cart record has the same T04017.
					holder.manage_03_22_00_mode_add.setBackground(holder.manage_03_22_00_mode_add_bg);
					for (int i0 = 0; i0 < ShopCartPerson.size(); i0++) {
						if(ShopCartPerson.get(i0).getT04017().toString().equals(person02.getT04017().toString())){
	        				holder.manage_03_22_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
						}
					}
					// Title colour is only touched when SelectedId was supplied; grey marks ids
					// already chosen, and the saved colour undoes grey on recycled views.
					if(SelectedId!=null){
						if(SelectedId.indexOf(person02.getT04017().toString())!=-1){
							holder.manage_03_22_00_mode_31.setTextColor(Color.rgb(180,180,180));
						}else {
							holder.manage_03_22_00_mode_31.setTextColor(holder.manage_03_22_00_mode_31_color);
						}
					}
				}
				// Outside 销售单, a user whose permission entry 137 is not 1 sees the three price
				// sections collapsed.
				if(CallModule.equals("销售单")==false){
					if(permission[137]!=1){
						holder.manage_03_22_00_mode_10_main_price.setLayoutParams(zeroparams);
						holder.manage_03_22_00_mode_11_main_price.setLayoutParams(zeroparams);
						holder.manage_03_22_00_mode_12_main_price.setLayoutParams(zeroparams);
					}
				}
			}
			
			holder.manage_03_22_00_mode_img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The viewer opens only for rows with a non-empty T02002, passing T02000 as
					// ProductId along with the session extras.
					if(person02.getT02002().toString().equals("")==false){
						Intent Intent00=new Intent(manage_03_22_00.this,ShowImg.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						Intent00.putExtra("ServiceWeb", ServiceWeb);
						Intent00.putExtra("CompanyId", CompanyId);
				    	Intent00.putExtra("ProductId",person02.getT02000().toString());
						startActivity(Intent00);
					}
				}
			});
			
			// Final copy so the click listener and the handler can reach this row's views.
			final ViewHolder holder1=holder;
			holder.manage_03_22_00_mode_add.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Builds the edit record from the row's fields plus CallModule as its type; a
					// new object on each tap, so panel edits that were not submitted are dropped.
					ShopCartPerson_00=new Machine_03_20_ShopCart(
					person02.getT04000(),
					person02.getT04001(),
					person02.getT04002(),
					person02.getT04003(),
					person02.getT04004(),
					person02.getT04005(),
					person02.getT04006(),
					person02.getT04007(),
					person02.getT04008(),
					person02.getT04009(),
					person02.getT04010(),
					person02.getT04011(),
					person02.getT04012(),
					person02.getT04013(),
					person02.getT04014(),
					person02.getT04015(),
					person02.getT04016(),
					person02.getT04017(),
					person02.getT04018(),
					person02.getT04019(),
					person02.getT04020(),
					person02.getT04021(),
					person02.getT27001(),
					person02.getT27003(),
					person02.getT32001(),
					person02.getT32004(),
					person02.getT32006(),
					person02.getT13001_0(),
					person02.getT13001_1(),
					person02.getT13001_2(),
					person02.getT02000(),
					person02.getT02001(),
					person02.getT02002(),
					person02.getT02003(),
					person02.getT02004(),
					person02.getT02005(),
					person02.getT02006(),
					person02.getT02007(),
					person02.getT15001(),
					person02.getT14001(),
					person02.getT32008(),
					person02.getT32009(),
					person02.getT32010(),
					CallModule
					);

					// Shows the panel with the row's values; the three quantity fields start from
					// T04010, T04011 and T04012.
					manage_03_22_00_NewRecord.setVisibility(View.VISIBLE);
					manage_03_22_00_NewRecord_29.setText(person02.getT02001());
					manage_03_22_00_NewRecord_22.setText(person02.getT32001());
					manage_03_22_00_NewRecord_03.setText(person02.getT32008());
					manage_03_22_00_NewRecord_06.setText(person02.getT04010());
					manage_03_22_00_NewRecord_25.setText(person02.getT13001_0());
					manage_03_22_00_NewRecord_04.setText(person02.getT32009());
					manage_03_22_00_NewRecord_07.setText(person02.getT04011());
					manage_03_22_00_NewRecord_26.setText(person02.getT13001_1());
					manage_03_22_00_NewRecord_05.setText(person02.getT32010());
					manage_03_22_00_NewRecord_08.setText(person02.getT04012());
					manage_03_22_00_NewRecord_27.setText(person02.getT13001_2());
					manage_03_22_00_NewRecord_09.setText(person02.getT04013());
					manage_03_22_00_NewRecord_10.setText(person02.getT04014());
					manage_03_22_00_NewRecord_21.setText(person02.getT27003()+person02.getT27001());
					manage_03_22_00_mode_add_00=holder1.manage_03_22_00_mode_add;

					// If the row is already in the cart, the quantity fields are overwritten with
					// the cart's T04007 to T04009, so editing starts from the stored amounts.
					for (int i0 = 0; i0 < ShopCartPerson.size(); i0++) {
						if(ShopCartPerson.get(i0).getT04017().toString().equals(person02.getT04017().toString())){
							manage_03_22_00_NewRecord_06.setText(ShopCartPerson.get(i0).getT04007());
							manage_03_22_00_NewRecord_07.setText(ShopCartPerson.get(i0).getT04008());
							manage_03_22_00_NewRecord_08.setText(ShopCartPerson.get(i0).getT04009());
						}
					}

					// A grade whose unit name is empty is collapsed; the others get the full-width
					// params.
					if(person02.getT13001_0().toString().equals("")){
						manage_03_22_00_NewRecord_grade00.setLayoutParams(zeroparams);
					}else {
						manage_03_22_00_NewRecord_grade00.setLayoutParams(NewRecordreparams);
					}
					if(person02.getT13001_1().toString().equals("")){
						manage_03_22_00_NewRecord_grade01.setLayoutParams(zeroparams);
					}else {
						manage_03_22_00_NewRecord_grade01.setLayoutParams(NewRecordreparams);
					}
					if(person02.getT13001_2().toString().equals("")){
						manage_03_22_00_NewRecord_grade02.setLayoutParams(zeroparams);
					}else {
						manage_03_22_00_NewRecord_grade02.setLayoutParams(NewRecordreparams);
					}
				}
			});

	    	// Created in getView on the main thread, so messages sent from the download thread are
	    	// handled on the main thread, where views may be touched.
	    	Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
					super.handleMessage(msg);
            		if (msg.what == 1) {
                        // The image tag check stops a recycled view, now bound to another row,
                        // from showing this row's picture; the bitmap is still stored on the row
                        // for its next bind.
                        if(holder1.manage_03_22_00_mode_img.getTag()==person02){//控件仍显示本产品
                        	holder1.manage_03_22_00_mode_img.setImageBitmap((Bitmap) msg.obj);
                        }
            			person02.setImg((Bitmap) msg.obj);
                    }	
            	};
            };
            
           	holder.manage_03_22_00_mode_img.setTag(person02);//标记当前产品
           	holder.manage_03_22_00_mode_img.setImageDrawable(null);//清除回收行的旧图
           	// Thumbnails load only when enabled and for rows with a non-empty T02002; a cached
           	// bitmap is shown straight away, otherwise a background thread downloads it.
           	if(PreviewBitmapCode==1){
           		if(person02.getT02002().toString().equals("")==false){
           			if(person02.getImg()==null){
               			new Thread() {
               	    		public void run() {
               					HttpURLConnection conn=null;
               					try{
               						//使用HttpURLConnection下载缩略图
               						String path=(ServiceWeb+"filedsm/thumbnail/"+(person02.getT02000().toString()+"_0.jpg").trim());
               						URL url = new URL(path);
                                    conn=(HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    // Connect and read each wait at most 5 seconds.
                                    conn.setConnectTimeout(5000);
                                    conn.setReadTimeout(5000);
                                    conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                    // Only HTTP 200 is decoded; other codes and any exception
                                    // leave the image blank, and since nothing is cached the
                                    // download is tried again on the next bind.
                                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    	InputStream is=conn.getInputStream();
                                    	Bitmap bitmap00;
                                    	try{
                                    		// decodeStream returns null for data it cannot decode;
                                    		// that null is passed on and stored, so such a row is
                                    		// fetched again later.
                                    		bitmap00=BitmapFactory.decodeStream(is);
                                    	}finally{
                                    		is.close();
                                    	}
                                    	Message msg=new Message();
                                        msg.what=1;
                                        msg.obj=bitmap00;
                                        // Handing the bitmap to the handler moves the view update
                                        // off this background thread.
                                        mHandler.sendMessage(msg);
                                    }
               					}catch(Exception e){
               					}finally{
               						if(conn!=null) conn.disconnect();
               					}
               				}
                    	}.start();
               		}else{
               			holder.manage_03_22_00_mode_img.setImageBitmap(person02.getImg());
               		}
           		}
           	}
        	return convertView;
        }
	}
	
	/**
	 * Per-row cache of views and original values, stored as the row view's tag.
	 */
	private class ViewHolder {//将需要缓存的对象放这儿来
		CheckBox manage_03_22_00_mode_select;
		ImageView manage_03_22_00_mode_img;
		LinearLayout manage_03_22_00_mode_10_main;
		LinearLayout manage_03_22_00_mode_11_main;
		LinearLayout manage_03_22_00_mode_12_main;
		/**
		 * Layout params the three grade sections had when inflated, restored when a row with that
		 * grade is bound.
		 */
		ViewGroup.LayoutParams manage_03_22_00_mode_10_params,manage_03_22_00_mode_11_params,manage_03_22_00_mode_12_params;
		/**
		 * The add button's inflated background, restored before the in-cart background is applied.
		 */
		android.graphics.drawable.Drawable manage_03_22_00_mode_add_bg;
		/**
		 * The title's inflated colour, restored when a row's id is not in SelectedId.
		 */
		int manage_03_22_00_mode_31_color;
		LinearLayout manage_03_22_00_mode_10_main_price;
		LinearLayout manage_03_22_00_mode_11_main_price;
		LinearLayout manage_03_22_00_mode_12_main_price;
		LinearLayout manage_03_22_00_mode_add;
		TextView manage_03_22_00_mode_No;
		TextView manage_03_22_00_mode_31;
		TextView manage_03_22_00_mode_24;
		TextView manage_03_22_00_mode_38;
		TextView manage_03_22_00_mode_39;
		TextView manage_03_22_00_mode_40;
		TextView manage_03_22_00_mode_10;
		TextView manage_03_22_00_mode_27;
		TextView manage_03_22_00_mode_41;
		TextView manage_03_22_00_mode_11;
		TextView manage_03_22_00_mode_28;
		TextView manage_03_22_00_mode_42;
		TextView manage_03_22_00_mode_12;
		TextView manage_03_22_00_mode_29;
		TextView manage_03_22_00_mode_13;
		TextView manage_03_22_00_mode_14;
		TextView manage_03_22_00_mode_23;
		TextView manage_03_22_00_mode_22;
	}

	/**
	 * Adapter for the cart list, reading ShopCartPerson on each call; each getView inflates a new
	 * row, so no state carries over between rows.
	 */
	private class ShopCartMyadapterList extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return ShopCartPerson.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// This local named Person is a cart record and hides the activity's Person list inside
			// this method.
			final Machine_03_20_ShopCart Person = ShopCartPerson.get(position);
			View View00= View.inflate(manage_03_22_00.this, R.layout.manage_03_20_00_shopcart_mode, null);
			final ImageView manage_03_20_00_shopcart_mode_img = (ImageView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_img);
			LinearLayout manage_03_20_00_shopcart_mode_10_main = (LinearLayout) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_10_main);
			LinearLayout manage_03_20_00_shopcart_mode_11_main = (LinearLayout) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_11_main);
			LinearLayout manage_03_20_00_shopcart_mode_12_main = (LinearLayout) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_12_main);
			LinearLayout manage_03_20_00_shopcart_mode_10_main_price = (LinearLayout) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_10_main_price);
			LinearLayout manage_03_20_00_shopcart_mode_11_main_price = (LinearLayout) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_11_main_price);
			LinearLayout manage_03_20_00_shopcart_mode_12_main_price = (LinearLayout) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_12_main_price);

			TextView manage_03_20_00_shopcart_mode_No = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_No);
			TextView manage_03_20_00_shopcart_mode_31 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_31);
			TextView manage_03_20_00_shopcart_mode_24 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_24);
			TextView manage_03_20_00_shopcart_mode_38 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_38);
			TextView manage_03_20_00_shopcart_mode_39 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_39);
			TextView manage_03_20_00_shopcart_mode_40 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_40);
			TextView manage_03_20_00_shopcart_mode_10 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_10);
			TextView manage_03_20_00_shopcart_mode_27 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_27);
			TextView manage_03_20_00_shopcart_mode_41 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_41);
			TextView manage_03_20_00_shopcart_mode_11 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_11);
			TextView manage_03_20_00_shopcart_mode_28 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_28);
			TextView manage_03_20_00_shopcart_mode_42 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_42);
			TextView manage_03_20_00_shopcart_mode_12 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_12);
			TextView manage_03_20_00_shopcart_mode_29 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_29);
			TextView manage_03_20_00_shopcart_mode_13 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_13);
			TextView manage_03_20_00_shopcart_mode_14 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_14);
			TextView manage_03_20_00_shopcart_mode_23 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_23);
			TextView manage_03_20_00_shopcart_mode_22 = (TextView) View00.findViewById(R.id.manage_03_20_00_shopcart_mode_22);

			String Str01 = Person.getT02001().toString();
			if ((Person.getT02001().toString()).length() > 38) {
				Str01 = Person.getT02001().toString().substring(0, 38) + "...";
			}
			manage_03_20_00_shopcart_mode_No.setText((position + 1) + "");
			manage_03_20_00_shopcart_mode_31.setText(Str01);
			manage_03_20_00_shopcart_mode_24.setText(Person.getT32001());
			manage_03_20_00_shopcart_mode_38.setText(Person.getT15001());
			manage_03_20_00_shopcart_mode_39.setText(Person.getT14001());
			manage_03_20_00_shopcart_mode_40.setText(Person.getT32008());
			// Cart rows show the stored quantities T04007 to T04009 where product rows show T04010
			// to T04012.
			manage_03_20_00_shopcart_mode_10.setText(Person.getT04007());
			manage_03_20_00_shopcart_mode_27.setText(Person.getT13001_0());
			manage_03_20_00_shopcart_mode_41.setText(Person.getT32009());
			manage_03_20_00_shopcart_mode_11.setText(Person.getT04008());
			manage_03_20_00_shopcart_mode_28.setText(Person.getT13001_1());
			manage_03_20_00_shopcart_mode_42.setText(Person.getT32010());
			manage_03_20_00_shopcart_mode_12.setText(Person.getT04009());
			manage_03_20_00_shopcart_mode_29.setText(Person.getT13001_2());
			manage_03_20_00_shopcart_mode_13.setText(Person.getT04013());
			manage_03_20_00_shopcart_mode_14.setText(Person.getT04014());
			manage_03_20_00_shopcart_mode_23.setText(Person.getT27003());
			manage_03_20_00_shopcart_mode_22.setText(Person.getT27001());

			// Sections whose quantity is "0" or whose unit name is empty collapse; nothing needs
			// restoring because the view is new.
			if (Person.getT04007().toString().equals("0") || Person.getT13001_0().toString().equals("")) {
				manage_03_20_00_shopcart_mode_10_main.setLayoutParams(zeroparams);
			}
			if (Person.getT04008().toString().equals("0") || Person.getT13001_1().toString().equals("")) {
				manage_03_20_00_shopcart_mode_11_main.setLayoutParams(zeroparams);
			}
			if (Person.getT04009().toString().equals("0") || Person.getT13001_2().toString().equals("")) {
				manage_03_20_00_shopcart_mode_12_main.setLayoutParams(zeroparams);
			}

			// Same price rule as the product list: outside 销售单, permission entry 137 other than 1
			// hides prices.
			if (CallModule.equals("销售单") == false) {
				if (permission[137] != 1) {
					manage_03_20_00_shopcart_mode_10_main_price.setLayoutParams(zeroparams);
					manage_03_20_00_shopcart_mode_11_main_price.setLayoutParams(zeroparams);
					manage_03_20_00_shopcart_mode_12_main_price.setLayoutParams(zeroparams);
				}
			}

			manage_03_20_00_shopcart_mode_img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Person.getT02002().toString().equals("") == false) {
						Intent Intent00 = new Intent(manage_03_22_00.this, ShowImg.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("ServiceWeb", ServiceWeb);
						Intent00.putExtra("CompanyId", CompanyId);
						Intent00.putExtra("ProductId", Person.getT02000().toString());
						startActivity(Intent00);
					}
				}
			});

			// No tag check is made because this row view is not reused for another record.
			Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.what == 1) {
						manage_03_20_00_shopcart_mode_img.setImageBitmap((Bitmap) msg.obj);
						Person.setImg((Bitmap) msg.obj);
					}
				}
				;
			};

			// Same thumbnail rules, URL and timeouts as the product list, caching the bitmap on
			// the cart record.
			if (PreviewBitmapCode == 1) {
				if (Person.getT02002().toString().equals("") == false) {
					if (Person.getImg() == null) {
						new Thread() {
							public void run() {
								HttpURLConnection conn = null;
								try {
									//使用HttpURLConnection下载缩略图
									String path = (ServiceWeb + "filedsm/thumbnail/" + (Person.getT02000().toString() + "_0.jpg").trim());
									URL url = new URL(path);
									conn = (HttpURLConnection) url.openConnection();
									conn.setRequestMethod("GET");
									conn.setConnectTimeout(5000);
									conn.setReadTimeout(5000);
									conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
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
					} else {
						manage_03_20_00_shopcart_mode_img.setImageBitmap(Person.getImg());
					}
				}
			}

			// Tapping a cart row opens the edit panel for that record, starting from its stored
			// quantities.
			View00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ShopCartPerson_00 = new Machine_03_20_ShopCart(
							Person.getT04000(),
							Person.getT04001(),
							Person.getT04002(),
							Person.getT04003(),
							Person.getT04004(),
							Person.getT04005(),
							Person.getT04006(),
							Person.getT04007(),
							Person.getT04008(),
							Person.getT04009(),
							Person.getT04010(),
							Person.getT04011(),
							Person.getT04012(),
							Person.getT04013(),
							Person.getT04014(),
							Person.getT04015(),
							Person.getT04016(),
							Person.getT04017(),
							Person.getT04018(),
							Person.getT04019(),
							Person.getT04020(),
							Person.getT04021(),
							Person.getT27001(),
							Person.getT27003(),
							Person.getT32001(),
							Person.getT32004(),
							Person.getT32006(),
							Person.getT13001_0(),
							Person.getT13001_1(),
							Person.getT13001_2(),
							Person.getT02000(),
							Person.getT02001(),
							Person.getT02002(),
							Person.getT02003(),
							Person.getT02004(),
							Person.getT02005(),
							Person.getT02006(),
							Person.getT02007(),
							Person.getT15001(),
							Person.getT14001(),
							Person.getT32008(),
							Person.getT32009(),
							Person.getT32010(),
							CallModule
					);

					manage_03_22_00_NewRecord.setVisibility(View.VISIBLE);
					manage_03_22_00_NewRecord_29.setText(Person.getT02001());
					manage_03_22_00_NewRecord_22.setText(Person.getT32001());
					manage_03_22_00_NewRecord_03.setText(Person.getT32008());
					// Quantity fields start from the cart record's T04007 to T04009.
					manage_03_22_00_NewRecord_06.setText(Person.getT04007());
					manage_03_22_00_NewRecord_25.setText(Person.getT13001_0());
					manage_03_22_00_NewRecord_04.setText(Person.getT32009());
					manage_03_22_00_NewRecord_07.setText(Person.getT04008());
					manage_03_22_00_NewRecord_26.setText(Person.getT13001_1());
					manage_03_22_00_NewRecord_05.setText(Person.getT32010());
					manage_03_22_00_NewRecord_08.setText(Person.getT04009());
					manage_03_22_00_NewRecord_27.setText(Person.getT13001_2());
					manage_03_22_00_NewRecord_09.setText(Person.getT04013());
					manage_03_22_00_NewRecord_10.setText(Person.getT04014());
					manage_03_22_00_NewRecord_21.setText(Person.getT27003() + Person.getT27001());

					// Grade rows collapse when their unit name is empty, as in the product list's
					// edit flow.
					if (Person.getT13001_0().toString().equals("")) {
						manage_03_22_00_NewRecord_grade00.setLayoutParams(zeroparams);
					} else {
						manage_03_22_00_NewRecord_grade00.setLayoutParams(NewRecordreparams);
					}
					if (Person.getT13001_1().toString().equals("")) {
						manage_03_22_00_NewRecord_grade01.setLayoutParams(zeroparams);
					} else {
						manage_03_22_00_NewRecord_grade01.setLayoutParams(NewRecordreparams);
					}
					if (Person.getT13001_2().toString().equals("")) {
						manage_03_22_00_NewRecord_grade02.setLayoutParams(zeroparams);
					} else {
						manage_03_22_00_NewRecord_grade02.setLayoutParams(NewRecordreparams);
					}
				}
			});

			return View00;
		}
	}

}
