/*
 * Connects this screen to a Bluetooth printer and prints business documents, item labels and price
 * tags that the calling screen passes in as Intent extras. onCreate restores the saved QR-code
 * flag and label size, then copies the extras into fields. btnConnect opens a device list, and
 * onActivityResult opens the chosen address on a ThreadPool task through the
 * DeviceConnFactoryManager entry at index id. Connection state comes back through broadcasts
 * handled by receiver, which swaps the visible buttons. btnPrint runs printLabel on a pool thread,
 * which picks a builder by PrintType; each builder fills an EscCommand and sends its bytes to the
 * same manager entry, while errors and prompts reach the UI thread through mHandler.
 */
package com.lantaza.dsm.print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_01_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_02_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_03_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_20;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_01;
import com.lantaza.dsm.backstage.myclass.Machine_03_30_00;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_08_list;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_20;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MainActivity_bluetooth extends  AppCompatActivity {

	/**
	 * Copied from the launching Intent in onCreate. The sales receipt reads UserInfo and
	 * SystemInfo by fixed index, so those arrays must be long enough for the indexes it uses.
	 */
	String[] UserInfo,SystemInfo;
	int[] permission;
	/**
	 * PrintType selects the branch in printLabel and must equal one of its literal strings; any
	 * other value prints nothing and shows no message. DocumentId goes into the CODE128 barcode
	 * and the NO: lines.
	 */
	String PrintType,DocumentId;
	menu menu;
	
    /**
     * Each DocumentInfo_NN array is a document header read by fixed positions and pairs with the
     * person_03_NN list of its lines. Headers start null so printLabel can refuse a document whose
     * header extra was not sent. Lists start empty, so a missing list still prints the header and
     * totals.
     */
    String[] DocumentInfo_08=null;
    List<Machine_03_08_detail> person_03_08=new ArrayList<Machine_03_08_detail>();
    String[] DocumentInfo_01=null;
    List<Machine_03_01_detail> person_03_01=new ArrayList<Machine_03_01_detail>();
    String[] DocumentInfo_02=null;
    List<Machine_03_02_detail> person_03_02=new ArrayList<Machine_03_02_detail>();
    String[] DocumentInfo_04=null;
    /**
     * The lists for 要货单, 退仓单 and 报损单 reuse Machine_03_02_detail, the same line type as 调拨单, so
     * their builders read the same getters.
     */
    List<Machine_03_02_detail> person_03_04=new ArrayList<Machine_03_02_detail>();
    String[] DocumentInfo_05=null;
    List<Machine_03_02_detail> person_03_05=new ArrayList<Machine_03_02_detail>();
    String[] DocumentInfo_06=null;
    List<Machine_03_06_detail> person_03_06=new ArrayList<Machine_03_06_detail>();
    String[] DocumentInfo_07=null;
    List<Machine_03_02_detail> person_03_07=new ArrayList<Machine_03_02_detail>();
    List<Machine_03_20> person_03_20=new ArrayList<Machine_03_20>();
    /**
     * Drives 打印标签: each item whose getCheck() is true prints getPrintCount() labels.
     */
    List<Machine_03_20_01> person_03_20_01=new ArrayList<Machine_03_20_01>();
    List<Machine_03_30_00> person_03_30=new ArrayList<Machine_03_30_00>();
    String[] DocumentInfo_03=null;
    List<Machine_03_03_detail> person_03_03=new ArrayList<Machine_03_03_detail>();
    /**
     * personl_03_20 drives 打印价标 through getIsCheck() and getPrintCount(). personl_03_08 together
     * with DocumentInfol_08, a single object rather than an array, drives the 打印小票 receipt.
     */
    List<Machinel_03_20> personl_03_20=new ArrayList<Machinel_03_20>();
    Machinel_03_08_list DocumentInfol_08=null;
    List<Machinel_03_08_detail> personl_03_08=new ArrayList<Machinel_03_08_detail>();
	
    /**
     * Edit fields in the size panel; their watchers copy validated values into Printwidth and
     * Printheight and store them.
     */
    EditText Printwidth_txt,Printheight_txt;
	private static final int REQUEST_CODE = 1;
	/**
	 * Matches the result from BluetoothListActivity in onActivityResult. REQUEST_CODE is used only
	 * for the permission request.
	 */
	public static final int BLUETOOTH_REQUEST_CODE = 2;
	/**
	 * Only this one permission is checked; checkPermission collects the ones not yet granted into
	 * permissionsToRequest.
	 */
	private String[] permissions = {
			Manifest.permission.BLUETOOTH
	};
	private ArrayList<String> permissionsToRequest = new ArrayList<>();
	private TextView mTvState;
	/**
	 * CONN_PRINTER, PRINTER_COMMAND_ERROR, CONN_STATE_DISCONN and WRONG_PRINTER are Message.what
	 * codes that mHandler switches on, with values 3 to 6. They only need to differ from each
	 * other.
	 */
	private static final int CONN_PRINTER = 3;
	private Button bt_SelectPrinter,bt_Printer;
	private Button bt_BuyPrinter;
	private Button bt_OffPrinter;
	/**
	 * Assigned from ThreadPool.getInstantiation() before each background task, then stopped and
	 * cleared in onDestroy.
	 */
	private ThreadPool threadPool;
	private static final int CONN_STATE_DISCONN = 5;// 断开连接
	private static final int PRINTER_COMMAND_ERROR = 4;// 使用打印机指令错误
	private static final int WRONG_PRINTER = 6;// 打印机型号错误
	/**
	 * Index into DeviceConnFactoryManager.getDeviceConnFactoryManagers(). This class only reads
	 * it, so every connect, print and close here uses entry 0. It is also compared with the id
	 * extra of disconnect broadcasts.
	 */
	private int id = 0;
	private CheckBox Print_QR_code;
	/**
	 * Default only; onCreate replaces it with the stored PrintQRcode value, and it decides whether
	 * the sales receipt gets its QR-code block.
	 */
	boolean IsPrintQRcode=true;
	/**
	 * Label size used by the tag bitmaps, multiplied by 8 to get pixels: the defaults give 54.5 ×
	 * 8 = 436 by 37 × 8 = 296. onCreate replaces both with the stored PrintSize values.
	 */
	double Printwidth=54.5,Printheight=37;
	/**
	 * Size panel, shown by Printsetup_show_bt and hidden by Printsetup_return_bt.
	 */
	LinearLayout Printsetup_show;
	Button Printsetup_return_bt,Printsetup_show_bt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetooth_main);
       
        // Extras are read from this Intent only at the end of onCreate, after all views and
        // listeners are set up.
        Intent Intent00=getIntent();
        
		// menu receives the three fields as they are at this moment, before the extras below are
		// copied into them. checkPermission must run before requestPermission, because it fills
		// the list that requestPermission reads.
		menu=new menu(this,SystemInfo,UserInfo,permission);
		//判断其权限
		checkPermission();
		// 请求没有授予的其他权限
		requestPermission();
		
		//各部分控件
		
		mTvState =  (TextView)findViewById(R.id.tv_state);
		bt_SelectPrinter=(Button)findViewById(R.id.bt_SelectPrinter);
		bt_Printer=(Button)findViewById(R.id.bt_Printer);
		bt_BuyPrinter=(Button)findViewById(R.id.bt_BuyPrinter);
		bt_OffPrinter=(Button)findViewById(R.id.bt_OffPrinter);
		// Checkbox for the QR-code block of the sales receipt.
		Print_QR_code=(CheckBox)findViewById(R.id.Print_QR_code);
		Print_QR_code.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				// Each toggle is stored at once under PrintQRcode, so the next launch restores it
				// in onCreate.
				IsPrintQRcode=Print_QR_code.isChecked();
				FlieSever.SetRetract(MainActivity_bluetooth.this, "PrintQRcode",IsPrintQRcode);
			}
        });
		
		// Before a connection only the select and buy buttons show. The connected broadcast and
		// btnDisConn swap these four buttons between the two layouts.
		bt_BuyPrinter.setVisibility(View.VISIBLE);;
		bt_SelectPrinter.setVisibility(View.VISIBLE);
		bt_Printer.setVisibility(View.INVISIBLE);
		bt_OffPrinter.setVisibility(View.INVISIBLE);
		// The stored flag and size overwrite the field defaults. The size fields get these values
		// only when the panel is opened.
		IsPrintQRcode=FlieSever.GetRetract(this, "PrintQRcode");
		Printwidth=FlieSever.GetPrintSize(this, "PrintSize", "width");
		Printheight=FlieSever.GetPrintSize(this, "PrintSize", "height");
		// Runs after the listener is attached, so if this changes the checkbox state the listener
		// fires and stores the same value back.
		Print_QR_code.setChecked(IsPrintQRcode);
		
		Printsetup_show=(LinearLayout)findViewById(R.id.Printsetup_show);
		Printwidth_txt=(EditText)findViewById(R.id.Printwidth_txt);
		Printheight_txt=(EditText)findViewById(R.id.Printheight_txt);
		Printsetup_return_bt=(Button)findViewById(R.id.Printsetup_return_bt);
		Printsetup_return_bt.setOnClickListener(new View.OnClickListener(){
 	      public void onClick(View v) {  
			    Printsetup_show.setVisibility(View.INVISIBLE);
 	      }});
		Printsetup_show_bt=(Button)findViewById(R.id.Printsetup_show_bt);
		Printsetup_show_bt.setOnClickListener(new View.OnClickListener(){
	 	   public void onClick(View v) {  
	 		   try{
			    Printsetup_show.setVisibility(View.VISIBLE);
			    // Opening the panel writes the current size into both fields, with a double shown
			    // as text such as "54.5" or "37.0". Each setText fires the watchers, which
			    // re-check the pair and may store it again.
			    Printwidth_txt.setText(Printwidth+"");
			    Printheight_txt.setText(Printheight+"");
	 		   }catch (Exception e) {  
	                menu.MessageTxt(e.getMessage(), "提示");
	        	   }
	 	   }});
		
		
		// Both watchers run the same check on both fields. Editing either one re-validates the
		// pair, and a save needs both values in range at the same moment.
		Printwidth_txt.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Both fields must be non-empty and inside the limits: height 37–81, width 30–81.
				// Anything else is ignored and the previous size stays in use and saved.
				// Text that is not a number, such as "." or "-" alone, is ignored the same way.
				try {
				if (!Printwidth_txt.getText().toString().equals("") 
						&&  !Printheight_txt.getText().toString().equals("")
						&& !(Double.valueOf(Printheight_txt.getText().toString())>81)
						&& !(Double.valueOf(Printheight_txt.getText().toString())<37)
						&& !(Double.valueOf(Printwidth_txt.getText().toString())>81)
						&& !(Double.valueOf(Printwidth_txt.getText().toString())<30)){
					// Example: width "60" and height "40" pass, so the fields become 60.0 and 40.0
					// and the stored string is "60.0|40.0". Width "25" fails the lower bound and
					// nothing changes.
					Printwidth=Double.valueOf(Printwidth_txt.getText().toString());
					Printheight=Double.valueOf(Printheight_txt.getText().toString());
					FlieSever.SetPrintSize(MainActivity_bluetooth.this, "PrintSize", Printwidth+"|"+Printheight);
				} 
				} catch (NumberFormatException e) {
				}
			}
        });
		
		// Same check and save as the width watcher, triggered by edits to the height field.
		Printheight_txt.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				try {
				if (!Printwidth_txt.getText().toString().equals("") 
						&&  !Printheight_txt.getText().toString().equals("")
						&& !(Double.valueOf(Printheight_txt.getText().toString())>81)
						&& !(Double.valueOf(Printheight_txt.getText().toString())<37)
						&& !(Double.valueOf(Printwidth_txt.getText().toString())>81)
						&& !(Double.valueOf(Printwidth_txt.getText().toString())<30)){
					Printwidth=Double.valueOf(Printwidth_txt.getText().toString());
					Printheight=Double.valueOf(Printheight_txt.getText().toString());
					FlieSever.SetPrintSize(MainActivity_bluetooth.this, "PrintSize", Printwidth+"|"+Printheight);
				} 
				} catch (NumberFormatException e) {
				}
			}
        });
		// Puts the cursor after any text the fields hold when the screen is created.
		Printwidth_txt.setSelection(Printwidth_txt.getText().length());
		Printheight_txt.setSelection(Printheight_txt.getText().length());
		
		// Each field keeps its initial value when its extra is missing, so an absent list stays
		// empty and an absent header stays null.
		if(Intent00.getStringArrayExtra("UserInfo")!=null){UserInfo=Intent00.getStringArrayExtra("UserInfo");}
        if(Intent00.getStringArrayExtra("SystemInfo")!=null){SystemInfo=Intent00.getStringArrayExtra("SystemInfo");}
        if(Intent00.getIntArrayExtra("permission")!=null){permission=Intent00.getIntArrayExtra("permission");}
        if(Intent00.getStringExtra("PrintType")!=null){PrintType=Intent00.getStringExtra("PrintType");}
        if(Intent00.getStringExtra("DocumentId")!=null){DocumentId=Intent00.getStringExtra("DocumentId");}
        
        //各种数据
        if(Intent00.getSerializableExtra("person_03_08")!=null){person_03_08=(List<Machine_03_08_detail>) Intent00.getSerializableExtra("person_03_08");}
        if(Intent00.getStringArrayExtra("DocumentInfo_08")!=null){DocumentInfo_08=Intent00.getStringArrayExtra("DocumentInfo_08");}
        // Lists arrive as Serializable and are cast without checks. A wrong element type shows up
        // only when a builder calls its getters on the pool thread.
        if(Intent00.getSerializableExtra("person_03_01")!=null){person_03_01=(List<Machine_03_01_detail>) Intent00.getSerializableExtra("person_03_01");}
        if(Intent00.getStringArrayExtra("DocumentInfo_01")!=null){DocumentInfo_01=Intent00.getStringArrayExtra("DocumentInfo_01");}
        if(Intent00.getSerializableExtra("person_03_02")!=null){person_03_02=(List<Machine_03_02_detail>) Intent00.getSerializableExtra("person_03_02");}
        if(Intent00.getStringArrayExtra("DocumentInfo_02")!=null){DocumentInfo_02=Intent00.getStringArrayExtra("DocumentInfo_02");}
        if(Intent00.getSerializableExtra("person_03_03")!=null){person_03_03=(List<Machine_03_03_detail>) Intent00.getSerializableExtra("person_03_03");}
        if(Intent00.getStringArrayExtra("DocumentInfo_03")!=null){DocumentInfo_03=Intent00.getStringArrayExtra("DocumentInfo_03");}
        if(Intent00.getSerializableExtra("person_03_04")!=null){person_03_04=(List<Machine_03_02_detail>) Intent00.getSerializableExtra("person_03_04");}
        if(Intent00.getStringArrayExtra("DocumentInfo_04")!=null){DocumentInfo_04=Intent00.getStringArrayExtra("DocumentInfo_04");}
        if(Intent00.getSerializableExtra("person_03_05")!=null){person_03_05=(List<Machine_03_02_detail>) Intent00.getSerializableExtra("person_03_05");}
        if(Intent00.getStringArrayExtra("DocumentInfo_05")!=null){DocumentInfo_05=Intent00.getStringArrayExtra("DocumentInfo_05");}
        if(Intent00.getSerializableExtra("person_03_06")!=null){person_03_06=(List<Machine_03_06_detail>) Intent00.getSerializableExtra("person_03_06");}
        if(Intent00.getStringArrayExtra("DocumentInfo_06")!=null){DocumentInfo_06=Intent00.getStringArrayExtra("DocumentInfo_06");}
        if(Intent00.getSerializableExtra("person_03_07")!=null){person_03_07=(List<Machine_03_02_detail>) Intent00.getSerializableExtra("person_03_07");}
        if(Intent00.getStringArrayExtra("DocumentInfo_07")!=null){DocumentInfo_07=Intent00.getStringArrayExtra("DocumentInfo_07");}
        if(Intent00.getSerializableExtra("person_03_20")!=null){person_03_20=(List<Machine_03_20>) Intent00.getSerializableExtra("person_03_20");}
        if(Intent00.getSerializableExtra("person_03_20_01")!=null){person_03_20_01=(List<Machine_03_20_01>) Intent00.getSerializableExtra("person_03_20_01");}
        if(Intent00.getSerializableExtra("person_03_30")!=null){person_03_30=(List<Machine_03_30_00>) Intent00.getSerializableExtra("person_03_30");}
        if(Intent00.getSerializableExtra("personl_03_20")!=null){personl_03_20=(List<Machinel_03_20>) Intent00.getSerializableExtra("personl_03_20");}
        if(Intent00.getSerializableExtra("personl_03_08")!=null){personl_03_08=(List<Machinel_03_08_detail>) Intent00.getSerializableExtra("personl_03_08");}
        // The receipt header for 打印小票 is a single Machinel_03_08_list object rather than a String
        // array.
        if(Intent00.getSerializableExtra("DocumentInfol_08")!=null){DocumentInfol_08=(Machinel_03_08_list) Intent00.getSerializableExtra("DocumentInfol_08");}
    }
    //region  获取权限
 	private void checkPermission() {
 		// Adds each permission not yet granted. onCreate calls this once, before
 		// requestPermission.
 		for (String permission : permissions) {
 			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
 				permissionsToRequest.add(permission);
 			}
 		}
 	}
 
    private void requestPermission(){
		// Nothing is requested when every permission is already granted. Otherwise the list is
		// copied into an array of its exact size and requested under REQUEST_CODE.
		if(permissionsToRequest.size() > 0) {
			String[]  permission = new String[permissionsToRequest.size()];
			ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(permission), REQUEST_CODE);
		}
    }
    //endregion

	public void btnConnect(View v){
		// The chosen device comes back in onActivityResult under BLUETOOTH_REQUEST_CODE.
		startActivityForResult(new Intent(this, BluetoothListActivity.class), BLUETOOTH_REQUEST_CODE);
	}

	/**
	 * 获取蓝牙的mac地址
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled list or another request code leaves the current connection untouched.
		if (resultCode == RESULT_OK && requestCode == BLUETOOTH_REQUEST_CODE) {
			// The old connection in entry id is closed before a new manager is built, so its
			// reader and port are stopped first.
			closePort();
			//蓝牙mac地址
			final String address = data.getStringExtra("address");
			// Builds a Bluetooth manager for entry id with the chosen MAC address. The port is
			// then opened through the manager read back from entry id of the shared array.
			new DeviceConnFactoryManager.Build().setId(id)
					//设置连接方式
					.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
					//设置连接的蓝牙mac地址
					.setMacAddress(address)
					.build();
			//开启连接
			Log.i("TAG", "onActivityResult: 连接蓝牙" + id);
			threadPool = ThreadPool.getInstantiation();
			// openPort runs as a pool task rather than on the UI thread. The outcome reaches this
			// screen through the action_connect_state broadcast handled by receiver.
			threadPool.addTask(new Runnable() {
				@Override
				public void run() {
					DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
				}
			});
		}
	}

	/**
	 * 关闭当前打印机的连接并清空端口
	 */
	private void closePort() {
		// Acts only when both the manager and its port exist. The reader is cancelled before the
		// port closes, and mPort is set to null so a second call does nothing.
		if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null &&
				DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
			DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
			DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
			DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
		}
	}

	/**
	 * 注册打印查询和连接状态的广播
	 */
	@Override
	protected void onStart() {
		super.onStart();
	
		// 注册查询状态广播
		IntentFilter filter = new IntentFilter();
		// Registered in onStart and removed in onStop, so state broadcasts update the screen only
		// while it is visible. The two calls must stay paired, because unregisterReceiver throws
		// for a receiver that is not registered.
		filter.addAction("action_query_printer_state");
		filter.addAction("action_connect_state");
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(receiver);
	}

	/**
	 * 接收连接状态的广播，类似于网络请求的回调
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			int state;
			int deviceId;
			if ("action_connect_state".equals(action)) {
				// The state and id extras default to -1 when absent.
				state = intent.getIntExtra("state", -1);
				deviceId = intent.getIntExtra("id", -1);
				// Only the disconnect case checks that the broadcast is for this slot.
				switch (state) {
					case DeviceConnFactoryManager.CONN_STATE_DISCONNECT: // 断开
						if (id == deviceId) {
							mTvState.setText("未连接");
						}
						break;
					case DeviceConnFactoryManager.CONN_STATE_CONNECTING: // 连接中
						mTvState.setText("连接中");
						break;
					// On connect, the select button hides and the print and disconnect buttons
					// appear, with a short toast.
					case DeviceConnFactoryManager.CONN_STATE_CONNECTED: // 已连接
						mTvState.setText("已连接");
						bt_SelectPrinter.setVisibility(View.INVISIBLE);;
						bt_Printer.setVisibility(View.VISIBLE);
						bt_BuyPrinter.setVisibility(View.VISIBLE);
						bt_OffPrinter.setVisibility(View.VISIBLE);
						 Toast.makeText(MainActivity_bluetooth.this,"已连接",Toast.LENGTH_SHORT).show();
						break;
					// A failed attempt resets the label but leaves the buttons as they were, so
					// the user can pick a device again.
					case DeviceConnFactoryManager.CONN_STATE_FAILED: // 连接失败
						mTvState.setText("未连接");
						Toast.makeText(MainActivity_bluetooth.this, "连接失败！重试或重启打印机试试", Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
				}
			}else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				// Disconnection is handed to mHandler, which closes the port on the UI thread.
				mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
			}
		}
	};

	/**
	 * Created with the activity on the main thread, so handleMessage runs on the UI thread.
	 * Background print tasks post here to show toasts and dialogs.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

				case CONN_STATE_DISCONN:
					if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
					} else {
						// Closes entry id through the manager's own closePort(id), not through
						// this activity's closePort, then confirms with a toast.
						DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
						Toast.makeText(MainActivity_bluetooth.this, "成功断开连接", Toast.LENGTH_SHORT).show();
					}
					break;
				case PRINTER_COMMAND_ERROR:
					Toast.makeText(MainActivity_bluetooth.this, "请选择正确的打印机指令", Toast.LENGTH_SHORT).show();
					break;
				case CONN_PRINTER:
					Toast.makeText(MainActivity_bluetooth.this, "请先连接打印机", Toast.LENGTH_SHORT).show();
					break;
					case WRONG_PRINTER: // 错误的提示
						// WRONG_PRINTER carries its text in msg.obj, such as 无效单据 from printLabel
						// or an 错误: message from PrintTagPrice, and shows it in a dialog through
						// menu.
						menu.MessageTxt((String)msg.obj, "提示");
						break;
				default:
					break;
			}
		}
	};

	/**
	 * Starts printing for the current PrintType; the work runs on a pool thread.
	 */
	public void btnPrint(View v){
		printLabel();
	}
	public void BuyPrinter(View v){
		// Created outside the listener so the click callback can capture it.
		Intent intent = new Intent();  
		try{
	        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity_bluetooth.this);
	        builder.setTitle("提示信息");
	        builder.setMessage("已复制开发者微信号,请到微信添加");
	    
	        // Cancel only closes the dialog.
	        builder.setNegativeButton("取消", null);
	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
	            public void onClick(DialogInterface dialog, int which) {  
	            	   // Confirming copies a fixed account string to the clipboard, then launches
	            	   // another app's launcher activity by component name in a new task.
	            	   ClipboardManager cmb = (ClipboardManager) MainActivity_bluetooth.this.getSystemService(Context.CLIPBOARD_SERVICE); 
	                cmb.setText("wxid_example01"); 
	            	   intent.setAction(Intent.ACTION_MAIN);  
	                ComponentName  cn = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");  
                   intent.addCategory(Intent.CATEGORY_LAUNCHER);       	     
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
                   intent.setComponent(cn);   
                   MainActivity_bluetooth.this.startActivity(intent);
	            } 
	        });  
	    
	        AlertDialog loginDialog = builder.create();  
	        loginDialog.show();  
		}catch(ActivityNotFoundException exception){  
            Toast.makeText(this, "本机未安装微信", Toast.LENGTH_LONG).show();  
          }  
	}
	/**
	 * 按单据类型打印
	 */
	public void printLabel() {
		// Runs on a pool thread. The branch whose literal equals PrintType checks that its header
		// and lines are present, then builds and sends the job. A missing input posts
		// WRONG_PRINTER with a message instead of printing.
		threadPool = ThreadPool.getInstantiation();
		threadPool.addTask(new Runnable() {
			@Override
			public void run() {
				// One Message per run; each branch sends it at most once, so it is never reused
				// after being sent.
				Message msg=new Message();
				msg.what=WRONG_PRINTER;
				if(PrintType.equals("销售单")){
					// This branch reports 无效单据1, the only text that differs from the other
					// branches, which tells this case apart in the dialog.
					if((DocumentInfo_08==null)||(person_03_08==null)){msg.obj="无效单据1"; mHandler.sendMessage(msg); }	
				 else { sendLabel_03_08();}}
				else if(PrintType.equals("采购单")){
					if((DocumentInfo_03==null)||(person_03_03==null)){msg.obj="无效单据"; mHandler.sendMessage(msg); }
					 else { sendLabel_03_03();}}
				else if(PrintType.equals("盘点单")){
					if((DocumentInfo_01==null)||(person_03_01==null)){msg.obj="无效单据"; mHandler.sendMessage(msg); }
				 else { sendLabel_03_01();}}
				else if(PrintType.equals("调拨单")){
					if((DocumentInfo_02==null)||(person_03_02==null)){msg.obj="无效单据"; mHandler.sendMessage(msg); }	
				 else { sendLabel_03_02();}}
				else if(PrintType.equals("要货单")){
					if((DocumentInfo_04==null)||(person_03_04==null)){msg.obj="无效单据"; mHandler.sendMessage(msg); }	
				 else { sendLabel_03_04();}}
				else if(PrintType.equals("退仓单")){
					if((DocumentInfo_05==null)||(person_03_05==null)){msg.obj="无效单据"; mHandler.sendMessage(msg); }
				 else { sendLabel_03_05();}}
				else if(PrintType.equals("退货单")){
					if((DocumentInfo_06==null)||(person_03_06==null)){msg.obj="无效单据"; mHandler.sendMessage(msg); }
				 else { sendLabel_03_06();}}
				else if(PrintType.equals("报损单")){
					if((DocumentInfo_07==null)||(person_03_07==null)){msg.obj="无效单据"; mHandler.sendMessage(msg); }	
				 else { sendLabel_03_07();}}
				else if(PrintType.equals("库存预警")){
					// 库存预警 has no header array, so only its list is checked.
					if(person_03_30==null){msg.obj="无效单据"; mHandler.sendMessage(msg); }	
				 else { sendLabel_03_30();}}
				else if(PrintType.equals("打印标签")){
					if(person_03_20_01!=null){
					 // Example: two checked items with print counts 2 and 1 give three
					 // PrintTagBoard calls, each sending its own raster image. Unchecked items are
					 // skipped.
					 for(int i = 0; i < person_03_20_01.size(); i++) {
					 if(person_03_20_01.get(i).getCheck()){
					  for(int j = 0; j < person_03_20_01.get(i).getPrintCount(); j++) {
					  PrintTagBoard(person_03_20_01.get(i).getT02001(),person_03_20_01.get(i).getT32001(),person_03_20_01.get(i).getT04017(),person_03_20_01.get(i).getT04018(),person_03_20_01.get(i).getT27003(),person_03_20_01.get(i).getT27001());
					  }
					 }
					 }
					 // A single line feed is sent after all labels, not one per label.
					 EscCommand esc = new EscCommand();
					 esc.addPrintAndLineFeed();
					 Vector<Byte> datas = esc.getCommand();
					 DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
					}
					else {
						msg.obj="无效单据"; mHandler.sendMessage(msg);
				}}
				else if(PrintType.equals("打印价标")){
					if(personl_03_20==null){msg.obj="无效单据"; mHandler.sendMessage(msg);}
					else{
					 // Same selection rule as 打印标签, through getIsCheck() and getPrintCount(). Each
					 // PrintTagPrice call reports its own errors, and no feed is sent after the
					 // loop.
					 for(int i = 0; i < personl_03_20.size(); i++) {
					 if(personl_03_20.get(i).getIsCheck()){
					  for(int j = 0; j < personl_03_20.get(i).getPrintCount(); j++) {
						  PrintTagPrice(personl_03_20.get(i).getT04004(),personl_03_20.get(i).getT04005(),personl_03_20.get(i).getT04006(),personl_03_20.get(i).getT04007(),personl_03_20.get(i).getT04003());
					  }
					 }
					 }
					}
				}
				else if(PrintType.equals("打印小票")){
					// 打印小票 needs both the DocumentInfol_08 header object and its line list.
					if((DocumentInfol_08==null)||(personl_03_08==null)){msg.obj="无效单据"; mHandler.sendMessage(msg);}	
				 else{ sendLabell_03_08();}}
			}

		
		});
	}
    //region  销售单
    private void sendLabel_03_08() {
	 // Builds the whole sales receipt in one EscCommand and sends it in a single call at the end;
	 // nothing reaches the printer before then.
	 EscCommand esc = new EscCommand();
	 esc.addInitializePrinter();
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
	 // The barcode encodes "Sign|" followed by the document id, and the same id is printed below
	 // it as text.
	 esc.addCODE128("Sign|"+DocumentId);
	 esc.addText("NO:"+DocumentId);
	 esc.addPrintAndFeedLines((byte) 1);
	 // The title is UserInfo[13] followed by 销售单, so UserInfo needs at least 14 entries.
	 esc.addText(UserInfo[13]+"销售单");
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addPrintAndLineFeed();
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
	 esc.addText("日期:"+DocumentInfo_08[1]);
	 esc.addPrintAndFeedLines((byte) 1);
	 // The customer line is printed unless header position 5 equals the literal ls0000.
	 if(!DocumentInfo_08[5].equals("ls0000")) {
	 esc.addText("客户名称:"+DocumentInfo_08[32]);
	 esc.addPrintAndFeedLines((byte) 1);}
	 esc.addText("商品名称(规格)单价 数量 金额(元)");
	 esc.addPrintAndFeedLines((byte) 2);
	 
	 // Each item has three price, quantity and unit slots. All per-slot values are reset for every
	 // item, so a skipped slot adds nothing to the totals.
	 String PurchaseQuantity00,PurchaseQuantity01,PurchaseQuantity02,str00;
	 double TotalCount=0,AmountMoney=0,PurchaseMoney00,PurchaseMoney01,PurchaseMoney02,PurchaseNumber00,PurchaseNumber01,PurchaseNumber02;
	    for (int i = 0; i <person_03_08.size(); i++) {
	    	PurchaseQuantity00="";PurchaseQuantity01="";PurchaseQuantity02="";
	    	PurchaseMoney00=0;
	    	PurchaseMoney01=0;
	    	PurchaseMoney02=0;
	    	PurchaseNumber00=0;
	    	PurchaseNumber01=0;
	    	PurchaseNumber02=0;
    	 // A slot prints only when its quantity text is not "0" and its price and unit texts are
    	 // not empty. A quantity such as "0.0" is not equal to "0", so it still prints.
    	 if(!person_03_08.get(i).getT08006().toString().equals("0")&&!person_03_08.get(i).getT08003().toString().equals("")&&!person_03_08.get(i).getT13001_0().toString().equals(""))   
	     { PurchaseQuantity00="\n￥"+person_03_08.get(i).getT08003().toString()+" x "+person_03_08.get(i).getT08006().toString()+person_03_08.get(i).getT13001_0().toString();  
	      	// Amount is price times quantity, both parsed as doubles: price "2.5" and quantity "4"
	      	// give 10.0, and the slot prints on a new line as "￥2.5 x 4" followed by the unit.
	      	// Text that is not a number throws NumberFormatException on the pool thread.
	      	PurchaseMoney00=Double.parseDouble(person_03_08.get(i).getT08003().toString())*Double.parseDouble(person_03_08.get(i).getT08006().toString());
	      	PurchaseNumber00=Double.parseDouble(person_03_08.get(i).getT08006().toString());
        	}
    	 if(!person_03_08.get(i).getT08007().toString().equals("0")&&!person_03_08.get(i).getT08004().toString().equals("")&&!person_03_08.get(i).getT13001_1().toString().equals(""))
	  { PurchaseQuantity01="\n￥"+person_03_08.get(i).getT08004().toString()+" x "+person_03_08.get(i).getT08007().toString()+person_03_08.get(i).getT13001_1().toString(); 
	    PurchaseMoney01=Double.parseDouble(person_03_08.get(i).getT08004().toString())*Double.parseDouble(person_03_08.get(i).getT08007().toString());
	    PurchaseNumber01=Double.parseDouble(person_03_08.get(i).getT08007().toString());
	    }
    	 if(!person_03_08.get(i).getT08008().toString().equals("0")&&!person_03_08.get(i).getT08005().toString().equals("")&&!person_03_08.get(i).getT13001_2().toString().equals(""))
	    { PurchaseQuantity02="\n￥"+person_03_08.get(i).getT08005().toString()+" x "+person_03_08.get(i).getT08008().toString()+person_03_08.get(i).getT13001_2().toString();     
	      PurchaseMoney02=Double.parseDouble(person_03_08.get(i).getT08005().toString())*Double.parseDouble(person_03_08.get(i).getT08008().toString());
	      PurchaseNumber02=Double.parseDouble(person_03_08.get(i).getT08008().toString());
	    }
	   
	    str00=(i+1)+","+person_03_08.get(i).getT02001().toString()+"("+person_03_08.get(i).getT32001().toString()+")"+PurchaseQuantity00+PurchaseQuantity01+PurchaseQuantity02;    
	    // Quantities from all three slots are summed as plain numbers whatever their unit, so 2 in
	    // one unit and 3 in another count as 5.
	    TotalCount=TotalCount+PurchaseNumber00+PurchaseNumber01+PurchaseNumber02;
	    AmountMoney=AmountMoney+PurchaseMoney00+PurchaseMoney01+PurchaseMoney02;
	    esc.addText(str00);  
	    // Two feeds separate items but none follow the last one, so the single feed below ends the
	    // list.
	    if(i!=person_03_08.size()-1){ esc.addPrintAndFeedLines((byte) 2);}
	   }
	 esc.addPrintAndFeedLines((byte) 1);
	 // The totals line also carries header position 10 after 制单; address and contact come from
	 // positions 6, 7 and 8.
	 esc.addText("共:"+FlieSever.GetSplitDouble(TotalCount)+"件  ￥"+FlieSever.GetSplitDouble(AmountMoney)+"元  制单:"+DocumentInfo_08[10]);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("收货地址:"+DocumentInfo_08[6]);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("联系人:"+DocumentInfo_08[7]+" "+DocumentInfo_08[8]);
	 // Only when the stored QR option is on. Two 200 × 200 codes go onto one 380-wide image, and
	 // the second is drawn at the first code's width minus 20, which is x = 180 when that width is
	 // 200.
	 if(IsPrintQRcode) {
	 Bitmap bitmap00 = FlieSever.createQRCode("http://www.download.example/dsm.apk",200, 200);
	 // The second code's text is built from SystemInfo[1] and UserInfo[4].
	 Bitmap bitmap01 = FlieSever.createQRCode(SystemInfo[1]+"mall.aspx?id="+UserInfo[4],200, 200);
	 Bitmap bitmap = Bitmap.createBitmap(380, bitmap00.getHeight(),Bitmap.Config.RGB_565);
     Canvas canvas =new Canvas(bitmap);
     Paint paint=new Paint();
	 paint.setTextSize(20);
	 paint.setColor(Color.BLACK);
	 canvas.drawBitmap(bitmap00, 0,0,null);
	 canvas.drawBitmap(bitmap01, bitmap00.getWidth()-20,0,null);
	 esc.addPrintAndFeedLines((byte) 1);
	 // The composed image is sent as one raster of 380 by 200.
	 esc.addRastBitImage(bitmap, 380,200);
	 esc.addText("下载客户端(安卓) 扫码上商城");
	 esc.addPrintAndFeedLines((byte) 1);
	 }
	 // The print time comes from the device clock, formatted to the second.
	 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 esc.addText("打印:"+df.format(System.currentTimeMillis()));
	 esc.addPrintAndFeedLines((byte) 3);
	 Vector<Byte> datas = esc.getCommand();
	 // All bytes go at once to entry id of the manager array.
	 DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	 }
    //endregion
    //region  采购单
    private void sendLabel_03_03() {
     // Same flow as the sales receipt without a barcode or QR block: a large centred title, then
     // normal left-aligned text.
     EscCommand esc = new EscCommand();
	 esc.addInitializePrinter();
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
	 // The ON flags enlarge the title; the next print-mode call switches every flag off for the
	 // body.
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
	 esc.addText("采购单");
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addPrintAndLineFeed();
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
			 EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
	 esc.addText("日期:"+DocumentInfo_03[1]+"  NO:"+DocumentId);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("客户:"+DocumentInfo_03[16]);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("商品     规格型号     数量");
	 esc.addPrintAndFeedLines((byte) 2);
	 
	 String PurchaseQuantity00,PurchaseQuantity01,PurchaseQuantity02,str00;
	 double TotalCount=0,AmountMoney=0,PurchaseMoney00,PurchaseMoney01,PurchaseMoney02,PurchaseNumber00,PurchaseNumber01,PurchaseNumber02;
	    for (int i = 0; i <person_03_03.size(); i++) {
	    	PurchaseQuantity00="";PurchaseQuantity01="";PurchaseQuantity02="";
	    	PurchaseMoney00=0;
	    	PurchaseMoney01=0;
	    	PurchaseMoney02=0;
	    	PurchaseNumber00=0;
	    	PurchaseNumber01=0;
	    	PurchaseNumber02=0;
    	 // Same three-slot rule and price-times-quantity totals as the sales receipt, but two
    	 // feeds follow every item, including the last.
    	 if(!person_03_03.get(i).getT06006().toString().equals("0")&&!person_03_03.get(i).getT06003().toString().equals("")&&!person_03_03.get(i).getT13001_0().toString().equals(""))  
	     { PurchaseQuantity00="\n￥"+person_03_03.get(i).getT06003().toString()+" x "+person_03_03.get(i).getT06006().toString()+person_03_03.get(i).getT13001_0().toString(); 
	      	PurchaseMoney00=Double.parseDouble(person_03_03.get(i).getT06003().toString())*Double.parseDouble(person_03_03.get(i).getT06006().toString());
	      	PurchaseNumber00=Double.parseDouble(person_03_03.get(i).getT06006().toString());
        	}
    	 if(!person_03_03.get(i).getT06007().toString().equals("0")&&!person_03_03.get(i).getT06004().toString().equals("")&&!person_03_03.get(i).getT13001_1().toString().equals(""))
	  { PurchaseQuantity01="\n￥"+person_03_03.get(i).getT06004().toString()+" x "+person_03_03.get(i).getT06007().toString()+person_03_03.get(i).getT13001_1().toString();  
	    PurchaseMoney01=Double.parseDouble(person_03_03.get(i).getT06004().toString())*Double.parseDouble(person_03_03.get(i).getT06007().toString());
	    PurchaseNumber01=Double.parseDouble(person_03_03.get(i).getT06007().toString());
	    }
    	 if(!person_03_03.get(i).getT06008().toString().equals("0")&&!person_03_03.get(i).getT06005().toString().equals("")&&!person_03_03.get(i).getT13001_2().toString().equals(""))
	    { PurchaseQuantity02="\n￥"+person_03_03.get(i).getT06005().toString()+" x "+person_03_03.get(i).getT06008().toString()+person_03_03.get(i).getT13001_2().toString();   
	      PurchaseMoney02=Double.parseDouble(person_03_03.get(i).getT06005().toString())*Double.parseDouble(person_03_03.get(i).getT06008().toString());
	      PurchaseNumber02=Double.parseDouble(person_03_03.get(i).getT06008().toString());
	    }
	   
	    str00=(i+1)+","+person_03_03.get(i).getT02001().toString()+"("+person_03_03.get(i).getT32001().toString()+")"+PurchaseQuantity00+PurchaseQuantity01+PurchaseQuantity02;  
	    TotalCount=TotalCount+PurchaseNumber00+PurchaseNumber01+PurchaseNumber02;
	    AmountMoney=AmountMoney+PurchaseMoney00+PurchaseMoney01+PurchaseMoney02;
	    esc.addText(str00);  
	    esc.addPrintAndFeedLines((byte) 2);
	   }
	 // Totals are summed here from the lines. The maker comes from header positions 5 and 6.
	 esc.addText("共:"+FlieSever.GetSplitDouble(TotalCount)+"件  ￥"+FlieSever.GetSplitDouble(AmountMoney));
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("制单:"+DocumentInfo_03[5]+" "+DocumentInfo_03[6]);
	 esc.addPrintAndFeedLines((byte) 1);
	 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 esc.addText("打印:"+df.format(System.currentTimeMillis()));
	 esc.addPrintAndFeedLines((byte) 3);
	 Vector<Byte> datas = esc.getCommand();
	 DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	 }
    //endregion
    //region  盘点单
    private void sendLabel_03_01() {
     // Stock-count sheet: it lists quantities only, with no prices or money totals.
     EscCommand esc = new EscCommand();
	 esc.addInitializePrinter();
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
	 esc.addText("盘点单");
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addPrintAndLineFeed();
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
			 EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
	 esc.addText("日期:"+DocumentInfo_01[1]+"  NO:"+DocumentId);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("盘点仓:"+DocumentInfo_01[14]);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("商品     规格型号     数量");
	 esc.addPrintAndFeedLines((byte) 2);
	 
	 String PurchaseQuantity00,PurchaseQuantity01,PurchaseQuantity02,str00;
	    for (int i = 0; i <person_03_01.size(); i++) {
	    	PurchaseQuantity00="";PurchaseQuantity01="";PurchaseQuantity02="";
	    	
	    // A slot shows quantity plus unit when its quantity is not "0" and its unit is not empty;
	    // otherwise it stays an empty string.
	    if(!person_03_01.get(i).getT12003().toString().equals("0")&&!person_03_01.get(i).getT13001_0().toString().equals(""))  
	     { PurchaseQuantity00=person_03_01.get(i).getT12003().toString()+person_03_01.get(i).getT13001_0().toString();   	      	
        	}
    	 if(!person_03_01.get(i).getT12004().toString().equals("0")&&!person_03_01.get(i).getT13001_1().toString().equals(""))
	  {  PurchaseQuantity01=person_03_01.get(i).getT12004().toString()+person_03_01.get(i).getT13001_1().toString();    
	    }
    	 if(!person_03_01.get(i).getT12005().toString().equals("0")&&!person_03_01.get(i).getT13001_2().toString().equals(""))
	    {  PurchaseQuantity02=person_03_01.get(i).getT12005().toString()+person_03_01.get(i).getT13001_2().toString();    
	    	 
	    }
	   
	    // Slots are joined with three spaces even when empty, then the location. Example:
	    // "3"+"box", a skipped slot and "2"+"pc" give "3box      2pc   " followed by the location.
	    str00=(i+1)+","+person_03_01.get(i).getT02001().toString()+"("+person_03_01.get(i).getT32001().toString()+")"+"\n"+PurchaseQuantity00+"   "+PurchaseQuantity01+"   "+PurchaseQuantity02+"   "+person_03_01.get(i).getT27001().toString();  
	    esc.addText(str00);  
	    esc.addPrintAndFeedLines((byte) 2);
	   }
	 // The total comes from header position 11 rather than from summing the lines.
	 esc.addText("共:"+DocumentInfo_01[11]+"件");
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("制单:"+DocumentInfo_01[4]+" "+DocumentInfo_01[5]);
	 esc.addPrintAndFeedLines((byte) 1);
	 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 esc.addText("打印:"+df.format(System.currentTimeMillis()));
	 esc.addPrintAndFeedLines((byte) 3);
	 Vector<Byte> datas = esc.getCommand();
	 DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	 }
    //endregion
    //region  调拨单
    private void sendLabel_03_02() {
     // Transfer sheet: quantities without prices, with the slots run together and no separator.
     EscCommand esc = new EscCommand();
	 esc.addInitializePrinter();
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
	 esc.addText("调拨单");
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addPrintAndLineFeed();
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
			 EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
	 esc.addText("日期:"+DocumentInfo_02[1]+"  NO:"+DocumentId);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("调出:"+DocumentInfo_02[15]+" 调入:"+DocumentInfo_02[16]);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("商品     规格型号     数量");
	 esc.addPrintAndFeedLines((byte) 2);
	 
	 String PurchaseQuantity00,PurchaseQuantity01,PurchaseQuantity02,str00;
	    for (int i = 0; i <person_03_02.size(); i++) {
	    	PurchaseQuantity00="";PurchaseQuantity01="";PurchaseQuantity02="";
	    	
	    	if(!person_03_02.get(i).getT10003().toString().equals("0")&&!person_03_02.get(i).getT13001_0().toString().equals(""))  
	     { PurchaseQuantity00=person_03_02.get(i).getT10003().toString()+person_03_02.get(i).getT13001_0().toString();   	      	
        	}
    	 if(!person_03_02.get(i).getT10004().toString().equals("0")&&!person_03_02.get(i).getT13001_1().toString().equals(""))
	  {  PurchaseQuantity01=person_03_02.get(i).getT10004().toString()+person_03_02.get(i).getT13001_1().toString();    
	    }
    	 if(!person_03_02.get(i).getT10005().toString().equals("0")&&!person_03_02.get(i).getT13001_2().toString().equals(""))
	    {  PurchaseQuantity02=person_03_02.get(i).getT10005().toString()+person_03_02.get(i).getT13001_2().toString();    
	    	 
	    }
	   
	   // Example: slots "3"+"box" and "2"+"pc" print as "3box2pc", followed by getT27001_1 and
	   // getT27001_0 joined by " >> ".
	   str00=(i+1)+","+person_03_02.get(i).getT02001().toString()+"("+person_03_02.get(i).getT32001().toString()+")"+"\n"+PurchaseQuantity00+PurchaseQuantity01+PurchaseQuantity02+" "+person_03_02.get(i).getT27001_1().toString()+" >> "+person_03_02.get(i).getT27001_0().toString();   
	    esc.addText(str00);  
	    esc.addPrintAndFeedLines((byte) 2); 
	   }
	 // The total is header position 12, and the maker comes from positions 5 and 6.
	 esc.addText("共:"+DocumentInfo_02[12]+"件");
	 esc.addPrintAndFeedLines(( byte)1);
	 esc.addText("制单:"+DocumentInfo_02[5]+" "+DocumentInfo_02[6]);
	 esc.addPrintAndFeedLines(( byte)1);
	 
	 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 esc.addText("打印:"+df.format(System.currentTimeMillis()));
	 esc.addPrintAndFeedLines((byte) 3);
	 Vector<Byte> datas = esc.getCommand();
	 DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	 }
    //endregion
    //region  要货单
    private void sendLabel_03_04() {
     // Same layout as the transfer sheet, except each item ends with getT27001_1 only and the
     // total line starts with 总.
     EscCommand esc = new EscCommand();
	 esc.addInitializePrinter();
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
	 esc.addText("要货单");
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addPrintAndLineFeed();
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
			 EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
	 esc.addText("日期:"+DocumentInfo_04[1]+"  NO:"+DocumentId);
	 esc.addPrintAndFeedLines((byte) 1);
	 // Header positions 15 and 16 fill the two location names.
	 esc.addText("调出:"+DocumentInfo_04[15]+" 调入:"+DocumentInfo_04[16]);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("商品     规格型号     数量");
	 esc.addPrintAndFeedLines((byte) 2);
	 
	 String PurchaseQuantity00,PurchaseQuantity01,PurchaseQuantity02,str00;
	    for (int i = 0; i <person_03_04.size(); i++) {
	    	PurchaseQuantity00="";PurchaseQuantity01="";PurchaseQuantity02="";
	    	
	    	if(!person_03_04.get(i).getT10003().toString().equals("0")&&!person_03_04.get(i).getT13001_0().toString().equals(""))  
	     { PurchaseQuantity00=person_03_04.get(i).getT10003().toString()+person_03_04.get(i).getT13001_0().toString();   	      	
        	}
    	 if(!person_03_04.get(i).getT10004().toString().equals("0")&&!person_03_04.get(i).getT13001_1().toString().equals(""))
	  {  PurchaseQuantity01=person_03_04.get(i).getT10004().toString()+person_03_04.get(i).getT13001_1().toString();    
	    }
    	 if(!person_03_04.get(i).getT10005().toString().equals("0")&&!person_03_04.get(i).getT13001_2().toString().equals(""))
	    {  PurchaseQuantity02=person_03_04.get(i).getT10005().toString()+person_03_04.get(i).getT13001_2().toString();    
	    	 
	    }
	   
	   str00=(i+1)+","+person_03_04.get(i).getT02001().toString()+"("+person_03_04.get(i).getT32001().toString()+")"+"\n"+PurchaseQuantity00+PurchaseQuantity01+PurchaseQuantity02+" "+person_03_04.get(i).getT27001_1().toString();   
	    esc.addText(str00);  
	    esc.addPrintAndFeedLines((byte) 2); 
	   }
	 esc.addText("总"+DocumentInfo_04[12]+"件");
	 esc.addPrintAndFeedLines(( byte)1);
	 esc.addText("制单:"+DocumentInfo_04[5]+" "+DocumentInfo_04[6]);
	 esc.addPrintAndFeedLines(( byte)1);
	 
	 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 esc.addText("打印:"+df.format(System.currentTimeMillis()));
	 esc.addPrintAndFeedLines((byte) 3);
	 Vector<Byte> datas = esc.getCommand();
	 DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	 }
    //endregion
    //region  退仓单
    private void sendLabel_03_05() {
     // Like the 要货单 builder, but each item ends with getT27001_1 and getT27001_0 separated by a
     // single space.
     EscCommand esc = new EscCommand();
	 esc.addInitializePrinter();
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
	 esc.addText("退仓单");
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addPrintAndLineFeed();
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
			 EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
	 esc.addText("日期:"+DocumentInfo_05[1]+"  NO:"+DocumentId);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("调出:"+DocumentInfo_05[15]+" 调入:"+DocumentInfo_05[16]);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("商品     规格型号     数量");
	 esc.addPrintAndFeedLines((byte) 2);
	 
	 String PurchaseQuantity00,PurchaseQuantity01,PurchaseQuantity02,str00;
	    for (int i = 0; i <person_03_05.size(); i++) {
	    	PurchaseQuantity00="";PurchaseQuantity01="";PurchaseQuantity02="";
	    	
	    	if(!person_03_05.get(i).getT10003().toString().equals("0")&&!person_03_05.get(i).getT13001_0().toString().equals(""))  
	     { PurchaseQuantity00=person_03_05.get(i).getT10003().toString()+person_03_05.get(i).getT13001_0().toString();   	      	
        	}
    	 if(!person_03_05.get(i).getT10004().toString().equals("0")&&!person_03_05.get(i).getT13001_1().toString().equals(""))
	  {  PurchaseQuantity01=person_03_05.get(i).getT10004().toString()+person_03_05.get(i).getT13001_1().toString();    
	    }
    	 if(!person_03_05.get(i).getT10005().toString().equals("0")&&!person_03_05.get(i).getT13001_2().toString().equals(""))
	    {  PurchaseQuantity02=person_03_05.get(i).getT10005().toString()+person_03_05.get(i).getT13001_2().toString();    
	    	 
	    }
	   
	   str00=(i+1)+","+person_03_05.get(i).getT02001().toString()+"("+person_03_05.get(i).getT32001().toString()+")"+"\n"+PurchaseQuantity00+PurchaseQuantity01+PurchaseQuantity02+" "+person_03_05.get(i).getT27001_1().toString()+" "+person_03_05.get(i).getT27001_0().toString();     
	    esc.addText(str00);  
	    esc.addPrintAndFeedLines((byte) 2); 
	   }
	 esc.addText("总"+DocumentInfo_05[12]+"件");
	 esc.addPrintAndFeedLines(( byte)1);
	 esc.addText("制单:"+DocumentInfo_05[5]+" "+DocumentInfo_05[6]);
	 esc.addPrintAndFeedLines(( byte)1);
	 
	 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 esc.addText("打印:"+df.format(System.currentTimeMillis()));
	 esc.addPrintAndFeedLines((byte) 3);
 
	 Vector<Byte> datas = esc.getCommand();
	 DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	 }
    //endregion
    //region  报损单
    private void sendLabel_03_07() {
     // Loss sheet: one warehouse from header position 15, items ending with getT27001_1, and the
     // total from position 12.
     EscCommand esc = new EscCommand();
	 esc.addInitializePrinter();
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
	 esc.addText("报损单");
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addPrintAndLineFeed();
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
			 EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
	 esc.addText("日期:"+DocumentInfo_07[1]+"  NO:"+DocumentId);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("所属仓库:"+DocumentInfo_07[15]);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("商品     规格型号     数量");
	 esc.addPrintAndFeedLines((byte) 2);
	 
	 String PurchaseQuantity00,PurchaseQuantity01,PurchaseQuantity02,str00;
	    for (int i = 0; i <person_03_07.size(); i++) {
	    	PurchaseQuantity00="";PurchaseQuantity01="";PurchaseQuantity02="";
	    	
	    	if(!person_03_07.get(i).getT10003().toString().equals("0")&&!person_03_07.get(i).getT13001_0().toString().equals(""))  
	     { PurchaseQuantity00=person_03_07.get(i).getT10003().toString()+person_03_07.get(i).getT13001_0().toString();   	      	
        	}
    	 if(!person_03_07.get(i).getT10004().toString().equals("0")&&!person_03_07.get(i).getT13001_1().toString().equals(""))
	  {  PurchaseQuantity01=person_03_07.get(i).getT10004().toString()+person_03_07.get(i).getT13001_1().toString();    
	    }
    	 if(!person_03_07.get(i).getT10005().toString().equals("0")&&!person_03_07.get(i).getT13001_2().toString().equals(""))
	    {  PurchaseQuantity02=person_03_07.get(i).getT10005().toString()+person_03_07.get(i).getT13001_2().toString();    
	    	 
	    }
	   
	   str00=(i+1)+","+person_03_07.get(i).getT02001().toString()+"("+person_03_07.get(i).getT32001().toString()+")"+"\n"+PurchaseQuantity00+PurchaseQuantity01+PurchaseQuantity02+" "+person_03_07.get(i).getT27001_1().toString();       
	    esc.addText(str00);  
	    esc.addPrintAndFeedLines((byte) 2); 
	   }
	 esc.addText("总"+DocumentInfo_07[12]+"件");
	 esc.addPrintAndFeedLines(( byte) 1);
	 esc.addText("制单:"+DocumentInfo_07[5]+" "+DocumentInfo_07[6]);
	 esc.addPrintAndFeedLines(( byte) 1);
	 
	 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 esc.addText("打印:"+df.format(System.currentTimeMillis()));
	 esc.addPrintAndFeedLines((byte) 3);
	 
	 Vector<Byte> datas = esc.getCommand();
	 DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	 }
    //endregion
    //region  退货单
    private void sendLabel_03_06() {
     // Return sheet: the priced three-slot rule of the sales receipt with the getT18 getters, the
     // customer from header position 20, and two feeds after every item.
     EscCommand esc = new EscCommand();
	 esc.addInitializePrinter();
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
	 esc.addText("退货单");
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addPrintAndLineFeed();
	 esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
			 EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
	 esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
	 esc.addText("日期:"+DocumentInfo_06[1]+"  NO:"+DocumentId);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("客户:"+DocumentInfo_06[20]);
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("商品     规格型号     数量");
	 esc.addPrintAndFeedLines((byte) 2);
	 
	 String PurchaseQuantity00,PurchaseQuantity01,PurchaseQuantity02,str00;
	 double TotalCount=0,AmountMoney=0,PurchaseMoney00,PurchaseMoney01,PurchaseMoney02,PurchaseNumber00,PurchaseNumber01,PurchaseNumber02;
	    for (int i = 0; i <person_03_06.size(); i++) {
	    	PurchaseQuantity00="";PurchaseQuantity01="";PurchaseQuantity02="";
	    	PurchaseMoney00=0;
	    	PurchaseMoney01=0;
	    	PurchaseMoney02=0;
	    	PurchaseNumber00=0;
	    	PurchaseNumber01=0;
	    	PurchaseNumber02=0;
    	 if(!person_03_06.get(i).getT18006().toString().equals("0")&&!person_03_06.get(i).getT18003().toString().equals("")&&!person_03_06.get(i).getT13001_0().toString().equals(""))  
	     { PurchaseQuantity00="\n￥"+person_03_06.get(i).getT18003().toString()+" x "+person_03_06.get(i).getT18006().toString()+person_03_06.get(i).getT13001_0().toString();  
	      	PurchaseMoney00=Double.parseDouble(person_03_06.get(i).getT18003().toString())*Double.parseDouble(person_03_06.get(i).getT18006().toString());
	      	PurchaseNumber00=Double.parseDouble(person_03_06.get(i).getT18006().toString());
        	}
    	 if(!person_03_06.get(i).getT18007().toString().equals("0")&&!person_03_06.get(i).getT18004().toString().equals("")&&!person_03_06.get(i).getT13001_1().toString().equals(""))
	  { PurchaseQuantity01="\n￥"+person_03_06.get(i).getT18004().toString()+" x "+person_03_06.get(i).getT18007().toString()+person_03_06.get(i).getT13001_1().toString();  
	    PurchaseMoney01=Double.parseDouble(person_03_06.get(i).getT18004().toString())*Double.parseDouble(person_03_06.get(i).getT18007().toString());
	    PurchaseNumber01=Double.parseDouble(person_03_06.get(i).getT18007().toString());
	    }
    	 if(!person_03_06.get(i).getT18008().toString().equals("0")&&!person_03_06.get(i).getT18005().toString().equals("")&&!person_03_06.get(i).getT13001_2().toString().equals(""))
	    { PurchaseQuantity02="\n￥"+person_03_06.get(i).getT18005().toString()+" x "+person_03_06.get(i).getT18008().toString()+person_03_06.get(i).getT13001_2().toString();     
	      PurchaseMoney02=Double.parseDouble(person_03_06.get(i).getT18005().toString())*Double.parseDouble(person_03_06.get(i).getT18008().toString());
	      PurchaseNumber02=Double.parseDouble(person_03_06.get(i).getT18008().toString());
	    }
	   
	    str00=(i+1)+","+person_03_06.get(i).getT02001().toString()+"("+person_03_06.get(i).getT32001().toString()+")"+PurchaseQuantity00+PurchaseQuantity01+PurchaseQuantity02;     
	    // Totals accumulate exactly as in the sales receipt: quantities summed whatever their
	    // unit, and amounts as price times quantity.
	    TotalCount=TotalCount+PurchaseNumber00+PurchaseNumber01+PurchaseNumber02;
	    AmountMoney=AmountMoney+PurchaseMoney00+PurchaseMoney01+PurchaseMoney02;
	    esc.addText(str00);  
	    esc.addPrintAndFeedLines((byte) 2);
	   }
	 esc.addText("共:"+FlieSever.GetSplitDouble(TotalCount)+"件  ￥"+FlieSever.GetSplitDouble(AmountMoney));
	 esc.addPrintAndFeedLines((byte) 1);
	 esc.addText("制单:"+DocumentInfo_06[5]+" "+DocumentInfo_06[6]);
	 esc.addPrintAndFeedLines((byte) 1);
	 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 esc.addText("打印:"+df.format(System.currentTimeMillis()));
	 esc.addPrintAndFeedLines((byte) 3);
	 Vector<Byte> datas = esc.getCommand();
	 DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	 }
    //endregion
    //region  库存预警打印
    private void sendLabel_03_30() {
    	// Stock-warning list: for each item it prints a shortfall and a pending amount, then the
    	// sum of getCount04.
    	EscCommand esc = new EscCommand();
    	esc.addInitializePrinter();
    	esc.addPrintAndFeedLines((byte) 1);
    	esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
    	esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
    	esc.addText("库存预警清单");
    	esc.addPrintAndFeedLines((byte) 1);
    	esc.addPrintAndLineFeed();
    	esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
    			EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
    	esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
    	esc.addPrintAndFeedLines((byte) 1);
    	esc.addText("商品(规格) 数量");
    	esc.addPrintAndFeedLines((byte) 2);
 	 
    	String str00;
    	double ResidueCount_00,ResidueCount_01,Count00=0;
    	for (int i = 0; i <person_03_30.size(); i++) {
    		// Pending quantity in the base unit: BuyCount00, plus BuyCount01 times getT32004, plus
    		// BuyCount02 times getT32004 times getT32006. Example: counts 1, 2 and 1 with factors
    		// 10 and 5 give 1 + 20 + 50 = 71.
    		ResidueCount_00=person_03_30.get(i).getBuyCount00()
    				+person_03_30.get(i).getBuyCount01()*person_03_30.get(i).getT32004()
    				+person_03_30.get(i).getBuyCount02()*person_03_30.get(i).getT32004()*person_03_30.get(i).getT32006();
    		// Shortfall is getCount04 minus the pending amount: 100 − 71 = 29 in the example. It
    		// is negative when the pending amount exceeds getCount04.
    		ResidueCount_01=person_03_30.get(i).getCount04()-ResidueCount_00;
    		str00=(i+1)+","+person_03_30.get(i).getT02001().toString()+"("+person_03_30.get(i).getT32001().toString()+")"+"\n差"+FlieSever.GetDouble(ResidueCount_01)+person_03_30.get(i).getT13001_00()+" 待审核"+FlieSever.GetDouble(ResidueCount_00)+person_03_30.get(i).getT13001_00();    
    		// Count00 sums getCount04 alone, not the shortfalls.
    		Count00=Count00+person_03_30.get(i).getCount04();
    		esc.addText(str00);  
    		esc.addPrintAndFeedLines((byte) 2); 
    	}
    	esc.addText("总件数:"+FlieSever.GetSplitDouble(Count00));
    	esc.addPrintAndFeedLines(( byte) 1);
    	
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	esc.addText("打印:"+df.format(System.currentTimeMillis()));
    	esc.addPrintAndFeedLines((byte) 3);
    	Vector<Byte> datas = esc.getCommand();
    	DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }
    //endregion
    //region  热敏打印　标签板
    public void PrintTagBoard(String name,String stype,String code,String date,String warehouse,String area){
    	// Draws one label as a bitmap sized from Printwidth and Printheight and sends it as a
    	// raster image.
    	EscCommand esc = new EscCommand();
    	esc.addInitializePrinter();
    	esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
    	
    	// Names longer than 13 characters are cut to their first 13.
    	if(name.length()>13){
    		name=name.substring(0,13);
    	}
    	// The barcode image is 320 × 60 whatever the label size, and is drawn at y = 130.
    	Bitmap codeBitmap = FlieSever.creatBarcode(code, 320, 60);
    	// Example: 54.5 × 8 = 436.0 and 37 × 8 = 296.0 give 436 by 296 pixels; a width of 30.7
    	// gives 245.6, which truncates to 245.
    	int w=(int) (Printwidth*8), h=(int) (Printheight*8);
    	// A new ARGB_8888 bitmap starts transparent, so this array sets every pixel to opaque
    	// white before anything is drawn.
    	int[] argb = new int[w*h];
    	for(int y=0;y<h;y++) {
			  int l=y*w;
			  for(int x=0;x<w;x++) {
			   argb[l+x]=0xFFFFFFFF;
			  }
			}
    	Bitmap bitmap =Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint=new Paint();
    	paint.setTypeface(Typeface.DEFAULT);
    	paint.setColor(Color.BLACK);
    	bitmap.setPixels(argb,0,w,0,0,w,h);
    	Canvas canvas =new Canvas(bitmap);
    	paint.setTextSize(40);
    	// Fixed baselines: title at 30, name 70, stype 105, barcode 130 to 190, code text 215,
    	// date 250. The minimum height of 37 gives a 296-pixel image, so all of them fit.
    	canvas.drawText("标识卡", 120, 30, paint);
    	paint.setTextSize(25);
    	canvas.drawText(name, 0, 70, paint);
    	canvas.drawText(stype, 0, 105, paint);
    	canvas.drawBitmap(codeBitmap, 0,130, paint);
    	canvas.drawText(code, 50, 215, paint);
    	canvas.drawText(date, 0,250, paint);
    	// Each call sends its own raster; printLabel sends one line feed after the last label.
    	esc.addRastBitImage(bitmap, w,h);
    	Vector<Byte> datas = esc.getCommand();
    	DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }
    //endregion
    //region  使用TSC指令打印机
    public void btnPrint3(View v) {
		printLabel3();
	}
	
	/**
	 * Sample TSC job. It shows a toast, then on a pool thread checks that entry id is connected
	 * and set to TSC commands before sending three labels.
	 */
	public void printLabel3() {
		Log.i("TAG", "准备打印");
		Toast.makeText(this, "准备打印", Toast.LENGTH_SHORT).show();
		threadPool = ThreadPool.getInstantiation();
		threadPool.addTask(new Runnable() {

			@Override
			public void run() {
				//判断打印机是否连接
				if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
					//判断当前打印机的指令是TSC指令则执行此代码
					if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
						Log.i("TAG", "开始打印");
						for (int i = 0; i < 3; i++) {
							// The loop index 0, 1 and 2 becomes the serial number on the three
							// labels.
							sendLabel3(i);
						}
					} else {
						//指令不是TSC指令则提示错误
						mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
					}
				} else {
					// When not connected, the handler shows 请先连接打印机 on the UI thread.
					mHandler.obtainMessage(CONN_PRINTER).sendToTarget();
				}
			}
		});
	}
	private void sendLabel3(int count) {
		// A fixed sample label; only the serial number changes between calls.
		LabelCommand tsc = new LabelCommand();
		//设置标签尺寸(宽,高)
		tsc.addSize(40, 30);
		//设置标签间隙
		tsc.addGap(1);
		//设置打印方向
		tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
		//打开或关闭返回状态  如果开启，在每张标签打印完后，立刻返回打印机缓冲区的标签数量
		tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
		//设置原点坐标
		tsc.addReference(0, 0);
		//撕纸模式开启
		tsc.addTear(EscCommand.ENABLE.ON);
		//清除打印缓冲区
		tsc.addCls();
		//绘制文字(x坐标，y坐标，字体型号,旋转角度,x_mul(横向放大倍数)1-10,y_mul(纵向放大倍数)1-10,内容)
		tsc.addText(30, 30, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "这是标题");
		tsc.addText(200, 30, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "序号：" + count);
		//绘制文字
		tsc.addText(30, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "价格：99.00");
		tsc.addText(30, 140, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "数量：99");
		tsc.addText(30, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期：2020-02-02");
		//绘制二维码 (x坐标，y坐标，纠错等级：LEVEL_L(7%)，LEVEL_M(15%)，LEVEL_Q(25%)，LEVEL_H(30%)，
		// 宽度，旋转角度，二维码内容)
		tsc.addQRCode(200, 90, LabelCommand.EEC.LEVEL_L, 4, LabelCommand.ROTATION.ROTATION_0, "www.baidu.com");
		//打印标签(打印机页数，打印份数)
		tsc.addPrint(1, 1);
		//打印标签后 蜂鸣器响一声
		tsc.addSound(2, 100);
		Vector<Byte> data = tsc.getCommand();
		// Skips sending and only logs when entry id has no manager.
		if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null){
			Log.i("TAG", "sendLabel: 打印机为空");;
		}else {
			DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(data);
		}

	}
	//endregion
	public void btnDisConn(View v){
		// Only a connected entry can be disconnected. The handler closes it on the UI thread,
		// while the buttons return to the unconnected layout right away without waiting for a
		// broadcast.
		if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
			mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
			bt_SelectPrinter.setVisibility(View.VISIBLE);
			bt_BuyPrinter.setVisibility(View.VISIBLE);
			bt_Printer.setVisibility(View.INVISIBLE);
			bt_OffPrinter.setVisibility(View.INVISIBLE);
		}else {
			Toast.makeText(this, "请先连接打印机", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("TAG", "onDestroy");
		// Closes every manager's port and stops the pool when the screen is destroyed. threadPool
		// is then cleared.
		DeviceConnFactoryManager.closeAllPort();
		if (threadPool != null) {
			threadPool.stopThreadPool();
			threadPool = null;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is refused while the status label reads 连接中, so this check depends on the exact
			// text that receiver sets.
			if(mTvState.getText().toString().equals("连接中")){
				Toast.makeText(this, "打印机连接中,请稍后退出", Toast.LENGTH_SHORT).show();
			}else{
			finish();
			}
		}
		// Every key, including back, returns false here.
		return false;

	}
	//创建指令,标签机并没有用到
	public void addSelectPrintModes0(EscCommand.FONT font,
									 EscCommand.ENABLE emphasized,
									 EscCommand.ENABLE doubleheight,
									 EscCommand.ENABLE doublewidth, EscCommand.ENABLE underline
                                     ) {
		// Assembles the ESC ! print-mode byte: bit 0 for font B, bit 3 emphasized, bit 4 double
		// height, bit 5 double width, bit 7 underline. Example: emphasized plus underline gives
		// 0x08 | 0x80 = 0x88.
		byte temp = 0;

		if (font == EscCommand.FONT.FONTB) {
			temp = (byte) (temp | 0x01);
		}

		if (emphasized == EscCommand.ENABLE.ON) {
			// Shift binds tighter than |, so this ORs in 0x08.
			temp = (byte) (temp | 0x01 << 3);
		}

		if (doubleheight == EscCommand.ENABLE.ON) {
			temp = (byte) (temp | 0x01 << 4);
		}

		if (doublewidth == EscCommand.ENABLE.ON) {
			temp = (byte) (temp | 0x01 << 5);
		}

		if (underline == EscCommand.ENABLE.ON) {
			temp = (byte) (temp | 0x01 << 7);
		}

		// The mode byte follows the two command bytes 0x1b 0x21.
		byte[] command =new byte[] {0x1b,0x21,temp};
	}
	//--价格
	public void PrintTagPrice(String name,String stype,String unit,String Price,String code){
		// The message is prepared first so the catch can report any failure, such as a barcode or
		// send error, as 错误: plus the exception text on the UI thread.
		Message msg=new Message();
		msg.what=WRONG_PRINTER;
	   try{
		EscCommand esc = new EscCommand();
		esc.addInitializePrinter();
    	esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
    	if(name.length()>13){
    		name=name.substring(0,13);
    	}
    	
    	// Same pixel size and white fill as PrintTagBoard: 436 by 296 with the default size.
    	int w=(int) (Printwidth*8), h=(int) (Printheight*8);
    	int[] argb = new int[w*h];
    	for(int y=0;y<h;y++) {
			  int l=y*w;
			  for(int x=0;x<w;x++) {
			   argb[l+x]=0xFFFFFFFF;
			  }
			}
    	Bitmap bitmap =Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint=new Paint();
    	paint.setTypeface(Typeface.DEFAULT);
    	paint.setColor(Color.BLACK);
    	bitmap.setPixels(argb,0,w,0,0,w,h);
    	Canvas canvas =new Canvas(bitmap);
    	paint.setTextSize(30);
    	// The name is drawn at 30 px on top, unit and spec at x = 200, and the price at 40 px from
    	// x = 0 with baseline 95.
    	canvas.drawText(name, 0, 30, paint);
    	paint.setTextSize(25);
    	canvas.drawText("单位:"+unit, 200, 70, paint);
    	canvas.drawText("规格:"+stype, 200,105, paint);
    	paint.setTextSize(40);
    	canvas.drawText("￥ "+Price, 0, 95, paint);
    	paint.setTextSize(25);
    	// The barcode goes at y = 130 and its code text at y = 230.
    	Bitmap codeBitmap = FlieSever.creatBarcode(code, 320, 60);
    	canvas.drawBitmap(codeBitmap, 0,130, paint);
    	canvas.drawText(code, 50, 230, paint);
    	esc.addRastBitImage(bitmap, w,h);
    	Vector<Byte> datas = esc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	   }catch (Exception e) {
		   msg.obj="错误:"+e.getMessage();
		   mHandler.sendMessage(msg);
          }
	}
	//--销售单--小票打印
    private void sendLabell_03_08() {
        // Receipt for 打印小票 built from the alternate line type: one price, quantity and unit slot
        // per item instead of three, and no QR block.
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addCODE128("Sign|"+DocumentId);
        esc.addText("NO:"+DocumentId);
        esc.addPrintAndFeedLines((byte) 1);
        esc.addText("销售单");
        esc.addPrintAndFeedLines((byte) 1);
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("商品名称(规格)单价 数量 金额(元)");
        esc.addPrintAndFeedLines((byte) 2);
        String PurchaseQuantity00;
        double TotalCount=0,AmountMoney=0,PurchaseMoney00,PurchaseNumber00;
           for (int i = 0; i <personl_03_08.size(); i++) {
           PurchaseQuantity00="";
           PurchaseMoney00=0;PurchaseNumber00=0;
 	       // The slot prints when getT08021 is not "0" and getT08006 is not empty. Its amount is
 	       // getT08007 times getT08021, e.g. 3 × 2 = 6.0.
 	       if(!personl_03_08.get(i).getT08021().toString().equals("0")&&!personl_03_08.get(i).getT08006().toString().equals(""))  
           { PurchaseQuantity00="\n￥"+personl_03_08.get(i).getT08007().toString()+" x "+personl_03_08.get(i).getT08021().toString()+personl_03_08.get(i).getT08006().toString(); 
           PurchaseMoney00=Double.parseDouble(personl_03_08.get(i).getT08007().toString())*Double.parseDouble(personl_03_08.get(i).getT08021().toString());
           PurchaseNumber00=Double.parseDouble(personl_03_08.get(i).getT08021().toString());
           }
           String str00=(i+1)+","+personl_03_08.get(i).getT08004().toString()+"("+personl_03_08.get(i).getT08005().toString()+")"+PurchaseQuantity00;  
           TotalCount=TotalCount+PurchaseNumber00;
           AmountMoney=AmountMoney+PurchaseMoney00;
           esc.addText(str00);
           // Feeds go only between items; two feeds then follow the list before the right-aligned
           // totals.
           if(i!=personl_03_08.size()-1){ esc.addPrintAndFeedLines((byte) 2);}
           }
        esc.addPrintAndFeedLines((byte) 2);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText("共:"+FlieSever.GetSplitDouble(TotalCount)+"件    ￥:"+FlieSever.GetSplitDouble(AmountMoney)+"元");
        esc.addPrintAndFeedLines((byte) 2);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // The maker comes from DocumentInfol_08.getT07011().
        esc.addText("制单:"+DocumentInfol_08.getT07011().toString());
        esc.addPrintAndFeedLines((byte) 1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        esc.addText("打印:"+df.format(System.currentTimeMillis()));
        esc.addPrintAndFeedLines((byte) 3);
        Vector<Byte> datas = esc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
	 }

	
}
