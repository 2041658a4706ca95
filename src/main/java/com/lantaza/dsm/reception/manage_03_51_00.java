/*
 * Lists records fetched from the server for the user's company, and either opens a detail screen
 * for a tapped record or, when a CallModule extra is present, returns the picked record's first
 * two fields to the caller. onCreate reads the user, system and permission arrays from the Intent
 * and picks the teaching layout or the plain layout. It then calls initialization, which binds the
 * list and triggers Get_main_list. Get_main_list clears person00 and refills it from an
 * asynchronous reply, and the adapter reads person00 for every row. onActivityResult reloads the
 * list when a child screen reports a change.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_51;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

public class manage_03_51_00 extends ActionBarActivity implements View.OnClickListener {
    /**
     * Supplied by the caller; UserInfo[4] is sent as CompanyId, and all three arrays are forwarded
     * to the detail screen.
     */
    String[] UserInfo;
    /**
     * SystemInfo[0] is the prefix to which dsms is appended to form the request URL.
     */
    String[] SystemInfo;
    int[] permission;
    menu menu;
    TextView manage_03_51_00_Title;
    Intent Intent00;
    String thisclass = "管理";
    ListView manage_03_51_00_ListView;
    /**
     * Built as a field initializer, so it exists before onCreate; it reads person00 and CallModule
     * afresh on each call.
     */
    BaseAdapter mbaseAdapter = new Myadapter_mainlist();
    List<Machine_03_51> person00 = new ArrayList<Machine_03_51>();
    /**
     * Stays null unless the Intent carries CallModule; either selection value turns the screen
     * into a picker that returns a result instead of opening details.
     */
    String CallModule = null;

    /****指导用引用****/
    int TeachingModeId;
    Machine_Teach machine_teach;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    int Steps = 0;
    boolean Stepsing = false;
    /****指导用引用****/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        // Later code indexes these arrays directly, so the caller must supply all three extras.
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

		  /****指导用****/
        //指导模式ID
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            //当此编号画面处于指导模式时启动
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

            // The normal layout is inflated into the teaching container, so the same view IDs
            // exist in both branches and the lookups after the if/else succeed either way.
            teachingmode_include.removeAllViews();//删除所有子view
            teachingmode_include.addView(manage_03_51_00.this.getLayoutInflater().inflate(R.layout.manage_03_51_00, teachingmode_include, false));

            machine_teach = new Machine_Teach(manage_03_51_00.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);

        } else {
            //非指导模式启动
            setContentView(R.layout.manage_03_51_00);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            // Highlights the management tab icon, only in normal mode.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

		/****指导用****/

        initialization();
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    }

    public void Steps_manage() {
        //指导步骤处理过程
    }

    public void initialization() {
        manage_03_51_00_ListView = (ListView) findViewById(R.id.manage_03_51_00_ListView);
        manage_03_51_00_ListView.setAdapter(mbaseAdapter);
        manage_03_51_00_Title = (TextView) findViewById(R.id.manage_03_51_00_Title);

        // Only the two selection values change the title; any other string is still kept in
        // CallModule but leaves the layout's title unchanged.
        if (Intent00.getStringExtra("CallModule") != null) {
            CallModule = Intent00.getStringExtra("CallModule");
            if (CallModule.equals("销售单_业务员")) {
                manage_03_51_00_Title.setText("选择业务员");
            } else if (CallModule.equals("销售单_送货员")) {
                manage_03_51_00_Title.setText("选择送货员");
            }
        }
        Get_main_list();

    }

    public void onClick_toLogon_00(View view) {
        finish();
    }

    public void onClick_tomain_03_51_01(View view) {
        // A 0 at index 11 shows a message and stops, so permission must hold at least 12 entries.
        if (permission[11] == 0) {
            menu.MessageTxt("无此权限", "提示");
            return;
        }
        Intent Intent00 = new Intent(this, manage_03_51_01.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        // onActivityResult ignores this request code and reacts only to the Change extra.
        startActivityForResult(Intent00, 14);
    }

    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {

        @Override
        public int getCount() {
            return person00.size();
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Machine_03_51 person02 = person00.get(position);
            // A new row view is inflated on every call; convertView is not reused.
            View View00 = View.inflate(manage_03_51_00.this, R.layout.manage_03_51_00_mode, null);
            TextView mode_03_51_00_01 = (TextView) View00.findViewById(R.id.mode_03_51_00_01);
            TextView mode_03_51_00_06 = (TextView) View00.findViewById(R.id.mode_03_51_00_06);
            TextView mode_03_51_00_No = (TextView) View00.findViewById(R.id.mode_03_51_00_No);
            mode_03_51_00_01.setText(person02.getT00001().toString());
            mode_03_51_00_06.setText(person02.getT00006().toString());
            // Row numbers are one-based: position 0 displays 1.
            mode_03_51_00_No.setText((position + 1) + "");

            // In either picker mode the sixth field is hidden, but INVISIBLE keeps its space in
            // the row.
            if (CallModule != null) {
                if (CallModule.equals("销售单_业务员")) {
                    mode_03_51_00_06.setVisibility(View.INVISIBLE);
                } else if (CallModule.equals("销售单_送货员")) {
                    mode_03_51_00_06.setVisibility(View.INVISIBLE);
                }
            }

            View00.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (CallModule != null) {

                        if (CallModule.equals("销售单_业务员")) {
                            // Returns T00000 and T00001 as RecordString with result code 8 for the
                            // first selection value and 9 for the second, then closes.
                            String[] ReturnPerson = {person02.getT00000().toString(), person02.getT00001().toString()};
                            Intent Intent00 = new Intent();
                            Intent00.putExtra("RecordString", ReturnPerson);
                            setResult(8, Intent00);
                            finish();
                        } else if (CallModule.equals("销售单_送货员")) {
                            String[] ReturnPerson = {person02.getT00000().toString(), person02.getT00001().toString()};
                            Intent Intent00 = new Intent();
                            Intent00.putExtra("RecordString", ReturnPerson);
                            setResult(9, Intent00);
                            finish();
                        }
                    } else {
                        // Without CallModule a tap opens the detail screen, passing the record's
                        // T00000 as MaterialId.
                        Intent Intent00 = new Intent(manage_03_51_00.this, manage_03_51_01.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("permission", permission);
                        Intent00.putExtra("MaterialId", person02.getT00000().toString());
                        startActivityForResult(Intent00, 14);
                    }
                }
            });
            return View00;
        }

    }

    private void Get_main_list() {
        // Clearing and notifying first empties the list while the new request is in flight.
        person00.clear();
        mbaseAdapter.notifyDataSetChanged();

        Asynhttpclient client00 = new Asynhttpclient();
        StringBuilder parameters00 = new StringBuilder();
        // With UserInfo[4] equal to 17 this yields DataType=t00_04_02&CompanyId=17; the value is
        // appended without URL encoding.
        parameters00.append("DataType=").append("t00_04_02").append("&").append("CompanyId=").append(UserInfo[4]);//URL+参数
        String Url00 = SystemInfo[0] + "dsms";

        client00.GetInfo(Url00, parameters00, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00 = (String) content;
                // These two literal replies mean no rows; the list stays empty and no message is
                // shown.
                if (str00.equals("无数据") || str00.equals("请求失败")) {
                    return;
                }
                // Records are separated by <huanhang> and fields by a pipe, and each record needs
                // at least seven fields; a|b|c|d|e|f|g<huanhang>h|i|j|k|l|m|n yields two rows.
                String[] str01 = str00.split("<huanhang>");
                if (str00.length() > 0) {
                    for (int i0 = 0; i0 < str01.length; i0++) {
                        // The pipe is escaped because split takes a regular expression.
                        String[] str02 = str01[i0].split("\\|");
                        Machine_03_51 person = new Machine_03_51(str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6]);
                        person00.add(person);
                    }
                    // A single notify after the loop redraws the list once for all added rows.
                    mbaseAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // On failure the list stays empty from the earlier clear and only a message
                // appears.
                menu.MessageTxt("请求失败", "系统提示");
            }

        });
    }

    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // A child closed without setting data returns null here, so nothing is reloaded.
        if (data == null) {
            return;
        }
        // Refetches from the server only when the child set Change to true; request and result
        // codes are not checked.
        if (data.getBooleanExtra("Change", false)) {
            Get_main_list();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab passes its own label plus thisclass to the shared menu; unlisted IDs do
        // nothing.
        switch (v.getId()) {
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
            default:
                break;
        }
    }
}
