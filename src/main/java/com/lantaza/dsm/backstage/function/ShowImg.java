/*
 * Shows a product's large pictures in a square, swipeable flipper, loaded from the server named in
 * the launching intent. onCreate reads the intent extras and calls GetMaterialInfo, whose reply
 * lists the picture ids. GetImg downloads each picture on its own thread and hands the bitmap to a
 * main-thread handler, which appends it to the flipper. Horizontal flings step through the
 * pictures while BimId tracks the one shown for the position label. A two-finger spread copies the
 * current picture into a ZoomImageView placed inside ly_View.
 */
package com.lantaza.dsm.backstage.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import com.lantaza.dsm.zoom.ZoomImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShowImg extends ActionBarActivity implements
		GestureDetector.OnGestureListener {
	/**
	 * Receives the events that onTouchEvent does not handle as a pinch, and reports flings back to
	 * onFling.
	 */
	private GestureDetector detector;
	private ViewFlipper flipper;
	LinearLayout ly_View;
	TextView ImgInfo_Serial;
	TextView ImgInfo_Serial_txt;

	ZoomImageView ziv;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	menu menu;
	String thisclass = "推荐";
	String CompanyId = null;
	String ServiceWeb = null;
	/**
	 * 1-based position of the picture on screen; BimId - 1 is also used as the flipper child index
	 * when zooming.
	 */
	int BimId = 1;
	String ProductId;

	/*
	 * 获取两个手指之间的距离
	 */
	private float fingerDistance = 0f;
	/**
	 * Set once a pinch starts and kept after a zoom opens, so onFling ignores the same gesture;
	 * only a new ACTION_DOWN clears it.
	 */
	private boolean fingerDistanceb = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_main);
		this.detector = new GestureDetector(this);
		flipper = (ViewFlipper) findViewById(R.id.ViewFlipper1);
		ImgInfo_Serial = (TextView) findViewById(R.id.ImgInfo_Serial);
		ly_View = (LinearLayout) findViewById(R.id.ly_View);
		ImgInfo_Serial_txt = (TextView) findViewById(R.id.ImgInfo_Serial_txt);
		Intent Intent00 = getIntent();

		if (Intent00.getStringExtra("Number") != null) {
			BimId = Integer.valueOf(Intent00.getStringExtra("Number"));
		}

		if (Intent00.getStringExtra("CompanyId") != null) {
			CompanyId = Intent00.getStringExtra("CompanyId");
		}

		if (Intent00.getStringExtra("ServiceWeb") != null) {
			ServiceWeb = Intent00.getStringExtra("ServiceWeb");
		}

		if (Intent00.getStringExtra("ProductId") != null) {
			ProductId = Intent00.getStringExtra("ProductId");
		}

		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// The menu hides entries in the layout as it is built, so it must come after
		// setContentView.
		menu = new menu(ShowImg.this, SystemInfo, UserInfo, permission);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		// Height is set to the screen width, so a 1080-pixel-wide screen gives a 1080 by 1080
		// flipper.
		LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
		params00.width = width;
		params00.height = width;

		flipper.setLayoutParams(params00);

		// ProductId is sent as the MaterialId parameter, and is later also used to build each
		// picture's URL.
		GetMaterialInfo(ProductId);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open zoom view, and only a back with it hidden finishes the
			// activity.
			if (ly_View.getVisibility() == View.VISIBLE) {
				ly_View.setVisibility(LinearLayout.INVISIBLE);
				ly_View.removeAllViews();
				flipper.setVisibility(LinearLayout.VISIBLE);
			} else {
				finish();
			}
		}

		return false;
	}

	public void onClick_toLogon_00(View view) {
		finish();
	}

	private void GetImg(final String ImgId) {
		// The handler is built on the calling main thread, so handleMessage and its view changes
		// run there and not on the download thread.
		Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					flipper.addView(addImageView((Bitmap) msg.obj));
					// Adding children does not move the flipper, so the label keeps the current
					// position and only the count grows after each arrival.
					ImgInfo_Serial.setText(BimId + "/" + flipper.getChildCount());
				}
			}

		};

		new Thread() {
			public void run() {
				try {
					if (ServiceWeb != null) {
						String path = ServiceWeb
								+ "filedsm/Largepicture/" + ProductId + "_"
								+ ImgId + ".jpg".trim();
						URL url = new URL(path);
						HttpURLConnection conn = (HttpURLConnection) url
								.openConnection();
						try {
						conn.setRequestMethod("GET");
						conn.setConnectTimeout(5000);
						conn.setReadTimeout(5000);
						conn.setRequestProperty(
								"User-Agent",
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
						// A non-200 reply sends what 0, which the handler ignores, and any
						// exception is swallowed, so a failed picture is simply left out of the
						// flipper.
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
							InputStream is = conn.getInputStream();
							Bitmap bitmap00 = BitmapFactory.decodeStream(is);
							is.close();
							Message msg0 = new Message();
							msg0.what = 1;
							msg0.obj = bitmap00;
							mHandler.sendMessage(msg0);
						} else {
							Message msg0 = new Message();
							msg0.what = 0;

							mHandler.sendMessage(msg0);

						}
						} finally {
							// Runs on both the success and the error paths, so the connection is
							// released whatever the response.
							conn.disconnect();
						}
					}

				} catch (Exception e) {

				}
			};

		}.start();

	}

	private View addImageView(Bitmap img) {
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(img);
		return iv;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean bool = false;
		try {
			// A second finger touching down records the starting gap between the two fingers.
			if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {

				fingerDistance = getFingerDistance(event);
				fingerDistanceb = true;

			} else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {

				// spreading two fingers apart opens the zoomable view
				if (fingerDistance > 50
						&& (getFingerDistance(event) - fingerDistance) > 50) {
					// Reached when the starting gap was over 50 px and the fingers moved more than
					// 50 px further apart, e.g. from 100 to 180.
					if (ly_View.getChildCount() > 0) {
						ly_View.removeAllViews();
					}

					ImageView iv = (ImageView) flipper.getChildAt(BimId - 1);
					// The drawing cache supplies a bitmap of the picture as it is drawn, which
					// becomes the zoom view's source.
					iv.setDrawingCacheEnabled(true);
					Bitmap bitmap = iv.getDrawingCache();

					ziv = new ZoomImageView(this, null);
					LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(
							0, 0);
					paramsly.width = LinearLayout.LayoutParams.FILL_PARENT;
					paramsly.height = LinearLayout.LayoutParams.FILL_PARENT;

					ziv.setLayoutParams(paramsly);
					ziv.setResourceBitmap(this, bitmap);
					ziv.setClickable(true);
					ly_View.addView(ziv);
					ly_View.setVisibility(LinearLayout.VISIBLE);
					fingerDistanceb = true;
				} else {
					// A pinch that did not spread far enough clears the stored gap and lets flings
					// work again.
					fingerDistance = 0;
					fingerDistanceb = false;
				}
			} else {
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					fingerDistanceb = false;
				}
				// Single-finger events go to the gesture detector, which calls onFling on a swipe.
				bool = detector.onTouchEvent(event);
			}
		}

		catch (Exception e) {
		}
		// The result is true only when the detector consumed the event.
		return bool;

	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean bool = false;
		try {
			if (flipper.getChildCount() > 1 && fingerDistanceb == false) {

				// A swipe must move more than 120 px to the left to count.
				if (e1.getX() - e2.getX() > 120) {
					flipper.setInAnimation(AnimationUtils.loadAnimation(this,
							R.layout.push_left_in));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
							R.layout.push_left_out));
					flipper.showNext();
					BimId++;
					// Wraps to the first picture: with 3 pictures, a next from 3 gives 4, which
					// resets to 1.
					if (BimId > flipper.getChildCount()) {
						BimId = 1;
					}
					ImgInfo_Serial.setText(BimId + "/"
							+ flipper.getChildCount());
					bool = true;
				} else if (e1.getX() - e2.getX() < -120) {
					flipper.setInAnimation(AnimationUtils.loadAnimation(this,
							R.layout.push_right_in));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
							R.layout.push_right_out));
					flipper.showPrevious();
					BimId--;
					// Wraps backwards: with 3 pictures, a previous from 1 gives 0, which becomes
					// 3.
					if (BimId < 1) {
						BimId = flipper.getChildCount();
					}
					ImgInfo_Serial.setText(BimId + "/"
							+ flipper.getChildCount());
					bool = true;
				}
			}
		} catch (Exception e) {
		}

		return bool;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Returns the straight-line distance between pointers 0 and 1, or 0 if the second pointer
	 * cannot be read.
	 */
	private float getFingerDistance(MotionEvent event) {
		float distance = 0f;
		try {
			float x = event.getX(1) - event.getX(0);
			float y = event.getY(1) - event.getY(0);
			distance = (float) Math.sqrt(x * x + y * y);
		} catch (Exception e) {

		}
		return distance;
	}

	/**
	 * Asks the server for the product record, then starts one download per picture id listed in
	 * it.
	 */
	private void GetMaterialInfo(String MaterialId) {

		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t02_04_00")
				.append("&MaterialId=").append(MaterialId)
				.append("&CompanyId=").append(CompanyId);

		client.GetInfo(ServiceWeb + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				String[] str01;
				// Either of these two literal replies means there is nothing to parse.
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					str01 = str00.split("\\|");
					// Only a reply with exactly 16 pipe-separated fields is used; any other shape
					// is ignored.
					if (str01.length == 16) {
						BimId = 1;

						// Field 2 holds the ids joined by underscores, and the text "null" means
						// none. For example, "7_8" starts two downloads, which may finish in
						// either order.
						if (!str01[2].equals("null")) {

							String[] Str00 = str01[2].split("\\_");
							for (int i0 = 0; i0 < Str00.length; i0++) {
								GetImg(Str00[i0]);
							}
						}

						// Field 1 is shown as the picture caption.
						ImgInfo_Serial_txt.setText(str01[1]);

					}

				}

			}

			@Override
			public void onFailure(Object content) {

				super.onFailure(content);
				// Shown as a centered toast through the menu helper.
				menu.MessageTxt("请求失败", "系统提示");
			}

		});

	}

}
