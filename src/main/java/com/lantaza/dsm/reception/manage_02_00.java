/*
 * Shows a statistics dashboard of seven MPAndroidChart charts for a date range that is loaded from
 * a server. onCreate picks a plain or teaching-mode layout. initialization then finds and styles
 * the charts, sets the default range and calls GetDataList. GetDataList hides the charts and sends
 * one request; its callback splits the reply into eight sections and passes each to a builder that
 * fills one chart or collapses it to zero size. Picking a date in the dialog sets a field and
 * reloads everything. A tap on the category label switches the category pie between two cached
 * PieData sets.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the click listener for the tab bar and both date fields, and as the listener for the
 * date dialog, so one onDateSet handles both fields and relies on the startdate flag to tell them
 * apart.
 */
public class manage_02_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * 传递参数
     */
    String[] SystemInfo;
    /**
     * Both arrays come from the launching Intent. GetDataList sends UserInfo[0] as UserId and
     * UserInfo[4] as CompanyId, and uses SystemInfo[1] as the start of the request address.
     */
    String[] UserInfo;

    menu menu;
    LineChart profitLineChart;
    BarChart salesBarChart, returnBarChart;
    PieChart categoryPieChart, inventoryPieChart;
    HorizontalBarChart salesmanRankChart, paymentRankChart;
    /**
     * Name of this tab, passed with every tab click to menu.onClick_toALL alongside the name of
     * the target tab.
     */
    String thisclass = "概览";

    Typeface mTf;
    TextView manage_02_00_startdate, manage_02_00_enddate, manage_02_00_classify;
    FrameLayout manage_02_00_classify_main;
    int PreviewBitmapCode = 1;
    /**
     * Set by onClick just before a date dialog opens and read by onDateSet to choose which field
     * gets the picked date; true targets the start field.
     */
    boolean startdate = true;
    /**
     * Category pie data, rebuilt on each successful load. Each is null when its reply section was
     * null, and then the label tap leaves the chart unchanged for that set.
     */
    PieData Data4_00 = null, Data4_01 = null;
    /**
     * zeroparams collapses a chart to no space, while the other three get their sizes in
     * initialization. Each instance is shared: reparams_200 by the sales, profit and return
     * charts, reparams_345 by both ranking charts and the inventory pie, and reparams_355 by the
     * category container. Editing one of them therefore resizes every view that uses it.
     */
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0), reparams_200 = new LinearLayout.LayoutParams(0, 0), reparams_355 = new LinearLayout.LayoutParams(0, 0), reparams_345 = new LinearLayout.LayoutParams(0, 0);
    /**
     * 教学模式变量定义
     */
    Machine_Teach machine_teach;
    LinearLayout teachingmode_Next, teachingmode_include;
    TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;
    FrameLayout teachingmode_main;
    /**
     * Any TeachingModeId other than Machine_Teach_ID.Normal selects the teaching layout in
     * onCreate.
     */
    int Steps = 0, TeachingModeId = 0;
    boolean Stepsing = false;

    /**
     * 权限变量定义
     */
    int[] permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three arrays are used without checks: initialization and GetDataList index into
        // permission, UserInfo and SystemInfo directly, so the caller must supply all of them.
        Intent Intent00 = this.getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        // Used throughout for error messages via MessageTxt and for tab navigation.
        menu = new menu(this, SystemInfo, UserInfo, permission);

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
                }
            });
            // The dashboard layout is inflated with attachToRoot false and then added to the
            // teaching container, so the same view ids exist in both branches and the findViewById
            // calls in initialization work either way.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(this.getLayoutInflater().inflate(R.layout.manage_02_00, teachingmode_include, false));
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        } else {
            setContentView(R.layout.manage_02_00);
            LinearLayout ty_manage_menu02_img = (LinearLayout) findViewById(R.id.ty_manage_menu02_img);
            // Only the normal layout sets this background on the overview tab's menu image.
            ty_manage_menu02_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_28_01));
        }

        // Must run after setContentView, because it looks up the charts and date fields and then
        // starts the first load.
        initialization();
        // The tab listeners are attached after initialization, so they are still wired even when
        // initialization catches an exception.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

    }

    /**
     * Everything is in one try block, so an exception stops setup at that step and only shows ERR:
     * plus its message through menu.MessageTxt; later charts stay unstyled and no load starts.
     */
    public void initialization() {
        try {
            // The three sized params all use full width and a top margin of FlieSever.dip2px(this,
            // 20); only the height argument differs: 200, 355 or 345.
            reparams_200.width = LinearLayout.LayoutParams.MATCH_PARENT;
            reparams_200.height = FlieSever.dip2px(this, 200);
            reparams_200.topMargin = FlieSever.dip2px(this, 20);

            reparams_355.width = LinearLayout.LayoutParams.MATCH_PARENT;
            reparams_355.height = FlieSever.dip2px(this, 355);
            reparams_355.topMargin = FlieSever.dip2px(this, 20);

            reparams_345.width = LinearLayout.LayoutParams.MATCH_PARENT;
            reparams_345.height = FlieSever.dip2px(this, 345);
            reparams_345.topMargin = FlieSever.dip2px(this, 20);

            PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);

            manage_02_00_startdate = (TextView) findViewById(R.id.manage_02_00_startdate);
            manage_02_00_enddate = (TextView) findViewById(R.id.manage_02_00_enddate);
            manage_02_00_classify = (TextView) findViewById(R.id.manage_02_00_classify);
            // The label names the set to show on the next tap. With 产品分类 showing, a tap loads
            // Data4_00 and switches the label to 品牌分类, and the next tap does the reverse. If the
            // target set is null, nothing changes, label included.
            manage_02_00_classify.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (manage_02_00_classify.getText().toString().equals("产品分类")) {
                        if (Data4_00 != null) {
                            categoryPieChart.setCenterText("产品分类");
                            categoryPieChart.setData(Data4_00);
                            categoryPieChart.invalidate();
                            categoryPieChart.animateY(2000);

                            manage_02_00_classify.setText("品牌分类");
                        }
                    } else {
                        if (Data4_01 != null) {
                            categoryPieChart.setCenterText("品牌分类");
                            categoryPieChart.setData(Data4_01);
                            categoryPieChart.invalidate();
                            categoryPieChart.animateY(2000);

                            manage_02_00_classify.setText("产品分类");
                        }
                    }
                }
            });
            // Both date fields go to this activity's onClick, which opens a prefilled
            // DatePickerDialog.
            findViewById(R.id.manage_02_00_startdate).setOnClickListener(this);
            findViewById(R.id.manage_02_00_enddate).setOnClickListener(this);
            //获取日历的一个实例，里面包含了当前的年月日
            Date StartDate = new Date();
            Date EndDateStr = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(StartDate);
            // Default range is one calendar year before today up to today. Both dates are shown as
            // yyyy-MM-dd, the same pattern onClick parses back when it opens the dialog.
            calendar.add(Calendar.YEAR, -1);//+1今年，-1去年
            StartDate = calendar.getTime();
            final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            manage_02_00_startdate.setText(df.format(StartDate));
            manage_02_00_enddate.setText(df.format(EndDateStr));
            // Loaded before the axis setup below, which applies it to axis and value text.
            mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

            salesBarChart = (BarChart) findViewById(R.id.chart1);
            profitLineChart = (LineChart) findViewById(R.id.chart2);
            categoryPieChart = (PieChart) findViewById(R.id.chart3);
            salesmanRankChart = (HorizontalBarChart) findViewById(R.id.chart4);
            paymentRankChart = (HorizontalBarChart) findViewById(R.id.chart5);
            returnBarChart = (BarChart) findViewById(R.id.chart6);
            inventoryPieChart = (PieChart) findViewById(R.id.chart7);
            manage_02_00_classify_main = (FrameLayout) findViewById(R.id.manage_02_00_classify_main);

            // When entry 132 of permission is 0, the profit chart is hidden and collapsed, and
            // GetDataList's callback also skips generateDataLine, so it stays collapsed.
            if (permission[132] == 0) {
                profitLineChart.setVisibility(View.INVISIBLE);
                profitLineChart.setLayoutParams(zeroparams);
            }

            Legend l;
            XAxis xAxis;

            {   // // profitLineChart
                l = profitLineChart.getLegend();
                l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

                xAxis = profitLineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            }
            {   // // salesBarChart
                XAxis xAxis1 = salesBarChart.getXAxis();
                xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis1.setTypeface(mTf);
                xAxis1.setDrawAxisLine(true);
                xAxis1.setDrawGridLines(true);
                xAxis1.setGridLineWidth(0.3f);
            }
            {   // // returnBarChart
                XAxis xAxis6 = returnBarChart.getXAxis();
                xAxis6.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis6.setTypeface(mTf);
                xAxis6.setDrawAxisLine(true);
                xAxis6.setDrawGridLines(true);
                xAxis6.setGridLineWidth(0.3f);
            }

            salesBarChart.animateY(2000);
            profitLineChart.animateY(2000);
            categoryPieChart.animateY(2000);
            salesmanRankChart.animateY(2000);
            paymentRankChart.animateY(2000);
            returnBarChart.animateY(2000);
            inventoryPieChart.animateY(2000);

            salesBarChart.setDescription("");
            profitLineChart.setDescription("");
            categoryPieChart.setDescription("");
            salesmanRankChart.setDescription("");
            paymentRankChart.setDescription("");
            returnBarChart.setDescription("");
            inventoryPieChart.setDescription("");

            // The category pie's center text is chosen later, per data set, in GetDataList and the
            // label toggle; here only its font, size and colour are set.
            categoryPieChart.setDrawCenterText(true);
            categoryPieChart.setCenterTextTypeface(mTf);
            categoryPieChart.setCenterTextSize(16f);
            categoryPieChart.setCenterTextColor(Color.rgb(140, 234, 255));
            l = categoryPieChart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setXEntrySpace(10);
            l.setYEntrySpace(10);
            l.setWordWrapEnabled(true);

            inventoryPieChart.setDrawCenterText(true);
            inventoryPieChart.setCenterTextTypeface(mTf);
            inventoryPieChart.setCenterTextSize(16f);
            inventoryPieChart.setCenterTextColor(Color.rgb(140, 234, 255));

            l = inventoryPieChart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setXEntrySpace(10);
            l.setYEntrySpace(10);
            l.setWordWrapEnabled(true);

            {   // // salesmanRankChart
                // Both ranking charts get the same horizontal-bar style: values drawn above bars,
                // no pinch zoom, grid lines on the x axis and left axis only.
                salesmanRankChart.setDrawBarShadow(false);
                salesmanRankChart.setDrawValueAboveBar(true);
                salesmanRankChart.setMaxVisibleValueCount(60);
                salesmanRankChart.setPinchZoom(false);
                salesmanRankChart.setDrawGridBackground(false);

                XAxis xl = salesmanRankChart.getXAxis();
                xl.setPosition(XAxis.XAxisPosition.BOTTOM);
                xl.setTypeface(mTf);
                xl.setDrawAxisLine(true);
                xl.setDrawGridLines(true);
                xl.setGridLineWidth(0.3f);

                YAxis yl = salesmanRankChart.getAxisLeft();
                yl.setTypeface(mTf);
                yl.setDrawAxisLine(true);
                yl.setDrawGridLines(true);
                yl.setGridLineWidth(0.3f);

                YAxis yr = salesmanRankChart.getAxisRight();
                yr.setTypeface(mTf);
                yr.setDrawAxisLine(true);
                yr.setDrawGridLines(false);

                l = salesmanRankChart.getLegend();
                l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
                l.setFormSize(8f);
                l.setXEntrySpace(4f);
            }
            {   // // paymentRankChart
                paymentRankChart.setDrawBarShadow(false);
                paymentRankChart.setDrawValueAboveBar(true);
                paymentRankChart.setMaxVisibleValueCount(60);
                paymentRankChart.setPinchZoom(false);
                paymentRankChart.setDrawGridBackground(false);

                XAxis xl = paymentRankChart.getXAxis();
                xl.setPosition(XAxis.XAxisPosition.BOTTOM);
                xl.setTypeface(mTf);
                xl.setDrawAxisLine(true);
                xl.setDrawGridLines(true);
                xl.setGridLineWidth(0.3f);

                YAxis yl = paymentRankChart.getAxisLeft();
                yl.setTypeface(mTf);
                yl.setDrawAxisLine(true);
                yl.setDrawGridLines(true);
                yl.setGridLineWidth(0.3f);

                YAxis yr = paymentRankChart.getAxisRight();
                yr.setTypeface(mTf);
                yr.setDrawAxisLine(true);
                yr.setDrawGridLines(false);

                l = paymentRankChart.getLegend();
                l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
                l.setFormSize(8f);
                l.setXEntrySpace(4f);
            }

            // Runs last, so every chart that GetDataList hides and fills has already been found
            // and styled.
            GetDataList();
        } catch (Exception e) {
            menu.MessageTxt("ERR:" + e.getMessage(), "系统提示");
        }
    }

    /**
     * Dispatches by view id. The four tabs go to menu.onClick_toALL with the target tab name, and
     * each date field opens a DatePickerDialog prefilled from its own text.
     */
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
            case R.id.manage_02_00_startdate:
                try {
                    // The flag is set before the dialog shows, because onDateSet receives only the
                    // date and cannot tell which field was tapped.
                    startdate = true;
                    String dateString = manage_02_00_startdate.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    // The field's yyyy-MM-dd text is parsed to prefill the dialog. Calendar.MONTH
                    // is zero-based, which matches what DatePickerDialog expects, so it is passed
                    // unchanged.
                    Date date = sdf.parse(dateString);
                    calendar.setTime(date);
                    // 打开日期选择控件，传入的就是Date数据，我们直接获取到这个数据的年月日
                    DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH));
                    dialog.show();
                    break;
                } catch (Exception e) {
                    menu.MessageTxt("ERR:" + e.getMessage(), "系统提示");
                }
                // on failure, falls through to the end date picker
            case R.id.manage_02_00_enddate:
                try {
                    // false routes the date picked in this dialog to the end field.
                    startdate = false;
                    String dateString = manage_02_00_enddate.getText().toString();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    Date date = sdf.parse(dateString);
                    calendar.setTime(date);
                    //打开日期选择控件，传入的就是Date数据，我们直接获取到这个数据的年月日
                    DatePickerDialog dialog = new DatePickerDialog(this, this, calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH));
                    dialog.show();
                } catch (Exception e) {
                    menu.MessageTxt("ERR:" + e.getMessage(), "系统提示");
                }
                break;

        }
    }

    /**
     * Closes this screen by finishing the activity; the View parameter lets it act as a click
     * handler.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }

    /**
     * Hides every chart and then sends one request for the whole date range. Only the reply
     * callback makes charts visible again, so a failed, empty or malformed reply leaves them all
     * hidden.
     */
    private void GetDataList() {
        salesBarChart.setVisibility(View.INVISIBLE);
        profitLineChart.setVisibility(View.INVISIBLE);
        // The category pie is hidden through its container, which is also what generateDataPie
        // resizes.
        manage_02_00_classify_main.setVisibility(View.INVISIBLE);
        salesmanRankChart.setVisibility(View.INVISIBLE);
        paymentRankChart.setVisibility(View.INVISIBLE);
        returnBarChart.setVisibility(View.INVISIBLE);
        inventoryPieChart.setVisibility(View.INVISIBLE);

        String UserId = UserInfo[0];
        // When entry 137 of permission is 1, UserId is sent empty instead of UserInfo[0].
        if (permission[137] == 1) UserId = "";
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder Parameters = new StringBuilder();
        // Builds a query string of DataType, StartDate, EndDate, UserId and CompanyId; the dates
        // are sent exactly as the two fields show them.
        Parameters.append("DataType=").append("Statistics_00")
                .append("&StartDate=").append(manage_02_00_startdate.getText().toString())
                .append("&EndDate=").append(manage_02_00_enddate.getText().toString())
                .append("&UserId=").append(UserId)
                .append("&CompanyId=").append(UserInfo[4]);

        // The address is SystemInfo[1] followed by dsmc. The handler's onSuccess or onFailure runs
        // when the request completes.
        client.GetInfo(SystemInfo[1] + "dsmc", Parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str00 = (String) content;
                try {
                    // The literal reply 请求失败 is reported as a failure, and an empty reply as no
                    // data; in both cases every chart stays hidden.
                    if (str00.equals("请求失败")) {
                        menu.MessageTxt("请求失败", "系统提示");
                    } else {
                        if (str00.equals("")) {
                            menu.MessageTxt("没有数据", "系统提示");
                        } else {
                            // The reply holds sections separated by ], and only exactly eight are
                            // used; any other count does nothing and shows no message. Each
                            // section is either the text null or rows separated by [, each row
                            // being label|value. For example, A|20000[B|5000 gives two rows.
                            String[] array00 = str00.split("\\]");
                            if (array00.length == 8) {
                                // Only when all eight sections are null is the no-data message
                                // shown; otherwise every builder runs, and each one collapses its
                                // own chart for a null section.
                                if (array00[0].equals("null") && array00[1].equals("null") && array00[2].equals("null") && array00[3].equals("null") && array00[4].equals("null") && array00[5].equals("null") && array00[6].equals("null") && array00[7].equals("null")) {
                                    menu.MessageTxt("没有数据", "系统提示");
                                } else {
                                    // Section order: 0 sales bars, 1 and 2 category pies, 3 sales
                                    // ranking, 4 profit line, 5 payment ranking, 6 inventory pie,
                                    // 7 return bars.
                                    generateDataBar(array00[0]);
                                    SetSalesmanData(array00[3]);//销售额排名
                                    // Skipped when entry 132 of permission is 0, because
                                    // generateDataLine would restore the 200 height that
                                    // initialization removed.
                                    if (permission[132] != 0) generateDataLine(array00[4]);
                                    SetPaymentData(array00[5]);//回款排名
                                    generateDataPie7(array00[6]);
                                    generateDataBar6(array00[7]);
                                    // Both category sets are built, but at most one is shown. The
                                    // second call collapses the shared container when section 2 is
                                    // null, even if section 1 had data, so the branch below sets
                                    // the 355 size again.
                                    Data4_00 = generateDataPie(array00[1], "产品分类");
                                    Data4_01 = generateDataPie(array00[2], "品牌分类");
                                    // Product data wins when present, and brand data is shown only
                                    // when product data is null. If both are null, the container
                                    // stays collapsed.
                                    if (Data4_00 != null) {
                                        manage_02_00_classify_main.setLayoutParams(reparams_355);
                                        categoryPieChart.setCenterText("产品分类");
                                        categoryPieChart.setData(Data4_00);
                                        categoryPieChart.invalidate();
                                        categoryPieChart.animateY(2000);
                                    } else if (Data4_01 != null) {
                                        categoryPieChart.setCenterText("品牌分类");
                                        categoryPieChart.setData(Data4_01);
                                        categoryPieChart.invalidate();
                                        categoryPieChart.animateY(2000);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A bad value in any section, such as one Float.parseFloat rejects, lands here
                    // with an A: prefix. Charts filled by earlier builders in the order above stay
                    // visible, and later ones stay hidden.
                    menu.MessageTxt("A:" + e.getMessage(), "系统提示");
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // A failed request shows the same message as a 请求失败 reply, and every chart stays
                // hidden.
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }

    /**
     * Writes the picked date into the field chosen by startdate and reloads every chart.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            // month is zero-based, hence the +1. The unpadded numbers are parsed and re-formatted
            // so a single-digit month or day comes out with two digits, matching the yyyy-MM-dd
            // text used by the fields and onClick.
            String desc = String.format("%d-%d-%d", year, month + 1, day);//格式化日期
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            final Date date1 = sdf.parse(desc);
            String str = sdf.format(date1);
            if (startdate) {
                manage_02_00_startdate.setText(str);
            } else {
                manage_02_00_enddate.setText(str);
            }
            // Each change of either date reloads all charts. A ParseException skips both the field
            // update and the reload.
            GetDataList();
        } catch (ParseException e) {}
    }

    /**
     * 销售额增长趋势
     */
    private void generateDataBar(String DataStr) {
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<String> month = new ArrayList<String>();
        Float Count00 = 0f;
        // The 200 height is restored before the null check, so a chart collapsed by an earlier
        // load grows back when data returns.
        salesBarChart.setLayoutParams(reparams_200);
        if (!DataStr.equals("null")) {
            String[] array00 = DataStr.split("\\[");
            for (int i0 = 0; i0 < array00.length; i0++) {
                String[] array01 = array00[i0].split("\\|");
                // A row that does not split into exactly a label and a value is skipped, but it
                // still uses up its index i0.
                if (array01.length == 2) {
                    // Values are divided by 10000, so bars read in units of 万 (ten thousand). For
                    // example, row A|25000 gives a bar of GetSplitFloat(2.5) at index 0. Count00
                    // sums the same divided values for the legend label.
                    entries.add(new BarEntry(FlieSever.GetSplitFloat(Float.parseFloat(array01[1]) / 10000f), i0));
                    month.add(array01[0]);
                    Count00 += Float.parseFloat(array01[1]) / 10000f;
                }
            }
            // Pads the axis to at least 12 slots. With 5 rows, zero bars with blank labels are
            // added at indexes 5 to 11; 12 or more rows add nothing.
            if (array00.length < 12) {
                for (int i0 = array00.length; i0 < 12; i0++) {
                    entries.add(new BarEntry(0f, i0));
                    month.add("");
                }
            }
            salesBarChart.setVisibility(View.VISIBLE);

            BarDataSet d = new BarDataSet(entries, "销售额(" + FlieSever.GetSplitFloat(Count00) + "万元)");
            d.setBarSpacePercent(20f);
            d.setColors(ColorTemplate.VORDIPLOM_COLORS);
            d.setHighLightAlpha(255);

            BarData cd = new BarData(month, d);
            salesBarChart.setData(cd);
            salesBarChart.invalidate();
            salesBarChart.animateY(2000);
        } else {
            // A null section collapses the chart; it also stays invisible from GetDataList.
            salesBarChart.setLayoutParams(zeroparams);
        }
    }

    /**
     * 利润增长趋势
     */
    private void generateDataLine(String DataStr) {
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();

        Float Count00 = 0f;
        // Same pattern as generateDataBar: restore the 200 height first, and collapse it for a
        // null section.
        profitLineChart.setLayoutParams(reparams_200);
        if (!DataStr.equals("null")) {
            String[] array00 = DataStr.split("\\[");
            for (int i0 = 0; i0 < array00.length; i0++) {
                String[] array01 = array00[i0].split("\\|");
                if (array01.length == 2) {
                    yVals.add(new Entry(FlieSever.GetSplitFloat(Float.parseFloat(array01[1]) / 10000f), i0));
                    xVals.add(array01[0]);
                    Count00 += Float.parseFloat(array01[1]) / 10000f;
                }
            }
            if (array00.length < 12) {
                for (int i0 = array00.length; i0 < 12; i0++) {
                    // BarEntry is a subclass of Entry, so the zero padding fits the line's Entry
                    // list at the same positions the bar charts use.
                    yVals.add(new BarEntry(0f, i0));
                    xVals.add("");
                }
            }
            profitLineChart.setVisibility(View.VISIBLE);

            LineDataSet Data00 = new LineDataSet(yVals, "利润(" + FlieSever.GetSplitFloat(Count00) + "万元)");
            Data00.setLineWidth(2.5f);
            Data00.setCircleSize(4.5f);
            Data00.setHighLightColor(Color.rgb(244, 117, 117));
            Data00.setDrawValues(false);
            LineData cd = new LineData(xVals, Data00);
            // The LineData call applies to every set it holds, so it overrides the false set on
            // Data00 just above, and values are drawn.
            cd.setDrawValues(true);
            profitLineChart.setData(cd);
            profitLineChart.invalidate();
            profitLineChart.animateY(2000);
        } else {
            profitLineChart.setLayoutParams(zeroparams);
        }
    }

    /**
     * 销售品类分布
     */
    private PieData generateDataPie(String DataStr, String Name) {
        // Returns pie data for one category section without touching the chart, so the caller
        // decides which result to show. It also sizes the shared container: 355 high for data and
        // zero for null. When it is called twice, the last call decides the size.
        manage_02_00_classify_main.setLayoutParams(reparams_355);
        if (!DataStr.equals("null")) {
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<Float> percVal = new ArrayList<Float>();
            ArrayList<String> percName = new ArrayList<String>();
            Float count00 = 0f;
            Float Count01 = 0f;
            String[] array00 = DataStr.split("\\[");
            for (int i0 = 0; i0 < array00.length; i0++) {
                String[] array01 = array00[i0].split("\\|");
                if (array01.length == 2) {
                    // The raw value feeds the percentage. The slice label shows the row name, a
                    // newline, then the value in 万.
                    percVal.add(Float.parseFloat(array01[1]));
                    percName.add(array01[0] + "\n" + FlieSever.GetSplitFloat(Float.parseFloat(array01[1]) / 10000f) + "万");
                    count00 += Float.parseFloat(array01[1]);
                    Count01 += Float.parseFloat(array01[1]) / 10000f;
                }
            }
            // only slices above 5% are shown
            for (int i0 = 0; i0 < percVal.size(); i0++) {
                // Example: values 60000, 30000, 6000 and 4000 total 100000 and give shares of 60,
                // 30, 6 and 4. The 4 is dropped, and the rest get x indexes 0, 1 and 2 from
                // xVals.size(), which keeps entries and labels aligned. When every value is 0,
                // each share is 0/0, which is NaN, so no test passes and the pie is empty.
                if (percVal.get(i0) * 100f / count00 > 5) {
                    yVals.add(new Entry(percVal.get(i0) * 100f / count00, xVals.size()));
                    xVals.add(percName.get(i0));
                }

            }
            manage_02_00_classify_main.setVisibility(View.VISIBLE);
            // The legend total Count01 includes rows dropped by the 5% rule. The kept slices are
            // shares of that full total, so they can add to less than 100.
            PieDataSet data = new PieDataSet(yVals, Name + "(" + FlieSever.GetSplitFloat(Count01) + "万元)");

            data.setSliceSpace(2f);
            data.setColors(ColorTemplate.VORDIPLOM_COLORS);

            // instantiate pie data object now
            PieData cd = new PieData(xVals, data);
            // PercentFormatter adds a percent sign to the slice values, which are already
            // percentages of the section total.
            cd.setValueFormatter(new PercentFormatter());
            cd.setValueTextSize(11f);
            return cd;
        } else {
            manage_02_00_classify_main.setLayoutParams(zeroparams);
            return null;
        }
    }

    /**
     * 销售员/代理销量排名
     */
    private void SetSalesmanData(String DataStr) {
        // The bars are built here; fewer than 12 rows are padded below.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<String> xVals = new ArrayList<String>();
        Float Count00 = 0f;
        // Restores the 345 height first and collapses the chart for a null section, like the other
        // builders.
        salesmanRankChart.setLayoutParams(reparams_345);
        if (DataStr.equals("null")) {
            salesmanRankChart.setLayoutParams(zeroparams);
        } else {
            //array00为数据
            String[] array00 = DataStr.split("\\[");

            //若数据量小于12则空列填充0
            // Ranking charts pad at the front, not the end, so the real rows take the last
            // index positions. Example: 3 rows give 9 empty slots at indexes 0..8 and data at
            // 9, 10 and 11. Twelve rows or more get no padding.
            int pad = Math.max(0, 12 - array00.length);
            for (int i0 = 0; i0 < pad; i0++) {
                yVals1.add(new BarEntry(0f, i0));
                xVals.add("");
            }
            for (int i0 = pad; i0 < pad + array00.length; i0++) {
                // i0 - pad maps each padded position back to its row in the section.
                String[] array01 = array00[i0 - pad].split("\\|");
                if (array01.length == 2) {
                    // The x index is the padded position, so data bars take the last slots, after
                    // the blank ones.
                    yVals1.add(new BarEntry(FlieSever.GetSplitFloat(Float.parseFloat(array01[1]) / 10000f), i0));
                    xVals.add(array01[0]);
                    Count00 += Float.parseFloat(array01[1]) / 10000f;
                }
            }

            salesmanRankChart.setVisibility(View.VISIBLE);

            // The legend carries the sum of the parsed values in 万; padding adds 0 to it.
            BarDataSet set1 = new BarDataSet(yVals1, "销售额排名(" + FlieSever.GetSplitFloat(Count00) + "万元)");

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTf);
            salesmanRankChart.setData(data);
            salesmanRankChart.invalidate();
            salesmanRankChart.animateY(2000);
        }
    }

    /**
     * 回款排名
     */
    private void SetPaymentData(String DataStr) {
        // Same steps as SetSalesmanData, applied to the payment chart with section 5 of the reply.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<String> xVals = new ArrayList<String>();
        Float Count00 = 0f;
        paymentRankChart.setLayoutParams(reparams_345);
        if (DataStr.equals("null")) {
            paymentRankChart.setLayoutParams(zeroparams);
        } else {
            //array00为数据
            String[] array00 = DataStr.split("\\[");

            //若数据量小于12则空列填充0
            int pad = Math.max(0, 12 - array00.length);
            // Example: with 15 rows pad is 0 and the rows use indexes 0 to 14; with 4 rows,
            // indexes 0 to 7 are blank and the data sits at 8 to 11.
            for (int i0 = 0; i0 < pad; i0++) {
                yVals1.add(new BarEntry(0f, i0));
                xVals.add("");
            }
            for (int i0 = pad; i0 < pad + array00.length; i0++) {
                String[] array01 = array00[i0 - pad].split("\\|");
                if (array01.length == 2) {
                    yVals1.add(new BarEntry(FlieSever.GetSplitFloat(Float.parseFloat(array01[1]) / 10000f), i0));
                    xVals.add(array01[0]);
                    Count00 += Float.parseFloat(array01[1]) / 10000f;
                }
            }
            paymentRankChart.setVisibility(View.VISIBLE);

            BarDataSet set1 = new BarDataSet(yVals1, "回款排名(" + FlieSever.GetSplitFloat(Count00) + "万元)");

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTf);
            paymentRankChart.setData(data);
            paymentRankChart.invalidate();
            paymentRankChart.animateY(2000);
        }
    }

    /**
     * 库存分布
     */
    private void generateDataPie7(String DataStr) {
        // Builds and shows the inventory pie directly, unlike generateDataPie, which returns its
        // data for the caller to show.
        inventoryPieChart.setLayoutParams(reparams_345);
        if (!DataStr.equals("null")) {
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<Float> percVal = new ArrayList<Float>();
            ArrayList<String> percName = new ArrayList<String>();
            Float count00 = 0f;
            Float Count01 = 0f;
            String[] array00 = DataStr.split("\\[");
            for (int i0 = 0; i0 < array00.length; i0++) {
                String[] array01 = array00[i0].split("\\|");
                if (array01.length == 2) {
                    percVal.add(Float.parseFloat(array01[1]));
                    percName.add(array01[0] + "\n" + FlieSever.GetSplitFloat(Float.parseFloat(array01[1]) / 10000f) + "万");
                    count00 += Float.parseFloat(array01[1]);
                    Count01 += Float.parseFloat(array01[1]) / 10000f;
                }
            }
            for (int i0 = 0; i0 < percVal.size(); i0++) {
                // Keeps every slice with a share above zero, so rows with value 0 are dropped. The
                // x index is i0, the row's position among the parsed rows.
                if (percVal.get(i0) * 100f / count00 > 0) {
                    yVals.add(new Entry(percVal.get(i0) * 100f / count00, i0));
                    xVals.add(percName.get(i0));
                }
            }
            inventoryPieChart.setVisibility(View.VISIBLE);

            PieDataSet data = new PieDataSet(yVals, "库存分布(" + FlieSever.GetSplitFloat(Count01) + "万元)");

            data.setSliceSpace(2f);

            data.setColors(ColorTemplate.VORDIPLOM_COLORS);

            // instantiate pie data object now
            PieData cd = new PieData(xVals, data);
            cd.setValueFormatter(new PercentFormatter());
            cd.setValueTextSize(11f);
            // The center text is fixed here, since this pie has only one data set.
            inventoryPieChart.setCenterText("库存分布");
            inventoryPieChart.setData(cd);
            inventoryPieChart.invalidate();
            inventoryPieChart.animateY(2000);
        } else {
            inventoryPieChart.setLayoutParams(zeroparams);
        }
    }

    /**
     * 销售退货
     */
    private void generateDataBar6(String DataStr) {
        // Same steps as generateDataBar, applied to section 7 and the return chart: 200 height,
        // values in 万, and padding to 12 slots.
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<String> month = new ArrayList<String>();
        Float Count00 = 0f;
        returnBarChart.setLayoutParams(reparams_200);
        if (!DataStr.equals("null")) {
            String[] array00 = DataStr.split("\\[");
            for (int i0 = 0; i0 < array00.length; i0++) {
                String[] array01 = array00[i0].split("\\|");
                if (array01.length == 2) {
                    entries.add(new BarEntry(FlieSever.GetSplitFloat(Float.parseFloat(array01[1]) / 10000f), i0));
                    month.add(array01[0]);
                    Count00 += Float.parseFloat(array01[1]) / 10000f;
                }
            }
            // Example: 12 rows give no padding, and 1 row gives zero bars at indexes 1 to 11.
            if (array00.length < 12) {
                for (int i0 = array00.length; i0 < 12; i0++) {
                    entries.add(new BarEntry(0f, i0));
                    month.add("");
                }
            }
            returnBarChart.setVisibility(View.VISIBLE);

            // The legend total is the sum of all parsed return values divided by 10000.
            BarDataSet d6 = new BarDataSet(entries, "退货金额(" + FlieSever.GetSplitFloat(Count00) + "万元)");
            d6.setBarSpacePercent(20f);
            d6.setColors(ColorTemplate.VORDIPLOM_COLORS);
            d6.setHighLightAlpha(255);

            BarData cd6 = new BarData(month, d6);
            returnBarChart.setData(cd6);
            returnBarChart.invalidate();
            returnBarChart.animateY(2000);
        } else {
            returnBarChart.setLayoutParams(zeroparams);
        }
    }
}
