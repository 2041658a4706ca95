/*
 * Shows an Android screen that lists payment records gathered from several company servers, with a
 * total over all rows and a running sum of the rows the user selects. Get_Company_list first
 * fetches the user's company list from the main server. For each well-formed company row it calls
 * Get_main_list, which queries that company's server with the date range and payment filter and
 * appends the rows to the shared PublicPerson list and to AllAmount. SearchId marks the newest
 * search so that replies from older searches are dropped, and Pending counts the company requests
 * still open, which drives the progress bar and the empty panel. The adapter and the row builder
 * CreateControl00 read PublicPerson directly, and each row tap recomputes CheckAmount.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Takes the UserInfo, SystemInfo and permission arrays, plus an optional TeachingModeId, from the
 * launching Intent. UserInfo[0] is sent as UserId, and SystemInfo[0] is the prefix of the
 * company-list address.
 */
public class manage_03_10_00 extends ActionBarActivity implements
		View.OnClickListener, DatePickerDialog.OnDateSetListener {

	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	menu menu;
	/**
	 * Passed to menu.onClick_toALL as the current page name, together with the name of the target
	 * tab.
	 */
	String thisclass = "我的";

	String State = "null"; // 单据状态

	/**
	 * Pipe-joined filter that is sent as PaymentState. ChoosePayment rebuilds it, and the default
	 * includes both kinds.
	 */
	String PaymentState = "收款|退款";// 收付状态

	/**
	 * Holds either "DateStrat" or "DateEnd". It is set when a date field is tapped, so that
	 * onDateSet knows which field gets the picked date.
	 */
	String Date = "DateStrat";

	/**
	 * Holds the rows from every company of the current search. It is cleared when each search
	 * starts, appended to by company responses, and read directly by the adapter.
	 */
	List<Machine_03_52> PublicPerson = new ArrayList<Machine_03_52>();

	int PageNo = 0; // 页码
	int PageCount = 50;
	/**
	 * Sums of the signed amount field, over the selected rows and over all rows. Receipts are
	 * stored as negative amounts and everything else as positive.
	 */
	double CheckAmount = 0;
	double AllAmount = 0;
	/**
	 * Incremented once per search. Each callback compares the value it captured against this one
	 * to drop replies from searches that have been replaced.
	 */
	int SearchId = 0;
	/**
	 * Number of company requests in the current search still waiting for a reply. The progress bar
	 * stays visible while it is above zero.
	 */
	int Pending = 0;

	float Interface_Font_Size = 12; // 界面文字大小
	float Detail_Font_Size = 12; // 具体文字大小

	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	Machine_Teach machine_teach;

	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt, teachingmode_msg, teachingmode_hand;

	EditText manage_03_10_00_KeyWord;
	Button manage_03_10_00_Search;

	LinearLayout manage_03_10_00_Screen;

	LinearLayout manage_03_10_00_nothing;

	ListView manage_03_10_00_ListView;
	BaseAdapter mbaseAdapter;
	ProgressBar manage_03_10_00_nothing_Bar;

	TextView manage_03_10_00_AmountTxt;// 总金额

	FrameLayout manage_03_10_00_ScreenMainScroll;
	LinearLayout manage_03_10_00_ScreenMain;

	TextView manage_03_10_00_startdate;
	TextView manage_03_10_00_enddate;

	LinearLayout manage_03_10_00_state_nodeliver_selected;
	TextView manage_03_10_00_state_nodeliver;
	LinearLayout manage_03_10_00_state_Confirming_selected;
	TextView manage_03_10_00_state_Confirming;
	LinearLayout manage_03_10_00_state_Confirmed_selected;
	TextView manage_03_10_00_state_Confirmed;
	LinearLayout manage_03_10_00_state_Inpayment_selected;
	TextView manage_03_10_00_state_Inpayment;
	LinearLayout manage_03_10_00_state_Outpayment_selected;
	TextView manage_03_10_00_state_Outpayment;

	Button manage_03_10_00_ScreenClose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);

		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// Teaching mode nests the normal layout inside the teaching overlay, so the later
		// findViewById calls still find this screen's views.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			// 设置辅助模式
			setContentView(R.layout.teachingmode);

			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// 下一步
					Steps_manage();
				}
			});

			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_10_00, teachingmode_include, false));

			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.manage_03_10_00); // 设置正常模式
			// Normal mode highlights the fourth menu tab by giving it its background drawable.
			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_32_01));
		}
		// These menu ids must exist in the screen layout in both modes, because they are looked up
		// after either branch runs.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		initialization();
	}

	public void initialization() {

		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		// Detail_Font_Size is applied to the row text views when they are first inflated.
		Detail_Font_Size = FlieSever.ReadFontSize(this);

		manage_03_10_00_KeyWord = (EditText) findViewById(R.id.manage_03_10_00_KeyWord);
		manage_03_10_00_Search = (Button) findViewById(R.id.manage_03_10_00_Search);
		manage_03_10_00_Screen = (LinearLayout) findViewById(R.id.manage_03_10_00_Screen);

		manage_03_10_00_nothing = (LinearLayout) findViewById(R.id.manage_03_10_00_nothing);

		manage_03_10_00_ListView = (ListView) findViewById(R.id.manage_03_10_00_ListView);

		manage_03_10_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_10_00_nothing_Bar);
		manage_03_10_00_AmountTxt = (TextView) findViewById(R.id.manage_03_10_00_AmountTxt);

		manage_03_10_00_ScreenMainScroll = (FrameLayout) findViewById(R.id.manage_03_10_00_ScreenMainScroll);

		manage_03_10_00_ScreenMain = (LinearLayout) findViewById(R.id.manage_03_10_00_ScreenMain);

		manage_03_10_00_startdate = (TextView) findViewById(R.id.manage_03_10_00_startdate);
		manage_03_10_00_enddate = (TextView) findViewById(R.id.manage_03_10_00_enddate);

		manage_03_10_00_state_nodeliver_selected = (LinearLayout) findViewById(R.id.manage_03_10_00_state_nodeliver_selected);
		manage_03_10_00_state_nodeliver = (TextView) findViewById(R.id.manage_03_10_00_state_nodeliver);
		manage_03_10_00_state_Confirming_selected = (LinearLayout) findViewById(R.id.manage_03_10_00_state_Confirming_selected);
		manage_03_10_00_state_Confirming = (TextView) findViewById(R.id.manage_03_10_00_state_Confirming);
		manage_03_10_00_state_Confirmed_selected = (LinearLayout) findViewById(R.id.manage_03_10_00_state_Confirmed_selected);
		manage_03_10_00_state_Confirmed = (TextView) findViewById(R.id.manage_03_10_00_state_Confirmed);
		manage_03_10_00_state_Inpayment_selected = (LinearLayout) findViewById(R.id.manage_03_10_00_state_Inpayment_selected);
		manage_03_10_00_state_Inpayment = (TextView) findViewById(R.id.manage_03_10_00_state_Inpayment);

		manage_03_10_00_state_Outpayment_selected = (LinearLayout) findViewById(R.id.manage_03_10_00_state_Outpayment_selected);
		manage_03_10_00_state_Outpayment = (TextView) findViewById(R.id.manage_03_10_00_state_Outpayment);

		manage_03_10_00_ScreenClose = (Button) findViewById(R.id.manage_03_10_00_ScreenClose);

		manage_03_10_00_AmountTxt = (TextView) findViewById(R.id.manage_03_10_00_AmountTxt);

		// Only the date fields, the search button and the two payment chips get this activity as
		// their listener. The other state views are bound here but get no listener.
		findViewById(R.id.manage_03_10_00_startdate).setOnClickListener(this);
		findViewById(R.id.manage_03_10_00_enddate).setOnClickListener(this);

		findViewById(R.id.manage_03_10_00_Search).setOnClickListener(this);

		findViewById(R.id.manage_03_10_00_state_Inpayment).setOnClickListener(
				this);
		findViewById(R.id.manage_03_10_00_state_Outpayment).setOnClickListener(
				this);

		// Any state other than INVISIBLE, including VISIBLE, hides the panel, so each click flips
		// it.
		manage_03_10_00_Screen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 切换筛选面板的显示
				if (manage_03_10_00_ScreenMainScroll.getVisibility() == View.INVISIBLE) {
					manage_03_10_00_ScreenMainScroll
							.setVisibility(View.VISIBLE);
				} else {
					manage_03_10_00_ScreenMainScroll
							.setVisibility(View.INVISIBLE);
				}

			}
		});

		manage_03_10_00_ScreenClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				manage_03_10_00_ScreenMainScroll.setVisibility(View.INVISIBLE);

			}
		});

		// Starts a search right away, with the empty keyword and the default payment filter.
		Get_Company_list();

	}

	/**
	 * Menu tabs are routed to menu.onClick_toALL. Every click then also reaches onOperation, whose
	 * cases do not overlap the menu ids, so each view is handled once.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(view, "推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(view, "概览", thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(view, "管理", thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(view, "我的", thisclass);
			break;
		default:
			break;
		}

		onOperation(view);
	}

	public void onOperation(View view) {
		switch (view.getId()) {
		case R.id.manage_03_10_00_Search:
			Get_Company_list();
			break;
		case R.id.manage_03_10_00_startdate:
			// Both pickers open on today's date, and this activity is the OnDateSetListener for
			// either one.
			Calendar calendar00 = Calendar.getInstance();
			DatePickerDialog dialog00 = new DatePickerDialog(this, this,
					calendar00.get(Calendar.YEAR),
					calendar00.get(Calendar.MONTH),
					calendar00.get(Calendar.DAY_OF_MONTH));
			dialog00.show();
			// Setting the target after show() works because onDateSet only fires later, when the
			// user confirms.
			Date = "DateStrat";
			break;
		case R.id.manage_03_10_00_enddate:
			Calendar calendar01 = Calendar.getInstance();
			DatePickerDialog dialog01 = new DatePickerDialog(this, this,
					calendar01.get(Calendar.YEAR),
					calendar01.get(Calendar.MONTH),
					calendar01.get(Calendar.DAY_OF_MONTH));
			dialog01.show();
			Date = "DateEnd";
			break;
		// The marker's visibility is the selection state that ChoosePayment reads. The new filter
		// only takes effect on the next search.
		case R.id.manage_03_10_00_state_Inpayment: // 收款
			if (manage_03_10_00_state_Inpayment_selected.getVisibility() == View.INVISIBLE) {
				manage_03_10_00_state_Inpayment_selected.setVisibility(View.VISIBLE);
			} else {
				manage_03_10_00_state_Inpayment_selected.setVisibility(View.INVISIBLE);
			}
			ChoosePayment();
			break;
		case R.id.manage_03_10_00_state_Outpayment: // 退款
			if (manage_03_10_00_state_Outpayment_selected.getVisibility() == View.INVISIBLE) {
				manage_03_10_00_state_Outpayment_selected.setVisibility(View.VISIBLE);
			} else {
				manage_03_10_00_state_Outpayment_selected.setVisibility(View.INVISIBLE);
			}
			ChoosePayment();
			break;
		}
	}

	/**
	 * Builds the filter from the two marker views. Only receipts gives "收款", only refunds gives
	 * "退款", and both give "收款|退款". With neither selected it falls back to both as well.
	 */
	public void ChoosePayment() {
		PaymentState = "";
		if (manage_03_10_00_state_Inpayment_selected.getVisibility() == View.VISIBLE) {
			if (PaymentState.equals("")) {
				PaymentState = "收款";
			} else {
				PaymentState += "|收款";
			}
		}
		if (manage_03_10_00_state_Outpayment_selected.getVisibility() == View.VISIBLE) {
			if (PaymentState.equals("")) {
				PaymentState = "退款";
			} else {
				PaymentState += "|退款";
			}
		}
		if (PaymentState.equals("")) {
			PaymentState = "收款|退款";
		}
	}

	/**
	 * Formats the picked date with unpadded fields, then parses and reformats it through
	 * yyyy-MM-dd to zero-pad it. For example, monthOfYear 2 and dayOfMonth 5 end as "-03-05"; the
	 * +1 is there because DatePicker months start at 0. A parse failure leaves both fields
	 * unchanged.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		try {
			String date = String.format("%d-%d-%d", year, monthOfYear + 1,
					dayOfMonth);
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
			Date dt = formater.parse(date);
			String sDate = formater.format(dt);

			// Any value other than "DateStrat" writes to the end-date field.
			if (Date.equals("DateStrat")) {
				manage_03_10_00_startdate.setText(sDate.toString());
			} else {
				manage_03_10_00_enddate.setText(sDate.toString());
			}

		} catch (ParseException e) {

		}
	}

	/**
	 * Caches a row's text views so that a recycled row view skips the findViewById lookups.
	 */
	private class ViewHolder {
		TextView manage_03_10_00_mode_00, manage_03_10_00_mode_01, manage_03_10_00_mode_02, manage_03_10_00_mode_04, manage_03_10_00_mode_05, manage_03_10_00_mode_06, manage_03_10_00_mode_10, manage_03_10_00_mode_12;

	}

	/**
	 * Reads the activity's PublicPerson list for its count and items instead of keeping its own
	 * copy, and hands row building to CreateControl00.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements
			ListAdapter {
		private LayoutInflater inflater; // 得到一个LayoutInfalter对象用来导入布局

		public Myadapter_mainlist(Context context, List<Machine_03_52> data) {
			inflater = LayoutInflater.from(context);
		}

		public int getCount() { // 总共多少条
			return PublicPerson.size();
		}

		public Object getItem(int position) {
			return PublicPerson.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View layout = CreateControl00(inflater, position, convertView,
					parent);
			return layout; // 这种方法允许在adapter当中生成任意的view
		}

	}

	/**
	 * Inflates a row only when no recycled view is passed in, storing a ViewHolder in its tag and
	 * applying the detail font size once. Recycled rows keep the font they were inflated with and
	 * only get new text, colors and a click listener.
	 */
	public View CreateControl00(LayoutInflater inflater, int position,
			View convertView, ViewGroup parent) {

		final Machine_03_52 person = PublicPerson.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.manage_03_10_00_mode,
					parent, false);

			viewHolder.manage_03_10_00_mode_00 = (TextView) convertView
					.findViewById(R.id.manage_03_10_00_mode_00);

			viewHolder.manage_03_10_00_mode_01 = (TextView) convertView
					.findViewById(R.id.manage_03_10_00_mode_01);

			viewHolder.manage_03_10_00_mode_02 = (TextView) convertView
					.findViewById(R.id.manage_03_10_00_mode_02);

			viewHolder.manage_03_10_00_mode_04 = (TextView) convertView
					.findViewById(R.id.manage_03_10_00_mode_04);

			viewHolder.manage_03_10_00_mode_05 = (TextView) convertView
					.findViewById(R.id.manage_03_10_00_mode_05); // 金额

			viewHolder.manage_03_10_00_mode_06 = (TextView) convertView
					.findViewById(R.id.manage_03_10_00_mode_06);

			viewHolder.manage_03_10_00_mode_10 = (TextView) convertView
					.findViewById(R.id.manage_03_10_00_mode_10);

			viewHolder.manage_03_10_00_mode_12 = (TextView) convertView
					.findViewById(R.id.manage_03_10_00_mode_12);

			viewHolder.manage_03_10_00_mode_00.setTextSize(Detail_Font_Size);
			viewHolder.manage_03_10_00_mode_01.setTextSize(Detail_Font_Size);
			viewHolder.manage_03_10_00_mode_02.setTextSize(Detail_Font_Size);
			viewHolder.manage_03_10_00_mode_04.setTextSize(Detail_Font_Size);
			viewHolder.manage_03_10_00_mode_05.setTextSize(Detail_Font_Size);

			viewHolder.manage_03_10_00_mode_06.setTextSize(Detail_Font_Size);
			viewHolder.manage_03_10_00_mode_10.setTextSize(Detail_Font_Size);
			viewHolder.manage_03_10_00_mode_12.setTextSize(Detail_Font_Size);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.manage_03_10_00_mode_00.setText(person.getT16000()
				.toString());
		viewHolder.manage_03_10_00_mode_01.setText(person.getT16001()
				.toString());
		viewHolder.manage_03_10_00_mode_02.setText(person.getT16002()
				.toString());
		viewHolder.manage_03_10_00_mode_04.setText(person.getT16004()
				.toString());
		// The amount already carries a + or - sign from Get_main_list, so it is shown after the
		// currency symbol as stored.
		viewHolder.manage_03_10_00_mode_05.setText("￥" + person.getT16005().toString()); // 金额
		viewHolder.manage_03_10_00_mode_06.setText(person.getT16006().toString());
		viewHolder.manage_03_10_00_mode_10.setText(person.getT16010()
				.toString());
		viewHolder.manage_03_10_00_mode_12
				.setText(person.getT01001().toString());

		String T_getT16003 = person.getT16003().toString();
		String T_getT16007 = person.getT16007() + "";
		String T_getT16008 = person.getT16008().toString();
		String T_getT16009 = person.getT16009().toString();
		String T_getT16011 = person.getT16011().toString();
		if (person.getT16001().toString().equals("收款")) {
			viewHolder.manage_03_10_00_mode_01.setText("付款");
		} else {
			viewHolder.manage_03_10_00_mode_01.setText("退款");
		}

		// Non-negative amounts (non-receipts) turn the amount and type labels red, and negative
		// amounts (receipts) turn them green. For example, "-120.5" shows green.
		if (Double.parseDouble(person.getT16005().toString()) >= 0) {
			viewHolder.manage_03_10_00_mode_05.setTextColor(Color.rgb(255, 37,
					37));
			viewHolder.manage_03_10_00_mode_01.setTextColor(Color.rgb(255, 37,
					37));
		} else {
			viewHolder.manage_03_10_00_mode_05.setTextColor(Color.rgb(122, 185,
					0));
			viewHolder.manage_03_10_00_mode_01.setTextColor(Color.rgb(122, 185,
					0));
		}

		// Selection lives on the Machine_03_52 object, so a recycled view is recolored from the
		// row it now shows.
		if (person.isSelected()) {
			convertView.setBackgroundColor(Color.rgb(235, 235, 235));
		} else {
			convertView.setBackgroundColor(Color.rgb(255, 255, 255));
		}

		// A new listener is set on every bind, so it toggles the row the view currently shows, not
		// the one it first held.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (person.isSelected() == false) {
					view.setBackgroundColor(Color.rgb(235, 235, 235));
					person.setSelected(true);
				} else {
					view.setBackgroundColor(Color.rgb(255, 255, 255));
					person.setSelected(false);
				}
				// Recomputed from scratch over every row on each tap, not adjusted by the tapped
				// row. For example, selected rows "-100" and "+30" give -70, which shows green.
				CheckAmount = 0;

				for (int i = 0; i < PublicPerson.size(); i++) {
					if (PublicPerson.get(i).isSelected()) {
						CheckAmount += Double.parseDouble(PublicPerson.get(i)
								.getT16005());
					}
				}
				manage_03_10_00_AmountTxt.setText("合计￥"
						+ FlieSever.GetSplitDouble(AllAmount) + ",选中￥"
						+ FlieSever.GetSplitDouble(CheckAmount));

				// The color follows the sign: positive is red, zero is grey and negative is green.
				if (CheckAmount > 0) {
					manage_03_10_00_AmountTxt.setTextColor(Color.rgb(255, 37,
							37));
				} else if (CheckAmount == 0) {
					manage_03_10_00_AmountTxt.setTextColor(Color.rgb(111, 111,
							111));
				} else {
					manage_03_10_00_AmountTxt.setTextColor(Color.rgb(122, 185,
							0));
				}

			}

		});

		return convertView;

	}

	public void Steps_manage() {
	}

	/**
	 * Resets the totals, the list and Pending, and bumps SearchId so that in-flight replies of the
	 * previous search are ignored. It then shows the progress bar before asking the main server
	 * for the company list.
	 */
	private void Get_Company_list() {
		PublicPerson.clear();
		AllAmount = 0;
		CheckAmount = 0;
		final int thisSearch = ++SearchId;
		Pending = 0;
		manage_03_10_00_AmountTxt.setText("合计￥"
				+ FlieSever.GetSplitDouble(AllAmount) + ",选中￥"
				+ FlieSever.GetSplitDouble(CheckAmount));
		manage_03_10_00_nothing_Bar.setVisibility(View.VISIBLE);
		manage_03_10_00_nothing.setVisibility(View.INVISIBLE);

		manage_03_10_00_ListView.setVisibility(View.INVISIBLE);
		manage_03_10_00_ListView.setAdapter(null);

		Asynhttpclient MyClient = new Asynhttpclient();
		StringBuilder sb00 = new StringBuilder();
		// The keyword field only filters this company-list request; the per-company requests send
		// an empty keyword.
		sb00.append("DataType=").append("t08_04_03").append("&KeyWord=")
				.append(manage_03_10_00_KeyWord.getText().toString())
				.append("&UserId=").append(UserInfo[0]);
		// The address is SystemInfo[0] followed by "dsms". UserInfo and SystemInfo must be
		// non-null with at least one element, or building the request throws.
		MyClient.GetInfo(SystemInfo[0] + "dsms", sb00, new MyHandler() {
			public void onSuccess(Object content) {

				super.onSuccess(content);

				String Result = (String) content;

				// Replies for an older search are dropped before any view is touched.
				if (thisSearch != SearchId) {
					return;
				}
				manage_03_10_00_nothing_Bar.setVisibility(View.INVISIBLE);
				// The empty panel shows until a company request starts, because Get_main_list
				// hides it again. With no usable company rows it stays visible.
				manage_03_10_00_nothing.setVisibility(View.VISIBLE);

				if (!Result.equals("无数据") && !Result.equals("请求失败")) { // 正确数据
					String[] strarry = Result.split("<huanhang>");
					if (strarry.length > 0) {
						for (int i = 0; i < strarry.length; i++) {
							String[] CompanyInfo = strarry[i].split("\\|");
							// Only rows with exactly five pipe-separated fields are used. Field 2
							// is sent as CompanyId, field 3 as CompanyName, and field 4 prefixes
							// the company's address.
							if (CompanyInfo.length == 5) {
								// One request is sent per company, and every response to the
								// latest search appends to the shared PublicPerson list, so the
								// list and AllAmount add up
								// across all companies.
								Get_main_list(CompanyInfo);
							}
						}
					}
				}

			}

			public void onFailure(Object content) {
				super.onFailure(content);
				// Only a failure of the current search is reported to the user.
				if (thisSearch == SearchId) {
					manage_03_10_00_nothing_Bar.setVisibility(View.INVISIBLE);
					manage_03_10_00_nothing.setVisibility(View.VISIBLE);
					menu.MessageTxt("请求失败", "系统提示");
				}
			}

		});

	}

	/**
	 * Called once per company of the current search. Each call raises Pending and shows the
	 * progress bar until its reply arrives.
	 */
	private void Get_main_list(final String[] CompanyInfo) {
		// Read without incrementing, so it equals the SearchId of the search that produced this
		// company row.
		final int thisSearch = SearchId;
		Pending++;
		manage_03_10_00_nothing_Bar.setVisibility(View.VISIBLE);
		manage_03_10_00_nothing.setVisibility(View.INVISIBLE);

		manage_03_10_00_ListView.setVisibility(View.INVISIBLE);

		Asynhttpclient MyClient = new Asynhttpclient();
		StringBuilder sb00 = new StringBuilder();
		// The dates are sent as shown in the fields, which hold yyyy-MM-dd after a pick.
		// PaymentState is whatever ChoosePayment last built.
		sb00.append("DataType=").append("t16_04_02")
				.append("&DateStart=")
				.append(manage_03_10_00_startdate.getText().toString())
				.append("&DateEnd=")
				.append(manage_03_10_00_enddate.getText().toString())
				.append("&KeyWord=").append("") // 关键字 暂时为空
				.append("&PaymentState=").append(PaymentState).append("&UserId=")
				.append(UserInfo[0]).append("&CompanyName=").append(CompanyInfo[3]).append("&CompanyId=").append(CompanyInfo[2]);
		
		MyClient.GetInfo(CompanyInfo[4] + "dsmc", sb00, new MyHandler() {
			public void onSuccess(Object content) {

				super.onSuccess(content);

				String Result = (String) content;

				if (thisSearch != SearchId) {
					return;
				}
				// Decremented only for replies to the current search, so stale replies never
				// change the count of a newer search.
				Pending--;
				manage_03_10_00_nothing_Bar.setVisibility(Pending > 0 ? View.VISIBLE : View.INVISIBLE);
				// The empty panel shows only when every company has answered and no rows arrived.
				manage_03_10_00_nothing.setVisibility(Pending == 0 && PublicPerson.isEmpty() ? View.VISIBLE : View.INVISIBLE);

				if (!Result.equals("无数据") && !Result.equals("请求失败")) { // 正确数据
					String[] strarry = Result.split("<huanhang>");
					if (strarry.length > 0) {
						manage_03_10_00_nothing.setVisibility(View.INVISIBLE);
						manage_03_10_00_ListView.setVisibility(View.VISIBLE);
						try{
							for (int i = 0; i < strarry.length; i++) {
								String[] ObjectData = strarry[i].split("\\|");
								// A row needs exactly thirteen fields; field 1 is the payment type
								// and field 5 is the amount.
								if (ObjectData.length == 13) {
								// A missing amount ("null" or empty) counts as 0.
								if (ObjectData[5].equals("null") || ObjectData[5].equals("")) {
									ObjectData[5] = "0";
								}
								// Receipts are stored negative and everything else positive. For
								// example, "120.5" of type "收款" becomes "-120.5" and lowers
								// AllAmount by 120.5; parseDouble accepts the leading +.
								if (ObjectData[1].equals("收款")) {
									ObjectData[5] = "-" + ObjectData[5];// 设置正负
								} else {
									ObjectData[5] = "+" + ObjectData[5];
								}
								
								// A missing amount was already replaced above, so this only turns
								// the other literal "null" fields into empty text.
								for(int u=0;u<ObjectData.length;u++){
									if(ObjectData[u].equals("null")){
										ObjectData[u]="";
									}
								}
	
								Machine_03_52 person = new Machine_03_52(
										ObjectData[0], ObjectData[1],
										ObjectData[2], ObjectData[3],
										ObjectData[4], ObjectData[5],
										ObjectData[6], ObjectData[7],
										ObjectData[8], ObjectData[9],
										ObjectData[10], ObjectData[11],
										ObjectData[12]);
								PublicPerson.add(person);
								// A non-numeric amount makes parseDouble throw, and the catch
								// below ends processing of this response. Rows already added stay
								// in PublicPerson and AllAmount, but the total text and the
								// adapter are not updated from this response.
								AllAmount += Double
										.parseDouble(person.getT16005());
	
							}
						}
							manage_03_10_00_AmountTxt.setText("合计￥"
									+ FlieSever.GetSplitDouble(AllAmount)
									+ ",选中￥"
									+ FlieSever.GetSplitDouble(CheckAmount));

							// A fresh adapter over the whole shared list is set after each company
							// reply, so the list shows all rows received so far.
							mbaseAdapter = new Myadapter_mainlist(manage_03_10_00.this, PublicPerson);
							manage_03_10_00_ListView.setAdapter(mbaseAdapter);
						}catch(Exception e){
							
						}
					}

				}
			}

			public void onFailure(Object content) {
				super.onFailure(content);
				// The && keeps stale failures from decrementing Pending. When the last open
				// request fails, the progress bar hides, and the empty panel shows only if no
				// company returned rows.
				if (thisSearch == SearchId && --Pending == 0) {
					manage_03_10_00_nothing_Bar.setVisibility(View.INVISIBLE);
					if (PublicPerson.isEmpty()) {
						manage_03_10_00_nothing.setVisibility(View.VISIBLE);
					}
				}
			}

		});
	}

	/**
	 * Finishes the activity, returning to whichever screen started it.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}

}
