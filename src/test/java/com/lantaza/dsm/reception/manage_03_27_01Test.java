/*
 * Robolectric tests of the display-agreement screen manage_03_27_01 with its photo areas. The
 * first test picks a customer, fills in the name and amount, and attaches a photo. It then saves a
 * draft and submits it to 协商中, checking t26 and the large and thumbnail stores of CompanyFiles.
 * Next it opens the photo in ShowEnvImg and deletes it. The second test checks that a gallery
 * answer carrying a plain data URI fills the second photo area. Child activities are not run for
 * real; their answers are handed back through pick.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.SalesSeed.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.ShowEnvImg;
import com.lantaza.dsm.stubserver.CompanyFiles;
import com.lantaza.dsm.stubserver.PlatformCompanies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class manage_03_27_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void agreementWithAPhotoIsSavedNegotiatedAndItsPhotoShownAndDeleted() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// The company 示例公司 is registered in the platform's company list before the screen opens.
		seed.s.family(PlatformCompanies.class).register("示例公司", "null", "人民路1号", "null", "null", "1", "0", "0", "0");
		// Both storage permissions are granted up front, so the screen finds them already held
		// when the photo is picked and saved.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		manage_03_27_01 agreement = Robolectric.buildActivity(manage_03_27_01.class, stub.companyUser(manage_03_27_01.class, StubServerRule.allFlags())).setup().get();
		agreement.findViewById(R.id.manage_03_27_01_03).performClick();
		// The customer picker's answer is a RecordArray of the seeded customer key and the name
		// 张三超市, which later shows up in t26003.
		pick(agreement, manage_03_55_00.class, new Intent().putExtra("RecordArray", new String[] {seed.customer, "张三超市"}));
		((TextView) agreement.findViewById(R.id.manage_03_27_01_01)).setText("端架陈列");
		((TextView) agreement.findViewById(R.id.manage_03_27_01_07)).setText("200");
		// Writes a real, decodable 8×8 PNG into the cache directory, so the screen has an image
		// file to read.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		agreement.findViewById(R.id.manage_03_27_01_13_Select).performClick();
		Intent picked = new Intent();
		// Multi-pick answer: one raw URI inside clip data, unlike the plain data URI used in the
		// second test.
		picked.setClipData(ClipData.newRawUri("photo", Uri.fromFile(photo)));
		pick(agreement, null, picked);

		agreement.findViewById(R.id.manage_03_27_01_Modify).performClick();
		confirm();
		// The saved photo's large picture is named after the new t26 key followed by
		// _Env_00_0.jpg.
		await(() -> seed.s.family(CompanyFiles.class).file("EnvLargepicture", seed.value("SELECT t26000 FROM t26") + "_Env_00_0.jpg") != null);
		// After saving, t26004 holds 草稿, t26003 the customer name, t26007 the amount 200, and
		// t26013 is "0"; after the photo is deleted t26013 becomes the text "null".
		assertEquals("草稿 张三超市 200 0", seed.value("SELECT t26004||' '||t26003||' '||t26007||' '||t26013 FROM t26"));
		// The status view is trimmed here, while the check after submitting expects the exact
		// padded text " 协商中 ".
		await(() -> "草稿".equals(((TextView) agreement.findViewById(R.id.manage_03_27_01_04)).getText().toString().trim()));

		agreement.findViewById(R.id.manage_03_27_01_Submit).performClick();
		confirm();
		await(() -> "协商中".equals(seed.value("SELECT t26004 FROM t26")));
		String name = seed.value("SELECT t26000 FROM t26") + "_Env_00_0.jpg";
		// The thumbnail of the same file name is only checked after submitting.
		assertNotNull(seed.s.family(CompanyFiles.class).file("Envthumbnail", name));

		ViewGroup photos = (ViewGroup) agreement.findViewById(R.id.manage_03_27_01_13);
		// Both the status text and a single photo item in the area must be in place before the
		// item's children are tapped.
		await(() -> " 协商中 ".contentEquals(((TextView) agreement.findViewById(R.id.manage_03_27_01_04)).getText()) && photos.getChildCount() == 1);
		ViewGroup shown = (ViewGroup) photos.getChildAt(0);
		// The photo item's first child opens the viewer, and its second child (tapped below)
		// deletes the photo.
		shown.getChildAt(0).performClick();
		// Robolectric only records the start, so the viewer is built from the intent that
		// awaitStarted returns.
		ShowEnvImg viewer = Robolectric.buildActivity(ShowEnvImg.class, awaitStarted(agreement, ShowEnvImg.class)).setup().get();
		ViewGroup flipper = (ViewGroup) viewer.findViewById(R.id.ViewFlipper1);
		// One stored photo should give the viewer's flipper exactly one page.
		await(() -> flipper.getChildCount() == 1);
		shown.getChildAt(1).performClick();
		confirm();
		await(() -> "null".equals(seed.value("SELECT t26013 FROM t26")));
		// Deleting the photo also removes its large picture from the company files.
		assertNull(seed.s.family(CompanyFiles.class).file("EnvLargepicture", name));
	}

	@Test
	public void singlePhotoPickedFromTheGalleryIsAdded() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		manage_03_27_01 agreement = Robolectric.buildActivity(manage_03_27_01.class, stub.companyUser(manage_03_27_01.class, StubServerRule.allFlags())).setup().get();
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		agreement.findViewById(R.id.manage_03_27_01_14_Select).performClick();
		// a gallery answers one picked picture as the plain data URI, without clip data
		pick(agreement, null, new Intent().setData(Uri.fromFile(photo)));
		// After the single pick, the count text of area 14 reads "0" and the area holds one child
		// view.
		assertEquals("0", ((TextView) agreement.findViewById(R.id.manage_03_27_01_14_txt)).getText().toString());
		assertEquals(1, ((ViewGroup) agreement.findViewById(R.id.manage_03_27_01_14)).getChildCount());
	}
}
