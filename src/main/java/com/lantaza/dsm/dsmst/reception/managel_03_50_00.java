/*
 * Lists the current user's records from the local Data_03_50 store and opens managel_03_50_01 to
 * add or open one. onCreate reads the Intent extras, builds the menu helper, sets either the
 * teaching-mode or the plain layout, and then calls initialization. initialization loads the saved
 * font sizes, binds the ListView and the EditText, creates the store and calls Get_main_list. The
 * add action and each row click start managel_03_50_01 with request code 16. When that screen
 * returns an Intent whose Change extra is true, the list is reloaded. In teaching mode, the Next
 * button drives Steps_manage.
 */
package com.lantaza.dsm.dsmst.reception;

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
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_50;
import com.lantaza.dsm.dsmst.datasever.Data_03_50;

import java.util.ArrayList;
import java.util.List;

public class managel_03_50_00 extends ActionBarActivity implements View.OnClickListener {

	EditText manage_03_50_00_00;
	ListView main_030701;
	/**
	 * The adapter is an inner class and reads the person00 field on every call, so replacing the
	 * list object is seen on the next refresh.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();	
	/**
	 * Rows currently shown; Get_main_list replaces this list object as a whole rather than filling
	 * it.
	 */
	List<Machine_03_50> person00 = new ArrayList<Machine_03_50>();
	Data_03_50 data_03_50;


	
	//Function
	String[] UserInfo;
	String[] SystemInfo;
	menu menu;
	int[] permission;
	String thisclass = "管理";
	String Examine = "";
	//FontSize
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;

	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	/**
	 * Steps is the current tutorial step, and Stepsing blocks re-entry while a step animation
	 * runs.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	Machine_Teach machine_teach;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_hand;
	TextView teachingmode_msg;
	int TeachingModeId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// transation
		// Get Interface Parameters
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);

		//"Get Interface TeachingModeId"
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);
		if (TeachingModeId!=Machine_Teach_ID.Normal)
		{
			setContentView(R.layout.teachingmode);

			//"initialization Include"
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand =(TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Each Next tap asks Steps_manage for the tutorial step matching
					// TeachingModeId.
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_50_00, teachingmode_include, false));
			machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}
		else
		{
			setContentView(R.layout.managel_03_50_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}

	
		// Get Interface Controller
		initialization();
		
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	/**
	 * Must run after setContentView; data_03_50 has to be created before Get_main_list, which
	 * queries it.
	 */
	public void initialization() {
		// 字体大小
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		
		//ListView
		main_030701 = (ListView) findViewById(R.id.main_030701);
		main_030701.setAdapter(mbaseAdapter);
		manage_03_50_00_00 = (EditText) findViewById(R.id.manage_03_50_00_00);
		data_03_50 = new Data_03_50(this);//数据库
		//List
		Get_main_list();
		
	}
	
	
	/**
	 * Menu Onclick event
	 */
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
		}
		
	}		
	
	/**
	 * Takes a View so it can be bound from the layout through android:onClick.
	 */
	public void onClick_toLogon_00(View v) {
		finish();
	}

	/**
	 * Opens the same screen as a row click, but without a MaterialId; TeachingModeId is passed on
	 * so the tutorial continues there.
	 */
	public void onClick_tomain_03_49_01(View v) {
		//Add Main
		Intent Intent00 = new Intent(this, managel_03_50_01.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("permission", permission);
		Intent00.putExtra("TeachingModeId",TeachingModeId);
		startActivityForResult(Intent00, 16);
	}	
	
	
	
	/**
	 * The list is emptied and redrawn before the query, so stale rows disappear even if the query
	 * returns nothing.
	 */
	private void Get_main_list() {
		person00.clear();
		mbaseAdapter.notifyDataSetChanged();//刷新适配器
		main_030701.setAdapter(new Myadapter_mainlist());
		// The query takes an empty string and UserInfo[0]; a null result becomes an empty list, so
		// getCount never sees null.
		person00 = data_03_50.t03_04_00("",UserInfo[0]);
		if (person00 == null )
		{
			person00 = new ArrayList<Machine_03_50>();
		}
		else{
			mbaseAdapter.notifyDataSetChanged();//刷新适配器
			// Setting a new adapter instance makes the ListView rebuild all rows from the current
			// person00.
			main_030701.setAdapter(new Myadapter_mainlist());//重新定义仓库列表生成器
		}
	}
	
	  @Override
	  protected void onActivityResult(int RequestCode, int Resultcode,Intent data)
	  {
	    super.onActivityResult(RequestCode, Resultcode, data);
	    // The request and result codes are ignored; only an Intent with Change=true triggers a
	    // reload, and a null Intent does nothing.
	    if (data!= null)
	    {
	    	boolean Change = data.getBooleanExtra("Change",false);
	    	if (Change)
	    	{
	    		Get_main_list();
	    	}
	    } 
	  }
	  
		//--------------------------------------------------引导使用--------------------------------------//
	   public void Steps_manage()
	   {
		   // Only the AddWarehousel tutorial has steps here; in other teaching modes, Next does
		   // nothing on this screen.
		   if (TeachingModeId==Machine_Teach_ID.AddWarehousel)
		   {
			   Steps_01();
		   }
	   }
	   
		public void Steps_01()
		{
			try{
				// Taps that arrive while Stepsing is true are dropped; the handler's onSuccess
				// clears the flag once the animation reports back.
				if (!Stepsing)
				{
					Stepsing = true;
					switch (Steps)
					{
						case 0:
							// Step 0 points the user at the add button with a message and an
							// animation on that view.
							teachingmode_msg.setText("点击新建按钮");
							machine_teach.setViewAnimation(findViewById(R.id.managel_03_50_00_Add), 1, true, 0, 0, true, new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
								}
							});
							break;
					}
				}
			}catch(Exception ex)
			{
				menu.MessageTxt(ex.getMessage(), "提示");
			}	
		}
	
	/**
	 * listview Adapter
	 */
	
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return person00.size();
		}
		
		@Override
		public Object getItem(int position) {
			// The return value does not depend on the position; rows are built from person00
			// directly in getView.
			return 0;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row view from managel_03_50_00_mode; convertView is not
			// used.
			final Machine_03_50 person02 = person00.get(position);
			
			        // 读取对应的布局 
					View View00 = View
							.inflate(managel_03_50_00.this, R.layout.managel_03_50_00_mode, null);
					
					LinearLayout mode_03_50_00_id = (LinearLayout) View00.findViewById(R.id.mode_03_50_00_id);
					TextView mode_03070100 = (TextView) View00.findViewById(R.id.mode_03_50_00_00);
					TextView mode_03070101 = (TextView) View00.findViewById(R.id.mode_03_50_00_01);
					TextView mode_03070102 = (TextView) View00.findViewById(R.id.mode_03_50_00_02);
					TextView mode_03070103 = (TextView) View00.findViewById(R.id.mode_03_50_00_03);
					TextView mode_03070104 = (TextView) View00.findViewById(R.id.mode_03_50_00_04);
					mode_03070100.setTextSize(Detail_Font_Size);
					mode_03070101.setTextSize(Detail_Font_Size);
					mode_03070102.setTextSize(Detail_Font_Size);
					mode_03070103.setTextSize(Detail_Font_Size);
					mode_03070104.setTextSize(Detail_Font_Size);
					mode_03070100.setText(person02.getT03000().toString());
					mode_03070101.setText(person02.getT03001().toString());
					mode_03070102.setText(person02.getT03002().toString());
					mode_03070103.setText(person02.getT03003().toString());
					//是否通过
					if (person02.getT03004().toString().equals("false"))
					{
						mode_03070104.setText("未审核");
					}
					else{
						mode_03070104.setText("已审核");
					}
					
					// A row click passes that row's T03000 as MaterialId with request code 16, so
					// onActivityResult can reload when the other screen reports a change.
					mode_03_50_00_id.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v)
						{
							Intent Intent00 = new Intent(managel_03_50_00.this, managel_03_50_01.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							Intent00.putExtra("MaterialId", person02.getT03000().toString());
							//TeachingModeId 添加流程
							Intent00.putExtra("TeachingModeId",TeachingModeId);
							startActivityForResult(Intent00, 16);
						}
					});
					return View00;
		}
	


		
	}
	
	
}
