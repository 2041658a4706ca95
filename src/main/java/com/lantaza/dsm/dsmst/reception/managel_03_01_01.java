/*
 * Shows one stock document screen: a header with a status, a list of detail lines, and buttons
 * that save, submit, review, approve, reject or delete the document through Data_03_01. onCreate
 * reads user, system and permission arrays from the launching Intent, optionally wraps the screen
 * in a teaching layout, and calls initialization(). initialization() binds views and opens either
 * an existing document (Get_main_listDetail) or a blank one with the warehouse picker.
 * Get_main_listDetail is the central refresh: each save, status change, position filter or line
 * edit ends by calling it. When anything was changed, the screen finishes with result code 5 and a
 * "Change" extra.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_01_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_01_list;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_50;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_59;
import com.lantaza.dsm.dsmst.datasever.Data_03_01;
import com.lantaza.dsm.dsmst.datasever.Data_03_50;
import com.lantaza.dsm.dsmst.datasever.Data_03_59;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the click listener for the bottom menu and every action view. onClick
 * first lets the shared menu object handle menu ids, then hands the same view to onOperation for
 * the document actions.
 */
public class managel_03_01_01 extends ActionBarActivity implements OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The arrays read below are kept in fields. Every server call later takes the tenant value
        // from UserInfo[0], and the role check takes UserInfo[9], so the caller must supply an
        // array at least ten long.
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        // The menu helper is built from the three extras before anything else. Every MessageTxt
        // call in this class goes through it, so it must exist before initialization() can report
        // an error.
        menu = new menu(this, SystemInfo, UserInfo, permission);
        // A missing extra gives 0. Any value other than Machine_Teach_ID.Normal switches to the
        // teaching layout below.
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // In teaching mode the regular layout is inflated into teachingmode_include inside the
        // teaching frame. The view ids therefore stay the same, and every findViewById in
        // initialization() works the same way in both modes.
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
            // The Next button of the teaching overlay is the only path into Steps_manage, so the
            // step sequence runs only when this branch was taken.
            teachingmode_Next.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });
            teachingmode_include.removeAllViews();
            // The layout is inflated with attachToRoot false and then added by hand. This way the
            // LinearLayout parameters from teachingmode_include apply to the child.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_01_01, teachingmode_include, false));
            // Machine_Teach gets the hand, Next and message views. Steps_01 later asks it to
            // animate pointers over the target views.
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.managel_03_01_01);
            // Only the normal layout gets the highlighted "管理" menu icon background; the teaching
            // branch leaves that icon unchanged.
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

        // This runs after setContentView because it looks up the content views and may already
        // query the server for a document or the warehouse list.
        initialization();
        // The four bottom menu entries are wired after initialization. They exist in both layouts,
        // and their clicks go through onClick to menu.onClick_toALL with this screen's label "管理".
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }

    /**
     * 返回事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled. The Change flag is reported with result code 5 only when
        // some save, status change or line edit succeeded. Otherwise the activity finishes without
        // setting a result, and the caller receives the default canceled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//只处理返回事件
            if (Change) {//有改变时返回改变标识
                Intent Intent01 = new Intent();
                Intent01.putExtra("Change", Change);
                setResult(5, Intent01);
            }
            finish();
        }
        // False is returned for every key, including back after finish() has already been called.
        return false;
    }

    /**
     * This closes the screen directly. Unlike the back key, it never sets the result code 5 with
     * the Change extra.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Menu ids are matched here. Every click, menu or not, is then passed on to onOperation,
        // whose switch has no case for the menu ids.
        switch (v.getId()) {
            case R.id.ty_manage_menu00:
                menu.onClick_toALL(v, "推荐", thisclass);
                break;
            case R.id.ty_manage_menu02:
                menu.onClick_toALL(v, "概览", thisclass);
                break;
            case R.id.ty_manage_menu03:
                menu.onClick_toALL(v, "管理", thisclass);
                break;
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(v, "我的", thisclass);
                break;
        }
        // The document action buttons, the warehouse fields, the picker controls, the edit panel
        // and the scan button all reach this call, because initialization() registers them with
        // this same listener.
        onOperation(v);
    }

    public void onOperation(View v) {
        switch (v.getId()) {
            // The Modify button saves the header through onSubmitBill. The next four buttons store
            // a status label in Operation first, because onStatusDetail and its confirm callback
            // read that field to build the dialog text and the request.
            case R.id.managel_03_01_01_Modify:
                onSubmitBill();
                break;
            case R.id.managel_03_01_01_Submit:
                Operation = "提交";
                onStatusDetail();
                break;
            case R.id.managel_03_01_01_Examine:
                Operation = "审核";
                onStatusDetail();
                break;
            case R.id.managel_03_01_01_Approval:
                Operation = "反审核";
                onStatusDetail();
                break;
            case R.id.managel_03_01_01_Reject:
                Operation = "驳回";
                onStatusDetail();
                break;
            case R.id.managel_03_01_01_Delete:
                onDeleteBill();
                break;
            // Tapping either warehouse field opens the picker only while the document number field
            // holds the literal text "null", meaning no number has been assigned yet. An empty
            // field does not open it. The picker also requires the header status to be "保存单据"; any
            // other status only shows the "非编辑状态" message.
            case R.id.managel_03_01_01_07:
            case R.id.managel_03_01_01_08:
                if (managel_03_01_01_00.getText().toString().equals("null")) {
                    if (DocumentInfo_01.getT11002().equals("保存单据")) {
                        managel_03_01_01_WarehouseInfo_title.setText("选择仓库");
                        managel_03_01_01_WarehouseInfo.setVisibility(View.VISIBLE);
                        Get_main_listWarehouseInfo(managel_03_01_01_WarehouseInfo_KeyWord.getText().toString());
                    } else {
                        menu.MessageTxt("非编辑状态", "系统提示");
                    }
                }
                break;
            // The position grid is loaded for the warehouse id currently shown in field 07. An
            // empty id is passed through unchanged.
            case R.id.Select_WarehousePosition:
                GetWarehousePosition(managel_03_01_01_07.getText().toString());
                break;
            // A search reruns the warehouse query with the keyword field, but only while the
            // document is in the "保存单据" status.
            case R.id.managel_03_01_01_WarehouseInfo_Search:
                if (DocumentInfo_01.getT11002().equals("保存单据")) {
                    Get_main_listWarehouseInfo(managel_03_01_01_WarehouseInfo_KeyWord.getText().toString());
                } else {
                    menu.MessageTxt("非编辑状态", "系统提示");
                }
                break;
            case R.id.managel_03_01_01_WarehouseInfo_Close:
                managel_03_01_01_WarehouseInfo.setVisibility(View.INVISIBLE);
                break;
            // Saving an edited line needs both the "保存单据" status and a chosen warehouse. Field 07
            // must hold something other than "" or "null".
            case R.id.managel_03_01_01_NewRecord_Submit:
                if (DocumentInfo_01.getT11002().equals("保存单据")) {
                    if (managel_03_01_01_07.getText().toString().equals("")
                            || managel_03_01_01_07.getText().toString().equals("null")) {
                        menu.MessageTxt("请选择仓库", "系统提示");
                    } else {
                        onSubmitDetail();
                        // The panel is hidden right after onSubmitDetail only shows its
                        // confirmation dialog. Cancelling the dialog therefore still closes the
                        // panel without saving.
                        managel_03_01_01_NewRecord.setVisibility(View.INVISIBLE);
                    }
                } else {
                    menu.MessageTxt("非编辑状态", "系统提示");
                }
                break;
            case R.id.managel_03_01_01_NewRecord_Close:
                managel_03_01_01_NewRecord.setVisibility(View.INVISIBLE);
                break;
            case R.id.managel_03_01_01_QRcode:
                Qrcode();
                break;
            // The close button is registered in initialization() but this case performs no action.
            case R.id.managel_03_01_01_ProductInfo_Close:
                break;
        }
    }
    /**
     * Runs once from onCreate. It reads the saved preferences, binds the views, applies the font
     * sizes and hides every action button. The MaterialId extra then decides whether an existing
     * document is loaded or a blank one is prepared.
     */
    public void initialization() {
        //---------------------------------------------------------------------------------
        //                                     读取存档
        //---------------------------------------------------------------------------------
        //预览图片设置
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
        //字体大小
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        // Interface_Font_Size applies to the fixed header and panel fields. Detail_Font_Size
        // applies to the rows that CreateControl00 builds.
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        // data_03_01 must be created before Get_main_listDetail runs further down, and every later
        // save, status or delete call uses it.
        data_03_01 = new Data_03_01(this);
        findViewById(R.id.managel_03_01_01_Modify).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_Submit).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_Delete).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_Examine).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_Approval).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_Reject).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_07).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_08).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_WarehouseInfo_Close).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_NewRecord_Submit).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_NewRecord_Close).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_WarehouseInfo_Search).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_QRcode).setOnClickListener(this);
        findViewById(R.id.managel_03_01_01_ProductInfo_Close).setOnClickListener(this);
        findViewById(R.id.Select_WarehousePosition).setOnClickListener(this);

        // These lookups fill the fields that the click handlers, the adapters and Steps_01 use.
        // Any id missing from the inflated layout leaves its field null.
        Select_WarehousePosition = (TextView) findViewById(R.id.Select_WarehousePosition);
        managel_03_01_01_WarehouseInfo = (LinearLayout) findViewById(R.id.managel_03_01_01_WarehouseInfo);
        managel_03_01_01_NewRecord = (LinearLayout) findViewById(R.id.managel_03_01_01_NewRecord);



        managel_03_01_01_Modify = (LinearLayout) findViewById(R.id.managel_03_01_01_Modify);
        managel_03_01_01_Submit = (LinearLayout) findViewById(R.id.managel_03_01_01_Submit);
        managel_03_01_01_Delete = (LinearLayout) findViewById(R.id.managel_03_01_01_Delete);
        managel_03_01_01_Examine = (LinearLayout) findViewById(R.id.managel_03_01_01_Examine);
        managel_03_01_01_Approval = (LinearLayout) findViewById(R.id.managel_03_01_01_Approval);
        managel_03_01_01_Reject = (LinearLayout) findViewById(R.id.managel_03_01_01_Reject);
        managel_03_01_01_Modify_txt = (TextView) findViewById(R.id.managel_03_01_01_Modify_txt);
        managel_03_01_01_Submit_txt = (TextView) findViewById(R.id.managel_03_01_01_Submit_txt);
        managel_03_01_01_Delete_txt = (TextView) findViewById(R.id.managel_03_01_01_Delete_txt);
        managel_03_01_01_Examine_txt = (TextView) findViewById(R.id.managel_03_01_01_Examine_txt);
        managel_03_01_01_Approval_txt = (TextView) findViewById(R.id.managel_03_01_01_Approval_txt);
        managel_03_01_01_Reject_txt = (TextView) findViewById(R.id.managel_03_01_01_Reject_txt);

        managel_03_01_01_00 = (TextView) findViewById(R.id.managel_03_01_01_00);
        managel_03_01_01_01 = (TextView) findViewById(R.id.managel_03_01_01_01);
        managel_03_01_01_02 = (TextView) findViewById(R.id.managel_03_01_01_02);
        managel_03_01_01_03 = (TextView) findViewById(R.id.managel_03_01_01_03);
        managel_03_01_01_04 = (TextView) findViewById(R.id.managel_03_01_01_04);
        managel_03_01_01_05 = (TextView) findViewById(R.id.managel_03_01_01_05);
        managel_03_01_01_06 = (TextView) findViewById(R.id.managel_03_01_01_06);
        managel_03_01_01_07 = (TextView) findViewById(R.id.managel_03_01_01_07);
        managel_03_01_01_08 = (TextView) findViewById(R.id.managel_03_01_01_08);
        managel_03_01_01_09 = (TextView) findViewById(R.id.managel_03_01_01_09);
        managel_03_01_01_15 = (TextView) findViewById(R.id.managel_03_01_01_15);
        managel_03_01_01_16 = (TextView) findViewById(R.id.managel_03_01_01_16);

        managel_03_01_01_NewRecord_01 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_01);
        managel_03_01_01_NewRecord_02 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_02);
        managel_03_01_01_NewRecord_03 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_03);
        managel_03_01_01_NewRecord_04 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_04);
        managel_03_01_01_NewRecord_05_00 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_05_00);
        managel_03_01_01_NewRecord_05_01 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_05_01);
        managel_03_01_01_NewRecord_06 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_06);
        managel_03_01_01_NewRecord_07 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_07);
        managel_03_01_01_NewRecord_08 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_08);
        managel_03_01_01_NewRecord_09 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_09);
        managel_03_01_01_NewRecord_10 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_10);

        managel_03_01_01_NewRecord_18 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_18);
        managel_03_01_01_NewRecord_19 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_19);
        managel_03_01_01_NewRecord_20 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_20);
        managel_03_01_01_NewRecord_21 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_21);
        managel_03_01_01_NewRecord_22 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_22);
        managel_03_01_01_NewRecord_23 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_23);
        managel_03_01_01_NewRecord_24 = (TextView) findViewById(R.id.managel_03_01_01_NewRecord_24);

        managel_03_01_01_Detail_ListView = (ListView) findViewById(R.id.managel_03_01_01_Detail_ListView);
        managel_03_01_01_WarehouseInfo_ListView = (ListView) findViewById(R.id.managel_03_01_01_WarehouseInfo_ListView);

        managel_03_01_01_WarehouseInfo_KeyWord = (TextView) findViewById(R.id.managel_03_01_01_WarehouseInfo_KeyWord);
        managel_03_01_01_WarehouseInfo_title = (TextView) findViewById(R.id.managel_03_01_01_WarehouseInfo_title);

        // The warehouse adapter is attached while PersonWarehouseInfo is still the initial empty
        // list. Get_main_listWarehouseInfo later swaps the list and notifies the adapter.
        managel_03_01_01_WarehouseInfo_ListView.setAdapter(mbaseAdapterWarehouseInfo);

        managel_03_01_01_WarehousePosition_main_00 = (LinearLayout) findViewById(R.id.managel_03_01_01_WarehousePosition_main_00);
        managel_03_01_01_WarehousePosition_main_01 = (LinearLayout) findViewById(R.id.managel_03_01_01_WarehousePosition_main_01);

        //---------------------------------------------------------------------------------
        //                                     字体大小
        //---------------------------------------------------------------------------------
        managel_03_01_01_00.setTextSize(Interface_Font_Size);
        managel_03_01_01_01.setTextSize(Interface_Font_Size);
        managel_03_01_01_02.setTextSize(Interface_Font_Size);
        managel_03_01_01_03.setTextSize(Interface_Font_Size);
        managel_03_01_01_04.setTextSize(Interface_Font_Size);
        managel_03_01_01_05.setTextSize(Interface_Font_Size);
        managel_03_01_01_06.setTextSize(Interface_Font_Size);
        managel_03_01_01_07.setTextSize(Interface_Font_Size);
        managel_03_01_01_08.setTextSize(Interface_Font_Size);
        managel_03_01_01_09.setTextSize(Interface_Font_Size);
        managel_03_01_01_15.setTextSize(Interface_Font_Size);
        managel_03_01_01_16.setTextSize(Interface_Font_Size);

        managel_03_01_01_NewRecord_01.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_02.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_03.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_04.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_05_00.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_05_01.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_06.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_07.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_08.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_09.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_10.setTextSize(Interface_Font_Size);

        managel_03_01_01_NewRecord_18.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_19.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_20.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_21.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_22.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_23.setTextSize(Interface_Font_Size);
        managel_03_01_01_NewRecord_24.setTextSize(Interface_Font_Size);

        managel_03_01_01_WarehouseInfo_KeyWord.setTextSize(Interface_Font_Size);
        managel_03_01_01_WarehouseInfo_title.setTextSize(Interface_Font_Size);
        Select_WarehousePosition.setTextSize(Interface_Font_Size);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The density is cut to an int, so fractional densities round down. At 1.5 the buttons are
        // 60×30 px; at 2.0 they are 120×60 px. The leftMargin of 10 stays in raw pixels.
        int scale = (int) dm.density;

        // The zero-size params paired with INVISIBLE collapse a button completely. INVISIBLE alone
        // would keep its empty space in the toolbar row. The same params instance is shared by all
        // six buttons.
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
        params00.leftMargin = 0;

        LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(60 * scale, 30 * scale);
        params01.gravity = Gravity.CENTER_VERTICAL;
        params01.leftMargin = 10;

        managel_03_01_01_Modify.setVisibility(View.INVISIBLE);
        managel_03_01_01_Submit.setVisibility(View.INVISIBLE);
        managel_03_01_01_Delete.setVisibility(View.INVISIBLE);
        managel_03_01_01_Examine.setVisibility(View.INVISIBLE);
        managel_03_01_01_Approval.setVisibility(View.INVISIBLE);
        managel_03_01_01_Reject.setVisibility(View.INVISIBLE);

        managel_03_01_01_Modify.setLayoutParams(params00);
        managel_03_01_01_Submit.setLayoutParams(params00);
        managel_03_01_01_Delete.setLayoutParams(params00);
        managel_03_01_01_Examine.setLayoutParams(params00);
        managel_03_01_01_Approval.setLayoutParams(params00);
        managel_03_01_01_Reject.setLayoutParams(params00);

        // There are three entry cases. An extra holding a real id loads that document and relabels
        // Modify. An extra holding "null" builds a blank document and leaves every button
        // collapsed. A missing extra also builds a blank document, but it opens the warehouse
        // picker and shows Modify so the header can be saved.
        if (Intent00.getStringExtra("MaterialId") != null) {
            MaterialId = Intent00.getStringExtra("MaterialId");
            if (!MaterialId.equals("null")) {
                managel_03_01_01_00.setText(MaterialId);
                managel_03_01_01_Modify_txt.setText("修改");
                // The field text is set to the id before loading. If t11_04_01 returns null, this
                // text stays in place and DocumentInfo_01 stays null.
                Get_main_listDetail();
            } else {
                // The third constructor argument is "保存单据", the same text that the getT11002
                // checks in onOperation look for. So a blank document counts as editable for the
                // warehouse picker and the line edits.
                DocumentInfo_01 = new Machine_03_01_list(
                        "", "", "保存单据", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null);
                managel_03_01_01_Delete.setLayoutParams(params00);
                managel_03_01_01_Delete.setVisibility(View.INVISIBLE);
            }
        } else {
            DocumentInfo_01 = new Machine_03_01_list(
                    "", "", "保存单据", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null);
            managel_03_01_01_Delete.setLayoutParams(params00);
            managel_03_01_01_Delete.setVisibility(View.INVISIBLE);

            managel_03_01_01_WarehouseInfo_title.setText("选择仓库");
            managel_03_01_01_WarehouseInfo.setVisibility(View.VISIBLE);

            managel_03_01_01_Modify.setVisibility(View.VISIBLE);
            managel_03_01_01_Modify.setLayoutParams(params01);

            // The picker list is filled at once with the keyword field's current text, which is
            // usually empty on a fresh screen.
            Get_main_listWarehouseInfo(managel_03_01_01_WarehouseInfo_KeyWord.getText().toString());
        }
    }

    /**
     * This reloads the header and lines for MaterialId, filtered by the current WarehousePosition,
     * using tenant UserInfo[0]. A null MaterialId or a null result leaves the screen as it was.
     * Otherwise it clears "null" texts, fills the header, sets the buttons by status, clears the
     * lines, totals their quantities and reattaches the row adapter.
     */
    private void Get_main_listDetail() {
        if (MaterialId != null) {
            DocumentInfo_01 = data_03_01.t11_04_01(MaterialId, WarehousePosition, UserInfo[0]);
            if (DocumentInfo_01 != null) {
                // The detail list is detached first and reattached only when the document has
                // lines. A document with no lines therefore shows an empty list, and field 09
                // keeps the T11009 text instead of a recomputed total.
                managel_03_01_01_Detail_ListView.setAdapter(null);
                // The data layer delivers missing values as the text "null". Each header getter is
                // rewritten to "" so the header fields never display that word.
                if (DocumentInfo_01.getT11000().equals("null")) {
                    DocumentInfo_01.setT11000("");
                }
                if (DocumentInfo_01.getT11001().equals("null")) {
                    DocumentInfo_01.setT11001("");
                }
                if (DocumentInfo_01.getT11002().equals("null")) {
                    DocumentInfo_01.setT11002("");
                }

                if (DocumentInfo_01.getT11003().equals("null")) {
                    DocumentInfo_01.setT11003("");
                }

                if (DocumentInfo_01.getT11004().equals("null")) {
                    DocumentInfo_01.setT11004("");
                }

                if (DocumentInfo_01.getT11005().equals("null")) {
                    DocumentInfo_01.setT11005("");
                }

                if (DocumentInfo_01.getT11006().equals("null")) {
                    DocumentInfo_01.setT11006("");
                }

                if (DocumentInfo_01.getT11007().equals("null")) {
                    DocumentInfo_01.setT11007("");
                }

                if (DocumentInfo_01.getT11008().equals("null")) {
                    DocumentInfo_01.setT11008("");
                }

                if (DocumentInfo_01.getT11009().equals("null")) {
                    DocumentInfo_01.setT11009("");
                }
                if (DocumentInfo_01.getT11010().equals("null")) {
                    DocumentInfo_01.setT11010("");
                }
                if (DocumentInfo_01.getT11011().equals("null")) {
                    DocumentInfo_01.setT11011("");
                }
                if (DocumentInfo_01.getT11012().equals("null")) {
                    DocumentInfo_01.setT11012("");
                }
                if (DocumentInfo_01.getT11013().equals("null")) {
                    DocumentInfo_01.setT11013("");
                }
                if (DocumentInfo_01.getT11014().equals("null")) {
                    DocumentInfo_01.setT11014("");
                }
                if (DocumentInfo_01.getT11015().equals("null")) {
                    DocumentInfo_01.setT11015("");
                }
                if (DocumentInfo_01.getT11016().equals("null")) {
                    DocumentInfo_01.setT11016("");
                }

                managel_03_01_01_00.setText(DocumentInfo_01.getT11000());
                managel_03_01_01_01.setText(DocumentInfo_01.getT11001());
                // The status is padded with a space on each side because it sits on a coloured
                // background chosen further down.
                managel_03_01_01_02.setText(" " + DocumentInfo_01.getT11002() + " ");
                managel_03_01_01_03.setText(DocumentInfo_01.getT11003());
                managel_03_01_01_04.setText(DocumentInfo_01.getT11004());
                managel_03_01_01_05.setText(DocumentInfo_01.getT11005());
                managel_03_01_01_06.setText(DocumentInfo_01.getT11006());
                managel_03_01_01_07.setText(DocumentInfo_01.getT11007());
                managel_03_01_01_08.setText(DocumentInfo_01.getT11008());
                managel_03_01_01_09.setText(DocumentInfo_01.getT11009());
                managel_03_01_01_15.setText(DocumentInfo_01.getT11015());
                managel_03_01_01_16.setText(DocumentInfo_01.getT11016());

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int scale = (int) dm.density;

                LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
                params00.leftMargin = 0;

                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(60 * scale, 30 * scale);
                params01.gravity = Gravity.CENTER_VERTICAL;
                params01.leftMargin = 10;

                // All six buttons are first made visible at full size, and the status branch below
                // then collapses the ones that do not apply. The result: "保存单据" keeps Submit and
                // Delete; "待审核" keeps Examine, Approval and Reject; "审核不通过" keeps Reject; "审核通过"
                // keeps none; any other status keeps all six.
                managel_03_01_01_Modify.setVisibility(View.VISIBLE);
                managel_03_01_01_Submit.setVisibility(View.VISIBLE);
                managel_03_01_01_Delete.setVisibility(View.VISIBLE);
                managel_03_01_01_Examine.setVisibility(View.VISIBLE);
                managel_03_01_01_Approval.setVisibility(View.VISIBLE);
                managel_03_01_01_Reject.setVisibility(View.VISIBLE);

                managel_03_01_01_Modify.setLayoutParams(params01);
                managel_03_01_01_Submit.setLayoutParams(params01);
                managel_03_01_01_Delete.setLayoutParams(params01);
                managel_03_01_01_Examine.setLayoutParams(params01);
                managel_03_01_01_Approval.setLayoutParams(params01);
                managel_03_01_01_Reject.setLayoutParams(params01);

                // The colours are grey for "保存单据", orange for "待审核" and "审核不通过", and green for
                // "审核通过". Any other status keeps whatever background the label had before.
                if (DocumentInfo_01.getT11002().equals("保存单据")) {
                    managel_03_01_01_02.setBackgroundColor(Color.rgb(150, 150, 150));
                } else if (DocumentInfo_01.getT11002().equals("待审核")) {
                    managel_03_01_01_02.setBackgroundColor(Color.rgb(255, 85, 0));
                } else if (DocumentInfo_01.getT11002().equals("审核不通过")) {
                    managel_03_01_01_02.setBackgroundColor(Color.rgb(255, 85, 0));
                } else if (DocumentInfo_01.getT11002().equals("审核通过")) {
                    managel_03_01_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
                }

                if (DocumentInfo_01.getT11002().equals("保存单据")) {
                    managel_03_01_01_Modify.setLayoutParams(params00);
                    managel_03_01_01_Examine.setLayoutParams(params00);
                    managel_03_01_01_Reject.setLayoutParams(params00);
                    managel_03_01_01_Approval.setLayoutParams(params00);

                    managel_03_01_01_Modify.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Examine.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Reject.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Approval.setVisibility(View.INVISIBLE);
                } else if (DocumentInfo_01.getT11002().equals("待审核")) {
                    managel_03_01_01_Modify.setLayoutParams(params00);
                    managel_03_01_01_Submit.setLayoutParams(params00);
                    managel_03_01_01_Delete.setLayoutParams(params00);
                    managel_03_01_01_Modify.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Submit.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Delete.setVisibility(View.INVISIBLE);

                    // In the pending status the Approval button stays only for the roles "管理员",
                    // "仓管" and "文员" held in UserInfo[9]. Any other role loses that button, but
                    // Examine and Reject remain.
                    if ((!UserInfo[9].equals("管理员") && !UserInfo[9].equals("仓管")) && !UserInfo[9].equals("文员"))//权限
                    {
                        managel_03_01_01_Approval.setLayoutParams(params00);
                        managel_03_01_01_Approval.setVisibility(View.INVISIBLE);
                    }
                } else if (DocumentInfo_01.getT11002().equals("审核不通过")) {
                    managel_03_01_01_Modify.setLayoutParams(params00);
                    managel_03_01_01_Submit.setLayoutParams(params00);
                    managel_03_01_01_Delete.setLayoutParams(params00);
                    managel_03_01_01_Examine.setLayoutParams(params00);
                    managel_03_01_01_Approval.setLayoutParams(params00);

                    managel_03_01_01_Modify.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Submit.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Delete.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Examine.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Approval.setVisibility(View.INVISIBLE);
                } else if (DocumentInfo_01.getT11002().equals("审核通过")) {
                    managel_03_01_01_Modify.setLayoutParams(params00);
                    managel_03_01_01_Submit.setLayoutParams(params00);
                    managel_03_01_01_Delete.setLayoutParams(params00);
                    managel_03_01_01_Examine.setLayoutParams(params00);
                    managel_03_01_01_Reject.setLayoutParams(params00);
                    managel_03_01_01_Approval.setLayoutParams(params00);

                    managel_03_01_01_Modify.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Submit.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Delete.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Examine.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Reject.setVisibility(View.INVISIBLE);
                    managel_03_01_01_Approval.setVisibility(View.INVISIBLE);
                }

                // PersonDetail is replaced by the document's own list. Both adapters and the click
                // handlers read this field at call time, so they always see the latest load.
                PersonDetail = DocumentInfo_01.getDetail();
                if (PersonDetail.size() != 0) {
                    //处理空的问题
                    for (int ii = 0; ii < PersonDetail.size(); ii++) {
                        if (PersonDetail.get(ii).getT12000().equals("null")) {
                            PersonDetail.get(ii).setT12000("");
                        }

                        if (PersonDetail.get(ii).getT12001().equals("null")) {
                            PersonDetail.get(ii).setT12001("");
                        }

                        if (PersonDetail.get(ii).getT12002().equals("null")) {
                            PersonDetail.get(ii).setT12002("");
                        }

                        if (PersonDetail.get(ii).getT12003().equals("null")) {
                            PersonDetail.get(ii).setT12003("");
                        }

                        if (PersonDetail.get(ii).getT12004().equals("null")) {
                            PersonDetail.get(ii).setT12004("");
                        }

                        if (PersonDetail.get(ii).getT12005().equals("null")) {
                            PersonDetail.get(ii).setT12005("");
                        }

                        if (PersonDetail.get(ii).getT12006().equals("null")) {
                            PersonDetail.get(ii).setT12006("");
                        }

                        if (PersonDetail.get(ii).getT12007().equals("null")) {
                            PersonDetail.get(ii).setT12007("");
                        }

                        if (PersonDetail.get(ii).getT12008().equals("null")) {
                            PersonDetail.get(ii).setT12008("");
                        }

                        if (PersonDetail.get(ii).getT12009().equals("null")) {
                            PersonDetail.get(ii).setT12009("");
                        }

                        if (PersonDetail.get(ii).getT12010().equals("null")) {
                            PersonDetail.get(ii).setT12010("");
                        }

                        if (PersonDetail.get(ii).getT12011().equals("null")) {
                            PersonDetail.get(ii).setT12011("");
                        }

                        if (PersonDetail.get(ii).getT12012().equals("null")) {
                            PersonDetail.get(ii).setT12012("");
                        }

                        if (PersonDetail.get(ii).getT12013().equals("null")) {
                            PersonDetail.get(ii).setT12013("");
                        }

                        if (PersonDetail.get(ii).getT12014().equals("null")) {
                            PersonDetail.get(ii).setT12014("");
                        }

                        if (PersonDetail.get(ii).getT12015().equals("null")) {
                            PersonDetail.get(ii).setT12015("");
                        }

                        if (PersonDetail.get(ii).getT12016().equals("null")) {
                            PersonDetail.get(ii).setT12016("");
                        }

                        if (PersonDetail.get(ii).getT12017().equals("null")) {
                            PersonDetail.get(ii).setT12017("");
                        }

                        if (PersonDetail.get(ii).getT12018().equals("null")) {
                            PersonDetail.get(ii).setT12018("");
                        }

                        if (PersonDetail.get(ii).getT12019().equals("null")) {
                            PersonDetail.get(ii).setT12019("");
                        }

                        if (PersonDetail.get(ii).getT12020().equals("null")) {
                            PersonDetail.get(ii).setT12020("");
                        }

                        if (PersonDetail.get(ii).getT12021().equals("null")) {
                            PersonDetail.get(ii).setT12021("");
                        }

                        if (PersonDetail.get(ii).getT12022().equals("null")) {
                            PersonDetail.get(ii).setT12022("");
                        }

                        if (PersonDetail.get(ii).getT12023().equals("null")) {
                            PersonDetail.get(ii).setT12023("");
                        }
                        if (PersonDetail.get(ii).getT12024().equals("null")) {
                            PersonDetail.get(ii).setT12024("");
                        }
                    }


                    //合计数量
                    double TotalNumber = 0;
                    // The quantities T12020 of all lines are summed as doubles. Lines "2" and
                    // "3.5" give 5.5, which GetSplitDouble formats into field 09. Every line's
                    // T12020 must be numeric text, or parseDouble throws.
                    for (int index = 0; index < PersonDetail.size(); index++) {
                        TotalNumber = TotalNumber + Double.parseDouble(PersonDetail.get(index).getT12020());
                    }

                    //刷屏
                    managel_03_01_01_Detail_ListView.setAdapter(mbaseAdapter);
                    managel_03_01_01_09.setText(FlieSever.GetSplitDouble(Double.valueOf(TotalNumber)));
                }
            }
        }
    }

    /**
     * The row count comes from the current PersonDetail. getItem and getItemId always return 0, so
     * nothing in this screen relies on them. getView ignores convertView, and every call builds a
     * fresh row through CreateControl00.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view tree, a new Handler and possibly a new image-decoding thread are created
            // for each row each time the list asks for it, including while scrolling.
            return CreateControl00(position);
        }
    }


    //生成明细行
    public LinearLayout CreateControl00(final int index) {
        LinearLayout ly;
        LinearLayout ly00;
        final ImageView ly00_00;
        LinearLayout ly00_01;

        LinearLayout ly01;
        LinearLayout ly01_00;
        TextView ly01_00_00;
        LinearLayout ly01_01;
        TextView ly01_01_00;
        TextView ly01_01_01;
        TextView ly01_01_02;
        LinearLayout ly01_02;
        TextView ly01_02_00;

        LinearLayout ly02;
        LinearLayout ly02_01;
        TextView ly02_01_00;
        LinearLayout ly02_02;
        TextView ly02_02_00;

        ly = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
        paramsly.width = LinearLayout.LayoutParams.FILL_PARENT;
        paramsly.height = FlieSever.dip2px(this, 90);
        ly.setOrientation(LinearLayout.HORIZONTAL);
        ly.setLayoutParams(paramsly);
        ly.setBackgroundColor(Color.rgb(255, 255, 255));

        // The product id T12002 is captured once, both for the ShowImg launch and as the base of
        // the preview file name.
        final String productId = PersonDetail.get(index).getT12002().toString();
        //预览图片
        ly00 = new LinearLayout(this);
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
        params00.height = FlieSever.dip2px(this, 80);
        params00.width = FlieSever.dip2px(this, 80);
        params00.gravity = Gravity.CENTER_VERTICAL;
        ly00.setLayoutParams(params00);
        ly00.setBackgroundColor(Color.rgb(255, 255, 255));

        ly00.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives the same three arrays this screen got, plus SystemInfo[1] as
                // its "Url" extra and the row's product id. SystemInfo therefore needs at least
                // two entries.
                Intent Intent00 = new Intent(managel_03_01_01.this, ShowImg.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                Intent00.putExtra("Url", SystemInfo[1]);
                Intent00.putExtra("ProductId", productId);
                startActivity(Intent00);
            }
        });

        ly.addView(ly00);

        ly00_00 = new ImageView(this);
        ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
        params00_00.height = FlieSever.dip2px(this, 80);
        params00_00.width = FlieSever.dip2px(this, 80);

        ly00_00.setLayoutParams(params00_00);
        // The wms_14_00 drawable is the placeholder. It stays visible unless the background thread
        // below finds and decodes a local image.
        ly00_00.setBackgroundResource(R.drawable.wms_14_00);
        ly00.addView(ly00_00);

        // The preview is expected at getFilesDir()/img/ followed by the product id and "_0.jpg".
        // Product "A12" is read from img/A12_0.jpg.
        final String imageName = PersonDetail.get(index).getT12002().toString() + "_0.jpg";
        // The Handler is created while getView runs on the main thread, so handleMessage runs
        // there as well and may touch ly00_00. Only messages with what 1 and a non-null bitmap
        // replace the placeholder.
        final Handler mHandler = new Handler() {
            public void handleMessage(Message msg)//重写消息处理器
            {
                super.handleMessage(msg);

                if (msg.what == 1 && msg.obj != null) {
                    ly00_00.setImageBitmap((Bitmap) msg.obj);
                    ly00_00.setBackground(null);
                }
            }
        };

        //读取本地预览图片
        if (PreviewBitmapCode == 1) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        String sdcardpath = getFilesDir() + "/img/";
                        String path = sdcardpath + imageName;
                        File file = new File(path);
                        if (file.exists()) {
                            Bitmap bitmap00 = BitmapFactory.decodeFile(path);    //生成位图
                            Message msg = new Message();        //创建消息
                            msg.what = 1;
                            msg.obj = bitmap00;                //把图片保存至消息
                            mHandler.sendMessage(msg);        //发送消息
                        }
                    } catch (Exception e) {
                    }
                }

            }.start();
        }

        //分隔
        ly00_01 = new LinearLayout(this);
        LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
        params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params00_01.width = FlieSever.dip2px(this, 20);
        ly00_01.setLayoutParams(params00_01);
        ly.addView(ly00_01);

        //中间
        ly01 = new LinearLayout(this);
        ly01.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
        params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
        // A zero width with weight 1 lets this middle column take the space left over between the
        // fixed 80dp, 20dp and 60dp columns.
        params01.width = FlieSever.dip2px(this, 0);//按比例
        params01.weight = 1;
        ly01.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01.setLayoutParams(params01);
        // The click handler reads PersonDetail at click time through this index. After a reload,
        // the same position refers to the line now at that index in the new list.
        final int detailIndex = index;
        ly01.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is filled from the tapped line. T12001 becomes the line id in
                // NewRecord_01 and T12020 becomes the quantity in NewRecord_20; onSubmitDetail
                // later sends both. T12005 is written to both 05 fields.
                managel_03_01_01_NewRecord_01.setText(PersonDetail.get(detailIndex).getT12001().toString());
                managel_03_01_01_NewRecord_02.setText(PersonDetail.get(detailIndex).getT12002().toString());
                managel_03_01_01_NewRecord_03.setText(PersonDetail.get(detailIndex).getT12003().toString());
                managel_03_01_01_NewRecord_04.setText(PersonDetail.get(detailIndex).getT12004().toString());
                managel_03_01_01_NewRecord_05_00.setText(PersonDetail.get(detailIndex).getT12005().toString());

                managel_03_01_01_NewRecord_05_01.setText(PersonDetail.get(detailIndex).getT12005().toString());
                managel_03_01_01_NewRecord_06.setText(PersonDetail.get(detailIndex).getT12006().toString());

                managel_03_01_01_NewRecord_07.setText(PersonDetail.get(detailIndex).getT12007().toString());
                managel_03_01_01_NewRecord_08.setText(PersonDetail.get(detailIndex).getT12008().toString());
                managel_03_01_01_NewRecord_09.setText(PersonDetail.get(detailIndex).getT12009().toString());
                managel_03_01_01_NewRecord_10.setText(PersonDetail.get(detailIndex).getT12010().toString());

                managel_03_01_01_NewRecord_18.setText(PersonDetail.get(detailIndex).getT12018().toString());
                managel_03_01_01_NewRecord_19.setText(PersonDetail.get(detailIndex).getT12019().toString());
                managel_03_01_01_NewRecord_20.setText(PersonDetail.get(detailIndex).getT12020().toString());
                managel_03_01_01_NewRecord_21.setText(PersonDetail.get(detailIndex).getT12021().toString());
                managel_03_01_01_NewRecord_22.setText(PersonDetail.get(detailIndex).getT12022().toString());
                managel_03_01_01_NewRecord_23.setText(PersonDetail.get(detailIndex).getT12023().toString());
                managel_03_01_01_NewRecord_24.setText(PersonDetail.get(detailIndex).getT12024().toString());
                managel_03_01_01_NewRecord.setVisibility(View.VISIBLE);
            }
        });
        ly.addView(ly01);

        ly01_00 = new LinearLayout(this);
        ly01_00.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
        params01_00.height = FlieSever.dip2px(this, 0);//按比例
        params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params01_00.weight = 1;
        ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01_00.setLayoutParams(params01_00);
        ly01.addView(ly01_00);
        //产品名称
        String Str03 = PersonDetail.get(index).getT12003().toString();

        // Names longer than 27 characters are cut to their first 27 plus "...". A 30-character
        // name is shown as 27 characters and the ellipsis. Shorter names are shown whole.
        if (PersonDetail.get(index).getT12003().toString().length() > 27)//超过27个字符截断
        {
            Str03 = PersonDetail.get(index).getT12003().toString().substring(0, 27) + "...";
        }

        ly01_00_00 = new TextView(this);
        LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
        params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        ly01_00_00.setText(Str03);
        ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
        ly01_00_00.setTextSize(Detail_Font_Size);
        ly01_00_00.setLayoutParams(params01_00_00);
        ly01_00.addView(ly01_00_00);

        ly01_01 = new LinearLayout(this);
        LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
        params01_01.height = FlieSever.dip2px(this, 20);//按比例
        params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
        ly01_01.setLayoutParams(params01_01);
        ly01.addView(ly01_01);
        //型号
        ly01_01_00 = new TextView(this);
        LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
        params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01_01_00.setText(PersonDetail.get(index).getT12004().toString());
        ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
        ly01_01_00.setTextSize(Detail_Font_Size);
        ly01_01_00.setLayoutParams(params01_01_00);
        ly01_01.addView(ly01_01_00);
        //颜色
        ly01_01_01 = new TextView(this);
        LinearLayout.LayoutParams params01_01_01 = new LinearLayout.LayoutParams(0, 0);
        params01_01_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_01_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_01_01.leftMargin = 10;
        ly01_01_01.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01_01_01.setText(PersonDetail.get(index).getT12018().toString());//颜色
        ly01_01_01.setTextColor(Color.rgb(151, 151, 151));
        ly01_01_01.setTextSize(Detail_Font_Size);
        ly01_01_01.setLayoutParams(params01_01_01);
        ly01_01.addView(ly01_01_01);
        //规格
        ly01_01_02 = new TextView(this);
        LinearLayout.LayoutParams params01_01_02 = new LinearLayout.LayoutParams(0, 0);
        params01_01_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_01_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_01_02.leftMargin = 10;
        ly01_01_02.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01_01_02.setText(PersonDetail.get(index).getT12012().toString());//规格
        ly01_01_02.setTextColor(Color.rgb(151, 151, 151));
        ly01_01_02.setTextSize(Detail_Font_Size);
        ly01_01_02.setLayoutParams(params01_01_02);
        ly01_01.addView(ly01_01_02);

        ly01_02 = new LinearLayout(this);
        LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
        params01_02.height = FlieSever.dip2px(this, 20);//按比例
        params01_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params01_02.gravity = Gravity.RIGHT;
        ly01_02.setLayoutParams(params01_02);
        ly01.addView(ly01_02);
        //单价
        ly01_02_00 = new TextView(this);
        LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
        params01_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params01_02_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
        ly01_02_00.setText(PersonDetail.get(index).getT12021().toString());//单价￥
        ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
        ly01_02_00.setTextSize(Detail_Font_Size);
        ly01_02_00.setLayoutParams(params01_02_00);
        ly01_02.addView(ly01_02_00);

        //右边数量
        ly02 = new LinearLayout(this);
        LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
        params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params02.width = FlieSever.dip2px(this, 60);
        ly02.setBackgroundColor(Color.rgb(255, 255, 255));
        ly02.setOrientation(LinearLayout.VERTICAL);
        ly02.setLayoutParams(params02);
        ly.addView(ly02);
        //数量包装
        ly02_01 = new LinearLayout(this);
        LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
        params02_01.height = FlieSever.dip2px(this, 20);//按比例
        params02_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
        ly02_01.setLayoutParams(params02_01);
        ly02.addView(ly02_01);

        ly02_01_00 = new TextView(this);
        LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0, 0);
        params02_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params02_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The upper text joins "x", T12019 and T12005 with no separator. T12019 "10" and T12005
        // "box" show as "x10box". The line below shows "x" plus the quantity T12020.
        ly02_01_00.setText("x" + PersonDetail.get(index).getT12019().toString() + PersonDetail.get(index).getT12005().toString());
        ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
        ly02_01_00.setTextSize(Detail_Font_Size);
        ly02_01_00.setLayoutParams(params02_01_00);
        ly02_01.addView(ly02_01_00);

        ly02_02 = new LinearLayout(this);
        ly02_02.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
        params02_02.height = FlieSever.dip2px(this, 20);//按比例
        params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
        ly02_02.setLayoutParams(params02_02);
        ly02.addView(ly02_02);
        //数量
        ly02_02_00 = new TextView(this);
        LinearLayout.LayoutParams params02_02_00 = new LinearLayout.LayoutParams(0, 0);
        params02_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params02_02_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        ly02_02_00.setText("x" + PersonDetail.get(index).getT12020().toString());
        ly02_02_00.setTextColor(Color.rgb(151, 151, 151));
        ly02_02_00.setTextSize(Detail_Font_Size);
        ly02_02_00.setLayoutParams(params02_02_00);
        ly02_02.addView(ly02_02_00);
        return ly;
    }

    /**
     * This backs the warehouse picker list. Each call inflates a new row layout and fills seven
     * texts from one Machine_03_50 entry. getItemId returns the position, and getItem always
     * returns 0.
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
        public View getView(int index, View convertView, ViewGroup parent) {
            final Machine_03_50 person00 = PersonWarehouseInfo.get(index);
            View View00 = View.inflate(managel_03_01_01.this, R.layout.managel_03_01_01_mode_warehouseinfo, null);

            LinearLayout managel_03_01_01_mode_WarehouseInfo_id = (LinearLayout) View00.findViewById(R.id.managel_03_01_01_mode_WarehouseInfo_id);

            TextView managel_03_01_01_mode_WarehouseInfo_00 = (TextView) View00.findViewById(R.id.managel_03_01_01_mode_WarehouseInfo_00);
            TextView managel_03_01_01_mode_WarehouseInfo_01 = (TextView) View00.findViewById(R.id.managel_03_01_01_mode_WarehouseInfo_01);
            TextView managel_03_01_01_mode_WarehouseInfo_02 = (TextView) View00.findViewById(R.id.managel_03_01_01_mode_WarehouseInfo_02);
            TextView managel_03_01_01_mode_WarehouseInfo_03 = (TextView) View00.findViewById(R.id.managel_03_01_01_mode_WarehouseInfo_03);
            TextView managel_03_01_01_mode_WarehouseInfo_04 = (TextView) View00.findViewById(R.id.managel_03_01_01_mode_WarehouseInfo_04);
            TextView managel_03_01_01_mode_WarehouseInfo_05 = (TextView) View00.findViewById(R.id.managel_03_01_01_mode_WarehouseInfo_05);
            TextView managel_03_01_01_mode_WarehouseInfo_06 = (TextView) View00.findViewById(R.id.managel_03_01_01_mode_WarehouseInfo_06);

            managel_03_01_01_mode_WarehouseInfo_00.setText(person00.getT03000());
            managel_03_01_01_mode_WarehouseInfo_01.setText(person00.getT03001());
            managel_03_01_01_mode_WarehouseInfo_02.setText(person00.getT03002());
            managel_03_01_01_mode_WarehouseInfo_03.setText(person00.getT03003());
            managel_03_01_01_mode_WarehouseInfo_04.setText(person00.getT03004());
            managel_03_01_01_mode_WarehouseInfo_05.setText(person00.getT03005());
            managel_03_01_01_mode_WarehouseInfo_06.setText(person00.getT03006());

            //仓库
            managel_03_01_01_mode_WarehouseInfo_id.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a row copies T03000 into field 07 and T03001 into field 08, then
                    // hides the picker. Field 07 is what GetWarehousePosition and the line-save
                    // check read, and both fields are sent when the header is saved.
                    managel_03_01_01_07.setText(person00.getT03000());
                    managel_03_01_01_08.setText(person00.getT03001());
                    managel_03_01_01_WarehouseInfo.setVisibility(View.INVISIBLE);
                }
            });
            return View00;
        }
    }

    /**
     * The old list is emptied and the adapter notified before the query, so stale warehouses
     * disappear even while the new query runs. The keyword is trimmed, and the user's tenant
     * UserInfo[0] is added.
     */
    private void Get_main_listWarehouseInfo(String KeyWord) {
        PersonWarehouseInfo.clear();
        mbaseAdapterWarehouseInfo.notifyDataSetChanged();//刷新

        Data_03_50 data_03_50 = new Data_03_50(this);
        // The list reference is replaced rather than refilled. This still works because the
        // adapter reads the PersonWarehouseInfo field on each getCount and getView call.
        PersonWarehouseInfo = data_03_50.t03_04_00(KeyWord.trim(), UserInfo[0]);

        mbaseAdapterWarehouseInfo.notifyDataSetChanged();//刷新
    }

    //提交审核
    public void onStatusDetail() {
        try {
            if (managel_03_01_01_00.getText().toString().equals("")
                    || managel_03_01_01_00.getText().toString().equals("null")) {
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定" + Operation + "该单据吗？");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request has six positions: document number, operation label,
                                // UserInfo[0], user name UserInfo[2], UserInfo[0] again, and the
                                // current position filter, where "" means none. Operation is read
                                // at confirmation time, so it holds the label of the last action
                                // button pressed.
                                String[] temp00 = new String[]{
                                        managel_03_01_01_00.getText().toString(),//单据编号
                                        Operation,
                                        UserInfo[0],//租户编号
                                        UserInfo[2],//用户姓名
                                        UserInfo[0],
                                        WarehousePosition
                                };

                                // Only "成功" reloads the document and sets Change, which in turn
                                // redraws the status buttons. "请求失败" and "库存变化" show messages, and
                                // any other reply gives no feedback.
                                String result = data_03_01.t11_03_01(temp00);
                                if (result.equals("成功")) {
                                    Get_main_listDetail();
                                    Change = true;
                                } else if (result.equals("请求失败")) {
                                    menu.MessageTxt("请求失败", "系统提示");
                                } else if (result.equals("库存变化")) {
                                    menu.MessageTxt("库存已发生变化,无法反审核", "系统提示");
                                }
                            }
                        });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        } catch (Exception e) {
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }

    //修改记录
    public void onSubmitDetail() {
        try {
            //判断数量
            if (managel_03_01_01_NewRecord_01.getText().toString().equals("")) {
                menu.MessageTxt("无记录", "提示");
                return;
            }

            if (managel_03_01_01_NewRecord_20.getText().toString().equals("")) {
                menu.MessageTxt("请输入数量", "提示");
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定修改该记录吗？");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //t12_03_00 修改明细记录
                            String[] temp00 = new String[25];
                            temp00[0] = managel_03_01_01_00.getText().toString();//单据编号
                            temp00[1] = managel_03_01_01_NewRecord_01.getText().toString();//明细id
                            temp00[20] = managel_03_01_01_NewRecord_20.getText().toString();//数量
                            temp00[23] = UserInfo[0];//租户id
                            // The result of t12_03_00 is not checked. The document is reloaded and
                            // Change is set after every confirmation.
                            data_03_01.t12_03_00(temp00);
                            Get_main_listDetail();
                            Change = true;
                        }
                    });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } catch (Exception e) {
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }


    //提交单据
    public void onSubmitBill() {
        try {
            if (managel_03_01_01_00.getText().toString().equals("")) {
                managel_03_01_01_00.setText("null");
            }

            String Add_Modify00;
            if (managel_03_01_01_00.getText().toString().trim().equals("null")) {
                Add_Modify00 = "新增";
            } else {
                Add_Modify00 = "修改";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定" + Add_Modify00 + "该单据吗？");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String UserName;
                            if (managel_03_01_01_00.getText().toString().trim().equals("null")) {
                                // For a new document the creator is built from the user name and
                                // tenant: name "N" and tenant "7" give "N(7)". For an existing
                                // document the current text of header field 03 is sent instead.
                                UserName = UserInfo[2] + "(" + UserInfo[0] + ")";
                            } else {
                                UserName = managel_03_01_01_03.getText().toString();
                            }

                            // There are 17 positions, as the inline comments mark: the status is
                            // fixed to "保存单据", the warehouse id and name come from fields 07 and
                            // 08, the total starts at "0", and the tenant fills the last two. The
                            // first element is the literal "null", so the create branch below is
                            // taken.
                            String[] temp00 = new String[]{
                                    "null",//单据Id
                                    "null",//订单号（冗余）
                                    "保存单据",//单据状态
                                    UserName,//制单人
                                    "null",//制单时间
                                    "null",//关联订单
                                    "null",//用户ID,
                                    managel_03_01_01_07.getText().toString(),//仓库ID,
                                    managel_03_01_01_08.getText().toString(),//仓库名称（冗余）
                                    "0",//合计
                                    "null",//客户Id
                                    "null",//客户名称（冗余）
                                    "null",//审核日期
                                    "null",//审核人Id
                                    "null",//审核人名称（冗余
                                    UserInfo[0],//租户编号
                                    UserInfo[0]};

                            if (temp00[0].equals("null")) {
                                //创建记录
                                MaterialId = data_03_01.t11_01_00(temp00);
                                if (MaterialId == null) {
                                    menu.MessageTxt("创建失败,没有库存量", "系统提醒");
                                }
                                managel_03_01_01_00.setText(MaterialId);
                            }

                            Change = true;
                            Get_main_listDetail();
                        }
                    });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } catch (Exception e) {
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }


    //删除单据
    public void onDeleteBill() {
        try {
            if (managel_03_01_01_00.getText().toString().equals("")
                    || managel_03_01_01_00.getText().toString().equals("null")) {
                menu.MessageTxt("单据编号不能为空", "系统提醒");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定删除单据吗？");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //删除
                                data_03_01.t11_02_00(managel_03_01_01_00.getText().toString(), UserInfo[0]);
                                //返回操作
                                menu.MessageTxt("删除单据成功!", "系统提醒");
                                Intent Intent01 = new Intent();
                                Intent01.putExtra("Change", true);
                                setResult(5, Intent01);
                                finish();
                            }
                        });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        } catch (Exception e) {
            menu.MessageTxt("删除单据错误", "系统提醒");
        }
    }
    /**
     * ----------------------------------------------------------------------------------
     * 说明：处理扫描返回结果。
     * ----------------------------------------------------------------------------------
     */
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        if (data != null) {
            if (data != null) {
                if (RequestCode == 4) {
                    String scanResult = data.getStringExtra("result");
                    boolean SelectMy = false;
                    // The scanned text is compared with each line's T12022. Every match refills
                    // the edit panel, so when several lines share a code the last one fills the
                    // panel. No match, including an empty list, shows "未找到".
                    for (int index = 0; index < PersonDetail.size(); index++) {
                        if (PersonDetail.get(index).getT12022().toString().equals(scanResult)) {
                            managel_03_01_01_NewRecord_01.setText(PersonDetail.get(index).getT12001().toString());
                            managel_03_01_01_NewRecord_02.setText(PersonDetail.get(index).getT12002().toString());
                            managel_03_01_01_NewRecord_03.setText(PersonDetail.get(index).getT12003().toString());
                            managel_03_01_01_NewRecord_04.setText(PersonDetail.get(index).getT12004().toString());
                            managel_03_01_01_NewRecord_05_00.setText(PersonDetail.get(index).getT12005().toString());

                            managel_03_01_01_NewRecord_05_01.setText(PersonDetail.get(index).getT12005().toString());
                            managel_03_01_01_NewRecord_06.setText(PersonDetail.get(index).getT12006().toString());

                            managel_03_01_01_NewRecord_07.setText(PersonDetail.get(index).getT12007().toString());
                            managel_03_01_01_NewRecord_08.setText(PersonDetail.get(index).getT12008().toString());
                            managel_03_01_01_NewRecord_09.setText(PersonDetail.get(index).getT12009().toString());
                            managel_03_01_01_NewRecord_10.setText(PersonDetail.get(index).getT12010().toString());

                            managel_03_01_01_NewRecord_18.setText(PersonDetail.get(index).getT12018().toString());
                            managel_03_01_01_NewRecord_19.setText(PersonDetail.get(index).getT12019().toString());
                            managel_03_01_01_NewRecord_20.setText(PersonDetail.get(index).getT12020().toString());
                            managel_03_01_01_NewRecord_21.setText(PersonDetail.get(index).getT12021().toString());
                            managel_03_01_01_NewRecord_22.setText(PersonDetail.get(index).getT12022().toString());
                            managel_03_01_01_NewRecord_23.setText(PersonDetail.get(index).getT12023().toString());
                            managel_03_01_01_NewRecord_24.setText(PersonDetail.get(index).getT12024().toString());
                            managel_03_01_01_NewRecord.setVisibility(View.VISIBLE);
                            SelectMy = true;
                        }
                    }

                    if (!SelectMy) {
                        menu.MessageTxt("未找到", "提示");
                    }
                }
            }
        }
    }

    //扫描
    public void Qrcode() {
        if (permissionList.GET_CALL_CAMERA()) {//判断权限
            /**--------------------------------------------------------------------------
             *扫描代码
             --------------------------------------------------------------------------*/
            Intent Intent00 = new Intent(this, CaptureActivity.class);
            Intent00.putExtra("Getcode", 4);
            startActivityForResult(Intent00, 4);
        }
    }

    //绑定仓位
    public void GetWarehousePosition(String WarehouseID) {
        managel_03_01_01_WarehousePosition_main_01.removeAllViews();

        List<Machine_03_59> positions = new ArrayList<Machine_03_59>();
        positions.clear();

        Data_03_59 data_03_59 = new Data_03_59(this);
        positions = data_03_59.t27_04_00(WarehouseID, UserInfo[0]);
        if (positions != null) {
            // An extra entry built from "全部" values is appended at the end of the grid. Its button
            // text "全部" is what the click handler in Createmodel_01 checks to clear the position
            // filter.
            positions.add(new Machine_03_59("全部", "全部", "null", "null", "null", "null"));

            managel_03_01_01_WarehousePosition_main_00.setVisibility(View.VISIBLE);
            managel_03_01_01_WarehousePosition_main_01.addView(Createmodel_01(positions));
        }
    }

    /**---------------------------------------------------------------------
     * 说明：动态创建仓位按钮模版，每行4个。
     ----------------------------------------------------------------------*/
    public LinearLayout Createmodel_01(List<Machine_03_59> model) {
        try {
            //加载全局布局
            LinearLayout layout = new LinearLayout(this);
            LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
            modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            modeparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            //修改属性
            layout.setOrientation(LinearLayout.VERTICAL);

            int Count00 = model.size();
            // The row count is the ceiling of size divided by 4, computed from its text form. Six
            // positions plus "全部" give 7/4 = 1.75, which becomes 2 rows.
            int Count01 = FlieSever.GetSplitCeil(Double.valueOf(Double.valueOf(String.valueOf(Count00)) / 4).toString());//总共多少行
            for (int row = 0; row < Count01; row++) {
                // Each row covers indexes row*4 up to (row+1)*4, with the end clamped to the size.
                // With 7 entries, row 0 takes 0–3 and row 1 takes 4–6 once the end is clamped from
                // 8 to 7.
                int Count02 = (row + 1) * 4;
                LinearLayout managel_03_01_01_mode_13_00 = new LinearLayout(this);
                LinearLayout.LayoutParams params_00_00 = new LinearLayout.LayoutParams(0, 0);
                params_00_00.width = LinearLayout.LayoutParams.FILL_PARENT;
                params_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params_00_00.bottomMargin = 20;
                managel_03_01_01_mode_13_00.setOrientation(LinearLayout.HORIZONTAL);
                managel_03_01_01_mode_13_00.setLayoutParams(params_00_00);
                managel_03_01_01_mode_13_00.setBackgroundColor(Color.rgb(255, 255, 255));
                layout.addView(managel_03_01_01_mode_13_00);//添加

                if (Count02 > Count00) {
                    Count02 = Count00;
                }

                for (int itemIndex = row * 4; itemIndex < Count02; itemIndex++) {

                    // Entries whose T27001 is "null" get no button but still use their slot, so
                    // such a row shows fewer than four buttons.
                    if (model.get(itemIndex).getT27001().equals("null")) {

                    } else {
                        final TextView ly01_00_00 = new TextView(this);
                        LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                        params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        params01_00_00.rightMargin = 10;
                        ly01_00_00.setText(model.get(itemIndex).getT27001());
                        // The tag holds T27000, which becomes WarehousePosition when the button is
                        // tapped. The visible text T27001 is shown in Select_WarehousePosition.
                        ly01_00_00.setTag(model.get(itemIndex).getT27000());
                        ly01_00_00.setTextColor(Color.rgb(66, 162, 186));
                        ly01_00_00.setBackgroundColor(Color.rgb(234, 247, 253));
                        ly01_00_00.setTextSize(14);
                        ly01_00_00.setLayoutParams(params01_00_00);
                        managel_03_01_01_mode_13_00.addView(ly01_00_00);

                        ly01_00_00.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The "全部" button sets the filter to "". Any other button uses its
                                // tag. The detail list is then reloaded with this filter, and the
                                // panel is hidden afterward.
                                if (ly01_00_00.getText().toString().equals("全部")) {
                                    WarehousePosition = "";
                                } else {
                                    WarehousePosition = ly01_00_00.getTag().toString();
                                }
                                Select_WarehousePosition.setText(ly01_00_00.getText().toString());
                                Get_main_listDetail();
                                managel_03_01_01_WarehousePosition_main_00.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                }
            }
            return layout;
        } catch (Exception e) {
            menu.MessageTxt("" + e.getMessage(), "提示");
            try {
                return null;
            } catch (Exception exxx) {
                menu.MessageTxt("" + exxx.getMessage(), "提示");
                return null;
            }
        }
    }

    /**
     * This is set in onCreate from the Intent. It picks between the normal and teaching layouts
     * and the step sequence that the Next button runs.
     */
    int TeachingModeId = 0;

    /**------------------------------------------------
     * 步骤序列化。
     -------------------------------------------------*/
    public void Steps_manage() {
        if (TeachingModeId == Machine_Teach_ID.InventoryWarehousel) {
            Steps_01();
        }
    }

    /**-----------------------------------------------------------------
     * 步骤序列化
     ------------------------------------------------------------------*/
    int Steps = 0;
    /**
     * Steps is the index of the next guided step. Stepsing blocks a new step while a pointer
     * animation is pending; the onSuccess callbacks clear it and advance Steps. Until a callback
     * arrives, further Next presses are ignored.
     */
    boolean Stepsing = false;

    public void Steps_01() {
        try {
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("选择盘点仓库");

                        // getChildCount counts the row views currently laid out. With no warehouse
                        // rows the guide jumps to step 4 and relabels Next "完成".
                        if (managel_03_01_01_WarehouseInfo_ListView.getChildCount() == 0) {
                            teachingmode_msg.setText("没有可用仓库");
                            teachingmode_Next_Txt.setText("完成");
                            Stepsing = false;
                            Steps = 4;
                            break;
                        }

                        // The first laid-out warehouse row is the animation target. The numeric
                        // arguments are passed to Machine_Teach unchanged in every step.
                        machine_teach.setViewAnimation(managel_03_01_01_WarehouseInfo_ListView.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 1:
                        teachingmode_msg.setText("选择盘点仓位");
                        machine_teach.setViewAnimation(Select_WarehousePosition, -1, true, 0, 0, false, new Machine_Teach_Handler() {
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 2:
                        teachingmode_msg.setText("选择盘点仓位");

                        boolean isly01_00_00 = false;
                        TextView ly01_00_00 = null;

                        // The first position button is found by walking down: the grid container,
                        // then the layout from Createmodel_01, then its first row, then that row's
                        // first button. Each level is checked for children before it is cast.
                        if (managel_03_01_01_WarehousePosition_main_01.getChildCount() > 0) {
                            LinearLayout managel_03_01_01_mode_13 = (LinearLayout) managel_03_01_01_WarehousePosition_main_01.getChildAt(0);
                            if (managel_03_01_01_mode_13.getChildCount() > 0) {
                                LinearLayout managel_03_01_01_mode_13_00 = (LinearLayout) managel_03_01_01_mode_13.getChildAt(0);
                                if (managel_03_01_01_mode_13_00.getChildCount() > 0) {
                                    ly01_00_00 = (TextView) managel_03_01_01_mode_13_00.getChildAt(0);
                                    isly01_00_00 = true;
                                }
                            }
                        }


                        // With no button found, the step advances only when the grid container is
                        // completely empty. In that case "没有可用仓位" is shown.
                        if (!isly01_00_00) {
                            if (managel_03_01_01_WarehousePosition_main_01.getChildCount() == 0) {
                                teachingmode_msg.setText("没有可用仓位");
                                Stepsing = false;
                                Steps++;
                            }
                            break;
                        }

                        machine_teach.setViewAnimation(ly01_00_00, 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 3:
                        // When the detail list has no rows, steps 3 and 4 are skipped by setting
                        // Steps to 4, and Next reads "完成".
                        if (managel_03_01_01_Detail_ListView.getChildCount() == 0) {
                            teachingmode_Next_Txt.setText("完成");
                            Stepsing = false;
                            Steps = 4;
                            break;
                        }

                        teachingmode_msg.setText("点击修改按钮");
                        machine_teach.setViewAnimation(managel_03_01_01_Modify, -1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    // The last guided step points at the same Modify button as step 3, with a
                    // different message. The Next press after it reaches case 5 and closes the
                    // screen.
                    case 4:
                        teachingmode_msg.setText("点击保存按钮");
                        machine_teach.setViewAnimation(managel_03_01_01_Modify, -1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 5:
                        finish();
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception thrown while starting a step is shown as its message. Stepsing may
            // stay set in that case.
            menu.MessageTxt(e.getMessage(), "提示");
        }
    }

    /**
     * Holds the label of the last status button pressed. onStatusDetail uses it both in the dialog
     * text and as the second request value.
     */
    String Operation = "";
    /******************************************************************************************************************
     * 说明：类属性设置。
     ****************************************************************************************************************/
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    //                                                                                      [菜单设置]
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    String thisclass = "管理";
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    //                                                                                      [ 初始化逻辑参数 ]
    //----------------------------------------------------------------------------------------------------------------------------------------------------
    //全局变量
    boolean Change = false;//返回标识
    /**
     * Only the value 1 makes CreateControl00 look for local preview images. initialization()
     * overwrites it from the saved settings.
     */
    int PreviewBitmapCode = 1;
    //主要传递值
    String[] UserInfo;//用户信息
    /**
     * This Intent is kept so that initialization() can read the MaterialId extra after onCreate
     * has stored it.
     */
    Intent Intent00;
    /**
     * Index 1 is forwarded as the "Url" extra to ShowImg, and the whole array is passed to the
     * menu and the image viewer.
     */
    String[] SystemInfo;
    //传递值
    String MaterialId;

    //传递值
    LinearLayout managel_03_01_01_NewRecord;

    /**
     * These six containers are the document action buttons. Their visibility and size are switched
     * together by initialization() and Get_main_listDetail according to the status.
     */
    LinearLayout managel_03_01_01_Modify;
    LinearLayout managel_03_01_01_Submit;
    LinearLayout managel_03_01_01_Delete;
    LinearLayout managel_03_01_01_Examine;
    LinearLayout managel_03_01_01_Approval;
    LinearLayout managel_03_01_01_Reject;

    TextView managel_03_01_01_Modify_txt;
    TextView managel_03_01_01_Submit_txt;
    TextView managel_03_01_01_Delete_txt;
    TextView managel_03_01_01_Examine_txt;
    TextView managel_03_01_01_Approval_txt;
    TextView managel_03_01_01_Reject_txt;

    /**
     * Field 00 holds the document number. The literal "null" there marks a document not yet
     * created, which the warehouse picker and onSubmitBill check for.
     */
    TextView managel_03_01_01_00;
    TextView managel_03_01_01_01;
    TextView managel_03_01_01_02;
    TextView managel_03_01_01_03;
    TextView managel_03_01_01_04;
    TextView managel_03_01_01_05;
    TextView managel_03_01_01_06;
    TextView managel_03_01_01_07;
    TextView managel_03_01_01_08;
    TextView managel_03_01_01_09;
    TextView managel_03_01_01_15;
    TextView managel_03_01_01_16;

    /**
     * These are the edit panel fields, filled from a detail line by a row tap or a scan.
     * NewRecord_01 and NewRecord_20 are the two values onSubmitDetail validates and sends.
     */
    TextView managel_03_01_01_NewRecord_01;
    TextView managel_03_01_01_NewRecord_02;
    TextView managel_03_01_01_NewRecord_03;
    TextView managel_03_01_01_NewRecord_04;
    TextView managel_03_01_01_NewRecord_05_00;
    TextView managel_03_01_01_NewRecord_05_01;
    TextView managel_03_01_01_NewRecord_06;
    TextView managel_03_01_01_NewRecord_07;
    TextView managel_03_01_01_NewRecord_08;
    TextView managel_03_01_01_NewRecord_09;
    TextView managel_03_01_01_NewRecord_10;

    TextView managel_03_01_01_NewRecord_18;
    TextView managel_03_01_01_NewRecord_19;
    TextView managel_03_01_01_NewRecord_20;
    TextView managel_03_01_01_NewRecord_21;
    TextView managel_03_01_01_NewRecord_22;
    TextView managel_03_01_01_NewRecord_23;
    TextView managel_03_01_01_NewRecord_24;

    //全局变量
    float Interface_Font_Size = 12;
    /**
     * Both sizes start at 12 and are replaced by the saved values in initialization() before any
     * view uses them.
     */
    float Detail_Font_Size = 12;

    ListView managel_03_01_01_Detail_ListView;
    ListView managel_03_01_01_WarehouseInfo_ListView;

    TextView managel_03_01_01_WarehouseInfo_KeyWord;
    TextView managel_03_01_01_WarehouseInfo_title;

    LinearLayout managel_03_01_01_WarehouseInfo;

    LinearLayout managel_03_01_01_WarehousePosition_main_00;
    LinearLayout managel_03_01_01_WarehousePosition_main_01;

    TextView Select_WarehousePosition;

    //是否全部展开
    int LimitInfoCode = 0;
    /**
     * The row adapter is created during field initialization. It reads the PersonDetail field on
     * each call, so replacing that list needs no new adapter.
     */
    BaseAdapter mbaseAdapter = new Myadapter_mainlist();
    /**
     * PermissionList is constructed with this activity during field initialization, before
     * onCreate runs.
     */
    PermissionList permissionList = new PermissionList(this);
    /*扫码calss*/
    String qrcoderesult = "null";
    /*菜单*/
    menu menu;

    BaseAdapter mbaseAdapterWarehouseInfo = new Myadapter_mainlistWarehouseInfo();

    //数据库
    Machine_03_01_list DocumentInfo_01;
    /**
     * The initial empty list gives the row adapter a count of 0 until a document is loaded.
     * Get_main_listDetail then replaces it with the document's own list.
     */
    List<Machine_03_01_detail> PersonDetail = new ArrayList<Machine_03_01_detail>();
    List<Machine_03_50> PersonWarehouseInfo = new ArrayList<Machine_03_50>();
    /**
     * This stays null until initialization() creates it. Each document query, save, status change
     * and delete goes through it.
     */
    Data_03_01 data_03_01;

    int[] permission;

    /**
     * An empty text means no position filter. The value is sent with both the document query and
     * the status change request, and a position button or "全部" changes it.
     */
    String WarehousePosition = "";

    /**
     * These teaching views are looked up only in teaching mode and stay null in the normal layout.
     * Steps_01 runs only from the teaching Next button, so it never reaches them while they are
     * null.
     */
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;

    /**
     * Created only in teaching mode. Steps_01 uses it for each pointer animation and relies on its
     * onSuccess callback to unlock the next step.
     */
    Machine_Teach machine_teach;
}
