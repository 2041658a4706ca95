/*
 * Shows a purchasing shopping basket fetched from the server and lets the user change or clear an
 * item's quantity, or start a new purchase order. onCreate picks the plain layout or the
 * teaching-mode frame that wraps it, then initialization binds the buttons and calls
 * Get_main_list. Get_main_list fills the shared PublicPerson list that Myadapter_mainlist reads
 * directly. Tapping a row opens an edit panel whose buttons send a t31_04_02 request and update or
 * reload that list. GeneratePurchaseOrder sends t31_01_01 and opens manage_03_03_01 for a result,
 * and onActivityResult reloads the list when that screen reports a change.
 */
package com.lantaza.dsm.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_31;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 ***************************************************************************************
 * 采购购物篮管理
 * 
 ***************************************************************************************
 */
public class manage_03_31_00 extends ActionBarActivity implements
		OnClickListener {
	// ———————————————————————————————————————————————————菜单栏
	menu menu;
	/**
	 * Passed as the current page name to every menu.onClick_toALL call in onClick, next to the
	 * target tab name.
	 */
	String thisclass = "管理";
	// 权限参数
	int[] permission;
	// ———————————————————————————————————————————————————教学模式
	int TeachingModeId = 0; // 教学模式
	/**
	 * These teaching views and machine_teach are only bound when TeachingModeId is not Normal; in
	 * normal mode they stay null.
	 */
	FrameLayout teachingmode_main; // 教学模式主框
	LinearLayout teachingmode_include;
	TextView teachingmode_Next_Txt;
	LinearLayout teachingmode_Next;
	TextView teachingmode_msg, teachingmode_hand;
	Machine_Teach machine_teach;
	// ———————————————————————————————————————————————————变量
	Intent intent;
	/**
	 * Indexes used here are [0], sent as UserId and t31011, [2], sent as Name, and [4], sent as
	 * CompanyId and t31012, so the array must hold at least five entries.
	 */
	String[] UserInfo;
	/**
	 * Element [1] is the server prefix: requests go to SystemInfo[1] + "dsmc", and thumbnails are
	 * read from below SystemInfo[1] + "filedsm/thumbnail/".
	 */
	String[] SystemInfo;
	/**
	 * Sent back to the caller by onKeyDown, but only when it is true.
	 */
	boolean Change = false;
	/**
	 * Shared state: Get_main_list clears and refills it, the adapter reads it for counts and rows,
	 * and the edit panel's responses update entries in place by position.
	 */
	List<Machine_03_31> PublicPerson = new ArrayList<Machine_03_31>();

	/**
	 * Thumbnails are downloaded only while this is 1; initialization replaces the default with the
	 * stored preview setting.
	 */
	int PreviewBitmapCode = 1;
	/**
	 * Null until the first list loads successfully, which is why Get_main_list checks it before
	 * calling notifyDataSetChanged.
	 */
	BaseAdapter mbaseAdapter;
	float textSize = 12;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras must be read before the menu is built, because the menu receives the same
		// three arrays.
		super.onCreate(savedInstanceState);

		intent = this.getIntent();
		UserInfo = intent.getStringArrayExtra("UserInfo");
		SystemInfo = intent.getStringArrayExtra("SystemInfo");
		permission = intent.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);

		// Any value other than Machine_Teach_ID.Normal takes the teaching branch, including the
		// default of 0 if that is not Normal's value.
		TeachingModeId = intent.getIntExtra("TeachingModeId", 0);

		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Steps_manage();
				}
			});

			// Empties the include container first, so the basket layout is its only child.
			teachingmode_include.removeAllViews();

			// Inflates with attachToRoot false and then adds the view, so it gets the container's
			// layout params without being attached twice.
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_31_00, teachingmode_include, false));

			// Machine_Teach drives the hand, Next button and message views of the teaching frame.
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.manage_03_31_00);
			// 菜单栏
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			// Puts the highlighted background on the manage tab's icon, marking it as the active
			// tab; this is done only in normal mode.
			ty_manage_menu03_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_30_01));
		}
		// Runs after setContentView in both branches, because the lookups in initialization need
		// the basket views to be in the content tree; in teaching mode those views sit inside
		// teachingmode_include.
		initialization();
	}

	LinearLayout manage_03_31_00_null, manage_03_31_00_NewRecord_main;
	ListView manage_03_31_00_07;// 购物篮listview

	public void initialization() {
		// The list, the edit-panel host and the empty placeholder are kept in fields because the
		// network callbacks and the adapter toggle them later.
		manage_03_31_00_07 = (ListView) findViewById(R.id.manage_03_31_00_07);
		manage_03_31_00_NewRecord_main = (LinearLayout) findViewById(R.id.manage_03_31_00_NewRecord_main);
		manage_03_31_00_null = (LinearLayout) findViewById(R.id.manage_03_31_00_null);

		// 操作：生成采购订单
		findViewById(R.id.manage_03_31_00_ToBuyBasket).setOnClickListener(this);

		// 菜单栏
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		// Tabs 00, 02, 03 and 04 are wired; the switch in onClick handles the same four IDs.
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// 预览图片模式
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this, 2);
		// 获取字体大小
		textSize = FlieSever.ReadFontSize(this);

		// Called last, so PreviewBitmapCode is already set when the first rows bind and decide
		// whether to fetch thumbnails.
		Get_main_list();
	}

	@Override
	public void onClick(View v) {
		// Menu IDs go to the menu with the target tab name and the current page name.
		switch (v.getId()) {
		// ———————————————————————————————————————————————菜单栏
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
		// Runs for every click, so menu IDs also reach onOperation, where they match no case and
		// do nothing.
		onOperation(v);
	}
	
	/**
	 *********************************************************************
	 * 响应点击事件
	 *********************************************************************
	 */
	public void onOperation(View v) {
	
		// Only the purchase-order button is handled here; every other ID falls through.
		switch (v.getId()) {
		case R.id.manage_03_31_00_ToBuyBasket:
			//生成采购订单
			GeneratePurchaseOrder();
			break;
		}
	}
	
	/**
	 *********************************************************************
	 * 响应回退事件
	 *********************************************************************
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// On back, a result with code 23 and a Change extra is set only when Change is true;
		// otherwise the caller gets no result data. The method returns false for every key, even
		// after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change != false) {
				Intent resultIntent = new Intent();
				resultIntent.putExtra("Change", Change);
				this.setResult(23, resultIntent);
			}
			finish();
		}
		return false;
	}
	/**
	 *********************************************************************
	 * 点击返回按钮
	 *********************************************************************
	 */
	public void onClick_toLogon_00(View view) {

		// Finishes without setting a result, so unlike the back key it never reports Change.
		finish();// 回本页面
	}
	
	
	/**
	 *********************************************************************
	 * 所有购物篮列表
	 *********************************************************************
	 */
	private void Get_main_list() {
		// Shows the list and hides the empty placeholder before the request, so a reload starts
		// from the list state.
		manage_03_31_00_null.setVisibility(View.INVISIBLE);
		manage_03_31_00_07.setVisibility(View.VISIBLE);

		// Clearing the shared list and notifying the old adapter removes stale rows at once while
		// the request is in flight.
		PublicPerson.clear();
		if (mbaseAdapter != null) {
			mbaseAdapter.notifyDataSetChanged();
		}

		Asynhttpclient as = new Asynhttpclient();
		StringBuilder params = new StringBuilder();
		// Requests all basket records for this user and company with the t31_04_01 command.
		params.append("DataType=" + "t31_04_01"); // 命令
		params.append("&" + "UserId=" + UserInfo[0]);
		params.append("&" + "CompanyId=" + UserInfo[4]);
		as.GetInfo(SystemInfo[1] + "dsmc", params, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String tmp = (String) content;
				// These two reply strings mean there are no records, and they switch the screen to
				// the empty placeholder.
				if (tmp.equals("无数据") || tmp.equals("请求失败")) {
					manage_03_31_00_null.setVisibility(View.VISIBLE);
					manage_03_31_00_07.setVisibility(View.INVISIBLE);
				} else {
					// Records are separated by "<huanhang>" and fields by "|", for example
					// "a|b|...|m" as one 13-field record.
					String[] viewToInfo_mode01 = tmp.split("<huanhang>");
					if (viewToInfo_mode01.length <= 0) {
						manage_03_31_00_null.setVisibility(View.VISIBLE);
						manage_03_31_00_07.setVisibility(View.INVISIBLE);
					} else {
						try {
							for (int i = 0; i < viewToInfo_mode01.length; i++) {
								// The pipe is escaped because split takes a regular expression, in
								// which a bare "|" means alternation.
								String[] data = viewToInfo_mode01[i].split("\\|");
								// Records with any other field count are skipped. String.split
								// drops trailing empty fields, so a record whose last field is
								// empty yields 12 parts and is skipped too.
								if (data.length == 13) {
									Machine_03_31 PublicPerson01 = new Machine_03_31(
											data[0], data[1], data[2], data[3],
											data[4], data[5], data[6], data[7],
											data[8], data[9], data[10],
											data[11], data[12]);
									PublicPerson.add(PublicPerson01);
								}
							}
							// A new adapter is built and set on every successful load instead of
							// reusing the old one.
							mbaseAdapter = new Myadapter_mainlist(
									manage_03_31_00.this, PublicPerson);
							manage_03_31_00_07.setAdapter(mbaseAdapter);
						} catch (Exception e) {

						}
					}
				}
			}
			// Only the base handler runs on failure; the list was already cleared, so it stays
			// empty and the placeholder stays hidden.
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
			}
		});
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// Re-enables the order button that GeneratePurchaseOrder disabled, whatever the request
		// code or result.
		findViewById(R.id.manage_03_31_00_ToBuyBasket).setClickable(true);
		// No result data, for example when the child finished without setResult, means there is
		// nothing to check.
		if (data == null) {
			return;
		}
		// This local variable shadows the Change field, so the field itself is never updated here.
		Boolean Change = data.getBooleanExtra("Change", false);
		// Only an explicit true Change extra triggers a fresh list load.
		if (Change != false) {
			Get_main_list();
		}
	}

	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		private LayoutInflater inflater;

		/**
		 * Only the inflater is kept; every other method reads the PublicPerson field instead of
		 * the Listitem argument.
		 */
		public Myadapter_mainlist(Context context, List<Machine_03_31> Listitem) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Row count follows the shared list, so clearing PublicPerson empties the list on the
			// next notify.
			return PublicPerson.size();
		}

		@Override
		public Object getItem(int position) {
			return PublicPerson.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row ID, since the records carry no numeric key used
			// here.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// The record is captured as final because the click listeners, the thumbnail thread
			// and the Handler all use it after getView returns.
			final Machine_03_31 person = PublicPerson.get(position);

			// Standard view recycling: a new row is inflated and its views are looked up only when
			// no recycled view is offered, then the holder is kept in the view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.manage_03_31_00_mode,
						parent, false);

				holder.mode_033100_id = (LinearLayout) convertView
						.findViewById(R.id.mode_033100_id);
				holder.mode_033100_img = (ImageView) convertView
						.findViewById(R.id.mode_033100_img);
				holder.mode_033100_No = (TextView) convertView
						.findViewById(R.id.mode_033100_No);
				holder.mode_033100_00 = (TextView) convertView
						.findViewById(R.id.mode_033100_00);
				holder.mode_033100_01 = (TextView) convertView
						.findViewById(R.id.mode_033100_01);
				holder.mode_033100_02 = (TextView) convertView
						.findViewById(R.id.mode_033100_02);
				holder.mode_033100_03 = (TextView) convertView
						.findViewById(R.id.mode_033100_03);
				holder.mode_033100_04 = (TextView) convertView
						.findViewById(R.id.mode_033100_04);
				holder.mode_033100_05 = (TextView) convertView
						.findViewById(R.id.mode_033100_05);
				holder.mode_033100_06 = (TextView) convertView
						.findViewById(R.id.mode_033100_06);
				holder.mode_033100_07 = (TextView) convertView
						.findViewById(R.id.mode_033100_07);
				holder.mode_033100_08 = (TextView) convertView
						.findViewById(R.id.mode_033100_08);
				holder.mode_033100_09 = (TextView) convertView
						.findViewById(R.id.mode_033100_09);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Shows a 1-based sequence number, so position 0 is shown as "1".
			holder.mode_033100_No.setText(String.valueOf(position + 1));
			holder.mode_033100_00.setText(person.gett31000().toString());
			holder.mode_033100_01.setText(person.gett31001().toString());
			holder.mode_033100_02.setText(person.gett31002().toString());
			holder.mode_033100_03.setText(person.gett31003().toString());
			holder.mode_033100_04.setText(person.gett31004().toString());
			holder.mode_033100_05.setText(person.gett31005().toString());
			holder.mode_033100_06.setText(person.gett31006().toString());
			holder.mode_033100_07.setText(person.gett31007().toString());
			holder.mode_033100_08.setText(person.gett31008().toString());
			// t31009 and t31010 are joined into one text without a separator, for example "3" and
			// "ab" show "3ab".
			holder.mode_033100_09.setText(person.gett31009().toString()
					+ person.gett31010().toString());

			// Tapping a row builds a fresh edit panel, fills it from this record, and shows it in
			// the overlay host.
			holder.mode_033100_id.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					manage_03_31_00_NewRecord_main.setVisibility(View.VISIBLE);
					// Inflated with a null parent, because the panel is attached later with
					// addView into manage_03_31_00_NewRecord_main.
					View view = View.inflate(manage_03_31_00.this,
							R.layout.manage_03_31_00_mode_buybasket, null);

					final TextView manage_03_31_00_NewRecord_00 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_00);
					final TextView manage_03_31_00_NewRecord_01 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_01);
					final TextView manage_03_31_00_NewRecord_02 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_02);
					final TextView manage_03_31_00_NewRecord_03 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_03);
					final TextView manage_03_31_00_NewRecord_04 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_04);
					final TextView manage_03_31_00_NewRecord_05 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_05);
					final TextView manage_03_31_00_NewRecord_06 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_06);
					final TextView manage_03_31_00_NewRecord_07 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_07);
					final TextView manage_03_31_00_NewRecord_08 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_08);
					// Only t31009 is an EditText, so the quantity is the single field the user can
					// change; the other fields are sent back exactly as loaded.
					final EditText manage_03_31_00_NewRecord_09 = (EditText) view
							.findViewById(R.id.manage_03_31_00_NewRecord_09);
					final TextView manage_03_31_00_NewRecord_10 = (TextView) view
							.findViewById(R.id.manage_03_31_00_NewRecord_10);

					LinearLayout manage_03_31_00_NewRecord_Delete = (LinearLayout) view
							.findViewById(R.id.manage_03_31_00_NewRecord_Delete); // 删除
					LinearLayout manage_03_31_00_NewRecord_Modify = (LinearLayout) view
							.findViewById(R.id.manage_03_31_00_NewRecord_Modify); // 修改
					LinearLayout manage_03_31_00_NewRecord_Cancel = (LinearLayout) view
							.findViewById(R.id.manage_03_31_00_NewRecord_Cancel); // 取消

					manage_03_31_00_NewRecord_00.setText(person.gett31000()
							.toString());
					manage_03_31_00_NewRecord_01.setText(person.gett31001()
							.toString());
					manage_03_31_00_NewRecord_02.setText(person.gett31002()
							.toString());
					manage_03_31_00_NewRecord_03.setText(person.gett31003()
							.toString());
					manage_03_31_00_NewRecord_04.setText(person.gett31004()
							.toString());
					manage_03_31_00_NewRecord_05.setText(person.gett31005()
							.toString());
					manage_03_31_00_NewRecord_06.setText(person.gett31006()
							.toString());
					manage_03_31_00_NewRecord_07.setText(person.gett31007()
							.toString());
					manage_03_31_00_NewRecord_08.setText(person.gett31008()
							.toString());
					manage_03_31_00_NewRecord_09.setText(person.gett31009()
							.toString());
					manage_03_31_00_NewRecord_10.setText(person.gett31010()
							.toString());

					// Attaches the panel to the overlay that was made visible above; each close
					// path calls removeAllViews to detach it.
					manage_03_31_00_NewRecord_main.addView(view);

					// 删除：数量提交为0
					manage_03_31_00_NewRecord_Delete
							.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									// Uses the same t31_04_02 command and fields as the modify
									// button; delete differs only by sending t31009 as "0".
									Asynhttpclient as = new Asynhttpclient();
									StringBuilder params = new StringBuilder();
									params.append("DataType=" + "t31_04_02"); // 命令
									params.append("&" + "t31000="
											+ manage_03_31_00_NewRecord_00
													.getText().toString());
									params.append("&" + "t31001="
											+ manage_03_31_00_NewRecord_01
													.getText().toString());
									params.append("&" + "t31002="
											+ manage_03_31_00_NewRecord_02
													.getText().toString());
									params.append("&" + "t31003="
											+ manage_03_31_00_NewRecord_03
													.getText().toString());

									params.append("&" + "t31004="
											+ manage_03_31_00_NewRecord_04
													.getText().toString());
									params.append("&" + "t31005="
											+ manage_03_31_00_NewRecord_05
													.getText().toString());
									params.append("&" + "t31006="
											+ manage_03_31_00_NewRecord_06
													.getText().toString());
									params.append("&" + "t31007="
											+ manage_03_31_00_NewRecord_07
													.getText().toString());
									params.append("&" + "t31008="
											+ manage_03_31_00_NewRecord_08
													.getText().toString());
									params.append("&" + "t31009=" + "0"); // 修改为0
									params.append("&" + "t31010="
											+ manage_03_31_00_NewRecord_10
													.getText().toString());
									// User and company IDs travel as t31011 and t31012, the 12th
									// and 13th fields of a record.
									params.append("&" + "t31011="
											+ UserInfo[0]); // 用户ID
									params.append("&" + "t31012="
											+ UserInfo[4]); // 企业ID
									as.GetInfo(
											SystemInfo[1] + "dsmc",
											params,
											new MyHandler() {
												@Override
												public void onSuccess(
														Object content) {
													super.onSuccess(content);
													String tmp = (String) content; // 操作
													// Three reply strings are handled; any other reply
													// leaves the panel open without a message.
													if (tmp.equals("成功")) {
														PublicPerson
																.get(position)
																.sett31009(
																		manage_03_31_00_NewRecord_09
																				.getText()
																				.toString());
														manage_03_31_00_NewRecord_main
																.setVisibility(View.INVISIBLE);
														manage_03_31_00_NewRecord_main
																.removeAllViews();
													} else if (tmp
															.equals("未添加")) {
														menu.MessageTxt(
																"未添加成功",
																"提示");
													} else if (tmp
															.equals("清空成功")) {
														// On a clear reply, the local quantity is set to
														// "0", the panel is closed, and the whole list is
														// reloaded from the server rather than just redrawn.
														PublicPerson
																.get(position)
																.sett31009("0");
														manage_03_31_00_NewRecord_main
																.setVisibility(View.INVISIBLE);
														manage_03_31_00_NewRecord_main
																.removeAllViews();
														Get_main_list();
													}
												}

												@Override
												public void onFailure(
														Object content) {
													super.onFailure(content);
													// Network failure leaves the panel open and shows a
													// system notice.
													menu.MessageTxt("请求失败",
															"系统提示");
												}
											});
								}
							});

					// 修改：提交输入的数量
					manage_03_31_00_NewRecord_Modify
							.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									Asynhttpclient as = new Asynhttpclient();
									StringBuilder params = new StringBuilder();
									params.append("DataType=" + "t31_04_02"); // 命令
									params.append("&" + "t31000="
											+ manage_03_31_00_NewRecord_00
													.getText().toString());
									params.append("&" + "t31001="
											+ manage_03_31_00_NewRecord_01
													.getText().toString());
									params.append("&" + "t31002="
											+ manage_03_31_00_NewRecord_02
													.getText().toString());
									params.append("&" + "t31003="
											+ manage_03_31_00_NewRecord_03
													.getText().toString());

									params.append("&" + "t31004="
											+ manage_03_31_00_NewRecord_04
													.getText().toString());
									params.append("&" + "t31005="
											+ manage_03_31_00_NewRecord_05
													.getText().toString());
									params.append("&" + "t31006="
											+ manage_03_31_00_NewRecord_06
													.getText().toString());
									params.append("&" + "t31007="
											+ manage_03_31_00_NewRecord_07
													.getText().toString());
									params.append("&" + "t31008="
											+ manage_03_31_00_NewRecord_08
													.getText().toString());
									// The typed text is sent as it stands; an empty field sends
									// "t31009=" with no value.
									params.append("&" + "t31009="
											+ manage_03_31_00_NewRecord_09
													.getText().toString());
									params.append("&" + "t31010="
											+ manage_03_31_00_NewRecord_10
													.getText().toString());
									params.append("&" + "t31011="
											+ UserInfo[0]); // 用户ID
									params.append("&" + "t31012="
											+ UserInfo[4]); // 企业ID
									as.GetInfo(
											SystemInfo[1] + "dsmc",
											params,
											new MyHandler() {
												@Override
												public void onSuccess(
														Object content) {
													super.onSuccess(content);
													String tmp = (String) content; // 操作
													// On success the new quantity is written into the
													// shared record, and notifyDataSetChanged then
													// redraws the row without a new request.
													if (tmp.equals("成功")) {
														PublicPerson
																.get(position)
																.sett31009(
																		manage_03_31_00_NewRecord_09
																				.getText()
																				.toString());
														manage_03_31_00_NewRecord_main
																.setVisibility(View.INVISIBLE);
														manage_03_31_00_NewRecord_main
																.removeAllViews();
														mbaseAdapter.notifyDataSetChanged();
													} else if (tmp
															.equals("未添加")) {
														menu.MessageTxt(
																"未添加成功",
																"提示");
													} else if (tmp
															.equals("清空成功")) {
														PublicPerson
																.get(position)
																.sett31009("0");
														manage_03_31_00_NewRecord_main
																.setVisibility(View.INVISIBLE);
														manage_03_31_00_NewRecord_main
																.removeAllViews();
														// The clear reply takes the same path as in the
														// delete handler: set "0", close the panel, and
														// reload.
														Get_main_list();
													}
												}

												@Override
												public void onFailure(
														Object content) {
													super.onFailure(content);
													menu.MessageTxt("请求失败",
															"系统提示");
												}
											});
								}
							});

					// 取消：关闭编辑框
					manage_03_31_00_NewRecord_Cancel
							.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									// Cancel only hides and empties the overlay; nothing is sent
									// and the record is unchanged.
									manage_03_31_00_NewRecord_main
											.setVisibility(View.INVISIBLE);
									manage_03_31_00_NewRecord_main
											.removeAllViews();
								}
							});
				}
			});

			// The product ID is captured per row so the image click opens the viewer for that
			// product.
			final String productId = person.gett31001().toString();
			// 显示加载出的图片
			holder.mode_033100_img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(manage_03_31_00.this,
							ShowImg.class);
					intent.putExtra("UserInfo", UserInfo);
					intent.putExtra("SystemInfo", SystemInfo);
					intent.putExtra("permission", permission);
					// Both Url and ServiceWeb carry the same server prefix, SystemInfo[1].
					intent.putExtra("Url", SystemInfo[1]);
					intent.putExtra("ServiceWeb", SystemInfo[1]);
					intent.putExtra("CompanyId", UserInfo[4]);
					intent.putExtra("ProductId", productId);
					startActivity(intent);
				}
			});
			final ViewHolder boundHolder = holder;
			// The row's image view is tagged with its current record; when a recycled view is
			// rebound to another record, the tag changes and a late bitmap for the old record is
			// dropped.
			boundHolder.mode_033100_img.setTag(person);
			// Created in getView, which runs on the main thread, so handleMessage runs there and
			// can safely touch the ImageView.
			final Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// Identity comparison with person ensures only the download started for this
					// exact record can set the picture.
					if (msg.what == 1
							&& boundHolder.mode_033100_img.getTag() == person) {
						boundHolder.mode_033100_img
								.setImageBitmap((Bitmap) msg.obj);// 给imageview设置图片
					}
				}
			};
			// When previews are off, no download starts and the image view is left as it is.
			if (PreviewBitmapCode == 1) {
				// Each bind starts its own download thread, so scrolling back to a row fetches its
				// thumbnail again.
				new Thread() {
					public void run() {
						HttpURLConnection conn = null;
						try {
							// 获取缩略图
							String UrlTxt = SystemInfo[1] + "filedsm/thumbnail/"
									+ (person.gett31001().toString() + "_0.jpg").trim();
							// For a product ID "P1" the URL becomes SystemInfo[1] +
							// "filedsm/thumbnail/P1_0.jpg"; trim strips spaces around the whole
							// file name.
							URL url = new URL(UrlTxt);
							conn = (HttpURLConnection) url
									.openConnection();
							conn.setRequestMethod("GET");
							// Connect and read each give up after 5 seconds, and the exception is
							// swallowed, so a slow server simply leaves the image unset.
							conn.setConnectTimeout(5000);
							conn.setReadTimeout(5000);
							conn
									.setRequestProperty(
											"User-Agent",
											"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
							// Only an HTTP 200 reply is decoded; any other status sends no
							// message.
							if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
								InputStream is = conn.getInputStream();
								// 使用工厂把网络的输入流生产Bitmap
								Bitmap bitmap;
								try {
									// BitmapFactory.decodeStream returns null for data it cannot
									// decode, and that null is still posted, which clears the
									// image.
									bitmap = BitmapFactory.decodeStream(is);
								} finally {
									// The stream is closed even when decoding throws, before
									// disconnect runs in the outer finally.
									is.close();
								}
								Message msg = new Message();
								msg.what = 1; // 标志
								msg.obj = bitmap; // 图片的对象
								mHandler.sendMessage(msg);
							}
						} catch (Exception e) {

						} finally {
							if (conn != null) conn.disconnect();
						}
					};
				}.start();
			}
			return convertView;
		}
	}

	private class ViewHolder {
		/**
		 * Holds the row's views so recycled rows skip repeated findViewById calls; mode_033100_id
		 * is the tappable row area.
		 */
		LinearLayout mode_033100_id;
		ImageView mode_033100_img; // 图片
		TextView mode_033100_No; // 序号
		TextView mode_033100_00;
		TextView mode_033100_01; // 产品ID
		TextView mode_033100_02;
		TextView mode_033100_03;
		TextView mode_033100_04;
		TextView mode_033100_05;
		TextView mode_033100_06;
		TextView mode_033100_07;
		TextView mode_033100_08;
		TextView mode_033100_09;
	}

	/**
	 *********************************************************************
	 * 新采购订单
	 *********************************************************************
	 */
	private void GeneratePurchaseOrder() {
		//判断权限
		if (permission[40] == 0) {
			// Entry 40 of the permission array equal to 0 blocks the order with a notice, and the
			// button stays enabled.
			menu.MessageTxt("无此权限","权限受限提示");
		}else{
			// Disabled so repeated taps cannot send duplicate order requests; it is re-enabled on
			// a refused reply, on failure, or in onActivityResult.
			findViewById(R.id.manage_03_31_00_ToBuyBasket).setClickable(false);
			//新采购订单
			Asynhttpclient as = new Asynhttpclient();
			StringBuilder params = new StringBuilder();
			// The t31_01_01 command sends user ID, user name and company ID.
			params.append("DataType=" + "t31_01_01"); // 命令
			params.append("&" + "UserId=" + UserInfo[0]); // 用户ID
			params.append("&" + "Name=" + UserInfo[2]);
			params.append("&" + "CompanyId=" + UserInfo[4]); // 企业ID
			as.GetInfo(SystemInfo[1] + "dsmc", params, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String tmp = (String) content;
					// These two replies mean the order was not created, so a notice is shown and
					// the button is re-enabled.
					if (tmp.equals("无数据") || tmp.equals("请求失败")) {
						menu.MessageTxt("请求未被处理！","系统提示");
						findViewById(R.id.manage_03_31_00_ToBuyBasket).setClickable(true);
					} else {
						// Any other reply is treated as the new order's ID, trimmed and passed as
						// MaterialId; request code 2 brings control back to onActivityResult.
						Intent intent = new Intent(manage_03_31_00.this,manage_03_03_01.class);
						intent.putExtra("UserInfo", UserInfo);
						intent.putExtra("SystemInfo", SystemInfo);
						intent.putExtra("permission", permission);	
						intent.putExtra("MaterialId", tmp.toString().trim());	
				
						manage_03_31_00.this.startActivityForResult(intent, 2);
					}
				}

				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					// On failure only the button is re-enabled; no message is shown.
					findViewById(R.id.manage_03_31_00_ToBuyBasket).setClickable(true);
				}
			});
		}
	}
	
	/**
	 *********************************************************************
	 * 教学模式
	 *********************************************************************
	 */
	public void Steps_manage() {
		
	}

	int Steps = 0;
	boolean Stepsing = false;

}
