/*
 * Shows one large image for an order, downloaded over HTTP, and lets the user save it or open a
 * zoomable view of it. onCreate reads the server base URL, order, number and image type from the
 * starting Intent, sizes the ViewFlipper to a square and calls GetImg. GetImg's worker thread
 * fetches the JPEG and posts the Bitmap to a main-thread Handler, which adds it to the flipper and
 * turns the label into a save button. Touch handling shares fingerDistance, fingerDistanceb and
 * BimId with onFling. A two-finger spread opens a ZoomImageView in ly_View, and the back key
 * closes that overlay before it closes the screen.
 */
package com.lantaza.dsm.dsmst.backstage.function;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lantaza.dsm.R;
import com.lantaza.dsm.zoom.ZoomImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShowEnvImgl extends ActionBarActivity implements GestureDetector.OnGestureListener {
	String thisclass="管理";
	private GestureDetector detector;
	private ViewFlipper flipper;
	/**
	 * 1-based position of the child on display; the zoom code reads child BimId-1, and onFling
	 * keeps it within 1 to the child count.
	 */
	int BimId = 1;
	String OrderID,Number,Stype,Url;
	String[] SystemInfo, UserInfo;
	int[] permission;
	TextView ImgInfo_Serial;
	
	menu menu;
	private float fingerDistance = 0f;
	/**
	 * True while a two-finger gesture is under way or a zoom has just opened; onFling will not
	 * flip while it is set.
	 */
	private boolean fingerDistanceb=false;
	ZoomImageView ziv;
	LinearLayout ly_View;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_main);
		detector = new GestureDetector(this);
		flipper = (ViewFlipper) findViewById(R.id.ViewFlipper1);
		ImgInfo_Serial = (TextView) findViewById(R.id.ImgInfo_Serial);
		ly_View= (LinearLayout) findViewById(R.id.ly_View);
		
		
		Intent Intent00 = getIntent();
		 Url = Intent00.getStringExtra("Url");
		OrderID=Intent00.getStringExtra("OrderID");
		Number=Intent00.getStringExtra("Number");
		Stype=Intent00.getStringExtra("Stype");
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		// Built from the session arrays passed in the Intent; here it is used only to show the
		// save result.
		menu = new menu(ShowEnvImgl.this, SystemInfo, UserInfo, permission);
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		
        int width = wm.getDefaultDisplay().getWidth();//屏幕宽
        wm.getDefaultDisplay().getHeight();

        // The flipper is made square, so a 1080-pixel-wide screen gives 1080 by 1080.
        LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0, 0);
        params00.width=width;
        params00.height=width;
        flipper.setLayoutParams(params00);
        
        
		BimId=1;
		ImgInfo_Serial.setText(" 保存图片 ");
		ImgInfo_Serial.setBackgroundColor(Color.rgb(122, 185, 0));
		ImgInfo_Serial.setTextColor(Color.rgb(255, 255, 255));
		// The image id joins the three extras with underscores: OrderID "A1", Stype "Env_01" and
		// Number "2" give "A1_Env_01_2".
		GetImg(OrderID+"_"+Stype+"_"+Number);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With the overlay open, back hides it and drops the ZoomImageView instead of leaving
			// the screen.
			if (ly_View.getVisibility()==LinearLayout.VISIBLE) {
				ly_View.setVisibility(LinearLayout.INVISIBLE);
				ly_View.removeAllViews();
				flipper.setVisibility(LinearLayout.VISIBLE);
			}else {
				ShowEnvImgl.this.finish();
			}
		}
		return false;
	}
	
	
	
	public void onClick_toLogon_00(View view){
		 ShowEnvImgl.this.finish();          
	}
	  
	
	
	/********************************************************
	 * 从服务器下载大图
	 ********************************************************/
	private void GetImg(String ImgId) {
		@SuppressLint("HandlerLeak")
		final Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					// Only what 1 carries a Bitmap; the what 0 sent for a non-200 response falls
					// to default and is ignored, so the label then never gets a click listener.
					flipper.addView(addImageView((Bitmap) msg.obj));
					final Bitmap fileBitmap = (Bitmap) msg.obj;
					ImgInfo_Serial.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The Stype code becomes a readable word in the saved file name, so
							// "Env_01" saves as "A1_验收图_2.jpg"; any other code keeps the default
							// 环境图.
							String Stypestr="环境图";
							if (Stype.equals("Env_00")) {
								Stypestr="环境图";
							}else if (Stype.equals("Env_01")) {
								Stypestr="验收图";
							}else if (Stype.equals("Env_02")) {
								Stypestr="协议图";
							}else if (Stype.equals("Env_03")) {
								Stypestr="补充协议";
							}
							
						// The save runs on the main thread when the label is tapped, and the text
						// it returns is shown as a message.
						String rese = FlieSever.saveBitmap(ShowEnvImgl.this, OrderID+"_"+Stypestr+"_"+Number+".jpg", fileBitmap);
						menu.MessageTxt(rese,"提示");
						}
						});
					
					
					break;
				default:
					break;
				}
			}
		};
		new Thread() {
			@Override
			public void run() {
				try {
					// Without a Url extra nothing is fetched and the flipper stays empty.
					if (Url != null) {
						String path=Url+"filedsm/EnvLargepicture/"+ImgId+".jpg";
						URL url = new URL(path);
						HttpURLConnection conn = (HttpURLConnection) url.openConnection();
						try {
						conn.setRequestMethod("GET");
						// Connecting and reading each time out after five seconds; a timeout or
						// any other exception is swallowed and no message is sent.
						conn.setConnectTimeout(5 * 1000);
						conn.setReadTimeout(5*1000);
						conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
							InputStream is = conn.getInputStream();
							Bitmap bitmap00 = BitmapFactory.decodeStream(is);
							is.close();
							Message msg0 = new Message();
							msg0.what = 1;
							msg0.obj = bitmap00;
							// Sending through the Handler moves the view change onto the main
							// thread, where the Handler was created.
							mHandler.sendMessage(msg0);
						} else {
							Message msg0 = new Message();
							msg0.what = 0;
							mHandler.sendMessage(msg0);
						}
						} finally {
							// In finally, so the connection is released on both the success path
							// and the non-200 path.
							conn.disconnect();
						}
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

	private View addImageView(Bitmap img){
	    ImageView iv = new ImageView(this);
	    iv.setImageBitmap(img);
	    return iv;
	}

	   /***************
     * 触摸处理：双指张开放大图片，其余交给手势检测
     ****************/
	@Override
	public boolean onTouchEvent(MotionEvent event){
		
		boolean re=false;
		// This records the starting spread of the first two pointers and blocks flings.
		if (event.getActionMasked()==MotionEvent.ACTION_POINTER_DOWN) {
			fingerDistance=getFingerDistance(event);
			fingerDistanceb=true;
		}else if (event.getActionMasked()==MotionEvent.ACTION_POINTER_UP){
			// The spread must start above 50 pixels and grow by more than 50. Starting at 80 and
			// ending at 200 grows by 120 and opens the zoom; ending at 120 grows by 40 and resets
			// the state. The null check skips the zoom when no image has arrived yet.
			if (fingerDistance>50&&getFingerDistance(event)-fingerDistance>50&&flipper.getChildAt(BimId-1)!=null) {
				if (ly_View.getChildCount()>0) {
					ly_View.removeAllViews();
				}
				ImageView iv = (ImageView) flipper.getChildAt(BimId-1);
           	 iv.setDrawingCacheEnabled(true);
           	 // The drawing cache gives a Bitmap of the ImageView as drawn, and the ZoomImageView
           	 // then shows that Bitmap.
           	 Bitmap bitmap = iv.getDrawingCache();
        	 ziv = new ZoomImageView(this,null);
    		 LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0, 0);
    		 paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;
    		 paramsly.height=LinearLayout.LayoutParams.MATCH_PARENT;
    		 ziv.setLayoutParams(paramsly);
    		ziv.setResourceBitmap(this, bitmap);
    		ziv.setClickable(true);
    		ly_View.addView(ziv);
    		
    		ly_View.setVisibility(LinearLayout.VISIBLE);
    		// The flag stays set after the zoom opens, so flings are blocked until the next
    		// ACTION_DOWN clears it.
    		fingerDistanceb=true;
			}else{
				fingerDistance=0f;
				fingerDistanceb=false;
			}
		}else {
			// Each new gesture starts with flings allowed again.
			if (event.getActionMasked()==MotionEvent.ACTION_DOWN) {
				fingerDistanceb=false;
				
			}
			// Only events outside the pointer down/up cases reach the GestureDetector, so flings
			// come from ordinary swipes.
			re=detector.onTouchEvent(event);
		}
		return re;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean re=false;
			// Flipping needs at least two children and no two-finger gesture under way.
			if(flipper.getChildCount()>1&&!fingerDistanceb){
				// A leftward swipe of more than 120 pixels shows the next image. With three
				// children, BimId goes from 3 to 4 and wraps to 1, and the label then reads "1/3"
				// in place of the save text.
				if(e1.getX()-e2.getX() > 120){
					flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.push_left_in));
			        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.push_left_out));
			        flipper.showNext();
			         
			        BimId++;
			        
			        if (BimId>flipper.getChildCount()) {
			        	BimId=1;
					}
			        ImgInfo_Serial.setText(BimId+"/"+flipper.getChildCount());
			        re=true;
				}else if(e1.getX()-e2.getX() < -120){
					flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.layout.push_right_in));
			        flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.layout.push_right_out));
			        flipper.showPrevious();
			        
			        
			        BimId--;
			        if (BimId<1) {
			        	BimId=flipper.getChildCount();
					}
			        ImgInfo_Serial.setText(BimId+"/"+flipper.getChildCount());
			        re=true;
				}
			}
		return re;
	}
	
	
	
	
	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	
	
	
	/**
	 * Measures between pointer indexes 0 and 1: points (0,0) and (30,40) give 50, which fails the
	 * strict greater-than-50 test. With fewer than two pointers, getX(1) throws and the method
	 * returns 0.
	 */
	private float getFingerDistance(MotionEvent event){
		float result=0f;
		try {
			// 获取两只手指在X轴的距离
	        float x=event.getX(1) - event.getX(0);
	        // 获取两只手指在Y轴的距离
	        float y=event.getY(1) - event.getY(0);
	        result=(float)Math.sqrt(x * x + y * y);
		} catch (Exception e) {
		}
	        
		return result;
	}
	
}
