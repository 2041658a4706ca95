/*
 * Tests storage positions: the editor picks a warehouse from the approved list and saves a t27
 * row, while the list started with CallModule 盘点单 acts as a picker limited to one warehouse's
 * positions. A further test checks that saving without a warehouse stops before any row is
 * written.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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

/** Job: storage positions, in a warehouse picked from the approved ones, and the position picker. */
@RunWith(RobolectricTestRunner.class)
public class manage_03_59_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void addsAPositionInAWarehouse() throws Exception {
		Intent start = stub.companyUser(manage_03_59_00.class, StubServerRule.allFlags());
		// The warehouse is added after the Intent is built but before the activity starts, so the
		// editor's warehouse list sees it.
		String warehouse = stub.server.family(CompanyWarehouses.class).add("C01", "仓库", "主仓库", "1", "仓管");
		manage_03_59_00 list = Robolectric.buildActivity(manage_03_59_00.class, start).setup().get();
		list.findViewById(R.id.manage_03_59_00_add).performClick();
		manage_03_59_01 editor = Robolectric.buildActivity(manage_03_59_01.class, awaitStarted(list, manage_03_59_01.class)).setup().get();

		((EditText) editor.findViewById(R.id.manage_03_59_01_01)).setText("A区-01");
		editor.findViewById(R.id.manage_03_59_01_03).performClick();
		ListView warehouses = (ListView) editor.findViewById(R.id.manage_03_59_01_WarehouseInfo_ListView);
		// The chooser loads asynchronously and shows the one seeded warehouse.
		await(() -> warehouses.getAdapter().getCount() == 1);
		warehouses.getAdapter().getView(0, null, warehouses).performClick();
		editor.findViewById(R.id.manage_03_59_01_Submit).performClick();
		confirm();
		await(() -> editor.findViewById(R.id.manage_03_59_01_examine).isEnabled());

		// A new position is stored with the chosen warehouse's id and name, unapproved as "false",
		// under C01.
		assertArrayEquals(new String[] {"A区-01", warehouse, "主仓库", "false", "C01"},
				stub.server.row("SELECT t27001, t27002, t27003, t27004, t27005 FROM t27"));
	}

	@Test
	public void stocktakePickerOffersOnlyTheWarehousesPositions() throws Exception {
		CompanyPositions positions = stub.server.family(CompanyPositions.class);
		// The third argument is the warehouse id: A-01 is in warehouse 7, B-01 in 8.
		String a01 = positions.add("C01", "A-01", "7", "主仓库");
		positions.add("C01", "B-01", "8", "副仓库");
		// WareId 7 limits the picker to that warehouse, so only A-01 is offered.
		Intent start = stub.companyUser(manage_03_59_00.class, StubServerRule.allFlags()).putExtra("CallModule", "盘点单").putExtra("WareId", "7");
		manage_03_59_00 picker = Robolectric.buildActivity(manage_03_59_00.class, start).setup().get();
		ListView rows = (ListView) picker.findViewById(R.id.manage_03_59_00_ListView);
		// Waits for any rows, then asserts exactly one, so a list showing both positions fails
		// rather than waiting forever.
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
		assertEquals(1, rows.getAdapter().getCount());
		rows.getAdapter().getView(0, null, rows).performClick();

		// Code 50 with {id, name, warehouse id, warehouse name} in RecordString is what the
		// stocktake receives.
		assertEquals(50, shadowOf(picker).getResultCode());
		assertArrayEquals(new String[] {a01, "A-01", "7", "主仓库"}, shadowOf(picker).getResultIntent().getStringArrayExtra("RecordString"));
	}

	@Test
	public void positionWithoutAWarehouseIsRefused() throws Exception {
		manage_03_59_01 editor = Robolectric.buildActivity(manage_03_59_01.class,
				stub.companyUser(manage_03_59_01.class, StubServerRule.allFlags())).setup().get();
		((EditText) editor.findViewById(R.id.manage_03_59_01_01)).setText("A区-01");
		editor.findViewById(R.id.manage_03_59_01_Submit).performClick();
		// Saving without a warehouse stops with a toast and writes nothing to t27.
		await(() -> toast().equals("提示: 仓库名称不能为空"));
		assertEquals("0", stub.server.row("SELECT COUNT(*) FROM t27")[0]);
	}
}
