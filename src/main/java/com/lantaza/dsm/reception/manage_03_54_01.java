/*
 * Lets a user create, rename, approve or un-approve, and delete one product category record on a
 * remote server, and can also run the same form as a scripted tutorial. onCreate reads the user,
 * system and permission arrays from the launching Intent and shows either the plain layout or a
 * tutorial frame wrapping that layout. It then calls initialization, which wires the buttons and
 * loads the record when a real id is passed in. Every server call goes through
 * Asynhttpclient.GetInfo to SystemInfo[1] + "dsmc" with a DataType code and UserInfo[4]. After
 * each successful save or approval, GetMaterialInfo reloads the record and resets the approval
 * flag and button states, and the Change flag lets the back key report result code 18 to the
 * caller.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**************************************************************
 * 名称：管理-新增修改商品分类
 **************************************************************/
public class manage_03_54_01 extends ActionBarActivity implements View.OnClickListener {
    /**
     * Built from the same three Intent arrays; every notice on this screen goes through its
     * MessageTxt(text, title), and the bottom-bar clicks go through onClick_toALL.
     */
    menu menu;
    /**
     * UserInfo[4] is sent with every request, as t15003 or CompanyId; SystemInfo[1] is the prefix
     * to which "dsmc" is appended to form the request target.
     */
    String[] UserInfo, SystemInfo;// 用户信息、系统信息
    /**
     * Indices 25, 26 and 27 are checked before add, modify and delete; a value of 0 means the
     * action is refused.
     */
    int[] permission;// 系统菜单权限
    Button manage_03_54_01_Submit, manage_03_54_01_Delete, manage_03_54_01_examine;
    LinearLayout manage_03_54_01_Approved;
    Intent Intent00;
    /**
     * Set to true after any successful submit or approval; only onKeyDown reads it, to decide
     * whether to return a result.
     */
    boolean Change = false;// 修改数据标识
    /**
     * Passed to menu.onClick_toALL as the name of the section this screen belongs to.
     */
    String thisclass = "管理";

    /**
     * Both "" and the literal text "null" mean not yet saved. After a successful add it holds the
     * reply body, and GetMaterialInfo overwrites it with the first field of the loaded record.
     */
    String manage_03_54_01_00 = "";// 商品分类唯一标识:null为新增，其余为修改
    EditText manage_03_54_01_01;// 商品分类名称
    /**
     * Only GetMaterialInfo sets this, from the server's third field; when true the form is locked
     * and the approval button reverses the approval.
     */
    boolean manage_03_54_01_02 = false;// 审核

    String manage_03_54_01_03 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(manage_03_54_01.this, SystemInfo, UserInfo, permission);
        // When the extra is absent this defaults to 0; the value picks both the layout here and
        // the script in Steps_manage.
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        if (TeachingModeId == Machine_Teach_ID.Normal) {
            setContentView(R.layout.manage_03_54_01);
            LinearLayout ty_manage_menu03_img = (LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
        } else {
            // In tutorial mode the form layout is inflated inside the tutorial frame, so the same
            // view ids exist for initialization and the bottom menu lookups below.
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout) this.findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) this.findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) this.findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) this.findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) this.findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) this.findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });
            teachingmode_include.removeAllViews();
            // Inflating with the parent but attachToRoot false applies the parent's layout params;
            // addView then attaches the form exactly once, after any old children are removed.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_54_01, teachingmode_include, false));
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        }
        // Must run after setContentView in both branches, because it and the listener lines below
        // look up views that only exist once the layout is set.
        initialization();
        this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, result code 18 with the Change extra is set only when data was written;
        // otherwise the screen finishes without setting a result. Every key, back included,
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Change) {
                Intent Intent00 = new Intent();
                Intent00.putExtra("Change", Change);
                setResult(18, Intent00);
            }
            finish();
        }
        return false;
    }

    /**************************************************************
     * 名称：初始化
     **************************************************************/
    public void initialization() {
        manage_03_54_01_Submit = (Button) this.findViewById(R.id.manage_03_54_01_Submit);
        manage_03_54_01_Delete = (Button) this.findViewById(R.id.manage_03_54_01_Delete);
        manage_03_54_01_examine = (Button) this.findViewById(R.id.manage_03_54_01_examine);
        manage_03_54_01_Approved = (LinearLayout) this.findViewById(R.id.manage_03_54_01_Approved);
        manage_03_54_01_01 = (EditText) this.findViewById(R.id.manage_03_54_01_01);
        this.findViewById(R.id.manage_03_54_01_Submit).setOnClickListener(this);
        this.findViewById(R.id.manage_03_54_01_Delete).setOnClickListener(this);
        this.findViewById(R.id.manage_03_54_01_examine).setOnClickListener(this);
        // Starts disabled; only a successful GetMaterialInfo enables it, so a category that was
        // never loaded cannot be sent for approval.
        manage_03_54_01_examine.setEnabled(false);
        manage_03_54_01_examine.setText("审核");
        // Zero size and zero weight collapse the delete button inside its LinearLayout, so it
        // takes no space instead of leaving an invisible gap.
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
        params00.height = 0;
        params00.width = 0;
        params00.weight = 0;
        // There are three cases. With MaterialId "17" the record is loaded and the submit label
        // becomes "修改". With "null" or no extra at all, it is a new category and the delete button
        // is collapsed.
        if (Intent00.getStringExtra("MaterialId") != null) {
            manage_03_54_01_00 = Intent00.getStringExtra("MaterialId");
            if (!manage_03_54_01_00.equals("null")) {
                GetMaterialInfo(manage_03_54_01_00);
                manage_03_54_01_Submit.setText("修改");
            } else {
                manage_03_54_01_Delete.setLayoutParams(params00);
                manage_03_54_01_Delete.setVisibility(View.INVISIBLE);
            }
        } else {
            manage_03_54_01_Delete.setLayoutParams(params00);
            manage_03_54_01_Delete.setVisibility(View.INVISIBLE);
        }
    }

    /**************************************************************
     * 名称：Submit
     **************************************************************/
    public void onSubmit() {
        try {
            String Add_Modify00;
            // Normalizes an empty id to "null" so the checks below, the confirm handler and the
            // server all see one marker for a new record.
            if (manage_03_54_01_00.equals("")) {
                manage_03_54_01_00 = "null";
            }
            if (manage_03_54_01_00.equals("null")) {// 新增
                Add_Modify00 = "新增";
                if (permission[25] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            } else {// 修改
                Add_Modify00 = "修改";
                if (permission[26] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            }
            // Only an exactly empty name is rejected; a name made of spaces passes and is sent.
            if (manage_03_54_01_01.getText().toString().equals("")) {
                menu.MessageTxt("分类名称不能为空", "提示");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定" + Add_Modify00 + "该商品分类吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String Add_Modify;
                        // The DataType code is picked from the id at confirmation time: t15_01_00
                        // for an add and t15_03_00 for a modify.
                        if (manage_03_54_01_00.equals("null")) {// 新增
                            Add_Modify = "t15_01_00";
                        } else {// 修改
                            Add_Modify = "t15_03_00";
                        }
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder Parameters = new StringBuilder();
                        // Only the name is URL-encoded; the id is appended raw (the text "null"
                        // for an add), and t15002 carries the current approval flag as "true" or
                        // "false".
                        Parameters.append("DataType=").append(Add_Modify).append("&t15000=").append(manage_03_54_01_00).append("&t15001=").append(encodeParameter(manage_03_54_01_01.getText().toString())).append("&t15002=").append(manage_03_54_01_02).append("&t15003=").append(UserInfo[4]);
                        client.GetInfo(SystemInfo[1] + "dsmc", Parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String content00 = (String) content;
                                // Any reply other than the failure text counts as success. For an
                                // add, the whole reply body becomes the id, e.g. reply "42" sets
                                // the id to "42", and that id is then reloaded.
                                if (!content00.equals("请求失败")) {
                                    Change = true;
                                    if (manage_03_54_01_00.equals("null")) {// 新增
                                        manage_03_54_01_00 = content00;
                                        menu.MessageTxt("新增商品分类成功!", "系统提醒");
                                    } else {// 修改
                                        menu.MessageTxt("修改商品分类成功!", "系统提醒");
                                    }
                                    // The reload refreshes the name, approval flag and button
                                    // states from the server instead of trusting local values.
                                    GetMaterialInfo(manage_03_54_01_00);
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
            }
        } catch (Exception e) {
            // The confirm listener runs after this method has returned, so errors inside it or in
            // the network callbacks are not caught here.
            menu.MessageTxt("操作错误\n", "系统提醒");
        }
    }

    /**************************************************************
     * 名称：分类名称审核
     **************************************************************/
    public void onExamine() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定执行吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    boolean Approved;
                    // The request asks for the opposite of the current state: if
                    // manage_03_54_01_02 is false, it sends t15002=true to approve, and if true it
                    // sends false.
                    if (!manage_03_54_01_02) {
                        Approved = true;
                    } else {
                        Approved = false;
                    }
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder Parameters = new StringBuilder();
                    // Unlike submit, no name is sent, only id, requested flag and company, under
                    // DataType t15_03_01.
                    Parameters.append("DataType=").append("t15_03_01").append("&t15000=").append(manage_03_54_01_00).append("&t15002=").append(Approved).append("&t15003=").append(UserInfo[4]);
                    client.GetInfo(SystemInfo[1] + "dsmc", Parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String content00 = (String) content;
                            if (!content00.equals("请求失败")) {
                                Change = true;
                                // The local flag is not flipped here; the reload sets it from the
                                // server's answer and relocks or unlocks the form to match.
                                GetMaterialInfo(manage_03_54_01_00);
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

    /**************************************************************
     * 名称：删除商品分类
     **************************************************************/
    public void onDelete() {
        try {
            if (permission[27] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
            } else if (!manage_03_54_01_00.equals("") && !manage_03_54_01_00.equals("null")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定删除商品分类吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder Parameters = new StringBuilder();
                        // Delete sends MaterialId and CompanyId keys instead of the t15 field
                        // names used by submit and approval.
                        Parameters.append("DataType=").append("t15_02_00").append("&MaterialId=").append(manage_03_54_01_00).append("&CompanyId=").append(UserInfo[4]);
                        client.GetInfo(SystemInfo[1] + "dsmc", Parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String content00 = (String) content;
                                // Unlike the other calls, success here requires the exact reply
                                // "成功". The screen then returns result 18 with Change true,
                                // whatever the flag held, and closes.
                                if (content00.equals("成功")) {
                                    menu.MessageTxt("删除商品分类成功!", "系统提醒");
                                    Intent Intent00 = new Intent();
                                    Intent00.putExtra("Change", true);
                                    setResult(18, Intent00);
                                    finish();
                                } else {
                                    menu.MessageTxt("删除商品分类失败", "系统提醒");
                                }
                            }

                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("删除商品分类失败", "系统提醒");
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            } else {
                menu.MessageTxt("商品分类ID不能为空", "系统提醒");
            }
        } catch (Exception e) {
            menu.MessageTxt("删除商品分类错误", "系统提醒");
        }
    }

    /**************************************************************
     * 名称：获取商品分类信息
     **************************************************************/
    private void GetMaterialInfo(String MaterialId) {
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder Parameters = new StringBuilder();
        // Loads one record under DataType t15_04_00; this is the only method that sets the
        // approval flag and the lock state of the controls.
        Parameters.append("DataType=").append("t15_04_00").append("&MaterialId=").append(MaterialId).append("&CompanyId=").append(UserInfo[4]);
        client.GetInfo(SystemInfo[1] + "dsmc", Parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String content00 = (String) content;
                if (!content00.equals("无数据") && !content00.equals("请求失败")) {
                    // A valid reply is four "|" separated fields: id, name, approval flag, and a
                    // fourth that is ignored. For example, "42|饮料|true|x" loads an approved
                    // record. split drops trailing empty fields, so "42|饮料|true|" gives three
                    // parts and is reported as a failed request.
                    String[] content01 = content00.split("\\|");
                    if (content01.length == 4) {
                        manage_03_54_01_00 = content01[0];
                        manage_03_54_01_01.setText(content01[1]);
                        // parseBoolean gives true only for "true" in any letter case; any other
                        // text is read as not approved.
                        manage_03_54_01_02 = Boolean.parseBoolean(content01[2]);
                        manage_03_54_01_examine.setEnabled(true);
                        // An approved record locks the name, submit and delete, relabels the
                        // approval button "反审核" and shows the approved marker; an unapproved one
                        // reverses all of these.
                        if (manage_03_54_01_02) {
                            manage_03_54_01_Submit.setEnabled(false);
                            manage_03_54_01_examine.setText("反审核");
                            manage_03_54_01_Delete.setEnabled(false);
                            manage_03_54_01_01.setEnabled(false);
                            manage_03_54_01_Approved.setVisibility(View.VISIBLE);
                        } else {
                            manage_03_54_01_Submit.setEnabled(true);
                            manage_03_54_01_examine.setText("审核");
                            manage_03_54_01_Delete.setEnabled(true);
                            manage_03_54_01_01.setEnabled(true);
                            manage_03_54_01_Approved.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        menu.MessageTxt("请求失败", "系统提示");
                    }
                } else {
                    menu.MessageTxt("请求失败", "系统提示");
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the four bottom menu tabs. onOperation is then called for every click, so each
        // click passes through both switches, and only the one whose case matches the view id
        // acts.
        switch (v.getId()) {
            case R.id.ty_manage_menu00: // 菜单00
                menu.onClick_toALL(v, "推荐", thisclass);
                break;
            case R.id.ty_manage_menu02: // 菜单02
                menu.onClick_toALL(v, "概览", thisclass);
                break;
            case R.id.ty_manage_menu03: // 菜单03
                menu.onClick_toALL(v, "管理", thisclass);
                break;
            case R.id.ty_manage_menu04: // 菜单04
                menu.onClick_toALL(v, "我的", thisclass);
                break;
        }
        onOperation(v);
    }

    public void onOperation(View v) {
        switch (v.getId()) {
            case R.id.manage_03_54_01_examine:
                onExamine();
                break;
            case R.id.manage_03_54_01_Submit:
                onSubmit();
                break;
            case R.id.manage_03_54_01_Delete:
                onDelete();
                break;
        }
    }

    /**
     * Closes the screen without setting a result, so the Change flag is not reported on this path.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the catch is not expected to run;
     * the encoder turns spaces into "+" and escapes "&" and "=".
     */
    static String encodeParameter(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tutorial state: TeachingModeId selects the script, Steps is the index of the next step, and
     * Stepsing is true while a step's animation is still running.
     */
    int TeachingModeId = 0;
    TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
    LinearLayout teachingmode_Next, teachingmode_include;
    FrameLayout teachingmode_main;
    Machine_Teach machine_teach;
    int Steps = 0;
    boolean Stepsing = false;

    /**
     * Only the add-category script exists; for any other tutorial id, pressing Next does nothing.
     */
    public void Steps_manage() {
        if (TeachingModeId == Machine_Teach_ID.AddProductCategory) {// 添加商品分类
            Steps_01();
        }
    }

    /********************************************************************
     * 添加商品分类
     ******************************************************************/
    public void Steps_01() {
        try {
            // Presses of Next are ignored while Stepsing is true; each step's completion handler
            // clears it and advances Steps, so steps run one at a time in order.
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    case 0:// 输入分类名称
                        teachingmode_msg.setText("输入分类名称");
                        machine_teach.setViewAnimation(manage_03_54_01_01, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // After the pointer animation, sample text is typed into the name
                                // field; nothing is saved at this step.
                                manage_03_54_01_01.setText("饮料");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 1:// 点击提交按钮
                        teachingmode_msg.setText("点击提交按钮");
                        // This step only animates toward the submit button and never calls
                        // onSubmit, so step 2 finds an id only if the user actually saved the
                        // category.
                        machine_teach.setViewAnimation(manage_03_54_01_Submit, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 2:// 点击审核按钮
                        // With no saved id, the tutorial skips to step 3, so the next press of
                        // Next closes the screen.
                        if (manage_03_54_01_00 == null || manage_03_54_01_00.equals("null") || manage_03_54_01_00.equals("")) {
                            teachingmode_msg.setText("未保存,教程模式将中断");
                            Stepsing = false;
                            Steps = 3;
                            break;
                        }
                        teachingmode_msg.setText("点击审核按钮");
                        machine_teach.setViewAnimation(manage_03_54_01_examine, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Relabels Next as the finish button; the press after this reaches
                                // case 3.
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 3:// 完成
                        // Ends the tutorial by closing the screen without setting a result.
                        finish();
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception thrown while starting a step is shown with its message, but Stepsing
            // stays true, so later presses of Next are ignored.
            menu.MessageTxt(e.getMessage(), "提示");
        }
    }
}
