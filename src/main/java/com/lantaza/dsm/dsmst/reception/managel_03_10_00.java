/*
 * Lists payment records gathered across several companies, with a running total and a total of the
 * rows the user selects. onCreate reads the user, system and permission arrays from the launching
 * Intent, picks the guided or the plain layout, and then initialization binds the views and starts
 * the first search. Get_Company_list asks the system server for the companies that match the
 * keyword, and calls Get_main_list once for each valid company record. Get_main_list queries that
 * company's own server and appends the parsed rows to PublicPerson and their amounts to AllAmount.
 * SearchId and Pending are shared counters: SearchId marks which search is current so late replies
 * from older searches are dropped, and Pending counts the company requests still open so the
 * progress bar and the empty hint show at the right times.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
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
import com.lantaza.dsm.backstage.myclass.Machine_03_52;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class managel_03_10_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener{
	String thisclass = "我的";
	String State="null";
	/**
	 * Pipe-joined payment kinds sent as the PaymentState request parameter. It starts with both
	 * kinds, ChoosePayment rebuilds it from the two markers, and it is empty when neither marker
	 * is shown.
	 */
	String PaymentState="收款|退款";
	menu menu;
	/**
	 * Tells onDateSet which field to fill: "DateStrat" fills the start date, and any other value
	 * fills the end date.
	 */
	String Date="DateStrat";

	/**
	 * The adapter reads PublicPerson directly, so it only needs notifyDataSetChanged or a new
	 * setAdapter after the list changes.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();

	Intent Intent00 ;//获取主Activity传输的值。
    String[] UserInfo;
	String[] SystemInfo;
	int[] permission;

	/**
	 * Rows from every company of the current search, in the order the replies arrive.
	 * Get_Company_list clears it when a new search starts.
	 */
	List<Machine_03_52> PublicPerson = new ArrayList<Machine_03_52>();
	/**
	 * Signed sum of the selected rows. It is rebuilt from scratch on every row tap and reset to 0
	 * by a new search.
	 */
	double CheckAmount=0;
	/**
	 * Running signed sum of every row kept so far. It grows as each company reply is parsed.
	 */
	double AllAmount=0;
	/**
	 * Search generation. Get_Company_list increments it, and each request captures the value so
	 * replies belonging to an older generation are ignored.
	 */
	int SearchId=0;
	/**
	 * Number of per-company requests of the current search that have not answered yet.
	 */
	int Pending=0;
	EditText managel_03_10_00_KeyWord;
	Button managel_03_10_00_Search;
	LinearLayout managel_03_10_00_Screen;
	TextView managel_03_10_00_AmountTxt;
	FrameLayout managel_03_10_00_ScreenMainScroll;
	LinearLayout managel_03_10_00_ScreenMain;
	Button managel_03_10_00_ScreenClose;
	TextView managel_03_10_00_startdate;
	TextView managel_03_10_00_enddate;
	LinearLayout managel_03_10_00_state_Inpayment_selected;
	LinearLayout managel_03_10_00_state_Outpayment_selected;
	TextView managel_03_10_00_state_Inpayment;
	TextView managel_03_10_00_state_Outpayment;
	LinearLayout managel_03_10_00_nothing ;
	ListView managel_03_10_00_ListView ;
	ProgressBar managel_03_10_00_nothing_Bar ;

	LinearLayout teachingmode_Next;
	FrameLayout teachingmode_main;
	TextView teachingmode_Next_Txt;
	LinearLayout teachingmode_include;
	TextView teachingmode_msg;
	TextView teachingmode_hand;

	/**
	 * 引导模式
	 */
	Machine_Teach machine_teach;
	int Steps=0;
	boolean Stepsing =false;
	/**
	 * Read from the launching Intent, defaulting to 0. Any value other than
	 * Machine_Teach_ID.Normal selects the guided layout.
	 */
	int TeachingModeId=0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");

		menu = new menu(this,SystemInfo,UserInfo,permission);

		//通过TeachingMode的信息，发过来的值，决定是否需要引导模式的页面。
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		// In guided mode the page layout is inflated into teachingmode_include, so the same view
		// ids exist in both branches and the later findViewById calls work either way.
		if(TeachingModeId!= Machine_Teach_ID.Normal)
		{setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout)this.findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout)this.findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout)this.findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView)this.findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView)this.findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView)this.findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
				}});
			// Removes whatever the guided layout holds in the include slot before the page is
			// added, so only one copy of the page exists.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate( R.layout.managel_03_10_00, teachingmode_include, false));
			machine_teach = new Machine_Teach(this,teachingmode_hand ,teachingmode_Next,teachingmode_msg);
		}else{setContentView(R.layout.managel_03_10_00);
		// Only the plain layout sets the background of ty_manage_menu04_img.
		LinearLayout ty_manage_menu04_img=(LinearLayout)findViewById(R.id.ty_manage_menu04_img);
		ty_manage_menu04_img.setBackgroundDrawable(  getResources().getDrawable(R.drawable.wms_32_01));
		}


		// All four tab buttons go to this activity's onClick, which hands them to
		// menu.onClick_toALL.
		this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this); //推荐
		this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this); //概览
		this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this); //管理
		this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this); //我的

		// Must run after setContentView, since every view it looks up belongs to the layout chosen
		// above.
		initialization();
	}
	/**
	 * 初始化控件
	 * */
	public void initialization()
	{
		managel_03_10_00_KeyWord = (EditText)this.findViewById(R.id.managel_03_10_00_KeyWord);
		managel_03_10_00_Search=(Button)this.findViewById(R.id.managel_03_10_00_Search);


		managel_03_10_00_Screen=(LinearLayout)this.findViewById(R.id.managel_03_10_00_Screen);
		// The tap shows the filter panel when it is INVISIBLE and hides it otherwise. The panel
		// field is assigned further down, but this handler only runs once initialization has
		// finished.
		managel_03_10_00_Screen.setOnClickListener(new View.OnClickListener() {//筛选按钮

			@Override
			public void onClick(View v) {

				if (managel_03_10_00_ScreenMainScroll.getVisibility()==View.INVISIBLE) {
					managel_03_10_00_ScreenMainScroll.setVisibility(View.VISIBLE);
				}else {
					managel_03_10_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				}


			}});

		managel_03_10_00_nothing=(LinearLayout)this.findViewById(R.id.managel_03_10_00_nothing);
		managel_03_10_00_ListView=(ListView)this.findViewById(R.id.managel_03_10_00_ListView);
		managel_03_10_00_nothing_Bar=(ProgressBar)this.findViewById(R.id.managel_03_10_00_nothing_Bar);
		managel_03_10_00_AmountTxt=(TextView)this.findViewById(R.id.managel_03_10_00_AmountTxt);

		managel_03_10_00_ScreenMainScroll=(FrameLayout)this.findViewById(R.id.managel_03_10_00_ScreenMainScroll);
		managel_03_10_00_ScreenMain=(LinearLayout)this.findViewById(R.id.managel_03_10_00_ScreenMain);
		managel_03_10_00_startdate=(TextView)this.findViewById(R.id.managel_03_10_00_startdate);
		managel_03_10_00_enddate=(TextView)this.findViewById(R.id.managel_03_10_00_enddate);
		managel_03_10_00_state_Inpayment_selected=(LinearLayout)this.findViewById(R.id.managel_03_10_00_state_Inpayment_selected);
		managel_03_10_00_state_Inpayment=(TextView)this.findViewById(R.id.managel_03_10_00_state_Inpayment);
		managel_03_10_00_state_Outpayment_selected=(LinearLayout)this.findViewById(R.id.managel_03_10_00_state_Outpayment_selected);
		managel_03_10_00_state_Outpayment=(TextView)this.findViewById(R.id.managel_03_10_00_state_Outpayment);
		managel_03_10_00_ScreenClose=(Button)this.findViewById(R.id.managel_03_10_00_ScreenClose);
		managel_03_10_00_ScreenClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				managel_03_10_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
			}});
		// The adapter is attached before the first load, and Get_Company_list detaches it again at
		// the start of each search.
		managel_03_10_00_ListView.setAdapter(mbaseAdapter); //显示表格

		// The date, search and payment-state controls use the activity's onClick, which forwards
		// every click to onOperation.
		findViewById(R.id.managel_03_10_00_startdate).setOnClickListener(this);
		findViewById(R.id.managel_03_10_00_enddate).setOnClickListener(this);
		findViewById(R.id.managel_03_10_00_Search).setOnClickListener(this);
		findViewById(R.id.managel_03_10_00_state_Inpayment).setOnClickListener(this);
		findViewById(R.id.managel_03_10_00_state_Outpayment).setOnClickListener(this);
		managel_03_10_00_AmountTxt=(TextView)this.findViewById(R.id.managel_03_10_00_AmountTxt);

		// The first search uses an empty keyword and whatever text the two date fields hold in the
		// layout.
		Get_Company_list();//显示公司列表

		
	}


	/**
	 * 处理菜单栏按钮的操作的地方。
	 */
	@Override
	public void onClick(View v){

		// The tab ids open the other pages through menu, passing the target name and this page's
		// name.
		switch (v.getId()) {
			case R.id.ty_manage_menu00:menu.onClick_toALL(v,"推荐",thisclass);break;
			case R.id.ty_manage_menu02:menu.onClick_toALL(v,"概览",thisclass);break;
			case R.id.ty_manage_menu03:menu.onClick_toALL(v,"管理",thisclass);break;
			case R.id.ty_manage_menu04:menu.onClick_toALL(v,"我的",thisclass);break;
		}
		// Every click, including tab clicks, also reaches onOperation. Ids that are not matched
		// there fall through with no effect.
		onOperation(v);
	}

	public void onOperation(View v) { //响应筛选栏中的按钮
		switch (v.getId()) {
			case R.id.managel_03_10_00_Search:
				Get_Company_list();
				break;
			// The dialog opens at today's date. Date is set right after show, and onDateSet only
			// runs later, when the user confirms, so it reads the right target.
			case R.id.managel_03_10_00_startdate: { //点击查找起始时间
				final Calendar c = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(
						this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
						c.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				Date = "DateStrat";
				break;
			}
			case R.id.managel_03_10_00_enddate: { //点击查找结束时间
				final Calendar c = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(
						this, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
						c.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				Date = "DateEnd";
				break;
			}
			// Toggles the marker and rebuilds PaymentState. The new filter is only sent with the
			// next search.
			case R.id.managel_03_10_00_state_Inpayment: { //收款
				if (managel_03_10_00_state_Inpayment_selected.getVisibility() == View.INVISIBLE) {
					managel_03_10_00_state_Inpayment_selected.setVisibility(View.VISIBLE);
				} else {
					managel_03_10_00_state_Inpayment_selected.setVisibility(View.INVISIBLE);
				}
				ChoosePayment();
				break;
			}
			case R.id.managel_03_10_00_state_Outpayment: {
				if (managel_03_10_00_state_Outpayment_selected.getVisibility() == View.INVISIBLE) {
					managel_03_10_00_state_Outpayment_selected.setVisibility(View.VISIBLE);
				} else {
					managel_03_10_00_state_Outpayment_selected.setVisibility(View.INVISIBLE);
				}
				ChoosePayment();
				break;
			}

			}
	}


	/**
	 * Rebuilds the filter in a fixed order, 收款 before 退款: both markers give "收款|退款", one marker
	 * gives that kind alone, and neither gives "".
	 */
	public void ChoosePayment(){
		PaymentState="";
		if(managel_03_10_00_state_Inpayment_selected.getVisibility()==View.VISIBLE){
			if (PaymentState.equals("")){
				PaymentState="收款";
			}else {
				PaymentState=PaymentState+"|收款";
			}
		}
		if(managel_03_10_00_state_Outpayment_selected.getVisibility()==View.VISIBLE){
			if (PaymentState.equals("")){
				PaymentState="退款";
			}else {
				PaymentState=PaymentState+"|退款";
			}
		}
	}


	/**
	 * Closes this activity and returns to the one below it in the back stack.
	 */
	public void onClick_toLogon_00(View view) {

		finish();

	}

	/**
	 * 获取列表数据，每一行存入表格。
	 */
	private void Get_main_list(String[] CompanyInfo) {
		// Captures the current search generation and counts this request as open before sending
		// it.
		final int thisSearch=SearchId;
		Pending++;
		//第一步，显示为一个进度条。
		managel_03_10_00_nothing_Bar.setVisibility(View.VISIBLE); //显示进度条
		managel_03_10_00_nothing.setVisibility(View.INVISIBLE); //隐藏提示无数据
		managel_03_10_00_ListView.setVisibility(View.INVISIBLE); //隐藏表格

		// KeyWord is always sent empty here, so the keyword only narrows the company list and not
		// the rows.
		Asynhttpclient myAsynhttpclient=new Asynhttpclient();
		StringBuilder req = new StringBuilder();
		req.append("DataType=" + "t16_04_02" ); //类型
		req.append("&DateStart=" +  managel_03_10_00_startdate.getText().toString());
		req.append("&DateEnd=" + managel_03_10_00_enddate.getText().toString());
		req.append("&KeyWord=" +"");
		req.append("&PaymentState=" + PaymentState);
		req.append("&UserId=" + UserInfo[0]);
		req.append("&CompanyName=" +  CompanyInfo[3]);
		req.append("&CompanyId=" + CompanyInfo[2]);

		// Company records carry the id at [2], the name at [3] and the base address at [4]. The
		// five-field check in Get_Company_list guarantees all five fields exist.
		myAsynhttpclient.GetInfo(CompanyInfo[4]+"dsmc",req,new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str = (String) content;
				// A stale reply returns without touching Pending, because Get_Company_list has
				// already reset Pending for the new search.
				if(thisSearch!=SearchId){
					return;
				}
				// After the decrement, the progress bar stays visible while other companies are
				// still open. The empty hint appears only when every request has answered and no
				// rows were kept.
				Pending--;
				managel_03_10_00_nothing_Bar.setVisibility(Pending>0 ? View.VISIBLE : View.INVISIBLE); //隐藏进度条
				managel_03_10_00_nothing.setVisibility(Pending==0 && PublicPerson.isEmpty() ? View.VISIBLE : View.INVISIBLE); //显示提示无数据
				// Either of these two reply strings means this company contributes no rows.
				if (!str.equals("无数据") && !str.equals("请求失败")) { //进行解析数据
					// Rows are separated by <huanhang> and fields by |. Field 1 holds the kind and
					// field 5 the amount.
					String [] Company_info = str.split("<huanhang>"); //用huanhang 隔开
					if(Company_info.length>0) {
						//第四步，显示为列表界面，并将Company_info中的数据赋值给每一行，显示在界面上。
						managel_03_10_00_nothing.setVisibility(View.INVISIBLE); //隐藏提示无数据
						managel_03_10_00_ListView.setVisibility(View.VISIBLE); //显示表格
						// A row whose amount is no number is left out; the rows after it still come,
						// and the total and the adapter are refreshed.
						try {
							for(int i=0;i<Company_info.length;i++)
							{
								String[] singlereception=Company_info[i].split("\\|"); //用|隔开
								// Rows with any other field count are skipped, because the
								// constructor below reads indices 0 to 12.
								if(singlereception.length==13){ //判断获取的字符串长度

									// Applies the sign convention: 收款 amounts become negative and
									// all others positive, e.g. "100" becomes "-100". A missing
									// amount ("null" or empty) counts as 0. A value that already
									// carries a sign would become "--100", which Double.parseDouble
									// rejects.
									if(singlereception[5].equals("null")||singlereception[5].equals("")){
										singlereception[5]="0";
									}
									if(  singlereception[1].equals("收款")){
										singlereception[5]= "-"+singlereception[5];
									}else{
										singlereception[5]= "+"+singlereception[5];
									}

									// Runs after the sign step, so field 5 is already non-empty
									// and only the other fields can be blanked here.
									for(int j=0;j<singlereception.length;j++){//去掉“null”
										if( singlereception[j].equals("null")){
											singlereception[j]="";
										}
									} //t16000|t16001|t16002|t16003|t16004|t16005|t16006|t16007|t16008|t16009|t16010|t16011|t01001|
									Machine_03_52 singleperson = new Machine_03_52(
											singlereception[0],singlereception[1],singlereception[2],
											singlereception[3],singlereception[4],singlereception[5],
											singlereception[6],singlereception[7],singlereception[8],
											singlereception[9],singlereception[10],singlereception[11],
											singlereception[12]); //逐行赋值
									// The signed string feeds both totals. For example, rows
									// "-100" and "+40" leave AllAmount at -60.
									try {
										AllAmount= AllAmount+Double.parseDouble(singleperson.getT16005());
										PublicPerson.add(singleperson);
									} catch (NumberFormatException e) {
									}
								}
							}
							// The totals line is refreshed after each company reply, so the figure
							// grows as more companies answer.
							managel_03_10_00_AmountTxt.setText("合计￥"+ FlieSever.GetSplitDouble(AllAmount) +",选中￥"+FlieSever.GetSplitDouble(CheckAmount));
							// The adapter is attached again because Get_Company_list set it to
							// null when the search started.
							managel_03_10_00_ListView.setAdapter(mbaseAdapter); //显示表格
							mbaseAdapter.notifyDataSetChanged();
						}
						catch (Exception e) {
						}
					}

				}

			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// Only a failure from the current search counts down. The progress bar stays while
				// other companies are still open.
				if(thisSearch==SearchId && --Pending==0){
					managel_03_10_00_nothing_Bar.setVisibility(View.INVISIBLE); //隐藏进度条
					if(PublicPerson.isEmpty()){
						managel_03_10_00_nothing.setVisibility(View.VISIBLE); //显示提示无数据
					}
				}
			}
		});
	}




	/**
	 * 获取公司列表。
	 */
	private void Get_Company_list() {
		// Resets the rows and both totals, and increments SearchId so replies still in flight from
		// the previous search are ignored.
		PublicPerson.clear();
		AllAmount=0;
		CheckAmount=0;
		final int thisSearch=++SearchId;
		// Pending restarts at 0. Each Get_main_list call below raises it by one.
		Pending=0;
		managel_03_10_00_AmountTxt.setText("合计￥"+ FlieSever.GetSplitDouble(AllAmount) +",选中￥"+FlieSever.GetSplitDouble(CheckAmount));
		//第一步，显示为一个进度条。
		managel_03_10_00_nothing_Bar.setVisibility(View.VISIBLE); //显示进度条
		managel_03_10_00_nothing.setVisibility(View.INVISIBLE); //隐藏提示无数据
		managel_03_10_00_ListView.setVisibility(View.INVISIBLE); //隐藏表格
		// Detaching the adapter empties the visible list until a company reply sets it again.
		managel_03_10_00_ListView.setAdapter(null); //清空表格

		Asynhttpclient myAsynhttpclient=new Asynhttpclient();
		StringBuilder req = new StringBuilder();
		req.append("DataType=" + "t08_04_03" ); //类型
		req.append("&KeyWord=" +  managel_03_10_00_KeyWord.getText().toString());
		req.append("&UserId=" + UserInfo[0]);

		// The company list comes from the system server, SystemInfo[0] plus "dsms", while each
		// company's rows come from the address stored in its own record.
		myAsynhttpclient.GetInfo(SystemInfo[0]+"dsms",req,new MyHandler(){
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str = (String) content;
				if(thisSearch!=SearchId){
					return;
				}
				// The empty hint is shown first. Get_main_list hides it for each company it
				// queries, so it stays visible only when no valid company record came back.
				managel_03_10_00_nothing_Bar.setVisibility(View.INVISIBLE); //隐藏进度条
				managel_03_10_00_nothing.setVisibility(View.VISIBLE); //显示提示无数据
				if (!str.equals("无数据") && !str.equals("请求失败")) { //进行解析数据
					String [] Company_info = str.split("<huanhang>"); //用huanhang 隔开
					if(Company_info.length>0) {
						//逐个公司获取列表数据
						for(int i=0;i<Company_info.length;i++)
						{
							String[] Company = Company_info[i].split("\\|"); //用|隔开
							// Records without exactly five fields are skipped, so Get_main_list can
							// index up to [4].
							if(Company.length==5){ //判断获取的字符串长度
								Get_main_list(Company);
							}
						}
					}

				}

			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				if(thisSearch==SearchId){
					managel_03_10_00_nothing_Bar.setVisibility(View.INVISIBLE); //隐藏进度条
					managel_03_10_00_nothing.setVisibility(View.VISIBLE); //显示提示无数据
					// Besides the empty hint, a failure of the company query also shows a message
					// through menu.
					menu.MessageTxt("请求失败","系统提示");
				}
			}
		});
	}

	/**
	 * 表格控件
	 * */
	public View CreateControl00(final int position) {
		// Inflates a new row on every call. The row captures person, so the click handler changes
		// the same object that PublicPerson holds.
		final Machine_03_52 person = PublicPerson.get(position);
		final View itemView = View.inflate(this, R.layout.managel_03_10_00_mode, null);
		TextView managel_03_10_00_mode_00 = (TextView) itemView.findViewById(R.id.managel_03_10_00_mode_00);
		TextView managel_03_10_00_mode_01 = (TextView) itemView.findViewById(R.id.managel_03_10_00_mode_01);
		TextView managel_03_10_00_mode_02 = (TextView) itemView.findViewById(R.id.managel_03_10_00_mode_02);
		TextView managel_03_10_00_mode_04 = (TextView) itemView.findViewById(R.id.managel_03_10_00_mode_04);
		TextView managel_03_10_00_mode_05 = (TextView) itemView.findViewById(R.id.managel_03_10_00_mode_05);
		TextView managel_03_10_00_mode_06 = (TextView) itemView.findViewById(R.id.managel_03_10_00_mode_06);
		TextView managel_03_10_00_mode_10 = (TextView) itemView.findViewById(R.id.managel_03_10_00_mode_10);
		final TextView managel_03_10_00_mode_12 = (TextView) itemView.findViewById(R.id.managel_03_10_00_mode_12);

		managel_03_10_00_mode_00.setText("交易编号:"+person.getT16000().toString());
		managel_03_10_00_mode_01.setText(person.getT16001().toString());
		managel_03_10_00_mode_02.setText(person.getT16002().toString());
		managel_03_10_00_mode_04.setText("订单编号:"+person.getT16004().toString());
		managel_03_10_00_mode_05.setText("￥"+person.getT16005().toString());
		managel_03_10_00_mode_06.setText(person.getT16006().toString());
		managel_03_10_00_mode_10.setText(person.getT16010().toString());
		managel_03_10_00_mode_12.setText(person.getT01001().toString());

		person.getT16003().toString();
		new StringBuilder(String.valueOf(person.getT16007())).toString();
		person.getT16008().toString();
		person.getT16009().toString();
		person.getT16011().toString();

		// 收款 rows are labelled 付款 and every other kind is labelled 退款.
		if(person.getT16001().toString().equals("收款")){
			managel_03_10_00_mode_01.setText("付款");
		}else{
			managel_03_10_00_mode_01.setText("退款");
		}

		// The sign comes from Get_main_list. Non-negative amounts (non-收款 rows) are red and negative
		// ones (收款 rows) are green.
		if( Double.parseDouble(person.getT16005().toString())>= 0){
			managel_03_10_00_mode_05.setTextColor(Color.rgb(255, 37, 37));
			managel_03_10_00_mode_01.setTextColor(Color.rgb(255, 37, 37));
		}else{
			managel_03_10_00_mode_05.setTextColor(Color.rgb(122, 185, 0));
			managel_03_10_00_mode_01.setTextColor(Color.rgb(122, 185, 0));
		}
		// The background follows the stored flag, so a row rebuilt while scrolling keeps its
		// selected look.
		if (person.isSelected()){
			itemView.setBackgroundColor( Color.rgb(235, 235, 235));
		}else{
			itemView.setBackgroundColor( Color.rgb(255, 255, 255));
		}
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (person.isSelected() == false){
					itemView.setBackgroundColor( Color.rgb(235, 235, 235));
					person.setSelected(true);

				}else {
					itemView.setBackgroundColor( Color.rgb(255, 255, 255));
					person.setSelected(false);
				}
				// Rebuilds the selected total by summing the signed amounts of every selected row.
				// For example, selecting "-100" and "+30" gives -70, which is shown in green.
				CheckAmount=0;
				for( int i=0;i<PublicPerson.size();i++){
					if( PublicPerson.get(i).isSelected()){
						CheckAmount=CheckAmount+Double.parseDouble(PublicPerson.get(i).getT16005());
					}
				}
				managel_03_10_00_AmountTxt.setText("合计￥"+ FlieSever.GetSplitDouble(AllAmount) +",选中￥"+FlieSever.GetSplitDouble(CheckAmount));
				// Uses the same colors as the rows: a positive total is red, exactly 0 is grey and
				// a negative total is green.
				if(CheckAmount>0){
					managel_03_10_00_AmountTxt.setTextColor(Color.rgb(255, 37, 37));
				}else if( CheckAmount==0){
					managel_03_10_00_AmountTxt.setTextColor(Color.rgb(111, 111, 111));
				}else{
					managel_03_10_00_AmountTxt.setTextColor(Color.rgb(122, 185, 0));

				}

			}});

		return itemView;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		try {
			String string = String.format("%d-%d-%d", year, month + 1, day);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date = format.parse(string);
			string = format.format(date);
			// Date was set by onOperation when the dialog opened, and it picks which TextView
			// receives the text. Get_main_list later sends both fields.
			if (Date.equals("DateStrat")) {
				managel_03_10_00_startdate.setText(string);
			} else{
				managel_03_10_00_enddate.setText(string);
			}
		} catch (ParseException e) {
		}

	}


	/**
	 * 表格
	 * */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
 		/**
 		 * Builds the list from PublicPerson by position.
 		 */
 		@Override
		public int getCount() {
			// Reads the list size live, so rows added by later replies appear after the next
			// notify.
			return PublicPerson.size(); //设置表格个数
		}
		@Override
		public Object getItem(int arg0) {
			// Positions are not mapped to items here. getView builds each row from its position
			// directly.
			return 0;
		}
		@Override
		public long getItemId(int arg0) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is not reused, and every call inflates a fresh row through
			// CreateControl00.
			return CreateControl00(position);
		}
	}
}
