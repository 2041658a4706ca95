/*
 * Shows a searchable, pageable list of orders of type "要货单" fetched from the endpoint
 * SystemInfo[1]+"dsmc", filtered by a date range, a keyword and a set of status values. onCreate
 * picks the normal or teaching-mode layout, and initialization wires the controls, restores the
 * saved State and IsRetract, then calls Get_main_list to load page 1. Scrolling to the bottom
 * calls Get_main_listPage for later pages, and ListVersion lets a newer load discard older
 * responses. Both loaders parse the same delimited text into PublicPerson, which the adapter
 * renders through CreateControl00 with detail rows and background thumbnail downloads. Tapping a
 * row or Add opens manage_03_04_01, and a returned Change flag triggers a reload.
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
import android.view.View.OnClickListener;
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
 * Implements OnClickListener, shared by the menu items and the filter controls registered with
 * this, and OnDateSetListener, which receives the result of either date picker; the fields below
 * are the state those callbacks and the two loaders share.
 */
public class manage_03_04_00 extends ActionBarActivity implements OnClickListener,DatePickerDialog.OnDateSetListener {
    /**
     * Main_00
     */
    String thisclass = "管理";//
    /*****************menu************************/
    com.lantaza.dsm.backstage.function.menu menu;
    /*****************Identity************************/
    String[] UserInfo;//用户信息
    /**
     * SystemInfo[1] is the server base used as the prefix of the list endpoint, the thumbnail URL
     * and the image viewer; UserInfo[0] and UserInfo[4] supply the user and company ids sent with
     * every list request.
     */
    String[] SystemInfo;//系统信息
    /**
     * Indexed directly; entry 71 equal to 1 makes both loaders send an empty UserId instead of
     * UserInfo[0]. The array is passed on as is to every activity this one starts.
     */
    int[] permission;//权限
    /*****************Interface **************************/
     /*************** ListView ****************/
    List<Machine_03_02_list> PublicPerson = new ArrayList<Machine_03_02_list>();
    /**
     * Created on each successful page-1 load and reused by Get_main_listPage, which only calls
     * notifyDataSetChanged; the adapter reads PublicPerson directly, so that list is what it
     * shows.
     */
    BaseAdapter mbaseAdapter;
    /**
     * Read in initialization from FlieSever.SetGetPreviewBitmapInfo; CreateControl00 starts
     * thumbnail downloads only when this equals 1.
     */
    int PreviewBitmapCode = 1;//预览图显示代码 1 显示 其他不显示 默认 1
    /*************** Font_Size *******************/
    float Interface_Font_Size = 12f;//界面的固有控件文字大小
    float Detail_Font_Size = 12f;//文件的文字大小
    /*****************others****************/
    String State = "null";//状态
    /**
     * Set by onOperation when a date field is tapped; onDateSet writes into the start field only
     * for the exact value "StratDate" and into the end field for anything else.
     */
    String DateType = "StratDate";//更改daate
    /**
     * Next page to request. Get_main_list resets it to 1 and each successful parse adds one, so 1
     * means no page has loaded yet or the server ran out of data, and scroll paging is blocked
     * while it is 1. Example: page 1 loads → 2; scroll fetches page 2 → 3; page 3 answers "无数据" →
     * back to 1, which stops further paging.
     */
    int PageNo =0;//获取第几页
    int PageCount = 5;//获取多少条数据
    /**
     * True while a Get_main_listPage request is in flight, so repeated onScroll calls at the
     * bottom start only one request; both callbacks of that request set it back to false.
     */
    boolean Pageboo = false;
    /**
     * Generation counter for the list. Get_main_list increments it and each request captures the
     * value it saw; a response whose captured value no longer matches is dropped, so results of an
     * older search never mix into a newer one.
     */
    int ListVersion = 0;
    boolean Pageimg = true;
    /**
     * True hides the detail rows of every order and sums the order-level quantity instead (see
     * CreateControl00). It is restored from and saved to the "Retract_030400" key through
     * FlieSever and is also sent to the server as IsRetract.
     */
    boolean IsRetract = false;//用来判断是展开 还是 收起
    /**
     * Timestamp taken when Get_main_list starts; in beta builds the page-1 success handler reports
     * the elapsed milliseconds from it.
     */
    long ElapsedTime = 0;
    boolean BetaVersion = false;
    /**
     * Teaching-mode step counter read by Steps_01, which handles the value 0.
     */
    int  Steps = 0;//步骤
    /**
     * Re-entry guard for Steps_01: set when a step starts and cleared by the Machine_Teach_Handler
     * callback.
     */
    boolean Stepsing = false;
    /*****************teaching mode control **************************/
    int TeachingModeId = 0;
    /**
     * Created only in teaching mode, so it is null in normal mode; Steps_01 is reached only
     * through the teaching-mode Next button, which exists only in that mode.
     */
    Machine_Teach machine_teach;
    /**
     * Intent
     */
    Intent intent;
    /**
     * LinearLayout
     */
    LinearLayout manage_03_04_00_Add;
    LinearLayout manage_03_04_00_Retract,manage_03_04_00_Retract_img;
    LinearLayout manage_03_04_00_Screen;
    ListView manage_03_04_00_07;
    LinearLayout manage_03_04_00_nothing;
    ProgressBar manage_03_04_00_nothing_Bar;
    ScrollView manage_03_04_00_ScreenMainScroll;
    LinearLayout manage_03_04_00_ScreenMain;
    LinearLayout manage_03_04_00_state_create_selected ;
    LinearLayout manage_03_04_00_state_examine_selected ;
    LinearLayout manage_03_04_00_state_audited_selected ;
    LinearLayout manage_03_04_00_state_reaudit_selected ;
/*******************teaching mode control************************/
    FrameLayout  teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg,teachingmode_hand;
    /**
     * TextView
     */
    TextView manage_03_04_00_Retract_txt;
    TextView manage_03_04_00_temp_00,manage_03_04_00_temp_01,manage_03_04_00_temp_02,manage_03_04_00_temp_03;
    TextView manage_03_04_00_startdate,manage_03_04_00_enddate;
    TextView manage_03_04_00_state_create,manage_03_04_00_state_examine,manage_03_04_00_state_audited,manage_03_04_00_state_reaudit;
    /**
     * ListView
     */
    ListView manage_03_04_00_ListView;

    /**
     * EditText
     */
    EditText manage_03_04_00_KeyWord;
    /**
     * Button
     */
    Button manage_03_04_00_Search;
    Button manage_03_04_00_ScreenClose;
    /**
     * 根据Layout里面的Id获取控件Id
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UserInfo, SystemInfo and permission are read by index throughout the class, so the
        // starting intent must supply all three arrays.
        intent = this.getIntent();//获取Intent
        UserInfo = intent.getStringArrayExtra("UserInfo");//用户信息
        SystemInfo = intent.getStringArrayExtra("SystemInfo");//系统信息
        permission = intent.getIntArrayExtra("permission");//权限
        menu = new menu(this,SystemInfo,UserInfo,permission);//菜单栏目
        // Defaults to 0 when the extra is absent; it chooses the layout below and is forwarded to
        // manage_03_04_01 from both the Add button and row taps.
        TeachingModeId  = intent.getIntExtra("TeachingModeId",0);//TeachingModeId
        // In teaching mode the normal layout is inflated into teachingmode_include, so all the ids
        // looked up later are still in this activity's view tree. The menu highlight below
        // is set only in normal mode.
        if(TeachingModeId != Machine_Teach_ID.Normal){
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
            // The Next button drives the tutorial; Steps_manage ignores taps unless the mode is
            // Machine_Teach_ID.GetProductOrder.
            teachingmode_Next.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });
            // Emptying the include slot first leaves the inflated manage_03_04_00 layout as its
            // only child; inflating with attachToRoot false and then calling addView keeps the
            // layout params of the XML root.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_04_00, teachingmode_include,false));
            // Machine_Teach receives the hand, Next button and message views it works with during
            // the tutorial.
            machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else{
            setContentView(R.layout.manage_03_04_00);//设置与之关联的布局文件
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));//管理页颜色
        }
        /*****************menu Click************************/
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        // The four menu items are registered after setContentView in either branch; their clicks
        // go to onClick, which hands each to menu.onClick_toALL with its target label and
        // thisclass.
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        /*****************controls*************************/
        initialization();//初始化
    }
    /**
     * 初始化
     */
    public void initialization(){
        // Preferences are read before any view is wired so the restored State and IsRetract drive
        // the status markers, the retract label and the first request.
        BetaVersion = getResources().getBoolean(R.bool.BetaVersion);
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2);
        /*****************************字体大小***************************/
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        /**************************IsRetract状态***********************/
        IsRetract = FlieSever.GetRetract(this, "Retract_030400");
        /**************************State状态***********************/
        State = FlieSever.GetState(this, "State_030400");
        /*************************Add******************************/
        manage_03_04_00_Search = (Button)findViewById(R.id.manage_03_04_00_Search);
        // Add opens manage_03_04_01 without a MaterialId, unlike a row tap; its result comes back
        // through onActivityResult, which reloads when Change is true.
        manage_03_04_00_Add = (LinearLayout)findViewById(R.id.manage_03_04_00_Add);
        manage_03_04_00_Add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(manage_03_04_00.this,manage_03_04_01.class);
                intent.putExtra("UserInfo",UserInfo);//用户信息
                intent.putExtra("SystemInfo",SystemInfo);//系统信息
                intent.putExtra("permission",permission);//权限
                intent.putExtra("TeachingModeId", TeachingModeId);//TeachingModeId
                startActivityForResult(intent, 5);
            }
        });
        /**************************检索内容***********************/
        manage_03_04_00_KeyWord = (EditText)findViewById(R.id.manage_03_04_00_KeyWord);
        /**************************screen筛选***********************/
        manage_03_04_00_Screen = (LinearLayout)findViewById(R.id.manage_03_04_00_Screen);
        manage_03_04_00_nothing = (LinearLayout)findViewById(R.id.manage_03_04_00_nothing);
        manage_03_04_00_nothing_Bar = (ProgressBar)findViewById(R.id.manage_03_04_00_nothing_Bar);
        manage_03_04_00_ListView = (ListView)findViewById(R.id.manage_03_04_00_ListView);
        manage_03_04_00_ScreenMainScroll = (ScrollView)findViewById(R.id.manage_03_04_00_ScreenMainScroll);
        manage_03_04_00_ScreenMain = (LinearLayout)findViewById(R.id.manage_03_04_00_ScreenMain);
        manage_03_04_00_startdate = (TextView)findViewById(R.id.manage_03_04_00_startdate);
        manage_03_04_00_enddate = (TextView)findViewById(R.id.manage_03_04_00_enddate);
        manage_03_04_00_state_create = (TextView)findViewById(R.id.manage_03_04_00_state_create);
        manage_03_04_00_state_create_selected = (LinearLayout)findViewById(R.id.manage_03_04_00_state_create_selected);
        manage_03_04_00_state_examine = (TextView)findViewById(R.id.manage_03_04_00_state_examine);
        manage_03_04_00_state_examine_selected = (LinearLayout)findViewById(R.id.manage_03_04_00_state_examine_selected);
        manage_03_04_00_state_audited = (TextView)findViewById(R.id.manage_03_04_00_state_audited);
        manage_03_04_00_state_audited_selected = (LinearLayout)findViewById(R.id.manage_03_04_00_state_audited_selected);
        manage_03_04_00_state_reaudit = (TextView)findViewById(R.id.manage_03_04_00_state_reaudit);
        manage_03_04_00_state_reaudit_selected = (LinearLayout)findViewById(R.id.manage_03_04_00_state_reaudit_selected);
        manage_03_04_00_ScreenClose = (Button)findViewById(R.id.manage_03_04_00_ScreenClose);
        // Tapping the filter header toggles the filter panel; any visibility other than INVISIBLE,
        // GONE included, is treated as shown and becomes INVISIBLE.
        manage_03_04_00_Screen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(manage_03_04_00_ScreenMainScroll.getVisibility() == View.INVISIBLE){
                    manage_03_04_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                }else{
                    manage_03_04_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Closing the panel hides it and saves the current State under "State_030400" but does not
        // search; the list refreshes on Search, on a retract toggle or on a returned change.
        manage_03_04_00_ScreenClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                manage_03_04_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                FlieSever.SetState(manage_03_04_00.this,"State_030400",State);
            }
        });
        /**************************Retract展开***********************/
        manage_03_04_00_Retract = (LinearLayout)findViewById(R.id.manage_03_04_00_Retract);
        manage_03_04_00_Retract_txt = (TextView)findViewById(R.id.manage_03_04_00_Retract_txt);
        manage_03_04_00_Retract_img = (LinearLayout)findViewById(R.id.manage_03_04_00_Retract_img);
        // Flipping IsRetract triggers a full reload rather than a redraw, because the request
        // carries IsRetract and Get_main_list persists the new value.
        manage_03_04_00_Retract.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(IsRetract == false){
                    IsRetract = true;
                    manage_03_04_00_Retract_txt.setText("展开");
                    manage_03_04_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
                }else{
                    IsRetract = false;
                    manage_03_04_00_Retract_txt.setText("收起");
                    manage_03_04_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
                }
                Get_main_list();
            }
        });
        // Same label and icon pair as the toggle above, applied once for the restored value: true
        // shows "展开" with wms_33_98, false shows "收起" with wms_33_97.
        if(IsRetract == true){
            manage_03_04_00_Retract_txt.setText("展开");
            manage_03_04_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
        }else{
            manage_03_04_00_Retract_txt.setText("收起");
            manage_03_04_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
        }
        /**************************  测试内容***********************/
        manage_03_04_00_temp_00 = (TextView)findViewById(R.id.manage_03_04_00_temp_00);
        manage_03_04_00_temp_01 = (TextView)findViewById(R.id.manage_03_04_00_temp_01);
        manage_03_04_00_temp_02 = (TextView)findViewById(R.id.manage_03_04_00_temp_02);
        manage_03_04_00_temp_03 = (TextView)findViewById(R.id.manage_03_04_00_temp_03);
        /**************************  测试内容***********************/
        manage_03_04_00_temp_00.setTextSize(Interface_Font_Size);
        // Fixed controls use Interface_Font_Size from FlieSever.ReadActivityFontSize; texts inside
        // detail rows use Detail_Font_Size instead.
        manage_03_04_00_temp_01.setTextSize(Interface_Font_Size);
        manage_03_04_00_temp_02.setTextSize(Interface_Font_Size);
        manage_03_04_00_temp_03.setTextSize(Interface_Font_Size);
        /**************************  检索内容***********************/
        manage_03_04_00_KeyWord.setTextSize(Interface_Font_Size);
        manage_03_04_00_Search.setTextSize(Interface_Font_Size);
        /**************************  Retract展开***********************/
        manage_03_04_00_Retract_txt.setTextSize(Interface_Font_Size);
        /**************************  Screen筛选***********************/
        manage_03_04_00_startdate.setTextSize(Interface_Font_Size);
        manage_03_04_00_enddate.setTextSize(Interface_Font_Size);
        manage_03_04_00_state_create.setTextSize(Interface_Font_Size);
        manage_03_04_00_state_examine.setTextSize(Interface_Font_Size);
        manage_03_04_00_state_audited.setTextSize(Interface_Font_Size);
        manage_03_04_00_state_reaudit.setTextSize(Interface_Font_Size);
        manage_03_04_00_ScreenClose.setTextSize(Interface_Font_Size);
        /**************************ListServiceClick**********************************/
        findViewById(R.id.manage_03_04_00_startdate).setOnClickListener(this);
        // These filter controls and Search share the activity's onClick, which passes them to
        // onOperation after the menu switch finds no match.
        findViewById(R.id.manage_03_04_00_enddate).setOnClickListener(this);
        findViewById(R.id.manage_03_04_00_state_create).setOnClickListener(this);
        findViewById(R.id.manage_03_04_00_state_examine).setOnClickListener(this);
        findViewById(R.id.manage_03_04_00_state_audited).setOnClickListener(this);
        findViewById(R.id.manage_03_04_00_state_reaudit).setOnClickListener(this);
        findViewById(R.id.manage_03_04_00_Search).setOnClickListener(this);
        /**************************ListView**********************************/
        manage_03_04_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Pageimg is true while the list is idle and false while it is dragged or flung.
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        Pageimg = true;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        Pageimg = false;
                        break;
                    case SCROLL_STATE_FLING:
                        Pageimg = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    //得到当前显示的第一个item的View
                    View first_view = manage_03_04_00_ListView.getChildAt(0);
                    //当前第一个可见项的top值；
                    int first_item_top_location = first_view == null ? 0 : first_view.getTop();
                }
                // Bottom detection: the last visible position reaches the item count and the last
                // child's bottom edge sits exactly at the list's height. Example: 5 items, first
                // visible 2, 3 visible → 2+3 == 5, then the pixel check decides.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    //得到当前显示的最后一个item的view
                    View last_view = manage_03_04_00_ListView.getChildAt(manage_03_04_00_ListView.getChildCount() - 1);
                    if (last_view != null) {
                        //以ListView为参照物，如果最后一个可见项的bottom值等于ListView的高度，则代表最后一个条目距离ListView的底部距离为0,也就代表ListView以及被滑动到底部了。
                        if (last_view.getBottom() == manage_03_04_00_ListView.getHeight()) {
                            // Two guards: PageNo != 1 skips paging until page 1 has loaded (or
                            // after the server returned no more data), and Pageboo blocks a second
                            // request while one is pending; Pageboo is raised before the call so
                            // later scroll events see it.
                            if (PageNo != 1 && Pageboo == false) {
                                Pageboo = true;
                                Get_main_listPage(PageNo);
                            }
                        }
                    }
                }
            }
        });
        /*********************************************************************/
        ShowChoose();
        // ShowChoose must run after the *_selected views are looked up, so the markers match the
        // restored State that this first Get_main_list sends.
        Get_main_list();//页面初始数据检索
    }

    /**
     * 点击部分
     */
    /** 菜单栏点击**/
    @Override
    public void onClick(View v) {
        // Menu ids are handled here, then every click also goes to onOperation; the two switches
        // use different ids, so a click acts in at most one of them.
        switch (v.getId()) {
            case R.id.ty_manage_menu00://menu_00
                menu.onClick_toALL(v,"推荐",thisclass);//连接界面
                break;
            case R.id.ty_manage_menu02://menu_02
                menu.onClick_toALL(v,"概览",thisclass);//连接界面
                break;
            case R.id.ty_manage_menu03://menu_03
                menu.onClick_toALL(v,"管理",thisclass);//连接界面
                break;
            case R.id.ty_manage_menu04://menu_04
                menu.onClick_toALL(v,"我的",thisclass);//连接界面
                break;
        }
        onOperation(v);
    }

    /**
     * 事件部分
     */
    public void onOperation(View v){
        switch (v.getId()) {
            case R.id.manage_03_04_00_Search:
                Get_main_list();//数据检索
                break;
            case R.id.manage_03_04_00_startdate:
                // The picker opens on today's date from the android.icu Calendar; MONTH is
                // zero-based, which is what DatePickerDialog expects.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog_00 = new DatePickerDialog(this,this,calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog_00.show();
                // DateType is set after show(); onDateSet fires only when the user confirms, later
                // on the same thread, so it already sees the new value.
                DateType = "StratDate";
                break;
            case R.id.manage_03_04_00_enddate:
                // The end-date case mirrors the start date; only the DateType value differs.
                Calendar calendar_0 = Calendar.getInstance();
                DatePickerDialog datePickerDialog_0 = new DatePickerDialog(this,this,calendar_0.get(Calendar.YEAR),
                        calendar_0.get(Calendar.MONTH),calendar_0.get(Calendar.DAY_OF_MONTH));
                datePickerDialog_0.show();
                DateType = "EndDate";
                break;
            case R.id.manage_03_04_00_state_create:
                // Each status label toggles its own marker, then onChoose rebuilds State from all
                // four markers; the list is not reloaded until Search is tapped.
                if(manage_03_04_00_state_create_selected.getVisibility() == View.INVISIBLE){
                    manage_03_04_00_state_create_selected.setVisibility(View.VISIBLE);//选中
                }else{
                    manage_03_04_00_state_create_selected.setVisibility(View.INVISIBLE);//没有选中
                }
                onChoose();
                break;
            case R.id.manage_03_04_00_state_examine:
                if(manage_03_04_00_state_examine_selected.getVisibility() == View.INVISIBLE){
                    manage_03_04_00_state_examine_selected.setVisibility(View.VISIBLE);//选中
                }else{
                    manage_03_04_00_state_examine_selected.setVisibility(View.INVISIBLE);//没有选中
                }
                onChoose();
                break;
            case R.id.manage_03_04_00_state_audited:
                if(manage_03_04_00_state_audited_selected.getVisibility() == View.INVISIBLE){
                    manage_03_04_00_state_audited_selected.setVisibility(View.VISIBLE);//选中
                }else{
                    manage_03_04_00_state_audited_selected.setVisibility(View.INVISIBLE);//没有选中
                }
                onChoose();
                break;
            case R.id.manage_03_04_00_state_reaudit:
                if(manage_03_04_00_state_reaudit_selected.getVisibility() == View.INVISIBLE){
                    manage_03_04_00_state_reaudit_selected.setVisibility(View.VISIBLE);//选中
                }else{
                    manage_03_04_00_state_reaudit_selected.setVisibility(View.INVISIBLE);//没有选中
                }
                onChoose();
                break;
        }
    }
    /**
     * Rebuilds State from the four markers in fixed order, joined with "|"; the first marker
     * contributes two values. Example: first and third selected → "创建|暂存|已审核". With none selected
     * State becomes the literal "null", the same as the field's default, and that text is what the
     * request sends.
     */
    public void onChoose(){
        /****************获取状态***********************/
        State = "";
        if(manage_03_04_00_state_create_selected.getVisibility() == View.VISIBLE){
            if(State.equals("")){
                State = "创建"+"|"+"暂存";
            }else{
                State = State + "|"+"创建"+"|"+"暂存";
            }
        }
        if(manage_03_04_00_state_examine_selected.getVisibility() == View.VISIBLE){
            if(State.equals("")){
                State = "审核中";
            }else{
                State = State + "|"+"审核中";
            }
        }
        if(manage_03_04_00_state_audited_selected.getVisibility() == View.VISIBLE){
            if(State.equals("")){
                State = "已审核";
            }else{
                State = State + "|"+"已审核";
            }
        }
        if(manage_03_04_00_state_reaudit_selected.getVisibility() == View.VISIBLE){
            if(State.equals("")){
                State = "重新审核";
            }else{
                State = State + "|"+"重新审核";
            }
        }
        if(State.equals("")){
            State = "null";
        }
    }
    /**
     * Inverse of onChoose: sets each marker from whether State contains that marker's value, so a
     * saved string restores the selection. The default "null" contains none of them and clears all
     * four.
     */
    public void ShowChoose(){
        if(State.contains("创建") || State.contains("暂存")){
            manage_03_04_00_state_create_selected.setVisibility(View.VISIBLE);//选中
        }else{
            manage_03_04_00_state_create_selected.setVisibility(View.INVISIBLE);//没有选中
        }
        if(State.contains("审核中")){
            manage_03_04_00_state_examine_selected.setVisibility(View.VISIBLE);//选中
        }else{
            manage_03_04_00_state_examine_selected.setVisibility(View.INVISIBLE);//没有选中
        }
        if(State.contains("已审核")){
            manage_03_04_00_state_audited_selected.setVisibility(View.VISIBLE);//选中
        }else{
            manage_03_04_00_state_audited_selected.setVisibility(View.INVISIBLE);//没有选中
        }
        if(State.contains("重新审核")){
            manage_03_04_00_state_reaudit_selected.setVisibility(View.VISIBLE);//选中
        }else{
            manage_03_04_00_state_reaudit_selected.setVisibility(View.INVISIBLE);//没有选中
        }
    }

    /**
     * Closes this activity.
     */
    public void onClick_toLogon_00(View v) {
        finish();
    }

    /**
     * 订单 main_List数据初始点击事件
     */
    private void Get_main_list(){
        // Full reload: resets paging to page 1, bumps ListVersion to invalidate any pending
        // response, clears the list and shows only the progress bar, saves IsRetract and State,
        // then requests page 1.
        ElapsedTime = System.currentTimeMillis();
        PageNo = 1;//第一页
        // Version0 is captured for the callbacks; a later Get_main_list increments ListVersion and
        // makes this response return early.
        final int Version0 = ++ListVersion;
        String UserId = UserInfo[0];
        if(permission[71] == 1){
            UserId = "";
        }
        // Clearing PublicPerson together with setAdapter(null) below keeps the ListView from
        // reading the emptied list through the old adapter.
        PublicPerson.clear();
        //用来判断是展开 还是 收起
        FlieSever.SetRetract(manage_03_04_00.this,"Retract_030400", IsRetract);
        // Saving here means every search stores the filters it actually used, under the same keys
        // initialization reads.
        FlieSever.SetState(manage_03_04_00.this,"State_030400",State);
        //初始
        manage_03_04_00_ListView.setAdapter(null);//reset
        manage_03_04_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_04_00_ListView.setVisibility(View.INVISIBLE);
        manage_03_04_00_nothing_Bar.setVisibility(View.VISIBLE);
        //开始读取
        Asynhttpclient Asynhttpclient = new Asynhttpclient();
        StringBuilder params = new StringBuilder();
        // Query fields are joined as key=value pairs with "&"; dates, keyword and State are the
        // current texts as shown, PageNo is fixed to 1 and type is always "要货单".
        params.append("DataType=").append("t09_04_04").append("&")
                .append("DateStart=").append(manage_03_04_00_startdate.getText().toString()).append("&")
                .append("DateEnd=").append(manage_03_04_00_enddate.getText().toString()).append("&")
                .append("KeyWord=").append(manage_03_04_00_KeyWord.getText().toString()).append("&")
                .append("IsRetract=").append(IsRetract).append("&")
                .append("State=").append(State).append("&")
                .append("type=").append("要货单").append("&")
                .append("UserId=").append(UserId).append("&")
                .append("PageNo=").append("1").append("&")
                .append("CompanyId=").append(UserInfo[4]);
        // The endpoint is SystemInfo[1] followed by "dsmc"; the MyHandler callbacks below update
        // the list and the views directly.
        Asynhttpclient.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler() {
            @Override
            public void onSuccess(Object Content) {
                super.onSuccess(Content);
                // Stale responses stop here, before touching any view or list.
                if (Version0 != ListVersion) return;
                if(BetaVersion == true){
                    menu.MessageTxt("用时:" +(System.currentTimeMillis()-ElapsedTime)+" 毫秒", "系统提示");
                }
                String str = (String) Content;
                // The list is cleared again so the result is built from scratch even if rows were
                // added after the request started.
                PublicPerson.clear();
                manage_03_04_00_ListView.setAdapter(null);//reset
                manage_03_04_00_nothing_Bar.setVisibility(View.INVISIBLE);
                // The exact strings "无数据" and "请求失败" are treated as no result and show the
                // empty-state view.
                if (str.equals("无数据") || str.equals("请求失败")) {
                    manage_03_04_00_nothing.setVisibility(View.VISIBLE);
                } else {
                    // Response format: records separated by "<huanhang>", each record 18
                    // "|"-separated fields, the 18th holding detail entries separated by "[", each
                    // entry with its own fields separated by "]".
                    String[] temp = str.split("<huanhang>");
                    if (temp.length > 0) {
                        manage_03_04_00_ListView.setVisibility(View.VISIBLE);//ListView
                        String[] temp1 = null;
                        try {
                            for (int g = 0; g < temp.length; g++) {
                                temp1 = temp[g].split("\\|");
                                // Records with any other field count are skipped without notice.
                                // Java's split drops trailing empty strings, so a record whose
                                // last fields are empty yields fewer than 18 parts and is skipped
                                // too.
                                if (temp1.length == 18) {
                                    String[] temp2 = temp1[17].split("\\[");//拆分 item
                                    List<Machine_03_02_detail> DetailList = new ArrayList<Machine_03_02_detail>();
                                    // A detail field equal to "无数据" means no details; the order is
                                    // still added, with an empty DetailList.
                                    if (temp2.length > 0 && !temp1[17].equals("无数据")) {
                                        for (int k = 0; k < temp2.length; k++) {//项
                                            String[] temp3 = temp2[k].split("\\]");
                                            // A detail entry needs at least 36 parts; parts 0 to
                                            // 35 reach Machine_03_02_detail, extra parts are
                                            // ignored and shorter entries are dropped.
                                            if (temp3.length > 35) {
                                                for (int t = 0; t < temp3.length; t++) {
                                                    // "null" parts become empty strings, so getters
                                                    // return "" and tests elsewhere, such as the T02002
                                                    // preview check, compare against "".
                                                    if (temp3[t].equals("null")) {
                                                        temp3[t] = "";
                                                    }
                                                }
                                                Machine_03_02_detail CreateDetail = new Machine_03_02_detail(temp3[0],
                                                        temp3[1], temp3[2], temp3[3], temp3[4], temp3[5], temp3[6],
                                                        temp3[7], temp3[8], temp3[9], temp3[10], temp3[11], temp3[12],
                                                        temp3[13], temp3[14], temp3[15], temp3[16], temp3[17],
                                                        temp3[18], temp3[19], temp3[20], temp3[21], temp3[22],
                                                        temp3[23], temp3[24], temp3[25], temp3[26], temp3[27],
                                                        temp3[28], temp3[29], temp3[30], temp3[31], temp3[32],
                                                        temp3[33], temp3[34], temp3[35]);
                                                DetailList.add(CreateDetail);
                                            }
                                        }
                                    }
                                    // The same "null" clean-up for the order fields; temp1[17]
                                    // serves only as the detail source above.
                                    for (int t = 0; t < temp1.length; t++) {
                                        if (temp1[t].equals("null")) {
                                            temp1[t] = "";
                                        }
                                    }
                                    Machine_03_02_list Createdata = new Machine_03_02_list(temp1[0],
                                            temp1[1], temp1[2], temp1[3], temp1[4], temp1[5], temp1[6], temp1[7],
                                            temp1[8], temp1[9], temp1[10], temp1[11], temp1[12], temp1[13],
                                            temp1[14], temp1[15], temp1[16], DetailList);

                                    PublicPerson.add(Createdata);
                                }
                            }
                            // The adapter is created only after the whole loop succeeds, and
                            // PageNo moves to 2 after it, so Get_main_listPage never runs without
                            // an adapter.
                            mbaseAdapter = new Myadapter_mainlist(manage_03_04_00.this, PublicPerson);
                            manage_03_04_00_ListView.setAdapter(mbaseAdapter);//连接
                            PageNo++;

                        } catch (Exception e) {
                            // A parse error shows "错误" and leaves the list without an adapter and
                            // PageNo at 1, which also keeps scroll paging off.
                            menu.MessageTxt("错误", "系统提示");
                        }
                    } else {
                        manage_03_04_00_nothing.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(Object Content) {
                super.onFailure(Content);
                // A failed request hides the progress bar, shows the empty view and a message;
                // PageNo stays 1.
                manage_03_04_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_04_00_nothing.setVisibility(View.VISIBLE);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }
    /**
     *订单 main_List数据根据滚动添加
     */
    private void Get_main_listPage(int pageNo){
        // Appends one page to the current list. Version0 is read without incrementing, so a full
        // reload started meanwhile makes this result be discarded.
        final int Version0 = ListVersion;
        String UserId = UserInfo[0];
        if(permission[71] == 1){
            UserId = "";
        }
        //开始读取
        Asynhttpclient Asynhttpclient = new Asynhttpclient();
        StringBuilder params = new StringBuilder();
        params.append("DataType=").append("t09_04_04").append("&")
                .append("DateStart=").append(manage_03_04_00_startdate.getText().toString()).append("&")
                .append("DateEnd=").append(manage_03_04_00_enddate.getText().toString()).append("&")
                .append("KeyWord=").append(manage_03_04_00_KeyWord.getText().toString()).append("&")
                .append("IsRetract=").append(IsRetract).append("&")
                .append("State=").append(State).append("&")
                .append("type=").append("要货单").append("&")
                .append("UserId=").append(UserId).append("&")
                .append("PageNo=").append(pageNo).append("&")
                .append("CompanyId=").append(UserInfo[4]);
        Asynhttpclient.GetInfo(SystemInfo[1]+"dsmc",params, new MyHandler() {
            @Override
            public void onSuccess(Object Content) {
                super.onSuccess(Content);
                String str = (String) Content;
                // Pageboo is released before the version check so a discarded response still
                // allows the next page request.
                Pageboo = false;
                if (Version0 != ListVersion) return;
                if (str.equals("无数据") || str.equals("请求失败")) {
                    // No more data: PageNo back to 1 makes onScroll stop requesting pages until
                    // the next full load.
                    PageNo = 1;
                } else {
                    String[] temp = str.split("<huanhang>");
                    if (temp.length > 0) {
                        String[] temp1 = null;
                        try {
                            for (int g = 0; g < temp.length; g++) {
                                temp1 = temp[g].split("\\|");
                                // Parsing mirrors Get_main_list, but new orders are appended to
                                // PublicPerson instead of replacing it.
                                if (temp1.length == 18) {
                                    String[] temp2 = temp1[17].split("\\[");//拆分 item
                                    List<Machine_03_02_detail> DetailList = new ArrayList<Machine_03_02_detail>();
                                    if (temp2.length > 0 && !temp1[17].equals("无数据")) {
                                        for (int k = 0; k < temp2.length; k++) {//项
                                            String[] temp3 = temp2[k].split("\\]");
                                            if (temp3.length > 35) {
                                                for (int t = 0; t < temp3.length; t++) {
                                                    if (temp3[t].equals("null")) {
                                                        temp3[t] = "";
                                                    }
                                                }
                                                Machine_03_02_detail CreateDetail = new Machine_03_02_detail(temp3[0],
                                                        temp3[1], temp3[2], temp3[3], temp3[4], temp3[5], temp3[6],
                                                        temp3[7], temp3[8], temp3[9], temp3[10], temp3[11], temp3[12],
                                                        temp3[13], temp3[14], temp3[15], temp3[16], temp3[17],
                                                        temp3[18], temp3[19], temp3[20], temp3[21], temp3[22],
                                                        temp3[23], temp3[24], temp3[25], temp3[26], temp3[27],
                                                        temp3[28], temp3[29], temp3[30], temp3[31], temp3[32],
                                                        temp3[33], temp3[34], temp3[35]);
                                                DetailList.add(CreateDetail);
                                            }
                                        }
                                    }
                                    for (int t = 0; t < temp1.length; t++) {
                                        if (temp1[t].equals("null")) {
                                            temp1[t] = "";
                                        }
                                    }
                                    Machine_03_02_list Createdata = new Machine_03_02_list(temp1[0],temp1[1],
                                            temp1[2], temp1[3], temp1[4], temp1[5], temp1[6], temp1[7],
                                            temp1[8], temp1[9], temp1[10], temp1[11], temp1[12], temp1[13],
                                            temp1[14], temp1[15], temp1[16], DetailList);
                                    PublicPerson.add(Createdata);
                                }
                            }
                            // notifyDataSetChanged refreshes the adapter created by the page-1
                            // load, then PageNo points at the next page. An exception skips both,
                            // so the same page is requested again at the next bottom scroll.
                            mbaseAdapter.notifyDataSetChanged();
                            PageNo++;
                        } catch (Exception e) {
                        }
                    }
                }
            }
            @Override
            public void onFailure(Object Content) {
                super.onFailure(Content);
                // On failure Pageboo is released and PageNo is left as is, so reaching the bottom
                // again retries the same page.
                Pageboo = false;
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }
    /** 适配器内部类 **/
    private class Myadapter_mainlist extends BaseAdapter implements
            ListAdapter {
        /**
         * Adapter over PublicPerson: count, item and id come straight from the list, the id being
         * the position, and each row is built by CreateControl00; the list passed to the
         * constructor is not stored, the methods read the field.
         */
        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context, List<Machine_03_02_list> data) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return CreateControl00(inflater, position, convertView, parent);
        }

    }
    /**********************构建布局**********************/
    private class ViewHolder {
        /**
         * Caches the five header text views and the detail container of a row layout; it is stored
         * as the row's tag so recycled rows skip findViewById.
         */
        TextView manage_03_04_00_mode_01;
        TextView manage_03_04_00_mode_15;
        TextView manage_03_04_00_mode_02;
        TextView manage_03_04_00_mode_16;
        TextView manage_03_04_00_mode_12;
        LinearLayout  mode_02_00_01;
    }

    /**
     * 订单创建 控件 根据模板输出
     **/
    public View CreateControl00(LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
        // Builds one order row: header texts, a status badge, an optional stack of detail rows
        // created in code, and a quantity total; rows are recycled, so every value is set again on
        // each call.
        final Machine_03_02_list item = PublicPerson.get(position);//设置布局
        final List<Machine_03_02_detail> Detail = item.getDetail();
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.manage_03_04_00_mode, parent,false);
            holder.manage_03_04_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_03_04_00_mode_01);
            holder.manage_03_04_00_mode_15 = (TextView) convertView.findViewById(R.id.manage_03_04_00_mode_15);
            holder.manage_03_04_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_03_04_00_mode_02);
            holder.manage_03_04_00_mode_16 = (TextView) convertView.findViewById(R.id.manage_03_04_00_mode_16);
            holder.manage_03_04_00_mode_12 = (TextView) convertView.findViewById(R.id.manage_03_04_00_mode_12);
            holder.mode_02_00_01 = (LinearLayout)convertView.findViewById(R.id.manage_03_04_00_mode_main);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //………………………创建布局…………………………………
        LinearLayout.LayoutParams modeparams= new LinearLayout.LayoutParams(0, 0);
        // modeparams sizes the detail container; its width fills the parent and its height depends
        // on IsRetract and the number of details.
        modeparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Running total shown as "共…件" at the end.
        double count = 0.0;
        if(IsRetract == false){
            // The 80dp expanded height is only a starting value; the detail loop replaces it once the
            // first detail row is added. When the list is collapsed, a height of 0 hides the
            // detail container, while count still adds up every detail.
            modeparams.height = FlieSever.dip2px(this, 80);//mode 高度
        }else{
            modeparams.height = FlieSever.dip2px(this, 0);//mode 高度
            // An empty field (what a "null" field became during parsing) counts as 0, as do the
            // three quantities below.
            count = FlieSever.GetAmount(item.getT09012().toString());
        }
        holder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        holder.manage_03_04_00_mode_01.setTextSize(Interface_Font_Size);
        holder.manage_03_04_00_mode_15.setTextSize(Interface_Font_Size);
        holder.manage_03_04_00_mode_02.setTextSize(Interface_Font_Size);
        holder.manage_03_04_00_mode_16.setTextSize(Interface_Font_Size);
        holder.manage_03_04_00_mode_12.setTextSize(Interface_Font_Size);
        // Old children are removed first because a recycled row still holds the detail views of
        // the order it showed before.
        holder.mode_02_00_01.removeAllViews();
        if(Detail != null){
            for(int i=0;i<Detail.size();i++){
                // Each detail adds its three quantities T10003, T10004 and T10005. Example:
                // collapsed, order T09012 "5" and one detail with "2", "0", "1" → 5 + 3 = 8,
                // passed as 8.0 to GetSplitDouble. When expanded, count starts at 0 and only the
                // detail sums count.
                count = count + FlieSever.GetAmount(Detail.get(i).getT10003().toString()) + FlieSever.GetAmount(Detail.get(i).getT10004().toString()) +
                        FlieSever.GetAmount(Detail.get(i).getT10005().toString());//小计
                // Detail views are built only when expanded; in collapsed mode the loop just sums.
                if(IsRetract == false){
                    /**************************第一层创建*******************************/
                    LinearLayout ListView_00 = new LinearLayout(this);
                    LinearLayout.LayoutParams LinearLayoutparams_00= new LinearLayout.LayoutParams(0,0);
                    LinearLayoutparams_00.width= ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each detail row is 80dp high and is followed by a 10dp spacer added at the
                    // end of this block, 90dp per detail in total.
                    LinearLayoutparams_00.height = FlieSever.dip2px(this,80);//Item的高
                    ListView_00.setOrientation(LinearLayout.HORIZONTAL);
                    ListView_00.setLayoutParams(LinearLayoutparams_00);
                    ListView_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    holder.mode_02_00_01.addView(ListView_00);
                    /**************************图片部分*****************************/
                    final int z = i;
                    // t02000 and z are final copies for the click listener and the image handler,
                    // which run after this loop has moved on.
                    final String t02000 = Detail.get(i).getT02000().toString();
                    final LinearLayout shadeview_00 = new LinearLayout(this);
                    LinearLayout.LayoutParams shadeLinearLayoutparams_00 = new LinearLayout.LayoutParams(0, 0);
                    shadeLinearLayoutparams_00.height = FlieSever.dip2px(this, 80);
                    shadeLinearLayoutparams_00.width = FlieSever.dip2px(this, 80);
                    shadeview_00.setLayoutParams(shadeLinearLayoutparams_00);
                    shadeview_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    // Tapping the thumbnail area opens ShowImg for that product only when the
                    // detail has a non-empty T02002, the same test that enables the thumbnail
                    // download.
                    shadeview_00.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Detail.get(z).getT02002().toString().equals("")) {
                                Intent intent = new Intent(manage_03_04_00.this, ShowImg.class);
                                intent.putExtra("UserInfo", UserInfo);//用户信息
                                intent.putExtra("SystemInfo", SystemInfo);//系统信息
                                intent.putExtra("permission",permission);//权限
                                intent.putExtra("ServiceWeb", SystemInfo[1]);
                                intent.putExtra("CompanyId", UserInfo[4]);
                                intent.putExtra("ProductId", t02000);
                                startActivity(intent);//加载下一个页面--大图详情
                            }
                        }
                    });
                    ListView_00.addView(shadeview_00);
                    final ImageView listview_main_img_00 = new ImageView(this);
                    ViewGroup.LayoutParams ListViewLayout_03 = new ViewGroup.LayoutParams(0, 0);
                    ListViewLayout_03.height = FlieSever.dip2px(this, 80);
                    ListViewLayout_03.width = FlieSever.dip2px(this, 80);
                    listview_main_img_00.setLayoutParams(ListViewLayout_03);//图片大小
                    // wms_14_00 is a placeholder background; it is cleared once a real bitmap is
                    // set.
                    listview_main_img_00.setBackgroundResource(R.drawable.wms_14_00);//默认小图
                    shadeview_00.addView(listview_main_img_00);
                    // The thumbnail file name is the T02000 value plus "_0.jpg", trimmed when the
                    // URL is built.
                    final String _00_0 = Detail.get(i).getT02000().toString() + "_0.jpg";//图片 Url
                    // This Handler is created on the thread running getView, so handleMessage runs
                    // there; what 1 carries the bitmap, which is shown and also cached on the
                    // detail through setImg.
                    final Handler mHandler_00 = new Handler() {
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            switch (msg.what) {
                                case 1:
                                    listview_main_img_00.setImageBitmap((Bitmap) msg.obj);//根据读取到的路劲生成位图
                                    listview_main_img_00.setBackground(null);
                                    Detail.get(z).setImg((Bitmap) msg.obj);
                                    break;
                                default:
                                    break;
                            }
                        }
                    };
                    // Thumbnails load only when previews are enabled and T02002 is non-empty; a
                    // bitmap cached by an earlier getView is reused, otherwise a new thread
                    // downloads it.
                    if (PreviewBitmapCode == 1) {
                        if (!Detail.get(i).getT02002().toString().equals("")) {//有 预览图
                            if(Detail.get(z).getImg() == null){
                                new Thread() {
                                    public void run() {
                                        HttpURLConnection httpURLConnection = null;
                                        try {
                                            String Url = SystemInfo[1] + "filedsm/thumbnail/" + _00_0.trim();
                                            URL url = new URL(Url);
                                            httpURLConnection = (HttpURLConnection) url.openConnection();
                                            httpURLConnection.setRequestMethod("GET");
                                            // Connect and read timeouts are 300000 ms each, that
                                            // is 300 seconds.
                                            httpURLConnection.setConnectTimeout(300000);
                                            httpURLConnection.setReadTimeout(300000);
                                            httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                            int code = httpURLConnection.getResponseCode();
                                            // Only HTTP 200 produces a message; any other code or
                                            // exception leaves the placeholder, and the next
                                            // getView for this detail downloads again since getImg
                                            // is still null.
                                            if (code == HttpURLConnection.HTTP_OK) {
                                                InputStream inputStream = httpURLConnection.getInputStream();
                                                //处理圆角图片
                                                Bitmap bitmap_0;
                                                try {
                                                    bitmap_0 = BitmapFactory.decodeStream(inputStream);//根据获得的流生成位图
                                                } finally {
                                                    // The stream is closed even if decoding throws; the
                                                    // connection itself is released in the outer
                                                    // finally.
                                                    inputStream.close();
                                                }
                                                // The decoded bitmap goes through
                                                // BitmapCut.removeYuanjiao with 10 before it is
                                                // posted.
                                                bitmap_0 = BitmapCut.removeYuanjiao(bitmap_0, 10);
                                                //处理圆角图片
                                                android.os.Message msg = new android.os.Message();
                                                msg.what = 1;
                                                msg.obj = bitmap_0;
                                                mHandler_00.sendMessage(msg);
                                            }
                                        } catch (Exception e) {

                                        } finally {
                                            if (httpURLConnection != null) httpURLConnection.disconnect();
                                        }
                                    }
                                }.start();
                            }else{
                                // Cached bitmap path: applied directly, with no network access.
                                listview_main_img_00.setImageBitmap(Detail.get(z).getImg());//根据读取到的路劲生成位图
                                listview_main_img_00.setBackground(null);
                            }
                        }
                    }
                    /**************************空白**********************************************/
                    LinearLayout Listview_31 = new LinearLayout(this);
                    LinearLayout.LayoutParams Listviewparams_31 = new LinearLayout.LayoutParams(0, 0);
                    Listviewparams_31.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // 20dp gap between the thumbnail and the text column.
                    Listviewparams_31.width = FlieSever.dip2px(this, 20);
                    Listview_31.setLayoutParams(Listviewparams_31);
                    ListView_00.addView(Listview_31);
                    /**************************第二层创建*****************************************/
                    LinearLayout ListView_00_00 = new LinearLayout(this);
                    ListView_00_00.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams LinearLayoutparams_00_00= new LinearLayout.LayoutParams(0,0);
                    LinearLayoutparams_00_00.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    LinearLayoutparams_00_00.width = FlieSever.dip2px(this,0);
                    // Width 0 with weight 1 lets this text column take the width left by the 80dp
                    // image, the 20dp gap and the 60dp quantity column.
                    LinearLayoutparams_00_00.weight = 1;
                    ListView_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    ListView_00_00.setLayoutParams(LinearLayoutparams_00_00);
                    ListView_00.addView(ListView_00_00);//界面创建
                    /**************************第三层创建*****************************************/
                    LinearLayout ListView_00_00_00 = new LinearLayout(this);
                    ListView_00_00_00.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams LinearLayoutparams_00_00_00= new LinearLayout.LayoutParams(0,0);
                    LinearLayoutparams_00_00_00.height = FlieSever.dip2px(this,0);
                    LinearLayoutparams_00_00_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Height 0 with weight 1 gives the name line the height left after the two
                    // 20dp lines below it.
                    LinearLayoutparams_00_00_00.weight = 1;
                    ListView_00_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    ListView_00_00_00.setLayoutParams(LinearLayoutparams_00_00_00);
                    ListView_00_00.addView(ListView_00_00_00);//界面创建
                    String str = Detail.get(i).getT02001().toString();
                    // Names over 15 characters are cut to their first 15 plus "...". Example: a
                    // 20-character name shows 15 characters and "..."; names of 15 or fewer show
                    // unchanged.
                    if(Detail.get(i).getT02001().toString().length() > 15){
                        str = Detail.get(i).getT02001().toString().substring(0,15) +"...";
                    }
                    TextView main_01 = new TextView(this);
                    LinearLayout.LayoutParams Linearparams_00_00 = new LinearLayout.LayoutParams(0,0);
                    Linearparams_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    Linearparams_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    main_01.setText(str);//物料名称
                    main_01.setTextColor(Color.rgb(0, 0, 0));
                    main_01.setTextSize(Detail_Font_Size);
                    main_01.setLayoutParams(Linearparams_00_00);
                    ListView_00_00_00.addView(main_01);//界面创建
                    /**************************第三层创建*****************************************/
                    LinearLayout ListView_00_00_02 = new LinearLayout(this);
                    LinearLayout.LayoutParams LinearLayoutparams_00_00_02= new LinearLayout.LayoutParams(0,0);
                    LinearLayoutparams_00_00_02.height = FlieSever.dip2px(this, 20);
                    LinearLayoutparams_00_00_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ListView_00_00_02.setLayoutParams(LinearLayoutparams_00_00_02);
                    ListView_00_00.addView(ListView_00_00_02);//界面创建
                    TextView main_02 = new TextView(this);
                    LinearLayout.LayoutParams Linearparams_00_00_02 = new LinearLayout.LayoutParams(0,0);
                    Linearparams_00_00_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    Linearparams_00_00_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    main_02.setBackgroundColor(Color.rgb(255, 255, 255));
                    // Grey secondary lines show T32001 here and T10007 below, each in its own 20dp
                    // strip.
                    main_02.setText(Detail.get(i).getT32001().toString());
                    main_02.setTextColor(Color.rgb(151, 151, 151));
                    main_02.setTextSize(Detail_Font_Size);
                    main_02.setLayoutParams(Linearparams_00_00_02);
                    ListView_00_00_02.addView(main_02);//界面创建
                    /**************************第三层创建*****************************************/
                    LinearLayout ListView_00_00_03 = new LinearLayout(this);
                    LinearLayout.LayoutParams LinearLayoutparams_00_00_03= new LinearLayout.LayoutParams(0,0);
                    LinearLayoutparams_00_00_03.height = FlieSever.dip2px(this, 20);
                    LinearLayoutparams_00_00_03.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // gravity RIGHT places this strip within the vertical text column.
                    LinearLayoutparams_00_00_03.gravity = Gravity.RIGHT;
                    ListView_00_00_03.setLayoutParams(LinearLayoutparams_00_00_03);
                    ListView_00_00.addView(ListView_00_00_03);//界面创建
                    TextView main_03 = new TextView(this);
                    LinearLayout.LayoutParams Linearparams_00_00_03 = new LinearLayout.LayoutParams(0,0);
                    Linearparams_00_00_03.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    Linearparams_00_00_03.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    main_03.setBackgroundColor(Color.rgb(255, 255, 255));
                    main_03.setText(Detail.get(i).getT10007().toString());
                    main_03.setTextColor(Color.rgb(151, 151, 151));
                    main_03.setTextSize(Detail_Font_Size);
                    main_03.setLayoutParams(Linearparams_00_00_03);
                    ListView_00_00_03.addView(main_03);//界面创建
                    /**************************第二层创建*****************************************/
                    LinearLayout ListView_00_01 = new LinearLayout(this);
                    ListView_00_01.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams LinearLayoutparams_00_01= new LinearLayout.LayoutParams(0,0);
                    LinearLayoutparams_00_01.height = ViewGroup.LayoutParams.MATCH_PARENT;//高
                    // Fixed 60dp column on the right holding up to three quantity lines.
                    LinearLayoutparams_00_01.width = FlieSever.dip2px(this,60);
                    ListView_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
                    ListView_00_01.setLayoutParams(LinearLayoutparams_00_01);
                    ListView_00.addView(ListView_00_01);//界面创建
                    /**************************第三层创建*****************************************/
                    LinearLayout ListView_00_01_00 = new LinearLayout(this);
                    ListView_00_01_00.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams LinearLayoutparams_00_01_00= new LinearLayout.LayoutParams(0,0);
                    LinearLayoutparams_00_01_00.height = ViewGroup.LayoutParams.MATCH_PARENT;//高
                    LinearLayoutparams_00_01_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ListView_00_01_00.setLayoutParams(LinearLayoutparams_00_01_00);
                    ListView_00_01.addView(ListView_00_01_00);//界面创建
                    // A quantity line appears only when the amount text is not exactly "0" and its
                    // unit text is non-empty; " x 3" is followed by the unit text. An amount of
                    // "0.0" still shows, and a hidden line's amount still counts in the total.
                    if(!Detail.get(i).getT10003().toString().equals("0") && !Detail.get(i).getT13001_0().toString().equals("")){//数量1
                        TextView main_04_00 = new TextView(this);
                        LinearLayout.LayoutParams Linearparams_00_01_00 = new LinearLayout.LayoutParams(0,0);
                        Linearparams_00_01_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        Linearparams_00_01_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        main_04_00.setText(" x "+Detail.get(i).getT10003().toString() + Detail.get(i).getT13001_0().toString());
                        main_04_00.setTextColor(Color.rgb(0, 0, 0));
                        main_04_00.setTextSize(Detail_Font_Size);
                        main_04_00.setLayoutParams(Linearparams_00_01_00);
                        ListView_00_01_00.addView(main_04_00);//界面创建
                    }
                    if(!Detail.get(i).getT10004().toString().equals("0") && !Detail.get(i).getT13001_1().toString().equals("")){//数量2
                        TextView main_04_01 = new TextView(this);
                        LinearLayout.LayoutParams Linearparams_00_01_01 = new LinearLayout.LayoutParams(0,0);
                        Linearparams_00_01_01.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        Linearparams_00_01_01.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        main_04_01.setText(" x "+Detail.get(i).getT10004().toString() + Detail.get(i).getT13001_1().toString());
                        main_04_01.setTextColor(Color.rgb(0, 0, 0));
                        main_04_01.setTextSize(Detail_Font_Size);
                        main_04_01.setLayoutParams(Linearparams_00_01_01);
                        ListView_00_01_00.addView(main_04_01);//界面创建
                    }
                    if(!Detail.get(i).getT10005().toString().equals("0") && !Detail.get(i).getT13001_2().toString().equals("")){//数量3
                        TextView main_04_02 = new TextView(this);
                        LinearLayout.LayoutParams Linearparams_00_01_02 = new LinearLayout.LayoutParams(0,0);
                        Linearparams_00_01_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        Linearparams_00_01_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        main_04_02.setText(" x "+Detail.get(i).getT10005().toString() + Detail.get(i).getT13001_2().toString());
                        main_04_02.setTextColor(Color.rgb(0, 0, 0));
                        main_04_02.setTextSize(Detail_Font_Size);
                        main_04_02.setLayoutParams(Linearparams_00_01_02);
                        ListView_00_01_00.addView(main_04_02);//界面创建
                    }
                    /**************************第三层创建*****************************************/
                    LinearLayout ListView_00_01_01 = new LinearLayout(this);
                    ListView_00_01_01.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams LinearLayoutparams_00_01_01= new LinearLayout.LayoutParams(0,0);
                    // 20dp empty strip at the bottom of the quantity column.
                    LinearLayoutparams_00_01_01.height = FlieSever.dip2px(this,20);//高
                    LinearLayoutparams_00_01_01.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ListView_00_01_01.setLayoutParams(LinearLayoutparams_00_01_01);
                    ListView_00_01.addView(ListView_00_01_01);//界面创建

                    /**************************空白**********************************************/
                    LinearLayout Listview_00 = new LinearLayout(this);
                    LinearLayout.LayoutParams Listviewparams_00 = new LinearLayout.LayoutParams(0, 0);
                    Listviewparams_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // 10dp white spacer below each detail row.
                    Listviewparams_00.height = FlieSever.dip2px(this,10);
                    Listview_00.setLayoutParams(Listviewparams_00);
                    Listview_00.setBackgroundColor(Color.rgb(255, 255, 255));
                    holder.mode_02_00_01.addView(Listview_00);
                    // Height grows with every detail: after detail i it is (i+1)*90dp, so 3
                    // details give 270dp, matching 80dp rows plus 10dp spacers. With no details
                    // the 80dp start value stays.
                    modeparams.height = FlieSever.dip2px(this, (i+1)*90);//mode 高度
                }
            }
        }
        // Applied after the loop so the final height counts all details; it is 0 in collapsed
        // mode.
        holder.mode_02_00_01.setLayoutParams(modeparams);
        // Header texts: T09001, the two T03001 values and the status T09002 padded with one space
        // on each side.
        holder.manage_03_04_00_mode_01.setText(item.getT09001().toString());
        holder.manage_03_04_00_mode_15.setText(item.getT03001_0().toString());
        holder.manage_03_04_00_mode_16.setText(item.getT03001_1().toString());
        holder.manage_03_04_00_mode_02.setText(" "+item.getT09002().toString()+" ");
        holder.manage_03_04_00_mode_12.setText("共"+FlieSever.GetSplitDouble(count) + "件");//小计
        // A new listener is set on each bind so a recycled row opens the order it now shows,
        // passing T09000 trimmed as MaterialId.
        convertView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(manage_03_04_00.this,manage_03_04_01.class);//加载下一个页面
                intent.putExtra("UserInfo",UserInfo);//用户信息
                intent.putExtra("SystemInfo",SystemInfo);//系统信息
                intent.putExtra("permission",permission);//权限
                intent.putExtra("MaterialId", item.getT09000().toString().trim());//物料Id
                intent.putExtra("TeachingModeId", TeachingModeId);//TeachingModeId
                startActivityForResult(intent,5);
            }
        });
        /**状态设置**/
        if(item.getT09002().toString().equals("创建") || item.getT09002().toString().equals("暂存")){
            // Status badge: "创建" and "暂存" use bg_00, "审核中" and "重新审核" use bg_01, "已审核" uses bg_02;
            // any other status leaves the background the row already had.
            holder.manage_03_04_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
        }else if(item.getT09002().toString().equals("审核中")){
            holder.manage_03_04_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(item.getT09002().toString().equals("重新审核")){
            holder.manage_03_04_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(item.getT09002().toString().equals("已审核")){
            holder.manage_03_04_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }
        return convertView;
    }

    /**
     * 时间选择器
     * @param view
     * @param year
     * @param month
     * @param dayOfMonth
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            // The picker's month is zero-based, hence month+1. %d gives no zero padding, so the
            // text is parsed with yyyy-MM-dd and formatted back, which pads: month 2 and day 5
            // from the picker become "03" and "05".
            String  dtime = String.format("%d-%d-%d", year, month+1, dayOfMonth);
            SimpleDateFormat format  =  new SimpleDateFormat("yyyy-MM-dd");
            Date dt = format.parse(dtime);
            String tempDate=format.format(dt);
            // The chosen date only fills the text field; it is sent with the next search.
            if(DateType.equals("StratDate")){
                manage_03_04_00_startdate.setText(tempDate);
            }else{
                manage_03_04_00_enddate.setText(tempDate);
            }
        } catch (ParseException e) {

        }
    }

    /**
     * 回调方法
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the returned intent carries Change true; requestCode and resultCode
        // are not checked, and a null intent does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if(data!= null){
            boolean Change = data.getBooleanExtra("Change", false);
            if(Change == true){
                Get_main_list();//数据检索
            }
        }
    }

    /******************teaching mode***************************/
    /**
     * 步骤管理
     */
    public void  Steps_manage(){
        // Only the GetProductOrder tutorial has steps on this screen; other teaching ids make Next
        // do nothing.
        if (TeachingModeId == Machine_Teach_ID.GetProductOrder){
            Steps_01();
        }
    }
    public void  Steps_01(){
        try{
            // Stepsing stays true until the animation callback clears it, so taps on Next during a
            // step are ignored.
            if (Stepsing == false){
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("点击新建按钮");
                        // Step 0 sets the hint text and has Machine_Teach point at the Add button;
                        // the numeric and boolean arguments are passed as given.
                        machine_teach.setViewAnimation(
                                manage_03_04_00_Add,
                                1,
                                true ,0 ,0,true,
                                new Machine_Teach_Handler(){
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Clearing the guard here, in the success callback, is what lets
                                // the next Next tap start a step.
                                Stepsing = false;
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }catch (Exception e){
            // Any exception during a step is shown as a message with its text.
            menu.MessageTxt(e.getMessage(),"提示");
        }
    }
}
