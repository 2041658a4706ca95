/*
 * Shows a server-fetched list of product categories and opens the detail screen manage_03_54_01 to
 * create or edit one, reloading the list when that screen reports a change. Get_main_list clears
 * person00, fetches rows asynchronously, parses them into Machine_03_54 objects and reattaches the
 * adapter that reads from person00. When TeachingModeId is not Normal, the category layout is
 * nested inside a teaching frame, and its Next button drives Steps_manage and Steps_01.
 * initialization() must run after setContentView, because it looks up views that only exist once
 * the layout is set.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_54;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_54_00 extends ActionBarActivity implements View.OnClickListener{
	
	/********************************************************************************/
	/* 程序： 进销存软件						        */
	/* 窗体 ： 管理_产品分类						 */
	/********************************************************************************/
	
	//Import menu
	com.lantaza.dsm.backstage.function.menu menu;
	Intent Intent00;
	/**
	 * UserInfo[4] is sent as CompanyId, and SystemInfo[1] is the prefix of the request URL;
	 * permission[25] gates the create button.
	 */
	String UserInfo[]; 
	String SystemInfo[];
	int permission[];
	
	String thisclass = "管理";
	
	//control
	ListView main_030701;
	EditText manage_03_54_00_00;
	LinearLayout manage_03_54_00_Add;	

	
	//BaseAdapter
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	
	/**
	 * Backs Myadapter_mainlist; Get_main_list empties it before each fetch and refills it from the
	 * response.
	 */
	List<Machine_03_54> person00 = new ArrayList<Machine_03_54>();	
	
	/**
	 * Sent as the Examine request parameter; nothing in this class assigns it, so it stays empty
	 * here.
	 */
	String Examine = "";
	
	
	//制造教学
	Machine_Teach machine_teach;
	/**
	 * Steps selects the case in Steps_01; Stepsing blocks another step from starting while an
	 * animation is still running.
	 */
	int Steps = 0;
	boolean Stepsing = false;	
	int TeachingModeId = 0;
	
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;	
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		Intent00 = getIntent();
		//Import menu
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");		
		permission = Intent00.getIntArrayExtra("permission");		
		menu = new menu(this,SystemInfo,UserInfo,permission);
		
		
		//制造教学来这里的，如果不相同，就用教学layout
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the normal layout is inflated into teachingmode_include, so the same
		// view ids still resolve for initialization() and the menu listeners below.
		if (TeachingModeId != Machine_Teach_ID.Normal){
			// 设置第一个布局
			this.setContentView(R.layout.teachingmode);		
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);		
			teachingmode_Next_Txt  = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg  = (TextView) findViewById(R.id.teachingmode_msg);		
			teachingmode_hand  = (TextView) findViewById(R.id.teachingmode_hand);

			teachingmode_Next.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {			
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			// Inflating with attachToRoot false and then calling addView attaches the layout
			// exactly once, using the container's layout params.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_54_00,teachingmode_include, false));
			// machine_teach exists only in teaching mode, which is the only mode where the Next
			// button can reach Steps_01.
			machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);		
		}else{
			//非教学模式
			setContentView(R.layout.manage_03_54_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout)this.findViewById(R.id.ty_manage_menu03_img);
			// Highlights the Manage tab icon; this only happens in normal mode.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		
		
		//控件初始
		initialization();
		
		//加入监听器
		this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);//推荐
		this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);//概览
		this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);//管理
		this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);//我的	
		
	}
	
	public void initialization()
	{
		
		main_030701 = (ListView)findViewById(R.id.main_030701);
		main_030701.setAdapter(mbaseAdapter);	
		
		manage_03_54_00_00 = (EditText)findViewById(R.id.manage_03_54_00_00);		
		manage_03_54_00_Add = (LinearLayout)findViewById(R.id.manage_03_54_00_Add);
		
		manage_03_54_00_Add.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// A value of 0 denies creation; any other value opens the detail screen with no
				// record id.
				if (permission[25] == 0){
					menu.MessageTxt("无此权限","提示");
				}else{			
					Intent Intent00 = new Intent(manage_03_54_00.this,manage_03_54_01.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					//制造教学
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					// Uses the same request code 18 as the row click; onActivityResult does not
					// check the code, so both paths behave the same.
					startActivityForResult(Intent00,18);
				}
			}
		});
		
		Get_main_list();
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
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
		default:
			break;
		}
	}
	
	/**
	 *  用户登录页面返回功能
	* @Methods Name onClick_toLogon_00
	* @Return void
	 */
	public void onClick_toLogon_00(View view){
		this.finish();
	}
	
	


	/**
	 * 异步得到产品分类的主界面数据 
	* @Methods Name Get_main_list
	* @Return void
	 */
	private void Get_main_list() {
		person00.clear();
		// Detaching the adapter keeps the emptied list off screen until new rows arrive.
		main_030701.setAdapter(null);
		Asynhttpclient client=new Asynhttpclient();
	    
	    StringBuilder str = new StringBuilder();	    
	    // Builds form-style parameters; KeyWord is always sent empty, so no filter text goes to
	    // the server.
	    str.append("DataType=").append("t15_04_02");	
	    str.append("&KeyWord=").append("");
		str.append("&Examine=").append(Examine);	
		str.append("&CompanyId=").append(UserInfo[4]);
	    
	    // The endpoint is SystemInfo[1] with "dsmc" appended.
	    client.GetInfo(SystemInfo[1] + "dsmc", str, new MyHandler(){

	    	@Override
	    	public void onSuccess(Object content) {			
	    		super.onSuccess(content);
	    		String str00 = (String) content;
	    		// The "无数据" and "请求失败" responses leave person00 empty and the adapter detached, so
	    		// the list stays blank.
	    		if (str00.equals("无数据")) 
	    		{
	    		}
	    		else if (str00.equals("请求失败")) 
				{
				}
	    		else 
	    		{
	    			// Rows are separated by "<huanhang>" and fields by "|". For example,
	    			// "1|A|false|x<huanhang>2|B|true|y" yields two items; a row with fewer than
	    			// four fields throws ArrayIndexOutOfBoundsException.
	    			String[] str01 = str00.split("<huanhang>");

	    			// An empty response skips parsing, because split("") would otherwise produce
	    			// one empty row.
	    			if (str00.length() > 0) 
	    			{
	    				for (int i = 0; i < str01.length; i++) 
	    				{
	    					String[] str02 = str01[i].split("\\|");
	    					Machine_03_54 person = new Machine_03_54(str02[0],str02[1],str02[2],str02[3]);
	    					person00.add(person);	
	    				}
	    				mbaseAdapter.notifyDataSetChanged();
	    				// The adapter is reattached because it was detached at the start of the
	    				// fetch.
	    				main_030701.setAdapter(mbaseAdapter);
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null)
		{		
			// The list reloads only when the detail screen returns Change=true; a back press that
			// returns no data keeps the current rows.
			if (data.getBooleanExtra("Change", false))
			{
				Get_main_list();
			}
		}

	}	   
	
	
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
	
		@Override
		public int getCount() {
			return person00.size();
		}
	
		@Override
		public Object getItem(int position) {
			// Returns 0 rather than the item, so code that needs a row must read person00
			// directly.
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			
			final Machine_03_54 person02 = person00.get(position);
			// A new row view is inflated on every call and convertView is never reused.
			View View00 = View.inflate(manage_03_54_00.this, R.layout.manage_03_54_00_mode,null); 
			
			TextView mode_03_54_00_No = (TextView)View00.findViewById(R.id.mode_03_54_00_No);
			TextView mode_03_54_00_01 = (TextView)View00.findViewById(R.id.mode_03_54_00_01);
			TextView mode_03_54_00_02 = (TextView)View00.findViewById(R.id.mode_03_54_00_02);
			
			mode_03_54_00_01.setText(person02.getT15001().toString());
			mode_03_54_00_02.setText(person02.getT15002().toString());
			
			// Row numbers are 1-based, so position 0 shows "1".
			mode_03_54_00_No.setText("" + (position + 1));
			
			// Overwrites the text set two lines above: a value of exactly "false" shows 未审核, and
			// any other value shows 已审核.
			if (person02.getT15002().toString().equals("false")) {
				mode_03_54_00_02.setText("未审核");
			}else {
				mode_03_54_00_02.setText("已审核");
			}
			
			
			//加入监听器
			View00.setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_03_54_00.this,manage_03_54_01.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					// The getT15000 value is passed as MaterialId so the detail screen opens this
					// existing record.
					Intent00.putExtra("MaterialId",person02.getT15000().toString());
					startActivityForResult(Intent00,18);	


				}
			});
			
			return View00;
		}
	}
	
	
	/**
	 * 制造教学
	 * 
	 */



	public void Steps_manage() {				
		//新增管理
		if (TeachingModeId == Machine_Teach_ID.AddProductCategory) {
			// Only the AddProductCategory teaching id has steps; any other id makes the Next
			// button do nothing.
			Steps_01();
		}
	}
	
	public void Steps_01(){
		try {
			// The flag is set before the animation starts and cleared in its onSuccess callback,
			// so repeated Next taps are ignored in between.
			if(!Stepsing){ 
				Stepsing = true;						
				switch(Steps){
				case 0:	
					teachingmode_msg.setText("点击新建按钮");
					machine_teach.setViewAnimation(manage_03_54_00_Add, 1, true, 0, 0, true, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);		
							Stepsing = false;
						}					
					});									
					break;
				case 1:	
					break;
				}
			}
		} catch (Exception e) {
			// An exception is shown to the user as a dialog with its message instead of crashing
			// the activity.
			menu.MessageTxt(e.getMessage(), "提示");
		}		
	}


}
