/*
 * Shows a pageable list of records fetched from the server, filtered by a start and end date, a
 * keyword and a Confirming/Confirmed state choice, and lets a user with the right permission
 * submit an operation on one record. Get_main_list clears the list and loads page 1. Scrolling to
 * the bottom calls Get_main_listPage for later pages. Both share PublicPerson, PageNo, Pageboo and
 * the totals, and ListVersion makes them drop replies from superseded searches. Rows are drawn by
 * CreateControl00 through Myadapter_mainlist, and tapping a row toggles its selection and the
 * selected total. With a TeachingModeId other than Machine_Teach_ID.Normal, the same screen is
 * nested in a teaching overlay whose Next button drives Steps_01.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_09;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class manage_03_09_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    Intent Intent00;
    /**
     * Passed as the current tab to every menu.onClick_toALL call.
     */
    String thisclass = "管理";
    /**
     * Only indices 0 (user id), 2 (user name) and 4 (company id) are read. SystemInfo[1] is the
     * prefix that "dsmc" is appended to for every request URL.
     */
    String[] UserInfo;// 初始化登入，用户信息
    String[] SystemInfo;// 初始化登入，系统信息
    /**
     * permission[17] == 1 shows the row Modify/Delete buttons, and any value other than 0 lets
     * onExamine proceed. permission[18] == 1 sends an empty UserId in list queries instead of
     * UserInfo[0].
     */
    int[] permission;
    menu menu;

    // 自定义
    String State = "null";// 状态(选择)
    /**
     * Tells onDateSet which field the picked date goes to: "DateStrat" writes the start date, and
     * any other value writes the end date.
     */
    String Date = "DateStrat";  // 选择时间
    /**
     * Next page number to request. It is set to 2 after page 1 loads and incremented after each
     * appended page. It is set to 1 when a later page returns no data, and the scroll listener
     * reads 1 as "no more pages".
     */
    int PageNo = 0;// 初始化查询页数
    int PageCount = 10;
    /**
     * True while a follow-up page request is in flight, so bottom-scroll events don't send
     * duplicate requests. Both page callbacks clear it.
     */
    boolean Pageboo = false;// 是否正在下载中
    /**
     * Bumped by each Get_main_list. Callbacks compare it with the value they captured. For
     * example, search A captures 1 and search B captures 2; if A's reply arrives afterwards, it
     * returns early because 1 != 2.
     */
    int ListVersion = 0;
    /**
     * Single backing list for the adapter (getCount reads it directly), both loaders and the row
     * click handler. Rows are appended in server order.
     */
    List<Machine_03_09> PublicPerson = new ArrayList<Machine_03_09>();
    BaseAdapter mbaseAdapter;
    /**
     * AllAmount sums getT20003 over all loaded rows. CheckAmount sums it over selected rows only.
     * Both are reset to 0 by Get_main_list.
     */
    double CheckAmount = 0, AllAmount = 0;
    /**
     * Overwritten from FlieSever in initialization. The interface size applies to the screen's own
     * controls and the detail size to each list row.
     */
    float Interface_Font_Size = 12,Detail_Font_Size = 12;

    // 引导模式
    Machine_Teach machine_teach;
    /**
     * The teaching overlay views are only assigned when TeachingModeId differs from
     * Machine_Teach_ID.Normal, so they stay null in normal mode.
     */
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include, teachingmode_Next;
    TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
    /**
     * Steps is the guided step currently shown (0 then 1). TeachingModeId comes from the intent,
     * defaulting to 0.
     */
    int Steps = 0, TeachingModeId = 0;
    /**
     * Set while a guided step is running, so repeated Next taps are ignored until the step's
     * animation callback clears it.
     */
    boolean Stepsing = false;

    // 活动主体
    TextView manage_03_09_00_startdate, manage_03_09_00_enddate,
            manage_03_09_00_state_Confirming,
            manage_03_09_00_state_Confirmed, manage_03_09_00_temp_00,
            manage_03_09_00_temp_01, manage_03_09_00_temp_02, manage_03_09_00_AmountTxt;
    LinearLayout manage_03_09_00_Screen, manage_03_09_00_nothing,
            manage_03_09_00_state_Confirming_selected,
            manage_03_09_00_state_Confirmed_selected;
    LinearLayout manage_03_09_00_ScreenMain;
    EditText manage_03_09_00_KeyWord;
    Button manage_03_09_00_Search, manage_03_09_00_ScreenClose;
    FrameLayout manage_03_09_00_ScreenMainScroll;
    ProgressBar manage_03_09_00_nothing_Bar;
    ListView manage_03_09_00_ListView;

    /**
     * Reads the login arrays and teaching mode from the intent, picks the layout, wires the tab
     * buttons and then runs initialization. Views must exist before any findViewById call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获得传值Intent
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo,permission);

        // A missing extra yields 0. Any id other than Normal puts the screen inside the teaching
        // layout.
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

            teachingmode_Next.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Steps_manage();
                }
            });

            teachingmode_include.removeAllViews();// 清除所有元素内容
            // Inflated with attachToRoot false and then added by hand. The screen's view ids end
            // up inside the activity's content, so the same findViewById calls below work in both
            // modes.
            View view00 = getLayoutInflater().inflate(R.layout.manage_03_09_00, teachingmode_include, false);
            teachingmode_include.addView(view00);

            // Machine_Teach receives the hand, Next button and message views, which it animates
            // during Steps_01.
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);

        } else {
            setContentView(R.layout.manage_03_09_00);
            // In normal mode only, the tab image is given a fixed drawable. In teaching mode this
            // view is left as the layout defines it.
            LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
            ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        }

        // All four tab ids are routed to onClick, which hands them to menu.onClick_toALL with the
        // matching tab label.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);// 导航推荐
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);// 导航概览
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);// 导航管理
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);// 导航我的

        // Must run after setContentView, because it looks up every screen view by id.
        initialization();// 初始化变量
    }

    // 初始化
    public void initialization() {

            // Read first, because the setTextSize calls below use them.
            Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
            Detail_Font_Size = FlieSever.ReadFontSize(this);

            manage_03_09_00_KeyWord = (EditText) findViewById(R.id.manage_03_09_00_KeyWord);
            manage_03_09_00_Search = (Button) findViewById(R.id.manage_03_09_00_Search);
            manage_03_09_00_Screen = (LinearLayout) findViewById(R.id.manage_03_09_00_Screen);
            manage_03_09_00_nothing = (LinearLayout) findViewById(R.id.manage_03_09_00_nothing);
            manage_03_09_00_ListView = (ListView) findViewById(R.id.manage_03_09_00_ListView);
            // 无数据显示的控件
            manage_03_09_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_09_00_nothing_Bar);
            manage_03_09_00_AmountTxt = (TextView) findViewById(R.id.manage_03_09_00_AmountTxt);

            // 筛选
            manage_03_09_00_ScreenMainScroll = (FrameLayout) findViewById(R.id.manage_03_09_00_ScreenMainScroll);
            manage_03_09_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_09_00_ScreenMain);
            manage_03_09_00_startdate = (TextView) findViewById(R.id.manage_03_09_00_startdate);
            manage_03_09_00_enddate = (TextView) findViewById(R.id.manage_03_09_00_enddate);

            // 状态:
            manage_03_09_00_state_Confirming_selected = (LinearLayout) findViewById(R.id.manage_03_09_00_state_Confirming_selected);
            manage_03_09_00_state_Confirming = (TextView) findViewById(R.id.manage_03_09_00_state_Confirming);
            manage_03_09_00_state_Confirmed_selected = (LinearLayout) findViewById(R.id.manage_03_09_00_state_Confirmed_selected);
            manage_03_09_00_state_Confirmed = (TextView) findViewById(R.id.manage_03_09_00_state_Confirmed);

            manage_03_09_00_ScreenClose = (Button) findViewById(R.id.manage_03_09_00_ScreenClose);

            // 临时控件
            manage_03_09_00_temp_00 = (TextView) findViewById(R.id.manage_03_09_00_temp_00);
            manage_03_09_00_temp_01 = (TextView) findViewById(R.id.manage_03_09_00_temp_01);
            manage_03_09_00_temp_02 = (TextView) findViewById(R.id.manage_03_09_00_temp_02);

            manage_03_09_00_temp_00.setTextSize(Interface_Font_Size);
            manage_03_09_00_temp_01.setTextSize(Interface_Font_Size);
            manage_03_09_00_temp_02.setTextSize(Interface_Font_Size);
            manage_03_09_00_KeyWord.setTextSize(Interface_Font_Size);
            manage_03_09_00_Search.setTextSize(Interface_Font_Size);

            manage_03_09_00_startdate.setTextSize(Interface_Font_Size);
            manage_03_09_00_enddate.setTextSize(Interface_Font_Size);

            manage_03_09_00_state_Confirming.setTextSize(Interface_Font_Size);
            manage_03_09_00_state_Confirmed.setTextSize(Interface_Font_Size);
            manage_03_09_00_ScreenClose.setTextSize(Interface_Font_Size);
            manage_03_09_00_AmountTxt.setTextSize(Interface_Font_Size);

            // These five views share the activity's onClick, which passes them to onOperation.
            findViewById(R.id.manage_03_09_00_startdate).setOnClickListener(this);
            findViewById(R.id.manage_03_09_00_enddate).setOnClickListener(this);
            findViewById(R.id.manage_03_09_00_Search).setOnClickListener(this);
            findViewById(R.id.manage_03_09_00_state_Confirming).setOnClickListener(this);
            findViewById(R.id.manage_03_09_00_state_Confirmed).setOnClickListener(this);

            manage_03_09_00_AmountTxt = (TextView) findViewById(R.id.manage_03_09_00_AmountTxt);

            // 点击切换筛选显示
            manage_03_09_00_Screen.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Toggles the filter panel. Any state other than INVISIBLE, including GONE, is
                    // turned into INVISIBLE.
                    if (manage_03_09_00_ScreenMainScroll.getVisibility() == View.INVISIBLE) {
                        manage_03_09_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                    } else {
                        manage_03_09_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                    }
                }
            });

            manage_03_09_00_ScreenClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only hides the panel. Filters take effect on the next Search tap, not here.
                    manage_03_09_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            });

            // 下拉翻页
            manage_03_09_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                // Detects that the list is scrolled fully to its end and, if more pages may exist
                // and none is loading, requests PageNo.
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                    //判断是否滚动到顶部
                    if (firstVisibleItem == 0) {
                        View first_view = manage_03_09_00_ListView.getChildAt(0);
                        if (first_view != null) {
                            int top = first_view.getTop();
                        }
                    }

                    // True when the last visible position reaches the end. For example, with 10
                    // rows, firstVisibleItem 4 and 6 visible gives 4 + 6 == 10.
                    if (firstVisibleItem + visibleItemCount == totalItemCount) {

                        //判断是否滚动到底部
                        View last_view = manage_03_09_00_ListView.getChildAt(manage_03_09_00_ListView.getChildCount() - 1);
                        if (last_view != null) {
                            // The bottom of the last attached child must be flush with the list's
                            // height, so a partly shown last row does not trigger paging.
                            if (last_view.getBottom() == manage_03_09_00_ListView.getHeight()) {

                                // 查看是否不是最后一页
                                if (PageNo != 1) {
                                    // Pageboo is set before the request, so further scroll
                                    // callbacks during the same fling are ignored.
                                    if (!Pageboo) {
                                        // 翻页
                                        Pageboo = true;
                                        Get_main_listPage(PageNo);//多页请求
                                    }
                                }
                            }
                        }
                    }
                }
            });

        // First load uses whatever the date and keyword fields hold and State "null".
        Get_main_list();// 单页请求
    }

    /**
     * Tab clicks go to menu with the tab label. Every click, tab or not, then also reaches
     * onOperation, whose switch ignores tab ids.
     */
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
                break;// 导航管理
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(v, "我的", thisclass);
                break;// 导航我的
        }
        onOperation(v);
    }

    /**
     * Handles the search, date and state controls.
     */
    public void onOperation(View v) {
        switch (v.getId()) {
            case R.id.manage_03_09_00_Search:
                Get_main_list();
                break;

            case R.id.manage_03_09_00_startdate: {
                // The picker opens on today's date. onDateSet fires only after the user confirms,
                // so setting Date after show() still precedes it.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();

                Date = "DateStrat"; // 开始时间

                break;
            }
            case R.id.manage_03_09_00_enddate: {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                dialog.show();

                Date = "DateEnd"; // 结束时间

                break;
            }

            // Each state control toggles its marker view, and onChoose rebuilds State from both
            // markers. The new State is only sent on the next search.
            case R.id.manage_03_09_00_state_Confirming:

                if (manage_03_09_00_state_Confirming_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_09_00_state_Confirming_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_09_00_state_Confirming_selected.setVisibility(View.INVISIBLE);
                }

                onChoose();

                break;

            case R.id.manage_03_09_00_state_Confirmed:

                if (manage_03_09_00_state_Confirmed_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_09_00_state_Confirmed_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_09_00_state_Confirmed_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;

        }
    }

    // 选择条件时候变化处理方法
    public void onChoose() {
        // Builds State from the two markers. Both selected gives "Confirming|Confirmed", only
        // Confirmed gives "Confirmed", and none gives the literal "null", which is also the
        // field's initial value.
        State = "";

        if (manage_03_09_00_state_Confirming_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "Confirming";
            } else {
                State = State + "|Confirming";
            }
        }

        if (manage_03_09_00_state_Confirmed_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "Confirmed";
            } else {
                State = State + "|Confirmed";
            }
        }

        if (State.equals("")) {
            State = "null";// 未选择任何状态
        }
    }

    // 返回事件
    public void onClick_toLogon_00(View view) {
        // Finishes the activity. The View parameter lets it serve as a click handler.
        finish();
    }

    /**
     * 获取主对象数据 单页请求
     */
    private void Get_main_list() {
        // Totals restart from zero because the list is rebuilt from page 1. Selection flags go
        // away with the old rows.
        CheckAmount = 0;
        AllAmount = 0;
        // Captures the new version, so replies from earlier searches and pages are ignored once
        // this one starts.
        final int Version0 = ++ListVersion;

        String UserId = UserInfo[0];
        // With permission[18] set, UserId is sent empty instead of the user's own id.
        if (permission[18] == 1) {
            UserId = "";
        }

        // The spinner stays up until a reply arrives. onFailure hides it and shows the empty
        // placeholder.
        manage_03_09_00_ListView.setAdapter(null);
        // Until a reply arrives, only the spinner shows: the placeholder and list are both hidden.
        manage_03_09_00_nothing_Bar.setVisibility(View.VISIBLE);
        manage_03_09_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_09_00_ListView.setVisibility(View.INVISIBLE);
        Asynhttpclient client = new Asynhttpclient();
        // Same filter set as Get_main_listPage, but with PageNo fixed at 1. Field values are
        // appended as typed.
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t20_04_02")// 类型
                .append("&DateStart=").append(manage_03_09_00_startdate.getText().toString())// 起始时间
                .append("&DateEnd=").append(manage_03_09_00_enddate.getText().toString())// 最后时间
                .append("&KeyWord=").append(manage_03_09_00_KeyWord.getText().toString())// 关键字查询
                .append("&HandIn=").append(State)// 状态
                .append("&UserId=").append(UserId)// id
                .append("&PageNo=").append("1")// 页数
                .append("&CompanyId=").append(UserInfo[4]);
        // Both callbacks check the captured version before touching shared state.
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                if (Version0 != ListVersion) return;
                PublicPerson.clear();
                PageNo = 2;// 下一次翻页请求第2页
                // Defaults to the empty placeholder. It is switched to the list only when the
                // reply splits into rows.
                manage_03_09_00_ListView.setAdapter(null);
                manage_03_09_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_09_00_nothing.setVisibility(View.VISIBLE);
                // These two reply strings are treated as "no rows", so the placeholder stays and
                // PageNo is still set to 2.
                if (str00.equals("无数据") || str00.equals("请求失败")) {
                } else {
                    // Rows are separated by "<huanhang>" and fields by "|". The pipe is escaped
                    // because split takes a regex. Rows without exactly 19 fields are skipped, and
                    // "null" fields become empty strings.
                    String[] str01 = str00.split("<huanhang>");
                    // Length is 0 only when the reply is nothing but separators, because split
                    // drops trailing empty strings. In that case the placeholder remains.
                    if (str01.length > 0) {
                        manage_03_09_00_nothing.setVisibility(View.INVISIBLE);
                        manage_03_09_00_ListView.setVisibility(View.VISIBLE);
                        // Any exception, for example parseDouble on an empty or non-numeric
                        // amount, jumps past the total and the adapter setup below. Rows already
                        // added stay in PublicPerson.
                        try {
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String[] str02 = str01[i0].split("\\|");
                                if(str02.length == 19) {
                                    for (int i1 = 0; i1 < str02.length; i1++) {
                                        if (str02[i1].equals("null")) {
                                            str02[i1] = "";
                                        }
                                    }
                                    Machine_03_09 person = new Machine_03_09(str02[0], str02[1], str02[2], str02[3], str02[4],
                                            str02[5], str02[6], str02[7], str02[8], str02[9], str02[10], str02[11], str02[12],
                                            str02[13], str02[14], str02[15], str02[16], str02[17], str02[18]);

                                    PublicPerson.add(person);
                                    // getT20003 is the amount shown with ￥ in each row. It must
                                    // parse as a double.
                                    AllAmount += Double.parseDouble(person.getT20003());
                                }
                            }

                            // CheckAmount is still 0 here, since nothing can be selected before
                            // the adapter exists.
                            manage_03_09_00_AmountTxt.setText("合计￥" + FlieSever.GetSplitDouble(AllAmount) + ",选中￥" + FlieSever.GetSplitDouble(CheckAmount));
                            // A fresh adapter is made for each page-1 load. Get_main_listPage
                            // relies on it for notifyDataSetChanged.
                            mbaseAdapter = new Myadapter_mainlist(manage_03_09_00.this, PublicPerson);
                            manage_03_09_00_ListView.setAdapter(mbaseAdapter);
                        } catch (Exception e) {
                            // 数据格式错误时不显示列表
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                if (Version0 != ListVersion) return;
                manage_03_09_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_09_00_nothing.setVisibility(View.VISIBLE);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * 获取主对象数据 继续翻页
     *
     * @param PageNo0 页码
     */
    private void Get_main_listPage(int PageNo0) {
        // Captures the current version without bumping it, so a Get_main_list started meanwhile
        // makes this reply stale.
        final int Version0 = ListVersion;
        String UserId = UserInfo[0];
        if (permission[18] == 1) {
            UserId = "";
        }
        // The spinner shows alongside the existing list, which stays visible.
        manage_03_09_00_nothing_Bar.setVisibility(View.VISIBLE);
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t20_04_02")// 类型
                .append("&DateStart=").append(manage_03_09_00_startdate.getText().toString())// 起始时间
                .append("&DateEnd=").append(manage_03_09_00_enddate.getText().toString())// 最后时间
                .append("&KeyWord=").append(manage_03_09_00_KeyWord.getText().toString())// 关键字查询
                .append("&HandIn=").append(State)// 状态
                .append("&UserId=").append(UserId)// id
                .append("&PageNo=").append(PageNo0)// 页数
                .append("&CompanyId=").append(UserInfo[4]);
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                // Cleared before the version check, so even a stale reply re-enables paging.
                Pageboo = false;
                if (Version0 != ListVersion) return;
                manage_03_09_00_nothing_Bar.setVisibility(View.INVISIBLE);
                if (str00.equals("无数据") || str00.equals("请求失败")) {
                    PageNo = 1;// 设置页数为1,禁止翻下一页的数据
                } else {
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length > 0) {
                        // Snapshot for rollback. For example, with 20 rows, a page that adds 3
                        // rows and then throws on the fourth runs subList(20, 23).clear(), and
                        // AllAmount returns to its value before the page. PageNo is not advanced,
                        // so the next bottom scroll retries the same page.
                        int StartSize = PublicPerson.size();
                        double StartAmount = AllAmount;
                        try {
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String[] str02 = str01[i0].split("\\|");
                                if(str02.length == 19) {
                                    for (int i1 = 0; i1 < str02.length; i1++) {
                                        if (str02[i1].equals("null")) {
                                            str02[i1] = "";
                                        }
                                    }
                                    Machine_03_09 person = new Machine_03_09(str02[0], str02[1], str02[2], str02[3],
                                            str02[4], str02[5], str02[6], str02[7], str02[8], str02[9], str02[10], str02[11],
                                            str02[12], str02[13], str02[14], str02[15], str02[16], str02[17], str02[18]);

                                    PublicPerson.add(person);
                                    AllAmount += Double.parseDouble(person.getT20003());
                                }
                            }

                            manage_03_09_00_AmountTxt.setText("合计￥" + FlieSever.GetSplitDouble(AllAmount) + ",选中￥" + FlieSever.GetSplitDouble(CheckAmount));
                            // Uses the adapter created by the last successful Get_main_list. The
                            // adapter reads PublicPerson directly, so the appended rows appear.
                            mbaseAdapter.notifyDataSetChanged();
                            // Only advances after the page parsed without an exception.
                            PageNo++;// 下一页
                        } catch (Exception e) {
                            // 数据格式错误时不翻页
                            PublicPerson.subList(StartSize, PublicPerson.size()).clear();
                            AllAmount = StartAmount;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                Pageboo = false;
                if (Version0 != ListVersion) return;
                manage_03_09_00_nothing_Bar.setVisibility(View.INVISIBLE);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * 创建适配器控件方法
     */
    public View CreateControl00(LayoutInflater inflater, int position, View View00, ViewGroup parent) {

        // Binds one row to PublicPerson[position] using the holder pattern. A recycled View00
        // reuses its cached holder instead of searching for children again.
        final Machine_03_09 person02 = PublicPerson.get(position);
        ViewHolder holder;
        if (View00 == null) {// 如果View00是空着就要初始化一下
            holder = new ViewHolder();
            View00 = inflater.inflate(R.layout.manage_03_09_00_mode, parent, false);

            // 初始化控件
            holder.manage_03_09_00_mode_00 = (TextView) View00.findViewById(R.id.manage_03_09_00_mode_00);// 流水号
            holder.manage_03_09_00_mode_01 = (TextView) View00.findViewById(R.id.manage_03_09_00_mode_01);
            holder.manage_03_09_00_mode_02 = (TextView) View00.findViewById(R.id.manage_03_09_00_mode_02);
            holder.manage_03_09_00_mode_03 = (TextView) View00.findViewById(R.id.manage_03_09_00_mode_03);
            holder.manage_03_09_00_mode_04 = (TextView) View00.findViewById(R.id.manage_03_09_00_mode_04);
            holder.manage_03_09_00_mode_10 = (TextView) View00.findViewById(R.id.manage_03_09_00_mode_10);
            holder.manage_03_09_00_mode_17 = (TextView) View00.findViewById(R.id.manage_03_09_00_mode_17);

            holder.manage_03_09_00_mode_Delete = (LinearLayout) View00.findViewById(R.id.manage_03_09_00_mode_Delete);
            holder.manage_03_09_00_mode_Modify = (LinearLayout) View00.findViewById(R.id.manage_03_09_00_mode_Modify);
            holder.manage_03_09_00_mode_Modify_txt = (TextView) View00.findViewById(R.id.manage_03_09_00_mode_Modify_txt);

            // Text sizes are set only when a row is first inflated, since recycled rows keep them.
            holder.manage_03_09_00_mode_00.setTextSize(Detail_Font_Size);
            holder.manage_03_09_00_mode_01.setTextSize(Detail_Font_Size);
            holder.manage_03_09_00_mode_02.setTextSize(Detail_Font_Size);
            holder.manage_03_09_00_mode_03.setTextSize(Detail_Font_Size);
            holder.manage_03_09_00_mode_04.setTextSize(Detail_Font_Size);
            holder.manage_03_09_00_mode_10.setTextSize(Detail_Font_Size);
            holder.manage_03_09_00_mode_17.setTextSize(Detail_Font_Size);
            holder.manage_03_09_00_mode_Modify_txt.setTextSize(Detail_Font_Size);

            View00.setTag(holder);
        } else {
            holder = (ViewHolder) View00.getTag();
        }
        // getT20000 is the document id. The Delete and Modify handlers below also send it to
        // onExamine.
        holder.manage_03_09_00_mode_00.setText("流水号:" + person02.getT20000().toString());// 流水号
        holder.manage_03_09_00_mode_01.setText(person02.getT20001().toString());
        holder.manage_03_09_00_mode_03.setText("￥" + person02.getT20003().toString());// 金额

        // Shows the breakdown held in getT20004 to getT20008 under fixed payment labels.
        holder.manage_03_09_00_mode_04.setText("支付宝:" + person02.getT20004().toString() + ",微信:" + person02.getT20005().toString() + ",现金:" + person02.getT20006().toString() + ",银行转账:" + person02.getT20007().toString() + ",其他:" + person02.getT20008().toString());

        holder.manage_03_09_00_mode_10.setText(person02.getT20010().toString());
        holder.manage_03_09_00_mode_17.setText(person02.getT20017().toString());

        // Status "Confirming" shows Modify labelled "审核" plus Delete. "Confirmed" shows Modify
        // labelled "驳回" and hides Delete. Button visibility is only changed when permission[17] ==
        // 1; otherwise the layout's own visibility applies.
        if (person02.getT20002().toString().equals("Confirming")) {
            holder.manage_03_09_00_mode_02.setText("未结款");// 状态
            holder.manage_03_09_00_mode_Modify_txt.setText("审核");
            if (permission[17] == 1) {
                holder.manage_03_09_00_mode_Modify.setVisibility(View.VISIBLE);
                holder.manage_03_09_00_mode_Delete.setVisibility(View.VISIBLE);
            }
        } else if (person02.getT20002().toString().equals("Confirmed")) {
            holder.manage_03_09_00_mode_02.setText("已结款");// 状态
            holder.manage_03_09_00_mode_Modify_txt.setText("驳回");
            if (permission[17] == 1) {
                holder.manage_03_09_00_mode_Modify.setVisibility(View.VISIBLE);
                holder.manage_03_09_00_mode_Delete.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.manage_03_09_00_mode_02.setText("未知");// 状态
            holder.manage_03_09_00_mode_Modify_txt.setText("未知");
        }

        // Background is set on every bind because recycled views may carry another row's colour.
        if (person02.isSelected()) {
            View00.setBackgroundColor(Color.rgb(235, 235, 235));// 变色
        } else {
            View00.setBackgroundColor(Color.rgb(255, 255, 255));// 变色
        }

        // A fresh listener is attached on each bind, so the click always acts on the row now bound
        // to this view.
        View00.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!person02.isSelected()) {
                    v.setBackgroundColor(Color.rgb(235, 235, 235));
                    person02.setSelected(true);

                } else {
                    v.setBackgroundColor(Color.rgb(255, 255, 255));
                    person02.setSelected(false);
                }

                // Recomputed over all rows instead of adjusted by one amount, so the total always
                // matches the current selection flags.
                CheckAmount = 0;
                for (int i0 = 0; i0 < PublicPerson.size(); i0++) {
                    if (PublicPerson.get(i0).isSelected())
                        CheckAmount += Double.parseDouble(PublicPerson.get(i0).getT20003());
                }

                manage_03_09_00_AmountTxt.setText("合计￥" + FlieSever.GetSplitDouble(AllAmount) + ",选中￥" + FlieSever.GetSplitDouble(CheckAmount));

                // Red for a positive selected total, grey for exactly 0, green otherwise (a
                // negative sum of amounts).
                if (CheckAmount > 0)
                    manage_03_09_00_AmountTxt.setTextColor(Color.rgb(255, 37, 37));
                else if (CheckAmount == 0)
                    manage_03_09_00_AmountTxt.setTextColor(Color.rgb(111, 111, 111));
                else manage_03_09_00_AmountTxt.setTextColor(Color.rgb(122, 185, 0));
            }
        });

        holder.manage_03_09_00_mode_Delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the fixed operation "删除" for this row's document id.
                onExamine(person02.getT20000().toString(), "删除");
            }
        });

        // Final copy, so the listener can read the label. The Modify button sends its current text
        // ("审核", "驳回" or "未知") as the operation.
        final ViewHolder holder1 = holder;
        holder.manage_03_09_00_mode_Modify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onExamine(person02.getT20000().toString(), holder1.manage_03_09_00_mode_Modify_txt.getText().toString());

            }
        });
        return View00;
    }

    /**
     * 自定义控件
     */
    private class ViewHolder {
        /**
         * Holds the child views of one row, stored in the row's tag so they are looked up once per
         * inflated row.
         */
        TextView manage_03_09_00_mode_00;
        TextView manage_03_09_00_mode_01;
        TextView manage_03_09_00_mode_02;
        TextView manage_03_09_00_mode_03;
        TextView manage_03_09_00_mode_04;
        TextView manage_03_09_00_mode_10;
        TextView manage_03_09_00_mode_17;

        LinearLayout manage_03_09_00_mode_Delete;
        LinearLayout manage_03_09_00_mode_Modify;
        TextView manage_03_09_00_mode_Modify_txt;
    }

    /**
     * 自定义Adapter
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        /**
         * Inflater taken from the context given to the constructor and passed to CreateControl00
         * for every row.
         */
        private LayoutInflater inflater;

        /**
         * Row count and contents come from PublicPerson, not from the data argument.
         */
        public Myadapter_mainlist(Context context, List<Machine_03_09> data) {
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return PublicPerson.size();
        }

        public Object getItem(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * All binding is delegated to the activity's CreateControl00.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            return CreateControl00(this.inflater, position, convertView, parent);
        }
    }

    /**
     * 日期监听事件
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months start at 0, hence month + 1. Parsing and reformatting pads the parts,
        // so month 2 and day 7 become "-3-7" and then "-03-07".
        try {
            String desc = String.format("%d-%d-%d", year, month + 1, day);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(desc);
            String str = sdf.format(date);

            // Date was set by whichever date field opened the picker.
            if (Date.equals("DateStrat")) {
                manage_03_09_00_startdate.setText(str);
            } else {
                manage_03_09_00_enddate.setText(str);
            }

        } catch (ParseException e) {

        }
    }

    // 审核
    public void onExamine(final String DocumentId, final String Operation) {
        // Checks permission and document id, asks for confirmation, then posts the operation for
        // one document. A reply of "成功" reloads page 1, which also clears selections and totals.
        try {
            // Only exactly 0 is refused. Any other value in permission[17] proceeds.
            if (permission[17] == 0) {
                menu.MessageTxt("无此权限", "提示");
            } else {
                // An empty id or the literal "null" is rejected before any dialog appears.
                if (DocumentId.toString().equals("") || DocumentId.toString().equals("null")) {
                    menu.MessageTxt("单据编号不能为空", "系统提醒");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定提交吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 执行事务请求
                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder parameters = new StringBuilder();
                            // The user id, name and company id are sent along with the operation
                            // for this document.
                            parameters.append("DataType=").append("t20_03_01")// 类型
                                    .append("&DocumentId=").append(DocumentId)//
                                    .append("&Operation=").append(Operation)// 操作
                                    .append("&UserId=").append(UserInfo[0])// 用户ID
                                    .append("&UserName=").append(UserInfo[2])// 用户名
                                    .append("&CompanyId=").append(UserInfo[4]);// 公司ID
                            client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                                @Override
                                public void onSuccess(Object content) {
                                    super.onSuccess(content);
                                    String str00 = (String) content;
                                    // Any reply other than "成功" is shown to the user as text after
                                    // the failure prefix.
                                    if (str00.equals("成功")) {
                                        Get_main_list();
                                    } else {
                                        menu.MessageTxt("请求失败:\n" + str00, "系统提示");
                                    }
                                }

                                @Override
                                public void onFailure(Object content) {
                                    super.onFailure(content);
                                    menu.MessageTxt("操作失败", "系统提醒");
                                }
                            });
                        }
                    });

                    // A null listener means Cancel just closes the dialog without a request.
                    builder.setNegativeButton("取消", null);
                    builder.create().show();

                }
            }
        } catch (Exception ex) {
            // Covers errors while checking input and building the dialog. The request itself
            // reports through its own callbacks.
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }

    /**
     * Only the BossCollect teaching mode has steps. In other modes, Next does nothing.
     */
    public void Steps_manage() {
        if (TeachingModeId == Machine_Teach_ID.BossCollect) {
            Steps_01();
        }
    }

    /**
     * Step 0 points at the first visible Modify button of a Confirming row, or explains there is
     * none. Step 1 closes the screen.
     */
    public void Steps_01() {
        try {
            if (!Stepsing) {
                Stepsing = true;

                switch (Steps) {
                    case 0:
                        // 查看是否有未结款记录
                        boolean HaveNewRecord = false;

                        // Only rows currently attached to the ListView are scanned. Each child is
                        // cast to LinearLayout, and the first with status text "未结款" is used.
                        if (manage_03_09_00_ListView.getChildCount() > 0) {
                            for (int i0 = 0; i0 < manage_03_09_00_ListView.getChildCount(); i0++) {
                                if (!HaveNewRecord) {
                                    LinearLayout ly_main_00 = (LinearLayout) manage_03_09_00_ListView.getChildAt(i0);
                                    TextView ly_main_mode_02 = (TextView) ly_main_00.findViewById(R.id.manage_03_09_00_mode_02);
                                    LinearLayout manage_03_09_00_mode_Modify = (LinearLayout) ly_main_00.findViewById(R.id.manage_03_09_00_mode_Modify);
                                    if (ly_main_mode_02.getText().toString().equals("未结款")) {
                                        teachingmode_msg.setText("点击审核");
                                        HaveNewRecord = true;
                                        // Stepsing stays true until the animation's onSuccess,
                                        // which relabels Next to "完成" and advances to step 1.
                                        machine_teach.setViewAnimation(manage_03_09_00_mode_Modify, -1, true, 0, 0, false, new Machine_Teach_Handler() {
                                            @Override
                                            public void onSuccess(Object content) {
                                                super.onSuccess(content);
                                                teachingmode_Next_Txt.setText("完成");
                                                Stepsing = false;
                                                Steps++;
                                            }
                                        });
                                    }
                                }
                            }
                        }

                        if (!HaveNewRecord) {
                            // 没有未结款记录
                            teachingmode_msg.setText("没有未结款,请调整后重试");
                            teachingmode_Next_Txt.setText("结束");
                            Stepsing = false;
                            Steps = 1;
                            machine_teach.setViewAnimation(manage_03_09_00_ListView, 1, false, 0, 0, false, new Machine_Teach_Handler() {
                            });
                        }

                        break;

                    case 1:
                        // Final step: closes the activity.
                        finish();
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception in a step, such as a child that is not a LinearLayout, is shown by its
            // message.
            menu.MessageTxt(e.getMessage(), "提示");
        }
    }
}
