package com.lantaza.dsm.backstage.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class AsynhttpclientFile {

	// AsynhttpclientFile类 的 GetInfo 方法是 异步上传图片方法 (multipart/form-data POST)。
	// 请求参数
		//      context  :调用界面
		//      path     :完整上传地址
		//      textMap  :文本字段
		//      fileMap  :图片字段 (JPEG, 文件名 = 字段名.jpg)
		//		MyHandler :线程类对象 (1 成功+响应文本, 2 失败+提示)
	public void GetInfo(final Context context, final String path, final Map<String, String> textMap,
			final Map<String, Bitmap> fileMap, final MyHandler myhandler) {
		new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				try {
					String boundary = "----dsm" + System.currentTimeMillis();
					HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
					try {
					conn.setRequestMethod("POST");
					conn.setConnectTimeout(500000);
					conn.setReadTimeout(500000);
					conn.setDoOutput(true);
					conn.setUseCaches(false);
					conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
					DataOutputStream os = new DataOutputStream(conn.getOutputStream());
					try {
					if (textMap != null) {
						for (Map.Entry<String, String> entry : textMap.entrySet()) {
							os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
									+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("utf-8"));
						}
					}
					if (fileMap != null) {
						for (Map.Entry<String, Bitmap> entry : fileMap.entrySet()) {
							ByteArrayOutputStream jpg = new ByteArrayOutputStream();
							entry.getValue().compress(Bitmap.CompressFormat.JPEG, 100, jpg);
							os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
									+ "\"; filename=\"" + entry.getKey() + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("utf-8"));
							os.write(jpg.toByteArray());
							os.write("\r\n".getBytes("utf-8"));
						}
					}
					os.write(("--" + boundary + "--\r\n").getBytes("utf-8"));
					os.flush();
					} finally {
						os.close();
					}
					int code = conn.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						String str = new Asynhttpclient().InputStreamtoString(conn.getInputStream());
						if (str != null && !"null".equals(str)) {
							msg.what = 1;
							msg.obj = str;
						} else {
							msg.what = 2;
							msg.obj = "请求失败\nE0000";
						}
					} else {
						msg.what = 2;
						msg.obj = "请求失败\nE0001";
					}
					} finally {
						conn.disconnect();
					}
				} catch (Exception e) {
					msg.what = 2;
					msg.obj = "连接超时";
				}
				myhandler.sendMessage(msg);
			}
		}.start();
	}
}
