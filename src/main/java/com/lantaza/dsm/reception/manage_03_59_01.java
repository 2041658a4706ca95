/*
 * Lets the user create, edit, approve or unapprove, and delete one storage position record tied to
 * a warehouse, with every server call going to SystemInfo[1] + "dsmc" as a DataType-tagged query
 * string. onCreate reads the user, system and permission arrays from the launching Intent and sets
 * up either the plain layout or a tutorial wrapper around it. initialization then wires the
 * controls and, when a usable MaterialId extra is present, loads the record through
 * GetMaterialInfo. Submit, examine and delete each ask for confirmation in a dialog before sending
 * their request. Submit and examine reload the record on success, and that reload sets the button
 * and field states from the approved flag. The fields manage_03_59_01_00 (record ID) and Change
 * are shared by all these paths, and Change is handed back to the caller with result code 17.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the bottom menu items and the form controls all route through one
 * onClick, which then forwards to onOperation.
 */
public class manage_03_59_01 extends ActionBarActivity implements OnClickListener{
	/**
	 * Set to true after any successful add, modify or approval toggle; onKeyDown returns it to the
	 * caller only when it is true.
	 */
	boolean Change = false; //定义是否改变过key<Change> val<true or false>
	/**
	 * Passed to menu.onClick_toALL as the section this screen belongs to.
	 */
	String thisclass = "管理";

	Intent Intent00;//意图对象
	String[] UserInfo;//用户信息
	String[] SystemInfo;//系统信息
	/**
	 * Indexes 6, 7 and 8 are checked before add, modify and delete respectively; a value of 0
	 * refuses the action.
	 */
	int[] permission;//权限
	menu menu;
	
	/**
	 * Empty or the text "null" means the record is not saved yet. onSubmit turns "" into "null" so
	 * both cases take the add path, and a successful add replaces it with the ID the server
	 * returns.
	 */
	String manage_03_59_01_00 = "";//仓位ID
	EditText manage_03_59_01_01;//仓位名称
	/**
	 * Filled by tapping a row in the warehouse list or by loading the record; while it is empty,
	 * submit is refused.
	 */
	String manage_03_59_01_02 = "";//仓库ID
	TextView manage_03_59_01_03;//仓库名称
	/**
	 * Parsed from field 4 of the record reply; onExamine sends its inverse so each confirmation
	 * toggles approval.
	 */
	boolean manage_03_59_01_04 = false;//是否已审核
	String manage_03_59_01_05 = "";
	
	Button manage_03_59_01_Submit;//提交按钮
	Button manage_03_59_01_Delete;//删除按钮
	Button manage_03_59_01_examine;//审核按钮
	LinearLayout manage_03_59_01_Approved;//已审核文字列表

	LinearLayout manage_03_59_01_WarehouseInfo;//仓库信息
	ListView manage_03_59_01_WarehouseInfo_ListView;//仓库信息列表
	/**
	 * The adapter reads PersonWarehouseInfo directly, so that list must be changed before
	 * notifyDataSetChanged is called.
	 */
	BaseAdapter mbaseAdapterWarehouseInfo = new Myadapter_mainlistWarehouseInfo();
	/**
	 * Each element is one warehouse row split on "|"; the adapter shows index 0 as the ID and
	 * index 1 as the name.
	 */
	List<String[]> PersonWarehouseInfo = new ArrayList<String[]>();
	
	//教程
	int Steps = 0;
	/**
	 * True while a step's animation runs, so extra Next taps are ignored until that step's
	 * callback clears it.
	 */
	boolean Stepsing = false;
	/**
	 * Read from the Intent with a default of 0; any value other than Machine_Teach_ID.Normal
	 * selects the tutorial layout.
	 */
	int TeachingModeId = 0;
	Machine_Teach machine_teach;
	
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取传递的数据
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);
		// The form layout is inflated into the tutorial container, so the form's IDs still resolve
		// through findViewById and initialization works the same in both modes.
		if(TeachingModeId != Machine_Teach_ID.Normal){//教程模式
			setContentView(R.layout.teachingmode);			
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			
			teachingmode_Next.setOnClickListener(new OnClickListener() {				
				@Override
				public void onClick(View v) {//点击下一步
					Steps_manage();
				}
			});
			// Clears the container so it holds only the form view added on the next line.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_59_01,teachingmode_include,false));
			machine_teach = new Machine_Teach(manage_03_59_01.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			// Normal mode highlights the manage tab by setting its background drawable.
			setContentView(R.layout.manage_03_59_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must come after setContentView in both branches, because initialization looks up
		// controls by ID in the current layout.
		initialization();
		//绑定底部菜单事件
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	//按键事件
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){ 
		//判断是否为按下返回键
		if(keyCode == KeyEvent.KEYCODE_BACK){ 
			// A result is set only when the server data changed; otherwise the caller gets the
			// default result.
			if(Change == true){
				Intent Intent00 = new Intent();
				//设置返回数据
				Intent00.putExtra("Change", Change);
				setResult(17, Intent00);
			}
			finish();
		} 
		return false; 
	}
	//初始化
	@SuppressWarnings("deprecation")
	public void initialization(){
		//获取控件
		manage_03_59_01_Submit = (Button) findViewById(R.id.manage_03_59_01_Submit);
		manage_03_59_01_Delete = (Button) findViewById(R.id.manage_03_59_01_Delete);
		manage_03_59_01_examine = (Button) findViewById(R.id.manage_03_59_01_examine);
		manage_03_59_01_Approved = (LinearLayout) findViewById(R.id.manage_03_59_01_Approved);
		manage_03_59_01_01 = (EditText) findViewById(R.id.manage_03_59_01_01);
		manage_03_59_01_03 = (TextView) findViewById(R.id.manage_03_59_01_03);		
		
		//绑定事件
		findViewById(R.id.manage_03_59_01_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_59_01_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_59_01_examine).setOnClickListener(this);
		
		findViewById(R.id.manage_03_59_01_03).setOnClickListener(this);
		
		//重置
		manage_03_59_01_examine.setEnabled(false);
		manage_03_59_01_examine.setText("审核");
		
		manage_03_59_01_WarehouseInfo = (LinearLayout) findViewById(R.id.manage_03_59_01_WarehouseInfo);
		manage_03_59_01_WarehouseInfo_ListView = (ListView) findViewById(R.id.manage_03_59_01_WarehouseInfo_ListView);
		manage_03_59_01_WarehouseInfo_ListView.setAdapter(mbaseAdapterWarehouseInfo);
		findViewById(R.id.manage_03_59_01_WarehouseInfo_Close).setOnClickListener(this);
		
		// Zero width, height and weight collapse the Delete button so it takes no space; INVISIBLE
		// alone would keep its slot.
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0;
		
		// An absent extra or the text "null" means a new record, so Delete is hidden. Any other ID
		// is loaded and Submit is relabelled for modifying.
		if(Intent00.getStringExtra("MaterialId") != null){//如果存在ID
			manage_03_59_01_00 = Intent00.getStringExtra("MaterialId");
			if(manage_03_59_01_00.equals("null") == false){
				//获取信息
				GetMaterialInfo(manage_03_59_01_00);
				manage_03_59_01_Submit.setText("修改");
			}else{
				//隐藏删除按钮
				manage_03_59_01_Delete.setLayoutParams(params00);
				manage_03_59_01_Delete.setVisibility(View.INVISIBLE);
			}
		}else{
			//隐藏删除按钮
			manage_03_59_01_Delete.setLayoutParams(params00);
			manage_03_59_01_Delete.setVisibility(View.INVISIBLE);
		}
		
		
	}
	//点击事件
	@Override
	public void onClick(View v){
		// Only the four menu IDs are handled here; every click is also passed to onOperation,
		// whose switch ignores those IDs.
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
		}
		onOperation(v);
	}
	//操作事件
	public void onOperation(View v){//触发事件
		switch(v.getId()){//判断id
			case R.id.manage_03_59_01_examine://审核按钮
				onExamine();
				break;
			case R.id.manage_03_59_01_Submit://提交按钮
				onSubmit();//提交
				break;
			case R.id.manage_03_59_01_Delete://删除按钮
				onDelete();//删除
				break;
			case R.id.manage_03_59_01_03://仓库名称
				// Opening the picker shows the panel and fetches the whole list with an empty
				// keyword.
				manage_03_59_01_WarehouseInfo.setVisibility(View.VISIBLE);
				//search
				Get_main_listWarehouseInfo("");
				
				break;
			case R.id.manage_03_59_01_WarehouseInfo_Close:
				manage_03_59_01_WarehouseInfo.setVisibility(View.INVISIBLE);
				break;
		}
	}
	//提交方法
	public void onSubmit(){
		try{
			// Normalising "" to "null" makes both empty forms pick the add path and send
			// t27000=null.
			if(manage_03_59_01_00.equals("")){
				manage_03_59_01_00 = "null";
			}
			String Add_Modify00;
			if(manage_03_59_01_00.equals("null")){
				Add_Modify00 = "新增";
				// Permissions are checked before field validation, so a refused user never sees
				// validation messages.
				if(permission[6] == 0){
					menu.MessageTxt("无此权限", "权限受限提示");//消息框
					return;
				}
			}else{
				Add_Modify00 = "修改";
				if(permission[7] == 0){
					menu.MessageTxt("无此权限", "权限受限提示");//消息框
					return;
				}
			}
			if(manage_03_59_01_01.getText().toString().equals("")){
				menu.MessageTxt("仓位名称不能为空", "提示");//消息框
			}else{
				if(manage_03_59_01_02.equals("")){
					menu.MessageTxt("仓库名称不能为空", "提示");//消息框
				}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");//设置标题
					builder.setMessage("确定" + Add_Modify00 + "该仓位吗？");//设置内容
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {//确定
						public void onClick(DialogInterface dialog, int which) {
							String Add_Modify;
							// The add-or-modify choice is made again at confirmation time, from
							// the ID as it stands then.
							if(manage_03_59_01_00.equals("null")){
								Add_Modify = "t27_01_00";
							}else{
								Add_Modify = "t27_03_00";
							}
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							// Name, warehouse ID and warehouse name are URL-encoded. The ID, the
							// boolean (sent as "true" or "false") and UserInfo[4] are appended as
							// they are.
							parameters.append("DataType=")
								.append(Add_Modify)
								.append("&t27000=")
								.append(manage_03_59_01_00)
								.append("&t27001=")
								.append(encodeParam(manage_03_59_01_01.getText().toString()))
								.append("&t27002=")
								.append(encodeParam(manage_03_59_01_02))
								.append("&t27003=")
								.append(encodeParam(manage_03_59_01_03.getText().toString()))
								.append("&t27004=")
								.append(manage_03_59_01_04)
								.append("&t27005=")
								.append(UserInfo[4]);
							client.GetInfo(SystemInfo[1] + "dsmc",parameters,new MyHandler(){
								public void onSuccess(Object content){
									super.onSuccess(content);
									String str00 = (String) content;
									// Any reply other than the exact failure literal counts as
									// success.
									if(str00.equals("请求失败") == false){
										Change = true;
										if(manage_03_59_01_00.equals("null")){
											//新增
											manage_03_59_01_00 = str00;
											menu.MessageTxt("新增仓位成功!", "系统提醒");//消息框
										}else{
											//修改
											menu.MessageTxt("修改仓位成功!", "系统提醒");//消息框
										}
										//查询信息
										GetMaterialInfo(manage_03_59_01_00);
									}else{
										menu.MessageTxt("操作失败", "系统提醒");//消息框
									}
								}
								public void onFailure(Object content){
									super.onFailure(content);
									menu.MessageTxt("操作失败" + content, "系统提醒");//消息框
								}
							});
						}
					});  
					builder.setNegativeButton("取消",null);//取消
					builder.create().show();
				}
			}
		}catch(Exception e){
			
			menu.MessageTxt("操作错误", "系统提醒");//消息框
		}
	}
	//审核方法
	public void onExamine(){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");//设置标题
			builder.setMessage("确定执行吗？");//设置内容
			builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {//确定
				public void onClick(DialogInterface dialog, int which) {
					boolean newmanage_03_59_01_04 ;
					// The request sends the inverse of the current flag, e.g. false becomes true.
					// The form changes only after the reload, so the UI shows what the server
					// stored rather than the local toggle.
					if(manage_03_59_01_04 == false){
						newmanage_03_59_01_04 = true;
					}else{
						newmanage_03_59_01_04 = false;
					}
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=")
						.append("t27_03_01")
						.append("&t27000=")
						.append(manage_03_59_01_00)
						.append("&t27004=")
						.append(newmanage_03_59_01_04)
						.append("&t27005=")
						.append(UserInfo[4]);
					client.GetInfo(SystemInfo[1] + "dsmc",parameters,new MyHandler(){
						public void onSuccess(Object content){
							super.onSuccess(content);
							String str00 = (String) content;
							if(str00.equals("请求失败") == false){
								Change = true;
								GetMaterialInfo(manage_03_59_01_00);
							}else{
								menu.MessageTxt("请求失败", "系统提示");//消息框
							}
						}						
						public void onFailure(Object content){
							super.onFailure(content);
							menu.MessageTxt("操作失败", "系统提醒");//消息框
						}
					});
				}
			});  
			builder.setNegativeButton("取消",null);//取消
			builder.create().show();
		}catch(Exception e){
			menu.MessageTxt("操作错误" + e.getMessage(), "系统提醒");//消息框
		}
	}
	//删除方法
	public void onDelete(){
		try{
			// Index 8 of the permission array gates deletion.
			if(permission[8] == 0){
				menu.MessageTxt("无此权限", "权限受限提示");//消息框
			}else{
				if(manage_03_59_01_00.equals("")){
					menu.MessageTxt("仓位ID不能为空", "系统提醒");//消息框
				}else{			
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");//设置标题
					builder.setMessage("确定删除仓位信息吗？");//设置内容
					builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {//确定
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							// Deletion names its parameters MaterialId and CompanyId rather than
							// the t27 field names used when saving.
							parameters.append("DataType=")
								.append("t27_02_00")
								.append("&MaterialId=")
								.append(manage_03_59_01_00)
								.append("&CompanyId=")
								.append(UserInfo[4]);
							client.GetInfo(SystemInfo[1] + "dsmc",parameters,new MyHandler(){
								public void onSuccess(Object content){
									super.onSuccess(content);
									String str00 = (String) content;
									// There are three outcomes. The exact success literal closes
									// the screen with Change=true and result 17. The failure
									// literal shows an error. Any other reply is shown as whatever
									// is occupying the position.
									if(str00.equals("成功")){//删除成功
										menu.MessageTxt("删除仓位成功!", "系统提醒");//消息框
										Intent Intent00 = new Intent();
										Intent00.putExtra("Change", true);
										//关闭Activity
										manage_03_59_01.this.setResult(17, Intent00);
										manage_03_59_01.this.finish();
									}else if(str00.equals("请求失败")){
										menu.MessageTxt("请求失败", "系统提示");//消息框
									}else{	
										menu.MessageTxt("被" + str00 + "占用", "系统提示");//消息框
									}
								}
								public void onFailure(Object content){
									super.onFailure(content);
									menu.MessageTxt("删除产品失败", "系统提醒");//消息框
								}
							});
						}
					});  
					builder.setNegativeButton("取消",null);//取消
					builder.create().show();
				}
			}
		}catch(Exception e){
			menu.MessageTxt("删除仓位错误", "系统提醒");//消息框
		}
	}
	//获取仓位信息
	private void GetMaterialInfo(String MaterialId){
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// The ID goes unencoded into the query string, along with UserInfo[4] as the company.
		parameters.append("DataType=")
			.append("t27_04_00")
			.append("&MaterialId=")
			.append(MaterialId)
			.append("&CompanyId=")
			.append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc",parameters,new MyHandler(){
			public void onSuccess(Object content){
				super.onSuccess(content);
				String str00 = (String) content;
				if(str00.equals("无数据") == false && str00.equals("请求失败") == false){
					// The reply must have exactly six "|" fields: ID, name, warehouse ID,
					// warehouse name, approved flag and a sixth that is not read. For example
					// "7|Shelf A|3|North|true|x" splits into six parts. Java's split drops
					// trailing empty strings, so a reply whose sixth field is empty yields five
					// parts and is reported as a failure.
					String[] str01 = str00.split("\\|");
					if(str01.length != 6){
						menu.MessageTxt("请求失败", "系统提示");//消息框
					}else{
						manage_03_59_01_00 = str01[0];
						manage_03_59_01_01.setText(str01[1]);
						manage_03_59_01_02 = str01[2];
						manage_03_59_01_03.setText(str01[3]);
						// parseBoolean returns true only for "true", ignoring case; any other text
						// gives false.
						manage_03_59_01_04 = Boolean.parseBoolean(str01[4]);
						manage_03_59_01_examine.setEnabled(true);
						// An approved record locks submit, delete, the name field and the
						// warehouse picker, shows the approved banner and relabels examine for
						// unapproving; an unapproved record reverses all of these.
						if(manage_03_59_01_04 == true){
							manage_03_59_01_Submit.setEnabled(false);
							manage_03_59_01_examine.setText("反审核");
							manage_03_59_01_Delete.setEnabled(false);
							manage_03_59_01_01.setEnabled(false);
							manage_03_59_01_03.setEnabled(false);
							manage_03_59_01_Approved.setVisibility(View.VISIBLE);
						}else{
							manage_03_59_01_Submit.setEnabled(true);
							manage_03_59_01_examine.setText("审核");
							manage_03_59_01_Delete.setEnabled(true);
							manage_03_59_01_01.setEnabled(true);
							manage_03_59_01_03.setEnabled(true);
							manage_03_59_01_Approved.setVisibility(View.INVISIBLE);
						}						
					}
				}else{	
					menu.MessageTxt("请求失败", "系统提示");//消息框
				}
			}
			public void onFailure(Object content){
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");//消息框
			}
		});
	}
	//参数值编码
	private static String encodeParam(String value){
		try{
			return URLEncoder.encode(value, "UTF-8");
		}catch(UnsupportedEncodingException e){
			throw new IllegalStateException(e);
		}
	}
	//获取仓库信息
	private void Get_main_listWarehouseInfo(String KeyWord){
		// The old rows are cleared and the view refreshed before the request, so stale entries do
		// not stay visible while the reply is pending.
		PersonWarehouseInfo.clear();
		mbaseAdapterWarehouseInfo.notifyDataSetChanged();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Only the keyword is encoded. Examine is fixed to true, the category value is fixed,
		// UserId and VisitRoute are sent empty, and the company comes from UserInfo[4].
		parameters.append("DataType=")
			.append("t03_04_01")
			.append("&KeyWord=")
			.append(encodeParam(KeyWord))
			.append("&Examine=")
			.append("true")
			.append("&Central=")
			.append("仓库")
			.append("&UserId=")
			.append("")
			.append("&VisitRoute=")
			.append("")
			.append("&CompanyId=")
			.append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc",parameters,new MyHandler(){
			public void onSuccess(Object content){
				super.onSuccess(content);
				String str00 = (String) content;
				if(str00.equals("无数据") == false && str00.equals("请求失败") == false){
					// Rows are separated by the "<huanhang>" marker and fields by "|"; for example
					// "3|North<huanhang>4|South" gives two rows.
					String[] str01 = str00.split("<huanhang>");//按行拆分
					if(str01.length > 0){
						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02 = str01[i0].split("\\|");
							// Rows are stored without a field-count check; getView reads indexes 0
							// and 1 of each row.
							PersonWarehouseInfo.add(str02);
						}
						mbaseAdapterWarehouseInfo.notifyDataSetChanged();
					}
				}
			}
			public void onFailure(Object content){
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");//消息框
			}
		});
	}	
	//仓库信息适配器
	private class Myadapter_mainlistWarehouseInfo extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			// The row count tracks PersonWarehouseInfo, which is empty until a reply arrives.
			return PersonWarehouseInfo.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Inflates a new row view on each call and reads the row at this position from the
			// shared list.
			final String[] person00 = PersonWarehouseInfo.get(position);
			View View00 = View.inflate(manage_03_59_01.this,
					R.layout.manage_03_59_01_mode_warehouseinfo, null);
			
			final TextView manage_03_59_01_mode_WarehouseInfo_00 = (TextView) View00.findViewById(R.id.manage_03_59_01_mode_WarehouseInfo_00);
			final TextView manage_03_59_01_mode_WarehouseInfo_01 = (TextView) View00.findViewById(R.id.manage_03_59_01_mode_WarehouseInfo_01);
			manage_03_59_01_mode_WarehouseInfo_00.setText(person00[0].toString());
			manage_03_59_01_mode_WarehouseInfo_01.setText(person00[1].toString());
			
			// Tapping a row copies its ID into the warehouse ID field and its name into the form,
			// then hides the picker; submit later sends both.
			View00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					manage_03_59_01_02 = manage_03_59_01_mode_WarehouseInfo_00.getText().toString();
					manage_03_59_01_03.setText(manage_03_59_01_mode_WarehouseInfo_01.getText().toString());
					manage_03_59_01_WarehouseInfo.setVisibility(View.INVISIBLE);
				}
			});
			return View00;
		}		
	} 
	
	
	//教程
	//进入下一步
	public void Steps_manage(){
		// Only the add-position tutorial has steps here; for any other mode, Next does nothing.
		if(TeachingModeId == Machine_Teach_ID.AddPosition){
			Steps_01();
		}
	}//新增仓位教程步骤
	public void Steps_01(){
		try{
			// Steps run one at a time; Stepsing blocks re-entry until the current animation
			// callback finishes.
			if(Stepsing == false){
				Stepsing = true;
				switch(Steps){
					// Step 0 animates over the name field, and its callback fills in a sample name
					// so submit validation can pass.
					case 0:
						teachingmode_msg.setText("输入仓位名称");
						machine_teach.setViewAnimation(manage_03_59_01_01,
						3,true, 0,0, false,new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_59_01_01.setText("A区域");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 1:
						teachingmode_msg.setText("选择仓库");
						machine_teach.setViewAnimation(manage_03_59_01_03,
								3,true, 0,0, false,new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 2:
						teachingmode_msg.setText("选择仓库");
						// Step 2 points at the first visible list row when one exists. Otherwise
						// it hides the picker and moves on, so an empty or unloaded list does not
						// stall the tutorial.
						if(manage_03_59_01_WarehouseInfo_ListView.getChildCount()>0){
							machine_teach.setViewAnimation(
									manage_03_59_01_WarehouseInfo_ListView.getChildAt(0),
									3,true, 0,0, false,new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
						}else{
							manage_03_59_01_WarehouseInfo.setVisibility(View.INVISIBLE);
							Stepsing = false;
							Steps++;
						}
								
						break;
					case 3:
						teachingmode_msg.setText("点击提交按钮");
						machine_teach.setViewAnimation(manage_03_59_01_Submit,
								3,true, -50,0, false,new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 4:
						// Step 4 runs only when submit produced a real ID. Otherwise it shows a
						// message and jumps to step 5, so the next tap closes the screen.
						if(manage_03_59_01_00 != null && manage_03_59_01_00.equals("null") == false &&
										manage_03_59_01_00.equals("") == false){
							teachingmode_msg.setText("点击审核按钮");
							machine_teach.setViewAnimation(manage_03_59_01_examine,
									3,true, -50,0, false,new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// Relabels Next to show that the following tap finishes the
									// tutorial.
									teachingmode_Next_Txt.setText("完成");//按钮文字
									Stepsing = false;
									Steps++;
								}
							});
						}else{
							teachingmode_msg.setText("未保存,教程模式将中断");
							Stepsing = false;
							Steps=5;
						}							
						break;						
					case 5:
						// Step 5 closes the screen without setting a result, even if the tutorial
						// saved a record.
						finish();
						break;
				}
			}
		}catch(Exception e){
			// Any exception while running a step is shown to the user as its message text.
			menu.MessageTxt(e.getMessage(), "提示");			
		}
	}
}
