package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lists of returns (of this company only), policies and display agreements: the row opens its document. */
@RunWith(RobolectricTestRunner.class)
public class SalesListsTest {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void returnListOpensTheReturn() throws Exception {
		StubServer s = stub.server;
		s.sql("INSERT INTO t17 (t17001, t17002, t17006, t17013, t17014, t17015, t17016, t17019) VALUES ('TH1', '审核中', '2026-01-05 10:00:00', '1', '3.5', '3.5', '0', 'C01')");
		s.sql("INSERT INTO t17 (t17001, t17002, t17006, t17013, t17014, t17015, t17016, t17019) VALUES ('TH2', '审核中', '2026-01-05 10:00:00', '1', '3.5', '3.5', '0', 'C02')");
		opens(manage_03_06_00.class, R.id.manage_03_06_00_ListView, manage_03_06_01.class, "1");
	}

	@Test
	public void policyListOpensThePolicy() throws Exception {
		stub.server.sql("INSERT INTO t28 (t28001, t28002, t28003, t28004, t28005, t28013) VALUES ('ZC1', '执行中', '夏季促销', '2026-06-01', '2026-08-31', 'C01')");
		stub.server.sql("INSERT INTO t29 (t29000, t29003, t29024) VALUES ('1', '可乐', 'C01')");
		opens(manage_03_28_00.class, R.id.manage_03_28_00_ListView, manage_03_28_01.class, "1");
	}

	@Test
	public void agreementListOpensTheAgreement() throws Exception {
		stub.server.sql("INSERT INTO t26 (t26001, t26004, t26007, t26008, t26017, t26019) VALUES ('端架陈列', '执行中', '200', '2400', '1', 'C01')");
		ListView rows = opens(manage_03_27_00.class, R.id.manage_03_27_00_ListView, null, null);
		rows.getChildAt(0).findViewById(R.id.manage_03_27_00_mode_id).performClick();
		assertEquals("1", awaitStarted((Activity) rows.getContext(), manage_03_27_01.class).getStringExtra("MaterialId"));
	}

	/** Starts the list, waits for its one row and, given a document screen, taps the row and checks the id it opens. */
	private ListView opens(Class<? extends Activity> list, int listId, Class<?> document, String id) throws Exception {
		Activity screen = Robolectric.buildActivity(list, stub.companyUser(list, StubServerRule.allFlags())).setup().get();
		ListView rows = (ListView) screen.findViewById(listId);
		await(() -> rows.getChildCount() == 1);
		if (document != null) {
			rows.getChildAt(0).performClick();
			assertEquals(id, awaitStarted(screen, document).getStringExtra("MaterialId"));
		}
		return rows;
	}
}
