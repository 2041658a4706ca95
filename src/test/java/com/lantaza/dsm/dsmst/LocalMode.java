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
import android.widget.TextView;

import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.dsmst.datasever.DataHelper;
import com.lantaza.dsm.dsmst.datasever.Data_03_49;
import com.lantaza.dsm.dsmst.datasever.Data_03_50;
import com.lantaza.dsm.dsmst.datasever.Data_03_55;
import com.lantaza.dsm.dsmst.reception.managel_03_00;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Local mode (dsmst) tests: behind the membership check, a new account with no company and the Intent login hands the
 * local hub managel_03_00 (SystemInfo[1] "null", no permission flags); its screens, their dialogs and SQLite rows.
 */
public abstract class LocalMode {
	@Rule public StubServerRule stub = new StubServerRule();
	protected Intent hubIntent;
	protected String user;

	@Before
	public void openAccount() throws Exception {
		String id = stub.server.addAccount("本地用户", "local" + System.nanoTime() + "@example.com", new EncrypDES().encrypt("pw"));
		String[] info = stub.server.userInfo(id);
		String[] system = {"http://www.login-server.example/", "null", "false", info[16], "0", "0"};
		hubIntent = new Intent(RuntimeEnvironment.getApplication(), managel_03_00.class)
				.putExtra("UserInfo", info).putExtra("SystemInfo", system).putExtra("permission", new int[190]);
		user = info[0];
	}

	/** A product of the account, as the product editor stores it (spec rows model_unit_sale_purchase_retail). */
	protected String product(String name, String spec) {
		String[] t02 = new String[21];
		java.util.Arrays.fill(t02, "null");
		t02[1] = name;
		t02[2] = spec;
		t02[19] = "true";
		t02[20] = user;
		return new Data_03_49(RuntimeEnvironment.getApplication()).t02_01_01(t02);
	}

	/** A warehouse of the account, as its editor stores it. */
	protected String warehouse(String name) {
		return new Data_03_50(RuntimeEnvironment.getApplication()).t03_01_01(new String[] {"null", name, "null", "null", "true", user, "仓库", "null", "null"});
	}

	/** A customer of the account in the category 采购 (a supplier), 销售 or 两者, as the customer form stores it. */
	protected String customer(String name, String category) {
		return new Data_03_55(RuntimeEnvironment.getApplication()).t01_01_01(
				new String[] {"null", name, "null", "null", "null", "null", "null", category, "null", user, "本地用户", "null", "null", "true", user});
	}

	/** A local screen opened with the extras the hub hands on. */
	protected <T extends Activity> T screen(Class<T> screen) {
		return open(screen, new Intent(hubIntent).setClass(RuntimeEnvironment.getApplication(), screen));
	}

	/** Taps the hub tile with the given word. */
	public static void tap(Activity hub, String tile) {
		((View) findText(hub.getWindow().getDecorView(), tile).getParent()).performClick();
		idle(0);
	}

	/** Opens the hub, taps the tile and opens the screen it starts. */
	protected <T extends Activity> T fromHub(String tile, Class<T> screen) {
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		tap(hub, tile);
		return next(hub, screen);
	}

	/** Presses a document's 提交 and then its 审核, confirming each. */
	public static void submitAndApprove(Activity document, int submit, int examine) {
		click(document, submit);
		confirm();
		click(document, examine);
		confirm();
	}

	public static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	public static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle(0);
	}

	/** Opens the picker the screen has started, taps the row that shows the text and hands the picker's answer back. */
	public static Activity pick(Activity caller, Class<? extends Activity> picker, int listId, String text) {
		Intent request = awaitStarted(caller, picker);
		Activity shown = open(picker, request);
		tapRow((ListView) shown.findViewById(listId), text);
		shadowOf(caller).receiveResult(request, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
		idle(0);
		return shown;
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

	/** Taps the row of a list that shows the text: the text's listening container, else the row's first listening part. */
	public static void tapRow(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			View view = findText(row, text);
			while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
			if (findText(row, text) != null) {
				(view != null ? view : listening(row)).performClick();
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
