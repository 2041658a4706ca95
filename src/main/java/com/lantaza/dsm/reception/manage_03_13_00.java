/*
 * Shows a searchable, paged list of product entries fetched from the server named by SystemInfo[0]
 * plus "dsms", each with its distance from the device, a price summary, labels and an optional
 * thumbnail, and opens other screens on a tap or a QR scan. Every loader first refreshes
 * NowGPSLatitude and NowGPSLongitude through GetLocation and sends them with the query. It then
 * splits the reply into rows of pipe-separated fields, builds Machine_03_13 objects into the
 * shared person00 list and sorts it, and Myadapter_mainlist draws the list. Get_main_list starts
 * over at page 0, the scroll listener appends pages through Get_main_listPage, and Get_main_list00
 * loads one scanned shop and turns paging off by setting PageNo to -1. onCreate must set the
 * content view before initialization looks up views, and initialization runs the first search.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.GpsGoBDQQ;
import com.lantaza.dsm.backstage.function.MapDistance;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_13;
import com.lantaza.dsm.backstage.myclass.Machine_03_15_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class manage_03_13_00 extends ActionBarActivity implements View.OnClickListener{
    Intent Intent00 ;
    String[] UserInfo;
    String[] SystemInfo;
    menu menu;
    int[] permission;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    ListView manage_03_13_00_04;
    LinearLayout manage_03_13_00_NewRecord_main;
    TextView manage_03_13_00_NewRecord_00;
    TextView manage_03_13_00_NewRecord_01;
    TextView manage_03_13_00_NewRecord_02;
    TextView manage_03_13_00_NewRecord_03;
    LinearLayout manage_03_13_00_NewRecord_03_change;
    TextView manage_03_13_00_NewRecord_04;
    TextView manage_03_13_00_NewRecord_05;
    TextView manage_03_13_00_NewRecord_09;
    TextView manage_03_13_00_NewRecord_06;
    TextView manage_03_13_00_NewRecord_07;
    TextView manage_03_13_00_NewRecord_08;
    TextView manage_03_13_00_NewRecord_16;
    TextView manage_03_13_00_NewRecord_17;
    TextView manage_03_13_00_NewRecord_18;
    TextView manage_03_13_00_NewRecord_19;
    TextView manage_03_13_00_NewRecord_20;
    TextView manage_03_13_00_NewRecord_21;
    LinearLayout manage_03_13_00_null;
    TextView manage_03_13_00_Cart_Count;
    TextView manage_03_13_00_Cart_Aunt;
    EditText manage_03_13_00_00;
    BaseAdapter mbaseAdapter;
    /**
     * Tab name passed to menu.onClick_toALL as the current screen, next to the name of the target
     * tab.
     */
    String thisclass = "推荐";
    PermissionList permissionList ;
    /**
     * Read from FlieSever in initialization; rows download thumbnails only when it equals 1.
     */
    int PreviewBitmapCode = 1;
    /**
     * The one backing list for the adapter: loaders clear it or append to it, and the adapter
     * reads it directly, so notifyDataSetChanged after an append is enough to show new rows.
     */
    List<Machine_03_13> person00 = new ArrayList<Machine_03_13>();
    List<Machine_03_15_detail> CartPerson = new  ArrayList<Machine_03_15_detail>();
    /**
     * Holds the result extra when this screen is opened with a callmodule extra; the text "null"
     * means there is nothing to put in the search box.
     */
    String qrcoderesult ="null";
    String Examine = "";
    /**
     * Navigation helper bound to this activity; the distance label of each row uses it after a
     * confirmation dialog.
     */
    com.lantaza.dsm.dsmst.backstage.function.CallNavigation CallNavigation00 = new CallNavigation(this);
    /**
     * Index of the next page to request: Get_main_list resets it to 0, each page reply with rows
     * raises it by one, and -1 stops the scroll listener from paging.
     */
    int PageNo = 0;
    /**
     * True while a page request is in flight, so repeated scroll events at the bottom do not send
     * it twice; both callbacks of Get_main_listPage clear it.
     */
    boolean Pageboo = false;
    /**
     * Rows per page that the paging test in the scroll listener expects from the server.
     */
    int PageCount = 5;
    /**
     * Interface_Font_Size sizes the tags built by Createmodel_00 and Createmodel_01, and
     * Detail_Font_Size sizes the text in each list row; both are reloaded from FlieSever in
     * initialization.
     */
    float Interface_Font_Size =12;
    float Detail_Font_Size =12;
    /**
     * Fallback coordinates: each loader writes these same values back whenever GetLocation returns
     * false, so the distances and the server query then use this fixed point.
     */
    double NowGPSLatitude =28.285869; // 当前 维度
    double NowGPSLongitude =117.155503; // 当前 经度
    //定位
    Location Nowlocation = null;
    /**
     * Address text built by GetLocationName; it stays null until a reply with enough pieces
     * arrives.
     */
    String NowlocationName = null;
    /**
     * Set by GetLocation and reused by the listener, GetLocationName and onDestroy.
     */
    LocationManager locationManager;
    String locationProvider;
    LinearLayout manage_03_13_00_fixedposition_ico;
    LinearLayout manage_03_13_00_UnitInfo;
    LinearLayout manage_03_13_00_UnitInfo_ListView;
    LinearLayout manage_03_13_00_UnitInfo_Close;

    String PathUrlAQQ = "https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";
    /**
     * Reverse-geocoding endpoint used by GetLocationName, which appends its key and location
     * parameters after it.
     */
    String PathUrlABAIDU = "http://api.map.baidu.com/geocoder/v2/?output=json&pois=0";

    boolean Setlocation = false;
    //教学模式功能模块应用
    FrameLayout teachingmode_main;
    int Steps = 0 ;
    LinearLayout teachingmode_include;
    boolean Stepsing = false;
    /**
     * Taken from the launching Intent; any value other than Machine_Teach_ID.Normal selects the
     * teaching layout in onCreate.
     */
    int TeachingModeId = 0;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    Machine_Teach machine_teach;
    //教学模式功能模块应用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The login arrays and permissions passed by the caller are forwarded unchanged to every
        // screen this one opens.
        super.onCreate(savedInstanceState);
        Intent00= getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this,SystemInfo,UserInfo,permission);
        TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);
        // Outside normal mode the screen is wrapped in the teaching layout and the list layout is
        // inflated into its include container, so the same view ids resolve in both modes when
        // initialization looks them up.
        if (TeachingModeId!=Machine_Teach_ID.Normal){
            setContentView(R.layout.teachingmode);
            teachingmode_main =(FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include =(LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next =(LinearLayout) findViewById(R.id.teachingmode_Next);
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
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_13_00,teachingmode_include,false));
            machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }else {
            setContentView(R.layout.manage_03_13_00);
            LinearLayout ty_manage_menu00_img =(LinearLayout) findViewById(R.id.ty_manage_menu00_img);
            ty_manage_menu00_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_34_01));
        }
        // Must run after setContentView, because it looks up views and starts the first load.
        initialization();


    }

    /**
     * Loads the font sizes and the thumbnail setting, binds every view and click handler, and sets
     * up paging on scroll. It can also fill the search box from a scan result passed in, and then
     * runs Get_main_list.
     */
    public void initialization(){
        //初始化 对象
        permissionList =new PermissionList(this);
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2);
        manage_03_13_00_04 = (ListView) findViewById(R.id.manage_03_13_00_04);
        manage_03_13_00_00 = (EditText) findViewById(R.id.manage_03_13_00_00);
        manage_03_13_00_NewRecord_main = (LinearLayout) findViewById(R.id.manage_03_13_00_NewRecord_main);
        manage_03_13_00_NewRecord_00 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_00);
        manage_03_13_00_NewRecord_01 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_01);
        manage_03_13_00_NewRecord_02 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_02);
        manage_03_13_00_NewRecord_03 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_03);
        manage_03_13_00_NewRecord_03_change = (LinearLayout) findViewById(R.id.manage_03_13_00_NewRecord_03_change);
        manage_03_13_00_NewRecord_04 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_04);
        manage_03_13_00_NewRecord_05 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_05);
        manage_03_13_00_NewRecord_09 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_09);
        manage_03_13_00_NewRecord_06 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_06);
        manage_03_13_00_NewRecord_07 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_07);
        manage_03_13_00_NewRecord_08 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_08);
        manage_03_13_00_NewRecord_16 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_16);
        manage_03_13_00_NewRecord_17 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_17);
        manage_03_13_00_NewRecord_18 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_18);
        manage_03_13_00_NewRecord_19 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_19);
        manage_03_13_00_NewRecord_20 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_20);
        manage_03_13_00_NewRecord_21 = (TextView) findViewById(R.id.manage_03_13_00_NewRecord_21);
        manage_03_13_00_null = (LinearLayout) findViewById(R.id.manage_03_13_00_null);
        manage_03_13_00_Cart_Count = (TextView) findViewById(R.id.manage_03_13_00_Cart_Count);
        manage_03_13_00_Cart_Aunt = (TextView) findViewById(R.id.manage_03_13_00_Cart_Aunt);
        //定点图标
        manage_03_13_00_fixedposition_ico = (LinearLayout) findViewById(R.id.manage_03_13_00_fixedposition_ico);
        // Starts with the icon for the unlocated state; Get_main_list switches it once a location
        // is known.
        manage_03_13_00_fixedposition_ico.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_33_85));
        manage_03_13_00_UnitInfo = (LinearLayout) findViewById(R.id.manage_03_13_00_UnitInfo);
        manage_03_13_00_UnitInfo_ListView = (LinearLayout) findViewById(R.id.manage_03_13_00_UnitInfo_ListView);
        manage_03_13_00_UnitInfo_Close = (LinearLayout) findViewById(R.id.manage_03_13_00_UnitInfo_Close);

        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        findViewById(R.id.manage_03_13_00_chaxun).setOnClickListener(this);
        findViewById(R.id.manage_03_13_00_NewRecord_Modify).setOnClickListener(this);
        findViewById(R.id.manage_03_13_00_NewRecord_Cancel).setOnClickListener(this);
        findViewById(R.id.manage_03_13_00_NewRecord_Clear).setOnClickListener(this);
        findViewById(R.id.manage_03_13_00_Cart_To15).setOnClickListener(this);
        findViewById(R.id.manage_03_13_00_fixedposition).setOnClickListener(this);

        // Loads the next page when the user reaches the very bottom of the list.
        manage_03_13_00_04.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged (AbsListView absListView,int scrollState){
            }

            @Override
            public void onScroll (AbsListView absListView,int firstVisibleItem, int visibleItemCount,
            int totalItemCount){

                if (firstVisibleItem == 0) {
                    View first_view = manage_03_13_00_04.getChildAt(0);
                    if (first_view != null) {
                        int first_top = first_view.getTop();
                    }
                }
                // True only when the last adapter item is on screen.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View last_view = manage_03_13_00_04.getChildAt(manage_03_13_00_04.getChildCount() - 1);
                    if (last_view != null) {
                        // The bottom of the last child must touch the bottom edge of the list,
                        // paging must not be off (-1), and no page request may be pending.
                        if (last_view.getBottom() == manage_03_13_00_04.getHeight()&&PageNo!=-1&&Pageboo==false){
                            // Asks for page PageNo only if every page so far came back full. With
                            // PageCount 5 and PageNo 1, 5 rows give 5/5 = 1 and page 1 is
                            // requested, while 3 rows give 0 and paging stops. After two full
                            // pages, 10/5 = 2 matches PageNo 2.
                            if (mbaseAdapter.getCount()/PageCount==PageNo) {
                                // Set before the request, so further scroll callbacks do nothing
                                // until the reply clears it.
                                Pageboo = true;
                                Get_main_listPage(PageNo);
                            }
                        }
                    }
                }
            }
        });
        manage_03_13_00_UnitInfo_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                manage_03_13_00_UnitInfo.setVisibility(View.INVISIBLE);
            }
        });
        // When the caller passes a callmodule extra other than the text "null", its result extra
        // goes into the search box, so the first query below is filtered by it.
        if (Intent00.getStringExtra("callmodule")!=null&&!Intent00.getStringExtra("callmodule").equals("null")){
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                qrcoderesult = extras.getString("result");
                if (!qrcoderesult.equals("null")){
                    manage_03_13_00_00.setText(qrcoderesult);
                }
            }
        }
        // The first search runs with whatever text the box now holds.
        Get_main_list();
    }

    @Override
    public void onClick(View v) {
        // The search button reruns the first page; the four menu ids ask menu to move to the named
        // tab, passing thisclass as the current one.
        switch (v.getId()) {
            case R.id.manage_03_13_00_chaxun:
                Get_main_list();
                break;
            case R.id.manage_03_13_00_fixedposition:
                // This click only runs the location permission check; the coordinates are
                // refreshed on the next load.
                if (!permissionList.GET_LOCATION()){
                }
                break;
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
        }
    }
    /**
     * Closes this screen; its View parameter is the form Android needs for a layout onClick
     * handler.
     */
    public void onClick_toLogon_00(View view){finish();}

    /**
     * Starts a fresh search. It refreshes the location, resets paging and the list, and requests
     * page 0 with the search text. It then replaces the adapter with one built over the sorted
     * rows.
     */
    private void Get_main_list() {
        // Without a usable location the fixed fallback point is used and the icon shows the
        // unlocated state.
        if(!GetLocation()){
            NowGPSLatitude =28.285869;
            NowGPSLongitude =117.155503;
            manage_03_13_00_fixedposition_ico.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_33_85));
        }else{
            //修改定位图标
            manage_03_13_00_fixedposition_ico.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_33_84));
        }
        manage_03_13_00_null.setVisibility(View.INVISIBLE);
        manage_03_13_00_04.setVisibility(View.VISIBLE);
        PageNo = 0;
        person00.clear();
        Asynhttpclient client = new  Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // The query carries DataType t02_04_01, the longitude as t01022, the latitude as t01028,
        // page 0, and the search box text as KeyWord.
        parameters.append("DataType=").append("t02_04_01").append("&t01022=").append(NowGPSLongitude).append("&t01028=").append(NowGPSLatitude).append("&PageNo=").append("0").append("&KeyWord=").append(manage_03_13_00_00.getText().toString());
        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void  onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                // The server answers with one of these two texts ("no data" or "request failed")
                // instead of rows; either one shows the empty view.
                if (str00.equals("无数据")||str00.equals("请求失败")){
                    manage_03_13_00_null.setVisibility(View.VISIBLE);
                    manage_03_13_00_04.setVisibility(View.INVISIBLE);
                }else{
                    // Rows are separated by the literal <huanhang> marker, and each row holds
                    // pipe-separated fields.
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length>0){
                        for(int i0 =0 ; i0<str01.length;i0++){
                            // Limit -1 keeps trailing empty fields, so a row with blank last
                            // values still yields indexes up to 28; each row must have at least 29
                            // fields, since indexes 0 to 28 are read below.
                            String[] str02 = str01[i0].split("\\|", -1);
                            // -1 marks an unknown distance. It stays when field 20 cannot be
                            // measured or parsed, and the row then shows the unknown text.
                            int num = -1;
                            try{
                                // Field 20 holds the shop point and is measured against the device
                                // as "longitude,latitude"; the result is taken as meters.
                                double distance =   MapDistance.distance(str02[20],""+NowGPSLongitude+","+NowGPSLatitude);
                                num = Integer.valueOf(FlieSever.GetSplit(distance+"",0));//mi 米
                            }catch (Exception e){}
                            // Field 12 and the second-to-last argument are passed as "0". Field 23
                            // must be a number, since Double.parseDouble sits outside the try.
                            Machine_03_13 person = new Machine_03_13(
                                    str02[0],str02[1],str02[2],str02[3],str02[4],
                                    str02[5],str02[6],str02[7],str02[8],str02[9],
                                    str02[10],str02[11],"0",str02[13],str02[14],
                                    str02[15],str02[16],str02[17],str02[18],str02[19],
                                    str02[20],str02[21],str02[22],Double.parseDouble(str02[23]),str02[24],
                                    str02[25],str02[26],str02[27],str02[28],"0",num);
                            person00.add(person);
                        }
                        // Sorting uses the natural order of Machine_03_13.
                        Collections.sort(person00);
                        mbaseAdapter = new Myadapter_mainlist(manage_03_13_00.this,person00);
                        manage_03_13_00_04.setAdapter(mbaseAdapter);
                        // The next page that scrolling will fetch is page 1.
                        PageNo = PageNo + 1;
                    }else{
                        manage_03_13_00_null.setVisibility(View.VISIBLE);
                        manage_03_13_00_04.setVisibility(View.INVISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }
    /**
     * Fetches page PageNo0 with the same query as Get_main_list, appends its rows to person00,
     * re-sorts the whole list and tells the existing adapter to refresh.
     */
    private void Get_main_listPage(int PageNo0) {
        // Unlike Get_main_list, this method leaves the location icon alone.
        if(!GetLocation()){
            NowGPSLatitude =28.285869;
            NowGPSLongitude =117.155503;
        }
        Asynhttpclient client = new  Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t02_04_01").append("&t01022=").append(NowGPSLongitude).append("&t01028=").append(NowGPSLatitude).append("&PageNo=").append(PageNo0).append("&KeyWord=").append(manage_03_13_00_00.getText().toString());
        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void  onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                // Cleared first, so another page can be requested after this reply whatever it
                // holds.
                Pageboo = false;
                if (str00.equals("无数据")||str00.equals("请求失败")){
                    // An empty or failed page ends paging for this search.
                    PageNo = -1;
                }else{
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length>0){
                        for(int i0 =0 ; i0<str01.length;i0++){
                            String[] str02 = str01[i0].split("\\|", -1);
                            int num =-1;
                            double distance;
                            try{
                                distance =   MapDistance.distance(str02[20],""+NowGPSLongitude+","+NowGPSLatitude);
                                // Locale.US fixes the decimal point as '.', turning grouping off
                                // keeps out thousands separators, and allowing up to 20 fraction
                                // digits avoids exponent form. So 1234.56 becomes "1234.56", and
                                // 12345678.9 becomes "12345678.9" rather than "1.23456789E7".
                                NumberFormat nf = NumberFormat.getInstance(Locale.US);
                                nf.setMaximumFractionDigits(20);
                                nf.setGroupingUsed(false);
                                String distancestr = nf.format(distance);
                                // Everything before the last '.' is the whole number of meters, so
                                // "1234.56" gives 1234; text with no '.' is used as it is.
                                int idx = distancestr.lastIndexOf(".");
                                String strNum = idx > -1 ? distancestr.substring(0,idx) : distancestr;
                                num = Integer.valueOf(strNum);//mi 米
                            }catch (Exception e){}

                            Machine_03_13 person = new Machine_03_13(
                                    str02[0],str02[1],str02[2],str02[3],str02[4],
                                    str02[5],str02[6],str02[7],str02[8],str02[9],
                                    str02[10],str02[11],"0",str02[13],str02[14],
                                    str02[15],str02[16],str02[17],str02[18],str02[19],
                                    str02[20],str02[21],str02[22],Double.parseDouble(str02[23]),str02[24],
                                    str02[25],str02[26],str02[27],str02[28],"0",num);
                            person00.add(person);
                        }
                        // The whole list is re-sorted, so rows from the new page can land among
                        // earlier rows rather than only at the end.
                        Collections.sort(person00);
                        // No new adapter is made; the existing one is refreshed over person00.
                        mbaseAdapter.notifyDataSetChanged();
                        PageNo = PageNo + 1;
                    }
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // Clearing the flag on failure lets a later scroll retry the same page, since
                // PageNo was not raised.
                Pageboo = false;
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }
    /**
     * Loads the entries of one shop found through a scanned code. UrlMy and id go to the server
     * with DataType t02_04_07 and the current coordinates, and the reply is shown as a single list
     * without pages.
     */
    private void Get_main_list00(String UrlMy,String id) {
        if(!GetLocation()){
            NowGPSLatitude =28.285869;
            NowGPSLongitude =117.155503;
        }
        manage_03_13_00_null.setVisibility(View.INVISIBLE);
        manage_03_13_00_04.setVisibility(View.VISIBLE);
        person00.clear();
        // Refreshing the old adapter at once shows the list as empty while the request runs.
        if (mbaseAdapter != null) {
            mbaseAdapter.notifyDataSetChanged();
        }
        Asynhttpclient client = new  Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t02_04_07").append("&t01022=").append(NowGPSLongitude).append("&t01028=").append(NowGPSLatitude).append("&t02018=").append(id).append("&UrlMy=").append(UrlMy);
        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void  onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                if (str00.equals("无数据")||str00.equals("请求失败")){
                    manage_03_13_00_null.setVisibility(View.VISIBLE);
                    manage_03_13_00_04.setVisibility(View.INVISIBLE);
                }else{
                    String[] str01 = str00.split("<huanhang>");
                    if (str01.length>0){
                        for(int i0 =0 ; i0<str01.length;i0++){
                            String[] str02 = str01[i0].split("\\|", -1);
                            int num =-1;
                            double distance;
                            try{
                                distance =   MapDistance.distance(str02[20],""+NowGPSLongitude+","+NowGPSLatitude);
                                NumberFormat nf = NumberFormat.getInstance(Locale.US);
                                nf.setMaximumFractionDigits(20);
                                nf.setGroupingUsed(false);
                                String distancestr = nf.format(distance);
                                int idx = distancestr.lastIndexOf(".");
                                String strNum = idx > -1 ? distancestr.substring(0,idx) : distancestr;
                                num = Integer.valueOf(strNum);//mi 米
                            }catch (Exception e){}

                            Machine_03_13 person = new Machine_03_13(
                                    str02[0],str02[1],str02[2],str02[3],str02[4],
                                    str02[5],str02[6],str02[7],str02[8],str02[9],
                                    str02[10],str02[11],"0",str02[13],str02[14],
                                    str02[15],str02[16],str02[17],str02[18],str02[19],
                                    str02[20],str02[21],str02[22],Double.parseDouble(str02[23]),str02[24],
                                    str02[25],str02[26],str02[27],str02[28],"0",num);
                            person00.add(person);
                        }
                        Collections.sort(person00);
                        mbaseAdapter =new Myadapter_mainlist(manage_03_13_00.this,person00);
                        manage_03_13_00_04.setAdapter(mbaseAdapter);
                        // -1 turns off scroll paging, since this query has no pages.
                        PageNo = -1;
                    }else{
                        manage_03_13_00_null.setVisibility(View.VISIBLE);
                        manage_03_13_00_04.setVisibility(View.INVISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }
    /**
     * Rows come from the activity's person00 rather than from the constructor's list, so rows
     * appended there show after notifyDataSetChanged.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter{
        private LayoutInflater inflater;
        public  Myadapter_mainlist(Context context, List<Machine_03_13> data){
            this.inflater=LayoutInflater.from(context);
        }
        @Override
        public int getCount() {return person00.size();}
        @Override
        public Object getItem(int position) {return person00.get(position);}
        @Override
        public long getItemId(int position) {return position;}
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Machine_03_13 person02 = person00.get(position);
            ViewHolder holder;
            // A new row is inflated and its views are cached in a ViewHolder stored as the tag; a
            // recycled row takes the cached holder.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.manage_03_13_00_mode,parent,false);
                holder.manage_03_13_00_mode_00 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_00);
                holder.manage_03_13_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_01);
                holder.manage_03_13_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_02);
                holder.manage_03_13_00_mode_03 = (LinearLayout) convertView.findViewById(R.id.manage_03_13_00_mode_03);
                holder.manage_03_13_00_mode_04_00 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_04_00);
                holder.manage_03_13_00_mode_05 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_05);
                holder.manage_03_13_00_mode_03_all = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_03_all);
                holder.manage_03_13_00_mode_06 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_06);
                holder.manage_03_13_00_mode_22 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_22);
                holder.manage_03_13_00_mode_23 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_23);
                holder.manage_03_13_00_mode_27 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_27);
                holder.manage_03_13_00_mode_04_01 = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_04_01);
                holder.manage_03_13_00_mode_gap = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_gap);
                holder.manage_03_13_00_mode_CompanyName = (TextView) convertView.findViewById(R.id.manage_03_13_00_mode_CompanyName);
                holder.manage_03_13_00_mode_img =(ImageView) convertView.findViewById(R.id.manage_03_13_00_mode_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.manage_03_13_00_mode_00.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_01.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_02.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_04_00.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_05.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_03_all.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_06.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_22.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_23.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_27.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_04_01.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_gap.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_CompanyName.setTextSize(Detail_Font_Size);
            holder.manage_03_13_00_mode_00.setText(person02.getT02000());
            holder.manage_03_13_00_mode_01.setText(person02.getT02001());
            String str02 = person02.getT02002();
            // Long names are cut to their first 13 characters plus "...", so a 20-character name
            // shows 13 characters and the dots.
            if(str02.length()>13){str02 = str02.substring(0,13)+"..."; };
            holder.manage_03_13_00_mode_02.setText(str02);
            holder.manage_03_13_00_mode_03_all.setText(person02.getT02003());
            // T02003 is a comma-separated list of specs of the form name_unit_price_value; only
            // entries with exactly four parts are used here and in the tag strip.
            final String[] array02 = person02.getT02003().split("\\,");
            holder.manage_03_13_00_mode_03.removeAllViews();
            // The old tag strip is removed first, since recycled rows would otherwise stack
            // strips.
            holder.manage_03_13_00_mode_03.addView(Createmodel_00(array02));
            // Picks the spec with the smallest fourth part: "a_kg_12_10,b_box_50_45" gives 10,
            // unit "kg" and sales price "12", shown as "10.0". If no spec has four parts, the row
            // shows "9.9999999E7" with an empty unit and price "0". A fourth part that is not
            // numeric makes Double.valueOf throw.
            double min = 99999999;
            double val ;
            String unit = "";
            String SalesPrice = "0";
            for(int i0 =0;i0<array02.length;i0++){
                String[] array02_00 = array02[i0].split("\\_");
                if (array02_00.length==4){
                    val = Double.valueOf(array02_00[3]);
                    if (min> val){min =val;unit = array02_00[1];SalesPrice = array02_00[2]; }
                }
            }
            holder.manage_03_13_00_mode_04_00.setText("/"+unit);
            holder.manage_03_13_00_mode_04_01.setText("/"+unit);
            holder.manage_03_13_00_mode_05.setText(SalesPrice);
            holder.manage_03_13_00_mode_06.setText(min+"");
            // All three labels are first made visible at full size, since a recycled row may have
            // hidden them at zero size below.
            showLabel(holder.manage_03_13_00_mode_22);
            showLabel(holder.manage_03_13_00_mode_23);
            showLabel(holder.manage_03_13_00_mode_27);
            // A positive T01020 shows the guarantee label and a delivery-time label chosen by
            // T01023: "1" to "4" mean within 2, 6, 12 and 24 hours, and "0" or any other value
            // hides it. Otherwise only the cash-on-delivery label shows.
            if (person02.getT01020()>0){
                holder.manage_03_13_00_mode_23.setText("交易保障");
                holder.manage_03_13_00_mode_27.setVisibility(View.INVISIBLE);
                // Shrinking the label to zero width and height, not only making it INVISIBLE,
                // keeps it from taking room in the row.
                holder.manage_03_13_00_mode_27.setWidth(0);
                holder.manage_03_13_00_mode_27.setHeight(0);
                if (person02.getT01023().equals("0")){
                    holder.manage_03_13_00_mode_22.setVisibility(View.INVISIBLE);
                    holder.manage_03_13_00_mode_22.setWidth(0);
                    holder.manage_03_13_00_mode_22.setHeight(0);
                }else if (person02.getT01023().equals("1")){
                    holder.manage_03_13_00_mode_22.setText("2小时内到货");
                }else if (person02.getT01023().equals("2")){
                    holder.manage_03_13_00_mode_22.setText("6小时内到货");
                }else if (person02.getT01023().equals("3")){
                    holder.manage_03_13_00_mode_22.setText("12小时内到货");
                }else if (person02.getT01023().equals("4")){
                    holder.manage_03_13_00_mode_22.setText("24小时内到货");
                }else {
                    holder.manage_03_13_00_mode_22.setVisibility(View.INVISIBLE);
                    holder.manage_03_13_00_mode_22.setWidth(0);
                    holder.manage_03_13_00_mode_22.setHeight(0);
                }
            }else {
                holder.manage_03_13_00_mode_27.setText("货到付款");
                holder.manage_03_13_00_mode_23.setVisibility(View.INVISIBLE);
                holder.manage_03_13_00_mode_23.setWidth(0);
                holder.manage_03_13_00_mode_23.setHeight(0);
                holder.manage_03_13_00_mode_22.setVisibility(View.INVISIBLE);
                holder.manage_03_13_00_mode_22.setWidth(0);
                holder.manage_03_13_00_mode_22.setHeight(0);
            }
            // The distance in meters is shown in kilometers, so 1534 becomes "1.534km"; -1 from a
            // failed measurement shows the unknown text.
            if (person02.getGap()>-1){
                holder.manage_03_13_00_mode_gap.setText((person02.getGap()/1000.0)+"km");
            }else {
                holder.manage_03_13_00_mode_gap.setText("未知");
            }

            // Asks for confirmation, then starts navigation with the entry's T01022 and T01003
            // values.
            holder.manage_03_13_00_mode_gap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_13_00.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定导航到这里吗？");
                    builder.setNegativeButton("取消",null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            CallNavigation00.CallNavigationStrart(person02.getT01022(),person02.getT01003(),0);
                        }
                    });
                    builder.create().show();
                }
            });
            holder.manage_03_13_00_mode_CompanyName.setText(person02.getT01001());
            // Tapping the row opens manage_03_13_03 for the entry's company, passing the login
            // arrays along.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent Intent00 = new Intent(manage_03_13_00.this, manage_03_13_03.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("CompanyId", person02.getT02018());
                    Intent00.putExtra("CompanyName", person02.getT01001());
                    startActivity(Intent00);
                }
            });
            // The tag ties the image view to this entry, so a late download for a row that has
            // since been recycled to another entry is not drawn into it.
            holder.manage_03_13_00_mode_img.setTag(person02);
            // Cleared first, so a recycled row does not show the picture of its previous entry
            // while loading.
            holder.manage_03_13_00_mode_img.setImageBitmap(null);
            // Created in getView, so it runs on the UI thread and may touch the views; the
            // download thread only posts messages to it.
            Handler mHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // what 1 carries the decoded bitmap, which is cached on the entry so later
                    // redraws skip the download. what 0 means failure and clears T02012, which
                    // makes later redraws skip downloading for that entry.
                    if(msg.what ==1){
                        if (holder.manage_03_13_00_mode_img.getTag() == person02) {
                            holder.manage_03_13_00_mode_img.setImageBitmap((Bitmap)msg.obj);
                        }
                        person02.setImg((Bitmap)msg.obj);
                    }else  if(msg.what ==0){
                        person02.setT02012("");
                    }
                }
            };
            // Thumbnails load only when the setting is 1 and T02012 is not empty; a cached bitmap
            // is reused without a request.
            if (PreviewBitmapCode==1&&!person02.getT02012().toString().equals("")){
                if (person02.getImg()==null){
                    new Thread(){
                        public void run(){
                            HttpURLConnection conn=null;
                            try {
                                // The address is T01021, then the thumbnail folder, then T02001
                                // with "_0.jpg".
                                String path=person02.getT01021()+"filedsm/thumbnail/"+(person02.getT02001().toString()+"_0.jpg").trim();
                                URL url=new URL(path);
                                conn=(HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                // Connecting and reading may each wait up to 300000 ms, which is
                                // five minutes.
                                conn.setConnectTimeout(300000);
                                conn.setReadTimeout(300000);
                                conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                int code = conn.getResponseCode();
                                // Any status other than 200 is reported as a failure, carrying the
                                // code and the path.
                                if(code ==HttpURLConnection.HTTP_OK){
                                    InputStream is=conn.getInputStream();
                                    Bitmap bitmap00;
                                    try {
                                        bitmap00 = BitmapFactory.decodeStream(is);
                                    } finally {
                                        is.close();
                                    }
                                    Message msg=new Message();
                                    msg.what=1;
                                    msg.obj=bitmap00;
                                    mHandler.sendMessage(msg);
                                }else {
                                    Message msg=new Message();
                                    msg.what=0;
                                    msg.obj=code+" "+path;
                                    mHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                Message msg=new Message();
                                msg.what=0;
                                msg.obj= e.getMessage();
                                mHandler.sendMessage(msg);
                            } finally {
                                // The connection is released whatever the outcome.
                                if (conn!=null) {
                                    conn.disconnect();
                                }
                            }
                        }
                    }.start();
                }else {
                    holder.manage_03_13_00_mode_img.setImageBitmap(person02.getImg());
                }
            }
            return convertView;
        }
    }
    // Shows a label that an earlier row of a reused view hid at zero size; 13_02 and 13_03 use it too.
    static void showLabel(TextView label) {
        label.setVisibility(View.VISIBLE);
        label.setMinWidth(0);
        label.setMaxWidth(Integer.MAX_VALUE);
        label.setMinHeight(0);
        label.setMaxHeight(Integer.MAX_VALUE);
    }
    /**
     * Caches the views of one row layout, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView manage_03_13_00_mode_00;
        TextView manage_03_13_00_mode_01;
        TextView manage_03_13_00_mode_02;
        LinearLayout manage_03_13_00_mode_03;
        TextView manage_03_13_00_mode_03_all;
        TextView manage_03_13_00_mode_04_00;
        TextView manage_03_13_00_mode_04_01;
        TextView manage_03_13_00_mode_05;
        TextView manage_03_13_00_mode_06;
        TextView manage_03_13_00_mode_22;
        TextView manage_03_13_00_mode_23;
        TextView manage_03_13_00_mode_27;
        TextView manage_03_13_00_mode_gap;
        TextView manage_03_13_00_mode_CompanyName;
        ImageView manage_03_13_00_mode_img;
    }

    /**
     * Builds a horizontal strip from the first four spec entries; entries without exactly four
     * parts are skipped but still count toward the four. Each name is cut to 5 characters plus
     * "...".
     */
    public LinearLayout Createmodel_00(String[] model){
        final LinearLayout manage_03_13_00_mode_03 = new LinearLayout(this);
        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0,0);
        modeparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        modeparams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        manage_03_13_00_mode_03.setOrientation(LinearLayout.HORIZONTAL);
        int Count00 = model.length;
        if(Count00>4){Count00=4;}
        for(int i1=0;i1<Count00;i1++){
            String[] array02_00 = model[i1].split("\\_");
            if (array02_00.length==4){
                TextView ly01_00_00 = new TextView(this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout
                        .LayoutParams(0, 0);
                params01_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_00_00.rightMargin = 10;
                // A name such as "ABCDEFG" becomes "ABCDE...".
                if(array02_00[0].length()>5){array02_00[0] = array02_00[0].substring(0,5)+"...";}
                ly01_00_00.setText(array02_00[0]);
                ly01_00_00.setTextColor(Color.rgb(66,162,186));
                ly01_00_00.setBackgroundColor(Color.rgb(234,247,253));
                ly01_00_00.setTextSize(Interface_Font_Size);
                ly01_00_00.setLayoutParams(params01_00_00);
                manage_03_13_00_mode_03.addView(ly01_00_00);
            }
        }
        return manage_03_13_00_mode_03;
    }

    public  LinearLayout Createmodel_01(String[] model){
        final LinearLayout manage_03_13_00_mode_03 = new LinearLayout(this);
        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0,0);
        modeparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        modeparams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        manage_03_13_00_mode_03.setOrientation(LinearLayout.VERTICAL);
        manage_03_13_00_mode_03.setLayoutParams(modeparams);

        //分割线
        TextView Linetop = new TextView(this);
        LinearLayout.LayoutParams LinetopParams = new LinearLayout.LayoutParams(0,0);
        LinetopParams.height = FlieSever.dip2px(this,1);;
        LinetopParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        Linetop.setBackgroundColor(Color.rgb(200,200,200));
        Linetop.setLayoutParams(LinetopParams);
        manage_03_13_00_mode_03.addView(Linetop);
        //end
        for(int i1=0;i1<model.length;i1++){
            final String[] array02_00 = model[i1].split("\\_");
            if (array02_00.length==4){
                final LinearLayout manage_03_13_00_mode_main = new LinearLayout(this);
                LinearLayout.LayoutParams modeparams_main = new LinearLayout.LayoutParams(0,0);
                modeparams_main.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each spec row is 25 dp tall, with margins of 10 pixels above and below.
                modeparams_main.height = FlieSever.dip2px(this,25);
                modeparams_main.bottomMargin = 10;
                modeparams_main.topMargin = 10;
                manage_03_13_00_mode_main.setGravity(Gravity.CENTER_VERTICAL);
                manage_03_13_00_mode_main.setOrientation(LinearLayout.HORIZONTAL);
                manage_03_13_00_mode_main.setLayoutParams(modeparams_main);

                TextView ly01_00_00 = new TextView(this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout
                        .LayoutParams(0, 0);
                params01_00_00.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_00_00.rightMargin = 20;
                ly01_00_00.setGravity(Gravity.CENTER_VERTICAL);
                ly01_00_00.setText(array02_00[0]);
                ly01_00_00.setTextColor(Color.rgb(66,162,186));
                ly01_00_00.setBackgroundColor(Color.rgb(234,247,253));
                ly01_00_00.setTextSize(Interface_Font_Size);
                ly01_00_00.setLayoutParams(params01_00_00);
                manage_03_13_00_mode_main.addView(ly01_00_00);

                TextView ly01_00_01 = new TextView(this);
                LinearLayout.LayoutParams params01_00_01 = new LinearLayout
                        .LayoutParams(0, 0);
                params01_00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params01_00_01.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_00_01.rightMargin = 20;
                ly01_00_01.setText("￥"+array02_00[2]+"/"+array02_00[1]);
                ly01_00_01.setTextColor(Color.rgb(66,162,186));
                ly01_00_01.setBackgroundColor(Color.rgb(234,247,253));
                ly01_00_01.setTextSize(Interface_Font_Size);
                ly01_00_01.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                ly01_00_01.setLayoutParams(params01_00_01);
                ly01_00_01.setGravity(Gravity.CENTER_VERTICAL);
                manage_03_13_00_mode_main.addView(ly01_00_01);
                manage_03_13_00_mode_03.addView(manage_03_13_00_mode_main);
                //分割线
                TextView Linebottom = new TextView(this);
                LinearLayout.LayoutParams LinebottomParams = new LinearLayout.LayoutParams(0,0);
                LinebottomParams.height = FlieSever.dip2px(this,1);;
                LinebottomParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                Linebottom.setBackgroundColor(Color.rgb(200,200,200));
                Linebottom.setLayoutParams(LinebottomParams);
                manage_03_13_00_mode_03.addView(Linebottom);
                //end
                manage_03_13_00_mode_main.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        manage_03_13_00_UnitInfo.setVisibility(View.INVISIBLE);
                        manage_03_13_00_NewRecord_03.setText(array02_00[0]);
                        manage_03_13_00_NewRecord_04.setText(array02_00[1]);
                        manage_03_13_00_NewRecord_05.setText(array02_00[2]);
                        manage_03_13_00_NewRecord_06.setText(array02_00[3]);
                    }
                });
            }
        }
        return manage_03_13_00_mode_03;
    }

    //QRcode
    public void qrcode_saoyisao(View view){
        // Opens the scanner only if the camera permission check passes; the result comes back to
        // onActivityResult under request code 115.
        if (permissionList.GET_CALL_CAMERA()) {
            Intent Intent00 = new Intent(manage_03_13_00.this, CaptureActivity.class);
            Intent00.putExtra("Getcode", 115);
            startActivityForResult(Intent00, 115);
        }
    }

    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        if (data!=null){
            // Any screen that returns Change set to true causes a fresh search.
            if (data.getBooleanExtra("Change",false)){
                Get_main_list();
            }
            // Scanner results are handled by content: a mall.aspx link loads that shop, an across|
            // code opens a delivery screen, a Sign| code is turned down with a message, and any
            // other text goes into the search box.
            if (RequestCode == 115) {
                String Url = data.getStringExtra("result");
                // A text such as "P/mall.aspx?id=42" gives UrlMy "P/" and id "42"; without a '?',
                // nothing happens.
                if (Url.indexOf("mall.aspx") > -1) {
                    String[] array00 = Url.split("\\?");
                    if (array00.length > 1) {
                        array00[0] = array00[0].replace("mall.aspx", "");
                        array00[1] = array00[1].replace("id=", "");
                        Get_main_list00(array00[0], array00[1]);
                    }
                } else if (Url.indexOf("across|") > -1) {

                    String[] array00 = Url.split("\\|");
                    // Only codes with exactly nine pipe-separated fields are handled; codes of
                    // other lengths are ignored.
                    if (array00.length == 9) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat SimpleDateFormat00 = new SimpleDateFormat("yyyyMMddHH");
                        // The current hour as a yyyyMMddHH number, parsed as an int; the product
                        // below is computed as a long because NowKey is a long.
                        long NowKey = Integer.valueOf(SimpleDateFormat00.format(date).toString());
                        // The last field must equal field 4 times this hour number times 3: with
                        // field 4 equal to 7 and hour number H, it must read 21 times H. The check
                        // therefore passes only during the clock hour that H names.
                        String PassName = ((Integer.valueOf(array00[4]) * NowKey * 3) + "");
                        if (!array00[8].equals(PassName)) {
                            menu.MessageTxt("二维码失效", "提示");
                        } else {
                            // A match opens manage_03_11_01 with the company fields 1 to 3 and the
                            // internal delivery fields 4 to 7, expecting a result under request
                            // code 5.
                            Intent Intent00 = new Intent(this, manage_03_11_01.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            Intent00.putExtra("permission", permission);
                            Intent00.putExtra("CompanyId", array00[1]);
                            Intent00.putExtra("CompanyName", array00[2]);
                            Intent00.putExtra("ServiceWeb", array00[3]);
                            //内部配送
                            Intent00.putExtra("CarIdSend", array00[4]);
                            Intent00.putExtra("CarNameSend", array00[5]);
                            Intent00.putExtra("DeliverIdSend", array00[6]);
                            Intent00.putExtra("DeliverNameSend", array00[7]);
                            startActivityForResult(Intent00, 5);
                        }
                    }
                } else if (Url.indexOf("Sign|") > -1) {
                    menu.MessageTxt("未找到有效二维码", "提示");
                } else {
                    // Plain text is put in the search box; the user still has to start the search.
                    manage_03_13_00_00.setText(Url);
                }
            }
        }
    }

    /**
     * Chooses GPS if it is enabled, or else the network provider. Returns true only when that
     * provider already has a last known location, and then also starts the address lookup and
     * copies the coordinates.
     */
    public boolean GetLocation() {
        //获取地理位置管理器
        locationManager= (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        boolean backboo = true;
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }else {
            // With no enabled provider it reports failure, so callers fall back to the fixed
            // point.
            backboo = false;
            return backboo;
        }
        //获取Location
        Nowlocation = locationManager.getLastKnownLocation(locationProvider);
        if(Nowlocation!=null){
            //获取地理位置
            GetLocationName();
            //获取经纬度
            NowGPSLatitude =Nowlocation.getLatitude();
            NowGPSLongitude =Nowlocation.getLongitude();
            backboo = true;
        }else{
            //空，等待位置提供者相关属性发生变化
            //监视地理位置变化
            locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            backboo = false;
        }
        return backboo;
    }
    /**
     * Stores the first location that arrives and then unregisters itself. It reads the provider's
     * last known location rather than the one passed in, and does not start the address lookup.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String s) {}

        @Override
        public void onProviderDisabled(String provider) {}

        @Override
        public void onLocationChanged(Location location) {
            Nowlocation = locationManager.getLastKnownLocation(locationProvider);
            if(Nowlocation!=null){
                NowGPSLatitude =Nowlocation.getLatitude();
                NowGPSLongitude =Nowlocation.getLongitude();
                locationManager.removeUpdates(locationListener);
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener, so no updates reach a destroyed activity.
        if(locationManager!=null){
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Converts the last known location with GpsGoBDQQ and sends the gps84_To_baidu pair to the
     * reverse-geocoding endpoint; the reply becomes a rough address name.
     */
    public void GetLocationName(){
        //获取地理位置
        Nowlocation = locationManager.getLastKnownLocation(locationProvider);
        if(Nowlocation!=null){
            //百度api
            double[] getBAIDU = GpsGoBDQQ.gps84_To_baidu(Nowlocation.getLatitude(),Nowlocation.getLongitude());
            //腾迅api
            double[] getQQ = GpsGoBDQQ.gps84_To_tencent(Nowlocation.getLatitude(),Nowlocation.getLongitude());
            //移除位置监听
            locationManager.removeUpdates(locationListener);
            //获取地址名称
            Asynhttpclient client = new  Asynhttpclient();
            StringBuilder parameters = new StringBuilder();
            // The map key parameter and the converted point, as "a,b", are appended to the
            // endpoint.
            parameters.append("&ak=").append("YOUR_BAIDU_MAP_AK");//百度地图密匙
            parameters.append("&location=").append(getBAIDU[0]+","+getBAIDU[1]);
            client.GetInfo(PathUrlABAIDU, parameters, new MyHandler(){
                @Override
                public void  onSuccess(Object content) {
                    super.onSuccess(content);
                    String str00 =(String)content;
                    // The JSON reply is flattened into plain text by stripping quotes, brackets,
                    // colons and known key names, then split on commas.
                    String[] array = str00.replace("\"", "").replace("formatted_address:", "").replace("addressComponent:{country:","").replace("sematic_description:","")
                            .replace(":", "").replace("{","").replace("}","")
                            .replace("[","").replace("]","").replace("状态","").replace("结果","")
                            .replace("lat","")
                            .replace("formatted_address","").replace("business","").replace("addressComponent","")
                            .replace("country_code","").replace("country_code_iso","").replace("country_code_iso2","")
                            .replace("省","").replace("city","").replace("city_level","").replace("区域","").replace("town","").replace("town_code","").replace("adcode","")
                            .replace("street","").replace("street_number","").replace("direction","").replace("distance","").replace("pois","").replace("roads","").replace("poiRegions","")
                            .replace("sematic_description","").replace("cityCode","").replace("city","").replace("_","").replace("desc","")
                            .split(",");
                    // Pieces 3 and 23 are joined as the location name only when there are at least
                    // 24 pieces; otherwise NowlocationName keeps its earlier value.
                    if (array.length > 23) {
                        NowlocationName = array[3]+array[23];
                    }
                    // The coordinates are copied again from the location captured before the
                    // request.
                    NowGPSLatitude =Nowlocation.getLatitude();
                    NowGPSLongitude =Nowlocation.getLongitude();
                }
                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                }
            });
        }
    }
    //教学模式步骤
    public void Steps_manage(){
    }
}
