/*
 * Lists records fetched from a server, one numbered row each with an audit status, and opens
 * manage_03_57_01 to add a record or edit a tapped one. onCreate uses either the plain page or a
 * teaching-mode wrapper holding that same page, then initialization wires the list and add button
 * and starts the first load. Get_main_list clears person00, asks the server, parses the reply into
 * Machine_03_57 objects and rebinds the adapter, which reads person00 directly. A child screen
 * that returns with the "Change" flag set triggers a reload, and in teaching mode the Next button
 * runs guided steps.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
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
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_57;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_57_00 extends ActionBarActivity implements OnClickListener{

	menu menu;
	String[]	UserInfo;
	String[]	SystemInfo;
	int[]		permission;	
	/**
	 * Keeps the launching intent; its UserInfo, SystemInfo and permission arrays are forwarded
	 * unchanged to each child screen.
	 */
	Intent Intent00;
	String thisclass="管理";

	ListView  main_030701;
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	List<Machine_03_57> person00	= new ArrayList<Machine_03_57>();
	/**
	 * Sent as the Examine filter of the list request; the shown code never changes it from empty.
	 */
	String	Examine="";

	LinearLayout 	manage_03_57_00_Add;
	EditText     	manage_03_57_00_00;

	Machine_Teach machine_teach;
	FrameLayout teachingmode_main;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	TextView teachingmode_Next_Txt;
	LinearLayout teachingmode_Next;
	LinearLayout teachingmode_include;
	int 	Steps=0;
	/**
	 * Guards against re-entry: set when a step animation starts and cleared in its callback, so
	 * taps on Next during an animation are ignored.
	 */
	boolean 	Stepsing=false;	
	int			TeachingModeId=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent00=getIntent();
		UserInfo	= Intent00.getStringArrayExtra("UserInfo");
		SystemInfo	= Intent00.getStringArrayExtra("SystemInfo");

		permission=Intent00.getIntArrayExtra("permission");
	    menu = new menu(this,SystemInfo,UserInfo,permission);	    

	    //判断是否是教学模式
	    TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
	    if(TeachingModeId!=Machine_Teach_ID.Normal){
	    	setContentView(R.layout.teachingmode);

			teachingmode_main = (FrameLayout) this.findViewById(R.id.teachingmode_main);
		    teachingmode_include = (LinearLayout) this.findViewById(R.id.teachingmode_include);	    	
		    teachingmode_Next = (LinearLayout) this.findViewById(R.id.teachingmode_Next);	    	
		    teachingmode_Next_Txt = (TextView) this.findViewById(R.id.teachingmode_Next_Txt);
		    teachingmode_msg = (TextView) this.findViewById(R.id.teachingmode_msg);
		    teachingmode_hand = (TextView) this.findViewById(R.id.teachingmode_hand);
		    
		    teachingmode_Next.setOnClickListener(new OnClickListener() { 
		    	public void onClick(View v) {Steps_manage();}
		    });
		    teachingmode_include.removeAllViews();
		    // The regular page is placed inside the teaching wrapper, so the view ids looked up
		    // later exist in both modes.
		    teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_57_00, teachingmode_include,false));
		    machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
	    }else{	    		    	
	    	setContentView(R.layout.manage_03_57_00);
	    	LinearLayout ty_manage_menu03_img = (LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
	    	// Highlights the current tab; only the normal layout does this.
	    	ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
	    }	    
		// Must follow setContentView, because initialization looks up views of the chosen layout.
		initialization();			
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	@Override		
	public void onClick(View vs) {
		switch (vs.getId()){
	         // Each tab passes its target label and this screen's label to menu.onClick_toALL.
	         case R.id.ty_manage_menu00:menu.onClick_toALL(vs,"推荐",thisclass);break;
	         case R.id.ty_manage_menu02:menu.onClick_toALL(vs,"概览",thisclass);break;	         
	         case R.id.ty_manage_menu03:menu.onClick_toALL(vs,"管理",thisclass);break;	         
	         case R.id.ty_manage_menu04:menu.onClick_toALL(vs,"我的",thisclass);break;	         
		}
	} 

	public void onClick_toLogon_00(View  v){finish();} 

	public void initialization(){
		main_030701=(ListView) findViewById(R.id.main_030701);
		main_030701.setAdapter(mbaseAdapter); 

		manage_03_57_00_00 = (EditText) findViewById(R.id.manage_03_57_00_00);
		manage_03_57_00_Add=(LinearLayout) findViewById(R.id.manage_03_57_00_Add);
		manage_03_57_00_Add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_03_57_00.this,manage_03_57_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
			    // Only the add path forwards TeachingModeId; row taps open the same screen without
			    // it.
			    Intent00.putExtra("TeachingModeId",TeachingModeId);
				// Request code 17 is shared with row taps; onActivityResult ignores the code and
				// checks only the returned flag.
				startActivityForResult(Intent00,17);
				
			}
		});
		Get_main_list();
	}

	//---------------------------------------------------Web-----------------------------------------------------
	private void Get_main_list(){
		person00.clear();
		String   UserId = UserInfo[0];
		// With flag 156 set, an empty UserId is sent instead of UserInfo[0].
		if (permission[156] == 1) {
			UserId = "";
		}
		// The adapter stays detached until a reply is parsed, so a reply with no rows or a failed
		// request leaves the list blank.
		main_030701.setAdapter(null);
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder dataStr = new StringBuilder();	 
		// Builds a key=value body joined by "&", for example
		// "DataType=t21_04_02&KeyWord=&Examine=&UserId=&CompanyId=" followed by UserInfo[4].
		dataStr.append("DataType=").append("t21_04_02")
		.append("&KeyWord=").append("")
		.append("&Examine=").append(Examine)
		.append("&UserId=").append(UserId)
		.append("&CompanyId=").append(UserInfo[4])
		;
		// The endpoint is SystemInfo[1] with "dsmc" appended.
		client.GetInfo(SystemInfo[1]+"dsmc", dataStr, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String result=(String)content;
				// These two replies add no rows.
				if(result.equals("无数据")||result.equals("请求失败")){              
				}else{
					 // Rows are split on "<huanhang>" and fields on "|". A row such as "a|b|c|d"
					 // becomes Machine_03_57("a","b","c","d"). A row with fewer than four fields
					 // throws ArrayIndexOutOfBoundsException.
					 String[] items=result.split("<huanhang>");
					if(result.length()>0){
						for (int i = 0; i < items.length; i++) {
							String[] item=items[i].split("\\|");
							Machine_03_57 person=
							new Machine_03_57(
									item[0],
									item[1],
									item[2],
									item[3]);
							person00.add(person);
						}
						mbaseAdapter.notifyDataSetChanged();
						// Reattaching makes the list redraw from the refilled person00.
						main_030701.setAdapter(mbaseAdapter);   	  
					}	  
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);	        	 
				// Any request failure shows the same message box.
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
	//-----------------------------------------------------------------------------------------------------------------------------------------------------------
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		//记录条数
		public int getCount() {
			return person00.size();
		}
		public Object getItem(int arg0) {
			// Returns 0 rather than a record; getView reads person00 by position itself.
			return 0;
		}
		// 列表的任意一项所对应的ID
		public long getItemId(int position) {
			return position;
		} 

		//获取每行的视图
		public View getView(int position, View convertView, ViewGroup parent) {
			final Machine_03_57 person02 = person00.get(position);
			// Inflates a new row on every call instead of reusing convertView.
			View vd02 = View.inflate(manage_03_57_00.this, R.layout.manage_03_57_00_mode, null);
			TextView mode_03_57_00_No = (TextView)vd02.findViewById(R.id.mode_03_57_00_No);
			TextView mode_03_57_00_01 = (TextView)vd02.findViewById(R.id.mode_03_57_00_01);
			TextView mode_03_57_00_02 = (TextView)vd02.findViewById(R.id.mode_03_57_00_02);
			// Row numbers start at 1, so position 0 shows "1".
			mode_03_57_00_No.setText(""+(position+1));
			mode_03_57_00_01.setText(person02.getT21001().toString());
			// Only the exact text "false" shows 未审核; any other value, including an empty one,
			// shows 已审核.
			if (person02.getT21002().toString().equals("false")) {
				mode_03_57_00_02.setText("未审核");
			} else {
				mode_03_57_00_02.setText("已审核");
			}
			
			vd02.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent01	= new Intent(manage_03_57_00.this,manage_03_57_01.class);
					Intent01.putExtra("UserInfo", UserInfo);
					Intent01.putExtra("SystemInfo", SystemInfo);
					Intent01.putExtra("permission", permission);
					// The record's first field is passed as MaterialId so the child screen opens
					// that record.
					Intent01.putExtra("MaterialId", person02.getT21000().toString());					
					startActivityForResult(Intent01,17);
				}
			});
			return vd02;
		}
	}
	
	
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// data is null when the child finishes without setting a result, and then nothing is
		// reloaded.
		if (data!=null){
			if (data.getBooleanExtra("Change",false)) Get_main_list();
		}
	}

	
	//---------------------------------------------------教学模式-----------------------------------------------------
	public void Steps_manage() {
		// Only the AddVisitRoutes teaching id has steps; any other id makes Next do nothing.
		if(TeachingModeId==Machine_Teach_ID.AddVisitRoutes){Steps_01();}
	}
	public void Steps_01(){
		try {
			// Leaves at once while a previous step is still animating.
			if(Stepsing==false){Stepsing=true;}else{return;}
			switch (Steps) {
			case 0:teachingmode_msg.setText("点击新建按钮");
			// Points at the add button; the callback clears Stepsing once the animation reports
			// success.
			machine_teach.setViewAnimation(manage_03_57_00_Add,1,true,0,0,true,new Machine_Teach_Handler(){public void onSuccess(Object content){
			super.onSuccess(content);Stepsing=false;}});
			break;
			}
		} catch (Exception e) { menu.MessageTxt(e.getMessage(), "提示"); }
	}
}
