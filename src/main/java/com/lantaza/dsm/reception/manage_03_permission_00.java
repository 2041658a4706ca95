/*
 * Android screen that fetches permission records from a server and shows them as a searchable
 * list, with a reviewed or unreviewed label on each row. onCreate reads the user, system and
 * permission arrays from the launching Intent. It then picks either the teaching-mode wrapper or
 * the plain page layout. initialization binds the list to the adapter and starts the first fetch.
 * Get_main_list's callback refills the shared persons list and notifies the adapter, which reads
 * that same list for its count and rows. Row clicks and another handler open
 * manage_03_permission_01, forwarding the same three arrays.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_permission_00;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_permission_00 extends ActionBarActivity implements View.OnClickListener {
    String[] UserInfo, SystemInfo;
    Intent intent;
    menu menu;
    /**
     * Reads persons on every getCount and getView, so it always shows the current contents of that
     * list.
     */
    BaseAdapter mbaseAdapter = new Myadapter_mainlist();
    /**
     * Shared by the network callback and the adapter. Each successful, non-empty reply clears and
     * refills it; replies with no data leave the old rows in place.
     */
    List<Machine_03_permission_00> persons = new ArrayList<Machine_03_permission_00>();

    ListView manage_03_permission_00_03;
    EditText manage_03_permission_00_00;
    /**
     * Sent as the Examine query parameter; nothing in this class reassigns it.
     */
    String Examine = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        UserInfo = intent.getStringArrayExtra("UserInfo");
        SystemInfo = intent.getStringArrayExtra("SystemInfo");
        // Must be read before the menu is built, because the menu constructor receives it; the
        // field is declared near the end of the class.
        permission = intent.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);

        // A missing extra defaults to 0; any value other than Machine_Teach_ID.Normal selects the
        // teaching layout.
        TeachingModeId = intent.getIntExtra("TeachingModeId", 0);
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });
            // The page layout is inflated inside the teaching container, so the same view ids
            // resolve in both branches.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_permission_00, teachingmode_include, false));
            // Receives the hand, Next and message views that were looked up just above.
            machine_teach = new Machine_Teach(manage_03_permission_00.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_03_permission_00);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            // Only the plain layout highlights the 管理 tab icon.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }
        // 初始化
        initialization();
        // Registered after initialization; these ids exist in either layout, because teaching mode
        // embeds the page layout.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        findViewById(R.id.manage_03_permission_00_Search).setOnClickListener(this);
    }

    public void initialization() {
        manage_03_permission_00_03 = (ListView) findViewById(R.id.manage_03_permission_00_03);
        manage_03_permission_00_00 = (EditText) findViewById(R.id.manage_03_permission_00_00);
        manage_03_permission_00_03.setAdapter(mbaseAdapter);
        // The first fetch uses whatever the search box holds at creation, normally nothing.
        Get_main_list();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击搜索
            case R.id.manage_03_permission_00_Search:
                Get_main_list();
                break;
            // 推荐
            case R.id.ty_manage_menu00:
                // Each tab passes its own label together with thisclass, the label of this page.
                menu.onClick_toALL(v, "推荐", thisclass);
                break;
            // 概览
            case R.id.ty_manage_menu02:
                menu.onClick_toALL(v, "概览", thisclass);
                break;
            // 管理
            case R.id.ty_manage_menu03:
                menu.onClick_toALL(v, "管理", thisclass);
                break;
            // 我的
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(v, "我的", thisclass);
                break;
            default:
                break;
        }
    }

    /**
     * Field initialisers run at construction, so this is set before any click reaches onClick.
     */
    String thisclass = "管理";

    public void onClick_toLogon_00(View view) {
        finish();
    }

    public void onClick_tomain_03_49_01(View view) {
        // Opens the edit screen without a MaterialId, unlike onClick_toEdit.
        Intent intent = new Intent(this, manage_03_permission_01.class);
        intent.putExtra("UserInfo", UserInfo);
        intent.putExtra("SystemInfo", SystemInfo);
        intent.putExtra("permission", permission);
        startActivity(intent);
    }

    /**
     * 填充主数据
     */
    private void Get_main_list() {
        final Asynhttpclient client = new Asynhttpclient();
        StringBuilder params = new StringBuilder();
        // KeyWord comes from the search box and CompanyId from UserInfo[4], so UserInfo needs at
        // least five entries.
        params.append("DataType=").append("t19_04_02")
                .append("&KeyWord=").append(manage_03_permission_00_00.getText().toString())
                .append("&Category=").append("")
                .append("&Examine=").append(Examine)
                .append("&CompanyId=").append(UserInfo[4]);
        // The request URL is SystemInfo[1] with "dsmc" appended.
        client.GetInfo(SystemInfo[1] + "dsmc", params, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String recv = (String) content;
                // Both sentinel replies only show a message; persons is not cleared, so earlier
                // rows stay visible.
                if (recv.equals("无数据") || recv.equals("请求失败")) {
                    menu.MessageTxt("无记录", "系统提示");
                } else {
                    // Records are separated by <huanhang> and fields by a literal "|". For
                    // example, "a|b|true|c|d<huanhang>e|f|false|g|h" yields two records.
                    String[] ip = recv.split("<huanhang>");
                    // After the sentinel check, an empty reply takes the else branch, shows
                    // no-record and keeps the previous rows.
                    if (recv.length() > 0) {
                        persons.clear();
                        for (int num = 0; num < ip.length; num++) {
                            String[] recv_ = ip[num].split("\\|");
                            // Fields 0 to 4 go to the constructor in order, and any extra fields
                            // are ignored. Each record needs at least five fields.
                            Machine_03_permission_00 person = new Machine_03_permission_00(recv_[0], recv_[1],
                                    recv_[2], recv_[3], recv_[4]);
                            persons.add(person);
                        }
                        //通知更新数据
                        mbaseAdapter.notifyDataSetChanged();
                    } else {
                        menu.MessageTxt("无记录", "系统提示");
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // On a network failure only a message is shown; the list and adapter are left
                // unchanged.
                menu.MessageTxt("请求失败\n请重新登陆后再试或者联系客服处理！", "系统提示");
            }
        });
    }

    public void onClick_toEdit(View view) {
        // Scans only the rows currently attached to the ListView, which are the visible ones, and
        // checks which row is in the pressed state.
        int ChildCount = manage_03_permission_00_03.getChildCount();
        for (int ccount = 0; ccount < ChildCount; ccount++) {
            LinearLayout mLayout = (LinearLayout) manage_03_permission_00_03.getChildAt(ccount)
                    .findViewById(R.id.manage_03_permission_00_id);
            // This local shadows the search EditText field; it reads the row's first text view,
            // which is later sent as MaterialId.
            TextView manage_03_permission_00_00 = (TextView) manage_03_permission_00_03.getChildAt(ccount)
                    .findViewById(R.id.manage_03_permission_00_00);
            // Each pressed row found starts its own activity, so two pressed rows would open two
            // screens.
            if (mLayout.isPressed()) {
                Intent intent = new Intent(new Intent(this, manage_03_permission_01.class));
                intent.putExtra("UserInfo", UserInfo);
                intent.putExtra("SystemInfo", SystemInfo);
                intent.putExtra("permission", permission);
                intent.putExtra("MaterialId", manage_03_permission_00_00.getText().toString());
                startActivity(intent);
            }
        }
    }

    /**
     * 自定义适配器
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        @Override
        public int getCount() {
            // Follows persons directly, so notifyDataSetChanged must be called after that list
            // changes.
            return persons.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns 0 for every position.
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Machine_03_permission_00 person = persons.get(position);
            // A fresh row is inflated on every call, and convertView is not reused.
            View view = View.inflate(manage_03_permission_00.this,
                    R.layout.manage_03_permission_00_mode, null);
            TextView manage_03_permission_00_00 = (TextView) view.findViewById(R.id.manage_03_permission_00_00);
            TextView manage_03_permission_00_01 = (TextView) view.findViewById(R.id.manage_03_permission_00_01);
            TextView manage_03_permission_00_02 = (TextView) view.findViewById(R.id.manage_03_permission_00_02);
            TextView manage_03_permission_00_No = (TextView) view.findViewById(R.id.manage_03_permission_00_No);
            manage_03_permission_00_00.setText(person.getT19000().toString());
            manage_03_permission_00_01.setText(person.getT19001().toString());
            manage_03_permission_00_02.setText(person.getT19002().toString());
            // Replaces the raw text set just above. The string "true" shows 已审核, and any other
            // value, including "True", shows 未审核.
            if (person.getT19002().toString().equals("true")) {
                manage_03_permission_00_02.setText("已审核");
            } else {
                manage_03_permission_00_02.setText("未审核");
            }
            // Row numbers are 1-based: position 0 shows "1".
            manage_03_permission_00_No.setText((position + 1) + "");

            return view;
        }
    }

    /**
     * Filled from the Intent in onCreate and forwarded unchanged to manage_03_permission_01.
     */
    int[] permission;
    // 教学模式

    int TeachingModeId = 0;     // 控制 教学 界面的 标志

    Machine_Teach machine_teach;
    boolean Stepsing = false;   // 标记 教学 中用于判断 是否已经触发 Steps_...
    int Steps = 0;              // 标记 教学 的 步骤
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_hand;
    TextView teachingmode_msg;

    /**
     * Invoked by the teaching-mode Next button registered in onCreate.
     */
    public void Steps_manage() {
    }

}
