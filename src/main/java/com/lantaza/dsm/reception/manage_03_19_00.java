package com.lantaza.dsm.reception;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Html.ImageGetter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_19;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.reception.managel_03_19_01;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class manage_03_19_00 extends ActionBarActivity implements OnClickListener {
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	menu menu;
	String thisclass = "我的";
	ListView manage_03_19_00_list;
	LinearLayout manage_03_19_00_null;
	
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include,teachingmode_Next;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	Machine_Teach machine_teach;
	
	List<Machine_03_19> person00 = new ArrayList<Machine_03_19>();
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	int PageNo = 0;
	boolean Pageboo = false;
	int PageCount = 10;
	
	float Interface_Font_Size =12;
	float Detail_Font_Size =12;
	
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_19_00, teachingmode_include,false));
			machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next, teachingmode_msg);
		}else{
			setContentView(R.layout.manage_03_19_00);
			LinearLayout ty_manage_menu04_img = (LinearLayout)findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));
		}
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		
		initialization();
	}
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			if(data.getBooleanExtra("Change", false)){
				Get_main_list();
			}
		}
	}	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(v,"推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v,"概览", thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v,"管理", thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v,"我的", thisclass);
			break;
		default:
			break;
		}
	}
	
	public void initialization() {
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this); 
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		
		manage_03_19_00_list = (ListView) findViewById(R.id.manage_03_19_00_list);
		manage_03_19_00_null = (LinearLayout) findViewById(R.id.manage_03_19_00_null);
		manage_03_19_00_list.setAdapter(mbaseAdapter);	
		manage_03_19_00_list.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem == 0) {//已经滚到滚到顶部
					View first_view = manage_03_19_00_list.getChildAt(0);
					if (first_view != null) {
						@SuppressWarnings("unused")
						int top = first_view.getTop();
					}
				}
				if ((firstVisibleItem + visibleItemCount) == totalItemCount) {//已经滚到最后
					View last_view = manage_03_19_00_list.getChildAt(manage_03_19_00_list.getChildCount() - 1);
					if (last_view != null && (last_view.getBottom() == manage_03_19_00_list.getHeight())) {//已经滚到最后
						if(PageNo != -1 && Pageboo == false){
							if((mbaseAdapter.getCount()/PageCount) == PageNo){
								Pageboo = true;
								Get_main_listPage(PageNo);
							}
						}
					}
				}
			}
		});
		Get_main_list();
	}
    /**
     * 信息列表
     * */
	private void Get_main_list() {		
		person00.clear();
		mbaseAdapter.notifyDataSetChanged();
		PageNo = 0;
		@SuppressWarnings("resource")
		Asynhttpclient client = new Asynhttpclient();//创建异步请求对象
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t13_04_01").append("&t13007=").append(UserInfo[0]).append("&PageNo=").append("0").append("&t13011=").append(UserInfo[4]);
		client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[0])).append("dsms").toString(), parameters,new MyHandler(){
			@Override
			public void onSuccess(Object content) {//请求成功
				super.onSuccess(content);
				String str00 = (String) content;
				if(str00.equals("无数据")||str00.equals("请求失败")){
					manage_03_19_00_null.setVisibility(View.VISIBLE);
					manage_03_19_00_list.setVisibility(View.INVISIBLE);
				}else{
					String[] str01 = str00.split("<huanhang>");
					if(str00.length()>0){
						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02 = str01[i0].split("\\|", -1);
							Machine_03_19 person = new Machine_03_19(str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7],str02[8],str02[9],str02[10],str02[11],str02[12]);
							person00.add(person);
						}
						PageNo++;
						mbaseAdapter.notifyDataSetChanged();
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				manage_03_19_00_null.setVisibility(View.VISIBLE);
				manage_03_19_00_list.setVisibility(View.INVISIBLE);
			}
		});	
	}
	private void Get_main_listPage(final int PageNo0) {		
		@SuppressWarnings("resource")
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t13_04_01").append("&t13007=").append(UserInfo[0]).append("&PageNo=").append(PageNo0).append("&t13011=").append(UserInfo[4]);
		client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[0])).append("dsms").toString(), parameters,new MyHandler(){
			@Override
			public void onSuccess(Object content) {//请求成功
				super.onSuccess(content);
				String str00 = (String) content;
				Pageboo = false;
				if(str00.equals("无数据")||str00.equals("请求失败")){
					if(person00.isEmpty()){
						manage_03_19_00_null.setVisibility(View.VISIBLE);
						manage_03_19_00_list.setVisibility(View.INVISIBLE);
					}
					PageNo = -1;
				}else{
					String[] str01 = str00.split("<huanhang>");
					if(str00.length()>0){
						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02 = str01[i0].split("\\|", -1);
							Machine_03_19 person = new Machine_03_19(str02[0],str02[1],str02[2],str02[3],str02[4],str02[5],str02[6],str02[7],str02[8],str02[9],str02[10],str02[11],str02[12]);
							person00.add(person);
						}
						PageNo++;
						mbaseAdapter.notifyDataSetChanged();	
						manage_03_19_00_list.setSelection(PageCount*PageNo0);
					}else{
						PageNo = -1;
					}
				}
			}
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				Pageboo = false;
			}
		});	
	}
	/**
	 * ListView 适配器
	 * */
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
		public View getView(int position, View convertView, ViewGroup parent) {
			final Machine_03_19 person02 = person00.get(position);
			View View00 = View.inflate(manage_03_19_00.this, R.layout.manage_03_19_00_mode, null);	  
			TextView mode_03_19_00_00 = (TextView) View00.findViewById(R.id.mode_03_19_00_00);
			TextView mode_03_19_00_01 = (TextView) View00.findViewById(R.id.mode_03_19_00_01);
			TextView mode_03_19_00_02 = (TextView) View00.findViewById(R.id.mode_03_19_00_02);
			final TextView mode_03_19_00_03 = (TextView) View00.findViewById(R.id.mode_03_19_00_03);
			TextView mode_03_19_00_06 = (TextView) View00.findViewById(R.id.mode_03_19_00_06);
			TextView mode_03_19_00_09 = (TextView) View00.findViewById(R.id.mode_03_19_00_09);
			
			mode_03_19_00_00.setTextSize(Interface_Font_Size);
			mode_03_19_00_01.setTextSize(Interface_Font_Size);
			mode_03_19_00_02.setTextSize(Interface_Font_Size);
			mode_03_19_00_03.setTextSize(Interface_Font_Size);
			mode_03_19_00_06.setTextSize(Interface_Font_Size);
			mode_03_19_00_09.setTextSize(Interface_Font_Size);

			mode_03_19_00_00.setText(person02.getT13000().toString());
			mode_03_19_00_01.setText(person02.getT13001().toString());
			mode_03_19_00_02.setText(person02.getT13002().toString());
			mode_03_19_00_06.setText(person02.getT13006().toString());
			mode_03_19_00_09.setText(person02.getT13009().toString());
			if(person02.getT13009().toString().equals("false")){
				mode_03_19_00_09.setText("未读");
				mode_03_19_00_09.setTextColor(Color.rgb(220, 78, 65));
				mode_03_19_00_02.setTypeface(Typeface.DEFAULT_BOLD);
			}else{
				mode_03_19_00_09.setText("已读");
				mode_03_19_00_09.setTextColor(Color.rgb(20, 159, 91));
				mode_03_19_00_02.setTypeface(Typeface.DEFAULT);
			}
		    
		    View00.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_03_19_00.this, manage_03_19_01.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("MaterialId",person02.getT13000().toString());
					startActivityForResult(Intent00,5);
				}
		    });
		    mode_03_19_00_03.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_03_19_00.this, managel_03_19_01.class);
					Intent00.putExtra("UserInfo",UserInfo);
					Intent00.putExtra("SystemInfo",SystemInfo);
					Intent00.putExtra("permission",permission);
					Intent00.putExtra("MaterialId",person02.getT13000().toString());
					startActivityForResult(Intent00,5); 
				}
		    });		    
		    
			new Thread(new Runnable() {
		        @Override
		        public void run() {
					   
					String str = person02.getT13003().toString().replace("href", "href0");
					final Spanned sp = Html.fromHtml(str, new ImageGetter() {
					      @Override
					      public Drawable getDrawable(String source) {
					          Drawable drawable = null;
					          try {
					              URL url = new URL(source);
					              InputStream is = (InputStream) url.getContent();
					              drawable = Drawable.createFromStream(is, "src");
					              is.close();
					              DisplayMetrics dm = new DisplayMetrics();
					              manage_03_19_00.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
					              double mm = (double)drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth();
					              drawable.setBounds(0, 0, dm.widthPixels,(int)(dm.widthPixels*mm));
					          } catch (Exception e) {
					              return null;
					          }
					          return drawable;
					      }
					  }, null);
					mode_03_19_00_03.post(new Runnable(){
		                 @Override
		                 public void run(){
		                	 mode_03_19_00_03.setText(sp);
		                 }
		              });

		        }
		    }).start();
					
			return View00;
		}
	}
	public void Steps_manage(){
		
	}

}
