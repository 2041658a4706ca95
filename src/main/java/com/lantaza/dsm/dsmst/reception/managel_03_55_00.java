/*
 * Shows a filterable list of records loaded through Data_03_55, and either hands a picked record
 * back to the calling screen or opens managel_03_55_01 to edit it. onCreate reads the user, system
 * and permission arrays from the launching intent and picks either the plain layout or the
 * teaching-mode frame. initialization then binds the views, sets Category and the title from the
 * CallModule extra, and runs Get_main_list. Get_main_list refills the shared person00 field for
 * the current Category, and the inner adapter draws one row per entry of that field. Row clicks
 * branch on CallModule, while the tutorial advances through Steps_manage using the Steps and
 * Stepsing fields.
 */
package com.lantaza.dsm.dsmst.reception;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_55;
import com.lantaza.dsm.dsmst.datasever.Data_03_55;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the category tabs, the bottom menu, the search button
 * and the add button, and onClick dispatches each by view id.
 */
public class managel_03_55_00 extends ActionBarActivity implements OnClickListener {

	TextView manage_03_55_00_Title;
	EditText manage_03_55_00_00;
	TextView manage_03_55_00_02_00;
	TextView manage_03_55_00_02_01;
	TextView manage_03_55_00_02_02;
	TextView manage_03_55_00_02_03;
	ListView manage_03_55_00_03;
	LinearLayout managel_03_55_00_Add;
	
	Intent Intent00;
	
	menu menu;
	Data_03_55 data_03_55;
	/**
	 * Label of this screen, passed to menu.onClick_toALL as the origin of each bottom-menu jump.
	 */
	String thisclass="管理";
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	
	/**
	 * First adapter attached in initialization. Get_main_list later swaps in new
	 * Myadapter_mainlist instances, and every one of them reads person00 through the outer field,
	 * so whichever adapter is attached sees the list last stored there.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	List<Machine_03_55> person00 = new ArrayList<Machine_03_55>();
	/**
	 * Category is the filter passed to the data query: empty means all, otherwise "采购", "销售" or
	 * "两者". It is set by the tab clicks or forced by CallModule.
	 */
	String Examine = "";
	String Category = "";
	String VisitRoute = "";
	/**
	 * Name of the screen that launched this one. It stays empty unless the intent supplies it, and
	 * empty means a row click opens the editor instead of returning a result.
	 */
	String CallModule = "";
	float Interface_Font_Size =12;
	/**
	 * Both sizes default to 12 until initialization reads the saved values through FlieSever; only
	 * Detail_Font_Size is applied to the row fields.
	 */
	float Detail_Font_Size =12;
	
	//教学模式的内容
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	/**
	 * Current tutorial step index, switched on by each Steps_0x method.
	 */
	int Steps = 0;
	/**
	 * True while a tutorial animation is running, so taps on the Next button are ignored until the
	 * animation handler sets it back to false.
	 */
	boolean Stepsing = false;
	/**
	 * Defaults to 0 when the extra is absent; any value other than Machine_Teach_ID.Normal turns
	 * on the tutorial frame.
	 */
	int TeachingModeId = 0;	
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	Machine_Teach machine_teach;
	//教学模式的内容
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		
		// These three arrays are passed on to menu and to every managel_03_55_01 launch.
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this,SystemInfo,UserInfo,permission);
		
		
		//教学模式------------------------
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
			
		// The tutorial layout hosts this screen's own layout inside teachingmode_include, so the
		// view ids looked up in initialization resolve in both branches.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
				
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			// Each tap on the tutorial Next button runs the step for the current TeachingModeId.
			teachingmode_Next.setOnClickListener(new OnClickListener() {	
				public void onClick(View v) {
					Steps_manage();
				}
			});
			// Clearing first keeps only one copy of the screen inside the include container.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_55_00, teachingmode_include, false));
			
	
			machine_teach = new Machine_Teach( this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.managel_03_55_00);
			//当没有教学模式的时候
			LinearLayout ty_manage_menu03_img = (LinearLayout)this.findViewById(R.id.ty_manage_menu03_img);
			// Outside the tutorial, the manage tab of the bottom menu gets the wms_30_01 drawable
			// as its background.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		//教学模式------------------------
		
		
		initialization();
		

		
		// Bottom menu tabs; onClick forwards each one to menu.onClick_toALL with its target label.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		
		
		findViewById(R.id.manage_03_55_00_Search).setOnClickListener(this);

		
		
	}

	/**
	 * Must run after setContentView because it looks views up by id, and it ends by loading the
	 * list once.
	 */
	public void initialization(){
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		
		manage_03_55_00_03 = (ListView)findViewById(R.id.manage_03_55_00_03);
		manage_03_55_00_03.setAdapter(mbaseAdapter);
		manage_03_55_00_00 = (EditText)findViewById(R.id.manage_03_55_00_00);
		manage_03_55_00_02_00 = (TextView)findViewById(R.id.manage_03_55_00_02_00);
		manage_03_55_00_02_01 = (TextView)findViewById(R.id.manage_03_55_00_02_01);
		manage_03_55_00_02_02 = (TextView)findViewById(R.id.manage_03_55_00_02_02);
		manage_03_55_00_02_03 = (TextView)findViewById(R.id.manage_03_55_00_02_03);
		manage_03_55_00_Title = (TextView)findViewById(R.id.manage_03_55_00_Title);
		managel_03_55_00_Add = (LinearLayout)findViewById(R.id.managel_03_55_00_Add);
		
		findViewById(R.id.manage_03_55_00_02_00).setOnClickListener(this);
		findViewById(R.id.manage_03_55_00_02_01).setOnClickListener(this);
		findViewById(R.id.manage_03_55_00_02_02).setOnClickListener(this);
		findViewById(R.id.manage_03_55_00_02_03).setOnClickListener(this);
		findViewById(R.id.manage_03_55_00_Search).setOnClickListener(this);
		findViewById(R.id.managel_03_55_00_Add).setOnClickListener(this);
		
		data_03_55 = new Data_03_55(this);
		
		// getStringExtra yields null when the extra is absent, so CallModule keeps its empty
		// default in that case.
		if (Intent00.getStringExtra("CallModule") != null){
			CallModule = Intent00.getStringExtra("CallModule");
		}
		//被其他单据调用时只用于选择客户,隐藏新建按钮
		if (CallModule.equals("销售单")){
			Category = "销售";
			manage_03_55_00_Title.setText("选择客户");
			managel_03_55_00_Add.setVisibility(View.INVISIBLE);
		}else if (CallModule.equals("采购单")){
			Category = "采购";
			manage_03_55_00_Title.setText("选择客户");
			managel_03_55_00_Add.setVisibility(View.INVISIBLE);
		}else if (CallModule.equals("陈列协议")){
			Category = "销售";
			manage_03_55_00_Title.setText("选择客户");
			managel_03_55_00_Add.setVisibility(View.INVISIBLE);
		}else if (CallModule.equals("退货单")){
			Category = "销售";
			manage_03_55_00_Title.setText("选择客户");
			managel_03_55_00_Add.setVisibility(View.INVISIBLE);
		}else if (CallModule.equals("销售策略")){
			Category = "销售";
			manage_03_55_00_Title.setText("选择客户");
			managel_03_55_00_Add.setVisibility(View.INVISIBLE);
		}
		
		Get_main_list();
	}
	
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.manage_03_55_00_Search:
			Get_main_list();			
			break; 
		case R.id.ty_manage_menu00: menu.onClick_toALL(v,"推荐",thisclass);break;
		case R.id.ty_manage_menu02: menu.onClick_toALL(v,"概览",thisclass);break;
		case R.id.ty_manage_menu03: menu.onClick_toALL(v,"管理",thisclass);break;
		case R.id.ty_manage_menu04: menu.onClick_toALL(v,"我的",thisclass);break;
		// Each tab click sets the filter and reloads; the empty string means no category filter.
		case R.id.manage_03_55_00_02_00:
			Category = "";
			Get_main_list();
			break;
		case R.id.manage_03_55_00_02_01:
			Category = "采购";
			Get_main_list();
			break;
		case R.id.manage_03_55_00_02_02:
			Category = "销售";
			Get_main_list();
			break;
		case R.id.manage_03_55_00_02_03:
			Category = "两者";
			Get_main_list();
			break;
		case R.id.managel_03_55_00_Add:
			// This local intent shadows the field. It opens the editor with no MaterialId, under
			// the same request code 19 that the row-click edit path uses.
			Intent Intent00 = new Intent(this, managel_03_55_01.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("TeachingModeId", TeachingModeId);
			startActivityForResult(Intent00,19);
			break;
		}
	}

	

	/**
	 * Finishes without calling setResult, so a calling screen receives no record.
	 */
	public void onClick_toLogon_00(View View00) {
		finish();
	}
	
	/**
	 * Repaints the four tabs, grey for all and then green for the one matching Category, and
	 * reloads person00. For example, Category "销售" turns tab 02_02 green and leaves the other
	 * three grey.
	 */
	private void Get_main_list(){
		
		manage_03_55_00_02_00.setTextColor(Color.rgb(182, 182, 182));
		manage_03_55_00_02_01.setTextColor(Color.rgb(182, 182, 182));
		manage_03_55_00_02_02.setTextColor(Color.rgb(182, 182, 182));
		manage_03_55_00_02_03.setTextColor(Color.rgb(182, 182, 182));
		
		manage_03_55_00_02_00.setClickable(true);
		manage_03_55_00_02_01.setClickable(true);
		manage_03_55_00_02_02.setClickable(true);
		manage_03_55_00_02_03.setClickable(true);
		
		if (Category.equals("")){
			manage_03_55_00_02_00.setTextColor(Color.rgb(58, 199, 51));
			manage_03_55_00_02_00.setClickable(true);
		}else if (Category.equals("采购")){
			manage_03_55_00_02_01.setTextColor(Color.rgb(58, 199, 51));
			manage_03_55_00_02_01.setClickable(true);
		}else if (Category.equals("销售")){
			manage_03_55_00_02_02.setTextColor(Color.rgb(58, 199, 51));
			manage_03_55_00_02_02.setClickable(true);
		}else if (Category.equals("两者")){
			manage_03_55_00_02_03.setTextColor(Color.rgb(58, 199, 51));
			manage_03_55_00_02_03.setClickable(true);
		}
			
		// The list is emptied and an adapter over it attached before the query, so the view shows
		// no rows until the new data is stored.
		person00.clear();
		manage_03_55_00_03.setAdapter(new Myadapter_mainlist());
		
		// The query uses the current Category and the first entry of UserInfo; the returned list
		// replaces person00 rather than filling the old one.
		person00 = data_03_55.t01_04_00(Category,UserInfo[0]);
		// A fresh adapter is attached only when the query returns a list.
		if (person00!=null){
			mbaseAdapter.notifyDataSetChanged();
			manage_03_55_00_03.setAdapter(new Myadapter_mainlist());
		}
	}
	/**
	 * Reads person00 from the enclosing activity on every call, so its count follows whatever list
	 * Get_main_list last stored.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter{

		@Override
		public int getCount() {
			return person00.size();
		}

		@Override
		public Object getItem(int position) {
			// Always returns 0; getView reads person00 directly instead of going through getItem.
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			  final Machine_03_55 person02 = person00.get(position);
			  // A new row view is inflated on every call; convertView is not reused.
			  View View00 = View.inflate(managel_03_55_00.this, R.layout.managel_03_55_00_mode, null);
			  TextView mode_03_55_00_00 = (TextView)View00.findViewById(R.id.mode_03_55_00_00);
			  TextView mode_03_55_00_01 = (TextView)View00.findViewById(R.id.mode_03_55_00_01);			  
			  TextView mode_03_55_00_03 = (TextView)View00.findViewById(R.id.mode_03_55_00_03);
			  TextView mode_03_55_00_04 = (TextView)View00.findViewById(R.id.mode_03_55_00_04);
			  TextView mode_03_55_00_05 = (TextView)View00.findViewById(R.id.mode_03_55_00_05);
			  TextView mode_03_55_00_06 = (TextView)View00.findViewById(R.id.mode_03_55_00_06);
			  TextView mode_03_55_00_07 = (TextView)View00.findViewById(R.id.mode_03_55_00_07);
			  TextView mode_03_55_00_09 = (TextView)View00.findViewById(R.id.mode_03_55_00_09);
			  TextView mode_03_55_00_19 = (TextView)View00.findViewById(R.id.mode_03_55_00_19);
			  TextView mode_03_55_00_No = (TextView)View00.findViewById(R.id.mode_03_55_00_No);
			  
			  mode_03_55_00_00.setTextSize(Detail_Font_Size);
			  mode_03_55_00_01.setTextSize(Detail_Font_Size);
			  mode_03_55_00_03.setTextSize(Detail_Font_Size);
			  mode_03_55_00_04.setTextSize(Detail_Font_Size);
			  mode_03_55_00_05.setTextSize(Detail_Font_Size);
			  mode_03_55_00_06.setTextSize(Detail_Font_Size);
			  mode_03_55_00_07.setTextSize(Detail_Font_Size);
			  mode_03_55_00_09.setTextSize(Detail_Font_Size);
			  mode_03_55_00_19.setTextSize(Detail_Font_Size);
			  mode_03_55_00_No.setTextSize(Detail_Font_Size);
			  
			  
			  // Every getter result goes through toString, so a null field throws a
			  // NullPointerException here.
			  mode_03_55_00_00.setText(person02.getT01000().toString());
			  mode_03_55_00_01.setText(person02.getT01001().toString());
			  mode_03_55_00_03.setText(person02.getT01003().toString());
			  mode_03_55_00_04.setText(person02.getT01004().toString());
			  mode_03_55_00_05.setText(person02.getT01005().toString());
			  mode_03_55_00_06.setText(person02.getT01006().toString());
			  mode_03_55_00_07.setText(person02.getT01007().toString());
				  
			  mode_03_55_00_09.setText(person02.getT01009().toString());
			  // T01009 is parsed as a number: zero or more shows green and below zero shows red,
			  // so "-3.5" is red and "0" is green. A non-numeric value throws
			  // NumberFormatException.
			  if (Double.parseDouble( person02.getT01009().toString() )>= 0){
				  mode_03_55_00_09.setTextColor(Color.rgb(122, 185, 0));
			  }else{
				  mode_03_55_00_09.setTextColor(Color.rgb(255, 37, 37));
			  }
			  
			  // Only the exact string "true" shows as "已审核"; any other value shows "未审核".
			  if (person02.getT01019().toString().equals("true")){
				  mode_03_55_00_19.setText("已审核");  
			  }else{
				  mode_03_55_00_19.setText("未审核");
			  }
			  // One-based row number, so position 0 shows "1".
			  mode_03_55_00_No.setText(String.valueOf(position+1));
			  
			  View00.setOnClickListener(new OnClickListener(){
			      public void onClick(View v){
		    		  // Eight fields in a fixed order: T01000, T01001, T01003, T01005, T01006,
		    		  // T01010, T01011, T01013. This order is what the calling screen receives.
		    		  String [] NewRecordArray = {person02.getT01000().toString(),person02.getT01001().toString(),person02.getT01003().toString(),person02.getT01005().toString(),person02.getT01006().toString(),person02.getT01010().toString(),person02.getT01011().toString(),person02.getT01013().toString()};
		    		  // Each caller gets its own result code: 7 for "销售单", 35 for "退货单", 8 for
		    		  // "采购单", 327 for "陈列协议" and 38 for "销售策略".
		    		  if (CallModule.equals("销售单")){
		    			  Intent Intent01 = new Intent();
		    			  Intent01.putExtra("NewRecordArray", NewRecordArray);
		    			  setResult(7, Intent01);
			    		  finish();		    			  
		    		  }else if(CallModule.equals("退货单")){
		    			  Intent Intent01 = new Intent();
		    			  Intent01.putExtra("NewRecordArray", NewRecordArray);
		    			  setResult(35, Intent01);
			    		  finish();
		    		  }else if (CallModule.equals("采购单")){
		    			  Intent Intent01 = new Intent();
		    			  Intent01.putExtra("NewRecordArray", NewRecordArray);
		    			  setResult(8, Intent01);
			    		  finish();
		    		  }else if (CallModule.equals("陈列协议")){
		    			  Intent Intent01 = new Intent();
		    			  // This branch puts the array under the key "RecordArray" instead of
		    			  // "NewRecordArray".
		    			  Intent01.putExtra("RecordArray", NewRecordArray);
		    			  setResult(327, Intent01);
			    		  finish();
		    		  }else if(CallModule.equals("")){
						  // With no caller, the row opens the editor for this record, passing
						  // T01000 as MaterialId under request code 19. Any other CallModule value
						  // makes the click do nothing.
						  Intent Intent00 = new Intent(managel_03_55_00.this, managel_03_55_01.class);
			    		  Intent00.putExtra("UserInfo", UserInfo);
			    		  Intent00.putExtra("SystemInfo", SystemInfo);
			    		  Intent00.putExtra("permission", permission);
			    		  Intent00.putExtra("MaterialId", person02.getT01000().toString());
						  Intent00.putExtra("TeachingModeId", TeachingModeId);
			    		  startActivityForResult(Intent00,19);		    			  
		    		  }else if(CallModule.equals("销售策略")){
		    			  Intent Intent01 = new Intent();
		    			  Intent01.putExtra("NewRecordArray", NewRecordArray);
		    			  setResult(38, Intent01);
			    		  finish();
		    		  }		    		  
			      }
			  });
			  
			return View00;
		}
	}
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		// Any request code is handled. The list reloads only when a returned intent carries Change
		// set to true, and a null intent skips the reload.
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null){
			if (data.getBooleanExtra("Change", false)){
				Get_main_list();
			}
		}
	}
	
	/**
	 * Dispatches the Next tap to the script for the active tutorial id; other ids do nothing.
	 */
	public void Steps_manage(){
		if (TeachingModeId == Machine_Teach_ID.AddCustomerl){
			Steps_01();
		}else if (TeachingModeId == Machine_Teach_ID.InWarehousel){
			Steps_02();
		}else if (TeachingModeId == Machine_Teach_ID.SalesOrderl){
			Steps_03();
		}
	}
	
	/**
	 * Has only step 0, which points at the add button. Its handler frees Stepsing without
	 * advancing Steps, so another Next tap replays the same step.
	 */
	public void Steps_01(){
		try{ 
			// Stepsing blocks a second tap while an animation is still running.
			if (Stepsing==false){
				Stepsing = true;
				switch(Steps){
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					machine_teach.setViewAnimation(managel_03_55_00_Add, 1, true, 0, 0, true, new Machine_Teach_Handler() {
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
						}
					});
					break;
				}
			}
		}catch ( Exception e ){
			// Any exception is shown through menu.MessageTxt with its message and the title "提示".
			menu.MessageTxt( e.getMessage(),"提示" );
		}
	}
	
	/**
	 * Three steps: point at the All tab, then at the first visible list row, then finish the
	 * activity. Each animation handler frees Stepsing and advances Steps by one.
	 */
	public void Steps_02(){
		try{ 
			if (Stepsing==false){
				Stepsing = true;
				switch(Steps){
				case 0:
					teachingmode_msg.setText("点击全部");
					machine_teach.setViewAnimation(manage_03_55_00_02_00, 1, true, 0, 0, false, new Machine_Teach_Handler() {
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps++;
						}
					});         
					break;
				case 1:
					// getChildCount counts the row views currently laid out, not person00 entries.
					// With none, the script jumps to step 2 and frees Stepsing at once, so the
					// next tap finishes.
					if (manage_03_55_00_03.getChildCount()==0){
						teachingmode_msg.setText("没有可用客户");
						Stepsing = false;
						Steps=2;
					}else{
						teachingmode_msg.setText("选择客户");
						machine_teach.setViewAnimation(manage_03_55_00_03.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler() {
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
					}
					break;
				case 2:    
					// Step 2 closes this screen, ending the tutorial here.
					finish();
					break;
				}
			}
		}catch ( Exception e ){
			menu.MessageTxt( e.getMessage(),"提示" );
		}
	}
	
	/**
	 * Runs the same script as Steps_02, used for the SalesOrderl tutorial id.
	 */
	public void Steps_03(){
		try{ 
			if (Stepsing==false){
				Stepsing = true;
				switch(Steps){
				case 0:
					teachingmode_msg.setText("点击全部");
					machine_teach.setViewAnimation(manage_03_55_00_02_00, 1, true, 0, 0, false, new Machine_Teach_Handler() {
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps++;
						}
					});
					break;
				case 1:
					// An empty list again skips straight to the finishing step.
					if (manage_03_55_00_03.getChildCount()==0){
						teachingmode_msg.setText("没有可用客户");
						Stepsing = false;
						Steps=2;
					}else{
						teachingmode_msg.setText("选择客户");
						machine_teach.setViewAnimation(manage_03_55_00_03.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler() {
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
					}
					break;
				case 2:    
					finish();
					break;
				}
			}
		}catch ( Exception e ){
			menu.MessageTxt( e.getMessage(),"提示" );
		}
	}
}
