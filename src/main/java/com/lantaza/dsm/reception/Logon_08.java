/*
 * Registration screen: onCreate reads the server list from the "SystemInfo" extra, builds a
 * version tag and binds the password, name and three security question/answer fields.
 * onClick_Submit checks the inputs, disables the submit button and sends one GET-style request
 * through Asynhttpclient. The MyHandler callbacks either forward to Logon_00 with the new id and
 * password or re-enable the button. MessageTxt is the only way results reach the user, as a
 * centred custom Toast.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.backstage.function.UpdataVersion;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * 用户注册界面
 */
public class Logon_08 extends ActionBarActivity {
    /**
     * Server base addresses passed in by the previous screen; element 0 is prefixed to "dsms" for
     * the registration request.
     */
    String[] SystemInfo;
    /**
     * Numeric version code kept as a string so it can be appended straight into the t00016
     * parameter.
     */
    String VersionCode;
    String AppName;
    /**
     * Disabled while a request is in flight so a second tap cannot send a duplicate registration.
     */
    Button logon_08_submit;
    /**
     * et_01 is the password, et_02 its confirmation and et_03 the user name, as the checks in
     * onClick_Submit use them.
     */
    EditText et_01;
    EditText et_02;
    EditText et_03;
    /**
     * Each *_00 TextView holds a question and the matching *_01 EditText its answer; the three
     * pairs are joined and encrypted together on submit.
     */
    TextView et_question_00_00;
    EditText et_question_00_01;
    TextView et_question_01_00;
    EditText et_question_01_01;
    TextView et_question_02_00;
    EditText et_question_02_01;

    /**
     * 初始化用户注册界面数据等
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_08);
        // 获取由上一个界面传递过来的数据
        SystemInfo = getIntent().getStringArrayExtra("SystemInfo");
        // Appending "" turns the numeric version code into text, e.g. 12 becomes "12".
        VersionCode = UpdataVersion.getVersionCode(this) + "";
        AppName = UpdataVersion.getVerName(this);
        // 获取界面布局文件元素控件
        logon_08_submit = (Button) findViewById(R.id.logon_08_submit);
        et_01 = (EditText) findViewById(R.id.et_01);
        et_02 = (EditText) findViewById(R.id.et_02);
        et_03 = (EditText) findViewById(R.id.et_03);
        et_question_00_00 = (TextView) findViewById(R.id.et_question_00_00);
        et_question_00_01 = (EditText) findViewById(R.id.et_question_00_01);
        et_question_01_00 = (TextView) findViewById(R.id.et_question_01_00);
        et_question_01_01 = (EditText) findViewById(R.id.et_question_01_01);
        et_question_02_00 = (TextView) findViewById(R.id.et_question_02_00);
        et_question_02_01 = (EditText) findViewById(R.id.et_question_02_01);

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
        // The layout is inflated with a null parent because it becomes a Toast's own view rather
        // than part of this screen.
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
     * 提交用户注册数据
     *
     * @param v 按钮
     */
    public void onClick_Submit(View v) {
        // Any exception thrown while building or sending the request lands in the catch below,
        // which shows an error and re-enables the button.
        try {
            // Checks run in a fixed order and stop at the first failure: empty password, empty
            // confirmation, mismatch, then empty name.
            if (et_01.getText().toString().equals("")) {
                MessageTxt("密码不能为空", "系统提醒");
            } else if (et_02.getText().toString().equals("")) {
                MessageTxt("确认密码不能为空", "系统提醒");
            } else if (!et_02.getText().toString().equals(et_01.getText().toString())) {
                MessageTxt("两次输入密码不一致", "系统提醒");
            } else if (et_03.getText().toString().equals("")) {
                MessageTxt("用户姓名不能为空", "系统提醒");
            } else {
                // Disabled before the request goes out; every failure path below turns it back on,
                // and on success the screen finishes instead.
                logon_08_submit.setEnabled(false);
                String RegistrName = getResources().getString(R.string.app_name);
                String RegistrSource = getResources().getString(R.string.RegistrSource);
                // Security answers use a keyed DES instance while the password below uses the
                // default one, so the two fields are encrypted differently.
                EncrypDES des00 = new EncrypDES("DES_KEY_PLACEHOLDER");
                EncrypDES des01 = new EncrypDES();
                // Pairs are joined as question|answer and the pairs as q0|a0}q1|a1}q2|a2; Logon_09
                // splits on these same characters, so answers containing "|" or "}" would break
                // that parsing.
                String str00 = des00.encrypt(et_question_00_00.getText().toString() + "|" +
                        et_question_00_01.getText().toString() + "}" +
                        et_question_01_00.getText().toString() + "|" +
                        et_question_01_01.getText().toString() + "}" +
                        et_question_02_00.getText().toString() + "|" +
                        et_question_02_01.getText().toString());
                Asynhttpclient client = new Asynhttpclient();
                StringBuilder parameters = new StringBuilder();
                parameters.append("DataType=");
                parameters.append("t00_01_00");
                parameters.append("&t00001=");
                // Only the password is encrypted; the user name in t00002 is sent as typed.
                parameters.append(des01.encrypt(et_01.getText().toString()));
                parameters.append("&t00002=");
                parameters.append(et_03.getText().toString());
                parameters.append("&t00003=");
                // The literal text "null" is sent for t00003 and t00011, not an absent value.
                parameters.append("null");
                parameters.append("&t00011=");
                parameters.append("null");
                parameters.append("&t00017=");
                parameters.append(str00);
                parameters.append("&t00019=");
                parameters.append(RegistrName);
                parameters.append("&t00016=");
                // With app name "A", source "B" and version code 12 this sends "AB.12".
                parameters.append(RegistrName + RegistrSource + "." + VersionCode);
                client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        String str00 = (String) content;
                        // Any reply other than the failure text "请求失败" is taken as the new user
                        // id.
                        if (!str00.equals("请求失败")) {
                            MessageTxt("注册成功!", "系统提醒");
                            // The id and the plain password, not its encrypted form, are passed on
                            // under the "UserID" extra.
                            String[] UserID = {str00, et_01.getText().toString()};
                            Intent Intent00 = new Intent(Logon_08.this, Logon_00.class);
                            Intent00.putExtra("UserID", UserID);
                            startActivity(Intent00);
                            finish();
                        } else {
                            MessageTxt("注册失败", "系统提醒");
                            logon_08_submit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        // Transport failures also re-enable the button so the user can retry.
                        MessageTxt("注册失败", "系统提醒");
                        logon_08_submit.setEnabled(true);
                    }
                });
            }
        } catch (Exception e) {
            // Reached for synchronous errors such as an encryption failure, or a missing
            // SystemInfo extra.
            MessageTxt("注册账号错误", "系统提醒");
            logon_08_submit.setEnabled(true);
        }
    }
}
