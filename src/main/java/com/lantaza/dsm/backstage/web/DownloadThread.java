/*
 * Downloads one file over HTTP to external storage using five parallel ranged requests, and can
 * resume an interrupted download. loda sends a probe request to read the content length, pre-sizes
 * tempht.apk, splits it into blocks and starts one DownloadThread00 per block. Each worker records
 * its own byte count in a per-thread text file and adds to the static totals under the
 * DownloadThread class lock. Workers report to the caller's MyHandler with code 5 for progress, 4
 * for an incomplete download and 3 for success. The static fields are shared by every call to
 * loda.
 */
package com.lantaza.dsm.backstage.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lantaza.dsm.backstage.function.FlieSever;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread {

	static int threadCount = 5;//线程数
	/**
	 * Counts down as workers finish; the worker that brings it to zero handles completion and then
	 * resets it to threadCount.
	 */
	static int runthread = threadCount;//运行中线程
	static String sdcardpath = Environment.getExternalStorageDirectory()+"/";
	static int fileleng = 0;//文件总大小
	/**
	 * Sum of bytes from all workers, including amounts restored from record files; it drives the
	 * progress percentage and is cleared when the last worker finishes.
	 */
	static int downloadedAll = 0;//所有线程已下载大小
	/**
	 * Set by any worker whose request or I/O throws or gets a non-206 reply; volatile so the last
	 * worker sees it when choosing between codes 4 and 3.
	 */
	static volatile boolean failed = false;//是否有线程下载失败
	/**
	 * Returns at once because the probe runs on a new thread. The no-argument Handler binds to the
	 * calling thread's Looper, so probe failures appear as toasts there and are not sent to
	 * myhandler.
	 */
	public void loda(final Context Context, final String path, final MyHandler myhandler){
		final Handler handlerMessage = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				if(msg.what==0) {
					Toast.makeText(Context, msg.obj.toString(), Toast.LENGTH_LONG).show();
				}
				super.handleMessage(msg);
			}
			
		};
		
		new Thread(){

			@Override
			public void run(){
				try {
					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setConnectTimeout(5000);
					conn.setRequestMethod("GET");
					int code = conn.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						int length=conn.getContentLength();
						fileleng = length;//文件总大小
						System.out.println("文件总长度："+length);
						RandomAccessFile raf = new RandomAccessFile(sdcardpath+"tempht.apk", "rwd");
						// Pre-allocating the full length lets each worker seek to its own offset
						// and write independently.
						raf.setLength(length);
						raf.close();
						//分线程下载
						int blockSize=length/threadCount;//计算每个线程的开始和结束位置
						for(int threadId=1;threadId<=threadCount;threadId++){
							int startIndex = (threadId-1)*blockSize;
							int endIndex = threadId*blockSize-1;
							if(threadId==threadCount){
								endIndex = length;
							}
							System.out.println("线程"+threadId+" 下载:"+startIndex+"-->"+endIndex);
							new DownloadThread00(Context, path, threadId, startIndex, endIndex, myhandler).start();
						}
					} else {
						Message msg = handlerMessage.obtainMessage();
						msg.what = 0;
						msg.obj = "下载更新失败1-"+code;
						handlerMessage.sendMessage(msg);
					}
				} catch (Exception e) {
					Message msg = handlerMessage.obtainMessage();
					msg.what = 0;
					msg.obj = "下载更新失败2-"+e.getMessage();
					handlerMessage.sendMessage(msg);
				}
			}
		}.start();
	}

	public static class DownloadThread00 extends Thread{
		private int threadId;
		private int startIndex;
		private int endIndex;
		private String path;
		Context Context;
		private MyHandler myhandler;
		public DownloadThread00(Context Context,String path,int threadId,int startIndex, int endIndex, MyHandler myhandler) {
			this.threadId=threadId;
			this.startIndex=startIndex;
			this.endIndex=endIndex;
			this.path=path;
			this.Context=Context;
			this.myhandler=myhandler;
		}

		@Override
		public void run(){
			try {
				int toal=0;//本线程当前下载的大小，用于记录
				File filetemp = new File(sdcardpath+threadId+".txt");
				// A record file left by an earlier attempt holds this thread's byte count as
				// decimal text. If 1.txt holds 52000, thread 1 restarts at offset 52000, and the
				// 52000 bytes join the shared total.
				if(filetemp.exists()&&filetemp.length()>0){//如果该临时文件存在,则先读取临时文件中记录的数值
					FileInputStream fis = new FileInputStream(filetemp);
					byte[] temp = new byte[1024];
					int leng = fis.read(temp);//读取数据
					String downloadlen = new String(temp,0,leng);//下载长度
					int downloadlenInt=Integer.parseInt(downloadlen);
					startIndex += downloadlenInt;//从当前结束的位置开始下载
					toal=downloadlenInt;//累计下载的长度
					synchronized (DownloadThread.class) { downloadedAll += downloadlenInt; }
					System.out.println("线程"+threadId+" 重新位置"+startIndex);
					fis.close();
				}
				// Skips the request when this range is already fetched; the finally block still
				// counts the thread as finished.
				if(startIndex>endIndex||startIndex>=fileleng){
					return;//本线程的部分已下载完毕
				}
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				//设置分部分大小进行下载
				conn.setRequestProperty("Range", "bytes="+startIndex+"-"+endIndex);
				int code = conn.getResponseCode();//请求部分数据的响应码是206
				// Only a 206 partial reply is accepted; any other code, including a 200 that
				// ignores Range, marks the thread failed.
				if(code==HttpURLConnection.HTTP_PARTIAL){
					InputStream is = conn.getInputStream();
					RandomAccessFile raf = null;
					try {
						raf = new RandomAccessFile(sdcardpath+"tempht.apk", "rwd");
						raf.seek(startIndex);//分开下载
						int len = -1;
						byte[] buffer = new byte[1024];
						while((len=is.read(buffer))!=-1){//下载中
							// Reopened for every chunk, it overwrites its start with the running
							// total, so it reflects the bytes written so far.
							RandomAccessFile fos = new RandomAccessFile(sdcardpath+threadId+".txt", "rwd");//每次读取流里面的数据写入一个记录文件
							try {
								raf.write(buffer, 0, len);
								toal+=len;
								//将当前线程下载的进度写入文件中
								fos.write(String.valueOf(toal).getBytes());
							} finally {
								fos.close();
							}
							int all;
							// The add and read happen together under the class lock, so concurrent
							// workers don't lose increments.
							synchronized (DownloadThread.class) { all = (downloadedAll += len); }
							//发送下载进度
							Message msgProgress = new Message();
							msgProgress.what = 5;
							// At 2,621,440 of 10,485,760 bytes, this gives 25.0 and a size of
							// 10.0, and both pass through FlieSever.GetSplit with 2.
							String intProgress = (double)all*100/fileleng+"";
							String intfileleng = fileleng/(1024.0*1024.0)+"";
							msgProgress.obj = "文件大小:"+FlieSever.GetSplit(intfileleng,2)+"MB 下载进度:"+FlieSever.GetSplit(intProgress,2)+"%";
							myhandler.sendMessage(msgProgress);
						}
					} finally {
						is.close();
						if(raf!=null) raf.close();
					}
					System.out.println("线程"+threadId+" 下载完毕");
				}else{
					failed = true;
					System.out.println("线程"+threadId+" 下载失败");
				}
			} catch (Exception e) {
				failed = true;
				e.printStackTrace();
			}finally{
				int left;
				// The decrement and the reset happen under the lock, so only the worker that sees
				// zero runs the completion branch.
				synchronized (DownloadThread.class) { left = --runthread; if(left==0) downloadedAll=0; }//五个线程共用计数
				// On failure the record files are kept, so a later call to loda resumes each
				// range.
				if(left==0&&failed){
					//有线程失败时保留临时记录文件以便续传
					runthread=threadCount;
					failed=false;
					Message msg =new Message();
					msg.what = 4;
					msg.obj = "下载未完成";
					myhandler.sendMessage(msg);
				}else if(left==0){
					//所有线程成功结束后删除临时记录文件并通知
					for(int idemp=1;idemp<=threadCount;idemp++){
						new File(sdcardpath+idemp+".txt").delete();
						System.out.println("删除线程"+threadId+"临时文件完毕");
					}
					runthread=threadCount;
					Message msg =new Message();
					msg.what = 3;
					File file00 = new File(sdcardpath+"tempht.apk");
					File file01 = new File(sdcardpath+"dsm.apk");
					file00.renameTo(file01);
					// On API level 15 and below, the installer is launched from this worker via
					// Context. Newer levels instead get code 3 with the saved path.
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.setAction(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(file01),"application/vnd.android.package-archive");
						Context.startActivity(intent);
					}else {
						msg.obj = "已成功下载到\n"+sdcardpath+"dsm.apk";
						myhandler.sendMessage(msg);
					}
				}
			}
		}
	}
}
