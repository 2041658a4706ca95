/*
 * Lists the units that Data_03_53 returns for the current user, and opens managel_03_53_01 to add
 * a unit or edit one. onCreate reads the user, system, permission and teaching-mode extras from
 * the launching intent and builds either the plain layout or the teaching frame. initialization
 * then binds the ListView and calls Get_main_list, which refills person00. Each row's text is read
 * from person00 by Myadapter_mainlist. The editor is started with request code 17, and
 * onActivityResult reloads the list when the returned intent carries a true "Change" extra.
 */
package com.lantaza.dsm.dsmst.reception;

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
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_53;
import com.lantaza.dsm.dsmst.datasever.Data_03_53;

import java.util.ArrayList;
import java.util.List;

public class managel_03_53_00 extends ActionBarActivity implements OnClickListener {
	/* Menu */
	 menu menu;
	 /* Teach */
	 Machine_Teach machine_teach;
	 FrameLayout teachingmode_main ;
	 LinearLayout teachingmode_include ;
	 LinearLayout teachingmode_Next ;
	 TextView teachingmode_Next_Txt ;
	 TextView teachingmode_msg ;
	 TextView teachingmode_hand ;

	 
	 ListView manage_03_53_01_ListView;
	 EditText manage_03_53_00_00;
	 
	 String [] UserInfo;
	 String [] SystemInfo; 
	 int []permission;
	 /**
	  * Passed as the current tab to menu.onClick_toALL on every bottom-menu click.
	  */
	 String thisclass = "管理";
	 Data_03_53 data_03_53;
	 /**
	  * Every Myadapter_mainlist instance reads person00 directly, so any instance set on the
	  * ListView shows the current list.
	  */
	 BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	 /**
	  * Replaced by the list reference from t13_04_00 rather than filled in place; getCount and
	  * getView read it on each call.
	  */
	 List<Machine_03_53> person00 = new ArrayList<Machine_03_53>();//单位列表
	 
	 String Examine = "";
	 
	 float Interface_Font_Size = 12;
	 float	Detail_Font_Size  = 12;
	 
	 /**
	  * Index of the teaching step that runs on the next Next tap; Stepsing stays true while a
	  * step's animation runs.
	  */
	 int Steps = 0;
	 boolean Stepsing = false;
	 
	 /**
	  * Stays 0 when the extra is absent and is forwarded to the editor so it uses the same mode.
	  */
	 int TeachingModeId = 0;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Intent Intent00 = getIntent();
			UserInfo = Intent00.getStringArrayExtra("UserInfo");			
			SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
			permission = Intent00.getIntArrayExtra("permission"); 
			menu = new menu(this,SystemInfo,UserInfo,permission);
			TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0 );
			// Any id other than Normal wraps the screen in the teaching frame and inflates the
			// screen layout inside it, so the findViewById calls below still find its views.
			if (TeachingModeId != Machine_Teach_ID.Normal){
				setContentView(R.layout.teachingmode);
				teachingmode_main= (FrameLayout)findViewById(R.id.teachingmode_main);
				teachingmode_include= (LinearLayout)findViewById(R.id.teachingmode_include);
				teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
				teachingmode_Next_Txt= (TextView)findViewById(R.id.teachingmode_Next_Txt);
				teachingmode_msg= (TextView)findViewById(R.id.teachingmode_msg);
				teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
				teachingmode_Next.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						Steps_manage();
					}});
				
				teachingmode_include.removeAllViews();//清空教学模式的内容区域
				teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_53_00, teachingmode_include,false));//加载布局文件；
				machine_teach  = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
				
			}else{
				setContentView(R.layout.managel_03_53_00);	
				LinearLayout ty_manage_menu03_img = (LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
				// Only the plain layout gets this background on the manage tab; teaching mode
				// leaves it unset.
				ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
			}
			// These lookups run after either branch, so both the plain layout and the teaching
			// frame must contain the four menu ids.
			this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);	
			this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
			this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
			this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
			// Must follow setContentView, because initialization looks up the ListView in the
			// content just set.
			initialization();

		}
		public void initialization(){
			// Both sizes are read here, but only Detail_Font_Size is applied, to the row text.
			Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
			Detail_Font_Size = FlieSever.ReadFontSize(this);
			manage_03_53_01_ListView = (ListView)findViewById(R.id.manage_03_53_01_ListView);
			manage_03_53_01_ListView.setAdapter( mbaseAdapter );
			
			data_03_53 = new Data_03_53(this);
			Get_main_list();
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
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
		public void onClick_toLogon_00(View view){
			finish();
		} 
		/**
		 * No MaterialId extra is sent, so the editor finds it null, hides its delete button and
		 * treats the record as new.
		 */
		public void onClick_tomain_03_53_01(View view){
			Intent Intent00 = new Intent(this,managel_03_53_01.class);
			Intent00.putExtra("UserInfo",UserInfo);		
			Intent00.putExtra("SystemInfo",SystemInfo);
			Intent00.putExtra("permission",permission);
			Intent00.putExtra("TeachingModeId", TeachingModeId );
			startActivityForResult(Intent00,17);
		}
		private void Get_main_list(){
			// The list is cleared and a fresh adapter is set first, so it shows empty if t13_04_00
			// returns null.
			person00.clear();
			manage_03_53_01_ListView.setAdapter(new Myadapter_mainlist());
			// Needs UserInfo to be non-null with at least one element; its first entry is the user
			// key for the query.
			List<Machine_03_53> units = data_03_53.t13_04_00("", UserInfo[0]); /* 获取单位列表数据 */
			if (units!=null){
				person00 = units;
				mbaseAdapter.notifyDataSetChanged();
				// A fresh adapter is set again after person00 points at the new list.
				manage_03_53_01_ListView.setAdapter(new Myadapter_mainlist());
			}
		}
		
		
		private class Myadapter_mainlist extends BaseAdapter implements ListAdapter{
			public int getCount() {
				return person00.size();  //返回ListView Item总数
			} 
			public Object getItem(int position) {
				// Returns 0 for every position; row data comes straight from person00 in getView.
				return 0;
			}
			public long getItemId(int position) {
				return position;
			}
			public View getView(int position, View convertView, ViewGroup parent) { //绑定View
				View View00;
				Machine_03_53 person02 = person00.get(position);
				// A new row view is inflated on every call; convertView is not reused.
				View00 = View.inflate(managel_03_53_00.this, R.layout.managel_03_53_00_mode, null);// 把布局 转成View
				TextView mode_03_53_00_00 = (TextView) View00.findViewById(R.id.mode_03_53_00_00);
				TextView mode_03_53_00_01 = (TextView) View00.findViewById(R.id.mode_03_53_00_01);
				TextView mode_03_53_00_02 = (TextView) View00.findViewById(R.id.mode_03_53_00_02);

				mode_03_53_00_00.setTextSize(Detail_Font_Size);
				mode_03_53_00_01.setTextSize(Detail_Font_Size);
				mode_03_53_00_02.setTextSize(Detail_Font_Size);

				
				mode_03_53_00_00.setText(person02.getT13000().toString());
				mode_03_53_00_01.setText(person02.getT13001().toString());
				// The third value shows 未审核 only when its string is exactly "false"; any other
				// string, "true" included, shows 已审核.
				if (person02.getT13002().toString().equals("false")){
					mode_03_53_00_02.setText("未审核");
				}else{
					mode_03_53_00_02.setText("已审核");
				}
				return View00;
			}
		}
		public void onClick_toEdit(View view){	
			// Scans only the rows the ListView has built as children at the moment of the click.
			// Any row whose container is pressed starts the editor, with that row's first column
			// passed as MaterialId. If no row is pressed, nothing happens.
			int count = manage_03_53_01_ListView.getChildCount();
			for (int i0 = 0 ; i0 < count ; i0++){
				LinearLayout mode_03_53_00_id = (LinearLayout)manage_03_53_01_ListView.getChildAt(i0).findViewById(R.id.mode_03_53_00_id);	/* 获取存放在每一个item view中的LinearLayout控件 */
				TextView mode_03_53_00_00 = (TextView)manage_03_53_01_ListView.getChildAt(i0).findViewById(R.id.mode_03_53_00_00);
				if (mode_03_53_00_id.isPressed()){
					Intent Intent00 = new Intent(this,managel_03_53_01.class);
					Intent00.putExtra("UserInfo",UserInfo);		
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("MaterialId",mode_03_53_00_00.getText().toString());
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent00,17);
				}
			}
		
		}
		 /* 判断是否Up date */
		 @Override 
		 protected void onActivityResult(int RequestCode,int Resultcode,Intent data){
			super.onActivityResult(RequestCode, Resultcode, data);
			// data is null when the editor finishes without a result, such as after back with no
			// change; the list is then not reloaded.
			if (data!=null){
				if (data.getBooleanExtra("Change", false)){
					Get_main_list(); /* 重新获取最新的单位列表数据 */
				}
			}
		}	
		 /** Steps */
		public void Steps_manage(){
			// Only the AddUnitl mode has a script here; in every other mode Next taps do nothing.
			if (TeachingModeId  == Machine_Teach_ID.AddUnitl){
				Steps_01();
			}
			
		}
		public void Steps_01(){
			try{
				// Ignores Next taps until the running animation's handler clears Stepsing.
				if (!Stepsing ){
					Stepsing = true;
					switch (Steps){
						case 0:
							teachingmode_msg.setText("点击新建按钮");
							// Points at the Add button; Steps is not advanced, so a later Next tap
							// runs this same step again.
							machine_teach.setViewAnimation(this.findViewById(R.id.managel_03_53_00_Add), 1, true, 0, 0, true, new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
								}
							});
							break;
					}
				}
			}catch(Exception e){
				// Any exception in a step is shown in a dialog with its message.
				menu.MessageTxt( e.getMessage() ,"提示" );
			}
		}
}
