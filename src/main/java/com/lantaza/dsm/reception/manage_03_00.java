/*
 * Builds the online management hub from the TILES table and the permission flags it was handed.
 * For each name in SECTIONS, CreateContro keeps that section's rows whose flag is nonzero and lays
 * them out four to a line under a titled header. Each tile carries its TILES row number as a tag,
 * so one onClick maps a tap back to the row and starts that screen with UserInfo, SystemInfo and
 * permission. The hub also offers teaching mode while PermissionList reports "Teach_Customer" and
 * asks the server for an unread-message count, which drives the message badge.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_00;
import com.lantaza.dsm.backstage.teach.TeachingMode;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.ArrayList;
import java.util.List;

// 进销存_管理 (在线): 由 Logon_00 登录后与底部菜单"管理"打开, 各在线模块由此进入

public class manage_03_00 extends ActionBarActivity implements View.OnClickListener {
	/**
	 * This is passed as the current page name to every menu.onClick_toALL call.
	 */
	String thisclass="管理";
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * It is indexed by column 4 of TILES. In every section, each row is read whether or not it
	 * shows, so the array needs more than 186 entries, 186 being the largest index in the table.
	 */
	int[] permission;
	LinearLayout manage_03_MainCenter;

	menu menu;

	FrameLayout manage_03_00_00_ice;
	TextView manage_03_00_00_ice_txt; // 消息图标

	/**
	 * Used only for the once-only teaching prompt, under the key "Teach_Customer".
	 */
	PermissionList Permission=new PermissionList(this);

	/**
	 * 磁贴表, 每行: 分区, 文字, 图标 (0 为无图), 打开的界面, 权限序号 (-1 为不受权限限制), CallModule (null 为不传).
	 * 磁贴只在 permission[序号] 不为 0 时显示, 与 TeachingMode 的行一样.
	 */
	static final Object[][] TILES={
		{"操作","收款上交",0,manage_03_52_00.class,15,null},
		{"操作","结款",0,manage_03_09_00.class,17,null},
		{"操作","管理费用",0,manage_03_09_01.class,-1,null},
		{"操作","购物篮",0,manage_03_31_00.class,40,null},
		{"操作","考勤管理",0,manage_03_25_00.class,-1,null},
		{"操作","请假申请",0,manage_03_25_03.class,-1,null},

		{"查询","采购记录",R.drawable.wms_33_00,manage_03_03_00.class,40,null},
		{"查询","订单记录",R.drawable.wms_33_08,manage_03_08_00.class,105,null},
		{"查询","订单查询",0,manage_03_23_00.class,105,null},
		{"查询","调拨记录",0,manage_03_02_00.class,51,null},
		{"查询","要货记录",0,manage_03_04_00.class,62,null},
		{"查询","退仓记录",0,manage_03_05_00.class,73,null},
		{"查询","退货记录",0,manage_03_06_00.class,84,null},
		{"查询","报损记录",0,manage_03_07_00.class,95,null},
		{"查询","盘点记录",R.drawable.wms_33_02,manage_03_01_00.class,144,null},
		{"查询","拆箱记录",0,manage_03_32_00.class,-1,null},
		{"查询","陈列协议",0,manage_03_27_00.class,-1,null},
		{"查询","销售政策",0,manage_03_28_00.class,-1,null},
		{"查询","库存查询",R.drawable.wms_33_21,manage_03_20_00.class,126,null},
		{"查询","库存统计",R.drawable.wms_33_20,manage_03_21_00.class,128,null},
		{"查询","库存预警",0,manage_03_30_00.class,40,null},
		{"查询","销售明细",R.drawable.wms_45_00,manage_03_18_00.class,134,null},
		{"查询","考勤汇总",0,manage_03_25_02.class,-1,null},
		{"查询","教学模式",R.drawable.wms_33_130,TeachingMode.class,-1,null},

		{"基础信息","商品信息",R.drawable.wms_33_49,manage_03_49_00.class,1,null},
		{"基础信息","仓库设置",R.drawable.wms_33_50,manage_03_50_00.class,6,null},
		{"基础信息","仓位设置",R.drawable.wms_33_75,manage_03_59_00.class,5,null},
		{"基础信息","车辆设置",0,manage_03_58_00.class,5,null},
		{"基础信息","计量单位",R.drawable.wms_33_13,manage_03_53_00.class,20,null},
		{"基础信息","商品分类",R.drawable.wms_33_54,manage_03_54_00.class,25,null},
		{"基础信息","商品品牌",0,manage_03_56_00.class,35,null},
		{"基础信息","客户管理",R.drawable.wms_33_55,manage_03_55_00.class,30,null},
		{"基础信息","客户片区",0,manage_03_62_00.class,186,null},
		{"基础信息","巡回路线",0,manage_03_57_00.class,153,null},
		{"基础信息","员工管理",0,manage_03_51_00.class,11,null},
		{"基础信息","角色权限",0,manage_03_permission_00.class,-1,null},
		{"基础信息","短信模板",0,manage_03_60_00.class,25,null},
		{"基础信息","考勤规则",0,manage_03_24_00.class,-1,null},
		{"基础信息","休息日",0,manage_03_26_00.class,-1,null},

		{"更多","功能定制",R.drawable.wms_33_62,main_03_13.class,-1,"功能定制"},
		{"更多","车辆二维码",0,Logon_10.class,-1,null},
	};
	/**
	 * This order is the order of the sections on screen. A TILES row whose section is not listed
	 * here never shows.
	 */
	static final String[] SECTIONS={"操作","查询","基础信息","更多"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_03_main);
		LinearLayout ty_manage_menu03_img=(LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
		ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
		Intent Intent00 = getIntent();
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		// menu has to be set before initialization, because GetIceCount's failure handler calls
		// menu.MessageTxt.
		menu=new menu(this,SystemInfo,UserInfo,permission);

		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		manage_03_MainCenter=(LinearLayout) findViewById(R.id.manage_03_MainCenter);

		// Runs after manage_03_MainCenter is found, because every section view is added to it.
		initialization();
	}

	//region [Initialization]-------------------------------------------------------------------总体架构加载
	public void initialization() {
		// With the current table, every section has at least one row with index -1, so none is
		// ever dropped. CreateContro returns null only when all of a section's rows need a flag
		// that is 0.
		for (String section : SECTIONS) {
			LinearLayout ly_section=CreateContro(section);
			if(ly_section!=null) manage_03_MainCenter.addView(ly_section);
		}

		//--------------------------------消息图标
		manage_03_00_00_ice=(FrameLayout) findViewById(R.id.manage_03_00_00_ice);
		// The badge opens manage_03_19_00 with the same three extras the hub received.
		manage_03_00_00_ice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(manage_03_00.this,manage_03_19_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		manage_03_00_00_ice_txt=(TextView) findViewById(R.id.manage_03_00_00_ice_txt);

		// ----------------------------------------------------------------首次使用时提示进入教学模式
		if(Permission.GET_Again("Teach_Customer")){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("使用帮助");
			builder.setMessage("首次使用?是否进入教学模式?");
			builder.setNegativeButton("取消",null);
			builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					AlertDialog.Builder builder_00= new AlertDialog.Builder(manage_03_00.this);
					builder_00.setTitle("使用帮助");
					builder_00.setMessage("您还可以通过:我的>设置>教学模式,重新进入");
					builder_00.setPositiveButton("好的", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Permission.SET_Again("Teach_Customer");
						}
					});
					builder_00.create().show();
				}
			});
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent Intent00 = new Intent(manage_03_00.this,TeachingMode.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					startActivity(Intent00);
				}
			});
			builder.create().show();
		}
		// Called last. Whether the badge shows is decided only in the reply handlers below.
		GetIceCount();
	}
	//endregion

	// region [Button]--------------------------------------------按钮事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00: // 切换到推荐
			menu.onClick_toALL(v, "推荐", thisclass);
			break;
		case R.id.ty_manage_menu02: // 切换到概览
			menu.onClick_toALL(v, "概览", thisclass);
			break;
		case R.id.ty_manage_menu03: // 切换到管理
			menu.onClick_toALL(v, "管理", thisclass);
			break;
		case R.id.ty_manage_menu04: // 切换到我的
			menu.onClick_toALL(v, "我的", thisclass);
			break;
		// The only other views that use this as their listener are the tiles from
		// CreateContro_tile, whose Integer tag is their row in TILES. For example, tag 39 is the
		// 功能定制 row, which opens main_03_13 with CallModule "功能定制".
		default: // 磁贴: tag 为 TILES 的行号
			if(v.getTag() instanceof Integer){
				Object[] tile=TILES[(Integer) v.getTag()];
				Intent Intent00 = new Intent(manage_03_00.this,(Class<?>) tile[3]);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				// Only the 功能定制 row has a non-null column 5, so every other screen is started
				// without a CallModule extra.
				if(tile[5]!=null) Intent00.putExtra("CallModule",(String) tile[5]);
				startActivity(Intent00);
			}
			break;
		}
	}

	/**
	 * Closes the hub and returns to the screen below it.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}
	//endregion

	//region [CreateContro]--------------------------------------分区
	/**
	 * 一个分区: 间隔、白条、绿色竖条加标题、白条, 然后每行至多四个磁贴. 无可显示磁贴时返回 null.
	 */
	public LinearLayout CreateContro(String section) {
		//需要显示的控件集合
		List<Machine_03_00> PublicPerson=new ArrayList<Machine_03_00>();
		// Rows are scanned in table order, so a tile's place within its section follows its
		// position in TILES.
		for (int i0 = 0; i0 < TILES.length; i0++) {
			if(!TILES[i0][0].equals(section)) continue;
			int index=(Integer) TILES[i0][4];
			// An index below 0 counts as permission 1, so the tile always shows. Otherwise
			// permission[index] decides. For example, 收款上交 reads permission[15] and is dropped
			// when that is 0. The tile view is built before this check, even for rows that are
			// then discarded.
			Machine_03_00 person=new Machine_03_00(index<0 ? 1 : permission[index],CreateContro_tile(i0));
			// Any nonzero flag shows the tile, not only 1.
			if(person.getPermission()!=0) PublicPerson.add(person);
		}
		// A section with no visible tile gets no header at all.
		if(PublicPerson.size()==0) return null;

		// Outer column: a clear 10dp gap, a 10dp white strip, the title line, another white strip,
		// then the tile lines.
		LinearLayout ly_00=CreateContro_box(LinearLayout.VERTICAL,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,Color.TRANSPARENT);
		ly_00.addView(CreateContro_box(LinearLayout.VERTICAL,LinearLayout.LayoutParams.MATCH_PARENT,10,Color.TRANSPARENT));
		ly_00.addView(CreateContro_box(LinearLayout.VERTICAL,LinearLayout.LayoutParams.MATCH_PARENT,10,Color.rgb(255, 255, 255))); // -----白色空格

		LinearLayout ly_00_tile=CreateContro_box(LinearLayout.HORIZONTAL,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_tile);
		// The title line is a 10dp white spacer, a 5dp green bar and the section name.
		ly_00_tile.addView(CreateContro_box(LinearLayout.HORIZONTAL,10,LinearLayout.LayoutParams.MATCH_PARENT,Color.rgb(255, 255, 255)));
		LinearLayout ly_00_tile_green=CreateContro_box(LinearLayout.HORIZONTAL,5,LinearLayout.LayoutParams.MATCH_PARENT,Color.parseColor("#51B261"));
		((LinearLayout.LayoutParams) ly_00_tile_green.getLayoutParams()).rightMargin=FlieSever.dip2px(this, 10);
		// The margin is set through a cast to LinearLayout.LayoutParams, which works because
		// CreateContro_box always creates that type.
		ly_00_tile.addView(ly_00_tile_green);
		TextView ly_00_tile_text=new TextView(this);
		ly_00_tile_text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		ly_00_tile_text.setText(section);
		ly_00_tile_text.setTextSize(16);//设置文本的字体大小
		ly_00_tile.addView(ly_00_tile_text);
		ly_00.addView(CreateContro_box(LinearLayout.VERTICAL,LinearLayout.LayoutParams.MATCH_PARENT,10,Color.rgb(255, 255, 255))); // -----白色空格

		LinearLayout ly_00_00=null;
		for (int i0 = 0; i0< PublicPerson.size(); i0++) {
			// A new line starts at every fourth tile. For example, five tiles give a line at i0 0
			// holding four tiles and a line at i0 4 holding one, with a white strip before only
			// the second. Since i0 0 always takes this branch, ly_00_00 is set before it is used.
			if(i0%4==0){
				// 行间白条, 第一行前已有标题后的白条
				if(i0>0) ly_00.addView(CreateContro_box(LinearLayout.VERTICAL,LinearLayout.LayoutParams.MATCH_PARENT,10,Color.rgb(255, 255, 255)));
				ly_00_00=CreateContro_box(LinearLayout.HORIZONTAL,LinearLayout.LayoutParams.MATCH_PARENT,58,Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				// Each line starts with a 10dp spacer, and every tile is followed by a 30dp
				// spacer, so a full line is 10 + 4 × (58 + 30) = 362dp wide.
				ly_00_00.addView(CreateContro_box(LinearLayout.VERTICAL,10,58,Color.rgb(255, 255, 255)));
			}
			ly_00_00.addView(PublicPerson.get(i0).getLinearLayout());
			ly_00_00.addView(CreateContro_box(LinearLayout.VERTICAL,30,58,Color.rgb(255, 255, 255)));
		}
		return ly_00;
	}

	/**
	 * 磁贴: 58dp 方块, 上为 30dp 图标, 下为 12sp 文字; 点击交给 onClick, tag 为 TILES 的行号.
	 */
	public LinearLayout CreateContro_tile(int row){
		LinearLayout ly_00_00_00=CreateContro_box(LinearLayout.VERTICAL,58,58,Color.rgb(255,255,255));
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		// The tag is the row number that onClick's default branch reads back to find the screen to
		// start.
		ly_00_00_00.setTag(row);
		ly_00_00_00.setOnClickListener(this);

		LinearLayout ly_00_00_00_00=CreateContro_box(LinearLayout.VERTICAL,30,30,Color.TRANSPARENT);
		int img=(Integer) TILES[row][2];
		// With image 0 the 30dp box stays in place but is transparent, so the text sits at the
		// same height on tiles with and without icons.
		if(img!=0) ly_00_00_00_00.setBackgroundResource(img);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		ly_00_00_00_01.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		ly_00_00_00_01.setText((String) TILES[row][1]);
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);
		return ly_00_00_00;
	}

	/**
	 * 空白布局: 宽高为 dp, 负数为 LayoutParams 常量 (-1 MATCH_PARENT, -2 WRAP_CONTENT), color 为底色 (Color.TRANSPARENT 为无).
	 */
	public LinearLayout CreateContro_box(int orientation,int width,int height,int color){
		LinearLayout ly_00_space=new LinearLayout(this);
		ly_00_space.setOrientation(orientation);// 设置子控件的排列方式
		// Negative sizes pass through as LayoutParams constants. Any other value, such as 58, goes
		// through FlieSever.dip2px.
		ly_00_space.setLayoutParams(new LinearLayout.LayoutParams(
				width<0 ? width : FlieSever.dip2px(this, width),
				height<0 ? height : FlieSever.dip2px(this, height)));
		ly_00_space.setBackgroundColor(color);
		return ly_00_space;
	}
	//endregion

	//------------------------------------------------------未读消息数量
	private void GetIceCount(){
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		// Query t13_04_03 with t13007 taken from UserInfo[0] and t13011 taken from UserInfo[4],
		// sent to SystemInfo[0] plus "dsms".
		parameters
				.append("DataType=").append("t13_04_03")
				.append("&t13007=").append(UserInfo[0])
				.append("&t13011=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) { // 请求成功的处理逻辑
				super.onSuccess(content);
				String str00 = (String) content;
				// The replies "无数据", "请求失败" and "0" hide both the badge and its text. Any other
				// string is shown unchanged as the count; for example, "3" shows the badge with 3.
				if (str00.equals("无数据") || str00.equals("请求失败") || str00.equals("0")) {
					manage_03_00_00_ice_txt.setVisibility(View.INVISIBLE);
					manage_03_00_00_ice.setVisibility(View.INVISIBLE);
				} else {
					manage_03_00_00_ice_txt.setVisibility(View.VISIBLE);
					manage_03_00_00_ice.setVisibility(View.VISIBLE);
					manage_03_00_00_ice_txt.setText(str00);
				}
			}

			@Override
			public void onFailure(Object content) { // 请求失败的处理逻辑
				super.onFailure(content);
				// On failure, only a message is shown, and the badge keeps whatever visibility it
				// already had.
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}
}
