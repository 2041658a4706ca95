package com.lantaza.dsm.backstage.function;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version code and version name, from its package info.
 */
public class UpdataVersion {

	//版本号
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	//版本名称
	public static String getVerName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
