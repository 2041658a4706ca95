package com.lantaza.dsm.dsmst;

import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.dsmst.datasever.DataHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Local mode (dsmst) test helpers: an account without a company, its screens, their dialogs and SQLite rows. */
public class LocalMode {
	/**
	 * Behind the membership check: a new account with no company, and the Intent for a local screen with the extras
	 * login hands managel_03_00 (SystemInfo[1] "null", no permission flags).
	 */
	public static Intent localUser(StubServerRule stub, Class<?> screen) throws Exception {
		String id = stub.server.addAccount("本地用户", "local" + System.nanoTime() + "@example.com", new EncrypDES().encrypt("pw"));
		String[] user = stub.server.userInfo(id);
		String[] system = {"http://www.login-server.example/", "null", "false", user[16], "0", "0"};
		return new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("UserInfo", user).putExtra("SystemInfo", system).putExtra("permission", new int[190]);
	}

	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that the activity has just started, with the Intent it started it with. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		return open(screen, awaitStarted(from, screen));
	}

	/** Presses the given button of the dialog on top. */
	public static void press(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idle(0);
	}

	public static void confirm() {
		press(DialogInterface.BUTTON_POSITIVE);
	}

	/** Taps the row of a list that shows the text, on the part of the row that the screen listens to. */
	public static void tapRow(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (findText(row, text) != null) {
				listening(row).performClick();
				idle(0);
				return;
			}
		}
		fail("no row shows " + text);
	}

	private static View listening(View view) {
		if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) return view;
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			View found = listening(((ViewGroup) view).getChildAt(i));
			if (found.hasOnClickListeners()) return found;
		}
		return view;
	}

	/** Runs the main looper on for the given time (the teaching hand clicks after a delay). */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The rows a query gives on the app's SQLite database, each row's columns joined by "|". */
	public static List<String> rows(String sql, String... args) {
		List<String> rows = new ArrayList<>();
		try (Cursor cursor = new DataHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				StringBuilder row = new StringBuilder();
				for (int i = 0; i < cursor.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(cursor.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	/** A picked text file, as the system's document picker hands it back (content Uri, type, MediaStore path). */
	public static Intent picked(String name, String text) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		Robolectric.setupContentProvider(PickedFiles.class, "picked");
		return new Intent().setData(Uri.parse("content://picked/" + name));
	}

	/** The provider behind a picked file. */
	public static class PickedFiles extends ContentProvider {
		private File file(Uri uri) {
			return new File(getContext().getCacheDir(), uri.getLastPathSegment());
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return "text/plain"; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {file(uri).getPath()});
			return cursor;
		}
		@Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
		}
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}
}
