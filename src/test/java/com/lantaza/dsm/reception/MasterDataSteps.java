package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Steps the master-data tests share: what a user does on a list and its editor (test code only). */
final class MasterDataSteps {
	private MasterDataSteps() {
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks the view and then 确定 in the dialog it shows (at once, or once the server has answered). */
	static void clickAndConfirm(View view) {
		assertTrue(view.isEnabled());
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		view.performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** The user leaves the editor with Back; its result reaches the screen that started it. */
	static void back(Activity editor, Activity caller) {
		editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		returnResult(editor, caller);
	}

	/** Hands a finished screen's result to the screen that started it. */
	static void returnResult(Activity finished, Activity caller) {
		assertTrue(finished.isFinishing());
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Clicks a view that opens another screen; answers the Intent that starts it. */
	static Intent started(Activity from, View click, Class<?> screen) {
		click.performClick();
		return awaitStarted(from, screen);
	}

	/** Clicks and confirms, then waits for the next message that holds the given words. */
	static void confirmAndAwait(View view, String words) {
		int before = ShadowToast.shownToastCount();
		clickAndConfirm(view);
		try {
			await(() -> ShadowToast.shownToastCount() > before && toast().contains(words));
		} catch (AssertionError e) {
			throw new AssertionError("expected \"" + words + "\", the last message is \"" + toast() + "\"");
		}
	}

	/** The list's rows once their cells of the given id show exactly these texts. */
	static List<View> awaitTexts(ListView list, int cell, String... texts) {
		List<View> rows = new ArrayList<>();
		await(() -> {
			rows.clear();
			ListAdapter adapter = list.getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add(adapter.getView(i, null, list));
			return rows.stream().map(r -> text(r, cell)).collect(Collectors.toList()).equals(Arrays.asList(texts));
		});
		return rows;
	}
}
