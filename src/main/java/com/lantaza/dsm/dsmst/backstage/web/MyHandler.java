/*
 * Routes Message.what codes to overridable callbacks: 1 and 2 are the POST helpers' success and
 * failure, and 3, 4 and 5 are download success, failure and progress. Subclasses override only the
 * callbacks they need; the rest do nothing.
 */
package com.lantaza.dsm.dsmst.backstage.web;

import android.os.Handler;
import android.os.Message;

public class MyHandler extends Handler{


    public void onSuccess(Object content) {
    }

    public void onFailure(Object content) {
    }

    public void DownloadSuccess(Object content) {

    }

    public void DownloadFailure(Object content) {

    }

    public void DownloadProgress(Object content) {

    }


    @Override
    public void handleMessage(Message msg) {

        Object cent=msg.obj;
        // Other codes are ignored; callbacks run on the thread whose Looper this handler is bound
        // to.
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
        }
        super.handleMessage(msg);
    }


}
