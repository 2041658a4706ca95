/*
 * Tests the local hub's tiles: opening a module with the hub's extras, the first-use teaching
 * walkthrough, exporting and importing opening stock and goods as text files, and backing up and
 * restoring the database. Each test opens managel_03_00 with hubIntent. Exports and the backup are
 * written under Downloads/dsm, which is why write permission is granted before every test. The
 * import tests answer the hub's ACTION_GET_CONTENT request with a picked file of
 * semicolon-separated lines. Work that finishes in the background is waited for by polling until
 * the expected toast appears.
 */
package com.lantaza.dsm.dsmst.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.LocalMode;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.teach.TeachingModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class managel_03_00Test extends LocalMode {
	@Before
	public void grantStorage() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	private static File downloads(String name) {
		// The export template and the backup are both written to the dsm folder inside the public
		// Downloads directory.
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "dsm/" + name);
	}

	@Test
	public void tileOpensItsLocalScreenWithTheExtras() {
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		tap(hub, "仓库设置");
		// awaitStarted waits until the tile has started the module screen and returns the Intent
		// that started it.
		Intent module = awaitStarted(hub, managel_03_50_00.class);
		assertArrayEquals(hubIntent.getStringArrayExtra("UserInfo"), module.getStringArrayExtra("UserInfo"));
		// The module receives the hub's UserInfo array unchanged, and the second SystemInfo
		// element is the string "null", not a null reference.
		assertEquals("null", module.getStringArrayExtra("SystemInfo")[1]);
	}

	@Test
	public void firstUseOpensTheTeachingWalkthroughThatAddsAWarehouse() {
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		// A new hub asks whether to enter teaching mode, and confirming starts TeachingModel.
		confirm(); // 首次使用?是否进入教学模式?
		TeachingModel teaching = next(hub, TeachingModel.class);
		teaching.findViewById(R.id.teachingmode_main_06).performClick();
		managel_03_50_00 list = next(teaching, managel_03_50_00.class);
		// The walkthrough passes its step id to the opened list screen as an int extra.
		assertEquals(Machine_Teach_ID.AddWarehousel, list.getIntent().getIntExtra("TeachingModeId", 0));

		assertTrue(list.findViewById(R.id.teachingmode_Next).isShown());
		list.findViewById(R.id.teachingmode_Next).performClick(); // 下一步: the hand presses 新建
		assertEquals("点击新建按钮", ((TextView) list.findViewById(R.id.teachingmode_msg)).getText().toString());
		// The pointer animation needs 1.5 s of main-looper time before the list finishes and opens
		// the editor.
		idle(1500);
		assertTrue(list.isFinishing());
		managel_03_50_01 editor = next(list, managel_03_50_01.class);
		// Three 下一步 presses, each followed by 1.5 s of idle time, leave the name filled in, the
		// checkbox ticked and the save confirmation showing.
		for (int step = 0; step < 3; step++) {
			editor.findViewById(R.id.teachingmode_Next).performClick();
			idle(1500);
		}
		assertEquals("主仓库", ((EditText) editor.findViewById(R.id.manage_03_50_01_04)).getText().toString());
		assertTrue(((CheckBox) editor.findViewById(R.id.manage_03_50_01_03)).isChecked());
		confirm(); // 确定新增该仓库吗？
		// After the save, the next button reads 完成, and one more press finishes the editor.
		assertEquals("完成", ((TextView) editor.findViewById(R.id.teachingmode_Next_Txt)).getText().toString());
		assertEquals("[主仓库|true]", rows("select t03001,t03004 from dsmc_t03 where t03005=?", user).toString());
		editor.findViewById(R.id.teachingmode_Next).performClick();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void exportTemplateWritesTheOpeningStockFile() throws Exception {
		String code = product("可乐", "箱_个_10_8_12");
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		tap(hub, "导出模板");
		confirm();
		// The export runs in the background, so the test waits for its success toast before
		// reading the file.
		await(() -> toast().equals("提示: 导出数据成功"));
		// The file is a header line followed by one line per product, with every field ended by
		// ";". Location fields that were never set are written as null, and the quantity is 0.
		assertEquals("产品代码;产品名称;规格型号;库位代码;库位名称;仓库代码;仓库名称;期初数量\n" + code + ";可乐;箱_个_10_8_12;null;null;null;null;0;",
				new String(Files.readAllBytes(downloads("期初数据.txt").toPath()), "UTF-8"));
	}

	@Test
	public void importOpeningStockMakesAPurchaseAtThePurchasePrice() throws Exception {
		String code = product("可乐", "箱_个_10_8_12");
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		tap(hub, "导入期初");
		Intent picker = shadowOf(hub).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		// The picked file uses the same layout as the exported template, with warehouse 30000/主仓库
		// and quantity 5 filled in.
		shadowOf(hub).receiveResult(picker, Activity.RESULT_OK, picked("期初数据.txt",
				"产品代码;产品名称;规格型号;库位代码;库位名称;仓库代码;仓库名称;期初数量\n" + code + ";可乐;箱_个_10_8_12;null;null;30000;主仓库;5;"));
		confirm(); // 确定导入期初数据吗？
		await(() -> toast().equals("提示: 导入数据成功"));
		// The import creates a purchase receipt that is left at 保存单据, saved but not approved.
		assertEquals("[保存单据]", rows("select t05002 from dsmc_t05 where t05031=?", user).toString());
		// line: product, spec, unit, the purchase price (field 3 of the spec, not the sale price 10), quantity, warehouse
		assertEquals("[" + code + "|箱|个|8|5|主仓库]",
				rows("select t06002,t06004,t06005,t06006,t06020,t06023 from dsmc_t06 where t06027=?", user).toString());
	}

	@Test
	public void importGoodsAddsTheFileProducts() throws Exception {
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		tap(hub, "导入商品");
		shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				picked("商品.txt", "可乐;瓶_个_3_2_4;饮料\n雪碧;瓶_个_3_2_4;饮料"));
		confirm(); // 确定批量导入商品数据吗？
		await(() -> toast().equals("提示: 导入数据成功"));
		assertEquals("[可乐|瓶_个_3_2_4|饮料, 雪碧|瓶_个_3_2_4|饮料]", rows("select t02001,t02002,t02009 from dsmc_t02 where t02020=?", user).toString());
	}

	@Test
	public void restoreBringsBackTheBackedUpData() throws Exception {
		product("可乐", "箱_个_10_8_12");
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		tap(hub, "备份数据");
		confirm();
		assertEquals("提示: 备份成功", toast());
		assertTrue(downloads("dsmst.db").exists());
		// This product is added after the backup, so a correct restore must remove it and leave
		// only 可乐.
		product("雪碧", "瓶_个_3_2_4");

		tap(hub, "还原数据");
		confirm();
		assertEquals("提示: 还原成功", toast());
		assertEquals("[可乐]", rows("select t02001 from dsmc_t02").toString());
	}

	@Test
	public void restoreWithoutBackupKeepsTheData() {
		product("可乐", "箱_个_10_8_12");
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		tap(hub, "还原数据");
		confirm();
		// Without a backup file the restore only reports the problem and leaves the existing rows
		// as they are.
		assertEquals("提示: 备份数据不存在", toast());
		assertEquals("[可乐]", rows("select t02001 from dsmc_t02").toString());
	}
}
