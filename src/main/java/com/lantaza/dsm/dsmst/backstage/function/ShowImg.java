/*
 * Shows the pictures of one product, read from files in the app's private storage, in a swipeable
 * ViewFlipper with a pinch-out zoom. onCreate reads the Url, ProductId, optional Number and
 * session arrays from the Intent, sizes the flipper to a square and calls GetMaterialInfo.
 * GetMaterialInfo looks the product up through Data_03_49 and starts one GetImg thread per image
 * id. Each thread decodes its file and posts the Bitmap to a main-thread Handler, which appends it
 * to the flipper and updates the position label. The touch, fling and back-key handlers share
 * BimId, fingerDistance, fingerDistanceb and ly_View.
 */
package com.lantaza.dsm.dsmst.backstage.function;

import android.annotation.SuppressLint;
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
import com.lantaza.dsm.dsmst.backstage.myclass.Machine_03_49;
import com.lantaza.dsm.dsmst.datasever.Data_03_49;
import com.lantaza.dsm.zoom.ZoomImageView;

import java.io.File;

@SuppressLint("HandlerLeak")
public class ShowImg extends ActionBarActivity implements GestureDetector.OnGestureListener {
	String thisclass="推荐";
	private GestureDetector detector;
	private ViewFlipper flipper;
	/**
	 * 1-based position of the child on display; the Number extra can set it, but GetMaterialInfo
	 * resets it to 1 whenever the product is found.
	 */
	int BimId = 1;
	String Url;
	String[] SystemInfo, UserInfo;
	int[] permission;
	TextView ImgInfo_Serial,ImgInfo_Serial_txt;
	
	menu menu;
	Data_03_49 data_03_49;
	private float fingerDistance = 0f;
	private boolean fingerDistanceb=false;
	ZoomImageView ziv;
	String ProductId;
	LinearLayout ly_View;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_main);
		detector = new GestureDetector(this);
		flipper = (ViewFlipper) findViewById(R.id.ViewFlipper1);
		ImgInfo_Serial = (TextView) findViewById(R.id.ImgInfo_Serial);
		ImgInfo_Serial_txt = (TextView) findViewById(R.id.ImgInfo_Serial_txt);
		ly_View= (LinearLayout) findViewById(R.id.ly_View);
		
		
		Intent Intent00 = getIntent();
		 Url = Intent00.getStringExtra("Url");
		 ProductId=Intent00.getStringExtra("ProductId");
		 if(Intent00.getStringExtra("Number")!=null){
				BimId=Integer.valueOf(Intent00.getStringExtra("Number"));
			}
		UserInfo = Intent00.getStringArrayExtra("UserInfo");
		SystemInfo = Intent00.getStringArrayExtra("SystemInfo");
		permission = Intent00.getIntArrayExtra("permission");
		
		menu = new menu(ShowImg.this, SystemInfo, UserInfo, permission);
		// Created before GetMaterialInfo runs, because that lookup goes through it.
		data_03_49=new Data_03_49(this);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		
        int width = wm.getDefaultDisplay().getWidth();//屏幕宽
        wm.getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0, 0);
        params00.width=width;
        params00.height=width;
        flipper.setLayoutParams(params00);
        
        
		// GetMaterialInfo reads UserInfo[0], so the UserInfo extra must be present with at least
		// one element.
		GetMaterialInfo(ProductId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ly_View.getVisibility()==LinearLayout.VISIBLE) {
				ly_View.setVisibility(LinearLayout.INVISIBLE);
				ly_View.removeAllViews();
				flipper.setVisibility(LinearLayout.VISIBLE);
			}else {
				ShowImg.this.finish();
			}
		}
		return false;
	}
	
	
	
	public void onClick_toLogon_00(View view){
		 ShowImg.this.finish();          
	}
	  
	
	
	/********************************************************
	 * 读取本地保存的图片
	 ********************************************************/
	private void GetImg(String ImgId) {
		// A file that does not exist sends what 0, which the default case ignores, so that image
		// simply gets no slot.
		final Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					flipper.addView(addImageView((Bitmap) msg.obj));
					// The label shows the current position out of the images loaded so far.
					ImgInfo_Serial.setText(BimId+"/"+flipper.getChildCount());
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
					// Files are looked up under getFilesDir()/img/ as ProductId_ImgId.jpg, so
					// product "P9" and id "a" give img/P9_a.jpg.
					String sdcardpath=getFilesDir()+"/"+"img/";
					
					String path=sdcardpath+ProductId+"_"+ImgId+".jpg";
					
					File file=new File(path);
				    if (file.exists()) {
				    	 // decodeFile returns null for a file it cannot decode; that null is still
				    	 // sent and added as an empty ImageView.
				    	 Bitmap bitmap00 = BitmapFactory.decodeFile(path);
				    	Message msg0 = new Message();
						msg0.what = 1;
						msg0.obj = bitmap00;
						mHandler.sendMessage(msg0);
					}else {
						
				    	Message msg0 = new Message();
						msg0.what = 0;
						mHandler.sendMessage(msg0);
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
		try {
			if (event.getActionMasked()==MotionEvent.ACTION_POINTER_DOWN) {
				fingerDistance=getFingerDistance(event);
				fingerDistanceb=true;
			}else if (event.getActionMasked()==MotionEvent.ACTION_POINTER_UP){
				// Uses the same thresholds as the other viewer: a spread that starts above 50
				// pixels and grows by more than 50 opens the zoom. If no image sits at BimId-1,
				// the exception that follows is swallowed by the catch below and the event is
				// reported as unhandled.
				if (fingerDistance>50&&getFingerDistance(event)-fingerDistance>50) {
					if (ly_View.getChildCount()>0) {
						ly_View.removeAllViews();
					}
					ImageView iv = (ImageView) flipper.getChildAt(BimId-1);
	            	 iv.setDrawingCacheEnabled(true);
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
	     		// Flings stay blocked after a zoom until the next ACTION_DOWN clears the flag.
	     		fingerDistanceb=true;
				}else{
					fingerDistance=0f;
					fingerDistanceb=false;
				}
			}else {
				if (event.getActionMasked()==MotionEvent.ACTION_DOWN) {
					fingerDistanceb=false;
					
				}
				re=detector.onTouchEvent(event);
			}
		} catch (Exception e) {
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
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean re=false;
		try {
			// Needs at least two loaded images and no two-finger gesture under way. A leftward
			// swipe over 120 pixels moves forward and a rightward one moves back, each wrapping:
			// with 3 images, BimId 3 moves forward to 1, and 1 moves back to 3.
			if(flipper.getChildCount()>1&&!fingerDistanceb){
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
		} catch (Exception e) {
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
	 * Euclidean distance between pointers 0 and 1, so (0,0) and (30,40) give 50; with a single
	 * pointer the index-1 read throws and 0 is returned.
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
	
	private void GetMaterialInfo(String MaterialId){
		// Runs on the main thread during onCreate; a null result leaves the flipper empty and the
		// caption unset.
		Machine_03_49 machine = data_03_49.t02_04_01(MaterialId,UserInfo[0]);
		if(machine!=null){
			BimId=1;
			// T02003 holds image ids joined by underscores, so "a_b_c" starts three loads; the
			// literal "null" means no images.
			if(!machine.getT02003().equals("null")){
				String[] Ls=machine.getT02003().split("\\_");
				
				for (int i = 0; i < Ls.length; i++) {
					// Each id gets its own thread, and images are appended as their messages
					// arrive, so flipper order follows whichever decode finishes first.
					GetImg(Ls[i]);
				}
			}
			
			// Set whether or not any image file was found.
			ImgInfo_Serial_txt.setText(machine.getT02001().toString());
		}
	}
}
