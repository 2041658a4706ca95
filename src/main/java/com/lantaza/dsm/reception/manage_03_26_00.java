/*
 * Shows the records for one chosen month, fetched from a server, and lets the user add, edit or
 * delete a record tied either to the whole staff or to one chosen staff member. onCreate reads the
 * user, system and permission arrays from the launching intent and picks a normal or teaching-mode
 * layout. initialization then wires the clicks and loads the current month's list. Record requests
 * go to SystemInfo[1] plus "dsmc" and staff requests to SystemInfo[0] plus "dsms", and replies are
 * text rows split on "<huanhang>" with fields split on "|". The fields NewDate, MaterialId,
 * Date_01 and Userid05 carry state between clicks, the date picker callback and onSubmit, so the
 * form must be opened by the add button or a row tap before it is submitted.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_26;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class manage_03_26_00 extends ActionBarActivity implements  View.OnClickListener,DatePickerDialog.OnDateSetListener {

    Intent Intent00;
    /**
     * Element 4 is sent as the company id (CompanyId or t25003) in every request this screen
     * makes, so the array passed in the intent must have at least five entries.
     */
    String[] UserInfo;
    /**
     * Element 1 is the prefix joined with "dsmc" for record requests, and element 0 is the prefix
     * joined with "dsms" for the staff list request.
     */
    String[] SystemInfo;
    int[] permission;
    menu menu;
    /**
     * Passed to menu.onClick_toALL as the name of the current page, alongside the name of the
     * target page.
     */
    String thisclass = "管理";
    /**
     * Stays null until the first non-empty reply builds an adapter, which is why Get_main_list
     * checks it before notifying.
     */
    BaseAdapter mbaseAdapter;
    BaseAdapter mbaseAdapterStafInfo;
    ListView manage_03_26_00_ListView,manage_03_26_00_StafInfo_ListView;
    /**
     * Backs the record list; Myadapter_mainlist reads this field directly rather than the list
     * handed to its constructor.
     */
    List<Machine_03_26> person00 = new ArrayList<Machine_03_26>();
    TextView manage_03_26_00_SelectDate,manage_03_26_00_Date_02,manage_03_26_00_05;
    LinearLayout manage_03_26_00_add,manage_03_26_00_Date,manage_03_26_00_StafInfo,manage_03_26_00_05_ly;
    Calendar calendar;
    /**
     * Tells onDateSet which picker was opened: 0 updates the month filter and reloads the list,
     * and 1 fills the form's date and Date_01.
     */
    int NewDate = 0;
    /**
     * Date_01 holds the year-month part of the form date and is sent as t25001; it stays the
     * literal string "null" until a date is picked or a row is loaded.
     */
    String Date_01 = "null",Datestr = "";
    /**
     * Each entry is {staff id, staff name, "0"}, filled from the staff reply.
     */
    List<String[]> PersonStafInfo = new ArrayList<String[]>();
    /**
     * Id of the chosen staff member; the literal string "null" means none is chosen, and it is
     * sent as-is when the whole staff is selected.
     */
    String Userid05 = "null";
    CheckBox manage_03_26_00_05_all;
    /**
     * The literal "null" makes onSubmit send the add code t25_01_00; any other value is the id of
     * the record being edited and selects t25_03_00.
     */
    String MaterialId = "null";

    //操作
    int Steps = 0;
    boolean Stepsing = false;
    /**
     * Built only in teaching mode; in normal mode this field and the teachingmode_* views stay
     * null.
     */
    Machine_Teach machine_teach;
    /**
     * Defaults to 0 when the intent has no such extra and is compared with Machine_Teach_ID.Normal
     * to pick the layout.
     */
    int TeachingModeId = 0;
    LinearLayout teachingmode_include,teachingmode_Next;
    FrameLayout teachingmode_main;
    TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00
                .getStringArrayExtra("UserInfo");
        SystemInfo = Intent00
                .getStringArrayExtra("SystemInfo");
        permission = Intent00
                .getIntArrayExtra("permission");
        // Created before any layout is set; it serves both the bottom menu navigation and every
        // message dialog on this screen.
        menu = new menu(this, SystemInfo, UserInfo,permission);
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

        // In teaching mode the page layout is inflated into teachingmode_include, so the same view
        // ids still resolve through findViewById in initialization.
        if(TeachingModeId == Machine_Teach_ID.Normal){
            setContentView(R.layout.manage_03_26_00);
            LinearLayout ty_manage_menu03_img = (LinearLayout)  findViewById(R.id.ty_manage_menu03_img);
            // menu03 is the bottom item that navigates to "管理", the same name as thisclass, and it
            // gets its own background only in normal mode.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }else {
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout)  findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout)  findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout)  findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView)  findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView)  findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView)  findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Steps_manage();
                }
            });
            // Clears whatever the teaching layout holds in the container before the page layout is
            // added, so only one copy of the page is present.
            teachingmode_include.removeAllViews();
            // Inflating with attachToRoot false and then calling addView applies the container's
            // layout params without adding the view twice.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_26_00, teachingmode_include, false));
            machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }
        // Must run after setContentView, because every findViewById in it depends on the inflated
        // layout.
        initialization();
    }

    /**
     * Caches the page views, routes all button clicks to onClick, puts the current month in the
     * filter text and then loads that month's records.
     */
    public void initialization(){
        // Seeds both date pickers; onDateSet updates it, so the next picker opens on the last date
        // chosen.
        calendar = Calendar.getInstance();
        manage_03_26_00_ListView = (ListView)findViewById(R.id.manage_03_26_00_ListView);
        manage_03_26_00_SelectDate = (TextView)findViewById(R.id.manage_03_26_00_SelectDate);
        manage_03_26_00_add = (LinearLayout)findViewById(R.id.manage_03_26_00_add);
        manage_03_26_00_Date = (LinearLayout)findViewById(R.id.manage_03_26_00_Date);
        manage_03_26_00_Date_02 = (TextView)findViewById(R.id.manage_03_26_00_Date_02);
        manage_03_26_00_StafInfo_ListView = (ListView)findViewById(R.id.manage_03_26_00_StafInfo_ListView);
        manage_03_26_00_StafInfo = (LinearLayout)findViewById(R.id.manage_03_26_00_StafInfo);
        manage_03_26_00_05_all = (CheckBox)findViewById(R.id.manage_03_26_00_05_all);
        manage_03_26_00_05_ly = (LinearLayout)findViewById(R.id.manage_03_26_00_05_ly);
        manage_03_26_00_05 = (TextView)findViewById(R.id.manage_03_26_00_05);


        findViewById(R.id.manage_03_26_00_SelectDate).setOnClickListener(this);
        findViewById(R.id.manage_03_26_00_add).setOnClickListener(this);
        findViewById(R.id.manage_03_26_00_Date_02).setOnClickListener(this);
        findViewById(R.id.manage_03_26_00_Date_agree).setOnClickListener(this);
        findViewById(R.id.manage_03_26_00_Date_close).setOnClickListener(this);
        findViewById(R.id.manage_03_26_00_05_all).setOnClickListener(this);
        findViewById(R.id.manage_03_26_00_05).setOnClickListener(this);
        findViewById(R.id.manage_03_26_00_StafInfo_Close).setOnClickListener(this);


        //底部菜单栏
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

        // Formats as a four-digit year, a dash and a two-digit month, the same format onDateSet
        // writes back after a pick.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        // This text is read as SelectDate by Get_main_list, so it has to be set before the first
        // load.
        manage_03_26_00_SelectDate.setText(df.format(new Date()));
        Get_main_list();
    }

    /**
     * Single click handler for the form, the staff picker and the bottom menu, keyed on the view
     * id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manage_03_26_00_SelectDate: {
                DatePickerDialog dialog = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // The dialog does not block, and onDateSet runs only after the user picks, so
                // setting NewDate after show still routes the pick to the month filter.
                NewDate = 0;
            }
                break;
            case R.id.manage_03_26_00_add: {
                // Opening the form from here resets MaterialId so the submit creates a new record;
                // Date_01, the date text and the staff choice keep their previous values.
                manage_03_26_00_Date.setVisibility(View.VISIBLE);
                MaterialId = "null";
            }
                break;
            case R.id.manage_03_26_00_Date_02: {
                DatePickerDialog dialog = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                NewDate = 1;
            }
                break;
            // Checked means the whole staff: the name text becomes "null" and the staff row is
            // hidden. Unchecked clears the name and shows the row. Both branches reset Userid05,
            // so after unchecking a staff member must be picked again.
            case R.id.manage_03_26_00_05_all: {
                manage_03_26_00_StafInfo.setVisibility(View.INVISIBLE);
                if(manage_03_26_00_05_all.isChecked()) {
                    manage_03_26_00_05.setText("null");
                    Userid05 = "null";
                    manage_03_26_00_05_ly.setVisibility(View.INVISIBLE);
                }else{
                    manage_03_26_00_05.setText("");
                    Userid05 = "null";
                    manage_03_26_00_05_ly.setVisibility(View.VISIBLE);
                }
            }
                break;
            case R.id.manage_03_26_00_05: {
                // Opens the staff picker and reloads its list; Userid05 is reset until a row in
                // the picker is tapped.
                manage_03_26_00_StafInfo.setVisibility(View.VISIBLE);
                Get_main_listStafInfo();
                Userid05 = "null";
            }
                break;
            case R.id.manage_03_26_00_Date_agree: {
                onSubmit();
            }
                break;
            case R.id.manage_03_26_00_Date_close: {
                manage_03_26_00_Date.setVisibility(View.INVISIBLE);
            }
                break;
            case R.id.manage_03_26_00_StafInfo_Close: {
                manage_03_26_00_StafInfo.setVisibility(View.INVISIBLE);
                Userid05 = "null";
            }
                break;
            case R.id.ty_manage_menu00: {
                // Each menu item passes its target page name together with thisclass to the shared
                // menu helper.
                menu.onClick_toALL(v,"推荐",thisclass);
            }
// 页面跳转
                break;
            case R.id.ty_manage_menu02: {
                menu.onClick_toALL(v,"概览",thisclass);
            }
// 页面跳转
                break;
            case R.id.ty_manage_menu03: {
                menu.onClick_toALL(v,"管理",thisclass);
            }
// 页面跳转
                break;
            case R.id.ty_manage_menu04: {
                menu.onClick_toALL(v,"我的",thisclass);
            }
// 页面跳转
                break;
        }
    }

    /**
     * Sends DataType t25_04_01 with the month text and the company id. It rebuilds person00 from
     * the reply, where each row needs at least six "|" fields, in the order the Machine_03_26
     * constructor takes them.
     */
    private void Get_main_list() {
        // Cleared when the reply arrives. The adapter reads person00 directly, so a "无数据" or "请求失败"
        // reply leaves no rows once the list redraws.

        Asynhttpclient client = new Asynhttpclient();
        StringBuilder Parameter = new StringBuilder();
        Parameter
                .append("DataType=").append("t25_04_01")
                .append("&SelectDate=").append(manage_03_26_00_SelectDate.getText().toString())
                .append("&CompanyId=").append(UserInfo[4]);
        client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1]))
                .append("dsmc").toString(), Parameter, new MyHandler() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                String result = (String) obj;
                person00.clear();
                if (mbaseAdapter != null) {
                    mbaseAdapter.notifyDataSetChanged();
                }
                // These two marker strings mean there are no rows; the list was already emptied
                // above.
                if (result.equals("无数据") || result.equals("请求失败")) {
                } else {
                    String[] p_info = result.split("<huanhang>");

                    // An empty reply would split into one empty row with no second field, so this
                    // guard skips parsing it.
                    if (result.length() > 0) {


                        for (int i = 0; i < p_info.length; i++) {
                            String[] p_list = p_info[i].split("\\|");
                            Machine_03_26 person = new Machine_03_26(p_list[0], p_list[1],p_list[2],p_list[3],p_list[4],p_list[5]);

                            person00.add(person);
                        }

                        // A new adapter is set on every non-empty reply, and it also becomes the
                        // one notified on the next reload.
                        mbaseAdapter = new Myadapter_mainlist(
                                manage_03_26_00.this, person00);
                        manage_03_26_00_ListView.setAdapter(mbaseAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Object obj) {
                super.onFailure(obj);
                // A transport failure leaves person00 and the list untouched and only shows a
                // message.
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }


    /**
     * Reads the activity's person00 field, so clearing it and calling notifyDataSetChanged empties
     * the visible list.
     */
    private class Myadapter_mainlist extends BaseAdapter implements
            ListAdapter {

        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context,
                                  List<Machine_03_26> allPersons) {
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return person00.size();
        }

        public Object getItem(int position) {
            return person00.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final Machine_03_26 person = person00.get(position);
            ViewHolder viewHolder;
            // Row views are recycled: a new row is inflated and its ViewHolder stored as the tag
            // only when convertView is null, and otherwise the stored holder is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.manage_03_26_00_mode,
                        parent, false);
// 将自定义的布局作为自定义View的布局
                viewHolder.mode_03_26_00_id = (LinearLayout) convertView
                        .findViewById(R.id.mode_03_26_00_id);
                viewHolder.mode_03_26_00_01 = (TextView) convertView
                        .findViewById(R.id.mode_03_26_00_01);
                viewHolder.mode_03_26_00_02 = (TextView) convertView
                        .findViewById(R.id.mode_03_26_00_02);
                viewHolder.mode_03_26_00_05 = (TextView) convertView
                        .findViewById(R.id.mode_03_26_00_05);
                viewHolder.mode_03_26_00_delete = (LinearLayout) convertView
                        .findViewById(R.id.mode_03_26_00_delete);

                convertView.setTag(viewHolder);
// 设置标签
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
// 取出标签
            }
            viewHolder.mode_03_26_00_01.setText(person.getT25001().toString());
            viewHolder.mode_03_26_00_02.setText(person.getT25002().toString());
            // Field 4 is the staff id; the literal "null" shows "全体" in place of field 5, the
            // stored name.
            if(person.getT25004().toString().equals("null")){
                viewHolder.mode_03_26_00_05.setText("全体");
            }else {
                viewHolder.mode_03_26_00_05.setText(person.getT25005().toString());
            }
            // Listeners are set again on every bind, so a recycled row acts on the record now
            // shown in it and not on an earlier one.
            viewHolder.mode_03_26_00_delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Deletes by field 0, the record id, with surrounding whitespace trimmed.
                    onDelete(person.getT25000().toString().trim());
                }
            });
            // Loads the record into the form and sets MaterialId, so the next submit is sent as a
            // modify. The checkbox and the staff row are set to match whether the stored staff id
            // is "null".
            viewHolder.mode_03_26_00_id.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    manage_03_26_00_Date.setVisibility(View.VISIBLE);
                    MaterialId = person.getT25000().toString();
                    Date_01 = person.getT25001().toString();
                    manage_03_26_00_Date_02.setText(person.getT25002().toString());
                    Userid05 = person.getT25004().toString();
                    manage_03_26_00_05.setText(person.getT25005().toString());
                    if(!Userid05.equals("null")){
                        manage_03_26_00_05_ly.setVisibility(View.VISIBLE);
                        manage_03_26_00_05_all.setChecked(false);
                    }else {
                        manage_03_26_00_05_ly.setVisibility(View.INVISIBLE);
                        manage_03_26_00_05_all.setChecked(true);
                    }
                }
            });

            return convertView;
        }

    }

    private class ViewHolder {
        LinearLayout mode_03_26_00_id;
        TextView mode_03_26_00_01, mode_03_26_00_02, mode_03_26_00_05;
        LinearLayout mode_03_26_00_delete;
    }

    /**
     * Shared callback for both pickers; NewDate, set by the click that opened the picker, decides
     * which field gets the result.
     */
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        try {
            calendar.set(year, monthOfYear, dayOfMonth);
            if(NewDate == 0) {
                // monthOfYear is zero-based, hence the +1. Parsing the "y-M-d" string with a
                // "yyyy-MM" pattern reads only the year and month, and formatting pads the month,
                // so picked index 2 becomes "03".
                String desc = String.format("%d-%d-%d", year, (monthOfYear + 1),
                        dayOfMonth);
                Date date;

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");

                date = df.parse(desc);

                String str = df.format(date);

                manage_03_26_00_SelectDate.setText(str);
                // Reloads the list at once for the newly chosen month.
                Get_main_list();
            }else if(NewDate == 1){
                String desc = String.format("%d-%d-%d", year, (monthOfYear + 1),
                        dayOfMonth);
                Date date;

                // The full date goes into the form text as t25002, and the same pick is then cut
                // down to its year and month for Date_01, so both values always come from one
                // selection.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                date = df.parse(desc);

                String str = df.format(date);

                manage_03_26_00_Date_02.setText(str);

                String desc01 = String.format("%d-%d-%d", year, (monthOfYear + 1),
                        dayOfMonth);

                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM");

                date = df1.parse(desc01);

                Date_01 = df1.format(date);
            }
        } catch (ParseException e) {
        }
    }


    /**
     * Validates the form and then sends an add or a modify depending on MaterialId. The date text
     * must not be empty, and when the whole-staff box is unchecked both Userid05 and the name text
     * must hold a real staff choice.
     */
    public void onSubmit() {
        try {
            if(manage_03_26_00_Date_02.getText().toString().equals("")){
                menu.MessageTxt("日期不能为空", "提示");
            }else{
                // With the whole-staff box checked the staff checks are skipped, and Userid05 and
                // the name text go out as the literal "null".
                if(manage_03_26_00_05_all.isChecked()){

                }else {
                    if (Userid05.equals("null")) {
                        menu.MessageTxt("请选择员工", "提示");
                        return;
                    }
                    if(manage_03_26_00_05.getText().toString().equals("null")){
                        menu.MessageTxt("请选择员工", "提示");
                        return;
                    }
                }
                String Add_Modify00;
                // Choosing the code here is the only difference between an add and a modify; both
                // send the same fields.
                if(MaterialId.toString().equals("null")){
                    Add_Modify00 = "t25_01_00";
                }else {
                    Add_Modify00 = "t25_03_00";
                }

                Asynhttpclient client = new Asynhttpclient();
                StringBuilder Furl = new StringBuilder();
                Furl.append("DataType=").append(Add_Modify00)
                        .append("&t25000=").append(MaterialId)
                        .append("&t25001=").append(Date_01)
                        .append("&t25002=").append(manage_03_26_00_Date_02.getText().toString())
                        .append("&t25004=").append(Userid05)
                        .append("&t25005=").append(manage_03_26_00_05.getText().toString())
                        .append("&t25003=").append(UserInfo[4]);

                client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[1]))
                        .append("dsmc").toString(), Furl,
                        new MyHandler() {
                            public void onSuccess(Object response) {
                                super.onSuccess(response);
                                String e = (String) response;
                                // Either marker string counts as failure; any other reply is taken
                                // as success.
                                if (e.equals("请求失败")) {
                                    menu.MessageTxt("操作失败","系统提醒");
                                } else if (e.equals("无数据")) {
                                    menu.MessageTxt("操作失败","系统提醒");
                                } else {
                                    // On success the list is reloaded and the form is closed, and
                                    // a message is shown only for a modify.
                                    Get_main_list();
                                    manage_03_26_00_Date.setVisibility(View.INVISIBLE);
                                    if(!MaterialId.equals("null")) {
                                        menu.MessageTxt("修改成功","系统提醒");
                                    }
                                }
                            }

                            public void onFailure(Object error) {
                                super.onFailure(error);
                                menu.MessageTxt("操作失败", "系统提醒");
                            }
                        });
            }
        } catch (Exception e) {
            // Catches exceptions thrown while building and sending the request, such as a short
            // UserInfo array, and shows a generic error.
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }

    /**
     * Asks for confirmation and sends DataType t25_02_00 only when the positive button is pressed;
     * the parameter MaterialId hides the field of the same name, so the form's edit state is not
     * touched.
     */
    public void onDelete(final String MaterialId) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定删除吗？");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder Furl = new StringBuilder();
                            Furl.append("DataType=")
                                    .append("t25_02_00").append("&MaterialId=")
                                    .append(MaterialId)
                                    .append("&CompanyId=")
                                    .append(UserInfo[4]);

                            client.GetInfo(new StringBuilder(String.valueOf(
                                    SystemInfo[1])).append("dsmc").toString(),
                                    Furl, new MyHandler() {
                                        @Override
                                        public void onSuccess(Object obj) {
                                            super.onSuccess(obj);
                                            String result = (String) obj;
                                            // Only the exact reply "成功" counts as deleted and
                                            // triggers a reload; any other text shows the failure
                                            // message.
                                            if (result.equals("成功")) {

                                                Get_main_list();
                                            } else {
                                                menu.MessageTxt("删除失败", "系统提醒");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Object obj) {
                                            super.onFailure(obj);
                                            menu.MessageTxt("删除产品失败", "系统提醒");
                                        }
                                    });

                        }
                    });
            // A null listener means the negative button only dismisses the dialog.
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } catch (Exception e) {
            menu.MessageTxt("删除错误", "系统提醒");
        }
    }

    /**
     * Clears the staff list and detaches its adapter before the request, so names from an earlier
     * load do not show while the reply is pending; it sends DataType t00_04_02 with the company
     * id.
     */
    private void Get_main_listStafInfo() {
        PersonStafInfo.clear();
        manage_03_26_00_StafInfo_ListView.setAdapter(null);
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder Parameter = new StringBuilder();
        Parameter
                .append("DataType=").append("t00_04_02")
                .append("&CompanyId=").append(UserInfo[4]);
        client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[0]))
                .append("dsms").toString(), Parameter, new MyHandler() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                String result = (String) obj;
                if (result.equals("无数据") || result.equals("请求失败")) {
                } else {
                    String[] p_info = result.split("<huanhang>");

                    if (p_info.length > 0) {

                        for (int i = 0; i < p_info.length; i++) {
                            String[] p_list = p_info[i].split("\\|");
                           // Only the first two fields of each row are kept, with "0" added as the
                           // third element; the adapter shows the first two.
                           String[] U = new String[]{p_list[0],p_list[1],"0"};

                            PersonStafInfo.add(U);
                        }

                        mbaseAdapterStafInfo = new Myadapter_mainlistStafInfo();
                        manage_03_26_00_StafInfo_ListView.setAdapter(mbaseAdapterStafInfo);
                    }
                }
            }

            @Override
            public void onFailure(Object obj) {
                super.onFailure(obj);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * Inflates a fresh row for every position without recycling, reading PersonStafInfo directly.
     */
    private class Myadapter_mainlistStafInfo extends BaseAdapter implements
            ListAdapter {
        public Myadapter_mainlistStafInfo(){

        }
        public int getCount() {
            return PersonStafInfo.size();
        }

        public Object getItem(int position) {
            return PersonStafInfo.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View arg1, ViewGroup arg2) {
            final String[] U = PersonStafInfo.get(position);
            View view = View.inflate(manage_03_26_00.this, R.layout.manage_03_26_00_mode_stafinfo, null);

            LinearLayout manage_03_26_00_mode_StafInfo_id = (LinearLayout) view
                    .findViewById(R.id.manage_03_26_00_mode_StafInfo_id);
            TextView manage_03_26_00_mode_StafInfo_00 = (TextView) view
                    .findViewById(R.id.manage_03_26_00_mode_StafInfo_00);
            TextView manage_03_26_00_mode_StafInfo_01 = (TextView) view
                    .findViewById(R.id.manage_03_26_00_mode_StafInfo_01);

            manage_03_26_00_mode_StafInfo_00.setText(U[0].toString());
            manage_03_26_00_mode_StafInfo_01.setText(U[1].toString());

            manage_03_26_00_mode_StafInfo_id.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Picking a staff member sets the id sent as t25004 and the name sent as
                    // t25005, then closes the picker.
                    Userid05 = U[0];
                    manage_03_26_00_05.setText(U[1]);
                    manage_03_26_00_StafInfo.setVisibility(View.INVISIBLE);
                }
            });
            return view;

        }
    }
    //操作部分
    public void Steps_manage(){

    }
}
