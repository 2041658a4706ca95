/*
 * Displays a 500 by 500 QR code for a fixed APK download link, with the launcher icon drawn in its
 * centre. The Intent extras are only read so they can be passed to the menu object built in
 * onCreate.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.EncodingUtils;
import com.lantaza.dsm.backstage.function.menu;

public class Logon_06 extends ActionBarActivity{
    String[] SystemInfo;
    String[] UserInfo;
    menu menu;
    int[] permission;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_06);
        Intent Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu= new menu(this,SystemInfo,UserInfo,permission);
        ImageView ly_code = (ImageView) findViewById(R.id.ly_code);
        // 读取二维码中间的Logo图片
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        //编码一个展示内容
        Bitmap codeBitmap = EncodingUtils.createQRCode("http://www.download-site.example/dsm.apk",500,500,logoBitmap);
        //显示二维码
        ly_code.setImageBitmap(codeBitmap);
    }
}
