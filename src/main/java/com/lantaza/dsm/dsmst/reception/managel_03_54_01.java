/*
 * Edits one product category: it creates, updates or deletes the category through Data_03_54 and
 * reports back to the list page. initialization reads MaterialId from the Intent. A real ID loads
 * the record into the ID text, the name field and the audited checkbox, while a missing ID or the
 * string "null" collapses the delete button. The ID text also works as the mode flag: "null" means
 * new, anything else means modify, and after a save it holds the stored ID. A save sets Change,
 * which the back key sends back with result code 18 so the list reloads, as delete also does.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_54;
import com.lantaza.dsm.dsmst.datasever.Data_03_54;

/**
 * 商品分类
 * 
 */
public class managel_03_54_01 extends ActionBarActivity implements
		View.OnClickListener {
	menu menu;
	Intent Intent00;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	Button manage_03_54_01_00;
	Button manage_03_54_01_01;
	TextView manage_03_54_01_02;
	EditText manage_03_54_01_03;
	CheckBox manage_03_54_01_04;
	String MaterialId;
	Data_03_54 data_03_54;
	/**
	 * Set after any confirmed save and read by onKeyDown to decide whether to return a result.
	 */
	boolean Change = false;
	String thisclass = "管理";
	float Interface_Font_Size = 12;
	float Detail_Font_Size = 12;
	/**
	 * Step order: 0 is the name, 1 the checkbox, 2 submit and 3 finish. Only the teaching handlers
	 * advance it.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	int TeachingModeId = 0;
	LinearLayout teachingmode_Next;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	TextView teachingmode_Next_Txt;
	Machine_Teach machine_teach;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);

		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

		if (TeachingModeId == Machine_Teach_ID.Normal) {
			// 如果当前没有教学模式
			setContentView(R.layout.managel_03_54_01);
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
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.managel_03_54_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(managel_03_54_01.this,
					teachingmode_hand, teachingmode_Next, teachingmode_msg);
		}

		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled. If Change is true, the result Intent carries Change=true
		// with code 18. Otherwise the page finishes with no data and the list keeps its current
		// rows.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(18, Intent00);
			}
			finish();
		}
		return false;
	}

	public void onClick_toLogon_00(View view) {
		finish();
	}

	public void initialization() {
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		data_03_54 = new Data_03_54(this);
		manage_03_54_01_00 = (Button) findViewById(R.id.manage_03_54_01_00);
		manage_03_54_01_01 = (Button) findViewById(R.id.manage_03_54_01_01);
		manage_03_54_01_02 = (TextView) findViewById(R.id.manage_03_54_01_02);
		manage_03_54_01_03 = (EditText) findViewById(R.id.manage_03_54_01_03);
		manage_03_54_01_04 = (CheckBox) findViewById(R.id.manage_03_54_01_04);
		findViewById(R.id.manage_03_54_01_00).setOnClickListener(this);
		findViewById(R.id.manage_03_54_01_01).setOnClickListener(this);
		manage_03_54_01_02.setTextSize(Interface_Font_Size);
		manage_03_54_01_03.setTextSize(Interface_Font_Size);
		manage_03_54_01_04.setTextSize(Interface_Font_Size);
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0;

		// MaterialId is absent when the page is opened from the new button, and holds the row's ID
		// text when it is opened from edit.
		MaterialId = Intent00.getStringExtra("MaterialId");
		if (MaterialId != null) {
			// 判断获取到得商品分类ID 是否为空
			if (!MaterialId.equals("null")) {
				// 不为空则给商品分类ID赋值 并重新获取信息
				GetMaterialInfo(MaterialId);
				manage_03_54_01_00.setText("修改");
			} else {
				// Zero width, height and weight collapse the delete button inside its
				// LinearLayout, and INVISIBLE hides it, because there is no stored category to
				// delete yet.
				params00 = new LinearLayout.LayoutParams(0, 0);
				params00.height = 0;
				params00.width = 0;
				params00.weight = 0;
				manage_03_54_01_01.setLayoutParams(params00);
				manage_03_54_01_01.setVisibility(View.INVISIBLE);
			}
		} else {
			params00 = new LinearLayout.LayoutParams(0, 0);
			params00.height = 0;
			params00.width = 0;
			params00.weight = 0;
			manage_03_54_01_01.setLayoutParams(params00);
			manage_03_54_01_01.setVisibility(View.INVISIBLE);
		}
	}

	public void onSubmit() {
		try {
			// 如果商品分类Id 为空就设置为"null" 代表为新建
			if (manage_03_54_01_02.getText().toString().equals("")) {
				manage_03_54_01_02.setText("null");
			}
			String Add_Modify00;// 新增
			if (manage_03_54_01_02.getText().toString().trim().equals("null")) {
				Add_Modify00 = "新增";
			} else {
				Add_Modify00 = "修改";
			}
			// An empty name stops the save before the dialog opens. Only an exactly empty string
			// is rejected, so a name of spaces passes.
			if (manage_03_54_01_03.getText().toString().equals("")) {
				menu.MessageTxt("分类名称不能为空", "提示");
			} else {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定" + Add_Modify00 + "该商品分类吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Record sent to the data layer: the ID text, the name, the
								// checkbox as "true" or "false", and the first UserInfo entry.
								String[] t13 = { manage_03_54_01_02.getText().toString(),
										 manage_03_54_01_03.getText().toString(),
										 manage_03_54_01_04.isChecked() +"",UserInfo[0],
										};
								if (manage_03_54_01_02.getText().toString().trim().equals("null")) {
									
									// t15_01_01 returns the new record's ID, which is written into
									// the ID text so that a second save on this page takes the
									// modify branch.
									manage_03_54_01_02.setText(data_03_54.t15_01_01(t13));
									menu.MessageTxt("新增单位成功!", "系统提醒");
								} else {
									 
									data_03_54.t15_03_00(t13);
									menu.MessageTxt("修改单位成功!", "系统提醒");
								}
								Change = true;
								// Reloads from the data layer so the fields show what was stored.
								GetMaterialInfo(manage_03_54_01_02.getText()
										.toString());
							}
						});
				builder.setNegativeButton("取消", null);// 取消按钮事件监听
				AlertDialog dialog = builder.create(); // 创建对话框
				dialog.show(); // 显示对话框
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误\n", "系统提醒");
		}
	}

	public void onDelete() {
		try {
			// Delete needs a stored ID, so an empty or "null" ID shows an error instead.
			if (!manage_03_54_01_02.getText().toString().equals("")
					&& !manage_03_54_01_02.getText().toString()
							.equals("null")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除商品分类吗？");
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// After deleting, Change=true is returned at once and the page
								// closes, so the list reloads without a back press.
								data_03_54.t15_02_00(manage_03_54_01_02
										.getText().toString(), UserInfo[0]);
								menu.MessageTxt("删除成功", "系统提醒");
								Intent Intent01 = new Intent();
								Intent01.putExtra("Change", true);
								setResult(18, Intent01);
								finish();
							}
						});
				builder.setNegativeButton("取消", null);// 取消按钮事件监听
				AlertDialog dialog = builder.create(); // 创建对话框
				dialog.show(); // 显示对话框
			} else {
				menu.MessageTxt("商品分类ID不能为空", "系统提醒");
			}
		} catch (Exception e) {
			menu.MessageTxt("删除商品分类错误", "系统提醒");
		}
	}

	// 获得分类信息
	private void GetMaterialInfo(String MaterialId) {
		// Fills the form from the stored record. The checkbox is unchecked only for the exact
		// string "false".
		Machine_03_54 t15 = data_03_54.t15_04_01(MaterialId, UserInfo[0]);
		manage_03_54_01_02.setText(t15.getT15000());
		manage_03_54_01_03.setText(t15.getT15001());
		if (t15.getT15002().toString().equals("false"))
			manage_03_54_01_04.setChecked(false);
		else
			manage_03_54_01_04.setChecked(true);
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
		// Every click also goes through onOperation, so the menu ids and the save and delete
		// buttons share this one listener.
		onOperation(v);
	}

	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.manage_03_54_01_01:// 删除
			onDelete();
			break;
		case R.id.manage_03_54_01_00:// 保存
			onSubmit();
			break;
		default:
			break;
		}
	}

	public void Steps_manage() {
		if (TeachingModeId == Machine_Teach_ID.AddProductCategoryl) {
			// 新增商品分类教学模式
			Steps_01();
		}
	}

	public void Steps_01() {
		try {
			// Next presses are ignored while an animation runs. Each handler clears the flag and
			// advances Steps by one.
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("输入分类名称");
					machine_teach.setViewAnimation(manage_03_54_01_03, 1,
							true, 0, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// The tutorial fills in the name itself so the name field is
									// not empty at the submit step.
									manage_03_54_01_03.setText("饮料");
									Stepsing = false;
									Steps += 1;
								}
							});

					break;
				case 1:
					teachingmode_msg.setText("选择已审核");
					machine_teach.setViewAnimation(manage_03_54_01_04, -1,
							true, 0, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps += 1;
								}
							});
					break;
				case 2:
					teachingmode_msg.setText("点击提交");
					machine_teach.setViewAnimation(manage_03_54_01_00, -1,
							true, 0, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// The Next label changes to "完成". After the three steps Steps
									// is 3, so the next press reaches case 3 and closes the page.
									teachingmode_Next_Txt.setText("完成");
									Stepsing = false;
									Steps += 1;
								}
							});

					break;

				case 3:
					// Closing here sets no result, so the list page does not reload.
					finish();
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
