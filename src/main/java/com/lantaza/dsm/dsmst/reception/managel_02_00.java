/*
 * Shows three statistics charts for a date range the user picks: a bar chart, a line chart and a
 * pie chart. onCreate reads user, system and permission arrays from the launching intent, builds
 * the bottom menu and the data source, then calls initialization, which sets layout sizes, default
 * dates and chart styling before the first load. GetDataList asks Data_03_08 for one response
 * string, splits it into three sections and hands each to its generate method. The two date fields
 * share one DatePickerDialog listener, so the startdate flag records which field opened the
 * picker, and onDateSet writes the chosen date back and reloads.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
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
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.datasever.Data_03_08;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class managel_02_00 extends ActionBarActivity  implements OnClickListener ,OnDateSetListener{
	menu menu;
	String[] UserInfo,SystemInfo;
	int[] permission;
	/**
	 * Passed to menu.onClick_toALL as the current tab; it equals the label sent for
	 * ty_manage_menu02.
	 */
	String thisclass ="概览";
	int PreviewBitmapCode=1;
	TextView manage_02_00_startdate,manage_02_00_enddate,manage_02_00_NullData;
	FrameLayout manage_02_00_classify_main;
	/**
	 * True after the start field was tapped and false after the end field; onDateSet reads it to
	 * pick the TextView that receives the date.
	 */
	boolean startdate=true;
	Data_03_08 data_03_08;
	/**
	 * Stays null when the pie section is "null"; GetDataList then leaves lv3 untouched.
	 */
	PieData Data3_00 = null;
	Typeface mTf;
	BarChart lv1;
	LineChart lv2;
	PieChart lv3;
	/**
	 * Collapses a chart to nothing when its section has no data.
	 */
	android.widget.LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams(0, 0);
	/**
	 * Starts at 0 by 0 and gets its real size in initialization; lv1 and lv2 share this one
	 * instance.
	 */
	android.widget.LinearLayout.LayoutParams reparams_200=new LinearLayout.LayoutParams(0, 0);
	android.widget.LinearLayout.LayoutParams reparams_355=new LinearLayout.LayoutParams(0, 0);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.managel_02_00);
		LinearLayout ty_manage_menu02_img=(LinearLayout)this.findViewById(R.id.ty_manage_menu02_img);
		ty_manage_menu02_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_28_01));
		Intent Intent00=this.getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		data_03_08=new Data_03_08(this);
		initialization();
		this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}
	public void initialization()
	{
		try{
			// Sizes are converted from dp with dip2px so chart heights scale with screen density;
			// they must be set before GetDataList runs at the end of this method.
			reparams_200.width=LinearLayout.LayoutParams.MATCH_PARENT;
			reparams_200.height=FlieSever.dip2px(this, 200);
			reparams_200.topMargin=FlieSever.dip2px(this, 20);
			reparams_355.width=LinearLayout.LayoutParams.MATCH_PARENT;
			reparams_355.height=FlieSever.dip2px(this, 355);
			reparams_355.topMargin=FlieSever.dip2px(this, 20);
			PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);
			manage_02_00_startdate=(TextView)this.findViewById(R.id.manage_02_00_startdate);
			manage_02_00_enddate=(TextView)this.findViewById(R.id.manage_02_00_enddate);
			this.findViewById(R.id.manage_02_00_startdate).setOnClickListener(this);
			this.findViewById(R.id.manage_02_00_enddate).setOnClickListener(this);
			manage_02_00_NullData=(TextView)this.findViewById(R.id.manage_02_00_NullData);
			// The default range runs from the same day one year ago to today.
			Date StartDate=new Date();
			Date EndDateStr=new Date();
			Calendar calendar = Calendar.getInstance(); 
			calendar.setTime(StartDate); 
			calendar.add(Calendar.YEAR, -1); 
			StartDate = calendar.getTime();
			// The fields must keep this yyyy-MM-dd form, because onClick parses it back and
			// GetDataList sends the text as is.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			manage_02_00_startdate.setText(df.format(StartDate));
			manage_02_00_enddate.setText(df.format(EndDateStr));
			mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
			lv1 = (BarChart)findViewById(R.id.chart1);
			lv2 = (LineChart)findViewById(R.id.chart2);
			lv3 = (PieChart)findViewById(R.id.chart3);
			manage_02_00_classify_main=(FrameLayout)findViewById(R.id.manage_02_00_classify_main);
			Legend legend = lv2.getLegend();
			legend.setPosition(LegendPosition.BELOW_CHART_LEFT);
			XAxis xAxis2 = lv2.getXAxis();
			xAxis2.setPosition(XAxisPosition.BOTTOM);
			XAxis x1 = lv1.getXAxis();
			x1.setPosition(XAxisPosition.BOTTOM);
			x1.setTypeface(mTf);
			x1.setDrawAxisLine(true);
			x1.setDrawGridLines(true);
			x1.setGridLineWidth(0.3f);
			lv1.setDescription("");
			lv2.setDescription("");
			lv3.setDescription("");
			lv3.setDrawCenterText(true);
			lv3.setCenterTextTypeface(mTf);
			lv3.setCenterTextSize(16f);
			lv3.setCenterTextColor(Color.rgb(140, 234, 255));
			Legend legend3 = lv3.getLegend();
			legend3.setPosition(LegendPosition.BELOW_CHART_LEFT);
			legend3.setXEntrySpace(10f); 
			legend3.setYEntrySpace(10f);
			legend3.setWordWrapEnabled(true);
			// Runs last because it needs the charts, the container and the layout params found or
			// set above.
			GetDataList();
		}catch(Exception e){menu.MessageTxt("ERR:" + e.getMessage(),"系统提示");}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00:
			// Each menu tab hands its target label and the current tab label to the shared menu
			// helper.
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
		case R.id.manage_02_00_startdate://开始日期
			try{
				// Set before the dialog opens, because this activity is the listener for both date
				// fields.
				startdate=true;
				String dateString=manage_02_00_startdate.getText().toString();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance();
				// Opens the picker on the date already shown; Calendar.MONTH is zero-based,
				// matching the month argument DatePickerDialog expects.
				Date date = sdf.parse(dateString);
				calendar.setTime(date);
				DatePickerDialog dialog = new DatePickerDialog(this, this,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
			}catch (Exception e) {menu.MessageTxt("ERR:" + e.getMessage(),"系统提示");	}
			break;
		case R.id.manage_02_00_enddate://截止日期
			try{
				startdate=false;
				String dateString=manage_02_00_enddate.getText().toString();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance();
				Date date = sdf.parse(dateString);
				calendar.setTime(date);
				DatePickerDialog dialog = new DatePickerDialog(this, this,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
			}catch (Exception e) {menu.MessageTxt("ERR:" + e.getMessage(),"系统提示");	}
			break;
		default:
			break;
		}
	}
	/**
	 * Closes this activity, returning to the one below it in the back stack.
	 */
	public void onClick_toLogon_00(View view) {
		this.finish();
	}
	private void GetDataList() {
		try{
			// Hides the charts before loading; each generate method shows its chart again only
			// when its section has data. The pie is hidden through its container, not lv3 itself.
			lv1.setVisibility(View.INVISIBLE);
			lv2.setVisibility(View.INVISIBLE);
			manage_02_00_classify_main.setVisibility(View.INVISIBLE);
            // The two date texts go out exactly as displayed, with UserInfo[0] passed for both
            // remaining arguments.
            String str00=data_03_08.Statistics_00(manage_02_00_startdate.getText().toString(), manage_02_00_enddate.getText().toString(), UserInfo[0], UserInfo[0]);
            manage_02_00_NullData.setVisibility(View.INVISIBLE);
			// This exact string marks a failed request: the user gets a message and the no-data
			// placeholder. An empty response shows only the placeholder.
			if (str00.equals("请求失败"))
			{
				menu.MessageTxt("请求失败","系统提示");
				manage_02_00_NullData.setVisibility(View.VISIBLE);
			}
			else if (str00.equals(""))
			{
				manage_02_00_NullData.setVisibility(View.VISIBLE);
			}
			else
			{
				// Sections are bar, pie and line in that order, e.g. "1|25000[2|13000]null]1|800"
				// gives three parts. With any other count nothing is drawn and no placeholder
				// appears.
				String[] array00=str00.split("\\]");
				if (array00.length==3)
				{
					// The placeholder shows only when all three sections are "null"; any single
					// "null" section just collapses its own chart.
					if ((array00[0].equals("null"))&&(array00[1].equals("null"))&&(array00[2].equals("null")))
					{
						manage_02_00_NullData.setVisibility(View.VISIBLE);
					}
					else{
						generateDataBar(array00[0]);
						Data3_00=generateDataPie(array00[1],"产品分类");
						generateDataLine(array00[2]);
						if (Data3_00!=null){
							lv3.setCenterText("产品分类");
							lv3.setData(Data3_00);
							lv3.invalidate();
							lv3.animateY(2000);
						}
					}
				}
			}
		}catch(Exception e){
			// The error text is copied to the clipboard as well as shown with an "A:" prefix.
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(e.getMessage());
			menu.MessageTxt("A:" + e.getMessage(),"系统提示");
		}
	}
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try {
			// DatePicker months are zero-based, hence month + 1. The text is unpadded, so month 2
			// and day 7 give "-3-7"; parsing and formatting again turns that into "-03-07".
			String desc = String.format("%d-%d-%d", year, month + 1, day);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(desc);
			String str = sdf.format(date);
			if (startdate){
				manage_02_00_startdate.setText(str);
			} else {
				manage_02_00_enddate.setText(str);
			}
			// Each date change reloads all three charts.
			GetDataList();
		} catch (ParseException e) {}
	}
	/**
	 * Parses '['-separated "label|value" records, scales each value down by 10000 and sums the
	 * scaled values for the legend total. The x index is the record's position. For
	 * "1|25000[2|13000" the bars are 2.5 and 1.3 at indexes 0 and 1, and the legend total is 3.8.
	 */
	private void generateDataBar(String DataStr) {
		ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
		ArrayList<String> month=new ArrayList<String>();
		Float Count00=(float) 0.0;
		// Set first and replaced by zeroparams in the else branch when the section is "null".
		lv1.setLayoutParams(reparams_200);
		if (!DataStr.equals("null")){
			String[] array00=DataStr.split("\\[");
			for(int i0=0;i0<array00.length;i0++){
				String[] array01=array00[i0].split("\\|");
				// Records that do not split into exactly two parts are skipped.
				if (array01.length==2){
					entries.add(new BarEntry(FlieSever.GetSplitFloat(Float.parseFloat(array01[1])/(float)10000), i0));
					month.add(array01[0]);
					Count00=Count00+Float.parseFloat(array01[1])/(float)10000;
				}
			}
			// Fewer than 12 records are padded with zero bars and blank labels, so the axis always
			// has 12 slots, e.g. two records get ten empty ones.
			if (array00.length<12){
				for(int i0=array00.length;i0<12;i0++){
					entries.add(new BarEntry(0,i0));
					month.add("");
				}
			}
			lv1.setVisibility(View.VISIBLE);
			BarDataSet d = new BarDataSet(entries, "销售额("+FlieSever.GetSplitFloat(Count00)+"万元)");
			d.setBarSpacePercent(20f);
			d.setColors(ColorTemplate.VORDIPLOM_COLORS);
			d.setHighLightAlpha(255);
			BarData cd = new BarData(month,d);
			lv1.setData(cd);
			lv1.invalidate();
			lv1.animateY(2000);
		} else {
			lv1.setLayoutParams(zeroparams);
		}
	}
	/**
	 * Uses the same record parsing, scaling, summing and 12-slot padding as generateDataBar, but
	 * draws a line.
	 */
	private void generateDataLine(String DataStr) {
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();
		Float Count00=(float) 0.0;
		lv2.setLayoutParams(reparams_200);
		if (!DataStr.equals("null")){
			String[] array00=DataStr.split("\\[");
			for(int i0=0;i0<array00.length;i0++){
				String[] array01=array00[i0].split("\\|");
				if (array01.length==2){
					yVals.add(new Entry(FlieSever.GetSplitFloat(Float.parseFloat(array01[1])/(float)10000), i0));
					xVals.add(array01[0]);
					Count00=Count00+Float.parseFloat(array01[1])/(float)10000;
				}
			}
			if (array00.length<12){
				for(int i0=array00.length;i0<12;i0++){
					yVals.add(new BarEntry(0,i0));
					xVals.add("");
				}
			}
			lv2.setVisibility(View.VISIBLE);
			LineDataSet Data00=new LineDataSet(yVals,"利润("+FlieSever.GetSplitFloat(Count00)+"万元)");
			Data00.setLineWidth(2.5f);
			Data00.setCircleSize(4.5f);
			Data00.setHighLightColor(Color.rgb(244, 117, 117));
			// Turned off on the data set, while LineData below turns value drawing on for the
			// whole chart.
			Data00.setDrawValues(false);
			LineData cd = new LineData(xVals,Data00);
			cd.setDrawValues(true);
			lv2.setData(cd);
			lv2.invalidate();
			lv2.animateY(2000);
		} else {
			lv2.setLayoutParams(zeroparams);
		}
	}
	/**
	 * Builds pie data from the middle section, or returns null and collapses the container when
	 * that section is "null". Each label shows the name, a line break and the value scaled by
	 * 10000 with "万".
	 */
	private PieData generateDataPie(String DataStr,String Name) {
		manage_02_00_classify_main.setLayoutParams(reparams_355);
		if (!DataStr.equals("null")){
			ArrayList<Entry> yVals = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			ArrayList<Float> percVal = new ArrayList<Float>();
			ArrayList<String> percName = new ArrayList<String>();
			// count00 sums raw values for percentages; Count01 sums values scaled by 10000 for the
			// legend.
			Float count00  = (float) 0,Count01=(float) 0;
			String[] array00=DataStr.split("\\[");
			for(int i0=0;i0<array00.length;i0++){
				String[] array01=array00[i0].split("\\|");
				if (array01.length==2){
					percVal.add(Float.parseFloat(array01[1]));
					percName.add(array01[0]+"\n"+FlieSever.GetSplitFloat(Float.parseFloat(array01[1])/(float)10000)+"万");
					count00=count00+Float.parseFloat(array01[1]);
					Count01=Count01+Float.parseFloat(array01[1])/(float)10000;
				}
			}
			// A slice's value is its share of the raw total in percent. Slices of 5% or less are
			// dropped, but they still count in the total, so the rest are not rescaled: values 90,
			// 6 and 4 keep slices of 90% and 6% and drop 4%.
			for (int i=0;i<percVal.size();i++){
				if (percVal.get(i)*(float)100/count00>5){
					// The x index is the position in xVals, so each slice matches its kept
					// label.
					yVals.add(new Entry(percVal.get(i)*(float)100/count00, xVals.size()));
					xVals.add(percName.get(i));
				}
			}
			manage_02_00_classify_main.setVisibility(View.VISIBLE);
			PieDataSet data = new PieDataSet(yVals,Name+"("+FlieSever.GetSplitFloat(Count01)+"万元)");
			data.setSliceSpace(2f);
			data.setColors(ColorTemplate.VORDIPLOM_COLORS);
			PieData cd=new PieData(xVals,data);
			// Entries already hold percentages, so the formatter only displays them as percent
			// text.
			cd.setValueFormatter(new PercentFormatter());
			cd.setValueTextSize(11f);
			return cd;
		}
		else{
			// The null return tells GetDataList to skip updating lv3.
			manage_02_00_classify_main.setLayoutParams(zeroparams);
			return null;
		}
	}
}
