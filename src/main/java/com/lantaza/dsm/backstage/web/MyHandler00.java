/*
 * Handler that passes only code 1's obj to an empty onSuccess hook for subclasses to override; its
 * Runnable run method does nothing.
 */
package com.lantaza.dsm.backstage.web;

import android.os.Handler;
import android.os.Message;

public class MyHandler00 extends Handler implements Runnable{

	public void onSuccess(final Object cent){
		
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Object cent = msg.obj;
		switch (msg.what) {
		case 1:
			onSuccess(cent);
			break;
		default:
			break;
		}
	}


	@Override
	public void run() {
		
	}
	
	
}
