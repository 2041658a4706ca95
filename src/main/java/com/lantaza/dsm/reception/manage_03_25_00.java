/*
 * Shows a list of attendance records for a chosen month, optionally narrowed to one day, fetched
 * from a server, and lets a user whose permission flag allows it change a record's status or
 * approve or reject a leave request. onCreate picks a plain or teaching layout, and initialization
 * then wires every view and calls Get_main_list, whose reply fills the shared person00 list that
 * Myadapter_mainlist draws. Tapping a row or its status cell copies that record's id, user id and
 * status into fields that onStatusSubmit and Vacate_agree read. Those two methods send the change
 * after a confirmation dialog. Each successful change and each date pick reloads the list from the
 * server instead of editing rows locally.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_25;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is the click listener for every registered view and the callback for both date
 * pickers. onClick dispatches on view id, and onDateSet dispatches on
 * manage_03_25_00_SelectDateStype.
 */
public class manage_03_25_00 extends ActionBarActivity implements OnClickListener,DatePickerDialog.OnDateSetListener{
	LinearLayout manage_03_25_00_Vacate,manage_03_25_00_Vacate_agree,manage_03_25_00_Vacate_unagree,manage_03_25_00_state;
	CheckBox manage_03_25_00_state_14_00,manage_03_25_00_state_14_01,manage_03_25_00_state_14_02,manage_03_25_00_state_14_03,
	manage_03_25_00_state_14_04,manage_03_25_00_state_14_05,manage_03_25_00_state_14_06;
	TextView manage_03_25_00_Vacate_00,manage_03_25_00_Vacate_01,
	manage_03_25_00_Vacate_02,manage_03_25_00_Vacate_05,manage_03_25_00_state_02,manage_03_25_00_state_05,manage_03_25_00_KeyWord;
	Button manage_03_25_00_SelectDateClear;
	TextView manage_03_25_00_SelectDate,manage_03_25_00_SelectDate01;
	ListView manage_03_25_00_ListView;
	menu menu;
	int[] permission;
	BaseAdapter mbaseAdapter;
	String[] UserInfo,SystemInfo;
	/**
	 * Label of this screen's tab, passed with every bottom-menu call as the current tab.
	 */
	String thisclass="管理";
	/**
	 * Seeds both date pickers and is moved to each picked date in onDateSet, so the next dialog
	 * opens on the last choice.
	 */
	Calendar calendar;//当前时间
	/**
	 * Single backing list shared by the network reply and the adapter. The adapter reads this
	 * field directly rather than the list handed to its constructor, so clearing or filling it
	 * changes what the ListView shows.
	 */
	List<Machine_03_25> person00 = new ArrayList<Machine_03_25>(); 
	/**
	 * Set by a tap on a row or status cell and read later by onStatusSubmit and Vacate_agree. They
	 * stay null until the first such tap. Operation holds the label of the checked status box.
	 */
	String manage_03_25_00_state_MaterialId,manage_03_25_00_state_UserId,manage_03_25_00_state_Operation;
	/**
	 * 0 makes the next onDateSet write the month field SelectDate, 1 makes it write the day field
	 * SelectDate01. onClick sets it when a picker opens.
	 */
	int manage_03_25_00_SelectDateStype=0;
	/**
	 * Keeps the child views of one inflated row so that a recycled row skips the findViewById
	 * lookups.
	 */
	private class ViewHolder {//布局缓存器
		LinearLayout manage_03_25_00_mode_id;
		TextView manage_03_25_00_mode_02,manage_03_25_00_mode_04,manage_03_25_00_mode_05,manage_03_25_00_mode_06,
		manage_03_25_00_mode_08,manage_03_25_00_mode_10,manage_03_25_00_mode_12,manage_03_25_00_mode_count,manage_03_25_00_mode_14,
		manage_03_25_00_mode_14_00;
	}
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
	Machine_Teach machine_teach;
	LinearLayout teachingmode_Next,teachingmode_include;
	TextView teachingmode_msg,teachingmode_hand,teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(manage_03_25_00.this,SystemInfo,UserInfo,permission);
		
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		// Any TeachingModeId other than Normal wraps the normal screen layout inside the
		// teachingmode frame. The inner layout becomes part of the content view, so the
		// findViewById calls in initialization find the same ids in either branch.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout) this.findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) this.findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) this.findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) this.findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) this.findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) this.findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View view) {
					Steps_manage();
				}
				
			});
			// Emptying the container first leaves exactly one copy of the screen layout inside it.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_25_00,teachingmode_include,false));
			machine_teach=new Machine_Teach(manage_03_25_00.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.manage_03_25_00);
			LinearLayout ty_manage_menu03_img=(LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
			// Only the plain layout swaps the background of the third bottom-menu tab image. In
			// teaching mode that view keeps its inflated look.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView in both branches, because it looks views up in whichever
		// layout was set.
		initialization();
	}
	
	/**
	 * Looks up the views, registers this activity as their click listener, fills both date filters
	 * and starts the first load. The date texts are read by Get_main_list, so they are set before
	 * it runs.
	 */
	public void initialization(){
		calendar=Calendar.getInstance();
		manage_03_25_00_state=(LinearLayout) this.findViewById(R.id.manage_03_25_00_state);
		manage_03_25_00_state_05=(TextView) this.findViewById(R.id.manage_03_25_00_state_05);
		manage_03_25_00_state_02=(TextView) this.findViewById(R.id.manage_03_25_00_state_02);
		manage_03_25_00_state_14_00=(CheckBox) this.findViewById(R.id.manage_03_25_00_state_14_00);
		manage_03_25_00_state_14_01=(CheckBox) this.findViewById(R.id.manage_03_25_00_state_14_01);
		manage_03_25_00_state_14_02=(CheckBox) this.findViewById(R.id.manage_03_25_00_state_14_02);
		manage_03_25_00_state_14_03=(CheckBox) this.findViewById(R.id.manage_03_25_00_state_14_03);
		manage_03_25_00_state_14_04=(CheckBox) this.findViewById(R.id.manage_03_25_00_state_14_04);
		manage_03_25_00_state_14_05=(CheckBox) this.findViewById(R.id.manage_03_25_00_state_14_05);
		manage_03_25_00_state_14_06=(CheckBox) this.findViewById(R.id.manage_03_25_00_state_14_06);
		manage_03_25_00_Vacate=(LinearLayout) this.findViewById(R.id.manage_03_25_00_Vacate);
		manage_03_25_00_Vacate_00=(TextView) this.findViewById(R.id.manage_03_25_00_Vacate_00);
		manage_03_25_00_Vacate_01=(TextView) this.findViewById(R.id.manage_03_25_00_Vacate_01);
		manage_03_25_00_Vacate_agree=(LinearLayout) this.findViewById(R.id.manage_03_25_00_Vacate_agree);
		manage_03_25_00_Vacate_unagree=(LinearLayout) this.findViewById(R.id.manage_03_25_00_Vacate_unagree);
		manage_03_25_00_Vacate_05=(TextView) this.findViewById(R.id.manage_03_25_00_Vacate_05);
		manage_03_25_00_Vacate_02=(TextView) this.findViewById(R.id.manage_03_25_00_Vacate_02);
		manage_03_25_00_KeyWord=(TextView) this.findViewById(R.id.manage_03_25_00_KeyWord);
		manage_03_25_00_SelectDate=(TextView) this.findViewById(R.id.manage_03_25_00_SelectDate);
		manage_03_25_00_ListView=(ListView) this.findViewById(R.id.manage_03_25_00_ListView);
		manage_03_25_00_SelectDate01=(TextView) this.findViewById(R.id.manage_03_25_00_SelectDate01);
		
		this.findViewById(R.id.manage_03_25_00_Vacate_agree).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_Vacate_unagree).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_Vacate_close).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_state_enter).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_state_cancel).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_state_14_00).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_state_14_01).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_state_14_02).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_state_14_03).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_state_14_04).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_state_14_05).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_state_14_06).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_SelectDate01).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_SelectDateClear).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_SelectDate).setOnClickListener(this);
		this.findViewById(R.id.manage_03_25_00_Select).setOnClickListener(this);
		//底部菜单
		this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		
		// The month filter starts at the current month as "yyyy-MM" and the day filter at today as
		// "yyyy-MM-dd". Both strings are sent as request parameters exactly as shown.
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM");
		manage_03_25_00_SelectDate.setText(df.format(new Date()));
		
		SimpleDateFormat df01=new SimpleDateFormat("yyyy-MM-dd");
		manage_03_25_00_SelectDate01.setText(df01.format(new Date()));
		
		Get_main_list();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.manage_03_25_00_Select:
				Get_main_list();
				break;
			// Both pickers open on the date held in calendar. Setting SelectDateStype after show()
			// still works, because onDateSet only fires later, when the user confirms a date.
			case R.id.manage_03_25_00_SelectDate:{
				DatePickerDialog dialog=new DatePickerDialog(
						manage_03_25_00.this,
						manage_03_25_00.this,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DATE));
				//显示当前界面
				dialog.show();
				manage_03_25_00_SelectDateStype=0;
				break;
			}
			case R.id.manage_03_25_00_SelectDate01:{
				DatePickerDialog dialog=new DatePickerDialog(
						manage_03_25_00.this,
						manage_03_25_00.this,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DATE));
				//显示当前界面
				dialog.show();
				manage_03_25_00_SelectDateStype=1;
				break;
			}
			// Clears only the day filter and reloads. The month filter stays, and the next request
			// sends SelectDate01 as an empty value.
			case R.id.manage_03_25_00_SelectDateClear:{
				manage_03_25_00_SelectDate01.setText("");
				Get_main_list();
				break;
			}
			// The seven status boxes behave as one radio group. Each tap checks only the tapped
			// box and stores its label in Operation, which onStatusSubmit sends as t22014. Nothing
			// goes to the server until the confirm button is pressed.
			case R.id.manage_03_25_00_state_14_00:
				manage_03_25_00_state_14_00.setChecked(true);
				manage_03_25_00_state_14_01.setChecked(false);
				manage_03_25_00_state_14_02.setChecked(false);
				manage_03_25_00_state_14_03.setChecked(false);
				manage_03_25_00_state_14_04.setChecked(false);
				manage_03_25_00_state_14_05.setChecked(false);
				manage_03_25_00_state_14_06.setChecked(false);
				manage_03_25_00_state_Operation="正常";
				break;
			case R.id.manage_03_25_00_state_14_01:
				manage_03_25_00_state_14_00.setChecked(false);
				manage_03_25_00_state_14_01.setChecked(true);
				manage_03_25_00_state_14_02.setChecked(false);
				manage_03_25_00_state_14_03.setChecked(false);
				manage_03_25_00_state_14_04.setChecked(false);
				manage_03_25_00_state_14_05.setChecked(false);
				manage_03_25_00_state_14_06.setChecked(false);
				manage_03_25_00_state_Operation="迟到";
				break;
			case R.id.manage_03_25_00_state_14_02:
				manage_03_25_00_state_14_00.setChecked(false);
				manage_03_25_00_state_14_01.setChecked(false);
				manage_03_25_00_state_14_02.setChecked(true);
				manage_03_25_00_state_14_03.setChecked(false);
				manage_03_25_00_state_14_04.setChecked(false);
				manage_03_25_00_state_14_05.setChecked(false);
				manage_03_25_00_state_14_06.setChecked(false);
				manage_03_25_00_state_Operation="缺勤";
				break;
			case R.id.manage_03_25_00_state_14_03:
				manage_03_25_00_state_14_00.setChecked(false);
				manage_03_25_00_state_14_01.setChecked(false);
				manage_03_25_00_state_14_02.setChecked(false);
				manage_03_25_00_state_14_03.setChecked(true);
				manage_03_25_00_state_14_04.setChecked(false);
				manage_03_25_00_state_14_05.setChecked(false);
				manage_03_25_00_state_14_06.setChecked(false);
				manage_03_25_00_state_Operation="请假";
				break;
			case R.id.manage_03_25_00_state_14_04:
				manage_03_25_00_state_14_00.setChecked(false);
				manage_03_25_00_state_14_01.setChecked(false);
				manage_03_25_00_state_14_02.setChecked(false);
				manage_03_25_00_state_14_03.setChecked(false);
				manage_03_25_00_state_14_04.setChecked(true);
				manage_03_25_00_state_14_05.setChecked(false);
				manage_03_25_00_state_14_06.setChecked(false);
				manage_03_25_00_state_Operation="早退";
				break;
			case R.id.manage_03_25_00_state_14_06:
				manage_03_25_00_state_14_00.setChecked(false);
				manage_03_25_00_state_14_01.setChecked(false);
				manage_03_25_00_state_14_02.setChecked(false);
				manage_03_25_00_state_14_03.setChecked(false);
				manage_03_25_00_state_14_04.setChecked(false);
				manage_03_25_00_state_14_05.setChecked(false);
				manage_03_25_00_state_14_06.setChecked(true);
				manage_03_25_00_state_Operation="加班";
				break;
			case R.id.manage_03_25_00_state_14_05:
				manage_03_25_00_state_14_00.setChecked(false);
				manage_03_25_00_state_14_01.setChecked(false);
				manage_03_25_00_state_14_02.setChecked(false);
				manage_03_25_00_state_14_03.setChecked(false);
				manage_03_25_00_state_14_04.setChecked(false);
				manage_03_25_00_state_14_05.setChecked(true);
				manage_03_25_00_state_14_06.setChecked(false);
				manage_03_25_00_state_Operation="作废";
				break;
			// Confirm asks for confirmation, then submits the status held in Operation for the
			// record last tapped.
			case R.id.manage_03_25_00_state_enter:
				onStatusSubmit();
				break;
			// Cancel only hides the panel. MaterialId, UserId and Operation keep their values
			// until the next row tap.
			case R.id.manage_03_25_00_state_cancel:
				manage_03_25_00_state.setVisibility(View.INVISIBLE);
				break;
			// Approve and reject pass "true" and "false". Vacate_agree sends them unchanged as
			// t22018, and these are the same strings getView compares T22018 against.
			case R.id.manage_03_25_00_Vacate_agree:
				Vacate_agree("true");
				break;
			case R.id.manage_03_25_00_Vacate_unagree:
				Vacate_agree("false");
				break;
			case R.id.manage_03_25_00_Vacate_close:
				manage_03_25_00_Vacate.setVisibility(View.INVISIBLE);
				break;
			// Each bottom-menu tab hands its own label together with thisclass to
			// menu.onClick_toALL.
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
	 * Finishes this activity, returning to whatever activity lies beneath it on the back stack.
	 */
	public void onClick_toLogon_00(View V){
		this.finish();
	}
	
	/**
	 * Starts manage_03_25_01 with the same user, system and permission arrays, asking for a result
	 * under request code 17.
	 */
	public void onClick_tomain_03_53_01(View V){
		Intent Intent00=new Intent(manage_03_25_00.this,manage_03_25_01.class);
		Intent00.putExtra("UserInfo",UserInfo);
		Intent00.putExtra("SystemInfo",SystemInfo);
		Intent00.putExtra("permission",permission);
		this.startActivityForResult(Intent00,17);
	}
	
	/**
	 * Requests attendance rows for the current month, day and keyword filters and replaces the
	 * list contents with the reply. It runs at start, on the Select tap, after the day filter is
	 * cleared, after each date pick and after each successful status or leave change.
	 */
	private void Get_main_list(){
		manage_03_25_00_ListView.setVisibility(View.VISIBLE);
		// The adapter reads person00 itself, so this list is emptied when a reply arrives and
		// refilled in onSuccess. Records from an earlier load never mix with the new ones.
		String UserId=UserInfo[0];
		// When the permission flag at index 132 is 1, UserId is sent empty. Otherwise the request
		// carries UserInfo[0].
		if(permission[132]==1) UserId="";
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// The parameters form a "key=value&key=value" string with DataType t22_04_01, both date
		// texts, the keyword, the user id and UserInfo[4] as CompanyId. They are sent to
		// SystemInfo[1] followed by "dsmc".
		parameters.append("DataType="+"t22_04_01");
		parameters.append("&SelectDate="+manage_03_25_00_SelectDate.getText().toString());
		parameters.append("&SelectDate01="+manage_03_25_00_SelectDate01.getText().toString());
		parameters.append("&KeyWord="+manage_03_25_00_KeyWord.getText().toString());
		parameters.append("&UserId="+UserId);
		parameters.append("&CompanyId="+UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=(String)content;
				person00.clear();
				// Notifying right after the clear keeps the ListView's count in step with the
				// emptied list. A ListView whose adapter count changes without a notification
				// throws IllegalStateException on its next layout.
				if(mbaseAdapter!=null) mbaseAdapter.notifyDataSetChanged();
				// These two replies carry no rows, so the list is hidden and left empty.
				if(str00.equals("无数据")||str00.equals("请求失败")){
					manage_03_25_00_ListView.setVisibility(View.INVISIBLE);
				}else{
					String[] str01 = str00.split("<huanhang>");
					// A reply made only of "<huanhang>" separators splits to zero elements because
					// split drops trailing empty strings, and this guard hides the list. An empty
					// reply string instead gives one empty row, which fails while parsing below.
					if(str01.length<=0){
						manage_03_25_00_ListView.setVisibility(View.INVISIBLE);
					}else{
						try {
							for (int i = 0; i < str01.length; i++) {//每行
								// Each row is split on a literal '|' and must yield at least 26
								// fields, indexes 0 to 25. split drops trailing empty fields, so a
								// row whose last values are empty also comes up short. It then
								// throws ArrayIndexOutOfBoundsException, which the catch below
								// handles.
								String[] str02 = str01[i].split("\\|");
								Machine_03_25 person=new Machine_03_25(	//循环内
									str02[0],str02[1],str02[2],str02[3],
									str02[4],str02[5],str02[6],str02[7],
									str02[8],str02[9],str02[10],str02[11],
									str02[12],str02[13],str02[14],str02[15],
									str02[16],str02[17],str02[18],str02[19],
									str02[20],str02[21],str02[22],str02[23],
									str02[24],str02[25]);
								person00.add(person);			//形成数组
							}//end for
							// A new adapter is set after each successful load. Because every
							// adapter reads person00 directly, an older adapter instance would see
							// the same rows.
							mbaseAdapter = new Myadapter_mainlist(manage_03_25_00.this,person00);//关联数组
							manage_03_25_00_ListView.setAdapter(mbaseAdapter);//关联到屏幕
						} catch (Exception e) {
							person00.clear();
							if(mbaseAdapter!=null) mbaseAdapter.notifyDataSetChanged();
							menu.MessageTxt("请求失败","系统提示");
						}
					}
				}
			}
			// On a network failure only a message appears. person00 and the list keep the previous
			// load's rows.
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	
	/**给人力资源的列表*/
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter{
		private LayoutInflater inflater;
		/**
		 * The constructor ignores its data argument. getCount, getItem and getView all use the
		 * outer person00 field, so the adapter stays in line with whatever that list holds.
		 */
		public Myadapter_mainlist(Context context, List<Machine_03_25> data) {
			this.inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {				return person00.size();		}
		@Override
		public Object getItem(int position) {return person00.get(position);	}
		@Override
		public long getItemId(int position) {return position;			}
		@Override
		public View getView(int position, View View00, ViewGroup parent) {
			// The record is captured as final, so the two click listeners set below act on this
			// position's record.
			final Machine_03_25 person02 = person00.get(position);//循环获取
			ViewHolder holder;  //布局缓存器
			// A null convertView means no recycled row is available, so a row is inflated and its
			// holder is built and attached as the view's tag.
			if (View00== null) {  //缓存为空时
				//inflate加载指定布局形成一个View对象
				holder = new ViewHolder();
				View00 = this.inflater.inflate(R.layout.manage_03_25_00_mode, parent, false);
				holder.manage_03_25_00_mode_id=(LinearLayout) View00.findViewById(R.id.manage_03_25_00_mode_id);
				holder.manage_03_25_00_mode_02=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_02);
				holder.manage_03_25_00_mode_04=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_04);
				holder.manage_03_25_00_mode_05=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_05);
				holder.manage_03_25_00_mode_06=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_06);
				holder.manage_03_25_00_mode_08=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_08);
				holder.manage_03_25_00_mode_10=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_10);
				holder.manage_03_25_00_mode_12=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_12);
				holder.manage_03_25_00_mode_count=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_count);
				holder.manage_03_25_00_mode_14=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_14);
				holder.manage_03_25_00_mode_14_00=(TextView) View00.findViewById(R.id.manage_03_25_00_mode_14_00);
				//将这个布局缓存器与convertView(即将展示的布局)绑定起来
				View00.setTag(holder);
			} else {
				//不为空，直接取出里面的缓存
				holder = (ViewHolder) View00.getTag();
			}
			// Every text is rewritten on each call, because a recycled view still shows the values
			// of the row it last displayed.
			holder.manage_03_25_00_mode_02.setText(person02.getT22002().toString());
			holder.manage_03_25_00_mode_04.setText(person02.getT22004().toString());
			holder.manage_03_25_00_mode_05.setText(person02.getT22005().toString());
			holder.manage_03_25_00_mode_06.setText(person02.getT22006().toString());
			holder.manage_03_25_00_mode_08.setText(person02.getT22008().toString());
			holder.manage_03_25_00_mode_10.setText(person02.getT22010().toString());
			holder.manage_03_25_00_mode_12.setText(person02.getT22012().toString());
			holder.manage_03_25_00_mode_14.setText(person02.getT22014().toString());
			// Only leave rows set this label below, so it is cleared first. Otherwise a recycled
			// row could keep another row's review label.
			holder.manage_03_25_00_mode_14_00.setText("");
			
			//考勤时间计算
			int Times=0;
			if(!person02.getT22006().toString().equals("")&&!person02.getT22006().toString().equals("--")&&
			!person02.getT22008().toString().equals("")&&!person02.getT22008().toString().equals("--")&&
			!person02.getT22010().toString().equals("")&&!person02.getT22010().toString().equals("--")&&
			!person02.getT22012().toString().equals("")&&!person02.getT22012().toString().equals("--")){
				int t06=Integer.valueOf(person02.getT22006().toString().split("\\:")[0])*60;
				t06+=Integer.valueOf(person02.getT22006().toString().split("\\:")[1]);
				int t08=Integer.valueOf(person02.getT22008().toString().split("\\:")[0])*60;
				t08+=Integer.valueOf(person02.getT22008().toString().split("\\:")[1]);
				int t10=Integer.valueOf(person02.getT22010().toString().split("\\:")[0])*60;
				t10+=Integer.valueOf(person02.getT22010().toString().split("\\:")[1]);
				int t12=Integer.valueOf(person02.getT22012().toString().split("\\:")[0])*60;
				t12+=Integer.valueOf(person02.getT22012().toString().split("\\:")[1]);
				Times=t08-t06+t12-t10;
			}else if(!person02.getT22006().toString().equals("")&&!person02.getT22006().toString().equals("--")&&
			!person02.getT22008().toString().equals("")&&!person02.getT22008().toString().equals("--")){
				int t06=Integer.valueOf(person02.getT22006().toString().split("\\:")[0])*60;
				t06+=Integer.valueOf(person02.getT22006().toString().split("\\:")[1]);
				int t08=Integer.valueOf(person02.getT22008().toString().split("\\:")[0])*60;
				t08+=Integer.valueOf(person02.getT22008().toString().split("\\:")[1]);
				Times=t08-t06;
			}else if(!person02.getT22010().toString().equals("")&&!person02.getT22010().toString().equals("--")&&
			!person02.getT22012().toString().equals("")&&!person02.getT22012().toString().equals("--")){
				int t10=Integer.valueOf(person02.getT22010().toString().split("\\:")[0])*60;
				t10+=Integer.valueOf(person02.getT22010().toString().split("\\:")[1]);
				int t12=Integer.valueOf(person02.getT22012().toString().split("\\:")[0])*60;
				t12+=Integer.valueOf(person02.getT22012().toString().split("\\:")[1]);
				Times=t12-t10;
			}else if(!person02.getT22006().toString().equals("")&&!person02.getT22006().toString().equals("--")&&
			!person02.getT22012().toString().equals("")&&!person02.getT22012().toString().equals("--")){
				int t06=Integer.valueOf(person02.getT22006().toString().split("\\:")[0])*60;
				t06+=Integer.valueOf(person02.getT22006().toString().split("\\:")[1]);
				int t12=Integer.valueOf(person02.getT22012().toString().split("\\:")[0])*60;
				t12+=Integer.valueOf(person02.getT22012().toString().split("\\:")[1]);
				Times=t12-t06;
			}
			// Minutes are not zero-padded, so 480 shows "8:0" and 485 shows "8:5". When no branch
			// matches, Times stays 0 and the cell shows "0:0".
			holder.manage_03_25_00_mode_count.setText(Times/60+":"+Times%60);
			
			// Leave rows take their background and label from the review state T22018. "examing"
			// gives purple with "审核中", "true" gives green with "通过", and "false" gives red with
			// "不通过". Any other value keeps the white set first. Non-leave rows are reset to white,
			// which recycled views need.
			if(person02.getT22014().toString().equals("请假")){
				holder.manage_03_25_00_mode_14.setBackgroundColor(Color.rgb(255, 255, 255));
				if(person02.getT22018().toString().equals("examing")){
					holder.manage_03_25_00_mode_14.setBackgroundColor(Color.rgb(184, 72, 255));
					holder.manage_03_25_00_mode_14_00.setText("审核中");
				}else if(person02.getT22018().toString().equals("true")){
					holder.manage_03_25_00_mode_14.setBackgroundColor(Color.rgb(122, 185, 0));
					holder.manage_03_25_00_mode_14_00.setText("通过");
				}else if(person02.getT22018().toString().equals("false")){
					holder.manage_03_25_00_mode_14.setBackgroundColor(Color.rgb(255, 37, 37));
					holder.manage_03_25_00_mode_14_00.setText("不通过");
				}
			}else{
				holder.manage_03_25_00_mode_14.setBackgroundColor(Color.rgb(255, 255, 255));
			}
			
			// Listeners are replaced on every getView call, so a recycled view never acts on the
			// record of its previous position.
			holder.manage_03_25_00_mode_id.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					// When the permission flag at index 137 is 0 the tap does nothing. The submit
					// methods repeat the same check.
					if(permission[137]==0)return;
					manage_03_25_00_state.setVisibility(View.VISIBLE);
					// T22000 is kept as the record id and T22001 as the user id for the later
					// submit. The panel shows T22005 and T22002.
					manage_03_25_00_state_MaterialId=person02.getT22000().toString();
					manage_03_25_00_state_05.setText(person02.getT22005().toString());
					manage_03_25_00_state_02.setText(person02.getT22002().toString());
					manage_03_25_00_state_UserId=person02.getT22001().toString();
					// Pre-checks the box that matches the record's current status. If the status
					// matches none of the seven labels, the boxes and Operation keep whatever the
					// previous tap left.
					if(person02.getT22014().toString().equals("正常")){
						manage_03_25_00_state_14_00.setChecked(true);
						manage_03_25_00_state_14_01.setChecked(false);
						manage_03_25_00_state_14_02.setChecked(false);
						manage_03_25_00_state_14_03.setChecked(false);
						manage_03_25_00_state_14_04.setChecked(false);
						manage_03_25_00_state_14_05.setChecked(false);
						manage_03_25_00_state_14_06.setChecked(false);
						manage_03_25_00_state_Operation="正常";
					}else if(person02.getT22014().toString().equals("迟到")){
						manage_03_25_00_state_14_00.setChecked(false);
						manage_03_25_00_state_14_01.setChecked(true);
						manage_03_25_00_state_14_02.setChecked(false);
						manage_03_25_00_state_14_03.setChecked(false);
						manage_03_25_00_state_14_04.setChecked(false);
						manage_03_25_00_state_14_05.setChecked(false);
						manage_03_25_00_state_14_06.setChecked(false);
						manage_03_25_00_state_Operation="迟到";
					}else if(person02.getT22014().toString().equals("缺勤")){
						manage_03_25_00_state_14_00.setChecked(false);
						manage_03_25_00_state_14_01.setChecked(false);
						manage_03_25_00_state_14_02.setChecked(true);
						manage_03_25_00_state_14_03.setChecked(false);
						manage_03_25_00_state_14_04.setChecked(false);
						manage_03_25_00_state_14_05.setChecked(false);
						manage_03_25_00_state_14_06.setChecked(false);
						manage_03_25_00_state_Operation="缺勤";
					}else if(person02.getT22014().toString().equals("请假")){
						manage_03_25_00_state_14_00.setChecked(false);
						manage_03_25_00_state_14_01.setChecked(false);
						manage_03_25_00_state_14_02.setChecked(false);
						manage_03_25_00_state_14_03.setChecked(true);
						manage_03_25_00_state_14_04.setChecked(false);
						manage_03_25_00_state_14_05.setChecked(false);
						manage_03_25_00_state_14_06.setChecked(false);
						manage_03_25_00_state_Operation="请假";
					}else if(person02.getT22014().toString().equals("早退")){
						manage_03_25_00_state_14_00.setChecked(false);
						manage_03_25_00_state_14_01.setChecked(false);
						manage_03_25_00_state_14_02.setChecked(false);
						manage_03_25_00_state_14_03.setChecked(false);
						manage_03_25_00_state_14_04.setChecked(true);
						manage_03_25_00_state_14_05.setChecked(false);
						manage_03_25_00_state_14_06.setChecked(false);
						manage_03_25_00_state_Operation="早退";
					}else if(person02.getT22014().toString().equals("作废")){
						manage_03_25_00_state_14_00.setChecked(false);
						manage_03_25_00_state_14_01.setChecked(false);
						manage_03_25_00_state_14_02.setChecked(false);
						manage_03_25_00_state_14_03.setChecked(false);
						manage_03_25_00_state_14_04.setChecked(false);
						manage_03_25_00_state_14_05.setChecked(true);
						manage_03_25_00_state_14_06.setChecked(false);
						manage_03_25_00_state_Operation="作废";
					}else if(person02.getT22014().toString().equals("加班")){
						manage_03_25_00_state_14_00.setChecked(false);
						manage_03_25_00_state_14_01.setChecked(false);
						manage_03_25_00_state_14_02.setChecked(false);
						manage_03_25_00_state_14_03.setChecked(false);
						manage_03_25_00_state_14_04.setChecked(false);
						manage_03_25_00_state_14_05.setChecked(false);
						manage_03_25_00_state_14_06.setChecked(true);
						manage_03_25_00_state_Operation="加班";
					}
					
				}
			});
			
			// A tap on the status cell of a leave record opens the leave-review panel. For any
			// other record it opens the status panel, just as a row tap does.
			holder.manage_03_25_00_mode_14.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					if(permission[137]==0)return;
					// The id is stored before branching, so Vacate_agree, which reads MaterialId,
					// acts on this record.
					manage_03_25_00_state_MaterialId=person02.getT22000().toString();
					manage_03_25_00_Vacate_05.setText(person02.getT22005().toString());
					manage_03_25_00_Vacate_02.setText(person02.getT22002().toString());
					if(person02.getT22014().toString().equals("请假")){
						// "examing" and "false" show the approve and reject buttons, so a rejected
						// request can be reviewed again. "true" shows the panel without them. Any
						// other T22018 value leaves the panel as it was.
						if(person02.getT22018().toString().equals("examing")){
							manage_03_25_00_Vacate.setVisibility(View.VISIBLE);
							manage_03_25_00_Vacate_00.setText("请假待审核");
							manage_03_25_00_Vacate_01.setText("请假事由:"+person02.getT22017().toString());
							manage_03_25_00_Vacate_agree.setVisibility(View.VISIBLE);
							manage_03_25_00_Vacate_unagree.setVisibility(View.VISIBLE);
						}else if(person02.getT22018().toString().equals("true")){
							manage_03_25_00_Vacate.setVisibility(View.VISIBLE);
							manage_03_25_00_Vacate_00.setText("请假通过");
							manage_03_25_00_Vacate_01.setText("请假事由:"+person02.getT22017().toString());
							manage_03_25_00_Vacate_agree.setVisibility(View.INVISIBLE);
							manage_03_25_00_Vacate_unagree.setVisibility(View.INVISIBLE);
						}else if(person02.getT22018().toString().equals("false")){
							manage_03_25_00_Vacate.setVisibility(View.VISIBLE);
							manage_03_25_00_Vacate_00.setText("请假被驳回");
							manage_03_25_00_Vacate_01.setText("请假事由:"+person02.getT22017().toString());
							manage_03_25_00_Vacate_agree.setVisibility(View.VISIBLE);
							manage_03_25_00_Vacate_unagree.setVisibility(View.VISIBLE);
						}
					}else{
						// For a non-leave record the review panel closes and the status panel
						// opens, filled in the same way as a row tap.
						manage_03_25_00_Vacate.setVisibility(View.INVISIBLE);
						manage_03_25_00_state.setVisibility(View.VISIBLE);
						manage_03_25_00_state_MaterialId=person02.getT22000().toString();
						manage_03_25_00_state_05.setText(person02.getT22005().toString());
						manage_03_25_00_state_02.setText(person02.getT22002().toString());
						manage_03_25_00_state_UserId=person02.getT22001().toString();
						if(person02.getT22014().toString().equals("正常")){
							manage_03_25_00_state_14_00.setChecked(true);
							manage_03_25_00_state_14_01.setChecked(false);
							manage_03_25_00_state_14_02.setChecked(false);
							manage_03_25_00_state_14_03.setChecked(false);
							manage_03_25_00_state_14_04.setChecked(false);
							manage_03_25_00_state_14_05.setChecked(false);
							manage_03_25_00_state_14_06.setChecked(false);
							manage_03_25_00_state_Operation="正常";
						}else if(person02.getT22014().toString().equals("迟到")){
							manage_03_25_00_state_14_00.setChecked(false);
							manage_03_25_00_state_14_01.setChecked(true);
							manage_03_25_00_state_14_02.setChecked(false);
							manage_03_25_00_state_14_03.setChecked(false);
							manage_03_25_00_state_14_04.setChecked(false);
							manage_03_25_00_state_14_05.setChecked(false);
							manage_03_25_00_state_14_06.setChecked(false);
							manage_03_25_00_state_Operation="迟到";
						}else if(person02.getT22014().toString().equals("缺勤")){
							manage_03_25_00_state_14_00.setChecked(false);
							manage_03_25_00_state_14_01.setChecked(false);
							manage_03_25_00_state_14_02.setChecked(true);
							manage_03_25_00_state_14_03.setChecked(false);
							manage_03_25_00_state_14_04.setChecked(false);
							manage_03_25_00_state_14_05.setChecked(false);
							manage_03_25_00_state_14_06.setChecked(false);
							manage_03_25_00_state_Operation="缺勤";
						}else if(person02.getT22014().toString().equals("请假")){
							manage_03_25_00_state_14_00.setChecked(false);
							manage_03_25_00_state_14_01.setChecked(false);
							manage_03_25_00_state_14_02.setChecked(false);
							manage_03_25_00_state_14_03.setChecked(true);
							manage_03_25_00_state_14_04.setChecked(false);
							manage_03_25_00_state_14_05.setChecked(false);
							manage_03_25_00_state_14_06.setChecked(false);
							manage_03_25_00_state_Operation="请假";
						}else if(person02.getT22014().toString().equals("早退")){
							manage_03_25_00_state_14_00.setChecked(false);
							manage_03_25_00_state_14_01.setChecked(false);
							manage_03_25_00_state_14_02.setChecked(false);
							manage_03_25_00_state_14_03.setChecked(false);
							manage_03_25_00_state_14_04.setChecked(true);
							manage_03_25_00_state_14_05.setChecked(false);
							manage_03_25_00_state_14_06.setChecked(false);
							manage_03_25_00_state_Operation="早退";
						}else if(person02.getT22014().toString().equals("作废")){
							manage_03_25_00_state_14_00.setChecked(false);
							manage_03_25_00_state_14_01.setChecked(false);
							manage_03_25_00_state_14_02.setChecked(false);
							manage_03_25_00_state_14_03.setChecked(false);
							manage_03_25_00_state_14_04.setChecked(false);
							manage_03_25_00_state_14_05.setChecked(true);
							manage_03_25_00_state_14_06.setChecked(false);
							manage_03_25_00_state_Operation="作废";
						}else if(person02.getT22014().toString().equals("加班")){
							manage_03_25_00_state_14_00.setChecked(false);
							manage_03_25_00_state_14_01.setChecked(false);
							manage_03_25_00_state_14_02.setChecked(false);
							manage_03_25_00_state_14_03.setChecked(false);
							manage_03_25_00_state_14_04.setChecked(false);
							manage_03_25_00_state_14_05.setChecked(false);
							manage_03_25_00_state_14_06.setChecked(true);
							manage_03_25_00_state_Operation="加班";
						}
					}
				}
			});
			return View00;
		}
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try{
			String str=String.format("%d-%d-%d", year,month+1,day);
			if(manage_03_25_00_SelectDateStype==0){
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
				Date date=sdf.parse(str);
				str=sdf.format(date);
				manage_03_25_00_SelectDate.setText(str);
			}else if(manage_03_25_00_SelectDateStype==1){
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
				Date date=sdf.parse(str);
				str=sdf.format(date);
				manage_03_25_00_SelectDate01.setText(str);
			}
			//把选中的时间保存到calendar
			calendar.set(year, month, day);
			// A pick reloads the list at once, without a separate Select tap.
			Get_main_list();
		}catch(ParseException e){}
	}
	
	/**
	 * Checks the record id and permission flag, then asks for confirmation and sends the request
	 * only from the positive button. If no row has been tapped yet, MaterialId is null. Its equals
	 * call then throws NullPointerException, which the outer catch turns into the "操作错误" message.
	 */
	public void onStatusSubmit(){
		try{
			if(manage_03_25_00_state_MaterialId.equals("")||manage_03_25_00_state_MaterialId.equals("null"))return;
			if(permission[137]==0) return;
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("确定更改吗？");
			builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which){
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					// Sends DataType t22_03_01 with the record id, the checked status label, the
					// panel's T22005 text, the record's user id and UserInfo[4].
					parameters.append("DataType="+"t22_03_01");
					parameters.append("&t22000="+manage_03_25_00_state_MaterialId);
					parameters.append("&t22014="+manage_03_25_00_state_Operation);
					parameters.append("&t22005="+manage_03_25_00_state_05.getText().toString());
					parameters.append("&t22001="+manage_03_25_00_state_UserId);
					parameters.append("&t22025="+UserInfo[4]);
					client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String str00=(String)content;
							// "成功" reloads the list and closes the panel. "休息日" shows a message
							// and leaves the panel open. Any other reply changes nothing and shows
							// nothing.
							if(str00.equals("成功")){
								Get_main_list();
								manage_03_25_00_state.setVisibility(View.INVISIBLE);
							}else if(str00.equals("休息日")){
								menu.MessageTxt("休息日不能请假","系统提醒");
							}
						}
						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							menu.MessageTxt("操作失败","系统提醒");
						}
					});
				}
			})
			.setNegativeButton("取消",null)
			.create()
			.show();
			
		}catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}
	
	/**
	 * Sends a leave review decision for the record last tapped. agree is "true" or "false" as
	 * passed from onClick. It uses the same guards as onStatusSubmit, including the caught
	 * NullPointerException when no row has been tapped.
	 */
	public void Vacate_agree(final String agree){
		try{
			if(manage_03_25_00_state_MaterialId.equals("")||manage_03_25_00_state_MaterialId.equals("null"))return;
			if(permission[137]==0) return;
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("确定审核请假吗？");
			builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which){
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					// Sends DataType t22_03_03 with the record id, the decision as t22018,
					// UserInfo[2] as t22019 and UserInfo[4] as t22025.
					parameters.append("DataType="+"t22_03_03");
					parameters.append("&t22000="+manage_03_25_00_state_MaterialId);
					parameters.append("&t22018="+agree);
					parameters.append("&t22019="+UserInfo[2]);
					parameters.append("&t22025="+UserInfo[4]);
					client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String str00=(String)content;
							// Only "成功" reloads the list and closes the review panel. Other
							// replies leave the panel open with no message.
							if(str00.equals("成功")){
								Get_main_list();
								manage_03_25_00_Vacate.setVisibility(View.INVISIBLE);
							}
						}
						@Override
						public void onFailure(Object content) {
							super.onFailure(content);
							menu.MessageTxt("操作失败","系统提醒");
						}
					});
				}
			})
			.setNegativeButton("取消",null)
			.create()
			.show();
		}catch(Exception e){
			menu.MessageTxt("操作错误","系统提醒");
		}
	}
	
	/**
	 * Called by the Next button in teaching mode. The body is empty, so that tap has no effect on
	 * this screen.
	 */
	public void Steps_manage(){
	}
	
}
