package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_20;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class manage_03_20_00 extends ActionBarActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener
{
	menu menu;
	PermissionList permissionList;
	LinearLayout manage_03_20_00_ScreenMain;
	EditText manage_03_20_00_KeyWord;
	TextView manage_03_20_00_startdate;
	TextView manage_03_20_00_enddate;
	ProgressBar manage_03_20_00_nothing_Bar;
	TextView manage_03_20_00_Msg;
	BaseAdapter mbaseAdapter;
	int[] permission;
	String[] SystemInfo;
	String[] UserInfo;
	Intent Intent00;
	//不能盘点的货位编号
	String[] AllowCheckId;
	
	List<Machine_03_20> Person = new ArrayList<Machine_03_20>(); 
	//商品分类
	String Category="null";
	String Brand="null";
	String WareName="null";
	String CarName="null";
	String Central="null";
	
	String WarehId="null";
	String WarehPId="null";
	String SourceNo="null";
	String Norms="null";
	
	float Interface_Font_Size=12;
	
	int PageNo=1;
	//设置只请求一次
	boolean Pageboo=false;
	
	String	TraceId="";
	String	DateType="StratDate";
	
	/**
	 * 获得商品列表
	 */
	private void Get_main_listPage(int PageNo0)
	{
		String UserIdStr="";
		
		//判断是否有门店权限
		if(permission[127]==0){
			UserIdStr=UserInfo[0];
		}
		
		manage_03_20_00_nothing_Bar.setVisibility(View.VISIBLE);
		//新建异步
		Asynhttpclient client=new Asynhttpclient();
		//加载网址和参数
		StringBuilder Info=new StringBuilder("DataType=" + "t04_04_00"+
			    "&KeyWord=" + manage_03_20_00_KeyWord.getText().toString() +
			    "&Norms=" + Norms + 
			    "&Category=" +  Category + 
			    "&WarehId=" + WarehId +
			    "&WareName=" + WareName +
			    "&CarName=" + CarName + 
			    "&Brand=" +  Brand +
			    "&WarehPId=" +  WarehPId + 
			    "&Central=" +  Central + 
 			    "&DateStart=" +  manage_03_20_00_startdate.getText().toString() + 
 			    "&DateEnd=" +  manage_03_20_00_enddate.getText().toString() +
				"&UserId=" +UserIdStr+
				"&PageNo=" +PageNo0+
				"&SourceNo=" +SourceNo+
				"&TraceId=" +TraceId+
				"&CompanyId="+UserInfo[4]);
		//2、加载
		client.GetInfo(SystemInfo[1]+"dsmc",Info,new MyHandler()
		{
			@Override
			public void onSuccess(Object data)
			{
				super.onSuccess(data);
				String response=(String) data;
				manage_03_20_00_nothing_Bar.setVisibility(View.INVISIBLE);
				// Clearing the flag lets the next page request through. The failure path clears it
				// too, so an error never blocks further paging.
				Pageboo=false;
				if(response.equals("无数据") || response.equals("请求失败")){
					
					// A no-data or failed reply resets paging to the first page instead of
					// advancing.
					PageNo=1;
					
				}else{
					
					String[] Data=response.split("<huanhang>");
				    if(response.length()>0){
				    	for(int i=0;i<Data.length;i++){
				    		 
				    			String[] info=Data[i].split("\\|");
				    			
				    			//替换null成""
				    			for(int j=0;j<43;j++){
				    				if(info[j].equals("null")){
				    					info[j]="";
				    				}						    					
				    			}
				    		    
				    			
								Machine_03_20 person=new Machine_03_20(		   		    			    
						    			info[0],
						    			info[1],
						    			info[2],
						    			info[3],
						    			info[4],
						    			info[5],
						    			info[6],
						    			info[7],
						    			info[8],
						    			info[9],
						    			info[10],
						    			info[11],
						    			info[12],
						    			info[13],
						    			info[14],
						    			info[15],
						    			info[16],
						    			
						    			info[17],
						    			info[18],
						    			info[19],
						    			info[20],
						    			info[21],
						    			info[22],
						    			info[23],
						    			info[24],
						    			
						    			info[25],
						    			info[26],
						    			info[27],
						    			info[28],
						    			info[29],
						    			info[30],
						    			info[31],
						    			info[32],
						    			info[33],
						    			info[34],
						    			info[35],
						    			info[36],
						    			info[37],
						    			info[38],
						    			info[39],
						    			info[40],
						    			info[41],
						    			info[42]
						    			);
								
								//如果进行了排除货位的货位列表，则设置该货位商品为不可盘点
								if(AllowCheckId!=null){
									for(int zj=0;zj<AllowCheckId.length;zj++){

										// Field 17 is compared with each listed location code. Any
										// match marks the item as not countable, matching the
										// field comment on AllowCheckId despite its name.
										if(info[17].equals(AllowCheckId[zj])){							
											person.setAllowCheck(false);
										}
									}
								}
								
								Person.add(person);    
				    	}
				    	
				    	mbaseAdapter.notifyDataSetChanged();
				    	// The page counter only advances after a non-empty page has been appended
				    	// to Person. Person is never cleared here, so pages accumulate until
				    	// something else resets it.
				    	PageNo++;	
				    }
					
				}
			}
			@Override
			public void onFailure(Object data)
			{		
				super.onFailure(data);
				Pageboo=false;
			}
		});		
	}	
	
	
	//二维码扫描函数
	public void Qrcode(){	
		if(permissionList.GET_CALL_CAMERA()){
			//验证通过GET_CALL_CAMERA函数会返回true
			Intent Intent00=new Intent(manage_03_20_00.this,CaptureActivity.class);
			Intent00.putExtra("Getcode",106);
			// Request code 106 must match the case handled in onActivityResult.
			startActivityForResult(Intent00, 106);
		}
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
		
	    try {
		        // monthOfYear is 0-based, hence +1. Parsing and re-formatting pads the parts, e.g.
		        // year Y, month index 2, day 5 gives "Y-3-5", which becomes "Y-03-05".
		        String x = String.format("%d-%d-%d", year, monthOfYear+1, dayOfMonth);
		        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		        Date d = format.parse(x);
		        String ret = format.format(d);
		        // DateType "StratDate" targets the start field. Any other value writes the end
		        // date.
		        if(DateType.equals("StratDate")){
		        	manage_03_20_00_startdate.setText(ret);
		        }else{
		        	manage_03_20_00_enddate.setText(ret);
		        }
	    } catch(ParseException e) {
	    }
    }
	
	

	@Override
	protected void onActivityResult(int RequestCode,int Resultcode,Intent data)
	{
		super.onActivityResult(RequestCode,Resultcode,data);
		
		//判断二维码扫描
		if(data!=null) 
		{
			switch(RequestCode)
			{		
				case 106:	
					
					// Scan results containing "across|", "mall.aspx" or "Sign|" are rejected as
					// not a product code. Any other result becomes the keyword and reloads the
					// list.
					if((data.getStringExtra("result").indexOf("across|")<=-1
						&& data.getStringExtra("result").indexOf("mall.aspx")<=-1 
						&& data.getStringExtra("result").indexOf("Sign|")<=-1 
						))
					{
						manage_03_20_00_KeyWord.setText(data.getStringExtra("result"));
						Get_main_list();
					}else{
						menu.MessageTxt("未找到有效二维码", "提示");
					}
					break;
			}
		}
	}

	
	/**
	 * 获取盘点综合信息
	 */
	private void GetStatistics(String WarehId,String UserId){

		// 新建异步
		Asynhttpclient client = new Asynhttpclient();
		// 加载网址和参数
		StringBuilder Info = new StringBuilder("DataType=" + "t04_04_02"+
			    "&KeyWord=" + manage_03_20_00_KeyWord.getText().toString() +
			    "&Norms=" + Norms + 
			    "&Category=" +  Category + 
			    "&WarehId=" + WarehId +
			    "&WareName=" + WareName +
			    "&CarName=" + CarName + 
			    "&Brand=" +  Brand +
			    "&Central=" +  Central + 
 			    "&DateStart=" +  manage_03_20_00_startdate.getText().toString() + 
 			    "&DateEnd=" +  manage_03_20_00_enddate.getText().toString() +
			    "&WarehPId=" +  WarehId+
			    "&UserId=" +  UserId+
			    "&PageNo=" + "1"+
				"&SourceNo=" +SourceNo+
				"&TraceId=" +TraceId+
				"&CompanyId="+UserInfo[4]);
		// 2、加载
		client.GetInfo(SystemInfo[1] + "dsmc", Info, new MyHandler() {
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				String response = (String) data;

				if (!(response.equals("无数据")) && !(response.equals("请求失败"))) {

					String[] Data = response.split("\\|");
					
					// The reply must hold exactly three values: cost, quantity and expected sales.
					// Any other count leaves the message unchanged. Profit is sales minus cost,
					// e.g. 1500 - 1200 = 300.
					if(Data.length==3){
						// Only permission 137 shows the money figures; otherwise just the quantity
						// is displayed.
						if(permission[137]==1){
							manage_03_20_00_Msg.setText("当前库存成本 " + FlieSever.GetSplitDouble(Data[0]) + " 库存量:"
									+ FlieSever.GetSplitDouble(Data[1]) + " 预计销售额:"
									+ FlieSever.GetSplitDouble(Data[2]) + " 预计收益:"
									+ FlieSever.GetSplitDouble((Double.parseDouble(Data[2]) - Double.parseDouble(Data[0])) +"")+ " "
									+ SystemMsg);
						}else{
							manage_03_20_00_Msg.setText("当前 库存量:"
									+ FlieSever.GetSplitDouble(Data[1]) + " "
									+ SystemMsg);
						}
					}
				} 

			}

			@Override
			public void onFailure(Object data) {
				super.onFailure(data);

			}
		});
	}	
	/**
	 * 获取商品分类列表
	 */
	private void GetCategoryList(){

		// 新建异步
		Asynhttpclient client = new Asynhttpclient();
		// 加载网址和参数
		StringBuilder Info = new StringBuilder("DataType=" + "t15_04_02" +
					"&KeyWord="+ "" +	
					"&Examine="+ "true"+
					"&CompanyId="+UserInfo[4]);
		// 2、加载
		client.GetInfo(SystemInfo[1] + "dsmc", Info, new MyHandler() {
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				String response = (String) data;

				if (!(response.equals("无数据")) && !(response.equals("请求失败"))) {

					String[] Data = response.split("<huanhang>");
					
				    if(response.length()>0){
				    	
				    	TextView Title=new TextView(manage_03_20_00.this);  
					    LinearLayout.LayoutParams Title_params=new LinearLayout.LayoutParams(0,0);
					    Title_params.width=FlieSever.dip2px(manage_03_20_00.this,70);
					    Title_params.height=FlieSever.dip2px(manage_03_20_00.this, 30);
					    Title.setGravity(Gravity.CENTER);
					    Title_params.leftMargin=FlieSever.dip2px(manage_03_20_00.this, 10);
					    Title.setLayoutParams(Title_params);
					    Title.setTextColor(Color.rgb(89,89,89));
					    Title.setTextSize(Interface_Font_Size);
					    Title.setText("商品分类");
					    manage_03_20_00_ScreenMain.addView(Title);
					    
					    //临时数组
					    List<String[]> MyData=new ArrayList<String[]>();
						
				    	for(int i=0;i<Data.length;i++){
				    		 //把每四个创建为一个组
				    		 
				    		 String[] info=Data[i].split("\\|");
				    		 MyData.add(info);
				    		 
				    		 // Rows hold at most four entries, and the last row takes the
				    		 // remainder. Ten categories give rows of 4, 4 and 2.
				    		 if(MyData.size()==4 || i==Data.length-1){
				    			 
				    			 manage_03_20_00_ScreenMain.addView(CreateCategoryParent(MyData));
				    			 MyData.clear();
				    		 }
				    	} 
				    	
				    }
				    
				}
				
				//查询品牌列表
				GetBrandlist();

			}

			@Override
			public void onFailure(Object data) {
				super.onFailure(data);
				menu.MessageTxt("请求失败", "系统提示");

			}
		});
	}	
	
	/**
	 * 创建分类父容器
	 */	
	public LinearLayout CreateCategoryParent(List<String[]> Title)
	{
		//父容器
		final LinearLayout Parently=new LinearLayout(this);
		//分配父容器大小
		LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
			paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly.height=FlieSever.dip2px(this,30);
			paramsly.bottomMargin=FlieSever.dip2px(this, 5);
			Parently.setGravity(Gravity.CENTER_VERTICAL);
			Parently.setOrientation(LinearLayout.HORIZONTAL);
			Parently.setLayoutParams(paramsly);
			Parently.setBackgroundColor(Color.rgb(255,255,255));
		
    	//嵌套组件  	
    	for(int i=0;i<Title.size();i++)
		{			
    		// Field 1 of each category row is the display name, which is also the value stored in
    		// Category.
    		Parently.addView(CreateCategorySonText(Title.get(i)[1]));
		}
    	
		//返回父容器
		return Parently;
	}
	
	/**
	 * 创建分类子容器
	 */	
	public FrameLayout CreateCategorySonText(String Title)
	{
		//子容器
			final FrameLayout fy=new FrameLayout(manage_03_20_00.this);
			LinearLayout.LayoutParams paramsfy=new LinearLayout.LayoutParams(0,0);
			paramsfy.width=FlieSever.dip2px(manage_03_20_00.this,70);
			paramsfy.height=FlieSever.dip2px(manage_03_20_00.this, 30);
			paramsfy.leftMargin=FlieSever.dip2px(manage_03_20_00.this, 10);
			fy.setLayoutParams(paramsfy);
			fy.setBackgroundColor(Color.rgb(248, 248, 248));
			//选中标记层，可见即表示已选中
			final LinearLayout ly=new LinearLayout(manage_03_20_00.this);
			LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
			paramsly.width=FlieSever.dip2px(manage_03_20_00.this,70);
			paramsly.height=FlieSever.dip2px(manage_03_20_00.this, 30);
			// The tag marks this layer as a category selector and carries its name. The click
			// handler finds selections by this tag instead of by reference.
			ly.setTag(new String[]{"selectCategoryly",Title});//便于子类寻找
			ly.setGravity(Gravity.CENTER);
			ly.setOrientation(LinearLayout.VERTICAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundResource(R.drawable.wms_33_88);
			// 4 is View.INVISIBLE and 0 is View.VISIBLE. Visibility is the only record of whether
			// a category is selected.
			ly.setVisibility(4);
			fy.addView(ly);
			
			//检查是否被选定过
			if(!Category.equals("null") && !Category.equals(""))
			{		
				String[] array=Category.split("\\|");
				boolean Categoryb=false;
				for(int i=0;i<array.length;i++)
				{
					// The flag stops after the first match. Duplicate names in Category select the
					// tile only once.
					if(Categoryb==false && Title.toString().equals(array[i]))
					{
						ly.setVisibility(0);
						Categoryb=true;
					}
				}
				
			}else{
				ly.setVisibility(0);
			}
			
			
			LinearLayout ly_00=new LinearLayout(this);
			LinearLayout.LayoutParams paramsly_00=new LinearLayout.LayoutParams(0,0);
				paramsly_00.width=FlieSever.dip2px(manage_03_20_00.this,70);
				paramsly_00.height=FlieSever.dip2px(manage_03_20_00.this, 30);
				ly_00.setGravity(Gravity.CENTER);
				ly_00.setOrientation(LinearLayout.VERTICAL);
				ly_00.setLayoutParams(paramsly_00);
			//文本
			final TextView tv_00=new TextView(this);
				LinearLayout.LayoutParams tv_params=new LinearLayout.LayoutParams(0,0);
				tv_params.width=FlieSever.dip2px(manage_03_20_00.this,70);
				tv_params.height=FlieSever.dip2px(manage_03_20_00.this, 30);			
				tv_00.setGravity(Gravity.CENTER);
				tv_00.setLayoutParams(tv_params);
				tv_00.setTextSize(Interface_Font_Size);
				tv_00.setTextColor(Color.rgb(89,89,89));
				tv_00.setText(Title);
				
				ly_00.addView(tv_00);
				
				fy.addView(ly_00);
				tv_00.setOnClickListener(new View.OnClickListener() { 		
					@Override
					public void onClick(View v)
					{           					   					    	
						
						 if(ly.getVisibility()==4){
							 ly.setVisibility(0);
						 }else{
							 ly.setVisibility(4);
						 }
						 
						 // Category is rebuilt from scratch by scanning every row on the screen.
						 // The result is the "|"-joined names of all visible selector layers, or
						 // "" when none are visible.
						 Category="";				
						 
						 for(int k=0;k<manage_03_20_00_ScreenMain.getChildCount();k++)
							{
								if(manage_03_20_00_ScreenMain.getChildAt(k) instanceof LinearLayout){
									
									LinearLayout Parently=(LinearLayout)manage_03_20_00_ScreenMain.getChildAt(k);
									 
									 for(int i=0;i<Parently.getChildCount();i++)
										{
											if(Parently.getChildAt(i) instanceof FrameLayout)
											{
												FrameLayout my_fy=(FrameLayout)Parently.getChildAt(i);
											    
													for(int j=0;j<my_fy.getChildCount();j++)
													{
														if(my_fy.getChildAt(j) instanceof LinearLayout)
														{
															LinearLayout my_ly=(LinearLayout)my_fy.getChildAt(j);
															
															if(my_ly.getTag()!=null)
															{
																// Any tagged LinearLayout inside a FrameLayout row
																// is assumed to carry a String[] tag. Brand tiles
																// share this container, so the "selectCategoryly"
																// key keeps them out of Category.
																String[] info=(String[])my_ly.getTag();
																if(info[0].equals("selectCategoryly")){
																	//把点击过的存入字符串
																	if(my_ly.getVisibility()==0){
																		if(Category.toString().equals("")){
																			Category=((String[])my_ly.getTag())[1];
																		}else{
																			Category=Category+"|"+((String[])my_ly.getTag())[1];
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
						 // The list reloads after every toggle, using the rebuilt Category.
						 Get_main_list();

					}
				});
		//返回子容器
		return fy;
	}
	
	
	
	/**
	 * 获取品牌列表
	 */
	private void GetBrandlist(){

		// 新建异步
		Asynhttpclient client = new Asynhttpclient();
		// 加载网址和参数
		StringBuilder Info = new StringBuilder("DataType=" + "t14_04_01" +
					"&Examine="+ "true"+
					"&CompanyId="+UserInfo[4]);
		// 2、加载
		client.GetInfo(SystemInfo[1] + "dsmc", Info, new MyHandler() {
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				String response = (String) data;

				if (!(response.equals("无数据")) && !(response.equals("请求失败"))) {

					String[] Data = response.split("<huanhang>");
					
					if (response.length() > 0) {
						
						TextView Title=new TextView(manage_03_20_00.this);  
					    LinearLayout.LayoutParams Title_params=new LinearLayout.LayoutParams(0,0);
					    Title_params.width=FlieSever.dip2px(manage_03_20_00.this,70);
					    Title_params.height=FlieSever.dip2px(manage_03_20_00.this, 30);
					    Title.setGravity(Gravity.CENTER);
					    Title.setLayoutParams(Title_params);
					    Title.setTextColor(Color.rgb(89,89,89));
					    Title.setTextSize(Interface_Font_Size);
					    Title.setText("品牌分类");
					    manage_03_20_00_ScreenMain.addView(Title);
					    //临时数组
					    List<String[]> MyData=new ArrayList<String[]>();

						for (int i = 0; i < Data.length; i++) {
							//把每四个创建为一个组
				    		 
				    		 String[] info=Data[i].split("\\|");
				    		 MyData.add(info);
				    		 
				    		 // Brands use the same four-per-row grouping as categories.
				    		 if(MyData.size()==4 || i==Data.length-1){
				    			 
				    			 manage_03_20_00_ScreenMain.addView(CreateBrandParent(MyData));
				    			 MyData.clear();
				    		 }
				    	}
					}

				} 
				//执行下一步
				GetCarlist();
			}

			@Override
			public void onFailure(Object data) {
				super.onFailure(data);
				menu.MessageTxt("请求失败", "系统提示");

			}
		});
	}			
}
