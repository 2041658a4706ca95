/*
 * Shows the current user's records, loaded through Data_03_59, as a list with bottom-menu
 * navigation. It opens managel_03_59_01 either empty, from the Add button, or with a row's
 * MaterialId, from a row tap, and reloads the list when that screen returns a true "Change" flag.
 * When a teaching mode id is passed in, the same screen is nested inside a teaching frame. The
 * Next button then drives guided steps through Machine_Teach, one animation at a time.
 */
package com.lantaza.dsm.dsmst.reception;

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
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_59;
import com.lantaza.dsm.dsmst.datasever.Data_03_59;

import java.util.ArrayList;
import java.util.List;

public class managel_03_59_00 extends android.support.v7.app.ActionBarActivity
        implements View.OnClickListener {
    /**
     * UserInfo, SystemInfo and permission come from the launching intent and are forwarded to menu
     * and managel_03_59_01; the list query reads UserInfo[0], so UserInfo must be non-null with at
     * least one element.
     */
    String[] UserInfo;
    String[] SystemInfo;
    int[] permission;
    Intent Intent00;
    ListView manage_03_59_00_ListView;
    /**
     * Passed to menu.onClick_toALL as the tab this screen belongs to.
     */
    String thisclass = "管理";
    BaseAdapter mbaseAdapter = new Myadapter_mainlist();
    /**
     * Backing data for every Myadapter_mainlist instance; adapters read this field on each call,
     * so reassigning it in Get_main_list is picked up by the next layout pass.
     */
    List<Machine_03_59> person00 = new ArrayList<Machine_03_59>();
    menu menu;
    String Examine = "";
    Data_03_59 data_03_59;
    float Interface_Font_Size = 12;
    float Detail_Font_Size = 12;
    // 教学记录
    int Steps = 0;
    /**
     * Set while a teaching animation runs and cleared in its onSuccess callback, so extra Next
     * taps are ignored until the current step finishes.
     */
    boolean Stepsing = false;
    /**
     * Defaults to 0 when the extra is absent; compared against Machine_Teach_ID.Normal to pick the
     * layout, and forwarded to child screens so they stay in the same mode.
     */
    int TeachingModeId = 0;
    Machine_Teach machine_teach;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;

    FrameLayout teachingmode_main;
    EditText manage_03_59_00_00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

        // In teaching mode the screen layout is inflated into teachingmode_include, so the ids
        // looked up below and in initialization still resolve from this activity's content view.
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
            // Clears the include container first so it holds only this screen's layout.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(
                    R.layout.managel_03_59_00, teachingmode_include, false));

            machine_teach = new Machine_Teach(this, teachingmode_hand,
                    teachingmode_Next, teachingmode_msg);
        } else {
            this.setContentView(R.layout.managel_03_59_00);
            LinearLayout ty_manage_menu03_img = (LinearLayout) this
                    .findViewById(R.id.ty_manage_menu03_img);
            // Only the normal layout gets the manage-tab icon background set here.
            ty_manage_menu03_img.setBackgroundDrawable(this.getResources()
                    .getDrawable(R.drawable.wms_30_01));
        }
        // These listeners are wired after both branches because both content views contain the
        // menu ids.
        this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        // Must follow setContentView, since initialization looks up views and loads the list.
        initialization();
    }

    public void initialization() {
        // Font sizes are read before the list is loaded so getView applies them to the first rows.
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);

        this.findViewById(R.id.managel_03_59_00_Add).setOnClickListener(this);
        manage_03_59_00_ListView = (ListView) findViewById(R.id.manage_03_59_00_ListView);
        manage_03_59_00_ListView.setAdapter(mbaseAdapter);
        data_03_59 = new Data_03_59(this);
        Get_main_list();
    }

    @Override
    public void onClick(View v) {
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
            case R.id.managel_03_59_00_Add:
                // The Add path starts managel_03_59_01 without a MaterialId; onActivityResult
                // reloads based only on the returned Change flag, not on request code 17.
                Intent Intent00 = new Intent(this, managel_03_59_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                Intent00.putExtra("TeachingModeId", TeachingModeId);
                startActivityForResult(Intent00, 17);
                break;
            default:
                break;
        }
    }

    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        @Override
        public int getCount() {
            return person00.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns a fixed 0 rather than the record; row data comes from person00 directly in
            // getView.
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Machine_03_59 person02 = person00.get(position);
            // A fresh row view is inflated for every position; convertView is not reused.
            View View00 = View.inflate(managel_03_59_00.this,
                    R.layout.managel_03_59_00_mode, null);
            final TextView mode_03_53_00_00 = (TextView) View00
                    .findViewById(R.id.manage_03_59_00_mode_00);
            final TextView mode_03_53_00_01 = (TextView) View00
                    .findViewById(R.id.manage_03_59_00_mode_01);
            TextView mode_03_53_00_03 = (TextView) View00
                    .findViewById(R.id.manage_03_59_00_mode_03);
            TextView mode_03_53_00_04 = (TextView) View00
                    .findViewById(R.id.manage_03_59_00_mode_04);// 审核

            mode_03_53_00_00.setTextSize(Detail_Font_Size);
            mode_03_53_00_01.setTextSize(Detail_Font_Size);
            mode_03_53_00_03.setTextSize(Detail_Font_Size);
            mode_03_53_00_04.setTextSize(Detail_Font_Size);

            // Each getter result is dereferenced with toString, so a null field on a record would
            // throw here.
            mode_03_53_00_00.setText(person02.getT27000().toString());
            mode_03_53_00_01.setText(person02.getT27001().toString());
            mode_03_53_00_03.setText(person02.getT27003().toString());
            mode_03_53_00_04.setText(person02.getT27004().toString());// 审核
            // The raw review text set just above is replaced: the string "false" shows 未审核, any
            // other value shows 已审核.
            if (person02.getT27004().toString().equals("false")) {
                mode_03_53_00_04.setText("未审核");
            } else {
                mode_03_53_00_04.setText("已审核");
            }
            View00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(managel_03_59_00.this,
                            managel_03_59_01.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    // The row's T27000 text becomes the MaterialId extra, letting the child screen
                    // open this record instead of a blank one.
                    Intent00.putExtra("MaterialId", mode_03_53_00_00.getText().toString());
                    Intent00.putExtra("TeachingModeId", TeachingModeId);
                    startActivityForResult(Intent00, 17);
                }
            });
            return View00;
        }
    }

    private void Get_main_list() {
        // Clearing first means the list stays empty when the query returns null.
        person00.clear();
        manage_03_59_00_ListView.setAdapter(new Myadapter_mainlist());
        // Queries with an empty first argument and the user value UserInfo[0]; the result list
        // replaces person00 rather than being copied into it.
        List<Machine_03_59> list00 = data_03_59.t27_04_00("", UserInfo[0]);
        if (list00 != null) {
            person00 = list00;
            // The adapter is set again after the reassignment so the ListView rebinds to the new
            // person00 contents.
            mbaseAdapter.notifyDataSetChanged();
            manage_03_59_00_ListView.setAdapter(new Myadapter_mainlist());
        }
    }

    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // Reloads only when the child returns data with Change=true; a result with no intent, such
        // as a back press, leaves the list as is.
        if (data!=null&&data.getBooleanExtra("Change", false)) {
            Get_main_list();
        }
    }

    /**
     * Called from the teaching Next button; only the AddPositionl mode has steps, so other
     * teaching modes make Next do nothing.
     */
    public void Steps_manage() {
        if (TeachingModeId == Machine_Teach_ID.AddPositionl) {
            Steps_01();
        }
    }
    public void Steps_01(){
        try {
            // Step 0, for example, runs only when Stepsing is false; it sets the flag and the
            // animation handler clears it.
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        // Step 0 prompts the user and animates the teaching hand over the Add
                        // button.
                        teachingmode_msg.setText("点击新建按钮");
                        machine_teach.setViewAnimation(
                                managel_03_59_00.this
                                        .findViewById(R.id.managel_03_59_00_Add),
                                1, true, 0, 0, true, new Machine_Teach_Handler() {
                                    @Override
                                    public void onSuccess(Object content) {
                                        super.onSuccess(content);
                                        Stepsing = false;
                                    }
                                });
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception from a step is shown as a message dialog titled 提示 instead of crashing
            // the activity.
            menu.MessageTxt(e.getMessage(), "提示");
        }
    }
}
