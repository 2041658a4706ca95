/*
 * Shows a scrollable, filterable list of documents of the fixed type "报损单", fetched from the
 * server page by page, with tutorial support. onCreate builds either the plain layout or a
 * tutorial wrapper around it. initialization then wires the views, restores the saved collapse
 * flag and status filter, and calls Get_main_list for page 1. Scrolling to the exact bottom calls
 * Get_main_listPage, which appends to the shared PublicPerson list that Myadapter_mainlist renders
 * through CreateControl00. ListVersion ties each response to the query that sent it, and PageNo
 * and Pageboo decide when another page may be requested.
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

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_02_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_02_list;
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
 * The activity is its own click listener for the bottom menu, date fields, status toggles and
 * search button, and its own date callback for both date pickers; onDateSet tells the two pickers
 * apart through DateType.
 */
public class manage_03_07_00 extends ActionBarActivity implements View.OnClickListener , DatePickerDialog.OnDateSetListener{

    EditText manage_03_07_00_KeyWord;
    ListView manage_03_07_00_07,manage_03_07_00_ListView;
    ScrollView manage_03_07_00_ScreenMainScroll;
    LinearLayout manage_03_07_00_nothing,manage_03_07_00_Screen,manage_03_07_00_ScreenMain,manage_03_07_00_Retract,manage_03_07_00_Retract_img
            ,manage_03_07_00_state_create_selected,manage_03_07_00_state_examine_selected
            ,manage_03_07_00_state_audited_selected,manage_03_07_00_state_reaudit_selected,manage_03_07_00_Add;
    TextView manage_03_07_00_Retract_txt,manage_03_07_00_temp_00,manage_03_07_00_temp_01,manage_03_07_00_temp_02,manage_03_07_00_temp_03,manage_03_07_00_startdate,manage_03_07_00_enddate
            ,manage_03_07_00_state_create,manage_03_07_00_state_examine,manage_03_07_00_state_audited,manage_03_07_00_state_reaudit;
    Button manage_03_07_00_ScreenClose,manage_03_07_00_Search;
    ProgressBar manage_03_07_00_nothing_Bar;

    /**
     * Parsed records for the current query. Both loaders fill it and the adapter reads it
     * directly, so it must only be changed on the main thread before the adapter is told to
     * refresh.
     */
    List<Machine_03_02_list> PublicPerson = new ArrayList<Machine_03_02_list>() ;
    BaseAdapter mbaseAdapter;
    /**
     * PreviewBitmapCode is read from FlieSever in initialization, and only the value 1 turns on
     * thumbnail downloads in CreateControl00.
     */
    int PreviewBitmapCode = 1,PageCount = 5;
    float Interface_Font_Size = 12,Detail_Font_Size = 12;
    String[] SystemInfo,UserInfo;
    Intent Intent00;
    /**
     * State holds the selected status names joined by "|", or the literal text "null" when none is
     * selected, and is sent as-is in the State parameter. DateType is set just before a date
     * picker opens so onDateSet knows which TextView to fill.
     */
    String State = "null",DateType = "StratDate";
    menu menu;
    /**
     * Permission flags passed in by the launching screen; index 104 equal to 1 makes both loaders
     * send an empty UserId instead of the user's own id.
     */
    int[] permission;

    // region 区  新手引导
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include,teachingmode_Next;
    TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;

    /**
     * Taken from the launching intent; any value other than Machine_Teach_ID.Normal switches
     * onCreate to the tutorial layout and is forwarded to the detail screen.
     */
    int TeachingModeId;
    // endregion 区  新手引导

    String thisclass = "管理";
    /**
     * Next page number for Get_main_listPage. A value of 1 blocks scroll paging, which happens
     * before the first page loads successfully and after a page comes back empty.
     */
    int PageNo = 0;

    /**
     * True while a page request is in flight, so repeated bottom-of-list scroll events do not send
     * the same page more than once.
     */
    boolean Pageboo = false;
    /**
     * Bumped by every fresh load. A callback that captured an older value returns early, so a slow
     * reply from an earlier query cannot overwrite or extend the current list.
     */
    int ListVersion = 0;
    /**
     * True while the list is idle, false during a touch scroll or a fling; set in the scroll
     * listener.
     */
    boolean Pageimg = true;
    /**
     * When true, rows are shown collapsed without detail lines. The flag is persisted under
     * "Retract_030700" and also sent to the server as IsRetract.
     */
    boolean IsRetract = false;

    // 计时用
    long ElapsedTime = 0;
    /**
     * Read from a boolean resource; when true the first-page callback pops up the request time in
     * milliseconds measured from ElapsedTime.
     */
    boolean BetaVersion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UserInfo, SystemInfo and permission must all be present in the intent, because later
        // code indexes them directly (UserInfo[0], UserInfo[4], SystemInfo[1], permission[104]).
        Intent00 = getIntent();
        UserInfo    = Intent00.getStringArrayExtra("UserInfo");//获取数组
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        // menu receives the same three arrays so its navigation can pass them on to the other
        // top-level screens.
        menu = new menu(this,SystemInfo,UserInfo,permission);

        TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);

        // In tutorial mode the normal screen is inflated inside the tutorial frame, so every
        // findViewById below still finds its views, because the lookup searches the whole window
        // hierarchy.
        if (TeachingModeId != Machine_Teach_ID.Normal){
            setContentView(R.layout.teachingmode);

            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

            // The "next" button is the only entry to Steps_manage, so tutorial steps advance only
            // on user taps.
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });

            // Clearing the include container first makes sure it holds exactly one copy of this
            // screen's layout.
            teachingmode_include.removeAllViews();

            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_07_00,teachingmode_include,false));


            // machine_teach is created only in tutorial mode, and the Steps_* methods that use it
            // are reachable only from the tutorial's next button.
            machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }

        else {

            setContentView(R.layout.manage_03_07_00);
            // In normal mode the fourth bottom menu icon gets its highlighted drawable to mark
            // this section as current.
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

        // The four bottom menu items exist in both layouts and all route through onClick to
        // menu.onClick_toALL.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

        // initialization has to run after setContentView, since it looks up every view by id and
        // starts the first load.
        initialization();
    }

    public void initialization() {

        // Settings are read before any view is touched, because font sizes, the collapse flag and
        // the saved State drive the setup and the first request below.
        BetaVersion = getResources().getBoolean(R.bool.BetaVersion);

        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2);
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        IsRetract = FlieSever.GetRetract(this,"Retract_030700");
        // Restores the status filter saved under "State_030700"; ShowChoose later turns it back
        // into the four selection markers.
        State = FlieSever.GetState(this,"State_030700");
        manage_03_07_00_Search = (Button) findViewById(R.id.manage_03_07_00_Search);

        manage_03_07_00_Add = (LinearLayout) findViewById(R.id.manage_03_07_00_Add);
        // The add button opens manage_03_07_01 with no MaterialId and request code 5;
        // onActivityResult reloads the list if that screen reports a change.
        manage_03_07_00_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent Intent00 = new Intent(manage_03_07_00.this ,manage_03_07_01.class);
                Intent00.putExtra("UserInfo",UserInfo);
                Intent00.putExtra("SystemInfo",SystemInfo);
                Intent00.putExtra("permission",permission);
                Intent00.putExtra("TeachingModeId",TeachingModeId);
                startActivityForResult(Intent00,5);
            }
        });

        manage_03_07_00_KeyWord= (EditText) findViewById(R.id.manage_03_07_00_KeyWord);//控件id
        manage_03_07_00_Screen = (LinearLayout) findViewById(R.id.manage_03_07_00_Screen);


        manage_03_07_00_nothing = (LinearLayout) findViewById(R.id.manage_03_07_00_nothing);
        manage_03_07_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_07_00_nothing_Bar);
        manage_03_07_00_ListView = (ListView) findViewById(R.id.manage_03_07_00_ListView);

        manage_03_07_00_ScreenMainScroll = (ScrollView) findViewById(R.id.manage_03_07_00_ScreenMainScroll);
        manage_03_07_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_07_00_ScreenMain);


        manage_03_07_00_startdate = (TextView) findViewById(R.id.manage_03_07_00_startdate);
        manage_03_07_00_enddate = (TextView) findViewById(R.id.manage_03_07_00_enddate);

        manage_03_07_00_state_create = (TextView) findViewById(R.id.manage_03_07_00_state_create);
        manage_03_07_00_state_create_selected = (LinearLayout) findViewById(R.id.manage_03_07_00_state_create_selected);
        manage_03_07_00_state_examine = (TextView) findViewById(R.id.manage_03_07_00_state_examine);
        manage_03_07_00_state_examine_selected = (LinearLayout) findViewById(R.id.manage_03_07_00_state_examine_selected);
        manage_03_07_00_state_audited = (TextView) findViewById(R.id.manage_03_07_00_state_audited);
        manage_03_07_00_state_audited_selected = (LinearLayout) findViewById(R.id.manage_03_07_00_state_audited_selected);
        manage_03_07_00_state_reaudit = (TextView) findViewById(R.id.manage_03_07_00_state_reaudit);
        manage_03_07_00_state_reaudit_selected = (LinearLayout) findViewById(R.id.manage_03_07_00_state_reaudit_selected);

        manage_03_07_00_ScreenClose = (Button) findViewById(R.id.manage_03_07_00_ScreenClose);//控件id
        // Tapping the filter header flips the filter panel between VISIBLE and INVISIBLE;
        // INVISIBLE keeps its layout space, unlike GONE.
        manage_03_07_00_Screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manage_03_07_00_ScreenMainScroll.getVisibility() == View.INVISIBLE ){
                    manage_03_07_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                }else {
                    manage_03_07_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Closing the panel saves the current State immediately, so a status choice made without
        // searching is still restored next time.
        manage_03_07_00_ScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manage_03_07_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                FlieSever.SetState(manage_03_07_00.this,"State_030700",State);
            }
        });

        manage_03_07_00_Retract = (LinearLayout) findViewById(R.id.manage_03_07_00_Retract);
        manage_03_07_00_Retract_txt = (TextView) findViewById(R.id.manage_03_07_00_Retract_txt);
        manage_03_07_00_Retract_img = (LinearLayout) findViewById(R.id.manage_03_07_00_Retract_img);
        // Each tap flips IsRetract, swaps the label and arrow drawable, then reloads from page 1,
        // because the server request and the row layout both depend on the flag.
        manage_03_07_00_Retract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsRetract == false){
                    IsRetract = true;
                    manage_03_07_00_Retract_txt.setText("展开");
                    manage_03_07_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);


                }
                else {
                    IsRetract = false;

                    manage_03_07_00_Retract_txt.setText("收起");
                    manage_03_07_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
                }
                Get_main_list();
            }
        });
        // Sets the label and arrow to match the restored flag, the same pairs the click handler
        // uses.
        if (IsRetract == true){
            manage_03_07_00_Retract_txt.setText("展开");
            manage_03_07_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
        }else {
            manage_03_07_00_Retract_txt.setText("收起");
            manage_03_07_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
        }

        manage_03_07_00_temp_00 = (TextView) findViewById(R.id.manage_03_07_00_temp_00);
        manage_03_07_00_temp_01 = (TextView) findViewById(R.id.manage_03_07_00_temp_01);
        manage_03_07_00_temp_02 = (TextView) findViewById(R.id.manage_03_07_00_temp_02);
        manage_03_07_00_temp_03 = (TextView) findViewById(R.id.manage_03_07_00_temp_03);

        // All filter-area texts use the interface font size from FlieSever, while detail lines in
        // rows use Detail_Font_Size.
        manage_03_07_00_temp_00.setTextSize(Interface_Font_Size);
        manage_03_07_00_temp_01.setTextSize(Interface_Font_Size);
        manage_03_07_00_temp_02.setTextSize(Interface_Font_Size);
        manage_03_07_00_temp_03.setTextSize(Interface_Font_Size);

        manage_03_07_00_KeyWord.setTextSize(Interface_Font_Size);
        manage_03_07_00_Search.setTextSize(Interface_Font_Size);

        manage_03_07_00_Retract_txt.setTextSize(Interface_Font_Size);
        manage_03_07_00_startdate.setTextSize(Interface_Font_Size);
        manage_03_07_00_enddate.setTextSize(Interface_Font_Size);
        manage_03_07_00_state_create.setTextSize(Interface_Font_Size);
        manage_03_07_00_state_examine.setTextSize(Interface_Font_Size);
        manage_03_07_00_state_audited.setTextSize(Interface_Font_Size);
        manage_03_07_00_state_reaudit.setTextSize(Interface_Font_Size);
        manage_03_07_00_ScreenClose.setTextSize(Interface_Font_Size);

        // These views are handled in onOperation, reached through the activity-level onClick.
        findViewById(R.id.manage_03_07_00_startdate).setOnClickListener(this);
        findViewById(R.id.manage_03_07_00_enddate).setOnClickListener(this);
        findViewById(R.id.manage_03_07_00_state_create).setOnClickListener(this);
        findViewById(R.id.manage_03_07_00_state_examine).setOnClickListener(this);
        findViewById(R.id.manage_03_07_00_state_audited).setOnClickListener(this);
        findViewById(R.id.manage_03_07_00_state_reaudit).setOnClickListener(this);
        findViewById(R.id.manage_03_07_00_Search).setOnClickListener(this);


        manage_03_07_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int s) {

                // Only records the scroll phase in Pageimg: idle gives true, while touch scrolling
                // or flinging gives false.
                switch (s) {
                    //当不滚动时
                    case SCROLL_STATE_IDLE:
                        Pageimg = true;
                        break;
                    case SCROLL_STATE_FLING:
                        Pageimg = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        Pageimg = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int first_visible_row, int visible_row_count, int total_row_count) {
                if (first_visible_row == 0) {
                    View first_view = manage_03_07_00_ListView.getChildAt(0);
                    if (first_view != null) {
                        int top = first_view.getTop();
                    }
                }
                // Example: first visible 8, visible count 5 and total 13 satisfy this, meaning the
                // last adapter item is on screen.
                if (first_visible_row + visible_row_count == total_row_count) {
                    View last_view = manage_03_07_00_ListView.getChildAt(manage_03_07_00_ListView.getChildCount() - 1);

                    if (last_view != null) {
                        // Requiring an exact match with the list height means a partly visible
                        // last row does not trigger a page load.
                        if (last_view.getBottom() == manage_03_07_00_ListView.getHeight()){
                            // PageNo is 1 when no page has loaded successfully or the last page
                            // came back empty, and Pageboo is true while a request is pending;
                            // either one suppresses a new request.
                            if (PageNo != 1 && Pageboo == false){
                                Pageboo = true;
                                Get_main_listPage(PageNo);

                            }
                            //刚好滚动到底部
                        }
                    }

                }
            }
        });

        // ShowChoose must run before Get_main_list, because Get_main_list saves State again and
        // the markers need to show the restored value.
        ShowChoose();
        Get_main_list();
    }

    @Override
    public void onClick(View v) {
        // The menu ids have no case in onOperation, and the other ids have no case here, so each
        // click is handled by exactly one of the two switches.
        switch (v.getId()) {
            case R.id.ty_manage_menu00:
                menu.onClick_toALL(v,"推荐",thisclass);
                break;
            case R.id.ty_manage_menu02:
                menu.onClick_toALL(v,"概览",thisclass);
                break;
            case R.id.ty_manage_menu03:
                menu.onClick_toALL(v,"管理",thisclass);
                break;
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(v,"我的",thisclass);
                break;
            default:
                break;
        }
        // Called for every click so filter and search views work through the same listener as the
        // menu.
        onOperation(v);
    }

    /**
     * Search reloads from page 1, the date fields open a picker set to today, and each status view
     * flips its selection marker and then rebuilds State through onChoose.
     */
    public void onOperation(View v) {
        Calendar calendar = null;
        DatePickerDialog dialog = null;
        switch (v.getId()) {
            case R.id.manage_03_07_00_Search:
                Get_main_list();
                break;
            case R.id.manage_03_07_00_startdate:
                // android.icu Calendar months are 0-based, matching what DatePickerDialog expects.
                calendar = Calendar.getInstance();
                dialog = new DatePickerDialog(this,manage_03_07_00.this, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                dialog.show();
                // DateType is set right after show() returns, which is still before the user can
                // pick a date, so onDateSet sees the right target.
                DateType = "StratDate";
                break;
            case R.id.manage_03_07_00_enddate:
                calendar = Calendar.getInstance();
                dialog = new DatePickerDialog(this,manage_03_07_00.this, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                dialog.show();
                DateType = "EndDate";
                break;
            case R.id.manage_03_07_00_state_create:
                // The marker view's visibility is the real selection state; onChoose and
                // ShowChoose read and write these markers, not a separate flag.
                if (manage_03_07_00_state_create_selected.getVisibility() == View.INVISIBLE){
                    manage_03_07_00_state_create_selected.setVisibility(View.VISIBLE);
                }else {
                    manage_03_07_00_state_create_selected.setVisibility(View.INVISIBLE);
                }
                // Only State is updated here; the list does not reload until the user taps search
                // or changes the collapse flag.
                onChoose();
                break;
            case R.id.manage_03_07_00_state_examine:
                if (manage_03_07_00_state_examine_selected.getVisibility() == View.INVISIBLE){
                    manage_03_07_00_state_examine_selected.setVisibility(View.VISIBLE);
                }else {
                    manage_03_07_00_state_examine_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_07_00_state_audited:
                if (manage_03_07_00_state_audited_selected.getVisibility() == View.INVISIBLE){
                    manage_03_07_00_state_audited_selected.setVisibility(View.VISIBLE);
                }else {
                    manage_03_07_00_state_audited_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            case R.id.manage_03_07_00_state_reaudit:
                if (manage_03_07_00_state_reaudit_selected.getVisibility() == View.INVISIBLE){
                    manage_03_07_00_state_reaudit_selected.setVisibility(View.VISIBLE);
                }else {
                    manage_03_07_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
        }
    }

    /**
     * Rebuilds State from the four markers in a fixed order. Example: with the create and audited
     * markers shown, State becomes "创建|暂存|已审核"; with none shown it becomes "null".
     */
    public void onChoose() {
        // Starting from the empty string is what lets each branch decide whether it needs a
        // leading "|".
        State = "";
        if (manage_03_07_00_state_create_selected.getVisibility() == View.VISIBLE){
            if (State.equals("")){
                // The create marker covers two server statuses at once, so it adds two names.
                State = "创建|暂存";
            }else {
                State = State+"|创建|暂存";
            }
        }
        if (manage_03_07_00_state_examine_selected.getVisibility() == View.VISIBLE){
            if (State.equals("")){
                State = "审核中";
            }else {
                State = State+"|审核中";
            }
        }
        if (manage_03_07_00_state_audited_selected.getVisibility() == View.VISIBLE){
            if (State.equals("")){
                State = "已审核";
            }else {
                State = State+"|已审核";
            }
        }
        if (manage_03_07_00_state_reaudit_selected.getVisibility() == View.VISIBLE){
            if (State.equals("")){
                State = "重新审核";
            }else {
                State = State+"|重新审核";
            }
        }
        // The literal text "null" stands for no status filter, and ShowChoose maps it back to all
        // markers hidden, since it contains none of the names.
        if (State.equals("")){
            State = "null";
        }
    }

    /**
     * Reverses onChoose by substring tests. "审核中", "已审核" and "重新审核" do not contain one another, so
     * each test matches only its own status.
     */
    public void ShowChoose(){

        // Either of the two create-group names is enough to show the create marker.
        if (State.contains("创建")||State.contains("暂存")){
            manage_03_07_00_state_create_selected.setVisibility(View.VISIBLE);
        }else {
            manage_03_07_00_state_create_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("审核中")){
            manage_03_07_00_state_examine_selected.setVisibility(View.VISIBLE);
        }else {
            manage_03_07_00_state_examine_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("已审核")){
            manage_03_07_00_state_audited_selected.setVisibility(View.VISIBLE);
        }else {
            manage_03_07_00_state_audited_selected.setVisibility(View.INVISIBLE);
        }
        if (State.contains("重新审核")){
            manage_03_07_00_state_reaudit_selected.setVisibility(View.VISIBLE);
        }else {
            manage_03_07_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Closes the screen without returning a result intent.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    /**
     * Starts a fresh query. It resets paging, invalidates older callbacks, clears the list and
     * shows the spinner, then sends page 1 with the current filters.
     */
    private void Get_main_list(){
        // Start time for the elapsed-time popup shown in beta builds.
        ElapsedTime = System.currentTimeMillis();

        PageNo = 1;
        // The incremented value is captured as Version0 so the callback can check whether a newer
        // query has been started since.
        final int Version0 = ++ListVersion;
        String UserId = UserInfo[0];
        // With flag 104 set, UserId is sent empty instead of the user's id from UserInfo[0].
        if (permission[104] == 1){
            UserId = "";
        }

        // Both the collapse flag and State are saved on every load, so a search persists the
        // filters it used.
        PublicPerson.clear();
        FlieSever.SetRetract(this,"Retract_030700",IsRetract);
        FlieSever.SetState(this,"State_030700",State);
        // Detaching the adapter before clearing visible rows means the view never draws from the
        // emptied list while the request is pending.
        manage_03_07_00_ListView.setAdapter(null);
        manage_03_07_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_07_00_ListView.setVisibility(View.INVISIBLE);
        manage_03_07_00_nothing_Bar.setVisibility(View.VISIBLE);

        Asynhttpclient asynhttpclient = new Asynhttpclient();
        StringBuilder par = new StringBuilder();

        // Parameter values are appended as raw text, with keyword and date fields taken straight
        // from the views; CompanyId comes from UserInfo[4].
        par.append("DataType=").append("t09_04_04")
                .append("&DateStart=").append(manage_03_07_00_startdate.getText().toString())
                .append("&DateEnd=").append(manage_03_07_00_enddate.getText().toString())
                .append("&KeyWord=").append(manage_03_07_00_KeyWord.getText().toString())
                .append("&IsRetract=").append(IsRetract)
                .append("&State=").append(State)
                .append("&type=").append("报损单")
                .append("&UserId=").append(UserId)
                .append("&PageNo=").append("1")
                .append("&CompanyId=").append(UserInfo[4]);
        // The endpoint is SystemInfo[1] followed by "dsmc"; paging requests use the same URL and
        // parameters apart from PageNo.
        asynhttpclient.GetInfo(SystemInfo[1]+"dsmc",par, new MyHandler(){
            @Override
            public void onSuccess(final Object content) {
                // A reply for an older query returns at once and leaves the current list and
                // spinner alone.
                if (Version0 != ListVersion) return;
                if (BetaVersion == true) {
                    menu.MessageTxt("用时:" + (System.currentTimeMillis() - ElapsedTime) + " 毫秒","系统提示");
                }
                super.onSuccess(content);
                String message = (String)content;
                // Clearing again here drops anything added between the request and this reply, so
                // the list holds only this page.
                PublicPerson.clear();
                manage_03_07_00_ListView.setAdapter(null);
                manage_03_07_00_nothing_Bar.setVisibility(View.INVISIBLE);

                // The server answers with one of these two literal texts when there is nothing to
                // show, and that displays the empty view.
                if (message.equals("无数据") || message.equals("请求失败") ){
                    manage_03_07_00_nothing.setVisibility(View.VISIBLE);
                }
                else {
                    // Records are separated by "<huanhang>", and inside a record fields are
                    // separated by "|", escaped because split takes a regular expression.
                    String[] First_Str_Array = message.split("<huanhang>");

                    if (First_Str_Array.length > 0){
                        manage_03_07_00_ListView.setVisibility(View.VISIBLE);

                        try {
                            for(int j0 = 0; j0 < First_Str_Array.length; j0++) {
                                String[] Str_Array = First_Str_Array[j0].split("\\|");
                                // Only records with exactly 18 fields are used, and others are
                                // skipped silently. String.split drops trailing empty pieces, so a
                                // record ending in empty fields would also come out shorter and be
                                // skipped.
                                if (Str_Array.length == 18) {
                                    // Field 17 holds the detail lines, separated by "[" with their
                                    // own fields separated by "]".
                                    String[] Detail_Str_Array = Str_Array[17].split("\\[");
                                    List<Machine_03_02_detail> Detail = new ArrayList<Machine_03_02_detail>();

                                    // The text "无数据" in field 17 means no details, which leaves
                                    // the list empty rather than parsing that text as a line.
                                    if (Detail_Str_Array.length > 0 && !Str_Array[17].equals("无数据") ) {
                                        for (int i0 = 0; i0 < Detail_Str_Array.length; i0++) {
                                            String[] Str3 = Detail_Str_Array[i0].split("\\]");
                                            // A detail line needs at least 36 fields (indexes 0 to
                                            // 35); shorter lines are dropped, and any extra fields
                                            // are ignored.
                                            if (Str3.length > 35) {
                                                for (int j3 = 0; j3 < Str3.length; j3++) {
                                                    // The text "null" becomes empty so the views show
                                                    // nothing for it, and the amount helper, per the
                                                    // note in CreateControl00, counts it as 0.
                                                    if (Str3[j3].equals("null")) {
                                                        Str3[j3] = "";
                                                    }
                                                }
                                                Machine_03_02_detail person = new Machine_03_02_detail(
                                                        Str3[0],Str3[1],Str3[2],Str3[3],Str3[4],
                                                        Str3[5],Str3[6],Str3[7],Str3[8],Str3[9],
                                                        Str3[10],Str3[11],Str3[12],Str3[13],Str3[14],
                                                        Str3[15],Str3[16],Str3[17],Str3[18],Str3[19],
                                                        Str3[20],Str3[21],Str3[22],Str3[23],Str3[24],
                                                        Str3[25],Str3[26],Str3[27],Str3[28],Str3[29],
                                                        Str3[30],Str3[31],Str3[32],Str3[33],Str3[34],
                                                        Str3[35]
                                                );
                                                Detail.add(person);
                                            }
                                        }
                                    }

                                    // Header fields get the same "null" to empty conversion, done
                                    // after field 17 was split so the detail text is not affected.
                                    for(int j1 = 0; j1 < Str_Array.length; j1++) {
                                        if (Str_Array[j1].equals("null")){
                                            Str_Array[j1] = "";
                                        }
                                    }
                                    // Fields 0 to 16 become the header values, and the parsed
                                    // detail list replaces the raw field 17.
                                    Machine_03_02_list person = new Machine_03_02_list(Str_Array[0],Str_Array[1],Str_Array[2],Str_Array[3],Str_Array[4]
                                            ,Str_Array[5],Str_Array[6],Str_Array[7],Str_Array[8],Str_Array[9]
                                            ,Str_Array[10],Str_Array[11],Str_Array[12],Str_Array[13],Str_Array[14]
                                            ,Str_Array[15],Str_Array[16], Detail);
                                    PublicPerson.add(person);
                                }
                            }

                            // A new adapter is created only on the first page; Get_main_listPage
                            // reuses mbaseAdapter and only notifies it.
                            mbaseAdapter = new manage_03_07_00.Myadapter_mainlist(manage_03_07_00.this, PublicPerson);
                            manage_03_07_00_ListView.setAdapter(mbaseAdapter);
                            // PageNo moves from 1 to 2 only after a successful parse, which
                            // unlocks scroll paging.
                            PageNo = PageNo + 1;


                        } catch (Exception e) {
                            // A parse failure shows the exception message, and records parsed
                            // before it stay in PublicPerson without an adapter attached.
                            menu.MessageTxt("错误:"+e.getMessage(),"系统提示");
                        }
                    }
                    else {
                        manage_03_07_00_nothing.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(final Object content) {
                super.onFailure(content);
                manage_03_07_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_07_00_nothing.setVisibility(View.VISIBLE);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }

    /**
     * Appends one more page to PublicPerson. It is called from the scroll listener with the
     * current PageNo and uses the same filters as the first load.
     */
    private void Get_main_listPage(int PageNoo){
        // Not incremented here: the page belongs to the current query, so any newer fresh load
        // makes this reply stale.
        final int Version0 = ListVersion;
        String UserId = UserInfo[0];
        if (permission[104] == 1){
            UserId = "";
        }

        Asynhttpclient asynhttpclient = new Asynhttpclient();
        StringBuilder par = new StringBuilder();

        par.append("DataType=").append("t09_04_04")
                .append("&DateStart=").append(manage_03_07_00_startdate.getText().toString())
                .append("&DateEnd=").append(manage_03_07_00_enddate.getText().toString())
                .append("&KeyWord=").append(manage_03_07_00_KeyWord.getText().toString())
                .append("&IsRetract=").append(IsRetract)
                .append("&State=").append(State)
                .append("&type=").append("报损单")
                .append("&UserId=").append(UserId)
                .append("&PageNo=").append(PageNoo)
                .append("&CompanyId=").append(UserInfo[4]);
        asynhttpclient.GetInfo(SystemInfo[1]+"dsmc",par, new MyHandler(){
            @Override
            public void onSuccess(final Object content) {
                super.onSuccess(content);
                String message = (String)content;
                // Pageboo is cleared before the version check so a stale reply still releases the
                // in-flight guard.
                Pageboo = false;
                if (Version0 != ListVersion) return;
                // An empty page sets PageNo back to 1, which the scroll listener treats as the
                // end, so no further pages are requested.
                if (message.equals("无数据") || message.equals("请求失败") ){
                    PageNo = 1;
                }
                else {
                    String[] First_Str_Array = message.split("<huanhang>");

                    if (First_Str_Array.length > 0){
                        try {
                            for(int j0 = 0; j0 < First_Str_Array.length; j0++) {
                                String[] Str_Array = First_Str_Array[j0].split("\\|");
                                if (Str_Array.length == 18) {
                                    String[] Detail_Str_Array = Str_Array[17].split("\\[");

                                    List<Machine_03_02_detail> Detail = new ArrayList<Machine_03_02_detail>();

                                    if (Detail_Str_Array.length > 0 && !Str_Array[17].equals("无数据") ) {
                                        for (int i0 = 0; i0 < Detail_Str_Array.length; i0++) {
                                            String[] Str3 = Detail_Str_Array[i0].split("\\]");
                                            if (Str3.length > 35) {
                                                for (int j3 = 0; j3 < Str3.length; j3++) {
                                                    if (Str3[j3].equals("null")) {
                                                        Str3[j3] = "";
                                                    }
                                                }
                                                Machine_03_02_detail person = new Machine_03_02_detail(
                                                        Str3[0],Str3[1],Str3[2],Str3[3],Str3[4],
                                                        Str3[5],Str3[6],Str3[7],Str3[8],Str3[9],
                                                        Str3[10],Str3[11],Str3[12],Str3[13],Str3[14],
                                                        Str3[15],Str3[16],Str3[17],Str3[18],Str3[19],
                                                        Str3[20],Str3[21],Str3[22],Str3[23],Str3[24],
                                                        Str3[25],Str3[26],Str3[27],Str3[28],Str3[29],
                                                        Str3[30],Str3[31],Str3[32],Str3[33],Str3[34],
                                                        Str3[35]
                                                );
                                                Detail.add(person);
                                            }
                                        }
                                    }

                                    for(int j1 = 0; j1 < Str_Array.length; j1++) {
                                        if (Str_Array[j1].equals("null")){
                                            Str_Array[j1] = "";
                                        }
                                    }
                                    Machine_03_02_list person = new Machine_03_02_list(Str_Array[0],Str_Array[1],Str_Array[2],Str_Array[3],Str_Array[4]
                                            ,Str_Array[5],Str_Array[6],Str_Array[7],Str_Array[8],Str_Array[9]
                                            ,Str_Array[10],Str_Array[11],Str_Array[12],Str_Array[13],Str_Array[14]
                                            ,Str_Array[15],Str_Array[16], Detail);
                                    PublicPerson.add(person);
                                }
                            }
                            // Works because scroll paging is only possible after the first load
                            // has created mbaseAdapter and set PageNo to 2.
                            mbaseAdapter.notifyDataSetChanged();
                            // Example: after pages 1 and 2 load, PageNo is 3, and the next bottom
                            // scroll asks for page 3.
                            PageNo = PageNo + 1;
                        } catch (Exception e) {
                        }
                    }
                }
            }
            @Override
            public void onFailure(final Object content) {
                super.onFailure(content);
                Pageboo = false;
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }


    /**
     * Thin adapter over PublicPerson whose row building is delegated to CreateControl00 on the
     * activity.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;
        /**
         * Only the inflater is kept; the passed list is not stored, and all reads go to
         * PublicPerson.
         */
        public Myadapter_mainlist(Context pContext, List<Machine_03_02_list> realnames) {
            inflater = LayoutInflater.from(pContext);
        }


        @Override
        public int getCount() {
            // Size and items come from the live PublicPerson list, so appends show after
            // notifyDataSetChanged.
            return PublicPerson.size();
        }

        @Override
        public Object getItem(int position) {
            return PublicPerson.get(position);
        }


        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Row creation and recycling are handled entirely by CreateControl00.
            return CreateControl00(inflater, position, convertView, parent);

        }
    }


    /**
     * Builds one list row. It reuses the inflated layout through ViewHolder, rebuilds the detail
     * area from scratch, sums quantities into the "共…件" total, sets the status badge and opens the
     * detail screen on tap.
     */
    public View CreateControl00(LayoutInflater inflater, int position, View View00, final ViewGroup parent) {
        ViewHolder viewHolder;
        // The row's record is read from the shared list by position, so position must be valid for
        // PublicPerson at the time of the call.
        final Machine_03_02_list person02 = PublicPerson.get(position);

        final List<Machine_03_02_detail> Detail = person02.getDetail();

        // New rows inflate manage_03_07_00_mode and cache their views in a ViewHolder tag;
        // recycled rows reuse that tag.
        if (View00 == null) {
            viewHolder = new ViewHolder();
            View00 = inflater.inflate(R.layout.manage_03_07_00_mode, parent, false);
            viewHolder.manage_03_07_00_mode_01 = (TextView) View00.findViewById(R.id.manage_03_07_00_mode_01);
            viewHolder.manage_03_07_00_mode_15= (TextView) View00.findViewById(R.id.manage_03_07_00_mode_15);
            viewHolder.manage_03_07_00_mode_02 = (TextView) View00.findViewById(R.id.manage_03_07_00_mode_02);
            viewHolder.manage_03_07_00_mode_12 = (TextView) View00.findViewById(R.id.manage_03_07_00_mode_12);

            viewHolder.mode_02_00_01 = (LinearLayout) View00.findViewById(R.id.manage_03_07_00_mode_main);

            View00.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) View00.getTag();

        }

        // The detail container's size is computed per row and applied after the detail loop, since
        // the loop may enlarge the height.
        final LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
        modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        double Count00 = 0;
        // Expanded rows start at 80dp, which is what a row with no details keeps.
        if (IsRetract == false){
            modeparams.height = FlieSever.dip2px(this, 80);

        }else {
            // When rows are retracted no detail rows are built, so the container collapses to 0dp.
            // The total then starts from the header's own quantity field instead of the detail sum
            // alone. An empty field (what a "null" field became during parsing) counts as 0, as do
            // the detail quantities below.
            modeparams.height = FlieSever.dip2px(this, 0);
            Count00 = FlieSever.GetAmount(person02.getT09012().toString());

        }

        viewHolder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        viewHolder.manage_03_07_00_mode_01.setTextSize(Interface_Font_Size);
        viewHolder.manage_03_07_00_mode_15.setTextSize(Interface_Font_Size);
        viewHolder.manage_03_07_00_mode_02.setTextSize(Interface_Font_Size);
        viewHolder.manage_03_07_00_mode_12.setTextSize(Interface_Font_Size);

        // Recycled rows may still hold detail views from another record, so the container is
        // emptied before it is refilled.
        viewHolder.mode_02_00_01.removeAllViews();


        // The totals loop runs in both modes; only the building of views inside it depends on
        // IsRetract.
        if (Detail != null){
            for (int j0 = 0; j0 < Detail.size(); j0++){


                // Each detail adds its three quantity fields to the total. For example, details
                // with (1, 0, 2) and (3, 0, 0) give 6, shown as "共6件".
                Count00 = Count00 + FlieSever.GetAmount(Detail.get(j0).getT10003().toString())
                        + FlieSever.GetAmount(Detail.get(j0).getT10004().toString())
                        + FlieSever.GetAmount(Detail.get(j0).getT10005().toString());
                // When collapsed, only the quantities are summed and no views are added.
                if (IsRetract == false){
                    LinearLayout ly = new LinearLayout(this);
                    LinearLayout.LayoutParams paramsly  = new LinearLayout.LayoutParams(0,0);
                    paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    paramsly.height  = FlieSever.dip2px(this,80);
                    ly.setOrientation(LinearLayout.HORIZONTAL);
                    ly.setLayoutParams(paramsly);
                    ly.setBackgroundColor(Color.rgb(255, 255, 255));


                    // Each detail line is an 80dp horizontal strip: thumbnail, 20dp gap, name
                    // column and 60dp quantity column.
                    viewHolder.mode_02_00_01.addView(ly);

                    // j00 is a final copy of the index for use inside the click listener and the
                    // download handler.
                    final int j00 = j0;


                    final String  productId = Detail.get(j0).getT02000().toString();


                    LinearLayout ly00 = new LinearLayout(this);
                    LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
                    params00.height = FlieSever.dip2px(this, 80);
                    params00.width = FlieSever.dip2px(this, 80);
                    ly00.setLayoutParams(params00);
                    ly00.setBackgroundColor(Color.rgb(255, 255, 255));
                    // Tapping the thumbnail opens ShowImg for this product only when field T02002
                    // is not empty; the same test gates the download.
                    ly00.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Detail.get(j00).getT02002().toString().equals("")){
                                Intent Intent00 = new Intent(manage_03_07_00.this ,ShowImg.class);
                                Intent00.putExtra("UserInfo",UserInfo);
                                Intent00.putExtra("SystemInfo",SystemInfo);
                                Intent00.putExtra("permission",permission);
                                Intent00.putExtra("ServiceWeb",SystemInfo[1]);
                                Intent00.putExtra("CompanyId",UserInfo[4]);
                                Intent00.putExtra("ProductId",productId);
                                startActivity(Intent00);
                            }
                        }
                    });
                    ly.addView(ly00);


                    // Starts with the placeholder drawable wms_14_00, which stays if downloads are
                    // off, the field is empty or the download fails.
                    final ImageView ly00_00 = new ImageView(this);
                    ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
                    params00_00.height = FlieSever.dip2px(this, 80);
                    params00_00.width = FlieSever.dip2px(this, 80);
                    ly00_00.setLayoutParams(params00_00);
                    ly00_00.setBackgroundResource(R.drawable.wms_14_00);
                    ly00.addView(ly00_00);

                    // Thumbnail file name is the product id followed by "_0.jpg".
                    final String thumbName = Detail.get(j0).getT02000().toString()+"_0.jpg";

                    // Created inside getView on the main thread, so handleMessage runs there and
                    // may touch the ImageView.
                    final Handler mHandler = new Handler() {
                        @Override
                        public void handleMessage( Message msg) {
                            super.handleMessage(msg);
                            // A decoded bitmap replaces the placeholder and is stored on the
                            // detail object, so later redraws of this record reuse it without
                            // downloading.
                            if (msg.what == 1){
                                ly00_00.setImageBitmap((Bitmap)(msg.obj));
                                ly00_00.setBackground(null);
                                Detail.get(j00).setImg((Bitmap)(msg.obj));
                            }
                        }
                    };

                    // Downloads happen only when the saved preview setting is 1 and the product
                    // has T02002 set.
                    if (PreviewBitmapCode == 1){
                        if (!Detail.get(j0).getT02002().toString().equals("")){

                            // A cached bitmap skips the network; otherwise a background thread
                            // fetches it, which may happen once per redraw until the first
                            // download completes.
                            if (Detail.get(j00).getImg()==null) {
                                new Thread(){
                                    public void run(){
                                        Bitmap bitmap00;
                                        InputStream is;
                                        HttpURLConnection conn = null;
                                        try{
                                            // The thumbnail path is SystemInfo[1] plus
                                            // "filedsm/thumbnail/" plus the trimmed file name.
                                            String path = SystemInfo[1]+"filedsm/thumbnail/"+thumbName.trim();
                                            URL url = new URL(path);
                                            conn = (HttpURLConnection) url.openConnection();
                                            conn.setRequestMethod("GET");
                                            // Both timeouts are 5*60*1000 = 300000 ms, which is
                                            // five minutes.
                                            conn.setConnectTimeout(5*60*1000);
                                            conn.setReadTimeout(5*60*1000);
                                            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                            // Only an HTTP 200 reply is decoded; any other code or
                                            // exception leaves the placeholder in place.
                                            if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
                                                is = conn.getInputStream();
                                                try{
                                                    // The decoded image goes through
                                                    // BitmapCut.removeYuanjiao with the value 10, and
                                                    // the stream is closed whether or not that step
                                                    // throws.
                                                    bitmap00 = BitmapCut.removeYuanjiao(BitmapFactory.decodeStream(is), 10);
                                                }
                                                finally{
                                                    is.close();
                                                }

                                                // The bitmap is passed to the main thread as message
                                                // code 1, the only code the handler acts on.
                                                Message msg = new Message();
                                                msg.what =1;
                                                msg.obj = bitmap00;
                                                mHandler.sendMessage(msg);

                                            }
                                        }
                                        catch(Exception e){
                                        }
                                        finally{
                                            // The connection is released whether the download
                                            // worked or not.
                                            if (conn != null) conn.disconnect();
                                        }
                                    }
                                }.start();
                            }else {
                                // A cached bitmap is shown right away, and clearing the background
                                // hides the placeholder behind it.
                                ly00_00.setImageBitmap(Detail.get(j00).getImg());
                                ly00_00.setBackground(null);
                            }
                        }
                    }

                    // Fixed 20dp spacer between the thumbnail and the name column.
                    LinearLayout ly00_01 = new LinearLayout(this);
                    LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
                    params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params00_01.width = FlieSever.dip2px(this, 20);
                    ly00_01.setLayoutParams(params00_01);
                    ly.addView(ly00_01);


                    // The name column has zero width and weight 1, so it takes whatever width is
                    // left after the fixed 80, 20 and 60dp parts.
                    LinearLayout ly01 = new LinearLayout(this);
                    ly01.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
                    params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params01.width = FlieSever.dip2px(this, 0);
                    params01.weight = 1.0f;
                    ly01.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01.setLayoutParams(params01);
                    ly.addView(ly01);



                    // This weighted top part holds the name, while the two 20dp parts below it
                    // hold fields T32001 and T10007 in grey.
                    LinearLayout ly01_00 = new LinearLayout(this);
                    ly01_00.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_00.height = FlieSever.dip2px(this, 0);
                    params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params01_00.weight = 1.0f;
                    ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01_00.setLayoutParams(params01_00);
                    ly01.addView(ly01_00);

                    // Names longer than 15 characters are cut to their first 15 characters plus
                    // "..."; for example, a 20-character name shows 15 characters and the dots.
                    String Str03 = Detail.get(j0).getT02001().toString();
                    if (Detail.get(j0).getT02001().toString().length() > 15 ){
                        Str03 = Detail.get(j0).getT02001().toString().substring(0,15) +"...";
                    }
                    TextView ly01_00_00 = new TextView(this);
                    LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;

                    ly01_00_00.setText(Str03);
                    ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
                    ly01_00_00.setTextSize(Detail_Font_Size);
                    ly01_00_00.setLayoutParams(params01_00_00);
                    ly01_00.addView(ly01_00_00);


                    LinearLayout ly01_01 = new LinearLayout(this);
                    LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
                    params01_01.height = FlieSever.dip2px(this, 20);
                    params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    ly01_01.setLayoutParams(params01_01);
                    ly01.addView(ly01_01);

                    TextView ly01_01_00 = new TextView(this);
                    LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01_01_00.setText(Detail.get(j0).getT32001().toString());
                    ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
                    ly01_01_00.setTextSize(Detail_Font_Size);
                    ly01_01_00.setLayoutParams(params01_01_00);
                    ly01_01.addView(ly01_01_00);

                    LinearLayout ly01_02 = new LinearLayout(this);
                    LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
                    params01_02.height = FlieSever.dip2px(this, 20);
                    params01_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params01_02.gravity = Gravity.RIGHT;
                    ly01_02.setLayoutParams(params01_02);
                    ly01.addView(ly01_02);

                    TextView ly01_02_00 = new TextView(this);
                    LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_02_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params01_02_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01_02_00.setText(Detail.get(j0).getT10007().toString());
                    ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
                    ly01_02_00.setTextSize(Detail_Font_Size);
                    ly01_02_00.setLayoutParams(params01_02_00);
                    ly01_02.addView(ly01_02_00);


                    // The 60dp right column lists up to three quantity lines, followed by a 20dp
                    // empty strip.
                    LinearLayout ly02 = new LinearLayout(this);
                    LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
                    params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params02.width = FlieSever.dip2px(this, 60);
                    ly02.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly02.setOrientation(LinearLayout.VERTICAL);
                    ly02.setLayoutParams(params02);
                    ly.addView(ly02);


                    LinearLayout ly02_00 = new LinearLayout(this);
                    ly02_00.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
                    params02_00.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    ly02_00.setLayoutParams(params02_00);
                    ly02.addView(ly02_00);

                    // Each of the three quantity and unit pairs (T10003/T13001_0, T10004/T13001_1,
                    // T10005/T13001_2) adds a line like " x 2" plus the unit. The line appears
                    // only when the quantity text is not exactly "0" and the unit is not empty.
                    if (!Detail.get(j0).getT10003().toString().equals("0")){

                        if (!Detail.get(j0).getT13001_0().toString().equals("")) {
                            TextView ly02_00_00 = new TextView(this);
                            LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
                            params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            ly02_00_00.setText(" x " + Detail.get(j0).getT10003().toString() + Detail.get(j0).getT13001_0().toString());
                            ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
                            ly02_00_00.setTextSize(Detail_Font_Size);
                            ly02_00_00.setLayoutParams(params02_00_00);
                            ly02_00.addView(ly02_00_00);
                        }
                    }
                    if (!Detail.get(j0).getT10004().toString().equals("0")){
                        if (!Detail.get(j0).getT13001_1().toString().equals("")) {
                            TextView ly02_00_01 = new TextView(this);
                            LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
                            params02_00_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            params02_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            ly02_00_01.setText( " x " + Detail.get(j0).getT10004().toString() + Detail.get(j0).getT13001_1().toString());
                            ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
                            ly02_00_01.setTextSize(Detail_Font_Size);
                            ly02_00_01.setLayoutParams(params02_00_01);
                            ly02_00.addView(ly02_00_01);
                        }
                    }
                    if (!Detail.get(j0).getT10005().toString().equals("0")){
                        if (!Detail.get(j0).getT13001_2().toString().equals("")) {
                            TextView ly02_00_02 = new TextView(this);
                            LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);
                            params02_00_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            params02_00_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            ly02_00_02.setText( " x " + Detail.get(j0).getT10005().toString() + Detail.get(j0).getT13001_2().toString());
                            ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
                            ly02_00_02.setTextSize(Detail_Font_Size);
                            ly02_00_02.setLayoutParams(params02_00_02);
                            ly02_00.addView(ly02_00_02);
                        }
                    }





                    // Empty 20dp strip at the bottom of the quantity column, matching the two 20dp
                    // parts in the name column.
                    LinearLayout ly02_02 = new LinearLayout(this);
                    ly02_02.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
                    params02_02.height = FlieSever.dip2px(this,20);
                    params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    ly02_02.setLayoutParams(params02_02);
                    ly02.addView(ly02_02);




                    // 10dp white spacer after each detail line, which is why each line adds 90dp
                    // to the container.
                    LinearLayout tv00 = new LinearLayout(this);
                    LinearLayout.LayoutParams paramstv00  = new LinearLayout.LayoutParams(0,0);
                    paramstv00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    paramstv00.height  = FlieSever.dip2px(this,10);
                    tv00.setLayoutParams(paramstv00);
                    tv00.setBackgroundColor(Color.rgb(255, 255, 255));
                    viewHolder.mode_02_00_01.addView(tv00);


                    // The height is reset after each line rather than added to. Example: three
                    // details give (2+1)*90 = 270dp when the last one is processed.
                    modeparams.height  = FlieSever.dip2px(this,(j0+1)*90);



                }


            }
        }

        // Applying the params after the loop gives 0dp when collapsed, 80dp for an expanded row
        // without details, or 90dp per detail line.
        viewHolder.mode_02_00_01.setLayoutParams(modeparams);


        // Header texts come from the record's fields T09001, T03001_0 and T09002, the status with
        // a space on each side to pad the badge.
        viewHolder.manage_03_07_00_mode_01.setText(person02.getT09001().toString());
        viewHolder.manage_03_07_00_mode_15.setText(person02.getT03001_0().toString());
        viewHolder.manage_03_07_00_mode_02.setText(" "+person02.getT09002().toString()+" ");
        // The total is formatted by FlieSever.GetSplitDouble and wrapped as "共…件".
        viewHolder.manage_03_07_00_mode_12.setText("共"+FlieSever.GetSplitDouble(Count00)+"件");


        // Tapping a row opens manage_03_07_01 for this record, passing its trimmed T09000 as
        // MaterialId, with request code 5 like the add button.
        View00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent00 = new Intent(manage_03_07_00.this ,manage_03_07_01.class);
                Intent00.putExtra("UserInfo",UserInfo);
                Intent00.putExtra("SystemInfo",SystemInfo);
                Intent00.putExtra("permission",permission);
                Intent00.putExtra("MaterialId",person02.getT09000().toString().trim());
                Intent00.putExtra("TeachingModeId",TeachingModeId);
                startActivityForResult(Intent00,5);
            }
        });


        // Badge background by status: the create group uses bg_00, "审核中" and "重新审核" share bg_01,
        // and "已审核" uses bg_02. Any other status leaves the background unchanged.
        if (person02.getT09002().toString().equals("创建")||person02.getT09002().toString().equals("暂存")){
            viewHolder.manage_03_07_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
        }else if (person02.getT09002().toString().equals("审核中")){
            viewHolder.manage_03_07_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if (person02.getT09002().toString().equals("重新审核")) {
            viewHolder.manage_03_07_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if (person02.getT09002().toString().equals("已审核")) {
            viewHolder.manage_03_07_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }

        return View00;
    }



    /**
     * Holds the row's four header TextViews and the detail container, stored as the row view's tag
     * so recycled rows skip the lookups.
     */
    private class ViewHolder {

        LinearLayout mode_02_00_01;
        TextView manage_03_07_00_mode_01,manage_03_07_00_mode_02,manage_03_07_00_mode_12,manage_03_07_00_mode_15;

    }

    /**
     * Writes the picked date into the start or end field, chosen by DateType; the list does not
     * reload until search is tapped.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            // The month from the picker is 0-based, so 1 is added before formatting.
            String days = String.format("%d-%d-%d", year, (month + 1), day);
            // Parsing and reformatting pads a single-digit month or day to two digits, so month
            // index 2 and day 7 come out as 03 and 07.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date parse = sdf.parse(days);
            String date = sdf.format(parse);
            // Any DateType other than "StratDate" writes the end date.
            if (DateType.equals("StratDate")){
                manage_03_07_00_startdate.setText(date);
            }
            else {
                manage_03_07_00_enddate.setText(date);
            }

        } catch (ParseException e) {

        }
    }

    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);

        if (data!=null){
            boolean Result00 = data.getBooleanExtra("Change",false);
            if (Result00==true){
                Get_main_list();
            }
        }
    }

    // region 区 新手指导
    Machine_Teach machine_teach;
    /**
     * Index of the current tutorial step; only step 0 is handled below.
     */
    int Steps = 0;
    /**
     * True while a tutorial animation is running, so taps on next during it are ignored.
     */
    boolean Stepsing = false;
    /**
     * Only the LossWarehouse tutorial has steps on this screen; other tutorial ids make the next
     * button do nothing.
     */
    public void Steps_manage() {
        if (TeachingModeId == Machine_Teach_ID.LossWarehouse){
            Steps_01();
        }
    }

    /**
     * Step 0 points at the add button with an animation and a hint text, then clears Stepsing when
     * the animation handler reports success.
     */
    public void Steps_01() {
        try {
            if (Stepsing == false){
                Stepsing = true;
                switch (Steps){
                    case 0:
                        teachingmode_msg.setText("点击新建按钮");
                        // The numeric and boolean arguments are passed straight to
                        // Machine_Teach.setViewAnimation for the add button.
                        machine_teach.setViewAnimation(manage_03_07_00_Add,1,true,0,0,true,new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Releasing the guard here lets the next tap on next run again.
                                Stepsing = false;
                            }
                        });

                        break;
                }
            }
        }catch (Exception e){
            // Any exception in a step is shown as a message instead of being thrown to the click
            // handler.
            menu.MessageTxt(e.getMessage(),"提示");
        }
    }
    // endregion 区 新手指导

}
