/*
 * Edits one transfer document ("调拨单") that moves products from an outgoing to an incoming
 * warehouse, backed by a server reached at SystemInfo[1]+"dsmc". Get_main_listDetail downloads the
 * header and the detail rows and parses them into DocumentInfo_02 and PersonDetail. It then shows
 * or collapses the action buttons by status and permission, and rebuilds the row list with
 * CreateControl00. Picker activities return warehouses, products and locations through
 * onActivityResult. Every write runs behind a confirmation dialog, sets Change on success and
 * reloads. A teaching mode walks the user through the same flow using Steps and Steps_01.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_02_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.print.MainActivity_bluetooth;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so one onClick receives both the bottom menu tabs and every
 * editor and toolbar button registered in initialization. A click goes first to the menu switch
 * and then to onOperation.
 */
public class manage_03_02_01 extends ActionBarActivity implements View.OnClickListener{
	
   /**
    * Navigation helper built in onCreate from the three intent arrays. It is also used everywhere
    * for MessageTxt pop-ups and PlaySound, so it must exist before initialization or any click
    * handler runs.
    */
   menu menu;//菜单类  
   /**
    * The launching intent, kept so initialization can read "MaterialId" after the views exist.
    * Local variables named Intent00 inside onOperation shadow it when pickers or the print screen
    * are started.
    */
   Intent Intent00;
   String MaterialId;
   /**
    * Copied from the launching intent. The code reads index 0 as the user id (sent as UserId,
    * t09004 and t09013), index 2 as the user name (UserName, t09005) and index 4 as the company id
    * sent with each request.
    */
   String[] UserInfo; 
   /**
    * Also from the intent. Index 1 is the server base address, prefixed to "dsmc" for every
    * request and to "filedsm/thumbnail/" for row images.
    */
   String[] SystemInfo;
   /**
    * Indexed by action: 51 add, 52 modify, 53 delete, 54 submit, 55 reject, 56 reverse review and
    * 57 review. A value of 0 denies the action, both when Get_main_listDetail collapses buttons
    * and when a handler checks before acting.
    */
   int[] permission;
   /**
    * Passed to menu.onClick_toALL as the tab this screen belongs to.
    */
   String thisclass="管理";
   /**
    * Becomes true after a successful server write and is never reset. onKeyDown and onDeleteBill
    * hand it back to the caller with result code 5.
    */
   boolean Change=false;
   boolean SelectOutWarehouse=true;
   /**
    * Replaced in initialization from saved settings. CreateControl00 starts thumbnail downloads
    * only when it equals 1.
    */
   int PreviewBitmapCode=1;//是否加载缩略图
   /**
    * Interface_Font_Size is applied to the fixed layout views in initialization. Detail_Font_Size
    * is applied to the text built for each row in CreateControl00. Both are reloaded from saved
    * settings.
    */
   float Interface_Font_Size=12;//界面字体大小
   float Detail_Font_Size=12;//详细界面字体大小
   /**
    * Set by onOperation just before onStatusDetail. The same text selects the permission index,
    * fills the confirmation message and is sent as the Operation parameter.
    */
   String Operation="";
  
   
   String qrcoderesult="null";
   /**
    * The '|'-joined field 12 of every detail row, rebuilt on each load and handed to the product
    * picker. For rows whose field 12 is "A" and "B" it becomes "A|B". It stays null until a load
    * returns rows.
    */
   String SelectedId=null;
   /**
    * The document header split into 17 fields, with index 2 holding the status. For a new document
    * it is set to {"","","创建"} so the editable-state checks pass before anything is saved. It
    * stays null while the first load is pending or if that load never parses.
    */
   String[] DocumentInfo_02 = null;
   /**
    * Server id of the document. "" or "null" means it does not exist on the server yet. The create
    * calls adopt the server's reply text as the new id.
    */
   String manage_03_02_01_00="";
   /**
    * Status string copied from header index 2 on each load. It is sent back as t09002 and tested
    * by teaching step 8.
    */
   String manage_03_02_01_02="";
   /**
    * Ids of the outgoing (_10) and incoming (_11) warehouses, filled by picker results 40 and 41
    * or by a load. "" or "null" counts as not chosen, which blocks adding products and saving
    * rows.
    */
   String manage_03_02_01_10="";
   String manage_03_02_01_11="";
   /**
    * Server id of the detail row open in the editor. "" or "null" means a new row, which makes
    * onSubmitDetail use DataType t10_01_00 instead of t10_03_00.
    */
   String   manage_03_02_01_NewRecord_01="";
   /**
    * These hidden detail fields are copied from the clicked row and sent back unchanged on save.
    * The exceptions are _09 and _08, which the location picker (request 42) overwrites. _09 is
    * also compared with _11 before saving.
    */
   String   manage_03_02_01_NewRecord_02="";
   String   manage_03_02_01_NewRecord_08="";
   String   manage_03_02_01_NewRecord_09="";
   String   manage_03_02_01_NewRecord_10="";
   String   manage_03_02_01_NewRecord_11="";
   String   manage_03_02_01_NewRecord_12="";
   String   manage_03_02_01_NewRecord_13="";
   String   manage_03_02_01_NewRecord_14="";
   
   
   
   /**
    * Parsed detail rows of the current document, cleared and refilled on every successful load.
    * CreateControl00 draws from it, row clicks copy from it, onStatusDetail validates it and the
    * print screen receives it.
    */
   List<Machine_03_02_detail> PersonDetail= new ArrayList<Machine_03_02_detail>();//动态数组作为ListView的数据
   
   
   
   /**
    * zeroparams has a 0x0 size and is set on a view to collapse it. reparams (70x40, centred)
    * restores toolbar buttons and NewRecordreparams (full width, 40 high) restores grade rows;
    * both are sized in initialization.
    */
   LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams (0, 0);
   LinearLayout.LayoutParams reparams=new LinearLayout.LayoutParams (0, 0);
   LinearLayout.LayoutParams NewRecordreparams=new LinearLayout.LayoutParams (0, 0);
   
   
   /**
    * Toolbar actions, shown or collapsed by swapping layout params in Get_main_listDetail rather
    * than by visibility, so hidden buttons take no space.
    */
   LinearLayout manage_03_02_01_examine;
   LinearLayout manage_03_02_01_rexamine;
   LinearLayout manage_03_02_01_modify;
   LinearLayout manage_03_02_01_submit;
   LinearLayout manage_03_02_01_reject;
   LinearLayout manage_03_02_01_delete;
   LinearLayout manage_03_02_01_PrintOrder; 
   /**
    * Status badge whose background image is switched per status. It is invisible while the
    * document is editable.
    */
   LinearLayout manage_03_02_01_Approved;
   TextView manage_03_02_01_AddProduct;
   /**
    * Tapping these opens the outgoing (15) and incoming (16) warehouse pickers, and they display
    * the chosen warehouse names. A load disables each one once the header holds a name for it.
    */
   TextView manage_03_02_01_15;
   TextView manage_03_02_01_16;
   
   
   /**
    * Holds a single child, the container returned by CreateControl00. Teaching step 3 walks into
    * that child by position.
    */
   LinearLayout manage_03_02_01_ListView;
   TextView manage_03_02_01_01;
   TextView manage_03_02_01_12;
   TextView manage_03_02_01_05;
   TextView manage_03_02_01_08;
   
   
   /**
    * Detail editor overlay. A row click makes it visible; Close hides it, and so does showing a
    * save, add or delete confirmation dialog.
    */
   LinearLayout manage_03_02_01_NewRecord;
   
   /**
    * Quantities in three units, each with minus, plus and zero buttons. Their text is sent as
    * t10003 to t10005.
    */
   EditText manage_03_02_01_NewRecord_03;
   EditText manage_03_02_01_NewRecord_04;
   EditText manage_03_02_01_NewRecord_05;
   TextView manage_03_02_01_NewRecord_06;
   TextView manage_03_02_01_NewRecord_07;
   TextView manage_03_02_01_NewRecord_16;
   TextView manage_03_02_01_NewRecord_17; 
   TextView manage_03_02_01_NewRecord_18;
   TextView manage_03_02_01_NewRecord_19;
   TextView manage_03_02_01_NewRecord_20;
   
   TextView manage_03_02_01_NewRecord_23;
   TextView manage_03_02_01_NewRecord_24;
   TextView manage_03_02_01_NewRecord_25;
   TextView manage_03_02_01_NewRecord_27;
   
   
   /**
    * One row per unit, collapsed when the selected record has no name for that unit.
    */
   LinearLayout manage_03_02_01_NewRecord_grade00;
   LinearLayout manage_03_02_01_NewRecord_grade01;
   LinearLayout manage_03_02_01_NewRecord_grade02;
   
   
   LinearLayout manage_03_02_01_NewRecord_sub0;
   LinearLayout manage_03_02_01_NewRecord_add0;
   LinearLayout manage_03_02_01_NewRecord_sub1;
   LinearLayout manage_03_02_01_NewRecord_add1;
   LinearLayout manage_03_02_01_NewRecord_sub2;
   LinearLayout manage_03_02_01_NewRecord_add2;
   
   LinearLayout manage_03_02_01_NewRecord_Submit;
   LinearLayout manage_03_02_01_NewRecord_Delete;
   LinearLayout manage_03_02_01_NewRecord_Close;
   
   /**
    * This class only sets their font size.
    */
   TextView manage_03_02_01_temp_00;
   TextView manage_03_02_01_temp_01;
   TextView manage_03_02_01_temp_02;
   TextView manage_03_02_01_temp_03;
   TextView manage_03_02_01_temp_04;
   TextView manage_03_02_01_temp_05;
   TextView manage_03_02_01_temp_06;
   TextView manage_03_02_01_temp_07;
   TextView manage_03_02_01_temp_08;
   TextView manage_03_02_01_temp_09;
   TextView manage_03_02_01_temp_10;
   TextView manage_03_02_01_temp_11;
   TextView manage_03_02_01_temp_12;
   TextView manage_03_02_01_temp_13;
   TextView manage_03_02_01_temp_14;
   TextView manage_03_02_01_temp_15; 
   
   
   /**
    * Tapping one of these sets the matching quantity field to "0".
    */
   TextView manage_03_02_01_NewRecord_03Zero;
   TextView manage_03_02_01_NewRecord_04Zero;
   TextView manage_03_02_01_NewRecord_05Zero;
   
   
   //教程模式
   Machine_Teach machine_teach;
   /**
    * Views of the teaching overlay. They are looked up only when TeachingModeId is not
    * Machine_Teach_ID.Normal, so the teaching code must not run in normal mode.
    */
   LinearLayout teachingmode_Next;
   TextView teachingmode_Next_Txt;
   TextView teachingmode_hand;
   LinearLayout teachingmode_include;
   FrameLayout teachingmode_main;
   TextView teachingmode_msg;
   /**
    * Current teaching step. Picker results in onActivityResult and some animation callbacks
    * advance it, and Steps_01 moves it back when a required action was skipped.
    */
   int Steps=0;
   /**
    * Read from the intent and forwarded to the warehouse and product pickers so they run in the
    * same mode.
    */
   int TeachingModeId=0;
   
   
   
   @Override
       protected void onCreate(Bundle savedInstanceState) {
       	  super.onCreate(savedInstanceState);
          // The three arrays must be read before menu is built, because menu receives them and
          // every later message goes through it.
          Intent00=getIntent();
           UserInfo=Intent00.getStringArrayExtra("UserInfo");
           SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
           permission=Intent00.getIntArrayExtra("permission");
           menu = new menu(this,SystemInfo,UserInfo,permission);
          
           // A missing extra defaults to 0, which is compared with Machine_Teach_ID.Normal to
           // choose the layout.
           TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		   // In teaching mode the normal screen layout is inflated into teachingmode_include
		   // inside the teaching frame. Because of this, findViewById in initialization finds the
		   // same ids in either mode.
		   if (TeachingModeId!=Machine_Teach_ID.Normal){
			   setContentView(R.layout.teachingmode);
			   teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			   teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			   teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			   teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			   teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			   teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand); 
			   
			   // Each Next tap moves the tutorial on through Steps_manage.
			   teachingmode_Next.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						Steps_manage();
					}
					
				});
		
			   // Clears whatever the teaching layout placed in the slot before this screen's
			   // layout is added.
			   teachingmode_include.removeAllViews();
			    
			   teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_02_01, teachingmode_include, false));
			   machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);

		   }else{
			   // Normal mode uses the plain layout and highlights the management tab image.
			   setContentView(R.layout.manage_03_02_01);
			   LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			   ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		   }
	
		   
		   
          // Must follow setContentView, because it looks up and configures views of whichever
          // layout was set.
          initialization();
          
          // These four tabs share onClick, which forwards them to menu.onClick_toALL.
          findViewById(R.id.ty_manage_menu00).setOnClickListener(this);//推荐处理地址      
          findViewById(R.id.ty_manage_menu02).setOnClickListener(this);//概览处理地址
          findViewById(R.id.ty_manage_menu03).setOnClickListener(this);//管理处理地址
          findViewById(R.id.ty_manage_menu04).setOnClickListener(this);//我的处理地址 
       }
       
      
       
       /**
        * Handles only the back key. It returns false for every key, back included, so the event is
        * never reported as consumed.
        */
       @Override
  	public boolean onKeyDown(int keyCode, KeyEvent event) {
  		   // The caller gets result 5 with the Change flag only if
  		   // something was saved; otherwise the activity finishes without setting a result.
  		   if(keyCode==KeyEvent.KEYCODE_BACK){
  			   if (Change==true){
  	  			   Intent Intent01=new Intent();
  				   Intent01.putExtra("Change",Change);
  				   setResult(5,Intent01);
  			   }
  			   finish();
  		   }
	        return false;
  	 } 
       
       
       /**
        * Reads display settings, sizes the shared layout params, then binds and styles every view
        * and registers this activity as their click listener. Finally it either starts a load or
        * marks the document as new.
        */
       public void initialization() {
    	   // Only a stored value of 1 enables thumbnails later.
    	   PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);//是否加载缩略图
    	   Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
     	   Detail_Font_Size=FlieSever.ReadFontSize(this);
     	   
     	  // The toolbar button size and the grade-row size are both passed through
     	  // FlieSever.dip2px. Collapsed buttons switch back to these params when a load shows
     	  // them.
     	  reparams.gravity=Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
  	      reparams.width=FlieSever.dip2px(this, 70);
  	      reparams.height=FlieSever.dip2px(this, 40);
  	      
  	      NewRecordreparams.gravity=Gravity.CENTER_HORIZONTAL;
  	      NewRecordreparams.width=LinearLayout.LayoutParams.MATCH_PARENT;
  	    NewRecordreparams.height=FlieSever.dip2px(this, 40);
          
            

          // The casts must match the view types in the layout, or the lookups fail here at
          // startup.
          manage_03_02_01_examine=(LinearLayout)findViewById(R.id.manage_03_02_01_examine);
          manage_03_02_01_rexamine=(LinearLayout)findViewById(R.id.manage_03_02_01_rexamine);
          manage_03_02_01_modify=(LinearLayout)findViewById(R.id.manage_03_02_01_modify);
          manage_03_02_01_submit=(LinearLayout)findViewById(R.id.manage_03_02_01_submit);
          manage_03_02_01_reject=(LinearLayout)findViewById(R.id.manage_03_02_01_reject);
          manage_03_02_01_delete=(LinearLayout)findViewById(R.id.manage_03_02_01_delete);
          manage_03_02_01_PrintOrder=(LinearLayout)findViewById(R.id.manage_03_02_01_PrintOrder);
          manage_03_02_01_Approved=(LinearLayout)findViewById(R.id.manage_03_02_01_Approved);
          manage_03_02_01_AddProduct=(TextView)findViewById(R.id.manage_03_02_01_AddProduct);
          
          manage_03_02_01_15=(TextView)findViewById(R.id.manage_03_02_01_15);
          manage_03_02_01_16=(TextView)findViewById(R.id.manage_03_02_01_16);
          manage_03_02_01_NewRecord_18=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_18);
          manage_03_02_01_NewRecord_19=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_19);
          
          manage_03_02_01_ListView=(LinearLayout)findViewById(R.id.manage_03_02_01_ListView);
          
          manage_03_02_01_01=(TextView)findViewById(R.id.manage_03_02_01_01);
          manage_03_02_01_12=(TextView)findViewById(R.id.manage_03_02_01_12);
          manage_03_02_01_05=(TextView)findViewById(R.id.manage_03_02_01_05);
          manage_03_02_01_08=(TextView)findViewById(R.id.manage_03_02_01_08);
          
          manage_03_02_01_NewRecord=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord);
          
          
          manage_03_02_01_NewRecord_03=(EditText)findViewById(R.id.manage_03_02_01_NewRecord_03);
          manage_03_02_01_NewRecord_04=(EditText)findViewById(R.id.manage_03_02_01_NewRecord_04);
          manage_03_02_01_NewRecord_05=(EditText)findViewById(R.id.manage_03_02_01_NewRecord_05);
          manage_03_02_01_NewRecord_06=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_06);
          manage_03_02_01_NewRecord_07=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_07);
          manage_03_02_01_NewRecord_16=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_16);
          manage_03_02_01_NewRecord_17=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_17);
          manage_03_02_01_NewRecord_20=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_20);
        
          manage_03_02_01_NewRecord_23=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_23);
          manage_03_02_01_NewRecord_24=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_24);
          manage_03_02_01_NewRecord_25=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_25);
          manage_03_02_01_NewRecord_27=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_27);
          
          manage_03_02_01_NewRecord_grade00=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_grade00);
          manage_03_02_01_NewRecord_grade01=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_grade01);
          manage_03_02_01_NewRecord_grade02=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_grade02);
         
          
          manage_03_02_01_NewRecord_sub0=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_sub0);
          manage_03_02_01_NewRecord_add0=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_add0);
          manage_03_02_01_NewRecord_sub1=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_sub1);
          manage_03_02_01_NewRecord_add1=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_add1);
          manage_03_02_01_NewRecord_sub2=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_sub2);
          manage_03_02_01_NewRecord_add2=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_add2);
          
          manage_03_02_01_NewRecord_Submit=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_Submit);
          manage_03_02_01_NewRecord_Delete=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_Delete);
          manage_03_02_01_NewRecord_Close=(LinearLayout)findViewById(R.id.manage_03_02_01_NewRecord_Close);
          
          
          manage_03_02_01_temp_00=(TextView)findViewById(R.id.manage_03_02_01_temp_00);
          manage_03_02_01_temp_01=(TextView)findViewById(R.id.manage_03_02_01_temp_01);
          manage_03_02_01_temp_02=(TextView)findViewById(R.id.manage_03_02_01_temp_02);
          manage_03_02_01_temp_03=(TextView)findViewById(R.id.manage_03_02_01_temp_03);
          manage_03_02_01_temp_04=(TextView)findViewById(R.id.manage_03_02_01_temp_04);
          manage_03_02_01_temp_05=(TextView)findViewById(R.id.manage_03_02_01_temp_05);
          manage_03_02_01_temp_06=(TextView)findViewById(R.id.manage_03_02_01_temp_06);
          manage_03_02_01_temp_07=(TextView)findViewById(R.id.manage_03_02_01_temp_07);
          manage_03_02_01_temp_08=(TextView)findViewById(R.id.manage_03_02_01_temp_08);
          manage_03_02_01_temp_09=(TextView)findViewById(R.id.manage_03_02_01_temp_09);
          manage_03_02_01_temp_10=(TextView)findViewById(R.id.manage_03_02_01_temp_10);
          manage_03_02_01_temp_11=(TextView)findViewById(R.id.manage_03_02_01_temp_11);
          manage_03_02_01_temp_12=(TextView)findViewById(R.id.manage_03_02_01_temp_12);
          manage_03_02_01_temp_13=(TextView)findViewById(R.id.manage_03_02_01_temp_13);
          manage_03_02_01_temp_14=(TextView)findViewById(R.id.manage_03_02_01_temp_14);
          manage_03_02_01_temp_15=(TextView)findViewById(R.id.manage_03_02_01_temp_15);
          
          
          manage_03_02_01_NewRecord_03Zero=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_03Zero);
          manage_03_02_01_NewRecord_04Zero=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_04Zero);
          manage_03_02_01_NewRecord_05Zero=(TextView)findViewById(R.id.manage_03_02_01_NewRecord_05Zero);
          
          
          
          // Fixed layout text uses the interface size. The row text built later uses
          // Detail_Font_Size instead.
          manage_03_02_01_15.setTextSize(Interface_Font_Size);
          manage_03_02_01_16.setTextSize(Interface_Font_Size); 
          manage_03_02_01_01.setTextSize(Interface_Font_Size); 
          manage_03_02_01_12.setTextSize(Interface_Font_Size); 
          manage_03_02_01_05.setTextSize(Interface_Font_Size); 
          manage_03_02_01_08.setTextSize(Interface_Font_Size); 
          manage_03_02_01_NewRecord_03.setTextSize(Interface_Font_Size); 
          manage_03_02_01_NewRecord_04.setTextSize(Interface_Font_Size); 
          manage_03_02_01_NewRecord_05.setTextSize(Interface_Font_Size); 
          manage_03_02_01_NewRecord_06.setTextSize(Interface_Font_Size); 
          manage_03_02_01_NewRecord_07.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_16.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_17.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_18.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_19.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_20.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_23.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_24.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_25.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_27.setTextSize(Interface_Font_Size);
          
          manage_03_02_01_temp_00.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_01.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_02.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_03.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_04.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_05.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_06.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_07.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_08.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_09.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_10.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_11.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_12.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_13.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_14.setTextSize(Interface_Font_Size);
          manage_03_02_01_temp_15.setTextSize(Interface_Font_Size);
          
          manage_03_02_01_NewRecord_03Zero.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_04Zero.setTextSize(Interface_Font_Size);
          manage_03_02_01_NewRecord_05Zero.setTextSize(Interface_Font_Size);
          
       
         
          manage_03_02_01_AddProduct.setTextSize(Interface_Font_Size);
          
          
          // Every editor and toolbar control is routed through onClick to onOperation.
          findViewById(R.id.manage_03_02_01_NewRecord_sub0).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_NewRecord_add0).setOnClickListener(this); 
          
          findViewById(R.id.manage_03_02_01_NewRecord_sub1).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_NewRecord_add1).setOnClickListener(this); 

          findViewById(R.id.manage_03_02_01_NewRecord_sub2).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_NewRecord_add2).setOnClickListener(this);
          
          findViewById(R.id.manage_03_02_01_NewRecord_03Zero).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_NewRecord_04Zero).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_NewRecord_05Zero).setOnClickListener(this);
          
          findViewById(R.id.manage_03_02_01_NewRecord_Submit).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_NewRecord_Delete).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_NewRecord_Close).setOnClickListener(this);
          
          findViewById(R.id.manage_03_02_01_examine).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_rexamine).setOnClickListener(this);
          
          findViewById(R.id.manage_03_02_01_modify).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_submit).setOnClickListener(this);         
          findViewById(R.id.manage_03_02_01_reject).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_delete).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_PrintOrder).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_AddProduct).setOnClickListener(this);
          
          findViewById(R.id.manage_03_02_01_15).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_16).setOnClickListener(this);
          
          findViewById(R.id.manage_03_02_01_NewRecord_16).setOnClickListener(this);
          findViewById(R.id.manage_03_02_01_NewRecord_17).setOnClickListener(this);
          
          // An absent extra or the text "null" means a new document. For example, an extra of
          // "null" sets DocumentInfo_02 to {"","","创建"} with no network call. Any other value
          // becomes the document id and triggers Get_main_listDetail.
          if (Intent00.getStringExtra("MaterialId")!=null){
        	  manage_03_02_01_00=Intent00.getStringExtra("MaterialId");
        	  if (manage_03_02_01_00.equals("null")==false){
                  Get_main_listDetail();
               }else{
            	   DocumentInfo_02=new String[]{"","","创建"};
               }
          }else{
       	      DocumentInfo_02=new String[]{"","","创建"};
          }
          
    }
      
       
       @Override
       public  void onClick(View v) {
       	// Menu tab ids are handled here and then also passed to onOperation, whose cases do not
       	// include them. Each click therefore runs at most one handler.
       	switch(v.getId()){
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
       	onOperation(v);
       }
       
       
       
       /**
        * Finishes without setting a result, unlike the back key path.
        */
       public void onClick_toLogon_00(View view){
           finish();
       }
       
       /**
        * Dispatches editor and toolbar clicks. Edit-only actions first require status "创建" or "暂存"
        * in DocumentInfo_02 and otherwise show "非编辑状态".
        */
       public void onOperation(View v){
         	switch(v.getId()){
         	// Review, reverse review, submit and reject differ only in the Operation text handed
         	// to onStatusDetail.
         	case R.id.manage_03_02_01_examine://审核
         		Operation="审核"; 
         		onStatusDetail();
         		break;
         	case R.id.manage_03_02_01_rexamine://反审核
         		Operation="反审核";
         		onStatusDetail(); 
         		break;
         	// Modify saves the header through onSubmitBill; it does not change the status.
         	case R.id.manage_03_02_01_modify://修改
         	    onSubmitBill();
         		break;
         	case R.id.manage_03_02_01_submit://提交
         		Operation="提交";
         		onStatusDetail(); 
         		break;
         	case R.id.manage_03_02_01_reject://驳回
              	Operation="驳回";
              	onStatusDetail();
              	break;	
         	case R.id.manage_03_02_01_delete://删除
         		onDeleteBill();
         		break;
         	case R.id.manage_03_02_01_15://调出仓库	         		
         		// Outgoing warehouse picker. Its result comes back as request 40 and sets
         		// manage_03_02_01_10 and the label.
         		if (DocumentInfo_02!=null&&(DocumentInfo_02[2].equals("创建")||DocumentInfo_02[2].equals("暂存"))){
         			Intent Intent00=new Intent(this,manage_03_50_00.class);
         			Intent00.putExtra("UserInfo",UserInfo);
         			Intent00.putExtra("SystemInfo",SystemInfo);
         			Intent00.putExtra("permission",permission);
         			Intent00.putExtra("CallModule", "调拨单_调出仓");
         			Intent00.putExtra("TeachingModeId",TeachingModeId);
         			startActivityForResult(Intent00,40);
         		}else{
         			menu.MessageTxt("非编辑状态", "系统提示");	
         		}	
         		break;
         	// Print passes the id, the header and the row list. The list travels in a Bundle as a
         	// Serializable under "person_03_02", so the list and its elements must be serializable
         	// for the intent to be delivered.
         	case R.id.manage_03_02_01_PrintOrder:{//打印
         		Intent Intent00=new Intent(this,MainActivity_bluetooth.class);
         		Bundle bundleObject=new Bundle();
          		Intent00.putExtra("DocumentId",manage_03_02_01_00);
          		Intent00.putExtra("DocumentInfo_02",DocumentInfo_02);
          		Intent00.putExtra("UserInfo",UserInfo);
          		Intent00.putExtra("SystemInfo",SystemInfo);
          		Intent00.putExtra("permission",permission);
          		Intent00.putExtra("PrintType","调拨单");
          		bundleObject.putSerializable("person_03_02",(Serializable) PersonDetail);
          		Intent00.putExtras(bundleObject);
          	    startActivity(Intent00); 
         		break;
         	}
         	case R.id.manage_03_02_01_16://调入仓
         		// Incoming warehouse picker, answered as request 41.
         		if (DocumentInfo_02!=null&&(DocumentInfo_02[2].equals("创建")||DocumentInfo_02[2].equals("暂存"))){
         			Intent Intent00=new Intent(this,manage_03_50_00.class);
         			Intent00.putExtra("UserInfo",UserInfo);
         			Intent00.putExtra("SystemInfo",SystemInfo);
         			Intent00.putExtra("permission",permission);
         			Intent00.putExtra("CallModule", "调拨单_调入仓");
         			Intent00.putExtra("TeachingModeId",TeachingModeId);
         			startActivityForResult(Intent00,41);
         		}else{
         			menu.MessageTxt("非编辑状态", "系统提示");	
         		}
         		break;
            
         	    case R.id.manage_03_02_01_AddProduct://调出产品 
         	    	// Adding products needs both warehouses chosen. The picker receives SelectedId
         	    	// (field 12 of the current rows) and the outgoing warehouse name, and answers
         	    	// as request 7.
         	    	if (DocumentInfo_02!=null&&(DocumentInfo_02[2].equals("创建")||DocumentInfo_02[2].equals("暂存"))){
         	    		if (manage_03_02_01_10.equals("")||manage_03_02_01_10.equals("null")){
             				menu.MessageTxt("请选择调出仓库", "系统提示");	
             			}else{
             				if (manage_03_02_01_11.equals("")||manage_03_02_01_11.equals("null")){
                 				menu.MessageTxt("请选择调入仓库", "系统提示");	
                 			}else{
         	    	 		    Intent Intent00=new Intent(this,manage_03_20_00.class);
                  		  		Intent00.putExtra("UserInfo",UserInfo);
                  		  		Intent00.putExtra("SystemInfo",SystemInfo);
                  		  		Intent00.putExtra("permission",permission);	
                       		    Intent00.putExtra("CallModule","调拨单");
                       		    Intent00.putExtra("SelectedId", SelectedId);
                       		    Intent00.putExtra("WareNameSend",manage_03_02_01_15.getText().toString());
                       		    Intent00.putExtra("TeachingModeId",TeachingModeId);
                  		  		startActivityForResult(Intent00,7);
                 			}
             			}
         	    	}else{
            			menu.MessageTxt("非编辑状态", "系统提示");	
            		}
         	    	break;
         	    	
			// Minus for the first unit. A numeric value above 0 drops by 1 through GetSplitDouble,
			// so "3" becomes the formatted 2. A value of 0 or below changes nothing and gives no
			// feedback. Non-numeric text becomes "1". Sound and a 100 ms vibration come only with
			// a change.
			case R.id.manage_03_02_01_NewRecord_sub0:{
				if (FlieSever.isNumeric(manage_03_02_01_NewRecord_03.getText().toString())){
					if(Double.valueOf(manage_03_02_01_NewRecord_03.getText().toString())>0){
						manage_03_02_01_NewRecord_03.setText(FlieSever.GetSplitDouble(
								Double.valueOf(manage_03_02_01_NewRecord_03.getText().toString())-1)+"");
						
							//播放选中的音频   
						menu.PlaySound(this, R.raw.button_sub);
						     //设置手机震动时间   								
						 Vibrator vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);                                        
						 vibrator.vibrate(100);	
					}	
				}else{
					manage_03_02_01_NewRecord_03.setText("1");
					
					//播放选中的音频   
					menu.PlaySound(this, R.raw.button_sub);
				     //设置手机震动时间   								
					Vibrator vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);                                        
					vibrator.vibrate(100);
				}
				break;
			}
				
			// Plus for the first unit. It adds 1 to numeric text and replaces non-numeric text
			// with "1", and always plays the sound and vibrates.
			case R.id.manage_03_02_01_NewRecord_add0:{
				if (FlieSever.isNumeric(manage_03_02_01_NewRecord_03.getText().toString())){
					manage_03_02_01_NewRecord_03.setText(FlieSever.GetSplitDouble(
							Double.valueOf(manage_03_02_01_NewRecord_03.getText().toString())+1)+"");
				}else{
					manage_03_02_01_NewRecord_03.setText("1");
				}
				
				//加载点击音频文件   
			  //播放选中的音频   
				menu.PlaySound(this, R.raw.button_add);
				     //设置手机震动时间   								
				Vibrator vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);                                        
				vibrator.vibrate(100);	
				
				break; 
			}
				
			// Clears the first unit directly, without sound or vibration.
			case R.id.manage_03_02_01_NewRecord_03Zero:
				
				manage_03_02_01_NewRecord_03.setText("0");
				
				break;
				
			// Same minus rule as the first unit, applied to the second quantity field.
			case R.id.manage_03_02_01_NewRecord_sub1:{
				if (FlieSever.isNumeric(manage_03_02_01_NewRecord_04.getText().toString())){
					if(Double.valueOf(manage_03_02_01_NewRecord_04.getText().toString())>0){
						manage_03_02_01_NewRecord_04.setText(FlieSever.GetSplitDouble(
								Double.valueOf(manage_03_02_01_NewRecord_04.getText().toString())-1)+"");
						
							//播放选中的音频   
						menu.PlaySound(this, R.raw.button_sub);
						     //设置手机震动时间   								
						 Vibrator vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);                                        
						 vibrator.vibrate(100);	
					}	
				}else{
					manage_03_02_01_NewRecord_04.setText("1");
					
					//播放选中的音频   
					menu.PlaySound(this, R.raw.button_sub);
				     //设置手机震动时间   								
					Vibrator vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);                                        
					vibrator.vibrate(100);
				}
				break;
			}
				
			// Same plus rule, applied to the second quantity field.
			case R.id.manage_03_02_01_NewRecord_add1:{
				if (FlieSever.isNumeric(manage_03_02_01_NewRecord_04.getText().toString())){
					manage_03_02_01_NewRecord_04.setText(FlieSever.GetSplitDouble(
							Double.valueOf(manage_03_02_01_NewRecord_04.getText().toString())+1)+"");
				}else{
					manage_03_02_01_NewRecord_04.setText("1");
				}
				
				//加载点击音频文件   
			     //播放选中的音频   
				menu.PlaySound(this, R.raw.button_add);
				     //设置手机震动时间   								
				Vibrator vibrator1 = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);                                        
				vibrator1.vibrate(100);	
				break;
			}
				
			case R.id.manage_03_02_01_NewRecord_04Zero:
				manage_03_02_01_NewRecord_04.setText("0");
				break;
				
			// Same minus rule, applied to the third quantity field.
			case R.id.manage_03_02_01_NewRecord_sub2:{
				if (FlieSever.isNumeric(manage_03_02_01_NewRecord_05.getText().toString())){
					if(Double.valueOf(manage_03_02_01_NewRecord_05.getText().toString())>0){
						manage_03_02_01_NewRecord_05.setText(FlieSever.GetSplitDouble(
								Double.valueOf(manage_03_02_01_NewRecord_05.getText().toString())-1)+"");
						
							//播放选中的音频   
						menu.PlaySound(this, R.raw.button_sub);
						     //设置手机震动时间   								
						 Vibrator vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);                                        
						 vibrator.vibrate(100);	
					}	
				}else{
					manage_03_02_01_NewRecord_05.setText("1");
					
					//播放选中的音频   
					menu.PlaySound(this, R.raw.button_sub);
				     //设置手机震动时间   								
					Vibrator vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);                                        
					vibrator.vibrate(100);
				}
				break;
			}
				
			// Same plus rule, applied to the third quantity field.
			case R.id.manage_03_02_01_NewRecord_add2:{
				if (FlieSever.isNumeric(manage_03_02_01_NewRecord_05.getText().toString())){
					manage_03_02_01_NewRecord_05.setText(FlieSever.GetSplitDouble(
							Double.valueOf(manage_03_02_01_NewRecord_05.getText().toString())+1)+"");
				}else{
					manage_03_02_01_NewRecord_05.setText("1");
				}
				
				//加载点击音频文件   
			     //播放选中的音频   
				menu.PlaySound(this, R.raw.button_add);
				     //设置手机震动时间   								
				Vibrator vibrator2 = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);                                        
				vibrator2.vibrate(100);	
				
				break;
			}
				
			case R.id.manage_03_02_01_NewRecord_05Zero:
				manage_03_02_01_NewRecord_05.setText("0");
				break;
					
				
           	// Location picker limited to the incoming warehouse id. Its result, request 42, fills
           	// both location ids and both location labels of the editor.
           	case R.id.manage_03_02_01_NewRecord_16:    //调入库位	
           		if (DocumentInfo_02[2].equals("创建")||DocumentInfo_02[2].equals("暂存")){
		    		Intent Intent00=new Intent(this,manage_03_59_00.class);
		    		Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("WareId",manage_03_02_01_11);
					Intent00.putExtra("CallModule","调拨单_调入库位");
					
					startActivityForResult(Intent00,42);
			    			
				}else{
					menu.MessageTxt("非编辑状态", "系统提示");	
				}			
				break;
           	
				
           	// The second location label opens the identical picker, so either tap returns through
           	// request 42.
           	case R.id.manage_03_02_01_NewRecord_17:
           		if (DocumentInfo_02[2].equals("创建")||DocumentInfo_02[2].equals("暂存")){
		    		Intent Intent00=new Intent(this,manage_03_59_00.class);
		    		Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("WareId",manage_03_02_01_11);
					Intent00.putExtra("CallModule","调拨单_调入库位");
					
					startActivityForResult(Intent00,42);
			    			
				}else{
					menu.MessageTxt("非编辑状态", "系统提示");	
				}			
				break;
           	
           	case R.id.manage_03_02_01_NewRecord_Submit:
           		
           		// Saving a row repeats the warehouse checks before onSubmitDetail, because the
           		// server requests carry both warehouse ids.
           		if (DocumentInfo_02[2].equals("创建")||DocumentInfo_02[2].equals("暂存")){
           			
           			if (manage_03_02_01_10.equals("")||manage_03_02_01_10.equals("null")){
        				menu.MessageTxt("请选择调出仓库", "系统提示");	
        			}else{
        				if (manage_03_02_01_11.equals("")||manage_03_02_01_11.equals("null")){
            				menu.MessageTxt("请选择调入仓库", "系统提示");	
            			}else{
		            		onSubmitDetail();
            			}
        			}
           			
        		}else{
        			 menu.MessageTxt("非编辑状态", "系统提示");	
        		}

           		break;
           		
           	case R.id.manage_03_02_01_NewRecord_Delete:
           		
           		// Row deletion is allowed only in an editable state. onDeleteDetail applies the
           		// permission and last-row rules.
           		if (DocumentInfo_02[2].equals("创建")||DocumentInfo_02[2].equals("暂存")){
        			
        			onDeleteDetail();
        			
        		}else{
        			
        			 menu.MessageTxt("非编辑状态", "系统提示");	
        		}

           		break;
				
		    case R.id.manage_03_02_01_NewRecord_Close:
		    	 // Only hides the editor. The typed values stay in the fields until the next row
		    	 // click overwrites them.
		    	 manage_03_02_01_NewRecord.setVisibility(View.INVISIBLE);
				break;
         	}
       }
         		
        

        /**
         * Builds one vertical container holding an 80-high row per PersonDetail entry, with
         * separators between rows, and returns it for the caller to insert. It reads only
         * PersonDetail and the font and thumbnail settings.
         */
        public LinearLayout CreateControl00(){
        	LinearLayout mode_02_00_01 = new LinearLayout(this);
            LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);
            paramsmain.width= LinearLayout.LayoutParams.MATCH_PARENT;
            paramsmain.height=FlieSever.dip2px(this, 80);
            paramsmain.topMargin=FlieSever.dip2px(this, 10);//改变层内部，具体产品的顶部距离
            mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
            mode_02_00_01.setLayoutParams(paramsmain);
            mode_02_00_01.setBackgroundColor(Color.rgb(255, 255,255));
            // Each row gets children in this order: thumbnail box at index 0, spacer at 1, the
            // clickable text column at 2 and the quantity column at 3. Teaching step 3 depends on
            // index 2.
            for (int i=0;i<PersonDetail.size();i++){
            	// Final copy of the index so the click listeners can look up their own row later.
            	final int i2=i;
            	LinearLayout ly = new LinearLayout(this);
	            LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
	            paramsly.width= LinearLayout.LayoutParams.MATCH_PARENT;
	            paramsly.height=FlieSever.dip2px(this, 80);
	            ly.setOrientation(LinearLayout.HORIZONTAL);
	            ly.setLayoutParams(paramsly);
	            ly.setBackgroundColor(Color.rgb(255, 255,255));
	            mode_02_00_01.addView(ly);
	            // Product id handed to the full-image viewer when the thumbnail box is tapped.
	            final String str01=PersonDetail.get(i).getT02000().toString();
	            
	            LinearLayout ly00 = new LinearLayout(this);
	            LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
	            params00.height=FlieSever.dip2px(this, 80);
	            params00.width=FlieSever.dip2px(this, 80);
	            ly00.setLayoutParams(params00);
	            ly00.setBackgroundColor(Color.rgb(255, 255,255));
	            ly00.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						// The viewer opens only when T02002 is not empty, the same condition that
						// gates the thumbnail download.
						if (PersonDetail.get(i2).getT02002().toString().equals("")==false){
							Intent Intent00 = new Intent(manage_03_02_01.this,ShowImg.class);
				    		Intent00.putExtra("UserInfo",UserInfo);
				    		Intent00.putExtra("SystemInfo",SystemInfo);
				    		Intent00.putExtra("permission",permission);
							Intent00.putExtra("ServiceWeb",SystemInfo[1]);
							Intent00.putExtra("CompanyId",UserInfo[4]);
							Intent00.putExtra("ProductId",str01);
							startActivity(Intent00);
						}
					} 
	            });
	            
	            ly.addView(ly00);
	            final ImageView ly00_00=new ImageView(this);
	            
	            ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);  
	            params00_00.height=FlieSever.dip2px(this, 80);
	            params00_00.width=FlieSever.dip2px(this, 80);
	            ly00_00.setLayoutParams(params00_00); 
	            // Placeholder image that remains when thumbnails are disabled, absent or fail to
	            // load.
	            ly00_00.setBackgroundResource(R.drawable.wms_14_00);    
	            ly00.addView(ly00_00);
	            
	            // File name of the thumbnail. For a product id "P1" the download path is
	            // SystemInfo[1]+"filedsm/thumbnail/P1_0.jpg".
	            final String str00=PersonDetail.get(i).getT02000().toString()+"_0.jpg";
	            // A Handler built with no Looper argument binds to the thread running
	            // CreateControl00, so setImageBitmap runs there and not on the download thread.
	            // what == 1 is the only message sent.
	            final Handler mHandler = new  Handler(){
	    		    @Override 
	    		    public void handleMessage(Message msg) { 
	    		     super.handleMessage(msg); 
	    		     if(msg.what==1){ 
	    		      ly00_00.setImageBitmap((Bitmap) msg.obj); 
	    		      ly00_00.setBackground(null);
	    		     } 
	    		     
	    		    } 
	    		}; 
	    		
	    		
	            
	            if (PreviewBitmapCode==1){
	            	if (PersonDetail.get(i).getT02002().toString().equals("")==false){
	            		// Each row starts its own thread and sends a GET with a fixed
	            		// desktop-browser User-Agent. Connect and read timeouts are 300000 ms,
	            		// that is five minutes.
	            		new Thread(){
			    			public void run(){
			    				try {
					    			String path=SystemInfo[1]+"filedsm/thumbnail/"+str00.trim();
					    			URL url=new URL(path);
					    			HttpURLConnection conn=(HttpURLConnection) url.openConnection();
					    			conn.setRequestMethod("GET");
					    			conn.setConnectTimeout(300000);
					    			conn.setReadTimeout(300000);
					    			conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299"); 
					    		    // Only HTTP 200 is decoded. The bitmap is given rounded
					    		    // corners through BitmapCut with 10 and posted to the row's
					    		    // handler. Other status codes and any exception leave the
					    		    // placeholder in place.
					    		    if (conn.getResponseCode()==HttpURLConnection.HTTP_OK){
					    			    InputStream is=conn.getInputStream();
					    		    	Bitmap bitmap00=BitmapFactory.decodeStream(is);					    
						  			    is.close();
						  			    bitmap00=BitmapCut.removeYuanjiao(bitmap00, 10);
			    	  			        Message msg=new Message();
	    			        	        msg.what=1;
			    	  			        msg.obj=bitmap00;  
			    					    mHandler.sendMessage(msg);
					    		     }
					    		    conn.disconnect();
						  		} catch (Exception e) {
				  			 }	
					    }   }.start(); 
	            	}
	            }
	            
	            
	            
	            LinearLayout ly00_01 = new LinearLayout(this);
	            LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
	            params00_01.height=LinearLayout.LayoutParams.MATCH_PARENT;
	            params00_01.width=FlieSever.dip2px(this, 20);
	            ly00_01.setLayoutParams(params00_01);
	            ly.addView(ly00_01);
	            
	            
	            LinearLayout ly01 = new LinearLayout(this);
	            ly01.setOrientation(LinearLayout.VERTICAL);
	            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
	            params01.height=LinearLayout.LayoutParams.MATCH_PARENT;
	            params01.width=FlieSever.dip2px(this, 0);
	            params01.weight=1;
	            ly01.setBackgroundColor(Color.rgb(255, 255,255));
	            ly01.setLayoutParams(params01);
	            // A click on the text column copies the row's shown and hidden fields into the
	            // editor, collapses grade rows without a unit name, and reveals the editor.
	            ly01.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) { 
						
						manage_03_02_01_NewRecord_03.setText(PersonDetail.get(i2).getT10003().toString());
				        manage_03_02_01_NewRecord_04.setText(PersonDetail.get(i2).getT10004().toString());
				        manage_03_02_01_NewRecord_05.setText(PersonDetail.get(i2).getT10005().toString());
				        manage_03_02_01_NewRecord_06.setText(PersonDetail.get(i2).getT10006().toString());
				        manage_03_02_01_NewRecord_07.setText(PersonDetail.get(i2).getT10007().toString());
				        manage_03_02_01_NewRecord_16.setText(PersonDetail.get(i2).getT27001_0().toString());
				        manage_03_02_01_NewRecord_17.setText(PersonDetail.get(i2).getT27003_0().toString());
				        manage_03_02_01_NewRecord_18.setText(PersonDetail.get(i2).getT27001_1().toString());
				        manage_03_02_01_NewRecord_19.setText(PersonDetail.get(i2).getT27003_1().toString());
				        manage_03_02_01_NewRecord_20.setText(PersonDetail.get(i2).getT32001().toString());
				        
				        manage_03_02_01_NewRecord_23.setText(PersonDetail.get(i2).getT13001_0().toString());
				        manage_03_02_01_NewRecord_24.setText(PersonDetail.get(i2).getT13001_1().toString());
				        manage_03_02_01_NewRecord_25.setText(PersonDetail.get(i2).getT13001_2().toString());
				        manage_03_02_01_NewRecord_27.setText(PersonDetail.get(i2).getT02001().toString());
				        // These ids are not displayed but are kept so a save sends them back as
				        // t10001, t10002 and t10008 to t10014.
				        manage_03_02_01_NewRecord_01=PersonDetail.get(i2).getT10001().toString();
				        manage_03_02_01_NewRecord_02=PersonDetail.get(i2).getT10002().toString();
				        
				        
				        manage_03_02_01_NewRecord_08=PersonDetail.get(i2).getT10008().toString();
				        manage_03_02_01_NewRecord_09=PersonDetail.get(i2).getT10009().toString();
				        manage_03_02_01_NewRecord_10=PersonDetail.get(i2).getT10010().toString();
				        manage_03_02_01_NewRecord_11=PersonDetail.get(i2).getT10011().toString();
				        manage_03_02_01_NewRecord_12=PersonDetail.get(i2).getT10012().toString();
				        manage_03_02_01_NewRecord_13=PersonDetail.get(i2).getT10013().toString();
				        manage_03_02_01_NewRecord_14=PersonDetail.get(i2).getT10014().toString();
				        
				       
				        
				        // A unit with no name is collapsed to 0x0 so its quantity controls take no
				        // space. A unit with a name gets the full-width 40-high row.
				        if (PersonDetail.get(i2).getT13001_0().toString().equals("")){
				        	 manage_03_02_01_NewRecord_grade00.setLayoutParams(zeroparams);
				        }else{
				        	manage_03_02_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);
				        }
				        if (PersonDetail.get(i2).getT13001_1().toString().equals("")){
				        	 manage_03_02_01_NewRecord_grade01.setLayoutParams(zeroparams);
				        }else{
				        	manage_03_02_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);
				        }
				        if (PersonDetail.get(i2).getT13001_2().toString().equals("")){
				        	 manage_03_02_01_NewRecord_grade02.setLayoutParams(zeroparams);
				        }else{
				        	manage_03_02_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);
				        }
				        
				        
				        manage_03_02_01_NewRecord.setVisibility(View.VISIBLE);
				        
				        
					}
	            	
	            	
	            });
	            ly.addView(ly01);
	            
	    
	            LinearLayout ly01_00 = new LinearLayout(this);
	            ly01_00.setOrientation(LinearLayout.HORIZONTAL);
	            LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
	            params01_00.height=FlieSever.dip2px(this, 0);
	            params01_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
	            params01_00.weight=1;
	            ly01_00.setBackgroundColor(Color.rgb(255, 255,255));
	            ly01_00.setLayoutParams(params01_00);
	            ly01.addView(ly01_00);
	            
	            // Names longer than 15 characters are cut. A 20-character name shows its first 15
	            // characters followed by "...".
	            String Str03=PersonDetail.get(i).getT02001().toString();
	            if (PersonDetail.get(i).getT02001().toString().length()>15){
	            	Str03=PersonDetail.get(i).getT02001().toString().substring(0, 15)+"...";
	            }
	            TextView ly01_00_00 = new TextView(this);
	            LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
	            params01_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
	            params01_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
	            ly01_00_00.setText(Str03);
	            ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
	            ly01_00_00.setTextSize(Detail_Font_Size);
	            ly01_00_00.setLayoutParams(params01_00_00);
	            ly01_00.addView(ly01_00_00);
	            
	            
	            LinearLayout ly01_01 = new LinearLayout(this);
	            LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
	            params01_01.height=FlieSever.dip2px(this, 20);
	            params01_01.width=LinearLayout.LayoutParams.MATCH_PARENT;
	            ly01_01.setLayoutParams(params01_01);
	            ly01.addView(ly01_01);
	            
	            
	            TextView ly01_01_00 = new TextView(this);
	            LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
	            params01_01_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
	            params01_01_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
	            ly01_01_00.setBackgroundColor(Color.rgb(255, 255,255));
	            ly01_01_00.setText(PersonDetail.get(i).getT32001().toString());
	            ly01_01_00.setTextColor(Color.rgb(151, 151,151));
	            ly01_01_00.setTextSize(Detail_Font_Size);
	            ly01_01_00.setLayoutParams(params01_01_00);
	            ly01_01.addView(ly01_01_00);
	            
	 
	            LinearLayout ly01_02 = new LinearLayout(this);
	            LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
	            params01_02.height=FlieSever.dip2px(this, 20);
	            params01_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
	            params01_02.gravity=Gravity.RIGHT;
	            ly01_02.setLayoutParams(params01_02);
	            ly01.addView(ly01_02);
	            
	            
	            
	            TextView ly01_02_00 = new TextView(this);
	            LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
	            params01_02_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
	            params01_02_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
	            ly01_02_00.setBackgroundColor(Color.rgb(255, 255,255));
	            ly01_02_00.setText(PersonDetail.get(i).getT10007().toString());
	            ly01_02_00.setTextColor(Color.rgb(151, 151,151));
	            ly01_02_00.setTextSize(Detail_Font_Size);
	            ly01_02_00.setLayoutParams(params01_02_00);
	            ly01_02.addView(ly01_02_00);
	            
	            
	            LinearLayout ly02 = new LinearLayout(this);
	            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
	            params02.height=LinearLayout.LayoutParams.MATCH_PARENT;
	            params02.width=FlieSever.dip2px(this, 60);
	            ly02.setBackgroundColor(Color.rgb(255, 255,255));
	            ly02.setOrientation(LinearLayout.VERTICAL);
	            ly02.setLayoutParams(params02);
	            ly.addView(ly02);
	            
	            LinearLayout ly02_01 = new LinearLayout(this);
	            LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
	            params02_01.height=FlieSever.dip2px(this, 20);
	            params02_01.width=LinearLayout.LayoutParams.MATCH_PARENT;
	            ly02_01.setLayoutParams(params02_01);
	            ly02.addView(ly02_01);
	            
	            
	            LinearLayout ly02_00 = new LinearLayout(this);
	            ly02_00.setOrientation(LinearLayout.VERTICAL);
	            LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
	            params02_00.height=LinearLayout.LayoutParams.MATCH_PARENT;
	            params02_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
	            ly02_00.setLayoutParams(params02_00);
	            ly02.addView(ly02_00);
	            
	            
	            // One " x quantity unit" line per unit, shown only when the quantity text is not
	            // "0" and the unit name is not empty. Quantity "5" with unit "box" shows " x
	            // 5box".
	            if(PersonDetail.get(i).getT10003().toString().equals("0")==false&&PersonDetail.get(i).getT13001_0().toString().equals("")==false){
	            	TextView ly02_00_00 = new TextView(this);
		            LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
		            params02_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		            params02_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		            ly02_00_00.setText(" x "+PersonDetail.get(i).getT10003().toString()+PersonDetail.get(i).getT13001_0().toString());
		            ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
		            ly02_00_00.setTextSize(Detail_Font_Size);
		            ly02_00_00.setLayoutParams(params02_00_00);
		            ly02_00.addView(ly02_00_00);
	            
	            }
	            
	            if(PersonDetail.get(i).getT10004().toString().equals("0")==false&&PersonDetail.get(i).getT13001_1().toString().equals("")==false){
	            	TextView ly02_00_01 = new TextView(this);
		            LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
		            params02_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		            params02_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		            ly02_00_01.setText(" x "+PersonDetail.get(i).getT10004().toString()+PersonDetail.get(i).getT13001_1().toString());
		            ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
		            ly02_00_01.setTextSize(Detail_Font_Size);
		            ly02_00_01.setLayoutParams(params02_00_01);
		            ly02_00.addView(ly02_00_01);
	            }
	            
	            if(PersonDetail.get(i).getT10005().toString().equals("0")==false&&PersonDetail.get(i).getT13001_2().toString().equals("")==false){
	            	TextView ly02_00_02 = new TextView(this);
		            LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);
		            params02_00_02.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		            params02_00_02.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		            ly02_00_02.setText(" x "+PersonDetail.get(i).getT10005().toString()+PersonDetail.get(i).getT13001_2().toString());
		            ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
		            ly02_00_02.setTextSize(Detail_Font_Size);
		            ly02_00_02.setLayoutParams(params02_00_02);
		            ly02_00.addView(ly02_00_02);
	            }
	            
	            
	            LinearLayout ly02_02 = new LinearLayout(this);
	            ly02_02.setOrientation(LinearLayout.HORIZONTAL);
	            LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
	            params02_02.height=FlieSever.dip2px(this, 20);
	            params02_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
	            ly02_02.setLayoutParams(params02_02);
	            ly02.addView(ly02_02);
	            
	            // Every row but the last is followed by 10 white, 1 grey and 10 white, which adds
	            // 21 to the layout.
	            if (i!=PersonDetail.size()-1){
	            	 LinearLayout tv00 = new LinearLayout(this);
	  	            LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
	  	            paramstv00.width= LinearLayout.LayoutParams.MATCH_PARENT;
	  	            paramstv00.height=FlieSever.dip2px(this, 10);
	  	            tv00.setLayoutParams(paramstv00);
	  	            tv00.setBackgroundColor(Color.rgb(255, 255,255)); 
	  	            mode_02_00_01.addView(tv00);
	  	            
	  	          LinearLayout tv01 = new LinearLayout(this);
		            LinearLayout.LayoutParams paramstv01 = new LinearLayout.LayoutParams(0, 0);
		            paramstv01.width= LinearLayout.LayoutParams.MATCH_PARENT;
		            paramstv01.height=FlieSever.dip2px(this, 1);
		            tv01.setLayoutParams(paramstv01);
		            tv01.setBackgroundColor(Color.rgb(220, 220, 220)); 
		            mode_02_00_01.addView(tv01);
	  	            
	  	          LinearLayout tv02 = new LinearLayout(this);
		            tv02.setLayoutParams(paramstv00);
		            tv02.setBackgroundColor(Color.rgb(255, 255,255)); 
		            mode_02_00_01.addView(tv02);
	            }
	            
	            // The container height is recomputed after each row as (i+1)*101. Three rows end
	            // at 303, which covers 3x80 for the rows plus two 21 separators. With no rows the
	            // height stays 80.
	            paramsmain.height=FlieSever.dip2px(this, (i+1)*101);
	            
            }
            mode_02_00_01.setLayoutParams(paramsmain);
            return mode_02_00_01;
        }
        
        
        
        /**
         * Fetches the document with DataType t09_04_03, the document id and the company id. State
         * changes only when the reply splits into exactly two parts with a 17-field header. Other
         * replies are ignored without a message; only onFailure shows one.
         */
        private void Get_main_listDetail(){
			  //创建HttpClient对象
        		Asynhttpclient client =new Asynhttpclient();
		        //创建一个Http请求参数变量
		        StringBuilder parameters =new StringBuilder();
		        parameters.append("DataType=").append("t09_04_03").append("&t09000=").append(manage_03_02_01_00).append("&t09014=").append(UserInfo[4]);
			    client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){ 
                   public void onSuccess(Object content) {
			       	super.onSuccess(content);			
			       	String str00=(String)content;
			        if(str00.equals("无数据")==false&&str00.equals("请求失败")==false){
			    	    // The header and the rows are separated by "<huanzu>". Rows are split
			    	    // below by "<huanhang>", and fields within each part by "|".
			    	    String[] DocumentInformation=str00.split("<huanzu>");
			    	    if (DocumentInformation.length==2){
			    	    	DocumentInfo_02=DocumentInformation[0].split("\\|");
			    	    	// String.split drops trailing empty strings, so the header only counts
			    	    	// as 17 fields when its last field is non-empty text, such as "null".
			    	    	if (DocumentInfo_02.length==17){
			    	    		for (int i0=0;i0<DocumentInfo_02.length;i0++){
			    	    			// The server's literal "null" becomes "" so the emptiness
			    	    			// checks below treat it as missing.
			    	    			if (DocumentInfo_02[i0].equals("null")){
			    	    				DocumentInfo_02[i0]="";
			    	    			}
			    	    		}
			    	    		String[] str01=DocumentInformation[1].split("<huanhang>");
				    			if (str01.length>0){
			    	    		    
				    				// The id is taken from the server reply, replacing whatever
				    				// was passed in.
				    				manage_03_02_01_00=DocumentInfo_02[0];
					    			manage_03_02_01_01.setText(DocumentInfo_02[1]);
					    			manage_03_02_01_02=DocumentInfo_02[2];
					    			manage_03_02_01_05.setText("制单:"+DocumentInfo_02[5]+" "+DocumentInfo_02[6]);
					    			manage_03_02_01_08.setText("制单:"+DocumentInfo_02[8]+" "+DocumentInfo_02[9]);
					    			manage_03_02_01_10=DocumentInfo_02[10];
					    			manage_03_02_01_11=DocumentInfo_02[11];
					    			// A count of "5" shows as "共5件". onSubmitBill later sends this
					    			// label's text as t09012.
					    			manage_03_02_01_12.setText("共"+DocumentInfo_02[12]+"件");
					    			manage_03_02_01_15.setText(DocumentInfo_02[15]);
					    			manage_03_02_01_16.setText(DocumentInfo_02[16]);
					    			// Once the header stores a warehouse name, that picker label
					    			// is disabled, so the warehouses cannot be changed on this
					    			// screen.
					    			if (DocumentInfo_02[15].equals("")==false){
					    				manage_03_02_01_15.setEnabled(false);
					    			}
					    			if (DocumentInfo_02[16].equals("")==false){
					    				manage_03_02_01_16.setEnabled(false);
					    			}
					    			
					    			
					    			// Editable states show only submit and delete, show add
					    			// product, and unlock the editor controls.
					    			if ((DocumentInfo_02[2].equals("创建")||DocumentInfo_02[2].equals("暂存"))){
					    				manage_03_02_01_Approved.setVisibility(View.INVISIBLE);
					    				manage_03_02_01_examine.setLayoutParams(zeroparams);
								        manage_03_02_01_rexamine.setLayoutParams(zeroparams);
								        manage_03_02_01_modify.setLayoutParams(zeroparams);
								        manage_03_02_01_submit.setLayoutParams(reparams);
								        manage_03_02_01_reject.setLayoutParams(zeroparams);
								        manage_03_02_01_delete.setLayoutParams(reparams);
								        manage_03_02_01_PrintOrder.setLayoutParams(zeroparams);
								        manage_03_02_01_AddProduct.setVisibility(View.VISIBLE);
								        manage_03_02_01_NewRecord_03.setEnabled(true);
								        manage_03_02_01_NewRecord_04.setEnabled(true);
								        manage_03_02_01_NewRecord_05.setEnabled(true);
								        manage_03_02_01_NewRecord_16.setEnabled(true);
								        manage_03_02_01_NewRecord_17.setEnabled(true);
								        manage_03_02_01_NewRecord_sub0.setEnabled(true);
								        manage_03_02_01_NewRecord_add0.setEnabled(true);
								        manage_03_02_01_NewRecord_sub1.setEnabled(true);
								        manage_03_02_01_NewRecord_add1.setEnabled(true);
								        manage_03_02_01_NewRecord_sub2.setEnabled(true);
								        manage_03_02_01_NewRecord_add2.setEnabled(true);
								        manage_03_02_01_NewRecord_Submit.setEnabled(true);
								        manage_03_02_01_NewRecord_Delete.setEnabled(true);
					    			}else if (DocumentInfo_02[2].equals("审核中")){
					    				manage_03_02_01_Approved.setVisibility(View.VISIBLE); 
					    				manage_03_02_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
					    				manage_03_02_01_examine.setLayoutParams(reparams);
								        manage_03_02_01_rexamine.setLayoutParams(zeroparams);
								        manage_03_02_01_modify.setLayoutParams(zeroparams);
								        manage_03_02_01_submit.setLayoutParams(zeroparams);
								        manage_03_02_01_reject.setLayoutParams(reparams);
								        manage_03_02_01_delete.setLayoutParams(zeroparams);
								        manage_03_02_01_PrintOrder.setLayoutParams(reparams);
								        manage_03_02_01_AddProduct.setVisibility(View.INVISIBLE);
								        manage_03_02_01_NewRecord_03.setEnabled(false);
								        manage_03_02_01_NewRecord_04.setEnabled(false);
								        manage_03_02_01_NewRecord_05.setEnabled(false);
								        manage_03_02_01_NewRecord_16.setEnabled(false);
								        manage_03_02_01_NewRecord_17.setEnabled(false);
								        manage_03_02_01_NewRecord_sub0.setEnabled(false);
								        manage_03_02_01_NewRecord_add0.setEnabled(false);
								        manage_03_02_01_NewRecord_sub1.setEnabled(false);
								        manage_03_02_01_NewRecord_add1.setEnabled(false);
								        manage_03_02_01_NewRecord_sub2.setEnabled(false);
								        manage_03_02_01_NewRecord_add2.setEnabled(false);
								        manage_03_02_01_NewRecord_Submit.setEnabled(false);
								        manage_03_02_01_NewRecord_Delete.setEnabled(false);
							    		
					    			}else if (DocumentInfo_02[2].equals("已审核")){
					    				
					    				manage_03_02_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
					    				manage_03_02_01_Approved.setVisibility(View.VISIBLE); 
							    		
							    		manage_03_02_01_examine.setLayoutParams(zeroparams);
								        manage_03_02_01_rexamine.setLayoutParams(reparams);
								        manage_03_02_01_modify.setLayoutParams(zeroparams);
								        manage_03_02_01_submit.setLayoutParams(zeroparams);
								        manage_03_02_01_reject.setLayoutParams(zeroparams);
								        manage_03_02_01_delete.setLayoutParams(zeroparams);
								        manage_03_02_01_PrintOrder.setLayoutParams(reparams);
								        manage_03_02_01_AddProduct.setVisibility(View.INVISIBLE);
								        manage_03_02_01_NewRecord_03.setEnabled(false);
								        manage_03_02_01_NewRecord_04.setEnabled(false);
								        manage_03_02_01_NewRecord_05.setEnabled(false);
								        manage_03_02_01_NewRecord_16.setEnabled(false);
								        manage_03_02_01_NewRecord_17.setEnabled(false);
								        manage_03_02_01_NewRecord_sub0.setEnabled(false);
								        manage_03_02_01_NewRecord_add0.setEnabled(false);
								        manage_03_02_01_NewRecord_sub1.setEnabled(false);
								        manage_03_02_01_NewRecord_add1.setEnabled(false);
								        manage_03_02_01_NewRecord_sub2.setEnabled(false);
								        manage_03_02_01_NewRecord_add2.setEnabled(false);
								        manage_03_02_01_NewRecord_Submit.setEnabled(false);
								        manage_03_02_01_NewRecord_Delete.setEnabled(false);	
							    		
					    			}else if (DocumentInfo_02[2].equals("重新审核")){
					    				manage_03_02_01_Approved.setVisibility(View.VISIBLE); 
					    				manage_03_02_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
					    				
					    				
					    				manage_03_02_01_examine.setLayoutParams(reparams);
								        manage_03_02_01_rexamine.setLayoutParams(zeroparams);
								        manage_03_02_01_modify.setLayoutParams(zeroparams);
								        manage_03_02_01_submit.setLayoutParams(reparams);
								        manage_03_02_01_reject.setLayoutParams(reparams);
								        manage_03_02_01_delete.setLayoutParams(zeroparams);
								        manage_03_02_01_PrintOrder.setLayoutParams(reparams);
								        manage_03_02_01_AddProduct.setVisibility(View.INVISIBLE);
								        manage_03_02_01_NewRecord_03.setEnabled(false);
								        manage_03_02_01_NewRecord_04.setEnabled(false);
								        manage_03_02_01_NewRecord_05.setEnabled(false);
								        manage_03_02_01_NewRecord_16.setEnabled(false);
								        manage_03_02_01_NewRecord_17.setEnabled(false);
								        manage_03_02_01_NewRecord_sub0.setEnabled(false);
								        manage_03_02_01_NewRecord_add0.setEnabled(false);
								        manage_03_02_01_NewRecord_sub1.setEnabled(false);
								        manage_03_02_01_NewRecord_add1.setEnabled(false);
								        manage_03_02_01_NewRecord_sub2.setEnabled(false);
								        manage_03_02_01_NewRecord_add2.setEnabled(false);
								        manage_03_02_01_NewRecord_Submit.setEnabled(false);
								        manage_03_02_01_NewRecord_Delete.setEnabled(false);
					    			}
				    				 
				    				
				    				// The row list and SelectedId are rebuilt from scratch, so
				    				// rows deleted on the server disappear after this load.
				    				PersonDetail.clear();
				    				SelectedId=null;
				    				for (int i0=0;i0<str01.length;i0++){
				    					String[] str02=str01[i0].split("\\|");//分割产品
				    					if (SelectedId==null){
				    						SelectedId=str02[12];
				    					}else{
	    				    				SelectedId=SelectedId+"|"+str02[12];
	    				    			}
				    					// Every row must have at least 36 fields. Literal "null"
				    					// values are blanked before the detail object is built.
				    					for (int i1=0;i1<36;i1++){
				    			    		if (str02[i1].equals("null")){
				    			    			str02[i1]="";
				    			    		}
				    			    	}
				    					Machine_03_02_detail person = new Machine_03_02_detail(str02[0], str02[1], str02[2], str02[3],
				    			    			str02[4], str02[5], str02[6], str02[7], str02[8], str02[9],
				    			    			str02[10], str02[11], str02[12], str02[13], str02[14], str02[15],
				    			    			str02[16], str02[17], str02[18], str02[19], str02[20], str02[21], 
				    			    			str02[22], str02[23], str02[24], str02[25], str02[26], str02[27], 
				    			    			str02[28], str02[29], str02[30], str02[31], str02[32], str02[33], 
				    			    			str02[34],str02[35]);
				    			    	PersonDetail.add(person);
					    	        }
	    				
	    				
	    					 	    // Redrawn after PersonDetail is refilled, because
	    					 	    // CreateControl00 reads the list.
	    					 	    manage_03_02_01_ListView.removeAllViews();
	    						    manage_03_02_01_ListView.addView(CreateControl00());
	    						    // Permission overrides run after the status layout, so a
	    						    // denied action stays collapsed whatever the status allows.
	    						    if (permission[52]==0){
	    						    	manage_03_02_01_modify.setLayoutParams(zeroparams);//修改
			           				 }
	    						    if (permission[53]==0){
	    						    	manage_03_02_01_delete.setLayoutParams(zeroparams);//删除
			           				 }
	    						    if (permission[54]==0){
	    						    	manage_03_02_01_submit.setLayoutParams(zeroparams);//提交
			           				 }
	    						    if (permission[55]==0){
	    						    	manage_03_02_01_reject.setLayoutParams(zeroparams);//驳回
			           				 }
	    						    if (permission[56]==0){
	    						    	manage_03_02_01_rexamine.setLayoutParams(zeroparams);//反审核
			           				 }
	    						    if (permission[57]==0){
	    						    	manage_03_02_01_examine.setLayoutParams(zeroparams);//审核
			           				 }
				   			    }
			    	    	}
			    	    }
			    	}
			       }
		           // Only transport failures reach here. A reply that does not parse is silently
		           // ignored above.
		           public void onFailure(Object content) {
			       	super.onFailure(content);	
			       	menu.MessageTxt("请求失败","系统提示");
		       }
		    }); 
        }
        
      //审核，反审核，提交，驳回
        public void onStatusDetail(){ 
        	
        	// Runs review, reverse review, submit or reject on the saved document. It checks the
        	// permission for Operation, requires a saved id and a location on every row, then
        	// confirms and sends t09_03_01.
        	try {
        	
        		if(Operation.equals("提交")&&permission[54]==0){
        			menu.MessageTxt("无此权限","权限受限提示");
            	} else if (Operation.equals("驳回")&&permission[55]==0){
            		menu.MessageTxt("无此权限","权限受限提示");
            	}else if (Operation.equals("反审核")&&permission[56]==0){
            		menu.MessageTxt("无此权限","权限受限提示");
            	} else if (Operation.equals("审核")&&permission[57]==0){
            		menu.MessageTxt("无此权限","权限受限提示");
            	}else if (manage_03_02_01_00.equals("")||manage_03_02_01_00.equals("null")){
            	}else{
            		
            		
            		// An unsaved document falls through the empty branch above without a message.
            		// Here, if the second row has an empty T10009, the message reads "第2条,未选择仓位"
            		// and no dialog opens.
            		for (int i0=0;i0<PersonDetail.size();i0++){
        					if (PersonDetail.get(i0).getT10009().toString().equals("")){
        		    			menu.MessageTxt("第"+(i0+1)+"条,未选择仓位","提示");
        		    			return;
        		    		}
        	        }
            		
            		
            		AlertDialog.Builder builder = new AlertDialog.Builder(this);
              	    builder.setTitle("提示信息");
              	    builder.setMessage("确定"+Operation+"该单据吗？");
              	    builder.setPositiveButton("确定", new  DialogInterface.OnClickListener() {
          	  		    @Override
          	  		    public void onClick(DialogInterface dialog, int which) {

          	  		    	Asynhttpclient client =new Asynhttpclient();
          	        		//创建一个Http请求参数变量
          		            StringBuilder parameters =new StringBuilder();
          		            // Operation is read when the user confirms, and its text is sent to
          		            // the server as the action name.
          		            parameters.append("DataType=").append("t09_03_01").
          		             		   append("&DocumentId=").append(manage_03_02_01_00).
          		             		   append("&Operation=").append(Operation).
          		            		   append("&UserId=").append(UserInfo[0]).
          		            		   append("&UserName=").append(UserInfo[2]).
          		            		   append("&CompanyId=").append(UserInfo[4]);
          		              client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){ 
          		                  public void onSuccess(Object content) {
          		        	      super.onSuccess(content);			
          		        	      String str00=(String)content;
          		        	      // "成功" sets Change and reloads, so the status and buttons
          		        	      // change. The named replies each show their own message, and any
          		        	      // other reply shows "操作失败".
          		        	      if (str00.equals("成功")){
          		        		      Get_main_listDetail();
          		        		      Change=true;
          		        	      }else if (str00.equals("库存不足")){
          		        		      menu.MessageTxt("库存不足或者部分库存被锁定", "系统提示");
          		        	      }else if (str00.equals("请求失败")){
          		        		  menu.MessageTxt("请求失败","系统提示");
          		        	      }else if (str00.equals("已出库")){
          		        		      menu.MessageTxt("库存已出库", "系统提示");
          		        	      }else if (str00.equals("盘点中")){
          		        		      menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
          		        	      }else{
          		        		      menu.MessageTxt("操作失败", "系统提示");
          		        	      }
          		                  }
          		                  public void onFailure(Object content) {
          		      	          super.onFailure(content);	
          		      	          menu.MessageTxt("操作失败", "系统提醒");
          		                  }
          		              });
          	  			}
          	  		});
              	  	    builder.setNegativeButton("取消",null); 
              	  	    AlertDialog alertDialog = builder.create();
              	        alertDialog.show();
              	        
            	}
        		
        	} catch (Exception ex) {
        		
                menu.MessageTxt("操作错误","系统提醒");

        	}
        }  
        
        

        
        //添加编辑
        public void  onSubmitDetail(){
        	
        	try {
        	   // An empty detail id is normalised to "null", so the new-row test below and the
        	   // t10001 parameter use a single marker.
        	   if (manage_03_02_01_NewRecord_01.equals("")){
 	    			manage_03_02_01_NewRecord_01="null";
 	    		}
        	   // Non-numeric quantities are forced to "0" before parsing, so the zero test below
        	   // sees numbers.
        	   if (!(FlieSever.isNumeric(manage_03_02_01_NewRecord_03.getText().toString()))){
				   manage_03_02_01_NewRecord_03.setText("0");							   					
			   }
        	   if (!(FlieSever.isNumeric(manage_03_02_01_NewRecord_04.getText().toString()))){
				   manage_03_02_01_NewRecord_04.setText("0");							   					
			   }
        	   if (!(FlieSever.isNumeric(manage_03_02_01_NewRecord_05.getText().toString()))){
				   manage_03_02_01_NewRecord_05.setText("0");							   					
			   }
        	   // At least one of the three quantities must be non-zero. "0", "0" and "0" is
        	   // rejected before any dialog opens.
        	   if (Double.parseDouble(manage_03_02_01_NewRecord_03.getText().toString())==0&&
        			  Double.parseDouble(manage_03_02_01_NewRecord_04.getText().toString())==0&&
					  Double.parseDouble(manage_03_02_01_NewRecord_05.getText().toString())==0){
        		   menu.MessageTxt("输入数量必须大于零", "系统提醒");
        	   }else if (manage_03_02_01_NewRecord_09.equals(manage_03_02_01_NewRecord_11)){
        		   menu.MessageTxt("调入仓位与调出仓位不能相同", "提示");
        	   }else{
        		   // An unsaved document is created together with this row by onSubmitBillDetail.
        		   // The add and modify permission checks below apply only to saved documents.
        		   if (manage_03_02_01_00.equals("")||manage_03_02_01_00.equals("null")){
        			   onSubmitBillDetail();	   
        		   }else{
        	    		String Add_Modify="新增";
	  	    		 
	  	    		// A new row needs permission 51 and an existing row needs permission 52. A
	  	    		// denial returns before any dialog opens.
	  	    		if (manage_03_02_01_NewRecord_01.equals("null")){
	  	    			Add_Modify="新增";
	  	    			if (permission[51]==0){
	  	    				menu.MessageTxt("无此权限","权限受限提示");
	  	    				return;
	  	    			}
	  	    		}else{
	  	    			Add_Modify="修改";
	  	    			if (permission[52]==0){
	  	    				menu.MessageTxt("无此权限","权限受限提示");
	  	    				return;
	  	    			}
	  	    		}
	  	    		
	  	    		//调用确认提醒对话框
	              	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	              	//设置对话框的标题
	              	builder.setTitle("提示信息");
	              	//设置对话框的显示内容
	              	builder.setMessage("确定"+Add_Modify+"该记录吗？");
	              	//添加确定按钮，并监听
	              	builder.setPositiveButton("确定", new  DialogInterface.OnClickListener() {
	          	  		        @Override
	          	  		public void onClick(DialogInterface dialog, int which) {
	          	  			// The DataType is recomputed from the same detail id when the user
	          	  			// confirms: t10_01_00 for a new row, t10_03_00 for an existing one.
	          	  			String Add_Modify="";
	          		    if (manage_03_02_01_NewRecord_01.equals("null")){
	          	  	    			Add_Modify="t10_01_00";
	          	  	    		}else{
	          	  	    			Add_Modify="t10_03_00";
	          	  	    			
	          	  	    		}
	          		    
	          		            Asynhttpclient client =new Asynhttpclient();
	        		            //创建一个Http请求参数变量
	        		            StringBuilder parameters =new StringBuilder();
	        		      
	        		            // Every editor field is sent, the three quantities as typed and
	        		            // the hidden ids as copied from the row or picker.
	        		            parameters.append("DataType=").append(Add_Modify).
	        		             		   append("&t10000=").append(manage_03_02_01_00).
	        		             		   append("&t10001=").append(manage_03_02_01_NewRecord_01).
	        		             		   append("&t10002=").append(manage_03_02_01_NewRecord_02).
	        		            		   append("&t10003=").append(manage_03_02_01_NewRecord_03.getText().toString()).
	        		            		   append("&t10004=").append(manage_03_02_01_NewRecord_04.getText().toString()).
	        		            		   append("&t10005=").append(manage_03_02_01_NewRecord_05.getText().toString()).
	        		            		   append("&t10006=").append(manage_03_02_01_NewRecord_06.getText().toString()).
	        		            		   append("&t10007=").append(manage_03_02_01_NewRecord_07.getText().toString()).
	        		            		   append("&t10008=").append(manage_03_02_01_NewRecord_08).
	        		            		   append("&t10009=").append(manage_03_02_01_NewRecord_09).
	        		            		   append("&t10010=").append(manage_03_02_01_NewRecord_10).
	        		            		   append("&t10011=").append(manage_03_02_01_NewRecord_11).
	        		            		   append("&t10012=").append(manage_03_02_01_NewRecord_12).
	        		            		   append("&t10013=").append(manage_03_02_01_NewRecord_13).
	        		            		   append("&t10014=").append(manage_03_02_01_NewRecord_14).
	        		            		   append("&t10015=").append(UserInfo[4]).
	        		            		   append("&TranType=").append("调拨单");
        	   			              client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){ 
        	   			                  public void onSuccess(Object content) {
	       	   			        	      super.onSuccess(content);			
	       	   			        	      String str00=(String)content;
	       	   			        	      // Any reply other than "请求失败" counts as success: it sets
	       	   			        	      // Change and reloads the document and its rows.
	       	   			        	      if (str00.equals("请求失败")==false){
	       	   			        	    	  if (manage_03_02_01_00.equals("null")){
	       		   			        	    	  manage_03_02_01_00=str00;
	       	   			        	    	  }
	       	   			        	    	  Change=true;
	              		        		          Get_main_listDetail();
				              		      }else{
				              		    	  menu.MessageTxt("请求失败","系统提示");
				              		      }
	       	   			                  }
	       	   			                  public void onFailure(Object content) {
	       	   			      	          super.onFailure(content);	
	       	   			      	          menu.MessageTxt("操作失败", "系统提醒");
	       	   			                  }
	       	   			              });
		   		    	        }
		          	  		});			  
	              	  			builder.setNegativeButton("取消",null); 
	              	  			AlertDialog alertDialog = builder.create();
	              	  			alertDialog.show();
	              	  			// The editor is hidden as soon as the dialog appears. Cancelling
	              	  			// leaves it hidden, but its values stay.
	              	  			manage_03_02_01_NewRecord.setVisibility(View.INVISIBLE);
	        	   }
        	   }
        	} catch (Exception ex) {
        		
                menu.MessageTxt("操作错误","系统提醒");

        	}
        	
        }
        
        
        
        //删除编辑
        public void  onDeleteDetail(){
        	
        	// Deletes the row open in the editor. It needs permission 53 and a saved row id, and
        	// the last row goes through onDeleteBill instead.
        	try {
        		if (permission[53]==0){
    				menu.MessageTxt("无此权限","权限受限提示");
    			}else{
    				if (manage_03_02_01_NewRecord_01.equals("")||manage_03_02_01_NewRecord_01.equals("null")){
        				menu.MessageTxt("产品记录不能为空", "系统提醒"); 
        			}else{
        			    // With one row left, or none, the whole document is deleted through
        			    // onDeleteBill and its own confirmation.
        			    if (PersonDetail.size()<=1){
        			    	onDeleteBill();
        			    }else{
        			    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	            	builder.setTitle("提示信息");
        	            	builder.setMessage("确定删除该记录吗？");
        	            	builder.setPositiveButton("确定", new  DialogInterface.OnClickListener() {
        		  		        @Override
        		  		        public void onClick(DialogInterface dialog, int which) {
        		        		    Asynhttpclient client =new Asynhttpclient();
        		        		     //创建一个Http请求参数变量
        		       		         StringBuilder parameters =new StringBuilder();
        		        		     // DataType t10_02_00 identifies the row by document id and
        		        		     // row id together.
        		        		     parameters.append("DataType=").append("t10_02_00").
        		        		         append("&t10000=").append(manage_03_02_01_00).
        		        		         append("&t10001=").append(manage_03_02_01_NewRecord_01).
        		        		         append("&t10015=").append(UserInfo[4]);
        		        		         client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){ 
	       		        		        public void onSuccess(Object content) {
	       		        		        	super.onSuccess(content);			
	       		        		        	String str00=(String)content;
	       		        			    // Only the exact reply "成功" counts as success: it sets
	       		        			    // Change and reloads the list.
	       		        			    if (str00.equals("成功")){
	       		        			    	Change=true;
	       		        			    	Get_main_listDetail();
	       		        			    }else {
	       		        				    menu.MessageTxt("请求失败","系统提示");
	       		        			    }
        		        		         }
        		        		            public void onFailure(Object content) {
        		        			        super.onFailure(content);	
        		        			        menu.MessageTxt("删除产品失败", "系统提醒");
        		        		         }
        		        		    
        		        		    });
        		        	       }
        		  		    });			  
        	  			     builder.setNegativeButton("取消",null); 
        	  			     AlertDialog alertDialog = builder.create();
        	  			     alertDialog.show();
        	  			     manage_03_02_01_NewRecord.setVisibility(View.INVISIBLE);
        			    	
        			    }
        			}
    			}     	
        	} catch (Exception ex) {
        		
                menu.MessageTxt("删除产品错误","系统提醒");

        	}
        
        }
        
        
        
        //提交新增单据
        public void onSubmitBill(){
        // Saves the header. An id of "" becomes "null", which means a create with permission 51
        // and t09_01_00. Any other id means a modify with permission 52 and t09_03_00.
        try {
        	if (manage_03_02_01_00.equals("")){
        		manage_03_02_01_00="null";
	    	}
        	
    		String Add_Modify="新增";
  	    		 
  	    		if (manage_03_02_01_00.equals("null")){
  	    			Add_Modify="新增";
  	    			if (permission[51]==0){
  	    				menu.MessageTxt("无此权限","权限受限提示");
  	    				return;
  	    			}
  	    		}else{
  	    			Add_Modify="修改";
  	    			if (permission[52]==0){
  	    				menu.MessageTxt("无此权限","权限受限提示");
  	    				return;
  	    			}
  	    		}
  	    		
  	    		//调用确认提醒对话框
              	AlertDialog.Builder builder = new AlertDialog.Builder(this);
              	//设置对话框的标题
              	builder.setTitle("提示信息");
              	//设置对话框的显示内容
              	builder.setMessage("确定"+Add_Modify+"该单据吗？");
              	//添加确定按钮，并监听
              builder.setPositiveButton("确定", new  DialogInterface.OnClickListener() {
		  		      @Override
		  		      public void onClick(DialogInterface dialog, int which) {
		  		      String Add_Modify="";
  		    		  // The create or modify choice is made again when the user confirms, from the
  		    		  // same id value.
  		    		  if (manage_03_02_01_00.equals("null")){
  	  	    				Add_Modify="t09_01_00";
  	  	    			}else{
  	  	    				Add_Modify="t09_03_00";
  	  	    			}
  		    			  
  		    			Asynhttpclient client =new Asynhttpclient();
        		        //创建一个Http请求参数变量
        		        StringBuilder parameters =new StringBuilder();
        		        // The header fields t09006 to t09009 are always sent as the literal
        		        // "null". The warehouse ids come from the fields that picker results 40
        		        // and 41 set.
        		        parameters.append("DataType=").append(Add_Modify).
        		         		   append("&t09000=").append(manage_03_02_01_00).
        		         		   append("&t09001=").append(manage_03_02_01_01.getText().toString()).
        		         		   append("&t09002=").append(manage_03_02_01_02).
        		        		   append("&t09003=").append("调拨单").
        		        		   append("&t09004=").append(UserInfo[0]).
        		        		   append("&t09005=").append(UserInfo[2]).
        		        		   append("&t09006=").append("null").
        		        		   append("&t09007=").append("null").
        		        		   append("&t09008=").append("null").
        		        		   append("&t09009=").append("null").
        		        		   append("&t09010=").append(manage_03_02_01_10).
        		        		   append("&t09011=").append(manage_03_02_01_11).
        		        		   append("&t09012=").append(manage_03_02_01_12.getText().toString()).
        		        		   append("&t09013=").append(UserInfo[0]).
        		        		   append("&t09014=").append(UserInfo[4]).
        		        		   append("&TranType=").append("调拨单");
							    client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){ 
							                  
				     public void onSuccess(Object content) {
				       	super.onSuccess(content);			
				       	String str00=(String)content;
				        if (str00.equals("请求失败")==false){
				        	// On a create, the reply text becomes the document id before the
				        	// reload uses it.
				        	if (manage_03_02_01_00.equals("null")){
				  	    		manage_03_02_01_00=str00;
				  	    		menu.MessageTxt("新增产品成功!", "系统提醒");
				  	    		}else{
				  	    			menu.MessageTxt("修改产品成功!", "系统提醒");
				  	    		}
				  	    		
				        	Change=true;
    				        Get_main_listDetail();
    				        
			          	}else {
			          		menu.MessageTxt("请求失败","系统提示");
			          	} 
			           
			      }
			                  public void onFailure(Object content) {
				        	 super.onFailure(content);	
				        	 menu.MessageTxt("操作失败", "系统提醒");
					}   
				});   	
					  	
				}
          	});			  
          	builder.setNegativeButton("取消",null); 
          	AlertDialog alertDialog = builder.create();
          	alertDialog.show();
  	    		
        	} catch (Exception ex) {
        		
                menu.MessageTxt("操作错误","系统提醒");

        	}
        }
        
      //删除单据
		public void onDeleteBill(){
			// Deletes the whole document. It needs permission 53 and a saved id, and a
			// confirmation sends t09_02_00.
			try {
				if (permission[53]==0){
					menu.MessageTxt("无此权限","权限受限提示"); 
			    }else{
	    			if (this.manage_03_02_01_00.equals("")||this.manage_03_02_01_00.equals("null")){
	    				menu.MessageTxt("单据编号不能为空", "系统提醒");
	    			}else{
	    				AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    			builder.setTitle("提示信息");
		    			builder.setMessage("确定删除单据吗？");
		    			builder.setPositiveButton("确定", new  DialogInterface.OnClickListener() {
		    			    @Override
		    			    public void onClick(DialogInterface dialog, int which) {
		    			    				Asynhttpclient client =new Asynhttpclient();
		    		     			    	//创建一个Http请求参数变量
	     			    				    StringBuilder parameters =new StringBuilder();
	     				    			    parameters.append("DataType=").append("t09_02_00").
	     				    			             append("&t09000=").append(manage_03_02_01_00).
	    		    			        		     append("&t09014=").append(UserInfo[4]);
                    	   			        client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){ 
                    	   				        public void onSuccess(Object content) {
                    	   					        super.onSuccess(content);			
                    	   					        String str00=(String)content;
                    	   					    // On "成功" the caller receives result 5 with Change,
                    	   					    // and this screen closes at once.
                    	   					    if (str00.equals("成功")){
                    	   						    menu.MessageTxt("删除单据成功!", "系统提醒");
                    	   						    Change=true;
                    	   						    Intent Intent01=new Intent();
	     				    		                Intent01.putExtra("Change",Change);
	     				    		                setResult(5,Intent01);
	    	    		    				        finish(); 
                    	   					     }else{
                    	   						    menu.MessageTxt("请求失败","系统提示");
                    	   					     } 
                    		   			      }
                    		   			         public void onFailure(Object content) {
                    		   				        super.onFailure(content);	
                    		   				        menu.MessageTxt("删除产品失败", "系统提醒");
                    		   			         }   
                    		   				});  
	    		    			}
	
	    		    		});			  
		    			     builder.setNegativeButton("取消",null); 
		    			     AlertDialog alertDialog = builder.create();
		    			     alertDialog.show();
		    			}
	   			         
					}
				} catch (Exception ex) {
			        		
	                menu.MessageTxt("删除单据错误","系统提醒");

				}
		   
		   }
		
		
		//编辑单据详细信息,新增
        public void onSubmitBillDetail(){  
        // Creates the header and the first row in a single request. It needs permission 51 and a
        // non-empty first quantity, and an empty id is normalised to "null" first.
        try {
        	if (permission[51]==0){
    			menu.MessageTxt("无此权限","权限受限提示");
			}else{
				if (manage_03_02_01_00.equals("")){
		    		manage_03_02_01_00="null";
		    	}
				if (manage_03_02_01_NewRecord_03.getText().toString().equals("")){
					menu.MessageTxt("请输入数量", "提示");
				}else{
					
			    	//调用确认提醒对话框
	              	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	              	//设置对话框的标题
	              	builder.setTitle("提示信息");
	              	//设置对话框的显示内容
	              	builder.setMessage("确定新增该单据吗？");
	              	//添加确定按钮，并监听
	              	builder.setPositiveButton("确定", new  DialogInterface.OnClickListener() {
	          	  		        @Override
	          	  		public void onClick(DialogInterface dialog, int which) {
	          	  		  			Asynhttpclient client =new Asynhttpclient();
	          		                //创建一个Http请求参数变量
	          		                StringBuilder parameters =new StringBuilder();
	          		                // DataType t09_01_01 combines the header fields of
	          		                // onSubmitBill with the row fields of onSubmitDetail, and
	          		                // t10000 carries the not-yet-created id.
	          		                parameters.append("DataType=").append("t09_01_01").
	          		                 		   append("&t09000=").append(manage_03_02_01_00).
	          		                 		   append("&t09001=").append(manage_03_02_01_01.getText().toString()).
	          		                 		   append("&t09002=").append(manage_03_02_01_02).
	          		                		   append("&t09003=").append("调拨单").
	          		                		   append("&t09004=").append(UserInfo[0]).
	          		                		   append("&t09005=").append(UserInfo[2]).
	          		                		   append("&t09006=").append("null").
	          		                		   append("&t09007=").append("null").
	          		                		   append("&t09008=").append("null").
	          		                		   append("&t09009=").append("null").
	          		                		   append("&t09010=").append(manage_03_02_01_10).
	          		                		   append("&t09011=").append(manage_03_02_01_11).
	          		                		   append("&t09012=").append(manage_03_02_01_12.getText().toString()).
	          		                		   append("&t09013=").append(UserInfo[0]).
	          		                		   append("&t09014=").append(UserInfo[4]).

	          		            		       append("&t10000=").append(manage_03_02_01_00).
	          		            		       append("&t10001=").append(manage_03_02_01_NewRecord_01).
	          		                 		   append("&t10002=").append(manage_03_02_01_NewRecord_02).
	          		            		       append("&t10003=").append(manage_03_02_01_NewRecord_03.getText().toString()).
	          		            		       append("&t10004=").append(manage_03_02_01_NewRecord_04.getText().toString()).
	          		            		       append("&t10005=").append(manage_03_02_01_NewRecord_05.getText().toString()).
	          		            		       append("&t10006=").append(manage_03_02_01_NewRecord_06.getText().toString()).
	          		            		       append("&t10007=").append(manage_03_02_01_NewRecord_07.getText().toString()).
	          		            		       append("&t10008=").append(manage_03_02_01_NewRecord_08).
	          		            		       append("&t10009=").append(manage_03_02_01_NewRecord_09).
	          		            		       append("&t10010=").append(manage_03_02_01_NewRecord_10).
	          		            		       append("&t10011=").append(manage_03_02_01_NewRecord_11).
	          		            		       append("&t10012=").append(manage_03_02_01_NewRecord_12).
	          		            		       append("&t10013=").append(manage_03_02_01_NewRecord_13).
	          		            		       append("&t10014=").append(manage_03_02_01_NewRecord_14).		
	          		            		       append("&t10015=").append(UserInfo[4]).
          		            		   
	          		            		       append("&TranType=").append("调拨单");
											    client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){ 
											     @Override
								                 public void onSuccess(Object content) {

											     	super.onSuccess(content);			
											     	String str00=(String)content;
											      if (str00.equals("请求失败")==false){
											    	  // Any reply other than "请求失败" becomes the new
											    	  // document id unconditionally, and the reload then
											    	  // shows the created document.
											    	  manage_03_02_01_00=str00;											    	 
     											      Get_main_listDetail();
     											      Change=true;
     											      menu.MessageTxt("新增单据成功!", "系统提醒");
											    	   
											    	}else {
											    		menu.MessageTxt("请求失败","系统提示");}
											    	} 
											    @Override
										        public void onFailure(Object content) {
										        	  super.onFailure(content);	
										          	  menu.MessageTxt("操作失败", "系统提醒");
										        }   
											});    	
											  	
									}
						});			  
	              	  			builder.setNegativeButton("取消",null); 
	              	  			AlertDialog alertDialog = builder.create();
	              	  			alertDialog.show();
	              	  			manage_03_02_01_NewRecord.setVisibility(View.INVISIBLE);
				}
			}
    	   	
        	} catch (Exception ex) {
        	  menu.MessageTxt("操作错误","系统提醒");
        	}
    	   
       }
         
        
        //接收产品记录
        public void ReceiveRecord(String SpecificationCode){
        	
        	// Receives the product selection from the picker as one string. An unsaved document
        	// goes to ReceiveDetail; otherwise a confirmation sends t10_01_01 with that string as
        	// t10012.
        	try {
        		if (manage_03_02_01_00.equals("")||manage_03_02_01_00.equals("null")){
        			ReceiveDetail(SpecificationCode); 
        		}else{
        			
        			AlertDialog.Builder builder = new AlertDialog.Builder(this);
        			builder.setTitle("提示信息");
        			builder.setMessage("确定添加记录吗？");
        			builder.setPositiveButton("确定", new  DialogInterface.OnClickListener() {
        			    @Override
        			    public void onClick(DialogInterface dialog, int which) {
        			    				Asynhttpclient client =new Asynhttpclient();
        		     			    	//创建一个Http请求参数变量
 			    				             StringBuilder parameters =new StringBuilder();
			    				             // t10008 is the incoming warehouse id. t10009 is
			    				             // whatever location the editor last held, which stays
			    				             // empty unless a row was opened or a location picked.
			    				             parameters.append("DataType=").append("t10_01_01").
			    				                        append("&t10000=").append(manage_03_02_01_00).
			    				            		 	append("&t10012=").append(SpecificationCode).
			    				            		 	append("&t10008=").append(manage_03_02_01_11).
			    				            		 	append("&t10009=").append(manage_03_02_01_NewRecord_09).
			    				            		 	append("&t10015=").append(UserInfo[4]).
			    	            		   
			    				                        append("&TranType=").append("调拨单");

           	   			        client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){ 
           	   				        public void onSuccess(Object content) {
           	   					        super.onSuccess(content);			
           	   					        String str00=(String)content;
           	   					        // On success, a "null" id adopts the reply, the message
           	   					        // differs for create and add, and the document reloads.
           	   					        if (str00.equals("请求失败")==false){
           	   					        	if (manage_03_02_01_00.equals("null")){
           	       	    			            manage_03_02_01_00=str00;
           	       	    			            menu.MessageTxt("新增成功!", "系统提醒");
           	       	    		                }else{
           	       	    		    	            menu.MessageTxt("添加成功!", "系统提醒");
           	       	    		                }
           	       	    		     
           	       	                       Change=true;
           	       	                       Get_main_listDetail();   
           	   						  
           	   						    }else{
           	   						    menu.MessageTxt("请求失败","系统提示");
           	   					      } 
           		   			      }
           		   			         public void onFailure(Object content) {
           		   				        super.onFailure(content);	
           		   				        menu.MessageTxt("操作失败", "系统提醒");
           		   			         }   
           		   				});    
   	   			    }

   	   		    });			  
        			     builder.setNegativeButton("取消",null); 
        			     AlertDialog alertDialog = builder.create();
        			     alertDialog.show();
        			     manage_03_02_01_NewRecord.setVisibility(View.INVISIBLE);
        			
        		}
        		
        	} catch (Exception ex) {
        		
                menu.MessageTxt("操作错误1"+ex.getMessage().toString(),"系统提醒");

        	}   
        
        }
        
        
        public void  ReceiveDetail(String SpecificationCode){
			
        	// Creates a new document together with the received products. A confirmation sends
        	// t09_01_04 with the user, both warehouses and the picker's string.
        	try {
        		AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定新增单据吗？");
				builder.setPositiveButton("确定", new  DialogInterface.OnClickListener() {
				    @Override
			      public void onClick(DialogInterface dialog, int which) {
				    				Asynhttpclient client =new Asynhttpclient();
	     			    			    //创建一个Http请求参数变量
 			    				    StringBuilder parameters =new StringBuilder();
			    				    parameters.append("DataType=").append("t09_01_04").
			    				             append("&t09003=").append("调拨单").
			    				             append("&t09004=").append(UserInfo[0]).
			    				             append("&t09005=").append(UserInfo[2]).

			    				             append("&t09010=").append(manage_03_02_01_10).
			    				             append("&t09011=").append(manage_03_02_01_11).

			    				             append("&t09013=").append(UserInfo[0]).
			    				             append("&t09014=").append(UserInfo[4]).
			    				              
			    				             append("&t10000=").append(manage_03_02_01_00).
			    				            
			    				             append("&t10012=").append(SpecificationCode).
			    				             append("&t10008=").append(manage_03_02_01_11).
			    				             append("&t10009=").append(manage_03_02_01_NewRecord_09).
			    				             append("&t10015=").append(UserInfo[4]).
			    				             append("&TranType=").append("调拨单");
			    				        client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler(){ 
			    				        public void onSuccess(Object content) {
			    					      super.onSuccess(content);			
			    					      String str00=(String)content;
			    					      if (str00.equals("请求失败")==false){
			    					    	// The reply becomes the document id, and the reload
			    					    	// fills the list with the added rows.
			    					    	manage_03_02_01_00=str00;
			    					    	Get_main_listDetail();
			  						        menu.MessageTxt("新增单据成功!", "系统提醒");
			    					    	Change=true;

			  						    }else{
			  						    menu.MessageTxt("请求失败","系统提示");
			  					      } 
			  		   			      }
			  		   			         public void onFailure(Object content) {
			  		   				        super.onFailure(content);	
			  		   				        menu.MessageTxt("操作失败", "系统提醒");
			  		   			         }   
			  		   				});  

			    		   }

			    		});			  
				     builder.setNegativeButton("取消",null); 
				     AlertDialog alertDialog = builder.create();
				     alertDialog.show();
				     manage_03_02_01_NewRecord.setVisibility(View.INVISIBLE);
        		
        	} catch (Exception ex) {
        		
                menu.MessageTxt("操作错误2"+ex.getMessage().toString(),"系统提醒");

        	}

        }
        
        @Override
 	    protected void onActivityResult(int RequestCode,int Resultcode,Intent data) {
 		    super.onActivityResult(RequestCode, Resultcode, data);
 		    // The result code is not checked. Any returned data is applied by request code, and
 		    // each branch advances the tutorial by one step.
 		    if(data!=null){
 		    	if (RequestCode==7){	
 		    		String RecordString=data.getStringExtra("RecordString");
 		    		// An empty selection only shows "未选中任何产品" and does not advance Steps.
 		    		if (RecordString.equals("")){
 		    			menu.MessageTxt("未选中任何产品", "提示");
 		    		}else{
 		    			ReceiveRecord(RecordString);
 		    			Steps++;
 		    			
 		    		}
 		    		
 		    	}else if (RequestCode==40){
 		    		// The outgoing warehouse arrives as [id, name]. It stays local until a later
 		    		// save sends it as t09010.
 		    		String[] RecordString=data.getStringArrayExtra("RecordString");
 		    		manage_03_02_01_10=RecordString[0];
 		    		manage_03_02_01_15.setText(RecordString[1]);
 		    		Steps++;
 		    	}else if(RequestCode==41){
 		    		// The incoming warehouse arrives as [id, name] and is later sent as t09011 and
 		    		// used to limit the location picker.
 		    		String[] RecordString=data.getStringArrayExtra("RecordString");
 		    		manage_03_02_01_11=RecordString[0];
 		    		manage_03_02_01_16.setText(RecordString[1]);
 		    		Steps++;
 		    	}else if(RequestCode==42){
 		    		// The location arrives with four entries. Entries 0 and 2 are ids kept in
 		    		// NewRecord_09 and NewRecord_08; entries 1 and 3 are the labels shown.
 		    		String[] RecordString=data.getStringArrayExtra("RecordString");
 		    		manage_03_02_01_NewRecord_09=RecordString[0];
 		    		manage_03_02_01_NewRecord_16.setText(RecordString[1]);
 		    		manage_03_02_01_NewRecord_08=RecordString[2];
 		    		manage_03_02_01_NewRecord_17.setText(RecordString[3]);
 		    		Steps++;
 		    	}
 		    }
 	    }

        
        
         /**
          * Only the AllocateWarehouse tutorial has steps here. For other teaching ids, Next does
          * nothing.
          */
         public void Steps_manage(){
			if (TeachingModeId==Machine_Teach_ID.AllocateWarehouse){
				Steps_01();
			}
		 }
         /**
          * Guards against overlapping animations. Next taps are ignored until the current step's
          * callback, or a fall-back branch, sets it back to false.
          */
         boolean Stepsing=false;
         /**
          * Shows the hint for the current step and animates the target view. Steps 0, 1, 2 and 5
          * advance only through picker results, while steps 3, 4, 6, 7 and 8 advance in their
          * animation callbacks.
          */
         public void Steps_01(){
         	try{
         		if (!Stepsing){
         			Stepsing=true;
         		switch (Steps){
         		case 0:
         			teachingmode_msg.setText("选择调出仓库");
         			machine_teach.setViewAnimation(manage_03_02_01_15,1, true ,0,0,false,new Machine_Teach_Handler(){
        				@Override
        				public void onSuccess(Object content){
        					super.onSuccess(content);
        					Stepsing=false;
        				}
     					
        			});
         			break; 
         		case 1:
         			teachingmode_msg.setText("选择调入仓库");
         			machine_teach.setViewAnimation(manage_03_02_01_16,1, true ,0,0,false,new Machine_Teach_Handler(){
        				@Override
        				public void onSuccess(Object content){
        					super.onSuccess(content);
        					Stepsing=false;
        				}
     					
        			});
         			break;
         		case 2:
         			teachingmode_msg.setText("选择调出产品");  
         			machine_teach.setViewAnimation(manage_03_02_01_AddProduct, 2, true ,-50,0,false,new Machine_Teach_Handler(){
         				@Override
         				public void onSuccess(Object content){
         					super.onSuccess(content);
         					Stepsing=false;
         				}
      					
         			}); 
         			break;
         			
         		// Walks from the list container to the first row and takes its child 2, the
         		// clickable text column that CreateControl00 adds third.
         		case 3:
              	   boolean HaveNewRecord=false;
          		   if (manage_03_02_01_ListView.getChildCount()>0){
      					LinearLayout ly_main_00=(LinearLayout) manage_03_02_01_ListView.getChildAt(0);
      					if (ly_main_00.getChildCount()>0){
      						LinearLayout ly_main_01=(LinearLayout) ly_main_00.getChildAt(0);
      						if (ly_main_01.getChildCount()>0){
      							if (ly_main_01.getChildCount()>2){
    						      teachingmode_msg.setText("点击修改数据");
    						      HaveNewRecord=true;
    						      machine_teach.setViewAnimation(ly_main_01.getChildAt(2), 1, true ,0,0,false,new Machine_Teach_Handler(){
    		        				@Override
    		        				public void onSuccess(Object content){
    		        					super.onSuccess(content);
    		        					Stepsing=false;
    		        					Steps++;
    		        				}
    		     					
    		        			});
      					    }
      				    }
      				}
      				}
                   // Without any row the tutorial falls back to step 2 and points at add product
                   // again, releasing the guard at once.
                   if (!HaveNewRecord){
    	        	   teachingmode_msg.setText("未添加产品,请重新添加");  
    	        	   Stepsing=false;
                       Steps=2;
                       machine_teach.setViewAnimation(manage_03_02_01_AddProduct, -1, false ,-50,0,false,new Machine_Teach_Handler(){
         			}); 
    			  }
         		break;
         		
 
         		case 4:
         			teachingmode_msg.setText("修改数量");  
         			machine_teach.setViewAnimation(manage_03_02_01_NewRecord_03, 3, true ,0,0,false,new Machine_Teach_Handler(){
         				@Override
         				public void onSuccess(Object content){
         					super.onSuccess(content);
         					Stepsing=false;
         					Steps++;
         				}
      					
         			}); 
         			break;
         		case 5:
         			teachingmode_msg.setText("选择仓位");  
         			machine_teach.setViewAnimation(manage_03_02_01_NewRecord_16, 3, true ,0,0,false,new Machine_Teach_Handler(){
         				@Override
         				public void onSuccess(Object content){
         					super.onSuccess(content);
         					Stepsing=false;
         				}
      					
         			}); 
         			break;	
         		case 6:
         			// Label 18 holds the row's original location name and label 16 the picked one.
         			// If they are still equal, the tutorial returns to step 5.
         			if (manage_03_02_01_NewRecord_18.getText().toString().equals(manage_03_02_01_NewRecord_16.getText().toString())){
	      			   teachingmode_msg.setText("仓位未改变,请重新选择仓位");  
	      			   Stepsing=false;
	      			   Steps=5;
	 					 machine_teach.setViewAnimation(manage_03_02_01_NewRecord_16, -1, false ,-50,0,false,new Machine_Teach_Handler(){
	       				
	                     }); 
         			}else{
	      				teachingmode_msg.setText("点击提交");      				
		      			machine_teach.setViewAnimation(manage_03_02_01_NewRecord_Submit, 3, true ,0,0,false,new Machine_Teach_Handler(){
		      			@Override
		      			public void onSuccess(Object content){
		      				super.onSuccess(content);
		      				Stepsing=false;
		      				Steps++;
		      			}
		      				
		      			});
         			}
     				break;
         		case 7:
         			teachingmode_msg.setText("点击提交按钮");  
         			machine_teach.setViewAnimation(manage_03_02_01_submit, -1, true ,0,0,false,new Machine_Teach_Handler(){
         				@Override
         				public void onSuccess(Object content){
         					super.onSuccess(content);
         					Stepsing=false;
         					Steps++;
         				}
      					
         			}); 
         			break;
         			
         			
         		case 8:
         			// Reviewing needs a saved document whose status from the last load is "审核中".
         			// Otherwise the tutorial jumps to step 9, and the next tap closes the screen.
         			if (manage_03_02_01_00==null||manage_03_02_01_00.equals("null")||manage_03_02_01_00.equals("")||manage_03_02_01_02.equals("审核中")==false){
      					teachingmode_msg.setText("未提交,教程模式将中断");  
      					 Stepsing=false;
   	        	         Steps=9;
      				}else{
	         			teachingmode_msg.setText("点击审核按钮");  
	         			machine_teach.setViewAnimation(manage_03_02_01_examine, -1, true ,0,0,false,new Machine_Teach_Handler(){
	         				@Override
	         				public void onSuccess(Object content){
	         					super.onSuccess(content);
	         					// After the review animation the Next button reads "完成". The
	         					// following tap reaches step 9, which calls finish.
	         					teachingmode_Next_Txt.setText("完成");
	         					Stepsing=false;
	         					Steps++;
	         				}
	      					
	         			}); 
      				}
         			break;
         		case 9:
         			finish();
         			break;	
 				}

            	}  
         
         	}catch(Exception e){
             	// Any exception in a step is shown as a message.
             	menu.MessageTxt(e.getMessage(),"提示");
             }
         	
         }

        
}
