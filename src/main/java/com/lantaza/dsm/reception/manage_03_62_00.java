/*
 * An Android screen that loads a list of records from a web service and opens manage_03_62_01 to
 * create a new record or edit an existing one. onCreate reads the user, system and permission
 * arrays from the launching intent and picks either the plain page layout or a teaching-mode
 * wrapper with the same page inflated inside it. It then wires the four menu buttons and calls
 * initialization, which binds the list and add button and starts the first fetch. Get_main_list
 * clears the shared person00 list and refills it from an asynchronous response, and
 * onActivityResult refetches when the child screen reports a change. In teaching mode the Next
 * button drives Steps_manage, and Stepsing blocks a new step while an animation is running.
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
import com.lantaza.dsm.backstage.myclass.Machine_03_62;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_62_00 extends ActionBarActivity  implements OnClickListener{
	Intent Intent00 ;
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * Indexed by position; entry 186 decides whether the user may add records, and a value of 0
	 * means no.
	 */
	int[] permission;
	menu menu ;
	String thisclass = "管理";
	
	EditText manage_03_62_00_00;
	ListView manage_03_62_00_ListView;
	LinearLayout manage_03_62_00_Add;
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	List<Machine_03_62> person00 = new ArrayList<Machine_03_62>();
	
	/**
	 * Sent unchanged as the Examine parameter of every list request.
	 */
	String Examine ="";
	
	//教学
	int Steps = 0;
	/**
	 * Set to true when a step starts and cleared by the animation's onSuccess callback, so Next
	 * clicks made during an animation are ignored.
	 */
	boolean Stepsing = false;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include,teachingmode_Next;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	Machine_Teach machine_teach;
	int TeachingModeId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");		
		menu = new menu(this ,SystemInfo , UserInfo , permission);	
		
		// Falls back to 0 when the extra is absent, and is then compared with
		// Machine_Teach_ID.Normal to choose the layout.
		TeachingModeId  = Intent00.getIntExtra("TeachingModeId", 0);		
		if(TeachingModeId != Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews(); 
			// The page is inflated without attaching and then added, so the later findViewById
			// calls for the list, add button and menu buttons find the same ids in both modes.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_62_00,teachingmode_include,false)); 
			machine_teach = new Machine_Teach(this,teachingmode_hand, teachingmode_Next, teachingmode_msg);
			
		}else{
			setContentView(R.layout.manage_03_62_00);	
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));	
		}	
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		initialization();		
	}
	public void initialization(){
		manage_03_62_00_ListView = (ListView) findViewById(R.id.manage_03_62_00_ListView);
		manage_03_62_00_Add = (LinearLayout) findViewById(R.id.manage_03_62_00_Add);
		
		
		
		manage_03_62_00_Add.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Without permission 186, a click only shows a message, and initialization also
				// hides this button.
				if(permission[186]==0){
					menu.MessageTxt("无此权限","提示");
				}else{
					Intent Intent00 = new Intent(manage_03_62_00.this ,manage_03_62_01.class );
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);	
					Intent00.putExtra("TeachingModeId", TeachingModeId);	
					// All child screens use request code 17, and onActivityResult does not check
					// the code, only the returned Change flag.
					startActivityForResult(Intent00,17);
				}
			}});
		
		manage_03_62_00_ListView.setAdapter(mbaseAdapter);
		
		Get_main_list();
		
		if(permission[186] == 0 ){
			// INVISIBLE keeps the button's space in the layout, whereas GONE would collapse it.
			manage_03_62_00_Add.setVisibility(View.INVISIBLE);	
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){  
            case R.id.ty_manage_menu00:
            	menu.onClick_toALL(v,"推荐",thisclass );
                break;   
            case R.id.ty_manage_menu02:
            	menu.onClick_toALL(v,"概览",thisclass );
                break;   
            case R.id.ty_manage_menu03:
            	menu.onClick_toALL(v,"管理",thisclass );
                break;   
            case R.id.ty_manage_menu04:
            	menu.onClick_toALL(v,"我的",thisclass );
                break;              
        }  
		
	}
	public void onClick_toLogon_00(View view) {
		finish();
	}
	
	private void Get_main_list() {
		person00.clear();
		// The adapter is detached while the request is pending and attached again only after rows
		// arrive, so an empty or failed response leaves the list without an adapter.
		manage_03_62_00_ListView.setAdapter(null);
		
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder Load_URL = new StringBuilder();
		Load_URL.append("DataType=").append("t34_04_01")
				.append("&KeyWord=").append("")
				.append("&Examine=").append(Examine)
				.append("&CompanyId=").append(UserInfo[4]);
		// The endpoint is SystemInfo[1] followed by "dsmc", and the query selects data type
		// t34_04_01 for the company id in UserInfo[4].
		client.GetInfo(new StringBuilder().append(
				SystemInfo[1]).append("dsmc").toString(), 
				Load_URL, new MyHandler() {
				
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String Return = (String) content;
					// These two strings are sentinel replies, and in both cases the list stays
					// empty.
					if (Return.equals("无数据")|| Return.equals("请求失败")) {

					} else {
						// Rows are separated by "<huanhang>" and fields by '|'; for example,
						// "a|b|c|d<huanhang>e|f|g|h" yields two records. A row with fewer than
						// four fields throws ArrayIndexOutOfBoundsException when s[3] is read.
						String t[] = Return.split("<huanhang>");
						if (Return.length() > 0) {
							for (int i = 0; i < t.length; i++) {
								String s[] = t[i].split("\\|");
								Machine_03_62 person = new Machine_03_62(s[0],s[1],s[2],s[3]);
								person00.add(person);
							}
							mbaseAdapter.notifyDataSetChanged();
							manage_03_62_00_ListView.setAdapter(mbaseAdapter);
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
	
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return person00.size();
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
			final Machine_03_62 person = person00.get(position);
			View View00 = View.inflate(manage_03_62_00.this,		
					R.layout.manage_03_62_00_mode, null);
			TextView manage_03_62_00_mode_No = (TextView) View00.findViewById(R.id.manage_03_62_00_mode_No);
			TextView manage_03_62_00_mode_01 = (TextView) View00.findViewById(R.id.manage_03_62_00_mode_01);
			TextView manage_03_62_00_mode_02 = (TextView) View00.findViewById(R.id.manage_03_62_00_mode_02);
			
			manage_03_62_00_mode_01.setText(person.gett34001().toString());
			// Rows are numbered from 1, so position 0 shows "1".
			manage_03_62_00_mode_No.setText(""+ (position + 1));
			
			// Only the exact text "false" in field gett34002 shows 未审核, and any other value shows
			// 已审核.
			if(person.gett34002().toString().equals("false")){
				manage_03_62_00_mode_02.setText("未审核");
			}else{
				manage_03_62_00_mode_02.setText("已审核");
			}
			
			View00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_03_62_00.this ,manage_03_62_01.class );
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);	
					// The record id from gett34000 tells the child screen which record to open,
					// whereas the add button sends no MaterialId.
					Intent00.putExtra("MaterialId", person.gett34000().toString());
					startActivityForResult(Intent00,17);
				}
			});
			
			return View00;
		}
	}
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// A child that returns no data or leaves Change unset does not trigger a reload, so the
		// current list stays as it is.
		if(data!=null&&data.getBooleanExtra("Change", false)){
			Get_main_list();
		}
	}
	
	
	/**
	 * Only the AddCustomerArea tutorial has steps on this screen, so Next does nothing in the
	 * other teaching modes.
	 */
	public void Steps_manage(){
		if(TeachingModeId == Machine_Teach_ID.AddCustomerArea){
			Steps_01();
		}
	}
	public void Steps_01(){
		try {  
			if(Stepsing == false){
				Stepsing = true;
				switch(Steps){
				case 0:
					teachingmode_msg.setText("点击新建按钮");
					// Animates the hint toward the add button, and Stepsing is released only when
					// Machine_Teach reports success, so an animation that never finishes keeps the
					// steps locked.
					machine_teach.setViewAnimation(manage_03_62_00_Add, 1, true, 0, 0, true,new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);		
							Stepsing = false;
						}
					});
					break;
				}
			}
		}catch (Exception e) { 
			// Any exception thrown while starting a step is shown to the user as a message dialog
			// instead of ending the activity.
			menu.MessageTxt(e.getMessage(), "提示");
        } 
	}
}
