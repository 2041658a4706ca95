/*
 * Walks the teaching mode from the settings page: 教学模式 opens the TeachingMode menu, and its
 * warehouse entry starts the warehouse list with TeachingModeId set to AddWarehouse. Each next()
 * presses 下一步 and advances the main looper so the overlay's hand can act. The test checks the
 * field each step fills, waits for the server's submit and the enabled examine button, then checks
 * the stored t03 row. The final 完成 press finishes the editor.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.confirm;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.teach.TeachingMode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job: the teaching walkthrough, from the settings page's 教学模式 through the warehouse lesson. */
@RunWith(RobolectricTestRunner.class)
public class TeachingModeTest {
	@Rule public StubServerRule stub = new StubServerRule();

	/** Presses 下一步 and lets the overlay's hand slide, press and click. */
	private static void next(Activity screen) {
		screen.findViewById(R.id.teachingmode_Next).performClick();
		// Moves the main looper's clock 1300 ms ahead, so the posts the overlay delays within that
		// window run before the next assertion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
	}

	@Test
	public void warehouseLessonClicksThroughAddingAndApprovingAWarehouse() throws Exception {
		Intent start = stub.companyUser(main_03_00.class, StubServerRule.allFlags());
		main_03_00 settings = Robolectric.buildActivity(main_03_00.class, start).setup().get();
		settings.findViewById(R.id.manage_03_00_teaching).performClick();
		TeachingMode menu = Robolectric.buildActivity(TeachingMode.class, awaitStarted(settings, TeachingMode.class)).setup().get();
		menu.findViewById(R.id.teachingmode_main_06).performClick();
		Intent lesson = awaitStarted(menu, manage_03_50_00.class);
		// getIntExtra falls back to 0 if the extra is missing.
		assertEquals(Machine_Teach_ID.AddWarehouse, lesson.getIntExtra("TeachingModeId", 0));

		manage_03_50_00 list = Robolectric.buildActivity(manage_03_50_00.class, lesson).setup().get();
		next(list);
		// On the list screen, 下一步 finishes it and starts the editor.
		assertTrue(list.isFinishing());
		manage_03_50_01 editor = Robolectric.buildActivity(manage_03_50_01.class, awaitStarted(list, manage_03_50_01.class)).setup().get();
		TextView msg = (TextView) editor.findViewById(R.id.teachingmode_msg);
		next(editor);
		assertEquals("主仓库", ((TextView) editor.findViewById(R.id.manage_03_50_01_01)).getText().toString());
		next(editor);
		LinearLayout staff = (LinearLayout) editor.findViewById(R.id.manage_03_50_01_UserInfo_List);
		// The staff list fills from the server's answer, so the next step can only choose 测试员 once
		// a child exists.
		await(() -> staff.getChildCount() > 0);
		next(editor);
		assertEquals("测试员", ((TextView) editor.findViewById(R.id.manage_03_50_01_03)).getText().toString());
		next(editor);
		assertEquals("点击提交按钮", msg.getText().toString());
		confirm();
		// The submit is confirmed only after the server has received dsmc:t03_04_00.
		await(() -> stub.server.received.contains("dsmc:t03_04_00"));
		await(() -> editor.findViewById(R.id.manage_03_50_01_examine).isEnabled());
		next(editor);
		confirm();
		// Approval disables submit, and the next step then reads 完成.
		await(() -> !editor.findViewById(R.id.manage_03_50_01_submit).isEnabled());
		assertEquals("完成", ((TextView) editor.findViewById(R.id.teachingmode_Next_Txt)).getText().toString());

		// The stored warehouse carries the name, the staff member and "true" in t03004.
		assertArrayEquals(new String[] {"主仓库", "测试员", "true"}, stub.server.row("SELECT t03001, t03003, t03004 FROM t03"));
		next(editor);
		assertTrue(editor.isFinishing());
	}
}
