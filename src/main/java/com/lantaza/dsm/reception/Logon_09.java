/*
 * Password reset screen guarded by security questions. onCreate decrypts the stored
 * question/answer string from the "UserInfo0" extra, splits it into segments on "}" and shows each
 * question text; the screen closes when there are not exactly three. onClick_Submit decrypts the
 * same string again and requires every displayed question and typed answer to match a stored pair.
 * Only then does it check the new password and send the change request through Asynhttpclient. On
 * an exact success reply it opens Logon_00 with the user id and the new password.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * 用户修改密码界面
 */
public class Logon_09 extends ActionBarActivity {
    /**
     * Element 0 is the server base address used for the "dsms" request.
     */
    String[] SystemInfo;
    /**
     * Element 0 is the user id sent as UserId; element 1 is the encrypted question/answer string
     * in the q|a}q|a}q|a form that Logon_08 builds.
     */
    String[] UserInfo0;
    EditText et_01;
    EditText et_02;
    TextView et_question_00_00;
    EditText et_question_00_01;
    TextView et_question_01_00;
    EditText et_question_01_01;
    TextView et_question_02_00;
    EditText et_question_02_01;
    /**
     * Keyed DES instance created in onCreate and reused in onClick_Submit, so submit depends on
     * onCreate having reached this assignment.
     */
    EncrypDES des100;
    String pathurl;


    /**
     * 初始化修改密码界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure here, such as a missing extra or a decryption error, is shown as a message;
        // the screen stays open.
        try {
            setContentView(R.layout.logon_09);

            // 获取界面布局文件元素载体
            et_01 = (EditText) findViewById(R.id.et_01);
            et_02 = (EditText) findViewById(R.id.et_02);
            et_question_00_00 = (TextView) findViewById(R.id.et_question_00_00);
            et_question_00_01 = (EditText) findViewById(R.id.et_question_00_01);
            et_question_01_00 = (TextView) findViewById(R.id.et_question_01_00);
            et_question_01_01 = (EditText) findViewById(R.id.et_question_01_01);
            et_question_02_00 = (TextView) findViewById(R.id.et_question_02_00);
            et_question_02_01 = (EditText) findViewById(R.id.et_question_02_01);
            // 绑定所需间数据 （系统初始相关数据）
            Intent Intent00 = getIntent();
            UserInfo0 = Intent00.getStringArrayExtra("UserInfo0");
            SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
            // It must be built with the same key Logon_08 used for the answers, or decrypt cannot
            // recover the pairs.
            des100 = new EncrypDES("DES_KEY_PLACEHOLDER");
            // Splitting on "}" yields one segment per question; the brace is escaped because split
            // takes a regular expression.
            String[] str01 = des100.decrypt(UserInfo0[1]).split("\\}");
            // Exactly three segments are required because the layout has three question slots.
            if (str01.length != 3) {
                MessageTxt("未设置密保问题", "提示");
                finish();
            } else {
                // Only the question part (index 0) is shown; answers stay hidden for the user to
                // type. A segment without "|" shows whole.
                for (int i0 = 0; i0 < str01.length; i0++) {
                    String[] str02 = str01[i0].split("\\|");
                    switch (i0) {
                        case 0:
                            et_question_00_00.setText(str02[0]);
                            break;
                        case 1:
                            et_question_01_00.setText(str02[0]);
                            break;
                        case 2:
                            et_question_02_00.setText(str02[0]);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            MessageTxt("错误" + e.getMessage(), "提示");
        }
    }

    /**
     * 显示消息通知
     *
     * @param MsgTxt 消息内容
     * @param Title  标题
     */
    public void MessageTxt(String MsgTxt, String Title) {
        // 读取 Layout 布局文件
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.drawable.toastdialog, null);
        // 获取布局中的控件
        TextView message = (TextView) layout.findViewById(R.id.message);
        TextView title = (TextView) layout.findViewById(R.id.title);
        // 填充布局中的控件显示数据
        message.setText(MsgTxt);
        title.setText(Title);
        // Built on the application context, so the Toast does not hold a reference to this
        // activity.
        Toast toast = new Toast(getApplication());
        toast.setView(layout);// 显示自定义布局
        // 设定Toast的显示位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 执行用户修改密码操作
     *
     * @param v 按钮
     */
    public void onClick_Submit(View v) {
        try {
            // 判断密保问题是否正确
            String[] str01 = des100.decrypt(UserInfo0[1]).split("\\}");
            // Each flag latches true once its displayed pair matches any stored segment, so
            // matching does not depend on position.
            boolean str03_00 = false;
            for (int i0 = 0; i0 < str01.length; i0++) {
                String[] str02 = str01[i0].split("\\|");
                // Reads str02[1]; a segment with no "|" throws here and is reported by the outer
                // catch.
                if (!str03_00 && et_question_00_00.getText().toString().equals(str02[0]) &&
                        et_question_00_01.getText().toString().equals(str02[1])) {
                    str03_00 = true;
                }
            }
            boolean str03_01 = false;
            for (int i0 = 0; i0 < str01.length; i0++) {
                String[] str02 = str01[i0].split("\\|");
                if (!str03_01 && et_question_01_00.getText().toString().equals(str02[0]) &&
                        et_question_01_01.getText().toString().equals(str02[1])) {
                    str03_01 = true;
                }
            }
            boolean str03_02 = false;
            for (int i0 = 0; i0 < str01.length; i0++) {
                String[] str02 = str01[i0].split("\\|");
                if (!str03_02 && et_question_02_00.getText().toString().equals(str02[0]) &&
                        et_question_02_01.getText().toString().equals(str02[1])) {
                    str03_02 = true;
                }
            }
            // All three pairs must match before the password fields are checked at all.
            if (str03_00 && str03_01 && str03_02) {
                if (et_01.getText().toString().equals("")) {
                    MessageTxt("密码不能为空", "提示");
                } else if (et_02.getText().toString().equals("")) {
                    MessageTxt("确认密码不能为空", "提示");
                } else if (!et_02.getText().toString().equals(et_01.getText().toString())) {
                    MessageTxt("两次输入密码不一致", "提示");
                } else {
                    // Default-key DES, matching how Logon_08 encrypts the password at
                    // registration.
                    EncrypDES des1 = new EncrypDES();
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=");
                    parameters.append("t00_03_09");
                    parameters.append("&UserId=");
                    parameters.append(UserInfo0[0]);
                    parameters.append("&NewPassWord0=");
                    parameters.append(des1.encrypt(et_01.getText().toString()));
                    // No button is disabled here, so each tap sends a new request.
                    client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00 = (String) content;
                            // Only the exact reply "成功" counts as success; any other text is shown
                            // under the failure message.
                            if (str00.equals("成功")) {
                                MessageTxt("修改密码成功！", "提示");
                                // The new password goes on in plain form with the user id, under
                                // the same "UserID" key Logon_08 uses.
                                String[] UserInfo00 = {UserInfo0[0], et_01.getText().toString()};
                                Intent Intent00 = new Intent(Logon_09.this, Logon_00.class);
                                Intent00.putExtra("UserID", UserInfo00);
                                startActivity(Intent00);
                                finish();
                            } else {
                                MessageTxt("修改密码失败\n" + str00, "提示");
                            }
                        }

                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            // Transport failures show a generic message and leave the form filled
                            // in for a retry.
                            MessageTxt("请求失败", "提示");
                        }
                    });
                }
            } else {
                MessageTxt("密保问题回答错误", "提示");
            }

        } catch (Exception e) {
            // Exception text is appended after a newline so the user sees the cause.
            MessageTxt("修改密码错误\n" + e.getMessage(), "提示");
        }
    }
}
