// The start command's host (not part of the app): starts the stub server, points the app's http addresses at it
// (http.proxyHost/http.proxyPort), boots Robolectric outside Surefire by running Host through JUnitCore,
// starts the manifest's launcher activity and prints what its screen shows.
package com.lantaza.dsm.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

public class RunMain {
	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer().start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.out.println("stub server on 127.0.0.1:" + server.port());
		Result result = new JUnitCore().run(Host.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		server.stop();
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Host {
		@Test
		public void run() throws Exception {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
			// the app's requests answer on real threads: let the main looper run a while
			for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("activity: " + activity.getClass().getName());
			print(activity.getWindow().getDecorView());
			for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
				System.out.println("started: " + next.getComponent().getClassName());
			}
		}

		private static void print(View view) {
			if (view.getVisibility() != View.VISIBLE) return;
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				if (tv.getText().length() > 0) System.out.println("  " + tv.getText());
				else if (tv.getHint() != null && tv.getHint().length() > 0) System.out.println("  [" + tv.getHint() + "]");
			}
			if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;
				for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
			}
		}
	}
}
