/*
 * Shows a paged list of order records fetched from a server, filtered by start and end date,
 * keyword and an order-state tab, and rebuilds each list row from that record's detail lines.
 * Get_main_list resets PublicPerson, PageNo and Pageboo, bumps RequestNo and loads page 0. While
 * the last row sits flush with the bottom, the scroll listener calls Get_main_listPage for later
 * pages. Both requests parse the same delimited reply into Machine_03_17_list objects with
 * Machine_03_17_detail children, and CreateControl00 turns each into views, starting a thumbnail
 * download per detail line. RequestNo lets a fresh query discard replies from earlier ones.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_17_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_17_list;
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
 * One activity is the click listener for every button and the callback for both date dialogs, so
 * onClick tells sources apart by view id and onDateSet by the Date field.
 */
public class manage_03_17_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    Intent Intent00;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    /**
     * Shared helper used for bottom-menu navigation and for the request-failure message dialog.
     */
    menu menu;
    Machine_Teach machine_teach;
    String[] SystemInfo;
    String[] UserInfo;
    int[] permission;
    /**
     * Passed to every menu.onClick_toALL call as the section this screen belongs to.
     */
    String thisclass = "我的";
    /**
     * Only when true does the back key return result 23 carrying a Change extra to the caller.
     */
    boolean Change = false;
    //控件
    TextView manage_03_17_00_01; //开始日期
    TextView manage_03_17_00_02; //结束日期
    EditText manage_03_17_00_KeyWord; //搜索
    TextView manage_03_17_00_State00; //订单状态
    TextView manage_03_17_00_State01;
    TextView manage_03_17_00_State02;
    TextView manage_03_17_00_State03;
    TextView manage_03_17_00_State04;
    TextView manage_03_17_00_State05;
    TextView manage_03_17_00_State06;
    TextView manage_03_17_00_State07;
    LinearLayout manage_03_17_00_null;
    ListView manage_03_17_00_07;
    /**
     * Shared row store: the adapter counts and reads it directly, both request callbacks append to
     * it, and Get_main_list clears it. The list shows its content only after notifyDataSetChanged
     * or a new adapter.
     */
    List<Machine_03_17_list> PublicPerson = new ArrayList<>();
    /**
     * Holds the five views found in one inflated row, stored as the row's tag, so a recycled row
     * skips the findViewById lookups.
     */
    private class ViewHolder { //每个控件的缓存类
        LinearLayout mode_02_00_01;
        TextView manage_03_17_00_mode_04;
        TextView manage_03_17_00_mode_02;
        TextView manage_03_17_00_mode_23;
        TextView manage_03_17_00_mode_24;
    }
    /**
     * Null until the first page-0 reply parses; each later fresh query's reply replaces it with a
     * new adapter.
     */
    BaseAdapter mbaseAdapter;
    /**
     * A value of 1 makes CreateControl00 download a thumbnail for every detail line; any other
     * value leaves the placeholder image.
     */
    int PreviewBitmapCode = 1;
    float Interface_Font_Size = 12;//界面字体大小
    /**
     * Text size applied to every text view built for detail lines.
     */
    float Detail_Font_Size = 12;//单据中字体大小
    String Url = null;
    String CompanyId = null;
    String CompanyName = null;
    /**
     * Sent as the State query parameter. The initial text "null" and the empty string both
     * highlight the all tab in Get_main_list, but each is sent exactly as written.
     */
    String State = "null";
    /**
     * Marks which date field the next onDateSet fills: "DateStrat" fills the start field, and any
     * other value fills the end field.
     */
    String Date = "DateStrat";
    /**
     * Index of the next page to request. A page-0 reply sets it to 1 and each next-page reply adds
     * 1; -1 stops paging until Get_main_list sets it back to 0.
     */
    int PageNo = 0;
    /**
     * True while a next-page request is in flight, so repeated scroll events cannot send it twice;
     * a fresh query and both callbacks of the current Get_main_listPage clear it.
     */
    boolean Pageboo = false;
    /**
     * Counts fresh queries so replies belonging to an earlier query can be ignored.
     */
    int RequestNo = 0;
    /**
     * Rows per page the paging check assumes; a page shorter than this ends paging through the
     * division in the scroll listener rather than through a flag.
     */
    int PageCount = 5;
    //教学模式参数
    int Steps = 0;
    boolean Stepsing = false;
    /**
     * Any value other than Machine_Teach_ID.Normal wraps the screen in the teaching layout.
     */
    int TeachingModeId = 0;

    /**
     * Expects the Intent extras UserInfo (index 0 sent as the user id, index 4 as the company id),
     * SystemInfo (index 0 is the prefix of the request URL) and permission (index 115 is read). If
     * any is missing or too short, it throws when first indexed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);

        // In teaching mode the normal layout is inflated into teachingmode_include, so every later
        // findViewById for the list screen still finds the same ids.
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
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
            // Clearing first leaves the include holding only the list layout.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_03_17_00, teachingmode_include, false));
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        }else{
            setContentView(R.layout.manage_03_17_00);
            //取消选中的背景色
            LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
            ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
        }
        // Must run after setContentView, because it looks up views in whichever layout was set.
        initialization();
    }

    /**
     * Back finishes the activity, adding a result first only when Change is set; the method
     * returns false for every key, back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK){
            if(Change) {
                Intent Intent01 = new Intent();
                Intent01.putExtra("Change", Change);
                setResult(23, Intent01);
            }
            finish();
        }
        return false;
    }

    /**
     * Reads the optional State extra and display settings, binds views and listeners, installs the
     * paging scroll listener, then starts the first query. State is read first so the first
     * request and tab highlight use it.
     */
    public void initialization(){
        if(Intent00.getStringExtra("State") != null) {
            State = Intent00.getStringExtra("State");
        }
        // The result decides whether rows download thumbnails; see PreviewBitmapCode.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2);
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        manage_03_17_00_01 = (TextView)findViewById(R.id.manage_03_17_00_01);
        manage_03_17_00_02 = (TextView)findViewById(R.id.manage_03_17_00_02);
        manage_03_17_00_KeyWord = (EditText)findViewById(R.id.manage_03_17_00_KeyWord);
        manage_03_17_00_State00 = (TextView)findViewById(R.id.manage_03_17_00_State00);
        manage_03_17_00_State01 = (TextView)findViewById(R.id.manage_03_17_00_State01);
        manage_03_17_00_State02 = (TextView)findViewById(R.id.manage_03_17_00_State02);
        manage_03_17_00_State03 = (TextView)findViewById(R.id.manage_03_17_00_State03);
        manage_03_17_00_State04 = (TextView)findViewById(R.id.manage_03_17_00_State04);
        manage_03_17_00_State05 = (TextView)findViewById(R.id.manage_03_17_00_State05);
        manage_03_17_00_State06 = (TextView)findViewById(R.id.manage_03_17_00_State06);
        manage_03_17_00_State07 = (TextView)findViewById(R.id.manage_03_17_00_State07);
        manage_03_17_00_07 = (ListView)findViewById(R.id.manage_03_17_00_07);
        manage_03_17_00_null = (LinearLayout)findViewById(R.id.manage_03_17_00_null);

        // All of these route to onClick, which also forwards every click to onOperation.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_00).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_01).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_02).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State00).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State01).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State02).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State03).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State04).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State05).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State06).setOnClickListener(this);
        findViewById(R.id.manage_03_17_00_State07).setOnClickListener(this);

        manage_03_17_00_07.setOnScrollListener(new ListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            // Here i is the first visible position, i1 the number of visible rows and i2 the
            // adapter's row count, so i + i1 == i2 means the last row is on screen.
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                //判断List是否滑到顶部
                if (i == 0) {
                    // 获取ListView可视区域的第一个view
                    View first_view = manage_03_17_00_07.getChildAt(0);
                    if (first_view != null) {
                        // 获取ListView Y轴位置
                        int top = first_view.getTop();
                    }
                }
                //判断List滑动到底部
                if (i + i1 == i2) {
                    //获取ListView可视区域中的最后一个view
                    View last_view = manage_03_17_00_07.getChildAt
                            (manage_03_17_00_07.getChildCount() - 1);
                    // getChildAt returns null when the list has no children, for example an empty
                    // list where 0 + 0 == 0 holds.
                    if (last_view != null) {
                        //判断最后一个view是否全可见
                        int bottom = last_view.getBottom();
                        int height = manage_03_17_00_07.getHeight();
                        // The last row's bottom equals the list height only when that row is fully
                        // shown and flush with the bottom edge, so a partly visible last row does
                        // not trigger a load.
                        if (bottom == height) {
                            // PageNo of -1 means the server reported no more rows. Pageboo blocks
                            // the repeated onScroll calls that arrive while one page request is
                            // pending.
                            if (PageNo != -1 && Pageboo == false) {
                                // Integer division checks that every loaded page was full. With
                                // PageCount 5, after page 0 returns 5 rows PageNo is 1 and 5 / 5
                                // == 1, so page 1 is requested. If page 0 returned 3 rows, 3 / 5
                                // == 0 differs from 1 and nothing more is asked for. Records
                                // dropped while parsing lower the count the same way.
                                if (mbaseAdapter.getCount() / PageCount == PageNo){
                                    // Set before sending, so the next scroll event, which may come
                                    // before the reply, sees the request as pending.
                                    Pageboo = true;
                                    Get_main_listPage(PageNo);
                                }
                            }
                        }
                    }
                }
            }
        });
        //初始化
        Get_main_list();
    }

    /**
     * Menu buttons navigate through menu first. Every click, menu or not, then also reaches
     * onOperation, whose switch ignores ids it does not list.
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
                //我的调用
                menu.onClick_toALL(v, "我的", thisclass);
                break;
            default:
                break;
        }
        onOperation(v);
    }

    /**
     * Handles the screen's own buttons: search, the two date pickers and the eight state tabs.
     * Each state tab sets State and starts a fresh query.
     */
    public void onOperation(View v){
        switch (v.getId()) {
            // Re-queries with whatever the date fields, keyword and State hold at this moment.
            case R.id.manage_03_17_00_00:
                Get_main_list();
                break;
            case R.id.manage_03_17_00_01:{//时间
                Calendar calendar = Calendar.getInstance();
                // The dialog opens on today's date and reports back to onDateSet on this activity.
                DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                dialog.show();
                // show does not block, so Date is set before the user picks a date and before
                // onDateSet reads it.
                Date = "DateStrat";
            }
            break;
            case R.id.manage_03_17_00_02:{//时间
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                dialog.show();
                Date = "DateEnd";
            }
            break;
            // The empty State selects all; Get_main_list highlights this tab for "" as well as for
            // "null".
            case R.id.manage_03_17_00_State00://全部
                State = "";
                Get_main_list();
                break;
            case R.id.manage_03_17_00_State01://待付款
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
            // This tab sends "关闭" while tab 07 sends "待退款"; Get_main_list highlights using the
            // same pairing.
            case R.id.manage_03_17_00_State06://已关闭
                State = "关闭";
                Get_main_list();
                break;
        }
    }

    //点击事件
    public void onClick_toLogon_00(View view) {
        // Closes without setting a result, unlike the back key.
        finish();
    }

    /**
     * Adapter over the shared PublicPerson list; it reads rows from that field rather than from
     * the constructor's list argument, so rows reflect PublicPerson at layout time.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;
        public Myadapter_mainlist(Context context, List<Machine_03_17_list> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reading the size live is what lets Get_main_list empty the screen by clearing
            // PublicPerson and calling notifyDataSetChanged.
            return PublicPerson.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns 0 for item and id alike; CreateControl00 gets the record by indexing
            // PublicPerson with the position instead.
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            return CreateControl00(inflater, position, convertView, parent);
        }
    }

    //listview 页面加载
    public View CreateControl00(LayoutInflater inflater, final int position, View View00, final ViewGroup parent){
        // Builds or reuses one order row. It clears the row's detail container, adds one 60dp
        // block per detail line and sizes the container to fit. It then fills the two header texts
        // and the two totals.
        final Machine_03_17_list person02 = PublicPerson.get(position);
        ViewHolder holder = null;
        List<Machine_03_17_detail> Detail = new ArrayList<>();
        Detail = person02.getDetail();
        // A null convertView means a new row is inflated and its holder stored as the tag;
        // otherwise the holder is read back from the recycled row.
        if (View00 == null) {
            holder = new ViewHolder();
            View00 = inflater.inflate(R.layout.manage_03_17_00_mode, parent, false);
            holder.mode_02_00_01 = View00.findViewById(R.id.manage_03_17_00_mode_main);
            holder.manage_03_17_00_mode_04 = View00.findViewById(R.id.manage_03_17_00_mode_04);
            holder.manage_03_17_00_mode_02 = View00.findViewById(R.id.manage_03_17_00_mode_02);
            holder.manage_03_17_00_mode_23 = View00.findViewById(R.id.manage_03_17_00_mode_23);
            holder.manage_03_17_00_mode_24 = View00.findViewById(R.id.manage_03_17_00_mode_24);
            View00.setTag(holder);

        } else{
            holder = (ViewHolder) View00.getTag();
        }
        // Starts at 50dp tall, so a record with no detail lines keeps that height; the loop
        // overwrites it.
        final LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
        modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        modeparams.height = FlieSever.dip2px(this, 50);
        LinearLayout.LayoutParams paramsly = null;
        LinearLayout ly;
        holder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        // Recycled rows still hold the previous record's detail views, so those are removed before
        // the new ones are added.
        holder.mode_02_00_01.removeAllViews();
        double Count00 = 0;
        double Count01 = 0;

        for(int i1 = 0; i1 < Detail.size(); i1 ++) {
            // Count00 totals the getT07011 quantities and Count01 totals quantity times the
            // getT07007 price. For details (price 2.5, qty 4) and (10, 1): Count00 = 5, Count01 =
            // 2.5*4 + 10*1 = 20. A value that is not a number makes parseDouble throw
            // NumberFormatException out of getView.
            Count00 = Count00 + Double.parseDouble(Detail.get(i1).getT07011().toString());
            Count01 = Count01 + (Double.parseDouble(Detail.get(i1).getT07007().toString())*Double.parseDouble(Detail.get(i1).getT07011().toString()));

            ly = new LinearLayout(this);
            paramsly = new LinearLayout.LayoutParams(0, 0);
            paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
            paramsly.height = FlieSever.dip2px(this, 50);
            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setLayoutParams(paramsly);
            ly.setBackgroundColor(Color.rgb(255, 255, 255));
            holder.mode_02_00_01.addView(ly);

            final String str01 = Detail.get(i1).getT07003().toString();//产品id
            LinearLayout ly00 = new LinearLayout(this);
            LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
            params00.height = FlieSever.dip2px(this, 40);
            params00.width = FlieSever.dip2px(this, 40);
            ly00.setLayoutParams(params00);
            ly00.setBackgroundColor(Color.rgb(255, 255, 255));
            // Tapping the 40dp image box opens ShowImg for this detail's product id, passing the
            // record's getT01021 value as both Url and ServiceWeb.
            ly00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(manage_03_17_00.this, ShowImg.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("Url", person02.getT01021().toString());//图片链接
                    Intent00.putExtra("ServiceWeb", person02.getT01021().toString());
                    Intent00.putExtra("CompanyId", UserInfo[4]);
                    Intent00.putExtra("ProductId", str01);//图片id
                    startActivity(Intent00);
                }
            });
            ly.addView(ly00);
            ImageView ly00_00 = new ImageView(this);
            ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
            params00_00.height = FlieSever.dip2px(this, 40);
            params00_00.width = FlieSever.dip2px(this, 40);
            ly00_00.setLayoutParams(params00_00);
            // Placeholder background; it stays visible when no thumbnail is downloaded or decoding
            // yields nothing.
            ly00_00.setBackgroundResource(R.drawable.wms_14_00);
            ly00.addView(ly00_00);
            // The thumbnail file name is the detail's product id followed by "_0.jpg".
            final String str00 = Detail.get(i1).getT07003().toString() + "_0.jpg";
            // Created here on the UI thread, which runs getView, so a bitmap posted from the
            // download thread is applied on the UI thread. Only message code 1 is acted on.
            final Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // 判断消息码是否相等
                    if (msg.what == 1) {
                        // 如果相等  则显示图像
                        ly00_00.setImageBitmap((Bitmap) msg.obj);
                    }
                }
            };
            // Starts one background thread per detail line on each getView call, so rows rebuilt
            // while scrolling start fresh downloads.
            if(PreviewBitmapCode == 1) {
                new Thread(){
                    public void run(){
                        try {
                            //创建URL
                            String path = person02.getT01021() + "filedsm/thumbnail/" + str00.trim();
                            // The address is the record's getT01021 value, then
                            // "filedsm/thumbnail/", then the trimmed file name, with no separator
                            // added between them.
                            URL url = new URL(path);
                            //创建连接
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            conn.setReadTimeout(5000);
                            //模拟浏览器访问
                            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                            //请求服务器
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                // Only an HTTP 200 reply is decoded. Other codes and any
                                // exception, including a 5-second connect or read timeout, leave
                                // the placeholder.
                                InputStream is = conn.getInputStream();
                                //将流文件转换为bitmap图片
                                Bitmap bitmap00 = BitmapFactory.decodeStream(is);
                                is.close();
                                // 创建消息
                                Message msg = new Message();
                                // 设置消息码
                                msg.what = 1;
                                // 设置消息对象
                                msg.obj = bitmap00;
                                //发送消息
                                mHandler.sendMessage(msg);
                            }
                            // Reached for every status code, but not after an exception thrown
                            // earlier in the block.
                            conn.disconnect();
                        }catch (Exception e){
                        }
                    }
                }.start();
            }
            LinearLayout ly00_01 = new LinearLayout(this);
            LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
            params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
            // Fixed 20dp gap between the image box and the text column.
            params00_01.width = FlieSever.dip2px(this, 20);
            ly00_01.setLayoutParams(params00_01);
            ly.addView(ly00_01);

            LinearLayout ly01 = new LinearLayout(this);
            ly01.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
            params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
            params01.width = FlieSever.dip2px(this, 0);
            // Zero width with weight 1 lets this column take all the width left after the fixed
            // 40dp, 20dp and 50dp parts.
            params01.weight = 1;
            ly01.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01.setLayoutParams(params01);
            // Tapping the text column opens manage_03_17_01 for the record's getT06000 value with
            // request code 26. onActivityResult reloads only if that screen returns Change true.
            ly01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(manage_03_17_00.this, manage_03_17_01.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("MaterialId", person02.getT06000());
                    Intent00.putExtra("Result", 26);
                    startActivityForResult(Intent00, 26);
                }
            });
            ly.addView(ly01);
            LinearLayout ly01_00 = new LinearLayout(this);
            ly01_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params01_00= new LinearLayout.LayoutParams(0, 0);
            params01_00.height = FlieSever.dip2px(this, 0);
            params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Weight 1 in the vertical column lets the first text line take the spare height,
            // pushing the second line to the bottom of the 50dp row.
            params01_00.weight = 1;
            ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_00.setLayoutParams(params01_00);
            ly01.addView(ly01_00);
            TextView ly01_00_00 = new TextView(this);
            LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            ly01_00_00.setText(Detail.get(i1).getT07004().toString());
            ly01_00_00.setTextColor(Color.rgb(0,0,0));
            ly01_00_00.setTextSize(Detail_Font_Size);
            ly01_00_00.setLayoutParams(params01_00_00);
            ly01_00.addView(ly01_00_00);
            LinearLayout ly01_01 = new LinearLayout(this);
            LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
            params01_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
            ly01_01.setLayoutParams(params01_01);
            ly01.addView(ly01_01);
            TextView ly01_01_00 = new TextView(this);
            LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
            ly01_01_00.setText(Detail.get(i1).getT07005().toString());
            ly01_01_00.setTextColor(Color.rgb(151,151,151));
            ly01_01_00.setTextSize(Detail_Font_Size);
            ly01_01_00.setLayoutParams(params01_01_00);
            ly01_01.addView(ly01_01_00);

            LinearLayout ly02 = new LinearLayout(this);
            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0,0);
            params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
            params02.width = FlieSever.dip2px(this, 50);
            ly02.setBackgroundColor(Color.rgb(255, 255, 255));
            ly02.setOrientation(LinearLayout.VERTICAL);
            ly02.setLayoutParams(params02);
            ly.addView(ly02);

            LinearLayout ly02_00 = new LinearLayout(this);
            ly02_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
            params02_00.height = FlieSever.dip2px(this, 0);
            params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params02_00.weight = 1;
            ly02_00.setLayoutParams(params02_00);
            ly02.addView(ly02_00);
            TextView ly02_00_00 = new TextView(this);
            LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
            params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Right column: "￥" plus getT07007, the same value used as the unit price in Count01.
            ly02_00_00.setText("￥" + Detail.get(i1).getT07007().toString());
            ly02_00_00.setTextColor(Color.rgb(230,85,66));
            ly02_00_00.setTextSize(Detail_Font_Size);
            ly02_00_00.setLayoutParams(params02_00_00);
            ly02_00.addView(ly02_00_00);
            LinearLayout ly02_01 = new LinearLayout(this);
            LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
            params02_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
            ly02_01.setLayoutParams(params02_01);
            ly02.addView(ly02_01);
            TextView ly02_01_00 = new TextView(this);
            LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0, 0);
            params02_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Quantity followed by the getT07006 text; quantity 4 with text "box" shows "x4box".
            ly02_01_00.setText("x"+Detail.get(i1).getT07011().toString() + Detail.get(i1).getT07006().toString());
            ly02_01_00.setTextColor(Color.rgb(0,0,0));
            ly02_01_00.setTextSize(Detail_Font_Size);
            ly02_01_00.setLayoutParams(params02_01_00);
            ly02_01.addView(ly02_01_00);
            LinearLayout ly02_02 = new LinearLayout(this);
            ly02_02.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
            params02_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
            ly02_02.setLayoutParams(params02_02);
            ly02.addView(ly02_02);
            // 10dp white gap after each detail line, added to the container rather than to the
            // row.
            LinearLayout tv00 = new LinearLayout(this);
            LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
            paramstv00.width = LinearLayout.LayoutParams.MATCH_PARENT;
            paramstv00.height = FlieSever.dip2px(this, 10);
            tv00.setLayoutParams(paramstv00);
            tv00.setBackgroundColor(Color.rgb(255, 255, 255));
            holder.mode_02_00_01.addView(tv00);
            // Each detail adds a 50dp row plus a 10dp gap, so after detail i1 the container needs
            // (i1+1)*60dp; three details give 180dp.
            modeparams.height = FlieSever.dip2px(this, ((i1+1)*60));
        }
        // Applied after the loop so the container height matches the number of detail lines.
        holder.mode_02_00_01.setLayoutParams(modeparams);
        holder.manage_03_17_00_mode_02.setText(person02.getT06002().toString());
        holder.manage_03_17_00_mode_04.setText(person02.getT00002().toString());
        // GetSplitDouble formats the two totals summed in the loop.
        holder.manage_03_17_00_mode_23.setText(FlieSever.GetSplitDouble(Count00));
        holder.manage_03_17_00_mode_24.setText(FlieSever.GetSplitDouble(Count01));
        return View00;
    }

    //时间控件
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Month arrives zero-based, hence month + 1. Parsing and then formatting with yyyy-MM-dd
        // pads single digits, so month index 2 and day 5 end in "-03-05". A ParseException leaves
        // both fields unchanged.
        try {
            String desc = String.format("%d-%d-%d", year, month + 1, day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            date = sdf.parse(desc);
            String str = sdf.format(date);
            // Date was set when the dialog opened. Only the field text changes here; the query
            // reads it on the next Get_main_list or page request.
            if (Date.equals("DateStrat")) {
                manage_03_17_00_01.setText(str);
            } else {
                manage_03_17_00_02.setText(str);
            }
        } catch (ParseException e) {
        }
    }
    // 页面返回时
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data){
        // Reacts to any request code. A returned Change extra of true reloads page 0 with the
        // current filters.
        super.onActivityResult(RequestCode, Resultcode, data);
        if(data!=null){
            //初始化
            if(data.getBooleanExtra("Change", false)){
                Get_main_list();
            }
        }
    }
    /**
     * Starts a fresh query: it redraws the state tabs, resets paging, empties the list and
     * requests page 0. Replies that arrive after a newer fresh query are dropped.
     */
    private void Get_main_list() {
        manage_03_17_00_null.setVisibility(View.INVISIBLE);
        manage_03_17_00_07.setVisibility(View.VISIBLE);
        // Every tab is reset to grey and clickable, then only the tab matching State turns green
        // and unclickable, so tapping the active tab does nothing.
        manage_03_17_00_State00.setTextColor(Color.rgb(182,182,182));
        manage_03_17_00_State01.setTextColor(Color.rgb(182,182,182));
        manage_03_17_00_State02.setTextColor(Color.rgb(182,182,182));
        manage_03_17_00_State03.setTextColor(Color.rgb(182,182,182));
        manage_03_17_00_State04.setTextColor(Color.rgb(182,182,182));
        manage_03_17_00_State05.setTextColor(Color.rgb(182,182,182));
        manage_03_17_00_State06.setTextColor(Color.rgb(182,182,182));
        manage_03_17_00_State07.setTextColor(Color.rgb(182,182,182));
        manage_03_17_00_State00.setClickable(true);
        manage_03_17_00_State01.setClickable(true);
        manage_03_17_00_State02.setClickable(true);
        manage_03_17_00_State03.setClickable(true);
        manage_03_17_00_State04.setClickable(true);
        manage_03_17_00_State05.setClickable(true);
        manage_03_17_00_State06.setClickable(true);
        manage_03_17_00_State07.setClickable(true);
        if (State.equals("") || State.equals("null")) {
            manage_03_17_00_State00.setTextColor(Color.rgb(58,199,51));
            manage_03_17_00_State00.setClickable(false);
        }else if (State.equals("待付款")) {
            manage_03_17_00_State01.setTextColor(Color.rgb(58,199,51));
            manage_03_17_00_State01.setClickable(false);
        }else if (State.equals("待发货")) {
            manage_03_17_00_State02.setTextColor(Color.rgb(58,199,51));
            manage_03_17_00_State02.setClickable(false);
        }else if (State.equals("待收货")) {
            manage_03_17_00_State03.setTextColor(Color.rgb(58,199,51));
            manage_03_17_00_State03.setClickable(false);
        }else if (State.equals("已收货")) {
            manage_03_17_00_State04.setTextColor(Color.rgb(58,199,51));
            manage_03_17_00_State04.setClickable(false);
        }else if (State.equals("待退货")) {
            manage_03_17_00_State05.setTextColor(Color.rgb(58,199,51));
            manage_03_17_00_State05.setClickable(false);
        }else if (State.equals("关闭")) {
            manage_03_17_00_State06.setTextColor(Color.rgb(58,199,51));
            manage_03_17_00_State06.setClickable(false);
        }else if (State.equals("待退款")){
            manage_03_17_00_State07.setTextColor(Color.rgb(58,199,51));
            manage_03_17_00_State07.setClickable(false);
        }
        // With the list emptied there is no last child view, so the scroll listener cannot request
        // a page until this reply lands.
        PageNo = 0;
        Pageboo = false;
        PublicPerson.clear();
        // Captured per request; see RequestNo.
        final int RequestNo0 = ++RequestNo;
        // 首次加载时适配器尚未创建
        if (mbaseAdapter != null) {
            // Tells the ListView the shared list was emptied, so old rows are not drawn while the
            // request is pending.
            mbaseAdapter.notifyDataSetChanged();
        }
        String UserId = UserInfo[0];
        // When permission entry 115 is 1, the request sends an empty UserId instead of
        // UserInfo[0].
        if(permission[115] == 1){
            UserId = "";
        }
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // The parameters are joined into a query string as entered, with PageNo fixed at "0". The
        // date fields hold whatever text the pickers last wrote.
        parameters.append("DataType=").append("t06_04_05")
                .append("&CompanyId=").append(UserInfo[4])
                .append("&DateStart=").append(manage_03_17_00_01.getText().toString())
                .append("&DateEnd=").append(manage_03_17_00_02.getText().toString())
                .append("&KeyWord=").append(manage_03_17_00_KeyWord.getText().toString())
                .append("&State=").append(State)
                .append("&PageNo=").append("0")
                .append("&UserId=").append(UserId);
        // Sent to SystemInfo[0] + "dsms"; the reply arrives through the MyHandler callbacks.
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // A newer fresh query has already cleared the list, so this reply must not add
                // rows to it.
                if (RequestNo0 != RequestNo) return;
                String str00 = (String) content;
                // These two literal replies mean no rows, so the placeholder view replaces the
                // list.
                if (str00.equals("无数据") || str00.equals("请求失败")) {
                    manage_03_17_00_null.setVisibility(View.VISIBLE);
                    manage_03_17_00_07.setVisibility(View.INVISIBLE);
                } else {
                    // Records are separated by "<huanhang>" and fields by "|". Field 41 holds the
                    // detail lines, separated by "[", each with its own fields separated by "]".
                    String[] str01 = str00.split("<huanhang>");
                    // split drops trailing empty strings, so this is false only when the reply
                    // holds nothing but separators; for example "<huanhang>" splits to zero
                    // elements.
                    if (str01.length > 0) {
                        // If any record throws while parsing, the catch skips setting the adapter
                        // and advancing PageNo. Records added before the failure stay in
                        // PublicPerson.
                        try {
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String[] str02 = str01[i0].split("\\|");
                                // A row with fewer than 42 fields is skipped like one with more.
                                String[] str03 = str02.length == 42 ? str02[41].split("\\[") : new String[0];
                                // A record whose detail field equals "无数据" is dropped as well.
                                if (str02.length == 42 && str03.length > 0 && !str02[41].equals("无数据")) {
                                    List<Machine_03_17_detail> persona = new ArrayList<>();
                                    for (int i1 = 0; i1 < str03.length; i1++) {
                                        // Each detail line must split into at least 21 parts. A
                                        // shorter one throws ArrayIndexOutOfBoundsException, and
                                        // the catch then abandons the rest of the reply.
                                        String[] str04 = str03[i1].split("\\]");
                                        Machine_03_17_detail personb = new Machine_03_17_detail(
                                                str04[0],str04[1],str04[2],str04[3],str04[4],str04[5],str04[6],str04[7],str04[8],str04[9],str04[10],str04[11],str04[12],str04[13],str04[14],
                                                str04[15],str04[16],str04[17],str04[18],str04[19],str04[20]);
                                        persona.add(personb);
                                    }
                                    // Fields 0 to 40 are passed as they arrive, followed by three
                                    // "0" strings and the detail list.
                                    Machine_03_17_list person = new Machine_03_17_list(str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7],str02[8],str02[9],str02[10],str02[11],str02[12],str02[13],str02[14],
                                            str02[15],str02[16],str02[17],str02[18],str02[19],str02[20],str02[21],str02[22],str02[23],str02[24],str02[25],str02[26],str02[27],str02[28],str02[29],
                                            str02[30],str02[31],str02[32],str02[33],str02[34],str02[35],str02[36],str02[37],str02[38],str02[39],str02[40],"0","0","0",persona);
                                    PublicPerson.add(person);
                                }
                            }
                            // Each fresh query gets a new adapter; setting it makes the list
                            // redraw from PublicPerson.
                            mbaseAdapter = new Myadapter_mainlist(manage_03_17_00.this, PublicPerson);
                            manage_03_17_00_07.setAdapter(mbaseAdapter);
                            // PageNo becomes 1, so the scroll listener asks for page 1 next.
                            PageNo = PageNo+1;
                        } catch (Exception e) {
                        }
                    } else {
                        // Reached for a reply made only of record separators.
                        manage_03_17_00_null.setVisibility(View.VISIBLE);
                        manage_03_17_00_07.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // Shows the failure message without checking RequestNo, so it appears for
                // whichever query failed.
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * Appends page PageNo0 for the current filters. Only the scroll listener calls it, after
     * setting Pageboo.
     */
    private void Get_main_listPage(int PageNo0) {
        // Not incremented: a page belongs to the current fresh query, and a Get_main_list started
        // meanwhile makes this reply stale.
        final int RequestNo0 = RequestNo;
        String UserId = UserInfo[0];
        if(permission[115] == 1){
            UserId = "";
        }
        // 加载下一页
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // Same parameters as Get_main_list except PageNo. The filter fields are read again here,
        // so text edited since the fresh query is sent with this page.
        parameters.append("DataType=").append("t06_04_05")
                .append("&CompanyId=").append(UserInfo[4])
                .append("&DateStart=").append(manage_03_17_00_01.getText().toString())
                .append("&DateEnd=").append(manage_03_17_00_02.getText().toString())
                .append("&KeyWord=").append(manage_03_17_00_KeyWord.getText().toString())
                .append("&State=").append(State)
                .append("&PageNo=").append(PageNo0)
                .append("&UserId=").append(UserId);
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                if (RequestNo0 != RequestNo) return;
                String str00 = (String)content;
                // Cleared before parsing, so after a failed parse the next scroll can retry this
                // page, since PageNo is not advanced.
                Pageboo = false;
                if(str00.equals("无数据") || str00.equals("请求失败")){
                    // -1 stops the scroll listener from requesting more pages until the next fresh
                    // query.
                    PageNo = -1;
                }else{
                    String[] str01 = str00.split("<huanhang>");
                    if(str01.length > 0){
                        try {
                            for(int i0 = 0; i0 < str01.length; i0 ++){
                                String[] str02 = str01[i0].split("\\|");
                                // Same record format and skip rules as in Get_main_list.
                                String[] str03 = str02.length == 42 ? str02[41].split("\\[") : new String[0];
                                if(str02.length==42&&str03.length > 0&&!str02[41].equals("无数据")){
                                    List<Machine_03_17_detail> persona = new ArrayList<>();
                                    for(int i1 = 0; i1 < str03.length; i1 ++){
                                        String[] str04 = str03[i1].split("\\]");
                                        Machine_03_17_detail personb = new Machine_03_17_detail(
                                                str04[0], str04[1], str04[2], str04[3], str04[4], str04[5], str04[6], str04[7], str04[8], str04[9], str04[10], str04[11], str04[12], str04[13], str04[14], str04[15], str04[16], str04[17], str04[18], str04[19], str04[20]);
                                        persona.add(personb);
                                    }

                                    Machine_03_17_list person = new Machine_03_17_list(
                                            str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7],str02[8],str02[9],str02[10],str02[11],str02[12],str02[13],str02[14],
                                            str02[15],str02[16],str02[17],str02[18],str02[19],str02[20],str02[21],str02[22],str02[23],str02[24],str02[25],str02[26],
                                            str02[27],str02[28],str02[29],str02[30],str02[31],str02[32],str02[33],str02[34],str02[35],str02[36],str02[37],str02[38],str02[39],str02[40],"0","0","0",persona);
                                    PublicPerson.add(person);
                                }
                            }
                            // mbaseAdapter is not null here, because the scroll listener read its
                            // count before calling this method.
                            mbaseAdapter.notifyDataSetChanged();
                            // Advances only after a parsed reply, so the next check compares the
                            // new row count with the next page index.
                            PageNo = PageNo+1;
                        }catch (Exception e){
                        }
                    }
                }
            }
            @Override
            public void onFailure(Object content){
                super.onFailure(content);
                // Clears the flag only for the current query. After a fresh query, Pageboo may
                // already guard a page request of the newer query, and clearing it would allow a
                // duplicate.
                if (RequestNo0 == RequestNo) Pageboo = false;
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    //教学模式
    public void Steps_manage(){

    }
}
