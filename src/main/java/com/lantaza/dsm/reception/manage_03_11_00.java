/*
 * Shows a scrollable, filterable list of purchase orders that it collects from one or more company
 * servers, and lets the user open or add an order. A search first asks the platform server,
 * SystemInfo[0], for the company list. Each five-field company record then starts an order request
 * to that company's own server, and the parsed orders go into PublicPerson. The adapter reads
 * PublicPerson directly and builds each row in CreateControl00, where the detail lines are created
 * at runtime. Scrolling to the bottom repeats the same two-step request for the next page and
 * appends to the list. SearchId, PageNo and Pageboo are shared by all callbacks and decide whether
 * a response is still current and when the next page may be fetched.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_11_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_11_list;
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

public class manage_03_11_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    // region Field
    String thisclass = "我的";
    Intent Intent00;
    String[] UserInfo;                                                          //用户资料
    String[] SystemInfo;                                                        //平台资料
    int[] permission;                                                           //权限
    menu menu;                                                                  //底部菜单
    /**
     * Thumbnails are downloaded only when this equals 1. Any other value leaves each detail row on
     * its placeholder drawable.
     */
    int PreviewBitmapCode = 1;                                                  //缩略图显示代码
    /**
     * Status filter sent as the State parameter. It is either the text "null" (no status chosen)
     * or the chosen status names joined by "|". It is built by onChoose, read back into the check
     * marks by ShowChoose, and persisted under "State_031100".
     */
    String State = "null";                                                      //当前界面单据状态
    String VisitRoute = "null";                                                 //码客访问路由
    LinearLayout manage_03_11_00_Screen;
    Button manage_03_11_00_ScreenClose;
    LinearLayout manage_03_11_00_nothing;
    LinearLayout manage_03_11_00_ScreenMain;
    FrameLayout manage_03_11_00_ScreenMainScroll;
    ListView manage_03_11_00_ListView;
    ProgressBar manage_03_11_00_nothing_Bar;
    EditText manage_03_11_00_KeyWord;
    Button manage_03_11_00_Search;
    TextView manage_03_11_00_startdate;
    TextView manage_03_11_00_enddate;
    /**
     * Next page number to request. Get_main_list sets it to 1 and raises it to 2 once the first
     * page is shown. Each appended page raises it by one more, and an empty later page resets it
     * to 1.
     */
    int PageNo = 0;                                                             //当前页码
    int PageCount = 10;                                                         //每页EMLIST大小
    /**
     * Set while a next-page request is in flight, so repeated bottom-of-list scroll events start
     * only one request. Each page response or failure clears it.
     */
    boolean Pageboo = false;                                                    //滚动时页码是否加过了
    /**
     * Search generation counter. Only Get_Company_list increments it. Every request copies the
     * value it started with, and a callback whose copy no longer matches returns without touching
     * the list, so a slow reply from an older search cannot overwrite newer results.
     */
    int SearchId = 0;
    /**
     * Tells onDateSet which text view gets the picked date: "DateStrat" for the start date, any
     * other value for the end date.
     */
    String Date = "DateStrat";
    /**
     * Backing list shared by the adapter, the paging callbacks and CreateControl00. Each request
     * path clears it or appends to it in place instead of replacing it, because the adapter reads
     * this field directly.
     */
    List<Machine_03_11_list> PublicPerson = new ArrayList<Machine_03_11_list>();
    BaseAdapter mbaseAdapter;                                                   //适配器Adapter
    boolean Pageimg = true;                                                     //第一加载时是否可以显示图片
    float Interface_Font_Size = 12;
    float Detail_Font_Size = 12;
    /**
     * When true, orders are shown without their detail rows (detail area height 0). The value is
     * restored from and saved under "Retract_031100".
     */
    boolean IsRetract = false;
    TextView manage_03_11_00_Retract_txt;
    LinearLayout manage_03_11_00_Retract_img;
    LinearLayout manage_03_11_00_Retract;
    LinearLayout manage_03_11_00_state_create_selected;
    TextView manage_03_11_00_state_create;
    TextView manage_03_11_00_state_examine;
    LinearLayout manage_03_11_00_state_examine_selected;
    TextView manage_03_11_00_state_audited;
    LinearLayout manage_03_11_00_state_audited_selected;
    TextView manage_03_11_00_state_reaudit;
    LinearLayout manage_03_11_00_state_reaudit_selected;
    TextView manage_03_11_00_state_require;
    LinearLayout manage_03_11_00_state_require_selected;
    TextView manage_03_11_00_state_send;
    LinearLayout manage_03_11_00_state_send_selected;
    TextView manage_03_11_00_state_sended;
    LinearLayout manage_03_11_00_state_sended_selected;
    TextView manage_03_11_00_state_signed;
    LinearLayout manage_03_11_00_state_signed_selected;
    TextView manage_03_11_00_state_service;
    LinearLayout manage_03_11_00_state_service_selected;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    Machine_Teach machine_teach;
    /**
     * Any value other than Machine_Teach_ID.Normal wraps the screen in the teaching-mode frame.
     */
    int TeachingModeId = 0;
    int Steps = 0;
    boolean Stepsing = false;
    // endregion

    //region 创建入口函数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below reads the launching Intent. UserInfo[0] is sent as UserId and
        // SystemInfo[0] is the platform base address, so both arrays must be present and non-empty
        // before any request runs.
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();                                                 //用于接收由其它页面传来的资料
        UserInfo = Intent00.getStringArrayExtra("UserInfo");                    //用户资料
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");                //平台资料
        permission = Intent00.getIntArrayExtra("permission");                   //权限
        menu = new menu(this, SystemInfo, UserInfo, permission);
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // In teaching mode the normal screen is inflated into teachingmode_include. Its views then
        // sit inside the activity's content, so the findViewById calls in initialization work the
        // same in both branches.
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
            // The include container is emptied first so exactly one copy of the order screen is
            // hosted.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_11_00, teachingmode_include, false));
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            // Outside teaching mode the "我的" tab icon is swapped to its highlighted drawable.
            setContentView(R.layout.manage_03_11_00);
            LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
            ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        }
        // All four bottom-menu buttons share onClick. The order screen's own controls are
        // registered later in initialization, so the menu views must exist in whichever layout was
        // set.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);                       //底部菜单 点击事件
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);                       //底部菜单 点击事件
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);                       //底部菜单 点击事件
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);                       //底部菜单 点击事件
        // Initialization runs last because it looks up views that exist only after setContentView.
        initialization();
    }
    //endregion

    //region  初始化
    public void initialization() {
        // The saved display settings are loaded before the first list request, because
        // CreateControl00 reads the font sizes, the thumbnail switch and IsRetract for every row.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        VisitRoute = FlieSever.GetVisitRouteInfo(this);
        // State and IsRetract come back from the last visit, so the list reopens with the same
        // status filter and collapse mode.
        State = FlieSever.GetState(this, "State_031100");
        IsRetract = FlieSever.GetRetract(this, "Retract_031100");
        manage_03_11_00_KeyWord = (EditText) findViewById(R.id.manage_03_11_00_KeyWord);
        manage_03_11_00_Search = (Button) findViewById(R.id.manage_03_11_00_Search);
        manage_03_11_00_Screen = (LinearLayout) findViewById(R.id.manage_03_11_00_Screen);
        manage_03_11_00_ScreenClose = (Button) findViewById(R.id.manage_03_11_00_ScreenClose);
        manage_03_11_00_nothing = (LinearLayout) findViewById(R.id.manage_03_11_00_nothing);
        manage_03_11_00_ListView = (ListView) findViewById(R.id.manage_03_11_00_ListView);
        manage_03_11_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_11_00_nothing_Bar);
        manage_03_11_00_ScreenMainScroll = (FrameLayout) findViewById(R.id.manage_03_11_00_ScreenMainScroll);
        manage_03_11_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_11_00_ScreenMain);
        manage_03_11_00_startdate = (TextView) findViewById(R.id.manage_03_11_00_startdate);
        manage_03_11_00_enddate = (TextView) findViewById(R.id.manage_03_11_00_enddate);
        manage_03_11_00_state_create = (TextView) findViewById(R.id.manage_03_11_00_state_create);
        manage_03_11_00_state_create_selected = (LinearLayout) findViewById(R.id.manage_03_11_00_state_create_selected);
        manage_03_11_00_state_examine = (TextView) findViewById(R.id.manage_03_11_00_state_examine);
        manage_03_11_00_state_examine_selected = (LinearLayout) findViewById(R.id.manage_03_11_00_state_examine_selected);
        manage_03_11_00_state_audited = (TextView) findViewById(R.id.manage_03_11_00_state_audited);
        manage_03_11_00_state_audited_selected = (LinearLayout) findViewById(R.id.manage_03_11_00_state_audited_selected);
        manage_03_11_00_state_reaudit = (TextView) findViewById(R.id.manage_03_11_00_state_reaudit);
        manage_03_11_00_state_reaudit_selected = (LinearLayout) findViewById(R.id.manage_03_11_00_state_reaudit_selected);
        manage_03_11_00_state_require = (TextView) findViewById(R.id.manage_03_11_00_state_require);
        manage_03_11_00_state_require_selected = (LinearLayout) findViewById(R.id.manage_03_11_00_state_require_selected);
        manage_03_11_00_state_send = (TextView) findViewById(R.id.manage_03_11_00_state_send);
        manage_03_11_00_state_send_selected = (LinearLayout) findViewById(R.id.manage_03_11_00_state_send_selected);
        manage_03_11_00_state_sended = (TextView) findViewById(R.id.manage_03_11_00_state_sended);
        manage_03_11_00_state_sended_selected = (LinearLayout) findViewById(R.id.manage_03_11_00_state_sended_selected);
        manage_03_11_00_state_signed = (TextView) findViewById(R.id.manage_03_11_00_state_signed);
        manage_03_11_00_state_signed_selected = (LinearLayout) findViewById(R.id.manage_03_11_00_state_signed_selected);
        manage_03_11_00_state_service = (TextView) findViewById(R.id.manage_03_11_00_state_service);
        manage_03_11_00_state_service_selected = (LinearLayout) findViewById(R.id.manage_03_11_00_state_service_selected);
        manage_03_11_00_Retract = (LinearLayout) findViewById(R.id.manage_03_11_00_Retract);
        manage_03_11_00_Retract_txt = (TextView) findViewById(R.id.manage_03_11_00_Retract_txt);
        manage_03_11_00_Retract_img = (LinearLayout) findViewById(R.id.manage_03_11_00_Retract_img);
        // The date fields, the nine status labels and the search button all route through onClick
        // and on to onOperation.
        findViewById(R.id.manage_03_11_00_startdate).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_enddate).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_state_create).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_state_examine).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_state_audited).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_state_reaudit).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_state_require).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_state_send).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_state_sended).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_state_signed).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_state_service).setOnClickListener(this);
        findViewById(R.id.manage_03_11_00_Search).setOnClickListener(this);
        // The filter header toggles the filter panel between visible and invisible. The layout
        // stays reserved, so nothing below it moves.
        manage_03_11_00_Screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manage_03_11_00_ScreenMainScroll.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Closing the panel saves the current State without reloading, because every status click
        // has already started a reload through onChoose.
        manage_03_11_00_ScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manage_03_11_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                FlieSever.SetState(manage_03_11_00.this, "State_031100", State);
            }
        });
        // The scroll listener handles two jobs: it tracks whether the list is moving, and it
        // triggers paging when the last row is fully in view.
        manage_03_11_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Pageimg is true only while the list is idle and false during touch or fling
                // scrolling.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Pageimg = true;
                        break;//停止
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Pageimg = false;
                        break;//触屏
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Pageimg = false;
                        break;//飞滚动
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //判断当时listview是否滚动到顶部
                View first_view = null;
                if (firstVisibleItem == 0) {
                    first_view = manage_03_11_00_ListView.getChildAt(0);
                    int top = 0;
                    if (first_view != null) {
                        top = first_view.getTop();
                    }
                }
                // The first test only shows that the last adapter row is at least partly visible.
                // The bottom-edge test below then requires the list to be scrolled all the way
                // down.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    //判断是否滚动到底部
                    View last_view = manage_03_11_00_ListView.getChildAt(manage_03_11_00_ListView.getChildCount() - 1);
                    // A last child whose bottom is above or below the list height means the final
                    // row is cut off or padded, and no page is requested.
                    if (last_view != null && last_view.getBottom() == manage_03_11_00_ListView.getHeight()) {//已经滚到底部了
                        if (PageNo != -1 && !Pageboo) {
                            // Integer division decides paging. The next page is fetched only when
                            // rows / PageCount equals PageNo - 1, the pages already loaded. For
                            // example, 20 rows / 10 = 2 matches PageNo 3 and requests page 3,
                            // while 15 rows gives 1 and requests nothing. Pageboo blocks repeat
                            // triggers until the page response arrives.
                            if (mbaseAdapter.getCount() / PageCount == PageNo - 1) {
                                Pageboo = true;
                                Get_Company_listPage(PageNo);
                            }
                        }
                    }
                }
            }
        });
        // Toggling collapse mode flips IsRetract, relabels the button ("展开" when collapsed, "收起"
        // when expanded) and reloads the list, which saves the new mode and rebuilds every row at
        // its new height.
        manage_03_11_00_Retract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsRetract == false) {
                    IsRetract = true;
                    manage_03_11_00_Retract_txt.setText("展开");
                    manage_03_11_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
                } else {
                    IsRetract = false;
                    manage_03_11_00_Retract_txt.setText("收起");
                    manage_03_11_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
                }
                Get_Company_list();
            }
        });
        // The label and icon are set once here to match the restored IsRetract, so the button is
        // correct before the first toggle.
        if (IsRetract == true) {
            manage_03_11_00_Retract_txt.setText("展开");
            manage_03_11_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
        } else {
            manage_03_11_00_Retract_txt.setText("收起");
            manage_03_11_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
        }
        // ShowChoose runs before the first load so the check marks match the State that
        // Get_Company_list is about to send.
        ShowChoose();
        Get_Company_list();
    }
    //endregion

    //region 更多页面跳转
    @Override
    public void onClick(View v) {
        // Only the four menu buttons match here. Each click of any kind still falls through to
        // onOperation.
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
        // onOperation runs after the menu switch for every click. A menu button matches none of
        // its cases and does nothing more there.
        onOperation(v);
    }

    public void onOperation(View v) {
        // The search button reloads using the current keyword, dates and State. Dates and status
        // clicks reach the server only through a reload.
        switch (v.getId()) {
            case R.id.manage_03_11_00_Search:
                Get_Company_list();
                break;
            case R.id.manage_03_11_00_startdate:
                // The picker opens on today's date. Setting the Date field after show() still
                // works, because onDateSet runs only after the user confirms.
                Calendar calendar01 = Calendar.getInstance();
                DatePickerDialog date01 = new DatePickerDialog(this, this, calendar01.get(Calendar.YEAR), calendar01.get(Calendar.MONTH), calendar01.get(Calendar.DAY_OF_MONTH));
                date01.show();
                Date = "DateStrat";
                break;
            case R.id.manage_03_11_00_enddate:
                Calendar calendar02 = Calendar.getInstance();
                DatePickerDialog date02 = new DatePickerDialog(this, this, calendar02.get(Calendar.YEAR), calendar02.get(Calendar.MONTH), calendar02.get(Calendar.DAY_OF_MONTH));
                date02.show();
                Date = "DateEnd";
                break;
            // Each status label toggles its own check mark, and onChoose rebuilds State from all
            // nine marks and reloads. The mark's visibility is the only record of a selection.
            case R.id.manage_03_11_00_state_create:
                if (manage_03_11_00_state_create_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_state_create_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_state_create_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_11_00_state_examine:
                if (manage_03_11_00_state_examine_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_state_examine_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_state_examine_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_11_00_state_audited:
                if (manage_03_11_00_state_audited_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_state_audited_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_state_audited_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_11_00_state_reaudit:
                if (manage_03_11_00_state_reaudit_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_state_reaudit_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_11_00_state_require:
                if (manage_03_11_00_state_require_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_state_require_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_state_require_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_11_00_state_send:
                if (manage_03_11_00_state_send_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_state_send_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_state_send_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_11_00_state_sended:
                if (manage_03_11_00_state_sended_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_state_sended_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_state_sended_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_11_00_state_signed:
                if (manage_03_11_00_state_signed_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_state_signed_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_state_signed_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_11_00_state_service:
                if (manage_03_11_00_state_service_selected.getVisibility() == View.INVISIBLE) {
                    manage_03_11_00_state_service_selected.setVisibility(View.VISIBLE);
                } else {
                    manage_03_11_00_state_service_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
        }
    }

    /**
     * Builds the State filter from the visible check marks in a fixed order. For example, marking
     * "创建" and "已发货" gives "创建|暂存|已发货", because the first label stands for two statuses.
     */
    public void onChoose() {
        State = "";
        if (manage_03_11_00_state_create_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "创建|暂存";
            } else {
                State += "|创建|暂存";
            }
        }
        if (manage_03_11_00_state_examine_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "审核中";
            } else {
                State += "|审核中";
            }
        }
        if (manage_03_11_00_state_audited_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "已审核";
            } else {
                State += "|已审核";
            }
        }
        if (manage_03_11_00_state_reaudit_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "重新审核";
            } else {
                State += "|重新审核";
            }
        }
        if (manage_03_11_00_state_require_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "待要货";
            } else {
                State += "|待要货";
            }
        }
        if (manage_03_11_00_state_send_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "待发货";
            } else {
                State += "|待发货";
            }
        }
        if (manage_03_11_00_state_sended_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "已发货";
            } else {
                State += "|已发货";
            }
        }
        if (manage_03_11_00_state_signed_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "已签收";
            } else {
                State += "|已签收";
            }
        }
        if (manage_03_11_00_state_service_selected.getVisibility() == View.VISIBLE) {
            if (State.equals("")) {
                State = "待售后";
            } else {
                State += "|待售后";
            }
        }
        // No marks at all sends the text "null" rather than an empty value, matching the field's
        // initial value.
        if (State.equals("")) {
            State = "null";
        }
        // Every status change reloads immediately, which also saves the new State.
        Get_Company_list();
    }

    /**
     * Reverses onChoose by setting each check mark from the saved State. Any State without a known
     * status name, including "null", clears all nine marks.
     */
    public void ShowChoose() {
        // All nine marks are set from the saved filter. contains() keeps the first four apart,
        // because "重新审核" contains neither "审核中" nor "已审核".
        if (State.contains("创建") || State.contains("暂存")) {
            manage_03_11_00_state_create_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_11_00_state_create_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("审核中")) {
            manage_03_11_00_state_examine_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_11_00_state_examine_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("已审核")) {
            manage_03_11_00_state_audited_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_11_00_state_audited_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("重新审核")) {
            manage_03_11_00_state_reaudit_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_11_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("待要货")) {
            manage_03_11_00_state_require_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_11_00_state_require_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("待发货")) {
            manage_03_11_00_state_send_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_11_00_state_send_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("已发货")) {
            manage_03_11_00_state_sended_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_11_00_state_sended_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("已签收")) {
            manage_03_11_00_state_signed_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_11_00_state_signed_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("待售后")) {
            manage_03_11_00_state_service_selected.setVisibility(View.VISIBLE);
        } else {
            manage_03_11_00_state_service_selected.setVisibility(View.INVISIBLE);
        }
    }

    public void Steps_manage() {
    }
    //endregion

    //region底部菜单 返回事件
    public void onClick_toLogon_00(View view) {
        // Back from the bottom menu only closes this activity.
        finish();
    }
    //endregion

    //region  右下角+  事件
    public void onClick_toAdd(View view) {
        // Opens the order editor with no order id. Request code 5 brings control back to
        // onActivityResult, which reloads only when the editor returns Change=true.
        Intent Intent00;
        Intent00 = new Intent(this, manage_03_11_01.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        startActivityForResult(Intent00, 5);
    }
    //endregion

    //region https请求 Get企业资料
    private void Get_Company_list() {
        // Pre-incrementing gives this search a new generation number. The Get_main_list calls it
        // starts reuse that number without incrementing it, so they count as the same search.
        final int thisSearch = ++SearchId;
        // The old rows and adapter are dropped and the spinner is shown before the request, so a
        // stale list is never visible while waiting.
        PublicPerson.clear();
        manage_03_11_00_nothing_Bar.setVisibility(View.VISIBLE);
        manage_03_11_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_11_00_ListView.setVisibility(View.INVISIBLE);
        manage_03_11_00_ListView.setAdapter(null);
        // Collapse mode and status filter are saved on every reload, so the next visit opens with
        // the same settings.
        FlieSever.SetRetract(this, "Retract_031100", IsRetract);
        FlieSever.SetState(this, "State_031100", State);
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        String DataType = "t08_04_03";
        // The company list request sends only the keyword and user id. Dates and State are applied
        // later, in each company's order request.
        parameters.append("DataType=").append(DataType).append("&KeyWord=").append(manage_03_11_00_KeyWord.getText().toString()).append("&UserId=").append(UserInfo[0]);
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                // Content is cast before the stale check, so a non-string content would throw even
                // for an ignored reply.
                if (thisSearch != SearchId) return;
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_11_00_nothing.setVisibility(View.VISIBLE);
                // "无数据" and "请求失败" are whole-reply markers. Anything else is parsed as
                // "<huanhang>"-separated records.
                if (!str00.equals("无数据") && !str00.equals("请求失败")) {
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length > 0) {
                        for (int i0 = 0; i0 < str01.length; i0++) {
                            // A "|" split without a limit drops trailing empty fields, so a
                            // company record whose last field is empty counts fewer than five
                            // parts and is skipped.
                            String[] CompanyInfo = str01[i0].split("\\|");
                            // Only field 2 (company id), 3 (company name) and 4 (company server
                            // base address) of a company record are used, all in Get_main_list.
                            if (CompanyInfo.length == 5) {
                                Get_main_list(CompanyInfo);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                if (thisSearch != SearchId) return;
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_11_00_nothing.setVisibility(View.VISIBLE);
                menu.MessageTxt("请求失败" + (String) content, "系统提示");
            }
        });
    }
    //endregion

    //region https请求 Get首页资料
    private void Get_main_list(String[] CompanyInfo) {
        // Copies the current generation without incrementing, so this order request belongs to the
        // search that started it.
        final int thisSearch = SearchId;
        // A company response always starts again from page 1. PageNo becomes 2 only after this
        // page has been parsed.
        PageNo = 1;
        manage_03_11_00_ListView.setAdapter(null);
        manage_03_11_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_11_00_ListView.setVisibility(View.INVISIBLE);
        manage_03_11_00_nothing_Bar.setVisibility(View.VISIBLE);
        PublicPerson.clear();
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        String DataType = "t07_04_06";//手机APP获取采购单资料
        parameters.append("DataType=").append(DataType)
                .append("&DateStart=").append(manage_03_11_00_startdate.getText().toString())
                .append("&DateEnd=").append(manage_03_11_00_enddate.getText().toString())
                .append("&KeyWord=").append(manage_03_11_00_KeyWord.getText().toString())
                .append("&State=").append(State).append("&UserId=").append(UserInfo[0]).append("&PageNo=").append("1")
                .append("&CompanyName=").append(CompanyInfo[3]).append("&CompanyId=").append(CompanyInfo[2]);
        // Orders come from the company's own server, CompanyInfo[4] plus "dsmc", not from the
        // platform address used for the company list.
        client.GetInfo(CompanyInfo[4] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                // A stale reply exits before touching the spinner, the list or PublicPerson.
                if (thisSearch != SearchId) return;
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                if (!str00.equals("无数据") && !str00.equals("请求失败")) {
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length <= 0) {
                        manage_03_11_00_nothing.setVisibility(View.VISIBLE);
                    } else {
                        manage_03_11_00_ListView.setVisibility(View.VISIBLE);
                        try {
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String[] str02 = str01[i0].split("\\|");
                                // An order record must split into exactly 37 "|" fields. Fields 0
                                // to 35 are the header, and field 36 holds the detail records
                                // unless it is "无数据", in which case the order is left out.
                                if (str02.length == 37 && !str02[36].equals("无数据")) {
                                    // Detail records inside field 36 are separated by "[" and
                                    // their own fields by "]". For example, "a]b[c]d" gives two
                                    // records, (a, b) and (c, d).
                                    String[] str03 = str02[36].split("\\[");
                                    if (str03.length > 0) {
                                        List<Machine_03_11_detail> persona = new ArrayList<Machine_03_11_detail>();
                                        for (int i1 = 0; i1 < str03.length; i1++) {
                                            // The -1 limit keeps trailing empty fields. This
                                            // matters because the detail constructor reads fixed
                                            // positions up to index 37.
                                            String[] str04 = str03[i1].split("\\]", -1);
                                            for (int j = 0; j < str04.length; j++) {
                                                if (str04[j].equals("null")) {
                                                    str04[j] = "";
                                                }
                                            }
                                            // Each detail record must split into at least 38
                                            // fields. The split keeps trailing empty strings, so
                                            // a record ending in empty fields keeps its length.
                                            // A shorter record throws, and the exception is caught
                                            // below, which skips the adapter assignment and the
                                            // page increment, and the list stays empty.
                                            Machine_03_11_detail personb = new Machine_03_11_detail(str04[0], str04[1], str04[2], str04[3], str04[4], str04[5], str04[6], str04[7], str04[8], str04[9], str04[10], str04[11], str04[12], str04[13], str04[14], str04[15], str04[16], str04[17], str04[18], str04[19], str04[20], str04[21], str04[22], str04[23], str04[24], str04[25], str04[26], str04[27], str04[28], str04[29], str04[30], str04[31], str04[32], str04[33], str04[34], str04[35], str04[36], str04[37]);
                                            persona.add(personb);
                                        }
                                        for (int j = 0; j < str02.length; j++) {
                                            if (str02[j].equals("null")) {
                                                str02[j] = "";
                                            }
                                        }
                                        // The 36 header fields are passed with the company's
                                        // server address, which rows use for thumbnails and for
                                        // opening the editor, and with the parsed detail list.
                                        Machine_03_11_list person = new Machine_03_11_list(str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6], str02[7], str02[8], str02[9], str02[10], str02[11], str02[12], str02[13], str02[14], str02[15], str02[16], str02[17], str02[18], str02[19], str02[20], str02[21], str02[22], str02[23], str02[24], str02[25], str02[26], str02[27], str02[28], str02[29], str02[30], str02[31], str02[32], str02[33], str02[34], str02[35], CompanyInfo[4], persona);
                                        PublicPerson.add(person);
                                    }
                                }
                            }
                            // A new adapter is created only after all records are parsed. A parse
                            // exception skips it, and the list stays visible but empty.
                            mbaseAdapter = new Myadapter_mainlist(manage_03_11_00.this, PublicPerson);
                            manage_03_11_00_ListView.setAdapter(mbaseAdapter);
                            // PageNo becomes 2 here, which is what the scroll check compares
                            // against. With 10 rows, 10 / 10 = 1 equals 2 - 1, so reaching the
                            // bottom requests page 2.
                            PageNo += 1;
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    manage_03_11_00_nothing.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                if (thisSearch != SearchId) return;
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                // After a failure the "nothing" view appears only when no orders are held, so rows
                // already shown stay visible.
                if (PublicPerson.isEmpty()) manage_03_11_00_nothing.setVisibility(View.VISIBLE);
                menu.MessageTxt("请求失败" + (String) content, "系统提示");
            }
        });
    }
    //endregion

    //region https请求 Get翻页首页资料
    private void Get_main_listPage(int PageNo, String[] CompanyInfo) {
        // The PageNo parameter hides the field of the same name, so the callbacks below must write
        // this.PageNo through the outer-class reference.
        final int thisSearch = SearchId;
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        String DataType = "t07_04_06";//手机APP获取采购单资料
        parameters.append("DataType=").append(DataType)
                .append("&DateStart=").append(manage_03_11_00_startdate.getText().toString())
                .append("&DateEnd=").append(manage_03_11_00_enddate.getText().toString())
                .append("&KeyWord=").append(manage_03_11_00_KeyWord.getText().toString())
                .append("&State=").append(State).append("&UserId=").append(UserInfo[0]).append("&PageNo=").append(PageNo)
                .append("&CompanyName=").append(CompanyInfo[3]).append("&CompanyId=").append(CompanyInfo[2]);
        client.GetInfo(CompanyInfo[4] + "dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                // Pageboo is cleared before the stale check, so an ignored reply still lets the
                // next bottom scroll request a page.
                Pageboo = false;
                if (thisSearch != SearchId) return;
                if (!str00.equals("无数据") && !str00.equals("请求失败")) {
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length > 0) {
                        try {
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String[] str02 = str01[i0].split("\\|");
                                if (str02.length == 37 && !str02[36].equals("无数据")) {
                                    String[] str03 = str02[36].split("\\[");
                                    if (str03.length > 0) {
                                        List<Machine_03_11_detail> persona = new ArrayList<Machine_03_11_detail>();
                                        boolean t03006 = false;
                                        for (int i1 = 0; i1 < str03.length; i1++) {
                                            // On later pages "null" fields are not replaced with
                                            // "", so detail and header values can hold the text
                                            // "null" here.
                                            String[] str04 = str03[i1].split("\\]", -1);
                                            Machine_03_11_detail personb = new Machine_03_11_detail(str04[0], str04[1], str04[2], str04[3], str04[4], str04[5], str04[6], str04[7], str04[8], str04[9], str04[10], str04[11], str04[12], str04[13], str04[14], str04[15], str04[16], str04[17], str04[18], str04[19], str04[20], str04[21], str04[22], str04[23], str04[24], str04[25], str04[26], str04[27], str04[28], str04[29], str04[30], str04[31], str04[32], str04[33], str04[34], str04[35], str04[36], str04[37]);
                                            persona.add(personb);
                                            // Boolean.parseBoolean is true only for "true",
                                            // ignoring case. One such detail field 30 is enough to
                                            // set the flag for the whole order.
                                            if (t03006 == false && Boolean.parseBoolean(str04[30])) {
                                                t03006 = true;
                                            }
                                        }
                                        // With the flag set, an order whose status is "待审核" is
                                        // shown as "待要货" when permission[138] is 0. For example, a
                                        // "待审核" order whose first detail has "true" at field 30 is
                                        // listed as "待要货" for such a user.
                                        if (t03006 == true && str02[2].equals("待审核") && permission[138] == 0) {
                                            str02[2] = "待要货";
                                        }
                                        Machine_03_11_list person = new Machine_03_11_list(str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6], str02[7], str02[8], str02[9], str02[10], str02[11], str02[12], str02[13], str02[14], str02[15], str02[16], str02[17], str02[18], str02[19], str02[20], str02[21], str02[22], str02[23], str02[24], str02[25], str02[26], str02[27], str02[28], str02[29], str02[30], str02[31], str02[32], str02[33], str02[34], str02[35], CompanyInfo[4], persona);
                                        PublicPerson.add(person);
                                    }
                                }
                            }
                            // Appending in place and notifying the adapter keeps the scroll
                            // position, which a new adapter would reset.
                            mbaseAdapter.notifyDataSetChanged();
                            // The next scroll check then expects one more full page. With 20 rows
                            // and PageNo 3, 20 / 10 = 2 equals 3 - 1, so page 3 is requested.
                            manage_03_11_00.this.PageNo += 1;
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    // An empty or failed page reply resets PageNo to 1. With 20 rows loaded, 20 /
                    // 10 = 2 never equals 0, so scrolling stops requesting pages until a new
                    // search sets PageNo again.
                    manage_03_11_00.this.PageNo = 1;
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A failure clears Pageboo so that the next bottom scroll retries the same page.
                Pageboo = false;
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }
    //endregion

    private void Get_Company_listPage(int PageNo) {
        // Paging does not start a new generation. It fetches the company list again and asks each
        // company for the requested page, checking the generation that was current when it began.
        final int thisSearch = SearchId;
        manage_03_11_00_nothing_Bar.setVisibility(View.VISIBLE);
        manage_03_11_00_nothing.setVisibility(View.INVISIBLE);
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        String DataType = "t08_04_03";
        parameters.append("DataType=").append(DataType).append("&KeyWord=").append(manage_03_11_00_KeyWord.getText().toString()).append("&UserId=").append(UserInfo[0]);
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                // A stale reply must still clear Pageboo here, because no Get_main_listPage call
                // follows to clear it.
                if (thisSearch != SearchId) {
                    Pageboo = false;
                    return;
                }
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_11_00_nothing.setVisibility(View.INVISIBLE);
                if (!str00.equals("无数据") && !str00.equals("请求失败")) {
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length > 0) {
                        for (int i0 = 0; i0 < str01.length; i0++) {
                            String[] CompanyInfo = str01[i0].split("\\|");
                            if (CompanyInfo.length == 5) {
                                // Each five-field company record asks its server for the same page
                                // number, and every reply appends to the shared list.
                                Get_main_listPage(PageNo, CompanyInfo);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                Pageboo = false;
                if (thisSearch != SearchId) return;
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    //region 与界面绑定加载显示
    public View CreateControl00(LayoutInflater inflater, final int position, View View00, ViewGroup parent) {
        // The order for this position and its detail list are final because the click listeners
        // and the thumbnail thread below read them later.
        final Machine_03_11_list person02 = PublicPerson.get(position);//取出集合
        final List<Machine_03_11_detail> Detail = person02.getDetail();//取出下层集合
        final ViewHolder holder;
        // A new row inflates the layout once and caches its views in a ViewHolder tag. A recycled
        // row reuses the cached views and only resets their content.
        if (View00 == null) {
            holder = new ViewHolder();
            View00 = inflater.inflate(R.layout.manage_03_11_00_mode, parent, false);
            holder.manage_03_11_00_mode_23 = (TextView) View00.findViewById(R.id.manage_03_11_00_mode_23);//总数
            holder.manage_03_11_00_mode_24 = (TextView) View00.findViewById(R.id.manage_03_11_00_mode_24);//未付金额
            holder.manage_03_11_00_mode_detail = (LinearLayout) View00.findViewById(R.id.manage_03_11_00_mode_detail);//订单明细
            holder.manage_03_11_00_mode_36 = (CheckBox) View00.findViewById(R.id.manage_03_11_00_mode_36);//选框
            holder.manage_03_11_00_mode_02 = (TextView) View00.findViewById(R.id.manage_03_11_00_mode_02);//订单状态
            holder.manage_03_11_00_mode_03 = (TextView) View00.findViewById(R.id.manage_03_11_00_mode_03);//新单旧单
            holder.manage_03_11_00_mode_32 = (TextView) View00.findViewById(R.id.manage_03_11_00_mode_32);//商家名称
            holder.manage_03_11_00_mode_00 = (TextView) View00.findViewById(R.id.manage_03_11_00_mode_00);//采购单号
            holder.manage_03_11_00_mode_01 = (TextView) View00.findViewById(R.id.manage_03_11_00_mode_01);//采购单时间
            View00.setTag(holder);//传给界面
        } else {
            holder = (ViewHolder) View00.getTag();
        }
        holder.manage_03_11_00_mode_23.setTextSize(Interface_Font_Size);
        holder.manage_03_11_00_mode_24.setTextSize(Interface_Font_Size);
        holder.manage_03_11_00_mode_02.setTextSize(Interface_Font_Size);
        holder.manage_03_11_00_mode_03.setTextSize(Interface_Font_Size);
        holder.manage_03_11_00_mode_32.setTextSize(Interface_Font_Size);
        holder.manage_03_11_00_mode_00.setTextSize(Interface_Font_Size);
        holder.manage_03_11_00_mode_01.setTextSize(Interface_Font_Size);
        // Height rule for the detail area: 80dp when expanded with no details, 0 when collapsed,
        // and 90dp per detail otherwise, set inside the loop.
        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
        modeparams.width = ViewGroup.LayoutParams.MATCH_PARENT;//定义宽
        if (IsRetract == false) {
            modeparams.height = FlieSever.dip2px(this, 80);//定义高
        } else {
            modeparams.height = FlieSever.dip2px(this, 0);//定义高
        }
        holder.manage_03_11_00_mode_detail.setOrientation(LinearLayout.VERTICAL);
        // Recycled rows still hold the detail views of the order they showed before, so the
        // container is emptied before new detail rows are added.
        holder.manage_03_11_00_mode_detail.removeAllViews();//移除单据里面的单据内容
        double Count00 = 0.00;//数量采购
        double Count01 = 0.00;//金额采购
        for (int i1 = 0; i1 < Detail.size(); i1++) {
            // Count00 adds the three quantities T08006 to T08008. Count01 multiplies each quantity
            // by its price, T08003 to T08005. For example, 2 at 10 plus 1 at 5 gives 3 pieces and
            // 25. An empty or "null" field (a price of a unit the spec has none for) counts as 0;
            // any other value that is not a number throws.
            Count00 = Count00 + FlieSever.GetAmount(Detail.get(i1).getT08006().toString()) + FlieSever.GetAmount(Detail.get(i1).getT08007().toString()) + FlieSever.GetAmount(Detail.get(i1).getT08008().toString());
            Count01 = Count01 + FlieSever.GetAmount(Detail.get(i1).getT08006().toString()) * FlieSever.GetAmount(Detail.get(i1).getT08003().toString()) + FlieSever.GetAmount(Detail.get(i1).getT08007().toString()) * FlieSever.GetAmount(Detail.get(i1).getT08004().toString()) + FlieSever.GetAmount(Detail.get(i1).getT08008().toString()) * FlieSever.GetAmount(Detail.get(i1).getT08005().toString());
            if (IsRetract == false) {
                LinearLayout ly = new LinearLayout(this);//详细单据
                LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
                paramsly.width = ViewGroup.LayoutParams.MATCH_PARENT;//定义宽
                paramsly.height = FlieSever.dip2px(this, 80);//定义高
                ly.setOrientation(LinearLayout.HORIZONTAL);//定义水平线性布局
                ly.setLayoutParams(paramsly);
                ly.setBackgroundColor(Color.rgb(255, 255, 255));
                holder.manage_03_11_00_mode_detail.addView(ly);
                // The index is copied into a final variable so the click listener and the image
                // handler refer to this detail even after the loop moves on.
                final int j0 = i1;
                String str01 = Detail.get(i1).getT02000().toString();
                final LinearLayout ly00 = new LinearLayout(this);
                LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);//定义一个参数
                params00.height = FlieSever.dip2px(this, 80);//定义高度
                params00.width = FlieSever.dip2px(this, 80);//定义宽度
                ly00.setLayoutParams(params00);
                ly00.setBackgroundColor(Color.rgb(255, 255, 255));
                // Tapping a thumbnail opens ShowImg for this product, but only when the detail's
                // T02002 is non-empty. The same test decides whether a thumbnail is downloaded.
                ly00.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Detail.get(j0).getT02002().toString().equals("")) {
                            Intent Intent00 = new Intent(manage_03_11_00.this, ShowImg.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            Intent00.putExtra("permission", permission);
                            Intent00.putExtra("ServiceWeb", person02.getServiceWeb().toString());
                            Intent00.putExtra("CompanyId", person02.getT07031().toString());
                            Intent00.putExtra("ProductId", str01);
                            startActivity(Intent00);
                        }
                    }
                });
                ly.addView(ly00);
                final ImageView ly00_00 = new ImageView(this);
                ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
                params00_00.height = FlieSever.dip2px(this, 80);//定义高度
                params00_00.width = FlieSever.dip2px(this, 80);//定义宽度
                ly00_00.setLayoutParams(params00_00);
                ly00_00.setBackgroundResource(R.drawable.wms_14_00);
                ly00.addView(ly00_00);
                // Thumbnail file name: the product id T02000 followed by "_0.jpg", for example
                // "P1_0.jpg" for id "P1".
                final String str00 = Detail.get(i1).getT02000().toString() + "_0.jpg";
                // The handler is created on the main thread, so handleMessage runs there. That
                // lets the worker thread hand back a bitmap that is set on the ImageView safely.
                // The bitmap is also stored on the detail object as a cache.
                final Handler mHandler = new Handler() {
                    public void handleMessage(android.os.Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 1:
                                ly00_00.setImageBitmap((Bitmap) msg.obj);
                                Detail.get(j0).setImg((Bitmap) msg.obj);
                                break;
                            default:
                                break;
                        }
                    }
                };
                // A cached bitmap is reused directly. Only details without one start a download
                // thread.
                if (PreviewBitmapCode == 1) {
                    if (!Detail.get(j0).getT02002().toString().equals("")) {
                        if (Detail.get(j0).getImg() == null) {
                            new Thread() {
                                @Override
                                public void run() {
                                    HttpURLConnection conn = null;
                                    try {
                                        // The thumbnail address is the order's company server
                                        // address plus "filedsm/thumbnail/" and the trimmed file
                                        // name.
                                        String path = person02.getServiceWeb().toString() + "filedsm/thumbnail/" + str00.trim();
                                        URL url = new URL(path);
                                        conn = (HttpURLConnection) url.openConnection();
                                        conn.setRequestMethod("GET");
                                        conn.setConnectTimeout(5000);
                                        conn.setReadTimeout(5000);
                                        conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                        int code = conn.getResponseCode();
                                        // Only an HTTP 200 reply is decoded. Other codes, timeouts
                                        // after 5 seconds and exceptions all leave the placeholder
                                        // drawable, and the connection is always closed in
                                        // finally.
                                        if (code == HttpURLConnection.HTTP_OK) {
                                            InputStream is = conn.getInputStream();
                                            Bitmap bitmap00;
                                            try {
                                                bitmap00 = BitmapFactory.decodeStream(is);
                                            } finally {
                                                is.close();
                                            }
                                            android.os.Message msg = new android.os.Message();
                                            msg.what = 1;
                                            msg.obj = bitmap00;
                                            mHandler.sendMessage(msg);
                                        }

                                    } catch (Exception ex) {
                                    } finally {
                                        if (conn != null) {
                                            conn.disconnect();
                                        }
                                    }
                                }
                            }.start();
                        } else {
                            ly00_00.setImageBitmap(Detail.get(j0).getImg());
                        }
                    }
                }
                LinearLayout ly00_01 = new LinearLayout(this);
                LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);//定义一个参数
                params00_01.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params00_01.width = FlieSever.dip2px(this, 20);
                ly00_01.setLayoutParams(params00_01);
                ly.addView(ly00_01);
                LinearLayout ly01 = new LinearLayout(this);
                ly01.setOrientation(LinearLayout.VERTICAL);//定义垂直线性布局
                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
                params01.height = ViewGroup.LayoutParams.MATCH_PARENT;//定义高
                params01.width = FlieSever.dip2px(this, 0);//定义宽
                params01.weight = 1;
                ly01.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01.setLayoutParams(params01);
                ly.addView(ly01);
                LinearLayout ly01_00 = new LinearLayout(this);
                ly01_00.setOrientation(LinearLayout.HORIZONTAL);//定义水平平线性布局
                LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00.height = FlieSever.dip2px(this, 0);//定义高
                params01_00.width = ViewGroup.LayoutParams.MATCH_PARENT;//定义宽
                params01_00.weight = 1;
                ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_00.setLayoutParams(params01_00);
                ly01.addView(ly01_00);
                String Str03 = Detail.get(i1).getT02001().toString();
                // Product codes longer than 15 characters are cut to their first 15 characters
                // plus "...". A 20-character code shows as 18 characters.
                if (Detail.get(i1).getT02001().toString().length() > 15) {
                    Str03 = Detail.get(i1).getT02001().toString().substring(0, 15) + "...";
                }
                TextView ly01_00_00 = new TextView(this);//款式编号
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly01_00_00.setText(Str03);
                ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
                ly01_00_00.setTextSize(Detail_Font_Size);
                ly01_00_00.setLayoutParams(params01_00_00);
                ly01_00.addView(ly01_00_00);
                LinearLayout ly01_01 = new LinearLayout(this);
                LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);//定义一个参数
                params01_01.height = FlieSever.dip2px(this, 20);//定义高度
                params01_01.width = ViewGroup.LayoutParams.MATCH_PARENT;//定义宽度
                ly01_01.setLayoutParams(params01_01);
                ly01.addView(ly01_01);
                String T32001 = Detail.get(i1).getT32001().toString();
                // A T08017 of "null", empty or "全部" shows "请选择库存" instead of T32001.
                if (Detail.get(i1).getT08017().toString().equals("null") || Detail.get(i1).getT08017().toString().equals("") || Detail.get(i1).getT08017().toString().equals("全部")) {
                    T32001 = "请选择库存";
                }
                TextView ly01_01_00 = new TextView(this);
                LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
                params01_01_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_01_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_01_00.setText(T32001);
                ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
                ly01_01_00.setTextSize(Detail_Font_Size);
                ly01_01_00.setLayoutParams(params01_01_00);
                ly01_01.addView(ly01_01_00);
                // Details marked "赠送" get an extra green tag next to the stock name.
                if (Detail.get(i1).getT08016().toString().equals("赠送")) {
                    TextView ly01_01_02 = new TextView(this);
                    LinearLayout.LayoutParams params01_01_02 = new LinearLayout.LayoutParams(0, 0);
                    params01_01_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params01_01_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly01_01_02.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01_01_02.setText(" 赠送 ");
                    ly01_01_02.setTextColor(Color.rgb(255, 255, 255));
                    ly01_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
                    ly01_01_02.setTextSize(Detail_Font_Size);
                    ly01_01_02.setLayoutParams(params01_01_02);
                    ly01_01.addView(ly01_01_02);
                }
                LinearLayout ly01_02 = new LinearLayout(this);
                LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
                params01_02.height = FlieSever.dip2px(this, 20);//定义高度
                params01_02.width = ViewGroup.LayoutParams.MATCH_PARENT;//定义宽度
                params01_02.gravity = 5;
                ly01_02.setLayoutParams(params01_02);
                ly01.addView(ly01_02);
                String T08010 = Detail.get(i1).getT08010().toString() + "生产";
                if (Detail.get(i1).getT08010().toString().equals("null") || Detail.get(i1).getT08010().toString().equals("全部")) {
                    T08010 = "";
                }
                TextView ly01_02_00 = new TextView(this);
                LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
                params01_02_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_02_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_02_00.setText(T08010);
                ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
                ly01_02_00.setTextSize(Detail_Font_Size);
                ly01_02_00.setLayoutParams(params01_02_00);
                ly01_02.addView(ly01_02_00);
                LinearLayout ly02 = new LinearLayout(this);
                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);//定义一个参数
                params02.height = ViewGroup.LayoutParams.MATCH_PARENT;//定义高度
                params02.width = FlieSever.dip2px(this, 80);//定义宽度
                ly02.setBackgroundColor(Color.rgb(255, 255, 255));
                ly02.setOrientation(LinearLayout.VERTICAL);//定义垂直线性布局
                ly02.setLayoutParams(params02);
                ly.addView(ly02);
                LinearLayout ly02_00 = new LinearLayout(this);
                ly02_00.setOrientation(LinearLayout.VERTICAL);//定义垂直线性布局
                LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
                params02_00.height = ViewGroup.LayoutParams.MATCH_PARENT;//定义高
                params02_00.width = ViewGroup.LayoutParams.MATCH_PARENT;//定义宽
                ly02_00.setLayoutParams(params02_00);
                ly02.addView(ly02_00);
                // Each of the three unit lines appears only when its quantity is not "0" and its
                // unit name is non-empty, shown as "￥" price, " x ", quantity and unit. For
                // example, price 10, quantity 2 and unit 件 gives "￥10 x 2件".
                if (Detail.get(i1).getT08006().toString().equals("0") == false && Detail.get(i1).getT13001_0().toString().equals("") == false) {
                    TextView ly02_00_00 = new TextView(this);
                    LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params02_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly02_00_00.setText("￥" + Detail.get(i1).getT08003().toString() + " x " + Detail.get(i1).getT08006().toString() + Detail.get(i1).getT13001_0().toString());
                    ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_00.setTextSize(Detail_Font_Size);
                    ly02_00_00.setLayoutParams(params02_00_00);
                    ly02_00.addView(ly02_00_00);
                }
                if (Detail.get(i1).getT08007().toString().equals("0") == false && Detail.get(i1).getT13001_1().toString().equals("") == false) {
                    TextView ly02_00_01 = new TextView(this);
                    LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_01.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params02_00_01.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly02_00_01.setText("￥" + Detail.get(i1).getT08004().toString() + " x " + Detail.get(i1).getT08007().toString() + Detail.get(i1).getT13001_1().toString());
                    ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_01.setTextSize(Detail_Font_Size);
                    ly02_00_01.setLayoutParams(params02_00_01);
                    ly02_00.addView(ly02_00_01);
                }
                if (Detail.get(i1).getT08008().toString().equals("0") == false && Detail.get(i1).getT13001_2().toString().equals("") == false) {
                    TextView ly02_00_02 = new TextView(this);
                    LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params02_00_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly02_00_02.setText("￥" + Detail.get(i1).getT08005().toString() + " x " + Detail.get(i1).getT08008().toString() + Detail.get(i1).getT13001_2().toString());
                    ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_02.setTextSize(Detail_Font_Size);
                    ly02_00_02.setLayoutParams(params02_00_02);
                    ly02_00.addView(ly02_00_02);
                }
                LinearLayout ly02_02 = new LinearLayout(this);
                ly02_02.setOrientation(LinearLayout.HORIZONTAL);//定义水平线性布局
                LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
                params02_02.height = FlieSever.dip2px(this, 20);//定义高
                params02_02.width = ViewGroup.LayoutParams.MATCH_PARENT;//定义宽
                ly02_02.setLayoutParams(params02_02);
                ly02.addView(ly02_02);
                LinearLayout tv00 = new LinearLayout(this);
                LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
                paramstv00.width = ViewGroup.LayoutParams.MATCH_PARENT;//定义宽
                paramstv00.height = FlieSever.dip2px(this, 10);//定义高
                tv00.setLayoutParams(paramstv00);
                tv00.setBackgroundColor(Color.rgb(255, 255, 255));
                holder.manage_03_11_00_mode_detail.addView(tv00);
                // Overwritten on every pass, so the final height is 90dp times the number of
                // details. Three details give 270dp, which fits three 80dp rows plus their 10dp
                // spacers.
                modeparams.height = FlieSever.dip2px(this, (i1 + 1) * 90);//定义高度
            }
        }
        // The height is applied after the loop, so the collapsed and empty cases keep their preset
        // 0dp or 80dp.
        holder.manage_03_11_00_mode_detail.setLayoutParams(modeparams);//定义高
        holder.manage_03_11_00_mode_00.setText(person02.getT07000().toString());//采购单号
        holder.manage_03_11_00_mode_01.setText(person02.getT07001().toString());//下单时间
        holder.manage_03_11_00_mode_02.setText(" " + person02.getT07002().toString() + " ");//订单状态
        // A non-empty T07003 is shown in parentheses with width limits lifted. An empty one sets
        // width 0, which fixes both minimum and maximum width, so the lifted limits are needed
        // when a recycled row shows text again.
        if (!person02.getT07003().toString().equals("")) {
            holder.manage_03_11_00_mode_03.setText("(" + person02.getT07003().toString() + ")");//新单旧单
            holder.manage_03_11_00_mode_03.setMinWidth(0);
            holder.manage_03_11_00_mode_03.setMaxWidth(Integer.MAX_VALUE);
        } else {
            holder.manage_03_11_00_mode_03.setText("");//新单旧单
            holder.manage_03_11_00_mode_03.setWidth(0);
        }
        holder.manage_03_11_00_mode_23.setText("共" + FlieSever.GetSplitDouble(Count00) + "件");//总数
        // Unpaid amount is the order total from the detail loop minus the paid amount T07026. A
        // total of 25 with 10 paid shows "未付￥" followed by 15 formatted. T07026 must parse as a
        // double, or this throws.
        holder.manage_03_11_00_mode_24.setText("未付￥" + FlieSever.GetSplitDouble(Count01 - (Double.parseDouble(person02.getT07026().toString()))));//未付金额
        holder.manage_03_11_00_mode_32.setText(person02.getT01001().toString());//采购商
        holder.manage_03_11_00_mode_36.setChecked(person02.isSelected());
        // Status names map to four background drawables. A status that matches none of these
        // branches keeps whatever background the reused view already had.
        if (person02.getT07002().toString().equals("创建") || person02.getT07002().toString().equals("暂存")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
        } else if (person02.getT07002().toString().equals("审核中")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT07002().toString().equals("重新审核")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT07002().toString().equals("已审核")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        } else if (person02.getT07002().toString().equals("待要货")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT07002().toString().equals("待发货")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        } else if (person02.getT07002().toString().equals("已发货")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        } else if (person02.getT07002().toString().equals("已签收")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        } else if (person02.getT07002().toString().equals("待售后")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        } else if (person02.getT07002().toString().equals("完结")) {
            holder.manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }
        // Tapping a row opens the editor for that order with its id, company id, name and server
        // address. Request code 5 lets onActivityResult reload after a change.
        View00.setOnClickListener(new View.OnClickListener() {//订单选择
            @Override
            public void onClick(View v) {
                Intent Intent00;
                Intent00 = new Intent(manage_03_11_00.this, manage_03_11_01.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                Intent00.putExtra("MaterialId", person02.getT07000().toString().trim());
                Intent00.putExtra("CompanyId", person02.getT07031().toString().trim());
                Intent00.putExtra("CompanyName", person02.getT01001().toString().trim());
                Intent00.putExtra("ServiceWeb", person02.getServiceWeb().toString().trim());
                startActivityForResult(Intent00, 5);
            }
        });
        return View00;
    }

    //endregion
    //region 内部
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        /**
         * The inflater comes from the context passed in. Item data is read straight from the outer
         * PublicPerson list.
         */
        private LayoutInflater inflater;

        //构造函数
        public Myadapter_mainlist(Context context, List<Machine_03_11_list> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reading the size live means appended pages show after notifyDataSetChanged without
            // rebuilding the adapter.
            return PublicPerson.size();//大小
        }

        @Override
        public Object getItem(int position) {
            return PublicPerson.get(position);//位置
        }

        @Override
        public long getItemId(int position) {
            return position;//列表响应位置
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row building is delegated to the activity, which holds the font sizes, IsRetract and
            // the listeners the rows need.
            return CreateControl00(inflater, position, convertView, parent);//创建布局
        }
    }

    //endregion
    //region 底层
    private class ViewHolder {

        /**
         * Holds the views looked up once per inflated row, so recycled rows skip findViewById.
         */
        TextView manage_03_11_00_mode_23;
        TextView manage_03_11_00_mode_24;
        LinearLayout manage_03_11_00_mode_detail;
        CheckBox manage_03_11_00_mode_36;
        TextView manage_03_11_00_mode_02;//订单状态
        TextView manage_03_11_00_mode_03;//新单旧单
        TextView manage_03_11_00_mode_32;
        TextView manage_03_11_00_mode_00;
        TextView manage_03_11_00_mode_01;
    }
    //endregion

    //region 时间控制加载显示
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            // DatePicker months are zero-based, hence month + 1. The parse and format round trip
            // adds zero padding, so year Y, month index 2, day 5 becomes "Y-3-5" and then
            // "Y-03-05".
            String desc = String.format("%d-%d-%d", year, month + 1, day);//格式化日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Here Date is the type. In the test below, Date is the String field naming the target
            // text view.
            Date date = sdf.parse(desc);
            String str = sdf.format(date);
            if (Date.equals("DateStrat")) {
                manage_03_11_00_startdate.setText(str);
            } else {
                manage_03_11_00_enddate.setText(str);
            }
        } catch (ParseException e) {

        }
    }
    //endregion

    //region 加载点击更新界面
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // Back-press results can carry no Intent, so data is checked for null before reading the
        // "Change" flag. The list reloads only when it is true.
        if (data != null) {
            if (data.getBooleanExtra("Change", false)) {
                Get_Company_list();
            }
        }
    }
    //endregion
}
