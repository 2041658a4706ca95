/*
 * Shows a server-side list of records (DataType t08_04_07) that can be filtered by keyword, a
 * start and end date, product category and brand, and pages in more rows as the user scrolls to
 * the bottom. onCreate picks the plain layout or wraps it in the teaching layout, then
 * initialization binds the views, reads the filters from the intent or from saved values, and
 * starts two async chains: the category panel followed by the brand panel, and the first page of
 * the list. The fields Person, PageNo, Pageboo and ListVersion are shared by the first-page load,
 * the page loads and the adapter. ListVersion lets late responses be dropped. When CallModule is
 * "退货单", rows get checkboxes and the ids of the ticked rows are returned to the caller. A QR scan
 * can fill the keyword and rerun the search.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lantaza.dsm.backstage.myclass.Machine_03_18;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class manage_03_35_00 extends ActionBarActivity
	implements View.OnClickListener, DatePickerDialog.OnDateSetListener{
	/**
	 * Label for the current screen, passed to menu.onClick_toALL along with the target tab.
	 */
	String thisclass="管理";
	Intent Intent00;//Activity跳转
	/**
	 * Stays empty unless the intent supplies one. The value "退货单" switches on selection mode: a
	 * new title, the return button, row checkboxes, greyed rows and a fixed State filter.
	 */
	String CallModule="";
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;//权限数组
	menu menu;

	/**
	 * Holds the rows shown in the list. MyadapterList reads this field directly. Get_main_list
	 * clears it and Get_main_listPage appends to it.
	 */
	List<Machine_03_18> Person = new ArrayList<Machine_03_18>();//ViewList集合
	BaseAdapter mbaseAdapter;//列表适配器
	ListView manage_03_35_00_ListView;
	LinearLayout manage_03_35_00_Search_main,manage_03_35_00_Qrcode,manage_03_35_00_Screen,manage_03_35_00_nothing,
			manage_03_35_00_ScreenMain;
	FrameLayout manage_03_35_00_ScreenMainScroll;
	EditText manage_03_35_00_KeyWord;
	Button manage_03_35_00_Search,manage_03_35_00_ScreenClose;
	TextView manage_03_35_00_Title,manage_03_35_00_Msg,manage_03_35_00_startdate,manage_03_35_00_enddate,manage_03_35_00_ReturnData;
	ProgressBar manage_03_35_00_nothing_Bar;//进度条

	/**
	 * Either "nothing" (no filter) or the ticked category names joined by "|", for example "A|C".
	 * It is sent as-is in every list request and saved through FlieSever.SetCategory.
	 */
	String Category="nothing";
	/**
	 * Same format as Category, but for brands: "nothing" or names joined by "|".
	 */
	String Brand="nothing";
	String SystemMsg="关键字搜索:数字+空格(表示N天内过期)/产品代码/产品名称/规格型号/条形码";
	String Norms="";
	int PreviewBitmapCode = 1;//PreviewBitmapCode=1时联网加载缩略图

	/**
	 * The next page to request. It stays 1 until a first page loads, then becomes 2 and goes up by
	 * one per appended page. While it is 1, scroll paging is off.
	 */
	int PageNo=1;//分页页码
	/**
	 * True while a page request is in flight, so repeated scroll events at the bottom do not start
	 * duplicate requests.
	 */
	boolean Pageboo=false;//是否在分页联网中
	/**
	 * Goes up by one on each new search. Callbacks compare the value they captured with this one
	 * and drop stale responses.
	 */
	int ListVersion=0;
	PermissionList permissionList;

	int PageCount=50;//分页数量

	/**
	 * The ids already chosen by the caller in selection mode. A row is greyed when its T08001
	 * value occurs anywhere in this string.
	 */
	String SelectedId=null;
	String CustomName= "";//客户名称
	String State="";//状态
	/**
	 * A 0×0 layout used to collapse optional row sections without removing their views.
	 */
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0,0);//零宽度
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0,0);//预览样式

	/**
	 * Tells onDateSet which text field to fill. The two date-field click handlers set it to
	 * "StratDate" or "EndDate".
	 */
	String DateType="StratDate";
    /**
     * Set by the scroll listener: true only when the list is idle, false while touch-scrolling or
     * flinging.
     */
    boolean Pageimg=true;
	float Interface_Font_Size=12;//界面字体
	float Detail_Font_Size=12;//核心字体

	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;//手势引导
	LinearLayout teachingmode_Next;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	/**
	 * State for the teaching mode, used only when TeachingModeId is not Machine_Teach_ID.Normal.
	 */
	int Steps=0;
	boolean Stepsing=false;
	Machine_Teach machine_teach;
	int TeachingModeId=0;//手势引导代码
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the session arrays and the teaching-mode id from the launching intent. The
        // teaching mode decides which layout becomes the content view.
        super.onCreate(savedInstanceState);//确定掉用父类的方法
		Intent00 = this.getIntent();//获得启动本界面的intent
		UserInfo=Intent00.getStringArrayExtra("UserInfo");//登录信息数组，0.UserId，4.企业编码
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");//运行信息数组，1.网址
		permission=Intent00.getIntArrayExtra("permission");//权限数组
		menu=new menu(manage_03_35_00.this,SystemInfo,UserInfo,permission);//初始化menu对象
		TeachingModeId =Intent00.getIntExtra("TeachingModeId",0);//手势引导代码
		// In teaching mode the screen layout is inflated inside teachingmode_include. Its view ids
		// stay reachable through findViewById, so initialization works the same in both branches.
		if(TeachingModeId !=Machine_Teach_ID.Normal){//非正常显示时进入手势引导
			setContentView(R.layout.teachingmode);//直接调用layoutXML文件生成UI界面
			teachingmode_main =(FrameLayout)findViewById(R.id.teachingmode_main);//新手教学底层
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);//下一步
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);//下一步
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);//新手教学信息
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);//手势
			teachingmode_Next.setOnClickListener(new Button.OnClickListener() {//注册监听
				public void onClick(View v) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_35_00, teachingmode_include, false));//嵌入本界面布局
			machine_teach=new Machine_Teach(manage_03_35_00.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);//新手教学类
		}else {
			setContentView(R.layout.manage_03_35_00);//直接调用layoutXML文件生成UI界面
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView, because it looks up the views of the layout that was just
		// set.
		initialization();//初始化变量
    }

	/**
	 * Binds the views and registers their listeners. It then restores the category, brand and
	 * keyword filters (the intent first, then saved values, else the defaults) and sets up
	 * selection mode. Finally it starts the filter-panel requests and the first list request; both
	 * are asynchronous.
	 */
	public void initialization(){//初始化
		permissionList=new PermissionList(this);//初始化权限列表
		PreviewBitmapCode= FlieSever.SetGetPreviewBitmapInfo(this,2);//PreviewBitmapCode=1时联网加载缩略图
		Interface_Font_Size= FlieSever.ReadActivityFontSize(this);//读取界面字体大小
		Detail_Font_Size= FlieSever.ReadFontSize(this);//读取核心字体大小
		manage_03_35_00_Title=(TextView)findViewById(R.id.manage_03_35_00_Title);
		manage_03_35_00_Search_main=(LinearLayout)findViewById(R.id.manage_03_35_00_Search_main);//Search栏
		manage_03_35_00_Qrcode=(LinearLayout)findViewById(R.id.manage_03_35_00_QRcode);//Qrcode
		manage_03_35_00_KeyWord=(EditText)findViewById(R.id.manage_03_35_00_KeyWord);//Search栏
		manage_03_35_00_Search=(Button)findViewById(R.id.manage_03_35_00_Search);//搜索按钮
		manage_03_35_00_Msg=(TextView)findViewById(R.id.manage_03_35_00_Msg);//建议
		manage_03_35_00_ReturnData=(TextView)findViewById(R.id.manage_03_35_00_ReturnData);//返回数据按钮
		manage_03_35_00_Screen=(LinearLayout)findViewById(R.id.manage_03_35_00_Screen);//筛选按钮
		manage_03_35_00_nothing=(LinearLayout)findViewById(R.id.manage_03_35_00_nothing);//无数据时显示的内容
		manage_03_35_00_ListView=(ListView)findViewById(R.id.manage_03_35_00_ListView);//主要展示信息面板
		manage_03_35_00_nothing_Bar=(ProgressBar)findViewById(R.id.manage_03_35_00_nothing_Bar);//无数据时等待动画
		manage_03_35_00_ScreenMainScroll=(FrameLayout)findViewById(R.id.manage_03_35_00_ScreenMainScroll);//筛选内容外壳
		manage_03_35_00_ScreenMain=(LinearLayout)findViewById(R.id.manage_03_35_00_ScreenMain);//筛选内容底层
		manage_03_35_00_startdate=(TextView)findViewById(R.id.manage_03_35_00_startdate);//筛选时间起
		manage_03_35_00_enddate=(TextView)findViewById(R.id.manage_03_35_00_enddate);//筛选时间止
		manage_03_35_00_ScreenClose=(Button)findViewById(R.id.manage_03_35_00_ScreenClose);//筛选按钮关闭
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);//注册监听
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);//注册监听
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);//注册监听
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);//注册监听
		findViewById(R.id.manage_03_35_00_Search).setOnClickListener(this);//注册监听
		findViewById(R.id.manage_03_35_00_QRcode).setOnClickListener(this);//注册监听
		manage_03_35_00_ReturnData.setOnClickListener(new Button.OnClickListener() {//注册监听
			// Acts only in selection mode. It joins the T08001 values of the ticked rows with "|"
			// in list order: ticked rows with ids "A" and "B" give "A|B", and no ticks give "". It
			// returns the string as RecordString with result code 58 and closes the screen.
			public void onClick(View v) {
				if(CallModule.equals("退货单")){//选择已售产品
					String ReturnPerson="";//选择的记录
					for(int i=0;i<Person.size();i++){//判断是否选中
						if(Person.get(i).isSelected()){
							if(ReturnPerson.equals("")){
								ReturnPerson=Person.get(i).getT08001().toString();
							}else{
								ReturnPerson=ReturnPerson+"|"+Person.get(i).getT08001().toString();
							}
						}
					}
					Intent returnIntent = new Intent();
					returnIntent.putExtra("RecordString",ReturnPerson);//选中记录编号
					manage_03_35_00.this.setResult(58, returnIntent);//然后将intent返回。
					manage_03_35_00.this.finish();
					return;
				}
			}
		});
		//选择开始日期，键盘点击监听
		manage_03_35_00_startdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Calendar calendar = Calendar.getInstance();
				// The picker opens on today's date. DateType is set right after show(). This is
				// early enough, because onDateSet only fires once the user confirms a date.
				DatePickerDialog dialog = new DatePickerDialog(manage_03_35_00.this,manage_03_35_00.this,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();//弹窗选择开始时间
				DateType="StratDate";//判断开始或结束时间
			}
		});
		//选择结束日期，键盘点击监听
		manage_03_35_00_enddate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Calendar calendar = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(manage_03_35_00.this,manage_03_35_00.this,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();//弹窗选择结束时间
				DateType="EndDate";//判断开始或结束时间
			}
		});
		//筛选内容关闭按钮
		manage_03_35_00_ScreenClose.setOnClickListener(new Button.OnClickListener() {//注册监听
			public void onClick(View v) {
				// Only hides the panel. The ticked filters were already applied when each option
				// was clicked.
				manage_03_35_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
			}
		});
		//筛选按钮
		manage_03_35_00_Screen.setOnClickListener(new Button.OnClickListener() {//注册监听
			public void onClick(View v) {
				// Toggles the filter panel between shown and hidden.
				if(manage_03_35_00_ScreenMainScroll.getVisibility() ==View.INVISIBLE){//隐藏
					manage_03_35_00_ScreenMainScroll.setVisibility(View.VISIBLE);
				}else {
					manage_03_35_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				}
			}
		});
		//ListView滑动监听
		manage_03_35_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {//状态改变时触发的事件
				// Keeps Pageimg true only while the list is idle.
				switch (scrollState) {// 当不滚动时
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 是当屏幕停止滚动时
						Pageimg=true;
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 滚动时
						Pageimg=false;
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 是当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
						Pageimg=false;
						break;
				}
			}
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {//滑动判断
				if (firstVisibleItem == 0) {
					View first_view = manage_03_35_00_ListView.getChildAt(0);
					if (first_view != null) {
						int top = first_view.getTop();
					}
				}
				// Loads the next page only when the last item is visible and its bottom edge meets
				// the list's bottom. PageNo must not be 1, which means a first page has loaded and
				// the end was not reached. Pageboo must be false. Pageboo is set before the call
				// so that later scroll events wait for this request.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					View last_view = manage_03_35_00_ListView.getChildAt(manage_03_35_00_ListView.getChildCount() - 1);
					if (last_view != null && last_view.getBottom() == manage_03_35_00_ListView.getHeight()) {
						if(PageNo!=1&&!Pageboo){//数据不请求，并且不在请求中//联网分页，页码大于1
							Pageboo=true;
							Get_main_listPage(PageNo);//联网加载数据
						}
					}
				}
			}
		});
		//筛选按钮参数设定
		reparams.gravity = Gravity.CENTER;
		reparams.width = FlieSever.dip2px(this, 70);//70dp
		reparams.height = FlieSever.dip2px(this, 40);//40dp

		// Category comes from the intent if present, otherwise from the saved value, otherwise it
		// stays "nothing". Brand follows the same order below.
		if(Intent00.getStringExtra("Category")!= null){
			Category=Intent00.getStringExtra("Category");//获取前一个Activity传递的数据
		}else if(FlieSever.GetCategory(this)!=null){
			Category=FlieSever.GetCategory(this);
		}
		if(Intent00.getStringExtra("Brand") !=null){
			Brand=Intent00.getStringExtra("Brand");//获取前一个Activity传递的数据
		}else if(FlieSever.GetBrand(this) !=null){
			Brand=FlieSever.GetBrand(this);
		}
		if(Intent00.getStringExtra("KeyWord")!=null) {
			manage_03_35_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));//获取前一个Activity传递的数据
		}
		if(Intent00.getStringExtra("CallModule")!=null){
			CallModule=Intent00.getStringExtra("CallModule");//获取前一个Activity传递的数据
			// Selection mode takes SelectedId and CustomName from the intent and fixes State to
			// "已签收". Both CustomName and State then go into every list request.
			if(CallModule.equals("退货单")){//选择已售产品
				manage_03_35_00_Title.setText("选择已售产品");
				manage_03_35_00_ReturnData.setVisibility(View.VISIBLE);
				SelectedId=Intent00.getStringExtra("SelectedId");//获取前一个Activity传递的数据
				CustomName=Intent00.getStringExtra("CustomName");//获取前一个Activity传递的数据
				State="已签收";
			}
		}
		// Both calls are asynchronous. The category request also triggers the brand request once
		// it succeeds.
		GetCategoryList();//获取启用商品分类
		Get_main_list();//获取数据
	}

	@Override
    public void onClick(View v) {
        switch(v.getId()){
			case R.id.ty_manage_menu00://推荐
				menu.onClick_toALL(v,"推荐",thisclass);
				break;
			case R.id.ty_manage_menu02://概览
				menu.onClick_toALL(v,"概览",thisclass);
				break;
			case R.id.ty_manage_menu03://管理
				menu.onClick_toALL(v,"管理",thisclass);
				break;
			case R.id.ty_manage_menu04://我的
				menu.onClick_toALL(v,"我的",thisclass);
				break;
			case R.id.manage_03_35_00_Search ://筛选
				Get_main_list();
				break;
			case R.id.manage_03_35_00_QRcode ://扫码
				Qrcode();
				break;
			default:
				break;
        }
    }

	public void onClick_toLogon_00(View view) {//最上方返回按钮
		finish();
	}
	/**
	 * 取得首页数据并重建ListView
	 */
	private void Get_main_list(){//取得ListView数据
		// Saves the current category and brand first, so the next launch restores the same
		// filters.
		FlieSever.SetCategory(this,Category);
		FlieSever.SetBrand(this,Brand);
		String UserIdStr="";//选取用户请求
		// When permission[127] is 0, the request is limited to this user's id (UserInfo[0]).
		// Otherwise UserId is sent empty.
		if(permission[127] ==0){//未启用权限127时
			UserIdStr=UserInfo[0];//只能浏览自己的
		}
		Person.clear();
		// Clears the rows and detaches the list, so nothing from the previous search shows while
		// the new one loads.
		manage_03_35_00_ListView.setAdapter(null);//刷新
		PageNo=1;//首页数据，共重置PageNo=1;
		// This request's version. A response that arrives after another search has started no
		// longer matches ListVersion and is ignored.
		final int Version0=++ListVersion;
		manage_03_35_00_nothing_Bar.setVisibility(View.VISIBLE);
		manage_03_35_00_nothing.setVisibility(View.INVISIBLE);
		manage_03_35_00_ListView.setVisibility(View.INVISIBLE);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// The same query as the page loads, but fixed at PageNo 1. The dates are the texts of the
		// two date fields, so they are empty until the user picks them.
		parameters.append("DataType=").append("t08_04_07")
				.append("&DateStart=").append(manage_03_35_00_startdate.getText().toString())
				.append("&DateEnd=").append(manage_03_35_00_enddate.getText().toString())
				.append("&KeyWord=").append(manage_03_35_00_KeyWord.getText().toString())
				.append("&CustomName=").append(CustomName)
				.append("&Brand=").append(Brand)
				.append("&Category=").append(Category)
				.append("&State=").append(State)
				.append("&UserId=").append(UserIdStr)
				.append("&PageNo=").append("1")
				.append("&CompanyId=").append(UserInfo[4]);
		// The endpoint is the server base in SystemInfo[1] plus "dsmc".
		client.GetInfo(SystemInfo[1]+"dsmc",parameters,new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				if(Version0!=ListVersion) return;
				String content_str=(String)content;
				manage_03_35_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_35_00_nothing.setVisibility(View.VISIBLE);
				// "无数据" and "请求失败" leave the empty-state view showing and PageNo at 1, so
				// scrolling will not page.
				if(content_str.equals("无数据")){
				}else if(content_str.equals("请求失败")){
				}else{
					// Rows are separated by "<huanhang>" and fields by "|". Only fields 0 to 32
					// are used, and the literal "null" becomes "". For example,
					// "x|null|…<huanhang>y|z|…" gives two Machine_03_18 rows, the first with field
					// 1 equal to "".
					String[] item = content_str.split("<huanhang>");//以换行符分割
					if(content_str.length()>0){
						manage_03_35_00_nothing.setVisibility(View.INVISIBLE);
						manage_03_35_00_ListView.setVisibility(View.VISIBLE);
						for (int i = 0; i < item.length; i++) {
							String[] field = item[i].split("\\|");//以竖线符分割
							for(int j=0;j<33;j++){
								if(field[j].equals("null")){
									field[j]="";
								}
							}
							Machine_03_18 person=new Machine_03_18(field[0],field[1],field[2],field[3],field[4],
									field[5],field[6],field[7],field[8],field[9],field[10],field[11],field[12],field[13],field[14],
									field[15],field[16],field[17],field[18],field[19],field[20],field[21],field[22],field[23],field[24],
									field[25],field[26],field[27],field[28],field[29],field[30],field[31],field[32]);
							Person.add(person);
						}
						// A new adapter is created for each first page. Page loads later reuse it
						// through notifyDataSetChanged.
						mbaseAdapter =new MyadapterList(manage_03_35_00.this, Person);//xml转成view的,将布局转化为view对象
						manage_03_35_00_ListView.setAdapter(mbaseAdapter);
						// PageNo becomes 2 here, which turns on scroll paging.
						PageNo++;//联网分页，数据集加上一页后页码+1
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				String content_str=(String)content;
				menu.MessageTxt(content_str,"异常");
				Pageboo=false;
				manage_03_35_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_35_00_nothing.setVisibility(View.VISIBLE);
			}
		});
	}
	/**
	 * 取得分页数据并追加到ListView
	 */
	private void Get_main_listPage(final int Page){//取得ListView数据
		final int Version0=ListVersion;
		String UserIdStr="";//选取用户请求
		if(permission[127] ==0){//未启用权限127时
			UserIdStr=UserInfo[0];//只能浏览自己的
		}
		manage_03_35_00_nothing_Bar.setVisibility(View.VISIBLE);
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t08_04_07")
				.append("&DateStart=").append(manage_03_35_00_startdate.getText().toString())
				.append("&DateEnd=").append(manage_03_35_00_enddate.getText().toString())
				.append("&KeyWord=").append(manage_03_35_00_KeyWord.getText().toString())
				.append("&CustomName=").append(CustomName)
				.append("&Brand=").append(Brand)
				.append("&Category=").append(Category)
				.append("&State=").append(State)
				.append("&UserId=").append(UserIdStr)
				.append("&PageNo=").append(Page)
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc",parameters,new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String content_str=(String)content;
				// The guard is released before the stale check, so even a dropped response lets
				// paging continue.
				Pageboo=false;
				if(Version0!=ListVersion) return;
				manage_03_35_00_nothing_Bar.setVisibility(View.INVISIBLE);
				// Setting PageNo back to 1 marks the end of the data. It stops further scroll
				// paging until the next search.
				if(content_str.equals("无数据")){
					PageNo=1;//请求数据后，没数据，重置PageNo=1;
				}else if(content_str.equals("请求失败")){
					PageNo=1;//请求数据后，没数据，重置PageNo=1;
				}else{
					String[] item = content_str.split("<huanhang>");//以换行符分割
					if(content_str.length()>0){
						// Rows are parsed exactly as in Get_main_list and appended to Person. For
						// example, after page 2 is added, PageNo becomes 3.
						for (int i = 0; i < item.length; i++) {
							String[] field = item[i].split("\\|");//以竖线符分割
							for(int j=0;j<33;j++){
								if(field[j].equals("null")){
									field[j]="";
								}
							}
							Machine_03_18 person=new Machine_03_18(field[0],field[1],field[2],field[3],field[4],
									field[5],field[6],field[7],field[8],field[9],field[10],field[11],field[12],field[13],field[14],
									field[15],field[16],field[17],field[18],field[19],field[20],field[21],field[22],field[23],field[24],
									field[25],field[26],field[27],field[28],field[29],field[30],field[31],field[32]);
							Person.add(person);
						}
						mbaseAdapter.notifyDataSetChanged();
						PageNo++;//联网分页，数据集加上一页后页码+1
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				String content_str=(String)content;
				// The message includes the page number. PageNo is left as is, so the next scroll
				// to the bottom asks for the same page again.
				menu.MessageTxt(content_str+" "+Page,"");
				Pageboo=false;
				manage_03_35_00_nothing_Bar.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * 扫码
	 */
	public void Qrcode() {
		// The scanner starts only when permissionList.GET_CALL_CAMERA() returns true. Request code
		// 3 routes the result to onActivityResult.
		if(permissionList.GET_CALL_CAMERA()){//摄像头
			Intent Intent00= new Intent(manage_03_35_00.this, CaptureActivity.class);//初始化Intent，跳转到二维码扫码界面
			Intent00.putExtra("Getcode",3);//3是返回值，用于断定请求的用处，现在是调用onActivityResult()
			startActivityForResult(Intent00,3);}
	}
	//日期控件
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try
		{
			// The picker's month is zero-based, hence +1. Parsing and re-formatting pads single
			// digits: month index 6 and day 3 give "y-7-3", which comes back as "y-07-03". The
			// query is not rerun; the dates apply on the next search.
			String desc = String.format("%d-%d-%d", year, month+1, day);//格式化
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(desc);//输入 "2013-12-12"字符串，return一个Date date
			String str = sdf.format(date);
			if(DateType.equals("StratDate")){
				manage_03_35_00_startdate.setText(str);
			}else {
				manage_03_35_00_enddate.setText(str);
			}
		}
		catch (ParseException e) {
		}
	}

	/**
	 * 二维码返回值
	 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results (request code 3) with data are handled. Texts containing "across|",
        // "mall.aspx" or "Sign|" are rejected with a notice. Any other text becomes the keyword
        // and starts a new search.
        if (data!=null&&requestCode==3){
			if(data.getStringExtra("result").indexOf("across|")>-1||data.getStringExtra("result").indexOf("mall.aspx")>-1||data.getStringExtra("result").indexOf("Sign|")>-1){//过滤链接字符
				menu.MessageTxt("未找到有效二维码","提示");
			}else{
				manage_03_35_00_KeyWord.setText(data.getStringExtra("result"));//取二维码内容
				Get_main_list();
			}
		}
    }
	//商品分类
	private void GetCategoryList(){//获取启用商品分类
		// Requests the categories (t15_04_02, Examine=true). On success it adds a heading and rows
		// of up to four options to the filter panel, then always calls GetBrandlist, so the brand
		// section comes after the categories. On failure the brands are not requested.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t15_04_02")
				.append("&KeyWord=").append("")
				.append("&Examine=").append("true")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc",parameters,new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String content_str=(String)content;
				if(content_str.equals("无数据")){
				}else if(content_str.equals("请求失败")){
				}else{
					String[] item = content_str.split("<huanhang>");//以换行符分割
					if(content_str.length()>0){
						TextView Title=new TextView(manage_03_35_00.this);
						LinearLayout.LayoutParams Title_params=new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px(manage_03_35_00.this,70);
						Title_params.height = FlieSever.dip2px(manage_03_35_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(manage_03_35_00.this,10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(12);
						Title.setText("商品分类");
						manage_03_35_00_ScreenMain.addView(Title);
						// A local buffer of entries for the current row. It shadows the activity's
						// Person list.
						List<String[]> Person = new ArrayList<String[]>();
						for (int i=0; i<item.length; i++) {//每4个分类一行
							String[] field = item[i].split("\\|");//以竖线符分割
							Person.add(field);
							// Each row is flushed when it holds four entries or at the last item.
							// Ten categories give rows of 4, 4 and 2.
							if(Person.size()==4||i==item.length-1){
								manage_03_35_00_ScreenMain.addView(CreateCategoryParent(Person));//添加控件
								Person.clear();
							}
						}
					}
				}
				GetBrandlist();
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	/**
	 * Builds one white 30 dp horizontal row with one option cell per entry. Each cell uses element
	 * [1] of its "|"-split record as its name.
	 */
	public LinearLayout CreateCategoryParent(final List<String[]> Person){//画出一行分类选项
		final LinearLayout Parently=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0, 0);
		paramsly.width = ViewGroup.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(manage_03_35_00.this,30);
		paramsly.bottomMargin = FlieSever.dip2px(this,5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);//文本居中
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for(int i=0;i<Person.size();i++){
			Parently.addView(CreateCategorySonText(Person.get(i)[1]));
		}
		return Parently;
	}
	/**
	 * The cell stacks a hidden tick layer (ly) under the name text. The tick is shown at start if
	 * Title exactly matches one of the "|"-separated names in Category. The tag
	 * {"selectCategoryly", Title} marks the layer for the rebuild scan and tells it apart from
	 * brand ticks in the same panel.
	 */
	public FrameLayout CreateCategorySonText(final String Title){//画出分类选项,检测分类选勾标识
		FrameLayout fy=new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy=new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this,70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));
		final LinearLayout ly=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this,70);
		paramsly.height = FlieSever.dip2px(this, 30);
		ly.setTag(new String[]{
				"selectCategoryly",
				Title});
		ly.setGravity(Gravity.CENTER);//文本居中
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		//对已存分类显示勾选标识
		String[] strs=Category.split("\\|");
		boolean GoAhead=false;//已查到商品分类
		for(int ii=0;ii< strs.length;ii++){//遍历已存商品分类
			if(!GoAhead&&Title.toString().equals(strs[ii])){
				ly.setVisibility(View.VISIBLE);//显示
				GoAhead=true;//已查到商品分类
			}
		}
		//Title
		final LinearLayout ly_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this,70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);//文本居中
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		final TextView tv_00=new TextView(this);
		LinearLayout.LayoutParams tv_params=new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this,70);
		tv_params.height = FlieSever.dip2px(this,30);
		tv_00.setGravity(Gravity.CENTER);//文本居中
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		//监听
		tv_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips this option's tick, then rebuilds Category from every visible category
				// tick in the panel, in display order: ticks on "A" and "C" give "A|C". With no
				// ticks it falls back to "nothing". Then it reruns the first-page search.
				if(ly.getVisibility()==View.INVISIBLE){
					ly.setVisibility(View.VISIBLE);
				}else {
					ly.setVisibility(View.INVISIBLE);
				}
				Category="";
				for(int i=0;i<manage_03_35_00_ScreenMain.getChildCount();i++){//从0位往后寻找Child
					if(manage_03_35_00_ScreenMain.getChildAt(i) instanceof LinearLayout){
						LinearLayout Parently=(LinearLayout)manage_03_35_00_ScreenMain.getChildAt(i);//搜索到目标
						for(int j=0;j<Parently.getChildCount();j++){
							if(Parently.getChildAt(j) instanceof FrameLayout){
								FrameLayout my_fy=(FrameLayout)Parently.getChildAt(j);
								for(int k=0;k<my_fy.getChildCount();k++){
									if(my_fy.getChildAt(k) instanceof LinearLayout){
										LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(k);
										if(my_ly.getTag()!=null){
											String[] Tag=(String[])my_ly.getTag();
											if(Tag[0].equals("selectCategoryly")){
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
				if(Category.toString().equals("")){
					Category="nothing";
				}
				Get_main_list();
				return;
			}
		});
		return fy;
	}

	/**
	 * Requests the brands (t14_04_01, Examine=true). It adds a heading and rows of up to four
	 * options, as for categories, but triggers no further request.
	 */
	private void GetBrandlist(){//获取启用品牌
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t14_04_01")
				.append("&Examine=").append("true")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc",parameters,new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String content_str=(String)content;
				if(content_str.equals("无数据")){
				}else if(content_str.equals("请求失败")){
				}else{
					String[] item = content_str.split("<huanhang>");//以换行符分割
					if(content_str.length()>0){
						TextView Title=new TextView(manage_03_35_00.this);
						LinearLayout.LayoutParams Title_params=new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px(manage_03_35_00.this,70);
						Title_params.height = FlieSever.dip2px(manage_03_35_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(12);
						Title.setText("品牌分类");
						manage_03_35_00_ScreenMain.addView(Title);
						List<String[]> Person = new ArrayList<String[]>();
						for (int i=0; i<item.length; i++) {//每4个品牌一行
							String[] field = item[i].split("\\|");//以竖线符分割
							Person.add(field);
							if(Person.size()==4||i==item.length-1){
								manage_03_35_00_ScreenMain.addView(CreateBrandParent(Person));//添加控件
								Person.clear();
							}
						}
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	/**
	 * Builds one row of brand options, using element [1] of each record as the name.
	 */
	public LinearLayout CreateBrandParent(final List<String[]> Person){//画出一行品牌选项
		final LinearLayout Parently=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0, 0);
		paramsly.width = ViewGroup.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(manage_03_35_00.this,30);
		paramsly.bottomMargin = FlieSever.dip2px(this,5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);//文本居中
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for(int i=0;i<Person.size();i++){
			Parently.addView(CreateBrandSonText(Person.get(i)[1]));
		}
		return Parently;
	}
	/**
	 * Same structure as the category cell. The tick layer is tagged "selectBrandly" and is shown
	 * at start if Title matches a name in Brand.
	 */
	public FrameLayout CreateBrandSonText(final String Title){//画出品牌选项,检测品牌选勾标识
		FrameLayout fy=new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy=new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this,70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));
		final LinearLayout ly=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this,70);
		paramsly.height = FlieSever.dip2px(this, 30);
		ly.setTag(new String[]{
				"selectBrandly",
				Title});
		ly.setGravity(Gravity.CENTER);//文本居中
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		//对已存品牌显示勾选标识
		String[] strs=Brand.split("\\|");
		boolean GoAhead=false;//已查到品牌
		for(int ii=0;ii< strs.length;ii++){
			if(!GoAhead&&Title.toString().equals(strs[ii])){
				ly.setVisibility(View.VISIBLE);
				GoAhead=true;//已查到品牌
			}
		}
		//Title
		final LinearLayout ly_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this,70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);//文本居中
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		final TextView tv_00=new TextView(this);
		LinearLayout.LayoutParams tv_params=new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this,70);
		tv_params.height = FlieSever.dip2px(this,30);
		tv_00.setGravity(Gravity.CENTER);//文本居中
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		//监听
		tv_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips this tick and rebuilds Brand from all visible brand ticks in display order
				// ("nothing" if none). Then it reruns the first-page search.
				if(ly.getVisibility()==View.INVISIBLE){
					ly.setVisibility(View.VISIBLE);
				}else {
					ly.setVisibility(View.INVISIBLE);
				}
				Brand="";
				for(int i=0;i<manage_03_35_00_ScreenMain.getChildCount();i++){//从0位往后寻找Child
					if(manage_03_35_00_ScreenMain.getChildAt(i) instanceof LinearLayout){
						LinearLayout Parently=(LinearLayout)manage_03_35_00_ScreenMain.getChildAt(i);//搜索到目标
						for(int j=0;j<Parently.getChildCount();j++){
							if(Parently.getChildAt(j) instanceof FrameLayout){
								FrameLayout my_fy=(FrameLayout)Parently.getChildAt(j);
								for(int k=0;k<my_fy.getChildCount();k++){
									if(my_fy.getChildAt(k) instanceof LinearLayout){
										LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(k);
										if(my_ly.getTag()!=null){
											String[] Tag=(String[])my_ly.getTag();
											if(Tag[0].equals("selectBrandly")){
												if(my_ly.getVisibility()==View.VISIBLE){
													if(Brand.toString().equals("")){
														Brand=((String[])my_ly.getTag())[1];
													}else{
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
 * 新手教学相关代码
 */
public void Steps_manage(){//教学
}



	/**
	 *	摘要:	界面显示适配器 Adapter
	 *1.getView():返回列表项的View对象；
	 *2.getItemId():取得列表项的ID；
	 *3.getCount():取得列表项个数；
	 *4.getItem():取得列表项
	 */
	private class MyadapterList extends BaseAdapter implements ListAdapter {
		private LayoutInflater inflater;
		public MyadapterList(Context context, List<Machine_03_18> data) {
			inflater = LayoutInflater.from(context);//该类用于从xml生成View对象
		}
		public int getCount() {//要加载的元素
			return Person.size();
		}
		public Object getItem(int arg0) {
			return Person.get(arg0);
		}
		public long getItemId(int arg0) {
			return arg0;
		}
		/**
		 * 返回列表项的View对象，
		 * 通过view.setTag(viewHolder)复用已创建的控件
		 */
		public View getView(final int i, View view, ViewGroup viewgroup) {
			final Machine_03_18 person =Person.get(i);
			ViewHolder viewHolder= null;//ViewList界面
			if (view == null) {//如果没有创建布局，那么先创建布局
				viewHolder= new ViewHolder();
				view = inflater.inflate(R.layout.manage_03_35_00_mode, viewgroup, false);//通过这个方法才将布局直接加载进来
				viewHolder.manage_03_35_00_mode_img=(ImageView)view.findViewById(R.id.manage_03_35_00_mode_img);//ViewList第一行
				viewHolder.manage_03_35_00_mode_05_main=(LinearLayout)view.findViewById(R.id.manage_03_35_00_mode_05_main);
				viewHolder.manage_03_35_00_mode_06_main=(LinearLayout)view.findViewById(R.id.manage_03_35_00_mode_06_main);
				viewHolder.manage_03_35_00_mode_07_main=(LinearLayout)view.findViewById(R.id.manage_03_35_00_mode_07_main);
				viewHolder.manage_03_35_00_mode_select=(CheckBox)view.findViewById(R.id.manage_03_35_00_mode_select);
				viewHolder.manage_03_35_00_mode_No=(TextView)view.findViewById(R.id.manage_03_35_00_mode_No);//ViewList第一行内容
				viewHolder.manage_03_35_00_mode_02=(TextView)view.findViewById(R.id.manage_03_35_00_mode_02);
				viewHolder.manage_03_35_00_mode_05=(TextView)view.findViewById(R.id.manage_03_35_00_mode_05);//ViewList第二行内容
				viewHolder.manage_03_35_00_mode_06=(TextView)view.findViewById(R.id.manage_03_35_00_mode_06);
				viewHolder.manage_03_35_00_mode_07=(TextView)view.findViewById(R.id.manage_03_35_00_mode_07);
				viewHolder.manage_03_35_00_mode_08=(TextView)view.findViewById(R.id.manage_03_35_00_mode_08);
				viewHolder.manage_03_35_00_mode_09=(TextView)view.findViewById(R.id.manage_03_35_00_mode_09);
				viewHolder.manage_03_35_00_mode_10=(TextView)view.findViewById(R.id.manage_03_35_00_mode_10);
				viewHolder.manage_03_35_00_mode_11=(TextView)view.findViewById(R.id.manage_03_35_00_mode_11);
				viewHolder.manage_03_35_00_mode_12=(TextView)view.findViewById(R.id.manage_03_35_00_mode_12);
				viewHolder.manage_03_35_00_mode_17=(TextView)view.findViewById(R.id.manage_03_35_00_mode_17);
				viewHolder.manage_03_35_00_mode_20=(TextView)view.findViewById(R.id.manage_03_35_00_mode_20);
				viewHolder.manage_03_35_00_mode_21=(TextView)view.findViewById(R.id.manage_03_35_00_mode_21);
				viewHolder.manage_03_35_00_mode_22=(TextView)view.findViewById(R.id.manage_03_35_00_mode_22);
				viewHolder.manage_03_35_00_mode_24=(TextView)view.findViewById(R.id.manage_03_35_00_mode_24);
				viewHolder.manage_03_35_00_mode_31=(TextView)view.findViewById(R.id.manage_03_35_00_mode_31);
				viewHolder.manage_03_35_00_mode_32=(TextView)view.findViewById(R.id.manage_03_35_00_mode_32);
				view.setTag(viewHolder);
				// Captured once per inflated row: the original layout params, text colour and
				// default image. Recycled rows can then be put back after being collapsed, greyed
				// or given another item's bitmap.
				viewHolder.params_05=viewHolder.manage_03_35_00_mode_05_main.getLayoutParams();//原始样式
				viewHolder.params_06=viewHolder.manage_03_35_00_mode_06_main.getLayoutParams();
				viewHolder.params_07=viewHolder.manage_03_35_00_mode_07_main.getLayoutParams();
				viewHolder.color_24=viewHolder.manage_03_35_00_mode_24.getCurrentTextColor();//原始字色
				viewHolder.img_default=viewHolder.manage_03_35_00_mode_img.getDrawable();//缺省图
			}else {
				viewHolder= (ViewHolder) view.getTag();
			}
			viewHolder.manage_03_35_00_mode_No.setTextSize(Detail_Font_Size);//ViewList第一行
			viewHolder.manage_03_35_00_mode_02.setTextSize(Detail_Font_Size);
			viewHolder.manage_03_35_00_mode_05.setTextSize(Detail_Font_Size);;//ViewList第二行
			viewHolder.manage_03_35_00_mode_06.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_07.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_08.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_09.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_10.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_11.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_12.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_17.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_20.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_21.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_22.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_24.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_31.setTextSize(Detail_Font_Size);;
			viewHolder.manage_03_35_00_mode_32.setTextSize(Detail_Font_Size);;
			String T02001 = "";
			T02001 = person.getT02001().toString();
			// Long text is cut to its first 35 characters plus "...": a 40-character value shows
			// as 38 characters.
			if(person.getT02001().toString().length()>35){
				 T02001 = person.getT02001().toString().substring(0,35)+"...";
			}
			//**************************************************************************给各控件填写数据
			viewHolder.manage_03_35_00_mode_No.setText(i + 1 + "");
			viewHolder.manage_03_35_00_mode_02.setText(person.getT01001());
			viewHolder.manage_03_35_00_mode_05.setText(person.getT08003());
			viewHolder.manage_03_35_00_mode_06.setText(person.getT08004());
			viewHolder.manage_03_35_00_mode_07.setText(person.getT08005());
			viewHolder.manage_03_35_00_mode_08.setText(person.getT08006());
			viewHolder.manage_03_35_00_mode_09.setText(person.getT08007());
			viewHolder.manage_03_35_00_mode_10.setText(person.getT08008());
			viewHolder.manage_03_35_00_mode_11.setText(person.getT08009());
			viewHolder.manage_03_35_00_mode_12.setText(person.getT08010());
			viewHolder.manage_03_35_00_mode_17.setText(person.getT32001());
			viewHolder.manage_03_35_00_mode_20.setText(person.getT13001_0());
			viewHolder.manage_03_35_00_mode_21.setText(person.getT13001_1());
			viewHolder.manage_03_35_00_mode_22.setText(person.getT13001_2());
			viewHolder.manage_03_35_00_mode_24.setText(T02001);
			viewHolder.manage_03_35_00_mode_31.setText(person.getT15001());
			viewHolder.manage_03_35_00_mode_32.setText(person.getT14001());
			// A section collapses when its paired value is "0" or its label is empty. Otherwise it
			// gets its saved params back, which a recycled row needs after an earlier collapse.
			if(person.getT08006().toString().equals("0")||person.getT13001_0().toString().equals("")){
				viewHolder.manage_03_35_00_mode_05_main.setLayoutParams(zeroparams);
			}else{
				viewHolder.manage_03_35_00_mode_05_main.setLayoutParams(viewHolder.params_05);
			}
			if(person.getT08007().toString().equals("0")||person.getT13001_1().toString().equals("")){
				viewHolder.manage_03_35_00_mode_06_main.setLayoutParams(zeroparams);
			}else{
				viewHolder.manage_03_35_00_mode_06_main.setLayoutParams(viewHolder.params_06);
			}
			if(person.getT08008().toString().equals("0")||person.getT13001_2().toString().equals("")){
				viewHolder.manage_03_35_00_mode_07_main.setLayoutParams(zeroparams);
			}else{
				viewHolder.manage_03_35_00_mode_07_main.setLayoutParams(viewHolder.params_07);
			}
			// Selection mode only: the checkbox mirrors the row's stored selection. The text is
			// greyed if the row's id is in SelectedId, otherwise it gets its original colour back.
			if(CallModule!=null&&CallModule.equals("退货单")){//选择已售产品
				viewHolder.manage_03_35_00_mode_select.setVisibility(view.VISIBLE);
				if(person.isSelected()){
					viewHolder.manage_03_35_00_mode_select.setChecked(true);
				}else{
					viewHolder.manage_03_35_00_mode_select.setChecked(false);
				}
				//已选过的记录灰色显示
				if(SelectedId!=null&&SelectedId.indexOf(person.getT08001().toString())!=-1){
					viewHolder.manage_03_35_00_mode_24.setTextColor(Color.rgb(180, 180, 180));
				}else{
					viewHolder.manage_03_35_00_mode_24.setTextColor(viewHolder.color_24);
				}
			}
			final ViewHolder viewHolderRef=viewHolder;//供匿名内部类使用
			//***持久化检测状态
			viewHolder.manage_03_35_00_mode_select.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Writes the tick into the row object, so it survives view recycling and the
					// return button can read it.
					person.setSelected(viewHolderRef.manage_03_35_00_mode_select.isChecked());
				}
			});
			//点击查看产品大图
			viewHolder.manage_03_35_00_mode_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the full-size image screen only when T02002 is not empty. It passes
					// the session arrays and the product id from T02000.
					if(!person.getT02002().toString().equals("")){//不是缺省图
						Intent Intent00 = new Intent(manage_03_35_00.this, ShowImg.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						Intent00.putExtra("ServiceWeb",SystemInfo[1]);
						Intent00.putExtra("CompanyId",UserInfo[4]);
						Intent00.putExtra("ProductId",person.getT02000().toString());
						startActivity(Intent00);}
				}
			});
			//**************************************************************************给Img填写图片
			Handler mHandler = new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
						case 1:
							if(viewHolderRef.manage_03_35_00_mode_img.getTag()==person){//控件仍显示本产品
								viewHolderRef.manage_03_35_00_mode_img.setImageBitmap((Bitmap) msg.obj);
							}
							person.setImg((Bitmap) msg.obj);
							break;
						default:
							break;
					}
				}
			};
			// Tag and default image are set before any load starts. This clears what a recycled
			// view showed and lets the Handler's tag check work.
			viewHolder.manage_03_35_00_mode_img.setTag(person);//标记当前产品
			viewHolder.manage_03_35_00_mode_img.setImageDrawable(viewHolder.img_default);//恢复缺省图
			// Thumbnails are fetched only when PreviewBitmapCode is 1. Otherwise only the default
			// image is shown.
			if(PreviewBitmapCode==1){//是否为联网下载图片
				if(!person.getT02002().toString().equals("")){
					if(person.getImg()==null){
						// Background fetch of SystemInfo[1] + "filedsm/thumbnail/" + T02000 +
						// "_0.jpg", with 5-second connect and read timeouts. A bitmap is posted
						// only on HTTP 200. Exceptions are caught, so the default image stays.
						new Thread(){
							public void run(){
								HttpURLConnection conn=null;
								try{
										String path=SystemInfo[1]+"filedsm/thumbnail/"+(person.getT02000().toString()+"_0.jpg").trim();
										URL url=new URL(path);//创建URL
										conn=(HttpURLConnection) url.openConnection();
										conn.setRequestMethod("GET");
										conn.setConnectTimeout(5*1000);//网络连接超时时间
										conn.setReadTimeout(5*1000);//网络资源读取的超时时间
										conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299" );
										if (conn.getResponseCode()==HttpURLConnection.HTTP_OK){//响应码成功(没有响应超时)
											InputStream is=conn.getInputStream();
											Bitmap bitmap;
											try{
												bitmap=BitmapFactory.decodeStream(is);
											}finally{
												is.close();
											}
											Message msg=new Message();
											msg.what=1;
											msg.obj=bitmap;
											mHandler.sendMessage(msg);
										}
								}catch(Exception e){
								}finally{
									if(conn!=null)conn.disconnect();
								}
							}
						}.start();
					}else{//图片持久化
						// A bitmap cached by an earlier load is reused without a new request.
						viewHolder.manage_03_35_00_mode_img.setImageBitmap(person.getImg());
					}
				}
			}
			return view;
		}
	}
	/**
	 * Caches one row's views plus the original params, colour and image captured at inflation.
	 * getView uses them to restore the row state.
	 */
	private class ViewHolder {
		ImageView manage_03_35_00_mode_img;
		CheckBox manage_03_35_00_mode_select;
		LinearLayout manage_03_35_00_mode_05_main;
		LinearLayout manage_03_35_00_mode_06_main;
		LinearLayout manage_03_35_00_mode_07_main;
		TextView manage_03_35_00_mode_No;
		TextView manage_03_35_00_mode_02;
		TextView manage_03_35_00_mode_05;
		TextView manage_03_35_00_mode_06;
		TextView manage_03_35_00_mode_07;
		TextView manage_03_35_00_mode_08;
		TextView manage_03_35_00_mode_09;
		TextView manage_03_35_00_mode_10;
		TextView manage_03_35_00_mode_11;
		TextView manage_03_35_00_mode_12;
		TextView manage_03_35_00_mode_17;
		TextView manage_03_35_00_mode_20;
		TextView manage_03_35_00_mode_21;
		TextView manage_03_35_00_mode_22;
		TextView manage_03_35_00_mode_24;
		TextView manage_03_35_00_mode_31;
		TextView manage_03_35_00_mode_32;
		ViewGroup.LayoutParams params_05;
		ViewGroup.LayoutParams params_06;
		ViewGroup.LayoutParams params_07;
		int color_24;
		Drawable img_default;
	}
}
