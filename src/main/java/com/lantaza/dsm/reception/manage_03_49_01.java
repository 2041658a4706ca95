/*
 * Edits one product record against a remote service. A product is loaded, added, modified,
 * deleted, copied, toggled between reviewed and unreviewed, or handed to a publish screen. The
 * product ID lives in manage_03_49_01_00, where the text "null" means the product has not been
 * saved. Image numbers live in manage_03_49_01_02 as an underscore-joined list. Pending pictures
 * wait in NewbitmapHashMap until a save returns an ID; they are then uploaded under that ID and
 * the record is reloaded through GetMaterialInfo. Category and brand come from overlay lists
 * filled by two adapters. When a TeachingModeId is passed, a step-by-step tutorial wraps the same
 * layout.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.AsynhttpclientFile;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.File;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * All fixed buttons are registered with this activity as their listener, so their taps arrive in
 * onClick, which handles bottom navigation and then forwards every view to onOperation.
 */
public class manage_03_49_01 extends ActionBarActivity implements OnClickListener {
	//region 变量
	// 当前模块
	String thisclass = "管理";
	// 提示框
	menu menu;
	// 权限定义管理
	PermissionList permissionList;
	/**
	 * The launching intent, kept so initialization can read MaterialId and callModule from it;
	 * several handlers declare a local of the same name that hides this field.
	 */
	Intent Intent00;
	// 用户信息
	String[] UserInfo;
	// 系统信息
	String[] SystemInfo;
	// 权限序列
	int[] permission;
	//商品管理
	ScrollView ly_CommodityIn;
	/**
	 * Product name field; onSubmit refuses to continue while it is empty, and it is sent encoded
	 * as t02001.
	 */
	EditText manage_03_49_01_01;
	/**
	 * Approved is shown only for a reviewed product; CategoryInfo and BrandInfo are overlay
	 * pickers toggled between VISIBLE and INVISIBLE; img is the strip that holds both server
	 * thumbnails and pending pictures.
	 */
	LinearLayout manage_03_49_01_Approved,manage_03_49_01_CategoryInfo,manage_03_49_01_BrandInfo,manage_03_49_01_img;
	/**
	 * 14 and 15 display the chosen category and brand names, while the IDs that are actually
	 * submitted are kept in manage_03_49_01_08 and manage_03_49_01_09.
	 */
	TextView manage_03_49_01_Specifs,manage_03_49_01_img_Select,manage_03_49_01_14,manage_03_49_01_15;
	/**
	 * List views backed by CategoryAdapter and BrandAdapter, which read PersonCategory and
	 * PersonBrand.
	 */
	ListView  manage_03_49_01_CategoryInfo_ListView,manage_03_49_01_BrandInfo_ListView;
	/**
	 * Free-text fields sent encoded as t02003, t02004 and t02010; onIssue requires 03 to be
	 * non-empty, and the tutorial fills them with "180", "180" and "0".
	 */
	EditText  manage_03_49_01_03,manage_03_49_01_04,manage_03_49_01_10;
	/**
	 * Barcode fields sent as t02005 to t02007; each can be filled from the scanner result that
	 * comes back under request code 102, 103 or 104.
	 */
	EditText  manage_03_49_01_05,manage_03_49_01_06,manage_03_49_01_07;
	/**
	 * Scan buttons matching fields 05, 06 and 07.
	 */
	LinearLayout  manage_03_49_01_05_ScanQRcode,manage_03_49_01_06_ScanQRcode,manage_03_49_01_07_ScanQRcode;
	Button  manage_03_49_01_submit,manage_03_49_01_Examine,manage_03_49_01_delete,manage_03_49_01_Copy;
	/**
	 * Original layout parameters of the delete button, saved before it is collapsed for a new
	 * product so onSubmitWeb can restore its size after the first save.
	 */
	ViewGroup.LayoutParams manage_03_49_01_delete_params;
	//弹出框
	LinearLayout manage_03_49_01_SelectPicture_main,manage_03_49_01_SelectPicture_Cancel,manage_03_49_01_SelectPicture_OpenCamera,manage_03_49_01_SelectPicture_OpenAlbum;
	//定义参数
	boolean Change=false;
	/**
	 * Pictures chosen but not yet uploaded, keyed by their image number and held at most 800
	 * pixels wide; onSubmit checks its size, and onSubmitWeb uploads and clears it.
	 */
	HashMap<Integer,Bitmap> NewbitmapHashMap=new HashMap<>();
	/**
	 * String state compared against the literal "null": 00 is the product ID, 02 the image-number
	 * list (for example "0_2_3"), 08 the category ID, and 09 the brand ID. GetMaterialInfo
	 * overwrites all four from the server reply.
	 */
	String manage_03_49_01_00="null",manage_03_49_01_02="null",manage_03_49_01_08="null",manage_03_49_01_09="null";
	/**
	 * Reviewed flag parsed from reply field 12; when true, GetMaterialInfo locks editing and
	 * CreateContro_Imgshow omits the delete badge.
	 */
	boolean manage_03_49_01_12=false;
	/**
	 * Reply fields 13 and 11; field 11 is sent back unchanged as t02011 on add or modify.
	 */
	String manage_03_49_01_13="null",manage_03_49_01_11="null";
	/**
	 * ID passed by the caller; null or "null" opens the screen for a new product.
	 */
	String MaterialId="";
	/**
	 * Scanner result handed in when callModule is set; if it is not "null", it replaces barcode
	 * field 05 after every load.
	 */
	String qrcoderesult="null";
	int TakeImgNo=0;
	/**
	 * Font sizes read from storage in initialization; only Interface_Font_Size is applied to the
	 * form fields.
	 */
	float Interface_Font_Size = 12,Detail_Font_Size = 12;
	//分类页
	BaseAdapter CategoryAdapter = new Myadapter_CategoryInfo(); 
	/**
	 * Category rows, each a reply line split on "|", where index 0 is the ID stored on selection
	 * and index 1 is the shown name.
	 */
	List<String[]> PersonCategory = new ArrayList<String[]>();
	//品牌页
	BaseAdapter BrandAdapter = new Myadapter_BrandInfo(); 
	/**
	 * Brand rows, in the same [ID, name] layout as PersonCategory.
	 */
	List<String[]> PersonBrand = new ArrayList<String[]>();
	//打开相机
	private Uri imageUri;
	/**
	 * Camera output file in external storage; the OpenCamera handler recomputes it before each
	 * capture.
	 */
	private String filePath= Environment.getExternalStorageDirectory()+File.separator+"/output_image.jpg";
	//教程模式
	TextView teachingmode_hand,teachingmode_msg;
	LinearLayout teachingmode_Next,teachingmode_include;
	FrameLayout teachingmode_main;
	TextView teachingmode_Next_Txt;
	/**
	 * Current tutorial step, 0 to 16; it is also moved from outside Steps_01 by onOperation (to
	 * 12) and by permission denial (to 13).
	 */
	int Steps=0;
	/**
	 * True while a tutorial animation is running, so extra Next taps are ignored until its handler
	 * clears it.
	 */
	boolean Stepsing=false;
	/**
	 * Tutorial selector from the intent; Machine_Teach_ID.Normal means no tutorial.
	 */
	int TeachingModeId=0;
	// 用于机器教程
	Machine_Teach machine_teach;
	//endregion

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The arrays read below are indexed throughout: SystemInfo[0] and SystemInfo[1] are the
		// two service base addresses, UserInfo[4] is the company ID sent on every request, and
		// permission[1], [2], [3] and [142] gate add, modify, delete and publish.
		super.onCreate(savedInstanceState);
		//region 初始化
		Intent00=getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// menu is built from the same arrays and is used for every message box and for bottom-bar
		// navigation.
		menu = new menu(this,SystemInfo,UserInfo,permission);
		TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
		// In tutorial mode the product layout is inflated into the tutorial frame, so the same
		// view IDs resolve in both branches and initialization works unchanged.
		if(TeachingModeId!= Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);
			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);
			teachingmode_Next.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each tap on the tutorial's Next button runs the current step once.
					Steps_manage();
				}
			});
			teachingmode_include.removeAllViews();
			// Inflated with attachToRoot false and then added explicitly, so the include container
			// takes its layout parameters.
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_49_01, teachingmode_include,false));
			machine_teach=new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg);
		}else{
			// In normal mode the manage tab icon is highlighted instead.
			setContentView(R.layout.manage_03_49_01);
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		// Must run after setContentView, because every lookup in it depends on the inflated
		// layout.
		initialization();
		//底部导航初始化
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);//推荐
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);//概览
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);//管理
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);//我的
		//endregion
	}
	/**
	 * Back returns result code 15 with Change=true only when something was saved, reviewed or
	 * published; otherwise it closes without setting a result.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			// 有变更时通知上一界面刷新
			if(Change){
				Intent Intent00=new Intent();
				Intent00.putExtra("Change",Change);
				setResult(15,Intent00);
			}
			//关闭界面
			finish();
		}
		// Returns false for every key, so no key event is consumed here.
		return false;
	}
	//初始化界面
	public void initialization(){
		// 权限定义管理
		permissionList=new PermissionList(this);
		//产品管理
		ly_CommodityIn=(ScrollView) findViewById(R.id.ly_CommodityIn);
		//获取字体大小
		Interface_Font_Size=FlieSever.ReadActivityFontSize(this);
		// Detail_Font_Size is read but not applied to any view in this class.
		Detail_Font_Size=FlieSever.ReadFontSize(this);

		manage_03_49_01_01=(EditText) findViewById(R.id.manage_03_49_01_01);
		manage_03_49_01_14=(TextView) findViewById(R.id.manage_03_49_01_14);
		manage_03_49_01_15=(TextView) findViewById(R.id.manage_03_49_01_15);
		manage_03_49_01_03=(EditText) findViewById(R.id.manage_03_49_01_03);
		manage_03_49_01_04=(EditText) findViewById(R.id.manage_03_49_01_04);
		manage_03_49_01_10=(EditText) findViewById(R.id.manage_03_49_01_10);
		manage_03_49_01_05=(EditText) findViewById(R.id.manage_03_49_01_05);
		manage_03_49_01_06=(EditText) findViewById(R.id.manage_03_49_01_06);
		manage_03_49_01_07=(EditText) findViewById(R.id.manage_03_49_01_07);
		manage_03_49_01_05_ScanQRcode=(LinearLayout) findViewById(R.id.manage_03_49_01_05_ScanQRcode);
		// Each scan button opens CaptureActivity only when the camera-permission check returns
		// true, passing the same code as Getcode and as the request code, so onActivityResult can
		// route the text back to the right field.
		manage_03_49_01_05_ScanQRcode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(permissionList.GET_CALL_CAMERA()){
					Intent Intent00=new Intent(manage_03_49_01.this,CaptureActivity.class);
					Intent00.putExtra("Getcode", 102);
					startActivityForResult(Intent00,102);
				}
			}
		});
		manage_03_49_01_06_ScanQRcode=(LinearLayout) findViewById(R.id.manage_03_49_01_06_ScanQRcode);
		manage_03_49_01_06_ScanQRcode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(permissionList.GET_CALL_CAMERA()){
					Intent Intent00=new Intent(manage_03_49_01.this,CaptureActivity.class);
					Intent00.putExtra("Getcode", 103);
					startActivityForResult(Intent00,103);
				}
			}
		});
		manage_03_49_01_07_ScanQRcode=(LinearLayout) findViewById(R.id.manage_03_49_01_07_ScanQRcode);
		manage_03_49_01_07_ScanQRcode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(permissionList.GET_CALL_CAMERA()){
					Intent Intent00=new Intent(manage_03_49_01.this,CaptureActivity.class);
					Intent00.putExtra("Getcode", 104);
					startActivityForResult(Intent00,104);
				}
			}
		});
		//审核
		manage_03_49_01_Approved=(LinearLayout) findViewById(R.id.manage_03_49_01_Approved);
		manage_03_49_01_img_Select=(TextView) findViewById(R.id.manage_03_49_01_img_Select);
		manage_03_49_01_Specifs=(TextView) findViewById(R.id.manage_03_49_01_Specifs);
		// Specifications can be opened only once the product has an ID, which is passed to
		// manage_03_61_00 as manage_03_61_01_02; request code 17 has no branch in
		// onActivityResult.
		manage_03_49_01_Specifs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!manage_03_49_01_00.equals("")&&!manage_03_49_01_00.equals("null")){
					Intent Intent00 = new Intent(manage_03_49_01.this, manage_03_61_00.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("manage_03_61_01_02", manage_03_49_01_00);
					Intent00.putExtra("TeachingModeId", TeachingModeId);
					startActivityForResult(Intent00, 17);
				}
			}
		});
		// Routed through onClick to onOperation, which checks permissions and opens the picture
		// chooser.
		findViewById(R.id.manage_03_49_01_img_Select).setOnClickListener(this);
		//分类页
		manage_03_49_01_CategoryInfo=(LinearLayout) findViewById(R.id.manage_03_49_01_CategoryInfo);
		manage_03_49_01_CategoryInfo_ListView=(ListView) findViewById(R.id.manage_03_49_01_CategoryInfo_ListView);
		// The adapters start empty and are filled when the overlays are opened.
		manage_03_49_01_CategoryInfo_ListView.setAdapter(CategoryAdapter);
		findViewById(R.id.manage_03_49_01_14).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_CategoryInfo_Close).setOnClickListener(this);
		//品牌页
		manage_03_49_01_BrandInfo=(LinearLayout) findViewById(R.id.manage_03_49_01_BrandInfo);
		manage_03_49_01_BrandInfo_ListView=(ListView) findViewById(R.id.manage_03_49_01_BrandInfo_ListView);
		manage_03_49_01_BrandInfo_ListView.setAdapter(BrandAdapter);
		findViewById(R.id.manage_03_49_01_15).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_BrandInfo_Close).setOnClickListener(this);
		//提交
		findViewById(R.id.manage_03_49_01_submit).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_Examine).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_delete).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_Copy).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_Issue).setOnClickListener(this);
		manage_03_49_01_submit=(Button) findViewById(R.id.manage_03_49_01_submit);
		manage_03_49_01_Examine=(Button) findViewById(R.id.manage_03_49_01_Examine);
		manage_03_49_01_delete=(Button) findViewById(R.id.manage_03_49_01_delete);
		manage_03_49_01_Copy=(Button) findViewById(R.id.manage_03_49_01_Copy);
		manage_03_49_01_submit.setEnabled(true);
		// Review stays disabled until GetMaterialInfo has loaded a record.
		manage_03_49_01_Examine.setEnabled(false);
		manage_03_49_01_Examine.setText("审核");
		manage_03_49_01_delete.setEnabled(true);
		//图片
		manage_03_49_01_img=(LinearLayout) findViewById(R.id.manage_03_49_01_img);
		//相册选择
		manage_03_49_01_SelectPicture_main=(LinearLayout) findViewById(R.id.manage_03_49_01_SelectPicture_main);
		manage_03_49_01_SelectPicture_Cancel=(LinearLayout) findViewById(R.id.manage_03_49_01_SelectPicture_Cancel);
		manage_03_49_01_SelectPicture_Cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_49_01_SelectPicture_main.setVisibility(View.INVISIBLE);
			}
		});
		manage_03_49_01_SelectPicture_OpenCamera=(LinearLayout) findViewById(R.id.manage_03_49_01_SelectPicture_OpenCamera);
		manage_03_49_01_SelectPicture_OpenCamera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The old output file is deleted and recreated so the camera writes into a fresh
				// empty file; if capture is cancelled, decoding that file returns null and no
				// picture is added.
				filePath= Environment.getExternalStorageDirectory()+File.separator+"/output_image.jpg";
				File outputImage = new File(filePath);
				try
				{
					//判断文件父目录是否存在
					if(!outputImage.getParentFile().exists()){
						outputImage.getParentFile().mkdirs();
					}
					if(outputImage.exists()){
						outputImage.delete();
					}
					outputImage.createNewFile();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						imageUri = FileProvider.getUriForFile(manage_03_49_01.this,
								"com.lantaza.dsm.FileProvider", outputImage);
					} else {
						imageUri = Uri.fromFile(outputImage);
					}
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					// Request 34902 is handled outside the data check in onActivityResult, because
					// a capture with EXTRA_OUTPUT can return no data Intent.
					startActivityForResult(intent, 34902);
					manage_03_49_01_SelectPicture_main.setVisibility(View.INVISIBLE);
				}
				catch (Exception e)
				{
					menu.MessageTxt(e.getMessage(), "错误");
				}
			}
		});
		manage_03_49_01_SelectPicture_OpenAlbum=(LinearLayout) findViewById(R.id.manage_03_49_01_SelectPicture_OpenAlbum);
		manage_03_49_01_SelectPicture_OpenAlbum.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent Intent00 = new Intent();
				Intent00.setAction(Intent.ACTION_PICK);
				Intent00.setType("image/*");
				// With EXTRA_ALLOW_MULTIPLE the picker may return several images in ClipData or a
				// single one in getData; onActivityResult handles both cases.
				Intent00.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
				startActivityForResult(Intent00, 34901);
				manage_03_49_01_SelectPicture_main.setVisibility(View.INVISIBLE);
			}
		});
		// 设置界面显示大小（TV）
		manage_03_49_01_01.setTextSize(Interface_Font_Size);
		manage_03_49_01_14.setTextSize(Interface_Font_Size);
		manage_03_49_01_15.setTextSize(Interface_Font_Size);
		manage_03_49_01_03.setTextSize(Interface_Font_Size);
		manage_03_49_01_04.setTextSize(Interface_Font_Size);
		manage_03_49_01_10.setTextSize(Interface_Font_Size);
		manage_03_49_01_05.setTextSize(Interface_Font_Size);
		manage_03_49_01_06.setTextSize(Interface_Font_Size);
		manage_03_49_01_07.setTextSize(Interface_Font_Size);

		//隐藏删除
		manage_03_49_01_delete_params=manage_03_49_01_delete.getLayoutParams();
		// Zero-size parameters collapse a button so it takes no room; INVISIBLE alone would still
		// reserve its space.
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0,0);
		params00.height=0;
		params00.width=0;
		params00.weight=0;
		MaterialId=Intent00.getStringExtra("MaterialId");
		// A real ID loads the record and relabels submit as modify; otherwise delete and copy are
		// collapsed, because they need a saved product.
		if(MaterialId!=null){
			if(!MaterialId.equals("null")){
				GetMaterialInfo(MaterialId);
				manage_03_49_01_submit.setText("修改");
				manage_03_49_01_Copy.setVisibility(View.VISIBLE);
			}else{
				manage_03_49_01_delete.setLayoutParams(params00);
				manage_03_49_01_Copy.setLayoutParams(params00);
				manage_03_49_01_delete.setVisibility(View.INVISIBLE);
				manage_03_49_01_Copy.setVisibility(View.INVISIBLE);
			}
		}else{
			manage_03_49_01_delete.setLayoutParams(params00);
			manage_03_49_01_Copy.setLayoutParams(params00);
			manage_03_49_01_delete.setVisibility(View.INVISIBLE);
			manage_03_49_01_Copy.setVisibility(View.INVISIBLE);
		}

		//获取二维码
		String CallModule = Intent00.getStringExtra("callModule");
		// When called from another module, that module's "result" extra is placed in the first
		// barcode field and kept in qrcoderesult, so later reloads do not overwrite it.
		if(CallModule!=null&&!CallModule.equals("null")){
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				qrcoderesult = extras.getString("result");
				if(!qrcoderesult.equals("null")){
					manage_03_49_01_05.setText(qrcoderesult);
				}
			}
		}
		//判断是否有发布权限
		if(permission[142]==0){
			((Button) findViewById(R.id.manage_03_49_01_Issue)).setLayoutParams(params00);
			((Button) findViewById(R.id.manage_03_49_01_Issue)).setVisibility(View.INVISIBLE);
		}
	}


	public void onClick(View v) {
		// Bottom-bar taps go to menu navigation with this module's name; the switch falls through
		// to onOperation for every view, and onOperation ignores the bottom-bar IDs.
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

	public void onOperation(View v){
		switch (v.getId()) {
			// Copy clears the ID and then submits, so the current fields are saved as a new product.
			// Images already on the server are not carried over: the image list keeps only the
			// pending bitmaps' numbers, and those bitmaps are uploaded under the new ID.
			case R.id.manage_03_49_01_Copy:
				manage_03_49_01_00="null";
				manage_03_49_01_02=NewbitmapHashMap.isEmpty()?"null":TextUtils.join("_",new TreeSet<Integer>(NewbitmapHashMap.keySet()));
				onSubmit();
				break;
			case R.id.manage_03_49_01_Examine:
				onExamine();
				break;
			case R.id.manage_03_49_01_submit:
				onSubmit();
				break;
			case R.id.manage_03_49_01_delete:
				onDelete();
				break;
			case R.id.manage_03_49_01_Issue:
				onIssue();
				break;
			case R.id.manage_03_49_01_img_Select:
				// Opens the picture chooser only when both the storage check and the camera check
				// return true; setting Steps to 12 moves the tutorial on to its album step.
				if(permissionList.GET_EXTERNAL_STORAGE()&&permissionList.GET_CALL_CAMERA()) {
					Steps=12;
					//弹窗选择拍照或者相册
					manage_03_49_01_SelectPicture_main.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.manage_03_49_01_14:
				manage_03_49_01_CategoryInfo.setVisibility(View.VISIBLE);
				// Opening an overlay reloads its list with an empty keyword each time.
				GetCategoryInfo("");
				break;
			case R.id.manage_03_49_01_15:
				manage_03_49_01_BrandInfo.setVisibility(View.VISIBLE);
				GetBrandInfo("");
				break;
			case R.id.manage_03_49_01_CategoryInfo_Close:
				manage_03_49_01_CategoryInfo.setVisibility(View.INVISIBLE);
				break;
			case R.id.manage_03_49_01_BrandInfo_Close:
				manage_03_49_01_BrandInfo.setVisibility(View.INVISIBLE);
				break;
		}
	}
	//右侧返回
	public void onClick_toLogon_00(View view) {
		finish();
	}
	//region 图片调取功能
	@Override
	protected void onActivityResult(int RequestCode, int ResultCode, Intent data) {
		// Any exception while reading or decoding a result ends in one generic error message, so
		// one bad image in a multi-selection stops the images after it.
		super.onActivityResult(RequestCode, ResultCode, data);
		try {
			if (data != null) {
				if (RequestCode == 34901) {
					//允许多选选择图片
					ClipData files = data.getClipData();
					if (files != null){
						int Count00=files.getItemCount();
						//当选择的图片不为空的话，在获取到图片的途径
						for (int i = 0; i < Count00; i++) {
							// Each selected image is decoded and handed to CreateContro_ImgAdd,
							// which gives it the next free image number.
							Uri fileUri = files.getItemAt(i).getUri();
							//打开图片输入流
							InputStream input00= getContentResolver().openInputStream(fileUri);
							//解析图片
							Bitmap bmp00 = BitmapFactory.decodeStream(input00);
							input00.close();
							CreateContro_ImgAdd(bmp00);
						}
					}else if(data.getData()!=null){
						InputStream input00= getContentResolver().openInputStream(data.getData());
						Bitmap bmp00 = BitmapFactory.decodeStream(input00);
						input00.close();
						CreateContro_ImgAdd(bmp00);
					}
				}else if(RequestCode==102){
					// Scanner results write back into the field that matches the request code sent
					// by its scan button.
					manage_03_49_01_05.setText(data.getStringExtra("result"));
				}else if(RequestCode==103){
					manage_03_49_01_06.setText(data.getStringExtra("result"));
				}else if(RequestCode==104){
					manage_03_49_01_07.setText(data.getStringExtra("result"));
				}else if(RequestCode==31){
					//处理商品
					Intent Intent00=new Intent();
					// The publish screen opened by GetCompanyInfo returned, so the caller is told
					// to refresh and this screen closes.
					Intent00.putExtra("Change",true);
					setResult(15,Intent00);
					finish();
				}
			}
			//显示拍照后的图片
			if (RequestCode == 34902){
				// Decodes the file the camera wrote through imageUri; a null bitmap, for example
				// after a cancelled capture, adds nothing.
				Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
				if (bitmap != null) {
					//添加图片
					CreateContro_ImgAdd(bitmap);
				}
			}
		} catch (Exception e) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	/**
	 * Permission results: 1 means granted and 2 means denied.
	 */
	int EXTERNAL_STORAGE=1,CAMERA=1;//权限申请结果
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Request codes 12 (storage) and 16 (camera) are handled; a denial also moves the tutorial
		// to step 13, past the picture steps.
		switch (requestCode) {
			//读写存储卡返回权限
			case 12:
				if (grantResults.length > 0 &&grantResults[0] == PackageManager.PERMISSION_GRANTED){
					EXTERNAL_STORAGE = 1;
				}else {
					EXTERNAL_STORAGE = 2;
					Steps=13;
				}
				break;
			//相机权限返回
			case 16:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
					CAMERA = 1;
				}else {
					CAMERA = 2;
					Steps=13;
				}
				break;
		}
	}
	/**
	 * From Android Q on, the path is parsed as a content URI string and read through the resolver;
	 * on older versions it is decoded as a file path.
	 */
	public static Bitmap getBitmapFromPath(Context contex, String path)
    {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        {
            Uri uri = Uri.parse(path);
            return getBitmapFromUri(contex, uri);
        }
        else
        {
            return BitmapFactory.decodeFile(path);
        }
    }
    public static Bitmap getBitmapFromUri(Context context, Uri uri)
    {
        try
        {
            // Opens the URI read-only and decodes from its descriptor; any failure, including a
            // missing URI, prints the trace and returns null.
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return bitmap;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
	//上传图片
	public void UpFile(final String FileName,final int TakeImgNo00){
		try {
			//拼接ip地址
			String urlStr = SystemInfo[1] + "upfiledsm.aspx";
			//文本传送
			Map<String, String> textMap = new HashMap<String, String>();
			textMap.put("FileName", FileName);
			//文件传送
			Map<String, Bitmap> fileMap = new HashMap<String, Bitmap>();
			// The bitmap is read from NewbitmapHashMap while the call runs, which is why
			// onSubmitWeb can clear the map right after looping over UpFile.
			fileMap.put("userfile", NewbitmapHashMap.get(TakeImgNo00));
			AsynhttpclientFile client=new AsynhttpclientFile();
			client.GetInfo(this,urlStr,textMap,fileMap,new MyHandler(){
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					// A reply of "成功" reports -1 to AddPicCount, one call per uploaded picture;
					// DeletePic reports +1 for each removal.
					if (((String) content).equals("成功")) {
						//修改照片数量
						AddPicCount(-1);
					} else {
						menu.MessageTxt("上传照片失败", "系统提醒");
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					menu.MessageTxt("上传照片失败!", "系统提醒");
				}
			});
		} catch (Exception e1) {
			menu.MessageTxt("上传照片错误!", "系统提醒");
		}
	}
	//删除照片
	public void DeletePic0(final String FileName,final int TakeImgNo00) {
		try {
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			// The server file name is built as FileName_N.jpg, the same pattern onSubmitWeb uses
			// when uploading.
			parameters.append("DataType=").append("DeletePic").append("&FileName=").append(FileName+"_"+TakeImgNo00+".jpg").append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					if (((String) content).equals("成功")) {
						AddPicCount(1);
					} else {
						menu.MessageTxt("删除照片失败", "系统提醒");
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					menu.MessageTxt("删除照片失败", "系统提醒");
				}
			});
		} catch (Exception e1) {
			menu.MessageTxt("删除照片错误!", "系统提醒");
		}
	}
	//endregion

	//region 提交
	//判断提交
	public void onSubmit(){
		// Validation runs in order: name, then category, then brand, so only the first missing
		// item is reported.
		try {
			// An empty ID is turned into "null" so onSubmitWeb treats the record as new.
			if(manage_03_49_01_00.equals("")){
				manage_03_49_01_00="null";
			}
			if(manage_03_49_01_01.getText().toString().equals("")){
				menu.MessageTxt("产品名称不能为空", "提示");
			}else if(manage_03_49_01_08.equals("")||manage_03_49_01_08.equals("null")){
				menu.MessageTxt("分类不能为空", "提示");
			}else if(manage_03_49_01_09.equals("")||manage_03_49_01_09.equals("null")){
				menu.MessageTxt("品牌不能为空", "提示");
			}else if(NewbitmapHashMap.size()==0){
				onSubmitWeb();
			}else{

				Asynhttpclient client = new Asynhttpclient();
				StringBuilder parameters = new StringBuilder();
				// With pending pictures, the service is first asked (t01_04_05) whether the
				// company may add CallNumber more, e.g. 3 for three queued pictures; only the
				// reply "成功" continues, and any other reply text is shown.
				parameters.append("DataType=").append("t01_04_05").append("&CallNumber=").append(NewbitmapHashMap.size()).append("&CompanyId=").append(UserInfo[4]);
				client.GetInfo(SystemInfo[0]+"dsms",parameters, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						String str00=((String) content);
						if(str00.equals("成功")){
							onSubmitWeb();
						}else{
							menu.MessageTxt(str00, "系统提示");
						}
					}
					@Override
					public void onFailure(Object content) {
						super.onFailure(content);
						menu.MessageTxt("操作失败", "系统提醒");
					}
				});
			}
		} catch (Exception e1) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	//提交
	public void onSubmitWeb(){
		String Add_Modify00;
		// Adding needs permission[1] and modifying needs permission[2]; the check happens before
		// the confirmation dialog.
		if(manage_03_49_01_00.equals("null")){
			if(permission[1]==0){
				menu.MessageTxt("无此权限", "权限受限提示");
				return;
			}
			Add_Modify00="新增";
		}else{
			if(permission[2]==0){
				menu.MessageTxt("无此权限", "权限受限提示");
				return;
			}
			Add_Modify00="修改";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_49_01.this);
		builder.setTitle("提示信息");
		builder.setMessage("确定"+Add_Modify00+"该产品吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String Add_Modify;
				// The add or modify data type is chosen again when the user confirms, from the
				// current ID.
				if(manage_03_49_01_00.equals("null")){
					Add_Modify="t02_01_00";
				}else{
					Add_Modify="t02_03_00";
				}
				//功能事件
				Asynhttpclient client = new Asynhttpclient();
				StringBuilder parameters = new StringBuilder();
				// Text typed by the user goes through manage_03_54_01.encodeParameter; IDs, the
				// image list and the flag are appended raw; t02012 is the boolean's "true" or
				// "false".
				parameters.append("DataType=").append(Add_Modify)
						.append("&t02000=").append(manage_03_49_01_00)
						.append("&t02001=").append(manage_03_54_01.encodeParameter(manage_03_49_01_01.getText().toString()))
						.append("&t02002=").append(manage_03_49_01_02)
						.append("&t02003=").append(manage_03_54_01.encodeParameter(manage_03_49_01_03.getText().toString()))
						.append("&t02004=").append(manage_03_54_01.encodeParameter(manage_03_49_01_04.getText().toString()))
						.append("&t02005=").append(manage_03_54_01.encodeParameter(manage_03_49_01_05.getText().toString()))
						.append("&t02006=").append(manage_03_54_01.encodeParameter(manage_03_49_01_06.getText().toString()))
						.append("&t02007=").append(manage_03_54_01.encodeParameter(manage_03_49_01_07.getText().toString()))
						.append("&t02008=").append(manage_03_49_01_08)
						.append("&t02009=").append(manage_03_49_01_09)
						.append("&t02010=").append(manage_03_54_01.encodeParameter(manage_03_49_01_10.getText().toString()))
						.append("&t02011=").append(manage_03_49_01_11)
						.append("&t02012=").append(manage_03_49_01_12)
						.append("&t02013=").append(UserInfo[4]);
				client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler() {
					@Override
					public void onSuccess(Object content) {
						super.onSuccess(content);
						//状态变更，打开后返回界面更新
						String str00=((String) content);
						// Any reply other than "请求失败" counts as success; for an add, that reply is
						// taken as the new product ID.
						if(!str00.equals("请求失败")){
							Change=true;
							if(manage_03_49_01_00.equals("null")){
								manage_03_49_01_00=str00;
								manage_03_49_01_submit.setText("修改");
								// Restores the delete button's saved size, collapsed in
								// initialization for a new product.
								manage_03_49_01_delete.setLayoutParams(manage_03_49_01_delete_params);
								manage_03_49_01_delete.setVisibility(View.VISIBLE);
								menu.MessageTxt("新增产品成功!", "系统提醒");
							}else{
								menu.MessageTxt("修改产品成功!", "系统提醒");
							}
							// Pending pictures are uploaded under the now-known ID; for example,
							// ID "57" with pending numbers 0 and 1 sends "57_0.jpg" and
							// "57_1.jpg".
							for (Map.Entry<Integer, Bitmap> entry : NewbitmapHashMap.entrySet()) {
								UpFile(manage_03_49_01_00+"_"+entry.getKey()+".jpg",entry.getKey());
							}
							NewbitmapHashMap.clear();
							// Reloading replaces the strip with server thumbnails and refreshes
							// the lock state and the image list.
							GetMaterialInfo(manage_03_49_01_00);
						}else{
							menu.MessageTxt("请求失败,请检查产品名称是否重复", "系统提示");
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
		builder.setNegativeButton("取消",null);
		builder.create().show();
	}
	//删除
	public void onDelete(){
		try {
			// Deleting needs permission[3] and a saved ID.
			if(permission[3]==0){
				menu.MessageTxt("无此权限", "权限受限提示");
			}else if(manage_03_49_01_00.equals("null")){
				menu.MessageTxt("产品代码不能为空", "系统提醒");
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_49_01.this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除产品信息吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//功能事件

						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						parameters.append("DataType=").append("t02_02_00")
								.append("&MaterialId=").append(manage_03_49_01_00)
								.append("&CompanyId=").append(UserInfo[4]);
						client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String str00=((String) content);
								if(str00.equals("成功")){
									// On success the number of images the product had is reported
									// to AddPicCount; for example, "0_2_5" splits into three
									// parts, so 3 is reported.
									if(!manage_03_49_01_02.equals("null")&&!manage_03_49_01_02.equals("")){
										AddPicCount(manage_03_49_01_02.split("\\_").length);
									}
									menu.MessageTxt("删除产品成功!", "系统提醒");
									Intent Intent00=new Intent();
									Intent00.putExtra("Change",true);
									setResult(15, Intent00);
									finish();
								}else if(str00.equals("请求失败")){
									menu.MessageTxt("请求失败", "系统提示");
								}else{
									// Any other reply is treated as the name of whatever still
									// uses this product and is shown in the message.
									menu.MessageTxt("被"+str00+"占用", "系统提示");
								}
							}
							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								menu.MessageTxt("删除产品失败", "系统提醒");
							}
						});
					}
				});
				builder.setNegativeButton("取消",null);
				builder.create().show();
			}
		} catch (Exception e1) {
			menu.MessageTxt("删除产品错误", "系统提醒");
		}
	}
	//判断发布
	public void onIssue(){
		try {
			// Publishing needs field 03 to be filled and permission[142]; the publish button
			// itself is also collapsed in initialization when permission[142] is 0.
			if(manage_03_49_01_03.getText().toString().equals("")||
					manage_03_49_01_03.getText().toString().equals("null")){
				menu.MessageTxt("不符合发布条件!请完善产品信息", "系统提醒");
			}else{
				if(permission[142]==0){
					menu.MessageTxt("无发布权限", "提醒");
				}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_49_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定发布该产品到商城吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//标记变更并获取公司信息
							Change=true;
							GetCompanyInfo();
						}
					});
					builder.setNegativeButton("取消",null);
					builder.create().show();
				}
			}
		} catch (Exception e1) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	//审核执行
	public void onExamine(){
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_49_01.this);
			builder.setTitle("提示信息");
			builder.setMessage("确定执行吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The opposite of the current reviewed flag is sent: true when unreviewed,
					// false when reviewed, so each confirmation toggles the state.
					boolean newmanage_03_49_01_12=false;
					if(!manage_03_49_01_12){
						newmanage_03_49_01_12=true;
					}
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					parameters.append("DataType=").append("t02_03_03")
							.append("&t02000=").append(manage_03_49_01_00)
							.append("&t02012=").append(newmanage_03_49_01_12)
							.append("&t02013=").append(UserInfo[4]);
					client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							//状态变更，打开后返回界面更新
							String str00=((String) content);
							if(!str00.equals("请求失败")){
								Change=true;
								// Reloading picks up the new flag, which relabels the button as 审核
								// or 反审核 and locks or unlocks the form.
								GetMaterialInfo(manage_03_49_01_00);
							}else{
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
			builder.setNegativeButton("取消",null);
			builder.create().show();
		} catch (Exception e1) {
			menu.MessageTxt("操作错误", "系统提醒");
		}

	}
	//endregion

	//region 正常功能
	//载入产品信息
	private void GetMaterialInfo(String MaterialId) {
		//清空layout
		manage_03_49_01_img.removeAllViews();

		// The image strip is emptied before the request, so reloads do not duplicate thumbnails;
		// pending-picture views are removed with it.
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t02_04_00").append("&MaterialId=").append(MaterialId).append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=((String) content);
				if(str00.equals("无数据")||str00.equals("请求失败")){
					menu.MessageTxt("请求失败", "系统提示");
				}else{
					// The reply must split into exactly 16 "|" fields; because String.split drops
					// trailing empty strings, a reply whose last fields are empty fails this check
					// and shows the error.
					String[] str01 = str00.split("\\|");
					if(str01.length==16){
						for (int i0 = 0; i0 < 16; i0++) {
							// Fields holding the literal "null" are shown as empty text, so the
							// ID, category and brand fields can also become "".
							if(str01[i0].equals("null")){
								str01[i0]="";
							}
						}
						manage_03_49_01_00=str01[0];
						manage_03_49_01_01.setText(str01[1]);
						manage_03_49_01_02=str01[2];
						manage_03_49_01_03.setText(str01[3]);
						manage_03_49_01_04.setText(str01[4]);
						manage_03_49_01_05.setText(str01[5]);
						manage_03_49_01_06.setText(str01[6]);
						manage_03_49_01_07.setText(str01[7]);
						manage_03_49_01_08=str01[8];
						manage_03_49_01_09=str01[9];
						manage_03_49_01_10.setText(str01[10]);
						manage_03_49_01_11=str01[11];
						// Only "true", ignoring case, parses to true; any other text counts as
						// unreviewed.
						manage_03_49_01_12=Boolean.parseBoolean(str01[12]);
						manage_03_49_01_13=str01[13];
						manage_03_49_01_14.setText(str01[14]);
						manage_03_49_01_15.setText(str01[15]);
						if(!qrcoderesult.equals("null")){
							manage_03_49_01_05.setText(qrcoderesult);
						}
						manage_03_49_01_Copy.setEnabled(true);
						manage_03_49_01_Examine.setEnabled(true);
						// A reviewed product cannot be saved, deleted, re-categorised or given new
						// pictures until it is reviewed back.
						if(manage_03_49_01_12){
							manage_03_49_01_Approved.setVisibility(View.VISIBLE);
							manage_03_49_01_submit.setEnabled(false);
							manage_03_49_01_Examine.setText("反审核");
							manage_03_49_01_delete.setEnabled(false);
							manage_03_49_01_img_Select.setVisibility(View.INVISIBLE);
							manage_03_49_01_14.setEnabled(false);
							manage_03_49_01_15.setEnabled(false);
						}else{
							manage_03_49_01_submit.setEnabled(true);
							manage_03_49_01_Examine.setText("审核");
							manage_03_49_01_delete.setEnabled(true);
							manage_03_49_01_img_Select.setVisibility(View.VISIBLE);
							manage_03_49_01_14.setEnabled(true);
							manage_03_49_01_15.setEnabled(true);
							manage_03_49_01_Approved.setVisibility(View.INVISIBLE);
						}
						// The image list is split on "_" and each number becomes a thumbnail
						// loaded from the server; for example, "0_2" shows <ID>_0 and <ID>_2.
						if(!str01[2].equals("")){
							String[] Str02 = str01[2].split("\\_");
							for (int i0 = 0; i0 < Str02.length; i0++) {
								if(!Str02[i0].equals("")) {
									CreateContro_Imgshow(str01[0],Str02[i0]);
								}
							}
						}
					}else{
						menu.MessageTxt("请求失败", "系统提示");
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
	//加载分类页
	private void GetCategoryInfo(String KeyWord) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Requests only reviewed categories (Examine=true) for this company.
		parameters.append("DataType=").append("t15_04_02").append("&KeyWord=").append(KeyWord).append("&Examine=").append("true").append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=((String) content);
				if(!str00.equals("无数据") && !str00.equals("请求失败")){
					// Rows are separated by the literal "<huanhang>", and fields within a row by
					// "|".
					String[] str01 = str00.split("<huanhang>");
					if(str01.length>0){
						// The list is replaced only when data arrives; a "无数据" reply keeps the
						// previous rows.
						PersonCategory.clear();
						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02 = str01[i0].split("\\|");
							PersonCategory.add(str02);
						}
						CategoryAdapter.notifyDataSetChanged();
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
	//加载品牌页
	private void GetBrandInfo(String KeyWord) {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// Same flow as GetCategoryInfo, but with the brand data type t14_04_01.
		parameters.append("DataType=").append("t14_04_01").append("&KeyWord=").append(KeyWord).append("&Examine=").append("true").append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00=((String) content);
				if(!str00.equals("无数据") && !str00.equals("请求失败")){
					String[] str01 = str00.split("<huanhang>");
					if(str01.length>0){
						PersonBrand.clear();
						for (int i0 = 0; i0 < str01.length; i0++) {
							String[] str02 = str01[i0].split("\\|");
							PersonBrand.add(str02);
						}
						BrandAdapter.notifyDataSetChanged();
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
	//获取公司信息,判断是否发布
	public void GetCompanyInfo() {
		try {
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t01_04_00").append("&t01000=").append(UserInfo[4]);
			// Company data comes from the SystemInfo[0] service, not the product service.
			client.GetInfo(SystemInfo[0]+"dsms",parameters, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String str00=((String) content);
					if (str00.equals("请求失败")||str00.equals("无数据")) {
						menu.MessageTxt("未获取到数据","系统提醒");
					} else {
						String[] CompanyInfo = str00.split("\\|");
						// The company reply must have exactly 29 "|" fields. Fields 3, 22 with 28,
						// and 23 are copied into the goods data passed to the publish screen.
						if (CompanyInfo.length==29) {
							// The publish screen receives 11 entries: the product ID, name and
							// first barcode, "null" placeholders, and the company fields.
							String[] GoodsInfo =  {manage_03_49_01_00,
									manage_03_49_01_01.getText().toString(),
									"null",
									"null",
									"null",
									"null",
									manage_03_49_01_05.getText().toString(),
									"null",
									CompanyInfo[3],
									CompanyInfo[22]+","+CompanyInfo[28],
									CompanyInfo[23]};
							Intent Intent00 = new Intent(manage_03_49_01.this, manage_03_13_01.class);
							Intent00.putExtra("UserInfo", UserInfo);
							Intent00.putExtra("SystemInfo", SystemInfo);
							Intent00.putExtra("permission", permission);
							//预带产品数据
							Intent00.putExtra("GoodsInfo", GoodsInfo);
							// Request 31 comes back to onActivityResult, which reports the change
							// and closes this screen.
							startActivityForResult(Intent00, 31);
						} else {
							menu.MessageTxt("数据错误", "系统提醒");
						}
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					menu.MessageTxt("服务器请求失败","系统提醒");
				}
			});
		} catch (Exception e1) {
			menu.MessageTxt("登录错误","系统提醒");
		}
	}
	//endregion

	//region 图片功能
	//添加图片
	public void CreateContro_ImgAdd(Bitmap bmp) {
		try {
			// The new number is the last number in the list plus one, or 0 when the list is empty;
			// for example, "0_2" becomes "0_2_3" and the picture gets 3.
			int PhoneInforId00 = 0;
			String Str00=manage_03_49_01_02;
			if(Str00.equals("null")||Str00.equals("")){
				manage_03_49_01_02=PhoneInforId00+"";
			}else {
				String[] Str01 = Str00.split("\\_");
				// A non-numeric last entry makes Integer.valueOf throw, and the catch below shows
				// its message.
				PhoneInforId00=Integer.valueOf(Str01[Str01.length-1])+1;
				manage_03_49_01_02=Str00+"_"+PhoneInforId00;
			}
			// Thumbnail copy at most 200 wide: a 1000-wide photo gets factor 0.2 and becomes 200
			// wide, while a 150-wide photo keeps factor 1.
			float MaxSize01=200;
			float d01 = MaxSize01 / bmp.getWidth();
			if(MaxSize01>bmp.getWidth()){
				d01=1;
			}
			Bitmap bmp01=  BitmapCut.BigSmall(bmp,d01);

			// Upload copy at most 800 wide: a 1600-wide photo gets factor 0.5; this is the version
			// stored for UpFile.
			float MaxSize02=800;
			float d02 = MaxSize02 / bmp.getWidth();
			if(MaxSize02>bmp.getWidth()){
				d02=1;
			}
			Bitmap bmp02 =  BitmapCut.BigSmall(bmp,d02);
			//加入待上传列表
			NewbitmapHashMap.put(PhoneInforId00,bmp02);

			LinearLayout ly_02 = new LinearLayout(this);
			LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0,0);
			params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			params_02.rightMargin=10;
			// View IDs are offset by 1000, 2000 and 3000 from the image number, and the tap
			// handler recovers the number by subtracting 1000.
			ly_02.setId(PhoneInforId00+1000);
			ly_02.setOrientation(LinearLayout.HORIZONTAL);
			ly_02.setLayoutParams(params_02);

			ImageView tv_02 = new ImageView(this);
			LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
			paramstv_02.width = 100;
			paramstv_02.height = 100;
			tv_02.setId(PhoneInforId00+2000);
			tv_02.setLayoutParams(paramstv_02);
			tv_02.setImageBitmap(bmp01);
			ly_02.addView(tv_02);

			TextView tv_03 = new TextView(this);
			// Zero-size label that carries the number but is not visible.
			LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
			paramstv_03.width = 0;
			paramstv_03.height = 0;
			tv_03.setId(PhoneInforId00+3000);
			tv_03.setTextColor(Color.rgb(255, 37, 37));
			tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
			tv_03.setText(PhoneInforId00+"");
			tv_03.setLayoutParams(paramstv_03);
			tv_03.setTextSize(11);
			ly_02.addView(tv_03);

			manage_03_49_01_img.addView(ly_02);

			// Tapping a pending picture removes it at once, without confirmation: its number is
			// dropped from the list (for example "0_1_2" becomes "0_2") and its bitmap from the
			// pending map. Removing the last one leaves "", which the other checks treat like
			// "null".
			ly_02.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String Str01=manage_03_49_01_02;
					String Str02="";
					String Str03=(ly_02.getId()-1000)+"";
					String[] array00=Str01.split("\\_");
					for (int i0 = 0; i0 < array00.length; i0++) {
						if(!Str03.equals(array00[i0])){
							if(Str02.equals("")){
								Str02=array00[i0];
							}else{
								Str02+="_"+array00[i0];
							}
						}
					}
					manage_03_49_01_02=Str02;
					manage_03_49_01_img.removeView(ly_02);
					NewbitmapHashMap.remove(Integer.valueOf(Str03));
				}
			});
			
			if(manage_03_49_01_04.getText().toString().equals(" 执行中 ")){
				
			}

		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(), "系统错误提醒");
		}
	}
	//显示图片
	public void CreateContro_Imgshow(String OrderID,String Number) {
		try {
			// A frame lets the delete badge overlay the thumbnail: the row holds the 100x100
			// image, and the 30x30 badge sits 70 pixels in from the left.
			FrameLayout fl_main=new FrameLayout(this);
			LinearLayout.LayoutParams params_fl_main = new LinearLayout.LayoutParams(0, 0);
			params_fl_main.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			params_fl_main.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			params_fl_main.rightMargin=10;
			fl_main.setLayoutParams(params_fl_main);

			LinearLayout ly_02 = new LinearLayout(this);
			LinearLayout.LayoutParams params_02 = new LinearLayout.LayoutParams(0,0);
			params_02.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			params_02.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			ly_02.setOrientation(LinearLayout.HORIZONTAL);
			ly_02.setLayoutParams(params_02);
			fl_main.addView(ly_02);

			ImageView tv_02 = new ImageView(this);
			LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
			paramstv_02.width = 100;
			paramstv_02.height = 100;
			tv_02.setLayoutParams(paramstv_02);
			ly_02.addView(tv_02);

			TextView tv_03 = new TextView(this);
			LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
			paramstv_03.width = 0;
			paramstv_03.height = 0;
			tv_03.setTextColor(Color.rgb(255, 37, 37));
			tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
			// Zero-size label holding "<ID>_<number>", not visible.
			tv_03.setText(OrderID+"_"+Number.trim());
			tv_03.setLayoutParams(paramstv_03);
			tv_03.setTextSize(11);
			ly_02.addView(tv_03);
			//删除按钮
			LinearLayout ly_close = new LinearLayout(this);
			LinearLayout.LayoutParams params_close = new LinearLayout.LayoutParams(0,0);
			params_close.width=30;
			params_close.height=30;
			params_close.leftMargin=70;
			ly_close.setClickable(true);
			ly_close.setBackgroundResource(R.drawable.wms_37_00);
			ly_close.setOrientation(LinearLayout.HORIZONTAL);
			ly_close.setLayoutParams(params_close);
			// The delete badge is added only when the product is not reviewed.
			if(!manage_03_49_01_12){
				fl_main.addView(ly_close);
			}
			manage_03_49_01_img.addView(fl_main);

			ly_02.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//查看图片
					Intent Intent00=new Intent(manage_03_49_01.this,ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("ServiceWeb",SystemInfo[1]);
					Intent00.putExtra("CompanyId",UserInfo[4]);
					Intent00.putExtra("ProductId",OrderID);
					Intent00.putExtra("Number",Number);
					startActivity(Intent00);
				}
			});
			ly_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//提示框
					AlertDialog.Builder builder = new AlertDialog.Builder(manage_03_49_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除图片吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirmed deletion goes through DeletePic, with the number trimmed
							// so it matches entries in the image list.
							DeletePic(OrderID,Number.trim());
						}
					});
					builder.setNegativeButton("取消",null);
					builder.create().show();
				}
			});

			//加载图片
			final Handler mHandler = new Handler(){
				// The Handler is created on the main thread, so handleMessage runs there and can
				// touch the ImageView that the download thread cannot.
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if(msg.what==1){
						Bitmap bmp = (Bitmap) msg.obj;
						tv_02.setImageBitmap(bmp);
						tv_02.setBackground(null);
					}
				}
			};

			new Thread(){
				public void run() {		
					HttpURLConnection conn = null;
					try {
						// Downloads "<SystemInfo[1]>filedsm/thumbnail/<ID>_<number>.jpg".
						String path=SystemInfo[1]+"filedsm/thumbnail/"+OrderID+"_"+Number.trim()+".jpg";
						URL url = new URL(path);
						conn = (HttpURLConnection) url.openConnection();
						conn.setRequestMethod("GET");
						// Connect and read timeouts are each 300000 ms, which is five minutes.
						conn.setConnectTimeout(300000);
						conn.setReadTimeout(300000);
						conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
						// Any status other than 200, or any exception, leaves the thumbnail empty
						// with no message.
						if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
							InputStream is=conn.getInputStream();
							Bitmap bitmap00;
							try {
								bitmap00=  BitmapFactory.decodeStream(is);
							} finally {
								is.close();
							}
							// Scaled to at most 200 wide like a pending thumbnail, then passed
							// through BitmapCut.removeYuanjiao with 10 before being posted as
							// message 1.
							float MaxSize01=200;//缩略图最大宽度
							float d01 = MaxSize01 / bitmap00.getWidth();
							if(MaxSize01>bitmap00.getWidth()){
								d01=1;
							}
							Bitmap bmp01=  BitmapCut.BigSmall(bitmap00,d01);
							bmp01 = BitmapCut.removeYuanjiao(bmp01, 10);
							Message msg=new Message();
							msg.what=1;
							msg.obj=bmp01;
							mHandler.sendMessage(msg);
						}
					} catch (Exception e1) {	
					} finally {
						if (conn != null) conn.disconnect();
					}
				}
			}.start();
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(), "系统错误提醒");
		}
	}
	//删除图片
	public void DeletePic(final String OrderID,final String Number) {
		try {
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			// First deletes the server file <ID>_<number>.jpg; a reply of "成功" reports +1 to
			// AddPicCount.
			parameters.append("DataType=").append("DeletePic").append("&FileName=").append(OrderID+"_"+Number+".jpg").append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String str00=((String) content);
					if(str00.equals("成功")){
						AddPicCount(1);
					} else {
						menu.MessageTxt("删除照片失败A"+str00, "系统提醒");
					}
					//从图片编号列表中移除该编号
					String Str01_13=manage_03_49_01_02;
					String Str02_13="";
					String[] array00_13=Str01_13.split("\\_");
					for (int i0 = 0; i0 < array00_13.length; i0++) {
						if(!Number.equals(array00_13[i0])){
							if(Str02_13.equals("")){
								Str02_13=array00_13[i0];
							}else{
								Str02_13+="_"+array00_13[i0];
							}
						}
					}
					if(Str02_13.equals("")){
						Str02_13="null";
					}
					manage_03_49_01_02=Str02_13;
					//请求
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					// t02_03_02 saves only the image list for this product; a reply of "成功" shows
					// success, sets Change and reloads the record.
					parameters.append("DataType=").append("t02_03_02").append("&t02000=").append(manage_03_49_01_00).append("&t02002=").append(manage_03_49_01_02).append("&t02013=").append(UserInfo[4]);
					client.GetInfo(SystemInfo[1]+"dsmc",parameters, new MyHandler() {
						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);
							String str00=((String) content);
							if(!str00.equals("请求失败")){
								if(str00.equals("成功")){
									menu.MessageTxt("删除成功!", "系统提醒");
									Change=true;
									GetMaterialInfo(manage_03_49_01_00);
								}
							}else{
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
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					menu.MessageTxt("删除照片失败", "系统提醒");
				}
			});
		} catch (Exception e1) {
			menu.MessageTxt("删除照片错误!", "系统提醒");
		}
	}
	//修改照片数量
	public void AddPicCount(int CallNumber) {
		try {
			Asynhttpclient client = new Asynhttpclient();
			StringBuilder parameters = new StringBuilder();
			parameters.append("DataType=").append("t01_03_09").append("&CallNumber=").append(CallNumber).append("&CompanyId=").append(UserInfo[4]);
			client.GetInfo(SystemInfo[0]+"dsms",parameters, new MyHandler() {
				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String str00=((String) content);
					if(!str00.equals("成功")){
						menu.MessageTxt(str00, "系统提示");
					}
				}
				@Override
				public void onFailure(Object content) {
					super.onFailure(content);
					menu.MessageTxt("操作失败", "系统提醒");
				}
			});
		} catch (Exception e1) {
			menu.MessageTxt("操作错误", "系统提醒");
		}
	}
	//endregion

	//region 机器教程
	public void Steps_manage(){
		// Only the add-product tutorial is handled; other TeachingModeId values make Next do
		// nothing.
		if(TeachingModeId == Machine_Teach_ID.AddProduct){
			Steps_01();
		}
	}
	// 新增产品机器教程
	public void Steps_01(){
		try {
			// Stepsing blocks re-entry while a step's animation runs; most handlers clear it and
			// increment Steps, so each Next tap advances one step.
			if(!Stepsing){
				Stepsing=true;
				switch(Steps){
					case 0:
						//输入产品名称
						teachingmode_msg.setText("输入产品名称");
						machine_teach.setViewAnimation(manage_03_49_01_01, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								// The tutorial fills in a sample product name for the user.
								manage_03_49_01_01.setText("产品A");
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 1:
						//选择产品分类
						teachingmode_msg.setText("选择产品分类");
						machine_teach.setViewAnimation(manage_03_49_01_14, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 2:
						//选择产品分类(选择列表)
						teachingmode_msg.setText("选择产品分类");
						// Points at the first row of the opened category list; if the list has no
						// rows yet, the overlay is closed and the step is skipped without
						// animation.
						if(manage_03_49_01_CategoryInfo_ListView.getChildCount()>0){
							machine_teach.setViewAnimation(manage_03_49_01_CategoryInfo_ListView.getChildAt(0), 3, true, 0, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing=false;
									Steps++;
								}
							});
						}else{
							manage_03_49_01_CategoryInfo.setVisibility(View.INVISIBLE);
							Stepsing=false;
							Steps++;
						}
						break;
					case 3:
						//选择产品品牌
						teachingmode_msg.setText("选择品牌分类");
						machine_teach.setViewAnimation(manage_03_49_01_15, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 4:
						//选择产品品牌(选择列表)
						teachingmode_msg.setText("选择品牌分类");
						if(manage_03_49_01_BrandInfo_ListView.getChildCount()>0){
							machine_teach.setViewAnimation(manage_03_49_01_BrandInfo_ListView.getChildAt(0), 3, true, 0, 0, false, new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing=false;
									Steps++;
								}
							});
						}else{
							manage_03_49_01_BrandInfo.setVisibility(View.INVISIBLE);
							Stepsing=false;
							Steps++;
						}
						break;
					case 5:
						//输入保质期
						teachingmode_msg.setText("输入保质期");
						machine_teach.setViewAnimation(manage_03_49_01_03, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_03.setText("180");
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 6:
						//输入使用寿命
						teachingmode_msg.setText("输入使用寿命");
						machine_teach.setViewAnimation(manage_03_49_01_04, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_04.setText("180");
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 7:
						//输入库存下限
						teachingmode_msg.setText("输入库存下限");
						machine_teach.setViewAnimation(manage_03_49_01_10, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_10.setText("0");
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 8:
						//输入一级条形码
						teachingmode_msg.setText("输入一级条形码");
						machine_teach.setViewAnimation(manage_03_49_01_05, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 9:
						//输入二级条形码
						teachingmode_msg.setText("输入二级条形码");
						machine_teach.setViewAnimation(manage_03_49_01_06, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 10:
						//输入三级条形码
						teachingmode_msg.setText("输入三级条形码");
						machine_teach.setViewAnimation(manage_03_49_01_07, 3, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 11:
						//点击上传图片
						teachingmode_msg.setText("点击上传图片");
						// This step does not advance Steps itself; it moves to 12 only when the
						// user taps the picture button, through onOperation.
						machine_teach.setViewAnimation(manage_03_49_01_img_Select, -1, true, -50, 0, false, true,new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
							}
						});
						break;
					case 12:
						//选择照片
						teachingmode_msg.setText("去选择图片");
						// If a permission was denied, onRequestPermissionsResult has already
						// jumped to 13, past this step.
						machine_teach.setViewAnimation(manage_03_49_01_SelectPicture_OpenAlbum, 3, true, 0, 0, false, true,new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 13:
						//点击提交按钮测试
						teachingmode_msg.setText("点击提交按钮");
						machine_teach.setViewAnimation(manage_03_49_01_submit, 3, true, -50, 0, false, true,new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 14:
						//判断是否保存成功
						if(manage_03_49_01_00!=null&&!manage_03_49_01_00.equals("null")&&!manage_03_49_01_00.equals("")){
							//添加规格型号
							teachingmode_msg.setText("添加规格型号");
							machine_teach.setViewAnimation(manage_03_49_01_Specifs, -1, true, -50, 0, false, true,new Machine_Teach_Handler() {
								@Override
								public void onSuccess(Object content) {
									super.onSuccess(content);
									Stepsing=false;
									Steps++;
								}
							});
						}else{
							teachingmode_msg.setText("未保存,教程模式将中断");
							Stepsing=false;
							Steps=16;
						}
						break;
					case 15:
						//审核提交测试
						teachingmode_msg.setText("点击审核按钮");
						machine_teach.setViewAnimation(manage_03_49_01_Examine, 3, true, -50, 0, false, true,new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								// The Next label changes to 完成, and the following tap reaches step
								// 16, which finishes the activity.
								teachingmode_Next_Txt.setText("完成");
								Stepsing=false;
								Steps++;
							}
						});
						break;
					case 16:
						finish();
						break;
					default:
						break;
				}
			}
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(),"提示");
		}
	}
	//endregion

	//region  列表页管理
	//品牌列表页
	private class Myadapter_BrandInfo extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			// Row count follows PersonBrand, which GetBrandInfo replaces before calling
			// notifyDataSetChanged.
			return PersonBrand.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, and convertView is not reused.
			final String[] person00 = PersonBrand.get(position);
			View View00 = View.inflate(manage_03_49_01.this,R.layout.manage_03_49_01_mode_brandinfo,null);
			LinearLayout manage_03_49_01_mode_BrandInfo_id = (LinearLayout) View00.findViewById(R.id.manage_03_49_01_mode_BrandInfo_id);
			TextView modeInfo_00 = (TextView) View00.findViewById(R.id.manage_03_49_01_mode_BrandInfo_00);
			modeInfo_00.setText(person00[1]);
			//点击事件
			manage_03_49_01_mode_BrandInfo_id.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					manage_03_49_01_09=person00[0];
					manage_03_49_01_15.setText(person00[1]);
					manage_03_49_01_BrandInfo.setVisibility(View.INVISIBLE);
				}
			});
			return View00;
		}
	}
	//分类列表页
	private class Myadapter_CategoryInfo extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			// Row count follows PersonCategory, which GetCategoryInfo replaces before calling
			// notifyDataSetChanged.
			return PersonCategory.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			final String[] person00 = PersonCategory.get(position);
			View View00 = View.inflate(manage_03_49_01.this,R.layout.manage_03_49_01_mode_categoryinfo,null);
			LinearLayout manage_03_49_01_mode_CategoryInfo_id = (LinearLayout) View00.findViewById(R.id.manage_03_49_01_mode_CategoryInfo_id);
			TextView modeInfo_00 = (TextView) View00.findViewById(R.id.manage_03_49_01_mode_CategoryInfo_00);
			modeInfo_00.setText(person00[1]);
			//点击事件
			manage_03_49_01_mode_CategoryInfo_id.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					manage_03_49_01_08=person00[0];
					manage_03_49_01_14.setText(person00[1]);
					manage_03_49_01_CategoryInfo.setVisibility(View.INVISIBLE);
				}
			});
			return View00;
		}
	}
	//endregion
}
