/*
 * Shows a paged list of documents gathered from several company servers, filtered by keyword, a
 * date range and a set of state flags. A query first asks the system server (SystemInfo[0] plus
 * "dsms") for companies. Each five-field reply row then starts a request to that company's server
 * (field 4 plus "dsmc"), whose 37-field rows become Machine_03_11_list objects with nested
 * Machine_03_11_detail items in PublicPerson. Myadapter_mainlist shows PublicPerson through
 * CreateControl00, which builds each row's view and its totals. SearchId tags every query so stale
 * answers are dropped, and PageNo with Pageboo drive loading further pages when the list is
 * scrolled to its bottom.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.DatePickerDialog;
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
import com.lantaza.dsm.backstage.myclass.Machine_03_11_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_11_list;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.backstage.function.menu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own click listener for the menu tabs, the date views, the state views and
 * the search button, and its own date listener for both date pickers. The Date field records which
 * date view opened the picker, so the single onDateSet knows which text to fill.
 */
public class managel_03_11_00 extends ActionBarActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener  {
    Intent Intent00;
    /**
     * UserInfo[0] is sent as UserId in every request, and SystemInfo[0] is the base address of the
     * system server that lists companies. Both arrays, with permission, are forwarded unchanged to
     * every activity started from here.
     */
    String[] UserInfo,SystemInfo;//用户类字符数组,系统类字符数组

    /**
     * Passed as the current tab to menu.onClick_toALL, next to the label of the tab that was
     * tapped.
     */
    String thisclass="我的";//当前类逻辑
    /**
     * Overwritten in initialization from FlieSever. Only the value 1 lets CreateControl00 fetch or
     * show product thumbnails; any other value leaves the placeholder image in place.
     */
    int PreviewBitmapCode=1;//预览图状态定义(1:显示)
    float Interface_Font_Size=(float)12.0;//界面默认字体大小
    /**
     * Read from FlieSever in initialization and applied as the text size of every text view
     * CreateControl00 builds for a detail line.
     */
    float Detail_Font_Size=(float)12.0;//详细字体大小
    /**
     * Pipe-joined state names sent as the State parameter of each document request. It stays
     * "null" until onChoose first runs, and onChoose makes it the empty string when no state flag
     * is selected.
     */
    String State="null";//全局状态

    EditText manage_03_11_00_KeyWord;//关键字
    Button manage_03_11_00_Search;//搜索

    LinearLayout manage_03_11_00_Screen;//筛选
    Button manage_03_11_00_ScreenClose;//关闭
    String VisitRoute="nothing";//记忆状态(空)

    LinearLayout teachingmode_Next;//教学模式下一步
    TextView teachingmode_Next_Txt;//教学模式下一步(文本)
    TextView teachingmode_msg;//教学模式消息
    TextView teachingmode_hand;//教学模式小手
    LinearLayout teachingmode_include;//界面动态加载


    LinearLayout manage_03_11_00_nothing;//无数据提醒
    ProgressBar manage_03_11_00_nothing_Bar;//旋转进度条
    ListView manage_03_11_00_ListView;//公共列表
    /**
     * Next page to request. Get_main_list sets it to 1 and, once the first page is parsed, to 2;
     * each parsed further page adds one, and an empty page answer puts it back to 1.
     */
    int PageNo=0;//页面码
    /**
     * True from the moment a further page is requested until its answer or failure arrives, so
     * scrolling cannot start a second paging request meanwhile.
     */
    boolean Pageboo=false;//是否在加载的标志位
    /**
     * Raised by one at the start of each Get_Company_list. Every request captures the value
     * current when it is sent and ignores its answer once the field has moved on: with searches 1
     * and 2 started in quick succession, the answer to search 1 sees thisSearch 1 against SearchId
     * 2 and returns without touching the list.
     */
    int SearchId=0;
    /**
     * Rows per page assumed by the bottom-of-list check in onScroll. It is not sent to the server,
     * and the scroll-back arithmetic in Get_main_listPage uses the literal 10.
     */
    int PageCount=10;//查询的页面大小
    /**
     * Forwarded to the activities started from here; Get_main_listPage also reads one entry of it
     * to decide whether a document's state label is replaced.
     */
    int[] permission;//权限类字符数组

    /**
     * The visibility of each *_selected bar is the only record of whether its state filter is on:
     * onOperation flips it between VISIBLE and INVISIBLE and onChoose reads it back to build
     * State.
     */
    LinearLayout manage_03_11_00_state_create_selected;//选中标志
    TextView manage_03_11_00_state_create;//创建
    LinearLayout manage_03_11_00_state_examine_selected;//选中标志
    TextView manage_03_11_00_state_examine;//审核中
    LinearLayout manage_03_11_00_state_audited_selected;//选中标志
    TextView manage_03_11_00_state_audited;//已审核
    LinearLayout manage_03_11_00_state_reaudit_selected;//选中标志
    TextView manage_03_11_00_state_reaudit;//重新审核
    LinearLayout manage_03_11_00_state_require_selected;//选中标志
    TextView manage_03_11_00_state_require;//待要货
    LinearLayout manage_03_11_00_state_send_selected;//选中标志
    TextView manage_03_11_00_state_send;//待发货
    LinearLayout manage_03_11_00_state_sended_selected;//选中标志
    TextView manage_03_11_00_state_sended;//已发货
    LinearLayout manage_03_11_00_state_signed_selected;//选中标志
    TextView manage_03_11_00_state_signed;//已签收
    LinearLayout manage_03_11_00_state_service_selected;//选中标志
    TextView manage_03_11_00_state_service;//待售后
    /**
     * Either "DateStrat" or "DateEnd". onOperation sets it when a date view is tapped, and
     * onDateSet uses it to decide which of the two date views gets the picked date.
     */
    String Date="DateStrat";//日期默认开始
    TextView manage_03_11_00_startdate;//开始日期
    TextView manage_03_11_00_enddate;//结束日期

    LinearLayout manage_03_11_00_ScreenMain;//主界面
    /**
     * Filter panel. The Screen view toggles it between VISIBLE and INVISIBLE, and the close button
     * only hides it.
     */
    FrameLayout manage_03_11_00_ScreenMainScroll;//背景

    FrameLayout teachingmode_main ;//教学模式背景
    Machine_Teach machine_teach;//指引类说明
    /**
     * Machine_Teach_ID.Normal selects the plain layout; any other value wraps the screen in the
     * teaching-mode template.
     */
    int TeachingModeId=0;//教学模式Id

    /**
     * Backing data of mbaseAdapter. Get_Company_list and Get_main_list clear it, while
     * Get_main_listPage only appends to it.
     */
    List<Machine_03_11_list> PublicPerson = new ArrayList<Machine_03_11_list>();//列表数据
    menu menu;//通用类
    /**
     * One adapter instance for the whole life of the screen. It is detached with setAdapter(null)
     * while a fresh query runs and attached again once a first page has been parsed.
     */
    BaseAdapter mbaseAdapter = new Myadapter_mainlist();//公共列表
    boolean Pageimg = true;//加载图片标志位
    int Steps = 0;//步骤码
    boolean Stepsing = false;//步骤码进行中

    /**
     * Reads the user, system and permission arrays and the teaching-mode id from the launching
     * intent, then picks the layout. In teaching mode manage_03_11_00 is inflated into
     * teachingmode_include, so findViewById still finds the same ids as in the plain layout. The
     * four menu tabs are wired after setContentView and before initialization, because both need
     * the views to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent00 = getIntent();
        UserInfo=Intent00.getStringArrayExtra("UserInfo");//获取用户信息
        SystemInfo=Intent00.getStringArrayExtra("SystemInfo");//获取系统信息
        permission=Intent00.getIntArrayExtra("permission");//获取权限信息
        // The menu helper gets the same arrays as this screen, and the tab clicks and error
        // dialogs below go through it.
        menu  = new menu(managel_03_11_00.this, SystemInfo, UserInfo, permission);//通用类
        TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);//获取指引信息

        // Only the plain layout gets the highlighted background on the 我的 tab; the teaching branch
        // builds the Machine_Teach guide instead.
        if(TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);//指引模板
            teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);//主界面
            teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);//界面动态加载
            teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);//教学模式下一步
            teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);//教学模式下一步(文本)
            teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);//消息
            teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);//小手
            //下一步
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

            // Clears whatever the template holds in teachingmode_include before the list layout is
            // put there.
            teachingmode_include.removeAllViews();;
            LayoutInflater layoutInflater=getLayoutInflater();
            // Inflating with the parent but attachToRoot false gives the layout the parent's
            // LayoutParams type, and the explicit addView below attaches it exactly once.
            View layout=layoutInflater.inflate(R.layout.manage_03_11_00,teachingmode_include,false);
            teachingmode_include.addView(layout);

            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        }else {
            setContentView(R.layout.manage_03_11_00);//主界面
            //背景img的色彩修改
            LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
            // Marks the 我的 tab, the tab named by thisclass, as the one this screen belongs to.
            ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        }

        //点击事件设置
        findViewById(R.id.ty_manage_menu00).setOnClickListener(managel_03_11_00.this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(managel_03_11_00.this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(managel_03_11_00.this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(managel_03_11_00.this);

        //方法初始化
        initialization();
    }

    //方法初始化
    public void initialization(){
        //预览图形状数据获取
        PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);
        //界面字体大小
        Interface_Font_Size=FlieSever.ReadActivityFontSize(managel_03_11_00.this);
        //记录字体大小
        Detail_Font_Size=FlieSever.ReadFontSize(managel_03_11_00.this);
          //读取记忆状态
        VisitRoute =FlieSever.GetVisitRouteInfo(managel_03_11_00.this);

        //关键字
        manage_03_11_00_KeyWord=(EditText)findViewById(R.id.manage_03_11_00_KeyWord);
        //搜索
        manage_03_11_00_Search=(Button)findViewById(R.id.manage_03_11_00_Search);
        //筛选
        manage_03_11_00_Screen=(LinearLayout)findViewById(R.id.manage_03_11_00_Screen);
        //关闭
        manage_03_11_00_ScreenClose=(Button)findViewById(R.id.manage_03_11_00_ScreenClose);

        //筛选点击事件
        manage_03_11_00_Screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener reads manage_03_11_00_ScreenMainScroll, which is assigned further
                // down in initialization; that is in place before any tap can reach it.
                if(manage_03_11_00_ScreenMainScroll.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });
        //关闭点击事件
        manage_03_11_00_ScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manage_03_11_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
            }
        });

        //无数据提醒
        manage_03_11_00_nothing=(LinearLayout)findViewById(R.id.manage_03_11_00_nothing);
        //公共列表
        manage_03_11_00_ListView=(ListView)findViewById(R.id.manage_03_11_00_ListView);

        //对ListView状态监听:类
        manage_03_11_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view,int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://触屏
                        Pageimg = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING://惯性
                        Pageimg = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://静止
                        Pageimg = true;
                        break;
                }


            }

            // Checks on every scroll whether the list is fully at its bottom: the last visible
            // index must reach totalItemCount and the last child's bottom edge must equal the list
            // height. With 20 rows, first visible 14 and 6 visible, 14 + 6 = 20 passes the first
            // test, and the second passes only once the last row is fully shown.
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                //ListView滚动到顶部
                if (firstVisibleItem == 0)
                {
                    View firstVisibleItemView =manage_03_11_00_ListView.getChildAt(0);
                    if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0)
                    {
                    }
                }
                //ListView滚动到底部
                if((firstVisibleItem + visibleItemCount)==totalItemCount)
                {
                    // getChildCount counts only the children currently laid out, so this is the
                    // last visible row, not the last data row.
                    View lastVisibleItemView = manage_03_11_00_ListView.getChildAt(manage_03_11_00_ListView.getChildCount()-1);
                    if(lastVisibleItemView != null && lastVisibleItemView.getBottom() == manage_03_11_00_ListView.getHeight())
                    {
                        if(PageNo!=-1 && !Pageboo){
                            // Integer division checks whether the list holds PageNo-1 full pages
                            // of PageCount rows, the pages already loaded, before page PageNo is
                            // requested. With PageCount 10 and PageNo 3, counts 20 to 29 all give
                            // 2 and fire the request, while 19 gives 1 and does not. A PageNo of
                            // -1 turns paging off, and Pageboo keeps a second request from
                            // starting while one is still outstanding.
                            if(mbaseAdapter.getCount()/PageCount==PageNo-1){
                                // Pageboo is set before the call so that scroll callbacks arriving
                                // while the request is under way fail the !Pageboo test above.
                                Pageboo=true;;
                                Get_Company_listPage(PageNo);
                            }
                        }
                    }
                }
            }
        });


        //旋转进度条
        manage_03_11_00_nothing_Bar=(ProgressBar)findViewById(R.id.manage_03_11_00_nothing_Bar);

        //背景
        manage_03_11_00_ScreenMainScroll=(FrameLayout)findViewById(R.id.manage_03_11_00_ScreenMainScroll);
        //主界面
        manage_03_11_00_ScreenMain=(LinearLayout)findViewById(R.id.manage_03_11_00_ScreenMain);
        //开始日期
        manage_03_11_00_startdate=(TextView)findViewById(R.id.manage_03_11_00_startdate);
        //结束日期
        manage_03_11_00_enddate=(TextView)findViewById(R.id.manage_03_11_00_enddate);
        //创建
        manage_03_11_00_state_create=(TextView)findViewById(R.id.manage_03_11_00_state_create);
        //创建选中标志
        manage_03_11_00_state_create_selected=(LinearLayout)findViewById(R.id.manage_03_11_00_state_create_selected);
        //审核中
        manage_03_11_00_state_examine=(TextView)findViewById(R.id.manage_03_11_00_state_examine);
        //审核中选中标志
        manage_03_11_00_state_examine_selected=(LinearLayout)findViewById(R.id.manage_03_11_00_state_examine_selected);
        //已审核
        manage_03_11_00_state_audited=(TextView)findViewById(R.id.manage_03_11_00_state_audited);
        //已审核选中标志
        manage_03_11_00_state_audited_selected=(LinearLayout)findViewById(R.id.manage_03_11_00_state_audited_selected);
        //重新审核
        manage_03_11_00_state_reaudit=(TextView)findViewById(R.id.manage_03_11_00_state_reaudit);
        //重新审核选中标志
        manage_03_11_00_state_reaudit_selected=(LinearLayout)findViewById(R.id.manage_03_11_00_state_reaudit_selected);
        //待要货
        manage_03_11_00_state_require=(TextView)findViewById(R.id.manage_03_11_00_state_require);
        //待要货选中标志
        manage_03_11_00_state_require_selected=(LinearLayout)findViewById(R.id.manage_03_11_00_state_require_selected);
        //待发货
        manage_03_11_00_state_send=(TextView)findViewById(R.id.manage_03_11_00_state_send);
        //待发货选中标志
        manage_03_11_00_state_send_selected=(LinearLayout)findViewById(R.id.manage_03_11_00_state_send_selected);
        //已发货
        manage_03_11_00_state_sended=(TextView)findViewById(R.id.manage_03_11_00_state_sended);
        //已发货选中标志
        manage_03_11_00_state_sended_selected=(LinearLayout)findViewById(R.id.manage_03_11_00_state_sended_selected);
        //已签收
        manage_03_11_00_state_signed=(TextView)findViewById(R.id.manage_03_11_00_state_signed);
        //已签收选中标志
        manage_03_11_00_state_signed_selected=(LinearLayout)findViewById(R.id.manage_03_11_00_state_signed_selected);
        //待售后
        manage_03_11_00_state_service=(TextView)findViewById(R.id.manage_03_11_00_state_service);
        //待售后选中标志
        manage_03_11_00_state_service_selected=(LinearLayout)findViewById(R.id.manage_03_11_00_state_service_selected);

        //设置点击事件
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

        //查询公司信息
        Get_Company_list();

    }

    //点击事件
    @Override
    public void onClick(View v) {

        // Menu tab ids are handled here; every click, a menu tab included, then also goes to
        // onOperation, where the tab ids match no case.
        switch (v.getId()) {
            //推荐
            case R.id.ty_manage_menu00:
                menu.onClick_toALL(v, "推荐", thisclass);
                break;
            //概览
            case R.id.ty_manage_menu02:
                menu.onClick_toALL(v, "概览", thisclass);
                break;
            //管理
            case R.id.ty_manage_menu03:
                menu.onClick_toALL(v, "管理", thisclass);
                break;
            //我的
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(v, "我的", thisclass);
                break;
        }

        //点击事件
        onOperation(v);
    }

    //点击事件
    public void onOperation(View v){

        // The search case starts a fresh query. The date cases open a picker, and the state cases
        // flip their selection bar and requery through onChoose.
        switch (v.getId()) {
            //搜索
            case R.id.manage_03_11_00_Search:
                Get_Company_list();
                break;
            //开始日期
            case R.id.manage_03_11_00_startdate:
                // The picker opens on today's date. The Calendar month is zero-based, which is the
                // form DatePickerDialog expects.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog=new DatePickerDialog(managel_03_11_00.this,managel_03_11_00.this,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // show() returns at once, so this assignment still runs before the user can pick a
                // date and reach onDateSet.
                Date="DateStrat";
                break;
            //结束日期
            case R.id.manage_03_11_00_enddate:
                Calendar c0 = Calendar.getInstance();
                DatePickerDialog dialog1=new DatePickerDialog(managel_03_11_00.this,managel_03_11_00.this,c0.get(Calendar.YEAR),c0.get(Calendar.MONTH),c0.get(Calendar.DAY_OF_MONTH));
                dialog1.show();
                Date="DateEnd";
                break;
            //创建
            case R.id.manage_03_11_00_state_create:
                // Tapping a state flips its bar, and the bar's visibility is the filter's on/off
                // state.
                if(manage_03_11_00_state_create_selected.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_state_create_selected.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_state_create_selected.setVisibility(View.INVISIBLE);
                }
                // Each toggle rebuilds State and starts a new query at once; there is no separate
                // apply step.
                onChoose();
                break;
            //审核中
            case R.id.manage_03_11_00_state_examine:
                if(manage_03_11_00_state_examine_selected.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_state_examine_selected.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_state_examine_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            //已审核
            case R.id.manage_03_11_00_state_audited:
                if(manage_03_11_00_state_audited_selected.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_state_audited_selected.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_state_audited_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            //重新审核
            case R.id.manage_03_11_00_state_reaudit:
                if(manage_03_11_00_state_reaudit_selected.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_state_reaudit_selected.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            //待要货
            case R.id.manage_03_11_00_state_require:
                if(manage_03_11_00_state_require_selected.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_state_require_selected.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_state_require_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            //待发货
            case R.id.manage_03_11_00_state_send:
                if(manage_03_11_00_state_send_selected.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_state_send_selected.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_state_send_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            //已发货
            case R.id.manage_03_11_00_state_sended:
                if(manage_03_11_00_state_sended_selected.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_state_sended_selected.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_state_sended_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            //已签收
            case R.id.manage_03_11_00_state_signed:
                if(manage_03_11_00_state_signed_selected.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_state_signed_selected.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_state_signed_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            //待售后
            case R.id.manage_03_11_00_state_service:
                if(manage_03_11_00_state_service_selected.getVisibility()==View.INVISIBLE){
                    manage_03_11_00_state_service_selected.setVisibility(View.VISIBLE);
                }else{
                    manage_03_11_00_state_service_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
        }

    }

    //选择状态
    public void onChoose(){
        // Rebuilds State from scratch in the fixed order of the checks below, putting "|" only
        // between names. With 创建 and 已发货 selected the result is "创建|暂存|已发货", because 创建 adds two
        // names; with nothing selected it stays empty and the request sends an empty State.
        State="";//全局状态置空
        //创建
        if(manage_03_11_00_state_create_selected.getVisibility()==View.VISIBLE){
            // The empty-string test decides whether this name is the first; later names get a
            // leading "|".
            if(State.equals("")){
                State+="创建|暂存";
            }else{
                State+="|创建|暂存";
            }
        }
        //审核中
        if(manage_03_11_00_state_examine_selected.getVisibility()==View.VISIBLE){
            if(State.equals("")){
                State+="审核中";
            }else{
                State+="|审核中";
            }
        }
        //已审核
        if(manage_03_11_00_state_audited_selected.getVisibility()==View.VISIBLE){
            if(State.equals("")){
                State+="已审核";
            }else{
                State+="|已审核";
            }
        }
        //重新审核
        if(manage_03_11_00_state_reaudit_selected.getVisibility()==View.VISIBLE){
            if(State.equals("")){
                State+="重新审核";
            }else{
                State+="|重新审核";
            }
        }
        //待要货
        if(manage_03_11_00_state_require_selected.getVisibility()==View.VISIBLE){
            if(State.equals("")){
                State+="待要货";
            }else{
                State+="|待要货";
            }
        }
        //待发货
        if(manage_03_11_00_state_send_selected.getVisibility()==View.VISIBLE){
            if(State.equals("")){
                State+="待发货";
            }else{
                State+="|待发货";
            }
        }
        //已发货
        if(manage_03_11_00_state_sended_selected.getVisibility()==View.VISIBLE){
            if(State.equals("")){
                State+="已发货";
            }else{
                State+="|已发货";
            }
        }
        //已签收
        if(manage_03_11_00_state_signed_selected.getVisibility()==View.VISIBLE){
            if(State.equals("")){
                State+="已签收";
            }else{
                State+="|已签收";
            }
        }
        //待售后
        if(manage_03_11_00_state_service_selected.getVisibility()==View.VISIBLE){
            if(State.equals("")){
                State+="待售后";
            }else{
                State+="|待售后";
            }
        }
        //查询公司详细信息
        Get_Company_list();
    }

    /**
     * Closes the screen; it takes a View so it can serve as a layout onClick handler.
     */
    public void onClick_toLogon_00(View view){
        finish();
    }

    /*新增*/
    public void onClick_toAdd(View view) {

        // Opens the document screen without MaterialId, unlike a tap on a list row, which passes
        // the chosen document's ids.
        Intent Intent00= new Intent(managel_03_11_00.this,managel_03_11_01.class);
        Intent00.putExtra("UserInfo",UserInfo);//用户信息
        Intent00.putExtra("SystemInfo",SystemInfo);//系统信息
        Intent00.putExtra("permission",permission);//权限信息
        // Request code 5 is shared with the row taps; onActivityResult ignores the code and
        // reloads whenever the result carries Change true.
        startActivityForResult(Intent00,5);

    }


    /*查询公司数据*/
    private void Get_Company_list(){
        // Each fresh query takes a new id, so all answers still pending from an older query are
        // ignored from here on.
        final int thisSearch=++SearchId;
        //清空集合
        PublicPerson.clear();
        //设置设置可见
        manage_03_11_00_nothing_Bar.setVisibility(View.VISIBLE);
        manage_03_11_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_11_00_ListView.setVisibility(View.INVISIBLE);
        // Detaching the adapter keeps the list from drawing the just-cleared data while the new
        // request runs.
        manage_03_11_00_ListView.setAdapter(null);
        //连接网络
        Asynhttpclient client = new Asynhttpclient();
        // The company list request sends only the keyword and user id; the dates and State go to
        // the per-company requests.
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t08_04_03");//数据类
        parameters.append("&KeyWord=").append(manage_03_11_00_KeyWord.getText().toString());//关键字
        parameters.append("&UserId=").append(UserInfo[0]);//用户Id
        // The answer arrives as a String in onSuccess, or as a message object in onFailure.
        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object preloadId) {
                super.onSuccess(preloadId);
                String str00 = (String) preloadId;
                // The stale check comes after super.onSuccess so that the base handler still sees
                // every answer.
                if(thisSearch!=SearchId) return;
                //关闭设置
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_11_00_nothing.setVisibility(View.VISIBLE);

                // "无数据" and "请求失败" are whole-reply markers; in any other reply, rows are separated
                // by "<huanhang>" and fields by "|".
                if (!(str00.equals("无数据") || str00.equals("请求失败"))) {

                    String[] str01 = str00.split("<huanhang>");

                    if (str01.length > 0) {
                        for (int infoIndex = 0; infoIndex < str01.length;infoIndex++) {
                        String[] CompanyInfo = str01[infoIndex].split("\\|");
                            // Only rows with exactly five fields are used. Field 2 is sent as
                            // CompanyId, field 3 as CompanyName and field 4 is the base address of
                            // that company's server.
                            if(CompanyInfo.length==5){
                                Get_main_list(CompanyInfo);
                            }
                        }
                    }

                }

            }
            @Override
            public void onFailure(Object preloadId) {
                super.onFailure(preloadId);
                // A stale failure is dropped like a stale answer; otherwise the spinner gives way
                // to the no-data view and the message is shown in a dialog.
                if(thisSearch!=SearchId) return;
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_11_00_nothing.setVisibility(View.VISIBLE);
                //提示框
                menu.MessageTxt("请求失败"+(String) preloadId, "系统提示");
            }});
    }

    /*查询公共数据*/
    private void Get_main_list(String[] CompanyInfo){
        // No new id is taken here: the per-company request belongs to the query that started it in
        // Get_Company_list.
        final int thisSearch=SearchId;
        //页码设置为1
        PageNo=1;
        //列表设为空
        manage_03_11_00_ListView.setAdapter(null);
        //设置设置可见
        manage_03_11_00_nothing.setVisibility(View.INVISIBLE);
        manage_03_11_00_ListView.setVisibility(View.INVISIBLE);
        manage_03_11_00_nothing_Bar.setVisibility(View.VISIBLE);
        //清空
        PublicPerson.clear();


            Asynhttpclient client = new Asynhttpclient();
            StringBuilder parameters = new StringBuilder();
            parameters.append("DataType=").append("t07_04_06");//数据类
            parameters.append("&DateStart=").append(manage_03_11_00_startdate.getText().toString());//开始日期
            parameters.append("&DateEnd=").append(manage_03_11_00_enddate.getText().toString());//结束日期
            parameters.append("&KeyWord=").append(manage_03_11_00_KeyWord.getText().toString());//关键字
            parameters.append("&State=").append(State);//状态
            parameters.append("&UserId=").append(UserInfo[0]);//用户Id
            // The first page is always requested as "1"; later pages come from Get_main_listPage
            // with PageNo.
            parameters.append("&PageNo=").append("1");//页码
            parameters.append("&CompanyName=").append(CompanyInfo[3]);//公司名称
            parameters.append("&CompanyId=").append(CompanyInfo[2]);//公司Id
            // The document request goes to the company's own server, field 4 of its row plus
            // "dsmc".
            client.GetInfo(CompanyInfo[4]+"dsmc", parameters, new MyHandler() {
                @Override
                public void onSuccess(Object preloadId) {
                    super.onSuccess(preloadId);
                    String str00 = (String) preloadId;
                    if(thisSearch!=SearchId) return;
                    //关闭设置
                    manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);

                    if (!(str00.equals("无数据") || str00.equals("请求失败"))) {

                        String[] str01 = str00.split("<huanhang>");

                        // split drops trailing empty strings, so a reply made only of "<huanhang>"
                        // separators gives an empty array and shows the no-data view.
                        if (str01.length <= 0) {
                            //开启无数据提醒图
                            manage_03_11_00_nothing.setVisibility(View.VISIBLE);
                        } else {
                            //执行表格
                            manage_03_11_00_ListView.setVisibility(View.VISIBLE);

                            // Any exception inside the loop, such as a detail with fewer than 38
                            // fields, ends parsing, and the rows added so far stay in
                            // PublicPerson. The PageNo increment and the adapter attach below are
                            // then skipped, so the list stays detached.
                            try {
                                for (int infoIndex = 0; infoIndex < str01.length;infoIndex++) {
                                    String[] str02 = str01[infoIndex].split("\\|");
                                    // A document row needs exactly 37 fields. Field 36 holds its
                                    // details, "[" between details and "]" between the fields of
                                    // one detail, and a field 36 of "无数据" means no details, so the
                                    // document is skipped.
                                    if (str02.length == 37) {
                                        if(!str02[36].equals("无数据")) {
                                            String[] str03 = str02[36].split("\\[");

                                            if (str03.length > 0) {

                                                List<Machine_03_11_detail> persona = new ArrayList<Machine_03_11_detail>();

                                                for (int detailIndex = 0; detailIndex < str03.length; detailIndex++) {

                                                    // The limit -1 keeps trailing empty fields, so a
                                                    // detail ending in empty values still yields all 38
                                                    // entries the constructor below reads.
                                                    String[] str04 = str03[detailIndex].split("\\]", -1);

                                                    // The literal text "null" from the server becomes an
                                                    // empty string before the detail is built.
                                                    for(int i=0;i<str04.length;i++){
                                                        if(str04[i].equals("null")){
                                                            str04[i]="";
                                                        }
                                                    }

                                                    Machine_03_11_detail personb = new Machine_03_11_detail(
                                                            str04[0], str04[1], str04[2], str04[3],
                                                            str04[4], str04[5], str04[6], str04[7],
                                                            str04[8], str04[9], str04[10], str04[11],
                                                            str04[12], str04[13], str04[14], str04[15],
                                                            str04[16], str04[17], str04[18], str04[19],
                                                            str04[20], str04[21], str04[22], str04[23],
                                                            str04[24], str04[25], str04[26], str04[27],
                                                            str04[28], str04[29], str04[30], str04[31],
                                                            str04[32], str04[33], str04[34], str04[35],
                                                            str04[36], str04[37]);

                                                    persona.add(personb);
                                                }
                                                for(int i=0;i<str02.length;i++){
                                                    if(str02[i].equals("null")){
                                                        str02[i]="";
                                                    }
                                                }

                                                // The list item takes fields 0 to 35, the company
                                                // server address, later read back through
                                                // getServiceWeb, and the parsed details.
                                                Machine_03_11_list person = new Machine_03_11_list(
                                                        str02[0], str02[1], str02[2], str02[3],
                                                        str02[4], str02[5], str02[6], str02[7],
                                                        str02[8], str02[9], str02[10], str02[11],
                                                        str02[12], str02[13], str02[14], str02[15],
                                                        str02[16], str02[17], str02[18], str02[19],
                                                        str02[20], str02[21], str02[22], str02[23],
                                                        str02[24], str02[25], str02[26], str02[27],
                                                        str02[28], str02[29], str02[30], str02[31],
                                                        str02[32], str02[33], str02[34], str02[35],
                                                        CompanyInfo[4], persona);

                                                PublicPerson.add(person);

                                            }
                                        }
                                    }
                                }
                                // After the first page PageNo is 2, the value the bottom-of-list
                                // check in onScroll waits for.
                                PageNo++;//页码数+1
                                manage_03_11_00_ListView.setAdapter(mbaseAdapter);//执行列表数据
                            } catch (Exception e) {

                            }

                        }

                    } else {
                        //开启无数据提醒图
                        manage_03_11_00_nothing.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Object preloadId) {
                    super.onFailure(preloadId);
                    if(thisSearch!=SearchId) return;
                    manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                    // A failed company request leaves rows already loaded from other companies on
                    // screen and shows the no-data view only when there are none.
                    if(PublicPerson.isEmpty()) manage_03_11_00_nothing.setVisibility(View.VISIBLE);
                    //提示框
                    menu.MessageTxt("请求失败"+(String) preloadId, "系统提示");
                }
            });


    }

    /*查询公司分页*/
    private void Get_Company_listPage(final int PageNo ){
        // The parameter PageNo hides the field of the same name inside this method; it is handed
        // to Get_main_listPage as PageNo0.
        final int thisSearch=SearchId;
        //设置设置可见
        manage_03_11_00_nothing_Bar.setVisibility(View.VISIBLE);
        manage_03_11_00_nothing.setVisibility(View.INVISIBLE);
        //连接网络
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t08_04_03");//数据类
        parameters.append("&KeyWord=").append(manage_03_11_00_KeyWord.getText().toString());//关键字
        parameters.append("&UserId=").append(UserInfo[0]);//用户Id

        // Each further page asks the system server for the company list again and then asks each
        // listed company for the same page number.
        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object preloadId) {
                super.onSuccess(preloadId);
                String str00 = (String) preloadId;
                // A stale answer clears Pageboo before returning, so paging is not left blocked by
                // an old query.
                if(thisSearch!=SearchId){
                    Pageboo=false;
                    return;
                }
                //关闭设置
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                manage_03_11_00_nothing.setVisibility(View.INVISIBLE);
                // Stays set only while a company's page is asked for below; that answer clears it.
                Pageboo=false;

                if (!(str00.equals("无数据") || str00.equals("请求失败"))) {

                    String[] str01 = str00.split("<huanhang>");

                    if (str01.length > 0) {
                        for (int infoIndex = 0; infoIndex < str01.length;infoIndex++) {
                            String[] CompanyInfo = str01[infoIndex].split("\\|");
                            // Each five-field company row sets Pageboo again before requesting its
                            // page, so paging stays blocked while any of these requests is
                            // outstanding.
                            if(CompanyInfo.length==5){
                                Pageboo=true;
                                Get_main_listPage(PageNo,CompanyInfo);
                            }
                        }
                    }

                }

            }
            @Override
            public void onFailure(Object preloadId) {
                super.onFailure(preloadId);
                // Pageboo is cleared even for a stale failure, before the stale check, so a
                // dropped request cannot leave paging blocked.
                Pageboo=false;
                if(thisSearch!=SearchId) return;
                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);
                //提示框
                menu.MessageTxt("请求失败", "系统提示");
            }});

    }

    /*查询公共数据分页*/
    private void Get_main_listPage(final int PageNo0,String[] CompanyInfo){
        // Builds the same document request as Get_main_list but with the page number from the
        // caller, and appends the parsed rows to the list already shown instead of replacing it.
        final int thisSearch=SearchId;
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t07_04_06");//数据类
        parameters.append("&DateStart=").append(manage_03_11_00_startdate.getText().toString());//开始日期
        parameters.append("&DateStart=").append(manage_03_11_00_startdate.getText().toString());//开始日期
        parameters.append("&DateEnd=").append(manage_03_11_00_enddate.getText().toString());//结束日期
        parameters.append("&KeyWord=").append(manage_03_11_00_KeyWord.getText().toString());//关键字
        parameters.append("&State=").append(State);//状态
        parameters.append("&UserId=").append(UserInfo[0]);//用户Id
        // PageNo0 is the number captured when paging started; the PageNo field read further down
        // may have moved since.
        parameters.append("&PageNo=").append(PageNo0);//页码
        parameters.append("&CompanyName=").append(CompanyInfo[3]);//公司名称
        parameters.append("&CompanyId=").append(CompanyInfo[2]);//公司Id
        client.GetInfo(CompanyInfo[4]+"dsmc", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object preloadId) {
                super.onSuccess(preloadId);
                String str00 = (String) preloadId;

                manage_03_11_00_nothing_Bar.setVisibility(View.INVISIBLE);

                // Pageboo and the spinner are reset before the stale check, so even an answer for
                // an old query frees paging.
                Pageboo=false;
                if(thisSearch!=SearchId) return;

                if (!(str00.equals("无数据") || str00.equals("请求失败"))) {

                    String[] str01 = str00.split("<huanhang>");

                    if (str01.length > 0) {

                        try{

                            for (int infoIndex = 0; infoIndex < str01.length;infoIndex++) {
                                String[] str02 = str01[infoIndex].split("\\|");
                                if(str02.length==37){
                                    if(!str02[36].equals("无数据")) {
                                        String[] str03 = str02[36].split("\\[");

                                        if (str03.length > 0) {

                                            List<Machine_03_11_detail> persona = new ArrayList<Machine_03_11_detail>();
                                            // True once any detail of this document has field 30
                                            // equal to "true"; Boolean.parseBoolean ignores case
                                            // and gives false for every other text.
                                            Boolean TaxboBl=false;

                                            for (int detailIndex = 0; detailIndex < str03.length; detailIndex++) {

                                                String[] str04 = str03[detailIndex].split("\\]", -1);

                                                Machine_03_11_detail personb = new Machine_03_11_detail(
                                                        str04[0], str04[1], str04[2], str04[3],
                                                        str04[4], str04[5], str04[6], str04[7],
                                                        str04[8], str04[9], str04[10], str04[11],
                                                        str04[12], str04[13], str04[14], str04[15],
                                                        str04[16], str04[17], str04[18], str04[19],
                                                        str04[20], str04[21], str04[22], str04[23],
                                                        str04[24], str04[25], str04[26], str04[27],
                                                        str04[28], str04[29], str04[30], str04[31],
                                                        str04[32], str04[33], str04[34], str04[35],
                                                        str04[36], str04[37]);

                                                persona.add(personb);

                                                if(TaxboBl==false){
                                                    // Once one detail has matched, later details are not
                                                    // checked again.
                                                    if(Boolean.parseBoolean(str04[30])){
                                                        TaxboBl=true;
                                                    }
                                                }

                                            }
                                            //判断是否是审核状态
                                            if(TaxboBl){
                                                //不是审核中人员
                                                if(str02[2].equals("待审核")){
                                                    // For a document with such a detail whose state
                                                    // field 2 reads "待审核", a zero in the permission
                                                    // array at this index turns the label into "待要货"
                                                    // before the item is built.
                                                    if(permission[138]==0){
                                                        str02[2]="待要货";
                                                    }
                                                }
                                            }

                                            Machine_03_11_list person = new Machine_03_11_list(
                                                    str02[0], str02[1], str02[2], str02[3],
                                                    str02[4], str02[5], str02[6], str02[7],
                                                    str02[8], str02[9], str02[10], str02[11],
                                                    str02[12], str02[13], str02[14], str02[15],
                                                    str02[16], str02[17], str02[18], str02[19],
                                                    str02[20], str02[21], str02[22], str02[23],
                                                    str02[24], str02[25], str02[26], str02[27],
                                                    str02[28], str02[29], str02[30], str02[31],
                                                    str02[32], str02[33], str02[34], str02[35],
                                                    CompanyInfo[4], persona);

                                            PublicPerson.add(person);

                                        }
                                    }
                                }
                            }

                            // The adapter is already attached, so a change notice is enough to
                            // show the appended rows.
                            mbaseAdapter.notifyDataSetChanged();

                            // Uses the PageNo field before its increment below. With PageNo 2 and
                            // 6 child views on screen, (2 - 1) * 10 - 6 + 1 = 5, so position 5 is
                            // selected; with PageNo 3 and 6 children it is 15. Results of zero or
                            // below leave the scroll position alone.
                            int SelectionPageNo=(PageNo-1)*10-manage_03_11_00_ListView.getChildCount()+1;
                            if(SelectionPageNo>0){
                                manage_03_11_00_ListView.setSelection(SelectionPageNo);
                            }

                            // Moves to the next page so the bottom-of-list check can request it.
                            PageNo++;//页码数+1

                        }catch(Exception e){}

                    }

                } else {
                    // A "无数据" or "请求失败" answer puts PageNo back to 1. The onScroll test then needs
                    // getCount() / 10 to be 0, so with 23 rows loaded, 23 / 10 = 2 and no further
                    // page is requested.
                    PageNo=1;
                }

            }

            @Override
            public void onFailure(Object preloadId) {
                super.onFailure(preloadId);
                // A failed page only clears Pageboo and reports; the spinner is not hidden here
                // and the stale check is not applied.
                Pageboo=false;
                //提示框
                menu.MessageTxt("请求失败", "系统提示");
            }
        });

    }

    /*控件Layout与数据绑定*/
    public View CreateControl00(final int position) {

        //实例数据类
        final Machine_03_11_list person02 = PublicPerson.get(position);
        // Builds a new row view on every call from manage_03_11_00_mode. For each detail it adds
        // an 80dp horizontal line holding a thumbnail box, a 20dp spacer, a weighted middle column
        // and an 80dp price column, followed by a 10dp white separator. The document's header
        // fields, piece count, unpaid amount and state colour are filled in after the loop.
        final List<Machine_03_11_detail> Detail=person02.getDetail();

        //模板界面
        View View00 = View.inflate(this, R.layout.manage_03_11_00_mode, null);
        //主界面-共件
        TextView manage_03_11_00_mode_23=(TextView) View00.findViewById(R.id.manage_03_11_00_mode_23);
        //主界面-未付款
        TextView manage_03_11_00_mode_24=(TextView) View00.findViewById(R.id.manage_03_11_00_mode_24);
        //主界面-含详情
        LinearLayout manage_03_11_00_mode_detail=(LinearLayout) View00.findViewById(R.id.manage_03_11_00_mode_detail);
        //选中
        CheckBox manage_03_11_00_mode_36=(CheckBox) View00.findViewById(R.id.manage_03_11_00_mode_36);
        //主界面-状态
        TextView manage_03_11_00_mode_02=(TextView) View00.findViewById(R.id.manage_03_11_00_mode_02);
        //主界面-转销售或服务
        TextView manage_03_11_00_mode_03=(TextView) View00.findViewById(R.id.manage_03_11_00_mode_03);
        //主界面-公司名称
        TextView manage_03_11_00_mode_32=(TextView) View00.findViewById(R.id.manage_03_11_00_mode_32);
        //主界面-单据号
        TextView manage_03_11_00_mode_00=(TextView) View00.findViewById(R.id.manage_03_11_00_mode_00);
        //主界面-批次号
        TextView manage_03_11_00_mode_01=(TextView) View00.findViewById(R.id.manage_03_11_00_mode_01);

        // Starts at 80dp, which stays the height when there are no details; inside the loop it is
        // reset to (index + 1) * 90dp, so three details give 270dp, three times 80dp of line plus
        // 10dp of separator.
        LinearLayout.LayoutParams modeparams = null;

        modeparams = new LinearLayout.LayoutParams(
                0, 0);
        modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        modeparams.height=FlieSever.dip2px(managel_03_11_00.this,80);
        manage_03_11_00_mode_detail.setOrientation(LinearLayout.VERTICAL);

        // Both totals are doubles and are printed through FlieSever.GetSplitDouble.
        double Count00=0;//共件
        double Count01=0;//未付


        //预览图界面
        for(int detailIndex=0;detailIndex<Detail.size();detailIndex++){

            // Count00 adds the three quantities T08006, T08007 and T08008. Count01 adds each
            // quantity times its price: T08006×T08003, T08007×T08004 and T08008×T08005. Quantities
            // 2, 1 and 0 at prices 10, 5 and 8 give 3 pieces and 25. The unpaid label subtracts
            // T07026, so 25 with 5 already paid shows 20. An empty or "null" field (a price of a
            // unit the spec has none for) counts as 0; any other value that is not a number throws.
            Count00=Count00+FlieSever.GetAmount(Detail.get(detailIndex).getT08006().toString())+FlieSever.GetAmount(Detail.get(detailIndex).getT08007().toString())+FlieSever.GetAmount(Detail.get(detailIndex).getT08008().toString());
            Count01=Count01+FlieSever.GetAmount(Detail.get(detailIndex).getT08006().toString())*FlieSever.GetAmount(Detail.get(detailIndex).getT08003().toString())+FlieSever.GetAmount(Detail.get(detailIndex).getT08007().toString())*FlieSever.GetAmount(Detail.get(detailIndex).getT08004().toString())+FlieSever.GetAmount(Detail.get(detailIndex).getT08008().toString())*FlieSever.GetAmount(Detail.get(detailIndex).getT08005().toString());

            //布局
            LinearLayout ly = new LinearLayout(managel_03_11_00.this);//集合
            LinearLayout.LayoutParams paramsly = null;
            paramsly = new LinearLayout.LayoutParams(
                    0, 0);
            paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
            paramsly.height=FlieSever.dip2px(managel_03_11_00.this,80);
            ly.setOrientation(LinearLayout.HORIZONTAL);

            // The detail line is added to the detail container before its children are built;
            // children added later still show because they are added to this same object.
            ly.setLayoutParams(paramsly);
            ly.setBackgroundColor(Color.rgb(255, 255, 255));
            manage_03_11_00_mode_detail.addView(ly);

            //添加图片
            final int itemIndex = detailIndex;
            // The product id T02000 is what the image screen receives as ProductId, and with
            // "_0.jpg" appended it is also the thumbnail file name.
            final String str01 = Detail.get(detailIndex).getT02000().toString();

            LinearLayout ly00 = new LinearLayout(this);
            LinearLayout.LayoutParams params00 = null;//布局参数
            params00 = new LinearLayout.LayoutParams(0, 0);
            params00.height = FlieSever.dip2px(managel_03_11_00.this, 80);
            params00.width = FlieSever.dip2px(managel_03_11_00.this, 80);
            ly00.setLayoutParams(params00);
            ly00.setBackgroundColor(Color.rgb(255, 255, 255));

            //跳转到图片查看
            ly00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty T02002 disables the image screen for this detail; the same test
                    // gates the thumbnail download below.
                    if(!Detail.get(itemIndex).getT02002().toString().equals("")){
                        Intent Intent00 = new Intent(managel_03_11_00.this,
                                ShowImg.class);
                        Intent00.putExtra("UserInfo",UserInfo);//用户信息
                        Intent00.putExtra("SystemInfo",SystemInfo);//系统信息
                        Intent00.putExtra("permission",permission);//权限信息
                        Intent00.putExtra("ServiceWeb",person02.getServiceWeb().toString());//服务器
                        Intent00.putExtra("CompanyId",person02.getT07031().toString());//公司号
                        Intent00.putExtra("ProductId",str01);//产品号
                        startActivity(Intent00);
                    }

                }
            });

            ly.addView(ly00);

            final ImageView ly00_00 = new ImageView(managel_03_11_00.this);
            ViewGroup.LayoutParams params00_00 = null;
            params00_00 = new ViewGroup.LayoutParams(0, 0);
            params00_00.height = FlieSever.dip2px(managel_03_11_00.this, 80);
            params00_00.width = FlieSever.dip2px(managel_03_11_00.this, 80);
            ly00_00.setLayoutParams(params00_00);
            ly00_00.setBackgroundResource(R.drawable.wms_14_00);

            ly00.addView(ly00_00);

            // The thumbnail is read from the company server under filedsm/thumbnail/ with this
            // name, trimmed.
            final String str00= Detail.get(detailIndex).getT02000().toString()+"_0.jpg";

            //多线程(图片)
            final Handler mHandler = new Handler() {
                // Created while getView runs on the main thread, so it handles messages there; the
                // download thread hands its bitmap over through it because only the main thread
                // may touch ly00_00.
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        ly00_00.setImageBitmap((Bitmap) msg.obj);
                        // The bitmap is also cached on the detail object, so when the list
                        // rebuilds this row the else branch below shows it without another
                        // download.
                        Detail.get(itemIndex).setImg((Bitmap) msg.obj);

                        ly00_00.setBackground(null);

                    }
                }

            };

            //预览图-可查看图形状
            if(PreviewBitmapCode==1) {
                if(!Detail.get(itemIndex).getT02002().toString().equals("")) {
                        // Only a detail without a cached bitmap starts a download thread; every
                        // rebuild of an uncached row starts a new one.
                        if (Detail.get(itemIndex).getImg() == null) {
                            new Thread() {
                                @Override
                                public void run() {
                                    HttpURLConnection conn = null;
                                    try {

                                        String path = person02.getServiceWeb() + "filedsm/thumbnail/" + str00.trim();
                                        URL url = new URL(path);
                                        conn = (HttpURLConnection) url.openConnection();
                                        conn.setRequestMethod("GET");
                                        // Connect and read each give up after 5 seconds. A timeout
                                        // or other exception is swallowed and the placeholder
                                        // stays.
                                        conn.setConnectTimeout(5000);
                                        conn.setReadTimeout(5000);
                                        conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

                                        int code = conn.getResponseCode();

                                        // Any status other than 200 leaves the placeholder in
                                        // place and sends no message.
                                        if (code == HttpURLConnection.HTTP_OK) {
                                            InputStream is = conn.getInputStream();
                                            Bitmap bitmap00;
                                            try {
                                                // BitmapFactory.decodeStream returns null for data
                                                // it cannot decode; that null is still sent, set as
                                                // the image and cached, and the placeholder
                                                // background is cleared.
                                                bitmap00 = BitmapFactory.decodeStream(is);
                                            } finally {
                                                is.close();
                                            }
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = bitmap00;
                                            mHandler.sendMessage(msg);
                                        }

                                    } catch (Exception e) {
                                        //异常处理
                                    } finally {
                                        if (conn != null) {
                                            // Runs on every path out of the try, success or
                                            // exception, so the connection is released in each
                                            // case.
                                            conn.disconnect();
                                        }
                                    }
                                }
                            }.start();
                        } else {

                            // A cached bitmap is shown at once and the placeholder background
                            // removed, matching what the handler does after a download.
                            ly00_00.setImageBitmap(Detail.get(itemIndex).getImg());
                            ly00_00.setBackground(null);

                        }
                }
            }


            LinearLayout ly00_01 = new LinearLayout(managel_03_11_00.this);//集合
            LinearLayout.LayoutParams params00_01 = null;
            params00_01 = new LinearLayout.LayoutParams(0, 0);
            params00_01.height=LinearLayout.LayoutParams.MATCH_PARENT;
            params00_01.width = FlieSever.dip2px(managel_03_11_00.this, 20);
            ly00_01.setLayoutParams(params00_01);

            ly.addView(ly00_01);

            //布局
            LinearLayout ly01 = new LinearLayout(managel_03_11_00.this);//集合
            ly01.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params01 = null;
            params01 = new LinearLayout.LayoutParams(0, 0);
            params01.height=LinearLayout.LayoutParams.MATCH_PARENT;
            // Zero width with weight 1 gives this column all the width left over after the 80dp
            // thumbnail, the 20dp spacer and the 80dp price column.
            params01.width= FlieSever.dip2px(managel_03_11_00.this,0);
            params01.weight=1;
            ly01.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01.setLayoutParams(params01);

            ly01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到详细界面
                    final Intent Intent00= new Intent(managel_03_11_00.this,managel_03_11_01.class);
                    Intent00.putExtra("UserInfo",UserInfo);//用户信息
                    Intent00.putExtra("SystemInfo",SystemInfo);//系统信息
                    Intent00.putExtra("permission",permission);//权限信息
                    Intent00.putExtra("MaterialId",person02.getT07000().toString().trim());//主单号
                    Intent00.putExtra("CompanyId",person02.getT07031().toString().trim());//公司号
                    Intent00.putExtra("CompanyName",person02.getT01001().toString().trim());//公司名称
                    Intent00.putExtra("ServiceWeb",person02.getServiceWeb().toString().trim());//服务器地址
                    // Opens the document screen for this row's document; request code 5 makes
                    // onActivityResult reload the list when that screen returns Change true.
                    startActivityForResult(Intent00,5);
                }
            });

            ly.addView(ly01);


            LinearLayout ly01_00 = new LinearLayout(managel_03_11_00.this);//集合
            ly01_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params01_00 = null;
            params01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00.height= FlieSever.dip2px(managel_03_11_00.this, 0);
            params01_00.width= LinearLayout.LayoutParams.MATCH_PARENT;
            params01_00.weight=1;
            ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_00.setLayoutParams(params01_00);

            ly01.addView(ly01_00);

            String Str03=Detail.get(detailIndex).getT02001().toString();
            // Names longer than 15 characters are cut to their first 15 characters plus "...", so
            // a 20-character name shows 15 characters and the dots.
            if(Detail.get(detailIndex).getT02001().toString().length()>15){
                Str03=Detail.get(detailIndex).getT02001().toString().substring(0,15)+"...";
            }

            TextView ly01_00_00 = new TextView(managel_03_11_00.this);//集合
            LinearLayout.LayoutParams params01_00_00 = null;
            params01_00_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00_00.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_00_00.width= LinearLayout.LayoutParams.WRAP_CONTENT;
            ly01_00_00.setText(Str03);
            ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
            ly01_00_00.setTextSize(Detail_Font_Size);

            ly01_00_00.setLayoutParams(params01_00_00);

            ly01_00.addView(ly01_00_00);

            LinearLayout ly01_01 = new LinearLayout(managel_03_11_00.this);//集合
            LinearLayout.LayoutParams params01_01 = null;
            params01_01 = new LinearLayout.LayoutParams(0, 0);
            params01_01.height= FlieSever.dip2px(managel_03_11_00.this,20);
            params01_01.width= LinearLayout.LayoutParams.MATCH_PARENT;

            ly01_01.setLayoutParams(params01_01);

            ly01.addView(ly01_01);

            String T32001=Detail.get(detailIndex).getT32001().toString();
            // "null", empty or "全部" in T08017 shows the "请选择库存" prompt instead of T32001.
            if(Detail.get(detailIndex).getT08017().toString().equals("null")||Detail.get(detailIndex).getT08017().toString().equals("")||Detail.get(detailIndex).getT08017().toString().equals("全部")){
                T32001="请选择库存";
            }
            TextView ly01_01_00 = new TextView(managel_03_11_00.this);//集合
            LinearLayout.LayoutParams params01_01_00 = null;
            params01_01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_01_00.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_01_00.width= LinearLayout.LayoutParams.WRAP_CONTENT;
            ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_01_00.setText(T32001);
            ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
            ly01_01_00.setTextSize(Detail_Font_Size);

            ly01_01_00.setLayoutParams(params01_01_00);

            ly01_01.addView(ly01_01_00);

            // A detail whose T08016 is exactly "赠送" gets an extra white-on-green " 赠送 " badge
            // beside its stock text.
            if(Detail.get(detailIndex).getT08016().toString().equals("赠送")){
                TextView ly01_01_02 = new TextView(managel_03_11_00.this);//集合
                LinearLayout.LayoutParams params01_01_02 = null;
                params01_01_02 = new LinearLayout.LayoutParams(0, 0);
                params01_01_02.height= LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_01_02.width= LinearLayout.LayoutParams.WRAP_CONTENT;
                ly01_01_02.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_01_02.setText(" 赠送 ");
                ly01_01_02.setTextColor(Color.rgb(255, 255, 255));
                ly01_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
                ly01_01_02.setTextSize(Detail_Font_Size);

                ly01_01_02.setLayoutParams(params01_01_02);

                ly01_01.addView(ly01_01_02);
            }

            LinearLayout ly01_02 = new LinearLayout(managel_03_11_00.this);//集合
            LinearLayout.LayoutParams params01_02 = null;
            params01_02 = new LinearLayout.LayoutParams(0, 0);
            params01_02.height= FlieSever.dip2px(managel_03_11_00.this,20);
            params01_02.width= LinearLayout.LayoutParams.MATCH_PARENT;
            params01_02.gravity=Gravity.RIGHT;

            ly01_02.setLayoutParams(params01_02);

            ly01.addView(ly01_02);

            String T08010=Detail.get(detailIndex).getT08010().toString()+"生产";
            // "null" and "全部" hide the production text; an empty T08010 is not caught here and
            // shows "生产" alone.
            if(Detail.get(detailIndex).getT08010().toString().equals("null")||Detail.get(detailIndex).getT08010().toString().equals("全部")){
                T08010="";
            }
            TextView ly01_02_00 = new TextView(managel_03_11_00.this);//集合
            LinearLayout.LayoutParams params01_02_00 = null;
            params01_02_00 = new LinearLayout.LayoutParams(0, 0);
            params01_02_00.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_02_00.width= LinearLayout.LayoutParams.WRAP_CONTENT;
            ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_02_00.setText(T08010);
            ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
            ly01_02_00.setTextSize(Detail_Font_Size);

            ly01_02_00.setLayoutParams(params01_02_00);

            ly01_02.addView(ly01_02_00);

            LinearLayout ly02 = new LinearLayout(managel_03_11_00.this);//集合
            LinearLayout.LayoutParams params02 = null;
            params02 = new LinearLayout.LayoutParams(0, 0);
            params02.height= LinearLayout.LayoutParams.MATCH_PARENT;
            params02.width= FlieSever.dip2px(managel_03_11_00.this,80);
            ly02.setBackgroundColor(Color.rgb(255, 255, 255));
            ly02.setOrientation(LinearLayout.VERTICAL);

            ly02.setLayoutParams(params02);

            ly.addView(ly02);

            LinearLayout ly02_00 = new LinearLayout(managel_03_11_00.this);//集合
            ly02_00.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params02_00 = null;
            params02_00 = new LinearLayout.LayoutParams(0, 0);
            params02_00.height= LinearLayout.LayoutParams.MATCH_PARENT;
            params02_00.width= LinearLayout.LayoutParams.MATCH_PARENT;

            ly02_00.setLayoutParams(params02_00);

            ly02.addView(ly02_00);

            // Each of the three price lines appears only when its quantity text is not exactly "0"
            // and its unit name is not empty. It reads "￥", the price, " x ", then the quantity
            // with the unit name appended, so price 10, quantity 2 and a unit name give "￥10 x 2"
            // followed by that name.
            if(!Detail.get(detailIndex).getT08006().toString().equals("0")&&!Detail.get(detailIndex).getT13001_0().toString().equals("")){
                TextView ly02_00_00 = new TextView(managel_03_11_00.this);//集合
                LinearLayout.LayoutParams params02_00_00 = null;
                params02_00_00 = new LinearLayout.LayoutParams(0, 0);
                params02_00_00.height= LinearLayout.LayoutParams.WRAP_CONTENT;
                params02_00_00.width= LinearLayout.LayoutParams.WRAP_CONTENT;
                ly02_00_00.setText("￥"+Detail.get(detailIndex).getT08003().toString()+" x "+Detail.get(detailIndex).getT08006().toString()+Detail.get(detailIndex).getT13001_0().toString());
                ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
                ly02_00_00.setTextSize(Detail_Font_Size);

                ly02_00_00.setLayoutParams(params02_00_00);

                ly02_00.addView(ly02_00_00);
            }

            if(!Detail.get(detailIndex).getT08007().toString().equals("0")&&!Detail.get(detailIndex).getT13001_1().toString().equals("")){
                TextView ly02_00_01 = new TextView(managel_03_11_00.this);//集合
                LinearLayout.LayoutParams params02_00_01 = null;
                params02_00_01 = new LinearLayout.LayoutParams(0, 0);
                params02_00_01.height= LinearLayout.LayoutParams.WRAP_CONTENT;
                params02_00_01.width= LinearLayout.LayoutParams.WRAP_CONTENT;
                ly02_00_01.setText("￥"+Detail.get(detailIndex).getT08004().toString()+" x "+Detail.get(detailIndex).getT08007().toString()+Detail.get(detailIndex).getT13001_1().toString());
                ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
                ly02_00_01.setTextSize(Detail_Font_Size);

                ly02_00_01.setLayoutParams(params02_00_01);

                ly02_00.addView(ly02_00_01);
            }

            if(!Detail.get(detailIndex).getT08008().toString().equals("0")&&!Detail.get(detailIndex).getT13001_2().toString().equals("")){
                TextView ly02_00_02 = new TextView(managel_03_11_00.this);//集合
                LinearLayout.LayoutParams params02_00_02 = null;
                params02_00_02 = new LinearLayout.LayoutParams(0, 0);
                params02_00_02.height= LinearLayout.LayoutParams.WRAP_CONTENT;
                params02_00_02.width= LinearLayout.LayoutParams.WRAP_CONTENT;
                ly02_00_02.setText("￥"+Detail.get(detailIndex).getT08005().toString()+" x "+Detail.get(detailIndex).getT08008().toString()+Detail.get(detailIndex).getT13001_2().toString());
                ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
                ly02_00_02.setTextSize(Detail_Font_Size);

                ly02_00_02.setLayoutParams(params02_00_02);

                ly02_00.addView(ly02_00_02);
            }

            LinearLayout ly02_02 = new LinearLayout(managel_03_11_00.this);//集合
            ly02_02.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_02 = null;
            params02_02 = new LinearLayout.LayoutParams(0, 0);
            params02_02.height= FlieSever.dip2px(managel_03_11_00.this,20);
            params02_02.width= LinearLayout.LayoutParams.MATCH_PARENT;

            ly02_02.setLayoutParams(params02_02);

            ly02.addView(ly02_02);

            //布局
            LinearLayout tv00 = new LinearLayout(managel_03_11_00.this);//集合
            LinearLayout.LayoutParams paramstv00 = null;
            paramstv00 = new LinearLayout.LayoutParams(0, 0);
            paramstv00.width = LinearLayout.LayoutParams.MATCH_PARENT;
            paramstv00.height=FlieSever.dip2px(managel_03_11_00.this,10);
            tv00.setLayoutParams(paramstv00);
            tv00.setBackgroundColor(Color.rgb(255, 255, 255));
            manage_03_11_00_mode_detail.addView(tv00);

            // Recomputed each pass so that after the last detail the container height covers every
            // line and separator added.
            modeparams.height=FlieSever.dip2px(managel_03_11_00.this,(detailIndex+1)*90);
        }

        // Applying the parameters after the loop gives the container the final computed height
        // along with full width.
        manage_03_11_00_mode_detail.setLayoutParams(modeparams);

        //单据号
        manage_03_11_00_mode_00.setText(person02.getT07000().toString());
        //批次号
        manage_03_11_00_mode_01.setText(person02.getT07001().toString());
        //状态
        manage_03_11_00_mode_02.setText(" "+person02.getT07002().toString()+" ");

        //转销售或转服务
        if(!person02.getT07003().toString().equals("")){
            manage_03_11_00_mode_03.setText("("+person02.getT07003().toString()+")");
        }else{
            manage_03_11_00_mode_03.setText("");
            // An empty T07003 also gets zero width, so the empty bracket text takes no room next
            // to the state label.
            manage_03_11_00_mode_03.setWidth(0);
        }
        //共件
        manage_03_11_00_mode_23.setText("共"+FlieSever.GetSplitDouble(Count00)+"件");
        //未付
        manage_03_11_00_mode_24.setText("未付￥"+FlieSever.GetSplitDouble(Count01-Double.parseDouble(person02.getT07026().toString())));
        //公司名称
        manage_03_11_00_mode_32.setText(person02.getT01001().toString());
        // The checkbox only mirrors the item's selected flag; no listener is attached to it here.
        manage_03_11_00_mode_36.setChecked(person02.isSelected());

        // The state text picks the label background: 创建 and 暂存 use bg_00; 审核中, 重新审核, 待要货 and 待售后
        // use bg_01; 已审核, 待发货 and 已发货 use bg_03; 已签收 and 完结 use bg_02. Any other state keeps the
        // layout's own background.
        if(person02.getT07002().toString().equals("创建")||person02.getT07002().toString().equals("暂存")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
        }else if(person02.getT07002().toString().equals("审核中")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(person02.getT07002().toString().equals("重新审核")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(person02.getT07002().toString().equals("已审核")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        }else if(person02.getT07002().toString().equals("待要货")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(person02.getT07002().toString().equals("待发货")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        }else if(person02.getT07002().toString().equals("已发货")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        }else if(person02.getT07002().toString().equals("已签收")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }else if(person02.getT07002().toString().equals("待售后")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(person02.getT07002().toString().equals("完结")){
            manage_03_11_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }


        return View00;
    }


    //日期选择器
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            // The picker's month is zero-based, hence month + 1. The text has no leading zeros,
            // and parsing it and formatting it again with yyyy-MM-dd pads the month and day to two
            // digits.
            String desc = String.format("%d-%d-%d", year, month + 1, day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // In this declaration Date is the type java.util.Date, while in Date.equals below it
            // is the String field, because in an expression a variable name wins over a type name.
            Date date= sdf.parse(desc);
            String str = sdf.format(date);
            // Any value other than "DateStrat" fills the end date. A ParseException leaves both
            // texts unchanged.
            if(Date.equals("DateStrat")){
                manage_03_11_00_startdate.setText(str);
            }else{
                manage_03_11_00_enddate.setText(str);
            }
        } catch (ParseException e) {

        }
    }


    @Override
    protected void onActivityResult(int RequestCode0, int Resultcode0, Intent data) {
        super.onActivityResult(RequestCode0, Resultcode0, data);


        // The request code is not checked. A result without data, as when the user backs out
        // without a result being set, does nothing, and Change true starts a fresh query.
        if (data != null) {
            Boolean Change = data.getBooleanExtra("Change", false);//返回值status
            if (Change) {
                Get_Company_list();
            }
        }
    }

    /*列表适配器*/
    private class Myadapter_mainlist extends BaseAdapter implements
            ListAdapter {

        /**
         * The row count follows PublicPerson directly, so notifyDataSetChanged after appending is
         * enough for new rows to appear.
         */
        @Override
        public int getCount() {
            return PublicPerson.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Item and id are both 0 for every position; rows are built from PublicPerson by
            // position, not from these values.
            return 0;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // convertView is not reused: each call builds a complete new row through
            // CreateControl00, so thumbnails not yet cached may be downloaded again when a row
            // scrolls back into view.
            return CreateControl00(position);
        }

    }



}
