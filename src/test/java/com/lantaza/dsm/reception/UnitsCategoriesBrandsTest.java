/*
 * Drives the unit, category and brand list screens and their editors under Robolectric against the
 * stub server, checking both what the screens show and what the server stores. A Screens value
 * bundles one list/editor pair's classes and view ids, so addTwoEditOneDeleteOne can run the same
 * add, add, rename and delete path for each kind. The editor helpers share one step in loaded:
 * wait until the record is in the name field, and withdraw approval when submit is disabled. After
 * their list is done, the category and brand tests open the new-product editor through
 * pickedInProductEditor to see the surviving name offered in its picker.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.reception.MasterDataSteps.awaitTexts;
import static com.lantaza.dsm.reception.MasterDataSteps.back;
import static com.lantaza.dsm.reception.MasterDataSteps.clickAndConfirm;
import static com.lantaza.dsm.reception.MasterDataSteps.confirmAndAwait;
import static com.lantaza.dsm.reception.MasterDataSteps.open;
import static com.lantaza.dsm.reception.MasterDataSteps.returnResult;
import static com.lantaza.dsm.reception.MasterDataSteps.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyProducts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Units (manage_03_53_*), categories (manage_03_54_*) and brands (manage_03_56_*), and the product editor's pickers. */
@RunWith(RobolectricTestRunner.class)
public class UnitsCategoriesBrandsTest {
	/**
	 * Supplies the stub server, company-user intents with their flag arrays, and await; JUnit
	 * builds a new test object per method, so each test gets its own rule instance.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	/** The ids of one list screen and its editor. */
	private static final class Screens {
		Class<? extends Activity> list, editor;
		/**
		 * The list's add button, its ListView and the name cell inside each row, then the editor's
		 * name field and its submit, delete and examine buttons; tests that open an editor
		 * directly pass 0 for the three list ids.
		 */
		int add, listView, nameCell, name, submit, delete, examine;
	}

	/**
	 * All the ids are ints in fixed order (add, listView, nameCell, then name, submit, delete,
	 * examine), so swapping two compiles without complaint and only shows up as a wrong view at
	 * run time.
	 */
	private static Screens screens(Class<? extends Activity> list, int add, int listView, int nameCell,
			Class<? extends Activity> editor, int name, int submit, int delete, int examine) {
		Screens s = new Screens();
		s.list = list; s.add = add; s.listView = listView; s.nameCell = nameCell;
		s.editor = editor; s.name = name; s.submit = submit; s.delete = delete; s.examine = examine;
		return s;
	}

	/**
	 * Through the list and its editor: adds the first two names, renames the second to the third, deletes the first.
	 * A row the server keeps approved (brands) has its approval withdrawn first, as the editor only then allows changes.
	 */
	private Activity addTwoEditOneDeleteOne(Screens s, String... names) throws Exception {
		// Every flag is granted so the add, edit, delete and examine actions are available on both
		// screens.
		Activity list = open(s.list, stub.companyUser(s.list, StubServerRule.allFlags()));
		ListView rows = (ListView) list.findViewById(s.listView);
		// Each round starts a new editor from the list's add button, submits one name and goes
		// back, so names[0] and names[1] both exist before the rename.
		for (int i = 0; i < 2; i++) {
			Intent add = started(list, list.findViewById(s.add), s.editor);
			Activity editor = open(s.editor, add);
			((EditText) editor.findViewById(s.name)).setText(names[i]);
			confirmAndAwait(editor.findViewById(s.submit), "新增");
			back(editor, list);
		}
		// awaitTexts waits until the rows show the first two names; element 1 is taken as
		// names[1]'s row, and openLoaded then waits for that same name in the editor's field, so a
		// wrong row stalls there. With 瓶, 箱, 大箱 the row for 箱 is renamed to 大箱.
		Activity editor = openLoaded(list, awaitTexts(rows, s.nameCell, names[0], names[1]).get(1), s, names[1]);
		((EditText) editor.findViewById(s.name)).setText(names[2]);
		confirmAndAwait(editor.findViewById(s.submit), "修改");
		back(editor, list);

		// After the rename the list must show names[0] and names[2]; element 0 is the row that
		// gets deleted.
		Activity deleting = openLoaded(list, awaitTexts(rows, s.nameCell, names[0], names[2]).get(0), s, names[0]);
		confirmAndAwait(deleting.findViewById(s.delete), "删除");
		// The deleting editor hands its result back to the list, which must then show only
		// names[2].
		returnResult(deleting, list);
		awaitTexts(rows, s.nameCell, names[2]);
		return list;
	}

	/** Opens the row's editor once it shows the record, approval withdrawn. */
	private Activity openLoaded(Activity list, View row, Screens s, String name) {
		// started yields the intent that clicking the row launches, so the editor opens with the
		// same extras its list gives it.
		return loaded(open(s.editor, started(list, row, s.editor)), s, name);
	}

	/** The editor opened on a record as its list opens it, approval withdrawn. */
	private Activity openRecord(Screens s, String id, String name) throws Exception {
		// Skips the list entirely: the record id goes in as the MaterialId extra, the way the
		// list's row click would pass it.
		return loaded(open(s.editor, stub.companyUser(s.editor, StubServerRule.allFlags()).putExtra("MaterialId", id)), s, name);
	}

	private static Activity loaded(Activity editor, Screens s, String name) {
		EditText field = (EditText) editor.findViewById(s.name);
		// The field holding the expected name is the sign that the record has finished loading;
		// contentEquals compares against the Editable without copying it to a String.
		await(() -> name.contentEquals(field.getText()));
		// A disabled submit means the record is still approved; examine is pressed and confirmed,
		// and the wait ends once submit is enabled again.
		if (!editor.findViewById(s.submit).isEnabled()) {
			clickAndConfirm(editor.findViewById(s.examine));
			await(() -> editor.findViewById(s.submit).isEnabled());
		}
		return editor;
	}

	@Test
	public void unitsAreAddedEditedAndDeleted() throws Exception {
		addTwoEditOneDeleteOne(screens(manage_03_53_00.class, R.id.manage_03_53_00_Add, R.id.manage_03_53_01_ListView, R.id.mode_03_53_00_01,
				manage_03_53_01.class, R.id.manage_03_53_01_01, R.id.manage_03_53_01_submit, R.id.manage_03_53_01_delete, R.id.manage_03_53_01_examine),
				"瓶", "箱", "大箱");
		// The server's t13 row for company C01 must hold the renamed unit.
		assertEquals("大箱", stub.server.row("SELECT t13001 FROM t13 WHERE t13003='C01'")[0]);
	}

	@Test
	public void categoriesAreAddedEditedDeletedAndTheApprovedOneIsOfferedForProducts() throws Exception {
		Activity list = addTwoEditOneDeleteOne(screens(manage_03_54_00.class, R.id.manage_03_54_00_Add, R.id.main_030701, R.id.mode_03_54_00_01,
				manage_03_54_01.class, R.id.manage_03_54_01_01, R.id.manage_03_54_01_Submit, R.id.manage_03_54_01_Delete, R.id.manage_03_54_01_examine),
				"饮料", "零食", "休闲零食");
		// The surviving category's status cell is read before approval, and it must show 未审核.
		View row = awaitTexts((ListView) list.findViewById(R.id.main_030701), R.id.mode_03_54_00_01, "休闲零食").get(0);
		assertEquals("未审核", ((TextView) row.findViewById(R.id.mode_03_54_00_02)).getText().toString());
		manage_03_54_01 editor = open(manage_03_54_01.class, started(list, row, manage_03_54_01.class));
		// Examine is clicked only once the freshly opened editor has enabled it.
		await(() -> editor.findViewById(R.id.manage_03_54_01_examine).isEnabled());
		clickAndConfirm(editor.findViewById(R.id.manage_03_54_01_examine));
		// Approval is detected by the examine button's label turning to 反审核; t15002 then reads
		// "true" on the server.
		await(() -> "反审核".contentEquals(((TextView) editor.findViewById(R.id.manage_03_54_01_examine)).getText()));
		assertEquals("true", stub.server.row("SELECT t15002 FROM t15")[0]);

		pickedInProductEditor(R.id.manage_03_49_01_14, R.id.manage_03_49_01_CategoryInfo_ListView, R.id.manage_03_49_01_mode_CategoryInfo_id,
				R.id.manage_03_49_01_mode_CategoryInfo_00, "休闲零食");
	}

	@Test
	public void brandsAreAddedEditedDeletedAndOfferedForProducts() throws Exception {
		// No approval step follows here; the picker is expected to offer the renamed brand as the
		// list left it.
		addTwoEditOneDeleteOne(screens(manage_03_56_00.class, R.id.manage_03_56_00_Add, R.id.manage_03_56_00_ListView, R.id.mode_03_56_00_01,
				manage_03_56_01.class, R.id.manage_03_56_01_01, R.id.manage_03_56_01_Submit, R.id.manage_03_56_01_Delete, R.id.manage_03_56_01_examine),
				"甲牌", "乙牌", "乙牌优选");
		pickedInProductEditor(R.id.manage_03_49_01_15, R.id.manage_03_49_01_BrandInfo_ListView, R.id.manage_03_49_01_mode_BrandInfo_id,
				R.id.manage_03_49_01_mode_BrandInfo_00, "乙牌优选");
	}

	@Test
	public void aUnitOrBrandInUseIsNotDeleted() throws Exception {
		// A unit and a brand are seeded directly on the server, then a product and a spec that use
		// them, so both are in use before either editor opens.
		String bottle = CompanyNames.add(stub.server, "t13", "C01", "瓶");
		String brand = CompanyNames.add(stub.server, "t14", "C01", "甲牌");
		CompanyProducts.addSpec(stub.server, "C01", CompanyProducts.addProduct(stub.server, "C01", "矿泉水", "null", brand), "500ml", bottle);
		// Zeros for the list ids, since openRecord opens the editor straight from an intent.
		Screens unit = screens(manage_03_53_00.class, 0, 0, 0, manage_03_53_01.class, R.id.manage_03_53_01_01, R.id.manage_03_53_01_submit,
				R.id.manage_03_53_01_delete, R.id.manage_03_53_01_examine);
		// Deleting the used unit must answer 删除单位失败 and deleting the used brand 被商品信息占用; the
		// counts below confirm that t13 and t14 each still hold their one row.
		confirmAndAwait(openRecord(unit, bottle, "瓶").findViewById(unit.delete), "删除单位失败");
		Screens brands = screens(manage_03_56_00.class, 0, 0, 0, manage_03_56_01.class, R.id.manage_03_56_01_01, R.id.manage_03_56_01_Submit,
				R.id.manage_03_56_01_Delete, R.id.manage_03_56_01_examine);
		confirmAndAwait(openRecord(brands, brand, "甲牌").findViewById(brands.delete), "被商品信息占用");
		assertArrayEquals(new String[] {"1", "1"}, stub.server.row("SELECT (SELECT COUNT(*) FROM t13), (SELECT COUNT(*) FROM t14)"));
	}

	/** The new-product editor's picker lists the one approved name, and picking it fills the field. */
	private void pickedInProductEditor(int field, int listView, int row, int cell, String name) throws Exception {
		manage_03_49_01 product = open(manage_03_49_01.class, stub.companyUser(manage_03_49_01.class, StubServerRule.allFlags()));
		// Clicking the field opens its picker list, whose rows are then awaited by the name cell.
		product.findViewById(field).performClick();
		List<View> rows = awaitTexts((ListView) product.findViewById(listView), cell, name);
		// The click goes to the row's id view, not the row itself, and the chosen name must then
		// appear in the field.
		rows.get(0).findViewById(row).performClick();
		assertEquals(name, ((TextView) product.findViewById(field)).getText().toString());
	}

	@Test
	public void brandAndUnitNamesAreStoredAsTyped() throws Exception {
		// The names contain & and +, which carry meaning in URL-encoded forms, and both must reach
		// the server unchanged.
		Activity list = open(manage_03_56_00.class, stub.companyUser(manage_03_56_00.class, StubServerRule.allFlags()));
		Activity editor = open(manage_03_56_01.class, started(list, list.findViewById(R.id.manage_03_56_00_Add), manage_03_56_01.class));
		((EditText) editor.findViewById(R.id.manage_03_56_01_01)).setText("A&W");
		confirmAndAwait(editor.findViewById(R.id.manage_03_56_01_Submit), "新增");
		assertEquals("A&W", stub.server.row("SELECT t14001 FROM t14")[0]);
		// The unit editor is opened directly without its list; its new row must land in t13 under
		// C01.
		Activity units = open(manage_03_53_01.class, stub.companyUser(manage_03_53_01.class, StubServerRule.allFlags()));
		((EditText) units.findViewById(R.id.manage_03_53_01_01)).setText("6+1装");
		confirmAndAwait(units.findViewById(R.id.manage_03_53_01_submit), "新增");
		assertEquals("6+1装", stub.server.row("SELECT t13001 FROM t13 WHERE t13003='C01'")[0]);
	}
}
