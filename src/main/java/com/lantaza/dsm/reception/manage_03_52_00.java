/*
 * Lists transaction records fetched from a server and lets the user filter them by date range,
 * keyword, handling state and payment direction. The user can select rows to see their totals and
 * submit the selected Nodeliver records in one request. onCreate uses either the plain layout or a
 * teaching-mode wrapper around it, then initialization binds views and issues the first query.
 * Get_main_list resets paging and totals and loads page 1; scrolling to the bottom calls
 * Get_main_listPage for later pages, and both append parsed records to PublicPerson, which the
 * adapter reads directly. The filter strings, the date target, the paging counters and the running
 * totals are fields shared by the click handlers, the network callbacks and the row listeners,
 * while in teaching mode the Next button drives a three-step sequence that ends by closing the
 * screen.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_52;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for every registered view and as the date-set listener for both date
 * pickers, so onClick dispatches on view id and onDateSet dispatches on the Date field.
 */
public class manage_03_52_00 extends ActionBarActivity implements View.OnClickListener  ,DatePickerDialog.OnDateSetListener {
    Intent Intent00;
    /**
     * UserInfo, SystemInfo and permission arrive as Intent extras and are read by index:
     * UserInfo[0] and UserInfo[4] go into every query, SystemInfo[1] prefixes the request address,
     * and permission[16] and permission[18] gate submitting and the UserId filter.
     */
    String[] UserInfo;
    String[] SystemInfo;
    menu menu;
    int[] permission;
    String thisclass = "管理";

    EditText manage_03_52_00_KeyWord;
    Button manage_03_52_00_Search;
    LinearLayout manage_03_52_00_Screen; //筛选
    LinearLayout manage_03_52_00_nothing;
    ListView manage_03_52_00_ListView;
    ProgressBar manage_03_52_00_nothing_Bar;
    /**
     * Shows the total of all loaded records, the selected total and the selected Nodeliver total;
     * it is rewritten after every page load and every row click.
     */
    TextView manage_03_52_00_AmountTxt;

    FrameLayout manage_03_52_00_ScreenMainScroll;
    LinearLayout manage_03_52_00_ScreenMain;
    TextView manage_03_52_00_startdate;
    TextView manage_03_52_00_enddate;
    LinearLayout manage_03_52_00_state_nodeliver_selected;
    TextView manage_03_52_00_state_nodeliver;
    LinearLayout manage_03_52_00_state_Confirming_selected;
    TextView manage_03_52_00_state_Confirming;
    LinearLayout manage_03_52_00_state_Confirmed_selected;
    TextView manage_03_52_00_state_Confirmed;
    LinearLayout manage_03_52_00_state_Inpayment_selected;
    TextView manage_03_52_00_state_Inpayment;
    LinearLayout manage_03_52_00_state_Outpayment_selected;
    TextView manage_03_52_00_state_Outpayment;
    Button manage_03_52_00_ScreenClose;
    LinearLayout manage_03_52_00_AddProduct;
    TextView manage_03_52_00_AddProduct_txt;

    TextView manage_03_52_00_temp_00;
    TextView manage_03_52_00_temp_01;
    TextView manage_03_52_00_temp_02;

    /**
     * Sent as HandIn: the selected codes among Nodeliver, Confirming and Confirmed joined by '|',
     * rebuilt by onChoose; it holds Nodeliver alone until a state toggle is first clicked.
     */
    String State="Nodeliver";//管理状态
    /**
     * Sent as PaymentState and rebuilt by ChoosePayment in the same '|' form; it starts with both
     * directions included.
     */
    String PaymentState="收款|退款";//资金状态
    /**
     * Tells the next onDateSet which field to write: DateStrat targets the start date, and any
     * other value targets the end date.
     */
    String Date="DateStrat";
    /**
     * Next page to request; it is 1 until a first page has loaded, and onScroll loads more only
     * while it is not 1, so setting it back to 1 switches paging off.
     */
    int PageNo=1; //查询的页数
    /**
     * True while a page request is in flight, so a burst of scroll events issues only one request;
     * both page callbacks clear it.
     */
    boolean Pageboo=false;//防止重复查询页码
    /**
     * Each new search increments this counter; callbacks compare their captured copy against it
     * and ignore replies that belong to an older search.
     */
    int ListVersion=0;//最新查询的序号
    int PageCount=50;

    float Interface_Font_Size=12f;//界面字体
    float Detail_Font_Size=12f;//详情字体
    /**
     * Backing list for the adapter, which reads this field itself; a new search clears it and each
     * page appends to it.
     */
    List<Machine_03_52> PublicPerson=new ArrayList<Machine_03_52>();
    /**
     * Sum of the selected rows' signed amounts, recomputed over the whole list on every row click.
     */
    double CheckAmount=0.00;
    /**
     * Sum of every loaded record's signed amount, accumulated page by page and zeroed by a new
     * search.
     */
    double AllAmount=0.00;
    /**
     * Sum of the selected rows whose state is Nodeliver, which are the only rows a submit would
     * send.
     */
    double CheckHandAmount=0.00;
    BaseAdapter mbaseAdapter;

    //教学模式的东东
    int Steps=0;
    /**
     * Prevents Steps_01 from starting another step while the previous step's animation is still
     * running; the animation callbacks clear it.
     */
    boolean Stepsing=false;
    Machine_Teach machine_teach; //自己的教学
    /**
     * Read from the Intent; Machine_Teach_ID.Normal selects the plain layout, and SalePay is the
     * only mode that gives the Next button steps to run.
     */
    int TeachingModeId=0;
    LinearLayout teachingmode_include;
    TextView teachingmode_msg;
    FrameLayout teachingmode_main;
    LinearLayout   teachingmode_Next;
    TextView   teachingmode_Next_Txt;
    TextView  teachingmode_hand;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        menu = new menu(this, SystemInfo, UserInfo,permission);

        TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
        // In teaching mode the normal screen is inflated inside teachingmode_include, so
        // initialization finds the same view ids under either layout.
        if (TeachingModeId!= Machine_Teach_ID.Normal ) //教学模式
        {
            setContentView(R.layout.teachingmode); //在这里要设置教学模式的布局
            teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
            teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
            teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
            teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);

            //下一步事件
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Steps_manage();
                }
            });
            teachingmode_include.removeAllViews(); //先清楚才能添加最新的页面
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_52_00, teachingmode_include, false));//设置布局

             // Machine_Teach receives the hand marker, the Next button and the message view, which
             // it animates during the steps below.
             machine_teach=new Machine_Teach(this, this.teachingmode_hand, this.teachingmode_Next, this.teachingmode_msg);
        }
        else
        {
            setContentView(R.layout.manage_03_52_00);
            //激活按钮
            LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
            ty_manage_menu04_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_32_01));
        }

        // Runs after setContentView in both branches, because it looks up every view by id.
        initialization();

    }

    /**
     * Reads the two saved font sizes, binds and sizes the views, registers listeners, and ends by
     * issuing the first query so the list loads when the screen opens.
     */
    public void initialization()
    {
        // Interface_Font_Size applies to the fixed screen text, while Detail_Font_Size is applied
        // to each row in CreateControl00.
        Interface_Font_Size= FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size=FlieSever.ReadFontSize(this);

        manage_03_52_00_KeyWord=(EditText)findViewById(R.id.manage_03_52_00_KeyWord);
        manage_03_52_00_Search=(Button)findViewById(R.id.manage_03_52_00_Search);
        manage_03_52_00_Screen=(LinearLayout)findViewById(R.id.manage_03_52_00_Screen);
        manage_03_52_00_nothing=(LinearLayout)findViewById(R.id.manage_03_52_00_nothing); //无数据提示框
        manage_03_52_00_ListView=(ListView)findViewById(R.id.manage_03_52_00_ListView);
        manage_03_52_00_nothing_Bar=(ProgressBar)findViewById(R.id.manage_03_52_00_nothing_Bar);
        manage_03_52_00_AmountTxt=(TextView)findViewById(R.id.manage_03_52_00_AmountTxt);


        manage_03_52_00_ScreenMainScroll=(FrameLayout)findViewById(R.id.manage_03_52_00_ScreenMainScroll);
        manage_03_52_00_ScreenMain=(LinearLayout)findViewById(R.id.manage_03_52_00_ScreenMain);
        manage_03_52_00_startdate=(TextView)findViewById(R.id.manage_03_52_00_startdate);
        manage_03_52_00_enddate=(TextView)findViewById(R.id.manage_03_52_00_enddate);
        manage_03_52_00_state_nodeliver_selected=(LinearLayout)findViewById(R.id.manage_03_52_00_state_nodeliver_selected);
        manage_03_52_00_state_nodeliver=(TextView)findViewById(R.id. manage_03_52_00_state_nodeliver);
        manage_03_52_00_state_Confirming_selected=(LinearLayout)findViewById(R.id. manage_03_52_00_state_Confirming_selected);
        manage_03_52_00_state_Confirming=(TextView)findViewById(R.id. manage_03_52_00_state_Confirming);
        manage_03_52_00_state_Confirmed_selected=(LinearLayout)findViewById(R.id. manage_03_52_00_state_Confirmed_selected);
        manage_03_52_00_state_Confirmed=(TextView)findViewById(R.id. manage_03_52_00_state_Confirmed);
        manage_03_52_00_state_Inpayment_selected=(LinearLayout)findViewById(R.id. manage_03_52_00_state_Inpayment_selected);
        manage_03_52_00_state_Inpayment=(TextView)findViewById(R.id. manage_03_52_00_state_Inpayment);
        manage_03_52_00_state_Outpayment_selected=(LinearLayout)findViewById(R.id. manage_03_52_00_state_Outpayment_selected);
        manage_03_52_00_state_Outpayment=(TextView)findViewById(R.id. manage_03_52_00_state_Outpayment);
        manage_03_52_00_ScreenClose=(Button)findViewById(R.id. manage_03_52_00_ScreenClose);
        manage_03_52_00_AddProduct=(LinearLayout)findViewById(R.id.manage_03_52_00_AddProduct);
        manage_03_52_00_AddProduct_txt=(TextView)findViewById(R.id.manage_03_52_00_AddProduct_txt);

        manage_03_52_00_temp_00=(TextView)findViewById(R.id.manage_03_52_00_temp_00);
        manage_03_52_00_temp_01=(TextView)findViewById(R.id.manage_03_52_00_temp_01);
        manage_03_52_00_temp_02=(TextView)findViewById(R.id.manage_03_52_00_temp_02);
        manage_03_52_00_AmountTxt=(TextView)findViewById(R.id.manage_03_52_00_AmountTxt);


        //设置字体大小
        manage_03_52_00_temp_00.setTextSize(Interface_Font_Size);
        manage_03_52_00_temp_01.setTextSize(Interface_Font_Size);
        manage_03_52_00_temp_02.setTextSize(Interface_Font_Size);

        manage_03_52_00_KeyWord.setTextSize(Interface_Font_Size);
        manage_03_52_00_Search.setTextSize(Interface_Font_Size);
        manage_03_52_00_startdate.setTextSize(Interface_Font_Size);
        manage_03_52_00_enddate.setTextSize(Interface_Font_Size);
        manage_03_52_00_AddProduct_txt.setTextSize(Interface_Font_Size);

        manage_03_52_00_state_nodeliver.setTextSize(Interface_Font_Size);
        manage_03_52_00_state_Confirming.setTextSize(Interface_Font_Size);
        manage_03_52_00_state_Confirmed.setTextSize(Interface_Font_Size);
        manage_03_52_00_state_Inpayment.setTextSize(Interface_Font_Size);
        manage_03_52_00_state_Outpayment.setTextSize(Interface_Font_Size);
        manage_03_52_00_AmountTxt.setTextSize(Interface_Font_Size);

        //注册按钮事件
        findViewById(R.id.manage_03_52_00_state_nodeliver).setOnClickListener(this);
        findViewById(R.id.manage_03_52_00_state_Confirming).setOnClickListener(this);
        findViewById(R.id.manage_03_52_00_state_Confirmed).setOnClickListener(this);
        findViewById(R.id.manage_03_52_00_state_Inpayment).setOnClickListener(this);
        findViewById(R.id.manage_03_52_00_state_Outpayment).setOnClickListener(this);

        findViewById(R.id. manage_03_52_00_startdate).setOnClickListener(this);
        findViewById(R.id. manage_03_52_00_enddate).setOnClickListener(this);
        findViewById(R.id. manage_03_52_00_Search).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this); //推荐
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this); //概览
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this); //管理
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this); //我的



        //这里注册点击事件
        manage_03_52_00_Screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An INVISIBLE panel is shown; a panel in any other state, including VISIBLE, is
                // hidden, so the panel's layout space stays reserved.
                if (manage_03_52_00_ScreenMainScroll.getVisibility() == View.INVISIBLE) {
                    manage_03_52_00_ScreenMainScroll.setVisibility(View.VISIBLE);

                } else {
                    manage_03_52_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });

        manage_03_52_00_ScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manage_03_52_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
            }
        });

        // Loads the next page when the last adapter item is on screen and its bottom edge sits
        // flush with the list's bottom edge.
        manage_03_52_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if( firstVisibleItem==0)
                {
                    View first_view=manage_03_52_00_ListView.getChildAt(0);
                    if(first_view!=null)
                    {
                        first_view.getTop();
                    }
                }

                // A sum equal to totalItemCount means the last item is visible. With no items,
                // 0+0==0 also passes, but getChildAt(-1) then returns null and nothing is
                // requested.
                if( firstVisibleItem+visibleItemCount==totalItemCount)
                {
                        View last_view=manage_03_52_00_ListView.getChildAt(manage_03_52_00_ListView.getChildCount()-1);
                        if(last_view!=null) //如果移动到最底端
                        {
                            // Requiring PageNo!=1 waits until page 1 has loaded, which sets PageNo
                            // to 2, and keeps paging off after a later page returns no data.
                            if(last_view.getBottom()==manage_03_52_00_ListView.getHeight()&&PageNo!=1)
                            {
                                if(!Pageboo) //判断是否是第一次执行
                                {
                                    Pageboo=true;
                                    Get_main_listPage(PageNo); //查询其他的数据
                                }
                            }
                        }
                }
            }
        });

        manage_03_52_00_AddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddProduct(); //提交选中的未上交记录

            }
        });

        Get_main_list();//查询列表的内容

    }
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
                menu.onClick_toALL(v, "我的", thisclass);
                break;

            default:
                break;
        }
        onOperation(v);
    }

    public void onOperation(View v)
    {
        // Search restarts the query from page 1, and each date field opens a picker. Each of the
        // five state toggles flips its marker and rebuilds its filter string, which takes effect
        // only on the next search.
        switch (v.getId())
        {
            case R.id.manage_03_52_00_Search:
                Get_main_list();
                break;
            case R.id.manage_03_52_00_startdate: //起始时间
            {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)
                );
                datePickerDialog.show();
                // Setting this after show() still works because show() does not wait for the user;
                // onDateSet runs later, when a date is confirmed, and reads the value then.
                Date = "DateStrat";

                break;
            }
            case R.id.manage_03_52_00_enddate://截止时间
            {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)
                );
                datePickerDialog.show();
                Date = "DateEnd";

                break;
            }
            case R.id.manage_03_52_00_state_nodeliver:
            {
                // The visibility of the _selected view is the toggle's stored state; onChoose and
                // ChoosePayment read it back instead of keeping separate flags.
                if(manage_03_52_00_state_nodeliver_selected.getVisibility()==View.INVISIBLE) {
                    manage_03_52_00_state_nodeliver_selected.setVisibility(View.VISIBLE);
                }
                else {
                    manage_03_52_00_state_nodeliver_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            }
            case R.id.manage_03_52_00_state_Confirming:
            {
                if(manage_03_52_00_state_Confirming_selected.getVisibility()==View.INVISIBLE) {
                    manage_03_52_00_state_Confirming_selected.setVisibility(View.VISIBLE);
                }
                else {
                    manage_03_52_00_state_Confirming_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            }
            case R.id.manage_03_52_00_state_Confirmed:
            {
                if(manage_03_52_00_state_Confirmed_selected.getVisibility()==View.INVISIBLE) {
                    manage_03_52_00_state_Confirmed_selected.setVisibility(View.VISIBLE);
                }
                else {
                    manage_03_52_00_state_Confirmed_selected.setVisibility(View.INVISIBLE);
                }
                onChoose();
                break;
            }
            case R.id.manage_03_52_00_state_Inpayment:
            {
                if(manage_03_52_00_state_Inpayment_selected.getVisibility()==View.INVISIBLE) {
                    manage_03_52_00_state_Inpayment_selected.setVisibility(View.VISIBLE);
                }
                else {
                    manage_03_52_00_state_Inpayment_selected.setVisibility(View.INVISIBLE);
                }
                ChoosePayment();
                break;
            }
            case R.id.manage_03_52_00_state_Outpayment:
            {
                if(manage_03_52_00_state_Outpayment_selected.getVisibility()==View.INVISIBLE) {
                    manage_03_52_00_state_Outpayment_selected.setVisibility(View.VISIBLE);
                }
                else {
                    manage_03_52_00_state_Outpayment_selected.setVisibility(View.INVISIBLE);
                }
                ChoosePayment();
                break;
            }
        }

    }

    //根据选中的管理状态拼接筛选条件
    public void onChoose(){

        // The string is rebuilt from scratch in a fixed order, whatever the click order: with
        // Nodeliver and Confirmed selected it becomes Nodeliver|Confirmed, and with none selected
        // it is empty.
        State="";
        if(manage_03_52_00_state_nodeliver_selected.getVisibility()==View.VISIBLE)
        {
            if (State.equals(""))
            {
                State="Nodeliver";
            }
            else
            {
                State=State+"|"+"Nodeliver";
            }
        }

        if(manage_03_52_00_state_Confirming_selected.getVisibility()==View.VISIBLE)
        {
            if (State.equals(""))
            {
                State="Confirming";
            }
            else
            {
                State=State+"|"+"Confirming";
            }
        }

        if(manage_03_52_00_state_Confirmed_selected.getVisibility()==View.VISIBLE)
        {
            if (State.equals(""))
            {
                State="Confirmed";
            }
            else
            {
                State=State+"|"+"Confirmed";
            }
        }
    }

    public void ChoosePayment()
    {
        // Built the same way as onChoose over the two payment toggles: both selected gives 收款|退款,
        // one selected gives that word alone, and none gives an empty string.
        PaymentState="";
        if(manage_03_52_00_state_Inpayment_selected.getVisibility()==View.VISIBLE)
        {
            if (PaymentState.equals(""))
            {
                PaymentState="收款";
            }
            else
            {
                PaymentState=PaymentState+"|"+"收款";
            }
        }

        if(manage_03_52_00_state_Outpayment_selected.getVisibility()==View.VISIBLE)
        {
            if (PaymentState.equals(""))
            {
                PaymentState="退款";
            }
            else
            {
                PaymentState=PaymentState+"|"+"退款";
            }
        }
    }

    public void onClick_toLogon_00(View view)
    {
        finish();
    }

    //查询交易列表
    private void Get_main_list() {
        // The pre-increment gives this request a token different from every earlier one, so its
        // reply is applied only if no newer search has started since.
        final int Version0=++ListVersion;
        PageNo=1;
        // The totals are zeroed together with the list, because they describe records that are
        // about to be discarded.
        AllAmount=0;
        CheckAmount=0;
        CheckHandAmount=0;
        PublicPerson.clear(); //清空本地的内容
        // The adapter reads PublicPerson directly, so after clearing it the ListView must be
        // notified, or it would still report the old row count.
        if(mbaseAdapter!=null) mbaseAdapter.notifyDataSetChanged();
        manage_03_52_00_nothing_Bar.setVisibility(View.VISIBLE);//显示进度条
        manage_03_52_00_nothing.setVisibility(View.INVISIBLE);//隐藏无数据
        // The progress bar shows while both the list and the empty notice stay hidden until a
        // reply decides which one to show.
        manage_03_52_00_ListView.setVisibility(View.INVISIBLE);

        String UserId=UserInfo[0];
        // When permission[18] is 1, an empty UserId is sent instead of UserInfo[0].
        if(permission[18]==1){
            UserId="";
        }
        //请求列表数据
        Asynhttpclient myclient = new Asynhttpclient();
        StringBuilder postData = new StringBuilder();
        // Fields are concatenated into a form-style body as they stand: the dates come from the
        // text of the two date views, and the filters come from State and PaymentState.
        postData.append("DataType=").append("t16_04_01")
                .append("&DateStart=").append(manage_03_52_00_startdate.getText().toString())
                .append("&DateEnd=").append(manage_03_52_00_enddate.getText().toString())
                .append("&KeyWord=").append(manage_03_52_00_KeyWord.getText().toString())
                .append("&HandIn=").append(State)
                .append("&PaymentState=").append(PaymentState)
                .append("&UserId=").append(UserId)
                .append("&PageNo=").append(PageNo)
                .append("&CompanyId=").append(UserInfo[4]);
        // The callback runs asynchronously, and by then the user may have started another search,
        // so the callback checks the version first.
        myclient.GetInfo(SystemInfo[1]+"dsmc", postData, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // A stale reply returns before touching the progress bar, which now belongs to the
                // newer request.
                if(Version0!=ListVersion) return;
                String sreturn = (String) content;
                manage_03_52_00_nothing_Bar.setVisibility(View.INVISIBLE);//隐藏进度条
                // The empty notice is shown by default and is hidden below only when the reply is
                // neither of the two sentinel strings.
                manage_03_52_00_nothing.setVisibility(View.VISIBLE);//显示无数据
                if (!sreturn.equals("无数据")&&!sreturn.equals("请求失败")) {
                    //剪切 成String[]列表记录
                    String[] words = sreturn.split("<huanhang>");

                    // String.split always returns at least one element, so this holds for any
                    // non-sentinel reply; a reply with no well-formed record still shows the list,
                    // with no rows.
                    if (words.length > 0) {
                        manage_03_52_00_nothing.setVisibility(View.INVISIBLE);
                        manage_03_52_00_ListView.setVisibility(View.VISIBLE);
                        try {

                            for(int i=0;i<words.length;i++)
                            {
                                String[]  words_low=words[i].split("\\|");//二次剪切

                                // Only records with exactly 13 fields are kept, and the others are
                                // skipped silently. Java's split drops trailing empty strings, so
                                // a record whose last fields are empty also counts fewer than 13.
                                if(words_low.length==13) //记录无错误就加入啊
                                {
                                    // Field 5 is signed by direction: when field 1 is 收款, an
                                    // amount of 120.5 becomes +120.5; otherwise an amount of 30
                                    // becomes -30, and parseDouble later reads these as 120.5 and
                                    // -30.
                                    if (words_low[1].equals("收款")){
                                        words_low[5]="+"+words_low[5];
                                    }else {
                                        words_low[5]="-"+words_low[5] ;
                                    }

                                    for(int k=0;k<words_low.length;k++)
                                    {
                                        // The literal text null is blanked, so rows show nothing
                                        // instead of the word.
                                        if(words_low[k].equals("null"))
                                        {
                                            words_low[k]="";
                                        }
                                    }

                                    // The 13 fields are passed in server order, and the getters
                                    // used below read them back.
                                    Machine_03_52 machine = new Machine_03_52(words_low[0],words_low[1],words_low[2],words_low[3],words_low[4],words_low[5],words_low[6],words_low[7],words_low[8],words_low[9],words_low[10],words_low[11],words_low[12]);
                                    PublicPerson.add(machine);
                                    // Running total over the loaded records; with the two records
                                    // above it becomes 90.5.
                                    AllAmount=AllAmount+Double.parseDouble(machine.getT16005()); //计算总金额
                                }
                            }
                            // The selection sums are still zero here, because the list has just
                            // been rebuilt.
                            manage_03_52_00_AmountTxt.setText("合计￥"+FlieSever.GetSplitDouble(AllAmount)+",选中￥"+FlieSever.GetSplitDouble(CheckAmount)+",选中上交￥"+FlieSever.GetSplitDouble(CheckHandAmount));

                            //设置适配器
                            mbaseAdapter = new Myadapter_mainlist(manage_03_52_00.this, PublicPerson);
                            manage_03_52_00_ListView.setAdapter(mbaseAdapter);
                            // Only a successfully parsed first page moves PageNo to 2, and that is
                            // what enables scroll paging.
                            PageNo++;
                        } catch (Exception e) {
                            // An exception while parsing, such as a non-numeric amount, leaves
                            // PageNo at 1, so paging stays off until the next search.
                            menu.MessageTxt("错误" + e.getMessage(), "系统提示");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // Same stale-reply check as in onSuccess, made before the progress bar is touched.
                if(Version0!=ListVersion) return;
                manage_03_52_00_nothing_Bar.setVisibility(View.INVISIBLE);//隐藏进度条
                manage_03_52_00_nothing.setVisibility(View.VISIBLE);//显示无数据
                menu.MessageTxt("请求失败！" + content, "系统提示");
                //网络出现故障
            }
        });
    }

    //当滚动到底部时调用
    private void Get_main_listPage(int pageNo) {
        // Captures the current token without incrementing it, so a page reply is discarded only if
        // a new search has started since.
        final int Version0=ListVersion;
        String UserId=UserInfo[0];
        if(permission[18]==1){ //有查看所有用户的权限就查询所有的用户
            UserId="";
        }

        // The list stays visible while the next page loads; only the progress bar appears.
        manage_03_52_00_nothing_Bar.setVisibility(View.VISIBLE);//显示进度条
        //请求下一页数据
        Asynhttpclient myclient = new Asynhttpclient();
        StringBuilder postData = new StringBuilder();
        // The body is the same as in Get_main_list, with the page number taken from the PageNo
        // field.
        postData.append("DataType=").append("t16_04_01")
                .append("&DateStart=").append(manage_03_52_00_startdate.getText().toString())
                .append("&DateEnd=").append(manage_03_52_00_enddate.getText().toString())
                .append("&KeyWord=").append(manage_03_52_00_KeyWord.getText().toString())
                .append("&HandIn=").append(State)
                .append("&PaymentState=").append(PaymentState)
                .append("&UserId=").append(UserId)
                .append("&PageNo=").append(PageNo)
                .append("&CompanyId=").append(UserInfo[4]);
        myclient.GetInfo(SystemInfo[1]+"dsmc", postData, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String sreturn = (String) content;
                // Cleared before the version check, so even a stale reply releases the guard and
                // scrolling can request again.
                Pageboo=false;//记载中结束
                if(Version0!=ListVersion) return;
                manage_03_52_00_nothing_Bar.setVisibility(View.INVISIBLE);//隐藏进度条
                // Unlike the first page, an accepted reply here never shows the empty notice;
                // existing rows stay as they are.
                if (!sreturn.equals("无数据")&&!sreturn.equals("请求失败")) {
                    //剪切 成String[]列表记录
                    String[] words = sreturn.split("<huanhang>");

                    if (words.length > 0) {
                            try {
                                for(int i=0;i<words.length;i++)
                                {
                                    String[]  words_low=words[i].split("\\|");//二次剪切

                                    // The same 13-field filter, amount signing and null blanking
                                    // as for the first page, so appended rows have the same form
                                    // as the first page's rows.
                                    if(words_low.length==13) //记录无错误就加入啊
                                    {
                                        if (words_low[1].equals("收款")){
                                            words_low[5]="+"+words_low[5];
                                        }else {
                                            words_low[5]="-"+words_low[5] ;
                                        }

                                        for(int k=0;k<words_low.length;k++)
                                        {
                                            if(words_low[k].equals("null"))
                                            {
                                                words_low[k]="";
                                            }
                                        }

                                        Machine_03_52 machine = new Machine_03_52(words_low[0],words_low[1],words_low[2],words_low[3],words_low[4],words_low[5],words_low[6],words_low[7],words_low[8],words_low[9],words_low[10],words_low[11],words_low[12]);
                                        PublicPerson.add(machine);
                                        // AllAmount keeps growing across pages; it is zeroed only
                                        // by Get_main_list.
                                        AllAmount=AllAmount+Double.parseDouble(machine.getT16005()); //计算总金额
                                    }
                                }
                                // The amount text is redrawn with the current selection sums,
                                // which keep earlier selections because existing records are not
                                // replaced.
                                manage_03_52_00_AmountTxt.setText("合计￥"+FlieSever.GetSplitDouble(AllAmount)+",选中￥"+FlieSever.GetSplitDouble(CheckAmount)+",选中上交￥"+FlieSever.GetSplitDouble(CheckHandAmount));

                                //刷新列表
                                mbaseAdapter.notifyDataSetChanged();
                                // PageNo advances only after the page is merged; an exception
                                // caught below leaves PageNo unchanged, so the next scroll to the
                                // bottom asks for the same page.
                                PageNo++;
                        } catch (Exception e) {
                        }
                    }
                }else {
                    // A no-data or failed reply sets PageNo back to 1, which onScroll treats as
                    // paging off until the next search.
                    PageNo=1;
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A network failure keeps PageNo, so reaching the bottom again retries the same
                // page.
                Pageboo=false;//记载中结束
                manage_03_52_00_nothing_Bar.setVisibility(View.INVISIBLE);//隐藏进度条
                menu.MessageTxt("请求失败", "系统提示");
                //网络出现故障
            }
        });
    }


    //自定义Adapter
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;

        public Myadapter_mainlist(Context context, List<Machine_03_52> PublicPerson) {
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            return CreateControl00(inflater, position, view, viewGroup);
        }
    }

    /**
     * 動態創建控件
     */
    public View CreateControl00(LayoutInflater inflater, int position, View view00, ViewGroup group) {

        // A recycled row keeps its holder in the view tag, so a new row is inflated only when the
        // ListView has none to reuse. Every text, color and listener below is reset on each call,
        // because a recycled view still shows the previous record.
        final Machine_03_52 person = PublicPerson.get(position);
        final ViewHolder holder;

        if (view00 == null) {
            holder = new ViewHolder();
            view00 = inflater.inflate(R.layout.manage_03_52_00_mode, group, false);
            holder.manage_03_52_00_mode_00 = (TextView) view00.findViewById(R.id.manage_03_52_00_mode_00);
            holder.manage_03_52_00_mode_01 = (TextView) view00.findViewById(R.id.manage_03_52_00_mode_01);
            holder.manage_03_52_00_mode_02 = (TextView) view00.findViewById(R.id.manage_03_52_00_mode_02);
            holder.manage_03_52_00_mode_04 = (TextView) view00.findViewById(R.id.manage_03_52_00_mode_04);
            holder.manage_03_52_00_mode_05 = (TextView) view00.findViewById(R.id.manage_03_52_00_mode_05);
            holder.manage_03_52_00_mode_06 = (TextView) view00.findViewById(R.id.manage_03_52_00_mode_06);
            holder.manage_03_52_00_mode_07 = (TextView) view00.findViewById(R.id.manage_03_52_00_mode_07);
            holder.manage_03_52_00_mode_10 = (TextView) view00.findViewById(R.id.manage_03_52_00_mode_10);
            holder.manage_03_52_00_mode_12 = (TextView) view00.findViewById(R.id.manage_03_52_00_mode_12);
            view00.setTag(holder);
        } else {
            holder = (ViewHolder) view00.getTag();
        }

        holder.manage_03_52_00_mode_00.setText("交易编号:" + person.getT16000().toString());
        holder.manage_03_52_00_mode_01.setText(person.getT16001().toString());
        holder.manage_03_52_00_mode_02.setText(person.getT16002().toString());
        holder.manage_03_52_00_mode_04.setText("订单编号:"+person.getT16004().toString() );
        // getT16005 already carries the sign added at parse time, so the row reads as ￥+120.5 or
        // ￥-30.
        holder.manage_03_52_00_mode_05.setText("￥"+ person.getT16005().toString()) ;
        holder.manage_03_52_00_mode_06.setText(person.getT16006().toString() );
        holder.manage_03_52_00_mode_10.setText(person.getT16010().toString());
        holder.manage_03_52_00_mode_12.setText(person.getT01001().toString());
        //设置字体
        holder.manage_03_52_00_mode_00.setTextSize(Detail_Font_Size);
        holder.manage_03_52_00_mode_01.setTextSize(Detail_Font_Size);
        holder.manage_03_52_00_mode_02.setTextSize(Detail_Font_Size);
        holder.manage_03_52_00_mode_04.setTextSize(Detail_Font_Size);
        holder.manage_03_52_00_mode_05.setTextSize(Detail_Font_Size);
        holder.manage_03_52_00_mode_06.setTextSize(Detail_Font_Size);
        holder.manage_03_52_00_mode_10.setTextSize(Detail_Font_Size);
        holder.manage_03_52_00_mode_12.setTextSize(Detail_Font_Size);

        // Overwrites the direction text set above with one of two words; any value other than 收款
        // shows 退款.
        if (person.getT16001().toString().equals("收款")) {
            holder.manage_03_52_00_mode_01.setText("收款");
        }else { holder.manage_03_52_00_mode_01.setText("退款"); }

        // Maps the state code to its label; the label 未上交 written for Nodeliver is what the
        // teaching step searches for.
        if (person.getT16007().toString().equals("Nodeliver")) { //操作状态
            holder.manage_03_52_00_mode_07.setText("未上交"); //未交款
        } else if (person.getT16007().toString().equals("Confirming")) {
            holder.manage_03_52_00_mode_07.setText("审核中");
        } else if (person.getT16007().toString().equals("Confirmed")) {
            holder.manage_03_52_00_mode_07.setText("已交款");
        } else {
            holder.manage_03_52_00_mode_07.setText("未知状态");
        }

        //判断收付
        if(Double.parseDouble(person.getT16005().toString())>=0)
        {
            // Taken when the signed amount is zero or positive, such as +120.5, which shows red; a
            // value such as -30 takes the green branch below.
            holder.manage_03_52_00_mode_05.setTextColor(Color.rgb(255,37,37));
            holder.manage_03_52_00_mode_01.setTextColor(Color.rgb(255,37,37));
        }
        else
        {
            holder.manage_03_52_00_mode_05.setTextColor(Color.rgb(122,185,0));
            holder.manage_03_52_00_mode_01.setTextColor(Color.rgb(122,185,0));
        }

        //根据是否被选中来确定颜色
        if (person.isSelected() == true) {
            // Selection is stored on the record, not on the view, so a recycled row is repainted
            // to match the record it now shows.
            view00.setBackgroundColor(Color.rgb(235,235,235));
        } else {
            view00.setBackgroundColor(Color.rgb(255,255,255));
        }

        // Each bind creates a new listener that captures this call's person, so a reused row
        // toggles the record it currently displays.
        view00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 if(person.isSelected() ==false)
                  {
                      view.setBackgroundColor(Color.rgb(235,235,235));
                      person.setSelected(true);
                  }
                  else
                  {
                      view.setBackgroundColor(Color.rgb(255,255,255));
                      person.setSelected(false);
                  }


                // The sums are recomputed over the whole list instead of being adjusted by this
                // one row, so they cannot drift from the selection flags.
                CheckAmount=0; //清空点击总价
                CheckHandAmount=0;//清空选中上交总金额
                // Hidden first, then shown inside the loop only if some selected row is Nodeliver
                // and permission[16] is 1.
                manage_03_52_00_AddProduct.setVisibility(View.INVISIBLE);
                //计算选中的钱
                for(int i=0;i<PublicPerson.size();i++)
                {
                    if(PublicPerson.get(i).isSelected() ==true)
                    {
                        // Selected rows in other states add to CheckAmount but not to
                        // CheckHandAmount, matching what onAddProduct sends.
                        if(PublicPerson.get(i).getT16007().equals("Nodeliver")) //当管理状态等于未上交的时候
                        {
                            if(permission[16]==1) //有上交权限才显示提交按钮
                            {
                                manage_03_52_00_AddProduct.setVisibility(View.VISIBLE);
                            }
                            CheckHandAmount=CheckHandAmount+ Double.parseDouble(PublicPerson.get(i).getT16005());//选中上交总金额
                        }

                        // For example, a selected Nodeliver +100 and a selected Confirmed -30 give
                        // a CheckAmount of 70 and a CheckHandAmount of 100.
                        CheckAmount=CheckAmount+Double.parseDouble(PublicPerson.get(i).getT16005());
                    }
                }

                manage_03_52_00_AmountTxt.setText("合计￥"+FlieSever.GetSplitDouble(AllAmount)+",选中￥"+FlieSever.GetSplitDouble(CheckAmount)+",选中上交￥"+FlieSever.GetSplitDouble(CheckHandAmount));

                //收付颜色
                if(CheckAmount>0)//收入
                {
                    // A positive selected total, such as the 70 above, shows red; exactly zero
                    // shows gray, and a negative total shows green.
                    manage_03_52_00_AmountTxt.setTextColor(Color.rgb(255,37,37));
                }
                else if(CheckAmount==0) //合计0
                {
                    manage_03_52_00_AmountTxt.setTextColor(Color.rgb(111,111,111));
                }
                else {
                    manage_03_52_00_AmountTxt.setTextColor(Color.rgb(122,185,0));
                }
            }
        });

        return view00;
    }

    /**
     * Caches the row's text views, so a rebind skips the findViewById lookups.
     */
    private class ViewHolder {
        TextView manage_03_52_00_mode_00;
        TextView manage_03_52_00_mode_01;
        TextView manage_03_52_00_mode_02;
        TextView manage_03_52_00_mode_04;
        TextView manage_03_52_00_mode_05;
        TextView manage_03_52_00_mode_06;
        TextView manage_03_52_00_mode_07;
        TextView manage_03_52_00_mode_10;
        TextView manage_03_52_00_mode_12;

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // The month arrives zero-based, hence month+1. The unpadded text, for example month 3 and
        // day 5 written as 3-5 after the year, is parsed and formatted again with yyyy-MM-dd so
        // the stored text becomes 03-05.
        try {
            String DateStrat = String.format("%d-%d-%d",
                    year, month+1,day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(DateStrat);
            String selectedtime=sdf.format(date);
            // Date was set when the picker was opened, and it decides which field receives the
            // text.
            if (Date.equals("DateStrat")){
                manage_03_52_00_startdate.setText(selectedtime);
            }else {
                manage_03_52_00_enddate.setText(selectedtime);
            }


        } catch (ParseException e) {
            // A parse failure leaves both date fields unchanged.
            ;
        }
    }

    //提交选中的未上交记录
    public void onAddProduct()
    {
            try
            {
                // A permission[16] of 0 shows a refusal; any other value opens the confirmation
                // dialog.
                if(permission[16]==0){
                    menu.MessageTxt("无此权限","提示");
                }
                else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示信息");
                    builder.setMessage("确定提交吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String detailed="";

                            // Collects getT16000 of each record that is both selected and
                            // Nodeliver, joined by '|', the same set that CheckHandAmount sums.
                            for(int i=0;i<PublicPerson.size();i++)
                            {
                                if(PublicPerson.get(i).isSelected() ==true&&PublicPerson.get(i).getT16007().equals("Nodeliver")) { //判断选中项
                                    if(detailed.equals(""))
                                    {
                                        detailed=PublicPerson.get(i).getT16000() ;
                                    }
                                    else
                                    {
                                        detailed=detailed+"|"+PublicPerson.get(i).getT16000();
                                    }
                                }
                            }

                            // When no record matches, nothing is sent and the dialog simply
                            // closes.
                            if(!detailed.equals("")) {
                                //提交上交请求
                                Asynhttpclient myclient = new Asynhttpclient();
                                StringBuilder postData = new StringBuilder();
                                // Sends the joined values together with UserInfo[0], UserInfo[2]
                                // and UserInfo[4].
                                postData.append("DataType=").append("t20_01_00")
                                        .append("&detailed=").append(detailed)
                                        .append("&t20009=").append(UserInfo[0])
                                        .append("&t20010=").append(UserInfo[2])
                                        .append("&t20016=").append(UserInfo[4]);
                                myclient.GetInfo(SystemInfo[1] + "dsmc", postData, new MyHandler() {
                                    @Override
                                    public void onSuccess(Object content) {
                                        super.onSuccess(content);
                                        String sreturn = (String) content;
                                        // Only the exact reply 成功 counts as success. Get_main_list
                                        // then reloads from page 1, which also drops every
                                        // selection because the records are rebuilt.
                                        if (sreturn.equals("成功")) {
                                            Get_main_list();//刷新本地的列表
                                            manage_03_52_00_AddProduct.setVisibility(View.INVISIBLE);
                                        } else {
                                            // Any other reply text is shown to the user as it
                                            // stands, and the selection is kept so the user can
                                            // submit again.
                                            menu.MessageTxt("请求失败:\n" + sreturn, "系统提示");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Object content) {
                                        super.onFailure(content);
                                        menu.MessageTxt("操作失败", "系统提醒");
                                        //网络出现故障
                                    }
                                });
                            }
                        }
                    });

                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }

            }
            catch (Exception ex)
            {
                menu.MessageTxt("操作错误","系统提醒");
            }

    }

    public void Steps_manage()
    {
        // Only the SalePay teaching mode has steps; in any other mode a press on Next does
        // nothing.
        if(this.TeachingModeId==Machine_Teach_ID.SalePay)
        {
            Steps_01();
        }
    }

    public void Steps_01()
    {
        try
        {
            // Each press on Next runs the current step once. Stepsing stays true until that step's
            // animation callback reports completion, so presses during an animation are ignored.
            if(!Stepsing)
            {
                Stepsing=true;
                switch (Steps)
                {
                    case 0: //开始教学
                    {
                        boolean HaveNewRecord=false; //默认没有新记录
                        // getChildCount counts only the rows currently laid out on screen, so a
                        // Nodeliver record scrolled out of view is not found.
                        if(this.manage_03_52_00_ListView.getChildCount()>0) //有长度
                        {
                            for(int i=0;i<this.manage_03_52_00_ListView.getChildCount();i++)
                            {
                                // Once a match is found, the remaining rows are skipped, so only
                                // one row is animated.
                                if(!HaveNewRecord) //之前没有解析到记录
                                {
                                    LinearLayout ly_main_00 = (LinearLayout) this.manage_03_52_00_ListView.getChildAt(i);
                                    TextView ly_main_mode_07 = (TextView) ly_main_00.findViewById(R.id.manage_03_52_00_mode_07);
                                    // Matches the label that CreateControl00 writes for the
                                    // Nodeliver state.
                                    if (ly_main_mode_07.getText().toString().equals("未上交")) { //是否是未上交记录
                                        teachingmode_msg.setText("点击提交");
                                        HaveNewRecord=true;
                                        // The callback releases Stepsing and advances to step 1.
                                        machine_teach.setViewAnimation(ly_main_00,1,true,0,0,false, new Machine_Teach_Handler() {
                                            @Override
                                            public void onSuccess(Object content) {
                                                super.onSuccess(content);
                                                Stepsing=false;
                                                Steps++;
                                            }
                                        } );
                                    }
                                }
                            }
                        }
                        // 没有找到需要上交的内容
                        if(!HaveNewRecord)
                        {

                               // When no row is found, the step jumps to 2 and Stepsing is
                               // released at once, so the next press closes the activity.
                               teachingmode_msg.setText("没有未交款项,请调整后重试");
                                teachingmode_Next_Txt.setText("结束");
                                Stepsing=false;
                                Steps=2; //设置下一步流程
                                machine_teach.setViewAnimation(this.manage_03_52_00_ListView,1,false,0,0,false, new Machine_Teach_Handler () {

                                });

                        }
                        break;
                    }
                    case 1: //点击提交
                    {
                        teachingmode_msg.setText("点击提交按钮");
                        // Points at the submit button, which becomes visible only after a
                        // Nodeliver row is selected with permission[16] set; the callback moves to
                        // step 2.
                        machine_teach.setViewAnimation(this.manage_03_52_00_AddProduct,2,true,-50,0,false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                teachingmode_Next_Txt.setText("结束");
                                Stepsing=false;
                                Steps++;
                            }
                        });
                        break;
                    }
                    case 2:
                    {
                        // Step 2 ends the tutorial by closing the screen.
                        finish();
                        break;
                    }

                    default:
                    {
                        break;
                    }
                }
            }


        }
        catch (Exception ex)
        {
            // An exception thrown during a step is reported with its message under a 提示 title.
            menu.MessageTxt(ex.getMessage(),"提示");
        }
    }
}
