/*
 * Shows an editable form for one goods record, loads it, and lets the user add, modify or delete
 * it on the server. onCreate reads the user, system and permission arrays from the launching
 * Intent and picks either the teaching-mode wrapper or the plain layout. initialization then binds
 * the views and fills them, either from the passed GoodsInfo array or by fetching the record for
 * MaterialId. onSubmit and onDelete check a permission slot, ask for confirmation, and post a
 * form-encoded parameter string to SystemInfo[0] + "dsms". On success they call onShelf, set a
 * result carrying "Change" and finish. The text of the code field manage_03_13_01_00 is shared
 * state: the text "null" means a new record and anything else means an existing one.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * 商品管理
 */
public class manage_03_13_01 extends ActionBarActivity implements View.OnClickListener {
    /**
     * Passed as the caller label to every menu.onClick_toALL call, so the bottom menu knows which
     * section it was opened from.
     */
    String thisclass = "管理";

    TextView manage_03_13_01_00, manage_03_13_01_01, manage_03_13_01_02, manage_03_13_01_03, manage_03_13_01_07, manage_03_13_01_19;
    EditText manage_03_13_01_08, manage_03_13_01_10, manage_03_13_01_11;
    CheckBox manage_03_13_01_22_00, manage_03_13_01_22_01, manage_03_13_01_22_02, manage_03_13_01_22_03, manage_03_13_01_22_04;
    CheckBox manage_03_13_01_24;
    Button manage_03_13_01_Submit, manage_03_13_01_Delete;

    /**
     * The launching Intent. initialization reads MaterialId and GoodsInfo from it as well, so
     * onCreate must assign it before calling initialization.
     */
    Intent Intent00;

    String[] UserInfo;
    String[] SystemInfo;
    /**
     * Permission flags read by index: slot 1 gates adding, slot 2 modifying and slot 3 deleting,
     * and a value of 0 means denied.
     */
    int[] permission;

    menu menu;

    String MaterialId;

    /**
     * Becomes true after a successful submit. A back press then returns result 31 with this flag,
     * so the caller knows the list must be reloaded.
     */
    boolean Change = false;

    String[] GoodsInfo;
    /**
     * Location text taken from GoodsInfo[9] or from field 20 of the fetched record and sent
     * unchanged as t02020. It stays null if neither source fills it.
     */
    String GPS;

    /**
     * Arrival-time choice as a digit string "0" to "4", matching the five checkboxes
     * manage_03_13_01_22_00 to _04. It defaults to "0" and is sent as t02022.
     */
    String Arrivaltime = "0";

    int Steps = 0;
    boolean Stepsing = false;

    Machine_Teach machine_teach;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;

    /**
     * Read from the Intent with a default of 0. Any value other than Machine_Teach_ID.Normal
     * selects the teaching-mode layout.
     */
    int TeachingModeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();

        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");

        // Built before any layout is set, because it takes only the context and the three arrays.
        // Later handlers use it for menu navigation and for message popups.
        menu = new menu(manage_03_13_01.this, SystemInfo, UserInfo, permission);

        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

        // Both branches must end with the manage_03_13_01 views on screen, because initialization
        // and the menu listeners below look them up by id in whichever layout is active.
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);

            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);

            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);

            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });

            // The form layout is inflated into teachingmode_include rather than set as the content
            // view. The overlay views of the teaching layout (hand, message, Next) therefore stay
            // above the form.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_13_01, teachingmode_include, false));

            machine_teach = new Machine_Teach(manage_03_13_01.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_03_13_01);

            LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
            // In the normal layout, the fourth menu tab's image gets the wms_32_01 drawable. The
            // teaching branch leaves it unchanged.
            ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        }

        initialization();

        // Menu taps go through onClick. The menu01 tab gets no listener here.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here rather than by the default behaviour. The result is set only when
        // Change is true, so an untouched form finishes with no result set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Change) {
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                setResult(31, Intent00);
            }
            finish();
        }
        // Returns false even after finish(), so the key event is still reported as unhandled.
        return false;
    }

    /**
     * 初始化
     */
    public void initialization() {

        manage_03_13_01_00 = (TextView) findViewById(R.id.manage_03_13_01_00); // 商品代码
        manage_03_13_01_01 = (TextView) findViewById(R.id.manage_03_13_01_01);
        manage_03_13_01_02 = (TextView) findViewById(R.id.manage_03_13_01_02);
        manage_03_13_01_03 = (TextView) findViewById(R.id.manage_03_13_01_03);
        manage_03_13_01_07 = (TextView) findViewById(R.id.manage_03_13_01_07);
        manage_03_13_01_08 = (EditText) findViewById(R.id.manage_03_13_01_08);

        manage_03_13_01_10 = (EditText) findViewById(R.id.manage_03_13_01_10);
        manage_03_13_01_11 = (EditText) findViewById(R.id.manage_03_13_01_11);

        manage_03_13_01_19 = (TextView) findViewById(R.id.manage_03_13_01_19);

        manage_03_13_01_24 = (CheckBox) findViewById(R.id.manage_03_13_01_24);

        // 到货时间选项 0-4
        manage_03_13_01_22_00 = (CheckBox) findViewById(R.id.manage_03_13_01_22_00);
        manage_03_13_01_22_01 = (CheckBox) findViewById(R.id.manage_03_13_01_22_01);
        manage_03_13_01_22_02 = (CheckBox) findViewById(R.id.manage_03_13_01_22_02);
        manage_03_13_01_22_03 = (CheckBox) findViewById(R.id.manage_03_13_01_22_03);
        manage_03_13_01_22_04 = (CheckBox) findViewById(R.id.manage_03_13_01_22_04);

        // The same two buttons are also kept in fields just below, so their labels and layout can
        // be changed later in this method.
        findViewById(R.id.manage_03_13_01_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_13_01_Delete).setOnClickListener(this);

        manage_03_13_01_Submit = (Button) findViewById(R.id.manage_03_13_01_Submit);
        manage_03_13_01_Delete = (Button) findViewById(R.id.manage_03_13_01_Delete);

        // A zero-size, zero-weight parameter set. Applying it to the delete button, together with
        // INVISIBLE, makes the button take no space in its row.
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
        params00.height = 0;
        params00.width = 0;
        params00.weight = 0;

        MaterialId = Intent00.getStringExtra("MaterialId");
        GoodsInfo = Intent00.getStringArrayExtra("GoodsInfo");

        if (MaterialId != null) {
            // The literal text "null" is treated the same as a missing extra: no fetch, and the
            // delete button is hidden.
            if (!MaterialId.equals("null")) {
                GetMaterialInfo(MaterialId);
                manage_03_13_01_Submit.setText("修改");
            } else {
                manage_03_13_01_Delete.setLayoutParams(params00);
                manage_03_13_01_Delete.setVisibility(View.INVISIBLE);
            }
        } else {
            manage_03_13_01_Delete.setLayoutParams(params00);
            manage_03_13_01_Delete.setVisibility(View.INVISIBLE);
        }

        if (GoodsInfo != null) {
            if (!GoodsInfo.equals("null")) {
                // Putting "null" in the code field makes onSubmit treat this pre-filled form as an
                // add (DataType t02_01_00) and not a modify.
                manage_03_13_01_00.setText("null");

                manage_03_13_01_01.setText(GoodsInfo[0]);
                manage_03_13_01_02.setText(GoodsInfo[1]);
                manage_03_13_01_03.setText(GoodsInfo[2]);
                // GoodsInfo is read at fixed positions 0, 1, 2, 6, 7, 8, 9 and 10, so the array
                // must hold at least 11 entries or an index exception is thrown here.
                manage_03_13_01_07.setText(GoodsInfo[6]);
                manage_03_13_01_08.setText(GoodsInfo[7]);
                manage_03_13_01_19.setText(GoodsInfo[8]);

                // Rebuilds the comma-separated list in GoodsInfo[2] and keeps only entries with
                // exactly five underscore parts, dropping each entry's fourth part. For example,
                // "a_b_c_d_e,x_y" becomes "a_b_c_e", because "x_y" has only two parts.
                String Values = "";
                String[] str00 = GoodsInfo[2].split("\\,");

                for (int i = 0; i < str00.length; i++) {
                    String[] str01 = str00[i].split("\\_");
                    if (str01.length == 5) {
                        if (Values == "") {
                            Values = str01[0] + "_" + str01[1] + "_" + str01[2] + "_" + str01[4];
                        } else {
                            Values = Values + "," + str01[0] + "_" + str01[1] + "_" + str01[2] + "_" + str01[4];
                        }
                    }
                }

                // Replaces the raw GoodsInfo[2] text set a few lines above with the filtered list.
                manage_03_13_01_03.setText(Values);

                GPS = GoodsInfo[9];
                Arrivaltime = GoodsInfo[10];

                // Checks exactly one arrival-time box to match the value. A value outside "0" to
                // "4" leaves all five boxes as the layout left them, while Arrivaltime still holds
                // that value for submission.
                if (Arrivaltime.toString().equals("0")) {
                    manage_03_13_01_22_00.setChecked(true);
                    manage_03_13_01_22_01.setChecked(false);
                    manage_03_13_01_22_02.setChecked(false);
                    manage_03_13_01_22_03.setChecked(false);
                    manage_03_13_01_22_04.setChecked(false);
                } else if (Arrivaltime.toString().equals("1")) {
                    manage_03_13_01_22_00.setChecked(false);
                    manage_03_13_01_22_01.setChecked(true);
                    manage_03_13_01_22_02.setChecked(false);
                    manage_03_13_01_22_03.setChecked(false);
                    manage_03_13_01_22_04.setChecked(false);
                } else if (Arrivaltime.toString().equals("2")) {
                    manage_03_13_01_22_00.setChecked(false);
                    manage_03_13_01_22_01.setChecked(false);
                    manage_03_13_01_22_02.setChecked(true);
                    manage_03_13_01_22_03.setChecked(false);
                    manage_03_13_01_22_04.setChecked(false);
                } else if (Arrivaltime.toString().equals("3")) {
                    manage_03_13_01_22_00.setChecked(false);
                    manage_03_13_01_22_01.setChecked(false);
                    manage_03_13_01_22_02.setChecked(false);
                    manage_03_13_01_22_03.setChecked(true);
                    manage_03_13_01_22_04.setChecked(false);
                } else if (Arrivaltime.toString().equals("4")) {
                    manage_03_13_01_22_00.setChecked(false);
                    manage_03_13_01_22_01.setChecked(false);
                    manage_03_13_01_22_02.setChecked(false);
                    manage_03_13_01_22_03.setChecked(false);
                    manage_03_13_01_22_04.setChecked(true);
                }

                return;
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Only the four menu tabs are matched here. All other ids fall through to onOperation.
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

        // Runs for every click, menu tabs included. onOperation ignores ids other than the two
        // form buttons.
        onOperation(v);
    }

    /**
     * 操作
     *
     * @param v 事件按钮对象
     */
    public void onOperation(View v) {

        switch (v.getId()) {
            case R.id.manage_03_13_01_Submit:
                onSubmit();
                break;
            case R.id.manage_03_13_01_Delete:
                onDelete();
                break;
            default:
                break;
        }

    }

    /**
     * Makes the five arrival-time boxes behave as a single choice. The tapped box is checked, the
     * other four are cleared, and its index is stored in Arrivaltime for onSubmit. Ids other than
     * the five boxes change nothing.
     */
    public void onChoice(View v) {
        switch (v.getId()) {
            case R.id.manage_03_13_01_22_00:
                Arrivaltime = "0";
                manage_03_13_01_22_00.setChecked(true);
                manage_03_13_01_22_01.setChecked(false);
                manage_03_13_01_22_02.setChecked(false);
                manage_03_13_01_22_03.setChecked(false);
                manage_03_13_01_22_04.setChecked(false);
                break;
            case R.id.manage_03_13_01_22_01:
                Arrivaltime = "1";
                manage_03_13_01_22_00.setChecked(false);
                manage_03_13_01_22_01.setChecked(true);
                manage_03_13_01_22_02.setChecked(false);
                manage_03_13_01_22_03.setChecked(false);
                manage_03_13_01_22_04.setChecked(false);
                break;
            case R.id.manage_03_13_01_22_02:
                Arrivaltime = "2";
                manage_03_13_01_22_00.setChecked(false);
                manage_03_13_01_22_01.setChecked(false);
                manage_03_13_01_22_02.setChecked(true);
                manage_03_13_01_22_03.setChecked(false);
                manage_03_13_01_22_04.setChecked(false);
                break;
            case R.id.manage_03_13_01_22_03:
                Arrivaltime = "3";
                manage_03_13_01_22_00.setChecked(false);
                manage_03_13_01_22_01.setChecked(false);
                manage_03_13_01_22_02.setChecked(false);
                manage_03_13_01_22_03.setChecked(true);
                manage_03_13_01_22_04.setChecked(false);
                break;
            case R.id.manage_03_13_01_22_04:
                Arrivaltime = "4";
                manage_03_13_01_22_00.setChecked(false);
                manage_03_13_01_22_01.setChecked(false);
                manage_03_13_01_22_02.setChecked(false);
                manage_03_13_01_22_03.setChecked(false);
                manage_03_13_01_22_04.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 返回登陆
     *
     * @param view 图层
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    /**
     * 保存变更
     */
    public void onSubmit() {
        // An empty code field is first rewritten to "null", so a blank form follows the add path
        // below. That rewritten text is what gets posted as t02000.
        try {
            if (manage_03_13_01_00.getText().toString().equals("")) {
                manage_03_13_01_00.setText("null");
            }

            String Add_Modify = "", Add_Modify_01 = "";

            // Adding needs permission[1] and modifying needs permission[2]. A 0 in the slot shows
            // a denial message and stops before any dialog opens.
            if (manage_03_13_01_00.getText().toString().trim().equals("null")) {
                if (permission[1] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
                Add_Modify = "新增";
            } else {
                if (permission[2] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
                Add_Modify = "修改";
                // Only the modify prompt carries the extra line warning that the item will be
                // taken off shelf and re-reviewed.
                Add_Modify_01 = "\n修改后将被下架，重新审核上架";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定" + Add_Modify + "该商品吗？" + Add_Modify_01);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    String Add_Modify = "";

                    // The add-or-modify choice is made again when the user confirms, from the code
                    // field as it reads at that moment. The outer Add_Modify holds only prompt
                    // text.
                    if (manage_03_13_01_00.getText().toString().trim().equals("null")) {
                        Add_Modify = "t02_01_00";
                    } else {
                        Add_Modify = "t02_03_00";
                    }
                    Asynhttpclient Operation = new Asynhttpclient();

                    StringBuilder paramsList = new StringBuilder();
                    // Builds a raw query string. Fields 02, 07, 08, 10 and 11 go through
                    // manage_03_54_01.encodeParameter, while the others (code, name, list text,
                    // GPS and user) are appended exactly as they are. The t02004 to t02006, t02012
                    // to t02017, t02025 and t02026 slots are always sent as the literal text
                    // "null".
                    paramsList.append("DataType=" + Add_Modify);
                    paramsList.append("&t02000=" + manage_03_13_01_00.getText().toString());
                    paramsList.append("&t02001=" + manage_03_13_01_01.getText().toString());
                    paramsList.append("&t02002=" + manage_03_54_01.encodeParameter(manage_03_13_01_02.getText().toString()));
                    paramsList.append("&t02003=" + manage_03_13_01_03.getText().toString());

                    paramsList.append("&t02004=" + "null");
                    paramsList.append("&t02005=" + "null");
                    paramsList.append("&t02006=" + "null");

                    paramsList.append("&t02007=" + manage_03_54_01.encodeParameter(manage_03_13_01_07.getText().toString()));
                    paramsList.append("&t02008=" + manage_03_54_01.encodeParameter(manage_03_13_01_08.getText().toString()));
                    paramsList.append("&t02009=" + "0");
                    paramsList.append("&t02010=" + manage_03_54_01.encodeParameter(manage_03_13_01_10.getText().toString()));
                    paramsList.append("&t02011=" + manage_03_54_01.encodeParameter(manage_03_13_01_11.getText().toString()));
                    paramsList.append("&t02012=" + "null");
                    paramsList.append("&t02013=" + "null");
                    paramsList.append("&t02014=" + "null");
                    paramsList.append("&t02015=" + "null");
                    paramsList.append("&t02016=" + "null");
                    paramsList.append("&t02017=" + "null");
                    // User slot 4 is sent as the operator, and SystemInfo[1] as t02021. The same
                    // UserInfo[4] appears as t02018 in the delete and fetch requests.
                    paramsList.append("&t02018=" + UserInfo[4]);
                    paramsList.append("&t02019=" + manage_03_13_01_19.getText().toString());
                    paramsList.append("&t02020=" + GPS);
                    paramsList.append("&t02021=" + SystemInfo[1]);
                    paramsList.append("&t02022=" + Arrivaltime);
                    paramsList.append("&t02023=" + "0");
                    // A boolean appended to a string, so the server receives the text "true" or
                    // "false".
                    paramsList.append("&t02024=" + manage_03_13_01_24.isChecked());
                    paramsList.append("&t02025=" + "null");
                    paramsList.append("&t02026=" + "null");

                    Operation.GetInfo(SystemInfo[0] + "dsms", paramsList, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            // Any reply other than the exact text "请求失败" counts as success. For an
                            // add, that reply text is taken as the new record's code.
                            if (!((String) content).equals("请求失败")) {
                                Change = true;
                                if (manage_03_13_01_00.getText().toString().trim().equals("null") || manage_03_13_01_00.getText().toString().trim().equals("")) {
                                    // The new code must be written into the field before onShelf
                                    // runs, because onShelf reads this field to build its t02000
                                    // parameter.
                                    manage_03_13_01_00.setText((String) content);
                                    menu.MessageTxt("新增商品成功!", "系统提醒");
                                    // 在架
                                    onShelf(true);
                                } else {
                                    menu.MessageTxt("修改商品成功!", "系统提醒");
                                }
                                // Result code 31 marks a save. onDelete uses 30 for a removal.
                                Intent Intent00 = new Intent();
                                Intent00.putExtra("Change", true);
                                setResult(31, Intent00);
                                finish();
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

    /**
     * 删除商品
     */
    public void onDelete() {
        try {
            // Deleting needs permission[3]. The check comes before the empty-code check, so a user
            // without this permission never sees the empty-code message.
            if (permission[3] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            // Only an empty field is rejected here. A code of "null", as shown for a pre-filled
            // new record, passes this check and is sent as t02000.
            if (manage_03_13_01_00.getText().toString().equals("")) {
                menu.MessageTxt("商品代码不能为空", "系统提醒");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定删除商品信息吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Asynhttpclient Operation = new Asynhttpclient();

                        StringBuilder paramsList = new StringBuilder();
                        // The delete request carries only the code and the operator (UserInfo[4])
                        // under DataType t02_02_00.
                        paramsList.append("DataType=" + "t02_02_00");
                        paramsList.append("&t02000=" + manage_03_13_01_00.getText().toString());
                        paramsList.append("&t02018=" + UserInfo[4]);

                        Operation.GetInfo(SystemInfo[0] + "dsms", paramsList, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Unlike onSubmit, only the exact reply "成功" counts as success.
                                // Any other text shows "请求失败" and keeps the activity open.
                                if (((String) content).equals("成功")) {
                                    // Runs before finish() while the code field still holds the
                                    // deleted record's code, which onShelf sends with a false
                                    // flag.
                                    onShelf(false); // 下架
                                    menu.MessageTxt("删除商品成功!", "系统提醒");
                                    Intent Intent00 = new Intent();
                                    Intent00.putExtra("Change", true);
                                    setResult(30, Intent00);
                                    finish();
                                } else {
                                    menu.MessageTxt("请求失败", "系统提示");
                                }
                            }

                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("删除商品失败", "系统提醒");
                            }

                        });

                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        } catch (Exception ex) {
            menu.MessageTxt("删除商品错误", "系统提醒");
        }

    }

    /**
     * 获取商品信息
     */
    private void GetMaterialInfo(String MaterialId) {
        Asynhttpclient Operation = new Asynhttpclient();

        StringBuilder paramsList = new StringBuilder();
        paramsList.append("DataType=" + "t02_04_03");
        paramsList.append("&t02000=" + MaterialId);
        paramsList.append("&t02018=" + UserInfo[4]);

        Operation.GetInfo(SystemInfo[0] + "dsms", paramsList, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                if (((String) content).equals("无数据")) {
                    menu.MessageTxt("请求失败", "系统提示");
                    return;
                }

                if (((String) content).equals("请求失败")) {
                    menu.MessageTxt("请求失败", "系统提示");
                } else {
                    // String.split drops trailing empty fields, so a record whose last fields are
                    // blank yields fewer than 27 parts and is rejected by the length check.
                    String[] str00 = ((String) content).split("\\|");
                    if (str00.length == 27) {
                        // Arrival time comes from field 22 and GPS from field 20. These fields are
                        // not shown on the form but are kept for the next submit.
                        Arrivaltime = str00[22];

                        GPS = str00[20];

                        manage_03_13_01_00.setText(str00[0]);
                        manage_03_13_01_01.setText(str00[1]);
                        manage_03_13_01_02.setText(str00[2]);

                        // Keeps only the entries of field 3 that have exactly four underscore
                        // parts, and rejoins them unchanged with commas. For example, "a_b_c_d,x"
                        // becomes "a_b_c_d".
                        String Values = "";
                        String[] str01 = str00[3].split("\\,");

                        for (int i = 0; i < str01.length; i++) {
                            String[] str02 = str01[i].split("\\_");
                            if (str02.length == 4) {
                                if (Values == "") {
                                    Values = str02[0] + "_" + str02[1] + "_" + str02[2] + "_" + str02[3];
                                } else {
                                    Values = Values + "," + str02[0] + "_" + str02[1] + "_" + str02[2] + "_" + str02[3];
                                }
                            }
                        }

                        manage_03_13_01_03.setText(Values);

                        manage_03_13_01_07.setText(str00[7]);
                        manage_03_13_01_08.setText(str00[8]);

                        manage_03_13_01_10.setText(str00[10]);
                        manage_03_13_01_11.setText(str00[11]);

                        manage_03_13_01_19.setText(str00[19]);

                        // The box is cleared only when field 24 is exactly "false". Any other
                        // text, including an empty one, checks it.
                        if (str00[24].toString().equals("false")) manage_03_13_01_24.setChecked(false);
                        else manage_03_13_01_24.setChecked(true);

                        // Field 22 sets the arrival-time boxes in the same way as initialization
                        // does for GoodsInfo[10]. A value outside "0" to "4" leaves the boxes
                        // unchanged.
                        if (str00[22].toString().equals("0")) {
                            manage_03_13_01_22_00.setChecked(true);
                            manage_03_13_01_22_01.setChecked(false);
                            manage_03_13_01_22_02.setChecked(false);
                            manage_03_13_01_22_03.setChecked(false);
                            manage_03_13_01_22_04.setChecked(false);
                        } else if (str00[22].toString().equals("1")) {
                            manage_03_13_01_22_00.setChecked(false);
                            manage_03_13_01_22_01.setChecked(true);
                            manage_03_13_01_22_02.setChecked(false);
                            manage_03_13_01_22_03.setChecked(false);
                            manage_03_13_01_22_04.setChecked(false);
                        } else if (str00[22].toString().equals("2")) {
                            manage_03_13_01_22_00.setChecked(false);
                            manage_03_13_01_22_01.setChecked(false);
                            manage_03_13_01_22_02.setChecked(true);
                            manage_03_13_01_22_03.setChecked(false);
                            manage_03_13_01_22_04.setChecked(false);
                        } else if (str00[22].toString().equals("3")) {
                            manage_03_13_01_22_00.setChecked(false);
                            manage_03_13_01_22_01.setChecked(false);
                            manage_03_13_01_22_02.setChecked(false);
                            manage_03_13_01_22_03.setChecked(true);
                            manage_03_13_01_22_04.setChecked(false);
                        } else if (str00[22].toString().equals("4")) {
                            manage_03_13_01_22_00.setChecked(false);
                            manage_03_13_01_22_01.setChecked(false);
                            manage_03_13_01_22_02.setChecked(false);
                            manage_03_13_01_22_03.setChecked(false);
                            manage_03_13_01_22_04.setChecked(true);
                        }
                    } else {
                        menu.MessageTxt("请求失败", "系统提示");
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * 上架/下架
     */
    public void onShelf(boolean Shelf) {
        try {
            Asynhttpclient Operation = new Asynhttpclient();

            StringBuilder paramsList = new StringBuilder();
            paramsList.append("DataType=" + "t02_03_01");
            paramsList.append("&t02000=" + manage_03_13_01_00.getText().toString());
            // In this request t02018 holds the shelf flag and t02020 the user. The submit and
            // delete requests use these two slot names differently.
            paramsList.append("&t02018=" + Shelf);
            paramsList.append("&t02020=" + UserInfo[4]);

            // This request goes to SystemInfo[1] + "dsmc"; t02000 carries the text of
            // manage_03_13_01_00, t02018 carries the shelf flag and t02020 the user.
            Operation.GetInfo(SystemInfo[1] + "dsmc", paramsList, new MyHandler() {
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                }

                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                }
            });
        } catch (Exception e) {
        }
    }

    public void Steps_manage() {
    }

}
