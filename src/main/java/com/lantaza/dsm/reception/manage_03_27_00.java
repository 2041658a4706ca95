/*
 * Shows a filterable, paged list of Machine_03_27 records fetched from the server, and opens
 * manage_03_27_01 to add a record or open one. Filter taps, the search button and a returned
 * "Change" result all go through Get_main_list, which clears PublicPerson, increments ListGen and
 * requests page 0. Scrolling to the exact bottom of a full page calls Get_main_listPage, which
 * appends the next page. Both requests share PublicPerson, PageNo, Pageboo and ListGen, and a
 * reply whose captured generation no longer equals ListGen is dropped. When a TeachingModeId other
 * than Normal arrives, the screen is hosted inside the teaching layout and a Next button drives a
 * guided step.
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
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_27;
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
 * The activity is the click listener for every control and the date-set callback for both pickers,
 * so onClick tells sources apart by view id and onDateSet tells them apart by the Date field.
 */
public class manage_03_27_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener
{
	Intent Intent00;//获取传值情况.
	/**
	 * Both arrays come from the starting intent. UserInfo[0] is sent as UserId and UserInfo[4] as
	 * CompanyId, and SystemInfo[1] is the prefix to which "dsmc" is appended to form the request
	 * address.
	 */
	String[] UserInfo,SystemInfo;
	/**
	 * Forwarded unchanged to menu and to manage_03_27_01; when entry 132 equals 1, both list
	 * requests send an empty UserId.
	 */
	int[] permission;//相关权限
	menu menu;//菜单
	/**
	 * Passed to every menu.onClick_toALL call as the name of the current screen.
	 */
	String thisclass="管理";

	ListView manage_03_27_00_ListView;
	/**
	 * Backing store for the list: Get_main_list clears it, both request callbacks append to it,
	 * and the adapter and CreateControl00 read it directly.
	 */
	List<Machine_03_27> PublicPerson = new ArrayList<Machine_03_27>();
	TextView manage_03_27_00_All,manage_03_27_00_Draft,manage_03_27_00_Negotiating,manage_03_27_00_PendingReview;
	TextView manage_03_27_00_Executing,manage_03_27_00_Aborted,manage_03_27_00_Finished;
	TextView manage_03_27_00_DateStrat,manage_03_27_00_DateEnd;
	EditText manage_03_27_00_KeyWord;
	Button manage_03_27_00_Search;
	TextView manage_03_27_00_temp_00,manage_03_27_00_temp_01;
	LinearLayout manage_03_27_00_null;
	LinearLayout manage_03_27_00_Add;
	/**
	 * Assigned only after a first-page reply is parsed; Get_main_listPage and the scroll listener
	 * use it afterwards.
	 */
	BaseAdapter mbaseAdapter;

	int PreviewBitmapCode=1;// 图像放大值
	float textSize=12;

	/**
	 * Sent as the State parameter and used to choose the highlighted filter; both "" and the
	 * initial "null" highlight the All filter.
	 */
	String State="null";
	/**
	 * Tells onDateSet which TextView to fill; opening a picker sets it to "DateStrat" or
	 * "DateEnd".
	 */
	String Date="DateStrat";
	float Interface_Font_Size=12;
	float Detail_Font_Size=12;
	/**
	 * Number of pages already loaded, which is also the page number requested next.
	 */
	int PageNo=0;//如果为0 则为第一页；为-1时则为最后一页;
	/**
	 * Set before a page request and cleared in that request's callbacks, so the scroll listener,
	 * which fires many times per gesture, starts at most one page load at a time.
	 */
	boolean Pageboo=false;//是否正在加载分页
	/**
	 * Each request captures this counter, and its callbacks return early once it has moved on, so
	 * a reply for an older filter never touches the list.
	 */
	int ListGen=0;//列表请求代次
	/**
	 * Paging relies on full pages: the scroll listener only requests more when the adapter count
	 * divided by PageCount equals PageNo.
	 */
	int PageCount=5;//每页显示数量
	
	
	//教学模式
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	/**
	 * Step index switched on in Steps_01; only 0 is handled.
	 */
	int Steps=0;
	/**
	 * True while a guided animation runs; its handler clears it, so repeated Next taps do not
	 * start overlapping animations.
	 */
	boolean Stepsing=false;
	Machine_Teach machine_teach;
	int TeachingModeId=0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent00=this.getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo,UserInfo,permission);

		// Machine_Teach_ID.Normal selects the plain layout; any other value wraps the screen in
		// the teaching layout.
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		if (TeachingModeId!=Machine_Teach_ID.Normal)
		{
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);//初始化包
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);//初始化包
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);//初始化包
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);//下一步动作
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);//提示信息
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);//小手

			teachingmode_Next.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			// Inflating manage_03_27_00 into teachingmode_include keeps the list and filter ids in
			// the activity's view tree, so initialization finds them in either mode.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_27_00, teachingmode_include,false));

			// Machine_Teach receives the hand, Next and message views that Steps_01 later animates
			// and fills.
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else
		{
			setContentView(R.layout.manage_03_27_00);
			LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
			// Only the plain layout gets this drawable on ty_manage_menu03_img.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		// Must run after setContentView, because every lookup in initialization needs the inflated
		// layout; it also starts the first load.
		initialization();
	}

	//初始化相关参数
	public void initialization()
	{
		// Read once: Interface_Font_Size sizes the filter bar below, and Detail_Font_Size sizes
		// every row in CreateControl00.
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		manage_03_27_00_ListView=(ListView) findViewById(R.id.manage_03_27_00_ListView);
		manage_03_27_00_All=(TextView) findViewById(R.id.manage_03_27_00_All);
		manage_03_27_00_Draft=(TextView) findViewById(R.id.manage_03_27_00_Draft);
		manage_03_27_00_Negotiating=(TextView) findViewById(R.id.manage_03_27_00_Negotiating);
		manage_03_27_00_PendingReview=(TextView) findViewById(R.id.manage_03_27_00_PendingReview);
		manage_03_27_00_Executing=(TextView) findViewById(R.id.manage_03_27_00_Executing);
		manage_03_27_00_Aborted=(TextView) findViewById(R.id.manage_03_27_00_Aborted);
		manage_03_27_00_Finished=(TextView) findViewById(R.id.manage_03_27_00_Finished);
		manage_03_27_00_DateStrat=(TextView) findViewById(R.id.manage_03_27_00_DateStrat);
		manage_03_27_00_DateEnd=(TextView) findViewById(R.id.manage_03_27_00_DateEnd);
		manage_03_27_00_KeyWord=(EditText) findViewById(R.id.manage_03_27_00_KeyWord);
		manage_03_27_00_Search=(Button)findViewById(R.id.manage_03_27_00_Search);
		manage_03_27_00_null =(LinearLayout) findViewById(R.id.manage_03_27_00_null);
		manage_03_27_00_Add =(LinearLayout) findViewById(R.id.manage_03_27_00_Add);

		manage_03_27_00_temp_00=(TextView) findViewById(R.id.manage_03_27_00_temp_00);
		manage_03_27_00_temp_01=(TextView) findViewById(R.id.manage_03_27_00_temp_01);
		
		manage_03_27_00_temp_00.setTextSize(Interface_Font_Size);	
		manage_03_27_00_temp_01.setTextSize(Interface_Font_Size);
		manage_03_27_00_KeyWord.setTextSize(Interface_Font_Size);
		manage_03_27_00_Search.setTextSize(Interface_Font_Size);
		manage_03_27_00_DateStrat.setTextSize(Interface_Font_Size);
		manage_03_27_00_DateEnd.setTextSize(Interface_Font_Size);
		manage_03_27_00_All.setTextSize(Interface_Font_Size);
		manage_03_27_00_Draft.setTextSize(Interface_Font_Size);
		manage_03_27_00_Negotiating.setTextSize(Interface_Font_Size);
		manage_03_27_00_PendingReview.setTextSize(Interface_Font_Size);
		manage_03_27_00_Executing.setTextSize(Interface_Font_Size);
		manage_03_27_00_Aborted.setTextSize(Interface_Font_Size);
		manage_03_27_00_Finished.setTextSize(Interface_Font_Size);

		findViewById(R.id.manage_03_27_00_Add).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_All).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_Draft).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_Negotiating).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_PendingReview).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_Executing).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_Aborted).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_Finished).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_DateStrat).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_DateEnd).setOnClickListener(this);
		findViewById(R.id.manage_03_27_00_Search).setOnClickListener(this);
		manage_03_27_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				if(firstVisibleItem==0)
				{
					//取第一个view的顶部位置
					final View first_view=manage_03_27_00_ListView.getChildAt(0);
					if(first_view!=null)
					{
						first_view.getTop();
					}
				}

				//判断是否是最后一行
				if ((firstVisibleItem + visibleItemCount) == totalItemCount)
				{
					final View last_view=manage_03_27_00_ListView.getChildAt(manage_03_27_00_ListView.getChildCount()-1);
					// Also requires the last child's bottom to equal the list height, so paging
					// starts only once the list is scrolled flush to its end; a list shorter than
					// the view never triggers it.
					if(last_view!=null&&last_view.getBottom()==manage_03_27_00_ListView.getHeight())
					{
						if(PageNo!=-1)//如果当前分页不等于最后一页）
						{
							if(!Pageboo)//确保不会多次被调用
							{
								// Integer division. After a first reply with 5 rows, PageNo is 1
								// and 5/5 = 1, so page 1 is requested. Had that reply held 3 rows,
								// 3/5 = 0 would differ from 1 and no further page would be asked
								// for.
								if((mbaseAdapter.getCount()/PageCount)==PageNo)//如果当前显示数量/每页显示数量=最后页码表示到底
								{
									Pageboo=true;
									Get_main_listPage(PageNo);//查询数据
								}
							}
						}
					}
				}
			}
		});

		//开始加载数据
		Get_main_list();
	}
	public void onClick(View v)
	{
		// Menu ids switch screens through menu; every click then also reaches onOperation, where
		// those ids fall to the default case.
		switch (v.getId()) {
			// 切换界面
			case R.id.ty_manage_menu00://切换左侧菜单
				menu.onClick_toALL(v,"推荐",thisclass);
				break;
			case R.id.ty_manage_menu02://切换左侧菜单
				menu.onClick_toALL(v,"概览",thisclass);
				break;
			case R.id.ty_manage_menu03://切换左侧菜单
				menu.onClick_toALL(v,"管理",thisclass);
				break;
			case R.id.ty_manage_menu04://切换左侧菜单
				menu.onClick_toALL(v,"我的",thisclass);
				break;
			default:
				break;
		}
		onOperation(v);
	}

	//监听
	public void onOperation(View v)
	{
		switch(v.getId())
		{
			//检索
			case R.id.manage_03_27_00_Search:
				Get_main_list();
				break;
			//开始日期
			case R.id.manage_03_27_00_DateStrat:
				// The picker opens on the current date. Setting Date right after show() is enough,
				// because onDateSet runs only later, when the user confirms.
				final Calendar ca = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(this, this, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
				dialog.show();
				Date="DateStrat";
				break;
			//结束日期
			case R.id.manage_03_27_00_DateEnd:
				final Calendar cal = Calendar.getInstance();
				DatePickerDialog dialog2 = new DatePickerDialog(this, this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				dialog2.show();
				Date="DateEnd";
				break;
			//全部
			case R.id.manage_03_27_00_All:
				// An empty State sends no status filter and highlights All.
				State="";
				Get_main_list();
				break;
			//草稿
			case R.id.manage_03_27_00_Draft:
				State="草稿";
				Get_main_list();
				break;
			//协商中
			case R.id.manage_03_27_00_Negotiating:
				State="协商中";
				Get_main_list();
				break;
			//待审核
			case R.id.manage_03_27_00_PendingReview:
				State="待审核";
				Get_main_list();
				break;
			//执行中
			case R.id.manage_03_27_00_Executing:
				State="执行中";
				Get_main_list();
				break;
			//已中止
			case R.id.manage_03_27_00_Aborted:
				State="已中止";
				Get_main_list();
				break;
			//已完成
			case R.id.manage_03_27_00_Finished:
				State="已完成";
				Get_main_list();
				break;
			case R.id.manage_03_27_00_Add:
				// Opens manage_03_27_01 without a MaterialId to create a record; request code 2700
				// is answered in onActivityResult.
				Intent Intent00=new Intent(this, manage_03_27_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId",TeachingModeId);
				startActivityForResult(Intent00,2700);
				break;
			default:
				break;
		}
	}
	private void Get_main_list()
	{
		// Starts with the list visible; the reply decides whether the empty-state layout replaces
		// it.
		manage_03_27_00_null.setVisibility(View.INVISIBLE);
		manage_03_27_00_ListView.setVisibility(View.VISIBLE);

			// Greys out every filter and makes it clickable, then the branch below turns the
			// active one green and disables it so it cannot be tapped again.
			manage_03_27_00_All.setTextColor(Color.rgb(182, 182, 182));
			manage_03_27_00_Draft.setTextColor(Color.rgb(182, 182, 182));
			manage_03_27_00_Negotiating.setTextColor(Color.rgb(182, 182, 182));
			manage_03_27_00_PendingReview.setTextColor(Color.rgb(182, 182, 182));
			manage_03_27_00_Executing.setTextColor(Color.rgb(182, 182, 182));
			manage_03_27_00_Aborted.setTextColor(Color.rgb(182, 182, 182));
			manage_03_27_00_Finished.setTextColor(Color.rgb(182, 182, 182));

			manage_03_27_00_All.setClickable(true);
			manage_03_27_00_Draft.setClickable(true);
			manage_03_27_00_Negotiating.setClickable(true);
			manage_03_27_00_PendingReview.setClickable(true);
			manage_03_27_00_Executing.setClickable(true);
			manage_03_27_00_Aborted.setClickable(true);
			manage_03_27_00_Finished.setClickable(true);

			if(State.equals("")||State.equals("null"))
			{
				manage_03_27_00_All.setTextColor(Color.rgb(58, 199, 51));
				manage_03_27_00_All.setClickable(false);
			}else {
				if (State.equals("草稿")) {
					manage_03_27_00_Draft.setTextColor(Color.rgb(58, 199, 51));
					manage_03_27_00_Draft.setClickable(false);
				} else if (State.equals("协商中")) {
					manage_03_27_00_Negotiating.setTextColor(Color.rgb(58, 199, 51));
					manage_03_27_00_Negotiating.setClickable(false);
				} else if (State.equals("待审核")) {
					manage_03_27_00_PendingReview.setTextColor(Color.rgb(58, 199, 51));
					manage_03_27_00_PendingReview.setClickable(false);
				} else if (State.equals("执行中")) {
					manage_03_27_00_Executing.setTextColor(Color.rgb(58, 199, 51));
					manage_03_27_00_Executing.setClickable(false);
				} else if (State.equals("已中止")) {
					manage_03_27_00_Aborted.setTextColor(Color.rgb(58, 199, 51));
					manage_03_27_00_Aborted.setClickable(false);
				}else if (State.equals("已完成")) {
					manage_03_27_00_Finished.setTextColor(Color.rgb(58, 199, 51));
					manage_03_27_00_Finished.setClickable(false);
				}
			}


		//当前页码
		PageNo=0;
		// Resets paging for the new query, and ++ListGen invalidates every request still in
		// flight, including page loads.
		Pageboo=false;
		final int gen=++ListGen;
		PublicPerson.clear();
		//权限控制
		String UserId=UserInfo[0];
		if(permission[132]==1)
			UserId="";
		// The list stays blank until this query's reply builds a new adapter.
		manage_03_27_00_ListView.setAdapter(null);
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t26_04_01");
		parameters.append("&DateStart=").append(manage_03_27_00_DateStrat.getText().toString());
		parameters.append("&DateEnd=").append(manage_03_27_00_DateEnd.getText().toString());
		parameters.append("&KeyWord=").append(manage_03_27_00_KeyWord.getText().toString());
		parameters.append("&State=").append(State);
		parameters.append("&UserId=").append(UserId);
		// The first page is always 0; later pages come from Get_main_listPage with the current
		// PageNo.
		parameters.append("&PageNo=").append("0");
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc", parameters,new MyHandler()
		{
			@Override
			public void onSuccess(Object content)
			{
				super.onSuccess(content);
				// Discards the reply if another Get_main_list started after this one.
				if(gen!=ListGen) return;
				String str00=(String) content;
				// Either sentinel reply means there is nothing to show; PageNo = -1 keeps the
				// scroll listener from paging.
				if(str00.equals("无数据")||str00.equals("请求失败"))
				{
					manage_03_27_00_null.setVisibility(View.VISIBLE);
					manage_03_27_00_ListView.setVisibility(View.INVISIBLE);
					PageNo=-1;//加载最后一页
				}else
				{
					// Rows are separated by "<huanhang>" and fields by "|", escaped because split
					// takes a regex. Only rows with exactly 32 fields become Machine_03_27; other
					// rows are skipped without notice.
					String str01[]=str00.split("<huanhang>");
					if(str01.length>0)//如果有数据
					{
						try
						{
							for (int i = 0;i<str01.length;i++)
							{
								String str02[]=str01[i].split("\\|");
								if(str02.length==32)
								{
									Machine_03_27 person=new Machine_03_27(str02[0], str02[1], str02[2], str02[3], str02[4],str02[5], str02[6], str02[7], str02[8], str02[9]
											,str02[10], str02[11], str02[12], str02[13], str02[14]
											,str02[15],str02[16],str02[17],str02[18],str02[19]
											,str02[20],str02[21],str02[22],str02[23],str02[24]
											,str02[25],str02[26],str02[27],str02[28],str02[29],str02[30],str02[31]);
									PublicPerson.add(person);
									person=null;
								}
							}
							// 绑定数据
							mbaseAdapter = new Myadapter_mainlist(manage_03_27_00.this,PublicPerson);
							manage_03_27_00_ListView.setAdapter(mbaseAdapter);
							// After the first page PageNo is 1, which is the page number the
							// scroll listener asks for next.
							PageNo++;
						} catch (Exception e)
						{
							// Any exception while parsing or binding shows a generic message, and
							// rows added before it stay in PublicPerson.
							menu.MessageTxt("错误", "系统提示");
						}
					}else//没有数据
					{
						manage_03_27_00_null.setVisibility(View.VISIBLE);
						manage_03_27_00_ListView.setVisibility(View.INVISIBLE);
					}
				}
			}
			@Override
			public void onFailure(Object content)
			{
				super.onFailure(content);
				// A failure for an outdated query is ignored; otherwise the empty layout is shown
				// with a message.
				if(gen!=ListGen) return;
				manage_03_27_00_null.setVisibility(View.VISIBLE);
				manage_03_27_00_ListView.setVisibility(View.INVISIBLE);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
	// 绑定数据
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter
	{
		private LayoutInflater inflater;
		public Myadapter_mainlist(Context context,List<Machine_03_27> data)
		{
			// The data argument is not stored, and every method reads the activity's PublicPerson,
			// so rows appended there appear after notifyDataSetChanged.
			inflater = LayoutInflater.from(context);
		}
		public int getCount()
		{
			return PublicPerson.size();
		}
		public Object getItem(int position)
		{
			return PublicPerson.get(position);
		}
		public long getItemId(int position)
		{
			// The row position doubles as the item id.
			return position;
		}
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			return CreateControl00(inflater, position, convertView, parent);
		}
	}
	/**
	 * Caches the view lookups of one row layout, attached to the row as its tag so recycled rows
	 * skip findViewById.
	 */
	private class ViewHolder
	{
		LinearLayout manage_03_27_00_mode_id;
		TextView manage_03_27_00_mode_01;
		TextView manage_03_27_00_mode_03;
		TextView manage_03_27_00_mode_04;
		TextView manage_03_27_00_mode_07;
		TextView manage_03_27_00_mode_08;
		TextView manage_03_27_00_mode_09;
		TextView manage_03_27_00_mode_10;
		TextView manage_03_27_00_mode_11;
		TextView manage_03_27_00_mode_12;
	}


	/**
	 * Binds the record at position into a row, inflating manage_03_27_00_mode only when the
	 * ListView supplies no recycled view.
	 */
	public View CreateControl00(LayoutInflater inflater, final int position,
								View View00, ViewGroup parent)
	{
		final Machine_03_27 person02=PublicPerson.get(position);
		ViewHolder holder;
		if (View00 == null)
		{
			holder = new ViewHolder();
			View00 = inflater.inflate(R.layout.manage_03_27_00_mode, parent, false);

			holder.manage_03_27_00_mode_id=(LinearLayout) View00.findViewById(R.id.manage_03_27_00_mode_id);
			holder.manage_03_27_00_mode_01=(TextView) View00.findViewById(R.id.manage_03_27_00_mode_01);
			holder.manage_03_27_00_mode_03=(TextView) View00.findViewById(R.id.manage_03_27_00_mode_03);
			holder.manage_03_27_00_mode_04=(TextView) View00.findViewById(R.id.manage_03_27_00_mode_04);
			holder.manage_03_27_00_mode_07=(TextView) View00.findViewById(R.id.manage_03_27_00_mode_07);
			holder.manage_03_27_00_mode_08=(TextView) View00.findViewById(R.id.manage_03_27_00_mode_08);
			holder.manage_03_27_00_mode_09=(TextView) View00.findViewById(R.id.manage_03_27_00_mode_09);
			holder.manage_03_27_00_mode_10=(TextView) View00.findViewById(R.id.manage_03_27_00_mode_10);
			holder.manage_03_27_00_mode_11=(TextView) View00.findViewById(R.id.manage_03_27_00_mode_11);
			holder.manage_03_27_00_mode_12=(TextView) View00.findViewById(R.id.manage_03_27_00_mode_12);
			View00.setTag(holder);
		} else
		{
			holder = (ViewHolder) View00.getTag();
		}

		holder.manage_03_27_00_mode_01.setText(person02.getT27001());
		//客户
		holder.manage_03_27_00_mode_03.setText(person02.getT27003());
		//状态
		holder.manage_03_27_00_mode_04.setText(" "+person02.getT27004()+" ");
		//金额
		holder.manage_03_27_00_mode_07.setText(person02.getT27007()+"元/月");

		// Total and payment-method values get fixed labels; mode_10 to mode_12 are shown as they
		// are.
		holder.manage_03_27_00_mode_08.setText("共计:"+person02.getT27008()+"元");
		holder.manage_03_27_00_mode_09.setText("支付方法:"+person02.getT27009());
		holder.manage_03_27_00_mode_10.setText(person02.getT27010());
		holder.manage_03_27_00_mode_11.setText(person02.getT27011());
		holder.manage_03_27_00_mode_12.setText(person02.getT27012());
		
		
	
		
		
		
		//合同
		holder.manage_03_27_00_mode_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Intent Intent00 = new Intent(manage_03_27_00.this, manage_03_27_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				// The record is identified to manage_03_27_01 by the trimmed getT27000 value;
				// request code 2700 matches the add button.
				Intent00.putExtra("MaterialId", person02.getT27000().toString().trim());
				Intent00.putExtra("TeachingModeId",TeachingModeId);
				startActivityForResult(Intent00, 2700);
			}
		});
		
		
		
		// Row text uses the detail font size read in initialization, not the interface size.
		holder.manage_03_27_00_mode_01.setTextSize(Detail_Font_Size);	
		holder.manage_03_27_00_mode_03.setTextSize(Detail_Font_Size);
		holder.manage_03_27_00_mode_04.setTextSize(Detail_Font_Size);	
		holder.manage_03_27_00_mode_07.setTextSize(Detail_Font_Size);
		holder.manage_03_27_00_mode_08.setTextSize(Detail_Font_Size);
		holder.manage_03_27_00_mode_09.setTextSize(Detail_Font_Size);
		holder.manage_03_27_00_mode_10.setTextSize(Detail_Font_Size);	
		holder.manage_03_27_00_mode_11.setTextSize(Detail_Font_Size);
		holder.manage_03_27_00_mode_12.setTextSize(Detail_Font_Size);

		// The status text chooses the background drawable for mode_04; several statuses share
		// document_status_bg_00.
		if(person02.getT27004().equals("草稿"))
		{
			holder.manage_03_27_00_mode_04.setBackgroundResource(R.drawable.document_status_bg_00);
		}else if(person02.getT27004().equals("协商中"))
		{
			holder.manage_03_27_00_mode_04.setBackgroundResource(R.drawable.document_status_bg_03);
		}else if(person02.getT27004().equals("待审核"))
		{
			holder.manage_03_27_00_mode_04.setBackgroundResource(R.drawable.document_status_bg_01);
		}else if(person02.getT27004().equals("执行中"))
		{
			holder.manage_03_27_00_mode_04.setBackgroundResource(R.drawable.document_status_bg_02);
		}else if(person02.getT27004().equals("已中止"))
		{
			holder.manage_03_27_00_mode_04.setBackgroundResource(R.drawable.document_status_bg_00);
		}else if(person02.getT27004().equals("已终止"))
		{
			holder.manage_03_27_00_mode_04.setBackgroundResource(R.drawable.document_status_bg_00);
		}
		return View00;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day)
	{
		try
		{
			// The picker's month is zero-based, hence + 1; the unpadded text is then parsed and
			// re-formatted as yyyy-MM-dd, so single-digit months and days come out with two
			// digits.
			String desc = String.format("%d-%d-%d", year, month + 1, day);
			// 格式化日期
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(desc);
			String str = sdf.format(date);
			//开始时间
			if(Date.equals("DateStrat"))
				manage_03_27_00_DateStrat.setText(str);
			else
				manage_03_27_00_DateEnd.setText(str);
		} catch (ParseException e)
		{
		}
	}
	
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data)
	{
		super.onActivityResult(RequestCode, Resultcode, data);
		// Any request code is accepted; the list reloads only when the result carries Change =
		// true, and a null result intent does nothing.
		if(data!=null&&data.getBooleanExtra("Change", false))
		{
			Get_main_list();//如果有变化则刷新列表
		}
	}

	//分页查询
	private void Get_main_listPage(int PageNo0)
	{
		// Captures ListGen without incrementing it, so a Get_main_list started meanwhile makes
		// this reply stale and it is dropped.
		final int gen=ListGen;
		//权限控制
		String UserId=UserInfo[0];
		if(permission[132]==1) {
			UserId = "";
		}
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t26_04_01");
		parameters.append("&DateStart=").append(manage_03_27_00_DateStrat.getText().toString());
		parameters.append("&DateEnd=").append(manage_03_27_00_DateEnd.getText().toString());
		parameters.append("&KeyWord=").append(manage_03_27_00_KeyWord.getText().toString());
		parameters.append("&State=").append(State);
		parameters.append("&UserId=").append(UserId);
		parameters.append("&PageNo=").append(PageNo0);
		parameters.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters,new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if(gen!=ListGen) return;
				// Cleared only for a current reply; a stale one returns first, since Get_main_list
				// has already reset Pageboo itself.
				Pageboo=false;
				if (str00.equals("无数据") || str00.equals("请求失败")) {
					// An empty or failed page marks the end, and the scroll listener stops
					// requesting.
					PageNo = -1;//加载最后一页
				} else {
					String str01[] = str00.split("<huanhang>");
					if (str01.length > 0)//如果有数据
					{
						try {
							for (int i = 0; i < str01.length; i++) {
								String str02[] = str01[i].split("\\|");
								if (str02.length == 32) {
									Machine_03_27 person = new Machine_03_27(str02[0], str02[1], str02[2], str02[3], str02[4], str02[5], str02[6], str02[7], str02[8], str02[9]
											, str02[10], str02[11], str02[12], str02[13], str02[14]
											, str02[15], str02[16], str02[17], str02[18], str02[19]
											, str02[20], str02[21], str02[22], str02[23], str02[24]
											, str02[25], str02[26], str02[27], str02[28], str02[29],str02[30],str02[31]);
									PublicPerson.add(person);
									person = null;
								}
							}
							// Appended rows show because the adapter reads PublicPerson; PageNo
							// then advances, for example from 1 to 2.
							mbaseAdapter.notifyDataSetChanged();
							PageNo++;
						} catch (Exception e) {
						}
					}
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// A failure for an outdated query is ignored; otherwise Pageboo is released so a
				// later scroll can retry.
				if(gen!=ListGen) return;
				Pageboo=false;
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
	
	
	//指导
	public void Steps_manage()
	{
		// Only the DisplayDeal teaching mode has a guided step here; for other ids the Next button
		// does nothing.
		if(TeachingModeId==Machine_Teach_ID.DisplayDeal)
		{
			Steps_01();
		}
	}
	
	//step01 点击新建按钮
	public void Steps_01()
	{
		try {
			// A Next tap while an animation is running is ignored until the handler below clears
			// Stepsing.
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps)
				{
					case 0:
						teachingmode_msg.setText("点击新建按钮");
						// Step 0 shows its prompt and animates the hand onto the Add button
						// through machine_teach.
						machine_teach.setViewAnimation(manage_03_27_00_Add, 1, true, 0, 0,true, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
							}
						});
						break;
				}
			}
		} catch (Exception e) {
			// An exception from the step is shown to the user as a message and does not leave the
			// screen.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	
}
