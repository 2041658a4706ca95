/*
 * Edits one 退仓单 document on an Android screen: it loads the header and product rows from the
 * server, draws the rows by hand, and sends create, edit, delete and status requests. Every
 * request goes through Asynhttpclient.GetInfo to SystemInfo[1] + "dsmc" and differs only in its
 * DataType code and fields. After a successful change other than deleting the whole document,
 * Get_main_listDetail runs again and rebuilds the screen from the server's reply. The handlers,
 * confirm dialogs and picker results share string fields for the document id, the chosen vehicle
 * and warehouse ids and the row open in the edit panel; "" or "null" marks anything not yet saved.
 * An optional teaching mode wraps the same layout and walks the user through the steps in
 * Steps_01.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.Service;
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
 * Reads UserInfo, SystemInfo, permission, TeachingModeId and optionally MaterialId from the
 * launching intent, and forwards the first four to the picker screens it opens. When something was
 * saved, the back key and a successful document delete return result code 5 with a boolean Change
 * extra so the caller can refresh.
 */
public class manage_03_05_01 extends ActionBarActivity implements View.OnClickListener {
    /**
     * Passed to menu.onClick_toALL as the page the tab bar is leaving from.
     */
    String thisclass = "管理";
    /**
     * Set true after a server change succeeds. onKeyDown and onDeleteBill copy it into the result
     * Intent; onClick_toLogon_00 and the last tutorial step finish without it.
     */
    boolean Change = false;
    boolean SelectOutWarehouse = true;
    /**
     * CreateControl00 downloads thumbnails only when this holds 1. Any other value from FlieSever
     * leaves the placeholder image in every row.
     */
    int PreviewBitmapCode = 1;
    /**
     * Interface_Font_Size is applied to the fixed views in initialization, and Detail_Font_Size to
     * the text views built for each row in CreateControl00. Both start at 12 and are replaced from
     * stored settings before first use.
     */
    float Interface_Font_Size = 12;
    float Detail_Font_Size = 12;
    /**
     * Status action chosen by the last button press: 审核, 反审核, 提交 or 驳回. onStatusDetail reads it
     * for the permission check and again inside the confirm callback, so the request carries
     * whatever value it holds when the user presses 确定.
     */
    String Operation = "";
    String qrcoderesult = "null";
    /**
     * Row ids taken from field 12 of each loaded row and joined with "|"; for example, rows with
     * ids A, B and C give "A|B|C". It is null until rows have been loaded, and it is sent to the
     * product picker as SelectedId.
     */
    String SelectedId = null;
    /**
     * The launching intent. Several branches of onOperation declare a local variable with the same
     * name for the intent they start, and those locals leave this field untouched.
     */
    Intent Intent00;
    String MaterialId;
    /**
     * SystemInfo[1] is the server base. Every request, every thumbnail URL and ShowImg's
     * ServiceWeb extra start from it.
     */
    String[] SystemInfo;
    /**
     * UserInfo[0] is sent as UserId and in t09004/t09013, UserInfo[2] as UserName and t09005, and
     * UserInfo[4] as CompanyId and in t09014/t10015.
     */
    String[] UserInfo;
    /**
     * Document header, split into fields from the load reply. After a good load it holds 17
     * entries, with the server's "null" text turned into "". Index 2 is the status that every edit
     * gate in onOperation tests.
     */
    String[] DocumentInfo_05 = null;
    /**
     * Rows of the loaded document. Each Get_main_listDetail reply clears and refills this list.
     * CreateControl00 draws one row per entry, and its click handlers reach back into this list by
     * position, so the list must not change order without a redraw.
     */
    List<Machine_03_02_detail> PersonDetail = new ArrayList<Machine_03_02_detail>();
    /**
     * Helper built in onCreate. It handles tab navigation, message boxes and button sounds.
     */
    menu menu;
    /**
     * Feature flags where 0 means denied. Indexes used here: 73 add, 74 modify, 75 delete, 76
     * submit, 77 reject, 78 rexamine and 79 examine. Each one gates both the matching button's
     * visibility and the request method behind it.
     */
    int[] permission;

    /**
     * Header views. 01 shows header field 1, 05 and 08 the two 制单 lines, and 12 the item count. 15
     * and 16 show the chosen vehicle and warehouse names and open their pickers on click.
     * AddProduct opens the product picker.
     */
    TextView manage_03_05_01_01, manage_03_05_01_05, manage_03_05_01_08, manage_03_05_01_12, manage_03_05_01_15, manage_03_05_01_16, manage_03_05_01_AddProduct;
    /**
     * Receives the single LinearLayout built by CreateControl00. Teaching step 3 walks into its
     * children by index.
     */
    LinearLayout manage_03_05_01_ListView;

    //修改
    LinearLayout manage_03_05_01_NewRecord, manage_03_05_01_NewRecord_Submit, manage_03_05_01_NewRecord_Delete, manage_03_05_01_NewRecord_Close, manage_03_05_01_NewRecord_sub0, manage_03_05_01_NewRecord_add0, manage_03_05_01_NewRecord_sub1, manage_03_05_01_NewRecord_add1, manage_03_05_01_NewRecord_sub2, manage_03_05_01_NewRecord_add2, manage_03_05_01_NewRecord_grade00, manage_03_05_01_NewRecord_grade01, manage_03_05_01_NewRecord_grade02;
    /**
     * The three quantity inputs of the edit panel, one per unit level. The sub, add and Zero
     * buttons with suffix 0, 1 and 2 change the input with the same level.
     */
    EditText manage_03_05_01_NewRecord_03, manage_03_05_01_NewRecord_04, manage_03_05_01_NewRecord_05;
    /**
     * Tapping one of these sets the matching quantity input to "0".
     */
    TextView manage_03_05_01_NewRecord_03Zero, manage_03_05_01_NewRecord_04Zero, manage_03_05_01_NewRecord_05Zero;
    /**
     * Only their font size is set here; their text comes from the layout.
     */
    TextView manage_03_05_01_temp_00, manage_03_05_01_temp_01, manage_03_05_01_temp_02, manage_03_05_01_temp_03, manage_03_05_01_temp_04, manage_03_05_01_temp_05, manage_03_05_01_temp_06, manage_03_05_01_temp_07, manage_03_05_01_temp_08, manage_03_05_01_temp_09, manage_03_05_01_temp_10, manage_03_05_01_temp_11, manage_03_05_01_temp_12, manage_03_05_01_temp_13, manage_03_05_01_temp_14;
    /**
     * Fields of the edit panel, filled from the tapped row. 16 and 17 also open the location
     * picker, and the text of 06 and 07 is sent back as t10006 and t10007.
     */
    TextView manage_03_05_01_NewRecord_06, manage_03_05_01_NewRecord_07, manage_03_05_01_NewRecord_16, manage_03_05_01_NewRecord_17, manage_03_05_01_NewRecord_20, manage_03_05_01_NewRecord_23, manage_03_05_01_NewRecord_24, manage_03_05_01_NewRecord_25, manage_03_05_01_NewRecord_27;
    /**
     * Working copy of the document. 00 is the document id ("" or "null" until saved), 02 the
     * status, and 10 and 11 the ids chosen for the vehicle and the inbound warehouse. The
     * NewRecord_xx strings hold the hidden columns of the row open in the edit panel; a
     * NewRecord_01 of "" or "null" means a row not yet stored. 18 and 19 start null and are set
     * only when a row is tapped.
     */
    String manage_03_05_01_00 = "", manage_03_05_01_02 = "", manage_03_05_01_10 = "", manage_03_05_01_11 = "", manage_03_05_01_NewRecord_01 = "", manage_03_05_01_NewRecord_02 = "", manage_03_05_01_NewRecord_08 = "", manage_03_05_01_NewRecord_09 = "", manage_03_05_01_NewRecord_10 = "", manage_03_05_01_NewRecord_11 = "", manage_03_05_01_NewRecord_12 = "", manage_03_05_01_NewRecord_13 = "", manage_03_05_01_NewRecord_14 = "", manage_03_05_01_NewRecord_18, manage_03_05_01_NewRecord_19;
    /**
     * Layout params shared between views. zeroparams stays at 0 by 0 and collapses a view,
     * reparams is the 70 by 40 dp size of a visible action button, and NewRecordreparams is a
     * full-width 40 dp line in the edit panel. One instance is set on several views, so mutating
     * it affects every view that holds it.
     */
    LinearLayout.LayoutParams zeroparams, reparams, NewRecordreparams;
    /**
     * Action bar of the document. Get_main_listDetail shows or collapses each button by swapping
     * layout params rather than by visibility. Approved is the exception: it is a stamp image
     * toggled with setVisibility.
     */
    LinearLayout manage_03_05_01_examine, manage_03_05_01_rexamine, manage_03_05_01_modify, manage_03_05_01_submit, manage_03_05_01_reject, manage_03_05_01_delete, manage_03_05_01_PrintOrder, manage_03_05_01_Approved;

    /**
     * Teaching overlay controls. They are looked up only when TeachingModeId is not Normal and
     * stay null otherwise.
     */
    LinearLayout teachingmode_Next;
    TextView teachingmode_hand, teachingmode_Next_Txt, teachingmode_msg;
    LinearLayout teachingmode_include;
    FrameLayout teachingmode_main;
    /**
     * Index of the tutorial step that Steps_01 runs next. Picker results in onActivityResult and
     * some animation callbacks advance it, so both user actions and the tutorial itself move it.
     */
    int Steps = 0;
    /**
     * True while a step's animation runs. Steps_01 ignores Next presses until that step's handler
     * clears it.
     */
    boolean Stepsing = false;
    /**
     * Drives the hint hand and message over a target view. It is created only in teaching mode.
     */
    Machine_Teach machine_teach;

    /**
     * Creates the three layout param objects at 0 by 0. initialization later gives reparams and
     * NewRecordreparams their real sizes, while zeroparams keeps 0 by 0 as the collapsed state.
     */
    public manage_03_05_01() {
        super();
        zeroparams = new LinearLayout.LayoutParams(0, 0);
        reparams = new LinearLayout.LayoutParams(0, 0);
        NewRecordreparams = new LinearLayout.LayoutParams(0, 0);
    }

    //教程模式
    int TeachingModeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UserInfo, SystemInfo and permission are indexed later without null checks, so the caller
        // must always supply all three arrays.
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);
        //检测教程模式开启状态
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // In teaching mode the normal page is inflated inside the teaching frame instead of
        // becoming the content view. The same view ids then still resolve in initialization, and
        // the hint hand can be drawn over them.
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
            //开始下一步
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on Next asks Steps_manage to run the current step.
                    Steps_manage();
                }
            });
            // Clears the placeholder before inflating, so only one copy of the page sits in the
            // frame.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_05_01, teachingmode_include, false));
            // Built only after the overlay views are found, because it needs the hand, the Next
            // button and the message view.
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_03_05_01);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            // Highlights the 管理 tab icon. Teaching mode leaves the icon unchanged.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }
        // Must run after setContentView because it looks up every view by id. It also starts
        // loading the document when an id was passed in.
        initialization();
        // Tab bar buttons. onClick routes them to menu.onClick_toALL.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }

    /**
     * On the back key, reports Change with result code 5 only when something was saved, then
     * finishes. The method returns false for every key, so it never marks a key event as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Change == true) {
                Intent Intent01 = new Intent();
                Intent01.putExtra("Change", Change);
                setResult(5, Intent01);
            }
            finish();
        }
        return false;
    }

    public void initialization() {
        // Reads three stored settings: the preview mode and the two font sizes.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        // Action buttons become 70 by 40 dp and centered whenever Get_main_listDetail shows them.
        reparams.gravity = Gravity.CENTER;
        reparams.width = FlieSever.dip2px(this, 70);
        reparams.height = FlieSever.dip2px(this, 40);
        // A unit line in the edit panel becomes full width and 40 dp tall when its unit name is
        // present.
        NewRecordreparams.gravity = Gravity.CENTER_HORIZONTAL;
        NewRecordreparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        NewRecordreparams.height = FlieSever.dip2px(this, 40);
        //设置控件显示或不显示
        manage_03_05_01_examine = (LinearLayout) findViewById(R.id.manage_03_05_01_examine);
        manage_03_05_01_rexamine = (LinearLayout) findViewById(R.id.manage_03_05_01_rexamine);
        manage_03_05_01_modify = (LinearLayout) findViewById(R.id.manage_03_05_01_modify);
        manage_03_05_01_submit = (LinearLayout) findViewById(R.id.manage_03_05_01_submit);
        manage_03_05_01_reject = (LinearLayout) findViewById(R.id.manage_03_05_01_reject);
        manage_03_05_01_delete = (LinearLayout) findViewById(R.id.manage_03_05_01_delete);
        manage_03_05_01_PrintOrder = (LinearLayout) findViewById(R.id.manage_03_05_01_PrintOrder);
        manage_03_05_01_Approved = (LinearLayout) findViewById(R.id.manage_03_05_01_Approved);
        manage_03_05_01_AddProduct = (TextView) findViewById(R.id.manage_03_05_01_AddProduct);
        manage_03_05_01_15 = (TextView) this.findViewById(R.id.manage_03_05_01_15);
        manage_03_05_01_16 = (TextView) this.findViewById(R.id.manage_03_05_01_16);
        manage_03_05_01_ListView = (LinearLayout) findViewById(R.id.manage_03_05_01_ListView);
        manage_03_05_01_01 = (TextView) findViewById(R.id.manage_03_05_01_01);
        manage_03_05_01_12 = (TextView) findViewById(R.id.manage_03_05_01_12);
        manage_03_05_01_05 = (TextView) findViewById(R.id.manage_03_05_01_05);
        manage_03_05_01_08 = (TextView) findViewById(R.id.manage_03_05_01_08);
        //修改
        manage_03_05_01_NewRecord = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord);
        manage_03_05_01_NewRecord_03 = (EditText) findViewById(R.id.manage_03_05_01_NewRecord_03);
        manage_03_05_01_NewRecord_04 = (EditText) findViewById(R.id.manage_03_05_01_NewRecord_04);
        manage_03_05_01_NewRecord_05 = (EditText) findViewById(R.id.manage_03_05_01_NewRecord_05);
        manage_03_05_01_NewRecord_06 = (TextView) findViewById(R.id.manage_03_05_01_NewRecord_06);
        manage_03_05_01_NewRecord_07 = (TextView) findViewById(R.id.manage_03_05_01_NewRecord_07);
        manage_03_05_01_NewRecord_16 = (TextView) this.findViewById(R.id.manage_03_05_01_NewRecord_16);
        manage_03_05_01_NewRecord_17 = (TextView) this.findViewById(R.id.manage_03_05_01_NewRecord_17);
        manage_03_05_01_NewRecord_20 = (TextView) this.findViewById(R.id.manage_03_05_01_NewRecord_20);
        manage_03_05_01_NewRecord_23 = (TextView) this.findViewById(R.id.manage_03_05_01_NewRecord_23);
        manage_03_05_01_NewRecord_24 = (TextView) this.findViewById(R.id.manage_03_05_01_NewRecord_24);
        manage_03_05_01_NewRecord_25 = (TextView) this.findViewById(R.id.manage_03_05_01_NewRecord_25);
        manage_03_05_01_NewRecord_27 = (TextView) this.findViewById(R.id.manage_03_05_01_NewRecord_27);
        manage_03_05_01_NewRecord_grade00 = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_grade00);
        manage_03_05_01_NewRecord_grade01 = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_grade01);
        manage_03_05_01_NewRecord_grade02 = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_grade02);
        //加减按钮
        manage_03_05_01_NewRecord_sub0 = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_sub0);
        manage_03_05_01_NewRecord_add0 = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_add0);
        manage_03_05_01_NewRecord_sub1 = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_sub1);
        manage_03_05_01_NewRecord_add1 = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_add1);
        manage_03_05_01_NewRecord_sub2 = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_sub2);
        manage_03_05_01_NewRecord_add2 = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_add2);
        manage_03_05_01_NewRecord_Submit = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_Submit);
        manage_03_05_01_NewRecord_Delete = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_Delete);
        manage_03_05_01_NewRecord_Close = (LinearLayout) findViewById(R.id.manage_03_05_01_NewRecord_Close);
        manage_03_05_01_temp_00 = (TextView) findViewById(R.id.manage_03_05_01_temp_00);
        manage_03_05_01_temp_01 = (TextView) findViewById(R.id.manage_03_05_01_temp_01);
        manage_03_05_01_temp_02 = (TextView) findViewById(R.id.manage_03_05_01_temp_02);
        manage_03_05_01_temp_03 = (TextView) findViewById(R.id.manage_03_05_01_temp_03);
        manage_03_05_01_temp_04 = (TextView) findViewById(R.id.manage_03_05_01_temp_04);
        manage_03_05_01_temp_05 = (TextView) findViewById(R.id.manage_03_05_01_temp_05);
        manage_03_05_01_temp_06 = (TextView) findViewById(R.id.manage_03_05_01_temp_06);
        manage_03_05_01_temp_07 = (TextView) findViewById(R.id.manage_03_05_01_temp_07);
        manage_03_05_01_temp_08 = (TextView) findViewById(R.id.manage_03_05_01_temp_08);
        manage_03_05_01_temp_09 = (TextView) findViewById(R.id.manage_03_05_01_temp_09);
        manage_03_05_01_temp_10 = (TextView) findViewById(R.id.manage_03_05_01_temp_10);
        manage_03_05_01_temp_11 = (TextView) findViewById(R.id.manage_03_05_01_temp_11);
        manage_03_05_01_temp_12 = (TextView) findViewById(R.id.manage_03_05_01_temp_12);
        manage_03_05_01_temp_13 = (TextView) findViewById(R.id.manage_03_05_01_temp_13);
        manage_03_05_01_temp_14 = (TextView) findViewById(R.id.manage_03_05_01_temp_14);
        manage_03_05_01_NewRecord_03Zero = (TextView) findViewById(R.id.manage_03_05_01_NewRecord_03Zero);
        manage_03_05_01_NewRecord_04Zero = (TextView) findViewById(R.id.manage_03_05_01_NewRecord_04Zero);
        manage_03_05_01_NewRecord_05Zero = (TextView) findViewById(R.id.manage_03_05_01_NewRecord_05Zero);
        // Applies the interface font size to every fixed text view. Rows built later use
        // Detail_Font_Size instead.
        manage_03_05_01_15.setTextSize(Interface_Font_Size);
        manage_03_05_01_16.setTextSize(Interface_Font_Size);
        manage_03_05_01_01.setTextSize(Interface_Font_Size);
        manage_03_05_01_12.setTextSize(Interface_Font_Size);
        manage_03_05_01_05.setTextSize(Interface_Font_Size);
        manage_03_05_01_08.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_03.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_04.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_05.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_06.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_07.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_16.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_17.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_20.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_23.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_24.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_25.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_27.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_00.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_01.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_02.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_03.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_04.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_05.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_06.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_07.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_08.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_09.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_10.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_11.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_12.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_13.setTextSize(Interface_Font_Size);
        manage_03_05_01_temp_14.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_03Zero.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_04Zero.setTextSize(Interface_Font_Size);
        manage_03_05_01_NewRecord_05Zero.setTextSize(Interface_Font_Size);
        manage_03_05_01_AddProduct.setTextSize(Interface_Font_Size);
        //点击事件
        findViewById(R.id.manage_03_05_01_NewRecord_sub0).setOnClickListener(this);
        // All these clicks arrive in onClick, which passes each one on to onOperation.
        findViewById(R.id.manage_03_05_01_NewRecord_add0).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_sub1).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_add1).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_sub2).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_add2).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_03Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_04Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_05Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_Delete).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_Close).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_examine).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_rexamine).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_modify).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_submit).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_reject).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_delete).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_PrintOrder).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_AddProduct).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_15).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_16).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_16).setOnClickListener(this);
        findViewById(R.id.manage_03_05_01_NewRecord_17).setOnClickListener(this);
        //传值
        if (Intent00.getStringExtra("MaterialId") != null) {
            // A MaterialId extra holding the text "null" is treated like a missing one, and the
            // screen opens as a new document.
            manage_03_05_01_00 = Intent00.getStringExtra("MaterialId");
            if (!manage_03_05_01_00.equals("null")) {
                // Loads the header and rows asynchronously. DocumentInfo_05 stays null until the
                // reply arrives, which keeps the edit gates in onOperation closed until then.
                Get_main_listDetail();
            } else {
                // A new document gets status 创建 with an empty id and number, so the edit gates
                // open at once. The action button layout from the XML is left as it is.
                DocumentInfo_05 = new String[]{"", "", "创建"};
            }
        } else {
            DocumentInfo_05 = new String[]{"", "", "创建"};
        }
    }

    /**
     * Handles every registered click. Tab buttons go to the menu first, and then every click, tab
     * buttons included, goes to onOperation. A tab id matches no case there and falls through to
     * the default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 任务栏选项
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
            default:
                break;
        }
        onOperation(v);
    }

    //返回按钮
    public void onClick_toLogon_00(View view) {
        // Finishes without setting a result, so unlike the back key it does not report a saved
        // change.
        finish();
    }

    //operation
    public void onOperation(View v) {
        // Dispatches action and edit-panel clicks. The four status actions set Operation and then
        // share onStatusDetail, so the permission and row checks live in one place.
        switch (v.getId()) {
            case R.id.manage_03_05_01_examine://审核
                Operation = "审核";
                onStatusDetail();
                break;
            case R.id.manage_03_05_01_rexamine://反审核
                Operation = "反审核";
                onStatusDetail();
                break;
            // The modify button saves the header through onSubmitBill, which creates the document
            // when no id exists yet.
            case R.id.manage_03_05_01_modify://修改
                onSubmitBill();
                break;
            case R.id.manage_03_05_01_submit://提交
                Operation = "提交";
                onStatusDetail();
                break;
            case R.id.manage_03_05_01_reject://驳回
                Operation = "驳回";
                onStatusDetail();
                break;
            case R.id.manage_03_05_01_delete://删除
                // Deletes the whole document. onDeleteBill checks permission 75 and needs a saved
                // id.
                onDeleteBill();
                break;
            case R.id.manage_03_05_01_15://选择退仓车辆
                // DocumentInfo_05[2] holds the document status. For a new document initialization
                // sets it to "创建", and for a stored one it is null until the load reply fills it.
                // Only 创建 and 暂存 allow editing.
                if (DocumentInfo_05 != null && (DocumentInfo_05[2].equals("创建") || DocumentInfo_05[2].equals("暂存"))) {
                    // Opens the vehicle picker. The choice comes back in onActivityResult with
                    // request code 45.
                    Intent Intent00 = new Intent(this, manage_03_58_00.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("CallModule", "退仓单_退仓车辆");
                    Intent00.putExtra("TeachingModeId",TeachingModeId);//模式Id
                    startActivityForResult(Intent00, 45);
                } else {
                    menu.MessageTxt("非编辑状态", "系统提示");
                }
                break;
            case R.id.manage_03_05_01_PrintOrder: {//打印
                // Hands the header array and the row list to the Bluetooth print screen. This
                // branch does not test the status, so printing works in every state.
                Intent Intent00 = new Intent(this, MainActivity_bluetooth.class);
                Bundle bundleObject = new Bundle();
                Intent00.putExtra("DocumentId", manage_03_05_01_00);
                Intent00.putExtra("DocumentInfo_05", DocumentInfo_05);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                Intent00.putExtra("PrintType", "退仓单");
                // PersonDetail is an ArrayList, so the Serializable cast holds for the bundle.
                bundleObject.putSerializable("person_03_05", (Serializable) PersonDetail);
                Intent00.putExtras(bundleObject);
                startActivity(Intent00);
                break;
            }
            case R.id.manage_03_05_01_16://选择入仓库
                if (DocumentInfo_05 != null && (DocumentInfo_05[2].equals("创建") || DocumentInfo_05[2].equals("暂存"))) {
                    // Opens the warehouse picker. The choice comes back with request code 46.
                    Intent Intent00 = new Intent(this, manage_03_50_00.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("CallModule", "退仓单_调入仓");
                    Intent00.putExtra("TeachingModeId",TeachingModeId);//模式Id
                    startActivityForResult(Intent00, 46);
                } else {
                    menu.MessageTxt("非编辑状态", "系统提示");
                }
                break;
            case R.id.manage_03_05_01_AddProduct://添加产品
                if (DocumentInfo_05 != null && (DocumentInfo_05[2].equals("创建") || DocumentInfo_05[2].equals("暂存"))) {
                    // Products can be added only after both ids are set: the one from the vehicle
                    // picker (10) and the warehouse (11). "" and "null" both count as unset, and
                    // the messages name which one is missing.
                    if (!(manage_03_05_01_10.equals("") || manage_03_05_01_10.equals("null"))) {
                        if (!(manage_03_05_01_11.equals("") || manage_03_05_01_11.equals("null"))) {
                            Intent Intent00 = new Intent(this, manage_03_20_00.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            Intent00.putExtra("permission", permission);
                            Intent00.putExtra("CallModule", "退仓单");
                            // Tells the picker which rows the document already holds, in the "A|B"
                            // form built during load.
                            Intent00.putExtra("SelectedId", SelectedId);
                            Intent00.putExtra("CarNameSend",manage_03_05_01_15.getText().toString());
                            Intent00.putExtra("TeachingModeId",TeachingModeId);//模式Id
                            // The selected products return with request code 48 and go on to
                            // ReceiveRecord.
                            startActivityForResult(Intent00, 48);
                        } else {
                            menu.MessageTxt("请选择调入仓库", "系统提示");
                        }
                    } else {
                        menu.MessageTxt("请选择调出仓库", "系统提示");
                    }
                } else {
                    menu.MessageTxt("非编辑状态", "系统提示");
                }
                break;
            case R.id.manage_03_05_01_NewRecord_sub0:
                // On the minus button, numeric text above 0 drops by 1; for example, "3" becomes
                // 2, formatted by FlieSever.GetSplitDouble. A value of 0 or less is left
                // unchanged, with no sound or vibration. Text that is not numeric, including an
                // empty field, becomes "1".
                if (FlieSever.isNumeric(manage_03_05_01_NewRecord_03.getText().toString())) {
                    if (Double.valueOf(manage_03_05_01_NewRecord_03.getText().toString()) > 0) {
                        manage_03_05_01_NewRecord_03.setText((FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_05_01_NewRecord_03.getText().toString()) - 1))) + "");
                        menu.PlaySound(this, R.raw.button_sub);
                        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                    }
                } else {
                    manage_03_05_01_NewRecord_03.setText("1");
                    menu.PlaySound(this, R.raw.button_sub);
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                }
                break;
            case R.id.manage_03_05_01_NewRecord_add0: {
                if (FlieSever.isNumeric(manage_03_05_01_NewRecord_03.getText().toString())) {
                    // On the plus button, numeric text grows by 1; for example, "2" gives 3.
                    // Anything else becomes "1". Both cases then play the add sound and vibrate
                    // for 100 ms.
                    manage_03_05_01_NewRecord_03.setText((FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_05_01_NewRecord_03.getText().toString()) + 1))) + "");
                } else {
                    manage_03_05_01_NewRecord_03.setText("1");
                }
                menu.PlaySound(this, R.raw.button_add);
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                break;
            }
            case R.id.manage_03_05_01_NewRecord_03Zero:
                // Sets the first quantity to "0", with no sound or vibration.
                manage_03_05_01_NewRecord_03.setText("0");
                break;
            // Same rule as sub0, applied to the second quantity input.
            case R.id.manage_03_05_01_NewRecord_sub1:
                if (FlieSever.isNumeric(manage_03_05_01_NewRecord_04.getText().toString())) {
                    if (Double.valueOf(manage_03_05_01_NewRecord_04.getText().toString()) > 0) {
                        manage_03_05_01_NewRecord_04.setText((FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_05_01_NewRecord_04.getText().toString()) - 1))) + "");
                        menu.PlaySound(this, R.raw.button_sub);
                        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                    }
                } else {
                    manage_03_05_01_NewRecord_04.setText("1");
                    menu.PlaySound(this, R.raw.button_sub);
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                }
                break;
            case R.id.manage_03_05_01_NewRecord_add1: {
                if (FlieSever.isNumeric(manage_03_05_01_NewRecord_04.getText().toString())) {
                    // Same rule as add0, applied to the second quantity.
                    manage_03_05_01_NewRecord_04.setText((FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_05_01_NewRecord_04.getText().toString()) + 1))) + "");
                } else {
                    manage_03_05_01_NewRecord_04.setText("1");
                }
                menu.PlaySound(this, R.raw.button_add);
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                break;
            }
            case R.id.manage_03_05_01_NewRecord_04Zero:
                manage_03_05_01_NewRecord_04.setText("0");
                break;
            // Same rule as sub0, applied to the third quantity input.
            case R.id.manage_03_05_01_NewRecord_sub2:
                if (FlieSever.isNumeric(manage_03_05_01_NewRecord_05.getText().toString())) {
                    if (Double.valueOf(manage_03_05_01_NewRecord_05.getText().toString()) > 0) {
                        manage_03_05_01_NewRecord_05.setText((FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_05_01_NewRecord_05.getText().toString()) - 1))) + "");
                        menu.PlaySound(this, R.raw.button_sub);
                        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                    }
                } else {
                    manage_03_05_01_NewRecord_05.setText("1");
                    menu.PlaySound(this, R.raw.button_sub);
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                }
                break;
            case R.id.manage_03_05_01_NewRecord_add2: {
                if (FlieSever.isNumeric(manage_03_05_01_NewRecord_05.getText().toString())) {
                    // Same rule as add0, applied to the third quantity.
                    manage_03_05_01_NewRecord_05.setText((FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(manage_03_05_01_NewRecord_05.getText().toString()) + 1))) + "");
                } else {
                    manage_03_05_01_NewRecord_05.setText("1");
                }
                menu.PlaySound(this, R.raw.button_add);
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                break;
            }
            case R.id.manage_03_05_01_NewRecord_05Zero:
                manage_03_05_01_NewRecord_05.setText("0");
                break;
            //选择调入库位
            case R.id.manage_03_05_01_NewRecord_17:
            // Both location labels open the same picker. It is scoped to the chosen warehouse
            // through WareId, and an empty warehouse id is passed on unchanged.
            case R.id.manage_03_05_01_NewRecord_16:
                if (DocumentInfo_05 != null && (DocumentInfo_05[2].equals("创建") || DocumentInfo_05[2].equals("暂存"))) {
                    Intent Intent00 = new Intent(this, manage_03_59_00.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("WareId", manage_03_05_01_11);
                    Intent00.putExtra("CallModule", "退仓单_调入库位");
                    Intent00.putExtra("TeachingModeId",TeachingModeId);//模式Id
                    // The picked location returns with request code 47 and fills NewRecord_08,
                    // _09, _16 and _17.
                    startActivityForResult(Intent00, 47);
                } else {
                    menu.MessageTxt("非编辑状态", "系统提示");
                }
                break;
            case R.id.manage_03_05_01_NewRecord_Submit://提交记录
                if (DocumentInfo_05 != null && (DocumentInfo_05[2].equals("创建") || DocumentInfo_05[2].equals("暂存"))) {
                    // Saving a row needs the same two ids as adding products. The deeper checks
                    // happen in onSubmitDetail.
                    if (!(manage_03_05_01_10.equals("") || manage_03_05_01_10.equals("null"))) {
                        if (!(manage_03_05_01_11.equals("") || manage_03_05_01_11.equals("null"))) {
                            onSubmitDetail();
                        } else {
                            menu.MessageTxt("请选择调入仓库", "系统提示");
                        }
                    } else {
                        menu.MessageTxt("请选择调出仓库", "系统提示");
                    }
                } else {
                    menu.MessageTxt("非编辑状态", "系统提示");
                }
                break;
            case R.id.manage_03_05_01_NewRecord_Delete:
                if (DocumentInfo_05 != null && (DocumentInfo_05[2].equals("创建") || DocumentInfo_05[2].equals("暂存"))) {
                    // Only the status is checked here. The permission and row-id checks happen in
                    // onDeleteDetail.
                    onDeleteDetail();
                } else {
                    menu.MessageTxt("非编辑状态", "系统提示");
                }
                break;
            case R.id.manage_03_05_01_NewRecord_Close:
                // Hides the edit panel. Values typed into it stay in the inputs and strings until
                // another row is tapped.
                manage_03_05_01_NewRecord.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    //查询单据信息
    private void Get_main_listDetail() {
        //开始获取
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // Asks for the document by id with DataType t09_04_03, adding UserInfo[4] as t09014.
        parameters.append("DataType=").append("t09_04_03")
                .append("&t09000=").append(manage_03_05_01_00)
                .append("&t09014=").append(UserInfo[4]);
        // The base URL gets "dsmc" appended. Every request in this class goes to the same
        // endpoint.
        client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(), parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                // The replies 无数据 and 请求失败 are ignored without a message, and the screen stays as
                // it was.
                if (!(str00.equals("无数据") || str00.equals("请求失败"))) {
                    // The reply holds the header and the rows separated by <huanzu>. Exactly two
                    // parts are required; any other count is ignored.
                    String[] DocumentInformation = str00.split("<huanzu>");
                    if (DocumentInformation.length == 2) {
                        // The header is split on "|" into 17 fields. The field is replaced before
                        // the length test, so a reply with another count leaves that array in
                        // DocumentInfo_05 while the views keep their old content. Java's split
                        // drops trailing empty strings, so trailing fields must arrive as text
                        // such as "null" to keep the count at 17.
                        DocumentInfo_05 = DocumentInformation[0].split("\\|");
                        if (DocumentInfo_05.length == 17) {
                            for (int i0 = 0; i0 < DocumentInfo_05.length; i0++) {
                                // Server nulls arrive as the text "null" and become "". Later
                                // tests against "" then treat them as unset.
                                if (DocumentInfo_05[i0].equals("null")) {
                                    DocumentInfo_05[i0] = "";
                                }
                            }
                        } else {
                            return;
                        }
                        // Rows are separated by <huanhang>, and each row is then split on "|".
                        final String[] detail = DocumentInformation[1].split("<huanhang>");
                        // String.split returns at least one element, so this block runs whenever
                        // the header passed its checks.
                        if (detail.length > 0) {
                            //取单据公共数据
                            manage_03_05_01_00 = DocumentInfo_05[0];
                            manage_03_05_01_01.setText(DocumentInfo_05[1]);
                            manage_03_05_01_02 = DocumentInfo_05[2];
                            manage_03_05_01_05.setText("制单:" + DocumentInfo_05[5] + " " + DocumentInfo_05[6]);
                            manage_03_05_01_08.setText("制单:" + DocumentInfo_05[8] + " " + DocumentInfo_05[9]);
                            manage_03_05_01_10 = DocumentInfo_05[10];
                            manage_03_05_01_11 = DocumentInfo_05[11];
                            // For example, a field 12 of 5 shows 共5件.
                            manage_03_05_01_12.setText("共" + DocumentInfo_05[12] + "件");
                            manage_03_05_01_15.setText(DocumentInfo_05[15]);
                            manage_03_05_01_16.setText(DocumentInfo_05[16]);
                            // Once the stored document has a vehicle or warehouse name, that
                            // picker label is disabled, so the choice cannot be changed on this
                            // screen. Nothing in this class enables it again.
                            if (!DocumentInfo_05[15].equals("")) {
                                manage_03_05_01_15.setEnabled(false);
                            }
                            if (!DocumentInfo_05[16].equals("")) {
                                manage_03_05_01_16.setEnabled(false);
                            }
                            // Status table for the action buttons. 创建/暂存 shows submit, delete and
                            // print and unlocks the edit panel. 审核中 shows examine, reject and
                            // print. 已审核 shows rexamine and print. 重新审核 shows examine, submit,
                            // reject and print. Modify is collapsed in all four states, and any
                            // other status leaves the buttons as they were.
                            if (DocumentInfo_05[2].equals("创建") || DocumentInfo_05[2].equals("暂存")) {//创建或暂存状态
                                manage_03_05_01_Approved.setVisibility(View.INVISIBLE);
                                manage_03_05_01_examine.setLayoutParams(zeroparams);
                                manage_03_05_01_rexamine.setLayoutParams(zeroparams);
                                manage_03_05_01_modify.setLayoutParams(zeroparams);
                                manage_03_05_01_submit.setLayoutParams(reparams);
                                manage_03_05_01_reject.setLayoutParams(zeroparams);
                                manage_03_05_01_delete.setLayoutParams(reparams);
                                manage_03_05_01_PrintOrder.setLayoutParams(reparams);
                                manage_03_05_01_AddProduct.setVisibility(View.VISIBLE);
                                manage_03_05_01_NewRecord_03.setEnabled(true);
                                manage_03_05_01_NewRecord_04.setEnabled(true);
                                manage_03_05_01_NewRecord_05.setEnabled(true);
                                manage_03_05_01_NewRecord_16.setEnabled(true);
                                manage_03_05_01_NewRecord_17.setEnabled(true);
                                manage_03_05_01_NewRecord_sub0.setEnabled(true);
                                manage_03_05_01_NewRecord_add0.setEnabled(true);
                                manage_03_05_01_NewRecord_sub1.setEnabled(true);
                                manage_03_05_01_NewRecord_add1.setEnabled(true);
                                manage_03_05_01_NewRecord_sub2.setEnabled(true);
                                manage_03_05_01_NewRecord_add2.setEnabled(true);
                                manage_03_05_01_NewRecord_Submit.setEnabled(true);
                                manage_03_05_01_NewRecord_Delete.setEnabled(true);
                            } else if (DocumentInfo_05[2].equals("审核中")) {//审核中的状态
                                manage_03_05_01_Approved.setVisibility(View.VISIBLE);
                                manage_03_05_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
                                manage_03_05_01_examine.setLayoutParams(reparams);
                                manage_03_05_01_rexamine.setLayoutParams(zeroparams);
                                manage_03_05_01_modify.setLayoutParams(zeroparams);
                                manage_03_05_01_submit.setLayoutParams(zeroparams);
                                manage_03_05_01_reject.setLayoutParams(reparams);
                                manage_03_05_01_delete.setLayoutParams(zeroparams);
                                manage_03_05_01_PrintOrder.setLayoutParams(reparams);
                                manage_03_05_01_AddProduct.setVisibility(View.INVISIBLE);
                                manage_03_05_01_NewRecord_03.setEnabled(false);
                                manage_03_05_01_NewRecord_04.setEnabled(false);
                                manage_03_05_01_NewRecord_05.setEnabled(false);
                                manage_03_05_01_NewRecord_16.setEnabled(false);
                                manage_03_05_01_NewRecord_17.setEnabled(false);
                                manage_03_05_01_NewRecord_sub0.setEnabled(false);
                                manage_03_05_01_NewRecord_add0.setEnabled(false);
                                manage_03_05_01_NewRecord_sub1.setEnabled(false);
                                manage_03_05_01_NewRecord_add1.setEnabled(false);
                                manage_03_05_01_NewRecord_sub2.setEnabled(false);
                                manage_03_05_01_NewRecord_add2.setEnabled(false);
                                manage_03_05_01_NewRecord_Submit.setEnabled(false);
                                manage_03_05_01_NewRecord_Delete.setEnabled(false);
                            } else if (DocumentInfo_05[2].equals("已审核")) {//已审核的状态
                                manage_03_05_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
                                manage_03_05_01_Approved.setVisibility(View.VISIBLE);
                                manage_03_05_01_examine.setLayoutParams(zeroparams);
                                manage_03_05_01_rexamine.setLayoutParams(reparams);
                                manage_03_05_01_modify.setLayoutParams(zeroparams);
                                manage_03_05_01_submit.setLayoutParams(zeroparams);
                                manage_03_05_01_reject.setLayoutParams(zeroparams);
                                manage_03_05_01_delete.setLayoutParams(zeroparams);
                                manage_03_05_01_PrintOrder.setLayoutParams(reparams);
                                manage_03_05_01_AddProduct.setVisibility(View.INVISIBLE);
                                manage_03_05_01_NewRecord_03.setEnabled(false);
                                manage_03_05_01_NewRecord_04.setEnabled(false);
                                manage_03_05_01_NewRecord_05.setEnabled(false);
                                manage_03_05_01_NewRecord_16.setEnabled(false);
                                manage_03_05_01_NewRecord_17.setEnabled(false);
                                manage_03_05_01_NewRecord_sub0.setEnabled(false);
                                manage_03_05_01_NewRecord_add0.setEnabled(false);
                                manage_03_05_01_NewRecord_sub1.setEnabled(false);
                                manage_03_05_01_NewRecord_add1.setEnabled(false);
                                manage_03_05_01_NewRecord_sub2.setEnabled(false);
                                manage_03_05_01_NewRecord_add2.setEnabled(false);
                                manage_03_05_01_NewRecord_Submit.setEnabled(false);
                                manage_03_05_01_NewRecord_Delete.setEnabled(false);
                            } else if (DocumentInfo_05[2].equals("重新审核")) {//重新审核状态
                                manage_03_05_01_Approved.setVisibility(View.VISIBLE);
                                manage_03_05_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
                                manage_03_05_01_examine.setLayoutParams(reparams);
                                manage_03_05_01_rexamine.setLayoutParams(zeroparams);
                                manage_03_05_01_modify.setLayoutParams(zeroparams);
                                manage_03_05_01_submit.setLayoutParams(reparams);
                                manage_03_05_01_reject.setLayoutParams(reparams);
                                manage_03_05_01_delete.setLayoutParams(zeroparams);
                                manage_03_05_01_PrintOrder.setLayoutParams(reparams);
                                manage_03_05_01_AddProduct.setVisibility(View.INVISIBLE);
                                manage_03_05_01_NewRecord_03.setEnabled(false);
                                manage_03_05_01_NewRecord_04.setEnabled(false);
                                manage_03_05_01_NewRecord_05.setEnabled(false);
                                manage_03_05_01_NewRecord_16.setEnabled(false);
                                manage_03_05_01_NewRecord_17.setEnabled(false);
                                manage_03_05_01_NewRecord_sub0.setEnabled(false);
                                manage_03_05_01_NewRecord_add0.setEnabled(false);
                                manage_03_05_01_NewRecord_sub1.setEnabled(false);
                                manage_03_05_01_NewRecord_add1.setEnabled(false);
                                manage_03_05_01_NewRecord_sub2.setEnabled(false);
                                manage_03_05_01_NewRecord_add2.setEnabled(false);
                                manage_03_05_01_NewRecord_Submit.setEnabled(false);
                                manage_03_05_01_NewRecord_Delete.setEnabled(false);
                            }
                            //取单据表身明细
                            int i = 0;
                            String[] str02;
                            // Rows are rebuilt from scratch on every load, and SelectedId is
                            // rebuilt along with them.
                            PersonDetail.clear();
                            SelectedId = null;
                            for (int i2 = 0; i2 < detail.length; i2++) {
                                // Each row needs at least 36 fields. A shorter row throws
                                // ArrayIndexOutOfBoundsException out of this handler before the
                                // list is redrawn.
                                str02 = detail[i2].split("\\|");
                                //累加已选Id
                                if (SelectedId == null) {
                                    // Joins row ids from field 12; for example, rows A then B give
                                    // "A|B".
                                    SelectedId = str02[12];
                                } else {
                                    SelectedId = SelectedId + "|" + str02[12];
                                }
                                // Only the first 36 fields are cleared of the "null" text, and any
                                // extra fields are ignored.
                                for (i = 0; i < 36; i++) {
                                    if (str02[i].equals("null")) {
                                        str02[i] = "";
                                    }
                                }
                                // The constructor is positional: field n of the row becomes
                                // argument n, so the server's column order must match
                                // Machine_03_02_detail.
                                Machine_03_02_detail person = new Machine_03_02_detail(str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6], str02[7], str02[8], str02[9], str02[10], str02[11], str02[12], str02[13], str02[14], str02[15], str02[16], str02[17], str02[18], str02[19], str02[20], str02[21], str02[22], str02[23], str02[24], str02[25], str02[26], str02[27], str02[28], str02[29], str02[30], str02[31], str02[32], str02[33], str02[34], str02[35]);
                                PersonDetail.add(person);
                            }
                            // Drops the old drawing before adding the new one, so rows are not
                            // shown twice.
                            manage_03_05_01_ListView.removeAllViews();
                            manage_03_05_01_ListView.addView(CreateControl00());
                            // Permission flags are applied after the status table. They can only
                            // collapse buttons the status would show and never reveal one.
                            if (permission[74] == 0) {
                                manage_03_05_01_modify.setLayoutParams(zeroparams);
                            }
                            if (permission[75] == 0) {
                                manage_03_05_01_delete.setLayoutParams(zeroparams);
                            }
                            if (permission[76] == 0) {
                                manage_03_05_01_submit.setLayoutParams(zeroparams);
                            }
                            if (permission[77] == 0) {
                                manage_03_05_01_reject.setLayoutParams(zeroparams);
                            }
                            if (permission[78] == 0) {
                                manage_03_05_01_rexamine.setLayoutParams(zeroparams);
                            }
                            if (permission[79] == 0) {
                                manage_03_05_01_examine.setLayoutParams(zeroparams);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A network failure on load only shows a message; DocumentInfo_05 and the screen
                // keep their previous state.
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * Builds the row list as one vertical LinearLayout. Each row has an 80 dp thumbnail cell, a 20
     * dp gap, a weighted text column and a 60 dp quantity column. Row clicks capture the row
     * index, so they are valid only while PersonDetail keeps the order it had when drawn.
     */
    public LinearLayout CreateControl00() {
        String Str03;
        //布局
        final LinearLayout mode_02_00_01 = new LinearLayout(this);
        LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);
        paramsmain.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Starts at 80 dp with a 10 dp top margin. With no rows the loop never runs and this
        // height stays.
        paramsmain.height = FlieSever.dip2px(this, 80);
        paramsmain.topMargin = FlieSever.dip2px(this, 10);
        mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        mode_02_00_01.setLayoutParams(paramsmain);
        mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));

        for (int i1 = 0; i1 < PersonDetail.size(); i1++) {
            //主布局线性布局
            LinearLayout ly = new LinearLayout(this);
            LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
            paramsly.width = ViewGroup.LayoutParams.MATCH_PARENT;
            paramsly.height = FlieSever.dip2px(this, 80);
            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setLayoutParams(paramsly);
            ly.setBackgroundColor(Color.rgb(255, 255, 255));
            mode_02_00_01.addView(ly);
            // Final copies of the row index and product id for the click listeners, which run
            // after the loop has moved on.
            final int i2 = i1;
            final String str01 = PersonDetail.get(i1).getT02000().toString();
            //主布局第一布局
            LinearLayout ly00 = new LinearLayout(this);
            LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
            params00.height = FlieSever.dip2px(this, 80);
            params00.width = FlieSever.dip2px(this, 80);
            ly00.setLayoutParams(params00);
            ly00.setBackgroundColor(Color.rgb(255, 255, 255));
            // Tapping the thumbnail opens ShowImg for the product id (T02000), but only when the
            // row's T02002 is non-empty.
            ly00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PersonDetail.get(i2).getT02002().toString().equals("")) {
                        Intent Intent00 = new Intent(manage_03_05_01.this, ShowImg.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("permission", permission);
                        Intent00.putExtra("ServiceWeb", SystemInfo[1]);
                        Intent00.putExtra("CompanyId", UserInfo[4]);
                        Intent00.putExtra("ProductId", str01);
                        startActivity(Intent00);
                    }
                }
            });
            ly.addView(ly00);
            final ImageView ly00_00 = new ImageView(this);
            ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
            params00_00.height = FlieSever.dip2px(this, 80);
            params00_00.width = FlieSever.dip2px(this, 80);
            ly00_00.setLayoutParams(params00_00);
            // Placeholder shown until a downloaded thumbnail replaces it.
            ly00_00.setBackgroundResource(R.drawable.wms_14_00);
            ly00.addView(ly00_00);
            // Thumbnail file name built from the product id; for example, id P1 gives P1_0.jpg.
            final String str00 = PersonDetail.get(i1).getT02000().toString() + "_0.jpg";
            // Created on the UI thread inside this loop. Messages from the download thread are
            // therefore handled on the UI thread, where the ImageView may be changed.
            Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // what = 1 carries a Bitmap. The background is cleared so the placeholder no
                    // longer shows under the image.
                    if (msg.what == 1) {
                        ly00_00.setImageBitmap((Bitmap) msg.obj);
                        ly00_00.setBackground(null);
                    }
                }
            };
            // A download starts only when previews are on and the row has a T02002 value. Each
            // such row gets its own thread.
            if (PreviewBitmapCode == 1) {
                if (!(PersonDetail.get(i1).getT02002().toString().equals(""))) {
                    new Thread() {
                        @Override  //后台下载缩略图
                        public void run() {
                            HttpURLConnection conn = null;
                            try {
                                // The URL is SystemInfo[1] followed by filedsm/thumbnail/ and the
                                // file name, trimmed of surrounding spaces.
                                String path = SystemInfo[1] + "filedsm/thumbnail/" + str00.trim();
                                URL url = new URL(path);
                                conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                // Connect and read timeouts are 300000 ms each, that is 300
                                // seconds.
                                conn.setConnectTimeout(300000);
                                conn.setReadTimeout(300000);
                                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                // Only an HTTP 200 reply is decoded. Any other code, or any
                                // exception, leaves the placeholder in place.
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    InputStream is = conn.getInputStream();
                                    Bitmap bitmap00;
                                    try {
                                        // The stream is closed in finally even when decoding
                                        // throws.
                                        bitmap00 = BitmapFactory.decodeStream(is);
                                    } finally {
                                        is.close();
                                    }
                                    bitmap00 = BitmapCut.removeYuanjiao(bitmap00, 10);//圆角
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = bitmap00;
                                    mHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                            } finally {
                                // The connection is released whatever the outcome.
                                if (conn != null) conn.disconnect();
                            }
                        }
                    }.start();
                }
            }

            //主布局第二布局填充布局1
            LinearLayout ly00_01 = new LinearLayout(this);
            // Fixed 20 dp spacer between the thumbnail and the text column.
            LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
            params00_01.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params00_01.width = FlieSever.dip2px(this, 20);
            ly00_01.setLayoutParams(params00_01);
            ly.addView(ly00_01);
            //主布局第三布局2
            LinearLayout ly01 = new LinearLayout(this);
            ly01.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
            params01.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params01.width = FlieSever.dip2px(this, 0);
            // Weight 1 with width 0 makes this column take the width left over by the fixed 80, 20
            // and 60 dp columns.
            params01.weight = 1;
            ly01.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01.setLayoutParams(params01);
            // Tapping the text column loads that row into the edit panel and shows it. Visible
            // fields go to the panel's views. The hidden ones go to the NewRecord strings that
            // onSubmitDetail and onDeleteDetail send later: 01, 02, 08 to 14, 18 and 19.
            ly01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manage_03_05_01_NewRecord_03.setText(PersonDetail.get(i2).getT10003().toString());
                    manage_03_05_01_NewRecord_04.setText(PersonDetail.get(i2).getT10004().toString());
                    manage_03_05_01_NewRecord_05.setText(PersonDetail.get(i2).getT10005().toString());
                    manage_03_05_01_NewRecord_06.setText(PersonDetail.get(i2).getT10006().toString());
                    manage_03_05_01_NewRecord_07.setText(PersonDetail.get(i2).getT10007().toString());
                    manage_03_05_01_NewRecord_16.setText(PersonDetail.get(i2).getT27001_0().toString());
                    manage_03_05_01_NewRecord_17.setText(PersonDetail.get(i2).getT27003_0().toString());
                    manage_03_05_01_NewRecord_18 = PersonDetail.get(i2).getT27001_1().toString();
                    manage_03_05_01_NewRecord_19 = PersonDetail.get(i2).getT27003_1().toString();
                    manage_03_05_01_NewRecord_20.setText(PersonDetail.get(i2).getT32001().toString());
                    manage_03_05_01_NewRecord_23.setText(PersonDetail.get(i2).getT13001_0().toString());
                    manage_03_05_01_NewRecord_24.setText(PersonDetail.get(i2).getT13001_1().toString());
                    manage_03_05_01_NewRecord_25.setText(PersonDetail.get(i2).getT13001_2().toString());
                    manage_03_05_01_NewRecord_27.setText(PersonDetail.get(i2).getT02001().toString());
                    manage_03_05_01_NewRecord_01 = PersonDetail.get(i2).getT10001().toString();
                    manage_03_05_01_NewRecord_02 = PersonDetail.get(i2).getT10002().toString();
                    manage_03_05_01_NewRecord_08 = PersonDetail.get(i2).getT10008().toString();
                    manage_03_05_01_NewRecord_09 = PersonDetail.get(i2).getT10009().toString();
                    manage_03_05_01_NewRecord_10 = PersonDetail.get(i2).getT10010().toString();
                    manage_03_05_01_NewRecord_11 = PersonDetail.get(i2).getT10011().toString();
                    manage_03_05_01_NewRecord_12 = PersonDetail.get(i2).getT10012().toString();
                    manage_03_05_01_NewRecord_13 = PersonDetail.get(i2).getT10013().toString();
                    manage_03_05_01_NewRecord_14 = PersonDetail.get(i2).getT10014().toString();
                    // A unit line is collapsed when its unit name (T13001_0, _1 or _2) is empty,
                    // so only the units the product has are offered.
                    if (PersonDetail.get(i2).getT13001_0().toString().equals("")) {
                        manage_03_05_01_NewRecord_grade00.setLayoutParams(zeroparams);
                    } else {
                        manage_03_05_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);
                    }
                    if (PersonDetail.get(i2).getT13001_1().toString().equals("")) {
                        manage_03_05_01_NewRecord_grade01.setLayoutParams(zeroparams);
                    } else {
                        manage_03_05_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);
                    }
                    if (PersonDetail.get(i2).getT13001_2().toString().equals("")) {
                        manage_03_05_01_NewRecord_grade02.setLayoutParams(zeroparams);
                    } else {
                        manage_03_05_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);
                    }
                    // Only makes the panel visible. The status gates in onOperation still decide
                    // whether Submit and Delete act.
                    manage_03_05_01_NewRecord.setVisibility(View.VISIBLE);
                }
            });
            ly.addView(ly01);
            //主布局第三布局第一布局
            LinearLayout ly01_00 = new LinearLayout(this);
            ly01_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00.height = FlieSever.dip2px(this, 0);
            params01_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params01_00.weight = 1;
            ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_00.setLayoutParams(params01_00);
            ly01.addView(ly01_00);
            // Names longer than 15 characters are cut; for example, a 20-character name shows its
            // first 15 characters followed by "...".
            Str03 = PersonDetail.get(i1).getT02001().toString();
            if (PersonDetail.get(i1).getT02001().toString().length() > 15) {
                Str03 = PersonDetail.get(i1).getT02001().toString().substring(0, 15) + "...";
            }
            //主布局第三布局第一布局第一布局
            TextView ly01_00_00 = new TextView(this);
            LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params01_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ly01_00_00.setText(Str03);
            ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
            ly01_00_00.setTextSize(Detail_Font_Size);
            ly01_00_00.setLayoutParams(params01_00_00);
            ly01_00.addView(ly01_00_00);
            //主布局第三布局第二布局
            LinearLayout ly01_01 = new LinearLayout(this);
            LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
            params01_01.height = FlieSever.dip2px(this, 20);
            params01_01.width = ViewGroup.LayoutParams.MATCH_PARENT;//左对齐
            ly01_01.setLayoutParams(params01_01);
            ly01.addView(ly01_01);
            //主布局第三布局第二布局第一布局
            TextView ly01_01_00 = new TextView(this);
            LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_01_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params01_01_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            // The second line shows T32001 in grey.
            ly01_01_00.setText(PersonDetail.get(i1).getT32001().toString());
            ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
            ly01_01_00.setTextSize(Detail_Font_Size);
            ly01_01_00.setLayoutParams(params01_01_00);
            ly01_01.addView(ly01_01_00);
            //主布局第三布局第三布局
            LinearLayout ly01_02 = new LinearLayout(this);
            LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
            params01_02.height = FlieSever.dip2px(this, 20);
            params01_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params01_02.gravity = Gravity.RIGHT;//右对齐
            ly01_02.setLayoutParams(params01_02);
            ly01.addView(ly01_02);
            //主布局第三布局第三布局第一布局
            TextView ly01_02_00 = new TextView(this);
            LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
            params01_02_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params01_02_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_02_00.setText(PersonDetail.get(i1).getT10007().toString());
            ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
            ly01_02_00.setTextSize(Detail_Font_Size);
            ly01_02_00.setLayoutParams(params01_02_00);
            ly01_02.addView(ly01_02_00);
            //主布局第四布局3
            LinearLayout ly02 = new LinearLayout(this);
            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
            params02.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Quantity column fixed at 60 dp, holding a top spacer, the quantity lines and a
            // bottom spacer.
            params02.width = FlieSever.dip2px(this, 60);
            ly02.setBackgroundColor(Color.rgb(255, 255, 255));
            ly02.setOrientation(LinearLayout.VERTICAL);
            ly02.setLayoutParams(params02);
            ly.addView(ly02);
            LinearLayout ly02_01 = new LinearLayout(this);
            LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
            params02_01.height = FlieSever.dip2px(this, 20);
            params02_01.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ly02_01.setLayoutParams(params02_01);
            ly02.addView(ly02_01);
            //主布局第四布局1
            LinearLayout ly02_00 = new LinearLayout(this);
            ly02_00.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
            params02_00.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params02_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ly02_00.setLayoutParams(params02_00);
            ly02.addView(ly02_00);
            //主布局第四布局第一布局第一布局
            if ((!PersonDetail.get(i1).getT10003().toString().equals("0")) && (!PersonDetail.get(i1).getT13001_0().toString().equals(""))) {
                // A quantity line is added only when its amount is not the text "0" and its unit
                // name is set. For example, amount 5 with unit 箱 shows " x 5箱".
                TextView ly02_00_00 = new TextView(this);
                LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
                params02_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params02_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly02_00_00.setText(" x " + PersonDetail.get(i1).getT10003().toString() + PersonDetail.get(i1).getT13001_0().toString());
                ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
                ly02_00_00.setTextSize(Detail_Font_Size);
                ly02_00_00.setLayoutParams(params02_00_00);
                ly02_00.addView(ly02_00_00);
            }
            // Same rule for the second unit level.
            if ((!PersonDetail.get(i1).getT10004().toString().equals("0")) && (!PersonDetail.get(i1).getT13001_1().toString().equals(""))) {
                TextView ly02_00_01 = new TextView(this);
                LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
                params02_00_01.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params02_00_01.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly02_00_01.setText(" x " + PersonDetail.get(i1).getT10004().toString() + PersonDetail.get(i1).getT13001_1().toString());
                ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
                ly02_00_01.setTextSize(Detail_Font_Size);
                ly02_00_01.setLayoutParams(params02_00_01);
                ly02_00.addView(ly02_00_01);
            }
            // Same rule for the third unit level.
            if ((!PersonDetail.get(i1).getT10005().toString().equals("0")) && (!PersonDetail.get(i1).getT13001_2().toString().equals(""))) {
                TextView ly02_00_02 = new TextView(this);
                LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);
                params02_00_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params02_00_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly02_00_02.setText(" x " + PersonDetail.get(i1).getT10005().toString() + PersonDetail.get(i1).getT13001_2().toString());
                ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
                ly02_00_02.setTextSize(Detail_Font_Size);
                ly02_00_02.setLayoutParams(params02_00_02);
                ly02_00.addView(ly02_00_02);
            }
            //主布局第四布局2
            LinearLayout ly02_02 = new LinearLayout(this);
            ly02_02.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
            params02_02.height = FlieSever.dip2px(this, 20);
            params02_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ly02_02.setLayoutParams(params02_02);
            ly02.addView(ly02_02);
            // Between rows, but not after the last one, adds a 10 dp gap, a 1 dp grey divider and
            // another 10 dp gap, 21 dp in all.
            if (i1 != PersonDetail.size() - 1) {
                //间隔
                LinearLayout tv00 = new LinearLayout(this);
                LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
                paramstv00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                paramstv00.height = FlieSever.dip2px(this, 10);
                tv00.setLayoutParams(paramstv00);
                tv00.setBackgroundColor(Color.rgb(255, 255, 255));
                mode_02_00_01.addView(tv00);
                //分隔线
                LinearLayout tv01 = new LinearLayout(this);
                LinearLayout.LayoutParams paramstv01 = new LinearLayout.LayoutParams(0, 0);
                paramstv01.width = ViewGroup.LayoutParams.MATCH_PARENT;
                paramstv01.height = FlieSever.dip2px(this, 1);
                tv01.setLayoutParams(paramstv01);
                tv01.setBackgroundColor(Color.rgb(220, 220, 220));
                mode_02_00_01.addView(tv01);
                LinearLayout tv02 = new LinearLayout(this);
                // Shares the first gap's params object, so it gets the same 10 dp height.
                tv02.setLayoutParams(paramstv00);
                tv02.setBackgroundColor(Color.rgb(255, 255, 255));
                mode_02_00_01.addView(tv02);
            }
            // Height is updated on each pass to rows so far × 101 dp, where 101 is the 80 dp row
            // plus the 21 dp separator. For 3 rows it ends at 303 dp.
            paramsmain.height = FlieSever.dip2px(this, (i1 + 1) * 101);
        }
        // Set again after the loop because paramsmain.height changed during it.
        mode_02_00_01.setLayoutParams(paramsmain);
        return mode_02_00_01;
    }

    //状态
    public void onStatusDetail() {
        // Gates and sends the status change named by Operation. The permission for that operation
        // is checked first. A document without an id does nothing at all. Every row must then have
        // a location (T10009) before a confirm dialog sends t09_03_01.
        try {
            if (Operation.equals("提交") && permission[76] == 0) {//无此权限
                menu.MessageTxt("无此权限", "权限受限提示");
            } else if (Operation.equals("驳回") && permission[77] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
            } else if (Operation.equals("反审核") && permission[78] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
            } else if (Operation.equals("审核") && permission[79] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
            } else if (manage_03_05_01_00.equals("") || manage_03_05_01_00.equals("null")) {
            } else {
                // The first row without a location stops the action. For example, an empty third
                // row gives 第3条,未选择仓位.
                for (int i0 = 0; i0 < PersonDetail.size(); i0++) {
                    if (PersonDetail.get(i0).getT10009().toString().equals("")) {//编码为空
                        menu.MessageTxt("第" + (i0 + 1) + "条,未选择仓位", "提示");
                        return;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                // The prompt names the operation; for example, 审核 gives 确定审核该单据吗？.
                builder.setMessage("确定" + Operation + "该单据吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        parameters.append("DataType=").append("t09_03_01")
                                .append("&DocumentId=").append(manage_03_05_01_00)
                                .append("&Operation=").append(Operation)
                                .append("&UserId=").append(UserInfo[0])
                                .append("&UserName=").append(UserInfo[2])
                                .append("&CompanyId=").append(UserInfo[4]);
                        client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(), parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str00 = (String) content;
                                // Only the exact reply 成功 counts as success. 库存不足, 请求失败, 已出库 and
                                // 盘点中 each get their own message, and any other text gets a
                                // generic one.
                                if (str00.equals("成功")) {
                                    // The reload shows the new status and rebuilds the action
                                    // buttons from the status table.
                                    Get_main_listDetail();
                                    Change = true;
                                } else if (str00.equals("库存不足")) {
                                    menu.MessageTxt("库存不足或者部分库存被锁定", "系统提示");
                                } else if (str00.equals("请求失败")) {
                                    menu.MessageTxt("请求失败", "系统提示");
                                } else if (str00.equals("已出库")) {
                                    menu.MessageTxt("库存已出库", "系统提示");
                                } else if (str00.equals("盘点中")) {
                                    menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
                                } else {
                                    menu.MessageTxt("操作失败", "系统提示");
                                }
                            }

                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("操作失败", "系统提醒");
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        } catch (Exception ex) {
            // Covers the checks and building the dialog. The network callback runs later, outside
            // this try.
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }

    //添加或编辑产品
    public void onSubmitDetail() {
        // Saves the row in the edit panel. A document without an id is created together with the
        // row through onSubmitBillDetail. Otherwise the row is added (t10_01_00) when NewRecord_01
        // is "null", or modified (t10_03_00), after permission 73 or 74 and a confirm dialog.
        try {
            // An empty row id becomes "null", so the add/modify choice below and the request both
            // see the same marker.
            if (manage_03_05_01_NewRecord_01.equals("")) {
                manage_03_05_01_NewRecord_01 = "null";
            }
            // Non-numeric quantities are rewritten to "0" in the inputs themselves, so they are
            // sent as 0.
            if (!FlieSever.isNumeric(manage_03_05_01_NewRecord_03.getText().toString())) {
                manage_03_05_01_NewRecord_03.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_05_01_NewRecord_04.getText().toString())) {
                manage_03_05_01_NewRecord_04.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_05_01_NewRecord_05.getText().toString())) {
                manage_03_05_01_NewRecord_05.setText("0");
            }
            // At least one of the three quantities must be non-zero. For example, 0, 0, 2 passes
            // and 0, 0, 0 is refused.
            if (Double.parseDouble(manage_03_05_01_NewRecord_03.getText().toString()) == 0 && Double.parseDouble(manage_03_05_01_NewRecord_04.getText().toString()) == 0 && Double.parseDouble(manage_03_05_01_NewRecord_05.getText().toString()) == 0) {
                menu.MessageTxt("输入数量必须大于零", "系统提醒");
            } else {
                if (manage_03_05_01_00.equals("") || manage_03_05_01_00.equals("null")) {//编号为空
                    onSubmitBillDetail();
                } else {
                    // Decided here only for the prompt and permission. The confirm callback tests
                    // NewRecord_01 again to choose the DataType.
                    final String Add_Modify;
                    if (manage_03_05_01_NewRecord_01.equals("null")) {//新增
                        Add_Modify = "新增";
                        if (permission[73] == 0) {//无此权限
                            menu.MessageTxt("无此权限", "权限受限提示");
                            return;
                        }
                    } else {
                        Add_Modify = "修改";
                        if (permission[74] == 0) {//无此权限
                            menu.MessageTxt("无此权限", "权限受限提示");
                            return;
                        }
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定" + Add_Modify + "该记录吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String DataType;
                            if (manage_03_05_01_NewRecord_01.equals("null")) {
                                DataType = "t10_01_00";
                            } else {
                                DataType = "t10_03_00";
                            }
                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder parameters = new StringBuilder();
                            // Sends every column of the row together with the document id,
                            // UserInfo[4] and TranType 退仓单.
                            parameters.append("DataType=").append(DataType)
                                    .append("&t10000=").append(manage_03_05_01_00)
                                    .append("&t10001=").append(manage_03_05_01_NewRecord_01)
                                    .append("&t10002=").append(manage_03_05_01_NewRecord_02)
                                    .append("&t10003=").append(manage_03_05_01_NewRecord_03.getText().toString())
                                    .append("&t10004=").append(manage_03_05_01_NewRecord_04.getText().toString())
                                    .append("&t10005=").append(manage_03_05_01_NewRecord_05.getText().toString())
                                    .append("&t10006=").append(manage_03_05_01_NewRecord_06.getText().toString())
                                    .append("&t10007=").append(manage_03_05_01_NewRecord_07.getText().toString())
                                    .append("&t10008=").append(manage_03_05_01_NewRecord_08)
                                    .append("&t10009=").append(manage_03_05_01_NewRecord_09)
                                    .append("&t10010=").append(manage_03_05_01_NewRecord_10)
                                    .append("&t10011=").append(manage_03_05_01_NewRecord_11)
                                    .append("&t10012=").append(manage_03_05_01_NewRecord_12)
                                    .append("&t10013=").append(manage_03_05_01_NewRecord_13)
                                    .append("&t10014=").append(manage_03_05_01_NewRecord_14)
                                    .append("&t10015=").append(UserInfo[4])
                                    .append("&TranType=").append("退仓单");
                            client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(), parameters, new MyHandler() {
                                @Override
                                public void onSuccess(Object content) {
                                    super.onSuccess(content);
                                    String str00 = (String) content;
                                    if (!str00.equals("请求失败")) {
                                        if (manage_03_05_01_00.equals("null")) {
                                            manage_03_05_01_00 = str00;
                                        }
                                        // Any reply other than 请求失败 counts as success, and the
                                        // reload then shows the saved row.
                                        Change = true;
                                        Get_main_listDetail();
                                    } else {
                                        menu.MessageTxt("请求失败", "系统提示");
                                    }
                                }

                                @Override
                                public void onFailure(Object content) {
                                    super.onFailure(content);
                                    menu.MessageTxt("操作失败", "系统提醒");
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    // Hidden right after the dialog is shown, before the user answers. Cancelling
                    // does not bring the panel back.
                    manage_03_05_01_NewRecord.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ex) {
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }

    //删除产品记录
    public void onDeleteDetail() {
        // Deletes the row open in the edit panel with t10_02_00. It needs permission 75 and a
        // stored row id.
        try {
            if (permission[75] == 0) {//无此权限
                menu.MessageTxt("无此权限", "权限受限提示");
            } else if (manage_03_05_01_NewRecord_01.equals("") || manage_03_05_01_NewRecord_01.equals("null")) {
                menu.MessageTxt("产品记录不能为空", "系统提醒");
            } else {
                // When the document has one row or none, the whole document is deleted instead
                // through onDeleteBill, which shows its own prompt.
                if (PersonDetail.size() <= 1) {
                    onDeleteBill();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定删除该记录吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder parameters = new StringBuilder();
                            parameters.append("DataType=").append("t10_02_00")
                                    .append("&t10000=").append(manage_03_05_01_00)
                                    .append("&t10001=").append(manage_03_05_01_NewRecord_01)
                                    .append("&t10015=").append(UserInfo[4]);
                            client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(), parameters, new MyHandler() {
                                @Override
                                public void onSuccess(Object content) {
                                    super.onSuccess(content);
                                    String str00 = (String) content;
                                    // Only 成功 reloads the list and marks Change.
                                    if (str00.equals("成功")) {
                                        Get_main_listDetail();
                                        Change = true;
                                    } else {
                                        menu.MessageTxt("请求失败", "系统提示");
                                    }
                                }

                                @Override
                                public void onFailure(Object content) {
                                    super.onFailure(content);
                                    menu.MessageTxt("删除产品失败", "系统提醒");
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    // Hidden as soon as the dialog appears, whether or not the delete is
                    // confirmed.
                    manage_03_05_01_NewRecord.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ex) {
            menu.MessageTxt("删除产品错误", "系统提醒");
        }
    }

    //提交单据
    public void onSubmitBill() {
        // Saves the header. An id of "" first becomes "null", which selects create (t09_01_00,
        // permission 73) over modify (t09_03_00, permission 74).
        try {
            final String Add_Modify;
            if (manage_03_05_01_00.equals("")) {
                manage_03_05_01_00 = "null";
            }
            if (manage_03_05_01_00.equals("null")) {//新增
                Add_Modify = "新增";
                if (permission[73] == 0) {//无此权限
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            } else {
                Add_Modify = "修改";
                if (permission[74] == 0) {//无此权限
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定" + Add_Modify + "该单据吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String DataType;
                    if (manage_03_05_01_00.equals("null")) {
                        DataType = "t09_01_00";
                    } else {
                        DataType = "t09_03_00";
                    }
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    // In the header columns, t09003 and TranType are fixed to 退仓单, t09006 to
                    // t09009 go as the text "null", t09010 and t09011 are the chosen ids, and
                    // t09012 is the full text of the count label.
                    parameters.append("DataType=").append(DataType)
                            .append("&t09000=").append(manage_03_05_01_00)
                            .append("&t09001=").append(manage_03_05_01_01.getText().toString())
                            .append("&t09002=").append(manage_03_05_01_02)
                            .append("&t09003=").append("退仓单")
                            .append("&t09004=").append(UserInfo[0])
                            .append("&t09005=").append(UserInfo[2])
                            .append("&t09006=").append("null")
                            .append("&t09007=").append("null")
                            .append("&t09008=").append("null")
                            .append("&t09009=").append("null")
                            .append("&t09010=").append(manage_03_05_01_10)
                            .append("&t09011=").append(manage_03_05_01_11)
                            .append("&t09012=").append(manage_03_05_01_12.getText().toString())
                            .append("&t09013=").append(UserInfo[0])
                            .append("&t09014=").append(UserInfo[4])
                            .append("&TranType=").append("退仓单");

                    client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(), parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00 = (String) content;
                            if (!str00.equals("请求失败")) {
                                // On create, the reply text becomes the new document id before the
                                // reload uses it.
                                if (manage_03_05_01_00.equals("null")) {
                                    manage_03_05_01_00 = str00;//单据id
                                    menu.MessageTxt("新增产品成功!", "系统提醒");
                                } else {
                                    menu.MessageTxt("修改产品成功!", "系统提醒");
                                }
                                Change = true;
                                Get_main_listDetail();
                            } else {
                                menu.MessageTxt("请求失败", "系统提示");
                            }
                        }

                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("操作失败", "系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } catch (Exception ex) {
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }

    //删除单据
    public void onDeleteBill() {
        // Deletes the whole document with t09_02_00. It needs permission 75, a saved id and
        // confirmation.
        try {
            if (permission[75] == 0) {//无此权限
                menu.MessageTxt("无此权限", "权限受限提示");
            } else if (manage_03_05_01_00.equals("") || manage_03_05_01_00.equals("null")) {
                menu.MessageTxt("单据编号不能为空", "系统提醒");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定删除单据吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        parameters.append("DataType=").append("t09_02_00")
                                .append("&t09000=").append(manage_03_05_01_00)
                                .append("&t09014=").append(UserInfo[4]);
                        client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(), parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str00 = (String) content;
                                // On 成功 the screen reports Change with result code 5 and closes,
                                // because nothing is left to show.
                                if (str00.equals("成功")) {
                                    menu.MessageTxt("删除单据成功!", "系统提醒");
                                    Change = true;
                                    Intent Intent01 = new Intent();
                                    Intent01.putExtra("Change", Change);
                                    setResult(5, Intent01);
                                    finish();
                                } else {
                                    menu.MessageTxt("请求失败", "系统提示");
                                }
                            }

                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("删除产品失败", "系统提醒");
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        } catch (Exception ex) {
            menu.MessageTxt("删除单据错误", "系统提醒");
        }
    }

    /**
     * 提交单据，同时提交添加产品记录
     */
    public void onSubmitBillDetail() {
        // Creates the document and its first row in one request (t09_01_01). onSubmitDetail uses
        // it when the edit panel is saved before any id exists.
        try {
            if (permission[73] == 0) {//无此权限
                menu.MessageTxt("无此权限", "权限受限提示");
            } else {
                // An empty id is sent as "null" in both t09000 and t10000.
                if (manage_03_05_01_00.equals("")) {
                    manage_03_05_01_00 = "null";
                }
                // Only the first quantity is checked for empty text here; onSubmitDetail has
                // already turned non-numeric inputs into "0".
                if (manage_03_05_01_NewRecord_03.getText().toString().equals("")) {
                    menu.MessageTxt("请输入数量", "提示");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定新增该单据吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder parameters = new StringBuilder();
                            parameters.append("DataType=").append("t09_01_01")
                                    .append("&t09000=").append(manage_03_05_01_00)
                                    .append("&t09001=").append(manage_03_05_01_01.getText().toString())
                                    .append("&t09002=").append(manage_03_05_01_02)
                                    .append("&t09003=").append("退仓单")
                                    .append("&t09004=").append(UserInfo[0])
                                    .append("&t09005=").append(UserInfo[2])
                                    .append("&t09006=").append("null")
                                    .append("&t09007=").append("null")
                                    .append("&t09008=").append("null")
                                    .append("&t09009=").append("null")
                                    .append("&t09010=").append(manage_03_05_01_10)
                                    .append("&t09011=").append(manage_03_05_01_11)
                                    .append("&t09012=").append(manage_03_05_01_12.getText().toString())
                                    .append("&t09013=").append(UserInfo[0])
                                    .append("&t09014=").append(UserInfo[4])
                                    .append("&t10000=").append(manage_03_05_01_00)
                                    .append("&t10001=").append(manage_03_05_01_NewRecord_01)
                                    .append("&t10002=").append(manage_03_05_01_NewRecord_02)
                                    .append("&t10003=").append(manage_03_05_01_NewRecord_03.getText().toString())
                                    .append("&t10004=").append(manage_03_05_01_NewRecord_04.getText().toString())
                                    .append("&t10005=").append(manage_03_05_01_NewRecord_05.getText().toString())
                                    .append("&t10006=").append(manage_03_05_01_NewRecord_06.getText().toString())
                                    .append("&t10007=").append(manage_03_05_01_NewRecord_07.getText().toString())
                                    .append("&t10008=").append(manage_03_05_01_NewRecord_08)
                                    .append("&t10009=").append(manage_03_05_01_NewRecord_09)
                                    .append("&t10010=").append(manage_03_05_01_NewRecord_10)
                                    .append("&t10011=").append(manage_03_05_01_NewRecord_11)
                                    .append("&t10012=").append(manage_03_05_01_NewRecord_12)
                                    .append("&t10013=").append(manage_03_05_01_NewRecord_13)
                                    .append("&t10014=").append(manage_03_05_01_NewRecord_14)
                                    .append("&t10015=").append(UserInfo[4])
                                    .append("&TranType=").append("退仓单");
                            client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(), parameters, new MyHandler() {
                                @Override
                                public void onSuccess(Object content) {
                                    super.onSuccess(content);
                                    String str00 = (String) content;
                                    if (!str00.equals("请求失败")) {
                                        // The reply is taken as the new document id, and the page
                                        // reloads from it.
                                        manage_03_05_01_00 = str00;//单据id
                                        Get_main_listDetail();
                                        Change = true;
                                        menu.MessageTxt("新增单据成功!", "系统提醒");
                                    } else {
                                        menu.MessageTxt("请求失败", "系统提示");
                                    }
                                }

                                @Override
                                public void onFailure(Object content) {
                                    super.onFailure(content);
                                    menu.MessageTxt("操作失败", "系统提醒");
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    manage_03_05_01_NewRecord.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ex) {
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }

    /**
     * 添加记录，将规格编码传过来
     */
    public void ReceiveRecord(final String SpecificationCode) {
        // Adds the products picked in the product screen. With no document id, ReceiveDetail
        // creates the header along with the row. Otherwise t10_01_01 adds the row to the saved
        // document after confirmation.
        try {
            if (manage_03_05_01_00.equals("") || manage_03_05_01_00.equals("null")) {
                ReceiveDetail(SpecificationCode);//将规格Id传过去
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定添加记录吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        // The new row takes the warehouse id (11) as t10008 and the last picked
                        // location as t10009. The location is "" until one has been picked.
                        parameters.append("DataType=").append("t10_01_01")
                                .append("&t10000=").append(manage_03_05_01_00)
                                .append("&t10012=").append(SpecificationCode)
                                .append("&t10008=").append(manage_03_05_01_11)
                                .append("&t10009=").append(manage_03_05_01_NewRecord_09)
                                .append("&t10015=").append(UserInfo[4])
                                .append("&TranType=").append("退仓单");
                        client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(), parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str00 = (String) content;
                                if (!str00.equals("请求失败")) {
                                    if (manage_03_05_01_00.equals("null")) {
                                        manage_03_05_01_00 = str00;//单据id
                                        menu.MessageTxt("新增成功!", "系统提醒");
                                    } else {
                                        menu.MessageTxt("添加成功!", "系统提醒");
                                    }
                                    Change = true;
                                    Get_main_listDetail();
                                } else {
                                    menu.MessageTxt("请求失败", "系统提示");
                                }
                            }

                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("操作失败", "系统提醒");
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
                manage_03_05_01_NewRecord.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            // The 1 suffix tells this catch apart from the one in ReceiveDetail, which uses 2.
            menu.MessageTxt("操作错误1" + ex.getMessage().toString(), "系统提醒");
        }
    }

    /**
     * 新增表头并添加到表身明细
     */
    public void ReceiveDetail(final String SpecificationCode) {
        // Creates a new document with its first product in one request (t09_01_04). It sends the
        // chosen vehicle and warehouse ids and the picked specification code.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定新增单据吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("t09_01_04")
                            .append("&t09003=").append("退仓单")
                            .append("&t09004=").append(UserInfo[0])
                            .append("&t09005=").append(UserInfo[2])
                            .append("&t09010=").append(manage_03_05_01_10)
                            .append("&t09011=").append(manage_03_05_01_11)
                            .append("&t09013=").append(UserInfo[0])
                            .append("&t09014=").append(UserInfo[4])
                            .append("&t10000=").append(manage_03_05_01_00)
                            .append("&t10012=").append(SpecificationCode)
                            .append("&t10008=").append(manage_03_05_01_11)
                            .append("&t10009=").append(manage_03_05_01_NewRecord_09)
                            .append("&t10015=").append(UserInfo[4])
                            .append("&TranType=").append("退仓单");
                    client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1])).append("dsmc").toString(), parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00 = (String) content;
                            if (!str00.equals("请求失败")) {
                                // The reply becomes the document id, and the reload draws the new
                                // header and row.
                                manage_03_05_01_00 = str00;//单据id
                                Get_main_listDetail();
                                menu.MessageTxt("新增单据成功!", "系统提醒");
                                Change = true;
                            } else {
                                menu.MessageTxt("请求失败", "系统提示");
                            }
                        }

                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("操作失败", "系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
            // The edit panel is hidden as soon as the prompt appears.
            manage_03_05_01_NewRecord.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
            menu.MessageTxt("操作错误2" + ex.getMessage().toString(), "系统提醒");
        }
    }

    /**
     * 选择页面返回值
     */
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // A picker closed without data changes nothing. Result codes are not checked, only request
        // codes.
        if (data != null) {
            if (RequestCode == 48) {//返回全局产品
                // The product picker returns one string, and an empty one means nothing was
                // chosen.
                String RecordString = data.getStringExtra("RecordString");
                if (RecordString.equals("")) {
                    menu.MessageTxt("未选中任何产品", "提示");
                } else {
                    ReceiveRecord(RecordString);
                    // Moves the tutorial from step 2 to 3. Steps also moves in normal mode, but
                    // only Steps_01 reads it.
                    Steps++;
                }
            } else if (RequestCode == 45) {//退仓车辆
                // The vehicle picker returns [id, name].
                String[] RecordString = data.getStringArrayExtra("RecordString");
                // Refused only when a warehouse is already chosen and its id equals the picked id.
                // For example, with warehouse W1 chosen, picking W1 is refused and W2 is taken.
                // With no warehouse chosen, any pick is taken.
                if (!(manage_03_05_01_11.equals("") || !manage_03_05_01_11.equals(RecordString[0]))) {
                    menu.MessageTxt("退仓车辆与调入仓库不能相同", "提示");
                } else {
                    manage_03_05_01_10 = RecordString[0];
                    manage_03_05_01_15.setText(RecordString[1]);
                    Steps++;
                }
            } else if (RequestCode == 46) {//调入仓库
                // The warehouse picker returns [id, name].
                String[] RecordString = data.getStringArrayExtra("RecordString");
                // Mirror of the vehicle check: a picked id equal to the chosen vehicle id is
                // refused.
                if (!(manage_03_05_01_10.equals("") || !manage_03_05_01_10.equals(RecordString[0]))) {
                    menu.MessageTxt("调入仓库与退仓车辆不能相同", "提示");
                } else {
                    manage_03_05_01_11 = RecordString[0];//仓库
                    manage_03_05_01_16.setText(RecordString[1]);
                    Steps++;
                }
            } else if (RequestCode == 47) {//调入库位
                // The location picker returns four entries. [0] and [2] go to NewRecord_09 and
                // NewRecord_08, which are sent as t10009 and t10008. [1] and [3] go to the two
                // labels.
                String[] RecordString = data.getStringArrayExtra("RecordString");
                manage_03_05_01_NewRecord_09 = RecordString[0];
                manage_03_05_01_NewRecord_16.setText(RecordString[1]);
                manage_03_05_01_NewRecord_08 = RecordString[2];
                manage_03_05_01_NewRecord_17.setText(RecordString[3]);
                // Moves the tutorial from step 5 to 6.
                Steps++;
            }
        }
    }

    //teachingmode
    public void Steps_manage() {
        // Only the 退仓单 tutorial is handled; for any other TeachingModeId, Next does nothing.
        if (TeachingModeId == Machine_Teach_ID.ReturnWarehouseOrder) {//退仓单教学
            Steps_01();
        }
    }

    /**
     * Runs one tutorial step per Next press, chosen by Steps. Steps 0, 1, 2 and 5 only point at a
     * control and wait for the picker result to advance Steps. Steps 3, 4, 6 and 7 advance when
     * their animation reports success. Step 8 checks the outcome, and step 9 closes the screen.
     */
    public void Steps_01() {
        try {
            // Stops a second Next press from starting another step while the current animation
            // runs. Each step's handler clears the flag.
            if (Stepsing == false) {
                Stepsing = true;
                switch (Steps) {
                    // Steps 0 and 1 point at the vehicle and warehouse labels. Their handlers only
                    // release Stepsing; the picker results advance Steps.
                    case 0:
                        teachingmode_msg.setText("选择退货车辆");
                        machine_teach.setViewAnimation(manage_03_05_01_15, 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    case 1:
                        teachingmode_msg.setText("选择调入仓库");
                        machine_teach.setViewAnimation(manage_03_05_01_16, 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    // Step 2 points at the product button. The product result in onActivityResult
                    // moves the tutorial to step 3.
                    case 2:
                        teachingmode_msg.setText("选择退货产品");
                        machine_teach.setViewAnimation(manage_03_05_01_AddProduct, 2, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    // Step 3 needs a drawn row. It walks from the ListView to CreateControl00's
                    // container, then to the first row, then to that row's child 2, the text
                    // column that opens the edit panel. Children 0 and 1 are the thumbnail cell
                    // and the spacer, so changing the child order in CreateControl00 breaks this
                    // lookup.
                    case 3:
                        boolean HaveNewRecord = false;
                        if (manage_03_05_01_ListView.getChildCount() > 0) {
                            LinearLayout ly_main_00 = (LinearLayout) manage_03_05_01_ListView.getChildAt(0);
                            if (ly_main_00.getChildCount() > 0) {
                                LinearLayout ly_main_01 = (LinearLayout) ly_main_00.getChildAt(0);
                                if (ly_main_01.getChildCount() > 0) {
                                    // More than two children means the text column exists at index
                                    // 2.
                                    if (ly_main_01.getChildCount() > 2) {
                                        teachingmode_msg.setText("点击修改数据");
                                        HaveNewRecord = true;
                                        machine_teach.setViewAnimation(ly_main_01.getChildAt(2), 1, true, 0, 0, false, new Machine_Teach_Handler() {
                                            @Override
                                            public void onSuccess(Object content) {
                                                super.onSuccess(content);
                                                Stepsing = false;
                                                Steps++;
                                            }
                                        });
                                    }
                                }
                            }
                        }
                        // When no row was found, the tutorial returns to step 2 and points at the
                        // product button again. Stepsing is cleared at once, so Next works without
                        // waiting for that animation.
                        if (!HaveNewRecord) {
                            teachingmode_msg.setText("未添加产品,请重新添加");
                            Stepsing = false;
                            Steps = 2;
                            machine_teach.setViewAnimation(manage_03_05_01_AddProduct, -1, false, -50, 0, false, new Machine_Teach_Handler() {
                            });
                        }
                        break;
                    case 4:
                        teachingmode_msg.setText("修改数量");
                        // Step 4 points at the first quantity input and advances when its
                        // animation finishes.
                        machine_teach.setViewAnimation(manage_03_05_01_NewRecord_03, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 5:
                        teachingmode_msg.setText("选择仓位");
                        // Step 5 waits for the location pick, which advances Steps in
                        // onActivityResult.
                        machine_teach.setViewAnimation(manage_03_05_01_NewRecord_16, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    // Step 6 points at the edit panel's Submit and advances when its animation
                    // finishes.
                    case 6:
                        teachingmode_msg.setText("点击提交");
                        machine_teach.setViewAnimation(manage_03_05_01_NewRecord_Submit, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    // Step 7 points at the document's submit action, which sends Operation 提交
                    // through onStatusDetail.
                    case 7:
                        teachingmode_msg.setText("点击提交按钮");
                        machine_teach.setViewAnimation(manage_03_05_01_submit, -1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 8:
                        // Step 8 goes on only for a saved document whose reloaded status is 审核中,
                        // that is, after a successful submit. The break inside leaves the switch
                        // and skips the message below.
                        if ((manage_03_05_01_00 != null && (!manage_03_05_01_00.equals("null"))) && (!manage_03_05_01_00.equals(""))) {
                            if (manage_03_05_01_02.equals("审核中")) {
                                teachingmode_msg.setText("点击审核按钮");
                                machine_teach.setViewAnimation(manage_03_05_01_examine, -1, true, 0, 0, false, new Machine_Teach_Handler() {
                                    @Override
                                    public void onSuccess(Object content) {
                                        super.onSuccess(content);
                                        // The Next label becomes 完成, and the following press runs
                                        // step 9.
                                        teachingmode_Next_Txt.setText("完成");
                                        Stepsing = false;
                                        Steps++;
                                    }
                                });
                                break;
                            }
                        }
                        // Otherwise the tutorial stops here, and Steps jumps to 9 so the next
                        // press closes the screen.
                        teachingmode_msg.setText("未提交,教程模式将中断");
                        Stepsing = false;
                        Steps = 9;
                        break;
                    case 9:
                        // Closes without setting a result, so Change is not reported from here.
                        finish();
                        break;
                }
            }
        } catch (Exception ex) {
            // Any exception raised while running a step is shown using its message.
            menu.MessageTxt(ex.getMessage(), "提示");
        }
    }

}
