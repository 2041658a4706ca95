package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.TeachingModel;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_00;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.datasever.Data_03_49;
import com.lantaza.dsm.dsmst.datasever.Data_03_61;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

// 进销存_管理

public class managel_03_00 extends ActionBarActivity implements View.OnClickListener {
	/**
	 * Passed to menu.onClick_toALL as the name of the current page.
	 */
	String thisclass="管理";
	String[] UserInfo;
	String[] SystemInfo;
	/**
	 * Passed on to every page opened from here. Get_Statistics_01 reads index 39.
	 */
	int[] permission;
	LinearLayout manage_03_MainCenter;

	menu menu;
	Data_03_61 data_03_61;
	String manage_03_00_00="标准";

	FrameLayout manage_03_00_00_ice;
	TextView manage_03_00_00_ice_txt; // 消息图标

	Data_03_49 data_03_49;

	// 消息盘点提示框
	LinearLayout ly_msgtv_39,ly_msgtv_50,ly_msgtv_61,ly_msgtv_72,ly_msgtv_83,ly_msgtv_94,
			ly_msgtv_105,ly_msgtv_00_15,ly_msgtv_01_15,ly_msgtv_143,ly_msgtv_165;
	TextView tv_00_00_39,tv_00_00_50,tv_00_00_61,tv_00_00_72,tv_00_00_83,tv_00_00_94,
			tv_00_00_105,tv_00_00_15,tv_00_01_15,tv_00_00_143,tv_00_00_165;

	/**
	 * These are the first badge texts for tile 39 (index 0), tile 105 (index 6) and tile 143
	 * (index 9). Get_Statistics_01 splits its reply into a local array of the same name, so these
	 * entries stay "0".
	 */
	String[] StatisticsCount={"0","0","0","0","0","0","0","0","0","0","0"};

	/**
	 * Constructed during field initialization, with this activity as its argument, before onCreate
	 * runs.
	 */
	PermissionList Permission=new PermissionList(this);
	/**
	 * The public Downloads directory as a string; the +"" turns the File into its path. Backup and
	 * restore keep their copy under dsm/ inside it.
	 */
	String SDcardPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"";

	/**
	 * Request codes for the two file pickers, used by onActivityResult to choose which import
	 * runs. The 打印标签 tile uses code 6, so new codes must avoid 1, 2 and 6.
	 */
	int RESULT_ImportOpening=1;
	int RESULT_ImportGoods=2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.managel_03_main);
		LinearLayout ty_manage_menu03_img=(LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
		// The 管理 entry (ty_manage_menu03; see onClick) is given the wms_30_01 background on this
		// page.
		ty_manage_menu03_img.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.wms_30_01));
		Intent Intent00 = getIntent();
		// The three extras are read without checks and passed unchanged to every page opened from
		// here. The request builders index into UserInfo and SystemInfo, and Get_Statistics_01
		// reads permission[39].
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");
		// menu takes the three extras, so it must be built after they are read. It serves the
		// bottom bar and every message dialog on this page.
		menu=new menu(this,SystemInfo,UserInfo,permission);
		// This must exist before initialization, because GetIceCount stores the unread count
		// through it.
		data_03_61=new Data_03_61(this);

		// Only these four views are wired to onClick. Any other id reaches the default branch and
		// does nothing.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);

		// initialization adds every section to this container, so it must be looked up before
		// initialization runs.
		manage_03_MainCenter=(LinearLayout) findViewById(R.id.manage_03_MainCenter);

		initialization();
	}

	//region [Initialization]-------------------------------------------------------------------总体架构加载
	public void initialization() {
		// This must be created before the t02_04_03() check below. The template export and the two
		// import paths use it as well.
		data_03_49=new Data_03_49(this);
		// Each section builder runs twice: once for the null test and once for the view that is
		// actually added, so the first result is built and thrown away. Builders that store views
		// in fields, such as CreateContro01_39 setting ly_msgtv_39, are overwritten by the second
		// call. Those fields therefore point at the views on screen. Sections appear in call
		// order: 00, 01, 02, 03.
		if(CreateContro00()!=null) manage_03_MainCenter.addView(CreateContro00());
		if(CreateContro01()!=null) manage_03_MainCenter.addView(CreateContro01());
		if(CreateContro02()!=null) manage_03_MainCenter.addView(CreateContro02());
		if(CreateContro03()!=null) manage_03_MainCenter.addView(CreateContro03());

		// 获取界面存储及参数设置_订单及库存统计
		manage_03_00_00= FlieSever.GetManage_03_00_00(this);

		//--------------------------------消息图标
		manage_03_00_00_ice=(FrameLayout) findViewById(R.id.manage_03_00_00_ice);
		manage_03_00_00_ice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_19_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		manage_03_00_00_ice_txt=(TextView) findViewById(R.id.manage_03_00_00_ice_txt);

		// ----------------------------------------------------------------首次使用时提示进入教学模式,否则获取消息数量
		if(data_03_49.t02_04_03()==0){
			// The prompt shows only while GET_Again("Teach_Customer") is true. "取消" (cancel)
			// leaves the flag as it is, so the prompt can appear again. "不再提醒" opens a second
			// dialog, and only that dialog's "好的" button calls SET_Again. Dismissing the second
			// dialog any other way leaves the flag unchanged.
			if(Permission.GET_Again("Teach_Customer")){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("使用帮助");
				builder.setMessage("首次使用?是否进入教学模式?");
				// 取消
				builder.setNegativeButton("取消",null);
				builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AlertDialog.Builder builder_00= new AlertDialog.Builder(managel_03_00.this);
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
				// 确定
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// "确定" opens TeachingModel with the same three extras. This is the same
						// page as the 教学模式 tile.
						Intent Intent00 = new Intent(managel_03_00.this,TeachingModel.class);
						Intent00.putExtra("UserInfo", UserInfo);
						Intent00.putExtra("SystemInfo", SystemInfo);
						Intent00.putExtra("permission", permission);
						startActivity(Intent00);
					}
				});
				builder.create().show();
			}
		}else{
			// Once t02_04_03() is non-zero, the flag is set with the same SET_Again call that the
			// "不再提醒" path makes.
			if(Permission.GET_Again("Teach_Customer")){
				Permission.SET_Again("Teach_Customer");
			}
			GetIceCount();
		}
	}

	//endregion

	// region [Button]--------------------------------------------按钮事件
	@Override
	public void onClick(View v) {
		// Each bottom-bar tap passes the target page name together with thisclass to
		// menu.onClick_toALL. The 管理 entry names the page already shown.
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
		default:
			break;
		}
	}

	/**
	 * Finishes this activity without setting a result.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}

	/**
	 * Unlike CreateContro00 to CreateContro03, this adds its section straight to
	 * manage_03_MainCenter instead of returning it. Each call appends one more "操作" section with a
	 * single 采购入库 tile, which opens managel_03_03_01, the same page as CreateContro00_40.
	 */
	public void CreateControl12() {
		//分页按钮区域
		LinearLayout ly_00=new LinearLayout(this);
		LinearLayout.LayoutParams params_00=new LinearLayout.LayoutParams(0, 0);
		params_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00.setLayoutParams(params_00);

		LinearLayout ly_00_space=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00.addView(ly_00_space);

		// -----白色空格
		LinearLayout ly_00_space_whlite00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite00.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
		ly_00_space_whlite00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite00);

		LinearLayout ly_00_tile=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile=new LinearLayout.LayoutParams(0, 0);
		params_00_tile.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00_tile.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00_tile.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile.setLayoutParams(params_00_tile);
		ly_00_tile.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_tile);
		// -----白色空格
		LinearLayout ly_00_space_whlite01=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite01=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite01.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite01.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite01.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite01.setLayoutParams(paramsly_00_space_whlite01);
		ly_00_space_whlite01.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite01);

		LinearLayout ly_00_tile_space=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_space=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
		params_00_tile_space.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		ly_00_tile_space.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_space.setLayoutParams(params_00_tile_space);
		ly_00_tile_space.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00_tile.addView(ly_00_tile_space);

		LinearLayout ly_00_tile_green=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_green=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_green.width=FlieSever.dip2px(this, 5);//设置当前控件布局的宽度
		params_00_tile_green.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		params_00_tile_green.gravity=Gravity.CENTER;  //设置gravity属性
		params_00_tile_green.rightMargin=FlieSever.dip2px(this, 10);  //设置rightMargin属性
		ly_00_tile_green.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_green.setLayoutParams(params_00_tile_green);
		ly_00_tile_green.setBackgroundColor(Color.parseColor("#51B261"));
		ly_00_tile.addView(ly_00_tile_green);

		TextView ly_00_tile_text=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_tile_text=new LinearLayout.LayoutParams(0,0);
		paramsly_00_tile_text.width=LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_00_tile_text.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_tile_text.setLayoutParams(paramsly_00_tile_text);
		ly_00_tile_text.setText("操作");
		ly_00_tile_text.setTextSize(16);//设置文本的字体大小
		ly_00_tile.addView(ly_00_tile_text);


		LinearLayout ly_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
		params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_00.setLayoutParams(params_00_00);
		ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_00);



		LinearLayout ly_00_00_space=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
		paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_space.setLayoutParams(paramsly_00_00_space);
		ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00_00.addView(ly_00_00_space);



		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_03_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		ly_00_00.addView(ly_00_00_00);

		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_00);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("采购入库");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		manage_03_MainCenter.addView(ly_00);
	}

	//region [CreateContro00]--------------------------------------订单分区
	public LinearLayout CreateContro00() {
		//需要显示的控件集合
		List<Machine_03_00> PublicPerson=new ArrayList<Machine_03_00>();

		///------------------------------------------------------------------------(b)采购入库
		Machine_03_00 personb=new Machine_03_00(1,CreateContro00_40());
		// Tiles appear in the order they are added, row by row and left to right.
		// getLinearLayout() later supplies the view placed in the row.
		PublicPerson.add(personb);
		///------------------------------------------------------------------------(b)

		///------------------------------------------------------------------------106 销售订单
		Machine_03_00 person106=new Machine_03_00(1,CreateContro00_106());
		PublicPerson.add(person106);
		///------------------------------------------------------------------------106

		///------------------------------------------------------------------------30 新开客户
		Machine_03_00 person30=new Machine_03_00(1,CreateContro00_30());
		PublicPerson.add(person30);
		///------------------------------------------------------------------------30

		///------------------------------------------------------------------------144 盘点
		Machine_03_00 person144=new Machine_03_00(1,CreateContro00_144());
		PublicPerson.add(person144);
		///------------------------------------------------------------------------144

		///------------------------------------------------------------------------164 快捷零售
		Machine_03_00 person_164=new Machine_03_00(1,CreateContro00_164());
		PublicPerson.add(person_164);
		///------------------------------------------------------------------------164

		if(PublicPerson.size()==0) return null;
		// From the top, the section holds a 10dp gap with no background, a 10dp white strip, a
		// title row, another 10dp white strip, and then the tile rows.
		LinearLayout ly_00=new LinearLayout(this);
		LinearLayout.LayoutParams params_00=new LinearLayout.LayoutParams(0, 0);
		params_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00.setLayoutParams(params_00);

		LinearLayout ly_00_space=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00.addView(ly_00_space);

		// -----白色空格
		LinearLayout ly_00_space_whlite00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite00.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
		ly_00_space_whlite00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite00);

		LinearLayout ly_00_tile=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile=new LinearLayout.LayoutParams(0, 0);
		params_00_tile.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00_tile.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00_tile.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile.setLayoutParams(params_00_tile);
		ly_00_tile.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_tile);

		// -----白色空格
		LinearLayout ly_00_space_whlite01=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite01=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite01.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite01.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite01.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite01.setLayoutParams(paramsly_00_space_whlite01);
		ly_00_space_whlite01.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite01);

		LinearLayout ly_00_tile_space=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_space=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
		params_00_tile_space.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		ly_00_tile_space.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_space.setLayoutParams(params_00_tile_space);
		ly_00_tile_space.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00_tile.addView(ly_00_tile_space);

		// The title row is a 10dp white spacer, a 5dp green bar with a 10dp right margin, and the
		// 16sp title text.
		LinearLayout ly_00_tile_green=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_green=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_green.width=FlieSever.dip2px(this, 5);//设置当前控件布局的宽度
		params_00_tile_green.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		params_00_tile_green.gravity=Gravity.CENTER;  //设置gravity属性
		params_00_tile_green.rightMargin=FlieSever.dip2px(this, 10);  //设置rightMargin属性
		ly_00_tile_green.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_green.setLayoutParams(params_00_tile_green);
		ly_00_tile_green.setBackgroundColor(Color.parseColor("#51B261"));
		ly_00_tile.addView(ly_00_tile_green);

		TextView ly_00_tile_text=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_tile_text=new LinearLayout.LayoutParams(0,0);
		paramsly_00_tile_text.width=LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_00_tile_text.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_tile_text.setLayoutParams(paramsly_00_tile_text);
		ly_00_tile_text.setText("操作");
		ly_00_tile_text.setTextSize(16);//设置文本的字体大小
		ly_00_tile.addView(ly_00_tile_text);

		// Tiles are laid out in rows of at most four. A row starts when i0 is 0, 4, 8 or 12, and
		// each row takes tiles up to the next multiple of four or the end of the list. With the
		// five tiles here, row one holds tiles 0 to 3 and row two holds tile 4. Tiles from index
		// 16 on get no row in this section.
		for (int i0 = 0; i0< PublicPerson.size(); i0++) {
			if(i0==0){
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				// i2 ends the first row at min(size, 4). For five tiles, i2 is 4.
				if(PublicPerson.size()>3) i2=4;

				for (int i1 = 0; i1< i2; i1++) {
					// Each tile is followed by a 30dp spacer. With the 10dp leading spacer, a full
					// row is 10 + 4 × (58 + 30) = 362dp wide.
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==4){
				// A 10dp white strip separates this row from the one above. The first row has no
				// strip, because the title block already ends in one.
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				// i2 = min(size, 8). For five tiles, i2 is 5, so this row holds only tile 4,
				// followed by its 30dp spacer.
				if(PublicPerson.size()>7) i2=8;

				for (int i1 = 4; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==8){
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>11) i2=12;

				for (int i1 = 8; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==12){
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>15) i2=16;

				for (int i1 = 12; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
		}
		return ly_00;
	}
	//------------------------------------------------------(b)采购入库
	public LinearLayout CreateContro00_40(){
		// A plain tile is a 58dp square with a 30dp icon on top and a 12sp label below, centred
		// horizontally. This one opens managel_03_03_01 with the three standard extras.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_03_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_00);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("采购入库");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------(b)采购入库
	//------------------------------------------------------106 销售订单
	public LinearLayout CreateContro00_106(){
		// Opens managel_03_08_01 without a "type" extra. The 快捷零售 tile opens the same page with
		// type "快捷零售".
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_08_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_08);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("销售订单");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------106 销售订单
	//------------------------------------------------------30 新开客户
	public LinearLayout CreateContro00_30(){
		// Opens managel_03_55_01. The 客户管理 tile in CreateContro02 opens managel_03_55_00.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_55_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_12);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("新开客户");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------30 新开客户
	//------------------------------------------------------144 盘点
	public LinearLayout CreateContro00_144(){
		// Opens managel_03_01_01. The 盘点记录 tile opens managel_03_01_00 and uses the same wms_33_02
		// icon.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_01_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_02);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("盘点");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------144 盘点
	//------------------------------------------------------164 快捷零售
	public LinearLayout CreateContro00_164(){
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_08_01.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				// This extra is the only difference from the 销售订单 tile, which opens the same page.
				Intent00.putExtra("type","快捷零售");
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_79);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("快捷零售");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------164 快捷零售
	// region [CreateContro00_space]-------------------------------------占位
	//空占位
	public LinearLayout CreateContro00_space_00(){
		// A 30dp white gap placed after every tile, matching the row colour so the row looks
		// continuous.
		LinearLayout ly_00_space=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
		return ly_00_space;
	}
	/**
	 * A 10dp white, full-width strip placed between tile rows.
	 */
	public LinearLayout CreateContro00_horizontal_space(){
		LinearLayout ly_00_space=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
		return ly_00_space;
	}

	//endregion
	//endregion

	//region [CreateContro01]--------------------------------------单据分区
	public LinearLayout CreateContro01() {
		//需要显示的控件集合
		List<Machine_03_00> PublicPerson=new ArrayList<Machine_03_00>();

		///------------------------------------------------------------------------39 采购单
		Machine_03_00 person39=new Machine_03_00(1,CreateContro01_39());
		PublicPerson.add(person39);
		///------------------------------------------------------------------------39

		///------------------------------------------------------------------------105 销售单
		Machine_03_00 person105=new Machine_03_00(1,CreateContro01_105());
		PublicPerson.add(person105);
		///------------------------------------------------------------------------105

		///------------------------------------------------------------------------126 库存查询
		Machine_03_00 person126=new Machine_03_00(1,CreateContro01_126());
		PublicPerson.add(person126);
		///------------------------------------------------------------------------126

		///------------------------------------------------------------------------128 库存统计
		Machine_03_00 person128=new Machine_03_00(1,CreateContro01_128());
		PublicPerson.add(person128);
		///------------------------------------------------------------------------128

		///------------------------------------------------------------------------134 销售明细
		Machine_03_00 person134=new Machine_03_00(1,CreateContro01_134());
		PublicPerson.add(person134);
		///------------------------------------------------------------------------134

		///------------------------------------------------------------------------143 记录盘点
		Machine_03_00 person143=new Machine_03_00(1,CreateContro01_143());
		PublicPerson.add(person143);
		///------------------------------------------------------------------------143

		///------------------------------------------------------------------------166 打印标签
		Machine_03_00 person_166=new Machine_03_00(1,CreateContro01_166());
		PublicPerson.add(person_166);
		///------------------------------------------------------------------------166

		///------------------------------------------------------------------------167 教学模式
		Machine_03_00 person_167=new Machine_03_00(1,CreateContro01_167());
		PublicPerson.add(person_167);
		///------------------------------------------------------------------------167

		if(PublicPerson.size()==0) return null;

		LinearLayout ly_00=new LinearLayout(this);
		LinearLayout.LayoutParams params_00=new LinearLayout.LayoutParams(0, 0);
		params_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00.setLayoutParams(params_00);

		LinearLayout ly_00_space=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00.addView(ly_00_space);

		// -----白色空格
		LinearLayout ly_00_space_whlite00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite00.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
		ly_00_space_whlite00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite00);

		LinearLayout ly_00_tile=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile=new LinearLayout.LayoutParams(0, 0);
		params_00_tile.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00_tile.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00_tile.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile.setLayoutParams(params_00_tile);
		ly_00_tile.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_tile);

		// -----白色空格
		LinearLayout ly_00_space_whlite01=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite01=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite01.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite01.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite01.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite01.setLayoutParams(paramsly_00_space_whlite01);
		ly_00_space_whlite01.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite01);

		LinearLayout ly_00_tile_space=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_space=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
		params_00_tile_space.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		ly_00_tile_space.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_space.setLayoutParams(params_00_tile_space);
		ly_00_tile_space.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00_tile.addView(ly_00_tile_space);

		LinearLayout ly_00_tile_green=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_green=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_green.width=FlieSever.dip2px(this, 5);//设置当前控件布局的宽度
		params_00_tile_green.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		params_00_tile_green.gravity=Gravity.CENTER;  //设置gravity属性
		params_00_tile_green.rightMargin=FlieSever.dip2px(this, 10);  //设置rightMargin属性
		ly_00_tile_green.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_green.setLayoutParams(params_00_tile_green);
		ly_00_tile_green.setBackgroundColor(Color.parseColor("#51B261"));
		ly_00_tile.addView(ly_00_tile_green);

		TextView ly_00_tile_text=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_tile_text=new LinearLayout.LayoutParams(0,0);
		paramsly_00_tile_text.width=LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_00_tile_text.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_tile_text.setLayoutParams(paramsly_00_tile_text);
		ly_00_tile_text.setText("查询");
		ly_00_tile_text.setTextSize(16);//设置文本的字体大小
		ly_00_tile.addView(ly_00_tile_text);

		// The same four-per-row layout as CreateContro00, but with a fifth branch at i0 == 16, so
		// up to 20 tiles fit. The eight tiles here form rows 0 to 3 and 4 to 7.
		for (int i0 = 0; i0< PublicPerson.size(); i0++) {
			if(i0==0){
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>3) i2=4;

				for (int i1 = 0; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==4){
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>7) i2=8;

				for (int i1 = 4; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==8){
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>11) i2=12;

				for (int i1 = 8; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==12){
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>15) i2=16;

				for (int i1 = 12; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==16){
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				// For a fifth row, i2 = min(size, 20).
				if(PublicPerson.size()>19) i2=20;

				for (int i1 = 16; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
		}
		return ly_00;
	}
	//------------------------------------------------------39 采购单
	public LinearLayout CreateContro01_39(){
		// A badged tile: the outer layout holds a 58dp FrameLayout, where the clickable tile sits
		// under an overlay of the same size that carries the count badge. The overlay is added
		// second, so it is drawn on top. This tile opens managel_03_03_00.
		LinearLayout ly_mian=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_main=new LinearLayout.LayoutParams(0, 0);
		paramsly_main.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_main.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_mian.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_mian.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_mian.setLayoutParams(paramsly_main);
		ly_mian.setBackgroundColor(Color.rgb(255, 255, 255));

		FrameLayout fly_00=new FrameLayout(this);
		FrameLayout.LayoutParams paramsfly_00=new FrameLayout.LayoutParams(0, 0);
		paramsfly_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsfly_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		fly_00.setLayoutParams(paramsfly_00);
		fly_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_mian.addView(fly_00);

		//================================日常
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_03_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		fly_00.addView(ly_00_00_00);

		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_00);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("采购记录");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);
//================================日常
		//region 信息框
		ly_msgtv_39=new LinearLayout(this);
		LinearLayout.LayoutParams params_msgtv=new LinearLayout.LayoutParams(0, 0);
		params_msgtv.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		params_msgtv.height=FlieSever.dip2px(this,58);//设置当前控件布局的高度
		ly_msgtv_39.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_msgtv_39.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_msgtv_39.setLayoutParams(params_msgtv);
		// The overlay starts INVISIBLE. Only Get_Statistics_01 makes it visible, and only for a
		// count other than "0".
		ly_msgtv_39.setVisibility(View.INVISIBLE);
		fly_00.addView(ly_msgtv_39); // 添加到父层

		// The badge is kept in a field so Get_Statistics_01 can update it. Each call of this
		// method replaces the field with the new view.
		tv_00_00_39=new TextView(this);
		LinearLayout.LayoutParams paramstv_00_00=new LinearLayout.LayoutParams(0,0);
		paramstv_00_00.width=FlieSever.dip2px(this,20); // 宽度
		paramstv_00_00.height=FlieSever.dip2px(this,20); // 高度
		// Inside the vertical overlay, RIGHT puts the 20dp badge at the right edge. TOP has no
		// effect, because a vertical LinearLayout places children along its main axis, and the
		// badge is already first.
		paramstv_00_00.gravity= Gravity.RIGHT|Gravity.TOP;
		tv_00_00_39.setBackgroundResource(R.drawable.wms_20_00);
		// Index 0 matches the field that Get_Statistics_01 writes to this badge.
		tv_00_00_39.setText(StatisticsCount[0]);
		tv_00_00_39.setTextSize(12);//设置文本的字体大小
		tv_00_00_39.setTextColor(Color.rgb(255,255,255)); // 字体颜色（白色）
		tv_00_00_39.setGravity(Gravity.CENTER); // 居中
		tv_00_00_39.setLayoutParams(paramstv_00_00);
		ly_msgtv_39.addView(tv_00_00_39); // 添加到父层
		//endregion
		return ly_mian;

	}
	//------------------------------------------------------39 采购单
	//------------------------------------------------------105 销售单
	public LinearLayout CreateContro01_105(){
		// Same structure as CreateContro01_39. Opens managel_03_08_00, and its badge uses
		// StatisticsCount index 6.
		LinearLayout ly_mian=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_main=new LinearLayout.LayoutParams(0, 0);
		paramsly_main.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_main.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_mian.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_mian.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_mian.setLayoutParams(paramsly_main);
		ly_mian.setBackgroundColor(Color.rgb(255, 255, 255));

		FrameLayout fly_00=new FrameLayout(this);
		FrameLayout.LayoutParams paramsfly_00=new FrameLayout.LayoutParams(0, 0);
		paramsfly_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsfly_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		fly_00.setLayoutParams(paramsfly_00);
		fly_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_mian.addView(fly_00);

		//================================日常
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_08_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		fly_00.addView(ly_00_00_00);

		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_08);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("订单记录");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);
//================================日常
		//region 信息框
		ly_msgtv_105=new LinearLayout(this);
		LinearLayout.LayoutParams params_msgtv=new LinearLayout.LayoutParams(0, 0);
		params_msgtv.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		params_msgtv.height=FlieSever.dip2px(this,58);//设置当前控件布局的高度
		ly_msgtv_105.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_msgtv_105.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_msgtv_105.setLayoutParams(params_msgtv);
		ly_msgtv_105.setVisibility(View.INVISIBLE);
		fly_00.addView(ly_msgtv_105); // 添加到父层

		tv_00_00_105=new TextView(this);
		LinearLayout.LayoutParams paramstv_00_00=new LinearLayout.LayoutParams(0,0);
		paramstv_00_00.width=FlieSever.dip2px(this,20); // 宽度
		paramstv_00_00.height=FlieSever.dip2px(this,20); // 高度
		paramstv_00_00.gravity= Gravity.RIGHT|Gravity.TOP;
		tv_00_00_105.setBackgroundResource(R.drawable.wms_20_00);
		tv_00_00_105.setText(StatisticsCount[6]);
		tv_00_00_105.setTextSize(12);//设置文本的字体大小
		tv_00_00_105.setTextColor(Color.rgb(255,255,255)); // 字体颜色（白色）
		tv_00_00_105.setGravity(Gravity.CENTER); // 居中
		tv_00_00_105.setLayoutParams(paramstv_00_00);
		ly_msgtv_105.addView(tv_00_00_105); // 添加到父层
		//endregion
		return ly_mian;
	}
	//------------------------------------------------------105 销售单
	//------------------------------------------------------126 库存查询
	public LinearLayout CreateContro01_126(){
		// Opens managel_03_20_00 without CallModule. The 打印标签 tile opens the same page with
		// CallModule "打印价标".
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_20_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_21);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("库存查询");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------126 库存查询
	//------------------------------------------------------128 库存统计
	public LinearLayout CreateContro01_128(){
		// Opens managel_03_21_00.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_21_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_20);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("库存统计");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------128 库存统计
	//------------------------------------------------------134 销售明细
	public LinearLayout CreateContro01_134(){
		// Opens managel_03_18_00.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_18_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_45_00);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("销售明细");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------134 销售明细
	//------------------------------------------------------143 记录盘点
	public LinearLayout CreateContro01_143(){
		// Same badged structure. Opens managel_03_01_00, and its badge uses StatisticsCount index
		// 9.
		LinearLayout ly_mian=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_main=new LinearLayout.LayoutParams(0, 0);
		paramsly_main.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_main.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_mian.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_mian.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_mian.setLayoutParams(paramsly_main);
		ly_mian.setBackgroundColor(Color.rgb(255, 255, 255));

		FrameLayout fly_00=new FrameLayout(this);
		FrameLayout.LayoutParams paramsfly_00=new FrameLayout.LayoutParams(0, 0);
		paramsfly_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsfly_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		fly_00.setLayoutParams(paramsfly_00);
		fly_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_mian.addView(fly_00);

		//================================日常
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_01_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		fly_00.addView(ly_00_00_00);

		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_02);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("盘点记录");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);
//================================日常
		//region 信息框
		ly_msgtv_143=new LinearLayout(this);
		LinearLayout.LayoutParams params_msgtv=new LinearLayout.LayoutParams(0, 0);
		params_msgtv.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		params_msgtv.height=FlieSever.dip2px(this,58);//设置当前控件布局的高度
		ly_msgtv_143.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_msgtv_143.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_msgtv_143.setLayoutParams(params_msgtv);
		ly_msgtv_143.setVisibility(View.INVISIBLE);
		fly_00.addView(ly_msgtv_143); // 添加到父层

		tv_00_00_143=new TextView(this);
		LinearLayout.LayoutParams paramstv_00_00=new LinearLayout.LayoutParams(0,0);
		paramstv_00_00.width=FlieSever.dip2px(this,20); // 宽度
		paramstv_00_00.height=FlieSever.dip2px(this,20); // 高度
		paramstv_00_00.gravity= Gravity.RIGHT|Gravity.TOP;
		tv_00_00_143.setBackgroundResource(R.drawable.wms_20_00);
		tv_00_00_143.setText(StatisticsCount[9]);
		tv_00_00_143.setTextSize(12);//设置文本的字体大小
		tv_00_00_143.setTextColor(Color.rgb(255,255,255)); // 字体颜色（白色）
		tv_00_00_143.setGravity(Gravity.CENTER); // 居中
		tv_00_00_143.setLayoutParams(paramstv_00_00);
		ly_msgtv_143.addView(tv_00_00_143); // 添加到父层
		//endregion
		return ly_mian;
	}
	//------------------------------------------------------143 记录盘点
	//------------------------------------------------------166 打印标签
	public LinearLayout CreateContro01_166(){
		// Uses the badged frame but adds no overlay, so no count is ever shown on this tile.
		LinearLayout ly_mian=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_main=new LinearLayout.LayoutParams(0, 0);
		paramsly_main.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_main.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_mian.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_mian.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_mian.setLayoutParams(paramsly_main);
		ly_mian.setBackgroundColor(Color.rgb(255, 255, 255));

		FrameLayout fly_00=new FrameLayout(this);
		FrameLayout.LayoutParams paramsfly_00=new FrameLayout.LayoutParams(0, 0);
		paramsfly_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsfly_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		fly_00.setLayoutParams(paramsfly_00);
		fly_00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_mian.addView(fly_00);

		//================================日常
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_20_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				// CallModule is the only extra that separates this from the 库存查询 tile. The page is
				// started for a result under request code 6.
				Intent00.putExtra("CallModule","打印价标");
				startActivityForResult(Intent00,6);
			}
		});
		fly_00.addView(ly_00_00_00);

		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_76);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("打印标签");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);
//================================日常

		return ly_mian;
	}
	//------------------------------------------------------166 打印标签
	//------------------------------------------------------167 教学模式
	public LinearLayout CreateContro01_167(){
		// Unlike the other tiles, its height follows its content rather than the fixed 58dp. Opens
		// TeachingModel, the same page the first-use prompt offers.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,TeachingModel.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_130);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("教学模式");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------167 教学模式
	//endregion

	//region [CreateContro02]--------------------------------------基础分区
	public LinearLayout CreateContro02() {
		//需要显示的控件集合
		List<Machine_03_00> PublicPerson=new ArrayList<Machine_03_00>();

		///------------------------------------------------------------------------00 商品信息
		Machine_03_00 person00=new Machine_03_00(1,CreateContro02_00());
		// Display order differs from the method numbering. 仓位设置 (CreateContro02_166) comes third,
		// and the file tools 导入商品, 备份数据, 还原数据, 导出模板 and 导入期初 fill the last places.
		PublicPerson.add(person00);
		///------------------------------------------------------------------------00

		///------------------------------------------------------------------------05 仓库设置
		Machine_03_00 person05=new Machine_03_00(1,CreateContro02_05());
		PublicPerson.add(person05);
		///------------------------------------------------------------------------05

		///------------------------------------------------------------------------166 仓位设置
		Machine_03_00 personb_166=new Machine_03_00(1,CreateContro02_166());
		PublicPerson.add(personb_166);
		///------------------------------------------------------------------------166

		///------------------------------------------------------------------------19 计量单位
		Machine_03_00 person19=new Machine_03_00(1,CreateContro02_19());
		PublicPerson.add(person19);
		///------------------------------------------------------------------------19

		///------------------------------------------------------------------------24 商品分类
		Machine_03_00 person24=new Machine_03_00(1,CreateContro02_24());
		PublicPerson.add(person24);
		///------------------------------------------------------------------------24

		///------------------------------------------------------------------------29 客户管理
		Machine_03_00 person29=new Machine_03_00(1,CreateContro02_29());
		PublicPerson.add(person29);
		///------------------------------------------------------------------------29

		///------------------------------------------------------------------------1 导入商品
		Machine_03_00 person30=new Machine_03_00(1,CreateContro02_01());
		PublicPerson.add(person30);
		///------------------------------------------------------------------------1

		///------------------------------------------------------------------------2 备份数据
		Machine_03_00 person31=new Machine_03_00(1,CreateContro02_02());
		PublicPerson.add(person31);
		///------------------------------------------------------------------------2

		///------------------------------------------------------------------------3 还原数据
		Machine_03_00 person32=new Machine_03_00(1,CreateContro02_03());
		PublicPerson.add(person32);
		///------------------------------------------------------------------------3

		///------------------------------------------------------------------------4 导出模板
		Machine_03_00 person33=new Machine_03_00(1,CreateContro02_04());
		PublicPerson.add(person33);
		///------------------------------------------------------------------------4

		///------------------------------------------------------------------------6 导入期初
		Machine_03_00 person34=new Machine_03_00(1,CreateContro02_06());
		PublicPerson.add(person34);
		///------------------------------------------------------------------------6

		if(PublicPerson.size()==0) return null;
		LinearLayout ly_00=new LinearLayout(this);
		LinearLayout.LayoutParams params_00=new LinearLayout.LayoutParams(0, 0);
		params_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00.setLayoutParams(params_00);

		LinearLayout ly_00_space=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00.addView(ly_00_space);

		// -----白色空格
		LinearLayout ly_00_space_whlite00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite00.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
		ly_00_space_whlite00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite00);

		LinearLayout ly_00_tile=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile=new LinearLayout.LayoutParams(0, 0);
		params_00_tile.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00_tile.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00_tile.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile.setLayoutParams(params_00_tile);
		ly_00_tile.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_tile);

		// -----白色空格
		LinearLayout ly_00_space_whlite01=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite01=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite01.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite01.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite01.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite01.setLayoutParams(paramsly_00_space_whlite01);
		ly_00_space_whlite01.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite01);

		LinearLayout ly_00_tile_space=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_space=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
		params_00_tile_space.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		ly_00_tile_space.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_space.setLayoutParams(params_00_tile_space);
		ly_00_tile_space.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00_tile.addView(ly_00_tile_space);

		LinearLayout ly_00_tile_green=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_green=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_green.width=FlieSever.dip2px(this, 5);//设置当前控件布局的宽度
		params_00_tile_green.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		params_00_tile_green.gravity=Gravity.CENTER;  //设置gravity属性
		params_00_tile_green.rightMargin=FlieSever.dip2px(this, 10);  //设置rightMargin属性
		ly_00_tile_green.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_green.setLayoutParams(params_00_tile_green);
		ly_00_tile_green.setBackgroundColor(Color.parseColor("#51B261"));
		ly_00_tile.addView(ly_00_tile_green);

		TextView ly_00_tile_text=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_tile_text=new LinearLayout.LayoutParams(0,0);
		paramsly_00_tile_text.width=LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_00_tile_text.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_tile_text.setLayoutParams(paramsly_00_tile_text);
		ly_00_tile_text.setText("基础信息");
		ly_00_tile_text.setTextSize(16);//设置文本的字体大小
		ly_00_tile.addView(ly_00_tile_text);

		// The eleven tiles here form rows 0 to 3, 4 to 7 and 8 to 10. Tiles from index 16 on would
		// get no row.
		for (int i0 = 0; i0< PublicPerson.size(); i0++) {
			if(i0==0){
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>3) i2=4;

				for (int i1 = 0; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==4){
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>7) i2=8;

				for (int i1 = 4; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==8){
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				// i2 = min(size, 12). For eleven tiles, i2 is 11, so the third row holds three
				// tiles and is 10 + 3 × 88 = 274dp wide.
				if(PublicPerson.size()>11) i2=12;

				for (int i1 = 8; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
			if(i0==12){
				ly_00.addView(CreateContro00_horizontal_space());
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>15) i2=16;

				for (int i1 = 12; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
		}
		return ly_00;
	}
	//------------------------------------------------------00 商品信息
	public LinearLayout CreateContro02_00(){
		// Opens managel_03_49_00.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_49_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_49);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("商品信息");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------05 仓库设置
	public LinearLayout CreateContro02_05(){
		// Opens managel_03_50_00.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_50_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_50);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("仓库设置");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------05 仓库设置
	//------------------------------------------------------19 计量单位
	public LinearLayout CreateContro02_19(){
		// Opens managel_03_53_00.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_53_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_13);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("计量单位");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------19 计量单位
	//------------------------------------------------------24 商品分类
	public LinearLayout CreateContro02_24(){
		// Opens managel_03_54_00.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_54_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_54);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("商品分类");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------24 商品分类
	//------------------------------------------------------29 客户管理
	public LinearLayout CreateContro02_29(){
		// Opens managel_03_55_00.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_55_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_55);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("客户管理");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------29 客户管理
	//------------------------------------------------------166 仓位设置
	public LinearLayout CreateContro02_166(){
		// Opens managel_03_59_00.
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,managel_03_59_00.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_75);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("仓位设置");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------166 仓位设置
	//------------------------------------------------------1 导入商品
	public LinearLayout CreateContro02_01(){
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing happens when GET_EXTERNAL_STORAGE() returns false. Otherwise a picker
				// for openable plain-text documents opens, and its result comes back under
				// RESULT_ImportGoods (2).
				if(Permission.GET_EXTERNAL_STORAGE()){
					// 选择商品数据文件
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);//设置类别为可打开的文件
					intent.setType("text/plain");//设置类型
					// Multiple selection is allowed here, but onActivityResult reads only
					// data.getData().
					intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
					startActivityForResult(intent,RESULT_ImportGoods);
				}

			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_92);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("导入商品");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------1 导入商品
	//------------------------------------------------------2 备份数据
	public LinearLayout CreateContro02_02(){
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The confirmation dialog appears only when GET_EXTERNAL_STORAGE() returns
					// true; otherwise the tap ends here. This outer catch covers only building and
					// showing the dialog. The copy runs later, when "确定" is pressed, so it has its
					// own catch.
					if(Permission.GET_EXTERNAL_STORAGE()){
						AlertDialog.Builder builder = new AlertDialog.Builder(managel_03_00.this);
						builder.setTitle("提示信息");
						builder.setMessage("确定备份数据吗？");
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									// The database file is read from the app's files directory and
									// written to dsm/dsmst.db under the public Downloads path held
									// in SDcardPath. Restore builds the same two paths in reverse,
									// so a change to either path must be made in both places.
									Path sourcePath= Paths.get(getFilesDir()+"dsmst.db");
									Path destinationPath= Paths.get(SDcardPath+"/dsm/dsmst.db");
									// When the source file does not exist, only a message is shown
									// and the backup location is left as it is.
									if(!Files.exists(sourcePath)){
										menu.MessageTxt("未建立数据","提示");
									}else{
										// An earlier backup is deleted before the copy. If the
										// copy then throws, the old backup is already gone, and
										// the catch reports the failure with the exception
										// message. Parent folders only need creating when no file
										// exists there, because an existing file means its folder
										// exists.
										if(Files.exists(destinationPath)){
											Files.delete(destinationPath);
										}else if(!Files.exists(destinationPath.getParent())){
											// On the first backup this creates the dsm folder
											// under Downloads, along with any other missing
											// parent.
											Files.createDirectories(destinationPath.getParent());
										}
										// REPLACE_EXISTING makes the copy overwrite a file at the
										// destination instead of throwing
										// FileAlreadyExistsException.
										Files.copy(sourcePath,destinationPath,StandardCopyOption.REPLACE_EXISTING);
										menu.MessageTxt("备份成功","提示");
									}
								} catch (Exception mE) {
									menu.MessageTxt("备份失败"+mE.getMessage(),"系统提醒");
								}
							}
						});
						builder.setNegativeButton("取消",null);
						builder.create().show();
					}
				} catch (Exception e) {
					menu.MessageTxt("操作错误","系统提醒");
				}

			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_93);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("备份数据");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------2 备份数据
	//------------------------------------------------------3 还原数据
	public LinearLayout CreateContro02_03(){
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// As with backup, the dialog is shown only when GET_EXTERNAL_STORAGE() returns
					// true. The outer catch covers only the dialog, and the restore itself runs
					// later under its own catch.
					if(Permission.GET_EXTERNAL_STORAGE()){
						AlertDialog.Builder builder = new AlertDialog.Builder(managel_03_00.this);
						builder.setTitle("提示信息");
						builder.setMessage("确定还原数据吗？");
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									// This reverses the backup: the file at dsm/dsmst.db in
									// Downloads replaces the database file in the app's files
									// directory. The current database file is deleted first, so a
									// copy that throws leaves no file at the destination path.
									Path sourcePath= Paths.get(SDcardPath+"/dsm/dsmst.db");
									Path destinationPath= Paths.get(getFilesDir()+"dsmst.db");
									// Without a backup file nothing is deleted, and the message
									// says the backup does not exist.
									if(!Files.exists(sourcePath)){
										menu.MessageTxt("备份数据不存在","提示");
									}else{
										if(Files.exists(destinationPath)){
											Files.delete(destinationPath);
										}else if(!Files.exists(destinationPath.getParent())){
											Files.createDirectories(destinationPath.getParent());
										}
										Files.copy(sourcePath,destinationPath,StandardCopyOption.REPLACE_EXISTING);
										menu.MessageTxt("还原成功","提示");
									}
								} catch (Exception mE) {
									menu.MessageTxt("失败"+mE.getMessage(),"系统提醒");
								}
							}
						});
						builder.setNegativeButton("取消",null);
						builder.create().show();
					}
				} catch (Exception e) {
					menu.MessageTxt("操作错误","系统提醒");
				}
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_94);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("还原数据");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------3 还原数据

	//endregion

	//region [CreateContro03]--------------------------------------更多分区
	public LinearLayout CreateContro03() {
		//需要显示的控件集合
		List<Machine_03_00> PublicPerson=new ArrayList<Machine_03_00>();

		///------------------------------------------------------------------------更多
		Machine_03_00 personb=new Machine_03_00(1,CreateContro03_133());
		PublicPerson.add(personb);
		///------------------------------------------------------------------------更多

		if(PublicPerson.size()==0) return null;

		LinearLayout ly_00=new LinearLayout(this);
		LinearLayout.LayoutParams params_00=new LinearLayout.LayoutParams(0, 0);
		params_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00.setLayoutParams(params_00);

		LinearLayout ly_00_space=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space.setLayoutParams(paramsly_00_space);
		ly_00.addView(ly_00_space);

		// -----白色空格
		LinearLayout ly_00_space_whlite00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite00.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite00.setLayoutParams(paramsly_00_space_whlite00);
		ly_00_space_whlite00.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite00);

		LinearLayout ly_00_tile=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile=new LinearLayout.LayoutParams(0, 0);
		params_00_tile.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		params_00_tile.height=LinearLayout.LayoutParams.WRAP_CONTENT;//设置当前控件布局的高度
		ly_00_tile.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile.setLayoutParams(params_00_tile);
		ly_00_tile.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_tile);

		// -----白色空格
		LinearLayout ly_00_space_whlite01=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_space_whlite01=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_space_whlite01.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
		paramsly_00_space_whlite01.height=FlieSever.dip2px(this, 10);//设置当前控件布局的高度
		ly_00_space_whlite01.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_space_whlite01.setLayoutParams(paramsly_00_space_whlite01);
		ly_00_space_whlite01.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00.addView(ly_00_space_whlite01);

		LinearLayout ly_00_tile_space=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_space=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
		params_00_tile_space.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		ly_00_tile_space.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_space.setLayoutParams(params_00_tile_space);
		ly_00_tile_space.setBackgroundColor(Color.rgb(255, 255, 255));
		ly_00_tile.addView(ly_00_tile_space);

		LinearLayout ly_00_tile_green=new LinearLayout(this);
		LinearLayout.LayoutParams params_00_tile_green=new LinearLayout.LayoutParams(0, 0);
		params_00_tile_green.width=FlieSever.dip2px(this, 5);//设置当前控件布局的宽度
		params_00_tile_green.height=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
		params_00_tile_green.gravity=Gravity.CENTER;  //设置gravity属性
		params_00_tile_green.rightMargin=FlieSever.dip2px(this, 10);  //设置rightMargin属性
		ly_00_tile_green.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
		ly_00_tile_green.setLayoutParams(params_00_tile_green);
		ly_00_tile_green.setBackgroundColor(Color.parseColor("#51B261"));
		ly_00_tile.addView(ly_00_tile_green);

		TextView ly_00_tile_text=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_tile_text=new LinearLayout.LayoutParams(0,0);
		paramsly_00_tile_text.width=LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly_00_tile_text.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_tile_text.setLayoutParams(paramsly_00_tile_text);
		ly_00_tile_text.setText("更多");
		ly_00_tile_text.setTextSize(16);//设置文本的字体大小
		ly_00_tile.addView(ly_00_tile_text);

		// Only the i0 == 0 branch exists here, so this section shows at most four tiles. It
		// currently has one.
		for (int i0 = 0; i0< PublicPerson.size(); i0++) {
			if(i0==0){
				LinearLayout ly_00_00=new LinearLayout(this);
				LinearLayout.LayoutParams params_00_00=new LinearLayout.LayoutParams(0, 0);
				params_00_00.width=LinearLayout.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
				params_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00.setOrientation(LinearLayout.HORIZONTAL);// 设置子控件的排列方式
				ly_00_00.setLayoutParams(params_00_00);
				ly_00_00.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00.addView(ly_00_00);
				LinearLayout ly_00_00_space=new LinearLayout(this);
				LinearLayout.LayoutParams paramsly_00_00_space=new LinearLayout.LayoutParams(0, 0);
				paramsly_00_00_space.width=FlieSever.dip2px(this, 10);//设置当前控件布局的宽度
				paramsly_00_00_space.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
				ly_00_00_space.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
				ly_00_00_space.setLayoutParams(paramsly_00_00_space);
				ly_00_00_space.setBackgroundColor(Color.rgb(255, 255, 255));
				ly_00_00.addView(ly_00_00_space);

				int i2=PublicPerson.size();
				if(PublicPerson.size()>3) i2=4;

				for (int i1 = 0; i1< i2; i1++) {
					ly_00_00.addView(PublicPerson.get(i1).getLinearLayout());
					ly_00_00.addView(CreateContro00_space_00());
				}
			}
		}
		return ly_00;
	}
	//------------------------------------------------------133 功能定制
	public LinearLayout CreateContro03_133(){
		// Opens mainl_03_13 with CallModule "功能定制".
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent(managel_03_00.this,mainl_03_13.class);
				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);
				Intent00.putExtra("CallModule","功能定制");
				startActivity(Intent00);
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_62);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("功能定制");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;
	}
	//------------------------------------------------------133 功能定制
	//endregion

	//------------------------------------------------------未读消息数量
	private void GetIceCount(){
		Asynhttpclient client=new Asynhttpclient();
		StringBuilder parameters=new StringBuilder();
		// The unread count is requested with UserInfo[0] and UserInfo[4], the same two entries
		// Get_Statistics_01 sends as UserId and CompanyId. The address is SystemInfo[0] + "dsms".
		parameters
				.append("DataType=").append("t13_04_03")
				.append("&t13007=").append(UserInfo[0])
				.append("&t13011=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) { // 请求成功的处理逻辑
				super.onSuccess(content);
				String str00 = (String) content;
				// "无数据" (no data) and "请求失败" (request failed) are the two replies treated as
				// having no count, and both hide the icon. Any other reply must be a plain decimal
				// integer. Integer.parseInt throws NumberFormatException on anything else,
				// including leading or trailing spaces.
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					// The parsed count is stored through data_03_61 for UserInfo[0] before the
					// views change, so a count of 0 is stored as well.
					data_03_61.t61_01_00(Integer.parseInt(str00), UserInfo[0]);
					// The test compares the reply string with "0", not the parsed number. A reply
					// of "00" is therefore stored as 0 but still shows the icon with the text
					// "00".
					if (str00.equals("0")) {
						manage_03_00_00_ice_txt.setVisibility(View.INVISIBLE);
						manage_03_00_00_ice.setVisibility(View.INVISIBLE);
					} else {
						// The dialog appears only while t61_04_00 returns true for this user.
						// "不再提醒" (don't remind again) calls t61_03_01 for the same user. The icon
						// and its count are updated whether or not the dialog shows.
						if (data_03_61.t61_04_00(UserInfo[0])) {
							AlertDialog.Builder builder = new AlertDialog.Builder(managel_03_00.this);
							builder.setTitle("消息提醒");
							builder.setMessage("您有" + str00 + "条未读消息");
							builder.setNegativeButton("取消", null);
							builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									data_03_61.t61_03_01(UserInfo[0]);
								}
							});
							builder.setPositiveButton("查看", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// "查看" opens the same message page as tapping the message
									// icon, with the same three extras.
									Intent Intent00 = new Intent(managel_03_00.this,managel_03_19_00.class);
									Intent00.putExtra("UserInfo", UserInfo);
									Intent00.putExtra("SystemInfo", SystemInfo);
									Intent00.putExtra("permission", permission);
									startActivity(Intent00);
								}
							});
							builder.create().show();
						}
						manage_03_00_00_ice_txt.setVisibility(View.VISIBLE);
						manage_03_00_00_ice.setVisibility(View.VISIBLE);
						manage_03_00_00_ice_txt.setText(str00);
					}
				} else {
					// Both no-count replies hide the number and its frame together, so neither is
					// left visible alone.
					manage_03_00_00_ice_txt.setVisibility(View.INVISIBLE);
					manage_03_00_00_ice.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onFailure(Object content) { // 请求失败的处理逻辑
				super.onFailure(content);
				// On failure only a message is shown. The icon keeps whatever visibility it had
				// before.
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	//------------------------------------------------------订单及库存统计
	public void Get_Statistics_01(){
		// Exceptions raised while building or sending this request are swallowed without any
		// message to the user.
		try {
			Asynhttpclient client=new Asynhttpclient();
			// UserInfo[0] is sent as UserId, UserInfo[12] as PermId and UserInfo[4] as CompanyId,
			// so UserInfo must have at least 13 entries.
			StringBuilder parameters=new StringBuilder();
			parameters
					.append("DataType=" + "Statistics_01")
					.append("&UserId=" + UserInfo[0])
					.append("&PermId=" + UserInfo[12])
					.append("&CompanyId=" + UserInfo[4]);
			// The address prefix here is SystemInfo[1]. GetIceCount uses SystemInfo[0], so
			// SystemInfo needs at least two entries.
			client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
				@Override
				public void onSuccess(Object content) { // 请求成功的处理逻辑
					super.onSuccess(content);
					String str00 = (String) content;
					// split takes a regular expression, so the pipe must be escaped. split also
					// drops trailing empty fields: "1|2||" yields two elements, not four. This
					// local array hides the field of the same name, so the field keeps its initial
					// "0" values.
					String[] StatisticsCount = str00.split("\\|");
					// The reply must hold exactly 11 fields, one per badge slot. For any other
					// count, only that number is shown in a message, and no badge changes. For
					// example, a reply with no pipe at all shows "1".
					if (StatisticsCount.length != 11) {
						menu.MessageTxt(String.valueOf(StatisticsCount.length), "");
					} else {
						// Field 0 feeds the badge on the 采购记录 tile and is shown only when
						// permission[39] is 1, so permission must have at least 40 entries. The
						// other fields are shown for any non-"0" value, regardless of permission.
						if (!StatisticsCount[0].equals("0")&&permission[39]==1) {
							ly_msgtv_39.setVisibility(View.VISIBLE);
							tv_00_00_39.setText(StatisticsCount[0]);
						}
						// Badge fields map by index: 0 goes to tile 39, 6 to tile 105 and 9 to
						// tile 143. These match the StatisticsCount index each tile uses for its
						// first text. The comparison is on strings, so "00" counts as non-zero.
						if (!StatisticsCount[1].equals("0")) {
							ly_msgtv_50.setVisibility(View.VISIBLE);
							tv_00_00_50.setText(StatisticsCount[1]);
						}
						if (!StatisticsCount[2].equals("0")) {
							ly_msgtv_61.setVisibility(View.VISIBLE);
							tv_00_00_61.setText(StatisticsCount[2]);
						}
						if (!StatisticsCount[3].equals("0")) {
							ly_msgtv_72.setVisibility(View.VISIBLE);
							tv_00_00_72.setText(StatisticsCount[3]);
						}
						if (!StatisticsCount[4].equals("0")) {
							ly_msgtv_83.setVisibility(View.VISIBLE);
							tv_00_00_83.setText(StatisticsCount[4]);
						}
						if (!StatisticsCount[5].equals("0")) {
							ly_msgtv_94.setVisibility(View.VISIBLE);
							tv_00_00_94.setText(StatisticsCount[5]);
						}
						// A badge is only ever made visible here, never hidden. A later reply of
						// "0" leaves a badge that is already shown visible, with its old number.
						if (!StatisticsCount[6].equals("0")) {
							ly_msgtv_105.setVisibility(View.VISIBLE);
							tv_00_00_105.setText(StatisticsCount[6]);
						}
						if (!StatisticsCount[7].equals("0")) {
							ly_msgtv_00_15.setVisibility(View.VISIBLE);
							tv_00_00_15.setText(StatisticsCount[7]);
						}
						if (!StatisticsCount[8].equals("0")) {
							ly_msgtv_01_15.setVisibility(View.VISIBLE);
							tv_00_01_15.setText(StatisticsCount[8]);
						}
						if (!StatisticsCount[9].equals("0")) {
							ly_msgtv_143.setVisibility(View.VISIBLE);
							tv_00_00_143.setText(StatisticsCount[9]);
						}
						if (!StatisticsCount[10].equals("0")) {
							ly_msgtv_165.setVisibility(View.VISIBLE);
							tv_00_00_165.setText(StatisticsCount[10]);
						}
					}

				}

				@Override
				public void onFailure(Object content) { // 请求失败的处理逻辑
					super.onFailure(content);
					menu.MessageTxt("请求失败", "系统提示");
				}
			});
		} catch (Exception er) {
		}
	}

	//------------------------------------------------------28期初模板
	public LinearLayout CreateContro02_04(){
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The confirmation dialog appears only when GET_EXTERNAL_STORAGE() returns
					// true. The catch covers only building and showing the dialog.
					if(Permission.GET_EXTERNAL_STORAGE()){
						AlertDialog.Builder builder = new AlertDialog.Builder(managel_03_00.this);
						builder.setTitle("提示信息");
						builder.setMessage("确定导出期初模板吗？");
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The template export runs only after "确定", with the user id
								// UserInfo[0]. Both success and failure show the returned content
								// cast to String.
								data_03_49.t02_01_03(UserInfo[0], new MyHandler() {
									@Override
									public void onSuccess(Object content) {
										super.onSuccess(content);
										menu.MessageTxt((String) content,"提示");
									}
									@Override
									public void onFailure(Object content) {
										super.onFailure(content);
										menu.MessageTxt((String) content,"提示");
									}
								});
							}
						});
						builder.setNegativeButton("取消",null);
						builder.create().show();
					}
				} catch (Exception er) {
					menu.MessageTxt("操作错误","系统提醒");
				}
			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_95);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("导出模板");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;

	}
	//------------------------------------------------------28期初模板
	//------------------------------------------------------6 导入期初
	public LinearLayout CreateContro02_06(){
		LinearLayout ly_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00.width=FlieSever.dip2px(this, 58);//设置当前控件布局的宽度
		paramsly_00_00_00.height=FlieSever.dip2px(this, 58);//设置当前控件布局的高度
		ly_00_00_00.setGravity(Gravity.CENTER_HORIZONTAL);
		ly_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00.setLayoutParams(paramsly_00_00_00);
		ly_00_00_00.setBackgroundColor(Color.rgb(255,255,255));
		ly_00_00_00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same picker as 导入商品, but its result returns under RESULT_ImportOpening (1)
				// and goes to Result_ImportOpening.
				if(Permission.GET_EXTERNAL_STORAGE()){
					// 选择期初数据文件
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);//设置类别为可打开的文件
					intent.setType("text/plain");//设置类型
					intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
					startActivityForResult(intent,RESULT_ImportOpening);
			    }

			}
		});
		LinearLayout ly_00_00_00_00=new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00_00_00_00=new LinearLayout.LayoutParams(0, 0);
		paramsly_00_00_00_00.width=FlieSever.dip2px(this, 30);//设置当前控件布局的宽度
		paramsly_00_00_00_00.height=FlieSever.dip2px(this, 30);//设置当前控件布局的高度
		ly_00_00_00_00.setOrientation(LinearLayout.VERTICAL);// 设置子控件的排列方式
		ly_00_00_00_00.setLayoutParams(paramsly_00_00_00_00);
		ly_00_00_00_00.setBackgroundResource(R.drawable.wms_33_96);
		ly_00_00_00.addView(ly_00_00_00_00);

		TextView ly_00_00_00_01=new TextView(this);
		LinearLayout.LayoutParams paramsly_00_00_00_01=new LinearLayout.LayoutParams(0,0);
		paramsly_00_00_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		paramsly_00_00_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		ly_00_00_00_01.setLayoutParams(paramsly_00_00_00_01);
		ly_00_00_00_01.setText("导入期初");
		ly_00_00_00_01.setTextSize(12);//设置文本的字体大小
		ly_00_00_00.addView(ly_00_00_00_01);

		return ly_00_00_00;

	}
	//------------------------------------------------------6 导入期初
	public void Result_ImportOpening(Uri uri){
		try {
			// The file is read before confirmation, so an unreadable file is reported without the
			// dialog. A null text is the only case that gives "未找到数据文件"; exceptions go to the
			// catch.
			String text = FlieSever.ReadFileFromUri(this,uri);
			if(text==null){
				menu.MessageTxt("未找到数据文件","提示");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定导入期初数据吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The text read above is captured by the listener and sent with
						// UserInfo[0] only after "确定". "取消" discards it. Both outcomes show the
						// returned content as text.
						data_03_49.t02_01_04(UserInfo[0], text, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								menu.MessageTxt((String) content,"提示");

							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt((String) content,"提示");

							}
						});
					}
				});
				builder.setNegativeButton("取消",null);
				builder.create().show();
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误","系统提醒");
		}
	}

	public void Result_ImportGoods(Uri uri){
		try {
			// Same flow as Result_ImportOpening, but the dialog asks about a bulk goods import and
			// the text goes to t02_01_02.
			String text = FlieSever.ReadFileFromUri(this,uri);
			if(text==null){
				menu.MessageTxt("未找到数据文件","提示");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定批量导入商品数据吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						data_03_49.t02_01_02(UserInfo[0], text, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								menu.MessageTxt((String) content,"提示");

							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt((String) content,"提示");

							}
						});
					}
				});
				builder.setNegativeButton("取消",null);
				builder.create().show();
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误","系统提醒");
		}
	}

	//region 获取操作结果
	@Override
	protected void onActivityResult(int RequestCode, int ResultCode, Intent data){
		super.onActivityResult(RequestCode, ResultCode, data);
		ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// When the picker is closed without a choice, data is null and the method returns here.
		// The clipboard manager is fetched before this check so that the catch block below can
		// always use it. The result code is never examined, so any non-null data is processed.
		if(data==null) return;
		try {
			// Only request codes 1 and 2 are handled. The label-printing tile starts its page with
			// request code 6, and that result passes through both branches without effect. A new
			// request code must differ from RESULT_ImportOpening and RESULT_ImportGoods, or its
			// result will be routed into an import.
			if(RequestCode==RESULT_ImportOpening){
				// 导入期初数据文件
				Uri uri = data.getData();
				ContentResolver resolver = getContentResolver();
				// getType returns null when the provider reports no type. Calling equals on that
				// null throws NullPointerException, which lands in the catch below. The user then
				// sees the error text rather than the prompt to choose a text file.
				String mimeType = resolver.getType(uri);
				FlieSever.getRealPathFromURI(this,uri);
				// The type must equal "text/plain" exactly. Any other string, including another
				// text subtype, only shows the prompt, and no import starts.
				if(!mimeType.equals("text/plain")) {
					menu.MessageTxt("请选择文本文件","提示");
				}else{
					Result_ImportOpening(uri);
				}

			}else if(RequestCode==RESULT_ImportGoods){
				// 导入商品数据文件
				Uri uri = data.getData();
				ContentResolver resolver = getContentResolver();
				String mimeType = resolver.getType(uri);
				FlieSever.getRealPathFromURI(this,uri);
				if(!mimeType.equals("text/plain")) {
					menu.MessageTxt("请选择文本文件","提示");
				}else{
					Result_ImportGoods(uri);
				}
			}
		}catch (Exception mE){
			// The exception message is copied to the clipboard as well as shown, so the user can
			// paste it somewhere else. When getMessage() is null, the dialog text ends in "null"
			// because of string concatenation.
			cm.setText(mE.getMessage());
			menu.MessageTxt("错误"+mE.getMessage(),"提示");
		}
	}
	//endregion

}
