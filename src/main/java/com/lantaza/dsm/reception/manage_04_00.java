/*
 * Runs the account screen: it reads the user, system and permission arrays passed in the starting
 * Intent and builds either the plain layout or a guided teaching layout that wraps the same
 * content. It then wires each tile to open another screen, passing on those same three arrays.
 * After the views are bound, initialization sends up to four server queries through
 * Asynhttpclient: the app version, buy-side pending counts, sell-side pending counts and a stock
 * count. Each reply callback only shows, hides or fills badge text views. Clicks go through
 * onClick and then onOperation, whose view ids do not overlap, so at most one branch acts per
 * click.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.UpdataVersion;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * Registers itself as the click listener for the bottom menu and the tiles, so every bound view id
 * is routed through onClick below.
 */
public class manage_04_00 extends ActionBarActivity implements View.OnClickListener{
	//用户信息 0:帐号Id 2:姓名 4:公司Id
	String[] UserInfo; //用户信息
	//系统信息  0:系统服务器地址 1：上层服务器地址  
	String[] SystemInfo; //系统服务器及上层系统公共信息
	/**
	 * Built in onCreate from the three Intent arrays; used for bottom-tab navigation and for
	 * message dialogs.
	 */
	menu menu;//底部菜单
	LinearLayout teachingmode_Next; //引导下一步
	TextView teachingmode_Next_Txt; //引导下一步文本
	int[] permission;   //使用权限
	TextView teachingmode_msg; //消息
	TextView teachingmode_hand; //引导手势
	FrameLayout teachingmode_main; //主体
	LinearLayout teachingmode_include; //加载资源
	/**
	 * Created only in teaching mode, so it stays null on the plain layout.
	 */
	Machine_Teach machine_teach;
	/**
	 * Passed to menu.onClick_toALL as the label of the tab this screen belongs to.
	 */
	String thisclass = "我的";
	/**
	 * VersionCode holds the numeric code as a string; the version callbacks parse it back with
	 * Integer.parseInt.
	 */
	String VersionCode , VerName;//版本信息
	FrameLayout manage_04_00_ice;
	TextView manage_04_00_ice_txt;
	int Steps = 0;//引导步骤
	boolean Stepsing = false;//引导进行中  false 否  true  是
	int TeachingModeId = 0;// 引导模式Id
	/**
	 * Stays null until a version reply other than "无数据" arrives; a usable reply splits into four
	 * parts on "_".
	 */
	String[] NetVersion ; // 从网络获得的版本信息
	/**
	 * Badge views that the pending-count callbacks show, hide and fill.
	 */
	TextView manage_04_00_01_txt,manage_04_00_02_txt,
			manage_04_00_03_txt,manage_04_00_05_txt,manage_04_00_09_txt,
			manage_04_00_10_txt,manage_04_00_11_txt,manage_04_00_12_txt,manage_04_00_UserName;//待付款,待发货,待收货,出库单审核数量
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 //获取主页传递过来的信息对象
		 Intent Intent00 = getIntent();
		 //用户信息
		 UserInfo = Intent00.getStringArrayExtra("UserInfo");
		 //系统配置
		 SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		 // Indexes 115 and 142 are read later, so this array must hold at least 143 entries.
		 permission = Intent00.getIntArrayExtra("permission");
		 menu = new menu(this,SystemInfo,UserInfo,permission);
		 //判断是否为引导模式 
		 TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// Any TeachingModeId other than Machine_Teach_ID.Normal selects the teaching layout; the
		// extra defaults to 0 when it is absent.
		if(TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);//切换布局文件
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews();
			// Inflating manage_04_main into the include container gives the teaching layout the
			// same view ids as the plain one, so initialization and the listener setup below work
			// in both modes.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_04_main,teachingmode_include,false));
			machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.manage_04_main);// 切换布局
			LinearLayout ty_manage_menu04_img = (LinearLayout)findViewById(R.id.ty_manage_menu04_img);
			// Only the plain layout sets this background on the fourth bottom-menu icon; in
			// teaching mode the icon keeps its inflated look.
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		}
		 // Must run after setContentView, because it looks up views in whichever layout was just
		 // set.
		 initialization();
		 //底部传值控件
		 findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		 findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		 findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		 findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_00).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_08).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_14).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_15).setOnClickListener(this);
		 
		 findViewById(R.id.manage_04_00_17).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_18).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_19).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_20).setOnClickListener(this);
		 
		 findViewById(R.id.manage_04_00_04).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_05).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_01).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_02).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_03).setOnClickListener(this);
		 
		 findViewById(R.id.manage_04_00_09).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_10).setOnClickListener(this);
		 findViewById(R.id.manage_04_00_11).setOnClickListener(this); 
		 findViewById(R.id.manage_04_00_12).setOnClickListener(this);
		 
	}
	
	//初始化
	public void initialization(){
		((TextView)findViewById(R.id.manage_04_00_UserName)).setText(UserInfo[2]);
		// UserInfo[0] is also the UserId sent with the buy-side and stock queries.
		TextView manage_04_00_UserId = (TextView)findViewById(R.id.manage_04_00_UserId);
		manage_04_00_UserId.setText(UserInfo[0]);
		
		manage_04_00_01_txt = (TextView)findViewById(R.id.manage_04_00_01_txt);
		manage_04_00_02_txt = (TextView)findViewById(R.id.manage_04_00_02_txt);
		manage_04_00_03_txt = (TextView)findViewById(R.id.manage_04_00_03_txt);
		manage_04_00_05_txt = (TextView)findViewById(R.id.manage_04_00_05_txt);
		
		manage_04_00_09_txt = (TextView)findViewById(R.id.manage_04_00_09_txt);
		manage_04_00_10_txt = (TextView)findViewById(R.id.manage_04_00_10_txt);
		manage_04_00_11_txt = (TextView)findViewById(R.id.manage_04_00_11_txt);
		manage_04_00_12_txt = (TextView)findViewById(R.id.manage_04_00_12_txt);
		//以 店铺Id为准 判断业务店铺 为null则隐藏
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
		// Zero width, height and weight make a section take no room; INVISIBLE on its own would
		// still keep its space.
		params00.height = 0;
		params00.width = 0;
		params00.weight = (float) 0;
		
		// A company id equal to the literal string "null" means the user has no company. With a
		// company, the 08 entry is hidden and sell-side counts are requested.
		if(!UserInfo[4].equals("null")){
			//是否是供货商
			findViewById(R.id.manage_04_00_08).setVisibility(View.INVISIBLE);
			//获取待处理销售标记
			GetPendSellMark();
		}else{
			// Without a company, the sell section and its seat view are both collapsed with
			// params00.
			findViewById(R.id.manage_04_00_main01).setVisibility(View.INVISIBLE);
			findViewById(R.id.manage_04_00_main01).setLayoutParams(params00);
			findViewById(R.id.manage_04_00_main01_seat).setLayoutParams(params00);
		}
		// When permission 142 is 0, the same section is collapsed even if a company exists;
		// GetPendSellMark may already be in flight and will then fill hidden badges.
		if(permission[142]==0){
			findViewById(R.id.manage_04_00_main01).setVisibility(View.INVISIBLE);
			findViewById(R.id.manage_04_00_main01).setLayoutParams(params00);
			findViewById(R.id.manage_04_00_main01_seat).setLayoutParams(params00);
		}
	    // Read before the version query starts, because both version callbacks compare against
	    // VerName and VersionCode.
	    VersionCode = UpdataVersion.getVersionCode(this)+"" ;
	    VerName = UpdataVersion.getVerName(this);
		
		  // SystemInfo[2] equal to "true" queries SystemInfo[1]+"dsmc"; any other value queries
		  // SystemInfo[0]+"dsms".
		  if(SystemInfo[2].equals("true")){
			  GetNetVersionPrivate();
		  }else{
			  GetNetVersionPublic();
		  }
		  //获取待处理采购标记
		  GetPendBuyMark();
		  //获取冰库内食材数量
		  manage_04_00_ice = (FrameLayout)findViewById(R.id.manage_04_00_ice);
		  // The stock tile opens manage_03_19_00 with the same three arrays.
		  manage_04_00_ice.setOnClickListener(new View.OnClickListener(){
				//点击事件
				@Override
				public void onClick(View v) {
						Intent Intent00 = new Intent(manage_04_00.this,manage_03_19_00.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission",permission);
						manage_04_00.this.startActivity(Intent00);
				}
	  			
	  		});
		  manage_04_00_ice_txt= (TextView)findViewById(R.id.manage_04_00_ice_txt);
		  // Called after manage_04_00_ice and its text view are bound, because the reply callback
		  // writes to both.
		  GetIceCount();
	 
	}
	
	/**
	 * Finishing pops this screen and returns to the activity below it in the back stack.
	 */
	public  void onClick_toLogon_00(View view){
		this.finish();
	}
	
	//点击事件
	@Override
	public void onClick(View v) {
		Intent Intent00;
		
		// Handles the order lists and the bottom tabs; every other id falls to default and is
		// handled by onOperation.
		switch (v.getId()){
		 case R.id.manage_04_00_00://订单列表 
			 Intent00 = new Intent(this,main_03_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_08://入库单列表
			 Intent00 = new Intent(this,main_03_03.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 this.startActivity( Intent00);
			break;
        // Each tab passes its target label together with thisclass, so menu knows which tab is
        // current.
        case R.id.ty_manage_menu00:// 跳转 推荐
			menu.onClick_toALL(v,"推荐",thisclass);
			break;
		case R.id.ty_manage_menu02://跳转 概览
			menu.onClick_toALL(v,"概览",thisclass);
			break;
		case R.id.ty_manage_menu03://跳转 管理
			menu.onClick_toALL(v,"管理",thisclass);
			break;
		case R.id.ty_manage_menu04://跳转 我的
			menu.onClick_toALL(v,"我的",thisclass);
			break;
		default:   
			 break;
		 }
		 // Runs for every click, including ones already handled above; it finds no match for those
		 // ids and does nothing.
		 onOperation(v);
	 }
	
	 //单击操作
	 public void onOperation(View v) { 
		 Intent Intent00;
		 // Every branch forwards UserInfo, SystemInfo and permission; the status branches also add
		 // a State string for the target screen.
		 switch (v.getId()){
		 case R.id.manage_04_00_01://待付款
			 Intent00 = new Intent(this,manage_03_16_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 Intent00.putExtra("State", "待付款");
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_02://待发货
			 Intent00 = new Intent(this,manage_03_16_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 Intent00.putExtra("State", "待发货");
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_03://待收货
			 Intent00 = new Intent(this,manage_03_16_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 Intent00.putExtra("State", "待收货");
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_04://评价
			 Intent00 = new Intent(this,manage_03_14_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_05://退货/售后
			 Intent00 = new Intent(this,manage_03_15_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_18://进项发票
			 Intent00 = new Intent(this,manage_03_10_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_19://销项发票
			 Intent00 = new Intent(this,manage_03_11_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_20://运费发票
			 Intent00 = new Intent(this,manage_03_12_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 this.startActivity(Intent00);
			 break;
		 // Ids 09 to 12 open manage_03_17_00, while 01 to 03 open manage_03_16_00, using the same
		 // State strings except that 12 sends "待退货".
		 case R.id.manage_04_00_09://待确认
			 Intent00 = new Intent(this,manage_03_17_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 Intent00.putExtra("State", "待付款");
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_10://待发货
			 Intent00 = new Intent(this,manage_03_17_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 Intent00.putExtra("State", "待发货");
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_11://待收货
			 Intent00 = new Intent(this,manage_03_17_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 Intent00.putExtra("State", "待收货");
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_12://退货/售后
			 Intent00 = new Intent(this,manage_03_17_00.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 Intent00.putExtra("State", "待退货");
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_14://商品管理列表
			 Intent00 = new Intent(this,manage_03_13_02.class);
			 Intent00.putExtra("UserInfo", UserInfo);
			 Intent00.putExtra("SystemInfo", SystemInfo);
			 Intent00.putExtra("permission", permission);
			 this.startActivity(Intent00);
			 break;
		 case R.id.manage_04_00_15://分享复制网址
			 // The copied text is SystemInfo[1] + "mall.aspx?id=" + UserInfo[4]; for a user
			 // without a company, the id part is the string "null".
			 ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
			 cm.setText(SystemInfo[1]+"mall.aspx?id="+UserInfo[4]);
			 Toast.makeText(this, "已复制分享网址", Toast.LENGTH_LONG).show();
			 break;
		 case R.id.manage_04_00_17://版本更新
			 // The badge is made visible only after a four-part reply
			 // matched, so NetVersion[0], [1] and [3] are read only in that case.
			 if(findViewById(R.id.manage_04_00_17_txt).getVisibility() == View.INVISIBLE){
				 menu.MessageTxt("已是最新版本，无需更新！","系统更新");
			 }else{
				 // Example: with VerName "1.2", VersionCode "15" and reply "1.2_16_a_notes",
				 // Version_now is "1.2.16" and Version_old is "1.2.15". Finishing keeps Back from
				 // returning here.
				 Intent Intent01 = new Intent(this,Logon_04.class);
				 Intent01.putExtra("UserInfo", UserInfo);
				 Intent01.putExtra("SystemInfo", SystemInfo);
				 Intent01.putExtra("Version_now", NetVersion[0]+"."+NetVersion[1]);
				 Intent01.putExtra("Version_old", VerName+"."+VersionCode);
				 Intent01.putExtra("UpgradeContent", NetVersion[3].toString().trim()+"");
				 this.startActivity(Intent01);
				 this.finish();
			 }
			 break;
			 
		 default:
			 break;
		 }
	 }
	 
	 
		//从公网获取版本信息
		public void GetNetVersionPublic(){
			// Both version methods send the same fixed values and differ only in the server
			// address.
			String ReturnCode = "Getversion01";
	 	    String VersionNumber = "dsm2022000";
			Asynhttpclient Client = new Asynhttpclient();
			StringBuilder DianPu_Url = new StringBuilder();
			DianPu_Url.append("DataType=").append(ReturnCode).append("&VersionNumber=").append(VersionNumber);
	 		// Query sent: "DataType=Getversion01&VersionNumber=dsm2022000". The reply arrives as
	 		// content in onSuccess.
	 		Client.GetInfo(SystemInfo[0]+"dsms", DianPu_Url,new MyHandler(){
							@Override
							public void onSuccess(Object content) {  
								super.onSuccess(content);
								// "无数据" means no version record; any other content is cast to
								// String and split.
								if( !content.equals("无数据")){
									NetVersion = ((String)content).split("\\_");
									// The badge changes only when the reply has exactly four parts
									// and the first equals the local VerName. NetVersion[1] must
									// be an integer string, or parseInt throws.
									if(NetVersion.length == 4 && NetVersion[0].equals(VerName)){
										if(Integer.parseInt(NetVersion[1]) > Integer.parseInt(VersionCode)){
											findViewById(R.id.manage_04_00_17_txt).setVisibility(View.VISIBLE);
										}else{
											findViewById(R.id.manage_04_00_17_txt).setVisibility(View.INVISIBLE);
										}
									}
								 
								}
						        
							}

							@Override
							public void onFailure(Object content) {  
								// A failed request leaves the badge as it was, so the update tile
								// reports the app as current.
								super.onFailure(content);
								
							}
		 	 });
		}
	    
		
		    
			//从内网获取版本信息
			public void GetNetVersionPrivate(){
				String ReturnCode = "Getversion01";
		 	    String VersionNumber = "dsm2022000";
		 	    StringBuilder DianPu_Url = new StringBuilder();
				Asynhttpclient Client = new Asynhttpclient();
				DianPu_Url.append("DataType=").append(ReturnCode).append("&VersionNumber=").append(VersionNumber);
		 		// Same reply handling as GetNetVersionPublic, sent to the upper server path.
		 		Client.GetInfo(SystemInfo[1]+"dsmc", DianPu_Url,new MyHandler(){
								@Override
								public void onSuccess(Object content) {  
									super.onSuccess(content);
									if( !content.equals("无数据")){
										NetVersion = ((String)content).split("\\_");
										if(NetVersion.length == 4 && NetVersion[0].equals(VerName)){
											if(Integer.parseInt(NetVersion[1]) > Integer.parseInt(VersionCode)){
												findViewById(R.id.manage_04_00_17_txt).setVisibility(View.VISIBLE);
											}else{
												findViewById(R.id.manage_04_00_17_txt).setVisibility(View.INVISIBLE);
											}
										}
									 
									}
							        
								}

								@Override
								public void onFailure(Object content) {  
									super.onFailure(content);
									
								}
			 	 });
			}
		
		/**
		 * Requests buy-side pending counts for UserInfo[0] with DataType t06_04_06.
		 */
		public void GetPendBuyMark(){
		   		 Asynhttpclient Client = new Asynhttpclient();
		   		 StringBuilder builder = new StringBuilder();
		   		 builder.append("DataType=").append("t06_04_06")
	   		             .append("&UserId=").append(UserInfo[0]);
		     	 Client.GetInfo(SystemInfo[0]+"dsms", builder,new MyHandler(){
								@Override
								public void onSuccess(Object content) {  
									super.onSuccess(content);
									String[] array00 = ((String)content).split("\\|");
									// Only a six-part "|" reply updates badges. Example:
									// "2|0|1|0|0|3" shows 01 with 2, hides 02, shows 03 with 1 and
									// 05 with 3; parts 3 and 4 are not read.
									if(array00.length == 6){
										// Values are compared as doubles but the raw text is
										// shown, so "1.0" appears as "1.0".
										if(Double.parseDouble(array00[0]) >0){
											manage_04_00_01_txt.setVisibility(View.VISIBLE);
											manage_04_00_01_txt.setText(array00[0]);
										}else{
											manage_04_00_01_txt.setVisibility(View.INVISIBLE);
										}
										if(Double.parseDouble(array00[1]) >0){
											manage_04_00_02_txt.setVisibility(View.VISIBLE);
											manage_04_00_02_txt.setText(array00[1]);
										}else{
											manage_04_00_02_txt.setVisibility(View.INVISIBLE);
										}
										if(Double.parseDouble(array00[2]) >0){
											manage_04_00_03_txt.setVisibility(View.VISIBLE);
											manage_04_00_03_txt.setText(array00[2]);
										}else{
											manage_04_00_03_txt.setVisibility(View.INVISIBLE);
										}
										if(Double.parseDouble(array00[5]) >0){
											manage_04_00_05_txt.setVisibility(View.VISIBLE);
											manage_04_00_05_txt.setText(array00[5]);
										}else{
											manage_04_00_05_txt.setVisibility(View.INVISIBLE);
										}
									}
								}

							@Override
							public void onFailure(Object content) {  super.onFailure(content);}
		 	 });
		}
		//获取订单销售标记
		public void GetPendSellMark(){
			 // By default the sell-side counts are limited to the signed-in user.
			 String UserId = UserInfo[0];
			 //具有管理员权限时不限定用户
			 if(permission[115]==1){
				 // With permission 115 set, an empty UserId is sent, so the query covers the whole
				 // company.
				 UserId = "";
			 }
	   		 Asynhttpclient Client = new Asynhttpclient();
	   		 StringBuilder builder = new StringBuilder();
	   		 // Query example: "DataType=t06_04_07&CompanyId=<UserInfo[4]>&UserId=".
	   		 builder.append("DataType=").append("t06_04_07")
				 .append("&CompanyId=").append(UserInfo[4])
				 .append("&UserId=").append(UserId);
	     	 Client.GetInfo(SystemInfo[0]+"dsms", builder,new MyHandler(){
							@Override
							public void onSuccess(Object content) {  
								super.onSuccess(content);
								String[] array00 = ((String)content).split("\\|");
								// Only a five-part reply is used. Example: "0|4|0|1|2" hides 09,
								// shows 10 with 4, hides 11 and shows 12 with 3, the sum of parts
								// 3 and 4.
								if(array00.length == 5){
									if(Double.parseDouble(array00[0]) >0){
										manage_04_00_09_txt.setVisibility(View.VISIBLE);
										manage_04_00_09_txt.setText(array00[0]);
									}else{
										manage_04_00_09_txt.setVisibility(View.INVISIBLE);
									}
									if(Double.parseDouble(array00[1]) >0){
										manage_04_00_10_txt.setVisibility(View.VISIBLE);
										manage_04_00_10_txt.setText(array00[1]);
									}else{
										manage_04_00_10_txt.setVisibility(View.INVISIBLE);
									}
									if(Double.parseDouble(array00[2]) >0){
										manage_04_00_11_txt.setVisibility(View.VISIBLE);
										manage_04_00_11_txt.setText(array00[2]);
									}else{
										manage_04_00_11_txt.setVisibility(View.INVISIBLE);
									}
									// Parts 3 and 4 are parsed as integers, so a decimal value
									// there throws NumberFormatException.
									if(Integer.valueOf(array00[3]) + Integer.valueOf(array00[4]) >0){
										manage_04_00_12_txt.setVisibility(View.VISIBLE);
										manage_04_00_12_txt.setText((Integer.valueOf(array00[3]) + Integer.valueOf(array00[4]))+"");
									}else{
										manage_04_00_12_txt.setVisibility(View.INVISIBLE);
									}
								}
							}

						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
						}
	 	 });
		}
	 
		//获取冰库数量
		private void GetIceCount(){
			// Requests the stock count for user UserInfo[0] and company UserInfo[4] with DataType
			// t13_04_03.
			Asynhttpclient client = new Asynhttpclient();
	   		 StringBuilder builder = new StringBuilder();
	   		 builder.append("DataType=").append("t13_04_03")
	   		 			.append("&t13007=").append(UserInfo[0])
	   		 			.append("&t13011=").append(UserInfo[4]);
		        client.GetInfo(SystemInfo[0]+"dsms", builder, new MyHandler(){
	        	 @Override
			        public void onSuccess(Object content) {
	        		 super.onSuccess(content);//调用父对象中的方法
	        		  // "无数据", "请求失败" and "0" all hide the badge; any other text is shown as the
	        		  // count.
	        		  if(!((String)content).equals("无数据")){
	        			  if(!((String)content).equals("请求失败")){
	        				  if( ((String)content).equals("0")){
	        			      	 manage_04_00_ice_txt.setVisibility(View.INVISIBLE);
				        	  }else{
				        		  manage_04_00_ice_txt.setVisibility(View.VISIBLE);
				        		  // The stock frame is made visible only here, when a non-zero
				        		  // count arrives.
				        		  manage_04_00_ice.setVisibility(View.VISIBLE);
				        		  manage_04_00_ice_txt.setText((String)content);
				        	  }
	        			  }else{
	        				  manage_04_00_ice_txt.setVisibility(View.INVISIBLE);
	        			  }
	        		 }else{
	        		      manage_04_00_ice_txt.setVisibility(View.INVISIBLE);
	        		 }
	        	}
	        	@Override
			    public void onFailure(Object content) {
	        		super.onFailure(content);
	        		// Unlike the other queries, a failure here shows a message dialog through
	        		// menu.
	        		menu.MessageTxt("请求失败", "系统提示");
				} 
	        });
			
		}
		
		/**
		 * The teaching layout's Next button calls this on each click.
		 */
		public void Steps_manage(){
		}
		
		
}
