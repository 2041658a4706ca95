package com.lantaza.dsm.reception;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;

/**
 * This activity shows one document and handles all of its clicks and date picks. initialization()
 * decides between editing an existing record and creating a new one.
 */
public class manage_03_06_01 extends ActionBarActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener{
	

	//接收参数的Intent
	Intent Intent00;
	/**
	 * The default of 1 is only used until initialization() overwrites it.
	 */
	int PreviewBitmapCode=1;
	//界面字体大小
	float Interface_Font_Size=12;
	float Detail_Font_Size=12;

	//此界面ID
	String manage_03_06_01_00="";
	PermissionList permissionList;
	//按钮
	LinearLayout 
			manage_03_06_01_examine,manage_03_06_01_rexamine,manage_03_06_01_modify,manage_03_06_01_submit,manage_03_06_01_reject,manage_03_06_01_delete,manage_03_06_01_Print,manage_03_06_01_PrintOrder;
	LinearLayout manage_03_06_01_AddProduct_Qrcode,manage_03_06_01_AddProduct,manage_03_06_01_AddProductSale;
	LinearLayout manage_03_06_01_Approved,manage_03_06_01_NewRecord_grade00,manage_03_06_01_NewRecord_grade01,manage_03_06_01_NewRecord_grade02,manage_03_06_01_PayInfo_Close;
	TextView manage_03_06_01_01,manage_03_06_01_05,manage_03_06_01_08,manage_03_06_01_13,manage_03_06_01_14,
			 manage_03_06_01_16,manage_03_06_01_20,manage_03_06_01_21,manage_03_06_01_AddProduct_txt;
	LinearLayout manage_03_06_01_Detail_ListView,manage_03_06_01_NewRecord,manage_03_06_01_PayInfo;
	TextView manage_03_06_01_NewRecord_Submit,manage_03_06_01_NewRecord_Delete,manage_03_06_01_NewRecord_Close,
			manage_03_06_01_NewRecord_10,manage_03_06_01_NewRecord_21,manage_03_06_01_NewRecord_24,
			manage_03_06_01_NewRecord_25,manage_03_06_01_NewRecord_26,manage_03_06_01_NewRecord_28,
			manage_03_06_01_NewRecord_03Last,manage_03_06_01_NewRecord_04Last,manage_03_06_01_NewRecord_05Last,
			manage_03_06_01_temp_00,manage_03_06_01_temp_01,manage_03_06_01_temp_02,manage_03_06_01_temp_03,
			manage_03_06_01_temp_04,manage_03_06_01_temp_05,manage_03_06_01_temp_06,manage_03_06_01_temp_07,
			manage_03_06_01_temp_08,manage_03_06_01_temp_09,manage_03_06_01_temp_10,manage_03_06_01_temp_11,
			manage_03_06_01_temp_12,manage_03_06_01_temp_13,manage_03_06_01_temp_14,manage_03_06_01_temp_15,
			manage_03_06_01_temp_16,manage_03_06_01_temp_17,manage_03_06_01_PayInfo_txt,
			manage_03_06_01_PayInfo_06_txt;
	CheckBox manage_03_06_01_PayInfo_00,manage_03_06_01_PayInfo_01,manage_03_06_01_PayInfo_02,manage_03_06_01_PayInfo_03,
			manage_03_06_01_PayInfo_04,manage_03_06_01_PayInfo_06;
	EditText manage_03_06_01_PayInfo_05;
	LinearLayout manage_03_06_01_PayInfo_Pay,manage_03_06_01_NewRecord_sub0,manage_03_06_01_NewRecord_add0,
			manage_03_06_01_NewRecord_sub1,manage_03_06_01_NewRecord_add1,manage_03_06_01_NewRecord_sub2,manage_03_06_01_NewRecord_add2;
	EditText manage_03_06_01_NewRecord_03,manage_03_06_01_NewRecord_04,manage_03_06_01_NewRecord_05,
			manage_03_06_01_NewRecord_06,manage_03_06_01_NewRecord_07,manage_03_06_01_NewRecord_08,
			manage_03_06_01_NewRecord_09;
	String DocumentInfo_06[];
	/**
	 * These are 0x0 placeholders that only get their real size and gravity near the end of
	 * initialization(). Anything that uses them earlier gets a zero-sized layout.
	 */
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);
	LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);

	//初始化界面控件、监听、字体大小，并根据传入的MaterialId决定显示内容
	public void initialization(){

		// This must be created before any permission check on this screen. It is built from this
		// activity.
		permissionList=new PermissionList(this);

		// This replaces the default of 1 in PreviewBitmapCode with whatever FlieSever returns for
		// argument 2.
		PreviewBitmapCode=FlieSever.SetGetPreviewBitmapInfo(this,2);
		// Both font sizes are read before any setTextSize call below. Moving these reads later
		// would leave the views at the 12 default.
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size=FlieSever.ReadFontSize(this);
		//获取界面控件
		manage_03_06_01_examine=(LinearLayout) findViewById(R.id.manage_03_06_01_examine);
		manage_03_06_01_rexamine=(LinearLayout) findViewById(R.id.manage_03_06_01_rexamine);
		manage_03_06_01_modify=(LinearLayout) findViewById(R.id.manage_03_06_01_modify);
		manage_03_06_01_submit=(LinearLayout) findViewById(R.id.manage_03_06_01_submit);
		manage_03_06_01_reject=(LinearLayout) findViewById(R.id.manage_03_06_01_reject);
		manage_03_06_01_delete=(LinearLayout) findViewById(R.id.manage_03_06_01_delete);
		manage_03_06_01_Print=(LinearLayout) findViewById(R.id.manage_03_06_01_Print);//打印二维码
		manage_03_06_01_PrintOrder=(LinearLayout) findViewById(R.id.manage_03_06_01_PrintOrder);//打印执行凭单

		//装载产品信息的界面
		manage_03_06_01_Detail_ListView=(LinearLayout) findViewById(R.id.manage_03_06_01_Detail_ListView);
		manage_03_06_01_AddProduct_Qrcode=(LinearLayout) findViewById(R.id.manage_03_06_01_AddProduct_Qrcode);
		manage_03_06_01_AddProduct=(LinearLayout) findViewById(R.id.manage_03_06_01_AddProduct);
		manage_03_06_01_AddProductSale=(LinearLayout) findViewById(R.id.manage_03_06_01_AddProductSale);//赠品入库
		manage_03_06_01_Approved=(LinearLayout) findViewById(R.id.manage_03_06_01_Approved);		//已审批

		manage_03_06_01_01=(TextView) findViewById(R.id.manage_03_06_01_01);
		manage_03_06_01_05=(TextView) findViewById(R.id.manage_03_06_01_05);
		manage_03_06_01_08=(TextView) findViewById(R.id.manage_03_06_01_08);
		manage_03_06_01_13=(TextView) findViewById(R.id.manage_03_06_01_13);
		manage_03_06_01_14=(TextView) findViewById(R.id.manage_03_06_01_14);
		manage_03_06_01_16=(TextView) findViewById(R.id.manage_03_06_01_16);

		manage_03_06_01_20=(TextView) findViewById(R.id.manage_03_06_01_20);
		manage_03_06_01_21=(TextView) findViewById(R.id.manage_03_06_01_21);

		manage_03_06_01_NewRecord=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord);
		manage_03_06_01_NewRecord_grade00=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_grade00);
		manage_03_06_01_NewRecord_grade01=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_grade01);
		manage_03_06_01_NewRecord_grade02=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_grade02);

		manage_03_06_01_NewRecord_03Last=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_03Last);
		manage_03_06_01_NewRecord_04Last=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_04Last);
		manage_03_06_01_NewRecord_05Last=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_05Last);

		manage_03_06_01_NewRecord_Submit=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_Submit);
		manage_03_06_01_NewRecord_Delete=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_Delete);
		manage_03_06_01_NewRecord_Close=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_Close);

		manage_03_06_01_NewRecord_sub0=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_sub0);
		manage_03_06_01_NewRecord_add0=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_add0);

		manage_03_06_01_NewRecord_sub1=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_sub1);
		manage_03_06_01_NewRecord_add1=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_add1);

		manage_03_06_01_NewRecord_sub2=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_sub2);
		manage_03_06_01_NewRecord_add2=(LinearLayout) findViewById(R.id.manage_03_06_01_NewRecord_add2);

		manage_03_06_01_NewRecord_03=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_03);
		manage_03_06_01_NewRecord_04=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_04);
		manage_03_06_01_NewRecord_05=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_05);



		manage_03_06_01_NewRecord_06=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_06);
		manage_03_06_01_NewRecord_07=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_07);
		manage_03_06_01_NewRecord_08=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_08);
		manage_03_06_01_NewRecord_09=(EditText) findViewById(R.id.manage_03_06_01_NewRecord_09);
		manage_03_06_01_NewRecord_10=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_10);
		manage_03_06_01_NewRecord_21=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_21);


		manage_03_06_01_NewRecord_24=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_24);
		manage_03_06_01_NewRecord_25=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_25);
		manage_03_06_01_NewRecord_26=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_26);
		manage_03_06_01_NewRecord_28=(TextView) findViewById(R.id.manage_03_06_01_NewRecord_28);
		manage_03_06_01_temp_00=(TextView) findViewById(R.id.manage_03_06_01_temp_00);
		manage_03_06_01_temp_01=(TextView) findViewById(R.id.manage_03_06_01_temp_01);
		manage_03_06_01_temp_02=(TextView) findViewById(R.id.manage_03_06_01_temp_02);
		manage_03_06_01_temp_03=(TextView) findViewById(R.id.manage_03_06_01_temp_03);
		manage_03_06_01_temp_04=(TextView) findViewById(R.id.manage_03_06_01_temp_04);
		manage_03_06_01_temp_05=(TextView) findViewById(R.id.manage_03_06_01_temp_05);
		manage_03_06_01_temp_06=(TextView) findViewById(R.id.manage_03_06_01_temp_06);
		manage_03_06_01_temp_07=(TextView) findViewById(R.id.manage_03_06_01_temp_07);
		manage_03_06_01_temp_08=(TextView) findViewById(R.id.manage_03_06_01_temp_08);
		manage_03_06_01_temp_09=(TextView) findViewById(R.id.manage_03_06_01_temp_09);
		manage_03_06_01_temp_10=(TextView) findViewById(R.id.manage_03_06_01_temp_10);
		manage_03_06_01_temp_11=(TextView) findViewById(R.id.manage_03_06_01_temp_11);
		manage_03_06_01_temp_12=(TextView) findViewById(R.id.manage_03_06_01_temp_12);
		manage_03_06_01_temp_13=(TextView) findViewById(R.id.manage_03_06_01_temp_13);
		manage_03_06_01_temp_14=(TextView) findViewById(R.id.manage_03_06_01_temp_14);
		manage_03_06_01_temp_15=(TextView) findViewById(R.id.manage_03_06_01_temp_15);
		manage_03_06_01_temp_16=(TextView) findViewById(R.id.manage_03_06_01_temp_16);
		manage_03_06_01_temp_17=(TextView) findViewById(R.id.manage_03_06_01_temp_17);

		manage_03_06_01_AddProduct_txt=(TextView) findViewById(R.id.manage_03_06_01_AddProduct_txt);


		//设置按钮单击监听
		findViewById(R.id.manage_03_06_01_examine).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_rexamine).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_modify).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_reject).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_delete).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_20).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_21).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_Print).setOnClickListener(this);//打印二维码
		findViewById(R.id.manage_03_06_01_PrintOrder).setOnClickListener(this);//打印执行凭单
		findViewById(R.id.manage_03_06_01_AddProduct_Qrcode).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_AddProduct).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_AddProductSale).setOnClickListener(this);

		// The class is also the DatePickerDialog callback target, which ties it to this stock-time
		// field.
		findViewById(R.id.manage_03_06_01_NewRecord_10).setOnClickListener(this);//备货时间
		findViewById(R.id.manage_03_06_01_NewRecord_sub0).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_add0).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_sub1).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_add1).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_sub2).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_add2).setOnClickListener(this);


		findViewById(R.id.manage_03_06_01_NewRecord_Submit).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_Delete).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_NewRecord_Close).setOnClickListener(this);

		// Only the label manage_03_06_01_16 opens the payment panel. The panel's own views are
		// looked up just below.
		findViewById(R.id.manage_03_06_01_16).setOnClickListener(this);//点击支付信息

		manage_03_06_01_PayInfo=(LinearLayout) findViewById(R.id.manage_03_06_01_PayInfo);
		manage_03_06_01_PayInfo_txt=(TextView) findViewById(R.id.manage_03_06_01_PayInfo_txt);
		manage_03_06_01_PayInfo_00=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_00);
		manage_03_06_01_PayInfo_01=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_01);
		manage_03_06_01_PayInfo_02=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_02);
		manage_03_06_01_PayInfo_03=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_03);
		manage_03_06_01_PayInfo_06=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_06);
		manage_03_06_01_PayInfo_06_txt=(TextView) findViewById(R.id.manage_03_06_01_PayInfo_06_txt);
		manage_03_06_01_PayInfo_04=(CheckBox) findViewById(R.id.manage_03_06_01_PayInfo_04);
		manage_03_06_01_PayInfo_05=(EditText) findViewById(R.id.manage_03_06_01_PayInfo_05);

		//支付按钮
		manage_03_06_01_PayInfo_Pay=(LinearLayout) findViewById(R.id.manage_03_06_01_PayInfo_Pay);
		manage_03_06_01_PayInfo_Close=(LinearLayout) findViewById(R.id.manage_03_06_01_PayInfo_Close);
		// The checkboxes report clicks to onClick so payment choices can react. The amount field
		// manage_03_06_01_PayInfo_05 has no listener here.
		findViewById(R.id.manage_03_06_01_PayInfo_00).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_01).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_02).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_03).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_06).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_04).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_06_01_PayInfo_Pay).setOnClickListener(this);



		//设置界面字体大小
		manage_03_06_01_21.setTextSize(Interface_Font_Size);
		manage_03_06_01_01.setTextSize(Interface_Font_Size);
		manage_03_06_01_05.setTextSize(Interface_Font_Size);
		manage_03_06_01_08.setTextSize(Interface_Font_Size);
		manage_03_06_01_13.setTextSize(Interface_Font_Size);
		manage_03_06_01_14.setTextSize(Interface_Font_Size);
		manage_03_06_01_16.setTextSize(Interface_Font_Size);
		manage_03_06_01_20.setTextSize(Interface_Font_Size);

		manage_03_06_01_NewRecord_03Last.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_04Last.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_05Last.setTextSize(Interface_Font_Size);

		manage_03_06_01_NewRecord_03.setTextSize(Interface_Font_Size);


		manage_03_06_01_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_05.setTextSize(Interface_Font_Size);


		manage_03_06_01_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_08.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_09.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_10.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_21.setTextSize(Interface_Font_Size);


		manage_03_06_01_NewRecord_24.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_25.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_26.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_28.setTextSize(Interface_Font_Size);

		manage_03_06_01_PayInfo_txt.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_00.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_01.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_02.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_03.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_06.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_06_txt.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_04.setTextSize(Interface_Font_Size);
		manage_03_06_01_PayInfo_05.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_00.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_01.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_02.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_03.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_04.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_05.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_06.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_07.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_08.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_09.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_10.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_11.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_12.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_13.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_14.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_15.setTextSize(Interface_Font_Size);

		manage_03_06_01_temp_16.setTextSize(Interface_Font_Size);
		manage_03_06_01_temp_17.setTextSize(Interface_Font_Size);


		manage_03_06_01_NewRecord_Submit.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_Delete.setTextSize(Interface_Font_Size);
		manage_03_06_01_NewRecord_Close.setTextSize(Interface_Font_Size);

		manage_03_06_01_AddProduct_txt.setTextSize(Interface_Font_Size);

		//定义linearlayout的 reparams参数
        reparams.gravity =android.view.Gravity.CENTER;
        // Sizes are given in dp and turned into pixels by FlieSever.dip2px, so the pixel result
        // depends on the device.
        reparams.width =FlieSever.dip2px(this, 70);
        reparams.height =FlieSever.dip2px(this, 40);

		NewRecordreparams.gravity =android.view.Gravity.CENTER_HORIZONTAL;
		NewRecordreparams.width =android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		NewRecordreparams.height =FlieSever.dip2px(this, 40);

		//接收参数
		if( Intent00.getStringExtra("MaterialId")!=null){
		manage_03_06_01_00=Intent00.getStringExtra("MaterialId");
		// The literal text "null" counts the same as a missing extra and opens a new document. In
		// that case manage_03_06_01_00 keeps the value "null" rather than "".
		if(!manage_03_06_01_00.equals("null")){
			// An existing record is loaded by this id. This method leaves the add-product buttons
			// in whatever visibility the layout gives them on this path.
			Get_main_listDetail();


		}else{
			//新建单据，显示添加产品按钮
			DocumentInfo_06= new String[]{"","","创建"};//单据状态
			manage_03_06_01_AddProduct.setVisibility(View.VISIBLE);
			manage_03_06_01_AddProduct_Qrcode.setVisibility(View.VISIBLE);
		}
		}else{
			//新建单据，显示添加产品按钮
			DocumentInfo_06= new String[]{"","","创建"};//单据状态
			manage_03_06_01_AddProduct.setVisibility(View.VISIBLE);
			manage_03_06_01_AddProduct_Qrcode.setVisibility(View.VISIBLE);
		}
	}

}
