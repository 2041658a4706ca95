/*
 * Shows a searchable, paged list of records fetched from the server at SystemInfo[1] + "dsmc". The
 * list can be narrowed by keyword or QR scan, a start and end date, and category and brand chips
 * built from two further server lists. onCreate picks the layout and calls initialization, which
 * binds the views. It then starts the chained category-then-brand requests and the first list
 * search. Person, PageNo, Pageboo and ListVersion are shared between the search methods, the
 * scroll listener and MyadapterList. A newer search is what makes ListVersion drop late replies.
 * When started with CallModule "退货单", rows get checkboxes and the t08001 values of the chosen rows
 * are returned to the caller.
 */
package com.lantaza.dsm.reception;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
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

/**
 * Serves as the click listener for the bottom navigation, search and QR buttons. It is also the
 * single date callback for both date fields, and DateType tells onDateSet which field to fill.
 */
public class manage_03_34_00 extends ActionBarActivity implements OnClickListener, OnDateSetListener{
    /**
     * Passed as the third argument of every menu.onClick_toALL call in onClick.
     */
    String thisclass="管理";//声明类别
    String[] UserInfo,SystemInfo;                 //声明公共数组
    Intent Intent00;                             //声明意图
    int[] permission;                             //声明公共数组
    /**
     * Stays empty unless the starting intent supplies it; the value "退货单" switches the page into
     * row-selection mode.
     */
    String CallModule="";
    /**
     * The only row store: MyadapterList reads this field directly for its count, items and views.
     * Fresh searches clear it and page loads append to it.
     */
    List<Machine_03_18> Person = new ArrayList<Machine_03_18>();//声明数据集合
    BaseAdapter mbaseAdapter;              //声明适配器
	
    /**
     * "nothing" means no category is chosen. Otherwise it holds the chosen names joined by "|",
     * for example "A|C". Get_main_list saves it through FlieSever.SetCategory before each search.
     */
    String Category="nothing";//商品分类
    String Brand="nothing";//商品品牌
    String SystemMsg="关键字搜索:数字+空格(表示N天内过期)/产品代码/产品名称/规格型号/条形码";//搜索提示
    String Norms="";
	menu menu;
	PermissionList permissionList;
	
    
	TextView manage_03_34_00_Title,manage_03_34_00_Msg,manage_03_34_00_ReturnData;
    LinearLayout manage_03_34_00_Search_main,manage_03_34_00_Qrcode;
    EditText manage_03_34_00_KeyWord;        //关键字
    Button manage_03_34_00_Search;     //马上搜索
    LinearLayout manage_03_34_00_Screen,manage_03_34_00_nothing;//筛选//无数据提示
    ListView manage_03_34_00_ListView;//列表
    ProgressBar manage_03_34_00_nothing_Bar;//无数据光圈
    
    //筛选内部控件对象
    FrameLayout manage_03_34_00_ScreenMainScroll;//滚轴容器
    LinearLayout manage_03_34_00_ScreenMain;//筛选容器
    TextView manage_03_34_00_startdate,manage_03_34_00_enddate;//开始日期,结束日期
    Button manage_03_34_00_ScreenClose;//快速关闭
	
    //套嵌教学模式控件
  	LinearLayout teachingmode_Next;//教学模式变量
  	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;//教学模式变量
  	FrameLayout teachingmode_main;//教学模式主容器
    LinearLayout teachingmode_include;//教学模式主容器1
    /**
     * Any value other than Machine_Teach_ID.Normal makes onCreate wrap the page inside the
     * teaching layout.
     */
    int TeachingModeId=0;//教学模式传递过来的ID
    Machine_Teach machine_teach;//教学模式引导
	
    /**
     * Only read in "退货单" mode, where a row's name is greyed when its t08001 text occurs anywhere
     * in this string.
     */
    String SelectedId=null;//传递过来的
    String CustomName="";//销售
    /**
     * Sent as the State query parameter; it stays empty unless "退货单" mode sets it to "已签收".
     */
    String State="";//订单状态
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initialization, because initialization looks up every view
		// by id.
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");       //获取公共数组
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");   
		permission=Intent00.getIntArrayExtra("permission");      //获取公共数组
	    menu=new menu(this,SystemInfo,UserInfo,permission);
	    
	    //判断套嵌是否开启
  	  	TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
  	  	// In teaching mode the page layout is inflated into teachingmode_include instead of being
  	  	// the content view. The same ids are still found through findViewById because the inflated
  	  	// views sit inside the content view.
  	  	if(TeachingModeId!=Machine_Teach_ID.Normal){
  	  		setContentView(R.layout.teachingmode); 
  	  	  	//套嵌变量
  	  	  	teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
  	  	  	teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
  	  	  	teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
  	  	  	teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
  	  	  	teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
  	  	  	teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
  	  	  	teachingmode_Next.setOnClickListener(new OnClickListener(){
	  				@Override
	  				public void onClick(View v) {
	  					Steps_manage(); 
	  				}
	  	  		});
  	  	  	
  	  	  	// The container is emptied first so that only one copy of the page layout ever sits
  	  	  	// inside it.
  	  	  	teachingmode_include.removeAllViews();
  	  	  	// The layout is inflated with attachToRoot false and then added explicitly, so the
  	  	  	// include container's layout params are applied to the page root.
  	  	  	teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_03_34_00,teachingmode_include,false));

  	  	  	machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
  	  	}else{
  	  		// Without teaching mode the page layout is the whole content view. The
  	  		// ty_manage_menu03 tab background is swapped to mark it as the current tab.
  	  		setContentView(R.layout.manage_03_34_00); 
  	  	  	LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
  	  	  	ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
  	  	}		
		// Runs after either branch so the view lookups in initialization resolve in both layouts.
		initialization();//初始化
		//底部导航栏变量
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		// The search and QR views are routed into this class's onClick switch alongside the bottom
		// navigation tabs.
		findViewById(R.id.manage_03_34_00_Search).setOnClickListener(this);
		findViewById(R.id.manage_03_34_00_QRcode).setOnClickListener(this);
	}
	
	//变量设定初始化
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);//隐藏组件
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);//筛选按钮初始化
	
	/**
	 * Holds "StratDate" or "EndDate". It is written by whichever date field was tapped and read
	 * later in onDateSet once the user confirms the dialog.
	 */
	String DateType="StratDate";//筛选日期类型
	boolean Pageimg=true;
	float Interface_Font_Size=12,Detail_Font_Size=12;//界面字体大小
	/**
	 * Thumbnails are downloaded in getView only when this equals 1; the value comes from FlieSever
	 * in initialization.
	 */
	int PreviewBitmapCode=1;
	/**
	 * Holds the next page to request. Get_main_list resets it to 1, and a first page that returns
	 * data raises it to 2. The scroll listener only loads more while it is not 1, so paging starts
	 * only after the first page arrives with rows.
	 */
	int PageNo=1;
	/**
	 * Guards page loads: it is set before Get_main_listPage starts and cleared in both of its
	 * callbacks, so only one page request runs at a time.
	 */
	boolean Pageboo=false;
	/**
	 * Raised by each fresh search. Callbacks compare it with the value they captured, so replies
	 * from a replaced search are ignored.
	 */
	int ListVersion=0;
	int PageCount=50;
    /**
     * Binds every view and wires the listeners. It then loads the filter values from the intent or
     * saved settings, sets up "退货单" mode if asked, and starts the filter-list and record requests.
     */
    @SuppressLint("NewApi") public void initialization(){
    	permissionList=new PermissionList(this);
		// The value returned here is compared with 1 in getView to decide whether thumbnails load.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size=FlieSever.ReadFontSize(this);
    	
    	manage_03_34_00_Title=(TextView)findViewById(R.id.manage_03_34_00_Title);
	    manage_03_34_00_Search_main=(LinearLayout)findViewById(R.id.manage_03_34_00_Search_main);
	    manage_03_34_00_Qrcode=(LinearLayout)findViewById(R.id.manage_03_34_00_QRcode);
	    manage_03_34_00_KeyWord=(EditText)findViewById(R.id.manage_03_34_00_KeyWord);//关键字
	    manage_03_34_00_Search=(Button)findViewById(R.id.manage_03_34_00_Search);//马上搜索
	    manage_03_34_00_Msg=(TextView)findViewById(R.id.manage_03_34_00_Msg);
	    manage_03_34_00_ReturnData=(TextView)findViewById(R.id.manage_03_34_00_ReturnData);
	    manage_03_34_00_Screen=(LinearLayout)findViewById(R.id.manage_03_34_00_Screen);//筛选
	    manage_03_34_00_nothing=(LinearLayout)findViewById(R.id.manage_03_34_00_nothing);//无数据提示
	    manage_03_34_00_ListView=(ListView)findViewById(R.id.manage_03_34_00_ListView);//列表
	    manage_03_34_00_nothing_Bar=(ProgressBar)findViewById(R.id.manage_03_34_00_nothing_Bar);//无数据光圈
	    
	    //筛选内部控件对象
	    manage_03_34_00_ScreenMainScroll=(FrameLayout)findViewById(R.id.manage_03_34_00_ScreenMainScroll);//滚轴容器
	    manage_03_34_00_ScreenMain=(LinearLayout)findViewById(R.id.manage_03_34_00_ScreenMain);//筛选容器
	    manage_03_34_00_startdate=(TextView)findViewById(R.id.manage_03_34_00_startdate);//开始日期
	    manage_03_34_00_enddate=(TextView)findViewById(R.id.manage_03_34_00_enddate);//结束日期
	    manage_03_34_00_ScreenClose=(Button)findViewById(R.id.manage_03_34_00_ScreenClose);//快速关闭
	    
	    //返回选中的数据
	    manage_03_34_00_ReturnData.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(CallModule.equals("退货单")){
					String ReturnPerson="";
					for(int i=0;i<Person.size();i++){
						if(Person.get(i).isSelected()){
							if(ReturnPerson.equals("")){
								ReturnPerson=Person.get(i).getT08001().toString();
							}else{
								ReturnPerson=ReturnPerson+"|"+Person.get(i).getT08001().toString();
							}
						}
					}
					Intent Intent01 = new Intent();
					Intent01.putExtra("RecordString", ReturnPerson);
					setResult(58, Intent01);
					finish();
				}
			}
	    });
	    
	    //选择开始日期
	    manage_03_34_00_startdate.setOnClickListener(new OnClickListener(){
	    	//响应按钮事件
			@Override
			public void onClick(View v) {
				   // The dialog always opens on today's date, whatever the field currently shows.
				   Calendar ca = Calendar.getInstance();
				   int mYear = ca.get(Calendar.YEAR);
				   int mMonth = ca.get(Calendar.MONTH);
				   int mDay = ca.get(Calendar.DAY_OF_MONTH);
				   
				   // The activity itself is passed as the listener, so one onDateSet serves both
				   // fields.
				   DatePickerDialog dialog = new DatePickerDialog(manage_03_34_00.this, manage_03_34_00.this, mYear, mMonth, mDay);
				   dialog.show();
				   // Setting DateType after show() still works because onDateSet only runs later,
				   // when the user confirms.
				   DateType="StratDate";
			}
	    });
	    
	    //选择结束日期
	    manage_03_34_00_enddate.setOnClickListener(new OnClickListener(){
	    	//响应按钮事件
			@Override
			public void onClick(View v) {
				   Calendar ca = Calendar.getInstance();
				   int mYear = ca.get(Calendar.YEAR);
				   int mMonth = ca.get(Calendar.MONTH);
				   int mDay = ca.get(Calendar.DAY_OF_MONTH);
				   
				   DatePickerDialog dialog = new DatePickerDialog(manage_03_34_00.this, manage_03_34_00.this, mYear, mMonth, mDay);
				   dialog.show();
				   // Marks the end field as the target for the pending dialog result.
				   DateType="EndDate";
			}
	    });
	    
	    //关闭筛选滚轴
	    manage_03_34_00_ScreenClose.setOnClickListener(new OnClickListener(){
	    	//响应按钮事件
			@Override
			public void onClick(View v) {
				// The panel is hidden with INVISIBLE, not GONE, so it keeps its place in the
				// layout.
				manage_03_34_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
			}
	    });
	    
	    //打开或关闭筛选滚轴
	    manage_03_34_00_Screen.setOnClickListener(new OnClickListener(){
	    	//响应按钮事件
			@Override
			public void onClick(View v) {
				// Toggles the filter panel: only INVISIBLE counts as closed, so any other
				// visibility state closes it.
				if(manage_03_34_00_ScreenMainScroll.getVisibility()==FrameLayout.INVISIBLE){
					manage_03_34_00_ScreenMainScroll.setVisibility(View.VISIBLE);
				}else{
					manage_03_34_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				}
			}
	    });
	    
	  //识别滚轴哪个位置
	    manage_03_34_00_ListView.setOnScrollListener(new OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch(scrollState){
				case SCROLL_STATE_IDLE:Pageimg=true;break;
				case SCROLL_STATE_TOUCH_SCROLL:Pageimg=false;break;
				case SCROLL_STATE_FLING:Pageimg=false;break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
				if(firstVisibleItem==0){  
	                View first_view = manage_03_34_00_ListView.getChildAt(0);  
	                if(first_view!=null){  
	                    int top = first_view.getTop();  
	                }  
	            }
				// More rows are fetched only when the last adapter item is on screen and its
				// bottom edge lines up exactly with the list's bottom.
				if((firstVisibleItem+visibleItemCount == totalItemCount) ){  
	                View last_view = manage_03_34_00_ListView.getChildAt(manage_03_34_00_ListView.getChildCount()-1);  
	                if(last_view!=null){  
		                if(last_view.getBottom()==manage_03_34_00_ListView.getHeight()){  
		                	if(PageNo!=1){
		                		if(!Pageboo){
		                			// The guard is set before the call, because onScroll fires
		                			// repeatedly while the list rests at the bottom and would
		                			// otherwise send duplicate page requests.
		                			Pageboo=true;
		                			Get_main_listPage(PageNo);
		                		}
		                	}
		                }  
	                }  
	            }  
			}
	    });
	    
	    //初始化无参数布局
	    reparams.gravity=Gravity.CENTER;
	    reparams.width=FlieSever.dip2px(this, 70);
	    reparams.height=FlieSever.dip2px(this, 40);
	    // Category is chosen in this order: the intent extra, then the value saved by FlieSever,
	    // then the default "nothing". Brand follows the same order below.
	    if(Intent00.getStringExtra("Category")!=null){
	    	Category=Intent00.getStringExtra("Category");
	    }else{
	    	if(FlieSever.GetCategory(this)!=null)Category=FlieSever.GetCategory(this);
	    }
	    if(Intent00.getStringExtra("Brand")!=null){
		    Brand=Intent00.getStringExtra("Brand");
	    }else{
	    	if(FlieSever.GetBrand(this)!=null)Brand=FlieSever.GetBrand(this);
	    }
	    // A keyword passed in the intent is placed in the search box before the first search runs.
	    if(Intent00.getStringExtra("KeyWord")!=null)manage_03_34_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));
		
		if(Intent00.getStringExtra("CallModule")!=null){
			CallModule=Intent00.getStringExtra("CallModule");
			// "退货单" mode changes the title, shows the return button and reads SelectedId and
			// CustomName from the intent. It also fixes State, which narrows the server query.
			if(CallModule.equals("退货单")){
				manage_03_34_00_Title.setText("选择已售产品");//顶部提示
				manage_03_34_00_ReturnData.setVisibility(View.VISIBLE);
				SelectedId=Intent00.getStringExtra("SelectedId");
				CustomName=Intent00.getStringExtra("CustomName");
				State="已签收";
			}
		}
		// The brand list is requested only from the category request's success callback, so the
		// brand chips always come after the category chips. The record search runs alongside them.
		GetCategoryList();
		Get_main_list();
    }
    
    
    
    @Override
  	public void onClick(View v) {
  		// Each bottom tab delegates to menu.onClick_toALL with its own label; the search view
  		// restarts from page 1, and the QR view opens the scanner.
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
  		case R.id.manage_03_34_00_Search:
  			Get_main_list();
  			break;
  		case R.id.manage_03_34_00_QRcode:
  			Qrcode();
  			break;
  		}
  	}
  	/***************************跳转至各个页面 开始*********************************************/
      public void onClick_toLogon_00(View view){
      	finish();
      }
      /*****************************跳转至各个页面结束*******************************************/
      //通过关键字获取数据集合
	  private void Get_main_list() {
		  FlieSever.SetCategory(this, Category);
		  FlieSever.SetBrand(this, Brand);
		  
		  String UserIdStr="";
		  //只可以看到自己的业务单
		  if(permission[127]==0)UserIdStr=UserInfo[0];
		  
		  // The list is emptied and detached right away so that old rows never show under new
		  // filters while the reply is pending.
		  Person.clear();//清理数据集合
		  manage_03_34_00_ListView.setAdapter(null);//清空列表
		  PageNo=1;
		  // The counter is raised before the request so that any reply still pending from an
		  // earlier search, including page loads, fails its version check.
		  final int Version0=++ListVersion;
		  // Only the progress bar shows while loading; both the list and the empty-state view are
		  // hidden until a reply arrives.
		  manage_03_34_00_nothing_Bar.setVisibility(View.VISIBLE);
		  manage_03_34_00_nothing.setVisibility(View.INVISIBLE);
		  manage_03_34_00_ListView.setVisibility(View.INVISIBLE);
		  
    	  Asynhttpclient client = new Asynhttpclient();
    	  StringBuilder parameters = new StringBuilder();
  		  parameters.append("DataType=").append("t08_04_07")
  		   		    .append("&DateStart=").append(manage_03_34_00_startdate.getText().toString())
  		   		  	.append("&DateEnd=").append(manage_03_34_00_enddate.getText().toString())
  		   		  	.append("&KeyWord=").append(manage_03_34_00_KeyWord.getText().toString())
  		   		  	.append("&CustomName=").append(CustomName)
	    		   	.append("&Brand=").append(Brand)
		    		.append("&Category=").append(Category)
		    		.append("&State=").append(State)
		  		   	.append("&UserId=").append(UserIdStr)
		  		   	.append("&PageNo=").append("1")
		  		    .append("&CompanyId=").append(UserInfo[4]);
  		  // Every request in this class goes to the same endpoint, SystemInfo[1] + "dsmc". The
  		  // DataType parameter chooses which data comes back.
  		  client.GetInfo(SystemInfo[1] + "dsmc", parameters,new MyHandler(){
  			@Override
  			public void onSuccess(Object content){
  				super.onSuccess(content);
  				String response=(String)content;  
  				if(Version0!=ListVersion) return;
	            // A reply of an earlier search is dropped above; this one replaces the rows.
	            Person.clear();//清理数据集合
	            manage_03_34_00_ListView.setAdapter(null);//清空列表
	            // The empty-state view is shown by default and is replaced by the list only when
	            // rows are parsed.
	            manage_03_34_00_nothing_Bar.setVisibility(View.INVISIBLE);
	            manage_03_34_00_nothing.setVisibility(View.VISIBLE);
  				// The two sentinel replies, and an empty reply, leave the empty-state view showing
  				// and PageNo at 1, so scrolling will not page.
  				if(response.equals("无数据")||response.equals("请求失败")){
  					
  				}else{
  	                //切割数据
  	                String[] records = response.split("<huanhang>");
  	                //判断是否有值
  	                if(response.length()>0){
  	                	manage_03_34_00_nothing.setVisibility(View.INVISIBLE);
  	        	        manage_03_34_00_ListView.setVisibility(View.VISIBLE);
  	                	for (int i = 0 ; i < records.length ; i++) {  
  	    	                String [] fields = records[i].split("\\|", -1);
  	    	                // Each record must have at least 33 fields, or indexing throws; the limit
  	    	                // of -1 keeps trailing empty fields. The literal text "null" becomes an
  	    	                // empty string.
  	    	                for(int j=0;j<33;j++){
  	    	                	if(fields[j].equals("null")) fields[j]="";
  	    	                }
  	    	                
  	    	                //加载一行
  	    	                Machine_03_18 person = new Machine_03_18
  	    	                (fields[0],  fields[1],  fields[2],  fields[3],  fields[4],  
  	    	 				 fields[5],  fields[6],  fields[7],  fields[8],  fields[9],
  	    					 fields[10],  fields[11],  fields[12],  fields[13],  fields[14],
  	    					 fields[15],  fields[16],  fields[17],  fields[18],  fields[19],
  	    					 fields[20],  fields[21],  fields[22],  fields[23],  fields[24],
							 fields[25],  fields[26],  fields[27],  fields[28],  fields[29],
							 fields[30],  fields[31],  fields[32]);
  	                	
  	    	                Person.add(person);
  	                	}
  	    				// Each fresh search builds a new adapter; page loads then reuse this
  	    				// instance through notifyDataSetChanged.
  	    				mbaseAdapter=new MyadapterList(manage_03_34_00.this,Person);
  	    				manage_03_34_00_ListView.setAdapter(mbaseAdapter);
  	    				// After the first page, PageNo becomes 2, which enables paging in the
  	    				// scroll listener.
  	    				PageNo++;
  	                }else{
  	                }
  				}
  			}
  	
  			@Override
  			public void onFailure(Object content){
  				super.onFailure(content);
  				// A failure belonging to a replaced search is ignored. Otherwise the message is
  				// shown and the empty-state view comes back.
  				if(Version0!=ListVersion) return;
  				menu.MessageTxt((String)content,"异常");
  				Pageboo=false;
  				manage_03_34_00_nothing_Bar.setVisibility(View.INVISIBLE);
  				manage_03_34_00_nothing.setVisibility(View.VISIBLE);
  			}
  		});		
	  }


	  //通过关键字获取数据集合
	  private void Get_main_listPage(final int Pageindex) {
		  // The version is captured without being raised, so a page reply that arrives after a new
		  // fresh search is dropped.
		  final int Version0=ListVersion;
		  String UserIdStr="";
		  //只可以看到自己的业务单
		  if(permission[127]==0)UserIdStr=UserInfo[0];
		  
		  // Only the progress bar is shown; the rows already loaded stay visible.
		  manage_03_34_00_nothing_Bar.setVisibility(View.VISIBLE);
    	  Asynhttpclient client = new Asynhttpclient();
    	  StringBuilder parameters = new StringBuilder();
  		  parameters.append("DataType=").append("t08_04_07")
	    		    .append("&DateStart=").append(manage_03_34_00_startdate.getText().toString())
		   		  	.append("&DateEnd=").append(manage_03_34_00_enddate.getText().toString())
	    		    .append("&KeyWord=").append(manage_03_34_00_KeyWord.getText().toString())
	    		    .append("&CustomName=").append(CustomName)
	    		    .append("&Brand=").append(Brand)
		    		.append("&Category=").append(Category)
		    		.append("&State=").append(State)
		    		.append("&UserId=").append(UserIdStr)
		  		  	.append("&PageNo=").append(Pageindex)
		  		  	.append("&CompanyId=").append(UserInfo[4]);
  		  client.GetInfo(SystemInfo[1] + "dsmc", parameters,new MyHandler(){
  			@Override
  			public void onSuccess(Object content){
  				super.onSuccess(content);
  				String response=(String)content; 
  				// The guard is cleared before the version check, so even a dropped reply lets
  				// later page loads run.
  				Pageboo=false;
  				if(Version0!=ListVersion) return;
  				manage_03_34_00_nothing_Bar.setVisibility(View.INVISIBLE);
  				if(response.equals("无数据")||response.equals("请求失败")){
  		        	// A sentinel reply resets PageNo to 1, which stops further paging. For
  		        	// example, when page 3 returns "无数据", reaching the bottom triggers nothing
  		        	// until the next fresh search sets PageNo to 2 again.
  		        	PageNo=1;
  				}else{
  	                //切割数据
	                String[] records = response.split("<huanhang>");
	                //判断是否有值
	                if(response.length()>0){
	                	for (int i = 0 ; i < records.length ; i++) {  
	    	                String [] fields = records[i].split("\\|", -1);
	    	                for(int j=0;j<33;j++){
	    	                	if(fields[j].equals("null")) fields[j]="";
	    	                }
	    	                
	    	                //加载一行
	    	                Machine_03_18 person = new Machine_03_18
	    	 				(fields[0],  fields[1],  fields[2],  fields[3],  fields[4],  
	    	 				 fields[5],  fields[6],  fields[7],  fields[8],  fields[9],
	    					 fields[10],  fields[11],  fields[12],  fields[13],  fields[14],
	    					 fields[15],  fields[16],  fields[17],  fields[18],  fields[19],
	    					 fields[20],  fields[21],  fields[22],  fields[23],  fields[24],
							 fields[25],  fields[26],  fields[27],  fields[28],  fields[29],
							 fields[30],  fields[31],  fields[32]);
	    	                Person.add(person);
	                	}
	                	// Reuses the adapter created by Get_main_list, which already reads Person,
	                	// so the new rows appear without a rebuild.
	                	mbaseAdapter.notifyDataSetChanged();
		                PageNo++;
	                }
  				}
  			}
  	
  			@Override
  			public void onFailure(Object content){
  				super.onFailure(content);
  				// Unlike the fresh search, this failure path has no version check. The message
  				// carries the page number that failed.
  				menu.MessageTxt((String)content+" "+Pageindex,"");
  				Pageboo=false;
  				manage_03_34_00_nothing_Bar.setVisibility(View.INVISIBLE);
  			}
  		});		
	  }
	
	  /**
	   * The scanner opens only when permissionList.GET_CALL_CAMERA() returns true. The reply comes
	   * back in onActivityResult under request code 3.
	   */
	  public void Qrcode(){
	       if(permissionList.GET_CALL_CAMERA()){
		       Intent Intent00 = new Intent(this, CaptureActivity.class);
		       Intent00.putExtra("Getcode", 3);
		       startActivityForResult(Intent00, 3);
	       }
	     }
	  
	  	@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
		    try {
		    	String desc = String.format("%d-%d-%d", year, month + 1, day);
		        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		        Date date = sdf.parse(desc);
		        String str = sdf.format(date);
		        // DateType was set by the field that opened the dialog: "StratDate" fills the
		        // start field and anything else fills the end field.
		        if(DateType.equals("StratDate")){
		        	manage_03_34_00_startdate.setText(str);
		        }else{
		        	manage_03_34_00_enddate.setText(str);
		        }
		    } catch (ParseException e) {
		    
		    }
		}
	  	
	  	@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);

		    if(data!=null){
		    	if(requestCode==3){
			    	if(data.getStringExtra("result").indexOf("across|")>-1||
			    			data.getStringExtra("result").indexOf("mall.aspx")>-1||
			    			data.getStringExtra("result").indexOf("Sign|")>-1){
			    		menu.MessageTxt("未找到有效二维码", "提示");
			    	}else{
					    manage_03_34_00_KeyWord.setText(data.getStringExtra("result"));
			    		Get_main_list();
			    	}
		    	}
			}
		} 
	  	
	  	/*************************************模块分割线***********************************************************************************************************/
	    /******************************绘制筛选开始****************************************************/
	    //获取分类列表
	    private void GetCategoryList() {
	    	Asynhttpclient client = new Asynhttpclient();
	    	StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t15_04_02")
		   		    .append("&KeyWord=").append("")
		   		    .append("&Examine=").append("true")
		   		    .append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "dsmc", parameters,new MyHandler(){
				@Override
				public void onSuccess(Object content){
					super.onSuccess(content);
					String response=(String)content;  
					
					if(response.equals("无数据")||response.equals("请求失败")){
						
					}else{
		                //切割数据
		                String[] records = response.split("<huanhang>");
		                //判断是否有值
		                if(response.length()>0){
		                	
		                	//加入标题
		                	TextView Title = new TextView(manage_03_34_00.this);    
		        	        LayoutParams  Title_params=new LayoutParams(0,0);
		        	        Title_params.width=FlieSever.dip2px(manage_03_34_00.this, 70);
		        	        Title_params.height=FlieSever.dip2px(manage_03_34_00.this, 30); 
		        	        Title.setGravity(Gravity.CENTER);
		        	        Title_params.leftMargin=FlieSever.dip2px(manage_03_34_00.this, 10);
		        	        Title.setLayoutParams(Title_params);
		        	        Title.setTextColor(Color.rgb(89, 89, 89));//定义字体颜色
		        	        Title.setTextSize(12);//定义字体大小
		        	        Title.setText("商品分类");//显示文字
		        	        manage_03_34_00_ScreenMain.addView(Title);
		        	        
		        	        //加载数据
	    	        		List<String[]> groupItems = new ArrayList<String[]>();
		                	for (int i = 0 ; i < records.length ; i++) {  
		    	                // This split has no -1 limit, so trailing empty fields are
		    	                // dropped; only element [1] is used later, as the chip label.
		    	                String [] fields = records[i].split("\\|");
		    	                //设置一行四列
		    	                groupItems.add(fields);
		    	                // A row is flushed at four items or at the last record, so 10
		    	                // records give rows of 4, 4 and 2.
		    	                if(groupItems.size()==4 ||i==records.length-1){
		    	        	        manage_03_34_00_ScreenMain.addView(CreateCategoryParent(groupItems));
		    	        	        // The list can be cleared and reused because
		    	        	        // CreateCategoryParent has already read the labels into new
		    	        	        // views.
		    	        	        groupItems.clear();
		    			        }
		                	}
		                	
		                	
		                }else{
		                }
					}
					// Runs in the success path, whether or not any categories came back; a failed
					// category request never loads the brands.
					GetBrandlist();
				}
		
				@Override
				public void onFailure(Object content){
					super.onFailure(content);
					menu.MessageTxt("请求失败","系统提示");
				}
			});
	    }
	    
	    //加载总父类
	    public LinearLayout CreateCategoryParent(List<String[]> Title){
	    	LinearLayout Parently = new LinearLayout(this); 
	        LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);   
	        paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;   
	        paramsly.height=FlieSever.dip2px(this, 30);//设置LinearLayout组件的高度
	        paramsly.bottomMargin=FlieSever.dip2px(this, 5);
	        Parently.setGravity(Gravity.CENTER_VERTICAL);
	        Parently.setOrientation(LinearLayout.HORIZONTAL);
	        Parently.setLayoutParams(paramsly);
	        Parently.setBackgroundColor(Color.rgb(255, 255, 255));
	        
	        for(int i=0;i<Title.size();i++){
		        Parently.addView(CreateCategorySonText(Title.get(i)[1]));
	        }
	        return Parently;
	    }
	    
	    //加载子项容器
	    @SuppressLint("InlinedApi")
		public FrameLayout CreateCategorySonText(final String Title){
		   /*************************文本父容器*************************/
	    	FrameLayout fy = new FrameLayout(this); 
	        LinearLayout.LayoutParams paramsfy=new LinearLayout.LayoutParams(0,0);   
	        paramsfy.width=FlieSever.dip2px(this, 70);   
	        paramsfy.height=FlieSever.dip2px(this, 30);
	        paramsfy.leftMargin=FlieSever.dip2px(this, 10);
	        fy.setLayoutParams(paramsfy);//设置LinearLayout组件的属性
	        fy.setBackgroundColor(Color.rgb(248, 248, 248));
	        
	        /*************************选中标记*************************/
	        final LinearLayout ly = new LinearLayout(this); 
	        LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);   
	        paramsly.width=FlieSever.dip2px(this, 70);   
	        paramsly.height=FlieSever.dip2px(this, 30);
	        // The tag's first element separates category markers from brand markers, since both
	        // live in the same filter panel; the second element carries the name that is read back
	        // when Category is rebuilt.
	        ly.setTag(new String[]{"selectCategoryly",Title});
	        ly.setGravity(Gravity.CENTER);
	        ly.setOrientation(LinearLayout.VERTICAL);//默认垂直
	        ly.setLayoutParams(paramsly);//设置LinearLayout组件的属性
	        ly.setBackgroundResource(R.drawable.wms_33_88);
	        ly.setVisibility(View.INVISIBLE);
	        fy.addView(ly);
	        // With the default "nothing", no chip starts marked unless a category is literally
	        // named "nothing".
	        String[] parts = Category.split("\\|");
	        boolean Categoryb=false;
	        for(int i=0;i<parts.length;i++){	
				if(Categoryb==false){
					if(Title.toString().equals(parts[i])){
						ly.setVisibility(View.VISIBLE);//设置可见
						Categoryb=true;
					}
				}
			}
			
	        
	        /*************************展示控件*************************/
	    	/******************文本父容器*******************/
	    	LinearLayout ly_00 = new LinearLayout(this); 
	        LinearLayout.LayoutParams paramsly_00=new LinearLayout.LayoutParams(0,0);   
	        paramsly_00.width=FlieSever.dip2px(this, 70);   
	        paramsly_00.height=FlieSever.dip2px(this, 30);
	        ly_00.setGravity(Gravity.CENTER);
	        ly_00.setOrientation(LinearLayout.VERTICAL);//默认垂直
	        ly_00.setLayoutParams(paramsly_00);//设置LinearLayout组件的属性
	        /******************文本*******************/
	        TextView tv_00 = new TextView(this);
	        LinearLayout.LayoutParams  tv_params=new LinearLayout.LayoutParams(0,0);
	        tv_params.width=FlieSever.dip2px(this, 70);
	        tv_params.height=FlieSever.dip2px(this, 30);
	        tv_00.setGravity(Gravity.CENTER);
	        tv_00.setLayoutParams(tv_params);
	        tv_00.setTextSize(Interface_Font_Size);
	        tv_00.setTextColor(Color.rgb(89, 89, 89));//定义字体颜色
	        tv_00.setText(Title);	
	        ly_00.addView(tv_00);
	        fy.addView(ly_00);		
	        
	    	
	    	/*************************赋值事件*************************/
	    	tv_00.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					if(ly.getVisibility()==LinearLayout.INVISIBLE){
						ly.setVisibility(View.VISIBLE);//设置可见
					}else{
						ly.setVisibility(View.INVISIBLE);//设置隐藏
					}
					
					Category="";
					for(int k=0;k<manage_03_34_00_ScreenMain.getChildCount();k++){
						// Title TextViews are skipped by the type checks and untagged label
						// layouts by the null-tag check, so only marker layouts are examined.
						if(manage_03_34_00_ScreenMain.getChildAt(k) instanceof LinearLayout){
							LinearLayout Parently = (LinearLayout)manage_03_34_00_ScreenMain.getChildAt(k);
					        for(int i=0;i<Parently.getChildCount();i++){
					        	if(Parently.getChildAt(i) instanceof FrameLayout){
					        		FrameLayout my_fy = (FrameLayout)Parently.getChildAt(i);
					        		for(int j=0;j<my_fy.getChildCount();j++){
					        			if(my_fy.getChildAt(j) instanceof LinearLayout){
							        		LinearLayout my_ly = (LinearLayout)my_fy.getChildAt(j);
							        		if(my_ly.getTag()!=null){
							        			if(((String[]) my_ly.getTag())[0].equals("selectCategoryly")&&my_ly.getVisibility()==LinearLayout.VISIBLE){
							        				if(Category.toString().equals("")){
							        					Category=((String[]) my_ly.getTag())[1];
							        				}else{
							        					Category=Category+"|"+((String[]) my_ly.getTag())[1];
							        				}
							        			}
							        		}
					        			}
					        		}
					        	}
					        }
						}
					}
					if(Category.toString().equals(""))Category="nothing";
					Get_main_list();
				}
	    	});

			return fy;
	    }
	    
	    
	    //获取品牌列表
	    private void GetBrandlist() {
	    	Asynhttpclient client = new Asynhttpclient();
	    	StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t14_04_01")
		   		    .append("&Examine=").append("true")
		   		    .append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1] + "dsmc", parameters,new MyHandler(){
				@Override
				public void onSuccess(Object content){
					super.onSuccess(content);
					String response=(String)content;  
					
					if(response.equals("无数据")||response.equals("请求失败")){
						
					}else{
		                //切割数据
		                String[] records = response.split("<huanhang>");
		                //判断是否有值
		                if(response.length()>0){
		                	
		                	//加入标题
		                	TextView Title = new TextView(manage_03_34_00.this);    
		        	        LayoutParams  Title_params=new LayoutParams(0,0);
		        	        Title_params.width=FlieSever.dip2px(manage_03_34_00.this, 70);
		        	        Title_params.height=FlieSever.dip2px(manage_03_34_00.this, 30);
		        	        Title.setGravity(Gravity.CENTER);
		        	        Title.setLayoutParams(Title_params);
		        	        Title.setTextColor(Color.rgb(89, 89, 89));//定义字体颜色
		        	        Title.setTextSize(12);//定义字体大小
		        	        Title.setText("品牌分类");//显示文字
		        	        manage_03_34_00_ScreenMain.addView(Title);
		        	        
		        	        //加载数据
	    	        		List<String[]> groupItems = new ArrayList<String[]>();
		                	for (int i = 0 ; i < records.length ; i++) {
		                		
		    	                String [] fields = records[i].split("\\|");
		    	                //设置一行四列
		    	                groupItems.add(fields);
		    	                // Rows are flushed the same way as categories: four per row, with
		    	                // the remainder in the last row.
		    	                if(groupItems.size()==4 ||i==records.length-1){
		    	        	        manage_03_34_00_ScreenMain.addView(CreateBrandParent(groupItems));
		    	        	        groupItems.clear();
		    			        }
		                	}		                	
		                }else{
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

	    
	    
	  //加载总父类
	    public LinearLayout CreateBrandParent(List<String[]> Title){
	    	LinearLayout Parently = new LinearLayout(this); 
	        LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);   
	        paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;   
	        paramsly.height=FlieSever.dip2px(this, 30);//设置LinearLayout组件的高度
	        paramsly.bottomMargin=FlieSever.dip2px(this, 5);
	        Parently.setGravity(Gravity.CENTER_VERTICAL);
	        Parently.setOrientation(LinearLayout.HORIZONTAL);
	        Parently.setLayoutParams(paramsly);
	        Parently.setBackgroundColor(Color.rgb(255, 255, 255));
	        
	        for(int i=0;i<Title.size();i++){
		        Parently.addView(CreateBrandSonText(Title.get(i)[1]));
	        }
	        return Parently;
	    }
	    
	    //加载子项容器
	    @SuppressLint("InlinedApi")
		public FrameLayout CreateBrandSonText(final String Title){
		   /*************************文本父容器*************************/
	    	FrameLayout fy = new FrameLayout(this); 
	        LinearLayout.LayoutParams paramsfy=new LinearLayout.LayoutParams(0,0);   
	        paramsfy.width=FlieSever.dip2px(this, 70);   
	        paramsfy.height=FlieSever.dip2px(this, 30);
	        paramsfy.leftMargin=FlieSever.dip2px(this, 10);
	        fy.setLayoutParams(paramsfy);//设置LinearLayout组件的属性
	        fy.setBackgroundColor(Color.rgb(248, 248, 248));
	        
	        /*************************选中标记*************************/
	        final LinearLayout ly = new LinearLayout(this); 
	        LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);   
	        paramsly.width=FlieSever.dip2px(this, 70);   
	        paramsly.height=FlieSever.dip2px(this, 30);
	        ly.setTag(new String[]{"selectBrandly",Title});
	        ly.setGravity(Gravity.CENTER);
	        ly.setOrientation(LinearLayout.VERTICAL);//默认垂直
	        ly.setLayoutParams(paramsly);//设置LinearLayout组件的属性
	        ly.setBackgroundResource(R.drawable.wms_33_88);
	        ly.setVisibility(View.INVISIBLE);
	        
	        fy.addView(ly);
	        
	        String[] parts = Brand.split("\\|");
	        boolean Brandb=false;
	        for(int i=0;i<parts.length;i++){	
				if(Brandb==false){
					if(Title.toString().equals(parts[i])){
						ly.setVisibility(View.VISIBLE);//设置可见
						Brandb=true;
					}
				}
			}
	        
			
	        
	        /*************************展示控件*************************/
	    	/******************文本父容器*******************/
	    	LinearLayout ly_00 = new LinearLayout(this); 
	        LinearLayout.LayoutParams paramsly_00=new LinearLayout.LayoutParams(0,0);   
	        paramsly_00.width=FlieSever.dip2px(this, 70);   
	        paramsly_00.height=FlieSever.dip2px(this, 30);
	        ly_00.setGravity(Gravity.CENTER);
	        ly_00.setOrientation(LinearLayout.VERTICAL);//默认垂直
	        ly_00.setLayoutParams(paramsly_00);//设置LinearLayout组件的属性
	        /******************文本*******************/
	        TextView tv_00 = new TextView(this);
	        LinearLayout.LayoutParams  tv_params=new LinearLayout.LayoutParams(0,0);
	        tv_params.width=FlieSever.dip2px(this, 70);
	        tv_params.height=FlieSever.dip2px(this, 30);
	        tv_00.setGravity(Gravity.CENTER);
	        tv_00.setLayoutParams(tv_params);
	        tv_00.setTextSize(Interface_Font_Size);
	        tv_00.setTextColor(Color.rgb(89, 89, 89));//定义字体颜色
	        tv_00.setText(Title);	
	        ly_00.addView(tv_00);
	        fy.addView(ly_00);		
	        
	        
	        
	    	
	    	/*************************赋值事件*************************/
	    	tv_00.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					if(ly.getVisibility()==LinearLayout.INVISIBLE){
						ly.setVisibility(View.VISIBLE);//设置可见
					}else{
						ly.setVisibility(View.INVISIBLE);//设置隐藏
					}
					
					// Brand is rebuilt from scratch on every tap, in the same way as Category; an
					// empty result falls back to "nothing" before the fresh search.
					Brand="";
					for(int k=0;k<manage_03_34_00_ScreenMain.getChildCount();k++){
						if(manage_03_34_00_ScreenMain.getChildAt(k) instanceof LinearLayout){
							LinearLayout Parently = (LinearLayout)manage_03_34_00_ScreenMain.getChildAt(k);
					        for(int i=0;i<Parently.getChildCount();i++){
					        	if(Parently.getChildAt(i) instanceof FrameLayout){
					        		FrameLayout my_fy = (FrameLayout)Parently.getChildAt(i);
					        		for(int j=0;j<my_fy.getChildCount();j++){
					        			if(my_fy.getChildAt(j) instanceof LinearLayout){
							        		LinearLayout my_ly = (LinearLayout)my_fy.getChildAt(j);
							        		if(my_ly.getTag()!=null){
							        			if(((String[]) my_ly.getTag())[0].equals("selectBrandly")&&my_ly.getVisibility()==LinearLayout.VISIBLE){
							        				if(Brand.toString().equals("")){
							        					Brand=((String[]) my_ly.getTag())[1];
							        				}else{
							        					Brand=Brand+"|"+((String[]) my_ly.getTag())[1];
							        				}
							        			}
							        		}
					        			}
					        		}
					        	}
					        }
						}
					}
					if(Brand.toString().equals(""))Brand="nothing";
					Get_main_list();
				}
	    	});

			return fy;
	    }
	    /******************************绘制筛选结束****************************************************/ 
	    
	  //适配器（自定义）
	    private class MyadapterList extends BaseAdapter implements ListAdapter {
	        private LayoutInflater inflater;   //声明一个LayoutInflater对象用于获取视图
	        public MyadapterList(Context context, List<Machine_03_18> data) {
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

	        //刷新视图
	        @Override
	        public View getView(final int position, View convertView, ViewGroup parent) {
	        	final Machine_03_18 person=Person.get(position);
	            final ViewHolder holder;
	            if (convertView == null) {
	                holder = new ViewHolder();
	                //根据自定义的Item布局加载布局
	                convertView = inflater.inflate(R.layout.manage_03_34_00_mode, parent, false);
	                holder.manage_03_34_00_mode_img=(ImageView)convertView.findViewById(R.id.manage_03_34_00_mode_img);//mode层数据展示
	                holder.manage_03_34_00_mode_05_main=(LinearLayout)convertView.findViewById(R.id.manage_03_34_00_mode_05_main);//mode层数据展示
		            holder.manage_03_34_00_mode_06_main=(LinearLayout)convertView.findViewById(R.id.manage_03_34_00_mode_06_main);//mode层数据展示
		            holder.manage_03_34_00_mode_07_main=(LinearLayout)convertView.findViewById(R.id.manage_03_34_00_mode_07_main);//mode层数据展示
		            // The original params are captured while the row is still freshly inflated,
		            // before zeroparams may replace them, so collapsed sub-rows can get their own
		            // size back later.
		            holder.manage_03_34_00_mode_05_params=holder.manage_03_34_00_mode_05_main.getLayoutParams();//原始样式
		            holder.manage_03_34_00_mode_06_params=holder.manage_03_34_00_mode_06_main.getLayoutParams();
		            holder.manage_03_34_00_mode_07_params=holder.manage_03_34_00_mode_07_main.getLayoutParams();
	                
		            holder.manage_03_34_00_mode_select=(CheckBox)convertView.findViewById(R.id.manage_03_34_00_mode_select);//mode层数据展示
		            
	                holder.manage_03_34_00_mode_No=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_No);//mode层数据展示
	                holder.manage_03_34_00_mode_02=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_02);//mode层数据展示
	                holder.manage_03_34_00_mode_05=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_05);//mode层数据展示
	                holder.manage_03_34_00_mode_06=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_06);//mode层数据展示
	                holder.manage_03_34_00_mode_07=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_07);//mode层数据展示
	                holder.manage_03_34_00_mode_08=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_08);//mode层数据展示
	                holder.manage_03_34_00_mode_09=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_09);//mode层数据展示
	                holder.manage_03_34_00_mode_10=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_10);//mode层数据展示
	                holder.manage_03_34_00_mode_11=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_11);//mode层数据展示
	                holder.manage_03_34_00_mode_12=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_12);//mode层数据展示
	                holder.manage_03_34_00_mode_17=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_17);//mode层数据展示
	                holder.manage_03_34_00_mode_20=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_20);//mode层数据展示
	                holder.manage_03_34_00_mode_21=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_21);//mode层数据展示
	                holder.manage_03_34_00_mode_22=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_22);//mode层数据展示
	                holder.manage_03_34_00_mode_24=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_24);//mode层数据展示
	                // The layout's original name colour is kept so that a recycled row that was
	                // greyed can be restored.
	                holder.manage_03_34_00_mode_24_color=holder.manage_03_34_00_mode_24.getCurrentTextColor();//原始字色
	                holder.manage_03_34_00_mode_31=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_31);//mode层数据展示
	                holder.manage_03_34_00_mode_32=(TextView)convertView.findViewById(R.id.manage_03_34_00_mode_32);//mode层数据展示
	                
	                convertView.setTag(holder);
	            //获取到holder属性，用于处理快速滑动时数据被覆盖的问题
	            } else {
	                holder = (ViewHolder) convertView.getTag();
	            }
	            
	            // Font sizes are reapplied on every bind so that recycled rows also follow the
	            // size loaded in initialization.
	            holder.manage_03_34_00_mode_No.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_02.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_05.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_06.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_07.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_08.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_09.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_10.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_11.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_12.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_17.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_20.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_21.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_22.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_24.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_31.setTextSize(Detail_Font_Size);
	            holder.manage_03_34_00_mode_32.setTextSize(Detail_Font_Size);
	            
	            // Names longer than 35 characters are cut to their first 35 plus "...": a
	            // 40-character name shows 35 characters and the ellipsis.
	            String shortName=person.getT02001().toString();
	            if(person.getT02001().toString().length()>35){
	            	shortName=person.getT02001().toString().substring(0, 35)+"...";
	            }
	            
	            // The row number is one-based, so position 0 shows "1".
	            holder.manage_03_34_00_mode_No.setText(position+1+"");//mode层数据展示
	            holder.manage_03_34_00_mode_02.setText(person.getT01001());//mode层数据展示
	            holder.manage_03_34_00_mode_05.setText(person.getT08003());//mode层数据展示
	            holder.manage_03_34_00_mode_06.setText(person.getT08004());//mode层数据展示
	            holder.manage_03_34_00_mode_07.setText(person.getT08005());//mode层数据展示
	            holder.manage_03_34_00_mode_08.setText(person.getT08006());//mode层数据展示
	            holder.manage_03_34_00_mode_09.setText(person.getT08007());//mode层数据展示
	            holder.manage_03_34_00_mode_10.setText(person.getT08008());//mode层数据展示
	            holder.manage_03_34_00_mode_11.setText(person.getT08009());//mode层数据展示
	            holder.manage_03_34_00_mode_12.setText(person.getT08010());//mode层数据展示
	            holder.manage_03_34_00_mode_17.setText(person.getT32001());//mode层数据展示
	            holder.manage_03_34_00_mode_20.setText(person.getT13001_0());//mode层数据展示
	            holder.manage_03_34_00_mode_21.setText(person.getT13001_1());//mode层数据展示
	            holder.manage_03_34_00_mode_22.setText(person.getT13001_2());//mode层数据展示
	            holder.manage_03_34_00_mode_24.setText(shortName);//mode层数据展示
	            holder.manage_03_34_00_mode_31.setText(person.getT15001());//mode层数据展示
	            holder.manage_03_34_00_mode_32.setText(person.getT14001());//mode层数据展示
	        	
	    		// A sub-row is collapsed when its quantity is "0" or its name is empty, and gets its
	    		// own size back otherwise. The three checks pair t08006 with t13001_0, t08007 with
	    		// t13001_1 and t08008 with t13001_2.
	    		if(person.getT08006().toString().equals("0")||person.getT13001_0().toString().equals(""))holder.manage_03_34_00_mode_05_main.setLayoutParams(zeroparams);
	    		else holder.manage_03_34_00_mode_05_main.setLayoutParams(holder.manage_03_34_00_mode_05_params);
	    		if(person.getT08007().toString().equals("0")||person.getT13001_1().toString().equals(""))holder.manage_03_34_00_mode_06_main.setLayoutParams(zeroparams);
	    		else holder.manage_03_34_00_mode_06_main.setLayoutParams(holder.manage_03_34_00_mode_06_params);
	    		if(person.getT08008().toString().equals("0")||person.getT13001_2().toString().equals(""))holder.manage_03_34_00_mode_07_main.setLayoutParams(zeroparams);
	    		else holder.manage_03_34_00_mode_07_main.setLayoutParams(holder.manage_03_34_00_mode_07_params);

	            // The checkbox is made visible only in "退货单" mode. Its checked state is restored
	            // from the row's own flag on each bind, so a recycled checkbox does not keep
	            // another row's tick.
	            if(CallModule!=null&&CallModule.equals("退货单")){
		            holder.manage_03_34_00_mode_select.setVisibility(View.VISIBLE);
		            if(person.isSelected()){
		            	holder.manage_03_34_00_mode_select.setChecked(true);
		            }else{
		            	holder.manage_03_34_00_mode_select.setChecked(false);
		            }
		            
		            // Greying is only applied when SelectedId was supplied; otherwise the name
		            // keeps whatever colour the view already has.
		            if(SelectedId!=null){
		            	if(SelectedId.indexOf(person.getT08001().toString())!=-1){
		            		holder.manage_03_34_00_mode_24.setTextColor(Color.rgb(180, 180, 180));
		            	}else{
		            		holder.manage_03_34_00_mode_24.setTextColor(holder.manage_03_34_00_mode_24_color);
		            	}
		            }
	            }
	            
	    		// The listener is replaced on each bind so that it captures the current row; a tap
	    		// copies the checkbox state into that row's selected flag, which the return button
	    		// reads.
	    		holder.manage_03_34_00_mode_select.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						person.setSelected(holder.manage_03_34_00_mode_select.isChecked());
					}
	    		});
	            
	    		// Tapping the thumbnail opens ShowImg only when t02002 is not empty. It passes the
	    		// shared arrays, the server base, the company id and t02000 as ProductId.
	    		holder.manage_03_34_00_mode_img.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
			    		//判断是否有产品图片陈列
			    		if(!person.getT02002().toString().equals("")){
				    		Intent Intent00=new Intent(manage_03_34_00.this, ShowImg.class);
				    		Intent00.putExtra("UserInfo",UserInfo);
				            Intent00.putExtra("SystemInfo",SystemInfo);
				    		Intent00.putExtra("permission",permission); 
				    		Intent00.putExtra("ServiceWeb", SystemInfo[1]);
				    		Intent00.putExtra("CompanyId",UserInfo[4]);
				    		Intent00.putExtra("ProductId", person.getT02000().toString()+"");
				    		startActivity(Intent00);
			    		}
					}
		    		});	            
	    		
	    		
	            //缩略图显示事件
	            Handler mHandler = new Handler() {
	                @Override
	                public void handleMessage(Message msg) {
	                    super.handleMessage(msg);
	                    if (msg.what == 1) {
	                    	// The image is set only while the ImageView's tag is still this row,
	                    	// so a download that finishes after the row was recycled cannot show
	                    	// on another item. The bitmap is still cached on the row for later
	                    	// binds.
	                    	if(holder.manage_03_34_00_mode_img.getTag()==person){//控件仍显示本产品
	                    		holder.manage_03_34_00_mode_img.setImageBitmap((Bitmap) msg.obj);
	                    	}
	                    	person.setImg((Bitmap) msg.obj);
	                    }
	                }
	            };
	    		
	    		
		    	// The tag is set and the old image cleared before any loading, so a recycled row
		    	// never briefly shows the previous item's picture.
		    	holder.manage_03_34_00_mode_img.setTag(person);//标记当前产品
		    	holder.manage_03_34_00_mode_img.setImageDrawable(null);//清除回收行的旧图
		    	// Thumbnails load only when PreviewBitmapCode is 1 and t02002 is not empty. A
		    	// bitmap already cached on the row is shown directly; otherwise a background
		    	// download starts.
		    	if(PreviewBitmapCode==1){
		    		if(!person.getT02002().toString().equals("")){
		            	if(person.getImg()==null){
			            	// Until setImg stores a bitmap for the row, every bind of that row
			            	// starts another download thread.
			            	new Thread(){
		  						@Override
		  						public void run() {
									
		  							HttpURLConnection conn = null;
		  							try {
		  								// The URL is built from the server base and t02000. For
		  								// example, t02000 "105" gives SystemInfo[1] +
		  								// "filedsm/thumbnail/105_0.jpg".
		  								String path = SystemInfo[1]+"filedsm/thumbnail/" + (person.getT02000().toString()+"_0.jpg").trim();
		  								URL url = new URL(path);
		  								conn = (HttpURLConnection) url.openConnection();
		  								conn.setRequestMethod("GET");
		  								// Both the connect and read timeouts are 5 seconds, so a
		  								// slow image server delays only this background thread.
		  								conn.setConnectTimeout(5 * 1000);
		  								conn.setReadTimeout(5 * 1000);
		  								conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
		  								// Only an HTTP 200 reply is decoded.
		  								// BitmapFactory.decodeStream returns null for data it
		  								// cannot decode; that null is cached, which leaves getImg
		  								// null, so a later bind tries again.
		  								if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
		  									InputStream is = conn.getInputStream();
		  					                Bitmap bitmap00;
		  					                try {
		  					                	bitmap00 = BitmapFactory.decodeStream(is);
		  					                } finally {
		  					                	// The stream is closed in finally even if decoding
		  					                	// throws, and the connection is released in the
		  					                	// outer finally.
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
		            		holder.manage_03_34_00_mode_img.setImageBitmap(person.getImg());
		            	}
		    		}
		    	}
	            return convertView;
	        }
	    }
	    
	    //适配器（自定义封装类别）
	    private class ViewHolder {
	    	ImageView manage_03_34_00_mode_img;
	    	LinearLayout manage_03_34_00_mode_05_main,manage_03_34_00_mode_06_main,manage_03_34_00_mode_07_main;
	    	/**
	    	 * These are the sub-rows' own params from inflation; getView switches between them and
	    	 * the shared zeroparams.
	    	 */
	    	ViewGroup.LayoutParams manage_03_34_00_mode_05_params,manage_03_34_00_mode_06_params,manage_03_34_00_mode_07_params;
	    	int manage_03_34_00_mode_24_color;
	    	CheckBox manage_03_34_00_mode_select;
			TextView manage_03_34_00_mode_No,manage_03_34_00_mode_02,manage_03_34_00_mode_05//自定义显示数据
										,manage_03_34_00_mode_06,manage_03_34_00_mode_07
			                            ,manage_03_34_00_mode_08,manage_03_34_00_mode_09
			                            ,manage_03_34_00_mode_10,manage_03_34_00_mode_11,manage_03_34_00_mode_12
			                            ,manage_03_34_00_mode_17,manage_03_34_00_mode_20,manage_03_34_00_mode_21,manage_03_34_00_mode_22
			                            ,manage_03_34_00_mode_24,manage_03_34_00_mode_31,manage_03_34_00_mode_32;
			
	    }
	    
	    //套嵌教学模式
	    public void Steps_manage(){
	    	
	    }
}
