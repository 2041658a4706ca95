package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.myclass.Machine_03_20;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_01;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_ShopCart;
import com.lantaza.dsm.dsmst.datasever.Data_03_shopcart;
import com.lantaza.dsm.print.MainActivity_bluetooth;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Product picker screen. CallModule, passed by the caller, sets the title, which warehouse or
 * vehicle filter is fixed, whether the cart is shown, and which result code goes back. Both date
 * pickers report to this one listener, and DateType tells them apart.
 */
public class manage_03_20_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener{

    //接收参数
    String[]  SystemInfo;
    String[]  UserInfo;
    int[]     permission;
    /**
     * Defaults to empty text so the equals checks never meet null. If no CallModule extra is
     * passed, none of the module branches run and the ReturnData click does nothing.
     */
    String    CallModule = "";
    String    TraceId = "";
    String[]  AllowCheckId;

    //组件
    TextView               manage_03_20_00_Title;
    LinearLayout           manage_03_20_00_Search_main;
    LinearLayout           manage_03_20_00_Qrcode;//二维码扫描
    EditText               manage_03_20_00_KeyWord;//关键字
    Button                 manage_03_20_00_Search;//搜索按钮
    TextView               manage_03_20_00_ReturnData;//返回数据
    TextView               manage_03_20_00_Msg;
    LinearLayout           manage_03_20_00_Screen;//显示筛选
    LinearLayout           manage_03_20_00_nothing;
    ListView               manage_03_20_00_ListView;
    ProgressBar            manage_03_20_00_nothing_Bar;

    LinearLayout           manage_03_20_00_PrintTagBoard;//打印标签
    FrameLayout            manage_03_20_00_ScreenMainScroll;//筛选键的面板
    LinearLayout           manage_03_20_00_ScreenMain;//筛选键的面板
    TextView               manage_03_20_00_startdate;//创建开始日期
    TextView               manage_03_20_00_enddate;//创建结束日期
    Button                 manage_03_20_00_ScreenClose;//筛选键的面板的关闭按钮

    FrameLayout          manage_03_20_00_ToShopCart;//显示购物车按钮
    TextView             manage_03_20_00_ToShopCart_txt;//购物车总数
    LinearLayout         manage_03_20_00_ShopCart;//显示购物车
    ListView             manage_03_20_00_ShopCart_ListView;
    TextView             manage_03_20_00_ShopCart_close;
    TextView             manage_03_20_00_ShopCart_Submit;
    TextView             manage_03_20_00_ShopCart_Amount;
    TextView             manage_03_20_00_ShopCart_Count;

    LinearLayout           manage_03_20_00_NewRecord;//新建记录显示
    TextView               manage_03_20_00_NewRecord_29;//商品编号
    TextView               manage_03_20_00_NewRecord_22;//商品名称

    LinearLayout           manage_03_20_00_NewRecord_grade00;//售价大项目
    LinearLayout           manage_03_20_00_NewRecord_03_main;//售价0行
    EditText               manage_03_20_00_NewRecord_03;//售价0
    LinearLayout           manage_03_20_00_NewRecord_sub0;//售价0减1
    EditText               manage_03_20_00_NewRecord_06;//售价0的份数
    LinearLayout           manage_03_20_00_NewRecord_add0;//售价0加1
    TextView               manage_03_20_00_NewRecord_25;//数量0

    LinearLayout           manage_03_20_00_NewRecord_grade01;//售价大项目
    LinearLayout           manage_03_20_00_NewRecord_04_main;//售价1行
    EditText               manage_03_20_00_NewRecord_04;//售价1
    LinearLayout           manage_03_20_00_NewRecord_sub1;//售价1减1
    EditText               manage_03_20_00_NewRecord_07;//售价1的份数
    LinearLayout           manage_03_20_00_NewRecord_add1;//售价1加1
    TextView               manage_03_20_00_NewRecord_26;//数量1

    LinearLayout           manage_03_20_00_NewRecord_grade02;//售价大项目
    LinearLayout           manage_03_20_00_NewRecord_05_main;//售价2行
    EditText               manage_03_20_00_NewRecord_05;//售价2
    LinearLayout           manage_03_20_00_NewRecord_sub2;//售价2减1
    EditText               manage_03_20_00_NewRecord_08;//售价2的份数
    LinearLayout           manage_03_20_00_NewRecord_add2;//售价2加1
    TextView               manage_03_20_00_NewRecord_27;//数量2

    TextView               manage_03_20_00_NewRecord_09;//小计
    TextView               manage_03_20_00_NewRecord_10;//税率
    TextView               manage_03_20_00_NewRecord_21;//总计
    LinearLayout           manage_03_20_00_NewRecord_Submit;//提交
    LinearLayout           manage_03_20_00_NewRecord_Delete;//删除
    LinearLayout           manage_03_20_00_NewRecord_Close;//关闭

    TextView               manage_03_20_00_NewRecord_03LastZero;//售价0的小数点最后一个0
    TextView               manage_03_20_00_NewRecord_04LastZero;//售价1的小数点最后一个0
    TextView               manage_03_20_00_NewRecord_05LastZero;//售价2的小数点最后一个0

    TextView               manage_03_20_00_temp_00;
    TextView               manage_03_20_00_temp_01;
    TextView               manage_03_20_00_temp_02;
    TextView               manage_03_20_00_temp_03;
    TextView               manage_03_20_00_temp_04;
    TextView               manage_03_20_00_temp_05;
    TextView               manage_03_20_00_temp_06;
    TextView               manage_03_20_00_temp_07;
    TextView               manage_03_20_00_temp_08;

    //变量
    List<Machine_03_20>          Person = new ArrayList<Machine_03_20>();//记录数组
    List<Machine_03_20_ShopCart> ShopCartPerson = new ArrayList<Machine_03_20_ShopCart>();
    BaseAdapter            ShopCartAdapter;//记录适配器

    /**
     * These default to the four-letter text "null", not a null reference. They stay that way when
     * neither the intent nor FlieSever supplies a value.
     */
    String                 Category = "null";//商品类别
    String                 Brand = "null";//商品品牌
    String                 WareName = "null";//仓库名称
    /**
     * Stays a real null unless the caller's module branch below sets it.
     */
    String                 WareNameSend = null;//送货指定仓库
    String                 CarName  = "null";//车辆名称
    String                 CarNameSend = null;//销售单指定车辆名称
    /**
     * The value read from FlieSever is replaced by the CarName/WareName check at the end of
     * initialization.
     */
    String                 Central = "null";//车辆或仓库
    String                 WarehId = "null";//仓库店铺Id
    String                 WarehPId = "null";//仓库发货点Id
    String                 SourceNo = "null";//销售单指定明细参考

    Intent                 Intent00;//传递参数
    Data_03_shopcart       DataShopcart;

    PermissionList     permissionList;
    int                PreviewBitmapCode = 1;//切换图片预览

    float Interface_Font_Size = 12;//标题，输入框等文字大小
    float Detail_Font_Size =  12;//正文记录里面的文字大小

    /**
     * Rewritten on every scroll callback with the first visible row.
     */
    int OldSelectPosition = 0;//列表开始位置
    int PageNo = 1;//页码
    /**
     * Set true just before a page request. Repeated onScroll calls while the list sits at the
     * bottom then do not send the same request again. Stays true until something clears it.
     */
    boolean Pageboo = false;//防止重复读取
    String  SelectedId = null;//已经选择的Id

    /**
     * One shared instance is given to all three price rows. Changing its fields resizes every row
     * that uses it.
     */
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);//隐藏用的零尺寸布局
    /**
     * The dialog's show() returns at once, so DateType is set after show() and is still in place
     * before the date callback.
     */
    String  DateType = "StratDate";//当前选择的日期类型
    /**
     * True only while the list is idle. Touch scrolling and flinging set it false.
     */
    boolean Pageimg = true;//列表静止时为true

    /**
     * Intent00 is read here and not assigned here, so it must hold the launching intent before
     * this runs. The content view must also be set first, or every findViewById returns null.
     */
    public void initialization()
    {
        // Created before the module branches, which read cart list, count and amount from it.
        DataShopcart   = new Data_03_shopcart(this);
        permissionList = new PermissionList(this);
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo(this,2);
        // Font sizes are read before the setTextSize block below uses them.
        Interface_Font_Size = FlieSever.ReadActivityFontSize(this);
        Detail_Font_Size =  FlieSever.ReadFontSize(this);

        manage_03_20_00_Title = (TextView) findViewById(R.id.manage_03_20_00_Title);
        manage_03_20_00_Search_main = (LinearLayout) findViewById(R.id.manage_03_20_00_Search_main);
        manage_03_20_00_Qrcode = (LinearLayout) findViewById(R.id.manage_03_20_00_QRcode);
        manage_03_20_00_KeyWord = (EditText) findViewById(R.id.manage_03_20_00_KeyWord);
        manage_03_20_00_Search = (Button) findViewById(R.id.manage_03_20_00_Search);
        manage_03_20_00_Msg    = (TextView) findViewById(R.id.manage_03_20_00_Msg);
        manage_03_20_00_ReturnData  = (TextView) findViewById(R.id.manage_03_20_00_ReturnData);
        manage_03_20_00_Screen = (LinearLayout) findViewById(R.id.manage_03_20_00_Screen);
        manage_03_20_00_nothing = (LinearLayout) findViewById(R.id.manage_03_20_00_nothing);
        manage_03_20_00_ListView = (ListView)findViewById(R.id.manage_03_20_00_ListView);
        manage_03_20_00_nothing_Bar = (ProgressBar) findViewById(R.id.manage_03_20_00_nothing_Bar);
        manage_03_20_00_PrintTagBoard = (LinearLayout) findViewById(R.id.manage_03_20_00_PrintTagBoard);

        manage_03_20_00_ScreenMainScroll = (FrameLayout) findViewById(R.id.manage_03_20_00_ScreenMainScroll);
        manage_03_20_00_ScreenMain       = (LinearLayout )findViewById(R.id.manage_03_20_00_ScreenMain);
        manage_03_20_00_startdate = (TextView) findViewById(R.id.manage_03_20_00_startdate);
        manage_03_20_00_enddate   = (TextView) findViewById(R.id.manage_03_20_00_enddate);
        manage_03_20_00_ScreenClose   = (Button) findViewById(R.id.manage_03_20_00_ScreenClose);

        manage_03_20_00_ToShopCart = (FrameLayout) findViewById(R.id.manage_03_20_00_ToShopCart);
        manage_03_20_00_ToShopCart_txt = (TextView) findViewById(R.id.manage_03_20_00_ToShopCart_txt);
        manage_03_20_00_ShopCart = (LinearLayout) findViewById(R.id.manage_03_20_00_ShopCart);
        manage_03_20_00_ShopCart_ListView = (ListView) findViewById(R.id.manage_03_20_00_ShopCart_ListView);
        manage_03_20_00_ShopCart_close = (TextView) findViewById(R.id.manage_03_20_00_ShopCart_close);
        manage_03_20_00_ShopCart_Submit = (TextView) findViewById(R.id.manage_03_20_00_ShopCart_Submit);
        manage_03_20_00_ShopCart_Amount = (TextView) findViewById(R.id.manage_03_20_00_ShopCart_Amount);
        manage_03_20_00_ShopCart_Count  = (TextView) findViewById(R.id.manage_03_20_00_ShopCart_Count);

        manage_03_20_00_NewRecord = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord);
        manage_03_20_00_NewRecord_29 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_29);
        manage_03_20_00_NewRecord_22 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_22);
        manage_03_20_00_NewRecord_grade00  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_grade00);
        manage_03_20_00_NewRecord_03_main = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_03_main);
        manage_03_20_00_NewRecord_03 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_03);
        manage_03_20_00_NewRecord_sub0 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_sub0);
        manage_03_20_00_NewRecord_06 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_06);
        manage_03_20_00_NewRecord_add0 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_add0);
        manage_03_20_00_NewRecord_25 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_25);
        manage_03_20_00_NewRecord_grade01  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_grade01);
        manage_03_20_00_NewRecord_04_main = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_04_main);
        manage_03_20_00_NewRecord_04 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_04);
        manage_03_20_00_NewRecord_sub1 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_sub1);
        manage_03_20_00_NewRecord_07 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_07);
        manage_03_20_00_NewRecord_add1 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_add1);
        manage_03_20_00_NewRecord_26 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_26);
        manage_03_20_00_NewRecord_grade02  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_grade02);
        manage_03_20_00_NewRecord_05_main = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_05_main);
        manage_03_20_00_NewRecord_05 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_05);
        manage_03_20_00_NewRecord_sub2 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_sub2);
        manage_03_20_00_NewRecord_08 = (EditText) findViewById(R.id.manage_03_20_00_NewRecord_08);
        manage_03_20_00_NewRecord_add2 = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_add2);
        manage_03_20_00_NewRecord_27 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_27);
        manage_03_20_00_NewRecord_09 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_09);
        manage_03_20_00_NewRecord_10 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_10);
        manage_03_20_00_NewRecord_21 = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_21);
        manage_03_20_00_NewRecord_Submit  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_Submit);
        manage_03_20_00_NewRecord_Delete  = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_Delete);
        manage_03_20_00_NewRecord_Close   = (LinearLayout) findViewById(R.id.manage_03_20_00_NewRecord_Close);
        manage_03_20_00_NewRecord_03LastZero = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_03Zero);
        manage_03_20_00_NewRecord_04LastZero = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_04Zero);
        manage_03_20_00_NewRecord_05LastZero = (TextView) findViewById(R.id.manage_03_20_00_NewRecord_05Zero);

        // The three prices are shown read-only. Only the portion fields (06, 07, 08) remain
        // editable on this board.
        manage_03_20_00_NewRecord_03.setEnabled(false);
        manage_03_20_00_NewRecord_04.setEnabled(false);
        manage_03_20_00_NewRecord_05.setEnabled(false);

        manage_03_20_00_temp_00  = (TextView) findViewById(R.id.manage_03_20_00_temp_00);
        manage_03_20_00_temp_01  = (TextView) findViewById(R.id.manage_03_20_00_temp_01);
        manage_03_20_00_temp_02  = (TextView) findViewById(R.id.manage_03_20_00_temp_02);
        manage_03_20_00_temp_03  = (TextView) findViewById(R.id.manage_03_20_00_temp_03);
        manage_03_20_00_temp_04  = (TextView) findViewById(R.id.manage_03_20_00_temp_04);
        manage_03_20_00_temp_05  = (TextView) findViewById(R.id.manage_03_20_00_temp_05);
        manage_03_20_00_temp_06  = (TextView) findViewById(R.id.manage_03_20_00_temp_06);
        manage_03_20_00_temp_07  = (TextView) findViewById(R.id.manage_03_20_00_temp_07);
        manage_03_20_00_temp_08  = (TextView) findViewById(R.id.manage_03_20_00_temp_08);

        //--------------------------------------------------------------------------------------------------------------

        findViewById(R.id.manage_03_20_00_NewRecord_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_Delete).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_Close).setOnClickListener(this);

        findViewById(R.id.manage_03_20_00_NewRecord_sub0).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_add0).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_sub1).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_add1).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_sub2).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_add2).setOnClickListener(this);

        // The trailing-zero labels are clickable targets too, not just display.
        findViewById(R.id.manage_03_20_00_NewRecord_03Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_04Zero).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_NewRecord_05Zero).setOnClickListener(this);

        findViewById(R.id.manage_03_20_00_ShopCart_Submit).setOnClickListener(this);
        findViewById(R.id.manage_03_20_00_ShopCart_close).setOnClickListener(this);

        //--------------------------------------------------------------------------------------------------------------

        manage_03_20_00_ToShopCart_txt.setTextSize(Interface_Font_Size);
        manage_03_20_00_ShopCart_Amount.setTextSize(Interface_Font_Size);
        manage_03_20_00_ShopCart_Count.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_29.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_22.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_03.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_06.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_25.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_03LastZero.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_04.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_07.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_26.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_04LastZero.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_05.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_08.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_27.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_05LastZero.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_09.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_10.setTextSize(Interface_Font_Size);
        manage_03_20_00_NewRecord_21.setTextSize(Interface_Font_Size);

        manage_03_20_00_ShopCart_Submit.setTextSize(Interface_Font_Size);
        manage_03_20_00_ShopCart_close.setTextSize(Interface_Font_Size);

        manage_03_20_00_temp_00.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_01.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_02.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_03.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_04.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_05.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_06.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_07.setTextSize(Interface_Font_Size);
        manage_03_20_00_temp_08.setTextSize(Interface_Font_Size);

        manage_03_20_00_KeyWord.setTextSize(Interface_Font_Size);
        manage_03_20_00_Search.setTextSize(Interface_Font_Size);
        manage_03_20_00_startdate.setTextSize(Interface_Font_Size);
        manage_03_20_00_enddate.setTextSize(Interface_Font_Size);
        manage_03_20_00_Msg.setTextSize(Interface_Font_Size);
        manage_03_20_00_ScreenClose.setTextSize(Interface_Font_Size);
        //--------------------------------------------------------------------------------------------------------------

        //返回数据
        manage_03_20_00_ReturnData.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Each module returns the getT04017 values of the checked rows joined by "|". For
                // example, checked rows with A and B give "A|B". With nothing checked, an empty
                // string is still returned and the activity still finishes.
                if(CallModule.equals("销售单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    // The caller reads this key and tells modules apart by the result code (6, 7,
                    // 8, 48, 54). Keep the key and the codes in step with the callers.
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(6,Intent01);
                    finish();

                }
                else if(CallModule.equals("调拨单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(7,Intent01);
                    finish();

                }
                else if(CallModule.equals("要货单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(8,Intent01);
                    finish();
                }
                else if(CallModule.equals("退仓单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(48,Intent01);
                    finish();
                }
                else if(CallModule.equals("报损单"))
                {
                    String ReturnPerson = "";
                    for(int i=0;i<  Person.size();i++)
                    {
                        if(Person.get(i).getCheck())
                        {
                            if(ReturnPerson.equals(""))
                            {
                                ReturnPerson = Person.get(i).getT04017().toString();
                            }
                            else
                            {
                                ReturnPerson = ReturnPerson + "|" + Person.get(i).getT04017().toString();
                            }
                        }
                    }
                    Intent Intent01 = new Intent();
                    Intent01.putExtra("RecordString",ReturnPerson);
                    setResult(54,Intent01);
                    finish();
                }
            }
        });

        //打印标签
        manage_03_20_00_PrintTagBoard.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                try
                {
                    // Every row is copied, checked or not, and its check flag goes with it.
                    List<Machine_03_20_01> PrintTagPerson = new ArrayList<Machine_03_20_01>();
                    for(int i=0;i<  Person.size();i++)
                    {
                        // Argument order must match the Machine_03_20_01 constructor exactly. Many
                        // of these share a type, so a swap would still compile.
                        Machine_03_20_01 array01 = new Machine_03_20_01(

                                Person.get(i).getT04000(),
                                Person.get(i).getT04001(),
                                Person.get(i).getT04002(),
                                Person.get(i).getT04003(),
                                Person.get(i).getT04004(),
                                Person.get(i).getT04005(),
                                Person.get(i).getT04006(),
                                Person.get(i).getT04007(),
                                Person.get(i).getT04008(),
                                Person.get(i).getT04009(),
                                Person.get(i).getT04010(),
                                Person.get(i).getT04011(),
                                Person.get(i).getT04012(),
                                Person.get(i).getT04013(),
                                Person.get(i).getT04014(),
                                Person.get(i).getT04015(),
                                Person.get(i).getT04016(),
                                Person.get(i).getT04017(),
                                Person.get(i).getT04018(),
                                Person.get(i).getT04019(),
                                Person.get(i).getT04020(),
                                Person.get(i).getT04021(),
                                Person.get(i).getT27001(),
                                Person.get(i).getT27003(),
                                Person.get(i).getT32001(),
                                Person.get(i).getT32004(),
                                Person.get(i).getT32006(),
                                Person.get(i).getT13001_0(),
                                Person.get(i).getT13001_1(),
                                Person.get(i).getT13001_2(),
                                Person.get(i).getT02000(),
                                Person.get(i).getT02001(),
                                Person.get(i).getT02002(),
                                Person.get(i).getT02003(),
                                Person.get(i).getT02004(),
                                Person.get(i).getT02005(),
                                Person.get(i).getT02006(),
                                Person.get(i).getT02007(),
                                Person.get(i).getT15001(),
                                Person.get(i).getT14001(),
                                Person.get(i).getT32008(), //共同单位
                                Person.get(i).getT32009(), //共同数量
                                Person.get(i).getT32010());//共同倍率


                        array01.setCheck(Person.get(i).getCheck());
                        PrintTagPerson.add(array01);
                    }

                    Intent Intent00=new Intent(manage_03_20_00.this,MainActivity_bluetooth.class);
                    Bundle bundleObject=new Bundle();

                    Intent00.putExtra("UserInfo",UserInfo);
                    Intent00.putExtra("SystemInfo",SystemInfo);
                    Intent00.putExtra("permission",permission);
                    Intent00.putExtra("PrintType","打印标签");
                    // ArrayList is Serializable. Its Machine_03_20_01 elements must be
                    // Serializable too, or writing the bundle fails.
                    bundleObject.putSerializable("person_03_20_01", (Serializable) PrintTagPerson);
                    Intent00.putExtras(bundleObject);
                    startActivity(Intent00);
                }
                catch (Exception e)
                {
                    // Any failure is shown for a long toast and its message is copied to the
                    // clipboard.
                    Toast.makeText(manage_03_20_00.this,"错误:"+e.getMessage(),Toast.LENGTH_LONG).show();
                    ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    cm.setText(e.getMessage());
                }

            }
        });

        //创建开始日期
        manage_03_20_00_startdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects. January is
                // passed as 0.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(manage_03_20_00.this,
                        manage_03_20_00.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // Read by onDateSet to decide whether the start or the end date field gets the
                // picked date.
                DateType ="StratDate";
            }
        });

        //创建结束日期
        manage_03_20_00_enddate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(manage_03_20_00.this,
                        manage_03_20_00.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                // Same picker as above. Only DateType differs, so the end date field receives the
                // result.
                DateType ="EndDate";
            }
        });

        //筛选键的面板的关闭按钮
        manage_03_20_00_ScreenClose.setOnClickListener((new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // INVISIBLE, not GONE. The toggle below only checks for INVISIBLE, so a panel left
                // GONE would count as shown and the next tap would make it INVISIBLE.
                manage_03_20_00_ScreenMainScroll.setVisibility(View.INVISIBLE);

            }
        }));

        //点击筛选
        manage_03_20_00_Screen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Assumes the panel is only ever VISIBLE or INVISIBLE.
                if(manage_03_20_00_ScreenMainScroll.getVisibility() == View.INVISIBLE)
                {
                    manage_03_20_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                }
                else
                {
                    manage_03_20_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        });

        //显示购物车
        manage_03_20_00_ToShopCart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only shows the cart. The cart's close button is handled in onClick(View).
                manage_03_20_00_ShopCart.setVisibility(View.VISIBLE);
            }

        });

        manage_03_20_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState)
            {
                switch(scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Pageimg = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Pageimg = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Pageimg = false;
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                if (firstVisibleItem == 0)
                {
                    View firstVisibleItemView = manage_03_20_00_ListView.getChildAt(0);
                    if (firstVisibleItemView != null)
                    {
                        firstVisibleItemView.getTop();
                    }
                }

                OldSelectPosition = firstVisibleItem;
                //滚动到底部时读取下一页
                if (firstVisibleItem + visibleItemCount == totalItemCount)
                {
                    View lastItemView = manage_03_20_00_ListView.getChildAt(manage_03_20_00_ListView.getChildCount() - 1);
                    // The last row must also sit flush with the list's bottom edge, so a partly
                    // visible last row does not trigger a load. No bottom load is made while
                    // PageNo is 1.
                    if (lastItemView != null
                        && lastItemView.getBottom() == manage_03_20_00_ListView.getHeight()
                        && PageNo != 1
                        && Pageboo == false)
                    {

                        Pageboo = true;
                        // PageNo is not advanced here.
                        Get_main_listPage(PageNo);

                    }
                }
            }
        });

        //--------------------------------------------------------------------------------------------------------

        reparams.gravity= Gravity.CENTER;
        // Sizes are given in dp and converted to pixels for this screen.
        reparams.width= FlieSever.dip2px(this,70);
        reparams.height= FlieSever.dip2px(this,40);

        NewRecordreparams.gravity = Gravity.CENTER_HORIZONTAL;
        NewRecordreparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        NewRecordreparams.height = FlieSever.dip2px(this,40);


        // For each filter the intent extra wins, then the stored FlieSever value, else the "null"
        // default stays.
        if (Intent00.getStringExtra("Category") != null)
        {
            Category = Intent00.getStringExtra("Category");
        }
        else if(FlieSever.GetCategory(this) != null)
        {
            Category = FlieSever.GetCategory(this);
        }

        if (Intent00.getStringExtra("Brand") != null)
        {
            Brand = Intent00.getStringExtra("Brand");
        }
        else if(FlieSever.GetBrand(this) != null)
        {
            Brand = FlieSever.GetBrand(this);
        }

        if (Intent00.getStringExtra("WareName") != null)
        {
            WareName = Intent00.getStringExtra("WareName");
        }
        else if(FlieSever.GetWareName(this) != null)
        {
            WareName = FlieSever.GetWareName(this);
        }

        if (Intent00.getStringExtra("CarName") != null)
        {
            CarName = Intent00.getStringExtra("CarName");
        }
        else if(FlieSever.GetCarName(this) != null)
        {
            CarName = FlieSever.GetCarName(this);
        }

        if (Intent00.getStringExtra("WarehId") != null)
        {
            WarehId = Intent00.getStringExtra("WarehId");
        }
        else if(FlieSever.GetWarehId(this) != null)
        {
            WarehId = FlieSever.GetWarehId(this);
        }

        if (Intent00.getStringExtra("WarehPId") != null)
        {
            WarehPId = Intent00.getStringExtra("WarehPId");
        }
        else if(FlieSever.GetWarehPId(this) != null)
        {
            WarehPId = FlieSever.GetWarehPId(this);
        }


        // Central comes only from the stored value. The CarName/WareName check at the end
        // overwrites it in every case.
        if(FlieSever.GetCentral(this) != null)
        {
            Central = FlieSever.GetCentral(this);
        }

        // Set again below when CallModule is present, with the same extra.
        if(Intent00.getStringExtra("KeyWord") != null)
        {
            manage_03_20_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));
        }

        if(Intent00.getStringExtra("TraceId") != null)
        {
            TraceId = Intent00.getStringExtra("TraceId");
        }


        // Left null when the caller passes no AllowCheckId.
        if(Intent00.getStringArrayExtra("AllowCheckId") != null)
        {
            AllowCheckId = Intent00.getStringArrayExtra("AllowCheckId");
        }

        if(Intent00.getStringExtra("SourceNo") != null)
        {
            SourceNo = Intent00.getStringExtra("SourceNo");
        }

        // The cart adapter is created only on this path. Without a CallModule extra,
        // ShopCartAdapter stays null and the cart list has no adapter.
        if(Intent00.getStringExtra("CallModule")!=null)
        {
            CallModule = Intent00.getStringExtra("CallModule");

            ShopCartAdapter = new ShopCartMyadapterList(this,ShopCartPerson);
            manage_03_20_00_ShopCart_ListView.setAdapter(ShopCartAdapter);

            if(CallModule.equals("销售单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                CarNameSend = Intent00.getStringExtra("CarNameSend");
                // 销售单 fixes the vehicle to the caller's choice. The warehouse keeps the intent or
                // stored value.
                CarName = CarNameSend;

                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                // The count text is parsed as a number. "0" hides the badge, and any positive
                // value such as "2" or "1.5" shows it.
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

            }
            else if(CallModule.equals("调拨单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                WareNameSend = Intent00.getStringExtra("WareNameSend");
                WareName = WareNameSend;
                // "nothing" is non-empty text. In the Central check below, a set WareName plus
                // this gives both names non-empty, so Central becomes "".
                CarName = "nothing";

                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

                //隐藏多价格
                manage_03_20_00_NewRecord_03_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_04_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_05_main.setLayoutParams(zeroparams);

                //隐藏购物车金额
                manage_03_20_00_ShopCart_Amount.setWidth(0);

            }
            else if(CallModule.equals("要货单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                WareNameSend = Intent00.getStringExtra("WareNameSend");
                WareName = WareNameSend;
                // Same as 调拨单: the warehouse comes from the caller and the vehicle is fixed to
                // "nothing".
                CarName = "nothing";

                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

                //隐藏多价格
                manage_03_20_00_NewRecord_03_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_04_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_05_main.setLayoutParams(zeroparams);

                //隐藏购物车金额
                manage_03_20_00_ShopCart_Amount.setWidth(0);

            }
            else if(CallModule.equals("退仓单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                CarNameSend = Intent00.getStringExtra("CarNameSend");
                CarName = CarNameSend;
                // 退仓单 is the reverse: the vehicle comes from the caller and both warehouse fields
                // are set to "nothing".
                WareNameSend = "nothing";
                WareName = "nothing";

                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

                //隐藏多价格
                manage_03_20_00_NewRecord_03_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_04_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_05_main.setLayoutParams(zeroparams);

                //隐藏购物车金额
                manage_03_20_00_ShopCart_Amount.setWidth(0);

            }
            else if(CallModule.equals("报损单"))
            {
                manage_03_20_00_Title.setText("选择产品");
                SelectedId = Intent00.getStringExtra("SelectedId");
                WareNameSend = Intent00.getStringExtra("WareNameSend");
                // Same setup as 调拨单 and 要货单.
                WareName = WareNameSend;
                CarName = "nothing";

                ShopCartPerson = DataShopcart.GetListAll(CallModule);
                ShopCartAdapter.notifyDataSetChanged();

                manage_03_20_00_ShopCart_Amount.setVisibility(View.VISIBLE);
                manage_03_20_00_ToShopCart.setVisibility(View.VISIBLE);

                String ShopcartCount = DataShopcart.GetCount(CallModule);
                manage_03_20_00_ShopCart_Amount.setText("￥" + DataShopcart.GetAmount(CallModule));
                manage_03_20_00_ShopCart_Count.setText(ShopcartCount + "件");
                manage_03_20_00_ToShopCart_txt.setText(ShopcartCount);
                if(Double.parseDouble(ShopcartCount)>0)
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.VISIBLE);//显示
                }
                else
                {
                    manage_03_20_00_ToShopCart_txt.setVisibility(View.INVISIBLE);//隐藏
                }

                //隐藏多价格
                manage_03_20_00_NewRecord_03_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_04_main.setLayoutParams(zeroparams);
                manage_03_20_00_NewRecord_05_main.setLayoutParams(zeroparams);

                //隐藏购物车金额
                manage_03_20_00_ShopCart_Amount.setWidth(0);

            }
            else if(CallModule.equals("打印标签"))
            {
                // 打印标签 only changes the title. No cart list is loaded, no cart widget is shown,
                // and the price rows stay visible.
                manage_03_20_00_Title.setText("选择打印产品");
            }
            else if(CallModule.equals("拆箱单"))
            {
                // Same as 打印标签: title only.
                manage_03_20_00_Title.setText("选择拆箱产品");
            }

            if(Intent00.getStringExtra("KeyWord") != null)
            {
                manage_03_20_00_KeyWord.setText(Intent00.getStringExtra("KeyWord"));
            }
        }

        // Central is derived from the final CarName and WareName. Only a vehicle gives "车辆", only
        // a warehouse gives "仓库", and both empty or both set give "". The "null" and "nothing"
        // defaults count as non-empty. With nothing passed or stored, both are "null" and Central
        // is "".
        if(CarName.equals("") && WareName.equals(""))
        {
            Central = "";
        }
        else if(!CarName.equals("") && WareName.equals(""))
        {
            Central = "车辆";
        }
        else if(CarName.equals("") && !WareName.equals(""))
        {
            Central = "仓库";
        }
        else if(!CarName.equals("") && !WareName.equals(""))
        {
            Central = "";
        }

        // Runs last, after every filter field above has its final value.
        GetCategoryList();
        Get_main_list();
    }
}
