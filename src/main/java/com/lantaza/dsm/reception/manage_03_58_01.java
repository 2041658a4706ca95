/*
 * An Android screen for creating, editing, approving or unapproving, and deleting one vehicle
 * record held on a remote service. onCreate reads the user, system and permission arrays from the
 * launching Intent and shows either the plain form or the form wrapped in a tutorial overlay.
 * initialization then binds the views and, when an existing id arrived, loads that record through
 * GetMaterialInfo. Submit, review and delete each ask for confirmation in a dialog, send a
 * query-style parameter string through Asynhttpclient, and on success reload the record so the
 * form's lock state follows the server. Two pop-up lists fetched from the server set hidden person
 * and route ids that the submit request later sends, and the Change flag makes the back key return
 * result 16.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * The activity is its own click listener, so menu tabs, form buttons and list close buttons all
 * arrive in onClick, which always passes the view on to onOperation after the menu switch.
 */
public class manage_03_58_01 extends ActionBarActivity implements View.OnClickListener{

    Intent Intent00;
    /**
     * Built in onCreate from the same three Intent arrays; every message box and tab switch goes
     * through it.
     */
    menu menu;
    /**
     * Only indices 6, 7, 8 and 156 are read here: 6 gates adding, 7 gates editing, 8 gates
     * deleting, and a value of 1 at 156 widens the route list request.
     */
    int[] permission;
    /**
     * Index 0 is sent as UserId and index 4 as CompanyId, so every request needs at least five
     * entries.
     */
    String[] UserInfo;
    /**
     * Index 1 is the base for every "dsmc" request; index 0 is used only for the
     * responsible-person list ("dsms").
     */
    String[] SystemInfo;
    /**
     * Passed to menu.onClick_toALL as the section the user is leaving.
     */
    String thisclass ="管理";

    Button manage_03_58_01_submit;
    Button manage_03_58_01_delete;
    Button manage_03_58_01_examine;

    EditText manage_03_58_01_01; //车辆名称
    TextView manage_03_58_01_03; //负责人
    TextView manage_03_58_01_08; //路线

    CheckBox manage_03_58_01_09;//包开

    LinearLayout manage_03_58_01_Approved; //审核人

    LinearLayout manage_03_58_01_UserInfo_List;
    LinearLayout manage_03_58_01_UserInfo;
    ViewGroup.LayoutParams VisitRouteParams;
    /**
     * Captured in initialization before the delete button can be collapsed, so a successful first
     * save can restore its original size.
     */
    ViewGroup.LayoutParams manage_03_58_01_delete_params;

    LinearLayout manage_03_58_01_VisitRoute_List;
    LinearLayout manage_03_58_01_VisitRoute;

    /**
     * Set true only after a successful submit or review; onKeyDown reports it to the caller.
     */
    boolean Change = false;

    /**
     * Both "" and the text "null" mean no saved record yet; onSubmit rewrites "" to "null", which
     * is then sent as t03000 in the add request.
     */
    String manage_03_58_01_00 = ""; //车辆ID
    /**
     * Filled only by a tap in the person list or by a loaded record; onSubmit refuses to continue
     * while it is empty.
     */
    String manage_03_58_01_02 = ""; //负责人ID
    /**
     * Taken from field 4 of the loaded record; onExamine sends its negation and never changes it
     * directly.
     */
    boolean manage_03_58_01_04 = false; //审核状态
    String manage_03_58_01_05 = "";
    String manage_03_58_01_06 = "";
    /**
     * Filled by a tap in the route list or by a loaded record and sent as t03007; submit allows it
     * to be empty.
     */
    String manage_03_58_01_07 = ""; //路线ID

    /**
     * Zero-size params collapse the delete button so it takes no room in the row, in addition to
     * being made invisible.
     */
    LinearLayout.LayoutParams ReturnZeroParams = new LinearLayout.LayoutParams(0,0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arrays must be read before initialization, because GetMaterialInfo, which
        // initialization may call, reads UserInfo and SystemInfo.
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this,SystemInfo,UserInfo,permission);

        // With no extra the id is 0; any id other than Machine_Teach_ID.Normal inflates the form
        // inside the tutorial container, so initialization still finds the form's views in the
        // same hierarchy.
        TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);
        if(TeachingModeId != Machine_Teach_ID.Normal){
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
            // Each tap on Next runs at most one tutorial step through Steps_manage.
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });
            // The container is cleared before the form is inflated into it, so only one copy of
            // the form exists.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_58_01, teachingmode_include, false));
            // machine_teach is created only in this branch, and Steps_01 is reachable only from
            // the Next button set up just above.
            machine_teach=new Machine_Teach(manage_03_58_01.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else{
            setContentView(R.layout.manage_03_58_01);
            LinearLayout ty_manage_menu03_img = (LinearLayout)findViewById(R.id.ty_manage_menu03_img);
            // In normal mode the management tab's icon background is replaced with a fixed
            // drawable.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

        // Must run after setContentView, since every lookup in initialization needs the inflated
        // layout.
        initialization();

        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only when a submit or review succeeded is result code 16 set with the Change extra;
        // otherwise the activity finishes without setting a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(Change){
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                setResult(16,Intent00);
            }
            finish();
        }
        return false;
    }

    /**
     * Binds the form, starts the review button disabled until a record loads, and picks add or
     * edit mode from the "MaterialId" extra.
     */
    public void initialization(){
        manage_03_58_01_submit = (Button)this.findViewById(R.id.manage_03_58_01_submit);
        manage_03_58_01_delete = (Button)this.findViewById(R.id.manage_03_58_01_delete);
        manage_03_58_01_examine = (Button)this.findViewById(R.id.manage_03_58_01_examine);

        manage_03_58_01_01 = (EditText)this.findViewById(R.id.manage_03_58_01_01); //车辆名称
        manage_03_58_01_03 = (TextView)this.findViewById(R.id.manage_03_58_01_03); //负责人
        manage_03_58_01_08 = (TextView)this.findViewById(R.id.manage_03_58_01_08); //路线
        manage_03_58_01_09 = (CheckBox)this.findViewById(R.id.manage_03_58_01_09);//包开

        findViewById(R.id.manage_03_58_01_submit).setOnClickListener(this);
        findViewById(R.id.manage_03_58_01_delete).setOnClickListener(this);
        findViewById(R.id.manage_03_58_01_examine).setOnClickListener(this);
        findViewById(R.id.manage_03_58_01_03).setOnClickListener(this);
        findViewById(R.id.manage_03_58_01_08).setOnClickListener(this);

        manage_03_58_01_Approved = (LinearLayout)findViewById(R.id.manage_03_58_01_Approved);

        // There is no id to review yet; GetMaterialInfo enables the button after a record with ten
        // fields is parsed.
        manage_03_58_01_examine.setEnabled(false);
        manage_03_58_01_examine.setText("审核");

        manage_03_58_01_UserInfo_List = (LinearLayout) findViewById(R.id.manage_03_58_01_UserInfo_List);
        manage_03_58_01_UserInfo = (LinearLayout) findViewById(R.id.manage_03_58_01_UserInfo);
        findViewById(R.id.manage_03_58_01_UserInfo_Close).setOnClickListener(this);

        manage_03_58_01_VisitRoute_List = (LinearLayout) findViewById(R.id.manage_03_58_01_VisitRoute_List);
        manage_03_58_01_VisitRoute = (LinearLayout) findViewById(R.id.manage_03_58_01_VisitRoute);
        findViewById(R.id.manage_03_58_01_VisitRoute_Close).setOnClickListener(this);

        // Saved before either collapse branch below runs, so it holds the layout's own size.
        manage_03_58_01_delete_params = manage_03_58_01_delete.getLayoutParams();
        ReturnZeroParams.height=0;
        ReturnZeroParams.width=0;
        ReturnZeroParams.weight = 0;

        // Three cases: extra absent keeps the id "" and collapses delete; the text "null" keeps
        // add mode and also collapses delete; any other value, such as "57", loads record 57 and
        // relabels submit as modify.
        if(Intent00.getStringExtra("MaterialId") != null) {
            manage_03_58_01_00 = Intent00.getStringExtra("MaterialId");
            if(!manage_03_58_01_00.equals("null")){
                GetMaterialInfo(manage_03_58_01_00);
                manage_03_58_01_submit.setText("修改");
            }else{
                manage_03_58_01_delete.setLayoutParams(ReturnZeroParams);
                manage_03_58_01_delete.setVisibility(View.INVISIBLE);
            }
        }else{
            manage_03_58_01_delete.setLayoutParams(ReturnZeroParams);
            manage_03_58_01_delete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Menu ids are matched here and form ids in onOperation; because each switch ignores the
        // other's ids, each click is handled once.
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
            default:
                break;
        }
        onOperation(v);
    }

    /**
     * Opening a picker shows its overlay and refetches the list every time; the close buttons only
     * hide the overlay and keep any earlier selection.
     */
    public void onOperation(View v){
        switch (v.getId()){
            case R.id.manage_03_58_01_examine:
                onExamine();
                break;
            case R.id.manage_03_58_01_submit:
                onSubmit();
                break;
            case R.id.manage_03_58_01_delete:
                onDelete();
                break;
            case R.id.manage_03_58_01_03:
                manage_03_58_01_UserInfo.setVisibility(View.VISIBLE);
                Get_main_list();
                break;
            case R.id.manage_03_58_01_08:
                manage_03_58_01_VisitRoute.setVisibility(View.VISIBLE);
                Get_main_VisitRoute_list();
                break;
            case R.id.manage_03_58_01_UserInfo_Close:
                manage_03_58_01_UserInfo.setVisibility(View.INVISIBLE);
                break;

            case R.id.manage_03_58_01_VisitRoute_Close:
                manage_03_58_01_VisitRoute.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Finishes without calling setResult, so unlike the back key it never reports a change.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    public void  onSubmit(){
        try {
            // Normalising "" to "null" sends both unsaved cases down the add branch and gives the
            // server "null" as the id.
            if(manage_03_58_01_00.equals("")) manage_03_58_01_00 = "null";
            String Add_Modify;
            if(manage_03_58_01_00.equals("null")){
                Add_Modify = "新增";
                // A value of 0 at index 6 blocks adding and at index 7 blocks editing; any other
                // value allows the action.
                if(permission[6] == 0){
                    menu.MessageTxt("无此权限","权限受限提示");
                    return;
                }
            }else{
                Add_Modify = "修改";
                if(permission[7] == 0){
                    menu.MessageTxt("无此权限","权限受限提示");
                    return;
                }
            }

            // Only the name and the responsible-person id are required; the route id and the
            // checkbox may be left as they are.
            if(manage_03_58_01_01.getText().toString().equals("")){
                menu.MessageTxt("车辆名称不能为空","提示");
            }else if(manage_03_58_01_02.equals("")){
                menu.MessageTxt("负责仓管员不能为空","提示");
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定"+Add_Modify+"该车辆吗？");
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        // The DataType is chosen again when the dialog is confirmed, from the id
                        // as it stands at that moment.
                        String Add_Modify;
                        if (manage_03_58_01_00.equals("null")) {
                            Add_Modify = "t03_01_00";
                        } else {
                            Add_Modify = "t03_03_00";
                        }

                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        // Sends the current approval flag as t03004, the fixed text "车辆" as
                        // t03006, the checkbox state as t03008 and UserInfo[4] as t03005.
                        parameters.append("DataType=" + Add_Modify + "&t03000=" + manage_03_58_01_00 + "&t03001=" + manage_03_58_01_01.getText().toString() + "&t03002=" + manage_03_58_01_02
                                        + "&t03003=" + manage_03_58_01_03.getText().toString()
                                        + "&t03004=" + manage_03_58_01_04 + "&t03006=" + "车辆" + "&t03007=" + manage_03_58_01_07 + "&t03008=" + manage_03_58_01_09.isChecked() + "&t03005=" + UserInfo[4]
                        );
                        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str00 = ((String) content);
                                // Any reply other than "请求失败" counts as success; in add mode the
                                // reply itself is taken as the new record id.
                                if (!str00.equals("请求失败")) {
                                    Change = true;
                                    if (manage_03_58_01_00.equals("null")) {
                                        // For example, a reply of "57" makes the id "57", relabels
                                        // submit as modify, restores the delete button from the
                                        // saved params and then loads record 57.
                                        manage_03_58_01_00 = str00;
                                        manage_03_58_01_submit.setText("修改");
                                        manage_03_58_01_delete.setLayoutParams(manage_03_58_01_delete_params);
                                        manage_03_58_01_delete.setVisibility(View.VISIBLE);
                                        menu.MessageTxt("新增车辆成功!","系统提醒");
                                    } else {
                                        menu.MessageTxt("修改车辆成功!","系统提醒");
                                    }
                                    // The reload refreshes the form from the server copy and
                                    // enables the review button.
                                    GetMaterialInfo(manage_03_58_01_00);
                                } else {
                                    menu.MessageTxt("操作失败","系统提醒");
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
                builder.setNegativeButton("取消",null);
                builder.create().show();
            }
        }catch (Exception e){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }

    /**
     * No permission index is checked here; the button is usable only after GetMaterialInfo has
     * enabled it.
     */
    public void onExamine(){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息").setMessage("确定执行吗？");
            builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which) {
                    boolean newmanage_03_58_01_04;
                    // Sends the opposite of the loaded state: a record loaded with false is sent
                    // true, and one loaded with true is sent false.
                    if(!manage_03_58_01_04) {
                        newmanage_03_58_01_04 = true;
                    }else{
                        newmanage_03_58_01_04 = false;
                    }
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType="+"t03_03_01"+"&t03000="+manage_03_58_01_00
                            +"&t03004="+newmanage_03_58_01_04+ "&t03005=" + UserInfo[4]
                    );
                    client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            if (!((String) content).equals("请求失败")) {
                                Change =true;
                                // The local flag changes only through this reload, which also
                                // locks or unlocks the form to match.
                                GetMaterialInfo(manage_03_58_01_00);
                            }else{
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
            builder.setNegativeButton("取消",null);
            builder.create().show();
        }catch (Exception e){
            menu.MessageTxt("操作错误","系统提醒");
        }
    }

    public void onDelete(){
        try {
            // A value of 0 at index 8 blocks deletion.
            if(permission[8] == 0 ){
                menu.MessageTxt("无此权限","权限受限提示");
            }else{
                // Only the empty id is rejected here; the button is collapsed whenever the id is
                // "null".
                if(manage_03_58_01_00.equals("")){
                    menu.MessageTxt("车辆ID不能为空","系统提醒");
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示信息").setMessage("确定删除车辆信息吗？");
                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {
                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder parameters = new StringBuilder();
                            // Delete uses MaterialId and CompanyId keys rather than the t03 keys
                            // used by submit and review.
                            parameters.append("DataType="+"t03_02_00"+"&MaterialId="+manage_03_58_01_00+"&CompanyId="+UserInfo[4]);
                            client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                                @Override
                                public void onSuccess(Object content) {
                                    super.onSuccess(content);
                                    String str00 = ((String) content);
                                    // Only the exact reply "成功" counts as deleted; Change is
                                    // reported as true directly and the screen closes.
                                    if(str00.equals("成功")){
                                        menu.MessageTxt("删除车辆成功!","系统提醒");
                                        Intent Intent00 = new Intent();
                                        Intent00.putExtra("Change", true);
                                        setResult(16,Intent00);
                                        finish();
                                    }else{
                                        if(str00.equals("请求失败")){
                                            menu.MessageTxt("请求失败","系统提示");
                                        }else{
                                            // Any other reply besides "请求失败" is shown as the name
                                            // of whatever still holds the vehicle.
                                            menu.MessageTxt("被" + str00 +"占用","系统提示");
                                        }
                                    }
                                }
                                @Override
                                public void onFailure(Object content) {
                                    super.onFailure(content);
                                    menu.MessageTxt("删除车辆失败","系统提醒");
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.create().show();
                }
            }
        }catch (Exception e){
            menu.MessageTxt("删除车辆错误","系统提醒");
        }
    }

    /**
     * Fetches one record as pipe-separated text and requires exactly ten fields: 0 id, 1 name, 2
     * person id, 3 person name, 4 approval flag, 7 route id, 8 route name, 9 checkbox; fields 5
     * and 6 are not read.
     */
    private void GetMaterialInfo(String MaterialId) {
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=" + "t03_04_00" + "&MaterialId="+MaterialId+"&Central="+""+"&UserId="+UserInfo[0]+"&CompanyId="+ UserInfo[4]);
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = ((String) content);
                if (!str00.equals("无数据")) {
                    if(!str00.equals("请求失败")) {
                        // String.split drops trailing empty strings, so a record whose last fields
                        // are empty yields fewer than ten parts and is reported as a failed
                        // request.
                        String str01[] = str00.split("\\|");
                        if(str01.length==10){
                            manage_03_58_01_00 = str01[0];  //id
                            manage_03_58_01_01.setText(str01[1]);  //车辆名称

                            manage_03_58_01_02 = str01[2];
                            manage_03_58_01_03.setText(str01[3]);

                            manage_03_58_01_07 = str01[7];
                            manage_03_58_01_08.setText(str01[8]);

                            // Boolean.parseBoolean gives true only for "true" in any letter case;
                            // any other text, including an empty field, is false.
                            manage_03_58_01_04 = Boolean.parseBoolean(str01[4]);
                            // Review stays enabled in both states, so an approved record can
                            // always be unapproved.
                            manage_03_58_01_examine.setEnabled(true);

                            if(Boolean.parseBoolean(str01[9])){//包开
                                manage_03_58_01_09.setChecked(true);
                            }else{
                                manage_03_58_01_09.setChecked(false);
                            }
                            // Approved records lock the name, person and route fields and the
                            // submit and delete buttons, relabel review as "反审核" and show the
                            // approver row.
                            if (manage_03_58_01_04) {
                                manage_03_58_01_submit.setEnabled(false);
                                manage_03_58_01_examine.setText("反审核");
                                manage_03_58_01_delete.setEnabled(false);

                                manage_03_58_01_01.setEnabled(false);
                                manage_03_58_01_03.setEnabled(false);
                                manage_03_58_01_08.setEnabled(false);

                                manage_03_58_01_Approved.setVisibility(View.VISIBLE); //审核人

                            } else {
                                manage_03_58_01_submit.setEnabled(true);
                                manage_03_58_01_examine.setText("审核");
                                manage_03_58_01_delete.setEnabled(true);

                                manage_03_58_01_01.setEnabled(true);
                                manage_03_58_01_03.setEnabled(true);
                                manage_03_58_01_08.setEnabled(true);

                                manage_03_58_01_Approved.setVisibility(View.INVISIBLE); //审核人
                            }
                        }else{
                            menu.MessageTxt("请求失败", "系统提示");
                        }
                    }else {
                        menu.MessageTxt("请求失败", "系统提示");
                    }
                }else {
                    menu.MessageTxt("请求失败", "系统提示");
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }

    private void Get_main_list(){
        // Clearing first keeps repeated openings from stacking duplicate rows.
        manage_03_58_01_UserInfo_List.removeAllViews();
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType="+"t00_04_02"+"&CompanyId="+ UserInfo[4]);
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = ((String) content);
                // "无数据" and "请求失败" leave the list empty without any message.
                if ((str00.equals("无数据"))||(str00.equals("请求失败"))) {
                }else{
                    // Rows are separated by the literal "<huanhang>" and columns by "|"; column 0
                    // becomes the row's tag and column 1 its visible text.
                    String[] str01 = str00.split("<huanhang>"); //分割行
                    // An empty reply skips the loop; without this check its single empty row would
                    // have no column 1 and would throw.
                    if(str00.length() > 0) {
                        for (int i00 = 0; i00 < str01.length; i00++) {
                            String[] str02 = str01[i00].split("\\|");//分割字符串
                            final TextView ibtnAdd1 = new TextView(manage_03_58_01.this);
                            final TextView ibtnAdd2 = new TextView(manage_03_58_01.this);

                            // Each entry is followed by a 1dp gray divider 300dp wide, so entries
                            // sit at even child indices and index 0 is always the first entry.
                            ibtnAdd2.setWidth(FlieSever.dip2px(manage_03_58_01.this, 300));
                            ibtnAdd2.setHeight(FlieSever.dip2px(manage_03_58_01.this, 1));
                            ibtnAdd2.setBackgroundColor(Color.GRAY);

                            ibtnAdd1.setId(i00);
                            ibtnAdd1.setText(str02[1]);
                            // The entry's width and height are in raw pixels, unlike the divider,
                            // which is converted from dp.
                            ibtnAdd1.setWidth(150);
                            ibtnAdd1.setHeight(80);
                            ibtnAdd1.setTextSize(12);
                            ibtnAdd1.setGravity(Gravity.CENTER_VERTICAL);
                            ibtnAdd1.setTag(str02[0]);
                            ibtnAdd1.setTextColor(Color.rgb(46, 137, 219));
                            ibtnAdd1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap copies the tag into the person id field, shows the
                                    // name in the form, and closes the overlay.
                                    manage_03_58_01_02 = ibtnAdd1.getTag().toString();
                                    manage_03_58_01_03.setText(ibtnAdd1.getText().toString());
                                    manage_03_58_01_UserInfo.setVisibility(View.INVISIBLE);
                                }
                            });
                            manage_03_58_01_UserInfo_List.addView(ibtnAdd1);
                            manage_03_58_01_UserInfo_List.addView(ibtnAdd2);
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

    private void Get_main_VisitRoute_list(){
        String UserId = UserInfo[0];
        // When index 156 is 1, an empty UserId is sent in place of the user's own id.
        if(permission[156] == 1){
            UserId = "";
        }
        manage_03_58_01_VisitRoute_List.removeAllViews();
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=" + "t21_04_02" + "&UserId=" + UserId + "&CompanyId=" + UserInfo[4]);
        // Routes come from the "dsmc" base in SystemInfo[1], while the person list uses the "dsms"
        // base in SystemInfo[0].
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = ((String) content);
                if ((str00.equals("无数据"))||(str00.equals("请求失败"))) {

                }else{
                    String[] str01 = str00.split("<huanhang>"); //分割行
                    if(str00.length() > 0) {
                        for (int i00 = 0; i00 < str01.length; i00++) {
                            // Same row and column layout as the person list: column 0 is the route
                            // id and column 1 its name.
                            String[] str02 = str01[i00].split("\\|");//分割字符串
                            final TextView ibtnAdd1 = new TextView(manage_03_58_01.this);
                            final TextView ibtnAdd2 = new TextView(manage_03_58_01.this);

                            ibtnAdd2.setWidth(FlieSever.dip2px(manage_03_58_01.this, 300));
                            ibtnAdd2.setHeight(FlieSever.dip2px(manage_03_58_01.this, 1));
                            ibtnAdd2.setBackgroundColor(Color.GRAY);

                            ibtnAdd1.setId(i00);
                            ibtnAdd1.setText(str02[1]);
                            ibtnAdd1.setWidth(150);
                            ibtnAdd1.setHeight(80);
                            ibtnAdd1.setTextSize(12);
                            ibtnAdd1.setGravity(Gravity.CENTER_VERTICAL);
                            ibtnAdd1.setTag(str02[0]);
                            ibtnAdd1.setTextColor(Color.rgb(46, 137, 219));
                            ibtnAdd1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap stores the route id that submit will send as t03007
                                    // and shows the route name.
                                    manage_03_58_01_07 = ibtnAdd1.getTag().toString();
                                    manage_03_58_01_08.setText(ibtnAdd1.getText().toString());
                                    manage_03_58_01_VisitRoute.setVisibility(View.INVISIBLE);
                                }
                            });
                            manage_03_58_01_VisitRoute_List.addView(ibtnAdd1);
                            manage_03_58_01_VisitRoute_List.addView(ibtnAdd2);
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


    //教程模式###############################################################
    FrameLayout teachingmode_main;
    /**
     * Steps holds the next tutorial step, from 0 to 7; Stepsing stays true while a step's
     * animation runs, so taps on Next during that time are ignored.
     */
    int Steps = 0;
    boolean Stepsing = false;
    /**
     * Read from the Intent in onCreate; only Machine_Teach_ID.AddVehicle drives steps, so other
     * non-normal ids show the overlay but Next does nothing.
     */
    int TeachingModeId = 0;
    LinearLayout teachingmode_include, teachingmode_Next;
    TextView teachingmode_hand, teachingmode_msg, teachingmode_Next_Txt;
    Machine_Teach machine_teach;
    /**
     * The only entry point for tutorial steps, called from the Next button's listener.
     */
    public void Steps_manage() {
        if (TeachingModeId == Machine_Teach_ID.AddVehicle) {
            Steps_01();
        }

    }

    /**
     * Runs the current step only if none is in progress; each animation handler's onSuccess clears
     * Stepsing and advances Steps, so the next tap moves on.
     */
    public void Steps_01() {
        try {
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("输入车辆名称");
                        machine_teach.setViewAnimation(manage_03_58_01_01, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Fills the name field with a fixed sample value once the
                                // animation ends.
                                manage_03_58_01_01.setText("沪C12345");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 1:
                        teachingmode_msg.setText("选择负责人");
                        machine_teach.setViewAnimation(manage_03_58_01_03, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 2:
                        teachingmode_msg.setText("选择负责人");
                        // The list is filled asynchronously after the person field is opened; if
                        // it has no rows yet, the overlay is hidden and the step is skipped at
                        // once instead of waiting.
                        if(manage_03_58_01_UserInfo_List.getChildCount()>0){
                            machine_teach.setViewAnimation(manage_03_58_01_UserInfo_List.getChildAt(0), 3, true, 0, 0, false, new Machine_Teach_Handler() {
                                @Override
                                public void onSuccess(Object content) {
                                    super.onSuccess(content);
                                    Stepsing = false;
                                    Steps++;
                                }
                            });
                        }else{
                            manage_03_58_01_UserInfo.setVisibility(View.INVISIBLE);
                            Stepsing = false;
                            Steps++;
                        }
                        break;
                    case 3:
                        teachingmode_msg.setText("选择路线");
                        machine_teach.setViewAnimation(manage_03_58_01_08, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 4:
                        teachingmode_msg.setText("选择路线");
                        // Same fallback as the person step: an empty route list closes its overlay
                        // and moves to the submit step.
                        if(manage_03_58_01_VisitRoute_List.getChildCount()>0) {
                            machine_teach.setViewAnimation(manage_03_58_01_VisitRoute_List.getChildAt(0), 3, true, 0, 0, false, new Machine_Teach_Handler() {
                                @Override
                                public void onSuccess(Object content) {
                                    super.onSuccess(content);
                                    Stepsing = false;
                                    Steps++;
                                }
                            });
                        }else{
                            manage_03_58_01_VisitRoute.setVisibility(View.INVISIBLE);
                            Stepsing = false;
                            Steps++;
                        }
                        break;
                    case 5:
                        teachingmode_msg.setText("点击提交按钮");
                        machine_teach.setViewAnimation(manage_03_58_01_submit, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 6:
                        // A missing id here means the submit did not save; Steps jumps to 7 so the
                        // next tap closes the screen.
                        if(manage_03_58_01_00 == null || manage_03_58_01_00.equals("null") || manage_03_58_01_00.equals("")){
                            teachingmode_msg.setText("未保存,教程模式将中断");
                            Stepsing = false;
                            Steps = 7;
                        }else{
                            teachingmode_msg.setText("点击审核按钮");
                            machine_teach.setViewAnimation(manage_03_58_01_examine, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                                @Override
                                public void onSuccess(Object content) {
                                    super.onSuccess(content);
                                    // The Next label becomes "完成" because the following tap, at
                                    // step 7, finishes the activity.
                                    teachingmode_Next_Txt.setText("完成");
                                    Stepsing = false;
                                    Steps++;
                                }
                            });
                        }
                        break;
                    case 7:
                        finish();
                        break;
                }
            }
        } catch (Exception e) {
            menu.MessageTxt(e.getMessage(), "提示");
        }
    }
}
