/*
 * Shows a stock list that can be searched by keyword and filtered by one category and one
 * warehouse. onCreate picks a plain or teaching-mode layout. initialization then reads filters
 * from the launching intent, builds tappable category and warehouse strips from Data_03_54 and
 * Data_03_50, and loads the list. Get_main_list is the single reload path: it queries Data_03_21
 * with the keyword, UserInfo[0], Category and Warehouse, blanks fields holding the text "null",
 * totals the two count columns and rebinds MyadapterList. Filter taps, the search button and the
 * two reset entries change the shared filter fields and then call it, while a scanner launched
 * with request code 3 only fills the keyword box.
 */
package com.lantaza.dsm.dsmst.reception;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_21;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_50;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_54;
import com.lantaza.dsm.dsmst.datasever.Data_03_21;
import com.lantaza.dsm.dsmst.datasever.Data_03_50;
import com.lantaza.dsm.dsmst.datasever.Data_03_54;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class managel_03_21_00 extends ActionBarActivity implements OnClickListener {

	/**
	 * Passed to menu.onClick_toALL as the name of the screen the menu is called from.
	 */
	String thisclass="管理";
	/* 声明变量 */
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	LinearLayout teachingmode_Next,teachingmode_include;
	FrameLayout teachingmode_main;
	Intent Intent00;
	/**
	 * UserInfo, SystemInfo and permission come from the launching intent and are handed on
	 * unchanged to menu and ShowImg; UserInfo[0] is sent with every query, so UserInfo must hold
	 * at least one element.
	 */
	String[] UserInfo,SystemInfo;
	int[] permission;
	EditText manage_03_21_00_00;//查询条件
	ListView manage_03_21_00_03;//内容
	Data_03_21 data_03_21;
	/**
	 * Rows currently shown; Get_main_list replaces this list, and MyadapterList reads it at call
	 * time for both its count and its rows.
	 */
	List<Machine_03_21> StockPerson = new ArrayList<Machine_03_21>();
	/**
	 * Used for notifyDataSetChanged and for the row count in the scroll listener; Get_main_list
	 * also installs fresh MyadapterList instances, which read the same StockPerson list and so
	 * report the same count.
	 */
	BaseAdapter mbaseAdapter=new MyadapterList();
	PermissionList permissionList = new PermissionList(this);
	LinearLayout manage_03_21_00_Category_main;//目录分类 主体
	TextView manage_03_21_00_Category_Detailed;//目录分类 明细
	LinearLayout manage_03_21_00_Warehouse_main;//明细条件 主体
	TextView manage_03_21_00_Warehouse_Detailed;//明细条件 明细
	LinearLayout manage_03_21_00_null;
	Machine_Teach machine_teach;
	menu menu;
	
	/**
	 * The literal string "null", not a Java null, means no category is selected; it is passed to
	 * the query as is, and Category_Detailed is the entry that sets it back to this value.
	 */
	String Category="null";//分类
	/**
	 * Same "null" convention as Category, applied to the warehouse filter.
	 */
	String Warehouse="null";//仓库明细
	String Central="仓库";
	String SystemMsg="关键字搜索:产品代码/产品名称/规格型号/条形码";
	/**
	 * A value of 1 turns on background loading of local product images in each row; initialization
	 * reads the real value from FlieSever.
	 */
	int PreviewBitmapCode=1;
	float Interface_Font_Size=12;
	float Detail_Font_Size=12;
	/**
	 * 0 before any load and set to 1 after a non-empty load; the scroll listener compares it with
	 * the row count divided by PageCount and skips that check when it is -1.
	 */
	int PageNo=0;//当前页
	boolean Pageboo=false;
	int PageCount=50;//页览数量
	int Steps=0;
	boolean Stepsing=false;
	/**
	 * Machine_Teach_ID.Normal selects the plain layout; any other value selects the teaching
	 * wrapper, and only InventoryWarehouse lets Steps_manage reach Steps_01.
	 */
	int TeachingModeId=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		if(TeachingModeId!=Machine_Teach_ID.Normal){//判断是否为教学模式
			setContentView(R.layout.teachingmode);
				teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
				teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
				//教学模式控件
				teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
				teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
				teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
				teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
				teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {}});
			// The stock layout is inflated into the teaching wrapper instead of being set
			// directly, so the same view ids resolve in both modes.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_21_00,teachingmode_include, false));
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			setContentView(R.layout.managel_03_21_00);
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			// Only the plain layout gives this menu tab its highlighted background.
			ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must follow setContentView, because it looks up views and adds filter entries inside
		// whichever layout is now active.
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		findViewById(R.id.manage_03_21_00_Search).setOnClickListener(this);
		findViewById(R.id.manage_03_21_00_QRcode).setOnClickListener(this);
	}
	
	
	
	/**
	 * Runs in a fixed order. Font and preview settings come first because the filter strips and
	 * the adapter read them. Views and intent filters follow. The strips are built next, since
	 * each entry is compared with the current Category and Warehouse. Get_main_list runs last, so
	 * the first query uses those filters.
	 */
	public void initialization(){
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);//字体大小
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);//是否预览图片
		data_03_21=new Data_03_21(this);
		manage_03_21_00_00=(EditText) findViewById(R.id.manage_03_21_00_00);
		manage_03_21_00_03=(ListView) findViewById(R.id.manage_03_21_00_03);
		manage_03_21_00_Category_main=(LinearLayout) findViewById(R.id.manage_03_21_00_Category_main);
		manage_03_21_00_Category_Detailed=(TextView) findViewById(R.id.manage_03_21_00_Category_Detailed);
		manage_03_21_00_Warehouse_main=(LinearLayout) findViewById(R.id.manage_03_21_00_Warehouse_main);
		manage_03_21_00_Warehouse_Detailed=(TextView) findViewById(R.id.manage_03_21_00_Warehouse_Detailed);
		manage_03_21_00_null=(LinearLayout)findViewById(R.id.manage_03_21_00_null);
		manage_03_21_00_03.setAdapter(mbaseAdapter);
		//目录分类
		if(Intent00.getStringExtra("Category")!=null){
			Category=Intent00.getStringExtra("Category");
		}
		// Only the "null" case turns Category_Detailed green; a category passed in the intent
		// instead turns its own strip entry green in GetCategoryList.
		if(Category.trim().equals("null")){//参数是否为空
			manage_03_21_00_Category_Detailed.setTextColor(Color.rgb(58, 199, 51));
		}
		//仓库明细
		if(Intent00.getStringExtra("Warehouse")!=null){
			Warehouse=Intent00.getStringExtra("Warehouse");
		}
		if(Warehouse.trim().equals("null")){//参数是否为空
			manage_03_21_00_Warehouse_Detailed.setTextColor(Color.rgb(58, 199, 51));
			}
		//关键字
		if(Intent00.getStringExtra("KeyWord")!=null){
			manage_03_21_00_00.setText(Intent00.getStringExtra("KeyWord"));
		}
		// When callmodule is present, the scan text in "result" overrides the KeyWord text unless
		// it is the literal "null".
		if(Intent00.getStringExtra("callmodule")!=null){//二维码
			Bundle extras = getIntent().getExtras();
			if(extras!=null){
				if(!(extras.getString("result").equals("null"))){
					manage_03_21_00_00.setText(extras.getString("result"));
				}
			}
		}
		// Any Warehouse from the intent is replaced here, so the first query always starts with no
		// warehouse selected; the loop greys and enables each child and casts it to TextView, so
		// every child must be one.
		Warehouse="null";
		for(int i=0;i<manage_03_21_00_Warehouse_main.getChildCount();i++) {
			((TextView)manage_03_21_00_Warehouse_main.getChildAt(i)).setTextColor(Color.rgb(182, 182, 182));
	        ((TextView)manage_03_21_00_Warehouse_main.getChildAt(i)).setClickable(true);
		}
		manage_03_21_00_Warehouse_Detailed.setTextColor(Color.rgb(58, 199, 51));
		manage_03_21_00_Warehouse_Detailed.setClickable(false);
	    GetCategoryList();
		GetWarehouseList();
        Get_main_list();
        manage_03_21_00_Category_Detailed.setTextSize(Interface_Font_Size);
        manage_03_21_00_Category_Detailed.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets the category filter to "null" and reloads; a tap while it is already
				// "null" does nothing, and the entry is also made unclickable while selected.
				if(!(Category.equals("null"))){
					Category="null";
					Central="仓库";
					for(int i=0;i<manage_03_21_00_Category_main.getChildCount();i++) {
						((TextView)manage_03_21_00_Category_main.getChildAt(i)).setTextColor(Color.rgb(182, 182, 182));
				        ((TextView)manage_03_21_00_Category_main.getChildAt(i)).setClickable(true);
					}
					manage_03_21_00_Category_Detailed.setTextColor(Color.rgb(58, 199, 51));
					manage_03_21_00_Category_Detailed.setClickable(false);
					Get_main_list();
				}				
			}
		});
        manage_03_21_00_Warehouse_Detailed.setTextSize(Interface_Font_Size);
        manage_03_21_00_Warehouse_Detailed.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirror of the category reset, for the warehouse filter.
				if(!(Warehouse.equals("null"))){
					Warehouse="null";
					Central="仓库";
					for(int i=0;i<manage_03_21_00_Warehouse_main.getChildCount();i++) {
						((TextView)manage_03_21_00_Warehouse_main.getChildAt(i)).setTextColor(Color.rgb(182, 182, 182));
				        ((TextView)manage_03_21_00_Warehouse_main.getChildAt(i)).setClickable(true);
					}
					manage_03_21_00_Warehouse_Detailed.setTextColor(Color.rgb(58, 199, 51));
					manage_03_21_00_Warehouse_Detailed.setClickable(false);
					Get_main_list();
				}				
			}
		});
        
        // onScroll fires on each scroll step; only the branch where the last row's bottom edge
        // meets the list's height changes any state.
        manage_03_21_00_03.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView listView, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				if(firstVisibleItem == 0){
		            //可以检测到 当前滚动的位置为第一项 可以让你先处理一点什么事情
		            View first_view = manage_03_21_00_03.getChildAt(0);
		            if(first_view != null){
		                int top = first_view.getTop();
		                //可以得到当前的 item 距离屏幕的顶部还有多少像素
		            }
		        }
		        if(firstVisibleItem+visibleItemCount == totalItemCount){
		            //可以检测到 当前滚动位置为最后 一项
		            View last_view =
		                    manage_03_21_00_03.getChildAt(manage_03_21_00_03.getChildCount()-1);
		            if(last_view != null){
		        		if(last_view.getBottom()==manage_03_21_00_03.getHeight()){
		        			if(PageNo!=-1){
		        				if(Pageboo==false){
		        					// Integer division: with PageCount 50 and PageNo 1, 50 rows
		        					// give 50/50 = 1 and set Pageboo, while 49 rows give 0 and
		        					// leave it false.
		        					if(mbaseAdapter.getCount()/PageCount==PageNo){//判断是否有下页
		        						Pageboo=true;
		        					}
		        				}
		        			}
		        		}
		            }
		   
		      }
		   
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Search reloads with the current keyword box text; the scanner only fills the box, so
		// this is what runs the query.
		case R.id.manage_03_21_00_Search:Get_main_list(); break; //查询
		case R.id.manage_03_21_00_QRcode:Qrcode(); break; //二维码
		// Each menu tab passes its target name and thisclass to menu.onClick_toALL.
		case R.id.ty_manage_menu00: menu.onClick_toALL(v, "推荐", thisclass);break;
		case R.id.ty_manage_menu02: menu.onClick_toALL(v, "概览", thisclass);break;
		case R.id.ty_manage_menu03: menu.onClick_toALL(v, "管理", thisclass);break;
		case R.id.ty_manage_menu04: menu.onClick_toALL(v, "我的", thisclass);break;
		}
	}

	public void onClick_toLogon_00(View view) {
		finish();
	}
	
	/**
	 * The query call returns its list directly, so it runs on the calling UI thread; clearing
	 * StockPerson and rebinding first drops the previous rows before it runs.
	 */
	private void Get_main_list(){
		PageNo=0;
		StockPerson.clear();
		manage_03_21_00_null.setVisibility(View.INVISIBLE);
		manage_03_21_00_03.setVisibility(View.VISIBLE);
		manage_03_21_00_03.setAdapter(new MyadapterList());
		mbaseAdapter.notifyDataSetChanged();
		// Query arguments in this order: keyword text, UserInfo[0], Category and Warehouse, where
		// either filter may be the literal "null".
		String[] t01={manage_03_21_00_00.getText().toString(),UserInfo[0],Category,Warehouse};
		StockPerson=data_03_21.t04_04_00(t01);
		// A null result becomes an empty list, so the placeholder branch below is taken instead of
		// a crash.
		if(StockPerson==null){StockPerson=new ArrayList<Machine_03_21>();}
		if(StockPerson!=null){
			if(StockPerson.size()!=0){
				for(int i=0;i<StockPerson.size();i++){
					// Fields holding the text "null" are blanked, so rows and image file names
					// don't show or use that word; each getter must return non-null, or toString
					// throws.
					if(StockPerson.get(i).getT02000().toString().equals("null")){StockPerson.get(i).setT02000("");}
					if(StockPerson.get(i).getT02001().toString().equals("null")){StockPerson.get(i).setT02001("");}
					if(StockPerson.get(i).getT02002().toString().equals("null")){StockPerson.get(i).setT02002("");}
					if(StockPerson.get(i).getT02003().toString().equals("null")){StockPerson.get(i).setT02003("");}
					if(StockPerson.get(i).getT02004().toString().equals("null")){StockPerson.get(i).setT02004("");}
					if(StockPerson.get(i).getT02005().toString().equals("null")){StockPerson.get(i).setT02005("");}
					if(StockPerson.get(i).getT02006().toString().equals("null")){StockPerson.get(i).setT02006("");}
					if(StockPerson.get(i).getT02007().toString().equals("null")){StockPerson.get(i).setT02007("");}
					if(StockPerson.get(i).getT02008().toString().equals("null")){StockPerson.get(i).setT02008("");}
					
					if(StockPerson.get(i).getT02009().toString().equals("null")){StockPerson.get(i).setT02009("");}
					if(StockPerson.get(i).getT02010().toString().equals("null")){StockPerson.get(i).setT02010("");}
					if(StockPerson.get(i).getT02011().toString().equals("null")){StockPerson.get(i).setT02011("");}
					
					if(StockPerson.get(i).getT02012().toString().equals("null")){StockPerson.get(i).setT02012("");}
					if(StockPerson.get(i).getT02013().toString().equals("null")){StockPerson.get(i).setT02013("");}
					if(StockPerson.get(i).getT02014().toString().equals("null")){StockPerson.get(i).setT02014("");}
					if(StockPerson.get(i).getT02015().toString().equals("null")){StockPerson.get(i).setT02015("");}
					if(StockPerson.get(i).getT02016().toString().equals("null")){StockPerson.get(i).setT02016("");}
					if(StockPerson.get(i).getT02017().toString().equals("null")){StockPerson.get(i).setT02017("");}
					if(StockPerson.get(i).getT02018().toString().equals("null")){StockPerson.get(i).setT02018("");}
					if(StockPerson.get(i).getT02019().toString().equals("null")){StockPerson.get(i).setT02019("");}
					if(StockPerson.get(i).getT02020().toString().equals("null")){StockPerson.get(i).setT02020("");}
					
				}
				// Totals use Double.parseDouble, so each count must be numeric text. Rows with
				// Count00 "3" and "2.5" show 5.5, and a single "4" shows 4.0 because a double is
				// concatenated into the text.
				double Count00=0;
				double Count01=0;
				for(int k=0;k<StockPerson.size();k++){
					Count00+=Double.parseDouble(StockPerson.get(k).getCount00());
					Count01+=Double.parseDouble(StockPerson.get(k).getCount01());
				}
				((TextView) findViewById(R.id.manage_03_21_00_Msg)).setText( "当前库存可用("+Count00+") 不可用("+Count01+"),"+SystemMsg);
				// PageNo becomes 1 only after a non-empty result; an empty one leaves it at 0 and
				// leaves the summary message with its previous text.
				PageNo+=1;
				// A new adapter is installed so the list rebinds to the refreshed StockPerson.
				manage_03_21_00_03.setAdapter(new MyadapterList());
				mbaseAdapter.notifyDataSetChanged();
			}else{
				// On an empty result the placeholder takes the list's place.
				manage_03_21_00_null.setVisibility(View.VISIBLE);
				manage_03_21_00_03.setVisibility(View.INVISIBLE);
			}}
	}
	
	/** 二维码 */
	public void Qrcode(){
		// The scanner starts only if the camera permission check returns true; request code 3 is
		// the one onActivityResult matches.
		if(permissionList.GET_CALL_CAMERA()){
			Intent Intent00=new Intent(this, CaptureActivity.class);
			Intent00.putExtra("Getcode", 3);//标识来源
			startActivityForResult(Intent00,3);
		}
	}
	/**
	 * Only request code 3 with non-null data is handled; other results are ignored.
	 */
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data){
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null){
			switch (RequestCode) {
			case 3:
				// A result containing "across|", "mall.aspx" or "Sign|" is rejected with a
				// message; the non-short-circuit | runs all three lookups, and the extra must not
				// be null.
				if((data.getStringExtra("result").indexOf("across|")) > -1 | (data.getStringExtra("result").indexOf("mall.aspx")) > -1 | (data.getStringExtra("result").indexOf("Sign|")) > -1){
					menu.MessageTxt("未找到有效二维码", "提示");
				}else{
					// Any other text only fills the keyword box; the list is not reloaded until
					// Search is pressed.
					manage_03_21_00_00.setText(data.getStringExtra("result"));
				}
				break;
			}
		}
	}

	
	/** 类别检索 */
	private void GetCategoryList(){
		Data_03_54 data_03_54=new Data_03_54(this);
		List<Machine_03_54> StoragePerson00 = new ArrayList<Machine_03_54>();
		// Categories come from Data_03_54 for UserInfo[0] with an empty first argument; each one
		// becomes a TextView added to Category_main, with ids counting up from 0.
		StoragePerson00=data_03_54.t15_04_00("",UserInfo[0]);
		if(StoragePerson00.size()!=0){
			for(int i=0;i<StoragePerson00.size();i++){
				final TextView ibtnAdd1 = new TextView(this); 
				ibtnAdd1.setId(i);
				ibtnAdd1.setText(StoragePerson00.get(i).getT15001());
				ibtnAdd1.setGravity(manage_03_21_00_Category_Detailed.getGravity());
				ibtnAdd1.setTextSize(Interface_Font_Size);
				ibtnAdd1.setTextColor(Color.rgb(182, 182, 182));
				// The entry equal to the trimmed Category starts green; all others start grey.
				if(Category.trim().equals(StoragePerson00.get(i).getT15001())){//是否为当前选中分类
					ibtnAdd1.setTextColor(Color.rgb(58, 199, 51));
				}
				ibtnAdd1.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT)); 
				ibtnAdd1.setPadding(20, 0, 0, 0);
		        ibtnAdd1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap on an unselected entry makes it the filter, greys and enables
						// every entry, then marks itself green and unclickable before reloading;
						// the final ibtnAdd1 is captured so each listener acts on its own entry.
						if(!(Category.equals(ibtnAdd1.getText().toString()))){
							Category=ibtnAdd1.getText().toString();
							for(int i=0;i<manage_03_21_00_Category_main.getChildCount();i++) {
								((TextView)manage_03_21_00_Category_main.getChildAt(i)).setTextColor(Color.rgb(182, 182, 182));
						        ((TextView)manage_03_21_00_Category_main.getChildAt(i)).setClickable(true);
							}
							ibtnAdd1.setTextColor(Color.rgb(58, 199, 51));
							ibtnAdd1.setClickable(false);
							Get_main_list();
						}
					}
				});
				manage_03_21_00_Category_main.addView(ibtnAdd1);
			}
		}
	}
	
	/** 仓库检索 */
	private void GetWarehouseList(){
		Data_03_50 data_03_50=new Data_03_50(this);
		List<Machine_03_50> StoragePerson00 = new ArrayList<Machine_03_50>();
		// Warehouses come from Data_03_50 for UserInfo[0] with an empty first argument.
		StoragePerson00=data_03_50.t03_04_00("",UserInfo[0]);
		if(StoragePerson00.size()!=0){
			for(int i=0;i<StoragePerson00.size();i++){
				final TextView ibtnAdd1 = new TextView(this); 
				// Ids start at 100, so they stay distinct from category ids while there are fewer
				// than 100 categories.
				ibtnAdd1.setId(i+100);
				ibtnAdd1.setText(StoragePerson00.get(i).getT03001());
				ibtnAdd1.setGravity(manage_03_21_00_Warehouse_Detailed.getGravity());
				ibtnAdd1.setTextSize(Interface_Font_Size);
				ibtnAdd1.setTextColor(Color.rgb(182, 182, 182));
				if(Warehouse.trim().equals(StoragePerson00.get(i).getT03001())){//是否为当前选中仓库
					ibtnAdd1.setTextColor(Color.rgb(58, 199, 51));
				}
				ibtnAdd1.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT)); 
				ibtnAdd1.setPadding(20, 0, 0, 0);
		        ibtnAdd1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same selection flow as the category strip, applied to Warehouse.
						if(!(Warehouse.equals(ibtnAdd1.getText().toString()))){
							Warehouse=ibtnAdd1.getText().toString();
							Central="仓库";
							for(int i=0;i<manage_03_21_00_Warehouse_main.getChildCount();i++) {
								((TextView)manage_03_21_00_Warehouse_main.getChildAt(i)).setTextColor(Color.rgb(182, 182, 182));
						        ((TextView)manage_03_21_00_Warehouse_main.getChildAt(i)).setClickable(true);
							}
							ibtnAdd1.setTextColor(Color.rgb(58, 199, 51));
							ibtnAdd1.setClickable(false);
							Get_main_list();
						}
					}
				});
				manage_03_21_00_Warehouse_main.addView(ibtnAdd1);
			}
		}
	}
	
	
	/** 步骤循环 */
	public void Steps_manage(){
		// Step handling runs only for the InventoryWarehouse teaching mode.
		if(TeachingModeId==Machine_Teach_ID.InventoryWarehouse){
			Steps_01();
		}
	}
	
	public void Steps_01(){
		try{
			// Stepsing is set before the switch, so a later call skips the body; any exception is
			// shown to the user through menu.MessageTxt.
			if(Stepsing==false){
				Stepsing=true;
				switch(Steps){	
			
				}
			}
		}catch(Exception e){
			menu.MessageTxt(e.getMessage(),"提示");
		}
		
	}
	

	
	/**
	 * Reads StockPerson at call time, so every instance reflects the latest query.
	 */
	private class MyadapterList extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return StockPerson.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated fresh on each call and convertView is not reused, so each row gets
			// its own Handler and its own image thread.
			final Machine_03_21 person02 = StockPerson.get(position);
			View View00 = View.inflate(managel_03_21_00.this, R.layout.managel_03_21_00_mode, null);
			final ImageView mode_032100_img=(ImageView)View00.findViewById(R.id.mode_032100_img);//产品图片
			final TextView
				mode_032100_No=(TextView)View00.findViewById(R.id.mode_032100_No),//序号
				mode_032100_01=(TextView)View00.findViewById(R.id.mode_032100_01),//产品代码
				mode_032100_02=(TextView)View00.findViewById(R.id.mode_032100_02),//产品名称
				mode_032100_08=(TextView)View00.findViewById(R.id.mode_032100_08),//仓库
				mode_032100_Count00=(TextView)View00.findViewById(R.id.mode_032100_Count00),//可用数量
				mode_032100_Count01=(TextView)View00.findViewById(R.id.mode_032100_Count01);//不可用数量
			//字体大小
			mode_032100_No.setTextSize(Detail_Font_Size);
			mode_032100_01.setTextSize(Detail_Font_Size);
			mode_032100_02.setTextSize(Detail_Font_Size);
			mode_032100_08.setTextSize(Detail_Font_Size);
			mode_032100_Count00.setTextSize(Detail_Font_Size);
			mode_032100_Count01.setTextSize(Detail_Font_Size);
			mode_032100_No.setText((position+1)+"");
			mode_032100_01.setText(person02.getT02001().toString());
			mode_032100_02.setText(person02.getT02002().toString());
			mode_032100_08.setText(person02.getT02008().toString());
			// Counts are shown only when positive. Count00 "12" gives "12" followed by the T02003
			// text and "(可用)", while "0" leaves the cell empty; a non-numeric count throws.
			if(Double.parseDouble(person02.getCount00().toString())>0){
				mode_032100_Count00.setText(person02.getCount00().toString()+person02.getT02003().toString()+"(可用)");
			}else{
				mode_032100_Count00.setText("");
			}
			if(Double.parseDouble(person02.getCount01().toString())>0){
				mode_032100_Count01.setText(person02.getCount01().toString()+person02.getT02003().toString()+"(不可用)");
			}else{
				mode_032100_Count01.setText("");
			}
			// Captured for the click handler, which opens ShowImg with SystemInfo[1] as Url and
			// this value as ProductId.
			final String str01=person02.getT02000().toString();
			mode_032100_img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(managel_03_21_00.this, ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("Url", SystemInfo[1]);
					Intent00.putExtra("ProductId", str01);
					startActivity(Intent00);
				}
			});
			// Created inside getView on the UI thread, so handleMessage runs there; message 1
			// carries the decoded bitmap for this row's image view.
			@SuppressLint("HandlerLeak") final Handler mHandler = new Handler(){
				@SuppressLint("HandlerLeak")
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case 1:
						mode_032100_img.setImageBitmap((Bitmap) msg.obj);
						mode_032100_img.setBackground(null);
						break;
					}
				}
			};
			// Reads <files dir>/img/<T02000>_0.jpg off the UI thread and posts the bitmap to
			// mHandler; a missing file or any exception leaves the image view as inflated.
			if(PreviewBitmapCode==1){//是否预览
				new Thread() {
					public void run() {
						try {
							String sdcardpath = getFilesDir() + "/img/";
							String path = sdcardpath + person02.getT02000().toString() + "_0.jpg";
							File file = new File(path);
							if (file.exists()) {
								Bitmap bitmap00 = BitmapFactory.decodeFile(path);
								Message msg = new Message();
								msg.what = 1;
								msg.obj = bitmap00;
								mHandler.sendMessage(msg);
							}
						} catch (Exception e) {
						}
					}
				}.start();
			}
			
			return View00;
		}	
	}
}
