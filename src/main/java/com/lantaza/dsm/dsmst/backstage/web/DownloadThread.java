/*
 * Downloads a file into external storage with five parallel range requests and resumes from
 * per-thread progress files when they exist. loda issues a GET to learn the length, pre-sizes
 * tempht.apk, splits it into blocks and starts one DownloadThread00 per block. The workers share
 * static counters guarded by the DownloadThread class lock: total bytes for progress, a failure
 * flag and the number of workers still running. The last worker to finish deletes the progress
 * files and, on success, renames the file to dsmst.apk. It then reports through MyHandler or
 * launches the installer. Because this state is static, one download at a time is assumed.
 */
package com.lantaza.dsm.dsmst.backstage.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lantaza.dsm.dsmst.backstage.function.FlieSever;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread {

	/*****************************************************************************************************************
	 * 功    能:文件下载 多线程下载按照分块原理
	 * 输入参数:String path 连接地址 MyHandler myhandler回调消息输出
	 * 输出参数:无
	 *****************************************************************************************************************/
	static int threadCount = 5;// 开启5个线程
	/**
	 * Counts down as workers finish; only the last worker resets it to threadCount for the next
	 * download.
	 */
	static int runthread = threadCount;// 正在执行的线程
	/**
	 * Content-Length set by loda before the workers start; workers use it as the progress
	 * denominator and as an upper bound on startIndex.
	 */
	static int fileleng = 0;
	static long downloadedTotal = 0;// 所有线程已下载的总量
	static boolean downloadFailed = false;// 是否有线程下载失败
	static String sdcardpath = Environment.getExternalStorageDirectory() + "/";// android的路径
	/**
	 * Failures before the workers start are shown as a toast, not sent to myhandler, so the caller
	 * gets no what 4 message for them.
	 */
	public void loda(final Context Context, final String path, final MyHandler myhandler) {

		// The no-argument Handler binds to the calling thread's Looper, so loda must be called
		// from a thread that has one, such as the main thread.
		final Handler handlerMessage =new Handler(){
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
					case 0://
						Toast.makeText(Context,msg.obj.toString(), Toast.LENGTH_LONG).show();
						break;
				}
				super.handleMessage(msg);
			};
		};

		new Thread() {

			public void run() {
				try {
					// 1 连接服务器
					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setRequestMethod("GET");

					// 2接收响应
					int code = conn.getResponseCode();

					if (code == HttpURLConnection.HTTP_OK) {
						// 3读取服务器上文件的长度
						int length = conn.getContentLength();
						fileleng = length;
						// Reset under the same lock the workers use when adding to these values.
						synchronized (DownloadThread.class) {
							downloadedTotal = 0;
							downloadFailed = false;
						}
						System.out.println("文件总长度：" + length);
						// 4创建本地大小和服务器 文件大小相同的临时文件
						RandomAccessFile raf = new RandomAccessFile(sdcardpath + "tempht.apk", "rwd");
						// Pre-sizing lets each worker seek to its own offset and write without
						// affecting the others; "rwd" writes content straight to the device.
						raf.setLength(length);
						raf.close();

						// 5计算出分块原理
						int blockSize = length / threadCount;
						// Example: length 1003 gives blockSize 200, so threads 1 to 4 take 0-199,
						// 200-399, 400-599 and 600-799, and thread 5 takes 800-1003, covering the
						// 3 leftover bytes.
						for (int threadId = 1; threadId <= threadCount; threadId++) {
							int startIndex = (threadId - 1) * blockSize;
							int endIndex = threadId * blockSize - 1;
							// 重新规定 最后一块大小
							if (threadId == threadCount) {
								// The last block ends at length itself, and this value is passed
								// unchanged into the Range header.
								endIndex = length;
							}

							System.out.println("线程" + threadId + " 下载:" + startIndex + "-->" + endIndex);

							// loda returns before any worker completes; completion is reported
							// only by the last worker.
							new DownloadThread00(Context, path, threadId, startIndex, endIndex, myhandler).start();// 开启下载任务
						}
						// 6当threadCount 个线程全部下载执行完任务后，这个文件才下载完成，所以需要写先线程判断来输出消息

					} else {
						// Only this branch and the catch below send what 0; the toast shows the
						// status code or the exception message.
						Message msg = handlerMessage.obtainMessage();
						msg.what = 0;
						msg.obj = "下载更新失败1-" + code;
						handlerMessage.sendMessage(msg);
					}
				} catch (Exception e) {
					Message msg = handlerMessage.obtainMessage();
					msg.what = 0;
					msg.obj = "下载更新失败2-" + e.getMessage();
					handlerMessage.sendMessage(msg);
				}
			}
		}.start();

	}

	/**
	 * One worker downloads its byte range into tempht.apk and keeps its running byte count in
	 * threadId.txt so a later run can resume.
	 */
	public static class DownloadThread00 extends Thread {
		private int threadId, startIndex, endIndex;// 对应的线程编号、起始位置、与结束位置
		private String path;
		Context Context;
		private MyHandler myhandler;

		public DownloadThread00(Context Context, String path, int threadId, int startIndex, int endIndex,MyHandler myhandler) {
			this.threadId = threadId;
			this.startIndex = startIndex;
			this.endIndex = endIndex;
			this.path = path;
			this.Context = Context;
			this.myhandler = myhandler;
		}

		@Override
		public void run() {
			try {
				int toal = 0;
				// The progress file holds this worker's decimal byte count and persists until all
				// workers finish.
				File filetemp = new File(sdcardpath + threadId + ".txt");
				if (filetemp.exists() && filetemp.length() > 0) {
					FileInputStream fis = new FileInputStream(filetemp);
					byte[] temp = new byte[1024];
					// One read of up to 1024 bytes is enough for the decimal count.
					int leng = fis.read(temp);
					String downloadlen = new String(temp, 0, leng);
					int downloadlenInt = Integer.parseInt(downloadlen);
					// Example: range 200-399 with 150 saved resumes at 350 and adds 150 to the
					// shared total, so progress counts bytes already on disk.
					startIndex += downloadlenInt;
					toal = downloadlenInt;
					synchronized (DownloadThread.class) { downloadedTotal += downloadlenInt; }
					System.out.println("线程" + threadId + " 重新位置" + startIndex);
					fis.close();
				}
				// A finished block returns at once; the return still passes through finally, so
				// the running count drops.
				if (startIndex > endIndex || startIndex >= fileleng) {
					return;// 本线程的部分已下载完毕
				}

				// 1 连接服务器
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				// Requests only the remaining inclusive range of this block.
				conn.setRequestProperty("Range", "bytes=" + startIndex + "-" + endIndex);// 请求服务器下载部分文件

				// 2接收响应状态码
				int code = conn.getResponseCode();
				// Requires 206; a server that ignores Range and answers 200 counts as a failure.
				if (code == HttpURLConnection.HTTP_PARTIAL) {// 200：请求全部资源成功 206代表部分资源请求成功
					InputStream is = conn.getInputStream();
					RandomAccessFile raf = null;
					try {
					raf = new RandomAccessFile(sdcardpath + "tempht.apk", "rwd");
					raf.seek(startIndex);

					byte[] buffer = new byte[1024];
					int len;
					while ((len = is.read(buffer)) != -1) {
						// Reopened each chunk and overwritten from position 0; the count only
						// grows, so its digits never get shorter and no old digits remain.
						RandomAccessFile fos = new RandomAccessFile(sdcardpath + threadId + ".txt", "rwd");
						raf.write(buffer, 0, len);
						toal += len;
						long all;
						// Adding and reading back under one lock gives a total that includes every
						// worker's bytes.
						synchronized (DownloadThread.class) { all = downloadedTotal += len; }
						fos.write(String.valueOf(toal).getBytes());
						fos.close();

						// 返回数据
						Message msgProgress = new Message();
						msgProgress.what = 5;
						// Example: 524288 of 1048576 bytes gives 50.0 percent and 1.0 MB; both
						// strings pass through FlieSever.GetSplit before being sent as what 5.
						String intProgress = String.valueOf(((double) all * 100) / fileleng);
						String intfileleng = String.valueOf(fileleng / (1024.0 * 1024));
						msgProgress.obj ="文件大小:"+ FlieSever.GetSplit(intfileleng, 2)+"MB"+" 下载进度:"+FlieSever.GetSplit(intProgress, 2)+"%";
						myhandler.sendMessage(msgProgress);

					}
					} finally {
						if (raf != null) {
							raf.close();
						}
						is.close();
					}
					System.out.println("线程" + threadId + " 下载完毕");
				} else {
					System.out.println("线程" + threadId + " 下载失败");
					// Non-206 replies and exceptions both set the shared flag, so the whole
					// download is reported as failed.
					synchronized (DownloadThread.class) { downloadFailed = true; }
				}
			} catch (Exception e) {
				e.printStackTrace();
				synchronized (DownloadThread.class) { downloadFailed = true; }
			} finally {
				int left;
				boolean ok;
				// Decrementing and reading the flag in one locked step means exactly one worker
				// sees zero and runs the cleanup.
				synchronized (DownloadThread.class) { left = --runthread; ok = !downloadFailed; }// 五个线程共用计数
				if (left == 0) {
					// 下载完成，删除临时文件
					for (int i = 1; i <= threadCount; i++) {
						File file00 = new File(sdcardpath + i + ".txt");
						file00.delete();
						System.out.println("删除线程" + threadId + "临时文件完毕");
					}

					runthread = threadCount;
					// 数据输出
					Message msg = new Message();
					// Defaults to success (3) and is changed to 4 below on failure.
					msg.what = 3;

					File file00 = new File(sdcardpath + "tempht.apk");
					File file01 = new File(sdcardpath + "dsmst.apk");
					// The rename happens only on success; a failed run leaves tempht.apk in place.
					if (ok) {
						file00.renameTo(file01);
					}
					if (!ok) {
						msg.what = 4;
						msg.obj = "下载失败";
						myhandler.sendMessage(msg);
					} else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.setAction(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(file01), "application/vnd.android.package-archive");
						Context.startActivity(intent);
					} else {

						msg.obj = "已成功下载到\n" + sdcardpath + "dsmst.apk";
						myhandler.sendMessage(msg);
					}

				}

			}

		}
	}

}
