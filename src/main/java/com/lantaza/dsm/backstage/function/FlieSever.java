/*
 * Stores small app settings and session values as one-line text files in the app's private files
 * directory, and adds number-formatting, date, network, validation and image helpers. Most
 * settings come in Get/Set pairs that share one file. The getter creates the file with a default
 * when it is missing and returns its first line; the setter replaces the whole file. So a caller's
 * value is only visible after its setter has run. The text-file accessors catch every exception
 * and fall back to a default such as "null", 0, false or 2 instead of throwing. getOutIp and
 * timer1 report back later through Message objects sent to a MyHandler, and the few instance
 * methods need a FlieSever object, while the rest are static.
 */
package com.lantaza.dsm.backstage.function;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.icu.util.Calendar;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lantaza.dsm.backstage.web.MyHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//文件服务
public class FlieSever extends Activity {

    //保存用户信息Info.txt
    public static boolean saveUserInfo(Context context, String Zhanghao, String Mima,
                                       String Remember_password)
    {
        // Joins the three fields with '#' and writes them as one line to info.txt, replacing any
        // earlier content; any exception returns false. A '#' inside a field is not escaped, so
        // GetUserInfo would split it into an extra part and shift every later value by one.
        try {
            File loginTextFile=new File(context.getFilesDir(),"info.txt");
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            // getBytes here and the InputStreamReader in GetUserInfo both use the platform default
            // charset, so non-ASCII account names survive the round trip.
            fos.write((Zhanghao+"#"+Mima+"#"+Remember_password).getBytes());
            fos.close();
            return true;
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    //获取用户信息Info.txt
    public static Map<String, String> GetUserInfo(Context context)
    {
        // Reads the first line of info.txt, splits it on '#', and maps parts 0, 1 and 2 to
        // value_zhanghao, value_miama and value_privacy. A missing file, an empty file (readLine
        // returns null) or fewer than three parts all end in the catch and return null, never a
        // partly filled map.
        try {
            Map<String, String> Parameters=new HashMap<String, String>();
            File loginTextFile=new File(context.getFilesDir(),"info.txt");
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            String[] str00;
            try {
                // split drops trailing empty strings, so a stored line "user#pass#" yields two
                // parts; reading index 2 then throws and the whole call returns null.
                str00=br.readLine().split("#");
            } finally {
                // The finally closes the reader even when readLine or split throws, before the
                // catch turns that into null.
                br.close();
            }
            Parameters.put("value_zhanghao", str00[0]);
            Parameters.put("value_miama", str00[1]);
            Parameters.put("value_privacy", str00[2]);
            return Parameters;
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    //保存用户信息prpinfo.txt 0=保存账号密码，1=不保存账号密码
    public static int prpInfo(Context context,int stype)
    {
        // Uses a small protocol on prpinfo.txt. stype 0 stores "0" and stype 1 stores "1", and
        // both return 1. stype 2 returns 1 only when the stored line is "1", otherwise 0. Any
        // other stype returns 0. The catch returns 2, which is what stype 2 gives before anything
        // was stored, because this method never seeds the file.
        try
        {
            if(stype==0)
            {
                File loginTextFile=new File(context.getFilesDir(),"prpinfo.txt");
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write("0".getBytes());
                fos.close();
                return 1;
            }
            else if(stype==1)
            {
                File loginTextFile=new File(context.getFilesDir(),"prpinfo.txt");
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write("1".getBytes());
                fos.close();
                return 1;
            }
            else if(stype==2)
            {
                File loginTextFile=new File(context.getFilesDir(),"prpinfo.txt");
                FileInputStream fis=new FileInputStream(loginTextFile);
                BufferedReader br=new BufferedReader(new InputStreamReader(fis));
                String code=br.readLine();
                br.close();
                // An empty file makes readLine return null, so code.equals throws and the method
                // returns 2 rather than 0.
                if(code.equals("1"))
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
            else
            {
                return 0;
            }
        }
        catch (Exception ex)
        {
            return 2;
        }
    }

    //预览模式 获取/设置信息0=单据，1=照片
    public static int SetGetPreviewBitmapInfo(Context context, int stype)
    {
        // Same 0/1/2 protocol as prpInfo, on its own file PreviewBitmapInfo.txt. Because the file
        // is seeded with "0" when missing, stype 2 on first use returns 0 instead of 2.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"PreviewBitmapInfo.txt");
            if(!loginTextFile.exists())
            {
                // The seed is written before the stype switch runs; for stype 0 or 1 it is
                // overwritten at once by the branch below.
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write("0".getBytes());
                fos.close();
            }

            if(stype==0)
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write("0".getBytes());
                fos.close();
                return 1;
            }
            else if(stype==1)
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write("1".getBytes());
                fos.close();
                return 1;
            }
            else if(stype==2)
            {
                FileInputStream fis=new FileInputStream(loginTextFile);
                BufferedReader br=new BufferedReader(new InputStreamReader(fis));
                String code=br.readLine();
                br.close();
                // Only the exact line "1" counts as set; text such as " 1" or "true" reads as 0.
                if(code.equals("1"))
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
            else
            {
                return 0;
            }
        }
        catch (Exception ex)
        {
            return 2;
        }
    }

    //获取/设置信息0=消息不显示，1=消息显示
    public static int SetGetReceiveMessages(Context context, int stype)
    {
        // Same 0/1/2 protocol on ReceiveMessagesInfo.txt, also seeded with "0", so reading with
        // stype 2 before any write reports 0 rather than the error code 2.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"ReceiveMessagesInfo.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write("0".getBytes());
                fos.close();
            }

            if(stype==0)
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write("0".getBytes());
                fos.close();
                return 1;
            }
            else if(stype==1)
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write("1".getBytes());
                fos.close();
                return 1;
            }
            else if(stype==2)
            {
                FileInputStream fis=new FileInputStream(loginTextFile);
                BufferedReader br=new BufferedReader(new InputStreamReader(fis));
                String code=br.readLine();
                br.close();
                if(code.equals("1"))
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
            else
            {
                return 0;
            }
        }
        catch (Exception ex)
        {
            return 2;
        }
    }

    //获取访问路线
    public static String GetVisitRouteInfo(Context context)
    {
        // Returns the first line of VisitRouteInfo.txt and creates it holding the text "null" when
        // absent. A missing value, an empty file or any error all come back as the literal string
        // "null", never a Java null, so callers can compare against "null" safely.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"VisitRouteInfo.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
            // readLine returns null for an empty file, which is what SetVisitRouteInfo leaves
            // after being called with "".
            if(value==null)
            {
                value="null";
            }
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //SetVisitRouteInfo 设置访问路线
    public static void SetVisitRouteInfo(Context context,String value)
    {
        // Replaces the whole file with value. Opening the second stream truncates the file, so a
        // null value throws only after truncation; the file is left empty and the exception is
        // swallowed.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"VisitRouteInfo.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //GetManage_03_08_00_00 获取库存查询销售员
    public static String GetManage_03_08_00_00(Context context)
    {
        // Reads the first line of Manage_03_08_00_00.txt, seeding "null" when missing. Unlike
        // GetVisitRouteInfo, an empty file returns a Java null here, and any text after a line
        // break in the stored value is not returned.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Manage_03_08_00_00.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置 库存查询销售员
    public static void SetManage_03_08_00_00(Context context,String value)
    {
        // Overwrites Manage_03_08_00_00.txt with value; a value containing a newline will read
        // back only up to that newline.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Manage_03_08_00_00.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //GetManage_03_00_00 获取商品查询销售员所属仓库
    public static String GetManage_03_00_00(Context context)
    {
        // Unlike the other getters, the default here is "标准" ("standard"), used both to seed a
        // missing file and when reading fails. An empty file still returns a Java null.
        String value="标准";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Manage_03_00_00.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("标准").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="标准";
        }
        return value;
    }

    //设置商品查询销售员所属仓库
    public static void SetManage_03_00_00(Context context,String value)
    {
        // Overwrites Manage_03_00_00.txt; if the file is new it is briefly seeded with "标准" before
        // the real value replaces it.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Manage_03_00_00.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("标准").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //GetManage_03_28_00_00 获取负责人屏蔽仓库
    public static String GetManage_03_28_00_00(Context context)
    {
        // Reads the first line of Manage_03_28_00_00.txt, with "null" as the seed and as the
        // fallback on error; an empty file yields a Java null.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Manage_03_28_00_00.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置负责人屏蔽仓库
    public static void SetManage_03_28_00_00(Context context,String value)
    {
        // Replaces the content of Manage_03_28_00_00.txt; failures, including a null value, are
        // swallowed silently.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Manage_03_28_00_00.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //WriteLimitInfo 写入额度信息
    public static void WriteLimitInfo(Context context,String LimitType,int Limit)
    {
        // Chooses the file by exact LimitType text: "产品额度" (product limit) uses
        // ProductLimitInfo.txt and "订单额度" (order limit) uses OrderLimitInfo.txt. Any other type
        // writes nothing, and a null type throws inside the try and is ignored. The int is stored
        // as decimal text.
        try
        {
            if(LimitType.equals("产品额度"))
            {
                File loginTextFile=new File(context.getFilesDir(),"ProductLimitInfo.txt");
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write((Limit + "").getBytes());
                fos.close();
            }
            else if(LimitType.equals("订单额度"))
            {
                File loginTextFile=new File(context.getFilesDir(),"OrderLimitInfo.txt");
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write((Limit + "").getBytes());
                fos.close();
            }
        }
        catch (Exception ex)
        {

        }
    }

    //ReadLimitInfo 读取额度信息
    public static int ReadLimitInfo(Context context,String LimitType)
    {
        // Returns 0 for an unknown type, a missing or empty file, or text that is not a plain
        // integer.
        int count00=0;
        try
        {
            if(LimitType.equals("产品额度"))
            {
                File loginTextFile=new File(context.getFilesDir(),"ProductLimitInfo.txt");
                FileInputStream fis=new FileInputStream(loginTextFile);
                BufferedReader br=new BufferedReader(new InputStreamReader(fis));
                String text=br.readLine();
                br.close();
                // isNumeric accepts forms that Integer.valueOf rejects, such as "1.5" or " 7".
                // Those throw in valueOf, land in the empty catch, and count00 stays 0.
                if(isNumeric(text))
                {
                    count00=Integer.valueOf(text);
                }
                else
                {
                    count00=0;
                }
            }
            else if(LimitType.equals("订单额度"))
            {
                File loginTextFile=new File(context.getFilesDir(),"OrderLimitInfo.txt");
                FileInputStream fis=new FileInputStream(loginTextFile);
                BufferedReader br=new BufferedReader(new InputStreamReader(fis));
                String text=br.readLine();
                br.close();
                if(isNumeric(text))
                {
                    count00=Integer.valueOf(text);
                }
                else
                {
                    count00=0;
                }
            }
        }
        catch (Exception ex)
        {

        }
        return count00;
    }

    //UpdateLimitInfo 更新额度信息
    public static void UpdateLimitInfo(Context context,String LimitType,int Value)
    {
        // Read-modify-write on the same file that WriteLimitInfo uses. The stored count plus Value
        // is written back, so stored "5" with Value -2 becomes "3". A missing file throws before
        // any write, so it is not created here. Non-numeric content is replaced by "0", and Value
        // is dropped in that case.
        try
        {
            int count00=0;
            if(LimitType.equals("产品额度"))
            {
                File loginTextFile=new File(context.getFilesDir(),"ProductLimitInfo.txt");
                FileInputStream fis=new FileInputStream(loginTextFile);
                BufferedReader br=new BufferedReader(new InputStreamReader(fis));
                String text=br.readLine();
                br.close();
                if(isNumeric(text))
                {
                    // The int addition wraps on overflow: stored 2147483647 plus 1 writes
                    // -2147483648.
                    count00=Integer.valueOf(text)+Value;
                }
                else
                {
                    count00=0;
                }

                // Opening a FileOutputStream truncates the file, so the old text is replaced, not
                // appended to.
                File loginTextFile00=new File(context.getFilesDir(),"ProductLimitInfo.txt");
                FileOutputStream fos=new FileOutputStream(loginTextFile00);
                fos.write((count00 + "").getBytes());
                fos.close();
            }
            else if(LimitType.equals("订单额度"))
            {
                File loginTextFile=new File(context.getFilesDir(),"OrderLimitInfo.txt");
                FileInputStream fis=new FileInputStream(loginTextFile);
                BufferedReader br=new BufferedReader(new InputStreamReader(fis));
                String text=br.readLine();
                br.close();
                if(isNumeric(text))
                {
                    count00=Integer.valueOf(text)+Value;
                }
                else
                {
                    count00=0;
                }

                File loginTextFile00=new File(context.getFilesDir(),"OrderLimitInfo.txt");
                FileOutputStream fos=new FileOutputStream(loginTextFile00);
                fos.write((count00 + "").getBytes());
                fos.close();
            }
        }
        catch (Exception ex)
        {

        }
    }

    // 毫秒时间戳转日期方法
    // DateType时间格式，为空时使用yyyy-MM-dd
    public static String getDate00(long longtime,String DateType){
        // Formats epoch milliseconds in the device's default time zone; an empty pattern means
        // yyyy-MM-dd. A null DateType or an illegal pattern throws to the caller, since nothing
        // here is caught.
        if(DateType.equals(""))
        {
            DateType="yyyy-MM-dd";
        }

        SimpleDateFormat simpleDateFormat00 = new SimpleDateFormat(DateType);

        // DateFormat.format(Object) accepts the autoboxed Long and treats it as milliseconds since
        // the epoch.
        return simpleDateFormat00.format(longtime).toString();
    }

    //GetCodeLight 获取扫码灯开关
    public static String GetCodeLight(Context context)
    {
        // Returns the stored text, not a boolean; the seed and the error fallback are both
        // "false". Callers compare strings, and an empty file yields a Java null.
        String value="false";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"CodeLight.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("false").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="false";
        }
        return value;
    }

    //SetGetCodeLight 设置扫码灯开关
    public static void SetGetCodeLight(Context context,String value)
    {
        // Overwrites CodeLight.txt with value as given; no check limits it to "true" or "false".
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"CodeLight.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("false").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //GetWarehId 获取销售员Id
    public static String GetWarehId(Context context)
    {
        // Reads the first line of WarehId.txt, seeding "null" when missing; errors return "null",
        // while an empty file returns a Java null.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"WarehId.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //SetWarehId 设置销售员Id
    public static void SetWarehId(Context context,String value)
    {
        // Replaces WarehId.txt with value; a null value leaves the file empty, because truncation
        // happens before getBytes throws.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"WarehId.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //GetWarehPId 获取销售员所属仓库pid
    public static String GetWarehPId(Context context)
    {
        // Same as the other getters on WarehPId.txt, but the null check below also turns an empty
        // file into the string "null".
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"WarehPId.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
            if(value==null)
            {
                value="null";
            }
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置销售员所属仓库pid
    public static void SetWarehPId(Context context,String value)
    {
        // Overwrites WarehPId.txt; because of the getter's null check, writing "" reads back as
        // "null".
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"WarehPId.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //GetCategory    产品查询当前用户所属分类
    public static String GetCategory(Context context)
    {
        // Reads Category.txt with the usual "null" seed and fallback; only the first line is
        // returned.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Category.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置产品查询当前用户所属分类
    public static void SetCategory(Context context,String value)
    {
        // Replaces Category.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Category.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //发起申请/指定分类
    public static String GetCategory_0361(Context context)
    {
        // Reads Category_0361.txt; "null" is the seed and the fallback on error, while an empty
        // file gives a Java null.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Category_0361.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置发起申请/指定分类
    public static void SetCategory_0361(Context context,String value)
    {
        // Replaces Category_0361.txt; this file is separate from Category.txt, so the two settings
        // do not affect each other.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Category_0361.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //发起申请/指定品牌
    public static String GetBrand_0361(Context context)
    {
        // Reads Brand_0361.txt with the "null" seed and fallback.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Brand_0361.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置发起申请/指定品牌
    public static void SetBrand_0361(Context context,String value)
    {
        // Replaces Brand_0361.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Brand_0361.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //任务客户 指定分类
    public static String GetCategory_4900(Context context)
    {
        // Reads Category_4900.txt, returning "null" for a missing file or an error.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Category_4900.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //任务客户 指定分类
    public static void SetCategory_4900(Context context,String value)
    {
        // Replaces Category_4900.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Category_4900.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //任务客户 指定品牌
    public static String GetBrand_4900(Context context)
    {
        // Reads Brand_4900.txt, returning "null" for a missing file or an error.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Brand_4900.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //任务客户 指定品牌
    public static void SetBrand_4900(Context context,String value)
    {
        // Replaces Brand_4900.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Brand_4900.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //客户添加 指定分类
    public static String GetCategory_5500(Context context)
    {
        // Reads Category_5500.txt with the "null" seed and fallback.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Category_5500.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //客户添加 指定分类
    public static void SetCategory_5500(Context context,String value)
    {
        // Replaces Category_5500.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Category_5500.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //获取访问路线
    public static String GetVisitRoute_5500(Context context)
    {
        // Reads VisitRoute_5500.txt, which is separate from VisitRouteInfo.txt. Unlike
        // GetVisitRouteInfo, it does not map an empty file to "null".
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"VisitRoute_5500.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置访问路线
    public static void SetVisitRoute_5500(Context context,String value)
    {
        // Replaces VisitRoute_5500.txt; GetVisitRouteInfo never sees this value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"VisitRoute_5500.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //客户添加 区域
    public static String GetArea_5500(Context context)
    {
        // Reads Area_5500.txt with the "null" seed and fallback.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Area_5500.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //客户添加 区域
    public static void SetArea_5500(Context context,String value)
    {
        // Replaces Area_5500.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Area_5500.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //充值 区域
    public static String GetArea_0800(Context context)
    {
        // Reads Area_0800.txt, which is kept apart from Area_5500.txt, with the "null" seed and
        // fallback.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Area_0800.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //充值 区域
    public static void SetArea_0800(Context context,String value)
    {
        // Replaces Area_0800.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Area_0800.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //获取基层仓库到中心
    public static String GetCentral(Context context)
    {
        // Reads Central.txt with the "null" seed and fallback; an empty file returns a Java null.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Central.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置基层仓库到中心
    public static void SetCentral(Context context,String value)
    {
        // Replaces Central.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Central.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //销售员名字
    public static String GetWareName(Context context)
    {
        // Reads WareName.txt with the "null" seed and fallback.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"WareName.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置销售员名字
    public static void SetWareName(Context context,String value)
    {
        // Replaces WareName.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"WareName.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //获取销售名
    public static String GetCarName(Context context)
    {
        // Reads CarName.txt with the "null" seed and fallback.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"CarName.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置销售名
    public static void SetCarName(Context context,String value)
    {
        // Replaces CarName.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"CarName.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //获取销售员归属仓库名字
    public static String GetWarehName(Context context)
    {
        // Reads WarehName.txt with the "null" seed and fallback.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"WarehName.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置销售员归属仓库名字
    public static void SetWarehName(Context context,String value)
    {
        // Replaces WarehName.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"WarehName.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //获取品牌
    public static String GetBrand(Context context)
    {
        // Reads Brand.txt, which is separate from Brand_0361.txt and Brand_4900.txt, with the
        // "null" seed and fallback.
        String value="";
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Brand.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //设置品牌
    public static void SetBrand(Context context,String value)
    {
        // Replaces Brand.txt with value.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"Brand.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(value.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //获取保留小数点
    public static String GetSplit(String DoubleData,int decimal)
    {
        String value_D = "";
        try
        {
            String Mode = "0.00";
            // decimal 0 to 4 selects a pattern with that many fixed places; any other value,
            // including negatives, falls back to two places.
            if (decimal==0){ Mode="0"; }
            else if (decimal==1){ Mode = "0.0"; }
            else if (decimal==2){ Mode = "0.00"; }
            else if (decimal==3){ Mode = "0.000"; }
            else if (decimal==4){ Mode = "0.0000"; }
            else{ Mode = "0.00"; }
            DecimalFormat df = new DecimalFormat(Mode);
            // DecimalFormat rounds HALF_EVEN and does not group digits. For example, "3.14159"
            // with 2 gives "3.14", "2.5" with 0 gives "2" and "3.5" with 0 gives "4". Text that
            // Double.parseDouble rejects is returned unchanged, and null becomes "null" in the
            // catch.
            value_D = df.format(Double.parseDouble(DoubleData));
        }
        catch (Exception ex)
        {
            value_D = DoubleData + "";
        }
        return value_D;
    }

    //获取保留小数点
    public static String GetDouble(Double DoubleData)
    {
        String value_D = "";
        try
        {
            // The "0" pattern rounds to a whole number with HALF_EVEN, so 2.5 gives "2" and 2.51
            // gives "3". A null Double makes DecimalFormat throw IllegalArgumentException, and the
            // catch returns "null".
            DecimalFormat df = new DecimalFormat("0");
            df.format(DoubleData);
            value_D = new DecimalFormat("0").format(DoubleData);
        }
        catch (Exception ex)
        {
            value_D = DoubleData + "";
        }
        return value_D;

    }

    //获取保留小数点
    public static String GetSplitDouble(String DoubleData)
    {
        String value_D = "";
        try
        {
            // decimal is fixed at 2, so this always rounds to two places before trailing zeros are
            // trimmed. For example, "3.10" becomes "3.1", "7" becomes "7", and "3.456" becomes
            // "3.46".
            String Mode = "0.00";
            int decimal =2;
            if (decimal==0){ Mode="0"; }
            else if (decimal==1){ Mode = "0.0"; }
            else if (decimal==2){ Mode = "0.00"; }
            else if (decimal==3){ Mode = "0.000"; }
            else if (decimal==4){ Mode = "0.0000"; }
            else{ Mode = "0.00"; }
            DecimalFormat df = new DecimalFormat(Mode);
            // Splitting on '.' assumes the default locale formats with a dot. Where the separator
            // is a comma there is no second part, data_str[1] throws, and the catch returns the
            // input text unchanged.
            String[] data_str=df.format(Double.parseDouble(DoubleData)).split("\\.");
            boolean boo_not=false;
            String val_data="";
            String val_data01=data_str[0];
            // Walks the fraction from its last digit back. Zeros are skipped until the first
            // non-zero digit, and after that boo_not keeps every digit, so inner zeros survive:
            // "1.05" stays "1.05".
            for(int i0=data_str[1].length()-1;i0>=0;i0--)
            {
                char char_str=data_str[1].charAt(i0);
                if(char_str!='0'||boo_not)
                {
                    val_data=char_str+val_data;
                    boo_not=true;
                }
            }
            // When every fractional digit was zero, the dot is left out, so "4.00" becomes "4".
            if(!val_data.equals(""))
            {
                val_data01=val_data01+"."+val_data;
            }
            value_D = val_data01;
        }
        catch (Exception ex)
        {
            value_D = DoubleData + "";
        }
        return value_D;
    }

    //获取保留小数点
    public static String GetSplitDouble_3(String DoubleData)
    {
        String value_D = "";
        try
        {
            // Works exactly like GetSplitDouble(String) with two places, so the two give the same
            // text for the same input.
            String Mode = "0.00";
            int decimal =2;
            if (decimal==0){ Mode="0"; }
            else if (decimal==1){ Mode = "0.0"; }
            else if (decimal==2){ Mode = "0.00"; }
            else if (decimal==3){ Mode = "0.000"; }
            else if (decimal==4){ Mode = "0.0000"; }
            else{ Mode = "0.00"; }
            DecimalFormat df = new DecimalFormat(Mode);
            String[] data_str=df.format(Double.parseDouble(DoubleData)).split("\\.");
            boolean boo_not=false;
            String val_data="";
            String val_data01=data_str[0];
            for(int i0=data_str[1].length()-1;i0>=0;i0--)
            {
                char char_str=data_str[1].charAt(i0);
                if(char_str!='0'||boo_not)
                {
                    val_data=char_str+val_data;
                    boo_not=true;
                }
            }
            if(!val_data.equals(""))
            {
                val_data01=val_data01+"."+val_data;
            }

            // Returns directly from inside the try; value_D is only used by the catch path.
            return val_data01;

        }
        catch (Exception ex)
        {
            value_D = DoubleData + "";
        }
        return value_D;
    }


    //获取保留小数点
    public static String GetSplitDouble(Double DoubleData)
    {
        String value_D = "";
        try
        {
            // Double overload of the same two-place rounding and zero trimming; a null argument
            // makes format throw, and the result is "null".
            String Mode = "0.00";
            int decimal =2;
            if (decimal==0){ Mode="0"; }
            else if (decimal==1){ Mode = "0.0"; }
            else if (decimal==2){ Mode = "0.00"; }
            else if (decimal==3){ Mode = "0.000"; }
            else if (decimal==4){ Mode = "0.0000"; }
            else{ Mode = "0.00"; }
            DecimalFormat df = new DecimalFormat(Mode);
            String[] data_str=df.format(DoubleData).split("\\.");
            boolean boo_not=false;
            String val_data="";
            String val_data01=data_str[0];
            for(int i0=data_str[1].length()-1;i0>=0;i0--)
            {
                char char_str=data_str[1].charAt(i0);
                if(char_str!='0'||boo_not)
                {
                    val_data=char_str+val_data;
                    boo_not=true;
                }
            }
            if(!val_data.equals(""))
            {
                val_data01=val_data01+"."+val_data;
            }
            value_D = val_data01;
        }
        catch (Exception ex)
        {
            value_D = DoubleData + "";
        }
        return value_D;
    }

    //获取浮点的进一数
    public static int GetSplitCeil(String DoubleData)
    {
        // Computes an integer ceiling from the text. "3.2" gives 4, while "3.0" and "3" give 3.
        // "-3.7" gives -3, because for negatives truncating the whole part already rounds up, so
        // the increment is skipped. An invalid whole part, an empty string, or a fraction too long
        // for an int (such as eleven nines) ends in the catch and returns 0.
        int value_C = 0;
        try
        {
            // Math.ceil(double d):返回不小于d的最小整数值
            String[] data_str=DoubleData.split("\\.");
            // The whole part is parsed before any branch, so text such as "abc.5" throws here and
            // yields 0.
            int value_int=Integer.valueOf(data_str[0]);
            if(data_str.length == 0)
            {
                value_C = 0;
            }
            else if(data_str.length > 1 && Integer.valueOf(data_str[1])>0 && !data_str[0].startsWith("-"))
            {
                value_int=value_int+1;
                value_C=value_int;
            }
            else
            {
                value_C=value_int;
            }
        }
        catch (Exception ex)
        {
            value_C = 0;
        }
        return value_C;
    }

    //获取保留小数点
    /** A number the server sent; an empty field or "null" (a unit without a price) counts as 0. */
    public static double GetAmount(String value)
    {
        // Nothing is caught: a null value throws NullPointerException and other non-numeric text
        // throws NumberFormatException to the caller.
        return value.equals("") || value.equals("null") ? 0 : Double.parseDouble(value);
    }

    /**
     * Applies the same two-place rounding and zero trimming as GetSplitDouble, then parses the
     * text back into a Float. On any failure, including a null argument or a comma locale, it
     * returns the argument unchanged. The float is widened to double before formatting, so 1.1f
     * prints as "1.10", trims to "1.1" and parses back to 1.1f.
     */
    public static Float GetSplitFloat(Float Value_Data)
    {
        Float value_F = Value_Data;
        try
        {
            String Mode = "0.00";
            int decimal =2;
            if (decimal==0){ Mode="0"; }
            else if (decimal==1){ Mode = "0.0"; }
            else if (decimal==2){ Mode = "0.00"; }
            else if (decimal==3){ Mode = "0.000"; }
            else if (decimal==4){ Mode = "0.0000"; }
            else{ Mode = "0.00"; }
            DecimalFormat df = new DecimalFormat(Mode);
            String[] data_str=df.format(Value_Data).split("\\.");
            boolean boo_not=false;
            String val_data="";
            String val_data01=data_str[0];
            for(int i0=data_str[1].length()-1;i0>=0;i0--)
            {
                char char_str=data_str[1].charAt(i0);
                if(char_str!='0'||boo_not)
                {
                    val_data=char_str+val_data;
                    boo_not=true;
                }
            }
            if(!val_data.equals(""))
            {
                val_data01=val_data01+"."+val_data;
            }
            value_F = Float.parseFloat(val_data01);
        }
        catch (Exception ex)
        {

        }
        return value_F;
    }

    //设置明细文字大小
    public static void WriteFontSize(Context context,float Size)
    {
        try
        {
            // Float concatenation writes text such as "14.0" for 14f; the "12" seed for a new file
            // is overwritten straight away.
            File loginTextFile=new File(context.getFilesDir(),"detailfontsize.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("12").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write((Size + "").getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Returns the number stored in detailfontsize.txt, or 12 when the file is new, unreadable or
     * not numeric. Because isNumeric uses Double.parseDouble, text such as "1e1" passes the check
     * and reads as 10.0.
     */
    public static float ReadFontSize(Context context)
    {
        float fontsize=12;
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"detailfontsize.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("12").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            String text=br.readLine();
            br.close();
            if(isNumeric(text))
            {
                fontsize=Float.valueOf(text);
            }
            else
            {
                fontsize=12;
            }
        }
        catch (Exception ex)
        {

        }
        return fontsize;

    }

    //设置界面文字大小
    public static void WriteActivityFontSize(Context context,float Size)
    {
        // Stores the screen text size in activityfontsize.txt, which is separate from the detail
        // size in detailfontsize.txt.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"activityfontsize.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("12").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write((Size + "").getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Mirrors ReadFontSize for activityfontsize.txt, with the same default of 12 and the same
     * numeric check.
     */
    public static float ReadActivityFontSize(Context context)
    {
        float fontsize=12;
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"activityfontsize.txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("12").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            String text=br.readLine();
            br.close();
            if(isNumeric(text))
            {
                fontsize=Float.valueOf(text);
            }
            else
            {
                fontsize=12;
            }
        }
        catch (Exception ex)
        {

        }
        return fontsize;

    }

    //判断字符串是否可转换为数字
    public static boolean isNumeric(String text)
    {
        // Returns true whenever Double.parseDouble accepts the text. That includes surrounding
        // whitespace, exponents, "NaN", "Infinity" and suffixed forms such as "5f". Null throws
        // NullPointerException and "" throws NumberFormatException, and both return false.
        try
        {
            Double d=0.2;
            double s=1*Double.parseDouble(text);
            return true;
        }
        catch (Exception ex)
        {

        }
        return false;
    }

    //判断字符串是否可转换为时间
    public static Date ToDate(String text)
    {
        Date date=null;
        try
        {
            // On a parse failure the method returns this fixed fallback date rather than null, so
            // callers cannot detect bad input with a null check.
            date = new SimpleDateFormat("yyyy-MM-dd").parse("2022-01-01");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            // SimpleDateFormat is lenient by default: a month of 13 rolls into the next year, and
            // text after the day is ignored.
            date=sdf.parse(text);
        }
        catch (Exception ex)
        {

        }
        return date;
    }

    //获取两个日期相差的天数
    public static int differentDaysByMillisecond(Date date1,Date date2)
    {
        // Whole days from date1 to date2, truncated toward zero: 47 hours gives 1 and -47 hours
        // gives -1. A 23-hour span across a daylight-saving change gives 0. The divisor 86,400,000
        // fits in an int.
        return (int) ((date2.getTime() - date1.getTime()) / (1000*3600*24));
    }

    //获取两个日期相差的天数
    public static int differentDays(Date dateOld, Date dateNow) {
        try
        {
            // Counts calendar days and ignores the time of day. An old time of 23:00 on
            // day-of-year 100 and a new time of 01:00 on day 101 give 1, though only two hours
            // apart.
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(dateOld);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(dateNow);

            int day1= cal1.get(Calendar.DAY_OF_YEAR);
            int day2 = cal2.get(Calendar.DAY_OF_YEAR);

            int year1 = cal1.get(Calendar.YEAR);
            int year2 = cal2.get(Calendar.YEAR);
            if(year1 != year2)   //不同年
            {
                int timeDistance = 0 ;
                // When the years differ, the length of each year from year1 up to but not
                // including year2 is added to day2 minus day1. Day 365 of a common year followed
                // by day 1 of the next year gives 365 + (1 - 365) = 1.
                for(int i = year1 ; i < year2 ; i ++) {
                    // Uses the Gregorian leap rule: a year divisible by 4 but not by 100, or
                    // divisible by 400, counts 366 days, so a century year has 366 only when
                    // divisible by 400.
                    if(i%4==0 && i%100!=0 || i%400==0)    //闰年
                    {
                        timeDistance += 366;
                    } else {  //不是闰年
                        timeDistance += 365;
                    }
                }
                return timeDistance + (day2-day1) ;
            } else  //同年
            {
                return day2-day1;
            }
        }
        catch (Exception ex)
        {
            // A null date throws inside setTime and lands here, which looks the same as two dates
            // on the same day.
            return 0;
        }
    }

    /**
     * Returns true only when there is an active network and it reports isAvailable. A null
     * context, no active network, or an exception such as a SecurityException from a missing
     * network-state permission all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context != null) {
            try
            {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    isConnected = mNetworkInfo.isAvailable();
                }
            }
            catch (Exception ex)
            {

            }
        }
        return isConnected;
    }

    /**
     * Returns the ConnectivityManager.TYPE_* constant of the active network, or -1 when there is
     * no context or no usable network. Unlike isNetworkConnected, nothing here is caught, so
     * exceptions reach the caller.
     */
    public static int getConnectedType(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                return mNetworkInfo.getType();
            }
        }
        return -1;
    }

    /**
     * Instance method, so a FlieSever object is needed. It reports whether Wi-Fi network info
     * exists and is available, which does not mean Wi-Fi is the active connection.
     */
    public  boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null) {
                return mWiFiNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Same as isWifiConnected for TYPE_MOBILE; false when there is no context or no mobile network
     * info.
     */
    public  boolean isMobileConnected(Context context) {
        boolean isConnected = false;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobileNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobileNetworkInfo != null) {
                isConnected = mMobileNetworkInfo.isAvailable();
            }
        }
        return isConnected;
    }

    public boolean isMobileConnected0(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return false;
    }

    public void onReceive(Context mContext, Intent intent) {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (NetworkInfo.State.CONNECTED == state) {

        }
        state = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        if (NetworkInfo.State.CONNECTED != state) {
        }
    }

    /**
     * Reads the stream to its end in 1 KB chunks into memory and closes it. It then picks a
     * charset by searching the default-decoded text for the lowercase names utf-8, gb2312,
     * iso-8859-1, big5 and euc-kr, in that order. Any exception prints a stack trace and returns
     * null, which getOutIp treats as failure.
     */
    public  String InputStreamtoString(InputStream is) {
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int len=0;
            byte buffer[]=new byte[1024];
            while ((len=is.read(buffer))!=-1) {
                baos.write(buffer, 0, len);
            }
            is.close();       //读取数据完成后关闭输入流
            baos.close();      //关闭ByteArrayOutputStream
            byte result[]= baos.toByteArray();
            String str00=new String(result);
            // The search is case-sensitive and the first match wins: a page naming both utf-8 and
            // gb2312 decodes as UTF-8, and one that only says "UTF-8" in capitals falls through to
            // the default charset.
            if(str00.contains("utf-8"))
            {
                return new String(result, "utf-8");
            }
            else if(str00.contains("gb2312"))
            {
                return new String(result, "gb2312");
            }
            else if(str00.contains("iso-8859-1"))
            {
                return new String(result, "iso-8859-1");
            }
            else if(str00.contains("big5"))
            {
                return new String(result, "big5");//台湾
            }
            else if(str00.contains("euc-kr"))
            {
                return new String(result, "euc-kr");//韩国
            }
            else
            {
                return new String(result);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    //验证日期字符串是否是yyyy-MM-dd格式：解析后再格式化，与原串相同才视为有效
    public static boolean isValidDate(String str) {
        // The parse-then-format check rejects lenient results. A single-digit month without a
        // leading zero, a day past the month's end, or trailing text after the day all parse but
        // do not format back to the same string, so they return false. Null input also returns
        // false.
        boolean convertSuccess=true;
        // 指定日期格式为四位年-两位月份-两位日期，注意yyyy-MM-dd区分大小写；
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(str);
            convertSuccess=str.equals(format.format(date));
        } catch (Exception e) {
            // 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
            convertSuccess=false;
        }
        return convertSuccess;
    }

    // 获取手机外网IP 使用这个方法，在 runnable里面发送消息，不然会报错
    public void getOutIp(MyHandler myhandler) {
        // The request runs on a new thread, because Android throws NetworkOnMainThreadException
        // for network access on the main thread. The result only reaches the caller through
        // myhandler: what=1 with the address and region text, or what=2 with an error text.
        new Thread(){
            // Each call creates its own thread and so its own Message; the success and failure
            // branches each send it at most once.
            Message msg=new Message();
            @Override
            public void run() {
                try
                {
                    //通过连接网址获取数据
                    URL url=new URL("https://2021.ip138.com");
                    HttpURLConnection conn=(HttpURLConnection)url.openConnection();
                    // POST with an empty body and 5-second connect and read timeouts; a timeout
                    // throws and is reported as E0002 by the outer catch.
                    conn.setRequestMethod("POST");//设置以Post方式提交数据
                    conn.setConnectTimeout(5000);//设置连接超时
                    conn.setReadTimeout(5000);//设置读取超时
                    conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
                    String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763";
                    conn.setRequestProperty("User-Agent", userAgent);
                    conn.setDoOutput(true);//如果请求方式是POST，要调用setDoOutput方法
                    conn.connect();
                    //写数据
                    OutputStream os=conn.getOutputStream();
                    os.write("".toString().getBytes());
                    os.close();
                    // getResponseCode sends the request and blocks until the status line arrives.
                    // Any status other than 200 is reported as "E0001" followed by the code.
                    int code=conn.getResponseCode();
                    //正确响应
                    if(code==HttpURLConnection.HTTP_OK)
                    {
                        //读数据，返回输入流
                        InputStream is=conn.getInputStream();
                        //InputStream转字符串
                        String data00=InputStreamtoString(is);
                        if(data00!=null)//判断输入流转字符串是否成功
                        {
                            // Matches four dot-separated numbers, each limited to 0 to 255. The
                            // loop keeps the last match in the page, and the result stays "null"
                            // when there is none.
                            String patternstr="(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)";
                            Pattern r = Pattern.compile(patternstr);
                            Matcher m = r.matcher(data00);
                            String Ip = "null";
                            while (m.find())
                            {
                                Ip=m.group(0).toString();
                            }
                            // The second pattern lazily takes text from the literal "中国" ("China")
                            // up to the next newline. As with the address, the last match wins,
                            // and '<' characters are then removed so no markup fragment remains.
                            patternstr="中国.*?\n";
                            r = Pattern.compile(patternstr);
                            m = r.matcher(data00);
                            String IpStr = "null";
                            while (m.find())
                            {
                                IpStr=m.group(0).toString();
                            }
                            IpStr=IpStr.replace("<","");
                            msg.what=1;
                            // The handler receives the address and the region text joined by a
                            // single space, either of which may be the text "null".
                            msg.obj=Ip+" "+IpStr;
                            myhandler.sendMessage(msg);
                        }
                        else //输入流转字符串失败，发送提示信息
                        {
                            msg.what=2;
                            msg.obj="请求失败\nE0000";
                            myhandler.sendMessage(msg);
                        }
                    }
                    else //没连上网络发送提示信息
                    {
                        msg.what=2;
                        msg.obj="请求失败\nE0001\n"+code;
                        myhandler.sendMessage(msg);
                    }
                    conn.disconnect();
                }
                catch (Exception ex_all)
                {
                    // A fresh Message is used because msg may already have been handed to the
                    // handler when the exception was thrown, and Android will not send a Message
                    // that is still in use.
                    Message msg_ex00=new Message();
                    msg_ex00.what=2;
                    msg_ex00.obj="请求失败\nE0002"+ex_all.getMessage();
                    myhandler.sendMessage(msg_ex00);
                }
            }
        }.start();
    }

    //获取手机中SIM卡信息
    public static String getIccId(Context context){
        String ICCId="";//sim卡的Id
        try{
            // "null" acts as the "nothing found yet" marker for the checks below and as the result
            // for every failure.
            ICCId="null";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                //拿到ICC ID
                SubscriptionManager sm = SubscriptionManager.from(context);
                // getActiveSubscriptionInfoList returns null when no SIM is active, so size()
                // throws and the method returns "null". A missing phone-state permission also ends
                // in the catch.
                List<SubscriptionInfo> sis = sm.getActiveSubscriptionInfoList();
                // Takes the first slot's ICCID, trimmed, unless it is the text "null". The second
                // slot is only used while ICCId is still "null", so the first slot wins when both
                // are present.
                if(sis.size()>=1)//双卡双待
                {
                    SubscriptionInfo si1 = sis.get(0);
                    String iccId1=si1.getIccId();
                    if(!iccId1.equals("null"))
                    {
                        if(ICCId.equals("null"))
                        {
                            ICCId=iccId1.toString().trim();
                        }
                    }
                }
                if(sis.size()>=2)//双卡双待
                {
                    SubscriptionInfo si2 = sis.get(1);
                    String iccId2=si2.getIccId();
                    if(!iccId2.equals("null"))
                    {
                        if(ICCId.equals("null"))
                        {
                            ICCId=iccId2.toString().trim();
                        }
                    }
                }
            }
            else
            {
                TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                // Before Android 5.1, the serial number is returned as the platform gives it,
                // which may be a Java null rather than "null".
                ICCId=telephonyManager.getSimSerialNumber();
            }
        } catch (Exception ex) {
            ICCId="null";
        }
        return ICCId;
    }

    //正则表达式判断是否输入正确的邮箱地址
    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        } else {

            // The local part allows letters, digits, '_', '-' and '.'. The domain is either
            // dot-ended labels or a bracketed numeric prefix, and the final part must be 2 to 4
            // letters or 1 to 3 digits. So a final label of five or more letters, or a '+' in the
            // local part, fails.
            String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(email);
            return m.matches();

        }
    }

    //正则表达式判断是否输入正确的手机号码
    public static boolean isPhone(String PhoneNumber) {
        if (PhoneNumber == null || PhoneNumber.equals("")) {
            return false;
        } else {

            // Accepts exactly 11 characters: a three-digit prefix from the listed 13x, 14x, 15x,
            // 166, 17x, 18x and 19x sets, followed by eight digits. For example, any number
            // starting 130 with eight more digits passes, while a 174 prefix or a ten-digit string
            // fails.
            String regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";

            if (PhoneNumber.length() == 11) {
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(PhoneNumber);
                return m.matches();
            } else {
                return false;
            }
        }
    }

    //逐一查询List中是否存在某个元素
    public static boolean cheakIsRepeat(Context context,List<String> array,String item)
    {
        // A null list means no duplicate. A null item or a null element throws inside the loop,
        // shows a toast with the error and returns false.
        if(array == null)
        {
            return false;
        }

        try
        {
            for(int i0=0;i0<array.size();i0++ )
            {
                if(item.equals(array.get(i0).toString()))
                {
                    return true;
                }
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(context,"错误\n"+ex.getMessage(),Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    //单位转换
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results half up: 10 dp at density 2.75 is
        // 27.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 定时器
     * @param time 秒数
     */
    public static void timer1(int time, MyHandler myhandler){
        // The task starts after a fixed 2000 ms delay and then sleeps time seconds on the Timer
        // thread, so the "完成" ("done") message arrives about 2 + time seconds after the call; time
        // 3 means about 5 seconds.
        Timer timer = new Timer();

        timer.schedule(new TimerTask() {

            @Override
            public void run() {
            try {
                Thread.sleep(time * 1000L);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = "完成";
                myhandler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Cancelling the timer ends its background thread. It runs after an interrupt too,
            // though no message is sent in that case.
            timer.cancel();
            }
        }, 2000);

    }

    /**
     * 判断是否有移动电话
     * @param str
     * @return
     */
    public static String checkCellphone(String str) {
        // find is unanchored, so the first matching eleven digits are returned even from inside a
        // longer run of digits. The prefix list is narrower than isPhone's (no 16x, 17x or 19x,
        // and only 180 and 185 to 189 among 18x), so some numbers isPhone accepts give "" here. A
        // null string throws.
        String regex = "((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);

        if (matcher.find()) {
            return matcher.group();
        }

        return "";
    }

    /**
     * 判断是否有固定电话
     * @param str
     * @return
     */
    public static String checkTelephone(String str) {

        // Requires hyphens: 0 plus two digits, '-', eight digits; or 0 plus three digits, '-',
        // seven or eight digits; then an optional '-' and a 1 to 4 digit extension. Returns the
        // first match or "", so unhyphenated landlines are not found.
        String regex = "(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);

        if (matcher.find()) {
            return matcher.group();
        }

        return "";
    }

    //view转Bitmap
    public static Bitmap convertViewToBitmap(View view)
    {
        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the view take its natural size regardless of any parent, and the
        // layout call below gives it exactly that size before drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // createBitmap copies the cache, so the returned bitmap stays valid after the drawing
        // cache is disabled below.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        // Afterwards the view is left laid out at 80 by 80 instead of its earlier bounds, until
        // its parent lays it out again.
        view.layout(0, 0, 80, 80);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    //获取间隔日期
    public static String getIntervalDate(String DateType,int D_value)
    {
        if(DateType.equals(""))
        {
            DateType="yyyy-MM-dd";
        }
        // 1L makes the arithmetic long: 30 days is 2,592,000,000 ms, beyond the int range.
        // Negative D_value gives a future date, and days are counted as fixed 24-hour spans back
        // from now.
        Date nowDate = new Date(System.currentTimeMillis() - 1L * D_value * 24 * 60 * 60 * 1000);
        SimpleDateFormat simpleDateFormat00 = new SimpleDateFormat(DateType);
        return simpleDateFormat00.format(nowDate).toString();
    }

    /**
     * Opaque ARGB colours used for set and unset modules by the QR and barcode builders below.
     */
    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xFFFFFFFF;

    //生成二维码
    public static Bitmap createQRCode(String str, int width, int height) {
        try {
            Map<EncodeHintType, String> hst = new HashMap<EncodeHintType, String>();
            // The UTF-8 hint makes the encoder write non-ASCII text as UTF-8 bytes. Any failure,
            // such as empty contents, ends in the catch and returns null.
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hst);
            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if(matrix.get(x,y)){
                        // Row-major index y * width + x matches the stride width passed to
                        // setPixels below.
                        pixels[y * width + x] = BLACK;
                    }else{
                        pixels[y * width + x] = WHITE;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//8888的像素更高更细腻，但是内存要大一些
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
        }
        return null;
    }

    //java日期比较
    public boolean compareDate(String nowTime,String dateTime){
        // Both strings must match "yyyy-MM-dd HH:mm". The result is true only when nowTime is
        // strictly earlier; equal times, later times or unparsable text give false.
        boolean flag = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        try {
            Date now = df.parse(nowTime);
            Date date = df.parse(dateTime);
            if (now.before(date)){
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 保存方法
     */
    public static String saveBitmap(Context context,String name,Bitmap bm) {
        //如果安卓版本大于或者等于6.0，动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission request is asynchronous, so the method returns "请提供权限" ("please grant
            // permission") without saving. The caller has to call again after the user grants it,
            // and the answer reaches the Activity with request code 102. On these versions the
            // context must be an Activity, or the cast throws.
            if (ContextCompat.checkSelfPermission((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                return "请提供权限";
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                return "请提供权限";
            }
        }
        //指定我们想要存储文件的地址
        String TargetPath = Environment.getExternalStorageDirectory() + "/img/";
        //指定要存储的文件的名称
        File saveFile = new File(TargetPath,name);
        // mkdir creates only the final img folder under the external storage root, and a file with
        // the same name is overwritten.
        File Path = new File(TargetPath);
        if(!Path.exists())
        {
            Path.mkdir();
        }
        try {
            FileOutputStream saveImgOut = new FileOutputStream(saveFile);
            try {
                // compress这个函数的理解，其中quality表示压缩的质量，用0-100表示。100则表示不压缩，把该图片存入指定的文件中
                bm.compress(Bitmap.CompressFormat.JPEG, 80, saveImgOut);
                //存储完成后刷新并关闭输出流
                saveImgOut.flush();
            } finally {
                saveImgOut.close();
            }
            // Returns "成功" ("success") on a completed write, otherwise the exception message,
            // which may itself be null.
            return "成功";
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }

    /**
     * Shared by creatBarcode and creatTagBoard; the field is not final, so reassigning it changes
     * the symbology of both.
     */
    private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
    /**
     * 创建条形码
     *
     * @param contents
     * @param desiredWidth
     * @param desiredHeight
     * @return
     */
    public static Bitmap creatBarcode(String contents, int desiredWidth, int desiredHeight) {
        Bitmap ruseltBitmap = null;

        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix result = null;
        try {

            // Only WriterException is caught and turned into null; other runtime exceptions from
            // the encoder reach the caller.
            result = writer.encode(contents, barcodeFormat, desiredWidth, desiredHeight);

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        // Sizes the bitmap from the matrix, not from the requested size, because the writer can
        // return a wider matrix when the contents need more bars.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // The row offset is computed once per row and reused for each column.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        ruseltBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ruseltBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return ruseltBitmap;
    }

    /**
     * 创建标签底图(58*40)
     *
     * @param contents
     * @return
     */
    public static Bitmap creatTagBoard(String contents) {
        // Encodes contents only to obtain a matrix size, then paints every pixel WHITE. The result
        // is a blank white bitmap 40 pixels high and at least 58 wide, wider when the contents
        // need more bars.
        Bitmap ruseltBitmap = null;
        int desiredWidth = 58;
        int desiredHeight = 40;
        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix result = null;
        try {

            result = writer.encode(contents, barcodeFormat, desiredWidth, desiredHeight);

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = WHITE;
            }
        }
        ruseltBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ruseltBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return ruseltBitmap;
    }

    //GetRetract 获取缩放 type/勾选CheckBox 的 id 名，默认为 勾选
    public static boolean GetRetract(Context context,String Type)
    {
        try
        {
            // Type names the file directly, and GetPrintSize and GetState do the same, so passing
            // the same Type to more than one of them shares one file.
            File loginTextFile=new File(context.getFilesDir(),Type+".txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("true").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            String value00=br.readLine();
            br.close();
            // parseBoolean ignores case, so "TRUE" gives true and anything else, such as "yes",
            // gives false. On an exception the result is false, even though a missing file
            // defaults to true.
            return Boolean.parseBoolean(value00);
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    //SetRetract 设置缩放 type/勾选CheckBox 的 id 名，默认为 勾选
    public static void SetRetract(Context context,String Type,boolean Retract)
    {
        try
        {
            File loginTextFile=new File(context.getFilesDir(),Type+".txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("true").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            // Writes "true" or "false", which GetRetract parses back exactly.
            fos.write((Retract+"").getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //GetPrintSize 获取打印纸的宽高，默认为54.5|37
    public static double GetPrintSize(Context context,String Type,String SizeType)
    {
        double print_size=0;
        try
        {
            // The file holds "width|height" and is seeded with "54.5|37". SizeType "width" selects
            // the first number and any other text selects the second. A malformed line returns 0:
            // stored "60|40" with "height" gives 40.0, while stored "60" gives 0 for height.
            File loginTextFile=new File(context.getFilesDir(),Type+".txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("54.5|37").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            // The pipe is escaped because split takes a regex; an unescaped "|" would split
            // between every character.
            String[] value00=br.readLine().split("\\|");
            br.close();
            if(SizeType.toString().equals("width"))
            {
                print_size=Double.parseDouble(value00[0]);
            }
            else
            {
                print_size=Double.parseDouble(value00[1]);
            }
        }
        catch (Exception ex)
        {

        }

        return print_size;
    }

    //SetPrintSize 设置打印纸的宽高，默认为54.5|37
    public static void SetPrintSize(Context context,String Type,String PrintSize)
    {
        // The text is stored verbatim with no format check, so a value without '|' makes later
        // height reads return 0.
        try
        {
            File loginTextFile=new File(context.getFilesDir(),Type+".txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("54.5|37").getBytes());
                fos.close();
            }
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write((PrintSize+"").getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //SetUpdatePromptSize 设置盘点更新刷新差异提示大小
    public static void SetUpdatePromptSize(Context context,int Size)
    {
        try
        {
            // No seed is written here; the file simply holds the last size written.
            File loginTextFile=new File(context.getFilesDir(),"UpdatePromptSizedsm.txt");
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write((Size+"").getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }

    //GetUpdatePromptSize 获取盘点更新刷新差异提示大小
    public static int GetUpdatePromptSize(Context context)
    {
        // Returns 0 for a missing file or non-integer text; "2.5" passes isNumeric but fails
        // Integer.valueOf, so it also reads as 0.
        int size=0;
        try
        {
            File loginTextFile=new File(context.getFilesDir(),"UpdatePromptSizedsm.txt");
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            String text=br.readLine();
            br.close();
            if(isNumeric(text))
            {
                size=Integer.valueOf(text);
            }
        }
        catch (Exception ex)
        {

        }
        return size;
    }

    //GetState 获取状态
    public static String GetState(Context context,String Type)
    {
        String value="";
        try
        {
            // A general keyed store: Type picks the file, "null" is the seed and the error result,
            // and an empty file returns a Java null.
            File loginTextFile=new File(context.getFilesDir(),Type+".txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            FileInputStream fis=new FileInputStream(loginTextFile);
            BufferedReader br=new BufferedReader(new InputStreamReader(fis));
            value=br.readLine();
            br.close();
        }
        catch (Exception ex)
        {
            value="null";
        }
        return value;
    }

    //SetState 设置状态
    public static void SetState(Context context,String Type,String State)
    {
        try
        {
            File loginTextFile=new File(context.getFilesDir(),Type+".txt");
            if(!loginTextFile.exists())
            {
                FileOutputStream fos=new FileOutputStream(loginTextFile);
                fos.write(("null").getBytes());
                fos.close();
            }
            // A null State throws after this stream has truncated the file, so the file is left
            // empty and the next GetState returns a Java null.
            FileOutputStream fos=new FileOutputStream(loginTextFile);
            fos.write(State.getBytes());
            fos.close();
        }
        catch (Exception ex)
        {

        }
    }
}
