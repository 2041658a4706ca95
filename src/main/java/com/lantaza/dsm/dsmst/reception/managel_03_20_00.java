/*
 * Shows a stock list for the signed-in user, filtered by product category, warehouse, warehouse
 * position and a search keyword, and either lets the user browse it or hands a chosen row back to
 * the calling screen. onCreate picks a normal or teaching-mode layout. initialization then reads
 * the intent, restores the saved filters through FlieSever, adapts the screen to the CallModule
 * mode and builds the category and warehouse chips before the first Get_main_list query. Filter
 * changes update the fields Category, Warehouse, WarehousePosition and Central. Get_main_list
 * saves those fields back, replaces StockPerson and lets MyadapterList draw rows straight from
 * that field. Depending on the mode, a row tap returns data through setResult, toggles a
 * price-label selection, or its warehouse cell opens the position-edit popup built by
 * Createmodel_00; Createmodel_01 builds the warehouse-position picker.
 */
package com.lantaza.dsm.dsmst.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.dsmst.backstage.function.FlieSever;
import com.lantaza.dsm.dsmst.backstage.function.ShowImg;
import com.lantaza.dsm.dsmst.backstage.function.menu;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_50;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_54;
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_59;
import com.lantaza.dsm.dsmst.backstage.myclass.Machinel_03_20;
import com.lantaza.dsm.dsmst.datasever.Data_03_20;
import com.lantaza.dsm.dsmst.datasever.Data_03_50;
import com.lantaza.dsm.dsmst.datasever.Data_03_54;
import com.lantaza.dsm.dsmst.datasever.Data_03_59;
import com.lantaza.dsm.print.MainActivity_bluetooth;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity itself is the click listener for the search button, the QR button and the four
 * bottom navigation entries, all dispatched in onClick by view id.
 */
public class managel_03_20_00    extends ActionBarActivity  implements View.OnClickListener
{
    /**
     * Kept as a field so initialization and the scan result handler can keep reading extras after
     * onCreate returns.
     */
    Intent                  Intent00                          ;
    /**
     * UserInfo[0] is passed as the user key to every data query and to the position update;
     * SystemInfo[1] is sent as the image Url when a product picture is opened.
     */
    String[]                UserInfo                          ;
    String[]                SystemInfo                        ;
    /**
     * Filled only when the caller supplies an "AllowCheckId" extra; otherwise it stays null.
     */
    String[]                AllowCheckId                      ;
    int[]                   permission                        ;
    menu                    menu                              ;                      //共通工具类
    /**
     * Passed to menu.onClick_toALL as the label of the current page, so the bottom menu knows
     * which entry the user is already on.
     */
    String                  thisclass                = "管理" ;
    /**
     * Selects the screen mode. The empty default is plain stock lookup, and it is the only mode in
     * which a row's warehouse cell opens the editable position popup.
     */
    String                  CallModule               = ""     ;

    //控件定义
    TextView                manage_03_20_00_Title             ;
    EditText                manage_03_20_00_00                ;
    TextView                manage_03_20_00_Msg               ;
    ListView                manage_03_20_00_03                ;
    LinearLayout            manage_03_20_00_Category_main     ;
    LinearLayout            manage_03_20_00_Warehouse_main    ;
    TextView                manage_03_20_00_Category_Detailed ;
    TextView                manage_03_20_00_Warehouse_Detailed;
    LinearLayout            manage_03_20_00_null              ;
    LinearLayout            manage_03_20_00_WarehousePosition_main_00;
    LinearLayout            manage_03_20_00_WarehousePosition_main_01;
    LinearLayout            manage_03_20_00_WarehousePosition_main_02;
    LinearLayout            manage_03_20_00_WarehousePosition_main_03;
    LinearLayout            manage_03_20_00_WarehousePosition_main_close;
    LinearLayout            manage_03_20_00_PrintTagBoard;

    // 数据实体
    List<Machinel_03_20>  StockPerson       = new ArrayList<Machinel_03_20      >(); // 库存集合 (用于支持Adapter)
    /**
     * Reads the StockPerson field on every call, so whichever list the field currently holds is
     * what the ListView draws.
     */
    BaseAdapter           mbaseAdapter      = new MyadapterList()                ; //支持Adapter
    PermissionList permissionList  = new PermissionList(this)               ;
    //数据服务
    Data_03_20      data_03_20         ;
    //共通变量
    String Category               = "null"                 ;   //产品分类
    /**
     * Uses the same "null" marker as Category. When it equals "我的仓库", getView blanks the per-row
     * warehouse name.
     */
    String Warehouse              = "我的仓库"             ;   //仓库
    String WarehousePosition      = ""                     ;   //仓位信息
    /**
     * Forced to "仓库" whenever a warehouse chip is picked, the warehouse filter is reset, or the
     * screen runs in price-label mode; Get_main_list stores it through FlieSever.SetCentral.
     */
    String Central                = "车辆"                 ;   //选择中心
    /**
     * Passed unchanged as the last element of the query array in Get_main_list.
     */
    String SourceNo               = ""                     ;   //来源单号
    String SystemMsg              = "关键字搜索:数字+空格(表示N天内过期)/产品代码/产品名称/规格型号/条形码";
    /**
     * Only set in gift mode ("销售单赠品"), where it narrows the query to the given product spec.
     */
    String Norms                  = ""                     ;   //产品规格

    /**
     * When this equals 1, each row starts a thread that decodes a local preview image; any other
     * value leaves the row image untouched.
     */
    int    PreviewBitmapCode      = 1                      ;   //预览图片编码
    float  Interface_Font_Size  = 12                    ;      //界面标题字号
    float  Detail_Font_Size   = 12                    ;    //界面详细字号
    //页信息
    int         PageNo       = 0                    ;     //当前页
    /**
     * Once the list is scrolled to its bottom on the last page this becomes true. Get_main_list
     * does not reset it.
     */
    boolean     Pageboo      = false                ;     //编辑开关
    /**
     * Used by the scroll listener to judge whether the loaded row count still fits within page
     * PageNo. For example, 30 rows / 50 = 0, which matches PageNo 0.
     */
    int         PageCount    = 50                   ;     //每页个数

    //教学特效
    LinearLayout        teachingmode_include   ;
    LinearLayout        teachingmode_Next      ;
    FrameLayout         teachingmode_main      ;
    TextView            teachingmode_Next_Txt  ;
    TextView            teachingmode_msg       ;
    TextView            teachingmode_hand      ;

    /**
     * Step counter for the teaching walkthrough: 0 highlights the first row, 2 closes the screen,
     * and any other value does nothing.
     */
    int           Steps                 = 0      ;
    /**
     * Guards Steps_01 so a second tap on Next is ignored while a step is still running; it is
     * cleared when the step finishes or when the list turns out to be empty.
     */
    boolean       Stepsing              = false  ;
    int           TeachingModeId        = 0      ;
    Machine_Teach    machine_teach;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Each extra below is read without a null check. UserInfo must be present because its
        // first element is indexed in every query.
        Intent00    = getIntent             () ;
        UserInfo    = Intent00.getStringArrayExtra("UserInfo"   )  ; //接收用户信息
        SystemInfo  = Intent00.getStringArrayExtra("SystemInfo" )  ; //接收系统信息
        permission  = Intent00.getIntArrayExtra   ("permission" )  ; //权限值
        menu        = new menu(this, SystemInfo,UserInfo,permission);
        TeachingModeId    = Intent00.getIntExtra("TeachingModeId" , 0  )   ;                 //教学模式ID
        // Any TeachingModeId other than Machine_Teach_ID.Normal wraps the normal screen inside the
        // teaching overlay layout.
        if(TeachingModeId != Machine_Teach_ID.Normal)
        {
            setContentView(R.layout.teachingmode)                ;                           //******** 布局切换    ********
            teachingmode_main      = (FrameLayout)findViewById(R.id.teachingmode_main)            ;
            teachingmode_include   = (LinearLayout)findViewById(R.id.teachingmode_include)        ;
            teachingmode_Next      = (LinearLayout)findViewById(R.id.teachingmode_Next)        ;
            teachingmode_Next_Txt  = (TextView)findViewById(R.id.teachingmode_Next_Txt)          ;
            teachingmode_msg       = (TextView)findViewById(R.id.teachingmode_msg)               ;
            teachingmode_hand      = (TextView)findViewById(R.id.teachingmode_hand)              ;
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            }) ;
            // The normal layout is inflated into the overlay's include container and attached
            // there. Later findViewById calls therefore find its views exactly as in normal mode.
            teachingmode_include.removeAllViews()                                                   ;
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.managel_03_20_00, teachingmode_include, false))      ;
            // Machine_Teach receives the hand pointer, the Next button and the message view, and
            // it animates these while Steps_01 runs.
            machine_teach  = new Machine_Teach(this,teachingmode_hand,teachingmode_Next,teachingmode_msg );
        }else{
            setContentView(R.layout.managel_03_20_00) ;
            //设置图标颜色
            LinearLayout ty_manage_menu03_img = (LinearLayout) findViewById(R.id.ty_manage_menu03_img);
            // The highlighted icon for the current "管理" tab is set only in normal mode.
            ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
        }

        // Must run after setContentView, because it binds views by id and builds the chip rows
        // inside the inflated layout.
        initialization()                                    ;
        //底部导航菜单
        (findViewById(R.id.ty_manage_menu00)).setOnClickListener(this);
        (findViewById(R.id.ty_manage_menu02)).setOnClickListener(this);
        (findViewById(R.id.ty_manage_menu03)).setOnClickListener(this);
        (findViewById(R.id.ty_manage_menu04)).setOnClickListener(this);

        (findViewById(R.id.manage_03_20_00_Search)).setOnClickListener(this);
        (findViewById(R.id.manage_03_20_00_QRcode)).setOnClickListener(this);
    }
    //*********************************************    系统功能     *****************************
    public void initialization()        //初始化
    {
        // Decides whether rows load preview images. Only the value 1 does this (see
        // PreviewBitmapCode).
        PreviewBitmapCode   = FlieSever. SetGetPreviewBitmapInfo(this,2 )    ;
        Interface_Font_Size = FlieSever .ReadActivityFontSize( this)    ; //   读取界面字号
        Detail_Font_Size    = FlieSever .ReadFontSize        ( this)    ; //   读取详细字号
        data_03_20        = new Data_03_20        (this ) ;

        // Without a "CallModule" extra the mode stays "", meaning plain stock lookup.
        if( Intent00.getStringExtra("CallModule") != null ){CallModule = Intent00.getStringExtra("CallModule") ;}
        //绑定控件
        manage_03_20_00_Title              = (TextView    )findViewById(R.id.manage_03_20_00_Title               ) ;
        manage_03_20_00_00                 = (EditText    )findViewById(R.id.manage_03_20_00_00                  ) ;
        manage_03_20_00_03                 = (ListView    )findViewById(R.id.manage_03_20_00_03                  ) ;
        manage_03_20_00_Category_main      = (LinearLayout)findViewById(R.id.manage_03_20_00_Category_main       ) ;
        manage_03_20_00_Warehouse_main     = (LinearLayout)findViewById(R.id.manage_03_20_00_Warehouse_main      ) ;
        manage_03_20_00_Category_Detailed  = (TextView    )findViewById(R.id.manage_03_20_00_Category_Detailed   ) ;
        manage_03_20_00_PrintTagBoard      = (LinearLayout)findViewById(R.id.manage_03_20_00_PrintTagBoard       ) ;

        manage_03_20_00_PrintTagBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The print screen receives the same user, system and permission extras as every
                // other screen, plus PrintType "打印价标".
                Intent intent = new Intent(managel_03_20_00.this, MainActivity_bluetooth.class);
                Bundle bundleObject = new Bundle();
                intent .putExtra("UserInfo",UserInfo)              ;   //推荐信息转递到下一个菜单
                intent .putExtra("SystemInfo",SystemInfo)          ;   //系统信息转递到下一个菜单
                intent .putExtra("permission",permission)          ;   //权限ID转递到下一个菜单
                intent.putExtra("PrintType",  "打印价标")        ;

                // The whole StockPerson list is sent, not only the checked rows. Each row carries
                // its own IsCheck flag and PrintCount, which getView and the text watcher set.
                bundleObject.putSerializable("personl_03_20", (Serializable)StockPerson);
                intent.putExtras(bundleObject);                             //数据包转递到下一个页面
                startActivity(intent);
            }
        });

        manage_03_20_00_Msg                = (TextView    )findViewById(R.id.manage_03_20_00_Msg                 ) ;
        manage_03_20_00_Warehouse_Detailed = (TextView    )findViewById(R.id.manage_03_20_00_Warehouse_Detailed  ) ;
        // The adapter is attached here; Get_main_list attaches it again on every refresh.
        manage_03_20_00_03                 . setAdapter(mbaseAdapter)                   ;
        manage_03_20_00_null               = (LinearLayout)findViewById(R.id.manage_03_20_00_null               ) ;

        // Two popups share these views. main_00 is the warehouse-position picker filled by
        // Createmodel_01, and main_02 is the per-product position editor whose content goes into
        // main_03.
        manage_03_20_00_WarehousePosition_main_00 = (LinearLayout)findViewById(R.id.manage_03_20_00_WarehousePosition_main_00)   ;     //弹出层（仓位）
        manage_03_20_00_WarehousePosition_main_01 = (LinearLayout)findViewById(R.id.manage_03_20_00_WarehousePosition_main_01)   ;     //弹出层（仓位）
        manage_03_20_00_WarehousePosition_main_02 = (LinearLayout)findViewById(R.id.manage_03_20_00_WarehousePosition_main_02)   ;     //弹出层（仓位）
        manage_03_20_00_WarehousePosition_main_03 = (LinearLayout)findViewById(R.id.manage_03_20_00_WarehousePosition_main_03)   ;     //滚动实体层（仓位）
        manage_03_20_00_WarehousePosition_main_close = (LinearLayout)findViewById(R.id.manage_03_20_00_WarehousePosition_main_close)   ;     //关闭弹出层（仓位）

        manage_03_20_00_WarehousePosition_main_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Closes only the product position editor; the warehouse-position picker main_00
                // is closed by picking one of its chips.
                manage_03_20_00_WarehousePosition_main_02.setVisibility(View.INVISIBLE);
            }
        });

        //共通仓位信息
        if( Intent00.getStringExtra("Category") != null ){ Category  = Intent00.getStringExtra("Category") ;}         else{Category  = FlieSever.GetCategory( this)    ;}
        // Filters passed in the intent take priority. Otherwise the values last saved by
        // Get_main_list through FlieSever are restored, so the screen reopens with the previous
        // filters.
        if( Intent00.getStringExtra("Warehouse") != null ){Warehouse = Intent00.getStringExtra("Warehouse")   ;}        else{Warehouse = FlieSever.GetWarehouse( this)    ;}

        // Position and centre are always restored from storage, never from the intent.
        WarehousePosition  = FlieSever.GetWarehousePosition( this)    ;
        Central  = FlieSever.GetCentral( this)    ;
        //单据传值
        if( Category.trim().equals("null")){manage_03_20_00_Category_Detailed.setTextColor(Color.rgb(58,199,51));}
        // A caller-supplied keyword is placed in the search box before the first query, so that
        // query already filters by it.
        if (Intent00.getStringExtra("KeyWord" ) != null )
        {
            manage_03_20_00_00.setText( Intent00.getStringExtra("KeyWord" )) ;
        }

        //如果仓名为空  仓名颜色变色且不允许在点击
        if( Warehouse.trim().equals("null")){manage_03_20_00_Warehouse_Detailed.setTextColor(Color.rgb(58,199,51));}
        //允许选中集合
        if (Intent00.getStringArrayExtra("AllowCheckId" ) != null )   {AllowCheckId = Intent00.getStringArrayExtra("AllowCheckId" ) ;}  //产品可以选中的ID集合
        // SourceNo is passed on to the query; it is also returned as the first element of a picked
        // row.
        if (Intent00.getStringExtra("SourceNo"      ) != null )       {SourceNo = Intent00.getStringExtra("SourceNo" ) ;               }  //来源单号

        // At this point manage_03_20_00_Warehouse_main is still empty, because GetWarehouseList
        // only runs further down. The loops in these branches therefore visit only the children
        // that the layout already holds.
        if (CallModule.equals("销售单"))
        {
            for (int i = 0; i < manage_03_20_00_Warehouse_main.getChildCount(); i++)
            {
                TextView txt_grid = (TextView) manage_03_20_00_Warehouse_main.getChildAt(i);
                txt_grid.setTextColor(Color.rgb(182,182,182));
                txt_grid.setClickable(false);
            }
            manage_03_20_00_Title.setText("选择产品");
        }
        else if (CallModule.equals("销售单扫码"))
        {
            for (int i = 0; i < manage_03_20_00_Warehouse_main.getChildCount(); i++)
            {
                TextView txt_grid = (TextView) manage_03_20_00_Warehouse_main.getChildAt(i);
                txt_grid.setTextColor(Color.rgb(182,182,182));
                txt_grid.setClickable(false);
            }
            manage_03_20_00_Title.setText("选择产品");
            // In scan mode the camera opens at once, and each scanned code re-runs the search (see
            // onActivityResult).
            Qrcode();
        }
        else if (CallModule.equals("销售单赠品"))
        {
            // Gift mode locks the search to the product id and spec supplied by the caller. The
            // box is disabled, and the search bar and message line collapse to zero size.
            manage_03_20_00_00.setText(Intent00.getStringExtra("productId"));
            Norms = Intent00.getStringExtra("Norms");

            manage_03_20_00_00.setEnabled(false)                               ;
            LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
            params00.height = 0 ; params00.width  = 0 ; params00.weight = 0  ;
            LinearLayout manage_03_20_00_Search_main=(LinearLayout)findViewById( R.id.manage_03_20_00_Search_main);
            // A LayoutParams of 0 by 0 with weight 0 makes the search bar and the message line
            // take no space.
            manage_03_20_00_Search_main.setLayoutParams(params00 );
            manage_03_20_00_Msg    .setLayoutParams(params00 );
            for (int i = 0; i < manage_03_20_00_Warehouse_main.getChildCount(); i++)
            {
                TextView txt_grid = (TextView) manage_03_20_00_Warehouse_main.getChildAt(i);
                txt_grid.setTextColor(Color.rgb(182,182,182));
                txt_grid.setClickable(false);
            }
            manage_03_20_00_Warehouse_Detailed.setVisibility(View.INVISIBLE);
            manage_03_20_00_Warehouse_Detailed.setWidth (0);
            manage_03_20_00_Title.setText("选择产品");
        }
        else if (CallModule.equals("打印价标"))
        {
            // Price-label mode always queries with Central "仓库", whatever centre was saved before.
            Central = "仓库"                            ;
            for (int i = 0; i < manage_03_20_00_Warehouse_main.getChildCount(); i++)
            {
                TextView txt_grid = (TextView) manage_03_20_00_Warehouse_main.getChildAt(i);
                txt_grid.setTextColor(Color.rgb(182,182,182));
                txt_grid.setClickable(true);
            }
            manage_03_20_00_Title.setText("打印价标");
            manage_03_20_00_Warehouse_Detailed.setLeft(0);
            // Same reset-label rule as elsewhere: green and not clickable when no warehouse is
            // chosen, grey and clickable otherwise.
            if (Warehouse.equals("null"))
            {
                manage_03_20_00_Warehouse_Detailed.setTextColor(Color.rgb(58,199,51));
                manage_03_20_00_Warehouse_Detailed.setClickable(false);
            }
            else
            {
                manage_03_20_00_Warehouse_Detailed.setTextColor(Color.rgb(182,182,182));
                manage_03_20_00_Warehouse_Detailed.setClickable(true);
            }
        }
        else
        {
            // The plain lookup mode, reached when CallModule is "" or any other value not matched
            // above.
            for (int i = 0; i < manage_03_20_00_Warehouse_main.getChildCount(); i++)
            {
                TextView txt_grid = (TextView) manage_03_20_00_Warehouse_main.getChildAt(i);
                txt_grid.setTextColor(Color.rgb(182,182,182));
                txt_grid.setClickable(true);
            }
            manage_03_20_00_Title.setText("库存查询");
        }
        // The chips must exist before the first query. GetCategoryList and GetWarehouseList read
        // the restored Category and Warehouse to colour the current choice.
        GetCategoryList();
        GetWarehouseList();
        Get_main_list   () ;

        //产品分类
        manage_03_20_00_Category_Detailed.setTextSize( Interface_Font_Size); //  字体设置
        // Tapping the category label clears the category filter and re-queries. The check below
        // makes a second tap do nothing while no category is selected.
        manage_03_20_00_Category_Detailed.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if ( !Category.equals("null") )
                {
                    Category = "null";
                    // Every child of the category container is cast to TextView, so only TextViews
                    // may be added to it.
                    for (int i = 0; i < manage_03_20_00_Category_main.getChildCount(); i++)
                    {
                        TextView txt_grid = (TextView) manage_03_20_00_Category_main.getChildAt(i);
                        txt_grid.setTextColor(Color.rgb(182,182,182));
                        txt_grid.setClickable(true);
                    }
                    manage_03_20_00_Category_Detailed.setTextColor(Color.rgb(58,199,51));
                    manage_03_20_00_Category_Detailed.setClickable(false);
                    Get_main_list();
                }
            }
        });

        //产品仓名
        manage_03_20_00_Warehouse_Detailed.setTextSize(Interface_Font_Size); //  字体设置
        // Tapping the warehouse label clears both the warehouse and the position filter at once,
        // because a position only makes sense inside a chosen warehouse.
        manage_03_20_00_Warehouse_Detailed.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //该模块不允许切换仓库
                if( CallModule.equals("调拨单") || CallModule.equals("要货单")|| CallModule.equals("退仓单")|| CallModule.equals("报损单"))
                {
                    // These four document modules are tied to one warehouse, so the filter cannot
                    // be cleared from here.
                    return;
                }
                if ( !Warehouse.equals("null"))
                {
                    Warehouse = "null";
                    WarehousePosition = "null";
                    Central = "仓库"                            ;
                    for (int i = 0; i < manage_03_20_00_Warehouse_main.getChildCount(); i++)
                    {
                        TextView txt_grid = (TextView) manage_03_20_00_Warehouse_main.getChildAt(i);
                        txt_grid.setTextColor(Color.rgb(182,182,182));
                        txt_grid.setClickable(true);
                    }
                    manage_03_20_00_Warehouse_Detailed.setTextColor(Color.rgb(58,199,51));
                    manage_03_20_00_Warehouse_Detailed.setClickable(false);
                    Get_main_list();
                }
            }
        });


        // The scroll listener does no loading of its own. It only flags, through Pageboo, when the
        // user has reached the bottom of the last page.
        manage_03_20_00_03.setOnScrollListener(new  AbsListView.OnScrollListener()
        {
            //ListView state-----Start
            @Override    public void onScrollStateChanged(AbsListView absListView, int i) {            }     //ListView state-----End

            @Override    public void onScroll(AbsListView absListView, int firstVisibleItem,int visibleItemCount, int totalItemCount)
            {
                // The top offset of the first row is read here but goes nowhere.
                if (firstVisibleItem == 0)
                {
                    View first_view = manage_03_20_00_03.getChildAt(0) ; //ListView的滚动状态
                    if (first_view != null){ int Top = first_view.getTop() ;}
                }
                // True when the last row is visible. The check on the next line also requires that
                // row's bottom to sit exactly at the list's bottom edge.
                if ( firstVisibleItem + visibleItemCount == totalItemCount){
                    View last_view = manage_03_20_00_03.getChildAt(manage_03_20_00_03.getChildCount() - 1);
                    if (last_view != null && last_view.getBottom() == manage_03_20_00_03.getHeight() && PageNo != -1 && !Pageboo)
                    {
                        // Integer division. With 30 rows, 30/50 = 0 equals PageNo 0 and Pageboo
                        // turns true. With 60 rows, 60/50 = 1 differs from 0 and nothing changes.
                        if(mbaseAdapter.getCount()/PageCount == PageNo) {Pageboo = true;}
                    }
                }
            }
        });
    }

    //__________________________________________________    动作选择     ____________________________
    @Override
    public void onClick(View v){
        // The search button re-queries with the current keyword and filters. The QR button scans a
        // code into the keyword (see onActivityResult).
        switch (v.getId()) {
            case R.id.manage_03_20_00_QRcode              :
                Qrcode(); break;      //扫码

            case R.id.manage_03_20_00_Search              :
                Get_main_list(); break;      //刷新


            //底部导航菜单
            case R.id.ty_manage_menu00:menu.onClick_toALL(v, "推荐",thisclass);break;
            // Each bottom entry passes its target label and thisclass to the shared menu helper,
            // which handles the navigation.
            case R.id.ty_manage_menu02:menu.onClick_toALL(v, "概览",thisclass);break;
            case R.id.ty_manage_menu03:menu.onClick_toALL(v, "管理",thisclass);break;
            case R.id.ty_manage_menu04:menu.onClick_toALL(v, "我的",thisclass);break;
        }
    }
    //关闭当前页面
    public void onClick_toLogon_00(View view)
    {
        // Closes this screen without calling setResult, so the caller gets the default result.
        finish();
    }
    //************************************************业务区*********************************************************************************************************

    //*************************    检索     *****************************
    private void Get_main_list() {
        // Saving the filters before the query is what lets initialization restore them the next
        // time this screen opens.
        FlieSever.SetWarehouse            ( this,Warehouse )    ;
        FlieSever.SetCategory             ( this,Category )    ;
        FlieSever.SetWarehousePosition    ( this,WarehousePosition )    ;
        FlieSever.SetCentral( this,Central )    ;
        String WarehouseStr                 = Warehouse             ;
        // The print button is hidden on every refresh. getView shows it again when it draws a row
        // whose IsCheck is true in price-label mode.
        manage_03_20_00_PrintTagBoard.setVisibility(View.INVISIBLE);
        // A refresh always restarts from page 0.
        PageNo    = 0 ;

        // The old list is emptied and the adapter notified before the query, so while the query
        // runs the ListView shows no rows from the previous search.
        StockPerson.clear();
        manage_03_20_00_null.setVisibility( View.INVISIBLE);
        manage_03_20_00_03.setVisibility( View.VISIBLE);

        // The adapter reads the StockPerson field on every call. Reassigning the field
        // below therefore changes what the list shows, without updating the adapter.
        manage_03_20_00_03. setAdapter(mbaseAdapter);   //     getAdapter也会调用getCount   页面刷新的核心，加载或者更新都需要调用更新的getAdapter
        mbaseAdapter.notifyDataSetChanged();

        // The argument order is fixed: keyword, user key, category, warehouse, spec, position,
        // source number. The literal "null" in a filter slot means that filter is not applied.
        String[] t01 = { manage_03_20_00_00.getText().toString(),    UserInfo[0]     , Category          , WarehouseStr  , Norms           , WarehousePosition           ,SourceNo                      };
        // StockPerson is replaced by a new list here; the adapter sees the new rows because it
        // reads the field itself.
        StockPerson = data_03_20.t04_04_00( t01 );
        // When the query returns null, neither branch below runs: no totals are written and the
        // empty-state panel stays hidden.
        if (StockPerson != null) {
            // An empty result shows the "no data" panel and hides the list instead.
            if( StockPerson.size() != 0)
            {
                for (int i = 0; i < StockPerson.size(); i++) {
                    // The data layer delivers missing fields as the text "null". They are blanked
                    // here (quantities set to 0) so rows show nothing instead of the word.
                    if (StockPerson.get(i).getT04000().toString().equals("null")) {StockPerson.get(i).setT04000("");}
                    if (StockPerson.get(i).getT04001().toString().equals("null")) {StockPerson.get(i).setT04001("");}
                    if (StockPerson.get(i).getT04002().toString().equals("null")) {StockPerson.get(i).setT04002("");}
                    if (StockPerson.get(i).getT04003().toString().equals("null")) {StockPerson.get(i).setT04003("");}
                    if (StockPerson.get(i).getT04004().toString().equals("null")) {StockPerson.get(i).setT04004("");}
                    if (StockPerson.get(i).getT04005().toString().equals("null")) {StockPerson.get(i).setT04005("");}
                    if (StockPerson.get(i).getT04006().toString().equals("null")) {StockPerson.get(i).setT04006("");}
                    if (StockPerson.get(i).getT04007().toString().equals("null")) {StockPerson.get(i).setT04007("");}
                    if (StockPerson.get(i).getT04008().toString().equals("null")) {StockPerson.get(i).setT04008("");}
                    if (StockPerson.get(i).getT04009().toString().equals("null")) {StockPerson.get(i).setT04009("");}

                    if (StockPerson.get(i).getT04010().toString().equals("null")) {StockPerson.get(i).setT04010("");}
                    if (StockPerson.get(i).getT04011().toString().equals("null")) {StockPerson.get(i).setT04011("");}
                    if (StockPerson.get(i).getT04012().toString().equals("null")) {StockPerson.get(i).setT04012("");}
                    if (StockPerson.get(i).getT04013().toString().equals("null")) {StockPerson.get(i).setT04013("");}
                    if (StockPerson.get(i).getT04014().toString().equals("null")) {StockPerson.get(i).setT04014("");}
                    if (StockPerson.get(i).getT04015().toString().equals("null")) {StockPerson.get(i).setT04015("");}
                    if (StockPerson.get(i).getT04016().toString().equals("null")) {StockPerson.get(i).setT04016("");}
                    if (StockPerson.get(i).getT04017().toString().equals("null")) {StockPerson.get(i).setT04017("");}
                    if (StockPerson.get(i).getT04018().toString().equals("null")) {StockPerson.get(i).setT04018("");}
                    if (StockPerson.get(i).getT04019().toString().equals("null")) {StockPerson.get(i).setT04019("");}

                    if (StockPerson.get(i).getT04020().toString().equals("null")) {StockPerson.get(i).setT04020("");}
                    if (StockPerson.get(i).getT04021().toString().equals("null")) {StockPerson.get(i).setT04021("");}
                    if (StockPerson.get(i).getT04022().toString().equals("null")) {StockPerson.get(i).setT04022("");}
                    if (StockPerson.get(i).getT04023().toString().equals("null")) {StockPerson.get(i).setT04023("");}
                    if (StockPerson.get(i).getT04024().toString().equals("null")) {StockPerson.get(i).setT04024("");}
                    // The two stock quantities get "0" rather than "", so the Double parsing below
                    // and in getView never sees empty text.
                    if (StockPerson.get(i).getT04025().toString().equals("null")) {StockPerson.get(i).setT04025("0");}
                    if (StockPerson.get(i).getT04026().toString().equals("null")) {StockPerson.get(i).setT04026("0");}
                    if (StockPerson.get(i).getT04027().toString().equals("null")) {StockPerson.get(i).setT04027("");}
                    if (StockPerson.get(i).getT04028().toString().equals("null")) {StockPerson.get(i).setT04028("");}
                    if (StockPerson.get(i).getT04029().toString().equals("null")) {StockPerson.get(i).setT04029("");}

                    if (StockPerson.get(i).getT04030().toString().equals("null")) {StockPerson.get(i).setT04030("");}
                    if (StockPerson.get(i).getT04031().toString().equals("null")) {StockPerson.get(i).setT04031("");}
                    if (StockPerson.get(i).getT04032().toString().equals("null")) {StockPerson.get(i).setT04032("");}
                    if (StockPerson.get(i).getT04033().toString().equals("null")) {StockPerson.get(i).setT04033("");}
                }

                // Totals of available (T04025) and unavailable (T04026) stock over all returned
                // rows. For example, rows with 5 and "null" give Count00 = 5.0, and the message
                // reads "当前库存可用(5.0) ...".
                double Count00      = 0 ;
                double Count01      = 0 ;
                int    Count02      = StockPerson.size() ;
                for(int i = 0; i < Count02; i++)
                {
                    Count00 += Double.valueOf( StockPerson.get(i).getT04025() );
                    Count01 += Double.valueOf( StockPerson.get(i).getT04026() );
                }
                // The totals print as doubles, so whole numbers still show a trailing ".0".
                manage_03_20_00_Msg.setText("当前库存可用("+Count00+") 不可用("+Count01+"),"+ SystemMsg );

                mbaseAdapter.notifyDataSetChanged();
            }else{
                manage_03_20_00_null.setVisibility( View.VISIBLE);
                manage_03_20_00_03.setVisibility( View.INVISIBLE);
            }
        }
    }
    /**
     * Does nothing unless permissionList.GET_CALL_CAMERA() returns true.
     */
    public void Qrcode()
    {
        if(permissionList.GET_CALL_CAMERA() )
        {
            Intent openCameraIntent = new Intent(managel_03_20_00.this,CaptureActivity.class);
            // The code 106 goes both into the "Getcode" extra and into the request code, and
            // onActivityResult accepts only request 106.
            openCameraIntent.putExtra( "Getcode",106);
            startActivityForResult(openCameraIntent, 106);
        }
    }
    //获取扫码信息
    @Override
    protected void onActivityResult(int RequestCode, int Resultcode, Intent data) {
        super.onActivityResult(RequestCode, Resultcode, data);
        // A cancelled scan arrives without data and is ignored.
        if (data == null) { return; }
        // Inside this branch the "result" extra is read without a null check, so it must be
        // present whenever data is returned.
        if( RequestCode == 106)
        {
            //连续扫码时扫到“返回”则结束当前页面
            if(data.getStringExtra("result").indexOf("返回") > -1 && CallModule.equals("销售单扫码"))
            {
                // In continuous scan mode, a scanned text containing "返回" finishes the screen with
                // result code 6 and an empty intent, the same code used when a row is picked.
                Intent resultIntent = new Intent();
                setResult(6, resultIntent);
                finish();
            }
            else
            {
                // Results containing "across|", "mall.aspx" or "Sign|" are rejected with a notice
                // instead of being searched.
                if( data.getStringExtra("result").indexOf("across|") > -1 || data.getStringExtra("result").indexOf("mall.aspx") > -1|| data.getStringExtra("result").indexOf("Sign|") > -1)
                {
                    menu.MessageTxt("未找到有效二维码", "提示");
                }
                else
                {
                    // Any other scanned text becomes the keyword and triggers a fresh query.
                    manage_03_20_00_00.setText(data.getStringExtra("result"));
                    Get_main_list();
                }
            }
        }
    }


    private void GetCategoryList( )
    {
        Data_03_54      data_03_54   = new Data_03_54( this );   //产品分类
        List<Machine_03_54>  person00      = new ArrayList<Machine_03_54 >();
        // Categories are loaded with an empty first argument and the user key. If the returned
        // list is empty, no chips are added.
        person00      = data_03_54.t15_04_00    ( "",UserInfo[0]                    );

        if( person00.size() != 0)
        {
            for(int index = 0; index < person00.size(); index ++)
            {
                TextView ibtnAdd1 = new TextView(managel_03_20_00.this);
                // Chip ids are the plain list indexes 0, 1, 2 and so on. Warehouse chips add 100
                // to their index.
                ibtnAdd1.setId          (index)                     ;
                ibtnAdd1.setText        ( person00.get(index).getT15001())   ;
                ibtnAdd1.setGravity     (manage_03_20_00_Category_Detailed.getGravity())     ;
                ibtnAdd1.setTextSize    (Interface_Font_Size)       ;
                ibtnAdd1.setTextColor(Color.rgb(182,182,182));
                // The chip whose name equals the restored Category starts green, but it stays
                // clickable.
                if( Category.trim().equals( person00.get(index).getT15001())){ibtnAdd1.setTextColor(Color.rgb(58,199,51));}
                // This runs once per chip with the same outcome, keeping the reset label green and
                // inert while no category is selected.
                if( Category.trim().equals("null")){manage_03_20_00_Category_Detailed.setTextColor(Color.rgb(58,199,51));manage_03_20_00_Category_Detailed.setClickable(false);}
                else{manage_03_20_00_Category_Detailed.setTextColor(Color.rgb(182,182,182));manage_03_20_00_Category_Detailed.setClickable(true);}

                ibtnAdd1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ibtnAdd1.setPadding(20,0,0,0);//设置内边距
                ibtnAdd1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Re-tapping the already selected category does nothing. Any other chip
                        // turns green and non-clickable, resets its siblings and re-queries.
                        if (! Category.equals(ibtnAdd1.getText().toString()))
                        {
                            Category = ibtnAdd1.getText().toString();
                            for (int i = 0; i < manage_03_20_00_Category_main.getChildCount(); i++)
                            {
                                TextView txt_grid = (TextView) manage_03_20_00_Category_main.getChildAt(i);
                                txt_grid.setTextColor(Color.rgb(182,182,182));
                                txt_grid.setClickable(true);
                            }
                            ibtnAdd1.setTextColor(Color.rgb(58,199,51));
                            ibtnAdd1.setClickable(false);
                            Get_main_list();
                        }
                    }
                });
                manage_03_20_00_Category_main.addView( ibtnAdd1);
            }
        }
    }
    private void GetWarehouseList( )
    {
        Data_03_50      data_03_50   = new Data_03_50( this );   //仓库
        List<Machine_03_50>  person00      = new ArrayList<Machine_03_50 >();
        // Warehouses come from Data_03_50 for the current user. Each chip keeps its warehouse id
        // (T03000) for the position lookup and shows the name (T03001).
        person00      = data_03_50.t03_04_00   ( "",UserInfo[0]                    );

        if( person00.size() != 0)
        {
            for(int index = 0; index < person00.size(); index ++)
            {
                TextView ibtnAdd1 = new TextView(managel_03_20_00.this);
                // Captured by the click listener below, so each chip looks up positions for its
                // own warehouse.
                final String WarehouseId      = person00.get(index).getT03000();
                // Offset by 100 from the category chip ids built in GetCategoryList.
                ibtnAdd1.setId          (index + 100)                           ;
                ibtnAdd1.setText        ( person00.get(index).getT03001())      ;
                ibtnAdd1.setGravity     (manage_03_20_00_Warehouse_Detailed.getGravity())     ;
                ibtnAdd1.setTextSize    (Interface_Font_Size)       ;
                ibtnAdd1.setTextColor(Color.rgb(182,182,182));
                // Unlike category chips, the current warehouse chip also becomes non-clickable
                // here.
                if( Warehouse.trim().equals( person00.get(index).getT03001())){ibtnAdd1.setTextColor(Color.rgb(58,199,51)); ibtnAdd1.setClickable(false);}
                if( Warehouse.trim().equals("null")){manage_03_20_00_Warehouse_Detailed.setTextColor(Color.rgb(58,199,51));manage_03_20_00_Warehouse_Detailed.setClickable(false);}

                ibtnAdd1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ibtnAdd1.setPadding(20,0,0,0);//设置内边距

                //仓名点击弹窗仓位
                ibtnAdd1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        List<String[]> model00      = new ArrayList<String[] >();
                        // Positions are fetched before the selection check, so they are loaded
                        // even when the tapped warehouse is already the current one.
                        model00 =data_03_20.t04_04_04( UserInfo[0],WarehouseId );


                        // Selecting a warehouse here does not query. The list refreshes only when
                        // a position is picked in the popup that opens next.
                        if (! Warehouse.equals(ibtnAdd1.getText().toString()))
                        {
                            Warehouse = ibtnAdd1.getText().toString();
                            Central = "仓库"                            ;
                            for (int i = 0; i < manage_03_20_00_Warehouse_main.getChildCount(); i++)
                            {
                                TextView txt_grid = (TextView) manage_03_20_00_Warehouse_main.getChildAt(i);
                                txt_grid.setTextColor(Color.rgb(182,182,182));
                                txt_grid.setClickable(true);
                            }
                            ibtnAdd1.setTextColor(Color.rgb(58,199,51));

                        }
                            // The picker is rebuilt on every tap, replacing any chips from a
                            // previous warehouse.
                            manage_03_20_00_WarehousePosition_main_00.setVisibility( View.VISIBLE) ;       //仓位选择
                            manage_03_20_00_WarehousePosition_main_01.removeAllViews();
                            manage_03_20_00_WarehousePosition_main_01.addView( Createmodel_01(model00));
                    }
                });

                //该模块只能选择设置的仓库
                if( CallModule.equals("调拨单") || CallModule.equals("要货单")|| CallModule.equals("退仓单")|| CallModule.equals("报损单"))
                {
                    // In the four warehouse-bound modules, every warehouse except the preset one
                    // is hidden and given zero width, leaving only that one visible.
                    if( !Warehouse.equals( person00.get(index).getT03001()))
                    {
                        ibtnAdd1.setVisibility( View.INVISIBLE);
                        ibtnAdd1.setWidth ( 0);
                    }
                }
                manage_03_20_00_Warehouse_main.addView( ibtnAdd1);
            }
        }
    }

    //****************************************************  MyadapterList __ Adapter   核心源码   ****************************************
    private class MyadapterList extends BaseAdapter    implements ListAdapter               //适配器
    {
        /**
         * The count comes from the StockPerson field as it stands, so replacing the field in
         * Get_main_list changes what the list draws.
         */
        @Override    public int getCount() {
            return StockPerson.size();
        }
        /**
         * Callers get 0 here, not the row object. Row data is read from StockPerson by position
         * inside getView.
         */
        @Override    public Object getItem(int position) {
            return 0;
        }
        @Override    public long getItemId(int position) {
            return position;
        }
        @Override    public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row view is inflated on every call, and convertView is ignored. Each
            // listener below therefore captures this row's own record.
            final Machinel_03_20 person = StockPerson.get(position);
            //第一步  加载布局
            View itemView = View.inflate( managel_03_20_00.this, R.layout.managel_03_20_00_mode, null);

            //第二步  绑定控件ID
            ImageView           mode_032000_img                   = (ImageView    )itemView.findViewById(R.id.mode_032000_img        )  ;     //产品图片
            // The clickable area whose tap is blocked for rows that may not be picked in the sales
            // modes.
            LinearLayout        mode_032000_to030801              = (LinearLayout )itemView.findViewById(R.id.mode_032000_to030801   )  ;     //跳转区域
            final TextView      mode_032000_No                    = (TextView     )itemView.findViewById(R.id.mode_032000_No         )  ;     //序号
            final TextView      mode_032000_04                    = (TextView     )itemView.findViewById(R.id.mode_032000_04         )  ;     //产品名称
            TextView            mode_032000_05                    = (TextView     )itemView.findViewById(R.id.mode_032000_05         )  ;     //规格型号
            TextView            mode_032000_10                    = (TextView     )itemView.findViewById(R.id.mode_032000_10         )  ;
            TextView            mode_032000_20                    = (TextView     )itemView.findViewById(R.id.mode_032000_20         )  ;     //保质期至

            TextView            mode_032000_22                    = (TextView     )itemView.findViewById(R.id.mode_032000_22         )  ;     //计算结果显示在这里
            TextView            mode_032000_24                    = (TextView     )itemView.findViewById(R.id.mode_032000_24         )  ;
            TextView            mode_032000_13                    = (TextView     )itemView.findViewById(R.id.mode_032000_13         )  ;     //仓名
            TextView            mode_032000_25                    = (TextView     )itemView.findViewById(R.id.mode_032000_25         )  ;     //可用
            TextView            mode_032000_26                    = (TextView     )itemView.findViewById(R.id.mode_032000_26         )  ;     //不可用

            TextView            mode_032000_31                    = (TextView     )itemView.findViewById(R.id.mode_032000_31         )  ;
            TextView            mode_032000_32                    = (TextView     )itemView.findViewById(R.id.mode_032000_32         )  ;

            LinearLayout        mode_032000_PrintCount_Main       = (LinearLayout )itemView.findViewById(R.id.mode_032000_PrintCount_Main    )  ;     //价格标打印份数主容器
            final EditText      mode_032000_PrintCount_Txt        = (EditText     )itemView.findViewById(R.id.mode_032000_PrintCount_Txt     )  ;     //价格标打印份数文本



            //第三步  设置text值
            //字体设置
            mode_032000_No    . setTextSize(Detail_Font_Size);
            mode_032000_04    . setTextSize(Detail_Font_Size);
            mode_032000_05    . setTextSize(Detail_Font_Size);
            mode_032000_10    . setTextSize(Detail_Font_Size);
            mode_032000_20    . setTextSize(Detail_Font_Size);

            mode_032000_22    . setTextSize(Detail_Font_Size);
            mode_032000_24    . setTextSize(Detail_Font_Size);
            mode_032000_13    . setTextSize(Detail_Font_Size);
            mode_032000_25    . setTextSize(Detail_Font_Size);
            mode_032000_26    . setTextSize(Detail_Font_Size);

            mode_032000_31    . setTextSize(Detail_Font_Size);
            mode_032000_32    . setTextSize(Detail_Font_Size);
            mode_032000_PrintCount_Txt   . setTextSize(Detail_Font_Size);


            // Row numbers are shown starting at 1.
            mode_032000_No               . setText(""+(position+1));
            //界面字符限制（37个：超出部分以...代替）
            String displayName = person.getT04004().toString();
            // Names longer than 37 characters are cut to 37 and then "..." is added. A
            // 40-character name therefore shows its first 37 characters plus "...", 40 characters
            // in total.
            if(person.getT04004().toString().length()>37){displayName= person.getT04004().toString().substring(0, 37)+"...";}
            mode_032000_04               . setText(displayName);
            mode_032000_05               . setText(person.getT04005().toString());
            mode_032000_10               . setText(person.getT04010().toString());
            mode_032000_20               . setText(person.getT04020().toString());

            mode_032000_22               . setText(person.getT04022().toString() + "(生产)");
            mode_032000_24               . setText(person.getT04024().toString());
            mode_032000_13              . setText(person.getT04013().toString());
            // While the "我的仓库" view is active, the warehouse name is blanked on every row.
            if(Warehouse.equals("我的仓库")){mode_032000_13              . setText("");}
            //如果是打印价标
            if( CallModule.equals("打印价标"))
            {
                // Redraws a row that was already checked in price-label mode, keeping its
                // highlight and print count after scrolling or a refresh. Drawing any checked row
                // shows the print button again.
                if( person.getIsCheck()){mode_032000_04    . setBackgroundColor(Color.rgb(204,232,255));manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);mode_032000_PrintCount_Main            . setVisibility(View.VISIBLE);mode_032000_PrintCount_Txt.setText(person.getPrintCount()+"");}
                else{mode_032000_04    . setBackgroundColor(Color.rgb(255,255,255));mode_032000_PrintCount_Main            . setVisibility(View.INVISIBLE);}
            }
            // Only the two sales pick modes grey out and disable rows that may not be chosen. The
            // row tap handler checks isAllowCheck again on its own.
            if( !person.isAllowCheck())
            {
                if( CallModule.equals("销售单"))
                {
                    mode_032000_to030801. setEnabled(false);
                    mode_032000_to030801. setBackgroundColor(Color.rgb(240,240,240));
                }
                else if( CallModule.equals("销售单扫码")  )
                {
                    mode_032000_to030801. setEnabled(false);
                    mode_032000_to030801. setBackgroundColor(Color.rgb(240,240,240));
                }
            }
            // Quantities are shown with the unit (T04006) appended, and only when they are above
            // zero. For example, "12" and unit "箱" give "12箱(可用)", while 0 shows nothing.
            if( Double.parseDouble( person.getT04025().toString() ) > 0 ){ mode_032000_25               . setText(person.getT04025().toString()+person.getT04006().toString()+"(可用)");} else {mode_032000_25   . setText("");}
            if( Double.parseDouble( person.getT04026().toString() ) > 0 ){ mode_032000_26               . setText(person.getT04026().toString()+person.getT04006().toString()+"(不可用)");} else {mode_032000_26       . setText("");}
            mode_032000_31               . setText(person.getT04031().toString());
            mode_032000_32               . setText(person.getT04032().toString());

            //保质期警报（用现在的时间距离生产日期来做差，在用保质期-差值<=0 则产品过期）
            if( !person.getT04022().toString().equals("null") && !person.getT04022().toString().equals("0"))
            {
                // The remaining-days label is drawn only when a production date is present, it
                // parses through FlieSever.ToDate, and the shelf life T04008 is a positive number.
                // Otherwise the label keeps the date with "(生产)".
                Date    date          = FlieSever.ToDate( person.getT04022().toString().trim() );
                Date    DateNow       = new Date(System.currentTimeMillis());

                if ( date != null && FlieSever.isNumeric(person.getT04008().toString().trim()) && Integer.parseInt(person.getT04008().toString().trim()) > 0 )
                {
                    // Remaining days are the shelf life minus the days that
                    // FlieSever.differentDaysByMillisecond counts from production to now. For
                    // example, a 365-day life produced 400 days ago shows "剩(-35)天".
                    int    GuaranteeDateNow      = FlieSever.differentDaysByMillisecond(date  , DateNow )         ;
                    mode_032000_22               . setText("剩("+(Integer.parseInt( person.getT04008().toString().trim() ) - GuaranteeDateNow  )+")天");
                }
            }


            //仓位信息点击
            mode_032000_13                                            . setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Only the plain lookup mode lets the position editor open from a row.
                    if( CallModule.equals(""))
                    {
                        manage_03_20_00_WarehousePosition_main_03.removeAllViews();
                        List<Machine_03_59>  model00    = new ArrayList<Machine_03_59 >();
                        Data_03_59           data_03_59 = new Data_03_59( managel_03_20_00.this )    ;
                        // Positions are looked up by the row's position field T04023. The popup
                        // content is cleared first, so only this product's chips are shown.
                        model00  =data_03_59.t27_04_00( person.getT04023().toString()    ,UserInfo[0]        )   ;

                        // A null result leaves the popup closed.
                        if(model00 != null )
                        {
                            manage_03_20_00_WarehousePosition_main_02.setVisibility( View.VISIBLE);       //仓位弹出设置
                            manage_03_20_00_WarehousePosition_main_03.addView(   Createmodel_00( model00 , person.getT04000().toString() )  );

                        }
                    }
                }
            });
            // The product code is copied into a final local so the image click handler can pass it
            // on.
            final String    str01     = person.getT04003().toString()    ;
            mode_032000_img.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent Intent00 = new Intent(managel_03_20_00.this, ShowImg.class);//当前窗口   下个窗口
                    //将需要传递的内容传递到下一个activity
                    Intent00.putExtra("UserInfo",UserInfo)              ;        //传递用户信息
                    Intent00.putExtra("SystemInfo",SystemInfo)          ;        //传递系统信息
                    Intent00.putExtra("permission",permission)          ;        //传递权限值
                    // The image screen gets the base Url from SystemInfo[1] and the product code,
                    // along with the usual user, system and permission extras.
                    Intent00.putExtra("Url",SystemInfo[1])       ;        //图片地址
                    Intent00.putExtra("ProductId",str01)                ;        //产品代码
                    startActivity(Intent00)                         ;             //下个窗口
                }
            });
            //选择显示数据
            itemView.setOnClickListener( new View.OnClickListener()
            {
                @Override                public void onClick(View v)
                {
                    // Rows that are not allowed to be checked ignore taps in every mode.
                    if ( person.isAllowCheck() )
                    {
                        //选中后返回数据
                        String[]    NewRecordArray = {
                                person.getT04031().toString()     //01 SourceNo
                                ,person.getT04000().toString()     //02 ProductId
                                ,person.getT04003().toString()     //03 图片
                                ,person.getT04004().toString()     //04 产品名称
                                ,person.getT04005().toString()     //05 规格型号
                                ,person.getT04006().toString()     //06 单位
                                ,person.getT04007().toString()     //07 重量
                                ,person.getT04008().toString()     //08 保质期
                                ,person.getT04009().toString()     //09 更新数据
                                ,person.getT04010().toString()     //10 销售价

                                ,person.getT04011().toString()     //11 会员价
                                ,person.getT04025().toString()     //12 可用余量
                                ,person.getT04022().toString()     //13 生产日期
                                ,person.getT04023().toString()     //14 仓位信息
                                ,person.getT04024().toString()     //15 是否过期
                                ,"0"                               //16 小数位数
                                ,"0"                               //17 优惠价
                                ,person.getT04033().toString()     //18 创建时间
                                ,person.getT04020().toString()     //19 保质期至
                                ,person.getT04012().toString()     //20 产品标价
                                ,person.getT04013().toString()     //21 仓名
                        };

                        // The two sales modes return the record with result code 6 and the gift
                        // mode with 39, in each case only when available stock T04025 is above
                        // zero. Otherwise a warning is shown and the screen stays open.
                        if (CallModule.equals("销售单"))
                        {
                            if (Double.parseDouble(person.getT04025().toString()) <= 0)
                            {
                                menu.MessageTxt("可用库存不足", "系统提示");
                            }
                            else
                            {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("NewRecordArray", NewRecordArray);
                                setResult(6, resultIntent);
                                finish();
                            }
                        }
                        else if (CallModule.equals("销售单扫码"))
                        {
                            if (Double.parseDouble(person.getT04025().toString()) <= 0)
                            {
                                menu.MessageTxt("可用库存不足", "系统提示");
                            }
                            else
                            {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("NewRecordArray", NewRecordArray);
                                setResult(6, resultIntent);
                                finish();
                            }
                        }
                        else if (CallModule.equals("销售单赠品"))
                        {
                            if (Double.parseDouble(person.getT04025().toString()) <= 0)
                            {
                                menu.MessageTxt("可用库存不足", "系统提示");
                            }
                            else
                            {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("NewRecordArray", NewRecordArray);
                                // Gift picks use result code 39, so the caller can tell them apart
                                // from normal sales picks.
                                setResult(39, resultIntent);
                                finish();
                            }
                        }
                        else if( CallModule.equals("打印价标"))
                        {
                            // Toggles the row's print selection and its highlight. The PrintCount
                            // field is shown only while the row is checked.
                            if(!person.getIsCheck()){person.setIsCheck(true); mode_032000_04    . setBackgroundColor(Color.rgb(204,232,255)); manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);mode_032000_PrintCount_Main            . setVisibility(View.VISIBLE);mode_032000_PrintCount_Txt.setText(""+person.getPrintCount());}
                            else{person.setIsCheck(false); mode_032000_04    . setBackgroundColor(Color.rgb(255,255,255)); mode_032000_PrintCount_Main            . setVisibility(View.INVISIBLE);}

                            // After any toggle, all rows are scanned so the print button stays
                            // visible while at least one row is checked and hides once none is.
                            boolean boo = false;
                            for (int i = 0; i < StockPerson.size(); i++)
                            {
                                if( !boo && StockPerson.get(i).getIsCheck())
                                {
                                    boo = true;
                                }
                            }
                            if( !boo ){ manage_03_20_00_PrintTagBoard.setVisibility(View.INVISIBLE);} else{ manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);}
                        }
                    }
                }
            });


            //文本框监听
            mode_032000_PrintCount_Txt.addTextChangedListener( new TextWatcher()
            {
                @Override public void afterTextChanged(Editable s) {  }   //编辑后的事件

                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }   //编辑前的事件

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty box leaves the stored PrintCount unchanged. Non-empty text is
                    // parsed as an integer.
                    if( !mode_032000_PrintCount_Txt.getText().toString().equals("") )
                    {
                        // Values above 50000 are replaced by "1". That setText runs this listener
                        // again with "1", so the count saved for that row becomes 1.
                        if( Integer.valueOf( mode_032000_PrintCount_Txt.getText().toString()  ) > 50000)
                        {
                            mode_032000_PrintCount_Txt.setText("1");
                        }
                        // The count is written straight onto the shared row object, so the print
                        // screen receives it with StockPerson.
                        person.setPrintCount(Integer.parseInt(mode_032000_PrintCount_Txt.getText().toString()));
                    }
                }     //编辑中的事件
            } );

            // Puts the cursor after the existing count, so typing appends to it.
            mode_032000_PrintCount_Txt   . setSelection( mode_032000_PrintCount_Txt.getText().length());

            //接收子线程读取的图片并显示
            Handler mHandler = new Handler()
            {
                @Override
                public void handleMessage(Message msg)
                {
                    super.handleMessage(msg);
                    // Only messages with what == 1 carry a decoded bitmap. The placeholder
                    // background is cleared once the picture arrives.
                    if (msg.what == 1)
                    {
                        mode_032000_img.setImageBitmap( (Bitmap) msg.obj );
                        //取消背景
                        mode_032000_img.setBackground(null);
                    }
                }
            };
            //子线程读取本地预览图
            if( PreviewBitmapCode == 1 )
            {
                // Decoding happens off the main thread. The bitmap comes back through the Handler,
                // because views may be changed only on the main thread.
                new Thread()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            // Previews are read from app storage under img/, named by the product
                            // code with a "_0.jpg" suffix. A missing file leaves the placeholder
                            // in place.
                            String sdcardpath = getFilesDir() + "/img/";
                            String path       = sdcardpath + person.getT04003().toString() + "_0.jpg";
                            File   file       = new File(path);
                            if (file.exists())
                            {
                                // Any exception during the decode is caught and ignored, so a bad
                                // file only means no picture.
                                Bitmap bitmap00 = BitmapFactory.decodeFile(path);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj  = bitmap00;
                                mHandler.sendMessage(msg);
                            }
                        }
                        catch (Exception e) {
                        }
                    }
                }.start();
            }
            return  itemView;
        }
    }


    /**
     * Builds the product position editor. Chips are laid out in rows of up to four, and tapping
     * one asks for confirmation and then moves the product MaterialId to that position.
     */
    public LinearLayout Createmodel_00(List<Machine_03_59> model , final String MaterialId)
    {
        try
        {
            LinearLayout model_Main = new LinearLayout(this) ;
            LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams( 0 ,0 );
            modeparams.width  = LinearLayout.LayoutParams.MATCH_PARENT ;
            modeparams.height = LinearLayout.LayoutParams.WRAP_CONTENT ;
            model_Main.setOrientation(LinearLayout.VERTICAL);                               //设置布局是横向还是竖向

            //总数据
            int Count00 = model.size() ;

            int Count01 = 0 ;

            //单行参数
            int int_x_Single = 4 ;
            // With fewer than four positions, each row holds all of them. For example, 3 positions
            // give a row width of 3.
            if ( int_x_Single                                            > Count00        ) {int_x_Single = Count00 ;}


            //创建竖行
            Count01 = FlieSever.GetSplitCeil( Double.valueOf(   Double.valueOf(Count00+"")  / 4 )+"" );

            //添加竖行,设置逻辑
            int Count0  = 0;
            // The row count is whatever FlieSever.GetSplitCeil returns for the position count
            // divided by 4, passed as text. For 10 positions "2.5" is passed, and a result of 3
            // makes rows covering indexes 0-3, 4-7 and 8-9.
            for(int i0 = 0; i0 < Count01; i0++){
                // Count0 is the exclusive end index of this row. The next check caps it at the
                // total, so the last row can be shorter.
                Count0                  = (i0 + 1) * int_x_Single  ;
                // 竖行
                LinearLayout manage_03_20_00_mode_13_00         =new LinearLayout(this)    ;
                LinearLayout.LayoutParams params_00_00     = new LinearLayout.LayoutParams(0 ,0 )      ;
                params_00_00.width                         = LinearLayout.LayoutParams.MATCH_PARENT    ;
                params_00_00.height                        = LinearLayout.LayoutParams.WRAP_CONTENT    ;
                params_00_00.bottomMargin                  = 20                                        ;//下边距
                manage_03_20_00_mode_13_00.setOrientation(LinearLayout.HORIZONTAL)                     ;//横向竖向
                manage_03_20_00_mode_13_00.setLayoutParams       (  params_00_00                      );                        //设置大小
                manage_03_20_00_mode_13_00.setBackgroundColor    (   Color.rgb(255,255,255)           );
                model_Main.addView(manage_03_20_00_mode_13_00)                                           ;

                /////////////////////
                if( Count0 > Count00 ) { Count0 = Count00; }
                // A row is added even when all its entries are skipped, and skipped entries leave
                // gaps in the count of four per row.
                for(int i1 = i0 * int_x_Single; i1 < Count0; i1++){

                    // Entries whose label is the text "null" get no chip.
                    if( !model.get(i1).getT27001().equals("null"))
                    {

                        final TextView    ly01_00_00  = new TextView(this)    ;
                        LinearLayout.LayoutParams params01_00_00     = new LinearLayout.LayoutParams(0 ,0 );
                        params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT  ;
                        params01_00_00.width  = LinearLayout.LayoutParams.WRAP_CONTENT  ;
                        params01_00_00.rightMargin                  = 10                ;//右边距
                        ly01_00_00.setText    ( model.get(i1).getT27001()       )    ;
                        // The position id is kept in the tag and sent to the update together with
                        // the label.
                        ly01_00_00.setTag     ( model.get(i1).getT27000()       )    ;
                        ly01_00_00.setTextColor   ( Color.rgb(66,162,186)         )    ;
                        ly01_00_00.setBackgroundColor( Color.rgb(234,247,253)         )    ;
                        ly01_00_00.setTextSize    ( Detail_Font_Size         )    ;
                        ly01_00_00.setLayoutParams(params01_00_00  )    ;
                        manage_03_20_00_mode_13_00.addView(ly01_00_00)                  ;

                        ly01_00_00.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // The edit is allowed only in plain lookup mode.
                                if( CallModule.equals(""))
                                {
                                    AlertDialog.Builder builder = new AlertDialog.Builder( managel_03_20_00.this  );
                                    builder. setTitle("提示信息");
                                    builder. setMessage("确定修改仓位吗");
                                    //确定按钮设置
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {

                                            // Saves the new position for the product, then closes
                                            // the editor and re-queries, so the row shows the
                                            // changed position.
                                            data_03_20.t04_04_05( MaterialId,ly01_00_00.getTag().toString(),ly01_00_00.getText().toString(),UserInfo[0] ) ;
                                            menu.MessageTxt( "修改成功", "提示");
                                            manage_03_20_00_WarehousePosition_main_02.setVisibility(View.INVISIBLE);
                                            Get_main_list();
                                        }
                                    });
                                    //取消按钮设置
                                    builder.setNegativeButton("取消",null);
                                    builder.create().show();
                                }
                            }
                        });
                    }
                }
            }
            return   model_Main  ;
        }
        catch (Exception  objException)
        {
            // Any layout failure shows the exception message and returns null in place of a view.
            menu.MessageTxt(  ""+objException.getMessage(), "提示");
            { try
            {
                return null;
            }
            catch (Exception  objException00)
            {
                return null;
            }
            }
        }
    }
    //仓位选择
    public LinearLayout Createmodel_01(List<String[]> model )
    {
        // Builds the warehouse-position picker with the same four-per-row layout as
        // Createmodel_00, but each entry is a String array: [0] is the position id and [1] its
        // label.
        try
        {
            LinearLayout model_Main = new LinearLayout(this) ;
            LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams( 0 ,0 );
            modeparams.width  = LinearLayout.LayoutParams.MATCH_PARENT ;
            modeparams.height = LinearLayout.LayoutParams.WRAP_CONTENT ;
            model_Main.setOrientation(LinearLayout.VERTICAL);                               //设置布局是横向还是竖向

            //总数据
            int Count00 = model.size() ;

            int Count01 = 0 ;

            //单行参数
            int int_x_Single = 4 ;
            // Fewer than four entries shrink the row width to the entry count, exactly as in
            // Createmodel_00.
            if ( int_x_Single                                            > Count00        ) {int_x_Single = Count00 ;}


            //创建竖行
            Count01 = FlieSever.GetSplitCeil( Double.valueOf(   Double.valueOf(Count00+"")  / 4 )+"" );

            //添加竖行,设置逻辑
            int Count0  = 0;
            // The row count again comes from FlieSever.GetSplitCeil on count/4, and each row
            // covers the index range from i0*int_x_Single up to the capped Count0.
            for(int i0 = 0; i0 < Count01; i0++){
                Count0                  = (i0 + 1) * int_x_Single  ;
                // 竖行
                LinearLayout manage_03_20_00_mode_13_00         =new LinearLayout(this)    ;
                LinearLayout.LayoutParams params_00_00     = new LinearLayout.LayoutParams(0 ,0 )      ;
                params_00_00.width                         = LinearLayout.LayoutParams.MATCH_PARENT    ;
                params_00_00.height                        = LinearLayout.LayoutParams.WRAP_CONTENT    ;
                params_00_00.bottomMargin                  = 20                                        ;//下边距
                manage_03_20_00_mode_13_00.setOrientation(LinearLayout.HORIZONTAL)                     ;//横向竖向
                manage_03_20_00_mode_13_00.setLayoutParams       (  params_00_00                      );                        //设置大小
                manage_03_20_00_mode_13_00.setBackgroundColor    (   Color.rgb(255,255,255)           );
                model_Main.addView(manage_03_20_00_mode_13_00)                                           ;

                /////////////////////
                if( Count0 > Count00 ) { Count0 = Count00; }
                for(int i1 = i0 * int_x_Single; i1 < Count0; i1++){

                    // Captured by the click listener below: the label decides the "全部" case, and
                    // the id becomes the new position filter.
                    String model_00    = model.get(i1)[0]          ;
                    final String model_01    = model.get(i1)[1]          ;

                    // An entry labelled with the text "null" gets no chip.
                    if( !model_01.equals("null"))
                    {

                        final TextView    ly01_00_00  = new TextView(this)    ;
                        LinearLayout.LayoutParams params01_00_00     = new LinearLayout.LayoutParams(0 ,0 );
                        params01_00_00.height = LinearLayout.LayoutParams.WRAP_CONTENT  ;
                        params01_00_00.width  = LinearLayout.LayoutParams.WRAP_CONTENT  ;
                        params01_00_00.rightMargin                  = 10                ;//右边距
                        ly01_00_00.setText    ( model_01       )    ;
                        ly01_00_00.setTag     ( model_00    )    ;
                        ly01_00_00.setTextColor   ( Color.rgb(66,162,186)         )    ;
                        ly01_00_00.setBackgroundColor( Color.rgb(234,247,253)         )    ;
                        ly01_00_00.setTextSize    ( Detail_Font_Size         )    ;
                        ly01_00_00.setLayoutParams(params01_00_00  )    ;
                        manage_03_20_00_mode_13_00.addView(ly01_00_00)                  ;

                        ly01_00_00.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                                // "全部" clears the position filter to the "null" marker. Any other
                                // chip filters by its id, and the list refreshes at once.
                                if( model_01.equals("全部")){ WarehousePosition = "null"    ;}
                                else { WarehousePosition = model_00    ;}
                                Get_main_list();
                                // Picking a position is the only way this popup closes.
                                manage_03_20_00_WarehousePosition_main_00.setVisibility(View.INVISIBLE);   //仓位选择关闭
                            }
                        });
                    }
                }
            }
            return   model_Main  ;
        }
        catch (Exception  objException)
        {
            menu.MessageTxt(  ""+objException.getMessage(), "提示");
            { try
            {
                return null;
            }
            catch (Exception  objException00)
            {
                return null;
            }
            }
        }
    }


    //************************************************************教学模式**********************************************************************


    //步骤管理
    public void Steps_manage()
    {
        // Only the sales order walkthrough (Machine_Teach_ID.SalesOrderl) has steps; Next does
        // nothing in any other teaching mode.
        if (TeachingModeId == Machine_Teach_ID.SalesOrderl)
        {
            Steps_01();
        }
    }

    //步骤管理 - 01  (销售单)
    public void Steps_01()
    {
        try
        {
            // While a step's animation is running, further Next taps are ignored.
            if( !Stepsing)
            {
                Stepsing    = true  ;
                switch (Steps)
                {
                    case 0 :

                        // The child count of the ListView is used as the test for whether any
                        // stock row is on screen.
                        if( manage_03_20_00_03.getChildCount() == 0 )
                        {
                            teachingmode_msg       . setText("没有可用库存,请调整后再试");
                            Stepsing    = false       ;
                            // With no rows, the walkthrough jumps to step 2, so the next Next tap
                            // closes the screen.
                            Steps = 2;
                        }
                        else
                        {
                            teachingmode_msg       . setText("选择库存");
                            // Points the teaching hand at the first visible row. Steps advances to
                            // 1 only after Machine_Teach reports success through the handler.
                            machine_teach.setViewAnimation(manage_03_20_00_03.getChildAt(0)              ,1                           ,true,0,0,false, new Machine_Teach_Handler(){
                                @Override
                                public void onSuccess(Object content){
                                    super.onSuccess(content);
                                    Stepsing    = false       ;
                                    // Step 1 has no case in the switch, so a Next tap at this
                                    // point matches no branch.
                                    Steps ++ ;

                                }
                            })    ;


                        }
                        break;
                    // Closes the screen without setting a result.
                    case 2 :
                        finish();
                        break;
                    default: break;
                }
            }
        }
        catch (Exception  objException)
        {   menu.MessageTxt( objException.getMessage(), "提示");
        }
    }



}
