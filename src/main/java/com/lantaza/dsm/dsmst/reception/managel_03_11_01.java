/*
 * Shows and edits one order document: a header of customer, delivery and total fields plus a list
 * of product lines, read from and written to ServiceWeb + "dsmc" with a DataType parameter naming
 * each request. Get_main_listDetail loads header and lines, lets the status in header field 2
 * decide which buttons and inputs are live, and rebuilds the rows through CreateControl00; every
 * successful write except deleting the whole document reloads through it. The document id stays ""
 * or "null" until the server returns one, and most handlers branch on that. Child screens answer
 * through onActivityResult, and the Change flag goes back to the caller with result code 5.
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
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.myclass.Machine_03_11_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import static com.lantaza.dsm.backstage.function.menu.PlaySound;
import com.lantaza.dsm.reception.manage_03_22_00;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class managel_03_11_01 extends ActionBarActivity implements View.OnClickListener
{
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg,teachingmode_hand;
    Machine_Teach machine_teach;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;

    /**
     * The intent that started this screen; onCreate reads the user, system, permission and
     * teaching-mode extras from it, and initialization later reads the company, customer, vehicle,
     * deliverer and document extras.
     */
    Intent Intent00;
    int[] permission;
    /**
     * UserInfo[0] is sent as the creator or user id and compared with header field 9 to decide
     * whether this user may edit a draft; UserInfo[2] is sent as the user name.
     */
    String[] UserInfo;
    String[] SystemInfo;
    /**
     * Helper built from the three launch arrays; this screen uses it for the bottom tab clicks and
     * for its message boxes through MessageTxt(text, title).
     */
    menu menu;
    /**
     * Label of the tab this screen belongs to, passed as the origin along with each tab click.
     */
    String thisclass="我的";
    /**
     * Document id from the launching intent; the literal text "null" means there is no existing
     * document and leads to an empty, unsaved form.
     */
    String MaterialId="";
    /**
     * Company and server context from the intent. ServiceWeb is the base that every request and
     * thumbnail address is built on; if it, CompanyId or CompanyName is empty, initialization
     * neither loads a document nor queries the customer. Operation holds the status action text
     * that onStatusDetail shows in its dialog and sends to the server.
     */
    String CompanyName="",CompanyId="",ServiceWeb="",Operation="",VisitRoute="";
    /**
     * Set after a successful write other than a follow-up note; onKeyDown returns it as the
     * "Change" extra with result code 5 when it is true.
     */
    boolean Change=false;
    /**
     * Chooses the layout in onCreate: any value other than Machine_Teach_ID.Normal wraps the form
     * in the teaching-mode frame. It is 0 when the extra is missing.
     */
    int TeachingModeId=0;
    /**
     * Thumbnail switch read in initialization; CreateControl00 downloads line images only when it
     * equals 1.
     */
    int PreviewBitmapCode=1;
    /**
     * Interface_Font_Size sizes the fixed header and editor views, Detail_Font_Size the text
     * inside the generated line rows; both are replaced from stored settings in initialization
     * before any view is sized.
     */
    float Interface_Font_Size=12,Detail_Font_Size=12;
    String qrcoderesult = "null";
    StackTraceElement ste1 = null;
    /**
     * Started from the navigation confirmation dialog with the value of header field 37 and the
     * text of manage_03_11_01_06.
     */
    CallNavigation CallNavigation00 = new CallNavigation(this);

    /**
     * Header of the loaded document split into 38 fields, with "null" tokens turned into "". Index
     * 2 is the status that the line add, save and delete handlers check; a new form gets {"", "",
     * "创建"} so those checks pass. It stays null until initialization or a load assigns it.
     */
    String[] DocumentInfo_11 = null;

    /**
     * Modify, Submit, Reject and Delete are shown by giving them reparams and hidden by giving
     * them zeroparams, so a hidden button takes no space in its row instead of leaving a gap.
     */
    LinearLayout manage_03_11_01_Modify,manage_03_11_01_Submit,manage_03_11_01_Reject;
    LinearLayout manage_03_11_01_Delete;
    LinearLayout manage_03_11_01_Approved;
    TextView manage_03_11_01_01;
    /**
     * Header inputs: manage_03_11_01_06, 07, 08 and 19 are sent back by the save requests, 06 is
     * also the text handed to navigation, and their focusability or enabled state is switched by
     * status in each load.
     */
    EditText  manage_03_11_01_06,manage_03_11_01_07,manage_03_11_01_08,manage_03_11_01_19;
    TextView manage_03_11_01_10,manage_03_11_01_13,manage_03_11_01_23,manage_03_11_01_24;
    TextView manage_03_11_01_16,manage_03_11_01_18,manage_03_11_01_20,manage_03_11_01_26;
    TextView manage_03_11_01_32,manage_03_11_01_34,manage_03_11_01_35,manage_03_11_01_33;

    /**
     * NewRecord is the overlay panel for editing one line and FollowInfor the overlay for a
     * follow-up note; both are opened and closed through visibility. Detail is the host that
     * receives the container built by CreateControl00.
     */
    LinearLayout manage_03_11_01_NewRecord,manage_03_11_01_FollowInfor;
    LinearLayout manage_03_11_01_Detail;
    LinearLayout manage_03_11_01_27;

    TextView        manage_03_11_01_AddFollowInfor,manage_03_11_01_AddProduct,manage_03_11_01_AddAgain;
    EditText        manage_03_11_01_FollowInfor_00;
    LinearLayout    manage_03_11_01_FollowInfor_Submit,manage_03_11_01_FollowInfor_Close;
    /**
     * Line editor inputs: 03, 04 and 05 are the large, middle and small unit prices, disabled by
     * every load whatever the status; 06, 07 and 08 are the matching quantities, which the plus,
     * minus and zero controls change.
     */
    EditText        manage_03_11_01_NewRecord_03,manage_03_11_01_NewRecord_04,manage_03_11_01_NewRecord_05,manage_03_11_01_NewRecord_06,manage_03_11_01_NewRecord_07,manage_03_11_01_NewRecord_08;
    TextView        manage_03_11_01_NewRecord_03LastZero,manage_03_11_01_NewRecord_04LastZero,manage_03_11_01_NewRecord_05LastZero,manage_03_11_01_NewRecord_09,manage_03_11_01_NewRecord_10;
    TextView        manage_03_11_01_NewRecord_21,manage_03_11_01_NewRecord_22,manage_03_11_01_NewRecord_25,manage_03_11_01_NewRecord_26;
    TextView        manage_03_11_01_NewRecord_27,manage_03_11_01_NewRecord_29;
    /**
     * One row per unit level in the editor; a row is collapsed with zeroparams when the tapped
     * line has no unit name for that level.
     */
    LinearLayout    manage_03_11_01_NewRecord_grade00,manage_03_11_01_NewRecord_grade01,manage_03_11_01_NewRecord_grade02;
    LinearLayout    manage_03_11_01_NewRecord_sub0,manage_03_11_01_NewRecord_sub1,manage_03_11_01_NewRecord_sub2;
    LinearLayout    manage_03_11_01_NewRecord_add0,manage_03_11_01_NewRecord_add1,manage_03_11_01_NewRecord_add2;
    LinearLayout    manage_03_11_01_NewRecord_Submit,manage_03_11_01_NewRecord_Delete,manage_03_11_01_NewRecord_Close;

    /**
     * Lines of the loaded document in server order. Each successful load clears and refills it,
     * CreateControl00 builds one row per entry, and onDeleteDetail checks its size to decide
     * between deleting a line and deleting the whole document.
     */
    List<Machine_03_11_detail> PersonDetail = new ArrayList<>();

    /**
     * Field 17 of each loaded line joined with "|", passed to the product picker; it is reset to
     * null at the start of each load.
     */
    String SelectedId=null;
    /**
     * Vehicle and deliverer names and ids from the intent; initialization copies the ids into
     * manage_03_11_01_22 and manage_03_11_01_15, which are the values the save requests actually
     * send.
     */
    String CarNameSend = null,CarIdSend =null, DeliverNameSend=null,DeliverIdSend=null;
    /**
     * Document id, sent as t07000 or t08000. "" marks a form with no server document; onSubmitBill
     * turns "" into "null" before choosing between create and update, and several success handlers
     * replace "null" with the id the server returns.
     */
    String manage_03_11_01_00 = "";
    /**
     * Status copy used by the navigation check; set to "创建" for a new form and to header field 2
     * by each load.
     */
    String manage_03_11_01_02 = "";
    /**
     * Header field 3; the text "(线上订单)" blocks adding products and saving or deleting lines.
     */
    String manage_03_11_01_03 = "";
    String manage_03_11_01_04 = "";
    /**
     * Customer id, sent as t07005. It comes from the CustomId extra, the customer query, the
     * company-field screen or a load; onSubmitDetail refuses to run while it is "" or "null", and
     * any other value turns the company field tap into a no-op.
     */
    String manage_03_11_01_05 = "";
    /**
     * Header fields kept as plain strings so the save requests can send them back unchanged; each
     * load overwrites them with the header field of the same number.
     */
    String manage_03_11_01_09 = "";
    String manage_03_11_01_12 = "";
    String manage_03_11_01_15 = "";
    String manage_03_11_01_17 = "";
    String manage_03_11_01_21 = "";
    String manage_03_11_01_22 = "";
    String manage_03_11_01_25 = "";
    String manage_03_11_01_28 = "";
    String manage_03_11_01_29 = "";
    String manage_03_11_01_30 = "";
    String manage_03_11_01_31 = "";
    String manage_03_11_01_37 = "";

    /**
     * manage_03_11_01_NewRecord_01 is the id of the line open in the editor, "" or "null" for
     * none, and is set by a row tap. The other strings here are sent only by onSubmitBillDetail,
     * and _16 also by onSubmitDetail.
     */
    String manage_03_11_01_NewRecord_01 = "";
    String manage_03_11_01_NewRecord_02 = "";
    String manage_03_11_01_NewRecord_11 = "";
    String manage_03_11_01_NewRecord_12 = "";
    String manage_03_11_01_NewRecord_13 = "";
    String manage_03_11_01_NewRecord_14 = "";
    String manage_03_11_01_NewRecord_15 = "";
    String manage_03_11_01_NewRecord_16 = "";
    String manage_03_11_01_NewRecord_17 = "";
    String manage_03_11_01_NewRecord_18 = "";

    /**
     * A 0 x 0 size used to hide buttons and editor rows; one instance is shared by all of them,
     * which works because nothing changes it after creation.
     */
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
    /**
     * Size for visible action buttons, filled in initialization as 70 x 40 dp and centered; the
     * four buttons share this one instance.
     */
    LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);
    /**
     * Full-width, 40 dp high size for visible unit rows in the line editor, filled in
     * initialization.
     */
    LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);

    int Steps=0;
    boolean Stepsing=false;

    /**
     * Reads the user, system and permission arrays first because the menu helper is built from
     * them, then chooses the layout. In teaching mode the order form is inflated into the teaching
     * frame, so the same view ids exist in both modes and initialization can look them up either
     * way. initialization has to follow setContentView, since every view it binds comes from the
     * layout just set. The four tab clicks are wired last and pass through onClick like the form's
     * own controls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00=getIntent();
        UserInfo=Intent00.getStringArrayExtra("UserInfo");
        SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
        permission=Intent00.getIntArrayExtra("permission");

        menu=new menu(this,SystemInfo,UserInfo,permission);

        TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
        if(TeachingModeId != Machine_Teach_ID.Normal)
        {
            //支持教学模块
            setContentView(R.layout.teachingmode);

            teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //导入界面
            teachingmode_include.removeAllViews();
            // Inflated with attachToRoot false and then added by hand, so after the old children
            // are removed the form becomes the only child of the include area.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_11_01,teachingmode_include,false));

            //实例化类
            machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }
        else
        {
            //不支持教学模块
            setContentView(R.layout.manage_03_11_01);

            // Only the plain layout replaces the fourth tab's icon with wms_32_01; in teaching
            // mode that icon is left unchanged.
            LinearLayout ty_manage_menu04_img=(LinearLayout)findViewById(R.id.ty_manage_menu04_img);
            ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        }

        initialization();

        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }
    /**
     * Acts only on the back key: when Change is true a result with code 5 and the "Change" extra
     * goes back before finishing, otherwise finish leaves no result set. false is returned for
     * every key, the back key included, so the event is reported as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode == KeyEvent.KEYCODE_BACK))
        {
            if(Change) {
                Intent Intent01 = new Intent();
                Intent01.putExtra("Change", Change);
                setResult(5, Intent01);
            }
            this.finish();
        }
        return false;
    }

    /**
     * Prepares views, sizes and fields, then picks one of three starts from the intent extras. A
     * MaterialId other than "null" with full company context loads that document. A MaterialId of
     * "null", or missing context, only marks the status as "创建". No MaterialId at all clears the
     * form as a new order and, when the context is complete, asks the server for this user's
     * customer record.
     */
    public void initialization() {
        // The argument 2 is passed as is; only a returned value of 1 enables thumbnail downloads
        // in CreateControl00.
        PreviewBitmapCode= FlieSever.SetGetPreviewBitmapInfo(this,2);
        Interface_Font_Size= FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size= FlieSever.ReadFontSize(this);

        // The visible button size is fixed once here; later status changes only swap each button
        // between this object and zeroparams.
        reparams.gravity= Gravity.CENTER;
        reparams.width= FlieSever.dip2px(this,70);
        reparams.height= FlieSever.dip2px(this,40);

        // Editor unit rows take this full-width size whenever the tapped line has a unit name for
        // their level.
        NewRecordreparams.gravity = Gravity.CENTER_HORIZONTAL;
        NewRecordreparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        NewRecordreparams.height = FlieSever.dip2px(this,40);

        manage_03_11_01_Modify =(LinearLayout) findViewById(R.id.manage_03_11_01_Modify);
        manage_03_11_01_Submit =(LinearLayout) findViewById(R.id.manage_03_11_01_Submit);
        manage_03_11_01_Reject =(LinearLayout) findViewById(R.id.manage_03_11_01_Reject);
        manage_03_11_01_Delete =(LinearLayout) findViewById(R.id.manage_03_11_01_Delete);

        manage_03_11_01_Approved = (LinearLayout)findViewById(R.id.manage_03_11_01_Approved);
        manage_03_11_01_32 = (TextView)findViewById(R.id.manage_03_11_01_32);

        manage_03_11_01_Detail = (LinearLayout)findViewById(R.id.manage_03_11_01_Detail);
        manage_03_11_01_24 = (TextView) findViewById(R.id.manage_03_11_01_24);
        manage_03_11_01_26 = (TextView)findViewById(R.id.manage_03_11_01_26);

        manage_03_11_01_35 = (TextView)findViewById(R.id.manage_03_11_01_35);
        manage_03_11_01_01= (TextView) findViewById(R.id.manage_03_11_01_01);
        manage_03_11_01_23= (TextView) findViewById(R.id.manage_03_11_01_23);
        manage_03_11_01_10= (TextView) findViewById(R.id.manage_03_11_01_10);

        manage_03_11_01_13= (TextView) findViewById(R.id.manage_03_11_01_13);
        manage_03_11_01_18= (TextView) findViewById(R.id.manage_03_11_01_18);
        manage_03_11_01_16= (TextView) findViewById(R.id.manage_03_11_01_16);
        manage_03_11_01_06= (EditText) findViewById(R.id.manage_03_11_01_06);

        manage_03_11_01_07= (EditText) findViewById(R.id.manage_03_11_01_07);
        manage_03_11_01_08= (EditText) findViewById(R.id.manage_03_11_01_08);
        manage_03_11_01_19= (EditText) findViewById(R.id.manage_03_11_01_19);
        manage_03_11_01_20= (TextView) findViewById(R.id.manage_03_11_01_20);

        manage_03_11_01_27= (LinearLayout) findViewById(R.id.manage_03_11_01_27);

        manage_03_11_01_33 = (TextView)findViewById(R.id.manage_03_11_01_33);
        manage_03_11_01_34 = (TextView)findViewById(R.id.manage_03_11_01_34);

        manage_03_11_01_AddFollowInfor =(TextView)findViewById(R.id.manage_03_11_01_AddFollowInfor);
        manage_03_11_01_AddAgain =(TextView)findViewById(R.id.manage_03_11_01_AddAgain);
        manage_03_11_01_AddProduct =(TextView)findViewById(R.id.manage_03_11_01_AddProduct);
        findViewById(R.id.manage_03_11_01_AddAgain).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_AddProduct).setOnClickListener(this);
        manage_03_11_01_NewRecord = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord);
        manage_03_11_01_NewRecord_29 = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_29);
        manage_03_11_01_NewRecord_22 = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_22);
        manage_03_11_01_NewRecord_grade00 = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_grade00);
        manage_03_11_01_NewRecord_03 = (EditText)findViewById(R.id.manage_03_11_01_NewRecord_03);
        manage_03_11_01_NewRecord_sub0 = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_sub0);
        manage_03_11_01_NewRecord_06 = (EditText)findViewById(R.id.manage_03_11_01_NewRecord_06);
        manage_03_11_01_NewRecord_add0 = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_add0);
        manage_03_11_01_NewRecord_25 = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_25);
        manage_03_11_01_NewRecord_grade01 = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_grade01);
        manage_03_11_01_NewRecord_04 = (EditText)findViewById(R.id.manage_03_11_01_NewRecord_04);
        manage_03_11_01_NewRecord_sub1 = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_sub1);
        manage_03_11_01_NewRecord_07 = (EditText)findViewById(R.id.manage_03_11_01_NewRecord_07);
        manage_03_11_01_NewRecord_add1 = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_add1);
        manage_03_11_01_NewRecord_26 = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_26);
        manage_03_11_01_NewRecord_grade02 = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_grade02);
        manage_03_11_01_NewRecord_05 = (EditText)findViewById(R.id.manage_03_11_01_NewRecord_05);
        manage_03_11_01_NewRecord_sub2 = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_sub2);
        manage_03_11_01_NewRecord_08 = (EditText)findViewById(R.id.manage_03_11_01_NewRecord_08);
        manage_03_11_01_NewRecord_add2 = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_add2);
        manage_03_11_01_NewRecord_27 = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_27);
        manage_03_11_01_NewRecord_09 = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_09);
        manage_03_11_01_NewRecord_10 = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_10);
        manage_03_11_01_NewRecord_21 = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_21);

        manage_03_11_01_NewRecord_Submit = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_Submit);
        manage_03_11_01_NewRecord_Delete = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_Delete);
        manage_03_11_01_NewRecord_Close = (LinearLayout)findViewById(R.id.manage_03_11_01_NewRecord_Close);

        manage_03_11_01_FollowInfor = (LinearLayout)findViewById(R.id.manage_03_11_01_FollowInfor);
        manage_03_11_01_FollowInfor_00= (EditText) findViewById(R.id.manage_03_11_01_FollowInfor_00);
        // The three "LastZero" fields are bound to the ids ending in "Zero"; in onOperation a tap
        // on 03Zero, 04Zero or 05Zero sets quantity 06, 07 or 08 to "0", not the price field
        // carrying the same number.
        manage_03_11_01_NewRecord_03LastZero = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_03Zero);
        manage_03_11_01_NewRecord_04LastZero = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_04Zero);
        manage_03_11_01_NewRecord_05LastZero = (TextView)findViewById(R.id.manage_03_11_01_NewRecord_05Zero);

        // Each control routes to this activity's onClick, which forwards to onOperation; the
        // switch there decides what a tap does, so registration alone gives a control no action.
        findViewById(R.id.manage_03_11_01_32).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_Delete).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_Close).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_Modify).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_Delete).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_Reject).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_sub0).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_add0).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_sub1).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_add1).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_sub2).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_add2).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_03Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_04Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_NewRecord_05Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_16).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_18).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_34).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_AddFollowInfor).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_FollowInfor_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_FollowInfor_Close).setOnClickListener(this);
        findViewById(R.id.manage_03_11_01_19).setOnClickListener(this);

        // Header and editor views take Interface_Font_Size; rows built later in CreateControl00
        // use Detail_Font_Size instead.
        manage_03_11_01_01.setTextSize(Interface_Font_Size);
        manage_03_11_01_06.setTextSize(Interface_Font_Size);
        manage_03_11_01_07.setTextSize(Interface_Font_Size);
        manage_03_11_01_08.setTextSize(Interface_Font_Size);
        manage_03_11_01_10.setTextSize(Interface_Font_Size);
        manage_03_11_01_13.setTextSize(Interface_Font_Size);
        manage_03_11_01_16.setTextSize(Interface_Font_Size);
        manage_03_11_01_18.setTextSize(Interface_Font_Size);
        manage_03_11_01_19.setTextSize(Interface_Font_Size);
        manage_03_11_01_20.setTextSize(Interface_Font_Size);
        manage_03_11_01_23.setTextSize(Interface_Font_Size);
        manage_03_11_01_24.setTextSize(Interface_Font_Size);
        manage_03_11_01_26.setTextSize(Interface_Font_Size);
        manage_03_11_01_32.setTextSize(Interface_Font_Size);
        manage_03_11_01_33.setTextSize(Interface_Font_Size);
        manage_03_11_01_34.setTextSize(Interface_Font_Size);
        manage_03_11_01_35.setTextSize(Interface_Font_Size);
        manage_03_11_01_AddFollowInfor.setTextSize(Interface_Font_Size);
        manage_03_11_01_FollowInfor_00.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_03.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_03LastZero.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_04.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_04LastZero.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_05.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_05LastZero.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_06.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_07.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_08.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_09.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_10.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_21.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_22.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_25.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_26.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_27.setTextSize(Interface_Font_Size);
        manage_03_11_01_NewRecord_29.setTextSize(Interface_Font_Size);

        // Each extra replaces its default only when present. Ids are copied into the fields the
        // requests send: CompanyId into manage_03_11_01_31, the vehicle id into manage_03_11_01_22
        // and the deliverer id into manage_03_11_01_15, while names go straight into their text
        // views.
        if(Intent00.getStringExtra("CompanyId")!=null)
        {
            CompanyId=Intent00.getStringExtra("CompanyId");
            manage_03_11_01_31=CompanyId;
        }
        if(Intent00.getStringExtra("CompanyName")!=null)
        {
            CompanyName=Intent00.getStringExtra("CompanyName");
            manage_03_11_01_32.setText(CompanyName);
        }
        if(Intent00.getStringExtra("ServiceWeb")!=null)
        {
            ServiceWeb=Intent00.getStringExtra("ServiceWeb");
        }
        // A customer id given here makes the company field tap do nothing and lets line saves pass
        // their customer check.
        if(Intent00.getStringExtra("CustomId")!=null)
        {
            manage_03_11_01_05=Intent00.getStringExtra("CustomId");
        }
        if(Intent00.getStringExtra("CarNameSend")!=null)
        {
            CarNameSend=Intent00.getStringExtra("CarNameSend");
            manage_03_11_01_34.setText(CarNameSend);
        }
        if(Intent00.getStringExtra("CarIdSend")!=null)
        {
            CarIdSend=Intent00.getStringExtra("CarIdSend");
            manage_03_11_01_22=CarIdSend;
        }
        if(Intent00.getStringExtra("DeliverNameSend")!=null)
        {
            DeliverNameSend=Intent00.getStringExtra("DeliverNameSend");
            manage_03_11_01_16.setText(DeliverNameSend);
        }
        if(Intent00.getStringExtra("DeliverIdSend")!=null)
        {
            DeliverIdSend=Intent00.getStringExtra("DeliverIdSend");
            manage_03_11_01_15=DeliverIdSend;
        }
        if(Intent00.getStringExtra("MaterialId")!=null)
        {
            MaterialId=Intent00.getStringExtra("MaterialId");
            // The literal "null", or any missing piece of company context, leads to a new, unsaved
            // form; in that case no request is sent at start.
            if(MaterialId.equals("null")||CompanyId.equals("")||CompanyName.equals("")||ServiceWeb.equals("")){
                DocumentInfo_11=new String[]{"","","创建"};
            }else{
                // The id must be set before the load, because Get_main_listDetail sends
                // manage_03_11_01_00 as t07000.
                manage_03_11_01_00 = MaterialId;
                Get_main_listDetail();
            }
        }
        else
        {
            // No document id was given, so status "创建" lets products be added straight away.
            DocumentInfo_11=new String[]{"","","创建"};

            // The form is reset only with full company context, because the reset ends in a
            // customer query built on ServiceWeb and CompanyId.
            if(!CompanyId.equals("")&&!CompanyName.equals("")&&!ServiceWeb.equals("")) {
                PersonDetail.clear();
                manage_03_11_01_Detail.removeAllViews();

                manage_03_11_01_AddProduct.setVisibility(View.VISIBLE);
                manage_03_11_01_00 = "";
                manage_03_11_01_01.setText("");
                manage_03_11_01_02 = "创建";
                manage_03_11_01_10.setText("");
                manage_03_11_01_13.setText("");
                manage_03_11_01_19.setText("");
                manage_03_11_01_20.setText("");
                // Totals start at zero in the same shapes a load writes: count "0件", amount "￥0"
                // and net amount "0".
                manage_03_11_01_23.setText("0件");
                manage_03_11_01_24.setText("￥0");
                manage_03_11_01_25 = "0";
                manage_03_11_01_26.setText("0");
                manage_03_11_01_28 = "";
                manage_03_11_01_29 = "";
                manage_03_11_01_30 = "";
                manage_03_11_01_AddFollowInfor.setVisibility(View.INVISIBLE);
                manage_03_11_01_Approved.setVisibility(View.INVISIBLE);
                // No action button is shown until a document exists; the first load after creation
                // brings them back according to status.
                manage_03_11_01_Modify.setLayoutParams(zeroparams);
                manage_03_11_01_Submit.setLayoutParams(zeroparams);
                manage_03_11_01_Reject.setLayoutParams(zeroparams);
                manage_03_11_01_Delete.setLayoutParams(zeroparams);

                // Header inputs are opened for typing; manage_03_11_01_19 only has its text
                // cleared and keeps whatever focus setting the layout gives it.
                manage_03_11_01_07.setEnabled(true);
                manage_03_11_01_06.setFocusable(true);
                manage_03_11_01_06.setFocusableInTouchMode(true);
                manage_03_11_01_08.setFocusable(true);
                manage_03_11_01_08.setFocusableInTouchMode(true);

                SelectedId = null;
                manage_03_11_01_AddAgain.setVisibility(View.INVISIBLE);
                // Fills the customer id and delivery method for this user, or opens the company
                // field screen when the server has no record.
                GetCustomDetail();
            }
        }
    }
    /**
     * Tab ids go to the menu helper with the tab label and this screen's label. Every click, tab
     * or not, then goes to onOperation, whose switch has no case for the tab ids, so a tab click
     * does nothing more there.
     */
    @Override
    public void onClick(View v)
    {
        switch(v.getId()){
            case R.id.ty_manage_menu00:			menu.onClick_toALL(v,"推荐",thisclass);		break;
            case R.id.ty_manage_menu02:			menu.onClick_toALL(v,"概览",thisclass);		break;
            case R.id.ty_manage_menu03:	 		menu.onClick_toALL(v,"管理",thisclass);		break;
            case R.id.ty_manage_menu04:	 		menu.onClick_toALL(v,"我的",thisclass);		break;
        }

        onOperation(v);
    }
    /**
     * Finishes without setting a result, so unlike the back key it never reports Change to the
     * caller.
     */
    public void onClick_toLogon_00(View view){this.finish();}

    /**
     * Dispatches taps by view id. Operation is set before onStatusDetail because that method reads
     * it both for the dialog text and for the request. Nothing follows the switch, so the handlers
     * that return and those that break end the same way.
     */
    public void onOperation(View currentView){

        switch (currentView.getId()){
            case R.id.manage_03_11_01_Modify:								onSubmitBill();													break;
            case R.id.manage_03_11_01_Submit:    Operation="提交";           onStatusDetail();                                               break;
            case R.id.manage_03_11_01_Reject:    Operation="驳回";           onStatusDetail();                                               break;
            case R.id.manage_03_11_01_Delete:								onDeleteBill();													break;
            // A follow-up note needs a server document; with an empty id the tap is ignored
            // without any message.
            case R.id.manage_03_11_01_FollowInfor_Submit:					if(!manage_03_11_01_00.equals("")) SentFollow();				break;
            case R.id.manage_03_11_01_FollowInfor_Close:					manage_03_11_01_FollowInfor.setVisibility(View.INVISIBLE);		break;
            // Navigation is offered only once the status has left "", "暂存" and "创建"; the confirmed
            // dialog starts it with header field 37 and the current text of manage_03_11_01_06.
            case R.id.manage_03_11_01_06:
                if(manage_03_11_01_02.equals("")||manage_03_11_01_02.equals("暂存")||manage_03_11_01_02.equals("创建"))
                    return;
                //确定导航
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定导航到这里吗？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        CallNavigation00.CallNavigationStrart(manage_03_11_01_37,manage_03_11_01_06.getText().toString(),0);
                    }
                });
                builder.create().show();

                break;

            case R.id.manage_03_11_01_AddFollowInfor:						manage_03_11_01_FollowInfor.setVisibility(View.VISIBLE);						break;
            // The 公司 field: a buyer who is not yet the supplier's customer registers there; the
            // answer comes back under request code 7.
            case R.id.manage_03_11_01_32:
                // A known customer id makes this tap a no-op. Otherwise the next screen receives
                // the company context, the current deliverer id and name, and header fields 21 and
                // 22, and its answer is applied in onActivityResult.
                if(!manage_03_11_01_05.equals("")) break;
                Intent Intent01=new Intent(this,managel_03_11_02.class);
                Intent01.putExtra("UserInfo",UserInfo);
                Intent01.putExtra("SystemInfo",SystemInfo);
                Intent01.putExtra("permission",permission);
                Intent01.putExtra("Url",ServiceWeb);
                Intent01.putExtra("CompanyId",CompanyId);
                Intent01.putExtra("CompanyName",CompanyName);
                Intent01.putExtra("UserIdBy",manage_03_11_01_15);
                Intent01.putExtra("UserNameBy",manage_03_11_01_16.getText().toString());
                Intent01.putExtra("Customer_21",manage_03_11_01_21);
                Intent01.putExtra("Customer_22",manage_03_11_01_22);
                startActivityForResult(Intent01,7);
                break;

            case R.id.manage_03_11_01_AddProduct:
                try{
                    // Lines may only be added while the status in DocumentInfo_11[2] is "创建" or
                    // "暂存"; DocumentInfo_11 is null until the load answers.
                    if(DocumentInfo_11==null||!(DocumentInfo_11[2].equals("创建")||DocumentInfo_11[2].equals("暂存")))
                    {
                        menu.MessageTxt("非编辑状态","系统提示");
                        return;
                    }
                    // A document whose header field 3 is "(线上订单)" keeps its lines as they are; the
                    // same guard protects line save and line delete.
                    if(manage_03_11_01_03.equals("(线上订单)"))
                    {
                        menu.MessageTxt("线上订单","系统提示");
                        return;
                    }

                    // This local Intent00 hides the field of the same name, so the launching
                    // intent is left untouched. The picker receives SelectedId, the field 17
                    // values of the lines already loaded, and its choice comes back under request
                    // code 6 for ReceiveRecord.
                    Intent Intent00=new Intent(this,manage_03_22_00.class);
                    Intent00.putExtra("UserInfo",UserInfo);
                    Intent00.putExtra("SystemInfo",SystemInfo);
                    Intent00.putExtra("permission",permission);
                    Intent00.putExtra("CallModule","销售单");
                    Intent00.putExtra("SelectedId",SelectedId);
                    Intent00.putExtra("CarNameSend",manage_03_11_01_34.getText().toString());
                    Intent00.putExtra("ServiceWeb",ServiceWeb);
                    Intent00.putExtra("CompanyId",CompanyId);
                    startActivityForResult(Intent00,6);
                    break;
                }
                catch(Exception e){Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();}
                // after an error the form is reset as a new document
            case R.id.manage_03_11_01_AddAgain:
                // Resets to a new order like the no-document start in initialization and also
                // restores the company name, but sends no customer query, so the customer id, the
                // texts of 06, 07 and 08, and the delivery, deliverer and vehicle values keep
                // those of the previous document.
                DocumentInfo_11=new String[]{"","","创建"};
                PersonDetail.clear();
                manage_03_11_01_Detail.removeAllViews();

                manage_03_11_01_AddProduct.setVisibility(View.VISIBLE);
                manage_03_11_01_00="";
                manage_03_11_01_01.setText("");
                manage_03_11_01_02="创建";
                manage_03_11_01_10.setText("");
                manage_03_11_01_13.setText("");
                manage_03_11_01_19.setText("");
                manage_03_11_01_20.setText("");
                manage_03_11_01_23.setText("0件");
                manage_03_11_01_24.setText("￥0");
                manage_03_11_01_25="0";
                manage_03_11_01_26.setText("0");
                manage_03_11_01_28="";
                manage_03_11_01_29="";
                manage_03_11_01_30="";
                manage_03_11_01_32.setText(CompanyName);
                manage_03_11_01_AddFollowInfor.setVisibility(View.INVISIBLE);
                manage_03_11_01_Approved.setVisibility(View.INVISIBLE);
                manage_03_11_01_Modify.setLayoutParams(zeroparams);
                manage_03_11_01_Submit.setLayoutParams(zeroparams);
                manage_03_11_01_Reject.setLayoutParams(zeroparams);
                manage_03_11_01_Delete.setLayoutParams(zeroparams);
                manage_03_11_01_07.setEnabled(true);
                manage_03_11_01_06.setFocusable(true);
                manage_03_11_01_06.setFocusableInTouchMode(true);
                manage_03_11_01_08.setFocusable(true);
                manage_03_11_01_08.setFocusableInTouchMode(true);
                SelectedId=null;
                manage_03_11_01_AddAgain.setVisibility(View.INVISIBLE);
                break;

            // Adds 1 to the large-unit quantity: "2" becomes 3 and "1.5" becomes 2.5 before
            // GetSplitDouble formats it, while a blank or non-numeric value becomes "1". A sound
            // and a 100 ms vibration confirm each tap.
            case R.id.manage_03_11_01_NewRecord_add0:
                if(FlieSever.isNumeric(manage_03_11_01_NewRecord_06.getText().toString())){
                    Double Count = Double.valueOf(manage_03_11_01_NewRecord_06.getText().toString()) + 1.00;
                    manage_03_11_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Count) + "");
                }
                else manage_03_11_01_NewRecord_06.setText("1");

                PlaySound(this,R.raw.button_add);
                //获取系统震动服务
                Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vib.vibrate(100);
                break;
            // Subtracts 1 only while the value is above 0, so "3" becomes 2 before formatting and
            // "0" stays as it is with no sound or vibration; a non-numeric value is reset to "0"
            // with the usual feedback.
            case R.id.manage_03_11_01_NewRecord_sub0:

                if(FlieSever.isNumeric(manage_03_11_01_NewRecord_06.getText().toString())){
                    if(Double.valueOf(manage_03_11_01_NewRecord_06.getText().toString())>0){
                        Double Count = Double.valueOf(manage_03_11_01_NewRecord_06.getText().toString()) - 1.00;
                        manage_03_11_01_NewRecord_06.setText(FlieSever.GetSplitDouble(Count) + "");
                        //音频播放
                        PlaySound(this,R.raw.button_sub);
                        //获取系统震动服务
                        Vibrator vib2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vib2.vibrate(100);
                    }
                }
                else{
                    manage_03_11_01_NewRecord_06.setText("0");
                    //音频播放
                    PlaySound(this,R.raw.button_sub);
                    //获取系统震动服务
                    Vibrator vib2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vib2.vibrate(100);
                }

                break;
            // Clears the large-unit quantity; this control sits with the large-unit price but acts
            // on field 06.
            case R.id.manage_03_11_01_NewRecord_03Zero:manage_03_11_01_NewRecord_06.setText("0"); 								break;
            // Same plus logic for the middle-unit quantity field 07.
            case R.id.manage_03_11_01_NewRecord_add1:
                if(FlieSever.isNumeric(manage_03_11_01_NewRecord_07.getText().toString())){
                    Double Count = Double.valueOf(manage_03_11_01_NewRecord_07.getText().toString()) + 1.00;
                    manage_03_11_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Count) + "");
                }
                else manage_03_11_01_NewRecord_07.setText("1");

                PlaySound(this,R.raw.button_add);
                //获取系统震动服务
                Vibrator vib1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vib1.vibrate(100);
                break;
            // Same minus logic for field 07: only values above 0 are lowered.
            case R.id.manage_03_11_01_NewRecord_sub1:
                if(FlieSever.isNumeric(manage_03_11_01_NewRecord_07.getText().toString())){
                    if(Double.valueOf(manage_03_11_01_NewRecord_07.getText().toString())>0){
                        Double Count = Double.valueOf(manage_03_11_01_NewRecord_07.getText().toString()) - 1.00;
                        manage_03_11_01_NewRecord_07.setText(FlieSever.GetSplitDouble(Count) + "");
                        //音频播放
                        PlaySound(this,R.raw.button_sub);
                        //获取系统震动服务
                        Vibrator vib2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vib2.vibrate(100);
                    }
                }
                else{
                    manage_03_11_01_NewRecord_07.setText("0");
                    //音频播放
                    PlaySound(this,R.raw.button_sub);
                    //获取系统震动服务
                    Vibrator vib2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vib2.vibrate(100);
                }
                break;
            // Clears the middle-unit quantity field 07.
            case R.id.manage_03_11_01_NewRecord_04Zero:manage_03_11_01_NewRecord_07.setText("0"); 								break;
            // Same plus logic for the small-unit quantity field 08.
            case R.id.manage_03_11_01_NewRecord_add2:
                if(FlieSever.isNumeric(manage_03_11_01_NewRecord_08.getText().toString())){
                    Double Count = Double.valueOf(manage_03_11_01_NewRecord_08.getText().toString()) + 1.00;
                    manage_03_11_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Count) + "");
                }
                else manage_03_11_01_NewRecord_08.setText("1");

                PlaySound(this,R.raw.button_add);
                //获取系统震动服务
                Vibrator vib3 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vib3.vibrate(100);
                break;
            // Same minus logic for field 08.
            case R.id.manage_03_11_01_NewRecord_sub2:

                if(FlieSever.isNumeric(manage_03_11_01_NewRecord_08.getText().toString())){
                    if(Double.valueOf(manage_03_11_01_NewRecord_08.getText().toString())>0){
                        Double Count = Double.valueOf(manage_03_11_01_NewRecord_08.getText().toString()) - 1.00;
                        manage_03_11_01_NewRecord_08.setText(FlieSever.GetSplitDouble(Count) + "");
                        //音频播放
                        PlaySound(this,R.raw.button_sub);
                        //获取系统震动服务
                        Vibrator vib2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vib2.vibrate(100);
                    }
                }
                else{
                    manage_03_11_01_NewRecord_08.setText("0");
                    //音频播放
                    PlaySound(this,R.raw.button_sub);
                    //获取系统震动服务
                    Vibrator vib2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vib2.vibrate(100);
                }

                break;
            // Clears the small-unit quantity field 08.
            case R.id.manage_03_11_01_NewRecord_05Zero:manage_03_11_01_NewRecord_08.setText("0"); 							break;
            // Line save and delete run only while status index 2 is "创建" or "暂存", the same states
            // in which a load enables the editor's controls.
            case R.id.manage_03_11_01_NewRecord_Submit:
                if(!(DocumentInfo_11[2].equals("创建")||DocumentInfo_11[2].equals("暂存")))
                {
                    menu.MessageTxt("非编辑状态","系统提示");
                    return;
                }
                if(manage_03_11_01_03.equals("(线上订单)"))
                {
                    menu.MessageTxt("线上订单","系统提示");
                    return;
                }
                onSubmitDetail();
                break;
            case R.id.manage_03_11_01_NewRecord_Delete:
                if(!(DocumentInfo_11[2].equals("创建")||DocumentInfo_11[2].equals("暂存")))
                {
                    menu.MessageTxt("非编辑状态","系统提示");
                    return;
                }
                if(manage_03_11_01_03.equals("(线上订单)"))
                {
                    menu.MessageTxt("线上订单","系统提示");
                    return;
                }
                onDeleteDetail();
                break;
            // Closing the editor drops unsaved values; the next row tap overwrites every editor
            // field from that row's line.
            case R.id.manage_03_11_01_NewRecord_Close:																			manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);break;
        }
    }
    /**
     * Loads the document named by manage_03_11_01_00 with request t07_04_03 and rebuilds the
     * screen from the answer. The answer is the header and the lines joined by "<huanzu>"; the
     * header has 38 "|" fields, the lines are joined by "<huanhang>", and each line needs at least
     * 38 "|" fields. An answer in any other shape leaves header fields and buttons as they were,
     * though the line list has already been emptied.
     */
    private void Get_main_listDetail(){

        // SelectedId is rebuilt from scratch, so ids from an earlier load do not stay in what is
        // passed to the picker.
        SelectedId=null;
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t07_04_03")			//数据提交类型
                .append("&t07000=").append(manage_03_11_01_00)              //订单编号
                .append("&t07031=").append(CompanyId);

        client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String response00 = (String)content;

                // Emptying happens before the answer is checked, so "无数据" or a malformed answer
                // leaves the screen with no lines.
                PersonDetail.clear();
                manage_03_11_01_Detail.removeAllViews();

                if(!response00.equals("无数据")&&!response00.equals("请求失败"))
                {

                    // Exactly one "<huanzu>" separator is required; an answer with none, or with
                    // more than one, is ignored.
                    String[] DocumentInformation=response00.split("<huanzu>");
                    if(DocumentInformation.length==2){
                        DocumentInfo_11=DocumentInformation[0].split("\\|");
                        // Only a header of exactly 38 fields is used; the field numbers below
                        // depend on that count.
                        if(DocumentInfo_11.length==38) {
                            for (int s00 = 0; s00 < DocumentInfo_11.length; s00++) {
                                // The server's "null" text becomes "", so blank fields show as
                                // empty text rather than the word.
                                if (DocumentInfo_11[s00].equals("null")) DocumentInfo_11[s00] = "";
                            }

                            String[] DocumentDetail=DocumentInformation[1].split("<huanhang>");

                            if(DocumentDetail.length>0){

                                // Header values go two ways: those the user sees go into views,
                                // the rest into the matching manage_03_11_01_NN strings that the
                                // save requests send back.
                                manage_03_11_01_00=DocumentInfo_11[0];
                                manage_03_11_01_01.setText(DocumentInfo_11[1]);
                                manage_03_11_01_02=DocumentInfo_11[2];
                                manage_03_11_01_03=DocumentInfo_11[3];
                                manage_03_11_01_04=DocumentInfo_11[4];
                                manage_03_11_01_05=DocumentInfo_11[5];
                                manage_03_11_01_06.setText(DocumentInfo_11[6]);
                                manage_03_11_01_07.setText(DocumentInfo_11[7]);
                                manage_03_11_01_08.setText(DocumentInfo_11[8]);
                                manage_03_11_01_09=DocumentInfo_11[9];
                                // Fields 10 and 11 share one view joined by a space, and 13 and 14
                                // likewise; onSubmitBillDetail sends that joined text back as
                                // t07010 and t07013.
                                manage_03_11_01_10.setText(DocumentInfo_11[10]+" "+DocumentInfo_11[11]);
                                manage_03_11_01_12=DocumentInfo_11[12];
                                manage_03_11_01_13.setText(DocumentInfo_11[13]+" "+DocumentInfo_11[14]);
                                manage_03_11_01_15=DocumentInfo_11[15];
                                manage_03_11_01_16.setText(DocumentInfo_11[16]);
                                manage_03_11_01_17=DocumentInfo_11[17];
                                manage_03_11_01_18.setText(DocumentInfo_11[18]);
                                manage_03_11_01_19.setText(DocumentInfo_11[19]);
                                manage_03_11_01_20.setText(DocumentInfo_11[20]);
                                manage_03_11_01_21=DocumentInfo_11[21];
                                manage_03_11_01_22=DocumentInfo_11[22];
                                // Field 23 gets the suffix "件" and field 24 the prefix "￥", so the
                                // text of these two views is no longer the bare number.
                                manage_03_11_01_23.setText(DocumentInfo_11[23]+"件");
                                manage_03_11_01_24.setText("￥"+DocumentInfo_11[24]);
                                manage_03_11_01_25=DocumentInfo_11[25];
                                // Shows field 24 minus field 26, for example 120.5 - 20 = 100.5,
                                // formatted by GetSplitDouble. A field that arrived as "null" (turned
                                // into "" here) counts as 0.
                                manage_03_11_01_26.setText(FlieSever.GetSplitDouble(FlieSever.GetAmount(DocumentInfo_11[24])-FlieSever.GetAmount(DocumentInfo_11[26])));
                                manage_03_11_01_28=DocumentInfo_11[28];
                                manage_03_11_01_29=DocumentInfo_11[29];
                                manage_03_11_01_30=DocumentInfo_11[30];
                                manage_03_11_01_31=DocumentInfo_11[31];
                                // The company label comes from the intent, not from the answer.
                                manage_03_11_01_32.setText(CompanyName);
                                manage_03_11_01_33.setText(DocumentInfo_11[33]);
                                manage_03_11_01_34.setText(DocumentInfo_11[34]);
                                manage_03_11_01_35.setText(DocumentInfo_11[35]);
                                // Field 37 is kept only for the navigation call.
                                manage_03_11_01_37=DocumentInfo_11[37];
                                // Follow-up notes become possible once a document is loaded.
                                manage_03_11_01_AddFollowInfor.setVisibility(View.VISIBLE);

                                // The status stamp is display only; its background image is chosen
                                // by status below.
                                manage_03_11_01_Approved.setEnabled(false);
                                manage_03_11_01_AddAgain.setVisibility(View.VISIBLE);
                                // Draft states: Modify, Submit and Delete appear, Reject stays
                                // hidden, and header and quantity controls open; the three price
                                // fields stay closed here as in every other state.
                                if(DocumentInfo_11[2].equals("创建")||DocumentInfo_11[2].equals("暂存")){
                                    manage_03_11_01_Approved.setVisibility(View.INVISIBLE);
                                    manage_03_11_01_Modify.setLayoutParams(reparams);
                                    manage_03_11_01_Submit.setLayoutParams(reparams);
                                    manage_03_11_01_Reject.setLayoutParams(zeroparams);
                                    manage_03_11_01_Delete.setLayoutParams(reparams);

                                    manage_03_11_01_32.setEnabled(true);
                                    manage_03_11_01_35.setEnabled(true);
                                    manage_03_11_01_18.setEnabled(true);
                                    manage_03_11_01_16.setEnabled(true);
                                    manage_03_11_01_07.setEnabled(true);
                                    manage_03_11_01_06.setFocusable(true);
                                    manage_03_11_01_06.setFocusableInTouchMode(true);
                                    manage_03_11_01_08.setFocusable(true);
                                    manage_03_11_01_08.setFocusableInTouchMode(true);
                                    manage_03_11_01_19.setFocusable(true);
                                    manage_03_11_01_19.setFocusableInTouchMode(true);
                                    manage_03_11_01_AddProduct.setVisibility(View.VISIBLE);
                                    manage_03_11_01_NewRecord_03.setEnabled(false);
                                    manage_03_11_01_NewRecord_04.setEnabled(false);
                                    manage_03_11_01_NewRecord_05.setEnabled(false);
                                    manage_03_11_01_NewRecord_06.setEnabled(true);
                                    manage_03_11_01_NewRecord_07.setEnabled(true);
                                    manage_03_11_01_NewRecord_08.setEnabled(true);
                                    manage_03_11_01_NewRecord_Submit.setEnabled(true);
                                    manage_03_11_01_NewRecord_Delete.setEnabled(true);

                                    manage_03_11_01_NewRecord_sub0.setEnabled(true);
                                    manage_03_11_01_NewRecord_add0.setEnabled(true);
                                    manage_03_11_01_NewRecord_sub1.setEnabled(true);
                                    manage_03_11_01_NewRecord_add1.setEnabled(true);
                                    manage_03_11_01_NewRecord_sub2.setEnabled(true);
                                    manage_03_11_01_NewRecord_add2.setEnabled(true);
                                    // Field 9 is the creator id that onSubmitBill sends as t07009;
                                    // when it differs from UserInfo[0] the draft is read-only for
                                    // this user, so all four buttons collapse and every control
                                    // opened above is closed again.
                                    if(!DocumentInfo_11[9].equals(UserInfo[0])){
                                        manage_03_11_01_Modify.setLayoutParams(zeroparams);
                                        manage_03_11_01_Submit.setLayoutParams(zeroparams);
                                        manage_03_11_01_Reject.setLayoutParams(zeroparams);
                                        manage_03_11_01_Delete.setLayoutParams(zeroparams);

                                        manage_03_11_01_32.setEnabled(false);
                                        manage_03_11_01_35.setEnabled(false);
                                        manage_03_11_01_18.setEnabled(false);
                                        manage_03_11_01_16.setEnabled(false);
                                        manage_03_11_01_07.setEnabled(false);
                                        manage_03_11_01_06.setFocusable(false);
                                        manage_03_11_01_06.setFocusableInTouchMode(false);
                                        manage_03_11_01_08.setFocusable(false);
                                        manage_03_11_01_08.setFocusableInTouchMode(false);
                                        manage_03_11_01_19.setFocusable(false);
                                        manage_03_11_01_19.setFocusableInTouchMode(false);
                                        manage_03_11_01_AddProduct.setVisibility(View.INVISIBLE);
                                        manage_03_11_01_NewRecord_03.setEnabled(false);
                                        manage_03_11_01_NewRecord_04.setEnabled(false);
                                        manage_03_11_01_NewRecord_05.setEnabled(false);
                                        manage_03_11_01_NewRecord_06.setEnabled(false);
                                        manage_03_11_01_NewRecord_07.setEnabled(false);
                                        manage_03_11_01_NewRecord_08.setEnabled(false);
                                        manage_03_11_01_NewRecord_Submit.setEnabled(false);
                                        manage_03_11_01_NewRecord_Delete.setEnabled(false);

                                        manage_03_11_01_NewRecord_sub0.setEnabled(false);
                                        manage_03_11_01_NewRecord_add0.setEnabled(false);
                                        manage_03_11_01_NewRecord_sub1.setEnabled(false);
                                        manage_03_11_01_NewRecord_add1.setEnabled(false);
                                        manage_03_11_01_NewRecord_sub2.setEnabled(false);
                                        manage_03_11_01_NewRecord_add2.setEnabled(false);
                                    }
                                }
                                else if(DocumentInfo_11[2].equals("重新审核")){
                                    manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                    manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_02);

                                    manage_03_11_01_Modify.setLayoutParams(zeroparams);
                                    manage_03_11_01_Submit.setLayoutParams(reparams);
                                    manage_03_11_01_Reject.setLayoutParams(reparams);
                                    manage_03_11_01_Delete.setLayoutParams(zeroparams);

                                    manage_03_11_01_32.setEnabled(false);
                                    manage_03_11_01_35.setEnabled(false);
                                    manage_03_11_01_18.setEnabled(false);
                                    manage_03_11_01_16.setEnabled(false);
                                    manage_03_11_01_07.setEnabled(false);
                                    manage_03_11_01_06.setFocusable(false);
                                    manage_03_11_01_06.setFocusableInTouchMode(false);
                                    manage_03_11_01_08.setFocusable(false);
                                    manage_03_11_01_08.setFocusableInTouchMode(false);
                                    manage_03_11_01_19.setFocusable(false);
                                    manage_03_11_01_19.setFocusableInTouchMode(false);
                                    manage_03_11_01_AddProduct.setVisibility(View.INVISIBLE);
                                    manage_03_11_01_NewRecord_03.setEnabled(false);
                                    manage_03_11_01_NewRecord_04.setEnabled(false);
                                    manage_03_11_01_NewRecord_05.setEnabled(false);
                                    manage_03_11_01_NewRecord_06.setEnabled(false);
                                    manage_03_11_01_NewRecord_07.setEnabled(false);
                                    manage_03_11_01_NewRecord_08.setEnabled(false);
                                    manage_03_11_01_NewRecord_Submit.setEnabled(false);
                                    manage_03_11_01_NewRecord_Delete.setEnabled(false);

                                    manage_03_11_01_NewRecord_sub0.setEnabled(false);
                                    manage_03_11_01_NewRecord_add0.setEnabled(false);
                                    manage_03_11_01_NewRecord_sub1.setEnabled(false);
                                    manage_03_11_01_NewRecord_add1.setEnabled(false);
                                    manage_03_11_01_NewRecord_sub2.setEnabled(false);
                                    manage_03_11_01_NewRecord_add2.setEnabled(false);
                                    if(!DocumentInfo_11[9].equals(UserInfo[0])) {
                                        manage_03_11_01_Submit.setLayoutParams(zeroparams);
                                        manage_03_11_01_Reject.setLayoutParams(zeroparams);
                                    }
                                }
                                else {
                                    if(DocumentInfo_11[2].equals("审核中")){
                                        manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                        manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
                                    }
                                    else if(DocumentInfo_11[2].equals("已审核")){
                                        manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                        manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
                                    }
                                    else if(DocumentInfo_11[2].equals("重新审核")){
                                        manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                        manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
                                    }
                                    else if(DocumentInfo_11[2].equals("待要货")){
                                        manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                        manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_03);
                                    }
                                    else if(DocumentInfo_11[2].equals("待发货")){
                                        manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                        manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_04);
                                    }
                                    else if(DocumentInfo_11[2].equals("已发货")){
                                        manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                        manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_05);
                                    }
                                    else if(DocumentInfo_11[2].equals("已签收")){
                                        manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                        manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_06);
                                    }
                                    else if(DocumentInfo_11[2].equals("待售后")){
                                        manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                        manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_07);
                                    }
                                    else if(DocumentInfo_11[2].equals("完结")){
                                        manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                        manage_03_11_01_Approved.setBackgroundResource(R.drawable.wms_51_08);
                                    }

                                    manage_03_11_01_Approved.setVisibility(View.VISIBLE);
                                    manage_03_11_01_Modify.setLayoutParams(zeroparams);
                                    manage_03_11_01_Submit.setLayoutParams(zeroparams);
                                    manage_03_11_01_Reject.setLayoutParams(zeroparams);
                                    manage_03_11_01_Delete.setLayoutParams(zeroparams);

                                    manage_03_11_01_32.setEnabled(false);
                                    manage_03_11_01_35.setEnabled(false);
                                    manage_03_11_01_18.setEnabled(false);
                                    manage_03_11_01_16.setEnabled(false);
                                    manage_03_11_01_07.setEnabled(false);
                                    manage_03_11_01_06.setFocusable(false);
                                    manage_03_11_01_06.setFocusableInTouchMode(false);
                                    manage_03_11_01_08.setFocusable(false);
                                    manage_03_11_01_08.setFocusableInTouchMode(false);
                                    manage_03_11_01_19.setFocusable(false);
                                    manage_03_11_01_19.setFocusableInTouchMode(false);
                                    manage_03_11_01_AddProduct.setVisibility(View.INVISIBLE);
                                    manage_03_11_01_NewRecord_03.setEnabled(false);
                                    manage_03_11_01_NewRecord_04.setEnabled(false);
                                    manage_03_11_01_NewRecord_05.setEnabled(false);
                                    manage_03_11_01_NewRecord_06.setEnabled(false);
                                    manage_03_11_01_NewRecord_07.setEnabled(false);
                                    manage_03_11_01_NewRecord_08.setEnabled(false);
                                    manage_03_11_01_NewRecord_Submit.setEnabled(false);
                                    manage_03_11_01_NewRecord_Delete.setEnabled(false);

                                    manage_03_11_01_NewRecord_sub0.setEnabled(false);
                                    manage_03_11_01_NewRecord_add0.setEnabled(false);
                                    manage_03_11_01_NewRecord_sub1.setEnabled(false);
                                    manage_03_11_01_NewRecord_add1.setEnabled(false);
                                    manage_03_11_01_NewRecord_sub2.setEnabled(false);
                                    manage_03_11_01_NewRecord_add2.setEnabled(false);
                                    if(!DocumentInfo_11[9].equals(UserInfo[0])) {
                                        manage_03_11_01_Reject.setLayoutParams(zeroparams);
                                    }
                                }
                                // Each line is split on "|", its "null" tokens become "", and
                                // fields 0 to 37 go to the Machine_03_11_detail constructor in
                                // order.
                                for (int s = 0; s <DocumentDetail.length ; s++) {


                                    String[] DocumentDetailDetail=DocumentDetail[s].split("\\|");
                                    for (int s00 = 0; s00 <DocumentDetailDetail.length ; s00++) {
                                        if(DocumentDetailDetail[s00].equals("null"))DocumentDetailDetail[s00]="";
                                    }


                                    Machine_03_11_detail DirComparator=new Machine_03_11_detail(DocumentDetailDetail[0],DocumentDetailDetail[1],DocumentDetailDetail[2],DocumentDetailDetail[3],DocumentDetailDetail[4],
                                            DocumentDetailDetail[5],DocumentDetailDetail[6],DocumentDetailDetail[7],DocumentDetailDetail[8],DocumentDetailDetail[9],
                                            DocumentDetailDetail[10],DocumentDetailDetail[11],DocumentDetailDetail[12],DocumentDetailDetail[13],DocumentDetailDetail[14],
                                            DocumentDetailDetail[15],DocumentDetailDetail[16],DocumentDetailDetail[17],DocumentDetailDetail[18],DocumentDetailDetail[19],
                                            DocumentDetailDetail[20],DocumentDetailDetail[21],DocumentDetailDetail[22],DocumentDetailDetail[23],DocumentDetailDetail[24],
                                            DocumentDetailDetail[25],DocumentDetailDetail[26],DocumentDetailDetail[27],DocumentDetailDetail[28],DocumentDetailDetail[29],
                                            DocumentDetailDetail[30],DocumentDetailDetail[31],DocumentDetailDetail[32],DocumentDetailDetail[33],DocumentDetailDetail[34],
                                            DocumentDetailDetail[35],DocumentDetailDetail[36],DocumentDetailDetail[37]);

                                    // For three lines whose field 17 holds A, B and C, SelectedId
                                    // ends as "A|B|C".
                                    if(SelectedId==null)SelectedId=DocumentDetailDetail[17];
                                    else SelectedId=SelectedId+"|"+DocumentDetailDetail[17];
                                    PersonDetail.add(DirComparator);

                                }
                                // Rows are built in one call after the loop, so CreateControl00
                                // sees the complete list.
                                manage_03_11_01_Detail.addView(CreateControl00());
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }
    /**
     * Builds one white vertical container with a row per entry of PersonDetail. Each row has an 80
     * dp image cell, a 20 dp gap, a text column taking the remaining width and an 80 dp price
     * column; rows other than the last are followed by 10 dp, 1 dp and 10 dp separator strips. The
     * container height is set by hand at 101 dp per row, 80 for the row plus 21 for the
     * separators. With no lines it keeps its starting 80 dp and stays empty.
     */
    public LinearLayout CreateControl00(){
        LinearLayout mode_02_00_01 = new LinearLayout(this);
        LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);
        paramsmain.width = LayoutParams.MATCH_PARENT;
        paramsmain.height = FlieSever.dip2px(this, 80);
        paramsmain.topMargin = FlieSever.dip2px(this, 10);
        mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        mode_02_00_01.setLayoutParams(paramsmain);
        mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));

        for(int PI=0;PI<PersonDetail.size();PI++)
        {
            LinearLayout ly = new LinearLayout(this);
            LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
            paramsly.width = LayoutParams.MATCH_PARENT;
            paramsly.height = FlieSever.dip2px(this, 80);
            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setLayoutParams(paramsly);
            ly.setBackgroundColor(Color.rgb(255, 255, 255));
            mode_02_00_01.addView(ly);

            // Index and product id are copied into finals because the listeners run later. The
            // image tap opens ShowImg for this product only when the line's T02002 is non-empty,
            // the same test that gates the thumbnail download.
            final int capturedIndex = PI;
            final String productId = PersonDetail.get(PI).getT02000().toString();
            LinearLayout ly00 = new LinearLayout(this);
            LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
            params00.height = FlieSever.dip2px(this, 80);
            params00.width = FlieSever.dip2px(this, 80);
            ly00.setLayoutParams(params00);
            ly00.setBackgroundColor(Color.rgb(255, 255, 255));

            ly00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!PersonDetail.get(capturedIndex).getT02002().toString().equals("")){
                        Intent Intent00=new Intent(managel_03_11_01.this,ShowImg.class);
                        Intent00.putExtra("UserInfo",UserInfo);
                        Intent00.putExtra("SystemInfo",SystemInfo);
                        Intent00.putExtra("permission",permission);
                        Intent00.putExtra("ServiceWeb",ServiceWeb);
                        Intent00.putExtra("CompanyId",CompanyId);
                        Intent00.putExtra("ProductId",productId);
                        startActivity(Intent00);
                    }
                }
            });
            ly.addView(ly00);

            // Starts with the wms_14_00 placeholder as background; a loaded thumbnail replaces the
            // image and clears that background.
            final ImageView ly00_00 = new ImageView(this);
            ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
            params00_00.height = FlieSever.dip2px(this, 80);
            params00_00.width = FlieSever.dip2px(this, 80);
            ly00_00.setLayoutParams(params00_00);
            ly00_00.setBackgroundResource(R.drawable.wms_14_00);
            ly00.addView(ly00_00);
            // The thumbnail name is the product id plus "_0.jpg", so product "P100" is fetched as
            // ServiceWeb + "filedsm/thumbnail/P100_0.jpg".
            final String imageName = PersonDetail.get(PI).getT02000().toString()+ "_0.jpg";
            final Machine_03_11_detail lineItem = PersonDetail.get(PI);

            // The Handler is created here on the UI thread, so a bitmap posted from the download
            // thread is applied on that thread. It also stores the bitmap in the line item, which
            // lets a later CreateControl00 call on the same item reuse it instead of downloading
            // again.
            final Handler mHandler = new Handler(){
                @Override
                public void handleMessage(Message msg){
                    super.handleMessage(msg);
                    if(msg.what==1){
                        ly00_00.setImageBitmap((Bitmap)msg.obj);
                        lineItem.setImg((Bitmap)msg.obj);
                        ly00_00.setBackground(null);
                    }
                }
            };

            // Downloads run only with PreviewBitmapCode 1 and a non-empty T02002; otherwise the
            // placeholder stays.
            if(PreviewBitmapCode==1&&!PersonDetail.get(PI).getT02002().toString().equals(""))
            {
                if(PersonDetail.get(PI).getImg()==null) {
                    // One thread per row. Connect and read each time out after 5 seconds; a status
                    // other than 200 posts nothing and leaves the placeholder, while an exception
                    // ends in a toast with the error text.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String path=ServiceWeb+"filedsm/thumbnail/"+imageName.trim();
                                URL url = new URL(path);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                conn.setReadTimeout(5000);
                                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                                {
                                    InputStream in = conn.getInputStream();
                                    Bitmap bitmap00 = BitmapFactory.decodeStream(in);
                                    in.close();
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = bitmap00;
                                    mHandler.sendMessage(msg);
                                }
                                conn.disconnect();
                            } catch (final Exception e)
                            {
                                // a toast may only be shown from the UI thread
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(managel_03_11_01.this, "错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }.start();
                }
                else
                {
                    ly00_00.setImageBitmap(PersonDetail.get(capturedIndex).getImg());
                    ly00_00.setBackground(null);
                }
            }

            LinearLayout ly00_01 = new LinearLayout(this);
            LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
            params00_01.height = LayoutParams.MATCH_PARENT;
            params00_01.width = FlieSever.dip2px(this, 20);
            ly00_01.setLayoutParams(params00_01);
            ly.addView(ly00_01);

            // Weight 1 with zero width gives this column all the width left after the 80 dp image,
            // the 20 dp gap and the 80 dp price column.
            LinearLayout ly01 = new LinearLayout(this);
            ly01.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
            params01.height = LayoutParams.MATCH_PARENT;
            params01.width = FlieSever.dip2px(this, 0);
            params01.weight = 1;
            ly01.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01.setLayoutParams(params01);
            // Tapping the text column opens the line editor filled from this line. The line id
            // goes into manage_03_11_01_NewRecord_01, which the save and delete handlers send, and
            // each unit row is collapsed when the line has no unit name for that level.
            final int recordIndex=PI;
            ly01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manage_03_11_01_NewRecord.setVisibility(View.VISIBLE);
                    manage_03_11_01_NewRecord_01 = PersonDetail.get(recordIndex).getT08001().toString();
                    manage_03_11_01_NewRecord_03.setText(PersonDetail.get(recordIndex).getT08003().toString());
                    manage_03_11_01_NewRecord_04.setText(PersonDetail.get(recordIndex).getT08004().toString());
                    manage_03_11_01_NewRecord_05.setText(PersonDetail.get(recordIndex).getT08005().toString());
                    manage_03_11_01_NewRecord_06.setText(PersonDetail.get(recordIndex).getT08006().toString());
                    manage_03_11_01_NewRecord_07.setText(PersonDetail.get(recordIndex).getT08007().toString());
                    manage_03_11_01_NewRecord_08.setText(PersonDetail.get(recordIndex).getT08008().toString());
                    manage_03_11_01_NewRecord_09.setText(PersonDetail.get(recordIndex).getT08009().toString());
                    manage_03_11_01_NewRecord_10.setText(PersonDetail.get(recordIndex).getT08010().toString());
                    manage_03_11_01_NewRecord_21.setText(PersonDetail.get(recordIndex).getT27003().toString()+" "+PersonDetail.get(recordIndex).getT27001().toString());
                    manage_03_11_01_NewRecord_22.setText(PersonDetail.get(recordIndex).getT32001().toString());

                    manage_03_11_01_NewRecord_25.setText(PersonDetail.get(recordIndex).getT13001_0().toString());
                    manage_03_11_01_NewRecord_26.setText(PersonDetail.get(recordIndex).getT13001_1().toString());
                    manage_03_11_01_NewRecord_27.setText(PersonDetail.get(recordIndex).getT13001_2().toString());

                    manage_03_11_01_NewRecord_29.setText(PersonDetail.get(recordIndex).getT02001().toString());
                    if(PersonDetail.get(recordIndex).getT13001_0().toString().equals(""))
                        manage_03_11_01_NewRecord_grade00.setLayoutParams(zeroparams);
                    else manage_03_11_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);
                    if(PersonDetail.get(recordIndex).getT13001_1().toString().equals(""))
                        manage_03_11_01_NewRecord_grade01.setLayoutParams(zeroparams);
                    else manage_03_11_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);
                    if(PersonDetail.get(recordIndex).getT13001_2().toString().equals(""))
                        manage_03_11_01_NewRecord_grade02.setLayoutParams(zeroparams);
                    else  manage_03_11_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);
                }
            });
            ly.addView(ly01);

            LinearLayout ly01_00 = new LinearLayout(this);
            ly01_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00.height = FlieSever.dip2px(this, 0);
            params01_00.width = LayoutParams.MATCH_PARENT;
            params01_00.weight = 1;
            ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_00.setLayoutParams(params01_00);
            ly01.addView(ly01_00);

            // Names longer than 15 characters are cut to the first 15 followed by "...": a
            // 20-character name shows 15 characters and the dots.
            String T08001=PersonDetail.get(PI).getT02001().toString();
            if(PersonDetail.get(PI).getT02001().toString().length()>15) T08001=PersonDetail.get(PI).getT02001().toString().substring(0,15)+"...";

            TextView ly01_00_00 = new TextView(this);
            LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00_00.height = LayoutParams.WRAP_CONTENT;
            params01_00_00.width = LayoutParams.WRAP_CONTENT;
            ly01_00_00.setText(T08001);
            ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
            ly01_00_00.setTextSize(Detail_Font_Size);
            ly01_00_00.setLayoutParams(params01_00_00);
            ly01_00.addView(ly01_00_00);


            LinearLayout ly01_01 = new LinearLayout(this);
            LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
            params01_01.height = FlieSever.dip2px(this, 20);
            params01_01.width = LayoutParams.MATCH_PARENT;
            ly01_01.setLayoutParams(params01_01);
            ly01.addView(ly01_01);

            String T32001=PersonDetail.get(PI).getT32001().toString();
            if(PersonDetail.get(PI).getT08001().toString().equals("null")){
                T32001="请选择库存";
            }
            TextView ly01_01_00 = new TextView(this);
            LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_01_00.height = LayoutParams.WRAP_CONTENT;
            params01_01_00.width = LayoutParams.WRAP_CONTENT;
            ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_01_00.setText(T32001);
            ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
            ly01_01_00.setTextSize(Detail_Font_Size);
            ly01_01_00.setLayoutParams(params01_01_00);
            ly01_01.addView(ly01_01_00);

            // Lines whose T08016 is "赠送" get a green tag after the text on the second row of the
            // column.
            if(PersonDetail.get(PI).getT08016().toString().equals("赠送"))
            {
                TextView ly01_01_02 = new TextView(this);
                LinearLayout.LayoutParams params01_01_02 = new LinearLayout.LayoutParams(0, 0);
                params01_01_02.height = LayoutParams.WRAP_CONTENT;
                params01_01_02.width = LayoutParams.WRAP_CONTENT;
                ly01_01_02.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_01_02.setText(" 赠送 ");
                ly01_01_02.setTextColor(Color.rgb(255, 255, 255));
                ly01_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
                ly01_01_02.setTextSize(Detail_Font_Size);
                ly01_01_02.setLayoutParams(params01_01_02);
                ly01_01.addView(ly01_01_02);
            }

            LinearLayout ly01_02 = new LinearLayout(this);
            LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
            params01_02.height = FlieSever.dip2px(this, 20);
            params01_02.width = LayoutParams.MATCH_PARENT;
            params01_02.gravity=Gravity.RIGHT;
            ly01_02.setLayoutParams(params01_02);
            ly01.addView(ly01_02);

            TextView ly01_02_00 = new TextView(this);
            LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
            params01_02_00.height = LayoutParams.WRAP_CONTENT;
            params01_02_00.width = LayoutParams.WRAP_CONTENT;
            ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_02_00.setText(PersonDetail.get(PI).getT08010().toString());
            ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
            ly01_02_00.setTextSize(Detail_Font_Size);
            ly01_02_00.setLayoutParams(params01_02_00);
            ly01_02.addView(ly01_02_00);

            // The price column lists one entry per unit level that has both a quantity and a unit
            // name.
            LinearLayout ly02 = new LinearLayout(this);
            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
            params02.height = LayoutParams.MATCH_PARENT;
            params02.width = FlieSever.dip2px(this, 80);
            ly02.setBackgroundColor(Color.rgb(255, 255, 255));
            ly02.setOrientation(LinearLayout.VERTICAL);
            ly02.setLayoutParams(params02);
            ly.addView(ly02);


            LinearLayout ly02_00 = new LinearLayout(this);
            ly02_00.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
            params02_00.height = LayoutParams.MATCH_PARENT;
            params02_00.width = LayoutParams.MATCH_PARENT;
            ly02_00.setLayoutParams(params02_00);
            ly02.addView(ly02_00);


            // An entry appears only when its quantity text is not exactly "0" and its unit name is
            // non-empty. For price "12.5", quantity "2" and unit "箱" it reads "￥12.5 x 2箱".
            if(!PersonDetail.get(PI).getT08006().toString().equals("0")&&!PersonDetail.get(PI).getT13001_0().toString().equals(""))
            {
                TextView ly02_00_00 = new TextView(this);
                LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
                params02_00_00.height = LayoutParams.WRAP_CONTENT;
                params02_00_00.width = LayoutParams.WRAP_CONTENT;
                ly02_00_00.setText("￥"+PersonDetail.get(PI).getT08003().toString()+" x "+PersonDetail.get(PI).getT08006().toString()+PersonDetail.get(PI).getT13001_0().toString());
                ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
                ly02_00_00.setTextSize(Detail_Font_Size);
                ly02_00_00.setLayoutParams(params02_00_00);
                ly02_00.addView(ly02_00_00);
            }
            if(!PersonDetail.get(PI).getT08007().toString().equals("0")&&!PersonDetail.get(PI).getT13001_1().toString().equals(""))
            {
                TextView ly02_00_01 = new TextView(this);
                LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
                params02_00_01.height = LayoutParams.WRAP_CONTENT;
                params02_00_01.width = LayoutParams.WRAP_CONTENT;
                ly02_00_01.setText("￥"+PersonDetail.get(PI).getT08004().toString()+" x "+PersonDetail.get(PI).getT08007().toString()+PersonDetail.get(PI).getT13001_1().toString());
                ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
                ly02_00_01.setTextSize(Detail_Font_Size);
                ly02_00_01.setLayoutParams(params02_00_01);
                ly02_00.addView(ly02_00_01);
            }
            if(!PersonDetail.get(PI).getT08008().toString().equals("0")&&!PersonDetail.get(PI).getT13001_2().toString().equals(""))
            {
                TextView ly02_00_02 = new TextView(this);
                LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);
                params02_00_02.height = LayoutParams.WRAP_CONTENT;
                params02_00_02.width = LayoutParams.WRAP_CONTENT;
                ly02_00_02.setText("￥"+PersonDetail.get(PI).getT08005().toString()+" x "+PersonDetail.get(PI).getT08008().toString()+PersonDetail.get(PI).getT13001_2().toString());
                ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
                ly02_00_02.setTextSize(Detail_Font_Size);
                ly02_00_02.setLayoutParams(params02_00_02);
                ly02_00.addView(ly02_00_02);
            }

            LinearLayout ly02_02 = new LinearLayout(this);
            ly02_02.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
            params02_02.height =  FlieSever.dip2px(this, 20);
            params02_02.width = LayoutParams.MATCH_PARENT;
            ly02_02.setLayoutParams(params02_02);
            ly02.addView(ly02_02);
            // Separators go between rows only, so n rows get n - 1 separator groups.
            if(PI!=PersonDetail.size()-1){
                LinearLayout tv00 = new LinearLayout(this);
                LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
                paramstv00.width = LayoutParams.MATCH_PARENT;
                paramstv00.height = FlieSever.dip2px(this, 10);
                tv00.setLayoutParams(paramstv00);
                tv00.setBackgroundColor(Color.rgb(255, 255, 255));
                mode_02_00_01.addView(tv00);
                LinearLayout tv01 = new LinearLayout(this);
                LinearLayout.LayoutParams paramstv01 = new LinearLayout.LayoutParams(0, 0);
                paramstv01.width = LayoutParams.MATCH_PARENT;
                paramstv01.height = FlieSever.dip2px(this, 1);
                tv01.setLayoutParams(paramstv01);
                tv01.setBackgroundColor(Color.rgb(220, 220, 220));
                mode_02_00_01.addView(tv01);
                LinearLayout tv02 = new LinearLayout(this);
                tv02.setLayoutParams(paramstv00);
                tv02.setBackgroundColor(Color.rgb(255, 255, 255));
                mode_02_00_01.addView(tv02);
            }
            // Recomputed on each pass, so after the loop it holds rows times 101: 3 rows give 303
            // dp, of which 80 x 3 + 21 x 2 = 282 are filled.
            paramsmain.height = FlieSever.dip2px(this, ((PI+1)*101));
        }
        mode_02_00_01.setLayoutParams(paramsmain);

        return mode_02_00_01;
    }
    /**
     * Builds a wrap-sized horizontal strip of three 11 sp colored tags from PhoneInfor[0],
     * PhoneInfor[2] and PhoneInfor[3]; index 1 is skipped, so the array needs at least four
     * entries. The margins here are raw pixels and are not converted from dp.
     */
    public LinearLayout CreateContro_01(String[] PhoneInfor){

        LinearLayout ly_main = new LinearLayout(this);
        LinearLayout.LayoutParams params__main = new LinearLayout.LayoutParams(0, 0);
        params__main.width = LayoutParams.WRAP_CONTENT;
        params__main.height = LayoutParams.WRAP_CONTENT;
        params__main.bottomMargin = 10;
        ly_main.setOrientation(LinearLayout.HORIZONTAL);
        ly_main.setLayoutParams(params__main);

        TextView tv_00 = new TextView(this);
        LinearLayout.LayoutParams paramstv_00 = new LinearLayout.LayoutParams(0, 0);
        paramstv_00.width = LayoutParams.WRAP_CONTENT;
        paramstv_00.height = LayoutParams.WRAP_CONTENT;
        tv_00.setTextColor(Color.rgb(51, 156, 100));
        tv_00.setBackgroundColor(Color.rgb(218, 245, 226));
        tv_00.setText(PhoneInfor[0]);
        tv_00.setLayoutParams(paramstv_00);
        tv_00.setTextSize(11);
        ly_main.addView(tv_00);

        TextView tv_02 = new TextView(this);
        LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
        paramstv_02.width = LayoutParams.WRAP_CONTENT;
        paramstv_02.height = LayoutParams.WRAP_CONTENT;
        paramstv_02.leftMargin=5;
        tv_02.setTextColor(Color.rgb(230, 146, 59));
        tv_02.setBackgroundColor(Color.rgb(255, 235, 215));
        tv_02.setText(PhoneInfor[2]);
        tv_02.setLayoutParams(paramstv_02);
        tv_02.setTextSize(11);
        ly_main.addView(tv_02);

        TextView tv_03 = new TextView(this);
        LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
        paramstv_03.width = LayoutParams.WRAP_CONTENT;
        paramstv_03.height = LayoutParams.WRAP_CONTENT;
        paramstv_03.leftMargin=5;
        tv_03.setTextColor(Color.rgb(255, 37, 37));
        tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
        tv_03.setText(PhoneInfor[3]);
        tv_03.setLayoutParams(paramstv_03);
        tv_03.setTextSize(11);
        ly_main.addView(tv_03);

        return ly_main;
    }

    /**
     * Asks for confirmation with Operation in the message, then sends t07_03_01 with the document
     * id, Operation and the current user. "成功" reloads the document so the buttons follow the new
     * status, and sets Change. Four known failure answers get their own message; any other answer
     * shows nothing.
     */
    public void onStatusDetail(){

        try {
            String msgtxt = "确定"+Operation+"吗？";
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(msgtxt);
            builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("t07_03_01")
                            .append("&DocumentId=").append(manage_03_11_01_00)
                            .append("&Operation=").append(Operation)
                            .append("&UserId=").append(UserInfo[0])
                            .append("&UserName=").append(UserInfo[2])
                            .append("&CompanyId=").append(CompanyId)		;
                    client.GetInfo(ServiceWeb + "dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String ContentResult = (String) content;
                            if(ContentResult.equals("成功")) {
                                Get_main_listDetail();
                                Change=true;
                            }
                            else if(ContentResult.equals("库存不足"))
                                menu.MessageTxt("库存不足或者部分库存被锁定","系统提示");
                            else if(ContentResult.equals("策略未核算"))
                                menu.MessageTxt("请先核算","系统提示");
                            else if(ContentResult.equals("请求失败"))
                                menu.MessageTxt("请求失败","系统提示");
                            else if(ContentResult.equals("盘点中"))
                                menu.MessageTxt("仓库盘点中,禁止出入库","系统提示");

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

        }
        catch (Exception e1){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    /**
     * Validates and saves the line open in the editor. A missing customer stops it; an empty line
     * id is turned into "null", which selects t08_01_00 for a new line over t08_03_00 for a
     * change. Each non-numeric price or quantity is replaced by "0" on screen, and when all three
     * quantities are then 0 nothing is sent: quantities "", "abc" and "0" all become "0" and the
     * message appears.
     */
    public void onSubmitDetail(){

        try{
            if(manage_03_11_01_05.toString().equals("")||manage_03_11_01_05.toString().equals("null"))
            {
                menu.MessageTxt("请选择客户","系统提示");
                return;
            }
            // The "null" marker is written into the field itself, so it persists until a row tap
            // sets another id.
            if(manage_03_11_01_NewRecord_01.equals(""))manage_03_11_01_NewRecord_01="null";
            if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_03.getText().toString()))manage_03_11_01_NewRecord_03.setText("0");
            if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_04.getText().toString()))manage_03_11_01_NewRecord_04.setText("0");
            if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_05.getText().toString()))manage_03_11_01_NewRecord_05.setText("0");
            if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_06.getText().toString()))manage_03_11_01_NewRecord_06.setText("0");
            if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_07.getText().toString()))manage_03_11_01_NewRecord_07.setText("0");
            if(!FlieSever.isNumeric(manage_03_11_01_NewRecord_08.getText().toString()))manage_03_11_01_NewRecord_08.setText("0");

            if(Double.parseDouble(manage_03_11_01_NewRecord_06.getText().toString())==0&&Double.parseDouble(manage_03_11_01_NewRecord_07.getText().toString())==0&&Double.parseDouble(manage_03_11_01_NewRecord_08.getText().toString())==0){
                menu.MessageTxt("输入数量必须大于零","系统提醒");
                return;
            }
            String Add_Modify00="";
            if(manage_03_11_01_NewRecord_01.toString().trim().equals("null"))Add_Modify00="新增";
            else Add_Modify00="修改";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定"+Add_Modify00+"该记录吗？");
            builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    String Add_Modify="";
                    if(manage_03_11_01_NewRecord_01.equals("null"))Add_Modify="t08_01_00";
                    else Add_Modify="t08_03_00";

                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append(Add_Modify)	                                                    //数据提交类型
                            .append("&t08000=").append(manage_03_11_01_00)                                                          //[订单编号]
                            .append("&t08001=").append(manage_03_11_01_NewRecord_01)                                                //[记录ID]
                            .append("&t08003=").append(manage_03_11_01_NewRecord_03.getText().toString())                           //[大单位价格]
                            .append("&t08004=").append(manage_03_11_01_NewRecord_04.getText().toString())                           //[中单位价格]
                            .append("&t08005=").append(manage_03_11_01_NewRecord_05.getText().toString())                           //[小单位价格]
                            .append("&t08006=").append(manage_03_11_01_NewRecord_06.getText().toString())                           //[大单位订购数量]
                            .append("&t08007=").append(manage_03_11_01_NewRecord_07.getText().toString())                           //[中单位订购数量]
                            .append("&t08008=").append(manage_03_11_01_NewRecord_08.getText().toString())                           //[小单位订购数量]
                            .append("&t08016=").append(manage_03_11_01_NewRecord_16)                                                //[是否赠送]
                            .append("&t08019=").append(CompanyId)    ;


                    client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String response00=(String) content;
                            if(!response00.equals("请求失败"))
                            {
                                // Any answer other than "请求失败" counts as success; it becomes the
                                // document id only while the id is still "null".
                                if(manage_03_11_01_00.equals("null"))manage_03_11_01_00=response00;
                                Change=true;
                                Get_main_listDetail();
                            }
                            else menu.MessageTxt("请求失败","系统提示");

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
            // The editor closes as soon as the dialog opens, so cancelling the dialog also closes
            // it.
            manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
        }
        catch(Exception e1){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    /**
     * Deletes the line open in the editor with t08_02_00 after confirmation. With one line or
     * fewer left, the whole document is deleted through onDeleteBill instead, which asks its own
     * confirmation and closes the screen on success. Only the answer "成功" counts as success here.
     */
    public void onDeleteDetail(){

        try{
            if(manage_03_11_01_NewRecord_01.equals("")||manage_03_11_01_NewRecord_01.equals("null"))
            {
                menu.MessageTxt("产品记录不能为空","系统提醒");
                return;
            }

            if(PersonDetail.size()<=1) onDeleteBill();

            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定删除该记录吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        parameters.append("DataType=").append("t08_02_00")	                                                    //数据提交类型
                                .append("&t08000=").append(manage_03_11_01_00.toString())                                                          //单据编号
                                .append("&t08001=").append(manage_03_11_01_NewRecord_01)                                                //明细ID
                                .append("&t08019=").append(CompanyId)    ;

                        client.GetInfo(ServiceWeb + "dsmc", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String response00=(String) content;
                                if(response00.equals("成功")){Change=true;Get_main_listDetail();}
                                else menu.MessageTxt("请求失败","系统提示");
                            }
                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("删除失败","系统提醒");
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
                manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
            }

        }
        catch(Exception e1){
            menu.MessageTxt("删除产品错误","系统提醒");
        }
    }
    /**
     * Saves the header without asking. An id of "" is first turned into "null", which selects
     * t07_01_00 to create over t07_03_00 to update, and the current user goes as t07009 and
     * t07010. Any answer other than "请求失败" counts as success: it becomes the document id if the id
     * was "null", Change is set and the document reloads. onActivityResult calls this after a
     * returned choice whenever lines exist.
     */
    public void onSubmitBill(){

        try{
            if(manage_03_11_01_00.equals("")) manage_03_11_01_00="null";
            String Add_Modify="";
            if(manage_03_11_01_00.equals("null")) Add_Modify="t07_01_00";
            else Add_Modify="t07_03_00";

            Asynhttpclient client = new Asynhttpclient();
            StringBuilder parameters = new StringBuilder();
            parameters.append("DataType=").append(Add_Modify)							   	//数据提交类型
                    .append("&t07000=").append(manage_03_11_01_00)                          //单据编号
                    .append("&t07003=").append(manage_03_11_01_03)
                    .append("&t07004=").append(manage_03_11_01_04)
                    .append("&t07005=").append(manage_03_11_01_05)                          //客户编号
                    .append("&t07006=").append(manage_03_11_01_06.getText().toString())
                    .append("&t07007=").append(manage_03_11_01_07.getText().toString())
                    .append("&t07008=").append(manage_03_11_01_08.getText().toString())
                    .append("&t07009=").append(UserInfo[0])                                 //创建人ID
                    .append("&t07010=").append(UserInfo[2])                                 //创建人姓名
                    .append("&t07015=").append(manage_03_11_01_15)                          //发货人
                    .append("&t07016=").append(manage_03_11_01_16.getText().toString())                            	//发货人
                    .append("&t07017=").append(manage_03_11_01_17)                          //物流方式
                    .append("&t07018=").append(manage_03_11_01_18.getText().toString())    //物流方式
                    .append("&t07019=").append(manage_03_11_01_19.getText().toString())
                    .append("&t07021=").append(manage_03_11_01_21)
                    .append("&t07022=").append(manage_03_11_01_22)                          //车辆信息
                    .append("&t07029=").append(manage_03_11_01_29)
                    .append("&t07031=").append(CompanyId)	;                               //网络平台


            client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    String response00=(String) content;
                    if(!response00.equals("请求失败"))
                    {
                        if(manage_03_11_01_00.toString().trim().equals("null"))
                            manage_03_11_01_00=response00;
                        Change=true;
                        Get_main_listDetail();
                    }
                    else menu.MessageTxt("请求失败","系统提示");

                }
                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                    menu.MessageTxt("操作失败","系统提醒");
                }
            });
        }
        catch(Exception e1){
            menu.MessageTxt("操作错误\n","系统提醒");
        }

    }

    /**
     * Deletes the whole document with t07_02_00 after confirmation. On "成功" it returns code 5 with
     * "Change" true, whatever the field holds, and finishes the screen; any other answer is shown
     * with the server text appended.
     */
    public void onDeleteBill(){
        try{
            if(manage_03_11_01_00.toString().equals("")||manage_03_11_01_00.toString().equals("null"))
            {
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
                    parameters.append("DataType=").append("t07_02_00")	   //数据提交类型
                            .append("&t07000=").append(manage_03_11_01_00)           //单据编号
                            .append("&t07031=").append(CompanyId);                  //网络平台


                    client.GetInfo(ServiceWeb + "dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String response00=(String) content;
                            if(response00.equals("成功")){
                                Intent Intent01=new Intent();
                                Intent01.putExtra("Change",true);
                                setResult(5,Intent01);
                                managel_03_11_01.this.finish();
                            }else
                                menu.MessageTxt("请求失败:\n"+response00,"系统提示");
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
        }
        catch(Exception e1){
            menu.MessageTxt("删除单据错误","系统提醒");
        }
    }
    /**
     * Sends the full header and the editor's line as one t07_01_01 request. t07011, t07014 and
     * t07027 go as the text "null", and view texts go as displayed, including the "件" and "￥" a
     * load adds. An answer other than "请求失败" replaces the document id, then the document reloads
     * and a success message appears.
     */
    public void onSubmitBillDetail(){

        try{

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定新增该单据吗？");

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("t07_01_01")							   	//数据提交类型
                            .append("&t07000=").append(manage_03_11_01_00)
                            .append("&t07001=").append(manage_03_11_01_01.getText().toString())
                            .append("&t07002=").append(manage_03_11_01_02)
                            .append("&t07003=").append(manage_03_11_01_03)
                            .append("&t07004=").append(manage_03_11_01_04)
                            .append("&t07005=").append(manage_03_11_01_05)
                            .append("&t07006=").append(manage_03_11_01_06.getText().toString())
                            .append("&t07007=").append(manage_03_11_01_07.getText().toString())
                            .append("&t07008=").append(manage_03_11_01_08.getText().toString())
                            .append("&t07009=").append(manage_03_11_01_09)
                            .append("&t07010=").append(manage_03_11_01_10.getText().toString())
                            .append("&t07011=").append("null")
                            .append("&t07012=").append(manage_03_11_01_12)
                            .append("&t07013=").append(manage_03_11_01_13.getText().toString())
                            .append("&t07014=").append("null")
                            .append("&t07015=").append(manage_03_11_01_15)
                            .append("&t07016=").append(manage_03_11_01_16.getText().toString())
                            .append("&t07017=").append(manage_03_11_01_17)
                            .append("&t07018=").append(manage_03_11_01_18.getText().toString())
                            .append("&t07019=").append(manage_03_11_01_19.getText().toString())
                            .append("&t07020=").append(manage_03_11_01_20.getText().toString())
                            .append("&t07021=").append(manage_03_11_01_21)
                            .append("&t07022=").append(manage_03_11_01_22)
                            .append("&t07023=").append(manage_03_11_01_23.getText().toString())
                            .append("&t07024=").append(manage_03_11_01_24.getText().toString())
                            .append("&t07025=").append(manage_03_11_01_25)
                            .append("&t07026=").append(manage_03_11_01_26.getText().toString())
                            .append("&t07027=").append("null")
                            .append("&t07028=").append(manage_03_11_01_28)
                            .append("&t07029=").append(manage_03_11_01_29)
                            .append("&t07030=").append(manage_03_11_01_30)
                            .append("&t07031=").append(CompanyId)	        //[网络平台]
                            .append("&t08000=").append(manage_03_11_01_00)               	//订单ID
                            .append("&t08001=").append(manage_03_11_01_NewRecord_01)     	//明细ID
                            .append("&t08002=").append(manage_03_11_01_NewRecord_02)
                            .append("&t08003=").append(manage_03_11_01_NewRecord_03.getText().toString())     //大单位价格
                            .append("&t08004=").append(manage_03_11_01_NewRecord_04.getText().toString())      //中单位价格
                            .append("&t08005=").append(manage_03_11_01_NewRecord_05.getText().toString())      //小单位价格
                            .append("&t08006=").append(manage_03_11_01_NewRecord_06.getText().toString())      //大单位订购数量
                            .append("&t08007=").append(manage_03_11_01_NewRecord_07.getText().toString())      //中单位订购数量
                            .append("&t08008=").append(manage_03_11_01_NewRecord_08.getText().toString())      //小单位订购数量
                            .append("&t08009=").append(manage_03_11_01_NewRecord_09.getText().toString())
                            .append("&t08010=").append(manage_03_11_01_NewRecord_10.getText().toString())
                            .append("&t08011=").append(manage_03_11_01_NewRecord_11)
                            .append("&t08012=").append(manage_03_11_01_NewRecord_12)
                            .append("&t08013=").append(manage_03_11_01_NewRecord_13)
                            .append("&t08014=").append(manage_03_11_01_NewRecord_14)
                            .append("&t08015=").append(manage_03_11_01_NewRecord_15)
                            .append("&t08016=").append(manage_03_11_01_NewRecord_16)     //是否赠送商品
                            .append("&t08017=").append(manage_03_11_01_NewRecord_17)     //商品ID
                            .append("&t08018=").append(manage_03_11_01_NewRecord_18)
                            .append("&t08019=").append(CompanyId)	;        //[网络平台]

                    client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String response00=(String) content;
                            if(!response00.equals("请求失败"))
                            {
                                manage_03_11_01_00=response00;

                                Get_main_listDetail();
                                Change=true;
                                menu.MessageTxt("新增单据成功!","系统提醒");
                            }
                            else menu.MessageTxt("请求失败","系统提示");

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
            manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
        }
        catch(Exception e1){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    /**
     * Applies answers from child screens; a null data intent is ignored whatever the code. Code 6
     * carries the picked products as one string, code 7 the company field screen's record, and
     * codes 8, 9 and 10 the delivery method, the deliverer, and vehicle with deliverer. After
     * codes 7 to 10 the header is saved at once if lines exist; with no lines the values wait in
     * the fields until ReceiveDetail sends them with the first product.
     */
    @Override
    protected void onActivityResult(int RequestCode,int Resultcode,Intent data){
        super.onActivityResult(RequestCode,Resultcode,data);

        if(data!=null){
            if(RequestCode==6){
                String RecordString=data.getStringExtra("RecordString");
                // An empty pick string stops here with a message, so ReceiveRecord never sends an
                // empty product list.
                if(RecordString.equals("")) {menu.MessageTxt("未选中任何产品","提示");return;}
                ReceiveRecord(RecordString);
            }
            else if(RequestCode==7){
                // Array layout as read here: 0 customer id, 1 company label, 2 to 4 the texts of
                // header inputs 06, 07 and 08, 5 and 6 the delivery method id and name, 7 header
                // field 21, and 8 the text of manage_03_11_01_33.
                String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");
                manage_03_11_01_06.setText(NewRecordArray[2]);
                manage_03_11_01_07.setText(NewRecordArray[3]);
                manage_03_11_01_08.setText(NewRecordArray[4]);
                manage_03_11_01_18.setText(NewRecordArray[6]);
                manage_03_11_01_32.setText(NewRecordArray[1]);

                manage_03_11_01_05=NewRecordArray[0];

                manage_03_11_01_17=NewRecordArray[5];
                manage_03_11_01_21=NewRecordArray[7];
                manage_03_11_01_33.setText(NewRecordArray[8]);
                if(PersonDetail.size()!=0) onSubmitBill();
            }
            if(RequestCode==8){
                String[] RecordString=data.getStringArrayExtra("RecordString");
                // Index 0 is the delivery method id, index 1 its shown name.
                manage_03_11_01_17 = RecordString[0];
                manage_03_11_01_18.setText(RecordString[1]);
                if(PersonDetail.size()!=0) onSubmitBill();
            }
            if(RequestCode==9){
                String[] RecordString=data.getStringArrayExtra("RecordString");
                // Index 0 is the deliverer id and index 1 the deliverer name.
                manage_03_11_01_15 = RecordString[0];//发货人
                manage_03_11_01_16.setText(RecordString[1]);
                if(PersonDetail.size()!=0) onSubmitBill();
            }
            if(RequestCode==10){
                String[] RecordString=data.getStringArrayExtra("RecordString");
                // Indexes 0 and 1 give the vehicle id and name, 2 and 3 the deliverer id and name.
                manage_03_11_01_22 = RecordString[0];
                manage_03_11_01_34.setText(RecordString[1]);
                manage_03_11_01_15 = RecordString[2];//发货人
                manage_03_11_01_16.setText(RecordString[3]);
                if(PersonDetail.size()!=0) onSubmitBill();
            }
        }
    }
    /**
     * Adds the products picked under request code 6. Without a server document it hands over to
     * ReceiveDetail, which creates the document and its lines in one request; otherwise it
     * confirms and sends t08_01_01 with the document id and the picked string as t08017. Any
     * answer other than "请求失败" counts as success, sets Change and reloads.
     */
    public void ReceiveRecord(String SpecificationCode){
        try{
            if(manage_03_11_01_00.equals("")||manage_03_11_01_00.equals("null")) {
                ReceiveDetail(SpecificationCode);
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定添加记录吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        parameters.append("DataType=").append("t08_01_01")
                                .append("&t08000=").append(manage_03_11_01_00)
                                .append("&t08017=").append(SpecificationCode)
                                .append("&t08019=").append	(CompanyId);

                        client.GetInfo(ServiceWeb + "dsmc", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String response00 = (String) content;
                                if (!response00.equals("请求失败")) {
                                    if (manage_03_11_01_00.equals("null")) {manage_03_11_01_00 = response00;menu.MessageTxt("新增成功!", "系统提醒");}
                                    else menu.MessageTxt("添加成功!", "系统提醒");
                                    Change = true;
                                    Get_main_listDetail();
                                } else menu.MessageTxt("请求失败", "系统提示");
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
                manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
            }

        }
        catch(Exception e1){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }

    /**
     * Creates the document and its first lines in one t07_01_03 request, carrying the header
     * fields, the current user as both t07009 and t07028, and the picked string as t08017. The
     * answer becomes the document id, so a later add goes through t08_01_01 in ReceiveRecord
     * instead.
     */
    public void ReceiveDetail(String SpecificationCode){
        try{

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定新增单据吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("t07_01_03")							   	//数据提交类型

                            .append("&t07003=").append(manage_03_11_01_03)
                            .append("&t07004=").append(manage_03_11_01_04)
                            .append("&t07005=").append(manage_03_11_01_05)
                            .append("&t07006=").append(manage_03_11_01_06.getText().toString())
                            .append("&t07007=").append(manage_03_11_01_07.getText().toString())
                            .append("&t07008=").append(manage_03_11_01_08.getText().toString())
                            .append("&t07009=").append(UserInfo[0])
                            .append("&t07010=").append(UserInfo[2])
                            .append("&t07015=").append(manage_03_11_01_15)
                            .append("&t07016=").append(manage_03_11_01_16.getText().toString())
                            .append("&t07017=").append(manage_03_11_01_17)
                            .append("&t07018=").append(manage_03_11_01_18.getText().toString())
                            .append("&t07021=").append(manage_03_11_01_21)
                            .append("&t07022=").append(manage_03_11_01_22)
                            .append("&t07028=").append(UserInfo[0])
                            .append("&t07029=").append(manage_03_11_01_29)
                            .append("&t07031=").append(CompanyId)	        //[网络平台]

                            .append("&t08000=").append(manage_03_11_01_00)               	//订单ID
                            .append("&t08017=").append(SpecificationCode)     //商品ID
                            .append("&t08019=").append(CompanyId);       //[网络平台]


                    client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String response00=(String) content;
                            if(!response00.equals("请求失败"))
                            {
                                manage_03_11_01_00=response00;

                                Get_main_listDetail();
                                menu.MessageTxt("新增单据成功!","系统提醒");
                                Change=true;
                            }
                            else menu.MessageTxt("请求失败","系统提示");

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
            // The line editor is closed when the dialog opens, whether or not the user confirms.
            manage_03_11_01_NewRecord.setVisibility(View.INVISIBLE);
        }
        catch(Exception e1){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }
    /**
     * Sends the note text as Operation with request t07_03_04; an empty text stops with a message
     * before any dialog. On "成功" the document reloads and the note panel closes, while Change
     * keeps its value and the note field keeps its text.
     */
    public void SentFollow(){
        try{
            if(manage_03_11_01_FollowInfor_00.getText().toString().equals(""))
            {
                menu.MessageTxt("请输入内容","系统提示");
            }
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定提交吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        parameters.append("DataType=").append("t07_03_04")
                                .append("&DocumentId=").append(manage_03_11_01_00)
                                .append("&Operation=").append(manage_03_11_01_FollowInfor_00.getText().toString())
                                .append("&UserId=").append(UserInfo[0])
                                .append("&UserName=").append(UserInfo[2])
                                .append("&CompanyId=").append(CompanyId)		;
                        client.GetInfo(ServiceWeb + "dsmc", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String response00=(String) content;
                                if(response00.equals("成功")) {
                                    Get_main_listDetail();
                                    manage_03_11_01_FollowInfor.setVisibility(View.INVISIBLE);
                                }
                                else menu.MessageTxt("请求失败","系统提示");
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
            }
        }
        catch(Exception e1){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }

    /**
     * Asks with t01_04_04 whether the current user is a customer of this company. "无数据" goes to
     * the company field handler, which does nothing if a customer id is already set. A 20-field
     * "|" answer supplies the customer id from field 0, the delivery method id from field 10 and
     * its shown name from field 11; an answer of any other length is ignored.
     */
    private void GetCustomDetail() {

        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t01_04_04")
                .append("&BuyUserId=").append(UserInfo[0])
                .append("&CompanyId=").append(CompanyId);

        client.GetInfo(ServiceWeb+"dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String response00=(String) content;

                // "无数据": the user is not yet this supplier's customer and registers first.
                if(response00.equals("无数据")) onOperation(manage_03_11_01_32);
                if(!response00.equals("无数据")&&!response00.equals("请求失败"))
                {

                    String[] DocumentInformation=response00.split("\\|");
                    // Only a 20-field answer is read; fields other than 0, 10 and 11 are not used
                    // on this screen.
                    if(DocumentInformation.length==20) {

                        manage_03_11_01_05=DocumentInformation[0];
                        manage_03_11_01_17=DocumentInformation[10];
                        manage_03_11_01_18.setText(DocumentInformation[11]);
                    }
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }

}
