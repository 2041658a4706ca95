/*
 * Shows an upgrade offer built from Intent extras and, if the user agrees, downloads the new APK
 * and hands it to the system installer. onCreate reads the new and current version numbers and the
 * upgrade notes into the text views. It also picks the download base URL from SystemInfo. Agree
 * checks two permissions through PermissionList, locks both buttons and starts DownloadThread. Its
 * MyHandler callbacks update the progress text, re-enable the buttons on failure, or call
 * Installapp on success, which opens dsm.apk from the external storage root.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.DownloadThread;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.File;

public class Logon_04 extends ActionBarActivity {
    /**
     * Index 2 holds the flag that, when it equals "true", selects index 1 over index 0 as the
     * download base URL and the edition label.
     */
    String[] SystemInfo;
    String[] UserInfo;
    String Version_now;
    String Version_old;
    String UpgradeContent;
    String VersionCode;
    String VerName;
    /**
     * Placeholder only; onCreate always overwrites it with SystemInfo[0] or SystemInfo[1].
     */
    String UpUrl = "null";
    int[] permission;
    PermissionList permissionList;
    menu menu;
    TextView VersionNumber_now00;
    TextView VersionNumber_now01;
    TextView VersionNumber_now02;
    TextView VersionNumber_old;
    Button bt_Download_Unagree;
    Button bt_Download_Agree;
    TextView tv_DownloadThread;
    /**
     * Static, so it is computed once when the class loads; the trailing "/" lets a file name be
     * appended directly.
     */
    static String sdcardpath = Environment.getExternalStorageDirectory() + "/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_04);
        permissionList = new PermissionList(this);
        Intent Intent00 = getIntent();
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        permission = Intent00.getIntArrayExtra("permission");
        Version_now = Intent00.getStringExtra("Version_now");
        UpgradeContent = Intent00.getStringExtra("UpgradeContent");
        Version_old = Intent00.getStringExtra("Version_old");
        menu = new menu(this, SystemInfo, UserInfo, permission);
        // Example: SystemInfo {"A/", "B/", "true"} gives UpUrl "B/", so Agree downloads
        // "B/dsm.apk"; any other value at index 2 gives "A/dsm.apk".
        if (SystemInfo[2].equals("true")) {
            UpUrl = SystemInfo[1];
        } else {
            UpUrl = SystemInfo[0];
        }
        VersionNumber_now00 = (TextView) findViewById(R.id.VersionNumber_now00);
        VersionNumber_now01 = (TextView) findViewById(R.id.VersionNumber_now01);
        VersionNumber_now02 = (TextView) findViewById(R.id.VersionNumber_now02);
        VersionNumber_old = (TextView) findViewById(R.id.VersionNumber_old);
        tv_DownloadThread = (TextView) findViewById(R.id.tv_DownloadThread);
        bt_Download_Unagree = (Button) findViewById(R.id.bt_Download_Unagree);
        bt_Download_Agree = (Button) findViewById(R.id.bt_Download_Agree);
        //“暂不更新”按钮的事件
        bt_Download_Unagree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        //“立即更新”按钮的事件
        bt_Download_Agree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Agree();
            }
        });

        // 设置本次更新部分的标题
        String Version = "(通用版)";
        // The same SystemInfo[2] flag that chose the URL also chooses the customised-edition label
        // over the general one.
        if (SystemInfo[2].equals("true")) {
            Version = "(定制版)";
        }
        VersionNumber_now00.setText(Version_now + "\n" + Version);
        // 设置本次更新的版本号
        VersionNumber_now01.setText("版本:" + Version_now);
        // 设置本机的当前版本
        VersionNumber_old.setText("当前版本:" + Version_old);
        // 设置本次更新的内容
        UpgradeContent = UpgradeContent.replace("<br>", "\n");
        VersionNumber_now02.setText(UpgradeContent + "\n");
    }

    //安装新版本
    public void Installapp() {
        try {
            //打开这个APK文件
            File apkFile = new File(sdcardpath + "dsm.apk");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(this, "com.lantaza.dsm.FileProvider", apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                // Before 7.0 the installer accepts a plain file URI to the APK.
                uri = Uri.parse("file://" + apkFile.toString());
            }

            intent.setDataAndType(uri, "application/vnd.android.package-archive");

            startActivity(intent);
        } catch (Exception e) {
            menu.MessageTxt("安装错误:" + "00x00x00" + e.getMessage(), "系统提示");
        }
    }


    //同意下载
    public void Agree() {
        // Both checks must return true; if either is false this click does nothing, and the user
        // has to tap again once it is granted.
        if (permissionList.GET_EXTERNAL_STORAGE()) {
            if (permissionList.GET_INSTALL_APP()) {
                //禁用立即更新、稍候更新、
                bt_Download_Agree.setEnabled(false);
                bt_Download_Unagree.setEnabled(false);
                //显示下载计数
                tv_DownloadThread.setVisibility(View.VISIBLE);
                DownloadThread down = new DownloadThread();
                // The file name is appended straight to the base URL, so each SystemInfo URL must
                // end with its own separator.
                down.loda(this, UpUrl + "dsm.apk", new MyHandler() {
                    @Override
                    public void DownloadSuccess(Object content) {
                        super.DownloadSuccess(content);
                        Installapp();
                    }

                    @Override
                    public void DownloadFailure(Object content) {
                        // Re-enabling the buttons lets the user retry, or leave with "not now".
                        super.DownloadFailure(content);
                        bt_Download_Agree.setEnabled(true);
                        bt_Download_Unagree.setEnabled(true);
                        menu.MessageTxt("下载错误:" + content, "系统提示");
                    }

                    @Override
                    public void DownloadProgress(Object content) {
                        super.DownloadProgress(content);
                        // Concatenating with "" turns whatever progress object arrives into text.
                        tv_DownloadThread.setText(content + "");
                    }
                });


            }
        }
    }
}
