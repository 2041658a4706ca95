/*
 * Activity that shows one document with header fields and a list of item lines, lets the user
 * build or edit it while its status text is "保存单据", and then drives status actions (submit,
 * examine, reverse, reject) and deletion through Data_03_03. onCreate reads the caller's user,
 * system and permission arrays, picks the normal or teaching layout, and initialization wires the
 * views and either loads an existing document by MaterialId or starts a blank one. Every
 * successful write ends in Get_main_listDetail, which reloads the document and rebuilds header
 * texts, totals, the line list and the visible action buttons. The line editor panel is filled
 * either from a tapped row or from child activity results in onActivityResult, and in-screen
 * overlays fill its packing, warehouse and location fields. Change records that something was
 * written and is returned to the caller with result code 2.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import static com.lantaza.dsm.backstage.function.menu.PlaySound;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_03_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_03_list;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_49;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_50;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_59;
import com.lantaza.dsm.dsmst.datasever.Data_03_03;
import com.lantaza.dsm.dsmst.datasever.Data_03_49;
import com.lantaza.dsm.dsmst.datasever.Data_03_50;
import com.lantaza.dsm.dsmst.datasever.Data_03_59;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class managel_03_03_01 extends ActionBarActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener {
    /**
     * Caller-supplied user values; index 0 is passed as the user argument to every data call made
     * here, and index 2 is joined with index 0 as "name(id)" to form the creator text of a new
     * document.
     */
    String[] UserInfo;
    /**
     * Caller-supplied system values, forwarded unchanged to child activities; index 1 is also
     * passed to ShowImg as its "Url" extra when a row image is tapped.
     */
    String[] SystemInfo;
    /**
     * Permission values from the caller; this screen only forwards them to the menu helper and to
     * child activities.
     */
    int[] permission;
    /**
     * Section label handed to menu.onClick_toALL on every bottom menu tap, identifying this
     * screen's section to the helper.
     */
    String thisclass="管理";
    /**
     * Data access for document headers and lines; created in initialization, so it stays null
     * until onCreate reaches that call.
     */
    Data_03_03 data_03_03;
    /**
     * The Intent that launched this screen; initialization reads the "MaterialId" extra from it,
     * so nothing may overwrite this field before then.
     */
    Intent Intent00;
    /**
     * Number of the document being shown: read from the launching Intent, replaced by the id
     * returned when a document is created, reloaded by Get_main_listDetail and sent as "SourceNo"
     * to the print screen.
     */
    String MaterialId;
    /**
     * Set to true after a successful write; back navigation and document deletion put it in the
     * result Intent under "Change" with result code 2 so the caller knows to refresh.
     */
    boolean Change=false;
    /**
     * Preview setting read in initialization; only the value 1 makes each line row try to load a
     * local preview image.
     */
    int PreviewBitmapCode=1;
    /**
     * Shared helper used for bottom menu navigation and for every message box shown on validation
     * and error paths.
     */
    menu menu;
    /**
     * Header views: 00 holds the document number, 01 the header date, 02 the status badge, 03 and
     * 04 the counterparty id and name from request 8, 05 the creator text, and 23 and 24 the total
     * quantity and amount computed on each reload.
     */
    TextView managel_03_03_01_00,managel_03_03_01_01,managel_03_03_01_02,managel_03_03_01_03,managel_03_03_01_04,managel_03_03_01_05,managel_03_03_01_06,managel_03_03_01_07,managel_03_03_01_08,managel_03_03_01_23,managel_03_03_01_24;
    /**
     * Header of the loaded document; getT05002 is its status text, and every editing action
     * compares it with "保存单据" before doing anything, so it must hold a value by the time the user
     * can tap.
     */
    Machine_03_03_list DocumentInfo_03;
    /**
     * Labels inside the action buttons; only the Modify label is changed, to "修改", when an
     * existing document is opened.
     */
    TextView managel_03_03_01_Modify_txt,managel_03_03_01_Submit_txt,managel_03_03_01_Delete_txt,managel_03_03_01_Examine_txt,managel_03_03_01_Approval_txt,managel_03_03_01_Reject_txt;
    /**
     * Spacer views beside each action button; they are resized together with their buttons so a
     * hidden button leaves no gap in the row.
     */
    TextView managel_03_03_01_Modify_seat,managel_03_03_01_Submit_seat,managel_03_03_01_Delete_seat,managel_03_03_01_Examine_seat,managel_03_03_01_Approval_seat,managel_03_03_01_Reject_seat;
    /**
     * Action buttons whose visibility and size Get_main_listDetail sets from the status text;
     * Print is only shown for an approved document.
     */
    LinearLayout managel_03_03_01_Modify,managel_03_03_01_Submit,managel_03_03_01_Delete,managel_03_03_01_Examine,managel_03_03_01_Approval,managel_03_03_01_Reject,managel_03_03_01_Print;
    /**
     * Text size read in initialization and applied to the header and editor fields.
     */
    float Interface_Font_Size=12;
    /**
     * Editor panel for one line; shown when a row is tapped or a product comes back from the
     * picker, and hidden by its close button, by the submit and delete confirm dialogs, and when
     * the line is saved through a new document.
     */
    LinearLayout managel_03_03_01_NewRecord;
    /**
     * Editor fields: 01 is the line number, where the text "null" marks a line not yet saved; 02
     * the product id; 11 and 12 the location id and name; 22 the warehouse id; 24 to 26 are preset
     * to "0" for new lines.
     */
    TextView managel_03_03_01_NewRecord_01,managel_03_03_01_NewRecord_02,managel_03_03_01_NewRecord_07,managel_03_03_01_NewRecord_08,managel_03_03_01_NewRecord_09,managel_03_03_01_NewRecord_10,managel_03_03_01_NewRecord_11,managel_03_03_01_NewRecord_12,managel_03_03_01_NewRecord_22,managel_03_03_01_NewRecord_24,managel_03_03_01_NewRecord_25,managel_03_03_01_NewRecord_26;
    /**
     * Editor fields: 03 product name, 04 and 05 the chosen packing option's first and second
     * parts, 21 the production date, 23 the warehouse name, and Last the last recorded price,
     * which copies into the price box when tapped.
     */
    TextView managel_03_03_01_NewRecord_03,managel_03_03_01_NewRecord_04,managel_03_03_01_NewRecord_05,managel_03_03_01_NewRecord_21,managel_03_03_01_NewRecord_23,managel_03_03_01_NewRecord_Last;
    /**
     * Caption beside the last-price value; shown and hidden together with it.
     */
    TextView managel_03_03_01_NewRecord_Last_txt;
    /**
     * Text on the production date icon, set once in initialization to today's day of the month.
     */
    TextView managel_03_03_01_NewRecord_21_ico_txt;
    /**
     * Quantity minus and plus buttons and the icon that opens the production-date picker.
     */
    LinearLayout managel_03_03_01_NewRecord_20_sub,managel_03_03_01_NewRecord_20_add,managel_03_03_01_NewRecord_21_ico;
    /**
     * Editable fields: 06 is the price, 19 a free text value sent with the line, and 20 the
     * quantity; 06 and 20 must pass FlieSever.isNumeric before any line save.
     */
    EditText managel_03_03_01_NewRecord_06,managel_03_03_01_NewRecord_19,managel_03_03_01_NewRecord_20;
    String qrcoderesult="null";
    ListView managel_03_03_01_Detail_ListView;
    /**
     * Lines of the loaded document; Get_main_listDetail replaces the whole list with the fetched
     * header's detail list, and both the row adapter and the row tap handlers index into it by
     * position.
     */
    List<Machine_03_03_detail> PersonDetail = new ArrayList<Machine_03_03_detail>();
    /**
     * Text size for the generated line rows, read in initialization.
     */
    float Detail_Font_Size=12;
    /**
     * Adapter for the line list; it reads PersonDetail on every call instead of holding its own
     * copy, so replacing the list is enough before reattaching it.
     */
    BaseAdapter mbaseAdapter = new Myadapter_mainlist();
    /**
     * Used only by Qrcode to check the camera permission before the scanner is launched.
     */
    PermissionList permissionList = new PermissionList(this);
    /**
     * Packing option overlay; its container below is cleared and rebuilt from a comma-separated
     * option string each time a product is chosen or a line is opened.
     */
    LinearLayout managel_03_03_01_UnitInfo;
    LinearLayout managel_03_03_01_UnitInfo_ListView;
    /**
     * Warehouse picker overlay and its list; tapping a row copies the warehouse id and name into
     * editor fields 22 and 23.
     */
    LinearLayout managel_03_03_01_WarehouseInfo;
    TextView managel_03_03_01_WarehouseInfo_KeyWord;
    ListView managel_03_03_01_WarehouseInfo_ListView;
    /**
     * Warehouses shown in the picker; Get_main_listWarehouseInfo swaps in a new list object, which
     * the adapter picks up because it reads this field on each call.
     */
    List<Machine_03_50> PersonWarehouseInfo = new ArrayList<Machine_03_50>();
    BaseAdapter mbaseAdapterWarehouseInfo = new Myadapter_mainlistWarehouseInfo();
    TextView managel_03_03_01_CustomerInfo_KeyWord;
    /**
     * Status action chosen by the user ("提交", "审核", "反审核" or "驳回"); it must be set before
     * onStatusDetail, which puts it in the prompt and sends it as the second request value.
     */
    String Operation = "";
    /**
     * Selects which field receives the next picked date in onDateSet: 0 for the line's production
     * date, 1 for the header date.
     */
    int SelectDate =0;
    /**
     * Storage location overlay; its close button and the container that receives the grid built by
     * Createmodel_00 follow.
     */
    LinearLayout managel_03_03_01_WarehousePosition_main_00;
    LinearLayout managel_03_03_01_WarehousePosition_main_close;
    LinearLayout managel_03_03_01_WarehousePosition_main_01;

    /**
     * Reads the caller's arrays and TeachingModeId from the Intent, sets either the normal layout
     * or the teaching wrapper, and only then runs initialization, which depends on the content
     * view already being in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);
        // 0 is the default when the extra is absent; the value is compared with
        // Machine_Teach_ID.Normal to choose the layout and is forwarded to every child screen.
        TeachingModeId =Intent00.getIntExtra("TeachingModeId", 0);//是否启动教学模式


        // Teaching mode uses a wrapper layout and inflates this screen's own layout into its
        // include container, so every later findViewById still finds the same views.
        if(TeachingModeId!=Machine_Teach_ID.Normal) { //教学模式
            setContentView(R.layout.teachingmode);
            teachingmode_main =(FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include =(LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next =(LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt =(TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg =(TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand =(TextView) findViewById(R.id.teachingmode_hand);
            // Each Next tap asks Steps_manage to run the next tutorial step.
            teachingmode_Next.setOnClickListener(new View.OnClickListener(){
                public void onClick(View view){
                    Steps_manage();
                }
            });

            teachingmode_include.removeAllViews();  //清空所有的子视图
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_03_01, teachingmode_include, false));
            // The tutorial helper receives the hand, Next and message views that it animates and
            // updates during each step.
            machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);

        }else{
            setContentView(R.layout.managel_03_03_01);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));//选中图标
        }

        // Must run after setContentView above, since it looks up every view of the screen by id.
        initialization();
        // Bottom menu items are routed through onClick to menu.onClick_toALL with their section
        // label.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

    }

    /**
     * Back closes the screen and returns result code 2 with "Change" only when a write happened;
     * otherwise no result is set and the caller sees the default canceled result. Every key
     * returns false, so keys other than back are left unhandled here.
     */
    @Override //返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Change == true){
                Intent Intent01 = new Intent();
                Intent01.putExtra("Change", Change);//数据
                setResult(2, Intent01);
            }
            finish();
        }
        return false;
    }

    /**
     * Receives both bottom menu taps and every action view registered in initialization: menu ids
     * go to the menu helper, and then every click, menu ones included, is passed to onOperation,
     * which ignores ids it does not list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ty_manage_menu00://首页
                menu.onClick_toALL(view,"推荐",thisclass);
                break;
            case R.id.ty_manage_menu02://概览
                menu.onClick_toALL(view,"概览",thisclass);
                break;
            case R.id.ty_manage_menu03://管理
                menu.onClick_toALL(view,"管理",thisclass);
                break;
            case R.id.ty_manage_menu04://我的
                menu.onClick_toALL(view,"我的",thisclass);
                break;
        }
        onOperation(view);
    }

    /**
     * Closes the screen without setting any result.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    /**
     * Dispatches taps on this screen's own views. Most editing actions first require the status
     * text "保存单据" and show "非编辑状态" otherwise. Header actions go to onSubmitBill, onStatusDetail
     * and onDeleteBill, line actions to onSubmitDetail and onDeleteDetail, and pickers either open
     * child activities for a result or show in-screen overlays.
     */
    public void onOperation(View v) {//当前操作
        switch (v.getId()) {
            case R.id.managel_03_03_01_Modify://修改
                onSubmitBill();
                break;
            case R.id.managel_03_03_01_Submit://提交
                // Operation is set before onStatusDetail runs, because that method reads it both
                // for the prompt text and for the request it sends.
                Operation = "提交";
                onStatusDetail();
                break;
            case R.id.managel_03_03_01_Examine://审核
                Operation = "审核";
                onStatusDetail();
                break;
            case R.id.managel_03_03_01_Approval://反审核
                Operation = "反审核";
                onStatusDetail();
                break;
            case R.id.managel_03_03_01_Reject://驳回
                Operation = "驳回";
                onStatusDetail();
                break;
            case R.id.managel_03_03_01_Delete://作废
                onDeleteBill();
                break;
            case R.id.managel_03_03_01_04://客户
                    // The counterparty can only be changed while the document is in the editable
                    // status.
                    if (!DocumentInfo_03.getT05002().equals("保存单据")) {
                        menu.MessageTxt("非编辑状态", "系统提示");
                        return;
                    }
                    // This local shadows the Intent00 field, and because every case shares one
                    // switch block, the later Print and AddProduct cases assign to this local too,
                    // leaving the launching Intent in the field untouched.
                    Intent Intent00 = new Intent(this, managel_03_55_00.class);
                    Intent00.putExtra("UserInfo", UserInfo);//数据
                    Intent00.putExtra("SystemInfo", SystemInfo);//数据
                    Intent00.putExtra("permission", permission);//数据
                    Intent00.putExtra("CallModule", "采购单");//呼叫模块
                    Intent00.putExtra("TeachingModeId", TeachingModeId);//是否启动教学模式
                    // Request code 8: onActivityResult writes the returned id and name into header
                    // fields 03 and 04.
                    startActivityForResult(Intent00, 8);//启动等待
                break;
            case R.id.managel_03_03_01_Print://打印
                Intent00 = new Intent(this, managel_03_20_00.class);//活动
                Intent00.putExtra("UserInfo", UserInfo);//数据
                Intent00.putExtra("SystemInfo", SystemInfo);//数据
                Intent00.putExtra("permission", permission);//数据
                Intent00.putExtra("CallModule", "打印标签");//呼叫模块
                Intent00.putExtra("SourceNo", MaterialId);//单号编号
                Intent00.putExtra("TeachingModeId", TeachingModeId);//是否启动教学模式
                // Request code 6 has no branch in onActivityResult, so nothing on this screen
                // changes when the print screen returns.
                startActivityForResult(Intent00, 6);//启动等待
                break;
            case R.id.managel_03_03_01_01://日期
                    final Calendar calendar = Calendar.getInstance();
                    // The picker opens on today's date and reports back through onDateSet on this
                    // activity.
                    DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dialog.show();
                    // Set after show(), which is still in time because onDateSet only runs once
                    // the user confirms a date.
                    SelectDate = 1;
                break;
            case R.id.managel_03_03_01_AddProduct_Qrcode://新增产品
                if (!DocumentInfo_03.getT05002().equals("保存单据"))
                {
                    menu.MessageTxt("非编辑状态", "系统提示");
                    return;
                }
                // A successful scan comes back as request 2, whose result is forwarded to the
                // product picker.
                Qrcode();
                break;
            case R.id.managel_03_03_01_AddProduct://新增产品
                if (!DocumentInfo_03.getT05002().equals("保存单据"))
                {
                    menu.MessageTxt("非编辑状态", "系统提示");
                    return;
                }
                // A counterparty must be chosen first; the last-price lookup made after a product
                // is picked reads header field 03.
                if (managel_03_03_01_04.getText().toString().equals("")){
                    menu.MessageTxt("请选择客户", "提示");
                    return;
                }
                Intent00 = new Intent(this, managel_03_49_00.class);
                Intent00.putExtra("UserInfo", UserInfo);//数据
                Intent00.putExtra("SystemInfo", SystemInfo);//数据
                Intent00.putExtra("permission", permission);//数据
                Intent00.putExtra("CallModule", "采购单");//呼叫模块
                Intent00.putExtra("TeachingModeId", TeachingModeId);//是否启动教学模式
                // Request code 33: onActivityResult fills the editor with the chosen product and
                // opens it.
                startActivityForResult(Intent00, 33);//启动等待
                break;
            case R.id.managel_03_03_01_NewRecord_Last: //填充单价
                // Copies the shown last price text into the price box.
                managel_03_03_01_NewRecord_06.setText(managel_03_03_01_NewRecord_Last.getText());
                break;
            case R.id.managel_03_03_01_NewRecord_20_sub://数量-
                // Non-numeric text resets to 1; numeric text is lowered by 1 only when above 1, so
                // 3 becomes 2 and 1 stays 1, while 1.5 is lowered to 0.5 before formatting. Sound
                // and a 100 ms vibration play only when the text changes.
                if (FlieSever.isNumeric(managel_03_03_01_NewRecord_20.getText().toString())) {
                    if (Double.valueOf(managel_03_03_01_NewRecord_20.getText().toString())>1) {
                        managel_03_03_01_NewRecord_20.setText((FlieSever.GetSplitDouble(Double.valueOf((Double.valueOf(managel_03_03_01_NewRecord_20.getText().toString()) - 1))) + ""));
                        PlaySound(this, R.raw.button_sub);//播放
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                    }
                }else{
                    managel_03_03_01_NewRecord_20.setText("1");
                    PlaySound(this, R.raw.button_sub);//播放
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                }
                break;
            case R.id.managel_03_03_01_NewRecord_20_add://数量+
                if (FlieSever.isNumeric(managel_03_03_01_NewRecord_20.getText().toString())) {
                    // Numeric text is raised by 1 and formatted through FlieSever.GetSplitDouble;
                    // any other text becomes 1. Sound and vibration play in both cases.
                    managel_03_03_01_NewRecord_20.setText((FlieSever.GetSplitDouble(Double.valueOf((Double.valueOf(managel_03_03_01_NewRecord_20.getText().toString()) + 1))) + ""));
                }else{
                    managel_03_03_01_NewRecord_20.setText("1");
                }
                PlaySound(this, R.raw.button_add);//播放
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                break;
            case R.id.managel_03_03_01_NewRecord_21_ico://生产日期
            // Both the date icon and the date field open the same picker.
            case R.id.managel_03_03_01_NewRecord_21:
                final Calendar calendar00 = Calendar.getInstance();
                DatePickerDialog dialog00 = new DatePickerDialog(this, this, calendar00.get(Calendar.YEAR), calendar00.get(Calendar.MONTH), calendar00.get(Calendar.DAY_OF_MONTH));
                dialog00.show();
                // 0 routes the picked date to the line's production date in onDateSet.
                SelectDate = 0;
                break;
            case R.id.managel_03_03_01_NewRecord_23://仓库
                if (!DocumentInfo_03.getT05002().equals("保存单据"))
                {
                    menu.MessageTxt("非编辑状态", "系统提示");
                    return;
                }
                // Shows the warehouse overlay and reloads the full list each time it opens.
                managel_03_03_01_WarehouseInfo.setVisibility(View.VISIBLE);
                Get_main_listWarehouseInfo("");
                break;
            case R.id.managel_03_03_01_NewRecord_12://库位
                if (!DocumentInfo_03.getT05002().equals("保存单据"))
                {
                    menu.MessageTxt("非编辑状态", "系统提示");
                    return;
                }
                // A location can only be chosen once a warehouse id is set; both the empty text
                // and the text "null" count as unset.
                if (managel_03_03_01_NewRecord_22.getText().toString().equals("") || managel_03_03_01_NewRecord_22.getText().toString().equals("null"))
                {
                    menu.MessageTxt("请选择仓库", "系统提示");
                }else {
                    managel_03_03_01_WarehousePosition_main_00.setVisibility(View.VISIBLE);
                    Get_main_listWarehousePosition(managel_03_03_01_NewRecord_22.getText().toString());
                }
                break;
            case R.id.managel_03_03_01_NewRecord_Submit://新增提交
                if (!DocumentInfo_03.getT05002().equals("保存单据"))
                {
                    menu.MessageTxt("非编辑状态", "系统提示");
                    return;
                }
                // Only the empty warehouse id is rejected at this point; the location picker also
                // rejects the text "null".
                if (managel_03_03_01_NewRecord_22.getText().toString().equals("")) {
                    menu.MessageTxt("请选择仓库", "提示");
                    return;
                }
                onSubmitDetail();
                break;
            case R.id.managel_03_03_01_NewRecord_Delete://新增删除
                if (!DocumentInfo_03.getT05002().equals("保存单据"))
                {
                    menu.MessageTxt("非编辑状态", "系统提示");
                    return;
                }
                onDeleteDetail();
                break;
            case R.id.managel_03_03_01_NewRecord_Close: //新增关闭
                // Closing only hides the panel; its fields keep their text until a new product or
                // tapped row refills them.
                managel_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
                break;
            case R.id.managel_03_03_01_WarehouseInfo_Close: //仓库关闭
                managel_03_03_01_WarehouseInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.managel_03_03_01_UnitInfo_Close: //单位关闭
                managel_03_03_01_UnitInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.managel_03_03_01_WarehousePosition_main_close://库位关闭
                managel_03_03_01_WarehousePosition_main_00.setVisibility(View.INVISIBLE);
                break;
        }
    }
    /**
     * Reads display settings, registers click handlers, looks up views, applies font sizes, and
     * then decides from the "MaterialId" extra whether to load an existing document or start a
     * blank one.
     */
    public void initialization(){
        data_03_03=new Data_03_03(this);
        // Stored preview setting; only the value 1 turns on local preview images in line rows.
        PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);
        Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size=FlieSever.ReadFontSize(this);
        findViewById(R.id.managel_03_03_01_Modify).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_Submit).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_Delete).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_Examine).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_Approval).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_Reject).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_Print).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_04).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_AddProduct).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_NewRecord_Submit).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_NewRecord_Close).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_NewRecord_Delete).setOnClickListener(this);

        findViewById(R.id.managel_03_03_01_NewRecord_23).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_NewRecord_21).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_01).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_AddProduct_Qrcode).setOnClickListener(this);

        managel_03_03_01_NewRecord=(LinearLayout) findViewById(R.id.managel_03_03_01_NewRecord);
        managel_03_03_01_WarehouseInfo=(LinearLayout) findViewById(R.id.managel_03_03_01_WarehouseInfo);
        findViewById(R.id.managel_03_03_01_UnitInfo_Close).setOnClickListener(this);
        managel_03_03_01_UnitInfo=(LinearLayout) findViewById(R.id.managel_03_03_01_UnitInfo);
        managel_03_03_01_UnitInfo_ListView=(LinearLayout) findViewById(R.id.managel_03_03_01_UnitInfo_ListView);
        managel_03_03_01_Modify=(LinearLayout) findViewById(R.id.managel_03_03_01_Modify);
        managel_03_03_01_Submit=(LinearLayout) findViewById(R.id.managel_03_03_01_Submit);
        managel_03_03_01_Delete=(LinearLayout) findViewById(R.id.managel_03_03_01_Delete);
        managel_03_03_01_Examine=(LinearLayout) findViewById(R.id.managel_03_03_01_Examine);
        managel_03_03_01_Approval=(LinearLayout) findViewById(R.id.managel_03_03_01_Approval);
        managel_03_03_01_Reject=(LinearLayout) findViewById(R.id.managel_03_03_01_Reject);
        managel_03_03_01_Print=(LinearLayout) findViewById(R.id.managel_03_03_01_Print);
        managel_03_03_01_Modify_txt=(TextView) findViewById(R.id.managel_03_03_01_Modify_txt);
        managel_03_03_01_Submit_txt=(TextView) findViewById(R.id.managel_03_03_01_Submit_txt);
        managel_03_03_01_Delete_txt=(TextView) findViewById(R.id.managel_03_03_01_Delete_txt);
        managel_03_03_01_Examine_txt=(TextView) findViewById(R.id.managel_03_03_01_Examine_txt);
        managel_03_03_01_Approval_txt=(TextView) findViewById(R.id.managel_03_03_01_Approval_txt);
        managel_03_03_01_Reject_txt=(TextView) findViewById(R.id.managel_03_03_01_Reject_txt);

        managel_03_03_01_Modify_seat=(TextView) findViewById(R.id.managel_03_03_01_Modify_seat);
        managel_03_03_01_Submit_seat=(TextView) findViewById(R.id.managel_03_03_01_Submit_seat);
        managel_03_03_01_Delete_seat=(TextView) findViewById(R.id.managel_03_03_01_Delete_seat);
        managel_03_03_01_Examine_seat=(TextView) findViewById(R.id.managel_03_03_01_Examine_seat);
        managel_03_03_01_Approval_seat=(TextView) findViewById(R.id.managel_03_03_01_Approval_seat);
        managel_03_03_01_Reject_seat=(TextView) findViewById(R.id.managel_03_03_01_Reject_seat);

        managel_03_03_01_00=(TextView) findViewById(R.id.managel_03_03_01_00);
        managel_03_03_01_01=(TextView) findViewById(R.id.managel_03_03_01_01);
        managel_03_03_01_02=(TextView) findViewById(R.id.managel_03_03_01_02);
        managel_03_03_01_03=(TextView) findViewById(R.id.managel_03_03_01_03);
        managel_03_03_01_04=(TextView) findViewById(R.id.managel_03_03_01_04);
        managel_03_03_01_05=(TextView) findViewById(R.id.managel_03_03_01_05);
        managel_03_03_01_06=(TextView) findViewById(R.id.managel_03_03_01_06);
        managel_03_03_01_07=(TextView) findViewById(R.id.managel_03_03_01_07);
        managel_03_03_01_08=(TextView) findViewById(R.id.managel_03_03_01_08);
        managel_03_03_01_23=(TextView) findViewById(R.id.managel_03_03_01_23);
        managel_03_03_01_24=(TextView) findViewById(R.id.managel_03_03_01_24);

        managel_03_03_01_NewRecord_01=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_01);
        managel_03_03_01_NewRecord_02=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_02);
        managel_03_03_01_NewRecord_07=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_07);
        managel_03_03_01_NewRecord_08=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_08);
        managel_03_03_01_NewRecord_09=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_09);
        managel_03_03_01_NewRecord_10=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_10);
        managel_03_03_01_NewRecord_11=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_11);
        managel_03_03_01_NewRecord_12=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_12);
        managel_03_03_01_NewRecord_22=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_22);
        managel_03_03_01_NewRecord_24=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_24);
        managel_03_03_01_NewRecord_25=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_25);
        managel_03_03_01_NewRecord_26=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_26);

        managel_03_03_01_NewRecord_03=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_03);
        managel_03_03_01_NewRecord_04=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_04);
        managel_03_03_01_NewRecord_05=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_05);
        managel_03_03_01_NewRecord_06=(EditText) findViewById(R.id.managel_03_03_01_NewRecord_06);
        managel_03_03_01_NewRecord_19=(EditText) findViewById(R.id.managel_03_03_01_NewRecord_19);
        managel_03_03_01_NewRecord_20=(EditText) findViewById(R.id.managel_03_03_01_NewRecord_20);
        managel_03_03_01_NewRecord_21=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_21);
        managel_03_03_01_NewRecord_23=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_23);

        managel_03_03_01_NewRecord_Last=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_Last);
        managel_03_03_01_NewRecord_Last_txt=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_Last_txt);
        findViewById(R.id.managel_03_03_01_NewRecord_Last).setOnClickListener(this);

        managel_03_03_01_NewRecord_20_sub=(LinearLayout) findViewById(R.id.managel_03_03_01_NewRecord_20_sub);
        managel_03_03_01_NewRecord_20_add=(LinearLayout) findViewById(R.id.managel_03_03_01_NewRecord_20_add);
        managel_03_03_01_NewRecord_21_ico=(LinearLayout) findViewById(R.id.managel_03_03_01_NewRecord_21_ico);
        findViewById(R.id.managel_03_03_01_NewRecord_20_sub).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_NewRecord_20_add).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_NewRecord_21_ico).setOnClickListener(this);

        managel_03_03_01_NewRecord_21_ico_txt=(TextView) findViewById(R.id.managel_03_03_01_NewRecord_21_ico_txt);
        // The icon shows only the two-digit day of today's date.
        SimpleDateFormat df = new SimpleDateFormat("dd");
        managel_03_03_01_NewRecord_21_ico_txt.setText(df.format(new Date()));

        managel_03_03_01_Detail_ListView=(ListView) findViewById(R.id.managel_03_03_01_Detail_ListView);
        managel_03_03_01_WarehouseInfo_ListView=(ListView) findViewById(R.id.managel_03_03_01_WarehouseInfo_ListView);
        managel_03_03_01_WarehouseInfo_ListView.setAdapter(mbaseAdapterWarehouseInfo);
        findViewById(R.id.managel_03_03_01_WarehouseInfo_Close).setOnClickListener(this);

        managel_03_03_01_WarehousePosition_main_00=(LinearLayout) findViewById(R.id.managel_03_03_01_WarehousePosition_main_00);
        managel_03_03_01_WarehousePosition_main_01=(LinearLayout) findViewById(R.id.managel_03_03_01_WarehousePosition_main_01);
        managel_03_03_01_WarehousePosition_main_close=(LinearLayout) findViewById(R.id.managel_03_03_01_WarehousePosition_main_close);
        findViewById(R.id.managel_03_03_01_NewRecord_12).setOnClickListener(this);
        findViewById(R.id.managel_03_03_01_WarehousePosition_main_close).setOnClickListener(this);

        managel_03_03_01_00.setTextSize(Interface_Font_Size);
        managel_03_03_01_01.setTextSize(Interface_Font_Size);
        managel_03_03_01_02.setTextSize(Interface_Font_Size);
        managel_03_03_01_03.setTextSize(Interface_Font_Size);
        managel_03_03_01_04.setTextSize(Interface_Font_Size);
        managel_03_03_01_05.setTextSize(Interface_Font_Size);
        managel_03_03_01_06.setTextSize(Interface_Font_Size);
        managel_03_03_01_07.setTextSize(Interface_Font_Size);
        managel_03_03_01_08.setTextSize(Interface_Font_Size);
        managel_03_03_01_23.setTextSize(Interface_Font_Size);
        managel_03_03_01_24.setTextSize(Interface_Font_Size);

        managel_03_03_01_NewRecord_01.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_02.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_07.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_08.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_09.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_10.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_11.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_12.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_19.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_22.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_24.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_25.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_26.setTextSize(Interface_Font_Size);

        managel_03_03_01_NewRecord_03.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_04.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_05.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_06.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_20.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_21.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_21_ico_txt.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_23.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_Last.setTextSize(Interface_Font_Size);
        managel_03_03_01_NewRecord_Last_txt.setTextSize(Interface_Font_Size);

        // Action buttons start hidden and Get_main_listDetail shows the right ones once a document
        // is loaded; for a new document none appear, and the first saved line creates the document
        // through onSubmitBillDetail.
        managel_03_03_01_Modify.setVisibility(View.INVISIBLE);
        managel_03_03_01_Submit.setVisibility(View.INVISIBLE);
        managel_03_03_01_Delete.setVisibility(View.INVISIBLE);
        managel_03_03_01_Examine.setVisibility(View.INVISIBLE);
        managel_03_03_01_Approval.setVisibility(View.INVISIBLE);
        managel_03_03_01_Reject.setVisibility(View.INVISIBLE);
        // Zero width, height and weight collapse a view so it takes no room; INVISIBLE alone would
        // still reserve its space.
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
        params00.height=0;
        params00.width=0;
        params00.weight=0;
        // An absent extra and the text "null" both start a new document; any other value is shown
        // as the number and loaded through Get_main_listDetail.
        if (Intent00.getStringExtra("MaterialId") != null) {
            MaterialId = Intent00.getStringExtra("MaterialId");//读取采购单号;
            if (!MaterialId.equals("null")) {
                managel_03_03_01_00.setText(MaterialId);
                managel_03_03_01_Modify_txt.setText("修改");
                Get_main_listDetail();
            }else{
                // A blank header whose only non-empty string is "保存单据", the same text every
                // editing gate compares getT05002 with, so a new document starts editable; Delete
                // is collapsed because there is nothing to delete yet.
                DocumentInfo_03=new Machine_03_03_list("","","保存单据","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",null);
                managel_03_03_01_Delete.setLayoutParams(params00);
                managel_03_03_01_Delete.setVisibility(View.INVISIBLE);
            }
        }else{
            DocumentInfo_03=new Machine_03_03_list("","","保存单据","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",null);
            managel_03_03_01_Delete.setLayoutParams(params00);
            managel_03_03_01_Delete.setVisibility(View.INVISIBLE);
        }


    }
    /**
     * Fetches the header with its lines for MaterialId and redraws everything from it: header
     * texts, status colour, line list, totals, and which action and add buttons show. Every
     * successful write calls this as its refresh. When the fetch returns null only the list
     * adapter is cleared, and the rest of the screen keeps its previous state.
     */
    private void Get_main_listDetail(){ //获取采购单据详情
        DocumentInfo_03=data_03_03.t05_04_01(MaterialId,UserInfo[0]);
        // Detaching the adapter before PersonDetail is swapped keeps the list from drawing rows
        // while the list it reads is being replaced.
        managel_03_03_01_Detail_ListView.setAdapter(null);
        if (DocumentInfo_03!=null) {
            PersonDetail = DocumentInfo_03.getDetail();
            // The text "null" in any header field is turned into an empty string so it never shows
            // on screen; the same is done for every field of every line below.
            if (DocumentInfo_03.getT05000().toString().equals("null"))
            {
                DocumentInfo_03.setT05000("");
            }
            if (DocumentInfo_03.getT05001().toString().equals("null"))
            {
                DocumentInfo_03.setT05001("");
            }
            if (DocumentInfo_03.getT05002().toString().equals("null"))
            {
                DocumentInfo_03.setT05002("");
            }
            if (DocumentInfo_03.getT05003().toString().equals("null"))
            {
                DocumentInfo_03.setT05003("");
            }
            if (DocumentInfo_03.getT05004().toString().equals("null"))
            {
                DocumentInfo_03.setT05004("");
            }
            if (DocumentInfo_03.getT05005().toString().equals("null"))
            {
                DocumentInfo_03.setT05005("");
            }
            if (DocumentInfo_03.getT05006().toString().equals("null"))
            {
                DocumentInfo_03.setT05006("");
            }
            if (DocumentInfo_03.getT05007().toString().equals("null"))
            {
                DocumentInfo_03.setT05007("");
            }
            if (DocumentInfo_03.getT05008().toString().equals("null"))
            {
                DocumentInfo_03.setT05008("");
            }
            if (DocumentInfo_03.getT05009().toString().equals("null"))
            {
                DocumentInfo_03.setT05009("");
            }
            if (DocumentInfo_03.getT05010().toString().equals("null"))
            {
                DocumentInfo_03.setT05010("");
            }
            if (DocumentInfo_03.getT05011().toString().equals("null"))
            {
                DocumentInfo_03.setT05011("");
            }
            if (DocumentInfo_03.getT05012().toString().equals("null"))
            {
                DocumentInfo_03.setT05012("");
            }
            if (DocumentInfo_03.getT05013().toString().equals("null"))
            {
                DocumentInfo_03.setT05013("");
            }
            if (DocumentInfo_03.getT05014().toString().equals("null"))
            {
                DocumentInfo_03.setT05014("");
            }
            if (DocumentInfo_03.getT05015().toString().equals("null"))
            {
                DocumentInfo_03.setT05015("");
            }
            if (DocumentInfo_03.getT05016().toString().equals("null"))
            {
                DocumentInfo_03.setT05016("");
            }
            if (DocumentInfo_03.getT05017().toString().equals("null"))
            {
                DocumentInfo_03.setT05017("");
            }
            if (DocumentInfo_03.getT05018().toString().equals("null"))
            {
                DocumentInfo_03.setT05018("");
            }
            if (DocumentInfo_03.getT05019().toString().equals("null"))
            {
                DocumentInfo_03.setT05019("");
            }
            if (DocumentInfo_03.getT05020().toString().equals("null"))
            {
                DocumentInfo_03.setT05020("");
            }
            if (DocumentInfo_03.getT05021().toString().equals("null"))
            {
                DocumentInfo_03.setT05021("");
            }
            if (DocumentInfo_03.getT05022().toString().equals("null"))
            {
                DocumentInfo_03.setT05022("");
            }
            if (DocumentInfo_03.getT05023().toString().equals("null"))
            {
                DocumentInfo_03.setT05023("");
            }
            if (DocumentInfo_03.getT05024().toString().equals("null"))
            {
                DocumentInfo_03.setT05024("");
            }
            if (DocumentInfo_03.getT05025().toString().equals("null"))
            {
                DocumentInfo_03.setT05025("");
            }
            if (DocumentInfo_03.getT05026().toString().equals("null"))
            {
                DocumentInfo_03.setT05026("");
            }
            if (DocumentInfo_03.getT05027().toString().equals("null"))
            {
                DocumentInfo_03.setT05027("");
            }
            if (DocumentInfo_03.getT05028().toString().equals("null"))
            {
                DocumentInfo_03.setT05028("");
            }
            if (DocumentInfo_03.getT05029().toString().equals("null"))
            {
                DocumentInfo_03.setT05029("");
            }
            if (DocumentInfo_03.getT05030().toString().equals("null"))
            {
                DocumentInfo_03.setT05030("");
            }
            if (DocumentInfo_03.getT05031().toString().equals("null"))
            {
                DocumentInfo_03.setT05031("");
            }

            // Same normalization for each line, before any line is drawn or summed.
            for (int i=0;i<PersonDetail.size ();i++) {
                if (PersonDetail.get(i).getT06000().toString().equals("null"))
                {PersonDetail.get(i).setT06000("");}
                if (PersonDetail.get(i).getT06001().toString().equals("null"))
                {PersonDetail.get(i).setT06001("");}
                if (PersonDetail.get(i).getT06002().toString().equals("null"))
                {PersonDetail.get(i).setT06002("");}
                if (PersonDetail.get(i).getT06003().toString().equals("null"))
                {PersonDetail.get(i).setT06003("");}
                if (PersonDetail.get(i).getT06004().toString().equals("null"))
                {PersonDetail.get(i).setT06004("");}
                if (PersonDetail.get(i).getT06005().toString().equals("null"))
                {PersonDetail.get(i).setT06005("");}
                if (PersonDetail.get(i).getT06006().toString().equals("null"))
                {PersonDetail.get(i).setT06006("");}
                if (PersonDetail.get(i).getT06007().toString().equals("null"))
                {PersonDetail.get(i).setT06007("");}
                if (PersonDetail.get(i).getT06008().toString().equals("null"))
                {PersonDetail.get(i).setT06008("");}
                if (PersonDetail.get(i).getT06009().toString().equals("null"))
                {PersonDetail.get(i).setT06009("");}
                if (PersonDetail.get(i).getT06010().toString().equals("null"))
                {PersonDetail.get(i).setT06010("");}
                if (PersonDetail.get(i).getT06011().toString().equals("null"))
                {PersonDetail.get(i).setT06011("");}
                if (PersonDetail.get(i).getT06012().toString().equals("null"))
                {PersonDetail.get(i).setT06012("");}
                if (PersonDetail.get(i).getT06013().toString().equals("null"))
                {PersonDetail.get(i).setT06013("");}
                if (PersonDetail.get(i).getT06014().toString().equals("null"))
                {PersonDetail.get(i).setT06014("");}
                if (PersonDetail.get(i).getT06015().toString().equals("null"))
                {PersonDetail.get(i).setT06015("");}
                if (PersonDetail.get(i).getT06016().toString().equals("null"))
                {PersonDetail.get(i).setT06016("");}
                if (PersonDetail.get(i).getT06017().toString().equals("null"))
                {PersonDetail.get(i).setT06017("");}
                if (PersonDetail.get(i).getT06018().toString().equals("null"))
                {PersonDetail.get(i).setT06018("");}
                if (PersonDetail.get(i).getT06019().toString().equals("null"))
                {PersonDetail.get(i).setT06019("");}
                if (PersonDetail.get(i).getT06020().toString().equals("null"))
                {PersonDetail.get(i).setT06020("");}
                if (PersonDetail.get(i).getT06021().toString().equals("null"))
                {PersonDetail.get(i).setT06021("");}
                if (PersonDetail.get(i).getT06022().toString().equals("null"))
                {PersonDetail.get(i).setT06022("");}
                if (PersonDetail.get(i).getT06023().toString().equals("null"))
                {PersonDetail.get(i).setT06023("");}
                if (PersonDetail.get(i).getT06024().toString().equals("null"))
                {PersonDetail.get(i).setT06024("");}
                if (PersonDetail.get(i).getT06025().toString().equals("null"))
                {PersonDetail.get(i).setT06025("");}
                if (PersonDetail.get(i).getT06026().toString().equals("null"))
                {PersonDetail.get(i).setT06026("");}
                if (PersonDetail.get(i).getT06027().toString().equals("null"))
                {PersonDetail.get(i).setT06027("");}
            }

            managel_03_03_01_00.setText(DocumentInfo_03.getT05000());
            managel_03_03_01_01.setText(DocumentInfo_03.getT05001());
            // Spaces pad the status text inside its coloured badge.
            managel_03_03_01_02.setText(" " + DocumentInfo_03.getT05002() + " ");
            managel_03_03_01_03.setText(DocumentInfo_03.getT05003());
            managel_03_03_01_04.setText(DocumentInfo_03.getT05004());
            managel_03_03_01_05.setText(DocumentInfo_03.getT05005());
            managel_03_03_01_06.setText(DocumentInfo_03.getT05006());
            managel_03_03_01_07.setText(DocumentInfo_03.getT05007());
            managel_03_03_01_08.setText(DocumentInfo_03.getT05008());

            // Badge colour follows the status: grey for editable, orange for pending and for
            // rejected, green for approved; any other status keeps whatever colour was set before.
            if (DocumentInfo_03.getT05002().equals("保存单据")) {
                managel_03_03_01_02.setBackgroundColor(Color.rgb(150, 150, 150));//保存单据
            } else if (DocumentInfo_03.getT05002().equals("待审核")) {
                managel_03_03_01_02.setBackgroundColor(Color.rgb(255, 85, 0));//待审核
            } else if (DocumentInfo_03.getT05002().equals("审核不通过")) {
                managel_03_03_01_02.setBackgroundColor(Color.rgb(255, 85, 0));//审核不通过
            } else if (DocumentInfo_03.getT05002().equals("审核通过")) {
                managel_03_03_01_02.setBackgroundColor(Color.rgb(122, 185, 0));//审核通过
            }

            // Totals: quantity is the sum of each line's T06020, amount the sum of price T06006
            // times quantity; lines at 2.5 x 4 and 10 x 1 give a total quantity of 5 and an amount
            // of 20.
            double TotalNumber = 0;
            double TotalMoney=0;
            for (int i = 0; i < PersonDetail.size(); i++) {
                TotalNumber += Double.parseDouble(PersonDetail.get(i).getT06020());
                TotalMoney += (Double.parseDouble(PersonDetail.get(i).getT06006())*Double.parseDouble(PersonDetail.get(i).getT06020()));
            }
            // Reattached only after PersonDetail holds the new lines, so every row is rebuilt from
            // the fresh data.
            managel_03_03_01_Detail_ListView.setAdapter(mbaseAdapter);
            managel_03_03_01_23.setText(FlieSever.GetSplitDouble(TotalNumber) + "");
            managel_03_03_01_24.setText(FlieSever.GetSplitDouble(TotalMoney) + "");

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Sizes are scaled by the full density and only then converted to px.
            float multiple = metrics.density;
            // params00 collapses a view, params01 sizes a button to 60 by 30 dp and params02 a
            // spacer to 10 dp wide; with density 2.0 params01 is 120 by 60 pixels.
            LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams((int) (60 * multiple), (int) (30 * multiple));
            params01.gravity = Gravity.CENTER_VERTICAL;
            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams((int) (10*multiple), LinearLayout.LayoutParams.MATCH_PARENT);

            // Every button is first restored to visible and full size, because a previous reload
            // may have collapsed some; the status branches below then hide whatever does not
            // apply.
            managel_03_03_01_Modify.setVisibility(View.VISIBLE);
            managel_03_03_01_Submit.setVisibility(View.VISIBLE);
            managel_03_03_01_Delete.setVisibility(View.VISIBLE);
            managel_03_03_01_Examine.setVisibility(View.VISIBLE);
            managel_03_03_01_Approval.setVisibility(View.VISIBLE);
            managel_03_03_01_Reject.setVisibility(View.VISIBLE);
            managel_03_03_01_Print.setVisibility(View.INVISIBLE);

            managel_03_03_01_Modify.setLayoutParams(params01);
            managel_03_03_01_Submit.setLayoutParams(params01);
            managel_03_03_01_Delete.setLayoutParams(params01);
            managel_03_03_01_Examine.setLayoutParams(params01);
            managel_03_03_01_Approval.setLayoutParams(params01);
            managel_03_03_01_Reject.setLayoutParams(params01);

            managel_03_03_01_Modify_seat.setLayoutParams(params02);
            managel_03_03_01_Submit_seat.setLayoutParams(params02);
            managel_03_03_01_Delete_seat.setLayoutParams(params02);
            managel_03_03_01_Examine_seat.setLayoutParams(params02);
            managel_03_03_01_Approval_seat.setLayoutParams(params02);
            managel_03_03_01_Reject_seat.setLayoutParams(params02);

            // Adding products, by picker or scanner, is offered only in the editable status.
            if (!DocumentInfo_03.getT05002().equals("保存单据"))
            {
                findViewById(R.id.managel_03_03_01_AddProduct).setVisibility(View.INVISIBLE);
                findViewById(R.id.managel_03_03_01_AddProduct_Qrcode).setVisibility(View.INVISIBLE);
            }else{
                findViewById(R.id.managel_03_03_01_AddProduct).setVisibility(View.VISIBLE);
                findViewById(R.id.managel_03_03_01_AddProduct_Qrcode).setVisibility(View.VISIBLE);
            }

            // Editable: Modify, Submit and Delete remain.
            if (DocumentInfo_03.getT05002().equals("保存单据")) {//保存单据
                managel_03_03_01_Examine.setLayoutParams(params00);
                managel_03_03_01_Reject.setLayoutParams(params00);
                managel_03_03_01_Approval.setLayoutParams(params00);

                managel_03_03_01_Examine_seat.setLayoutParams(params00);
                managel_03_03_01_Reject_seat.setLayoutParams(params00);
                managel_03_03_01_Approval_seat.setLayoutParams(params00);

                managel_03_03_01_Examine.setVisibility(View.INVISIBLE);
                managel_03_03_01_Reject.setVisibility(View.INVISIBLE);
                managel_03_03_01_Approval.setVisibility(View.INVISIBLE);

                managel_03_03_01_Examine_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Reject_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Approval_seat.setVisibility(View.INVISIBLE);

            }else if (DocumentInfo_03.getT05002().equals("待审核")) {//待审核
                managel_03_03_01_Modify.setLayoutParams(params00);
                managel_03_03_01_Submit.setLayoutParams(params00);
                managel_03_03_01_Delete.setLayoutParams(params00);

                managel_03_03_01_Modify_seat.setLayoutParams(params00);
                managel_03_03_01_Submit_seat.setLayoutParams(params00);
                managel_03_03_01_Delete_seat.setLayoutParams(params00);

                managel_03_03_01_Modify.setVisibility(View.INVISIBLE);
                managel_03_03_01_Submit.setVisibility(View.INVISIBLE);
                managel_03_03_01_Delete.setVisibility(View.INVISIBLE);

                managel_03_03_01_Modify_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Submit_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Delete_seat.setVisibility(View.INVISIBLE);
            }else if (DocumentInfo_03.getT05002().equals("审核不通过")) {//审核不通过
                managel_03_03_01_Modify.setLayoutParams(params00);
                managel_03_03_01_Submit.setLayoutParams(params00);
                managel_03_03_01_Delete.setLayoutParams(params00);
                managel_03_03_01_Examine.setLayoutParams(params00);
                managel_03_03_01_Approval.setLayoutParams(params00);

                managel_03_03_01_Modify_seat.setLayoutParams(params00);
                managel_03_03_01_Submit_seat.setLayoutParams(params00);
                managel_03_03_01_Delete_seat.setLayoutParams(params00);
                managel_03_03_01_Examine_seat.setLayoutParams(params00);
                managel_03_03_01_Approval_seat.setLayoutParams(params00);

                managel_03_03_01_Modify.setVisibility(View.INVISIBLE);
                managel_03_03_01_Submit.setVisibility(View.INVISIBLE);
                managel_03_03_01_Delete.setVisibility(View.INVISIBLE);
                managel_03_03_01_Examine.setVisibility(View.INVISIBLE);
                managel_03_03_01_Approval.setVisibility(View.INVISIBLE);

                managel_03_03_01_Modify_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Submit_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Delete_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Examine_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Approval_seat.setVisibility(View.INVISIBLE);

            }else if (DocumentInfo_03.getT05002().equals("审核通过")) {//审核通过
                managel_03_03_01_Modify.setLayoutParams(params00);
                managel_03_03_01_Submit.setLayoutParams(params00);
                managel_03_03_01_Delete.setLayoutParams(params00);
                managel_03_03_01_Examine.setLayoutParams(params00);
                managel_03_03_01_Reject.setLayoutParams(params00);

                managel_03_03_01_Modify_seat.setLayoutParams(params00);
                managel_03_03_01_Submit_seat.setLayoutParams(params00);
                managel_03_03_01_Delete_seat.setLayoutParams(params00);
                managel_03_03_01_Examine_seat.setLayoutParams(params00);
                managel_03_03_01_Reject_seat.setLayoutParams(params00);

                managel_03_03_01_Modify.setVisibility(View.INVISIBLE);
                managel_03_03_01_Submit.setVisibility(View.INVISIBLE);
                managel_03_03_01_Delete.setVisibility(View.INVISIBLE);
                managel_03_03_01_Examine.setVisibility(View.INVISIBLE);
                managel_03_03_01_Reject.setVisibility(View.INVISIBLE);

                managel_03_03_01_Modify_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Submit_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Delete_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Examine_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Reject_seat.setVisibility(View.INVISIBLE);
                managel_03_03_01_Print.setVisibility(View.VISIBLE);
            }


        }
    }
    /**
     * Builds one list row for PersonDetail[i1] from scratch: an 80 dp image that opens ShowImg, a
     * 20 dp gap, a weighted info column with name, second field and production date whose tap
     * opens the editor for that line, and a 60 dp column with price and quantity with unit. Rows
     * are never reused, so every call reloads the preview image.
     */
    public LinearLayout CreateControl00(final int i1){
        //最外侧布局
        LinearLayout ly = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
        paramsly.width =  LinearLayout.LayoutParams.MATCH_PARENT;
        paramsly.height = FlieSever.dip2px(this, 90);
        ly.setOrientation(LinearLayout.HORIZONTAL);
        ly.setLayoutParams(paramsly);
        ly.setBackgroundColor(Color.rgb(255, 255, 255));
        //图片布局

        final String str01=PersonDetail.get(i1).getT06002().toString();
        LinearLayout ly00 = new LinearLayout(this);
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
        params00.height = FlieSever.dip2px(this, 80);
        params00.width = FlieSever.dip2px(this, 80);
        params00.gravity = Gravity.CENTER_VERTICAL;
        ly00.setLayoutParams(params00);
        ly00.setBackgroundColor(Color.rgb(255, 255, 255));

        ly00.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent Intent00 = new Intent(managel_03_03_01.this, ShowImg.class);//启动新的代理
                Intent00.putExtra("UserInfo", UserInfo);//数据
                Intent00.putExtra("SystemInfo", SystemInfo);//数据
                Intent00.putExtra("permission", permission);//数据
                Intent00.putExtra("Url", SystemInfo[1]);//服务器地址
                Intent00.putExtra("ProductId", str01);
                startActivity(Intent00);
            }
        });

        ly.addView(ly00);

        //第一层级（Logo）;
        final ImageView ly00_00= new ImageView (this);
        ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
        params00_00.height = FlieSever.dip2px(this, 80);
        params00_00.width = FlieSever.dip2px(this, 80);
        ly00_00.setLayoutParams(params00_00);
        // Placeholder shown until a preview bitmap arrives; it stays when there is none.
        ly00_00.setBackgroundResource(R.drawable.wms_14_00);
        ly00.addView(ly00_00);
        // The preview file name is the product id followed by "_0.jpg", looked up under img/ in
        // the app's files directory.
        final String str00=PersonDetail.get(i1).getT06002().toString()+"_0.jpg";
        // Created while the row is built on the main thread, so handleMessage runs there as well
        // and can set the bitmap on the ImageView, which the loader thread itself must not touch.
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1)
                {
                    Bitmap mBitmap00 = (Bitmap) msg.obj;
                    ly00_00.setImageBitmap(mBitmap00);
                    ly00_00.setBackground(null);
                }
            }
        };
        // Decoding runs on a separate thread; a missing file sends nothing and any exception is
        // dropped, leaving the placeholder in place.
        if (PreviewBitmapCode==1) { //读取本地预览图
            new Thread() {
                public void run() {
                    try {
                        String sdcardpath = getFilesDir() + "/img/";  //程序的内置路径
                        String path=sdcardpath+str00 ;
                        File file = new File(path);
                        if (file.exists()) {
                            Bitmap bitmap00 = BitmapFactory.decodeFile(path);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = bitmap00;
                            mHandler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                    }
                };
            }.start();
        }

        //间隔

        LinearLayout ly00_01 = new LinearLayout(this);
        LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
        params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params00_01.width = FlieSever.dip2px(this, 20);
        ly00_01.setLayoutParams(params00_01);
        ly.addView(ly00_01);


        //信息布局
        LinearLayout ly01 = new LinearLayout(this);
        ly01.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
        params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params01.width = FlieSever.dip2px(this, 0);
        params01.weight = 1;
        ly01.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01.setLayoutParams(params01);
        // Row index captured for the tap handler; it stays valid because each reload replaces
        // PersonDetail and reattaches the adapter, which rebuilds every row.
        final int i2=i1;
        ly01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Copies every editable field of the tapped line into the editor, including its
                // real line number in 01, so onSubmitDetail treats the save as an update rather
                // than a new line.
                managel_03_03_01_NewRecord_01.setText(PersonDetail.get(i2).getT06001().toString());
                managel_03_03_01_NewRecord_02.setText(PersonDetail.get(i2).getT06002().toString());
                managel_03_03_01_NewRecord_03.setText(PersonDetail.get(i2).getT06003().toString());
                managel_03_03_01_NewRecord_04.setText(PersonDetail.get(i2).getT06004().toString());
                managel_03_03_01_NewRecord_05.setText(PersonDetail.get(i2).getT06005().toString());
                managel_03_03_01_NewRecord_06.setText(PersonDetail.get(i2).getT06006().toString());
                managel_03_03_01_NewRecord_07.setText(PersonDetail.get(i2).getT06007().toString());
                managel_03_03_01_NewRecord_08.setText(PersonDetail.get(i2).getT06008().toString());
                managel_03_03_01_NewRecord_09.setText(PersonDetail.get(i2).getT06009().toString());
                managel_03_03_01_NewRecord_10.setText(PersonDetail.get(i2).getT06010().toString());
                managel_03_03_01_NewRecord_11.setText(PersonDetail.get(i2).getT06011().toString());
                managel_03_03_01_NewRecord_12.setText(PersonDetail.get(i2).getT06012().toString());
                managel_03_03_01_NewRecord_19.setText(PersonDetail.get(i2).getT06019().toString());
                managel_03_03_01_NewRecord_20.setText(PersonDetail.get(i2).getT06020().toString());
                managel_03_03_01_NewRecord_21.setText(PersonDetail.get(i2).getT06021().toString());
                managel_03_03_01_NewRecord_22.setText(PersonDetail.get(i2).getT06022().toString());
                managel_03_03_01_NewRecord_23.setText(PersonDetail.get(i2).getT06023().toString());
                managel_03_03_01_NewRecord_24.setText(PersonDetail.get(i2).getT06024().toString());
                managel_03_03_01_NewRecord_25.setText(PersonDetail.get(i2).getT06025().toString());
                managel_03_03_01_NewRecord_26.setText(PersonDetail.get(i2).getT06026().toString());

                managel_03_03_01_NewRecord.setVisibility(View.VISIBLE);
                // Rebuilds the packing options for this line's product so its spec, unit and price
                // can be changed.
                GetMaterialInfo(PersonDetail.get(i2).getT06002().toString());
            }
        });
        ly.addView(ly01);

            //第一层级（信息）;
        LinearLayout ly01_00 = new LinearLayout(this);
        ly01_00.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
        params01_00.height = FlieSever.dip2px(this, 0);
        params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params01_00.weight = 1;
        ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01_00.setLayoutParams(params01_00);
        ly01.addView(ly01_00);
        TextView ly01_00_00 = new TextView(this);
        LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
        params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Names longer than 27 characters are cut: a 30-character name shows its first 27
        // characters followed by "...".
        String Str03=PersonDetail.get(i1).getT06003().toString();
        if (PersonDetail.get(i1).getT06003().toString().length()>27)
        {Str03 =PersonDetail.get(i1).getT06003().toString().substring(0,27)+"...";}
        ly01_00_00.setText(Str03);
        ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
        ly01_00_00.setTextSize(Detail_Font_Size);
        ly01_00_00.setLayoutParams(params01_00_00);
        ly01_00.addView(ly01_00_00);

        //第二层级（信息）;
        LinearLayout ly01_01 = new LinearLayout(this);
        LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
        params01_01.height = FlieSever.dip2px(this, 20);
        params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
        ly01_01.setLayoutParams(params01_01);
        ly01.addView(ly01_01);
        TextView ly01_01_00 = new TextView(this);
        LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
        params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01_01_00.setText(PersonDetail.get(i1).getT06004().toString());
        ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
        ly01_01_00.setTextSize(Detail_Font_Size);
        ly01_01_00.setLayoutParams(params01_01_00);
        ly01_01.addView(ly01_01_00);

        //第三层级（信息）;
        LinearLayout ly01_02 = new LinearLayout(this);
        LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
        params01_02.height = FlieSever.dip2px(this, 20);
        params01_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params01_02.gravity = Gravity.RIGHT;
        ly01_02.setLayoutParams(params01_02);
        ly01.addView(ly01_02);
        TextView ly01_02_00 = new TextView(this);
        LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
        params01_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_02_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01_02_00.setText(PersonDetail.get(i1).getT06021().toString());
        ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
        ly01_02_00.setTextSize(Detail_Font_Size);
        ly01_02_00.setLayoutParams(params01_02_00);
        ly01_02.addView(ly01_02_00);

        //数量布局
        LinearLayout ly02 = new LinearLayout(this);
        LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
        params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params02.width = FlieSever.dip2px(this, 60);
        ly02.setBackgroundColor(Color.rgb(255, 255, 255));
        ly02.setOrientation(LinearLayout.VERTICAL);
        ly02.setLayoutParams(params02);
        ly.addView(ly02);
        //第一层级;
        LinearLayout ly02_00 = new LinearLayout(this);
        ly02_00.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
        params02_00.height = FlieSever.dip2px(this, 0);
        params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params02_00.weight = 1;
        ly02_00.setLayoutParams(params02_00);
        ly02.addView(ly02_00);
        TextView ly02_00_00 = new TextView(this);
        LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
        params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Price shown with the yuan sign in front.
        ly02_00_00.setText("￥"+PersonDetail.get(i1).getT06006().toString());
        ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
        ly02_00_00.setTextSize(Detail_Font_Size);
        ly02_00_00.setLayoutParams(params02_00_00);
        ly02_00.addView(ly02_00_00);
        //第二层级;
        LinearLayout ly02_01 = new LinearLayout(this);
        LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
        params02_01.height = FlieSever.dip2px(this, 20);
        params02_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
        ly02_01.setLayoutParams(params02_01);
        ly02.addView(ly02_01);
        TextView ly02_01_00 = new TextView(this);
        LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0, 0);
        params02_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params02_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Quantity followed directly by the unit text: quantity "4" and unit "pcs" show as
        // "x4pcs".
        ly02_01_00.setText("x"+PersonDetail.get(i1).getT06020().toString()+PersonDetail.get(i1).getT06005().toString());
        ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
        ly02_01_00.setTextSize(Detail_Font_Size);
        ly02_01_00.setLayoutParams(params02_01_00);
        ly02_01.addView(ly02_01_00);
        //第三层级;
        LinearLayout ly02_02 = new LinearLayout(this);
        ly02_02.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
        params02_02.height = FlieSever.dip2px(this, 20);
        params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
        ly02_02.setLayoutParams(params02_02);
        ly02.addView(ly02_02);

        return ly;
    }
    /**
     * Line list adapter: the size comes from PersonDetail and every getView call builds a fresh
     * row through CreateControl00, ignoring convertView. getItem and getItemId return 0 because
     * taps are handled by listeners inside each row rather than by the ListView.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        @Override
        public int getCount() {
            return PersonDetail.size();
        }
        @Override
        public Object getItem(int position) {
            return 0;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return CreateControl00(position);//单据
        }
    }
    /**
     * Warehouse picker adapter: each call inflates a new row showing one warehouse's id and name;
     * tapping the row copies both into editor fields 22 and 23 and closes the overlay.
     */
    private class Myadapter_mainlistWarehouseInfo extends BaseAdapter implements ListAdapter {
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
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Machine_03_50 person00 =PersonWarehouseInfo.get(position);

            View View00 = View.inflate(managel_03_03_01.this, R.layout.managel_03_03_01_mode_warehouseinfo, null);
            TextView managel_03_03_01_mode_WarehouseInfo_00 = (TextView) View00.findViewById(R.id.managel_03_03_01_mode_WarehouseInfo_00);
            TextView managel_03_03_01_mode_WarehouseInfo_01 = (TextView) View00.findViewById(R.id.managel_03_03_01_mode_WarehouseInfo_01);

            managel_03_03_01_mode_WarehouseInfo_00.setText(person00.getT03000().toString());
            managel_03_03_01_mode_WarehouseInfo_01.setText(person00.getT03001().toString());

            View00.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    managel_03_03_01_NewRecord_22.setText(person00.getT03000().toString());//仓库
                    managel_03_03_01_NewRecord_23.setText(person00.getT03001().toString());//仓库
                    managel_03_03_01_WarehouseInfo.setVisibility(View.INVISIBLE);
                }
            });


            return View00;
        }
    }
    /**
     * Clears the current list and refreshes the picker, then replaces PersonWarehouseInfo with the
     * fetched list and refreshes again. KeyWord does not reach the request, which always sends an
     * empty first argument.
     */
    private void Get_main_listWarehouseInfo(String KeyWord){
        PersonWarehouseInfo.clear();
        mbaseAdapterWarehouseInfo.notifyDataSetChanged();
        Data_03_50 data_03_50=new Data_03_50(this);
        PersonWarehouseInfo=data_03_50.t03_04_00("",UserInfo[0]);
        mbaseAdapterWarehouseInfo.notifyDataSetChanged();
    }

    /**
     * Confirms the status action held in Operation and, on confirm, sends the document number,
     * Operation, UserInfo[0], UserInfo[2] and UserInfo[0] to t05_03_01. "成功" reloads the document
     * and sets Change; "已出库", "请求失败" and "盘点中" each show a message; any other reply shows nothing.
     * An empty or "null" document number does nothing.
     */
    public void onStatusDetail(){ //当前操作
        try {
            if (managel_03_03_01_00.getText().toString().equals("") || managel_03_03_01_00.getText().toString().equals("null"))
            {

            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定" + Operation + "该单据吗？");
                // This callback runs after the method has returned, so exceptions raised inside it
                // are not caught by the surrounding try.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String[] temp00 = {managel_03_03_01_00.getText().toString(), Operation,UserInfo[0] , UserInfo[2], UserInfo[0]};
                        String str00 = data_03_03.t05_03_01(temp00);
                        if (str00.equals("成功")){
                            Get_main_listDetail();
                            Change = true;
                        }else if (str00.equals("已出库")) {
                            menu.MessageTxt("该库存已出库或者被锁定", "系统提示");
                        }else if (str00.equals("请求失败")) {
                            menu.MessageTxt("请求失败", "系统提示");
                        }else if(str00.equals("盘点中")){
                            menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
                        }
                    }

                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }catch(Exception e){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    /**
     * Validates the editor and saves the line. An empty price returns at once; then an empty
     * quantity, a non-numeric price and a non-numeric quantity each stop with a message. Without a
     * document number the line goes to onSubmitBillDetail, which creates the document with it;
     * otherwise a confirmation adds or updates the line.
     */
    public void onSubmitDetail(){ //采购详情提交
        try {
            // An empty line number is stored as "null", the marker for a new line used by the add
            // or update choice below.
            if (managel_03_03_01_NewRecord_01.getText().toString().equals("")) {
                managel_03_03_01_NewRecord_01.setText("null");
            }
            if (managel_03_03_01_NewRecord_06.getText().toString().equals("")) {
                menu.MessageTxt("请输入采购价", "提示");
                return;
            }
            if (managel_03_03_01_NewRecord_20.getText().toString().equals("")){
                menu.MessageTxt("请输入数量", "提示");
            }else if (!FlieSever.isNumeric(managel_03_03_01_NewRecord_06.getText().toString())) {
                menu.MessageTxt("采购价必须为数值", "系统提醒");
            } else if (!FlieSever.isNumeric(managel_03_03_01_NewRecord_20.getText().toString())) {
                menu.MessageTxt("数量必须为数值", "系统提醒");
            } else {
                if (managel_03_03_01_00.getText().toString().equals("") || managel_03_03_01_00.getText().toString().equals("null")){
                    onSubmitBillDetail();
                }else {
                    String Add_Modify00 = "";
                    if (managel_03_03_01_NewRecord_01.getText().toString().trim().equals("null")) {
                        Add_Modify00 = "新增";
                    } else {
                        Add_Modify00 = "修改";
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定" + Add_Modify00 + "该记录吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Request layout: index 0 the document number, 1 to 12 editor fields
                            // 01 to 12, 13 to 18 null, 19 to 26 fields 19 to 26, and 27 the user
                            // id; indexes 6 and 20 are the price and quantity checked next.
                            String[] temp00 = {managel_03_03_01_00.getText().toString(),
                                    managel_03_03_01_NewRecord_01.getText().toString(),
                                    managel_03_03_01_NewRecord_02.getText().toString(),
                                    managel_03_03_01_NewRecord_03.getText().toString(),
                                    managel_03_03_01_NewRecord_04.getText().toString(),
                                    managel_03_03_01_NewRecord_05.getText().toString(),
                                    managel_03_03_01_NewRecord_06.getText().toString(),
                                    managel_03_03_01_NewRecord_07.getText().toString(),
                                    managel_03_03_01_NewRecord_08.getText().toString(),
                                    managel_03_03_01_NewRecord_09.getText().toString(),
                                    managel_03_03_01_NewRecord_10.getText().toString(),
                                    managel_03_03_01_NewRecord_11.getText().toString(),
                                    managel_03_03_01_NewRecord_12.getText().toString(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    managel_03_03_01_NewRecord_19.getText().toString(),
                                    managel_03_03_01_NewRecord_20.getText().toString(),
                                    managel_03_03_01_NewRecord_21.getText().toString(),
                                    managel_03_03_01_NewRecord_22.getText().toString(),
                                    managel_03_03_01_NewRecord_23.getText().toString(),
                                    managel_03_03_01_NewRecord_24.getText().toString(),
                                    managel_03_03_01_NewRecord_25.getText().toString(),
                                    managel_03_03_01_NewRecord_26.getText().toString(),
                                    UserInfo[0]};
                            if (!FlieSever.isNumeric(temp00[6])) {
                                menu.MessageTxt("采购价必须为数值", "系统提醒");
                            } else if (!FlieSever.isNumeric(temp00[20])) {
                                menu.MessageTxt("数量必须为数值", "系统提醒");
                            } else {
                                // Line number "null" adds the line through t06_01_01 and any other
                                // number updates it through t06_03_00; the reply is not inspected
                                // and the document is reloaded in both cases.
                                if (temp00[1].equals("null")) {
                                    data_03_03.t06_01_01(temp00);
                                } else {
                                    data_03_03.t06_03_00(temp00);
                                }
                                Get_main_listDetail();
                                Change = true;
                            }
                        }

                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    // The editor is hidden as soon as the dialog appears, so choosing cancel also
                    // leaves it closed.
                    managel_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
                }
            }
        }catch(Exception e){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }

    /**
     * Deletes the line shown in the editor. A missing line number ("" or "null") only shows a
     * message. When the document holds one line or none, the whole document is deleted instead
     * through onDeleteBill; otherwise, after confirmation, t06_02_00 removes the line by document
     * and line number and the document is reloaded.
     */
    public void onDeleteDetail(){ //采购详情删除
        try {
            if (managel_03_03_01_NewRecord_01.getText().toString().equals("") || managel_03_03_01_NewRecord_01.getText().toString().equals("null")){menu.MessageTxt("记录不能为空","系统提醒");}
            else {
                if (PersonDetail.size()<=1){
                    onDeleteBill();
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除该记录吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            data_03_03.t06_02_00(managel_03_03_01_00.getText().toString(), managel_03_03_01_NewRecord_01.getText().toString(), UserInfo[0]);
                            Change = true;
                            Get_main_listDetail();
                        }

                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    managel_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
                }
            }
        }catch(Exception e){
            menu.MessageTxt("删除记录错误","系统提醒");
        }
    }
    /**
     * Saves the header after confirmation. An empty document number becomes "null", which makes
     * this a create through t05_01_01 whose returned id becomes MaterialId and the shown number;
     * any other number is updated through t05_03_00. Change is set and the document reloaded in
     * both cases.
     */
    public void onSubmitBill(){ //修改提交
        try {
            if (managel_03_03_01_00.getText().toString().equals("")) {
                managel_03_03_01_00.setText("null");
            }
            String Add_Modify00 = "";
            if (managel_03_03_01_00.getText().toString().trim().equals("null")) {
                Add_Modify00 = "新增";
            } else {
                Add_Modify00 = "修改";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定" + Add_Modify00 + "该单据吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String T05005="";
                    // A new document takes the current user as creator, built from UserInfo[2] and
                    // UserInfo[0], so name N and id 42 give "N(42)"; an existing one keeps its
                    // shown creator text.
                    if (managel_03_03_01_00.getText().toString().trim().equals("null")) {
                        T05005=UserInfo[2] + "(" + UserInfo[0] + ")";
                    }else{
                        T05005=managel_03_03_01_05.getText().toString();
                    }

                    // 32 values: 0 the number, 1 the header date, 3 and 4 the counterparty id and
                    // name, 5 the creator, then fixed values for the remaining header fields, with
                    // the user id at 30 and 31.
                    String[] temp00 = {managel_03_03_01_00.getText().toString(), managel_03_03_01_01.getText().toString(), "null", managel_03_03_01_03.getText().toString(), managel_03_03_01_04.getText().toString(), T05005,
                            "null", "null", "null", "null", "null",
                            "null", "null", "null", "null", "null",
                            "null", "null", "null", "null", "null",
                            "null", "null",
                            "0", "0", "0", "未付款", "赊账", "2022-12-31", "0", UserInfo[0], UserInfo[0]};
                    if (temp00[0].equals("null")) {
                        MaterialId = data_03_03.t05_01_01(temp00);
                        managel_03_03_01_00.setText(MaterialId);
                    } else {
                        data_03_03.t05_03_00(temp00);
                    }
                    Change = true;
                    Get_main_listDetail();
                }

            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        }catch(Exception e){
            menu.MessageTxt("操作错误\n","系统提醒");
        }
    }
    /**
     * After confirmation, deletes the document by number through t05_02_00, shows a message and
     * closes with result code 2 and "Change" true so the caller refreshes; an empty or "null"
     * number only shows a message.
     */
    public void onDeleteBill(){ //采购删除

        try {
            if (managel_03_03_01_00.getText().toString().equals("") || managel_03_03_01_00.getText().toString().equals("null")){menu.MessageTxt("单据编号不能为空","系统提醒");}
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定删除单据吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        data_03_03.t05_02_00(managel_03_03_01_00.getText().toString(), UserInfo[0]);
                        menu.MessageTxt("删除单据成功!", "系统提醒");
                        Intent Intent01 = new Intent();
                        Intent01.putExtra("Change", true);//数据
                        setResult(2, Intent01);
                        finish();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }catch(Exception e){
            menu.MessageTxt("删除单据错误","系统提醒");
        }
    }
    /**
     * Creates a new document together with its first line in one request. It repeats the price and
     * quantity checks, then after confirmation sends t05_01_00 a combined array, takes the
     * returned id as MaterialId, shows it and reloads, which makes the action buttons appear.
     */
    public void onSubmitBillDetail(){ //采购提交
        try {
            if (managel_03_03_01_00.getText().toString().equals("")) {
                managel_03_03_01_00.setText("null");
            }
            if (managel_03_03_01_NewRecord_06.getText().toString().equals("")) {
                menu.MessageTxt("请输入采购价", "提示");
            }else if (managel_03_03_01_NewRecord_20.getText().toString().equals("")){
                menu.MessageTxt("请输入数量", "提示");
            } else if (!FlieSever.isNumeric(managel_03_03_01_NewRecord_06.getText().toString())) {
                menu.MessageTxt("采购价必须为数值", "系统提醒");
            } else if (!FlieSever.isNumeric(managel_03_03_01_NewRecord_20.getText().toString())) {
                menu.MessageTxt("数量必须为数值", "系统提醒");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定新增该单据吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Array layout: 0 and 13 the document number, 1 and 2 the counterparty id
                        // and name, 3 the creator, 4 to 12 fixed header values and user ids, 14 to
                        // 33 the editor fields in order, 34 the user id and 35 the header date; 19
                        // and 27 are the price and quantity checked below.
                        String[] temp00 = {managel_03_03_01_00.getText().toString(), managel_03_03_01_03.getText().toString(), managel_03_03_01_04.getText().toString(), UserInfo[2] + "(" + UserInfo[0] + ")", "0", "0", "0", "未付款", "赊账", "2022-12-31", "0", UserInfo[0], UserInfo[0], managel_03_03_01_00.getText().toString(),
                                managel_03_03_01_NewRecord_01.getText().toString(), managel_03_03_01_NewRecord_02.getText().toString(), managel_03_03_01_NewRecord_03.getText().toString(), managel_03_03_01_NewRecord_04.getText().toString(), managel_03_03_01_NewRecord_05.getText().toString(),
                                managel_03_03_01_NewRecord_06.getText().toString(), managel_03_03_01_NewRecord_07.getText().toString(), managel_03_03_01_NewRecord_08.getText().toString(), managel_03_03_01_NewRecord_09.getText().toString(), managel_03_03_01_NewRecord_10.getText().toString(),
                                managel_03_03_01_NewRecord_11.getText().toString(), managel_03_03_01_NewRecord_12.getText().toString(), managel_03_03_01_NewRecord_19.getText().toString(), managel_03_03_01_NewRecord_20.getText().toString(), managel_03_03_01_NewRecord_21.getText().toString(),
                                managel_03_03_01_NewRecord_22.getText().toString(), managel_03_03_01_NewRecord_23.getText().toString(), managel_03_03_01_NewRecord_24.getText().toString(), managel_03_03_01_NewRecord_25.getText().toString(), managel_03_03_01_NewRecord_26.getText().toString(), UserInfo[0], managel_03_03_01_01.getText().toString()};
                            if (!FlieSever.isNumeric(temp00[19])) {
                                menu.MessageTxt("采购价必须为数值", "系统提醒");
                            } else if (!FlieSever.isNumeric(temp00[27])) {
                                menu.MessageTxt("数量必须为数值", "系统提醒");
                            } else {
                                MaterialId = data_03_03.t05_01_00(temp00);
                                managel_03_03_01_00.setText(MaterialId);
                                Get_main_listDetail();
                                menu.MessageTxt("新增单据成功!", "系统提醒");
                                Change = true;
                            }
                        }

                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    // Hidden as soon as the dialog shows, whichever button is then chosen.
                    managel_03_03_01_NewRecord.setVisibility(View.INVISIBLE);
                }
        }catch(Exception e){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    /**
     * Writes the picked date, as year-month-day text, into the field selected by SelectDate.
     */
    public void onDateSet(DatePicker view, int year, int month, int day) {//设置TextView显示的内容为用户选择的值
        try {
            // The picker's month starts at 0, hence the +1; the parse and format round trip pads
            // single digits, so month index 2 and day 5 end as "-03-05". A parse failure leaves
            // both date fields unchanged.
            String desc = String.format("%d-%d-%d", year, month + 1, day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(desc);
            String str = sdf.format(date);
            if (SelectDate==0) {
                managel_03_03_01_NewRecord_21.setText(str);
            } else if (SelectDate==1) {
                managel_03_03_01_01.setText(str);
            }
        } catch (ParseException e) {
        }
    }
    /**
     * Opens the scanner with "Getcode" 2 only when the camera permission check passes; otherwise
     * nothing happens.
     */
    public void Qrcode(){//二维码
        if (permissionList.GET_CALL_CAMERA()) {
            Intent Intent00 = new Intent(this, CaptureActivity.class);
            Intent00.putExtra("Getcode", 2);
            startActivityForResult(Intent00, 2);//启动等待
        }
    }


    /**
     * Handles child results; a null Intent, as on cancel, is ignored. Request 2 forwards a scanned
     * code to the product picker, request 33 fills the editor with the chosen product, and request
     * 8 sets the counterparty in header fields 03 and 04.
     */
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, final Intent data) {//启动等待
        super.onActivityResult(RequestCode, Resultcode, data);
        if (data != null) {
            //这是来自哪个启动等待
            if (RequestCode==2){ //二维码
                if (data.getStringExtra("result") != null) {
                    // This local shadows the MaterialId field, so a scanned code never changes the
                    // document number.
                    String MaterialId=data.getStringExtra("result");

                    Intent Intent00 = new Intent(this, managel_03_49_00.class);
                    Intent00.putExtra("UserInfo", UserInfo);//数据
                    Intent00.putExtra("SystemInfo", SystemInfo);//数据
                    Intent00.putExtra("permission", permission);//数据
                    Intent00.putExtra("CallModule", "采购单");//呼叫模块
                    Intent00.putExtra("MaterialId", MaterialId);//物料信息
                    Intent00.putExtra("TeachingModeId", TeachingModeId);//是否启动教学模式
                    startActivityForResult(Intent00, 33);//启动等待
                }
            }else if (RequestCode==33){ //返回新增产品
                // Returned values: 0 the product id, 1 the name, 2 comma-separated packing
                // options, each made of underscore-separated parts where parts 0, 1 and 3 fill
                // spec, unit and price.
                String[] NewRecordArray = data.getStringArrayExtra("NewRecordArray");//返回值
                managel_03_03_01_NewRecord.setVisibility (View.VISIBLE);
                managel_03_03_01_NewRecord_03.setText(NewRecordArray[1]);//商品名称

                // With options "A_box_x_12,B_pcs_y_1" two rows appear, "A box 12" and "B pcs 1",
                // and the first option fills fields 04, 05 and 06 by default below.
                final String[] array04= NewRecordArray[2].split("\\,");
                managel_03_03_01_UnitInfo_ListView.removeAllViews();  //清空所有的子视图
                for(int i1=0;i1<array04.length;i1++) {
                    final String[] array04_00= array04[i1].split("\\_");
                    TextView ly01_00_00 = new TextView(this);
                    LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params01_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params01_00_00.topMargin=20;
                    params01_00_00.bottomMargin=20;
                    ly01_00_00.setText(array04_00[0] + " " + array04_00[1] + " " + array04_00[3]);
                    ly01_00_00.setTextColor(Color.rgb(189, 189, 189));
                    ly01_00_00.setTextSize(12);
                    ly01_00_00.setLayoutParams(params01_00_00);
                    managel_03_03_01_UnitInfo_ListView.addView(ly01_00_00);
                    ly01_00_00.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            managel_03_03_01_UnitInfo.setVisibility (View.INVISIBLE);
                            managel_03_03_01_NewRecord_04.setText(array04_00[0]);
                            managel_03_03_01_NewRecord_05.setText(array04_00[1]);
                            managel_03_03_01_NewRecord_06.setText(array04_00[3]);
                            // Tapping an option also looks up the last price by user, counterparty
                            // id, product id, unit and spec; "无数据" or "请求失败" hides the hint, a
                            // positive number shows it, and zero or below leaves the hint as it
                            // was.
                            String LastTransactionprice=data_03_03.t06_04_04(UserInfo[0],managel_03_03_01_03.getText().toString(),managel_03_03_01_NewRecord_02.getText().toString(),managel_03_03_01_NewRecord_05.getText().toString(),managel_03_03_01_NewRecord_04.getText().toString());
                            if (LastTransactionprice.equals("无数据")||LastTransactionprice.equals("请求失败")){
                                managel_03_03_01_NewRecord_Last_txt.setVisibility(View.INVISIBLE);
                                managel_03_03_01_NewRecord_Last.setVisibility(View.INVISIBLE);
                                managel_03_03_01_NewRecord_Last.setText("");
                            }else{
                                if (Double.valueOf(LastTransactionprice)>0) {
                                    managel_03_03_01_NewRecord_Last_txt.setVisibility(View.VISIBLE);
                                    managel_03_03_01_NewRecord_Last.setVisibility(View.VISIBLE);
                                    managel_03_03_01_NewRecord_Last.setText(FlieSever.GetSplitDouble(LastTransactionprice) + "");
                                }
                            }
                        }
                    });

                }

                //基本信息
                String[] array04_01 = array04[0].split("\\_");
                managel_03_03_01_NewRecord_04.setText(array04_01[0]);//商品规格
                managel_03_03_01_NewRecord_05.setText(array04_01[1]);
                managel_03_03_01_NewRecord_06.setText(array04_01[3]);//采购价
                // With more than one option, tapping spec, unit or price opens the options
                // overlay; with a single option those fields are made unclickable.
                if (array04.length>1){
                    managel_03_03_01_NewRecord_05.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            managel_03_03_01_UnitInfo.setVisibility(View.VISIBLE);
                        }
                    });
                    managel_03_03_01_NewRecord_04.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            managel_03_03_01_UnitInfo.setVisibility (View.VISIBLE);
                        }
                    });
                    managel_03_03_01_NewRecord_06.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            managel_03_03_01_UnitInfo.setVisibility (View.VISIBLE);
                        }
                    });
                }else{
                    managel_03_03_01_NewRecord_04.setClickable(false);
                    managel_03_03_01_NewRecord_05.setClickable(false);
                    managel_03_03_01_NewRecord_06.setClickable(false);
                }
                // A new line starts at quantity 1; the production date is set to today only when
                // empty, so a date entered for an earlier line carries over.
                managel_03_03_01_NewRecord_20.setText("1");
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                if (managel_03_03_01_NewRecord_21.getText().toString().equals("")){
                    managel_03_03_01_NewRecord_21.setText(df.format(new Date()));
                }

                // Line number "null" marks this as a new line for onSubmitDetail.
                managel_03_03_01_NewRecord_01.setText("null");//行号
                managel_03_03_01_NewRecord_02.setText(NewRecordArray[0]);//商品编号
                managel_03_03_01_NewRecord_07.setText("null");
                managel_03_03_01_NewRecord_08.setText("null");
                managel_03_03_01_NewRecord_09.setText("null");
                managel_03_03_01_NewRecord_10.setText("null");
                managel_03_03_01_NewRecord_24.setText("0");
                managel_03_03_01_NewRecord_25.setText("0");
                managel_03_03_01_NewRecord_26.setText("0");

                // The first option's last price is looked up only after the product id has been
                // written to field 02 above, because the lookup reads it from there.
                String LastTransactionprice=data_03_03.t06_04_04(UserInfo[0],managel_03_03_01_03.getText().toString(),managel_03_03_01_NewRecord_02.getText().toString(),managel_03_03_01_NewRecord_05.getText().toString(),managel_03_03_01_NewRecord_04.getText().toString());
                if (LastTransactionprice.equals("无数据")||LastTransactionprice.equals("请求失败")){
                    managel_03_03_01_NewRecord_Last_txt.setVisibility(View.INVISIBLE);
                    managel_03_03_01_NewRecord_Last.setVisibility(View.INVISIBLE);
                    managel_03_03_01_NewRecord_Last.setText("");
                }else{
                    if (Double.valueOf(LastTransactionprice)>0) {
                        managel_03_03_01_NewRecord_Last_txt.setVisibility(View.VISIBLE);
                        managel_03_03_01_NewRecord_Last.setVisibility(View.VISIBLE);
                        managel_03_03_01_NewRecord_Last.setText(FlieSever.GetSplitDouble(LastTransactionprice) + "");
                    }
                }
            }else if (RequestCode==8){//客户
                String[] NewRecordArray = data.getStringArrayExtra("NewRecordArray");//返回值
                managel_03_03_01_03.setText(NewRecordArray[0]);//供应商No
                managel_03_03_01_04.setText(NewRecordArray[1]);//供应商

            }

        }
    }
    /**
     * Rebuilds the packing option overlay for a product opened from the line list, from the
     * comma-separated string in getT02002, in the same format as the picker result. Unlike the
     * picker path, choosing an option here does not look up the last price. A null reply shows
     * "请求失败".
     */
    private void GetMaterialInfo(final String MaterialId){ //获取物料包装
        Data_03_49 data_03_49=new Data_03_49(this);
        Machine_03_49 str01=data_03_49.t02_04_01(MaterialId,UserInfo[0]);
        if (str01 != null) {
            final String[] array04= str01.getT02002().split("\\,");
            managel_03_03_01_UnitInfo_ListView.removeAllViews();  //清空所有的子视图
            for(int i1=0;i1<array04.length;i1++) {
                final String[] array04_00= array04[i1].split("\\_");
                TextView ly01_00_00 = new TextView(this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params01_00_00.topMargin=20;
                params01_00_00.bottomMargin=20;
                ly01_00_00.setText(array04_00[0] + " " + array04_00[1] + " " + array04_00[3]);
                ly01_00_00.setTextColor(Color.rgb(189, 189, 189));
                ly01_00_00.setTextSize(12);
                ly01_00_00.setLayoutParams(params01_00_00);
                managel_03_03_01_UnitInfo_ListView.addView(ly01_00_00);
                ly01_00_00.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        managel_03_03_01_UnitInfo.setVisibility (View.INVISIBLE);
                        managel_03_03_01_NewRecord_04.setText(array04_00[0]);
                        managel_03_03_01_NewRecord_05.setText(array04_00[1]);
                        managel_03_03_01_NewRecord_06.setText(array04_00[3]);
                    }
                });

            }
            if (array04.length>1){
                managel_03_03_01_NewRecord_05.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        managel_03_03_01_UnitInfo.setVisibility(View.VISIBLE);
                    }
                });
                managel_03_03_01_NewRecord_04.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        managel_03_03_01_UnitInfo.setVisibility (View.VISIBLE);
                    }
                });
                managel_03_03_01_NewRecord_06.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        managel_03_03_01_UnitInfo.setVisibility (View.VISIBLE);
                    }
                });
            }else{
                managel_03_03_01_NewRecord_04.setClickable(false);
                managel_03_03_01_NewRecord_05.setClickable(false);
                managel_03_03_01_NewRecord_06.setClickable(false);
            }
        }else{
            menu.MessageTxt("请求失败","系统提示");
        }
    }
    /**
     * Loads storage locations and shows them as a grid in the location overlay. The request sends
     * an empty first argument; KeyWord does not reach it.
     */
    private void Get_main_listWarehousePosition(String KeyWord){ //获取库位名称
        List<Machine_03_59> PersonPositionInfo = new ArrayList<Machine_03_59>();
        Data_03_59 data_03_59=new Data_03_59(this);
        PersonPositionInfo=data_03_59.t27_04_00("",UserInfo[0]);
        managel_03_03_01_WarehousePosition_main_00.setVisibility(View.VISIBLE);
        managel_03_03_01_WarehousePosition_main_01.removeAllViews();
        managel_03_03_01_WarehousePosition_main_01.addView(Createmodel_00(PersonPositionInfo));
    }
    /**
     * Lays out locations four per row. The row count is the ceiling of size over 4, so 10
     * locations give 3 rows holding indexes 0 to 3, 4 to 7 and 8 to 9, the last end clamped from
     * 12 to 10. Entries named "null" are skipped, so a row may hold fewer than four cells. Any
     * exception shows its message and returns null.
     */
    public LinearLayout Createmodel_00(List<Machine_03_59> model){
        try {
            LinearLayout layout = new LinearLayout(this);//创建控件
            LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
            modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            modeparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layout.setOrientation(LinearLayout.VERTICAL);
            int Count00 = model.size();
            int Count01 =  FlieSever.GetSplitCeil(Double.valueOf(Count00 + "") / 4 + "");
            for (int j0 = 0; j0 < Count01; j0++)  //行
            {
                int Count02 = (j0 + 1) * 4;

                LinearLayout managel_03_03_01_mode_13_00 = new LinearLayout(this);
                LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
                params_00_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params_00_00.bottomMargin =20;
                managel_03_03_01_mode_13_00.setOrientation(LinearLayout.HORIZONTAL);
                managel_03_03_01_mode_13_00.setLayoutParams(params_00_00);
                managel_03_03_01_mode_13_00.setBackgroundColor(Color.rgb(255, 255, 255));
                layout.addView(managel_03_03_01_mode_13_00);
                if (Count02 > Count00) { Count02 = Count00; }
                for (int i0 = j0 * 4; i0 < Count02; i0++)   //列
                {
                    if (!model.get(i0).getT27001().equals("null"))
                    {
                        final String T27000=model.get(i0).getT27000();
                        final String T27001=model.get(i0).getT27001();

                        TextView ly01_00_00 = new TextView(this);
                        LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                        params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        params01_00_00.rightMargin=10;
                        ly01_00_00.setText(model.get(i0).getT27001());
                        // The location id is kept as the cell's tag, and the tap handler below
                        // also captures it directly.
                        ly01_00_00.setTag(model.get(i0).getT27000());
                        ly01_00_00.setTextColor(Color.rgb(66, 162, 186));
                        ly01_00_00.setBackgroundColor(Color.rgb(234, 247, 253));
                        ly01_00_00.setTextSize(14);
                        ly01_00_00.setLayoutParams(params01_00_00);
                        managel_03_03_01_mode_13_00.addView(ly01_00_00);
                        // Tapping a cell puts the location id and name into editor fields 11 and
                        // 12 and closes the overlay.
                        ly01_00_00.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                managel_03_03_01_NewRecord_11.setText(T27000);//库位号
                                managel_03_03_01_NewRecord_12.setText(T27001);//库位名称
                                managel_03_03_01_WarehousePosition_main_00.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                }
            }
            return layout;
        }catch(Exception e){
            menu.MessageTxt(e.getMessage() + "", "提示");
        }
        return null;
    }

    //教学模式
    Machine_Teach machine_teach;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    /**
     * Guards against overlapping steps: set when a step starts and cleared by that step's
     * completion callback, so Next taps in between are ignored.
     */
    boolean Stepsing=false;//是否执行
    /**
     * Set from the Intent in onCreate; Machine_Teach_ID.Normal means the screen runs without the
     * tutorial.
     */
    int TeachingModeId =0;
    /**
     * Index of the next tutorial step; completion callbacks add one, and step 7 can jump straight
     * to the final step.
     */
    int Steps=0;
    /**
     * Only the InWarehousel tutorial has steps on this screen; for any other id a Next tap does
     * nothing.
     */
    public void Steps_manage(){
        if(TeachingModeId==Machine_Teach_ID.InWarehousel){
            Steps_01();//单据录入
        }
    }
    /**
     * Runs one tutorial step per Next tap, in the order of a normal entry: counterparty, product,
     * price, quantity, batch text, production date, warehouse, location, line submit, document
     * submit and examine. Each step highlights a view through machine_teach and advances Steps in
     * its completion callback; the last step closes the screen.
     */
    public void Steps_01(){
        try {
            if(Stepsing == false){//可以执行
                Stepsing=true;
                switch(Steps){
                    case 0://选择客户
                        teachingmode_msg.setText("选择客户");
                        machine_teach.setViewAnimation(managel_03_03_01_04,1,true,0,0,false,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 1://选择产品
                        teachingmode_msg.setText("选择产品");
                        machine_teach.setViewAnimation(findViewById(R.id.managel_03_03_01_AddProduct),1,true,0,0,false,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 2://修改价格
                        teachingmode_msg.setText("修改价格");
                        machine_teach.setViewAnimation(managel_03_03_01_NewRecord_06,1,true,0,0,false,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 3://修改数量
                        teachingmode_msg.setText("修改数量");
                        machine_teach.setViewAnimation(managel_03_03_01_NewRecord_20,1,true,0,0,false,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 4://修改生产批号
                        teachingmode_msg.setText("修改生产批号");
                        machine_teach.setViewAnimation(managel_03_03_01_NewRecord_19,1,true,0,0,false,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Puts a sample text into field 19 once the step's animation
                                // completes, so the later line submit has a value there.
                                managel_03_03_01_NewRecord_19.setText("J20240607F");
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 5://选择生产日期
                        teachingmode_msg.setText("选择生产日期");
                        machine_teach.setViewAnimation(managel_03_03_01_NewRecord_21_ico,1,true,0,0,false,true,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 6://选择仓库
                        teachingmode_msg.setText("选择仓库");
                        machine_teach.setViewAnimation(managel_03_03_01_NewRecord_23,1,true,0,0,false,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 7://选择仓库
                        // With no warehouse rows to point at, the tutorial jumps to its last step,
                        // which closes the screen on the next tap.
                        if(managel_03_03_01_WarehouseInfo_ListView.getChildCount() == 0) {
                            Stepsing=false;
                            Steps=13;
                            break;
                        }
                        teachingmode_msg.setText("选择仓库");
                        machine_teach.setViewAnimation(managel_03_03_01_WarehouseInfo_ListView.getChildAt(0),1,true,0,0,false,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 8://库位
                        teachingmode_msg.setText("选择库位");
                        machine_teach.setViewAnimation(managel_03_03_01_NewRecord_12,1,true,0,0,false,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 9://库位
                        boolean IsWarehousePosition=false;
                        // Walks the grid from Createmodel_00: container, grid, first row, first
                        // cell; if any level is empty the step reports no location, hides the
                        // overlay and moves on without waiting for an animation.
                        if (managel_03_03_01_WarehousePosition_main_01.getChildCount()>0){
                            LinearLayout managel_03_03_01_mode_13 = (LinearLayout) managel_03_03_01_WarehousePosition_main_01.getChildAt(0);
                            if (managel_03_03_01_mode_13.getChildCount()>0){
                                LinearLayout managel_03_03_01_mode_13_00 = (LinearLayout) managel_03_03_01_mode_13.getChildAt(0);
                                if (managel_03_03_01_mode_13_00.getChildCount()>0){
                                    IsWarehousePosition=true;
                                    TextView ly01_00_00 =(TextView) managel_03_03_01_mode_13_00.getChildAt(0);
                                    teachingmode_msg.setText("选择库位");
                                    machine_teach.setViewAnimation(ly01_00_00, 1, true, 0, 0, false, new Machine_Teach_Handler() {
                                        @Override
                                        public void onSuccess(Object content) {
                                            super.onSuccess(content);
                                            Stepsing = false;
                                            Steps += 1;
                                        }
                                    });
                                }
                            }
                        }
                        if (IsWarehousePosition==false){//无库位信息
                            teachingmode_msg.setText("无可用库位");
                            managel_03_03_01_WarehousePosition_main_00.setVisibility(View.INVISIBLE);
                            Stepsing=false;
                            Steps+=1;
                        }
                        break;
                    case 10://点击新增
                        teachingmode_msg.setText("点击提交");
                        machine_teach.setViewAnimation(findViewById(R.id.managel_03_03_01_NewRecord_Submit),1,true,0,0,false,true,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 11://点击提交
                        teachingmode_msg.setText("点击提交");
                        machine_teach.setViewAnimation(managel_03_03_01_Submit,-1,true,0,0,false,true,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 12://点击审核
                        teachingmode_msg.setText("点击审核");
                        machine_teach.setViewAnimation(managel_03_03_01_Examine,-1,true,0,0,false,true,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // The Next button reads "完成" before the final step.
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing=false;
                                Steps+=1;
                            }
                        });
                        break;
                    case 13://结束
                        finish();
                        break;
                }
            }
        } catch (Exception e) {
            menu.MessageTxt(e.getMessage(),"提示");
        }
    }
}
