/*
 * Shows one company's products for ordering. It loads them page by page from the server, works out
 * each product's distance from the device, marks how much of each is already in the user's cart,
 * and lets the user add items, follow or unfollow the shop, scan a code into the search box and
 * start navigation. Server replies are plain strings, with rows joined by "<huanhang>" and fields
 * by "|"; they are parsed into Machine_03_13 rows in person00 and Machine_03_15_detail cart lines
 * in CartPerson. Get_main_list loads page 0 and then calls GetCartlist, which must come after it
 * so cart quantities can be matched to rows. Scrolling to the bottom calls Get_main_listPage,
 * which reuses the cached cart lines through GetCartlistPage. One shared pop-up order form is
 * filled from a tapped row and sent by AddCart.
 */
package com.lantaza.dsm.dsmst.reception;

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
import android.view.View;
import android.view.ViewGroup;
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
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.GpsGoBDQQ;
import com.lantaza.dsm.backstage.function.MapDistance;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_13;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_15_detail;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Expects the extras UserInfo, SystemInfo and permission from its caller. Every request goes to
 * SystemInfo[0] plus "dsms". UserInfo[0] identifies the user in cart and follow requests, and
 * UserInfo[4] is compared with a product's company to block ordering from one's own shop.
 */
public class managel_03_13_03 extends ActionBarActivity implements View.OnClickListener {

    /**
     * Launching intent, kept so initialization can read CompanyId, CompanyName, callmodule and
     * result after onCreate.
     */
    Intent Intent00;

    LinearLayout teachingmode_Next;
    FrameLayout teachingmode_main;
    LinearLayout teachingmode_include;

    TextView teachingmode_Next_Txt;
    TextView teachingmode_msg;
    TextView teachingmode_hand;

    /**
     * Name of the tab this screen belongs to; it is passed to menu.onClick_toALL with each
     * bottom-menu tap.
     */
    String thisclass="推荐";
    LinearLayout manage_03_13_03_NewRecord_03_change;
    LinearLayout manage_03_13_03_NewRecord_main;
    String[] UserInfo;
    String[] SystemInfo;
    int[] permission;
    ListView manage_03_13_03_04;//产品信息
    EditText manage_03_13_03_00;
    menu menu;

    /**
     * Set from FlieSever.SetGetPreviewBitmapInfo in initialization; only the value 1 lets getView
     * download product thumbnails.
     */
    int PreviewBitmapCode=1;
    /**
     * First adapter given to the list. GetCartlist and GetCartlistPage later put new
     * Myadapter_mainlist instances on the list, but every instance reads person00, so counting
     * through this one, as the scroll listener does, still gives the shown row count.
     */
    BaseAdapter mbaseAdapter=new Myadapter_mainlist();
    PermissionList permissionList = new PermissionList(this);

    /**
     * Product rows in display order. Get_main_list fills them, Get_main_listPage appends to them,
     * the adapter reads them, and the cart methods update their cart quantities in place.
     */
    List<Machine_03_13> person00=new ArrayList<>();
    /**
     * Cart lines of the user from the last GetCartlist reply; GetCartlistPage reuses them instead
     * of asking the server again.
     */
    List<Machine_03_15_detail> CartPerson=new ArrayList<>();

    /**
     * Fields of the shared order form. A row's add button fills them and AddCart sends their text
     * as the t040xx parameters, so the form text is the only copy of the chosen product and unit.
     */
    TextView manage_03_13_03_NewRecord_00,   //产品编号
            manage_03_13_03_NewRecord_01,   //产品条码
            manage_03_13_03_NewRecord_02,   //产品名称
            manage_03_13_03_NewRecord_03,   //计量单位
            manage_03_13_03_NewRecord_04,   //最小包装数量
            manage_03_13_03_NewRecord_05,   //大宗价
            manage_03_13_03_NewRecord_06,   //最低售价
            manage_03_13_03_NewRecord_07,   //最低售价
            manage_03_13_03_NewRecord_08,   //会员价

            manage_03_13_03_NewRecord_09,   //订货数量

            manage_03_13_03_NewRecord_16,   //企业编号
            manage_03_13_03_NewRecord_17,   //数据编号

            manage_03_13_03_NewRecord_18,   //地址
            manage_03_13_03_NewRecord_19,   //服务地址
            manage_03_13_03_NewRecord_20,   //等待时间
            manage_03_13_03_NewRecord_21;   //保证金

    TextView manage_03_13_03_Cart_Count,manage_03_13_03_Cart_Aunt,manage_03_13_03_CompanyName;
    LinearLayout manage_03_13_03_UnitInfo_Close,manage_03_13_03_UnitInfo_ListView,manage_03_13_03_UnitInfo;
    Button manage_03_13_03_follow;
    /**
     * Scan result passed in the extras when callmodule is set; the text "null" stands for none.
     */
    String qrcoderesult="null";

    String Examine="";

    /**
     * Shop whose products are listed. It is read in initialization; when it is absent the screen
     * loads nothing and wires no list listeners.
     */
    String CompanyId=null;
    String CompanyName=null;

    /**
     * Starts navigation from a row's distance label after the user confirms.
     */
    CallNavigation CallNavigation00 =new CallNavigation(this);

    /**
     * Number of the next page to request. Get_main_list resets it to 0 and raises it to 1, and
     * GetCartlistPage raises it after each extra page. A page request that returns no data sets it
     * to -1, which stops further paging.
     */
    int PageNo=0;
    /**
     * True while a page request is in flight, so scroll events during it do not start a second
     * one; both callbacks of Get_main_listPage clear it.
     */
    boolean Pageboo=false;
    /**
     * Rows the server is taken to return per page; the bottom-scroll check and the scroll position
     * after a page both use it.
     */
    int PageCount=5;

    int Steps=0;
    boolean Stepsing=false;

    /**
     * Read from the extra TeachingModeId; any value other than Machine_Teach_ID.Normal wraps the
     * screen in the teaching layout.
     */
    int TeachingModeId=0; //教学模式代码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent00 =getIntent();
        UserInfo= Intent00.getStringArrayExtra("UserInfo");
        SystemInfo=this.Intent00.getStringArrayExtra("SystemInfo");
        permission= this.Intent00.getIntArrayExtra("permission");
        menu =new menu(this,SystemInfo,UserInfo,permission);

        TeachingModeId=this.Intent00.getIntExtra("TeachingModeId",0);

        // In teaching mode the product layout is inflated into teachingmode_include inside the
        // teaching frame. The same view ids therefore resolve through findViewById, and the code
        // after this branch works in both modes. Machine_Teach gets the hand, next button and
        // message views of that frame.
        if (TeachingModeId!=Machine_Teach_ID.Normal)
        {
            setContentView(R.layout.teachingmode);

            teachingmode_main= (FrameLayout) findViewById(R.id.teachingmode_main);
            teachingmode_include= (LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next= (LinearLayout) findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt= (TextView) findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg= (TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand= (TextView) findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_13_03, teachingmode_include, false));
            machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }
        else {
            // The normal layout also sets the background of the first bottom-menu icon, which the
            // teaching branch leaves unchanged.
            setContentView(R.layout.manage_03_13_03);

            LinearLayout  ty_manage_menu00_img = (LinearLayout) findViewById(R.id.ty_manage_menu00_img);
            ty_manage_menu00_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_34_01));

        }

        // initialization must run before the listeners below are set, because it binds the fields
        // their handlers use and starts the first loads.
        initialization();
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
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

    Machine_Teach machine_teach;

    /**
     * Binds the list, search box, order form, cart bar and follow button, and reads the shop from
     * the intent. For a given CompanyId it starts the follow-state and product requests and wires
     * paging and the unit picker.
     */
    public void initialization()
    {

        // Decides whether getView fetches thumbnails; see PreviewBitmapCode.
        PreviewBitmapCode= FlieSever.SetGetPreviewBitmapInfo(this,2);
        manage_03_13_03_04 = (ListView)findViewById(R.id.manage_03_13_03_04);
        manage_03_13_03_00 = (EditText)findViewById(R.id.manage_03_13_03_00);


        manage_03_13_03_04.setAdapter(mbaseAdapter);

        manage_03_13_03_NewRecord_main = (LinearLayout)findViewById(R.id.manage_03_13_03_NewRecord_main);
        manage_03_13_03_NewRecord_00 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_00);
        manage_03_13_03_NewRecord_01 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_01);
        manage_03_13_03_NewRecord_02 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_02);
        manage_03_13_03_NewRecord_03 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_03);
        //单位切换
        manage_03_13_03_NewRecord_03_change=(LinearLayout)findViewById(R.id.manage_03_13_03_NewRecord_03_change);

        manage_03_13_03_NewRecord_04 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_04);
        manage_03_13_03_NewRecord_05 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_05);

        manage_03_13_03_NewRecord_09 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_09);   //订货数量

        manage_03_13_03_NewRecord_06 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_06);
        manage_03_13_03_NewRecord_07 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_07);
        manage_03_13_03_NewRecord_08 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_08);

        manage_03_13_03_NewRecord_16 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_16);
        manage_03_13_03_NewRecord_17 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_17);

        manage_03_13_03_NewRecord_18 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_18);
        manage_03_13_03_NewRecord_19 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_19);
        manage_03_13_03_NewRecord_20 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_20);
        manage_03_13_03_NewRecord_21 = (TextView)findViewById(R.id.manage_03_13_03_NewRecord_21);

        manage_03_13_03_Cart_Count = (TextView)findViewById(R.id.manage_03_13_03_Cart_Count);
        manage_03_13_03_Cart_Aunt = (TextView)findViewById(R.id.manage_03_13_03_Cart_Aunt);
        manage_03_13_03_CompanyName = (TextView)findViewById(R.id.manage_03_13_03_CompanyName);

        manage_03_13_03_follow= (Button) findViewById(R.id.manage_03_13_03_follow);

        // Shop id and name from the caller; everything in the block below depends on CompanyId
        // being present.
        CompanyId=this.Intent00.getStringExtra("CompanyId");
        CompanyName=this.Intent00.getStringExtra("CompanyName");

        if (CompanyId!=null)
        {
            manage_03_13_03_CompanyName.setText(CompanyName);

            // GetShoplist sets the follow button label, and Get_main_list loads page 0 and then
            // the cart; the two requests run independently of each other.
            GetShoplist();
            Get_main_list();

            // When another module started this screen with a scan result, the result goes into the
            // keyword box. Get_main_list has already built its request by then, so the text only
            // takes effect on the next search.
            if (Intent00.getStringExtra("callmodule")!=null&&!Intent00.getStringExtra("callmodule").equals("null"))
            {

                Bundle extras = getIntent().getExtras();
                if(extras != null)
                {
                    qrcoderesult = extras.getString("result");

                    if (!qrcoderesult.equals("null"))
                    {
                        manage_03_13_03_00.setText(qrcoderesult);
                    }
                }

            }

            manage_03_13_03_04.setOnScrollListener(new AbsListView.OnScrollListener() {
                public void onScrollStateChanged(AbsListView absListView, int i) {

                }

                // Loads the next page when the list is scrolled to its very end, that is, when the
                // last visible row is the last row and its bottom edge meets the list's bottom.
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (firstVisibleItem == 0) {
                        //滚到了顶部
                        View first_view = manage_03_13_03_04.getChildAt(0);
                        if (first_view != null) {
                            first_view.getTop();
                        }
                    }

                    if (firstVisibleItem + visibleItemCount == totalItemCount) {
                        //滚到底部
                        View last_view = manage_03_13_03_04.getChildAt(manage_03_13_03_04.getChildCount() - 1);
                        if (last_view != null && last_view.getBottom() == manage_03_13_03_04.getHeight()) {
                            if (PageNo != -1 && Pageboo == false) {
                                // Asks for a page only when the rows so far fill exactly PageNo
                                // pages. With PageCount 5, page 0 returning 5 rows leaves PageNo
                                // at 1 and 5/5 = 1, so page 1 is requested. Had page 0 returned 3
                                // rows, 3/5 = 0 differs from 1 and no further page is requested.
                                if (mbaseAdapter.getCount() / PageCount == PageNo) {

                                    // Set before the call so that scroll events arriving while the
                                    // request runs are ignored.
                                    Pageboo = true;
                                    Get_main_listPage(PageNo);
                                }
                            }

                        }
                    }
                }
            });


            // Unit picker overlay and its list. Createmodel_01 fills the list, and the close
            // button only hides the overlay.
            manage_03_13_03_UnitInfo=(LinearLayout)findViewById(R.id.manage_03_13_03_UnitInfo);
            manage_03_13_03_UnitInfo_ListView= (LinearLayout) findViewById(R.id.manage_03_13_03_UnitInfo_ListView);

            manage_03_13_03_UnitInfo_Close=(LinearLayout)findViewById(R.id.manage_03_13_03_UnitInfo_Close);
            manage_03_13_03_UnitInfo_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manage_03_13_03_UnitInfo.setVisibility(View.INVISIBLE);
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.manage_03_13_03_chaxun:
                Get_main_list();
                break;
            case R.id.manage_03_13_03_follow:
                // The button label holds the follow state set by GetShoplist, so 已关注 means the
                // shop is followed and a tap unfollows it.
                if (manage_03_13_03_follow.getText().toString().equals("已关注"))
                {
                    DeleteShop();
                }
                else
                {
                    FollowShop();
                }
                break;
            // Clear has no break: it sets the quantity to 0 and falls through to the Modify case,
            // so the cart line is sent with quantity 0.
            case R.id.manage_03_13_03_NewRecord_Clear:
                manage_03_13_03_NewRecord_09.setText("0");
            case R.id.manage_03_13_03_NewRecord_Modify:


                AddCart();
                break;
            case R.id.manage_03_13_03_NewRecord_Cancel:
                // Hides the form without sending; the field text stays until another row's add
                // button overwrites it.
                manage_03_13_03_NewRecord_main.setVisibility(View.INVISIBLE);
                break;
            case R.id.manage_03_13_03_Cart_To15:

                // Opens the cart screen with request code 23. When it returns with the extra
                // Change set to true, onActivityResult reloads the list and the cart.
                Intent Intent01=new Intent(this,managel_03_15_00.class);
                Intent01.putExtra("UserInfo",UserInfo);
                Intent01.putExtra("SystemInfo",SystemInfo);
                Intent01.putExtra("permission",permission);
                this.startActivityForResult(Intent01,23);
                break;
            // Bottom-menu taps go to menu.onClick_toALL with the target tab name and this screen's
            // tab.
            case R.id.ty_manage_menu00:
                menu.onClick_toALL(v,"推荐",thisclass);
                break;
            case R.id.ty_manage_menu02:
                menu.onClick_toALL(v, "概览",thisclass);
                break;
            case R.id.ty_manage_menu03:
                menu.onClick_toALL(v, "管理",thisclass);
                break;
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(v, "我的",thisclass);
                break;
        }
    }
    /**
     * Ends this screen and returns to the one below it.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    /**
     * Starts a fresh search from page 0 with the keyword box text. Location is read first so that
     * each row's distance uses the newest fix; without one, the fixed default coordinates are
     * used.
     */
    private void Get_main_list()
    {
        if (GetLocation()==false)
        {
            NowGPSLatitude=28.285869;
            NowGPSLongitude=117.155503;

        }
        // The list is emptied and redrawn before the request, so old rows are not shown while the
        // answer is pending.
        PageNo=0;
        person00.clear();
        ((BaseAdapter) manage_03_13_03_04.getAdapter()).notifyDataSetChanged();

        Asynhttpclient client=new Asynhttpclient();
        StringBuilder parameters=new StringBuilder();

        parameters.append("DataType=").append("t02_04_05");
        parameters.append("&KeyWord=").append(manage_03_13_03_00.getText().toString());
        parameters.append("&PageNo=").append(0+"");
        parameters.append("&CompanyId=").append(CompanyId);

        client.GetInfo(SystemInfo[0]+"dsms",parameters,new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00 = (String)content;
                // The server answers 无数据 for no rows and 请求失败 for an error; any other string is
                // rows joined by <huanhang> and fields by |.
                if ((str00.equals("无数据")==false&&str00.equals("请求失败")==false)) {

                    String[] str01 = str00.split("<huanhang>");
                    if(str01.length>0) {
                        for (int i0 = 0; i0 < str01.length; i0++) {
                            // The limit -1 keeps trailing empty fields, so a row whose last fields
                            // are empty still has indexes 0 to 28.
                            String[] str02 = str01[i0].split("\\|", -1);

                            // num stays -1 when the distance cannot be worked out or parsed, and
                            // getView then shows 未知.
                            int num=-1;
                            try {
                                // Distance between field 20 and the current position, given as
                                // "longitude,latitude". The value is printed in US format without
                                // grouping and with up to 20 decimals, and the part before the
                                // point is parsed. For example, 1534.78 gives "1534.78", then
                                // "1534", then 1534, so the fraction is dropped without rounding.
                                double dd=  MapDistance.distance(str02[20],NowGPSLongitude+","+NowGPSLatitude);
                                NumberFormat nf = NumberFormat.getInstance(Locale.US);
                                nf.setMaximumFractionDigits(20);
                                nf.setGroupingUsed(false);
                                String num_Info = nf.format(dd);
                                int idx = num_Info.lastIndexOf(".");
                                String num_Info2 = idx < 0 ? num_Info : num_Info.substring(0,idx);
                                num= Integer.valueOf(num_Info2);
                            }
                            catch (Exception e)
                            {

                            }

                            // Field 23 is parsed as a number and later read as getT01020. The cart
                            // count starts as "0" and is filled in by the cart methods; the last
                            // argument is the distance from above.
                            Machine_03_13 person=new Machine_03_13(
                                    str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7],str02[8]
                                    ,str02[9],str02[10],str02[11],str02[12],str02[13],str02[14],str02[15],str02[16],str02[17]
                                    ,str02[18],str02[19],str02[20],str02[21],str02[22],Double.parseDouble(str02[23]),str02[24],
                                     str02[25], str02[26],str02[27],str02[28],"0",num);
                            person00.add(person);

                        }
                        // PageNo becomes 1 after the first page; the bottom-scroll check compares
                        // against it.
                        PageNo++;
                        // Sorted by Machine_03_13's own ordering.
                        Collections.sort(person00);
                        // The cart is loaded only now because its quantities are matched against
                        // the rows just added.
                        GetCartlist();
                    }
                }
                else {menu.MessageTxt("无记录","提示信息");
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
     * Builds the horizontal unit tags of a list row from the comma-split unit entries. It uses at
     * most the first 4 entries, and only those with exactly four _ parts. Each tag shows the first
     * part cut to 5 characters plus "...", so "箱装大包装盒_12_30_28" shows "箱装大包装...".
     */
    public   LinearLayout Createmodel_00(String[] model)
    {
        LinearLayout manage_03_13_03_mode_03 =new LinearLayout(this);
        LinearLayout.LayoutParams modeparams= new LinearLayout.LayoutParams(0,0);
        modeparams.width=LinearLayout.LayoutParams.MATCH_PARENT;
        modeparams.height=LinearLayout.LayoutParams.MATCH_PARENT;
        manage_03_13_03_mode_03.setOrientation(LinearLayout.HORIZONTAL);


        int Count00=model.length;
        if (Count00>4){Count00=4;}
        for (int i1 = 0; i1 < Count00; i1++) {
            String[] array02_00 = model[i1].split("\\_");

            if(array02_00.length==4)
            {
                //单位名称
                TextView ly01_00_00 = new TextView(this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0,0);
                params01_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_00_00.rightMargin=10;


                // Names of 5 characters or fewer are shown whole.
                if (array02_00[0].length()>5){array02_00[0]=array02_00[0].substring(0,5)+"...";}

                ly01_00_00.setText(array02_00[0]);
                ly01_00_00.setTextColor(Color.rgb(66,162,186));
                ly01_00_00.setBackgroundColor(Color.rgb(234,247,253));
                ly01_00_00.setTextSize(12);
                ly01_00_00.setLayoutParams(params01_00_00);
                manage_03_13_03_mode_03.addView(ly01_00_00);
            }
        }

        return  manage_03_13_03_mode_03;

    }

    /**
     * Builds the unit picker: a top divider, then for each entry with exactly four _ parts a row
     * with the unit name and "￥part2/part1", followed by a divider. For "箱_12_30_28" the row reads
     * 箱 and ￥30/12. Entries with another number of parts are skipped.
     */
    public   LinearLayout Createmodel_01(String[] model)
    {
        LinearLayout manage_03_13_03_mode_03 =new LinearLayout(this);
        LinearLayout.LayoutParams modeparams= new LinearLayout.LayoutParams(0,0);
        modeparams.width=LinearLayout.LayoutParams.MATCH_PARENT;
        modeparams.height=LinearLayout.LayoutParams.MATCH_PARENT;
        manage_03_13_03_mode_03.setOrientation(LinearLayout.VERTICAL);
        manage_03_13_03_mode_03.setLayoutParams(modeparams);



        TextView Linetop = new TextView(this);
        LinearLayout.LayoutParams LinetopParams = new LinearLayout.LayoutParams(0, 0);
        LinetopParams.height = FlieSever.dip2px(this,1);
        LinetopParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        Linetop.setBackgroundColor(Color.rgb(200,200,200));
        Linetop.setLayoutParams(LinetopParams);
        manage_03_13_03_mode_03.addView(Linetop);


        for (int i1 = 0; i1 < model.length; i1++) {
            String[] array02_00 = model[i1].split("\\_");

            if(array02_00.length==4)
            {
                //单位
                LinearLayout manage_03_13_03_mode_main =new LinearLayout(this);
                LinearLayout.LayoutParams modeparams_main= new LinearLayout.LayoutParams(0,0);
                modeparams_main.width=LinearLayout.LayoutParams.MATCH_PARENT;
                modeparams_main.height=FlieSever.dip2px(this,25);
                modeparams_main.bottomMargin=10;
                modeparams_main.topMargin=10;
                manage_03_13_03_mode_main.setGravity(Gravity.CENTER_VERTICAL);
                manage_03_13_03_mode_main.setOrientation(LinearLayout.HORIZONTAL);
                manage_03_13_03_mode_main.setLayoutParams(modeparams_main);

                TextView ly01_00_00 = new TextView(this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0,0);
                params01_00_00.height=LinearLayout.LayoutParams.MATCH_PARENT;
                params01_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_00_00.rightMargin=20;
                ly01_00_00.setGravity(Gravity.CENTER_VERTICAL);
                ly01_00_00.setText(array02_00[0]);
                ly01_00_00.setTextColor(Color.rgb(66,162,186));
                ly01_00_00.setBackgroundColor(Color.rgb(234,247,253));
                ly01_00_00.setTextSize(12);
                ly01_00_00.setLayoutParams(params01_00_00);
                manage_03_13_03_mode_main.addView(ly01_00_00);


                TextView ly01_00_01 = new TextView(this);
                LinearLayout.LayoutParams params01_00_01 = new LinearLayout.LayoutParams(0,0);
                params01_00_01.height=LinearLayout.LayoutParams.MATCH_PARENT;
                params01_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
                params01_00_01.rightMargin=20;
                ly01_00_01.setText("￥"+array02_00[2]+"/"+array02_00[1]);
                ly01_00_01.setTextColor(Color.rgb(66,162,186));
                ly01_00_01.setBackgroundColor(Color.rgb(234,247,253));
                ly01_00_01.setTextSize(12);
                ly01_00_01.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
                ly01_00_01.setLayoutParams(params01_00_01);
                ly01_00_01.setGravity(Gravity.CENTER_VERTICAL);
                manage_03_13_03_mode_main.addView(ly01_00_01);

                manage_03_13_03_mode_03.addView(manage_03_13_03_mode_main);

                //分割线
                TextView Linebottom = new TextView(this);
                LinearLayout.LayoutParams LinebottomParams = new LinearLayout.LayoutParams(0, 0);
                LinebottomParams.height = FlieSever.dip2px(this,1);
                LinebottomParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                Linebottom.setBackgroundColor(Color.rgb(200,200,200));
                Linebottom.setLayoutParams(LinebottomParams);
                manage_03_13_03_mode_03.addView(Linebottom);


                // Choosing a unit hides the picker and copies its four parts into the form's unit,
                // packing quantity, bulk price and minimum price fields, which AddCart then sends.
                manage_03_13_03_mode_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        manage_03_13_03_UnitInfo.setVisibility(View.INVISIBLE);
                        manage_03_13_03_NewRecord_03.setText(array02_00[0]);

                        manage_03_13_03_NewRecord_04.setText(array02_00[1]);
                        manage_03_13_03_NewRecord_05.setText(array02_00[2]);
                        manage_03_13_03_NewRecord_06.setText(array02_00[3]);
                    }
                });

            }
        }

        return  manage_03_13_03_mode_03;




    }

    /**
     * Starts the scanner only when PermissionList reports camera permission. Request code 0 makes
     * onActivityResult put the scanned text into the keyword box.
     */
    public void qrcode_saoyisao(View view)
    {
        if (permissionList.GET_CALL_CAMERA()==true) {
            Intent Intent00 = new Intent(this, CaptureActivity.class);
            Intent00.putExtra("Getcode", 0);
            startActivityForResult(Intent00, 0);
        }
    }

    /**
     * Any returning screen that sets Change to true triggers a full reload. Request code 0 is the
     * scanner's answer, whose result fills the keyword box without starting a search.
     */
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);

        // A screen closed without result data is ignored.
        if (data!=null) {


            if (data.getBooleanExtra("Change",false)==true)
            {
                Get_main_list();
            }


            if (RequestCode == 0) {
                manage_03_13_03_00.setText(data.getStringExtra("result"));
            }
        }
    }

    /**
     * Sends the order form as a new cart line. Form fields go out as t04000 to t04009 and t04016
     * to t04021, the user id from UserInfo[0] goes as t04017, and the subtotal fields t04010 to
     * t04015 are sent empty. Only a reply of 成功 closes the form and reloads the cart; other
     * replies leave the form open with no message.
     */
    private void AddCart()
    {
        Asynhttpclient client=new Asynhttpclient();
        StringBuilder parameters=new StringBuilder();

        parameters.append("DataType=").append("t04_01_00");                                         //命令
        parameters.append("&t04000=").append(manage_03_13_03_NewRecord_00.getText().toString());   //编号
        parameters.append("&t04001=").append(manage_03_13_03_NewRecord_01.getText().toString());   //条码
        parameters.append("&t04002=").append(manage_03_13_03_NewRecord_02.getText().toString());   //名称

        parameters.append("&t04003=").append(manage_03_13_03_NewRecord_03.getText().toString());   //计量单位
        parameters.append("&t04004=").append(manage_03_13_03_NewRecord_04.getText().toString());   //最小包装数量
        parameters.append("&t04005=").append(manage_03_13_03_NewRecord_05.getText().toString());   //大宗价
        parameters.append("&t04006=").append(manage_03_13_03_NewRecord_06.getText().toString());   //最低售价

        parameters.append("&t04007=").append(manage_03_13_03_NewRecord_07.getText().toString());   //最低售价
        parameters.append("&t04008=").append(manage_03_13_03_NewRecord_08.getText().toString());   //会员价
        parameters.append("&t04009=").append(manage_03_13_03_NewRecord_09.getText().toString());   //订单数量
        parameters.append("&t04010=").append("");   //订货（小计）
        parameters.append("&t04011=").append("");   //拒收（小计）

        parameters.append("&t04012=").append("");   //订货（大计）
        parameters.append("&t04013=").append("");   //拒收（大计）
        parameters.append("&t04014=").append("");   //小计
        parameters.append("&t04015=").append("");   //大计
        parameters.append("&t04016=").append(manage_03_13_03_NewRecord_16.getText().toString());
        parameters.append("&t04017=").append(UserInfo[0]);
        parameters.append("&t04018=").append(manage_03_13_03_NewRecord_18.getText().toString());
        parameters.append("&t04019=").append(manage_03_13_03_NewRecord_19.getText().toString());
        parameters.append("&t04020=").append(manage_03_13_03_NewRecord_20.getText().toString());
        parameters.append("&t04021=").append(manage_03_13_03_NewRecord_21.getText().toString());
        client.GetInfo(SystemInfo[0]+"dsms",parameters,new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00 = (String)content;
                if (str00.equals("成功")) {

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
     * Loads the user's cart and projects it onto the product rows. Every badge is first reset to
     * "0" and the cart bar collapsed; then each cart line adds its quantity to the matching row
     * and to the totals.
     */
    private void GetCartlist()
    {
        CartPerson.clear();
        for(int i1=0;i1<person00.size();i1++) {person00.get(i1).setCartCount("0");}
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
        params00.height = 0;
        params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Height 0 hides the cart bar until the reply shows a nonzero total.
        findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);

        // A fresh adapter redraws the rows at once with the reset badges, before the reply
        // arrives.
        manage_03_13_03_04.setAdapter(new managel_03_13_03.Myadapter_mainlist());

        Asynhttpclient client=new Asynhttpclient();
        StringBuilder parameters=new StringBuilder();

        parameters.append("DataType=").append("t04_04_01");                                         //命令
        parameters.append("&t04017=").append(UserInfo[0]);
        client.GetInfo(SystemInfo[0]+"dsms",parameters,new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00 = (String) content;
                if ((str00.equals("无数据") == false && str00.equals("请求失败") == false)) {
                    String[] str01 = str00.split("<huanhang>");
                     if(str01.length<=0) {
                         mbaseAdapter.notifyDataSetChanged();
                     }
                    else {

                        // count00 sums the quantities in field 9, and count01 sums price field 5
                        // times the quantity. Lines with quantity 2 at 3.5 and quantity 1 at 10
                        // give count00 = 3 and count01 = 17.
                        double count00 = 0;
                        double count01 = 0;

                         // Any failure while reading a line jumps to the catch below, which only
                         // redraws the list. Lines read before it stay in CartPerson and on the
                         // badges, but the totals bar stays collapsed.
                         try{
                             for (int i0 = 0; i0 < str01.length; i0++) {
                                 String[] str02 = str01[i0].split("\\|");
                                 Machine_03_15_detail personb =new Machine_03_15_detail(
                                         str02[0], str02[1], str02[2], str02[3],str02[4], str02[5],
                                         str02[6], str02[7], str02[8],  str02[9],  str02[10], str02[11],
                                         str02[12],str02[13],str02[14], str02[15], str02[16], str02[17],
                                         str02[18],str02[19],str02[20], str02[21], str02[22], str02[23], str02[24]);
                                 CartPerson.add(personb);

                                 count00+=Double.parseDouble(str02[9]);
                                 count01+=Double.parseDouble(str02[5])*Double.parseDouble(str02[9]);

                                 for (int i1 = 0; i1 < person00.size(); i1++) {

                                     // Matches the cart line's product id in field 0 with the
                                     // row's getT02000. A row showing "2" and a line with quantity
                                     // 3 end with 5, formatted by FlieSever.GetSplitDouble.
                                     if (person00.get(i1).getT02000().equals(str02[0].toString()))
                                     {
                                         person00.get(i1).setCartCount(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(str02[9]).doubleValue() + (Double.valueOf(person00.get(i1).getCartCount()).doubleValue()))));
                                     }
                                 }
                             }

                             // The bar is shown only when the summed quantity is positive.
                             if (count00>0)
                             {
                                 LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
                                 params00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                 params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                                 findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);
                                 manage_03_13_03_Cart_Count.setText("共 "+FlieSever.GetSplitDouble(Double.valueOf(count00))+"件");
                                 manage_03_13_03_Cart_Aunt.setText("￥ "+FlieSever.GetSplitDouble(Double.valueOf(count01))+"元");
                             }
                             else
                             {
                                 LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
                                 params00.height = 0;
                                 params00.width =LinearLayout.LayoutParams.MATCH_PARENT;
                                 findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);
                             }

                             // A new adapter is set so every row is rebuilt with the new counts.
                             manage_03_13_03_04.setAdapter(new managel_03_13_03.Myadapter_mainlist());
                             mbaseAdapter.notifyDataSetChanged();
                        }
                         catch (Exception e)
                         {
                             mbaseAdapter.notifyDataSetChanged();
                         }

                    }
                } else {
                    mbaseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                mbaseAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Adapter over person00. getView inflates a new row every time and does not reuse convertView,
     * so per-row listeners and the image handler are bound fresh to that row's product.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {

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
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final Machine_03_13 person02=person00.get(position);
            View  View00 =View.inflate(managel_03_13_03.this, R.layout.manage_03_13_03_mode,null);
            TextView manage_03_13_03_mode_00=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_00);
            TextView manage_03_13_03_mode_01=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_01);
            TextView manage_03_13_03_mode_02=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_02);

            LinearLayout manage_03_13_03_mode_03 =(LinearLayout)View00.findViewById(R.id.manage_03_13_03_mode_03);

            TextView manage_03_13_03_mode_03_all=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_03_all);
            TextView manage_03_13_03_mode_04_00=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_04_00);
            TextView manage_03_13_03_mode_05=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_05);

            TextView manage_03_13_03_mode_06=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_06);
            TextView manage_03_13_03_mode_09=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_09);
            TextView manage_03_13_03_mode_22=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_22);

            TextView manage_03_13_03_mode_23=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_23);
            TextView manage_03_13_03_mode_27=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_27);

            TextView manage_03_13_03_mode_04_01=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_04_01);
            TextView manage_03_13_03_mode_gap=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_gap);
            final ImageView manage_03_13_03_mode_img=(ImageView)View00.findViewById(R.id.manage_03_13_03_mode_img);
            // Opens ShowImg for the product when its name field is not empty, passing the service
            // web base (getT01021), the company and the product's getT02001.
            manage_03_13_03_mode_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (person02.getT02002().toString().equals("")==false){
                        Intent Intent00 =new Intent(managel_03_13_03.this,ShowImg.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("permission",permission);

                        Intent00.putExtra("ServiceWeb",person02.getT01021());
                        Intent00.putExtra("CompanyId",person02.getT02018());
                        Intent00.putExtra("ProductId",person02.getT02001().toString());
                        startActivity(Intent00);
                    }
                }
            });


            final LinearLayout manage_03_13_03_mode_add =(LinearLayout)View00.findViewById(R.id.manage_03_13_03_mode_add);
            final TextView manage_03_13_03_mode_add_txt=(TextView)View00.findViewById(R.id.manage_03_13_03_mode_add_txt);


            manage_03_13_03_mode_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Products of the user's own company, UserInfo[4], cannot be ordered.
                    if (person02.getT02018().toString().equals(UserInfo[4]))
                    {
                        menu.MessageTxt("不能添加本店产品","提示");

                    }
                    else
                    {
                        manage_03_13_03_NewRecord_main.setVisibility(View.VISIBLE);

                        manage_03_13_03_NewRecord_00.setText(person02.getT02000().toString());
                        manage_03_13_03_NewRecord_01.setText(person02.getT02001().toString());
                        manage_03_13_03_NewRecord_02.setText(person02.getT02002().toString());

                        // Both branches leave the quantity empty, so the user always types the
                        // amount.
                        if (Double.parseDouble(person02.getCartCount())>0)
                        {
                            manage_03_13_03_NewRecord_09.setText("");
                        }
                        else
                        {
                            manage_03_13_03_NewRecord_09.setText("");
                        }

                        manage_03_13_03_NewRecord_07.setText(person02.getT02007().toString());
                        manage_03_13_03_NewRecord_08.setText(person02.getT02008().toString());


                        manage_03_13_03_NewRecord_16.setText(person02.getT02018().toString());
                        manage_03_13_03_NewRecord_18.setText(person02.getT01022().toString());
                        manage_03_13_03_NewRecord_19.setText(person02.getT01021().toString());
                        manage_03_13_03_NewRecord_20.setText(person02.getT01023().toString());
                        manage_03_13_03_NewRecord_21.setText((person02.getT01020())+"");

                        // getT02003 holds the unit entries separated by commas, each as
                        // unit_packing quantity_bulk price_minimum price. The picker is rebuilt
                        // for this product, and the first entry fills the form as the default
                        // unit.
                        String[] array02=person02.getT02003().split("\\,");
                        manage_03_13_03_UnitInfo_ListView.removeAllViews();
                        manage_03_13_03_UnitInfo_ListView.addView(Createmodel_01(array02));

                        final String[] array02_01 = array02[0].split("\\_");
                        if (array02_01.length==4)
                        {
                            manage_03_13_03_NewRecord_03.setText(array02_01[0]);//单位
                            manage_03_13_03_NewRecord_04.setText(array02_01[1]);
                            manage_03_13_03_NewRecord_05.setText(array02_01[2]);
                            manage_03_13_03_NewRecord_06.setText(array02_01[3]);

                        }

                        // With more than one unit, tapping the unit, the change area or the
                        // packing quantity opens the picker.
                        if (array02.length>1)
                        {
                            manage_03_13_03_NewRecord_03_change.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    manage_03_13_03_UnitInfo.setVisibility(View.VISIBLE);
                                }
                            });

                            manage_03_13_03_NewRecord_03.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    manage_03_13_03_UnitInfo.setVisibility(View.VISIBLE);
                                }
                            });

                            manage_03_13_03_NewRecord_04.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    manage_03_13_03_UnitInfo.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        else
                        {
                            // With a single unit, the fields are made non-clickable and the picker
                            // listener of an earlier product is removed.
                            manage_03_13_03_NewRecord_03_change.setOnClickListener(null);
                            manage_03_13_03_NewRecord_03.setClickable(false);
                            manage_03_13_03_NewRecord_04.setClickable(false);
                        }
                    }

                }
            });

            // The badge shows the quantity already in the cart and is hidden when it is 0.
            if (Double.parseDouble(person02.getCartCount())>0)
            {
                manage_03_13_03_mode_add_txt.setVisibility(View.VISIBLE);
                manage_03_13_03_mode_add_txt.setText(person02.getCartCount()+"");
            }
            else
            {
                manage_03_13_03_mode_add_txt.setText("");
                manage_03_13_03_mode_add_txt.setVisibility(View.INVISIBLE);
            }

            manage_03_13_03_mode_00.setText(person02.getT02000());
            manage_03_13_03_mode_01.setText(person02.getT02001());

            // Names longer than 13 characters are cut to 13 plus "...".
            String str02=person02.getT02002();
            if (str02.length()>13)
            {
                str02=str02.substring(0,13)+"...";
            }

            manage_03_13_03_mode_02.setText(str02);

            manage_03_13_03_mode_03_all.setText(person02.getT02003());
            manage_03_13_03_mode_04_00.setText("/"+person02.getT02004());

            // Field 9 is shown as a whole number by DecimalFormat "0", which rounds half-even, so
            // 12.5 becomes 12.
            manage_03_13_03_mode_09.setText(new DecimalFormat("0").format(Double.parseDouble(person02.getT02009())));

            String[] array02=person02.getT02003().split("\\,");
            manage_03_13_03_mode_03.addView(Createmodel_00(array02));

            String SalesPrice="0";
            double min=99999999;
            String unit="";


            // Picks the entry with the lowest minimum price (part 3) and shows its part 1 after
            // the slash, its part 2 as the sales price, and the minimum itself. For
            // "箱_12_30_28,瓶_1_3_2.5" the second entry wins: unit "1", price "3", minimum 2.5. With
            // no valid entry the defaults stay: unit empty, price "0", and the 99999999 start
            // value is shown.
            for(int i0=0;i0<array02.length;i0++)
            {
                String[] array02_00 =array02[i0].split("\\_");
                if(array02_00.length==4)//计量单位，最小包装数量，大宗价/元，最低售价/元
                {
                    if (min >Double.valueOf(array02_00[3]))
                    {
                        min=Double.valueOf(array02_00[3]);
                        unit=array02_00[1];
                        SalesPrice=array02_00[2];

                    }

                }
            }


            manage_03_13_03_mode_04_00.setText("/"+unit);
            manage_03_13_03_mode_04_01.setText("/"+unit);
            manage_03_13_03_mode_05.setText(SalesPrice);
            manage_03_13_03_mode_06.setText(min+"");


            // A positive getT01020 marks a shop with the guarantee label. getT01023 then chooses
            // the delivery promise: codes 1 to 4 give 2, 6, 12 and 24 hours, and 0 or any other
            // code hides it. Shops without the guarantee get the cash-on-delivery label instead.
            if (person02.getT01020()>0)
            {
                manage_03_13_03_mode_23.setText("交易保障");
                // INVISIBLE alone keeps the view's space; zero width and height also take it out
                // of the row's layout.
                manage_03_13_03_mode_27.setVisibility(View.INVISIBLE);
                manage_03_13_03_mode_27.setWidth(0);
                manage_03_13_03_mode_27.setHeight(0);

                if (person02.getT01023().equals("0"))
                {
                    manage_03_13_03_mode_22.setVisibility(View.INVISIBLE);
                    manage_03_13_03_mode_22.setWidth(0);
                    manage_03_13_03_mode_22.setHeight(0);
                }
                else if (person02.getT01023().equals("1"))
                {
                    manage_03_13_03_mode_22.setText("2小时内到货");

                }
                else if (person02.getT01023().equals("2"))
                {
                    manage_03_13_03_mode_22.setText("6小时内到货");

                }
                else if (person02.getT01023().equals("3"))
                {
                    manage_03_13_03_mode_22.setText("12小时内到货");

                }
                else if (person02.getT01023().equals("4"))
                {
                    manage_03_13_03_mode_22.setText("24小时内到货");

                }
                else
                {
                    manage_03_13_03_mode_22.setVisibility(View.INVISIBLE);
                    manage_03_13_03_mode_22.setWidth(0);
                    manage_03_13_03_mode_22.setHeight(0);
                }


            }
            else
            {

                manage_03_13_03_mode_27.setText("货到付款");
                manage_03_13_03_mode_23.setVisibility(View.INVISIBLE);
                manage_03_13_03_mode_23.setWidth(0);
                manage_03_13_03_mode_23.setHeight(0);
                manage_03_13_03_mode_22.setVisibility(View.INVISIBLE);
                manage_03_13_03_mode_22.setWidth(0);
                manage_03_13_03_mode_22.setHeight(0);

            }

            // gap holds the distance worked out when the row was parsed, or -1. It is divided by
            // 1000 and labelled km, so 1534 shows as 1.534km.
            if (person02.getGap()>-1)
            {
                manage_03_13_03_mode_gap.setText((person02.getGap()/1000.0)+"km");
            }
            else
            {
                manage_03_13_03_mode_gap.setText("未知");
            }


            // Tapping the distance asks for confirmation, then hands getT01022 and getT01003 to
            // CallNavigation.
            manage_03_13_03_mode_gap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(managel_03_13_03.this);
                    builder.setTitle("提示信息" ).setMessage("确定导航到这里吗？");
                    builder.setNegativeButton("取消",null);

                    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {

                            CallNavigation00.CallNavigationStrart(person02.getT01022(),person02.getT01003());

                        } } );
                    builder.create().show();
                }
            });




            // Created in getView, which runs on the main thread, so the handler receives the
            // downloaded bitmap there. It shows the bitmap, drops the placeholder background and
            // caches it on the product, so later redraws skip the download.
            Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        manage_03_13_03_mode_img.setImageBitmap((Bitmap) msg.obj);
                        person02.setImg((Bitmap) msg.obj);

                        manage_03_13_03_mode_img.setBackground(null);
                    }
                }
            };

            // Thumbnails load only when previews are on and the product has a name. A cached
            // bitmap is reused; otherwise a background thread fetches it.
            if (PreviewBitmapCode==1&&person02.getT02002().toString().equals("")==false)
            {
                if(person02.getImg()==null) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // The thumbnail path is the service web base, then
                                // filedsm/thumbnail/, then the product's getT02001 with _0.jpg.
                                String path = person02.getT01021() + "filedsm/thumbnail/" + (person02.getT02001().toString() + "_0.jpg").trim();
                                URL url = new URL(path);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                // Connecting and reading each time out after 5 seconds.
                                conn.setConnectTimeout(5 * 1000);
                                conn.setReadTimeout(5 * 1000);
                                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

                                // Only a 200 reply is decoded. Other codes, and any exception
                                // caught below, leave the placeholder in place.
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    InputStream is = conn.getInputStream();
                                    Bitmap bitmap00 = BitmapFactory.decodeStream(is);
                                    is.close();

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
                }
                else {
                    manage_03_13_03_mode_img.setImageBitmap(person02.getImg());
                    manage_03_13_03_mode_img.setBackground(null);
                }
            }

            return View00;
        }
    }

    /**
     * Returns true only when permission is granted, a GPS or network provider is enabled (GPS
     * first) and that provider has a last known fix. In that case the fix is copied into
     * NowGPSLatitude and NowGPSLongitude and a place-name lookup starts. With no fix it registers
     * locationListener for updates every 3000 ms or 1 m and returns false, so callers use the
     * default coordinates for that load.
     */
    public boolean GetLocation()
    {
        boolean locationbol=false;
        if (permissionList.GET_LOCATION() == true) {
            //定位设置
            locationManager = (android.location.LocationManager) getSystemService(Context.LOCATION_SERVICE);
            //比如GPS或是网络定位
            List<String> locationProviders = locationManager.getProviders(true);
            boolean locationbol_Gps = locationProviders.contains(android.location.LocationManager.GPS_PROVIDER);
            boolean locationbol_Network = locationProviders.contains(android.location.LocationManager.NETWORK_PROVIDER);
            if (locationbol_Gps) {
                locationProvider = android.location.LocationManager.GPS_PROVIDER;
            } else if (locationbol_Network) {
                locationProvider = android.location.LocationManager.NETWORK_PROVIDER;
            } else {
                // With no enabled provider, it shows a toast and returns false without registering
                // for updates.
                Toast.makeText(this, "没有可用的位置", Toast.LENGTH_SHORT).show();
                return false;
            }


            Nowlocation = locationManager.getLastKnownLocation(locationProvider);
            if (Nowlocation != null) {

                NowGPSLatitude = Nowlocation.getLatitude();
                NowGPSLongitude = Nowlocation.getLongitude();

                GetLocationName();
                locationbol=true;
            } else {
                //监视地理位置变化，第二个和第三个参数分别为更新的最短时间minTime和最短距离minDitance
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            }
        }
        return locationbol;
    }

    /**
     * Stops any location updates that GetLocation left registered when the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (locationManager != null) {
            //移除监听器
            locationManager.removeUpdates(locationListener);
        }
    }

    LocationManager locationManager;
    String locationProvider;
    Location Nowlocation = null;
    String NowlocationName = null;

    String PathUrlAQQ = "https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";
    String PathUrlABAIDU="http://api.map.baidu.com/geocoder/v2/?output=json&pois=0";

    boolean Setlocation = false;

    /**
     * Registered by GetLocation when no fix exists. On the first update it stores the newest last
     * known location and unregisters, without changing NowGPSLatitude or NowGPSLongitude.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        public void onStatusChanged(String provider, int status, Bundle arg2) {
        }
        @Override
        // Provider被enable时触发此函数，比如GPS被打开
        public void onProviderEnabled(String provider) {
        }
        @Override
        // Provider被disable时触发此函数，比如GPS被关闭
        public void onProviderDisabled(String provider) {
        }
        @Override
        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        public void onLocationChanged(Location location) {

            Nowlocation = locationManager.getLastKnownLocation(locationProvider);
            if (Nowlocation != null) {
                //移除监听器
                locationManager.removeUpdates(locationListener);
            }
        }
    };

    /**
     * Converts the last known WGS-84 fix to Baidu coordinates with GpsGoBDQQ and asks the Baidu
     * reverse geocoder for a place name. The reply is flattened by deleting quotes, brackets,
     * colons and known key names, then split on commas. The success callback also copies the fix
     * into NowGPSLatitude and NowGPSLongitude.
     */
    public void GetLocationName()
    {

        Nowlocation = locationManager.getLastKnownLocation(locationProvider);
        if (Nowlocation != null)
        {
            double[] getBAIDU=GpsGoBDQQ.gps84_To_baidu(Nowlocation.getLatitude(),Nowlocation.getLongitude());
            GpsGoBDQQ.gps84_To_tencent(Nowlocation.getLatitude(),Nowlocation.getLongitude());

            // A fix is in hand, so pending updates are no longer needed.
            locationManager.removeUpdates(locationListener);//移除监听器


            Asynhttpclient client=new Asynhttpclient();
            StringBuilder parameters=new StringBuilder();

            parameters.append("&ak=").append("YOUR_BAIDU_AK");
            parameters.append("&location=").append((getBAIDU[0])+","+(getBAIDU[1]));

            client.GetInfo(PathUrlABAIDU,parameters,new MyHandler(){

                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                     String [] array=((String) content).replace("\"","").replace("formatted_address:","").replace("addressComponent:{country:","").replace("sematic_description:","").replace(":","").replace("{","").replace("}","").replace("[","").replace("]","").replace("状态","").replace("结果","").replace("lat","").replace("formatted_address","").replace("business","").replace("addressComponent","").replace("country_code","").replace("country_code_iso","").replace("country_code_iso2","").replace("省","").replace("city","").replace("city_level","").replace("区域","").replace("town","").replace("town_code","").replace("adcode","").replace("street","").replace("street_number","").replace("direction","").replace("distance","").replace("pois","").replace("roads","").replace("poiRegions","").replace("sematic_description","").replace("cityCode","").replace("city","").replace("_","").replace("desc","").split(",");

                    // A flattened reply of fewer than 24 parts (an error reply) leaves the name.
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
     * Current position used for row distances. It starts at the same fixed default that
     * Get_main_list and Get_main_listPage restore when no fix is available.
     */
    double NowGPSLatitude = 28.285869;
    double NowGPSLongitude = 117.155503;

    /**
     * Adds this shop to the user's followed shops with the source 自主. On 成功, GetShoplist re-reads
     * the state, which updates the button label.
     */
    private void FollowShop()
    {
        Asynhttpclient client=new Asynhttpclient();
        StringBuilder parameters=new StringBuilder();

        parameters.append("DataType=").append("t09_01_00");                   //命令
        parameters.append("&t09001=").append(CompanyId);
        parameters.append("&t09002=").append(UserInfo[0]);
        parameters.append("&t09003=").append("自主");

        client.GetInfo(SystemInfo[0]+"dsms",parameters,new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                if (((String)content).equals("成功"))
                {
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
     * Removes this user's follow of this shop. On 成功, the label is refreshed through GetShoplist.
     */
    private void DeleteShop()
    {
        Asynhttpclient client=new Asynhttpclient();
        StringBuilder parameters=new StringBuilder();

        parameters.append("DataType=").append("t09_02_00");                   //命令
        parameters.append("&t09001=").append(CompanyId);
        parameters.append("&t09002=").append(UserInfo[0]);

        client.GetInfo(SystemInfo[0]+"dsms",parameters,new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                if (((String)content).equals("成功"))
                {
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
     * Asks whether the user follows this shop: 成功 sets the label 已关注, and any other reply sets
     * +关注. onClick reads that label to choose between DeleteShop and FollowShop.
     */
    private void GetShoplist()
    {
        Asynhttpclient client=new Asynhttpclient();
        StringBuilder parameters=new StringBuilder();

        parameters.append("DataType=").append("t09_04_00");                   //命令
        parameters.append("&t09001=").append(CompanyId);
        parameters.append("&t09002=").append(UserInfo[0]);

        client.GetInfo(SystemInfo[0]+"dsms",parameters,new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                if (((String)content).equals("成功"))
                {
                    manage_03_13_03_follow.setText("已关注");
                }
                else
                {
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

    /**
     * Appends page PageNo0 of the same keyword search to person00. Unlike Get_main_list, it keeps
     * the existing rows and does not raise PageNo itself; GetCartlistPage does that after marking
     * cart counts.
     */
    private void Get_main_listPage(final int PageNo0)
    {


        if (GetLocation()==false)
        {
            NowGPSLatitude=28.285869;
            NowGPSLongitude=117.155503;
        }

        Asynhttpclient client=new Asynhttpclient();
        StringBuilder parameters=new StringBuilder();

        parameters.append("DataType=").append("t02_04_05");
        parameters.append("&KeyWord=").append(manage_03_13_03_00.getText().toString());
        parameters.append("&PageNo=").append(PageNo0+"");
        parameters.append("&CompanyId=").append(CompanyId);

        client.GetInfo(SystemInfo[0]+"dsms",parameters,new MyHandler(){
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);

                String str00 = (String)content;
                // Cleared on every reply, so the next bottom scroll may load again.
                Pageboo=false;
                if ((str00.equals("无数据")==false&&str00.equals("请求失败")==false)) {

                    String[] str01 = str00.split("<huanhang>");
                    if(str01.length>0) {
                        for (int i0 = 0; i0 < str01.length; i0++) {
                            // As in Get_main_list, -1 keeps trailing empty fields so indexes up to
                            // 28 exist.
                            String[] str02 = str01[i0].split("\\|", -1);
                            int num=-1;
                            try {
                                double dd=  MapDistance.distance(str02[20],NowGPSLongitude+","+NowGPSLatitude);
                                NumberFormat nf = NumberFormat.getInstance(Locale.US);
                                nf.setMaximumFractionDigits(20);
                                nf.setGroupingUsed(false);
                                String num_Info = nf.format(dd);
                                int idx = num_Info.lastIndexOf(".");
                                String num_Info2 = idx < 0 ? num_Info : num_Info.substring(0,idx);
                                num= Integer.valueOf(num_Info2);
                            }
                            catch (Exception e)
                            {

                            }
                            Machine_03_13 person=new Machine_03_13(
                                    str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7],str02[8]
                                    ,str02[9],str02[10],str02[11],str02[12],str02[13],str02[14],str02[15],str02[16],str02[17]
                                    ,str02[18],str02[19],str02[20],str02[21],str02[22],Double.parseDouble(str02[23]),str02[24],
                                    str02[25], str02[26],str02[27],str02[28],"0",num);
                            person00.add(person);

                        }
                        // The whole list is re-sorted, so new rows may move among earlier ones.
                        Collections.sort(person00);
                        GetCartlistPage(PageNo0);
                    }
                }
                else {
                    // No more data: -1 turns the scroll loader off until Get_main_list resets
                    // PageNo to 0.
                    PageNo=-1;
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                Pageboo=false;
                menu.MessageTxt("请求失败","系统提示");

            }
        });


    }

    /**
     * Recomputes badges and cart totals from CartPerson, the lines of the last GetCartlist,
     * without a server request, then raises PageNo and redraws. It relies on GetCartlist having
     * filled CartPerson.
     */
    private void GetCartlistPage(final int PageNo0)
    {
        // Badges restart from "0" so the cart lines are not added a second time on top of the last
        // pass.
        for(int i1=0;i1<person00.size();i1++) {person00.get(i1).setCartCount("0");}
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
        params00.height = 0;
        params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
        findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);

            double count00 = 0;
            double count01 = 0;

            // Same totals as GetCartlist: count00 sums the quantities (getT04009), and count01
            // sums getT04005 times the quantity.
            for (int i0 = 0; i0 < CartPerson.size(); i0++) {

                count00+=Double.parseDouble(CartPerson.get(i0).getT04009());
                count01+=Double.parseDouble(CartPerson.get(i0).getT04005())*Double.parseDouble(CartPerson.get(i0).getT04009());

                for (int i1 = 0; i1 < person00.size(); i1++) {

                    if (person00.get(i1).getT02000().equals(CartPerson.get(i0).getT04000()))
                    {
                        // As in GetCartlist, several cart lines for the same product add up into
                        // one badge.
                        person00.get(i1).setCartCount(FlieSever.GetSplitDouble(Double.valueOf(Double.valueOf(CartPerson.get(i0).getT04009()).doubleValue() + (Double.valueOf(person00.get(i1).getCartCount()).doubleValue()))));
                    }
                }
            }

            if (count00>0)
            {
                params00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);
                manage_03_13_03_Cart_Count.setText("共 "+FlieSever.GetSplitDouble(Double.valueOf(count00))+"件");
                manage_03_13_03_Cart_Aunt.setText("￥ "+FlieSever.GetSplitDouble(Double.valueOf(count01))+"元");
            }
            else
            {
                params00.height = 0;
                params00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                findViewById(R.id.manage_03_13_03_Cart_main).setLayoutParams(params00);
            }
        // Raised here rather than in the request callback, so PageNo counts only pages whose rows
        // have been marked and shown.
        PageNo++;
        manage_03_13_03_04.setAdapter(new managel_03_13_03.Myadapter_mainlist());
        mbaseAdapter.notifyDataSetChanged();
        // Scrolls to the first index of the page just loaded; with PageCount 5, after page 2 the
        // list moves to row 10.
        manage_03_13_03_04.setSelection(PageCount*PageNo0);

    }

}
