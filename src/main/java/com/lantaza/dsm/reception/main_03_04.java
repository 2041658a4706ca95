/*
 * Registers a new company account for the current user, with an address taken from the device
 * location and an email code check. onCreate reads the same three Intent arrays as main_03_03 and
 * fills the ID labels from UserInfo. Tapping et_02 runs GetLocation, which takes the last known
 * GPS or network fix or else registers locationListener. GetLocationName then reverse-geocodes
 * that fix and writes the address into et_02. onClick_GetCode mails a five-digit code to
 * UserInfo[3], and onClick_Submit validates the form, checks that code, posts the company fields
 * with the coordinates, and on success clears the task and opens main_03_00.
 */
package com.lantaza.dsm.reception;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.GpsGoBDQQ;
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.security.SecureRandom;
import java.util.List;

/**
 * 个人中心界面
 */
public class main_03_04 extends ActionBarActivity implements View.OnClickListener {
    menu menu;
    String[] UserInfo, SystemInfo;
    int[] permission;
    String thisclass = "我的";
    Button bt_GetCode;
    EditText et_00, et_01, et_03, et_04, et_24;
    EditText et_Code;
    TextView et_02, tv_00, tv_01, tv_02;

    String Code;

    /**
     * These coordinates are sent on submit. The initial values go out unchanged if no fix was
     * obtained. GetLocation replaces them when a last known location exists, and GetLocationName's
     * callback replaces them when an address is parsed.
     */
    double NowGPSLatitude = 28.285869, NowGPSLongitude = 117.155503;
    Location Nowlocation = null;
    LocationManager locationManager;
    String locationProvider;
    String NowlocationName = null;
    String PathUrlAQQ = "https://apis.map.qq.com/ws/geocoder/v1/?get_poi=0";
    String PathUrlABAIDU = "http://api.map.baidu.com/geocoder/v2/?output=json&pois=0";
    boolean Setlocation = false;
    /**
     * Built in onCreate; its GET_LOCATION() check must pass before any location request is made.
     */
    PermissionList permissionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_03_04);
        LinearLayout ty_manage_menu04_img = (LinearLayout) findViewById(R.id.ty_manage_menu04_img);
        ty_manage_menu04_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_32_01));

        permissionList = new PermissionList(this);
        Intent intent = getIntent();

        UserInfo = intent.getStringArrayExtra("UserInfo");
        SystemInfo = intent.getStringArrayExtra("SystemInfo");
        permission = intent.getIntArrayExtra("permission");

        menu = new menu(main_03_04.this, SystemInfo, UserInfo,permission);

        findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
        findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
        // et_02 is a TextView, not an EditText: the address is only written by GetLocationName,
        // and tapping it starts a location lookup.
        findViewById(R.id.et_02).setOnClickListener(this);

        et_Code = (EditText) findViewById(R.id.et_Code);
        bt_GetCode = (Button) findViewById(R.id.bt_GetCode);

        tv_00 = (TextView) findViewById(R.id.tv_00);
        tv_01 = (TextView) findViewById(R.id.tv_01);
        et_00 = (EditText) findViewById(R.id.et_00);
        et_01 = (EditText) findViewById(R.id.et_01);
        et_02 = (TextView) findViewById(R.id.et_02);
        et_03 = (EditText) findViewById(R.id.et_03);
        et_04 = (EditText) findViewById(R.id.et_04);
        tv_02 = (TextView)findViewById(R.id.tv_02);
        et_24 = (EditText)findViewById(R.id.et_24);

        tv_00.setText(UserInfo[0]);
        // UserInfo[4] keeps the literal text "null" for an account without a company; tv_01 then
        // keeps its layout text.
        if (!UserInfo[4].equals("null")) tv_01.setText(UserInfo[4]);
        // tv_02 is filled with the user's own ID and is later sent as t01006, the account that
        // onClick_Submit requires to be non-empty.
        tv_02.setText(UserInfo[0]);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ty_manage_menu00:
                menu.onClick_toALL(v,"推荐",thisclass);
                break;
            case R.id.ty_manage_menu02:
                menu.onClick_toALL(v,"概览",thisclass);
                break;
            case R.id.ty_manage_menu03:
                menu.onClick_toALL(v,"管理",thisclass);
                break;
            case R.id.ty_manage_menu04:
                menu.onClick_toALL(v,"我的",thisclass);
                break;
            case R.id.et_02:
                GetLocation();
                break;
        }
    }

    public void onClick_toLogon_00(View view) {
        // Closes this screen and returns to the activity below it in the back stack, such as
        // main_03_03, which opens it.
        finish();
    }

    public void onClick_GetCode(View view) {
        try {
            // The email comes from UserInfo[3], not from a field on this screen. An empty value,
            // or one that FlieSever.isEmail rejects, is refused before any code is made.
            if (UserInfo[3].toString().equals("")) {
                menu.MessageTxt("邮箱不能为空", "系统提醒");
            } else if (!FlieSever.isEmail(UserInfo[3])) {
                menu.MessageTxt("邮箱格式有误", "系统提醒");
            } else {
                // The range is the same as in main_03_03: 10000 plus nextInt(89999) gives five
                // digits, up to 99998.
                int ran2 = new SecureRandom().nextInt(89999) + 10000;
                Code = ran2 + "";

                Asynhttpclient client = new Asynhttpclient();
                StringBuilder parameters = new StringBuilder();
                parameters.append("DataType=" + "SendCode");
                parameters.append("&Address=" + UserInfo[3]);
                parameters.append("&Code=" + Code);
                parameters.append("&Cause=" + "注册公司账号");
                client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        if (((String) content).equals("成功")) {
                            menu.MessageTxt("验证码已发送到 "+ UserInfo[3], "系统提醒");
                            // After a successful send the button is disabled and hidden, so this
                            // screen instance issues one code, which Code keeps for
                            // onClick_Submit.
                            bt_GetCode.setEnabled(false);
                            bt_GetCode.setVisibility(View.INVISIBLE);

                        } else {
                            menu.MessageTxt("验证码发送失败", "系统提醒");
                        }
                    }
                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        menu.MessageTxt("验证码发送失败", "系统提醒");
                    }
                });

            }
        }catch (Exception e){
            menu.MessageTxt("验证码已发送错误","系统提醒");
        }

    }

    public void onClick_Submit(View view) {
        try {
            // Checks run in order and stop at the first failure: company name, address,
            // responsible account, delivery range, then the code. The code is trimmed here, unlike
            // in main_03_03. Fields et_01, et_03 and et_04 are sent even when empty.
            if (et_00.getText().toString().equals("")) {
                menu.MessageTxt("公司名称不能为空", "系统提醒");
            } else if (et_02.getText().toString().equals("")) {
                menu.MessageTxt("公司地址不能为空", "系统提醒");
            } else if (tv_02.getText().toString().equals("")) {
                menu.MessageTxt("负责人账号不能为空", "系统提醒");
            }else if (et_24.getText().toString().equals("")) {
                menu.MessageTxt("请输入配送范围", "系统提醒");
            } else if (Code == null || !Code.equals(et_Code.getText().toString().trim())) {
                menu.MessageTxt("验证码错误", "系统提醒");
            } else {

                Asynhttpclient client = new Asynhttpclient();
                StringBuilder parameters = new StringBuilder();
                parameters.append("DataType=" + "t01_01_00");
                parameters.append("&t01001=" + et_00.getText().toString());
                parameters.append("&t01002=" + et_01.getText().toString());
                parameters.append("&t01003=" + et_02.getText().toString());
                parameters.append("&t01004=" + et_03.getText().toString());
                // et_24 is multiplied by 1000 before sending; for example "2.5" becomes 2500.0.
                // Text that is not a number makes parseDouble throw NumberFormatException, which
                // the outer catch reports.
                parameters.append("&t01024=" + Double.parseDouble(et_24.getText().toString())*1000);
                parameters.append("&t01005=" + et_04.getText().toString());
                // Longitude is sent as t01022 and latitude as t01028, using whichever values were
                // stored last or the initial ones.
                parameters.append("&t01022=" + NowGPSLongitude);
                parameters.append("&t01028=" + NowGPSLatitude);
                parameters.append("&t01006=" + tv_02.getText().toString());
                client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        String response = (String) content;

                        // Any reply other than 请求失败 is taken as the new company ID and stored in
                        // UserInfo[4] before it is passed to main_03_00.
                        if (!response.equals("请求失败")) {
                            menu.MessageTxt("注册成功!\n等待审核....", "系统提醒");

                            UserInfo[4] = response;
                            // finishAffinity closes this activity and the ones below it in the
                            // task that share its affinity, so main_03_00 is started afterwards
                            // without them.
                            finishAffinity();

                            Intent intent = new Intent(main_03_04.this, main_03_00.class);
                            intent.putExtra("UserInfo", UserInfo);
                            intent.putExtra("SystemInfo", SystemInfo);
                            intent.putExtra("permission", permission);
                            startActivity(intent);
                        } else {
                            menu.MessageTxt("注册失败", "系统提醒");

                        }
                    }

                    @Override
                    public void onFailure(Object content) {
                        super.onFailure(content);
                        menu.MessageTxt("注册失败", "系统提醒");
                    }
                });
            }
        }catch (Exception e){
            menu.MessageTxt("注册账号错误","系统提醒");
        }
    }
    /////////////////////////////////////////////定位
    /**
     * 以3秒为周期，时时更新GPS的坐标。
     */
    public boolean GetLocation() {
        // Returns true only when a last known fix was found and handed to GetLocationName. False
        // means there is no permission, no enabled provider, or that it is waiting for
        // locationListener.
        boolean result=true;
        // 检查定位权限
       if (!permissionList.GET_LOCATION()) {
            // Without permission nothing else runs, so on a first call locationManager stays null.
            result=false;
        } else {
            // 获取位置管理服务
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // 查找当前环境下有效的定位方式
            List<String> providers = locationManager.getProviders(true);

            // getProviders(true) lists only enabled providers; GPS is preferred and network is the
            // fallback, so GPS is used when both are on.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else {
                Toast.makeText(main_03_04.this, "没有可用的位置", Toast.LENGTH_SHORT).show();
                result=false;
                return result;
            }

            // getLastKnownLocation can return null, for example when the provider has no fix yet;
            // that case is handled below by registering for updates.
            Nowlocation = locationManager.getLastKnownLocation(locationProvider);
            if (Nowlocation != null) {
                NowGPSLatitude = Nowlocation.getLatitude();
                NowGPSLongitude = Nowlocation.getLongitude();
                GetLocationName();
                result=true;
            } else {
                // Updates arrive at most every 3000 ms and after at least 1 metre of movement. The
                // listener is removed in GetLocationName once a lookup starts, and again in
                // onDestroy.
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                result=false;
                return result;
            }
        }
        return result;
    }

    /**
     * Only onLocationChanged acts; it ignores the Location passed in and calls GetLocationName,
     * which reads the provider's last known fix again.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
        @Override
        public void onProviderEnabled(String provider) {
        }
        @Override
        public void onProviderDisabled(String provider) {
        }
        @Override
        public void onLocationChanged(Location location) {
           GetLocationName();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is assigned only after GetLocation passes the permission check, so it
        // can still be null here.
        if (locationManager != null) {
            //移除监听器
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * 获取位置的名称
     */
    public void GetLocationName() {
        // Needs locationManager and locationProvider, which GetLocation sets before either call to
        // this method. A null fix here does nothing.
        Nowlocation = locationManager.getLastKnownLocation(locationProvider);
        if (Nowlocation != null) {
            // The fix is converted with gps84_To_baidu, and elements 0 and 1 of the result are
            // sent in that order as the location parameter.
            double[] getBAIDU = GpsGoBDQQ.gps84_To_baidu(Nowlocation.getLatitude(), Nowlocation.getLongitude());
            GpsGoBDQQ.gps84_To_tencent(Nowlocation.getLatitude(), Nowlocation.getLongitude());
            // Removing the listener here stops further updates once the first lookup starts,
            // whether or not that lookup later succeeds.
            locationManager.removeUpdates(locationListener);

            Asynhttpclient client = new Asynhttpclient();
            StringBuilder parameters = new StringBuilder();

            // PathUrlABAIDU already contains a ? and a parameter, so each added pair starts with
            // &.
            parameters.append("&ak=" + "YOUR_BAIDU_AK");
            parameters.append("&location=" + (getBAIDU[0] + "," + getBAIDU[1]));

            client.GetInfo(PathUrlABAIDU, parameters, new MyHandler() {
                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    String reply = (String) content;
                    // The reply is flattened instead of parsed: quotes, colons, braces, brackets
                    // and a list of keys and words are deleted, then the rest is split on commas.
                    reply = reply.replace("\"", "");
                    reply = reply.replace("formatted_address:", "");
                    reply = reply.replace("addressComponent:{country:", "");
                    reply = reply.replace("sematic_description:", "");
                    reply = reply.replace(":", "");
                    reply = reply.replace("{", "");
                    reply = reply.replace("}", "");
                    reply = reply.replace("[", "");
                    reply = reply.replace("]", "");
                    reply = reply.replace("状态", "");
                    reply = reply.replace("结果", "");
                    reply = reply.replace("lat", "");
                    reply = reply.replace("formatted_address", "");
                    reply = reply.replace("business", "");
                    reply = reply.replace("addressComponent", "");
                    reply = reply.replace("country_code", "");
                    reply = reply.replace("country_code_iso", "");
                    reply = reply.replace("country_code_iso2", "");
                    reply = reply.replace("省", "");
                    reply = reply.replace("city", "");
                    reply = reply.replace("city_level", "");
                    reply = reply.replace("区域", "");
                    reply = reply.replace("town", "");
                    reply = reply.replace("town_code", "");
                    reply = reply.replace("adcode", "");
                    reply = reply.replace("street", "");
                    reply = reply.replace("street_number", "");
                    reply = reply.replace("direction", "");
                    reply = reply.replace("distance", "");
                    reply = reply.replace("pois", "");
                    reply = reply.replace("roads", "");
                    reply = reply.replace("poiRegions", "");
                    reply = reply.replace("sematic_description", "");
                    reply = reply.replace("cityCode", "");
                    reply = reply.replace("city", "");
                    reply = reply.replace("_", "");
                    reply = reply.replace("desc", "");

                    String[] name = reply.split(",");
                    // With 23 or fewer pieces, et_02 and the coordinates stay unchanged; otherwise
                    // pieces 3 and 23 are joined into the address.
                    if (name.length <= 23) return;
                    NowlocationName = name[3] + name[23];
                    // The coordinates are read from the Nowlocation field when the reply arrives,
                    // so the submitted point is updated together with the shown address.
                    NowGPSLatitude = Nowlocation.getLatitude();
                    NowGPSLongitude = Nowlocation.getLongitude();
                    et_02.setText(NowlocationName);

                }

                @Override
                public void onFailure(Object content) {
                    // A failed lookup leaves et_02 as it was; while it is empty, onClick_Submit
                    // refuses the form.
                    super.onFailure(content);
                }
            });

        }

    }

}
