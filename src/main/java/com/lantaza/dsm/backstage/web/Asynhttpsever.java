/*
 * Runs an asynchronous POST of form parameters to path plus ".aspx?" on a new thread, with a cid
 * value added to the parameters. The outcome is posted to MyHandler: what=1 carries the response
 * text, and what=2 carries a failure message. For a non-200 reply, that message includes the HTTP
 * status code. The body is decoded by InputStreamtoString, which chooses a charset from names
 * found in the raw text.
 */
package com.lantaza.dsm.backstage.web;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Asynhttpsever {
	// Asynhttpsever类 的 GetInfo 方法是 异步POST请求方法
	// 请求参数
		//      path :请求页面
		//    StringBuilder :表单参数
		//		MyHandler  :线程类对象
	public void GetInfo( final String path,final StringBuilder Parameters,final MyHandler myhandler){
		
		// 开启线程
		new Thread(){
			// The catch block below does not reuse this message; it builds a new one.
			Message msg=new Message();
			@Override
			public void run() {
				HttpURLConnection conn=null;
				try{
					
					URL url=new URL(path+".aspx?");
					
					conn=(HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST"); 

					conn.setConnectTimeout(500000);
					conn.setReadTimeout(500000);
					
					conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
					conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763");
					conn.setDoOutput(true);
					 
					
					conn.connect();
					
					
					Date date=new Date(System.currentTimeMillis());
					SimpleDateFormat SimpleDateFormat00=new SimpleDateFormat("yyyyMMddHH");
					// NowKey is the current hour written as yyyyMMddHH and parsed as a number; a
					// parse failure falls into the catch block.
					long NowKey=Integer.valueOf(SimpleDateFormat00.format(date).toString());
					long Excesses=5468;
					long remainder=585;
					// For example, if nextInt returns 3, the factor is 3*5468+585 = 16989, and cid
					// = 16989*13*NowKey = 220857*NowKey.
					long cid=((new Random().nextInt(9999)*Excesses)+remainder)*(13*NowKey);

			       	
			       	OutputStream os = conn.getOutputStream();
			        // This appends to the caller's builder, which keeps the &cid text afterwards;
			        // the bytes are written in the platform default charset.
			        Parameters.append("&cid="+cid);
					os.write(Parameters.toString().getBytes());
					os.close();
					
					//获得响应状态码
					int code=conn.getResponseCode();
					
					if (code==HttpURLConnection.HTTP_OK){
						//如果状态码为200，表示响应成功
						InputStream is=conn.getInputStream();
						String str =InputStreamtoString(is);
						if(str != null && !"null".equals(str)){
							msg.what=1;
							msg.obj=str;
							myhandler.sendMessage(msg);
						}else{
							msg.what=2;
							msg.obj="请求失败\nE0000";
							myhandler.sendMessage(msg);
						}					
					} else {
						msg.what=2;
						// The status code is appended, so a 404 reply produces the E0001 text
						// followed by a line containing 404.
						msg.obj="请求失败\nE0001"+"\n"+code;
						myhandler.sendMessage(msg);
					}
				} catch (Exception e) {
					// Every exception, not only a timeout, is reported with this text.
					Message msg=new Message();
					msg.what=2;
					msg.obj="连接超时";
					myhandler.sendMessage(msg);
				} finally {
					if(conn!=null) conn.disconnect();
				}
				
				
				
			} 
		}.start(); 
	}
	
	/**
	 * Returns the whole body as a String, or null if reading or decoding fails.
	 */
	public String InputStreamtoString(InputStream is) { 
	    ByteArrayOutputStream baos = null; 
	    try { 
	        baos = new ByteArrayOutputStream(); 
	    } catch (Exception e1) { 
	        e1.printStackTrace(); 
	    } 
	    byte[] buffer = new byte[1024];
	    int len = 0; 
	    try { 
	        while ((len = is.read(buffer)) != -1) { 
	            baos.write(buffer, 0, len); 
	        } 
	        is.close(); 
	        baos.close(); 
	    } catch (Exception e) { 
	       e.printStackTrace();
	       return null;
	    } 
		try {
			byte[] result = baos.toByteArray(); 
			 String temp = new String(result); 
			 String StrHtml;
			 // The first lowercase charset name found wins, in the order utf-8, gb2312,
			 // iso-8859-1, big5, euc-kr; otherwise the platform default charset is used.
			 if (temp.contains("utf-8")) { 
				 StrHtml = new String(result, "utf-8"); 
			 } else  if(temp.contains("gb2312")){ 
				 StrHtml = new String(result, "gb2312"); 
			 }else  if(temp.contains("iso-8859-1")){
				 StrHtml = new String(result, "iso-8859-1"); 
			 }else  if(temp.contains("big5")){
				 StrHtml = new String(result, "big5"); 
			 }else  if(temp.contains("euc-kr")){
				 StrHtml = new String(result, "euc-kr"); 
			 }else{
				StrHtml = new String(result); 
			 }	
			return StrHtml;
		} catch (Exception e) {  
			e.printStackTrace();
		}  
		return null;
	} 

}
