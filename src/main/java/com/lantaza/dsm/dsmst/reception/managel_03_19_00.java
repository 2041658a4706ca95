/*
 * Shows a paged list of rows fetched as text from a server for the current user, each with a read
 * or unread label and HTML content, and opens a detail screen when a row is tapped. onCreate reads
 * the user, system and permission arrays from the launching Intent, chooses either the
 * teaching-mode wrapper layout or the plain layout, and routes the four bottom menu buttons to the
 * menu helper. initialization then binds the adapter and scroll listener and loads page 0 through
 * Get_main_list. Scrolling to the bottom loads further pages through Get_main_listPage, guarded by
 * Pageboo and PageNo, and both loaders append parsed rows to person00, which the adapter reads.
 * Returning from the detail screen with Change set to true reloads from page 0.
 */
package com.lantaza.dsm.dsmst.reception;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_19;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class managel_03_19_00 extends ActionBarActivity implements
		View.OnClickListener {

	/**
	 * The Intent that started this screen; its extras fill UserInfo, SystemInfo, permission and
	 * TeachingModeId.
	 */
	Intent Intent00;
	/**
	 * UserInfo[0], UserInfo[4] and SystemInfo[0] are read for every request, so both arrays must
	 * be non-null and long enough or the loaders throw.
	 */
	String[] UserInfo, SystemInfo;
	int[] permission;

	menu menu;

	String thisclass = "我的";

	ListView manage_03_19_00_list;
	LinearLayout manage_03_19_00_null;
	/**
	 * The only backing list: the adapter reads its size and elements, Get_main_list empties it,
	 * and both loaders append to it inside their callbacks.
	 */
	List<Machine_03_19> person00 = new ArrayList<Machine_03_19>();
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();

	/**
	 * Next page to request: 0 after a reload, incremented for each page parsed, and -1 once the
	 * server reports no more data, which stops paging.
	 */
	int PageNo = 0;
	/**
	 * True while a page request is in flight, so repeated onScroll calls at the bottom send only
	 * one request; both callbacks of Get_main_listPage clear it.
	 */
	boolean Pageboo = false;
	/**
	 * Rows expected per page, used to check that the list holds exactly PageNo pages and to scroll
	 * to the first row of a newly loaded page.
	 */
	int PageCount = 10;

	int Steps = 0;// 当前操作步骤
	boolean Stepsing = false;

	/**
	 * Defaults to 0 when the extra is absent; any value other than Machine_Teach_ID.Normal selects
	 * the teaching layout.
	 */
	int TeachingModeId = 0;
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;

	Machine_Teach machine_teach;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 接收数据
		Intent00 = this.getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(managel_03_19_00.this, SystemInfo, UserInfo, permission);

		// 显示数据
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the page layout is inflated into the teaching frame's container, so the
		// findViewById calls after this branch find the menu and list views with either layout.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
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
				}
			});

			// The container is emptied before the page layout is added, and inflate is called with
			// attachToRoot false so that addView attaches it exactly once.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.manage_03_19_00, teachingmode_include, false));
			machine_teach = new Machine_Teach(managel_03_19_00.this,
					teachingmode_hand, teachingmode_Next, teachingmode_msg);
		} else {
			// Only the plain layout sets the drawable on the fourth menu icon.
			setContentView(R.layout.manage_03_19_00);
			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			ty_manage_menu04_img.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.wms_32_01));
		}

		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// Must run after setContentView, because it looks up the list views in the chosen layout.
		initialization();

	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		super.onActivityResult(RequestCode, Resultcode, data);
		// The detail screen is started with request code 5, but any result carrying Change set to
		// true triggers a full reload; a result without an Intent is ignored.
		if (data != null) {
			boolean Change = data.getBooleanExtra("Change", false);// 数据是否有变化
			if (Change) {
				// 获取维护通知信息
				Get_main_list();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each menu button passes its target tab label together with this screen's label thisclass
		// to menu.onClick_toALL.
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

	public void initialization() {

		manage_03_19_00_list = (ListView) findViewById(R.id.manage_03_19_00_list);
		manage_03_19_00_null = (LinearLayout) findViewById(R.id.manage_03_19_00_null);

		manage_03_19_00_list.setAdapter(mbaseAdapter);

		manage_03_19_00_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// 滚动到顶部
				if (firstVisibleItem == 0) {
					View first_view = manage_03_19_00_list.getChildAt(0);
					if (null != first_view) {
						@SuppressWarnings("unused")
						int top = first_view.getTop();
					}
				}

				// 滚动到底部
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					View last_view = manage_03_19_00_list
							.getChildAt(manage_03_19_00_list.getChildCount() - 1);
					if (last_view != null
							&& last_view.getBottom() == manage_03_19_00_list
									.getHeight()) {
						// 没有数据了
						if (PageNo == -1) {

						}
						// 有数据
						else {
							// With PageCount 10 and PageNo 2, a request goes out only while the
							// adapter holds 20 to 29 rows. If page 2 brings back only 5 rows, the
							// count becomes 25 and PageNo becomes 3, and 25 / 10 = 2 no longer
							// matches, so no further page is requested.
							if (!Pageboo
									&& mbaseAdapter.getCount() / PageCount == PageNo) {
								Pageboo = true;
								Get_main_listPage(PageNo);
							}
						}// 有数据
					}
				}
			}
		});

		// 获取个人维护通知信息
		Get_main_list();

	}

	/**
	 * Full reload: clears the rows, refreshes the view, resets PageNo and requests page 0. Pageboo
	 * is left unchanged.
	 */
	private void Get_main_list() {
		// 清空数据
		person00.clear();
		mbaseAdapter.notifyDataSetChanged();
		PageNo = 0;
		// 获取表的信息
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder paramsBui = new StringBuilder();
		// Request body: DataType t13_04_01, t13007 from UserInfo[0], the page number and t13011
		// from UserInfo[4]. It is sent to SystemInfo[0] with "dsms" appended.
		paramsBui.append("DataType=").append("t13_04_01").append("&t13007=")
				.append(UserInfo[0]).append("&PageNo=").append("0")
				.append("&t13011=").append(UserInfo[4]);
		client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[0])).append("dsms").toString(),
				paramsBui, new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String Information = (String) content;
						// The reply is plain text, and these two exact strings mark an empty or
						// failed result, which shows the placeholder in place of the list.
						if (Information.equals("无数据")
								|| Information.equals("请求失败")) {
							manage_03_19_00_null.setVisibility(View.VISIBLE);
							manage_03_19_00_list.setVisibility(View.INVISIBLE);
						} else {
							// Records are separated by "<huanhang>" markers, and each record holds
							// "|"-separated fields.
							String[] hhInformation = Information
									.split("<huanhang>");
							if (Information.length() > 0) {
								// 将数据填充到list里面
								for (int i = 0; i < hhInformation.length; i++) {
									String[] sInformation = hhInformation[i]
											.split("\\|", -1);
									// Each record must split on "|" into at least 13 fields, or
									// indexing throws. Trailing empty fields are kept by the
									// negative split limit.
									Machine_03_19 person = new Machine_03_19(
											sInformation[0], sInformation[1],
											sInformation[2], sInformation[3],
											sInformation[4], sInformation[5],
											sInformation[6], sInformation[7],
											sInformation[8], sInformation[9], sInformation[10],
											sInformation[11], sInformation[12]);
									person00.add(person);
								}

								// After the first page PageNo is 1, so the next scroll to the
								// bottom asks for page 1.
								PageNo++;
								mbaseAdapter.notifyDataSetChanged();

							}
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						manage_03_19_00_null.setVisibility(View.VISIBLE);
						manage_03_19_00_list.setVisibility(View.INVISIBLE);
					}
				});

	}

	/**
	 * Unlike Get_main_list, it appends the page to the existing rows without clearing them.
	 */
	private void Get_main_listPage(int PageNo0) {

		// 获取表的信息
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder paramsBui = new StringBuilder();
		paramsBui.append("DataType=").append("t13_04_01").append("&t13007=")
				.append(UserInfo[0]).append("&PageNo=").append(PageNo0)
				.append("&t13011=").append(UserInfo[4]);
		client.GetInfo(new StringBuilder(String.valueOf(SystemInfo[0])).append("dsms").toString(),
				paramsBui, new MyHandler() {

					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String Information = (String) content;
						// Cleared before parsing, so a later scroll can request again even if
						// parsing throws.
						Pageboo = false;
						if (Information.equals("无数据")
								|| Information.equals("请求失败")) {
							if (person00.isEmpty()) {
								manage_03_19_00_null.setVisibility(View.VISIBLE);
								manage_03_19_00_list.setVisibility(View.INVISIBLE);
							}
							// Marks the data as exhausted. The empty placeholder replaces the list
							// only when no rows are loaded.
							PageNo = -1;
						} else {
							String[] hhInformation = Information
									.split("<huanhang>");
							if (Information.length() > 0) {
								// 将数据填充到list里面
								for (int i = 0; i < hhInformation.length; i++) {
									String[] sInformation = hhInformation[i]
											.split("\\|", -1);
									Machine_03_19 person = new Machine_03_19(
											sInformation[0], sInformation[1],
											sInformation[2], sInformation[3],
											sInformation[4], sInformation[5],
											sInformation[6], sInformation[7],
											sInformation[8], sInformation[9], sInformation[10],
											sInformation[11], sInformation[12]);
									person00.add(person);
								}

								PageNo++;
								mbaseAdapter.notifyDataSetChanged();
								// Jumps to the first row of the page just loaded; for page 2 with
								// PageCount 10 that is position 20.
								manage_03_19_00_list.setSelection(PageCount
										* PageNo0);

							}
							else {
								// An empty reply also marks the data as exhausted.
								PageNo = -1;
							}
						}
					}

					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						// PageNo is left unchanged here, so the next scroll to the bottom asks for
						// the same page again.
						Pageboo = false;
					}
				});

	}

	/**
	 * Adapter over person00; getView inflates a new row on every call and does not reuse
	 * convertView.
	 */
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {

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
			// Declared final so the click listeners and the background thread below can capture
			// the row's record.
			final Machine_03_19 person02 = person00.get(position);
			View View00 = View.inflate(managel_03_19_00.this,
					R.layout.manage_03_19_00_mode, null);

			TextView mode_03_19_00_00 = (TextView) View00
					.findViewById(R.id.mode_03_19_00_00);
			TextView mode_03_19_00_01 = (TextView) View00
					.findViewById(R.id.mode_03_19_00_01);
			TextView mode_03_19_00_02 = (TextView) View00
					.findViewById(R.id.mode_03_19_00_02);
			final TextView mode_03_19_00_03 = (TextView) View00
					.findViewById(R.id.mode_03_19_00_03);
			TextView mode_03_19_00_06 = (TextView) View00
					.findViewById(R.id.mode_03_19_00_06);
			TextView mode_03_19_00_09 = (TextView) View00
					.findViewById(R.id.mode_03_19_00_09);

			mode_03_19_00_00.setText(person02.getT13000().toString());
			mode_03_19_00_01.setText(person02.getT13001().toString());
			mode_03_19_00_02.setText(person02.getT13002().toString());
			mode_03_19_00_06.setText(person02.getT13006().toString());
			mode_03_19_00_09.setText(person02.getT13009().toString());

			// getT13009 carries the read flag as text. "false" shows the unread label in red and
			// bolds field 02; any other value shows the read label in green with normal weight.
			if (person02.getT13009().toString().equals("false")) {
				mode_03_19_00_09.setText("未读");
				mode_03_19_00_09.setTextColor(Color.rgb(220, 78, 65));
				mode_03_19_00_02.setTypeface(Typeface.DEFAULT_BOLD);
			} else {
				mode_03_19_00_09.setText("已读");
				mode_03_19_00_09.setTextColor(Color.rgb(20, 159, 91));
				mode_03_19_00_02.setTypeface(Typeface.DEFAULT);
			}

			// 点击事件
			View00.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 传递数据
					Intent Intent00 = new Intent(managel_03_19_00.this,
							managel_03_19_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("MaterialId", person02.getT13000()
							.toString());
					startActivityForResult(Intent00, 5);
				}
			});

			// 点击事件
			mode_03_19_00_03.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 传递数据
					Intent Intent00 = new Intent(managel_03_19_00.this,
							managel_03_19_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("MaterialId", person02.getT13000()
							.toString());
					startActivityForResult(Intent00, 5);
				}
			});

			// The HTML is parsed off the UI thread because the ImageGetter fetches each image over
			// the network; the result goes back to the view through post(), which runs on the UI
			// thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Every occurrence of "href" in the text becomes "href0", including
					// occurrences outside tags, before Html.fromHtml parses it.
					final String str = person02.getT13003().toString()
							.replace("href", "href0");
					// 带图片的sp对象
					final Spanned sp = Html.fromHtml(str,
							new Html.ImageGetter() {
								@Override
								public Drawable getDrawable(String source) {

									Drawable drawable = null;
									double mm;
									try {
										InputStream is = (InputStream) new URL(source).getContent();
										drawable = Drawable.createFromStream(
												is, "src");
										is.close();
										DisplayMetrics dm = new DisplayMetrics();
										getWindowManager().getDefaultDisplay()
												.getMetrics(dm);
										// mm is the image's height-to-width ratio, and the bounds
										// stretch the image to the full screen width at that
										// ratio; a 200x100 image on a 1080-pixel-wide screen gets
										// bounds of 1080 by 540.
										mm = (double) drawable
												.getIntrinsicHeight()
												/ (double) drawable
														.getIntrinsicWidth();
										drawable.setBounds(
												0,
												0,
												dm.widthPixels,
												(int) (dm.widthPixels * mm));// 设置显示图片的宽高
									} catch (Exception e) {
										// Any exception here, such as a bad URL, a network error
										// or a stream that yields no drawable, results in null for
										// that image.
										drawable = null;
									}

									return drawable;
								}
							}, null);

					mode_03_19_00_03.post(new Runnable() {
						@Override
						public void run() {
							mode_03_19_00_03.setText(sp.toString());
							// 必须添加，否则html的超链接事件不会获作用
							mode_03_19_00_03
									.setMovementMethod(LinkMovementMethod
											.getInstance());
						}
					});

				}
			}).start();

			// The row is returned at once, and its content text fills in later when the background
			// thread posts it.
			return View00;
		}

	}// Myadapter结束

}
