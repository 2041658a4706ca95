package com.lantaza.dsm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Starts the stub server for a test and points the app's http addresses at it (http.proxyHost/Port). */
public class StubServerRule extends ExternalResource {
	public StubServer server;

	@Override
	protected void before() throws Throwable {
		server = new StubServer().start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@Override
	protected void after() {
		// the requests a test leaves running answer within it, so that no reply reaches the next test's looper
		await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith(Asynhttpclient.class.getPackage().getName() + ".")));
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	/**
	 * Behind the membership check: a new account bound to company C01 with a permission group of the given flags,
	 * and the Intent for a screen with the extras login hands on (UserInfo, SystemInfo, permission).
	 */
	public Intent companyUser(Class<?> screen, int[] permission) throws Exception {
		String id = server.addAccount("测试员", "tester" + server.received.size() + System.nanoTime() + "@example.com", new EncrypDES().encrypt("pw"));
		server.bindAccount(id, "C01", server.addPermissionGroup("C01", "管理员", permission), "示例公司", "管理员");
		String[] user = server.userInfo(id);
		String[] system = {"http://www.login-server.example/", StubServer.COMPANY_BASE + "dsm/", "false", user[16], "0", "0"};
		return new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("UserInfo", user).putExtra("SystemInfo", system).putExtra("permission", permission);
	}

	/** A permission array with every flag set. */
	public static int[] allFlags() {
		int[] permission = new int[190];
		java.util.Arrays.fill(permission, 1);
		return permission;
	}

	/** The first TextView under the view whose text is exactly the given one, or null. */
	public static TextView findText(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The thumbnail beside a product row's name, in the rows of a bill or order. */
	public static View thumbnail(View rows, String product) {
		return ((ViewGroup) findText(rows, product).getParent().getParent().getParent()).getChildAt(0);
	}

	/** Runs the main looper until the condition holds: the app's requests answer on a real thread. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30_000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) fail("timed out waiting");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until an alert dialog shows, presses its positive button and runs what that starts. */
	public static void confirm() {
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the activity's view tree shows the text; answers that view. */
	public static View awaitText(Activity screen, String text) {
		await(() -> findText(screen.getWindow().getDecorView(), text) != null);
		return findText(screen.getWindow().getDecorView(), text);
	}

	/** Waits until the activity starts the given screen; answers that Intent. */
	public static Intent awaitStarted(Activity from, Class<?> screen) {
		Intent[] found = new Intent[1];
		await(() -> {
			for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
				if (i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The user scrolls the list on until the last row's foot meets the list's foot, as a next page asks. */
	public static void scrollToEnd(ListView rows) {
		int last = rows.getAdapter().getCount() - 1;
		rows.setSelection(last);
		await(() -> rows.getLastVisiblePosition() == last);
		for (int rest; (rest = rows.getChildAt(rows.getChildCount() - 1).getBottom() - rows.getHeight()) > 0; ) {
			rows.scrollListBy(Math.min(rest, rows.getHeight() - 1));
		}
	}

	/** Title and message of the last menu.MessageTxt toast, or "". */
	public static String toast() {
		if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return "";
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.title)).getText() + ": "
				+ ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText();
	}
}
