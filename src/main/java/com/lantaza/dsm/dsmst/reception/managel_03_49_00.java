/*
 * Shows a searchable, category-filtered list of Machine_03_49 records loaded through Data_03_49. A
 * tapped row either opens managel_03_49_01 or, when the screen was started with a CallModule
 * extra, returns that row's fields to the caller. onCreate picks a plain or teaching-mode layout
 * and then calls initialization, which reads font sizes and intent extras, runs the first query
 * and builds the category strip from Data_03_54. The field person00 is shared state: each load
 * replaces it, and Myadapter_mainlist reads it by position to draw rows. In teaching mode,
 * Steps_manage drives Machine_Teach animations, and the Stepsing flag keeps them from overlapping.
 */
package com.lantaza.dsm.dsmst.reception;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_49;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_54;
import com.lantaza.dsm.dsmst.datasever.Data_03_49;
import com.lantaza.dsm.dsmst.datasever.Data_03_54;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so that one onClick handles the bottom menu, search and new buttons
 * registered in onCreate.
 */
public class managel_03_49_00 extends ActionBarActivity implements OnClickListener {
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	Data_03_49 data_03_49;
	Machine_Teach machine_teach;
	menu menu;
	/**
	 * Name of this screen, passed to menu.onClick_toALL as the current tab.
	 */
	String thisclass = "管理";
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	FrameLayout teachingmode_main;
	TextView teachingmode_msg;
	LinearLayout teachingmode_include;
	TextView teachingmode_hand;
	/**
	 * A value of 1 turns on background thumbnail loading in getView; initialization replaces it
	 * with the value from FlieSever.SetGetPreviewBitmapInfo.
	 */
	int PreviewBitmapCode = 1;
	EditText manage_03_49_00_00;
	ListView manage_03_49_00_04;
	/**
	 * Set on the list once in initialization; the loaders later install fresh Myadapter_mainlist
	 * instances that read the same person00 field.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	PermissionList permissionList = new PermissionList(managel_03_49_00.this);
	/**
	 * Current query result, read by every Myadapter_mainlist by position and reassigned by each
	 * load.
	 */
	List<Machine_03_49> person00 = new ArrayList<Machine_03_49>();
	/**
	 * Scanned code taken from the launching intent; the string "null" means none was returned.
	 */
	String qrcoderesult = "null";
	String Examine = "";
	LinearLayout manage_03_49_00_null;
	LinearLayout manage_03_49_00_add;
	LinearLayout manage_03_49_00_01;
	TextView manage_03_49_00_02;
	TextView manage_03_49_00_Title;
	/**
	 * Active category filter passed to t02_04_00; the string "null" selects all categories and
	 * marks manage_03_49_00_02 green.
	 */
	String Category = "null";
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;
	/**
	 * Null when the screen is opened normally; otherwise names the caller, which changes the
	 * title, may hide the new button and makes a row tap return a result.
	 */
	String CallModule = null;
	/**
	 * When passed in, it is preset in the search box so the first query is filtered by it.
	 */
	String MaterialId;
	/**
	 * Current teaching step; in Steps_01 and Steps_02 only case 0 has an action.
	 */
	int Steps = 0;
	/**
	 * True while a teaching animation runs, so repeated Next taps are ignored until the handler's
	 * onSuccess clears it.
	 */
	boolean Stepsing = false;
	/**
	 * Teaching mode from the intent, defaulting to 0; any value other than Machine_Teach_ID.Normal
	 * selects the teaching layout.
	 */
	int TeachingModeId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		// UserInfo, SystemInfo and permission are forwarded to every screen opened from here;
		// UserInfo[0] is also the user argument of both data queries.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// Teaching mode wraps this screen's layout inside the teachingmode frame, so the same view
		// ids resolve in both branches and initialization works unchanged.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			// Clears the include container, then inflates the screen layout without attaching it
			// and adds it explicitly.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_49_00, teachingmode_include,
					false));
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.managel_03_49_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			// Highlights the 管理 tab icon, in the normal layout only.
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView, because it looks up views and fills the list.
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		findViewById(R.id.manage_03_49_00_chaxun).setOnClickListener(this);
		findViewById(R.id.manage_03_49_00_add).setOnClickListener(this);
	}

	public void initialization() {
		// Font sizes and the thumbnail switch are read before any rows or category buttons are
		// built, since those use them.
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
		manage_03_49_00_Title = (TextView) findViewById(R.id.manage_03_49_00_Title);
		manage_03_49_00_add = (LinearLayout) findViewById(R.id.manage_03_49_00_add);
		manage_03_49_00_04 = (ListView) findViewById(R.id.manage_03_49_00_04);
		manage_03_49_00_00 = (EditText) findViewById(R.id.manage_03_49_00_00);
		manage_03_49_00_04.setAdapter(mbaseAdapter);
		manage_03_49_00_01 = (LinearLayout) findViewById(R.id.manage_03_49_00_01);
		manage_03_49_00_02 = (TextView) findViewById(R.id.manage_03_49_00_02);
		manage_03_49_00_null = (LinearLayout) findViewById(R.id.manage_03_49_00_null);

		data_03_49 = new Data_03_49(managel_03_49_00.this);
		// Every CallModule value shown sets the picker title; 退货单, 销售策略 and 销售策略赠品 also hide the
		// new button, while 采购单 keeps it.
		if (Intent00.getStringExtra("CallModule") != null) {
			CallModule = Intent00.getStringExtra("CallModule");
			if (CallModule.equals("退货单")) {
				manage_03_49_00_Title.setText("选择产品");
				manage_03_49_00_add.setVisibility(View.INVISIBLE);
			} else if (CallModule.equals("采购单")) {
				manage_03_49_00_Title.setText("选择产品");
			} else if (CallModule.equals("销售策略")) {
				manage_03_49_00_Title.setText("选择产品");
				manage_03_49_00_add.setVisibility(View.INVISIBLE);
			} else if (CallModule.equals("销售策略赠品")) {
				manage_03_49_00_Title.setText("选择产品");
				manage_03_49_00_add.setVisibility(View.INVISIBLE);
			}
		}
		if (Intent00.getStringExtra("Category") != null) {
			Category = Intent00.getStringExtra("Category");
		}
		// With no category passed, the all-categories label starts green to show it as selected.
		if (Category.trim().equals("null")) {
			manage_03_49_00_02.setTextColor(Color.rgb(58, 199, 51));
		}
		// 查看是否有二维码扫描回复
		if (Intent00.getStringExtra("callmodule") != null && !Intent00.getStringExtra("callmodule").equals("null")) {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				qrcoderesult = extras.getString("result");
				if (!qrcoderesult.equals("null")) {
					manage_03_49_00_00.setText(qrcoderesult);
				}
			}
		}
		manage_03_49_00_02.setTextSize(Interface_Font_Size);
		// Tapping the all-categories label greys and re-enables every category button, resets
		// Category to "null" and reloads; the label itself stays unclickable until another
		// category is chosen.
		manage_03_49_00_02.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i0 = 0; i0 < manage_03_49_00_01.getChildCount(); i0++) {
					((TextView) manage_03_49_00_01.getChildAt(i0)).setTextColor(Color.rgb(182, 182, 182));
					((TextView) manage_03_49_00_01.getChildAt(i0)).setClickable(true);
				}
				Category = "null";
				manage_03_49_00_02.setTextColor(Color.rgb(58, 199, 51));
				manage_03_49_00_02.setClickable(false);
				Get_main_list();
			}
		});
		if (Intent00.getStringExtra("MaterialId") != null) {
			MaterialId = Intent00.getStringExtra("MaterialId");
			manage_03_49_00_00.setText(MaterialId);
			Get_main_list_00();
		} else {
			Get_main_list();
		}
		// 获取分类信息
		Get_Category_list();
	}

	@Override
	public void onClick(View v) {
		// The bottom-menu cases hand navigation to menu with this screen's name; search reloads
		// with the current text and Category.
		switch (v.getId()) {
		case R.id.ty_manage_menu00:// 推荐
			menu.onClick_toALL(v, "推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:// 概览
			menu.onClick_toALL(v, "概览", thisclass);
			break;
		case R.id.ty_manage_menu03:// 管理
			menu.onClick_toALL(v, "管理", thisclass);
			break;
		case R.id.ty_manage_menu04:// 我的
			menu.onClick_toALL(v, "我的", thisclass);
			break;
		case R.id.manage_03_49_00_chaxun:// 查询
			Get_main_list();
			break;
		case R.id.manage_03_49_00_add:// 新建
			// Opens managel_03_49_01 without a MaterialId to create a record; it uses request code
			// 15, and a returned Change flag triggers a reload in onActivityResult.
			Intent Intent00 = new Intent(managel_03_49_00.this, managel_03_49_01.class);
			Intent00.putExtra("UserInfo", UserInfo);
			Intent00.putExtra("SystemInfo", SystemInfo);
			Intent00.putExtra("permission", permission);
			Intent00.putExtra("TeachingModeId", TeachingModeId);// 教学模式标识
			startActivityForResult(Intent00, 15);
			break;
		default:
			break;
		}
	}

	/**
	 * Closes this screen without setting a result.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}

	/**
	 * 获取列表的数据
	 */
	private void Get_main_list() {
		// Clears the old rows and installs an empty adapter, then queries t02_04_00 with the
		// search text, Category and UserInfo[0]; only a non-null result hides the placeholder and
		// shows the list through a new adapter.
		person00.clear();
		manage_03_49_00_04.setAdapter(new Myadapter_mainlist());
		person00 = data_03_49.t02_04_00(manage_03_49_00_00.getText().toString(), Category, UserInfo[0]);
		if (person00 != null) {
			manage_03_49_00_null.setVisibility(View.INVISIBLE);
			manage_03_49_00_04.setVisibility(View.VISIBLE);
			mbaseAdapter.notifyDataSetChanged();
			manage_03_49_00_04.setAdapter(new Myadapter_mainlist());
		}
	}

	/**
	 * 获取列表的数据 .00方法
	 */
	private void Get_main_list_00() {
		// Performs the same steps as Get_main_list; initialization calls it when a MaterialId was
		// passed.
		person00.clear();
		manage_03_49_00_04.setAdapter(new Myadapter_mainlist());
		person00 = data_03_49.t02_04_00(manage_03_49_00_00.getText().toString(), Category, UserInfo[0]);
		if (person00 != null) {
			manage_03_49_00_null.setVisibility(View.INVISIBLE);
			manage_03_49_00_04.setVisibility(View.VISIBLE);
			mbaseAdapter.notifyDataSetChanged();
			manage_03_49_00_04.setAdapter(new Myadapter_mainlist());
		}
	}

	/**
	 * 获取分类的数据
	 */
	private void Get_Category_list() {
		final List<Machine_03_49> person00 = new ArrayList<Machine_03_49>();
		Data_03_54 data_03_54 = new Data_03_54(this);
		// Builds one TextView for each Machine_03_54 returned by t15_04_00, using an empty filter
		// for UserInfo[0] and getT15001 as the label, and appends each to manage_03_49_00_01.
		List<Machine_03_54> person00_00 = data_03_54.t15_04_00("", UserInfo[0]);
		for (int i0 = 0; i0 < person00_00.size(); i0++) {
			final TextView ibtnAdd1 = new TextView(this);
			// Ids are the list positions 0, 1, 2 and so on.
			ibtnAdd1.setId(i0);
			ibtnAdd1.setText(person00_00.get(i0).getT15001());
			ibtnAdd1.setGravity(manage_03_49_00_02.getGravity());
			ibtnAdd1.setTextSize(Interface_Font_Size);
			ibtnAdd1.setTextColor(Color.rgb(182, 182, 182));
			// The button whose label matches the incoming Category starts green.
			if (Category.trim().equals(person00_00.get(i0).getT15001())) {
				ibtnAdd1.setTextColor(Color.rgb(58, 199, 51));
			}
			LayoutParams mar0 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			ibtnAdd1.setLayoutParams(mar0);
			ibtnAdd1.setPadding(20, 0, 0, 0);
			// Tapping a different category greys and re-enables every button and the all label,
			// marks this one green and unclickable, stores its text as Category and reloads;
			// tapping the current one does nothing.
			ibtnAdd1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!Category.equals(ibtnAdd1.getText().toString())) {
						Category = ibtnAdd1.getText().toString();
						for (int i0 = 0; i0 < manage_03_49_00_01.getChildCount(); i0++) {
							((TextView) manage_03_49_00_01.getChildAt(i0)).setTextColor(Color.rgb(182, 182, 182));
							((TextView) manage_03_49_00_01.getChildAt(i0)).setClickable(true);
						}
						manage_03_49_00_02.setTextColor(Color.rgb(182, 182, 182));
						manage_03_49_00_02.setClickable(true);
						ibtnAdd1.setTextColor(Color.rgb(58, 199, 51));
						ibtnAdd1.setClickable(false);
						Category = ibtnAdd1.getText().toString();
						Get_main_list();
					}
				}
			});
			manage_03_49_00_01.addView(ibtnAdd1);
		}
	}

	public void qrcode_saoyisao(View view) {
		// Opens CaptureActivity with request code 101 only when GET_CALL_CAMERA returns true; the
		// scanned text comes back in onActivityResult.
		if (permissionList.GET_CALL_CAMERA()) {
			Intent Intent00 = new Intent(managel_03_49_00.this, CaptureActivity.class);
			Intent00.putExtra("Getcode", 101);
			startActivityForResult(Intent00, 101);
		}
	}

	@Override
	protected void onActivityResult(int Requestcode, int Resultcode, Intent data) {
		super.onActivityResult(Requestcode, Resultcode, data);
		// Results without data are ignored; a Change extra of true reloads the list, and a scan
		// result (code 101) only fills the search box without querying.
		if (data != null) {
			if (data.getBooleanExtra("Change", false)) {
				Get_main_list();
			}
			if (Requestcode == 101) {
				manage_03_49_00_00.setText(data.getStringExtra("result"));
			}
		}
	}

	/**
	 * 教学模式区域
	 */
	public void Steps_manage() {
		// Only AddProductl and InWarehousel have step routines; in other modes Next does nothing.
		if (TeachingModeId == Machine_Teach_ID.AddProductl) {
			Steps_01();
		} else if (TeachingModeId == Machine_Teach_ID.InWarehousel) {
			Steps_02();
		}
	}

	/**
	 * 教学模式步骤.新产品
	 */
	public void Steps_01() {
		try {
			// Stepsing blocks a second animation while one is running; the handler's onSuccess
			// releases it.
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					// 点击新建按钮
					teachingmode_msg.setText("点击新建按钮");
					// At step 0, animates a pointer onto the new button.
					machine_teach.setViewAnimation(manage_03_49_00_add, 1, true, 0, 0, true,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
								}
							});
					break;
				default:
					break;
				}
			}
		} catch (Exception ex) {
			// Any exception is shown to the user as a 提示 message instead of propagating.
			menu.MessageTxt(ex.getMessage(), "提示");
		}
	}

	/**
	 * 教学模式步骤.入库
	 */
	public void Steps_02() {
		try {
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					// 选中第一个产品
					if (manage_03_49_00_04.getChildCount() == 0) {
						teachingmode_msg.setText("没有可用产品");
						Stepsing = false;
					} else {
						teachingmode_msg.setText("选中客户");
						machine_teach.setViewAnimation(manage_03_49_00_04.getChildAt(0), 1, true, 0, 0, false,
								new Machine_Teach_Handler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing = false;
									}
								});
					}
					break;
				default:
					break;
				}
			}
		} catch (Exception ex) {
			menu.MessageTxt(ex.getMessage(), "提示");
		}
	}

	/**
	 * 主列表adapter
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			// The count follows the current person00 field, so each adapter created by a load sees
			// the latest list.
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
		public View getView(final int get_position, View convertView, ViewGroup parent) {
			// Each call inflates a new row view and does not reuse convertView.
			final Machine_03_49 person02 = person00.get(get_position);
			String str00 = "";
			View View00 = View.inflate(managel_03_49_00.this, R.layout.managel_03_49_00_mode, null);
			TextView mode_03070100 = (TextView) View00.findViewById(R.id.mode_03070100);
			TextView mode_03070101 = (TextView) View00.findViewById(R.id.mode_03070101);
			TextView mode_03070102 = (TextView) View00.findViewById(R.id.mode_03070102);
			TextView mode_03070108 = (TextView) View00.findViewById(R.id.mode_03070108);
			TextView mode_030701_No = (TextView) View00.findViewById(R.id.mode_030701_No);
			TextView mode_030701_19 = (TextView) View00.findViewById(R.id.mode_03070119);
			TextView mode_030701032 = (TextView) View00.findViewById(R.id.mode_030701032);
			mode_03070100.setTextSize(Detail_Font_Size);
			mode_03070101.setTextSize(Detail_Font_Size);
			mode_03070102.setTextSize(Detail_Font_Size);
			mode_03070108.setTextSize(Detail_Font_Size);
			mode_030701_No.setTextSize(Detail_Font_Size);
			mode_030701_19.setTextSize(Detail_Font_Size);
			mode_030701032.setTextSize(Detail_Font_Size);
			final ImageView mode_030701_img = (ImageView) View00.findViewById(R.id.mode_030701_img);
			mode_03070100.setText(person02.getT02000().toString());

			// 名称

			String Str03 = person02.getT02001().toString();
			// Names longer than 31 characters are cut, so a 40-character name shows its first 31
			// characters plus ..., 34 characters in all.
			if (person02.getT02001().toString().length() > 31) {
				Str03 = person02.getT02001().toString().substring(0, 31) + "...";
			}
			mode_03070101.setText(Str03);
			// 描述
			String[] array05 = person02.getT02002().toString().split("\\,");
			for (int i0 = 0; i0 < array05.length; i0++) {
				String array05_00[] = array05[i0].split("\\_");
				if (array05_00.length >= 4) {
					if (str00.equals("")) {
						str00 = array05_00[0] + " " + array05_00[1] + " " + array05_00[2];
					} else {
						str00 = str00 + "\n" + array05_00[0] + " " + array05_00[1] + " " + array05_00[2];
					}
				}
			}
			mode_03070102.setText(str00);
			mode_03070108.setText(person02.getT02008().toString());
			// Row numbers start at 1.
			mode_030701_No.setText((get_position + 1) + "");
			// A getT02019 value of "true" shows 已审核 in green, and anything else shows 未审核 in
			// orange; likewise getT02018 of "true" shows 上架, and anything else leaves it blank.
			if (person02.getT02019().toString().equals("true")) {
				mode_030701_19.setText("已审核");
				mode_030701_19.setTextColor(Color.rgb(58, 199, 51));
			} else {
				mode_030701_19.setText("未审核");
				mode_030701_19.setTextColor(Color.rgb(255, 85, 0));
			}
			if (person02.getT02018().toString().equals("true")) {
				mode_030701032.setText("上架");
			} else {
				mode_030701032.setText("");
			}
			// Created on the UI thread during getView, so handleMessage runs there, sets the
			// decoded bitmap on this row's ImageView and clears its background.
			Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// 子线程返回的数据
					if (msg.what == 1) {
						mode_030701_img.setImageBitmap((Bitmap) msg.obj);
						mode_030701_img.setBackground(null);
					}
				}
			};
			if (PreviewBitmapCode == 1) {
				// 图片加载
				new Thread() {
					@Override
					public void run() {
						try {
							String[] Str03 = person02.getT02003().toString().split("\\_");
							if (Str03.length != 0) {
								String sdcardpath = getFilesDir() + "/img/";
								String path = sdcardpath + person02.getT02000().toString() + "_" + Str03[0] + ".jpg";
								File file = new File(path);
								// 是否有文件
								if (file.exists()) {
									Bitmap bitmap00 = BitmapFactory.decodeFile(path);
									Message msg = new Message();
									msg.what = 1;
									msg.obj = bitmap00; // 获取数据
									mHandler.sendMessage(msg);// 返回数据
								}
							}
						} catch (Exception ex) {
						}
					}
				}.start();
			}
			final String str01 = person02.getT02000().toString();
			// Tapping the thumbnail opens ShowImg with this product id and SystemInfo[1] as Url.
			mode_030701_img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					final Intent Intent00;
					Intent00 = new Intent(managel_03_49_00.this, ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("Url", SystemInfo[1]);
					Intent00.putExtra("ProductId", str01);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivity(Intent00);
				}
			});
			// With no CallModule, a row tap opens managel_03_49_01 for this record with request
			// code 15. For a known caller it returns getT02000, getT02001 and getT02002 in
			// NewRecordArray and closes, using result code 33 for 采购单, 34 for 退货单, 36 for 销售策略 or
			// 37 for 销售策略赠品. Any other CallModule value makes the tap do nothing.
			View00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CallModule == null) {
						Intent Intent00;
						Intent00 = new Intent(managel_03_49_00.this, managel_03_49_01.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("MaterialId", person02.getT02000().toString());
						Intent00.putExtra("TeachingModeId", TeachingModeId);// 教学模式标识
						startActivityForResult(Intent00, 15);
					} else if (CallModule.equals("采购单")) {
						Intent Intent01 = new Intent();
						String[] NewRecordArray = new String[3];
						NewRecordArray[0] = person02.getT02000().toString();
						NewRecordArray[1] = person02.getT02001().toString();
						NewRecordArray[2] = person02.getT02002().toString();
						Intent01.putExtra("NewRecordArray", NewRecordArray);
						setResult(33, Intent01);
						finish();
					} else if (CallModule.equals("退货单")) {
						Intent Intent01 = new Intent();
						String[] NewRecordArray = new String[3];
						NewRecordArray[0] = person02.getT02000().toString();
						NewRecordArray[1] = person02.getT02001().toString();
						NewRecordArray[2] = person02.getT02002().toString();
						Intent01.putExtra("NewRecordArray", NewRecordArray);
						setResult(34, Intent01);
						finish();
					} else if (CallModule.equals("销售策略")) {
						Intent Intent01 = new Intent();
						String[] NewRecordArray = new String[3];
						NewRecordArray[0] = person02.getT02000().toString();
						NewRecordArray[1] = person02.getT02001().toString();
						NewRecordArray[2] = person02.getT02002().toString();
						Intent01.putExtra("NewRecordArray", NewRecordArray);
						setResult(36, Intent01);
						finish();
					} else if (CallModule.equals("销售策略赠品")) {
						Intent Intent01 = new Intent();
						String[] NewRecordArray = new String[3];
						NewRecordArray[0] = person02.getT02000().toString();
						NewRecordArray[1] = person02.getT02001().toString();
						NewRecordArray[2] = person02.getT02002().toString();
						Intent01.putExtra("NewRecordArray", NewRecordArray);
						setResult(37, Intent01);
						finish();
					}
				}
			});
			return View00;
		}
	}
}
