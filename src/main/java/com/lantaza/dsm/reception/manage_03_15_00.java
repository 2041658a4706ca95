/*
 * Lists groups of detail entries that the server returns for the user in UserInfo[0], and lets the
 * user edit one entry, zero it, drop a whole group or start an order for a group. onCreate reads
 * the UserInfo, SystemInfo and permission arrays from the launching intent and picks the plain or
 * teaching-mode layout; initialization then binds views and calls Get_main_list. Get_main_list
 * parses the reply into PublicPerson, which the adapter reads directly, and CreateControl01 builds
 * each group's rows while thumbnails load on worker threads. A row click fills the detail panel
 * that AddCart and DeleteCartRow send back. Each successful change reloads the list and sets
 * Change, which onKeyDown reports to the caller.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.Button;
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
import com.lantaza.dsm.backstage.myclass.Machine_03_15_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_15_list;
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
 * Implements OnClickListener so the fixed panel buttons and the four menu entries share one
 * onClick; the views built at run time for each detail row get their own anonymous listeners
 * instead.
 */
public class manage_03_15_00 extends ActionBarActivity implements
		OnClickListener {

	/**
	 * Launching intent; its UserInfo, SystemInfo and permission arrays are passed on to every
	 * activity this screen starts.
	 */
	Intent Intent00;
	/**
	 * manage_03_15_00_NewRecord_main is the edit panel that a row click shows and that Cancel or a
	 * successful AddCart or DeleteCartRow hides; manage_03_15_00_null is the empty-state view,
	 * always toggled opposite to the list.
	 */
	LinearLayout teachingmode_Next, teachingmode_include,
			manage_03_15_00_NewRecord_main, manage_03_15_00_null;
	FrameLayout teachingmode_main;// 教学模式
	/**
	 * Panel fields 00–09 and 16–21 receive the matching values of the clicked detail, and AddCart
	 * and DeleteCartRow read them back as request parameters. Field 17 is filled but never read
	 * back, because t04017 always takes UserInfo[0].
	 */
	TextView teachingmode_Next_Txt, manage_03_15_00_NewRecord_00,
			manage_03_15_00_NewRecord_01, manage_03_15_00_NewRecord_02,
			manage_03_15_00_NewRecord_03, manage_03_15_00_NewRecord_04,
			manage_03_15_00_NewRecord_05, manage_03_15_00_NewRecord_06,
			manage_03_15_00_NewRecord_07, manage_03_15_00_NewRecord_08,
			manage_03_15_00_NewRecord_09, manage_03_15_00_NewRecord_16,
			manage_03_15_00_NewRecord_17, manage_03_15_00_NewRecord_18,
			manage_03_15_00_NewRecord_19, manage_03_15_00_NewRecord_20,
			manage_03_15_00_NewRecord_21;
	/**
	 * Teaching overlay views; they are bound only when TeachingModeId differs from
	 * Machine_Teach_ID.Normal and stay null otherwise.
	 */
	TextView teachingmode_msg, teachingmode_hand;
	Machine_Teach machine_teach;// 教学模式
	/**
	 * UserInfo[0] goes into t04017 or UserId on every request, and SystemInfo[0] is the base that
	 * "dsms" is appended to for each server call, so both arrays must be present and non-empty.
	 */
	String[] UserInfo, SystemInfo;
	int[] permission;
	menu menu;
	ListView manage_03_15_00_07;
	/**
	 * Replaced by a fresh adapter after every parse; between requests the old one is only
	 * notified, so the list empties while loading.
	 */
	BaseAdapter mbaseAdapter;
	/**
	 * Passed as the current-page argument of every menu.onClick_toALL call; it equals the label
	 * that the fourth menu entry sends.
	 */
	String thisclass = "我的";
	/**
	 * Set true after a successful server change or once an order screen opens; onKeyDown turns it
	 * into result code 23.
	 */
	boolean Change = false;
	/**
	 * The single backing list shared by Get_main_list and the adapter. The adapter reads this
	 * field rather than its constructor argument, so clearing or filling it changes what the list
	 * reports on the next notify or setAdapter.
	 */
	List<Machine_03_15_list> PublicPerson = new ArrayList<Machine_03_15_list>();
	/**
	 * Starts at 1 but is replaced in initialization before any row is built.
	 */
	int PreviewBitmapCode = 1;
	/**
	 * Interface_Font_Size sizes the panel and group header texts; Detail_Font_Size sizes the texts
	 * inside each detail row. Both are read in initialization.
	 */
	float Interface_Font_Size = 12, Detail_Font_Size = 12;
	String Url = null, CompanyId = null, CompanyName = null;
	int Steps = 0, TeachingModeId = 0;
	boolean Stepsing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent00 = this.getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// menu is built from the same three arrays; this screen uses it for tab clicks and for
		// MessageTxt dialogs.
		menu = new menu(this, SystemInfo, UserInfo, permission);

		// A missing extra defaults to 0; any value other than Machine_Teach_ID.Normal selects the
		// teaching layout.
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);

		if (TeachingModeId != Machine_Teach_ID.Normal) {
			// 教学模式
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
			// The screen's own layout is inflated with teachingmode_include as parent but not
			// attached, then added, so every id that initialization looks up is found inside the
			// teaching frame.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_15_00, teachingmode_include, false));
			// Machine_Teach receives the hand, next and message views; the next button's own click
			// forwards to Steps_manage.
			machine_teach = new Machine_Teach(this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.manage_03_15_00);
			// Only the plain layout swaps the fourth menu entry's background to wms_32_01; the
			// teaching branch leaves it as inflated.
			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.wms_32_01));
		}

		// Must run after setContentView in both branches, because it finds views by id in the
		// installed hierarchy.
		initialization();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen. Result code 23 with Change=true is set only when something
		// changed; otherwise the caller gets the default result. The method returns false for
		// every key, including back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change) {
				Intent Intent01 = new Intent();
				Intent01.putExtra("Change", Change);
				this.setResult(23, Intent01);
			}
			finish();
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	public void initialization() {
		// Only the returned code is kept; thumbnails are downloaded and shown only when it equals
		// 1.
		PreviewBitmapCode = FlieSever
				.SetGetPreviewBitmapInfo(this, 2);
		Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
		Detail_Font_Size = FlieSever.ReadFontSize(this);
		manage_03_15_00_07 = (ListView) findViewById(R.id.manage_03_15_00_07);

		manage_03_15_00_NewRecord_main = (LinearLayout) findViewById(R.id.manage_03_15_00_NewRecord_main);
		manage_03_15_00_NewRecord_00 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_00);
		manage_03_15_00_NewRecord_01 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_01);
		manage_03_15_00_NewRecord_02 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_02);
		manage_03_15_00_NewRecord_03 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_03);
		manage_03_15_00_NewRecord_04 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_04);
		manage_03_15_00_NewRecord_05 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_05);
		manage_03_15_00_NewRecord_09 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_09);
		manage_03_15_00_NewRecord_06 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_06);
		manage_03_15_00_NewRecord_07 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_07);
		manage_03_15_00_NewRecord_08 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_08);
		manage_03_15_00_NewRecord_16 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_16);
		manage_03_15_00_NewRecord_17 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_17);

		manage_03_15_00_NewRecord_18 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_18);
		manage_03_15_00_NewRecord_19 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_19);
		manage_03_15_00_NewRecord_20 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_20);
		manage_03_15_00_NewRecord_21 = (TextView) findViewById(R.id.manage_03_15_00_NewRecord_21);

		// Empty-state view that Get_main_list shows in place of the list.
		manage_03_15_00_null = (LinearLayout) findViewById(R.id.manage_03_15_00_null);

		// The Modify, Cancel and Delete panel buttons reach onOperation through onClick.
		findViewById(R.id.manage_03_15_00_NewRecord_Modify)
				.setOnClickListener(this);
		findViewById(R.id.manage_03_15_00_NewRecord_Cancel)
				.setOnClickListener(this);
		findViewById(R.id.manage_03_15_00_NewRecord_Delete)
				.setOnClickListener(this);

		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// Applied once; the panel views persist, so later row clicks that refill them keep this
		// size.
		manage_03_15_00_NewRecord_00.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_01.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_02.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_03.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_04.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_05.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_09.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_06.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_07.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_08.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_16.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_17.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_18.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_19.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_20.setTextSize(Interface_Font_Size);
		manage_03_15_00_NewRecord_21.setTextSize(Interface_Font_Size);

		// Starts the first asynchronous load; the list stays empty until the reply arrives.
		Get_main_list();

	}

	@Override
	public void onClick(View v) {
		// Menu ids go to menu with their tab label. The switch does not return, so every click
		// then also reaches onOperation, where menu ids fall to default and panel ids do their
		// work.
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
		onOperation(v);
	}

	/**
	 * Dispatches the panel buttons. Modify sends the panel values through AddCart, Delete sends
	 * them with t04009 forced to 0 through DeleteCartRow, and Cancel only hides the panel without
	 * a request.
	 */
	public void onOperation(View v) {
		switch (v.getId()) {
		case R.id.manage_03_15_00_NewRecord_Modify:

			AddCart();

			break;
		case R.id.manage_03_15_00_NewRecord_Delete:

			DeleteCartRow();

			break;
		case R.id.manage_03_15_00_NewRecord_Cancel:
			manage_03_15_00_NewRecord_main.setVisibility(View.INVISIBLE);

			break;
		default:
			break;
		}
	}

	/**
	 * Closes the screen directly; unlike the back key, this path sets no result.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}

	/**
	 * Reloads the whole list. It resets visibility, empties PublicPerson, requests DataType
	 * t04_04_02 for UserInfo[0] and rebuilds the adapter from the reply. It runs at start, after
	 * each successful change, and when a returning activity sends Change.
	 */
	private void Get_main_list() {
		// Assumes content will arrive; the reply handlers switch back to the empty view for empty
		// or failed replies.
		manage_03_15_00_null.setVisibility(View.INVISIBLE);
		manage_03_15_00_07.setVisibility(View.VISIBLE);

		// The adapter reads PublicPerson directly, so notifying right after the clear blanks the
		// old list while the request is in flight.
		PublicPerson.clear();
		if (mbaseAdapter != null) {
			mbaseAdapter.notifyDataSetChanged();
		}
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_04_02");
		parameters.append("&t04017=").append(UserInfo[0]);
		// Every request in this screen goes to SystemInfo[0] + "dsms" with a plain query string,
		// and its outcome arrives in the MyHandler callbacks.
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				// content is cast to String, so the reply must arrive as text.
				String result = (String) content;
				// The server sends "无数据" (no data) or "请求失败" (request failed) as plain text
				// instead of a list. Both show the empty view without any message.
				if (result.equals("无数据") || result.equals("请求失败")) {
					manage_03_15_00_null.setVisibility(View.VISIBLE);
					manage_03_15_00_07.setVisibility(View.INVISIBLE);
				} else {
					// Records are separated by the literal "<huanhang>"; for example
					// "R1<huanhang>R2" gives two records.
					String Info[] = result.split("<huanhang>");
					// split drops trailing empty pieces, so only a reply made of separators alone,
					// such as "<huanhang>", reaches the else branch.
					if (Info.length > 0) {
						// Any exception while parsing ends the batch in the catch below, which
						// shows the records parsed so far and a message.
						try {
							for (int i = 0; i < Info.length; i++) {
								// split takes a regex, so "|" must be escaped. A record needs
								// exactly 13 fields; any other count is skipped silently and
								// produces no group.
								String Info_one[] = Info[i].split("\\|");
								// Field 12 holds all of the record's detail entries separated by
								// "[", which is escaped for the regex; "A]B…[C]D…" gives two
								// entries.
								String DetailInfo[] = Info_one.length == 13 ? Info_one[12].split("\\[") : new String[0];
								if (Info_one.length == 13) {
									// A record whose field 12 is exactly "无数据" is dropped, so a
									// group without details never reaches the list.
									if (DetailInfo.length > 0
											&& !Info_one[12].equals("无数据")) {
										List<Machine_03_15_detail> detail = new ArrayList<Machine_03_15_detail>();
										for (int j = 0; j < DetailInfo.length; j++) {
											// Each entry splits on "]" and must give at least 25
											// values; values past index 24 are ignored. A shorter
											// entry, including one ending in empty values that
											// split drops, throws an index exception that ends the
											// batch.
											String DetailInfo_one[] = DetailInfo[j]
													.split("\\]");
											Machine_03_15_detail machine_03_15_detail = new Machine_03_15_detail(
													DetailInfo_one[0],
													DetailInfo_one[1],
													DetailInfo_one[2],
													DetailInfo_one[3],
													DetailInfo_one[4],
													DetailInfo_one[5],
													DetailInfo_one[6],
													DetailInfo_one[7],
													DetailInfo_one[8],
													DetailInfo_one[9],
													DetailInfo_one[10],
													DetailInfo_one[11],
													DetailInfo_one[12],
													DetailInfo_one[13],
													DetailInfo_one[14],
													DetailInfo_one[15],
													DetailInfo_one[16],
													DetailInfo_one[17],
													DetailInfo_one[18],
													DetailInfo_one[19],
													DetailInfo_one[20],
													DetailInfo_one[21],
													DetailInfo_one[22],
													DetailInfo_one[23],
													DetailInfo_one[24]);
											detail.add(machine_03_15_detail);

										}
										// Fields 0–11 form the group, and the parsed detail list
										// becomes its details. The rows built later cache
										// thumbnails in those same detail objects.
										Machine_03_15_list machine_01_00_time = new Machine_03_15_list(
												Info_one[0], Info_one[1],
												Info_one[2], Info_one[3],
												Info_one[4], Info_one[5],
												Info_one[6], Info_one[7],
												Info_one[8], Info_one[9],
												Info_one[10], Info_one[11],
												detail);
										// Groups are appended in reply order, which is the order
										// the list shows them.
										PublicPerson.add(machine_01_00_time);
									}

								}
							}

							// A new adapter is set even when no record passed the checks, which
							// leaves an empty list visible rather than the empty view.
							mbaseAdapter = new Myadapter_mainlist(
									manage_03_15_00.this, PublicPerson);
							manage_03_15_00_07.setAdapter(mbaseAdapter);
						} catch (Exception e) {
							mbaseAdapter = new Myadapter_mainlist(
									manage_03_15_00.this, PublicPerson);
							manage_03_15_00_07.setAdapter(mbaseAdapter);
							// Besides the partial list, the user sees "数据读取失败" (data read failed).
							menu.MessageTxt("数据读取失败", "系统提示");
						}
					} else {
						manage_03_15_00_null.setVisibility(View.VISIBLE);
						manage_03_15_00_07.setVisibility(View.INVISIBLE);
					}
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				// Transport failure shows the empty view plus a "请求失败" message, unlike the
				// server's failure text, which shows no message.
				manage_03_15_00_null.setVisibility(View.VISIBLE);
				manage_03_15_00_07.setVisibility(View.INVISIBLE);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	/**
	 * Adapter whose count and items come from the activity's PublicPerson field; every row view is
	 * built by CreateControl01.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		private LayoutInflater inflater;

		public Myadapter_mainlist(Context context,
				List<Machine_03_15_list> data) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return PublicPerson.size();
		}

		@Override
		public Object getItem(int position) {
			return PublicPerson.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids shift whenever a reload changes the order.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycling is handled inside CreateControl01, which reuses convertView through its
			// ViewHolder.
			View non_00_mode = CreateControl01(inflater, position, convertView,
					parent);
			return non_00_mode;
		}
	}

	/**
	 * Builds one group view from scratch on each call, with no recycling. It follows the layout of
	 * CreateControl01 with 80-unit rows and images and a 10-unit spacer after each row. The text
	 * column's click does nothing, and the T04009 value is shown without T04004.
	 */
	public View CreateControl00(int position) {
		final Machine_03_15_list item = PublicPerson.get(position);
		final List<Machine_03_15_detail> Detail = item.getDetail();
		View mode_02_00 = View.inflate(this, R.layout.manage_03_15_00_mode,
				null);
		final LinearLayout mode_02_00_01 = (LinearLayout) mode_02_00
				.findViewById(R.id.manage_03_15_00_mode_main);
		LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0,
				0);
		modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		modeparams.height = FlieSever.dip2px(this, 80);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);

		// Count00 sums the T04009 values and Count01 sums T04005 times T04009. Both strings must
		// parse as doubles, or parseDouble throws out of this method.
		double Count00 = 0;
		double Count01 = 0;
		for (int i = 0; i < Detail.size(); i++) {
			Count00 = Count00 + Double.parseDouble(Detail.get(i).getT04009()
					.toString());
			Count01 = Count01 + Double.parseDouble(Detail.get(i).getT04005().toString()) * Double.parseDouble(Detail.get(i).getT04009().toString());
			LinearLayout ly = new LinearLayout(this);
			LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(
					0, 0);
			paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly.height = FlieSever.dip2px(this, 80);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);
//========================================================================================																///商品图片
			final String ProductId = Detail.get(i).getT04001().toString();
			// The loop index is copied to a final so the handler writes the downloaded bitmap back
			// to the right detail.
			final int detailIndex = i;
			LinearLayout ly00 = new LinearLayout(this);
			LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(
					0, 0);
			params00.height = FlieSever.dip2px(this, 80);
			params00.width = FlieSever.dip2px(this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly00.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_03_15_00.this,
							ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("ServiceWeb", item.getT01021());
					Intent00.putExtra("CompanyId", item.getT01000());
					Intent00.putExtra("ProductId", ProductId);
					startActivity(Intent00);
				}
			});
			ly.addView(ly00);

			final ImageView ly00_00 = new ImageView(this);
			ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(
					0, 0);
			params00_00.height = FlieSever.dip2px(this, 80);
			params00_00.width = FlieSever.dip2px(this, 80);
			ly00_00.setLayoutParams(params00_00);
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);

			final String imageName = Detail.get(i).getT04001().toString()
					+ "_0.jpg";
			// The Handler binds to the looper of the thread building the view, so the worker's
			// bitmap is applied on that thread rather than on the worker.
			final Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.what == 1) {
						ly00_00.setImageBitmap((Bitmap) msg.obj);
						// Storing the bitmap in the detail lets the next build skip the download.
						Detail.get(detailIndex).setImg((Bitmap) msg.obj);
					}
				}
			};

			// With any other PreviewBitmapCode only the wms_14_00 placeholder shows.
			if (PreviewBitmapCode == 1) {
				if (Detail.get(i).getImg() == null) {
					new Thread() {
						public void run() {
							try {
								// The URL is T01021 + "filedsm/thumbnail/" + T04001 + "_0.jpg", so
								// T01021 must end with a path separator; T04001 "88" fetches
								// ".../filedsm/thumbnail/88_0.jpg".
								String path = item.getT01021()
										+ "filedsm/thumbnail/"
										+ imageName.trim();
								URL url = new URL(path);
								HttpURLConnection conn = (HttpURLConnection) url
										.openConnection();
								conn.setRequestMethod("GET"); // 服务器请求方式
								conn.setConnectTimeout(5000); // 设置连接超时时间
								conn.setReadTimeout(5000); // 设置读取超时时间
								conn.setRequestProperty(
										"User-Agent",
										"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								// Only HTTP 200 sends a message. Other statuses and any exception
								// leave the placeholder and nothing cached, so the next build
								// tries again.
								if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
									InputStream is = conn.getInputStream();
									Bitmap bitmap00 = BitmapFactory
											.decodeStream(is);
									is.close();
									Message msg = new Message();
									msg.what = 1;
									msg.obj = bitmap00;
									mHandler.sendMessage(msg);
								}
								conn.disconnect();
							} catch (Exception e) {
							}
						}
					}.start();
				} else {
					ly00_00.setImageBitmap(Detail.get(i).getImg());
				}
			}
//========================================================================================																///商品名称
			LinearLayout ly00_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(
					0, 0);
			params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params00_01.width = FlieSever.dip2px(this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);

			LinearLayout ly01 = new LinearLayout(this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(
					0, 0);
			params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
			// A zero width with weight 1 lets the text column take the width left over after the
			// 80 image, 20 gap and 60 price columns.
			params01.width = FlieSever.dip2px(this, 0);
			params01.weight = 1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			 
			ly01.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			ly.addView(ly01);

			LinearLayout ly01_00 = new LinearLayout(this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(
					0, 0);
			params01_00.height = FlieSever.dip2px(this, 0);
			params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params01_00.weight = 1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);

			TextView ly01_00_00 = new TextView(this);
			LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(
					0, 0);
			params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(Detail.get(i).getT04002().toString());
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(Detail_Font_Size);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);
			
			LinearLayout ly01_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(
					0, 0);
			params01_01.height = FlieSever.dip2px(this, 20);
			params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);

			TextView ly01_01_00 = new TextView(this);
			LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(
					0, 0);
			params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(234, 247, 255));
			ly01_01_00.setText(Detail.get(i).getT04003().toString());
			ly01_01_00.setTextColor(Color.rgb(59, 154, 182));
			ly01_01_00.setTextSize(Detail_Font_Size);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);
			
//========================================================================================																///商品价格及数量
			LinearLayout ly02 = new LinearLayout(this);
			LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(
					0, 0);
			params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params02.width = FlieSever.dip2px(this, 60);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);

			LinearLayout ly02_00 = new LinearLayout(this);
			ly02_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(
					0, 0);
			params02_00.height = FlieSever.dip2px(this, 0);
			params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params02_00.weight = 1;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);

			TextView ly02_00_00 = new TextView(this);
			LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(
					0, 0);
			params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly02_00_00.setText("￥"
					+ Detail.get(i).getT04005().toString());
			ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly02_00_00.setTextSize(Detail_Font_Size);
			ly02_00_00.setLayoutParams(params02_00_00);
			ly02_00.addView(ly02_00_00);

			LinearLayout ly02_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(
					0, 0);
			params02_01.height = FlieSever.dip2px(this, 20);
			params02_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);

			TextView ly02_01_00 = new TextView(this);
			LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(
					0, 0);
			params02_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly02_01_00.setText("x"
					+ Detail.get(i).getT04009().toString());
			ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly02_01_00.setTextSize(Detail_Font_Size);
			ly02_01_00.setLayoutParams(params02_01_00);
			ly02_01.addView(ly02_01_00);

			LinearLayout ly02_02 = new LinearLayout(this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(
					0, 0);
			params02_02.height = FlieSever.dip2px(this, 20);
			params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);

			//========================================================================================
			LinearLayout tv00 = new LinearLayout(this);
			LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(
					0, 0);
			paramstv00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramstv00.height = FlieSever.dip2px(this, 10);
			tv00.setLayoutParams(paramstv00);
			tv00.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(tv00);
			// This is overwritten on each pass, so after n details it is dip2px of 90n: 80 for the
			// row plus 10 for the spacer. With no details the 80 set earlier stays.
			modeparams.height = FlieSever.dip2px(this, (i + 1) * 90);
		}
		mode_02_00_01.setLayoutParams(modeparams);
		TextView mode_02_00_01_03 = (TextView) mode_02_00
				.findViewById(R.id.manage_03_15_00_mode_04);
		TextView mode_02_00_01_27 = (TextView) mode_02_00
				.findViewById(R.id.manage_03_15_00_mode_23);
		TextView mode_02_00_01_28 = (TextView) mode_02_00
				.findViewById(R.id.manage_03_15_00_mode_24);
		// The group header shows T01001 and both totals, each formatted by
		// FlieSever.GetSplitDouble.
		mode_02_00_01_03.setText(item.getT01001().toString() );
		mode_02_00_01_27.setText(FlieSever.GetSplitDouble(Count00));
		mode_02_00_01_28.setText(FlieSever.GetSplitDouble(Count01));
		return mode_02_00;
	}
	
	/**
	 * Builds or refreshes one group row for the list. The inflated frame with its header, totals
	 * and buttons is cached in a ViewHolder, but the detail rows inside mode_02_00_01 are rebuilt
	 * on every call. The header totals come from the same loop that builds those rows.
	 */
	public View CreateControl01(LayoutInflater inflater, int position,
			View convertView, ViewGroup parent) {
		final  Machine_03_15_list item = PublicPerson.get(position);
		ViewHolder holder;
		final List<Machine_03_15_detail> Detail = item.getDetail();
		// The frame is inflated only when nothing can be recycled. Font sizes are set here once,
		// since recycled views keep them.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.manage_03_15_00_mode,
					parent, false);
			holder.mode_02_00_01 = (LinearLayout) convertView
					.findViewById(R.id.manage_03_15_00_mode_main);
			holder.mode_02_00_01_03 = (TextView) convertView
					.findViewById(R.id.manage_03_15_00_mode_04);
			holder.mode_02_00_01_27 = (TextView) convertView
					.findViewById(R.id.manage_03_15_00_mode_23);
			holder.mode_02_00_01_28 = (TextView) convertView
					.findViewById(R.id.manage_03_15_00_mode_24);
			holder.manage_03_15_00_Submit = (Button) convertView.findViewById(R.id.manage_03_15_00_Submit);
			holder.manage_03_15_00_Delete = (Button) convertView.findViewById(R.id.manage_03_15_00_Delete);

			holder.mode_02_00_01_03.setTextSize(Interface_Font_Size);
			holder.mode_02_00_01_27.setTextSize(Interface_Font_Size);
			holder.mode_02_00_01_28.setTextSize(Interface_Font_Size);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams(0, 0);
		modeparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		modeparams.height = FlieSever.dip2px(this, 50);
		holder.mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		// Without this, a recycled frame would keep the previous group's detail rows above the new
		// ones.
		holder.mode_02_00_01.removeAllViews();
		
		// For details with T04005/T04009 pairs ("2.5", "3") and ("10", "1"), Count00 ends at 4 and
		// Count01 at 2.5×3 + 10×1 = 17.5.
		double Count00 = 0;
		double Count01 = 0;
		for (int i = 0; i < Detail.size(); i++) {
			
			Count00 = Count00 + Double.parseDouble(Detail.get(i).getT04009().toString());
			Count01 = Count01+Double.parseDouble(Detail.get(i).getT04005().toString())*Double.parseDouble(Detail.get(i).getT04009().toString());
			LinearLayout ly = new LinearLayout(this);
			LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(
					0, 0);
			paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
			// Each detail row is 50 tall and holds a 40 square image, a 20 gap, a weighted text
			// column and a 50 wide column for the T04005 and T04009 values.
			paramsly.height = FlieSever.dip2px(this, 50);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			holder.mode_02_00_01.addView(ly);
//========================================================================================																///商品图片
			final String ProductId = Detail.get(i).getT04001().toString();
			final int detailIndex = i;
			LinearLayout ly00 = new LinearLayout(this);
			LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(
					0, 0);
			params00.height = FlieSever.dip2px(this, 40);
			params00.width = FlieSever.dip2px(this, 40);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly00.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(manage_03_15_00.this,
							ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("ServiceWeb", item.getT01021());
					Intent00.putExtra("CompanyId", item.getT01000());
					Intent00.putExtra("ProductId", ProductId);
					startActivity(Intent00);
				}
			});
			ly.addView(ly00);

			final ImageView ly00_00 = new ImageView(this);
			ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(
					0, 0);
			params00_00.height = FlieSever.dip2px(this, 40);
			params00_00.width = FlieSever.dip2px(this, 40);
			ly00_00.setLayoutParams(params00_00);
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);

			final String imageName = Detail.get(i).getT04001().toString()
					+ "_0.jpg";
			final Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.what == 1) {
						ly00_00.setImageBitmap((Bitmap) msg.obj);
						Detail.get(detailIndex).setImg((Bitmap) msg.obj);
					}
				}
			};

			if (PreviewBitmapCode == 1) {
				// A bitmap cached by an earlier bind is reused here, so scrolling back shows it
				// without a new download.
				if (Detail.get(detailIndex).getImg() == null) {
					new Thread() {
						public void run() {
							try {
								String path = item.getT01021()
										+ "filedsm/thumbnail/" + imageName.trim();
								URL url = new URL(path);
								HttpURLConnection conn = (HttpURLConnection) url
										.openConnection();
								conn.setRequestMethod("GET"); // 服务器请求方式
								conn.setConnectTimeout(5000); // 设置连接超时时间
								conn.setReadTimeout(5000); // 设置读取超时时间
								conn.setRequestProperty(
										"User-Agent",
										"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
									InputStream is = conn.getInputStream();
									Bitmap bitmap00 = BitmapFactory
											.decodeStream(is);
									is.close();
									Message msg = new Message();
									msg.what = 1;
									msg.obj = bitmap00;
									mHandler.sendMessage(msg);
								}
								conn.disconnect();
							} catch (Exception e) {
							}
						}
					}.start();
				} else {
					ly00_00.setImageBitmap(Detail.get(detailIndex).getImg());
				}
			}
//========================================================================================																///商品名称
			LinearLayout ly00_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(
					0, 0);
			params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params00_01.width = FlieSever.dip2px(this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);

			LinearLayout ly01 = new LinearLayout(this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(
					0, 0);
			params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params01.width = FlieSever.dip2px(this, 0);
			params01.weight = 1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			// Values are copied to finals at bind time so a row click fills the panel with this
			// detail after the loop has moved on. Record_18 to Record_21 take T01022, T01021,
			// T01023 and T01020, in that order, and later go out as t04018 to t04021.
			final String Record_00 = Detail.get(i).getT04000().toString();
			final String Record_01 = Detail.get(i).getT04001().toString();
			final String Record_02 = Detail.get(i).getT04002().toString();
			final String Record_03 = Detail.get(i).getT04003().toString();
			final String Record_04 = Detail.get(i).getT04004().toString();
			final String Record_05 = Detail.get(i).getT04005().toString();
			final String Record_06 = Detail.get(i).getT04006().toString();
			final String Record_07 = Detail.get(i).getT04007().toString();
			final String Record_08 = Detail.get(i).getT04008().toString();
			final String Record_09 = Detail.get(i).getT04009().toString();
			final String Record_16 = Detail.get(i).getT04016().toString();
			final String Record_17 = Detail.get(i).getT04017().toString();
			final String Record_18 = Detail.get(i).getT01022().toString();
			final String Record_19 = Detail.get(i).getT01021().toString();
			final String Record_20 = Detail.get(i).getT01023().toString();
			final String Record_21 = Detail.get(i).getT01020().toString();
			
			
			// A click on the text column shows the edit panel with this detail; the image column
			// keeps its own ShowImg click.
			ly01.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					manage_03_15_00_NewRecord_main.setVisibility(View.VISIBLE);
					manage_03_15_00_NewRecord_00.setText(Record_00);
					manage_03_15_00_NewRecord_01.setText(Record_01);
					manage_03_15_00_NewRecord_02.setText(Record_02);
					manage_03_15_00_NewRecord_03.setText(Record_03);
					manage_03_15_00_NewRecord_04.setText(Record_04);
					manage_03_15_00_NewRecord_05.setText(Record_05);
					manage_03_15_00_NewRecord_06.setText(Record_06);
					manage_03_15_00_NewRecord_07.setText(Record_07);
					manage_03_15_00_NewRecord_08.setText(Record_08);
					manage_03_15_00_NewRecord_09.setText(Record_09);

					manage_03_15_00_NewRecord_16.setText(Record_16);
					manage_03_15_00_NewRecord_17.setText(Record_17);
					manage_03_15_00_NewRecord_18.setText(Record_18);
					manage_03_15_00_NewRecord_19.setText(Record_19);
					manage_03_15_00_NewRecord_20.setText(Record_20);
					manage_03_15_00_NewRecord_21.setText(Record_21);

				}
			});
			ly.addView(ly01);

			LinearLayout ly01_00 = new LinearLayout(this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(
					0, 0);
			params01_00.height = FlieSever.dip2px(this, 0);
			params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params01_00.weight = 1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);

			TextView ly01_00_00 = new TextView(this);
			LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(
					0, 0);
			params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(Detail.get(i).getT04002()
					.toString());
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(Detail_Font_Size);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);
			
			LinearLayout ly01_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(
					0, 0);
			params01_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);

			TextView ly01_01_00 = new TextView(this);
			LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(
					0, 0);
			params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(234, 247, 255));
			ly01_01_00.setText(Detail.get(i).getT04003().toString());
			ly01_01_00.setTextColor(Color.rgb(59, 154, 182));
			ly01_01_00.setTextSize(Detail_Font_Size);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);
			
//========================================================================================																///商品价格及数量
			LinearLayout ly02 = new LinearLayout(this);
			LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(
					0, 0);
			params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
			params02.width = FlieSever.dip2px(this, 50);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);

			LinearLayout ly02_00 = new LinearLayout(this);
			ly02_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(
					0, 0);
			params02_00.height = FlieSever.dip2px(this, 0);
			params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			params02_00.weight = 1;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);

			TextView ly02_00_00 = new TextView(this);
			LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(
					0, 0);
			params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			// Here the T04005 value is red, and the T04009 value is followed directly by T04004;
			// T04009 "3" with T04004 "u" shows "x3u".
			ly02_00_00.setText("￥" + Detail.get(i).getT04005()
					.toString());
			ly02_00_00.setTextColor(Color.rgb(230, 85, 66));
			ly02_00_00.setTextSize(Detail_Font_Size);
			ly02_00_00.setLayoutParams(params02_00_00);
			ly02_00.addView(ly02_00_00);

			LinearLayout ly02_01 = new LinearLayout(this);
			LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(
					0, 0);
			params02_01.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);

			TextView ly02_01_00 = new TextView(this);
			LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(
					0, 0);
			params02_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			ly02_01_00.setText("x"
					+ Detail.get(i).getT04009().toString()
					+ Detail.get(i).getT04004().toString());
			ly02_01_00.setTextColor(Color.rgb(0, 0, 0));
			ly02_01_00.setTextSize(Detail_Font_Size);
			ly02_01_00.setLayoutParams(params02_01_00);
			ly02_01.addView(ly02_01_00);

			LinearLayout ly02_02 = new LinearLayout(this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(
					0, 0);
			params02_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);

			//========================================================================================
			LinearLayout tv00 = new LinearLayout(this);
			LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(
					0, 0);
			paramstv00.width = LinearLayout.LayoutParams.MATCH_PARENT;
			paramstv00.height = FlieSever.dip2px(this, 10);
			tv00.setLayoutParams(paramstv00);
			tv00.setBackgroundColor(Color.rgb(255, 255, 255));
			holder.mode_02_00_01.addView(tv00);
			// After n details the frame gets dip2px of 60n, one 50 row plus a 10 spacer each; 3
			// details give dip2px(180). With no details the 50 set above stays.
			modeparams.height = FlieSever.dip2px(this, (i + 1) * 60);
		}
		holder.mode_02_00_01.setLayoutParams(modeparams);
		holder.mode_02_00_01_03.setText(item.getT01001().toString() );
		holder.mode_02_00_01_27.setText(FlieSever.GetSplitDouble(Count00));
		holder.mode_02_00_01_28.setText(FlieSever.GetSplitDouble(Count01));
		// Both listeners are reset on every bind, so a recycled view's buttons act on the group
		// now shown. Delete removes the whole group by its T01000 at once, without confirmation.
		holder.manage_03_15_00_Delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DeleteCart(item.getT01000().toString());
			}
		});
		// Submit asks "确定结算吗？" (confirm checkout?) first; only the positive button calls
		// CreateOrder, and cancelling sends nothing.
		holder.manage_03_15_00_Submit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_15_00.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定结算吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CreateOrder(item.getT01000());
					}
				});
				builder.setNegativeButton("取消", null);
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		});
		
		return convertView;
	}

	/**
	 * Views looked up once per inflated frame and stored as its tag; the detail rows built at run
	 * time are not cached here.
	 */
	private class ViewHolder {
		LinearLayout mode_02_00_01;
		TextView mode_02_00_01_03;
		TextView mode_02_00_01_27;
		TextView mode_02_00_01_28;
		Button manage_03_15_00_Submit;
		Button manage_03_15_00_Delete;
	}
	
	/**
	 * Sends the panel values back as DataType t04_01_00, with t04010 to t04015 empty and t04017
	 * set to UserInfo[0] instead of panel field 17. Only a reply of exactly "成功" (success) hides
	 * the panel, reloads and marks Change. Any other reply does nothing visible; only a transport
	 * failure shows a message.
	 */
	private void AddCart() {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_01_00");
		// Each value is the panel text as last filled by a row click.
		parameters.append("&t04000=").append(manage_03_15_00_NewRecord_00.getText().toString());
		parameters.append("&t04001=").append(manage_03_15_00_NewRecord_01.getText().toString());
		parameters.append("&t04002=").append(manage_03_15_00_NewRecord_02.getText().toString());
		parameters.append("&t04003=").append(manage_03_15_00_NewRecord_03.getText().toString());
		parameters.append("&t04004=").append(manage_03_15_00_NewRecord_04.getText().toString());
		parameters.append("&t04005=").append(manage_03_15_00_NewRecord_05.getText().toString());
		parameters.append("&t04006=").append(manage_03_15_00_NewRecord_06.getText().toString());
		parameters.append("&t04007=").append(manage_03_15_00_NewRecord_07.getText().toString());
		parameters.append("&t04008=").append(manage_03_15_00_NewRecord_08.getText().toString());
		parameters.append("&t04009=").append(manage_03_15_00_NewRecord_09.getText().toString());
		parameters.append("&t04010=").append("");
		parameters.append("&t04011=").append("");
		parameters.append("&t04012=").append("");
		parameters.append("&t04013=").append("");
		parameters.append("&t04014=").append("");
		parameters.append("&t04015=").append("");
		parameters.append("&t04016=").append(manage_03_15_00_NewRecord_16.getText().toString());
		parameters.append("&t04017=").append(UserInfo[0]);
		parameters.append("&t04018=").append(manage_03_15_00_NewRecord_18.getText().toString());
		parameters.append("&t04019=").append(manage_03_15_00_NewRecord_19.getText().toString());
		parameters.append("&t04020=").append(manage_03_15_00_NewRecord_20.getText().toString());
		parameters.append("&t04021=").append(manage_03_15_00_NewRecord_21.getText().toString());
		client.GetInfo(SystemInfo[0] + "dsms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String Info = (String) content;
						if (Info.equals("成功")) {
							manage_03_15_00_NewRecord_main.setVisibility(View.INVISIBLE);
							Get_main_list();
							Change = true;
						}
					}
					
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}
	
	/**
	 * Sends the same request as AddCart with the same DataType t04_01_00 and the same reply
	 * handling, differing only in t04009.
	 */
	private void DeleteCartRow() {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_01_00");
		parameters.append("&t04000=").append(manage_03_15_00_NewRecord_00.getText().toString());
		parameters.append("&t04001=").append(manage_03_15_00_NewRecord_01.getText().toString());
		parameters.append("&t04002=").append(manage_03_15_00_NewRecord_02.getText().toString());
		parameters.append("&t04003=").append(manage_03_15_00_NewRecord_03.getText().toString());
		parameters.append("&t04004=").append(manage_03_15_00_NewRecord_04.getText().toString());
		parameters.append("&t04005=").append(manage_03_15_00_NewRecord_05.getText().toString());
		parameters.append("&t04006=").append(manage_03_15_00_NewRecord_06.getText().toString());
		parameters.append("&t04007=").append(manage_03_15_00_NewRecord_07.getText().toString());
		parameters.append("&t04008=").append(manage_03_15_00_NewRecord_08.getText().toString());
		// Sending "0" instead of the panel's value is the only difference from AddCart.
		parameters.append("&t04009=").append("0");
		parameters.append("&t04010=").append("");
		parameters.append("&t04011=").append("");
		parameters.append("&t04012=").append("");
		parameters.append("&t04013=").append("");
		parameters.append("&t04014=").append("");
		parameters.append("&t04015=").append("");
		parameters.append("&t04016=").append(manage_03_15_00_NewRecord_16.getText().toString());
		parameters.append("&t04017=").append(UserInfo[0]);
		parameters.append("&t04018=").append(manage_03_15_00_NewRecord_18.getText().toString());
		parameters.append("&t04019=").append(manage_03_15_00_NewRecord_19.getText().toString());
		parameters.append("&t04020=").append(manage_03_15_00_NewRecord_20.getText().toString());
		parameters.append("&t04021=").append(manage_03_15_00_NewRecord_21.getText().toString());
		client.GetInfo(SystemInfo[0] + "dsms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String Info = (String) content;
						if (Info.equals("成功")) {
							manage_03_15_00_NewRecord_main.setVisibility(View.INVISIBLE);
							Get_main_list();
							Change = true;
						}
					}
					
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}

	/**
	 * Asks the server for DataType t06_01_02 with the group's T01000 as CompanyId and UserInfo[0]
	 * as UserId.
	 */
	private void CreateOrder(String CompanyId00) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t06_01_02");
		parameters.append("&CompanyId=").append(CompanyId00);
		parameters.append("&UserId=").append(UserInfo[0]);
		client.GetInfo(SystemInfo[0] + "dsms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String result = (String) content;
						// "无数据" or "请求失败" shows "请添加收货地址" (please add a shipping address) under
						// the title "结算失败" (checkout failed). Any other text is taken as the id
						// for the next screen.
						if (result.equals("无数据") || result.equals("请求失败")) {
							menu.MessageTxt("请添加收货地址", "结算失败");
						} else {
							Intent Intent00 = new Intent(manage_03_15_00.this,
									manage_03_16_01.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							// The whole reply goes out as MaterialId. On return, onActivityResult
							// reloads this list if that screen sends Change=true.
							Intent00.putExtra("MaterialId", result);
							Intent00.putExtra("Result", 25);
							startActivityForResult(Intent00, 25);
							// Change is set as soon as the order screen opens, before its outcome
							// is known.
							Change = true;
						}
					}
					
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}

	/**
	 * Removes a whole group at once with DataType t04_02_01, passing the group's key as t04016. On
	 * "成功" it reloads and marks Change without touching the panel.
	 */
	private void DeleteCart(String CompanyId) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_02_01");
		parameters.append("&t04016=").append(CompanyId);
		parameters.append("&t04017=").append(UserInfo[0]);
		client.GetInfo(SystemInfo[0] + "dsms", parameters,
				new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String Info = (String) content;
						if (Info.equals("成功")) {
							Get_main_list();
							Change = true;
						}
					}
					
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("请求失败", "系统提示");
					}
				});
	}
	
	/**
	 * Reloads whenever a returning activity sends Change=true, whatever the request or result
	 * code; a null data intent is ignored.
	 */
	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			if (data.getBooleanExtra("Change", false)) {
				Get_main_list();
			}
		}
	}
	// 教学模式下一步
	public void Steps_manage() {

	}

	
}
