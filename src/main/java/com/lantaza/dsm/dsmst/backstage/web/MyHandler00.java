/*
 * Handler that passes msg.obj to onSuccess only when what is 1 and ignores every other code; its
 * run method does nothing.
 */
package com.lantaza.dsm.dsmst.backstage.web;

import android.os.Handler;
import android.os.Message;

public class MyHandler00 extends Handler implements Runnable{
    //读取数据
    public void onSuccess(Object content) {
    }

    @Override
    public void run() {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Object cent=msg.obj;
        switch (msg.what) {
		case 1:
			onSuccess(cent);
			break;

		default:
			break;
		}
    }
}
