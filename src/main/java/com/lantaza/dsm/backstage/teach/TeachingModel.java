/*
 * Hosts a menu of nine teaching entries. It takes the user info, system info and permission arrays
 * from the Intent that started it. Each entry's click handler opens its own managel screen. The
 * three arrays are passed on unchanged, along with a TeachingModeId constant from
 * Machine_Teach_ID. No state changes after onCreate: the handlers only read the three fields
 * filled in before they are attached.
 */
package com.lantaza.dsm.backstage.teach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.reception.managel_03_01_00;
import com.lantaza.dsm.dsmst.reception.managel_03_03_00;
import com.lantaza.dsm.dsmst.reception.managel_03_08_00;
import com.lantaza.dsm.dsmst.reception.managel_03_49_00;
import com.lantaza.dsm.dsmst.reception.managel_03_50_00;
import com.lantaza.dsm.dsmst.reception.managel_03_53_00;
import com.lantaza.dsm.dsmst.reception.managel_03_54_00;
import com.lantaza.dsm.dsmst.reception.managel_03_55_00;
import com.lantaza.dsm.dsmst.reception.managel_03_59_00;

public class TeachingModel extends ActionBarActivity{
	LinearLayout teachingmode_main_01,teachingmode_main_02,teachingmode_main_03,teachingmode_main_06,teachingmode_main_07,
	teachingmode_main_10,teachingmode_main_11,teachingmode_main_14,teachingmode_main_22;
	String[] UserInfo;//用户信息
	String[] SystemInfo;//系统信息
	/**
	 * Like the two arrays above, this is only forwarded to the screens opened below and is never
	 * read here.
	 */
	int[] permission;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain all nine ids looked up below, because a missing id leaves its
		// field null and the matching setOnClickListener call then throws.
		setContentView(R.layout.teachingmodel_main);
		
		// If the starter did not supply a key, getStringArrayExtra or getIntArrayExtra returns
		// null, and that null is passed on to every screen opened below.
		Intent Intent00=this.getIntent();
		// 获取传递过来的用户信息
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		// 获取传递过来的系统信息
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		// 获取传递过来的权限信息
		permission=Intent00.getIntArrayExtra("permission");
		
		teachingmode_main_01=(LinearLayout) this.findViewById(R.id.teachingmode_main_01);
		teachingmode_main_02=(LinearLayout) this.findViewById(R.id.teachingmode_main_02);
		teachingmode_main_03=(LinearLayout) this.findViewById(R.id.teachingmode_main_03);
		teachingmode_main_06=(LinearLayout) this.findViewById(R.id.teachingmode_main_06);
		teachingmode_main_07=(LinearLayout) this.findViewById(R.id.teachingmode_main_07);
		teachingmode_main_10=(LinearLayout) this.findViewById(R.id.teachingmode_main_10);
		teachingmode_main_11=(LinearLayout) this.findViewById(R.id.teachingmode_main_11);
		teachingmode_main_14=(LinearLayout) this.findViewById(R.id.teachingmode_main_14);
		teachingmode_main_22=(LinearLayout) this.findViewById(R.id.teachingmode_main_22);
		
		// Each handler builds a new Intent with TeachingModel.this, because inside the listener
		// plain this is the listener. Entry 01 opens managel_03_08_00 with TeachingModeId
		// SalesOrderl.
		teachingmode_main_01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				Intent Intent00=new Intent(TeachingModel.this,managel_03_08_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.SalesOrderl);
				TeachingModel.this.startActivity(Intent00);
			}
		});
		// Entry 02 opens managel_03_53_00 with AddUnitl; when editing, change the target class and
		// the id together.
		teachingmode_main_02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				Intent Intent00=new Intent(TeachingModel.this,managel_03_53_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddUnitl);
				TeachingModel.this.startActivity(Intent00);
			}
		});
		// Entry 03 opens managel_03_54_00 with AddProductCategoryl.
		teachingmode_main_03.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				Intent Intent00=new Intent(TeachingModel.this,managel_03_54_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddProductCategoryl);
				TeachingModel.this.startActivity(Intent00);
			}
		});
		// Entry 06 opens managel_03_50_00 with AddWarehousel.
		teachingmode_main_06.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				Intent Intent00=new Intent(TeachingModel.this,managel_03_50_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddWarehousel);
				TeachingModel.this.startActivity(Intent00);
			}
		});
		// Entry 07 opens managel_03_59_00 with AddPositionl.
		teachingmode_main_07.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				Intent Intent00=new Intent(TeachingModel.this,managel_03_59_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddPositionl);
				TeachingModel.this.startActivity(Intent00);
			}
		});
		// Entry 10 opens managel_03_55_00 with AddCustomerl.
		teachingmode_main_10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				Intent Intent00=new Intent(TeachingModel.this,managel_03_55_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddCustomerl);
				TeachingModel.this.startActivity(Intent00);
			}
		});
		// Entry 11 opens managel_03_49_00 with AddProductl.
		teachingmode_main_11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				Intent Intent00=new Intent(TeachingModel.this,managel_03_49_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.AddProductl);
				TeachingModel.this.startActivity(Intent00);
			}
		});
		// Entry 14 opens managel_03_03_00 with InWarehousel.
		teachingmode_main_14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				Intent Intent00=new Intent(TeachingModel.this,managel_03_03_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.InWarehousel);
				TeachingModel.this.startActivity(Intent00);
			}
		});
		// Entry 22 opens managel_03_01_00 with InventoryWarehousel.
		teachingmode_main_22.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				Intent Intent00=new Intent(TeachingModel.this,managel_03_01_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("TeachingModeId", Machine_Teach_ID.InventoryWarehousel);
				TeachingModel.this.startActivity(Intent00);
			}
		});
	}   
}
