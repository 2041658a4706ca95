/*
 * Lists the current user's product categories and opens managel_03_54_01 to add or edit one.
 * onCreate reads the user, system and permission arrays from the launching Intent. It then uses
 * the plain layout or wraps that layout in the teaching-mode frame. initialization loads rows from
 * Data_03_54 into person00, which Myadapter_mainlist draws. Add and edit both start the editor
 * with request code 18, and onActivityResult reloads the list whenever the editor returns a Change
 * flag of true.
 */
package com.lantaza.dsm.dsmst.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_54;
import com.lantaza.dsm.dsmst.datasever.Data_03_54;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 * 
 */
public class managel_03_54_00 extends ActionBarActivity implements
		View.OnClickListener {
	menu menu;
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	/**
	 * The adapter reads the person00 field on every call, so the list that Get_main_list puts in
	 * that field is shown after notifyDataSetChanged.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();
	EditText manage_03_54_00_00;
	// 页面列表
	ListView main_030701;
	List<Machine_03_54> person00 = new ArrayList<Machine_03_54>();
	Data_03_54 data_03_54;
	String Examine = "";
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;
	/**
	 * Index of the current teaching step, read by Steps_01.
	 */
	int Steps = 0;
	/**
	 * True while a teaching animation runs, so that further Next presses are ignored until the
	 * handler clears it.
	 */
	boolean Stepsing = false;
	int TeachingModeId = 0;
	LinearLayout teachingmode_Next;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	TextView teachingmode_Next_Txt;
	Machine_Teach machine_teach;
	String thisclass = "管理";

	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

		// In teaching mode the same category layout is inflated inside teachingmode_include, so
		// later ids resolve in either branch. setContentView must run before initialization, or
		// the findViewById calls there return null.
		if (TeachingModeId == Machine_Teach_ID.Normal) {
			// 如果当前没有教学模式
			setContentView(R.layout.managel_03_54_00);
			LinearLayout ty_manage_menu03_img = (LinearLayout) this
					.findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		} else {
			// 如果当前有教学模式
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
					// 执行下一步
					Steps_manage();
				}
			});
			// Clearing first keeps only one copy of the category layout inside the frame.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.managel_03_54_00, teachingmode_include, false));
			machine_teach = new Machine_Teach(managel_03_54_00.this,
					teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}
		initialization();
		// These bottom menu items pass the target section name and this page's own name "管理" to
		// menu.onClick_toALL.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	public void initialization() {
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		main_030701 = (ListView) findViewById(R.id.main_030701);
		main_030701.setAdapter(mbaseAdapter);
		manage_03_54_00_00 = (EditText) findViewById(R.id.manage_03_54_00_00);
		data_03_54 = new Data_03_54(this);
		Get_main_list();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(v, "推荐", thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v, "概览", thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v, "管理", thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v, "我的", thisclass);
			break;
		default:
			break;
		}
	}

	// 返回图标执行
	public void onClick_toLogon_00(View view) {
		finish();
	}

	// 新增按钮
	public void onClick_tomain_03_49_01(View view) {
		Intent Intent00 = new Intent(managel_03_54_00.this,
				managel_03_54_01.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("permission", permission);
		Intent00.putExtra("TeachingModeId", TeachingModeId);
		// Request code 18 is shared with editing, and onActivityResult never checks it.
		startActivityForResult(Intent00, 18);
	}

	private class Myadapter_mainlist extends BaseAdapter implements
			ListAdapter {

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
			// A new row view is inflated on every call, and convertView is not used.
			Machine_03_54 person02 = person00.get(position);
			View View00 = View.inflate(managel_03_54_00.this,
					R.layout.managel_03_54_00_mode, null);

			TextView mode_03_54_00_00 = (TextView) View00
					.findViewById(R.id.mode_03_54_00_00);
			TextView mode_03_54_00_01 = (TextView) View00
					.findViewById(R.id.mode_03_54_00_01);
			TextView mode_03_54_00_02 = (TextView) View00
					.findViewById(R.id.mode_03_54_00_02);
			TextView mode_030701_No = (TextView) View00
					.findViewById(R.id.mode_03_54_00_No);
			mode_03_54_00_00.setTextSize(Detail_Font_Size);
			mode_03_54_00_01.setTextSize(Detail_Font_Size);
			mode_03_54_00_02.setTextSize(Detail_Font_Size);
			mode_030701_No.setTextSize(Detail_Font_Size);

			mode_03_54_00_00.setText(person02.getT15000().toString());// 分类 Id
			mode_03_54_00_01.setText(person02.getT15001().toString());// 分类 名称

			mode_03_54_00_02.setText(person02.getT15002().toString());// 是否审核

			// Row numbers start at 1, so position 0 shows "1".
			mode_030701_No.setText((position + 1) + "");
			// Only the exact string "false" shows "未审核". Any other value, for example "true",
			// shows "已审核" and replaces the raw text set above.
			if (person02.getT15002().toString().equals("false"))
				mode_03_54_00_02.setText("未审核");
			else
				mode_03_54_00_02.setText("已审核");
			return View00;
		}
	}

	private void Get_main_list() {
		// The list is emptied and the adapter notified before the query runs. The query gets an
		// empty first argument and the first UserInfo entry, and the adapter is notified again
		// only when a list comes back.
		person00.clear();
		mbaseAdapter.notifyDataSetChanged();
		person00 = data_03_54.t15_04_00("", UserInfo[0]);
		if (person00 != null) {
			mbaseAdapter.notifyDataSetChanged();
		}
	}

	// 编辑
	public void onClick_toEdit(View view) {
		// Only rows currently laid out as children of the ListView are checked. A row whose
		// container reports pressed supplies its ID text as MaterialId.
		int count = main_030701.getChildCount();
		for (int i0 = 0; i0 < count; i0++) {
			// 列表行
			LinearLayout mode_03_54_00_id = (LinearLayout) main_030701
					.getChildAt(i0).findViewById(R.id.mode_03_54_00_id);
			// 物品分类 ID
			TextView mode_03_54_00_00 = (TextView) main_030701.getChildAt(i0)
					.findViewById(R.id.mode_03_54_00_00);
			if (mode_03_54_00_id.isPressed()) {
				Intent Intent00 = new Intent(managel_03_54_00.this,
						managel_03_54_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("MaterialId", mode_03_54_00_00.getText()
						.toString());
				Intent00.putExtra("TeachingModeId", TeachingModeId);
				startActivityForResult(Intent00, 18);
			}
		}
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// Any result that carries Change=true triggers a reload, whatever the request or result
		// code.
		if (data != null) {
			if (data.getBooleanExtra("Change", false)) {
				Get_main_list();
			}
		}
	}

	public void Steps_manage() {
		// Only the add-category tutorial has steps on this page, so Next does nothing for any
		// other teaching id.
		if (TeachingModeId == Machine_Teach_ID.AddProductCategoryl) {
			// 新增商品分类教学模式
			Steps_01();
		}
	}

	public void Steps_01() {
		try {
			// A second Next press is blocked while the highlight animation runs, and the handler
			// clears the flag on success.
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					// 高亮 新建按钮
					teachingmode_msg.setText("点击新建按钮");
					// The handler does not advance Steps, so each later Next press replays this
					// step 0 highlight.
					machine_teach.setViewAnimation(
							findViewById(R.id.managel_03_54_00_Add), 1, true,
							0, 0, true, new Machine_Teach_Handler() {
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
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
