/*
 * Routes navigation tab clicks to screens and shows a custom centered toast. The constructor keeps
 * a Context and three arrays: user info, system info and permission codes. onClick_toALL starts
 * the screen matched by the clicked label and passes all three arrays along as Intent extras under
 * the keys "UserInfo", "SystemInfo" and "permission". MessageTxt casts the same Context to
 * Activity, so callers that show messages must construct this with an Activity.
 */
package com.lantaza.dsm.dsmst.backstage.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.reception.managel_02_00;
import com.lantaza.dsm.dsmst.reception.managel_03_00;
import com.lantaza.dsm.reception.manage_03_13_00;
import com.lantaza.dsm.dsmst.reception.managel_04_00;

/**
 * 导航栏
 */
public class menu {
    /**
     * Used to start activities and, in MessageTxt, cast to Activity; a non-Activity context makes
     * MessageTxt throw ClassCastException.
     */
    Context Context;
    String[] SystemInfo;
    String[] UserInfo;
    int[] permission;

    /**
     * Stores the array references themselves, not copies, so later edits to the caller's arrays
     * show up in every Intent built afterwards.
     */
    public menu(Context context, String[] systemInfo, String[] userInfo, int[] permissions) {
        Context = context;
        SystemInfo = systemInfo;
        UserInfo = userInfo;
        permission = permissions;

        LinearLayout.LayoutParams params00=null;
        try {
            params00 = new LinearLayout.LayoutParams(0, 0);
            params00.height = 0;
            params00.width = 0;
            params00.weight = (float) 0.0;

        } catch (Exception e) {

        }

    }
    /**
     * Does nothing when text equals RadioText; otherwise starts at most one screen, since the four
     * labels are distinct. Only "推荐" is trimmed before comparing, so " 概览" with a leading space
     * starts nothing. A null text throws NullPointerException at the first check.
     */
    public void onClick_toALL(View view, String RadioText, String text) {
            if(!(text.equals(RadioText))) {
                if(RadioText.trim().equals("推荐")) {
                    Intent Intent00 = new Intent(new Intent(Context, manage_03_13_00.class));
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Context.startActivity(Intent00);
                }
                if (RadioText.equals("概览")) {
                    Intent Intent00 = new Intent(new Intent(Context, managel_02_00.class));
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Context.startActivity(Intent00);
                }
                if (RadioText.equals("管理")) {
                    Intent Intent00 = new Intent(new Intent(Context, managel_03_00.class));
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Context.startActivity(Intent00);
                }
                if (RadioText.equals("我的")) {
                    Intent Intent00 = new Intent(new Intent(Context, managel_04_00.class));
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Context.startActivity(Intent00);
                }
        }

    }

    /**
     * The inflated layout must contain views with ids message and title, or setText throws on a
     * null view. The toast is built on the Application context and centered with zero offsets.
     */
    public void MessageTxt(String MsgTxt, String Title) {
        View view00 = ((Activity) Context).getLayoutInflater().inflate(R.drawable.toastdialog, null);
        TextView message = (TextView) view00.findViewById(R.id.message);
        TextView title = (TextView) view00.findViewById(R.id.title);
        message.setText(MsgTxt);
        title.setText(Title);
        Toast toast = new Toast(((Activity) Context).getApplication());
        toast.setView(view00);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
}
