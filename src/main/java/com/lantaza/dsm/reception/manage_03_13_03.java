/*
 * Shows one company's products, searched by keyword and paged by scrolling, together with the
 * signed-in user's cart totals, an add-to-cart panel with a spec picker, and a follow/unfollow
 * button for the shop. onCreate reads the launching intent and picks a layout. initialization
 * binds the views and starts GetShoplist and Get_main_list. Get_main_list fetches page 0 into
 * person00, sorts it and hands over to GetCartlist, which loads the cart into CartPerson and
 * merges quantities into each product row. Scrolling to the bottom runs Get_main_listPage and then
 * GetCartlistPage, which reuses CartPerson; PageNo and Pageboo gate these calls. AddCart sends the
 * panel's texts and reloads the cart when the server replies "成功".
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
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.GpsGoBDQQ;
import com.lantaza.dsm.backstage.function.MapDistance;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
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
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class manage_03_13_03 extends ActionBarActivity implements View.OnClickListener
{
    /**
     * Index 0 is sent as the user key in cart and follow requests. Index 4 is compared with a
     * product's getT02018 to refuse adding products of the user's own shop.
     */
    String [] UserInfo;
    /**
     * Index 0 is the base that every server request appends "dsms" to.
     */
    String [] SystemInfo;
    Intent Intent00;
    /**
     * Passed unchanged to menu and to each activity started from here.
     */
    int[] permission;
    PermissionList permissionList;
    /**
     * Passed to menu.onClick_toALL as the current tab for every bottom-menu click.
     */
    String thisclass="推荐";
    /**
     * Thumbnails are downloaded in getView only while this equals 1. initialization reloads it
     * from FlieSever.SetGetPreviewBitmapInfo.
     */
    int PreviewBitmapCode=1;
    /**
     * GetCartlist swaps in a new adapter and stores it here, so later notifyDataSetChanged calls
     * reach the adapter that is attached to the list.
     */
    BaseAdapter mbaseAdapter;
    ListView manage_03_13_03_04;
    /**
     * Rows of the current search. The adapter reads this field directly. Get_main_list clears it,
     * page loads append to it, and each load re-sorts the whole list with Collections.sort, so
     * Machine_03_13 has to be Comparable.
     */
    List<Machine_03_13> person00 = new ArrayList<Machine_03_13>();
    /**
     * Cart lines from the last successful GetCartlist. GetCartlistPage reuses them to count cart
     * quantities on newly appended rows without a second request.
     */
    List<Machine_03_15_detail> CartPerson= new ArrayList<Machine_03_15_detail>();
    /**
     * Search keyword box, sent as KeyWord with every list request. A QR scan result or the
     * "result" extra can also fill it.
     */
    EditText manage_03_13_03_00;
    menu menu;
    /**
     * Holds the literal text "null" until initialization reads a "result" extra.
     */
    String qrcoderesult="null";
    String Examine="";
    /**
     * Taken from the intent. When it is null, onCreate sets no layout and binds nothing.
     */
    String CompanyId=null;
    String CompanyName=null;
    /**
     * Built at field initialisation with this activity. The distance label's confirm dialog uses
     * it to start navigation.
     */
    CallNavigation CallNavigation00= new CallNavigation(this);
    /**
     * Add-to-cart panel. AddCart sends the texts of the NewRecord views with the same suffix: _00
     * to _09 become t04000 to t04009, and _16 and _18 to _21 become t04016 and t04018 to t04021.
     */
    LinearLayout manage_03_13_03_NewRecord_main;
    TextView manage_03_13_03_NewRecord_00;
    TextView manage_03_13_03_NewRecord_01;
    TextView manage_03_13_03_NewRecord_02;
    TextView manage_03_13_03_NewRecord_03;
    /**
     * Tappable area next to the spec name. It opens the spec picker only when the product has more
     * than one spec.
     */
    LinearLayout manage_03_13_03_NewRecord_03_change;
    TextView manage_03_13_03_NewRecord_04;
    TextView manage_03_13_03_NewRecord_05;
    TextView manage_03_13_03_NewRecord_06;
    TextView manage_03_13_03_NewRecord_07;
    TextView manage_03_13_03_NewRecord_08;
    TextView manage_03_13_03_NewRecord_09;
    TextView manage_03_13_03_NewRecord_16;
    TextView manage_03_13_03_NewRecord_17;
    TextView manage_03_13_03_NewRecord_18;
    TextView manage_03_13_03_NewRecord_19;
    TextView manage_03_13_03_NewRecord_20;
    TextView manage_03_13_03_NewRecord_21;

    /**
     * Total quantity and total amount shown in the cart bar, filled by GetCartlist and
     * GetCartlistPage.
     */
    TextView manage_03_13_03_Cart_Count;
    TextView manage_03_13_03_Cart_Aunt;
    TextView manage_03_13_03_CompanyName;
    /**
     * The button's text is the follow state. GetShoplist writes it, and onClick reads it to choose
     * between FollowShop and DeleteShop.
     */
    Button manage_03_13_03_follow;
    /**
     * Spec picker overlay. Createmodel_01 fills its inner list, and the close area or a chosen row
     * hides it again.
     */
    LinearLayout manage_03_13_03_UnitInfo;
    LinearLayout manage_03_13_03_UnitInfo_ListView;
    LinearLayout manage_03_13_03_UnitInfo_Close;

    /**
     * Number of pages loaded so far. The value -1 means the server had no more rows, which stops
     * scroll loading until Get_main_list resets it to 0.
     */
    int PageNo=0;
    /**
     * True while a next-page request is running. It keeps repeated onScroll callbacks from sending
     * the same page twice.
     */
    boolean Pageboo=false;
    /**
     * Expected rows per page. The scroll listener uses it to tell whether the last page came back
     * full.
     */
    int PageCount=5;

    /**
     * Both sizes are replaced in initialization by values read from FlieSever.
     */
    float Interface_Font_Size=12F;
    float Detail_Font_Size=12F;
    /**
     * The teaching-mode views are bound only when the intent's TeachingModeId differs from
     * Machine_Teach_ID.Normal, and stay null otherwise.
     */
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;
    LinearLayout teachingmode_Next;
    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;
    Machine_Teach machine_teach;

    /**
     * Fallback coordinates. Get_main_list and Get_main_listPage restore them whenever GetLocation
     * returns false, so distances are still measured from a fixed point.
     */
    double NowGPSLatitude=28.285869;
    double NowGPSLongitude=117.155503;
    /**
     * Last fix read from LocationManager. GetLocation and GetLocationName read it, and the
     * listener refreshes it.
     */
    Location Nowlocation=null;
    /**
     * Set by GetLocation. onDestroy checks it for null before removing updates.
     */
    LocationManager locationManager;
    /**
     * GPS or network provider, chosen in GetLocation and reused by the listener and
     * GetLocationName.
     */
    String locationProvider;
    /**
     * Set by GetLocationName from the reverse-geocoder reply when that reply splits into more than
     * 23 pieces.
     */
    String NowlocationName=null;
    String PathUrlAQQ="https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";
    /**
     * Base address for reverse geocoding. GetLocationName appends parameters that begin with "&"
     * because the base already has a query string.
     */
    String PathUrlABAIDU="http://api.map.baidu.com/geocoder/v2/?output=json&pois=0";
    boolean Setlocation=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same launching intent is kept in the field and read again in initialization for the
        // callmodule and result extras.
        Intent00=getIntent();
        UserInfo= Intent00.getStringArrayExtra("UserInfo");
        SystemInfo= Intent00.getStringArrayExtra("SystemInfo");
        permission =Intent00.getIntArrayExtra("permission");

        // menu needs the three arrays read above, so it is built after them. It handles
        // bottom-menu navigation and message popups.
        menu = new menu(this,SystemInfo,UserInfo,permission);

        CompanyId=Intent00.getStringExtra("CompanyId");
        CompanyName=Intent00.getStringExtra("CompanyName");

        // Without a CompanyId the screen stays empty: no layout, no listeners and no requests.
        if (CompanyId!=null) {
            //加载教学模式布局文件
            TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
            // In teaching mode the normal layout is inflated inside teachingmode_include. Because
            // of that, the findViewById calls in initialization still find every manage_03_13_03
            // view in either mode.
            if (TeachingModeId!=Machine_Teach_ID.Normal) {
                setContentView(R.layout.teachingmode);
                teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
                teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);

                teachingmode_Next= (LinearLayout)findViewById(R.id.teachingmode_Next);
                teachingmode_Next_Txt= (TextView)findViewById(R.id.teachingmode_Next_Txt);
                teachingmode_msg= (TextView)findViewById(R.id.teachingmode_msg);
                teachingmode_hand= (TextView)findViewById(R.id.teachingmode_hand);
                teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Steps_manage();
                    }
                });
                // The include is emptied first so that only one copy of the normal layout sits
                // inside it. It is inflated with attachToRoot false and then added explicitly.
                teachingmode_include.removeAllViews();
                teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_13_03, teachingmode_include,false));

                // Machine_Teach receives the hand, Next and message views it drives.
                machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
            }else {
                setContentView(R.layout.manage_03_13_03);
                // The home-tab highlight is set only in the normal layout branch.
                LinearLayout ty_manage_menu00_img= (LinearLayout) this.findViewById(R.id.ty_manage_menu00_img);//首页
                ty_manage_menu00_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_34_01));

            }

            //初始化系统控件
            initialization();
            //绑定事件
            findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
            // Each id bound here is handled by the switch in onClick. Binding happens after
            // initialization, which has already started the first requests.
            findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
            findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
            findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
            findViewById(R.id.manage_03_13_03_chaxun).setOnClickListener(this);
            findViewById(R.id.manage_03_13_03_NewRecord_Modify).setOnClickListener(this);
            findViewById(R.id.manage_03_13_03_NewRecord_Cancel).setOnClickListener(this);
            findViewById(R.id.manage_03_13_03_NewRecord_Clear).setOnClickListener(this);
            findViewById(R.id.manage_03_13_03_Cart_To15).setOnClickListener(this);
            findViewById(R.id.manage_03_13_03_follow).setOnClickListener(this);
        }
    }



    /**
     * Binds the views and applies the stored font and preview settings, then installs the paging
     * scroll listener and starts the follow-state and product-list requests. permissionList has to
     * exist before the end of this method, because Get_main_list calls GetLocation, which checks
     * permissions through it.
     */
    public void initialization()
    {
        permissionList=new PermissionList(this);

        Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size=FlieSever.ReadFontSize(this);
        PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);

        //链接控件Id
        manage_03_13_03_04= (ListView)findViewById(R.id.manage_03_13_03_04);
        // The adapter is attached while person00 is still empty. Later loads only fill the list
        // and notify.
        manage_03_13_03_04.setAdapter(mbaseAdapter = new Myadapter_mainlist(this, person00));
        manage_03_13_03_00= (EditText)findViewById(R.id.manage_03_13_03_00);

        manage_03_13_03_NewRecord_main= (LinearLayout)findViewById(R.id.manage_03_13_03_NewRecord_main);
        manage_03_13_03_NewRecord_00= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_00);
        manage_03_13_03_NewRecord_01= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_01);
        manage_03_13_03_NewRecord_02= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_02);
        manage_03_13_03_NewRecord_03= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_03);
        manage_03_13_03_NewRecord_03_change= (LinearLayout)findViewById(R.id.manage_03_13_03_NewRecord_03_change);
        manage_03_13_03_NewRecord_04= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_04);
        manage_03_13_03_NewRecord_05= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_05);
        manage_03_13_03_NewRecord_09= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_09);
        manage_03_13_03_NewRecord_06= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_06);
        manage_03_13_03_NewRecord_07= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_07);
        manage_03_13_03_NewRecord_08= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_08);

        manage_03_13_03_NewRecord_16= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_16);
        manage_03_13_03_NewRecord_17= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_17);
        manage_03_13_03_NewRecord_18= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_18);
        manage_03_13_03_NewRecord_19= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_19);
        manage_03_13_03_NewRecord_20= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_20);
        manage_03_13_03_NewRecord_21= (TextView)findViewById(R.id.manage_03_13_03_NewRecord_21);

        manage_03_13_03_Cart_Count=(TextView)findViewById(R.id.manage_03_13_03_Cart_Count);
        manage_03_13_03_Cart_Aunt=(TextView)findViewById(R.id.manage_03_13_03_Cart_Aunt);
        manage_03_13_03_CompanyName=(TextView)findViewById(R.id.manage_03_13_03_CompanyName);
        manage_03_13_03_follow=(Button)findViewById(R.id.manage_03_13_03_follow);
        manage_03_13_03_UnitInfo=(LinearLayout)findViewById(R.id.manage_03_13_03_UnitInfo);
        manage_03_13_03_UnitInfo_ListView=(LinearLayout)findViewById(R.id.manage_03_13_03_UnitInfo_ListView);
        manage_03_13_03_UnitInfo_Close=(LinearLayout)findViewById(R.id.manage_03_13_03_UnitInfo_Close);


        //初始化控件
        manage_03_13_03_NewRecord_00.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_01.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_02.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_03.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_04.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_05.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_09.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_06.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_07.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_08.setTextSize(Interface_Font_Size);

        manage_03_13_03_NewRecord_16.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_17.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_18.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_19.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_20.setTextSize(Interface_Font_Size);
        manage_03_13_03_NewRecord_21.setTextSize(Interface_Font_Size);
        manage_03_13_03_Cart_Count.setTextSize(Interface_Font_Size);
        manage_03_13_03_Cart_Aunt.setTextSize(Interface_Font_Size);
        manage_03_13_03_CompanyName.setTextSize(Interface_Font_Size);

        manage_03_13_03_CompanyName.setText(CompanyName);
        // Loads the next page once the list is scrolled to its end.
        manage_03_13_03_04.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(firstVisibleItem == 0){
                    View first_view = manage_03_13_03_04.getChildAt(0);
                    if(first_view != null){
                        int l = first_view.getTop();
                    }
                }
                //滑到底部时加载下一页
                if(firstVisibleItem + visibleItemCount == totalItemCount){
                    // A row being last in the adapter is not enough: the last visible child's
                    // bottom must also equal the list height, so the final row is fully on screen.
                    View last_view = manage_03_13_03_04.getChildAt(manage_03_13_03_04.getChildCount()  - 1);
                    if(last_view != null
                            && last_view.getBottom() == manage_03_13_03_04.getHeight()
                            && PageNo!=-1
                            && !Pageboo) {
                        // The next page is requested only when every loaded page came back full.
                        // With PageCount 5, after page 0 returned 5 rows, 5/5 = 1 equals PageNo 1,
                        // so page 1 is requested. Had it returned 3 rows, 3/5 = 0 differs from 1,
                        // and no request is made.
                        if(mbaseAdapter.getCount()/PageCount==PageNo) {
                            // The flag is set before the call because onScroll keeps firing while
                            // the request runs.
                            Pageboo=true;
                            Get_main_listPage(PageNo);
                        }
                    }
                }
            }
        });
        // Hides the spec picker without changing the spec shown in the panel.
        manage_03_13_03_UnitInfo_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manage_03_13_03_UnitInfo.setVisibility(View.INVISIBLE);

            }
        });

        // When the caller passes a callmodule other than "null", the "result" extra becomes the
        // starting keyword, which Get_main_list then sends. The result extra has to be present
        // here, since equals is called on it.
        if(Intent00.getStringExtra("callmodule")!=null&&
                !Intent00.getStringExtra("callmodule").equals("null")) {
            Bundle  extras = getIntent().getExtras();
            if (extras != null) {
                qrcoderesult = extras.getString("result");
                if (!qrcoderesult.equals("null"))
                    manage_03_13_03_00.setText(qrcoderesult);
            }
        }
        // The two requests run independently. The follow button text and the list may arrive in
        // either order.
        GetShoplist();
        Get_main_list();

    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dispatches the clicks bound in onCreate. Search, follow, panel and cart actions are
        // handled here, and the four menu ids go to menu.onClick_toALL.
        switch(v.getId()){
            case R.id.manage_03_13_03_chaxun://查询
                Get_main_list();
                break;
            case R.id.ty_manage_menu00://首页
                menu.onClick_toALL(v,"推荐",thisclass);
                break;
            case R.id.ty_manage_menu02://概览
                menu.onClick_toALL(v,"概览",thisclass);
                break;
            case R.id.ty_manage_menu03://管理
                menu.onClick_toALL(v,"管理",thisclass);
                break;
            case R.id.ty_manage_menu04://我的
                menu.onClick_toALL(v,"我的",thisclass);
                break;
            case R.id.manage_03_13_03_follow://关注
                // The button text, set only by GetShoplist, decides the action. Any text other
                // than "已关注" leads to FollowShop.
                if(manage_03_13_03_follow.getText().toString().equals("已关注")){
                    DeleteShop();
                }else {
                    FollowShop();
                }
                break;
            case R.id.manage_03_13_03_NewRecord_Clear://数量清零后提交
                // Sends the same request as Modify, but with quantity "0" written into the
                // quantity box first.
                manage_03_13_03_NewRecord_09.setText("0");
                AddCart();
                break;
            case R.id.manage_03_13_03_NewRecord_Modify://加入购物车
                AddCart();
                break;
            case R.id.manage_03_13_03_NewRecord_Cancel://关闭
                // Closes the panel without any request. Its texts stay until the next product
                // fills them.
                manage_03_13_03_NewRecord_main.setVisibility(View.INVISIBLE);
                break;
            case R.id.manage_03_13_03_Cart_To15://购物车
                // This local intent hides the field of the same name, so the field still holds the
                // launching intent. Request code 23 comes back through onActivityResult, which
                // reloads the list when the cart screen returns Change = true.
                Intent Intent00 = new Intent(this,manage_03_15_00.class);
                Intent00.putExtra("UserInfo",UserInfo);
                Intent00.putExtra("SystemInfo",SystemInfo);
                Intent00.putExtra("permission",permission);
                startActivityForResult(Intent00,23);
                break;
        }

    }
    /**
     * Ends this activity and returns to the previous screen.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    //查询内容
    private void Get_main_list()
    {
        // Starts a fresh search from page 0. A failed location lookup restores the fallback
        // coordinates, so a stale earlier fix is not used for distances.
        if (!GetLocation()) {
            NowGPSLatitude=28.285869;
            NowGPSLongitude=117.155503;
        }

        // The page counter is reset and the rows are cleared before the request. The notify makes
        // the list drop rows that no longer exist in person00.
        PageNo=0;
        person00.clear();
        if (mbaseAdapter != null) {
            mbaseAdapter.notifyDataSetChanged();
        }

        Asynhttpclient client = new Asynhttpclient();

        StringBuilder parameters = new StringBuilder();

        // Page 0 is always requested here. Later pages go through Get_main_listPage.
        parameters.append("DataType=").append("t02_04_05");
        parameters.append("&KeyWord=").append(manage_03_13_03_00.getText().toString());
        parameters.append("&PageNo=").append("0");
        parameters.append("&CompanyId=").append(CompanyId);

        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00=(String)content;
                // On either reply the list stays empty and GetCartlist is not called, so the cart
                // bar keeps its previous state.
                if(str00.equals("无数据")||str00.equals("请求失败"))
                    menu.MessageTxt("无记录","提示信息");
                else {
                    // Rows are separated by "<huanhang>" and fields by "|". The -1 limit keeps
                    // trailing empty fields, so empty last columns still produce all indexes up to
                    // 28.
                    String[] str01 = str00.split("<huanhang>");
                    if(str01.length>0) {
                        for(int i0 = 0; i0 < str01.length; i0++) {
                            String[] str02 = str01[i0].split("\\|", -1);
                            // Stays -1 when the distance cannot be computed or parsed. The adapter
                            // shows a negative gap as "未知".
                            int num=-1;
                            try{
                                // Field 20 is passed to MapDistance.distance as one point, and the
                                // current position as "longitude,latitude".
                                double val = MapDistance.distance(str02[20],NowGPSLongitude+","+NowGPSLatitude);//普通计算方法
                                // Locale.US and no grouping make the text parse as a whole number
                                // after the cut. In a grouping locale 12345.6 would format as
                                // "12,345.6", and Integer.valueOf would then throw.
                                NumberFormat nf = NumberFormat.getInstance(Locale.US);
                                nf.setMaximumFractionDigits(20); // 设置保留多少位小数
                                nf.setGroupingUsed(false); // 不使用分组分隔符
                                String s = nf.format(val);
                                // The distance is cut to whole units, not rounded. For example,
                                // 1234.56 prints as "1234.56" and becomes num 1234; a whole value
                                // such as 0 has no "." and is taken as it is.
                                int idx = s.lastIndexOf("."); // 获取小数点的位置
                                String strnum=idx < 0 ? s : s.substring(0, idx);
                                // Any failure here, including a value beyond int range, is
                                // swallowed by the catch, leaving num at -1.
                                num=Integer.valueOf(strnum);
                            }catch (Exception e){

                            }

                            // Each row needs at least 29 fields and a numeric field 23. Only the
                            // distance step is guarded, so a bad field here ends the handler with
                            // the rows parsed so far left in person00.
                            Machine_03_13 person = new Machine_03_13(
                                    str02[0],str02[1],str02[2],str02[3],str02[4],
                                    str02[5],str02[6],str02[7],str02[8],str02[9],
                                    str02[10],str02[11],str02[12],str02[13],str02[14],
                                    str02[15],str02[16],str02[17],str02[18],str02[19],
                                    str02[20],str02[21],str02[22],Double.parseDouble(str02[23]),str02[24],
                                    str02[25],str02[26],str02[27],str02[28],"0",num);

                            person00.add(person);
                        }

                        // After page 0 the counter becomes 1. The scroll check compares it with
                        // rows divided by PageCount.
                        PageNo++;
                        // Rows are sorted by Machine_03_13's own ordering before the cart counts
                        // are merged into them.
                        Collections.sort(person00);
                        // The cart is fetched only after rows exist, because it writes quantities
                        // into the matching rows.
                        GetCartlist();
                    }
                }
            }
            // A transport failure leaves the list empty and shows the request-failed message.
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }

    /**
     * Fetches page PageNo0 and appends its rows to person00 without clearing it. It parses rows
     * exactly like Get_main_list, re-sorts the whole list, then lets GetCartlistPage count cart
     * quantities on the new rows and advance PageNo.
     */
    private void Get_main_listPage(final int PageNo0)
    {
        // Same location refresh and fallback as Get_main_list.
        if (!GetLocation()) {
            NowGPSLatitude=28.285869;
            NowGPSLongitude=117.155503;
        }

        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t02_04_05");
        parameters.append("&KeyWord=").append(manage_03_13_03_00.getText().toString());
        // Requests the page the scroll listener found next, which equals the current PageNo.
        parameters.append("&PageNo=").append(PageNo0);
        parameters.append("&CompanyId=").append(CompanyId);

        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00=(String)content;
                // Cleared before the reply is inspected, so every success path allows another
                // scroll-triggered load.
                Pageboo=false;
                if(str00.equals("无数据")||str00.equals("请求失败")) {
                    //没有更多数据
                    PageNo=-1;
                }
                else{
                    String[] str01 = str00.split("<huanhang>");
                    if(str01.length>0) {
                        for(int i0 = 0; i0 < str01.length; i0++) {
                            String[] str02 = str01[i0].split("\\|", -1);
                            int num=-1;
                            try{
                                double val = MapDistance.distance(str02[20],NowGPSLongitude+","+NowGPSLatitude);//普通计算方法
                                NumberFormat nf = NumberFormat.getInstance(Locale.US);
                                nf.setMaximumFractionDigits(20); // 设置保留多少位小数
                                nf.setGroupingUsed(false); // 不使用分组分隔符
                                String s = nf.format(val);
                                int idx = s.lastIndexOf("."); // 获取小数点的位置
                                String strnum=idx < 0 ? s : s.substring(0, idx);
                                num=Integer.valueOf(strnum);
                            }catch (Exception e){

                            }
                            Machine_03_13 person = new Machine_03_13(
                                    str02[0],str02[1],str02[2],str02[3],str02[4],
                                    str02[5],str02[6],str02[7],str02[8],str02[9],
                                    str02[10],str02[11],str02[12],str02[13],str02[14],
                                    str02[15],str02[16],str02[17],str02[18],str02[19],
                                    str02[20],str02[21],str02[22],Double.parseDouble(str02[23]),str02[24],
                                    str02[25],str02[26],str02[27],str02[28],"0",num);
                            person00.add(person);
                        }

                        // Sorting the combined list can move earlier rows when a new page arrives.
                        Collections.sort(person00);
                        // PageNo is not advanced here. GetCartlistPage increments it after merging
                        // the counts.
                        GetCartlistPage(PageNo0);
                    }
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A failure keeps PageNo unchanged, so the next scroll to the bottom retries the
                // same page.
                Pageboo=false;
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }



    /**
     * Reloads the user's cart from the server, stores its lines in CartPerson, and writes each
     * product's total cart quantity into the matching person00 row. It then shows or hides the
     * cart bar with the summed quantity and amount, and attaches a new adapter.
     */
    private void GetCartlist()
    {
        // Counts are reset first, so a product that has left the cart shows 0 rather than its old
        // quantity.
        CartPerson.clear();
        for(int i1=0;i1<person00.size();i1++) {
            person00.get(i1).setCartCount("0");
        }
        // The cart bar is collapsed to height 0 until the reply shows items in the cart.
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams( 0,0 );
        params00.height = 0;
        params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
        findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);

        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // The cart is requested by user key only. It is not filtered by company.
        parameters.append("DataType=").append("t04_04_01");
        parameters.append("&t04017=").append(UserInfo[0]);

        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00=(String)content;
                // An empty cart only repaints the rows, which now show no badge.
                if(str00.equals("无数据")||str00.equals("请求失败"))
                    mbaseAdapter.notifyDataSetChanged();
                else {
                    String[] str01 = str00.split("<huanhang>");
                    if(str01.length<=0) {
                        mbaseAdapter.notifyDataSetChanged();
                    }else{
                        // Any malformed cart line jumps to the catch, which only repaints.
                        // CartPerson then keeps the lines parsed before it, and the bar stays
                        // collapsed.
                        try{
                            double count00=0;
                            double count01=0;
                            for(int i0 = 0; i0 < str01.length; i0++) {
                                // Field 0 is the product key matched against getT02000, field 5
                                // the unit price and field 9 the quantity.
                                String[] str02 = str01[i0].split("\\|");

                                Machine_03_15_detail  personb = new Machine_03_15_detail(
                                        str02[0],str02[1],str02[2],str02[3],str02[4],
                                        str02[5],str02[6],str02[7],str02[8],str02[9],
                                        str02[10],str02[11],str02[12],str02[13],str02[14],
                                        str02[15],str02[16],str02[17],str02[18],str02[19],
                                        str02[20],str02[21],str02[22],str02[23],str02[24]);
                                CartPerson.add(personb);
                                // Example: a line with quantity 2 at price 3.5 and a line with
                                // quantity 1 at price 10 give count00 = 3 and count01 = 2×3.5 +
                                // 1×10 = 17.
                                count00=count00+Double.parseDouble(str02[9]);
                                count01 =count01+Double.parseDouble(str02[5])*Double.parseDouble(str02[9]);

                                // Every cart line of a product adds to that row's count. A row
                                // holding "2" that matches a line of quantity 1 becomes
                                // GetSplitDouble(3.0).
                                for(int i1=0;i1<person00.size();i1++) {
                                    if(person00.get(i1).getT02000().equals(str02[0].toString())) {
                                        person00.get(i1).setCartCount(
                                                FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(str02[9])+Double.valueOf(person00.get(i1).getCartCount())))
                                        );
                                    }
                                }
                            }

                            // The bar gets its natural height only when the total quantity is
                            // above zero.
                            if (count00>0) {
                                LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams( 0, 0 );
                                params00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                                findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);
                                manage_03_13_03_Cart_Count.setText("共 "+FlieSever.GetSplitDouble(count00)+"件");
                                manage_03_13_03_Cart_Aunt.setText("￥ "+FlieSever.GetSplitDouble(count01)+"元");
                            }else {
                                LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams( 0, 0 );
                                params00.height = 0;
                                params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                                findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);
                            }
                            // A new adapter over the same person00 list is attached, and the field
                            // is updated to point to it.
                            mbaseAdapter = new Myadapter_mainlist(manage_03_13_03.this, person00);
                            manage_03_13_03_04.setAdapter(mbaseAdapter);
                        }catch (Exception e){
                            mbaseAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // On failure the rows are repainted with the counts reset above.
                mbaseAdapter.notifyDataSetChanged();
            }
        });
    }

    private void GetCartlistPage(int PageNo0)
    {
        // This uses the cart lines cached by the last GetCartlist instead of asking the server
        // again. As there, several cart lines of the same product add up on its CartCount.
        for(int i1=0;i1<person00.size();i1++) {
            // Counts of all rows, old and new, are rebuilt from the cached lines, so every row
            // ends with the same value a fresh fetch would give for that cart.
            person00.get(i1).setCartCount("0");
        }
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams( 0,0 );
        params00.height = 0;
        params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
        findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);
        // The totals are recomputed from the same cached lines, so the cart bar shows the figures
        // of the last GetCartlist.
        double count00=0;
        double count01=0;
        for(int i0=0;i0<CartPerson.size();i0++){
            count00=count00+Double.parseDouble(CartPerson.get(i0).getT04009());
            count01 =count01+Double.parseDouble(CartPerson.get(i0).getT04005())*Double.parseDouble(CartPerson.get(i0).getT04009());

            for(int i1=0;i1<person00.size();i1++) {
                // A cart line matches a row when the line's getT04000 equals the row's getT02000.
                if(person00.get(i1).getT02000().equals(CartPerson.get(i0).getT04000())) {
                    person00.get(i1).setCartCount(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(CartPerson.get(i0).getT04009())+Double.valueOf(person00.get(i1).getCartCount()))));
                }
            }
        }
        if (count00>0) {
            params00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
            findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);
            manage_03_13_03_Cart_Count.setText("共 "+FlieSever.GetSplitDouble(count00)+"件");
            manage_03_13_03_Cart_Aunt.setText("￥ "+FlieSever.GetSplitDouble(count01)+"元");
        }else {
            params00.height = 0;
            params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
            findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);
        }
        // The existing adapter is notified, and the appended rows appear through its getCount.
        mbaseAdapter.notifyDataSetChanged();
        // Completes the page load. For example, after page 1 arrives PageNo goes from 1 to 2, and
        // the scroll check then needs 10 rows at 5 per page.
        PageNo++;
    }

    /**
     * Row view references cached in each row's tag, so recycled rows skip findViewById.
     */
    private  class ViewHolder {
        TextView manage_03_13_03_mode_00;
        TextView manage_03_13_03_mode_01;
        TextView manage_03_13_03_mode_02;
        LinearLayout manage_03_13_03_mode_03;
        TextView manage_03_13_03_mode_03_all;
        TextView manage_03_13_03_mode_04_00;
        TextView manage_03_13_03_mode_05;
        TextView manage_03_13_03_mode_06;
        TextView manage_03_13_03_mode_09;
        TextView manage_03_13_03_mode_22;
        TextView manage_03_13_03_mode_23;
        TextView manage_03_13_03_mode_27;
        TextView manage_03_13_03_mode_04_01;
        TextView manage_03_13_03_mode_gap;
        ImageView manage_03_13_03_mode_img;
        LinearLayout manage_03_13_03_mode_add;
        TextView manage_03_13_03_mode_add_txt;
    }

    /**
     * Row adapter for the product list. getCount and getView read the activity's person00 field,
     * so changing that list and notifying is enough to refresh the rows.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;
        public Myadapter_mainlist(Context context, List<Machine_03_13> data) {
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return person00.size();
        }
        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        /**
         * Binds one product row: click handlers, cart badge, name, spec chips, smallest-spec
         * price, delivery labels, distance and thumbnail. Handlers are set again on every call
         * because a recycled view must act on the product now at this position.
         */
        @Override
        public View getView(final int position, View View00, ViewGroup parent) {
            // Final so the click handlers and the image handler below capture this row's product.
            final Machine_03_13 person02 = person00.get(position);
            final ViewHolder holder;

            if (View00 == null) {
                holder = new ViewHolder();
                View00 = inflater.inflate(R.layout.manage_03_13_03_mode, parent, false);

                holder.manage_03_13_03_mode_00 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_00);
                holder.manage_03_13_03_mode_01 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_01);
                holder.manage_03_13_03_mode_02 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_02);
                holder.manage_03_13_03_mode_03 = (LinearLayout) View00.findViewById(R.id.manage_03_13_03_mode_03);
                holder.manage_03_13_03_mode_03_all = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_03_all);
                holder.manage_03_13_03_mode_04_00 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_04_00);
                holder.manage_03_13_03_mode_05 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_05);
                holder.manage_03_13_03_mode_06 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_06);
                holder.manage_03_13_03_mode_09 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_09);
                holder.manage_03_13_03_mode_22 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_22);
                holder.manage_03_13_03_mode_23 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_23);
                holder.manage_03_13_03_mode_27 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_27);
                holder.manage_03_13_03_mode_04_01 = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_04_01);
                holder.manage_03_13_03_mode_gap = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_gap);

                holder.manage_03_13_03_mode_img = (ImageView) View00.findViewById(R.id.manage_03_13_03_mode_img);
                holder.manage_03_13_03_mode_add = (LinearLayout) View00.findViewById(R.id.manage_03_13_03_mode_add);
                holder.manage_03_13_03_mode_add_txt = (TextView) View00.findViewById(R.id.manage_03_13_03_mode_add_txt);
                View00.setTag(holder);
            }else{
                holder = (ViewHolder) View00.getTag();
            }

            // The image opens ShowImg only when getT02002 is not empty. It passes getT01021 as
            // ServiceWeb, getT02018 as CompanyId and getT02001 as ProductId.
            holder.manage_03_13_03_mode_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!person02.getT02002().toString().equals("")) {
                        Intent Intent00 = new Intent(manage_03_13_03.this, ShowImg.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("permission", permission);
                        Intent00.putExtra("ServiceWeb", person02.getT01021());
                        Intent00.putExtra("CompanyId", person02.getT02018());
                        Intent00.putExtra("ProductId", person02.getT02001().toString());
                        startActivity(Intent00);
                    }
                }
            });

            // Opens the add-to-cart panel for this product unless its getT02018 equals
            // UserInfo[4].
            holder.manage_03_13_03_mode_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (person02.getT02018().toString().equals(UserInfo[4])) {
                        menu.MessageTxt("不能添加本店产品","提示");
                    }else {
                        manage_03_13_03_NewRecord_main.setVisibility(View.VISIBLE);
                        // These texts are sent back unchanged by AddCart, so each panel view must
                        // receive the field that AddCart maps it to.
                        manage_03_13_03_NewRecord_00.setText(person02.getT02000().toString());

                        manage_03_13_03_NewRecord_01.setText(person02.getT02001().toString());
                        manage_03_13_03_NewRecord_02.setText(person02.getT02002().toString());
                        if (Double.parseDouble(person02.getCartCount()) > 0)
                            manage_03_13_03_NewRecord_09.setText("");
                        else
                            manage_03_13_03_NewRecord_09.setText("");
                        manage_03_13_03_NewRecord_07.setText(person02.getT02007().toString());
                        manage_03_13_03_NewRecord_08.setText(person02.getT02008().toString());
                        manage_03_13_03_NewRecord_16.setText(person02.getT02018().toString());

                        manage_03_13_03_NewRecord_18.setText(person02.getT01022().toString());
                        manage_03_13_03_NewRecord_19.setText(person02.getT01021().toString());
                        manage_03_13_03_NewRecord_20.setText(person02.getT01023().toString());
                        manage_03_13_03_NewRecord_21.setText(person02.getT01020()+"");

                        // Specs are comma-separated. Each valid one has four parts split by "_":
                        // part 0 is shown as its name, part 1 as the unit, part 2 as the price,
                        // and part 3 is the value compared in the smallest-spec search.
                        String[] array02 = person02.getT02003().split("\\,");

                        // The picker is rebuilt on each opening, so it always lists this product's
                        // specs.
                        manage_03_13_03_UnitInfo_ListView.removeAllViews();
                        manage_03_13_03_UnitInfo_ListView.addView(Createmodel_01(array02));
                        // The panel is preset from the first spec only if it has exactly four
                        // parts. Otherwise the spec texts left by an earlier product stay.
                        String[] array02_01 = array02[0].split("\\_");
                        if (array02_01.length == 4) {
                            manage_03_13_03_NewRecord_03.setText(array02_01[0]);
                            manage_03_13_03_NewRecord_04.setText(array02_01[1]);
                            manage_03_13_03_NewRecord_05.setText(array02_01[2]);
                            manage_03_13_03_NewRecord_06.setText(array02_01[3]);
                        }

                        // With several specs, tapping the change area, the spec name or the unit
                        // opens the picker.
                        if (array02.length > 1) {
                            manage_03_13_03_NewRecord_03_change.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    manage_03_13_03_UnitInfo.setVisibility(View.VISIBLE);
                                }
                            });
                            manage_03_13_03_NewRecord_03.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    manage_03_13_03_UnitInfo.setVisibility(View.VISIBLE);
                                }
                            });
                            manage_03_13_03_NewRecord_04.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    manage_03_13_03_UnitInfo.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            // With a single spec, the change area loses its listener and the name
                            // and unit are set not clickable.
                            manage_03_13_03_NewRecord_03_change.setOnClickListener(null);
                            manage_03_13_03_NewRecord_03.setClickable(false);
                            manage_03_13_03_NewRecord_04.setClickable(false);
                        }
                    }
                }
            });
            // The badge shows only a positive count. getCartCount must parse as a number,
            // otherwise getView throws.
            if (Double.parseDouble(person02.getCartCount())>0){
                holder.manage_03_13_03_mode_add_txt.setVisibility(View.VISIBLE);
                holder.manage_03_13_03_mode_add_txt.setText(person02.getCartCount()+"");
            }else {
                holder.manage_03_13_03_mode_add_txt.setText("");
                holder.manage_03_13_03_mode_add_txt.setVisibility(View.INVISIBLE);
            }

            holder.manage_03_13_03_mode_00.setText(person02.getT02000());
            holder.manage_03_13_03_mode_01.setText(person02.getT02001());
            // Names over 13 characters are cut. A 20-character name shows its first 13 characters
            // followed by "...".
            String str02=person02.getT02002();
            if (str02.length()>13)
                str02=str02.substring(0,13)+"...";
            holder.manage_03_13_03_mode_02.setText(str02);
            holder.manage_03_13_03_mode_03_all.setText(person02.getT02003());
            holder.manage_03_13_03_mode_04_00.setText("/"+person02.getT02004());
            // DecimalFormat("0") rounds to a whole number, so "12.6" is shown as "13".
            holder.manage_03_13_03_mode_09.setText(new DecimalFormat("0").format(Double.parseDouble(person02.getT02009())));
            String[] array02=person02.getT02003().split("\\,");
            holder.manage_03_13_03_mode_03.removeAllViews();
            // Chips are built from the same spec list as the price search below.
            holder.manage_03_13_03_mode_03.addView(Createmodel_00(array02));
            //取第四段数值最小的规格
            Double MiniMemorySize=99999999d;
            String Unit="";
            String SalesPrice="0";
            // Example: "A_box_30_12,B_bag_5_1" has part 3 values 12 and 1. The second spec wins,
            // giving unit "bag", price "5" and 1.0. Because of the strict ">" a tie keeps the
            // earlier spec. With no four-part spec the unit stays "", the price "0" and the number
            // 9.9999999E7.
            for(int i0=0;i0<array02.length;i0++){
                String[] array02_00=array02[i0].split("\\_");
                if(array02_00.length==4) {
                    if (MiniMemorySize>Double.valueOf(array02_00[3])){
                        MiniMemorySize=Double.valueOf(array02_00[3]);
                        Unit=array02_00[1];
                        SalesPrice=array02_00[2];
                    }
                }
            }
            holder.manage_03_13_03_mode_04_00.setText("/"+Unit);
            holder.manage_03_13_03_mode_04_01.setText("/"+Unit);
            holder.manage_03_13_03_mode_05.setText(SalesPrice);
            holder.manage_03_13_03_mode_06.setText(""+MiniMemorySize);
            manage_03_13_00.showLabel(holder.manage_03_13_03_mode_22);
            manage_03_13_00.showLabel(holder.manage_03_13_03_mode_23);
            manage_03_13_00.showLabel(holder.manage_03_13_03_mode_27);

            // A positive getT01020 shows "交易保障" and a delivery label chosen by the code in
            // getT01023, "1" to "4". Otherwise only "货到付款" shows. Labels are hidden by setting
            // them invisible and giving them zero width and height, so they take no space.
            if (person02.getT01020()>0) {
                holder.manage_03_13_03_mode_23.setText("交易保障");
                holder.manage_03_13_03_mode_27.setVisibility(View.INVISIBLE);
                holder.manage_03_13_03_mode_27.setWidth(0);
                holder.manage_03_13_03_mode_27.setHeight(0);
                if (person02.getT01023().equals("0")) {
                    holder.manage_03_13_03_mode_22.setVisibility(View.INVISIBLE);
                    holder.manage_03_13_03_mode_22.setWidth(0);
                    holder.manage_03_13_03_mode_22.setHeight(0);
                } else if (person02.getT01023().equals("1")) {
                    holder.manage_03_13_03_mode_22.setText("2小时内到货");
                } else if (person02.getT01023().equals("2")) {
                    holder.manage_03_13_03_mode_22.setText("6小时内到货");
                } else if (person02.getT01023().equals("3")) {
                    holder.manage_03_13_03_mode_22.setText("12小时内到货");
                } else if (person02.getT01023().equals("4")) {
                    holder.manage_03_13_03_mode_22.setText("24小时内到货");
                } else {
                    holder.manage_03_13_03_mode_22.setVisibility(View.INVISIBLE);
                    holder.manage_03_13_03_mode_22.setWidth(0);
                    holder.manage_03_13_03_mode_22.setHeight(0);
                }
            }else {
                holder.manage_03_13_03_mode_27.setText("货到付款");
                holder.manage_03_13_03_mode_23.setVisibility(View.INVISIBLE);
                holder.manage_03_13_03_mode_23.setWidth(0);
                holder.manage_03_13_03_mode_23.setHeight(0);
                holder.manage_03_13_03_mode_22.setVisibility(View.INVISIBLE);
                holder.manage_03_13_03_mode_22.setWidth(0);
                holder.manage_03_13_03_mode_22.setHeight(0);
            }
            // getGap is divided by 1000 and suffixed "km": 1234 shows "1.234km", and any negative
            // value shows "未知".
            if (person02.getGap()>-1) {
                holder.manage_03_13_03_mode_gap.setText(person02.getGap() / 1000.0 + "km");
            }else {
                holder.manage_03_13_03_mode_gap.setText("未知");
            }
            // After confirmation, tapping the distance starts navigation with getT01022 and
            // getT01003.
            holder.manage_03_13_03_mode_gap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_13_03.this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定导航到这里吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CallNavigation00.CallNavigationStrart(person02.getT01022(), person02.getT01003(), 0);
                        }
                    });
                    builder.create().show();
                }
            });

            final ViewHolder holder1=holder;
            // Created on the thread that runs getView, so handleMessage runs there and can touch
            // the row's views while the download runs on a worker thread.
            final Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Message 1 carries the decoded bitmap. The view is updated only if its tag is
                    // still this product, because the row may have been recycled for another
                    // product during the download.
                    if (msg.what == 1) {
                        // 动态设置ImageView的图片
                        if (holder1.manage_03_13_03_mode_img.getTag() == person02)
                            holder1.manage_03_13_03_mode_img.setImageBitmap((Bitmap) msg.obj);
                        // The bitmap is stored on the product even when the row has moved on, so a
                        // later getView shows it without another download.
                        person02.setImg((Bitmap)msg.obj);
                    }
                }
            };
            // The tag marks which product the image view now belongs to, and clearing the bitmap
            // stops a recycled row from briefly showing the previous product's picture.
            holder.manage_03_13_03_mode_img.setTag(person02);
            holder.manage_03_13_03_mode_img.setImageBitmap(null);
            // Images load only when previews are enabled and getT02002 is not empty.
            if (PreviewBitmapCode==1&&!person02.getT02002().toString().equals("")) {
                // Without a stored bitmap, each getView starts its own thread. Re-binding the row
                // before the download ends starts another one.
                if (person02.getImg() == null) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // Example: getT01021 "S/" and getT02001 "P1" give
                                // "S/filedsm/thumbnail/P1_0.jpg".
                                String path = person02.getT01021() + "filedsm/thumbnail/" + (person02.getT02001().toString() + "_" + 0 + ".jpg").trim();
                                URL url = new URL(path);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                // Connecting and reading are each limited to 5 seconds.
                                conn.setConnectTimeout(5 * 1000);
                                conn.setReadTimeout(5 * 1000);
                                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                // Any status other than 200, or any exception, sends no message,
                                // and the row stays blank. If decodeStream returns null, the
                                // product keeps no image, and the next getView downloads again.
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    InputStream is = conn.getInputStream();
                                    Bitmap bitmap00 = BitmapFactory.decodeStream(is);
                                    is.close();
                                    // 返回结果为200，说明网络连接成功
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = bitmap00;
                                    mHandler.sendMessage(msg);
                                }
                                conn.disconnect();
                            } catch (Exception e) {
                            }
                        }
                    }.start();
                } else {
                    // A stored bitmap is shown at once, without a thread.
                    holder.manage_03_13_03_mode_img.setImageBitmap(person02.getImg());
                }
            }

            return View00;
        }

    }




    /**
     * Replies without data are ignored. "Change" = true from any returning screen restarts the
     * search. Request code 0, the scanner, puts the scanned text into the search box but does not
     * run the search.
     */
    @Override
    protected  void onActivityResult(int RequestCode,int Resultcode,Intent data){
        super.onActivityResult(RequestCode,Resultcode,data);
        if (data!=null) {
            if (data.getBooleanExtra("Change",false)){
                Get_main_list();
            }

            if(RequestCode==0)
                manage_03_13_03_00.setText(data.getStringExtra("result"));
        }
    }

    /**
     * Builds the picker's vertical list: a top line, then for each spec of exactly four parts a
     * row with its name and "￥price/unit", followed by a 1dp grey line. Tapping a row hides the
     * picker and copies all four parts into the panel. Entries without four parts get no row.
     */
    public LinearLayout Createmodel_01(String[] model){
        LinearLayout manage_03_13_03_mode_03=new LinearLayout(this);
        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
        modeparams.width = LayoutParams.MATCH_PARENT;
        modeparams.height = LayoutParams.MATCH_PARENT;
        manage_03_13_03_mode_03.setOrientation(LinearLayout.VERTICAL );
        manage_03_13_03_mode_03.setLayoutParams(modeparams);

        TextView Linetop=new TextView(this);
        LinearLayout.LayoutParams LinetopParams = new LinearLayout.LayoutParams(0, 0);
        LinetopParams.height = FlieSever.dip2px(this,1);
        LinetopParams.width = LayoutParams.MATCH_PARENT;
        Linetop.setBackgroundColor(Color.rgb(200,200,200 ));
        Linetop.setLayoutParams(LinetopParams);
        manage_03_13_03_mode_03.addView(Linetop);
        for(int i1=0;i1<model.length;i1++){
            final String[] array02_00 = model[i1].split("\\_");
            if (array02_00.length == 4) {
                LinearLayout manage_03_13_03_mode_main =new LinearLayout(this);
                LinearLayout.LayoutParams modeparams_main= new LinearLayout.LayoutParams(0, 0);
                modeparams_main.width = LayoutParams.MATCH_PARENT;
                // The row height is converted from 25dp, but the margins below are raw pixels.
                modeparams_main.height = FlieSever.dip2px(this,25);
                modeparams_main.setMargins(0,10,0,10);
                manage_03_13_03_mode_main.setGravity(Gravity.CENTER_VERTICAL );
                manage_03_13_03_mode_main.setOrientation(LinearLayout.HORIZONTAL);
                manage_03_13_03_mode_main.setLayoutParams(modeparams_main);

                TextView ly01_00_00=new TextView(this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00_00.height =LayoutParams.MATCH_PARENT;
                params01_00_00.width = LayoutParams.WRAP_CONTENT;
                params01_00_00.rightMargin=20;
                ly01_00_00.setGravity(Gravity.CENTER_VERTICAL);
                ly01_00_00.setText(array02_00[0]);
                ly01_00_00.setTextColor(Color.rgb(66,162,186));
                ly01_00_00.setBackgroundColor(Color.rgb(234, 247, 253));
                ly01_00_00.setTextSize(Interface_Font_Size);
                ly01_00_00.setLayoutParams(params01_00_00);
                manage_03_13_03_mode_main.addView(ly01_00_00);

                TextView ly01_00_01=new TextView(this);
                LinearLayout.LayoutParams params01_00_01 = new LinearLayout.LayoutParams( 0, 0);
                params01_00_01.height =LayoutParams.MATCH_PARENT;
                params01_00_01.width = LayoutParams.WRAP_CONTENT;
                params01_00_01.rightMargin=20;
                ly01_00_01.setText("￥"+array02_00[2]+"/"+array02_00[1]);
                ly01_00_01.setTextColor(Color.rgb(66,162,186));
                ly01_00_01.setBackgroundColor(Color.rgb(234,247,253));
                ly01_00_01.setTextSize(Interface_Font_Size);
                ly01_00_01.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                ly01_00_01.setLayoutParams(params01_00_01);
                ly01_00_01.setGravity(Gravity.CENTER_VERTICAL);
                manage_03_13_03_mode_main.addView(ly01_00_01);

                manage_03_13_03_mode_03.addView(manage_03_13_03_mode_main);

                TextView Linebottom=new TextView(this);
                LinearLayout.LayoutParams LinebottomParams = new LinearLayout.LayoutParams(0, 0);
                LinebottomParams.height = FlieSever.dip2px(this,1);
                LinebottomParams.width = LayoutParams.MATCH_PARENT;
                Linebottom.setBackgroundColor(Color.rgb(200,200,200 ));
                Linebottom.setLayoutParams(LinebottomParams);
                manage_03_13_03_mode_03.addView(Linebottom);

                // The listener captures this spec's parts, so each row fills the panel with its
                // own spec.
                manage_03_13_03_mode_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        manage_03_13_03_UnitInfo.setVisibility(View.INVISIBLE);
                        manage_03_13_03_NewRecord_03.setText(array02_00[0]);
                        manage_03_13_03_NewRecord_04.setText(array02_00[1]);
                        manage_03_13_03_NewRecord_05.setText(array02_00[2]);
                        manage_03_13_03_NewRecord_06.setText(array02_00[3]);
                    }
                });
            }
        }
        return manage_03_13_03_mode_03;
    }

    /**
     * Builds the row's horizontal spec chips, one per four-part spec among the first four entries.
     * Names longer than 5 characters are shortened.
     */
    public LinearLayout Createmodel_00(String[] model){
        LinearLayout manage_03_13_03_mode_03=new LinearLayout(this);
        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
        modeparams.width = LayoutParams.MATCH_PARENT;
        modeparams.height = LayoutParams.MATCH_PARENT;
        manage_03_13_03_mode_03.setOrientation(LinearLayout.HORIZONTAL );

        //最多显示四个规格
        int Count00=model.length;
        // Only the first four entries are checked. With six specs, entries 5 and 6 never show, and
        // an entry without four parts among the first four uses up a slot without a chip.
        if(Count00>4)
            Count00=4;
        for(int i1=0;i1<Count00;i1++){
            String[] array02_00=model[i1].split("\\_");
            if (array02_00.length == 4) {
                TextView ly01_00_00=new TextView(this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00_00.height =LayoutParams.WRAP_CONTENT;
                params01_00_00.width = LayoutParams.WRAP_CONTENT;
                params01_00_00.rightMargin=10;
                // Example: "Large box" shows as "Large...". Only this local split array changes,
                // not the product's spec text.
                if(array02_00[0].length()>5)
                    array02_00[0]=array02_00[0].substring(0,5)+"...";
                ly01_00_00.setText(array02_00[0]);
                ly01_00_00.setTextColor(Color.rgb(66,162,186));
                ly01_00_00.setBackgroundColor(Color.rgb(234, 247, 253));
                ly01_00_00.setTextSize(Interface_Font_Size);
                ly01_00_00.setLayoutParams(params01_00_00);
                manage_03_13_03_mode_03.addView(ly01_00_00);
            }
        }
        return manage_03_13_03_mode_03;
    }

    /**
     * 调用相机进行扫码
     *
     * @param view
     */
    public void qrcode_saoyisao(View view) {
        // The scanner opens only if the camera permission check passes. Request code 0 is what
        // onActivityResult uses to put the result into the search box.
        if (permissionList.GET_CALL_CAMERA()) {
            Intent Intent00 = new Intent(this, CaptureActivity.class);
            Intent00.putExtra("Getcode", 0);
            startActivityForResult(Intent00, 0);
        }
    }

    /**
     * Sends the add-to-cart panel's current texts as one cart line for the signed-in user. The
     * panel must have been filled from a product first, since every value comes from its views.
     */
    private  void AddCart()
    {
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t04_01_00");
        parameters.append("&t04000=").append(manage_03_13_03_NewRecord_00.getText().toString());
        parameters.append("&t04001=").append(manage_03_13_03_NewRecord_01.getText().toString());
        parameters.append("&t04002=").append(manage_03_13_03_NewRecord_02.getText().toString());
        parameters.append("&t04003=").append(manage_03_13_03_NewRecord_03.getText().toString());
        parameters.append("&t04004=").append(manage_03_13_03_NewRecord_04.getText().toString());
        parameters.append("&t04005=").append(manage_03_13_03_NewRecord_05.getText().toString());
        parameters.append("&t04006=").append(manage_03_13_03_NewRecord_06.getText().toString());
        parameters.append("&t04007=").append(manage_03_13_03_NewRecord_07.getText().toString());
        parameters.append("&t04008=").append(manage_03_13_03_NewRecord_08.getText().toString());

        // The quantity is sent exactly as typed. The Clear button sends "0" here.
        parameters.append("&t04009=").append(manage_03_13_03_NewRecord_09.getText().toString());
        parameters.append("&t04010=").append("");
        parameters.append("&t04011=").append( "");
        parameters.append("&t04012=").append("");

        parameters.append("&t04013=").append("");
        parameters.append("&t04014=").append("");
        parameters.append("&t04015=").append("");
        parameters.append("&t04016=").append(manage_03_13_03_NewRecord_16.getText().toString());

        // The user key goes with the line, matching the key GetCartlist later queries by.
        parameters.append("&t04017=").append(UserInfo[0]);
        parameters.append("&t04018=").append(manage_03_13_03_NewRecord_18.getText().toString());
        parameters.append("&t04019=").append(manage_03_13_03_NewRecord_19.getText().toString());
        parameters.append("&t04020=").append(manage_03_13_03_NewRecord_20.getText().toString());
        parameters.append("&t04021=").append(manage_03_13_03_NewRecord_21.getText().toString());

        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                // Only "成功" closes the panel and reloads the cart. Any other reply leaves the
                // panel open with no message.
                if (((String) content).equals("成功")){
                    manage_03_13_03_NewRecord_main.setVisibility(View.INVISIBLE);
                    GetCartlist();
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }



    /**
     * Returns true only when the location permission check passes, a GPS or network provider is
     * enabled, and a last known fix exists. In that case the coordinates are updated and the
     * reverse lookup starts. GPS is preferred over network. With no stored fix, it registers the
     * listener, at 3000 ms or 1 m, and returns false, so the caller uses the fallback coordinates.
     */
    public   boolean  GetLocation(){
        //检查定位权限
        if (!permissionList.GET_LOCATION()) {
            return false;
        }else{
            locationManager=(LocationManager) getSystemService(Context.LOCATION_SERVICE);//获取系统的地理位置

            List<String> providers=locationManager.getProviders(true);

            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider=LocationManager.GPS_PROVIDER;
            }else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider=LocationManager.NETWORK_PROVIDER;
            }else {
                Toast.makeText(this, "没有可用的位置", Toast.LENGTH_SHORT).show();
                return false;
            }

            Nowlocation=locationManager.getLastKnownLocation(locationProvider);//获取上次的位置，一般第一次运行此程序时会有问题

            if(Nowlocation!=null){
                NowGPSLatitude=Nowlocation.getLatitude();
                NowGPSLongitude=Nowlocation.getLongitude();
                GetLocationName();
            }else{
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                return false;
            }
        }
        return true;
    }

    /**
     * Only waits for a first fix. Once getLastKnownLocation returns one, it removes itself. It
     * does not change the coordinates; the next GetLocation call reads the new fix.
     */
    LocationListener locationListener=new LocationListener() {
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }
        @Override
        public void onProviderEnabled(String s) {
        }
        @Override
        public void onProviderDisabled(String s) {
        }
        @Override
        public void onLocationChanged(Location location) {
            Nowlocation=locationManager.getLastKnownLocation(locationProvider);//getLastKnownLocation()方法获取的位置信息有可能是很久之前获得的，
            if(Nowlocation!=null){
                locationManager.removeUpdates(locationListener);
            }
        }

    };
    /**
     * Removes the listener so it is not left registered once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(locationManager!=null) {
            locationManager.removeUpdates(locationListener);
        }
    }


    /**
     * Converts the last fix to Baidu coordinates and sends them to the reverse geocoder. Updates
     * are stopped first because a fix is now available. On success it stores a place name and
     * resets the coordinates to the raw fix.
     */
    public void GetLocationName(){
        Nowlocation=locationManager.getLastKnownLocation(locationProvider);//getLastKnownLocation()方法获取的位置信息有可能是很久之前获得的，
        if(Nowlocation!=null){
            double[] getBAIDU=GpsGoBDQQ.gps84_To_baidu(Nowlocation.getLatitude(),Nowlocation.getLongitude());
            GpsGoBDQQ.gps84_To_tencent(Nowlocation.getLatitude(),Nowlocation.getLongitude());
            locationManager.removeUpdates(locationListener);
            Asynhttpclient client = new Asynhttpclient();
            StringBuilder parameters = new StringBuilder();
            parameters.append("&ak=").append("YOUR_BAIDU_MAP_AK");
            parameters.append("&location=").append(getBAIDU[0]+","+getBAIDU[1]);
            client.GetInfo(PathUrlABAIDU, parameters, new MyHandler(){
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);

                    // The reply is flattened by removing quotes, brackets and key names, then
                    // split on commas. Each replace works on the output of the one before it, so a
                    // key containing an earlier key is already shortened when its turn comes:
                    // "country_code" runs before "country_code_iso". Keep this in mind when adding
                    // keys.
                    String[] array = ((String)content).replace("\"","").replace("formatted_address:","").replace("addressComponent:{country:","").replace("sematic_description:","").replace(":","").replace("{","").replace("}","").replace("[","").replace("]","").replace("状态","").replace("结果","").replace("lat","").replace("formatted_address","").replace("business","").replace("addressComponent","").replace("country_code","").replace("country_code_iso","").replace("country_code_iso2","").replace("省","").replace("city","").replace("city_level","").replace("区域","").replace("town","").replace("town_code","").replace("adcode","").replace("street","").replace("street_number","").replace("direction","").replace("distance","").replace("pois","").replace("roads","").replace("poiRegions","").replace("sematic_description","").replace("cityCode","").replace("city","").replace("_","").replace("desc","").split(",");

                    // A reply that splits into 23 pieces or fewer leaves the previous name in
                    // place.
                    if (array.length>23)
                        NowlocationName=array[3]+array[23];
                    NowGPSLatitude=Nowlocation.getLatitude();
                    NowGPSLongitude=Nowlocation.getLongitude();
                }

                @Override
                public void onFailure(Object content) {
                    super.onFailure(content);
                }
            });
        }
    }

    /**
     * Follows this company for the user with "自主" as t09003. On "成功" it asks GetShoplist for the
     * new state rather than setting the button text itself.
     */
    private void FollowShop()
    {
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t09_01_00");
        parameters.append("&t09001=").append(CompanyId);
        parameters.append("&t09002=").append(UserInfo[0]);
        parameters.append("&t09003=").append("自主");

        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                if (((String) content).equals("成功")) {
                    GetShoplist();
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败","系统提示");

            }
        });
    }

    /**
     * Unfollows this company for the user. On "成功" the button text is refreshed through
     * GetShoplist.
     */
    private void DeleteShop()
    {
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t09_02_00");
        parameters.append("&t09001=").append(CompanyId);
        parameters.append("&t09002=").append(UserInfo[0]);

        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                if (((String) content).equals("成功")) {
                    GetShoplist();
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败","系统提示");

            }
        });
    }

    /**
     * Asks whether the user follows this company. "成功" sets "已关注", which makes the next button
     * click unfollow, and any other reply sets "+关注".
     */
    private void GetShoplist()
    {
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t09_04_00");
        parameters.append("&t09001=").append(CompanyId);
        parameters.append("&t09002=").append(UserInfo[0]);

        client.GetInfo(SystemInfo[0]+"dsms", parameters, new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                if (((String) content).equals("成功")) {
                    manage_03_13_03_follow.setText("已关注");
                }else {
                    manage_03_13_03_follow.setText("+关注");
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }


    /* 教学模式 */

    int TeachingModeId=0;
    int Steps=0;
    boolean Stepsing=false;


    /**
     * Called by the teaching-mode Next button wired in onCreate.
     */
    public void Steps_manage(){
    }
}
