/*
 * Screen for adding, editing and deleting one storage position record, with its warehouse picked
 * from a pop-up list. onCreate reads the user, system and permission arrays from the launching
 * Intent and chooses a plain or guided layout. initialization then binds the widgets and, when a
 * real MaterialId is passed, loads that record into them. Submit and delete each ask for
 * confirmation, then call Data_03_59 with the field values and UserInfo[0]; the caller gets
 * "Change" back under result code 17. When a TeachingModeId other than Normal is passed, the Next
 * button walks a fixed script through Steps_01.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_59;
import com.lantaza.dsm.dsmst.datasever.Data_03_50;
import com.lantaza.dsm.dsmst.datasever.Data_03_59;

import java.util.ArrayList;
import java.util.List;

public class managel_03_59_01 extends ActionBarActivity implements View.OnClickListener {
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	menu menu;
	/**
	 * Set true after a confirmed submit; onKeyDown only returns a result to the caller when this
	 * is true.
	 */
	boolean Change = false;
	String thisclass = "管理";
	Data_03_59 data_03_59;
	/**
	 * The adapter reads the PersonWarehouseInfo field on every call, so it sees the new list after
	 * Get_main_listWarehouseInfo replaces the object.
	 */
	BaseAdapter mbaseAdapterWarehouseInfo = new Myadapter_mainlistWarehouseInfo();
	List<Machine_03_50> PersonWarehouseInfo = new ArrayList<Machine_03_50>();
	Machine_Teach machine_teach;
	/**教学模式**/
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	/**预存控件**/
	ListView manage_03_59_01_WarehouseInfo_ListView;
	LinearLayout manage_03_59_01_WarehouseInfo;
	Button manage_03_59_01_Delete;
	Button manage_03_59_01_Submit;
	TextView manage_03_59_01_00;
	EditText manage_03_59_01_01;
	TextView manage_03_59_01_02;
	TextView manage_03_59_01_03;
	CheckBox manage_03_59_01_04;
	
	float Interface_Font_Size=12;
	float Detail_Font_Size=12;
	/**
	 * Steps indexes the guided script from 0 to 5. Stepsing blocks further Next taps until the
	 * running animation's success handler clears it.
	 */
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
	/**
	 * A null value or the text "null" means add mode; any other value is the record id to load.
	 */
	String MaterialId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**获取上一页面传来的值**/
		Intent00 = this.getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		/**设置显示的视图**/
		if (TeachingModeId!=Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout)this.findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout)this.findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout)this.findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView)this.findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView)this.findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView)this.findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_59_01, teachingmode_include,false));
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next,teachingmode_msg);
		}else{
			setContentView(R.layout.managel_03_59_01);
			LinearLayout ty_manage_menu03_img=(LinearLayout)this.findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
		}
		/**初始化**/
		initialization();
		/**四大块注册事件**/
		this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any back press closes the screen. Without a prior successful submit no result is set, so
		// the caller sees no "Change" flag.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change==true) {
				Intent Intent00=new Intent();
				Intent00.putExtra("Change", Change);
				setResult(17, Intent00);
			}
			finish();	
		}
		return false;
	}

	/**
	 * 初始化
	 */
	public void initialization(){
		// Sizes are read before the widgets are bound; Detail_Font_Size is used later for each
		// warehouse list row.
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		/**数据库对象实例化**/
		data_03_59=new Data_03_59(this);
		/**窗口对象实例化**/
		manage_03_59_01_Submit=(Button)this.findViewById(R.id.manage_03_59_01_Submit);
		manage_03_59_01_Delete=(Button)this.findViewById(R.id.manage_03_59_01_Delete);
		manage_03_59_01_00=(TextView)this.findViewById(R.id.manage_03_59_01_00);
		manage_03_59_01_01=(EditText)this.findViewById(R.id.manage_03_59_01_01);
		manage_03_59_01_02=(TextView)this.findViewById(R.id.manage_03_59_01_02);
		manage_03_59_01_03=(TextView)this.findViewById(R.id.manage_03_59_01_03);
		manage_03_59_01_04=(CheckBox)this.findViewById(R.id.manage_03_59_01_04);
		/**控件事件注册**/
		this.findViewById(R.id.manage_03_59_01_Submit).setOnClickListener(this);
		this.findViewById(R.id.manage_03_59_01_Delete).setOnClickListener(this);
		/**仓库列表**/
		manage_03_59_01_WarehouseInfo=(LinearLayout)this.findViewById(R.id.manage_03_59_01_WarehouseInfo);
		manage_03_59_01_WarehouseInfo_ListView=(ListView)this.findViewById(R.id.manage_03_59_01_WarehouseInfo_ListView);
		manage_03_59_01_WarehouseInfo_ListView.setAdapter(mbaseAdapterWarehouseInfo);
		this.findViewById(R.id.manage_03_59_01_WarehouseInfo_Close).setOnClickListener(this);
		this.findViewById(R.id.manage_03_59_01_03).setOnClickListener(this);
		/**设置字体大小**/
		manage_03_59_01_00.setTextSize(Interface_Font_Size);
		manage_03_59_01_01.setTextSize(Interface_Font_Size);
		manage_03_59_01_02.setTextSize(Interface_Font_Size);
		manage_03_59_01_03.setTextSize(Interface_Font_Size);
		/**默认参数**/
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
	    params00.height = 0;
	    params00.width = 0;
	    params00.weight=0;
	    MaterialId=Intent00.getStringExtra("MaterialId");
		// Example: no extra or the text "null" gives add mode with Delete hidden; an id such as
		// "12" loads that record and relabels Submit as modify.
		if (MaterialId!=null) {
			if (!MaterialId.equals("null")) {
				GetMaterialInfo(MaterialId);
				manage_03_59_01_Submit.setText("修改");
			}else{
				manage_03_59_01_Delete.setLayoutParams(params00);
				manage_03_59_01_Delete.setVisibility(View.INVISIBLE);
			}
		}else{
			manage_03_59_01_Delete.setLayoutParams(params00);
			manage_03_59_01_Delete.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 注册
	 */
	@Override
	public void onClick(View v) {
		// Tab ids are handled here, then every click also goes to onOperation; the two switches
		// use different ids, so only one acts per click.
		switch(v.getId()){
		case R.id.ty_manage_menu00://推荐
			menu.onClick_toALL(v, "推荐", thisclass);
			break;
		case R.id.ty_manage_menu02://概览
			menu.onClick_toALL(v, "概览", thisclass);
			break;
		case R.id.ty_manage_menu03://管理
			menu.onClick_toALL(v, "管理", thisclass);
			break;
		case R.id.ty_manage_menu04://我的
			menu.onClick_toALL(v, "我的", thisclass);
			break;
		default:
			break;
		}
		onOperation(v);
	}
	
	/**
	 * 控件操作
	 */
	public void onOperation(View v) {
		switch(v.getId()){
		case R.id.manage_03_59_01_Submit:
			onSubmit();
			break;
		case R.id.manage_03_59_01_Delete:
			onDelete();
			break;
		// Tapping the warehouse name field opens the overlay and reloads the warehouse list each
		// time.
		case R.id.manage_03_59_01_03:
			/**显示仓库列表**/
			manage_03_59_01_WarehouseInfo.setVisibility(View.VISIBLE);
			Get_main_listWarehouseInfo("");
			break;
		case R.id.manage_03_59_01_WarehouseInfo_Close:
			/**隐藏仓库列表**/
			manage_03_59_01_WarehouseInfo.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 提交
	 */
	public void onSubmit(){
		try{
			String Add_Modify00;
			/**判断是新增还是修改**/
			if (manage_03_59_01_00.getText().toString().equals("")) {
				manage_03_59_01_00.setText("null");
			}
			if (manage_03_59_01_00.getText().toString().trim().equals("null")) {
				Add_Modify00="新增";
			}else{
				Add_Modify00="修改";
			}
			// Position name is checked before warehouse name; only the first failure is reported
			// and no dialog opens.
			if (manage_03_59_01_01.getText().toString().equals("")) {
				menu.MessageTxt("仓位名称不能为空", "提示");
			}else if (manage_03_59_01_03.getText().toString().equals("")) {
				menu.MessageTxt("仓库名称不能为空", "提示");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定"+Add_Modify00+"该仓位吗？");
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog,int which) {
						// Order is id, position name, field 02, warehouse name, checkbox as "true"
						// or "false", user id. Field 02 is filled from the first column of a
						// picked warehouse row.
						String[] values={					
								manage_03_59_01_00.getText().toString(),
								manage_03_59_01_01.getText().toString(),
								manage_03_59_01_02.getText().toString(),
								manage_03_59_01_03.getText().toString(),
								manage_03_59_01_04.isChecked()+"",
								UserInfo[0]
						};
						// In add mode the value returned by t27_01_01 is written into the id
						// field. A second submit on the same screen therefore takes the modify
						// path, and the reload below uses that id.
						if (manage_03_59_01_00.getText().toString().trim().equals("null")) {
							manage_03_59_01_00.setText(data_03_59.t27_01_01(values));
							menu.MessageTxt("新增仓位成功!", "系统提醒");
						}else{
							data_03_59.t27_03_00(values);
							menu.MessageTxt("修改仓位成功!", "系统提醒");
						}
						Change=true;
						/**刷新页面**/
						GetMaterialInfo(manage_03_59_01_00.getText().toString());
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		}catch(Exception e){
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	public void onDelete(){
		try{
			if (manage_03_59_01_00.getText().toString().equals("")) {
				menu.MessageTxt("仓位ID不能为空", "系统提醒");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除仓位信息吗？");
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog,int which) {
						// After deleting, the screen sets result 17 with "Change" true and closes
						// at once, without using the Change field.
						data_03_59.t27_02_00(manage_03_59_01_00.getText().toString(), UserInfo[0]);
						menu.MessageTxt("删除仓位成功", "系统提醒");
						Intent Intent01=new Intent();
						Intent01.putExtra("Change", true);
						managel_03_59_01.this.setResult(17, Intent01);
						managel_03_59_01.this.finish();
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		}catch(Exception e){
			menu.MessageTxt("删除仓位错误", "系统提醒");
		}
	}
	
	/**
	 * 仓库获取后赋值
	 */
	private void GetMaterialInfo(String MaterialId){
		// Loads by id and user. The checkbox is cleared only when the stored value is exactly
		// "false"; any other value checks it.
		Machine_03_59 material=data_03_59.t27_04_01(MaterialId,UserInfo[0]);
		manage_03_59_01_00.setText(material.getT27000());
		manage_03_59_01_01.setText(material.getT27001());
		manage_03_59_01_02.setText(material.getT27002());
		manage_03_59_01_03.setText(material.getT27003());
		if (material.getT27004().toString().equals("false")) {
			manage_03_59_01_04.setChecked(false);
		}else{
			manage_03_59_01_04.setChecked(true);
		}
	}
	
	/**
	 * 仓库表获取
	 */
	private void Get_main_listWarehouseInfo(String KeyWord){
		Data_03_50 data_03_50=new Data_03_50(this);
		// The list is cleared and the adapter notified, then the field is replaced by the result
		// of t03_04_00 and the adapter notified again.
		PersonWarehouseInfo.clear();
		mbaseAdapterWarehouseInfo.notifyDataSetChanged();
		PersonWarehouseInfo=data_03_50.t03_04_00("",UserInfo[0]);
		mbaseAdapterWarehouseInfo.notifyDataSetChanged();
	}
	
	/**
	 * 教学模式
	 */
	public void Steps_manage(){
		// Only the AddPositionl script is handled; for any other id, Next does nothing.
		if (TeachingModeId==Machine_Teach_ID.AddPositionl) {
			Steps_01();
		}
	}
	
	public void Steps_01(){
		try{
			// Taps while a step's animation is still running are ignored.
			if (Stepsing==false) {
				Stepsing=true;
				switch(Steps){
				case 0:
					teachingmode_msg.setText("输入仓位名称");
					machine_teach.setViewAnimation(manage_03_59_01_01, 1, true, 0, 0, 
							false, new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// Step 0 fills in a sample position name once its animation
									// succeeds.
									manage_03_59_01_01.setText("A区域");
									Stepsing=false;
									Steps++;
								}
							});
					break;
				case 1:
					teachingmode_msg.setText("选择仓库名称");
					machine_teach.setViewAnimation(manage_03_59_01_03, 1, true, 0, 0, 
							false, new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing=false;
									Steps++;
								}
							});
					break;
				case 2:
					// Step 2 checks for visible row views, not list data. With none, Steps jumps
					// straight to 3, so the next tap runs the checkbox step.
					if (manage_03_59_01_WarehouseInfo_ListView.getChildCount()==0) {
						Stepsing=false;
						Steps=3;
						teachingmode_Next_Txt.setText("结束");
					}else{
						teachingmode_msg.setText("选择仓库名称");
						machine_teach.setViewAnimation(manage_03_59_01_WarehouseInfo_ListView.getChildAt(0), 1, true, 0, 0, 
								false, new Machine_Teach_Handler(){
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing=false;
										Steps++;
									}
								});
					}
					break;
				case 3:
					teachingmode_msg.setText("选择已审核");
					machine_teach.setViewAnimation(manage_03_59_01_04, -1, true, 0, 0, 
							false, new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing=false;
									Steps++;
								}
							});
					break;
				case 4:
					teachingmode_msg.setText("点击提交");
					machine_teach.setViewAnimation(manage_03_59_01_Submit, -1, true, 0, 0, 
							false, new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									teachingmode_Next_Txt.setText("完成");
									Stepsing=false;
									Steps++;
								}
							});
					break;
				// Reached on the tap after the submit step's animation succeeds; the guided screen
				// simply closes.
				case 5:
					finish();
					break;
				}
			}
		}catch(Exception e){
			// Any exception from a step is reported with its message text.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	
	/**
	 * 自定义类 仓库信息
	 */
	private class Myadapter_mainlistWarehouseInfo extends BaseAdapter implements ListAdapter{
		@Override
		public int getCount() {
			return PersonWarehouseInfo.size();
		}
		@Override
		public Object getItem(int position) {
			return 0;
		}
		@Override
		public long getItemId(int position) {
			// Row ids are plain positions in PersonWarehouseInfo.
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Machine_03_50 person00=PersonWarehouseInfo.get(position); 
			// A new row view is inflated on every call; convertView is not reused.
			View View00=View.inflate(managel_03_59_01.this,R.layout.managel_03_59_01_mode_warehouseinfo,null);
			final TextView manage_03_59_01_mode_WarehouseInfo_00=(TextView)View00.findViewById(R.id.manage_03_59_01_mode_WarehouseInfo_00);
			final TextView manage_03_59_01_mode_WarehouseInfo_01=(TextView)View00.findViewById(R.id.manage_03_59_01_mode_WarehouseInfo_01);
			manage_03_59_01_mode_WarehouseInfo_00.setTextSize(Detail_Font_Size);
			manage_03_59_01_mode_WarehouseInfo_01.setTextSize(Detail_Font_Size);
			manage_03_59_01_mode_WarehouseInfo_00.setText(person00.getT03000().toString());
			manage_03_59_01_mode_WarehouseInfo_01.setText(person00.getT03001().toString());
			// Tapping a row copies its first column into field 02 and its second into the
			// warehouse name field, then hides the overlay.
			View00.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					manage_03_59_01_02.setText(manage_03_59_01_mode_WarehouseInfo_00.getText().toString());
					manage_03_59_01_03.setText(manage_03_59_01_mode_WarehouseInfo_01.getText().toString());
					manage_03_59_01_WarehouseInfo.setVisibility(View.INVISIBLE);
				}
			});
			return View00;
		}
	}
}
