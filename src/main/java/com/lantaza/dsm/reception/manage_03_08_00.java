/*
 * Shows a paged, filterable list of order documents fetched from the server and lets the user
 * open, create, scan for and batch-submit them. onCreate reads user, system and permission arrays
 * from the launching Intent, and initialization restores saved filters through FlieSever, wires
 * the views and starts three requests: Get_main_list for page 1, then GetVisitRouteList, which
 * chains into GetAreaList to build the route and area chips. Get_main_list resets PageNo and bumps
 * ListVersion; the scroll listener appends later pages through Get_main_listPage, and any response
 * whose captured version no longer matches is dropped. Both loaders parse the same delimited text
 * into Machine_03_08_list rows held in the shared PublicPerson list, which Myadapter_mainlist
 * renders through CreateControl00. Rows checked in the list, or marked by a "Sign|" scan result,
 * are joined and sent by BatchRequire.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.activity.CaptureActivity;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_list;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles menu, search, date and state taps itself through onClick and receives the chosen date
 * through onDateSet.
 */
public class manage_03_08_00 extends ActionBarActivity implements DatePickerDialog.OnDateSetListener,View.OnClickListener
{
    /**
     * Copied from the launching Intent. UserInfo[0] is the user id that row owners (T07015) are
     * compared with, and UserInfo[4] is sent as CompanyId. SystemInfo[1] is the prefix of every
     * server URL, and permission is read at indexes 62, 115 and 138.
     */
    String[] UserInfo,SystemInfo; int[] permission;
    /**
     * thisclass is passed to menu.onClick_toALL as the current tab. A PreviewBitmapCode of 1 is
     * the only value that lets CreateControl00 download thumbnails. The two font sizes come from
     * saved settings and apply to fixed widgets and to generated detail text respectively.
     */
    String thisclass = "管理"; Intent Intent00; menu menu; int PreviewBitmapCode = 1; float Interface_Font_Size = 12,Detail_Font_Size = 12;
    PermissionList permissionList;
    /**
     * The three query filters. The literal string "null" means no filter, and several values are
     * joined with "|", which is the form onChoose and the chip handlers produce and ShowChoose and
     * the chip builders read back.
     */
    String State = "null",VisitRoute = "null",Area = "null";
    /**
     * PageNo is the next page to request: 1 after a reset, 2 after page 1 arrives, and -1 once the
     * server answers a page request with no data. Pageboo is true while a page request is in
     * flight, so scrolling cannot start a second one. The scroll listener writes Pageimg and
     * isUserScrolling.
     */
    int PageNo = 0,PageCount = 5; boolean Pageboo = false;  boolean isUserScrolling = false,StartIn = true;
    /**
     * Each full reload increments this counter. Callbacks compare it with the value they captured
     * so that the response to a superseded query never touches the list.
     */
    int ListVersion = 0;
    ListView manage_03_08_00_ListView;EditText manage_03_08_00_KeyWord;
    LinearLayout manage_03_08_00_nothing,manage_03_08_00_Add,manage_03_08_00_QRcode,manage_03_08_00_Screen;
    Button manage_03_08_00_Search,manage_03_08_00_ScreenClose,manage_03_08_00_BatchRequire;
    /**
     * Holds "DateStrat" or "DateEnd". It is set when a picker opens and tells onDateSet which text
     * view receives the picked date.
     */
    ProgressBar manage_03_08_00_nothing_Bar; String Date = "DateStrat";
    TextView manage_03_08_00_startdate,manage_03_08_00_enddate,manage_03_08_00_amount_txt;
    /**
     * PublicPerson is the single data source for the adapter. mbaseAdapter stays null until the
     * first successful page-1 load creates it.
     */
    List<Machine_03_08_list> PublicPerson = new ArrayList<Machine_03_08_list>();BaseAdapter mbaseAdapter;boolean Pageimg = true;
    LinearLayout manage_03_08_00_Retract,manage_03_08_00_Retract_img;TextView manage_03_08_00_Retract_txt;
    TextView manage_03_08_00_temp_00,manage_03_08_00_temp_01,manage_03_08_00_temp_02;FrameLayout manage_03_08_00_ScreenMainScroll;
    /**
     * When IsRetract is true, rows are collapsed: no detail views are built and the item totals
     * start from header fields. The flag is saved under "Retract_030800" and is also sent to the
     * server as a query parameter.
     */
    LinearLayout manage_03_08_00_ScreenMain; boolean IsRetract = false;
    /**
     * Each state label has a matching "_selected" layout whose VISIBLE or INVISIBLE state is the
     * checkbox value; onChoose and ShowChoose treat these visibilities as the filter's source of
     * truth.
     */
    LinearLayout manage_03_08_00_state_create_selected,manage_03_08_00_state_examine_selected,manage_03_08_00_state_audited_selected,manage_03_08_00_state_reaudit_selected;
    LinearLayout manage_03_08_00_state_require_selected,manage_03_08_00_state_send_selected,manage_03_08_00_state_sended_selected,manage_03_08_00_state_signed_selected;
    LinearLayout manage_03_08_00_state_service_selected,manage_03_08_00_state_end_selected;
    TextView manage_03_08_00_state_create,manage_03_08_00_state_examine,manage_03_08_00_state_audited,manage_03_08_00_state_reaudit,manage_03_08_00_state_require;
    TextView manage_03_08_00_state_send,manage_03_08_00_state_sended,manage_03_08_00_state_signed,manage_03_08_00_state_service,manage_03_08_00_state_end;
    /**
     * ElapsedTime is stamped when a reload starts so that BetaVersion builds can report the
     * round-trip time. Steps and Stepsing drive the teaching-mode walkthrough, and Stepsing blocks
     * re-entry while an animation runs.
     */
    long ElapsedTime = 0;boolean BetaVersion = false;int Steps = 0,TeachingModeId = 0; boolean Stepsing = false;
    /**
     * Teaching-mode views, assigned only when TeachingModeId is not Machine_Teach_ID.Normal;
     * Steps_01 uses them.
     */
    Machine_Teach machine_teach; LinearLayout teachingmode_Next,teachingmode_include; FrameLayout teachingmode_main;
    TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        // The Intent extras have to be read first because the menu, the layout choice and every
        // server request depend on them.
        super.onCreate( savedInstanceState ); Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra( "UserInfo" );
        SystemInfo = Intent00.getStringArrayExtra( "SystemInfo" );
        permission = Intent00.getIntArrayExtra( "permission" );
        TeachingModeId = Intent00.getIntExtra("TeachingModeId", 0);
        // In teaching mode the normal list layout is inflated into the teaching container, so the
        // later findViewById calls still find every manage_03_08_00 view, now wrapped by the
        // overlay.
        if (TeachingModeId != Machine_Teach_ID.Normal) {
            setContentView(R.layout.teachingmode);
            teachingmode_main = (FrameLayout)findViewById(R.id.teachingmode_main);
            teachingmode_include = (LinearLayout)findViewById(R.id.teachingmode_include);
            teachingmode_Next = (LinearLayout)findViewById(R.id.teachingmode_Next);
            teachingmode_Next_Txt = (TextView)findViewById(R.id.teachingmode_Next_Txt);
            teachingmode_msg = (TextView)findViewById(R.id.teachingmode_msg);
            teachingmode_hand = (TextView)findViewById(R.id.teachingmode_hand);
            teachingmode_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Steps_manage();
                }
            });
            teachingmode_include.removeAllViews();
            // Inflating with the parent but attachToRoot false gives the view layout params from
            // teachingmode_include before it is added explicitly.
            teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_08_00, teachingmode_include, false));
            machine_teach = new Machine_Teach(this, teachingmode_hand, teachingmode_Next, teachingmode_msg);
        }else{
            // The normal layout also highlights the third bottom-menu icon. That icon is not
            // touched in teaching mode.
            setContentView( R.layout.manage_03_08_00 );
            LinearLayout ty_manage_menu03_img = (LinearLayout)findViewById( R.id.ty_manage_menu03_img );
            ty_manage_menu03_img.setBackgroundDrawable( getResources().getDrawable( R.drawable.wms_30_01 ) );
        }
        // The menu helper is created only after setContentView, because the bottom-menu views it
        // relies on have to exist. The four menu buttons below route to this activity's onClick.
        menu = new menu( this, SystemInfo, UserInfo,permission );
        findViewById( R.id.ty_manage_menu00 ).setOnClickListener( this );
        findViewById( R.id.ty_manage_menu02 ).setOnClickListener( this );
        findViewById( R.id.ty_manage_menu03 ).setOnClickListener( this );
        findViewById( R.id.ty_manage_menu04 ).setOnClickListener( this );
        initialization();
    }
    /**
     * Restores saved settings, binds and sizes every fixed view, attaches listeners and then
     * starts loading. The saved State, VisitRoute, Area and IsRetract values must be read before
     * ShowChoose, Get_main_list and the chip builders run, because all three read them.
     */
    public void initialization()
    {
        BetaVersion = getResources().getBoolean(R.bool.BetaVersion);
        permissionList = new PermissionList( this );
        // The returned code is stored as is; CreateControl00 downloads thumbnails only when it
        // equals 1.
        PreviewBitmapCode = FlieSever.SetGetPreviewBitmapInfo( this, 2 );
        Interface_Font_Size = FlieSever.ReadActivityFontSize( this );
        Detail_Font_Size = FlieSever.ReadFontSize( this );
        VisitRoute = FlieSever.GetVisitRouteInfo(this);
        State = FlieSever.GetState( this, "State_030800" );
        IsRetract = FlieSever.GetRetract(this, "Retract_030800" );

        // Area is taken from the Intent extra "Area" first, then from the saved value, and
        // otherwise keeps its default "null".
        if(Intent00.getStringExtra("Area") != null){ Area = Intent00.getStringExtra( "Area" );
        }else if(FlieSever.GetArea_0800(this) != null){ Area = FlieSever.GetArea_0800(this);}

        manage_03_08_00_Add = (LinearLayout)findViewById( R.id.manage_03_08_00_Add );
        manage_03_08_00_KeyWord = (EditText)findViewById( R.id.manage_03_08_00_KeyWord );
        manage_03_08_00_QRcode = (LinearLayout)findViewById( R.id.manage_03_08_00_QRcode );
        manage_03_08_00_Search = (Button)findViewById( R.id.manage_03_08_00_Search );
        manage_03_08_00_Screen = (LinearLayout)findViewById( R.id.manage_03_08_00_Screen );
        manage_03_08_00_ScreenClose = (Button)findViewById( R.id.manage_03_08_00_ScreenClose );
        manage_03_08_00_nothing = (LinearLayout)findViewById( R.id.manage_03_08_00_nothing );
        manage_03_08_00_ListView = (ListView)findViewById( R.id.manage_03_08_00_ListView );
        manage_03_08_00_nothing_Bar = (ProgressBar)findViewById( R.id.manage_03_08_00_nothing_Bar );
        manage_03_08_00_BatchRequire = (Button)findViewById( R.id.manage_03_08_00_BatchRequire );
        manage_03_08_00_ScreenMainScroll = (FrameLayout)findViewById( R.id.manage_03_08_00_ScreenMainScroll );
        manage_03_08_00_amount_txt = (TextView)findViewById( R.id.manage_03_08_00_amount_txt );
        manage_03_08_00_ScreenMain = (LinearLayout)findViewById( R.id.manage_03_08_00_ScreenMain );
        manage_03_08_00_startdate = (TextView)findViewById( R.id.manage_03_08_00_startdate );
        manage_03_08_00_enddate = (TextView)findViewById( R.id.manage_03_08_00_enddate );
        manage_03_08_00_state_create = (TextView)findViewById( R.id.manage_03_08_00_state_create );
        manage_03_08_00_state_create_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_create_selected );
        manage_03_08_00_state_examine = (TextView)findViewById( R.id.manage_03_08_00_state_examine );
        manage_03_08_00_state_examine_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_examine_selected );
        manage_03_08_00_state_audited = (TextView)findViewById( R.id.manage_03_08_00_state_audited );
        manage_03_08_00_state_audited_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_audited_selected );
        manage_03_08_00_state_reaudit = (TextView)findViewById( R.id.manage_03_08_00_state_reaudit );
        manage_03_08_00_state_reaudit_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_reaudit_selected );
        manage_03_08_00_state_require = (TextView)findViewById( R.id.manage_03_08_00_state_require );
        manage_03_08_00_state_require_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_require_selected );
        manage_03_08_00_state_send = (TextView)findViewById( R.id.manage_03_08_00_state_send );
        manage_03_08_00_state_send_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_send_selected );
        manage_03_08_00_state_sended = (TextView)findViewById( R.id.manage_03_08_00_state_sended );
        manage_03_08_00_state_sended_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_sended_selected );
        manage_03_08_00_state_signed = (TextView)findViewById( R.id.manage_03_08_00_state_signed );
        manage_03_08_00_state_signed_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_signed_selected );
        manage_03_08_00_state_service = (TextView)findViewById( R.id.manage_03_08_00_state_service );
        manage_03_08_00_state_service_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_service_selected );
        manage_03_08_00_state_end = (TextView)findViewById( R.id.manage_03_08_00_state_end );
        manage_03_08_00_state_end_selected = (LinearLayout)findViewById( R.id.manage_03_08_00_state_end_selected );
        manage_03_08_00_Retract = (LinearLayout)findViewById( R.id.manage_03_08_00_Retract );
        manage_03_08_00_Retract_txt = (TextView)findViewById( R.id.manage_03_08_00_Retract_txt );
        manage_03_08_00_Retract_img = (LinearLayout)findViewById( R.id.manage_03_08_00_Retract_img );
        manage_03_08_00_temp_00 = (TextView)findViewById( R.id.manage_03_08_00_temp_00 );
        manage_03_08_00_temp_01 = (TextView)findViewById( R.id.manage_03_08_00_temp_01 );
        manage_03_08_00_temp_02 = (TextView)findViewById( R.id.manage_03_08_00_temp_02 );
        manage_03_08_00_temp_00.setTextSize( Interface_Font_Size );
        manage_03_08_00_temp_01.setTextSize( Interface_Font_Size );
        manage_03_08_00_temp_02.setTextSize( Interface_Font_Size );
        manage_03_08_00_KeyWord.setTextSize( Interface_Font_Size );
        manage_03_08_00_Search.setTextSize( Interface_Font_Size );
        manage_03_08_00_Retract_txt.setTextSize( Interface_Font_Size );
        manage_03_08_00_startdate.setTextSize( Interface_Font_Size );
        manage_03_08_00_enddate.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_create.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_examine.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_audited.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_reaudit.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_require.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_send.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_sended.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_signed.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_service.setTextSize( Interface_Font_Size );
        manage_03_08_00_state_end.setTextSize( Interface_Font_Size );
        manage_03_08_00_ScreenClose.setTextSize( Interface_Font_Size );
        manage_03_08_00_amount_txt.setTextSize( Interface_Font_Size );
        // The date fields, state labels and search button all share the activity's onClick, which
        // passes them on to onOperation.
        findViewById( R.id.manage_03_08_00_startdate ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_enddate ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_create ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_examine ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_audited ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_reaudit ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_require ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_send ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_sended ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_signed ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_service ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_state_end ).setOnClickListener( this );
        findViewById( R.id.manage_03_08_00_Search ).setOnClickListener( this );
        // Restores the toggle label and icon for the saved IsRetract value, using the same pairs
        // the Retract click handler sets.
        if(IsRetract){
            manage_03_08_00_Retract_txt.setText("展开");
            manage_03_08_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
        }else{
            manage_03_08_00_Retract_txt.setText("收起");
            manage_03_08_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
        }
        // Opens the scanner only when the camera permission check passes. The result comes back in
        // onActivityResult under request code 107.
        manage_03_08_00_QRcode.setOnClickListener( new View.OnClickListener(){
            public void onClick( View v )
            {
                if(permissionList.GET_CALL_CAMERA()){
                    Intent Intent00 = new Intent( manage_03_08_00.this, CaptureActivity.class );
                    Intent00.putExtra( "Getcode", 107);
                    startActivityForResult( Intent00, 107 );
                }
            }
        } );
        // Shows the filter panel when it is INVISIBLE and hides it in any other state.
        manage_03_08_00_Screen.setOnClickListener( new View.OnClickListener(){
            public void onClick( View v )
            {
                if(manage_03_08_00_ScreenMainScroll.getVisibility() == View.INVISIBLE){
                    manage_03_08_00_ScreenMainScroll.setVisibility(View.VISIBLE);
                }else{
                    manage_03_08_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                }
            }
        } );

        // Closing the panel saves the current State again. Every state tap has already reloaded
        // the list.
        manage_03_08_00_ScreenClose.setOnClickListener( new View.OnClickListener(){
            public void onClick( View v )
            {
                manage_03_08_00_ScreenMainScroll.setVisibility(View.INVISIBLE);
                FlieSever.SetState( manage_03_08_00.this, "State_030800",State );
            }
        } );
        // Tracks scrolling and triggers loading of the next page once the list is pulled to its
        // very end.
        manage_03_08_00_ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://当屏幕停止滚动时
                        // Pageimg and isUserScrolling are true and false respectively only while
                        // the list rests; touch scrolling and flinging both flip them.
                        Pageimg = true;
                        isUserScrolling = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://是当屏幕滚动且用户使用的触碰或手指还在屏幕上
                        Pageimg = false;
                        isUserScrolling = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING://由于用户的操作，屏幕产生惯性滑动，触摸滑动后手指离开屏幕
                        Pageimg = false;
                        isUserScrolling = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    View first_view = manage_03_08_00_ListView.getChildAt(0);
                    if (first_view != null) {
                        first_view.getTop();//可见部分相对于在滚动区域的顶部距离
                    }
                }
                // The test passes only when the final item is on screen and its bottom edge lines
                // up with the list's height. A list shorter than its viewport therefore never asks
                // for page 2.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    //1.得到最后一个可视条目的索引值
                    View last_view = manage_03_08_00_ListView.getChildAt(manage_03_08_00_ListView.getChildCount() - 1);
                    if (last_view != null) {
                        //2.判断最后一个可视条目的底部的y值是否等于ListView控件本身的高度，如果等于，说明拉到底部了
                        if (last_view.getBottom() == manage_03_08_00_ListView.getHeight()) {
                            // PageNo of -1 means the server has no more pages; Pageboo blocks
                            // repeated onScroll calls while a request is pending.
                            if (PageNo != -1 && !Pageboo) {
                                // A further page is requested only when the row count divided by
                                // PageCount (integer division) equals PageNo - 1, the pages already
                                // loaded. With PageCount 5 and PageNo 2, a count of 5 to 9 gives 1
                                // and requests page 2. Any other count requests nothing until
                                // Get_main_list resets PageNo.
                                if (mbaseAdapter.getCount() / PageCount == PageNo - 1) {
                                    // Pageboo is set before the request because onScroll keeps
                                    // firing during the same gesture; without it, one pull could
                                    // request the same page several times.
                                    Pageboo = true;
                                    Get_main_listPage(PageNo);
                                }
                            }
                        }
                    }
                }
            }
        });
        // The batch button is made visible by CreateControl00's checkbox handler once at least one
        // row is selected.
        manage_03_08_00_BatchRequire.setOnClickListener( new View.OnClickListener(){
            public void onClick( View v )
            {
                BatchRequire();
            }
        } );
        // Changing the collapse mode reloads the list, because both the server query (IsRetract)
        // and the row layout depend on it. Get_main_list also saves the new value.
        manage_03_08_00_Retract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!IsRetract){
                    IsRetract = true;
                    manage_03_08_00_Retract_txt.setText("展开");
                    manage_03_08_00_Retract_img.setBackgroundResource(R.drawable.wms_33_98);
                }else{
                    IsRetract = false;
                    manage_03_08_00_Retract_txt.setText("收起");
                    manage_03_08_00_Retract_img.setBackgroundResource(R.drawable.wms_33_97);
                }
                Get_main_list();

            }
        });
        // Opens the editor without a MaterialId, so it starts a new document. If it returns
        // "Change" true, onActivityResult reloads the list.
        manage_03_08_00_Add.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                Intent Intent00 = new Intent( manage_03_08_00.this, manage_03_08_01.class );
                Intent00.putExtra( "UserInfo",UserInfo );
                Intent00.putExtra( "SystemInfo",SystemInfo );
                Intent00.putExtra( "permission",permission );
                Intent00.putExtra("TeachingModeId", TeachingModeId);
                startActivityForResult( Intent00, 5 );
            }
        } );
        // The state marks are set from the restored State before the first load. The route request
        // then chains into the area request.
        ShowChoose();
        Get_main_list();
        GetVisitRouteList();
    }
    /**
     * The menu ids are handled by the menu helper. Every click, menu or not, then goes through
     * onOperation, which ignores ids it does not list.
     */
    public void onClick( View v )
    {
        switch ( v.getId() )
        {
            case R.id.ty_manage_menu00: menu.onClick_toALL( v,"推荐",thisclass );break;
            case R.id.ty_manage_menu02: menu.onClick_toALL( v,"概览",thisclass );break;
            case R.id.ty_manage_menu03: menu.onClick_toALL( v,"管理",thisclass );break;
            case R.id.ty_manage_menu04: menu.onClick_toALL( v,"我的",thisclass );break;
        }
        onOperation( v );
    }
    /**
     * Handles search, the two date pickers and the ten state toggles.
     */
    public void onOperation( View v )
    {
        Calendar calendar;DatePickerDialog dialog;
        switch ( v.getId() )
        {
            case R.id.manage_03_08_00_Search: Get_main_list(); break;
            case R.id.manage_03_08_00_startdate:
                // The picker opens on today's date. Date is set after show(), which still works
                // because onDateSet runs only when the user confirms, after this method has
                // returned.
                calendar = Calendar.getInstance();
                dialog = new DatePickerDialog(this, this, calendar.get(android.icu.util.Calendar.YEAR), calendar.get(android.icu.util.Calendar.MONTH), calendar.get(android.icu.util.Calendar.DAY_OF_MONTH));
                dialog.show();Date = "DateStrat";
                break;
            case R.id.manage_03_08_00_enddate:
                calendar = Calendar.getInstance();
                dialog = new DatePickerDialog(this, this, calendar.get(android.icu.util.Calendar.YEAR), calendar.get(android.icu.util.Calendar.MONTH), calendar.get(android.icu.util.Calendar.DAY_OF_MONTH));
                dialog.show();Date = "DateEnd";
                break;
            // Each state tap flips its own mark and then onChoose rebuilds State from all ten
            // marks and reloads. For example, tapping a marked label unmarks it and drops its
            // value from the filter.
            case R.id.manage_03_08_00_state_create:
                if(manage_03_08_00_state_create_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_create_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_create_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
            case R.id.manage_03_08_00_state_examine:
                if(manage_03_08_00_state_examine_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_examine_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_examine_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
            case R.id.manage_03_08_00_state_audited:
                if(manage_03_08_00_state_audited_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_audited_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_audited_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
            case R.id.manage_03_08_00_state_reaudit:
                if(manage_03_08_00_state_reaudit_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_reaudit_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_reaudit_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
            case R.id.manage_03_08_00_state_require:
                if(manage_03_08_00_state_require_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_require_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_require_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
            case R.id.manage_03_08_00_state_send:
                if(manage_03_08_00_state_send_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_send_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_send_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
            case R.id.manage_03_08_00_state_sended:
                if(manage_03_08_00_state_sended_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_sended_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_sended_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
            case R.id.manage_03_08_00_state_signed:
                if(manage_03_08_00_state_signed_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_signed_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_signed_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
            case R.id.manage_03_08_00_state_service:
                if(manage_03_08_00_state_service_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_service_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_service_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
            case R.id.manage_03_08_00_state_end:
                if(manage_03_08_00_state_end_selected.getVisibility() == View.INVISIBLE){manage_03_08_00_state_end_selected.setVisibility(View.VISIBLE);}
                else{manage_03_08_00_state_end_selected.setVisibility(View.INVISIBLE);}
                onChoose();
                break;
        }
    }
    /**
     * Builds State by joining the label of every marked state with "|" in this fixed order,
     * whatever order they were tapped in. The create mark adds two values. With create and audited
     * marked, State becomes "创建|暂存|已审核"; with nothing marked it becomes "null". Get_main_list then
     * saves it and queries with it.
     */
    public void onChoose(){
        State = "";
        if(manage_03_08_00_state_create_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "创建|暂存";}else{State = State + "|创建|暂存";}}
        if(manage_03_08_00_state_examine_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "审核中";}else{State = State + "|审核中";}}
        if(manage_03_08_00_state_audited_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "已审核";}else{State = State + "|已审核";}}
        if(manage_03_08_00_state_reaudit_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "重新审核";}else{State = State + "|重新审核";}}
        if(manage_03_08_00_state_require_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "待要货";}else{State = State + "|待要货";}}
        if(manage_03_08_00_state_send_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "待发货";}else{State = State + "|待发货";}}
        if(manage_03_08_00_state_sended_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "已发货";}else{State = State + "|已发货";}}
        if(manage_03_08_00_state_signed_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "已签收";}else{State = State + "|已签收";}}
        if(manage_03_08_00_state_service_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "待售后";}else{State = State + "|待售后";}}
        if(manage_03_08_00_state_end_selected.getVisibility() == View.VISIBLE){ if(State.equals("")){State = "完结";}else{State = State + "|完结";}}
        if(State.equals("")){State = "null";}
        Get_main_list();
    }
    /**
     * The reverse of onChoose: each mark is shown when State contains its label as a substring.
     * Order and separators therefore do not matter, and "null" marks nothing.
     */
    public void ShowChoose(){
        if(State.contains("创建") || State.contains("暂存")){manage_03_08_00_state_create_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_create_selected.setVisibility(View.INVISIBLE);}
        if(State.contains("审核中")){manage_03_08_00_state_examine_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_examine_selected.setVisibility(View.INVISIBLE);}
        if(State.contains("已审核")){manage_03_08_00_state_audited_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_audited_selected.setVisibility(View.INVISIBLE);}
        if(State.contains("重新审核")){manage_03_08_00_state_reaudit_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_reaudit_selected.setVisibility(View.INVISIBLE);}
        if(State.contains("待要货")){manage_03_08_00_state_require_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_require_selected.setVisibility(View.INVISIBLE);}
        if(State.contains("待发货")){manage_03_08_00_state_send_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_send_selected.setVisibility(View.INVISIBLE);}
        if(State.contains("已发货")){manage_03_08_00_state_sended_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_sended_selected.setVisibility(View.INVISIBLE);}
        if(State.contains("已签收")){manage_03_08_00_state_signed_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_signed_selected.setVisibility(View.INVISIBLE);}
        if(State.contains("待售后")){manage_03_08_00_state_service_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_service_selected.setVisibility(View.INVISIBLE);}
        if(State.contains("完结")){manage_03_08_00_state_end_selected.setVisibility(View.VISIBLE);}else{manage_03_08_00_state_end_selected.setVisibility(View.INVISIBLE);}
    }
    /**
     * Closes this screen.
     */
    public void onClick_toLogon_00( View view )
    {
        finish();
    }
    /**
     * Full reload: saves the filters, resets paging to page 1, invalidates older responses,
     * empties the list and shows the spinner, then requests page 1 and rebuilds the adapter from
     * the reply.
     */
    private void Get_main_list()
    {
        // Read back in onSuccess to show the elapsed milliseconds when BetaVersion is true.
        ElapsedTime = System.currentTimeMillis();
        FlieSever.SetState( manage_03_08_00.this, "State_030800",State);
        FlieSever.SetVisitRouteInfo(this, VisitRoute);
        FlieSever.SetArea_0800(this, Area);
        this.PageNo = 1;
        // Captured per request. Any later Get_main_list increments ListVersion, so this request's
        // onSuccess returns early instead of overwriting the newer list.
        final int Version0 = ++ListVersion;
        String UserId = UserInfo[0];
        // When permission[115] is 1, an empty UserId is sent; otherwise the current user's id is
        // sent. GetVisitRouteList and GetAreaList apply the same rule.
        if(permission[115] == 1){UserId = "";}
        // The adapter reads PublicPerson directly, so it is detached before the list is cleared;
        // otherwise the ListView would still hold a count for rows that no longer exist.
        manage_03_08_00_ListView.setAdapter(null);
        FlieSever.SetRetract(this, "Retract_030800",IsRetract);
        manage_03_08_00_nothing.setVisibility( View.INVISIBLE );
        manage_03_08_00_ListView.setVisibility( View.INVISIBLE );
        manage_03_08_00_nothing_Bar.setVisibility( View.VISIBLE );
        manage_03_08_00_amount_txt.setText( "" );
        PublicPerson.clear();
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        // All filters are sent as plain text, including the literal "null" for an unset State,
        // VisitRoute or Area, the two date labels as shown on screen and IsRetract as "true" or
        // "false".
        parameters.append( "DataType=" ).append( "t07_04_04" )
                .append( "&DateStart=" ).append( manage_03_08_00_startdate.getText().toString() )
                .append( "&DateEnd=" ).append( manage_03_08_00_enddate.getText().toString() )
                .append( "&KeyWord=" ).append( manage_03_08_00_KeyWord.getText().toString() )
                .append( "&IsRetract=" ).append( IsRetract )
                .append( "&State=" ).append( State )
                .append( "&VisitRoute=" ).append( VisitRoute )
                .append( "&Area=" ).append( Area )
                .append( "&UserId=" ).append( UserId )
                .append( "&PageNo=" ).append( "1" )
                .append( "&CompanyId=" ).append( UserInfo[4] )
        ;
        // The reply is handled in MyHandler callbacks that update the views directly.
        client.GetInfo( SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            public void onSuccess( Object content ) {
                super.onSuccess( content );
                if ( Version0 != ListVersion ) return;
                if(BetaVersion){menu.MessageTxt("用时:"+(System.currentTimeMillis() - ElapsedTime)+" 毫秒", "系统提示");}
                String Message = ( String )content;
                // The list is cleared again so that rows added between the request and this reply
                // are not duplicated.
                PublicPerson.clear();
                manage_03_08_00_ListView.setAdapter( null );
                manage_03_08_00_nothing_Bar.setVisibility( View.INVISIBLE );
                // Either of these exact reply bodies means there is nothing to show, so the
                // empty-state view appears instead of the list.
                if ( Message.equals( "无数据" ) || Message.equals( "请求失败" ) )
                {manage_03_08_00_nothing.setVisibility( View.VISIBLE ); }
                else
                {
                    // The reply has the form rows<huanzu>summary. The summary is split on "|" into
                    // item count, amount payable and amount unpaid; "12|300|100" is shown as
                    // "共12件,应付:300元,未付:100元".
                    String[] OK_0 = Message.split( "<huanzu>" );
                    if(OK_0.length != 2){menu.MessageTxt("换组失败","系统提示"); manage_03_08_00_nothing.setVisibility( View.VISIBLE );}
                    else{
                        String[] Temp00_array = OK_0[1].split( "\\|" );
                        manage_03_08_00_amount_txt.setText("共"+Temp00_array[0]+"件,应付:"+Temp00_array[1]+"元,未付:"+Temp00_array[2]+"元");
                        // Rows are separated by "<huanhang>". Each row needs exactly 37 "|"
                        // fields: 0–35 are header values and 36 holds its details. Rows with any
                        // other count are skipped. Because String.split drops trailing empty
                        // strings, a row ending in empty fields comes out shorter and is skipped
                        // too.
                        String[] OK_1 = OK_0[0].split( "<huanhang>" );
                        if(OK_1.length > 0) {
                            manage_03_08_00_ListView.setVisibility( View.VISIBLE );
                            try {
                                for (int i = 0; i < OK_1.length; i++) {
                                    String[] Temp_array = OK_1[i].split( "\\|" );
                                    if (Temp_array.length == 37) {
                                        // Detail items inside field 36 are separated by "[" and
                                        // their fields by "]". The field value "无数据" means the row
                                        // has no details.
                                        String[] Temp01_array = Temp_array[36].split("\\[");
                                        List<Machine_03_08_detail> persona = new ArrayList<Machine_03_08_detail>();
                                        boolean t03006 = false;
                                        if(Temp01_array.length > 0 && !Temp_array[36].equals("无数据")){
                                            for (int j = 0; j < Temp01_array.length; j++) {
                                                String[] Temp02_array = Temp01_array[j].split("\\]");
                                                // A detail is kept only if it has at least 38
                                                // fields. Fields 0–37 go to the constructor and any
                                                // extra ones are ignored. Each "null" field becomes
                                                // an empty string first.
                                                if (Temp02_array.length > 37){
                                                    for (int b = 0; b < Temp02_array.length; b++) { if(Temp02_array[b].equals("null")){Temp02_array[b] = "";} }
                                                    Machine_03_08_detail personb = new Machine_03_08_detail(Temp02_array[0], Temp02_array[1], Temp02_array[2], Temp02_array[3],
                                                            Temp02_array[4], Temp02_array[5], Temp02_array[6], Temp02_array[7],
                                                            Temp02_array[8], Temp02_array[9], Temp02_array[10], Temp02_array[11],
                                                            Temp02_array[12], Temp02_array[13], Temp02_array[14], Temp02_array[15],
                                                            Temp02_array[16], Temp02_array[17], Temp02_array[18], Temp02_array[19],
                                                            Temp02_array[20], Temp02_array[21], Temp02_array[22], Temp02_array[23],
                                                            Temp02_array[24], Temp02_array[25], Temp02_array[26], Temp02_array[27],
                                                            Temp02_array[28], Temp02_array[29], Temp02_array[30], Temp02_array[31],
                                                            Temp02_array[32], Temp02_array[33], Temp02_array[34], Temp02_array[35],Temp02_array[36],Temp02_array[37]);
                                                    persona.add(personb);
                                                    // Boolean.parseBoolean is true only for "true" in
                                                    // any letter case, so any other value in field 30
                                                    // leaves the flag false.
                                                    if(!t03006 && Boolean.parseBoolean(Temp02_array[30])){t03006 = true;}
                                                }
                                            }
                                        }
                                        // Header "null" values are blanked after the details are
                                        // parsed and before the state rewrite below.
                                        for (int b = 0; b < Temp_array.length; b++) { if(Temp_array[b].equals("null")){ Temp_array[b] = "";} }
                                        // If any detail set the flag and the user's
                                        // permission[138] is 0, a "待审核" header status is shown as
                                        // "待要货". That status then decides badge colour and
                                        // checkbox eligibility in CreateControl00.
                                        if(t03006 && Temp_array[2].equals("待审核") && permission[138] == 0){
                                            Temp_array[2] = "待要货";
                                        }
                                        Machine_03_08_list person = new Machine_03_08_list( Temp_array[0], Temp_array[1], Temp_array[2], Temp_array[3],
                                                Temp_array[4], Temp_array[5], Temp_array[6], Temp_array[7],
                                                Temp_array[8], Temp_array[9], Temp_array[10], Temp_array[11],
                                                Temp_array[12], Temp_array[13], Temp_array[14], Temp_array[15],
                                                Temp_array[16], Temp_array[17], Temp_array[18], Temp_array[19],
                                                Temp_array[20], Temp_array[21], Temp_array[22], Temp_array[23],
                                                Temp_array[24], Temp_array[25], Temp_array[26], Temp_array[27],
                                                Temp_array[28], Temp_array[29], Temp_array[30], Temp_array[31],
                                                Temp_array[32], Temp_array[33], Temp_array[34], Temp_array[35],persona
                                        );
                                        PublicPerson.add( person );
                                    }
                                }
                                // A new adapter is created for every full reload and PageNo moves
                                // to 2. If parsing throws, the error is shown, no adapter is
                                // attached and PageNo stays 1.
                                mbaseAdapter = new Myadapter_mainlist( manage_03_08_00.this, PublicPerson );
                                manage_03_08_00_ListView.setAdapter( mbaseAdapter );
                                PageNo = PageNo + 1;
                            } catch (Exception e) {
                                manage_03_08_00_nothing_Bar.setVisibility( View.INVISIBLE );
                                menu.MessageTxt("错误"+e.getMessage(), "系统提示");
                            }
                        }else{ manage_03_08_00_nothing.setVisibility( View.VISIBLE ); }
                    }
                }
            }
            // On transport failure the spinner stops and the handler's content is shown after the
            // failure text; the list stays hidden.
            public void onFailure(Object content) {
                super.onFailure(content);manage_03_08_00_nothing_Bar.setVisibility( View.INVISIBLE );
                menu.MessageTxt("请求失败"+(String)content, "系统提示");
            }
        } );
    }
    /**
     * Appends one more page with the same filters as the last full reload. It does not bump
     * ListVersion, so a reply is discarded if a full reload started after this request was sent.
     */
    private void Get_main_listPage( int PageNo0)
    {
        final int Version0 = ListVersion;
        String UserId = UserInfo[0];
        // Same UserId rule as Get_main_list, so all pages of one list are queried for the same
        // scope.
        if(permission[115] == 1){UserId = "";}
        manage_03_08_00_nothing_Bar.setVisibility( View.VISIBLE );
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append( "DataType=" ).append( "t07_04_04" )
                .append( "&DateStart=" ).append( manage_03_08_00_startdate.getText().toString() )
                .append( "&DateEnd=" ).append( manage_03_08_00_enddate.getText().toString() )
                .append( "&KeyWord=" ).append( manage_03_08_00_KeyWord.getText().toString() )
                .append( "&IsRetract=" ).append( IsRetract )
                .append( "&State=" ).append( State )
                .append( "&UserId=" ).append( UserId )
                .append( "&PageNo=" ).append( PageNo0 )
                .append( "&VisitRoute=" ).append( VisitRoute )
                .append( "&Area=" ).append( Area )
                .append( "&CompanyId=" ).append( UserInfo[4] )
        ;
        client.GetInfo( SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            public void onSuccess( Object content ) {
                super.onSuccess( content );
                String Message = ( String )content;
                manage_03_08_00_nothing_Bar.setVisibility( View.INVISIBLE );
                // Pageboo is cleared before the version check, so even a discarded reply lets the
                // next scroll request pages again.
                Pageboo = false;
                if ( Version0 != ListVersion ) return;
                // A no-data reply sets PageNo to -1, which stops further paging until
                // Get_main_list resets it to 1.
                if ( Message.equals( "无数据" ) || Message.equals( "请求失败" ) )
                { PageNo = -1;}
                else
                {
                    String[] OK_0 = Message.split( "<huanzu>" );
                    if(OK_0.length != 2){ manage_03_08_00_nothing.setVisibility( View.VISIBLE );}
                    else{
                        String[] OK_1 = OK_0[0].split( "<huanhang>" );
                        if( OK_1.length > 0 ) {
                            try {
                                for (int i = 0; i < OK_1.length; i++) {
                                    String[] Temp_array = OK_1[i].split( "\\|" );
                                    // Parsed like page 1, but every detail item is built without a
                                    // field-count check. An item with fewer than 38 fields throws,
                                    // and the catch ends parsing of the rest of this page.
                                    if ( Temp_array.length == 37 ) {
                                        String[] Temp01_array = Temp_array[36].split("\\[");
                                        List<Machine_03_08_detail> persona = new ArrayList<Machine_03_08_detail>();
                                        boolean t03006 = false;
                                        if(Temp01_array.length > 0 && !Temp_array[36].equals("无数据")){
                                            for (int j = 0; j < Temp01_array.length; j++) {
                                                String[] Temp02_array = Temp01_array[j].split("\\]");
                                                Machine_03_08_detail personb = new Machine_03_08_detail(Temp02_array[0], Temp02_array[1], Temp02_array[2], Temp02_array[3],
                                                        Temp02_array[4], Temp02_array[5], Temp02_array[6], Temp02_array[7],
                                                        Temp02_array[8], Temp02_array[9], Temp02_array[10], Temp02_array[11],
                                                        Temp02_array[12], Temp02_array[13], Temp02_array[14], Temp02_array[15],
                                                        Temp02_array[16], Temp02_array[17], Temp02_array[18], Temp02_array[19],
                                                        Temp02_array[20], Temp02_array[21], Temp02_array[22], Temp02_array[23],
                                                        Temp02_array[24], Temp02_array[25], Temp02_array[26], Temp02_array[27],
                                                        Temp02_array[28], Temp02_array[29], Temp02_array[30], Temp02_array[31],
                                                        Temp02_array[32], Temp02_array[33], Temp02_array[34], Temp02_array[35],Temp02_array[36],Temp02_array[37]);
                                                persona.add(personb);
                                                if(!t03006 && Boolean.parseBoolean(Temp02_array[30])){t03006 = true;}
                                            }
                                        }
                                        // Here the status rewrite runs before "null" values are
                                        // blanked.
                                        if(t03006 && Temp_array[2].equals("待审核") && permission[138] == 0){
                                            Temp_array[2] = "待要货";
                                        }
                                        for (int b = 0; b < Temp_array.length; b++) { if(Temp_array[b].equals("null")){ Temp_array[b] = "";} }
                                        Machine_03_08_list person = new Machine_03_08_list( Temp_array[0], Temp_array[1], Temp_array[2], Temp_array[3],
                                                Temp_array[4], Temp_array[5], Temp_array[6], Temp_array[7],
                                                Temp_array[8], Temp_array[9], Temp_array[10], Temp_array[11],
                                                Temp_array[12], Temp_array[13], Temp_array[14], Temp_array[15],
                                                Temp_array[16], Temp_array[17], Temp_array[18], Temp_array[19],
                                                Temp_array[20], Temp_array[21], Temp_array[22], Temp_array[23],
                                                Temp_array[24], Temp_array[25], Temp_array[26], Temp_array[27],
                                                Temp_array[28], Temp_array[29], Temp_array[30], Temp_array[31],
                                                Temp_array[32], Temp_array[33], Temp_array[34], Temp_array[35],persona
                                        );
                                        PublicPerson.add( person );
                                    }
                                }
                                // Appends to the adapter created by the last full reload, which is
                                // still bound and reads the grown PublicPerson list.
                                mbaseAdapter.notifyDataSetChanged();
                                PageNo = PageNo + 1;
                            } catch (Exception e) { manage_03_08_00_nothing_Bar.setVisibility( View.INVISIBLE );}
                        }
                    }
                }
            }
            // A failed page request clears Pageboo without changing PageNo, so the next pull to
            // the bottom retries the same page.
            public void onFailure(Object content) {
                super.onFailure(content); Pageboo = false;manage_03_08_00_nothing_Bar.setVisibility( View.INVISIBLE );
                menu.MessageTxt("请求失败", "系统提示");
            }
        } );
    }
    /**
     * Builds or rebinds the list row for position. Fixed subviews come from a ViewHolder cached on
     * the inflated view, but the detail area is cleared and rebuilt on every call, because a
     * recycled row still holds the previous row's details.
     */
    public View CreateControl00(LayoutInflater inflater, final int position, View View00, ViewGroup parent){
        final Machine_03_08_list person02 = PublicPerson.get( position );
        final List<Machine_03_08_detail> Detail = person02.getDetail();
        final ViewHolder holder;
        if (View00 == null) {
            holder = new ViewHolder();
            View00 = inflater.inflate( R.layout.manage_03_08_00_mode, parent, false );
            holder.manage_03_08_00_mode_23 = (TextView) View00.findViewById( R.id.manage_03_08_00_mode_23);
            holder.manage_03_08_00_mode_24 = (TextView) View00.findViewById( R.id.manage_03_08_00_mode_24);
            holder.manage_03_08_00_mode_detail = (LinearLayout) View00.findViewById( R.id.manage_03_08_00_mode_detail);
            holder.manage_03_08_00_mode_36 = (CheckBox) View00.findViewById( R.id.manage_03_08_00_mode_36 );
            holder.manage_03_08_00_mode_02 = (TextView) View00.findViewById( R.id.manage_03_08_00_mode_02);
            holder.manage_03_08_00_mode_03 = (TextView) View00.findViewById( R.id.manage_03_08_00_mode_03);
            holder.manage_03_08_00_mode_32 = (TextView) View00.findViewById( R.id.manage_03_08_00_mode_32);
            holder.manage_03_08_00_mode_00 = (TextView) View00.findViewById( R.id.manage_03_08_00_mode_00 );
            holder.manage_03_08_00_mode_01 = (TextView) View00.findViewById( R.id.manage_03_08_00_mode_01);
            holder.manage_03_08_00_mode_23.setTextSize( Interface_Font_Size);
            holder.manage_03_08_00_mode_24.setTextSize( Interface_Font_Size);
            holder.manage_03_08_00_mode_02.setTextSize( Interface_Font_Size);
            holder.manage_03_08_00_mode_03.setTextSize( Interface_Font_Size);
            holder.manage_03_08_00_mode_32.setTextSize( Interface_Font_Size);
            holder.manage_03_08_00_mode_00.setTextSize( Interface_Font_Size );
            holder.manage_03_08_00_mode_01.setTextSize( Interface_Font_Size);
            View00.setTag(holder);
        } else {holder = (ViewHolder) View00.getTag();}
        // Height of the detail area: 80dp in expanded mode and 0 when collapsed. Each expanded
        // detail resets it to (j+1)*90dp (an 80dp row plus a 10dp spacer), so three details give
        // 270dp and no details leave 80dp.
        LinearLayout.LayoutParams modeparams = new LinearLayout.LayoutParams( 0, 0 );
        modeparams.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        // Count00 is the item count and Count01 the total amount for the row.
        double Count00 = 0,Count01 = 0;
        // In collapsed mode the totals start from header fields T07023 and T07025.
        // Double.parseDouble throws on an empty or non-numeric value, and getView catches that and
        // reports it. The detail loop below still adds to the totals in both modes.
        if(!IsRetract){
            modeparams.height = FlieSever.dip2px(this,80);
        }else{
            modeparams.height = FlieSever.dip2px(this, 0);
            Count00 =  Double.parseDouble( person02.getT07023().toString() )  ;
            Count01 =  Double.parseDouble( person02.getT07025().toString() ) ;
        }
        holder.manage_03_08_00_mode_detail.setOrientation( LinearLayout.VERTICAL);
        holder.manage_03_08_00_mode_detail.removeAllViews();
        for(int j = 0; j < Detail.size(); j ++) {
            // Count00 adds the three quantities of each detail. Count01 adds price × quantity for
            // the pairs T08003×T08006, T08004×T08007 and T08005×T08008. A detail with 2.5×4 and
            // 10×1 adds 5 items and 20 to the amount. An empty or "null" field (a price of a unit
            // the spec has none for) counts as 0; any other value that is not a number throws.
            Count00 = Count00+ FlieSever.GetAmount(Detail.get( j ).getT08006().toString()) + FlieSever.GetAmount(Detail.get( j ).getT08007().toString()) + FlieSever.GetAmount(Detail.get( j ).getT08008().toString());
            Count01 = Count01+ FlieSever.GetAmount(Detail.get( j ).getT08003().toString()) * FlieSever.GetAmount(Detail.get( j ).getT08006().toString())
                    + FlieSever.GetAmount(Detail.get( j ).getT08004().toString()) * FlieSever.GetAmount(Detail.get( j ).getT08007().toString())
                    + FlieSever.GetAmount(Detail.get( j ).getT08005().toString()) * FlieSever.GetAmount(Detail.get( j ).getT08008().toString());
            // Detail views are built only in expanded mode; collapsed rows keep just the totals.
            if(!IsRetract){
                final int j0 = j;
                LinearLayout ly = new LinearLayout(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 0, 0 );
                params.width =  ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = FlieSever.dip2px(this,80);
                ly.setOrientation( LinearLayout.HORIZONTAL );
                ly.setLayoutParams( params );
                ly.setBackgroundColor( Color.rgb( 255, 255, 255 ) );
                holder.manage_03_08_00_mode_detail.addView(ly);
                // Captured for the thumbnail click so that ShowImg receives this detail's product
                // id.
                final String Str00 = Detail.get( j ).getT02000().toString();
                {
                    LinearLayout ly00 = new LinearLayout(this);
                    LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams( 0, 0 );
                    params00.height = FlieSever.dip2px(this,80);
                    params00.width = FlieSever.dip2px(this,80);
                    ly00.setLayoutParams( params00 );
                    ly00.setBackgroundColor( Color.rgb( 255, 255, 255 ) );
                    // The thumbnail opens ShowImg only when T02002 is not empty; the same field
                    // decides below whether a download is attempted.
                    ly00.setOnClickListener(new View.OnClickListener() {
                        public void onClick( View v ) {
                            if( !Detail.get(j0).getT02002().toString().equals( "" )){
                                Intent Intent00_00 = new Intent( manage_03_08_00.this, ShowImg.class );
                                Intent00_00.putExtra( "UserInfo", UserInfo);
                                Intent00_00.putExtra( "SystemInfo", SystemInfo );
                                Intent00_00.putExtra( "permission", permission );
                                Intent00_00.putExtra( "ServiceWeb", SystemInfo[1] );
                                Intent00_00.putExtra( "CompanyId", UserInfo[4] );
                                Intent00_00.putExtra( "ProductId", Str00 );
                                startActivity(Intent00_00);
                            }
                        }
                    });
                    ly.addView(ly00);
                    final ImageView ly00_00 = new ImageView(this);
                    ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams( 0, 0 );
                    params00_00.height = FlieSever.dip2px(this, 80);
                    params00_00.width = FlieSever.dip2px(this, 80);
                    ly00_00.setLayoutParams( params00_00 );
                    // Placeholder drawable, cleared once a downloaded or cached bitmap is set.
                    ly00_00.setBackgroundResource( R.drawable.wms_14_00 );
                    ly00.addView(ly00_00);
                    // Thumbnail file name is T02000 plus "_0.jpg", so product "P100" is fetched as
                    // "P100_0.jpg" under SystemInfo[1] + "filedsm/thumbnail/".
                    final String str00 = Detail.get( j ).getT02000().toString() + "_" + 0 + ".jpg";
                    // The Handler is created while getView runs on the UI thread, so handleMessage
                    // sets the bitmap there. It also stores the bitmap on the detail, so later
                    // binds of the row skip the download and show the cached image even if this
                    // ImageView has since been discarded.
                    final Handler mHandler = new Handler(){
                        public void handleMessage( Message msg ) {
                            super.handleMessage( msg );
                            if(msg.what == 1){
                                ly00_00.setImageBitmap( (Bitmap) msg.obj );
                                ly00_00.setBackground( null );
                                Detail.get(j0).setImg( (Bitmap) msg.obj );
                            }
                        }
                    };
                    // A download starts only when previews are on (code 1), the detail has a
                    // T02002 value and no bitmap is cached yet. A cached bitmap is applied at
                    // once.
                    if(PreviewBitmapCode == 1 && !Detail.get( j ).getT02002().toString().equals( "" ) ){
                        if( Detail.get(j0).getImg() == null ){
                            new Thread() {
                                public void run() {
                                    HttpURLConnection conn = null;
                                    try {
                                        String path = SystemInfo[1] + "filedsm/thumbnail/" + str00.trim();
                                        URL url = new URL(path);
                                        conn = (HttpURLConnection) url.openConnection();
                                        conn.setRequestMethod("GET");
                                        // Connect and read timeouts are 300000 ms each, five
                                        // minutes.
                                        conn.setConnectTimeout(300000);
                                        conn.setReadTimeout(300000);
                                        conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                        // Only an HTTP 200 response yields a bitmap. Other status
                                        // codes and any exception leave the placeholder, and the
                                        // catch discards the error.
                                        if( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                                            InputStream in = conn.getInputStream();
                                            Bitmap Bitmap00;
                                            try { Bitmap00 = BitmapFactory.decodeStream(in); } finally { in.close(); }
                                            Bitmap00 = BitmapCut.removeYuanjiao(Bitmap00,10);//为商品图片四角加圆角,最后的那个值越大圆弧越圆。
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = Bitmap00;
                                            mHandler.sendMessage(msg);
                                        }
                                    } catch (Exception e) { } finally { if( conn != null ) conn.disconnect(); }
                                }
                            }.start();
                        }else{ ly00_00.setImageBitmap( Detail.get(j0).getImg() ); ly00_00.setBackground( null ); }
                    }
                    // A 20dp gap between the image and the text column.
                    LinearLayout ly00_01 = new LinearLayout(this);
                    LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams( 0, 0 );
                    params00_01.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params00_01.width = FlieSever.dip2px(this,20);
                    ly00_01.setLayoutParams( params00_01 );
                    ly.addView(ly00_01);
                }
                {
                    // With weight 1 and zero width, this column takes whatever width is left after
                    // the 80dp image, the 20dp gap and the 80dp price column.
                    LinearLayout ly01 = new LinearLayout(this);
                    ly01.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams( 0, 0 );
                    params01.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params01.width = FlieSever.dip2px(this,0);params01.weight = 1;
                    ly01.setBackgroundColor( Color.rgb( 255, 255, 255 ) );
                    ly01.setLayoutParams( params01 );
                    ly.addView(ly01);
                    LinearLayout ly01_00 = new LinearLayout(this);
                    ly01_00.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams( 0, 0 );
                    params01_00.height = FlieSever.dip2px(this,0);
                    params01_00.width = ViewGroup.LayoutParams.MATCH_PARENT; params01_00.weight = 1;
                    ly01_00.setBackgroundColor( Color.rgb( 255, 255, 255 ) );
                    ly01_00.setLayoutParams( params01_00 );
                    ly01.addView(ly01_00);
                    String Str03 = Detail.get( j ).getT02001().toString();
                    // Names longer than 15 characters are cut to their first 15 characters plus
                    // "...", so a 20-character name shows 15 characters and the ellipsis.
                    if(Detail.get( j ).getT02001().toString().length() > 15) {
                        Str03 = Detail.get( j ).getT02001().toString().substring( 0, 15 ) + "...";
                    }
                    TextView ly01_00_00 = new TextView(this);
                    LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                    params01_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT; params01_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly01_00_00.setText(Str03);
                    ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
                    ly01_00_00.setTextSize(Detail_Font_Size);
                    ly01_00_00.setLayoutParams(params01_00_00);
                    ly01_00.addView(ly01_00_00);
                    LinearLayout ly01_01 = new LinearLayout(this);
                    LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams( 0, 0 );
                    params01_01.height = FlieSever.dip2px(this,20);
                    params01_01.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ly01_01.setLayoutParams( params01_01 );
                    ly01.addView(ly01_01);
                    String T32001 = Detail.get( j ).getT32001().toString();
                    // A T08017 of "null", empty or "全部" means no stock is chosen, so the prompt
                    // text replaces T32001.
                    if(Detail.get( j ).getT08017().toString().equals("null") || Detail.get( j ).getT08017().toString().equals("") || Detail.get( j ).getT08017().toString().equals("全部")){ T32001 = "请选择库存";}
                    TextView ly01_01_00 = new TextView(this);
                    LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams( 0, 0 );
                    params01_01_00.height = ViewGroup.LayoutParams.WRAP_CONTENT; params01_01_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly01_01_00.setBackgroundColor( Color.rgb( 255, 255, 255));
                    ly01_01_00.setText( T32001 );
                    ly01_01_00.setTextColor( Color.rgb( 151, 151, 151));
                    ly01_01_00.setTextSize( Detail_Font_Size );
                    ly01_01_00.setLayoutParams( params01_01_00 );
                    ly01_01.addView(ly01_01_00);
                    // A detail whose T08016 equals "赠送" gets a green tag with white text next to
                    // the stock label.
                    if(Detail.get( j ).getT08016().toString().equals("赠送")) {
                        TextView ly01_01_02 = new TextView(this);
                        LinearLayout.LayoutParams params01_01_02 = new LinearLayout.LayoutParams( 0, 0 );
                        params01_01_02.height = ViewGroup.LayoutParams.WRAP_CONTENT; params01_01_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ly01_01_02.setBackgroundColor( Color.rgb( 255, 255, 255));
                        ly01_01_02.setText( " 赠送 " );
                        ly01_01_02.setTextColor( Color.rgb( 255, 255, 255));
                        ly01_01_02.setBackgroundColor( Color.rgb( 122, 185, 0));
                        ly01_01_02.setTextSize( Detail_Font_Size );
                        ly01_01_02.setLayoutParams( params01_01_02 );
                        ly01_01.addView(ly01_01_02);
                    }
                    LinearLayout ly01_02 = new LinearLayout(this);
                    LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams( 0, 0 );
                    params01_02.height = FlieSever.dip2px(this,20);
                    params01_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params01_02.gravity = Gravity.RIGHT;
                    ly01_02.setLayoutParams( params01_02 );
                    ly01.addView(ly01_02);
                    // "生产" is appended to T08010. The values "null" and "全部" blank the label, and
                    // an empty T08010 shows "生产" alone.
                    String T08010 = Detail.get( j ).getT08010().toString() + "生产";
                    if(Detail.get( j ).getT08010().toString().equals("null") || Detail.get( j ).getT08010().toString().equals("全部") ){T08010 = "";}
                    TextView ly01_02_00 = new TextView(this);
                    LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams( 0, 0 );
                    params01_02_00.height = ViewGroup.LayoutParams.WRAP_CONTENT; params01_02_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly01_02_00.setBackgroundColor( Color.rgb( 255, 255, 255 ) );
                    ly01_02_00.setText( T08010 );
                    ly01_02_00.setTextColor( Color.rgb( 151, 151, 151 ) );
                    ly01_02_00.setTextSize( Detail_Font_Size  );
                    ly01_02_00.setLayoutParams( params01_02_00 );
                    ly01_02.addView(ly01_02_00);
                }
                {
                    LinearLayout ly02 = new LinearLayout(this);
                    LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams( 0, 0 );
                    params02.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params02.width = FlieSever.dip2px(this,80);
                    ly02.setBackgroundColor( Color.rgb( 255, 255, 255 ) );
                    ly02.setOrientation(LinearLayout.VERTICAL);
                    ly02.setLayoutParams(params02);
                    ly.addView(ly02);
                    LinearLayout ly02_00 = new LinearLayout(this);
                    ly02_00.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams( 0, 0 );
                    params02_00.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params02_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ly02_00.setLayoutParams(params02_00);
                    ly02.addView(ly02_00);
                    // Each of the three unit lines appears only when its quantity string is not
                    // exactly "0" and its unit name is non-empty. The format is "￥price x quantity
                    // unit", so 2.5, 4 and "箱" read "￥2.5 x 4箱". A quantity written as "0.0" still
                    // shows.
                    if(! Detail.get( j ).getT08006().toString().equals("0") && ! Detail.get( j ).getT13001_0().toString().equals("")) {
                        TextView ly02_00_00 = new TextView(this);
                        LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams( 0, 0 );
                        params02_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT; params02_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ly02_00_00.setText( "￥"+Detail.get( j ).getT08003().toString() +  " x " + Detail.get( j ).getT08006().toString() + Detail.get( j ).getT13001_0().toString());ly02_00_00.setTextColor( Color.rgb( 0, 0, 0 ) );
                        ly02_00_00.setTextSize( Detail_Font_Size  );
                        ly02_00_00.setLayoutParams( params02_00_00 );
                        ly02_00.addView(ly02_00_00);
                    }
                    if(! Detail.get( j ).getT08007().toString().equals("0") && ! Detail.get( j ).getT13001_1().toString().equals("")) {
                        TextView ly02_00_01 = new TextView(this);
                        LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams( 0, 0 );
                        params02_00_01.height = ViewGroup.LayoutParams.WRAP_CONTENT; params02_00_01.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ly02_00_01.setText( "￥"+Detail.get( j ).getT08004().toString() +  " x " + Detail.get( j ).getT08007().toString() + Detail.get( j ).getT13001_1().toString());ly02_00_01.setTextColor( Color.rgb( 0, 0, 0 ) );
                        ly02_00_01.setTextSize( Detail_Font_Size  );
                        ly02_00_01.setLayoutParams( params02_00_01 );
                        ly02_00.addView(ly02_00_01);
                    }
                    if(! Detail.get( j ).getT08008().toString().equals("0") && ! Detail.get( j ).getT13001_2().toString().equals("")) {
                        TextView ly02_00_02 = new TextView(this);
                        LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams( 0, 0 );
                        params02_00_02.height = ViewGroup.LayoutParams.WRAP_CONTENT; params02_00_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ly02_00_02.setText( "￥"+Detail.get( j ).getT08005().toString() +  " x " + Detail.get( j ).getT08008().toString() + Detail.get( j ).getT13001_2().toString());ly02_00_02.setTextColor( Color.rgb( 0, 0, 0 ) );
                        ly02_00_02.setTextSize( Detail_Font_Size  );
                        ly02_00_02.setLayoutParams( params02_00_02 );
                        ly02_00.addView(ly02_00_02);
                    }

                    // A 20dp filler at the bottom of the price column.
                    LinearLayout ly02_02 = new LinearLayout(this);
                    ly02_02.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams( 0, 0 );
                    params02_02.height = FlieSever.dip2px(this,20);
                    params02_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ly02_02.setLayoutParams(params02_02);
                    ly02.addView(ly02_02);

                }
                {
                    // The 10dp white spacer after each detail is the extra 10dp counted in the
                    // 90dp per detail.
                    LinearLayout tv00= new LinearLayout(this);
                    LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams( 0, 0 );
                    paramstv00.width =  ViewGroup.LayoutParams.MATCH_PARENT;
                    paramstv00.height = FlieSever.dip2px(this,10);
                    tv00.setLayoutParams( paramstv00 );
                    tv00.setBackgroundColor( Color.rgb(255, 255, 255) );
                    holder.manage_03_08_00_mode_detail.addView( tv00 );
                }
                // Overwritten on each pass, so after the loop it reflects the last detail index.
                modeparams.height =  FlieSever.dip2px(this,(j+1) * 90);
            }
        }
        // Applied after the loop so that the final height, or 0 when collapsed, takes effect for
        // this bind.
        holder.manage_03_08_00_mode_detail.setLayoutParams( modeparams );
        holder.manage_03_08_00_mode_00.setText( person02.getT07000().toString() );
        holder.manage_03_08_00_mode_01.setText( person02.getT07001().toString() );
        holder.manage_03_08_00_mode_02.setText(" "+ person02.getT07002().toString() +" ");
        // An empty or "null" T07003 hides the text by setting width 0. Otherwise the width limits
        // are reset, because a recycled view may still carry the 0 width set for an earlier row.
        if(person02.getT07003().toString().equals("") || person02.getT07003().toString().equals("null") ){
            holder.manage_03_08_00_mode_03.setText("");
            holder.manage_03_08_00_mode_03.setWidth(0);
        }else{
            holder.manage_03_08_00_mode_03.setText("("+ person02.getT07003().toString() +")" );
            holder.manage_03_08_00_mode_03.setMinWidth(0);
            holder.manage_03_08_00_mode_03.setMaxWidth(Integer.MAX_VALUE);
        }

        // Unpaid equals the computed amount minus header T07026: an amount of 20 with T07026 "5"
        // shows "未付￥15" as formatted by GetSplitDouble.
        holder.manage_03_08_00_mode_23.setText("共"+ FlieSever.GetSplitDouble(Count00) + "件" );
        holder.manage_03_08_00_mode_24.setText("未付￥"+FlieSever.GetSplitDouble(Count01 - Double.parseDouble(person02.getT07026().toString()) ));
        holder.manage_03_08_00_mode_32.setText(person02.getT01001().toString());
        holder.manage_03_08_00_mode_36.setChecked(person02.isSelected());
        // Badge background by status: bg_00 for 创建/暂存; bg_01 for 审核中, 重新审核, 待要货 and 待售后; bg_03 for
        // 已审核, 待发货 and 已发货; bg_02 for 已签收 and 完结.
        if(person02.getT07002().toString().equals("创建") || person02.getT07002().toString().equals("暂存")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_00);
        }else if(person02.getT07002().toString().equals("审核中")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(person02.getT07002().toString().equals("重新审核")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(person02.getT07002().toString().equals("已审核")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        }else if(person02.getT07002().toString().equals("待要货")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(person02.getT07002().toString().equals("待发货")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        }else if(person02.getT07002().toString().equals("已发货")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_03);
        }else if(person02.getT07002().toString().equals("已签收")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }else if(person02.getT07002().toString().equals("待售后")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_01);
        }else if(person02.getT07002().toString().equals("完结")){
            holder.manage_03_08_00_mode_02.setBackgroundResource(R.drawable.document_status_bg_02);
        }

        // params00 has zero size, so a hidden checkbox takes no room; params01 wraps the checkbox
        // and centres it vertically.
        LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams( 0, 0 );
        params00.leftMargin = 0;
        LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT );
        params01.gravity = Gravity.CENTER_VERTICAL;
        // The checkbox appears only on rows with status "待要货" whose owner T07015 equals the
        // current user id UserInfo[0].
        if(person02.getT07002().toString().equals("待要货") && person02.getT07015().toString().equals(UserInfo[0]) ){
            holder.manage_03_08_00_mode_36.setVisibility(View.VISIBLE);
            holder.manage_03_08_00_mode_36.setLayoutParams(params01);
        }else{
            holder.manage_03_08_00_mode_36.setVisibility(View.INVISIBLE);
            holder.manage_03_08_00_mode_36.setLayoutParams(params00);
        }
        // The box shows checked only when the row is selected and owned by the current user, so a
        // recycled view never keeps another row's tick.
        if(person02.isSelected() && person02.getT07015().toString().equals(UserInfo[0])){
            holder.manage_03_08_00_mode_36.setChecked(true);
        }else{
            holder.manage_03_08_00_mode_36.setChecked(false);
        }
        // A final copy of the holder is needed because the anonymous listener below captures it.
        final ViewHolder holder1 = holder;
        // The listener is replaced on every bind, so position always refers to the row now shown.
        // After a change it scans all rows to decide whether the batch button shows, then rebinds
        // the list.
        holder.manage_03_08_00_mode_36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder1.manage_03_08_00_mode_36.isChecked()){
                    PublicPerson.get(position).setSelected(true);
                }else{
                    PublicPerson.get(position).setSelected(false);
                }
                boolean temp09 = false;
                for(int i = 0; i < PublicPerson.size();i++){
                    if(!temp09 && PublicPerson.get(i).isSelected()){temp09 = true;}
                }
                if(temp09){
                    manage_03_08_00_BatchRequire.setVisibility(View.VISIBLE);
                }else{
                    manage_03_08_00_BatchRequire.setVisibility(View.INVISIBLE);
                }
                mbaseAdapter.notifyDataSetChanged();
            }
        });
        // Tapping a row opens the editor for its trimmed T07000 under request code 5. A "Change"
        // result reloads the list.
        View00.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                Intent Intent00 = new Intent( manage_03_08_00.this, manage_03_08_01.class );
                Intent00.putExtra( "UserInfo",UserInfo );
                Intent00.putExtra( "SystemInfo",SystemInfo );
                Intent00.putExtra( "permission",permission );
                Intent00.putExtra("MaterialId", person02.getT07000().toString().trim());
                Intent00.putExtra("TeachingModeId",TeachingModeId);
                startActivityForResult( Intent00, 5 );
            }
        } );
        return View00;
    }
    @Override
    public void onDateSet( DatePicker view, int year, int month, int day )
    {
        try {
            // DatePicker months are 0-based, hence the +1. Parsing and reformatting with
            // "yyyy-MM-dd" zero-pads the values, so Y,0,5 becomes "Y-1-5" and then "Y-01-05". A
            // ParseException leaves the field unchanged.
            String str = String.format( "%d-%d-%d", year, month + 1, day );
            SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
            Date time = sdf.parse(str);
            String formatTime = sdf.format(time);
            if (Date.equals("DateStrat")) {manage_03_08_00_startdate.setText( formatTime );
            } else {manage_03_08_00_enddate.setText( formatTime ); }
        } catch (ParseException e) {}
    }
    protected void onActivityResult( int RequestCode, int Resultcode, Intent data )
    {
        super.onActivityResult( RequestCode, Resultcode, data );
        if(data != null && data.getBooleanExtra( "Change", false) )
        {Get_main_list();}
        if(data != null && RequestCode == 107)
        {
            String result00 = data.getStringExtra( "result" );
            // A "Sign|"-prefixed code names a document id. A listed row with that id and status
            // "待要货" is selected and scrolled to; a listed row with another status opens in the
            // editor.
            if(result00.contains("Sign|")){
                result00 = result00.replace( "Sign|", "" );
                for(int i = 0; i < PublicPerson.size(); i ++){
                    if(PublicPerson.get(i).getT07000().equals( result00 )){
                        if(PublicPerson.get(i).getT07002().equals("待要货")){
                            PublicPerson.get(i).setSelected(true);
                            mbaseAdapter.notifyDataSetChanged();
                            // The adapter is rebuilt and setSelection(i) brings the matching row
                            // into view.
                            mbaseAdapter = new Myadapter_mainlist( manage_03_08_00.this, PublicPerson );
                            manage_03_08_00_ListView.setAdapter( mbaseAdapter );
                            manage_03_08_00_ListView.setSelection(i);
                        }else{
                            Intent Intent00 = new Intent( manage_03_08_00.this, manage_03_08_01.class );
                            Intent00.putExtra( "UserInfo",UserInfo );
                            Intent00.putExtra( "SystemInfo",SystemInfo );
                            Intent00.putExtra( "permission",permission );
                            Intent00.putExtra("MaterialId", result00);
                            Intent00.putExtra("TeachingModeId",TeachingModeId);
                            startActivityForResult( Intent00, 5 );
                        }
                    }
                    manage_03_08_00_BatchRequire.setVisibility(View.INVISIBLE);
                }
            }else{
                // Any other scanned text becomes the keyword and triggers a full reload.
                manage_03_08_00_KeyWord.setText( result00 );
                Get_main_list();
            }
        }
    }
    /**
     * Submits every selected row in one request after confirmation; a permission[62] value of 0
     * stops the action with a message.
     */
    private void BatchRequire (){
        if(permission[62] == 0){
            menu.MessageTxt("没有权限", "提示" );
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setTitle("提示信息");
            builder.setMessage("确定提交要货单吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick( DialogInterface dialog, int which ) {
                    String t07000 = "";
                    // Selected T07000 ids are joined with "|" in list order, so rows A and C give
                    // "A|C". An empty result means nothing was selected and no request is sent.
                    for (int i = 0; i < PublicPerson.size(); i++) {
                        if (PublicPerson.get(i).isSelected()) {
                            if (t07000.equals("")) {
                                t07000 = PublicPerson.get(i).getT07000();
                            } else {
                                t07000 = t07000 + "|" + PublicPerson.get(i).getT07000();
                            }
                        }
                    }
                    if (t07000.equals("")) {
                        menu.MessageTxt("没有选中任何单据", "提示");
                    } else {
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        // t07000 carries the joined ids; t09004, t09005 and t09014 carry
                        // UserInfo[0], UserInfo[2] and UserInfo[4].
                        parameters.append("DataType=").append("t09_01_03")
                                .append("&t07000=").append( t07000 )
                                .append("&t09004=").append( UserInfo[0] )
                                .append("&t09005=").append( UserInfo[2] )
                                .append("&t09014=").append( UserInfo[4] )
                        ;
                        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                            public void onSuccess( Object content )
                            {
                                super.onSuccess( content );
                                String Message = (String) content;
                                // Only the exact reply "成功" counts as success, and the reload that
                                // follows rebuilds every row from the server, which clears all
                                // selections.
                                if(Message.equals( "成功" )){
                                    menu.MessageTxt("批量提交要货单成功,请到要货单继续处理", "提示");
                                    Get_main_list();
                                }else{
                                    menu.MessageTxt("批量要货失败", "提示");
                                }
                            }
                            public void onFailure( Object content )
                            {
                                super.onFailure( content );
                                menu.MessageTxt( "请求失败", "系统提示" );
                            }
                        } );
                    }
                }
            });
            builder.setNegativeButton("取消", null);builder.create().show();
        }
    }
    /**
     * Loads the route list (t07_04_08) and adds the "所属路线" heading, chip rows and a final "全部路线"
     * row to the filter panel. Only on success does it call GetAreaList, so the area section
     * always comes after the routes.
     */
    private void GetVisitRouteList() {
        String UserId = UserInfo[0];
        if(permission[115] == 1){UserId = "";}
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append( "DataType=" ).append( "t07_04_08" ).append( "&UserId=" ).append( UserId ).append( "&CompanyId=" ).append( UserInfo[4] );
        client.GetInfo( SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            public void onSuccess( Object content )
            {
                super.onSuccess( content );
                String Message = ( String )content;
                List<String[]> array00 = new ArrayList<>();
                TextView Title = new TextView(manage_03_08_00.this);
                LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams( 0, 0 );
                Title_params.width = FlieSever.dip2px(manage_03_08_00.this, 70);
                Title_params.height = FlieSever.dip2px(manage_03_08_00.this, 30);
                Title.setGravity(Gravity.CENTER);
                Title_params.leftMargin = FlieSever.dip2px(manage_03_08_00.this,10);
                Title.setLayoutParams( Title_params );
                Title.setTextColor( Color.rgb( 89, 89, 89) );
                Title.setTextSize( Interface_Font_Size );
                Title.setText( "所属路线" );
                manage_03_08_00_ScreenMain.addView(Title );
                if ( Message.equals( "无数据" ) || Message.equals( "请求失败" ) )
                {}
                else
                {
                    String[] ArrayMessage = Message.split( "<huanhang>" );
                    if (ArrayMessage.length > 0) {
                        // Records are "|"-split and grouped four per row. The last record flushes
                        // a partial row, so six routes give rows of four and two.
                        for (int i = 0; i < ArrayMessage.length; i++) {
                            String[] OK_0 = ArrayMessage[i].split( "\\|" ); array00.add( OK_0 );
                            if ( array00.size() == 4 || i == ArrayMessage.length - 1) {
                                manage_03_08_00_ScreenMain.addView( CreateVisitRouteParent( array00 ) ); array00.clear();
                            }
                        }
                    }
                }
                // The "全部路线" chip is always added, even when the reply had no routes; only its
                // label, element [1], is used.
                String[] data00 = { "null","全部路线" };array00.add( data00 );
                manage_03_08_00_ScreenMain.addView( CreateVisitRouteParent( array00 ) );array00.clear();
                GetAreaList();
            }
            public void onFailure( Object content )
            {
                super.onFailure( content );
                menu.MessageTxt( "请求失败", "系统提示" );
            }
        } );
    }
    /**
     * Lays out one 30dp chip row with a 5dp bottom margin, using element [1] of each record as the
     * chip label.
     */
    public LinearLayout CreateVisitRouteParent( List<String[]> Title ){
        LinearLayout Parently = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams( 0, 0 );
        paramsly.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        paramsly.height =  FlieSever.dip2px(this,30);paramsly.bottomMargin =  FlieSever.dip2px(this,5);
        Parently.setGravity(Gravity.CENTER_VERTICAL);
        Parently.setOrientation( LinearLayout.HORIZONTAL );
        Parently.setLayoutParams( paramsly );
        Parently.setBackgroundColor( Color.rgb( 255, 255, 255 ) );
        for(int i = 0; i < Title.size(); i++){ Parently.addView( CreateVisitRouteSonText(Title.get( i )[1] ) ); }
        return Parently;
    }
    /**
     * A chip is a FrameLayout holding a hidden highlight layout tagged {"selectVisitRoutely",
     * label} beneath the text. The tag is how the click handler finds route highlights and reads
     * their labels.
     */
    public FrameLayout CreateVisitRouteSonText( String Title ){
        FrameLayout fy = new FrameLayout(this);
        LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams( 0, 0 );
        paramsfy.width =  FlieSever.dip2px(this,70);paramsfy.height =  FlieSever.dip2px(this,30);paramsfy.leftMargin = FlieSever.dip2px(this, 10);
        fy.setLayoutParams( paramsfy );
        fy.setBackgroundColor( Color.rgb( 248, 248, 248) );
        final LinearLayout ly = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams( 0, 0 );
        paramsly.width =  FlieSever.dip2px(this,70);paramsly.height =  FlieSever.dip2px(this,30);
        ly.setTag(new String[]{"selectVisitRoutely",Title});ly.setGravity(Gravity.CENTER);
        ly.setOrientation( LinearLayout.VERTICAL );
        ly.setLayoutParams( paramsly );
        ly.setBackgroundResource( R.drawable.wms_33_88) ;
        ly.setVisibility(View.INVISIBLE);
        fy.addView(ly);
        boolean VisitRouteb = false;
        // With no route filter ("null" or empty), every chip starts highlighted, "全部路线" included.
        // Otherwise only chips whose label exactly equals one of the "|"-separated values are
        // highlighted.
        if(!VisitRoute.equals("null") && !VisitRoute.equals("")){
            String[] array = VisitRoute.split("\\|");
            for(int i = 0; i < array.length; i ++){
                if(!VisitRouteb && Title.toString().equals(array[i])){
                    ly.setVisibility(View.VISIBLE); VisitRouteb = true;
                }
            }
        }else{
            ly.setVisibility(View.VISIBLE);
        }

        LinearLayout ly_00 = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams( 0, 0 );
        paramsly_00.width =  FlieSever.dip2px(this,70);paramsly_00.height =  FlieSever.dip2px(this,30);
        ly_00.setGravity(Gravity.CENTER);
        ly_00.setOrientation( LinearLayout.VERTICAL );
        ly_00.setLayoutParams( paramsly_00 );
        TextView tv_00 = new TextView(this);
        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams( 0, 0 );
        tv_params.width = FlieSever.dip2px(this,70);tv_params.height = FlieSever.dip2px(this,30);
        tv_00.setGravity(Gravity.CENTER);
        tv_00.setLayoutParams( tv_params );
        tv_00.setTextSize( Interface_Font_Size );
        tv_00.setTextColor( Color.rgb( 89, 89, 89 ) );
        tv_00.setText(Title);
        ly_00.addView(tv_00);
        fy.addView(ly_00);
        // Toggles this chip, then rebuilds VisitRoute from every highlighted route chip in panel
        // order. If the filter was "A" and B is tapped, it becomes "A|B".
        tv_00.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                VisitRoute = "";
                // Highlighting "全部路线" sets VisitRoute to "null", and the scan below then
                // highlights every route chip.
                if(ly.getVisibility() == View.INVISIBLE){ ly.setVisibility(View.VISIBLE);if(((String[]) ly.getTag())[1].equals("全部路线")){VisitRoute = "null";}}
                else{ly.setVisibility(View.INVISIBLE); }
                // Walks panel rows, then chips, then each chip's layouts. Heading TextViews fail
                // the LinearLayout test, untagged layouts fail the null check, and the tag's first
                // element keeps area chips out of the route filter.
                for(int i = 0; i < manage_03_08_00_ScreenMain.getChildCount(); i++){
                    if(manage_03_08_00_ScreenMain.getChildAt(i) instanceof LinearLayout){
                        LinearLayout Parently =(LinearLayout)manage_03_08_00_ScreenMain.getChildAt(i);
                        for(int i0 = 0; i0 < Parently.getChildCount(); i0++){
                            if( Parently.getChildAt(i0) instanceof FrameLayout){
                                FrameLayout my_fy = (FrameLayout)Parently.getChildAt(i0);
                                for(int i1 = 0; i1 < my_fy.getChildCount(); i1++){
                                    if(my_fy.getChildAt(i1) instanceof LinearLayout){
                                        LinearLayout my_ly = (LinearLayout)my_fy.getChildAt(i1);
                                        if(my_ly.getTag() != null){
                                            if(((String[]) my_ly.getTag())[0].equals("selectVisitRoutely")){
                                                if(VisitRoute.equals("null")){
                                                    my_ly.setVisibility(View.VISIBLE);
                                                }else{
                                                    if(my_ly.getVisibility() == View.VISIBLE){
                                                        if(VisitRoute.toString().equals("")){
                                                            VisitRoute = ((String[]) my_ly.getTag())[1];
                                                        }else{
                                                            VisitRoute = VisitRoute+ "|" + ((String[]) my_ly.getTag())[1];
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reloads with the new filter; Get_main_list also saves VisitRoute.
                Get_main_list();
            }
        } );
        return fy;
    }
    /**
     * Area counterpart of GetVisitRouteList (t07_04_10): adds the "所属片区" heading, chip rows of up
     * to four and a final "全部片区" row below the route section.
     */
    private void GetAreaList() {
        String UserId = UserInfo[0];
        if(permission[115] == 1){UserId = "";}
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append( "DataType=" ).append( "t07_04_10" ).append( "&UserId=" ).append( UserId ).append( "&CompanyId=" ).append( UserInfo[4] );
        client.GetInfo( SystemInfo[1] + "dsmc", parameters, new MyHandler() {
            public void onSuccess( Object content )
            {
                super.onSuccess( content );
                String Message = ( String )content;
                List<String[]> array00 = new ArrayList<>();
                TextView Title = new TextView(manage_03_08_00.this);
                LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams( 0, 0 );
                Title_params.width = FlieSever.dip2px(manage_03_08_00.this, 70);
                Title_params.height = FlieSever.dip2px(manage_03_08_00.this, 30);
                Title.setGravity(Gravity.CENTER);
                Title_params.leftMargin = FlieSever.dip2px(manage_03_08_00.this,10);
                Title.setLayoutParams( Title_params );
                Title.setTextColor( Color.rgb( 89, 89, 89) );
                Title.setTextSize( Interface_Font_Size );
                Title.setText( "所属片区" );
                manage_03_08_00_ScreenMain.addView(Title );
                if ( Message.equals( "无数据" ) || Message.equals( "请求失败" ) )
                {}
                else
                {
                    String[] ArrayMessage = Message.split( "<huanhang>" );
                    if (ArrayMessage.length > 0) {
                        for (int i = 0; i < ArrayMessage.length; i++) {
                            String[] OK_0 = ArrayMessage[i].split( "\\|" ); array00.add( OK_0 );
                            // Same grouping as the route list: four chips per row, with a partial
                            // row on the last record.
                            if ( array00.size() == 4 || i == ArrayMessage.length - 1) {
                                manage_03_08_00_ScreenMain.addView( CreateAreaParent( array00 ) ); array00.clear();
                            }
                        }
                    }
                }
                // The "全部片区" chip is always added after the server's areas.
                String[] data00 = { "null","全部片区" };array00.add( data00 );
                manage_03_08_00_ScreenMain.addView( CreateAreaParent( array00 ) );array00.clear();
            }
            public void onFailure( Object content )
            {
                super.onFailure( content );
                menu.MessageTxt( "请求失败", "系统提示" );
            }
        } );
    }
    /**
     * Lays out one row of area chips in the same format as the route rows.
     */
    public LinearLayout CreateAreaParent( List<String[]> Title ){
        LinearLayout Parently = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams( 0, 0 );
        paramsly.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        paramsly.height =  FlieSever.dip2px(this,30);paramsly.bottomMargin =  FlieSever.dip2px(this,5);
        Parently.setGravity(Gravity.CENTER_VERTICAL);
        Parently.setOrientation( LinearLayout.HORIZONTAL );
        Parently.setLayoutParams( paramsly );
        Parently.setBackgroundColor( Color.rgb( 255, 255, 255 ) );
        for(int i = 0; i < Title.size(); i++){ Parently.addView( CreateAreaSonText(Title.get( i )[1] ) ); }
        return Parently;
    }
    /**
     * Same chip structure as CreateVisitRouteSonText, but tagged "selectArealy" and driven by
     * Area.
     */
    public FrameLayout CreateAreaSonText( String Title ){
        FrameLayout fy = new FrameLayout(this);
        LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams( 0, 0 );
        paramsfy.width =  FlieSever.dip2px(this,70);paramsfy.height =  FlieSever.dip2px(this,30);paramsfy.leftMargin = FlieSever.dip2px(this, 10);
        fy.setLayoutParams( paramsfy );
        fy.setBackgroundColor( Color.rgb( 248, 248, 248) );
        final LinearLayout ly = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams( 0, 0 );
        paramsly.width =  FlieSever.dip2px(this,70);paramsly.height =  FlieSever.dip2px(this,30);
        ly.setTag(new String[]{"selectArealy",Title});ly.setGravity(Gravity.CENTER);
        ly.setOrientation( LinearLayout.VERTICAL );
        ly.setLayoutParams( paramsly );
        ly.setBackgroundResource( R.drawable.wms_33_88) ;
        ly.setVisibility(View.INVISIBLE);
        fy.addView(ly);
        boolean Areab = false;
        // With no area filter every chip starts highlighted; otherwise only exact matches of the
        // "|"-separated values are.
        if( !Area.equals("null") && !Area.equals("")){
            String[] array = Area.split("\\|");
            for(int i = 0; i < array.length; i ++){
                if( !Areab && Title.toString().equals( array[i] )){
                    ly.setVisibility(View.VISIBLE);Areab = true;
                }
            }
        }else{
            ly.setVisibility(View.VISIBLE);
        }

        LinearLayout ly_00 = new LinearLayout(this);
        LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams( 0, 0 );
        paramsly_00.width =  FlieSever.dip2px(this,70);paramsly_00.height =  FlieSever.dip2px(this,30);
        ly_00.setGravity(Gravity.CENTER);
        ly_00.setOrientation( LinearLayout.VERTICAL );
        ly_00.setLayoutParams( paramsly_00 );
        TextView tv_00 = new TextView(this);
        LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams( 0, 0 );
        tv_params.width = FlieSever.dip2px(this,70);tv_params.height = FlieSever.dip2px(this,30);
        tv_00.setGravity(Gravity.CENTER);
        tv_00.setLayoutParams( tv_params );
        tv_00.setTextSize( Interface_Font_Size );
        tv_00.setTextColor( Color.rgb( 89, 89, 89 ) );
        tv_00.setText(Title);
        ly_00.addView(tv_00);
        fy.addView(ly_00);
        // Toggles this chip and rebuilds Area from all highlighted area chips in panel order.
        // Highlighting "全部片区" resets Area to "null" and highlights every area chip.
        tv_00.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                Area = "";
                if(ly.getVisibility() == View.INVISIBLE){ ly.setVisibility(View.VISIBLE); if(((String[]) ly.getTag())[1].equals("全部片区")){Area = "null";} }
                else{ly.setVisibility(View.INVISIBLE); }
                for(int i = 0; i < manage_03_08_00_ScreenMain.getChildCount(); i++){
                    if(manage_03_08_00_ScreenMain.getChildAt(i) instanceof LinearLayout){
                        LinearLayout Parently =(LinearLayout)manage_03_08_00_ScreenMain.getChildAt(i);
                        for(int i0 = 0; i0 < Parently.getChildCount(); i0++){
                            if( Parently.getChildAt(i0) instanceof FrameLayout){
                                FrameLayout my_fy = (FrameLayout)Parently.getChildAt(i0);
                                for(int i1 = 0; i1 < my_fy.getChildCount(); i1++){
                                    if(my_fy.getChildAt(i1) instanceof LinearLayout){
                                        LinearLayout my_ly = (LinearLayout)my_fy.getChildAt(i1);
                                        if(my_ly.getTag() != null){
                                            if(((String[]) my_ly.getTag())[0].equals("selectArealy")){
                                                if(Area.equals("null")){
                                                    my_ly.setVisibility(View.VISIBLE);
                                                }else{
                                                    if(my_ly.getVisibility() == View.VISIBLE){
                                                        if(Area.toString().equals("")){
                                                            Area = ((String[]) my_ly.getTag())[1];
                                                        }else{
                                                            Area = Area+ "|" + ((String[]) my_ly.getTag())[1];
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reloads with the new area filter, which Get_main_list saves.
                Get_main_list();
            }
        } );
        return fy;
    }
    /**
     * Runs the walkthrough when the teaching "Next" button is tapped; only the SalesOrder teaching
     * id has steps here.
     */
    public void Steps_manage(){
        if (TeachingModeId == Machine_Teach_ID.SalesOrder) {
            Steps_01();}
    }
    /**
     * Stepsing blocks re-entry until the animation handler reports success. Step 0 points the user
     * at the Add button, and any exception is shown as a message.
     */
    public void Steps_01(){
        try{
            if(!Stepsing){
                Stepsing = true;
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("点击新建按钮");
                        machine_teach.setViewAnimation(manage_03_08_00_Add, 1, true, 0, 0, true, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                }
            }
        }catch (Exception e){
            menu.MessageTxt(e.getMessage(),"提示");
        }
    }
    /**
     * Reads PublicPerson directly for count and items, so rows appended to that list appear after
     * notifyDataSetChanged.
     */
    private class Myadapter_mainlist extends BaseAdapter implements ListAdapter {
        private  LayoutInflater inflater;public Myadapter_mainlist(Context context, List<Machine_03_08_list> data ) {inflater = LayoutInflater.from( context );}
        public int getCount() {
            return PublicPerson.size();
        }
        public Object getItem(int position) {
            return PublicPerson.get(position);
        }
        public long getItemId(int position) {
            return position;
        }
        /**
         * Delegates to CreateControl00 and reports any exception from it, such as a non-numeric
         * total, as a message.
         */
        public View getView(final int position, View convertView, ViewGroup parent){
            View view = null;
            try {
                view = CreateControl00(inflater, position, convertView, parent);
            }catch (Exception e){ menu.MessageTxt("错误:" +e.getMessage(), "系统提示"); }
            return view;
        }
    }
    /**
     * Holds the fixed row subviews found once per inflated row, so rebinding a recycled view skips
     * the findViewById calls.
     */
    private class  ViewHolder {
        LinearLayout manage_03_08_00_mode_detail;
        TextView manage_03_08_00_mode_23,manage_03_08_00_mode_24,manage_03_08_00_mode_02,manage_03_08_00_mode_03;
        TextView manage_03_08_00_mode_00,manage_03_08_00_mode_01,manage_03_08_00_mode_32;
        CheckBox manage_03_08_00_mode_36;
    }
}
