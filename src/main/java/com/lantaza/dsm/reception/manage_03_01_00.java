/*
 * Shows a paged, filterable list of records fetched from the server, each with optional detail
 * rows, and lets the user open a record or start a new one in manage_03_01_01. Get_main_list loads
 * page 1 into PublicPerson and binds a fresh Myadapter_mainlist. When the user scrolls to the very
 * bottom, Get_main_listPage appends the next page, with PageNo, Pageboo and ListGeneration
 * deciding which requests run and which responses count. Filters (date range, keyword, status set,
 * collapsed flag) are read from the views at request time, and the status set and collapsed flag
 * are saved through FlieSever so they come back on the next visit. CreateControl00 builds each
 * row, including detail thumbnails downloaded on background threads, and a teaching mode wraps the
 * same layout to drive a step guide through Machine_Teach.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_01_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_01_list;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener for the bottom menu, the filter panel and the search button, and
 * as the date listener for both date pickers. DateType tells onDateSet which of the two date
 * fields the chosen date belongs to.
 */
public class manage_03_01_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Passed to menu.onClick_toALL as the name of the current screen, alongside the name of the
     * tapped menu entry.
     */
    String thisclass = "管理";
    Intent Intent00;
    /**
     * Only index 0 (sent as UserId) and index 4 (sent as CompanyId) are read here, so both must be
     * present in the array the caller passes in.
     */
    String[] UserInfo;               //用户信息

    /**
     * Index 1 is the base URL for every request made here: the list endpoint is built as
     * SystemInfo[1] + "dsmc", and thumbnails are fetched from SystemInfo[1] +
     * "filedsm/thumbnail/".
     */
    String[] SystemInfo;             //系统信息

    /**
     * Only entry 151 is checked here: when it equals 1, list requests send an empty UserId instead
     * of UserInfo[0], so the array must have at least 152 entries.
     */
    int[] permission;                //用户权限

    /**
     * These four labels are only resized to the interface font size; their text comes from the
     * layout.
     */
    TextView manage_03_01_00_temp_00;
    TextView manage_03_01_00_temp_01;
    TextView manage_03_01_00_temp_02;
    TextView manage_03_01_00_temp_03;
    LinearLayout manage_03_01_00_Add;
    Button manage_03_01_00_Search; //查询按钮（关键字）
    ListView manage_03_01_00_ListView;  //内容ListView
    EditText manage_03_01_00_KeyWord;//关键字
    LinearLayout manage_03_01_00_nothing;//无数据
    LinearLayout manage_03_01_00_Screen;//筛选
    ScrollView manage_03_01_00_ScreenMainScroll; //筛选滚动
    LinearLayout manage_03_01_00_ScreenMain; //筛选主题

    TextView manage_03_01_00_startdate;//开始时间
    TextView manage_03_01_00_enddate;//结束时间
    TextView manage_03_01_00_state_create;
    LinearLayout manage_03_01_00_state_create_selected;
    TextView manage_03_01_00_state_examine;
    LinearLayout manage_03_01_00_state_examine_selected;
    TextView manage_03_01_00_state_audited;
    LinearLayout manage_03_01_00_state_audited_selected;
    TextView manage_03_01_00_state_reaudit;
    LinearLayout manage_03_01_00_state_reaudit_selected;
    Button manage_03_01_00_ScreenClose;

    LinearLayout manage_03_01_00_Retract;
    TextView manage_03_01_00_Retract_txt;
    LinearLayout manage_03_01_00_Retract_img;

    /**
     * Replaced by a new Myadapter_mainlist after every successful first-page load;
     * Get_main_listPage only calls notifyDataSetChanged on it, so paging relies on a first page
     * having been bound.
     */
    BaseAdapter mbaseAdapter;
    /**
     * Backing list for the adapter, which reads it live through getCount and getItem. A first-page
     * load clears it, and each later page is appended to it as a batch.
     */
    List<Machine_03_01_list> PublicPerson = new ArrayList<>();

    ProgressBar manage_03_01_00_nothing_Bar;

    menu menu;
    /**
     * Loaded from FlieSever in initialization; thumbnails are downloaded only when it equals 1,
     * otherwise every detail row keeps its placeholder image.
     */
    int PreviewBitmapCode = 1;
    float Interface_Font_Size = 12;
    float Detail_Font_Size = 12;
    /**
     * Status filter sent to the server. It holds status names joined by "|" in a fixed order, or
     * the literal text "null" when no status is ticked, and it is persisted under "State_030100".
     */
    String State = "null";
    /**
     * Set to "StratDate" or "EndDate" when a date field is tapped; onDateSet writes to the start
     * field only for "StratDate" and to the end field for anything else.
     */
    String DateType = "StratDate";
    /**
     * When true, the list is requested and drawn in collapsed form: detail rows are hidden and the
     * item count starts from the record's own total. Persisted under "Retract_030100".
     */
    boolean IsRetract = false;
    /**
     * Number of the next page to request. Get_main_list sets it to 1 and a successful first page
     * raises it to 2, so a value of 1 means paging is off: either no first page has loaded yet or
     * the server reported no more rows.
     */
    int PageNo = 0;
    int PageCount = 5;
    /**
     * True while a next-page request is in flight, so repeated bottom-of-list scroll events do not
     * fire the same page twice; it is cleared when a current-generation response arrives.
     */
    boolean Pageboo = false;
    /**
     * Counts first-page loads, so a next-page response that belongs to an earlier query is ignored.
     */
    int ListGeneration = 0;
    /**
     * Tracks whether the list is idle (true) or being dragged or flung (false), updated by the
     * scroll listener.
     */
    boolean Pageimg = true;
    //获取列表开始API时间
    long ElapsedTime = 0;
    //是否是Beta版本
    boolean BetaVersion = false;

    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;

    //当前教学步骤
    int Steps = 0;
    /**
     * Guards Steps_01 against re-entry: it is set before a step's animation starts and cleared in
     * that animation's completion callback.
     */
    boolean Stepsing = false;
    /**
     * Machine_Teach_ID.Normal means the plain layout; any other value wraps the layout in teaching
     * mode. It is passed on to manage_03_01_01 so the guide carries across screens.
     */
    int TeachingModeId = 0;

    Machine_Teach machine_teach;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three arrays come from the launching Intent; the code below indexes into them
        // without null checks, so the caller must supply them.
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");

        menu = new menu(this, SystemInfo, UserInfo, permission);
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // In teaching mode the screen's own layout is inflated inside the teaching frame, so the
        // ids looked up later in initialization still resolve, but now inside the wrapper.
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

            // Clears the include container before inflating, so exactly one copy of the list
            // layout sits inside the frame.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_01_00, teachingmode_include, false));
            // machine_teach exists only in teaching mode; Steps_01 uses it and is reached through
            // the teaching "next" button, which exists only in this branch.
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_03_01_00);
            // In the plain layout the bottom-menu icon for this tab gets its highlighted drawable;
            // the teaching layout skips this step.
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }
        // Must run after setContentView, because it looks up every view by id and Get_main_list at
        // its end reads the filter views.
        initialization();
    }


    /**
     * Reads the saved settings, binds the views, applies font sizes and listeners, restores the
     * status markers from State and then starts the first list load. The order matters: State must
     * be loaded before ShowChoose, and ShowChoose runs before Get_main_list so the markers match
     * the filter that is sent.
     */
    public void initialization() {

        BetaVersion = getResources().getBoolean(R.bool.BetaVersion);

        // The argument 2 selects which preview setting FlieSever returns; the result is compared
        // with 1 in CreateControl00.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);//获取预览图片设置

        Interface_Font_Size = FlieSever.ReadActivityFontSize(this); //读取界面字体大小信息
        Detail_Font_Size = FlieSever.ReadFontSize(this); //读取详细字体大小信息
        // The collapsed flag and the status filter are stored per screen under these keys and
        // written back on every first-page load.
        IsRetract = FlieSever.GetRetract(this, "Retract_030100"); //是否收起附加信息

        State = FlieSever.GetState(this, "State_030100"); //读取状态值

        manage_03_01_00_Search = (Button) findViewById(R.id.manage_03_01_00_Search);
        manage_03_01_00_Add = (LinearLayout) findViewById(R.id.manage_03_01_00_Add);
        manage_03_01_00_KeyWord = (EditText) findViewById(R.id.manage_03_01_00_KeyWord);
        manage_03_01_00_Screen = (LinearLayout) findViewById(R.id.manage_03_01_00_Screen);
        manage_03_01_00_nothing = (LinearLayout) findViewById(R.id.manage_03_01_00_nothing);
        manage_03_01_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_01_00_nothing_Bar);
        manage_03_01_00_ListView = (ListView) findViewById(R.id.manage_03_01_00_ListView);
        manage_03_01_00_ScreenMainScroll = (ScrollView) findViewById(R.id.manage_03_01_00_ScreenMainScroll);
        manage_03_01_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_01_00_ScreenMain);

        manage_03_01_00_startdate = (TextView) findViewById(R.id.manage_03_01_00_startdate);
        manage_03_01_00_enddate = (TextView) findViewById(R.id.manage_03_01_00_enddate);
        manage_03_01_00_state_create = (TextView) findViewById(R.id.manage_03_01_00_state_create);
        manage_03_01_00_state_create_selected = (LinearLayout) findViewById(R.id.manage_03_01_00_state_create_selected);
        manage_03_01_00_state_examine = (TextView) findViewById(R.id.manage_03_01_00_state_examine);
        manage_03_01_00_state_examine_selected = (LinearLayout) findViewById(R.id.manage_03_01_00_state_examine_selected);
        manage_03_01_00_state_audited = (TextView) findViewById(R.id.manage_03_01_00_state_audited);
        manage_03_01_00_state_audited_selected = (LinearLayout) findViewById(R.id.manage_03_01_00_state_audited_selected);
        manage_03_01_00_state_reaudit = (TextView) findViewById(R.id.manage_03_01_00_state_reaudit);
        manage_03_01_00_state_reaudit_selected = (LinearLayout) findViewById(R.id.manage_03_01_00_state_reaudit_selected);
        manage_03_01_00_ScreenClose = (Button) findViewById(R.id.manage_03_01_00_ScreenClose);

        manage_03_01_00_Retract = (LinearLayout) findViewById(R.id.manage_03_01_00_Retract);
        manage_03_01_00_Retract_txt = (TextView) findViewById(R.id.manage_03_01_00_Retract_txt);
        manage_03_01_00_Retract_img = (LinearLayout) findViewById(R.id.manage_03_01_00_Retract_img);

        manage_03_01_00_temp_00 = (TextView) findViewById(R.id.manage_03_01_00_temp_00);
        manage_03_01_00_temp_01 = (TextView) findViewById(R.id.manage_03_01_00_temp_01);
        manage_03_01_00_temp_02 = (TextView) findViewById(R.id.manage_03_01_00_temp_02);
        manage_03_01_00_temp_03 = (TextView) findViewById(R.id.manage_03_01_00_temp_03);

        //初始化字体大小
        manage_03_01_00_temp_00.setTextSize(Interface_Font_Size);
        manage_03_01_00_temp_01.setTextSize(Interface_Font_Size);
        manage_03_01_00_temp_02.setTextSize(Interface_Font_Size);
        manage_03_01_00_temp_03.setTextSize(Interface_Font_Size);
        manage_03_01_00_KeyWord.setTextSize(Interface_Font_Size);
        manage_03_01_00_Search.setTextSize(Interface_Font_Size);
        manage_03_01_00_Retract_txt.setTextSize(Interface_Font_Size);
        manage_03_01_00_startdate.setTextSize(Interface_Font_Size);
        manage_03_01_00_enddate.setTextSize(Interface_Font_Size);
        manage_03_01_00_ScreenClose.setTextSize(Interface_Font_Size);
        manage_03_01_00_state_create.setTextSize(Interface_Font_Size);
        manage_03_01_00_state_examine.setTextSize(Interface_Font_Size);
        manage_03_01_00_state_audited.setTextSize(Interface_Font_Size);
        manage_03_01_00_state_reaudit.setTextSize(Interface_Font_Size);

        // These views share the activity's onClick, which handles the menu entries and then
        // forwards every click to onOperation for the filter and search views.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        findViewById(R.id.manage_03_01_00_startdate).setOnClickListener(this);
        findViewById(R.id.manage_03_01_00_enddate).setOnClickListener(this);
        findViewById(R.id.manage_03_01_00_state_create).setOnClickListener(this);
        findViewById(R.id.manage_03_01_00_state_examine).setOnClickListener(this);
        findViewById(R.id.manage_03_01_00_state_audited).setOnClickListener(this);
        findViewById(R.id.manage_03_01_00_state_reaudit).setOnClickListener(this);
        findViewById(R.id.manage_03_01_00_Search).setOnClickListener(this);

        // The toggle's label and icon show the action a tap will perform: when collapsed it offers
        // to expand, otherwise to collapse.
        if (IsRetract) {
            manage_03_01_00_Retract_txt.setText("展开");
            manage_03_01_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
        } else {
            manage_03_01_00_Retract_txt.setText("收起");
            manage_03_01_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
        }

        //add页面添加
        manage_03_01_00_Add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the editor with no MaterialId, which is the difference from the row click
                // in CreateControl00. Request code 5 lets onActivityResult reload the list when
                // the editor reports a change.
                Intent Intent00 = new Intent(manage_03_01_00.this, manage_03_01_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                Intent00.putExtra("TeachingModeId", TeachingModeId);
                startActivityForResult(Intent00, 5);
            }
        });

        // Shows or hides the filter panel. Changing filters inside it does not reload the list;
        // the new filters take effect on the next search, collapse toggle or returned change.
        manage_03_01_00_Screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //控件是否显示
                if (manage_03_01_00_ScreenMainScroll.getVisibility() == View.INVISIBLE) {
                    manage_03_01_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                } else {
                    manage_03_01_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });


        manage_03_01_00_ScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel and saves the current status selection so it survives leaving
                // the screen, even when no search follows.
                manage_03_01_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                FlieSever.SetState(manage_03_01_00.this, "State_030100", State);
            }
        });

        manage_03_01_00_Retract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the collapsed flag and then reloads from page 1, because the server is
                // sent IsRetract and rows are drawn differently in each mode.
                if (!IsRetract) {
                    IsRetract = true;
                    manage_03_01_00_Retract_txt.setText("展开");
                    manage_03_01_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
                } else {
                    IsRetract = false;
                    manage_03_01_00_Retract_txt.setText("收起");
                    manage_03_01_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
                }
                Get_main_list();
            }
        });

        // Drives paging: when the last item's bottom edge meets the list's bottom edge, the next
        // page is requested.
        manage_03_01_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Idle sets Pageimg to true; touch-scrolling and flinging both set it to false.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Pageimg = true;
                        break;
                    // 正在滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Pageimg = false;
                        break;
                    // 即将空闲时
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

                        Pageimg = false;

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //判断滚动到顶部
                if (firstVisibleItem == 0) {
                    View first_view = manage_03_01_00_ListView.getChildAt(0);
                    if (first_view != null) {
                        first_view.getTop();
                    }
                }
                //判断滚动到底部
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // getChildAt works on visible children, so the last index is getChildCount() -
                    // 1 and not totalItemCount - 1.
                    View last_view = manage_03_01_00_ListView.getChildAt(manage_03_01_00_ListView.getChildCount() - 1);

                    if (last_view != null) {
                        // Requires the last row to be fully shown, so a partly visible last row
                        // does not start a load yet.
                        if (last_view.getBottom() == manage_03_01_00_ListView.getHeight()) {
                            // PageNo of 1 means no first page is loaded or the server has run out
                            // of rows. Pageboo is set before the call so the scroll events that
                            // follow cannot queue the same page again.
                            if (PageNo != 1 && !Pageboo) {
                                Pageboo = true;
                                Get_main_listPage(PageNo);
                            }
                        }
                    }
                }
            }
        });
        // Restores the tick marks from the saved State before the first load, so the panel matches
        // the filter sent with that request.
        ShowChoose();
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
        }

        // Reached for every click, including menu clicks, which fall through onOperation's switch
        // with no effect.
        onOperation(v);

    }

    /**
     * 绑定事件
     */
    public void onOperation(View v) {
        // Each case acts only on its own view id. Date taps open a picker; status taps toggle a
        // tick mark and rebuild State without reloading.
        switch (v.getId()) {
            //查询按钮
            case R.id.manage_03_01_00_Search:
                // Search always restarts from page 1 with the current text of every filter view.
                Get_main_list();
                break;
            case R.id.manage_03_01_00_startdate:
                Calendar calendar = Calendar.getInstance();
                // The dialog opens on today's date. Calendar's 0-based month is passed as is,
                // which is what DatePickerDialog expects, and onDateSet adds 1 back.
                DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH));
                dialog.show();
                // DateType can be set after show() because the date callback only fires later,
                // when the user confirms.
                DateType = "StratDate";
                break;

            case R.id.manage_03_01_00_enddate:
                Calendar calendarend = Calendar.getInstance();
                DatePickerDialog dialogend = new DatePickerDialog(this, this, calendarend.get(calendarend.YEAR), calendarend.get(calendarend.MONTH), calendarend.get(calendarend.DAY_OF_MONTH));
                dialogend.show();
                DateType = "EndDate";
                break;

            // A tick mark counts as selected only while VISIBLE; onChoose reads these
            // visibilities, so the visibility toggle must happen before it runs.
            case R.id.manage_03_01_00_state_create:
                if (manage_03_01_00_state_create_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_01_00_state_create_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_01_00_state_create_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;

            case R.id.manage_03_01_00_state_examine:
                if (manage_03_01_00_state_examine_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_01_00_state_examine_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_01_00_state_examine_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;


            case R.id.manage_03_01_00_state_audited:
                if (manage_03_01_00_state_audited_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_01_00_state_audited_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_01_00_state_audited_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;

            case R.id.manage_03_01_00_state_reaudit:
                if (manage_03_01_00_state_reaudit_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_01_00_state_reaudit_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_01_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;


        }
    }

    /**
     * Rebuilds State from the four tick marks in a fixed order, joined by "|". For example,
     * ticking the first and third entries gives "创建|暂存|已审核", because the first entry stands for
     * two server states. With nothing ticked the result is the literal "null", which is saved and
     * sent as is.
     */
    public void onChoose() {
        // Starting from an empty string is what lets each block tell whether it adds the first
        // name or appends one with a leading "|".
        State = "";
        if (manage_03_01_00_state_create_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "创建|暂存";
            } else {
                State += "|创建|暂存";
            }
        }
        if (manage_03_01_00_state_examine_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "审核中";
            } else {
                State += "|审核中";
            }
        }
        if (manage_03_01_00_state_audited_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "已审核";
            } else {
                State += "|已审核";
            }
        }
        if (manage_03_01_00_state_reaudit_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "重新审核";
            } else {
                State += "|重新审核";
            }
        }
        // An empty selection becomes "null" so both the saved value and the request parameter
        // carry text instead of being blank.
        if (State.equals("")) {
            State = "null";
        }
    }

    //符合状态
    public void ShowChoose() {
        // Reverses onChoose by substring test, so it accepts a State saved in any order. Each of
        // the four names tested is not contained in the others, so one check never ticks two
        // boxes.
        if (State.contains("创建") || State.contains("暂存")) {
            manage_03_01_00_state_create_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_01_00_state_create_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("审核中")) {
            manage_03_01_00_state_examine_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_01_00_state_examine_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("已审核")) {
            manage_03_01_00_state_audited_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_01_00_state_audited_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("重新审核")) {
            manage_03_01_00_state_reaudit_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_01_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes this screen without setting a result.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }


    /**
     * 获取列表
     */
    private void Get_main_list() {
        // Stamps the start time that the beta-only timing message uses once the response arrives.
        ElapsedTime = System.currentTimeMillis();
        // Resets paging before the request: page 1 is requested, Pageboo is cleared and
        // ListGeneration is bumped so any next-page response still in flight is dropped when it
        // returns.
        PageNo = 1;
        Pageboo = false;
        ListGeneration++;
        String UserId = UserInfo[0];
        // When permission entry 151 equals 1, the UserId parameter is sent empty instead of the
        // user's id.
        if (permission[151] == 1) {
            UserId = "";
        }
        // Empties the data and detaches the adapter at once, so the list cannot show or index
        // stale rows while the spinner is up.
        PublicPerson.clear();
        // The collapsed flag and status filter are saved on every load, so the next visit opens
        // with the filters last used.
        FlieSever.SetRetract(manage_03_01_00.this, "Retract_030100", IsRetract); //是否收起附加信息
        FlieSever.SetState(manage_03_01_00.this, "State_030100", State);         //保存状态值
        manage_03_01_00_ListView.setAdapter(null);
        manage_03_01_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_01_00_ListView.setVisibility(View.INVISIBLE);
        manage_03_01_00_nothing_Bar.setVisibility(View.VISIBLE);
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // Builds the query text: the date fields and keyword are sent exactly as displayed,
        // IsRetract as true or false, State as built by onChoose, and PageNo fixed at 1.
        parameters.append("DataType=").append("t11_04_04").append("&DateStart=").append(manage_03_01_00_startdate.getText().toString());
        parameters.append("&DateEnd=").append(manage_03_01_00_enddate.getText().toString());
        parameters.append("&KeyWord=").append(manage_03_01_00_KeyWord.getText().toString());
        parameters.append("&IsRetract=").append(IsRetract);
        parameters.append("&State=").append(State);
        parameters.append("&UserId=").append(UserId);
        parameters.append("&PageNo=").append("1");
        parameters.append("&CompanyId=").append(UserInfo[4]);
        // Asynhttpclient.GetInfo sends the parameters to the list endpoint, and the MyHandler
        // callbacks update the views; onSuccess receives the response body as a String.
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // Only in beta builds, shows how many milliseconds the request took, measured from
                // ElapsedTime.
                if (BetaVersion) {
                    menu.MessageTxt("用时:" + (System.currentTimeMillis() - ElapsedTime) + " 毫秒", "系统提示");
                }
                String str03 = (String) content;//通过dsmc返回的文本信息
                // Clears again because the list may have changed between sending and receiving;
                // only rows parsed from this response end up in it.
                PublicPerson.clear();
                manage_03_01_00_ListView.setAdapter(null);
                manage_03_01_00_nothing_Bar.setVisibility(View.INVISIBLE);
                // The server reports an empty result or a failure with these two fixed texts
                // instead of rows, and either one shows the empty-state panel.
                if (str03.equals("无数据") || str03.equals("请求失败")) {
                    manage_03_01_00_nothing.setVisibility(View.VISIBLE);
                } else {
                    // Records are separated by "<huanhang>". The else branch below is reached only
                    // when the split gives no pieces, e.g. a body made only of separators.
                    String str[] = str03.split("<huanhang>");//根据分隔符解析字符串
                    if (str.length > 0) {
                        manage_03_01_00_ListView.setVisibility(View.VISIBLE);
                        try {
                            for (int i = 0; i < str.length; i++) //根据ID读取数组
                            {
                                String[] str02;
                                str02 = str[i].split("\\|");
                                // Only records that split into exactly 17 "|" fields are kept;
                                // others are skipped silently. Java's split drops trailing empty
                                // pieces, so a record whose last fields are empty also falls
                                // outside this count.
                                if (str02.length == 17) {
                                    String[] str02_00;
                                    // Field 16 carries the detail entries, separated by "["; the
                                    // text "无数据" there means the record has no details and gives
                                    // an empty list.
                                    str02_00 = str02[16].split("\\[");
                                    List<Machine_03_01_detail> persona;
                                    persona = new ArrayList<>();
                                    if (str02_00.length > 0 && !str02[16].equals("无数据")) {
                                        for (int j = 0; j < str02_00.length; j++) {
                                            String[] str02_00_00;
                                            str02_00_00 = str02_00[j].split("\\]");
                                            for (int k = 0; k < str02_00_00.length; k++) {
                                                // The server writes missing values as the text
                                                // "null"; they are turned into empty strings so
                                                // later equals("") checks and display treat them as
                                                // blank.
                                                if (str02_00_00[k].equals("null")) {
                                                    str02_00_00[k] = "";
                                                }
                                            }
                                            // Each detail entry must split on "]" into at least 34
                                            // pieces; fewer throws an index exception, which ends
                                            // parsing of the whole response in the catch below.
                                            Machine_03_01_detail personb = new Machine_03_01_detail(
                                                    str02_00_00[0],
                                                    str02_00_00[1],
                                                    str02_00_00[2],
                                                    str02_00_00[3],
                                                    str02_00_00[4],
                                                    str02_00_00[5],
                                                    str02_00_00[6],
                                                    str02_00_00[7],
                                                    str02_00_00[8],
                                                    str02_00_00[9],
                                                    str02_00_00[10],
                                                    str02_00_00[11],
                                                    str02_00_00[12],
                                                    str02_00_00[13],
                                                    str02_00_00[14],
                                                    str02_00_00[15],
                                                    str02_00_00[16],
                                                    str02_00_00[17],
                                                    str02_00_00[18],
                                                    str02_00_00[19],
                                                    str02_00_00[20],
                                                    str02_00_00[21],
                                                    str02_00_00[22],
                                                    str02_00_00[23],
                                                    str02_00_00[24],
                                                    str02_00_00[25],
                                                    str02_00_00[26],
                                                    str02_00_00[27],
                                                    str02_00_00[28],
                                                    str02_00_00[29],
                                                    str02_00_00[30],
                                                    str02_00_00[31],
                                                    str02_00_00[32],
                                                    str02_00_00[33]
                                            );
                                            persona.add(personb);
                                        }
                                    }
                                    // The record's own fields are cleaned only after field 16 has
                                    // been parsed, so that field is still read in its raw form
                                    // above.
                                    for (int k = 0; k < str02.length; k++) {
                                        if (str02[k].equals("null")) {
                                            str02[k] = "";
                                        }
                                    }
                                    Machine_03_01_list person = new Machine_03_01_list(str02[0], str02[1], str02[2], str02[3],
                                            str02[4], str02[5], str02[6], str02[7], str02[8], str02[9],
                                            str02[10], str02[11], str02[12], str02[13], str02[14], str02[15], persona);

                                    //添加到list当中
                                    PublicPerson.add(person);
                                }
                            }


                            // The adapter is bound only after all records are parsed, and PageNo
                            // then becomes 2, which is what lets the scroll listener request page
                            // 2.
                            mbaseAdapter = new Myadapter_mainlist(manage_03_01_00.this);
                            manage_03_01_00_ListView.setAdapter(mbaseAdapter);
                            PageNo++;
                        }catch (Exception e){
                            // On any parsing error the rows added so far stay in PublicPerson, but
                            // no adapter is bound and PageNo stays at 1, so nothing is shown and
                            // paging stays off until the next first-page load.
                            menu.MessageTxt("错误", "系统提示");
                        }
                    }else {
                        // No pieces to parse: show the empty-state panel instead of the list.
                        manage_03_01_00_nothing.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // On a transport failure the spinner is replaced by the empty-state panel and a
                // message; PageNo stays 1, so paging stays off.
                manage_03_01_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_01_00_nothing.setVisibility(View.VISIBLE);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }


    /**
     * 获取列表第二页以后的数据
     *
     * @param PageNo
     */
    private void Get_main_listPage(final int PageNo) {
        // Requests one later page with the same filters as the first page, read fresh from the
        // views, and appends its rows to PublicPerson. The PageNo parameter shadows the field; the
        // field is reached through manage_03_01_00.this.
        String UserId = UserInfo[0];
        if (permission[151] == 1) {
            UserId = "";
        }
        Asynhttpclient client = new Asynhttpclient();
        // Captures the load generation at send time; if Get_main_list runs before the reply
        // arrives, the counts differ and the reply is dropped, so rows from an old query are not
        // mixed into the new list.
        final int generation = ListGeneration;
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t11_04_04").append("&DateStart=").append(manage_03_01_00_startdate.getText().toString());
        parameters.append("&DateEnd=").append(manage_03_01_00_enddate.getText().toString());
        parameters.append("&KeyWord=").append(manage_03_01_00_KeyWord.getText().toString());
        parameters.append("&IsRetract=").append(IsRetract);
        parameters.append("&State=").append(State);
        parameters.append("&UserId=").append(UserId);
        // Sends the page number passed in by the scroll listener, which is the current PageNo
        // field at the time of the call.
        parameters.append("&PageNo=").append(PageNo);
        parameters.append("&CompanyId=").append(UserInfo[4]);
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // A stale reply returns before touching Pageboo, because the newer first-page load
                // has already reset it.
                if (generation != ListGeneration) {
                    return;
                }
                String str03 = (String) content;//通过dsmc返回的文本信息
                // Cleared before parsing so a later bottom-of-list scroll can request again,
                // whatever the outcome below.
                Pageboo = false;
                if (str03.equals("无数据") || str03.equals("请求失败")) {
                    // "No data" or a failure text sets the field back to 1, which the scroll
                    // listener reads as "stop paging" until the next first-page load.
                    manage_03_01_00.this.PageNo = 1;
                } else {
                    String str[] = str03.split("<huanhang>");//根据分隔符解析字符串
                    if (str.length > 0) {
                        try {
                            // Rows are collected here first and added in one step, so a parsing
                            // error midway adds none of this page's rows.
                            List<Machine_03_01_list> pageRows = new ArrayList<>();
                            for (int i = 0; i < str.length; i++) //根据ID读取数组
                            {
                                String[] str02;
                                str02 = str[i].split("\\|");
                                if (str02.length == 17) {
                                    String[] str02_00;
                                    str02_00 = str02[16].split("\\[");
                                    List<Machine_03_01_detail> persona;
                                    persona = new ArrayList<>();
                                    if (str02_00.length > 0 && !str02[16].equals("无数据")) {
                                        for (int j = 0; j < str02_00.length; j++) {
                                            String[] str02_00_00;
                                            str02_00_00 = str02_00[j].split("\\]");
                                            for (int k = 0; k < str02_00_00.length; k++) {
                                                if (str02_00_00[k].equals("null")) {
                                                    str02_00_00[k] = "";
                                                }
                                            }
                                            Machine_03_01_detail personb = new Machine_03_01_detail(
                                                    str02_00_00[0],
                                                    str02_00_00[1],
                                                    str02_00_00[2],
                                                    str02_00_00[3],
                                                    str02_00_00[4],
                                                    str02_00_00[5],
                                                    str02_00_00[6],
                                                    str02_00_00[7],
                                                    str02_00_00[8],
                                                    str02_00_00[9],
                                                    str02_00_00[10],
                                                    str02_00_00[11],
                                                    str02_00_00[12],
                                                    str02_00_00[13],
                                                    str02_00_00[14],
                                                    str02_00_00[15],
                                                    str02_00_00[16],
                                                    str02_00_00[17],
                                                    str02_00_00[18],
                                                    str02_00_00[19],
                                                    str02_00_00[20],
                                                    str02_00_00[21],
                                                    str02_00_00[22],
                                                    str02_00_00[23],
                                                    str02_00_00[24],
                                                    str02_00_00[25],
                                                    str02_00_00[26],
                                                    str02_00_00[27],
                                                    str02_00_00[28],
                                                    str02_00_00[29],
                                                    str02_00_00[30],
                                                    str02_00_00[31],
                                                    str02_00_00[32],
                                                    str02_00_00[33]
                                            );
                                            persona.add(personb);
                                        }
                                    }
                                    for (int k = 0; k < str02.length; k++) {
                                        if (str02[k].equals("null")) {
                                            str02[k] = "";
                                        }
                                    }
                                    Machine_03_01_list person = new Machine_03_01_list(str02[0], str02[1], str02[2], str02[3],
                                            str02[4], str02[5], str02[6], str02[7], str02[8], str02[9],
                                            str02[10], str02[11], str02[12], str02[13], str02[14], str02[15], persona);

                                    //添加到list当中
                                    pageRows.add(person);
                                }
                            }
                            // Appends the page and refreshes the bound adapter, then advances
                            // PageNo, e.g. from 2 to 3 after page 2 arrives.
                            PublicPerson.addAll(pageRows);
                            mbaseAdapter.notifyDataSetChanged(); // 通知ListView适配器发生改变
                            manage_03_01_00.this.PageNo++;
                        } catch (Exception e) {
                        }

                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A stale failure is ignored for the same reason as a stale success.
                if (generation != ListGeneration) {
                    return;
                }
                // On a current failure PageNo is not advanced, so reaching the bottom again
                // retries the same page.
                Pageboo = false;
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }


    /**
     * Builds or refreshes one list row from PublicPerson at the given position, reusing the
     * ViewHolder of a recycled view. In expanded mode it adds one 90 dp block per detail (an 80 dp
     * row plus a 10 dp spacer) and sizes the detail container to fit. In both modes it shows a
     * total item count, the record's fields and a status badge, and binds the row click to open
     * the record.
     */
    public View CreateControl00(LayoutInflater inflater, final int position, View view, ViewGroup ParentView) {

        final Machine_03_01_list person02 = PublicPerson.get(position);
        final List<Machine_03_01_detail> Detail = person02.getDetail();
        // Total item count shown as "共…件". Expanded, it starts at 0 and adds the three quantities
        // of every detail, e.g. details with quantities 2, 0, 1 and 3, 0, 0 give 6. Collapsed, it
        // starts from the record's own T11011 value and then adds any detail quantities on top.
        double Count00 = 0;
        final ViewHolder holder;
        // A new view gets its ViewHolder stored as the tag; a recycled view gets it back from the
        // tag, so the findViewById lookups run once per view.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.manage_03_01_00_mode, ParentView, false);

            holder.manage_03_01_00_mode_01 = (TextView) view.findViewById(R.id.manage_03_01_00_mode_01);
            holder.manage_03_01_00_mode_14 = (TextView) view.findViewById(R.id.manage_03_01_00_mode_14);
            holder.manage_03_01_00_mode_15 = (TextView) view.findViewById(R.id.manage_03_01_00_mode_15);
            holder.manage_03_01_00_mode_02 = (TextView) view.findViewById(R.id.manage_03_01_00_mode_02);
            holder.manage_03_01_00_mode_11 = (TextView) view.findViewById(R.id.manage_03_01_00_mode_11);
            holder.mode_02_00_01 = (LinearLayout) view.findViewById(R.id.manage_03_01_00_mode_main);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
        modeparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The container starts 80 dp tall when expanded (replaced below once details are added)
        // and 0 dp when collapsed, which hides it completely.
        if (!IsRetract) {
            modeparams.height = FlieSever.dip2px(manage_03_01_00.this, 80f);
        } else {
            modeparams.height = FlieSever.dip2px(manage_03_01_00.this, 0f);
            // Parsed with Double.parseDouble, so a blank or non-numeric T11011 throws here while
            // the row is being built.
            Count00 = Double.parseDouble(person02.getT11011().toString());
        }

        holder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        // A recycled view still holds the detail rows of the item it last showed, so they are
        // removed before new ones are added.
        holder.mode_02_00_01.removeAllViews();
        if (Detail != null) {
            for (int i = 0; i < Detail.size(); i++) {
                // All three quantities must parse as numbers; the "null" cleanup in parsing turns
                // missing values into empty strings, which parseDouble rejects.
                Count00 += Double.parseDouble(Detail.get(i).getT12006().toString()) + Double.parseDouble(Detail.get(i).getT12007().toString()) + Double.parseDouble(Detail.get(i).getT12008().toString());

                // Each detail row is 80 dp tall: an 80 dp thumbnail box, a 20 dp gap, a middle
                // column that takes the remaining width, and a 60 dp column on the right.
                if (!IsRetract) {
                    LinearLayout ly = new LinearLayout(manage_03_01_00.this);
                    LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
                    paramsly.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramsly.height = FlieSever.dip2px(manage_03_01_00.this, 80f);
                    ly.setOrientation(LinearLayout.HORIZONTAL);
                    ly.setLayoutParams(paramsly);
                    ly.setBackgroundColor(Color.rgb(255, 255, 255));
                    holder.mode_02_00_01.addView(ly);
                    // Copied into final locals because the click listener and image handler below
                    // run later and must refer to this detail, not to the loop's current index.
                    final int detailPos = i;
                    final String productId = Detail.get(i).getT02000().toString();

                    LinearLayout ly00 = new LinearLayout(manage_03_01_00.this);
                    LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
                    params00.height = FlieSever.dip2px(manage_03_01_00.this, 80f);
                    params00.width = FlieSever.dip2px(manage_03_01_00.this, 80f);
                    ly00.setLayoutParams(params00);
                    ly00.setBackgroundColor(Color.rgb(255, 255, 255));
                    // Tapping the thumbnail opens ShowImg for this detail's T02000 value, but only
                    // when T02002 is not blank.
                    ly00.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Detail.get(detailPos).getT02002().toString().equals("")) {
                                Intent Intent00 = new Intent(manage_03_01_00.this, ShowImg.class);
                                Intent00.putExtra("UserInfo", UserInfo);
                                Intent00.putExtra("SystemInfo", SystemInfo);
                                Intent00.putExtra("permission", permission);
                                Intent00.putExtra("Url", SystemInfo[1]);
                                Intent00.putExtra("ServiceWeb", SystemInfo[1]);
                                Intent00.putExtra("CompanyId", UserInfo[4]);
                                Intent00.putExtra("ProductId", productId);
                                startActivity(Intent00);
                            }
                        }
                    });
                    ly.addView(ly00);

                    // Starts with the wms_14_00 drawable as its background; it is cleared only
                    // once a real thumbnail is set.
                    final ImageView ly00_00 = new ImageView(manage_03_01_00.this);
                    ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
                    params00_00.height = FlieSever.dip2px(manage_03_01_00.this, 80f);
                    params00_00.width = FlieSever.dip2px(manage_03_01_00.this, 80f);
                    ly00_00.setLayoutParams(params00_00);
                    ly00_00.setBackgroundResource(R.drawable.wms_14_00);
                    ly00.addView(ly00_00);
                    // The thumbnail file name is the detail's T02000 value followed by "_0.jpg".
                    final String thumbName = Detail.get(i).getT02000().toString() + "_0" + ".jpg";
                    // Created here on the thread running getView, so messages sent from the
                    // download thread are handled on that thread, where the ImageView may be
                    // updated. It also stores the bitmap on the detail so redraws skip the
                    // download.
                    final Handler mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {

                            super.handleMessage(msg);
                            if (msg.what == 1) {
                                ly00_00.setImageBitmap((Bitmap) msg.obj);
                                ly00_00.setBackground(null);
                                Detail.get(detailPos).setImg((Bitmap) msg.obj);
                            }
                        }
                    };

                    // Downloads only when previews are enabled (code 1), T02002 is not blank and
                    // no bitmap is cached yet on this detail.
                    if (PreviewBitmapCode == 1) {
                        if (!Detail.get(i).getT02002().toString().equals("")) {
                            if (Detail.get(detailPos).getImg() == null) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        HttpURLConnection conn = null;
                                        try {
                                            // The file name is trimmed before it is appended to
                                            // the thumbnail folder URL.
                                            String path = SystemInfo[1] + "filedsm/thumbnail/" + thumbName.trim();

                                            URL url = new URL(path);
                                            conn = (HttpURLConnection) url
                                                    .openConnection();
                                            conn.setRequestMethod("GET");
                                            // Both timeouts are 300000 ms, i.e. five minutes each
                                            // for connecting and for reading.
                                            conn.setConnectTimeout(300000);
                                            conn.setReadTimeout(300000);
                                            conn.setRequestProperty("User-Agent",
                                                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                            // Only an HTTP 200 reply is decoded; any other status
                                            // leaves the placeholder in place without a message.
                                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                                InputStream is = conn.getInputStream();
                                                Bitmap bitmap00;
                                                try {
                                                    bitmap00 = BitmapFactory.decodeStream(is);
                                                } finally {
                                                    is.close();
                                                }
                                                // The decoded bitmap passes through
                                                // BitmapCut.removeYuanjiao with 10 before it is sent
                                                // to the handler.
                                                bitmap00 = BitmapCut.removeYuanjiao(bitmap00, 10);
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = bitmap00;
                                                mHandler.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                        } finally {
                                            // The connection is released whether the download
                                            // succeeded, returned a non-200 status or threw.
                                            if (conn != null) {
                                                conn.disconnect();
                                            }
                                        }
                                    }
                                }.start();
                            } else {
                                // Cached bitmap: shown at once, with no new thread started.
                                ly00_00.setImageBitmap(Detail.get(detailPos).getImg());
                                ly00_00.setBackground(null);
                            }
                        }
                    }

                    // Fixed 20 dp gap between the thumbnail and the text column.
                    LinearLayout ly00_01 = new LinearLayout(manage_03_01_00.this);
                    LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
                    params00_01.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params00_01.width = FlieSever.dip2px(manage_03_01_00.this, 20f);
                    ly00_01.setLayoutParams(params00_01);
                    ly.addView(ly00_01);

                    // 添加中间详细部分
                    LinearLayout ly01 = new LinearLayout(manage_03_01_00.this);
                    // Width 0 with weight 1 makes this column take whatever is left after the 80
                    // dp thumbnail, 20 dp gap and 60 dp right column.
                    ly01.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
                    params01.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params01.width = FlieSever.dip2px(manage_03_01_00.this, 0f);
                    params01.weight = 1;
                    ly01.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01.setLayoutParams(params01);
                    ly.addView(ly01);

                    // Height 0 with weight 1 lets this top line take the row's 80 dp minus the two
                    // fixed 20 dp lines below, i.e. 40 dp.
                    LinearLayout ly01_00 = new LinearLayout(manage_03_01_00.this);
                    ly01_00.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_00.height = FlieSever.dip2px(manage_03_01_00.this, 0f);
                    params01_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params01_00.weight = 1;
                    ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01_00.setLayoutParams(params01_00);
                    ly01.addView(ly01_00);

                    String NeedResult = Detail.get(i).getT02001().toString();
                    // Names longer than 15 characters are cut to their first 15 and followed by
                    // "...", e.g. a 20-character name shows 15 characters plus the dots.
                    if (Detail.get(i).getT02001().toString().length() > 15) {
                        NeedResult = Detail.get(i).getT02001().toString().substring(0, 15) + "...";
                    }

                    TextView ly01_00_00 = new TextView(manage_03_01_00.this);
                    LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params01_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                    ly01_00_00.setText(NeedResult);
                    ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
                    ly01_00_00.setTextSize(Detail_Font_Size);
                    ly01_00_00.setLayoutParams(params01_00_00);
                    ly01_00.addView(ly01_00_00);

                    LinearLayout ly01_01 = new LinearLayout(manage_03_01_00.this);
                    LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
                    params01_01.height = FlieSever.dip2px(manage_03_01_00.this, 20f);
                    params01_01.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ly01_01.setLayoutParams(params01_01);
                    ly01.addView(ly01_01);

                    TextView ly01_01_00 = new TextView(manage_03_01_00.this);
                    LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_01_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params01_01_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01_01_00.setText(Detail.get(i).getT32001().toString());
                    ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
                    ly01_01_00.setTextSize(Detail_Font_Size);
                    ly01_01_00.setLayoutParams(params01_01_00);
                    ly01_01.addView(ly01_01_00);

                    LinearLayout ly01_02 = new LinearLayout(manage_03_01_00.this);
                    LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
                    params01_02.height = FlieSever.dip2px(manage_03_01_00.this, 20f);
                    params01_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params01_02.gravity = Gravity.RIGHT;
                    ly01_02.setLayoutParams(params01_02);
                    ly01.addView(ly01_02);

                    TextView ly01_02_00 = new TextView(manage_03_01_00.this);
                    LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_02_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params01_02_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01_02_00.setText(Detail.get(i).getT12012().toString());
                    ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
                    ly01_02_00.setTextSize(Detail_Font_Size);
                    ly01_02_00.setLayoutParams(params01_02_00);
                    ly01_02.addView(ly01_02_00);

                    // 添加右边详细部分
                    LinearLayout ly02 = new LinearLayout(manage_03_01_00.this);
                    LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
                    params02.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params02.width = FlieSever.dip2px(manage_03_01_00.this, 60f);
                    ly02.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly02.setOrientation(LinearLayout.VERTICAL);
                    ly02.setLayoutParams(params02);
                    ly.addView(ly02);

                    LinearLayout ly02_00 = new LinearLayout(manage_03_01_00.this);
                    ly02_00.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
                    params02_00.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params02_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ly02_00.setLayoutParams(params02_00);
                    ly02.addView(ly02_00);

                    // Each of the three quantity lines appears only when its amount is not the
                    // text "0" and its unit name is not blank, so a detail may show zero to three
                    // lines.
                    if (!Detail.get(i).getT12006().toString().equals("0") && !Detail.get(i).getT13001_0().toString().equals("")) {
                        TextView ly02_00_00 = new TextView(manage_03_01_00.this);
                        LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
                        params02_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params02_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ly02_00_00.setText(" x " + Detail.get(i).getT12006().toString() + Detail.get(i).getT13001_0().toString());
                        ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
                        ly02_00_00.setTextSize(Detail_Font_Size);
                        ly02_00_00.setLayoutParams(params02_00_00);
                        ly02_00.addView(ly02_00_00);
                    }
                    if (!Detail.get(i).getT12007().toString().equals("0") && !Detail.get(i).getT13001_1().toString().equals("")) {
                        TextView ly02_00_01 = new TextView(manage_03_01_00.this);
                        LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
                        params02_00_01.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params02_00_01.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ly02_00_01.setText(" x " + Detail.get(i).getT12007().toString() + Detail.get(i).getT13001_1().toString());
                        ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
                        ly02_00_01.setTextSize(Detail_Font_Size);
                        ly02_00_01.setLayoutParams(params02_00_01);
                        ly02_00.addView(ly02_00_01);
                    }
                    if (!Detail.get(i).getT12008().toString().equals("0") && !Detail.get(i).getT13001_2().toString().equals("")) {
                        TextView ly02_00_02 = new TextView(manage_03_01_00.this);
                        LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);
                        params02_00_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params02_00_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ly02_00_02.setText(" x " + Detail.get(i).getT12008().toString() + Detail.get(i).getT13001_2().toString());
                        ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
                        ly02_00_02.setTextSize(Detail_Font_Size);
                        ly02_00_02.setLayoutParams(params02_00_02);
                        ly02_00.addView(ly02_00_02);
                    }

                    LinearLayout ly02_02 = new LinearLayout(manage_03_01_00.this);
                    ly02_02.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
                    params02_02.height = FlieSever.dip2px(manage_03_01_00.this, 20f);
                    params02_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ly02_02.setLayoutParams(params02_02);
                    ly02.addView(ly02_02);

                    // 10 dp spacer under each detail row, which brings each detail's block to 90
                    // dp.
                    LinearLayout tv00 = new LinearLayout(manage_03_01_00.this);
                    LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
                    paramstv00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramstv00.height = FlieSever.dip2px(manage_03_01_00.this, 10f);
                    tv00.setLayoutParams(paramstv00);
                    tv00.setBackgroundColor(Color.rgb(255, 255, 255));
                    holder.mode_02_00_01.addView(tv00);

                    // Set on every pass, so after the last detail it equals the detail count times
                    // 90 dp, e.g. 3 details give 270 dp. With no details and expanded mode it
                    // stays at 80 dp.
                    modeparams.height = FlieSever.dip2px(manage_03_01_00.this, (i + 1) * 90);
                }
            }
        }
        // Applied in both modes, so a recycled view always gets the height chosen for its current
        // item.
        holder.mode_02_00_01.setLayoutParams(modeparams);

        holder.manage_03_01_00_mode_01.setTextSize(Detail_Font_Size);
        holder.manage_03_01_00_mode_14.setTextSize(Detail_Font_Size);
        holder.manage_03_01_00_mode_15.setTextSize(Detail_Font_Size);
        holder.manage_03_01_00_mode_02.setTextSize(Detail_Font_Size);
        holder.manage_03_01_00_mode_11.setTextSize(Detail_Font_Size);

        holder.manage_03_01_00_mode_01.setText(person02.getT11001().toString());
        holder.manage_03_01_00_mode_14.setText(person02.getT03001().toString());
        holder.manage_03_01_00_mode_15.setText(person02.getT27001().toString());

        holder.manage_03_01_00_mode_02.setText(" " + person02.getT11002().toString() + " ");
        // Count00 is formatted through FlieSever.GetSplitDouble before it is placed between the
        // two literal parts of the label.
        holder.manage_03_01_00_mode_11.setText("共" + FlieSever.GetSplitDouble(Count00) + "件");

        // Opens the same editor as the add button, but passes this record's trimmed T11000 value
        // as MaterialId. Request code 5 triggers a reload on return when "Change" is set.
        view.setOnClickListener(new View.OnClickListener() {           //单击查看
            @Override
            public void onClick(View v) {
                Intent Intent00 = new Intent(manage_03_01_00.this, manage_03_01_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                Intent00.putExtra("MaterialId", person02.getT11000().toString().trim());
                Intent00.putExtra("TeachingModeId", TeachingModeId);
                startActivityForResult(Intent00, 5);
            }
        });

        // Picks the status badge: 创建 and 暂存 share one drawable, 审核中 and 重新审核 share another, and
        // 已审核 has a third; any other status sets no background here.
        if (person02.getT11002().toString().equals("创建") || person02.getT11002().toString().equals("暂存")) {
            holder.manage_03_01_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
        } else if (person02.getT11002().toString().equals("审核中")) {
            holder.manage_03_01_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT11002().toString().equals("重新审核")) {
            holder.manage_03_01_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT11002().toString().equals("已审核")) {
            holder.manage_03_01_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }
        return view;
    }


    /**
     * Receives the date the user picked, with month 0-based as DatePicker reports it, and writes
     * it into the field chosen by DateType.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            // Round-trips through SimpleDateFormat so single-digit months and days come out as two
            // digits in yyyy-MM-dd form; the raw "%d-%d-%d" text has no padding.
            String date = String.format("%d-%d-%d", year, month + 1, day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = sdf.parse(date);
            String d = sdf.format(date1);
            // Only the exact text "StratDate" selects the start field; every other DateType value
            // writes the end field.
            if (DateType.equals("StratDate")) {
                manage_03_01_00_startdate.setText(d);
            } else {
                manage_03_01_00_enddate.setText(d);
            }

        } catch (ParseException e) {
        }
    }


    //ListViewAdapter
    private class Myadapter_mainlist extends BaseAdapter {
        /**
         * Reads PublicPerson directly instead of holding its own copy, so clearing or appending to
         * that list changes what the adapter reports once the list view refreshes.
         */
        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The live size of PublicPerson, which may grow as later pages are appended.
            return PublicPerson.size();
        }

        @Override
        public Object getItem(int position) {
            return PublicPerson.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // All row building is done by the activity's CreateControl00, which uses this
            // adapter's inflater.
            return CreateControl00(inflater, position, convertView, parent);
        }
    }

    /**
     * Holds the looked-up views of one row layout so a recycled view can be refilled without new
     * findViewById calls; mode_02_00_01 is the container that receives the detail rows.
     */
    private class ViewHolder {
        TextView manage_03_01_00_mode_01;
        TextView manage_03_01_00_mode_14;
        TextView manage_03_01_00_mode_15;
        TextView manage_03_01_00_mode_02;
        TextView manage_03_01_00_mode_11;
        LinearLayout mode_02_00_01;
    }

    /**
     * Any returning screen whose result Intent carries "Change" set to true reloads the list from
     * page 1; the request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns without result data causes no reload.
        if (data != null) {
            if (data.getBooleanExtra("Change", false)) {
                Get_main_list();
            }
        }
    }

    /**
     * 教学函数入口
     */
    public void Steps_manage() {
        // Only the InventoryWarehouse guide has steps on this screen; other teaching ids make the
        // "next" button do nothing.
        if (TeachingModeId == Machine_Teach_ID.InventoryWarehouse) {
            Steps_01();
        }
    }

    /**
     * Runs the current teaching step. Step 0 sets the hint text and points the animation at the
     * add button through machine_teach; other Steps values fall through the switch and do nothing.
     */
    public void Steps_01() {
        try {
            // While a step's animation is running, further taps on "next" are ignored until the
            // completion callback clears Stepsing.
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("点击新建按钮");
                        machine_teach.setViewAnimation(manage_03_01_00_Add, 1, true, 0, 0, true, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });

                        break;
                }
            }
        } catch (Exception err) {
            // Any exception raised while starting a step is reported with its message instead of
            // crashing the screen.
            menu.MessageTxt(err.getMessage(), "提示");
        }
    }

}
