/*
 * Covers version updates end to end. A newer record in the stub's t_record table lights the
 * new-version badge on manage_04_00; the badge opens Logon_04, which downloads the package from
 * the stub in ranged requests and then starts the installer. One test has the stub fail a single
 * range to check the error message and the retry. Another checks that the local screen
 * managel_04_00 goes by the dsmst record only. The last test decodes the download QR that Logon_06
 * shows. Storage and install permissions are granted through Robolectric shadows before each
 * download.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.dsmst.reception.managel_04_00;
import com.lantaza.dsm.stubserver.PlatformVersions;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.util.Arrays;

/** The new-version badge of 我的, the update download (Logon_04) and the download QR (Logon_06). */
@RunWith(RobolectricTestRunner.class)
public class Logon_04Test {
	@Rule public StubServerRule stub = new StubServerRule();

	/** Publishes a version record (name_code_forced_content) under that VersionNumber; the app itself is 1.0, code 1. */
	private void publish(String versionNumber, String name, String code) throws Exception {
		// The four fields follow the javadoc's order; the forced flag is always 0 here, and the
		// notes hold a <br> break.
		stub.server.sql("INSERT INTO t_record (VersionNumber, Field0, Field1, Field2, Field3) VALUES (?,?,?,?,?)",
				versionNumber, name, code, "0", "修复若干问题<br>新增报表");
	}

	@Test
	public void badgeOpensUpdateThatDownloadsByRangesAndInstalls() throws Exception {
		// Code 2 is above the app's own code 1, so the badge should appear.
		publish("dsm2022000", "1.0", "2");
		manage_04_00 mine = Robolectric.buildActivity(manage_04_00.class, stub.companyUser(manage_04_00.class, new int[190])).setup().get();
		await(() -> mine.findViewById(R.id.manage_04_00_17_txt).getVisibility() == View.VISIBLE);
		mine.findViewById(R.id.manage_04_00_17).performClick();
		Intent update = awaitStarted(mine, Logon_04.class);
		// The version handed on is the name and the code joined by a dot: 1.0 and 2 give 1.0.2.
		assertEquals("1.0.2", update.getStringExtra("Version_now"));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
		Logon_04 download = Robolectric.buildActivity(Logon_04.class, update).setup().get();
		// Each <br> becomes a line break and every line ends with one, so 修复若干问题<br>新增报表 shows as
		// 修复若干问题\n新增报表\n.
		assertEquals("修复若干问题\n新增报表\n", ((android.widget.TextView) download.findViewById(R.id.VersionNumber_now02)).getText().toString());
		download.findViewById(R.id.bt_Download_Agree).performClick();
		Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the lambda stores it in a
		// one-element array; a lambda may write into an array but cannot reassign a local
		// variable.
		await(() -> (started[0] = shadowOf(download).getNextStartedActivity()) != null);
		Intent install = started[0];
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("com.lantaza.dsm.FileProvider", install.getData().getAuthority());
		File apk = new File(Environment.getExternalStorageDirectory(), "dsm.apk");
		// The file written to external storage must match the stub's package byte for byte, so no
		// range may be lost or duplicated.
		assertArrayEquals(stub.server.family(PlatformVersions.class).apk, Files.readAllBytes(apk.toPath()));
		assertEquals(6, stub.server.received.stream().filter(p -> p.endsWith("/dsm.apk")).count());
	}

	@Test
	public void downloadReportsAFailedPartAndResumesOnlyIt() throws Exception {
		byte[] apk = stub.server.family(PlatformVersions.class).apk;
		// For a 1003-byte file, 1003 / 5 is 200 in integer division and 200 * 2 is 400, the offset
		// where the test takes the third part to start.
		int third = apk.length / 5 * 2;
		int[] asked = {0};
		// the server answers the third part's first request with 503; the rest as usual
		stub.server.path("dsm.apk", ex -> {
			String range = ex.getRequestHeaders().getFirst("Range");
			// A request without a Range header is treated as bytes=0-length. substring(6) drops
			// the bytes= prefix, so bytes=400-599 splits into 400 and 599.
			String[] ab = (range == null ? "bytes=0-" + apk.length : range).substring(6).split("-");
			// The end is clamped to the last index, so the default above, whose end equals the
			// length, still stays inside the array.
			int from = Integer.parseInt(ab[0]), to = Math.min(apk.length - 1, Integer.parseInt(ab[1]));
			// asked[0]++ == 0 is true only the first time, so only the first request at that
			// offset is dropped and a retry of the same range is served.
			boolean drop = range != null && from == third && asked[0]++ == 0;
			// A dropped range gets 503 with no body, a ranged request gets 206 with its slice, and
			// a plain request gets 200 with the whole file.
			StubServer.reply(ex, drop ? HttpURLConnection.HTTP_UNAVAILABLE : range == null ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_PARTIAL, drop ? new byte[0] : Arrays.copyOfRange(apk, from, to + 1));
		});
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
		Intent update = stub.companyUser(Logon_04.class, new int[190]).putExtra("Version_now", "1.0.2")
				.putExtra("Version_old", "1.0").putExtra("UpgradeContent", "修复若干问题");
		Logon_04 download = Robolectric.buildActivity(Logon_04.class, update).setup().get();
		View agree = download.findViewById(R.id.bt_Download_Agree);
		agree.performClick();
		// Waiting for either a toast or a started screen keeps the test from hanging if the
		// download wrongly succeeds. peekNextStartedActivity leaves the intent in place for the
		// check below.
		await(() -> !toast().isEmpty() || shadowOf(download).peekNextStartedActivity() != null);
		assertNull(shadowOf(download).getNextStartedActivity());
		assertEquals("系统提示: 下载错误:下载未完成", toast());
		// The button is enabled again after the failure, which the retry below depends on.
		assertTrue(agree.isEnabled());

		// the retry asks again only for the part that failed, then installs (the file lies where DownloadThread's
		// static path was set by the first test of this sandbox, so it is not read here)
		agree.performClick();
		await(() -> shadowOf(download).peekNextStartedActivity() != null);
		// The count covers both attempts, so a retry that fetched parts already received again
		// would change it.
		assertEquals(8, stub.server.received.stream().filter(p -> p.endsWith("/dsm.apk")).count());
	}

	@Test
	public void localBadgeStaysHiddenWithoutNewerVersion() throws Exception {
		publish("dsmst2022000", "1.0", "1");
		// The dsmst record has the app's own code 1 and the dsm record has a higher 9, so a hidden
		// badge shows that the local screen reads only the dsmst record.
		publish("dsm2022000", "1.0", "9");
		String id = stub.server.addAccount("沈七", "shen@example.com", new EncrypDES().encrypt("pw"));
		String[] system = {"http://www.login-server.example/", "null", "false", "G2348", "0", "0"};
		managel_04_00 mine = Robolectric.buildActivity(managel_04_00.class, new Intent(RuntimeEnvironment.getApplication(), managel_04_00.class)
				.putExtra("UserInfo", stub.server.userInfo(id)).putExtra("SystemInfo", system).putExtra("permission", new int[190]))
				.setup().get();
		await(() -> stub.server.received.contains("dsms:Getversion01"));
		// After the version request has arrived, the sleep gives its answer time to come back, and
		// idle() runs whatever that answer posted to the main thread, so the visibility read next
		// reflects it.
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, mine.findViewById(R.id.managel_04_00_17_txt).getVisibility());
		mine.findViewById(R.id.managel_04_00_17).performClick();
		// With no newer version the item only shows a toast and starts nothing.
		assertEquals("系统更新: 已是最新版本，无需更新！", toast());
		assertNull(shadowOf(mine).getNextStartedActivity());

		publish("dsmst2022000", "1.0", "3");
		// Raising the dsmst code to 3 and rebuilding from the same intent shows that the badge
		// follows that record.
		managel_04_00 again = Robolectric.buildActivity(managel_04_00.class, mine.getIntent()).setup().get();
		await(() -> again.findViewById(R.id.managel_04_00_17_txt).getVisibility() == View.VISIBLE);
		again.findViewById(R.id.managel_04_00_17).performClick();
		assertEquals("1.0.3", awaitStarted(again, Logon_04.class).getStringExtra("Version_now"));
	}

	@Test
	public void downloadQrCarriesTheDownloadAddress() throws Exception {
		Logon_00 login = Robolectric.buildActivity(Logon_00.class).setup().get();
		await(() -> login.ToServerWeb);
		login.findViewById(R.id.login_00_download).performClick();
		Logon_06 qr = Robolectric.buildActivity(Logon_06.class, awaitStarted(login, Logon_06.class)).setup().get();
		Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ly_code)).getDrawable()).getBitmap();
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		// The image's ARGB pixels are binarized and decoded with ZXing, so the test compares the
		// encoded text rather than the picture.
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
		assertEquals("http://www.download-site.example/dsm.apk", new QRCodeReader().decode(image).getText());
	}
}
