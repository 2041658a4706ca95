/*
 * Builds the "我的" (mine) screen, showing account fields from the incoming UserInfo array and
 * holding personal settings: a wallpaper preview switch, an automatic backup switch, and two font
 * sizes stepped in half points. initialization reads the stored settings through FlieSever, fills
 * the views and wires one listener per control, and each listener writes its change straight back
 * through FlieSever. Every navigation handler forwards the same UserInfo, SystemInfo and
 * permission extras to the next screen. The backup switch can be turned on either by a tap with
 * storage permission already held or later by the permission result callback.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.TeachingModel;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.MessageService;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import static com.lantaza.dsm.backstage.function.menu.PlaySound;
import com.lantaza.dsm.reception.Logon_03;
import com.lantaza.dsm.reception.main_03_03;
import com.lantaza.dsm.reception.main_03_05;

/**
 * 我的界面
 */
public class mainl_03_00 extends ActionBarActivity implements View.OnClickListener {
    /**
     * Filled from the launching intent; initialization reads indices 0, 2, 3, 4 and 15, and index
     * 4 holding the literal string "null" means no organization account is linked.
     */
    String[] UserInfo;// 用户信息
    String[] SystemInfo;// 系统信息
    /**
     * Passed unchanged to every screen opened from here and to the menu helper.
     */
    int[] permission;//用户权限信息
    /**
     * Handles the tab bar and message dialogs; it is built in onCreate from the three arrays
     * above, so it exists before any click arrives.
     */
    menu menu;
    /**
     * Passed to menu.onClick_toALL as the current tab, alongside the target tab's label.
     */
    String thisclass = "我的";

    /**
     * The defaults of 12 are overwritten from storage in initialization; the reset button restores
     * 12.
     */
    float Interface_Font_Size = 12;//控制界面字体大小
    float Detail_Font_Size = 12;//控制详细信息字体大小
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);

    //初始化控件
    TextView tv_00, tv_01, tv_02, tv_03, tv_04;
    LinearLayout manage_03_00_teaching;//新手教程
    TextView manage_03_00_teaching_line;
    TextView manage_03_00_PreviewBitmap;//设为手机桌面
    LinearLayout manage_03_00_AutoBackupsData;//自动备份数据
    TextView manage_03_00_AutoBackupsData_bg;//自动备份数据背景框
    TextView manage_03_00_AutoBackupsData_line;//自动备份数据线
    LinearLayout Interface_Font_Size_sub;//减小界面字体
    TextView Interface_Font_Size_txt;//界面字体
    LinearLayout Interface_Font_Size_add;//增大界面字体
    LinearLayout Detail_Font_Size_sub;//减小详细字体
    TextView Detail_Font_Size_txt;//详细字体
    LinearLayout Detail_Font_Size_add;//增大详细字体
    TextView Default_Font_Size;//恢复默认字体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call, here and in initialization.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_03_00);
        LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
        ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        // 接收传递信息
        Intent Intent00 = getIntent();
        // No null check: if the launcher omits UserInfo, the index reads in initialization throw.
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        // Must come after the extras are read, because the menu receives the arrays at
        // construction.
        menu = new menu(this, SystemInfo, UserInfo, permission);
        initialization();
    }

    public void initialization() {
        // Both sizes come from storage before the views exist; they are applied to the two preview
        // labels further down.
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        tv_00 = (TextView) findViewById(R.id.tv_00);
        tv_01 = (TextView) findViewById(R.id.tv_01);
        tv_02 = (TextView) findViewById(R.id.tv_02);
        tv_03 = (TextView) findViewById(R.id.tv_03);
        tv_04 = (TextView) findViewById(R.id.tv_04);
        manage_03_00_teaching = (LinearLayout) findViewById(R.id.manage_03_00_teaching);
        manage_03_00_teaching_line = (TextView) findViewById(R.id.manage_03_00_teaching_line);
        manage_03_00_PreviewBitmap = (TextView) findViewById(R.id.manage_03_00_PreviewBitmap);
        manage_03_00_AutoBackupsData = (LinearLayout) findViewById(R.id.manage_03_00_AutoBackupsData);
        manage_03_00_AutoBackupsData_bg = (TextView) findViewById(R.id.manage_03_00_AutoBackupsData_bg);
        manage_03_00_AutoBackupsData_line = (TextView) findViewById(R.id.manage_03_00_AutoBackupsData_line);
        Interface_Font_Size_sub = (LinearLayout) findViewById(R.id.Interface_Font_Size_sub);
        Interface_Font_Size_txt = (TextView) findViewById(R.id.Interface_Font_Size_txt);
        Interface_Font_Size_add = (LinearLayout) findViewById(R.id.Interface_Font_Size_add);
        Detail_Font_Size_sub = (LinearLayout) findViewById(R.id.Detail_Font_Size_sub);
        Detail_Font_Size_txt = (TextView) findViewById(R.id.Detail_Font_Size_txt);
        Detail_Font_Size_add = (LinearLayout) findViewById(R.id.Detail_Font_Size_add);
        Default_Font_Size = (TextView) findViewById(R.id.Default_Font_Size);

        // Requires UserInfo to have at least 16 elements; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        tv_00.setText(UserInfo[0]);
        tv_01.setText(UserInfo[2]);
        tv_02.setText(UserInfo[3]);
        tv_03.setText(UserInfo[4]);
        tv_04.setText(UserInfo[15]);

        // A string comparison against the text "null": when no organization is linked, the field
        // shows a prompt to link one instead of that text.
        if (UserInfo[4].equals("null")) {
            tv_03.setText("去关联组织账号");
        }

        // 设置事件监听
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        findViewById(R.id.tv_00).setOnClickListener(this);
        //返回是否更换壁纸信息
        int PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
        // The tag holds a Boolean mirroring the stored state: code 1 shows the switch on, and
        // codes 0 and 2 both show it off.
        if (PreviewBitmapCode == 1) {
            manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_1);
            manage_03_00_PreviewBitmap.setTag(true);
        } else if (PreviewBitmapCode == 0) {
            manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_0);
            manage_03_00_PreviewBitmap.setTag(false);
        } else if (PreviewBitmapCode == 2) {
            manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_0);
            manage_03_00_PreviewBitmap.setTag(false);
        }
        // Only these two labels get the sizes, so the user sees a preview of each setting as it
        // changes.
        Interface_Font_Size_txt.setTextSize(Interface_Font_Size);
        Detail_Font_Size_txt.setTextSize(Detail_Font_Size);
        //设置壁纸
        manage_03_00_PreviewBitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast assumes one of the branches above set the tag; a tap flips both the
                // stored code and the tag in the same step.
                if ((boolean) manage_03_00_PreviewBitmap.getTag()) {
                    FlieSever.SetGetPreviewBitmapInfo(mainl_03_00.this, 0);
                    manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_0);
                    manage_03_00_PreviewBitmap.setTag(false);
                } else {
                    FlieSever.SetGetPreviewBitmapInfo(mainl_03_00.this, 1);
                    manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_1);
                    manage_03_00_PreviewBitmap.setTag(true);
                }
            }
        });
        //减小界面字体
        Interface_Font_Size_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Lower bound check: starting from 12, presses give 11.5, 11, 10.5, then 10; at 10
                // the test 10 < 10.1 holds and the press is ignored, so 10 is the smallest
                // reachable size.
                if (Interface_Font_Size < 10.1f) {
                    return;
                }
                Interface_Font_Size = Interface_Font_Size - 0.5f;
                Interface_Font_Size_txt.setTextSize(Interface_Font_Size);
                // Saved on every step, so leaving the screen keeps the last size without a
                // separate save.
                FlieSever.WriteActivityFontSize(mainl_03_00.this, Interface_Font_Size);
                PlaySound(mainl_03_00.this, R.raw.button_sub);
                // Each accepted press gives a 100 ms vibration along with the sound; ignored
                // presses give neither.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
        });
        //增大界面字体
        Interface_Font_Size_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Upper bound check: 16.5 passes the test and becomes 17, and at 17 the test 17 >
                // 16.9 stops further growth, so the range is 10 to 17 for any grid of half steps
                // from 12.
                if (Interface_Font_Size > 16.9f) {
                    return;
                }
                Interface_Font_Size = Interface_Font_Size + 0.5f;
                Interface_Font_Size_txt.setTextSize(Interface_Font_Size);
                FlieSever.WriteActivityFontSize(mainl_03_00.this, Interface_Font_Size);
                PlaySound(mainl_03_00.this, R.raw.button_add);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
        });
        //减小详细字体
        Detail_Font_Size_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Same bounds and step as the interface size: 10 to 17 in half points.
                if (Detail_Font_Size < 10.1f) {
                    return;
                }
                Detail_Font_Size = Detail_Font_Size - 0.5f;

                Detail_Font_Size_txt.setTextSize(Detail_Font_Size);
                // The detail size is stored through WriteFontSize, separate from the interface
                // size's WriteActivityFontSize.
                FlieSever.WriteFontSize(mainl_03_00.this, Detail_Font_Size);
                PlaySound(mainl_03_00.this, R.raw.button_sub);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
        });
        //增大详细字体
        Detail_Font_Size_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Detail_Font_Size > 16.9f) {
                    return;
                }
                Detail_Font_Size = Detail_Font_Size + 0.5f;
                Detail_Font_Size_txt.setTextSize(Detail_Font_Size);
                FlieSever.WriteFontSize(mainl_03_00.this, Detail_Font_Size);
                PlaySound(mainl_03_00.this, R.raw.button_add);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
        });
        //恢复默认
        Default_Font_Size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Resets both sizes to the same 12 used as field defaults, then saves both, so
                // both labels and storage agree.
                Interface_Font_Size = 12;
                Detail_Font_Size = 12;

                Interface_Font_Size_txt.setTextSize(Interface_Font_Size);
                Detail_Font_Size_txt.setTextSize(Detail_Font_Size);

                FlieSever.WriteActivityFontSize(mainl_03_00.this, Interface_Font_Size);
                FlieSever.WriteFontSize(mainl_03_00.this, Detail_Font_Size);

                // The reset plays the same sound as an increase.
                PlaySound(mainl_03_00.this, R.raw.button_add);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
        });

        /**
         * 自动备份数据
         */
        manage_03_00_AutoBackupsData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Off to on requires the storage permission check; if it returns false, nothing
                // changes here and the switch stays off unless the code 12 result in
                // onRequestPermissionsResult turns it on.
                if (!(boolean) manage_03_00_AutoBackupsData_bg.getTag()) {

                    PermissionList Permission = new PermissionList(mainl_03_00.this);
                    if(Permission.GET_EXTERNAL_STORAGE()) {
                        manage_03_00_AutoBackupsData_bg.setTag(true);
                        manage_03_00_AutoBackupsData_bg.setBackgroundResource(R.drawable.sel_1);
                        FlieSever.SetIsAutoBackupsData(mainl_03_00.this, true);
                    }
                } else {
                    // Turning the switch off needs no permission and always succeeds.
                    manage_03_00_AutoBackupsData_bg.setTag(false);
                    manage_03_00_AutoBackupsData_bg.setBackgroundResource(R.drawable.sel_0);
                    FlieSever.SetIsAutoBackupsData(mainl_03_00.this, false);
                }
            }
        });
        /**
         * 新手教程
         */
        manage_03_00_teaching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the tutorial screen with the same three extras used by every other forward
                // navigation.
                Intent Intent00 = new Intent(mainl_03_00.this, TeachingModel.class);
                // 传递用户信息
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                mainl_03_00.this.startActivity(Intent00);
            }
        });

        // Sets the backup switch tag from storage before the user can tap it, which the Boolean
        // cast in its listener depends on.
        if (FlieSever.GetIsAutoBackupsData(this)) {
            manage_03_00_AutoBackupsData_bg.setTag(true);
            manage_03_00_AutoBackupsData_bg.setBackgroundResource(R.drawable.sel_1);
        } else {
            manage_03_00_AutoBackupsData_bg.setTag(false);
            manage_03_00_AutoBackupsData_bg.setBackgroundResource(R.drawable.sel_0);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the views registered with this in initialization; any other id falls through
        // with no action.
        switch (v.getId()) {
            //复制账号
            case R.id.tv_00:
                // Uses the android.text ClipboardManager, whose setText copies the account text
                // shown in tv_00, then confirms with a long toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_00.getText().toString());
                Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
                break;
            case R.id.ty_manage_menu00:
                // Each tab passes its own label and the current tab name, including the "我的" tab
                // for this same screen.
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
     * 返回0模块
     *
     * @param view
     */
    public void onClick_toLogon_00(View view) {
        // Closes only this screen, returning to whatever is below it in the back stack.
        this.finish();
    }

    /**
     * 退出登录
     *
     * @param view
     */
    public void onClick_tofinish(View view) {
        // Account sign-out shares the mainl_03_13 screen with feedback; the CallModule extra
        // "注销账号" selects the mode.
        Intent Intent00 = new Intent(this, mainl_03_13.class);
        // 传递用户信息
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        Intent00.putExtra("CallModule", "注销账号");
        this.startActivity(Intent00);
    }


    /**
     * 绑定企业账号
     *
     * @param view
     */
    public void onClick_tomain_03_03(View view) {

        // Already linked (index 4 is not the text "null") shows a notice instead of opening the
        // linking screen.
        if (!UserInfo[4].equals("null")) {
            menu.MessageTxt("您已绑定公司账号", "系统提醒");
        } else {
            Intent Intent00 = new Intent(this, mainl_03_03.class);
            // 传递用户信息
            Intent00.putExtra("UserInfo", UserInfo);
            Intent00.putExtra("SystemInfo", SystemInfo);
            Intent00.putExtra("permission", permission);
            this.startActivity(Intent00);
        }
    }

    /**
     * Opens mainl_03_01 with the standard three extras; its signature fits a layout onClick
     * handler, like the other public onClick_ methods.
     */
    public void onClick_tomain_03_01(View view) {
        Intent Intent00 = new Intent(this, mainl_03_01.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        this.startActivity(Intent00);
    }

    /**
     * 修改用户信息
     *
     * @param view
     */
    public void onClick_tomain_03_02(View view) {
        // Opens the user information editor with the standard three extras.
        Intent Intent00 = new Intent(this, mainl_03_02.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        this.startActivity(Intent00);
    }

    /**
     *
     * 账号设置
     *
     * @param view
     */
    public void onClick_tomain_03_06(View view) {
        // Opens the account settings screen with the standard three extras.
        Intent Intent00 = new Intent(this, mainl_03_06.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        this.startActivity(Intent00);
    }

    /**
     * 系统设置
     *
     * @param view
     */
    public void onClick_tomain_03_08(View view) {
        // Opens the system settings screen with the standard three extras.
        Intent Intent00 = new Intent(this, mainl_03_08.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        this.startActivity(Intent00);
    }

    /**
     * 建议与反馈
     *
     * @param view
     */
    public void onClick_tomain_03_13(View view) {
        // Same target as sign-out, but CallModule "建议与反馈" selects the feedback mode.
        Intent Intent00 = new Intent(this, mainl_03_13.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        Intent00.putExtra("CallModule", "建议与反馈");
        this.startActivity(Intent00);
    }

    public void onClick_tomain_03_19(View view) {
        // Opens managel_03_19_00 with the standard three extras.
        Intent Intent00 = new Intent(this, managel_03_19_00.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        this.startActivity(Intent00);
    }

    public void onClick_toLogon_03(View view) {
        // Only SystemInfo is passed here; no user or permission data goes to the logon screen.
        Intent Intent00 = new Intent(this, Logon_03.class);
        Intent00.putExtra("SystemInfo", SystemInfo);
        this.startActivity(Intent00);
    }

    public void onClick_toExit(View view) {
        // Exit asks for confirmation first; cancel has a null listener and just dismisses the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示信息");
        builder.setMessage("确定退出吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops the message service before closing screens, so it does not keep running
                // after the exit.
                Intent intent01 = new Intent(mainl_03_00.this, MessageService.class);
                stopService(intent01);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                finishAffinity();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    public void onClick_tomain_03_05(View view) {
        // Linked accounts open main_03_05; unlinked ones go to the linking screen main_03_03 from
        // the other reception package, not mainl_03_03.
        if (!UserInfo[4].toString().equals("null")) {
            Intent Intent00 = new Intent(this, main_03_05.class);
            Intent00.putExtra("UserInfo", UserInfo);
            Intent00.putExtra("SystemInfo", SystemInfo);
            Intent00.putExtra("permission", permission);
            this.startActivity(Intent00);
        } else {
            Intent Intent00 = new Intent(this, main_03_03.class);
            // 传递用户信息
            Intent00.putExtra("UserInfo", UserInfo);
            Intent00.putExtra("SystemInfo", SystemInfo);
            Intent00.putExtra("permission", permission);
            this.startActivity(Intent00);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 12 is handled, for the storage permission; other codes are
            // ignored.
            case 12: {
                // 如果请求被取消，则结果数组为空。
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionList Permission = new PermissionList(mainl_03_00.this);
                    if(Permission.GET_EXTERNAL_STORAGE()) {
                        manage_03_00_AutoBackupsData_bg.setTag(true);
                        manage_03_00_AutoBackupsData_bg.setBackgroundResource(R.drawable.sel_1);
                        FlieSever.SetIsAutoBackupsData(mainl_03_00.this, true);
                    }
                }
                return;
            }
        }
    }
}
