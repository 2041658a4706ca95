/*
 * Shows a filterable, paged list of documents fetched from a server, with each row's detail lines,
 * price lines and totals built in code. onCreate reads user, system and permission arrays from the
 * launching Intent, picks a normal or teaching-mode layout, then calls initialization, which binds
 * the views, restores the saved status filter and collapse flag, and starts the first load.
 * Get_main_list resets the shared PublicPerson list and fetches page 1. When the user scrolls to
 * the bottom, Get_main_listPage appends the next page. A version counter and a busy flag keep late
 * or overlapping responses from mixing pages. Myadapter_mainlist and CreateControl00 then turn
 * each PublicPerson entry into a row.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_list;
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
 * Implements both listener interfaces itself. One onClick method serves the bottom menu tabs and
 * all filter controls, and onDateSet writes a picked date into whichever date field DateType names
 * at that moment.
 */
public class manage_03_06_00 extends ActionBarActivity
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Passed to menu.onClick_toALL as the tab this screen belongs to, so the menu can tell a click
     * on the current tab from a switch to another one.
     */
    String thisclass = "管理";
    menu menu;

    /**
     * UserInfo, SystemInfo and permission come from the launching Intent and are passed on to
     * every screen this one opens. Index 0 of UserInfo is sent as UserId and index 4 as CompanyId,
     * SystemInfo[1] prefixes every server URL, and permission[93] decides whether UserId is sent
     * empty.
     */
    Intent Intent00;
    String UserInfo[], SystemInfo[];
    int permission[];
    Button manage_03_06_00_search;
    LinearLayout manage_03_06_00_Add;
    EditText manage_03_06_00_keyword;
    LinearLayout manage_03_06_00_Screen, manage_03_06_00_nothing;
    ProgressBar manage_03_06_00_nothing_Bar;
    ListView manage_03_06_00_ListView;
    ScrollView manage_03_06_00_ScreenMainScroll;
    LinearLayout manage_03_06_00_ScreenMain;

    TextView manage_03_06_00_startdate, manage_03_06_00_enddate, manage_03_06_00_state_create, manage_03_06_00_state_examine,
            manage_03_06_00_state_audited, manage_03_06_00_state_reaudit;
    LinearLayout manage_03_06_00_state_create_selected, manage_03_06_00_state_examine_selected,
            manage_03_06_00_state_audited_selected, manage_03_06_00_state_reaudit_selected;
    Button manage_03_06_00_ScreenClose;

    LinearLayout manage_03_06_00_Retract;
    TextView manage_03_06_00_Retract_txt;

    LinearLayout manage_03_06_00_Retract_img;
    TextView manage_03_06_00_temp_00, manage_03_06_00_temp_01, manage_03_06_00_temp_02, manage_03_06_00_temp_03;

    BaseAdapter mbaseAdapter;
    /**
     * The one list shared by the adapter, the reset load and the page loads. Get_main_list clears
     * it and Get_main_listPage appends to it. The adapter reads this field directly, so the
     * adapter must be notified after the list changes outside a reset.
     */
    List<Machine_03_06_list> PublicPerson = new ArrayList<>();
    /**
     * The item thumbnails are downloaded only when this value equals 1. It is read once in
     * initialization from FlieSever.SetGetPreviewBitmapInfo.
     */
    int PreviewBitmapCode = 1;

    /**
     * Interface_Font_Size applies to the fixed header and filter views and to the row text.
     * Detail_Font_Size applies to the detail-line text built in CreateControl00. Both are loaded
     * in initialization.
     */
    float Interface_Font_Size = 12, Detail_Font_Size = 12;

    /**
     * A pipe-joined list of the selected status labels, sent as the State parameter and saved
     * under "State_030600". onChoose writes the literal text "null" when no status is selected. It
     * stays an empty string only until initialization loads the saved value.
     */
    String State = "";

    PermissionList permissionList;
    //自定义分页变量
    String DateType = "StratDate";
    /**
     * The number of the next page to request. Get_main_list sets it to 1, and a successful first
     * load raises it to 2, after which each page load adds 1. It is 0 when the first load found no
     * data. A page load that returns no data puts it back to 1, and onScroll stops paging while it
     * is 1.
     */
    int PageNo = 0;
    int PageCount = 5;
    /**
     * Busy flag for Get_main_listPage. onScroll sets it before starting a request, and both
     * callbacks clear it, so only one page request is in flight at a time.
     */
    boolean Pageboo = false;
    /**
     * Generation counter for the list. Get_main_list increments it, and each callback compares it
     * with the value captured at request time. A response from an older search is therefore
     * dropped instead of being merged into the new list.
     */
    int ListVersion = 0;
    boolean Pageimg = true;
    boolean IsRetract = false;
    /**
     * Start time of the last reset load. In beta builds, the success handler shows the elapsed
     * milliseconds.
     */
    long ElapsedTime = 0;

    /**
     * BetaVersion comes from a boolean resource. Steps, Stepsing and TeachingModeId drive the
     * guided teaching flow: TeachingModeId comes from the Intent, and Machine_Teach_ID.Normal
     * means no teaching overlay.
     */
    boolean BetaVersion = false;
    int Steps = 0;
    boolean Stepsing = false;
    int TeachingModeId = 0;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include, teachingmode_Next;
    TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
    Machine_Teach machine_teach;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(manage_03_06_00.this, SystemInfo, UserInfo, permission);
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // In teaching mode, the normal screen layout is inflated inside the teaching frame's
        // include container. Because of this, the findViewById calls that follow still resolve the
        // same view ids in both modes.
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
            teachingmode_include.removeAllViews();
            // Inflated with attachToRoot false and then added explicitly. This keeps the
            // container's layout params while the container owns only this one child.
            teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_03_06_00, teachingmode_include, false));
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_03_06_00);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            // Only the normal layout marks the management tab icon as selected. The teaching
            // layout leaves it as inflated.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }
        // The four menu tabs all go to this activity's onClick, which hands them to
        // menu.onClick_toALL with the tab name.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        // Must run after setContentView in both branches, because it looks up every filter and
        // list view by id.
        initialization();
    }

    /**
     * Loads the saved settings, binds the views and wires their listeners, applies font sizes,
     * syncs the status marks with the restored State, and finally starts the first load.
     * ShowChoose must run after State is read and before Get_main_list sends it.
     */
    public void initialization() {
        BetaVersion = getResources().getBoolean(R.bool.BetaVersion);
        permissionList = new PermissionList(this);
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
        Interface_Font_Size = FlieSever.ReadActivityFontSize(manage_03_06_00.this);
        Detail_Font_Size = FlieSever.ReadFontSize(manage_03_06_00.this);
        // The collapse flag and the status filter are saved across launches under these two keys.
        // Get_main_list writes them back on every reset load.
        IsRetract = FlieSever.GetRetract(manage_03_06_00.this, "Retract_030600");
        State = FlieSever.GetState(manage_03_06_00.this, "State_030600");
        manage_03_06_00_search = (Button) findViewById(R.id.manage_03_06_00_search);
        manage_03_06_00_Add = (LinearLayout) findViewById(R.id.manage_03_06_00_Add);
        // Opens manage_03_06_01 without a MaterialId, with request code 2. onActivityResult
        // reloads the list only if the result carries Change=true.
        manage_03_06_00_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent00 = new Intent(manage_03_06_00.this, manage_03_06_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                Intent00.putExtra("TeachingModeId", TeachingModeId);
                startActivityForResult(Intent00, 2);
            }
        });
        manage_03_06_00_keyword = (EditText) findViewById(R.id.manage_03_06_00_keyword);
        manage_03_06_00_Screen = (LinearLayout) findViewById(R.id.manage_03_06_00_Screen);
        manage_03_06_00_nothing = (LinearLayout) findViewById(R.id.manage_03_06_00_nothing);
        manage_03_06_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_06_00_nothing_Bar);
        manage_03_06_00_ListView = (ListView) findViewById(R.id.manage_03_06_00_ListView);
        manage_03_06_00_ScreenMainScroll = (ScrollView) findViewById(R.id.manage_03_06_00_ScreenMainScroll);
        manage_03_06_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_06_00_ScreenMain);

        manage_03_06_00_startdate = (TextView) findViewById(R.id.manage_03_06_00_startdate);
        manage_03_06_00_enddate = (TextView) findViewById(R.id.manage_03_06_00_enddate);
        manage_03_06_00_state_create = (TextView) findViewById(R.id.manage_03_06_00_state_create);
        manage_03_06_00_state_create_selected = (LinearLayout) findViewById(R.id.manage_03_06_00_state_create_selected);
        manage_03_06_00_state_examine = (TextView) findViewById(R.id.manage_03_06_00_state_examine);
        manage_03_06_00_state_examine_selected = (LinearLayout) findViewById(R.id.manage_03_06_00_state_examine_selected);
        manage_03_06_00_state_audited = (TextView) findViewById(R.id.manage_03_06_00_state_audited);
        manage_03_06_00_state_audited_selected = (LinearLayout) findViewById(R.id.manage_03_06_00_state_audited_selected);
        manage_03_06_00_state_reaudit = (TextView) findViewById(R.id.manage_03_06_00_state_reaudit);
        manage_03_06_00_state_reaudit_selected = (LinearLayout) findViewById(R.id.manage_03_06_00_state_reaudit_selected);
        manage_03_06_00_ScreenClose = (Button) findViewById(R.id.manage_03_06_00_ScreenClose);
        // Tapping the filter bar toggles the filter panel. The state of the status marks is left
        // as it is.
        manage_03_06_00_Screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (manage_03_06_00_ScreenMainScroll.getVisibility() == View.INVISIBLE) {
                    manage_03_06_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                } else {
                    manage_03_06_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Closing the panel saves State right away. onChoose has already rebuilt State on each
        // status tap, so the saved value matches the marks even if no search follows.
        manage_03_06_00_ScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manage_03_06_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                FlieSever.SetState(manage_03_06_00.this, "State_030600", State);
            }
        });

        //收起
        manage_03_06_00_Retract = (LinearLayout) findViewById(R.id.manage_03_06_00_Retract);
        manage_03_06_00_Retract_txt = (TextView) findViewById(R.id.manage_03_06_00_Retract_txt);
        manage_03_06_00_Retract_img = (LinearLayout) findViewById(R.id.manage_03_06_00_Retract_img);
        // Flips between collapsed and expanded, updates the label and icon, and reloads. The
        // reload is needed because IsRetract is sent to the server and also decides in
        // CreateControl00 whether detail lines are built.
        manage_03_06_00_Retract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsRetract == false) {
                    IsRetract = true;
                    manage_03_06_00_Retract_txt.setText("展开");
                    manage_03_06_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
                } else {
                    IsRetract = false;
                    manage_03_06_00_Retract_txt.setText("收起");
                    manage_03_06_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
                }
                Get_main_list();
            }
        });
        // Shows the label and icon that match the restored flag, before the user touches the
        // control.
        if (IsRetract == true) {
            manage_03_06_00_Retract_txt.setText("展开");
            manage_03_06_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
        } else {
            manage_03_06_00_Retract_txt.setText("收起");
            manage_03_06_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
        }
        manage_03_06_00_temp_00 = (TextView) findViewById(R.id.manage_03_06_00_temp_00);
        manage_03_06_00_temp_01 = (TextView) findViewById(R.id.manage_03_06_00_temp_01);
        manage_03_06_00_temp_02 = (TextView) findViewById(R.id.manage_03_06_00_temp_02);
        manage_03_06_00_temp_03 = (TextView) findViewById(R.id.manage_03_06_00_temp_03);
        manage_03_06_00_temp_00.setTextSize(Interface_Font_Size);
        manage_03_06_00_temp_01.setTextSize(Interface_Font_Size);
        manage_03_06_00_temp_02.setTextSize(Interface_Font_Size);
        manage_03_06_00_temp_03.setTextSize(Interface_Font_Size);

        manage_03_06_00_keyword.setTextSize(Interface_Font_Size);
        manage_03_06_00_search.setTextSize(Interface_Font_Size);
        manage_03_06_00_Retract_txt.setTextSize(Interface_Font_Size);

        manage_03_06_00_startdate.setTextSize(Interface_Font_Size);
        manage_03_06_00_enddate.setTextSize(Interface_Font_Size);
        manage_03_06_00_state_create.setTextSize(Interface_Font_Size);
        manage_03_06_00_state_examine.setTextSize(Interface_Font_Size);
        manage_03_06_00_state_audited.setTextSize(Interface_Font_Size);
        manage_03_06_00_state_reaudit.setTextSize(Interface_Font_Size);
        manage_03_06_00_ScreenClose.setTextSize(Interface_Font_Size);

        // These filter controls and the search button use the activity's onClick. There they pass
        // through the menu switch without a match and reach onOperation.
        findViewById(R.id.manage_03_06_00_startdate).setOnClickListener(this);
        findViewById(R.id.manage_03_06_00_enddate).setOnClickListener(this);
        findViewById(R.id.manage_03_06_00_state_create).setOnClickListener(this);
        findViewById(R.id.manage_03_06_00_state_examine).setOnClickListener(this);
        findViewById(R.id.manage_03_06_00_state_audited).setOnClickListener(this);
        findViewById(R.id.manage_03_06_00_state_reaudit).setOnClickListener(this);
        findViewById(R.id.manage_03_06_00_search).setOnClickListener(this);
        manage_03_06_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Pageimg = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Pageimg = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Pageimg = false;
                        break;
                }
            }

            //滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    View first_view = manage_03_06_00_ListView.getChildAt(0);
                    if (first_view != null) {
                        first_view.getTop();
                    }
                }
                // Runs only when the last adapter item is visible and the bottom of the last child
                // sits exactly on the list's height. On an empty list there is no child, so
                // nothing loads.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View last_view = manage_03_06_00_ListView.getChildAt(manage_03_06_00_ListView.getChildCount() - 1);
                    if (last_view != null && last_view.getBottom() == manage_03_06_00_ListView.getHeight()) {
                        // PageNo is 1 while the first load of a search has not succeeded, and
                        // again after a page request returned no data. In both cases no further
                        // page is requested until the next reset.
                        if (PageNo == 1) {
                        } else {
                            if (Pageboo == true) {
                            } else {
                                // Set before the request so that repeated onScroll callbacks
                                // during the same scroll do not issue duplicate requests for the
                                // same PageNo.
                                Pageboo = true;
                                Get_main_listPage(PageNo);
                            }
                        }
                    }
                }
            }
        });
        // Marks the status boxes from the restored State before the first request, so the visible
        // filter and the one sent to the server agree.
        ShowChoose();
        Get_main_list();
    }

    /**
     * Every click passes through the menu switch and then through onOperation. Ids that match
     * neither switch are ignored.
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

    public void onOperation(View v) {
        switch (v.getId()) {
            // Search always restarts from page 1 with the current dates, keyword, State and
            // collapse flag.
            case R.id.manage_03_06_00_search:
                Get_main_list();
                break;
            // The dialog opens on today's date. The Calendar month is zero-based, which matches
            // DatePickerDialog, and onDateSet adds 1 when formatting.
            case R.id.manage_03_06_00_startdate:
                Calendar calendar0 = Calendar.getInstance();
                DatePickerDialog dialog0 = new DatePickerDialog(this, this,
                        calendar0.get(Calendar.YEAR), calendar0.get(Calendar.MONTH),
                        calendar0.get(Calendar.DAY_OF_MONTH));
                dialog0.show();
                DateType = "StratDate";
                break;
            case R.id.manage_03_06_00_enddate:
                Calendar calendar1 = Calendar.getInstance();
                DatePickerDialog dialog1 = new DatePickerDialog(this, this,
                        calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH),
                        calendar1.get(Calendar.DAY_OF_MONTH));
                dialog1.show();
                DateType = "EndDate";
                break;
            // Each status tap flips its mark and then rebuilds State from all four marks, so State
            // always reflects the marks rather than the order of taps.
            case R.id.manage_03_06_00_state_create:
                if (manage_03_06_00_state_create_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_06_00_state_create_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_06_00_state_create_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_06_00_state_examine:
                if (manage_03_06_00_state_examine_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_06_00_state_examine_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_06_00_state_examine_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_06_00_state_audited:
                if (manage_03_06_00_state_audited_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_06_00_state_audited_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_06_00_state_audited_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_06_00_state_reaudit:
                if (manage_03_06_00_state_reaudit_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_06_00_state_reaudit_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_06_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
        }
    }

    /**
     * Joins the selected statuses in a fixed order: create, examine, audited, reaudit. The create
     * mark adds two labels. For example, create plus audited selected gives "创建|暂存|已审核". With
     * nothing selected, the result is the literal text "null". This method does not save or
     * search; that happens in Get_main_list or the close button.
     */
    public void onChoose() {
        State = "";
        if (manage_03_06_00_state_create_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "创建|暂存";
            } else {
                State = State + "|创建|暂存";
            }
        }
        if (manage_03_06_00_state_examine_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "审核中";
            } else {
                State = State + "|审核中";
            }
        }
        if (manage_03_06_00_state_audited_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "已审核";
            } else {
                State = State + "|已审核";
            }
        }
        if (manage_03_06_00_state_reaudit_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "重新审核";
            } else {
                State = State + "|重新审核";
            }
        }
        if (State.equals("")) {
            State = "null";
        }
    }

    /**
     * The inverse of onChoose, done by substring tests on State. "重新审核" contains neither "审核中" nor
     * "已审核", so each mark is only set by its own label. A State of "null" or "" clears all four
     * marks.
     */
    public void ShowChoose() {
        if (State.contains("创建") || State.contains("暂存")) {
            manage_03_06_00_state_create_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_06_00_state_create_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("审核中")) {
            manage_03_06_00_state_examine_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_06_00_state_examine_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("已审核")) {
            manage_03_06_00_state_audited_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_06_00_state_audited_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("重新审核")) {
            manage_03_06_00_state_reaudit_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_06_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes this screen and returns to whatever activity is below it in the back stack.
     */
    public void onClick_toLogon_00(View view) {
        this.finish();
    }

    /**
     * Starts a fresh search. It resets paging, bumps ListVersion, empties the list and shows the
     * progress bar before the request, then rebuilds the adapter from the response. Any page
     * response still in flight carries an older version and is discarded.
     */
    private void Get_main_list() {
        ElapsedTime = System.currentTimeMillis();
        PageNo = 1;
        // Pre-increment: the callbacks capture the new value, so only the most recent reset can
        // update the list.
        final int Version0 = ++ListVersion;
        String UserId = UserInfo[0];
        // When this permission entry is 1, UserId is sent empty instead of UserInfo[0].
        if (permission[93] == 1) {
            UserId = "";
        }
        // Clearing the list and detaching the adapter before the request means the old rows
        // disappear at once, and onScroll finds no children and cannot start paging.
        PublicPerson.clear();
        FlieSever.SetRetract(manage_03_06_00.this, "Retract_030600", IsRetract);
        FlieSever.SetState(manage_03_06_00.this, "State_030600", State);
        manage_03_06_00_ListView.setAdapter(null);
        manage_03_06_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_06_00_ListView.setVisibility(View.INVISIBLE);
        manage_03_06_00_nothing_Bar.setVisibility(View.VISIBLE);
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // Field text is appended exactly as shown in the views. The dates are whatever the date
        // fields display, and State may be "null". Page 1 is requested explicitly.
        parameters.append("DataType=").append("t17_04_04")
                .append("&DateStart=").append(manage_03_06_00_startdate.getText().toString())
                .append("&DateEnd=").append(manage_03_06_00_enddate.getText().toString())
                .append("&KeyWord=").append(manage_03_06_00_keyword.getText().toString())
                .append("&IsRetract=").append(IsRetract)
                .append("&State=").append(State)
                .append("&UserId=").append(UserId)
                .append("&PageNo=").append("1")
                .append("&CompanyId=").append(UserInfo[4]);
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // A newer search has started since this request was sent, so this response is
                // ignored and the list is left alone.
                if (Version0 != ListVersion) return;
                if (BetaVersion == true) {
                    menu.MessageTxt("用时:" + (System.currentTimeMillis() - ElapsedTime) + " 毫秒", "系统提示");
                }
                String result = (String) content;
                // Rebuilds from an empty list every time, so a successful response replaces the
                // list instead of adding to it.
                PublicPerson.clear();
                manage_03_06_00_ListView.setAdapter(null);
                manage_03_06_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_06_00_nothing.setVisibility(View.VISIBLE);
                // These two literal replies mean no rows. PageNo 0 keeps the "nothing" view
                // showing, and because the list is empty, scrolling cannot trigger a page load.
                if (result.equals("无数据") || result.equals("请求失败")) {
                    PageNo = 0;
                } else {
                    // Records are separated by "<huanhang>" and fields by "|". Only records with
                    // exactly 23 fields are kept. Field 22 holds the detail lines, split by "[",
                    // and each detail line must have exactly 37 "]"-separated fields. Java's split
                    // drops trailing empty strings, so a record whose last fields are empty yields
                    // fewer than 23 parts and is skipped without notice.
                    String[] itemAll = result.split("<huanhang>");
                    if (itemAll.length > 0) {
                        manage_03_06_00_nothing.setVisibility(View.INVISIBLE);
                        manage_03_06_00_ListView.setVisibility(View.VISIBLE);
                        try {
                            //解析
                            for (int i = 0; i < itemAll.length; i++) {
                                String temp00[] = itemAll[i].split("\\|");
                                if (temp00.length == 23) {
                                    //Detail
                                    String Material[] = temp00[22].split("\\[");
                                    List<Machine_03_06_detail> persona = new ArrayList<Machine_03_06_detail>();
                                    // A field 22 of "无数据" yields no detail lines. A field 22 of
                                    // "null" also yields none, because it splits into a single
                                    // part rather than 37.
                                    if (Material.length > 0 && !temp00[22].equals("无数据")) {
                                        for (int j = 0; j < Material.length; j++) {
                                            String temp01[] = Material[j].split("\\]");
                                            if (temp01.length == 37) {
                                                for (int t = 0; t < temp01.length; t++) {
                                                    // The literal text "null" in a detail field becomes
                                                    // an empty string, so getters return "" instead of
                                                    // that text.
                                                    if (temp01[t].equals("null")) {
                                                        temp01[t] = "";
                                                    }
                                                }
                                                Machine_03_06_detail personb = new Machine_03_06_detail(temp01[0], temp01[1], temp01[2], temp01[3],
                                                        temp01[4], temp01[5], temp01[6], temp01[7], temp01[8], temp01[9], temp01[10], temp01[11], temp01[12],
                                                        temp01[13], temp01[14], temp01[15], temp01[16], temp01[17], temp01[18], temp01[19], temp01[20], temp01[21],
                                                        temp01[22], temp01[23], temp01[24], temp01[25], temp01[26], temp01[27], temp01[28], temp01[29], temp01[30],
                                                        temp01[31], temp01[32], temp01[33], temp01[34], temp01[35], temp01[36]);
                                                persona.add(personb);
                                            }
                                        }
                                    }
                                    // Header fields are cleaned only after field 22 has been
                                    // split, so this loop cannot affect detail parsing.
                                    for (int t = 0; t < temp00.length; t++) {
                                        if (temp00[t].equals("null")) {
                                            temp00[t] = "";
                                        }
                                    }
                                    Machine_03_06_list person = new Machine_03_06_list(temp00[0], temp00[1], temp00[2], temp00[3], temp00[4],
                                            temp00[5], temp00[6], temp00[7], temp00[8], temp00[9], temp00[10], temp00[11], temp00[12],
                                            temp00[13], temp00[14], temp00[15], temp00[16], temp00[17], temp00[18], temp00[19], temp00[20],
                                            temp00[21], persona);
                                    PublicPerson.add(person);
                                }
                            }
                            // A new adapter is created on every reset. mbaseAdapter keeps the
                            // reference so that Get_main_listPage can notify it after appending.
                            mbaseAdapter = new Myadapter_mainlist(manage_03_06_00.this, PublicPerson);
                            manage_03_06_00_ListView.setAdapter(mbaseAdapter);
                            // Moves from 1 to 2, so the next bottom-of-list scroll asks for page 2
                            // and the PageNo == 1 block in onScroll no longer applies.
                            PageNo = PageNo + 1;
                        } catch (Exception e) {
                            // Shows the exception text. Records parsed before the failure stay in
                            // PublicPerson, but the adapter is not set in that case.
                            menu.MessageTxt("错误" + e.getMessage(), "系统提示");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // Failures of outdated searches are ignored, so they cannot hide the progress bar
                // of the current one.
                if (Version0 != ListVersion) return;
                manage_03_06_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_06_00_nothing.setVisibility(View.VISIBLE);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * Fetches page PageNo0 with the same filters as the reset load and appends the parsed records
     * to PublicPerson. It captures ListVersion without incrementing it, so a reset that starts
     * while this request is pending makes its response stale.
     */
    private void Get_main_listPage(int PageNo0) {
        final int Version0 = ListVersion;
        String UserId = UserInfo[0];
        if (permission[93] == 1) {
            UserId = "";
        }
        manage_03_06_00_nothing_Bar.setVisibility(View.VISIBLE);
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t17_04_04")
                .append("&DateStart=").append(manage_03_06_00_startdate.getText().toString())
                .append("&DateEnd=").append(manage_03_06_00_enddate.getText().toString())
                .append("&KeyWord=").append(manage_03_06_00_keyword.getText().toString())
                .append("&IsRetract=").append(IsRetract)
                .append("&State=").append(State)
                .append("&UserId=").append(UserId)
                .append("&PageNo=").append(PageNo0)
                .append("&CompanyId=").append(UserInfo[4]);
        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String result = (String) content;
                // Cleared before the version check, so even a stale response frees onScroll to
                // request again.
                Pageboo = false;
                if (Version0 != ListVersion) return;
                manage_03_06_00_nothing_Bar.setVisibility(View.INVISIBLE);
                if (result.equals("无数据") || result.equals("请求失败")) {
                    // An empty page puts PageNo back to 1, which onScroll treats as "stop paging"
                    // until the next reset.
                    PageNo = 1;
                } else {
                    String[] itemAll = result.split("<huanhang>");
                    if (itemAll.length > 0) {
                        try {
                            //解析
                            for (int i = 0; i < itemAll.length; i++) {
                                String temp00[] = itemAll[i].split("\\|");
                                // Same record and detail format as in Get_main_list. Records of
                                // the wrong length are skipped.
                                if (temp00.length == 23) {
                                    //Detail
                                    String Material[] = temp00[22].split("\\[");
                                    List<Machine_03_06_detail> persona = new ArrayList<Machine_03_06_detail>();
                                    if (Material.length > 0 && !temp00[22].equals("无数据")) {
                                        for (int j = 0; j < Material.length; j++) {
                                            String temp01[] = Material[j].split("\\]");
                                            if (temp01.length == 37) {
                                                for (int t = 0; t < temp01.length; t++) {
                                                    if (temp01[t].equals("null")) {
                                                        temp01[t] = "";
                                                    }
                                                }
                                                Machine_03_06_detail personb = new Machine_03_06_detail(temp01[0], temp01[1], temp01[2], temp01[3],
                                                        temp01[4], temp01[5], temp01[6], temp01[7], temp01[8], temp01[9], temp01[10], temp01[11], temp01[12],
                                                        temp01[13], temp01[14], temp01[15], temp01[16], temp01[17], temp01[18], temp01[19], temp01[20], temp01[21],
                                                        temp01[22], temp01[23], temp01[24], temp01[25], temp01[26], temp01[27], temp01[28], temp01[29], temp01[30],
                                                        temp01[31], temp01[32], temp01[33], temp01[34], temp01[35], temp01[36]);
                                                persona.add(personb);
                                            }
                                        }
                                    }
                                    for (int t = 0; t < temp00.length; t++) {
                                        if (temp00[t].equals("null")) {
                                            temp00[t] = "";
                                        }
                                    }
                                    Machine_03_06_list person = new Machine_03_06_list(temp00[0], temp00[1], temp00[2], temp00[3], temp00[4],
                                            temp00[5], temp00[6], temp00[7], temp00[8], temp00[9], temp00[10], temp00[11], temp00[12],
                                            temp00[13], temp00[14], temp00[15], temp00[16], temp00[17], temp00[18], temp00[19], temp00[20],
                                            temp00[21], persona);
                                    PublicPerson.add(person);
                                }
                            }
                            // Appending to the shared list and notifying the adapter from the last
                            // reset shows the new rows without losing the scroll position.
                            mbaseAdapter.notifyDataSetChanged();
                            // Only a fully parsed page advances PageNo. A parse exception falls
                            // into the empty catch below, so the same page number is requested on
                            // the next scroll.
                            PageNo = PageNo + 1;
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                Pageboo = false;
                manage_03_06_00_nothing_Bar.setVisibility(View.INVISIBLE);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * The adapter stores only the inflater. The count and the items come from the activity's
     * PublicPerson field, and the row views come from CreateControl00.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context, List<Machine_03_06_list> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return PublicPerson.size();
        }

        @Override
        public Object getItem(int position) {
            return PublicPerson.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across resets.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return CreateControl00(inflater, position, convertView, parent);
        }
    }

    /**
     * Builds or refreshes one row. It fills the header texts, computes the quantity and amount
     * totals from the detail lines, and, when not collapsed, adds one block of views for each
     * detail line to the row's container. Recycled rows reuse their ViewHolder, but their detail
     * views are rebuilt each time.
     */
    public View CreateControl00(LayoutInflater inflater, int position, View View00, ViewGroup parent) {
        final Machine_03_06_list person02 = PublicPerson.get(position);
        final List<Machine_03_06_detail> Detail = person02.getDetail();
        //用作更新
        ViewHolder holder;
        //第一次执行
        if (View00 == null) {
            holder = new ViewHolder();
            View00 = inflater.inflate(R.layout.manage_03_06_00_mode, parent, false);
            holder.manage_03_06_00_mode_01 = (TextView) View00.findViewById(R.id.manage_03_06_00_mode_01);
            holder.manage_03_06_00_mode_00 = (TextView) View00.findViewById(R.id.manage_03_06_00_mode_00);
            holder.manage_03_06_00_mode_20 = (TextView) View00.findViewById(R.id.manage_03_06_00_mode_20);
            holder.manage_03_06_00_mode_02 = (TextView) View00.findViewById(R.id.manage_03_06_00_mode_02);
            holder.manage_03_06_00_mode_13 = (TextView) View00.findViewById(R.id.manage_03_06_00_mode_13);
            holder.manage_03_06_00_mode_14 = (TextView) View00.findViewById(R.id.manage_03_06_00_mode_14);
            holder.manage_03_06_00_mode_16 = (TextView) View00.findViewById(R.id.manage_03_06_00_mode_16);
            holder.mode_02_00_01 = (LinearLayout) View00.findViewById(R.id.manage_03_06_00_mode_main);
            //用作更新
            View00.setTag(holder);
        } else {
            holder = (ViewHolder) View00.getTag();
        }
        // Container height: collapsed rows get 0dp. Expanded rows start at 80dp, and each detail
        // line then sets the height to (j+1)×90dp, which is 80dp of line plus a 10dp spacer. For
        // example, three lines give 270dp, and no lines leave an empty 80dp area.
        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
        modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        double Count00 = 0;
        double Count01 = 0;
        if (IsRetract == false) {
            modeparams.height = FlieSever.dip2px(manage_03_06_00.this, 80);
        } else {
            modeparams.height = FlieSever.dip2px(manage_03_06_00.this, 0);
            Count00 = Double.parseDouble(person02.getT17013().toString());
            Count01 = Double.parseDouble(person02.getT17015().toString());
        }
        holder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        holder.manage_03_06_00_mode_01.setTextSize(Interface_Font_Size);
        holder.manage_03_06_00_mode_00.setTextSize(Interface_Font_Size);
        holder.manage_03_06_00_mode_20.setTextSize(Interface_Font_Size);
        holder.manage_03_06_00_mode_02.setTextSize(Interface_Font_Size);
        holder.manage_03_06_00_mode_13.setTextSize(Interface_Font_Size);
        holder.manage_03_06_00_mode_14.setTextSize(Interface_Font_Size);
        holder.manage_03_06_00_mode_16.setTextSize(Interface_Font_Size);
        //Detail
        holder.mode_02_00_01.removeAllViews();
        // Count00 sums the three quantity fields T18006, T18007 and T18008 over all detail rows.
        // Count01 sums each quantity times its price field T18003, T18004 or T18005. Example:
        // quantities 2, 0 and 1 with prices 5, 8 and 3 give Count00 = 3 and Count01 = 2×5 + 0×8 +
        // 1×3 = 13. An empty field counts as 0; any other value that is not a number makes
        // parseDouble throw NumberFormatException.
        for (int j = 0; j < Detail.size(); j++) {
            Count00 = Count00 + FlieSever.GetAmount(Detail.get(j).getT18006().toString())
                    + FlieSever.GetAmount(Detail.get(j).getT18007().toString())
                    + FlieSever.GetAmount(Detail.get(j).getT18008().toString());
            Count01 = Count01 + FlieSever.GetAmount(Detail.get(j).getT18006().toString()) * FlieSever.GetAmount(Detail.get(j).getT18003().toString())
                    + FlieSever.GetAmount(Detail.get(j).getT18007().toString()) * FlieSever.GetAmount(Detail.get(j).getT18004().toString())
                    + FlieSever.GetAmount(Detail.get(j).getT18008().toString()) * FlieSever.GetAmount(Detail.get(j).getT18005().toString());
            // Detail views exist only in expanded mode. The totals above are still summed for
            // every detail line in both modes.
            if (IsRetract == false) {
                LinearLayout ly = new LinearLayout(manage_03_06_00.this);
                LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
                paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
                paramsly.height = FlieSever.dip2px(manage_03_06_00.this, 80);
                ly.setOrientation(LinearLayout.HORIZONTAL);
                ly.setLayoutParams(paramsly);
                ly.setBackgroundColor(Color.rgb(255, 255, 255));
                holder.mode_02_00_01.addView(ly);
                // The loop index and product id are copied into finals so that the click listener
                // and the image handler refer to this line even after the loop has moved on.
                final int j0 = j;
                final String productId = Detail.get(j).getT02000().toString();
                LinearLayout ly00 = new LinearLayout(manage_03_06_00.this);
                LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
                params00.height = FlieSever.dip2px(manage_03_06_00.this, 80);
                params00.width = FlieSever.dip2px(manage_03_06_00.this, 80);
                ly00.setLayoutParams(params00);
                ly00.setBackgroundColor(Color.rgb(255, 255, 255));
                // Tapping the thumbnail opens ShowImg for this product only when T02002 is
                // non-empty. The same field gates the thumbnail download below.
                ly00.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Detail.get(j0).getT02002().toString().equals("")) {
                            Intent Intent00 = new Intent(manage_03_06_00.this, ShowImg.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            Intent00.putExtra("permission", permission);
                            Intent00.putExtra("ServiceWeb", SystemInfo[1]);
                            Intent00.putExtra("CompanyId", UserInfo[4]);
                            Intent00.putExtra("ProductId", productId);
                            startActivity(Intent00);
                        }
                    }
                });
                ly.addView(ly00);
                final ImageView ly00_00 = new ImageView(manage_03_06_00.this);
                ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
                params00_00.height = FlieSever.dip2px(manage_03_06_00.this, 80);
                params00_00.width = FlieSever.dip2px(manage_03_06_00.this, 80);
                ly00_00.setLayoutParams(params00_00);
                // The placeholder drawable stays visible until a downloaded or cached bitmap
                // replaces it.
                ly00_00.setBackgroundResource(R.drawable.wms_14_00);
                ly00.addView(ly00_00);
                final String thumbName = Detail.get(j).getT02000().toString() + "_0.jpg";
                // getView runs on the main thread, so this Handler delivers the download result on
                // the main thread. It both shows the bitmap and stores it in the detail object, so
                // later rebuilds of the row use the cached image without another request.
                final Handler mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 1) {
                            ly00_00.setImageBitmap((Bitmap) msg.obj);
                            ly00_00.setBackground(null);
                            Detail.get(j0).setImg((Bitmap) msg.obj);
                        }
                    }
                };
                // Downloads only when previews are enabled, the line has a T02002 value and no
                // bitmap is cached yet. Otherwise a cached bitmap is shown directly, or the
                // placeholder stays.
                if (PreviewBitmapCode == 1 && !Detail.get(j).getT02002().toString().equals("")) {
                    if (Detail.get(j0).getImg() == null) {
                        new Thread() {
                            @Override
                            public void run() {
                                HttpURLConnection conn = null;
                                try {
                                    // The thumbnail URL is the server base plus
                                    // "filedsm/thumbnail/" plus the product id with "_0.jpg"
                                    // appended.
                                    String path = SystemInfo[1] + "filedsm/thumbnail/" + thumbName.trim();
                                    URL url = new URL(path);
                                    conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    // Both timeouts are five minutes: 300000 ms and 5×60×1000 ms.
                                    conn.setConnectTimeout(300000);
                                    conn.setReadTimeout(5 * 60 * 1000);
                                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

                                    // Only an HTTP 200 reply is decoded. Any other status sends no
                                    // message, and the placeholder remains.
                                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                        //把服务器返回的流赋给inputstream
                                        InputStream is = conn.getInputStream();
                                        //画成图片
                                        Bitmap bitmap00;
                                        try {
                                            // The stream is closed in finally even if decoding
                                            // throws. What the row shows is the result of
                                            // BitmapCut.removeYuanjiao applied with 10.
                                            bitmap00 = BitmapCut.removeYuanjiao(BitmapFactory.decodeStream(is), 10);
                                        } finally {
                                            is.close();
                                        }
                                        //放到message中在主线程中使用
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = bitmap00;
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                } finally {
                                    if (conn != null) conn.disconnect();
                                }
                            }
                        }.start();
                    } else {
                        // Reuses the bitmap stored by an earlier download, so scrolling back to a
                        // row does not fetch the image again.
                        ly00_00.setImageBitmap(Detail.get(j0).getImg());
                        ly00_00.setBackground(null);
                    }
                }
                // A fixed 20dp gap between the thumbnail and the text column.
                LinearLayout ly00_01 = new LinearLayout(manage_03_06_00.this);
                LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
                params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params00_01.width = FlieSever.dip2px(manage_03_06_00.this, 20);
                ly00_01.setLayoutParams(params00_01);
                ly.addView(ly00_01);
                // The text column has weight 1 and zero width, so it takes all width left after
                // the 80dp thumbnail, the 20dp gap and the 80dp price column.
                LinearLayout ly01 = new LinearLayout(manage_03_06_00.this);
                ly01.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
                params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params01.width = FlieSever.dip2px(manage_03_06_00.this, 0);
                params01.weight = 1;
                ly01.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01.setLayoutParams(params01);
                ly.addView(ly01);
                LinearLayout ly01_00 = new LinearLayout(manage_03_06_00.this);
                ly01_00.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00.height = FlieSever.dip2px(manage_03_06_00.this, 0);
                params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params01_00.weight = 1;
                ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_00.setLayoutParams(params01_00);
                ly01.addView(ly01_00);
                TextView ly01_00_00 = new TextView(manage_03_06_00.this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                String Str03 = Detail.get(j).getT02001().toString();
                // Names longer than 22 characters are cut. For example, a 30-character name shows
                // its first 22 characters followed by "...".
                if (Detail.get(j).getT02001().toString().length() > 22) {
                    Str03 = Detail.get(j).getT02001().toString().substring(0, 22) + "...";
                }
                ly01_00_00.setText(Str03);
                ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
                ly01_00_00.setTextSize(Detail_Font_Size);
                ly01_00_00.setLayoutParams(params01_00_00);
                ly01_00.addView(ly01_00_00);
                LinearLayout ly01_01 = new LinearLayout(manage_03_06_00.this);
                LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
                params01_01.height = FlieSever.dip2px(manage_03_06_00.this, 20);
                params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
                ly01_01.setLayoutParams(params01_01);
                ly01.addView(ly01_01);
                TextView ly01_01_00 = new TextView(manage_03_06_00.this);
                LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
                params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_01_00.setText(Detail.get(j).getT32001().toString());
                ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
                ly01_01_00.setTextSize(Detail_Font_Size);
                ly01_01_00.setLayoutParams(params01_01_00);
                ly01_01.addView(ly01_01_00);
                LinearLayout ly01_02 = new LinearLayout(manage_03_06_00.this);
                LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
                params01_02.height = FlieSever.dip2px(manage_03_06_00.this, 20);
                params01_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params01_02.gravity = Gravity.RIGHT;
                ly01_02.setLayoutParams(params01_02);
                ly01.addView(ly01_02);
                TextView ly01_02_00 = new TextView(manage_03_06_00.this);
                LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
                params01_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_02_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_02_00.setText(Detail.get(j).getT18010().toString());
                ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
                ly01_02_00.setTextSize(Detail_Font_Size);
                ly01_02_00.setLayoutParams(params01_02_00);
                ly01_02.addView(ly01_02_00);
                LinearLayout ly02 = new LinearLayout(manage_03_06_00.this);
                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
                params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params02.width = FlieSever.dip2px(manage_03_06_00.this, 80);
                ly02.setBackgroundColor(Color.rgb(255, 255, 255));
                ly02.setOrientation(LinearLayout.VERTICAL);
                ly02.setLayoutParams(params02);
                ly.addView(ly02);
                LinearLayout ly02_00 = new LinearLayout(manage_03_06_00.this);
                ly02_00.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
                params02_00.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                ly02_00.setLayoutParams(params02_00);
                ly02.addView(ly02_00);
                TextView ly02_00_00, ly02_00_01, ly02_00_02;
                // Each of the three price lines appears only when its quantity is not the literal
                // text "0" and its unit field is non-empty. A quantity of "0.0" would still show.
                // The text is the price, " x ", the quantity and the unit, for example "￥5 x 2"
                // followed by the unit.
                if (!Detail.get(j).getT18006().toString().equals("0") && !Detail.get(j).getT13001_0().toString().equals("")) {
                    ly02_00_00 = new TextView(manage_03_06_00.this);
                    LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ly02_00_00.setText("￥" + Detail.get(j).getT18003().toString() + " x " + Detail.get(j).getT18006().toString() + Detail.get(j).getT13001_0().toString());
                    ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_00.setTextSize(Detail_Font_Size);
                    ly02_00_00.setLayoutParams(params02_00_00);
                    ly02_00.addView(ly02_00_00);
                }
                if (!Detail.get(j).getT18007().toString().equals("0") && !Detail.get(j).getT13001_1().toString().equals("")) {
                    ly02_00_01 = new TextView(manage_03_06_00.this);
                    LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params02_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ly02_00_01.setText("￥" + Detail.get(j).getT18004().toString() + " x " + Detail.get(j).getT18007().toString() + Detail.get(j).getT13001_1().toString());
                    ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_01.setTextSize(Detail_Font_Size);
                    ly02_00_01.setLayoutParams(params02_00_01);
                    ly02_00.addView(ly02_00_01);
                }
                if (!Detail.get(j).getT18008().toString().equals("0") && !Detail.get(j).getT13001_2().toString().equals("")) {
                    ly02_00_02 = new TextView(manage_03_06_00.this);
                    LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params02_00_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ly02_00_02.setText("￥" + Detail.get(j).getT18005().toString() + " x " + Detail.get(j).getT18008().toString() + Detail.get(j).getT13001_2().toString());
                    ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_02.setTextSize(Detail_Font_Size);
                    ly02_00_02.setLayoutParams(params02_00_02);
                    ly02_00.addView(ly02_00_02);
                }
                LinearLayout ly02_02 = new LinearLayout(manage_03_06_00.this);
                ly02_02.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
                params02_02.height = FlieSever.dip2px(manage_03_06_00.this, 20);
                params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
                ly02_02.setLayoutParams(params02_02);
                ly02.addView(ly02_02);
                // A 10dp white spacer after each detail line. Together with the 80dp line, it
                // accounts for the 90dp per line used in the container height.
                LinearLayout tv00 = new LinearLayout(manage_03_06_00.this);
                LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
                paramstv00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                paramstv00.height = FlieSever.dip2px(manage_03_06_00.this, 10);
                tv00.setLayoutParams(paramstv00);
                tv00.setBackgroundColor(Color.rgb(255, 255, 255));
                holder.mode_02_00_01.addView(tv00);
                modeparams.height = FlieSever.dip2px(manage_03_06_00.this, (j + 1) * 90);
            }
        }
        // Applied after the loop so the container takes the final height reached: 0dp, 80dp or
        // n×90dp.
        holder.mode_02_00_01.setLayoutParams(modeparams);
        holder.manage_03_06_00_mode_01.setText(person02.getT17001().toString());
        holder.manage_03_06_00_mode_00.setText(person02.getT17000().toString());
        holder.manage_03_06_00_mode_20.setText(person02.getT01001().toString());
        holder.manage_03_06_00_mode_02.setText(" " + person02.getT17002().toString() + " ");
        // Shows the summed quantity and amount, formatted by FlieSever.GetSplitDouble.
        holder.manage_03_06_00_mode_13.setText(FlieSever.GetSplitDouble(Count00));
        holder.manage_03_06_00_mode_14.setText(FlieSever.GetSplitDouble(Count01));
        // Amount still unpaid: the amount total minus T17016. For example, a total of 13 with
        // T17016 of 10 shows 3. T17016 must be numeric, because an empty value from a cleaned
        // "null" makes parseDouble throw.
        Double UnpaidMoney = Count01 - Double.parseDouble(person02.getT17016().toString());
        holder.manage_03_06_00_mode_16.setText(FlieSever.GetSplitDouble(UnpaidMoney));

        // Opens the editor for this document with its trimmed id as MaterialId, using request code
        // 2. A Change=true result reloads the list.
        View00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent00 = new Intent(manage_03_06_00.this, manage_03_06_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                Intent00.putExtra("MaterialId", person02.getT17000().toString().trim());
                Intent00.putExtra("TeachingModeId", TeachingModeId);
                startActivityForResult(Intent00, 2);
            }
        });
        // The status background is chosen by exact label. Create and temporary-save share one
        // style, and examine and reaudit share another. A label matching none of these leaves
        // whatever background the recycled view already had.
        if (person02.getT17002().toString().equals("创建") || person02.getT17002().toString().equals("暂存")) {
            holder.manage_03_06_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
        } else if (person02.getT17002().toString().equals("审核中")) {
            holder.manage_03_06_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT17002().toString().equals("重新审核")) {
            holder.manage_03_06_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT17002().toString().equals("已审核")) {
            holder.manage_03_06_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }
        return View00;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            String desc = String.format("%d-%d-%d", year, month + 1, day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(desc);
            String dateString = sdf.format(date);
            if (DateType.equals("StratDate")) {
                manage_03_06_00_startdate.setText(dateString);
            } else {
                manage_03_06_00_enddate.setText(dateString);
            }
        } catch (ParseException e) {
        }
    }

    /**
     * Caches the fixed header views and the detail container of one inflated row layout.
     * CreateControl00 stores it as the view's tag and reads it back when a row view is recycled.
     */
    private class ViewHolder {
        TextView manage_03_06_00_mode_01, manage_03_06_00_mode_00, manage_03_06_00_mode_02,
                manage_03_06_00_mode_20, manage_03_06_00_mode_13, manage_03_06_00_mode_14, manage_03_06_00_mode_16;
        LinearLayout mode_02_00_01;
    }

    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        if (data != null && data.getBooleanExtra("Change", false) == true) {
            Get_main_list();
        }
    }

    /**
     * Opens the scanner only if PermissionList reports camera access. It passes Getcode 3 and uses
     * request code 3.
     */
    public void Qrcode() {
        if (permissionList.GET_CALL_CAMERA() == true) {
            Intent Intent00 = new Intent(this, CaptureActivity.class);
            Intent00.putExtra("Getcode", 3);
            startActivityForResult(Intent00, 3);
        }
    }

    /**
     * Only the ReturnWarehouseCustomer teaching mode has steps on this screen. Other teaching
     * modes make the Next button do nothing.
     */
    public void Steps_manage() {
        if (TeachingModeId == Machine_Teach_ID.ReturnWarehouseCustomer) {
            Steps_01();
        }
    }

    /**
     * Stepsing blocks re-entry while a step's animation runs, and the handler clears it when
     * Machine_Teach reports success. Step 0 shows the message and points the animation at the Add
     * button.
     */
    public void Steps_01() {
        try {
            if (Stepsing == false) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("点击新建按钮");
                        machine_teach.setViewAnimation(manage_03_06_00_Add, 1, true, 0, 0,
                                true, new Machine_Teach_Handler() {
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
            // Any exception while running a step is shown as a message rather than ending the
            // activity. Stepsing stays true if the exception came after it was set.
            menu.MessageTxt(e.getMessage(), "提示");
        }
    }
}
