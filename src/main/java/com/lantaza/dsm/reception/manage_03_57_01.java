/*
 * Screen for one route record: it loads the record by id from the server, lets the user add or
 * modify its name and responsible employee, toggle its approved flag, delete it, list the route's
 * customers and change one customer's serial value, and pick the employee from a server list. The
 * shared field manage_03_57_01_00 carries the record id through every request, with "null" (or "")
 * meaning not yet saved. GetMaterialInfo is the refresh path: a successful save, approval toggle
 * or exchange calls it, and it in turn reloads the customer list. Successful writes set Change,
 * which the back key returns to the caller as result 0x11. When started with a teaching-mode id,
 * the page is wrapped in a tutorial container whose Next button walks through the steps in
 * Steps_01.
 */
package com.lantaza.dsm.reception;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
 * Single activity that is both the bottom-menu click target and the handler for every button on
 * the form; all request parameters read element 4 of UserInfo and build URLs from SystemInfo.
 */
public class manage_03_57_01 extends ActionBarActivity implements OnClickListener {
    /**
     * Passed to menu.onClick_toALL as the current tab name together with the tab that was tapped.
     */
    String thisclass = "管理";
    Intent Intent00;
    String[] UserInfo;
    String[] SystemInfo;
    int[] permission;
    menu menu;
    /**
     * Becomes true after a successful add, modify, approval toggle or exchange; the back key only
     * sets a result when it is true.
     */
    boolean Change = false;

    /**
     * Record id; "" or "null" means unsaved, and onSubmit turns "" into "null" before deciding
     * between add and modify. After a successful add it is replaced by the server's reply string.
     */
    String manage_03_57_01_00 = "";
    EditText manage_03_57_01_01;
    /**
     * Approval flag parsed from field 2 of the loaded record; it decides whether the form is
     * locked and whether the examine button reads "审核" or "反审核".
     */
    boolean manage_03_57_01_02 = false;
    String manage_03_57_01_03 = "";
    /**
     * Id of the chosen responsible employee, sent as t21004; the picker sets it to the literal
     * "null" when "不选择" is tapped.
     */
    String manage_03_57_01_04 = "";
    /**
     * Shows the chosen employee's name (sent as t21005) and, when clicked with permission[10]
     * nonzero, opens the employee picker.
     */
    TextView manage_03_57_01_05;

    Button manage_03_57_01_submit;
    Button manage_03_57_01_delete;
    Button manage_03_57_01_examine;
    /**
     * Original layout params of the delete button, kept so the button can be restored after being
     * collapsed with zero-size params for unsaved records.
     */
    ViewGroup.LayoutParams manage_03_57_01_delete_params;

    /**
     * Marker shown only while the loaded record is approved.
     */
    LinearLayout manage_03_57_01_Approved;

    /**
     * Filled with one row per customer on the route by Get_main_Customer_list.
     */
    LinearLayout manage_03_57_01_Customer_List;

    /**
     * Exchange overlay opened by tapping a customer name; the two TextViews hold the customer id
     * and name and the EditText holds the editable new value.
     */
    LinearLayout manage_03_57_01_Customer;
    TextView manage_03_57_01_Customer_00;
    TextView manage_03_57_01_Customer_01;
    EditText manage_03_57_01_Customer_22;

    /**
     * Value of the tapped customer's field 2 before editing; Exchange sends it alongside the
     * edited value from manage_03_57_01_Customer_22.
     */
    String SerialNumber;

    /**
     * Employee picker list and the overlay containing it.
     */
    LinearLayout manage_03_57_01_UserInfo_List;
    LinearLayout manage_03_57_01_UserInfo;

    // 教程模式
    FrameLayout teachingmode_main;
    /**
     * Views of the tutorial container; they stay null in normal mode, so Steps_01 only works when
     * the activity was started in teaching mode.
     */
    LinearLayout teachingmode_include;
    TextView teachingmode_hand;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    /**
     * Index of the next tutorial step (0 to 5); each step's completion callback increments it.
     */
    int Steps = 0;
    /**
     * Re-entrance guard: set while a step's animation runs, so extra Next presses are ignored
     * until the callback clears it.
     */
    boolean Stepsing = false;
    /**
     * Read from the intent extra with default 0; any value other than Machine_Teach_ID.Normal
     * selects the tutorial layout.
     */
    int TeachingModeId = 0;
    Machine_Teach machine_teach;

    /**
     * The UserInfo, SystemInfo and permission extras are used without null checks throughout the
     * class, so the starting intent must supply all three.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        // A single menu instance serves both the tab clicks and every message box on this screen.
        menu = new menu(this, SystemInfo, UserInfo, permission);

        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

        // In teaching mode the form is inflated inside the tutorial container, so the same
        // findViewById calls in initialization still find its views in the activity hierarchy;
        // only the normal branch sets the highlighted background on the third menu tab.
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);

            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
            // Each Next press advances the tutorial by at most one step through Steps_manage.
            teachingmode_Next.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });

            // 将页面布局填充到教程容器中
            teachingmode_include.removeAllViews();
            // Inflated with attachToRoot false so the parent only supplies layout params and
            // addView attaches the single child after the container was cleared.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_57_01, teachingmode_include,
                    false));

            // Gets the hand pointer, Next button and message view it animates in each step.
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_03_57_01);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

        // Must run after setContentView, because it looks up the form's views and also reads the
        // MaterialId extra from Intent00.
        initialization();
        // Menu tabs share this activity as listener; onClick routes them to menu.onClick_toALL.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

    }

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and attaches a result only when something was saved; the method
        // returns false for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Change) {
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                // Result code 0x11 (17) carries Change=true to the caller.
                setResult(0x11, Intent00);

            }
            finish();
        }
        return false;
    }

    /**
     * Binds views and listeners, then decides between a new record and loading an existing one
     * from the MaterialId extra.
     */
    public void initialization() {
        manage_03_57_01_submit = (Button) findViewById(R.id.manage_03_57_01_submit);
        manage_03_57_01_delete = (Button) findViewById(R.id.manage_03_57_01_delete);
        manage_03_57_01_examine = (Button) findViewById(R.id.manage_03_57_01_examine);

        manage_03_57_01_01 = (EditText) findViewById(R.id.manage_03_57_01_01);
        manage_03_57_01_05 = (TextView) findViewById(R.id.manage_03_57_01_05);

        manage_03_57_01_Approved = (LinearLayout) findViewById(R.id.manage_03_57_01_Approved);

        findViewById(R.id.manage_03_57_01_submit).setOnClickListener(this);
        findViewById(R.id.manage_03_57_01_delete).setOnClickListener(this);
        findViewById(R.id.manage_03_57_01_examine).setOnClickListener(this);
        findViewById(R.id.manage_03_57_01_05).setOnClickListener(this);

        // Stays disabled until GetMaterialInfo has parsed a record, so approval can't be toggled
        // on an unsaved route.
        manage_03_57_01_examine.setEnabled(false);
        manage_03_57_01_examine.setText("审核");

        // 客户列表
        manage_03_57_01_Customer_List = (LinearLayout) findViewById(R.id.manage_03_57_01_Customer_List);

        // 交换
        manage_03_57_01_Customer = (LinearLayout) findViewById(R.id.manage_03_57_01_Customer);
        findViewById(R.id.manage_03_57_01_Customer_Close).setOnClickListener(this);
        findViewById(R.id.manage_03_57_01_Customer_exchange).setOnClickListener(this);
        manage_03_57_01_Customer_00 = (TextView) findViewById(R.id.manage_03_57_01_Customer_00);
        manage_03_57_01_Customer_01 = (TextView) findViewById(R.id.manage_03_57_01_Customer_01);
        manage_03_57_01_Customer_22 = (EditText) findViewById(R.id.manage_03_57_01_Customer_22);

        manage_03_57_01_UserInfo_List = (LinearLayout) findViewById(R.id.manage_03_57_01_UserInfo_List);
        manage_03_57_01_UserInfo = (LinearLayout) findViewById(R.id.manage_03_57_01_UserInfo);
        findViewById(R.id.manage_03_57_01_UserInfo_Close).setOnClickListener(this);

        // Zero width, height and weight make the delete button take no space in its row; INVISIBLE
        // alone would still reserve its slot.
        manage_03_57_01_delete_params = manage_03_57_01_delete.getLayoutParams();
        LayoutParams params00 = new LayoutParams(0, 0);
        params00.height = 0;
        params00.width = 0;
        params00.weight = 0;

        // Absent extra or the literal "null" means a new route: delete is collapsed and the id
        // stays ""; any other value loads the record and relabels submit to "修改".
        if (Intent00.getStringExtra("MaterialId") != null) {
            manage_03_57_01_00 = Intent00.getStringExtra("MaterialId");
            if (!manage_03_57_01_00.equals("null")) {
                GetMaterialInfo(manage_03_57_01_00);
                manage_03_57_01_submit.setText("修改");
            } else {
                manage_03_57_01_delete.setLayoutParams(params00);
                manage_03_57_01_delete.setVisibility(View.INVISIBLE);
            }
        } else {
            manage_03_57_01_delete.setLayoutParams(params00);
            manage_03_57_01_delete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click passes through both switches; menu tab ids fall to onOperation's switch too,
        // where they match no case.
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

    public void onOperation(View v) {
        switch (v.getId()) {
        case R.id.manage_03_57_01_examine:
            onExamine();
            break;
        case R.id.manage_03_57_01_submit:
            onSubmit();
            break;
        case R.id.manage_03_57_01_delete:
            onDelete();
            break;
        case R.id.manage_03_57_01_05:
            // With permission[10] zero the click does nothing; otherwise the overlay opens and the
            // list is fetched fresh each time.
            if (permission[10] != 0) {
                manage_03_57_01_UserInfo.setVisibility(View.VISIBLE);
                Get_main_list();
            }

            break;
        case R.id.manage_03_57_01_Customer_Close:
            manage_03_57_01_Customer.setVisibility(View.INVISIBLE);
            break;
        case R.id.manage_03_57_01_Customer_exchange:
            // Sends customer id (shown in Customer_00, taken from the row's tag), the route id,
            // the original value kept in SerialNumber and the edited value.
            Exchange(manage_03_57_01_Customer_00.getText().toString(), manage_03_57_01_00, SerialNumber,
                    manage_03_57_01_Customer_22.getText().toString());
            break;
        case R.id.manage_03_57_01_UserInfo_Close:
            manage_03_57_01_UserInfo.setVisibility(View.INVISIBLE);
            break;
        }
    }

    public void onClick_toLogon_00(View view) {
        finish();
    }

    /**
     * Chooses add or modify from the id, checks the matching permission, requires a name, then
     * asks for confirmation before sending; exceptions raised while building the dialog show a
     * generic message.
     */
    public void onSubmit() {
        try {
            String Add_Modify;

            // Example: id "" becomes "null", so the add branch runs, permission[153] is checked
            // and the confirmed request uses DataType t21_01_00 with t21000=null.
            if (manage_03_57_01_00.equals("")) {
                manage_03_57_01_00 = "null";
            }
            if (manage_03_57_01_00.equals("null")) {
                Add_Modify = "新增";
                if (permission[153] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            } else {
                Add_Modify = "修改";
                if (permission[154] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            }

            // Only an empty name is rejected; whitespace passes.
            if (manage_03_57_01_01.getText().toString().equals("")) {
                menu.MessageTxt("路线名称不能为空", "提示");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定" + Add_Modify + "该路线吗？");
                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String Add_Modify;
                        // The DataType is decided again when the button is pressed, from the id at
                        // that moment.
                        if (manage_03_57_01_00.equals("null")) {
                            Add_Modify = "t21_01_00";
                        } else {
                            Add_Modify = "t21_03_00";
                        }
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        // The approval flag is appended as "true" or "false"; t21004 is the
                        // employee id, t21005 the displayed name, and the values are appended as
                        // typed.
                        parameters.append("DataType=").append(Add_Modify).append("&t21000=").append(manage_03_57_01_00)
                                .append("&t21001=").append(manage_03_57_01_01.getText().toString()).append("&t21002=")
                                .append(manage_03_57_01_02).append("&t21004=").append(manage_03_57_01_04)
                                .append("&t21005=").append(manage_03_57_01_05.getText().toString()).append("&t21003=")
                                .append(UserInfo[4]);

                        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);

                                String str00 = (String) content;

                                // Any reply except "请求失败" counts as success; on an add the whole
                                // reply string becomes the new record id.
                                if (!str00.equals("请求失败")) {
                                    Change = true;

                                    if (manage_03_57_01_00.equals("null")) {
                                        manage_03_57_01_00 = str00;
                                        manage_03_57_01_submit.setText("修改");
                                        // Restores the delete button collapsed in initialization,
                                        // now that the record exists.
                                        manage_03_57_01_delete.setLayoutParams(manage_03_57_01_delete_params);
                                        manage_03_57_01_delete.setVisibility(View.VISIBLE);
                                        menu.MessageTxt("新增路线成功!", "系统提醒");
                                    } else {
                                        menu.MessageTxt("修改路线成功!", "系统提醒");
                                    }
                                    // Reloads from the server so the form, approval state and
                                    // customer list reflect what was stored.
                                    GetMaterialInfo(manage_03_57_01_00);
                                } else {
                                    menu.MessageTxt("操作失败", "系统提醒");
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
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }

    /**
     * Confirms, then sends the opposite of the current approval flag; the new state is taken from
     * the reload, not flipped locally.
     */
    public void onExamine() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定执行吗？");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    boolean newmanage_03_57_01_02;
                    // Example: a loaded flag of false sends t21002=true; true sends false.
                    if (manage_03_57_01_02 == false) {
                        newmanage_03_57_01_02 = true;
                    } else {
                        newmanage_03_57_01_02 = false;
                    }
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("t21_03_01").append("&t21000=").append(manage_03_57_01_00)
                            .append("&t21002=").append(newmanage_03_57_01_02).append("&t21003=").append(UserInfo[4]);
                    client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00 = (String) content;
                            if (!str00.equals("请求失败")) {
                                Change = true;
                                // GetMaterialInfo re-reads the flag, so the examine label and
                                // locked controls follow the server's answer.
                                GetMaterialInfo(manage_03_57_01_00);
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
     * Checks permission[155] and a non-empty id, then deletes after confirmation; only "" is
     * rejected here, while unsaved records have the button collapsed and hidden instead.
     */
    public void onDelete() {

        try {
            if (permission[155] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
            } else if (manage_03_57_01_00.equals("")) {
                menu.MessageTxt("路线ID不能为空", "系统提醒");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定删除路线信息吗？");
                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Asynhttpclient client = new Asynhttpclient();

                        StringBuilder parameters = new StringBuilder();
                        // Sends the id under MaterialId and element 4 of UserInfo under CompanyId.
                        parameters.append("DataType=").append("t21_02_00").append("&MaterialId=")
                                .append(manage_03_57_01_00).append("&CompanyId=").append(UserInfo[4]);

                        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);

                                String str00 = (String) content;

                                // "成功" returns Change=true with result 0x11 and closes the screen;
                                // "请求失败" reports failure; any other reply is shown as the name of
                                // whatever still uses the route ("被…占用").
                                if (str00.equals("成功")) {
                                    menu.MessageTxt("删除路线成功!", "系统提醒");
                                    Intent Intent00 = new Intent();
                                    Intent00.putExtra("Change", true);
                                    setResult(0x11, Intent00);

                                    finish();

                                } else if (str00.equals("请求失败")) {
                                    menu.MessageTxt("请求失败", "系统提示");
                                } else {
                                    menu.MessageTxt("被" + str00 + "占用", "系统提示");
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
        } catch (Exception e) {
            menu.MessageTxt("删除路线错误", "系统提醒");
        }
    }

    /**
     * The reply must be exactly six '|' separated fields: 0 id, 1 name, 2 approval flag, 4
     * employee id, 5 employee name; field 3 is not read. Example "12|R1|true|x|7|E7" sets id 12,
     * name R1, employee 7 shown as E7, and locks the form.
     */
    private void GetMaterialInfo(String MaterialId) {
        Asynhttpclient client = new Asynhttpclient();

        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t21_04_00").append("&MaterialId=").append(MaterialId)
                .append("&CompanyId=").append(UserInfo[4]);

        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00 = (String) content;

                if (str00.equals("无数据") || str00.equals("请求失败")) {
                    menu.MessageTxt("请求失败", "系统提示");
                } else {
                    // String.split drops trailing empty strings, so a record whose last fields are
                    // empty yields fewer than six parts and is reported as a failed request.
                    String[] str01 = str00.split("\\|");
                    if (str01.length != 6) {
                        menu.MessageTxt("请求失败", "系统提示");
                    } else {
                        manage_03_57_01_00 = str01[0];
                        manage_03_57_01_01.setText(str01[1]);
                        manage_03_57_01_04 = str01[4];
                        manage_03_57_01_05.setText(str01[5]);

                        // Anything other than "true" (case ignored) is treated as not approved.
                        manage_03_57_01_02 = Boolean.parseBoolean(str01[2]);

                        manage_03_57_01_examine.setEnabled(true);

                        // An approved route locks submit, delete, name and employee; examine stays
                        // enabled with the "反审核" label so the approval can be reverted.
                        if (manage_03_57_01_02) {
                            manage_03_57_01_submit.setEnabled(false);
                            manage_03_57_01_examine.setText("反审核");
                            manage_03_57_01_delete.setEnabled(false);
                            manage_03_57_01_01.setEnabled(false);
                            manage_03_57_01_05.setEnabled(false);

                            manage_03_57_01_Approved.setVisibility(View.VISIBLE);
                        } else {
                            manage_03_57_01_submit.setEnabled(true);
                            manage_03_57_01_examine.setText("审核");
                            manage_03_57_01_delete.setEnabled(true);
                            manage_03_57_01_01.setEnabled(true);
                            manage_03_57_01_05.setEnabled(true);

                            manage_03_57_01_Approved.setVisibility(View.INVISIBLE);
                        }

                        // Must follow setText on the name field, because the customer query uses
                        // that text as VisitRoute.
                        Get_main_Customer_list();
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
     * Clears the list first so rows from an earlier load never remain, then rebuilds it from rows
     * split on "<huanhang>" with '|' separated fields.
     */
    private void Get_main_Customer_list() {
        manage_03_57_01_Customer_List.removeAllViews();

        Asynhttpclient client = new Asynhttpclient();

        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t01_04_05").append("&VisitRoute=")
                .append(manage_03_57_01_01.getText().toString()).append("&CompanyId=").append(UserInfo[4]);

        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00 = (String) content;

                // "无数据" and "请求失败" leave the list empty without a message.
                if (!str00.equals("无数据") && !str00.equals("请求失败")) {

                    String[] str01 = str00.split("<huanhang>");

                    // An empty reply would split into one empty row; this check skips it.
                    if (str00.length() > 0) {

                        for (int i0 = 0; i0 < str01.length; i0++) {
                            // Each row needs at least three fields: field 2 is shown first, field
                            // 1 is the clickable name, field 0 is stored as its tag.
                            final String[] str02 = str01[i0].split("\\|");
                            @SuppressWarnings("deprecation")
                            LinearLayout ly00 = new LinearLayout(manage_03_57_01.this);
                            LayoutParams paramsmain = new LayoutParams(0, 0);
                            paramsmain.width = LayoutParams.MATCH_PARENT;
                            paramsmain.height = LayoutParams.WRAP_CONTENT;
                            ly00.setOrientation(LinearLayout.HORIZONTAL);
                            ly00.setLayoutParams(paramsmain);
                            ly00.setBackgroundColor(Color.rgb(255, 255, 255));

                            TextView ibtnAdd1 = new TextView(manage_03_57_01.this);
                            LayoutParams paramstv1 = new LayoutParams(0, 0);
                            paramstv1.width = LayoutParams.WRAP_CONTENT;
                            paramstv1.height = 80;
                            paramstv1.leftMargin = 20;
                            ibtnAdd1.setLayoutParams(paramstv1);
                            ibtnAdd1.setId(i0);
                            ibtnAdd1.setText(str02[2]);
                            ibtnAdd1.setTextSize(12);
                            ibtnAdd1.setGravity(Gravity.CENTER_VERTICAL);
                            ibtnAdd1.setTextColor(Color.rgb(46, 137, 219));
                            ly00.addView(ibtnAdd1);

                            @SuppressWarnings("deprecation")
                            final TextView ibtnAdd2 = new TextView(manage_03_57_01.this);
                            LayoutParams paramstv2 = new LayoutParams(0, 0);
                            paramstv2.width = LayoutParams.WRAP_CONTENT;
                            paramstv2.height = 80;
                            paramstv2.leftMargin = 20;
                            ibtnAdd2.setLayoutParams(paramstv2);
                            ibtnAdd2.setId(i0 + 100);
                            ibtnAdd2.setText(str02[1]);
                            ibtnAdd2.setTextSize(12);
                            ibtnAdd2.setGravity(Gravity.CENTER_VERTICAL);
                            ibtnAdd2.setTag(str02[0]);
                            ibtnAdd2.setTextColor(Color.rgb(46, 137, 219));
                            // Opens the exchange overlay prefilled with the customer id, name and
                            // current field-2 value; SerialNumber keeps that original value so
                            // Exchange can send both old and new.
                            ibtnAdd2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    manage_03_57_01_Customer.setVisibility(View.VISIBLE);
                                    manage_03_57_01_Customer_00.setText(ibtnAdd2.getTag().toString());
                                    manage_03_57_01_Customer_01.setText(ibtnAdd2.getText().toString());
                                    manage_03_57_01_Customer_22.setText(str02[2]);
                                    SerialNumber = str02[2];
                                }
                            });
                            ly00.addView(ibtnAdd2);

                            manage_03_57_01_Customer_List.addView(ly00);
                        }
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
     * Posts the customer id, route id, old value and new value under the t01 keys; only the reply
     * "成功" closes the overlay and reloads the record, while any other reply or failure leaves the
     * overlay open with no message.
     */
    public void Exchange(String t01000, String t01012, String t010220, String t010221) {
        Asynhttpclient client = new Asynhttpclient();

        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t01_03_03").append("&t01000=").append(t01000).append("&t01012=")
                .append(t01012).append("&t010160=").append(t010220).append("&t010161=").append(t010221)
                .append("&t01017=").append(UserInfo[4]);

        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str = (String) content;
                if (str.equals("成功")) {
                    manage_03_57_01_Customer.setVisibility(View.INVISIBLE);

                    GetMaterialInfo(manage_03_57_01_00);
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
            }
        });
    }

    /**
     * Unlike the other requests it goes to SystemInfo[0] + "dsms"; it lists employees and appends
     * a "不选择" entry so the choice can be cleared.
     */
    private void Get_main_list() {
        manage_03_57_01_UserInfo_List.removeAllViews();

        Asynhttpclient client = new Asynhttpclient();

        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t00_04_02").append("&CompanyId=").append(UserInfo[4]);

        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00 = (String) content;

                if (!str00.equals("无数据") && !str00.equals("请求失败")) {

                    String[] str01 = str00.split("<huanhang>");

                    // Example: a reply of two rows gives str03 of length 3, with the two rows
                    // copied and "null|不选择" placed last.
                    if (str00.length() > 0) {

                        final String[] str03 = new String[str01.length + 1];

                        for (int i0 = 0; i0 < str03.length - 1; i0++) {
                            str03[i0] = str01[i0];
                        }

                        str03[str01.length] = "null|不选择";

                        for (int i = 0; i < str03.length; i++) {
                            // Each row needs at least two fields: field 1 is shown, field 0 is
                            // kept as the tag holding the employee id.
                            final String[] str02 = str03[i].split("\\|");

                            final TextView ibtnAdd1 = new TextView(manage_03_57_01.this);

                            final TextView ibtnAdd2 = new TextView(manage_03_57_01.this);
                            ibtnAdd2.setWidth(FlieSever.dip2px(manage_03_57_01.this, 300));
                            ibtnAdd2.setHeight(FlieSever.dip2px(manage_03_57_01.this, 1));
                            ibtnAdd2.setBackgroundColor(Color.GRAY);

                            ibtnAdd1.setId(i);
                            ibtnAdd1.setText(str02[1]);
                            ibtnAdd1.setWidth(150);
                            ibtnAdd1.setHeight(80);
                            ibtnAdd1.setTextSize(12);
                            ibtnAdd1.setGravity(Gravity.CENTER_VERTICAL);
                            ibtnAdd1.setTag(str02[0]);
                            ibtnAdd1.setTextColor(Color.rgb(46, 137, 219));

                            ibtnAdd1.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The match is on the displayed text, so tapping any entry
                                    // shown as "不选择" clears the choice.
                                    if (ibtnAdd1.getText().toString().equals("不选择")) {
                                        // Clearing stores the literal "null" both as the id and as
                                        // the shown name, and onSubmit sends those values.
                                        manage_03_57_01_04 = "null";
                                        manage_03_57_01_05.setText("null");
                                    } else {
                                        manage_03_57_01_04 = ibtnAdd1.getTag().toString();
                                        manage_03_57_01_05.setText(ibtnAdd1.getText().toString());
                                    }

                                    // The overlay closes after any choice; the values are only
                                    // sent on the next submit.
                                    manage_03_57_01_UserInfo.setVisibility(View.INVISIBLE);
                                }
                            });

                            manage_03_57_01_UserInfo_List.addView(ibtnAdd1);
                            manage_03_57_01_UserInfo_List.addView(ibtnAdd2);
                        }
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

    // 教程模式
    public void Steps_manage() {

        // Only the add-route tutorial has steps; for other teaching ids the Next button does
        // nothing.
        if (TeachingModeId == Machine_Teach_ID.AddVisitRoutes) {
            Steps_01();
        }
    }

    // 新增路线教程步骤
    @SuppressWarnings("deprecation")
    @SuppressLint("ResourceAsColor")
    public void Steps_01() {
        // Steps run in order 0 to 5, one per Next press: name, employee field, first picker entry,
        // submit, examine, then finish; each animation callback clears Stepsing and advances
        // Steps.
        try {
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                case 0:
                    teachingmode_msg.setText("输入路线名称");
                    machine_teach.setViewAnimation(manage_03_57_01_01, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            // After the animation the sample name is filled in so the later submit
                            // has a non-empty name.
                            manage_03_57_01_01.setText("县城");
                            Stepsing = false;
                            Steps++;
                        }
                    });
                    break;
                case 1:
                    teachingmode_msg.setText("选择负责员工");
                    machine_teach.setViewAnimation(manage_03_57_01_05, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing = false;
                            Steps++;
                        }
                    });
                    break;
                case 2:
                    teachingmode_msg.setText("选择负责员工");
                    // Step 2 only has something to point at if the picker was opened and its reply
                    // has arrived; otherwise the overlay is hidden and the step is skipped.
                    if (manage_03_57_01_UserInfo_List.getChildCount() > 0) {
                        machine_teach.setViewAnimation(manage_03_57_01_UserInfo_List.getChildAt(0), 3, true, 0, 0, false,
                                new Machine_Teach_Handler() {
                                    @Override
                                    public void onSuccess(Object content) {
                                        super.onSuccess(content);
                                        Stepsing = false;
                                        Steps++;
                                    }
                                });
                    } else {
                        manage_03_57_01_UserInfo.setVisibility(View.INVISIBLE);
                        Stepsing = false;
                        Steps++;
                    }

                    break;
                case 3:
                    teachingmode_msg.setText("点击提交按钮");
                    machine_teach.setViewAnimation(manage_03_57_01_submit, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            Stepsing = false;
                            Steps++;
                        }
                    });
                    break;

                case 4:

                    // The examine step needs a saved record; if the id is still null, "null" or
                    // "", Steps jumps to 5 so the next press closes the screen.
                    if (manage_03_57_01_00 != null && !manage_03_57_01_00.equals("null") && !manage_03_57_01_00.equals("")) {
                        teachingmode_msg.setText("点击审核按钮");
                        machine_teach.setViewAnimation(manage_03_57_01_examine, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Relabels Next so the press that reaches step 5 reads as
                                // completion.
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                    } else {
                        teachingmode_msg.setText("未保存,教程模式将中断");
                        Stepsing = false;
                        Steps = 5;
                    }
                    break;

                case 5:

                    // Finishing here sets no result, even if Change is true.
                    finish();

                    break;
                }
            }
        } catch (Exception ex) {
            // Any exception raised while running a step is shown as its message.
            menu.MessageTxt(ex.getMessage(), "提示");
        }
    }
}
