/*
 * Builds the "我的" screen reached from the bottom menu. onCreate inflates the layout and calls
 * initialization, which loads stored font sizes and the preview-image switch through FlieSever,
 * fills the profile text views from the UserInfo array in the launching Intent, and wires the
 * click listeners. Each font or switch change is written back through FlieSever at once, so stored
 * values track what is shown. The UserInfo, SystemInfo and permission arrays received at start are
 * shared by every handler and forwarded in the Intents this screen starts. Bottom-menu taps are
 * delegated to the shared menu object.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.MessageService;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.TeachingMode;

public class main_03_00  extends ActionBarActivity implements View.OnClickListener {
    /**
     * In initialization these show UserInfo entries 0, 2, 3, 4 and 15 in that order, and tv_00
     * also copies its text to the clipboard when tapped.
     */
    TextView			tv_00,tv_01,tv_02,tv_03,tv_04		;
    LinearLayout        manage_03_00_teaching               ;
    /**
     * thisclass is passed to menu.onClick_toALL as the name of the current page; the two arrays
     * are filled from the launching Intent in initialization.
     */
    String thisclass = "我的", SystemInfo[],UserInfo[]      ;
    TextView			Default_Font_Size					;		//恢复默认字号
    LinearLayout        Interface_Font_Size_sub                ;
    TextView            Interface_Font_Size_txt                	;       //界面字号
    LinearLayout        Interface_Font_Size_add                ;
    LinearLayout        Detail_Font_Size_sub                ;
    TextView            Detail_Font_Size_txt                	;       //详情字号
    LinearLayout        Detail_Font_Size_add                ;
    /**
     * In-memory copy of the stored interface size, replaced by the stored value in initialization;
     * 12 is also what the reset button restores. The handlers move it in 0.5 steps and keep it
     * between 10.0 and 17.0.
     */
    float				Interface_Font_Size = 12			;
    float				Detail_Font_Size = 12				;
    TextView	   manage_03_00_PreviewBitmap				;//预览图开关
    menu menu												;	//下方菜单类
    /**
     * Received from the launching Intent and only passed on, to menu and to every Intent this
     * screen starts.
     */
    int[] permission										;	//用户权限
    /**
     * The three auto-backup views below are collapsed to 0x0 in initialization and get no listener
     * here.
     */
    LinearLayout manage_03_00_AutoBackupsData				;
    TextView	 manage_03_00_AutoBackupsData_bg			;
    TextView manage_03_00_AutoBackupsData_line				;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_03_00);
        // Replaces the background of the image inside the fourth menu tab, the tab that onClick
        // routes to "我的".
        LinearLayout ty_manage_menu04_img = (LinearLayout)findViewById(R.id.ty_manage_menu04_img);
        ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        // Must run after setContentView, because every findViewById inside it needs the inflated
        // layout.
        initialization();

    }
    public void initialization(){
        // Both sizes are loaded before any listener is attached, so the first tap steps from the
        // stored value and not from the default 12.
        Interface_Font_Size = FlieSever.ReadActivityFontSize(main_03_00.this)		;
        Detail_Font_Size = FlieSever.ReadFontSize(main_03_00.this)		;
        tv_00 = (TextView)findViewById(R.id.tv_00)				;
        tv_01 = (TextView)findViewById(R.id.tv_01)				;
        tv_02 = (TextView)findViewById(R.id.tv_02)				;
        tv_03 = (TextView)findViewById(R.id.tv_03)				;
        tv_04 = (TextView)findViewById(R.id.tv_04)				;
        manage_03_00_teaching      = (LinearLayout)findViewById(R.id.manage_03_00_teaching)			;
        Interface_Font_Size_sub          = (LinearLayout)findViewById(R.id.Interface_Font_Size_sub)				;
        Interface_Font_Size_txt        = (TextView)findViewById(R.id.Interface_Font_Size_txt);
        Interface_Font_Size_add          = (LinearLayout)findViewById(R.id.Interface_Font_Size_add)				;
        Detail_Font_Size_sub          = (LinearLayout)findViewById(R.id.Detail_Font_Size_sub)				;
        Detail_Font_Size_txt        = (TextView)findViewById(R.id.Detail_Font_Size_txt);
        Detail_Font_Size_add          = (LinearLayout)findViewById(R.id.Detail_Font_Size_add)				;
        Default_Font_Size       = (TextView) findViewById(R.id.Default_Font_Size)			;
        manage_03_00_PreviewBitmap = (TextView)findViewById(R.id.manage_03_00_PreviewBitmap)			;
        // Shared 0x0 params collapse the auto-backup row, its background and its line, so they
        // take no space while staying in the layout.
        LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0,0);								//长宽为0的布局参数，
        manage_03_00_AutoBackupsData = (LinearLayout)findViewById(R.id.manage_03_00_AutoBackupsData);	//隐藏此控件
        manage_03_00_AutoBackupsData_bg = (TextView)findViewById(R.id.manage_03_00_AutoBackupsData_bg)			;
        manage_03_00_AutoBackupsData_line = (TextView)findViewById(R.id.manage_03_00_AutoBackupsData_line)			;
        manage_03_00_AutoBackupsData.setLayoutParams(zeroparams);
        manage_03_00_AutoBackupsData_bg.setLayoutParams(zeroparams);
        manage_03_00_AutoBackupsData_line.setLayoutParams(zeroparams);



        // Each size label is drawn at the size it stands for, and every later change updates it
        // the same way.
        Interface_Font_Size_txt.setTextSize(Interface_Font_Size);
        Detail_Font_Size_txt.setTextSize(Detail_Font_Size);
        Intent Intent00 = getIntent()															;
        // UserInfo must be non-null with at least 16 entries, since indices 0 to 4 and 15 are read
        // below. SystemInfo and permission are not checked here.
        UserInfo = Intent00.getStringArrayExtra("UserInfo")										;
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo")									;
        permission = Intent00.getIntArrayExtra("permission")									;
        menu = new menu(main_03_00.this,SystemInfo,UserInfo,permission)							;
        tv_00.setText(UserInfo[0])																;
        tv_01.setText(UserInfo[2])																;
        tv_02.setText(UserInfo[3])																;
        tv_03.setText(UserInfo[4])																;
        tv_04.setText(UserInfo[15])                                                             ;
        // The string "null", not a Java null, marks a user with no linked organisation account;
        // onClick_tomain_03_03 and onClick_tomain_03_05 use the same test.
        if(UserInfo[4].equals("null"))                                                          {
            tv_03.setText("去关联组织账号");
        }
        findViewById( R.id.ty_manage_menu00 )													.setOnClickListener(this)	;
        findViewById( R.id.ty_manage_menu02 )													.setOnClickListener(this)	;
        findViewById( R.id.ty_manage_menu03 )													.setOnClickListener(this)	;
        findViewById( R.id.ty_manage_menu04 )													.setOnClickListener(this)	;
        // Routes tv_00 to this class's onClick, where its text is copied to the clipboard.
        findViewById(R.id.tv_00)                                                                .setOnClickListener(this)   ;


        // The switch state is read by calling with 2 and using the result; the toggle below calls
        // with 0 or 1 and ignores the result.
        int PreviewBitmapCode  = FlieSever.SetGetPreviewBitmapInfo(main_03_00.this, 2);

        // Code 1 shows the switch on, and codes 0 and 2 both show it off. The Boolean tag stored
        // with the drawable is what the listener reads as the current state.
        if (PreviewBitmapCode ==1) {
            manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_1);
            manage_03_00_PreviewBitmap.setTag(true);
        }
        else if (PreviewBitmapCode ==0) {
            manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_0);
            manage_03_00_PreviewBitmap.setTag(false);
        }
        else if (PreviewBitmapCode ==2) {
            manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_0);
            manage_03_00_PreviewBitmap.setTag(false);
        }
        manage_03_00_PreviewBitmap.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // Flips the state: it writes the new code through FlieSever first, then
                    // updates the drawable and the tag so the next tap reads the new state.
                    if ((Boolean)manage_03_00_PreviewBitmap.getTag()){
                        FlieSever.SetGetPreviewBitmapInfo(main_03_00.this, 0);
                        manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_0);
                        manage_03_00_PreviewBitmap.setTag(false);
                    } else
                    {
                        FlieSever.SetGetPreviewBitmapInfo(main_03_00.this, 1);
                        manage_03_00_PreviewBitmap.setBackgroundResource(R.drawable.sel_1);
                        manage_03_00_PreviewBitmap.setTag(true);
                    }
                }
            }
        );


        Interface_Font_Size_sub.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound uses a 0.1 margin off the 0.5 grid. From 12 the steps go 11.5
                // down to 10.5, then 10.5 becomes 10.0, and at 10.0 the test returns, so 10.0 is
                // the minimum.
                if(Interface_Font_Size<10.1f){
                    return ;
                }
                Interface_Font_Size -= 0.5f;
                Interface_Font_Size_txt.setTextSize(Interface_Font_Size);
                // Persisted on every step, so the new size survives even if the screen is closed
                // without any save action.
                FlieSever.WriteActivityFontSize(main_03_00.this,Interface_Font_Size);

                // Sound and a 100 ms vibration play only after a real change; taps at a bound
                // return before reaching them.
                menu.PlaySound(main_03_00.this, R.raw.button_sub);

                Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);//振动100毫秒
            }
        });
        Interface_Font_Size_add.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirror of the lower bound: 16.5 becomes 17.0, and at 17.0 the test 17.0 > 16.9
                // returns, so 17.0 is the maximum.
                if(Interface_Font_Size>16.9f){
                    return ;
                }

                Interface_Font_Size += 0.5f;
                Interface_Font_Size_txt.setTextSize(Interface_Font_Size);
                FlieSever.WriteActivityFontSize(main_03_00.this, Interface_Font_Size);


                menu.PlaySound(main_03_00.this, R.raw.button_add);

                Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);//振动100毫秒

            }
        });


        // Same 10.0 to 17.0 range and 0.5 steps as the interface size, but read, shown and
        // persisted through the detail-size calls (WriteFontSize).
        Detail_Font_Size_sub.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Detail_Font_Size<10.1f){
                    return ;
                }
                Detail_Font_Size -= 0.5f;
                Detail_Font_Size_txt.setTextSize(Detail_Font_Size);
                FlieSever.WriteFontSize(main_03_00.this,Detail_Font_Size);

                menu.PlaySound(main_03_00.this, R.raw.button_sub);

                Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);//振动100毫秒
            }
        });
        Detail_Font_Size_add.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Detail_Font_Size>16.9f){
                    return ;
                }

                Detail_Font_Size += 0.5f;
                Detail_Font_Size_txt.setTextSize(Detail_Font_Size);
                FlieSever.WriteFontSize(main_03_00.this, Detail_Font_Size);


                menu.PlaySound(main_03_00.this, R.raw.button_add);

                Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);//振动100毫秒

            }
        });

        Default_Font_Size.setOnClickListener(new android.view.View.OnClickListener() {			//恢复默认字号
            @Override
            public void onClick(View v) {
                //设置默认全局持久化字号
                Interface_Font_Size = 12		;
                // Resets both sizes together, updates both labels and writes both values, so the
                // two stored sizes stay consistent with the screen.
                Detail_Font_Size = 12		;
                Interface_Font_Size_txt.setTextSize(Interface_Font_Size);
                Detail_Font_Size_txt.setTextSize(Detail_Font_Size);
                FlieSever.WriteActivityFontSize(main_03_00.this, Interface_Font_Size);
                FlieSever.WriteFontSize(main_03_00.this,Detail_Font_Size);


                menu.PlaySound(main_03_00.this, R.raw.button_add);

                Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);//振动100毫秒
            }
        });
        manage_03_00_teaching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens TeachingMode and forwards the same three arrays this screen received.
                Intent Intent00=new Intent(main_03_00.this,TeachingMode.class)	;
                Intent00.putExtra("UserInfo", UserInfo)								;
                Intent00.putExtra("SystemInfo", SystemInfo)							;
                Intent00.putExtra("permission", permission)							;
                startActivity(Intent00);
            }
        });



    }
    @Override
    public void onClick(View v) {

        // Only tv_00 and the four menu tabs are registered to this listener; any other id falls
        // through to default.
        switch(v.getId()){
            case R.id.tv_00:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_00.getText().toString());
                Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();

                break;

            // Each tab passes its target page name along with thisclass, and menu.onClick_toALL
            // does the navigation.
            case R.id.ty_manage_menu00:	menu.onClick_toALL(v, "推荐", thisclass)		;	break	;
            case R.id.ty_manage_menu02:	menu.onClick_toALL(v, "概览", thisclass)		;	break	;
            case R.id.ty_manage_menu03:	menu.onClick_toALL(v, "管理", thisclass)		;	break	;
            case R.id.ty_manage_menu04:	menu.onClick_toALL(v, "我的", thisclass)		;	break	;

            default: break					;
        }
    }
    /**
     * Ends this activity, so the screen below it in the back stack is shown.
     */
    public void onClick_toLogon_00(View view){
        this.finish();
    }
    /**
     * Opens the same main_03_13 screen as feedback. The two are told apart only by the CallModule
     * extra.
     */
    public void onClick_tofinish(View view){				//----- 点击，跳转到注销账号----------
        Intent Intent00=new Intent(main_03_00.this,main_03_13.class)	;
        Intent00.putExtra("UserInfo", UserInfo)							;
        Intent00.putExtra("SystemInfo", SystemInfo)						;
        Intent00.putExtra("permission", permission)						;
        Intent00.putExtra("CallModule", "注销账号")						;
        startActivity(Intent00);
    }

    public void onClick_tomain_03_01(View view){				//----- 点击，跳转到个人中心----------
        Intent Intent00=new Intent(main_03_00.this,main_03_01.class)	;
        Intent00.putExtra("UserInfo", UserInfo)							;
        Intent00.putExtra("SystemInfo", SystemInfo)						;
        Intent00.putExtra("permission", permission)						;
        startActivity(Intent00);
    }
    public void onClick_tomain_03_02(View view){				//----- 点击，跳转到关于我们----------
        Intent Intent00=new Intent(main_03_00.this,main_03_02.class)	;
        Intent00.putExtra("UserInfo", UserInfo)							;
        Intent00.putExtra("SystemInfo", SystemInfo)						;
        Intent00.putExtra("permission", permission)						;
        startActivity(Intent00);
    }
    public void onClick_tomain_03_03(View view){				//----- 点击，跳转到关联组织账号----------
        // An already-linked user gets a message through menu.MessageTxt, and only an unlinked user
        // is sent to the linking screen main_03_03.
        if(!UserInfo[4].equals("null")){	menu.MessageTxt("您已绑定公司账号", "系统提醒");
        } else{
            Intent Intent00=new Intent(main_03_00.this,main_03_03.class)	;
            Intent00.putExtra("UserInfo", UserInfo)							;
            Intent00.putExtra("SystemInfo", SystemInfo)						;
            Intent00.putExtra("permission", permission)						;
            startActivity(Intent00);
        }
    }
    /**
     * Unlike onClick_tomain_03_03, this never shows a message: linked users go to main_03_05 and
     * unlinked users are redirected to linking.
     */
    public void onClick_tomain_03_05(View view){				//----- 点击，跳转到组织账号管理---------
        //判断是否已关联组织账号，没有时，跳转到关联组织账号
        if(!UserInfo[4].toString().equals("null")){		//有------------------
            Intent Intent00=new Intent(main_03_00.this,main_03_05.class)	;
            Intent00.putExtra("UserInfo", UserInfo)							;
            Intent00.putExtra("SystemInfo", SystemInfo)						;
            Intent00.putExtra("permission", permission)						;
            startActivity(Intent00);

        }else{											//没有-----------------
            Intent Intent00=new Intent(main_03_00.this,main_03_03.class)	;
            Intent00.putExtra("UserInfo", UserInfo)							;
            Intent00.putExtra("SystemInfo", SystemInfo)						;
            Intent00.putExtra("permission", permission)						;
            startActivity(Intent00);
        }
    }

    public void onClick_tomain_03_06(View view){				//----- 点击，跳转到我的信息----------
        Intent Intent00=new Intent(main_03_00.this,main_03_06.class)	;
        Intent00.putExtra("UserInfo", UserInfo)							;
        Intent00.putExtra("SystemInfo", SystemInfo)						;
        Intent00.putExtra("permission", permission)						;
        startActivity(Intent00);
    }
    public void onClick_tomain_03_08(View view){				//----- 点击，跳转到流量中心----------
        Intent Intent00=new Intent(main_03_00.this,main_03_08.class)	;
        Intent00.putExtra("UserInfo", UserInfo)							;
        Intent00.putExtra("SystemInfo", SystemInfo)						;
        Intent00.putExtra("permission", permission)						;
        startActivity(Intent00);
    }
    public void onClick_tomain_03_13(View view){				//----- 点击，跳转到建议与反馈----------
        Intent Intent00=new Intent(main_03_00.this,main_03_13.class)	;
        Intent00.putExtra("UserInfo", UserInfo)							;
        Intent00.putExtra("SystemInfo", SystemInfo)						;
        Intent00.putExtra("permission", permission)						;
        Intent00.putExtra("CallModule", "建议与反馈")					;
        startActivity(Intent00);
    }
    public void onClick_tomain_03_19(View view){				//----- 点击，跳转到云盘文件列表----------
        Intent Intent00=new Intent(main_03_00.this,manage_03_19_00.class	)	;
        Intent00.putExtra("UserInfo", UserInfo)							;
        Intent00.putExtra("SystemInfo", SystemInfo)						;
        Intent00.putExtra("permission", permission)						;
        startActivity(Intent00);
    }
    /**
     * Logon_03 receives only SystemInfo, unlike the other targets, which also get UserInfo and
     * permission.
     */
    public void onClick_toLogon_03(View view){				//----- 点击，跳转到led横幅定制----------
        Intent Intent00=new Intent(main_03_00.this,Logon_03.class)	;
        Intent00.putExtra("SystemInfo", SystemInfo)						;
        startActivity(Intent00);
    }

    public void onClick_toExit(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示信息");
        builder.setMessage("确定退出吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                            //关闭消息服务
                            Intent intent01 = new Intent(main_03_00.this, MessageService.class);
                            // MessageService is stopped explicitly because finishAffinity closes
                            // activities but does not stop a started service.
                            stopService(intent01);

                // Finishes this activity and every activity below it in the same task affinity,
                // which closes the app's screens.
                finishAffinity();
            }
        });
        // A null listener means "取消" only dismisses the dialog and leaves the service and
        // activities running.
        builder.setNegativeButton("取消",null);
        builder.create().show();
    }
}
