/*
 * Shows a paged list of order records fetched from a server, and lets the user narrow it by start
 * and end date, keyword and a set of status toggles. Get_main_list starts a fresh query and fills
 * PublicPerson; the scroll listener calls Get_main_listPage to append further pages of 50 while
 * the user reaches the bottom. ListVersion tags each fresh query so that late replies from an
 * older query are dropped. The chosen statuses are joined into the State string, saved through
 * FlieSever and restored on the next launch. When started with a non-normal TeachingModeId, the
 * screen is wrapped in a teaching overlay.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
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
import com.lantaza.dsm.backstage.myclass.Machine_03_08_list;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both the click and date-set listener interfaces itself, so `this` is passed as the
 * listener for the menu tabs, the filter views and both date pickers.
 */
public class manage_03_23_00 extends android.support.v7.app.ActionBarActivity implements OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Each *_selected marker is visible when its status is chosen; the marker's visibility is the
     * only record of the selection, which onChoose reads back to rebuild State.
     */
    LinearLayout manage_03_23_00_state_create_selected, manage_03_23_00_state_examine_selected, manage_03_23_00_state_audited_selected, manage_03_23_00_state_reaudit_selected, manage_03_23_00_state_require_selected, manage_03_23_00_state_send_selected,
            manage_03_23_00_state_sended_selected, manage_03_23_00_state_signed_selected, manage_03_23_00_state_service_selected, manage_03_23_00_state_end_selected, manage_03_23_00_nothing, manage_03_23_00_Screen, manage_03_23_00_ScreenMain;
    /**
     * Filter panel that the Screen view toggles and ScreenClose hides; INVISIBLE keeps its layout
     * space, so the toggle flips between VISIBLE and INVISIBLE and never uses GONE.
     */
    FrameLayout manage_03_23_00_ScreenMainScroll;
    TextView
            manage_03_23_00_startdate, manage_03_23_00_enddate, manage_03_23_00_state_create, manage_03_23_00_state_examine, manage_03_23_00_state_audited, manage_03_23_00_state_reaudit, manage_03_23_00_state_require,
            manage_03_23_00_state_send, manage_03_23_00_state_sended, manage_03_23_00_state_signed, manage_03_23_00_state_service, manage_03_23_00_state_end, manage_03_23_00_temp_00, manage_03_23_00_temp_01, manage_03_23_00_temp_02;
    EditText manage_03_23_00_KeyWord;
    ListView manage_03_23_00_ListView;
    ProgressBar manage_03_23_00_nothing_Bar;
    Button manage_03_23_00_Search, manage_03_23_00_ScreenClose;
    BaseAdapter mbaseAdapter;
    Intent Intent00;
    /**
     * Name of the current tab, passed to menu.onClick_toALL on every tab click so the menu knows
     * which screen the tap came from.
     */
    String thisclass = "管理";
    String[] UserInfo, SystemInfo;
    int[] permission;
    menu menu;
    Machine_Teach machine_teach;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include, teachingmode_Next;
    TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
    /**
     * Overwritten in initialization from FlieSever, so the initial values here apply only until
     * onCreate has run.
     */
    int PreviewBitmapCode = 1;
    float textSize = (float) 11.0;// 初始化时设置字体大小

    /**
     * Either the chosen status labels joined with "|" in a fixed order, or the literal text "null"
     * when none is chosen; sent as the State query parameter and saved under the key State_032300.
     */
    String State = "null";
    /**
     * Number of the next page to request: reset to 1 by Get_main_list, 2 after the first page
     * arrives, one higher after each appended page, and -1 once a page comes back empty.
     */
    int PageNo = 1;
    /**
     * True while a next-page request is in flight; the scroll listener checks it so that repeated
     * scroll events at the bottom send only one request.
     */
    boolean Pageboo = false;
    /**
     * Incremented by each fresh query; callbacks compare their captured copy with it and do
     * nothing when a newer query has started since.
     */
    int ListVersion = 0;
    /**
     * Page size used only in the scroll check to tell whether the last page came back full; it is
     * not sent to the server.
     */
    int PageCount = 50;

    /**
     * Tells onDateSet which field to fill: "DateStrat" for the start date, anything else for the
     * end date.
     */
    String Date = "DateStrat";

    /**
     * Rows shown by the list; the adapter reads this list directly, so clearing or appending here
     * changes what it reports.
     */
    List<Machine_03_08_list> PublicPerson = new ArrayList<Machine_03_08_list>();// 列表显示内容

    float Interface_Font_Size = (float) 12.0;// 界面字体大小
    float Detail_Font_Size = (float) 12.0;// 详细界面字体大小

    /**
     * Teaching-mode state; TeachingModeId comes from the launching Intent, and 0 is its default
     * when the extra is absent.
     */
    int Steps = 0;// 新手教学模式
    boolean Stepsing = false;
    int TeachingModeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UserInfo[0] is later sent as UserId, UserInfo[4] as CompanyId, and SystemInfo[1] is the
        // prefix of the request address, so the launching Intent must supply arrays at least that
        // long.
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);

        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

        // In teaching mode the screen's own layout is inflated inside the teaching container, so
        // the findViewById calls below still find its views in both branches.
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

            teachingmode_Next.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Steps_manage();// 新手引导模式
                }

            });

            // Passing the parent with attachToRoot false lets the inflated root keep its layout
            // params; addView then attaches it exactly once after the container is emptied.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_23_00, teachingmode_include, false));

            machine_teach = new Machine_Teach(manage_03_23_00.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);

        } else {
            // Outside teaching mode, the manage tab in the bottom menu gets the highlighted
            // background image to show that it is the active tab.
            setContentView(R.layout.manage_03_23_00);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

        // All four menu tabs route to onClick, which forwards them to menu.onClick_toALL.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

        // Must run after setContentView, because initialization looks up views in whichever layout
        // was set above.
        initialization();
    }

    public void initialization() {// 初始化

        // Loads display settings saved by FlieSever, and the last saved status filter, before any
        // views are bound.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(manage_03_23_00.this, 2);
        textSize = FlieSever.ReadFontSize(manage_03_23_00.this);

        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        State = FlieSever.GetState(this, "State_032300");

        manage_03_23_00_KeyWord = (EditText) findViewById(R.id.manage_03_23_00_KeyWord);
        manage_03_23_00_Search = (Button) findViewById(R.id.manage_03_23_00_Search);
        manage_03_23_00_Screen = (LinearLayout) findViewById(R.id.manage_03_23_00_Screen);
        manage_03_23_00_ScreenClose = (Button) findViewById(R.id.manage_03_23_00_ScreenClose);
        manage_03_23_00_nothing = (LinearLayout) findViewById(R.id.manage_03_23_00_nothing);
        manage_03_23_00_ListView = (ListView) findViewById(R.id.manage_03_23_00_ListView);
        manage_03_23_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_23_00_nothing_Bar);

        manage_03_23_00_ScreenMainScroll = (FrameLayout) findViewById(R.id.manage_03_23_00_ScreenMainScroll);

        manage_03_23_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_23_00_ScreenMain);
        manage_03_23_00_startdate = (TextView) findViewById(R.id.manage_03_23_00_startdate);
        manage_03_23_00_enddate = (TextView) findViewById(R.id.manage_03_23_00_enddate);
        manage_03_23_00_state_create = (TextView) findViewById(R.id.manage_03_23_00_state_create);
        manage_03_23_00_state_create_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_create_selected);
        manage_03_23_00_state_examine = (TextView) findViewById(R.id.manage_03_23_00_state_examine);
        manage_03_23_00_state_examine_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_examine_selected);
        manage_03_23_00_state_audited = (TextView) findViewById(R.id.manage_03_23_00_state_audited);
        manage_03_23_00_state_audited_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_audited_selected);
        manage_03_23_00_state_reaudit = (TextView) findViewById(R.id.manage_03_23_00_state_reaudit);
        manage_03_23_00_state_reaudit_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_reaudit_selected);
        manage_03_23_00_state_require = (TextView) findViewById(R.id.manage_03_23_00_state_require);
        manage_03_23_00_state_require_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_require_selected);
        manage_03_23_00_state_send = (TextView) findViewById(R.id.manage_03_23_00_state_send);
        manage_03_23_00_state_send_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_send_selected);
        manage_03_23_00_state_sended = (TextView) findViewById(R.id.manage_03_23_00_state_sended);
        manage_03_23_00_state_sended_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_sended_selected);
        manage_03_23_00_state_signed = (TextView) findViewById(R.id.manage_03_23_00_state_signed);
        manage_03_23_00_state_signed_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_signed_selected);
        manage_03_23_00_state_service = (TextView) findViewById(R.id.manage_03_23_00_state_service);
        manage_03_23_00_state_service_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_service_selected);
        manage_03_23_00_state_end = (TextView) findViewById(R.id.manage_03_23_00_state_end);
        manage_03_23_00_state_end_selected = (LinearLayout) findViewById(R.id.manage_03_23_00_state_end_selected);

        manage_03_23_00_temp_00 = (TextView) findViewById(R.id.manage_03_23_00_temp_00);
        manage_03_23_00_temp_01 = (TextView) findViewById(R.id.manage_03_23_00_temp_01);
        manage_03_23_00_temp_02 = (TextView) findViewById(R.id.manage_03_23_00_temp_02);

        // Filter controls use the interface font size; list rows use Detail_Font_Size, applied in
        // CreateControl00.
        manage_03_23_00_temp_00.setTextSize(Interface_Font_Size);
        manage_03_23_00_temp_01.setTextSize(Interface_Font_Size);
        manage_03_23_00_temp_02.setTextSize(Interface_Font_Size);
        manage_03_23_00_KeyWord.setTextSize(Interface_Font_Size);
        manage_03_23_00_Search.setTextSize(Interface_Font_Size);
        manage_03_23_00_startdate.setTextSize(Interface_Font_Size);
        manage_03_23_00_enddate.setTextSize(Interface_Font_Size);
        manage_03_23_00_ScreenClose.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_create.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_examine.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_audited.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_reaudit.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_require.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_send.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_sended.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_signed.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_service.setTextSize(Interface_Font_Size);
        manage_03_23_00_state_end.setTextSize(Interface_Font_Size);

        // These clicks reach onClick and then onOperation, which opens a date picker, reloads the
        // list, or toggles one status marker.
        findViewById(R.id.manage_03_23_00_startdate).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_enddate).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_create).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_examine).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_audited).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_reaudit).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_require).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_send).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_sended).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_signed).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_service).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_state_end).setOnClickListener(this);
        findViewById(R.id.manage_03_23_00_Search).setOnClickListener(this);

        // Tapping the Screen view shows the filter panel if hidden and hides it if shown.
        manage_03_23_00_Screen.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view0) {
                if (manage_03_23_00_ScreenMainScroll.getVisibility() == LinearLayout.INVISIBLE) {
                    manage_03_23_00_ScreenMainScroll.setVisibility(LinearLayout.VISIBLE);
                } else {
                    manage_03_23_00_ScreenMainScroll.setVisibility(LinearLayout.INVISIBLE);
                }
            }

        });

        manage_03_23_00_ScreenClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                manage_03_23_00_ScreenMainScroll.setVisibility(LinearLayout.INVISIBLE);
            }
        });

        // Drives endless scrolling: the next page is fetched only when the last row is fully in
        // view at the bottom edge.
        manage_03_23_00_ListView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View first_view;
                if (firstVisibleItem == 0) {// 第一变量用于指定ListView的第一个item
                    first_view = manage_03_23_00_ListView.getChildAt(0);
                    if (first_view != null) {
                        int top = first_view.getTop();
                        // 判断当前view 距离顶部位置
                    }
                }
                // 如果最后一个可见条目是集合安可见条目 最后一个条目getCount() -1
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View last_view = manage_03_23_00_ListView.getChildAt(
                            manage_03_23_00_ListView.getChildCount() - 1);
                    if (last_view != null) {
                        // 最后一个item view与父控件底部的距离 等于 父控件高度
                        if (last_view.getBottom() == manage_03_23_00_ListView.getHeight()) {
                            // 根据view对象或者view位置
                            // 加载更多
                            if (PageNo != 1 && Pageboo == false) {// 因为加载下一页的数据 所以在recycle
                                // 第一次进来不需要加载数据
                                // 如果此时有数据在加载中
                                if ((mbaseAdapter.getCount() / PageCount) == PageNo - 1) {
                                    Pageboo = true;
                                    Get_main_listPage(PageNo);
                                }

                            }
                        }
                    }

                }

            }
        });

        // Restores the markers from the saved State before the first query, so the first request
        // and the visible toggles agree.
        ShowChoose();

        Get_main_list();

    }

    @Override
    public void onClick(View view) {
        // Handles only the menu tabs; the filter and search views fall through to onOperation
        // below.
        switch (view.getId()) {
            case R.id.ty_manage_menu00:
                menu.onClick_toALL(view, "推荐", thisclass);
                break;
            case R.id.ty_manage_menu02:
                menu.onClick_toALL(view, "概览", thisclass);
                break;
            case R.id.ty_manage_menu03:
                menu.onClick_toALL(view, "管理", thisclass);
                break;
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(view, "我的", thisclass);
                break;
        }
        // Called for every click, so one listener covers both the menu tabs and the filter
        // controls.
        onOperation(view);
    }

    public void onOperation(View view00) {
        Calendar cal;
        DatePickerDialog dialog;
        switch (view00.getId()) {
            case R.id.manage_03_23_00_Search:
                Get_main_list();
                break;
            // Both date fields open a picker preset to today; the result arrives later in
            // onDateSet.
            case R.id.manage_03_23_00_startdate:
                cal = Calendar.getInstance();
                dialog = new DatePickerDialog(this, this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // Setting the marker after show() is enough, because onDateSet only runs once the
                // user confirms, by which time Date holds the field that opened the dialog.
                Date = "DateStrat";
                break;
            case R.id.manage_03_23_00_enddate:
                cal = Calendar.getInstance();
                dialog = new DatePickerDialog(this, this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                Date = "DateEnd";
                break;
            // Each status view flips its marker and then calls onChoose, which rebuilds State and
            // reloads the list at once, so every toggle sends a new query.
            case R.id.manage_03_23_00_state_create:
                if (manage_03_23_00_state_create_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_create_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_create_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_23_00_state_examine:
                if (manage_03_23_00_state_examine_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_examine_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_examine_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_23_00_state_audited:
                if (manage_03_23_00_state_audited_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_audited_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_audited_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_23_00_state_reaudit:
                if (manage_03_23_00_state_reaudit_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_reaudit_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_23_00_state_require:
                if (manage_03_23_00_state_require_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_require_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_require_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_23_00_state_send:
                if (manage_03_23_00_state_send_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_send_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_send_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_23_00_state_sended:
                if (manage_03_23_00_state_sended_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_sended_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_sended_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_23_00_state_signed:
                if (manage_03_23_00_state_signed_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_signed_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_signed_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_23_00_state_service:
                if (manage_03_23_00_state_service_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_service_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_service_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_23_00_state_end:
                if (manage_03_23_00_state_end_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_23_00_state_end_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_23_00_state_end_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
        }
    }

    /**
     * Rebuilds State from the ten markers in fixed order. For example, with the first toggle and
     * 已发货 selected, State becomes "创建|暂存|已发货".
     */
    public void onChoose() {
        // Starts from an empty string so that the first label added carries no leading separator.
        State = "";
        if (manage_03_23_00_state_create_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                // The first toggle adds two labels, so both of those statuses match it.
                State = "创建"+"|"+"暂存";
            } else {
                State = State + "|" + "创建"+"|"+"暂存";
            }
        }
        if (manage_03_23_00_state_examine_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "审核中";
            } else {
                State = State + "|" + "审核中";
            }
        }
        if (manage_03_23_00_state_audited_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "已审核";
            } else {
                State = State + "|" + "已审核";
            }
        }
        if (manage_03_23_00_state_reaudit_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "重新审核";
            } else {
                State = State + "|" + "重新审核";
            }
        }
        if (manage_03_23_00_state_require_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "待要货";
            } else {
                State = State + "|" + "待要货";
            }
        }
        if (manage_03_23_00_state_send_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "待发货";
            } else {
                State = State + "|" + "待发货";
            }
        }
        if (manage_03_23_00_state_sended_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "已发货";
            } else {
                State = State + "|" + "已发货";
            }
        }
        if (manage_03_23_00_state_signed_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "已签收";
            } else {
                State = State + "|" + "已签收";
            }
        }
        if (manage_03_23_00_state_service_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "待售后";
            } else {
                State = State + "|" + "待售后";
            }
        }
        if (manage_03_23_00_state_end_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "完结";
            } else {
                State = State + "|" + "完结";
            }
        }
        // With no marker selected, the literal "null" is sent and saved, which is also the field's
        // starting value.
        if (State.equals("")) {
            State = "null";
        }
        // Starts a fresh query with the new filter; Get_main_list also saves State.
        Get_main_list();
    }

    /**
     * Sets each marker from State with contains, the reverse of onChoose. "null" contains none of
     * the labels, so every marker is hidden.
     */
    public void ShowChoose() {
        // Either label alone turns on the first marker, matching onChoose, which always writes
        // both labels together.
        if (State.contains("创建")||State.contains("暂存")) {
            manage_03_23_00_state_create_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_create_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("审核中")) {
            manage_03_23_00_state_examine_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_examine_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("已审核")) {
            manage_03_23_00_state_audited_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_audited_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("重新审核")) {
            manage_03_23_00_state_reaudit_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("待要货")) {
            manage_03_23_00_state_require_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_require_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("待发货")) {
            manage_03_23_00_state_send_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_send_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("已发货")) {
            manage_03_23_00_state_sended_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_sended_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("已签收")) {
            manage_03_23_00_state_signed_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_signed_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("待售后")) {
            manage_03_23_00_state_service_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_service_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("完结")) {
            manage_03_23_00_state_end_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_23_00_state_end_selected.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes this screen and returns to the activity below it.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    /**
     * Starts a fresh query from page 1: it clears the rows, shows the progress bar, saves State
     * and sends the request; only the reply that matches the current ListVersion is applied.
     */
    private void Get_main_list() {
        PageNo = 1;
        // Captured as final so that the callbacks can tell whether a newer query has replaced this
        // one before they touch the list.
        final int Version0 = ++ListVersion;
        String UserId = UserInfo[0];
        // When permission slot 115 equals 1, UserId is sent empty; otherwise it is the user's own
        // id.
        if (permission[115] == 1) {
            UserId = "";
        }

        // Detaching the adapter and hiding both the list and the empty view leaves only the
        // progress bar showing while the request is pending.
        manage_03_23_00_ListView.setAdapter(null);
        manage_03_23_00_nothing.setVisibility(LinearLayout.INVISIBLE);
        manage_03_23_00_ListView.setVisibility(LinearLayout.INVISIBLE);
        manage_03_23_00_nothing_Bar.setVisibility(LinearLayout.VISIBLE);
        // Saves the filter now, so it is kept even if the request fails.
        FlieSever.SetState(manage_03_23_00.this, "State_032300", State);

        PublicPerson.clear();
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // Same query as Get_main_listPage except that PageNo is always 1; the date fields send
        // whatever text they show, and the keyword is sent as typed.
        parameters.append("DataType=").append("t07_04_05").append("&DateStart=")
                .append(manage_03_23_00_startdate.getText().toString()).append("&DateEnd=")
                .append(manage_03_23_00_enddate.getText().toString()).append("&KeyWord=")
                .append(manage_03_23_00_KeyWord.getText().toString()).append("&State=").append(State)
                .append("&UserId=").append(UserId)
                .append("&PageNo=").append("1")
                .append("&CompanyId=").append(UserInfo[4]);
        // The reply arrives through MyHandler's onSuccess or onFailure.
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // A reply for an older query is ignored, so a slow response cannot overwrite the
                // list of a newer filter.
                if (Version0 != ListVersion) return;

                String str00 = (String) content;

                String[] str01, str02;

                // Cleared again so that the list holds only this reply's rows.
                PublicPerson.clear();

                manage_03_23_00_ListView.setAdapter(null);
                manage_03_23_00_nothing_Bar.setVisibility(LinearLayout.INVISIBLE);

                // The server signals no rows, or failure, with these exact strings; both show the
                // empty view.
                if (str00.equals("无数据")||str00.equals("请求失败")) {

                    manage_03_23_00_nothing.setVisibility(LinearLayout.VISIBLE);

                } else {

                    // Rows are separated by the literal tag <huanhang>, and fields by "|". A reply
                    // without the tag gives one row.
                    str01 = str00.split("<huanhang>");

                    // 判断是否存在数据
                    if (str01.length > 0) {

                        manage_03_23_00_ListView.setVisibility(LinearLayout.VISIBLE);
                        try {
                            // 获取数据填入到界面中
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                // "|" is escaped because split takes a regular expression, in
                                // which a bare "|" means alternation.
                                str02 = str01[i0].split("\\|");
                                // Only rows that split into exactly 36 fields are kept; any other
                                // row is skipped. split drops trailing empty fields, so such a row
                                // yields fewer parts. The last constructor argument is passed as
                                // null.
                                if (str02.length == 36) {
                                    Machine_03_08_list person = new Machine_03_08_list(str02[0],
                                            str02[1], str02[2], str02[3], str02[4], str02[5],
                                            str02[6], str02[7], str02[8], str02[9], str02[10],
                                            str02[11], str02[12], str02[13], str02[14], str02[15],
                                            str02[16], str02[17], str02[18], str02[19], str02[20],
                                            str02[21], str02[22], str02[23], str02[24], str02[25],
                                            str02[26], str02[27], str02[28], str02[29], str02[30],
                                            str02[31], str02[32], str02[33], str02[34], str02[35],
                                            null);
                                    PublicPerson.add(person);
                                }
                            }

                            // A new adapter is built for each fresh query; Get_main_listPage later
                            // relies on this instance to refresh appended rows.
                            mbaseAdapter = new Myadapter_mainlist(manage_03_23_00.this, PublicPerson);
                            manage_03_23_00_ListView.setAdapter(mbaseAdapter);

                            // PageNo becomes 2 after the first page, which lets the scroll
                            // listener request page 2.
                            PageNo = PageNo + 1;

                        } catch (Exception e) {

                        }
                    } else {
                        manage_03_23_00_nothing.setVisibility(LinearLayout.VISIBLE);

                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A failure from an older query is also ignored; otherwise the empty view and an
                // error message with the reply text are shown.
                if (Version0 != ListVersion) return;
                manage_03_23_00_nothing_Bar.setVisibility(LinearLayout.INVISIBLE);
                manage_03_23_00_nothing.setVisibility(LinearLayout.VISIBLE);
                menu.MessageTxt("请求失败" + (String) content, "系统提示");
            }

        });

    }// private void Get_main_list()

    /**
     * Appends page PageNo0 to PublicPerson with the current filters. It is started only by the
     * scroll listener, which sets Pageboo first; each callback clears Pageboo again.
     */
    private void Get_main_listPage(final int PageNo0) {
        // Takes the current version without incrementing it, so a fresh query started meanwhile
        // makes this page's reply stale.
        final int Version0 = ListVersion;
        // 加载下一页的数据
        String UserId = UserInfo[0];
        if (permission[115] == 1) {
            UserId = "";
        }

        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t07_04_05").append("&DateStart=")
                .append(manage_03_23_00_startdate.getText().toString()).append("&DateEnd=")
                .append(manage_03_23_00_enddate.getText().toString()).append("&KeyWord=")
                .append(manage_03_23_00_KeyWord.getText().toString()).append("&State=").append(State)
                .append("&UserId=").append(UserId)
                .append("&PageNo=").append(PageNo0)
                .append("&CompanyId=").append(UserInfo[4]);
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00 = (String) content;
                String[] str01, str02;

                // Hidden in every case, even for a stale reply.
                manage_03_23_00_nothing_Bar.setVisibility(LinearLayout.INVISIBLE);

                // Cleared before the version check so that a stale reply still releases the
                // in-flight flag.
                Pageboo = false;
                if (Version0 != ListVersion) return;

                if (str00.equals("无数据")||str00.equals("请求失败")) {
                    // An empty or failed page sets PageNo to -1, which stops further page loads
                    // until Get_main_list resets it.
                    PageNo = -1;
                } else {

                    str01 = str00.split("<huanhang>");

                    if (str01.length > 0) {
                        try {
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                str02 = str01[i0].split("\\|");

                                if (str02.length == 36) {
                                    Machine_03_08_list person = new Machine_03_08_list(str02[0],
                                            str02[1], str02[2], str02[3], str02[4], str02[5],
                                            str02[6], str02[7], str02[8], str02[9], str02[10],
                                            str02[11], str02[12], str02[13], str02[14], str02[15],
                                            str02[16], str02[17], str02[18], str02[19], str02[20],
                                            str02[21], str02[22], str02[23], str02[24], str02[25],
                                            str02[26], str02[27], str02[28], str02[29], str02[30],
                                            str02[31], str02[32], str02[33], str02[34], str02[35],
                                            null);
                                    PublicPerson.add(person);
                                }

                            }

                            // The adapter reads PublicPerson directly, so notifying is enough to
                            // show the appended rows.
                            mbaseAdapter.notifyDataSetChanged();

                            PageNo = PageNo + 1;

                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // Clears the flag so that the next scroll to the bottom can retry the same page;
                // PageNo is left unchanged.
                Pageboo = false;
                menu.MessageTxt("请求失败", "系统提示");
            }
        });

    }// private void Get_main_listPage(final int PageNo0)

    // ViewHolder 作用是缓存findViewId
    private class ViewHolder {
        /**
         * Holds the eight row TextViews, stored as the row view's tag, so that a recycled row
         * reuses them without repeated findViewById calls.
         */
        TextView manage_03_23_00_mode_00, manage_03_23_00_mode_01, manage_03_23_00_mode_02, manage_03_23_00_mode_23,
                manage_03_23_00_mode_24, manage_03_23_00_mode_26, manage_03_23_00_mode_32, manage_03_23_00_mode_26_00;
    }

    // 自定义BaseAdapter
    // 列表适配器
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        /**
         * Used only to inflate new row views in CreateControl00.
         */
        private LayoutInflater inflater;

        /**
         * Keeps only the inflater; the rows always come from the outer PublicPerson list.
         */
        public Myadapter_mainlist(Context context, List<Machine_03_08_list> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Also used by the scroll listener as the number of loaded rows when it decides
            // whether a full page arrived.
            return PublicPerson.size();
        }

        @Override
        public Object getItem(int position) {
            return PublicPerson.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, since the rows carry no separate numeric key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            return CreateControl00(inflater, position, convertView, parent);
        }

    }

    /**
     * Binds one row: it inflates or reuses the row view, fills the text fields from the record,
     * sets the font size, attaches a click handler that opens the detail screen, and colors the
     * status label.
     */
    public View CreateControl00(LayoutInflater inflater, final int position00, View convertView,
                                ViewGroup parent) {

        final Machine_03_08_list person02 = PublicPerson.get(position00);

        ViewHolder viewHolder;

        // Inflates only when ListView supplies no recycled view; otherwise it takes the holder
        // stored in the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.manage_03_23_00_mode, parent, false);

            viewHolder.manage_03_23_00_mode_00 = (TextView) convertView.findViewById(R.id.manage_03_23_00_mode_00);
            viewHolder.manage_03_23_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_03_23_00_mode_01);
            viewHolder.manage_03_23_00_mode_23 = (TextView) convertView.findViewById(R.id.manage_03_23_00_mode_23);
            viewHolder.manage_03_23_00_mode_24 = (TextView) convertView.findViewById(R.id.manage_03_23_00_mode_24);
            viewHolder.manage_03_23_00_mode_26 = (TextView) convertView.findViewById(R.id.manage_03_23_00_mode_26);
            viewHolder.manage_03_23_00_mode_26_00 = (TextView) convertView.findViewById(R.id.manage_03_23_00_mode_26_00);
            viewHolder.manage_03_23_00_mode_32 = (TextView) convertView.findViewById(R.id.manage_03_23_00_mode_32);
            viewHolder.manage_03_23_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_03_23_00_mode_02);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every field is set again on each bind, because a recycled view still holds the previous
        // item's text.
        viewHolder.manage_03_23_00_mode_00.setText(person02.getT07000().toString());
        viewHolder.manage_03_23_00_mode_01.setText(person02.getT07001().toString());
        // Spaces pad the status text inside its colored background.
        viewHolder.manage_03_23_00_mode_02.setText(" " + person02.getT07002().toString() + " ");
        viewHolder.manage_03_23_00_mode_23.setText("共" + person02.getT07023().toString() + "件");
        viewHolder.manage_03_23_00_mode_24.setText("订单金额￥" + person02.getT07024().toString() + "元");
        viewHolder.manage_03_23_00_mode_26.setText("已付款￥" + person02.getT07026().toString() + "元");
        viewHolder.manage_03_23_00_mode_32.setText(person02.getT01001().toString());
        // Unpaid is the order amount minus the amount paid, formatted by FlieSever.GetSplitDouble;
        // for example, 120.5 minus 100 gives 20.5 before formatting. Double.parseDouble throws
        // NumberFormatException if either field is not numeric.
        viewHolder.manage_03_23_00_mode_26_00.setText("未付款￥" + FlieSever.GetSplitDouble(Double.parseDouble(person02.getT07024().toString()) - Double.parseDouble(person02.getT07026().toString())) + "元");

        viewHolder.manage_03_23_00_mode_00.setTextSize(Detail_Font_Size);
        viewHolder.manage_03_23_00_mode_01.setTextSize(Detail_Font_Size);
        viewHolder.manage_03_23_00_mode_02.setTextSize(Detail_Font_Size);
        viewHolder.manage_03_23_00_mode_23.setTextSize(Detail_Font_Size);
        viewHolder.manage_03_23_00_mode_24.setTextSize(Detail_Font_Size);
        viewHolder.manage_03_23_00_mode_26.setTextSize(Detail_Font_Size);
        viewHolder.manage_03_23_00_mode_32.setTextSize(Detail_Font_Size);
        viewHolder.manage_03_23_00_mode_26_00.setTextSize(Detail_Font_Size);

        // A new listener is set on every bind, so a recycled view always opens the item it
        // currently shows.
        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(manage_03_23_00.this, manage_03_08_01.class);
                intent.putExtra("UserInfo", UserInfo);
                intent.putExtra("SystemInfo", SystemInfo);
                intent.putExtra("permission", permission);
                // Column 0 of the record, trimmed, is passed as MaterialId to the detail screen.
                intent.putExtra("MaterialId", person02.getT07000().toString().trim());
                // Request code 5; the reply is handled in onActivityResult, which reloads when the
                // detail screen reports a change.
                startActivityForResult(intent, 5);
            }// public void onClick(View view)
        });

        // Maps each status to one of four background drawables; a status not listed here leaves
        // the view's existing background unchanged.
        if (person02.getT07002().toString().equals("创建")||person02.getT07002().toString().equals("暂存")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
        } else if (person02.getT07002().toString().equals("审核中")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT07002().toString().equals("重新审核")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT07002().toString().equals("已审核")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        } else if (person02.getT07002().toString().equals("待要货")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT07002().toString().equals("待发货")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        } else if (person02.getT07002().toString().equals("已发货")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        } else if (person02.getT07002().toString().equals("已签收")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        } else if (person02.getT07002().toString().equals("待售后")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT07002().toString().equals("完结")) {
            viewHolder.manage_03_23_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }

        return convertView;
    }// public View CreateControl00()

    /**
     * Receives the picked date, with monthOfYear 0-based, and writes it as yyyy-MM-dd into the
     * field chosen by Date.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String strDate = "";
        try {
            // 获取结果
            strDate = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
            // 日期格式化对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The unpadded string is parsed and formatted again to get zero padding: month index 2
            // and day 5 give "-3-5", which comes back as "-03-05".
            Date bjtime = null;
            // 字符串转日期
            bjtime = sdf.parse(strDate);
            // 日期转字符串
            String result = sdf.format(bjtime);

            // The marker is set in onOperation when the dialog opens; any other value falls to the
            // end date.
            if (Date.equals("DateStrat")) {
                manage_03_23_00_startdate.setText(result);
            } else {
                manage_03_23_00_enddate.setText(result);
            }

        } catch (ParseException e) {
        }
    }// public void onDateSet(DatePicker view, int year, int monthOfYear, int
    // dayOfMonth)

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 when the returned Intent carries Change set to true, whatever the
        // request code; a null Intent or a missing extra keeps the current list.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (data.getBooleanExtra("Change", false)) {
                Get_main_list();
            }
        }

    }// protected void onActivityResult(int requestCode, int resultCode, Intent
    // data)

    public void Steps_manage() {// 新手引导步骤

    }

}// public class manage_03_23_00 extends android.support.v7.app.ActionBarActivity
