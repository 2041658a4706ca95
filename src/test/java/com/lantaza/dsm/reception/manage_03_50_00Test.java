/*
 * Exercises the warehouse and vehicle lists, editors and picker under Robolectric against the stub
 * server. Activities are built directly from intents, and awaitStarted returns the intent a screen
 * launched. Both kinds of record land in t03 and differ in the t03006 value the tests assert. The
 * tests cover adding with a keeper or driver and a route, approving, picker mode returning a
 * record to a bill, refusing to delete a warehouse that positions hold, and deleting a record just
 * added.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.awaitText;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.CompanyPositions;
import com.lantaza.dsm.stubserver.CompanyWarehouses;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: warehouses and vehicles, their editors and the pickers the bills open. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_50_00Test {
	/**
	 * A new rule for each test method; the row checks read only t03, which each test fills itself.
	 */
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void addsAWarehouseWithItsKeeperAndApprovesIt() throws Exception {
		Intent start = stub.companyUser(manage_03_50_00.class, StubServerRule.allFlags());
		// The first UserInfo element is the id expected in t03002; 测试员 is the name the stub user's
		// rows carry.
		String[] user = start.getStringArrayExtra("UserInfo");
		manage_03_50_00 list = Robolectric.buildActivity(manage_03_50_00.class, start).setup().get();
		list.findViewById(R.id.manage_03_50_00_Add).performClick();
		// The editor is built from the very intent the list's add button started.
		manage_03_50_01 editor = Robolectric.buildActivity(manage_03_50_01.class, awaitStarted(list, manage_03_50_01.class)).setup().get();

		((EditText) editor.findViewById(R.id.manage_03_50_01_01)).setText("主仓库");
		// Clicking field 03 fills the staff list, and the first entry becomes the keeper.
		editor.findViewById(R.id.manage_03_50_01_03).performClick();
		LinearLayout staff = (LinearLayout) editor.findViewById(R.id.manage_03_50_01_UserInfo_List);
		await(() -> staff.getChildCount() > 0);
		staff.getChildAt(0).performClick();
		editor.findViewById(R.id.manage_03_50_01_submit).performClick();
		// Each confirm answers the dialog that the preceding click opened.
		confirm();
		await(() -> toast().equals("系统提醒: 新增仓库成功!"));
		await(() -> editor.findViewById(R.id.manage_03_50_01_examine).isEnabled());
		editor.findViewById(R.id.manage_03_50_01_examine).performClick();
		confirm();
		// The examine button's label turns to 反审核 after a successful approval.
		await(() -> "反审核".contentEquals(((android.widget.Button) editor.findViewById(R.id.manage_03_50_01_examine)).getText()));

		// The expected columns are name, keeper id, keeper name, approved "true", company C01, and
		// kind 仓库.
		assertArrayEquals(new String[] {"主仓库", user[0], "测试员", "true", "C01", "仓库"},
				stub.server.row("SELECT t03001, t03002, t03003, t03004, t03005, t03006 FROM t03"));
		// A freshly built list from the same start intent shows the warehouse, so it reads the
		// record back from the server.
		awaitText(Robolectric.buildActivity(manage_03_50_00.class, start).setup().get(), "主仓库");
	}

	@Test
	public void addsAVehicleWithItsDriverAndRoute() throws Exception {
		// insert returns the generated key, kept as a string to compare with t03007.
		String route = String.valueOf(stub.server.insert("INSERT INTO t21 (t21001, t21002, t21003) VALUES ('东线','true','C01')"));
		Intent start = stub.companyUser(manage_03_58_00.class, StubServerRule.allFlags());
		manage_03_58_00 list = Robolectric.buildActivity(manage_03_58_00.class, start).setup().get();
		list.findViewById(R.id.manage_03_58_00_Add).performClick();
		manage_03_58_01 editor = Robolectric.buildActivity(manage_03_58_01.class, awaitStarted(list, manage_03_58_01.class)).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_58_01_01)).setText("沪A12345");
		editor.findViewById(R.id.manage_03_58_01_03).performClick();
		// awaitText returns the view showing that text, and clicking it picks the driver.
		awaitText(editor, "测试员").performClick();
		editor.findViewById(R.id.manage_03_58_01_08).performClick();
		awaitText(editor, "东线").performClick();
		editor.findViewById(R.id.manage_03_58_01_submit).performClick();
		confirm();
		// Waits both for the route label and for examine to be enabled, which the test takes as
		// the record reloaded after saving.
		await(() -> "东线".contentEquals(((android.widget.TextView) editor.findViewById(R.id.manage_03_58_01_08)).getText())
				&& editor.findViewById(R.id.manage_03_58_01_examine).isEnabled());

		assertArrayEquals(new String[] {"沪A12345", start.getStringArrayExtra("UserInfo")[0], "测试员", "车辆", route},
				stub.server.row("SELECT t03001, t03002, t03003, t03006, t03007 FROM t03"));
	}

	@Test
	public void vehiclePickerHandsTheBillTheDriversVehicle() throws Exception {
		// CallModule opens the vehicle list as a picker for a bill rather than as a plain list.
		Intent start = stub.companyUser(manage_03_58_00.class, StubServerRule.allFlags()).putExtra("CallModule", "销售单_送货车辆");
		String[] user = start.getStringArrayExtra("UserInfo");
		// Three records: a C01 vehicle, a C01 warehouse and a C02 vehicle. The picker must show
		// only the first, so the count below is 1.
		String id = stub.server.family(CompanyWarehouses.class).add("C01", "车辆", "沪A12345", user[0], "测试员");
		stub.server.family(CompanyWarehouses.class).add("C01", "仓库", "主仓库", user[0], "测试员");
		stub.server.family(CompanyWarehouses.class).add("C02", "车辆", "别家车", user[0], "测试员");
		manage_03_58_00 picker = Robolectric.buildActivity(manage_03_58_00.class, start).setup().get();
		ListView rows = (ListView) picker.findViewById(R.id.main_030701);
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
		assertEquals(1, rows.getAdapter().getCount());
		// getView builds the row, and clicking it picks the record.
		rows.getAdapter().getView(0, null, rows).performClick();

		// The picker answers with result code 10 and RecordString holding the id, then the name.
		assertEquals(10, shadowOf(picker).getResultCode());
		assertEquals(id, shadowOf(picker).getResultIntent().getStringArrayExtra("RecordString")[0]);
		assertEquals("沪A12345", shadowOf(picker).getResultIntent().getStringArrayExtra("RecordString")[1]);
	}

	@Test
	public void warehouseThatPositionsHoldIsNotDeleted() throws Exception {
		Intent start = stub.companyUser(manage_03_50_01.class, StubServerRule.allFlags());
		String[] user = start.getStringArrayExtra("UserInfo");
		String id = stub.server.family(CompanyWarehouses.class).add("C01", "仓库", "主仓库", user[0], "测试员");
		// The warehouse is stored unapproved. Examine is awaited as enabled before delete, as the
		// sign that the record has loaded.
		stub.server.sql("UPDATE t03 SET t03004='false'");
		// Position A-01 refers to the warehouse by its id.
		stub.server.family(CompanyPositions.class).add("C01", "A-01", id, "主仓库");
		manage_03_50_01 editor = Robolectric.buildActivity(manage_03_50_01.class, start.putExtra("MaterialId", id)).setup().get();
		await(() -> editor.findViewById(R.id.manage_03_50_01_examine).isEnabled());
		editor.findViewById(R.id.manage_03_50_01_delete).performClick();
		confirm();
		// The delete is refused with 被仓位占用, and the row count stays at 1.
		await(() -> toast().equals("系统提示: 被仓位占用"));
		assertEquals("1", stub.server.row("SELECT COUNT(*) FROM t03")[0]);
	}

	@Test
	public void aWarehouseOrVehicleJustAddedCanBeDeletedOnTheSameScreen() throws Exception {
		// MaterialId "null" opens the editor as a new record.
		Intent start = stub.companyUser(manage_03_50_01.class, StubServerRule.allFlags()).putExtra("MaterialId", "null");
		manage_03_50_01 warehouse = Robolectric.buildActivity(manage_03_50_01.class, start).setup().get();
		((EditText) warehouse.findViewById(R.id.manage_03_50_01_01)).setText("主仓库");
		warehouse.findViewById(R.id.manage_03_50_01_03).performClick();
		LinearLayout staff = (LinearLayout) warehouse.findViewById(R.id.manage_03_50_01_UserInfo_List);
		await(() -> staff.getChildCount() > 0);
		staff.getChildAt(0).performClick();
		warehouse.findViewById(R.id.manage_03_50_01_submit).performClick();
		confirm();
		await(() -> warehouse.findViewById(R.id.manage_03_50_01_examine).isEnabled());
		// After saving, submit reads 修改 and delete is shown, so the record just added can be
		// deleted without reopening it.
		assertEquals("修改", ((android.widget.Button) warehouse.findViewById(R.id.manage_03_50_01_submit)).getText().toString());
		assertEquals(android.view.View.VISIBLE, warehouse.findViewById(R.id.manage_03_50_01_delete).getVisibility());
		warehouse.findViewById(R.id.manage_03_50_01_delete).performClick();
		confirm();
		// A successful delete finishes the editor.
		await(warehouse::isFinishing);

		// The same extras, MaterialId "null" included, are sent to the vehicle editor by changing
		// only the target class.
		manage_03_58_01 vehicle = Robolectric.buildActivity(manage_03_58_01.class, new Intent(start).setClass(RuntimeEnvironment.getApplication(), manage_03_58_01.class)).setup().get();
		((EditText) vehicle.findViewById(R.id.manage_03_58_01_01)).setText("沪A12345");
		vehicle.findViewById(R.id.manage_03_58_01_03).performClick();
		awaitText(vehicle, "测试员").performClick();
		vehicle.findViewById(R.id.manage_03_58_01_submit).performClick();
		confirm();
		await(() -> vehicle.findViewById(R.id.manage_03_58_01_examine).isEnabled());
		assertEquals("修改", ((android.widget.Button) vehicle.findViewById(R.id.manage_03_58_01_submit)).getText().toString());
		assertEquals(android.view.View.VISIBLE, vehicle.findViewById(R.id.manage_03_58_01_delete).getVisibility());
		vehicle.findViewById(R.id.manage_03_58_01_delete).performClick();
		confirm();
		await(vehicle::isFinishing);
		// Both the warehouse and the vehicle are gone from t03.
		assertEquals("0", stub.server.row("SELECT COUNT(*) FROM t03")[0]);
	}
}
