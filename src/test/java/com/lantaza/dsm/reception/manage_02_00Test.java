/*
 * Robolectric tests for the manage_02_00 overview charts, reading the data back out of
 * MPAndroidChart views by reflection. Sales come from SalesSeed plus SalesBills rows in the stub
 * server. Permission arrays start from allFlags, and single indices are cleared to see which
 * charts or tabs are withheld. The first and third tests reach the overview through the
 * manage_03_00 hub; the second builds it directly.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.SalesBills;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;

@RunWith(RobolectricTestRunner.class)
public class manage_02_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void overviewTabChartsTheMonthsSalesPerSalesman() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// Two bills for the same salesman and stock key, in different states (已签收 and 创建). The
		// checks look at labels, not totals.
		seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "王五", "已签收", seed.stockKey + "_2_0_0");
		seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "王五", "创建", seed.stockKey + "_5_0_0");
		// Every flag is set, so the overview tile is allowed.
		manage_03_00 hub = Robolectric.buildActivity(manage_03_00.class, stub.companyUser(manage_03_00.class, StubServerRule.allFlags())).setup().get();
		hub.findViewById(R.id.ty_manage_menu02).performClick();
		// The charts screen is built from the hub's own Intent, so it gets the hub's extras.
		Intent overview = awaitStarted(hub, manage_02_00.class);
		manage_02_00 charts = Robolectric.buildActivity(manage_02_00.class, overview).setup().get();
		View sales = charts.findViewById(R.id.chart1);
		// The test waits for chart1 to become visible before reading any chart's data.
		await(() -> sales.getVisibility() == View.VISIBLE);
		// The first x label of chart1 is the current month in YearMonth's year-month text form.
		assertEquals(YearMonth.now().toString(), data(sales).getXVals().get(0));
		// Reading index 11 requires chart4 to have at least twelve x labels; the salesman's name
		// is the twelfth.
		assertEquals("王五", data(charts.findViewById(R.id.chart4)).getXVals().get(11));
		// chart6 stays invisible even with every flag set.
		assertEquals(View.INVISIBLE, charts.findViewById(R.id.chart6).getVisibility());
	}

	@Test
	public void overviewKeepsTheProfitChartHiddenWithoutTheProfitPermission() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		seed.s.family(SalesBills.class).addBill("C01", seed.customer, seed.vehicle, "1", "王五", "已签收", seed.stockKey + "_2_0_0");
		int[] permission = StubServerRule.allFlags();
		// Only flag 132 is cleared. chart1 still loads, but chart2 is expected to stay invisible.
		permission[132] = 0;
		// Built directly rather than through the hub, so the hidden chart comes from
		// manage_02_00's own handling of the flags.
		manage_02_00 charts = Robolectric.buildActivity(manage_02_00.class, stub.companyUser(manage_02_00.class, permission)).setup().get();
		View sales = charts.findViewById(R.id.chart1);
		await(() -> sales.getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, charts.findViewById(R.id.chart2).getVisibility());
	}

	@Test
	public void overviewTabIsRefusedWithoutTheOverviewPermissions() throws Exception {
		int[] permission = StubServerRule.allFlags();
		// With flags 136 and 137 both cleared, the hub answers the overview tile with a permission
		// toast.
		permission[136] = 0;
		permission[137] = 0;
		manage_03_00 hub = Robolectric.buildActivity(manage_03_00.class, stub.companyUser(manage_03_00.class, permission)).setup().get();
		hub.findViewById(R.id.ty_manage_menu02).performClick();
		assertEquals("权限受限提示: 无此权限", StubServerRule.toast());
	}

	/** The data a chart was given. */
	private static ChartData<?> data(View chart) throws ReflectiveOperationException {
		// The data is read from the library's Chart field named data. getDeclaredField throws if
		// that field is not there, and the cast accepts any ChartData subtype.
		java.lang.reflect.Field data = Chart.class.getDeclaredField("data");
		data.setAccessible(true);
		return (ChartData<?>) data.get(chart);
	}
}
