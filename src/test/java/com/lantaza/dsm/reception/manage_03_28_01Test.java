package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.reception.SalesSeed.pick;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class manage_03_28_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void policyForACustomerWithAProductIsSubmitted() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		manage_03_28_01 policy = Robolectric.buildActivity(manage_03_28_01.class, stub.companyUser(manage_03_28_01.class, StubServerRule.allFlags())).setup().get();
		((TextView) policy.findViewById(R.id.manage_03_28_01_03)).setText("夏季促销");
		((TextView) policy.findViewById(R.id.manage_03_28_01_04)).setText("2026-06-01");
		((TextView) policy.findViewById(R.id.manage_03_28_01_05)).setText("2026-08-31");
		((CheckBox) policy.findViewById(R.id.manage_03_28_01_14_Select)).setChecked(true);
		policy.findViewById(R.id.manage_03_28_01_15).performClick();
		pick(policy, manage_03_55_00.class, new Intent().putExtra("NewRecordArray", new String[] {seed.customer, "张三超市"}));
		policy.findViewById(R.id.manage_03_28_01_AddProduct).performClick();
		pick(policy, manage_03_49_00.class, new Intent().putExtra("NewRecordArray", new String[] {"201", "可乐", "瓶_1"}));
		((TextView) policy.findViewById(R.id.manage_03_28_01_NewRecord_06)).setText("10");
		policy.findViewById(R.id.manage_03_28_01_NewRecord_Submit).performClick();
		confirm();
		await(() -> "1".equals(seed.value("SELECT COUNT(*) FROM t29")));
		assertEquals("草稿 夏季促销 张三超市 可乐 瓶", seed.value("SELECT t28002||' '||t28003||' '||t28015||' '||t29003||' '||t29004 FROM t28 JOIN t29 ON t29000=CAST(t28000 AS VARCHAR)"));
		await(() -> "草稿".contentEquals(((TextView) policy.findViewById(R.id.manage_03_28_01_02)).getText().toString().trim()));

		policy.findViewById(R.id.manage_03_28_01_Submit).performClick();
		confirm();
		await(() -> "待审核".equals(seed.value("SELECT t28002 FROM t28")));
	}

	@Test
	public void policyWithoutANameIsNotSaved() throws Exception {
		manage_03_28_01 policy = Robolectric.buildActivity(manage_03_28_01.class, stub.companyUser(manage_03_28_01.class, StubServerRule.allFlags())).setup().get();
		policy.findViewById(R.id.manage_03_28_01_Modify).performClick();
		assertEquals("系统提醒: 请输入策略名称", toast());
	}
}
