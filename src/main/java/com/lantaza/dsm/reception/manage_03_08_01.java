package com.lantaza.dsm.reception;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.CallNavigation;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen activity that shows layout manage_03_08_01 either directly or wrapped in the
 * teaching-mode frame, and handles clicks on the ty_manage_menu entries itself.
 */
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener{

    menu menu;

    String thisclass = "管理";
    String[] UserInfo;
    String[] SystemInfo;
    int[] permission;
    Intent Intent00;
    /**
     * Only when this is true does pressing back return result code 5 with a "Change" extra.
     */
    boolean Change = false;
    int PreviewBitmapCode = 1;

    float Interface_Font_Size = 12;
    float Detail_Font_Size = 12;

    /**
     * This holds the four-letter text "null", not a null reference, so comparisons must use the
     * text.
     */
    String qrcoderesult = "null";

    StackTraceElement ste1 = null;
    String VisitRoute = "";

    PermissionList permissionList;
    /**
     * Field initializers run when the activity object is constructed, before onCreate, so
     * CallNavigation receives the activity before any layout or intent data is set up.
     */
    CallNavigation CallNavigation00 = new CallNavigation(this);

    int TeachingModeId = 0;

    String Operation = "";
    String type = "经销客户";
    String PayMode = "支付宝";

    String PayRefund = "收款";

    String[] DocumentInfo_08 = null;

    List<Machine_03_08_detail> PersonDetail = new ArrayList<>();
    String SelectedId = null;

    String manage_03_08_01_00 = "";
    String manage_03_08_01_02 = "";
    String manage_03_08_01_03 = "";
    String manage_03_08_01_04 = "";
    String manage_03_08_01_05 = "";
    String manage_03_08_01_09 = "";
    String manage_03_08_01_12 = "";
    String manage_03_08_01_15 = "";
    String manage_03_08_01_17 = "";
    String manage_03_08_01_21 = "";
    String manage_03_08_01_22 = "";
    String manage_03_08_01_25 = "";
    String manage_03_08_01_28 = "";
    String manage_03_08_01_29 = "";
    String manage_03_08_01_30 = "";
    String manage_03_08_01_31 = "";
    String manage_03_08_01_37 = "";
    String manage_03_08_01_NewRecord_01 = "";
    String manage_03_08_01_NewRecord_02 = "";
    String manage_03_08_01_NewRecord_11 = "";
    String manage_03_08_01_NewRecord_12 = "";
    String manage_03_08_01_NewRecord_13 = "";
    String manage_03_08_01_NewRecord_14 = "";
    String manage_03_08_01_NewRecord_15 = "";
    String manage_03_08_01_NewRecord_16 = "";
    String manage_03_08_01_NewRecord_17 = "";
    String manage_03_08_01_NewRecord_18 = "";

    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
    LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);
    LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);

    int Steps = 0;
    boolean Stepsing = false;
    Machine_Teach machine_teach;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent00 = getIntent();
        // Each of these is null when the caller did not put the extra, and menu receives them as
        // they are.
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);

        // A missing extra yields 0, which counts as teaching mode only if Machine_Teach_ID.Normal
        // is not 0.
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // Any id other than Machine_Teach_ID.Normal takes the teaching branch, so the screen
        // layout is nested inside R.layout.teachingmode instead of being the content view.
        if(TeachingModeId != Machine_Teach_ID.Normal){
            setContentView(R.layout.teachingmode);

            teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);

            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Steps_manage();
                }
            });

            // Clearing first keeps exactly one copy of the screen layout in the include, so each
            // id below resolves to a single view.
            teachingmode_include.removeAllViews();
            // Inflating with attachToRoot false and then adding the view gives it layout params
            // built for teachingmode_include. Since it becomes part of the content view,
            // findViewById in initialization() still finds its ids.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_08_01, teachingmode_include, false));

            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        }else{
            setContentView(R.layout.manage_03_08_01);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            // The menu03 highlight is set only in normal mode; in teaching mode the item keeps the
            // background from its layout.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

        // This must run after setContentView in both branches, since the views it looks up exist
        // only once the layout is attached.
        initialization();

        // Listeners are attached after initialization(), once the chosen layout is in place, so
        // these ids are looked up in whichever hierarchy onCreate built.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // report changes back to the caller before closing
            if (Change) {
                Intent Intent01 = new Intent();
                Intent01.putExtra("Change", Change);
                // setResult has to come before finish() to reach the caller. When Change is false
                // no result is set, so the caller gets RESULT_CANCELED with no data.
                setResult(5, Intent01);
            }
            finish();
        }
        return false;
    }

	/**
	 * These are assigned only in the teaching branch of onCreate; in normal mode they and
	 * machine_teach stay null.
	 */
	TextView teachingmode_hand, teachingmode_msg, teachingmode_Next_Txt;
    LinearLayout teachingmode_Next, teachingmode_include;
    FrameLayout teachingmode_main;
	
    TextView manage_03_08_01_01, manage_03_08_01_20;
    TextView manage_03_08_01_10, manage_03_08_01_18, manage_03_08_01_13, manage_03_08_01_16, manage_03_08_01_24, manage_03_08_01_23, manage_03_08_01_26, manage_03_08_01_32, manage_03_08_01_33, manage_03_08_01_34, manage_03_08_01_35;
    TextView manage_03_08_01_AddProduct_txt, manage_03_08_01_Cash_00, manage_03_08_01_Cash_01,
            manage_03_08_01_Submit_txt, manage_03_08_01_PayInfo_txt, manage_03_08_01_PayInfo_06_txt, manage_03_08_01_PayInfo_Pay_txt;
    EditText manage_03_08_01_06, manage_03_08_01_07, manage_03_08_01_08, manage_03_08_01_19, manage_03_08_01_Cash_02;
    LinearLayout manage_03_08_01_27;

    // VisitDetail
    LinearLayout manage_03_08_01_Detail;
    CheckBox manage_03_08_01_PayInfo_00, manage_03_08_01_PayInfo_01, manage_03_08_01_PayInfo_02, manage_03_08_01_PayInfo_03;
    CheckBox manage_03_08_01_PayInfo_04, manage_03_08_01_PayInfo_06;

    EditText manage_03_08_01_PayInfo_05, manage_03_08_01_NewRecord_08;

    // NewRecord
    LinearLayout manage_03_08_01_navigation, manage_03_08_01_navigation_main, manage_03_08_01_navigation_close;
    LinearLayout manage_03_08_01_NewRecord, manage_03_08_01_NewRecord_grade00, manage_03_08_01_NewRecord_add0, manage_03_08_01_NewRecord_sub0, manage_03_08_01_NewRecord_grade01, manage_03_08_01_NewRecord_add1,
                 manage_03_08_01_NewRecord_sub1, manage_03_08_01_NewRecord_grade02, manage_03_08_01_NewRecord_add2, manage_03_08_01_NewRecord_sub2, manage_03_08_01_pay, manage_03_08_01_Print,
                 manage_03_08_01_QRcode;
    EditText manage_03_08_01_NewRecord_03, manage_03_08_01_NewRecord_04, manage_03_08_01_NewRecord_05, manage_03_08_01_NewRecord_06, manage_03_08_01_NewRecord_07;
    TextView manage_03_08_01_NewRecord_03Last, manage_03_08_01_NewRecord_04Last, manage_03_08_01_NewRecord_05Last;
    TextView manage_03_08_01_NewRecord_03LastZero, manage_03_08_01_NewRecord_04LastZero, manage_03_08_01_NewRecord_05LastZero;
    TextView manage_03_08_01_NewRecord_09, manage_03_08_01_NewRecord_10, manage_03_08_01_NewRecord_21, manage_03_08_01_NewRecord_22, manage_03_08_01_NewRecord_25;
    TextView manage_03_08_01_NewRecord_26, manage_03_08_01_NewRecord_27, manage_03_08_01_NewRecord_29;
    LinearLayout manage_03_08_01_PayInfo, manage_03_08_01_PayInfo_Close,
            manage_03_08_01_PayInfo_Pay;
    LinearLayout manage_03_08_01_Submit, manage_03_08_01_AddProduct;
    LinearLayout manage_03_08_01_Entruck, manage_03_08_01_Revoke, manage_03_08_01_Delete, manage_03_08_01_Cash_Close, manage_03_08_01_Cash_Submit, manage_03_08_01_Sign;

    // FollowInfo
    LinearLayout manage_03_08_01_FollowInfor, manage_03_08_01_AddFollowInfor, manage_03_08_01_FollowInfor_Submit, manage_03_08_01_FollowInfor_Close;
    LinearLayout manage_03_08_01_NewRecord_Close, manage_03_08_01_NewRecord_Submit, manage_03_08_01_NewRecord_Delete;

    LinearLayout manage_03_08_01_Cash, manage_03_08_01_Signee, manage_03_08_01_Signee_Submit, manage_03_08_01_Signee_Close;

    LinearLayout manage_03_08_01_Require, manage_03_08_01_Reject, manage_03_08_01_Approval;
    LinearLayout manage_03_08_01_Refund, manage_03_08_01_Modify, manage_03_08_01_Calculation;
    LinearLayout manage_03_08_01_Approved, manage_03_08_01_Depart, manage_03_08_01_Examine, manage_03_08_01_After;
    LinearLayout manage_03_08_01_Processed;

    EditText manage_03_08_01_FollowInfor_00, manage_03_08_01_Signee_00;

    TextView manage_03_08_01_temp_00, manage_03_08_01_temp_01, manage_03_08_01_temp_02, manage_03_08_01_temp_03, manage_03_08_01_temp_04,
            manage_03_08_01_temp_05, manage_03_08_01_temp_06, manage_03_08_01_temp_07, manage_03_08_01_temp_08, manage_03_08_01_temp_09,
            manage_03_08_01_temp_10, manage_03_08_01_temp_11, manage_03_08_01_temp_12, manage_03_08_01_temp_13, manage_03_08_01_temp_14,
            manage_03_08_01_temp_15, manage_03_08_01_temp_16, manage_03_08_01_temp_17, manage_03_08_01_temp_18, manage_03_08_01_temp_19,
            manage_03_08_01_temp_20, manage_03_08_01_temp_21, manage_03_08_01_temp_22, manage_03_08_01_temp_23, manage_03_08_01_temp_24,
            manage_03_08_01_temp_25, manage_03_08_01_temp_26, manage_03_08_01_temp_27, manage_03_08_01_temp_28, manage_03_08_01_temp_29,
            manage_03_08_01_temp_30, manage_03_08_01_temp_31, manage_03_08_01_temp_32, manage_03_08_01_temp_33, manage_03_08_01_temp_34,
            manage_03_08_01_temp_35, manage_03_08_01_temp_36, manage_03_08_01_temp_37, manage_03_08_01_temp_38, manage_03_08_01_temp_39,
            manage_03_08_01_temp_40, manage_03_08_01_temp_41, manage_03_08_01_temp_42, manage_03_08_01_temp_43, manage_03_08_01_temp_44,
            manage_03_08_01_temp_45, manage_03_08_01_temp_46, manage_03_08_01_temp_47, manage_03_08_01_temp_48, manage_03_08_01_temp_49,
            manage_03_08_01_temp_50, manage_03_08_01_temp_51;

}
