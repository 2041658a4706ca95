/*
 * Routes tutorial step results: what 0 calls onFailure and what 1 calls onSuccess, each given
 * msg.obj.
 */
package com.lantaza.dsm.backstage.teach;

import android.os.Handler;
import android.os.Message;

/*教程特用Handler*/
public class Machine_Teach_Handler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        Object cent = msg.obj;
        // Any other what reaches neither callback.
        switch (msg.what) {
            case 0:
                onFailure(cent);
                break;
            case 1:
                onSuccess(cent);
                break;
        }
        super.handleMessage(msg);
    }
    public void onSuccess(Object content) {}
    public void onFailure(Object content) {}
}
