/*
 * Runs a contact form that collects a message and up to four contact details, then submits them to
 * the backend as one feedback text. The starting intent supplies user, system and permission
 * arrays, plus an optional mode string. For that mode, initialization rewrites the title, category
 * label and prompts, and sometimes the form itself. Pressing send runs SentFeed, which checks
 * fields according to the mode and to whether the contact block is visible, then posts the
 * assembled text and closes on a success reply. A separate tap copies a developer contact id to
 * the clipboard and can open an external messaging app.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

public class main_03_13 extends ActionBarActivity {
    TextView ly_main_03_13_Tile;
    EditText main_03_13_00, main_03_13_01, main_03_13_02, main_03_13_03, main_03_13_04;
    TextView main_03_13_00_s, main_03_13_01_s, main_03_13_02_s, main_03_13_03_s, main_03_13_04_s, main_03_13_04_t, main_03_13_developer_wechat;
    LinearLayout main_03_13_main;
    Button main_03_13_SentFeed, main_03_13_Close;

    /**
     * These arrays come from the launching intent. SentFeed reads UserInfo indexes 0, 2 and 3 and
     * SystemInfo index 0, so they must be present and long enough or sending throws.
     */
    String[] UserInfo, SystemInfo;
    int[] permission;
    String thisclass = "我的";
    /**
     * This category is written into the submitted text, and it keeps this value when the intent
     * carries no mode or an unrecognised one.
     */
    String Classify = "建议意见";
    /**
     * This mode drives both the layout changes and the checks in SentFeed. It defaults to help
     * mode when the intent has no mode extra, so the empty-message check for help still applies
     * then.
     */
    String CallModule = "帮助";
    String appname = "经销仓库";
    menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_03_13);
        LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
        // The header background is set before initialization, so it is in place whatever mode is
        // chosen there.
        ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        initialization();
    }

    public void initialization() {
        ly_main_03_13_Tile = (TextView) findViewById(R.id.ly_main_03_13_Tile);
        //接收传递的参数
        Intent receivedIntent = getIntent();
        UserInfo = receivedIntent.getStringArrayExtra("UserInfo");
        SystemInfo = receivedIntent.getStringArrayExtra("SystemInfo");
        permission = receivedIntent.getIntArrayExtra("permission");

        // The helper built here shows every message dialog in SentFeed and is given the same
        // arrays the intent carried.
        menu = new menu(this, SystemInfo, UserInfo, permission);

        // Replaces the field default with the string resource, and that name is quoted in the
        // submitted text.
        appname = getString(R.string.app_name);
        main_03_13_main = (LinearLayout) findViewById(R.id.main_03_13_main);
        main_03_13_00 = (EditText) findViewById(R.id.main_03_13_00);
        main_03_13_00_s = (TextView) findViewById(R.id.main_03_13_00_s);
        main_03_13_01 = (EditText) findViewById(R.id.main_03_13_01);
        main_03_13_01_s = (TextView) findViewById(R.id.main_03_13_01_s);
        main_03_13_02 = (EditText) findViewById(R.id.main_03_13_02);
        main_03_13_02_s = (TextView) findViewById(R.id.main_03_13_02_s);
        main_03_13_03 = (EditText) findViewById(R.id.main_03_13_03);
        main_03_13_03_s = (TextView) findViewById(R.id.main_03_13_03_s);
        main_03_13_04_t = (TextView) findViewById(R.id.main_03_13_04_t);
        main_03_13_04 = (EditText) findViewById(R.id.main_03_13_04);
        main_03_13_04_s = (TextView) findViewById(R.id.main_03_13_04_s);

        main_03_13_SentFeed = (Button) findViewById(R.id.main_03_13_SentFeed);
        main_03_13_SentFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SentFeed();
            }
        });

        main_03_13_Close = (Button) findViewById(R.id.main_03_13_Close);
        main_03_13_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing discards anything typed, since nothing is saved.
                finish();
            }
        });

        main_03_13_developer_wechat = (TextView) findViewById(R.id.main_03_13_developer_wechat);
        main_03_13_developer_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Uses the older text clipboard API, which holds plain text only.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); // 得到一个剪贴板管理器
                    cmb.setText("wx_dev_example"); // 设置内容到剪贴板

                    //弹出提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(main_03_13.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("已复制开发者微信号,请到微信添加");
                    // A null listener means cancel just dismisses the dialog.
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 启动微信
                            try {
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                // Targets the external app's launcher activity explicitly. If that
                                // app is missing, startActivity throws and the catch below shows
                                // the not-installed toast.
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                // Starts the other app in its own task rather than on top of this
                                // activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);

                            } catch (Exception e) {
                                Toast.makeText(main_03_13.this, "本机未安装微信", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    builder.create().show();
                } catch (Exception e) {
                    Toast.makeText(main_03_13.this, "本机未安装微信", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Zero width, height and weight make the contact block take no space. INVISIBLE alone
        // would hide it but still reserve its area in the layout.
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
        params00.height = 0;
        params00.width = 0;
        params00.weight = 0;

        //判断显示类型
        if (receivedIntent.getStringExtra("CallModule") != null) {
            // The modes are tested in separate ifs, so at most one can match. A value matching
            // none leaves the default title, category and prompts in place.
            CallModule = receivedIntent.getStringExtra("CallModule");
            if (CallModule.equals("功能定制")) {
                ly_main_03_13_Tile.setText("功能定制");
                Classify = "功能定制";
                main_03_13_04_t.setText("需求内容");
                main_03_13_04.setHint("请将您的需求按 以下格式填写：\n需求相关介绍,如所属行业等\n需求具体内容:\n1-********\n2-********\n3-********");
            }
            if (CallModule.equals("开通会员")) {
                ly_main_03_13_Tile.setText("升级会员");
                Classify = "开通会员";
                main_03_13_04_t.setText("内容");
                main_03_13_04.setHint("您的称呼,联系方式(微信/QQ/邮箱/手机):********");
                // Upgrade mode may prefill the message from the type00 extra, which the user can
                // still edit.
                if (receivedIntent.getStringExtra("type00") != null) main_03_13_04.setText(receivedIntent.getStringExtra("type00"));
            }
            if (CallModule.equals("到期续期")) {
                ly_main_03_13_Tile.setText("到期续期");
                Classify = "到期续期";
                main_03_13_04_t.setText("内容");
                main_03_13_04.setHint("您的称呼,联系方式(微信/QQ/邮箱/手机):********");
            }
            if (CallModule.equals("帮助")) {
                ly_main_03_13_Tile.setText("帮助");
                // Help mode sets a login-help category, which differs from the field default used
                // when no mode is passed.
                Classify = "登录帮助";
                main_03_13_04_t.setText("遇到的问题");
                main_03_13_04.setHint("请输入");
            }
            if (CallModule.equals("建议与反馈")) {
                ly_main_03_13_Tile.setText("建议与反馈");
                Classify = "建议与反馈";
                main_03_13_04_t.setText("遇到的问题");
                main_03_13_04.setHint("请输入");
            }
            if(CallModule.equals("注销账号")){
                ly_main_03_13_Tile.setText("注销账号");
                Classify = "注销账号";
                main_03_13_04_t.setText("内容");
                main_03_13_04.setText("我们在收到您的注销账号请求后，会在7个工作日内删除您的相关信息。\n如需中止注销可在此期间内联系我们。");
                // Account closure mode fixes the message to a notice and disables editing, so the
                // submitted content is that notice.
                main_03_13_04.setEnabled(false);
                //整体-输入框
                main_03_13_main.setLayoutParams(params00);
                // Hiding the contact block also makes SentFeed skip every field check, because
                // those checks run only while the block is visible.
                main_03_13_main.setVisibility(View.INVISIBLE);
            }
        }

    }

    public void SentFeed() {
        // All five fields are read even when hidden; in account closure mode the contact fields
        // are sent as they stand.
        String SubmitContent = main_03_13_04.getText().toString();
        String ContactInfo_00 = main_03_13_00.getText().toString();
        String ContactInfo_01 = main_03_13_01.getText().toString();
        String ContactInfo_02 = main_03_13_02.getText().toString();
        String ContactInfo_03 = main_03_13_03.getText().toString();
        //错误检验
        if(main_03_13_main.getVisibility() == View.VISIBLE && !CallModule.equals("注销账号")){
            if (ContactInfo_01.equals("") && ContactInfo_02.equals("") && ContactInfo_03.equals("")) {
                main_03_13_01_s.setVisibility(View.VISIBLE);
                main_03_13_02_s.setVisibility(View.VISIBLE);
                main_03_13_03_s.setVisibility(View.VISIBLE);
                menu.MessageTxt("联系方式不能全部为空", "提示");
                return;
            }
            // An empty message is rejected only in requirements, help and feedback modes. Upgrade,
            // renewal and unrecognised modes send with an empty message.
            if (SubmitContent.equals("")) {
                if (CallModule.equals("功能定制")) {
                    main_03_13_04_s.setVisibility(View.VISIBLE);
                    menu.MessageTxt("请输入需求", "提示");
                    return;
                }
                if (CallModule.equals("帮助")) {
                    main_03_13_04_s.setVisibility(View.VISIBLE);
                    menu.MessageTxt("请输入遇到的问题", "提示");
                    return;
                }
                if (CallModule.equals("建议与反馈")) {
                    main_03_13_04_s.setVisibility(View.VISIBLE);
                    menu.MessageTxt("请输入意见", "提示");
                    return;
                }
            }
        }
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // Everything goes into a single FeedContent parameter as labelled segments. These are the
        // app name, the category, the message and the four contact fields, followed by the
        // account, name and email taken from UserInfo.
        parameters.append("DataType=").append("SentFeed")
                .append("&FeedContent=").append("用户在《"+appname+"》中提交了:"+Classify+"，内容:"+SubmitContent+"，称呼:"+ContactInfo_00+"，微信号:"+ContactInfo_01+"，邮箱:"+ContactInfo_02+"，手机号:"+ContactInfo_03+"，用户账号:"+UserInfo[0]+"，姓名:"+UserInfo[2]+"，邮箱:"+UserInfo[3]);
        // 定义连接
        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // The reply is cast to String, so a non-string reply throws here. Only an exact
                // match with the success word counts; any other text shows the failure dialog and
                // leaves the form open for another try.
                if (((String) content).equals("成功")) {
                    menu.MessageTxt("您的提交我们已收到了,我们会尽快联系您！", "成功");
                    // The activity closes only after a confirmed success.
                    finish();
                } else {
                    menu.MessageTxt("提交失败", "提示");
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // Transport failures show the same message as a rejected reply.
                menu.MessageTxt("提交失败", "提示");
            }
        });

    }

}
