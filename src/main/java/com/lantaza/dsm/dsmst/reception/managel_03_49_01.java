/*
 * Edits one product record: its name, spec rows (spec, unit and three prices), three more text
 * fields, a category, a checkbox and images. onCreate reads the user, system and permission arrays
 * from the intent. initialization wires the views and, given a MaterialId other than "null", loads
 * that record with GetMaterialInfo. Spec rows and thumbnails are built at run time, and onSubmit
 * joins the rows by tag into one comma and underscore string. Image numbers live as an underscore
 * list in manage_03_49_01_img_txt, new bitmaps wait in NewbitmapHashMap until a save, and in
 * teaching mode Steps_01 walks the user through the form inside an overlay.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_49;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_53;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_54;
import com.lantaza.dsm.dsmst.datasever.Data_03_49;
import com.lantaza.dsm.dsmst.datasever.Data_03_53;
import com.lantaza.dsm.dsmst.datasever.Data_03_54;

import java.io.File;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each field is named after the layout id it is looked up with. Clicks on the bottom menu and on
 * the form buttons registered with this activity all pass through onClick and then onOperation.
 */
public class managel_03_49_01 extends ActionBarActivity implements OnClickListener {
	//region 参数
	String thisclass = "管理";
	/**
	 * This is the launching intent. It is kept so initialization can read MaterialId, callModule
	 * and the scan result after onCreate has read the three arrays.
	 */
	Intent Intent00;
	/**
	 * Element 0 is passed with each record load, delete and list query, and it is the last entry
	 * of the record array that onSubmit saves.
	 */
	String[] UserInfo;
	/**
	 * This array is handed on to ShowImg, and its element 1 becomes ShowImg's Url extra.
	 */
	String[] SystemInfo;
	/**
	 * It is set after any confirmed save. When it is set, the back key returns result code 15 with
	 * a Change extra so the caller knows to reload.
	 */
	boolean Change = false;
	/**
	 * Holds the bitmaps picked or shot since the last load, keyed by the image number that
	 * CreateContro_ImgAdd assigned. Each one is scaled to at most 1024 pixels wide. The whole map
	 * goes to SaveMyBitmap after a save, and tapping a new thumbnail removes its entry.
	 */
	HashMap<Integer, Bitmap> NewbitmapHashMap = new HashMap<Integer,
			Bitmap>();
	/**
	 * GET_CALL_CAMERA is checked before the camera or the scanner is started, and a false result
	 * stops the action.
	 */
	PermissionList permissionList = new PermissionList(this);
	//界面控制
	ScrollView ly_CommodityIn;
	/**
	 * These are panels shown over the form: the category list, the unit list and the spec row
	 * editor. manage_03_49_01_05_main holds the spec rows, and manage_03_49_01_img holds the
	 * thumbnails.
	 */
	LinearLayout manage_03_49_01_CategoryInfo, manage_03_49_01_UnitInfo,
			manage_03_49_01_ModelInfo, manage_03_49_01_ModelInfo_Submit,
			manage_03_49_01_ModelInfo_Close, manage_03_49_01_05_main,
			manage_03_49_01_img;
	LinearLayout manage_03_49_01_ModelInfo_Delete;
	/**
	 * manage_03_49_01_05 ends up holding the spec string joined by onSubmit, and
	 * manage_03_49_01_06 the chosen category. manage_03_49_01_img_txt holds the underscore list of
	 * image numbers, and manage_03_49_01_ModelInfo_01 the unit picked in the row editor.
	 */
	TextView manage_03_49_01_05_add, manage_03_49_01_03,//商品代码
			manage_03_49_01_05, manage_03_49_01_06, manage_03_49_01_img_txt,
			manage_03_49_01_img_Select, manage_03_49_01_ModelInfo_Submit_txt,
			manage_03_49_01_ModelInfo_01;
	EditText manage_03_49_01_04//商品名称
			, manage_03_49_01_10, manage_03_49_01_11,
			manage_03_49_01_12, manage_03_49_01_ModelInfo_00,
			manage_03_49_01_ModelInfo_02, manage_03_49_01_ModelInfo_03,
			manage_03_49_01_ModelInfo_04;
	CheckBox manage_03_49_01_14;
	Button manage_03_49_01_00, manage_03_49_01_01, manage_03_49_01_Copy;
	ViewGroup.LayoutParams manage_03_49_01_01_params;
	LinearLayout manage_03_49_01_SelectPicture_main,
			manage_03_49_01_SelectPicture_Cancel, manage_03_49_01_SelectPicture_OpenAlbum,
			manage_03_49_01_SelectPicture_OpenCamera;
	/**
	 * A value of 0 means the row editor adds a new row. Otherwise it holds the container id of the
	 * row being edited, which is the row number plus 1000, and that row's five text views sit at
	 * container id plus 1000 to plus 5000.
	 */
	int manage_03_49_01_05_mainId = 0;
	ListView manage_03_49_01_CategoryInfo_ListView, manage_03_49_01_UnitInfo_ListView;
	/**
	 * Both adapters read PersonCategory and PersonUnit at draw time. GetCategoryInfo and
	 * GetUnitInfo therefore replace those lists first and then notify.
	 */
	BaseAdapter AdapterCategoryInfo = new Myadapter_CategoryInfo();
	BaseAdapter AdapterUnitInfo = new Myadapter_UnitInfo();
	List<Machine_03_54> PersonCategory = new ArrayList<Machine_03_54>();
	List<Machine_03_53> PersonUnit = new ArrayList<Machine_03_53>();
	/**
	 * The text "null" means no scan result was handed in. Any other value overwrites
	 * manage_03_49_01_12 each time a record is loaded.
	 */
	String qrcoderesult = "null";
	/**
	 * These are permission flags from the caller. initialization hides the Issue button when index
	 * 142 is 0.
	 */
	int[] permission;
	int TakeImgNo = 0;
	/**
	 * These are defaults until initialization reads the saved sizes. The interface size goes to
	 * form fields and dynamic rows, and the detail size goes to list items.
	 */
	float Interface_Font_Size = 12;//默认字体大小
	float Detail_Font_Size = 12;//默认字体大小
	menu menu;
	/**
	 * It is set when the camera is opened and read back when request 34902 returns, because the
	 * picture is written there rather than returned in the intent.
	 */
	private Uri imageUri;
	/**
	 * This is the path of the camera output file on external storage. The camera click rebuilds it
	 * before creating the file.
	 */
	private String filePath = Environment.getExternalStorageDirectory()+File.separator+"output_image.jpg";

	/**
	 * This is the product code passed in. Both null and the text "null" open an empty form for a
	 * new product.
	 */
	String MaterialId;
	/**
	 * This object handles data access for product records and their images. It is created first in
	 * initialization because loading a record needs it.
	 */
	Data_03_49 data_03_49;

	//新手指导
	int Steps = 0;
	/**
	 * It is true while a step waits for its animation callback, so Next taps during that time do
	 * nothing.
	 */
	boolean Stepsing = false;
	LinearLayout teachingmode_Next;
	TextView teachingmode_Next_Txt;
	TextView teachingmode_msg;
	TextView teachingmode_hand;
	LinearLayout teachingmode_include;
	FrameLayout teachingmode_main;
	Machine_Teach machine_teach;
	/**
	 * Machine_Teach_ID.Normal means no guide. Any other value wraps the form in the teaching
	 * overlay, but only AddProductl actually drives the steps.
	 */
	int TeachingModeId = 0;
	//endregion

	// region初始化
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent00 = getIntent();
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		menu = new menu(this, SystemInfo, UserInfo, permission);

		//判断新手指导模式
		TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
		// In teaching mode the product layout is inflated into the overlay's include area. It
		// stays in the content tree, so every findViewById in initialization still finds the form
		// views.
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

			teachingmode_include.removeAllViews();
			// Passing the parent with attachToRoot false lets the layout take the include area's
			// layout params before addView attaches it.
			teachingmode_include.addView(getLayoutInflater().inflate(
					R.layout.managel_03_49_01, teachingmode_include, false));
			machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
		} else {
			setContentView(R.layout.managel_03_49_01);
			// Only the normal layout gets the highlighted menu background.
			LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}

		// This call must follow setContentView, since it looks up views in whichever layout was
		// set.
		initialization();
		// The four bottom menu entries share the activity's onClick with the form buttons.
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//如果需要刷新上一页
			if (Change) {
				Intent Intent00 = new Intent();
				Intent00.putExtra("Change", Change);
				// Result code 15 with Change true asks the caller to reload. If no save happened,
				// no result is set.
				setResult(15, Intent00);
			}
			finish();
		}
		// Returning false leaves every key, the back key included, marked as not handled.
		return false;
	}

	public void initialization() {
		data_03_49 = new Data_03_49(this);
		// Saved font sizes are read right after this, before the setTextSize calls further down
		// use them.
		ly_CommodityIn = (ScrollView) findViewById(R.id.ly_CommodityIn);
		//读取字体大小
		Interface_Font_Size = FlieSever.ReadActivityFontSize(managel_03_49_01.this);
		Detail_Font_Size = FlieSever.ReadFontSize(managel_03_49_01.this);
		manage_03_49_01_03 = (TextView) findViewById(R.id.manage_03_49_01_03);
		manage_03_49_01_04 = (EditText) findViewById(R.id.manage_03_49_01_04);
		manage_03_49_01_05 = (TextView) findViewById(R.id.manage_03_49_01_05);
		manage_03_49_01_10 = (EditText) findViewById(R.id.manage_03_49_01_10);
		manage_03_49_01_11 = (EditText) findViewById(R.id.manage_03_49_01_11);
		manage_03_49_01_12 = (EditText) findViewById(R.id.manage_03_49_01_12);
		manage_03_49_01_06 = (TextView) findViewById(R.id.manage_03_49_01_06);
		manage_03_49_01_14 = (CheckBox) findViewById(R.id.manage_03_49_01_14);
		manage_03_49_01_img = (LinearLayout) findViewById(R.id.manage_03_49_01_img);
		manage_03_49_01_img_txt = (TextView) findViewById(R.id.manage_03_49_01_img_txt);
		manage_03_49_01_img_Select = (TextView) findViewById(R.id.manage_03_49_01_img_Select);
		findViewById(R.id.manage_03_49_01_img_Select).setOnClickListener(this);
		manage_03_49_01_CategoryInfo = (LinearLayout) findViewById(R.id.manage_03_49_01_CategoryInfo);
		manage_03_49_01_UnitInfo = (LinearLayout) findViewById(R.id.manage_03_49_01_UnitInfo);
		manage_03_49_01_ModelInfo = (LinearLayout) findViewById(R.id.manage_03_49_01_ModelInfo);
		manage_03_49_01_ModelInfo_00 = (EditText) findViewById(R.id.manage_03_49_01_ModelInfo_00);
		manage_03_49_01_ModelInfo_02 = (EditText) findViewById(R.id.manage_03_49_01_ModelInfo_02);
		manage_03_49_01_ModelInfo_03 = (EditText) findViewById(R.id.manage_03_49_01_ModelInfo_03);
		manage_03_49_01_ModelInfo_04 = (EditText) findViewById(R.id.manage_03_49_01_ModelInfo_04);
		manage_03_49_01_ModelInfo_01 = (TextView) findViewById(R.id.manage_03_49_01_ModelInfo_01);
		manage_03_49_01_ModelInfo_Submit_txt = (TextView) findViewById(R.id.manage_03_49_01_ModelInfo_Submit_txt);
		manage_03_49_01_ModelInfo_Delete = (LinearLayout) findViewById(R.id.manage_03_49_01_ModelInfo_Delete);

		// Tapping the unit field in the row editor opens and reloads the unit list. Picking an
		// item writes the unit back into this field.
		manage_03_49_01_ModelInfo_01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_49_01_UnitInfo.setVisibility(View.VISIBLE);
				GetUnitInfo("");
			}
		});
		// This opens the row editor without resetting manage_03_49_01_05_mainId, so the editor's
		// submit keeps whatever mode the last action left.
		manage_03_49_01_05.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_49_01_ModelInfo.setVisibility(View.VISIBLE);
			}
		});

		manage_03_49_01_ModelInfo_Submit = (LinearLayout) findViewById(R.id.manage_03_49_01_ModelInfo_Submit);
		manage_03_49_01_ModelInfo_Close = (LinearLayout) findViewById(R.id.manage_03_49_01_ModelInfo_Close);
		manage_03_49_01_05_main = (LinearLayout) findViewById(R.id.manage_03_49_01_05_main);
		manage_03_49_01_05_add = (TextView) findViewById(R.id.manage_03_49_01_05_add);
		// The add link resets the selected id to 0, so the editor's submit creates a new row
		// instead of editing one.
		manage_03_49_01_05_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_49_01_05_mainId = 0;
				manage_03_49_01_ModelInfo.setVisibility(View.VISIBLE);
				manage_03_49_01_ModelInfo_Submit_txt.setText("添加");
			}
		});
		//用于多个规格型号输入后提交
		manage_03_49_01_ModelInfo_Submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In edit mode the stored id is the container id. For row 1 that is 1001, so the
				// lookups hit 2001, 3001, 4001, 5001 and 6001, the five text views made by
				// CreateControlModelShow.
				if (manage_03_49_01_05_mainId != 0) {
					//修改
					TextView ly_00 = (TextView) manage_03_49_01_05_main.findViewById(manage_03_49_01_05_mainId + 1000);
					TextView ly_01 = (TextView) manage_03_49_01_05_main.findViewById(manage_03_49_01_05_mainId + 2000);
					TextView ly_02 = (TextView) manage_03_49_01_05_main.findViewById(manage_03_49_01_05_mainId + 3000);
					TextView ly_03 = (TextView) manage_03_49_01_05_main.findViewById(manage_03_49_01_05_mainId + 4000);
					TextView ly_04 = (TextView) manage_03_49_01_05_main.findViewById(manage_03_49_01_05_mainId + 5000);
					ly_00.setText(manage_03_49_01_ModelInfo_00.getText().toString());
					// The unit comes from the row editor's TextView, which only the unit list can
					// fill.
					ly_01.setText(manage_03_49_01_ModelInfo_01.getText().toString());
					ly_02.setText(manage_03_49_01_ModelInfo_02.getText().toString());
					ly_03.setText(manage_03_49_01_ModelInfo_03.getText().toString());
					ly_04.setText(manage_03_49_01_ModelInfo_04.getText().toString());
					manage_03_49_01_ModelInfo.setVisibility(View.INVISIBLE);
					// Clearing the id puts the editor back into add mode.
					manage_03_49_01_05_mainId = 0;
				} else {
					//新增
					CreateControlModelAdd(manage_03_49_01_ModelInfo_00.getText().toString(), manage_03_49_01_ModelInfo_01.getText().toString(), manage_03_49_01_ModelInfo_02.getText()
							.toString(), manage_03_49_01_ModelInfo_03.getText().toString(), manage_03_49_01_ModelInfo_04
							.getText().toString());
					manage_03_49_01_ModelInfo.setVisibility(View.INVISIBLE);
				}
			}
		});
		manage_03_49_01_ModelInfo_Close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_49_01_ModelInfo.setVisibility(View.INVISIBLE);
			}
		});
		// Delete only acts on a row opened by tapping a loaded row. findViewById on the stored id
		// returns that row's container, which is removed whole.
		manage_03_49_01_ModelInfo_Delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//删除型号
				if (manage_03_49_01_05_mainId != 0) {
					LinearLayout ly_00 = (LinearLayout) manage_03_49_01_05_main.findViewById(manage_03_49_01_05_mainId);
					manage_03_49_01_05_main.removeView(ly_00);
					manage_03_49_01_05_mainId = 0;
					manage_03_49_01_ModelInfo.setVisibility(View.INVISIBLE);
				}
			}
		});
		manage_03_49_01_CategoryInfo_ListView = (ListView) findViewById(R.id.manage_03_49_01_CategoryInfo_ListView);
		manage_03_49_01_UnitInfo_ListView = (ListView) findViewById(R.id.manage_03_49_01_UnitInfo_ListView);
		manage_03_49_01_CategoryInfo_ListView.setAdapter(AdapterCategoryInfo);
		manage_03_49_01_UnitInfo_ListView.setAdapter(AdapterUnitInfo);
		// Each of these buttons is routed through onClick to onOperation.
		findViewById(R.id.manage_03_49_01_06).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_UnitInfo_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_CategoryInfo_Close).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_00).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_01).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_Copy).setOnClickListener(this);
		findViewById(R.id.manage_03_49_01_Issue).setOnClickListener(this);

		manage_03_49_01_00 = (Button) findViewById(R.id.manage_03_49_01_00);
		manage_03_49_01_01 = (Button) findViewById(R.id.manage_03_49_01_01);
		manage_03_49_01_Copy = (Button) findViewById(R.id.manage_03_49_01_Copy);

		manage_03_49_01_SelectPicture_main=(LinearLayout) findViewById(R.id.manage_03_49_01_SelectPicture_main);
		manage_03_49_01_SelectPicture_Cancel=(LinearLayout) findViewById(R.id.manage_03_49_01_SelectPicture_Cancel);
		manage_03_49_01_SelectPicture_Cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_49_01_SelectPicture_main.setVisibility(View.INVISIBLE);
			}
		});
		manage_03_49_01_SelectPicture_OpenCamera=(LinearLayout) findViewById(R.id.manage_03_49_01_SelectPicture_OpenCamera);
		manage_03_49_01_SelectPicture_OpenCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When GET_CALL_CAMERA reports false, the click returns at once.
				if(!permissionList.GET_CALL_CAMERA()){
					return;
				}
				// A fresh empty file replaces any earlier shot, so whatever is read back later
				// belongs to this capture.
				filePath = Environment.getExternalStorageDirectory()+File.separator+"/output_image.jpg";
				File outputImage = new File(filePath);
				try {
					if(!outputImage.getParentFile().exists()){
						outputImage.getParentFile().mkdirs();
					}
					if(outputImage.exists())
					{
						outputImage.delete();

					}
					outputImage.createNewFile();
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
						imageUri = FileProvider.getUriForFile(managel_03_49_01.this, "com.lantaza.dsm.FileProvider", outputImage);
					}else{
						imageUri = Uri.fromFile(outputImage);
					}
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					// Request code 34902 is matched in onActivityResult, which reads the picture
					// from imageUri rather than from the returned intent.
					startActivityForResult(intent, 34902);
					manage_03_49_01_SelectPicture_main.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					// A failure while creating the file or starting the camera is shown as a
					// message, and the picker panel stays open.
					menu.MessageTxt(e.getMessage(),"错误");

				}

			}
		});
		manage_03_49_01_SelectPicture_OpenAlbum=(LinearLayout) findViewById(R.id.manage_03_49_01_SelectPicture_OpenAlbum);
		manage_03_49_01_SelectPicture_OpenAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                //以下是打开相册的方式
                Intent Intent00 = new Intent();
                // ACTION_PICK is used with EXTRA_ALLOW_MULTIPLE, so the result comes back either
                // as ClipData or as a single data Uri. onActivityResult handles both cases under
                // request 34901.
                Intent00.setAction(Intent.ACTION_PICK);
                Intent00.setType("image/*");
                Intent00.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);//允许多选
                startActivityForResult(Intent00, 34901);
                manage_03_49_01_SelectPicture_main.setVisibility(View.INVISIBLE);
			}
		});
		manage_03_49_01_03.setTextSize(Interface_Font_Size);
		manage_03_49_01_04.setTextSize(Interface_Font_Size);
		manage_03_49_01_05.setTextSize(Interface_Font_Size);
		manage_03_49_01_10.setTextSize(Interface_Font_Size);
		manage_03_49_01_11.setTextSize(Interface_Font_Size);
		manage_03_49_01_12.setTextSize(Interface_Font_Size);
		manage_03_49_01_06.setTextSize(Interface_Font_Size);
		manage_03_49_01_img_txt.setTextSize(Interface_Font_Size);
		manage_03_49_01_ModelInfo_00.setTextSize(Interface_Font_Size);
		manage_03_49_01_ModelInfo_01.setTextSize(Interface_Font_Size);
		manage_03_49_01_ModelInfo_02.setTextSize(Interface_Font_Size);
		manage_03_49_01_ModelInfo_03.setTextSize(Interface_Font_Size);
		manage_03_49_01_ModelInfo_04.setTextSize(Interface_Font_Size);

		// The delete button's original params are saved so that the first successful save can
		// restore them. params00 has zero size and no weight, which hides a button without leaving
		// a gap.
		manage_03_49_01_01_params = manage_03_49_01_01.getLayoutParams();
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
		params00.height = 0;
		params00.width = 0;
		params00.weight = 0;

		// 尝试获取代码
		MaterialId = Intent00.getStringExtra("MaterialId");
		// A code of "null" collapses the delete and copy buttons for a new product. Any other code
		// loads the record and turns the main button into the edit button.
		if (MaterialId != null) {
			if (MaterialId.equals("null")) {
				manage_03_49_01_01.setLayoutParams(params00);
				manage_03_49_01_Copy.setLayoutParams(params00);
				manage_03_49_01_01.setVisibility(View.INVISIBLE);
				manage_03_49_01_Copy.setVisibility(View.INVISIBLE);
			}
			else {
				GetMaterialInfo(MaterialId);
				manage_03_49_01_00.setText("修改");
				manage_03_49_01_Copy.setVisibility(View.VISIBLE);
			}
		} else {
			manage_03_49_01_01.setLayoutParams(params00);
			manage_03_49_01_Copy.setLayoutParams(params00);
			manage_03_49_01_01.setVisibility(View.INVISIBLE);
			manage_03_49_01_Copy.setVisibility(View.INVISIBLE);
		}

		String CallModule = Intent00.getStringExtra("callModule");
		// When a calling module passed a scan result, it fills manage_03_49_01_12. It is also kept
		// in qrcoderesult, so later loads apply it again.
		if (CallModule != null && !CallModule.equals("null")) {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				qrcoderesult = extras.getString("result");
				if (!qrcoderesult.equals("null")) {
					manage_03_49_01_12.setText(qrcoderesult);
				}
			}
		}

		// The Issue button is collapsed and hidden when permission index 142 is 0.
		if (permission[142] == 0) {
			((Button) findViewById(R.id.manage_03_49_01_Issue)).setLayoutParams(params00);
			((Button) findViewById(R.id.manage_03_49_01_Issue)).setVisibility(View.INVISIBLE);
		}
	}
	// endregion

	// region Menu按键
	//Menu按键
	@Override
	public void onClick(View v) {
		// Menu ids go to menu.onClick_toALL with a page label and thisclass. Every click, menu
		// clicks included, then falls through to onOperation, where menu ids reach the default
		// case.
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

	public void onOperation(View v) {
		switch (v.getId()) {
			// Copy clears the code, so onSubmit treats the form as a new product and saves the
			// current values under a new code.
			case R.id.manage_03_49_01_Copy:
				manage_03_49_01_03.setText("");
				onSubmit();
				break;
			case R.id.manage_03_49_01_01:
				onDelete();
				break;
			case R.id.manage_03_49_01_img_Select:
				// Images are saved under the product code, so the product must exist first. An
				// empty or "null" code shows a prompt instead of the picker.
				if (manage_03_49_01_03.getText().toString().equals("") || manage_03_49_01_03.getText().toString().equals("null")) {
					menu.MessageTxt("先添加产品","提示");
				} else {
                    manage_03_49_01_SelectPicture_main.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.manage_03_49_01_06:
				// The category list is reloaded each time it is opened.
				manage_03_49_01_CategoryInfo.setVisibility(View.VISIBLE);
				GetCategoryInfo("");
				break;
			case R.id.manage_03_49_01_CategoryInfo_Close:
				manage_03_49_01_CategoryInfo.setVisibility(View.INVISIBLE);
				break;
			case R.id.manage_03_49_01_00:
				onSubmit();
				break;
			case R.id.manage_03_49_01_UnitInfo_Close:
				manage_03_49_01_UnitInfo.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}
	}

	public void onClick_toLogon_00(View view) {
		// This only closes the screen and sets no result, so Change is not reported back.
		finish();
	}

	// R==102.扫码返回内容，R==31提交返回内容
	@Override
	protected void onActivityResult(int RequestCode, int ResultCode, Intent data) {
		super.onActivityResult(RequestCode, ResultCode, data);
		try {
            // Album, scan and edit results need returned data. The camera case below does not,
            // because with EXTRA_OUTPUT the picture is written to imageUri and the intent may be
            // null.
            if(data!=null) {
                if (RequestCode == 34901) {//相册识别图片
                    // Several pictures come as ClipData, one as the plain data URI; each selected
                    // item is decoded and added as a new image in order.
                    ClipData files  = data.getClipData();
                    if (files != null) {
                        int Count00 =files.getItemCount();
                        for (int i = 0; i < Count00; i++) {
                            Uri fileUri = files.getItemAt(i).getUri();
                            // Each picked item is decoded in selection order and added as a new
                            // numbered image. The stream is closed right after decoding.
                            InputStream input00 = getContentResolver().openInputStream(fileUri);
                            Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                            input00.close();
                            CreateContro_ImgAdd(bmp00);
                        }
                    } else if (data.getData() != null) {
                        InputStream input00 = getContentResolver().openInputStream(data.getData());
                        Bitmap bmp00 = BitmapFactory.decodeStream(input00);
                        input00.close();
                        CreateContro_ImgAdd(bmp00);
                    }
                } else if (RequestCode == 102)//RequestCode:扫码请求代码，ResultCode为返回的代码，data为返回的值
                {
						// Request 102 is the scanner started by qrcode_saoyisao, and its result
						// extra replaces the code field.
						manage_03_49_01_12.setText(data.getStringExtra("result"));
                }
                else if (RequestCode == 31) {// 产品信息编辑返回
                    // A return from request 31 reports a change to this screen's caller and closes
                    // this screen too.
                    Intent Intent00 = new Intent();
                    Intent00.putExtra("Change", true);
                    setResult(15, Intent00);
                    finish();
                }
            }
			// This runs even when data is null and does not check ResultCode. If the shot was
			// cancelled, the empty file decodes to null and nothing is added.
			if(RequestCode==34902){//拍照识别图片

				InputStream inputStream = getContentResolver().openInputStream(imageUri);
                Bitmap  bitmap = BitmapFactory.decodeStream(inputStream);
				if(bitmap!=null){
					CreateContro_ImgAdd(bitmap);
				}
			}
		} catch (Exception e) {
			// Any failure here, for example a Uri that cannot be opened, is shown as the exception
			// message.
			menu.MessageTxt(e.getMessage(),"系统提醒");
		}
	}

    /**
     * 若Android SDK版本不低于29，则通过Uri读取图片，否则按文件路径读取
     *
     * @param contex
     * @param path
     */
    public static Bitmap getBitmapFromPath(Context contex, String path) {
        Bitmap bitmap = null;
        // On Android 10 and later the string is parsed as a Uri and opened through the content
        // resolver. Below that, it is read as a file path. In both cases null means the image
        // could not be decoded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = Uri.parse(path);
            bitmap = getBitmapFromUri(contex, uri);
        } else {
            bitmap = BitmapFactory.decodeFile(path);
        }
        return bitmap;
    }

    /**
     * 从uri获取bitmap
     *
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri)
    {
        Bitmap bitmap = null;
        try
        {
            // The file is opened read-only. Any exception, such as a missing file, is printed and
            // null is returned, and the descriptor is closed only when decoding returns normally.
            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

	//提交（新增、编辑)
	public void onSubmit() {
		try {
			// An empty code becomes the "null" marker, which decides between add and edit both
			// here and in the confirm handler.
			if (manage_03_49_01_03.getText().toString().equals("")) {
				manage_03_49_01_03.setText("null");
			}
			String Add_Modify00;
			if (manage_03_49_01_03.getText().toString().trim().equals("null")) {
				Add_Modify00 = "新增";

			} else {
				Add_Modify00 = "修改";
			}
			String StrAll = "";
			// Each child of manage_03_49_01_05_main is a row container. Its texts are read by tag,
			// not by position, so rows from both CreateControlModelShow and CreateControlModelAdd
			// are read the same way.
			for (int i0 = 0; i0 < manage_03_49_01_05_main.getChildCount(); i0++) {
				LinearLayout ly = (LinearLayout) manage_03_49_01_05_main.getChildAt(i0);
				String Str00 = "", Str01 = "", Str02 = "", Str03 = "", Str04 = "";
				for (int i1 = 0; i1 < ly.getChildCount(); i1++) {
					TextView tv00 = (TextView) ly.getChildAt(i1);
					if (tv00.getTag() != null) {
						if (tv00.getTag().equals("规格型号"))
							Str00 = tv00.getText().toString();
						if (tv00.getTag().equals("单位"))
							Str01 = tv00.getText().toString();
						if (tv00.getTag().equals("销售价"))
							Str02 = tv00.getText().toString();
						if (tv00.getTag().equals("采购价"))
							Str03 = tv00.getText().toString();
						if (tv00.getTag().equals("零售价"))
							Str04 = tv00.getText().toString();
					}
				}
				// Empty values get defaults: spec becomes "null", unit becomes 个, and each price
				// becomes 0.
				if (Str00.equals("")) {
					Str00 = "null";
				}
				if (Str01.equals("")) {
					Str01 = "个";
				}
				if (Str02.equals("")) {
					Str02 = "0";
				}
				if (Str03.equals("")) {
					Str03 = "0";
				}
				if (Str04.equals("")) {
					Str04 = "0";
				}
				// For example, rows (200ml, 瓶, 10.5, 8.5, 11.5) and (1L with the rest empty) give
				// "200ml_瓶_10.5_8.5_11.5,1L_个_0_0_0". GetMaterialInfo splits this same format back
				// into rows.
				String StrMain = Str00 + "_" + Str01 + "_" + Str02 + "_" + Str03 + "_" + Str04;
				if (StrAll.equals("")) {
					StrAll = StrMain;
				} else {
					StrAll = StrAll + "," + StrMain;
				}

			}
			// The joined string replaces manage_03_49_01_05, so the spec check below fails only
			// when there are no rows at all.
			manage_03_49_01_05.setText(StrAll);

			// The checks run in the order name, spec, category, and only the first failure is
			// shown.
			if (manage_03_49_01_04.getText().toString().equals("")) {
				menu.MessageTxt("商品名称不能为空","提示");
			} else if (manage_03_49_01_05.getText().toString().equals("")) {
				menu.MessageTxt("规格型号不能为空","提示");
			} else if (manage_03_49_01_06.getText().toString().equals("")) {
				menu.MessageTxt("分类不能为空","提示");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定" + Add_Modify00 + "该商品吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The array has 21 entries: 0 code, 1 name, 2 spec string, 3 image list, 6
						// to 8 the three text fields, 9 category, 19 checkbox state, 20
						// UserInfo[0]. The filled indexes match the getT020xx numbers that
						// GetMaterialInfo reads back; for example, index 9 pairs with getT02009.
						String[] t13 = new String[]{
								manage_03_49_01_03.getText().toString(), manage_03_49_01_04.getText().toString(),
								manage_03_49_01_05.getText().toString(),
								manage_03_49_01_img_txt.getText().toString(), "null", "null",
								manage_03_49_01_10.getText().toString(),
								manage_03_49_01_11.getText().toString(),
								manage_03_49_01_12.getText().toString(),
								manage_03_49_01_06.getText().toString(), "null", "null", "null",
								"null", "null", "null", "null", "null", "false", manage_03_49_01_14.isChecked()+"",
								UserInfo[0]
						};
						// The code is read again at confirm time rather than taken from
						// Add_Modify00. A new record gets its code from t02_01_01, and the delete
						// button gets its saved params back.
						if (manage_03_49_01_03.getText().toString().trim().equals("null")) {
							manage_03_49_01_03.setText(data_03_49.t02_01_01(t13));
							manage_03_49_01_00.setText("修改");
							manage_03_49_01_01.setLayoutParams(manage_03_49_01_01_params);
							manage_03_49_01_01.setVisibility(View.VISIBLE);
							menu.MessageTxt("新增商品成功!","系统提醒");
						} else {
							data_03_49.t02_03_00(t13);
							menu.MessageTxt("修改商品成功!","系统提醒");
						}
						// The record is reloaded under its code, and then the pending bitmaps are
						// saved with that code. For a new product, the code only exists after
						// t02_01_01 has run.
						Change = true;
						GetMaterialInfo(manage_03_49_01_03.getText().toString());
                        data_03_49.SaveMyBitmap(manage_03_49_01_03.getText().toString(),NewbitmapHashMap);
                    }
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		} catch (Exception e1) {
			// Any exception during validation or while building the dialog shows a generic error
			// message.
			menu.MessageTxt("操作错误","系统提醒");
		}
	}

	//删除
	public void onDelete() {
		try {
			// Only an empty code is rejected here. After confirmation, t02_02_00 receives the code
			// and UserInfo[0].
			if (manage_03_49_01_03.getText().toString().equals("")) {
				menu.MessageTxt("商品代码不能为空","系统提醒");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示信息");
				builder.setMessage("确定删除商品信息吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// On success the caller is asked to reload through result 15 and the
						// screen closes. A false return shows nothing.
						if (data_03_49.t02_02_00(manage_03_49_01_03.getText().toString(), UserInfo[0])) {
							menu.MessageTxt("删除成功","系统提醒");
							Intent Intent00 = new Intent();
							Intent00.putExtra("Change", true);
							setResult(15, Intent00);
							finish();
						}
					}
				});
				builder.setNegativeButton("取消", null);
				builder.create().show();
			}
		} catch (Exception e1) {
			menu.MessageTxt("删除商品错误","系统提醒");

		}
	}

	//获取跟目标有关的信息
	private void GetMaterialInfo(String MaterialId) {
		// Rows and thumbnails are cleared first, so reloading after a save does not duplicate
		// them.
		manage_03_49_01_05_main.removeAllViews();
		manage_03_49_01_img.removeAllViews();
		Machine_03_49 t13 = data_03_49.t02_04_01(MaterialId,UserInfo[0]);
		manage_03_49_01_03.setText(t13.getT02000());
		manage_03_49_01_04.setText(t13.getT02001());
		manage_03_49_01_05.setText(t13.getT02002());
		manage_03_49_01_10.setText(t13.getT02006());
		manage_03_49_01_11.setText(t13.getT02007());
		manage_03_49_01_12.setText(t13.getT02008());
		manage_03_49_01_06.setText(t13.getT02009());
		manage_03_49_01_img_txt.setText(t13.getT02003());
		// Only the exact text "false" clears the checkbox, and any other value checks it.
		if (t13.getT02019().toString().equals("false"))
		{
			manage_03_49_01_14.setChecked(false);
		}else{
			manage_03_49_01_14.setChecked(true);
		}
		// A scan result handed in at launch wins over the stored value of this field.
		if (!qrcoderesult.equals("null")) {
			manage_03_49_01_12.setText(qrcoderesult);
		}
		// The string is split on commas into rows and each row on underscores. Entries with fewer
		// than five parts are skipped, and parts after the fifth are ignored;
		// "200ml_瓶_10.5_8.5_11.5" gives exactly one row.
		String[] array05 = t13.getT02002().split("\\,");
		for (int i0 = 0; i0 < array05.length; i0++) {
			String[] array05_00 = array05[i0].split("\\_");
			if (array05_00.length >= 5) {
				CreateControlModelShow(array05_00[0], array05_00[1], array05_00[2], array05_00[3], array05_00[4]);
			}
		}
		// CreateControlModelShow counted rows up in this field, and resetting it leaves the row
		// editor in add mode.
		manage_03_49_01_05_mainId = 0;

		// The image list is a set of underscore-separated numbers, where "null" means none. Each
		// number is loaded from storage by CreateContro_Imgshow.
		if (!t13.getT02003().equals("null")) {
			String[] Str00 = t13.getT02003().split("\\_");
			for (int i0 = 0; i0 < Str00.length; i0++) {
				CreateContro_Imgshow(t13.getT02000(), Str00[i0]);
			}
		}
	}

	//扫码
	public void qrcode_saoyisao(View view) {
		//调用扫码界面
		if (permissionList.GET_CALL_CAMERA()) {
			// Request code 102 is matched in onActivityResult, which copies the result extra into
			// manage_03_49_01_12. The same number is also sent as the Getcode extra.
			Intent Intent00 = new Intent(this, CaptureActivity.class);
			Intent00.putExtra("Getcode", 102);
			startActivityForResult(Intent00, 102);
		}
	}
	//endregion

	//region 选项
	//获取CategoryInfo信息
	private void GetCategoryInfo(String KeyWord) {
		Data_03_54 data_03_54 = new Data_03_54(this);
		// The list is fetched with an empty first argument and UserInfo[0]. It replaces
		// PersonCategory before the adapter is notified, so the list redraws with the new data.
		PersonCategory = data_03_54.t15_04_00("",UserInfo[0]);
		AdapterCategoryInfo.notifyDataSetChanged();
	}

	//获取UnitInfo信息
	private void GetUnitInfo(String KeyWord) {
		Data_03_53 data_03_53 = new Data_03_53(this);
		PersonUnit = data_03_53.t13_04_00("",UserInfo[0]);
		AdapterUnitInfo.notifyDataSetChanged();
	}
	//endregion

	//region 动态控件
	//显示动态单位型号
	public void CreateControlModelShow(String str00, String str01, String str02, String str03, String str04) {
		// The counter doubles as the row number n used for this row's view ids; it is only a
		// running count here, and GetMaterialInfo sets it back to 0 once the rows are shown.
		manage_03_49_01_05_mainId++;
		// The row number is copied to a final local so the click listener keeps it after the field
		// changes again.
		final int manage_03_49_01_05_mainId00 = manage_03_49_01_05_mainId;
		final LinearLayout ly = new LinearLayout(this);
		LayoutParams Paramsly = new LayoutParams(0, 0);
		Paramsly.width = LayoutParams.WRAP_CONTENT;
		Paramsly.height = LayoutParams.MATCH_PARENT;
		Paramsly.rightMargin = 10;
		// The container id is the row number plus 1000, and the five texts take plus 2000 to plus
		// 6000. The editor's submit finds the texts by adding 1000 to 5000 to the container id.
		ly.setId(manage_03_49_01_05_mainId00 + 1000);
		ly.setTag("容器");
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(Paramsly);
		ly.setBackgroundColor(Color.rgb(250, 250, 250));

		final TextView ly_00 = new TextView(this);
		LayoutParams paramsly_00 = new LayoutParams(0, 0);
		paramsly_00.height = LayoutParams.WRAP_CONTENT;
		paramsly_00.width = LayoutParams.WRAP_CONTENT;
		ly_00.setId(manage_03_49_01_05_mainId00 + 2000);
		ly_00.setText(str00);
		// These tags are what onSubmit uses to pick each value out of a row.
		ly_00.setTag("规格型号");
		ly_00.setTextColor(Color.rgb(66, 162, 186));
		ly_00.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_00.setTextSize(Interface_Font_Size);
		ly_00.setLayoutParams(paramsly_00);
		ly.addView(ly_00);

		final TextView ly_01 = new TextView(this);
		LayoutParams paramsly_01 = new LayoutParams(0, 0);
		paramsly_01.height = LayoutParams.WRAP_CONTENT;
		paramsly_01.width = LayoutParams.WRAP_CONTENT;
		paramsly_01.topMargin = 5;
		ly_01.setId(manage_03_49_01_05_mainId00 + 3000);
		ly_01.setTextColor(Color.rgb(6, 172, 237));
		ly_01.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_01.setText(str01);
		ly_01.setTag("单位");
		ly_01.setTextSize(Interface_Font_Size);
		ly_01.setLayoutParams(paramsly_01);
		ly.addView(ly_01);

		final TextView ly_02 = new TextView(this);
		LayoutParams paramsly_02 = new LayoutParams(0, 0);
		paramsly_02.height = LayoutParams.WRAP_CONTENT;
		paramsly_02.width = LayoutParams.WRAP_CONTENT;
		paramsly_02.topMargin = 5;
		ly_02.setId(manage_03_49_01_05_mainId00 + 4000);
		ly_02.setTextColor(Color.rgb(255, 37, 37));
		ly_02.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_02.setText(str02);
		ly_02.setTag("销售价");
		ly_02.setTextSize(Interface_Font_Size);
		ly_02.setLayoutParams(paramsly_02);
		ly.addView(ly_02);

		final TextView ly_03 = new TextView(this);
		LayoutParams paramsly_03 = new LayoutParams(0, 0);
		paramsly_03.height = LayoutParams.WRAP_CONTENT;
		paramsly_03.width = LayoutParams.WRAP_CONTENT;
		paramsly_03.topMargin = 5;
		ly_03.setId(manage_03_49_01_05_mainId00 + 5000);
		ly_03.setTextColor(Color.rgb(122, 185, 0));
		ly_03.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_03.setText(str03);
		ly_03.setTag("采购价");
		ly_03.setTextSize(Interface_Font_Size);
		ly_03.setLayoutParams(paramsly_03);
		ly.addView(ly_03);

		final TextView ly_04 = new TextView(this);
		LayoutParams paramsly_04 = new LayoutParams(0, 0);
		paramsly_04.height = LayoutParams.WRAP_CONTENT;
		paramsly_04.width = LayoutParams.WRAP_CONTENT;
		paramsly_04.topMargin = 5;
		ly_04.setId(manage_03_49_01_05_mainId00 + 6000);
		ly_04.setTextColor(Color.rgb(184, 72, 255));
		ly_04.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_04.setText(str04);
		ly_04.setTag("零售价");
		ly_04.setTextSize(Interface_Font_Size);
		ly_04.setLayoutParams(paramsly_04);
		ly.addView(ly_04);

		manage_03_49_01_05_main.addView(ly);


		ly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Storing the container id lets the editor's submit update these views and its
				// delete remove this row.
				manage_03_49_01_05_mainId = manage_03_49_01_05_mainId00 + 1000;
				manage_03_49_01_ModelInfo.setVisibility(View.VISIBLE);
				manage_03_49_01_ModelInfo_00.setText(ly_00.getText());
				manage_03_49_01_ModelInfo_01.setText(ly_01.getText());
				manage_03_49_01_ModelInfo_02.setText(ly_02.getText());
				manage_03_49_01_ModelInfo_03.setText(ly_03.getText());
				manage_03_49_01_ModelInfo_04.setText(ly_04.getText());
				manage_03_49_01_ModelInfo_Submit_txt.setText("修改");
			}
		});
	}

	//动态局部添加单位型号
	public void CreateControlModelAdd(String str00, String str01, String str02, String str03, String str04) {
		// The row looks the same and carries the same tags as CreateControlModelShow, but it has
		// no ids. onSubmit still reads it, but the editor cannot target it, and tapping it removes
		// the row at once without asking.
		final LinearLayout ly = new LinearLayout(this);
		LayoutParams Paramsly = new LayoutParams(0, 0);
		Paramsly.width = LayoutParams.WRAP_CONTENT;
		Paramsly.height = LayoutParams.MATCH_PARENT;
		Paramsly.rightMargin = 10;
		ly.setTag("容器");
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(Paramsly);
		ly.setBackgroundColor(Color.rgb(250, 250, 250));

		TextView ly_00 = new TextView(this);
		LayoutParams paramsly_00 = new LayoutParams(0, 0);
		paramsly_00.height = LayoutParams.WRAP_CONTENT;
		paramsly_00.width = LayoutParams.WRAP_CONTENT;
		ly_00.setText(str00);
		ly_00.setTag("规格型号");
		ly_00.setTextColor(Color.rgb(66, 162, 186));
		ly_00.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_00.setTextSize(Interface_Font_Size);
		ly_00.setLayoutParams(paramsly_00);
		ly.addView(ly_00);

		TextView ly_01 = new TextView(this);
		LayoutParams paramsly_01 = new LayoutParams(0, 0);
		paramsly_01.height = LayoutParams.WRAP_CONTENT;
		paramsly_01.width = LayoutParams.WRAP_CONTENT;
		paramsly_01.topMargin = 5;
		ly_01.setTextColor(Color.rgb(6, 172, 237));
		ly_01.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_01.setText(str01);
		ly_01.setTag("单位");
		ly_01.setTextSize(Interface_Font_Size);
		ly_01.setLayoutParams(paramsly_01);
		ly.addView(ly_01);

		TextView ly_02 = new TextView(this);
		LayoutParams paramsly_02 = new LayoutParams(0, 0);
		paramsly_02.height = LayoutParams.WRAP_CONTENT;
		paramsly_02.width = LayoutParams.WRAP_CONTENT;
		paramsly_02.topMargin = 5;
		ly_02.setTextColor(Color.rgb(255, 37, 37));
		ly_02.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_02.setText(str02);
		ly_02.setTag("销售价");
		ly_02.setTextSize(Interface_Font_Size);
		ly_02.setLayoutParams(paramsly_02);
		ly.addView(ly_02);

		TextView ly_03 = new TextView(this);
		LayoutParams paramsly_03 = new LayoutParams(0, 0);
		paramsly_03.height = LayoutParams.WRAP_CONTENT;
		paramsly_03.width = LayoutParams.WRAP_CONTENT;
		paramsly_03.topMargin = 5;
		ly_03.setTextColor(Color.rgb(122, 185, 0));
		ly_03.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_03.setText(str03);
		ly_03.setTag("采购价");
		ly_03.setTextSize(Interface_Font_Size);
		ly_03.setLayoutParams(paramsly_03);
		ly.addView(ly_03);

		TextView ly_04 = new TextView(this);
		LayoutParams paramsly_04 = new LayoutParams(0, 0);
		paramsly_04.height = LayoutParams.WRAP_CONTENT;
		paramsly_04.width = LayoutParams.WRAP_CONTENT;
		paramsly_04.topMargin = 5;
		ly_04.setTextColor(Color.rgb(184, 72, 255));
		ly_04.setBackgroundColor(Color.rgb(234, 247, 253));
		ly_04.setText(str04);
		ly_04.setTag("零售价");
		ly_04.setTextSize(Interface_Font_Size);
		ly_04.setLayoutParams(paramsly_04);
		ly.addView(ly_04);
		manage_03_49_01_05_main.addView(ly);

		ly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manage_03_49_01_05_main.removeView(ly);
			}
		});
	}

	//添加商品图片
	public void CreateContro_ImgAdd(Bitmap bmp) {
		try {
			// Numbers continue from the last entry of the list: empty or "null" gives 0, and
			// "0_1_3" gives 4 and becomes "0_1_3_4". A last entry that is not a number throws, and
			// the catch reports it.
			int PhoneInforId00 = 0;
			String Str00 = manage_03_49_01_img_txt.getText().toString();
			if (Str00.equals("null") || Str00.equals("")) {
				manage_03_49_01_img_txt.setText(PhoneInforId00 + "");
			} else {
				String[] Str01 = Str00.split("\\_");
				PhoneInforId00 = Integer.valueOf(Str01[Str01.length - 1]) + 1;
				manage_03_49_01_img_txt.setText(Str00 + "_" + PhoneInforId00);
			}

			//等比压缩到200
			float MaxSize01 = 200;
			// The thumbnail is scaled to 200 pixels wide: width 800 gives 200/800 = 0.25, and
			// anything narrower than 200 keeps a scale of 1.
			float d01 = MaxSize01 / bmp.getWidth();
			if (MaxSize01 > bmp.getWidth()) {
				d01 = 1;
			}
			Bitmap bmp01 = BitmapCut.BigSmall(bmp, d01);

			//等比压缩到1024
			float MaxSize02 = 1024;
			// The stored copy is capped at 1024 pixels wide the same way: width 2048 gives 0.5,
			// and width 800 keeps 1.
			float d02 = MaxSize02 / bmp.getWidth();
			if (MaxSize02 > bmp.getWidth()) {
				d02 = 1;
			}
			Bitmap bmp02 = BitmapCut.BigSmall(bmp, d02);
			// Reusing a number would replace the earlier pending bitmap. The numbering above keeps
			// keys rising past the last entry in the list.
			NewbitmapHashMap.put(PhoneInforId00, bmp02);

			final LinearLayout ly_02 = new LinearLayout(this);
			LayoutParams params_02 = new LayoutParams(0, 0);
			params_02.width = LayoutParams.WRAP_CONTENT;
			params_02.height = LayoutParams.WRAP_CONTENT;
			params_02.rightMargin = 10;
			// The ids are the image number plus 1000, 2000 and 3000. The click handler recovers
			// the number by subtracting 1000 from the container id.
			ly_02.setId(PhoneInforId00 + 1000);
			ly_02.setOrientation(LinearLayout.HORIZONTAL);
			ly_02.setLayoutParams(params_02);

			ImageView tv_02 = new ImageView(this);
			LayoutParams paramstv_02 = new LayoutParams(0, 0);
			paramstv_02.width = 100;
			paramstv_02.height = 100;
			tv_02.setId(PhoneInforId00 + 2000);
			tv_02.setLayoutParams(paramstv_02);
			tv_02.setImageBitmap(bmp01);
			ly_02.addView(tv_02);

			TextView tv_03 = new TextView(this);
			LayoutParams paramstv_03 = new LayoutParams(0, 0);
			// Zero size keeps the number inside the row without showing it.
			paramstv_03.width = 0;
			paramstv_03.height = 0;
			tv_03.setId(PhoneInforId00 + 3000);
			tv_03.setTextColor(Color.rgb(255, 37, 37));
			tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
			tv_03.setText(PhoneInforId00 + "");
			tv_03.setLayoutParams(paramstv_03);
			tv_03.setTextSize(11);
			ly_02.addView(tv_03);

			manage_03_49_01_img.addView(ly_02);

			// Tapping a new thumbnail drops its number from the list, its view and its pending
			// bitmap, with no confirmation. For example, list "0_1_2" with number 1 tapped becomes
			// "0_2".
			ly_02.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String Str01 = manage_03_49_01_img_txt.getText().toString();
					String Str02 = "";
					String Str03 = ly_02.getId() - 1000 + "";
					String[] array00 = Str01.split("\\_");
					for (int i0 = 0; i0 < array00.length; i0++) {
						if (!Str03.equals(array00[i0])) {
							if (Str02.equals("")) {
								Str02 = array00[i0];
							} else {
								Str02 = Str02 + "_" + array00[i0];
							}
						}
					}
					manage_03_49_01_img_txt.setText(Str02);
					manage_03_49_01_img.removeView(ly_02);
					NewbitmapHashMap.remove(Integer.valueOf(Str03));
				}
			});


			if (manage_03_49_01_04.getText().toString().equals(" 执行中 ")) {

			}
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(),"系统错误提醒");

		}
	}

	//显示已保存的商品图片
	public void CreateContro_Imgshow(final String OrderID, final String Number) {
		try {
			// A FrameLayout lets the close button sit over the 100 pixel thumbnail, 70 pixels in
			// from its left edge.
			FrameLayout fl_main = new FrameLayout(this);
			LayoutParams params_fl_main = new LayoutParams(0, 0);
			params_fl_main.width = LayoutParams.WRAP_CONTENT;
			params_fl_main.height = LayoutParams.WRAP_CONTENT;
			params_fl_main.rightMargin = 10;
			fl_main.setLayoutParams(params_fl_main);

			final LinearLayout ly_02 = new LinearLayout(this);
			LayoutParams params_02 = new LayoutParams(0, 0);
			params_02.width = LayoutParams.WRAP_CONTENT;
			params_02.height = LayoutParams.WRAP_CONTENT;
			ly_02.setOrientation(LinearLayout.HORIZONTAL);
			ly_02.setLayoutParams(params_02);
			fl_main.addView(ly_02);

			final ImageView tv_02 = new ImageView(this);
			LayoutParams paramstv_02 = new LayoutParams(0, 0);
			paramstv_02.width = 100;
			paramstv_02.height = 100;
			tv_02.setLayoutParams(paramstv_02);
			ly_02.addView(tv_02);

			final TextView tv_03 = new TextView(this);
			LayoutParams paramstv_03 = new LayoutParams(0, 0);
			paramstv_03.width = 0;
			paramstv_03.height = 0;
			tv_03.setTextColor(Color.rgb(255, 37, 37));
			tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
			// The hidden text holds code_number, which is the same name the stored file uses.
			tv_03.setText(OrderID + "_" + Number.trim());
			tv_03.setLayoutParams(paramstv_03);
			tv_03.setTextSize(11);
			ly_02.addView(tv_03);

			LinearLayout ly_close = new LinearLayout(this);
			LayoutParams params_close = new LayoutParams(0, 0);
			params_close.width = 30;
			params_close.height = 30;
			params_close.leftMargin = 70;
			ly_close.setClickable(true);
			ly_close.setBackgroundResource(R.drawable.wms_37_00);
			ly_close.setOrientation(LinearLayout.HORIZONTAL);
			ly_close.setLayoutParams(params_close);
			// The close button is added only when the checkbox is unchecked, so saved images
			// cannot be dropped here while it is checked.
			if (!manage_03_49_01_14.isChecked())
			{
				fl_main.addView(ly_close);
			}

			manage_03_49_01_img.addView(fl_main);
			// Tapping the image opens ShowImg with the product code, the image number and
			// SystemInfo[1] as the Url extra.
			ly_02.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent Intent00 = new Intent(managel_03_49_01.this,
							ShowImg.class);
					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);
					Intent00.putExtra("Url", SystemInfo[1]);
					Intent00.putExtra("ProductId", OrderID);
					Intent00.putExtra("Number", Number);
					startActivity(Intent00);
				}
			});


			ly_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(managel_03_49_01.this);
					builder.setTitle("提示信息");
					builder.setMessage("确定删除图片吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// This removes the number from the list, runs onSubmit (which shows
							// its own confirmation before saving) and calls DeleteMyBitmap for
							// this code and number. The thumbnail itself only goes away when a
							// confirmed save reloads the record.
							String Str01_13 = manage_03_49_01_img_txt.getText().toString();
							String Str02_13 = "";
							String[] array00_13 = Str01_13.split("\\_");
							for (int i0 = 0; i0 < array00_13.length; i0++) {
								if (!Number.equals(array00_13[i0])) {
									if (Str02_13.equals("")) {
										Str02_13 = array00_13[i0];
									} else {
										Str02_13 = Str02_13 + "_" + array00_13[i0];
									}
								}
							}
							manage_03_49_01_img_txt.setText(Str02_13);
							onSubmit();
							data_03_49.DeleteMyBitmap(OrderID,Number);
						}
					});
					builder.setNegativeButton("取消", null);
					builder.create().show();

				}
			});

			// The handler is created on the UI thread in this method, so handleMessage runs there.
			// It can therefore set the image that the worker thread decoded.
			final Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
						case 1:
							tv_02.setImageBitmap((Bitmap) msg.obj);
							break;
						default:
							break;
					}
				}
			};

			// 在子线程中读取本地保存的图片
			new Thread() {
				@Override
				public void run() {
					try {
						// The worker reads getFilesDir()/img/<code>_<number>.jpg. A missing file
						// posts nothing and leaves the thumbnail blank, and any exception is
						// dropped silently.
						String sdcardpath = getFilesDir() + "/img/";
						String path = sdcardpath + OrderID + "_" + Number.trim()+".jpg";
						File file=new File(path);
						if (file.exists()) {
                            Bitmap bitmap00 = BitmapFactory.decodeFile(path);
                            //等比压缩到200
                            float MaxSize01 = 200;
                            // This uses the same 200 pixel thumbnail scaling as
                            // CreateContro_ImgAdd; for example, width 400 gives 0.5.
                            float d01 = MaxSize01 / bitmap00.getWidth();
                            if (MaxSize01 > bitmap00.getWidth()) {
                                d01 = 1;
                            }
                            Bitmap bmp01 = BitmapCut.BigSmall(bitmap00, d01);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = bmp01;
                            mHandler.sendMessage(msg);
                        }
					} catch (Exception e) {
					}
				}
			}.start();
		} catch (Exception e) {
			menu.MessageTxt(e.getMessage(),"系统错误提醒");

		}
	}
	//endregion

	//region 数据库
	public void BatImport() {
	}
	//endregion

	//region 选项器
	//自定义myadapter（CategoryInfo）
	private class Myadapter_CategoryInfo extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return PersonCategory.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem returns 0 for every row. Selection goes through the click listener each row
			// captures, not through the ListView.
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call, and convertView is never reused.
			final Machine_03_54 person00 = PersonCategory.get(position);
			// 指定列表要显示的样式view
			View View00 = View.inflate(managel_03_49_01.this, R.layout.managel_03_49_01_mode_categoryinfo, null);
			TextView modeInfo_00 = (TextView) View00.findViewById(R.id.manage_03_49_01_mode_CategoryInfo_00);
			modeInfo_00.setTextSize(Detail_Font_Size);
			modeInfo_00.setText(person00.getT15001());
			View00.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Picking a category writes its name into manage_03_49_01_06, which onSubmit
					// requires to be non-empty.
					manage_03_49_01_06.setText(person00.getT15001().toString());
					manage_03_49_01_CategoryInfo.setVisibility(View.INVISIBLE);
				}
			});
			return View00;
		}
	}

	//自定义myadapter（UnitInfo）
	private class Myadapter_UnitInfo extends BaseAdapter implements ListAdapter {
		@Override
		public int getCount() {
			return PersonUnit.size();
		}

		@Override
		public Object getItem(int position) {
			// As in the category adapter, getItem returns 0, and each row carries its own listener
			// over PersonUnit.
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final Machine_03_53 person00 = PersonUnit.get(position);
			// 指定列表要显示的样式view
			View View00 = View.inflate(managel_03_49_01.this, R.layout.managel_03_49_01_mode_unitinfo, null);
			LinearLayout manage_03_49_01_mode_UnitInfo_id = (LinearLayout) View00.findViewById(R.id.manage_03_49_01_mode_UnitInfo_id);
			TextView modeInfo_00 = (TextView) View00.findViewById(R.id.manage_03_49_01_mode_UnitInfo_00);
			modeInfo_00.setTextSize(Detail_Font_Size);
			modeInfo_00.setText(person00.getT13001());
			// The listener sits on the inner container. The chosen unit goes into the row editor's
			// unit field, not into the main form.
			manage_03_49_01_mode_UnitInfo_id.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					manage_03_49_01_ModelInfo_01.setText(person00.getT13001());
					manage_03_49_01_UnitInfo.setVisibility(View.INVISIBLE);
				}
			});
			return View00;
		}
	}
	//endregion

	//region 新手指导
	public void Steps_manage() {
		// Only the add-product guide has steps, so in other teaching modes Next does nothing.
		if (TeachingModeId == Machine_Teach_ID.AddProductl) {
			Steps_01();
		}
	}

	public void Steps_01() {
		try {
			// Stepsing blocks a second Next while an animation is pending. Each onSuccess clears
			// it and advances Steps, and some first fill their target with a sample value.
			if (!Stepsing) {
				Stepsing = true;
				switch (Steps) {
					case 0:
						teachingmode_msg.setText("输入产品名称");
						machine_teach.setViewAnimation(manage_03_49_01_04, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_04.setText("xx汽水");

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 1:
						teachingmode_msg.setText("填写规格型号");
						machine_teach.setViewAnimation(manage_03_49_01_05_add, -1, true, 0, 0, false, true, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 2:
						teachingmode_msg.setText("输入规格型号");
						machine_teach.setViewAnimation(manage_03_49_01_ModelInfo_00, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_ModelInfo_00.setText("200ml");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 3:
						teachingmode_msg.setText("选择单位");
						machine_teach.setViewAnimation(manage_03_49_01_ModelInfo_01, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 4:
						// The unit list may have drawn no rows yet. In that case Steps jumps to
						// 18, so the next tap closes the screen.
						if (manage_03_49_01_UnitInfo_ListView.getChildCount() == 0) {
							Steps = 18;
							Stepsing = false;
							break;
						}
						teachingmode_msg.setText("选择单位");
						machine_teach.setViewAnimation(manage_03_49_01_UnitInfo_ListView.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 5:
						teachingmode_msg.setText("输入销售价");
						machine_teach.setViewAnimation(manage_03_49_01_ModelInfo_02, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_ModelInfo_02.setText("10.5");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 6:
						teachingmode_msg.setText("输入采购价");
						machine_teach.setViewAnimation(manage_03_49_01_ModelInfo_03, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_ModelInfo_03.setText("8.5");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 7:
						teachingmode_msg.setText("输入零售价");
						machine_teach.setViewAnimation(manage_03_49_01_ModelInfo_04, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_ModelInfo_04.setText("11.5");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 8:
						teachingmode_msg.setText("点击提交");
						machine_teach.setViewAnimation(manage_03_49_01_ModelInfo_Submit, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 9:
						teachingmode_msg.setText("输入保质期");
						machine_teach.setViewAnimation(manage_03_49_01_10, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_10.setText("180");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 10:
						teachingmode_msg.setText("输入使用寿命");
						machine_teach.setViewAnimation(manage_03_49_01_11, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								manage_03_49_01_11.setText("0");
								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 11:
						teachingmode_msg.setText("选择分类");
						machine_teach.setViewAnimation(manage_03_49_01_06, 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 12:
						// The same check as step 4 is applied to the category list: with no drawn
						// rows, the guide skips to its final step.
						if (manage_03_49_01_CategoryInfo_ListView.getChildCount() == 0) {
							Steps = 18;
							Stepsing = false;
							break;
						}
						teachingmode_msg.setText("选择分类");
						machine_teach.setViewAnimation(manage_03_49_01_CategoryInfo_ListView.getChildAt(0), 1, true, 0, 0, false, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 13:
						teachingmode_msg.setText("点击提交");
						machine_teach.setViewAnimation(manage_03_49_01_00, -1, true, 0, 0, false, true, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 14:
						teachingmode_msg.setText("选择图片");
						machine_teach.setViewAnimation(manage_03_49_01_img_Select, -1, true, 0, 0, false, true, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 15:
						teachingmode_msg.setText("选择图片");
						machine_teach.setViewAnimation(manage_03_49_01_SelectPicture_OpenAlbum, -1, true, 0, 0, false, true, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 16:
						teachingmode_msg.setText("选择已审核");
						machine_teach.setViewAnimation(manage_03_49_01_14, -1, true, 0, 0, false, true, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 17:
						teachingmode_msg.setText("点击提交");
						machine_teach.setViewAnimation(manage_03_49_01_00, -1, true, 0, 0, false, true, new Machine_Teach_Handler() {
							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);

								Stepsing = false;
								Steps++;
							}
						});
						break;
					case 18:
						// The last step closes the screen without setting a result.
						finish();
						break;

				}
			}
		} catch (Exception e) {
			// Any failure in a step, such as a missing target view, is shown as the exception
			// message.
			menu.MessageTxt(e.getMessage(),"提示");
		}
	}

	//endregion
}
