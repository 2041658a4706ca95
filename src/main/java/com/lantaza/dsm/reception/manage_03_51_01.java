/*
 * Shows a form to add, edit or remove a user of the company account, sending each action to the
 * server and filling the form from the reply. onCreate reads the caller's user, system and
 * permission arrays and picks the plain or teaching-mode layout. If a MaterialId extra is given,
 * it loads that user through GetMaterialInfo; otherwise it hides the delete button. onClick passes
 * every tap through the menu switch, then onChoice for the four position boxes, then onOperation
 * for submit and delete. The ID text view doubles as the mode flag: the text "null" means a new
 * user, and anything else means an existing one.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_51_permission;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_51_01 extends ActionBarActivity implements View.OnClickListener{
	//-----准备参数-----//
	String thisclass="管理";
	menu menu;
	/**
	 * UserInfo[4] is sent as the company ID and SystemInfo[0] as the server address prefix;
	 * permission[11], [12] and [13] gate add, modify and delete.
	 */
	String[] UserInfo,SystemInfo;int[] permission;
	/**
	 * Set true after a successful add or modify; onKeyDown hands it back to the caller.
	 */
	boolean Change=false;
	List<Machine_03_51_permission> Publicpermission=new ArrayList<Machine_03_51_permission>();
	Machine_Teach machine_teach;
	//////增加个步骤开关
	int Steps=0;
	boolean Stepsing=false;
	
	////////教学模式ID
	int TeachingModeId=0;
	
	/////////准备变量
	Button manage_03_51_01_00,manage_03_51_01_01;
	TextView manage_03_51_01_02,manage_03_51_01_04;
	EditText manage_03_51_01_03;
	CheckBox manage_03_51_01_05_00,manage_03_51_01_05_01,manage_03_51_01_05_02,manage_03_51_01_05_03;
	/**
	 * Position text and code sent with a submit; onSubmit recomputes both from whichever box is
	 * checked.
	 */
	String Position;String PositionNo;
	LinearLayout manage_03_51_01_MainCenter;
	/**
	 * ID of the user to load, taken from the Intent; if it is absent or the literal "null", the
	 * form starts empty for a new user.
	 */
	String MaterialId;
	/////教学模式
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include,teachingmode_Next;
	TextView teachingmode_msg,teachingmode_hand,teachingmode_Next_Txt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//-----传递参数-----//
		Intent Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu =new menu(this,SystemInfo,UserInfo,permission);
		//-----教学模式开关-----//
		//-----页面布局-----//
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the form layout is inflated into the teaching container, so the later
		// findViewById calls still find its views inside that container.
		if (TeachingModeId!=Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
			///按钮下一步
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_51_01, teachingmode_include, false));
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else {
			setContentView(R.layout.manage_03_51_01);
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
	        // Only the plain layout gives the manage menu tab this background.
	        ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}			 
		//menu
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		//-----页面控件声明-----//
		manage_03_51_01_00=(Button)findViewById(R.id.manage_03_51_01_00);
		manage_03_51_01_01=(Button)findViewById(R.id.manage_03_51_01_01);
		manage_03_51_01_02=(TextView)findViewById(R.id.manage_03_51_01_02);
		manage_03_51_01_03=(EditText)findViewById(R.id.manage_03_51_01_03);
		manage_03_51_01_04=(TextView)findViewById(R.id.manage_03_51_01_04);
		manage_03_51_01_05_00=(CheckBox)findViewById(R.id.manage_03_51_01_05_00);
		manage_03_51_01_05_01=(CheckBox)findViewById(R.id.manage_03_51_01_05_01);
		manage_03_51_01_05_02=(CheckBox)findViewById(R.id.manage_03_51_01_05_02);
		manage_03_51_01_05_03=(CheckBox)findViewById(R.id.manage_03_51_01_05_03);
		manage_03_51_01_MainCenter=(LinearLayout)findViewById(R.id.manage_03_51_01_MainCenter);
		
		//-----按钮点击事件-----//
		findViewById(R.id.manage_03_51_01_00).setOnClickListener(this);
		findViewById(R.id.manage_03_51_01_01).setOnClickListener(this);
		findViewById(R.id.manage_03_51_01_05_00).setOnClickListener(this);
		findViewById(R.id.manage_03_51_01_05_01).setOnClickListener(this);
		findViewById(R.id.manage_03_51_01_05_02).setOnClickListener(this);
		findViewById(R.id.manage_03_51_01_05_03).setOnClickListener(this);
		
		
		//===================隐藏用布局参数===================//
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0;
		//============================================//根据Intent00设置界面初始化数据
		MaterialId=Intent00.getStringExtra("MaterialId");//用户ID
		// The literal string "null" is treated the same as a missing extra.
		if (MaterialId!=null&&!MaterialId.equals("null")) {
			GetMaterialInfo(MaterialId);
			manage_03_51_01_00.setText("修改");
		}else{
			manage_03_51_01_01.setLayoutParams(params00);
			manage_03_51_01_01.setVisibility(View.INVISIBLE);
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The result is set only when Change is true, so the caller sees code 14 only after a
		// save; back finishes the activity either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
			///返回时传递修改参数给上一个activity
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(14, Intent00);
			}
			finish();
		}
		return false;
	}
	/**
	 * Every tap runs through all three switches; a view ID matches in at most one of them, so the
	 * others do nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00:	menu.onClick_toALL(v,"推荐",thisclass); break;
		case R.id.ty_manage_menu02:	menu.onClick_toALL(v,"概览",thisclass); break;
		case R.id.ty_manage_menu03:	menu.onClick_toALL(v,"管理",thisclass); break;
		case R.id.ty_manage_menu04:	menu.onClick_toALL(v,"我的",thisclass); break;
		}
		onChoice(v);//功能按钮选择中转站
		onOperation(v);//操作按钮选择中转站
	}
	//=================返回键=================//
	public void onClick_toLogon_00(View view){this.finish();}
	//=================按钮功能=================//
	public void onChoice(View v) {
		switch (v.getId()) {
		case R.id.manage_03_51_01_05_00:
			Position="管理员";
			manage_03_51_01_05_00.setChecked(true);
			manage_03_51_01_05_01.setChecked(false);
			manage_03_51_01_05_02.setChecked(false);
			manage_03_51_01_05_03.setChecked(false);
			break;
		case R.id.manage_03_51_01_05_01:
			Position="仓管";
			manage_03_51_01_05_00.setChecked(false);
			manage_03_51_01_05_01.setChecked(true);
			manage_03_51_01_05_02.setChecked(false);
			manage_03_51_01_05_03.setChecked(false);
			break;
		case R.id.manage_03_51_01_05_02:
			Position="业务员";
			manage_03_51_01_05_00.setChecked(false);
			manage_03_51_01_05_01.setChecked(false);
			manage_03_51_01_05_02.setChecked(true);
			manage_03_51_01_05_03.setChecked(false);
			break;
		case R.id.manage_03_51_01_05_03:
			Position="文员";
			manage_03_51_01_05_00.setChecked(false);
			manage_03_51_01_05_01.setChecked(false);
			manage_03_51_01_05_02.setChecked(false);
			manage_03_51_01_05_03.setChecked(true);
			break;
		}
	}
	//=================操作逻辑=================//
	
	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.manage_03_51_01_00:onSubmit(); break;
		case R.id.manage_03_51_01_01:onDelete(); break;
		}
	}
	///////提交用户修改信息
	//1、合法性验证
	//2、解析，验证返回数据是否正确
	//3、更新显示
	public void onSubmit(){
		try {
			if (manage_03_51_01_02.getText().toString().equals("")) {
				manage_03_51_01_02.setText("null");
			}
			final String Add_Modify;//get是否是要修改的ID
			if (manage_03_51_01_02.getText().toString().trim().equals("null")) {
				Add_Modify="新增";
				// Add needs permission[11] and modify needs permission[12]; a zero returns before
				// any dialog is shown.
				if(permission[11]==0){menu.MessageTxt("无此权限", "权限受限提示");	return;}
			}else {
				Add_Modify="修改";
				if(permission[12]==0){menu.MessageTxt("无此权限", "权限受限提示");	return;}
			}
			// The first checked box, in this order, sets Position and PositionNo. A new user with
			// no box checked is refused, while a modify with none checked keeps whatever the two
			// fields already hold.
			if (manage_03_51_01_05_00.isChecked()) {
				Position="管理员";
				PositionNo="190000";
			}else if (manage_03_51_01_05_01.isChecked()) {
				Position="业务员";
				PositionNo="190001";
			}else if (manage_03_51_01_05_02.isChecked()) {
				Position="仓管";
				PositionNo="190002";
			}else if (manage_03_51_01_05_03.isChecked()) {
				Position="文员";
				PositionNo="190003";
			}else if (Add_Modify.equals("新增")) {
				menu.MessageTxt("请选择职位", "提示");
				return;
			}

			// An empty name shows a message and stops; no dialog opens.
			if (manage_03_51_01_03.getText().toString().equals("")) {
				menu.MessageTxt("姓名不能为空", "提示");
			}else {
				//弹出确认框
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定"+Add_Modify+"该用户吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
@Override
public void onClick(DialogInterface dialog, int which) {
	final String Add_Modify;//get是否是要修改的ID
	// The add-or-modify test is repeated at confirmation time to pick the server DataType:
	// t00_04_03 for add, t00_04_05 for modify.
	if (manage_03_51_01_02.getText().toString().trim().equals("null")) {
		Add_Modify="t00_04_03";
	}else {
		Add_Modify="t00_04_05";
	}
	//最后提交填写信息
	try {
		EncrypDES des1= new EncrypDES();
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		// t00001 carries the DES-encrypted text "00000", which matches the initial password named
		// in the add-success message; t00004 is the company ID.
		parameters.append("DataType=").append(Add_Modify)
        .append("&t00000=").append(manage_03_51_01_02.getText().toString())
        .append("&t00001=").append(des1.encrypt("00000"))
        .append("&t00002=").append(manage_03_51_01_03.getText().toString())
        .append("&t00003=").append(manage_03_51_01_04.getText().toString())
        .append("&t00009=").append(Position)
        .append("&t00011=").append(PositionNo)
        .append("&t00019=").append("经销仓库")
        .append("&t00004=").append(UserInfo[4]);
		// The request goes to SystemInfo[0] + "dsms"; the handler runs later, after the dialog has
		// closed.
		client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
			@Override
			public void onSuccess(Object content) {super.onSuccess(content);String str00=(String) content;
			// Any reply other than "请求失败" counts as success. For an add, that reply is the new
			// user ID: it is written into the ID view, which switches the form to modify mode, and
			// the form is then reloaded from the server.
			if (!str00.equals("请求失败")) {
				Change=true;
				if (manage_03_51_01_02.getText().toString().trim().equals("null")) {
					manage_03_51_01_02.setText(str00);
					menu.MessageTxt("新增用户成功!\n初始密码:5个0\n请及时绑定邮箱更改密码！", "系统提醒");
				}else {
					menu.MessageTxt("修改用户成功!", "系统提醒");
				}
				GetMaterialInfo(manage_03_51_01_02.getText().toString());
			}else {
				menu.MessageTxt("操作失败\n1-无可用端口额度\n2-公司账号状态异常", "系统提醒");
			}
		}
	@Override
	public void onFailure(Object content) {
		super.onFailure(content);
		menu.MessageTxt("操作失败", "系统提醒");
	}});		
	} catch (Exception e) {
		menu.MessageTxt("操作失败", "系统提醒");
	}			
}});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		} catch (Exception e) {
			menu.MessageTxt("操作失败", "系统提醒");
		}
	}
	///////删除该用户信息
	//1、合法性验证
	//2、解除成功后关闭当前界面
	public void onDelete(){
		try {
			if (permission[13]==0){menu.MessageTxt("无此权限", "权限受限提示");}
			else if (manage_03_51_01_02.getText().toString().equals("")||manage_03_51_01_02.getText().toString().equals("null")) {
				menu.MessageTxt("用户ID不能为空", "系统提醒");
			}else {
				//弹出确认框
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定解除该用户关系吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
@Override
public void onClick(DialogInterface dialog, int which) {
	Asynhttpclient client=new Asynhttpclient();
	StringBuilder parameters=new StringBuilder();
	parameters.append("DataType=").append("t00_04_06")
    .append("&MaterialId=").append(manage_03_51_01_02.getText().toString())
    .append("&CompanyId=").append(UserInfo[4]);
	client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
@Override
public void onSuccess(Object content) {super.onSuccess(content);String str00=(String) content;
if (str00.equals("成功")) {
	menu.MessageTxt("解除用户关系成功!", "系统提醒");
	///返回时传递修改参数给上一个activity
	Intent Intent00 = new Intent();
	Intent00.putExtra("Change", true);
	setResult(14, Intent00);
	finish();
}else {
	// Any other reply is appended to the failure text as the likely cause.
	menu.MessageTxt("解除用户关系失败\n可能"+str00, "系统提醒");
}

}@Override
public void onFailure(Object content) {
	super.onFailure(content);
	menu.MessageTxt("解除用户失败", "系统提醒");
}});
}});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		} catch (Exception e) {
			menu.MessageTxt("解除用户关系失败", "系统提醒");
		}
	}
	//=================初始化Activity=================//
	///////根据用户ID获取信息
	private void GetMaterialInfo(final String MaterialId){
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType=").append("t00_04_04")
        .append("&MaterialId=").append(MaterialId)
        .append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
@Override
public void onSuccess(Object content) {super.onSuccess(content);String str00=(String) content;
if (!str00.equals("无数据")&&!str00.equals("请求失败")) {
	// split drops trailing empty strings, so a reply whose last field is empty yields three parts
	// and is rejected.
	final String[] str01=str00.split("\\|");
	if (str01.length!=4) {menu.MessageTxt("请求失败", "系统提示");
	}else {
		manage_03_51_01_02.setText(str01[0]);///用户ID
		manage_03_51_01_03.setText(str01[1]);///姓名
		manage_03_51_01_04.setText(str01[2]);///联系号码
		/////复制用户ID
		manage_03_51_01_02.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
				cm.setText(manage_03_51_01_02.getText().toString()); 
				Toast.makeText(manage_03_51_01.this, "已复制用户ID", Toast.LENGTH_SHORT).show();
			}
		});			
		////职位权限
		if (str01[3].toString().equals("管理员")) {
			manage_03_51_01_05_00.setChecked(true);manage_03_51_01_05_01.setChecked(false);
			manage_03_51_01_05_02.setChecked(false);manage_03_51_01_05_03.setChecked(false);
		}else if(str01[3].toString().equals("业务员")) { 
			manage_03_51_01_05_00.setChecked(false);manage_03_51_01_05_01.setChecked(true);
			manage_03_51_01_05_02.setChecked(false);manage_03_51_01_05_03.setChecked(false);
		}else if(str01[3].toString().equals("仓管")) { 
			manage_03_51_01_05_00.setChecked(false);manage_03_51_01_05_01.setChecked(false);
			manage_03_51_01_05_02.setChecked(true);manage_03_51_01_05_03.setChecked(false);
		}else if(str01[3].toString().equals("文员")) { 
			manage_03_51_01_05_00.setChecked(false);manage_03_51_01_05_01.setChecked(false);
			manage_03_51_01_05_02.setChecked(false);manage_03_51_01_05_03.setChecked(true);
		}else {
			manage_03_51_01_05_00.setChecked(false);manage_03_51_01_05_01.setChecked(false);
			manage_03_51_01_05_02.setChecked(false);manage_03_51_01_05_03.setChecked(false);
		}

	}

}else {
	// Covers the "无数据" and "请求失败" replies; the fields keep whatever they showed before.
	menu.MessageTxt("请求失败", "系统提示");
}

}@Override
public void onFailure(Object content) {
	super.onFailure(content);
	menu.MessageTxt("请求失败", "系统提示");
}});
		
	}

	public void Steps_manage(){
		
	}

}
