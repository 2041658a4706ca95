/*
 * Shows a searchable list of material records fetched from a server, with thumbnails, shipping and
 * listing-status labels, and links to a detail screen and an image viewer. onCreate picks a layout
 * and calls initialization, which wires the click handlers, may pre-fill the keyword from a scan
 * result and then calls Get_main_list. Get_main_list posts the keyword, parses the delimited reply
 * into Machine_03_13 rows in person00, and installs Myadapter_mainlist, which reads person00
 * directly. Returning from the scanner or the detail screen can set the keyword or trigger a new
 * query through onActivityResult.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_13;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class manage_03_13_02 extends ActionBarActivity implements View.OnClickListener{

	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	String thisclass="我的";
	int[] permission; // 用户权限
	BaseAdapter mbaseAdapter;
	EditText manage_03_13_02_00;
	ListView manage_03_13_02_04;
	/**
	 * getView loads thumbnails automatically only when this equals 1; initialization overwrites
	 * the default with the value from FlieSever.SetGetPreviewBitmapInfo.
	 */
	int PreviewBitmapCode=1;
	/**
	 * Shared between Get_main_list, which clears and refills it, and the adapter, which reads its
	 * size and rows from this list rather than from the list passed to its constructor.
	 */
	List<Machine_03_13> person00 = new ArrayList<Machine_03_13>();
	menu menu;
	PermissionList permissionList;
	/**
	 * Holds the literal text "null" until a scan result replaces it; initialization compares
	 * against that text, not against a null reference.
	 */
	String qrcoderesult="null";
	String Examine="";
	/**
	 * Each query takes the next number; replies whose number no longer matches this value are
	 * dropped as stale.
	 */
	int LoadId = 0; // 当前列表加载序号
	int Steps=0;//切换新手教学的步骤
	boolean Stepsing=false;//是否进入向导模式
	Machine_Teach machine_teach;//向导类
	int TeachingModeId=0;//当前的向导类型
	//新手教学布局
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	/**
	 * initialization looks views up with findViewById, so it must run after one of the two
	 * setContentView branches has put the list layout into the window.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00=getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		menu=new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);//设置为从上个页面获取
		// In guide mode the list layout is inflated into the guide frame's include area, so the
		// same view ids exist in both branches and initialization works unchanged.
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout)findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout)findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView)findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView)findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView)findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();//切换步骤条触发事件
				}
			});
			 
			teachingmode_include.removeAllViews();// 这里注意下慎用
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_13_02, teachingmode_include, false));// 导入layout文件
			
			machine_teach=new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}else{
			
			// Without guide mode the list layout is the whole content view, and the fourth menu
			// tab gets its highlighted background to mark the current page.
			setContentView(R.layout.manage_03_13_02);
			LinearLayout ty_manage_menu04_img=(LinearLayout)findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable( R.drawable.wms_32_01));
		}

		initialization();

	}

	/**
	 * The keyword field is filled from the intent's "result" extra only when "callmodule" is
	 * present and is not the text "null", and the result itself is not the text "null"; otherwise
	 * the field stays empty and the first query returns everything.
	 */
	public void initialization() {
		permissionList=new PermissionList(this);
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this, 2);
		manage_03_13_02_04 = (ListView) findViewById(R.id.manage_03_13_02_04);
		manage_03_13_02_00=(EditText)findViewById(R.id.manage_03_13_02_00);
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);//推荐
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);//概览
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);//管理
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);//我的
		findViewById(R.id.manage_03_13_02_chaxun).setOnClickListener(this);//查询
		findViewById(R.id.manage_03_13_02_CheckImgInfo_Previous).setOnClickListener(this);
		findViewById(R.id.manage_03_13_02_CheckImgInfo_Next).setOnClickListener(this);
		findViewById(R.id.manage_03_13_02_CheckImgInfo_Close).setOnClickListener(this);
		if (Intent00.getStringExtra("callmodule")!=null){
			if (!Intent00.getStringExtra("callmodule").equals("null")){
				// 获取扫描结果
				Bundle bundle = getIntent().getExtras();
				if(bundle !=null){
					qrcoderesult = bundle.getString("result");
					if (!qrcoderesult.equals("null")){//如果不为空则填入 如果为空则全显示
						manage_03_13_02_00.setText(qrcoderesult);
					}
					}
			}
		}
		// Runs once the keyword may have been set, so the first query already uses a scanned code.
		Get_main_list();
	}
	  
	/**
	 * The four tab ids hand navigation to menu with the tab label and this page's label; the
	 * search button reruns the query with the current keyword.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00:menu.onClick_toALL(v, "推荐",thisclass);break;
		case R.id.ty_manage_menu02:menu.onClick_toALL(v, "概览",thisclass);//此处为概览
		break;
		case R.id.ty_manage_menu03:menu.onClick_toALL(v, "管理",thisclass);break;
		case R.id.ty_manage_menu04:menu.onClick_toALL(v, "我的",thisclass);break;
		case R.id.manage_03_13_02_chaxun:Get_main_list();break;
		}
	}
	
	/**
	 * Closes this screen and returns to whatever activity started it.
	 */
	public void onClick_toLogon_00(View v) {
		this.finish();
	}
	
	public void Steps_manage(){
	}
	
	//查询主数据
	private void Get_main_list(){
		// The old rows are cleared and the adapter notified before the request goes out, so the
		// list is empty while waiting. For example two quick searches give LoadId 1 and then 2; if
		// reply 1 arrives last, thisLoad 1 differs from 2 and it is ignored.
		final int thisLoad = ++LoadId;
		person00.clear();
		if(mbaseAdapter!=null){mbaseAdapter.notifyDataSetChanged();}
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder Msg03 = new StringBuilder();
		Msg03.append("DataType=").append("t02_04_02");
		Msg03.append("&KeyWord=").append(manage_03_13_02_00.getText().toString());
		// The query carries the data type, the raw keyword text and UserInfo[4], sent to
		// SystemInfo[0] followed by "dsms".
		Msg03.append("&t02018=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[0]+"dsms", Msg03, new MyHandler(){

		@Override
		public void onSuccess(Object time) {
			super.onSuccess(time);
			if (thisLoad != LoadId) {
				return;
			}
			String result=(String)time;
			// These two exact reply texts mean no rows; a message is shown and the list stays
			// empty from the clearing above.
			if(result.equals("无数据") || result.equals("请求失败")){menu.MessageTxt("无记录", "提示信息");return;}
			String[] resultfor= result.split("<huanhang>");
			int n=resultfor.length;
			// split drops trailing empty strings, so a reply made only of "<huanhang>" separators
			// yields zero rows and returns here; an empty reply yields one empty row instead.
			if (n>0){
				for(int i=0;i<n;i++){
					String resultforfor[]=resultfor[i].split("\\|", -1);
					// Each row must split into at least 29 '|' fields, or indexing throws. Field
					// 23 must parse as a double. The -1 limit keeps trailing empty strings, so
					// "a|b||" yields 4 elements.
					Machine_03_13 Machine_16_03=new Machine_03_13(resultforfor[0],resultforfor[1],resultforfor[2],resultforfor[3],
							resultforfor[4],resultforfor[5],resultforfor[6],resultforfor[7],
							resultforfor[8],resultforfor[9],resultforfor[10],resultforfor[11],
							resultforfor[12],resultforfor[13],resultforfor[14],resultforfor[15],
							resultforfor[16],resultforfor[17],resultforfor[18],resultforfor[19],
							resultforfor[20],resultforfor[21],resultforfor[22],Double.parseDouble(resultforfor[23]),
							resultforfor[24],resultforfor[25],resultforfor[26],resultforfor[27],
							resultforfor[28],"0",0);
					person00.add(Machine_16_03);
				}
				// A new adapter is created for each successful reply, replacing the one that was
				// notified when the list was cleared.
				mbaseAdapter=new Myadapter_mainlist(manage_03_13_02.this, person00);
				manage_03_13_02_04.setAdapter(mbaseAdapter);
			}else{return;}}

		// Shows a system prompt only; person00 stays cleared from the start of the query.
		@Override
		public void onFailure(Object error) {
			super.onFailure(error);
			menu.MessageTxt("请求失败", "系统提示");
		}
		
		});
	}
	
	//扫描二维码
	public void qrcode_saoyisao(View v) {
		// Starts the scanner only when PermissionList grants camera access; request code 0 routes
		// the result to the keyword field in onActivityResult.
		if(permissionList.GET_CALL_CAMERA()){
			Intent intent = new Intent(manage_03_13_02.this, CaptureActivity.class);
			intent.putExtra("Getcode", 0);
			startActivityForResult(intent, 0); 
		}
	}
	
	/**
	 * Returns that carry no data intent are ignored entirely, including a cancelled scan that
	 * supplies none.
	 */
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
        super.onActivityResult(requestCode, resultCode, data);  
        if (data !=null){
        	
        	boolean Change=data.getBooleanExtra("Change", false);//获取跳转后的返回信息，目的是触发查询命令
        	
            // The reload starts before the switch below writes a scanned keyword, so it uses the
            // field's text as it was at this moment.
            if(Change){Get_main_list();} //触发查询命令
            
	        switch (requestCode) {
	        
	        //扫描回来之后设置查询关键字
	        case 0:  
		           // Request 0 is the scanner; the scanned text becomes the keyword, but no query
		           // runs here unless "Change" was also true.
		           manage_03_13_02_00.setText(data.getStringExtra("result"));  break;
	        case 30:  	           
		          ;break;
	        default:break;
	        }  
        }
	}
	
	/**
	 * Caches one row's views in the row's tag so recycled rows skip the findViewById lookups.
	 */
	private class ViewHolder {
		TextView manage_03_13_02_mode_00;
		TextView manage_03_13_02_mode_01;
		TextView manage_03_13_02_mode_02;
		TextView manage_03_13_02_mode_03;
		TextView manage_03_13_02_mode_04_00;
		TextView manage_03_13_02_mode_04_01;
		TextView manage_03_13_02_mode_05;
		TextView manage_03_13_02_mode_06;
		TextView manage_03_13_02_mode_09;
		TextView manage_03_13_02_mode_22;
		TextView manage_03_13_02_mode_23;
		TextView manage_03_13_02_mode_24;
		TextView manage_03_13_02_mode_27;
		ImageView manage_03_13_02_mode_img;
    }
	
	/**
	 * Row data is read from person00 by position, so the adapter shows whatever person00 holds
	 * when the ListView next asks for rows.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
	    private LayoutInflater inflater;
	    public Myadapter_mainlist(Context context, List<Machine_03_13> data) {
	      inflater = LayoutInflater.from(context);
	    }
	    @Override
	    public int getCount() {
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
	    public View getView(int position, View convertView, ViewGroup parent) {
	      final Machine_03_13 item=person00.get(position);
	      final ViewHolder holder;
	      // A null convertView means a new row must be inflated and its holder built; otherwise
	      // the recycled row's holder is reused and every field below must be reset.
	      if (convertView == null) {
	        holder = new ViewHolder();
	        convertView = inflater.inflate(R.layout.manage_03_13_02_mode, parent, false);
	        holder.manage_03_13_02_mode_00=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_00);//t02000
	        holder.manage_03_13_02_mode_01=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_01);//t02001
	        holder.manage_03_13_02_mode_02=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_02);//t02002
	        holder.manage_03_13_02_mode_03=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_03);//t02003
	        holder.manage_03_13_02_mode_04_00=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_04_00);
	        holder.manage_03_13_02_mode_05=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_05);//t02003
	        holder.manage_03_13_02_mode_06=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_06);//t02003
	        holder.manage_03_13_02_mode_09=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_09);//t02009
	        holder.manage_03_13_02_mode_22=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_22);//t01023
	        holder.manage_03_13_02_mode_23=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_23);//t01020
	        holder.manage_03_13_02_mode_24=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_24);//t02024
	        holder.manage_03_13_02_mode_27=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_27);
	        holder.manage_03_13_02_mode_04_01=(TextView)convertView.findViewById(R.id.manage_03_13_02_mode_04_01);
	        holder.manage_03_13_02_mode_img=(ImageView)convertView.findViewById(R.id.manage_03_13_02_mode_img);
	        convertView.setTag(holder);
	      } else {
	        holder = (ViewHolder) convertView.getTag();
	      }
	      
	      // The image opens the full viewer only when T02002 is non-empty, passing the item's
	      // server base, company id and material id.
	      holder.manage_03_13_02_mode_img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!item.getT02002().toString().equals("")){
				        Intent intent1 = new Intent(manage_03_13_02.this, ShowImg.class);
					    intent1.putExtra("UserInfo",UserInfo);
					    intent1.putExtra("SystemInfo", SystemInfo);
					    intent1.putExtra("permission", permission);
					    intent1.putExtra("ServiceWeb", item.getT01021());//得到上传服务器 
					    intent1.putExtra("CompanyId", item.getT02018());//公司ID 
					    intent1.putExtra("ProductId", item.getT02001().toString());//得到材料ID 
				        startActivity(intent1);}
				}
		   });
	      
	      // A row tap opens the detail screen with request code 30; if it returns "Change" true,
	      // onActivityResult reloads the list.
	      convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					  Intent intent1 = new Intent(manage_03_13_02.this, manage_03_13_01.class);
					  intent1.putExtra("UserInfo",UserInfo);
					  intent1.putExtra("SystemInfo", SystemInfo);
					  intent1.putExtra("permission", permission);
					  intent1.putExtra("MaterialId", item.getT02000());
				      startActivityForResult(intent1,30); 
				}
		   });
	      
	      holder.manage_03_13_02_mode_00.setText(item.getT02000());
	      holder.manage_03_13_02_mode_01.setText(item.getT02001());
	      holder.manage_03_13_02_mode_02.setText(item.getT02002());
	      holder.manage_03_13_02_mode_09.setText(item.getT02009());
	      // Only the first comma-separated entry of T02003 is shown, split on underscores. For
	      // example "A_B_C_D,E_F_G_H" gives "A等", "/B" twice, "C" and "D"; a single entry
	      // "A_B_C_D" gives "A" without the suffix.
	      final String ty_manage_menu06_03[] = item.getT02003().split("\\,");
	      final String splitimg[] = ty_manage_menu06_03[0].split("\\_");
	      // Cleared first because a recycled row would otherwise keep the previous item's text
	      // when the entry does not split into exactly four parts.
	      holder.manage_03_13_02_mode_03.setText("");
	      holder.manage_03_13_02_mode_04_00.setText("");
	      holder.manage_03_13_02_mode_04_01.setText("");
	      holder.manage_03_13_02_mode_05.setText("");
	      holder.manage_03_13_02_mode_06.setText("");
	      if (ty_manage_menu06_03.length>1){
	    	  if (splitimg.length==4){
	    		  holder.manage_03_13_02_mode_03.setText(splitimg[0]+"等");
	    		  holder.manage_03_13_02_mode_04_00.setText("/"+splitimg[1]);
	    		  holder.manage_03_13_02_mode_04_01.setText("/"+splitimg[1]);
	    		  holder.manage_03_13_02_mode_05.setText(splitimg[2]);
	    		  holder.manage_03_13_02_mode_06.setText(splitimg[3]);
	    	  }//注意这里没有else
	      }else{
	    	  if (splitimg.length==4){
	    		  holder.manage_03_13_02_mode_03.setText(splitimg[0]);
	    		  holder.manage_03_13_02_mode_04_00.setText("/"+splitimg[1]);
	    		  holder.manage_03_13_02_mode_04_01.setText("/"+splitimg[1]);
	    		  holder.manage_03_13_02_mode_05.setText(splitimg[2]);
	    		  holder.manage_03_13_02_mode_06.setText(splitimg[3]);
	    	  }//注意这里没有else
	      }
	      
	      // All three labels pass through manage_03_13_00.showLabel before the branches below hide
	      // some of them, since recycled rows may still carry hidden labels.
	      manage_03_13_00.showLabel(holder.manage_03_13_02_mode_22);
	      manage_03_13_00.showLabel(holder.manage_03_13_02_mode_23);
	      manage_03_13_00.showLabel(holder.manage_03_13_02_mode_27);
	      // A positive T01020 shows the guarantee label and hides the cash-on-delivery label; zero
	      // or less shows cash on delivery and hides both guarantee labels. Hidden labels also get
	      // zero width and height so they take up no space.
	      if(item.getT01020()>0){
	    	  holder.manage_03_13_02_mode_23.setText("交易保障");  
		      // T01023 codes "1" to "4" map to 2, 6, 12 and 24 hour delivery; "0" and any other
		      // value hide the label.
		      if(item.getT01023().equals("0")){
		    	  holder.manage_03_13_02_mode_22.setVisibility(View.INVISIBLE);
		    	  holder.manage_03_13_02_mode_22.setWidth(0);
		    	  holder.manage_03_13_02_mode_22.setHeight(0);
		      }else if(item.getT01023().equals("1")){
		    	  holder.manage_03_13_02_mode_22.setText("2小时内到货");
		      }else if(item.getT01023().equals("2")){
		    	  holder.manage_03_13_02_mode_22.setText("6小时内到货");
		      }else if(item.getT01023().equals("3")){
		    	  holder.manage_03_13_02_mode_22.setText("12小时内到货");
		      }else if(item.getT01023().equals("4")){
		    	  holder.manage_03_13_02_mode_22.setText("24小时内到货");
		      }else{
		    	  holder.manage_03_13_02_mode_22.setVisibility(View.INVISIBLE);
		    	  holder.manage_03_13_02_mode_22.setWidth(0);
		    	  holder.manage_03_13_02_mode_22.setHeight(0);
		      }
	    	  holder.manage_03_13_02_mode_27.setVisibility(View.INVISIBLE);
	    	  holder.manage_03_13_02_mode_27.setWidth(0);
	    	  holder.manage_03_13_02_mode_27.setHeight(0);
	      }else{
	    	  holder.manage_03_13_02_mode_27.setText("货到付款");  
	    	  holder.manage_03_13_02_mode_23.setVisibility(View.INVISIBLE);
	    	  holder.manage_03_13_02_mode_23.setWidth(0);
	    	  holder.manage_03_13_02_mode_23.setHeight(0);
	    	  holder.manage_03_13_02_mode_22.setVisibility(View.INVISIBLE);
	    	  holder.manage_03_13_02_mode_22.setWidth(0);
	    	  holder.manage_03_13_02_mode_22.setHeight(0);
	      }
	      // A false value shows the off-shelf text in orange; true shows on-shelf in green.
	      if(!Boolean.valueOf(item.getT02024())){
	    	  holder.manage_03_13_02_mode_24.setText("下架");
	    	  holder.manage_03_13_02_mode_24.setTextColor(Color.rgb(255, 85, 0));
	      }else{
	    	  holder.manage_03_13_02_mode_24.setText("上架");
	    	  holder.manage_03_13_02_mode_24.setTextColor(Color.rgb(122, 185, 0));
	      }
	      
	      // The tag records which item this image view currently belongs to, so a late download
	      // can check it before drawing; the null bitmap clears the previous row's image.
	      holder.manage_03_13_02_mode_img.setTag(item);
	      holder.manage_03_13_02_mode_img.setImageBitmap(null);
	      // Created inside getView on the main thread, so handleMessage also runs there and may
	      // touch views.
	      final Handler mHandler=new Handler(){
				public void handleMessage(Message msg){
					super.handleMessage(msg);
					if (msg.what==1){
						// After scrolling, the recycled view may show a different item; the bitmap
						// is then still cached on its own item but not drawn here.
						if (holder.manage_03_13_02_mode_img.getTag()==item)
							holder.manage_03_13_02_mode_img.setImageBitmap((Bitmap) msg.obj);
						item.setImg((Bitmap) msg.obj);
					}
				}
			};
	      
			// Thumbnails are fetched only when the preview setting is 1 and T02002 is non-empty; a
			// cached bitmap on the item is reused without a new request.
			if(PreviewBitmapCode==1 && !item.getT02002().toString().equals("")){//自动加载图片
				if(item.getImg()==null){
					new Thread() {
						public void run() {
							HttpURLConnection conn = null;
							try {
								// For example a T02001 of "M01" gives a path ending in
								// "filedsm/thumbnail/M01_0.jpg" appended to the item's T01021
								// base.
								final String ImgUrl=item.getT01021()+"filedsm/thumbnail/"+(item.getT02001().toString()+"_0.jpg").trim();//缩略图路径
								URL url=new URL(ImgUrl);
								conn = (HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
								// The connect and read limits are five seconds each, so a dead
								// server ends the background thread instead of holding it.
								conn.setConnectTimeout(5000); 
								conn.setReadTimeout(5000);
								conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299"); 
								final int code = conn.getResponseCode();
								// On any other status or exception no message is sent, the item
								// keeps no image, and a later getView for that row tries the
								// download again.
								if (code == HttpURLConnection.HTTP_OK) {
									InputStream is = conn.getInputStream();
									Bitmap bitmap;
									try {
										bitmap= BitmapFactory.decodeStream(is);
									} finally {
										is.close();
									}
									Message msg=new Message();
									msg.what=1;
									msg.obj=bitmap;
									mHandler.sendMessage(msg);
								}
							}catch(Exception mge){
							} finally {
								if (conn != null) {
									conn.disconnect();
								}
							}
						}
					}.start();
				}else{
					// A bitmap stored by an earlier download is shown at once with no network
					// request.
					holder.manage_03_13_02_mode_img.setImageBitmap(item.getImg());
				}
			}
	      return convertView;
	    }
	  }
}
