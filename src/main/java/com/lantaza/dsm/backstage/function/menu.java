/*
 * Shared bottom-menu helper for activities built on the common menu layout. The constructor
 * collapses menu entries the user may not use, onClick_toALL opens the activity for a chosen tab,
 * and MessageTxt shows a centered custom toast. The context must be the ActionBarActivity whose
 * layout holds the menu views. The three arrays are passed unchanged to each activity started from
 * here.
 */
package com.lantaza.dsm.backstage.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.dsm.R;
import com.lantaza.dsm.reception.manage_02_00;
import com.lantaza.dsm.reception.manage_03_00;
import com.lantaza.dsm.reception.manage_03_13_00;
import com.lantaza.dsm.reception.manage_04_00;

public class menu {
	Context Context;
	String[] SystemInfo;
	String[] UserInfo;
	int[] permission;

	/**
	 * Hides and collapses entries as soon as it is built, so the context's content view must
	 * already be set.
	 */
	public menu(Context context, String[] SystemInfo, String[] UserInfo,
			int[] permission) {
		Context = context;
		this.SystemInfo = SystemInfo;
		this.UserInfo = UserInfo;
		this.permission = permission;
		try {
			// Zero width, height and weight make an entry take no room, so the remaining items
			// spread across the bar.
			LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
			params00.height = 0;
			params00.width = 0;
			params00.weight = 0;
			// A literal "null" in SystemInfo[1] removes both menu03 and menu02 along with their
			// spacer seats.
			if (SystemInfo[1].equals("null")) {
				((ActionBarActivity) context)
						.findViewById(R.id.ty_manage_menu03).setVisibility(
								LinearLayout.INVISIBLE);
				((ActionBarActivity) context).findViewById(
						R.id.ty_manage_menu03).setLayoutParams(params00);

				((ActionBarActivity) context)
						.findViewById(R.id.ty_manage_seat03).setLayoutParams(
								params00);

				((ActionBarActivity) context)
						.findViewById(R.id.ty_manage_menu02).setVisibility(
								LinearLayout.INVISIBLE);
				((ActionBarActivity) context).findViewById(
						R.id.ty_manage_menu02).setLayoutParams(params00);

				((ActionBarActivity) context)
						.findViewById(R.id.ty_manage_seat02).setLayoutParams(
								params00);

			}

			// With permission 136 at zero, only menu02 and its seat are removed.
			if (permission[136] == 0) {
				((ActionBarActivity) context)
						.findViewById(R.id.ty_manage_menu02).setVisibility(
								LinearLayout.INVISIBLE);
				((ActionBarActivity) context).findViewById(
						R.id.ty_manage_menu02).setLayoutParams(params00);

				((ActionBarActivity) context)
						.findViewById(R.id.ty_manage_seat02).setLayoutParams(
								params00);

			}

		} catch (Exception e) {
		}

	}

	/**
	 * str00 is the requested tab and str01 the current one; choosing the current tab does nothing.
	 * Only the first tab name is trimmed before comparison.
	 */
	public void onClick_toALL(View view, String str00, String str01) {
		Intent Intent00;
		if (!str01.equals(str00)) {
			if (str00.trim().equals("推荐")) {
				Intent00 = new Intent(new Intent(Context,
						manage_03_13_00.class));

				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);

				Context.startActivity(Intent00);
			}

			if (str00.equals("概览")) {
				// The overview opens if either permission 136 or 137 is non-zero.
				if (permission[136] == 0 && permission[137] == 0) {
					MessageTxt("无此权限", "权限受限提示");
				} else {

					Intent00 = new Intent(new Intent(Context,
							manage_02_00.class));

					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);

					Context.startActivity(Intent00);
				}

			}

			if (str00.equals("管理")) {

				// Uses the same "null" test as the constructor, so a user without this entry who
				// still triggers it gets a message instead.
				if (SystemInfo[1].equals("null")) {
					MessageTxt("非商家用户", "提示信息");
				} else {
					Intent00 = new Intent(new Intent(Context,
							manage_03_00.class));

					Intent00.putExtra("UserInfo", UserInfo);
					Intent00.putExtra("SystemInfo", SystemInfo);
					Intent00.putExtra("permission", permission);

					Context.startActivity(Intent00);
				}

			}

			if (str00.equals("我的")) {
				Intent00 = new Intent(new Intent(Context,
						manage_04_00.class));

				Intent00.putExtra("UserInfo", UserInfo);
				Intent00.putExtra("SystemInfo", SystemInfo);
				Intent00.putExtra("permission", permission);

				Context.startActivity(Intent00);
			}
		}
		return;
	}

	public void MessageTxt(String MsgTxt, String Title) {
		// Casts the stored context, so MessageTxt works only when the menu was built with an
		// Activity.
		View view00 = ((Activity) Context).getLayoutInflater().inflate(
				R.drawable.toastdialog, null);
		TextView message = (TextView) view00.findViewById(R.id.message);
		TextView title = (TextView) view00.findViewById(R.id.title);
		message.setText(MsgTxt);
		title.setText(Title);
		// The toast uses the application context and the inflated layout as its whole view.
		Toast toast = new Toast(((Activity) Context).getApplication());
		toast.setView(view00);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

	/**
	 * Plays a short sound, such as a button click, and releases its player when it ends.
	 */
	public static void PlaySound(Context context, int resId) {
		MediaPlayer mp = MediaPlayer.create(context, resId);
		// Each call creates its own player and frees it on completion, so overlapping calls do not
		// share state.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();
	}
}
