/*
 * Shows one order bill that it fetches from the server, and lets the user change the bill's
 * delivery address and then submit, receive, cancel or refund it. onCreate reads the user, system
 * and permission arrays and the bill id from the launching Intent, then picks the normal or
 * teaching layout. initialization binds the views and starts Get_main_listDetail, which fills
 * PersonDetail and Personlist, builds the item rows through CreateControl00 and sets the buttons
 * from the bill state. Each Submit or Delete operation that succeeds sets Change and reloads the
 * same bill. The back key passes Change to the caller as the activity result.
 */
package com.lantaza.dsm.dsmst.reception;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.CallNavigation;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_14;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_16_detail;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_16_list;
import com.lantaza.dsm.dsmst.backstage.web.Asynhttpclient;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own View.OnClickListener for the bottom menu, the address panel and the action
 * buttons. The fields below are shared by the network callbacks, the row builder and the dialogs,
 * and all of these run only after onCreate has bound the views.
 */
public class managel_03_16_01 extends ActionBarActivity implements View.OnClickListener {
    /**
     * UserInfo[0] is sent as the operator id in every request, and UserInfo[2] as the operator
     * name in the operation requests. SystemInfo[0] is the server prefix that "dsms" is appended
     * to. Both arrays come from the Intent and are forwarded unchanged to the screens opened from
     * here.
     */
    String[] UserInfo,SystemInfo;///用戶信息與系統信息
    Intent Intent00;//获取传递过来的信息
    int[]permission;
    String MaterialId;
    /**
     * Set when an operation succeeds, or at start when Result is 25. onKeyDown calls setResult
     * only while this is true, so a caller gets no result data when nothing changed.
     */
    boolean Change=false;///是否发生了改变
    /**
     * Result code that the back key returns. It is 24 unless the Intent supplies another value.
     */
    int Result=24;
    LinearLayout manage_03_16_01_Detail_ListView;
    /**
     * When this is 1, CreateControl00 starts a background thumbnail download for each row. Any
     * other value leaves the placeholder image. initialization reads the stored value.
     */
    int PreviewBitmapCode =1;


    LinearLayout manage_03_16_01_Submit,manage_03_16_01_Delete;//确认与删除
    TextView manage_03_16_01_Submit_txt,manage_03_16_01_Delete_txt;//确认与删除
    /**
     * Text size for the generated item rows. initialization replaces it with the stored setting,
     * so 12 only holds before that call.
     */
    float textSize=12;


    /**
     * Rebuilt on every Get_main_listDetail call. The same list object is handed to the
     * Machine_03_16_list built there.
     */
    List<Machine_03_16_detail> PersonDetail =new ArrayList<Machine_03_16_detail>();//所有商品
    /**
     * Cleared and refilled with one entry per successful load, which is why the code reads the
     * bill through get(0). It is empty before the first load and after a reply that fails the
     * format checks.
     */
    List<Machine_03_16_list> Personlist=new ArrayList<Machine_03_16_list>();
    String Operation0="";///操作-收货，拒收，撤销，删除，退款等
    CallNavigation CallNavigation00= new CallNavigation(managel_03_16_01.this);
    TextView manage_03_16_01_tile;//单据状态
    LinearLayout manage_03_16_01_AdderssInfo;//收货地址
    ListView manage_03_16_01_AdderssInfo_ListView;
    /**
     * Address rows behind mbaseAdapterAdderssInfo. Only GetlistAdderssInfo fills it.
     */
    List<Machine_03_14> PersonAdderssInfo=new ArrayList<Machine_03_14>();//地址
    PermissionList permissionList=new PermissionList(managel_03_16_01.this);///权限
    LocationManager locationManager;
    String locationProvider,thisclass="我的";
    TextView manage_03_16_01_00;////经销商名称
    TextView manage_03_16_01_06;////联系方式
    TextView manage_03_16_01_09;////商品描述
    TextView manage_03_16_01_10;////承诺到货时间


    TextView manage_03_16_01_23;////商品总价
    TextView manage_03_16_01_24;////共优惠
    TextView manage_03_16_01_25;////备注

    /**
     * Created in the field initializer, so the adapter already exists when initialization attaches
     * it to the ListView.
     */
    BaseAdapter mbaseAdapterAdderssInfo=new Myadapter_listAdderssInfo();//地址
    /**
     * Sum of detail column 11, computed in Get_main_listDetail and sent as t06022 on submit.
     */
    double TotalNumber=0.0;///总货品数
    /**
     * Sum of column 7 times column 11 over the detail rows. It is shown as the total and sent as
     * t06023.
     */
    double TotalMoney=0.0;///总金额
    /**
     * Reset to 0 on each load and sent as t06024 on submit.
     */
    double DiscountMoney=0.0;///折扣
    int Steps=0;////步骤0没有，1，有
    boolean Stepsing=false;///步骤是否发生变化
    LinearLayout teachingmode_include;
    TextView teachingmode_Next_Txt;//跳过教程-文字
    LinearLayout teachingmode_Next;//跳过教程
    TextView teachingmode_msg,teachingmode_hand;
    int TeachingModeId=0;
    Machine_Teach machine_teach;
    TextView manage_03_16_01_03,manage_03_16_01_04,manage_03_16_01_05;
    TextView manage_03_16_01_29;

    /**
     * SentLocation writes "latitude,longitude" here when a last known location exists. Otherwise
     * it keeps the text "null".
     */
    String NowGPSlocation="null";///当前gps位置
    Location Nowlocation=null;///当前gps位置
    FrameLayout teachingmode_main;
    menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All launch extras are read before any layout work, because menu is built from them and
        // initialization needs MaterialId.
        Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission=Intent00.getIntArrayExtra("permission");
        menu=  new menu(managel_03_16_01.this,SystemInfo,UserInfo,permission);
        MaterialId = Intent00.getStringExtra("MaterialId");
        // When Result is 25, Change starts true, so the back key reports a change even if no
        // operation ran here.
        Result=  Intent00.getIntExtra("Result",24);
        if(Result==25){
            Change=true;
        }
        //----------------------------------教程部分-------------------------------------//
        TeachingModeId=Intent00.getIntExtra("TeachingModeId",0);
        // Any TeachingModeId other than Machine_Teach_ID.Normal wraps the bill layout inside the
        // teaching layout. The later findViewById calls still reach the bill views as children of
        // teachingmode_include.
        if(TeachingModeId!= Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);
            teachingmode_main=(FrameLayout)findViewById(R.id.teachingmode_main);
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
            // The include container is emptied first, so the bill layout becomes its only child.
            // Inflating with attachToRoot false and then calling addView takes the layout params
            // from the include as parent.
            teachingmode_include.removeAllViews();
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_16_01, teachingmode_include, false));
            machine_teach= new Machine_Teach(managel_03_16_01.this,teachingmode_hand,teachingmode_Next,teachingmode_msg);

        }else {
            setContentView(R.layout.manage_03_16_01);///样式文件
            // Only the normal layout sets this background on the fourth bottom menu icon.
            LinearLayout ty_manage_menu04_img=(LinearLayout)findViewById(R.id.ty_manage_menu04_img);
            ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));

        }
        // Must run after setContentView, because it looks up views in the content that was just
        // set.
        initialization();//初始化

        // The bottom menu listeners are attached after initialization. Their clicks go to onClick,
        // which hands them to menu.
        findViewById(R.id.ty_manage_menu00).setOnClickListener(managel_03_16_01.this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(managel_03_16_01.this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(managel_03_16_01.this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(managel_03_16_01.this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, a result is set only when Change is true, and then the activity finishes. Every
        // key, back included, returns false, so the event is not reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
         if(Change==true){
               Intent Intent01=new Intent();
               Intent01.putExtra("Change",Change);
               setResult(Result,Intent01);
           }
            finish();
        }
        return false;
    }
    /**
     * Binds every view field, reads the display settings and starts the bill request. When
     * MaterialId is null nothing is fetched, and the screen keeps its layout defaults.
     */
    public void initialization(){///初始化
        // Asks FlieSever for the preview setting with argument 2. This must be read before
        // CreateControl00 runs, because the row builder checks PreviewBitmapCode for each row.
        PreviewBitmapCode= FlieSever.SetGetPreviewBitmapInfo(managel_03_16_01.this,2);///获取预览图是否显示
        textSize= FlieSever.ReadFontSize(managel_03_16_01.this);

        manage_03_16_01_Detail_ListView=(LinearLayout)findViewById(R.id.manage_03_16_01_Detail_ListView);
        manage_03_16_01_AdderssInfo=(LinearLayout)findViewById(R.id.manage_03_16_01_AdderssInfo);
        manage_03_16_01_AdderssInfo_ListView=(ListView)findViewById(R.id.manage_03_16_01_AdderssInfo_ListView);
        // The adapter is attached here, so notifyDataSetChanged in GetlistAdderssInfo refreshes
        // the visible list.
        manage_03_16_01_AdderssInfo_ListView.setAdapter(mbaseAdapterAdderssInfo);

        findViewById(R.id.manage_03_16_01_AdderssInfo_Add).setOnClickListener(managel_03_16_01.this);
        findViewById(R.id.manage_03_16_01_AdderssInfo_Close).setOnClickListener(managel_03_16_01.this);

        // The consignee name and phone views act as buttons that open the address picker.
        findViewById(R.id.manage_03_16_01_03).setOnClickListener(managel_03_16_01.this);
        findViewById(R.id.manage_03_16_01_04).setOnClickListener(managel_03_16_01.this);

        findViewById(R.id.manage_03_16_01_Submit).setOnClickListener(managel_03_16_01.this);
        findViewById(R.id.manage_03_16_01_Delete).setOnClickListener(managel_03_16_01.this);
        manage_03_16_01_tile=(TextView)findViewById(R.id.manage_03_16_01_tile);

        manage_03_16_01_Submit=(LinearLayout) findViewById(R.id.manage_03_16_01_Submit);
        manage_03_16_01_Delete=(LinearLayout) findViewById(R.id.manage_03_16_01_Delete);
        manage_03_16_01_Submit_txt=(TextView)findViewById(R.id.manage_03_16_01_Submit_txt);
        manage_03_16_01_Delete_txt=(TextView)findViewById(R.id.manage_03_16_01_Delete_txt);

        manage_03_16_01_00=(TextView)findViewById(R.id.manage_03_16_01_00);
        manage_03_16_01_06=(TextView)findViewById(R.id.manage_03_16_01_06);
        manage_03_16_01_09=(TextView)findViewById(R.id.manage_03_16_01_09);
        manage_03_16_01_29=(TextView)findViewById(R.id.manage_03_16_01_29);

        manage_03_16_01_23=(TextView)findViewById(R.id.manage_03_16_01_23);
        manage_03_16_01_24=(TextView)findViewById(R.id.manage_03_16_01_24);
        manage_03_16_01_03=(TextView)findViewById(R.id.manage_03_16_01_03);
        manage_03_16_01_04=(TextView)findViewById(R.id.manage_03_16_01_04);
        manage_03_16_01_05=(TextView)findViewById(R.id.manage_03_16_01_05);
        manage_03_16_01_10=(TextView)findViewById(R.id.manage_03_16_01_10);
        manage_03_16_01_25=(TextView)findViewById(R.id.manage_03_16_01_25);


        // Without a bill id the request is skipped, so Personlist stays empty.
        if(MaterialId!=null) {
            Get_main_listDetail();///获取主条目详情
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each of the four bottom menu ids passes its label and thisclass to
            // menu.onClick_toALL, which does the navigation.
            case R.id.ty_manage_menu00://推荐
                menu.onClick_toALL(v,"推荐",thisclass);
                break;
            case R.id.ty_manage_menu02://概览
                menu.onClick_toALL(v,"概览",thisclass);
                break;
            case R.id.ty_manage_menu03://管理
                menu.onClick_toALL(v,"管理",thisclass);
                break;
            case R.id.ty_manage_menu04://我的
                menu.onClick_toALL(v,"我的",thisclass);
                break;

            // Both the consignee name and the phone show the address panel. Each click reloads the
            // address list from the server.
            case R.id.manage_03_16_01_03:
            case R.id.manage_03_16_01_04:
                manage_03_16_01_AdderssInfo.setVisibility(LinearLayout.VISIBLE);//显示地址选择
                GetlistAdderssInfo();
                break;
            case R.id.manage_03_16_01_Submit://提交
                onSubmitBill();
                break;
            case R.id.manage_03_16_01_Delete://删除
                onDeleteBill();
                break;
            case R.id.manage_03_16_01_AdderssInfo_Add://新增地址
                // Opens the address creation screen without asking for a result. New addresses
                // appear only after the panel is opened again and reloads.
                Intent Intent00 = new Intent(managel_03_16_01.this,com.lantaza.dsm.reception.manage_03_14_00.class);
                Intent00.putExtra("UserInfo", UserInfo);
                Intent00.putExtra("SystemInfo", SystemInfo);
                Intent00.putExtra("permission", permission);
                startActivity(Intent00);
                break;
            case R.id.manage_03_16_01_AdderssInfo_Close://关闭地址选择
                // INVISIBLE hides the panel but keeps its space in the layout.
                manage_03_16_01_AdderssInfo.setVisibility(LinearLayout.INVISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * Finishes without calling setResult, so no Change extra is returned on this path.
     */
    public void onClick_toLogon_00(View view) {
        finish();
    }
    /**
     * Loads the bill with DataType t06_04_03 for MaterialId and the user. The lists and totals are
     * reset first, so a reload after an operation starts from zero. In the reply, "<huanzu>"
     * separates the header from the details, "|" separates the header fields and "<huanhang>"
     * separates the detail rows.
     */
    private void Get_main_listDetail(){////获取商品详情
        PersonDetail.clear();
        Personlist.clear();
        TotalNumber=0.0;///总货品数
        TotalMoney=0.0;///总金额
        DiscountMoney=0.0;///折扣
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // MaterialId and UserInfo[0] are appended as they are. The query goes to SystemInfo[0] +
        // "dsms".
        parameters.append("DataType=").append("t06_04_03").append("&t06000=").append(MaterialId).append("&t06027=").append(UserInfo[0]);
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str0 = (String) content;
                // For the replies "无数据" and "请求失败" the screen stays as it was after the reset
                // above, and no message is shown.
                if (str0.equals("无数据") || str0.equals("请求失败")) {

                } else {
                    String[] DocumentInformation = str0.split("<huanzu>");
                    // A reply without exactly one "<huanzu>" separator is ignored without a
                    // message.
                    if (DocumentInformation.length == 2) {
                        // String.split takes a regex, so "|" is escaped. split also drops trailing
                        // empty strings, so a header whose last fields are empty gives fewer than
                        // 44 parts, and then the whole reply is skipped.
                        String[] list = DocumentInformation[0].split("\\|");
                        if (list.length == 44) {
                            String[] detail = DocumentInformation[1].split("<huanhang>");
                            if (detail.length > 0) {
                                for (int i = 0; i < detail.length; i++) {
                                    // Each row needs at least 21 fields, and fields 7 and 11 must
                                    // parse as numbers. Otherwise the exception is thrown inside
                                    // this callback, and the rest of the screen is not filled.
                                    String[] str00 = detail[i].split("\\|");
                                    //机器,商品ID,机器码,名称,型号,生产商ID,生产商,价格,库存,物品状态,商品状态,库存,预约库存状态，是否删除,原库存
                                    // ,销量,监测项目,预览图标记,创建时间,物品码,本地的预览图地址
                                    Machine_03_16_detail Person =new Machine_03_16_detail(//
                                            str00[0], str00[1], str00[2], str00[3], str00[4], str00[5], str00[6], str00[7], str00[8], str00[9], str00[10], str00[11],str00[12], str00[13], str00[14], str00[15], str00[16], str00[17], str00[18], str00[19],str00[20]);
                                    // Example: rows with price 2.5 and quantity 4, and with price
                                    // 10 and quantity 1, give TotalNumber 5 and TotalMoney 2.5*4 +
                                    // 10*1 = 20.
                                    TotalNumber+=Double.parseDouble(str00[11]);///总计
                                    TotalMoney+=Double.parseDouble(str00[7])*Double.parseDouble(str00[11]);///总计
                                    PersonDetail.add(Person);
                                }
                                //DocumentId,StoreId,StoreName,
                                // ConsigneeName,ConsigneePhone,ConsigneeAddress,DeliverTime,ProductInfo,
                                // Commitments,DocumentState,DocumentType,StoreCompanyId,StoreCompanyName,
                                // RecordType,Stage,CarId,CarName,CarCode,Person,Phone,Driver,DriverPhone,
                                // DocumentNote,Operating,CraetTime
                                Machine_03_16_list Person00 =new Machine_03_16_list(//
                                        list[0], list[1], list[2], list[3], list[4], list[5], list[6], list[7]
                                        , list[8], list[9], list[10], list[11],list[12], list[13]
                                        , list[14], list[15], list[16], list[17], list[18], list[19]
                                        , list[20], list[21], list[22], list[23]
                                        , list[24],list[25],list[26], list[27]
                                        , list[28], list[29], list[30],list[31]
                                        , list[32], list[33], list[34],list[35]
                                        , list[36], list[37], list[38],list[39]
                                        , list[40], list[41], list[42],list[43],PersonDetail);
                                // Only one bill entry is added per load, and Personlist was
                                // cleared above, so every later get(0) refers to this entry.
                                Personlist.add(Person00);

                                // The old rows are removed first, so a reload after an operation
                                // replaces the item list instead of adding to it.
                                manage_03_16_01_Detail_ListView.removeAllViews();
                                manage_03_16_01_Detail_ListView.addView(CreateControl00());///添加商品列表

                                manage_03_16_01_29.setText(list[30]);
                                // FlieSever.GetSplitDouble formats TotalMoney for display. The
                                // discount line is the fixed text "共优惠:￥0".
                                manage_03_16_01_23.setText("￥"+ FlieSever.GetSplitDouble(TotalMoney));////总价
                                manage_03_16_01_24.setText("共优惠:￥0");////优惠

                                // Header fields 3, 4 and 5 fill the three consignee views. The
                                // address picker later overwrites these same views.
                                manage_03_16_01_03.setText(list[3]);////收货人
                                manage_03_16_01_04.setText(list[4]);////收货人手机号码
                                manage_03_16_01_05.setText(list[5]);////收货人地址

                                manage_03_16_01_00.setText(list[0]);////经销商
                                manage_03_16_01_06.setText(list[6]);////联系电话
                                // str09 starts as null, so the first entry is taken as it is and
                                // each later entry is joined with a blank line.
                                String str09=null;
                                // Field 9 holds entries separated by "<t00>", and each entry is
                                // split by "<t01>". Parts 0 and 2 are joined with a space, so
                                // every entry needs at least three parts. Example:
                                // "A<t01>x<t01>B<t00>C<t01>y<t01>D" shows "A B", a blank line,
                                // then "C D".
                                String[] array00=list[9].split("<t00>");///商品描述
                                for(int i=0;i<array00.length;i++) {
                                    String[] array00_00 = array00[i].split("<t01>");
                                    String str09_00=array00_00[0]+" "+array00_00[2];
                                    if(str09==null){
                                        str09=str09_00;
                                    }else{
                                        str09=str09+"\n\n"+str09_00;
                                    }
                                }
                                manage_03_16_01_09.setText(str09);////商品描述
                                // Codes 0 to 4 map to "not promised" and to delivery within 2, 6,
                                // 12 or 24 hours. Any other code leaves the view's earlier text.
                                if (list[10].equals("0")) {
                                    manage_03_16_01_10.setText("未承诺");////承诺到货
                                } else if (list[10].equals("1")) {
                                    manage_03_16_01_10.setText("2小时内到货");
                                } else if (list[10].equals("2")) {
                                    manage_03_16_01_10.setText("6小时内到货");
                                } else if (list[10].equals("3")) {
                                    manage_03_16_01_10.setText("12小时内到货");
                                } else if (list[10].equals("4")) {
                                    manage_03_16_01_10.setText("24小时内到货");
                                }
                                 manage_03_16_01_25.setText(list[25]);////备注

                                // Zero width, height and weight hide a view while keeping it in
                                // the layout. These params are applied to Submit and Delete below.
                                LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
                                params00.height=0;
                                params00.width=0;
                                params00.weight=0;

                                // Shows the panel at full width with a height of 70 raw pixels,
                                // not dp.
                                LinearLayout.LayoutParams params01=new LinearLayout.LayoutParams(0,0);
                                params01.height=70;
                                params01.width=LinearLayout.LayoutParams.MATCH_PARENT;

                                // The getT06002 value decides the buttons. "待付款" keeps the Submit
                                // label and enables it, and "待收货" relabels Submit as receive. Any
                                // other value is shown as the title, disables and collapses
                                // Submit, and disables the consignee name view.
                                if(Personlist.get(0).getT06002().toString().equals("待付款")){//单据状态(确认订单，取消订单，已退货，拒签退货，正在发货，待收货，收货完成) ，收货人，收货电话，收货地址，送货方式，承诺时间，发货时间，要求提货时间，单据备注，承运人，承运电话，物流单号，收货时间，、单据状态，记录操作时间
                                    manage_03_16_01_tile.setText("确认订单");////单据状态
                                    manage_03_16_01_Submit.setEnabled(true);

                                }else if(Personlist.get(0).getT06002().toString().equals("待收货")){//单据状态(确认订单，取消订单，已退货，拒签退货，正在发货，待收货，收货完成) ，收货人，收货电话，收货地址，送货方式，承诺时间，发货时间，要求提货时间，单据备注，承运人，承运电话，物流单号，收货时间，、单据状态，记录操作时间
                                    manage_03_16_01_tile.setText("待收货");////单据状态
                                    manage_03_16_01_Submit_txt.setText("收货");
                                    manage_03_16_01_Submit.setEnabled(true);
                                }else{
                                    manage_03_16_01_tile.setText(Personlist.get(0).getT06002().toString());////单据状态
                                    manage_03_16_01_Submit.setEnabled(false);
                                    manage_03_16_01_Submit_txt.setTextColor(Color.rgb(230,230,230));
                                    manage_03_16_01_Submit.setLayoutParams(params00);///提交
                                    manage_03_16_01_03.setEnabled(false);///无法编辑收货地址
                                }
                                // "关闭" and "待退货" also collapse Delete. For "待退款" Delete stays and
                                // is relabelled, and onDeleteBill reuses that label in its
                                // confirmation text.
                                if(Personlist.get(0).getT06002().toString().equals("关闭")||Personlist.get(0).getT06002().toString().equals("待退货")){
                                    manage_03_16_01_Delete.setEnabled(false);
                                    manage_03_16_01_Delete.setLayoutParams(params00);///删除
                                }
                                if(Personlist.get(0).getT06002().toString().equals("待退款")){
                                    manage_03_16_01_Delete_txt.setText("已退款");
                                }
                                // The 32_main panel is shown only while the bill waits for
                                // receipt, and it displays getT06032.
                                if(Personlist.get(0).getT06002().toString().equals("待收货")){
                                    LinearLayout manage_03_16_01_32_main=(LinearLayout)findViewById(R.id.manage_03_16_01_32_main);
                                    manage_03_16_01_32_main.setLayoutParams(params01);
                                    TextView manage_03_16_01_32_txt=(TextView)findViewById(R.id.manage_03_16_01_32_txt);
                                    manage_03_16_01_32_txt.setText(Personlist.get(0).getT06032().toString());
                                }

                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                // On a transport failure a message is shown, and the screen keeps the reset lists
                // and totals.
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }
    /**
     * Builds one vertical container with a row for each PersonDetail entry and separators between
     * rows, and sets the container's own height. It must run after PersonDetail and Personlist are
     * filled, because the image click reads Personlist.get(0).
     */
    public LinearLayout CreateControl00() {
        final LinearLayout mode_02_00_01 = new LinearLayout(managel_03_16_01.this);
        LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);
        paramsmain.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The starting height of 80 dp stays when PersonDetail is empty. Otherwise the loop
        // overwrites it.
        paramsmain.height = FlieSever.dip2px(managel_03_16_01.this,80);
        mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
        mode_02_00_01.setLayoutParams(paramsmain);
        //机器,商品ID,机器码,名称,型号,生产商ID,生产商,价格,库存,物品状态,商品状态,库存,预约库存状态，是否删除,原库存
                // ,销量,监测项目,预览图标记,创建时间,物品码,本地的预览图地址
        int i1=PersonDetail.size();
        mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255)); ///设置背景为白色
        for(int i=0;i< i1 ;i++) {
            LinearLayout ly = new LinearLayout(managel_03_16_01.this);
            LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
            paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
            paramsly.height = FlieSever.dip2px(managel_03_16_01.this,80);
            ly.setOrientation(LinearLayout.HORIZONTAL);
            ly.setLayoutParams(paramsly);
            ly.setBackgroundColor(Color.rgb(255, 255, 255)); ///设置背景为白色
            mode_02_00_01.addView(ly);

            // Copied into final locals, so the click listener and the download thread each keep
            // this row's values.
            final String  Url00 = PersonDetail.get(i).getT07020().toString();///地址
            final String  str01 = PersonDetail.get(i).getT07003().toString();////编号
            LinearLayout ly00 = new LinearLayout(managel_03_16_01.this);
            LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
            params00.height = FlieSever.dip2px(managel_03_16_01.this,80);
            params00.width = FlieSever.dip2px(managel_03_16_01.this,80);
            ly00.setLayoutParams(params00);
            ly00.setBackgroundColor(Color.rgb(255, 255, 255)); ///设置背景为白色
            // Tapping the image area opens ShowImg with this row's server URL, the bill's
            // getT06028 value and this row's getT07003 code.
            ly00.setOnClickListener(new View.OnClickListener() {///点击查看图片
                @Override
                public void onClick(View v) {
                    Intent Intent00 = new Intent(managel_03_16_01.this, ShowImg.class);
                    Intent00.putExtra("UserInfo", UserInfo);
                    Intent00.putExtra("SystemInfo", SystemInfo);
                    Intent00.putExtra("permission", permission);
                    Intent00.putExtra("ServiceWeb", Url00);
                    Intent00.putExtra("CompanyId", Personlist.get(0).getT06028());
                    Intent00.putExtra("ProductId", str01);
                    startActivity(Intent00);
                }
            });
            ly.addView(ly00);


            final ImageView ly00_00 = new ImageView(managel_03_16_01.this);
            ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
            params00_00.height = FlieSever.dip2px(managel_03_16_01.this,80);
            params00_00.width = FlieSever.dip2px(managel_03_16_01.this,80);
            ly00_00.setLayoutParams(params00_00);
            // The placeholder drawable stays when downloading is off, when the reply is not 200,
            // or when the request throws.
            ly00_00.setBackgroundResource(R.drawable.wms_14_00);
            ly00.addView(ly00_00);

            // The thumbnail name is the getT07003 code plus "_0.jpg". For example, code P01
            // becomes P01_0.jpg.
            final String str00= PersonDetail.get(i).getT07003().toString()+"_0.jpg";//预览图文件名
            // A Handler created without a Looper argument binds to the Looper of the creating
            // thread. The decoded bitmap therefore reaches the ImageView on that thread, not on
            // the download thread. Only what == 1 is acted on.
            final Handler mHandler = new Handler() {
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        Bitmap bitmap1=(Bitmap) msg.obj;
                        ly00_00.setImageBitmap(bitmap1);
                        ly00_00.setBackground(null);
                    }
                }
            };
            /////网络图片加载
            if(PreviewBitmapCode ==1) {
                // Each row gets its own thread, because Android does not allow network I/O on the
                // main thread. Every exception is caught and dropped, which leaves the
                // placeholder.
                new Thread() {
                    @Override
                    public void run() {
                        String Path="";
                        HttpURLConnection conn = null;
                        try {
                            // The path is Url00 + "filedsm/thumbnail/" + name, so Url00 must end
                            // with a path separator. Example: a base ending in "/" and name
                            // P01_0.jpg give base/filedsm/thumbnail/P01_0.jpg.
                            Path =Url00+"filedsm/thumbnail/"+str00.trim();
                            URL url = new URL(Path);
                            conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            // The 5-second connect and read limits cap how long each thread waits
                            // for one thumbnail.
                            conn.setConnectTimeout(5000);
                            conn.setReadTimeout(5000);
                            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                InputStream is = conn.getInputStream();///返回的
                                Bitmap bitmap;
                                // The inner finally closes the stream even when decoding throws.
                                try {
                                    bitmap = BitmapFactory.decodeStream(is);
                                } finally {
                                    is.close();
                                }
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = bitmap;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                        } finally {
                            // The finally block disconnects on every path, whether the request
                            // succeeded or failed.
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }
                }.start();
            }
            // A 20 dp spacer separates the image from the text column.
            LinearLayout ly00_01 = new LinearLayout(managel_03_16_01.this);///间隔
            LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
            params00_01.height = LinearLayout.LayoutParams.MATCH_PARENT;
            params00_01.width = FlieSever.dip2px(managel_03_16_01.this,20);
            ly00_01.setLayoutParams(params00_01);
            ly.addView(ly00_01);
            // Width 0 with weight 1 gives the name column all the width that the 80 dp image, the
            // 20 dp gap and the 60 dp price column leave.
            LinearLayout ly01 = new LinearLayout(managel_03_16_01.this);//商品名称
            ly01.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);
            params01.height = LinearLayout.LayoutParams.MATCH_PARENT;
            params01.width = FlieSever.dip2px(managel_03_16_01.this,0);
            params01.weight=1;
            ly01.setBackgroundColor(Color.rgb(255, 255, 255)); ///设置背景为白色
            ly01.setLayoutParams(params01);
            ly.addView(ly01);

            // The upper part takes the column height left over after the fixed 20 dp lower line.
            LinearLayout ly01_00 = new LinearLayout(managel_03_16_01.this);
            ly01_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00.height=FlieSever.dip2px(managel_03_16_01.this,0);
            params01_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params01_00.weight=1;
            ly01_00.setBackgroundColor(Color.rgb(255, 255, 255)); ///设置背景为白色
            ly01_00.setLayoutParams(params01_00);
            ly01.addView(ly01_00);
            TextView ly01_00_00 = new TextView(managel_03_16_01.this);
            LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
            params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            ly01_00_00.setText(PersonDetail.get(i).getT07004().toString());
            ly01_00_00.setTextColor(Color.rgb(0, 0, 0));//设置字体颜色
            ly01_00_00.setTextSize(textSize);
            ly01_00_00.setLayoutParams(params01_00_00);
            ly01_00.addView(ly01_00_00);
            LinearLayout ly01_01 = new LinearLayout(managel_03_16_01.this);
            LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0,0);
            params01_01.height=FlieSever.dip2px(managel_03_16_01.this,20);
            params01_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
            ly01_01.setLayoutParams(params01_01);
            ly01.addView(ly01_01);
            TextView ly01_01_00 = new TextView(managel_03_16_01.this);
            LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
            params01_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params01_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255)); ///设置背景为白色
            ly01_01_00.setText(PersonDetail.get(i).getT07005().toString());
            ly01_01_00.setTextColor(Color.rgb(151,151,151));//设置字体颜色
            ly01_01_00.setTextSize(textSize);
            ly01_01_00.setLayoutParams(params01_01_00);
            ly01_01.addView(ly01_01_00);
            LinearLayout ly02 = new LinearLayout(managel_03_16_01.this);
            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
            params02.height = LinearLayout.LayoutParams.MATCH_PARENT;
            params02.width = FlieSever.dip2px(managel_03_16_01.this,60);
            ly02.setBackgroundColor(Color.rgb(255, 255, 255)); ///设置背景为白色
            ly02.setOrientation(LinearLayout.VERTICAL);///垂直显示
            ly02.setLayoutParams(params02);
            ly.addView(ly02);

            LinearLayout ly02_00 = new LinearLayout(managel_03_16_01.this);
            ly02_00.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
            params02_00.height=FlieSever.dip2px(managel_03_16_01.this,0);
            params02_00.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params02_00.weight=1;
            ly02_00.setLayoutParams(params02_00);
            ly02.addView(ly02_00);

            TextView ly02_00_00 = new TextView(managel_03_16_01.this);
            final LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
            params02_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_00_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            ly02_00_00.setText("￥"+PersonDetail.get(i).getT07007().toString());
            ly02_00_00.setTextColor(Color.rgb(0, 0, 0));//设置字体颜色
            ly02_00_00.setTextSize(textSize);
            ly02_00_00.setLayoutParams(params02_00_00);
            ly02_00.addView(ly02_00_00);
            LinearLayout ly02_01 = new LinearLayout(managel_03_16_01.this);
            LinearLayout.LayoutParams params02_01 = new LinearLayout.LayoutParams(0, 0);
            params02_01.height=FlieSever.dip2px(managel_03_16_01.this,20);
            params02_01.width = LinearLayout.LayoutParams.MATCH_PARENT;
            ly02_01.setLayoutParams(params02_01);
            ly02.addView(ly02_01);
            TextView ly02_01_00 = new TextView(managel_03_16_01.this);
            final LinearLayout.LayoutParams params02_01_00 = new LinearLayout.LayoutParams(0, 0);
            params02_01_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params02_01_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // The quantity line is "x" followed by getT07011 and getT07006 with no space between
            // them. For example, 4 and ab show as x4ab.
            ly02_01_00.setText("x"+PersonDetail.get(i).getT07011().toString()+PersonDetail.get(i).getT07006().toString());
            ly02_01_00.setTextColor(Color.rgb(151,151,151));//设置字体颜色
            ly02_01_00.setTextSize(textSize);
            ly02_01_00.setLayoutParams(params02_01_00);
            ly02_01.addView(ly02_01_00);


            // An empty 20 dp strip ends the price column below the quantity line.
            LinearLayout ly02_02 = new LinearLayout(managel_03_16_01.this);
            ly02_02.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
            params02_02.height=FlieSever.dip2px(managel_03_16_01.this,20);
            params02_02.width = LinearLayout.LayoutParams.MATCH_PARENT;
            ly02_02.setLayoutParams(params02_02);
            ly02.addView(ly02_02);

            // A separator block (10 dp white, 1 dp grey, 10 dp white) goes only between rows, not
            // after the last row. tv02 reuses paramstv00.
            if(i!=i1-1) {
                LinearLayout tv00 = new LinearLayout(managel_03_16_01.this);
                LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
                paramstv00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                paramstv00.height = FlieSever.dip2px(managel_03_16_01.this,10);
                tv00.setLayoutParams(paramstv00);
                tv00.setBackgroundColor(Color.rgb(255, 255, 255)); ///设置背景为白色
                mode_02_00_01.addView(tv00);
                LinearLayout tv01 = new LinearLayout(managel_03_16_01.this);
                LinearLayout.LayoutParams paramstv01 = new LinearLayout.LayoutParams(0, 0);
                paramstv01.width = LinearLayout.LayoutParams.MATCH_PARENT;
                paramstv01.height = FlieSever.dip2px(managel_03_16_01.this,1);
                tv01.setLayoutParams(paramstv01);
                tv01.setBackgroundColor(Color.rgb(220, 220, 220)); ///设置背景为灰色
                mode_02_00_01.addView(tv01);
                LinearLayout tv02 = new LinearLayout(managel_03_16_01.this);
                tv02.setLayoutParams(paramstv00);
                tv02.setBackgroundColor(Color.rgb(255, 255, 255)); ///设置背景为白色
                mode_02_00_01.addView(tv02);
            }
            // The height is (i+1)*101 dp, which is 80 for the row plus 21 for a separator block.
            // Example: after 3 rows it is dip2px(303). Converting the whole total in one call
            // means it is rounded once, not once per row.
            int i2=FlieSever.dip2px(managel_03_16_01.this,(i+1)*(80+20+1));
            paramsmain.height = i2;
        }
        // The params are applied again, because paramsmain was changed after the first
        // setLayoutParams call.
        mode_02_00_01.setLayoutParams(paramsmain);
        return mode_02_00_01;
    }//////////////创建MODE的方法结束
    ///onActivityResult监听
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode,Intent data)
    {
        // Only RequestCode 6 with non-null data is handled, and it reads NewRecordArray into a
        // local.
        super.onActivityResult(RequestCode, Resultcode, data);
        if(data!=null) {///添加新的条目
            if (RequestCode == 6) {
                final String[] NewRecordArray=data.getStringArrayExtra("NewRecordArray");

            }
        }
    }
    //----------------------------------导航---------------------------------//
    public void NavigateToHere() {////导航到这里
        // Asks for confirmation before calling CallNavigation00. Cancel only closes the dialog.
        AlertDialog.Builder builder=new AlertDialog.Builder(managel_03_16_01.this);
        builder.setTitle("提示信息");builder.setMessage("确定导航到这里吗？"); builder.setNegativeButton("取消",null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CallNavigation00.CallNavigationStrart("","");
            }
        });
        builder.create().show();
    }
    public void SentLocation() {////定位

        // Before Android M no runtime check is needed. From M on, permissionList.GET_LOCATION
        // decides. Without permission the method returns and leaves the location fields unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionList.GET_LOCATION()) {
            locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);
            // GPS is preferred, with the network provider as fallback. When neither is enabled, a
            // toast is shown and the previous values are kept.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else {
                Toast.makeText(managel_03_16_01.this, "没有可用的位置", Toast.LENGTH_SHORT).show();
                return;}
            // getLastKnownLocation can return null, and then NowGPSlocation keeps its earlier
            // text. Example: latitude 31.2 and longitude 121.5 become "31.2,121.5".
            Nowlocation = locationManager.getLastKnownLocation(locationProvider);
            if (Nowlocation != null) {
                NowGPSlocation = Nowlocation.getLatitude()+","+ Nowlocation.getLongitude();
            }
        }
    }
    //--------------------------电话-----------------------------//
    public void CallPhone() {////拨打电话
        int checkCallPhonePermission = checkSelfPermission(Manifest.permission.CALL_PHONE);
        // Without CALL_PHONE, only the permission request with code 11 is made and no dialog is
        // shown, so the user has to start the call again after granting.
        if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(managel_03_16_01.this,new String[]{Manifest.permission.CALL_PHONE},11);
        } else {
            AlertDialog.Builder builder=new AlertDialog.Builder(managel_03_16_01.this);
            builder.setTitle("提示信息");builder.setMessage("确定拨打电话吗？"); builder.setNegativeButton("取消",null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    if (TextUtils.isEmpty("")) {menu.MessageTxt("号码不能为空", "提示信息");}
                    else{intent.setData(Uri.parse("tel:" ));  startActivity(intent);}
                }
            });
            builder.create().show();
        }
    }
    //----------------------------------选择地址---------------------------------//
    private class Myadapter_listAdderssInfo extends BaseAdapter implements ListAdapter {//list的适配器
        @Override
        public int getCount() {
            return PersonAdderssInfo.size();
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
            final Machine_03_14 Person00 = PersonAdderssInfo.get(position);// 得到集合中的对象
            View View00 = View.inflate(managel_03_16_01.this, R.layout.manage_03_16_01_mode, null);
            TextView manage_03_16_01_mode_01 = (TextView) View00.findViewById(R.id.manage_03_16_01_mode_01);
            TextView manage_03_16_01_mode_02 = (TextView) View00.findViewById(R.id.manage_03_16_01_mode_02);
            TextView manage_03_16_01_mode_03 = (TextView) View00.findViewById(R.id.manage_03_16_01_mode_03);
            manage_03_16_01_mode_01.setText(Person00.getT05001().toString());
            manage_03_16_01_mode_02.setText(Person00.getT05002().toString());
            manage_03_16_01_mode_03.setText(Person00.getT05003().toString());
            //////添加点击事件
            View00.setOnClickListener(new View.OnClickListener() {///选择该地址
                @Override
                public void onClick(View v) {
                    TextView manage_03_16_01_03 = (TextView) findViewById(R.id.manage_03_16_01_03);
                    manage_03_16_01_03.setText(Person00.getT05001().toString());////收货人

                    TextView manage_03_16_01_04 = (TextView) findViewById(R.id.manage_03_16_01_04);
                    manage_03_16_01_04.setText(Person00.getT05002().toString());////收货人电话

                    TextView manage_03_16_01_05 = (TextView) findViewById(R.id.manage_03_16_01_05);
                    manage_03_16_01_05.setText(Person00.getT05003().toString());////收货人地址
                    Personlist.get(0).setT06013(Person00.getT05006().toString());
                    manage_03_16_01_AdderssInfo.setVisibility(LinearLayout.INVISIBLE);
                }
            });
            return View00;
        }
    }
    /**
     * Empties the list and notifies the adapter first, so old addresses disappear while the
     * request runs. UserInfo[0] is sent as t05005. Rows are separated by "<huanhang>" and fields
     * by "|", and each row needs at least 8 fields.
     */
    private void GetlistAdderssInfo() {
        PersonAdderssInfo.clear();
        mbaseAdapterAdderssInfo.notifyDataSetChanged();
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=").append("t05_04_01").append("&t05005=").append(UserInfo[0]);
        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String str0 = (String) content;
                if (str0.equals("无数据") || str0.equals("请求失败")) {

                } else {
                    String[] str01 = str0.split("<huanhang>");
                    // This tests the length of the whole reply, not the row count. Any non-empty
                    // reply gives at least one row.
                    if (str0.length() > 0) {
                        for (int i = 0; i < str01.length; i++) {
                            String[] str00 = str01[i].split("\\|");
                            Machine_03_14 Person = new Machine_03_14(//
                                    str00[0], str00[1], str00[2], str00[3], str00[4], str00[5], str00[6], str00[7]);
                            PersonAdderssInfo.add(Person);
                        }
                        mbaseAdapterAdderssInfo.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Object content) {
                super.onFailure(content);
                menu.MessageTxt("请求失败","系统提示");
            }
        });
    }
    //----------------------------------数据判断---------------------------------//
    public void onSubmitBill(){//提交订单
        // The try covers only building and showing the dialog. The button handler runs later,
        // outside it.
        try {
            AlertDialog.Builder builder=new AlertDialog.Builder(managel_03_16_01.this);
            builder.setTitle("提示信息");builder.setMessage("确定提交吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The state is read when "确定" is pressed, not when the dialog opens. For
                    // states other than the two handled here, pressing "确定" sends nothing.
                    if(Personlist.get(0).getT06002().toString().equals("待付款")) {
                        Asynhttpclient client = new Asynhttpclient();
                        // The t06_03_00 request sets t06002 to "待发货". It takes the consignee
                        // fields from the views, so edits made in the picker are saved here, and
                        // it adds t06013 from the bill, the three totals, the fixed payment "货到付款"
                        // and t06026 "false".
                        StringBuilder parameters = new StringBuilder();
                            //机器,单据ID，单据状态（确认订单，取消订单，已退货，拒签退货，正在发货，待收货，收货完成）,收货人，收货人电话，收货人地址，经销商ID，商铺ID，送货方式(自取，邮寄) ，货品个数，总金额，折扣，支付方式（货到付款，在线支付），是否删除，操作人，
                        parameters.append("DataType=").append("t06_03_00").append("&t06000=").append(Personlist.get(0).getT06000())
                                .append("&t06002=").append("待发货").append("&t06003=").append(manage_03_16_01_03.getText().toString())
                                .append("&t06004=").append(manage_03_16_01_04.getText().toString())
                                .append("&t06005=").append(manage_03_16_01_05.getText().toString())
                                .append("&t06011=").append(Personlist.get(0).getT01003())
                                .append("&t06012=").append(Personlist.get(0).getT01022())
                                .append("&t06013=").append(Personlist.get(0).getT06013())
                                .append("&t06022=").append(TotalNumber).append("&t06023=").append(TotalMoney).append("&t06024=").append(DiscountMoney)
                                .append("&t06025=").append("货到付款").append("&t06026=").append("false")
                                .append("&t06027=").append(UserInfo[0])
                                .append("&t06028=").append(Personlist.get(0).getT06028());
                        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str0 =(String) content;
                                // Here any reply other than "请求失败" counts as success, while the
                                // other operations need exactly "成功". On success Change is set and
                                // the bill is reloaded, so the buttons follow the new state.
                                if (!str0.equals("请求失败")) {
                                    Change=true;
                                    Get_main_listDetail();///获取主条目详情
                                }else{
                                    menu.MessageTxt("请求失败","系统提示");
                                }
                            }
                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("操作失败","系统提醒");
                            }
                        });
                    }else if(Personlist.get(0).getT06002().toString().equals("待收货")) {
                        // The receive branch sends t06_03_01 with MaterialId as DocumentId,
                        // Operation "收货", the operator id and name, and getT06028 as CompanyId.
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        ///机器,单据ID，操作（收货,拒收，提交，撤销，删除，退款），操作人名称,操作人,经销商ID
                        parameters.append("DataType=").append("t06_03_01").append("&DocumentId=").append(MaterialId)
                                .append("&Operation=").append("收货").append("&UserId=").append(UserInfo[0]).append("&UserName=").append(UserInfo[2])
                                .append("&CompanyId=").append(Personlist.get(0).getT06028().toString());
                        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str0 =(String) content;
                                // Only the exact reply "成功" sets Change and reloads. Any other
                                // reply shows a message and leaves the screen unchanged.
                                if (str0.equals("成功")) {
                                    Change=true;
                                    Get_main_listDetail();///获取主条目详情
                                }else{
                                    menu.MessageTxt("请求失败","系统提示");
                                }
                            }
                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("取消订单失败","系统提醒");
                            }
                        });
                    }
                }
            });
            builder.setNegativeButton("取消",null);
            builder.create().show();
        }catch (Exception e){
            menu.MessageTxt("操作错误\n","系统提醒");
        }
    }
    /**
     * The confirmation text uses the current Delete label. "待付款" sends t06_02_00 and finishes.
     * "待退款" posts the operation "退款", and every other state posts "取消", with both of these
     * reloading the bill on success.
     */
    public void onDeleteBill(){///删除订单
        try {
            AlertDialog.Builder builder=new AlertDialog.Builder(managel_03_16_01.this);
            // Like onSubmitBill, the try covers only building the dialog, not the later network
            // callbacks.
            builder.setTitle("提示信息");builder.setMessage("确定"+manage_03_16_01_Delete_txt.getText().toString()+"吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(Personlist.get(0).getT06002().toString().equals("待付款")) {
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        //机器,单据ID，操作人,经销商ID
                        parameters.append("DataType=").append("t06_02_00").append("&t06000=").append(MaterialId)
                                .append("&t06027=").append(UserInfo[0]).append("&t06028=").append(Personlist.get(0).getT06028().toString());
                        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str0 =(String) content;
                                // On success the result code is always 24, whatever Result holds,
                                // with Change true in the extras. The activity then finishes
                                // instead of reloading.
                                if (str0.equals("成功")) {
                                    menu.MessageTxt("取消订单成功!","系统提醒");
                                    Intent Intent01=new Intent();
                                    Intent01.putExtra("Change",true);
                                    setResult(24,Intent01);
                                    finish();
                                }else{
                                    menu.MessageTxt("请求失败","系统提示");
                                }
                            }
                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("取消订单失败","系统提醒");
                            }
                        });
                    }else  if(Personlist.get(0).getT06002().toString().equals("待退款")) {
                        // The refund branch sends the same t06_03_01 request as receive, with
                        // Operation "退款".
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        ///机器,单据ID，操作（收货,拒收，提交，撤销，删除，退款），操作人名称,操作人,经销商ID
                        parameters.append("DataType=").append("t06_03_01").append("&DocumentId=").append(MaterialId)
                                .append("&Operation=").append("退款").append("&UserId=").append(UserInfo[0]).append("&UserName=").append(UserInfo[2])
                                .append("&CompanyId=").append(Personlist.get(0).getT06028().toString());
                        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str0 =(String) content;
                                if (str0.equals("成功")) {
                                    Change=true;
                                    Get_main_listDetail();///获取主条目详情
                                }else{
                                    menu.MessageTxt("请求失败","系统提示");
                                }
                            }
                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("取消订单失败","系统提醒");
                            }
                        });
                    }else{
                        // Every other state, including the ones where Delete was collapsed, posts
                        // Operation "取消" with the same fields.
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        ///机器,单据ID，操作（收货,拒收，提交，撤销，删除，退款），操作人名称,操作人,经销商ID
                        parameters.append("DataType=").append("t06_03_01").append("&DocumentId=").append(MaterialId)
                                .append("&Operation=").append("取消").append("&UserId=").append(UserInfo[0]).append("&UserName=").append(UserInfo[2])
                                .append("&CompanyId=").append(Personlist.get(0).getT06028().toString());
                        client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str0 =(String) content;
                                if (str0.equals("成功")) {
                                    Change=true;
                                    Get_main_listDetail();///获取主条目详情
                                }else{
                                    menu.MessageTxt("请求失败","系统提示");
                                }
                            }
                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("取消订单失败","系统提醒");
                            }
                        });
                    }
                }
            });
            // The negative button only closes the dialog, and nothing is sent.
            builder.setNegativeButton("取消",null);
            builder.create().show();
        }catch (Exception e){
            menu.MessageTxt("取消订单错误","系统提醒");
        }
    }
}
