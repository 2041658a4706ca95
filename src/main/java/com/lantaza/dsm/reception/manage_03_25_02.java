/*
 * Shows a list of records for one month and keyword, fetched from the server and filtered by the
 * account's permissions. onCreate reads the account, system and permission arrays from the Intent
 * and picks either the plain page or the teaching-mode frame wrapping it. It then wires the bottom
 * menu and calls initialization, which sets the default month and starts the first load.
 * Get_main_list sends the query and, in its callback, refills the shared person00 list and
 * installs a new adapter that reads it by position. onDateSet stores the chosen month in the label
 * and in calendar, then loads again.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_25_02;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class manage_03_25_02 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    menu menu;
    /**
     * UserInfo[0] is sent as the user id and UserInfo[4] as the company id; SystemInfo[1] is the
     * server address prefix for the request.
     */
    String UserInfo[], SystemInfo[];                // 账户信息
    /**
     * Passed to every menu.onClick_toALL call as the tab the user is on now.
     */
    String thisclass = "管理";

    TextView manage_03_25_02_KeyWord, manage_03_25_02_SelectDate;
    Calendar calendar;
    ListView manage_03_25_02_ListView;
    /**
     * Written only by Get_main_list and its callback and read by Myadapter_mainlist, so the row
     * count always comes from this list.
     */
    List<Machine_03_25_02> person00 = new ArrayList<Machine_03_25_02>();
    BaseAdapter mbaseAdapter = new Myadapter_mainlist();        // 实例化 APD
    int Steps = 0;
    boolean Stepsing = false;

    LinearLayout teachingmode_include;                          // 新手
    /**
     * Defaults to 0 when the extra is absent; any value other than Machine_Teach_ID.Normal selects
     * the teaching layout.
     */
    int TeachingModeId = 0;
    FrameLayout teachingmode_main;                              // 嵌套layout
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg, teachingmode_hand;
    Machine_Teach machine_teach;
    /**
     * Only index 132 is read here, and a value of 1 widens the query in Get_main_list.
     */
    int permission[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        UserInfo = intent.getStringArrayExtra("UserInfo");          // 接收账号信息
        SystemInfo = intent.getStringArrayExtra("SystemInfo");      // 接收系统信息
        permission = intent.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);

        TeachingModeId = intent.getIntExtra("TeachingModeId", 0);
        // In teaching mode the page layout is inflated into the teaching frame, so later
        // findViewById calls still find the page's views inside that frame.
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
                public void onClick(View view) {
                    Steps_manage();
                }
            });
            // Empties the placeholder first so that it holds only this page's layout.
            teachingmode_include.removeAllViews();
            // The parent is passed only for layout parameters; attach is false because addView
            // does the attaching.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_25_02, teachingmode_include, false));

            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_03_25_02);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            // Marks the current tab in the plain layout; the teaching branch skips this.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

        //获取底部状态栏传值点击监听事件
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);       // 推荐
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);       // 概览
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);       // 管理
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);       // 我的

        // Must follow setContentView, because initialization looks up views that exist only after
        // a layout is set.
        initialization();
    }

    public void initialization() {
        // Starts at the current date; it only seeds the date picker and is updated in onDateSet.
        calendar = Calendar.getInstance();

        manage_03_25_02_KeyWord = (TextView) findViewById(R.id.manage_03_25_02_KeyWord);
        manage_03_25_02_SelectDate = (TextView) findViewById(R.id.manage_03_25_02_SelectDate);
        manage_03_25_02_ListView = (ListView) findViewById(R.id.manage_03_25_02_ListView);

        // The label holds year-month text with a zero-padded month, and that text is sent
        // unchanged as SelectDate.
        SimpleDateFormat df  = new SimpleDateFormat("yyyy-MM");
        manage_03_25_02_SelectDate.setText(df.format(new Date()));

        findViewById(R.id.manage_03_25_02_SelectDate).setOnClickListener(this);
        findViewById(R.id.manage_03_25_02_Select).setOnClickListener(this);

        // Loads the current month once the views and date label are ready.
        Get_main_list();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manage_03_25_02_SelectDate: {
                // Opens on the last picked day, although only the year and month of the result are
                // kept.
                DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR),      // 实例化 日历
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            }
            case R.id.manage_03_25_02_Select: {
                // Reloads with whatever keyword and month are shown now.
                Get_main_list();
                break;
            }

            case R.id.ty_manage_menu00: {
                menu.onClick_toALL(v, "推荐", thisclass);
                break;
            }
            case R.id.ty_manage_menu02: {
                menu.onClick_toALL(v, "概览", thisclass);
                break;
            }
            case R.id.ty_manage_menu03: {
                menu.onClick_toALL(v, "管理", thisclass);
                break;
            }
            case R.id.ty_manage_menu04: {
                menu.onClick_toALL(v, "我的", thisclass);
                break;
            }
        }
    }

    /**
     * finish closes this activity and returns to the one below it in the back stack.
     */
    public void onClick_toLogon_00(View v) {
        finish();
    }

    /**
     * Clears the old rows at once, sends the filter fields and fills the list asynchronously when
     * the reply arrives.
     */
    private void Get_main_list() {
        manage_03_25_02_ListView.setVisibility(View.VISIBLE);

        person00.clear();                               // 清除所有数据
        String UserId = UserInfo[0];
        // With this permission set, an empty UserId is sent instead of the account's own id.
        if (permission[132] == 1) {
            UserId = "";                                // 如果有权限，则显示全部
        }

        // A fresh adapter over the just-cleared list makes the ListView show nothing while the
        // request is pending.
        manage_03_25_02_ListView.setAdapter(new Myadapter_mainlist());      // 短暂清除所有数据
        Asynhttpclient asynhttpclient = new Asynhttpclient();               // 实例化 Asynhttpclient
        StringBuilder sb = new StringBuilder();
        sb.append("DataType=").append("t22_04_02");
        sb.append("&SelectDate=").append(manage_03_25_02_SelectDate.getText().toString());
        sb.append("&KeyWord=").append(manage_03_25_02_KeyWord.getText().toString());
        sb.append("&UserId=").append(UserId);
        sb.append("&CompanyId=").append(UserInfo[4]);
        // The request goes to SystemInfo[1] with "dsmc" appended; results arrive only through the
        // handler below.
        asynhttpclient.GetInfo(SystemInfo[1] + "dsmc", sb, new MyHandler() {        // 发送URL请求
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                String str = (String) response;                                 // 返回的字符串
                // These two literal replies mean no data or a server-side failure, and both just
                // hide the list.
                if (!str.equals("无数据") && !str.equals("请求失败")) {              // 正常返回
                    // Rows are separated by '[' and fields by '|'. For example,
                    // "a|b|c|d|e|f|g|h|i[j|k|l|m|n|o|p|q|r" gives two rows of nine fields. Split
                    // drops trailing empty strings, so the array is empty only when the reply
                    // holds nothing but '[' characters.
                    String arrData[] = str.split("\\[");
                    if (arrData.length <= 0) {
                        manage_03_25_02_ListView.setVisibility(View.INVISIBLE);
                    } else {
                        // A row with fewer than nine fields throws here and the error text is
                        // shown; the adapter is then not replaced.
                        try {
                            // Cleared again at reply time so that if two requests overlap, each
                            // reply replaces the rows instead of appending to the earlier ones.
                            person00.clear();
                            for (int i = 0; i < arrData.length; i++) {
                                String InData[] = arrData[i].split("\\|");
                                Machine_03_25_02 persons = new Machine_03_25_02(
                                        InData[0], InData[1], InData[2], InData[3],
                                        InData[4], InData[5], InData[6], InData[7],
                                        InData[8]);
                                person00.add(persons);
                            }
                            // Replacing the adapter makes the ListView read the new count from
                            // person00.
                            manage_03_25_02_ListView.setAdapter(new Myadapter_mainlist());
                        } catch (Exception e) {
                            menu.MessageTxt("错误:" + e.getMessage(), "系统提示");
                        }
                    }
                } else {
                    manage_03_25_02_ListView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Object response) {
                super.onFailure(response);
                // On a network failure only a message appears, and the empty adapter set before
                // the request stays.
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so the fifth month arrives as 4 and is written as 5.
        String dateDesc = String.format("%d-%d-%d", year, month + 1, dayOfMonth);               // 拼成日期YYYY-MM-dd
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            // Parsing with the year-month pattern reads only the leading year and month and
            // ignores the day part; formatting it back gives a padded month, so 5 becomes 05.
            Date date = sdf.parse(dateDesc);                        // 判断时间格式
            String str = sdf.format(date);                          // 格式化时间格式
            manage_03_25_02_SelectDate.setText(str);
            // Keeps the full picked date so that the dialog reopens on it next time.
            calendar.set(year, month, dayOfMonth);                  // 设置当前的年月日
            Get_main_list();
        } catch (ParseException e) {
        }
    }

    public void Steps_manage () {
    }

    /**
     * Reads person00 live, which is why Get_main_list installs a new instance after every change
     * to that list.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        //-- 给ListView绑定集合长度,也就是每个item的数量
        @Override
        public int getCount() {
            return person00.size();
        }

        @Override
        public Object getItem(int arg0) {
            return 0;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            Machine_03_25_02 persons = person00.get(position);
            // A new row view is inflated on each call and filled from the record at that position.
            View itemView = View.inflate(manage_03_25_02.this, R.layout.manage_03_25_02_mode, null);        //-- 将布局文件实例化成视图

            TextView manage_03_25_02_mode_00 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_00);
            TextView manage_03_25_02_mode_01 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_01);
            TextView manage_03_25_02_mode_02 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_02);
            TextView manage_03_25_02_mode_03 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_03);
            TextView manage_03_25_02_mode_04 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_04);
            TextView manage_03_25_02_mode_05 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_05);
            TextView manage_03_25_02_mode_06 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_06);
            TextView manage_03_25_02_mode_07 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_07);
            TextView manage_03_25_02_mode_08 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_08);
            TextView manage_03_25_02_mode_09 = (TextView) itemView.findViewById(R.id.manage_03_25_02_mode_09);

            // Each record's values are shown in order in the ten text views of the row layout.
            manage_03_25_02_mode_00.setText(persons.getT22000().toString());
            manage_03_25_02_mode_01.setText(persons.getT22001().toString());
            manage_03_25_02_mode_02.setText(persons.getT22002().toString());
            manage_03_25_02_mode_03.setText(persons.getT22003().toString());
            manage_03_25_02_mode_04.setText(persons.getT22004().toString());
            manage_03_25_02_mode_05.setText(persons.getT22005().toString());
            manage_03_25_02_mode_06.setText(persons.getT22006().toString());
            manage_03_25_02_mode_07.setText(persons.getT22007().toString());
            manage_03_25_02_mode_08.setText(persons.getT22008().toString());
            manage_03_25_02_mode_09.setText(persons.getT22009().toString());

            return itemView;
        }
    }
}
