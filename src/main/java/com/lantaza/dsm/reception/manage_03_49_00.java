/*
 * Runs a product management screen: it queries a server for a product list filtered by keyword,
 * category and brand, and shows it in a ListView with thumbnails loaded in the background.
 * Requests go through Asynhttpclient to SystemInfo[1] + "dsmc" with a form-style query. Replies
 * are plain text: records are split on "<huanhang>" and fields on "|", and the strings "无数据" and
 * "请求失败" stand for no data and a failed request. The Category and Brand strings are shared state:
 * the filter panel's chips rebuild them on each tap, Get_main_list saves them through FlieSever,
 * and the saved values are read back on the next launch. An optional teaching mode wraps the same
 * layout in a guided overlay.
 */
package com.lantaza.dsm.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_49;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity behind the product list; it also handles the bottom menu tabs and the search button
 * through its own onClick.
 */
public class manage_03_49_00 extends ActionBarActivity implements OnClickListener {
    /**
     * UserInfo[4] is sent as CompanyId in every query, and SystemInfo[1] is the base URL for both
     * the data endpoint and thumbnail downloads.
     */
    String[] UserInfo, SystemInfo;
    /**
     * Permission flags passed in by the caller; index 25 gates opening the add screen and index 1
     * controls whether the add button is visible.
     */
    int[] permission;
    PermissionList permissionList;
    Intent Intent00;
    String thisclass = "管理";
    BaseAdapter mbaseAdapter;
    /**
     * Read from FlieSever in initialization; row thumbnails are downloaded only when this equals
     * 1.
     */
    int PreviewBitmapCode = 1;
    LinearLayout manage_03_49_00_add, manage_03_49_00_null, manage_03_49_00_Banner;
    LinearLayout manage_03_49_00_Screen, manage_03_49_00_ScreenMain;
    TextView manage_03_49_00_Title;
    FrameLayout manage_03_49_00_ScreenMainScroll;
    Button manage_03_49_00_ScreenClose;
    EditText manage_03_49_00_00;
    ListView manage_03_49_00_04;
    /**
     * Backing list for the adapter; each successful query clears it and refills it before a new
     * adapter is set.
     */
    List<Machine_03_49> person00 = new ArrayList<Machine_03_49>();
    /**
     * "null" is the sentinel for no filter; Category and Brand hold "|"-joined labels such as
     * "A|C", and Examine is sent as "null" because nothing in this class reassigns it.
     */
    String MaterialId, qrcoderesult = "null", Examine = "null", Category = "null", Brand = "null";
    menu menu;
    /**
     * Interface_Font_Size styles the filter panel labels and chips, and Detail_Font_Size styles
     * the text in list rows.
     */
    float Interface_Font_Size = 12, Detail_Font_Size = 12;
    int PageNo = 0, totalPageNo = 1, PageCount = 5, PageDiffCount = 0;
    /**
     * Pageimg is true while the list is idle and false while it is dragged or flung, as set by the
     * scroll listener.
     */
    boolean Pageboo = false, Pageimg = true;
    //模式学习
    LinearLayout teachingmode_include, teachingmode_Next;
    TextView teachingmode_msg, teachingmode_hand, teachingmode_Next_Txt;
    FrameLayout teachingmode_main;
    Machine_Teach machine_teach;
    /**
     * Index of the current guided step; Steps_01 handles only step 0.
     */
    int Steps = 0;
    /**
     * Re-entry guard: set when a step animation starts and cleared by the animation handler's
     * onSuccess, so repeated taps on Next do nothing until then.
     */
    boolean Stepsing = false;
    /**
     * Read from the intent extra; any value other than Machine_Teach_ID.Normal switches onCreate
     * to the teaching layout.
     */
    int TeachingModeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent is kept in a field because initialization reads its filter, scan
        // and MaterialId extras after the layout is set.
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo, permission);
        //模式学习
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // Teaching mode inflates manage_03_49_00 inside the teaching container, so initialization
        // finds the same view IDs in either branch.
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
                public void onClick(View view) {
                    Steps_manage();
                }
            });
            // The container is cleared first so the inflated screen is its only child.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_49_00, teachingmode_include, false));
            // 初始化Tips
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            // In normal mode the layout is set directly and ty_manage_menu03_img gets the
            // wms_30_01 drawable; teaching mode skips that step.
            setContentView(R.layout.manage_03_49_00);
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }
        // Must run after setContentView, because it looks up views by ID and starts the first
        // queries.
        initialization();
    }

    /**
     * Loads display settings, binds views and listeners, restores the filters, fills the search
     * box from a scan result or MaterialId, and starts the product, category and brand queries.
     */
    public void initialization() {
        permissionList = new PermissionList(this);
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size = FlieSever.ReadFontSize(this);
        // The argument 2 is passed through to FlieSever as given; the returned code decides
        // whether thumbnails load.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
        manage_03_49_00_Title = (TextView) findViewById(R.id.manage_03_49_00_Title);
        manage_03_49_00_add = (LinearLayout) findViewById(R.id.manage_03_49_00_add);
        manage_03_49_00_04 = (ListView) findViewById(R.id.manage_03_49_00_04);
        manage_03_49_00_00 = (EditText) findViewById(R.id.manage_03_49_00_00);
        manage_03_49_00_Banner = (LinearLayout) findViewById(R.id.manage_03_49_00_Banner);
        manage_03_49_00_Screen = (LinearLayout) findViewById(R.id.manage_03_49_00_Screen);
        manage_03_49_00_ScreenClose = (Button) findViewById(R.id.manage_03_49_00_ScreenClose);
        manage_03_49_00_ScreenMainScroll = (FrameLayout) findViewById(R.id.manage_03_49_00_ScreenMainScroll);
        manage_03_49_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_49_00_ScreenMain);
        manage_03_49_00_null = (LinearLayout) findViewById(R.id.manage_03_49_00_null);
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        findViewById(R.id.manage_03_49_00_chaxun).setOnClickListener(this);
        // The scroll listener records scroll state in Pageimg; the top and bottom positions
        // computed in onScroll are not stored.
        manage_03_49_00_04.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Idle means the list has stopped, so Pageimg goes back to true.
                        Pageimg = true;
                        break;
                    // 开始滚动
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Pageimg = false;
                        break;
                    // 开始滚动
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Pageimg = false;
                        break;
                    default:
                        break;
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 判断是否滚动到顶部
                if (firstVisibleItem == 0) {
                    View first_view = manage_03_49_00_04.getChildAt(0);
                    if (first_view != null) {
                        int top = first_view.getTop();
                    }
                }
                // 判断是否滚动到底部
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View last_view = manage_03_49_00_04.getChildAt(manage_03_49_00_04.getChildCount() - 1);
                    if (last_view != null) {
                        int bottom = last_view.getBottom();
                        int listHeight = manage_03_49_00_04.getHeight();
                    }
                }
            }
        });
        // Tapping the Screen bar toggles the filter panel between VISIBLE and INVISIBLE; INVISIBLE
        // keeps its layout space.
        manage_03_49_00_Screen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manage_03_49_00_ScreenMainScroll.getVisibility() == View.INVISIBLE) {
                    manage_03_49_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                } else {
                    manage_03_49_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The close button always hides the panel, whatever its current state.
        manage_03_49_00_ScreenClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                manage_03_49_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
            }
        });
        // The add button opens manage_03_49_01 with request code 15 and passes on the session
        // arrays and the teaching mode ID.
        manage_03_49_00_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 0 at index 25 shows a "no permission" message and does not navigate.
                if (permission[25] == 0) {
                    // 无权限
                    menu.MessageTxt("无此权限", "提示");
                } else {
                    // Code 15 matters because onActivityResult reloads the list when the result
                    // carries Change=true.
                    Intent Intent00 = new Intent(manage_03_49_00.this, manage_03_49_01.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("TeachingModeId", TeachingModeId);
                    startActivityForResult(Intent00, 15);
                }
            }
        });
        //筛选
        if (Intent00.getStringExtra("Category") != null) {
            // Precedence for each filter: the intent extra wins, then the value FlieSever saved
            // last time; if neither is set, the field keeps "null", meaning no filter.
            this.Category = Intent00.getStringExtra("Category");
        } else if (FlieSever.GetCategory_4900(this) != null) {
            this.Category = FlieSever.GetCategory_4900(this);
        }
        //品牌
        if (Intent00.getStringExtra("Brand") != null) {
            this.Brand = Intent00.getStringExtra("Brand");
        } else if (FlieSever.GetBrand_4900(this) != null) {
            this.Brand = FlieSever.GetBrand_4900(this);
        }
        // Only callers that set a callmodule other than "null" have their "result" extra copied
        // into the search box; a result of "null" leaves the box unchanged.
        if (Intent00.getStringExtra("callmodule") == null || Intent00.getStringExtra("callmodule").equals("null")) {
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                qrcoderesult = extras.getString("result");
                if (qrcoderesult.equals("null")) {
                } else {
                    manage_03_49_00_00.setText(qrcoderesult);
                }
            }
        }
        // A MaterialId extra fills the search box and uses Get_main_list_00, which shows a "no
        // data" state when nothing matches; otherwise the general query runs.
        if (Intent00.getStringExtra("MaterialId") != null) {
            MaterialId = Intent00.getStringExtra("MaterialId");
            manage_03_49_00_00.setText(MaterialId);
            Get_main_list_00();
        } else {
            Get_main_list();
        }
        // 权限设置
        if (permission[1] == 1) {
            // Index 1 controls visibility; INVISIBLE keeps the button's space in the layout.
            manage_03_49_00_add.setVisibility(View.VISIBLE);
        } else {
            manage_03_49_00_add.setVisibility(View.INVISIBLE);
        }
        // Both builders append sections to the same filter container, so the chip click handlers
        // can tell categories from brands only by their tag strings.
        GetCategoryList();
        GetBrandlist();
    }

    /**
     * Dispatches the search button and the four bottom menu tabs; each tab passes its label and
     * this screen's label to menu.onClick_toALL.
     */
    @Override
    public void onClick(View v) {
        // The search button re-runs Get_main_list with the current keyword and filters.
        switch (v.getId()) {
            case R.id.manage_03_49_00_chaxun:
                Get_main_list();
                break;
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
    }

    /**
     * Takes a View so it can serve as a click handler; it closes this activity.
     */
    public void onClick_toLogon_00(View v) {
        finish();
    }

    /**
     * Main query: saves the current filters, shows the empty placeholder and detaches the adapter,
     * then swaps the list back in when rows arrive.
     */
    private void Get_main_list() {
        // Saving the filters here lets the next launch restore them when no intent extra overrides
        // them.
        FlieSever.SetCategory_4900(this, Category);
        FlieSever.SetBrand_4900(this, Brand);
        // The placeholder stays visible if the reply is "无数据" or "请求失败", because those branches
        // change nothing.
        manage_03_49_00_null.setVisibility(View.VISIBLE);
        manage_03_49_00_04.setVisibility(View.INVISIBLE);
        // Detaching the adapter stops the list from drawing person00 while it is cleared and
        // refilled.
        manage_03_49_00_04.setAdapter(null);
        // 查询list
        Asynhttpclient c = new Asynhttpclient();
        // Builds
        // "DataType=t02_04_01&KeyWord=...&Category=...&Brand=...&Examine=...&CompanyId=...", with
        // values appended exactly as they stand.
        StringBuilder sb = new StringBuilder();
        sb.append("DataType=").append("t02_04_01")
                .append("&KeyWord=").append(manage_03_49_00_00.getText().toString())
                .append("&Category=").append(Category)
                .append("&Brand=").append(Brand)
                .append("&Examine=").append(Examine)
                .append("&CompanyId=").append(UserInfo[4]);
        // A failure callback shows a system message and leaves the placeholder visible.
        c.GetInfo(SystemInfo[1] + "dsmc", sb, new MyHandler() {
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                // The reply text is compared against the server's sentinel strings before it is
                // parsed as records.
                if (str00.equals("无数据")) {
                } else {
                    if (str00.equals("请求失败")) {
                    } else {
                        // Records are separated by the literal "<huanhang>"; each one becomes one
                        // Machine_03_49.
                        String[] str01 = str00.split("<huanhang>");
                        if (str01.length > 0) {
                            person00.clear();
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String str02 = str01[i0];
                                // The "|" is escaped because String.split takes a regular
                                // expression.
                                String[] str03 = str02.split("\\|");
                                // Each record must have at least 16 fields; fields equal to the
                                // literal "null" become empty strings before the object is built.
                                for (int i1 = 0; i1 < 16; i1++) {
                                    if (str03[i1].equals("null")) {
                                        str03[i1] = "";
                                    }
                                }
                                final Machine_03_49 person = new Machine_03_49(str03[0], str03[1], str03[2], str03[3], str03[4], str03[5], str03[6], str03[7],
                                        str03[8], str03[9], str03[10], str03[11], str03[12], str03[13], str03[14], str03[15]);
                                person00.add(person);
                            }
                            // A new adapter is created on each load; it reads person00 directly,
                            // so row positions match the order the server returned.
                            mbaseAdapter = new Myadapter_mainlist(manage_03_49_00.this, person00);
                            manage_03_49_00_04.setAdapter(mbaseAdapter);
                            manage_03_49_00_null.setVisibility(View.INVISIBLE);
                            manage_03_49_00_04.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // A network failure shows the same "请求失败" text that the server uses in its reply.
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * Variant used when opened with a MaterialId: the list is shown first, and the placeholder
     * replaces it on a no-data or failed reply or when nothing can be split out.
     */
    private void Get_main_list_00() {
        // Unlike Get_main_list, this does not save the filters or detach the old adapter first.
        manage_03_49_00_null.setVisibility(View.INVISIBLE);
        manage_03_49_00_04.setVisibility(View.VISIBLE);
        // 查询list
        Asynhttpclient c = new Asynhttpclient();
        StringBuilder sb = new StringBuilder();
        sb.append("DataType=").append("t02_04_01")
                .append("&KeyWord=").append(manage_03_49_00_00.getText().toString())
                .append("&Category=").append(Category)
                .append("&Brand=").append(Brand)
                .append("&Examine=").append(Examine)
                .append("&CompanyId=").append(UserInfo[4]);
        c.GetInfo(SystemInfo[1] + "dsmc", sb, new MyHandler() {
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                // Both sentinel replies flip back to the placeholder so the user sees an empty
                // result rather than an empty list.
                if (str00.equals("无数据")) {
                    manage_03_49_00_null.setVisibility(View.VISIBLE);
                    manage_03_49_00_04.setVisibility(View.INVISIBLE);
                } else {
                    if (str00.equals("请求失败")) {
                        manage_03_49_00_null.setVisibility(View.VISIBLE);
                        manage_03_49_00_04.setVisibility(View.INVISIBLE);
                    } else {
                        String[] str01 = str00.split("<huanhang>");
                        if (str01.length > 0) {
                            person00.clear();
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String str02 = str01[i0];
                                String[] str03 = str02.split("\\|");
                                for (int i1 = 0; i1 < 16; i1++) {
                                    if (str03[i1].equals("null")) {
                                        str03[i1] = "";
                                    }
                                }
                                final Machine_03_49 person = new Machine_03_49(str03[0], str03[1], str03[2], str03[3], str03[4], str03[5], str03[6], str03[7],
                                        str03[8], str03[9], str03[10], str03[11], str03[12], str03[13], str03[14], str03[15]);
                                person00.add(person);
                            }
                            mbaseAdapter = new Myadapter_mainlist(manage_03_49_00.this, person00);
                            manage_03_49_00_04.setAdapter(mbaseAdapter);
                        } else {
                            manage_03_49_00_null.setVisibility(View.VISIBLE);
                            manage_03_49_00_04.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            public void onFailure(Object content) {
                super.onFailure(content);
                // On network failure the MaterialId text is cleared from the search box, so a
                // later search is not filtered by it.
                manage_03_49_00_00.setText("");
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    //二维码
    public void qrcode_saoyisao(View v) {
        // The scanner opens only when the camera permission check returns true; otherwise nothing
        // happens here.
        if (permissionList.GET_CALL_CAMERA()) {
            Intent Intent00 = new Intent(this, CaptureActivity.class);
            Intent00.putExtra("Getcode", 101);
            startActivityForResult(Intent00, 101);
        }
    }

    /**
     * Handles results from the add/edit screen (code 15) and the scanner (code 101); a null data
     * intent is ignored.
     */
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        if (data != null) {
            // Change=true means the child screen modified data, so the list is reloaded whatever
            // the request code.
            if (data.getBooleanExtra("Change", false)) {
                Get_main_list();
            }
            // The scan text becomes the keyword; if Change was also set, the list loads twice.
            if (RequestCode == 101) {
                manage_03_49_00_00.setText(data.getStringExtra("result"));
                Get_main_list();
            }
        }
    }

    //分类
    private void GetCategoryList() {
        // 查询list
        Asynhttpclient c = new Asynhttpclient();
        // Category query: DataType t15_04_02, an empty keyword and Examine=true.
        StringBuilder sb = new StringBuilder();
        sb.append("DataType=").append("t15_04_02")
                .append("&KeyWord=").append("")
                .append("&Examine=").append("true")
                .append("&CompanyId=").append(UserInfo[4]);
        c.GetInfo(SystemInfo[1] + "dsmc", sb, new MyHandler() {
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                if (str00.equals("无数据")) {
                } else {
                    if (str00.equals("请求失败")) {
                    } else {
                        String[] str01 = str00.split("<huanhang>");
                        // The check is on the whole reply, so any non-empty reply adds the "商品分类"
                        // heading before the chip rows.
                        if (str00.length() > 0) {
                            TextView Title = new TextView(manage_03_49_00.this);
                            LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(0, 0);
                            Title_params.width = FlieSever.dip2px(manage_03_49_00.this, 70);
                            Title_params.height = FlieSever.dip2px(manage_03_49_00.this, 30);
                            Title.setGravity(Gravity.CENTER);
                            Title_params.topMargin = FlieSever.dip2px(manage_03_49_00.this, 10);
                            Title_params.leftMargin = FlieSever.dip2px(manage_03_49_00.this, 10);
                            Title.setLayoutParams(Title_params);
                            Title.setTextColor(Color.rgb(89, 89, 89));
                            Title.setTextSize(Interface_Font_Size);
                            Title.setText("商品分类");
                            manage_03_49_00_ScreenMain.addView(Title);
                            // Records are grouped into rows of up to four chips; for example, 10
                            // categories give rows of 4, 4 and 2, where the last row is flushed by
                            // the last-index check.
                            List<String[]> array00 = new ArrayList<String[]>();
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String str02 = str01[i0];
                                String[] str03 = str02.split("\\|");
                                array00.add(str03);
                                // The buffer is cleared after each flush; CreateCategoryParent has
                                // already turned its entries into views, so reusing the list does
                                // not affect them.
                                if (array00.size() == 4 || (i0 == str01.length - 1)) {
                                    manage_03_49_00_ScreenMain.addView(CreateCategoryParent(array00));
                                    array00.clear();
                                }
                            }
                        }
                    }
                }
            }

            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * Builds one horizontal row, 50dp high, with one chip per entry; field [1] of each record is
     * the label that is shown and matched.
     */
    public LinearLayout CreateCategoryParent(final List<String[]> Title) {
        LinearLayout Parently = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
        paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
        paramsly.height = FlieSever.dip2px(this, 50);
        Parently.setGravity(Gravity.CENTER_VERTICAL);
        Parently.setOrientation(LinearLayout.HORIZONTAL);
        Parently.setLayoutParams(paramsly);
        Parently.setBackgroundColor(Color.rgb(255, 255, 255));
        for (int i0 = 0; i0 < Title.size(); i0++) {
            Parently.addView(CreateCategorySonText(Parently, Title.get(i0)[1]));
        }
        return Parently;
    }

    /**
     * Builds one chip: a 70x30dp FrameLayout that layers a tagged selection indicator under a
     * centred label, with the selection stored in the indicator's visibility.
     */
    public FrameLayout CreateCategorySonText(LinearLayout Parently, String Title) {
        FrameLayout fy = new FrameLayout(this);
        LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
        paramsfy.width = FlieSever.dip2px(this, 70);
        paramsfy.height = FlieSever.dip2px(this, 30);
        paramsfy.topMargin = FlieSever.dip2px(this, 10);
        paramsfy.leftMargin = FlieSever.dip2px(this, 10);
        fy.setLayoutParams(paramsfy);
        fy.setBackgroundColor(Color.rgb(248, 248, 248));
        final LinearLayout ly = new LinearLayout(this);

        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
        paramsly.width = FlieSever.dip2px(this, 70);
        paramsly.height = FlieSever.dip2px(this, 30);
        // The tag {"selectCategoryly", label} lets the click handler find category indicators
        // among all the panel's views and read their labels.
        ly.setTag(new String[]{"selectCategoryly", Title});
        ly.setGravity(Gravity.CENTER);
        ly.setOrientation(LinearLayout.VERTICAL);
        ly.setLayoutParams(paramsly);
        ly.setBackgroundResource(R.drawable.wms_33_88);
        ly.setVisibility(View.INVISIBLE);
        fy.addView(ly);

        // With no filter ("null" or ""), every category chip starts selected.
        if (Category.equals("null") || Category.equals("")) {
            ly.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the chip is selected when its label exactly equals one of the
            // "|"-separated entries; for example, Category "A|C" selects chips A and C.
            String[] array = Category.split("\\|");
            boolean Categoryb = false;
            for (int i0 = 0; i0 < array.length; i0++) {
                if (!Categoryb) {
                    if (Title.toString().equals(array[i0])) {
                        ly.setVisibility(View.VISIBLE);
                        Categoryb = true;
                    }
                }
            }
        }
        // This second layer holds the text and has no tag, so the rebuild loop skips it.
        LinearLayout ly_00 = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
        paramsly_00.width = FlieSever.dip2px(this, 70);
        paramsly_00.height = FlieSever.dip2px(this, 30);
        ly_00.setGravity(Gravity.CENTER);
        ly_00.setOrientation(LinearLayout.VERTICAL);
        ly_00.setLayoutParams(paramsly_00);
        TextView tv_00 = new TextView(this);

        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
        tv_params.width = FlieSever.dip2px(this, 70);
        tv_params.height = FlieSever.dip2px(this, 30);
        tv_00.setGravity(Gravity.CENTER);
        tv_00.setLayoutParams(tv_params);
        tv_00.setTextSize(Interface_Font_Size);
        tv_00.setTextColor(Color.rgb(89, 89, 89));
        tv_00.setText(Title);

        ly_00.addView(tv_00);
        fy.addView(ly_00);

        // Tapping a label flips its indicator, then rebuilds Category from every visible category
        // indicator in panel order and reloads the list.
        tv_00.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ly.getVisibility() == View.INVISIBLE) {
                    ly.setVisibility(View.VISIBLE);
                } else {
                    ly.setVisibility(View.INVISIBLE);
                }
                // Category starts empty for the rebuild; if no chip stays selected it remains "",
                // which is what the next query sends.
                Category = "";
                // The rebuild walks panel rows, then FrameLayouts, then their LinearLayout
                // children; the heading TextViews fail the instanceof checks and are skipped.
                for (int i3 = 0; i3 < manage_03_49_00_ScreenMain.getChildCount(); i3++) {
                    if (manage_03_49_00_ScreenMain.getChildAt(i3) instanceof LinearLayout) {
                        LinearLayout Parently = (LinearLayout) manage_03_49_00_ScreenMain.getChildAt(i3);
                        for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
                            if (Parently.getChildAt(i0) instanceof FrameLayout) {
                                FrameLayout my_fy = (FrameLayout) Parently.getChildAt(i0);
                                for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
                                    if (my_fy.getChildAt(i1) instanceof LinearLayout) {
                                        LinearLayout my_ly = (LinearLayout) my_fy.getChildAt(i1);
                                        // Untagged label layers and the brand indicators are left
                                        // out by the tag checks.
                                        if (my_ly.getTag() != null) {
                                            if (((String[]) my_ly.getTag())[0].equals("selectCategoryly")) {
                                                if (my_ly.getVisibility() == View.VISIBLE) {
                                                    // The first selected label has no leading "|"; later
                                                    // ones are joined, so selecting A then C gives
                                                    // "A|C".
                                                    if (Category.toString().equals("")) {
                                                        Category = ((String[]) my_ly.getTag())[1];
                                                    } else {
                                                        Category = Category + "|" + ((String[]) my_ly.getTag())[1];
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Get_main_list also saves the new Category through FlieSever.
                Get_main_list();
            }
        });
        return fy;
    }

    //品牌
    private void GetBrandlist() {
        // 查询list
        Asynhttpclient c = new Asynhttpclient();
        // Brand query: DataType t14_04_01 and Examine=true, with no keyword.
        StringBuilder sb = new StringBuilder();
        sb.append("DataType=").append("t14_04_01")
                .append("&Examine=").append("true")
                .append("&CompanyId=").append(UserInfo[4]);
        c.GetInfo(SystemInfo[1] + "dsmc", sb, new MyHandler() {
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                if (str00.equals("无数据")) {
                } else {
                    if (str00.equals("请求失败")) {
                    } else {
                        String[] str01 = str00.split("<huanhang>");
                        if (str00.length() > 0) {
                            TextView Title = new TextView(manage_03_49_00.this);
                            LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(0, 0);
                            Title_params.width = FlieSever.dip2px(manage_03_49_00.this, 70);
                            Title_params.height = FlieSever.dip2px(manage_03_49_00.this, 30);
                            Title.setGravity(Gravity.CENTER);
                            Title_params.topMargin = FlieSever.dip2px(manage_03_49_00.this, 10);
                            Title_params.leftMargin = FlieSever.dip2px(manage_03_49_00.this, 10);
                            Title.setLayoutParams(Title_params);
                            Title.setTextColor(Color.rgb(89, 89, 89));
                            Title.setTextSize(Interface_Font_Size);
                            Title.setText("品牌分类");
                            manage_03_49_00_ScreenMain.addView(Title);
                            // Same grouping as categories: up to four brand chips per row, with
                            // the last row flushed at the final record.
                            List<String[]> array00 = new ArrayList<String[]>();
                            for (int i0 = 0; i0 < str01.length; i0++) {
                                String str02 = str01[i0];
                                String[] str03 = str02.split("\\|");
                                array00.add(str03);
                                if (array00.size() == 4 || (i0 == str01.length - 1)) {
                                    manage_03_49_00_ScreenMain.addView(CreateBrandParent(array00));
                                    array00.clear();
                                }
                            }
                        }
                    }
                }
            }

            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * Builds one row of brand chips; each label comes from field [1] of its record.
     */
    public LinearLayout CreateBrandParent(final List<String[]> Title) {
        LinearLayout Parently = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
        paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
        paramsly.height = FlieSever.dip2px(this, 50);
        Parently.setGravity(Gravity.CENTER_VERTICAL);
        Parently.setOrientation(LinearLayout.HORIZONTAL);
        Parently.setLayoutParams(paramsly);
        Parently.setBackgroundColor(Color.rgb(255, 255, 255));
        for (int i0 = 0; i0 < Title.size(); i0++) {
            Parently.addView(CreateBrandSonText(Parently, Title.get(i0)[1]));
        }
        return Parently;
    }

    /**
     * Brand chip, built like the category chip but tagged "selectBrandly" and matched against
     * Brand.
     */
    public FrameLayout CreateBrandSonText(LinearLayout Parently, String Title) {
        FrameLayout fy = new FrameLayout(this);
        LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
        paramsfy.width = FlieSever.dip2px(this, 70);
        paramsfy.height = FlieSever.dip2px(this, 30);
        paramsfy.topMargin = FlieSever.dip2px(this, 10);
        paramsfy.leftMargin = FlieSever.dip2px(this, 10);
        fy.setLayoutParams(paramsfy);
        fy.setBackgroundColor(Color.rgb(248, 248, 248));
        final LinearLayout ly = new LinearLayout(this);

        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
        paramsly.width = FlieSever.dip2px(this, 70);
        paramsly.height = FlieSever.dip2px(this, 30);
        // The tag keeps brand indicators apart from category indicators that share the same panel
        // container.
        ly.setTag(new String[]{"selectBrandly", Title});
        ly.setGravity(Gravity.CENTER);
        ly.setOrientation(LinearLayout.VERTICAL);
        ly.setLayoutParams(paramsly);
        ly.setBackgroundResource(R.drawable.wms_33_88);
        ly.setVisibility(View.INVISIBLE);
        fy.addView(ly);

        // With no brand filter, every brand chip starts selected; otherwise it is selected by an
        // exact match against the "|"-separated Brand entries.
        if (Brand.equals("null") || Brand.equals("")) {
            ly.setVisibility(View.VISIBLE);
        } else {
            String[] array = Brand.split("\\|");
            boolean Brandb = false;
            for (int i0 = 0; i0 < array.length; i0++) {
                if (!Brandb) {
                    if (Title.toString().equals(array[i0])) {
                        ly.setVisibility(View.VISIBLE);
                        Brandb = true;
                    }
                }
            }
        }
        LinearLayout ly_00 = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
        paramsly_00.width = FlieSever.dip2px(this, 70);
        paramsly_00.height = FlieSever.dip2px(this, 30);
        ly_00.setGravity(Gravity.CENTER);
        ly_00.setOrientation(LinearLayout.VERTICAL);
        ly_00.setLayoutParams(paramsly_00);
        TextView tv_00 = new TextView(this);

        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
        tv_params.width = FlieSever.dip2px(this, 70);
        tv_params.height = FlieSever.dip2px(this, 30);
        tv_00.setGravity(Gravity.CENTER);
        tv_00.setLayoutParams(tv_params);
        tv_00.setTextSize(Interface_Font_Size);
        tv_00.setTextColor(Color.rgb(89, 89, 89));
        tv_00.setText(Title);

        ly_00.addView(tv_00);
        fy.addView(ly_00);

        // Toggles this chip, rebuilds Brand from every visible brand indicator in panel order, and
        // reloads the list.
        tv_00.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ly.getVisibility() == View.INVISIBLE) {
                    ly.setVisibility(View.VISIBLE);
                } else {
                    ly.setVisibility(View.INVISIBLE);
                }
                // Brand starts empty for the rebuild, so deselecting every chip sends "" as the
                // brand filter.
                Brand = "";
                for (int i3 = 0; i3 < manage_03_49_00_ScreenMain.getChildCount(); i3++) {
                    if (manage_03_49_00_ScreenMain.getChildAt(i3) instanceof LinearLayout) {
                        LinearLayout Parently = (LinearLayout) manage_03_49_00_ScreenMain.getChildAt(i3);
                        for (int i0 = 0; i0 < Parently.getChildCount(); i0++) {
                            if (Parently.getChildAt(i0) instanceof FrameLayout) {
                                FrameLayout my_fy = (FrameLayout) Parently.getChildAt(i0);
                                for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
                                    if (my_fy.getChildAt(i1) instanceof LinearLayout) {
                                        LinearLayout my_ly = (LinearLayout) my_fy.getChildAt(i1);
                                        if (my_ly.getTag() != null) {
                                            if (((String[]) my_ly.getTag())[0].equals("selectBrandly")) {
                                                if (my_ly.getVisibility() == View.VISIBLE) {
                                                    if (Brand.toString().equals("")) {
                                                        Brand = ((String[]) my_ly.getTag())[1];
                                                    } else {
                                                        Brand = Brand + "|" + ((String[]) my_ly.getTag())[1];
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reloading through Get_main_list also saves the new Brand value.
                Get_main_list();
            }
        });
        return fy;
    }

    //新建模块
    public void Steps_manage() {
        // Only the AddProduct teaching mode has guided steps; other mode IDs make Next do nothing.
        if (TeachingModeId == Machine_Teach_ID.AddProduct) {
            Steps_01();
        }
    }

    //逐步引导
    public void Steps_01() {
        try {
            // While Stepsing is true, further taps are ignored until the animation reports
            // success.
            if (!Stepsing) {
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("点击新建按钮");
                        // Step 0 points the animated hand at the add button, and the handler's
                        // onSuccess releases the guard.
                        machine_teach.setViewAnimation(manage_03_49_00_add, 1, true, 0, 0, true, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception during a step is shown to the user as a message instead of being
            // rethrown.
            menu.MessageTxt(e.getMessage(), "提示");
        }
    }

    /**
     * Caches a row's child views on the recycled convertView so getView does not repeat
     * findViewById.
     */
    private class ViewHolder {
        LinearLayout manage_03_49_00_mode_id;
        TextView manage_03_49_00_mode_00, manage_03_49_00_mode_01, manage_03_49_00_mode_05, manage_03_49_00_mode_No, manage_03_49_00_mode_12;
        ImageView manage_03_49_00_mode_img;
    }

    /**
     * Adapter over the activity's person00 list; it binds row text and audit status, loads
     * thumbnails off the UI thread, and opens the detail or image screen on tap.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;
        /**
         * Maps a row view's key to the product ID it last displayed, so late thumbnail downloads
         * are applied only if the view still shows that product.
         */
        private SparseArray<String> viewToPersonIdMap = new SparseArray<>();

        /**
         * The data argument is not stored; getCount, getItem and getView all read person00.
         */
        public Myadapter_mainlist(Context context, List<Machine_03_49> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Tracks person00 directly, so the count changes when the activity clears or refills
            // it.
            return person00.size();
        }

        @Override
        public Object getItem(int position) {
            return person00.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The product ID (T02000) is both the image guard value and the thumbnail file name.
            final Machine_03_49 person02 = person00.get(position);
            final String personId = person02.getT02000().toString();
            ViewHolder holder;
            // A new row view inflates the layout, applies Detail_Font_Size once, and records which
            // product it is showing.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.manage_03_49_00_mode, parent, false);
                holder.manage_03_49_00_mode_id = (LinearLayout) convertView.findViewById(R.id.manage_03_49_00_mode_id);
                holder.manage_03_49_00_mode_00 = (TextView) convertView.findViewById(R.id.manage_03_49_00_mode_00);
                holder.manage_03_49_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_03_49_00_mode_01);
                holder.manage_03_49_00_mode_05 = (TextView) convertView.findViewById(R.id.manage_03_49_00_mode_05);
                holder.manage_03_49_00_mode_No = (TextView) convertView.findViewById(R.id.manage_03_49_00_mode_No);
                holder.manage_03_49_00_mode_12 = (TextView) convertView.findViewById(R.id.manage_03_49_00_mode_12);
                holder.manage_03_49_00_mode_img = (ImageView) convertView.findViewById(R.id.manage_03_49_00_mode_img);
                holder.manage_03_49_00_mode_00.setTextSize(Detail_Font_Size);
                holder.manage_03_49_00_mode_01.setTextSize(Detail_Font_Size);
                holder.manage_03_49_00_mode_05.setTextSize(Detail_Font_Size);
                holder.manage_03_49_00_mode_12.setTextSize(Detail_Font_Size);
                convertView.setTag(holder);
                // generateViewId returns values below the sign bit, so the AND with 0x80000000
                // gives 0 and the key is the view's hashCode with the sign bit cleared; the same
                // view therefore always gets the same key.
                final int viewKey = View.generateViewId() & 0x80000000 | convertView.hashCode() & Integer.MAX_VALUE;
                // 将每个 convertView 与其当前对应的 personId 关联起来
                viewToPersonIdMap.put(viewKey, personId.toString());
            } else {
                // For a recycled view, a changed product means the old thumbnail must be cleared
                // and the placeholder drawable restored before the new image arrives.
                holder = (ViewHolder) convertView.getTag();
                final int viewKey = View.generateViewId() & 0x80000000 | convertView.hashCode() & Integer.MAX_VALUE;
                // 检查当前视图关联的 personId 是否与 map 中保存的 personId 相同
                String storedId = viewToPersonIdMap.get(viewKey);
                if (!personId.equals(storedId)) {
                    // 清除旧图片并更新关联
                    holder.manage_03_49_00_mode_img.setImageBitmap(null);
                    // wms_14_00 is the placeholder background that stays in place until a
                    // downloaded bitmap replaces it.
                    holder.manage_03_49_00_mode_img.setBackgroundResource(R.drawable.wms_14_00);
                    viewToPersonIdMap.put(viewKey, personId.toString());
                }
            }
            // Column 00 shows the product ID; the row click later reads it back from this
            // TextView.
            holder.manage_03_49_00_mode_00.setText(person02.getT02000().toString());
            String Str03 = person02.getT02001().toString();
            // Names longer than 31 characters are cut to the first 31 plus "...", so a
            // 40-character name is shown as 34 characters.
            if (person02.getT02001().toString().length() > 31) {
                Str03 = person02.getT02001().toString().substring(0, 31) + "...";
            }
            holder.manage_03_49_00_mode_01.setText(Str03);
            // The expression is evaluated left to right, so position 0 shows "1" rather than "01".
            holder.manage_03_49_00_mode_No.setText(position + 1 + "");
            holder.manage_03_49_00_mode_05.setText(person02.getT02005());
            holder.manage_03_49_00_mode_12.setText(person02.getT02012());
            // parseBoolean accepts "true" in any letter case; anything else, including an empty
            // string, is shown as not audited in orange.
            if (Boolean.parseBoolean(person02.getT02012())) {
                holder.manage_03_49_00_mode_12.setTextColor(Color.rgb(58, 199, 51));
                holder.manage_03_49_00_mode_12.setText("已审核");
            } else {
                holder.manage_03_49_00_mode_12.setTextColor(Color.rgb(255, 85, 0));
                holder.manage_03_49_00_mode_12.setText("未审核");
            }
            // Recomputed for the current view so the handler below can compare against the latest
            // binding.
            final int viewKey = View.generateViewId() & 0x80000000 | convertView.hashCode() & Integer.MAX_VALUE;
            final ViewHolder holder1 = holder;
            // Created during getView on the UI thread, so the download thread's message is handled
            // there and can touch the ImageView.
            final Handler mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        // If the view has since been rebound to another product, the bitmap is
                        // dropped and not cached for this product.
                        if (personId.equals(viewToPersonIdMap.get(viewKey))) {
                            holder1.manage_03_49_00_mode_img.setImageBitmap((Bitmap) msg.obj);
                            holder1.manage_03_49_00_mode_img.setBackground(null);
                            person02.setImg((Bitmap) msg.obj);
                        }
                    }
                }
            };
            // Thumbnails load only when the preview setting is 1 and the product's T02002 value is
            // not "null".
            if (PreviewBitmapCode == 1) {
                if (!person02.getT02002().equals("null")) {
                    // A bitmap cached on the product object is shown at once; otherwise a new
                    // thread is started each time an uncached row is bound.
                    if (person02.getImg() == null) {
                        // The download runs off the UI thread because the blocking
                        // HttpURLConnection calls must not run on the main thread.
                        new Thread() {
                            public void run() {
                                HttpURLConnection conn = null;
                                try {
                                    // For example, ID "P001" gives SystemInfo[1] +
                                    // "filedsm/thumbnail/P001_0.jpg".
                                    String path = SystemInfo[1] + "filedsm/thumbnail/" + (person02.getT02000().toString() + "_0" + ".jpg").trim();
                                    URL url = new URL(path);
                                    conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    // Both timeouts are 300000 ms, which is five minutes.
                                    conn.setConnectTimeout(300000);
                                    conn.setReadTimeout(300000);
                                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                    // Only an HTTP 200 reply is decoded; any other status leaves
                                    // the placeholder in place.
                                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                        InputStream is = conn.getInputStream();
                                        Bitmap bitmap00;
                                        try {
                                            bitmap00 = BitmapFactory.decodeStream(is);
                                        } finally {
                                            is.close();
                                        }
                                        // The decoded bitmap goes through BitmapCut.removeYuanjiao
                                        // with 10 as the second argument before it is posted to
                                        // the handler.
                                        bitmap00 = BitmapCut.removeYuanjiao(bitmap00, 10);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = bitmap00;
                                        // what=1 is the only message code the handler acts on.
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                } finally {
                                    // Download errors are swallowed, and the connection is
                                    // released in every case.
                                    if (conn != null) conn.disconnect();
                                }
                            }
                        }.start();
                    } else {
                        // A cached thumbnail is shown directly, and the placeholder background is
                        // removed.
                        holder.manage_03_49_00_mode_img.setImageBitmap(person02.getImg());
                        holder.manage_03_49_00_mode_img.setBackground(null);
                    }
                }
            }
            final String str01 = person02.getT02000().toString();
            holder.manage_03_49_00_mode_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image opens ShowImg for this product ID only when T02002 is not
                    // empty.
                    if (!person02.getT02002().toString().equals("")) {
                        Intent Intent00 = new Intent(manage_03_49_00.this, ShowImg.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("permission", permission);
                        Intent00.putExtra("ServiceWeb", SystemInfo[1]);
                        Intent00.putExtra("CompanyId", UserInfo[4]);
                        Intent00.putExtra("ProductId", str01);
                        startActivity(Intent00);
                    }
                }
            });
            // Tapping the row opens manage_03_49_01 for this product with request code 15, so a
            // Change=true result reloads the list.
            holder.manage_03_49_00_mode_id.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(manage_03_49_00.this, manage_03_49_01.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    // The ID is read from the row's displayed TextView, which was set from T02000
                    // on this bind.
                    Intent00.putExtra("MaterialId", holder1.manage_03_49_00_mode_00.getText().toString());
                    startActivityForResult(Intent00, 15);
                }
            });
            return convertView;
        }
    }
}
