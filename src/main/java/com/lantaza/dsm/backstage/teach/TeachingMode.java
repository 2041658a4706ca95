/*
 * Shows a menu of teaching entries. Each row, when tapped, opens a screen from the reception
 * package and passes along the UserInfo, SystemInfo and permission arrays this activity was
 * started with, plus a TeachingModeId constant from Machine_Teach_ID. onCreate reads the three
 * extras first, then binds the row views and attaches one click handler per row. It then collapses
 * to zero size every row whose permission flag is 0. The handlers read the fields only when
 * clicked, so they always forward the arrays stored during onCreate.
 */
package com.lantaza.dsm.backstage.teach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.lantaza.dsm.R;
import com.lantaza.dsm.reception.manage_03_01_00;
import com.lantaza.dsm.reception.manage_03_02_00;
import com.lantaza.dsm.reception.manage_03_03_00;
import com.lantaza.dsm.reception.manage_03_04_00;
import com.lantaza.dsm.reception.manage_03_05_00;
import com.lantaza.dsm.reception.manage_03_06_00;
import com.lantaza.dsm.reception.manage_03_07_00;
import com.lantaza.dsm.reception.manage_03_08_00;
import com.lantaza.dsm.reception.manage_03_09_00;
import com.lantaza.dsm.reception.manage_03_20_00;
import com.lantaza.dsm.reception.manage_03_27_00;
import com.lantaza.dsm.reception.manage_03_32_00;
import com.lantaza.dsm.reception.manage_03_49_00;
import com.lantaza.dsm.reception.manage_03_50_00;
import com.lantaza.dsm.reception.manage_03_52_00;
import com.lantaza.dsm.reception.manage_03_53_00;
import com.lantaza.dsm.reception.manage_03_54_00;
import com.lantaza.dsm.reception.manage_03_55_00;
import com.lantaza.dsm.reception.manage_03_56_00;
import com.lantaza.dsm.reception.manage_03_57_00;
import com.lantaza.dsm.reception.manage_03_58_00;
import com.lantaza.dsm.reception.manage_03_59_00;
import com.lantaza.dsm.reception.manage_03_62_00;

public class TeachingMode extends ActionBarActivity {

	/**
	 * Tappable rows from the teachingmode_main layout. Each one is assigned in onCreate, gets its
	 * own click handler, and most are shrunk to nothing when their permission flag is 0.
	 */
	LinearLayout teachingmode_main_01,teachingmode_main_02;
	LinearLayout teachingmode_main_03,teachingmode_main_04;
	LinearLayout teachingmode_main_05,teachingmode_main_06;
	LinearLayout teachingmode_main_07,teachingmode_main_08;
	LinearLayout teachingmode_main_09,teachingmode_main_10;
	LinearLayout teachingmode_main_11;

	LinearLayout teachingmode_main_14,teachingmode_main_15;
	LinearLayout teachingmode_main_16,teachingmode_main_17;
	LinearLayout teachingmode_main_18,teachingmode_main_19;
	LinearLayout teachingmode_main_20,teachingmode_main_21;

	LinearLayout teachingmode_main_22,teachingmode_main_23,teachingmode_main_24,teachingmode_main_25;
	/**
	 * Both arrays come straight from the launching intent and are forwarded unchanged by every
	 * click handler. If the caller did not supply an extra, getStringArrayExtra returns null and
	 * null is what gets forwarded.
	 */
	String[] UserInfo,SystemInfo;
	/**
	 * Per-feature flags, indexed by position; a value of 0 hides the matching row. onCreate
	 * indexes this array directly at positions up to 186. It must therefore be non-null and hold
	 * at least 187 entries, or onCreate throws before any row is hidden.
	 */
	int[] permission;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before the findViewById calls below, because those look up views
		// in this layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teachingmode_main);
		// Only used to read the extras. Each click handler declares its own Intent00, which
		// shadows this one inside the handler.
		final Intent Intent00 = this.getIntent();

		// One shared zero-by-zero params object. Setting it on a row makes the row take no width
		// or height, so it vanishes from view while staying in the view tree with its listener
		// attached.
		LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0,0);

		// The three fields are filled here, before any listener is attached, so every handler sees
		// these values.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");

		// Each cast assumes the view with that id in teachingmode_main is a LinearLayout; any
		// other view type throws ClassCastException here.
		teachingmode_main_01 = (LinearLayout) findViewById(R.id.teachingmode_main_01);
		teachingmode_main_02 = (LinearLayout) findViewById(R.id.teachingmode_main_02);
		teachingmode_main_03 = (LinearLayout) findViewById(R.id.teachingmode_main_03);
		teachingmode_main_04 = (LinearLayout) findViewById(R.id.teachingmode_main_04);
		teachingmode_main_05 = (LinearLayout) findViewById(R.id.teachingmode_main_05);
		teachingmode_main_06 = (LinearLayout) findViewById(R.id.teachingmode_main_06);
		teachingmode_main_07 = (LinearLayout) findViewById(R.id.teachingmode_main_07);
		teachingmode_main_08 = (LinearLayout) findViewById(R.id.teachingmode_main_08);
		teachingmode_main_09 = (LinearLayout) findViewById(R.id.teachingmode_main_09);
		teachingmode_main_10 = (LinearLayout) findViewById(R.id.teachingmode_main_10);
		teachingmode_main_11 = (LinearLayout) findViewById(R.id.teachingmode_main_11);

		teachingmode_main_14 = (LinearLayout) findViewById(R.id.teachingmode_main_14);
		teachingmode_main_15 = (LinearLayout) findViewById(R.id.teachingmode_main_15);
		teachingmode_main_16 = (LinearLayout) findViewById(R.id.teachingmode_main_16);
		teachingmode_main_17 = (LinearLayout) findViewById(R.id.teachingmode_main_17);
		teachingmode_main_18 = (LinearLayout) findViewById(R.id.teachingmode_main_18);
		teachingmode_main_19 = (LinearLayout) findViewById(R.id.teachingmode_main_19);
		teachingmode_main_20 = (LinearLayout) findViewById(R.id.teachingmode_main_20);
		teachingmode_main_21 = (LinearLayout) findViewById(R.id.teachingmode_main_21);
		teachingmode_main_22 = (LinearLayout) findViewById(R.id.teachingmode_main_22);
		teachingmode_main_23 = (LinearLayout) findViewById(R.id.teachingmode_main_23);
		teachingmode_main_24 = (LinearLayout) findViewById(R.id.teachingmode_main_24);
		teachingmode_main_25 = (LinearLayout) findViewById(R.id.teachingmode_main_25);

		// All handlers follow one pattern: build an explicit intent for a target screen, copy the
		// three arrays, add TeachingModeId, and start the activity. For example, tapping row 01
		// opens manage_03_08_00 with TeachingModeId set to Machine_Teach_ID.SalesOrder. No
		// permission check below touches row 01, so it is always shown.
		teachingmode_main_01.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_08_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.SalesOrder);
				startActivity(Intent00);
			}
		});

		// Row 02 opens manage_03_53_00 tagged AddUnit. It stays visible only while permission[20]
		// is nonzero.
		teachingmode_main_02.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_53_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddUnit);
				startActivity(Intent00);
			}
		});

		// Row 03 opens manage_03_54_00 tagged AddProductCategory and is gated by permission[25].
		teachingmode_main_03.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_54_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddProductCategory);
				startActivity(Intent00);
			}
		});

		// Row 04 opens manage_03_56_00 tagged AddBrandCategory and is gated by permission[35].
		teachingmode_main_04.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_56_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddBrandCategory);
				startActivity(Intent00);
			}
		});

		// Row 05 opens manage_03_57_00 tagged AddVisitRoutes and is gated by permission[153], one
		// of the highest indexes read.
		teachingmode_main_05.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_57_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddVisitRoutes);
				startActivity(Intent00);
			}
		});

		// Row 06 opens manage_03_50_00 tagged AddWarehouse and is gated by permission[6].
		teachingmode_main_06.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_50_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddWarehouse);
				startActivity(Intent00);
			}
		});

		// Row 07 opens manage_03_59_00 tagged AddPosition. Its visibility shares permission[5]
		// with row 08, so both show or hide together.
		teachingmode_main_07.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_59_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddPosition);
				startActivity(Intent00);
			}
		});

		teachingmode_main_08.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_58_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddVehicle);
				startActivity(Intent00);
			}
		});

		// Row 09 opens manage_03_62_00 tagged AddCustomerArea. It is gated by permission[186], the
		// highest index this activity reads, which sets the minimum array length of 187.
		teachingmode_main_09.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_62_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddCustomerArea);
				startActivity(Intent00);
			}
		});

		teachingmode_main_10.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_55_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddCustomer);
				startActivity(Intent00);
			}
		});

		// Row 11 opens manage_03_49_00 tagged AddProduct and is gated by permission[1].
		teachingmode_main_11.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_49_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddProduct);
				startActivity(Intent00);
			}
		});

		// Rows 14 through 19 open manage_03_03_00 to manage_03_07_00, in the order given in each
		// handler. Their flags step by eleven: permission[40], [51], [62], [73], [84] and [95].
		teachingmode_main_14.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_03_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.InWarehouse);
				startActivity(Intent00);
			}
		});

		teachingmode_main_15.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_02_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AllocateWarehouse);
				startActivity(Intent00);
			}
		});

		teachingmode_main_16.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_04_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.GetProductOrder);
				startActivity(Intent00);
			}
		});

		teachingmode_main_17.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_05_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.ReturnWarehouseOrder);
				startActivity(Intent00);
			}
		});

		teachingmode_main_18.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_06_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.ReturnWarehouseCustomer);
				startActivity(Intent00);
			}
		});

		teachingmode_main_19.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_07_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.LossWarehouse);
				startActivity(Intent00);
			}
		});

		// Row 20 opens manage_03_52_00 tagged SalePay and is gated by permission[15].
		teachingmode_main_20.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_52_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.SalePay);
				startActivity(Intent00);
			}
		});

		// Row 21 opens manage_03_09_00 tagged BossCollect. No permission check below touches it,
		// so it is always shown.
		teachingmode_main_21.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_09_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.BossCollect);
				startActivity(Intent00);
			}
		});


		// Row 22 opens manage_03_01_00 tagged InventoryWarehouse and is gated by permission[144].
		teachingmode_main_22.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_01_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.InventoryWarehouse);
				startActivity(Intent00);
			}
		});

		// Row 23 opens manage_03_32_00 tagged UnboxingProduct. Like rows 01, 21 and 25, it has no
		// visibility check.
		teachingmode_main_23.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_32_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.UnboxingProduct);
				startActivity(Intent00);
			}
		});

		// Row 24 opens manage_03_20_00 tagged SearchWarehouse and is gated by permission[126].
		teachingmode_main_24.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_20_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.SearchWarehouse);
				startActivity(Intent00);
			}
		});

		// Row 25 opens manage_03_27_00 tagged DisplayDeal and stays visible regardless of the
		// permission array.
		teachingmode_main_25.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent Intent00 = new Intent(TeachingMode.this,manage_03_27_00.class);
				Intent00.putExtra("UserInfo",UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission",permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.DisplayDeal);
				startActivity(Intent00);
			}
		});

 		// Only an exact 0 hides a row; any other value, such as 1 or -1, leaves it shown. For
 		// example, with permission[20] equal to 0, row 02 gets zeroparams and collapses, while row
 		// 01 above is unaffected. These checks run after the listeners are attached, so a hidden
 		// row keeps its handler but has no area left to tap.
 		if (permission[20] == 0) {
			teachingmode_main_02.setLayoutParams(zeroparams);
		}

		if (permission[25] == 0) {
			teachingmode_main_03.setLayoutParams(zeroparams);
		}

		if (permission[35] == 0) {
			teachingmode_main_04.setLayoutParams(zeroparams);
		}

		if (permission[153] == 0) {
			teachingmode_main_05.setLayoutParams(zeroparams);
		}

		// The index does not follow the row number here: row 06 reads permission[6], but row 07
		// below reads permission[5].
		if (permission[6] == 0) {
			teachingmode_main_06.setLayoutParams(zeroparams);
		}

		if (permission[5] == 0) {
			teachingmode_main_07.setLayoutParams(zeroparams);
		}

		// This repeats the permission[5] test from the block above, so rows 07 and 08 always share
		// the same visibility.
		if (permission[5] == 0) {
			teachingmode_main_08.setLayoutParams(zeroparams);
		}

		// permission[186] is the largest index read. An array of length 187 or more is therefore
		// required for this block not to throw ArrayIndexOutOfBoundsException.
		if (permission[186] == 0) {
			teachingmode_main_09.setLayoutParams(zeroparams);
		}

		if (permission[30] == 0) {
			teachingmode_main_10.setLayoutParams(zeroparams);
		}

		// Row 11 reads permission[1], so the array's first entry, index 0, is never consulted by
		// this activity.
		if (permission[1] == 0) {
			teachingmode_main_11.setLayoutParams(zeroparams);
		}

		// Indexes 40, 51, 62, 73, 84 and 95 gate rows 14 to 19 in sequence, each eleven apart.
		// Changing one row's index means editing only its own block.
		if (permission[40] == 0) {
			teachingmode_main_14.setLayoutParams(zeroparams);
		}

		if (permission[51] == 0) {
			teachingmode_main_15.setLayoutParams(zeroparams);
		}

		if (permission[62] == 0) {
			teachingmode_main_16.setLayoutParams(zeroparams);
		}

		if (permission[73] == 0) {
			teachingmode_main_17.setLayoutParams(zeroparams);
		}

		if (permission[84] == 0) {
			teachingmode_main_18.setLayoutParams(zeroparams);
		}

		if (permission[95] == 0) {
			teachingmode_main_19.setLayoutParams(zeroparams);
		}

		// Row 20 reads permission[15]. Row 21 has no block, so it stays visible whatever the array
		// holds.
		if (permission[15] == 0) {
			teachingmode_main_20.setLayoutParams(zeroparams);
		}

		// Row 22 reads permission[144], and row 23 has no block of its own.
		if (permission[144] == 0) {
			teachingmode_main_22.setLayoutParams(zeroparams);
		}

		// The last check. Row 24 reads permission[126], and row 25 has no block, so it is never
		// hidden.
		if (permission[126] == 0) {
			teachingmode_main_24.setLayoutParams(zeroparams);
		}
	}
}
