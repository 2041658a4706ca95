/*
 * Screen that adds, edits, approves and deletes a single unit record, shown either plainly or
 * inside a guided tutorial layout chosen by the TeachingModeId extra. onCreate reads the user,
 * system and permission arrays from the launching Intent and builds the layout; initialization
 * then picks add mode or edit mode from the MaterialId extra. Submit, examine and delete each ask
 * for confirmation, then post a DataType request to SystemInfo[1] + "dsmc". A successful submit or
 * examine reloads the record through GetMaterialInfo, which sets the button states. The record id
 * and the Change flag are shared by these callbacks, and Change is returned to the caller with
 * result code 17 when back is pressed.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

public class manage_03_53_01 extends ActionBarActivity implements View.OnClickListener {

	Intent Intent00;
	/**
	 * Set to true after any successful save or approval toggle, so the back key reports that data
	 * changed.
	 */
	boolean Change = false;

	String thisclass = "管理";

	String[] SystemInfo;
	String[] UserInfo;
	int[] permission;

	menu menu;

	/**
	 * Record id. "" or the literal string "null" means no record exists yet, which selects add
	 * mode. After a successful add it holds the server's reply.
	 */
	String manage_03_53_01_00 = "";
	EditText manage_03_53_01_01;
	/**
	 * Approval state as last read from the server; onExamine sends its inverse.
	 */
	boolean manage_03_53_01_02 = false;
	String manage_03_53_01_03 = "";

	Button manage_03_53_01_submit;
	Button manage_03_53_01_delete;
	Button manage_03_53_01_examine;
	
	LinearLayout manage_03_53_01_Approved;

	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	// 手指动画
	TextView teachingmode_hand;

	/**
	 * Steps indexes the tutorial script and is advanced only by animation callbacks. Stepsing
	 * blocks a new step while an animation is still running.
	 */
	int Steps = 0;
	boolean Stepsing = false;

	Machine_Teach machine_teach;
	int TeachingModeId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");

		menu = new menu(manage_03_53_01.this, SystemInfo, UserInfo, permission);
		TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			//提示消息
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			//step手动触发事件
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Steps_manage(); //启动step
				}
			});
			//布局加载到当前界面
			teachingmode_include.removeAllViews();
			// Inflating with the parent but attachToRoot false takes layout params from
			// teachingmode_include, and addView then attaches it, so initialization finds the same
			// view ids in either mode.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_53_01, teachingmode_include,false));
			//教程类进入
			machine_teach = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
			//正常进入
		}else{
			setContentView(R.layout.manage_03_53_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
		}

		// Must run after setContentView, since every findViewById inside it depends on the layout
		// chosen above.
		initialization();

		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only a screen that saved something sets a result; otherwise the activity finishes
			// without calling setResult.
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				setResult(17, Intent00);
			}
			finish();
		}
		return false;
	}

	public void initialization() {
		manage_03_53_01_submit = (Button) findViewById(R.id.manage_03_53_01_submit);
		manage_03_53_01_delete = (Button) findViewById(R.id.manage_03_53_01_delete);
		manage_03_53_01_examine = (Button) findViewById(R.id.manage_03_53_01_examine);
		manage_03_53_01_Approved = (LinearLayout) findViewById(R.id.manage_03_53_01_Approved);
		manage_03_53_01_01 = (EditText) findViewById(R.id.manage_03_53_01_01);

		findViewById(R.id.manage_03_53_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_53_01_delete).setOnClickListener(this);
		findViewById(R.id.manage_03_53_01_examine).setOnClickListener(this);

		manage_03_53_01_examine.setEnabled(false);
		manage_03_53_01_examine.setText("审核");

		// Zero width, height and weight collapse the delete button so it takes no space in add
		// mode; INVISIBLE alone would still reserve its slot.
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(
				0, 0);
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0;

		// A missing MaterialId extra and the string "null" both lead to add mode.
		if (Intent00.getStringExtra("MaterialId") != null) {

			manage_03_53_01_00 = Intent00.getStringExtra("MaterialId");

			if (!manage_03_53_01_00.equals("null")) {
				// The load is asynchronous, so the button reads 修改 at once while the fields fill
				// in only when the reply arrives.
				GetMaterialInfo(manage_03_53_01_00);
				manage_03_53_01_submit.setText("修改");
			} else {
				manage_03_53_01_delete.setLayoutParams(params00);
				manage_03_53_01_delete.setVisibility(View.INVISIBLE);
			}
		} else {
			manage_03_53_01_delete.setLayoutParams(params00);
			manage_03_53_01_delete.setVisibility(View.INVISIBLE);
		}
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
		// Every click is also forwarded to onOperation, so menu ids and form button ids are each
		// handled by exactly one of the two switches.
		onOperation(v);
	}

	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.manage_03_53_01_examine:
			onExamine();
			break;
		case R.id.manage_03_53_01_submit:
			onSubmit();
			break;
		case R.id.manage_03_53_01_delete:
			onDelete();
			break;
		default:
			break;
		}
	}

	public void onClick_toLogon_00(View view) {
		finish();
	}

	public void onSubmit() {
		try {
			String Add_Modify00 = "";
			// An empty id is normalised to "null", so the add check below and the t13000 parameter
			// see the same marker.
			if (manage_03_53_01_00.equals("")) {
				manage_03_53_01_00 = "null";
			}
			if (manage_03_53_01_00.equals("null")) {
				Add_Modify00 = "新增";
				// Permission slots are used by index: 20 for add and 21 for modify. A value of 0
				// denies the action.
				if (permission[20] == 0) {
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
			} else {
				Add_Modify00 = "修改";
				if (permission[21] == 0) {
					menu.MessageTxt("无此权限", "权限受限提示");
					return;
				}
			}

			// An empty name stops here, before any dialog or request is made.
			if (manage_03_53_01_01.getText().toString().equals("")) {
				menu.MessageTxt("单位名称不能为空", "提示");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定" + Add_Modify00 + "该单位吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String Add_Modify = "";
						if (manage_03_53_01_00.equals("null")) {
							// t13_01_00 is sent for a new record and t13_03_00 for an existing
							// one, decided again at confirm time from the current id.
							Add_Modify = "t13_01_00";
						} else {
							Add_Modify = "t13_03_00";
						}
						Asynhttpclient client = new Asynhttpclient();
						// 设置参数
						StringBuilder parameters = new StringBuilder();
						// Only the name passes through manage_03_54_01.encodeParameter. The id,
						// approval flag and UserInfo[4] are appended as they are.
						parameters.append("DataType=").append(Add_Modify)
								.append("&t13000=")
								.append(manage_03_53_01_00).append("&t13001=")
								.append(manage_03_54_01.encodeParameter(manage_03_53_01_01.getText().toString()))
								.append("&t13002=").append(manage_03_53_01_02)
								.append("&t13003=")
								.append(UserInfo[4]);
						client.GetInfo(SystemInfo[1] + "dsmc", parameters,
								new MyHandler() {
									public void onSuccess(Object content) {
										super.onSuccess(content);
										String str00 = (String) content;
										// Any reply other than "请求失败" counts as success. On an
										// add, the reply becomes the new id: a reply of "57" makes
										// the id "57", so the next submit is a modify.
										if (!str00.equals("请求失败")) {
											Change = true;
											if (manage_03_53_01_00.equals("null")) {
												manage_03_53_01_00 = str00;
												menu.MessageTxt("新增单位成功!",
														"系统提醒");
											} else {
												menu.MessageTxt("修改单位成功!",
														"系统提醒");
											}
											// Reloading applies the server's view of the record,
											// including its approval flag, to the form.
											GetMaterialInfo(manage_03_53_01_00);
										} else {
											menu.MessageTxt("操作失败",
													"系统提醒");
										}
									};

									public void onFailure(Object content) {
										super.onFailure(content);
										menu.MessageTxt("操作失败", "系统提醒");
									};
								});
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		} catch (Exception e) {
			// Only exceptions from the permission checks or from building the dialog reach this
			// catch; the confirm callback and the network handlers run later, outside this try.
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}

	public void onExamine() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示信息");
			builder.setMessage("确定执行吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Sends the opposite of the current flag: false becomes true (approve) and
					// true becomes false (unapprove).
					boolean newmanage_03_53_01_02 = false;
					if (!manage_03_53_01_02) {
						newmanage_03_53_01_02 = true;
					}
					Asynhttpclient client = new Asynhttpclient();
					// 设置参数
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=").append("t13_03_01")
							.append("&t13000=")
							.append(manage_03_53_01_00).append("&t13002=")
							.append(newmanage_03_53_01_02).append("&t13003=")
							.append(UserInfo[4]);
					client.GetInfo(SystemInfo[1] + "dsmc", parameters,
							new MyHandler() {
								public void onSuccess(Object content) {
									super.onSuccess(content);
									String str00 = (String) content;
									if (!str00.equals("请求失败")) {
										Change = true;
										// The reload flips the button between 审核 and 反审核 and locks
										// or unlocks the form to match.
										GetMaterialInfo(manage_03_53_01_00);
									} else {
										menu.MessageTxt("请求失败", "系统提示");
									}
								};

								public void onFailure(Object content) {
									super.onFailure(content);
									menu.MessageTxt("操作失败", "系统提醒");
								};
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
			// Slot 22 of the permission array gates deletion.
			if (permission[22] == 0) {
				menu.MessageTxt("无此权限", "权限受限提示");
			} else {
				if (manage_03_53_01_00.equals("")) {
					menu.MessageTxt("单位ID不能为空", "系统提醒");
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除单位信息吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Asynhttpclient client = new Asynhttpclient();
							// 设置参数
							StringBuilder parameters = new StringBuilder();
							// Deletion and loading name their fields MaterialId and CompanyId
							// instead of the t13 keys used by submit and examine.
							parameters.append("DataType=").append("t13_02_00")
									.append("&MaterialId=")
									.append(manage_03_53_01_00)
									.append("&CompanyId=")
									.append(UserInfo[4]);
							client.GetInfo(SystemInfo[1] + "dsmc", parameters,
									new MyHandler() {
										public void onSuccess(Object content) {
											super.onSuccess(content);
											String str00 = (String) content;
											// Only an exact "成功" reply counts as a successful
											// delete, unlike submit, which accepts anything but
											// "请求失败".
											if (str00.equals("成功")) {
												menu.MessageTxt("删除单位成功!", "系统提醒");
												Intent Intent00 = new Intent();
												Intent00.putExtra("Change", true);
												// Returns result code 17 with Change true and closes
												// the screen, so the caller can refresh its list.
												setResult(17, Intent00);
												finish();
											} else {
												menu.MessageTxt("删除单位失败",
														"系统提醒");
											}
										};

										public void onFailure(Object content) {
											super.onFailure(content);
											menu.MessageTxt("删除产品失败", "系统提醒");
										};
									});
						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("删除单位错误", "系统提醒");
		}
	}

	/**
	 * Fetches one record and expects a pipe-separated reply of exactly four fields: id, name,
	 * approval flag, and a fourth that is not read. For example, "57|Box|true|x" sets id 57 and
	 * name Box, and locks the form as approved.
	 */
	private void GetMaterialInfo(String MaterialId) {
		Asynhttpclient client = new Asynhttpclient();
		// 设置参数
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t13_04_00")
				.append("&MaterialId=")
				.append(MaterialId).append("&CompanyId=")
				.append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (str00.equals("无数据") || str00.equals("请求失败")) {
					menu.MessageTxt("请求失败", "系统提示");
				} else {
					String[] str01 = str00.split("\\|");
					// String.split drops trailing empty strings, so a reply like "57|Box|true|"
					// gives length 3 and is reported as a failure.
					if (str01.length != 4) {
						menu.MessageTxt("请求失败", "系统提示");
					} else {
						manage_03_53_01_00 = str01[0];
						manage_03_53_01_01.setText(str01[1]);
						// parseBoolean yields true only for "true" in any letter case; any other
						// text counts as unapproved.
						manage_03_53_01_02 = Boolean.parseBoolean(str01[2]);

						// Examine stays disabled until a record has loaded, because it needs an id
						// to send.
						manage_03_53_01_examine.setEnabled(true);
						// An approved record is read-only: submit, delete and the name field are
						// disabled until it is unapproved.
						if (manage_03_53_01_02) {
							manage_03_53_01_submit.setEnabled(false);
							manage_03_53_01_examine.setText("反审核");
							manage_03_53_01_delete.setEnabled(false);
							manage_03_53_01_01.setEnabled(false);
							manage_03_53_01_Approved.setVisibility(View.VISIBLE);
						} else {
							manage_03_53_01_submit.setEnabled(true);
							manage_03_53_01_examine.setText("审核");
							manage_03_53_01_delete.setEnabled(true);
							manage_03_53_01_01.setEnabled(true);
							manage_03_53_01_Approved.setVisibility(View.INVISIBLE);
						}
					}
				}
			};

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
	//--------------教程方法管理器--------------//
	public void Steps_manage(){
		// Only the AddUnit tutorial has a script here; any other non-normal id makes the Next
		// button do nothing.
		if(TeachingModeId == Machine_Teach_ID.AddUnit){
			Steps_01();
		}
	}

	// 新增单位
	public void Steps_01() {
		try{
			// Taps on Next while an animation is still running are ignored until its callback
			// clears Stepsing.
			if(!Stepsing) {
				Stepsing = true;
				switch (Steps) {
					case 0:
						teachingmode_msg.setText("输入单位名称");
						// Step 0 points at the name field, then fills in the sample text "个" so
						// the following submit has a name to send.
						machine_teach.setViewAnimation(manage_03_53_01_01, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_53_01_01.setText("个");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 1:
						teachingmode_msg.setText("点击提交按钮");
						machine_teach.setViewAnimation(manage_03_53_01_submit, -1, true, -50, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 2:
						// Step 2 checks whether the user's submit produced an id. If not, it jumps
						// to step 3, so the next tap closes the screen instead of pointing at
						// examine.
						if (manage_03_53_01_00 == null || manage_03_53_01_00.equals("null") || manage_03_53_01_00.equals("")) {
							teachingmode_msg.setText("未保存,教程模式将中断");
							Stepsing = false;
							Steps = 3;
						} else {
							teachingmode_msg.setText("点击审核按钮");
							machine_teach.setViewAnimation(manage_03_53_01_examine, -1, true, -50, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									teachingmode_Next_Txt.setText("完成");
									Stepsing = false;
									Steps++;
								}
							});
						}
						break;
					case 3:
						// Closes the screen without a result, even if the tutorial saved a record.
						finish();
						break;
				}
			}
		}catch (Exception e){
			// Shows the raw exception message to the user.
			menu.MessageTxt(e.getMessage(), "提示");
		}
	}
	//--------------教程方法管理器--------------//

}
