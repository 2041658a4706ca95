/*
 * Shows a list of records loaded from a server, lets the user add one or open one in
 * manage_03_53_01, and reloads the list when that screen reports a change. onCreate reads the
 * user, system and permission arrays from the launching intent and picks a plain or teaching-mode
 * layout. initialization then binds the list and add button and starts Get_main_list, whose parsed
 * rows fill person00 for Myadapter_mainlist to draw. In teaching mode the Next button runs
 * Steps_manage, and the Stepsing flag blocks a new step until the current animation calls back.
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
import com.lantaza.dsm.backstage.myclass.Machine_03_53;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_53_00 extends ActionBarActivity implements OnClickListener{
	
	//系统信息
	String[] UserInfo,SystemInfo;
	
	Intent Intent00;
	String thisclass="管理";
	
	menu menu;
	
	/**
	 * Read by fixed index; the add button checks index 20, so the array must hold at least 21
	 * entries.
	 */
	int[] permission;
	
	EditText manage_03_53_00_00;
	
	LinearLayout manage_03_53_00_Add;
	ListView manage_03_53_01_ListView;

	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	List<Machine_03_53> person00 = new ArrayList<Machine_03_53>();
	
	/**
	 * Sent as the Examine filter in each list request; nothing in this class changes it, so it is
	 * always sent empty.
	 */
	String Examine = "";
	
	Machine_Teach machine_teach;//机器教学
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	
	/**
	 * Steps selects the teaching step, Stepsing is true while a step's animation runs, and
	 * TeachingModeId comes from the intent with Normal as the default.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo,UserInfo,permission);
        
        
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // Any mode other than Normal uses the teaching frame and inflates the normal screen inside
        // teachingmode_include, so the findViewById calls below still find the list, add button
        // and menu ids.
        if (TeachingModeId != Machine_Teach_ID.Normal){
        	setContentView(R.layout.teachingmode);
        	teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
    		teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
    		teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
    		teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
    		teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
    		teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
    		
    		teachingmode_Next.setOnClickListener(new OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Steps_manage();
    			}
    		});
    		
    		teachingmode_include.removeAllViews();
    		teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_53_00, teachingmode_include, false));
    		
    		machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else{
        	// In normal mode the third menu tab gets a highlighted background to mark this screen.
        	setContentView(R.layout.manage_03_53_00);
        	LinearLayout ty_manage_menu03_img = (LinearLayout)findViewById(R.id.ty_manage_menu03_img);
    		ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
        }
        
		// Must run after setContentView, because it looks up views that exist only once a layout
		// is set.
		initialization();
        
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }
	
	public void initialization(){
		manage_03_53_01_ListView = (ListView)findViewById(R.id.manage_03_53_01_ListView);
		manage_03_53_01_ListView.setAdapter(mbaseAdapter);
		
		manage_03_53_00_Add = (LinearLayout)findViewById(R.id.manage_03_53_00_Add);
		manage_03_53_00_Add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A zero at index 20 denies adding and shows a "no such permission" message; any
				// other value opens the editor.
				if(permission[20]==0){
					menu.MessageTxt("无此权限", "提示");
				}else{
					Intent Intent00 = new Intent(manage_03_53_00.this,manage_03_53_01.class);
		    		Intent00.putExtra("UserInfo", UserInfo);
		    		Intent00.putExtra("SystemInfo", SystemInfo);
		    		Intent00.putExtra("permission", permission);
		    		Intent00.putExtra("TeachingModeId", TeachingModeId);
		    		// The request code 17 is not checked in onActivityResult, so any returning
		    		// child can trigger a reload.
		    		startActivityForResult(Intent00, 17);
	    		}
			}
		});
		
		Get_main_list();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00:
			// thisclass is passed as the current tab, so the menu knows which screen the tap came
			// from.
			menu.onClick_toALL(v,"推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v,"概览", thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v,"管理", thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v,"我的", thisclass);
			break;
		}
	}
	public void onClick_toLogon_00(View view) {
		finish();
	}
	
	private void Get_main_list() {
		// The old rows are cleared and the adapter detached so no stale rows show while the
		// request is pending; the adapter is reattached only after a successful parse.
		person00.clear();
		manage_03_53_01_ListView.setAdapter(null);
		
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t13_04_01")
		.append("&KeyWord=").append("")
		.append("&Examine=").append(Examine)
		.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				// The "no data" and "request failed" replies leave the list empty.
				if(str00.equals("无数据")||str00.equals("请求失败")){
										
				}else{
					// Rows are split on "<huanhang>" and fields on "|", so
					// "a|b|c|d<huanhang>e|f|g|h" gives two records; each row must carry at least
					// four fields.
					String[] str01 = str00.split("<huanhang>");
					// An empty reply skips parsing, so no record is built from an empty row.
					if (str00.length()>0){
						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02=str01[i0].split("\\|");
							//添加到列表
		        			Machine_03_53 person = new Machine_03_53(str02[0],str02[1],str02[2],str02[3]);
			        		person00.add(person);
						}
						mbaseAdapter.notifyDataSetChanged();
						manage_03_53_01_ListView.setAdapter(mbaseAdapter);
					}
				}
			}
			// The list was already cleared, so after a failure it stays empty beneath the error
			// message.
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败","系统提示");
				}
		});
	}
	
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// data is null when the child closes without a result intent; the list reloads only when
		// the child sets Change to true.
		if (data!=null){
			if (data.getBooleanExtra("Change", false) == true){
				Get_main_list();
			}
		}
	}
	
	public void Steps_manage(){
		// Only the AddUnit teaching mode has steps; in other modes Next does nothing.
		if (TeachingModeId == Machine_Teach_ID.AddUnit){
			Steps_01();
		}
	}
	
	public void Steps_01(){
		try {
			// Taps on Next while a step is animating are ignored; the animation's callback clears
			// Stepsing.
			if (Stepsing != true){
				Stepsing = true;
				switch (Steps) {
					case 0:
						teachingmode_msg.setText("点击新建按钮");
						machine_teach.setViewAnimation(manage_03_53_00_Add, 1, true, 0,0,true,new Machine_Teach_Handler(){
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
							}
						});
					break;
				}
			}
			
		} catch(Exception e){
			// Any exception thrown while setting up a step is shown to the user instead of
			// crashing the screen.
			menu.MessageTxt(e.getMessage(),"提示");
		}
	}
	
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return person00.size();
		}
		
		@Override
		public Object getItem(int arg0) {
			return 0;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Machine_03_53 person02 = person00.get(position);
			
			// A new row view is inflated on every call, and convertView is never reused.
			View View00 = View.inflate(manage_03_53_00.this, R.layout.manage_03_53_00_mode, null);
			TextView mode_03_53_00_No = (TextView)View00.findViewById(R.id.mode_03_53_00_No);
			TextView mode_03_53_00_01 = (TextView)View00.findViewById(R.id.mode_03_53_00_01);
			TextView mode_03_53_00_02 = (TextView)View00.findViewById(R.id.mode_03_53_00_02);
			
			mode_03_53_00_01.setText(person02.getT13001().toString());
			// Numbering is 1-based, so position 0 shows "1".
			mode_03_53_00_No.setText(""+(position+1));
			
			// Only the exact string "false" shows "not reviewed"; any other value shows
			// "reviewed".
			if (person02.getT13002().toString().equals("false")){
				mode_03_53_00_02.setText("未审核");
			}else{
				mode_03_53_00_02.setText("已审核");
			}
			
			View00.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_03_53_00.this,manage_03_53_01.class);
		    		Intent00.putExtra("UserInfo", UserInfo);
		    		Intent00.putExtra("SystemInfo", SystemInfo);
		    		Intent00.putExtra("permission", permission);
		    		// The tapped record is identified to the editor by its first field, and no
		    		// TeachingModeId is passed, unlike with the add button.
		    		Intent00.putExtra("MaterialId", person02.getT13000().toString());
		    		startActivityForResult(Intent00, 17);
				}
			});
			
			return View00;
		}
	}
}
