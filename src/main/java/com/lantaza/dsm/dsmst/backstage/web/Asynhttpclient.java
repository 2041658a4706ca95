/*
 * Posts form-encoded parameters to an ".aspx" endpoint on a new background thread and reports the
 * outcome through a MyHandler message instead of a return value. GetInfo opens the connection and
 * appends a "cid" value built from the current hour and a random number to the caller's
 * parameters. It sends them and hands the response stream to InputStreamtoString for decoding. A
 * message with what 1 carries the decoded body and what 2 carries an error text, which MyHandler
 * routes to onSuccess and onFailure. No state is kept between calls, but each call changes the
 * StringBuilder it is given.
 */
package com.lantaza.dsm.dsmst.backstage.web;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Asynhttpclient {

    /*****************************************************************************************************************
     * 功    能:POST异步访问Web数据
     * 输入参数:String path 连接地址 StringBuilder param 传入参数(必须是string类型)
     * 输出参数:MyHandler myhandler 返回值回调
     *****************************************************************************************************************/
    public void GetInfo(final String path, final StringBuilder param, final MyHandler myhandler){

        // Each call starts its own thread, so several requests can run at once and their replies
        // can reach the handler in any order.
        new Thread() {

            // One Message per thread; the try path sends it at most once, and the catch block
            // builds a fresh one instead.
            Message msg = new Message();

            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // 获取URL实例
                    URL url = new URL(path + ".aspx?");
                    // 打开连接
                    conn = (HttpURLConnection) url.openConnection();
                    //使用POST的方式发送
                    conn.setRequestMethod("POST");
                    //设置超时时间
                    conn.setConnectTimeout(500000);
                    //设置读取超时
                    conn.setReadTimeout(500000);
                    //设置请求头
                    conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded"); //设置请求头
                    // A fixed desktop-browser User-Agent is sent in place of the platform default.
                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763");
                    // 发送POST请求必须设置
                    conn.setDoOutput(true);
                    //进行网络连接
                    conn.connect();
                    //依据当前时间 设定 取出key值
                    Date date = new Date(System.currentTimeMillis());
                    // The hour-resolution pattern makes the key change only once an hour and
                    // yields a ten-digit decimal string.
                    SimpleDateFormat SimpleDateFormat00 = new SimpleDateFormat("yyyyMMddHH");
                    String Nowtemp = SimpleDateFormat00.format(date).toString();
                    // Integer.valueOf must parse the whole string as an int; a value outside int
                    // range throws and ends in the catch branch.
                    long NowKey = Integer.valueOf(Nowtemp).intValue();

                    //获得当前日期的年月日时 生成一个KEY
                    long Excesses = 5468;
                    long remainder = 585;
                    long multiplier = 13;

                    Random rd = new Random();
                    // nextInt(9999) gives 0 to 9998, so the cid changes on every request within
                    // the same hour. With random r and hour key k, Timer = (r*5468 + 585) *
                    // (13*k); for r = 0 that is 7605*k, and even r = 9998 with any int k stays
                    // below the long limit.
                    long random = rd.nextInt(9999);

                    //校验码
                    long Timer = ((random * Excesses + remainder)) * (multiplier * NowKey);

                    // 获取URLConnection对象对应的输出流 POST请求 通过输出流提交
                    OutputStream os = conn.getOutputStream();
                    // Appends to the caller's builder, so reusing one builder for a second call
                    // sends two cid fields; the leading "&" assumes param already holds a field.
                    param.append("&cid=" + Timer);
                    // 发送请求参数
                    os.write(param.toString().getBytes());
                    // Closing the stream ends the request body; getResponseCode below then waits
                    // for the reply, up to the 500-second read timeout.
                    os.close();
                    // 判断是否返回成功
                    int code = conn.getResponseCode();
                    // Only status 200 counts as success; any other code, other 2xx included, gives
                    // E0001 without the code itself.
                    if (code == HttpURLConnection.HTTP_OK) {
                        // 返回服务端数据
                        InputStream is = conn.getInputStream();
                        String str = InputStreamtoString(is);
                        // A null result means InputStreamtoString caught an exception while
                        // reading or decoding; it is reported as E0000.
                        if (str != null) {
                            msg.what = 1;
                            msg.obj = str;
                            myhandler.sendMessage(msg);
                        } else {
                            msg.what = 2;
                            msg.obj = "请求失败"+"\n"+"E0000";
                            myhandler.sendMessage(msg);
                        }

                    } else {
                        msg.what = 2;
                        msg.obj = "请求失败"+"\n"+"E0001";
                        myhandler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    // Any exception above, such as a malformed URL, a refused connection or a
                    // timeout, gets the same "connection timed out" text.
                    Message msg=new Message();
                    msg.what=2;
                        msg.obj="连接超时";
                    myhandler.sendMessage(msg);
                } finally {
                    if (conn != null) {
                        // Runs on every path, after the handler has already been given its
                        // message.
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /*****************************************************************************************************************
     * 功    能:InputStream字符串转换
     * 输入参数:InputStream inStream 要转换的流
     * 输出参数:String 转换后的字符串
     *****************************************************************************************************************/
    public String InputStreamtoString(InputStream inStream) {
        try {
            // Reads the whole body into memory in 1 KB chunks until read returns -1; no size limit
            // is applied.
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            inStream.close();
            result.close();

            byte[] data = result.toByteArray();
            // First decodes with the platform default charset only to search the text for a
            // charset name. The checks are case-sensitive and run in the order shown, so a body
            // naming both "utf-8" and "gb2312" is decoded as UTF-8.
            String s = new String(data);
            if (s.contains("utf-8")) {
                s = new String(data, "utf-8");
            } else if (s.contains("gb2312")) {
                s = new String(data, "gb2312");
            } else if (s.contains("iso-8859-1")) {
                s = new String(data, "iso-8859-1");
            } else if (s.contains("big5")) {
                s = new String(data, "big5");
            } else if (s.contains("euc-kr")) {
                s = new String(data, "euc-kr");
            } else {
                // With no recognised name, the default-charset decoding is kept.
                s = new String(data);
            }
            return s;
         }catch (Exception e) {

        // Any exception is printed and null returned, which GetInfo turns into error E0000.
        e.printStackTrace();
    }
        return null;

    }

}
