/*
 * Checks whether the app holds a runtime permission and, when it does not, shows an explanation
 * dialog that can lead to the system permission request or a settings screen. Each GET_ method
 * returns true at once when the permission is already held or the platform level is below its
 * threshold, and false otherwise. The dialog never changes that return value, because it is
 * answered after the method has returned. A per-permission "remind again" flag, kept as a small
 * text file in the app's private files directory, decides whether the dialog appears: GET_Again
 * reads it, and SET_Again clears it when the user picks the neutral button. Callers learn of a
 * grant only through the Activity's permission-result callback or by calling the method again.
 */
package com.lantaza.dsm.backstage.function;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class PermissionList {
	/**
	 * Used for permission checks, dialogs, the files directory and starting activities; the
	 * request-permission handlers cast it to Activity, so it must be an Activity whenever such a
	 * dialog may be confirmed, or the click throws ClassCastException.
	 */
	Context Context;

	public PermissionList(Context c) {
		this.Context = c;
	}

	// 获取外置存储器读写权限
	public boolean GET_EXTERNAL_STORAGE() {
		// Stays false both when the dialog is shown and when it is suppressed by a cleared flag,
		// so false means "not held yet", not "refused".
		boolean Permission = false;
		// Below API level 24 the method reports the permission as held without checking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (Context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				// The key must match the one passed to SET_Again below, since both name the same
				// file, here EXTERNAL_STORAGE.txt.
				if (GET_Again("EXTERNAL_STORAGE")) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							Context);
					dialog.setTitle("权限使用说明");
					dialog.setMessage("应用需要读写内存卡权限用于系统升级与数据的储存。");
					// Cancel has no listener, so it only dismisses the dialog and leaves the flag
					// at "1"; the next call shows the dialog again.
					dialog.setNegativeButton("取消", null);
					dialog.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {// neutral放弃
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									// Writes "0" to the flag file, after which GET_Again returns
									// false and this dialog is no longer shown for this
									// permission.
									SET_Again("EXTERNAL_STORAGE");
								}
							});
					dialog.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {// positive同意
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									// Asks for write and read storage together under request code
									// 12; the grant result goes to the Activity's
									// onRequestPermissionsResult, not back to this method.
									ActivityCompat
											.requestPermissions(
													(Activity) Context,
													new String[] {
															Manifest.permission.WRITE_EXTERNAL_STORAGE,
															Manifest.permission.READ_EXTERNAL_STORAGE },
													12);
								}
							});
					// show() does not block, so execution falls through and the method returns
					// false before the user answers.
					dialog.create().show();
				}
			} else {
				Permission = true;
			}
		} else {
			Permission = true;
		}
		return Permission;
	}

	// 获取安装应用权限
	public boolean GET_INSTALL_APP() {
		boolean Permission = false;
		// Installing from this app is a per-app setting from API level 26; earlier levels are
		// treated as allowed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// canRequestPackageInstalls reflects the "install unknown apps" setting for this
			// package rather than a runtime grant, so it is opened as a settings screen instead of
			// going through requestPermissions.
			if (!Context.getPackageManager()
					.canRequestPackageInstalls()) {
				if (GET_Again("INSTALL_APP")) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							Context);
					dialog.setTitle("权限使用说明");
					dialog.setMessage("应用需要安装权限用于系统升级。");
					dialog.setNegativeButton("取消", null);
					dialog.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {// neutral放弃
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									SET_Again("INSTALL_APP");
								}
							});
					dialog.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {// positive同意
								public void onClick(
										DialogInterface dialogInterface,
										int i) {

									// The "package:" URI scopes the settings screen to this app;
									// no result is reported when the user leaves it, so callers
									// must check again.
									Uri packageURI = Uri.parse("package:"
											+ Context.getPackageName());
									Intent intent = new Intent(
											Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
											packageURI);
									Context.startActivity(intent);

								}
							});
					dialog.create().show();
				}
			} else {
				Permission = true;
			}
		} else {
			Permission = true;
		}
		return Permission;
	}

	// 电话呼叫权限
	public boolean GET_CALL_PHONE() {
		boolean Permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (Context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				if (GET_Again("CALL_PHONE")) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							Context);
					dialog.setTitle("权限使用说明");
					dialog.setMessage("应用需要拨打电话权限用于拨打客户电话。");
					dialog.setNegativeButton("取消", null);
					dialog.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {// neutral放弃
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									SET_Again("CALL_PHONE");
								}
							});
					dialog.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {// positive同意
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									// Each method uses its own request code (12, 14, 19, 15, 16,
									// 17, 18) so the Activity's result callback can tell the
									// requests apart; 14 is the phone call request.
									ActivityCompat.requestPermissions(
											(Activity) Context,
											new String[] { Manifest.permission.CALL_PHONE },
											14);
								}
							});
					dialog.create().show();
				}
			} else {
				Permission = true;
			}
		} else {
			Permission = true;
		}

		return Permission;
	}

	// 通讯录读取权限
	public boolean GET_READ_CONTACTS() {
		boolean Permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (Context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
				if (GET_Again("READ_CONTACTS")) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							Context);
					dialog.setTitle("权限使用说明");
					dialog.setMessage("应用需要读取通讯录权限用于导入联系人。");
					dialog.setNegativeButton("取消", null);
					dialog.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {// neutral放弃
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									SET_Again("READ_CONTACTS");
								}
							});
					dialog.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {// positive同意
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									// Request code 19 marks the contacts request.
									ActivityCompat
											.requestPermissions(
													(Activity) Context,
													new String[] { Manifest.permission.READ_CONTACTS },
													19);
								}
							});
					dialog.create().show();
				}
			} else {
				Permission = true;
			}
		} else {
			Permission = true;
		}
		return Permission;
	}

	// 发短信权限
	public boolean GET_SEND_SMS() {
		boolean Permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (Context.checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
				if (GET_Again("SEND_SMS")) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							Context);
					dialog.setTitle("权限使用说明");
					dialog.setMessage("应用需要短信权限用于给客户发短信。");
					dialog.setNegativeButton("取消", null);
					dialog.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {// neutral放弃
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									SET_Again("SEND_SMS");
								}
							});
					dialog.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {// positive同意
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									// Request code 15 marks the SMS request.
									ActivityCompat.requestPermissions(
											(Activity) Context,
											new String[] { Manifest.permission.SEND_SMS },
											15);
								}
							});
					dialog.create().show();
				}
			} else {
				Permission = true;
			}
		} else {
			Permission = true;
		}
		return Permission;
	}

	// 相机权限
	public boolean GET_CALL_CAMERA() {
		boolean Permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (Context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// The flag key CALL_CAMERA differs from the permission name; changing it creates a
				// fresh file seeded with "1", so users who chose not to be reminded would see the
				// dialog again.
				if (GET_Again("CALL_CAMERA")) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							Context);
					dialog.setTitle("权限使用说明");
					dialog.setMessage("应用需要相机权限用于拍摄图片以及扫描二维码。");
					dialog.setNegativeButton("取消", null);
					dialog.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {// neutral放弃
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									SET_Again("CALL_CAMERA");
								}
							});
					dialog.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {// positive同意
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									// Request code 16 marks the camera request.
									ActivityCompat.requestPermissions(
											(Activity) Context,
											new String[] { Manifest.permission.CAMERA },
											16);
								}
							});
					dialog.create().show();
				}
			} else {
				Permission = true;
			}
		} else {
			Permission = true;
		}
		return Permission;
	}

	// 定位权限
	public boolean GET_LOCATION() {
		boolean Permission = false;
		// Unlike the other checks this body is wrapped in a catch-all, so any exception while
		// checking or building the dialog is swallowed and the method returns false.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// Only fine location is checked, so a user holding just coarse location still goes
				// down the prompt path and gets false.
				if (Context
						.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					if (GET_Again("LOCATION")) {
						AlertDialog.Builder dialog = new AlertDialog.Builder(
								Context);
						dialog.setTitle("权限使用说明");
						dialog.setMessage("应用需要位置权限用于获取您当前所在位置以及导航。");
						dialog.setNegativeButton("取消", null);
						dialog.setNeutralButton("不再提醒",
								new DialogInterface.OnClickListener() {// neutral放弃
									public void onClick(
											DialogInterface dialogInterface,
											int i) {
										SET_Again("LOCATION");
									}
								});
						dialog.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {// positive同意
									public void onClick(
											DialogInterface dialogInterface,
											int i) {
										// Requests coarse, fine and background location together
										// under code 17; the callback reports a result for each
										// entry separately.
										ActivityCompat
												.requestPermissions(
														(Activity) Context,
														new String[] {
																Manifest.permission.ACCESS_COARSE_LOCATION,
																Manifest.permission.ACCESS_FINE_LOCATION,
																Manifest.permission.ACCESS_BACKGROUND_LOCATION },
														17);
									}
								});
						dialog.create().show();
					}
				} else {
					Permission = true;
				}
			} else {
				Permission = true;
			}
		} catch (Exception e) {
		}
		return Permission;
	}

	// 蓝牙权限
	public boolean GET_BLUETOOTH() {
		boolean Permission = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (Context.checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
				if (GET_Again("BLUETOOTH")) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							Context);
					dialog.setTitle("权限使用说明");
					dialog.setMessage("应用需要蓝牙权限用于连接打印设备打印小票。");
					dialog.setNegativeButton("取消", null);
					dialog.setNeutralButton("不再提醒",
							new DialogInterface.OnClickListener() {// neutral放弃
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									SET_Again("BLUETOOTH");
								}
							});
					dialog.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {// positive同意
								public void onClick(
										DialogInterface dialogInterface,
										int i) {
									// Request code 18 marks the Bluetooth request.
									ActivityCompat.requestPermissions(
											(Activity) Context,
											new String[] { Manifest.permission.BLUETOOTH },
											18);
								}
							});
					dialog.create().show();
				}
			} else {
				Permission = true;
			}
		} else {
			Permission = true;
		}
		return Permission;
	}

	// 读取"再次提醒"标记：文件内容为"1"时返回 true，首次调用时创建并写入"1"
	public boolean GET_Again(String Type) {
		// Any failure to create, read or compare the file returns false, which suppresses the
		// dialog rather than showing it.
		try {
			boolean Flag = false;
			// One file per Type in the app-private files directory; for example, Type "SEND_SMS"
			// gives SEND_SMS.txt.
			File file = new File(Context.getFilesDir(), Type + ".txt");
			// The first call for a Type seeds the flag with "1", so dialogs are shown by default.
			if (!file.exists()) {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write("1".getBytes());
				fos.close();
			}
			FileInputStream fis = new FileInputStream(file);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			// Only the first line is compared; an empty file makes readLine return null, and the
			// resulting exception lands in the catch, returning false.
			String Result = br.readLine().toString();
			br.close();
			// Exact match only: "1" enables the dialog, while "0" or anything else, such as "1 ",
			// disables it.
			if (Result.equals("1")) {
				Flag = true;
			} else {
				Flag = false;
			}
			return Flag;
		} catch (Exception e) {
			return false;
		}
	}

	// 将"再次提醒"标记写为"0"
	public void SET_Again(String Type) {
		try {
			// Same path scheme as GET_Again, so the Type string must match exactly.
			File file = new File(Context.getFilesDir(), Type + ".txt");
			if (!file.exists()) {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write("0".getBytes());
				fos.close();
			}
			// Opening without append truncates, so after either branch the file holds just "0";
			// errors are ignored, and the caller gets no sign of a failed write.
			FileOutputStream fos = new FileOutputStream(file);
			fos.write("0".getBytes());
			fos.close();
		} catch (Exception e) {
		}
	}

}
