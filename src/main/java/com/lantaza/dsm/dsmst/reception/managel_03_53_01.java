/*
 * Edits one unit: its id, its name and a reviewed checkbox. The unit's rows are read and written
 * through Data_03_53. initialization loads an existing record when the MaterialId extra is present
 * and is not the string "null"; otherwise it collapses the delete button. Submit and delete each
 * ask for confirmation in an AlertDialog before writing. Submit sets Change. Delete returns a
 * "Change" result and finishes, and the back key returns Change only when it is true, so
 * managel_03_53_00 knows whether to reload. In AddUnitl teaching mode, Next walks through the
 * name, the checkbox and submit, then closes the screen.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_53;
import com.lantaza.dsm.dsmst.datasever.Data_03_53;

public class managel_03_53_01 extends ActionBarActivity implements OnClickListener {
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

	 
	 
	 
	 /**
	  * Kept as a field because initialization reads MaterialId from it after onCreate.
	  */
	 Intent Intent00;
	 /**
	  * Becomes true after a confirmed add or modify; the back-key handler reports it to the
	  * caller.
	  */
	 boolean Change = false;
	 Data_03_53 data_03_53;
	 Button manage_03_53_01_00,manage_03_53_01_01;
	 TextView  manage_03_53_01_02;
	 CheckBox manage_03_53_01_03;
	 EditText manage_03_53_01_04;
	 String [] UserInfo;
	 String [] SystemInfo; 
	 int []permission;
	 /**
	  * The literal string "null" is treated the same as an absent extra.
	  */
	 String MaterialId;
	 String thisclass = "管理";
	 
	 float Interface_Font_Size = 12;
	 float	Detail_Font_Size  = 12;
	 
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
			menu = new menu(this,SystemInfo,UserInfo,permission);
			TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0 );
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
				teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_53_01, teachingmode_include,false));//加载布局文件；
				machine_teach  = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
			}else{
				setContentView(R.layout.managel_03_53_01);	
				LinearLayout ty_manage_menu03_img = (LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
				ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
			}
			// Runs before the menu listeners are bound and depends on Intent00 having been set
			// above.
			initialization();
			this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);	
			this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
			this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
			this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		}
		
		 /** 接收 Key */
		@Override 
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			 // On back, the result is set only if something changed, then the activity finishes.
			 // The method returns false for every key, back included.
			 if (keyCode == KeyEvent.KEYCODE_BACK){
				 if (Change){
					 Intent Intent00 = new Intent();
					 Intent00.putExtra("Change", Change);
					 // The list screen ignores the result code and checks only the intent's
					 // "Change" extra.
					 setResult(17,Intent00);
				 }
				 finish();
			 }
			 return false;
		 }
		/**初始化*/
		public void initialization(){		
			Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
			Detail_Font_Size = FlieSever.ReadFontSize(this);
			data_03_53 = new Data_03_53(this);
			manage_03_53_01_00 = (Button)findViewById(R.id.manage_03_53_01_00 );  // 提交
			manage_03_53_01_01 = (Button)findViewById(R.id.manage_03_53_01_01 );  // 删除
			manage_03_53_01_02 = (TextView)findViewById(R.id.manage_03_53_01_02 );    // 单位ID
			manage_03_53_01_04 = (EditText)findViewById(R.id.manage_03_53_01_04 );    // 单位名称
			manage_03_53_01_03 = (CheckBox)findViewById(R.id.manage_03_53_01_03 );    /* 是否审核 */
			
			this.findViewById(R.id.manage_03_53_01_00).setOnClickListener(this); //绑定监听器
			this.findViewById(R.id.manage_03_53_01_01).setOnClickListener(this); //绑定监听器

			manage_03_53_01_02.setTextSize(Interface_Font_Size);
			manage_03_53_01_04.setTextSize(Interface_Font_Size);
			manage_03_53_01_03.setTextSize(Interface_Font_Size);
			// A zero-size, zero-weight layout collapses the delete button so it takes no room;
			// INVISIBLE alone would still reserve its space.
			LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
			params00.height = 0;
			params00.width = 0;
			params00.weight=(float) 0.0;
			MaterialId = Intent00.getStringExtra("MaterialId");				/* 获取 单位 信息 */
			if (MaterialId!=null){
				if ( MaterialId.equals("null") ==false){
					GetMaterialInfo(MaterialId);
					// Existing record: the submit button is relabelled 修改.
					manage_03_53_01_00.setText("修改");
				}else{
					manage_03_53_01_01.setLayoutParams(params00); 
					manage_03_53_01_01.setVisibility(View.INVISIBLE);
				}
			}else{
				manage_03_53_01_01.setLayoutParams(params00); 
				manage_03_53_01_01.setVisibility(View.INVISIBLE);
			}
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
			// Runs for every click after the menu switch, so the submit and delete ids are handled
			// there and menu ids fall to its default.
			onOperation(v);
		}
		public void onOperation(View v){
			
			switch (v.getId()) {
			case R.id.manage_03_53_01_00:	// 提交
				onSubmit();
				break;
			case R.id.manage_03_53_01_01:
				onDelete();
				break;
			default:
				break;
			}
		}

		public void onClick_toLogon_00(View view){
			finish();
		}
		public void onSubmit(){
			try{
				// An empty id is turned into "null", so both this check and the confirm callback
				// treat the record as new; the id view then shows "null" until the insert.
				if (manage_03_53_01_02.getText().toString().equals("")){
					manage_03_53_01_02.setText("null");
				}
				String Add_Modify00 ;
				// 判断是新增  还是修改
				if (manage_03_53_01_02.getText().toString().trim().equals("null")){
					Add_Modify00 = "新增";
				}else{
					Add_Modify00 = "修改";
				}
				
				// Only an exactly empty name is rejected; a name of spaces passes.
				if (manage_03_53_01_04.getText().toString().equals("")){  // 单位名称为空
					menu.MessageTxt("单位名称不能为空".toString(), "提示");
				}else{
					  //建立AlertDialog对象
		              AlertDialog.Builder builder = new AlertDialog.Builder(this);
		              //设置其相关属性
		              builder.setTitle("提示信息" );
		              builder.setMessage("确定"+ Add_Modify00 +"该单位吗？");
		              builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
		                  @Override  
		                  public void onClick(DialogInterface dialog, int which)  
		                  {  
		                	  // Built when the user confirms, so it holds the latest edits. The
		                	  // order is id text, name, checkbox state as "true" or "false", then
		                	  // UserInfo[0].
		                	  String [] t13 = {
		                			  manage_03_53_01_02.getText().toString(),
		                			  manage_03_53_01_04.getText().toString(),
		                			  manage_03_53_01_03.isChecked() + "" ,
		                			  UserInfo[0],
		                			  };
		                	  // Checked again at confirm time. An insert's returned id is written
		                	  // into the id view, so the reload below and any later submit use it
		                	  // as an existing record.
		                	  if (manage_03_53_01_02.getText().toString().trim().equals("null")){

		                		  manage_03_53_01_02.setText(data_03_53.t13_01_01(t13));
		                		  menu.MessageTxt("新增单位成功!","系统提醒");
		                	  }else{
		                		  data_03_53.t13_03_00(t13);
		                		  menu.MessageTxt("修改单位成功!","系统提醒");
		                	  }

		                      Change = true;

		                	  // Reloads the saved record into the fields; after an insert it uses
		                	  // the id that t13_01_01 returned.
		                	  GetMaterialInfo(manage_03_53_01_02.getText().toString());
		                  }  
		              });  
		              builder.setNegativeButton("取消", null);
		              builder.create().show();	              
				}
			}catch(Exception e){
				// Catches only errors raised while the dialog is built; the confirm callback runs
				// later, outside this try.
				menu.MessageTxt("操作错误","系统提醒");
			}

		}
		public void onDelete(){
			try{
				// Delete needs a non-empty id text; the store call uses that text with
				// UserInfo[0].
				if (manage_03_53_01_02.getText().toString().equals("")){
					 /*提示单位ID*/
					menu.MessageTxt("单位ID不能为空","系统提醒");
				}else{
					  //建立AlertDialog对象
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    //设置其相关属性
                    builder.setTitle("提示信息" );
                    builder.setMessage("确定删除单位信息吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
                        @Override  
                        public void onClick(DialogInterface dialog, int which)  
                        {  
                        	// After deleting, the screen returns Change=true with code 17 and
                        	// finishes, so the list reloads.
                        	data_03_53.t13_02_00(manage_03_53_01_02.getText().toString(),UserInfo[0]);
                        	menu.MessageTxt("删除成功","系统提醒");
                        	Intent Intent01 = new Intent();
        					Intent01.putExtra("Change",true);
        					setResult(17,Intent01);
        					finish();
                        }});
                    builder.setNegativeButton("取消", null);
                    builder.create().show(); 
				}
			}catch(Exception e){
				menu.MessageTxt("删除单位错误","系统提醒");
			}

		}
		private void GetMaterialInfo(String MaterialId){
			// Expects a record back and dereferences it directly to fill the id, name and
			// checkbox.
			Machine_03_53 t13 = data_03_53.t13_04_01(MaterialId, UserInfo[0]);
			manage_03_53_01_02.setText(t13.getT13000());
			manage_03_53_01_04.setText(t13.getT13001());
			// Same rule as the list's label: the box is unchecked only when the stored value's
			// string is exactly "false".
			if(t13.getT13002().toString().equals("false")){
				manage_03_53_01_03.setChecked(false);
			}else{
				manage_03_53_01_03.setChecked(true);
			}
			
		}
		 /** Steps */
		public void Steps_manage(){
			// Next taps have an effect only in AddUnitl mode.
			if (TeachingModeId  == Machine_Teach_ID.AddUnitl){
				Steps_01();
			}
			
		}
		public void Steps_01(){
			try{
				if (!Stepsing ){
					Stepsing = true;
					switch (Steps){
						case 0:
							teachingmode_msg.setText("输入单位名称");
							// Step 0 points at the name field; when the animation completes it
							// fills in a sample name and moves on to step 1.
							machine_teach.setViewAnimation(manage_03_53_01_04, 1, true, 0, 0, false, new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									manage_03_53_01_04.setText("瓶");
									Stepsing = false;
									Steps++;
								}
							});
							
							break;
						case 1:
							teachingmode_msg.setText("选择已审核");
							// Step 1 points at the checkbox; the handler only advances and does
							// not change the box.
							machine_teach.setViewAnimation(manage_03_53_01_03, -1, true, 0, 0, false, new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
							break;
						case 2:
							teachingmode_msg.setText("点击提交");
							// Step 2 points at submit and relabels Next to 完成; it does not submit
							// the form itself.
							machine_teach.setViewAnimation(manage_03_53_01_00, -1, true, 0, 0, false, new Machine_Teach_Handler(){
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									teachingmode_Next_Txt.setText("完成");
									Stepsing = false;
									Steps++;
								}
							});
							break;
						case 3:
							// Step 3 closes the screen without setting a result, so the list does
							// not reload.
							finish();
							break;
					}
				}
			}catch(Exception e){
				menu.MessageTxt( e.getMessage() ,"提示" );
			}
		}
	}
