/*
 * Searches records from the server by keyword, category and brand, shows them in a paged list with
 * optional thumbnails, and passes the rows the user picks on to printing or to another screen.
 * onCreate reads user, system and permission arrays from the launching Intent and builds either
 * the plain layout or the teaching-mode layout. initialization then wires the views, restores
 * saved filters and starts the category, brand and first-page requests. Get_main_list starts a
 * fresh search and bumps ListVersion so that replies to older searches are dropped, while
 * Get_main_listPage appends further pages when the list is scrolled to its end. The Person list is
 * the shared state: the adapter draws it, row taps toggle each record's selected flag, and the
 * action buttons read those flags.
 */
package com.lantaza.dsm.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_30;
import com.lantaza.dsm.backstage.myclass.Machine_03_30_00;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.print.MainActivity_bluetooth;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class manage_03_30_00 extends ActionBarActivity implements android.view.View.OnClickListener{
  /**
   * Passed as the last argument of every menu.onClick_toALL call in onClick.
   */
  String thisclass = "管理";
  PermissionList permissionList;
  LinearLayout manage_03_30_00_nothing,manage_03_30_00_Qrcode,manage_03_30_00_PrintTagBoard;
  ListView manage_03_30_00_ListView;
  ProgressBar manage_03_30_00_nothing_Bar;
  BaseAdapter mbaseAdapter;
  TextView manage_03_30_00_Title,manage_03_30_00_Msg,manage_03_30_00_ReturnData,manage_03_30_00_PrintData,manage_03_30_00_temp_00,manage_03_30_00_temp_01;
  EditText manage_03_30_00_KeyWord;
  LinearLayout manage_03_30_00_Search_main;
  Button manage_03_30_00_Search;
  LinearLayout manage_03_30_00_Screen;
  Intent Intent00;
  /**
   * UserInfo, SystemInfo and permission come from the launching Intent and are forwarded to every
   * activity started here. Code reads only fixed indexes: UserInfo[0] as UserId, UserInfo[4] as
   * CompanyId, and SystemInfo[1] as the prefix of every server and thumbnail path. The arrays must
   * be at least that long.
   */
  String[] UserInfo,SystemInfo,AllowCheckId;
  /**
   * The code reads indexes 40, 127 and 138. When index 40 equals 1, the return and print buttons
   * can appear. When 127 and 138 are both 0, searches send UserInfo[0] as UserId.
   */
  int[] permission;
  menu menu;
  FrameLayout manage_03_30_00_ScreenMainScroll;
  LinearLayout manage_03_30_00_ScreenMain;
  Button manage_03_30_00_ScreenClose;
  String CallModule="";
  /**
   * Every loaded record, in server order across all pages. The adapter reads this list directly.
   * Each new search clears it and each later page appends to it. The print and return buttons scan
   * it for selected entries.
   */
  List<Machine_03_30> Person = new ArrayList<Machine_03_30>();
  /**
   * Filters sent verbatim with each list request: either a '|'-joined list of picked names or the
   * literal 'nothing' when none is picked. Each new search saves both through FlieSever, and
   * initialization restores them at start.
   */
  String Category="nothing",Brand="nothing";
  String SystemMsg = "关键字搜索:数字+空格(表示N天内过期)/产品代码/产品名称/规格型号/条形码";
  String Norms="";
  /**
   * Equal to 1 when list rows should download thumbnails; any other value makes getView skip the
   * image block entirely.
   */
  int PreviewBitmapCode = 1;
  float textSize = 0;
  /**
   * Next page to request. It stays 1 until the first page arrives with data, and drops back to 1
   * when a later page reports no data. The scroll listener never pages while it is 1.
   */
  int PageNo = 1;
  /**
   * True while a page request is in flight, so the many onScroll calls made at the end of the list
   * start only one request.
   */
  boolean Pageboo = false;
  /**
   * Search generation counter. Get_main_list increments it, and each reply compares it with the
   * value that reply captured, so a reply to a superseded search leaves the new list alone.
   */
  int ListVersion = 0;
  int PageCount = 10;
  String DateType = "StratDate";
  boolean Pageimg = true;
  float Interface_Font_Size = 12;
  /**
   * Detail_Font_Size also sets row height: getView adds 3 dp per point above 12.
   */
  float Detail_Font_Size = 12;
  /**教学模式相关**/
  FrameLayout teachingmode_main;
  LinearLayout teachingmode_Next;
  TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
  LinearLayout teachingmode_include;
  /**
   * zeroparams collapses a unit line inside a row to 0 x 0; the ViewHolder keeps the inflated
   * params so the line can be restored.
   */
  LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0,0),reparams = new LinearLayout.LayoutParams(0,0);
  int TeachingModeId;//教学模式编号
  int Steps = 0;
  boolean Stepsing = false;
  Machine_Teach machine_teach;
  @Override
  protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
    // The launching Intent must carry UserInfo, SystemInfo and permission, because later code
    // indexes these arrays directly.
    Intent00=getIntent();
    UserInfo = Intent00.getStringArrayExtra("UserInfo");
    SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
    permission = Intent00.getIntArrayExtra("permission");
    menu =new menu(this, SystemInfo, UserInfo, permission);
    // Defaults to 0 when the extra is absent; any value other than Machine_Teach_ID.Normal selects
    // the teaching wrapper layout.
    TeachingModeId = Intent00.getIntExtra("TeachingModeId",0);
    // In teaching mode, this screen's own layout is inflated into the wrapper's include slot, so
    // findViewById in initialization still finds every view by its id. The Next button calls
    // Steps_manage, and Machine_Teach receives the hand, Next and message views.
    if(TeachingModeId!=Machine_Teach_ID.Normal) {
      setContentView(R.layout.teachingmode);
      teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
      teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
      teachingmode_Next= (LinearLayout)findViewById(R.id.teachingmode_Next);
      teachingmode_Next_Txt= (TextView)findViewById(R.id.teachingmode_Next_Txt);
      teachingmode_msg= (TextView)findViewById(R.id.teachingmode_msg);
      teachingmode_hand= (TextView)findViewById(R.id.teachingmode_hand);
      teachingmode_Next.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { Steps_manage(); } });
      // The slot is emptied first so that only this screen's layout lives inside it.
      teachingmode_include.removeAllViews();
      teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_30_00, teachingmode_include,false));
      machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
    }else {
      // Only the plain layout sets the menu icon ty_manage_menu03_img to wms_30_01; the teaching
      // path leaves that icon as inflated.
      setContentView(R.layout.manage_03_30_00);
      LinearLayout ty_manage_menu03_img = (LinearLayout) this.findViewById(R.id.ty_manage_menu03_img);
      ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
    }
    // Must run after setContentView, because it looks up views that exist only once a layout is
    // set.
    initialization();
  }
  /**
   * 初始化
   */
  public void initialization() {
    permissionList = new PermissionList(this);
    // Reads stored settings from FlieSever: the thumbnail switch and the font sizes.
    // Interface_Font_Size is applied to the fixed labels below and to the filter labels built
    // later.
    PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2);
    textSize = FlieSever.ReadFontSize(this);
    Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
    Detail_Font_Size = FlieSever.ReadFontSize(this);
    manage_03_30_00_Title= (TextView) this.findViewById(R.id.manage_03_30_00_Title);
    manage_03_30_00_Search_main = (LinearLayout) this.findViewById(R.id.manage_03_30_00_Search_main);
    manage_03_30_00_Qrcode = (LinearLayout) this.findViewById(R.id.manage_03_30_00_QRcode);
    manage_03_30_00_KeyWord = (EditText) this.findViewById(R.id.manage_03_30_00_KeyWord);
    manage_03_30_00_Search = (Button) this.findViewById(R.id.manage_03_30_00_Search);
    manage_03_30_00_Msg = (TextView) this.findViewById(R.id.manage_03_30_00_Msg);
    manage_03_30_00_Screen = (LinearLayout) this.findViewById(R.id.manage_03_30_00_Screen);
    manage_03_30_00_nothing = (LinearLayout) this.findViewById(R.id.manage_03_30_00_nothing);
    manage_03_30_00_ListView = (ListView) this.findViewById(R.id.manage_03_30_00_ListView);
    manage_03_30_00_nothing_Bar = (ProgressBar) this.findViewById(R.id.manage_03_30_00_nothing_Bar);
    manage_03_30_00_PrintTagBoard = (LinearLayout) this.findViewById(R.id.manage_03_30_00_PrintTagBoard);
    manage_03_30_00_ScreenMainScroll = (FrameLayout) this.findViewById(R.id.manage_03_30_00_ScreenMainScroll);
    manage_03_30_00_ScreenMain= (LinearLayout) this.findViewById(R.id.manage_03_30_00_ScreenMain);
    manage_03_30_00_ScreenClose = (Button) this.findViewById(R.id.manage_03_30_00_ScreenClose);
    manage_03_30_00_ReturnData = (TextView) this.findViewById(R.id.manage_03_30_00_ReturnData);
    manage_03_30_00_PrintData = (TextView) this.findViewById(R.id.manage_03_30_00_PrintData);
    manage_03_30_00_temp_00 = (TextView) this.findViewById(R.id.manage_03_30_00_temp_00);
    manage_03_30_00_temp_01 = (TextView) this.findViewById(R.id.manage_03_30_00_temp_01);
    manage_03_30_00_temp_00.setTextSize(Interface_Font_Size);
    manage_03_30_00_temp_01.setTextSize(Interface_Font_Size);
    manage_03_30_00_KeyWord.setTextSize(Interface_Font_Size);
    manage_03_30_00_Search.setTextSize(Interface_Font_Size);
    manage_03_30_00_Msg.setTextSize(Interface_Font_Size);
    manage_03_30_00_ScreenClose.setTextSize(Interface_Font_Size);
    // The four menu entries, the search button and the QR button all go through this activity's
    // onClick switch; the other clickable views get their own listeners below.
    this.findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
    this.findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
    this.findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
    this.findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
    this.findViewById(R.id.manage_03_30_00_Search).setOnClickListener(this);
    this.findViewById(R.id.manage_03_30_00_QRcode).setOnClickListener(this);
    // Each tap on the filter button flips the filter panel between visible and invisible;
    // ScreenClose only hides it.
    manage_03_30_00_Screen.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if(manage_03_30_00_ScreenMainScroll.getVisibility() == View.INVISIBLE)
          manage_03_30_00_ScreenMainScroll.setVisibility(ViewGroup.VISIBLE);
        else
          manage_03_30_00_ScreenMainScroll.setVisibility(ViewGroup.INVISIBLE);
      }
    });
    // Sends the whole Person list, selected or not, to the Bluetooth print activity under
    // 'person_03_20' with PrintType '打印标签'. The Bundle can carry it only if each Machine_03_30 in
    // the list is Serializable.
    manage_03_30_00_PrintTagBoard.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent Intent00 = new Intent(manage_03_30_00.this, MainActivity_bluetooth.class);
        Bundle bundleObject = new Bundle();
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        Intent00.putExtra("PrintType", "打印标签");
        bundleObject.putSerializable("person_03_20",(Serializable)Person);
        Intent00.putExtras(bundleObject);
        startActivity(Intent00);
      }
    });
    manage_03_30_00_ScreenClose.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        manage_03_30_00_ScreenMainScroll.setVisibility(ViewGroup.INVISIBLE);
      }
    });
    // Builds one RecordString entry per selected record, joins the entries with '|', and opens
    // manage_03_03_01 with CallModule '库存预警'. With no selection the RecordString is empty and the
    // activity still starts.
    manage_03_30_00_ReturnData.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        String ReturnPerson = "";
        for(int i = 0;i<Person.size();i++){
          if(Person.get(i).isSelected()){
            /**判断库存是否有超过库存**/
            double ResidueCount = Person.get(i).getCount04()-Person.get(i).getBuyCount00()-Person.get(i).getBuyCount01()*Person.get(i).getT32004()-Person.get(i).getBuyCount02() * Person.get(i).getT32004()*Person.get(i).getT32006();
            double ResidueCount_00 = 0;
            double ResidueCount_01 = 0;
            double ResidueCount_02 = 0;
            // The remainder is split greedily from the largest unit down, and each unit is used
            // only when its BuyedCount is above 0. Continuing the example with all three
            // BuyedCounts positive: 59 holds 2 of 24, leaving 11; 11 holds 1 of 6, leaving 5; so
            // the parts are 5, 1 and 2.
            if(Person.get(i).getBuyedCount02()>0){
              // The test is strictly greater, so a remainder of exactly 24 is not turned into one
              // large unit and stays for the smaller units.
              if(ResidueCount>Person.get(i).getT32004()*Person.get(i).getT32006()){
                ResidueCount_02 = (ResidueCount-ResidueCount%((Person.get(i).getT32004())*Person.get(i).getT32006()))/(Person.get(i).getT32004()*Person.get(i).getT32006());
                ResidueCount =  ResidueCount-ResidueCount_02*Person.get(i).getT32004()*Person.get(i).getT32006();
              }
            }
            if(Person.get(i).getBuyedCount01()>0){
              if(ResidueCount>Person.get(i).getT32004()){
                ResidueCount_01 = (ResidueCount-ResidueCount%(Person.get(i).getT32004()))/Person.get(i).getT32004();
                ResidueCount =  ResidueCount-Person.get(i).getT32004()*ResidueCount_01;
              }
            }
            // Whatever is left goes to the smallest unit only when BuyedCount00 is above 0.
            // Otherwise it appears in none of the three parts; a remainder of 0 or below never
            // does.
            if(Person.get(i).getBuyedCount00()>0){
              if(ResidueCount>0){
                ResidueCount_00 = ResidueCount;
              }
            }
            // Each entry has the form T04003_part00_part01_part02, with the doubles printed by
            // Java, for example 'id_5.0_1.0_2.0'. Entries follow list order.
            if(ReturnPerson.equals("")){
              ReturnPerson = Person.get(i).getT04003().toString()+"_"+ResidueCount_00+"_"+ResidueCount_01+"_"+ResidueCount_02;
            }else {
              ReturnPerson += "|"+Person.get(i).getT04003().toString()+"_"+ResidueCount_00+"_"+ResidueCount_01+"_"+ResidueCount_02;
            }
          }
        }
        Intent Intent00 = new Intent(manage_03_30_00.this, manage_03_03_01.class);
        Intent00.putExtra("UserInfo", UserInfo);
        Intent00.putExtra("SystemInfo", SystemInfo);
        Intent00.putExtra("permission", permission);
        Intent00.putExtra("CallModule","库存预警");
        Intent00.putExtra("RecordString",ReturnPerson);
        startActivity(Intent00);
      }
    });
    manage_03_30_00_PrintData.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v){
        // Any exception while copying or launching is shown in a long toast, and its message is
        // also placed on the clipboard.
        try {
          // Only selected records are copied, into Machine_03_30_00 objects that carry the same 22
          // values. They are sent to the Bluetooth print activity under 'person_03_30' with
          // PrintType '库存预警'.
          List<Machine_03_30_00> NewPerson = new ArrayList<Machine_03_30_00>();
          for(int i = 0;i<Person.size();i++){
            if(Person.get(i).isSelected()){
              Machine_03_30_00 NewPerson00 = new Machine_03_30_00(Person.get(i).getT04003(),Person.get(i).getT02001(),Person.get(i).getT32001(),Person.get(i).getT15001(),Person.get(i).getT14001(),Person.get(i).getT13001_00(),Person.get(i).getT13001_01(),Person.get(i).getT13001_02(),Person.get(i).getCount00(),Person.get(i).getCount01(),Person.get(i).getCount02(),Person.get(i).getCount03(),Person.get(i).getCount04(),Person.get(i).getT02000(),Person.get(i).getBuyCount00(),Person.get(i).getBuyCount01(),Person.get(i).getBuyCount02(),Person.get(i).getBuyedCount00(),Person.get(i).getBuyedCount01(),Person.get(i).getBuyedCount02(),Person.get(i).getT32004(),Person.get(i).getT32006());
              NewPerson.add(NewPerson00);
            }
          }
          Intent Intent00 = new Intent(manage_03_30_00.this, MainActivity_bluetooth.class);
          Bundle bundleObject = new Bundle();
          Intent00.putExtra("UserInfo", UserInfo);
          Intent00.putExtra("SystemInfo", SystemInfo);
          Intent00.putExtra("permission", permission);
          Intent00.putExtra("PrintType", "库存预警");
          bundleObject.putSerializable("person_03_30",(Serializable)NewPerson);
          Intent00.putExtras(bundleObject);
          startActivity(Intent00);
        }catch (Exception e){ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);cm.setText(e.getMessage());Toast.makeText(manage_03_30_00.this,"错误:"+e.getMessage(), Toast.LENGTH_LONG).show();}
      }
    });
    // The scroll state only sets Pageimg; paging is driven from onScroll.
    manage_03_30_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView arg0, int arg1) {
        switch (arg1) {
          case SCROLL_STATE_IDLE:
            // 空闲状态
            Pageimg = true;
            break;
          case SCROLL_STATE_TOUCH_SCROLL:
            // 滚动状态
            Pageimg = false;
            break;
          case SCROLL_STATE_FLING:
            // 触摸后滚动
            Pageimg = false;
            break;
          default:
            break;
        }
      }
      @Override
      public void onScroll(AbsListView arg0, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
        // 检测是否滚动到顶部
        if (firstVisibleItem == 0) {
          View first_view = manage_03_30_00_ListView.getChildAt(0);
          if (first_view != null) {
            first_view.getTop();
          }
        }
        // 检测是否滚动到底部
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
          // Paging needs two conditions: the last adapter item is in the visible range, and the
          // bottom edge of the last child sits exactly at the list's height, meaning it is fully
          // shown.
          View last_view = manage_03_30_00_ListView
            .getChildAt(manage_03_30_00_ListView.getChildCount() - 1);
          if (last_view != null

            && last_view.getBottom() == manage_03_30_00_ListView.getHeight()) {
            // 滚动到底部,加载下一页
            if(PageNo!=1){
              if(!Pageboo){
                Pageboo = true;
                Get_main_listPage(PageNo);
              }
            }
          }
        }
      }
    });
    reparams.gravity = Gravity.CENTER;reparams.width = FlieSever.dip2px(this,70);reparams.height = FlieSever.dip2px(this,40);
    // Intent extras take priority. Category and Brand otherwise fall back to what FlieSever saved
    // on the last search, and keep 'nothing' if nothing was saved. A KeyWord extra fills the
    // search box before the first request.
    if (Intent00.getStringExtra("CallModule") != null) { CallModule = Intent00.getStringExtra("CallModule");}
    if (Intent00.getStringExtra("Category") != null) { Category = Intent00.getStringExtra("Category");}else{if (FlieSever.GetCategory(this) != null) { Category = FlieSever.GetCategory(this);}}
    if (Intent00.getStringExtra("Brand") != null) { Brand = Intent00.getStringExtra("Brand");}else{if (FlieSever.GetBrand(this) != null) { Brand = FlieSever.GetBrand(this);}}
    if (Intent00.getStringExtra("KeyWord") != null) { manage_03_30_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));}
    if (Intent00.getStringArrayExtra("AllowCheckId") != null) {AllowCheckId = Intent00.getStringArrayExtra("AllowCheckId");}
    // Both calls only start asynchronous requests, so the filter panel and the first page fill in
    // whichever order the replies arrive.
    GetCategoryList();
    Get_main_list();
  }
  @Override
  public void onClick(View v) {
    // Menu ids pass a fixed tab label to menu.onClick_toALL. The search button restarts the search
    // from page 1, and the QR button opens the scanner.
    switch (v.getId()) {
      case R.id.ty_manage_menu00:menu.onClick_toALL(v, "推荐", thisclass);break;
      case R.id.ty_manage_menu02:menu.onClick_toALL(v, "概览", thisclass);break;
      case R.id.ty_manage_menu03:menu.onClick_toALL(v, "管理", thisclass);break;
      case R.id.ty_manage_menu04:menu.onClick_toALL(v, "我的", thisclass);break;
      case R.id.manage_03_30_00_QRcode:Qrcode();break;
      case R.id.manage_03_30_00_Search:Get_main_list();break;
      default: break;
    }
  }
  public void onClick_toLogon_00(View view) { finish(); }
  /*
  * 搜索数据
  */
  private void Get_main_list() {
    // A new search saves Category and Brand so the next launch restores them. It also empties
    // Person, detaches the adapter and hides the selection buttons, because every selection is
    // lost. It asks for page 1 with UserId chosen by the same permission rule as later pages.
    FlieSever.SetCategory(this,Category);
    FlieSever.SetBrand(this,Brand);
    String UserIdStr = "";
    if(permission[127] ==0&&permission[138]==0){
      UserIdStr = UserInfo[0];
    }
    manage_03_30_00_PrintTagBoard.setVisibility(ViewGroup.INVISIBLE);
    manage_03_30_00_ReturnData.setVisibility(ViewGroup.INVISIBLE);
    manage_03_30_00_PrintData.setVisibility(ViewGroup.INVISIBLE);
    PageNo = 1;
    // Bumping the counter before clearing invalidates every reply still pending, including page
    // loads, so none of them writes into the emptied list.
    final int Version0 = ++ListVersion;
    Person.clear();
    // Detaching the adapter keeps the list from drawing while Person is empty; onSuccess attaches
    // a fresh MyadapterList once rows arrive.
    manage_03_30_00_ListView.setAdapter(null);
    manage_03_30_00_nothing_Bar.setVisibility(View.VISIBLE);
    manage_03_30_00_nothing.setVisibility(View.INVISIBLE);
    manage_03_30_00_ListView.setVisibility(View.INVISIBLE);
    Asynhttpclient client = new Asynhttpclient();
    StringBuilder parameters = new StringBuilder();
    // Same parameter set as the paged request, except that PageNo is fixed at 1; DateStart and
    // DateEnd are sent empty.
    parameters.append("DataType="+"t04_04_06");
    parameters.append("&KeyWord="+manage_03_30_00_KeyWord.getText().toString());
    parameters.append("&Norms="+Norms);
    parameters.append("&Category="+Category);
    parameters.append("&Brand="+Brand);
    parameters.append("&DateStart="+"");
    parameters.append("&DateEnd="+"");
    parameters.append("&UserId="+UserIdStr);
    parameters.append("&PageNo="+"1");
    parameters.append("&CompanyId="+UserInfo[4]);
    client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler() {
      @Override
      public void onSuccess(Object content) {
        super.onSuccess(content);
        String text = (String) content;
        // A reply to a search that has since been replaced returns here, before any view changes.
        if (Version0 != ListVersion) return;
        manage_03_30_00_nothing_Bar.setVisibility(View.INVISIBLE);
        manage_03_30_00_nothing.setVisibility(View.VISIBLE);
        // The server can answer '无数据' or '请求失败' as plain text instead of rows. Either reply leaves
        // the empty-state view shown and PageNo at 1, so no paging follows.
        if (text.equals("无数据")||text.equals("请求失败")){}else {
          // Rows are separated by '<huanhang>' and fields by '|'. Each row must carry at least 22
          // fields, and fields 8 to 12 and 14 to 21 must parse as doubles.
          String[] temp00 = text.split("<huanhang>");
          if (text.length() > 0) {
            manage_03_30_00_nothing.setVisibility(View.INVISIBLE);
            manage_03_30_00_ListView.setVisibility(View.VISIBLE);
            for (int i = 0; i < temp00.length; i++) {
              String[] temp01 = temp00[i].split("\\|");
              // A literal 'null' in any of the first 22 fields becomes an empty string before the
              // record is built.
              for(int j = 0;j<22;j++){
                if(temp01[j].equals("null"))
                  temp01[j] = "";
              }
              Machine_03_30 person = new Machine_03_30(temp01[0],temp01[1],temp01[2],temp01[3],temp01[4],temp01[5],temp01[6],temp01[7],Double.parseDouble(temp01[8]),Double.parseDouble(temp01[9]),Double.parseDouble(temp01[10]),Double.parseDouble(temp01[11]),Double.parseDouble(temp01[12]),temp01[13],Double.parseDouble(temp01[14]),Double.parseDouble(temp01[15]),Double.parseDouble(temp01[16]),Double.parseDouble(temp01[17]),Double.parseDouble(temp01[18]),Double.parseDouble(temp01[19]),Double.parseDouble(temp01[20]),Double.parseDouble(temp01[21]));
              Person.add(person);
            }
            // Each search builds a new adapter; later pages reuse it through notifyDataSetChanged.
            mbaseAdapter = new MyadapterList( manage_03_30_00.this,Person);
            manage_03_30_00_ListView.setAdapter(mbaseAdapter);
            // Moves PageNo from 1 to 2, which is what allows the scroll listener to start paging.
            PageNo++;
          }
        }
      }
      @Override
      public void onFailure(Object content) {
        super.onFailure(content);
        // A failure on the current search only swaps the spinner for the empty-state view; Person
        // stays empty.
        if (Version0 != ListVersion) return;
        manage_03_30_00_nothing_Bar.setVisibility(View.INVISIBLE);
        manage_03_30_00_nothing.setVisibility(View.VISIBLE);
      }
    });
  }
  /**
   * 分页加载
   */
  private void Get_main_listPage(int PageNo0) {
    // Captures the current generation without incrementing it, so a new search started while this
    // page loads makes this reply stale.
    final int Version0 = ListVersion;
    // Paged requests send UserInfo[0] as UserId only when permission[127] and permission[138] are
    // both 0. Otherwise UserId is empty. The first page uses the same rule.
    String UserIdStr = "";
    if(permission[127] ==0&&permission[138]==0){
      UserIdStr = UserInfo[0];
    }
    // The spinner appears over the list already on screen; the loaded rows stay visible.
    manage_03_30_00_nothing_Bar.setVisibility(View.VISIBLE);
    Asynhttpclient client = new Asynhttpclient();
    StringBuilder parameters = new StringBuilder();
    parameters.append("DataType="+"t04_04_06");
    parameters.append("&KeyWord="+manage_03_30_00_KeyWord.getText().toString());
    parameters.append("&Norms="+Norms);
    parameters.append("&Category="+Category);
    parameters.append("&Brand="+Brand);
    parameters.append("&DateStart="+"");
    parameters.append("&DateEnd="+"");
    parameters.append("&UserId="+UserIdStr);
    // The caller passes the current PageNo, so the server is asked for the page after the last one
    // appended.
    parameters.append("&PageNo="+PageNo0);
    parameters.append("&CompanyId="+UserInfo[4]);
    client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
      @Override
      public void onSuccess(Object content) {
        super.onSuccess(content);
        String text = (String) content;
        // Pageboo is cleared before the generation check, so even a stale reply frees the guard
        // for the next page load.
        Pageboo = false;
        if (Version0 != ListVersion) return;
        manage_03_30_00_nothing_Bar.setVisibility(View.INVISIBLE);
        if (text.equals("无数据")||text.equals("请求失败")) {
          // No data on a later page resets PageNo to 1, which ends paging for this search until
          // Get_main_list runs again.
          PageNo = 1;
        } else {
          String[] temp00 = text.split("<huanhang>");
          if (text.length() > 0) {
            for (int i = 0; i < temp00.length; i++) {
              String[] temp01 = temp00[i].split("\\|");
              for(int j = 0;j<22;j++){
                if(temp01[j].equals("null"))
                  temp01[j] = "";
              }
              Machine_03_30 person = new Machine_03_30(temp01[0],temp01[1],temp01[2],temp01[3],temp01[4],temp01[5],temp01[6],temp01[7],Double.parseDouble(temp01[8]),Double.parseDouble(temp01[9]),Double.parseDouble(temp01[10]),Double.parseDouble(temp01[11]),Double.parseDouble(temp01[12]),temp01[13],Double.parseDouble(temp01[14]),Double.parseDouble(temp01[15]),Double.parseDouble(temp01[16]),Double.parseDouble(temp01[17]),Double.parseDouble(temp01[18]),Double.parseDouble(temp01[19]),Double.parseDouble(temp01[20]),Double.parseDouble(temp01[21]));
              Person.add(person);
            }
            // Person has grown in place and the adapter counts it directly, so notifying is enough
            // for the new rows to appear below the old ones.
            mbaseAdapter.notifyDataSetChanged();
            PageNo++;
          }
        }
      }
      @Override
      public void onFailure(Object content) {
        super.onFailure(content);
        // A failure clears the guard and hides the spinner without checking the generation. PageNo
        // is kept, so the next scroll to the bottom asks for the same page again.
        Pageboo = false;
        manage_03_30_00_nothing_Bar.setVisibility(View.INVISIBLE);
      }
    });
  }
  /**
   * 打开摄像头
   */
  public void Qrcode() {
    // The scanner opens only when PermissionList.GET_CALL_CAMERA returns true; its result comes
    // back to onActivityResult under request code 111.
    if(permissionList.GET_CALL_CAMERA()){
      Intent Intent00 = new Intent(this, CaptureActivity.class);
      Intent00.putExtra("Getcode",111);
      startActivityForResult(Intent00,111);
    }
  }
  /**
   * 返回数据适配(二维码读取返回）
   */
  @Override
  protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
    super.onActivityResult(RequestCode, Resultcode, data);
    // Only data is checked, not the result code, so any returned Intent under request code 111 is
    // handled; its 'result' extra must be present.
    if(data!=null) {
      if(RequestCode == 111){
        // Scanned text containing 'across|', 'mall.aspx' or 'Sign|' is refused with a message. Any
        // other text becomes the keyword and starts a new search from page 1.
        if (data.getStringExtra("result").indexOf("across|") > -1
          || data.getStringExtra("result").indexOf("mall.aspx") > -1
          || data.getStringExtra("result").indexOf("Sign|") > -1){
          menu.MessageTxt("未找到有效二维码","提示");
        }else{
          manage_03_30_00_KeyWord.setText(data.getStringExtra("result"));
          Get_main_list();
        }
      }
    }
  }
  /**
   * 获取 商品分类
   * */
  private void GetCategoryList() {
    // Requests DataType t15_04_02 with Examine true, then appends a '商品分类' title and rows of
    // tappable names to the filter panel.
    Asynhttpclient client = new Asynhttpclient();
    StringBuilder parameters = new StringBuilder();
    parameters.append("DataType=" + "t15_04_02");
    parameters.append("&KeyWord=");
    parameters.append("&Examine="+"true");
    parameters.append("&CompanyId="+UserInfo[4]);
    client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
      @Override
      public void onSuccess(Object content) {
        super.onSuccess(content);
        String text = (String) content;
        if (text.equals("无数据")||text.equals("请求失败")) {
        } else {
          String[] temp00 = text.split("<huanhang>");
          if (text.length() > 0) {
            TextView Title = new TextView( manage_03_30_00.this);
            LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams( 0, 0 );
            Title_params.width = FlieSever.dip2px( manage_03_30_00.this,70);Title_params.height = FlieSever.dip2px( manage_03_30_00.this,30);
            Title.setGravity(Gravity.CENTER);Title_params.leftMargin=FlieSever.dip2px(manage_03_30_00.this,10);
            Title.setLayoutParams(Title_params);
            Title.setTextColor(Color.rgb(89, 89, 89));Title.setTextSize(Interface_Font_Size);
            Title.setText("商品分类");
            manage_03_30_00_ScreenMain.addView(Title);
            List<String[]> array00 = new ArrayList<String[]>();
            // Names are packed four per row: ten entries give rows of 4, 4 and 2, and the i ==
            // length - 1 test flushes the last row. Clearing array00 afterwards works because
            // CreateCategoryParent builds its views before returning.
            for (int i = 0; i < temp00.length; i++) {
              String[] temp01 = temp00[i].split("\\|");
              array00.add(temp01);
              if (array00.size() == 4 || i == temp00.length - 1) {
                manage_03_30_00_ScreenMain.addView(CreateCategoryParent(array00));
                array00.clear();
              }
            }
          }
        }
        // Runs on every success, including the two sentinel replies, so brand views always follow
        // category views. A failed category request shows a message and loads no brands.
        GetBrandlist();
      }
      @Override
      public void onFailure(Object content) { super.onFailure(content); menu.MessageTxt("请求失败","系统提示"); }
    });
  }
  /**
   * Builds one horizontal white row of up to four category cells. Each cell is labelled with field
   * 1 of its record, so each record needs at least two fields.
   */
  public LinearLayout CreateCategoryParent(List<String[]> Title){
    LinearLayout Parently = new LinearLayout(manage_03_30_00.this);
    LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
    paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
    paramsly.height = FlieSever.dip2px(manage_03_30_00.this, 30);paramsly.bottomMargin=FlieSever.dip2px(manage_03_30_00.this, 5);
    Parently.setGravity(Gravity.CENTER_VERTICAL);
    Parently.setOrientation(LinearLayout.HORIZONTAL);
    Parently.setLayoutParams(paramsly);Parently.setBackgroundColor(Color.rgb(255, 255, 255));
    for(int i = 0;i<Title.size();i++){
      Parently.addView(CreateCategorySonText(Title.get(i)[1]));
    }
    return Parently;
  }
  /**
   * Builds one cell: a FrameLayout with a highlight overlay ly, hidden unless selected, beneath a
   * LinearLayout holding the label. The overlay's tag, the array of 'selectCategoryly' and the
   * name, is what the tap handler later collects.
   */
  public FrameLayout CreateCategorySonText(String Title){
    final FrameLayout fy = new FrameLayout(manage_03_30_00.this);
    LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
    paramsfy.width = FlieSever.dip2px(manage_03_30_00.this, 70); paramsfy.height = FlieSever.dip2px(manage_03_30_00.this, 30);paramsfy.leftMargin=FlieSever.dip2px(manage_03_30_00.this, 10);
    fy.setLayoutParams(paramsfy);fy.setBackgroundColor(Color.rgb(248, 248, 248));
    final LinearLayout ly = new LinearLayout(manage_03_30_00.this);
    LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
    paramsly.width = FlieSever.dip2px(manage_03_30_00.this, 70); paramsly.height = FlieSever.dip2px(manage_03_30_00.this, 30);;
    ly.setTag(new String[]{"selectCategoryly",Title});ly.setGravity(Gravity.CENTER);ly.setOrientation(LinearLayout.VERTICAL);ly.setLayoutParams(paramsly);ly.setBackgroundResource(R.drawable.wms_33_88);ly.setVisibility(ViewGroup.INVISIBLE);
    fy.addView(ly);
    // A cell starts highlighted when its name equals any '|' piece of Category. For example, a
    // restored 'A|C' preselects both A and C.
    String[] array = Category.split("\\|");boolean Categoryb = false;
    for(int i = 0;i<array.length;i++){
      if(!Categoryb&&Title.toString().equals(array[i])){ly.setVisibility(ViewGroup.VISIBLE);Categoryb = true;}
    }
    final LinearLayout ly_00 = new LinearLayout(manage_03_30_00.this);
    LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
    paramsly_00.width = FlieSever.dip2px(manage_03_30_00.this, 70); paramsly_00.height = FlieSever.dip2px(manage_03_30_00.this, 30);
    ly_00.setGravity(Gravity.CENTER);ly_00.setOrientation(LinearLayout.VERTICAL);ly_00.setLayoutParams(paramsly_00);
    TextView tv_00 = new TextView(manage_03_30_00.this);
    LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
    tv_params.width = FlieSever.dip2px(manage_03_30_00.this, 70); tv_params.height = FlieSever.dip2px(manage_03_30_00.this, 30);;
    tv_00.setGravity(Gravity.CENTER);tv_00.setLayoutParams(tv_params);tv_00.setTextSize(Interface_Font_Size);tv_00.setTextColor(Color.rgb(89, 89, 89));tv_00.setText(Title);
    ly_00.addView(tv_00);
    fy.addView(ly_00);
    // A tap flips this cell's overlay. Category is then rebuilt from scratch by walking every row
    // and cell of the panel and joining the names of the visible overlays in panel order, so a
    // name never appears twice.
    tv_00.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(ly.getVisibility()==ViewGroup.INVISIBLE)
          ly.setVisibility(ViewGroup.VISIBLE);
        else
          ly.setVisibility(ViewGroup.INVISIBLE);
        Category = "";
        for(int k = 0;k<manage_03_30_00_ScreenMain.getChildCount();k++){
          if(manage_03_30_00_ScreenMain.getChildAt(k) instanceof LinearLayout) {
            LinearLayout Parently = (LinearLayout) manage_03_30_00_ScreenMain.getChildAt(k);
            for (int i = 0; i < Parently.getChildCount(); i++) {
              if (Parently.getChildAt(i) instanceof FrameLayout) {
                FrameLayout my_fy = (FrameLayout) Parently.getChildAt(i);
                for (int j = 0; j < my_fy.getChildCount(); j++) {
                  if (my_fy.getChildAt(j) instanceof LinearLayout) {
                    LinearLayout my_ly = (LinearLayout) my_fy.getChildAt(j);
                    // Header TextViews fail the LinearLayout test and label containers have no
                    // tag. Brand overlays carry a different first tag element, so only category
                    // overlays reach the name check.
                    if(my_ly.getTag()!=null) {
                      if (((String[]) my_ly.getTag())[0].equals("selectCategoryly")) {
                        if (my_ly.getVisibility() == ViewGroup.VISIBLE) {
                          if (Category.toString().equals(""))
                            Category = ((String[]) my_ly.getTag())[1];
                          else
                            Category += "|" + ((String[]) my_ly.getTag())[1];
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // When no overlay is visible, Category gets the same 'nothing' placeholder used at start.
        if(Category.toString().equals(""))
          Category = "nothing";
        // Every tap starts a new search at once, and that search also saves the new Category
        // through FlieSever.
        Get_main_list();
      }
    });
    return fy;
  }
  /**
   * 获取 品牌分类
   * */
  private void GetBrandlist() {
    // Same pattern as GetCategoryList, using DataType t14_04_01 and a '品牌分类' title. It is called
    // only from the category reply, so its views land after the category views.
    Asynhttpclient client = new Asynhttpclient();
    StringBuilder parameters = new StringBuilder();
    parameters.append("DataType=" + "t14_04_01");
    parameters.append("&Examine="+"true");
    parameters.append("&CompanyId="+UserInfo[4]);
    client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
      @Override
      public void onSuccess(Object content) {
        super.onSuccess(content);
        String text = (String) content;
        if (text.equals("无数据")||text.equals("请求失败")) {
        } else {
          String[] temp00 = text.split("<huanhang>");
          if (text.length() > 0) {
            TextView Title = new TextView( manage_03_30_00.this);
            LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams( 0, 0 );
            Title_params.width = FlieSever.dip2px( manage_03_30_00.this,70);Title_params.height = FlieSever.dip2px( manage_03_30_00.this,30);
            Title.setGravity(Gravity.CENTER);
            Title.setLayoutParams(Title_params);
            Title.setTextColor(Color.rgb(89, 89, 89));Title.setTextSize(Interface_Font_Size);
            Title.setText("品牌分类");
            manage_03_30_00_ScreenMain.addView(Title);
            List<String[]> array00 = new ArrayList<String[]>();
            for (int i = 0; i < temp00.length; i++) {
              String[] temp01 = temp00[i].split("\\|");
              array00.add(temp01);
              if (array00.size() == 4 || i == temp00.length - 1) {
                manage_03_30_00_ScreenMain.addView(CreateBrandParent(array00));
                array00.clear();
              }
            }
          }
        }
      }
      @Override
      public void onFailure(Object content) { super.onFailure(content); menu.MessageTxt("请求失败","系统提示"); }
    });
  }
  /**
   * Builds one row of up to four brand cells, each labelled with field 1 of its record.
   */
  public LinearLayout CreateBrandParent(List<String[]> Title){
    LinearLayout Parently = new LinearLayout( manage_03_30_00.this);
    LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
    paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
    paramsly.height = FlieSever.dip2px( manage_03_30_00.this, 30);paramsly.bottomMargin=FlieSever.dip2px( manage_03_30_00.this, 5);
    Parently.setGravity(Gravity.CENTER_VERTICAL);
    Parently.setOrientation(LinearLayout.HORIZONTAL);
    Parently.setLayoutParams(paramsly);Parently.setBackgroundColor(Color.rgb(255, 255, 255));
    for(int i = 0;i<Title.size();i++){
      Parently.addView(CreateBrandSonText(Title.get(i)[1]));
    }
    return Parently;
  }
  /**
   * Brand counterpart of CreateCategorySonText: a tap rebuilds Brand from the visible brand
   * overlays and restarts the search.
   */
  public FrameLayout CreateBrandSonText(String Title){
    final FrameLayout fy = new FrameLayout( manage_03_30_00.this);
    LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
    paramsfy.width = FlieSever.dip2px( manage_03_30_00.this, 70); paramsfy.height = FlieSever.dip2px( manage_03_30_00.this, 30);paramsfy.leftMargin=FlieSever.dip2px( manage_03_30_00.this, 10);
    fy.setLayoutParams(paramsfy);fy.setBackgroundColor(Color.rgb(248, 248, 248));
    final LinearLayout ly = new LinearLayout( manage_03_30_00.this);
    LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
    paramsly.width = FlieSever.dip2px( manage_03_30_00.this, 70); paramsly.height = FlieSever.dip2px( manage_03_30_00.this, 30);;
    // The 'selectBrandly' tag keeps the brand walk from collecting category overlays, because both
    // kinds live in the same panel.
    ly.setTag(new String[]{"selectBrandly",Title});ly.setGravity(Gravity.CENTER);ly.setOrientation(LinearLayout.VERTICAL);ly.setLayoutParams(paramsly);ly.setBackgroundResource(R.drawable.wms_33_88);ly.setVisibility(ViewGroup.INVISIBLE);
    fy.addView(ly);
    String[] array = Brand.split("\\|");boolean Brandb = false;
    for(int i = 0;i<array.length;i++){
      if(!Brandb&&Title.toString().equals(array[i])){ly.setVisibility(ViewGroup.VISIBLE);Brandb = true;}
    }
    final LinearLayout ly_00 = new LinearLayout( manage_03_30_00.this);
    LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
    paramsly_00.width = FlieSever.dip2px( manage_03_30_00.this, 70); paramsly_00.height = FlieSever.dip2px( manage_03_30_00.this, 30);
    ly_00.setGravity(Gravity.CENTER);ly_00.setOrientation(LinearLayout.VERTICAL);ly_00.setLayoutParams(paramsly_00);
    TextView tv_00 = new TextView( manage_03_30_00.this);
    LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
    tv_params.width = FlieSever.dip2px( manage_03_30_00.this, 70); tv_params.height = FlieSever.dip2px( manage_03_30_00.this, 30);;
    tv_00.setGravity(Gravity.CENTER);tv_00.setLayoutParams(tv_params);tv_00.setTextSize(Interface_Font_Size);tv_00.setTextColor(Color.rgb(89, 89, 89));tv_00.setText(Title);
    ly_00.addView(tv_00);
    fy.addView(ly_00);
    tv_00.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(ly.getVisibility()==ViewGroup.INVISIBLE)
          ly.setVisibility(ViewGroup.VISIBLE);
        else
          ly.setVisibility(ViewGroup.INVISIBLE);
        Brand = "";
        for(int k = 0;k<manage_03_30_00_ScreenMain.getChildCount();k++) {
          if (manage_03_30_00_ScreenMain.getChildAt(k) instanceof LinearLayout){
            LinearLayout Parently = (LinearLayout) manage_03_30_00_ScreenMain.getChildAt(k);
            for (int i = 0; i < Parently.getChildCount(); i++) {
              if (Parently.getChildAt(i) instanceof FrameLayout) {
                FrameLayout my_fy = (FrameLayout) Parently.getChildAt(i);
                for (int j = 0; j < my_fy.getChildCount(); j++) {
                  if (my_fy.getChildAt(j) instanceof LinearLayout) {
                    LinearLayout my_ly = (LinearLayout) my_fy.getChildAt(j);
                    if(my_ly.getTag()!=null){
                      if (((String[]) my_ly.getTag())[0].equals("selectBrandly")) {
                        if (my_ly.getVisibility() == ViewGroup.VISIBLE) {
                          if (Brand.toString().equals(""))
                            Brand = ((String[]) my_ly.getTag())[1];
                          else
                            Brand += "|" + ((String[]) my_ly.getTag())[1];
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // When no brand overlay is visible, Brand falls back to 'nothing', as at start.
        if(Brand.toString().equals(""))
          Brand = "nothing";
        Get_main_list();
      }
    });
    return fy;
  }
  /**教学模式相关**/
  public void Steps_manage(){
  }
  /**
   * 内部类ListView数据适配器
   * 重写getView方法
   */
  private class MyadapterList extends BaseAdapter implements ListAdapter {
    private LayoutInflater inflater;
    /**
     * Maps a key derived from a row view to the T04003 of the record that view last showed, so a
     * late thumbnail reply can tell whether its view has moved on to another record.
     */
    private SparseArray<String> viewToPersonIdMap = new SparseArray<>();

    public MyadapterList(Context context, List<Machine_03_30> data){ inflater= LayoutInflater.from(context); }
    /**
     * Count and item lookups read the activity's Person field, so rows appended by paging appear
     * after notifyDataSetChanged.
     */
    @Override public int getCount(){ return Person.size(); }
    @Override public Object getItem(int position){ return Person.get(position); }
    @Override public long getItemId(int position){ return position; }
    class ViewHolder{
      LinearLayout manage_03_30_00_mode_main,manage_03_30_00_mode_08_main,manage_03_30_00_mode_09_main,manage_03_30_00_mode_10_main;
      ViewGroup.LayoutParams manage_03_30_00_mode_08_params,manage_03_30_00_mode_09_params,manage_03_30_00_mode_10_params;
      CheckBox	manage_03_30_00_mode_select;
      ImageView	manage_03_30_00_mode_img;
      TextView manage_03_30_00_mode_No,manage_03_30_00_mode_01,manage_03_30_00_mode_02,manage_03_30_00_mode_03,manage_03_30_00_mode_04,manage_03_30_00_mode_05,manage_03_30_00_mode_05_00,manage_03_30_00_mode_05_01,manage_03_30_00_mode_06,manage_03_30_00_mode_07,manage_03_30_00_mode_08,manage_03_30_00_mode_09,manage_03_30_00_mode_10,manage_03_30_00_mode_11,manage_03_30_00_mode_12,manage_03_30_00_mode_17,manage_03_30_00_mode_05_02;
    }
    /**
     * Rows are recycled through the ViewHolder tag. A fresh view stores its unit-line params
     * before any collapse, so they can be restored later.
     */
    @Override public View getView(int position, View convertView, final ViewGroup parent){
      final Machine_03_30 person02 = Person.get(position);
      final String personId = person02.getT04003().toString();
      final ViewHolder holder;
      if(convertView==null){
          holder=new ViewHolder();
          convertView= inflater.inflate(R.layout.manage_03_30_00_mode,parent,false);
          holder.manage_03_30_00_mode_main = (LinearLayout) convertView.findViewById(R.id.manage_03_30_00_mode_main);
          holder.manage_03_30_00_mode_img = (ImageView) convertView.findViewById(R.id.manage_03_30_00_mode_img);
          holder.manage_03_30_00_mode_08_main = (LinearLayout) convertView.findViewById(R.id.manage_03_30_00_mode_08_main);
          holder.manage_03_30_00_mode_09_main = (LinearLayout) convertView.findViewById(R.id.manage_03_30_00_mode_09_main);
          holder.manage_03_30_00_mode_10_main = (LinearLayout) convertView.findViewById(R.id.manage_03_30_00_mode_10_main);
          holder.manage_03_30_00_mode_08_params = holder.manage_03_30_00_mode_08_main.getLayoutParams();
          holder.manage_03_30_00_mode_09_params = holder.manage_03_30_00_mode_09_main.getLayoutParams();
          holder.manage_03_30_00_mode_10_params = holder.manage_03_30_00_mode_10_main.getLayoutParams();
          holder.manage_03_30_00_mode_select = (CheckBox) convertView.findViewById(R.id.manage_03_30_00_mode_select);
          holder.manage_03_30_00_mode_No = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_No);
          holder.manage_03_30_00_mode_01 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_01);
          holder.manage_03_30_00_mode_02 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_02);
          holder.manage_03_30_00_mode_03 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_03);
          holder.manage_03_30_00_mode_04 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_04);
          holder.manage_03_30_00_mode_05 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_05);
          holder.manage_03_30_00_mode_05_00 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_05_00);
          holder.manage_03_30_00_mode_05_01 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_05_01);
          holder.manage_03_30_00_mode_06 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_06);
          holder.manage_03_30_00_mode_07 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_07);
          holder.manage_03_30_00_mode_08 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_08);
          holder.manage_03_30_00_mode_09 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_09);
          holder.manage_03_30_00_mode_10 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_10);
          holder.manage_03_30_00_mode_11 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_11);
          holder.manage_03_30_00_mode_12 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_12);
          holder.manage_03_30_00_mode_17 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_17);
          holder.manage_03_30_00_mode_05_02 = (TextView) convertView.findViewById(R.id.manage_03_30_00_mode_05_02);
          convertView.setTag(holder);
          // The same key expression is used here, at the lookup below and for viewKey. A change to
          // one must be made to all three, or the thumbnail check never matches.
          viewToPersonIdMap.put(convertView.hashCode() & 0x7FFFFFFF | View.generateViewId() & 0x80000000, personId.toString());
      }else{
        holder = (ViewHolder) convertView.getTag();
        String storedId = viewToPersonIdMap.get(convertView.hashCode() & 0x7FFFFFFF | View.generateViewId() & 0x80000000);
        // When a recycled view now shows a different record, its old thumbnail is cleared back to
        // the wms_14_00 placeholder and the map is pointed at the new record. Any pending download
        // for the old record then drops its result.
        if (!personId.equals(storedId)) {
          holder.manage_03_30_00_mode_img.setImageBitmap(null);
          holder.manage_03_30_00_mode_img.setBackgroundResource(R.drawable.wms_14_00);
          viewToPersonIdMap.put(convertView.hashCode() & 0x7FFFFFFF | View.generateViewId() & 0x80000000, personId.toString());
        }
      }
      // ResidueCount_00 is the summed buy counts in the smallest unit, weighted as in the return
      // button, and ResidueCount_01 is Count04 minus that sum. With buy counts 5, 2 and 1, T32004
      // 6, T32006 4 and Count04 100, mode_17 shows 5 + 12 + 24 = 41 and mode_12 shows 59.
      double ResidueCount_00 = person02.getBuyCount00()+person02.getBuyCount01()*person02.getT32004()+person02.getBuyCount02() * person02.getT32004()*person02.getT32006();
      double ResidueCount_01 = person02.getCount04()-ResidueCount_00;
      String	Str01 = person02.getT02001().toString();
      // Names longer than 38 characters are cut to their first 38 characters plus '...', so a
      // 40-character name shows as 41 characters.
      if(person02.getT02001().toString().length()>38){
        Str01 = person02.getT02001().toString().substring(0,38)+"...";
      }
      // The row number is 1-based and follows list position, not any record field.
      holder.manage_03_30_00_mode_No.setText((position+1)+"");
      holder.manage_03_30_00_mode_01.setText(Str01);
      holder.manage_03_30_00_mode_02.setText(person02.getT32001());
      holder.manage_03_30_00_mode_03.setText(person02.getT15001());
      holder.manage_03_30_00_mode_04.setText(person02.getT14001());
      holder.manage_03_30_00_mode_05.setText(person02.getT13001_00());
      holder.manage_03_30_00_mode_05_00.setText(person02.getT13001_00());
      holder.manage_03_30_00_mode_05_01.setText(person02.getT13001_00());
      holder.manage_03_30_00_mode_05_02.setText(person02.getT13001_00());
      holder.manage_03_30_00_mode_06.setText(person02.getT13001_01());
      holder.manage_03_30_00_mode_07.setText(person02.getT13001_02());
      holder.manage_03_30_00_mode_08.setText((FlieSever.GetDouble(person02.getCount00()))+"");
      holder.manage_03_30_00_mode_09.setText((FlieSever.GetDouble(person02.getCount01()))+"");
      holder.manage_03_30_00_mode_10.setText((FlieSever.GetDouble(person02.getCount02()))+"");
      holder.manage_03_30_00_mode_11.setText((FlieSever.GetDouble(person02.getCount03()))+"");
      holder.manage_03_30_00_mode_12.setText((FlieSever.GetDouble(ResidueCount_01))+"");
      holder.manage_03_30_00_mode_17.setText((FlieSever.GetDouble(ResidueCount_00))+"");
      LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(0,0);
      // Row height is 110 dp plus 3 dp per point of Detail_Font_Size above 12: size 16 gives 122
      // dp and size 10 gives 104 dp.
      mainparams.width = LinearLayout.LayoutParams.MATCH_PARENT;mainparams.height = FlieSever.dip2px( manage_03_30_00.this, 110+(Detail_Font_Size-12)*3);
      holder.manage_03_30_00_mode_main.setLayoutParams(mainparams);
      // A unit line is collapsed to zero size when its count is 0 or its unit name is empty, and
      // given its own size back otherwise, as a recycled row may have been collapsed.
      if(person02.getCount00()==0||person02.getT13001_00().toString().equals(""))
        holder.manage_03_30_00_mode_08_main.setLayoutParams(zeroparams);
      else
        holder.manage_03_30_00_mode_08_main.setLayoutParams(holder.manage_03_30_00_mode_08_params);
      if(person02.getCount01()==0||person02.getT13001_01().toString().equals(""))
        holder.manage_03_30_00_mode_09_main.setLayoutParams(zeroparams);
      else
        holder.manage_03_30_00_mode_09_main.setLayoutParams(holder.manage_03_30_00_mode_09_params);
      if(person02.getCount02()==0||person02.getT13001_02().toString().equals(""))
        holder.manage_03_30_00_mode_10_main.setLayoutParams(zeroparams);
      else
        holder.manage_03_30_00_mode_10_main.setLayoutParams(holder.manage_03_30_00_mode_10_params);
      // The checkbox is reset from the model every time, because a recycled row still holds the
      // previous record's state. A selected row also re-shows the two buttons when permission[40]
      // is 1; an unselected row does not hide them here.
      if(person02.isSelected()){
        holder.manage_03_30_00_mode_select.setChecked(true);
        if(permission[40]==1){
          manage_03_30_00_ReturnData.setVisibility(ViewGroup.VISIBLE);
          manage_03_30_00_PrintData.setVisibility(ViewGroup.VISIBLE);
        }
      }else{
        holder.manage_03_30_00_mode_select.setChecked(false);
      }
      final ViewHolder holder1 = holder;
      // Checkbox taps toggle the record's own selected flag, so the choice survives scrolling. The
      // whole list is then scanned: any selection, with permission[40] equal to 1, shows the two
      // buttons, and no selection hides them.
      holder.manage_03_30_00_mode_select.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v){
          if(!person02.isSelected()){
            person02.setSelected(true);
            holder1.manage_03_30_00_mode_select.setChecked(true);
          }else{
            person02.setSelected(false);
            holder1.manage_03_30_00_mode_select.setChecked(false);
          }
          boolean temp00 = false;
          for(int i = 0;i<Person.size();i++){
            if(!temp00) {
              if (Person.get(i).isSelected()) { temp00 = true; }
            }
          }
          if(temp00){
            if(permission[40]==1){
              manage_03_30_00_ReturnData.setVisibility(ViewGroup.VISIBLE);
              manage_03_30_00_PrintData.setVisibility(ViewGroup.VISIBLE);
            }
          }else{
            manage_03_30_00_ReturnData.setVisibility(ViewGroup.INVISIBLE);
            manage_03_30_00_PrintData.setVisibility(ViewGroup.INVISIBLE);
          }
        }
      });
      // Tapping anywhere on the row does the same toggle and scan as the checkbox handler above.
      holder.manage_03_30_00_mode_main.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v){
          if(!person02.isSelected()){
            person02.setSelected(true);
            holder1.manage_03_30_00_mode_select.setChecked(true);
          }else{
            person02.setSelected(false);
            holder1.manage_03_30_00_mode_select.setChecked(false);
          }
          boolean temp00 = false;
          for(int i = 0;i<Person.size();i++){
            if(!temp00) {
              if (Person.get(i).isSelected()) { temp00 = true; }
            }
          }
          if(temp00){
            if(permission[40]==1){
              manage_03_30_00_ReturnData.setVisibility(ViewGroup.VISIBLE);
              manage_03_30_00_PrintData.setVisibility(ViewGroup.VISIBLE);
            }
          }else{
            manage_03_30_00_ReturnData.setVisibility(ViewGroup.INVISIBLE);
            manage_03_30_00_PrintData.setVisibility(ViewGroup.INVISIBLE);
          }
        }
      });
      // Tapping the thumbnail opens ShowImg for this record's T02000, passing the server prefix
      // and CompanyId.
      holder.manage_03_30_00_mode_img.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v){
          Intent Intent00 = new Intent(manage_03_30_00.this, ShowImg.class);
          Intent00.putExtra("UserInfo", UserInfo);
          Intent00.putExtra("SystemInfo", SystemInfo);
          Intent00.putExtra("permission", permission);
          Intent00.putExtra("ServiceWeb", SystemInfo[1]);
          Intent00.putExtra("CompanyId", UserInfo[4]);
          Intent00.putExtra("ProductId", person02.getT02000().toString());
          startActivity(Intent00);
        }
      });
      // Captured for the handler: when the download finishes, it checks that this same view is
      // still mapped to this record's T04003.
      final int viewKey = convertView.hashCode() & 0x7FFFFFFF | View.generateViewId() & 0x80000000;
      // The Handler is created during getView on the UI thread, so handleMessage runs there and
      // may touch views; the download thread only posts messages to it.
      final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          //由于getView是重用的，因此必须检测所调用的ImageView是否属于此Item
          if(msg.what==1 && personId.equals(viewToPersonIdMap.get(viewKey))){
            // The bitmap is also kept on the record, so later getView calls show it without a
            // download; a result dropped by the check above is not kept. A null decode result is
            // stored as null, so the record is fetched again next time.
            holder1.manage_03_30_00_mode_img.setImageBitmap((Bitmap)msg.obj);
            person02.setImg((Bitmap)msg.obj);
          }
        }
      };
      // With thumbnails enabled, a record without a kept image starts a new download thread on
      // each getView until one succeeds; a record that has one is drawn from memory.
      if(PreviewBitmapCode ==1){
        if (person02.getImg()==null) {
          new Thread() {
            public void run() {
              HttpURLConnection conn = null;
              try {
                // The thumbnail path is SystemInfo[1] + 'filedsm/thumbnail/' + T02000 + '_0.jpg',
                // with the file name trimmed of surrounding spaces.
                String path = SystemInfo[1] + "filedsm/thumbnail/" + (person02.getT02000().toString() + "_0.jpg").trim();
                URL url = new URL(path);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Five-second connect and read limits bound how long each download thread can wait
                // on the server.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                // Only HTTP 200 responses are decoded. Other statuses and any exception are
                // dropped without notice, leaving the placeholder, and the finally block
                // disconnects any connection that was opened.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                  InputStream is = conn.getInputStream();
                  Bitmap bitmap00;
                  try {
                    bitmap00 = BitmapFactory.decodeStream(is);
                  } finally {
                    is.close();
                  }
                  Message msg = new Message();
                  msg.what = 1;
                  msg.obj = bitmap00;
                  mHandler.sendMessage(msg);
                }
              } catch (Exception e) {
              } finally {
                if (conn != null) conn.disconnect();
              }
            }
          }.start();
        }else{
          // Draws the bitmap kept from an earlier download, so this row needs no network request.
          holder.manage_03_30_00_mode_img.setImageBitmap(person02.getImg());
        }
      }
      return convertView;
    }
  }
}
