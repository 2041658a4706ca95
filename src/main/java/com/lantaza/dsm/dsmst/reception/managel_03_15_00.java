/*
 * Loads the current user's grouped records from the server into a ListView, and lets the user open
 * a detail line in an edit panel to send it back with a changed or zero quantity, clear a whole
 * group, or settle a group by opening the next screen. onCreate picks the normal or teaching-mode
 * layout, then initialization binds the views and calls Get_main_list. Its asynchronous reply is
 * parsed into PublicPerson, the list the adapter reads to build one row per group through
 * CreateControl01. Each successful change calls Get_main_list again and sets Change, which the
 * back key turns into result 23 for the caller. The edit panel's TextViews are shared state:
 * tapping a detail fills them, and AddCart and DeleteCartRow read them back.
 */
package com.lantaza.dsm.dsmst.reception;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_15_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_15_list;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for the menu buttons and for the edit panel's Modify, Cancel and
 * Delete buttons; onClick routes every id through two switches.
 */
public class managel_03_15_00 extends ActionBarActivity implements OnClickListener {
	Intent Intent00;
	/**
	 * Empty-state view. Get_main_list hides it at the start of each load and shows it, in place of
	 * the list, when the reply has no usable data or the request fails.
	 */
	LinearLayout manage_03_15_00_null;// 空页
	/**
	 * TextViews 00 to 21 form the edit panel. Tapping a detail's middle column in CreateControl01
	 * copies that detail's values into them, and AddCart and DeleteCartRow build their requests
	 * from the current text, so the detail tapped last is the one that gets sent.
	 */
	TextView manage_03_15_00_NewRecord_00;// 生产计划号

	TextView manage_03_15_00_NewRecord_01;// 物料代码
	TextView manage_03_15_00_NewRecord_02;// 物料描述
	TextView manage_03_15_00_NewRecord_03;// 工序
	TextView manage_03_15_00_NewRecord_04;// 单位
	TextView manage_03_15_00_NewRecord_05;// 单价
	TextView manage_03_15_00_NewRecord_06;// 客户名称
	TextView manage_03_15_00_NewRecord_07;// 操作人
	TextView manage_03_15_00_NewRecord_08;// 预留1
	TextView manage_03_15_00_NewRecord_09;// 数量
	TextView manage_03_15_00_NewRecord_16;// 公司代码
	TextView manage_03_15_00_NewRecord_17;// 用户代码
	TextView manage_03_15_00_NewRecord_18;// 发货方式
	TextView manage_03_15_00_NewRecord_19;// 备注
	TextView manage_03_15_00_NewRecord_20;// 开始时间
	TextView manage_03_15_00_NewRecord_21;// 结束时间
	/**
	 * Shows one row per entry of PublicPerson through mbaseAdapter.
	 */
	ListView manage_03_15_00_07;// 推荐列表
	/**
	 * Container of the edit panel. A tap on a detail makes it visible; Cancel, or a successful
	 * AddCart or DeleteCartRow, hides it again.
	 */
	LinearLayout manage_03_15_00_NewRecord_main;

	/**
	 * Created at field initialisation, before onCreate. The adapter only reads PublicPerson when
	 * the ListView asks for rows, so this early creation is fine.
	 */
	BaseAdapter mbaseAdapter = new Myadapter_mainlist();// 列表binder
	/**
	 * Holds the groups parsed from the last reply of Get_main_list. It is cleared at the start of
	 * each load and filled in reply order, so a list position is also the index into this list.
	 */
	List<Machine_03_15_list> PublicPerson = new ArrayList<Machine_03_15_list>();
	/**
	 * UserInfo[0] is sent as the user key (t04017 or UserId) in every request, and "dsms" is
	 * appended to SystemInfo[0] to form the request address. Both arrays come from the launching
	 * Intent and are forwarded unchanged to ShowImg and managel_03_16_01.
	 */
	String[] UserInfo;// 用户信息
	String[] SystemInfo;// 系统信息

	/**
	 * Only forwarded: it is handed to menu and copied into the Intents for ShowImg and
	 * managel_03_16_01.
	 */
	int[] permission;// 权限信息

	/**
	 * Read through FlieSever in initialization. The row builders start a thumbnail download only
	 * when this equals 1; with any other value the placeholder image stays.
	 */
	int PreviewBitmapCode = 1;// 预览处理
	/**
	 * Applied with setTextSize to each TextView the row builders create; the edit panel's
	 * TextViews keep their layout size.
	 */
	float textSize = 12;// 字体大小

	String Url = null;// 临时地址
	menu menu;
	/**
	 * Passed to menu.onClick_toALL as the label of the current page, alongside the label of the
	 * clicked target.
	 */
	String thisclass = "我的";
	/**
	 * Set after each successful change and never reset, so once set it stays true for the life of
	 * the screen. onKeyDown reports a result to the caller only when it is true.
	 */
	boolean Change = false;// 是否需要刷新
	String CompanyId = null;// 临时编号
	String CompanyName = null;// 临时名称
	int Steps = 0;
	boolean Stepsing = false;

	// ***********************************教学模式属性***************************************//
	FrameLayout teachingmode_main;
	LinearLayout teachingmode_include;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	Machine_Teach machine_teach;
	/**
	 * Compared with Machine_Teach_ID.Normal in onCreate to choose the layout. It is 0 when the
	 * Intent carries no value.
	 */
	int TeachingModeId = 0;// 教学模式状态
	// ***********************************教学模式属性***************************************//

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取出Intent中附加的数据
		Intent00 = getIntent();
		// The extras are read without null checks. Get_main_list indexes UserInfo[0] and
		// SystemInfo[0], so the launcher must supply both arrays with at least one element.
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// Built once here and used both for page switching and for every message box on this
		// screen.
		menu = new menu(managel_03_15_00.this, SystemInfo, UserInfo, permission);
		// 教学模式
		// *************************************************************************
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the screen's own layout is inflated into the teaching frame instead of
		// being set directly. The findViewById calls later in onCreate and initialization
		// therefore still find its views through the activity's content.
		if (TeachingModeId != Machine_Teach_ID.Normal) {
			setContentView(R.layout.teachingmode);
			teachingmode_main = (FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include = (LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next = (LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt = (TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg = (TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand = (TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {

				}
			});
			// Emptied first so that only the manage layout sits inside the teaching frame. inflate
			// with attachToRoot false returns the inflated view, which addView then attaches.
			teachingmode_include.removeAllViews();
			teachingmode_include
					.addView(getLayoutInflater().inflate(R.layout.manage_03_15_00, teachingmode_include, false));
			// machine_teach receives the hand, Next and message views of the teaching frame.
			machine_teach = new Machine_Teach(managel_03_15_00.this, teachingmode_hand, teachingmode_Next,
					teachingmode_msg);
		} else {
			// The background change on ty_manage_menu04_img happens only in this normal branch, so
			// in teaching mode that menu item keeps the layout's own background.
			setContentView(R.layout.manage_03_15_00);

			LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
			Drawable drawable1 = getResources().getDrawable(R.drawable.wms_32_01);
			ty_manage_menu04_img.setBackgroundDrawable(drawable1);
		}
		// *************************************************************************

		// 绑定菜单按钮
		findViewById(R.id.ty_manage_menu00).setOnClickListener(managel_03_15_00.this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(managel_03_15_00.this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(managel_03_15_00.this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(managel_03_15_00.this);
		// Must run after setContentView in either branch, because it looks up the list and the
		// edit panel by id and starts the first load.
		initialization();
	}

	/**
	 * On back, finishes the screen. When something changed, it first attaches result code 23 with
	 * Change=true. With no change no result is set, so the caller receives the platform default of
	 * RESULT_CANCELED with no data.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Change == true) {
				Intent Intent01 = new Intent();
				Intent01.putExtra("Change", Change);
				// 设置结果
				managel_03_15_00.this.setResult(23, Intent01);
			}
			managel_03_15_00.this.finish();

		}
		// Returns false for every key, back included, so the event is not reported as consumed.
		return false;
	}

	// 初始化
	public void initialization() {
		// 0无，1预览，2预览+缩放
		PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(managel_03_15_00.this, 2);
		// Both preferences are read once per initialization; a change made elsewhere takes effect
		// only when the screen is created again.
		textSize = FlieSever.ReadFontSize(managel_03_15_00.this);
		findViewById(R.id.manage_03_15_00_NewRecord_Modify).setOnClickListener(managel_03_15_00.this);
		findViewById(R.id.manage_03_15_00_NewRecord_Cancel).setOnClickListener(managel_03_15_00.this);
		findViewById(R.id.manage_03_15_00_NewRecord_Delete).setOnClickListener(managel_03_15_00.this);
		manage_03_15_00_07 = (ListView) findViewById(R.id.manage_03_15_00_07);
		// Attached before the first load. Until the reply arrives PublicPerson is empty and the
		// list shows no rows.
		manage_03_15_00_07.setAdapter(mbaseAdapter);
		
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
		manage_03_15_00_null = (LinearLayout) findViewById(R.id.manage_03_15_00_null);
		// Starts the first load only after every view that the reply handler and the row builders
		// touch has been looked up.
		Get_main_list();
	}

	@Override
	public void onClick(View v) {
		// Menu ids go to menu.onClick_toALL with the name of the target page. Every click then
		// also passes through onOperation, which ignores menu ids, so each button is acted on by
		// only one of the two switches.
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

	// 执行二级操作
	public void onOperation(View v) {
		// Modify sends the panel with its shown quantity, Delete sends it with quantity 0, and
		// Cancel only hides the panel without any request.
		switch (v.getId()) {
		case R.id.manage_03_15_00_NewRecord_Modify:
			AddCart();
			break;
		case R.id.manage_03_15_00_NewRecord_Delete:
			DeleteCartRow();
			break;
		case R.id.manage_03_15_00_NewRecord_Cancel:
			// INVISIBLE rather than GONE, so the hidden panel keeps its layout space.
			manage_03_15_00_NewRecord_main.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	// 单机返回返回键
	public void onClick_toLogon_00(View view) {
		// Finishes without calling setResult, so unlike the back key it never reports Change to
		// the caller.
		finish();
	}

	// 获取购物车列表
	private void Get_main_list() {
		// Resets the screen to a loading state first: the empty view is hidden and the list is
		// emptied at once. Old rows therefore vanish before the reply arrives, and a failed load
		// leaves no stale rows behind.
		manage_03_15_00_null.setVisibility(View.INVISIBLE);
		manage_03_15_00_07.setVisibility(View.VISIBLE);
		PublicPerson.clear();
		mbaseAdapter.notifyDataSetChanged();
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Requests DataType t04_04_02, filtered by the current user's key in t04017.
		parameters.append("DataType=").append("t04_04_02").append("&t04017=").append(UserInfo[0]);
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				// These two literal replies mean there is no data or the request failed; both show
				// the empty view instead of the list.
				if (str00.equals("无数据") || str00.equals("请求失败")) {
					manage_03_15_00_null.setVisibility(View.VISIBLE);
					manage_03_15_00_07.setVisibility(View.INVISIBLE);
				} else {

					// Reply format as parsed here: records are joined by <huanhang>, a record's
					// fields by |, the detail lines inside field 12 by [, and a detail line's
					// fields by ].
					String[] str01 = str00.split("<huanhang>");
					// A length of 0 occurs when the reply consists only of separators, for example
					// "<huanhang><huanhang>", because split drops trailing empty strings.
					if (str01.length <= 0) {
						manage_03_15_00_null.setVisibility(View.VISIBLE);
						manage_03_15_00_07.setVisibility(View.INVISIBLE);
					} else {
						// Past the first error, parsing stops: an exception from any record or
						// detail ends this loop in the catch below, which shows the records parsed
						// so far and a message.
						try {
							for (int I = 0; I < str01.length; I++) {
								// split drops trailing empty strings. A record whose last field is
								// empty, for example twelve values followed by a trailing |,
								// yields 12 parts, fails the length test below and is skipped
								// without an error.
								String[] str02 = str01[I].split("\\|");
								// Field 12 is split only when the record has exactly 13 parts, so
								// the index is never out of range for shorter records.
								String[] str03 = str02.length == 13 ? str02[12].split("\\[") : new String[0];// 拆分明细
								// 写入机器列表
								if (str02.length == 13 && str03.length > 0 && !str02[12].equals("无数据")) {
									List<Machine_03_15_detail> persona = new ArrayList<Machine_03_15_detail>();
									// 写入机器具体数据1
									for (int i = 0; i < str03.length; i++) {
										// Each detail line needs at least 25 ]-separated values. A
										// line with fewer, including one whose last values are
										// empty and so dropped by split, throws
										// ArrayIndexOutOfBoundsException, and parsing ends in the
										// catch.
										String[] str04 = str03[i]
												.split("\\]");
										Machine_03_15_detail personb = new Machine_03_15_detail(
												str04[0], str04[1], str04[2],
												str04[3], str04[4], str04[5],
												str04[6], str04[7], str04[8],
												str04[9], str04[10], str04[11],
												str04[12], str04[13], str04[14],
												str04[15], str04[16], str04[17],
												str04[18], str04[19], str04[20],
												str04[21], str04[22], str04[23],
												str04[24]);
										persona.add(personb);
									}
									// 写入机器列表
									Machine_03_15_list person = new Machine_03_15_list(
											str02[0], str02[1], str02[2],
											str02[3], str02[4], str02[5],
											str02[6], str02[7], str02[8],
											str02[9], str02[10], str02[11],
											persona);
									PublicPerson.add(person);
								}
							}
							// Refreshes once, after all records are added, so the list redraws
							// once per reply.
							mbaseAdapter.notifyDataSetChanged();
						} catch (Exception ex) {
							mbaseAdapter.notifyDataSetChanged();
							menu.MessageTxt("数据读取失败", "系统提示");
						}
					}
				}
			}

			// On a transport failure the list, already emptied at the start of the load, stays
			// hidden behind the empty view.
			public void onFailure(Object content) {
				super.onFailure(content);
				manage_03_15_00_null.setVisibility(View.VISIBLE);
				manage_03_15_00_07.setVisibility(View.INVISIBLE);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 自定义框,按钮类型
	public View CreateControl00(final int position) {
		// Builds a group view on the same plan as CreateControl01, but with 80-high image rows, a
		// message box on image tap, thumbnails cached in each detail, and no edit, delete or
		// settle handlers. position must be within PublicPerson's size.
		final Machine_03_15_list person02 = PublicPerson.get(position);
		final List<Machine_03_15_detail> Detail = person02.getDetail();
		View View00 = View.inflate(managel_03_15_00.this, R.layout.manage_03_15_00_mode, null);
		LinearLayout mode_02_00_01 = (LinearLayout) View00.findViewById(R.id.manage_03_15_00_mode_main);// 主布局

		// modeparams becomes the detail container's height. It starts at 80 and is raised after
		// each detail; see the end of the loop.
		LayoutParams modeparams = new LayoutParams(0, 0);
		modeparams.width = LayoutParams.FILL_PARENT;
		modeparams.height = FlieSever.dip2px(managel_03_15_00.this, 80);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);

		double Count00 = 0;// 数量统计
		double Count01 = 0;// 金额统计
		for (int i = 0; i < Detail.size(); i++) {
			// Group totals: Count00 sums the quantities and Count01 sums unit price times
			// quantity. For example, details priced 2.5 with quantity 4 and 10 with quantity 1
			// give Count00 = 5 and Count01 = 20. Both values must parse as numbers, otherwise
			// parseDouble throws NumberFormatException out of this method.
			Count00 = Count00 + Double.parseDouble(Detail.get(i).getT04009().toString());
			Count01 = Count01 + Double.parseDouble(Detail.get(i).getT04005().toString())
					* Double.parseDouble(Detail.get(i).getT04009().toString());
			// 第0行生成//
			// ***********************************开始***************************************//
			LinearLayout ly = new LinearLayout(managel_03_15_00.this);// 生成第1行LinearLayout
			LayoutParams paramsly = new LayoutParams(0, 0);
			paramsly.width = LayoutParams.FILL_PARENT;
			paramsly.height = FlieSever.dip2px(managel_03_15_00.this, 80);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);

			// The loop variable is copied into a final so that the click listener and Handler
			// created in this pass refer to this detail, not to whatever value i holds later.
			final int index = i;// 中间值
			final String productId = Detail.get(i).getT04001().toString();

			LinearLayout ly00 = new LinearLayout(managel_03_15_00.this);// 生成第1行第0列LinearLayout
			LayoutParams params00 = new LayoutParams(0, 0);
			params00.height = FlieSever.dip2px(managel_03_15_00.this, 80);
			params00.width = FlieSever.dip2px(managel_03_15_00.this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			// The tap first shows a message with the group's T01021, its T01000 and the product
			// id. It then opens ShowImg only while the detail's T04010 is non-empty; a failed
			// thumbnail download clears T04010, so after that the tap opens nothing.
			ly00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					menu.MessageTxt("单机" + person02.getT01021() + "\n" + person02.getT01000() + "\n" + productId, "");
					if (!Detail.get(index).getT04010().toString().equals("")) {
						Intent Intent00 = new Intent(managel_03_15_00.this, ShowImg.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						Intent00.putExtra("ServiceWeb", person02.getT01021());
						// Here CompanyId comes from the detail's T04016, whereas CreateControl01
						// passes the group's T01000.
						Intent00.putExtra("CompanyId", Detail.get(index).getT04016());
						Intent00.putExtra("ProductId", productId);
						startActivity(Intent00);
					}
				}
			});
			ly.addView(ly00);

			final ImageView ly00_00 = new ImageView(managel_03_15_00.this);// 生成第1行第0列第0行ImageView
			ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
			params00_00.height = FlieSever.dip2px(managel_03_15_00.this, 80);
			params00_00.width = FlieSever.dip2px(managel_03_15_00.this, 80);
			ly00_00.setLayoutParams(params00_00);
			// The placeholder background stays until a bitmap is set, and is cleared at that
			// point.
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);
			// The thumbnail file name is the detail's T04001 followed by _0.jpg; for example, P100
			// gives P100_0.jpg.
			final String imageName = Detail.get(i).getT04001().toString() + "_0.jpg";
			// 创建handler
			@SuppressLint("HandlerLeak")
			final Handler mHandler = new Handler() {
				// Created on the thread that runs this builder, so messages from the download
				// thread are handled there. what 1 carries the bitmap, which is shown and cached
				// in the detail so later builds reuse it. what 0 clears T04010, which stops later
				// builds from trying the download again.
				public void handleMessage(android.os.Message msg) {
					super.handleMessage(msg);
					// 判断标识
					if (msg.what == 1) {
						// 设置图片
						ly00_00.setImageBitmap((Bitmap) msg.obj);
						Detail.get(index).setImg((Bitmap) msg.obj);
						ly00_00.setBackground(null);
					} else if (msg.what == 0) {
						Detail.get(index).setT04010("");
					}
				}
			};

			// Downloads only in preview mode 1 and only while T04010 is non-empty. A bitmap cached
			// by an earlier build is reused instead of being downloaded again.
			if (PreviewBitmapCode == 1 && !Detail.get(index).getT04010().toString().equals("")) {
				// 如果是第一次，需要下载缩略图
				if (Detail.get(index).getImg() == null) {
					// 开启线程下载图片
					new Thread() {
						// 重写run方法，在该方法中连接服务器，并请求图片文件数据
						public void run() {
							HttpURLConnection conn = null;
							try {
								// The address is a plain concatenation of the group's T01021,
								// filedsm/thumbnail/ and the trimmed file name.
								String path = person02.getT01021() + "filedsm/thumbnail/" + imageName.trim();
								// 把传过来的路径转成URL
								URL url = new URL(path);
								// 获取连接
								conn = (HttpURLConnection) url.openConnection();
								// 使用GET方法访问网络
								conn.setRequestMethod("GET");
								// 超时时间为5秒
								conn.setConnectTimeout(5000);
								// 读取时间
								conn.setReadTimeout(5000);
								// 设置Head,模拟为浏览器
								conn.setRequestProperty("User-Agent",
										"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								// 获取返回码
								int code = conn.getResponseCode();
								// Only status 200 counts as success; any other status, like any
								// exception below, sends what 0.
								if (code == HttpURLConnection.HTTP_OK) {
									// 网络请求的数据
									InputStream is = conn.getInputStream();
									// 根据InputStream 创建一个Bitmap对象
									Bitmap bitmap00 = BitmapFactory.decodeStream(is);
									is.close();
									// 创建消息对象
									Message msg = new Message();
									// 封装数据
									msg.what = 1;
									msg.obj = bitmap00;
									// 发消息
									mHandler.sendMessage(msg);
								} else {
									// 创建消息对象
									Message msg = new Message();
									// 封装数据
									msg.what = 0;
									msg.obj = "";
									// 发消息
									mHandler.sendMessage(msg);
								}
							} catch (Exception e) {
								// 创建消息对象
								Message msg = new Message();
								// 封装数据
								msg.what = 0;
								msg.obj = "";
								// 发消息
								mHandler.sendMessage(msg);

							} finally {
								// The connection is closed on every path, including after an
								// exception.
								if (conn != null) {
									conn.disconnect();
								}
							}
						}
					}.start();
				} else {
					// Uses the bitmap cached by an earlier build, with no network request.
					ly00_00.setImageBitmap(Detail.get(index).getImg());
					ly00_00.setBackground(null);
				}
			}

			// A fixed 20-wide spacer between the image and the text column.
			LinearLayout ly00_01 = new LinearLayout(managel_03_15_00.this);// 生成第1行第0列第1行LinearLayout
			LayoutParams params00_01 = new LayoutParams(0, 0);
			params00_01.height = LayoutParams.FILL_PARENT;
			params00_01.width = FlieSever.dip2px(managel_03_15_00.this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);

			LinearLayout ly01 = new LinearLayout(managel_03_15_00.this);// 生成第1行第1列LinearLayout
			ly01.setOrientation(LinearLayout.VERTICAL);// 设置布局对齐方式
			LayoutParams params01 = new LayoutParams(0, 0);
			params01.height = LayoutParams.FILL_PARENT;
			// Zero width with weight 1 lets this column take whatever width is left after the
			// fixed image, spacer and price columns.
			params01.width = FlieSever.dip2px(managel_03_15_00.this, 0);
			params01.weight = 1.0f;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			ly01.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			ly.addView(ly01);

			LinearLayout ly01_00 = new LinearLayout(managel_03_15_00.this);// 生成第1行第1列第0行LinearLayout
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);// 设置布局对齐方式
			LayoutParams params01_00 = new LayoutParams(0, 0);
			// Zero height with weight 1 makes this top line fill the height left above the fixed
			// 20-high second line.
			params01_00.height = FlieSever.dip2px(managel_03_15_00.this, 0);
			params01_00.width = LayoutParams.FILL_PARENT;
			params01_00.weight = 1.0f;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);

			TextView ly01_00_00 = new TextView(managel_03_15_00.this);// 生成第1行第1列第0行第0列TextView
			LayoutParams params01_00_00 = new LayoutParams(0, 0);
			params01_00_00.height = LayoutParams.WRAP_CONTENT;
			params01_00_00.width = LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(Detail.get(i).getT04002().toString());
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(textSize);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);

			LinearLayout ly01_01 = new LinearLayout(managel_03_15_00.this);// 生成第1行第1列第1行LinearLayout
			LayoutParams params01_01 = new LayoutParams(0, 0);
			params01_01.height = FlieSever.dip2px(managel_03_15_00.this, 20);
			params01_01.width = LayoutParams.FILL_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);

			TextView ly01_01_00 = new TextView(managel_03_15_00.this);// 生成第1行第1列第1行第0列TextView
			LayoutParams params01_01_00 = new LayoutParams(0, 0);
			params01_01_00.height = LayoutParams.WRAP_CONTENT;
			params01_01_00.width = LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(234, 247, 255));
			ly01_01_00.setText(Detail.get(i).getT04003().toString());
			ly01_01_00.setTextColor(Color.rgb(59, 154, 182));
			ly01_01_00.setTextSize(textSize);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);

			LinearLayout ly02 = new LinearLayout(managel_03_15_00.this);// 生成第1行第2列LinearLayout
			LayoutParams params02 = new LayoutParams(0, 0);
			params02.height = LayoutParams.FILL_PARENT;
			params02.width = FlieSever.dip2px(managel_03_15_00.this, 60);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);

			LinearLayout ly02_00 = new LinearLayout(managel_03_15_00.this);// 生成第1行第1列第0行LinearLayout
			ly02_00.setOrientation(LinearLayout.HORIZONTAL);// 设置布局对齐方式
			LayoutParams params02_00 = new LayoutParams(0, 0);
			params02_00.height = FlieSever.dip2px(managel_03_15_00.this, 0);
			params02_00.width = LayoutParams.FILL_PARENT;
			params02_00.weight = 1.0f;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);

			TextView ly02_00_00 = new TextView(managel_03_15_00.this);// 生成第1行第2列第0行第0列TextView
			LayoutParams params02_00_00 = new LayoutParams(0, 0);
			params02_00_00.height = LayoutParams.WRAP_CONTENT;
			params02_00_00.width = LayoutParams.WRAP_CONTENT;
			// The unit price is shown with a ￥ prefix and the quantity below it with an x prefix,
			// both as the raw strings from the reply rather than the parsed numbers.
			ly02_00_00.setText("￥" + Detail.get(i).getT04005().toString());
			ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly02_00_00.setTextSize(textSize);
			ly02_00_00.setLayoutParams(params02_00_00);
			ly02_00.addView(ly02_00_00);

			LinearLayout ly02_01 = new LinearLayout(managel_03_15_00.this);// 生成第1行第2列第1行LinearLayout
			LayoutParams params02_01 = new LayoutParams(0, 0);
			params02_01.height = FlieSever.dip2px(managel_03_15_00.this, 20);
			params02_01.width = LayoutParams.FILL_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);

			TextView ly02_01_00 = new TextView(managel_03_15_00.this);// 生成第1行第2列第1行第0列TextView
			LayoutParams params02_01_00 = new LayoutParams(0, 0);
			params02_01_00.height = LayoutParams.WRAP_CONTENT;
			params02_01_00.width = LayoutParams.WRAP_CONTENT;
			ly02_01_00.setText("x" + Detail.get(i).getT04009().toString());
			ly02_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly02_01_00.setTextSize(textSize);
			ly02_01_00.setLayoutParams(params02_01_00);
			ly02_01.addView(ly02_01_00);

			LinearLayout ly02_02 = new LinearLayout(managel_03_15_00.this);// 生成第1行第2列第2行LinearLayout
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);// 设置布局对齐方式
			LayoutParams params02_02 = new LayoutParams(0, 0);
			params02_02.height = FlieSever.dip2px(managel_03_15_00.this, 20);
			params02_02.width = LayoutParams.FILL_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);

			// A blank 10-high spacer after each detail row; with the 80-high row it accounts for
			// the 90 per detail used below.
			LinearLayout tv00 = new LinearLayout(managel_03_15_00.this);
			LayoutParams paramstv00 = new LayoutParams(0, 0);
			paramstv00.width = LayoutParams.FILL_PARENT;
			paramstv00.height = FlieSever.dip2px(managel_03_15_00.this, 10);
			tv00.setLayoutParams(paramstv00);
			tv00.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(tv00);

			// Recomputed on each pass so that after the loop it covers all details: with 3 details
			// the value passed is 270. With no details the loop never runs and the initial 80
			// stays.
			modeparams.height = FlieSever.dip2px(managel_03_15_00.this, (i + 1) * 90);
		}

		// Applied once, after the loop, so the height reflects the final detail count.
		mode_02_00_01.setLayoutParams(modeparams);
		TextView mode_02_00_01_03 = (TextView) View00.findViewById(R.id.manage_03_15_00_mode_04);
		TextView mode_02_00_01_27 = (TextView) View00.findViewById(R.id.manage_03_15_00_mode_23);
		TextView mode_02_00_01_28 = (TextView) View00.findViewById(R.id.manage_03_15_00_mode_24);

		mode_02_00_01_03.setText(person02.getT01001().toString());
		// The totals are formatted through FlieSever.GetSplitDouble before display.
		mode_02_00_01_27.setText(FlieSever.GetSplitDouble(Count00));
		mode_02_00_01_28.setText(FlieSever.GetSplitDouble(Count01));
		return View00;
	}

	// 生成自定义框
	public View CreateControl01(final int position) {

		// Builds the list row for one group: a header from the group's T01001, one line per detail
		// with thumbnail, description, process, price and quantity, the group totals, and the
		// group's Delete and Submit buttons. The adapter calls it for every row shown, so the
		// whole tree is rebuilt each time.
		final Machine_03_15_list person02 = PublicPerson.get(position);
		List<HashMap<String, Object>> person = new ArrayList<HashMap<String, Object>>();

		final List<Machine_03_15_detail> Detail = person02.getDetail();
		View View00 = View.inflate(managel_03_15_00.this, R.layout.manage_03_15_00_mode, null);
		LinearLayout mode_02_00_01 = (LinearLayout) View00.findViewById(R.id.manage_03_15_00_mode_main);// 主布局

		LayoutParams modeparams = new LayoutParams(0, 0);
		modeparams.width = LayoutParams.FILL_PARENT;
		// The height starts at 50 and is replaced after each detail; see the end of the loop.
		modeparams.height = FlieSever.dip2px(managel_03_15_00.this, 50);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);

		double Count00 = 0;// 数量统计
		double Count01 = 0;// 金额统计
		for (int i = 0; i < Detail.size(); i++) {
			// The same totals as in CreateControl00. For example, quantity 3 at price 1.5 plus
			// quantity 2 at price 4 give Count00 = 5 and Count01 = 12.5. A non-numeric price or
			// quantity throws NumberFormatException out of getView.
			Count00 = Count00 + Double.parseDouble(Detail.get(i).getT04009().toString());
			Count01 = Count01 + Double.parseDouble(Detail.get(i).getT04005().toString())
					* Double.parseDouble(Detail.get(i).getT04009().toString());
			// 第0行生成//
			// ***********************************开始***************************************//
			LinearLayout ly = new LinearLayout(managel_03_15_00.this);// 生成第1行LinearLayout
			LayoutParams paramsly = new LayoutParams(0, 0);
			paramsly.width = LayoutParams.FILL_PARENT;
			paramsly.height = FlieSever.dip2px(managel_03_15_00.this, 50);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);

			final String productId = Detail.get(i).getT04001().toString();
			LinearLayout ly00 = new LinearLayout(managel_03_15_00.this);// 生成第1行第0列LinearLayout
			LayoutParams params00 = new LayoutParams(0, 0);
			params00.height = FlieSever.dip2px(managel_03_15_00.this, 40);
			params00.width = FlieSever.dip2px(managel_03_15_00.this, 40);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			// Opens ShowImg for this product with the group's T01000 as CompanyId. Unlike
			// CreateControl00 there is no T04010 check, so the tap always opens it.
			ly00.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 切换到显示图片页面
					Intent Intent00 = new Intent(managel_03_15_00.this, ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("ServiceWeb", person02.getT01021());
					Intent00.putExtra("CompanyId", person02.getT01000());
					Intent00.putExtra("ProductId", productId);
					startActivity(Intent00);
				}
			});
			ly.addView(ly00);

			final ImageView ly00_00 = new ImageView(managel_03_15_00.this);// 生成第1行第0列第0行ImageView
			ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
			params00_00.height = FlieSever.dip2px(managel_03_15_00.this, 40);
			params00_00.width = FlieSever.dip2px(managel_03_15_00.this, 40);
			ly00_00.setLayoutParams(params00_00);
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);
			final String imageName = Detail.get(i).getT04001().toString() + "_0.jpg";
			// 创建handler
			@SuppressLint("HandlerLeak")
			final Handler mHandler = new Handler() {
				public void handleMessage(android.os.Message msg) {
					super.handleMessage(msg);
					// 判断标识
					if (msg.what == 1) {
						ly00_00.setImageBitmap((Bitmap) msg.obj);
					}
				}
			};

			// In mode 1 the download starts without the T04010 check or the cache used in
			// CreateControl00.
			if (PreviewBitmapCode == 1) {
				// 开启线程下载图片
				new Thread() {
					// 重写run方法，在该方法中连接服务器，并请求图片文件数据
					public void run() {
						HttpURLConnection conn = null;
						try {
							String path = person02.getT01021() + "filedsm/thumbnail/" + imageName.trim();
							// 把传过来的路径转成URL
							URL url = new URL(path);
							// 获取连接
							conn = (HttpURLConnection) url.openConnection();
							// 使用GET方法访问网络
							conn.setRequestMethod("GET");
							// 超时时间为5秒
							conn.setConnectTimeout(5000);
							// 读取时间
							conn.setReadTimeout(5000);
							// 设置Head,模拟为浏览器
							conn.setRequestProperty("User-Agent",
									"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
							// 获取返回码
							int code = conn.getResponseCode();
							// A non-200 status or an exception sends no message, so the
							// placeholder simply stays.
							if (code == HttpURLConnection.HTTP_OK) {
								// 网络请求的数据
								InputStream is = conn.getInputStream();
								// 根据InputStream 创建一个Bitmap对象
								Bitmap bitmap00 = BitmapFactory.decodeStream(is);
								is.close();
								// 创建消息对象
								Message msg = new Message();
								// 封装数据
								msg.what = 1;
								msg.obj = bitmap00;
								// 发消息
								mHandler.sendMessage(msg);
							}
						} catch (Exception e) {
						} finally {
							if (conn != null) {
								conn.disconnect();
							}
						}
					}
				}.start();
			}

			LinearLayout ly00_01 = new LinearLayout(managel_03_15_00.this);// 生成第1行第0列第1行LinearLayout
			LayoutParams params00_01 = new LayoutParams(0, 0);
			params00_01.height = LayoutParams.FILL_PARENT;
			params00_01.width = FlieSever.dip2px(managel_03_15_00.this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);

			LinearLayout ly01 = new LinearLayout(managel_03_15_00.this);// 生成第1行第1列LinearLayout
			ly01.setOrientation(LinearLayout.VERTICAL);// 设置布局对齐方式
			LayoutParams params01 = new LayoutParams(0, 0);
			params01.height = LayoutParams.FILL_PARENT;
			params01.width = FlieSever.dip2px(managel_03_15_00.this, 0);
			params01.weight = 1.0f;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			// 对话框数据---------------------------------------
			final String Record_00 = Detail.get(i).getT04000().toString();// 明细编号
			final String Record_01 = Detail.get(i).getT04001().toString();// 物料代码
			final String Record_02 = Detail.get(i).getT04002().toString();// 物料描述
			final String Record_03 = Detail.get(i).getT04003().toString();// 工序
			final String Record_04 = Detail.get(i).getT04004().toString();// 单位
			final String Record_05 = Detail.get(i).getT04005().toString();// 单价
			final String Record_06 = Detail.get(i).getT04006().toString();// 客户名称
			final String Record_07 = Detail.get(i).getT04007().toString();// 操作人
			final String Record_08 = Detail.get(i).getT04008().toString();// 预留1
			final String Record_09 = Detail.get(i).getT04009().toString();// 数量
			final String Record_16 = Detail.get(i).getT04016().toString();// 公司代码
			final String Record_17 = Detail.get(i).getT04017().toString();// 用户代码
			// Panel fields 18 to 21 take the detail's T01022, T01021, T01023 and T01020 getters,
			// in that order.
			final String Record_18 = Detail.get(i).getT01022().toString();// 发货方式
			final String Record_19 = Detail.get(i).getT01021().toString();// 备注
			final String Record_20 = Detail.get(i).getT01023().toString();// 开始时间
			final String Record_21 = Detail.get(i).getT01020().toString();// 结束时间
			// Tapping the text column opens the edit panel for this detail. The panel stays open
			// until Cancel, or until a Modify or Delete succeeds.
			ly01.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 对话框窗口
					manage_03_15_00_NewRecord_main.setVisibility(View.VISIBLE);
					manage_03_15_00_NewRecord_00.setText(Record_00);// 明细编号
					manage_03_15_00_NewRecord_01.setText(Record_01);// 物料代码
					manage_03_15_00_NewRecord_02.setText(Record_02);// 物料描述
					manage_03_15_00_NewRecord_03.setText(Record_03);// 工序
					manage_03_15_00_NewRecord_04.setText(Record_04);// 单位
					manage_03_15_00_NewRecord_05.setText(Record_05);// 单价
					manage_03_15_00_NewRecord_06.setText(Record_06);// 客户名称
					manage_03_15_00_NewRecord_07.setText(Record_07);// 操作人
					manage_03_15_00_NewRecord_08.setText(Record_08);// 预留1
					manage_03_15_00_NewRecord_09.setText(Record_09);// 数量
					manage_03_15_00_NewRecord_16.setText(Record_16);// 公司代码
					manage_03_15_00_NewRecord_17.setText(Record_17);// 用户代码
					manage_03_15_00_NewRecord_18.setText(Record_18);// 发货方式
					manage_03_15_00_NewRecord_19.setText(Record_19);// 备注
					manage_03_15_00_NewRecord_20.setText(Record_20);// 开始时间
					manage_03_15_00_NewRecord_21.setText(Record_21);// 结束时间
				}
			});
			ly.addView(ly01);

			LinearLayout ly01_00 = new LinearLayout(managel_03_15_00.this);// 生成第1行第1列第0行LinearLayout
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);// 设置布局对齐方式
			LayoutParams params01_00 = new LayoutParams(0, 0);
			params01_00.height = FlieSever.dip2px(managel_03_15_00.this, 0);
			params01_00.width = LayoutParams.FILL_PARENT;
			params01_00.weight = 1.0f;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);

			TextView ly01_00_00 = new TextView(managel_03_15_00.this);// 生成第1行第1列第0行第0列TextView
			LayoutParams params01_00_00 = new LayoutParams(0, 0);
			params01_00_00.height = LayoutParams.WRAP_CONTENT;
			params01_00_00.width = LayoutParams.WRAP_CONTENT;
			ly01_00_00.setText(Detail.get(i).getT04002().toString());
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(textSize);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);

			LinearLayout ly01_01 = new LinearLayout(managel_03_15_00.this);// 生成第1行第1列第1行LinearLayout
			LayoutParams params01_01 = new LayoutParams(0, 0);
			// Wrap-content here, where CreateControl00 uses a fixed 20. The second text line takes
			// its own height, and the weighted first line takes the rest of the 50.
			params01_01.height = LayoutParams.WRAP_CONTENT;
			params01_01.width = LayoutParams.FILL_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);

			TextView ly01_01_00 = new TextView(managel_03_15_00.this);// 生成第1行第1列第1行第0列TextView
			LayoutParams params01_01_00 = new LayoutParams(0, 0);
			params01_01_00.height = LayoutParams.WRAP_CONTENT;
			params01_01_00.width = LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(234, 247, 255));
			ly01_01_00.setText(Detail.get(i).getT04003().toString());
			ly01_01_00.setTextColor(Color.rgb(59, 154, 182));
			ly01_01_00.setTextSize(textSize);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);

			LinearLayout ly02 = new LinearLayout(managel_03_15_00.this);// 生成第1行第2列LinearLayout
			LayoutParams params02 = new LayoutParams(0, 0);
			params02.height = LayoutParams.FILL_PARENT;
			// The price column is 50 wide here, against 60 in CreateControl00.
			params02.width = FlieSever.dip2px(managel_03_15_00.this, 50);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);

			LinearLayout ly02_00 = new LinearLayout(managel_03_15_00.this);// 生成第1行第1列第0行LinearLayout
			ly02_00.setOrientation(LinearLayout.HORIZONTAL);// 设置布局对齐方式
			LayoutParams params02_00 = new LayoutParams(0, 0);
			params02_00.height = FlieSever.dip2px(managel_03_15_00.this, 0);
			params02_00.width = LayoutParams.FILL_PARENT;
			params02_00.weight = 1.0f;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);

			TextView ly02_00_00 = new TextView(managel_03_15_00.this);// 生成第1行第2列第0行第0列TextView
			LayoutParams params02_00_00 = new LayoutParams(0, 0);
			params02_00_00.height = LayoutParams.WRAP_CONTENT;
			params02_00_00.width = LayoutParams.WRAP_CONTENT;
			ly02_00_00.setText("￥" + Detail.get(i).getT04005().toString());
			ly02_00_00.setTextColor(Color.rgb(230, 85, 66));
			ly02_00_00.setTextSize(textSize);
			ly02_00_00.setLayoutParams(params02_00_00);
			ly02_00.addView(ly02_00_00);

			LinearLayout ly02_01 = new LinearLayout(managel_03_15_00.this);// 生成第1行第2列第1行LinearLayout
			LayoutParams params02_01 = new LayoutParams(0, 0);
			params02_01.height = LayoutParams.WRAP_CONTENT;
			params02_01.width = LayoutParams.FILL_PARENT;
			ly02_01.setLayoutParams(params02_01);
			ly02.addView(ly02_01);

			TextView ly02_01_00 = new TextView(managel_03_15_00.this);// 生成第1行第2列第1行第0列TextView
			LayoutParams params02_01_00 = new LayoutParams(0, 0);
			params02_01_00.height = LayoutParams.WRAP_CONTENT;
			params02_01_00.width = LayoutParams.WRAP_CONTENT;
			// The unit from T04004 follows the quantity directly; for example, quantity 3 with
			// unit pcs shows as x3pcs.
			ly02_01_00.setText("x" + Detail.get(i).getT04009().toString() + Detail.get(i).getT04004().toString());
			ly02_01_00.setTextColor(Color.rgb(0, 0, 0));
			ly02_01_00.setTextSize(textSize);
			ly02_01_00.setLayoutParams(params02_01_00);
			ly02_01.addView(ly02_01_00);

			LinearLayout ly02_02 = new LinearLayout(managel_03_15_00.this);// 生成第1行第2列第2行LinearLayout
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);// 设置布局对齐方式
			LayoutParams params02_02 = new LayoutParams(0, 0);
			params02_02.height = LayoutParams.WRAP_CONTENT;
			params02_02.width = LayoutParams.FILL_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);

			LinearLayout tv00 = new LinearLayout(managel_03_15_00.this);
			LayoutParams paramstv00 = new LayoutParams(0, 0);
			paramstv00.width = LayoutParams.FILL_PARENT;
			paramstv00.height = FlieSever.dip2px(managel_03_15_00.this, 10);
			tv00.setLayoutParams(paramstv00);
			tv00.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(tv00);

			// Each detail adds a 50-high row and a 10-high spacer, hence (i+1)*60: two details
			// give 120. With no details the starting 50 stays.
			modeparams.height = FlieSever.dip2px(managel_03_15_00.this, (i + 1) * 60);
		}

		mode_02_00_01.setLayoutParams(modeparams);
		TextView mode_02_00_01_03 = (TextView) View00.findViewById(R.id.manage_03_15_00_mode_04);
		TextView mode_02_00_01_27 = (TextView) View00.findViewById(R.id.manage_03_15_00_mode_23);
		TextView mode_02_00_01_28 = (TextView) View00.findViewById(R.id.manage_03_15_00_mode_24);
		Button manage_03_15_00_Submit = (Button) View00.findViewById(R.id.manage_03_15_00_Submit);
		Button manage_03_15_00_Delete = (Button) View00.findViewById(R.id.manage_03_15_00_Delete);

		mode_02_00_01_03.setText(person02.getT01001().toString());
		mode_02_00_01_27.setText(FlieSever.GetSplitDouble(Count00));
		mode_02_00_01_28.setText(FlieSever.GetSplitDouble(Count01));

		// 清空购物车
		manage_03_15_00_Delete.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Clears the whole group: DeleteCart sends the group's T01000 as t04016, together
				// with the user key.
				DeleteCart(person02.getT01000().toString());// 删除购物车(购物车管理)
			}
		});
		// 购物车结算
		manage_03_15_00_Submit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Settling asks for confirmation first. Only 确定 calls CreateOrder with the group's
				// T01000; 取消 has no listener and just closes the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(managel_03_15_00.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定结算吗？");
				// 确定
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						CreateOrder(person02.getT01000());// 创建订单(客户列表)
					}
				});
				// 取消
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		});

		return View00;
	}

	// 插入
	private void AddCart() {
		// Sends the edit panel as a t04_01_00 request. Each panel field goes into the t04
		// parameter with the same number, t04010 to t04015 are sent empty, and t04017 is the
		// current user's key rather than the panel's field 17. Values are appended exactly as the
		// TextViews hold them.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_01_00")
				.append("&t04000=").append(manage_03_15_00_NewRecord_00.getText().toString())
				.append("&t04001=").append(manage_03_15_00_NewRecord_01.getText().toString())
				.append("&t04002=").append(manage_03_15_00_NewRecord_02.getText().toString())
				.append("&t04003=").append(manage_03_15_00_NewRecord_03.getText().toString())
				.append("&t04004=").append(manage_03_15_00_NewRecord_04.getText().toString())
				.append("&t04005=").append(manage_03_15_00_NewRecord_05.getText().toString())
				.append("&t04006=").append(manage_03_15_00_NewRecord_06.getText().toString())
				.append("&t04007=").append(manage_03_15_00_NewRecord_07.getText().toString())
				.append("&t04008=").append(manage_03_15_00_NewRecord_08.getText().toString())
				.append("&t04009=").append(manage_03_15_00_NewRecord_09.getText().toString())
				.append("&t04010=").append("")
				.append("&t04011=").append("")
				.append("&t04012=").append("")
				.append("&t04013=").append("")
				.append("&t04014=").append("")
				.append("&t04015=").append("")
				.append("&t04016=").append(manage_03_15_00_NewRecord_16.getText().toString())
				.append("&t04017=").append(UserInfo[0])
				.append("&t04018=").append(manage_03_15_00_NewRecord_18.getText().toString())
				.append("&t04019=").append(manage_03_15_00_NewRecord_19.getText().toString())
				.append("&t04020=").append(manage_03_15_00_NewRecord_20.getText().toString())
				.append("&t04021=").append(manage_03_15_00_NewRecord_21.getText().toString());
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str = (String) content;
				// Only the exact reply 成功 closes the panel, reloads the list and sets Change. Any
				// other reply leaves the panel open and shows no message.
				if (str.equals("成功")) {
					manage_03_15_00_NewRecord_main.setVisibility(View.INVISIBLE);
					Get_main_list();
					Change = true;
				}
			}

			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 删除购物车明细（数量置0）
	private void DeleteCartRow() {
		// The same request as AddCart, except that t04009 is fixed to 0 instead of the panel's
		// quantity.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_01_00")
				.append("&t04000=").append(manage_03_15_00_NewRecord_00.getText().toString())
				.append("&t04001=").append(manage_03_15_00_NewRecord_01.getText().toString())
				.append("&t04002=").append(manage_03_15_00_NewRecord_02.getText().toString())
				.append("&t04003=").append(manage_03_15_00_NewRecord_03.getText().toString())
				.append("&t04004=").append(manage_03_15_00_NewRecord_04.getText().toString())
				.append("&t04005=").append(manage_03_15_00_NewRecord_05.getText().toString())
				.append("&t04006=").append(manage_03_15_00_NewRecord_06.getText().toString())
				.append("&t04007=").append(manage_03_15_00_NewRecord_07.getText().toString())
				.append("&t04008=").append(manage_03_15_00_NewRecord_08.getText().toString())
				.append("&t04009=").append("0")
				.append("&t04010=").append("")
				.append("&t04011=").append("")
				.append("&t04012=").append("")
				.append("&t04013=").append("")
				.append("&t04014=").append("")
				.append("&t04015=").append("")
				.append("&t04016=").append(manage_03_15_00_NewRecord_16.getText().toString())
				.append("&t04017=").append(UserInfo[0])
				.append("&t04018=").append(manage_03_15_00_NewRecord_18.getText().toString())
				.append("&t04019=").append(manage_03_15_00_NewRecord_19.getText().toString())
				.append("&t04020=").append(manage_03_15_00_NewRecord_20.getText().toString())
				.append("&t04021=").append(manage_03_15_00_NewRecord_21.getText().toString());
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str = (String) content;
				// The reply is handled as in AddCart: only 成功 closes the panel, reloads the list
				// and sets Change.
				if (str.equals("成功")) {
					manage_03_15_00_NewRecord_main.setVisibility(View.INVISIBLE);
					Get_main_list();
					Change = true;
				}
			}

			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 购物车结算
	private void CreateOrder(String CompanyId00) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Requests t06_01_02 with the group's T01000 as CompanyId and the user key as UserId.
		parameters.append("DataType=").append("t06_01_02").append("&CompanyId=").append(CompanyId00).append("&UserId=")
				.append(UserInfo[0]);
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				// Either of these replies shows the message 请添加收货地址 under the title 结算失败. Any
				// other reply is treated as the id for the next screen.
				if (str00.equals("无数据") || str00.equals("请求失败")) {
					menu.MessageTxt("请添加收货地址", "结算失败");
				} else {
					// 跳转补货页
					Intent Intent00 = new Intent(managel_03_15_00.this, managel_03_16_01.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					// The whole reply string is passed on, unparsed, as MaterialId.
					Intent00.putExtra("MaterialId", str00);
					// The request code 25 is also put into the Intent as the Result extra;
					// onActivityResult does not check the code.
					Intent00.putExtra("Result", 25);
					// 启动Activity
					startActivityForResult(Intent00, 25);
					// Set as soon as the next screen starts, without waiting for its result.
					Change = true;
				}
			}

			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	// 删除购物车
	private void DeleteCart(String CompanyId) {
		// Removes all lines of one group by sending t04_02_01 with the group key in t04016 and the
		// user key in t04017.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t04_02_01")
				.append("&t04016=").append(CompanyId)
				.append("&t04017=").append(UserInfo[0]);
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str = (String) content;
				// Only 成功 triggers the reload and sets Change; the edit panel is not touched here.
				if (str.equals("成功")) {
					// 在客户端获取信息
					Get_main_list();
					Change = true;
				}
			}

			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	@Override
	protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
		// Request and result codes are ignored. Any returning screen that puts Change=true into
		// its data triggers a reload; a null data Intent, as from a plain cancel, does nothing.
		super.onActivityResult(RequestCode, Resultcode, data);
		if (data != null) {
			if (data.getBooleanExtra("Change", false) == true) {
				Get_main_list();
			}
		}
	}

	// 列表控件标准binder
	private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
		/**
		 * The row count follows PublicPerson, so any change to that list must be followed by
		 * notifyDataSetChanged, as Get_main_list does.
		 */
		public int getCount() {
			return PublicPerson.size();
		}

		public Object getItem(int position) {
			// getItem and getItemId return 0 for every position; CreateControl01 looks rows up by
			// position instead.
			return 0;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// convertView is not reused: each call builds a new row tree, and in preview mode 1
			// starts new thumbnail downloads for each of the group's details.
			return CreateControl01(position);

		}
	}
}
