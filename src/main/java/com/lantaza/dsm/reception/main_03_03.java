/*
 * Lets a signed-in user bind their account to an existing company account after a code check.
 * onCreate reads the UserInfo, SystemInfo and permission arrays from the launching Intent. It
 * locks the binding controls when UserInfo[4] already holds a company ID rather than the text
 * "null". onClick_GetCode makes a five-digit code, keeps it in Code and posts it with the typed
 * company ID to the server. onClick_toLogon_00 compares the typed code with Code, posts the
 * binding request and on success opens main_03_00 with the updated UserInfo, while
 * onClick_tomain_03_04 opens main_03_04 after a confirmation dialog.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.security.SecureRandom;

public class main_03_03 extends ActionBarActivity implements View.OnClickListener{

    menu menu;
    /**
     * UserInfo is read by index: [0] is the user ID shown and sent, [1] is sent as the password,
     * [2] as the user name, and [4] holds the company ID or the literal string "null" when there
     * is none.
     */
    String[] UserInfo, SystemInfo;
    int[] permission;
    String thisclass = "我的";
    Button bt_00, bt_01;
    TextView tv_00;
    EditText et_00;
    Button main_03_03_GetCode;
    EditText et_Code;
    /**
     * Last code made by onClick_GetCode; it stays null until then, so onClick_toLogon_00 rejects
     * every attempt before a code has been requested.
     */
    String Code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_03_03);
        LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
        ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));

        Intent intent = getIntent();
        UserInfo = intent.getStringArrayExtra("UserInfo");
        SystemInfo = intent.getStringArrayExtra("SystemInfo");
        permission = intent.getIntArrayExtra("permission");

        menu = new menu(main_03_03.this, SystemInfo, UserInfo, permission);


        tv_00 = (TextView) findViewById(R.id.tv_00);
        et_00 = (EditText) findViewById(R.id.et_00);
        bt_00 = (Button) findViewById(R.id.bt_00);
        bt_01 = (Button) findViewById(R.id.bt_01);

        tv_00.setText(UserInfo[0]);
        // The text "null", not a Java null, marks an account without a company, so the field is
        // shown empty instead of displaying that word.
        if (UserInfo[4].equals("null")) et_00.setText(""); else et_00.setText(UserInfo[4]);
        et_Code = (EditText) findViewById(R.id.et_Code);
        main_03_03_GetCode = (Button) findViewById(R.id.main_03_03_GetCode);
        // An account that already has a company ID cannot bind again, so bt_00, bt_01 and the
        // company field are all disabled.
        if (!UserInfo[4].toString().equals("null")) {
            bt_00.setEnabled(false);
            bt_01.setEnabled(false);
            et_00.setEnabled(false);
        }


        // Only the four tab items are registered here; the other handlers are public methods
        // taking one View, the signature a layout's onClick attribute requires.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab passes its own label and this screen's label to onClick_toALL; any other id
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.ty_manage_menu00:
                menu.onClick_toALL(v,"推荐",thisclass);
                break;
            case R.id.ty_manage_menu02:
                menu.onClick_toALL(v,"概览",thisclass);
                break;
            case R.id.ty_manage_menu03:
                menu.onClick_toALL(v,"管理",thisclass);
                break;
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(v,"我的",thisclass);
                break;
        }
    }

    /**
     * The typed code must equal Code exactly, with no trimming, so a trailing space fails the
     * check and no request is sent.
     */
    public void onClick_toLogon_00(View view) {
        if (Code == null || !Code.equals(et_Code.getText().toString())) {
            menu.MessageTxt("验证码错误", "系统提醒");
            return;
        }
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // Parameters are joined as key=value pairs separated by &, and the request goes to
        // SystemInfo[0] followed by "dsms".
        parameters.append("DataType="+"t00_03_05");
        parameters.append("&UserId="+UserInfo[0]);
        parameters.append("&PassWord="+UserInfo[1]);
        parameters.append("&CompanyId="+et_00.getText().toString());
            client.GetInfo(SystemInfo[0] +"dsms", parameters, new MyHandler(){
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    // Only the exact reply 成功 counts as success; UserInfo[4] is then updated in
                    // place, so the array passed on carries the new company ID.
                    if (((String) content).equals("成功")) {
                        menu.MessageTxt("绑定公司账号成功", "系统提醒");
                        UserInfo[4] = et_00.getText().toString();

                        // main_03_00 receives the same three extras this screen was given, and
                        // this screen is not finished.
                        Intent intent = new Intent(main_03_03.this, main_03_00.class);
                        intent.putExtra("UserInfo", UserInfo);
                        intent.putExtra("SystemInfo", SystemInfo);
                        intent.putExtra("permission", permission);
                        startActivity(intent);
                    } else {
                        menu.MessageTxt("绑定失败\n可能存在以下原因：\n1,组织账号状态异常\n1,组织账号无可用端口", "提醒");
                    }
                }
                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                    menu.MessageTxt("绑定公司账号异常", "系统提醒");
                }
            });
    }

    public void onClick_tomain_03_04(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示信息");
        builder.setMessage("确定要重新申请组织账号吗？");
        // Only the positive button navigates; the negative button has a null listener, which just
        // dismisses the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(main_03_03.this, main_03_04.class);
                intent.putExtra("UserInfo", UserInfo);
                intent.putExtra("SystemInfo", SystemInfo);
                intent.putExtra("permission", permission);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    public void onClick_GetCode(View view) {
        try {
            if (et_00.getText().toString().equals("")) {
                menu.MessageTxt("公司账号不能为空", "系统提醒");
            } else {
                // nextInt(89999) yields 0 to 89998, so the code always has five digits, from 10000
                // to 99998; for example 4521 becomes 14521.
                int ran2 = new SecureRandom().nextInt(89999) + 10000;
                // Code is set before the request goes out, so it holds the new value whatever the
                // request's outcome, and each press replaces the previous code.
                Code = ran2 + "";

                Asynhttpclient client = new Asynhttpclient();
                StringBuilder parameters = new StringBuilder();
                parameters.append("DataType="+"t00_03_06");
                parameters.append("&CompanyId="+et_00.getText().toString());
                parameters.append("&UserName="+UserInfo[2]);
                parameters.append("&UserID="+UserInfo[0]);
                parameters.append("&Code="+Code);
                client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        if (((String) content).equals("成功")) {
                            menu.MessageTxt("验证码已发送", "系统提醒");
                            // After a successful send the button is disabled and hidden and the
                            // company field is locked, so the ID bound later is the one the code
                            // was issued for.
                            main_03_03_GetCode.setEnabled(false);
                            main_03_03_GetCode.setVisibility(View.INVISIBLE);
                            et_00.setEnabled(false);
                        } else {
                            menu.MessageTxt("验证失败\n1-无可用端口额度\n2-公司账号状态异常\n3-用户账号状态异常", "系统提醒");
                        }
                    }
                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        menu.MessageTxt("验证失败\n该公司账号可能不存在或者状态异常", "系统提醒");
                    }
                });
            }
        }catch (Exception e){
            // Any exception raised while building or starting the request ends here, for example
            // an index past the end of UserInfo or SystemInfo.
            menu.MessageTxt("验证码已发送错误","系统提醒");
        }
    }
}
