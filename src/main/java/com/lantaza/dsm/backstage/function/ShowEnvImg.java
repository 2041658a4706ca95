/*
 * Shows one full-size order picture downloaded over HTTP inside a square ViewFlipper, and lets the
 * user save it, swipe between pages and pinch to open a zoomable copy. onCreate reads the server
 * URL and order keys from the launching Intent and calls GetImg. GetImg's worker thread fetches
 * the file and hands the Bitmap to a main-thread Handler, which adds the page and arms the save
 * label. onTouchEvent tracks the two-finger spread itself and forwards other events to the
 * GestureDetector. The shared fingerDistanceb flag blocks flings during a pinch, and the back key
 * closes the zoom overlay before it finishes the activity.
 */
package com.lantaza.dsm.backstage.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lantaza.dsm.R;
import com.lantaza.dsm.zoom.ZoomImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShowEnvImg extends ActionBarActivity implements
		GestureDetector.OnGestureListener {
	private GestureDetector detector;
	private ViewFlipper flipper;
	String Url;
	String OrderID;
	String Number;
	String Stype;
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	ZoomImageView ziv;
	TextView ImgInfo_Serial;
	LinearLayout ly_View;
	menu menu;
	String thisclass = "管理";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_main);
		detector = new GestureDetector((GestureDetector.OnGestureListener) this);
		flipper = (ViewFlipper) this.findViewById(R.id.ViewFlipper1);
		ImgInfo_Serial = (TextView) findViewById(R.id.ImgInfo_Serial);
		ly_View = (LinearLayout) findViewById(R.id.ly_View);

		Intent intent = this.getIntent(); // 获取已有的intent对象
		Url = intent.getStringExtra("Url");
		OrderID = intent.getStringExtra("OrderID");
		Number = intent.getStringExtra("Number");
		Stype = intent.getStringExtra("Stype");
		UserInfo = intent.getStringArrayExtra("UserInfo");
		SystemInfo = intent.getStringArrayExtra("SystemInfo");
		permission = intent.getIntArrayExtra("permission");
		// In this activity the menu helper is used only to show the result of saving the picture.
		menu = new menu(ShowEnvImg.this, SystemInfo, UserInfo, permission);

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();

		// Both width and height take the screen width, so the flipper is a square as wide as the
		// display.
		LayoutParams params = new LayoutParams(0, 0);
		params.width = width;
		params.height = width;
		flipper.setLayoutParams(params);

		BimId = 1;

		// Until a download arrives the label has no click listener, so tapping it does nothing; a
		// fling later replaces this text with "page/total".
		ImgInfo_Serial.setText(" 保存图片 ");
		ImgInfo_Serial.setBackgroundColor(Color.rgb(122, 185, 0));
		ImgInfo_Serial.setTextColor(Color.rgb(255, 255, 255));

		// The id is OrderID, Stype and Number joined by underscores, and GetImg uses it as the
		// server file name.
		GetImg(OrderID + "_" + Stype + "_" + Number);
	}

	/* 返回图片原大小 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The overlay is emptied as well as hidden, so the next pinch builds a fresh
			// ZoomImageView.
			if (ly_View.getVisibility() == View.VISIBLE) {
				ly_View.setVisibility(View.INVISIBLE);
				ly_View.removeAllViews();
				flipper.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
		}
		return false;
	}

	/* 返回 */
	public void onClick_toLogon_00(View v) {
		finish();
	}

	private void GetImg(final String ImgId) {
		// Created on the main thread, because GetImg runs from onCreate, so handleMessage runs
		// there too and may touch views, which the worker thread must not do.
		final Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// what 0, a non-200 reply, is ignored, so a failed fetch leaves the flipper empty
				// with no message.
				if (msg.what == 1) {
					flipper.addView(addImageView((Bitmap) msg.obj));

					final Bitmap fileBitmap = (Bitmap) msg.obj;
					ImgInfo_Serial.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Stype values other than the four listed keep the first label; the
							// label, not the raw Stype code, goes into the saved file name.
							String Stypestr = "环境图";
							if (Stype.equals("Env_00")) {
								Stypestr = "环境图";
							} else if (Stype.equals("Env_01")) {
								Stypestr = "验收图";
							} else if (Stype.equals("Env_02")) {
								Stypestr = "协议图";
							} else if (Stype.equals("Env_03")) {
								Stypestr = "补充协议";
							}
							String rese = FlieSever.saveBitmap(ShowEnvImg.this,
									OrderID + "_" + Stypestr + "_" + Number
											+ ".jpg", fileBitmap);
							menu.MessageTxt(rese,"提示");
						}
					});

				}
			};
		};
		new Thread() {
			public void run() {
				try {
					// With no Url extra the thread ends without fetching or posting anything.
					if (Url != null) {

						final String path = Url
								+ "filedsm/EnvLargepicture/" + ImgId
								+ ".jpg";
						URL url = new URL(path);
						HttpURLConnection conn = (HttpURLConnection) url
								.openConnection();
						try {
						conn.setRequestMethod("GET");
						// Five-second connect and read timeouts; a timeout throws, the outer catch
						// swallows it and nothing is posted.
						conn.setConnectTimeout(5 * 1000);
						conn.setReadTimeout(5 * 1000);
						conn.setRequestProperty("User-Agent",
								"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
						int code = conn.getResponseCode();
						if (code == HttpURLConnection.HTTP_OK) {
							InputStream is = conn.getInputStream();

							Bitmap bitmap;
							try {
								bitmap = BitmapFactory.decodeStream(is);
							} finally {
								is.close();
							}
							Message msg = new Message();
							msg.what = 1;
							msg.obj = bitmap;
							mHandler.sendMessage(msg);

						} else {
							Message msg = new Message();
							msg.what = 0;
							mHandler.sendMessage(msg);
						}
						} finally {
							conn.disconnect();
						}
					}

				} catch (Exception e) {
				}

			}
		}.start();
	}

	private View addImageView(Bitmap img) {
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(img);
		return iv;
	}

	/* ViewFlipper 左右滑动切换图片 */
	int BimId = 1;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A second finger touching down records the starting spread and sets the flag so no fling
		// switches pages mid-pinch.
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
			fingerDistance = getFingerDistance(event);
			fingerDistanceb = true;
		} else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
			// The pinch counts only if the fingers start more than 50 px apart and spread more
			// than 50 px further; for example, 80 growing to 200 (gain 120) opens the zoom, while
			// 80 to 110 (gain 30) just resets.
			if (fingerDistance > 50) {
				float fingerDistance2 = getFingerDistance(event);
				if (fingerDistance2 - fingerDistance > 50) {
					// 双指张开：放大显示当前图片

					if (ly_View.getChildCount() > 0) {
						ly_View.removeAllViews();
					}

					// BimId is 1-based, so BimId - 1 picks the page shown; getChildAt returns null
					// when there is no such child, such as before the download finishes.
					ImageView iv = ((ImageView) flipper.getChildAt(BimId - 1));
					if (iv == null) {
						return false;
					}
					iv.setDrawingCacheEnabled(true);
					Bitmap bitmap = iv.getDrawingCache();

					ziv = new ZoomImageView(ShowEnvImg.this, null);
					LayoutParams paramsly = new LayoutParams(0, 0);
					paramsly.width = LayoutParams.MATCH_PARENT;
					paramsly.height = LayoutParams.MATCH_PARENT;
					ziv.setLayoutParams(paramsly);
					ziv.setResourceBitmap(ShowEnvImg.this, bitmap);
					ziv.setClickable(true);
					ly_View.addView(ziv);
					ly_View.setVisibility(View.VISIBLE);
					fingerDistanceb = true;
				} else {
					fingerDistance = 0;// 记录多点的距离
					fingerDistanceb = false;// 允许滑动
				}
			} else {
				fingerDistance = 0;// 记录多点的距离
				fingerDistanceb = false;// 允许滑动
			}

		} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			fingerDistanceb = false;// 允许滑动
			return detector.onTouchEvent(event);
		} else {
			return detector.onTouchEvent(event);
		}

		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Needs more than one page and no pinch in progress; with a single page every fling is
		// ignored.
		if (flipper.getChildCount() > 1 & fingerDistanceb == false) {
			// A start x minus end x above 120 px means the finger moved left, so the flipper
			// advances and BimId wraps; with 3 pages, 3 becomes 4, then 1, shown as "1/3".
			if (e1.getX() - e2.getX() > 120) {
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.layout.push_left_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.layout.push_left_out));
				flipper.showNext();
				BimId++;
				if (BimId > flipper.getChildCount()) {
					BimId = 1;
				}
				ImgInfo_Serial.setText(BimId + "/" + flipper.getChildCount());
				return true;
			} else if (e1.getX() - e2.getX() < -120) {
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.layout.push_right_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.layout.push_right_out));
				flipper.showPrevious();
				BimId--;
				// A rightward fling goes back; with 3 pages, BimId 1 drops to 0 and wraps to 3.
				if (BimId < 1) {
					BimId = flipper.getChildCount();
				}
				ImgInfo_Serial.setText(BimId + "/" + flipper.getChildCount());
				return true;
			}
		}
		return false;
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
		// 单击事件
		return false;
	}

	private float fingerDistance = 0;
	/**
	 * True while a pinch is active or has just opened the zoom; only the next ACTION_DOWN or a
	 * failed pinch clears it.
	 */
	private boolean fingerDistanceb = false;

	private float getFingerDistance(MotionEvent event) {
		try {
			// Distance between pointer indexes 0 and 1, so dx 30 and dy 40 give 50; with fewer
			// than two pointers getX(1) throws and the method returns 0.
			float x = event.getX(1) - event.getX(0);
			float y = event.getY(1) - event.getY(0);
			return (float) Math.sqrt(x * x + y * y);
		} catch (Exception e) {
		}
		return 0;
	}

}
