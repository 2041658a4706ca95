/*
 * Vehicle QR code screen: onCreate reads the user, server and permission extras and starts one
 * request for the vehicles available to this user and company. The reply is split into rows of
 * id|name. A single row produces a QR code at once. Several rows fill a clickable list, and
 * tapping an entry produces the code for that vehicle. Both paths build the same "across|…"
 * payload with a time-based check value and render it through EncodingUtils.createQRCode into
 * ly_code.
 */
package com.lantaza.dsm.reception;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.EncodingUtils;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 车辆二维码界面
 */
public class Logon_10 extends ActionBarActivity {
    /**
     * Indexes 0, 2, 4 and 13 are read here: 0 is sent as UserId, 4 as CompanyId, and 0 and 2 go
     * into the code as deliverer id and name.
     */
    String[] UserInfo;
    String[] SystemInfo;
    /**
     * Only handed on to the menu helper; this screen does not read it.
     */
    int[] permission;
    /**
     * Built in onCreate and used here only for its MessageTxt when the vehicle request fails.
     */
    menu menu;
    ImageView ly_code;
    /**
     * Selection state written by either QR path just before the payload is built; all start null
     * until a vehicle is chosen.
     */
    String WarehouseId = null, WarehouseName = null;
    String VisitRouteId = null, VisitRouteName = null;
    String DeliverIdSend = null, DeliverNameSend = null;
    /**
     * The chooser container, made visible only when more than one vehicle comes back and hidden
     * again once one is picked.
     */
    LinearLayout Logon_10_VisitRoute;
    /**
     * Rows are appended to this list, and nothing clears it, so it relies on the list being loaded
     * once.
     */
    LinearLayout Logon_10_VisitRoute_List;
    /**
     * Status line showing either the chosen vehicle or "无可用车辆" when none is available.
     */
    TextView VersionNumber_now01;

    /**
     * 初始化车辆二维码界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon_10);
        // 获取由上一个界面传递过来的数据
        Intent Intent00 = getIntent();
        UserInfo = Intent00.getStringArrayExtra("UserInfo");
        SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
        permission = Intent00.getIntArrayExtra("permission");
        // Needs the extras read above, since it is constructed with them.
        menu = new menu(this, SystemInfo, UserInfo, permission);
        // 获取界面元素载体
        ly_code = (ImageView) findViewById(R.id.ly_code);
        Logon_10_VisitRoute = (LinearLayout) findViewById(R.id.Logon_10_VisitRoute);
        Logon_10_VisitRoute_List = (LinearLayout) findViewById(R.id.Logon_10_VisitRoute_List);
        VersionNumber_now01 = (TextView) findViewById(R.id.VersionNumber_now01);
        // Called last so every view the callbacks touch has already been bound.
        Get_VisitRoute_list();
    }

    /**
     * 获取可用车辆列表：只有一辆时直接生成二维码，多辆时列出供选择
     */
    private void Get_VisitRoute_list() {
        // Asynchronous request; the UI changes happen only in the handler callbacks.
        Asynhttpclient client = new Asynhttpclient();
        StringBuilder parameters = new StringBuilder();
        parameters.append("DataType=");
        parameters.append("t03_04_01");
        // Empty KeyWord and VisitRoute are still sent as parameters with no value.
        parameters.append("&KeyWord=");
        parameters.append("");
        parameters.append("&Examine=");
        parameters.append("true");
        parameters.append("&Central=");
        parameters.append("车辆");
        parameters.append("&UserId=");
        parameters.append(UserInfo[0]);
        parameters.append("&VisitRoute=");
        parameters.append("");
        parameters.append("&CompanyId=");
        parameters.append(UserInfo[4]);
        // Uses SystemInfo[1] and "dsmc", unlike the registration screens, which use SystemInfo[0]
        // and "dsms".
        client.GetInfo(SystemInfo[1] + "dsmc",
                parameters, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        String str00 = (String) content;
                        // Both the no-data reply and the failure reply are treated as having no
                        // vehicles.
                        if (str00.equals("无数据") || str00.equals("请求失败")) {
                            VersionNumber_now01.setText("无可用车辆");
                        } else {
                            // Rows are separated by the literal "<huanhang>" marker; within a row,
                            // field 0 is the vehicle id and field 1 its name.
                            String[] str01 = str00.split("<huanhang>");
                            if (str00.length() <= 0) {
                                VersionNumber_now01.setText("无可用车辆");
                            } else if (str01.length == 1) {
                                String[] str02 = str01[0].split("\\|");
                                WarehouseId = str02[0];
                                WarehouseName = str02[1];
                                DeliverIdSend = UserInfo[0];
                                DeliverNameSend = UserInfo[2];
                                Date date = new Date(System.currentTimeMillis());
                                // Formats the current time as ten digits of year, month, day and
                                // hour, so the value changes every hour.
                                SimpleDateFormat SimpleDateFormat00 = new SimpleDateFormat("yyyyMMddHH");
                                // Parsed as an int and widened to long; any later digit string
                                // that does not fit an int throws here.
                                long NowKey = Integer.valueOf(SimpleDateFormat00.format(date).toString());
                                // The int id times the long key is computed in long arithmetic, so
                                // id 7 gives 7 × NowKey × 3 = 21 × NowKey without int overflow.
                                String PassName = (Integer.valueOf(WarehouseId) * NowKey * 3L) + "";
                                // Nine fields joined by "|": "across", UserInfo[4], UserInfo[13],
                                // the server base, vehicle id and name, deliverer id and name, and
                                // the check value.
                                String CodeStr = "across|" + UserInfo[4] + "|" + UserInfo[13] + "|" + SystemInfo[1] +
                                        "|" + WarehouseId + "|" + WarehouseName + "|" + DeliverIdSend + "|" + DeliverNameSend + "|" + PassName;
                                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                                // The app icon is passed in as the logo and the code is drawn at
                                // 500 by 500.
                                Bitmap codeBitmap = EncodingUtils.createQRCode(CodeStr, 500, 500, logoBitmap);
                                ly_code.setImageBitmap(codeBitmap);
                                VersionNumber_now01.setText("车辆:" + str02[1]);
                                // INVISIBLE hides the chooser but keeps its space in the layout.
                                Logon_10_VisitRoute.setVisibility(View.INVISIBLE);
                            } else {
                                // Several vehicles: the chooser is shown and each row gets a label
                                // plus a divider.
                                Logon_10_VisitRoute.setVisibility(View.VISIBLE);

                                // Each vehicle adds a label and a divider, so n rows produce 2n
                                // child views.
                                for (int i0 = 0; i0 < str01.length; i0++) {
                                    // Declared final so each click listener keeps its own row's id
                                    // and name.
                                    final String[] str02 = str01[i0].split("\\|");
                                    TextView ibtnAdd1 = new TextView(Logon_10.this);
                                    TextView ibtnAdd2 = new TextView(Logon_10.this);
                                    // The divider is a 1dp-tall, 300dp-wide gray TextView; dp
                                    // values go through FlieSever.dip2px, while the label's 150 by
                                    // 80 size below is in raw pixels.
                                    ibtnAdd2.setWidth(FlieSever.dip2px(Logon_10.this, 300));
                                    ibtnAdd2.setHeight(FlieSever.dip2px(Logon_10.this, 1));
                                    ibtnAdd2.setBackgroundColor(Color.GRAY);
                                    // View ids are the row indexes 0..n-1, and the tag holds the
                                    // vehicle id.
                                    ibtnAdd1.setId(i0);
                                    ibtnAdd1.setText("车辆:" + str02[1]);
                                    ibtnAdd1.setWidth(150);
                                    ibtnAdd1.setHeight(80);
                                    ibtnAdd1.setTextSize(12);
                                    ibtnAdd1.setGravity(android.view.Gravity.CENTER_VERTICAL);
                                    ibtnAdd1.setTag(str02[0]);
                                    ibtnAdd1.setTextColor(Color.rgb(46, 137, 219));
                                    ibtnAdd1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Repeats the single-vehicle steps for the tapped row,
                                            // so a later tap overwrites the selection fields and
                                            // redraws the code.
                                            WarehouseId = str02[0];
                                            WarehouseName = str02[1];
                                            DeliverIdSend = UserInfo[0];
                                            DeliverNameSend = UserInfo[2];
                                            Date date = new Date(System.currentTimeMillis());
                                            SimpleDateFormat SimpleDateFormat00 = new SimpleDateFormat("yyyyMMddHH");
                                            long NowKey = Integer.valueOf(SimpleDateFormat00.format(date).toString());
                                            String PassName = (Integer.valueOf(WarehouseId) * NowKey * 3L) + "";
                                            String CodeStr = "across|" + UserInfo[4] + "|" + UserInfo[13] + "|" + SystemInfo[1] +
                                                    "|" + WarehouseId + "|" + WarehouseName + "|" + DeliverIdSend + "|" + DeliverNameSend + "|" + PassName;
                                            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                                            Bitmap codeBitmap = EncodingUtils.createQRCode(CodeStr, 500, 500, logoBitmap);
                                            ly_code.setImageBitmap(codeBitmap);
                                            VersionNumber_now01.setText("车辆:" + str02[1]);
                                            Logon_10_VisitRoute.setVisibility(View.INVISIBLE);
                                        }
                                    });
                                    // Label first, then divider, so each vehicle sits above its
                                    // own separator line.
                                    Logon_10_VisitRoute_List.addView(ibtnAdd1);
                                    Logon_10_VisitRoute_List.addView(ibtnAdd2);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        // Only the failure message is shown; the status line and the code image
                        // keep whatever they held before.
                        menu.MessageTxt("请求失败", "系统提示");
                    }
                });
    }
}
