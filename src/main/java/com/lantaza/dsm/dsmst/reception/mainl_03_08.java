/*
 * Lets the user change the name held in UserInfo[2]. onCreate reads the UserInfo, SystemInfo and
 * permission arrays from the launching Intent, builds the menu helper, shows the user id in tv_00
 * and the current name in et_00, and wires the bottom bar. onClick_Submit writes the typed name
 * into UserInfo[2], sends it URL-encoded as request t00_03_02 with the user id and password, and
 * on an accepted reply closes the task's earlier screens and opens mainl_03_00 with the arrays.
 * onClick_toLogon_00 only finishes this screen.
 */
package com.lantaza.dsm.dsmst.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.net.URLEncoder;

public class mainl_03_08 extends ActionBarActivity implements View.OnClickListener {
    // 定义组件
    menu menu;
    String thisclass = "我的";
    // 基本数据
    String UserInfo[];
    String SystemInfo[];
    int permission[];
    // 组件转换
    EditText et_00;
    TextView tv_00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_03_08);
        // 修改ICON 颜色
        LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
        ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));

        // 获取控制类
        Intent Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission   = Intent00.getIntArrayExtra("permission");
        // 创建主菜单
        menu =new menu(this,SystemInfo,UserInfo,permission);

        tv_00 = (TextView) findViewById(R.id.tv_00);
        et_00 = (EditText) findViewById(R.id.et_00);

        // 赋值
        tv_00.setText(UserInfo[0]);
        et_00.setText(UserInfo[2]);


        // 设定监听
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 跳转通用
        switch (v.getId() ) {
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
    public void onClick_toLogon_00(View view) {
        // Closes this screen without sending anything, returning to whichever screen started it.
        finish();
    }

    /**
     * 提交按钮
     * @param view
     */
    public void onClick_Submit(View view) {
        try{
            // 用户姓名
            if (et_00.getText().toString().equals("")){
                menu.MessageTxt("用户姓名不能为空", "系统提醒");
            }else {
                // 数据修正
                UserInfo[2] = et_00.getText().toString();
                // 链接
                Asynhttpclient client = new Asynhttpclient();
                StringBuilder parameters = new StringBuilder();
                parameters.append("DataType=").append("t00_03_02")
                        .append("&UserId=").append(UserInfo[0])
                        .append("&PassWord=").append(UserInfo[1])
                        .append("&UserName=").append(URLEncoder.encode(UserInfo[2], "UTF-8"));
                client.GetInfo(SystemInfo[0]+"dsms",parameters,new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        String str00 =((String) content);

                        // Two reply texts mean failure, "无数据" and "请求失败"; any other reply counts
                        // as success.
                        if (str00.equals("无数据")){
                            menu.MessageTxt("修改失败,可能存在以下原因!\n" +
                                    "您的账号可能存在异常行为被冻结", "系统提醒");
                        }else if (str00.equals("请求失败")) {
                            menu.MessageTxt("修改失败,请稍后再试", "系统提醒");
                        }else {
                            menu.MessageTxt("修改姓名成功!", "系统提醒");
                            // 关闭MAINACTIVITY
                            finishAffinity();
                            // 跳转页面
                            Intent Intent00 = new Intent(mainl_03_08.this, mainl_03_00.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            Intent00.putExtra("permission", permission);
                            // 开启
                            startActivity(Intent00);
                        }
                    }
                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        // Reached when the request itself fails, as opposed to a failure reply
                        // from the server.
                        menu.MessageTxt("注册失败", "系统提醒");
                    }
                });
            }
        }catch (Exception ex){
            menu.MessageTxt("修改密码错误", "系统提醒");
        }
    }

}
