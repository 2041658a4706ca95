/*
 * Shows the user agreement, with the app's name spliced into the text, and makes acceptance a
 * gate. Agreeing only closes this screen and returns to the one beneath it. Declining, or pressing
 * Back, calls finishAffinity, which closes this activity and the ones below it in the task,
 * exiting the app.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;

public class Logon_05 extends ActionBarActivity {
    String[] SystemInfo;
    String[] UserInfo;
    int[] permission;
    menu menu;
    TextView Content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_05);
        Intent Intent00 = getIntent();
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);
        Content = (TextView) findViewById(R.id.Content);

        // The name comes from resources, so the agreement follows whatever R.string.app_name
        // holds.
        String appname = this.getString(R.string.app_name);
        // The agreement is assembled in code rather than stored as a resource, so editing its
        // wording means editing this string.
        String cc = "\n" + "一、协议概述\n" +
                "本协议（以下简称“协议”）是用户（以下简称“您”）与" + appname + "软件开发者(以下简称我们)之间关于您使用" + appname + "软件(以下简称“本软件”) 所订立的协议。本协议将对您使用本软件的行为产生法律约束力，您已承诺和保证有权利和能力订立本协议。\n" +
                "二、" + appname + "介绍\n" +
                "本软件是一款提供特定功能和服务的移动应用程序。在使用本软件之前，您必须阅读并理解本协议的所有条款。\n" +
                "三、服务内容\n" +
                "本软件将提供以下服务内容：\n" +
                "（1）提供用户注册和登录功能；\n" +
                "（2）提供个人信息管理功能；\n" +
                "（3）提供其他特定功能和服务。\n" +
                "您必须选择与所安装手机相匹配的软件版本。\n" +
                "四、用户权利和义务\n" +
                "用户权利：\n" +
                "（1）有权使用本软件提供的各项功能和服务；\n" +
                "（2）有权对个人信息进行管理和保护；\n" +
                "用户义务：\n" +
                "（1）遵守国家法律法规和本协议的规定；\n" +
                "（2）保护个人信息安全，不被其他人获取与使用；\n" +
                "（3）对在本账户下的所有行为负责；\n" +
                "（4）遵守其他相关规定。\n" +
                "五、开发者权利和义务\n" +
                "开发者权利：\n" +
                "（1）有权对本软件进行开发和维护；\n" +
                "（2）有权对违反本协议规定的用户采取相应措施。\n" +
                "开发者义务：\n" +
                "（1）提供稳定、安全、可靠的服务；\n" +
                "（2）及时更新和升级本软件；\n" +
                "（3）遵守其他相关规定。\n" +
                "六、免责条款和其他条款\n" +
                "本协议中的免责条款将对您使用本软件的行为产生法律约束力。请务必审慎阅读并理解免责条款的内容。\n" +
                "其他条款包括但不限于隐私政策、修改和终止规定等，您必须认真阅读并理解这些条款的内容。如果您不能接受本协议中的全部条款，请勿开始使用本软件。";
        Content.setText(cc);
    }

    //页面关闭
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键时退出整个应用
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finishAffinity rather than finish, so Back cannot return to the screen that opened
            // the agreement without the user accepting.
            finishAffinity();
        }
        // Returns false for every key and never calls super.
        return false;
    }


    /**
     * Public with a single View parameter, the shape an android:onClick layout attribute requires;
     * plain finish returns to the previous screen.
     */
    public void onClick_agree(View view) {
        finish();
    }

    /**
     * Declining has the same effect as Back and closes the app's stacked activities.
     */
    public void onClick_Unagree(View view) {
        finishAffinity();
    }

}
