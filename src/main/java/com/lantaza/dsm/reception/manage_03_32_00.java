/*
 * Shows a paged, filterable list of records loaded over HTTP from SystemInfo[1]+"dsmc" with
 * DataType t33_04_01, and opens manage_03_32_01 to add or edit one. onCreate picks either the
 * plain layout or the teaching-mode frame, then initialization binds the views, wires the
 * listeners and loads page one through Get_main_list. The filters are the keyword, a date range
 * set through DatePickerDialog and onDateSet, and four state toggles that onChoose joins into
 * State; they are read each time a request is built. Reaching the list bottom calls
 * Get_main_listPage, which appends to PublicPerson, the list the adapter reads. PageNo, Pageboo
 * and ListVersion are shared between the two loaders to pace paging and to drop stale responses.
 */
package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_32;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class manage_03_32_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener 
{
    //***********************************←系统变量→*****************************************************//
	menu				 menu;
	/**
	 * Launch intent; its UserInfo, SystemInfo, permission and TeachingModeId extras are passed on
	 * to every activity this screen opens.
	 */
	Intent               Intent00;
	/**
	 * Indexed by position: [0] is sent as UserId and [4] as CompanyId in every list request.
	 */
	String[]             UserInfo;
	/**
	 * [1] is the server base URL, prefixed to both the "dsmc" list endpoint and the thumbnail
	 * path.
	 */
	String[]             SystemInfo;
	/**
	 * Only index 132 is read here; a value of 1 blanks the UserId sent with list requests.
	 */
	int[]                permission;
	/**
	 * Passed to menu.onClick_toALL as the current section's label.
	 */
	String               thisclass="管理";
	
    /**
     * Created by Get_main_list after a successful first page; Get_main_listPage only notifies it,
     * so paging depends on the first load having succeeded.
     */
    BaseAdapter          mbaseAdapter;
    
	/**
	 * Rows of the list, shared by both loaders, CreateControl00 and the adapter. It is cleared
	 * only by Get_main_list and appended to by Get_main_listPage.
	 */
	List<Machine_03_32>    PublicPerson=new ArrayList<Machine_03_32>();
	
	/**
	 * Read from FlieSever in initialization; thumbnails are downloaded only when it equals 1.
	 */
	int                  PreviewBitmapCode=1;
	float                textSize=12;
	/**
	 * Text size for the search bar, filter panel and labels.
	 */
	float                Interface_Font_Size=12;
	/**
	 * Text size applied to every text field of each list row on every bind.
	 */
	float                Detail_Font_Size=12;

    //***********************************←业务变量→*****************************************************//
	String               State="null";
	/**
	 * Tells onDateSet which TextView to fill. Any value other than "StratDate" fills the end date.
	 */
	String               DateType="StratDate";
	
    /**
     * Next page number to request. A value of 1 means no page is loaded yet or the end was
     * reached, and onScroll never pages while it is 1. Trace: a reload sets 1, a successful first
     * page makes it 2, and each appended page adds one.
     */
    int                  PageNo=1;
    /**
     * True while a page request is in flight, so repeated onScroll calls at the bottom do not send
     * duplicates.
     */
    boolean              Pageboo=false;
    /**
     * Incremented by every full reload. Callbacks compare it with the value they captured and
     * discard responses from an older list.
     */
    int                  ListVersion=0;
    int                  PageCount=50;
    /**
     * Cleared while the list is dragged or flung and set again when scrolling stops.
     */
    boolean              Pageimg=true;
    
	
    //***********************************←控件变量→*****************************************************//
    Button                          manage_03_32_00_Search;
    LinearLayout                    manage_03_32_00_Add;
    EditText                        manage_03_32_00_KeyWord;
    LinearLayout                    manage_03_32_00_Screen;
    LinearLayout                    manage_03_32_00_nothing;
    ProgressBar                     manage_03_32_00_nothing_Bar;
    ListView                        manage_03_32_00_ListView;
    ScrollView                      manage_03_32_00_ScreenMainScroll;
    LinearLayout                    manage_03_32_00_ScreenMain;
    TextView                        manage_03_32_00_startdate;
    TextView                        manage_03_32_00_enddate;
    
    TextView                        manage_03_32_00_state_create;
    LinearLayout                    manage_03_32_00_state_create_selected;
    TextView                        manage_03_32_00_state_examine;
    LinearLayout                    manage_03_32_00_state_examine_selected;
    TextView                        manage_03_32_00_state_audited;
    LinearLayout                    manage_03_32_00_state_audited_selected;
    TextView                        manage_03_32_00_state_reaudit;
    LinearLayout                    manage_03_32_00_state_reaudit_selected;
    
    Button                          manage_03_32_00_ScreenClose;
    
    TextView                        manage_03_32_00_temp_00;
    TextView                        manage_03_32_00_temp_01;
    TextView                        manage_03_32_00_temp_02;
    TextView                        manage_03_32_00_temp_03;
    
    //***********************************←教学模式→*****************************************************//
    FrameLayout          teachingmode_main;
    //主内容区
    LinearLayout         teachingmode_include;
    //底部功能区
    LinearLayout         teachingmode_Next;
    TextView             teachingmode_Next_Txt;
    //提示信息
    TextView             teachingmode_msg;
    //手指
    TextView             teachingmode_hand;
    
	/**
	 * Created only in teaching mode; Steps_01 uses it to animate a hint over a view.
	 */
	Machine_Teach        machine_teach;
    /**
     * Defaults to 0 when the extra is absent; any value other than Machine_Teach_ID.Normal selects
     * the teaching layout.
     */
    int                  TeachingModeId=0;
    
    
    //***********************************←初始化→*****************************************************//	
    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		// Handles bottom-menu navigation and shows every error or status message on this screen.
		menu=new menu(manage_03_32_00.this,SystemInfo,UserInfo,permission);
		
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);
		
        
        
        // In teaching mode the list layout is inflated inside the teaching frame, so the
        // findViewById lookups in initialization still find the same ids.
        if(TeachingModeId!=Machine_Teach_ID.Normal)
        {
            setContentView(R.layout.teachingmode);
            
            teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
            
            teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
            teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
            
            teachingmode_Next.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Steps_manage();
                }
            });
            
            teachingmode_include.removeAllViews();
            // Inflated with attachToRoot false so the include container's layout params apply,
            // then added explicitly after the old children are removed.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_32_00, teachingmode_include,false));
            
            // Gets the hand, Next button and message views it animates and updates during the
            // walkthrough.
            machine_teach=new Machine_Teach(this, teachingmode_hand,teachingmode_Next,teachingmode_msg);
        }
        else
        {
            setContentView(R.layout.manage_03_32_00);
            
            LinearLayout ty_manage_menu03_img=(LinearLayout)findViewById(R.id.ty_manage_menu03_img);
            // In normal mode the "manage" menu icon is given its highlighted background.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }
		
		// The four bottom menu entries all route through onClick, which forwards them to menu.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// Must follow setContentView, because every view lookup inside it needs the inflated
		// layout.
		initialization();
	}
	
	public void initialization()
	{
		// Any exception here shows its message and skips the rest of the setup, including the
		// first list load.
		try 
		{
			Interface_Font_Size=FlieSever.ReadActivityFontSize(manage_03_32_00.this);
			Detail_Font_Size=FlieSever.ReadFontSize(manage_03_32_00.this);
	        // The second argument is passed as the code value to FlieSever; the result decides
	        // whether row thumbnails are downloaded.
	        PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(manage_03_32_00.this,2);
	        textSize=FlieSever.ReadFontSize(manage_03_32_00.this);
			
	        Containerreparams.gravity=4;
	        Containerreparams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
	        // Height is 20dp converted to pixels for this device.
	        Containerreparams.height=FlieSever.dip2px(manage_03_32_00.this,20);
	        
	        manage_03_32_00_Search=(Button)findViewById(R.id.manage_03_32_00_Search);
	        manage_03_32_00_Add=(LinearLayout)findViewById(R.id.manage_03_32_00_Add);
	        manage_03_32_00_KeyWord=(EditText)findViewById(R.id.manage_03_32_00_KeyWord);
	        manage_03_32_00_Screen=(LinearLayout)findViewById(R.id.manage_03_32_00_Screen);
	        manage_03_32_00_nothing=(LinearLayout)findViewById(R.id.manage_03_32_00_nothing);
	        manage_03_32_00_nothing_Bar=(ProgressBar)findViewById(R.id.manage_03_32_00_nothing_Bar);
	        manage_03_32_00_ListView=(ListView)findViewById(R.id.manage_03_32_00_ListView);
	        manage_03_32_00_ScreenMainScroll=(ScrollView)findViewById(R.id.manage_03_32_00_ScreenMainScroll);
	        manage_03_32_00_ScreenMain=(LinearLayout)findViewById(R.id.manage_03_32_00_ScreenMain);
	        manage_03_32_00_startdate=(TextView)findViewById(R.id.manage_03_32_00_startdate);
	        manage_03_32_00_enddate=(TextView)findViewById(R.id.manage_03_32_00_enddate);
	        
	        manage_03_32_00_state_create=(TextView)findViewById(R.id.manage_03_32_00_state_create);
	        manage_03_32_00_state_create_selected=(LinearLayout)findViewById(R.id.manage_03_32_00_state_create_selected);
	        manage_03_32_00_state_examine=(TextView)findViewById(R.id.manage_03_32_00_state_examine);
	        manage_03_32_00_state_examine_selected=(LinearLayout)findViewById(R.id.manage_03_32_00_state_examine_selected);
	        manage_03_32_00_state_audited=(TextView)findViewById(R.id.manage_03_32_00_state_audited);
	        manage_03_32_00_state_audited_selected=(LinearLayout)findViewById(R.id.manage_03_32_00_state_audited_selected);
	        manage_03_32_00_state_reaudit=(TextView)findViewById(R.id.manage_03_32_00_state_reaudit);
	        manage_03_32_00_state_reaudit_selected=(LinearLayout)findViewById(R.id.manage_03_32_00_state_reaudit_selected);
	        
	        manage_03_32_00_ScreenClose=(Button)findViewById(R.id.manage_03_32_00_ScreenClose);
	        
	        manage_03_32_00_temp_00=(TextView)findViewById(R.id.manage_03_32_00_temp_00);
	        manage_03_32_00_temp_01=(TextView)findViewById(R.id.manage_03_32_00_temp_01);
	        manage_03_32_00_temp_02=(TextView)findViewById(R.id.manage_03_32_00_temp_02);
	        manage_03_32_00_temp_03=(TextView)findViewById(R.id.manage_03_32_00_temp_03);
	        
	        
	        
	        manage_03_32_00_temp_00.setTextSize(Interface_Font_Size);
	        manage_03_32_00_temp_01.setTextSize(Interface_Font_Size);
	        manage_03_32_00_temp_02.setTextSize(Interface_Font_Size);
	        manage_03_32_00_temp_03.setTextSize(Interface_Font_Size);
	        
	        manage_03_32_00_KeyWord.setTextSize(Interface_Font_Size);
	        manage_03_32_00_Search.setTextSize(Interface_Font_Size);
	        manage_03_32_00_startdate.setTextSize(Interface_Font_Size);
	        manage_03_32_00_enddate.setTextSize(Interface_Font_Size);
	        
	        manage_03_32_00_ScreenClose.setTextSize(Interface_Font_Size);
	        
	        manage_03_32_00_state_create.setTextSize(Interface_Font_Size);
	        manage_03_32_00_state_examine.setTextSize(Interface_Font_Size);
	        manage_03_32_00_state_audited.setTextSize(Interface_Font_Size);
	        manage_03_32_00_state_reaudit.setTextSize(Interface_Font_Size);
	        
	        
	        // These clicks reach onOperation through onClick.
	        findViewById(R.id.manage_03_32_00_startdate).setOnClickListener(this);
	        findViewById(R.id.manage_03_32_00_enddate).setOnClickListener(this);
	        findViewById(R.id.manage_03_32_00_state_create).setOnClickListener(this);
	        findViewById(R.id.manage_03_32_00_state_examine).setOnClickListener(this);
	        findViewById(R.id.manage_03_32_00_state_audited).setOnClickListener(this);
	        findViewById(R.id.manage_03_32_00_state_reaudit).setOnClickListener(this);
	        
	        findViewById(R.id.manage_03_32_00_Search).setOnClickListener(this);
	        
	        // New record: opens manage_03_32_01 without a MaterialId, using request code 5 like a
	        // row click, so onActivityResult handles both the same way.
	        manage_03_32_00_Add.setOnClickListener(new View.OnClickListener() 
	        {
				@Override
				public void onClick(View v) 
				{
					Intent Intent00=new Intent(manage_03_32_00.this,manage_03_32_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent00, 5);
				}
			});
	        
	        manage_03_32_00_Screen.setOnClickListener(new View.OnClickListener() 
	        {	
				@Override
				public void onClick(View v) 
				{
					// Only INVISIBLE opens the panel; VISIBLE or any other state hides it.
					if(manage_03_32_00_ScreenMainScroll.getVisibility()==View.INVISIBLE)
					{
						manage_03_32_00_ScreenMainScroll.setVisibility(View.VISIBLE);
					}
					else
					{
						manage_03_32_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
					}
				}
			});
	        
	        manage_03_32_00_ScreenClose.setOnClickListener(new View.OnClickListener() 
	        {	
				@Override
				public void onClick(View v) 
				{
					manage_03_32_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
				}
			});

	        //监听滚动
	        manage_03_32_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() 
	        {
				@Override
				public void onScrollStateChanged(AbsListView absListView, int scrollState) 
				{
					// IDLE sets Pageimg back to true; touch scrolling and fling clear it.
					switch (scrollState)
		            {
			            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			                Pageimg=true;
			            break;
			            
			            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			            	Pageimg=false;
			                break;
			            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			            	Pageimg=false;
			                break;
			            default:
			            break;
	           }
					
				}
				
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,  int visibleItemCount, int totalItemCount)
				{
					if (firstVisibleItem == 0)
					{
						View first_view = manage_03_32_00_ListView.getChildAt(0);
						if (first_view != null)
						{
							int top = first_view.getTop();
						}
					}
					// Pages only when the last item is visible and its bottom sits flush with the
					// list's bottom edge. Paging also needs PageNo to be past 1 and no request in
					// flight. Example: after page one loads, PageNo is 2, so scrolling to the end
					// requests page 2.
					if ((firstVisibleItem + visibleItemCount) == totalItemCount) 
					{
						View last_view = manage_03_32_00_ListView.getChildAt(manage_03_32_00_ListView.getChildCount() - 1);
						if (null != last_view) 
						{
							if (last_view.getBottom() == manage_03_32_00_ListView.getHeight())
							{
								if(PageNo!=1)
								{
									if(!Pageboo)
									{
										// Set before the request is sent, because onScroll keeps
										// firing while the list rests at the bottom.
										Pageboo=true;
								        Get_main_listPage(PageNo);
									}
								}
							}
						}
					}
					
				}
			});
	        
	        // The first load runs with the default filters, so State is sent as "null" and both
	        // dates are empty.
	        Get_main_list();
		}
		catch (Exception e) 
		{
			menu.MessageTxt(e.getMessage(), "");
		}
	}

	@Override
	public void onClick(View v) 
	{
		// Menu ids go to menu.onClick_toALL with their target section label; any other id falls
		// through to onOperation.
		switch (v.getId()) 
		{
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
		// Called for every click, including menu ones; onOperation ignores ids it does not handle.
		onOperation(v);
	}
	
	public void onOperation(View v) 
	{
		switch (v.getId()) 
		{	
			case R.id.manage_03_32_00_Search:
				// Reloads from page 1 with the current keyword, dates and State. Changing a filter
				// alone does not reload.
				Get_main_list();
			break;
			case R.id.manage_03_32_00_startdate:
				Calendar calendar = Calendar.getInstance();
		        // The dialog opens on today's date and reports back to this activity's onDateSet.
		        DatePickerDialog dialog=new DatePickerDialog(manage_03_32_00.this,manage_03_32_00.this,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
		        dialog.show();
		        // Set right after show(); the user cannot pick before this runs, so onDateSet sees
		        // the right target.
		        DateType="StratDate";
			break; 
			case R.id.manage_03_32_00_enddate:
				Calendar calendar2 = Calendar.getInstance();
		        DatePickerDialog dialog2=new DatePickerDialog(manage_03_32_00.this,manage_03_32_00.this,calendar2.get(Calendar.YEAR),calendar2.get(Calendar.MONTH),calendar2.get(Calendar.DAY_OF_MONTH));
		        dialog2.show();
		        DateType="EndDate";
		    break;
			// Each state tag flips its marker between VISIBLE and INVISIBLE, then State is rebuilt
			// from all four markers.
			case R.id.manage_03_32_00_state_create:
				if(manage_03_32_00_state_create_selected.getVisibility()==View.INVISIBLE)
				{
					manage_03_32_00_state_create_selected.setVisibility(View.VISIBLE);
				}
				else
				{
					manage_03_32_00_state_create_selected.setVisibility(View.INVISIBLE);
				}
				
				onChoose();
			break;
			case R.id.manage_03_32_00_state_examine:
				if(manage_03_32_00_state_examine_selected.getVisibility()==View.INVISIBLE)
				{
					manage_03_32_00_state_examine_selected.setVisibility(View.VISIBLE);
				}
				else
				{
					manage_03_32_00_state_examine_selected.setVisibility(View.INVISIBLE);
				}
				
				onChoose();
			 break;
			case R.id.manage_03_32_00_state_audited:
				if(manage_03_32_00_state_audited_selected.getVisibility()==View.INVISIBLE)
				{
					manage_03_32_00_state_audited_selected.setVisibility(View.VISIBLE);
				}
				else
				{
					manage_03_32_00_state_audited_selected.setVisibility(View.INVISIBLE);
				}
				
				onChoose();
			 break; 
			 case R.id.manage_03_32_00_state_reaudit:
				if(manage_03_32_00_state_reaudit_selected.getVisibility()==View.INVISIBLE)
				{
					manage_03_32_00_state_reaudit_selected.setVisibility(View.VISIBLE);
				}
				else
				{
					manage_03_32_00_state_reaudit_selected.setVisibility(View.INVISIBLE);
				}
				
				onChoose();
			 break; 
			default:
			break;
		}		
	}
	
	public void onChoose()
	{
		// Starts empty and appends each selected label, always in the order create, examine,
		// audited, reaudit, joined by "|". Example: create and audited selected gives "创建|暂存|已审核".
		// With nothing selected the result is "".
		State="";

		if(manage_03_32_00_state_create_selected.getVisibility()==View.VISIBLE)
		{
			if(State.equals(""))
			{
				// The create toggle adds two labels at once, so it matches records in either of
				// those states.
				State="创建|暂存";
			}
			else
			{
				State=State+"|"+"创建|暂存";
			}
		}
	
		if(manage_03_32_00_state_examine_selected.getVisibility()==View.VISIBLE)
		{
			if(State.equals(""))
			{
				State="审核中";
			}
			else
			{
				State=State+"|"+"审核中";
			}
		}
		if(manage_03_32_00_state_audited_selected.getVisibility()==View.VISIBLE)
		{
			if(State.equals(""))
			{
				State="已审核";
			}
			else
			{
				State=State+"|"+"已审核";
			}
		}
		if(manage_03_32_00_state_reaudit_selected.getVisibility()==View.VISIBLE)
		{
			if(State.equals(""))
			{
				State="重新审核";
			}
			else
			{
				State=State+"|"+"重新审核";
			}
		}
		
	}
	
    public void onClick_toLogon_00(View view)
    {
    	// Closes this screen without setting a result.
    	finish();
    }

    
    //***************************←数据方法→****************************************************
 
   
   

    //	主列表
	private void Get_main_list() 
	{
		// Every full load restarts at page 1 and takes a new version number. Its callback acts
		// only if no later reload has started by the time the response arrives.
		PageNo=1;
		final int Version0=++ListVersion;
		
		String UserId=UserInfo[0];
		if(permission[132]==1)
		{
			// With permission 132 the UserId parameter is sent empty instead of UserInfo[0].
			UserId="";
		}
		
		// Clearing the list and detaching the adapter before the request means the old rows vanish
		// while the progress bar shows.
		PublicPerson.clear();
		
		manage_03_32_00_ListView.setAdapter(null);
		manage_03_32_00_nothing.setVisibility(View.INVISIBLE);
		manage_03_32_00_ListView.setVisibility(View.INVISIBLE);
		manage_03_32_00_nothing_Bar.setVisibility(View.VISIBLE);
		
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		// Filter values come straight from the widgets at call time. The dates are whatever text
		// the date views show, which is empty until a date is picked.
		parameters.append("DataType="+"t33_04_01")
				  .append("&MaterialId="+"")
				  .append("&KeyWord="+manage_03_32_00_KeyWord.getText().toString())
				  .append("&DateStart="+manage_03_32_00_startdate.getText().toString())
				  .append("&DateEnd="+manage_03_32_00_enddate.getText().toString())
				  .append("&State="+State)
				  .append("&UserId="+UserId)
				  .append("&PageNo="+"1")
				  .append("&CompanyId="+UserInfo[4]);

		client.GetInfo(SystemInfo[1]+"dsmc",parameters,new MyHandler()
		{
			@Override
			public void onSuccess(Object content) 
			{
				super.onSuccess(content);
				
				String              Result00 = (String) content;
				// Stale responses are dropped before any view is touched, so a slow earlier reply
				// cannot overwrite a newer list.
				if(Version0!=ListVersion) return;
				manage_03_32_00_nothing_Bar.setVisibility(View.INVISIBLE);
				
				// These two exact bodies are how the server signals an empty or failed result.
				if(Result00.equals("无数据") || Result00.equals("请求失败"))
				{
					manage_03_32_00_nothing.setVisibility(View.VISIBLE);
				}
				else 
				{
					// Records are separated by "<huanhang>" and fields by "|".
					String [] mall=Result00.split("<huanhang>");
					
					if(mall.length<=0)
					{
						manage_03_32_00_nothing.setVisibility(View.VISIBLE);
					}
					else
					{
						manage_03_32_00_ListView.setVisibility(View.VISIBLE);
						
						try 
						{
							for(int i=0;i<mall.length;i++)
							{
								String []mlist=mall[i].split("\\|");
								
								// Only records with exactly 44 fields are kept; others are skipped
								// without notice. String.split drops trailing empty strings, so a
								// record whose last fields are empty comes out short and is
								// skipped too.
								if(mlist.length==44)
								{
									for(int j=0;j<mlist.length;j++)
									{
										// The literal text "null" from the server is shown as an
										// empty field.
										if(mlist[j].equals("null"))
										{
											mlist[j]="";
										} 
									}
									
									Machine_03_32 person=new Machine_03_32(mlist[0],mlist[1],mlist[2],mlist[3],mlist[4],mlist[5],mlist[6],mlist[7],
											mlist[8],mlist[9],mlist[10],mlist[11],mlist[12],mlist[13],mlist[14],mlist[15],mlist[16],mlist[17],
											mlist[18],mlist[19],mlist[20],mlist[21],mlist[22],mlist[23],mlist[24],mlist[25],mlist[26],mlist[27],mlist[28],
											mlist[29],mlist[30],mlist[31],mlist[32],mlist[33],mlist[34],mlist[35],mlist[36],mlist[37],mlist[38],mlist[39],
											mlist[40],mlist[41],mlist[42],mlist[43]);
									
									PublicPerson.add(person);
								}
							}
							
							// A fresh adapter over PublicPerson. PageNo then becomes 2, which
							// enables paging even if every record was rejected by the field-count
							// check.
							mbaseAdapter = new Myadapter_mainlist(manage_03_32_00.this,PublicPerson);
							manage_03_32_00_ListView.setAdapter(mbaseAdapter);
							PageNo++;
					     } 
						catch (Exception e)
						{
							// A failure while building rows shows a generic message; rows added
							// before the failure stay in PublicPerson.
							menu.MessageTxt("错误","系统提示");
						}
					}
				}
			}
			
			@Override
			public void onFailure(Object content) 
			{
				super.onFailure(content);
				if(Version0!=ListVersion) return;
				// A failed first-page request hides the spinner and shows the empty placeholder.
				manage_03_32_00_nothing_Bar.setVisibility(View.INVISIBLE);
				manage_03_32_00_nothing.setVisibility(View.VISIBLE);
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}

	private void Get_main_listPage(int PageNo0) 
	{
		// Captures the current version without incrementing it, so a reload started while this
		// page is in flight makes its result be ignored.
		final int Version0=ListVersion;
		String UserId=UserInfo[0];
		if(permission[132]==1)
		{
			UserId="";
		}
		
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		parameters.append("DataType="+"t33_04_01")
				  .append("&MaterialId="+"")
				  .append("&KeyWord="+manage_03_32_00_KeyWord.getText().toString())
				  .append("&DateStart="+manage_03_32_00_startdate.getText().toString())
				  .append("&DateEnd="+manage_03_32_00_enddate.getText().toString())
				  .append("&State="+State)
				  .append("&UserId="+UserId)
				  .append("&PageNo="+PageNo0)
				  .append("&CompanyId="+UserInfo[4]);
		
		client.GetInfo(SystemInfo[1]+"dsmc",parameters,new MyHandler()
		{
			@Override
			public void onSuccess(Object content) 
			{
				super.onSuccess(content);
				
				String              Result00 = (String) content;
				// Cleared before the version check, so even a discarded reply frees the paging
				// guard.
				Pageboo=false;
				if(Version0!=ListVersion) return;
				
				if(Result00.equals("无数据") || Result00.equals("请求失败"))
				{
					// End of data: resetting to 1 stops onScroll from paging until the next full
					// reload.
					PageNo=1;
				}
				else 
				{
					String [] mall=Result00.split("<huanhang>");
					
					if(mall.length>0)
					{
						try 
						{
							for(int i=0;i<mall.length;i++)
							{
								String []mlist=mall[i].split("\\|");
								
								if(mlist.length==44)
								{
									for(int j=0;j<mlist.length;j++)
									{
										if(mlist[j].equals("null"))
										{
											mlist[j]="";
										} 
									}
									
									Machine_03_32 person=new Machine_03_32(mlist[0],mlist[1],mlist[2],mlist[3],mlist[4],mlist[5],mlist[6],mlist[7],
											mlist[8],mlist[9],mlist[10],mlist[11],mlist[12],mlist[13],mlist[14],mlist[15],mlist[16],mlist[17],
											mlist[18],mlist[19],mlist[20],mlist[21],mlist[22],mlist[23],mlist[24],mlist[25],mlist[26],mlist[27],mlist[28],
											mlist[29],mlist[30],mlist[31],mlist[32],mlist[33],mlist[34],mlist[35],mlist[36],mlist[37],mlist[38],mlist[39],
											mlist[40],mlist[41],mlist[42],mlist[43]);

									
									PublicPerson.add(person);
								}
							}
							
							// Rows are appended to the same list the adapter reads, so notifying
							// it is enough to show them.
							mbaseAdapter.notifyDataSetChanged();
							PageNo++;
					     } 
						catch (Exception e)
						{
						}
					}
				}
			}
			
			@Override
			public void onFailure(Object content) 
			{
				super.onFailure(content);
				// PageNo is left unchanged, so reaching the bottom again retries the same page.
				Pageboo=false;
				menu.MessageTxt("请求失败","系统提示");
			}
		});
	}
	
	/**
	 * Builds or reuses the row view for PublicPerson[index]. It fills the texts, hides the empty
	 * quantity blocks, colours the status and wires the clicks. It then shows the cached thumbnail
	 * or starts a download for it.
	 */
	public View CreateControl00(LayoutInflater inflater,int index,View view,ViewGroup parent)
	{
		final Machine_03_32 person=PublicPerson.get(index);
		
		ViewHolder holder;
		if(view==null)
		{
			holder=new ViewHolder();
			view = inflater.inflate(R.layout.manage_03_32_00_mode,parent,false);

			holder.manage_03_32_00_mode_img=(ImageView) view.findViewById(R.id.manage_03_32_00_mode_img);
			holder.manage_03_32_00_mode_00=(TextView) view.findViewById(R.id.manage_03_32_00_mode_00);
			holder.manage_03_32_00_mode_01=(TextView) view.findViewById(R.id.manage_03_32_00_mode_01);
			holder.manage_03_32_00_mode_02=(TextView) view.findViewById(R.id.manage_03_32_00_mode_02);
			holder.manage_03_32_00_mode_07=(TextView) view.findViewById(R.id.manage_03_32_00_mode_07);
			holder.manage_03_32_00_mode_08=(TextView) view.findViewById(R.id.manage_03_32_00_mode_08);
			holder.manage_03_32_00_mode_09=(TextView) view.findViewById(R.id.manage_03_32_00_mode_09);
			holder.manage_03_32_00_mode_10=(TextView) view.findViewById(R.id.manage_03_32_00_mode_10);
			holder.manage_03_32_00_mode_11=(TextView) view.findViewById(R.id.manage_03_32_00_mode_11);
			holder.manage_03_32_00_mode_26=(TextView) view.findViewById(R.id.manage_03_32_00_mode_26);
			holder.manage_03_32_00_mode_27=(TextView) view.findViewById(R.id.manage_03_32_00_mode_27);
			holder.manage_03_32_00_mode_28=(TextView) view.findViewById(R.id.manage_03_32_00_mode_28);
			holder.manage_03_32_00_mode_31=(TextView) view.findViewById(R.id.manage_03_32_00_mode_31);
			holder.manage_03_32_00_mode_32=(TextView) view.findViewById(R.id.manage_03_32_00_mode_32);
			holder.manage_03_32_00_mode_33=(TextView) view.findViewById(R.id.manage_03_32_00_mode_33);
			holder.manage_03_32_00_mode_35=(TextView) view.findViewById(R.id.manage_03_32_00_mode_35);
			holder.manage_03_32_00_mode_42=(TextView) view.findViewById(R.id.manage_03_32_00_mode_42);
			holder.manage_03_32_00_mode_43=(TextView) view.findViewById(R.id.manage_03_32_00_mode_43);

			holder.manage_03_32_00_mode_07_main=(LinearLayout) view.findViewById(R.id.manage_03_32_00_mode_07_main);
			holder.manage_03_32_00_mode_08_main=(LinearLayout) view.findViewById(R.id.manage_03_32_00_mode_08_main);
			holder.manage_03_32_00_mode_09_main=(LinearLayout) view.findViewById(R.id.manage_03_32_00_mode_09_main);
			// Each block's original layout params are kept in its tag so a block collapsed for one
			// record can be restored when the view is reused.
			holder.manage_03_32_00_mode_07_main.setTag(holder.manage_03_32_00_mode_07_main.getLayoutParams());
			holder.manage_03_32_00_mode_08_main.setTag(holder.manage_03_32_00_mode_08_main.getLayoutParams());
			holder.manage_03_32_00_mode_09_main.setTag(holder.manage_03_32_00_mode_09_main.getLayoutParams());
			// The layout's initial image is kept as the placeholder shown while a row's thumbnail
			// is missing.
			holder.manage_03_32_00_mode_img_default=holder.manage_03_32_00_mode_img.getDrawable();
			
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)view.getTag();
		}
		
		// Texts and sizes are set on every bind, so a reused view never shows the previous
		// record's values.
		holder.manage_03_32_00_mode_00.setText(person.getT33000().toString());
		holder.manage_03_32_00_mode_01.setText(person.getT33001().toString());
		holder.manage_03_32_00_mode_02.setText(person.getT33002().toString());
		
		holder.manage_03_32_00_mode_07.setText(person.getT33007().toString());
		
		holder.manage_03_32_00_mode_08.setText(person.getT33008().toString());
		
		holder.manage_03_32_00_mode_09.setText(person.getT33009().toString());
		
		holder.manage_03_32_00_mode_10.setText(person.getT33010().toString());
		holder.manage_03_32_00_mode_11.setText(person.getT33011().toString());
		holder.manage_03_32_00_mode_26.setText(person.getT27003().toString());
		holder.manage_03_32_00_mode_27.setText(person.getT27001().toString());
		holder.manage_03_32_00_mode_28.setText(person.getT32001().toString());
		holder.manage_03_32_00_mode_31.setText(person.getT13001_0().toString());
		holder.manage_03_32_00_mode_32.setText(person.getT13001_1().toString());
		holder.manage_03_32_00_mode_33.setText(person.getT13001_2().toString());
		holder.manage_03_32_00_mode_35.setText(person.getT02001().toString());
		holder.manage_03_32_00_mode_42.setText(person.getT15001().toString());
		holder.manage_03_32_00_mode_43.setText(person.getT14001().toString());
		
		holder.manage_03_32_00_mode_00.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_01.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_02.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_07.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_08.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_09.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_10.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_11.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_26.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_27.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_28.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_31.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_32.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_33.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_35.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_42.setTextSize(Detail_Font_Size);
		holder.manage_03_32_00_mode_43.setTextSize(Detail_Font_Size);
		
		// The first quantity block is collapsed to 0 by 0 when its name is empty or its count is
		// "0", and gets its own size back otherwise (a recycled row may have been collapsed).
		// Blocks 08 and 09 follow the same rule with their own fields.
		if(person.getT13001_0().toString().equals("") || person.getT33007().toString().equals("0"))
		{
			holder.manage_03_32_00_mode_07_main.setLayoutParams(zeroparams);
		}
		else
		{
			holder.manage_03_32_00_mode_07_main.setLayoutParams((ViewGroup.LayoutParams)holder.manage_03_32_00_mode_07_main.getTag());
		}
		if(person.getT13001_1().toString().equals("") || person.getT33008().toString().equals("0"))
		{
			holder.manage_03_32_00_mode_08_main.setLayoutParams(zeroparams);
		}
		else
		{
			holder.manage_03_32_00_mode_08_main.setLayoutParams((ViewGroup.LayoutParams)holder.manage_03_32_00_mode_08_main.getTag());
		}
		if(person.getT13001_2().toString().equals("") || person.getT33009().toString().equals("0"))
		{
			holder.manage_03_32_00_mode_09_main.setLayoutParams(zeroparams);
		}
		else
		{
			holder.manage_03_32_00_mode_09_main.setLayoutParams((ViewGroup.LayoutParams)holder.manage_03_32_00_mode_09_main.getTag());
		}
		
		
		// Both creation states use bg_00, the two review states share bg_01 and the audited state
		// uses bg_02. A status matching none of these leaves the background unchanged.
		if(person.getT33002().toString().equals("创建") || person.getT33002().toString().equals("暂存"))
		{
			holder.manage_03_32_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
		}
		else if(person.getT33002().toString().equals("审核中"))
		{
			holder.manage_03_32_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
		}
		else if(person.getT33002().toString().equals("重新审核"))
		{
			holder.manage_03_32_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
		}
		else if(person.getT33002().toString().equals("已审核"))
		{
			holder.manage_03_32_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
		}
		
		
		// Opens the record by MaterialId (getT33000) with request code 5. onActivityResult reloads
		// the list if the editor reports a change.
		view.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent Intent00=new Intent(manage_03_32_00.this,manage_03_32_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("MaterialId", person.getT33000().toString());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00, 5);
			}
		});
		
		holder.manage_03_32_00_mode_img.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				// Tapping the image opens ShowImg only when getT02002 is non-empty, passing
				// getT02000 as ProductId.
				if(!person.getT02002().toString().equals(""))
				{
					Intent Intent00=new Intent(manage_03_32_00.this,ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("ServiceWeb",SystemInfo[1]);
					Intent00.putExtra("CompanyId",UserInfo[4]);
					Intent00.putExtra("ProductId",person.getT02000().toString());
					startActivity(Intent00);
				}
			}
		});
		
		
		
		// The image shows this row's record only: a recycled view drops the last record's picture,
		// and a download that ends after the view was bound to another record is not shown on it.
		holder.manage_03_32_00_mode_img.setTag(person);
		holder.manage_03_32_00_mode_img.setImageDrawable(holder.manage_03_32_00_mode_img_default);
		final  ViewHolder  holder1=holder;
    	// Created inside getView, which runs on the UI thread, so handleMessage runs there too and
    	// may touch the views.
    	final  Handler mHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				if (msg.what == 1)
				{
					// The image is set only if the view's tag is still this record; the bitmap is
					// cached on the record either way.
					if(holder1.manage_03_32_00_mode_img.getTag()==person)
					{
						holder1.manage_03_32_00_mode_img.setImageBitmap((Bitmap) msg.obj);
					}
					person.setImg((Bitmap) msg.obj);
				}
			}
		};
		
		// Downloads only when previews are enabled and the record has a non-empty getT02002. A
		// cached bitmap is reused without a network call.
		if(PreviewBitmapCode==1 && !person.getT02002().toString().equals(""))
		{
			
			if(person.getImg()==null)
			{
				new Thread()
			    {
			    	@Override
					public void run() 
			    	{
			    		HttpURLConnection conn = null;
			    		try
			    		{
						    // Thumbnail URL is the server base, "filedsm/thumbnail/", the
						    // getT02000 value and "_0.jpg". Example: "P1" becomes base +
						    // "filedsm/thumbnail/P1_0.jpg".
						    String path =SystemInfo[1]+"filedsm/thumbnail/"+(person.getT02000().toString()+"_0.jpg").trim(); 
					    	URL url = new URL(path);
					    	conn = (HttpURLConnection) url.openConnection(); 
					    	conn.setRequestMethod("GET");
					    	// 5-second connect and read limits keep an unreachable server from
					    	// holding the thread long.
					    	conn.setConnectTimeout(5000);
					    	conn.setReadTimeout(5000);
					    	conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299"); 
					    	// Only HTTP 200 produces a message; any other status leaves the
					    	// placeholder and no cached image, so a later bind tries again.
					    	if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
				    		{
					    		InputStream is = conn.getInputStream();
						       	Bitmap bitmap00;
						       	try
						       	{
						       		bitmap00=BitmapFactory.decodeStream(is);
						       	}
						       	finally
						       	{
						       		// The stream is closed even if decoding throws.
						       		is.close();
						       	}
						       	Message msg = new Message(); 
				        		msg.what=1;
				        		msg.obj=bitmap00;
				        		mHandler.sendMessage(msg);
				    		}
			    		}
			    		catch (Exception e)
			    		{
				        	
			    		}
			    		finally
			    		{
			    			// Runs on success and failure alike, releasing the connection.
			    			if (conn != null) conn.disconnect();
			    		}
			    	}	
				}.start();
			}
			else
			{
				holder.manage_03_32_00_mode_img.setImageBitmap(person.getImg());
			}
		}
		
		return view;
	}
	
    /**
     * Reads the activity's PublicPerson directly, so additions made by either loader appear after
     * a notify.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter 
	{
		private LayoutInflater inflater; 
		public Myadapter_mainlist(Context context, List<Machine_03_32> data)
		{   
			inflater = LayoutInflater.from(context);   
		}  
		 
		public int getCount() 
		{
			//返回需要显示的列表项数  
			return PublicPerson.size();
		}

		public Object getItem(int position) 
		{
			//返回指定索引对应的数据项 
			return PublicPerson.get(position); 
		}

		/**
		 * Row ids are positions, not record keys.
		 */
		public long getItemId(int position)
		{
			//返回指定索引对应的ID
			return (long) position;
		}

		public View getView(int position, View view, ViewGroup parent)
		{
			// All row building is delegated to CreateControl00, which handles view reuse.
			view = CreateControl00(inflater, position,view,parent);
			
			//返回一个View对象
			return view; 
		}
	}


    //***********************************←设置时间→*****************************************************//
	

    @Override
    public void  onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
    {
    	
    	
        try 
        {
            // monthOfYear is zero-based, hence the +1. The unpadded string is parsed and
            // reformatted with yyyy-MM-dd, which pads month and day to two digits: for a year Y,
            // "Y-3-5" becomes "Y-03-05".
            String desc=String.format("%d-%d-%d",year,monthOfYear+1,dayOfMonth);//生成字符串
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");//小写的mm表示的是分钟
            Date date=sdf.parse(desc);
            
            String time=sdf.format(date);
            
            // The target was chosen when the dialog opened; any other DateType fills the end date.
            if(DateType.equals("StratDate"))
            {
                manage_03_32_00_startdate.setText(time);    
            }
            else
            {
                manage_03_32_00_enddate.setText(time);   
            }
        } 
        catch (ParseException e) 
        {
        }
      
    } 
    
    //***********************************←列表项控件→*****************************************************//
    private class ViewHolder 
	{
		/**
		 * The layout's original image, restored on every bind before any thumbnail is applied.
		 */
		ImageView                    manage_03_32_00_mode_img;
		Drawable                    manage_03_32_00_mode_img_default;
		TextView                    manage_03_32_00_mode_00;
		TextView                    manage_03_32_00_mode_01;
		TextView                    manage_03_32_00_mode_02;

		TextView                    manage_03_32_00_mode_07;
		TextView                    manage_03_32_00_mode_08;
		TextView                    manage_03_32_00_mode_09;
		TextView                    manage_03_32_00_mode_10;
		TextView                    manage_03_32_00_mode_11;
		
		TextView                    manage_03_32_00_mode_26;
		TextView                    manage_03_32_00_mode_27;
		TextView                    manage_03_32_00_mode_28;
		TextView                    manage_03_32_00_mode_31;
		TextView                    manage_03_32_00_mode_32;
		TextView                    manage_03_32_00_mode_33;
		TextView                    manage_03_32_00_mode_35;
		TextView                    manage_03_32_00_mode_42;
		TextView                    manage_03_32_00_mode_43;
		
		/**
		 * Containers for the three quantity blocks; each one's tag holds its original layout
		 * params.
		 */
		LinearLayout                manage_03_32_00_mode_07_main;
		LinearLayout                manage_03_32_00_mode_08_main;
		LinearLayout                manage_03_32_00_mode_09_main;
	}

    
    //************************************←接收返回消息→********************************************************//
    //	设置布局动态
	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0,0);
	/**
	 * Given a fixed 20dp height in initialization.
	 */
	LinearLayout.LayoutParams Containerreparams = new LinearLayout.LayoutParams(0,0);
    /**
     * Reloads from page 1 only when the returned intent carries Change=true. A null intent, as
     * when the editor closes without setting a result, changes nothing. Request and result codes
     * are not checked.
     */
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode,Intent data) 
	{
		super.onActivityResult(RequestCode, Resultcode, data);
		if(data!=null)
		{
			Boolean Alterboo=data.getBooleanExtra("Change", false);
			if(Alterboo)
			{
				Get_main_list();
			}
		}
	}
    
    //***********************************←教学模式→*****************************************************//
    int      Steps=0;
    /**
     * True while a teaching animation runs; the animation's onSuccess clears it, and Next taps are
     * ignored until then.
     */
    boolean  Stepsing=false;
    
    /**
     * Called by the teaching Next button; only the UnboxingProduct mode has steps, and other modes
     * ignore the tap.
     */
    public void Steps_manage()
	{
		if(TeachingModeId==Machine_Teach_ID.UnboxingProduct)
		{
			Steps_01();
		}
	}

    public void Steps_01()
    {
    	try
		{
    		if(!Stepsing)
    		{
    			Stepsing=true;
				// Steps selects the hint to show; case 0 points at the add button, and any other
				// value does nothing.
				switch(Steps)
				{
					case 0:
		    			teachingmode_msg.setText("点击新建按钮");
						machine_teach.setViewAnimation(manage_03_32_00_Add, 1, true, 0, 0,true, new Machine_Teach_Handler()
						{
							@Override
							public void onSuccess(Object content) 
							{
								super.onSuccess(content);
								
								Stepsing=false;
							}
						});
						
					break;
					
					default:
					break;
				}
    		}
		}
    	catch (Exception e) 
		{
			// Errors during a step are shown with the "提示" title.
			menu.MessageTxt(e.getMessage(), "提示");
		}
    }

}
