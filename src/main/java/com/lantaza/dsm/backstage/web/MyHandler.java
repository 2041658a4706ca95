/*
 * Dispatches each message by its what code to an overridable no-op callback that receives msg.obj.
 * Codes 1 and 2 are generic success and failure; 3, 4 and 5 are download success, failure and
 * progress. Other codes are ignored.
 */
package com.lantaza.dsm.backstage.web;

import android.os.Handler;
import android.os.Message;

public class MyHandler extends Handler{

	public void onSuccess(final Object cent){
		
	}
	public void onFailure(final Object cent){
		
	}
	
	public void DownloadSuccess(final Object cent){
		
	}
	
	public void DownloadFailure(final Object cent){
		
	}
	
	public void DownloadProgress(final Object cent){
		
	}
	
	@Override
	public void handleMessage(Message msg) {
		Object cent = msg.obj;
		switch (msg.what) {
		case 1:
			onSuccess(cent);
			break;
		case 2:
			onFailure(cent);
			break;
		case 3:
			DownloadSuccess(cent);
			break;
		case 4:
			DownloadFailure(cent);
			break;
		case 5:
			DownloadProgress(cent);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
	
}
