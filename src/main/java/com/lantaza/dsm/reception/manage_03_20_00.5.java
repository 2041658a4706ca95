package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that builds rows of selectable brand, vehicle and warehouse labels and keeps the chosen
 * names as "|"-joined strings used to reload the main list.
 */
public class manage_03_20_00 extends ActionBarActivity implements
		View.OnClickListener, DatePickerDialog.OnDateSetListener {
	menu menu;
	String[] SystemInfo, UserInfo;
	int[] permission;
	LinearLayout manage_03_20_00_ScreenMain;
	/**
	 * The literal text "null" marks a filter not yet set, while WareNameSend uses a real null to
	 * mean the warehouse choice is not fixed.
	 */
	String Brand = "null", WareName = "null", WareNameSend = null,
			CarName = "null", Central = "null";
	float Interface_Font_Size = 12;

	/**
	 * Builds one white row, 30dp high, with one brand label for field 1 of each record.
	 */
	public LinearLayout CreateBrandParent(List<String[]> Title) {
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int index = 0; index < Title.size(); index++) {
			Parently.addView(CreateBrandSonText(Title.get(index)[1]));
		}
		return Parently;
	}

	public FrameLayout CreateBrandSonText(String Title) {
		final FrameLayout fy = new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this, 70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));
		// The overlay is added to the frame before the text, so it is drawn underneath as the
		// selection background. Being visible is what marks the label as selected.
		final LinearLayout ly = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = FlieSever.dip2px(this, 70);
		paramsly.height = FlieSever.dip2px(this, 30);
		// The tag lets the click handler find brand overlays among all rows. Slot 0 holds the kind
		// and slot 1 the name.
		ly.setTag(new String[] { "selectBrandly", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		// With no brand filter, every brand starts selected.
		if (Brand.equals("null") || Brand.equals("")) {
			ly.setVisibility(View.VISIBLE);
		} else {
			// Brand holds several names joined by "|", and a label is selected on an exact match
			// of its name.
			String Brand_array[] = Brand.split("\\|");
			boolean Brandb = false;
			for (int i = 0; i < Brand_array.length; i++) {
				if (Brandb == false) {
					if (Title.toString().equals(Brand_array[i])) {
						ly.setVisibility(View.VISIBLE);
						Brandb = true;
					}
				}
			}
		}
		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this, 70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this, 70);
		tv_params.height = FlieSever.dip2px(this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		tv_00.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles this label, then rebuilds Brand from all brand overlays that are
				// visible.
				if (ly.getVisibility() == View.INVISIBLE) {
					ly.setVisibility(View.VISIBLE);
				} else {
					ly.setVisibility(View.INVISIBLE);
				}
				// If nothing stays selected, Brand remains "", which the next build treats as "all
				// selected".
				Brand = "";
				// Walks the screen, then each row, each frame and each overlay. Loose title
				// TextViews fail the LinearLayout check and are skipped.
				for (int i1 = 0; i1 < manage_03_20_00_ScreenMain.getChildCount(); i1++) {
					if (manage_03_20_00_ScreenMain.getChildAt(i1) instanceof LinearLayout) {
						LinearLayout Parently = (LinearLayout) manage_03_20_00_ScreenMain
								.getChildAt(i1);
						for (int i11 = 0; i11 < Parently.getChildCount(); i11++) {
							if (Parently.getChildAt(i11) instanceof FrameLayout) {
								FrameLayout my_fy = (FrameLayout) Parently
										.getChildAt(i11);
								for (int i111 = 0; i111 < my_fy.getChildCount(); i111++) {
									if (my_fy.getChildAt(i111) instanceof LinearLayout) {
										LinearLayout my_ly = (LinearLayout) my_fy
												.getChildAt(i111);
										if (my_ly.getTag() != null
												&& ((String[]) my_ly.getTag())[0]
												.equals("selectBrandly")
												&& my_ly.getVisibility() == View.VISIBLE) {
											if (Brand.toString().equals("")) {
												Brand = ((String[]) my_ly.getTag())[1];
											} else {
												// For example, selecting A and then B gives "A|B",
												// in screen order rather than click order.
												Brand = Brand + "|"
														+ ((String[]) my_ly.getTag())[1];
											}
										}
									}
								}

							}
						}

					}
				}
				Get_main_list();
			}
		});
		return fy;
	}

	private void GetWarehouselist() {// 获得仓库列表
		String UserIdStr = "";
		// Same user restriction as for the vehicle list.
		if (permission[127] == 0) {
			UserIdStr = UserInfo[0];
		}
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t03_04_01").append("&KeyWord=")
				.append("").append("&Examine=").append("true")
				.append("&Central=").append("仓库").append("&UserId=")
				.append(UserIdStr).append("&VisitRoute=").append("")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					String str01[] = str00.split("<huanhang>");
					// The heading is added only for a non-empty reply that is neither "无数据" nor
					// "请求失败".
					if (str00.length() > 0) {
						TextView Title = new TextView(manage_03_20_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px( manage_03_20_00.this, 70);
						Title_params.height = FlieSever.dip2px(manage_03_20_00.this,30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(manage_03_20_00.this, 10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("仓库分类");
						manage_03_20_00_ScreenMain.addView(Title);
						List<String[]> array00 = new ArrayList<String[]>();
						for (int i = 0; i < str01.length; i++) {
							String str02[] = str01[i].split("\\|");
							array00.add(str02);
							// Flushes a row at four entries or at the last entry so that a short
							// final group still appears.
							if (array00.size() == 4 || i == str01.length - 1) {
								manage_03_20_00_ScreenMain.addView(CreateWarehouseParent(array00));
								array00.clear();
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	/**
	 * Same layout as the brand row, but it holds warehouse labels.
	 */
	public LinearLayout CreateWarehouseParent(List<String[]> Title) {
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int index = 0; index < Title.size(); index++) {
			Parently.addView(CreateWarehouseSonText(Title.get(index)[1]));
		}
		return Parently;
	}

	/**
	 * Same structure as the brand label, but a fixed WareNameSend overrides the saved WareName
	 * selection.
	 */
	public FrameLayout CreateWarehouseSonText(String Title) {
		final FrameLayout fy = new FrameLayout(this);
		LinearLayout.LayoutParams paramsfy = new LinearLayout.LayoutParams(0, 0);
		paramsfy.width = FlieSever.dip2px(this, 70);
		paramsfy.height = FlieSever.dip2px(this, 30);
		paramsfy.leftMargin = FlieSever.dip2px(this, 10);
		fy.setLayoutParams(paramsfy);
		fy.setBackgroundColor(Color.rgb(248, 248, 248));
		final LinearLayout ly = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0,0);
		paramsly.width = FlieSever.dip2px(this, 70);
		paramsly.height = FlieSever.dip2px(this, 30);
		ly.setTag(new String[] { "selectWarehousely", Title });
		ly.setGravity(Gravity.CENTER);
		ly.setOrientation(LinearLayout.VERTICAL);
		ly.setLayoutParams(paramsly);
		ly.setBackgroundResource(R.drawable.wms_33_88);
		ly.setVisibility(View.INVISIBLE);
		fy.addView(ly);
		LinearLayout ly_00 = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly_00 = new LinearLayout.LayoutParams(0, 0);
		paramsly_00.width = FlieSever.dip2px(this, 70);
		paramsly_00.height = FlieSever.dip2px(this, 30);
		ly_00.setGravity(Gravity.CENTER);
		ly_00.setOrientation(LinearLayout.VERTICAL);
		ly_00.setLayoutParams(paramsly_00);
		TextView tv_00 = new TextView(this);
		LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(0, 0);
		tv_params.width = FlieSever.dip2px(this, 70);
		tv_params.height = FlieSever.dip2px(this, 30);
		tv_00.setGravity(Gravity.CENTER);
		tv_00.setLayoutParams(tv_params);
		tv_00.setTextSize(Interface_Font_Size);
		tv_00.setTextColor(Color.rgb(89, 89, 89));
		tv_00.setText(Title);
		ly_00.addView(tv_00);
		fy.addView(ly_00);
		// With a fixed warehouse, only the matching label shows as selected and every other label
		// is greyed out.
		if (WareNameSend != null) {
			if (WareNameSend.equals(Title)) {
				ly.setVisibility(View.VISIBLE);
			}else {
				tv_00.setTextColor(Color.rgb(200, 200, 200));
			}
		} else {
			String WareName_array[] = WareName.split("\\|");
			boolean WareNameb = false;
			for (int i = 0; i < WareName_array.length; i++) {
				if (WareNameb == false) {
					if (Title.toString().equals(WareName_array[i])) {
						ly.setVisibility(View.VISIBLE);
						WareNameb = true;
					}
				}
			}
		}
		tv_00.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fixed WareNameSend locks the warehouse choice, so taps change nothing and do
				// not reload.
				if (WareNameSend == null) {
					if (ly.getVisibility() == View.INVISIBLE) {
						ly.setVisibility(View.VISIBLE);
					} else {
						ly.setVisibility(View.INVISIBLE);
					}
					// WareName is rebuilt from scratch, so the order of the overlays on screen
					// sets the order of the joined names.
					WareName = "";
					for (int i1 = 0; i1 < manage_03_20_00_ScreenMain
							.getChildCount(); i1++) {
						if (manage_03_20_00_ScreenMain.getChildAt(i1) instanceof LinearLayout) {
							LinearLayout Parently = (LinearLayout) manage_03_20_00_ScreenMain.getChildAt(i1);
							for (int i11 = 0; i11 < Parently.getChildCount(); i11++) {
								if (Parently.getChildAt(i11) instanceof FrameLayout) {
									FrameLayout my_fy = (FrameLayout) Parently.getChildAt(i11);
									for (int i111 = 0; i111 < my_fy.getChildCount(); i111++) {
										if (my_fy.getChildAt(i111) instanceof LinearLayout) {
											LinearLayout my_ly = (LinearLayout) my_fy.getChildAt(i111);
											// Only the overlays tagged "selectWarehousely" count;
											// the untagged text holder in the same frame and the
											// brand and vehicle overlays are skipped.
											if (my_ly.getTag() != null	&& ((String[]) my_ly.getTag())[0].equals("selectWarehousely")&& my_ly.getVisibility() == View.VISIBLE) {
												if (WareName.equals("")) {
													WareName = ((String[]) my_ly.getTag())[1];
												} else {
													WareName = WareName+ "|"+ ((String[]) my_ly.getTag())[1];
												}
											}
										}
									}

								}
							}

						}
					}
					// CarName starts as the text "null", which counts as non-empty here. Both set
					// or neither set gives "", only vehicles gives "车辆", only warehouses gives
					// "仓库".
					if (!CarName.equals("") || !WareName.equals("")) {
						if (!CarName.equals("")&& !WareName.equals("")) {
							Central = "";
						} else if (!CarName.equals("")&& WareName.equals("")) {
							Central = "车辆";
						} else if (CarName.equals("")&& !WareName.equals("")) {
							Central = "仓库";
						}
					} else {
						Central = "";
					}
					Get_main_list();
				}
			}
		});
		return fy;
	}

	private void GetCarlist() {
		String UserIdStr = "";
		// When permission slot 127 is 0, the list is limited to this user's own id; otherwise
		// UserId is sent empty.
		if (permission[127] == 0) {
			UserIdStr = UserInfo[0];
		}
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		parameters.append("DataType=").append("t03_04_01").append("&KeyWord=")
				.append("").append("&Examine=").append("true")
				.append("&Central=").append("车辆").append("&UserId=")
				.append(UserIdStr).append("&VisitRoute=").append("")
				.append("&CompanyId=").append(UserInfo[4]);
		client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				String str00 = (String) content;
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					String str01[] = str00.split("<huanhang>");
					if (str00.length() > 0) {
						TextView Title = new TextView(manage_03_20_00.this);
						LinearLayout.LayoutParams Title_params = new LinearLayout.LayoutParams(0, 0);
						Title_params.width = FlieSever.dip2px(manage_03_20_00.this, 70);
						Title_params.height = FlieSever.dip2px(manage_03_20_00.this, 30);
						Title.setGravity(Gravity.CENTER);
						Title_params.leftMargin = FlieSever.dip2px(
								manage_03_20_00.this, 10);
						Title.setLayoutParams(Title_params);
						Title.setTextColor(Color.rgb(89, 89, 89));
						Title.setTextSize(Interface_Font_Size);
						Title.setText("车辆分类");
						manage_03_20_00_ScreenMain.addView(Title);
						List<String[]> array00 = new ArrayList<String[]>();
						for (int i = 0; i < str01.length; i++) {
							// Each entry is a "|"-separated record, and only field 1 becomes the
							// label text.
							String str02[] = str01[i].split("\\|");
							array00.add(str02);
							// Groups entries four to a row. For example, 10 entries give rows of
							// 4, 4 and 2.
							if (array00.size() == 4 || i == str01.length - 1) {
								manage_03_20_00_ScreenMain
										.addView(CreateCarParent(array00));
								// Clearing is safe because the row is already built from the
								// entries before the list is reused.
								array00.clear();
							}
						}
					}
				}
				// Runs after any success, including "无数据", so the warehouse rows are always added
				// below the vehicle rows. A failed vehicle request never loads the warehouses.
				GetWarehouselist();
			}

			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
		});
	}

	public LinearLayout CreateCarParent(List<String[]> Title) {
		LinearLayout Parently = new LinearLayout(this);
		LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
		paramsly.width = LinearLayout.LayoutParams.MATCH_PARENT;
		paramsly.height = FlieSever.dip2px(this, 30);
		paramsly.bottomMargin = FlieSever.dip2px(this, 5);
		Parently.setGravity(Gravity.CENTER_VERTICAL);
		Parently.setOrientation(LinearLayout.HORIZONTAL);
		Parently.setLayoutParams(paramsly);
		Parently.setBackgroundColor(Color.rgb(255, 255, 255));
		for (int index = 0; index < Title.size(); index++) {
			Parently.addView(CreateCarSonText(Title.get(index)[1]));
		}
		return Parently;
	}
}
