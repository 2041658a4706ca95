/*
 * Shows a form for creating, editing, approving and deleting one record made of a name and an
 * approval flag, scoped to the company id in UserInfo[4]. onCreate picks either the plain layout
 * or a tutorial wrapper around the same form, then initialization wires the buttons and, when a
 * usable MaterialId extra arrives, loads the record through GetMaterialInfo. Submit, approve and
 * delete each confirm in a dialog, send a query string with a DataType code to SystemInfo[1] +
 * "dsmc", and on success either reload through GetMaterialInfo or close. All of them share
 * manage_03_56_01_00 as the record id, where "null" marks a record not yet saved.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

public class manage_03_56_01 extends ActionBarActivity implements View.OnClickListener {

    //页面变量
    Intent Intent00; //传值用传送门
    /**
     * Extras from the caller, read once in onCreate; UserInfo[4] and SystemInfo[1] are indexed
     * directly by every request, so both arrays must reach at least those lengths.
     */
    String[] UserInfo; //用户信息
    String[] SystemInfo;
    /**
     * Indexed by fixed slots in this class: 35 gates adding, 36 gates editing and 37 gates
     * deleting; a value of 0 refuses the action.
     */
    int[] permission; //权限
    /**
     * Helper built from the three extras; used here for message dialogs and for bottom-bar
     * navigation.
     */
    menu menu;
    /**
     * Passed to menu.onClick_toALL as the section the user is currently in.
     */
    String thisclass = "管理";
    Button manage_03_56_01_Submit;
    Button manage_03_56_01_Delete;
    Button manage_03_56_01_examine;
    EditText manage_03_56_01_01;
    LinearLayout manage_03_56_01_Approved;

    /**
     * Set once any server write succeeds; the back key then returns result code 20 so the caller
     * knows to refresh.
     */
    boolean Change = false;
    /**
     * Record id: "" or "null" means unsaved; replaced by the server reply after an add and by the
     * first field of every GetMaterialInfo reply.
     */
    String manage_03_56_01_00 = "";
    /**
     * Approval state from the third reply field; onExamine sends its inverse to toggle it.
     */
    boolean manage_03_56_01_02 = false;
    String manage_03_56_01_03 = "";


    /************************************* 教程模式 ********************************************/
    LinearLayout teachingmode_include;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    /**
     * Only created in the tutorial branch of onCreate, so the Steps_ methods depend on that branch
     * having run.
     */
    Machine_Teach machine_teach;
    /**
     * Tutorial position 0 to 3; each step's animation callback advances it, and step 2 can jump
     * straight to 3.
     */
    int Steps = 0; //步骤
    /**
     * Guard that ignores taps on Next while a step's animation is still running, so one tap cannot
     * start two steps.
     */
    boolean Stepsing = false; //是否在执行
    /**
     * Defaults to 0 when the extra is missing.
     */
    int TeachingModeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取传过来的值
        Intent00 = getIntent();
        // Extras are read before menu is built because its constructor takes all three.
        UserInfo = Intent00.getStringArrayExtra("UserInfo"); //用户信息
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo"); //系统配置
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);

        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        //teachingmode
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            // Tutorial branch: the form layout is inflated into teachingmode_include, so the later
            // findViewById calls still reach the form views inside the wrapper.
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
            // Clears whatever the wrapper layout placed in the container before the form is added,
            // leaving the form as its only child.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_56_01, teachingmode_include, false));
            // Drives the pointing hand, Next button and message text used by Steps_01.
            machine_teach = new Machine_Teach(manage_03_56_01.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            // Plain branch: uses the form directly and highlights the management icon in the
            // bottom bar.
            setContentView(R.layout.manage_03_56_01);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }
        //初始布局
        initialization();

        // These four ids are looked up after either layout is set, so both branches must expose
        // them; all four route into onClick below.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; setResult is called only when Change is true, so an
        // untouched screen returns without result data.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Change) {
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                setResult(20, Intent00);
            }
            finish();
        }
        return false;
    }

    //初始化
    public void initialization() {
        manage_03_56_01_Submit = (Button) findViewById(R.id.manage_03_56_01_Submit);
        manage_03_56_01_Delete = (Button) findViewById(R.id.manage_03_56_01_Delete);
        manage_03_56_01_examine = (Button) findViewById(R.id.manage_03_56_01_examine);
        manage_03_56_01_Approved = (LinearLayout) findViewById(R.id.manage_03_56_01_Approved);

        manage_03_56_01_01 = (EditText) findViewById(R.id.manage_03_56_01_01);
        findViewById(R.id.manage_03_56_01_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_56_01_Delete).setOnClickListener(this);
        findViewById(R.id.manage_03_56_01_examine).setOnClickListener(this);
        // Approve stays disabled until GetMaterialInfo has loaded a record and enabled it.
        manage_03_56_01_examine.setEnabled(false);
        manage_03_56_01_examine.setText("审核");
        // Zero width, height and weight collapse the Delete button so it takes no room, not merely
        // hides, when there is no record to delete.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                0
        );
        params.height = 0;
        params.width = 0;
        params.weight = 0;

        // Three cases: no extra, or the literal "null", both mean a new record and collapse
        // Delete; any other value, e.g. "57", loads record 57 and relabels Submit as edit ("修改").
        if (Intent00.getStringExtra("MaterialId") != null) {
            manage_03_56_01_00 = Intent00.getStringExtra("MaterialId");
            if (!manage_03_56_01_00.equals("null")) {
                GetMaterialInfo(manage_03_56_01_00);
                //界面修改
                manage_03_56_01_Submit.setText("修改");
            } else {
                manage_03_56_01_Delete.setLayoutParams(params);
                manage_03_56_01_Delete.setVisibility(View.INVISIBLE);
            }
        } else {
            manage_03_56_01_Delete.setLayoutParams(params);
            manage_03_56_01_Delete.setVisibility(View.INVISIBLE);
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Menu ids are handled here and onOperation is then always called; the two id sets are
        // separate, so each tap triggers at most one action.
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
        onOperation(v);
    }

    //关闭
    public void onClick_toLogon_00(View view) {
        finish();
    }

    public void onOperation(View v) {
        switch (v.getId()) {
            case R.id.manage_03_56_01_examine:
                onExamine();
                break;
            case R.id.manage_03_56_01_Submit:
                onSubmit();
                break;
            case R.id.manage_03_56_01_Delete:
                onDelete();
                break;
        }
    }

    public void onSubmit() {
        try {
            // Normalizes an empty id to "null" so the add/edit test below and the t14000 parameter
            // use one marker.
            if (manage_03_56_01_00.equals("") || manage_03_56_01_00.equals("null")) {
                manage_03_56_01_00 = "null";
            }
            // A name is required; the literal text "null" is rejected too, since it would be
            // indistinguishable from the empty marker.
            if (manage_03_56_01_01.getText().toString().equals("") || manage_03_56_01_01.getText().toString().equals("null")) {
                menu.MessageTxt("请输入品牌名称", "提示");
                return;
            }
            String msg = "";
            // An unsaved id means add (permission slot 35), anything else edit (slot 36); msg
            // fills the confirmation text "确定新增/修改该记录吗？".
            if (manage_03_56_01_00.equals("null")) {
                msg = "新增";
                if (permission[35] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            } else {
                msg = "修改";
                if (permission[36] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定" + msg + "该记录吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String DataType = "";
                    // Re-reads the id when the dialog is confirmed, choosing the add or edit
                    // DataType code.
                    if (manage_03_56_01_00.equals("null")) {
                        DataType = "t14_01_00";
                    } else {
                        DataType = "t14_03_00";
                    }
                    try {
                        //网络请求，数据更新
                        Asynhttpclient Asynhttpclient = new Asynhttpclient();
                        StringBuilder str = new StringBuilder();
                        // Only the name is URL-encoded (UTF-8); the id and company id are appended
                        // as they are, and t14002 is always sent as "true".
                        str.append("DataType=" + DataType)
                                .append("&t14000=" + manage_03_56_01_00)
                                .append("&t14001=" + URLEncoder.encode(manage_03_56_01_01.getText().toString(), "UTF-8"))
                                .append("&t14002=" + "true") //默认为true
                                .append("&t14003=" + UserInfo[4]); //公司ID

                        // GetInfo is asynchronous: the dialog closes at once and the handler runs
                        // once the server replies.
                        Asynhttpclient.GetInfo(SystemInfo[1] + "dsmc", str, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String content_callBack = (String) content;
                                // Any reply other than the literal "请求失败" (request failed) counts
                                // as success.
                                if (!content_callBack.equals("请求失败")) {
                                    //修改信息
                                    Change = true;

                                    // After an add the reply body is taken as the new id, e.g.
                                    // "57"; the reload below then fetches record 57, and a later
                                    // Submit edits it instead of adding again.
                                    if(manage_03_56_01_00.equals("null")){
                                        manage_03_56_01_00 = content_callBack;
                                        menu.MessageTxt("新增成功!", "系统提醒");
                                    }else{
                                        menu.MessageTxt("修改成功!", "系统提醒");
                                    }

                                    // Reloads from the server so the form, button states and
                                    // approval flag show what was actually stored.
                                    GetMaterialInfo(manage_03_56_01_00);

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
                    } catch (Exception e) {
                        menu.MessageTxt("操作失败", "系统提醒");
                    }
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } catch (Exception e) {
            menu.MessageTxt("操作错误" + e.getMessage(), "系统提醒");
        }
    }

    public void onExamine() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定执行吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sends the opposite of the current flag: false becomes true (approve), true
                    // becomes false (un-approve).
                    boolean t14002 = false;
                    if (manage_03_56_01_02 == false) {
                        t14002 = true;
                    }

                    //网络请求，数据更新
                    Asynhttpclient Asynhttpclient = new Asynhttpclient();
                    StringBuilder str = new StringBuilder();
                    str.append("DataType=" + "t14_03_01")
                            .append("&t14000=" + manage_03_56_01_00)
                            .append("&t14002=" + t14002) //切换审核状态
                            .append("&t14003=" + UserInfo[4]); //公司ID
                    Asynhttpclient.GetInfo(SystemInfo[1] + "dsmc", str, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String content_callBack = (String) content;
                            // On success the reload flips the button label and the lock state to
                            // match the new flag.
                            if (!content_callBack.equals("请求失败")) {
                                //修改信息
                                Change = true;
                                GetMaterialInfo(manage_03_56_01_00);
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
        } catch (Exception e) {
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }


    public void onDelete() {
        try {
            // Deleting needs permission slot 37, checked before the empty-id test.
            if (permission[37] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            // An unsaved record has nothing on the server to delete.
            if (manage_03_56_01_00.equals("") || manage_03_56_01_00.equals("null")) {
                menu.MessageTxt("不能为空", "系统提醒");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定删除吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Asynhttpclient Asynhttpclient = new Asynhttpclient();
                    StringBuilder str = new StringBuilder();
                    // This request names its parameters MaterialId and CompanyId, unlike the
                    // t14xxx names used when saving.
                    str.append("DataType=t14_02_00")
                            .append("&MaterialId=" + manage_03_56_01_00)
                            .append("&CompanyId=" + UserInfo[4]);
                    Asynhttpclient.GetInfo(SystemInfo[1] + "dsmc", str, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String callBack = (String) content;
                            // Only the exact reply "成功" means deleted; "请求失败" is a request
                            // failure; any other reply is shown as what the record is in use by
                            // ("被…占用").
                            if (callBack.equals("成功")) {
                                menu.MessageTxt("删除成功!", "系统提醒");
                                //页面关闭
                                Intent Intent00 = new Intent();
                                Intent00.putExtra("Change", true);
                                setResult(20, Intent00);
                                finish();
                            } else if (callBack.equals("请求失败")) {
                                menu.MessageTxt("请求失败", "系统提示");
                            } else {
                                menu.MessageTxt("被" + callBack + "占用", "系统提示");
                            }
                        }

                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("删除失败", "系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } catch (Exception e) {
            menu.MessageTxt("删除错误", "系统提醒");
        }
    }

    /**
     * Loads one record and applies it to the form; every successful write in this class ends here,
     * so it is the single place that sets button states.
     */
    private void GetMaterialInfo(String MaterialId) {
        //网络请求，数据更新
        Asynhttpclient Asynhttpclient = new Asynhttpclient();
        StringBuilder str = new StringBuilder();
        str.append("DataType=" + "t14_04_00")
                .append("&MaterialId=" + MaterialId)
                .append("&CompanyId=" + UserInfo[4]);
        Asynhttpclient.GetInfo(SystemInfo[1] + "dsmc", str, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String content_1 = (String) content;
                // "无数据" (no data) and "请求失败" are both reported as a failed request.
                if (content_1.equals("无数据") || content_1.equals("请求失败")) {
                    menu.MessageTxt("请求失败", "系统提示");
                } else {
                    // The reply is pipe-separated; the pipe is escaped because split takes a
                    // regular expression.
                    String[] materials = content_1.split("\\|");
                    // Exactly four fields are required, e.g. "57|Acme|false|x"; split drops
                    // trailing empty strings, so "57|Acme|false|" gives three fields and is
                    // rejected. The fourth field is not used.
                    if (materials.length == 4) {
                        for (int i = 0; i < 4; i++) {
                            // A literal "null" field becomes an empty string before use.
                            if (materials[i].equals("null")) {
                                materials[i] = "";
                            }
                        }
                        manage_03_56_01_00 = materials[0];
                        manage_03_56_01_01.setText(materials[1]);
                        // parseBoolean yields true only for "true" in any letter case; "" or
                        // anything else gives false, i.e. not approved.
                        manage_03_56_01_02 = Boolean.parseBoolean(materials[2]);

                        manage_03_56_01_examine.setEnabled(true);
                        // Approved: name, Submit and Delete are locked, the approved badge shows,
                        // and the approve button becomes un-approve ("反审核").
                        if (manage_03_56_01_02) {
                            //审核状态
                            manage_03_56_01_Submit.setEnabled(false);
                            manage_03_56_01_examine.setText("反审核");
                            manage_03_56_01_Delete.setEnabled(false);
                            manage_03_56_01_01.setEnabled(false);
                            manage_03_56_01_Approved.setVisibility(View.VISIBLE);
                        } else {
                            //非审核状态
                            manage_03_56_01_Submit.setEnabled(true);
                            manage_03_56_01_examine.setText("审核");
                            manage_03_56_01_Delete.setEnabled(true);
                            manage_03_56_01_01.setEnabled(true);
                            manage_03_56_01_Approved.setVisibility(View.INVISIBLE);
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


    /********************************** 教程模式 **************************************/
    public void Steps_manage() {
        // Only the AddBrandCategory tutorial has steps; for any other tutorial id, tapping Next
        // does nothing.
        if (TeachingModeId == Machine_Teach_ID.AddBrandCategory) {
            Steps_01();
        }
    }

    public void Steps_01() {
        try {
            // A tap during a running step is dropped; each step's handler clears Stepsing when its
            // animation reports success.
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    // Step 0 points at the name field, then fills in "XX" so the later Submit
                    // passes the empty-name check.
                    case 0:
                        teachingmode_msg.setText("输入品牌名称");
                        machine_teach.setViewAnimation(manage_03_56_01_01, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                manage_03_56_01_01.setText("XX");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 1:
                        teachingmode_msg.setText("点击提交按钮");
                        // Step 1 only points at Submit; whether a record gets saved depends on the
                        // user actually submitting, which step 2 checks.
                        machine_teach.setViewAnimation(manage_03_56_01_Submit, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 2:
                        // No saved id means the user did not submit: the message announces the
                        // tutorial will stop, and Steps jumps to 3 so the next tap closes the
                        // screen.
                        if (manage_03_56_01_00 == null || manage_03_56_01_00.equals("null") || manage_03_56_01_00.equals("")) {
                            teachingmode_msg.setText("未保存,教程模式将中断");
                            Stepsing = false;
                            Steps = 3;
                        } else {
                            teachingmode_msg.setText("点击审核按钮");
                            machine_teach.setViewAnimation(manage_03_56_01_examine, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                                @Override
                                public void onSuccess(Object content) {
                                    super.onSuccess(content);
                                    // Relabels Next as done ("完成"); the following tap reaches step
                                    // 3.
                                    teachingmode_Next_Txt.setText("完成");
                                    Stepsing = false;

                                    Steps++;
                                }
                            });
                        }

                        break;
                    // Last step closes the screen without setting a result.
                    case 3://退出
                        finish();
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception from a step is shown as its message in a dialog.
            menu.MessageTxt(e.getMessage(), "提示");
        }
    }
}
