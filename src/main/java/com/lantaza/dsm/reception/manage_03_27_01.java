/*
 * Drives one screen that creates, edits, deletes and moves through its status steps a server-side
 * document with a customer, seven free-text fields, three dates and four photo groups. onCreate
 * picks a plain or tutorial layout, initialization binds the views and decides between a new
 * record and an existing one, and Get_main_listDetail fills the form from a 32-field reply and
 * shows only the buttons the document's status allows. Button taps pass through onClick into
 * onOperation, which leads to the save chain onSubmitBill, onSubmitBillweb and UpFile, to the
 * status chain onStatusDetail, or to onDeleteBill. The document number TextView is the key every
 * request reads, each of the four photo-list TextViews holds underscore-joined photo numbers, and
 * each of the four bitmap maps holds pending uploads keyed by those same numbers. A new record
 * gets its number only from the save reply, so its pending photos are uploaded after that reply
 * and the form is reloaded last.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowEnvImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.AsynhttpclientFile;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One click listener serves the menu bar, the form views and the action buttons, and one date-set
 * listener serves all three date pickers; the Date field tells that single date callback which
 * view to fill.
 */
public class manage_03_27_01 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    //region 全局对象
    //region 系统公用
    String Date="Date10";
    /**
     * Both arrays come from intent extras. SystemInfo[0] is the base address for the "dsms"
     * requests and SystemInfo[1] for the "dsmc" requests, uploads and thumbnail paths; UserInfo[4]
     * is sent as CompanyId on every request, and UserInfo[0] and UserInfo[2] go out with saves and
     * status changes.
     */
    String[]SystemInfo, UserInfo;
    /**
     * Flag array handed on to menu and to child screens. Only index 132 is read here: the value 1
     * shows the Examine button for a document awaiting review, and the value 0 makes
     * onStatusDetail refuse the 审核 operation.
     */
    int []permission;  //权限
    /**
     * Name of this menu tab, passed to menu.onClick_toALL with every bottom-bar tap so the menu
     * knows which screen the tap came from.
     */
    String thisclass="管理";
    /**
     * The four-letter text "null", not a Java null, stands for a new document; initialization
     * replaces it with the MaterialId extra when one is present.
     */
    String MaterialId="null";
    /**
     * Customer number chosen in the picker screen: onActivityResult stores element 0 of its
     * RecordArray here and shows element 1 in the _03 view, and only this field is sent as t26002.
     * The other strings in this list are never reassigned in this class, so saves send their
     * initial text null for t26020, t26021 and t26023 to t26031.
     */
    String manage_03_27_01_02= "null",   //客户编号
           manage_03_27_01_17= "null",
           manage_03_27_01_18= "null",
           manage_03_27_01_19= "null",
           manage_03_27_01_20= "null",
           manage_03_27_01_21= "null",
           manage_03_27_01_23= "null",
           manage_03_27_01_24= "null",
           manage_03_27_01_25= "null",
           manage_03_27_01_26= "null",
           manage_03_27_01_27= "null",
           manage_03_27_01_28= "null",
           manage_03_27_01_29= "null",
           manage_03_27_01_30= "null",
           manage_03_27_01_31= "null";
    /**
     * Set to true after a successful save, status change or photo removal; the back key passes it
     * to the calling screen with result code 2700 only when it is true, while a successful delete
     * returns true on its own.
     */
    boolean Change=false;
    int PreviewBitmapCode=1;
    PermissionList permissionList;
    /**
     * Interface_Font_Size is applied to every bound text view in initialization; all three values
     * are read from FlieSever there.
     */
    float textSize=12,              //字体大小
          Interface_Font_Size=12,   //界面主体字体
          Detail_Font_Size=12;      //项目字体大小
    menu menu;
    Intent Intent00;
    //endregion
    //region 教程模式
    int TeachingModeId=0;
    Machine_Teach machine_teach;
    /**
     * Stepsing is true while one tutorial animation runs, so extra Next taps are ignored; Steps is
     * the index into the Steps_01 switch, advanced by each animation's callback and, for the
     * customer step, by the picker's return in onActivityResult.
     */
    boolean Stepsing=false;
    int Steps=0;
    FrameLayout teachingmode_main ;
    LinearLayout teachingmode_include,
                 teachingmode_Next;
    TextView teachingmode_Next_Txt,
             teachingmode_hand,
             teachingmode_msg;
    //endregion
    //region 全局设置
    ScrollView manage_03_27_01_ScrollView;
    /**
     * Once a record is loaded, the _04 status view holds the status padded with one space on each
     * side, so later checks compare against padded values such as " 执行中 " or trim the text first.
     */
    TextView manage_03_27_01_00 ,         //合同编号
             manage_03_27_01_03 ,         //客户编号
             manage_03_27_01_04 ,         //状态
             manage_03_27_01_temp_00,
             manage_03_27_01_temp_01,
             manage_03_27_01_temp_02,
             manage_03_27_01_temp_03,
             manage_03_27_01_temp_04,
             manage_03_27_01_temp_05,
             manage_03_27_01_temp_06,
             manage_03_27_01_temp_07,
             manage_03_27_01_temp_08,
             manage_03_27_01_temp_09,
             manage_03_27_01_temp_10,
             manage_03_27_01_temp_11,
             manage_03_27_01_temp_12,
             manage_03_27_01_temp_13,
             manage_03_27_01_temp_14,
             manage_03_27_01_temp_15,
             manage_03_27_01_temp_16,
             manage_03_27_01_temp_17,
             manage_03_27_01_temp_18,
             manage_03_27_01_temp_19,
             manage_03_27_01_10 ,         //开始日期
             manage_03_27_01_11,          //结束日期
             manage_03_27_01_12,          //签订日期
             manage_03_27_01_13_txt,
             manage_03_27_01_14_txt,
             manage_03_27_01_15_txt,
             manage_03_27_01_16_txt,
             manage_03_27_01_Modify_txt,
             manage_03_27_01_Submit_txt,
             manage_03_27_01_13_Select,//从相册中选择
             manage_03_27_01_14_Select,//从相册中选择
             manage_03_27_01_15_Select,//从相册中选择
             manage_03_27_01_16_Select;//从相册中选择
    /**
     * After a record loads, these seven editors are enabled only for the 草稿 and 协商中 statuses;
     * their raw text goes straight into the save request without checks.
     */
    EditText manage_03_27_01_01,          //合同名称
             manage_03_27_01_05,          //陈列位置
             manage_03_27_01_06,          //陈列面积
             manage_03_27_01_07,          //月租金
             manage_03_27_01_08,          //费用共计
             manage_03_27_01_09,          //支付方式
             manage_03_27_01_22;          //合同描述
    /**
     * The _13 to _16 layouts hold one child per photo, created by the CreateContro methods; the
     * six action layouts are collapsed with zero-size params and shown with 60x30 dp params by
     * Get_main_listDetail.
     */
    LinearLayout manage_03_27_01_13 ,
                 manage_03_27_01_14 ,
                 manage_03_27_01_15 ,
                 manage_03_27_01_16 ,
                 manage_03_27_01_Modify,      //保存
                 manage_03_27_01_Submit,      //提交
                 manage_03_27_01_Delete,      //删除
                 manage_03_27_01_Examine,     //审核
                 manage_03_27_01_Approval,    //反审核
                 manage_03_27_01_Reject;      //驳回
    /**
     * Operation text sent to the server by onStatusDetail; onOperation sets it immediately before
     * each call, and the confirm dialog's callback reads it when the user presses OK.
     */
    String Operation="";
    //endregion
    //region 照片上传专用
    HashMap<Integer,Bitmap>
            bitmapHashMap_Env_00=new HashMap<Integer,Bitmap>(),
            bitmapHashMap_Env_01=new HashMap<Integer,Bitmap>(),
            bitmapHashMap_Env_02=new HashMap<Integer,Bitmap>(),
            bitmapHashMap_Env_03=new HashMap<Integer,Bitmap>(); //图片收集
    //endregion
    //endregion

    //region 系统控制
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The shared arrays are read before menu is built, since menu receives them at
        // construction and every click handler and error message below goes through it.
        super.onCreate(savedInstanceState);
        Intent00=getIntent();
        UserInfo=Intent00.getStringArrayExtra("UserInfo");
        SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
        permission=Intent00.getIntArrayExtra("permission");
        menu=new menu(this,SystemInfo,UserInfo,permission);
        TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
        // Tutorial mode places this screen's own layout inside the teaching frame, so the same
        // view ids exist in both modes and initialization can bind them unchanged.
        if(TeachingModeId!= Machine_Teach_ID.Normal){
            //教程模式
            this.setContentView(R.layout.teachingmode);
            teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
            teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
            teachingmode_Next =(LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each Next tap runs one tutorial step; Steps_manage ignores every tutorial
                    // mode except DisplayDeal.
                    Steps_manage();//指挥官
                }
            });
            teachingmode_include.removeAllViews();
            // Inflated with attachToRoot false and then added, so after the removeAllViews just
            // above the include container holds exactly one copy of the form.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_27_01, teachingmode_include,false));
            machine_teach=new Machine_Teach(manage_03_27_01.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else{
            //普通模式
            this.setContentView(R.layout.manage_03_27_01);
            // Only the plain layout marks the 管理 menu entry with the wms_30_01 background; the
            // tutorial layout leaves that entry as inflated.
            LinearLayout ty_manage_menu03_img= (LinearLayout)findViewById(R.id.ty_manage_menu03_img);

            Drawable drawable00= getResources().getDrawable(R.drawable.wms_30_01);
            ty_manage_menu03_img.setBackgroundDrawable(drawable00);
        }
        // Must follow setContentView, because initialization looks up every form view by id; the
        // four menu entries are wired afterwards to this activity's onClick.
        initialization();
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);    //推荐
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);    //概览
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);    //管理
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);    //我的
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the caller receives result code 2700 with Change=true only if something was
        // saved or changed; otherwise finish runs with no result set. The method returns false for
        // every key, back included.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            if(Change){
                Intent Intent01=new Intent();
                Intent01.putExtra("Change",Change);
                setResult(2700,Intent01);
            }
            finish();
        }
        return false;
    }
    public void initialization(){
        // Interface_Font_Size sizes all the form texts set below; textSize and Detail_Font_Size
        // are both read from FlieSever.ReadFontSize.
        Interface_Font_Size= FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size= FlieSever.ReadFontSize(this);
        permissionList=new PermissionList(this);
        PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);
        textSize=FlieSever.ReadFontSize(this);
        // The ScrollView is kept so tutorial step 9 can scroll to the bottom of the form before
        // pointing at the signing date.
        manage_03_27_01_ScrollView=(ScrollView)findViewById(R.id.manage_03_27_01_ScrollView);
        manage_03_27_01_00 =(TextView)findViewById(R.id.manage_03_27_01_00);//合同编号
        manage_03_27_01_01 =(EditText)findViewById(R.id.manage_03_27_01_01);//合同标题
        manage_03_27_01_03 =(TextView)findViewById(R.id.manage_03_27_01_03);//客户编号
        manage_03_27_01_04 =(TextView)findViewById(R.id.manage_03_27_01_04);//状态
        manage_03_27_01_05 =(EditText)findViewById(R.id.manage_03_27_01_05);//陈列位置
        manage_03_27_01_06 =(EditText)findViewById(R.id.manage_03_27_01_06);//陈列面积
        manage_03_27_01_07 =(EditText)findViewById(R.id.manage_03_27_01_07);//月租金
        manage_03_27_01_08 =(EditText)findViewById(R.id.manage_03_27_01_08);//费用共计
        manage_03_27_01_09 =(EditText)findViewById(R.id.manage_03_27_01_09);//支付方式
        manage_03_27_01_10 =(TextView)findViewById(R.id.manage_03_27_01_10);//开始日期
        manage_03_27_01_11 =(TextView)findViewById(R.id.manage_03_27_01_11);//结束日期
        manage_03_27_01_12 =(TextView)findViewById(R.id.manage_03_27_01_12);//签订日期
        manage_03_27_01_13 =(LinearLayout)findViewById(R.id.manage_03_27_01_13);
        manage_03_27_01_13_txt =(TextView)findViewById(R.id.manage_03_27_01_13_txt);//环境照片地址
        manage_03_27_01_14 =(LinearLayout)findViewById(R.id.manage_03_27_01_14);
        manage_03_27_01_14_txt =(TextView)findViewById(R.id.manage_03_27_01_14_txt);//验收照片地址
        manage_03_27_01_15 =(LinearLayout)findViewById(R.id.manage_03_27_01_15);
        manage_03_27_01_15_txt =(TextView)findViewById(R.id.manage_03_27_01_15_txt);//陈列协议地址
        manage_03_27_01_16 =(LinearLayout)findViewById(R.id.manage_03_27_01_16);
        manage_03_27_01_16_txt =(TextView)findViewById(R.id.manage_03_27_01_16_txt);//补充协议地址
        manage_03_27_01_22 =(EditText)findViewById(R.id.manage_03_27_01_22);//备注

        manage_03_27_01_temp_00 =(TextView)findViewById(R.id.manage_03_27_01_temp_00);
        manage_03_27_01_temp_01 =(TextView)findViewById(R.id.manage_03_27_01_temp_01);
        manage_03_27_01_temp_02 =(TextView)findViewById(R.id.manage_03_27_01_temp_02);
        manage_03_27_01_temp_03 =(TextView)findViewById(R.id.manage_03_27_01_temp_03);
        manage_03_27_01_temp_04 =(TextView)findViewById(R.id.manage_03_27_01_temp_04);
        manage_03_27_01_temp_05 =(TextView)findViewById(R.id.manage_03_27_01_temp_05);
        manage_03_27_01_temp_06 =(TextView)findViewById(R.id.manage_03_27_01_temp_06);
        manage_03_27_01_temp_07 =(TextView)findViewById(R.id.manage_03_27_01_temp_07);
        manage_03_27_01_temp_08 =(TextView)findViewById(R.id.manage_03_27_01_temp_08);
        manage_03_27_01_temp_09 =(TextView)findViewById(R.id.manage_03_27_01_temp_09);
        manage_03_27_01_temp_10 =(TextView)findViewById(R.id.manage_03_27_01_temp_10);
        manage_03_27_01_temp_11 =(TextView)findViewById(R.id.manage_03_27_01_temp_11);
        manage_03_27_01_temp_12 =(TextView)findViewById(R.id.manage_03_27_01_temp_12);
        manage_03_27_01_temp_13 =(TextView)findViewById(R.id.manage_03_27_01_temp_13);
        manage_03_27_01_temp_14 =(TextView)findViewById(R.id.manage_03_27_01_temp_14);
        manage_03_27_01_temp_15 =(TextView)findViewById(R.id.manage_03_27_01_temp_15);
        manage_03_27_01_temp_16 =(TextView)findViewById(R.id.manage_03_27_01_temp_16);
        manage_03_27_01_temp_17 =(TextView)findViewById(R.id.manage_03_27_01_temp_17);
        manage_03_27_01_temp_18 =(TextView)findViewById(R.id.manage_03_27_01_temp_18);
        manage_03_27_01_temp_19 =(TextView)findViewById(R.id.manage_03_27_01_temp_19);

        manage_03_27_01_Modify_txt =(TextView)findViewById(R.id.manage_03_27_01_Modify_txt);//修改
        manage_03_27_01_Submit_txt =(TextView)findViewById(R.id.manage_03_27_01_Submit_txt);//提交
        manage_03_27_01_13_Select =(TextView)findViewById(R.id.manage_03_27_01_13_Select);//从相册中选择
        manage_03_27_01_14_Select =(TextView)findViewById(R.id.manage_03_27_01_14_Select);//从相册中选择
        manage_03_27_01_15_Select =(TextView)findViewById(R.id.manage_03_27_01_15_Select);//从相册中选择
        manage_03_27_01_16_Select =(TextView)findViewById(R.id.manage_03_27_01_16_Select);//从相册中选择

        manage_03_27_01_Modify_txt.setTextSize(Interface_Font_Size);
        manage_03_27_01_Submit_txt.setTextSize(Interface_Font_Size);

        // The twenty temp views only receive the interface font size here; nothing else in this
        // class reads or writes them.
        manage_03_27_01_temp_00.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_01.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_02.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_03.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_04.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_05.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_06.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_07.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_08.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_09.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_10.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_11.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_12.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_13.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_14.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_15.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_16.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_17.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_18.setTextSize(Interface_Font_Size);
        manage_03_27_01_temp_19.setTextSize(Interface_Font_Size);

        manage_03_27_01_00.setTextSize(Interface_Font_Size);
        manage_03_27_01_01.setTextSize(Interface_Font_Size);
        manage_03_27_01_03.setTextSize(Interface_Font_Size);
        manage_03_27_01_04.setTextSize(Interface_Font_Size);
        manage_03_27_01_05.setTextSize(Interface_Font_Size);
        manage_03_27_01_06.setTextSize(Interface_Font_Size);
        manage_03_27_01_07.setTextSize(Interface_Font_Size);
        manage_03_27_01_08.setTextSize(Interface_Font_Size);
        manage_03_27_01_09.setTextSize(Interface_Font_Size);
        manage_03_27_01_10.setTextSize(Interface_Font_Size);
        manage_03_27_01_11.setTextSize(Interface_Font_Size);
        manage_03_27_01_12.setTextSize(Interface_Font_Size);
        manage_03_27_01_13_txt.setTextSize(Interface_Font_Size);
        manage_03_27_01_14_txt.setTextSize(Interface_Font_Size);
        manage_03_27_01_15_txt.setTextSize(Interface_Font_Size);
        manage_03_27_01_16_txt.setTextSize(Interface_Font_Size);
        manage_03_27_01_22.setTextSize(Interface_Font_Size);
        manage_03_27_01_13_Select.setTextSize(Interface_Font_Size);
        manage_03_27_01_14_Select.setTextSize(Interface_Font_Size);
        manage_03_27_01_15_Select.setTextSize(Interface_Font_Size);
        manage_03_27_01_16_Select.setTextSize(Interface_Font_Size);

        // The three date TextViews route through onClick into onOperation, which opens a
        // DatePickerDialog and records which of them was tapped.
        findViewById(R.id.manage_03_27_01_10).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_11).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_12).setOnClickListener(this);

        manage_03_27_01_Modify=(LinearLayout)findViewById(R.id.manage_03_27_01_Modify);
        manage_03_27_01_Submit=(LinearLayout)findViewById(R.id.manage_03_27_01_Submit);
        manage_03_27_01_Delete=(LinearLayout)findViewById(R.id.manage_03_27_01_Delete);
        manage_03_27_01_Examine=(LinearLayout)findViewById(R.id.manage_03_27_01_Examine);
        manage_03_27_01_Approval=(LinearLayout)findViewById(R.id.manage_03_27_01_Approval);
        manage_03_27_01_Reject=(LinearLayout)findViewById(R.id.manage_03_27_01_Reject);
        manage_03_27_01_Modify_txt=(TextView)findViewById(R.id.manage_03_27_01_Modify_txt);
        manage_03_27_01_Submit_txt=(TextView)findViewById(R.id.manage_03_27_01_Submit_txt);
        // Tapping the customer view opens the customer picker; the six action layouts and four
        // select texts are wired the same way and all end in onOperation.
        findViewById(R.id.manage_03_27_01_03).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_Modify).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_Delete).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_Examine).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_Approval).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_Reject).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_13_Select).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_14_Select).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_15_Select).setOnClickListener(this);
        findViewById(R.id.manage_03_27_01_16_Select).setOnClickListener(this);


        // A 0x0 layout with no weight; applying it and also setting INVISIBLE collapses a button
        // so it takes no room in its row, which INVISIBLE alone would not do.
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
        params00.height=0;
        params00.width=0;
        params00.weight=0;
        // Three entry cases: a real MaterialId loads an existing document, the text "null" means a
        // new one, and a missing extra also means a new one. Both new cases leave only the save
        // layout usable.
        if(Intent00.getStringExtra("MaterialId")!=null){
            //管理界面进入，可以修改
            MaterialId=Intent00.getStringExtra("MaterialId");
            // Existing document: every action is collapsed until Get_main_listDetail, using the
            // number just placed in the _00 view, reloads the record and shows the buttons its
            // status allows.
            if(!MaterialId.equals("null")){
                manage_03_27_01_00.setText(MaterialId);
                manage_03_27_01_Modify.setLayoutParams(params00);
                manage_03_27_01_Submit.setLayoutParams(params00);
                manage_03_27_01_Reject.setLayoutParams(params00);
                manage_03_27_01_Examine.setLayoutParams(params00);
                manage_03_27_01_Approval.setLayoutParams(params00);
                manage_03_27_01_Delete.setLayoutParams(params00);
                manage_03_27_01_Modify.setVisibility(View.INVISIBLE);
                manage_03_27_01_Submit.setVisibility(View.INVISIBLE);
                manage_03_27_01_Reject.setVisibility(View.INVISIBLE);
                manage_03_27_01_Examine.setVisibility(View.INVISIBLE);
                manage_03_27_01_Approval.setVisibility(View.INVISIBLE);
                manage_03_27_01_Delete.setVisibility(View.INVISIBLE);
                Get_main_listDetail();
            }else{
                //单据编号为空，新增单据
                manage_03_27_01_Submit.setLayoutParams(params00);
                // New document: the save layout stays visible so the first save can create the
                // record, while submit, reject, examine, approve and delete stay collapsed because
                // they need a document number.
                manage_03_27_01_Reject.setLayoutParams(params00);
                manage_03_27_01_Examine.setLayoutParams(params00);
                manage_03_27_01_Approval.setLayoutParams(params00);
                manage_03_27_01_Delete.setLayoutParams(params00);
                manage_03_27_01_Submit.setVisibility(View.INVISIBLE);
                manage_03_27_01_Reject.setVisibility(View.INVISIBLE);
                manage_03_27_01_Examine.setVisibility(View.INVISIBLE);
                manage_03_27_01_Approval.setVisibility(View.INVISIBLE);
                manage_03_27_01_Delete.setVisibility(View.INVISIBLE);
            }
        }else{
            // No MaterialId extra at all is treated exactly like the "null" case above.
            manage_03_27_01_Submit.setLayoutParams(params00);
            manage_03_27_01_Reject.setLayoutParams(params00);
            manage_03_27_01_Examine.setLayoutParams(params00);
            manage_03_27_01_Approval.setLayoutParams(params00);
            manage_03_27_01_Delete.setLayoutParams(params00);
            manage_03_27_01_Submit.setVisibility(View.INVISIBLE);
            manage_03_27_01_Reject.setVisibility(View.INVISIBLE);
            manage_03_27_01_Examine.setVisibility(View.INVISIBLE);
            manage_03_27_01_Approval.setVisibility(View.INVISIBLE);
            manage_03_27_01_Delete.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        // Only the four menu ids are handled in this switch; the view then also goes to
        // onOperation, whose switch has no menu ids, so each tap is acted on once.
        switch (v.getId()) {
            case R.id.ty_manage_menu00://推荐；

                menu.onClick_toALL(v,"推荐",thisclass);
                break;
            case R.id.ty_manage_menu02://概览；



                menu.onClick_toALL(v,"概览",thisclass);
                break;
            case R.id.ty_manage_menu03://管理；
                menu.onClick_toALL(v,"管理",thisclass);
                break;
            case R.id.ty_manage_menu04://我的；
                menu.onClick_toALL(v,"我的",thisclass);
                break;
            default:
                break;
        }
        // Called for every click, including menu taps, which fall through to the default branch
        // there.
        onOperation(v);
    }
    public void onOperation(View v) {
        switch (v.getId()) {
            // Save path: onSubmitBill first checks pending photos with the server, then
            // onSubmitBillweb asks for confirmation and sends the record.
            case R.id.manage_03_27_01_Modify:
                onSubmitBill();   //保存
                break;
            // The Submit layout always sends 提交 as the operation, whichever label
            // Get_main_listDetail gave it: 协商, 提交 or 中止.
            case R.id.manage_03_27_01_Submit:
                Operation="提交";
                onStatusDetail();
                break;
            case R.id.manage_03_27_01_Examine:
                Operation="审核";
                onStatusDetail();
                break;
            case R.id.manage_03_27_01_Approval:
                Operation="反审核";
                onStatusDetail();
                break;
            case R.id.manage_03_27_01_Reject:
                Operation="驳回";
                onStatusDetail();
                break;
            case R.id.manage_03_27_01_Delete:
                onDeleteBill();
                break;
            case R.id.manage_03_27_01_03:
            {
                // 状态文字加载后两侧带空格
                if(!manage_03_27_01_04.getText().toString().trim().equals("草稿")){
                    // Customer selection is allowed only for a draft; any other status shows a
                    // message and nothing opens.
                    menu.MessageTxt("非编辑状态","系统提示");
                    break;
                }
                // Request code 327 brings the chosen customer back to onActivityResult. This local
                // Intent00 hides the field of the same name only inside this block.
                Intent Intent00=new Intent(this,manage_03_55_00.class);
                Intent00.putExtra("UserInfo",UserInfo);
                Intent00.putExtra("SystemInfo",SystemInfo);
                Intent00.putExtra("permission",permission);
                Intent00.putExtra("CallModule","陈列协议");
                Intent00.putExtra("TeachingModeId",TeachingModeId);
                startActivityForResult(Intent00,327);
            }
                break;
            case R.id.manage_03_27_01_10:
            {
                // Each picker opens on today's date. Date is assigned after show() but still
                // before the user can pick, because the dialog's callback runs only on a later
                // user action.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new
                        DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                Date="Date10";
            }
                break;
            case R.id.manage_03_27_01_11:
            {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new
                        DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                Date="Date11";
            }
                break;
            case R.id.manage_03_27_01_12:
            {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new
                        DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                Date="Date12";
            }
                break;
            // Gallery pick for the _13 group; the request codes map groups as 3270 to _13, 3271 to
            // _14, 3272 to _15 and 3273 to _16. Nothing opens when
            // PermissionList.GET_EXTERNAL_STORAGE returns false.
            case R.id.manage_03_27_01_13_Select:
                //从相册中选择
            {
                if(permissionList.GET_EXTERNAL_STORAGE()){
                    //从系统相册中选择图片
                    Intent Intent00 = new Intent();
                    Intent00.setAction(Intent.ACTION_PICK);
                    Intent00.setType("image/*");
                    // Lets the gallery return several images as ClipData; onActivityResult also
                    // handles a single image delivered through getData.
                    Intent00.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    startActivityForResult(Intent00,3270);
                }


            }
            break;
            case R.id.manage_03_27_01_15_Select:
                //从相册中选择
            {
                if(permissionList.GET_EXTERNAL_STORAGE()){
                    //从系统相册中选择图片
                    Intent Intent00 = new Intent();
                    Intent00.setAction(Intent.ACTION_PICK);
                    Intent00.setType("image/*");
                    Intent00.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    startActivityForResult(Intent00,3272);
                }
            }
            break;
            case R.id.manage_03_27_01_16_Select:
            //从相册中选择
            {
                if(permissionList.GET_EXTERNAL_STORAGE()){
                    //从系统相册中选择图片
                    Intent Intent00 = new Intent();
                    Intent00.setAction(Intent.ACTION_PICK);
                    Intent00.setType("image/*");
                    Intent00.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    startActivityForResult(Intent00,3273);
                }
            }
            break;
            case R.id.manage_03_27_01_14_Select:
            //从相册中选择
            {
                if(permissionList.GET_EXTERNAL_STORAGE()){
                    //从系统相册中选择图片
                    Intent Intent00 = new Intent();
                    Intent00.setAction(Intent.ACTION_PICK);
                    Intent00.setType("image/*");
                    Intent00.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    startActivityForResult(Intent00,3271);
                }
            }
            break;
            default:
                break;
        }
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            // The picker's month is zero-based, hence the +1. Parsing and then formatting with
            // yyyy-MM-dd pads the parts: year 2024, month 0, day 5 gives 2024-1-5 and then
            // 2024-01-05.
            String str = String.format("%d-%d-%d", year, month + 1, day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date=sdf.parse(str);
            str=sdf.format(date);
            // A parse error is swallowed and leaves every date view unchanged.
            if(Date.equals("Date10")){
                manage_03_27_01_10.setText(str);
            }else if(Date.equals("Date11")){
                manage_03_27_01_11.setText(str);
            }else if(Date.equals("Date12")){
                manage_03_27_01_12.setText(str);
            }
        }  catch (ParseException e) {
        }
    }
    //endregion

    //region Web控制
    //region 明细控制
    private void Get_main_listDetail(){
        // The four photo rows and all pending bitmaps are cleared first, so a reload never shows
        // old and new thumbnails together; any photo picked but not yet uploaded is dropped here.
        manage_03_27_01_13.removeAllViews() ;
        manage_03_27_01_14.removeAllViews() ;
        manage_03_27_01_15.removeAllViews() ;
        manage_03_27_01_16.removeAllViews() ;
        bitmapHashMap_Env_00.clear();//图片收集
        bitmapHashMap_Env_01.clear();//图片收集
        bitmapHashMap_Env_02.clear();//图片收集
        bitmapHashMap_Env_03.clear();//图片收集

        //region 参数获取
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // The number is read from the _00 view, so callers must set it first; after a save of a
        // new record, the reply handler has already written the new number there.
        parameters.append("DataType=").append("t26_04_00").  //功能代码
                append("&MaterialId=").append(manage_03_27_01_00.getText().toString()).
                append("&CompanyId=").append(UserInfo[4]);
        //endregion

        client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00=(String)content;
                // Both the no-data reply and the failure text leave the form as it was and show no
                // message.
                if(str00.equals("无数据")){
                    return;
                }else if(str00.equals("请求失败")){
                    return;
                }
                // split takes a regular expression, so the pipe is escaped. Only a reply of
                // exactly 32 fields updates the form; any other count is ignored without a
                // message.
                String [] DocumentInformation=str00.split("\\|");
                if(DocumentInformation.length==32){
                    for(int i0=0;i0<DocumentInformation.length;i0++){
                        // Any field equal to the text null becomes empty, so the photo-list checks
                        // below only need to test for an empty string.
                        if(DocumentInformation[i0].equals("null")){
                            DocumentInformation[i0]="";
                        }
                    }
                    // Fields go to views by index: 0 number, 1 title, 3 customer, 4 status, 5 to 9
                    // the editors, 10 to 12 the dates, 13 to 16 the photo lists, 22 the remark;
                    // indexes 2, 17 to 21 and 23 to 31 are not shown.
                    manage_03_27_01_00.setText(DocumentInformation[0]);
                    manage_03_27_01_01.setText(DocumentInformation[1]);
                    manage_03_27_01_03.setText(DocumentInformation[3]);
                    // The status is set before the thumbnails are built below, because each
                    // CreateContro show method reads this padded text to decide whether its photo
                    // gets a close button.
                    manage_03_27_01_04.setText(" "+DocumentInformation[4]+" ");
                    manage_03_27_01_05.setText(DocumentInformation[5]);
                    manage_03_27_01_06.setText(DocumentInformation[6]);
                    manage_03_27_01_07.setText(DocumentInformation[7]);
                    manage_03_27_01_08.setText(DocumentInformation[8]);
                    manage_03_27_01_09.setText(DocumentInformation[9]);
                    manage_03_27_01_10.setText(DocumentInformation[10]);
                    manage_03_27_01_11.setText(DocumentInformation[11]);
                    manage_03_27_01_12.setText(DocumentInformation[12]);
                    manage_03_27_01_13_txt.setText(DocumentInformation[13]);
                    manage_03_27_01_14_txt.setText(DocumentInformation[14]);
                    manage_03_27_01_15_txt.setText(DocumentInformation[15]);
                    manage_03_27_01_16_txt.setText(DocumentInformation[16]);
                    manage_03_27_01_22.setText(DocumentInformation[22]);

                    // Each photo list is split on underscores and one thumbnail is built per
                    // number: a list of 0_1_3 gives three thumbnails, loading the files ending
                    // _Env_00_0, _Env_00_1 and _Env_00_3.
                    if(!DocumentInformation[13].equals("")){
                        String Str00[]=DocumentInformation[13].split("\\_");
                        for(int i0=0;i0<Str00.length;i0++){
                            CreateContro_13_show(DocumentInformation[0],Str00[i0]);
                        }
                    }
                    if(!DocumentInformation[14].equals("")){
                        String Str00[]=DocumentInformation[14].split("\\_");
                        for(int i0=0;i0<Str00.length;i0++){
                            CreateContro_14_show(DocumentInformation[0],Str00[i0]);
                        }
                    }
                    if(!DocumentInformation[15].equals("")){
                        String Str00[]=DocumentInformation[15].split("\\_");
                        for(int i0=0;i0<Str00.length;i0++){
                            CreateContro_15_show(DocumentInformation[0],Str00[i0]);
                        }
                    }
                    if(!DocumentInformation[16].equals("")){
                        String Str00[]=DocumentInformation[16].split("\\_");
                        for(int i0=0;i0<Str00.length;i0++){
                            CreateContro_16_show(DocumentInformation[0],Str00[i0]);
                        }
                    }
                    // Button size is in density-independent units: at density 2.0, params01 is
                    // 120x60 px with a 10 px right margin; at 3.0 it is 180x90 px with 15 px.
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    float scale=metrics.density;
                    LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams((int)(60*scale), (int)(30*scale));
                    params01.gravity=Gravity.CENTER_VERTICAL;
                    params01.rightMargin=(int)(5*scale);

                    LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
                    params00.height=0;
                    params00.width=0;
                    // All six action layouts are collapsed first, so each status branch below only
                    // has to show the ones it allows; a status matching no branch leaves none of
                    // them visible.
                    manage_03_27_01_Modify.setLayoutParams(params00);
                    manage_03_27_01_Submit.setLayoutParams(params00);
                    manage_03_27_01_Reject.setLayoutParams(params00);
                    manage_03_27_01_Examine.setLayoutParams(params00);
                    manage_03_27_01_Approval.setLayoutParams(params00);
                    manage_03_27_01_Delete.setLayoutParams(params00);
                    manage_03_27_01_Modify.setVisibility(View.INVISIBLE);
                    manage_03_27_01_Submit.setVisibility(View.INVISIBLE);
                    manage_03_27_01_Reject.setVisibility(View.INVISIBLE);
                    manage_03_27_01_Examine.setVisibility(View.INVISIBLE);
                    manage_03_27_01_Approval.setVisibility(View.INVISIBLE);
                    manage_03_27_01_Delete.setVisibility(View.INVISIBLE);

                    // Everything is locked before the status branches: editors disabled, date
                    // views and photo selectors made unclickable, selectors hidden. Only the 草稿
                    // and 协商中 branches unlock all of them, and 执行中 reopens three selectors.
                    manage_03_27_01_00.setEnabled(false);
                    manage_03_27_01_01.setEnabled(false);
                    manage_03_27_01_03.setEnabled(false);
                    manage_03_27_01_04.setEnabled(false);
                    manage_03_27_01_05.setEnabled(false);
                    manage_03_27_01_06.setEnabled(false);
                    manage_03_27_01_07.setEnabled(false);
                    manage_03_27_01_08.setEnabled(false);
                    manage_03_27_01_09.setEnabled(false);
                    manage_03_27_01_22.setEnabled(false);
                    findViewById(R.id.manage_03_27_01_13_Select).setClickable(false);
                    findViewById(R.id.manage_03_27_01_14_Select).setClickable(false);
                    findViewById(R.id.manage_03_27_01_15_Select).setClickable(false);
                    findViewById(R.id.manage_03_27_01_16_Select).setClickable(false);
                    manage_03_27_01_10.setClickable(false);
                    manage_03_27_01_11.setClickable(false);
                    manage_03_27_01_12.setClickable(false);
                    findViewById(R.id.manage_03_27_01_13_Select).setVisibility(View.INVISIBLE);
                    findViewById(R.id.manage_03_27_01_14_Select).setVisibility(View.INVISIBLE);
                    findViewById(R.id.manage_03_27_01_15_Select).setVisibility(View.INVISIBLE);
                    findViewById(R.id.manage_03_27_01_16_Select).setVisibility(View.INVISIBLE);
                    // White status text; each branch below picks the background drawable that goes
                    // with the status.
                    manage_03_27_01_04.setTextColor(Color.rgb(255,255,255));
                    // Draft: save (labelled 修改), submit (labelled 协商) and delete are shown, and
                    // the whole form becomes editable, including customer, dates and all four
                    // photo selectors.
                    if(DocumentInformation[4].equals("草稿")){
                        manage_03_27_01_Modify.setVisibility(View.VISIBLE);
                        manage_03_27_01_Modify.setLayoutParams(params01);
                        manage_03_27_01_Submit.setVisibility(View.VISIBLE);
                        manage_03_27_01_Submit.setLayoutParams(params01);
                        manage_03_27_01_Delete.setVisibility(View.VISIBLE);
                        manage_03_27_01_Delete.setLayoutParams(params01);
                        manage_03_27_01_Modify_txt.setText("修改");
                        manage_03_27_01_Submit_txt.setText("协商");
                        manage_03_27_01_04.setBackgroundResource(R.drawable.document_status_bg_00);
                        manage_03_27_01_01.setEnabled(true);
                        manage_03_27_01_03.setEnabled(true);
                        manage_03_27_01_03.setClickable(true);
                        manage_03_27_01_04.setEnabled(true);
                        manage_03_27_01_05.setEnabled(true);
                        manage_03_27_01_06.setEnabled(true);
                        manage_03_27_01_07.setEnabled(true);
                        manage_03_27_01_08.setEnabled(true);
                        manage_03_27_01_09.setEnabled(true);
                        manage_03_27_01_22.setEnabled(true);
                        findViewById(R.id.manage_03_27_01_13_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_14_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_15_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_16_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_13_Select).setClickable(true);
                        findViewById(R.id.manage_03_27_01_14_Select).setClickable(true);
                        findViewById(R.id.manage_03_27_01_15_Select).setClickable(true);
                        findViewById(R.id.manage_03_27_01_16_Select).setClickable(true);
                        manage_03_27_01_10.setClickable(true);
                        manage_03_27_01_11.setClickable(true);
                        manage_03_27_01_12.setClickable(true);
                    }else if(DocumentInformation[4].equals("协商中")){
                        manage_03_27_01_Modify.setVisibility(View.VISIBLE);
                        manage_03_27_01_Modify.setLayoutParams(params01);
                        manage_03_27_01_Modify_txt.setText("修改");
                        manage_03_27_01_Submit.setVisibility(View.VISIBLE);
                        manage_03_27_01_Submit.setLayoutParams(params01);
                        manage_03_27_01_Submit_txt.setText("提交");
                        manage_03_27_01_Reject.setVisibility(View.VISIBLE);
                        manage_03_27_01_Reject.setLayoutParams(params01);
                        manage_03_27_01_04.setBackgroundResource(R.drawable.document_status_bg_03);
                        manage_03_27_01_01.setEnabled(true);
                        manage_03_27_01_03.setEnabled(true);
                        manage_03_27_01_03.setClickable(true);
                        manage_03_27_01_04.setEnabled(true);
                        manage_03_27_01_05.setEnabled(true);
                        manage_03_27_01_06.setEnabled(true);
                        manage_03_27_01_07.setEnabled(true);
                        manage_03_27_01_08.setEnabled(true);
                        manage_03_27_01_09.setEnabled(true);
                        manage_03_27_01_22.setEnabled(true);
                        findViewById(R.id.manage_03_27_01_13_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_14_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_15_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_16_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_13_Select).setClickable(true);
                        findViewById(R.id.manage_03_27_01_14_Select).setClickable(true);
                        findViewById(R.id.manage_03_27_01_15_Select).setClickable(true);
                        findViewById(R.id.manage_03_27_01_16_Select).setClickable(true);
                        manage_03_27_01_10.setClickable(true);
                        manage_03_27_01_11.setClickable(true);
                        manage_03_27_01_12.setClickable(true);
                    }else if(DocumentInformation[4].equals("待审核")){
                        if(permission[132] == 1) {
                            manage_03_27_01_Examine.setVisibility(View.VISIBLE);
                            manage_03_27_01_Examine.setLayoutParams(params01);
                        }
                        manage_03_27_01_Reject.setVisibility(View.VISIBLE);
                        manage_03_27_01_Reject.setLayoutParams(params01);
                        manage_03_27_01_04.setBackgroundResource(R.drawable.document_status_bg_01);
                    }else if(DocumentInformation[4].equals("执行中")){
                        manage_03_27_01_Submit.setVisibility(View.VISIBLE);
                        manage_03_27_01_Submit.setLayoutParams(params01);
                        manage_03_27_01_Reject.setVisibility(View.VISIBLE);
                        manage_03_27_01_Reject.setLayoutParams(params01);
                        manage_03_27_01_Submit_txt.setText("中止");
                        manage_03_27_01_04.setBackgroundResource(R.drawable.document_status_bg_02);

                        findViewById(R.id.manage_03_27_01_14_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_15_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_16_Select).setVisibility(View.VISIBLE);
                        findViewById(R.id.manage_03_27_01_14_Select).setClickable(true);
                        findViewById(R.id.manage_03_27_01_15_Select).setClickable(true);
                        findViewById(R.id.manage_03_27_01_16_Select).setClickable(true);
                    }else if(DocumentInformation[4].equals("已中止")){
                        manage_03_27_01_Reject.setVisibility(View.VISIBLE);
                        manage_03_27_01_Reject.setLayoutParams(params01);
                        manage_03_27_01_04.setBackgroundResource(R.drawable.document_status_bg_00);
                    }else if(DocumentInformation[4].equals("已终止")){
                        manage_03_27_01_Reject.setVisibility(View.VISIBLE);
                        manage_03_27_01_Reject.setLayoutParams(params01);
                        manage_03_27_01_04.setBackgroundResource(R.drawable.document_status_bg_00);
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A transport failure shows a message; the photo rows and pending bitmaps were
                // already cleared at the start of the method.
                menu.MessageTxt("请求失败","系统提示");
            }
        });

    }
    /**
     * Sends the operation held in Operation for the current document after a confirm dialog; a 成功
     * reply reloads the document so the buttons follow its new status.
     */
    public void onStatusDetail(){
        try {
            // A document without a number was never saved, so nothing is sent and no message is
            // shown.
            if(manage_03_27_01_00.getText().toString().equals("")||manage_03_27_01_00.getText().toString().equals("null")){
                return;
            }
            // Only the 审核 operation is permission-checked here; 提交, 反审核 and 驳回 are not checked in
            // this method.
            if(Operation.equals("审核") && permission[132] == 0){
                menu.MessageTxt("无此权限","权限受限提示");
                return;
            }
            //region 审核提示
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            // The message is built from the operation, for example 确定驳回该单据吗？ for a reject.
            builder.setMessage("确定"+Operation+"该单据吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    // Status request t26_03_01 carries the document number, the operation text,
                    // the user id and name, and the company.
                    parameters.append("DataType=").append("t26_03_01").  //功能代码
                            append("&DocumentId=").append(  manage_03_27_01_00.getText().toString()).
                            append("&Operation=").append(  Operation).
                            append("&UserId=").append(  UserInfo[0]).
                            append("&UserName=").append(  UserInfo[2]).
                            append("&CompanyId=").append(  UserInfo[4]);
                    client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){

                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00=(String)content;
                            // Success reloads the record and then flags Change; a reply other than
                            // 成功 or 请求失败 is ignored without a message.
                            if(str00.equals("成功")){
                                Get_main_listDetail();
                                Change=true;
                            }else if(str00.equals("请求失败")){
                                menu.MessageTxt("请求失败","系统提示");
                            }
                        }

                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("操作失败","系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
            //endregion
        }catch (Exception e){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    /**
     * First step of a save. With no pending photos it goes straight to onSubmitBillweb; otherwise
     * it sends t01_04_05 with the pending photo count, and only a 成功 reply lets the save continue,
     * any other reply text being shown as the message. Example: two photos in Env_00 and one in
     * Env_02 send CallNumber=3.
     */
    public void onSubmitBill(){
        try {
            int Count00= bitmapHashMap_Env_00.size()+
                    bitmapHashMap_Env_01.size()+
                    bitmapHashMap_Env_02.size()+
                    bitmapHashMap_Env_03.size();
            if(Count00==0){
                onSubmitBillweb();
                return;
            }
            //region 图片领取
            Asynhttpclient client = new Asynhttpclient();
            StringBuilder parameters = new StringBuilder();
            parameters.append("DataType=").append("t01_04_05").  //功能代码
                    append("&CallNumber=").append(  Count00).           //图片数量
                    append("&CompanyId=").append(  UserInfo[4]);

            // This check goes to SystemInfo[0], the same base AddPicCount uses, not to
            // SystemInfo[1] like the record requests.
            client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){

                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    String str00=(String)content;
                    if(str00.equals("成功")){
                        onSubmitBillweb();
                    }else{
                        menu.MessageTxt(str00,"系统提示");
                    }
                }
                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                    menu.MessageTxt("操作失败","系统提醒");
                }
            });
            //endregion
        }catch (Exception e){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    /**
     * Confirms and sends the whole record. The dialog says 修改 or 新增 depending on whether the _00
     * view holds a number, and the data type is chosen the same way again at confirm time:
     * t26_03_00 updates an existing record, t26_01_00 creates one.
     */
    public void onSubmitBillweb() {
        try {
            String Add_Modify00;
            //region 提交提示
            if(!manage_03_27_01_00.getText().toString().equals("")&&
                    !manage_03_27_01_00.getText().toString().equals("null")){
                Add_Modify00="修改";
            }else{
                Add_Modify00="新增";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定"+Add_Modify00+"该记录吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String Add_Modify="";
                    if(!manage_03_27_01_00.getText().toString().equals("")&&
                            !manage_03_27_01_00.getText().toString().equals("null")){
                        Add_Modify="t26_03_00";
                    }else{
                        Add_Modify="t26_01_00";
                    }

                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    // Fields are sent as t26000 to t26031 in order, read from the views when OK is
                    // pressed; t26002 is the picked customer number and t26017 to t26019 come from
                    // UserInfo.
                    parameters.append("DataType=").append(Add_Modify).         //功能代码
                            append("&t26000=").append(  manage_03_27_01_00.getText().toString()).
                            append("&t26001=").append(  manage_03_27_01_01.getText().toString()).
                            append("&t26002=").append(  manage_03_27_01_02).
                            append("&t26003=").append(  manage_03_27_01_03.getText().toString()).
                            append("&t26004=").append(  manage_03_27_01_04.getText().toString()).
                            append("&t26005=").append(  manage_03_27_01_05.getText().toString()).
                            append("&t26006=").append(  manage_03_27_01_06.getText().toString()).
                            append("&t26007=").append(  manage_03_27_01_07.getText().toString()).
                            append("&t26008=").append(  manage_03_27_01_08.getText().toString()).
                            append("&t26009=").append(  manage_03_27_01_09.getText().toString()).
                            append("&t26010=").append(  manage_03_27_01_10.getText().toString()).
                            append("&t26011=").append(  manage_03_27_01_11.getText().toString()).
                            append("&t26012=").append(  manage_03_27_01_12.getText().toString()).
                            append("&t26013=").append(  manage_03_27_01_13_txt.getText().toString()).
                            append("&t26014=").append(  manage_03_27_01_14_txt.getText().toString()).
                            append("&t26015=").append(  manage_03_27_01_15_txt.getText().toString()).
                            append("&t26016=").append(  manage_03_27_01_16_txt.getText().toString()).
                            append("&t26017=").append(  UserInfo[0]).
                            append("&t26018=").append(  UserInfo[2]).
                            append("&t26019=").append(  UserInfo[4]).
                            append("&t26020=").append(  manage_03_27_01_20).
                            append("&t26021=").append(  manage_03_27_01_21).
                            append("&t26022=").append(  manage_03_27_01_22.getText().toString()).
                            append("&t26023=").append(  manage_03_27_01_23).
                            append("&t26024=").append(  manage_03_27_01_24).
                            append("&t26025=").append(  manage_03_27_01_25).
                            append("&t26026=").append(  manage_03_27_01_26).
                            append("&t26027=").append(  manage_03_27_01_27).
                            append("&t26028=").append(  manage_03_27_01_28).
                            append("&t26029=").append(  manage_03_27_01_29).
                            append("&t26030=").append(  manage_03_27_01_30).
                            append("&t26031=").append(  manage_03_27_01_31);
                    client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){

                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00=(String)content;
                            // A reply of 成功 means an update; any other reply except 请求失败 is taken
                            // as a newly assigned document number and written into _00 before the
                            // uploads below, so their file names use it.
                            if(!str00.equals("请求失败")){
                                if(str00.equals("成功")){
                                    //修改成功
                                    menu.MessageTxt("修改成功!","系统提醒");
                                }else{
                                    //新增成功
                                    manage_03_27_01_00.setText(str00);
                                    menu.MessageTxt("新增成功!","系统提醒");
                                }
                                Change=true;
                                // Uploads are started before Get_main_listDetail, which clears
                                // these maps; each file is named number_Env_NN_key.jpg, so photo 3
                                // of the _14 group of document A1 becomes A1_Env_01_3.jpg.
                                for(Map.Entry<Integer, Bitmap> entry : bitmapHashMap_Env_00.entrySet()){
                                    UpFile(manage_03_27_01_00.getText().toString().trim()+"_Env_00_"+entry.getKey()+".jpg",entry.getValue());
                                }
                                for(Map.Entry<Integer, Bitmap> entry : bitmapHashMap_Env_01.entrySet()){
                                    UpFile(manage_03_27_01_00.getText().toString().trim()+"_Env_01_"+entry.getKey()+".jpg",entry.getValue());
                                }
                                for(Map.Entry<Integer, Bitmap> entry : bitmapHashMap_Env_02.entrySet()){
                                    UpFile(manage_03_27_01_00.getText().toString().trim()+"_Env_02_"+entry.getKey()+".jpg",entry.getValue());
                                }
                                for(Map.Entry<Integer, Bitmap> entry : bitmapHashMap_Env_03.entrySet()){
                                    UpFile(manage_03_27_01_00.getText().toString().trim()+"_Env_03_"+entry.getKey()+".jpg",entry.getValue());
                                }
                                // The reload runs right after the uploads are started, without
                                // waiting for their replies.
                                Get_main_listDetail();
                            }else{
                                menu.MessageTxt(("请求失败"),"系统提示");
                            }
                        }

                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("操作失败","系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
            //endregion

        }catch (Exception e){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    /**
     * Deletes the current document after confirmation with t26_02_00; a document without a number
     * is refused with a message before any dialog.
     */
    public void onDeleteBill(){
        try {
            if(manage_03_27_01_00.getText().toString().equals("")||manage_03_27_01_00.getText().toString().equals("null")){
                menu.MessageTxt("单据编号不能为空","系统提醒");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定删除单据吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("t26_02_00").  //功能代码
                            append("&MaterialId=").append(  manage_03_27_01_00.getText().toString()).
                            append("&CompanyId=").append(  UserInfo[4]);
                    client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){

                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00=(String)content;
                            // After a 成功 reply, counts the photo numbers in the four lists and
                            // passes that count to AddPicCount, so a list of 0_1_2 adds 3. Then
                            // the caller gets result code 2700 with Change=true and the screen
                            // closes.
                            if(str00.equals("成功")){
                                int Count00=0;
                                if(!manage_03_27_01_13_txt.getText().toString().equals("null")){
                                    Count00+=manage_03_27_01_13_txt.getText().toString().split("\\_").length;
                                }
                                if(!manage_03_27_01_14_txt.getText().toString().equals("null")){
                                    Count00+=manage_03_27_01_14_txt.getText().toString().split("\\_").length;
                                }
                                if(!manage_03_27_01_15_txt.getText().toString().equals("null")){
                                    Count00+=manage_03_27_01_15_txt.getText().toString().split("\\_").length;
                                }
                                if(!manage_03_27_01_16_txt.getText().toString().equals("null")){
                                    Count00+=manage_03_27_01_16_txt.getText().toString().split("\\_").length;
                                }
                                AddPicCount(Count00);
                                menu.MessageTxt("删除成功!","系统提醒");
                                Intent Intent01=new Intent();
                                Intent01.putExtra("Change",true);
                                setResult(2700,Intent01);
                                finish();
                            }else{
                                menu.MessageTxt("请求失败","系统提示");
                            }
                        }

                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("删除产品失败","系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        }catch (Exception e){
            menu.MessageTxt("删除单据错误","系统提醒");
        }
    }
    //endregion
    //region 图片控制*******************************************************************************************
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        // Any exception while reading a picked image, such as a missing file, is shown with its
        // message; a null data intent, as on cancel, does nothing.
        super.onActivityResult(RequestCode, Resultcode, data);
        try {
            if(data!=null){
                // Customer picker result: element 0 is kept as the number sent on save and element
                // 1 is shown; the step counter moves on here because the tutorial's customer step
                // never advances in its own callback.
                if(RequestCode==327){
                    //客户
                    String [] NewRecordArray=data.getStringArrayExtra("RecordArray");
                    manage_03_27_01_02=NewRecordArray[0];
                    manage_03_27_01_03.setText(NewRecordArray[1]);
                    Steps++;
                }else if(RequestCode==3270){
                    // Multiple picks arrive as ClipData and each image is decoded and added in
                    // order; a single pick arrives through getData. Each stream is closed right
                    // after decoding, before the bitmap is handed on.
                    ClipData files=data.getClipData();
                    if(files!=null){
                        int Count00 =files.getItemCount();
                        for(int i = 0; i < Count00; i++) {
                            Uri fileUri = files.getItemAt(i).getUri();
                            InputStream input00 = getContentResolver().openInputStream(fileUri);
                            final Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                            input00.close();
                            CreateContro_13(bmp00);
                        }
                    }else if(data.getData()!=null){
                        InputStream input00 = getContentResolver().openInputStream(data.getData());
                        final Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                        input00.close();
                        CreateContro_13(bmp00);
                    }
                }else if(RequestCode==3271){
                    // Code 3271 feeds the _14 group through CreateContro_14, with the same multi
                    // and single pick handling.
                    ClipData files=data.getClipData();
                    if(files!=null){
                        int Count00 =files.getItemCount();
                        for(int i = 0; i < Count00; i++) {
                            Uri fileUri = files.getItemAt(i).getUri();
                            InputStream input00 = getContentResolver().openInputStream(fileUri);
                            final Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                            input00.close();
                            CreateContro_14(bmp00);
                        }
                    }else if(data.getData()!=null){
                        InputStream input00 = getContentResolver().openInputStream(data.getData());
                        final Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                        input00.close();
                        CreateContro_14(bmp00);
                    }
                }else if(RequestCode==3272){
                    // Code 3272 feeds the _15 group through CreateContro_15.
                    ClipData files=data.getClipData();
                    if(files!=null){
                        int Count00 =files.getItemCount();
                        for(int i = 0; i < Count00; i++) {
                            Uri fileUri = files.getItemAt(i).getUri();
                            InputStream input00 = getContentResolver().openInputStream(fileUri);
                            final Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                            input00.close();
                            CreateContro_15(bmp00);
                        }
                    }else if(data.getData()!=null){
                        InputStream input00 = getContentResolver().openInputStream(data.getData());
                        final Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                        input00.close();
                        CreateContro_15(bmp00);
                    }
                }else if(RequestCode==3273){
                    // Code 3273 feeds the _16 group through CreateContro_16.
                    ClipData files=data.getClipData();
                    if(files!=null){
                        int Count00 =files.getItemCount();
                        for(int i = 0; i < Count00; i++) {
                            Uri fileUri = files.getItemAt(i).getUri();
                            InputStream input00 = getContentResolver().openInputStream(fileUri);
                            final Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                            input00.close();
                            CreateContro_16(bmp00);
                        }
                    }else if(data.getData()!=null){
                        InputStream input00 = getContentResolver().openInputStream(data.getData());
                        final Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                        input00.close();
                        CreateContro_16(bmp00);
                    }
                }
            }

        }catch (Exception e){
            // The exception message is appended after a line break so the cause shows under the
            // fixed text.
            menu.MessageTxt("文件没有找到\n"+e.getMessage(),"系统错误提醒");
        }
    }
    //region 新增图片
    public void CreateContro_13(Bitmap bmp){
        // Adds one picked image to the _13 group: assigns the next photo number, stores a large
        // copy for upload in the Env_00 map, and appends a thumbnail that removes the photo again
        // when tapped.
        try {

            //region 图片加一
            int PhoneInforId00=0;
            // The next number is one more than the last number in the list, not the count: an
            // empty list gives 0, and 0_1_4 gives 5 and becomes 0_1_4_5. A non-numeric last part
            // throws and ends in the catch message.
            String Str00=manage_03_27_01_13_txt.getText().toString();
            if(Str00.equals("null")||Str00.equals("")){
                //为空
                manage_03_27_01_13_txt.setText(PhoneInforId00+"");
            }else{
                String []Str01=Str00.split("\\_");
                // Because only the last number counts, removing the highest photo lets its number
                // be reused: 0_1 with 1 removed gives 1 again on the next add.
                PhoneInforId00=Integer.valueOf(Str01[(Str01.length-1)])+1;
                manage_03_27_01_13_txt.setText(Str00+"_"+PhoneInforId00);
            }
            //endregion
            //region 图片收集
            float MaxSize01=200;
            // Thumbnail factor: 200 divided by the width, or 1 when the image is narrower than 200
            // px; a 4000 px wide photo gets 0.05 and a 150 px one keeps 1.
            float size01 = MaxSize01/bmp.getWidth();
            if(MaxSize01 > bmp.getWidth()){
                size01 = 1;
            }
            Bitmap bmp01=BitmapCut.BigSmall(bmp,size01);//小图

            // Upload-copy factor: 1024 divided by the width, or 1 below that width, so 4000 px
            // gives 0.256 and 800 px stays 1.
            float MaxSize02=1024;
            float size02 = MaxSize02/bmp.getWidth();
            if(MaxSize02 > bmp.getWidth()){
                size02 = 1;
            }
            final Bitmap bmp02=BitmapCut.BigSmall(bmp,size02);//大图
            // The Env_00 map holds only pending photos; putting an existing key replaces the
            // earlier bitmap for that number.
            bitmapHashMap_Env_00.put(PhoneInforId00,bmp02);
            //endregion

            LinearLayout ly_02 =new LinearLayout(this);
            LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0, 0);
            params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.rightMargin=10;
            // View ids are the photo number plus 1000, 2000 and 3000; the click handler turns the
            // row id back into the number by subtracting 1000.
            ly_02.setId(PhoneInforId00+1000);
            ly_02.setOrientation(LinearLayout.HORIZONTAL);
            ly_02.setLayoutParams(params_02);

            final ImageView tv_02= new ImageView(this);
            LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
            paramstv_02.width=100;
            paramstv_02.height=100;
            tv_02.setId(PhoneInforId00+2000);
            tv_02.setLayoutParams(paramstv_02);
            tv_02.setImageBitmap(bmp01);
            ly_02.addView(tv_02);

            TextView  tv_03= new TextView(this);
            // The number label has a 0x0 size, so it is never visible on screen.
            LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
            paramstv_03.width=0;
            paramstv_03.height=0;
            tv_03.setId(PhoneInforId00+3000);
            tv_03.setTextColor(Color.rgb(255,37,37));
            tv_03.setBackgroundColor(Color.rgb(255,235,236));
            tv_03.setText(PhoneInforId00+"");
            tv_03.setLayoutParams(paramstv_03);
            tv_03.setTextSize(11);
            ly_02.addView(tv_03);

            manage_03_27_01_13.addView(ly_02);
            // Tapping a new thumbnail removes it without a dialog: its number is dropped from the
            // list text, the row is removed and its pending bitmap discarded. With list 0_1_2,
            // tapping photo 1 leaves 0_2.
            ly_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String Str01=manage_03_27_01_13_txt.getText().toString();
                    String Str02="";
                    String Str03=(ly_02.getId()-1000)+"";
                    String []array00=Str01.split("\\_");
                    for(int i0=0;i0<array00.length;i0++){
                        if(!Str03.equals(array00[i0])){
                            if(Str02.equals("")){
                                Str02=array00[i0];
                            }else{
                                Str02=Str02+"_"+array00[i0];
                            }
                        }
                    }
                    manage_03_27_01_13_txt.setText(Str02);
                    manage_03_27_01_13.removeView(ly_02);
                    bitmapHashMap_Env_00.remove(Integer.valueOf(Str03));
                }
            });
            // In the executing status each added photo starts the save chain at once; with several
            // picks, onSubmitBill runs once per image.
            if(manage_03_27_01_04.getText().toString().equals(" 执行中 ")){
                onSubmitBill();
            }
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"系统错误提醒");
        }
    }
    /**
     * Same steps as CreateContro_13 for the _14 group: numbers go into the _14 list text and
     * bitmaps into the Env_01 map, which upload as number_Env_01_key.jpg.
     */
    public void CreateContro_14(Bitmap bmp){
        try {

            //region 图片加一
            int PhoneInforId00=0;
            String Str00=manage_03_27_01_14_txt.getText().toString();
            if(Str00.equals("null")||Str00.equals("")){
                //为空
                manage_03_27_01_14_txt.setText(PhoneInforId00+"");
            }else{
                String []Str01=Str00.split("\\_");
                // Example: a loaded list of 3_7 gives 8 and becomes 3_7_8; an empty list gives 0.
                PhoneInforId00=Integer.valueOf(Str01[(Str01.length-1)])+1;
                manage_03_27_01_14_txt.setText(Str00+"_"+PhoneInforId00);
            }
            //endregion
            //region 图片收集
            float MaxSize01=200;
            float size01 = MaxSize01/bmp.getWidth();
            if(MaxSize01 > bmp.getWidth()){
                size01 = 1;
            }
            Bitmap bmp01=BitmapCut.BigSmall(bmp,size01);//小图

            float MaxSize02=1024;
            float size02 = MaxSize02/bmp.getWidth();
            if(MaxSize02 > bmp.getWidth()){
                size02 = 1;
            }
            final Bitmap bmp02=BitmapCut.BigSmall(bmp,size02);//大图
            // Kept until onSubmitBillweb uploads it or a reload clears the map.
            bitmapHashMap_Env_01.put(PhoneInforId00,bmp02);
            //endregion

            LinearLayout ly_02 =new LinearLayout(this);
            LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0, 0);
            params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.rightMargin=10;
            ly_02.setId(PhoneInforId00+1000);
            ly_02.setOrientation(LinearLayout.HORIZONTAL);
            ly_02.setLayoutParams(params_02);

            final ImageView tv_02= new ImageView(this);
            LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
            paramstv_02.width=100;
            paramstv_02.height=100;
            tv_02.setId(PhoneInforId00+2000);
            tv_02.setLayoutParams(paramstv_02);
            tv_02.setImageBitmap(bmp01);
            ly_02.addView(tv_02);

            TextView  tv_03= new TextView(this);
            LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
            paramstv_03.width=0;
            paramstv_03.height=0;
            tv_03.setId(PhoneInforId00+3000);
            tv_03.setTextColor(Color.rgb(255,37,37));
            tv_03.setBackgroundColor(Color.rgb(255,235,236));
            tv_03.setText(PhoneInforId00+"");
            tv_03.setLayoutParams(paramstv_03);
            tv_03.setTextSize(11);
            ly_02.addView(tv_03);

            manage_03_27_01_14.addView(ly_02);
            ly_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String Str01=manage_03_27_01_14_txt.getText().toString();
                    String Str02="";
                    String Str03=(ly_02.getId()-1000)+"";
                    String []array00=Str01.split("\\_");
                    for(int i0=0;i0<array00.length;i0++){
                        if(!Str03.equals(array00[i0])){
                            if(Str02.equals("")){
                                Str02=array00[i0];
                            }else{
                                Str02=Str02+"_"+array00[i0];
                            }
                        }
                    }
                    manage_03_27_01_14_txt.setText(Str02);
                    manage_03_27_01_14.removeView(ly_02);
                    bitmapHashMap_Env_01.remove(Integer.valueOf(Str03));
                }
            });
            // Get_main_listDetail reopens this group's selector for the executing status, so this
            // branch can run from a pick made there.
            if(manage_03_27_01_04.getText().toString().equals(" 执行中 ")){
                onSubmitBill();
            }
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"系统错误提醒");
        }
    }
    /**
     * Same steps as CreateContro_13 for the _15 group, with numbers in the _15 list text and
     * bitmaps in the Env_02 map.
     */
    public void CreateContro_15(Bitmap bmp){
        try {

            //region 图片加一
            int PhoneInforId00=0;
            String Str00=manage_03_27_01_15_txt.getText().toString();
            if(Str00.equals("null")||Str00.equals("")){
                //为空
                manage_03_27_01_15_txt.setText(PhoneInforId00+"");
            }else{
                String []Str01=Str00.split("\\_");
                PhoneInforId00=Integer.valueOf(Str01[(Str01.length-1)])+1;
                manage_03_27_01_15_txt.setText(Str00+"_"+PhoneInforId00);
            }
            //endregion
            //region 图片收集
            float MaxSize01=200;
            float size01 = MaxSize01/bmp.getWidth();
            if(MaxSize01 > bmp.getWidth()){
                size01 = 1;
            }
            Bitmap bmp01=BitmapCut.BigSmall(bmp,size01);//小图

            float MaxSize02=1024;
            float size02 = MaxSize02/bmp.getWidth();
            if(MaxSize02 > bmp.getWidth()){
                size02 = 1;
            }
            final Bitmap bmp02=BitmapCut.BigSmall(bmp,size02);//大图
            // Keyed by the same number just appended to the _15 list, so the upload name matches
            // the list entry.
            bitmapHashMap_Env_02.put(PhoneInforId00,bmp02);
            //endregion

            LinearLayout ly_02 =new LinearLayout(this);
            LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0, 0);
            params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.rightMargin=10;
            ly_02.setId(PhoneInforId00+1000);
            ly_02.setOrientation(LinearLayout.HORIZONTAL);
            ly_02.setLayoutParams(params_02);

            final ImageView tv_02= new ImageView(this);
            LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
            paramstv_02.width=100;
            paramstv_02.height=100;
            tv_02.setId(PhoneInforId00+2000);
            tv_02.setLayoutParams(paramstv_02);
            tv_02.setImageBitmap(bmp01);
            ly_02.addView(tv_02);

            TextView  tv_03= new TextView(this);
            LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
            paramstv_03.width=0;
            paramstv_03.height=0;
            tv_03.setId(PhoneInforId00+3000);
            tv_03.setTextColor(Color.rgb(255,37,37));
            tv_03.setBackgroundColor(Color.rgb(255,235,236));
            tv_03.setText(PhoneInforId00+"");
            tv_03.setLayoutParams(paramstv_03);
            tv_03.setTextSize(11);
            ly_02.addView(tv_03);

            manage_03_27_01_15.addView(ly_02);
            ly_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String Str01=manage_03_27_01_15_txt.getText().toString();
                    String Str02="";
                    String Str03=(ly_02.getId()-1000)+"";
                    String []array00=Str01.split("\\_");
                    for(int i0=0;i0<array00.length;i0++){
                        if(!Str03.equals(array00[i0])){
                            if(Str02.equals("")){
                                Str02=array00[i0];
                            }else{
                                Str02=Str02+"_"+array00[i0];
                            }
                        }
                    }
                    manage_03_27_01_15_txt.setText(Str02);
                    manage_03_27_01_15.removeView(ly_02);
                    bitmapHashMap_Env_02.remove(Integer.valueOf(Str03));
                }
            });
            // Adding to this group in the executing status also starts a save at once.
            if(manage_03_27_01_04.getText().toString().equals(" 执行中 ")){
                onSubmitBill();
            }
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"系统错误提醒");
        }
    }
    /**
     * Same steps as CreateContro_13 for the _16 group, with numbers in the _16 list text and
     * bitmaps in the Env_03 map.
     */
    public void CreateContro_16(Bitmap bmp){
        try {

            //region 图片加一
            int PhoneInforId00=0;
            String Str00=manage_03_27_01_16_txt.getText().toString();
            if(Str00.equals("null")||Str00.equals("")){
                //为空
                manage_03_27_01_16_txt.setText(PhoneInforId00+"");
            }else{
                String []Str01=Str00.split("\\_");
                PhoneInforId00=Integer.valueOf(Str01[(Str01.length-1)])+1;
                manage_03_27_01_16_txt.setText(Str00+"_"+PhoneInforId00);
            }
            //endregion
            //region 图片收集
            float MaxSize01=200;
            float size01 = MaxSize01/bmp.getWidth();
            if(MaxSize01 > bmp.getWidth()){
                size01 = 1;
            }
            Bitmap bmp01=BitmapCut.BigSmall(bmp,size01);//小图

            float MaxSize02=1024;
            float size02 = MaxSize02/bmp.getWidth();
            if(MaxSize02 > bmp.getWidth()){
                size02 = 1;
            }
            final Bitmap bmp02=BitmapCut.BigSmall(bmp,size02);//大图
            // Keyed by the same number just appended to the _16 list.
            bitmapHashMap_Env_03.put(PhoneInforId00,bmp02);
            //endregion

            LinearLayout ly_02 =new LinearLayout(this);
            LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0, 0);
            params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.rightMargin=10;
            ly_02.setId(PhoneInforId00+1000);
            ly_02.setOrientation(LinearLayout.HORIZONTAL);
            ly_02.setLayoutParams(params_02);

            final ImageView tv_02= new ImageView(this);
            LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
            paramstv_02.width=100;
            paramstv_02.height=100;
            tv_02.setId(PhoneInforId00+2000);
            tv_02.setLayoutParams(paramstv_02);
            tv_02.setImageBitmap(bmp01);
            ly_02.addView(tv_02);

            TextView  tv_03= new TextView(this);
            LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
            paramstv_03.width=0;
            paramstv_03.height=0;
            tv_03.setId(PhoneInforId00+3000);
            tv_03.setTextColor(Color.rgb(255,37,37));
            tv_03.setBackgroundColor(Color.rgb(255,235,236));
            tv_03.setText(PhoneInforId00+"");
            tv_03.setLayoutParams(paramstv_03);
            tv_03.setTextSize(11);
            ly_02.addView(tv_03);

            manage_03_27_01_16.addView(ly_02);
            ly_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String Str01=manage_03_27_01_16_txt.getText().toString();
                    String Str02="";
                    String Str03=(ly_02.getId()-1000)+"";
                    String []array00=Str01.split("\\_");
                    for(int i0=0;i0<array00.length;i0++){
                        if(!Str03.equals(array00[i0])){
                            if(Str02.equals("")){
                                Str02=array00[i0];
                            }else{
                                Str02=Str02+"_"+array00[i0];
                            }
                        }
                    }
                    manage_03_27_01_16_txt.setText(Str02);
                    manage_03_27_01_16.removeView(ly_02);
                    bitmapHashMap_Env_03.remove(Integer.valueOf(Str03));
                }
            });
            // Adding to this group in the executing status also starts a save at once.
            if(manage_03_27_01_04.getText().toString().equals(" 执行中 ")){
                onSubmitBill();
            }
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"系统错误提醒");
        }
    }
    //endregion
    //region 上传图片
    public void UpFile(String FileName,Bitmap bmp){
        // Uploads one bitmap with its file name through AsynhttpclientFile. Each 成功 reply sends
        // AddPicCount(-1), so saving three photos sends three separate -1 calls; any other reply
        // or a failure shows a message and sends none.
        try{
            // The upload address is built on SystemInfo[1], the same base as the thumbnail folder
            // read by the show methods.
            String urlStr = SystemInfo[1]+"upfileenvdsm.aspx";
            //region 上传参数
            Map<String, String> textMap = new HashMap<String, String>();
            textMap.put("FileName", FileName);
            Map<String, Bitmap> fileMap = new HashMap<String, Bitmap>();
            fileMap.put("filedata", bmp);
            //endregion
            AsynhttpclientFile client = new AsynhttpclientFile();
            // The name travels as the FileName text field and the bitmap under the filedata key.
            client.GetInfo(this,urlStr, textMap, fileMap, new MyHandler(){
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    String str00=(String)content;
                    if(str00.equals("成功")){
                        //减一
                        AddPicCount(-1);
                    }else{
                        menu.MessageTxt("上传照片失败","系统提醒");
                    }
                }
                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                    menu.MessageTxt("上传照片失败!","系统提醒");
                }
            });
        }catch (Exception e){
            menu.MessageTxt("上传照片错误!","系统提醒");
        }
    }
    //endregion
    //region 删除图片
    public void DeletePic(String OrderID,String Stype,String Number){
        // Removes one stored photo: asks the server to delete OrderID_Stype_Number.jpg, then
        // removes Number from the matching list text and sends the four lists with t26_03_02; a 成功
        // reply to that update reloads the form and sets Change.
        try {
            Asynhttpclient client = new Asynhttpclient();
            StringBuilder parameters = new StringBuilder();
            // The file name uses the same pattern as uploads, so an Env_02 photo 4 of document A1
            // is A1_Env_02_4.jpg.
            parameters.append("DataType=").append("DeletePic26").
                    append("&FileName=").append(OrderID+"_"+Stype+"_"+Number+".jpg").
                    append("&CompanyId=").append(UserInfo[4]);
            client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    String str00=(String)content;
                    // A 成功 delete sends AddPicCount(1), the opposite sign of an upload. Any other
                    // reply shows a message, and the list update below still runs.
                    if(str00.equals("成功")){
                        AddPicCount(1);
                    }else{
                        menu.MessageTxt("删除照片失败"+str00,"系统提醒");
                    }
                    //region 刷新界面
                    if(Stype.equals("Env_00")){
                        String Str01=manage_03_27_01_13_txt.getText().toString();
                        String Str02="";
                        String []array00=Str01.split("\\_");
                        for(int i0=0;i0<array00.length;i0++){
                            if(!Number.equals(array00[i0])){
                                if(Str02.equals("")){
                                    Str02=array00[i0];
                                }else{
                                    Str02=Str02+"_"+array00[i0];
                                }
                            }
                        }
                        manage_03_27_01_13_txt.setText(Str02);
                    }else if(Stype.equals("Env_01")){
                        String Str01=manage_03_27_01_14_txt.getText().toString();
                        String Str02="";
                        String []array00=Str01.split("\\_");
                        for(int i0=0;i0<array00.length;i0++){
                            if(!Number.equals(array00[i0])){
                                if(Str02.equals("")){
                                    Str02=array00[i0];
                                }else{
                                    Str02=Str02+"_"+array00[i0];
                                }
                            }
                        }
                        manage_03_27_01_14_txt.setText(Str02);
                    }else if(Stype.equals("Env_02")){
                        String Str01=manage_03_27_01_15_txt.getText().toString();
                        String Str02="";
                        String []array00=Str01.split("\\_");
                        for(int i0=0;i0<array00.length;i0++){
                            if(!Number.equals(array00[i0])){
                                if(Str02.equals("")){
                                    Str02=array00[i0];
                                }else{
                                    Str02=Str02+"_"+array00[i0];
                                }
                            }
                        }
                        manage_03_27_01_15_txt.setText(Str02);
                    }else if(Stype.equals("Env_03")){
                        String Str01=manage_03_27_01_16_txt.getText().toString();
                        String Str02="";
                        String []array00=Str01.split("\\_");
                        for(int i0=0;i0<array00.length;i0++){
                            if(!Number.equals(array00[i0])){
                                if(Str02.equals("")){
                                    Str02=array00[i0];
                                }else{
                                    Str02=Str02+"_"+array00[i0];
                                }
                            }
                        }
                        manage_03_27_01_16_txt.setText(Str02);
                    }
                    //endregion
                    //region 修改单据信息
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("t26_03_02").  //功能代码
                            append("&t26000=").append(manage_03_27_01_00.getText().toString()).
                            append("&t26013=").append(manage_03_27_01_13_txt.getText().toString()).
                            append("&t26014=").append(manage_03_27_01_14_txt.getText().toString()).
                            append("&t26015=").append(manage_03_27_01_15_txt.getText().toString()).
                            append("&t26016=").append(manage_03_27_01_16_txt.getText().toString()).
                            append("&t26019=").append(UserInfo[4]);
                    client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00=(String)content;
                            if(str00.equals("请求失败")){
                                menu.MessageTxt("请求失败","系统提示");
                            }else if(str00.equals("成功")){
                                menu.MessageTxt("删除成功!","系统提醒");
                                Change=true;
                                // Reloading rebuilds all thumbnails from the server's lists and
                                // drops any photo picked but not yet saved.
                                Get_main_listDetail();
                            }
                        }

                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("操作失败","系统提醒");
                        }
                    });
                    //endregion
                }
                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                    menu.MessageTxt("删除照片失败","系统提醒");
                }
            });
        }catch (Exception e){
            menu.MessageTxt("删除照片错误!","系统提醒");
        }
    }
    //endregion
    //region 显示图片
    public void CreateContro_13_show(final String OrderID,final String Number){
        // Builds one thumbnail for a stored photo of the _13 group: a frame with an image
        // placeholder, a hidden label and, while editing is allowed, a close button; the image is
        // fetched on a background thread and set through a Handler.
        try {
            FrameLayout fl_main =new FrameLayout(this);
            LinearLayout.LayoutParams params_fl_main = new LinearLayout.LayoutParams(0, 0);
            params_fl_main.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_fl_main.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_fl_main.rightMargin=10;
            fl_main.setLayoutParams(params_fl_main);

            LinearLayout ly_02 =new LinearLayout(this);
            LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0, 0);
            params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            ly_02.setOrientation(LinearLayout.HORIZONTAL);
            ly_02.setLayoutParams(params_02);
            fl_main.addView(ly_02) ;

            final ImageView tv_02= new ImageView(this);
            LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
            paramstv_02.width=100;
            paramstv_02.height=100;
            tv_02.setLayoutParams(paramstv_02);
            ly_02.addView(tv_02);

            TextView  tv_03= new TextView(this);
            LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
            paramstv_03.width=0;
            paramstv_03.height=0;
            tv_03.setTextColor(Color.rgb(255,37,37));
            tv_03.setBackgroundColor(Color.rgb(255,235,236));
            // Zero-size label holding OrderID_Env_00_Number; it carries the name only and is never
            // visible.
            tv_03.setText(OrderID+"_Env_00_"+Number.trim());
            tv_03.setLayoutParams(paramstv_03);
            tv_03.setTextSize(11);
            ly_02.addView(tv_03);
            //region 关闭
            LinearLayout ly_close =new LinearLayout(this);
            // The close button is 30x30 px with a 70 px left margin, so it sits over the right
            // part of the 100x100 px image.
            LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(0, 0);
            params_close.width=30;
            params_close.height=30;
            params_close.leftMargin=70;
            ly_close.setClickable(true);
            ly_close.setBackgroundResource(R.drawable.wms_37_00);
            ly_close.setOrientation(LinearLayout.HORIZONTAL);
            ly_close.setLayoutParams(params_close);
            // Only the padded draft and negotiating statuses get a close button; the status was
            // written before this method was called from Get_main_listDetail.
            if(manage_03_27_01_04.getText().toString().equals(" 草稿 ")||
                    manage_03_27_01_04.getText().toString().equals(" 协商中 ")){
                fl_main.addView(ly_close);
            }
            //endregion
            manage_03_27_01_13.addView(fl_main);
            // Tapping the image opens ShowEnvImg with the base address, the document number, the
            // photo number as given and the Env_00 tag.
            ly_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00=new Intent(manage_03_27_01.this,ShowEnvImg.class);
                    Intent00.putExtra("UserInfo",UserInfo);
                    Intent00.putExtra("SystemInfo",SystemInfo);
                    Intent00.putExtra("permission",permission);
                    Intent00.putExtra("Url",SystemInfo[1]);
                    Intent00.putExtra("OrderID",OrderID);
                    Intent00.putExtra("Number",Number);
                    Intent00.putExtra("Stype","Env_00");
                    startActivity(Intent00);
                }
            });
            // Close asks for confirmation, then DeletePic removes the file and the list entry with
            // the trimmed number.
            ly_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //region 删除提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_27_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除图片吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DeletePic(OrderID,"Env_00",Number.trim());
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    //endregion
                }
            });
            //region  加载图片
            final Handler mHandler = new Handler(){
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    // The Handler was created with no looper argument, so it runs on the thread
                    // that called this method; only what 1 is handled, and it sets the downloaded
                    // thumbnail.
                    switch(msg.what){
                        case 1:
                            tv_02.setImageBitmap((Bitmap)msg.obj);
                            break;
                    }
                }
            };

            // Each thumbnail gets its own download thread, so a slow file does not delay the
            // others.
            new Thread(){
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    try {
                        // Thumbnails are read from the Envthumbnail folder under SystemInfo[1],
                        // named like the uploads: OrderID_Env_00_Number.jpg.
                        String path=SystemInfo[1]+"filedsm/Envthumbnail/"+OrderID+"_Env_00_"+Number.trim()+".jpg";
                        URL url = new URL(path);

                        conn = (HttpURLConnection)url.openConnection();
                        conn.setRequestMethod("GET");
                        // Five-second connect and read limits bound how long one thread can wait
                        // on the server.
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

                        int code = conn.getResponseCode();
                        // Only HTTP 200 produces an image; other codes, timeouts and a file that
                        // does not decode end in the empty catch and leave the placeholder blank.
                        if(code==HttpURLConnection.HTTP_OK){
                            InputStream is = conn.getInputStream();
                            Bitmap bitmap00;
                            try {
                                bitmap00 = BitmapFactory.decodeStream(is);
                            } finally {
                                is.close();
                            }

                            // Same 200 px rule as CreateContro: a 600 px wide file gets factor
                            // 1/3, a 120 px one keeps 1.
                            float MaxSize01=200;
                            float size01 = MaxSize01/bitmap00.getWidth();
                            if(MaxSize01 > bitmap00.getWidth()){
                                size01 = 1;
                            }
                            Bitmap bmp01=BitmapCut.BigSmall(bitmap00,size01);//小图

                            android.os.Message msg = new android.os.Message();
                            msg.what = 1;
                            msg.obj =bmp01;
                            mHandler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                    } finally {
                        // The connection is closed on every path, including the swallowed errors.
                        if (conn != null) conn.disconnect();
                    }
                }
            }.start();
            //endregion
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"系统错误提醒");
        }
    }
    /**
     * Same thumbnail construction as CreateContro_13_show for the _14 group with the Env_01 tag,
     * plus a status check inside the close handler.
     */
    public void CreateContro_14_show(final String OrderID, final String Number){
        try {
            FrameLayout fl_main =new FrameLayout(this);
            LinearLayout.LayoutParams params_fl_main = new LinearLayout.LayoutParams(0, 0);
            params_fl_main.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_fl_main.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_fl_main.rightMargin=10;
            fl_main.setLayoutParams(params_fl_main);

            LinearLayout ly_02 =new LinearLayout(this);
            LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0, 0);
            params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            ly_02.setOrientation(LinearLayout.HORIZONTAL);
            ly_02.setLayoutParams(params_02);
            fl_main.addView(ly_02) ;

            final ImageView tv_02= new ImageView(this);
            LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
            paramstv_02.width=100;
            paramstv_02.height=100;
            tv_02.setLayoutParams(paramstv_02);
            ly_02.addView(tv_02);

            TextView  tv_03= new TextView(this);
            LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
            paramstv_03.width=0;
            paramstv_03.height=0;
            tv_03.setTextColor(Color.rgb(255,37,37));
            tv_03.setBackgroundColor(Color.rgb(255,235,236));
            // Hidden label OrderID_Env_01_Number for this photo.
            tv_03.setText(OrderID+"_Env_01_"+Number.trim());
            tv_03.setLayoutParams(paramstv_03);
            tv_03.setTextSize(11);
            ly_02.addView(tv_03);
            //region 关闭
            LinearLayout ly_close =new LinearLayout(this);
            LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(0, 0);
            params_close.width=30;
            params_close.height=30;
            params_close.leftMargin=70;
            ly_close.setClickable(true);
            ly_close.setBackgroundResource(R.drawable.wms_37_00);
            ly_close.setOrientation(LinearLayout.HORIZONTAL);
            ly_close.setLayoutParams(params_close);
            if(manage_03_27_01_04.getText().toString().equals(" 草稿 ")||
                    manage_03_27_01_04.getText().toString().equals(" 协商中 ")){
                fl_main.addView(ly_close);
            }
            //endregion
            manage_03_27_01_14.addView(fl_main);
            ly_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00=new Intent(manage_03_27_01.this,ShowEnvImg.class);
                    Intent00.putExtra("UserInfo",UserInfo);
                    Intent00.putExtra("SystemInfo",SystemInfo);
                    Intent00.putExtra("permission",permission);
                    Intent00.putExtra("Url",SystemInfo[1]);
                    Intent00.putExtra("OrderID",OrderID);
                    Intent00.putExtra("Number",Number);
                    Intent00.putExtra("Stype","Env_01");
                    startActivity(Intent00);
                }
            });
            ly_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This group re-checks the padded status when close is tapped and refuses with
                    // a message outside the draft and negotiating statuses.
                    if(!manage_03_27_01_04.getText().toString().equals(" 草稿 ")&&
                            !manage_03_27_01_04.getText().toString().equals(" 协商中 ")){
                        menu.MessageTxt("该状态下禁止删除","提示");
                        return;
                    }
                    //region 删除提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_27_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除图片吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DeletePic(OrderID,"Env_01",Number.trim());
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    //endregion
                }
            });
            //region  加载图片
            final Handler mHandler = new Handler(){
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    switch(msg.what){
                        case 1:
                            tv_02.setImageBitmap((Bitmap)msg.obj);
                            break;
                    }
                }
            };

            new Thread(){
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    try {
                        // Thumbnail path for the Env_01 group under the same Envthumbnail folder.
                        String path=SystemInfo[1]+"filedsm/Envthumbnail/"+OrderID+"_Env_01_"+Number.trim()+".jpg";
                        URL url = new URL(path);

                        conn = (HttpURLConnection)url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

                        int code = conn.getResponseCode();
                        if(code==HttpURLConnection.HTTP_OK){
                            InputStream is = conn.getInputStream();
                            Bitmap bitmap00;
                            try {
                                bitmap00 = BitmapFactory.decodeStream(is);
                            } finally {
                                is.close();
                            }

                            float MaxSize01=200;
                            float size01 = MaxSize01/bitmap00.getWidth();
                            if(MaxSize01 > bitmap00.getWidth()){
                                size01 = 1;
                            }
                            Bitmap bmp01=BitmapCut.BigSmall(bitmap00,size01);//小图

                            android.os.Message msg = new android.os.Message();
                            msg.what = 1;
                            msg.obj =bmp01;
                            mHandler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                    } finally {
                        if (conn != null) conn.disconnect();
                    }
                }
            }.start();
            //endregion
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"系统错误提醒");
        }
    }
    /**
     * Same thumbnail construction as CreateContro_13_show for the _15 group with the Env_02 tag.
     */
    public void CreateContro_15_show(final String OrderID,final String Number){
        try {
            FrameLayout fl_main =new FrameLayout(this);
            LinearLayout.LayoutParams params_fl_main = new LinearLayout.LayoutParams(0, 0);
            params_fl_main.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_fl_main.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_fl_main.rightMargin=10;
            fl_main.setLayoutParams(params_fl_main);

            LinearLayout ly_02 =new LinearLayout(this);
            LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0, 0);
            params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            ly_02.setOrientation(LinearLayout.HORIZONTAL);
            ly_02.setLayoutParams(params_02);
            fl_main.addView(ly_02) ;

            final ImageView tv_02= new ImageView(this);
            LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
            paramstv_02.width=100;
            paramstv_02.height=100;
            tv_02.setLayoutParams(paramstv_02);
            ly_02.addView(tv_02);

            TextView  tv_03= new TextView(this);
            LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
            paramstv_03.width=0;
            paramstv_03.height=0;
            tv_03.setTextColor(Color.rgb(255,37,37));
            tv_03.setBackgroundColor(Color.rgb(255,235,236));
            // Hidden label OrderID_Env_02_Number for this photo.
            tv_03.setText(OrderID+"_Env_02_"+Number.trim());
            tv_03.setLayoutParams(paramstv_03);
            tv_03.setTextSize(11);
            ly_02.addView(tv_03);
            //region 关闭
            LinearLayout ly_close =new LinearLayout(this);
            LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(0, 0);
            params_close.width=30;
            params_close.height=30;
            params_close.leftMargin=70;
            ly_close.setClickable(true);
            ly_close.setBackgroundResource(R.drawable.wms_37_00);
            ly_close.setOrientation(LinearLayout.HORIZONTAL);
            ly_close.setLayoutParams(params_close);
            if(manage_03_27_01_04.getText().toString().equals(" 草稿 ")||
                    manage_03_27_01_04.getText().toString().equals(" 协商中 ")){
                fl_main.addView(ly_close);
            }
            //endregion
            manage_03_27_01_15.addView(fl_main);
            ly_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00=new Intent(manage_03_27_01.this,ShowEnvImg.class);
                    Intent00.putExtra("UserInfo",UserInfo);
                    Intent00.putExtra("SystemInfo",SystemInfo);
                    Intent00.putExtra("permission",permission);
                    Intent00.putExtra("Url",SystemInfo[1]);
                    Intent00.putExtra("OrderID",OrderID);
                    Intent00.putExtra("Number",Number);
                    Intent00.putExtra("Stype","Env_02");
                    startActivity(Intent00);
                }
            });

            ly_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //region 删除提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_27_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除图片吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes with the Env_02 tag, so DeletePic edits the _15 list.
                            DeletePic(OrderID,"Env_02",Number.trim());
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    //endregion
                }
            });
            //region  加载图片
            final Handler mHandler = new Handler(){
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    switch(msg.what){
                        case 1:
                            tv_02.setImageBitmap((Bitmap)msg.obj);
                            break;
                    }
                }
            };

            new Thread(){
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    try {
                        // Thumbnail path for the Env_02 group under the same Envthumbnail folder.
                        String path=SystemInfo[1]+"filedsm/Envthumbnail/"+OrderID+"_Env_02_"+Number.trim()+".jpg";
                        URL url = new URL(path);

                        conn = (HttpURLConnection)url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

                        int code = conn.getResponseCode();
                        if(code==HttpURLConnection.HTTP_OK){
                            InputStream is = conn.getInputStream();
                            Bitmap bitmap00;
                            try {
                                bitmap00 = BitmapFactory.decodeStream(is);
                            } finally {
                                is.close();
                            }

                            float MaxSize01=200;
                            float size01 = MaxSize01/bitmap00.getWidth();
                            if(MaxSize01 > bitmap00.getWidth()){
                                size01 = 1;
                            }
                            Bitmap bmp01=BitmapCut.BigSmall(bitmap00,size01);//小图

                            android.os.Message msg = new android.os.Message();
                            msg.what = 1;
                            msg.obj =bmp01;
                            mHandler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                    } finally {
                        if (conn != null) conn.disconnect();
                    }
                }
            }.start();
            //endregion
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"系统错误提醒");
        }
    }
    /**
     * Same thumbnail construction as CreateContro_13_show for the _16 group with the Env_03 tag.
     */
    public void CreateContro_16_show(final String OrderID,final String Number){
        try {
            FrameLayout fl_main =new FrameLayout(this);
            LinearLayout.LayoutParams params_fl_main = new LinearLayout.LayoutParams(0, 0);
            params_fl_main.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_fl_main.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_fl_main.rightMargin=10;
            fl_main.setLayoutParams(params_fl_main);

            LinearLayout ly_02 =new LinearLayout(this);
            LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0, 0);
            params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
            params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            ly_02.setOrientation(LinearLayout.HORIZONTAL);
            ly_02.setLayoutParams(params_02);
            fl_main.addView(ly_02) ;

            final ImageView tv_02= new ImageView(this);
            LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
            paramstv_02.width=100;
            paramstv_02.height=100;
            tv_02.setLayoutParams(paramstv_02);
            ly_02.addView(tv_02);

            TextView  tv_03= new TextView(this);
            LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
            paramstv_03.width=0;
            paramstv_03.height=0;
            tv_03.setTextColor(Color.rgb(255,37,37));
            tv_03.setBackgroundColor(Color.rgb(255,235,236));
            // Hidden label OrderID_Env_03_Number for this photo.
            tv_03.setText(OrderID+"_Env_03_"+Number.trim());
            tv_03.setLayoutParams(paramstv_03);
            tv_03.setTextSize(11);
            ly_02.addView(tv_03);
            //region 关闭
            LinearLayout ly_close =new LinearLayout(this);
            LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(0, 0);
            params_close.width=30;
            params_close.height=30;
            params_close.leftMargin=70;
            ly_close.setClickable(true);
            ly_close.setBackgroundResource(R.drawable.wms_37_00);
            ly_close.setOrientation(LinearLayout.HORIZONTAL);
            ly_close.setLayoutParams(params_close);
            if(manage_03_27_01_04.getText().toString().equals(" 草稿 ")||
                    manage_03_27_01_04.getText().toString().equals(" 协商中 ")){
                fl_main.addView(ly_close);
            }
            //endregion
            manage_03_27_01_16.addView(fl_main);
            ly_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00=new Intent(manage_03_27_01.this,ShowEnvImg.class);
                    Intent00.putExtra("UserInfo",UserInfo);
                    Intent00.putExtra("SystemInfo",SystemInfo);
                    Intent00.putExtra("permission",permission);
                    Intent00.putExtra("Url",SystemInfo[1]);
                    Intent00.putExtra("OrderID",OrderID);
                    Intent00.putExtra("Number",Number);
                    Intent00.putExtra("Stype","Env_03");
                    startActivity(Intent00);
                }
            });

            ly_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //region 删除提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_27_01.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除图片吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes with the Env_03 tag, so DeletePic edits the _16 list.
                            DeletePic(OrderID,"Env_03",Number.trim());
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    //endregion
                }
            });
            //region  加载图片
            final Handler mHandler = new Handler(){
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    switch(msg.what){
                        case 1:
                            tv_02.setImageBitmap((Bitmap)msg.obj);
                            break;
                    }
                }
            };

            new Thread(){
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    try {
                        // Thumbnail path for the Env_03 group under the same Envthumbnail folder.
                        String path=SystemInfo[1]+"filedsm/Envthumbnail/"+OrderID+"_Env_03_"+Number.trim()+".jpg";
                        URL url = new URL(path);

                        conn = (HttpURLConnection)url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

                        int code = conn.getResponseCode();
                        if(code==HttpURLConnection.HTTP_OK){
                            InputStream is = conn.getInputStream();
                            Bitmap bitmap00;
                            try {
                                bitmap00 = BitmapFactory.decodeStream(is);
                            } finally {
                                is.close();
                            }

                            float MaxSize01=200;
                            float size01 = MaxSize01/bitmap00.getWidth();
                            if(MaxSize01 > bitmap00.getWidth()){
                                size01 = 1;
                            }
                            Bitmap bmp01=BitmapCut.BigSmall(bitmap00,size01);//小图

                            android.os.Message msg = new android.os.Message();
                            msg.what = 1;
                            msg.obj =bmp01;
                            mHandler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                    } finally {
                        if (conn != null) conn.disconnect();
                    }
                }
            }.start();
            //endregion
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"系统错误提醒");
        }
    }
    //endregion
    //region 照片加一
    public void AddPicCount(int CallNumber){
        // Sends a signed photo-count change with t01_03_09 to the dsms service: -1 per uploaded
        // photo, +1 per deleted photo, and the total photo count when a whole document is deleted.
        // A 成功 reply is silent; any other reply text is shown as the message.
        try {
            Asynhttpclient client = new Asynhttpclient();
            StringBuilder parameters = new StringBuilder();
            parameters.append("DataType=").append("t01_03_09").
                    append("&CallNumber=").append(CallNumber).           //图片数量
                    append("&CompanyId=").append(UserInfo[4]);
            client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    String str00=(String)content;
                    if(str00.equals("成功")){
                    }else{
                        menu.MessageTxt(str00,"系统提示");
                    }
                }
                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                    menu.MessageTxt("操作失败","系统提醒");
                }
            });
        }catch (Exception e){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    //endregion
    //endregion

    //region 教程模式
    public void Steps_manage(){
        // Only the DisplayDeal tutorial has steps here; in other modes the Next button does
        // nothing.
        if(TeachingModeId== Machine_Teach_ID.DisplayDeal){
            Steps_01();
        }
    }

    //新增订单
    public void Steps_01(){
        // Each Next tap runs the step at index Steps once: it sets the message and animates a
        // pointer over one view. Most callbacks then fill in sample text and advance Steps; step 0
        // advances only when the customer picker returns.
        try {
            // Stepsing stays true until the running animation's callback clears it, so taps during
            // an animation are ignored.
            if(Stepsing){return;}//防多次
            Stepsing=true;
            switch (Steps){
                // Step 0 points at the customer view; the user must pick a customer for Steps to
                // move on.
                case 0:
                    teachingmode_msg.setText("选择客户");
                    machine_teach.setViewAnimation(manage_03_27_01_03,3,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                        }
                    });
                    break;
                // From step 1 on, the callback writes a fixed sample value into the field it
                // pointed at, so the user need not type.
                case 1:
                    teachingmode_msg.setText("输入协议名称");
                    machine_teach.setViewAnimation(manage_03_27_01_01,3,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            manage_03_27_01_01.setText("2024陈列协议");
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 2:
                    teachingmode_msg.setText("输入陈列位置");
                    machine_teach.setViewAnimation(manage_03_27_01_05,3,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            manage_03_27_01_05.setText("A区域");
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 3:
                    teachingmode_msg.setText("输入陈列面积");
                    machine_teach.setViewAnimation(manage_03_27_01_06,3,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            manage_03_27_01_06.setText("10平米");
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 4:
                    teachingmode_msg.setText("输入陈列月租");
                    machine_teach.setViewAnimation(manage_03_27_01_07,3,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            manage_03_27_01_07.setText("500元");
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 5:
                    teachingmode_msg.setText("输入共计费用");
                    machine_teach.setViewAnimation(manage_03_27_01_08,3,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            manage_03_27_01_08.setText("6000元");
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 6:
                    teachingmode_msg.setText("费用支付方法");
                    machine_teach.setViewAnimation(manage_03_27_01_09,3,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            manage_03_27_01_09.setText("预付50%,余款到期结清");
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                // The date steps write fixed sample dates directly instead of opening a picker.
                case 7:
                    teachingmode_msg.setText("选择开始日期");
                    machine_teach.setViewAnimation(manage_03_27_01_10,3,false,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            manage_03_27_01_10.setText("2024-01-01");
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 8:
                    teachingmode_msg.setText("选择结束日期");
                    machine_teach.setViewAnimation(manage_03_27_01_11,3,false,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            manage_03_27_01_11.setText("2024-12-31");
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 9:
                    // Scrolls so the bottom of the form is in view: content 2400 px tall in a 1600
                    // px viewport scrolls to 800, and content shorter than the viewport is left
                    // alone.
                    LinearLayout linearLayout = (LinearLayout)manage_03_27_01_ScrollView.getChildAt(0);
                    int scrollAmount = linearLayout.getBottom() - manage_03_27_01_ScrollView.getHeight();
                    if(scrollAmount>0){
                        manage_03_27_01_ScrollView.scrollTo(0,scrollAmount);
                    }
                    teachingmode_msg.setText("选择签订日期");
                    machine_teach.setViewAnimation(manage_03_27_01_12,3,false,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            manage_03_27_01_12.setText("2024-01-01");
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 10:
                    // Photo steps 10 to 13 only point at each selector; images are added only if
                    // the user actually picks them.
                    teachingmode_msg.setText("选择环境图片");
                    machine_teach.setViewAnimation(manage_03_27_01_13_Select,-1,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 11:
                    teachingmode_msg.setText("选择协议图片");
                    machine_teach.setViewAnimation(manage_03_27_01_15_Select,-1,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 12:
                    teachingmode_msg.setText("选择补充协议图片");
                    machine_teach.setViewAnimation(manage_03_27_01_16_Select,-1,true,0,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 13:
                    teachingmode_msg.setText("选择验收图片");
                    machine_teach.setViewAnimation(manage_03_27_01_14_Select,-1,true,-50,0,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 14:
                    // Points at the save layout; the tutorial continues whether or not the user
                    // saves, and step 16 checks the outcome.
                    teachingmode_msg.setText("点击保存");
                    machine_teach.setViewAnimation(manage_03_27_01_Modify,-1,true,0,50,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                case 15:
                    teachingmode_msg.setText("点击协商");
                    machine_teach.setViewAnimation(manage_03_27_01_Submit,-1,true,0,50,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing=false;
                            Steps++;
                        }
                    });
                    break;
                // Step 16 continues only if a save produced a document number and the status now
                // reads 协商中; otherwise it shows a stop message, labels Next 完成 and jumps to step
                // 18 so the next tap closes the screen.
                case 16:
                    // 检查合同状态
                    if (manage_03_27_01_00.getText().toString().equals("null")||
                            manage_03_27_01_00.getText().toString().equals("") ) {
                        teachingmode_msg.setText("未提交,教程模式将中断");
                        teachingmode_Next_Txt.setText("完成");
                        Stepsing = false;
                        Steps=18;
                        return;
                    }
                    if(!manage_03_27_01_04.getText().toString().contains("协商中")){
                        teachingmode_msg.setText("未提交,教程模式将中断");
                        teachingmode_Next_Txt.setText("完成");
                        Stepsing = false;
                        Steps=18;
                        return;
                    }
                    // Points at the submit layout, which is labelled 提交 in the negotiating status.
                    teachingmode_msg.setText("点击提交按钮");
                    machine_teach.setViewAnimation(manage_03_27_01_Submit,-1,true,0,50,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            teachingmode_Next_Txt.setText("完成");
                            Stepsing = false;
                            Steps++;
                        }
                    });
                    break;
                // Step 17 requires the 待审核 status, reached by submitting in step 16; any other
                // status stops the tutorial the same way as step 16.
                case 17:
                    // 检查合同状态
                    if (!manage_03_27_01_04.getText().toString().contains("待审核")) {
                        teachingmode_msg.setText("未提交,教程模式将中断");
                        teachingmode_Next_Txt.setText("完成");
                        Stepsing = false;
                        Steps=18;
                        return;
                    }
                    teachingmode_msg.setText("点击审核按钮");
                    // The Examine layout is only shown when permission[132] is 1, but the step
                    // points at it in every case.
                    machine_teach.setViewAnimation(manage_03_27_01_Examine,-1,true,0,50,false,new Machine_Teach_Handler(){
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            teachingmode_Next_Txt.setText("完成");
                            Stepsing = false;
                            Steps++;
                        }
                    });
                    break;
                case 18:
                    // Step 18 ends the tutorial for both the normal path and the early stops.
                    finish();
                    break;
            }
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"提示");
        }
    }
    //endregion
}
