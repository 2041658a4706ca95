package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_20;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_ShopCart;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.datasever.Data_03_shopcart;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that lists records matching the chosen filters and keeps a shopping cart whose row
 * quantities can be edited, submitted or deleted.
 */
public class manage_03_20_00 extends ActionBarActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener
{
	/**
	 * Passed to every DataShopcart query, so cart contents, amount and count are scoped to this
	 * value.
	 */
	String CallModule="";//调用 模块
	List<Machine_03_20> Person = new ArrayList<Machine_03_20>(); // 主记录
	List<Machine_03_20_ShopCart> ShopCartPerson = new ArrayList<Machine_03_20_ShopCart>(); // 购物篮记录
	/**
	 * Set when a cart row is opened in the quantity panel. The three quantity fields are written
	 * back to this object on submit.
	 */
	Machine_03_20_ShopCart ShopCartPerson_00; // 正在修改数量的购物篮记录
	Data_03_shopcart DataShopcart;
	
	BaseAdapter mbaseAdapter;
	BaseAdapter ShopCartAdapter;
	
	/**
	 * Filters start as the text "null", and that text is what gets posted until a value is set.
	 */
	String Category="null";
	String Brand="null";
	String WareName="null";
	String CarName="null";
	String Central="null";
	String WarehId="null";
	String WarehPId="null";
	String SourceNo="null";
	String Norms="null";
	int PageNo=1;
	String TraceId="";

	LinearLayout manage_03_20_00_mode_add_00;
	LinearLayout manage_03_20_00_PrintTagBoard;
	ProgressBar manage_03_20_00_nothing_Bar;
	LinearLayout manage_03_20_00_nothing;
	TextView manage_03_20_00_startdate;
	TextView manage_03_20_00_enddate;
	ListView manage_03_20_00_ListView;
	EditText manage_03_20_00_KeyWord;

	LinearLayout manage_03_20_00_NewRecord;
	EditText manage_03_20_00_NewRecord_06;
	EditText manage_03_20_00_NewRecord_07;
	EditText manage_03_20_00_NewRecord_08;
	LinearLayout manage_03_20_00_ShopCart;
	TextView manage_03_20_00_ShopCart_Amount;
	TextView manage_03_20_00_ShopCart_Count;
	TextView manage_03_20_00_ToShopCart_txt;

	menu menu;
	int[] permission;
	String thisclass="管理";
	
	String[] SystemInfo,UserInfo,AllowCheckId;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.manage_03_20_00_NewRecord_add0://数量加
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_06.getText().toString()))
			{
				manage_03_20_00_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_06.getText().toString())+1)+"");
			}
			else{
				// Non-numeric text is replaced by "1" rather than being incremented.
				manage_03_20_00_NewRecord_06.setText("1");
			}
			MediaPlayer mp11 = MediaPlayer.create(this, R.raw.button_add);
			mp11.start();
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			break;
		case R.id.manage_03_20_00_NewRecord_03Zero://数量清零
			manage_03_20_00_NewRecord_06.setText("0");
			break;
		case R.id.manage_03_20_00_NewRecord_sub0://数量减
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_06.getText().toString()))
			{
				// Decrement only while the value is above zero, and sound and vibrate only when it
				// changes. Non-numeric text is reset to "0" with feedback.
				if(Double.valueOf(manage_03_20_00_NewRecord_06.getText().toString())>0)
				{
					manage_03_20_00_NewRecord_06.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_06.getText().toString())-1)+"");
					MediaPlayer mp12 = MediaPlayer.create(this, R.raw.button_sub);
					mp12.start();
					((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
				}
			}
			else{
				manage_03_20_00_NewRecord_06.setText("0");
				MediaPlayer mp12 = MediaPlayer.create(this, R.raw.button_sub);
				mp12.start();
				((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			} 
			break;
		case R.id.manage_03_20_00_NewRecord_add1://剩余数量加
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_07.getText().toString()))
			{
				manage_03_20_00_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_07.getText().toString())+1)+"");
			}
			else{
				manage_03_20_00_NewRecord_07.setText("1");
			}
			MediaPlayer mp21 = MediaPlayer.create(this, R.raw.button_add);
			mp21.start();
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			break;
		case R.id.manage_03_20_00_NewRecord_04Zero://剩余数量清零
			manage_03_20_00_NewRecord_07.setText("0");
			break;
		case R.id.manage_03_20_00_NewRecord_sub1://剩余数量减
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_07.getText().toString()))
			{
				if(Double.valueOf(manage_03_20_00_NewRecord_07.getText().toString())>0)
				{
					manage_03_20_00_NewRecord_07.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_07.getText().toString())-1)+"");
					MediaPlayer mp22 = MediaPlayer.create(this, R.raw.button_sub);
					mp22.start();
					((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
				}
			}
			else{
				manage_03_20_00_NewRecord_07.setText("0");
				MediaPlayer mp22 = MediaPlayer.create(this, R.raw.button_sub);
				mp22.start();
				((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			}
			break;	
		case R.id.manage_03_20_00_NewRecord_add2://出库数量加
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_08.getText().toString()))
			{
				manage_03_20_00_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_08.getText().toString())+1)+"");
			}
			else{
				manage_03_20_00_NewRecord_08.setText("1");
			}
			MediaPlayer mp31 = MediaPlayer.create(this, R.raw.button_add);
			mp31.start();
			((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			break;
		case R.id.manage_03_20_00_NewRecord_05Zero://出库数量为零
			manage_03_20_00_NewRecord_08.setText("0");
			break;
		case R.id.manage_03_20_00_NewRecord_sub2://出库数量减
			if(FlieSever.isNumeric(manage_03_20_00_NewRecord_08.getText().toString()))
			{
				if(Double.valueOf(manage_03_20_00_NewRecord_08.getText().toString())>0)
				{
					manage_03_20_00_NewRecord_08.setText(FlieSever.GetSplitDouble(Double.valueOf(manage_03_20_00_NewRecord_08.getText().toString())-1)+"");
					MediaPlayer mp32 = MediaPlayer.create(this, R.raw.button_sub);
					mp32.start();
					((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
				}
			}
			else{
				manage_03_20_00_NewRecord_08.setText("0");
				MediaPlayer mp32 = MediaPlayer.create(this, R.raw.button_sub);
				mp32.start();
				((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			}
			break;			
		case R.id.manage_03_20_00_NewRecord_Submit://确认修改
			
			// Submit and delete do nothing unless a cart row was picked for editing.
			if(ShopCartPerson_00!=null){
				ShopCartPerson_00.setT04007(manage_03_20_00_NewRecord_06.getText().toString());
				ShopCartPerson_00.setT04008(manage_03_20_00_NewRecord_07.getText().toString());
				ShopCartPerson_00.setT04009(manage_03_20_00_NewRecord_08.getText().toString());
				DataShopcart.update(ShopCartPerson_00);

				// The cart is reloaded from DataShopcart after the write, so the totals and list
				// reflect the stored rows, not the edited object alone.
				ShopCartPerson = DataShopcart.GetListAll(CallModule);
				manage_03_20_00_NewRecord.setVisibility(View.INVISIBLE);
				if(manage_03_20_00_mode_add_00!=null){//把列表页面的购物篮图标还原
					manage_03_20_00_mode_add_00.setBackgroundResource(R.drawable.wms_33_90);//购物篮图标
				}
				manage_03_20_00_ShopCart_Amount.setText("￥"+DataShopcart.GetAmount(CallModule));
				String ShopcartCount=DataShopcart.GetCount(CallModule);
				manage_03_20_00_ShopCart_Count.setText(ShopcartCount+"件");
				manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
				// GetCount must return numeric text, because it is parsed here. The badge is shown
				// only when the count is above zero.
				if(Double.parseDouble(ShopcartCount)>0)
					manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);
				else{
					manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);
				}
				mbaseAdapter.notifyDataSetChanged();//刷新列表页面数据
				ShopCartAdapter.notifyDataSetChanged();//刷新购物篮列表页面数据
			}
			break;
		case R.id.manage_03_20_00_NewRecord_Delete://删除购物篮记录并关闭购物篮
			
			if(ShopCartPerson_00!=null){
				// A cart row is identified by its T04017 value together with its cart type.
				DataShopcart.delete(ShopCartPerson_00.getT04017(),ShopCartPerson_00.getShopCartType());
				ShopCartPerson  = DataShopcart.GetListAll(CallModule);
				// The cart panel closes once the last row is removed or the store returns null.
				if(ShopCartPerson==null|| ShopCartPerson.size()==0){
					manage_03_20_00_ShopCart.setVisibility(View.INVISIBLE);
				}

				manage_03_20_00_NewRecord.setVisibility(View.INVISIBLE);
				if(manage_03_20_00_mode_add_00!=null){//把列表页面的购物篮图标还原
					manage_03_20_00_mode_add_00.setBackgroundResource(R.drawable.wms_33_90);//购物篮图标
				}
				manage_03_20_00_ShopCart_Amount.setText("￥"+DataShopcart.GetAmount(CallModule));
				String ShopcartCount=DataShopcart.GetCount(CallModule);
				manage_03_20_00_ShopCart_Count.setText(ShopcartCount+"件");
				manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
				if(Double.parseDouble(ShopcartCount)>0)
					manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);
				else{
					manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);
				}
				mbaseAdapter.notifyDataSetChanged();//刷新列表页面数据
				ShopCartAdapter.notifyDataSetChanged();//刷新购物篮列表页面数据
			}
			break;
		case R.id.manage_03_20_00_NewRecord_Close://关闭数量修改窗口
			manage_03_20_00_NewRecord.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_20_00_ShopCart_Submit://按购物篮提交

			ShopCart_Submit();
			break;
		case R.id.manage_03_20_00_ShopCart_close://关闭购物篮
			manage_03_20_00_ShopCart.setVisibility(View.INVISIBLE);
			break;
		case R.id.manage_03_20_00_Search:
			Get_main_list();
			break;
		case R.id.manage_03_20_00_QRcode:
			
			Qrcode();
			
			break;
		// The menu items pass thisclass ("管理") as the current module, together with the target
		// tab.
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(v, "推荐",thisclass);
			break;
			
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v, "概览",thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v, "管理",thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v, "我的",thisclass);
			break;
		default:
			break;
		}
	}
	
	public void onClick_toLogon_00(View view) {
		finish();
	}
	
	/*-------------------------------------------------------------------------------------	根据条件获取主单列表------------------------------------------------------------------------------------*/
	private void Get_main_list()
	{
		// The chosen filters are stored through FlieSever before querying, so the same selection
		// is saved on every search.
		FlieSever.SetCategory(this, Category);
		FlieSever.SetBrand(this, Brand);
		FlieSever.SetWareName(this, WareName);
		FlieSever.SetCarName(this, CarName);
		FlieSever.SetWarehId(this, WarehId);
		FlieSever.SetWarehPId(this, WarehPId);

		String UserId="";
		// Without the permission at index 127, the query is limited to the logged-in user's own
		// records (UserInfo[0]). With it, an empty UserId is posted.
		if(permission[127]==0)//判断是否有管理用户所有单据权限
		{
			UserId=UserInfo[0];
		}
		
		Person.clear();
		manage_03_20_00_ListView.setAdapter(null);
		manage_03_20_00_PrintTagBoard.setVisibility(View.INVISIBLE);
		
		// A new search always restarts paging. The progress bar stays up until the reply arrives.
		PageNo=1;
		manage_03_20_00_nothing_Bar.setVisibility(View.VISIBLE);//显示提示页面
		manage_03_20_00_nothing.setVisibility(View.INVISIBLE);
		manage_03_20_00_ListView.setVisibility(View.INVISIBLE);
		
		GetStatistics(WarehId,UserId);
		
		// 发起WEB请求 获取数据
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder postData = new StringBuilder();
		postData.append("DataType=").append("t04_04_00");//数据类型
		postData.append("&KeyWord=").append(manage_03_20_00_KeyWord.getText().toString());//关键字
		postData.append("&Norms=").append(Norms);//规格关键字
		postData.append("&Category=").append(Category);//选择的SKU类别
		postData.append("&Brand=").append(Brand);//选择的品牌
		postData.append("&WareName=").append(WareName);//选择的SKU名称
		postData.append("&CarName=").append(CarName);//选择的车型
		postData.append("&DateStart=").append(manage_03_20_00_startdate.getText().toString());
		postData.append("&DateEnd=").append(manage_03_20_00_enddate.getText().toString());
		postData.append("&Central=").append(Central);//选择的地区
		postData.append("&WarehId=").append(WarehId);//选择的仓库
		postData.append("&WarehPId=").append(WarehPId);//选择的库位
		postData.append("&UserId=").append(UserId);
		postData.append("&PageNo=").append("1");
		postData.append("&SourceNo=").append(SourceNo);//来源编号
		postData.append("&TraceId=").append(TraceId);//物流单号
		postData.append("&CompanyId=").append(UserInfo[4]);//公司ID
		
		// The endpoint is SystemInfo[1] followed by "dsmc". UserInfo[4] carries the company id.
		client.GetInfo(SystemInfo[1]+"dsmc", postData, new MyHandler() {
			@Override
			public void onSuccess(Object response_0) {
				super.onSuccess(response_0);
				String Txt = (String) response_0;
				// The list is cleared again on arrival, so this response replaces the rows rather
				// than adding to them.
				Person.clear();
				manage_03_20_00_ListView.setAdapter(null);
				
				manage_03_20_00_nothing_Bar.setVisibility(View.INVISIBLE);//隐藏提示页面 显示主表
				manage_03_20_00_nothing.setVisibility(View.VISIBLE);
				// "无数据" and "请求失败" are sentinel replies. Either one leaves the list empty and
				// keeps the empty-result view visible.
				if(!Txt.equals("无数据")){
					if(!Txt.equals("请求失败"))
					{
						// The response is one string. Records are joined by "<huanhang>" and
						// fields by "|". split() takes a regex, so the pipe has to be escaped
						// there.
						String[] model = Txt.split("<huanhang>");//一个是是转义\\| <huanhang>
						if (Txt.length() > 0) {
							manage_03_20_00_nothing.setVisibility(View.INVISIBLE);
							manage_03_20_00_ListView.setVisibility(View.VISIBLE);
							for (int i = 0; i < model.length; i++) // 循环输出表单内容
							{
								String[] Temp = model[i].split("\\|");
								// Each record must split into at least 43 "|"-separated fields.
								// Fields 0 to 42 go into the constructor, and a shorter record
								// throws out of this loop. The literal text "null" in a field is
								// shown as an empty string.
								for (int i22 = 0; i22 < 43; i22++) {
									if (Temp[i22].equals("null")) {
										Temp[i22] = "";
									}
								}
								Machine_03_20 mi = new Machine_03_20(Temp[0], Temp[1],Temp[2], Temp[3], Temp[4], Temp[5], Temp[6],
										Temp[7], Temp[8], Temp[9], Temp[10], Temp[11],Temp[12], Temp[13], Temp[14], Temp[15], Temp[16],
										Temp[17], Temp[18], Temp[19], Temp[20], Temp[21],Temp[22], Temp[23], Temp[24], Temp[25], Temp[26],
										Temp[27], Temp[28], Temp[29], Temp[30], Temp[31],Temp[32], Temp[33], Temp[34], Temp[35], Temp[36],
										Temp[37], Temp[38], Temp[39], Temp[40], Temp[41],Temp[42]);
								if(AllowCheckId!=null){
									for(int tr01=0;tr01<AllowCheckId.length;tr01++)//判断单据状态能否选择
									{
										// A record whose field 17 matches any entry in
										// AllowCheckId is marked not checkable. Every other record
										// keeps the default from Machine_03_20.
										if(Temp[17].equals(AllowCheckId[tr01])){
											mi.setAllowCheck(false);
										}
									}
								}
								Person.add(mi);
							}
							mbaseAdapter = new MyadapterList(manage_03_20_00.this, Person);
							manage_03_20_00_ListView.setAdapter(mbaseAdapter);
							// The request always asks for page 1. Raising PageNo here means a
							// later page request starts from 2.
							PageNo++;
						}
					}
				}				

			}
			@Override
			public void onFailure(Object error_0) {
				super.onFailure(error_0);
			}
		});
	}
	/*-------------------------------------------------------------------------------------	根据条件获取主单列表------------------------------------------------------------------------------------*/
}
