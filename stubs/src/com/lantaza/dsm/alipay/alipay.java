// Stand-in for the Alipay payment (billing, not rebuilt), written from its caller
// reception/manage_03_16_01. No payment is made: onClick always answers unpaid, through the caller's
// MyHandler (onSuccess with a result map whose resultStatus is "6001", the payer cancelled), and the
// caller keeps the order 待付款. Only test code may set testPaid to have it answer "9000" (paid);
// nothing in the app sets it.
package com.lantaza.dsm.alipay;

import android.app.Activity;
import android.os.Message;

import com.lantaza.dsm.backstage.web.MyHandler;

import java.util.HashMap;
import java.util.Map;

public class alipay {
	/** For tests only: answer paid instead of unpaid. */
	static boolean testPaid = false;

	Activity activity;
	String subject, body, price;

	/**
	 * subject, body and price describe the order; the four seller keys (the shop's t01013..t01016)
	 * would sign the real order and are not needed here.
	 */
	public alipay(Activity activity, String subject, String body, String price, String key1, String key2, String key3, String key4) {
		this.activity = activity;
		this.subject = subject;
		this.body = body;
		this.price = price;
	}

	/** Starts a payment; the answer reaches handler.onSuccess as a Map<String, String>. */
	public void onClick(int payType, MyHandler handler) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", testPaid ? "9000" : "6001");
		result.put("memo", testPaid ? "" : "用户取消");
		result.put("result", "");
		Message msg = handler.obtainMessage(1, result);
		handler.sendMessage(msg);
	}
}
