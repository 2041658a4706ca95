/*
 * Shows a form to add, edit, approve or unapprove, and delete one warehouse record through HTTP
 * requests, with an overlay list for picking the warehouse keeper. onCreate picks the plain layout
 * or a teaching-mode frame that wraps the same form. initialization then decides from the
 * MaterialId extra whether the form is new or loads an existing record. The submit, examine and
 * delete handlers each confirm in a dialog and post to SystemInfo[1] + "dsmc"; after a successful
 * save or approval change, GetMaterialInfo reloads the record and locks or unlocks the controls.
 * The Change flag reports edits back to the caller with result code 16, and in teaching mode each
 * Next tap runs one step of Steps_01.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

public class manage_03_50_01 extends ActionBarActivity implements
		OnClickListener {
	/**
	 * Kept after onCreate because initialization reads the MaterialId extra from it, so it must be
	 * assigned before initialization runs.
	 */
	Intent Intent00;
	/**
	 * Index 0 is sent as UserId and index 4 as CompanyId or t03005 in every request.
	 */
	String[] UserInfo;
	/**
	 * Index 1 is the base URL for the "dsmc" requests and index 0 for the "dsms" keeper list.
	 */
	String[] SystemInfo;
	/**
	 * Indexes 6, 7 and 8 gate add, modify and delete; a value of 0 blocks the action.
	 */
	int[] permission;
	menu menu;
	TextView teachingmode_Next_Txt, teachingmode_hand, teachingmode_msg;
	LinearLayout teachingmode_include, teachingmode_Next;
	FrameLayout teachingmode_main;
	/**
	 * Passed to every menu.onClick_toALL call as the current tab.
	 */
	String thisclass = "管理";
	LinearLayout manage_03_50_01_UserInfo,manage_03_50_01_UserInfo_List;
	EditText manage_03_50_01_01;
	TextView manage_03_50_01_03;
	CheckBox manage_03_50_01_09;
	Button manage_03_50_01_submit, manage_03_50_01_delete,
			manage_03_50_01_examine;
	LinearLayout manage_03_50_01_Approved;
	
	/**
	 * Change becomes true after any successful save or approval change and is what onKeyDown
	 * reports back; manage_03_50_01_04 is the approval flag from the last successful load.
	 */
	boolean Change = false, manage_03_50_01_04;
	/**
	 * manage_03_50_01_00 is the record id: "" when no MaterialId extra was given, "null" for a new
	 * record, and replaced by the server reply after an add; manage_03_50_01_02 is the keeper id,
	 * set only by the picker or by a load.
	 */
	String manage_03_50_01_00 = "", manage_03_50_01_02 = "",
			manage_03_50_01_05 = "", manage_03_50_01_06 = "",
			manage_03_50_01_07 = "", manage_03_50_01_08 = "";

	/**
	 * Zero size and weight make the delete button take no room in its row while hidden.
	 */
	LayoutParams ReturnZeroParams = new LayoutParams(0, 0);
	/**
	 * Holds the delete button's layout params from the layout, so they can be restored after a
	 * successful add.
	 */
	ViewGroup.LayoutParams manage_03_50_01_delete_params;

	/**
	 * Steps is the tutorial step index, and Stepsing blocks a new step while the previous step's
	 * animation is still pending.
	 */
	int Steps = 0;
	boolean Stepsing = false;
	Machine_Teach machine_teach;
	/**
	 * Read from the intent; Machine_Teach_ID.Normal means no tutorial.
	 */
	int TeachingModeId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");

		menu = new menu(this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the form is inflated inside the teaching frame, so the same
		// findViewById lookups in initialization still resolve.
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

			// Clears the placeholder content so only the form sits inside the frame.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_50_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			// In normal mode the form is the whole screen, and the manage tab of the menu bar gets
			// its highlighted background.
			setContentView(R.layout.manage_03_50_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout) this
					.findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}
		// Must follow setContentView, since it looks up the form's views.
		initialization();
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // 点击返回键
		// Change is returned only if something was saved, so the caller can skip a refresh
		// otherwise; the method returns false for every key, back included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent00 = new android.content.Intent();
				Intent00.putExtra("Change", Change);
				setResult(16, Intent00);
			}
			finish();
		}
		return false;
	}

	public void initialization() {
		manage_03_50_01_01 = (EditText) findViewById(R.id.manage_03_50_01_01);
		manage_03_50_01_03 = (TextView) findViewById(R.id.manage_03_50_01_03);
		manage_03_50_01_09 = (CheckBox) findViewById(R.id.manage_03_50_01_09);
		manage_03_50_01_submit = (Button) findViewById(R.id.manage_03_50_01_submit);
		manage_03_50_01_delete = (Button) findViewById(R.id.manage_03_50_01_delete);
		manage_03_50_01_examine = (Button) findViewById(R.id.manage_03_50_01_examine);
		manage_03_50_01_Approved = (LinearLayout) findViewById(R.id.manage_03_50_01_Approved);
		
		findViewById(R.id.manage_03_50_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_50_01_delete).setOnClickListener(this);
		findViewById(R.id.manage_03_50_01_examine).setOnClickListener(this);
		findViewById(R.id.manage_03_50_01_03).setOnClickListener(this);
		
		// Stays disabled until GetMaterialInfo loads a record, because approval needs an existing
		// id and a known current flag.
		manage_03_50_01_examine.setEnabled(false);
		manage_03_50_01_examine.setText("审核");
		
		manage_03_50_01_UserInfo_List = (LinearLayout) findViewById(R.id.manage_03_50_01_UserInfo_List);
		manage_03_50_01_UserInfo = (LinearLayout) findViewById(R.id.manage_03_50_01_UserInfo);
		findViewById(R.id.manage_03_50_01_UserInfo_Close).setOnClickListener(this);
		
		// Saved before any collapse so the button can be restored later.
		manage_03_50_01_delete_params = manage_03_50_01_delete.getLayoutParams();
		// ReturnZeroParams is already built as 0 by 0; weight is also cleared so a weighted row
		// gives it no share of space.
		ReturnZeroParams.height = 0;
		ReturnZeroParams.width = 0;
		ReturnZeroParams.weight = 0.0f;
		// With no extra, the id stays "" and the delete button is collapsed; with "null", the form
		// is also a new one; any other value loads that record and relabels submit as modify (修改).
		if (Intent00.getStringExtra("MaterialId") != null) {
			manage_03_50_01_00 = Intent00.getStringExtra("MaterialId");
			if (!manage_03_50_01_00.equals("null")) {
				GetMaterialInfo(manage_03_50_01_00);
				manage_03_50_01_submit.setText("修改");
			} else {
				manage_03_50_01_delete.setLayoutParams(ReturnZeroParams);
				manage_03_50_01_delete.setVisibility(View.INVISIBLE);
			}
		} else {
			manage_03_50_01_delete.setLayoutParams(ReturnZeroParams);
			manage_03_50_01_delete.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Menu-bar ids go to the menu, and every click then also reaches onOperation, which
		// ignores ids it does not handle.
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
		}
		onOperation(v);
	}

	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.manage_03_50_01_examine:
			onExamine();
			break;
		case R.id.manage_03_50_01_submit:
			onSubmit();
			break;
		case R.id.manage_03_50_01_delete:
			onDelete();
			break;
		// Tapping the keeper text opens the picker overlay and reloads its list each time.
		case R.id.manage_03_50_01_03:
			manage_03_50_01_UserInfo.setVisibility(View.VISIBLE);
			Get_main_list();
			break;
		case R.id.manage_03_50_01_UserInfo_Close:
			manage_03_50_01_UserInfo.setVisibility(View.INVISIBLE);
			break;
		}
	}

	public void onClick_toLogon_00(View view) {
		finish();
	}

	public void onSubmit() {
		try {
			// Turns "" into "null" so a new form is handled the same whether or not a MaterialId
			// extra was given.
			if (manage_03_50_01_00.equals("")) {
				manage_03_50_01_00 = "null";
			}
			String Add_Modify00 = "";
			if (manage_03_50_01_00.equals("null")) {
				Add_Modify00 = "新增";
				// Adding checks permission[6]; modifying checks permission[7].
				if (permission[6] == 0) {
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
			} else {
				Add_Modify00 = "修改";
				if (permission[7] == 0) {
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
			}
			// Both the name and a picked keeper id are required; manage_03_50_01_02 stays "" until
			// the picker or a load sets it.
			if (manage_03_50_01_01.getText().toString().equals("")) {
				menu.MessageTxt("仓库名称不能为空", "提示");
				return;
			}
			if (manage_03_50_01_02.equals("")) {
				menu.MessageTxt("负责仓管员不能为空", "提示");
				return;
			}

			Builder builder = new Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定" + Add_Modify00 + "该仓库吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Add or modify is decided again here, inside the dialog callback,
							// from the id at confirm time: "null" gives t03_01_00 (add), anything
							// else t03_03_00 (modify).
							String Add_Modify = "";
							if (manage_03_50_01_00.equals("null")) {// 数据为空为添加新类型
								Add_Modify = "t03_01_00";
							} else {// 否则为修改原有仓库信息
								Add_Modify = "t03_03_00";
							}
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							// The fields are t03001 name, t03002 keeper id, t03003 keeper name
							// shown in the text view, and t03008 the checkbox as "true" or
							// "false"; t03006 and t03007 are fixed values.
							parameters.append("DataType=").append(Add_Modify)
									.append("&t03000=")
									.append(manage_03_50_01_00).append("&t03001=")
									.append(manage_03_50_01_01.getText().toString())
									.append("&t03002=")
									.append(manage_03_50_01_02).append("&t03003=")
									.append(manage_03_50_01_03.getText().toString())
									.append("&t03006=")
									.append("仓库").append("&t03007=")
									.append("null").append("&t03008=")
									.append(manage_03_50_01_09.isChecked()).append("&t03005=")
									.append(UserInfo[4]);

							client.GetInfo(SystemInfo[1] + "dsmc", parameters,
									new MyHandler() {
										@Override
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00 = (String) content;
											// Any reply other than "请求失败" counts as success; after
											// an add, the reply body becomes the new id, so for
											// example a reply "15" makes later submits send
											// t03_03_00 with t03000=15.
											if (!str00.equals("请求失败")) {
												Change = true;
												if (manage_03_50_01_00
														.equals("null")) {
													manage_03_50_01_00 = str00;
													manage_03_50_01_submit.setText("修改");
													// Restores the saved params so the collapsed delete
													// button takes its place again.
													manage_03_50_01_delete.setLayoutParams(manage_03_50_01_delete_params);
													manage_03_50_01_delete.setVisibility(View.VISIBLE);
													menu.MessageTxt(
															"新增仓库成功!",
															"系统提醒");
												} else {
													menu.MessageTxt(
															"修改仓库成功!",
															"系统提醒");
												}
												// Reloads from the server so the fields, the
												// approval state and the examine button match the
												// stored record.
												GetMaterialInfo(manage_03_50_01_00);
											} else {
												menu.MessageTxt("操作失败x1",
														"系统提醒");
											}
										}

										@Override
										public void onFailure(Object content) {
											super.onFailure(content);
											menu.MessageTxt(
													"操作失败x2" + content,
													"系统提醒");
										}
									});
						}
					});
			builder.setNegativeButton("取消", null);
			builder.create().show();

		} catch (Exception e) {
			menu.MessageTxt("操作错误x3", "系统提醒");
		}
	}

	public void onExamine() {
		try {
			Builder builder = new Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定执行吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Sends the inverse of the loaded flag: an unapproved record (false)
							// is sent true, which approves it, and an approved record is sent
							// false, which unapproves it.
							boolean newmanage_03_50_01_04=false;
							if(!manage_03_50_01_04){
								newmanage_03_50_01_04=true;
							}else{
								newmanage_03_50_01_04=false;
							}
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							parameters.append("DataType=").append("t03_03_01")
									.append("&t03000=")
									.append(manage_03_50_01_00)
									.append("&t03004=")
									.append(newmanage_03_50_01_04)
									.append("&t03005=").append(UserInfo[4]);

							client.GetInfo(SystemInfo[1] + "dsmc", parameters,
									new MyHandler() {
										@Override
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00 = (String) content;
											// On success the reload flips the button label and the
											// locked fields.
											if (!str00.equals("请求失败")) {
												Change = true;
												GetMaterialInfo(manage_03_50_01_00);
											} else {
												menu.MessageTxt("请求失败", "系统提示");
											}
										}

										@Override
										public void onFailure(Object content) {
											super.onFailure(content);
											menu.MessageTxt("操作失败", "系统提醒");
										}
									});
						}
					});
			builder.setNegativeButton("取消", null);
			builder.create().show();

		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	public void onDelete() {
		try {
			// Delete needs permission[8]; an id of "" means no record was loaded or saved.
			if (permission[8] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
				return;
			}
			if (manage_03_50_01_00.equals("")) {
				menu.MessageTxt("仓库ID不能为空", "系统提醒");
				return;
			}
			Builder builder = new Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定删除仓库信息吗？");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client = new Asynhttpclient();
							StringBuilder parameters = new StringBuilder();
							// Unlike submit and examine, this request uses the MaterialId and
							// CompanyId keys.
							parameters.append("DataType=").append("t03_02_00")
									.append("&MaterialId=")
									.append(manage_03_50_01_00)
									.append("&CompanyId=").append(UserInfo[4]);
							client.GetInfo(SystemInfo[1] + "dsmc", parameters,
									new MyHandler() {
										@Override
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00 = (String) content;
											// "成功" closes the screen with Change=true; "请求失败" is a
											// plain failure; any other reply is shown as the thing
											// that still uses the warehouse ("被" reply "占用").
											if (str00.equals("成功")) {
												menu.MessageTxt("删除仓库成功!",
														"系统提醒");
												Intent Intent00 = new android.content.Intent();
												Intent00.putExtra("Change",
														true);
												setResult(16, Intent00);
												finish();
											} else if (str00
													.equals("请求失败")) {
												menu.MessageTxt("请求失败", "系统提示");
											} else {
												menu.MessageTxt("被" + str00
														+ "占用", "系统提示");
											}
										}

										@Override
										public void onFailure(Object content) {
											super.onFailure(content);
											menu.MessageTxt("删除仓库失败",
													"系统提醒");
										}
									});
						}
					});
			builder.setNegativeButton("取消", null);
			builder.create().show();
		} catch (Exception e) {
			menu.MessageTxt("删除仓库错误", "系统提醒");
		}
	}

	private void GetMaterialInfo(String MaterialId) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// DataType t03_04_00 loads one record; Central is sent empty and UserId comes from
		// UserInfo[0].
		parameters.append("DataType=").append("t03_04_00")
				.append("&MaterialId=").append(MaterialId).append("&Central=")
				.append("").append("&UserId=").append(UserInfo[0])
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;
						if (str00.equals("无数据") || str00.equals("请求失败")) {
							menu.MessageTxt("请求失败", "系统提示");
							return;
						}
						// The reply must split on "|" into exactly 10 fields: 0 id, 1 name, 2
						// keeper id, 3 keeper name, 4 approval flag, 9 checkbox; fields 5 to 8 are
						// not read, and any other count shows a failure and changes nothing.
						String[] str01 = str00.split("\\|");
						if (str01.length != 10) {
							menu.MessageTxt("请求失败", "系统提示");
							return;
						} else {
							manage_03_50_01_00 = str01[0];
							manage_03_50_01_01.setText(str01[1]);
							manage_03_50_01_02 = str01[2];
							manage_03_50_01_03.setText(str01[3]);
							// Boolean.parseBoolean is true only for "true", ignoring case, so any
							// other text counts as not approved.
							manage_03_50_01_04 = Boolean.parseBoolean(str01[4]);
							
							manage_03_50_01_examine.setEnabled(true);
							if (Boolean.parseBoolean(str01[9])){
								manage_03_50_01_09.setChecked(true);
							}else{
								manage_03_50_01_09.setChecked(false);
							}

							// An approved record locks the name, keeper, submit and delete
							// controls and shows the approved marker, and examine becomes
							// unapprove (反审核); an unapproved record reverses every one of these.
							if (manage_03_50_01_04) {
								manage_03_50_01_submit.setEnabled(false);
								manage_03_50_01_examine.setText("反审核");
								manage_03_50_01_delete.setEnabled(false);
								manage_03_50_01_01.setEnabled(false);
								manage_03_50_01_03.setEnabled(false);
								manage_03_50_01_Approved.setVisibility(View.VISIBLE);
							} else {
								manage_03_50_01_submit.setEnabled(true);
								manage_03_50_01_examine.setText("审核");
								manage_03_50_01_delete.setEnabled(true);
								manage_03_50_01_01.setEnabled(true);
								manage_03_50_01_03.setEnabled(true);
								manage_03_50_01_Approved.setVisibility(View.INVISIBLE);
							}

						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}

	private void Get_main_list() {
		// Clearing first stops repeated opens from stacking duplicate entries.
		manage_03_50_01_UserInfo_List.removeAllViews();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t00_04_02")
				.append("&CompanyId=").append(UserInfo[4]);
		// This list comes from SystemInfo[0] + "dsms", not from the record service used elsewhere.
		client.GetInfo(SystemInfo[0] + "dsms", parameters,
				new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00 = (String) content;
						if (str00.equals("无数据") || str00.equals("请求失败")) {
							return;
						}
						// Rows are split on "<huanhang>" and fields on "|"; for example
						// "7|A<huanhang>9|B" gives two entries showing A and B with tags 7 and 9.
						String[] str01 = str00.split("<huanhang>");
						// The loop runs only for a non-empty reply.
						if (str00.length() > 0) {
							for (int i0 = 0; i0 < str01.length; i0++) {
								String[] str02 = str01[i0].split("\\|");
								TextView ibtnAdd1 = new TextView(manage_03_50_01.this);
								TextView ibtnAdd2 = new TextView(manage_03_50_01.this);
								// Each entry is followed by a gray divider 300 dp wide and 1 dp
								// high.
								ibtnAdd2.setWidth(FlieSever
										.dip2px(manage_03_50_01.this, 300));
								ibtnAdd2.setHeight(FlieSever
										.dip2px(manage_03_50_01.this, 1));
								ibtnAdd2.setBackgroundColor(Color.GRAY);

								// The row index is the view id; the keeper id travels in the tag
								// and is read back on click.
								ibtnAdd1.setId(i0);
								ibtnAdd1.setText(str02[1]);
								// These width and height values are raw pixels, unlike the
								// dp-converted divider.
								ibtnAdd1.setWidth(150);
								ibtnAdd1.setHeight(80);
								ibtnAdd1.setTextSize(12);
								ibtnAdd1.setGravity(Gravity.CENTER_VERTICAL);
								ibtnAdd1.setTag(str02[0]);
								ibtnAdd1.setTextColor(Color.rgb(46, 137, 219));// 设置字体颜色
								ibtnAdd1.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										// Picking an entry stores its id for submit, shows its
										// name and closes the overlay.
										manage_03_50_01_02 = ibtnAdd1.getTag().toString();
										manage_03_50_01_03.setText(ibtnAdd1.getText().toString());
										manage_03_50_01_UserInfo.setVisibility(View.INVISIBLE);
									}
								});
								manage_03_50_01_UserInfo_List.addView(ibtnAdd1);
								manage_03_50_01_UserInfo_List.addView(ibtnAdd2);
							}
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}
	
	public void Steps_manage() {
		// Only the AddWarehouse tutorial has steps; other ids do nothing on Next.
		if (TeachingModeId == Machine_Teach_ID.AddWarehouse) {
			Steps_01();
		}
	}

	// 新增仓库
	public void Steps_01() {
		// Each Next tap runs one case; its animation handler clears Stepsing and advances Steps,
		// and taps made while an animation is pending are ignored.
		try {
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
				case 0:
					teachingmode_msg.setText("输入仓库名称");
					machine_teach.setViewAnimation(manage_03_50_01_01,
							3, true, 0, 0, false,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									// The sample name is filled in only after the pointer
									// animation on the name field ends.
									manage_03_50_01_01.setText("主仓库");
									
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 1:
					teachingmode_msg.setText("选择仓管员");
					machine_teach.setViewAnimation(manage_03_50_01_03,
							3, true, 0, 0, false,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 2:
					teachingmode_msg.setText("选择仓管员");
					// The keeper list fills only after the user opens the picker and the reply
					// arrives; if it is still empty, the overlay is hidden and this step is
					// skipped.
					if (manage_03_50_01_UserInfo_List.getChildCount() > 0) {
						machine_teach.setViewAnimation(
								manage_03_50_01_UserInfo_List.getChildAt(0), 3, true, 0,
								0, false, new Machine_Teach_Handler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										Stepsing = false;
										Steps++;
									}
								});
					} else {
						manage_03_50_01_UserInfo.setVisibility(View.INVISIBLE);
						Stepsing = false;
						Steps++;
					}

					break;
				case 3:
					teachingmode_msg.setText("点击提交按钮");
					// The -50 argument shifts the pointer animation for the submit button.
					machine_teach.setViewAnimation(manage_03_50_01_submit,
							3, true, -50, 0, false,
							new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing = false;
									Steps++;
								}
							});
					break;
				case 4:
					// If the submit did not produce an id, the tutorial jumps to step 5, so the
					// next tap closes the screen.
					if (manage_03_50_01_00 == null
							|| manage_03_50_01_00.equals("null")
							|| manage_03_50_01_00.equals("")) {
						teachingmode_msg.setText("未保存,教程模式将中断");
						Stepsing = false;
						Steps = 5;
					} else {
						teachingmode_msg.setText("点击审核按钮");
						machine_teach.setViewAnimation(manage_03_50_01_examine,
								3, true, -50, 0, false,
								new Machine_Teach_Handler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										// The Next label changes to done (完成) because the next tap
										// reaches case 5.
										teachingmode_Next_Txt.setText("完成");
										Stepsing = false;
										Steps++;
									}
								});
					}
					break;
				case 5:
					// Closes the screen without setting a result, even if the tutorial saved a
					// record.
					finish();
					break;
				}
			}
		} catch (Exception e) {
			// Shows the raw exception message, which may be null.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
}
