// Stand-in for the Alipay payment result (billing), written from its caller reception/manage_03_16_01:
// reads the result map that alipay hands to the caller's MyHandler. "9000" means paid.
package com.lantaza.dsm.alipay;

import java.util.Map;

public class PayResult {
	private String resultStatus;

	public PayResult(Map<String, String> rawResult) {
		if (rawResult != null) resultStatus = rawResult.get("resultStatus");
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
