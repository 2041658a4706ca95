package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_detail;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class manage_03_06_01 extends ActionBarActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener{
	
	Intent Intent00;
	
	String[] UserInfo;
	String[] SystemInfo;
	int[] permission;
	
	int PreviewBitmapCode=1;
	
	float Detail_Font_Size=12;
	
	List<Machine_03_06_detail> PersonDetail=new ArrayList<>();
	
	TextView manage_03_06_01_NewRecord_10;
	EditText manage_03_06_01_NewRecord_03;
	EditText manage_03_06_01_NewRecord_04;
	EditText manage_03_06_01_NewRecord_05;
	EditText manage_03_06_01_NewRecord_06;
	EditText manage_03_06_01_NewRecord_07;
	EditText manage_03_06_01_NewRecord_08;
	EditText manage_03_06_01_NewRecord_09;
	
	TextView manage_03_06_01_NewRecord_21;
	TextView manage_03_06_01_NewRecord_24;
	TextView manage_03_06_01_NewRecord_25;
	TextView manage_03_06_01_NewRecord_26;
	TextView manage_03_06_01_NewRecord_28;
	
	String manage_03_06_01_NewRecord_00;
	String manage_03_06_01_NewRecord_01;
	String manage_03_06_01_NewRecord_02;
	String manage_03_06_01_NewRecord_16;
	String manage_03_06_01_NewRecord_17;
	String manage_03_06_01_NewRecord_27;
	
	LinearLayout manage_03_06_01_NewRecord;
	LinearLayout manage_03_06_01_NewRecord_grade00;
	LinearLayout manage_03_06_01_NewRecord_grade01;
	LinearLayout manage_03_06_01_NewRecord_grade02;
	LinearLayout.LayoutParams zeroparams=new LinearLayout.LayoutParams(0,0);
	LinearLayout.LayoutParams NewRecordreparams=new LinearLayout.LayoutParams(0,0);

	// Builds the detail list: one row per entry with thumbnail, name, extra info and prices
	public LinearLayout CreateControl00(){
		
		LinearLayout mode_02_00_01=new LinearLayout(this);
		LinearLayout.LayoutParams paramsmain=new LinearLayout.LayoutParams(0,0);
		paramsmain.width=LinearLayout.LayoutParams.MATCH_PARENT;
		paramsmain.height=FlieSever.dip2px(this, 80);
		paramsmain.topMargin=FlieSever.dip2px(this, 10);
		mode_02_00_01.setOrientation(LinearLayout.VERTICAL);
		mode_02_00_01.setLayoutParams(paramsmain);
		mode_02_00_01.setBackgroundColor(Color.rgb(255, 255, 255));
		
		// With an empty list the loop never runs, so the container keeps its initial 80dp height
		// and has no children.
		for(int j=0;j<PersonDetail.size();j++){
			
			// Final copy of the loop index so each click listener reads its own row from
			// PersonDetail when clicked, not the index at the end of the loop.
			final int rowIndex=(int)j;
			
			LinearLayout ly=new LinearLayout(this);
			LinearLayout.LayoutParams paramsly=new LinearLayout.LayoutParams(0,0);
			paramsly.width=LinearLayout.LayoutParams.MATCH_PARENT;
			paramsly.height=FlieSever.dip2px(this, 80);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setLayoutParams(paramsly);
			ly.setBackgroundColor(Color.rgb(255, 255, 255));
			mode_02_00_01.addView(ly);
			
			final String productId=PersonDetail.get(j).getT02000().toString();
			
			LinearLayout ly00=new LinearLayout(this);
			LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0,0);
			params00.height=FlieSever.dip2px(this, 80);
			params00.width=FlieSever.dip2px(this, 80);
			ly00.setLayoutParams(params00);
			ly00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly00.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Rows with an empty T02002 have no image, so a click on the thumbnail does
					// nothing for them.
					if(!PersonDetail.get(rowIndex).getT02002().toString().equals("")){
						Intent Intent00=new Intent(manage_03_06_01.this,ShowImg.class);
						Intent00.putExtra("UserInfo",UserInfo);
						Intent00.putExtra("SystemInfo",SystemInfo);
						Intent00.putExtra("permission",permission);
						// The viewer gets the same base address used for the thumbnail download,
						// plus the company and product ids to locate the images.
						Intent00.putExtra("ServiceWeb",SystemInfo[1]);
						Intent00.putExtra("CompanyId",UserInfo[4]);
						Intent00.putExtra("ProductId",productId);
						manage_03_06_01.this.startActivity(Intent00);
					}
				}
			});
			ly.addView(ly00);
			
			final ImageView ly00_00=new ImageView(this);
			ViewGroup.LayoutParams params00_00=new ViewGroup.LayoutParams(0,0);
			params00_00.height=FlieSever.dip2px(this, 80);
			params00_00.width=FlieSever.dip2px(this, 80);
			ly00_00.setLayoutParams(params00_00);
			ly00_00.setBackgroundResource(R.drawable.wms_14_00);
			ly00.addView(ly00_00);
			
			// Thumbnail file is the product id plus "_0.jpg". For example, id "123" gives
			// "123_0.jpg". It is trimmed again when the URL is built.
			final String thumbnailName=PersonDetail.get(j).getT02000().toString()+"_"+"0"+".jpg";
			
			// One handler per row, created on the UI thread and bound to this row's ImageView. The
			// download thread cannot touch views, so it hands the bitmap back through this
			// handler.
			final Handler mHandler = new Handler(){
				@Override
				public void handleMessage(android.os.Message msg) {
					super.handleMessage(msg);
					if(msg.what==1){
						Bitmap bmp0=(Bitmap)msg.obj;
						ly00_00.setImageBitmap(bmp0);
						// Clears the placeholder background so it does not show behind or around
						// the loaded thumbnail.
						ly00_00.setBackground(null);
					}
				};
			};
													
			// Thumbnails load only when previews are enabled and the row's T02002 is non-empty.
			// The same T02002 check gates opening the image viewer on click.
			if(PreviewBitmapCode==1){
				if(!PersonDetail.get(j).getT02002().toString().equals("")){
					new Thread(){
						public void run() {
							try {
								// SystemInfo[1] is joined directly to the relative path, so it
								// must end with a slash for the URL to be well formed.
								String path=SystemInfo[1]+"filedsm/thumbnail/"+thumbnailName.trim();
								URL url = new URL(path);
								HttpURLConnection conn = (HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
								// Both timeouts are 300000 ms, which is five minutes.
								conn.setConnectTimeout(1000*60*5);
								conn.setReadTimeout(1000*60*5);
								conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
										+ "(KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
								
								// Only a 200 response sends a message. Any other status, or an
								// exception, leaves the placeholder in place.
								if(conn.getResponseCode() == 200){
									InputStream is = conn.getInputStream();
									Bitmap bitmap00 = BitmapFactory.decodeStream(is);
									Bitmap bitmap01 = BitmapCut.removeYuanjiao(bitmap00, 10);
									Message msg = new Message(); //用于返回主线程
				                    msg.what = 1;        //标志是哪个线程传数据
				                    msg.obj = bitmap01;  //绑定信息
				                    mHandler.sendMessage(msg);
								}
							} catch (Exception e) {
								// a failed thumbnail load keeps the placeholder image
							}
						};
					}.start();
				}
			}
			
			LinearLayout ly00_01=new LinearLayout(this);
			LinearLayout.LayoutParams params00_01=new LinearLayout.LayoutParams(0,0);
			params00_01.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params00_01.width=FlieSever.dip2px(this, 20);
			ly00_01.setLayoutParams(params00_01);
			ly.addView(ly00_01);
			
			LinearLayout ly01=new LinearLayout(this);
			ly01.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params01=new LinearLayout.LayoutParams(0,0);
			params01.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params01.width=FlieSever.dip2px(this, 0);
			// Zero width with weight 1 gives this column whatever is left after the 80dp
			// thumbnail, the 20dp gap and the 80dp price column.
			params01.weight=(float)1;
			ly01.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01.setLayoutParams(params01);
			ly01.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// A click on the middle column copies the row into the edit form. Fields 00,
					// 01, 02, 16, 17 and 27 are kept only as strings because they have no visible
					// input.
					manage_03_06_01_NewRecord_00=PersonDetail.get(rowIndex).getT18000().toString();
					manage_03_06_01_NewRecord_01=PersonDetail.get(rowIndex).getT18001().toString();
					manage_03_06_01_NewRecord_02=PersonDetail.get(rowIndex).getT18002().toString();
					manage_03_06_01_NewRecord_03.setText(PersonDetail.get(rowIndex).getT18003().toString());
					manage_03_06_01_NewRecord_04.setText(PersonDetail.get(rowIndex).getT18004().toString());
					manage_03_06_01_NewRecord_05.setText(PersonDetail.get(rowIndex).getT18005().toString());
					manage_03_06_01_NewRecord_06.setText(PersonDetail.get(rowIndex).getT18006().toString());
					manage_03_06_01_NewRecord_07.setText(PersonDetail.get(rowIndex).getT18007().toString());
					manage_03_06_01_NewRecord_08.setText(PersonDetail.get(rowIndex).getT18008().toString());
					manage_03_06_01_NewRecord_09.setText(PersonDetail.get(rowIndex).getT18009().toString());
					manage_03_06_01_NewRecord_10.setText(PersonDetail.get(rowIndex).getT18010().toString());
					manage_03_06_01_NewRecord_16=PersonDetail.get(rowIndex).getT18016().toString();
					manage_03_06_01_NewRecord_17=PersonDetail.get(rowIndex).getT18017().toString();
					
					manage_03_06_01_NewRecord_21.setText(PersonDetail.get(rowIndex).getT32001().toString());
					manage_03_06_01_NewRecord_24.setText(PersonDetail.get(rowIndex).getT13001_0().toString());
					manage_03_06_01_NewRecord_25.setText(PersonDetail.get(rowIndex).getT13001_1().toString());
					manage_03_06_01_NewRecord_26.setText(PersonDetail.get(rowIndex).getT13001_2().toString());
					manage_03_06_01_NewRecord_27=PersonDetail.get(rowIndex).getT02000().toString();
					manage_03_06_01_NewRecord_28.setText(PersonDetail.get(rowIndex).getT02001().toString());
					
					// The form is shown before the grade rows are resized, so it is visible with
					// the right rows collapsed.
					manage_03_06_01_NewRecord.setVisibility(LinearLayout.VISIBLE);
					
					// grade rows without a unit name are collapsed
					if(PersonDetail.get(rowIndex).getT13001_0().toString().equals("")){
						// The zero-size params are shared by every collapsed grade row, so
						// changing them affects all three.
						manage_03_06_01_NewRecord_grade00.setLayoutParams(zeroparams);
					}else{
						manage_03_06_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);
					}
					if(PersonDetail.get(rowIndex).getT13001_1().toString().equals("")){
						manage_03_06_01_NewRecord_grade01.setLayoutParams(zeroparams);
					}else{
						manage_03_06_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);
					}
					if(PersonDetail.get(rowIndex).getT13001_2().toString().equals("")){
						manage_03_06_01_NewRecord_grade02.setLayoutParams(zeroparams);
					}else{
						manage_03_06_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);
					}
					
					GetLastPrice(PersonDetail.get(rowIndex).getT18002().toString());
					
				}
			});
			ly.addView(ly01);
			
			LinearLayout ly01_00=new LinearLayout(this);
			ly01_00.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params01_00=new LinearLayout.LayoutParams(0,0);
			params01_00.height=FlieSever.dip2px(this, 0);
			params01_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			// Weighted height fills what remains of the 80dp row after the two 20dp lines below,
			// which is 40dp.
			params01_00.weight=(float)1;
			ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_00.setLayoutParams(params01_00);
			ly01.addView(ly01_00);
			
			TextView ly01_00_00=new TextView(this);
			LinearLayout.LayoutParams params01_00_00=new LinearLayout.LayoutParams(0,0);
			params01_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			
			String HShowNameString=PersonDetail.get(j).getT02001().toString();
			// Names longer than 22 characters are cut to 22 and followed by "...". For example, a
			// 30-character name shows as 25 characters.
			if(PersonDetail.get(j).getT02001().toString().length()>22){
				HShowNameString=PersonDetail.get(j).getT02001().toString().substring(0, 22)+"...";
			}
			
			ly01_00_00.setText(HShowNameString);
			ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
			ly01_00_00.setTextSize(Detail_Font_Size);
			ly01_00_00.setLayoutParams(params01_00_00);
			ly01_00.addView(ly01_00_00);
			
			LinearLayout ly01_01=new LinearLayout(this);
			LinearLayout.LayoutParams params01_01=new LinearLayout.LayoutParams(0,0);
			params01_01.height=FlieSever.dip2px(this, 20);
			params01_01.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly01_01.setLayoutParams(params01_01);
			ly01.addView(ly01_01);
			
			TextView ly01_01_00=new TextView(this);
			LinearLayout.LayoutParams params01_01_00=new LinearLayout.LayoutParams(0,0);
			params01_01_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_01_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
			ly01_01_00.setText(PersonDetail.get(j).getT32001().toString());
			ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_01_00.setTextSize(Detail_Font_Size);
			ly01_01_00.setLayoutParams(params01_01_00);
			ly01_01.addView(ly01_01_00);
			
			LinearLayout ly01_02=new LinearLayout(this);
			LinearLayout.LayoutParams params01_02=new LinearLayout.LayoutParams(0,0);
			params01_02.height=FlieSever.dip2px(this, 20);
			params01_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			params01_02.gravity=Gravity.RIGHT;
			ly01_02.setLayoutParams(params01_02);
			ly01.addView(ly01_02);
			
			TextView ly01_02_00=new TextView(this);
			LinearLayout.LayoutParams params01_02_00=new LinearLayout.LayoutParams(0,0);
			params01_02_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
			params01_02_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
			ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
			// When T18010 is empty the line stays blank. Otherwise a suffix is appended to the
			// value.
			if(!PersonDetail.get(j).getT18010().toString().equals("")){
				ly01_02_00.setText(PersonDetail.get(j).getT18010().toString()+"生产");
			}
			ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
			ly01_02_00.setTextSize(Detail_Font_Size);
			ly01_02_00.setLayoutParams(params01_02_00);
			ly01_02.addView(ly01_02_00);
			
			LinearLayout ly02=new LinearLayout(this);
			LinearLayout.LayoutParams params02=new LinearLayout.LayoutParams(0,0);
			params02.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params02.width=FlieSever.dip2px(this, 80);
			ly02.setBackgroundColor(Color.rgb(255, 255, 255));
			ly02.setOrientation(LinearLayout.VERTICAL);
			ly02.setLayoutParams(params02);
			ly.addView(ly02);
			
			LinearLayout ly02_00=new LinearLayout(this);
			ly02_00.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params02_00=new LinearLayout.LayoutParams(0,0);
			params02_00.height=LinearLayout.LayoutParams.MATCH_PARENT;
			params02_00.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_00.setLayoutParams(params02_00);
			ly02.addView(ly02_00);
			
			
			// A price line appears only when the quantity is not the string "0" and the grade has
			// a unit name. The format is "￥price x quantity unit". For example, 12.5, 3 and "box"
			// give "￥12.5 x 3box". The check is a string comparison, so a quantity of "0.0" or ""
			// still shows.
			if(!PersonDetail.get(j).getT18006().toString().equals("0")&&!PersonDetail.get(j).getT13001_0().toString().equals("")){
				TextView ly02_00_00=new TextView(this);
				LinearLayout.LayoutParams params02_00_00=new LinearLayout.LayoutParams(0,0);
				params02_00_00.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_00.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_00_00.setText("￥"+PersonDetail.get(j).getT18003().toString()+" x "+PersonDetail.get(j).getT18006().toString()+PersonDetail.get(j).getT13001_0().toString());
				ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_00.setTextSize(Detail_Font_Size);
				ly02_00_00.setLayoutParams(params02_00_00);
				ly02_00.addView(ly02_00_00);
			}
			
			// Second grade follows the same rule, using T18004, T18007 and T13001_1.
			if(!PersonDetail.get(j).getT18007().toString().equals("0")&&!PersonDetail.get(j).getT13001_1().toString().equals("")){
				TextView ly02_00_01=new TextView(this);
				LinearLayout.LayoutParams params02_00_01=new LinearLayout.LayoutParams(0,0);
				params02_00_01.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_01.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_00_01.setText("￥"+PersonDetail.get(j).getT18004().toString()+" x "+PersonDetail.get(j).getT18007().toString()+PersonDetail.get(j).getT13001_1().toString());
				ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_01.setTextSize(Detail_Font_Size);
				ly02_00_01.setLayoutParams(params02_00_01);
				ly02_00.addView(ly02_00_01);
			}
			
			// Third grade follows the same rule, using T18005, T18008 and T13001_2.
			if(!PersonDetail.get(j).getT18008().toString().equals("0")&&!PersonDetail.get(j).getT13001_2().toString().equals("")){
				TextView ly02_00_02=new TextView(this);
				LinearLayout.LayoutParams params02_00_02=new LinearLayout.LayoutParams(0,0);
				params02_00_02.height=LinearLayout.LayoutParams.WRAP_CONTENT;
				params02_00_02.width=LinearLayout.LayoutParams.WRAP_CONTENT;
				ly02_00_02.setText("￥"+PersonDetail.get(j).getT18005().toString()+" x "+PersonDetail.get(j).getT18008().toString()+PersonDetail.get(j).getT13001_2().toString());
				ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
				ly02_00_02.setTextSize(Detail_Font_Size);
				ly02_00_02.setLayoutParams(params02_00_02);
				ly02_00.addView(ly02_00_02);
			}
			
			LinearLayout ly02_02=new LinearLayout(this);
			ly02_02.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params02_02=new LinearLayout.LayoutParams(0,0);
			// A fixed 20dp strip at the bottom of the price column keeps the price lines off the
			// row's lower edge.
			params02_02.height=FlieSever.dip2px(this, 20);
			params02_02.width=LinearLayout.LayoutParams.MATCH_PARENT;
			ly02_02.setLayoutParams(params02_02);
			ly02.addView(ly02_02);
			
			// separator between rows, not after the last one
			if(j!=PersonDetail.size()-1){
				LinearLayout tv00=new LinearLayout(this);
				LinearLayout.LayoutParams paramstv00=new LinearLayout.LayoutParams(0,0);
				paramstv00.width=LinearLayout.LayoutParams.MATCH_PARENT;
				paramstv00.height=FlieSever.dip2px(this, 10);
				tv00.setLayoutParams(paramstv00);
				tv00.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv00);
				
				LinearLayout tv01=new LinearLayout(this);
				LinearLayout.LayoutParams paramstv01=new LinearLayout.LayoutParams(0,0);
				paramstv01.width=LinearLayout.LayoutParams.MATCH_PARENT;
				paramstv01.height=FlieSever.dip2px(this, 1);
				tv01.setLayoutParams(paramstv01);
				tv01.setBackgroundColor(Color.rgb(220, 220, 220));
				mode_02_00_01.addView(tv01);
				
				LinearLayout tv02=new LinearLayout(this);
				// Reuses the 10dp spacer params, so the gap below the divider line matches the gap
				// above it.
				tv02.setLayoutParams(paramstv00);
				tv02.setBackgroundColor(Color.rgb(255, 255, 255));
				mode_02_00_01.addView(tv02);
			}
			
			// Recomputed on every pass so the final value covers all rows. Each row takes 101dp:
			// 80 for the row plus 10+1+10 for the separator. For example, 3 rows give 303dp, which
			// is 240 for rows, 42 for the two separators and 21 below the last row.
			paramsmain.height=FlieSever.dip2px(this, (j+1)*101);
			
		}
		
		// Applied again after the loop because the height was changed in place on the params
		// object.
		mode_02_00_01.setLayoutParams(paramsmain);
		
		return mode_02_00_01;
	}
}
