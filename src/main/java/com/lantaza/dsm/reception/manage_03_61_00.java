/*
 * Shows a searchable list of product records fetched from the server, and lets the user either
 * open one for editing or, when another screen starts it, pick one or several and hand them back
 * as the activity result. onCreate chooses the plain or tutorial layout, then initialization wires
 * the views, reads filters and caller options from the intent, and starts three requests: the
 * product list and the category and brand option lists that fill the filter panel. Tapping a
 * filter option rewrites the shared Category or Brand string and calls Get_main_list again, which
 * saves both filters, clears the list and cart, and rebuilds the adapter from the reply. The
 * adapter draws rows from person00, keeps the multi-pick cart ShopCartMap in selection order, and
 * loads thumbnails on background threads. Tutorial mode highlights one view per tap of its Next
 * button.
 */
package com.lantaza.dsm.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.SparseArray;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_61;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class manage_03_61_00 extends ActionBarActivity implements OnClickListener {

	/**
	 * Passed in by the launching activity and forwarded unchanged to each activity opened from
	 * here; index 4 is sent to the server as CompanyId.
	 */
	String[] UserInfo;
	/**
	 * Index 1 is the service base address: list requests go to it plus "dsmc" and thumbnails to it
	 * plus "filedsm/thumbnail/".
	 */
	String[] SystemInfo;
	menu menu;
	PermissionList permissionList;
	Intent Intent00;
	/**
	 * Forwarded to opened screens; index 1 equal to 1 is what makes the add button visible.
	 */
	int[] permission;
	
	TextView manage_03_61_00_Title;//标题
	int PreviewBitmapCode=1;//图片预览设置,1=加载缩略图
	LinearLayout manage_03_61_00_Banner;//顶部Banner
	TextView manage_03_61_00_ReturnData;//返回按钮
	LinearLayout manage_03_61_00_Screen;//筛选
	FrameLayout manage_03_61_00_ScreenMainScroll;//筛选项
	LinearLayout manage_03_61_00_ScreenMain;//顶部筛选分类列表
	Button manage_03_61_00_ScreenClose;//关闭筛选
	EditText manage_03_61_00_KeyWord;//搜索内容
	LinearLayout manage_03_61_00_ScanQRcode;//二维码扫描
	Button manage_03_61_00_Search;//查询按钮
	ListView manage_03_61_00_ListView;//数据List
	LinearLayout manage_03_61_00_add;//新建按钮
	BaseAdapter mbaseAdapter;//自定义适配器
	String thisclass="管理";//当前模块名称


	/**
	 * Rows of the current query, shared by the response parser, the adapter (which reads this
	 * field directly) and the selection click handler that renumbers entries.
	 */
	List<Machine_03_61> person00=new ArrayList<Machine_03_61>();//实体类
	
	//描述：采购单、退货单操作,多选时使用
	List<String> ShopCartMap=new ArrayList<String>();//购物车
	
	
	/**
	 * Set only from the intent extra of the same name; it is sent as MaterialId in each list query
	 * and passed on to the new-record screen, and its presence also decides whether the add button
	 * may show.
	 */
	String manage_03_61_01_02="";//数据权限
	
	int PageNo=0;//页数计器
	int totalPageNo=1;//页数,总页数
	int PageCount=5;//页面超出多少行，开始计数
	int PageDiffCount=0;//页面预留多少条数据时加载,0=到最后1条时加载，3=到最后3条时加载,自行设置
	boolean Pageboo=false;//拉取成功状态,true=不能再拉取,false = 可以再拉取
	boolean Pageimg=true;//下拉时的图片缓动设置,fasle = 不加载,true = 加载
	/**
	 * Incremented by each Get_main_list call; a response is applied only if no newer query has
	 * started since it was sent.
	 */
	int ListVersion=0;//最新查询的序号
	
	/**
	 * Stays "null" in this class and is sent as is with every list query.
	 */
	String Examine="null";//审批
	
	/**
	 * Either "null" (no filter, every option drawn as selected) or option names joined by "|", as
	 * rebuilt by the filter click handler and saved by Get_main_list.
	 */
	String Category="null";//商品分类
	String Brand="null";//品牌分类
	FrameLayout teachingmode_main;
	
	/**
	 * Also takes "销售政策" and "销售政策赠品", where a single tap on a row returns that row instead of
	 * toggling a checkbox.
	 */
	String CallModule=null;//控制调用时按钮的显示,null=管理模块调用,采购单=采购单调用，退货单=退货单调用
	/**
	 * Only read for "采购单" and "退货单" callers; a row whose id occurs in this string has its name
	 * drawn grey.
	 */
	String SelectedId=null;//已选中的ID,用于采购单和退货单选择时的标记
	float Interface_Font_Size=12;//界面字体大小
	float Detail_Font_Size=12;//明细字体大小
	/**
	 * Shared 0×0 params that collapse the checkbox column when the screen is not used as a picker.
	 */
	LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams(0, 0);//隐藏选择框用
	
	

	/**
	 * The layout must be set before initialization, because every findViewById there relies on it;
	 * both branches end up with the same manage_03_61_00 view ids on screen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");//1.服务地址
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		//新手教程
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		// Tutorial mode wraps the normal screen inside the teachingmode frame, so the tutorial
		// overlay, message and Next button sit above the real views that Machine_Teach animates.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});

			//设置视图
			teachingmode_include.removeAllViews();
			// Inflating into teachingmode_include keeps the normal ids reachable through the
			// activity's findViewById, so initialization needs no tutorial-specific code.
			teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_03_61_00, teachingmode_include,false));
			
			//实例化
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			// Only the plain layout gets the highlighted background on the bottom menu's "管理"
			// entry.
			setContentView(R.layout.manage_03_61_00);
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		initialization();	
	}
	
	
	//初始化变量及方法
	public void initialization(){
		
		// Font sizes are read once here; every dynamically built filter option and every list row
		// uses these values, so a change needs the screen to be recreated.
		permissionList=new PermissionList(this);
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);//界面字体大小
		Detail_Font_Size=FlieSever.ReadFontSize(this);//明细界面字体大小
		
		manage_03_61_00_Title=(TextView)findViewById(R.id.manage_03_61_00_Title);
		// Only value 1 enables thumbnail loading in the adapter; anything else leaves the
		// placeholder background on every row.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);
		manage_03_61_00_Banner=(LinearLayout)findViewById(R.id.manage_03_61_00_Banner);//顶部Banner
		manage_03_61_00_ReturnData=(TextView)findViewById(R.id.manage_03_61_00_ReturnData);//返回按钮
		manage_03_61_00_Screen=(LinearLayout)findViewById(R.id.manage_03_61_00_Screen);//筛选
		manage_03_61_00_ScreenMainScroll=(FrameLayout)findViewById(R.id.manage_03_61_00_ScreenMainScroll);//筛选项
		manage_03_61_00_ScreenMain=(LinearLayout)findViewById(R.id.manage_03_61_00_ScreenMain);//顶部筛选分类列表
		manage_03_61_00_ScreenClose=(Button)findViewById(R.id.manage_03_61_00_ScreenClose);//关闭筛选
		manage_03_61_00_KeyWord=(EditText)findViewById(R.id.manage_03_61_00_KeyWord);//搜索内容
		manage_03_61_00_ScanQRcode=(LinearLayout)findViewById(R.id.manage_03_61_00_ScanQRcode);//二维码扫描
		manage_03_61_00_Search=(Button)findViewById(R.id.manage_03_61_00_Search);//查询按钮
		manage_03_61_00_ListView=(ListView)findViewById(R.id.manage_03_61_00_ListView);//数据List
		manage_03_61_00_add=(LinearLayout)findViewById(R.id.manage_03_61_00_add);//新建按钮
		
		//底部菜单
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
			
		//返回数据
		manage_03_61_00_ReturnData.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Both picker modes return the cart the same way and differ only in result code
				// (33 for "采购单", 34 for "退货单").
				if(CallModule.equals("采购单")){
					String ReturnPerson="";
					// Ids are joined with "|" in the order they were picked: a cart of ["12","7"]
					// becomes "12|7"; an empty cart returns "".
					for(int i=0;i<ShopCartMap.size();i++){
						if(ReturnPerson.equals("")){
							ReturnPerson=ShopCartMap.get(i);
						}else{
							ReturnPerson+="|"+ShopCartMap.get(i);
						}
					}
					
					Intent Intent01=new Intent();
					Intent01.putExtra("RecordString",ReturnPerson);
					setResult(33,Intent01);
					finish();
				}else if(CallModule.equals("退货单")){
					String ReturnPerson="";
					for(int i=0;i<ShopCartMap.size();i++){
						if(ReturnPerson.equals("")){
							ReturnPerson=ShopCartMap.get(i);
						}else{
							ReturnPerson+="|"+ShopCartMap.get(i);
						}
					}
					
					Intent Intent01=new Intent();
					Intent01.putExtra("RecordString",ReturnPerson);
					setResult(34,Intent01);
					finish();
				}			
			}
		}); 
		//显示筛选
		manage_03_61_00_Screen.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The filter panel is shown and hidden with INVISIBLE rather than GONE, so its
				// layout space is kept and the toggle test only looks for INVISIBLE.
				if(manage_03_61_00_ScreenMainScroll.getVisibility()==View.INVISIBLE){
					manage_03_61_00_ScreenMainScroll.setVisibility(View.VISIBLE);
				}else{
					manage_03_61_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				}
				
			}
		});
		//关闭筛选
		manage_03_61_00_ScreenClose.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				manage_03_61_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
			}
		});
		//扫描二维码
		manage_03_61_00_ScanQRcode.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The scanner is started only when the camera permission check returns true; its
				// result comes back to onActivityResult under request code 109.
				if(permissionList.GET_CALL_CAMERA()){
					Intent Intent00 =new Intent(manage_03_61_00.this,CaptureActivity.class); 
					Intent00.putExtra("Getcode", 109);
					startActivityForResult(Intent00,109);
				}	
			}
		});
		//查询
		manage_03_61_00_Search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Get_main_list();
			}
		});
		//ListView滑动触发
		manage_03_61_00_ListView.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				// Pageimg is true only while the list is at rest.
				switch(scrollState){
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
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if(firstVisibleItem==0){
					View first_view=manage_03_61_00_ListView.getChildAt(0); 
					if(first_view!=null){ 
						int firstVisibleItemTop = first_view.getTop();
					}
				}
				if((firstVisibleItem + visibleItemCount==totalItemCount)){	
					View last_view=manage_03_61_00_ListView.getChildAt(manage_03_61_00_ListView.getChildCount()-1); 
					if(last_view!=null){
						int lastVisibleItemBottom = last_view.getBottom(); 
						int lastvibiblelength = manage_03_61_00_ListView.getHeight(); 
					}		
				}
			}
		});
		//新增
		manage_03_61_00_add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent Intent00=new Intent(manage_03_61_00.this,manage_03_61_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("manage_03_61_01_02",manage_03_61_01_02);
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				// Request code 17 is not inspected on return; the list reloads whenever the
				// returned intent carries Change=true.
				startActivityForResult(Intent00,17);
			}
		});
		//数据权限控制
		if(Intent00.getStringExtra("manage_03_61_01_02")!=null){
			manage_03_61_01_02=Intent00.getStringExtra("manage_03_61_01_02");
			if(permission[1]==1){
				manage_03_61_00_add.setVisibility(View.VISIBLE);
			}else{
				manage_03_61_00_add.setVisibility(View.INVISIBLE);
			}
		}else{
			manage_03_61_00_add.setVisibility(View.INVISIBLE);
		}	
		
		//搜索条件控制
		if(Intent00.getStringExtra("Category")!=null){
			Category=Intent00.getStringExtra("Category");
		}else{
			// With no Category from the caller, the value saved by the previous query is reused,
			// so reopening the screen keeps the last category choice; if nothing was saved it
			// stays "null".
			if(FlieSever.GetCategory_0361(this)!=null){
				Category=FlieSever.GetCategory_0361(this);
			}
		}
		if(Intent00.getStringExtra("Brand")!=null){
			Brand=Intent00.getStringExtra("Brand");
		}else{
			// Same fallback as for Category, using the saved brand filter.
			if(FlieSever.GetBrand_0361(this)!=null){
				Brand=FlieSever.GetBrand_0361(this);
			}
		}
		
		//功能调用时控制项
		if(Intent00.getStringExtra("CallModule")!=null){
			// Picker callers get the "选择产品" title; only "采购单" and "退货单" also show the return
			// button and read SelectedId, and an optional KeyWord extra pre-fills the search box
			// before the first query.
			CallModule=Intent00.getStringExtra("CallModule");
			if(CallModule.equals("退货单")){
				manage_03_61_00_Title.setText("选择产品");
				manage_03_61_00_ReturnData.setVisibility(View.VISIBLE);
				SelectedId=Intent00.getStringExtra("SelectedId");
			}else if(CallModule.equals("采购单")){
				manage_03_61_00_Title.setText("选择产品");
				manage_03_61_00_ReturnData.setVisibility(View.VISIBLE);
				SelectedId=Intent00.getStringExtra("SelectedId");
			}else if(CallModule.equals("销售政策")){
				manage_03_61_00_Title.setText("选择产品");
			}else if(CallModule.equals("销售政策赠品")){
				manage_03_61_00_Title.setText("选择产品");
			}
			
			if(Intent00.getStringExtra("KeyWord")!=null){
				manage_03_61_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));
			}
		}
		
		// Must run after Category, Brand, CallModule and the keyword are set, because the query
		// and the option drawing both read them; the three requests run independently and their
		// replies may arrive in any order.
		Get_main_list();
		GetCategoryList();//获取分类列表
		GetBrandlist();//获取品牌列表
	}
	

	//菜单按钮
	@Override
	public void onClick(View v) {
		// Each bottom-menu entry goes through the shared menu helper with its target tab name and
		// this module's name.
		switch(v.getId()){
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
	}
	//更新主表数据
	private void Get_main_list(){
		//保存筛选条件
		FlieSever.SetCategory_0361(this,Category);//保存分类编码
		FlieSever.SetBrand_0361(this,Brand);//保存品牌编码
		// Example: two quick searches make ListVersion 1 then 2; if the first reply arrives late,
		// its Version0 is 1, not 2, so it is dropped instead of being appended to the second
		// query's rows.
		final int Version0=++ListVersion;
		// The cart and its row numbers belong to one result set, so both are cleared on every
		// query; the adapter is detached first because it reads person00 directly.
		person00.clear();
		ShopCartMap.clear();//查询时，清空购物车
		manage_03_61_00_ListView.setAdapter(null);//清空Adapter 

		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		// Plain query string; the keyword and filter strings are appended exactly as they are,
		// including "|" separators and the literal "null" for no filter.
		parameters.append("DataType=").append("t32_04_01");
		parameters.append("&MaterialId=").append(manage_03_61_01_02);//数据权限
		parameters.append("&KeyWord=").append(manage_03_61_00_KeyWord.getText().toString());
		parameters.append("&Category=").append(Category);//分类编码
		parameters.append("&Brand=").append(Brand);//品牌编码
		parameters.append("&Examine=").append(Examine);
		parameters.append("&CompanyId=").append(UserInfo[4]);

		// The handler's onSuccess receives the reply body as a String; the two sentinel replies
		// checked below mean there are no rows to show.
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
		
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// A reply from an older query returns here without touching the list built for the
				// newest one.
				if(Version0!=ListVersion) return;
				String str00=(String)content;
				// Rows are separated by "<huanhang>" and fields by "|"; an empty body builds no
				// adapter, leaving the list blank.
				if(!str00.equals("无数据")&&!str00.equals("请求失败")){
					String[] str01=str00.split("<huanhang>");
					if(str00.length()>0){
						for(int i=0;i<str01.length;i++){
							String[] str02=str01[i].split("\\|");
							// Only rows with exactly 38 fields become records; String.split drops
							// trailing empty strings, so a row whose last fields are empty yields
							// fewer parts and is skipped.
							if(str02.length==38){
								for(int j=0;j<38;j++){
									// The server's literal "null" becomes "", which is what the
									// adapter's empty checks and the Units builder test for.
									if(str02[j].equals("null")){
										str02[j]="";
									}
								}
								Machine_03_61 person = new Machine_03_61(str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7],str02[8],str02[9],str02[10],str02[11],str02[12],str02[13],str02[14],str02[15],str02[16],str02[17],str02[18],str02[19],str02[20],str02[21],str02[22],str02[23],str02[24],str02[25],str02[26],str02[27],str02[28],str02[29],str02[30],str02[31],str02[32],str02[33],str02[34],str02[35],str02[36],str02[37]);
								person00.add(person);
								
							}
						}
						
						//指定adapter
						mbaseAdapter = new Myadapter_mainlist(manage_03_61_00.this,person00);
						// A new adapter is set for every reply instead of refreshing the old one,
						// which also resets the scroll position.
						manage_03_61_00_ListView.setAdapter(mbaseAdapter);
					}
				}
			} 
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// Only a failed request shows a dialog; the "无数据" and "请求失败" bodies above just
				// leave the list empty.
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
	//自定义变量
	private class ViewHolder {
		/**
		 * Holder for one row's views, filled once when the row is inflated and reused through the
		 * view's tag on recycling.
		 */
		TextView manage_03_61_00_mode_No;//编号
		TextView manage_03_61_00_mode_22;//物料名称
		TextView manage_03_61_00_mode_01;//物料编码
		TextView manage_03_61_00_mode_35;//分类名称
		TextView manage_03_61_00_mode_36;//品牌名称
		TextView manage_03_61_00_mode_08;//数字库存-基本单位-结存
		TextView manage_03_61_00_mode_08_e;//分隔线
		TextView manage_03_61_00_mode_08_y;//语言
		TextView manage_03_61_00_mode_18;//数字库存-基本单位
		TextView manage_03_61_00_mode_09;//双数字库存-基本单位-结存件(箱)
		TextView manage_03_61_00_mode_09_e;//分隔线
		TextView manage_03_61_00_mode_09_y;//语言
		TextView manage_03_61_00_mode_19;//双数字库存-基本单位
		TextView manage_03_61_00_mode_10;//双数字库存-全局单位-结存件(托)
		TextView manage_03_61_00_mode_10_e;//分隔线
		TextView manage_03_61_00_mode_10_y;//语言
		TextView manage_03_61_00_mode_20;//双数字库存-全局单位
		ImageView manage_03_61_00_mode_img;//图片
		
		LinearLayout manage_03_61_00_mode_selectMain;//菜单Main
		CheckBox manage_03_61_00_mode_select;
		TextView manage_03_61_00_mode_selectNo;
	}
		
	//自定义适配器
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter{
		private SparseArray<String> viewToPersonIdMap = new SparseArray<>();//视图与物料ID对应,防止图片错位
		private LayoutInflater inflater;
		
		/**
		 * The data argument is not kept; every count and lookup goes to person00, so the adapter
		 * always reflects that field's current contents.
		 */
		public Myadapter_mainlist(Context context,List<Machine_03_61> data) 
        {
        	inflater=LayoutInflater.from(context);
        }
		
		@Override
		public int getCount() {
			return person00.size();
		}

		@Override
		public Object getItem(int position) {
			return person00.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are list positions, so they change whenever a new query rebuilds person00.
			return position;
		}

		@Override
		public View getView(final int position, View View00,ViewGroup parent) {
			// Binds one record to a row: texts and font sizes, the mode-specific quantity columns
			// and checkbox, the row and image click handlers, and the thumbnail, in that order.
			final Machine_03_61 person02=person00.get(position);
			final String personId = person02.getT32000().toString();
			final String str01=person02.getT02000().toString();
			final ViewHolder holder;
			// A null View00 means a fresh row: inflate, cache the views in a holder and record
			// which record the row shows; otherwise reuse the holder from the tag.
			if (View00==null) 
			{
				holder = new ViewHolder();
				
				View00=inflater.inflate(R.layout.manage_03_61_00_mode, parent,false);
				holder.manage_03_61_00_mode_No=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_No);
				holder.manage_03_61_00_mode_22=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_22);
				holder.manage_03_61_00_mode_01=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_01);
				holder.manage_03_61_00_mode_35=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_35);
				holder.manage_03_61_00_mode_36=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_36);
				holder.manage_03_61_00_mode_08=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_08);
				holder.manage_03_61_00_mode_08_e=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_08_e);
				holder.manage_03_61_00_mode_08_y=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_08_y);
				holder.manage_03_61_00_mode_18=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_18);
				holder.manage_03_61_00_mode_09=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_09);
				holder.manage_03_61_00_mode_09_e=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_09_e);
				holder.manage_03_61_00_mode_09_y=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_09_y);
				holder.manage_03_61_00_mode_19=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_19);
				holder.manage_03_61_00_mode_10=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_10);
				holder.manage_03_61_00_mode_10_e=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_10_e);
				holder.manage_03_61_00_mode_10_y=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_10_y);
				holder.manage_03_61_00_mode_20=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_20);
				holder.manage_03_61_00_mode_img=(ImageView)View00.findViewById(R.id.manage_03_61_00_mode_img);
				
				holder.manage_03_61_00_mode_selectMain=(LinearLayout)View00.findViewById(R.id.manage_03_61_00_mode_selectMain);
				holder.manage_03_61_00_mode_select=(CheckBox)View00.findViewById(R.id.manage_03_61_00_mode_select);
				holder.manage_03_61_00_mode_selectNo=(TextView)View00.findViewById(R.id.manage_03_61_00_mode_selectNo);
				
				View00.setTag(holder);
				// View.generateViewId never sets the top bit, so this key reduces to the row's
				// hash code with the sign bit cleared; it is stable for one row view, letting a
				// recycled row look up the id it last showed.
				viewToPersonIdMap.put(View00.hashCode() & Integer.MAX_VALUE | View.generateViewId() & 0x80000000, personId.toString());
			} else {
				holder = (ViewHolder) View00.getTag(); 

				final String storedId =viewToPersonIdMap.get(View00.hashCode() & Integer.MAX_VALUE | View.generateViewId() & 0x80000000);
				// When a recycled row now shows a different record, the old picture is dropped and
				// the row is re-registered to the new id, so a thumbnail still downloading for the
				// old record no longer matches.
				if (!personId.equals(storedId)) {
					holder.manage_03_61_00_mode_img.setImageDrawable(null);
					viewToPersonIdMap.put(View00.hashCode() & Integer.MAX_VALUE | View.generateViewId() & 0x80000000, personId.toString());
				}		
			}
			holder.manage_03_61_00_mode_22.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_01.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_35.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_36.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_08.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_08_e.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_08_y.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_18.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_09.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_09_e.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_09_y.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_19.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_10.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_10_e.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_10_y.setTextSize(Detail_Font_Size);
			holder.manage_03_61_00_mode_20.setTextSize(Detail_Font_Size);
			
			// Row number is position + 1, so the first row shows "1".
			holder.manage_03_61_00_mode_No.setText(""+(position+1));
			holder.manage_03_61_00_mode_22.setText(person02.getT02001().toString());
			holder.manage_03_61_00_mode_01.setText(person02.getT32001().toString());
			holder.manage_03_61_00_mode_35.setText(person02.getT15001().toString());
			holder.manage_03_61_00_mode_36.setText(person02.getT14001().toString());
			holder.manage_03_61_00_mode_08.setText(person02.getT32008().toString());
			holder.manage_03_61_00_mode_18.setText(person02.getT13001_0().toString());
			holder.manage_03_61_00_mode_09.setText(person02.getT32009().toString());
			holder.manage_03_61_00_mode_19.setText(person02.getT13001_1().toString());
			holder.manage_03_61_00_mode_10.setText(person02.getT32010().toString());
			holder.manage_03_61_00_mode_20.setText(person02.getT13001_2().toString());
			
			// Every row starts from the placeholder background; a cached or downloaded bitmap is
			// drawn over it later.
			holder.manage_03_61_00_mode_img.setImageBitmap(null);
			holder.manage_03_61_00_mode_img.setBackgroundResource(R.drawable.wms_14_00);
			
			// A recycled view may hold cells collapsed to zero width below for the previous
			// item, so every number, separator, label and unit cell gets its own width back first.
			for(TextView cell:new TextView[]{holder.manage_03_61_00_mode_08,holder.manage_03_61_00_mode_08_e,holder.manage_03_61_00_mode_08_y,holder.manage_03_61_00_mode_18,
					holder.manage_03_61_00_mode_09,holder.manage_03_61_00_mode_09_e,holder.manage_03_61_00_mode_09_y,holder.manage_03_61_00_mode_19,
					holder.manage_03_61_00_mode_10,holder.manage_03_61_00_mode_10_e,holder.manage_03_61_00_mode_10_y,holder.manage_03_61_00_mode_20}){
				cell.setMinWidth(0);
				cell.setMaxWidth(Integer.MAX_VALUE);
			}
			
			// Picker modes show the checkbox column and pick which quantity fields are displayed;
			// the manage mode (CallModule null) hides the checkbox column entirely.
			if(CallModule!=null){
				holder.manage_03_61_00_mode_22.setTextColor(Color.parseColor("#000000"));
				if(CallModule.equals("采购单")){
					// Purchase picking replaces the quantity texts set above with the
					// T32011..T32013 values, and those values also decide which columns collapse
					// below.
					holder.manage_03_61_00_mode_08.setText(person02.getT32011().toString());
					holder.manage_03_61_00_mode_09.setText(person02.getT32012().toString());
					holder.manage_03_61_00_mode_10.setText(person02.getT32013().toString());
					holder.manage_03_61_00_mode_selectNo.setText("");
					holder.manage_03_61_00_mode_selectNo.setVisibility(View.INVISIBLE);
					holder.manage_03_61_00_mode_selectMain.setVisibility(View.VISIBLE);
					// A selected row shows its 1-based pick order; an unselected row keeps
					// selectNo hidden, since it was reset to INVISIBLE just above.
					if(person02.isSelect()){
						holder.manage_03_61_00_mode_select.setChecked(true);
						holder.manage_03_61_00_mode_selectNo.setVisibility(View.VISIBLE);
						holder.manage_03_61_00_mode_selectNo.setText(""+person02.getSelectNo());
					}else{
						holder.manage_03_61_00_mode_select.setChecked(false);
					}
					
					// Rows whose id appears in SelectedId keep working but have their name greyed
					// out; every other row was reset to black above.
					if(SelectedId!=null&&SelectedId.indexOf(person02.getT32000().toString())!=-1){
						holder.manage_03_61_00_mode_22.setTextColor(Color.rgb(180,180,180));
					}

					// A quantity of "null", "" or "0" collapses its number, separator, label and
					// unit cells to zero width; the reset loop above restores them for the next
					// item drawn in this row.
					if(person02.getT32011().toString().equals("null")||person02.getT32011().toString().equals("")||person02.getT32011().toString().equals("0")){
						holder.manage_03_61_00_mode_08.setWidth(0);
						holder.manage_03_61_00_mode_08_e.setWidth(0);
						holder.manage_03_61_00_mode_08_y.setWidth(0);
						holder.manage_03_61_00_mode_18.setWidth(0);
					}
					if(person02.getT32012().toString().equals("null")||person02.getT32012().toString().equals("")||person02.getT32012().toString().equals("0")){
						holder.manage_03_61_00_mode_09.setWidth(0);
						holder.manage_03_61_00_mode_09_e.setWidth(0);
						holder.manage_03_61_00_mode_09_y.setWidth(0);
						holder.manage_03_61_00_mode_19.setWidth(0);
					}
					if(person02.getT32013().toString().equals("null")||person02.getT32013().toString().equals("")||person02.getT32013().toString().equals("0")){
						holder.manage_03_61_00_mode_10.setWidth(0);
						holder.manage_03_61_00_mode_10_e.setWidth(0);
						holder.manage_03_61_00_mode_10_y.setWidth(0);
						holder.manage_03_61_00_mode_20.setWidth(0);
					}
				}else if(CallModule.equals("退货单")){
					// Return picking shows the T32008..T32010 quantities, the same fields the
					// manage mode uses.
					holder.manage_03_61_00_mode_08.setText(person02.getT32008().toString());
					holder.manage_03_61_00_mode_09.setText(person02.getT32009().toString());
					holder.manage_03_61_00_mode_10.setText(person02.getT32010().toString());
					holder.manage_03_61_00_mode_selectMain.setVisibility(View.VISIBLE);
					
					holder.manage_03_61_00_mode_selectNo.setText("");
					holder.manage_03_61_00_mode_selectNo.setVisibility(View.INVISIBLE);
					if(person02.isSelect()){
						holder.manage_03_61_00_mode_selectNo.setVisibility(View.VISIBLE);
						holder.manage_03_61_00_mode_select.setChecked(true);
						holder.manage_03_61_00_mode_selectNo.setText(""+person02.getSelectNo());
					}else{
						holder.manage_03_61_00_mode_select.setChecked(false);
					}
					if(SelectedId!=null&&SelectedId.indexOf(person02.getT32000().toString())!=-1){
						holder.manage_03_61_00_mode_22.setTextColor(Color.rgb(180,180,180));
					}
					
					if(person02.getT32008().toString().equals("null")||person02.getT32008().toString().equals("")||person02.getT32008().toString().equals("0")){
						holder.manage_03_61_00_mode_08.setWidth(0);
						holder.manage_03_61_00_mode_08_e.setWidth(0);
						holder.manage_03_61_00_mode_08_y.setWidth(0);
						holder.manage_03_61_00_mode_18.setWidth(0);
					}
					if(person02.getT32009().toString().equals("null")||person02.getT32009().toString().equals("")||person02.getT32009().toString().equals("0")){
						holder.manage_03_61_00_mode_09.setWidth(0);
						holder.manage_03_61_00_mode_09_e.setWidth(0);
						holder.manage_03_61_00_mode_09_y.setWidth(0);
						holder.manage_03_61_00_mode_19.setWidth(0);
					}
					if(person02.getT32010().toString().equals("null")||person02.getT32010().toString().equals("")||person02.getT32010().toString().equals("0")){
						holder.manage_03_61_00_mode_10.setWidth(0);
						holder.manage_03_61_00_mode_10_e.setWidth(0);
						holder.manage_03_61_00_mode_10_y.setWidth(0);
						holder.manage_03_61_00_mode_20.setWidth(0);
					}
				}
			}else{
				// Manage mode applies the same zero-quantity collapsing as return picking, but
				// with the checkbox column sized to nothing.
				holder.manage_03_61_00_mode_selectMain.setLayoutParams(zeroparams);
				if(person02.getT32008().toString().equals("null")||person02.getT32008().toString().equals("")||person02.getT32008().toString().equals("0")){
					holder.manage_03_61_00_mode_08.setWidth(0);
					holder.manage_03_61_00_mode_08_e.setWidth(0);
					holder.manage_03_61_00_mode_08_y.setWidth(0);
					holder.manage_03_61_00_mode_18.setWidth(0);
				}
				if(person02.getT32009().toString().equals("null")||person02.getT32009().toString().equals("")||person02.getT32009().toString().equals("0")){
					holder.manage_03_61_00_mode_09.setWidth(0);
					holder.manage_03_61_00_mode_09_e.setWidth(0);
					holder.manage_03_61_00_mode_09_y.setWidth(0);
					holder.manage_03_61_00_mode_19.setWidth(0);
				}
				if(person02.getT32010().toString().equals("null")||person02.getT32010().toString().equals("")||person02.getT32010().toString().equals("0")){
					holder.manage_03_61_00_mode_10.setWidth(0);
					holder.manage_03_61_00_mode_10_e.setWidth(0);
					holder.manage_03_61_00_mode_10_y.setWidth(0);
					holder.manage_03_61_00_mode_20.setWidth(0);
				}
			}
			
			// Final copy so the click listener can reach this row's holder.
			final ViewHolder holder1=holder;
			// The 销售政策 pickers answer [2] as this spec's units "name_id" joined by ",".
			final String Units=person02.getT13001_0()+"_"+person02.getT32003()+(person02.getT32005().equals("")?"":","+person02.getT13001_1()+"_"+person02.getT32005())
					+(person02.getT32007().equals("")?"":","+person02.getT13001_2()+"_"+person02.getT32007());
			//对象选中
			View00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a caller, tapping a row opens the record's detail screen by its
					// T32000 id under request code 17, so a returned Change flag reloads the list.
					if(CallModule==null){
						Intent Intent00=new Intent(manage_03_61_00.this,manage_03_61_01.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("MaterialId", person02.getT32000().toString());
						startActivityForResult(Intent00,17);	
					}else if(CallModule.equals("销售政策")){
						Intent Intent01=new Intent();
						// Example: unit names "pcs" and "box" with ids T32003="5", T32005="6" and
						// T32007="" give Units "pcs_5,box_6"; an empty id drops that unit and its
						// comma.
						String[] NewRecordArray={person02.getT02000().toString(),person02.getT02001().toString(),Units};
						Intent01.putExtra("NewRecordArray",NewRecordArray);
						// Single-pick callers finish at once with code 36 (or 37 for "销售政策赠品"),
						// returning T02000, T02001 and Units.
						setResult(36,Intent01);
						finish();
					}else if(CallModule.equals("销售政策赠品")){
						Intent Intent01=new Intent();
						String[] NewRecordArray={person02.getT02000().toString(),person02.getT02001().toString(),Units};
						Intent01.putExtra("NewRecordArray",NewRecordArray);
						setResult(37,Intent01);
						finish();
					}else if(CallModule.equals("采购单")||CallModule.equals("退货单")){
						// The checkbox state on screen decides whether this tap removes the record
						// from the cart or adds it.
						if(holder1.manage_03_61_00_mode_select.isChecked()){
							holder1.manage_03_61_00_mode_select.setChecked(false);
							holder1.manage_03_61_00_mode_selectNo.setVisibility(View.INVISIBLE);
							
							// Example: cart [A,B,C] numbered 1,2,3; unticking B gives index 2, the
							// cart becomes [A,C], and C's number 3 drops to 2; a missing id gives
							// index 0 and nothing is renumbered.
							int index=ShopCartMap.indexOf(person02.getT32000().toString())+1;//获取当前要移除的物料的选中序号
							ShopCartMap.remove(person02.getT32000().toString());//移除物料
							
							if(index!=0){
								for(int i=0;i<person00.size();i++){
									int index0=person00.get(i).getSelectNo();
									if(index0>index&&index0!=0){
										person00.get(i).setSelectNo(index0-1);
									}
								}
							}
						}else{
							holder1.manage_03_61_00_mode_select.setChecked(true);
							holder1.manage_03_61_00_mode_selectNo.setVisibility(View.VISIBLE);
							// A newly ticked record is appended, so its number is the new cart
							// size.
							ShopCartMap.add(person02.getT32000().toString());//放入购物车
							person02.setSelectNo(ShopCartMap.size());//设置选中序号
						}
						person02.setSelect(holder1.manage_03_61_00_mode_select.isChecked());//设置选择状态
						// Redraws all rows so the renumbered pick orders show immediately.
						mbaseAdapter.notifyDataSetChanged();//更新ListView
					}					
				}
			});
			
			//缩略图显示
			 
			if(PreviewBitmapCode==1&&!TextUtils.isEmpty(person02.getT02002().toString())){
				// A record downloads its thumbnail only until one bitmap is cached on it; after
				// that the cached bitmap is reused without network access.
				if(person02.getImg()==null){
					// Computed on the UI thread now, so the background thread compares against the
					// key this row had when the download started.
					final int viewKey=View00.hashCode() & Integer.MAX_VALUE | View.generateViewId() & 0x80000000;
					new Thread(){
						public void run(){
							HttpURLConnection conn=null;
							try {
								// Example: T02000 "A1" requests base +
								// "filedsm/thumbnail/A1_0.jpg".
								String path =SystemInfo[1]+"filedsm/thumbnail/"+new StringBuilder(person02.getT02000().toString()).append("_").append(0).append(".jpg").toString().trim();//发送请求
								URL url=new URL(path);
								conn=(HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
		        			    conn.setConnectTimeout(300000);
		        			    conn.setReadTimeout(300000);
		        			    conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
		        			    // Any status other than 200 leaves the placeholder in place and
		        			    // the record uncached, so the next bind tries again.
		        			    if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
		        			    	InputStream is=conn.getInputStream();
		        			    	final Bitmap bitmap00;
		        			    	try {
		        			    		// BitmapFactory returns null for undecodable data; a null
		        			    		// result is then stored, which keeps the record eligible
		        			    		// for another download.
		        			    		bitmap00=BitmapFactory.decodeStream(is);
		        			    	} finally {
		        			    		is.close();
		        			    	}
		        			    	// Views may only be touched on the UI thread, so the result is
		        			    	// posted there.
		        			    	manage_03_61_00.this.runOnUiThread(new Runnable() {
		    			    			@Override
		    			    			public void run() {
		    			    				// The bitmap is applied and cached only if this row
		    			    				// still shows the same record; a row recycled for
		    			    				// another record in the meantime is left alone.
		    			    				if (personId.equals(viewToPersonIdMap.get(viewKey))) {
		    			    					holder1.manage_03_61_00_mode_img.setImageBitmap(bitmap00);
		    			    					person02.setImg(bitmap00);
		    			    				} 
		    			    			}
		    			    		});	   			
		        			    }
		        			} catch (Exception e) {
		        				
		        			} finally {
		        				// Exceptions are swallowed; the row just keeps its placeholder.
		        				if(conn!=null) conn.disconnect();
		        			}
						}
					}.start();
				}else{
					holder.manage_03_61_00_mode_img.setImageBitmap(person02.getImg());
				}
			}
			// Tapping the image opens the full picture screen for this product only when T02002 is
			// not empty.
			holder.manage_03_61_00_mode_img.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(!person02.getT02002().toString().equals("")){//非空
						Intent Intent00=new Intent(manage_03_61_00.this,ShowImg.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("ServiceWeb", SystemInfo[1]);
						Intent00.putExtra("CompanyId", UserInfo[4]);
						Intent00.putExtra("ProductId",str01);
						startActivity(Intent00);
					}
				}
			});
			
			return View00;
		}
	}
	
	@Override
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data) {
		// The Change flag is checked for every request code, so any returning screen can trigger a
		// reload.
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null){
			if(data.getBooleanExtra("Change", false)){
				//更新列表
				Get_main_list();
			}
			
			// A scan result replaces the search keyword and reruns the query, so the list filters
			// by the scanned code.
			if(RequestCode==109){//扫码结果
				manage_03_61_00_KeyWord.setText(data.getStringExtra("result"));
				Get_main_list();
			}
		}
	}
	
	//===========================================筛选专用===========================================================================================
	//获取分类列表
	private void GetCategoryList(){
		// Builds the "商品分类" section of the filter panel from the category list; the panel is
		// appended to, never cleared, so this is meant to run once per screen.
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=").append("t15_04_02");
		parameters.append("&KeyWord=").append("");
		parameters.append("&Examine=").append("true");
		parameters.append("&CompanyId=").append(UserInfo[4]);
		
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String)content;
				// Each reply row is split on "|" and its second field is the option name used for
				// display and for the Category string.
				if(!str00.equals("无数据")&&!str00.equals("请求失败")){
					String[] str01=str00.split("<huanhang>");
					if(str00.length()>0){
						//Category
						TextView Title=new TextView(manage_03_61_00.this);//Title
						LinearLayout.LayoutParams Title_params=new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px(manage_03_61_00.this,70);
						Title_params.height = FlieSever.dip2px(manage_03_61_00.this,30);
						Title.setGravity(Gravity.CENTER);
						Title_params.topMargin=FlieSever.dip2px(manage_03_61_00.this,10);
						Title_params.leftMargin=FlieSever.dip2px(manage_03_61_00.this,10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89,89,89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("商品分类");
						manage_03_61_00_ScreenMain.addView(Title);
						
						//每行4个选项
						List<String[]> array00=new ArrayList<String[]>();
						// Rows are grouped four per line: 9 categories give lines of 4, 4 and 1,
						// the last flushed by the i == str01.length-1 test.
						for(int i=0;i<str01.length;i++){
							String[] str02=str01[i].split("\\|");
							array00.add(str02);
							if(array00.size()==4||i==str01.length-1){
								manage_03_61_00_ScreenMain.addView(CreateCategoryParent(array00));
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
	//添加子项
	public  LinearLayout CreateCategoryParent(List<String[]> Title){
		// One horizontal line of options; only field [1] of each reply row is used, so every row
		// needs at least two fields.
		LinearLayout Parently=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this,50);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255,255,255));
		for(int i=0;i<Title.size();i++){
			Parently.addView(CreateCategorySonText(Parently,Title.get(i)[1]));
		}
		return Parently;
	}
	//添加选项
	public FrameLayout CreateCategorySonText(final LinearLayout Parently,String Title){
		// Each option is a frame holding a hidden highlight layer (ly) under the text layer; the
		// highlight's visibility is the option's selected state.
		FrameLayout fy=new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy=new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this,70);
		paramsfy.height = FlieSever.dip2px(this,30);
		paramsfy.topMargin=FlieSever.dip2px(this,10);
		paramsfy.leftMargin=FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248,248,248));
		
		final LinearLayout ly=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this,70);
		paramsly.height = FlieSever.dip2px(this,30);
		// The tag's first entry marks the layer as a category highlight and its second holds the
		// name that goes into Category, letting the click handler find it among brand options in
		// the same panel.
		ly.setTag(new String[]{"selectCategoryly",Title});
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		// With Category "null" or "" every option starts highlighted; otherwise only names
		// appearing in the "|"-joined list do, e.g. "Tea|Milk" highlights just those two.
		if(!Category.equals("null")&&!Category.equals("")){
			String[] array=Category.split("\\|");
			boolean Categoryb=false;
			for(int i=0;i<array.length;i++){
				if(!Categoryb&&Title.toString().equals(array[i])){
					ly.setVisibility(View.VISIBLE);
					Categoryb=true;
				}
			}
		}else{
			ly.setVisibility(View.VISIBLE);
		}
				
		LinearLayout ly_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this,70);
		paramsly_00.height = FlieSever.dip2px(this,30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		
		TextView tv_00=new TextView(this);
		LinearLayout.LayoutParams tv_params=new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this,70);
		tv_params.height = FlieSever.dip2px(this,30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89,89,89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		
		//点击选择此参数的项目
		tv_00.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Toggles this option, then rebuilds Category from all highlights rather than
				// editing the string, so the string always matches the screen.
				if(ly.getVisibility()==View.INVISIBLE){
					ly.setVisibility(View.VISIBLE);
				}else{
					ly.setVisibility(View.INVISIBLE);
				}
				// Walks panel line → frame → layer; titles and untagged text layers fail the type
				// or tag checks and are skipped.
				Category="";
				for(int i=0;i<manage_03_61_00_ScreenMain.getChildCount();i++){
					if(manage_03_61_00_ScreenMain.getChildAt(i) instanceof LinearLayout){
						LinearLayout Parently=(LinearLayout)manage_03_61_00_ScreenMain.getChildAt(i);
						for(int j=0;j<Parently.getChildCount();j++){
							if(Parently.getChildAt(j) instanceof FrameLayout){
								FrameLayout my_fy=(FrameLayout)Parently.getChildAt(j);
								for(int k=0;k<my_fy.getChildCount();k++){
									if(my_fy.getChildAt(k) instanceof LinearLayout){
										LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(k);
										// Visible highlights are joined in panel order with "|";
										// if none are visible Category stays "", which the next
										// query sends and which the option builder treats like no
										// filter.
										if(my_ly.getTag()!=null&&((String[])my_ly.getTag())[0].equals("selectCategoryly")&&my_ly.getVisibility()==View.VISIBLE){
											if(Category.toString().equals("")){
												Category=((String[])my_ly.getTag())[1];
											}else{
												Category+="|"+((String[])my_ly.getTag())[1];
											}
										}
									}
								}
							}
						}
					}
				}
				//更新数据
				Get_main_list();
			}
		});
		return fy;
	}
	//获取品牌分类
	private void GetBrandlist(){
		// Same construction as the category section, for brands, without a KeyWord parameter; it
		// shares the panel, so its section lands before or after categories depending on which
		// reply arrives first.
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=").append("t14_04_01");
		parameters.append("&Examine=").append("true");
		parameters.append("&CompanyId=").append(UserInfo[4]);
		
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String)content;
				if(!str00.equals("无数据")&&!str00.equals("请求失败")){
					String[] str01=str00.split("<huanhang>");
					if(str00.length()>0){
						//Brand
						TextView Title=new TextView(manage_03_61_00.this);//Title
						LinearLayout.LayoutParams Title_params=new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px(manage_03_61_00.this,70);
						Title_params.height = FlieSever.dip2px(manage_03_61_00.this,30);
						Title.setGravity(Gravity.CENTER);
						Title_params.topMargin=FlieSever.dip2px(manage_03_61_00.this,10);
						Title_params.leftMargin=FlieSever.dip2px(manage_03_61_00.this,10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89,89,89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("品牌分类");
						manage_03_61_00_ScreenMain.addView(Title);
						
						//每行4个选项
						List<String[]> array00=new ArrayList<String[]>();
						for(int i=0;i<str01.length;i++){
							String[] str02=str01[i].split("\\|");
							array00.add(str02);
							if(array00.size()==4||i==str01.length-1){
								// Brand options are grouped four per line exactly as categories
								// are.
								manage_03_61_00_ScreenMain.addView(CreateBrandParent(array00));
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
	//添加子项
	public  LinearLayout CreateBrandParent(List<String[]> Title){
		// One line of brand options, using field [1] of each reply row as the name.
		LinearLayout Parently=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this,50);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255,255,255));
		for(int i=0;i<Title.size();i++){
			Parently.addView(CreateBrandSonText(Parently,Title.get(i)[1]));
		}
		return Parently;
	}
	//添加选项
	public FrameLayout CreateBrandSonText(final LinearLayout Parently,String Title){
		FrameLayout fy=new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy=new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this,70);
		paramsfy.height = FlieSever.dip2px(this,30);
		paramsfy.topMargin=FlieSever.dip2px(this,10);
		paramsfy.leftMargin=FlieSever.dip2px(this,10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248,248,248));
		
		final LinearLayout ly=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this,70);
		paramsly.height = FlieSever.dip2px(this,30);
		// Tagged "selectBrandly" so the brand walk collects only brand highlights from the shared
		// panel.
		ly.setTag(new String[]{"selectBrandly",Title});
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		// Same initial rule as categories: "null" or "" highlights every brand, otherwise only
		// names in the "|"-joined Brand list.
		if(!Brand.equals("null")&&!Brand.equals("")){
			String[] array=Brand.split("\\|");
			boolean Brandb=false;
			for(int i=0;i<array.length;i++){
				if(!Brandb&&Title.toString().equals(array[i])){
					ly.setVisibility(View.VISIBLE);
					Brandb=true;
				}
			}
		}else{
			ly.setVisibility(View.VISIBLE);
		}
				
		LinearLayout ly_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this,70);
		paramsly_00.height = FlieSever.dip2px(this,30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		
		TextView tv_00=new TextView(this);
		LinearLayout.LayoutParams tv_params=new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this,70);
		tv_params.height = FlieSever.dip2px(this,30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89,89,89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		
		//点击选择此参数的项目
		tv_00.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(ly.getVisibility()==View.INVISIBLE){
					ly.setVisibility(View.VISIBLE);
				}else{
					ly.setVisibility(View.INVISIBLE);
				}
				// Brand is rebuilt from every visible brand highlight and the list re-queried,
				// mirroring the category handler.
				Brand="";
				for(int i=0;i<manage_03_61_00_ScreenMain.getChildCount();i++){
					if(manage_03_61_00_ScreenMain.getChildAt(i) instanceof LinearLayout){
						LinearLayout Parently=(LinearLayout)manage_03_61_00_ScreenMain.getChildAt(i);
						for(int j=0;j<Parently.getChildCount();j++){
							if(Parently.getChildAt(j) instanceof FrameLayout){
								FrameLayout my_fy=(FrameLayout)Parently.getChildAt(j);
								for(int k=0;k<my_fy.getChildCount();k++){
									if(my_fy.getChildAt(k) instanceof LinearLayout){
										LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(k);
										if(my_ly.getTag()!=null&&((String[])my_ly.getTag())[0].equals("selectBrandly")&&my_ly.getVisibility()==View.VISIBLE){
											if(Brand.toString().equals("")){
												Brand=((String[])my_ly.getTag())[1];
											}else{
												Brand+="|"+((String[])my_ly.getTag())[1];
											}
										}
									}
								}
							}
						}
					}
				}
				//更新数据
				Get_main_list();
			}
		});
		
		return fy;
	}
	
	
	//===============================================新手教程===========================================================================================
	LinearLayout teachingmode_include;//内容
	LinearLayout teachingmode_Next;//按钮
	TextView teachingmode_Next_Txt;//按钮提示
	TextView teachingmode_msg;//消息
	TextView teachingmode_hand;//手势
	/**
	 * Set only in tutorial mode; the tutorial fields above are null in the plain layout.
	 */
	Machine_Teach machine_teach;
	/**
	 * 定义教程变量
	 */
	int TeachingModeId=0;
	/**
	 * Current tutorial step; only Steps_02 advances it.
	 */
	int Steps=0;//教程的步骤
	/**
	 * Guards against a second Next tap while an animation runs; the animation's success callback
	 * clears it.
	 */
	boolean Stepsing=false;//步骤是否执行中

	
	//下一步判断
	public void Steps_manage(){
		// The tutorial id from the intent picks the script; other ids make Next do nothing.
		if(TeachingModeId==Machine_Teach_ID.AddProduct){
			Steps_01();
		}else if(TeachingModeId==Machine_Teach_ID.InWarehouse||TeachingModeId==Machine_Teach_ID.ReturnWarehouseCustomer){
			Steps_02();
		}
	}
	
	/**
	 * 新建商品
	 */
	public void Steps_01(){
		try{
			if(!Stepsing){
				Stepsing=true;
				switch(Steps){
				case 0://点击新建按钮
					teachingmode_msg.setText("点击新建按钮");
					// Highlights the add button; Steps is not advanced here, so each Next tap
					// repeats this step.
					machine_teach.setViewAnimation(manage_03_61_00_add, 1, true, 0, 0, true,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
						}
					});
					break;
				}
			}
		}catch(Exception e){
			// Any exception in a step is shown as a dialog instead of ending the activity.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	
	/**
	 * 产品选择教程
	 */
	public void Steps_02(){
		try{
			if(!Stepsing){
				Stepsing=true;
				switch(Steps){
				case 0://点击选择
					// With no rows loaded there is nothing to pick, so the message is shown and
					// Steps jumps to 2, making the next Next tap close the screen.
					if(mbaseAdapter==null||mbaseAdapter.getCount()==0){
						teachingmode_msg.setText("没有可用客户,请修改后再试");
						Stepsing=false;
						Steps=2;
						
						machine_teach.setViewAnimation(manage_03_61_00_ListView, 1, false,0,0, false,new Machine_Teach_Handler(){
							
						});
					}else{
						teachingmode_msg.setText("选择产品");
						// Points at the first visible row; success moves on to the submit step.
						machine_teach.setViewAnimation(manage_03_61_00_ListView.getChildAt(0), 1, true, 0, 0, false,true,new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
								Steps+=1;
							}	
						});
					}
					break;
				case 1://点击提交按钮
					teachingmode_msg.setText("点击提交按钮");
					// Points at the return button with a horizontal offset of -50; success moves
					// to step 2.
					machine_teach.setViewAnimation(manage_03_61_00_ReturnData, 2, true, -50,0, false,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing=false;
							Steps+=1;
						}						
					});
					break;
				case 2:
					// Final step closes the picker without returning a result.
					finish();
					break;
				}
			}
		}catch(Exception e){
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}

}
