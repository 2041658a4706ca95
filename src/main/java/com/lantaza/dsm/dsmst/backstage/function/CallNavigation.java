/*
 * Opens driving directions or a place search in an installed map app by firing a URI intent. A
 * coordinate string of the form "latitude,longitude" is first converted with GpsGoBDQQ for the
 * target app. It is then passed to one of three invoking methods, and each builds that app's own
 * URI and starts it from the stored Context. The literal string "null" in place of coordinates
 * switches every path to a search by place name. The two-argument entry checks installed packages
 * in a fixed priority, while the three-argument entry lets the caller choose the app.
 */
package com.lantaza.dsm.dsmst.backstage.function;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.lantaza.dsm.backstage.function.GpsGoBDQQ;

public class CallNavigation {

    /**
     * Used for package lookups, toasts and starting the map activity, so it has to stay usable for
     * as long as this object is.
     */
    Context context;

    public static final String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";//百度地图包名
    public static final String GAODE_PACKAGENAME = "com.autonavi.minimap"; //高德地图包名
    public static final String TENCENT_PACKAGENAME = "com.tencent.map";//腾讯地图包名

    /************************************************
     * 定义对象
     *************************************************/
    public CallNavigation(Context context) {
        this.context=context;
    }

    /**
     * Both branches try the apps in the same order and stop at the first one installed; a long
     * toast appears only when none of the three is present. For example, "31.2,121.4" splits into
     * "31.2" and "121.4", so the string needs at least two comma-separated numbers.
     */
    public  void CallNavigationStrart(String latlng,String name){
        if(!latlng.equals("null")){
            String[] lat = latlng.split(",");

            // 经纬度转换
            double getBaiDu[] = GpsGoBDQQ.gps84_To_baidu(Double.parseDouble(lat[0]),Double.parseDouble(lat[1]));//百度
            // Both conversions run before any install check, even though at most one of the two
            // results is used.
            double getQQ[] = GpsGoBDQQ.gps84_To_tencent(Double.parseDouble(lat[0]),Double.parseDouble(lat[1]));//腾讯


            // 打开 (有优先级，依次为baidu,gaode,tencent)
            if(isInstallByread(BAIDU_PACKAGENAME)){ // 百度地图
                invokingBAIDU(getBaiDu[0]+","+getBaiDu[1],name);
            }else if(isInstallByread(GAODE_PACKAGENAME)){ // 高德地图
                // Gaode receives the same converted pair as Tencent, taken from gps84_To_tencent.
                invokingGAODE(getQQ[0]+","+getQQ[1],name);
            }else if(isInstallByread(TENCENT_PACKAGENAME)){ // 腾讯地图
                invokingTENCENT(getQQ[0]+","+getQQ[1],name);
            }else{
                Toast.makeText(context, "您尚未安装地图", Toast.LENGTH_LONG).show();
            }
        }else{
            if(isInstallByread(BAIDU_PACKAGENAME)){ // 百度地图
                // Passing "null" on keeps the invoked method in its name-search branch.
                invokingBAIDU("null",name);
            }else if(isInstallByread(GAODE_PACKAGENAME)){ // 高德地图
                invokingGAODE("null",name);
            }else if(isInstallByread(TENCENT_PACKAGENAME)){ // 腾讯地图
                invokingTENCENT("null",name);
            }else{
                Toast.makeText(context, "您尚未安装地图", Toast.LENGTH_LONG).show();
            }
        }


    }
    /**
     * mode 0: the first installed app, as above; 1 百度, 2 高德, 3 腾讯: that app, with the
     * coordinate converted for it (BD-09 for Baidu, GCJ-02 for the other two).
     */
    public void CallNavigationStrart(String latlng,String name,int mode){
        // Mode 0 reuses the priority search above and returns at once, so only one launch happens.
        if(mode==0){CallNavigationStrart(latlng,name);return;}
        if(!latlng.equals("null")){
            String[] lat = latlng.split(",");
            // Any mode other than 1 gets the gps84_To_tencent result, which matches the dispatch
            // below.
            double[] to = mode==1 ? GpsGoBDQQ.gps84_To_baidu(Double.parseDouble(lat[0]),Double.parseDouble(lat[1]))
                    : GpsGoBDQQ.gps84_To_tencent(Double.parseDouble(lat[0]),Double.parseDouble(lat[1]));
            latlng = to[0]+","+to[1];
        }
        // The chosen app is launched without an install check, and a launch failure is swallowed
        // inside the invoking method. A mode above 2 or below 0 falls into the last branch.
        if(mode==1){invokingBAIDU(latlng,name);}else if(mode==2){invokingGAODE(latlng,name);}else{invokingTENCENT(latlng,name);}
    }
    /************************************************
     * 调用百度地图
     *************************************************/
    public void invokingBAIDU(String latlng,String name){
        try {
            String addrstr11;
            String addrstr00="origin=我的位置";
            String addrstr0;
            // With coordinates, the destination is a latlng point with an empty name; otherwise
            // the URI-encoded place name becomes the destination text.
            if(!latlng.equals("null")){
                addrstr11="&destination=latlng:" + latlng // 纬度,经度
                        + "|name:"; // 终点
            }else{
                addrstr11="&destination="+Uri.encode(name);
            }
            String addrstr1="&mode=transit&region=我的位置";
            String addrstr2="&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";

            addrstr0="intent://map/direction?"
                    + addrstr00
                    + addrstr11
                    + addrstr1
                    + addrstr2;

            // 打开意图
            Intent intent = Intent.getIntent(addrstr0);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, including no activity able to handle the intent, is only printed, so
            // the caller gets no signal.
            e.printStackTrace();
        }
    }
    /************************************************
     * 调用高德地图
     *************************************************/
    public void invokingGAODE(String latlng,String name) {
        try {
            // The split runs before the "null" check; in the search branch the array is never
            // read.
            String[] lat = latlng.split(",");
            String addrstr22;
            String addrstr0;

            if(!latlng.equals("null")){
                // lat[0] and lat[1] become the lat and lon parameters, so the input must put
                // latitude first.
                addrstr22="androidamap://navi?sourceApplication=com.autonavi.minimap" //所要重定向的源应用名称(必须的)
                        + "&poiname=" //POI 的名称(必须的)
                        + "我的目的地"
                        + "&lat="+lat[0] //纬度（双精度,必须的）
                        + "&lon="+lat[1] //经度（双精度,必须的)
                        + "&dev=0"; //是否偏移(必须的)
                addrstr0=addrstr22;

            }else{
                addrstr22="androidamap://poi?sourceApplication=com.autonavi.minimap" //所要重定向的源应用名称(必须的)
                        + "&keywords=" //搜索关键字
                        +Uri.encode(name)
                        + "&dev=0";
                addrstr0=addrstr22;
            }

            Intent intent = Intent.getIntent(addrstr0);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /************************************************
     * 调用腾讯地图
     *************************************************/
    public void invokingTENCENT(String latlng,String name) {
        try {
            String addrstr0;
            if(!latlng.equals("null")){
                String[] lat = latlng.split(",");
                // The start fields are left empty, so only the destination coordinate and the
                // route policy are supplied.
                addrstr0="routeplan?type=drive"
                        + "&from=" //起点名称
                        + ""
                        + "&fromcoord="//起点坐标
                        + ""
                        + "&to="//终点名称
                        + ""
                        + "&tocoord="//终点
                        + lat[0]+","+lat[1]
                        + "&policy=1";
            }else{
                addrstr0="search?keyword="+Uri.encode(name);
            }
            String addrstr="qqmap://map/"
                    + addrstr0
                    + "&referer=com.tencent.map";

            // Unlike the other two methods, this one uses parseUri with flags 0, so the string
            // becomes the data of a plain view intent.
            Intent intent = Intent.parseUri(addrstr, 0);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An app counts as installed if PackageManager reports package info for it.
     */
    private boolean isInstallByread(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException maps to false; any other runtime exception reaches the
            // caller.
            return false;
        }
    }
}
