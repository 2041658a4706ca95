package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_20;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.datasever.Data_03_shopcart;
import java.util.ArrayList;
import java.util.List;

public class manage_03_20_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener{
	/**
	 * This is passed to DataShopcart.GetResult when the cart is submitted.
	 */
	String CallModule = "";
	FrameLayout manage_03_20_00_ToShopCart;			// 购物车入口
	Button manage_03_20_00_ScreenClose;				// 关闭筛选按钮
	EditText manage_03_20_00_NewRecord_06,			// 录入商品：数量
			 manage_03_20_00_NewRecord_07,
			 manage_03_20_00_NewRecord_08;

	TextView  manage_03_20_00_ShopCart_Submit;		// 购物车：结算按钮

	LinearLayout manage_03_20_00_NewRecord_Submit;	// 录入商品的：确定按钮

	ListView manage_03_20_00_ListView;				// 物资列表

	List<Machine_03_20> Person = new ArrayList<Machine_03_20>();


	/**
	 * Count and items come from the outer Person list, so changes to Person show after the adapter
	 * is notified.
	 */
	private class MyadapterList extends BaseAdapter implements ListAdapter {

        // 保存view对应的personId
        private SparseArray<String> viewToPersonIdMap = new SparseArray<String>();

        private LayoutInflater inflater;

        public MyadapterList(Context context, List<Machine_03_20> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return Person.size();
        }

        @Override
        public Object getItem(int position) {
            return Person.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The row id is the position, so ids are not stable when Person is reordered.
            return position;
        }
 

    }
	
    BaseAdapter mbaseAdapter;
	Data_03_shopcart DataShopcart;
	/**
	 * This is the literal text "null", not a null reference. Non-empty checks treat it as a
	 * selected value.
	 */
	String WareName = "null";								// 选中的仓库
	String WareNameSend = null;								// 指定的仓库,有值时车辆不可选
	String CarName  = "null";								// 选中的车辆名称,多个用|分隔
	String CarNameSend = null;								// 指定的车辆,有值时只显示该车辆为选中
	LinearLayout manage_03_20_00_Screen;					// 筛选屏幕
	LinearLayout manage_03_20_00_ScreenMain;				// 筛选屏幕
	float Interface_Font_Size = 12.0f ;						// 界面字体大小
	
	// 列表刷新数据的中心 "":所有或两者都选	"车辆":仅车辆	"仓库":仅仓库
	String Central = "null" ;
	// 新教学模式
	Machine_Teach machine_teach;
	TextView teachingmode_msg;
	TextView teachingmode_Next_Txt;
	int Steps = 0;			// 教学模式步骤
	boolean Stepsing = false;	// 是否在某步骤中,防止多个步骤一起触发
	int TeachingModeId = 0;		// 是哪一种指示?
	
	menu menu ;
	
	/**
	 *  创建筛选中的车辆标签
	 */
    public FrameLayout CreateCarSonText(final String Title)  {
		FrameLayout fy = new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0,0) ;
		paramsfy.width = FlieSever.dip2px(this, 70.0f) ;
		paramsfy.height = FlieSever.dip2px(this, 30.0f) ;
		paramsfy.leftMargin = FlieSever.dip2px(this, 10.0f) ;
		fy.setLayoutParams(paramsfy) ;
		fy.setBackgroundColor(Color.rgb(248, 248, 248)) ;

		final LinearLayout ly = new LinearLayout(this);
		LinearLayout .LayoutParams paramsly = new LinearLayout .LayoutParams(0,0);
		paramsly.width = FlieSever.dip2px(this,70.0f) ;
		paramsly.height = FlieSever.dip2px(this,30.0f) ;
		// The tag pairs the marker "selectCarly" with the car name. The click handler finds
		// selection layers by that marker and reads the name from index 1, so both must keep this
		// shape.
		ly.setTag(new String[]{"selectCarly",Title});
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88); 	// 边框背景颜
		// This layer's visibility is the selection state. VISIBLE means selected, and the click
		// handler rebuilds CarName from it.
		ly.setVisibility(LinearLayout.INVISIBLE) ;		// 默认非选中状态.所以隐藏
		fy.addView(ly) ;

		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout .LayoutParams paramsly_00 = new LinearLayout .LayoutParams(0,0);
		paramsly_00.width = FlieSever.dip2px(this,70.0f) 	;
		paramsly_00.height = FlieSever.dip2px(this,30.0f) ;
		ly_00.setGravity(Gravity.CENTER) ;
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);

		TextView tv_00 = new TextView(this);
		LinearLayout .LayoutParams tv_params = new LinearLayout .LayoutParams(0,0);
		tv_params.width = FlieSever.dip2px(this,70.0f) ;
		tv_params.height = FlieSever.dip2px(this,30.0f) ;

		tv_00.setGravity(Gravity.CENTER) ;
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89,89,89)) ;
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);

        if(CarNameSend == null && WareNameSend == null) {
            // The bar is escaped because split takes a regex. A bare "|" matches the empty string
            // and would split the text into single characters.
            String[] array = CarName.split("\\|");
            boolean CarNameb = false ;
            for (int i0 = 0; i0 < array.length; i0++) {
                // Only the first match counts, so a name repeated in CarName still marks the tag
                // once.
                if (!CarNameb) {
                    if (Title.toString().equals(array[i0])) {
                        ly.setVisibility(LinearLayout.VISIBLE);
                        CarNameb = true;
                    }
                }
            }
        }else{
            if(CarNameSend != null){
                if(CarNameSend.equals(Title)){  // 这里是修改状态,车辆筛选,所以只能选中车辆
                    ly.setVisibility(LinearLayout.VISIBLE) ;
                }else{
                    tv_00.setTextColor(Color.rgb(200,200,200)) ;
                }
            }
            // When a warehouse is given, every car title is greyed, and clicks do nothing in this
            // mode.
            if(WareNameSend != null){
                // 不可点击
                tv_00.setTextColor(Color.rgb(200,200,200)) ;
            }
        }
        tv_00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks only toggle in the default mode. When CarNameSend or WareNameSend is set,
                // the tags are display-only.
                if(CarNameSend == null && WareNameSend == null) { // 这里是默认状态，车辆与仓库都能选
                    if (ly.getVisibility() == LinearLayout.INVISIBLE) {		// 切换选中状态
                        ly.setVisibility(LinearLayout.VISIBLE);
                    } else {
                        ly.setVisibility(LinearLayout.INVISIBLE);
                    }
                    /**
                     *  重新收集所有被选中的车辆名称
                     */
                    CarName = "";
                    for (int i0 = 0; i0 < manage_03_20_00_ScreenMain.getChildCount(); i0++) {
                        if (manage_03_20_00_ScreenMain.getChildAt(i0) instanceof LinearLayout) {
                            LinearLayout Parently = (LinearLayout) manage_03_20_00_ScreenMain
                                    .getChildAt(i0);
                            for (int i00 = 0; i00 < Parently.getChildCount(); i00++) {
                                if (Parently.getChildAt(i00) instanceof FrameLayout) {
                                    FrameLayout my_fy = (FrameLayout) Parently.getChildAt(i00);
                                    for (int i1 = 0; i1 < my_fy.getChildCount(); i1++) {
                                        if (my_fy.getChildAt(i1) instanceof LinearLayout) {
                                            LinearLayout my_ly = (LinearLayout) my_fy.getChildAt(i1);
                                            if (my_ly.getTag() != null) {
                                                if (((String[]) my_ly.getTag())[0]
                                                        .equals("selectCarly")) {
                                                    // 判断是非是被选中状态
                                                    if (my_ly.getVisibility() == LinearLayout.VISIBLE) {
                                                        // The first name goes in without a separator, so
                                                        // selecting A then B gives "A|B".
                                                        if (CarName.equals("")) {
                                                            CarName = ((String[]) my_ly.getTag())[1];
                                                        } else {
                                                            CarName = CarName + "|" + ((String[]) my_ly.getTag())[1];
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
                    /**
                     * 判断当前判断的是什么类型
                     */
                    if (CarName.equals("") && WareName.equals("")) {
                        Central = "";
                    } else if (!CarName.equals("") && WareName.equals("")) {
                        Central = "车辆";
                    } else if (CarName.equals("") && !WareName.equals("")) {
                        Central = "仓库";
                    } else if (!CarName.equals("") && !WareName.equals("")) {
                        Central = "";
                    }
                    // The list is reloaded only after CarName and Central are both updated.
                    Get_main_list();
                }
            }
        }) ;

         return	fy ;
    }


	 /**
	  * 调用本模块，结束后返回本模块的结果
	  */
	private void ShopCart_Submit(){
		// The cart result for CallModule goes back under "RecordString" with result code 6.
		// finish() then returns to the calling screen.
		String ReturnPerson = DataShopcart.GetResult(CallModule);
		Intent Intent01 = new Intent() ;
		Intent01.putExtra("RecordString", ReturnPerson);				// 携带返回的信息
		setResult(6, Intent01);
		finish();
	}
	
/**
 *	各种指示的具体步骤
 *	Steps_manage( 页面跳转处 )
 *	Steps_xx( 教学中的步骤 )
 */
	// 判断模式
	public void Steps_manage(){
		// 这些模块都走步骤01
		if(TeachingModeId == Machine_Teach_ID.SalesOrder || TeachingModeId == Machine_Teach_ID.AllocateWarehouse|| TeachingModeId == Machine_Teach_ID.LossWarehouse || 
				TeachingModeId == Machine_Teach_ID.GetProductOrder || TeachingModeId == Machine_Teach_ID.ReturnWarehouseOrder || 
				TeachingModeId == Machine_Teach_ID.LossWarehouse){
			// Each call starts at most one step of the matching sequence. Ids not listed here run
			// nothing.
			Steps_01();
		}else if(TeachingModeId == Machine_Teach_ID.SearchWarehouse){
			Steps_02();
		}else if(TeachingModeId == Machine_Teach_ID.UnboxingProduct){
			Steps_03();
		}
	}
	
	/**
	 *  步骤：选择商品加入到购物车
	 * 1,点击商品
	 * 2,修改数量
	 * 3,点击确定
	 * 4,点击购物车
	 * 5,点击结算
	 * 6,结束教学模式  
	 */
	public void Steps_01(){
		try{
			// Stepsing is set before a step starts and cleared only in that step's onSuccess, so
			// calls made while a step is pending are ignored.
			if(Stepsing == false){
				Stepsing = true;
				switch(Steps){
				case 0:
					/**
					 *  没有数据时跳到结束步骤
					 */
					if(mbaseAdapter == null || mbaseAdapter.getCount() == 0){
						// With no rows, Stepsing is cleared at once and Steps jumps to 5. The next
						// call then closes the screen instead of pointing at an empty list.
						teachingmode_msg.setText("没有可用库存,请调整后再试!");
						Stepsing = false;
						Steps = 5;
						break;
					}else{
						teachingmode_msg.setText("选择库存添加到购物车");
						// This points at the first row currently shown in the ListView.
						machine_teach.setViewAnimation(manage_03_20_00_ListView.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps ++;
							}
						});
						break;
					}
				case 1:
					teachingmode_msg.setText("修改数量");
					// The other two entry fields are zeroed so that the quantity set on success,
					// 1, is the only value entered.
					manage_03_20_00_NewRecord_07.setText("0");
					manage_03_20_00_NewRecord_08.setText("0");
					machine_teach.setViewAnimation(manage_03_20_00_NewRecord_06, 3, true, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							manage_03_20_00_NewRecord_06.setText("1");
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 2:
					teachingmode_msg.setText("点击确定按钮");
					machine_teach.setViewAnimation(manage_03_20_00_NewRecord_Submit, 3, true, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							// The quantity is set to 1 again in case it was changed before
							// confirming.
							manage_03_20_00_NewRecord_06.setText("1");
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 3:
					teachingmode_msg.setText("点击购物车");
					machine_teach.setViewAnimation(manage_03_20_00_ToShopCart, -1, true, 0, -50, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 4:
					teachingmode_msg.setText("点击结算");
					machine_teach.setViewAnimation(manage_03_20_00_ShopCart_Submit, -1, true, 0, -50, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 5:
					// The last step closes the screen without setting a result.
					finish();
					break;
				}
			}
		}catch(Exception e){
			// Any exception raised while starting a step is shown as a message titled 提示 and not
			// rethrown.
			menu.MessageTxt(e.getMessage(),"提示");
		}
		
	}
	
	/**
	 *  步骤：查看商品所在的仓库
	 * 1,点击筛选
	 * 2,关闭筛选
	 * 3,查看大图
	 * 4,结束教学模式  
	 */
	public void Steps_02(){
		try{
			if(Stepsing == false){
				Stepsing = true;
				switch(Steps){
				case 0:
					teachingmode_msg.setText("点击筛选,可对商品分类,品牌，所在仓库进行筛选");
					machine_teach.setViewAnimation(manage_03_20_00_Screen, -1, true, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 1:
					teachingmode_msg.setText("再次点击筛选或者点击确定，可关闭筛选窗口");
					machine_teach.setViewAnimation(manage_03_20_00_ScreenClose, -1, true, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 2:
					teachingmode_msg.setText("点击图片可查看大图");
					machine_teach.setViewAnimation(manage_03_20_00_ListView, 1, false, 0, 0, false, new Machine_Teach_Handler(){
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							// The next button reads 结束 before the final step, which only closes
							// the screen.
							teachingmode_Next_Txt.setText("结束");
							Stepsing = false;
							Steps ++;
						}
					});
					break;
				case 3:
					finish();
					break;
				}
			}
		}catch(Exception e){
			menu.MessageTxt(e.getMessage(),"提示");
		}
		
	}
	
	/**
	 *  步骤：选择拆箱产品
	 * 1,选择拆箱物品
	 * 2,结束教学模式
	 */
	public void Steps_03(){
		try{
			if(Stepsing == false){
				Stepsing = true;
				switch(Steps){
				case 0:
					if(mbaseAdapter == null || mbaseAdapter.getCount() == 0){
						teachingmode_msg.setText("没有可用库存,请调整后再试!");
						Stepsing = false;
						// With no rows, the step moves straight to 1, so the next call closes the
						// screen.
						Steps = 1;
						break;
					}else{
						teachingmode_msg.setText("选择拆箱产品");
						machine_teach.setViewAnimation(manage_03_20_00_ListView.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler(){
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps ++;
							}
						});
						break;
					}
				case 1:
					finish();
					break;
				}
			}
		}catch(Exception e){
			menu.MessageTxt(e.getMessage(),"提示");
		}
		
	}

}
