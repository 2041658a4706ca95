/*
 * Shows a list of orders filtered by a state tab, a date range and a keyword, fetched from the
 * text service at SystemInfo[0] + "dsms" and extended page by page as the list is scrolled to its
 * end. Get_main_list starts a fresh search: it clears the shared PublicPerson list, opens a new
 * request generation and builds a new adapter from the first reply. Get_main_listPage then appends
 * later pages, while PageNo, Pageboo and RequestSerial allow one page request at a time and drop
 * successful replies from older searches. CreateControl00 builds each row with one line per order
 * detail, totals the detail figures and sets the action buttons from the order's state. Row taps
 * open the detail screen, whose result can trigger a reload, and the delete button asks for
 * confirmation, sends a cancel request and reloads on success.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_16_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_16_list;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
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
 * The activity is its own click listener for the bottom tabs, the query button, both date boxes
 * and all state tabs. It is also the OnDateSetListener for both date pickers, so a single
 * onDateSet serves the start and end boxes, and the Date field tells them apart.
 */
public class manage_03_16_00 extends ActionBarActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {
    /**
     * Kept after onCreate so that initialization can still read the optional State extra.
     */
    Intent Intent00;
    menu menu;
    /**
     * UserInfo[0] is sent as UserId and UserInfo[2] as UserName, and SystemInfo[0] followed by
     * "dsms" is the target of every request. Both arrays come from intent extras and are indexed
     * without checks, so the launching screen must supply them.
     */
    String[] UserInfo, SystemInfo;
    int[] permission;
    /**
     * The empty-state view, shown in place of the order list when a fresh search returns no
     * records.
     */
    LinearLayout manage_03_16_00_null;
    /**
     * manage_03_16_00_01 and _02 are the start and end date boxes, and their text is sent as
     * DateStart and DateEnd. State00 to State07 are the eight state tabs that Get_main_list
     * recolours.
     */
    TextView manage_03_16_00_01, manage_03_16_00_02, manage_03_16_00_State00, manage_03_16_00_State01, manage_03_16_00_State02, manage_03_16_00_State03,
            manage_03_16_00_State04, manage_03_16_00_State05, manage_03_16_00_State06, manage_03_16_00_State07;
    EditText manage_03_16_00_KeyWord;
    /**
     * State holds the state label sent with every list request, and both the starting value "null"
     * and the empty string select tab 00. Date records which box the open picker fills:
     * "DateStrat" means the start box and any other value means the end box.
     */
    String thisclass = "我的", State = "null", Date = "DateStrat";
    boolean Change = false;
    /**
     * The order list, which is also the source of the scroll events that drive paging.
     */
    ListView manage_03_16_00_07;
    /**
     * Order rows shared by the adapter, which counts and reads this list directly, and by the
     * response callbacks that clear it and append to it.
     */
    List<Machine_03_16_list> PublicPerson = new ArrayList<>();
    /**
     * Replaced by each fresh search and only notified by page replies. It is read in the scroll
     * guard, so it must exist whenever the list has child views.
     */
    BaseAdapter mbaseAdapter;
    /**
     * When this is 1, every detail line starts a thread that downloads its thumbnail; any other
     * value leaves the placeholder image in place.
     */
    int PreviewBitmapCode = 1;
    /**
     * Detail_Font_Size sets the text size of every detail text built in CreateControl00.
     */
    float Interface_Font_Size = 12, Detail_Font_Size = 12;
    String Url = null, CompanyId = null, CompanyName = null;
    // 多线程用
    int PageNo = 0;
    /**
     * PageNo, just above, is the index of the next page to request: 0 before the first reply, 1
     * after it, one more for each page read, and -1 once a page reply reports no more data.
     * Pageboo is true while a page request is outstanding.
     */
    boolean Pageboo = false;
    /**
     * A generation counter: Get_main_list increments it and each callback compares the copy it
     * captured. For example, after two quick searches the counter is 2, so a late reply carrying 1
     * returns at once.
     */
    int RequestSerial = 0;
    /**
     * The number of rows expected per page. The scroll guard divides the row count by it to check
     * that every loaded page was full before asking for the next one.
     */
    int PageCount = 5;
    // 教程模式
    Machine_Teach machine_teach;
    /**
     * TeachingModeId comes from the intent with a default of 0; any value other than
     * Machine_Teach_ID.Normal loads the teaching-mode frame.
     */
    int Steps = 0, TeachingModeId = 0;
    boolean Stepsing = false;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include, teachingmode_Next;
    TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;

    /**
     * Reads the user, system and permission arrays before creating menu, because menu takes all
     * three in its constructor. It then chooses the layout and hands over to initialization.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(manage_03_16_00.this, SystemInfo, UserInfo, permission);
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // In teaching mode the order layout is inflated into teachingmode_include, so the same
        // view ids exist in both branches and initialization can find them with findViewById
        // either way.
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
            // Empties the container before adding the order screen, so it holds exactly one copy
            // of that screen.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_16_00, teachingmode_include, false));
            machine_teach = new Machine_Teach(manage_03_16_00.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            // In normal mode the layout is set directly and the fourth bottom tab gets the
            // wms_32_01 drawable; teaching mode skips this step.
            setContentView(R.layout.manage_03_16_00);
            LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
            ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        }
        // Must run after setContentView, because it looks up views in whichever layout was chosen
        // above.
        initialization();
    }

    /**
     * Looks up the views, registers the listeners and starts the first load. When the State extra
     * is present it replaces the default before Get_main_list highlights the matching tab and
     * sends the value.
     */
    public void initialization() {
        if (Intent00.getStringExtra("State") != null)
            State = Intent00.getStringExtra("State");
        // These settings are read once, so rows built later in this screen's life use the values
        // from creation time.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(manage_03_16_00.this, 2);
        Interface_Font_Size = FlieSever.ReadActivityFontSize(manage_03_16_00.this);
        Detail_Font_Size = FlieSever.ReadFontSize(manage_03_16_00.this);
        // 1获取控件实例，注册点击事件
        manage_03_16_00_null = (LinearLayout) findViewById(R.id.manage_03_16_00_null);
        manage_03_16_00_01 = (TextView) findViewById(R.id.manage_03_16_00_01);
        manage_03_16_00_02 = (TextView) findViewById(R.id.manage_03_16_00_02);
        manage_03_16_00_KeyWord = (EditText) findViewById(R.id.manage_03_16_00_KeyWord);
        manage_03_16_00_State00 = (TextView) findViewById(R.id.manage_03_16_00_State00);
        manage_03_16_00_State01 = (TextView) findViewById(R.id.manage_03_16_00_State01);
        manage_03_16_00_State02 = (TextView) findViewById(R.id.manage_03_16_00_State02);
        manage_03_16_00_State03 = (TextView) findViewById(R.id.manage_03_16_00_State03);
        manage_03_16_00_State04 = (TextView) findViewById(R.id.manage_03_16_00_State04);
        manage_03_16_00_State05 = (TextView) findViewById(R.id.manage_03_16_00_State05);
        manage_03_16_00_State06 = (TextView) findViewById(R.id.manage_03_16_00_State06);
        manage_03_16_00_State07 = (TextView) findViewById(R.id.manage_03_16_00_State07);
        manage_03_16_00_07 = (ListView) findViewById(R.id.manage_03_16_00_07);
        // This activity is the single listener for the four bottom tabs, the query button, both
        // date boxes and all eight state tabs; onClick routes each tap by view id.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_00).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_01).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_02).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_State00).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_State01).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_State02).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_State03).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_State04).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_State05).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_State06).setOnClickListener(this);
        findViewById(R.id.manage_03_16_00_State07).setOnClickListener(this);
        // 单据中的List拉动事件
        manage_03_16_00_07.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            // Asks for the next page once the list is scrolled far enough that the last child's
            // bottom edge meets the list's bottom edge.
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 判断滚动到顶部
                if (firstVisibleItem == 0) {
                    View first_view = manage_03_16_00_07.getChildAt(0);
                    if (first_view != null) {
                        int top = first_view.getTop();
                    }
                }
                // 滚动到底部
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    // With an empty list the sum 0 + 0 equals 0, but getChildAt(-1) returns null.
                    // The null check therefore keeps mbaseAdapter from being read before any
                    // adapter has been set.
                    View last_view = manage_03_16_00_07.getChildAt(manage_03_16_00_07.getChildCount() - 1);
                    if (last_view != null && last_view.getBottom() == manage_03_16_00_07.getHeight()) {
                        // Three gates apply in order: paging has not ended (PageNo is not -1), no
                        // page request is in flight, and the loaded rows fill exactly PageNo
                        // pages. With PageCount 5 and PageNo 1, 5 to 9 rows pass because integer
                        // division gives 1, while 3 rows give 0, so a short page stops further
                        // loading.
                        if (PageNo != -1)
                            if (!Pageboo)
                                if (mbaseAdapter.getCount() / PageCount == PageNo) {
                                    // Set before sending so the many onScroll calls that follow
                                    // cannot start a second request for the same page; Get_main_list
                                    // and the callbacks of the current Get_main_listPage clear it.
                                    Pageboo = true;
                                    Get_main_listPage(PageNo);
                                }
                    }
                }
            }
        });
        // 请求数据
        Get_main_list();
    }

    /**
     * Bottom-tab taps go to menu with the tab's label and this screen's label thisclass. Every tap
     * then also goes to onOperation, whose ids never overlap the tab ids, so each view triggers at
     * most one action.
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
                break;
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(v, "我的", thisclass);
                break;
        }
        onOperation(v);
    }

    /**
     * Handles the query button, the date boxes and the state tabs. Each state tab stores its label
     * in State and reloads from page 0; tab 07 carries "待退款" and tab 06 carries "关闭", the same
     * pairing Get_main_list uses to highlight them.
     */
    public void onOperation(View v) {
        switch (v.getId()) {
            case R.id.manage_03_16_00_00://查询
                // Reloads from page 0 with the current dates, keyword and State.
                Get_main_list();
                break;
            case R.id.manage_03_16_00_01: {
                //获得日历实例
                Calendar calendar = Calendar.getInstance();
                //创建一个DatePickerDialog实例，并把它显示出来
                DatePickerDialog dialog = new DatePickerDialog(manage_03_16_00.this, manage_03_16_00.this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // DatePickerDialog.show returns before the user picks a date, so setting Date
                // after it still happens before onDateSet runs.
                Date = "DateStrat";
                break;
            }

            case R.id.manage_03_16_00_02: {
                //获得日历实例
                Calendar calendar = Calendar.getInstance();
                //创建一个DatePickerDialog实例，并把它显示出来
                DatePickerDialog dialog = new DatePickerDialog(manage_03_16_00.this, manage_03_16_00.this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                Date = "DateEnd";
                break;
            }
            case R.id.manage_03_16_00_State00://全部
                // The empty label asks the service for every state, and Get_main_list highlights
                // tab 00 for it.
                State = "";
                Get_main_list();
                break;
            case R.id.manage_03_16_00_State01://待付款
                State = "待付款";
                Get_main_list();
                break;
            case R.id.manage_03_16_00_State02://待发货
                State = "待发货";
                Get_main_list();
                break;
            case R.id.manage_03_16_00_State03://待收货
                State = "待收货";
                Get_main_list();
                break;
            case R.id.manage_03_16_00_State04://已收货
                State = "已收货";
                Get_main_list();
                break;
            case R.id.manage_03_16_00_State05://待退货
                State = "待退货";
                Get_main_list();
                break;
            case R.id.manage_03_16_00_State07://待退款
                State = "待退款";
                Get_main_list();
                break;
            case R.id.manage_03_16_00_State06://关闭
                State = "关闭";
                Get_main_list();
                break;
        }
    }

    // 菜单返回按钮
    public void onClick_toLogon_00(View view) {
        // Closes the screen without setting a result.
        finish();
    }

    /**
     * DatePicker counts months from 0, hence month + 1. Parsing the plain "%d-%d-%d" text and
     * formatting it back through yyyy-MM-dd pads one-digit parts, so a month index of 2 and a day
     * of 5 come out as 03 and 05. If parsing fails, the exception is swallowed and the box keeps
     * its earlier text.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            String t = String.format("%d-%d-%d", year, month + 1, day);
            //格式化输出格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            //将字符串转化为Date类
            Date date = sdf.parse(t);
            String str = sdf.format(date);

            // Date was set by the tap that opened this picker. The text written here is exactly
            // what later requests send as DateStart or DateEnd.
            if (Date.equals("DateStrat"))
                manage_03_16_00_01.setText(str);
            else
                manage_03_16_00_02.setText(str);
        } catch (ParseException e) {

        }
    }

    private void Get_main_list() {
        manage_03_16_00_null.setVisibility(View.INVISIBLE);
        manage_03_16_00_07.setVisibility(View.VISIBLE);
        // Every tab is first turned grey and clickable, and then the tab matching State turns
        // green and unclickable, so tapping the active tab does nothing. A State that matches none
        // of the labels leaves all eight tabs grey and clickable.
        manage_03_16_00_State00.setTextColor(Color.rgb(182, 182, 182));
        manage_03_16_00_State01.setTextColor(Color.rgb(182, 182, 182));
        manage_03_16_00_State02.setTextColor(Color.rgb(182, 182, 182));
        manage_03_16_00_State03.setTextColor(Color.rgb(182, 182, 182));
        manage_03_16_00_State04.setTextColor(Color.rgb(182, 182, 182));
        manage_03_16_00_State05.setTextColor(Color.rgb(182, 182, 182));
        manage_03_16_00_State06.setTextColor(Color.rgb(182, 182, 182));
        manage_03_16_00_State07.setTextColor(Color.rgb(182, 182, 182));
        manage_03_16_00_State00.setClickable(true);
        manage_03_16_00_State01.setClickable(true);
        manage_03_16_00_State02.setClickable(true);
        manage_03_16_00_State03.setClickable(true);
        manage_03_16_00_State04.setClickable(true);
        manage_03_16_00_State05.setClickable(true);
        manage_03_16_00_State06.setClickable(true);
        manage_03_16_00_State07.setClickable(true);
        if (State.equals("") || State.equals("null")) {
            manage_03_16_00_State00.setTextColor(Color.rgb(58, 199, 51));
            manage_03_16_00_State00.setClickable(false);
        } else if (State.equals("待付款")) {
            manage_03_16_00_State01.setTextColor(Color.rgb(58, 199, 51));
            manage_03_16_00_State01.setClickable(false);
        } else if (State.equals("待发货")) {
            manage_03_16_00_State02.setTextColor(Color.rgb(58, 199, 51));
            manage_03_16_00_State02.setClickable(false);
        } else if (State.equals("待收货")) {
            manage_03_16_00_State03.setTextColor(Color.rgb(58, 199, 51));
            manage_03_16_00_State03.setClickable(false);
        } else if (State.equals("已收货")) {
            manage_03_16_00_State04.setTextColor(Color.rgb(58, 199, 51));
            manage_03_16_00_State04.setClickable(false);
        } else if (State.equals("待退货")) {
            manage_03_16_00_State05.setTextColor(Color.rgb(58, 199, 51));
            manage_03_16_00_State05.setClickable(false);
        } else if (State.equals("关闭")) {
            manage_03_16_00_State06.setTextColor(Color.rgb(58, 199, 51));
            manage_03_16_00_State06.setClickable(false);
        } else if (State.equals("待退款")) {
            manage_03_16_00_State07.setTextColor(Color.rgb(58, 199, 51));
            manage_03_16_00_State07.setClickable(false);
        }

        // Paging restarts for the new search. Clearing Pageboo also releases a page request that
        // is still outstanding, whose reply the new serial will discard. Clearing the rows and
        // notifying the list before the reply arrives keeps the list from drawing positions that
        // no longer exist.
        PageNo = 0;
        Pageboo = false;
        // Incremented before the request is sent, so this callback's Serial matches only while no
        // newer search has started.
        final int Serial = ++RequestSerial;
        //根据条件获取数据
        PublicPerson.clear();
        // 首次加载时适配器尚未创建
        if (mbaseAdapter != null)
            mbaseAdapter.notifyDataSetChanged();
        Asynhttpclient Conn = new Asynhttpclient();
        StringBuilder StrUrl02 = new StringBuilder();
        StrUrl02.append("DataType=").append("t06_04_04");
        // CompanyId is always sent empty, and a fresh search always asks for PageNo "0".
        StrUrl02.append("&CompanyId=").append("");
        StrUrl02.append("&DateStart=").append(manage_03_16_00_01.getText().toString());
        StrUrl02.append("&DateEnd=").append(manage_03_16_00_02.getText().toString());
        StrUrl02.append("&KeyWord=").append(manage_03_16_00_KeyWord.getText().toString());
        // The default "null" is sent unchanged, just like a real label.
        StrUrl02.append("&State=").append(State);
        StrUrl02.append("&PageNo=").append("0");
        StrUrl02.append("&UserId=").append(UserInfo[0]);

        // The query string is a series of key=value pairs joined by &, sent to SystemInfo[0] +
        // "dsms".
        Conn.GetInfo(SystemInfo[0] + "dsms", StrUrl02, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // A reply to a search that a newer Get_main_list has replaced is dropped here,
                // before it touches PublicPerson or the adapter.
                if (Serial != RequestSerial) return;
                String[] str, str01, str02;
                String str00 = ((String) content).toString();
                // These two reply bodies, and a body that splits into no records, show the
                // empty-state view instead of the list. PageNo stays at 0 in this case.
                if (str00.equals("无数据") || str00.equals("请求失败")) {
                    manage_03_16_00_null.setVisibility(View.VISIBLE);
                    manage_03_16_00_07.setVisibility(View.INVISIBLE);
                } else {
                    // Records are separated by "<huanhang>" and fields by "|". Field 40 holds the
                    // details, separated from each other by "[", with each detail's fields
                    // separated by "]".
                    str = str00.split("<huanhang>");
                    if (str.length <= 0) {
                        manage_03_16_00_null.setVisibility(View.VISIBLE);
                        manage_03_16_00_07.setVisibility(View.INVISIBLE);
                    } else {
                        try {
                            for (int i0 = 0; i0 < str.length; i0++) {
                                str01 = str[i0].split("\\|");
                                // Only records with exactly 41 fields are read. String.split drops
                                // trailing empty fields, so a record whose last fields are empty
                                // comes out shorter and is skipped; a record whose detail field is
                                // "无数据" is skipped as well.
                                String[] str05 = str01.length == 41 ? str01[40].split("\\[") : new String[0];
                                if (str01.length == 41 && str05.length > 0 && !str01[40].equals("无数据")) {
                                    List<Machine_03_16_detail> persona = new ArrayList<>();
                                    for (int i1 = 0; i1 < str05.length; i1++) {
                                        // Each detail entry is split on ']' and must give at least
                                        // 21 fields; a shorter entry throws and ends the loop in
                                        // the catch below, which shows the rows read so far and
                                        // reports the error.
                                        str02 = str05[i1].split("\\]");
                                        Machine_03_16_detail personb = new Machine_03_16_detail(str02[0],
                                                str02[1],
                                                str02[2],
                                                str02[3],
                                                str02[4],
                                                str02[5],
                                                str02[6],
                                                str02[7],
                                                str02[8],
                                                str02[9],
                                                str02[10],
                                                str02[11],
                                                str02[12],
                                                str02[13],
                                                str02[14],
                                                str02[15],
                                                str02[16],
                                                str02[17],
                                                str02[18],
                                                str02[19],
                                                str02[20]
                                        );
                                        persona.add(personb);
                                    }
                                    // Fields 0 to 39 fill the first forty constructor arguments in
                                    // order. Field 40 reaches the row only in parsed form, as the
                                    // detail list that follows the fixed "0", "0", "0" and "null"
                                    // values.
                                    Machine_03_16_list person = new Machine_03_16_list(str01[0],
                                            str01[1],
                                            str01[2],
                                            str01[3],
                                            str01[4],
                                            str01[5],
                                            str01[6],
                                            str01[7],
                                            str01[8],
                                            str01[9],
                                            str01[10],
                                            str01[11],
                                            str01[12],
                                            str01[13],
                                            str01[14],
                                            str01[15],
                                            str01[16],
                                            str01[17],
                                            str01[18],
                                            str01[19],
                                            str01[20],
                                            str01[21],
                                            str01[22],
                                            str01[23],
                                            str01[24],
                                            str01[25],
                                            str01[26],
                                            str01[27],
                                            str01[28],
                                            str01[29],
                                            str01[30],
                                            str01[31],
                                            str01[32],
                                            str01[33],
                                            str01[34],
                                            str01[35],
                                            str01[36],
                                            str01[37],
                                            str01[38],
                                            str01[39],
                                            "0",
                                            "0",
                                            "0",
                                            "null",
                                            persona
                                    );
                                    // Rows keep the order of the records in the reply.
                                    PublicPerson.add(person);
                                }
                            }
                            // Each fresh search gets a new adapter. Page replies only notify it,
                            // and the scroll guard reads its count.
                            mbaseAdapter = new manage_03_16_00.Myadapter_mainlist(manage_03_16_00.this, PublicPerson);
                            manage_03_16_00_07.setAdapter(mbaseAdapter);
                            // PageNo reaches 1 once the response is read; the scroll guard then
                            // waits for at least PageCount rows.
                            PageNo++;
                        } catch (Exception exx) {
                            // After a parse error the rows read before it are still shown and
                            // PageNo still advances, so paging can continue after the message.
                            mbaseAdapter = new manage_03_16_00.Myadapter_mainlist(manage_03_16_00.this, PublicPerson);
                            manage_03_16_00_07.setAdapter(mbaseAdapter);
                            PageNo++;
                            menu.MessageTxt("请求失败", "系统提示");
                        }
                    }
                }
            }

            // A transport failure only shows a message. The rows stay cleared and the list stays
            // visible but empty until another search is started.
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    // 订单列表适配器
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context, List<Machine_03_16_list> data) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * The row count is read from PublicPerson itself, so rows appended by Get_main_listPage
         * appear after notifyDataSetChanged without needing a new adapter.
         */
        @Override
        public int getCount() {
            return PublicPerson.size();
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Every bind goes through CreateControl00, which reuses convertView only when its holder
         * allows it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View View00;
            View00 = CreateControl00(inflater, position, convertView, parent);
            return View00;
        }
    }

    /**
     * Caches a row's child views. mode_02_00_01 is the container that is emptied and refilled with
     * detail lines on every bind.
     */
    private class ViewHolder {
        LinearLayout mode_02_00_01;
        TextView mode_02_00_01_03, manage_03_16_00_mode_02, mode_02_00_01_27, mode_02_00_01_28;
        Button manage_03_16_00_Submit, manage_03_16_00_Delete;
    }

    // 创建单据列表控件
    public View CreateControl00(LayoutInflater inflater, int position, View View00, ViewGroup parent) {
        // Binds the order at position to a row view: detail lines go into holder.mode_02_00_01,
        // the two totals and the order's state go into text views, and the Submit and Delete
        // buttons are set from the state. Count00 and Count01 accumulate over the details.
        double Count00 = 0, Count01 = 0;
        ViewHolder holder;
        Machine_03_16_list person02 = PublicPerson.get(position);
        List<Machine_03_16_detail> Person03 = new ArrayList<>();
        Person03 = person02.getDetail();
        // A row view is inflated once and its child views are cached in a ViewHolder; recycled
        // views take the holder from their tag, unless their buttons were hidden.
        if (View00 == null || ((ViewHolder) View00.getTag()).manage_03_16_00_Submit.getVisibility() != View.VISIBLE) {
            holder = new ViewHolder();
            View00 = inflater.inflate(R.layout.manage_03_16_00_mode, parent, false);
            holder.mode_02_00_01 = View00.findViewById(R.id.manage_03_16_00_mode_main);
            holder.mode_02_00_01_03 = View00.findViewById(R.id.manage_03_16_00_mode_04);
            holder.manage_03_16_00_mode_02 = View00.findViewById(R.id.manage_03_16_00_mode_02);
            holder.mode_02_00_01_27 = View00.findViewById(R.id.manage_03_16_00_mode_23);
            holder.mode_02_00_01_28 = View00.findViewById(R.id.manage_03_16_00_mode_24);
            holder.manage_03_16_00_Submit = View00.findViewById(R.id.manage_03_16_00_Submit);
            holder.manage_03_16_00_Delete = View00.findViewById(R.id.manage_03_16_00_Delete);
            View00.setTag(holder);
        } else {
            holder = (ViewHolder) View00.getTag();
        }
        // Starts at 50 dp. Each detail then raises it to 60 dp per line, which is the 50 dp line
        // plus its 10 dp spacer, so three details give 180 dp and an order with no details keeps
        // 50 dp.
        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
        modeparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        modeparams.height = FlieSever.dip2px(manage_03_16_00.this, 50);
        holder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        // A reused view still holds the previous order's lines, so they are removed before this
        // order's lines are added.
        holder.mode_02_00_01.removeAllViews();
        //根据定义好的配置信息动态生成实例化的控件
        for (int i1 = 0; i1 < Person03.size(); i1++) {
            // Count00 sums T07011, which is shown after "x", and Count01 sums T07007, which is
            // shown after "￥", multiplied by T07011. Details with 2.5 and 4, and with 10 and 1,
            // give totals of 5 and 20. Both values must parse as numbers, otherwise the exception
            // leaves getView.
            Count00 = Count00 + Double.parseDouble(Person03.get(i1).getT07011().toString());
            Count01 = Count01 + Double.parseDouble(Person03.get(i1).getT07007().toString()) * Double.parseDouble(Person03.get(i1).getT07011().toString());
            LinearLayout ly = new LinearLayout(manage_03_16_00.this);
            LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
            paramsly.width = ViewGroup.LayoutParams.MATCH_PARENT;
            paramsly.height = FlieSever.dip2px(manage_03_16_00.this, 50);
            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setLayoutParams(paramsly);
            ly.setBackgroundColor(Color.rgb(255, 255, 255));
            holder.mode_02_00_01.addView(ly);

            // 商品图片按钮
            final String str01 = Person03.get(i1).getT07003().toString();
            LinearLayout ly00 = new LinearLayout(manage_03_16_00.this);
            LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
            params00.height = FlieSever.dip2px(manage_03_16_00.this, 40);
            params00.width = FlieSever.dip2px(manage_03_16_00.this, 40);
            ly00.setLayoutParams(params00);
            ly00.setBackgroundColor(Color.rgb(255, 255, 255));
            // Opens ShowImg with the order's T01021 as both Url and ServiceWeb, its T06028 as
            // CompanyId and the detail's T07003 as ProductId.
            ly00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(manage_03_16_00.this, ShowImg.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("Url", person02.getT01021());
                    Intent00.putExtra("ServiceWeb", person02.getT01021());
                    Intent00.putExtra("CompanyId", person02.getT06028());
                    Intent00.putExtra("ProductId", str01);
                    startActivity(Intent00);
                }
            });
            ly.addView(ly00);

            // The wms_14_00 background stays visible until a downloaded bitmap is set on top of
            // it.
            final ImageView ly00_00 = new ImageView(manage_03_16_00.this);
            ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
            params00_00.height = FlieSever.dip2px(manage_03_16_00.this, 40);
            params00_00.width = FlieSever.dip2px(manage_03_16_00.this, 40);
            ly00_00.setLayoutParams(params00_00);
            ly00_00.setBackgroundResource(R.drawable.wms_14_00);
            ly00.addView(ly00_00);

            final String str00 = Person03.get(i1).getT07003().toString() + "_0.jpg";
            // Created on the thread that calls getView and bound to its looper, so the download
            // thread's message sets the bitmap on that thread and not on the download thread.
            Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    {
                        if (msg.what == 1) {
                            ly00_00.setImageBitmap((Bitmap) msg.obj);
                        }
                    }
                };
            };
            // Starts one download thread per detail line on every bind, including rebinds. Each
            // reply goes to the ImageView that was captured when the thread started. Without HTTP
            // 200, or on any exception, the placeholder remains and no message is sent.
            if (PreviewBitmapCode == 1) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // The path joins the order's T01021 value, "filedsm/thumbnail/", and
                            // the detail's T07003 followed by "_0.jpg".
                            String path = person02.getT01021() + "filedsm/thumbnail/" + str00.trim();
                            URL url = new URL(path);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            // The connect and read limits of 5000 ms each cap how long a download
                            // thread can wait.
                            conn.setConnectTimeout(5000);
                            conn.setReadTimeout(5000);
                            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                InputStream is = conn.getInputStream();
                                Bitmap bitmap00 = BitmapFactory.decodeStream(is);
                                is.close();
                                Message msg = new Message();
                                msg.what = 1;//标识
                                msg.obj = bitmap00;
                                mHandler.sendMessage(msg);
                            }
                            conn.disconnect();
                        } catch (Exception e) {

                        }
                    };
                }.start();
            }

            // A fixed 20 dp gap between the 40 dp image and the text column.
            LinearLayout ly00_01 = new LinearLayout(manage_03_16_00.this);
            LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
            params00_01.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params00_01.width = FlieSever.dip2px(manage_03_16_00.this, 20);
            ly00_01.setLayoutParams(params00_01);
            ly.addView(ly00_01);

            LinearLayout ly01 = new LinearLayout(manage_03_16_00.this);
            ly01.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
            params01.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params01.width = FlieSever.dip2px(manage_03_16_00.this, 0);
            // Width 0 with weight 1 lets the text column take the space left after the image, the
            // gap and the 50 dp price column.
            params01.weight = 1;
            ly01.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01.setLayoutParams(params01);
            // Tapping a line's text opens manage_03_16_01 for the order's T06000 with request code
            // 24. onActivityResult reloads the list if the returned intent carries Change set to
            // true.
            ly01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(manage_03_16_00.this, manage_03_16_01.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("MaterialId", person02.getT06000());
                    Intent00.putExtra("Result", 24);
                    startActivityForResult(Intent00, 24);
                }
            });
            ly.addView(ly01);

            LinearLayout ly01_00 = new LinearLayout(manage_03_16_00.this);
            ly01_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00.height = FlieSever.dip2px(manage_03_16_00.this, 0);
            params01_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params01_00.weight = 1;
            ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_00.setLayoutParams(params01_00);
            ly01.addView(ly01_00);

            TextView ly01_00_00 = new TextView(manage_03_16_00.this);
            LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params01_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ly01_00_00.setText(Person03.get(i1).getT07004().toString());
            ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
            ly01_00_00.setTextSize(Detail_Font_Size);
            ly01_00_00.setLayoutParams(params01_00_00);
            ly01_00.addView(ly01_00_00);

            LinearLayout ly01_01 = new LinearLayout(manage_03_16_00.this);
            LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
            params01_01.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params01_01.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ly01_01.setLayoutParams(params01_01);
            ly01.addView(ly01_01);

            TextView ly01_01_00 = new TextView(manage_03_16_00.this);
            LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_01_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params01_01_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_01_00.setText(Person03.get(i1).getT07005().toString());
            ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
            ly01_01_00.setTextSize(Detail_Font_Size);
            ly01_01_00.setLayoutParams(params01_01_00);
            ly01_01.addView(ly01_01_00);

            LinearLayout ly02 = new LinearLayout(manage_03_16_00.this);
            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
            params02.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params02.width = FlieSever.dip2px(manage_03_16_00.this, 50);
            ly02.setBackgroundColor(Color.rgb(255, 255, 255));
            ly02.setOrientation(LinearLayout.VERTICAL);
            ly02.setLayoutParams(params02);
            ly.addView(ly02);

            LinearLayout ly02_00 = new LinearLayout(manage_03_16_00.this);
            ly02_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
            params02_00.height = FlieSever.dip2px(manage_03_16_00.this, 0);
            params02_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params02_00.weight = 1;
            ly02_00.setLayoutParams(params02_00);
            ly02.addView(ly02_00);

            TextView ly02_00_00 = new TextView(manage_03_16_00.this);
            LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
            params02_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params02_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The price column stacks T07007 after "￥" above T07011 joined directly to T07006
            // after "x".
            ly02_00_00.setText("￥" + Person03.get(i1).getT07007().toString());
            ly02_00_00.setTextColor(Color.rgb(230, 85, 66));
            ly02_00_00.setTextSize(Detail_Font_Size);
            ly02_00_00.setLayoutParams(params02_00_00);
            ly02_00.addView(ly02_00_00);

            LinearLayout ly02_01 = new LinearLayout(manage_03_16_00.this);
            LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
            params02_01.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params02_01.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ly02_01.setLayoutParams(params02_01);
            ly02.addView(ly02_01);

            TextView ly02_01_00 = new TextView(manage_03_16_00.this);
            LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0, 0);
            params02_01_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params02_01_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ly02_01_00.setText("x" + Person03.get(i1).getT07011().toString() + Person03.get(i1).getT07006().toString());
            ly02_01_00.setTextColor(Color.rgb(0, 0, 0));
            ly02_01_00.setTextSize(Detail_Font_Size);
            ly02_01_00.setLayoutParams(params02_01_00);
            ly02_01.addView(ly02_01_00);

            LinearLayout ly02_02 = new LinearLayout(manage_03_16_00.this);
            ly02_02.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
            params02_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params02_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ly02_02.setLayoutParams(params02_02);
            ly02.addView(ly02_02);

            LinearLayout tv00 = new LinearLayout(manage_03_16_00.this);
            LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
            paramstv00.width = ViewGroup.LayoutParams.MATCH_PARENT;
            paramstv00.height = FlieSever.dip2px(manage_03_16_00.this, 10);
            tv00.setLayoutParams(paramstv00);
            tv00.setBackgroundColor(Color.rgb(255, 255, 255));
            holder.mode_02_00_01.addView(tv00);
            modeparams.height = FlieSever.dip2px(manage_03_16_00.this, (i1 + 1) * 60);
        }

        // Applied after the loop, so the height matches the number of detail lines just added.
        holder.mode_02_00_01.setLayoutParams(modeparams);
        // The header shows T01001 and the state T06002, with the totals beside them. The buttons
        // below follow T06002: "待付款" and "待收货" keep both buttons, "待发货" and "已收货" hide Submit, and
        // "待退货", "关闭" and any other state hide both.
        holder.mode_02_00_01_03.setText(person02.getT01001().toString());
        holder.manage_03_16_00_mode_02.setText(person02.getT06002());
        holder.mode_02_00_01_27.setText(FlieSever.GetSplitDouble(Double.valueOf(Count00)));
        holder.mode_02_00_01_28.setText(FlieSever.GetSplitDouble(Double.valueOf(Count01)));

        // 判断文本显示
        if (person02.getT06002().equals("待付款")) {
            holder.manage_03_16_00_Submit.setText("去付款");
            holder.manage_03_16_00_Delete.setText("取消");
        } else if (person02.getT06002().equals("待发货")) {
            holder.manage_03_16_00_Submit.setWidth(0);
            holder.manage_03_16_00_Submit.setHeight(0);
            holder.manage_03_16_00_Submit.setVisibility(View.INVISIBLE);

            holder.manage_03_16_00_Delete.setText("取消");
        } else if (person02.getT06002().equals("待收货")) {
            holder.manage_03_16_00_Submit.setText("签收");
            holder.manage_03_16_00_Delete.setText("取消");
        } else if (person02.getT06002().equals("已收货")) {
            holder.manage_03_16_00_Submit.setWidth(0);
            holder.manage_03_16_00_Submit.setHeight(0);
            holder.manage_03_16_00_Submit.setVisibility(View.INVISIBLE);

            holder.manage_03_16_00_Delete.setText("退货");
        } else if (person02.getT06002().equals("待退货")) {
            holder.manage_03_16_00_Submit.setWidth(0);
            holder.manage_03_16_00_Submit.setHeight(0);
            holder.manage_03_16_00_Submit.setVisibility(View.INVISIBLE);

            holder.manage_03_16_00_Delete.setWidth(0);
            holder.manage_03_16_00_Delete.setHeight(0);
            holder.manage_03_16_00_Delete.setVisibility(View.INVISIBLE);
        } else if (person02.getT06002().equals("关闭")) {
            holder.manage_03_16_00_Submit.setWidth(0);
            holder.manage_03_16_00_Submit.setHeight(0);
            holder.manage_03_16_00_Submit.setVisibility(View.INVISIBLE);

            holder.manage_03_16_00_Delete.setWidth(0);
            holder.manage_03_16_00_Delete.setHeight(0);
            holder.manage_03_16_00_Delete.setVisibility(View.INVISIBLE);
        } else {
            holder.manage_03_16_00_Submit.setWidth(0);
            holder.manage_03_16_00_Submit.setHeight(0);
            holder.manage_03_16_00_Submit.setVisibility(View.INVISIBLE);

            holder.manage_03_16_00_Delete.setWidth(0);
            holder.manage_03_16_00_Delete.setHeight(0);
            holder.manage_03_16_00_Delete.setVisibility(View.INVISIBLE);
        }

        // Submit opens the same detail screen as a line tap. A new listener is set on every bind,
        // replacing the one a recycled view kept from an earlier order.
        holder.manage_03_16_00_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent00 = new Intent(manage_03_16_00.this, manage_03_16_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                Intent00.putExtra("MaterialId", person02.getT06000());
                Intent00.putExtra("Result", 24);
                startActivityForResult(Intent00, 24);
            }
        });
        // Passes the order's T06000, T06028 and T06002 to onDeleteBill, which chooses the request
        // from that state.
        holder.manage_03_16_00_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteBill(person02.getT06000(), person02.getT06028(), person02.getT06002());
            }
        });
        return View00;
    }

    // 返回界面刷新
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        // The list reloads only when the returned intent has Change set to true; null data leaves
        // the list as it is.
        super.onActivityResult(RequestCode, Resultcode, data);
        if (data != null)
            if (data.getBooleanExtra("Change", false))
                Get_main_list();
    }

    // 取消订单
    public void onDeleteBill(final String MaterialId, final String CompanyId, final String MaterialState) {
        // Asks for confirmation, then sends one of two cancel requests depending on MaterialState.
        // When the reply is "成功" the list reloads from page 0; any other reply or a failure shows
        // a message.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_16_00.this);
            builder.setTitle("提示信息");
            builder.setMessage("确定取消订单吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener()//事件监听
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The "待付款" state uses DataType t06_02_00 and sends the order id, the user and
                    // the company as t06000, t06027 and t06028.
                    if (MaterialState.toString().equals("待付款")) {
                        Asynhttpclient Conn = new Asynhttpclient();
                        StringBuilder StrUrl02 = new StringBuilder();
                        StrUrl02.append("DataType=").append("t06_02_00");
                        StrUrl02.append("&t06000=").append(MaterialId);
                        StrUrl02.append("&t06027=").append(UserInfo[0]);
                        StrUrl02.append("&t06028=").append(CompanyId);

                        Conn.GetInfo(SystemInfo[0] + "dsms", StrUrl02, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str01 = ((String) content).toString();
                                if (str01.equals("成功"))
                                    Get_main_list();
                                else
                                    menu.MessageTxt("请求失败", "系统提示");
                            }

                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("取消订单失败", "系统提醒");
                            }
                        });
                    } else {
                        // Every other state uses t06_03_01 with Operation fixed to "取消", and this
                        // request also sends UserInfo[2] as UserName.
                        Asynhttpclient Conn = new Asynhttpclient();
                        StringBuilder StrUrl02 = new StringBuilder();
                        StrUrl02.append("DataType=").append("t06_03_01");
                        StrUrl02.append("&DocumentId=").append(MaterialId);
                        StrUrl02.append("&Operation=").append("取消");
                        StrUrl02.append("&UserId=").append(UserInfo[0]);
                        StrUrl02.append("&UserName=").append(UserInfo[2]);
                        StrUrl02.append("&CompanyId=").append(CompanyId);
                        Conn.GetInfo(SystemInfo[0] + "dsms", StrUrl02, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str01 = ((String) content).toString();
                                if (str01.equals("成功"))
                                    Get_main_list();
                                else
                                    menu.MessageTxt("请求失败", "系统提示");
                            }

                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("取消订单失败", "系统提醒");
                            }
                        });
                    }
                }
            });
            // The negative button has no listener, so tapping it only closes the dialog.
            builder.setNegativeButton("取消", null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception exx) {
            // Covers exceptions raised while building or showing the dialog. The request callbacks
            // run later and are outside this try.
            menu.MessageTxt("取消订单错误", "系统提醒");
        }
    }

    // 多线程用分页
    private void Get_main_listPage(final int pageNo) {
        // Requests page pageNo with the same filters as Get_main_list and appends its records to
        // PublicPerson.
        Asynhttpclient Conn = new Asynhttpclient();
        // Captures RequestSerial without incrementing it, so this reply is kept only while no
        // fresh search has started since.
        final int Serial = RequestSerial;
        StringBuilder StrUrl02 = new StringBuilder();
        StrUrl02.append("DataType=").append("t06_04_04");
        StrUrl02.append("&CompanyId=").append("");
        StrUrl02.append("&DateStart=").append(manage_03_16_00_01.getText().toString());
        StrUrl02.append("&DateEnd=").append(manage_03_16_00_02.getText().toString());
        StrUrl02.append("&KeyWord=").append(manage_03_16_00_KeyWord.getText().toString());
        StrUrl02.append("&State=").append(State);
        // pageNo is the PageNo passed in by the scroll guard, so the first page requested here is
        // 1.
        StrUrl02.append("&PageNo=").append(pageNo);
        StrUrl02.append("&UserId=").append(UserInfo[0]);
        Conn.GetInfo(SystemInfo[0] + "dsms", StrUrl02, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // A stale reply returns here without touching Pageboo, which the newer
                // Get_main_list has already cleared.
                if (Serial != RequestSerial) return;
                String[] str, str01, str02;
                String str00 = ((String) content).toString();
                // Cleared before parsing, so even a reply that fails to parse reopens the gate.
                Pageboo = false;
                // Either of these bodies ends paging until the next Get_main_list resets PageNo to
                // 0. A transport failure, by contrast, leaves PageNo unchanged, so the next scroll
                // to the bottom retries the same page.
                if (str00.equals("无数据") || str00.equals("请求失败")) {
                    // 没有更多数据，停止分页
                    PageNo = -1;
                } else {
                    str = str00.split("<huanhang>");
                    // If the body splits into no records, PageNo does not advance and the next
                    // scroll to the bottom asks for the same page again.
                    if (str.length > 0) {
                        try {
                            for (int i0 = 0; i0 < str.length; i0++) {
                                str01 = str[i0].split("\\|");
                                String[] str05 = str01.length == 41 ? str01[40].split("\\[") : new String[0];
                                // Uses the same record and detail format as the first page.
                                // Skipped records can leave the loaded count off a multiple of
                                // PageCount, and the scroll guard then stops asking.
                                if (str01.length == 41 && str05.length > 0 && !str01[40].equals("无数据")) {
                                    List<Machine_03_16_detail> persona = new ArrayList<>();
                                    for (int i1 = 0; i1 < str05.length; i1++) {
                                        str02 = str05[i1].split("\\]");
                                        Machine_03_16_detail personb = new Machine_03_16_detail(str02[0],
                                                str02[1],
                                                str02[2],
                                                str02[3],
                                                str02[4],
                                                str02[5],
                                                str02[6],
                                                str02[7],
                                                str02[8],
                                                str02[9],
                                                str02[10],
                                                str02[11],
                                                str02[12],
                                                str02[13],
                                                str02[14],
                                                str02[15],
                                                str02[16],
                                                str02[17],
                                                str02[18],
                                                str02[19],
                                                str02[20]
                                        );
                                        persona.add(personb);
                                    }

                                    Machine_03_16_list person0 = new Machine_03_16_list(str01[0],
                                            str01[1],
                                            str01[2],
                                            str01[3],
                                            str01[4],
                                            str01[5],
                                            str01[6],
                                            str01[7],
                                            str01[8],
                                            str01[9],
                                            str01[10],
                                            str01[11],
                                            str01[12],
                                            str01[13],
                                            str01[14],
                                            str01[15],
                                            str01[16],
                                            str01[17],
                                            str01[18],
                                            str01[19],
                                            str01[20],
                                            str01[21],
                                            str01[22],
                                            str01[23],
                                            str01[24],
                                            str01[25],
                                            str01[26],
                                            str01[27],
                                            str01[28],
                                            str01[29],
                                            str01[30],
                                            str01[31],
                                            str01[32],
                                            str01[33],
                                            str01[34],
                                            str01[35],
                                            str01[36],
                                            str01[37],
                                            str01[38],
                                            str01[39],
                                            "0",
                                            "0",
                                            "0",
                                            "null",
                                            persona
                                    );
                                    PublicPerson.add(person0);
                                }
                            }
                            // The adapter built by Get_main_list is notified rather than replaced,
                            // so the list keeps its scroll position while rows are appended.
                            mbaseAdapter.notifyDataSetChanged();
                            PageNo++;
                        } catch (Exception exx) {
                            // As on the first page, rows read before the error stay in the list
                            // and PageNo moves past the failed page.
                            mbaseAdapter.notifyDataSetChanged();
                            PageNo++;
                            menu.MessageTxt("请求失败", "系统提示");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // Only a failure from the current generation reopens the gate, but the message is
                // shown in either case.
                if (Serial == RequestSerial) {
                    Pageboo = false;
                }
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    //教程触发的函数
    public void Steps_manage() {

    }
}
