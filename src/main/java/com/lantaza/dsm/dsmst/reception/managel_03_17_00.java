/*
 * Shows a server-filtered, paged list of records, each drawn as a card with its detail rows,
 * optional downloaded thumbnails and computed totals. onCreate picks a plain or teaching-mode
 * layout, then initialization wires the views and calls Get_main_list, which resets paging,
 * highlights the chosen status tab and requests page 0. Scrolling to the very bottom calls
 * Get_main_listPage for the next page. Both loaders parse the same '|'-separated reply into
 * Machine_03_17_list objects appended to PublicPerson, which every Myadapter_mainlist instance
 * reads. RequestNo, PageNo and Pageboo are shared by the two loaders so that replies to an older
 * query are dropped and paging stops after an empty page.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_17_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_17_list;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OnClickListener so one onClick serves every button, and OnDateSetListener so both
 * date pickers report to onDateSet.
 */
@SuppressWarnings("deprecation")
public class managel_03_17_00 extends ActionBarActivity implements OnClickListener,DatePickerDialog.OnDateSetListener {

    Intent Intent00;
    /**
     * All three arrays come from the launching intent and are handed unchanged to menu and to
     * child screens; here UserInfo[0] is sent as UserId, UserInfo[4] as CompanyId, and
     * SystemInfo[0] is the prefix of the request URL.
     */
    String UserInfo[],SystemInfo[];
    /**
     * Passed as the current-tab label on every menu.onClick_toALL call.
     */
    String thisclass="我的";

    menu menu;
    /**
     * Only index 115 is read in this screen; when it holds 1 the list request sends an empty
     * UserId instead of UserInfo[0].
     */
    int[] permission;//权限
    boolean Change=false;
    /**
     * Attached in initialization and replaced on the ListView by fresh adapters later, but because
     * every Myadapter_mainlist reads the shared PublicPerson, its getCount still equals the number
     * of loaded rows, which the scroll check relies on.
     */
    BaseAdapter mbaseAdapter=new managel_03_17_00.Myadapter_mainlist();
    TextView manage_03_17_00_01,manage_03_17_00_02;//查询开始时间、终止时间
    /**
     * Holds every loaded row in server order; only Get_main_list clears it, both loaders append to
     * it, and adapter positions index it directly.
     */
    List<Machine_03_17_list> PublicPerson=new ArrayList<Machine_03_17_list>();
    /**
     * Overwritten in initialization from FlieSever.SetGetPreviewBitmapInfo; only the value 1 makes
     * CreateControl00 download thumbnails.
     */
    int PreviewBitmapCode=1;

    EditText manage_03_17_00_KeyWord;//查询条件
    TextView manage_03_17_00_State00,manage_03_17_00_State01,manage_03_17_00_State02,manage_03_17_00_State03,manage_03_17_00_State04,manage_03_17_00_State05,manage_03_17_00_State06,manage_03_17_00_State07;//查询状态
    ListView manage_03_17_00_07;//列表
    LinearLayout manage_03_17_00_null;//查无数据

    /**
     * Overwritten in initialization from FlieSever.ReadFontSize before any row is built, and
     * applied to every text view a row creates.
     */
    float textSize = 12;
    String Url = null;
    String CompanyId = null;
    String CompanyName = null;
    /**
     * Sent as the State parameter. Both "" and the default text "null" highlight the all-status
     * tab, but the default is sent to the server literally as null unless the intent supplies
     * State or a tab is tapped.
     */
    String State = "null";//查询状态
    /**
     * Marker set when a picker opens; onDateSet writes to the start view only when it equals
     * "DateStrat", otherwise to the end view.
     */
    String Date = "DateStrat";//时间
    /**
     * Number of pages loaded so far, which is also the index of the next page to request. It
     * becomes -1 after a page request gets an empty or failed reply, and the scroll listener then
     * stops paging until Get_main_list resets it to 0.
     */
    int PageNo = 0;
    /**
     * True while a scroll-triggered page request is pending, so repeated scroll callbacks at the
     * bottom do not start another one.
     */
    boolean Pageboo = false;
    /**
     * Counts fresh queries so replies belonging to an earlier query can be ignored.
     */
    int RequestNo = 0;
    /**
     * Rows expected in a full page; used in the scroll check and to scroll to the first row of a
     * newly loaded page.
     */
    int PageCount = 5;


    //教学模式
    LinearLayout teachingmode_Next;//教学模式的下一步按钮
    Machine_Teach machine_teach;//教学模式
    TextView teachingmode_hand;//教学模式手型
    TextView teachingmode_Next_Txt;//教学模式下一个提示
    TextView teachingmode_msg;
    LinearLayout teachingmode_include;
    FrameLayout teachingmode_main;//教学模式主题

    int Steps = 0;
    boolean Stepsing = false;
    /**
     * Compared with Machine_Teach_ID.Normal to choose the layout; the extra defaults to 0 when
     * absent.
     */
    int TeachingModeId = 0;//传进来的步骤号

    @SuppressWarnings("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00=getIntent();
        UserInfo=Intent00.getStringArrayExtra("UserInfo");
        SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        // Built before any layout is set, from the same arrays; every bottom-tab click is routed
        // through it.
        menu = new menu(this, SystemInfo, UserInfo, permission);
        //是否是教学模式
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // In teaching mode the screen's own layout is inflated into the teachingmode container, so
        // the view IDs looked up below exist in both branches.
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
                public void onClick(View v) {

                }
            });
            // Clears the container first; the screen layout is inflated with attachToRoot false
            // and then added explicitly, so it becomes the container's only child.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_17_00, teachingmode_include, false));
            // Machine_Teach receives the hand, next-button and message views of the teaching
            // layout; it is created only in this branch.
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);

        } else {
            setContentView(R.layout.manage_03_17_00);
            LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
            // The ty_manage_menu04_img background is applied only in the plain layout.
            ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        }

        // The four bottom tabs are handled in onClick through menu.onClick_toALL.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

        // An intent-supplied State replaces the default before initialization, so the first
        // request and the highlighted tab both use it.
        if (Intent00.getStringExtra("State")!=null){
            State=Intent00.getStringExtra("State");
        }
        // Must follow setContentView, since it looks up views and starts the first request.
        initialization();

    }
    // *************************** 系统操作 *****************************
    @Override//为手机的实体按键添加监听事件
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Result 23 carrying Change is returned only when Change is true; either way the screen
        // finishes.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // Returns false for every key, including back, so the system's own key handling still
            // runs after finish.
            if(Change){
                Intent Intent01=new Intent();
                Intent01.putExtra("Change", Change);
                setResult(23, Intent01);
            }
            finish();
        }
        return false;
    }
    // *************************** 初始控件 *****************************
    public void initialization() {
        // Both settings are read before Get_main_list runs, because CreateControl00 reads them for
        // each row it builds.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
        textSize = FlieSever.ReadFontSize(this);
        findViewById(R.id.manage_03_17_00_00).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_01).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_02).setOnClickListener(this);
        // All eight status tabs share onClick and are told apart in onOperation by view ID.
        findViewById(R.id.manage_03_17_00_State00).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State01).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State02).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State03).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State04).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State05).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State06).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State07).setOnClickListener(this);

        manage_03_17_00_01=(TextView)findViewById(R.id.manage_03_17_00_01);
        manage_03_17_00_02=(TextView)findViewById(R.id.manage_03_17_00_02);
        manage_03_17_00_KeyWord=(EditText)findViewById(R.id.manage_03_17_00_KeyWord);

        manage_03_17_00_State00=(TextView)findViewById(R.id.manage_03_17_00_State00);
        manage_03_17_00_State01=(TextView)findViewById(R.id.manage_03_17_00_State01);
        manage_03_17_00_State02=(TextView)findViewById(R.id.manage_03_17_00_State02);
        manage_03_17_00_State03=(TextView)findViewById(R.id.manage_03_17_00_State03);
        manage_03_17_00_State04=(TextView)findViewById(R.id.manage_03_17_00_State04);
        manage_03_17_00_State05=(TextView)findViewById(R.id.manage_03_17_00_State05);
        manage_03_17_00_State06=(TextView)findViewById(R.id.manage_03_17_00_State06);
        manage_03_17_00_State07=(TextView)findViewById(R.id.manage_03_17_00_State07);
        manage_03_17_00_07 = (ListView) findViewById(R.id.manage_03_17_00_07);
        manage_03_17_00_null=(LinearLayout)findViewById(R.id.manage_03_17_00_null);
        // The same adapter field is later used only for its count; Get_main_list soon replaces the
        // ListView's adapter with a fresh one.
        manage_03_17_00_07.setAdapter(mbaseAdapter);
        manage_03_17_00_07.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    View first_view = manage_03_17_00_07.getChildAt(0);
                    if (first_view != null) {
                        @SuppressWarnings("unused")
                        int Top = first_view.getTop();
                    }
                }
                // True when the last adapter item is at least partly on screen.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View last_view = manage_03_17_00_07.getChildAt(manage_03_17_00_07.getChildCount() - 1);//滑动到底部后自动加载，判断listview加载的最后一项
                    // Requires the last child's bottom to equal the list height, so loading starts
                    // only when the list is scrolled fully to the end, not when the last row
                    // merely peeks in.
                    if (last_view != null && last_view.getBottom() == manage_03_17_00_07.getHeight()) {
                        // Example with PageCount 5: after a first page of 5 rows PageNo is 1 and 5
                        // / 5 == 1, so page 1 is requested; had the first page returned 3 rows, 3
                        // / 5 == 0 differs from 1 and no further page is requested.
                        if (PageNo != -1 && Pageboo == false && (mbaseAdapter.getCount() / PageCount) == PageNo) {
                            // Set before the request so scroll callbacks arriving before the reply
                            // fail the Pageboo check.
                            Pageboo = true;
                            Get_main_listPage(PageNo);
                        }
                    }
                }
            }
        });
        // First load, using the State set in onCreate and whatever the date and keyword views
        // currently show.
        Get_main_list();
    }

    @Override
    public void onClick(View v) {
        // Only the bottom tabs are handled here; the switch ignores any other ID.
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

            default:
                break;
        }
        // Every click, including bottom-tab clicks, also passes through onOperation, whose switch
        // ignores IDs it does not list.
        onOperation(v);
    }

    public void onOperation(View v) {
        switch (v.getId()) {
            // Reloads from page 0 with the current State, dates and keyword.
            case R.id.manage_03_17_00_00://刷新
                    Get_main_list();
                break;
            case R.id.manage_03_17_00_01://查询开始时间
                // The picker opens on today's date and reports the chosen date to onDateSet.
                final Calendar c00 = Calendar.getInstance();
                DatePickerDialog dialog00 = new DatePickerDialog(this, (DatePickerDialog.OnDateSetListener) this, c00.get(Calendar.YEAR), c00.get(Calendar.MONTH), c00.get(Calendar.DAY_OF_MONTH));
                dialog00.show();
                // The dialog does not block, but the marker is set before the user can pick, so
                // onDateSet sees the right target.
                Date = "DateStrat";
                break;
            case R.id.manage_03_17_00_02://查询终止时间
                final Calendar c01 = Calendar.getInstance();
                DatePickerDialog dialog01 = new DatePickerDialog(this, (DatePickerDialog.OnDateSetListener) this, c01.get(Calendar.YEAR), c01.get(Calendar.MONTH), c01.get(Calendar.DAY_OF_MONTH));
                dialog01.show();
                Date = "DateEnd";
                break;
            // The empty State highlights the all-status tab and is sent as an empty filter.
            case R.id.manage_03_17_00_State00://全部
                State = "";
                Get_main_list();
                break;
            case R.id.manage_03_17_00_State01://待付款
                // Each status tab sends its label as State and reloads; Get_main_list highlights
                // the tab whose label matches State and makes it unclickable.
                State = "待付款";
                Get_main_list();
                break;
            case R.id.manage_03_17_00_State02://待发货
                State = "待发货";
                Get_main_list();
                break;
            case R.id.manage_03_17_00_State03://待收货
                State = "待收货";
                Get_main_list();
                break;
            case R.id.manage_03_17_00_State04://已收货
                State = "已收货";
                Get_main_list();
                break;
            case R.id.manage_03_17_00_State05://待退货
                State = "待退货";
                Get_main_list();
                break;
            case R.id.manage_03_17_00_State07://待退款
                State = "待退款";
                Get_main_list();
                break;
            case R.id.manage_03_17_00_State06://关闭
                State = "关闭";
                Get_main_list();
                break;
            default:
                break;
        }

    }

    public void onClick_toLogon_00(View view) {
        // Closes the screen without setting a result.
        finish();
    }

    //私有化 ListView数据
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {

        @Override
        public int getCount() {

            // Counts the shared PublicPerson list, so every adapter instance reports the same
            // count.
            return PublicPerson.size();  // Returns total of items
        }

        @Override
        public Object getItem(int position) {
            // Returns 0 for every position; rows are read from PublicPerson by position instead.
            return 0;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Ignores convertView, so each call builds a complete new row and, when thumbnails are
            // on, starts new downloads.
            return CreateControl00(position);
        }
    }
    private void Get_main_list() {//
        // Shows the list and hides the no-data view before the request; a reply of no data
        // reverses this.
        manage_03_17_00_null.setVisibility(View.INVISIBLE);
        manage_03_17_00_07.setVisibility(View.VISIBLE);
        // Resets all eight tabs to grey and clickable, then the chain below turns only the tab
        // matching State green and unclickable, so tapping the current tab does nothing; a State
        // matching no label leaves all tabs grey.
        manage_03_17_00_State00.setTextColor(Color.rgb(0xb6, 0xb6, 0xb6));
        manage_03_17_00_State01.setTextColor(Color.rgb(0xb6, 0xb6, 0xb6));
        manage_03_17_00_State02.setTextColor(Color.rgb(0xb6, 0xb6, 0xb6));
        manage_03_17_00_State03.setTextColor(Color.rgb(0xb6, 0xb6, 0xb6));
        manage_03_17_00_State04.setTextColor(Color.rgb(0xb6, 0xb6, 0xb6));
        manage_03_17_00_State05.setTextColor(Color.rgb(0xb6, 0xb6, 0xb6));
        manage_03_17_00_State06.setTextColor(Color.rgb(0xb6, 0xb6, 0xb6));
        manage_03_17_00_State07.setTextColor(Color.rgb(0xb6, 0xb6, 0xb6));
        manage_03_17_00_State00.setClickable(true);
        manage_03_17_00_State01.setClickable(true);
        manage_03_17_00_State02.setClickable(true);
        manage_03_17_00_State03.setClickable(true);
        manage_03_17_00_State04.setClickable(true);
        manage_03_17_00_State05.setClickable(true);
        manage_03_17_00_State06.setClickable(true);
        manage_03_17_00_State07.setClickable(true);
        if (State.equals("") || State.equals("null")) {
            manage_03_17_00_State00.setTextColor(Color.rgb(0x3a, 0xc7, 0x33));
            manage_03_17_00_State00.setClickable(false);
        } else if (State.equals("待付款")){
            manage_03_17_00_State01.setTextColor(Color.rgb(0x3a, 0xc7, 0x33));
            manage_03_17_00_State01.setClickable(false);
        } else if (State.equals("待发货")) {
            manage_03_17_00_State02.setTextColor(Color.rgb(0x3a, 0xc7, 0x33));
            manage_03_17_00_State02.setClickable(false);
        } else if (State.equals("待收货")) {
            manage_03_17_00_State03.setTextColor(Color.rgb(0x3a, 0xc7, 0x33));
            manage_03_17_00_State03.setClickable(false);
        } else if (State.equals("已收货")){
            manage_03_17_00_State04.setTextColor(Color.rgb(0x3a, 0xc7, 0x33));
            manage_03_17_00_State04.setClickable(false);
        } else if (State.equals("待退货")){
            manage_03_17_00_State05.setTextColor(Color.rgb(0x3a, 0xc7, 0x33));
            manage_03_17_00_State05.setClickable(false);
        } else if (State.equals("关闭")){
            manage_03_17_00_State06.setTextColor(Color.rgb(0x3a, 0xc7, 0x33));
            manage_03_17_00_State06.setClickable(false);
        } else if (State.equals("待退款")){
            manage_03_17_00_State07.setTextColor(Color.rgb(0x3a, 0xc7, 0x33));
            manage_03_17_00_State07.setClickable(false);
        }
        // A fresh query restarts paging: PageNo 0 means page 0 is next, and Pageboo is cleared so
        // scrolling can page again once rows arrive.
        PageNo = 0;
        Pageboo = false;
        PublicPerson.clear();
        // Incrementing RequestNo invalidates replies to every earlier fresh query and to page
        // requests made under it; the reply handler compares its captured copy.
        final int RequestNo0 = ++RequestNo;
        // A new empty adapter makes the old rows disappear at once, while the request is still
        // pending.
        manage_03_17_00_07.setAdapter(new managel_03_17_00.Myadapter_mainlist());
        String DataType = "t06_04_05";//请求的数据类型
        String UserId = UserInfo[0];
        // When permission[115] is 1 the UserId filter is sent empty.
        if (permission[115] == 1) {
            UserId = "";
        }

        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append(DataType);
        parameters.append("&CompanyId=").append(UserInfo[4]);
        // Sends the text the date and keyword views show at the time of the call, without
        // validation.
        parameters.append("&DateStart=").append(manage_03_17_00_01.getText().toString());
        parameters.append("&DateEnd=").append(manage_03_17_00_02.getText().toString());
        parameters.append("&KeyWord=").append(manage_03_17_00_KeyWord.getText().toString());
        parameters.append("&State=").append(State);
        // A fresh query always asks for page 0; later pages come from Get_main_listPage.
        parameters.append("&PageNo=").append("0");
        parameters.append("&UserId=").append(UserId);
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // A reply that belongs to an earlier query is dropped so it cannot mix rows into
                // the current list.
                if (RequestNo0 != RequestNo) return;
                String str00 = (String)content;
                // These two reply texts mean no rows or a failed request; both show the no-data
                // view.
                if (str00.equals("无数据")||str00.equals("请求失败")){
                    manage_03_17_00_null.setVisibility(View.VISIBLE);
                    manage_03_17_00_07.setVisibility(View.INVISIBLE);
                } else {
                    // Rows are separated by the text <huanhang>, fields inside a row by '|'.
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length>0) {
                        try {
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String[] str02 = str01[i0].split("\\|");
                                // A row is used only when it splits into exactly 42 fields; field
                                // 41 holds the detail rows separated by '['. String.split drops
                                // trailing empty fields, so a row whose detail field is empty
                                // splits into fewer parts and is skipped.
                                String[] str03 = str02.length == 42 ? str02[41].split("\\[") : new String[0];
                                if (str02.length == 42 && str03.length > 0 && !str02[41].equals("无数据")) {
                                    List<Machine_03_17_detail> persona = new ArrayList<Machine_03_17_detail>();
                                    for (int i1 = 0; i1 < str03.length; i1++) {
                                        // Each detail splits on ']' and must have at least 21
                                        // parts; fewer throws ArrayIndexOutOfBoundsException,
                                        // which the empty catch swallows, leaving the rows added
                                        // so far in PublicPerson but PageNo not advanced.
                                        String[] str04 = str03[i1].split("\\]");
                                        Machine_03_17_detail personb = new Machine_03_17_detail(
                                                str04[0], str04[1], str04[2], str04[3], str04[4], str04[5], str04[6], str04[7], str04[8], str04[9], str04[10],
                                                str04[11], str04[12], str04[13], str04[14], str04[15], str04[16], str04[17], str04[18], str04[19], str04[20]);
                                        persona.add(personb);
                                    }
                                    // The first 41 fields are passed in order, followed by three
                                    // "0" arguments and the parsed detail list.
                                    Machine_03_17_list person = new Machine_03_17_list(
                                            str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6], str02[7], str02[8], str02[9], str02[10],
                                            str02[11], str02[12], str02[13], str02[14], str02[15], str02[16], str02[17], str02[18], str02[19], str02[20],
                                            str02[21], str02[22], str02[23], str02[24], str02[25], str02[26], str02[27], str02[28], str02[29], str02[30],
                                            str02[31], str02[32], str02[33], str02[34], str02[35], str02[36], str02[37], str02[38], str02[39], str02[40],
                                            "0", "0", "0", persona);
                                    PublicPerson.add(person);
                                }
                            }
                            // After page 0, PageNo becomes 1, which the scroll check compares with
                            // rows / PageCount.
                            PageNo++;
                            // A fresh adapter makes the list redraw from PublicPerson.
                            manage_03_17_00_07.setAdapter(new managel_03_17_00.Myadapter_mainlist());
                            mbaseAdapter.notifyDataSetChanged();
                        } catch (Exception e) { }
                    }else {
                        manage_03_17_00_null.setVisibility(View.VISIBLE);
                        manage_03_17_00_07.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A failed request shows a message through menu.MessageTxt; the list stays empty
                // with no retry.
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    public View CreateControl00(int position) {//动态创建列表项
        // Position indexes PublicPerson directly, so it must be below its size, as getCount
        // guarantees.
        final Machine_03_17_list person02=PublicPerson.get(position);
        List<Machine_03_17_detail> persona=new ArrayList<Machine_03_17_detail>();
        final List<Machine_03_17_detail> Detail=person02.getDetail();

        // Inflates a new card for every call; detail rows are added as views into its
        // manage_03_17_00_mode_main container.
        View View00=View.inflate(this, R.layout.manage_03_17_00_mode, null);
        LinearLayout mode_02_00_01=(LinearLayout)View00.findViewById(R.id.manage_03_17_00_mode_main);

        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0,0);
        modeparams.width=LinearLayout.LayoutParams.MATCH_PARENT;
        // Base height when a record has no details; the loop replaces it.
        modeparams.height=FlieSever.dip2px(this, 50);

        mode_02_00_01.setOrientation(LinearLayout.VERTICAL);

        //*********************************** 计算合计数 **************************************
        double Count00 = 0;
        // Count00 sums getT07011 over the details and Count01 sums getT07007 × getT07011; with two
        // details of 2 at 10.5 and 1 at 3, Count00 is 3 and Count01 is 24. A non-numeric value
        // makes Double.parseDouble throw out of getView.
        double Count01 = 0;

        //*************************************初始化标签*************************************
        for(int i1=0;i1< Detail.size();i1++){
            Count00 = Count00 + Double.parseDouble(Detail.get(i1).getT07011().toString());//汇总总数量
            Count01 = Count01 + Double.parseDouble(Detail.get(i1).getT07007().toString()) * Double.parseDouble(Detail.get(i1).getT07011().toString());//汇总价格
            //*********************************LinearLayout ly*********************************
            LinearLayout ly =new  LinearLayout(this);
            // Each detail is one horizontal 50dp row: 40dp icon, 20dp gap, weighted middle text
            // column, and 50dp right column.
            LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0,0);
            paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;
            paramsly.height=FlieSever.dip2px(this, 50);
            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setLayoutParams(paramsly);
            ly.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            mode_02_00_01.addView(ly);

            //******************************LinearLayout ly00******************************** 左 产品图标
            final String str01 = Detail.get(i1).getT07003().toString();
            // The 40dp icon cell opens ShowImg with the record's getT01021 value as Url and the
            // detail's getT07003 as ProductId.
            LinearLayout ly00= new LinearLayout(this);
            LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
            params00.height=FlieSever.dip2px(this, 40);
            params00.width=FlieSever.dip2px(this, 40);
            ly00.setLayoutParams(params00);
            ly00.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            ly00.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(managel_03_17_00.this, ShowImg.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("Url", person02.getT01021().toString());
                    Intent00.putExtra("ProductId", str01);
                    startActivity(Intent00);
                }
            });
            ly.addView(ly00);
            //**************** 图像 *******************
            final ImageView ly00_00 = new ImageView(this);
            ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0,0);
            params00_00.height=FlieSever.dip2px(this, 40);
            params00_00.width=FlieSever.dip2px(this, 40);
            ly00_00.setLayoutParams(params00_00);
            // The default drawable stays until a downloaded thumbnail replaces it.
            ly00_00.setBackgroundResource(R.drawable.wms_14_00);
            ly00.addView(ly00_00);

            // The thumbnail file name is the detail's getT07003 value followed by _0.jpg.
            final String str00=Detail.get(i1).getT07003().toString() + "_0.jpg";

            // Created while getView runs on the UI thread, so handleMessage runs there too and may
            // touch the ImageView; the download thread posts to it instead of setting the image
            // itself.
            final Handler mHandler = new Handler(){
                @Override
                public void handleMessage(Message msg){
                    super.handleMessage(msg);
                    if(msg.what==1){
                        ly00_00.setImageBitmap((Bitmap) msg.obj);
                        // Clears the default background so it does not show behind the downloaded
                        // bitmap.
                        ly00_00.setBackground(null);
                    }
                }
            };
            // Downloads happen only when the stored preview setting is 1; otherwise every icon
            // keeps the default drawable.
            if(PreviewBitmapCode == 1){
                final Thread thread = new Thread(){
                    @Override
                    public void run(){
                        try {
                            // The URL is the record's getT01021 value followed by
                            // filedsm/thumbnail/ and the trimmed file name.
                            String path=person02.getT01021()+"filedsm/thumbnail/"+str00.trim(); //服务器路径
                            URL url = new URL(path);
                            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                            conn.setRequestMethod("GET");
                            // Connect and read each time out after 5000 ms; any exception is
                            // swallowed and the icon keeps the default drawable.
                            conn.setConnectTimeout(5000);
                            conn.setReadTimeout(5000);
                            conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                            try {
                                // Only an HTTP 200 reply is decoded; other codes leave the icon
                                // unchanged.
                                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                                    InputStream is = conn.getInputStream();
                                    Bitmap bitmap00 = BitmapFactory.decodeStream(is);
                                    is.close();
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = bitmap00;
                                    mHandler.sendMessage(msg);
                                }
                            } finally {
                                // Disconnects whether or not the response was read.
                                conn.disconnect();
                            }
                        } catch (Exception e) {
                        }
                    }
                };
                thread.start();
            }
            //*******************间隔*******************
            LinearLayout ly00_01= new LinearLayout(this);
            // Fixed 20dp gap between the icon and the text column.
            LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0,0);
            params00_01.height= LinearLayout.LayoutParams.MATCH_PARENT;
            params00_01.width=FlieSever.dip2px(this, 20);
            ly00_01.setLayoutParams(params00_01);
            ly.addView(ly00_01);
            //**************** layout *******************
            LinearLayout ly01= new LinearLayout(this);
            // Weight 1 with zero width gives this column all width left after the fixed icon, gap
            // and right column.
            ly01.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0,0);
            params01.height= LinearLayout.LayoutParams.MATCH_PARENT;
            params01.width=FlieSever.dip2px(this, 0);
            params01.weight=1;
            ly01.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            ly01.setLayoutParams(params01);
            // Opens managel_03_17_01 with the record's getT06000 as MaterialId and request code
            // 26; onActivityResult reloads if the child returns Change true.
            ly01.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(managel_03_17_00.this, managel_03_17_01.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("MaterialId", person02.getT06000());
                    Intent00.putExtra("Result", 26);
                    //用startActivityForResult启动activity，当A activity启动B activity，B activity销毁时，会把结果带回给A activity
                    startActivityForResult(Intent00, 26);
                }
            });
            ly.addView(ly01);

            //*******************Layout ly01_00*******************
            LinearLayout ly01_00= new LinearLayout(this);
            ly01_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0,0);
            params01_00.height= FlieSever.dip2px(this, 0);
            params01_00.width= LinearLayout.LayoutParams.MATCH_PARENT;
            params01_00.weight=1;
            ly01_00.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            ly01_00.setLayoutParams(params01_00);
            ly01.addView(ly01_00);

            //*******************TextView ly01_00_00*******************
            TextView ly01_00_00= new TextView(this);
            LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0,0);
            params01_00_00.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_00_00.width= LinearLayout.LayoutParams.WRAP_CONTENT;
            // Top half of the middle column shows the detail's getT07004 in black.
            ly01_00_00.setText(Detail.get(i1).getT07004().toString());
            ly01_00_00.setTextColor(Color.rgb(0x00, 0x00, 0x00));
            ly01_00_00.setTextSize(textSize);
            ly01_00_00.setLayoutParams(params01_00_00);
            ly01_00.addView(ly01_00_00);

            //*******************Layout ly01_01*******************
            LinearLayout ly01_01= new LinearLayout(this);
            LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0,0);
            params01_01.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_01.width= LinearLayout.LayoutParams.MATCH_PARENT;
            ly01_01.setLayoutParams(params01_01);
            ly01.addView(ly01_01);
            //*******************TextView ly_01_01_00*******************
            TextView ly01_01_00= new TextView(this);
            LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0,0);
            params01_01_00.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_01_00.width= LinearLayout.LayoutParams.WRAP_CONTENT;
            ly01_01_00.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            // Bottom half shows getT07005 in grey.
            ly01_01_00.setText(Detail.get(i1).getT07005().toString());
            ly01_01_00.setTextColor(Color.rgb(0x97, 0x97, 0x97));
            ly01_01_00.setTextSize(textSize);
            ly01_01_00.setLayoutParams(params01_01_00);
            ly01_01.addView(ly01_01_00);

            //*******************  右    *****************
            //*******************Layout ly02*******************
            LinearLayout ly02= new LinearLayout(this);
            // Fixed 50dp column for price and quantity.
            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0,0);
            params02.height= LinearLayout.LayoutParams.MATCH_PARENT;
            params02.width=FlieSever.dip2px(this, 50);
            ly02.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            ly02.setOrientation(LinearLayout.VERTICAL);
            ly02.setLayoutParams(params02);
            ly.addView(ly02);

            //*******************Layout ly02_00*******************
            LinearLayout ly02_00= new LinearLayout(this);
            ly02_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0,0);
            params02_00.height= FlieSever.dip2px(this, 0);
            params02_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
            params02_00.weight=1;
            ly02_00.setLayoutParams(params02_00);
            ly02.addView(ly02_00);
            //*******************TextView ly02_00_00*******************
            TextView ly02_00_00= new TextView(this);
            LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0,0);
            params02_00_00.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_00_00.width= LinearLayout.LayoutParams.WRAP_CONTENT;
            // Price is shown as received, prefixed with ￥, not reformatted.
            ly02_00_00.setText("￥" + Detail.get(i1).getT07007().toString());
            ly02_00_00.setTextColor(Color.rgb(0xe6, 0x55, 0x42));
            ly02_00_00.setTextSize(textSize);
            ly02_00_00.setLayoutParams(params02_00_00);
            ly02_00.addView(ly02_00_00);
            //*******************Layout ly02_01*******************
            LinearLayout ly02_01= new LinearLayout(this);
            LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0,0);
            params02_01.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_01.width= LinearLayout.LayoutParams.MATCH_PARENT;
            ly02_01.setLayoutParams(params02_01);
            ly02.addView(ly02_01);
            //*******************TextView ly02_01_00*******************
            TextView ly02_01_00= new TextView(this);
            LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0,0);
            params02_01_00.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_01_00.width= LinearLayout.LayoutParams.WRAP_CONTENT;
            // Shows x, then the getT07011 value the totals sum, then getT07006, joined without
            // spaces.
            ly02_01_00.setText("x" + Detail.get(i1).getT07011().toString() + Detail.get(i1).getT07006().toString());
            ly02_01_00.setTextColor(Color.rgb(0x00, 0x00, 0x00));
            ly02_01_00.setTextSize(textSize);
            ly02_01_00.setLayoutParams(params02_01_00);
            ly02_01.addView(ly02_01_00);
            //*******************Layout ly02_02*******************
            LinearLayout ly02_02= new LinearLayout(this);
            ly02_02.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0,0);
            params02_02.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_02.width= LinearLayout.LayoutParams.MATCH_PARENT;
            ly02_02.setLayoutParams(params02_02);
            ly02.addView(ly02_02);

            //***************************************最底************************************
            LinearLayout tv00 = new LinearLayout(this);
            // 10dp white gap below each detail row.
            LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0,0);
            paramstv00.width=LinearLayout.LayoutParams.MATCH_PARENT;
            paramstv00.height=FlieSever.dip2px(this, 10);
            tv00.setLayoutParams(paramstv00);
            tv00.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            mode_02_00_01.addView(tv00);

            // Each detail takes 60dp, its 50dp row plus the 10dp gap, so three details give a
            // 180dp container.
            modeparams.height=FlieSever.dip2px(this, (i1+1)*60);
        }
        // Applied after the loop so the container is sized for all detail rows.
        mode_02_00_01.setLayoutParams(modeparams);
        //********************************LinearLayout manage_03_17_00_mode_04********************************
        TextView manage_03_17_00_mode_04=(TextView)View00.findViewById(R.id.manage_03_17_00_mode_04);
        TextView manage_03_17_00_mode_02=(TextView)View00.findViewById(R.id.manage_03_17_00_mode_02);
        TextView manage_03_17_00_mode_23=(TextView)View00.findViewById(R.id.manage_03_17_00_mode_23);
        TextView manage_03_17_00_mode_24=(TextView)View00.findViewById(R.id.manage_03_17_00_mode_24);

        manage_03_17_00_mode_02.setText(person02.getT06002().toString());
        manage_03_17_00_mode_04.setText(person02.getT00002().toString());
        // Totals are formatted by FlieSever.GetSplitDouble before display.
        manage_03_17_00_mode_23.setText(FlieSever.GetSplitDouble(Count00));
        manage_03_17_00_mode_24.setText(FlieSever.GetSplitDouble(Count01));

        return  View00;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            // DatePicker months are zero-based, hence month+1.
            String desc = String.format("%d-%d-%d", year, month+1, day);
            // Parsing and re-formatting with yyyy-MM-dd zero-pads single-digit month and day
            // values; a ParseException leaves the view text unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(desc);
            String str = sdf.format(date);
            // Chooses the start or end view by the marker onOperation set when the picker opened.
            if (Date.equals("DateStrat")){
                manage_03_17_00_01.setText(str);
            } else {
                manage_03_17_00_02.setText(str);
            }
        }catch (ParseException e){
        }
    }
    @Override
    protected void onActivityResult(int RequestCode,int Resultcode,Intent data){

        super.onActivityResult(RequestCode,Resultcode,data);
        // Reloads only when the returned intent carries Change true; request and result codes are
        // not checked, so any child returning that extra triggers a fresh query.
        if(data!=null) {
            if (data.getBooleanExtra("Change", false)) {
                Get_main_list();
            }
        }

    }

    private void Get_main_listPage(int PageNo0) {
        // Captures RequestNo without incrementing it, so a page reply is dropped if a fresh query
        // started after this request.
        final int RequestNo0 = RequestNo;
        String DataType = "t06_04_05";//请求的数据类型
        String UserId = UserInfo[0];
        if (permission[115] == 1) {
            UserId = "";
        }
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append(DataType);
        parameters.append("&CompanyId=").append(UserInfo[4]);
        parameters.append("&DateStart=").append(manage_03_17_00_01.getText().toString());
        parameters.append("&DateEnd=").append(manage_03_17_00_02.getText().toString());
        parameters.append("&KeyWord=").append(manage_03_17_00_KeyWord.getText().toString());
        parameters.append("&State=").append(State);
        // PageNo0 is the PageNo value at the time of the scroll, which equals the number of pages
        // already loaded.
        parameters.append("&PageNo=").append(PageNo0);
        parameters.append("&UserId=").append(UserId);
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // A stale reply returns before clearing Pageboo; Get_main_list has already reset
                // it for the new query.
                if (RequestNo0 != RequestNo) return;
                String str00 = (String) content;
                // Cleared on every current reply so a later bottom scroll can request again.
                Pageboo = false;
                if (str00.equals("无数据") || str00.equals("请求失败")) {
                    // -1 stops all further scroll-triggered paging until Get_main_list resets
                    // PageNo.
                    PageNo = -1;
                } else {
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length > 0) {
                        try {
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String[] str02 = str01[i0].split("\\|");
                                // Same row and detail parsing as Get_main_list; a malformed row
                                // throws into the empty catch and PageNo stays unchanged.
                                String[] str03 = str02.length == 42 ? str02[41].split("\\[") : new String[0];
                                if (str02.length == 42 && str03.length > 0 && !str02[41].equals("无数据")) {
                                    List<Machine_03_17_detail> persona = new ArrayList<Machine_03_17_detail>();
                                    for (int i1 = 0; i1 < str03.length; i1++) {
                                        String[] str04 = str03[i1].split("\\]");
                                        Machine_03_17_detail personb = new Machine_03_17_detail(
                                                str04[0], str04[1], str04[2], str04[3], str04[4], str04[5], str04[6], str04[7], str04[8], str04[9], str04[10],
                                                str04[11], str04[12], str04[13], str04[14], str04[15], str04[16], str04[17], str04[18], str04[19], str04[20]);
                                        persona.add(personb);
                                    }
                                    Machine_03_17_list person = new Machine_03_17_list(
                                            str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6], str02[7], str02[8], str02[9], str02[10],
                                            str02[11], str02[12], str02[13], str02[14], str02[15], str02[16], str02[17], str02[18], str02[19], str02[20],
                                            str02[21], str02[22], str02[23], str02[24], str02[25], str02[26], str02[27], str02[28], str02[29], str02[30],
                                            str02[31], str02[32], str02[33], str02[34], str02[35], str02[36], str02[37], str02[38], str02[39], str02[40],
                                            "0", "0", "0", persona);
                                    PublicPerson.add(person);
                                }
                            }
                            PageNo++;
                            // Setting a new adapter resets the scroll position, so setSelection
                            // below moves back to the new rows.
                            manage_03_17_00_07.setAdapter(new managel_03_17_00.Myadapter_mainlist());
                            mbaseAdapter.notifyDataSetChanged();
                            // Jumps to the first row of the page just loaded; for PageNo0 = 2 and
                            // PageCount 5 that is position 10.
                            manage_03_17_00_07.setSelection(PageCount * PageNo0);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // On failure PageNo is unchanged, so the next bottom scroll requests the same page
                // again.
                if (RequestNo0 == RequestNo) Pageboo = false;
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }
}
