/*
 * Shows the operator's user id and bound company id, and lets an operator with no company request
 * a verification code for a company id and then bind the account to it. onCreate reads the
 * UserInfo, SystemInfo and permission arrays from the launching Intent and builds the shared menu
 * helper from them. onClick_GetCode generates a five-digit code into the Code field and sends it
 * with request t00_03_06, locking the company field once the server accepts it. onClick_toLogon_00
 * accepts only that code, sends request t00_03_05, and on success stores the company in
 * UserInfo[4] and opens main_03_00. onClick_tomain_03_04 asks for confirmation and then opens
 * main_03_04.
 */
package com.lantaza.dsm.dsmst.reception;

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
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;
import com.lantaza.dsm.reception.main_03_00;
import com.lantaza.dsm.reception.main_03_04;

import java.security.SecureRandom;

public class mainl_03_03 extends ActionBarActivity implements View.OnClickListener {
    // 定义组件
    menu menu;
    /**
     * Section label of this screen, passed as the last argument of every menu.onClick_toALL call
     * in onClick.
     */
    String thisclass = "我的";
    // 基本数据
    String UserInfo[];
    String SystemInfo[];
    int permission[];
    // 组件转换
    TextView tv_00;
    EditText et_00, et_Code;
    /**
     * Verification code from the last onClick_GetCode; it stays null until one is generated, and
     * onClick_toLogon_00 refuses to bind while it is null.
     */
    String Code;
    Button bt_00, bt_01, main_03_03_GetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_03_03);
        // 修改ICON 颜色
        LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
        ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));

        // 获取控制类
        Intent Intent00 = getIntent();
        // UserInfo is indexed a few lines below, so the launching Intent must supply it with at
        // least five slots.
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        // 创建主菜单
        menu = new menu(this, SystemInfo, UserInfo, permission);

        // 转换
        tv_00 = (TextView) findViewById(R.id.tv_00);
        et_00 = (EditText) findViewById(R.id.et_00);
        bt_00 = (Button) findViewById(R.id.bt_00);
        bt_01 = (Button) findViewById(R.id.bt_01);
        // 组件具体数据
        // 操作员
        tv_00.setText(UserInfo[0]);
        // 公司ID
        if (UserInfo[4].equals("null")) {
            et_00.setText("");
        } else {
            et_00.setText(UserInfo[4]);
        }
        et_Code = (EditText) findViewById(R.id.et_Code);
        main_03_03_GetCode = (Button) findViewById(R.id.main_03_03_GetCode);

        // 判断
        if (!UserInfo[4].toString().equals("null")) {
            bt_00.setEnabled(false);
            bt_01.setEnabled(false);
            et_00.setEnabled(false);
        }

        // 设定监听
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 跳转通用
        switch (v.getId()) {
            // Each case passes its target section label together with thisclass to
            // menu.onClick_toALL.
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
    }

    /**
     * onClick_toLogon_00 绑定公司账号
     *
     * @param view
     */
    public void onClick_toLogon_00(View view) {
        // 校验验证码
        if (Code == null || !Code.equals(et_Code.getText().toString().trim())) {
            menu.MessageTxt("验证码错误", "系统提醒");
            return;
        }
        // 绑定公司账号
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // Request t00_03_05 takes the company id from et_00; after a successful onClick_GetCode
        // that field is disabled, so it is the same company the code was sent for.
        parameters.append("DataType=").append("t00_03_05")
                .append("&UserId=").append(UserInfo[0])
                .append("&PassWord=").append(UserInfo[1])
                .append("&CompanyId=").append(et_00.getText().toString());
        // The target address is SystemInfo[0] with "dsms" appended, and the result is delivered to
        // the MyHandler callbacks instead of being returned.
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // Only the exact reply "成功" counts as bound; any other text shows the failure
                // reasons.
                if (((String) content).equals("成功")) {
                    // 绑定成功
                    menu.MessageTxt("绑定公司账号成功", "系统提醒");
                    // 数据修正
                    UserInfo[4] = et_00.getText().toString();
                    // 跳转页面
                    Intent Intent00 = new Intent(mainl_03_03.this, main_03_00.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    // 开启
                    startActivity(Intent00);
                } else {
                    // 绑定失败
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

    /**
     * onClick_tomain_03_04 重新申请组织账户
     *
     * @param view
     */
    public void onClick_tomain_03_04(View view) {
        // Nothing is sent or reset here; confirming only opens main_03_04 with the same three
        // arrays, and 取消 closes the dialog with no action.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示信息");
        builder.setMessage("确定要重新申请组织账号吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent Intent00 = new Intent(mainl_03_03.this, main_03_04.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                // 开启
                startActivity(Intent00);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 获取验证码按钮
     *
     * @param view
     */
    public void onClick_GetCode(View view) {
        try {
            // 获取验证码
            if (et_00.getText().toString().equals("")) {
                menu.MessageTxt("公司账号不能为空", "系统提醒");
            } else {
                // 验证码生成
                int min = 10000;
                int max = 99999;
                // nextInt(89999) yields 0 to 89998, so adding 10000 gives a five-digit code from
                // 10000 to 99998.
                int ran2 = new SecureRandom().nextInt(max - min) + min;
                // Code is set before the request goes out, so onClick_toLogon_00 compares against
                // this value whatever the send result turns out to be.
                Code = ran2 + "";

                // 传输
                Asynhttpclient client = new Asynhttpclient();
                StringBuilder parameters = new StringBuilder();
                // Request t00_03_06 carries the company id, user name from slot 2, user id and the
                // generated code itself.
                parameters.append("DataType=").append("t00_03_06")
                        .append("&CompanyId=").append(et_00.getText().toString())
                        .append("&UserName=").append(UserInfo[2])
                        .append("&UserID=").append(UserInfo[0])
                        .append("&Code=").append(Code);
                client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        if (((String) content).equals("成功")) {
                            // 发送成功
                            menu.MessageTxt("验证码已发送", "系统提醒");
                            // 按钮组件隐藏
                            main_03_03_GetCode.setEnabled(false);
                            main_03_03_GetCode.setVisibility(View.INVISIBLE);
                            et_00.setEnabled(false);

                        } else {
                            // 发送失败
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
        } catch (Exception ex) {
            menu.MessageTxt("验证码已发送错误", "系统提醒");
        }
    }
}
