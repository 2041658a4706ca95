/*
 * Covers the product editor's pictures and its remaining rules against the stub server. Photos are
 * built as JPEGs served through the shadow content resolver. The test clicks the album button and
 * answers the pick intent with receiveResult. It then checks the files stored under Largepicture
 * and thumbnail, the picture indexes in t02002, and the company's Pictures count. Other tests
 * cover the required-field toasts, duplicate names, refusing to delete a product that has specs,
 * the picture quota, publishing to the mall form, single-URI picks, copying, and names containing
 * an ampersand.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.MasterDataSteps.awaitTexts;
import static com.lantaza.dsm.reception.MasterDataSteps.back;
import static com.lantaza.dsm.reception.MasterDataSteps.clickAndConfirm;
import static com.lantaza.dsm.reception.MasterDataSteps.confirmAndAwait;
import static com.lantaza.dsm.reception.MasterDataSteps.open;
import static com.lantaza.dsm.reception.MasterDataSteps.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.stubserver.CompanyFiles;
import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyProducts;
import com.lantaza.dsm.stubserver.PlatformCompanies;
import com.lantaza.dsm.zoom.ZoomImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** Product pictures: upload and delete in manage_03_49_01, thumbnails in the list, the large pictures in ShowImg. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_49_01Test {
	/**
	 * A new rule for each test method, so every test starts from its own seeded rows.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	/** The company C01 on the platform, whose picture quota the editor asks for. */
	private void registerCompany() throws Exception {
		// register returns the new company's code. The tests rely on it being C01 so that dsms.t01
		// matches the company the products are seeded under.
		assertEquals("C01", stub.server.family(PlatformCompanies.class)
				.register("示例公司", "null", "null", "null", "null", "null", "null", "null", "null"));
	}

	private int picturesStored() throws Exception {
		// Reads the Pictures column of company C01. parseInt throws if the stored value is not
		// numeric.
		return Integer.parseInt(stub.server.row("SELECT Pictures FROM dsms.t01 WHERE t01000='C01'")[0]);
	}

	/** A photo in the gallery: a JPEG of the given size behind a content URI. */
	private static Uri photo(String name, int width, int height) throws Exception {
		// The image's pixels are left at zero, so the JPEG is a plain picture of the requested
		// width and height.
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		Uri uri = Uri.parse("content://media/external/images/" + name);
		// Registering the bytes under the URI makes the app's content resolver return this JPEG
		// when the editor reads the picked URI.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
		return uri;
	}

	/**
	 * Builds a two-pointer event with pointer 0 at x 100 and pointer 1 at x 100 plus spread, both
	 * at y 0. The pointer index 1 is folded into the action, so the event concerns the second
	 * pointer.
	 */
	private static MotionEvent pinch(int action, float spread) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		// The two pointers need distinct ids; the first keeps the default 0.
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		coords[0].x = 100;
		coords[1].x = 100 + spread;
		// The arguments after the coordinates are metaState 0, buttonState 0, x and y precision 1,
		// and deviceId, edgeFlags, source and flags all 0.
		return MotionEvent.obtain(0, 0, action | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void picturesAreUploadedShownPagedZoomedAndOneDeleted() throws Exception {
		registerCompany();
		String product = CompanyProducts.addProduct(stub.server, "C01", "矿泉水",
				CompanyNames.add(stub.server, "t15", "C01", "饮料"), CompanyNames.add(stub.server, "t14", "C01", "甲牌"));
		Application app = RuntimeEnvironment.getApplication();
		// Set before the list opens, so it already applies when the list loads and shows its rows.
		FlieSever.SetGetPreviewBitmapInfo(app, 1); // the 显示图片 setting
		// Granted before the editor opens, so the album click below leads straight to the pick
		// intent the test answers.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		manage_03_49_00 list = open(manage_03_49_00.class, stub.companyUser(manage_03_49_00.class, StubServerRule.allFlags()));
		ListView rows = (ListView) list.findViewById(R.id.manage_03_49_00_04);
		View row = awaitTexts(rows, R.id.manage_03_49_00_mode_01, "矿泉水").get(0);
		manage_03_49_01 editor = open(manage_03_49_01.class, started(list, row.findViewById(R.id.manage_03_49_00_mode_id), manage_03_49_01.class));
		await(() -> "矿泉水".contentEquals(((EditText) editor.findViewById(R.id.manage_03_49_01_01)).getText()));
		// The seeded product starts approved, so this click unapproves it. The select-picture
		// button is only awaited as shown after that.
		clickAndConfirm(editor.findViewById(R.id.manage_03_49_01_Examine)); // an approved product is locked
		await(() -> editor.findViewById(R.id.manage_03_49_01_img_Select).isShown());

		editor.findViewById(R.id.manage_03_49_01_img_Select).performClick();
		editor.findViewById(R.id.manage_03_49_01_SelectPicture_OpenAlbum).performClick();
		// The album choice starts an ACTION_PICK intent, which the test answers itself below.
		Intent pick = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Two photos arrive as clip data, one 1600x1200 and one 640x480. Each becomes a child of
		// the picture strip.
		ClipData photos = ClipData.newRawUri("", photo("1", 1600, 1200));
		photos.addItem(new ClipData.Item(photo("2", 640, 480)));
		Intent picked = new Intent();
		picked.setClipData(photos);
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked);
		ViewGroup pictures = (ViewGroup) editor.findViewById(R.id.manage_03_49_01_img);
		assertEquals(2, pictures.getChildCount());
		confirmAndAwait(editor.findViewById(R.id.manage_03_49_01_submit), "修改产品成功");
		CompanyFiles files = stub.server.family(CompanyFiles.class);
		// Stored files are named by product id plus the picture's index, so index 0 is the first
		// photo and index 1 the second. Both a large picture and a thumbnail are written.
		await(() -> files.file("Largepicture", product + "_1.jpg") != null && files.file("thumbnail", product + "_0.jpg") != null);
		await(() -> {
			try {
				// picturesStored throws a checked exception, which the await lambda cannot, so it
				// is rethrown as an AssertionError.
				return picturesStored() == 2;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		// t02002 holds the picture indexes joined by an underscore, so "0_1" for two pictures.
		assertEquals("0_1", stub.server.row("SELECT t02002 FROM t02")[0]);
		confirmAndAwait(editor.findViewById(R.id.manage_03_49_01_submit), "修改产品成功"); // saved again: nothing more to upload
		// Across both saves the request dsms:t01_04_05 was received only once, so the second save
		// sent nothing more for the already stored pictures.
		assertEquals(1, stub.server.received.stream().filter("dsms:t01_04_05"::equals).count());
		back(editor, list);

		// the list shows the first picture's thumbnail; the viewer pages through the large ones and zooms
		View shown = awaitTexts(rows, R.id.manage_03_49_00_mode_01, "矿泉水").get(0);
		ImageView thumbnail = (ImageView) shown.findViewById(R.id.manage_03_49_00_mode_img);
		await(() -> thumbnail.getDrawable() != null);
		// Clicking the list's thumbnail opens ShowImg for that product.
		ShowImg viewer = open(ShowImg.class, started(list, thumbnail, ShowImg.class));
		TextView serial = (TextView) viewer.findViewById(R.id.ImgInfo_Serial);
		// The serial shows position over total, here the first of two large pictures.
		await(() -> "1/2".contentEquals(serial.getText()));
		assertEquals("矿泉水", ((TextView) viewer.findViewById(R.id.ImgInfo_Serial_txt)).getText().toString());
		// A fling from x 400 to x 100 with velocity -2000 moves leftward, so it pages to the
		// second picture.
		viewer.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0), MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0), -2000, 0);
		assertEquals("2/2", serial.getText().toString());
		// The second pointer goes down 100 apart and lifts 300 apart, so the fingers spread
		// threefold. That opens the zoom layer with a ZoomImageView as its first child.
		viewer.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN, 100));
		viewer.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_UP, 300));
		ViewGroup zoomed = (ViewGroup) viewer.findViewById(R.id.ly_View);
		assertTrue(zoomed.getVisibility() == View.VISIBLE && zoomed.getChildAt(0) instanceof ZoomImageView);

		// the first picture is deleted from the editor
		manage_03_49_01 again = open(manage_03_49_01.class, started(list, shown.findViewById(R.id.manage_03_49_00_mode_id), manage_03_49_01.class));
		ViewGroup stored = (ViewGroup) again.findViewById(R.id.manage_03_49_01_img);
		// Reopening the editor loads both stored pictures before any is deleted.
		await(() -> stored.getChildCount() == 2);
		// Each picture child is a group whose second child is its delete control, so this deletes
		// picture index 0.
		clickAndConfirm(((ViewGroup) stored.getChildAt(0)).getChildAt(1));
		await(() -> stored.getChildCount() == 1);
		// Only index 0's large picture and thumbnail are removed; index 1 stays. t02002 drops from
		// "0_1" to "1", and the company's Pictures count drops from 2 to 1.
		assertNull(files.file("Largepicture", product + "_0.jpg"));
		assertNull(files.file("thumbnail", product + "_0.jpg"));
		assertNotNull(files.file("Largepicture", product + "_1.jpg"));
		assertArrayEquals(new String[] {"1", "1"}, stub.server.row("SELECT t02002, Pictures FROM t02, dsms.t01"));
	}

	@Test
	public void editorRefusesAnEmptyNameCategoryOrBrandADuplicateNameAndDeletingAProductWithSpecs() throws Exception {
		String water = CompanyProducts.addProduct(stub.server, "C01", "矿泉水",
				CompanyNames.add(stub.server, "t15", "C01", "饮料"), CompanyNames.add(stub.server, "t14", "C01", "甲牌"));
		CompanyProducts.addSpec(stub.server, "C01", water, "500ml");
		// Without MaterialId the editor starts as a new product.
		manage_03_49_01 editor = open(manage_03_49_01.class, stub.companyUser(manage_03_49_01.class, StubServerRule.allFlags()));
		// Each submit stops at the first empty field in this order: name, then category, then
		// brand, with one toast each.
		editor.findViewById(R.id.manage_03_49_01_submit).performClick();
		assertEquals("提示: 产品名称不能为空", toast());
		((EditText) editor.findViewById(R.id.manage_03_49_01_01)).setText("矿泉水");
		editor.findViewById(R.id.manage_03_49_01_submit).performClick();
		assertEquals("提示: 分类不能为空", toast());
		pickCategory(editor);
		editor.findViewById(R.id.manage_03_49_01_submit).performClick();
		assertEquals("提示: 品牌不能为空", toast());
		pickBrand(editor);
		// The name matches the seeded 矿泉水 of the same company, so the server round trip refuses
		// the add.
		confirmAndAwait(editor.findViewById(R.id.manage_03_49_01_submit), "请检查产品名称是否重复");

		manage_03_49_01 existing = open(manage_03_49_01.class,
				stub.companyUser(manage_03_49_01.class, StubServerRule.allFlags()).putExtra("MaterialId", water));
		await(() -> existing.findViewById(R.id.manage_03_49_01_Examine).isEnabled());
		// The product starts approved; delete is only awaited as enabled after this click
		// unapproves it.
		clickAndConfirm(existing.findViewById(R.id.manage_03_49_01_Examine));
		await(() -> existing.findViewById(R.id.manage_03_49_01_delete).isEnabled());
		// The spec added for this product makes the delete fail with 被规格型号占用, and the row count
		// stays at 1.
		confirmAndAwait(existing.findViewById(R.id.manage_03_49_01_delete), "被规格型号占用");
		assertEquals("1", stub.server.row("SELECT COUNT(*) FROM t02")[0]);
	}

	/** Picks the category 饮料 in the editor. */
	private static void pickCategory(manage_03_49_01 editor) {
		manage_03_49_00Test.pick(editor, R.id.manage_03_49_01_14, R.id.manage_03_49_01_CategoryInfo_ListView, R.id.manage_03_49_01_mode_CategoryInfo_id,
				R.id.manage_03_49_01_mode_CategoryInfo_00, "饮料");
	}

	/** Picks the brand 甲牌 in the editor. */
	private static void pickBrand(manage_03_49_01 editor) {
		manage_03_49_00Test.pick(editor, R.id.manage_03_49_01_15, R.id.manage_03_49_01_BrandInfo_ListView, R.id.manage_03_49_01_mode_BrandInfo_id,
				R.id.manage_03_49_01_mode_BrandInfo_00, "甲牌");
	}

	@Test
	public void picturesBeyondTheCompanysQuotaAreNotSavedAndANewProductsPictureIsDeleted() throws Exception {
		registerCompany();
		CompanyNames.add(stub.server, "t15", "C01", "饮料");
		CompanyNames.add(stub.server, "t14", "C01", "甲牌");
		// A quota of 1 while two photos are chosen below.
		stub.server.sql("UPDATE dsms.t01 SET PictureQuota=1");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		manage_03_49_01 editor = open(manage_03_49_01.class, stub.companyUser(manage_03_49_01.class, StubServerRule.allFlags()));
		((EditText) editor.findViewById(R.id.manage_03_49_01_01)).setText("矿泉水");
		pickCategory(editor);
		pickBrand(editor);
		editor.findViewById(R.id.manage_03_49_01_img_Select).performClick();
		editor.findViewById(R.id.manage_03_49_01_SelectPicture_OpenAlbum).performClick();
		ClipData photos = ClipData.newRawUri("", photo("1", 640, 480));
		photos.addItem(new ClipData.Item(photo("2", 640, 480)));
		Intent picked = new Intent();
		picked.setClipData(photos);
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, picked);
		editor.findViewById(R.id.manage_03_49_01_submit).performClick();
		// The quota refusal comes before any insert, so no product row exists afterwards.
		await(() -> toast().contains("图片额度不足"));
		assertEquals("0", stub.server.row("SELECT COUNT(*) FROM t02")[0]);

		// with room for both the product is added; one of its pictures is deleted in the same visit
		stub.server.sql("UPDATE dsms.t01 SET PictureQuota=2");
		// The same editor submits again with its two photos still pending, and now the quota of 2
		// fits them.
		confirmAndAwait(editor.findViewById(R.id.manage_03_49_01_submit), "新增产品成功");
		// The only product row, so its t02000 is the new product's id.
		String product = stub.server.row("SELECT t02000 FROM t02")[0];
		CompanyFiles files = stub.server.family(CompanyFiles.class);
		await(() -> files.file("Largepicture", product + "_1.jpg") != null && files.file("thumbnail", product + "_0.jpg") != null);
		ViewGroup pictures = (ViewGroup) editor.findViewById(R.id.manage_03_49_01_img);
		await(() -> pictures.getChildCount() == 2);
		// Deleting picture 0 right after adding, without reopening, leaves only index 1 in t02002.
		clickAndConfirm(((ViewGroup) pictures.getChildAt(0)).getChildAt(1));
		await(() -> toast().contains("删除成功") && pictures.getChildCount() == 1);
		assertNull(files.file("Largepicture", product + "_0.jpg"));
		assertEquals("1", stub.server.row("SELECT t02002 FROM t02")[0]);
	}

	@Test
	public void publishingHandsTheProductAndItsCompanyToTheMallForm() throws Exception {
		registerCompany();
		// The category and brand are given as the string "null".
		String water = CompanyProducts.addProduct(stub.server, "C01", "矿泉水", "null", "null");
		stub.server.sql("UPDATE t02 SET t02003='180', t02005='6901234567892'");
		// Company address, the two coordinates, and a time text that the mall form receives below.
		stub.server.sql("UPDATE dsms.t01 SET t01003='北京路1号', t01022='116.40', t01028='39.90', t01023='30分钟'");
		manage_03_49_01 editor = open(manage_03_49_01.class,
				stub.companyUser(manage_03_49_01.class, StubServerRule.allFlags()).putExtra("MaterialId", water));
		// Waiting for the price field shows the record has loaded.
		await(() -> "180".contentEquals(((EditText) editor.findViewById(R.id.manage_03_49_01_03)).getText()));
		clickAndConfirm(editor.findViewById(R.id.manage_03_49_01_Issue));
		Intent mall = awaitStarted(editor, manage_03_13_01.class);
		// GoodsInfo holds the product id, the name, four "null" values, the barcode, another
		// "null", and the address. It then holds t01022 and t01028 joined by a comma, so
		// "116.40,39.90", and finally t01023.
		assertArrayEquals(new String[] {water, "矿泉水", "null", "null", "null", "null", "6901234567892", "null", "北京路1号", "116.40,39.90", "30分钟"},
				mall.getStringArrayExtra("GoodsInfo"));
		// When the mall form returns RESULT_OK, the editor finishes and reports Change true to its
		// caller.
		shadowOf(editor).receiveResult(mall, Activity.RESULT_OK, new Intent());
		assertTrue(editor.isFinishing());
		assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("Change", false));
	}

	@Test
	public void singlePictureFromTheGalleryIsAdded() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		manage_03_49_01 editor = open(manage_03_49_01.class, stub.companyUser(manage_03_49_01.class, StubServerRule.allFlags()));
		editor.findViewById(R.id.manage_03_49_01_img_Select).performClick();
		editor.findViewById(R.id.manage_03_49_01_SelectPicture_OpenAlbum).performClick();
		// a gallery answers one picked picture as the plain data URI, without clip data
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo("1", 640, 480)));
		// The data URI alone yields one picture in the strip.
		assertEquals(1, ((ViewGroup) editor.findViewById(R.id.manage_03_49_01_img)).getChildCount());
	}

	@Test
	public void aCopyKeepsThePicturesAddedBeforeItButNotTheStoredOnes() throws Exception {
		registerCompany();
		String water = CompanyProducts.addProduct(stub.server, "C01", "矿泉水",
				CompanyNames.add(stub.server, "t15", "C01", "饮料"), CompanyNames.add(stub.server, "t14", "C01", "甲牌"));
		// Note that t02012 is "false", so the product loads unapproved.
		stub.server.sql("UPDATE t02 SET t02002='0', t02012='false'"); // one stored picture, not approved
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		manage_03_49_01 editor = open(manage_03_49_01.class,
				stub.companyUser(manage_03_49_01.class, StubServerRule.allFlags()).putExtra("MaterialId", water));
		EditText name = (EditText) editor.findViewById(R.id.manage_03_49_01_01);
		await(() -> "矿泉水".contentEquals(name.getText()));
		editor.findViewById(R.id.manage_03_49_01_img_Select).performClick();
		editor.findViewById(R.id.manage_03_49_01_SelectPicture_OpenAlbum).performClick();
		// One new picture is picked while the stored picture index 0 is already loaded.
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo("1", 640, 480)));
		// The name is changed first, since a duplicate name is refused.
		name.setText("矿泉水 大瓶");
		confirmAndAwait(editor.findViewById(R.id.manage_03_49_01_Copy), "新增产品成功");
		String copy = stub.server.row("SELECT t02000 FROM t02 WHERE t02001='矿泉水 大瓶'")[0];
		ViewGroup pictures = (ViewGroup) editor.findViewById(R.id.manage_03_49_01_img);
		// After the copy the strip keeps only the newly picked picture; the stored one belonging
		// to the original is dropped.
		await(() -> pictures.getChildCount() == 1);
		await(() -> stub.server.family(CompanyFiles.class).file("Largepicture", copy + "_1.jpg") != null);
		// The original keeps its index "0"; the copy stores the new picture as index "1", so its
		// file is copy_1.jpg.
		assertArrayEquals(new String[] {"0", "1"}, stub.server.row("SELECT a.t02002, b.t02002 FROM t02 a, t02 b WHERE a.t02000=? AND b.t02000=?", water, copy));
	}

	@Test
	public void aNameWithAnAmpersandIsSavedWhole() throws Exception {
		CompanyNames.add(stub.server, "t15", "C01", "饮料");
		CompanyNames.add(stub.server, "t14", "C01", "甲牌");
		manage_03_49_01 editor = open(manage_03_49_01.class, stub.companyUser(manage_03_49_01.class, StubServerRule.allFlags()));
		EditText name = (EditText) editor.findViewById(R.id.manage_03_49_01_01);
		// The & has to survive the trip to the server and back. Both the stored name and the
		// reloaded field must read it whole.
		name.setText("油&醋");
		pickCategory(editor);
		pickBrand(editor);
		confirmAndAwait(editor.findViewById(R.id.manage_03_49_01_submit), "新增产品成功");
		assertEquals("油&醋", stub.server.row("SELECT t02001 FROM t02")[0]);
		await(() -> editor.findViewById(R.id.manage_03_49_01_Examine).isEnabled()); // reloaded from the server
		assertEquals("油&醋", name.getText().toString());
	}
}
