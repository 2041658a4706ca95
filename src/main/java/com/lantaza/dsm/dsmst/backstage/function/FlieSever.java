/*
 * Mostly static helpers on an Activity subclass: many methods keep one small setting in its own
 * text file in the app's private files directory, and most Get/Set pairs share a file name and a
 * default that is written when the file is missing. Other methods format numbers and dates, check
 * network state, validate email and phone text, and draw QR and CODE_128 barcodes into Bitmaps
 * with ZXing. Others read files from external storage or content URIs, and copy a database file to
 * Downloads when a stored flag is on. getOutIp and timer1 work on background threads and report
 * through a MyHandler Message, with what 1 for success and 2 for failure. Most methods catch their
 * exceptions, so callers get a default value instead of an error.
 */
package com.lantaza.dsm.dsmst.backstage.function;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.icu.util.Calendar;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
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
import com.lantaza.dsm.backstage.function.PermissionList;
import com.lantaza.dsm.dsmst.backstage.web.MyHandler;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.DateFormat;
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

/**
 * Although this extends Activity, most members are static and take a Context; of the instance
 * methods, only onReceive uses the Activity itself, through getSystemService.
 */
public class FlieSever extends Activity {

    /**
     * 保存用户信息
     *
     * @param zhaohao  账号
     * @param miama    密码
     * @param privacy
     */
    public static boolean saveUserInfo(Context fct, String zhaohao, String miama, String privacy) {
        // Stays false if opening, writing or closing the file throws, for example when the files
        // directory cannot be written; each call overwrites the previous record.
        boolean ret = false;
        try {
            File file = new File(fct.getFilesDir(), "info.txt");
            FileOutputStream output = new FileOutputStream(file);
            // Stored as account#password#privacy on one line with no newline; GetUserInfo splits
            // on '#', so a '#' inside a value shifts the fields, e.g. account "a#b" reads back as
            // account "a" and password "b".
            String tmp = zhaohao + "#" + miama + "#" + privacy;
            output.write(tmp.getBytes());
            output.close();
            ret = true;
        } catch (Exception ex) {
        }
        return ret;
    }

    /*
     * 获取用户信息
     * */
    public static Map<String, String> GetUserInfo(Context fct) {
        Map<String, String> user_map = null;
        try {
            user_map = new HashMap<String, String>();
            File file = new File(fct.getFilesDir(), "info.txt");
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            // readLine returns null for an empty file and split yields fewer than three parts when
            // a field is missing, so both cases throw and end in the catch.
            String[] huifu = bd.readLine().split("#");
            bd.close();
            user_map.put("value_zhanghao", huifu[0]);
            user_map.put("value_miama", huifu[1]);
            user_map.put("value_privacy", huifu[2]);
        } catch (Exception ex) {
            // The partly filled map is dropped on any failure, so callers get either all three
            // keys or null; a missing info.txt also gives null.
            user_map = null;
        }
        return user_map;
    }

    /**
     * 对话框设置
     *
     * @param fct  上下文
     * @param type :0 存入false；1 存入true；2 读取
     */
    public static int prpInfo(Context fct, int type) {
        // Return codes: 1 when a write finished or the stored text is exactly "1"; 0 when the
        // stored text is anything else or type is not 0, 1 or 2; 2 on an exception. This method
        // never creates prpinfo.txt, so reading (type 2) before any write returns 2.
        int ret = 0;
        try {
            if (type == 0) {
                File file = new File(fct.getFilesDir(), "prpinfo.txt");
                FileOutputStream output = new FileOutputStream(file);
                output.write("0".getBytes());
                output.close();
                ret = 1;
            } else if (type == 1) {
                File file = new File(fct.getFilesDir(), "prpinfo.txt");
                FileOutputStream output = new FileOutputStream(file);
                output.write("1".getBytes());
                output.close();
                ret = 1;
            } else if (type == 2) {
                File file = new File(fct.getFilesDir(), "prpinfo.txt");
                FileInputStream fis = new FileInputStream(file);
                BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
                String code = bd.readLine();
                bd.close();
                // An empty file makes code null, so equals throws and the result is 2, not 0.
                if (code.equals("1")) {
                    ret = 1;
                }
            }
        } catch (Exception ex) {
            ret = 2;
        }
        return ret;
    }

    /*
     * 设置读取图片预览数据
     * */
    public static int SetGetPreviewBitmapInfo(Context fct, int type) {
        // Same 0/1/2 protocol as prpInfo, but the file is first seeded with "1" when missing, so a
        // first read (type 2) returns 1.
        int ret = 0;
        try {
            File file = new File(fct.getFilesDir(), "PreviewBitmapInfo.txt");
            // Seeding runs before the type branch, so for type 0 the file is written twice in one
            // call and ends as "0".
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("1".getBytes());
                output.close();
            }
            if (type == 0) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("0".getBytes());
                output.close();
                ret = 1;
            } else if (type == 1) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("1".getBytes());
                output.close();
                ret = 1;
            } else if (type == 2) {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
                String code = bd.readLine();
                bd.close();
                if (code.equals("1")) {
                    ret = 1;
                }
            }
        } catch (Exception ex) {
            ret = 2;
        }
        return ret;
    }


    /*
     * 设置读取接单消息推送
     * */
    public static int SetGetReceiveMessages(Context fct, int type) {
        // Same protocol and seeding as SetGetPreviewBitmapInfo, kept in a separate file so the two
        // switches do not share state.
        int ret = 0;
        try {
            File file = new File(fct.getFilesDir(), "ReceiveMessagesInfo.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("1".getBytes());
                output.close();
            }
            if (type == 0) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("0".getBytes());
                output.close();
                ret = 1;
            } else if (type == 1) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("1".getBytes());
                output.close();
                ret = 1;
            } else if (type == 2) {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
                String code = bd.readLine();
                bd.close();
                if (code.equals("1")) {
                    ret = 1;
                }
            }
        } catch (Exception ex) {
            ret = 2;
        }
        return ret;
    }


    /*
     * 获取访问路径配置
     * */
    public static String GetVisitRouteInfo(Context fct) {
        // The file is seeded empty, and readLine on an empty file returns null, so on first use
        // this returns null rather than ""; callers must handle null.
        String ret = "";
        try {
            File file = new File(fct.getFilesDir(), "VisitRouteInfo.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            ret = bd.readLine();
            bd.close();
        } catch (Exception ex) {

        }
        return ret;
    }

    /**
     * The existence check only creates the file; the following write replaces its content with
     * text. A null text throws and leaves the file as it was.
     */
    public static void SetVisitRouteInfo(Context fct, String text) {
        try {
            File file = new File(fct.getFilesDir(), "VisitRouteInfo.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write(text.getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }


    /*
     * 获取图片质量配置
     * */
    public static String GetManage_03_08_00_00(Context fct) {
        // The default is the four-letter text "null", not a null reference; it is written to the
        // file so later reads return the same text until SetManage_03_08_00_00 replaces it.
        String ret = "null";
        try {
            File file = new File(fct.getFilesDir(), "Manage_03_08_00_00.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            ret = bd.readLine();
            bd.close();
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Storing "" makes the paired getter return a null reference, because readLine on an empty
     * file returns null.
     */
    public static void SetManage_03_08_00_00(Context fct, String text) {
        try {
            File file = new File(fct.getFilesDir(), "Manage_03_08_00_00.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write(text.getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }

    /*
     * 获取单位配置
     * */
    public static String GetManage_03_00_00(Context fct) {
        // The default text is encoded with the platform charset by getBytes and decoded with the
        // same charset by InputStreamReader, so it reads back unchanged while the default charset
        // stays the same.
        String ret = "标准";
        try {
            File file = new File(fct.getFilesDir(), "Manage_03_00_00.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("标准".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            ret = bd.readLine();
            bd.close();
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Same write-after-seed pattern as the other setters; only the first line of text matters to
     * the getter, since it reads one line.
     */
    public static void SetManage_03_00_00(Context fct, String text) {
        try {
            File file = new File(fct.getFilesDir(), "Manage_03_00_00.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("标准".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write(text.getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }

    /*
     * 获取调拨明细查询字段配置
     * */
    public static String GetManage_03_28_00_00(Context fct) {
        // Same read-with-seed pattern as GetManage_03_08_00_00, kept in its own file.
        String ret = "null";
        try {
            File file = new File(fct.getFilesDir(), "Manage_03_28_00_00.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            ret = bd.readLine();
            bd.close();
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Paired setter for GetManage_03_28_00_00; it overwrites the whole file with text.
     */
    public static void SetManage_03_28_00_00(Context fct, String text) {
        try {
            File file = new File(fct.getFilesDir(), "Manage_03_28_00_00.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write(text.getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }

    /**
     * flag selects one of two files; any other flag does nothing. num is stored as decimal text,
     * e.g. -5 becomes "-5".
     */
    public static void WriteLimitInfo(Context fct, String flag, int num) {
        try {
            if (flag.equals("产品额度")) {
                File file = new File(fct.getFilesDir(), "ProductLimitInfo.txt");
                FileOutputStream output = new FileOutputStream(file);
                output.write((num + "").getBytes());
                output.close();
            } else if (flag.equals("订单额度")) {
                File file = new File(fct.getFilesDir(), "OrderLimitInfo.txt");
                FileOutputStream output = new FileOutputStream(file);
                output.write((num + "").getBytes());
                output.close();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Returns 0 when flag matches neither file, the file is missing (FileInputStream throws), the
     * file is empty, or the text is not an integer.
     */
    public static int ReadLimitInfo(Context fct, String flag) {
        int num = 0;
        try {
            if (flag.equals("产品额度")) {
                File file = new File(fct.getFilesDir(), "ProductLimitInfo.txt");
                FileInputStream fis = new FileInputStream(file);
                BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
                String t = bd.readLine();
                bd.close();
                // isNumeric accepts decimals, but Integer.valueOf does not: stored "12.0" passes
                // the check, then throws, and the method returns 0.
                if (isNumeric(t)) {
                    num = Integer.valueOf(t);
                }
            } else if (flag.equals("订单额度")) {
                File file = new File(fct.getFilesDir(), "OrderLimitInfo.txt");
                FileInputStream fis = new FileInputStream(file);
                BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
                String t = bd.readLine();
                bd.close();
                if (isNumeric(t)) {
                    num = Integer.valueOf(t);
                }
            }
        } catch (Exception ex) {

        }
        return num;
    }

    /**
     * Read-modify-write that adds num to the stored count, e.g. stored "5" with num 3 becomes "8".
     * If the stored text is not numeric, num2 stays 0 and the file is reset to "0" without adding
     * num; if the file is missing, the read throws and nothing is written.
     */
    public static void UpdateLimitInfo(Context fct, String flag, int num) {
        try {
            if (flag.equals("产品额度")) {
                File file1 = new File(fct.getFilesDir(), "ProductLimitInfo.txt");
                FileInputStream fis = new FileInputStream(file1);
                BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
                String t = bd.readLine();
                bd.close();
                int num2 = 0;
                if (isNumeric(t)) {
                    num2 = Integer.valueOf(t) + num;
                }
                File file = new File(fct.getFilesDir(), "ProductLimitInfo.txt");
                FileOutputStream output = new FileOutputStream(file);
                output.write((num2 + "").getBytes());
                output.close();
            } else if (flag.equals("订单额度")) {
                File file1 = new File(fct.getFilesDir(), "OrderLimitInfo.txt");
                FileInputStream fis = new FileInputStream(file1);
                BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
                String t = bd.readLine();
                bd.close();
                int num2 = 0;
                if (isNumeric(t)) {
                    num2 = Integer.valueOf(t) + num;
                }
                File file = new File(fct.getFilesDir(), "OrderLimitInfo.txt");
                FileOutputStream output = new FileOutputStream(file);
                output.write((num2 + "").getBytes());
                output.close();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * An empty type falls back to yyyy-MM-dd; time_long is epoch milliseconds and
     * SimpleDateFormat.format accepts it boxed as a Long, formatting it in the device's default
     * time zone.
     */
    public static String getDate00(long time_long, String type) {
        if (type.equals("")) {
            type = "yyyy-MM-dd";
        }
        // 格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(time_long);
    }

    /*
     * 设置获取二维码是否自动打开补光灯
     * */
    public static String GetCodeLight(Context fct) {
        // Returns the stored text, "false" by default, not a boolean; callers must compare the
        // string.
        String ret = "false";
        try {
            File file = new File(fct.getFilesDir(), "CodeLight.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("false".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            ret = bd.readLine();
            bd.close();
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Any text is stored as given, so a value other than "true" or "false" is returned unchanged
     * by GetCodeLight.
     */
    public static void SetGetCodeLight(Context fct, String text) {
        try {
            File file = new File(fct.getFilesDir(), "CodeLight.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("false".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write(text.getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }

    /*
     * 获取当前仓库
     * */
    public static String GetWarehouse(Context fct) {
        // Same read-with-seed pattern as the other getters, with the text "null" as the default.
        String ret = "null";
        try {
            File file = new File(fct.getFilesDir(), "Warehouse.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            ret = bd.readLine();
            bd.close();
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Paired setter for GetWarehouse; it overwrites the file with text.
     */
    public static void SetWarehouse(Context fct, String text) {
        try {
            File file = new File(fct.getFilesDir(), "Warehouse.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write(text.getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }

    /*
     * 获取当前库位
     * */
    public static String GetWarehousePosition(Context fct) {
        // Reads the stored position text; "null" is seeded and returned until SetWarehousePosition
        // stores a value.
        String ret = "null";
        try {
            File file = new File(fct.getFilesDir(), "WarehousePosition.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            ret = bd.readLine();
            bd.close();
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Paired setter for GetWarehousePosition.
     */
    public static void SetWarehousePosition(Context fct, String text) {
        try {
            File file = new File(fct.getFilesDir(), "WarehousePosition.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write(text.getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }

    /*
     * 获取当前分类
     * */
    public static String GetCategory(Context fct) {
        // Reads the stored category text, with the text "null" as the seeded default.
        String ret = "null";
        try {
            File file = new File(fct.getFilesDir(), "Category.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            ret = bd.readLine();
            bd.close();
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Paired setter for GetCategory.
     */
    public static void SetCategory(Context fct, String text) {
        try {
            File file = new File(fct.getFilesDir(), "Category.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write(text.getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }


    /**
     * Reads Central.txt, seeding it with the text "null" when missing.
     */
    public static String GetCentral(Context fct) {
        String ret = "null";
        try {
            File file = new File(fct.getFilesDir(), "Central.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            ret = bd.readLine();
            bd.close();
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * Paired setter for GetCentral; storing "" makes GetCentral return a null reference.
     */
    public static void SetCentral(Context fct, String text) {
        try {
            File file = new File(fct.getFilesDir(), "Central.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("null".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write(text.getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }

    /**
     * splitType 0 to 4 selects that many fixed decimal places and any other value means 2.
     * DecimalFormat rounds HALF_EVEN, so "2.5" with type 0 gives "2" and "1.25" with type 1 gives
     * "1.2". Non-numeric text is returned unchanged, and null is returned as "null".
     */
    public static String GetSplit(String value, int splitType) {
        String rtn = "";
        try {
            String format = "";
            if (splitType == 0) {
                format = "0";
            } else if (splitType == 1) {
                format = "0.0";
            } else if (splitType == 2) {
                format = "0.00";
            } else if (splitType == 3) {
                format = "0.000";
            } else if (splitType == 4) {
                format = "0.0000";
            } else {
                format = "0.00";
            }

            DecimalFormat df = new DecimalFormat(format);
            rtn = df.format(Double.parseDouble(value));
        } catch (Exception ex) {
            rtn = value + "";
        }
        return rtn;
    }


    /**
     * Rounds to a whole number with HALF_EVEN, so 2.5 gives "2" and 3.5 gives "4"; a null value
     * fails in format and returns "null".
     */
    public static String GetDouble(Double value) {
        String rtn = "";
        try {
            DecimalFormat df = new DecimalFormat("0");
            String str1 = df.format(value);

            DecimalFormat df2 = new DecimalFormat("0");
            rtn = df2.format(value);
        } catch (Exception ex) {
            rtn = value + "";
        }
        return rtn;
    }

    /**
     * Rounds to two places, then drops trailing zeros from the fraction and drops the point when
     * nothing remains: "3.10" gives "3.1", "2" gives "2", "0.05" stays "0.05". splitType is fixed
     * at 2, so the chain always picks "0.00".
     */
    public static String GetSplitDouble(String value) {
        String rtn = "";
        try {
            int splitType = 2;
            String format = "";
            if (splitType == 0) {
                format = "0";
            } else if (splitType == 1) {
                format = "0.0";
            } else if (splitType == 2) {
                format = "0.00";
            } else if (splitType == 3) {
                format = "0.000";
            } else if (splitType == 4) {
                format = "0.0000";
            }else {
                format = "0.00";
            }

            boolean isZLS = false;
            DecimalFormat df = new DecimalFormat(format);
            String str1 = df.format(Double.parseDouble(value));
            // Splitting on '.' needs the default locale to use '.' as the decimal separator;
            // otherwise list has one part, list[1] throws, and the input is returned unchanged.
            String[] list = str1.split("\\.");
            String rt = "";
            rt = list[0];
            String s2 = "";
            // Walks the two fraction digits from the right; isZLS turns true at the first non-zero
            // digit, so later zeros nearer the point are kept, e.g. "05" keeps its leading 0.
            for (int i = list[1].length() - 1; i >= 0; i--) {
                char current = list[1].charAt(i);
                if(current=='0' && !isZLS){

                }else{
                    s2=current+ s2;
                    isZLS=true;
                }
            }
            if(!s2.equals("")){
                rt = rt + "." + s2;
            }
            rtn = rt;
        } catch (Exception ex) {
            rtn = value + "";
        }
        return rtn;
    }

    /**
     * Same rounding and trailing-zero trimming as the String overload, applied to a Double; 1.999
     * rounds to "2.00" and becomes "2", and null returns "null".
     */
    public static String GetSplitDouble(Double value) {
        String rtn = "";
        try {
            int splitType = 2;
            String format = "";
            if (splitType == 0) {
                format = "0";
            } else if (splitType == 1) {
                format = "0.0";
            } else if (splitType == 2) {
                format = "0.00";
            } else if (splitType == 3) {
                format = "0.000";
            } else if (splitType == 4) {
                format = "0.0000";
            }else {
                format = "0.00";
            }

            boolean isZLS = false;
            DecimalFormat df = new DecimalFormat(format);
            String str1 = df.format(value);
            String[] list = str1.split("\\.");
            String rt = "";
            rt = list[0];
            String s2 = "";
            for (int i = list[1].length() - 1; i >= 0; i--) {
                char current = list[1].charAt(i);
                if(current=='0' && !isZLS){

                }else{
                    s2 =current+ s2;
                    isZLS=true;
                }
            }
            if(!s2.equals("")){
                rt = rt + "." + s2;
            }
            rtn = rt;
        } catch (Exception ex) {
            rtn = value + "";
        }
        return rtn;
    }

    /* 小数位数，进一
     * 如：78.22 进后效果为79
     * */
    public static int GetSplitCeil(String value) {
        // Splits on '.' and adds 1 only for a non-negative value with a non-zero fraction. "-3.5"
        // starts with '-', so it gives -3, which is its ceiling. "-0.5" parses "-0" as 0 and gives
        // 0. Input with no '.' returns its integer part.
        int rtn = 0;
        try {
            String[] list = value.split("\\.");
            int count = Integer.valueOf(list[0]);
            if (list.length < 2) {
                rtn = count;
            } else {
                // Integer.valueOf on the fraction digits throws when they exceed the int range,
                // e.g. "1.12345678901", and the method then returns 0, as it does for any
                // non-numeric text.
                if (Integer.valueOf(list[1]) > 0 && !list[0].startsWith("-")) {
                    rtn = Integer.valueOf(list[0]) + 1;
                } else {
                    rtn = Integer.valueOf(list[0]);
                }
            }
        } catch (Exception ex) {

        }
        return rtn;
    }

    /*
     * 写入字体大小
     * */
    public static void WriteFontSize(Context fct, float fontsize) {
        // The float is stored with Java's float text form, e.g. 14f becomes "14.0", which
        // ReadFontSize parses back with Float.valueOf.
        try {
            File file = new File(fct.getFilesDir(), "FontSize.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("12".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write((fontsize + "").getBytes());
            output.close();

        } catch (Exception ex) {

        }
    }

    /**
     * Returns 12 when the file is newly seeded, empty, unreadable or not numeric; any text
     * isNumeric accepts is parsed by Float.valueOf.
     */
    public static float ReadFontSize(Context fct) {
        float num = 12;
        try {

            File file = new File(fct.getFilesDir(), "FontSize.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("12".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            String c = bd.readLine();
            bd.close();

            if (isNumeric(c)) {
                num = Float.valueOf(c);
            }

        } catch (Exception ex) {

        }
        return num;
    }

    /**
     * Same storage as WriteFontSize in a separate file, so the two sizes are set independently.
     */
    public static void WriteActivityFontSize(Context fct, float fontsize) {
        try {
            File file = new File(fct.getFilesDir(), "ActivityFontSize.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("12".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write((fontsize + "").getBytes());
            output.close();

        } catch (Exception ex) {

        }
    }

    /**
     * Same defaults and parsing as ReadFontSize, read from ActivityFontSize.txt.
     */
    public static float ReadActivityFontSize(Context fct) {
        float num = 12;
        try {

            File file = new File(fct.getFilesDir(), "ActivityFontSize.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("12".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            String c = bd.readLine();
            bd.close();

            if (isNumeric(c)) {
                num = Float.valueOf(c);
            }

        } catch (Exception ex) {

        }
        return num;
    }

    /**
     * 判断str是否为数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // Accepts whatever Double.parseDouble accepts, including "1e3", "NaN", "Infinity" and text
        // with surrounding spaces; null throws on equals and returns false.
        boolean ret=false;
        try {
            if(str.equals("")){
                ret= false;//空 不是数字
            }else{
                Double ac = 0.2;
                Double v= ac*1;
                Double v2=ac*Double.parseDouble(str);
                ret= true;//是数字
            }
        } catch (Exception e) {
            ret= false;//不是数字
        }
        return ret;
    }

    /**
     * 将形如yyyy-MM-dd的String转换为Date
     * @param date_str:目标字符串
     * @return
     */
    public static Date ToDate(String date_str) {
        // The parse is lenient and stops after the day, so month 13 rolls into the next year and
        // trailing text is ignored. If date_str cannot be parsed, the value parsed from the fixed
        // string on the previous line is returned instead of null.
        Date date=null;
        try {
            String s = "2022-01-01";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.parse(s);

            sdf = new SimpleDateFormat("yyyy-MM-dd");
            date =sdf.parse(date_str);
        } catch (Exception ex) {

        }
        return date;
    }

    public static int differentDaysByMillisecond(Date date1,Date date2)
    {
        // Whole 24-hour periods between the instants, truncated toward zero: 47 hours gives 1, and
        // a date2 earlier than date1 gives a negative count.
        return (int) ((date2.getTime() - date1.getTime()) / (1000*3600*24));
    }
    public static int differentDays(Date date1,Date date2)
    {
        // Counts calendar days by day-of-year and ignores the time of day, so 23:59 on one day to
        // 00:01 the next day counts as 1. android.icu.util.Calendar needs API level 24 or later.
        int days=0;
        try {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            int day1= cal1.get(Calendar.DAY_OF_YEAR);
            int day2 = cal2.get(Calendar.DAY_OF_YEAR);

            int year1 = cal1.get(Calendar.YEAR);
            int year2 = cal2.get(Calendar.YEAR);
            if(year1 != year2)   //不同年
            {
                int timeDistance = 0 ;
                for(int i = year1 ; i < year2 ; i ++)
                {
                    // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400, so
                    // a century year is a leap year only when divisible by 400.
                    if(i%4==0 && i%100!=0 || i%400==0)    //闰年
                    {
                        timeDistance += 366;
                    }
                    else    //不是闰年
                    {
                        timeDistance += 365;
                    }
                }

                // Example: day 365 of a non-leap year to day 1 of the next year gives 1 - 365 +
                // 365 = 1.
                return day2-day1 + timeDistance ;
            }
            else    //同一年
            {
                days=day2-day1;
            }
        } catch (Exception ex) {

        }
        return days;
    }

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context or any exception gives false; the result is NetworkInfo.isAvailable for
        // the active network, not whether it is connected.
        boolean ret=false;
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    ret= mNetworkInfo.isAvailable();
                }
            } catch (Exception ex) {
                ret=false;
            }
        }
        return ret;
    }

    /**
     * 判断网络连接类型（is available）
     *
     * @param context
     * @return -1：没有网络，否则为当前网络的类型
     */
    public static int getConnectedType(Context context) {
        // Returns a ConnectivityManager type constant such as TYPE_WIFI or TYPE_MOBILE, or -1 when
        // there is no available active network. Unlike isNetworkConnected, exceptions are not
        // caught here.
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
     * 判断WIFI是否连接。 （connected）
     *
     * @param context
     * @return
     */
    public boolean isWifiConnected(Context context) {
        // Reports availability of the Wi-Fi network info only, not whether it is the active
        // network or is connected.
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
     * 判断移动数据网络是否连接。（connected）
     *
     * @param context
     * @return
     */
    public boolean isMobileConnected(Context context) {
        // Same check as isWifiConnected for the mobile network type; a null context gives false.
        boolean ret=false;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobileNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobileNetworkInfo != null) {
                ret= mMobileNetworkInfo.isAvailable();
            }
        }
        return ret;
    }
    public boolean isMobileConnected0(final Context context){
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return false;
    }

    /**
     * 检测网络状态的改变
     */
    public void onReceive(Context context, Intent intent) {
        NetworkInfo.State state = null;
        // Uses this Activity's getSystemService instead of the context argument, so the instance
        // must be attached to a context before this is called.
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // 判断wifi的状态
        state = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        if (NetworkInfo.State.CONNECTED == state) {

        }
        // 判断是否为流量
        state = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();

        if (NetworkInfo.State.CONNECTED != state) {

        }
    }
    /*
     * 流转换为字符
     * */
    public String InputStreamtoString(InputStream is) {
        // Reads the whole stream into memory, closes it, then decodes the bytes once with the
        // default charset only to look for a charset name, and decodes again with that charset.
        // Returns null when reading or decoding throws.
        try {
            String ret="";
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建一个Buffer字符串
            byte[] buffer = new byte[1024];
            // 每次读取的字符串长度，如果为-1，代表全部读取完毕
            int len = 0;
            // 使用一个输入流从buffer里把数据读取出来
            while ((len = is.read(buffer)) != -1) {
                // 用输出流往buffer里写入数据，中间参数代表从哪个位置开始读，len代表读取的长度
                baos.write(buffer, 0, len);
            }
            // 关闭输入流
            is.close();
            // 把baos里面的数据转换成字符串包

            byte[] temp = baos.toByteArray();
            String s = new String(temp);
            // Matching is case-sensitive and runs in this order, so text that names both "utf-8"
            // and "gb2312" is decoded as UTF-8, and "UTF-8" in upper case falls through to the
            // default charset.
            if(s.contains("utf-8")){
                ret = new String(temp, "utf-8");
            }else if(s.contains("gb2312")){
                ret = new String(temp, "gb2312");
            }else if(s.contains("iso-8859-1")){
                ret = new String(temp, "iso-8859-1");
            }else  if(s.contains("big5")){
                ret = new String(temp, "big5");
            }else  if(s.contains("euc-kr")){
                ret = new String(temp, "euc-kr");
            }else  {
                ret = new String(temp);
            }
            // 关闭输出流
            baos.close();
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * 验证时间是否正确
     * */
    public static boolean isValidDate(String str) {
        // Parsing leniently and then formatting back must give the same string, which rejects
        // rollovers such as month 13 and unpadded fields such as a one-digit month. Null throws
        // inside the try and gives false.
        boolean ret=false;
        //精度到日
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(str);
            ret = str.equals(format.format(date));
        } catch (Exception e) {
            ret=false;
        }
        return ret;
    }

    /*
     * 获取客户端出口ip
     * */
    public void getOutIp(MyHandler myhandler) {
        // Runs the request on a new thread, so results arrive only through myhandler: what 1 with
        // "ip addr", or what 2 with an error text whose code tells E0000 (body not decoded), E0001
        // plus the HTTP status, or E0002 plus the exception message.
        Thread thread = new Thread() {
            public void run() {
                Message msg = new Message();
                try {
                    URL url = new URL("https://2021.ip138.com");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Sends a POST with an empty body and 5-second connect and read timeouts; a
                    // timeout throws and is reported as E0002.
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    // 这里需要采用流输出
                    // 设置数据类型
                    conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763");
                    // 开启连接该项目目标的链接，发送一个新的HttpURLConnection请求
                    // 设置运行输入
                    conn.setDoOutput(true);
                    conn.connect();
                    OutputStream os = conn.getOutputStream();
                    os.write("".toString().getBytes());
                    os.close();
                    int code = conn.getResponseCode();
                    //请求成功则读取
                    if (code == HttpURLConnection.HTTP_OK) {
                        //获取字节输入流对象
                        InputStream is = conn.getInputStream();
                        String result = InputStreamtoString(is);
                        if(result!=null){
                            //判断是否存在Ip地址
                            Pattern pattern = Pattern.compile("(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)\\.(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)");
                            Matcher matcher = pattern.matcher(result);
                            String ip="null";
                            while (matcher.find()) {
                                ip=matcher.group(0).toString();
                            }

                            // The lazy .*? stops at the first newline, so each match runs from
                            // "中国" to the end of that line; again the last match wins.
                            pattern = Pattern.compile("中国.*?\n");
                            matcher = pattern.matcher(result);
                            String addr="null";
                            while (matcher.find()) {
                                addr=matcher.group(0).toString();
                            }
                            addr=addr.replace("<","");

                            msg.what = 1;
                            // When nothing matched, both parts keep their defaults and the message
                            // text is "null null".
                            msg.obj=ip+" "+addr;
                            myhandler.sendMessage(msg);
                        }else{
                            msg.what=2;
                            msg.obj="请求失败\nE0000";
                            myhandler.sendMessage(msg);
                        }

                    }else{
                        msg.what=2;
                        msg.obj="请求失败\nE0001\n"+code;
                        myhandler.sendMessage(msg);
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    // A fresh Message is made because the earlier one may already have been passed
                    // to sendMessage and cannot be sent again.
                    msg = new Message();
                    msg.what = 2;
                    msg.obj = "请求失败\nE0002"+e.getMessage();
                    myhandler.sendMessage(msg);
                }
            }
        };
        thread.start();

    }

    /**
     * Returns the trimmed ICCID of the first of up to two active subscriptions whose ICCID is not
     * the text "null", or "null". Below API 22 it returns the SIM serial from TelephonyManager,
     * which may be a null reference. Permission errors or a null subscription list end in the
     * catch and give "null".
     */
    public static String getIccId(Context context) {
        String result="null";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager sm=SubscriptionManager.from(context);
                List<SubscriptionInfo> sis=sm.getActiveSubscriptionInfoList();
                if(sis.size()>=1){
                    SubscriptionInfo si=sis.get(0);
                    String DeviceId1= si.getIccId();
                    if(!DeviceId1.equals("null")){
                        // The check keeps the first slot's value; the second slot is used only
                        // when the first gave nothing.
                        if(result.equals("null")){
                            result=DeviceId1.toString().trim();
                        }
                    }
                }
                if(sis.size()>=2){
                    SubscriptionInfo si=sis.get(1);
                    String DeviceId2= si.getIccId();
                    if(!DeviceId2.equals("null")){
                        if(result.equals("null")) {
                            result = DeviceId2.toString().trim();
                        }
                    }
                }
            } else
            {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                result = telephonyManager.getSimSerialNumber();
            }
        } catch (Exception ex) {
            result="null";
        }
        return result;
    }

    /**
     * 判断是否为正确的邮箱格式
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        if (null == email) {
            return false;
        }
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 判断是否为正确的手机号格式
     *
     * @param PhoneNumber
     * @return
     */
    public static boolean isPhone(String PhoneNumber) {
        boolean ret=false;
        if(PhoneNumber!=null && !PhoneNumber.equals("")){
            // Only 11-digit numbers whose prefix is in the listed 13x to 19x groups match, e.g.
            // "13812345678" or "16612345678"; the length check runs before the pattern is
            // compiled.
            String Reg = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";
            if(PhoneNumber.length()==11){
                Pattern p = Pattern.compile(Reg);
                Matcher m = p.matcher(PhoneNumber);
                ret= m.matches();
            }
        }
        return ret;
    }

    /**
     * Linear search with String.equals; a null list gives false. A null value or element throws,
     * shows a short Toast, and returns false, so this must run on a thread that can show a Toast.
     */
    public static boolean cheakIsRepeat(Context context,List<String> list, String value) {
        boolean result = false;

        try {
            if (list == null) {

            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (value.equals(list.get(i).toString())) {
                        result = true;
                        break;
                    }

                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "错误" + "\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


        return result;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results half up: 10dp at density 2.0
        // gives 20.5 and then 20, and 10dp at 1.5 gives 15.5 and then 15.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The task starts 2000 ms after scheduling and then sleeps time seconds, so the "完成" message
     * with what 1 arrives about time + 2 seconds later, sent from the Timer thread.
     */
    public static void timer1(int time, MyHandler myhandler) {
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
                // Cancelling the Timer after its single run ends its background thread.
                timer.cancel();
            }
        }, 2000);
    }

    public static String checkCellphone (String str) {
        // Uses find, so the first match anywhere in str is returned, even inside a longer run of
        // digits. Its prefix set is narrower than isPhone's, e.g. 17x and 19x numbers are not
        // found.
        Pattern pattern = Pattern.compile("((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find())
            return matcher.group();
        return "";
    }

    public static String checkTelephone (String str) {
        // Matches a 0 plus 2-digit area code with an 8-digit number, or a 0 plus 3-digit area code
        // with 7 or 8 digits, each with an optional "-" extension of 1 to 4 digits; the first
        // match found in str is returned.
        Pattern pattern = Pattern.compile("(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find())
            return matcher.group();
        return "";
    }

    public static Bitmap convertViewToBitmap(View view){
        // Measuring with UNSPECIFIED lets the view take its wanted size, and layout applies that
        // size before the drawing cache is built from it.
        view.setDrawingCacheEnabled(true);
        // 测量View的大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        // 整个View的大小 参数是左上角 和右下角的坐标
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.buildDrawingCache();// 通过getDrawingCache()得到bitmap对象
        // 把一个View转换成图片
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.layout(0, 0, 80, 80);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static String getIntervalDate(String type, int interval_value) {
        if (type.equals("")) {
            type = "yyyy-MM-dd";
        }
        // The 24L makes the product long: 30 days is 2,592,000,000 ms, which is above the int
        // maximum of 2,147,483,647. A negative interval gives a future date.
        Date time = new Date(System.currentTimeMillis() - interval_value * 24L * 60 * 60 * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(time);
    }

    /*
     *
     * 生成二维码方法
     * */
    private final static int WHITE = 0xFFFFFFFF;
    /**
     * Fully opaque ARGB colours shared by createQRCode and creatBarcode.
     */
    private final static int BLACK = 0xFF000000;

    /**
     * Returns null when encoding or drawing throws. The UTF-8 hint makes non-ASCII content encode
     * as UTF-8 bytes.
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix) {
        Bitmap retBitmap=null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            Map<EncodeHintType, String> hst = new HashMap<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置字符串字符集
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            //获取二维码扩展码映位图
            int[] pixels = new int[widthPix * heightPix];
            for (int m = 0; m < heightPix; m++) {
                for (int n = 0; n < widthPix; n++) {
                    // matrix.get takes (x, y) = (column, row), and pixels is row-major: for
                    // widthPix 200, row 3 column 5 is index 3 * 200 + 5 = 605.
                    if (matrix.get(n, m)) {
                        pixels[m * widthPix + n] = BLACK;
                    } else {
                        pixels[m * widthPix + n] = WHITE;
                    }
                }
            }
            Bitmap bitmap = null;
            bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            retBitmap=bitmap;
        } catch (Exception ex) {

        }
        return retBitmap;
    }
    /**
     * True only when s1 is strictly earlier than s2. Equal times or unparseable text give false.
     * "HH" is the 24-hour field.
     */
    public boolean compareDate(String s1, String s2) {
        boolean ret=false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(s1);
            Date dt2 = df.parse(s2);
            if (dt1.before(dt2))
            {
                ret=true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /*
     * 保存图片
     * imgName：图片名字，包括后缀
     * */
    public static String saveBitmap(Context fct,String imgName,Bitmap bitmap)
    {
        // On API 23 and later fct must be an Activity, because of the casts. A missing permission
        // triggers a request with code 102 and returns "请提供权限" at once, so the caller must call
        // again after the user grants it.
        String ret="null";
        //如果在Android 6.0以上，需要动态申请SDCard读写权限
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission((Activity)fct, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {    //如果没有授予该权限，申请该权限
                ActivityCompat.requestPermissions((Activity)fct,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},102);
                ret="请提供权限";
                return ret;
            }
            if(ContextCompat.checkSelfPermission(fct, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {    //如果没有授予该权限，申请该权限
                ActivityCompat.requestPermissions((Activity)fct,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},102);
                ret="请提供权限";
                return ret;
            }
        }
        // Writes to an img folder at the root of external storage; mkdir creates only that last
        // folder, and an existing file with the same name is overwritten.
        String wp=Environment.getExternalStorageDirectory() + "/img/";
        File saveFile = new File(wp, imgName);
        File fa=new File(wp);
        if(!fa.exists()){
            fa.mkdir();
        }
        try
        {
            FileOutputStream saveImgOut = new FileOutputStream(saveFile);
            try {
                // 转换完成，进行保存
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, saveImgOut);
                saveImgOut.flush();
            } finally {
                saveImgOut.close();
            }
            // The result is "成功" on success, otherwise the exception message, which can itself be
            // null.
            ret="成功";
        }
        catch(Exception ex)
        {
            ret=ex.getMessage();
        }
        return ret;
    }

    /*
     * 生成条形码
     * */
    private static BarcodeFormat barcodeFormat= BarcodeFormat.CODE_128;
    /**
     * @param contents
     * @param desiredWidth
     * @param desiredHeight
     * @return
     */
    public static Bitmap creatBarcode(String contents, int desiredWidth, int desiredHeight) {
        // Only WriterException is caught and turned into null; unchecked exceptions from encode
        // reach the caller. The bitmap uses the matrix's own size, which can differ from the
        // requested size.
        BitMatrix bitMatrix = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            bitMatrix = writer.encode(contents, barcodeFormat, desiredWidth, desiredHeight);
        } catch (WriterException e) {

            e.printStackTrace();
            return null;
        }
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row offset for row-major pixels: row y starts at y * width.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 读取内置SD卡文件数据
     * @param context:上下文
     * @param fileName：文件名
     * @return
     */
    public static String ReadFileFromSdCard(Context context,String fileName){
        // The file lives under myfolder in the app-specific external directory. If the file is
        // missing, its parent directories are created and null is returned, so a call made after
        // the file is placed there returns its content. java.nio.file needs API level 26.
        String fileData = null;
        FileInputStream fis=null;
        try {
            String sdcardRoot = context.getExternalFilesDir(null).getAbsolutePath();
            File file = new File(sdcardRoot + "/myfolder/" + fileName);
            //判断目录是否存在
            if (!file.exists()) {
                //建立文件夹
                java.nio.file.Path rPaths = java.nio.file.Files.createDirectories(file.toPath().getParent());
            } else {
                 fis = new FileInputStream(file);
                 // Reads the whole file into one buffer sized from its length and decodes it as
                 // UTF-8.
                 byte[] b = new byte[(int) file.length()];
                fis.read(b);//将文件内容读到字节数组
                fileData = new String(b,"UTF-8");
                fis.close();
            }
        } catch(Exception ex){
            // Any failure, including getExternalFilesDir returning null, gives null.
            fileData=null;
            return null;
        }finally {
            if(fis!=null){
                try {
                    fis.close();
                } catch (Exception ex) {
                    fileData=null;
                    return  null;
                }
            }
        }
        return fileData;
    }


    /**
     * 获取是否收起侧边拦
     * @param fct:上下文
     * @param tagName：标识名称
     * @return
     */
    public static boolean GetRetract(Context fct,String tagName) {
        // Each tagName has its own file, seeded with "true". parseBoolean returns true only for
        // "true" in any case, so other stored text gives false, and so does an exception.
        boolean ret = false;
        try {
            File file = new File(fct.getFilesDir(), tagName + ".txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("true".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            String rText=bd.readLine();
            bd.close();
            ret  = Boolean.parseBoolean(rText);
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 设置侧边拦收起数据
     * @param fct:上下文
     * @param tagName：文件名
     * @param retract：是否收起侧边栏
     */
    public static void SetRetract(Context fct,String tagName,boolean retract) {
        // Stores retract as "true" or "false" in the per-tag file that GetRetract reads.
        try {
            File file = new File(fct.getFilesDir(), tagName + ".txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("true".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write((retract + "").getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }

    /**
     * 读取手机内的文件
     *
     * @param fct
     * @param fileUri
     * @return
     */
    public static String ReadFileFromUri(Context fct,Uri fileUri) {
        // Reads line by line and appends "\r\n" after every line, so "a\nb" becomes "a\r\nb\r\n"
        // and an empty source gives "". Decoding uses the default charset, and any failure returns
        // null.
        String ret = null;
        try {
            InputStream inputStream = fct.getContentResolver().openInputStream(fileUri);
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line).append("\r\n");
                }
                ret = stringBuilder.toString();
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows;
     * the cursor is closed before returning.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor != null) {
            boolean hasRow = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String filePath = hasRow ? cursor.getString(columnIndex) : null;
            cursor.close();
            return filePath;
        }
        return null;
    }

    /**
     * 自动备份数据
     * @param fct:上下文
     */
    public static void AutoBackupsData(Context fct) {
        // Copies only when the stored flag is true and para.GET_EXTERNAL_STORAGE() returns true.
        // The target is dsm/dsmst.db under the public Downloads directory.
        boolean autoBackups=GetIsAutoBackupsData(fct);
        if(autoBackups){
            String SDcardPath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            PermissionList para = new PermissionList(fct);
            boolean isStorageOk = para.GET_EXTERNAL_STORAGE();
            if (isStorageOk) {
                try {
                    Path d1 = Paths.get(fct.getFilesDir() + "dsmst.db");
                    Path d2 = Paths.get(SDcardPath + "/dsm/dsmst.db");
                    // Nothing is copied when the source file does not exist. An existing target is
                    // deleted first; otherwise the missing parent directories are created.
                    if(Files.exists(d1)){
                        if(Files.exists(d2)){
                            Files.delete(d2);
                        }
                        else{
                            // 检查目标文件路径的父目录是否存在，如果不存在，则创建
                            if (!Files.exists(d2.getParent())) {
                                Files.createDirectories(d2.getParent());
                            }
                        }
                        // 使用NIO.2的Files类来复制文件
                        Files.copy(d1, d2, StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * 获取是否开启自动备份数据
     * @param fct:上下文
     * @return
     */
    public static boolean GetIsAutoBackupsData(Context fct){
        // Defaults to false and seeds the file with "false"; any failure also gives false, so
        // backups stay off.
        boolean ret = false;
        try {
            File file = new File(fct.getFilesDir(), "AutoBackupsData.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("false".getBytes());
                output.close();
            }
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bd = new BufferedReader(new InputStreamReader(fis));
            String rText=bd.readLine();
            bd.close();
            ret  = Boolean.parseBoolean(rText);
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * 设置是否开启自动备份数据
     * @param fct:上下文
     * @param retract：true：开启；false：关闭
     */
    public static void SetIsAutoBackupsData(Context fct, boolean retract){
        // Stores the flag as "true" or "false", which GetIsAutoBackupsData reads through
        // parseBoolean.
        try {
            File file = new File(fct.getFilesDir(), "AutoBackupsData.txt");
            if (!file.exists()) {
                FileOutputStream output = new FileOutputStream(file);
                output.write("false".getBytes());
                output.close();
            }
            FileOutputStream output = new FileOutputStream(file);
            output.write((retract + "").getBytes());
            output.close();

        } catch (Exception ex) {
        }
    }
}
