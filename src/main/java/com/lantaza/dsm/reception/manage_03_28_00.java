/*
 * Shows a server-backed list of records that can be filtered by status tab, a start and end date
 * and a keyword, and loads further pages as the user scrolls. onCreate reads the user, system and
 * permission arrays from the launching intent, picks either the tutorial wrapper layout or the
 * plain layout, and wires the clicks; initialization then binds the views, installs the scroll
 * listener and calls GetMainList. GetMainList resets the paging state and PublicPerson and
 * requests page 0, while GetMainListPage appends later pages. Both parse the same text format into
 * Machine_03_28_list rows, which Myadapter_mainlist renders through CreateControl00. PublicPerson,
 * PageNo, Pageboo, ListGen and State are shared by all of these, and a detail screen that returns
 * the "Change" flag triggers a full reload.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_28_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_28_list;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for every button and its own date-set listener for both
 * date pickers; the Date field tells onDateSet which of the two text views gets the picked value.
 */
public class manage_03_28_00  extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    Intent Intent00;
    /**
     * Passed to menu.onClick_toALL as the name of the tab this screen belongs to.
     */
    String thisclass = "管理";
    menu menu;
    /**
     * The request builders index UserInfo[0], UserInfo[4], SystemInfo[1] and permission[115], so
     * the launching intent must supply arrays at least that long or the first GetMainList throws.
     */
    String[] UserInfo;
    String[] SystemInfo;
    int PreviewBitmapCode = 1;
    int[] permission;


    LinearLayout manage_03_28_00_null;
    PermissionList permissionList;
    TextView manage_03_28_00_DateStrat, manage_03_28_00_DateEnd;

   /**
    * Status tabs; GetMainList paints the active one green and makes it unclickable, and paints the
    * rest grey.
    */
   TextView  manage_03_28_00_All, manage_03_28_00_Draft
         , manage_03_28_00_PendingReview, manage_03_28_00_Executing
        , manage_03_28_00_Aborted, manage_03_28_00_Finished;
    EditText manage_03_28_00_KeyWord;
    ListView manage_03_28_00_ListView;
    /**
     * Rows currently shown. Only GetMainList clears it, both loaders append to it, and every
     * adapter instance reads it directly.
     */
    List<Machine_03_28_list> PublicPerson = new ArrayList<>();

    float textSize = 11.0f;

    /**
     * Sent as the State request parameter. It starts as the literal string "null", which is sent
     * as-is until a tab is chosen; both "" and "null" highlight the All tab.
     */
    String State = "null";

    String VisitRoute = "";
    /**
     * Never attached to the ListView here, but its getCount returns PublicPerson.size(), so the
     * scroll listener and GetMainListPage can use it as the current row count.
     */
    BaseAdapter mbaseAdapter = new Myadapter_mainlist();

    /**
     * Number of pages loaded so far, which is also the index of the next page to request; -1 means
     * the server reported no more data and paging stops until GetMainList resets it to 0.
     */
    int PageNo = 0;
    /**
     * True while a page request is in flight, so repeated onScroll calls at the bottom do not
     * start duplicate requests.
     */
    boolean Pageboo = false;
    /**
     * Generation counter: GetMainList increments it, and every reply handler drops its result if
     * the value it captured no longer matches.
     */
    int ListGen = 0;
    /**
     * Assumed rows per page; used for the full-page check in onScroll and for the scroll position
     * after a page is appended.
     */
    int PageCount = 5;
    /**
     * Either "DateStrat" or "DateEnd"; it is set when a picker opens and read in onDateSet.
     */
    String Date = "DateStrat";
    int Steps = 0;
    boolean Stepsing = false;

    /*教程部分*/
    int TeachingModeId = 0;
    LinearLayout teachingmode_Next;
    FrameLayout teachingmode_main;
    TextView teachingmode_hand;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    LinearLayout teachingmode_include;
    Machine_Teach machine_teach;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        // The same menu object handles bottom-tab navigation and shows the "请求失败" error dialogs
        // from both loaders.
        menu = new menu(manage_03_28_00.this, SystemInfo, UserInfo,  permission);
        /*判定是否是教程模式*/
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // Any non-Normal tutorial id switches to the tutorial wrapper layout; the manage screen is
        // inflated inside it, so the rest of setup is the same in both modes.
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
            teachingmode_include.removeAllViews();
            // Inflating into teachingmode_include places the normal screen's views under the
            // activity's content view, so the findViewById calls in initialization find them in
            // tutorial mode as well.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_28_00, teachingmode_include, false));
            // Machine_Teach receives the hand, Next and message views that drive the tutorial
            // overlay.
            machine_teach =new Machine_Teach(manage_03_28_00.this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_03_28_00);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            // Only the plain layout gets the highlighted background on the menu03 tab image.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }


        // These tab ids are looked up without null checks, so both layouts must contain them.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

        // Must run after setContentView, because it looks up the views of whichever layout was
        // chosen above.
        initialization();

    }
    public void initialization() {
        permissionList = new PermissionList(manage_03_28_00.this);

        findViewById(R.id.manage_03_28_00_Add).setOnClickListener(this);
        findViewById(R.id.manage_03_28_00_DateStrat).setOnClickListener(this);
        findViewById(R.id.manage_03_28_00_DateEnd).setOnClickListener(this);
        findViewById(R.id.manage_03_28_00_Search).setOnClickListener(this);

        findViewById(R.id.manage_03_28_00_All).setOnClickListener(this);
        findViewById(R.id.manage_03_28_00_Draft).setOnClickListener(this);
        findViewById(R.id.manage_03_28_00_PendingReview).setOnClickListener(this);
        findViewById(R.id.manage_03_28_00_Executing).setOnClickListener(this);
        findViewById(R.id.manage_03_28_00_Aborted).setOnClickListener(this);
        findViewById(R.id.manage_03_28_00_Finished).setOnClickListener(this);

        manage_03_28_00_DateStrat = (TextView) findViewById(R.id.manage_03_28_00_DateStrat);
        manage_03_28_00_DateEnd = (TextView) findViewById(R.id.manage_03_28_00_DateEnd);
        manage_03_28_00_KeyWord = (EditText) findViewById(R.id.manage_03_28_00_KeyWord);

        manage_03_28_00_All = (TextView) findViewById(R.id.manage_03_28_00_All);
        manage_03_28_00_Draft = (TextView) findViewById(R.id.manage_03_28_00_Draft);
        manage_03_28_00_PendingReview = (TextView) findViewById(R.id.manage_03_28_00_PendingReview);
        manage_03_28_00_Executing = (TextView) findViewById(R.id.manage_03_28_00_Executing);
        manage_03_28_00_Aborted = (TextView) findViewById(R.id.manage_03_28_00_Aborted);
        manage_03_28_00_Finished = (TextView) findViewById(R.id.manage_03_28_00_Finished);

        manage_03_28_00_null = (LinearLayout) findViewById(R.id.manage_03_28_00_null);
        manage_03_28_00_ListView = (ListView) findViewById(R.id.manage_03_28_00_ListView);

        manage_03_28_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    View first_view = manage_03_28_00_ListView.getChildAt(0);
                    if (first_view != null) {
                        first_view.getTop();
                    }
                }
                // True once the last adapter row is on screen; the following check also requires
                // that row's bottom edge to sit exactly at the ListView's bottom, meaning the user
                // has scrolled fully to the end.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View last_view = manage_03_28_00_ListView.getChildAt(manage_03_28_00_ListView.getChildCount() - 1);
                    if (last_view != null && last_view.getBottom() == (manage_03_28_00_ListView.getHeight())) {
                        if (PageNo != -1 && !Pageboo) {
                            // Loads a page only when every loaded page was full. Example: page 0
                            // returned 5 rows, so PageNo is 1 and 5/5 == 1, so page 1 is
                            // requested. If page 0 had returned 3 rows, 3/5 == 0 does not equal 1,
                            // so no more pages are fetched.
                            if ((mbaseAdapter.getCount() / PageCount) == PageNo) {
                                Pageboo = true;
                                GetMainListPage(PageNo);
                            }
                        }
                    }
                }
            }
        });
        // Initial load with State still "null" and empty dates and keyword.
        GetMainList();
    }

    @Override
    public void onClick(View v) {
        // Handles Add and bottom-tab navigation; onOperation is then called for every click, and
        // ids that neither switch matches do nothing.
        switch (v.getId()) {
            case R.id.manage_03_28_00_Add:/*点击添加按钮*/
                Intent Intent00 = new Intent(manage_03_28_00.this, manage_03_28_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                // Request code 5; onActivityResult ignores the code and reloads whenever the
                // result carries Change=true.
                startActivityForResult(Intent00, 5);
                break;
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
    public void onOperation(View v) {
        switch (v.getId()) {
            case R.id.manage_03_28_00_Search://查询按钮
                GetMainList();
                break;
            case R.id.manage_03_28_00_DateStrat:
                final Calendar calendar = Calendar.getInstance();//得到日历
                DatePickerDialog dialog = new DatePickerDialog(manage_03_28_00.this, this, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // Setting Date after show() still works because onDateSet only runs later, when
                // the user confirms the dialog.
                Date = "DateStrat";
                break;
            case R.id.manage_03_28_00_DateEnd:
                final Calendar calendar1 = Calendar.getInstance();//得到日历
                DatePickerDialog dialog1 = new DatePickerDialog(manage_03_28_00.this, this, calendar1.get(Calendar.YEAR),
                        calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));
                dialog1.show();
                Date = "DateEnd";
                break;
            case R.id.manage_03_28_00_All:
                // State becomes empty for the request, while the stored filter value is the string
                // "null"; GetMainList treats both as the All tab.
                State = "";
                // Each tab stores its filter value through FlieSever.SetManage_03_28_00_00 before
                // reloading.
                FlieSever.SetManage_03_28_00_00(manage_03_28_00.this,"null");
                GetMainList();
                break;
            case R.id.manage_03_28_00_Draft:
                State = "草稿";
                FlieSever.SetManage_03_28_00_00(manage_03_28_00.this,State);
                GetMainList();
                break;
            case R.id.manage_03_28_00_PendingReview:
                State = "待审核";
                FlieSever.SetManage_03_28_00_00(manage_03_28_00.this,State);
                GetMainList();
                break;
            case R.id.manage_03_28_00_Executing:
                State = "执行中";
                FlieSever.SetManage_03_28_00_00(manage_03_28_00.this,State);
                GetMainList();
                break;
            case R.id.manage_03_28_00_Aborted:
                State = "已中止";
                FlieSever.SetManage_03_28_00_00(manage_03_28_00.this,State);
                GetMainList();
                break;
            case R.id.manage_03_28_00_Finished:
                State = "已终止";
                FlieSever.SetManage_03_28_00_00(manage_03_28_00.this,State);
                GetMainList();
                break;
        }
    }

    /**
     * Starts a fresh search: it highlights the active tab, resets paging, empties the rows and
     * requests page 0 with the current dates, keyword and State.
     */
    private void GetMainList() {
        manage_03_28_00_null.setVisibility(View.INVISIBLE);
        manage_03_28_00_ListView.setVisibility(View.VISIBLE);
        // Every tab is first reset to grey and clickable; the branch below then marks the active
        // one.
        manage_03_28_00_All.setTextColor(Color.rgb(182, 182, 182));
        manage_03_28_00_Draft.setTextColor(Color.rgb(182, 182, 182));
        manage_03_28_00_PendingReview.setTextColor(Color.rgb(182, 182, 182));
        manage_03_28_00_Executing.setTextColor(Color.rgb(182, 182, 182));
        manage_03_28_00_Aborted.setTextColor(Color.rgb(182, 182, 182));
        manage_03_28_00_Finished.setTextColor(Color.rgb(182, 182, 182));
        manage_03_28_00_All.setClickable(true);
        manage_03_28_00_Draft.setClickable(true);
        manage_03_28_00_PendingReview.setClickable(true);
        manage_03_28_00_Executing.setClickable(true);
        manage_03_28_00_Aborted.setClickable(true);
        manage_03_28_00_Finished.setClickable(true);
        // Making the active tab unclickable means tapping it again does not trigger another
        // reload.
        if (State.equals("") || State.equals("null")) {
            manage_03_28_00_All.setTextColor(Color.rgb(58, 199, 51));
            manage_03_28_00_All.setClickable(false);
        } else if (State.equals("草稿")) {
            manage_03_28_00_Draft.setTextColor(Color.rgb(58, 199, 51));
            manage_03_28_00_Draft.setClickable(false);
        } else if (State.equals("待审核")) {
            manage_03_28_00_PendingReview.setTextColor(Color.rgb(58, 199, 51));
            manage_03_28_00_PendingReview.setClickable(false);
        } else if (State.equals("执行中")) {
            manage_03_28_00_Executing.setTextColor(Color.rgb(58, 199, 51));
            manage_03_28_00_Executing.setClickable(false);
        } else if (State.equals("已中止")) {
            manage_03_28_00_Aborted.setTextColor(Color.rgb(58, 199, 51));
            manage_03_28_00_Aborted.setClickable(false);
        } else if (State.equals("已终止")) {
            manage_03_28_00_Finished.setTextColor(Color.rgb(58, 199, 51));
            manage_03_28_00_Finished.setClickable(false);
        }
        // Clearing the list and attaching a fresh adapter before the request makes the old rows
        // vanish at once. Replies to earlier requests are ignored.
        PageNo = 0;
        Pageboo = false;
        // The handler below captures this value; GetMainListPage captures ListGen without
        // incrementing it, so any page reply still pending after a new search is discarded as
        // well.
        final int gen = ++ListGen;
        PublicPerson.clear();
        manage_03_28_00_ListView.setAdapter(new Myadapter_mainlist());
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=")
                .append("t28_04_04").append("&")
                .append("DateStart=")
                .append(manage_03_28_00_DateStrat.getText().toString()).append("&")
                .append("DateEnd=")
                .append(manage_03_28_00_DateEnd.getText().toString()).append("&")
                .append("KeyWord=")
                .append(manage_03_28_00_KeyWord.getText().toString()).append("&")
                .append("State=")
                .append(State).append("&")
                .append("UserId=")
                .append(permission[115] == 1 ? "" : UserInfo[0]).append("&")
                .append("PageNo=")
                .append("0").append("&")
                .append("CompanyId=")
                .append(UserInfo[4]);
        // SystemInfo[1] is the prefix for the "dsmc" address. UserInfo[0] (empty when
        // permission[115] is 1) is sent as UserId and
        // UserInfo[4] as CompanyId.
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // The stale-reply check comes before parsing, so an outdated response never
                // touches PublicPerson or PageNo.
                if (gen != ListGen) return;
                String response = (String) content;
                // These two strings are the server's sentinels for an empty result and a
                // server-side failure; either one shows the empty placeholder.
                if (!(response.equals("无数据") || response.equals("请求失败"))) {
                    String[] resparr = response.split("<huanhang>");
                    // split returns an empty array only when the response consists of nothing but
                    // "<huanhang>" separators.
                    if (resparr.length <= 0) {
                        manage_03_28_00_null.setVisibility(View.VISIBLE);
                        manage_03_28_00_ListView.setVisibility(View.INVISIBLE);
                    } else {
                        try {
                            for (int i = 0; i < resparr.length; i++) {
                                String[] resp = resparr[i].split("\\|");
                                // A row must have exactly 20 "|" fields; field 19 holds the detail
                                // records, separated by "[". A row with any other field count gets
                                // an empty array here and is skipped.
                                String[] preson_dta = resp.length == 20 ? resp[19].split("\\[") : new String[0];
                                // Rows whose field 19 is "无数据" are dropped entirely, not added
                                // without details.
                                if (resp.length == 20 && preson_dta.length > 0 && !resp[19].equals("无数据")) {
                                    List<Machine_03_28_detail> persona = new ArrayList<>();
                                    for (int j = 0; j < preson_dta.length; j++) {
                                        // Each detail record must split on "]" into at least 25
                                        // fields; fewer throws ArrayIndexOutOfBoundsException,
                                        // which is handled by the catch below.
                                        String[] preson_details = preson_dta[j].split("\\]");
                                        Machine_03_28_detail personb = new Machine_03_28_detail(preson_details[0].toString(),
                                                preson_details[1].toString(), preson_details[2].toString(), preson_details[3].toString(),
                                                preson_details[4].toString(), preson_details[5].toString(), preson_details[6].toString(),
                                                preson_details[7].toString(), preson_details[8].toString(), preson_details[9].toString(),
                                                preson_details[10].toString(), preson_details[11].toString(), preson_details[12].toString(),
                                                preson_details[13].toString(), preson_details[14].toString(), preson_details[15].toString(),
                                                preson_details[16].toString(), preson_details[17].toString(), preson_details[18].toString(),
                                                preson_details[19].toString(), preson_details[20].toString(), preson_details[21].toString(),
                                                preson_details[22].toString(), preson_details[23].toString(), preson_details[24].toString());
                                        persona.add(personb);
                                    }
                                    Machine_03_28_list person = new Machine_03_28_list(resp[0].toString(), resp[1].toString(),
                                            resp[2].toString(), resp[3].toString(), resp[4].toString(), resp[5].toString(),
                                            resp[6].toString(), resp[7].toString(), resp[8].toString(), resp[9].toString(),
                                            resp[10].toString(), resp[11].toString(), resp[12].toString(), resp[13].toString(),
                                            resp[14].toString(), resp[15].toString(), resp[16].toString(), resp[17].toString(),
                                            resp[18].toString(),persona);
                                    PublicPerson.add(person);
                                }
                            }
                            // PageNo becomes 1 even if no row passed the checks; the full-page
                            // test in onScroll then blocks further paging because 0/5 is not 1.
                            PageNo++;
                            // A new adapter is bound so the ListView picks up the rows that were
                            // just parsed.
                            manage_03_28_00_ListView.setAdapter(new Myadapter_mainlist());
                            if (PublicPerson.isEmpty()) {
                                manage_03_28_00_null.setVisibility(View.VISIBLE);
                                manage_03_28_00_ListView.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception ex) {
                            menu.MessageTxt("请求失败", "系统提示");
                        }
                    }
                } else {
                    manage_03_28_00_null.setVisibility(View.VISIBLE);
                    manage_03_28_00_ListView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A network failure shows an error dialog; the list stays visible and empty
                // because GetMainList already cleared it.
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * Inflates a new row view on every call, since getView never reuses convertView, and fills it
     * from PublicPerson at this position.
     */
    public View CreateControl00(int position) {
        final Machine_03_28_list person02 = PublicPerson.get(position);
        View View00 = View.inflate(manage_03_28_00.this, R.layout.manage_03_28_00_mode, null);
        TextView manage_03_28_00_mode_01;
        TextView manage_03_28_00_mode_03;
        TextView manage_03_28_00_mode_02;
        TextView manage_03_28_00_mode_04;
        TextView manage_03_28_00_mode_05;
        TextView manage_03_28_00_mode_15;

        manage_03_28_00_mode_01 = (TextView) View00.findViewById(R.id.manage_03_28_00_mode_01);
        manage_03_28_00_mode_03 = (TextView) View00.findViewById(R.id.manage_03_28_00_mode_03);
        manage_03_28_00_mode_02 = (TextView) View00.findViewById(R.id.manage_03_28_00_mode_02);
        manage_03_28_00_mode_04 = (TextView) View00.findViewById(R.id.manage_03_28_00_mode_04);
        manage_03_28_00_mode_05 = (TextView) View00.findViewById(R.id.manage_03_28_00_mode_05);
        manage_03_28_00_mode_15 = (TextView) View00.findViewById(R.id.manage_03_28_00_mode_15);


        manage_03_28_00_mode_01.setText(person02.getT28001().toString());
        manage_03_28_00_mode_03.setText(person02.getT28003().toString());
        // The status text is padded with spaces on both sides, presumably so its colored
        // background extends past the text.
        manage_03_28_00_mode_02.setText(" " + person02.getT28002().toString() + " ");
        manage_03_28_00_mode_04.setText(person02.getT28004().toString());
        manage_03_28_00_mode_05.setText(person02.getT28005().toString());
        // An empty or "null" T28015 is shown as "全部".
        if (person02.getT28015().toString().equals("null") || person02.getT28015().toString().equals("")) {
            manage_03_28_00_mode_15.setText("全部");
        } else {
            manage_03_28_00_mode_15.setText(person02.getT28015().toString());
        }

        View00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent00 = new Intent(manage_03_28_00.this, manage_03_28_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                // The detail screen receives the row's T28000 value with surrounding whitespace
                // trimmed, under request code 2.
                Intent00.putExtra("MaterialId", person02.getT28000().toString().trim());
                startActivityForResult(Intent00, 2);
            }
        });

        // Status badge colors: grey for draft, orange for pending or rejected, green for
        // executing, aborted or finished; any other status keeps the layout's default background.
        if (person02.getT28002().toString().equals("草稿")) {
            manage_03_28_00_mode_02.setBackgroundColor(Color.rgb(150, 150, 150));
        } else if (person02.getT28002().toString().equals("待审核")) {
            manage_03_28_00_mode_02.setBackgroundColor(Color.rgb(255, 85, 0));
        } else if (person02.getT28002().toString().equals("审核不通过")) {
            manage_03_28_00_mode_02.setBackgroundColor(Color.rgb(255, 85, 0));
        } else if (person02.getT28002().toString().equals("执行中")) {
            manage_03_28_00_mode_02.setBackgroundColor(Color.rgb(122, 185, 0));
        } else if (person02.getT28002().toString().equals("已中止")) {
            manage_03_28_00_mode_02.setBackgroundColor(Color.rgb(122, 185, 0));
        } else if (person02.getT28002().toString().equals("已终止")) {
            manage_03_28_00_mode_02.setBackgroundColor(Color.rgb(122, 185, 0));
        }
        return View00;
    }


    /**
     * A stateless view over PublicPerson, which is why a new instance can be created at any time
     * to rebind the list.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        @Override
        public int getCount() {
            return PublicPerson.size();
        }

        public Object getItem(int position) {
            // getItem and getItemId always return 0; the list only relies on getCount and getView.
            return 0;
        }

        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return CreateControl00(position);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            // DatePicker months are zero-based, hence the +1. The format string does not pad, so
            // parsing and re-formatting with yyyy-MM-dd turns single-digit months and days into
            // two-digit ones.
            String str = String.format("%d-%d-%d", year, month + 1, day);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date date = formatter.parse(str);
            String sss = formatter.format(date);
            if (Date.equals("DateStrat")) {
                manage_03_28_00_DateStrat.setText(sss);
            } else {
                manage_03_28_00_DateEnd.setText(sss);
            }
        } catch (ParseException e) {

        }
    }


    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // data is null when the started screen finishes without a result intent; only Change=true
        // triggers a reload from page 0.
        if (data != null) {
            if (data.getBooleanExtra("Change", false)) {
                GetMainList();
            }
        }
    }

    /**
     * Opens the scanner with request code 4 only if the camera permission check returns true;
     * otherwise it does nothing.
     */
    public void Qrcode() {
        if (permissionList.GET_CALL_CAMERA()) {
            Intent Intent00 = new Intent(manage_03_28_00.this, CaptureActivity.class);
            Intent00.putExtra("Getcode", 4);
            startActivityForResult(Intent00, 4);
        }
    }

    /**
     * Requests page PageNo0 with the same filters as GetMainList and appends the parsed rows to
     * PublicPerson, without clearing it.
     */
    private void GetMainListPage(final int PageNo0) {
        // Captures the current generation without incrementing it, so a new search started
        // meanwhile makes this reply stale.
        final int gen = ListGen;
        String UserId = UserInfo[0];
        // Same rule as in GetMainList: permission[115] == 1 sends an empty UserId.
        if (permission[115] == 1) {
            UserId = "";
        }

        manage_03_28_00_ListView.setAdapter(new Myadapter_mainlist());
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=")
                .append("t28_04_04").append("&")
                .append("DateStart=")
                .append(manage_03_28_00_DateStrat.getText().toString()).append("&")
                .append("DateEnd=")
                .append(manage_03_28_00_DateEnd.getText().toString()).append("&")
                .append("KeyWord=")
                .append(manage_03_28_00_KeyWord.getText().toString()).append("&")
                .append("State=")
                .append(State).append("&")
                .append("UserId=")
                .append(UserId).append("&")
                .append("PageNo=")
                .append(PageNo0).append("&")
                .append("CompanyId=")
                .append(UserInfo[4]);
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String response = (String) content;
                // A stale reply returns before Pageboo is touched; GetMainList has already reset
                // Pageboo to false for the new search.
                if (gen != ListGen) return;
                // Cleared before parsing so the next scroll to the bottom can request again,
                // whatever the outcome below.
                Pageboo = false;
                if (!(response.equals("无数据") || response.equals("请求失败"))) {
                    String[] resparr = response.split("<huanhang>");
                    if (resparr.length > 0) {
                        try {
                            // Same row format and skip rules as in GetMainList.
                            for (int i = 0; i < resparr.length; i++) {
                                String[] resp = resparr[i].split("\\|");
                                String[] preson_dta = resp.length == 20 ? resp[19].split("\\[") : new String[0];
                                if (resp.length == 20 && preson_dta.length > 0 && !resp[19].equals("无数据")) {
                                    List<Machine_03_28_detail> persona = new ArrayList<>();
                                    for (int j = 0; j < preson_dta.length; j++) {
                                        String[] preson_details = preson_dta[j].split("\\]");
                                        Machine_03_28_detail personb = new Machine_03_28_detail(preson_details[0].toString(),
                                                preson_details[1].toString(), preson_details[2].toString(), preson_details[3].toString(),
                                                preson_details[4].toString(), preson_details[5].toString(), preson_details[6].toString(),
                                                preson_details[7].toString(), preson_details[8].toString(), preson_details[9].toString(),
                                                preson_details[10].toString(), preson_details[11].toString(), preson_details[12].toString(),
                                                preson_details[13].toString(), preson_details[14].toString(), preson_details[15].toString(),
                                                preson_details[16].toString(), preson_details[17].toString(), preson_details[18].toString(),
                                                preson_details[19].toString(), preson_details[20].toString(), preson_details[21].toString(),
                                                preson_details[22].toString(), preson_details[23].toString(), preson_details[24].toString());
                                        persona.add(personb);
                                    }
                                    Machine_03_28_list person = new Machine_03_28_list(resp[0].toString(), resp[1].toString(),
                                            resp[2].toString(), resp[3].toString(), resp[4].toString(), resp[5].toString(),
                                            resp[6].toString(), resp[7].toString(), resp[8].toString(), resp[9].toString(),
                                            resp[10].toString(), resp[11].toString(), resp[12].toString(), resp[13].toString(),
                                            resp[14].toString(), resp[15].toString(), resp[16].toString(), resp[17].toString(),
                                            resp[18].toString(),persona);
                                    PublicPerson.add(person);
                                }
                            }
                            // Advances to the next page index even when no rows passed the checks;
                            // onScroll's full-page test then stops further requests.
                            PageNo++;
                            manage_03_28_00_ListView.setAdapter(new Myadapter_mainlist());
                            // Only mbaseAdapter is notified here, and it is not the adapter bound
                            // to the ListView; the setAdapter call above is what refreshes the
                            // list.
                            mbaseAdapter.notifyDataSetChanged();
                            // Scrolls to the first row of the page just added. Example: with
                            // PageNo0 = 1 and PageCount = 5, the selection is row 5.
                            manage_03_28_00_ListView.setSelection(PageCount * PageNo0);
                        } catch (Exception ex) {
                            menu.MessageTxt("请求失败", "系统提示");
                        }
                    }
                } else {
                    // An empty or failed page ends paging; onScroll checks PageNo != -1, and only
                    // GetMainList sets it back to 0.
                    PageNo = -1;
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // PageNo is unchanged on failure and Pageboo is cleared, so the next scroll to the
                // bottom retries the same page.
                if (gen != ListGen) return;
                Pageboo = false;
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }
    /*管理-------------------------------------------------管理------------------------------------------------*/

    public void Steps_manage() {
    }
}
