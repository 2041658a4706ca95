package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_detail;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import java.util.ArrayList;
import java.util.List;

public class manage_03_06_01 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	PermissionList permissionList;
	menu menu;
	String MaterialId;
	String[] DocumentInfo_06;
	// 单据类型
	String thisclass = "管理";
	int[] permission;

	/**
	 * This is set when data changes, and the back key reports it to the caller.
	 */
	boolean Change = false;
	int PreviewBitmapCode = 1;

	LinearLayout teachingmode_Next;
	TextView teachingmode_hand, teachingmode_msg, teachingmode_Next_Txt;

	LinearLayout teachingmode_include;
	Machine_Teach machine_teach;
	int TeachingModeId = 0;

	FrameLayout teachingmode_main;

	LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
	LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);
	LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);
	String manage_03_06_01_NewRecord_00, manage_03_06_01_00 = "",
			manage_03_06_01_02 = "创建", manage_03_06_01_03 = "";
	String manage_03_06_01_10 = "", manage_03_06_01_11 = "" , manage_03_06_01_12 = "" ;
	String manage_03_06_01_NewRecord_16,manage_03_06_01_NewRecord_17 ;
	String Operation = "";
	String PayMode = "支付宝";
	String PayRefund = "退款";
	List<Machine_03_06_detail> PersonDetail = new ArrayList<>();
	/**
	 * Both selections stay null until something is chosen.
	 */
	String SelectedId_02 = null;
	String SelectedId_16 = null;
	int Steps = 0;
	boolean Stepsing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		// getStringArrayExtra returns null when the caller did not supply the extra, and the same
		// holds for the int array below.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");

		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);

		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// TeachingModeId defaults to 0 when the caller passes no extra. Any value other than
		// Machine_Teach_ID.Normal selects the teaching frame.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			// Teaching mode: the normal layout is shown inside the teaching frame
			setContentView(R.layout.teachingmode);

			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);

			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);

			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);

			teachingmode_Next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});

			// Clearing the include first leaves this screen's layout as its only child.
			teachingmode_include.removeAllViews();
			// The include is passed as parent so the layout params resolve, with attach false
			// because addView attaches the view once.
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_06_01, teachingmode_include, false));

			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);

		} else {
			setContentView(R.layout.manage_03_06_01);
			// Only normal mode sets the wms_30_01 background on this view.
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.wms_30_01));

		}

		// This must run after setContentView in both branches. The manage_03_06_01 layout is in
		// the view tree either way, so its ids resolve.
		initialization();

		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Report changes back to the caller before closing
			if (Change == true) {
				Intent Intent01 = new Intent();
				Intent01.putExtra("Change", Change);
				// The result has to be set before finish() to reach the caller. Result code 2 is
				// sent only when Change is true; otherwise the caller sees the default result with
				// no data.
				setResult(2, Intent01);
			}

			finish();
		}

		// This returns false for every key. The back key closes the screen through the explicit
		// finish() above, not through the base class handling.
		return false;
	}

	TextView manage_03_06_01_temp_00, manage_03_06_01_temp_01,
			manage_03_06_01_temp_02, manage_03_06_01_temp_03,
			manage_03_06_01_temp_04, manage_03_06_01_temp_05,
			manage_03_06_01_temp_06, manage_03_06_01_temp_07,
			manage_03_06_01_temp_08, manage_03_06_01_temp_09,
			manage_03_06_01_temp_10, manage_03_06_01_temp_11,
			manage_03_06_01_temp_12, manage_03_06_01_temp_13,
			manage_03_06_01_temp_14, manage_03_06_01_temp_15,
			manage_03_06_01_temp_16, manage_03_06_01_temp_17;
	TextView manage_03_06_01_01, manage_03_06_01_13, manage_03_06_01_14,
			manage_03_06_01_16, manage_03_06_01_05, manage_03_06_01_08,
			manage_03_06_01_20, manage_03_06_01_21;
	
	LinearLayout manage_03_06_01_AddProduct, manage_03_06_01_AddProductSale,manage_03_06_01_AddProduct_Qrcode;
	TextView manage_03_06_01_AddProduct_txt;

	LinearLayout manage_03_06_01_submit, manage_03_06_01_modify,
			manage_03_06_01_reject, manage_03_06_01_delete,
			manage_03_06_01_examine, manage_03_06_01_rexamine,
			manage_03_06_01_PrintOrder, manage_03_06_01_Print;

	CheckBox manage_03_06_01_PayInfo_00, manage_03_06_01_PayInfo_01,
			manage_03_06_01_PayInfo_02, manage_03_06_01_PayInfo_03,
			manage_03_06_01_PayInfo_04, manage_03_06_01_PayInfo_06;
	EditText manage_03_06_01_PayInfo_05;
	LinearLayout manage_03_06_01_PayInfo, manage_03_06_01_PayInfo_Close,
			manage_03_06_01_PayInfo_Pay;
	float Interface_Font_Size = 12, Detail_Font_Size = 12;
	TextView manage_03_06_01_PayInfo_txt, manage_03_06_01_PayInfo_06_txt;
	/**
	 * This starts as the text "null", not a null reference, so an unset value must be tested with
	 * equals rather than a null check.
	 */
	String qrcoderesult = "null";
	LinearLayout manage_03_06_01_Detail_ListView, manage_03_06_01_Approved;
	LinearLayout manage_03_06_01_NewRecord, manage_03_06_01_NewRecord_add0,
			manage_03_06_01_NewRecord_add1, manage_03_06_01_NewRecord_add2,
			manage_03_06_01_NewRecord_sub0, manage_03_06_01_NewRecord_sub1,
			manage_03_06_01_NewRecord_sub2, manage_03_06_01_NewRecord_grade00,
			manage_03_06_01_NewRecord_grade01,
			manage_03_06_01_NewRecord_grade02;
	TextView manage_03_06_01_NewRecord_Close,
			manage_03_06_01_NewRecord_Submit,
			manage_03_06_01_NewRecord_Delete;

	TextView manage_03_06_01_NewRecord_21;
	TextView manage_03_06_01_NewRecord_28;
	TextView manage_03_06_01_NewRecord_03Last, manage_03_06_01_NewRecord_04Last,
			manage_03_06_01_NewRecord_05Last;
	TextView manage_03_06_01_NewRecord_10, manage_03_06_01_NewRecord_24,
			manage_03_06_01_NewRecord_25, manage_03_06_01_NewRecord_26;
	EditText manage_03_06_01_NewRecord_03, manage_03_06_01_NewRecord_04,
			manage_03_06_01_NewRecord_05, manage_03_06_01_NewRecord_06,
			manage_03_06_01_NewRecord_07, manage_03_06_01_NewRecord_08,
			manage_03_06_01_NewRecord_09;
	String manage_03_06_01_NewRecord_01,manage_03_06_01_NewRecord_02 ,
			manage_03_06_01_NewRecord_27 ;

}
