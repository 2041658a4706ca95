package com.lantaza.dsm.backstage.function;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.dsmst.reception.managel_03_19_00;
import com.lantaza.dsm.reception.manage_03_19_00;

/**
 * 消息服务: polls the platform server for the user's unread message count (t13_04_03, as the 我的
 * page asks it) every minute and posts a notification when the count rises; the
 * notification opens the message list. Started with IsLocation=1 (after a clock-in) it also keeps
 * location updates running (持续定位) until the service is stopped.
 */
public class MessageService extends Service {

	private static final long PERIOD = 60 * 1000;//轮询间隔
	private static final String CHANNEL_ID = "dsm_message";
	String[] UserInfo, SystemInfo;
	int[] permission;
	String LastCount = "0";
	Handler handler = new Handler();
	LocationManager locationManager;
	LocationListener locationListener;

	Runnable poll = new Runnable() {
		@Override
		public void run() {
			GetIceCount();
			handler.postDelayed(this, PERIOD);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		UserInfo = intent.getStringArrayExtra("UserInfo");
		SystemInfo = intent.getStringArrayExtra("SystemInfo");
		permission = intent.getIntArrayExtra("permission");
		handler.removeCallbacks(poll);
		handler.post(poll);
		if (intent.getIntExtra("IsLocation", 2) == 1 && locationListener == null) {
			StartLocation();
		}
		return START_NOT_STICKY;
	}

	//获取未读消息数量
	private void GetIceCount() {
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t13_04_03")
				.append("&t13007=").append(UserInfo[0])
				.append("&t13011=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[0] + "dsms", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (str00.matches("\\d+")) {
					if (Integer.parseInt(str00) > Integer.parseInt(LastCount)) {
						Notify(str00);
					}
					LastCount = str00;
				}
			}
		});
	}

	//通知栏提醒
	private void Notify(String count) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息提醒", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		Intent Intent00 = new Intent(this, "null".equals(SystemInfo[1]) ? managel_03_19_00.class : manage_03_19_00.class);
		Intent00.putExtra("UserInfo", UserInfo);
		Intent00.putExtra("SystemInfo", SystemInfo);
		Intent00.putExtra("permission", permission);
		Intent00.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle("消息提醒")
				.setContentText("您有" + count + "条未读消息")
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, Intent00,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		manager.notify(1, builder.build());
	}

	//持续定位
	private void StartLocation() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		String provider = locationManager.getProviders(true).contains("gps") ? "gps" : "network";
		locationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		try {
			locationManager.requestLocationUpdates(provider, 3000, 1, locationListener);
		} catch (Exception e) {
			locationListener = null;
		}
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(poll);
		if (locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}
}
