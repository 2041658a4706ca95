/*
 * Drives the local master-data screens under Robolectric and then checks the rows each flow leaves
 * in the local tables. Each test opens a list or editor screen, fills fields by view id, accepts
 * the confirmation dialog, and reads rows back with a query scoped to the current user.
 * Warehouses, units and categories all go through addFromList. Positions and products also tap a
 * row in a picker list inside the editor, and customers are reached from the hub intent. A
 * product's specs are stored in one text column, with each spec's fields joined by underscores and
 * the specs separated by commas, and the assertions compare that text literally.
 */
package com.lantaza.dsm.dsmst.reception;

import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.dsmst.LocalMode;
import com.lantaza.dsm.dsmst.datasever.Data_03_53;
import com.lantaza.dsm.dsmst.datasever.Data_03_54;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/** The local master data: warehouses, positions, units, categories, customers and products with specs. */
@RunWith(RobolectricTestRunner.class)
public class LocalMasterDataTest extends LocalMode {
	@Test
	public void warehouseIsAddedAndDeletedWithTheDeleteButton() {
		// addFromList finishes by confirming the save dialog, so the toast checked next is the one
		// the save produced.
		addFromList(managel_03_50_00.class, R.id.managel_03_50_00_Add, managel_03_50_01.class, R.id.manage_03_50_01_04, R.id.manage_03_50_01_00, "主仓库");
		assertEquals("系统提醒: 新增仓库成功!", toast());
		// rows joins a row's columns with "|" and prints the list in brackets, so "[主仓库]" means
		// exactly one warehouse row for this user.
		assertEquals("[主仓库]", rows("select t03001 from dsmc_t03 where t03005=?", user).toString());

		// The list is opened again so it shows the stored warehouse, and tapping that row opens
		// the editor on the existing record, where the delete button appears.
		managel_03_50_00 list = screen(managel_03_50_00.class);
		tapRow((ListView) list.findViewById(R.id.main_030701), "主仓库");
		managel_03_50_01 editor = next(list, managel_03_50_01.class);
		Button delete = (Button) editor.findViewById(R.id.manage_03_50_01_01);
		assertEquals("删除", delete.getText().toString());
		delete.performClick();
		// Nothing is deleted until the dialog is confirmed. The unscoped query then proves the
		// table is empty for every user, not only this one.
		confirm(); // 确定删除仓库信息吗？
		assertTrue(editor.isFinishing());
		assertEquals("[]", rows("select t03001 from dsmc_t03").toString());
	}

	@Test
	public void emptyNameIsRefusedBeforeAnyDialog() {
		managel_03_53_01 editor = screen(managel_03_53_01.class);
		// The save is pressed with the name field untouched. It must be refused by a toast before
		// any dialog is built, so no row can be written.
		click(editor, R.id.manage_03_53_01_00);
		assertEquals("提示: 单位名称不能为空", toast());
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertEquals("[]", rows("select * from dsmc_t13").toString());
	}

	/** Adds a record through a list screen's add button and its editor's name field and save button. */
	private void addFromList(Class<? extends Activity> list, int add, Class<? extends Activity> editor, int name, int save, String text) {
		Activity shown = screen(list);
		click(shown, add);
		Activity form = next(shown, editor);
		type(form, name, text);
		click(form, save);
		confirm();
	}

	@Test
	public void unitIsAdded() {
		addFromList(managel_03_53_00.class, R.id.managel_03_53_00_Add, managel_03_53_01.class, R.id.manage_03_53_01_04, R.id.manage_03_53_01_00, "瓶");
		assertEquals("[瓶]", rows("select t13001 from dsmc_t13 where t13003=?", user).toString());
	}

	@Test
	public void categoryIsAdded() {
		addFromList(managel_03_54_00.class, R.id.managel_03_54_00_Add, managel_03_54_01.class, R.id.manage_03_54_01_03, R.id.manage_03_54_01_00, "饮料");
		assertEquals("[饮料]", rows("select t15001 from dsmc_t15 where t15003=?", user).toString());
	}

	@Test
	public void positionIsAddedInAPickedWarehouse() {
		// warehouse returns the new warehouse's code, which the position row must store next to
		// its name.
		String warehouse = warehouse("主仓库");
		managel_03_59_00 list = screen(managel_03_59_00.class);
		click(list, R.id.managel_03_59_00_Add);
		managel_03_59_01 editor = next(list, managel_03_59_01.class);
		type(editor, R.id.manage_03_59_01_01, "A-01");
		// This opens the warehouse picker embedded in the editor. Tapping a row fills the
		// position's warehouse, and without it the submit would have no warehouse to store.
		click(editor, R.id.manage_03_59_01_03);
		tapRow((ListView) editor.findViewById(R.id.manage_03_59_01_WarehouseInfo_ListView), "主仓库");
		click(editor, R.id.manage_03_59_01_Submit);
		confirm(); // 确定新增该仓位吗？
		assertEquals("[A-01|" + warehouse + "|主仓库]", rows("select t27001,t27002,t27003 from dsmc_t27 where t27005=?", user).toString());
	}

	@Test
	public void newCustomerFromTheHubIsListed() {
		// hubIntent carries the user extras, and the 新开客户 tile opens the customer form straight
		// from the hub.
		managel_03_00 hub = open(managel_03_00.class, hubIntent);
		tap(hub, "新开客户");
		managel_03_55_01 form = next(hub, managel_03_55_01.class);
		assertEquals("客户名称", ((EditText) form.findViewById(R.id.manage_03_55_01_03)).getHint().toString());
		type(form, R.id.manage_03_55_01_03, "张三超市");
		type(form, R.id.manage_03_55_01_05, "人民路1号");
		// This picks the customer type, which is stored as 销售 in t01007.
		click(form, R.id.manage_03_55_01_09_01); // 销售
		click(form, R.id.manage_03_55_01_00);
		confirm(); // 确定新增该客户吗？
		assertEquals("[张三超市|人民路1号|销售]", rows("select t01001,t01003,t01007 from dsmc_t01 where t01020=?", user).toString());

		managel_03_55_00 list = screen(managel_03_55_00.class);
		ListView rows = (ListView) list.findViewById(R.id.manage_03_55_00_03);
		// Row 0 is rendered through the adapter with no recycled view, so the check does not
		// depend on the list being laid out.
		assertNotNull(findText(rows.getAdapter().getView(0, null, rows), "张三超市"));
	}

	@Test
	public void productIsSavedWithItsSpecRows() {
		// The unit and category are inserted through the data classes instead of their screens, so
		// the product editor's pickers have 瓶 and 饮料 to tap.
		new Data_03_53(RuntimeEnvironment.getApplication()).t13_01_01(new String[] {"null", "瓶", "true", user});
		new Data_03_54(RuntimeEnvironment.getApplication()).t15_01_01(new String[] {"null", "饮料", "true", user});
		managel_03_49_00 list = screen(managel_03_49_00.class);
		click(list, R.id.manage_03_49_00_add);
		managel_03_49_01 editor = next(list, managel_03_49_01.class);
		type(editor, R.id.manage_03_49_01_04, "可乐");
		String[][] specs = {{"500ml", "3", "2", "3.5"}, {"2L", "8", "6", "9"}};
		// Each pass adds one spec: its name, a unit from the unit picker, then three numbers. For
		// example, {"500ml","3","2","3.5"} with unit 瓶 is stored as 500ml_瓶_3_2_3.5.
		for (String[] spec : specs) {
			click(editor, R.id.manage_03_49_01_05_add);
			type(editor, R.id.manage_03_49_01_ModelInfo_00, spec[0]);
			click(editor, R.id.manage_03_49_01_ModelInfo_01);
			tapRow((ListView) editor.findViewById(R.id.manage_03_49_01_UnitInfo_ListView), "瓶");
			type(editor, R.id.manage_03_49_01_ModelInfo_02, spec[1]);
			type(editor, R.id.manage_03_49_01_ModelInfo_03, spec[2]);
			type(editor, R.id.manage_03_49_01_ModelInfo_04, spec[3]);
			click(editor, R.id.manage_03_49_01_ModelInfo_Submit);
		}
		click(editor, R.id.manage_03_49_01_06);
		tapRow((ListView) editor.findViewById(R.id.manage_03_49_01_CategoryInfo_ListView), "饮料");
		click(editor, R.id.manage_03_49_01_00);
		confirm(); // 确定新增该商品吗？
		assertEquals("系统提醒: 新增商品成功!", toast());
		// The two specs are kept in the order they were entered, separated by a comma, and the
		// category name is stored as text in t02009.
		assertEquals("[可乐|500ml_瓶_3_2_3.5,2L_瓶_8_6_9|饮料]", rows("select t02001,t02002,t02009 from dsmc_t02 where t02020=?", user).toString());
	}

	@Test
	public void storedProductTakesASpecTypedFromItsSpecText() {
		product("可乐", "500ml_瓶_3_2_3.5");
		managel_03_49_00 list = screen(managel_03_49_00.class);
		tapRow((ListView) list.findViewById(R.id.manage_03_49_00_04), "可乐");
		managel_03_49_01 editor = next(list, managel_03_49_01.class);
		// Tapping the spec field itself, rather than the _05_add button, opens the spec panel for
		// the stored product, and only a spec name is typed.
		click(editor, R.id.manage_03_49_01_05);
		type(editor, R.id.manage_03_49_01_ModelInfo_00, "2L");
		click(editor, R.id.manage_03_49_01_ModelInfo_Submit);
		click(editor, R.id.manage_03_49_01_00);
		confirm(); // 确定修改该商品吗？
		// The typed spec 2L, with no unit or numbers, is stored as 2L_个_0_0_0 after the existing
		// spec. So the editor fills in unit 个 and zero numbers for fields left empty.
		assertEquals("[500ml_瓶_3_2_3.5,2L_个_0_0_0]", rows("select t02002 from dsmc_t02 where t02020=?", user).toString());
	}

	/** A picture added from the album before 复制 is stored under the code the copy is given. */
	@Test
	public void copyKeepsAnAddedPictureUnderTheCopysCode() throws Exception {
		// The original's code is kept so the copy's row can be told apart from it later.
		String code = product("可乐", "500ml_瓶_3_2_3.5");
		managel_03_49_00 list = screen(managel_03_49_00.class);
		tapRow((ListView) list.findViewById(R.id.manage_03_49_00_04), "可乐");
		managel_03_49_01 editor = next(list, managel_03_49_01.class);
		click(editor, R.id.manage_03_49_01_img_Select);
		click(editor, R.id.manage_03_49_01_SelectPicture_OpenAlbum);
		ByteArrayOutputStream photo = new ByteArrayOutputStream();
		// An 8×8 PNG is encoded to bytes and served through the shadow content resolver for the
		// Uri the album result returns, so the editor reads real image data.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
		Uri picked = Uri.parse("content://media/external/images/media/1");
		shadowOf(editor.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo.toByteArray()));
		// receiveResult hands the album activity's result back to the editor, as if an image had
		// been picked.
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked)); // 相册
		click(editor, R.id.manage_03_49_01_Copy);
		confirm(); // 确定新增该商品吗？
		// The copy is the only other product row for this user, so excluding the original's code
		// finds it.
		String copy = rows("select t02000 from dsmc_t02 where t02000<>? and t02020=?", code, user).get(0);
		// The picture must be stored under files/img, named with the copy's code followed by
		// _0.jpg.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "img/" + copy + "_0.jpg").exists());
	}
}
