/*
 * Robolectric tests of the sales-policy editor manage_03_28_01. The long test builds a tiered
 * policy with a customer and two product rows, one of them with a gift, and changes a saved row's
 * unit. It then submits the policy to 待审核 and finds it in the list screen manage_03_28_00. The
 * shorter tests cover a missing name, saving an unchanged row and adding a row on a loaded policy,
 * and edits refused when the policy never loaded. The helpers tier, pick and unit drive the tier
 * editor, the product picker manage_03_61_00 and the unit panel. Each child activity is built from
 * the intent the editor started, and its answer is handed back with returnResult.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.confirm;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.thumbnail;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.MasterDataSteps.awaitTexts;
import static com.lantaza.dsm.reception.MasterDataSteps.open;
import static com.lantaza.dsm.reception.MasterDataSteps.returnResult;
import static com.lantaza.dsm.reception.MasterDataSteps.started;
import static com.lantaza.dsm.reception.MasterDataSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.stubserver.CompanyNames;
import com.lantaza.dsm.stubserver.CompanyProducts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class manage_03_28_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void policyWithTwoProductsAGiftAndTiersIsSubmittedAndListed() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// Adds the units 罐 and 包 for C01 next to the seeded 箱, whose key is read back as box, and
		// the seeded 可乐 spec key, read as cola.
		String can = CompanyNames.add(stub.server, "t13", "C01", "罐"), pack = CompanyNames.add(stub.server, "t13", "C01", "包");
		String box = seed.value("SELECT t13000 FROM t13 WHERE t13001='箱'"), cola = seed.value("SELECT t32002 FROM t32");
		String sprite = CompanyProducts.addProduct(stub.server, "C01", "雪碧", "null", "null"), tissue = CompanyProducts.addProduct(stub.server, "C01", "纸巾", "null", "null");
		// 雪碧 is sold in 罐 with 24 to a 箱, while 纸巾 has only 包; with the seeded 500ml 可乐, the
		// picker rows become 500ml, 330ml and 抽纸, which pick addresses as 0, 1 and 2.
		CompanyProducts.addSpec(stub.server, "C01", sprite, "330ml", can, "24", box);
		CompanyProducts.addSpec(stub.server, "C01", tissue, "抽纸", pack);
		manage_03_28_01 policy = open(manage_03_28_01.class, stub.companyUser(manage_03_28_01.class, StubServerRule.allFlags()));
		((TextView) policy.findViewById(R.id.manage_03_28_01_03)).setText("夏季促销");
		((TextView) policy.findViewById(R.id.manage_03_28_01_04)).setText("2026-06-01");
		((TextView) policy.findViewById(R.id.manage_03_28_01_05)).setText("2026-08-31");
		((CheckBox) policy.findViewById(R.id.manage_03_28_01_17)).setChecked(true);
		// The two tiers are stored as low_high_discount and joined with a comma, giving
		// 0_100_5,100_500_8 in t28018.
		tier(policy, "0", "100", "5");
		tier(policy, "100", "500", "8");
		((CheckBox) policy.findViewById(R.id.manage_03_28_01_14_Select)).setChecked(true);
		manage_03_55_00 customers = open(manage_03_55_00.class, started(policy, policy.findViewById(R.id.manage_03_28_01_15), manage_03_55_00.class));
		ListView shops = (ListView) customers.findViewById(R.id.manage_03_55_00_03);
		// Exactly one shop is expected, the seeded 张三超市, whose row is tapped and returned to the
		// editor.
		await(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 1);
		shops.getAdapter().getView(0, null, shops).performClick();
		returnResult(customers, policy);

		// 可乐 in 瓶, and for 10 of them one 包 of 纸巾: the policy and its first row
		pick(policy, R.id.manage_03_28_01_AddProduct, 0);
		// 可乐 comes in with its own unit 瓶 before the checkbox, the quantity 10 and the gift are
		// set.
		assertEquals("瓶", ((TextView) policy.findViewById(R.id.manage_03_28_01_NewRecord_04)).getText().toString());
		((CheckBox) policy.findViewById(R.id.manage_03_28_01_NewRecord_05)).setChecked(true);
		((TextView) policy.findViewById(R.id.manage_03_28_01_NewRecord_06)).setText("10");
		// Row 2 of the gift picker is 抽纸, so 纸巾 in 包 becomes the gift, with 1 as the gift
		// quantity.
		pick(policy, R.id.manage_03_28_01_NewRecord_08, 2);
		((TextView) policy.findViewById(R.id.manage_03_28_01_NewRecord_10)).setText("1");
		policy.findViewById(R.id.manage_03_28_01_NewRecord_Submit).performClick();
		confirm();
		// Saving the first row also saves the policy itself, so the status view turns to 草稿.
		await(() -> "草稿".contentEquals(((TextView) policy.findViewById(R.id.manage_03_28_01_02)).getText().toString().trim()));
		// 雪碧 in its second unit 箱
		pick(policy, R.id.manage_03_28_01_AddProduct, 1);
		policy.findViewById(R.id.manage_03_28_01_NewRecord_04).performClick();
		// For 雪碧 the panel offers 罐, 箱 and 全部; picking 箱 stores the box key in t29017.
		unit(policy, "箱", "罐", "箱", "全部");
		((TextView) policy.findViewById(R.id.manage_03_28_01_NewRecord_06)).setText("20");
		policy.findViewById(R.id.manage_03_28_01_NewRecord_Submit).performClick();
		confirm();
		// The second row only counts as saved once t29 holds two rows.
		await(() -> "2".equals(seed.value("SELECT COUNT(*) FROM t29")));
		// the saved 可乐 row changes its unit to 箱, chosen from the units the server names for it
		View details = policy.findViewById(R.id.manage_03_28_01_Detail_ListView);
		await(() -> findText(details, "雪碧") != null);
		// the row's thumbnail opens the viewer on its product, asked of the company's own server
		ShowImg viewer = open(ShowImg.class, started(policy, thumbnail(details, "雪碧"), ShowImg.class));
		await(() -> "雪碧".contentEquals(((TextView) viewer.findViewById(R.id.ImgInfo_Serial_txt)).getText()));
		((View) findText(details, "可乐").getParent().getParent()).performClick();
		policy.findViewById(R.id.manage_03_28_01_NewRecord_04).performClick();
		// The saved 可乐 row offers 瓶, 箱 and 全部, and 箱 replaces 瓶 in t29004.
		unit(policy, "箱", "瓶", "箱", "全部");
		policy.findViewById(R.id.manage_03_28_01_NewRecord_Submit).performClick();
		confirm();
		await(() -> "箱".equals(seed.value("SELECT t29004 FROM t29 WHERE t29003='可乐'")));

		// The t28 columns read status, name, customer, the tier flag and the tier list.
		assertEquals("草稿 夏季促销 张三超市 true 0_100_5,100_500_8", seed.value("SELECT t28002||' '||t28003||' '||t28015||' '||t28017||' '||t28018 FROM t28"));
		List<String> rows = new ArrayList<>();
		// Sorting by t29001 puts 可乐 first. Its gift columns carry the tissue key, 纸巾, 包 and 1,
		// while 雪碧 has no gift, so those four columns hold the text "null".
		for (String[] r : stub.server.rows("SELECT t29002, t29003, t29004, t29017, t29005, t29006, t29007, t29008, t29009, t29010 FROM t29 ORDER BY t29001")) {
			rows.add(String.join(" ", r));
		}
		assertEquals(List.of(cola + " 可乐 箱 " + box + " true 10 " + tissue + " 纸巾 包 1", sprite + " 雪碧 箱 " + box + " false 20 null null null null"), rows);
		// The gift's unit key, the 包 row added above, is stored in t29018.
		assertEquals(pack, seed.value("SELECT t29018 FROM t29 WHERE t29003='可乐'"));

		policy.findViewById(R.id.manage_03_28_01_Submit).performClick();
		confirm();
		await(() -> "待审核".equals(seed.value("SELECT t28002 FROM t28")));
		manage_03_28_00 list = open(manage_03_28_00.class, stub.companyUser(manage_03_28_00.class, StubServerRule.allFlags()));
		ListView policies = (ListView) list.findViewById(R.id.manage_03_28_00_ListView);
		await(() -> policies.getChildCount() == 1);
		// No separator is added between the three texts, so the spaces in the expected string must
		// come from the shown texts themselves.
		assertEquals("夏季促销 待审核 张三超市", text(policies.getChildAt(0), R.id.manage_03_28_00_mode_03) + text(policies.getChildAt(0), R.id.manage_03_28_00_mode_02)
				+ text(policies.getChildAt(0), R.id.manage_03_28_00_mode_15));
	}

	/** Adds a tier "low <= Y < high: discount %" through the tier editor. */
	private static void tier(manage_03_28_01 policy, String low, String high, String discount) {
		// The tier is submitted straight from its editor, with no confirmation dialog to answer.
		policy.findViewById(R.id.manage_03_28_01_18_add).performClick();
		((TextView) policy.findViewById(R.id.manage_03_28_01_ModelInfo_18_00)).setText(low);
		((TextView) policy.findViewById(R.id.manage_03_28_01_ModelInfo_18_01)).setText(high);
		((TextView) policy.findViewById(R.id.manage_03_28_01_ModelInfo_18_02)).setText(discount);
		policy.findViewById(R.id.manage_03_28_01_ModelInfo_Submit).performClick();
	}

	/** Opens the product picker from the button, taps the spec in row (500ml 可乐, 330ml 雪碧, 抽纸 纸巾) and hands its answer back. */
	private static void pick(manage_03_28_01 policy, int button, int row) {
		// The picker is built from the intent the button started, and its list must show exactly
		// these three specs before the row is tapped.
		manage_03_61_00 picker = open(manage_03_61_00.class, started(policy, policy.findViewById(button), manage_03_61_00.class));
		awaitTexts((ListView) picker.findViewById(R.id.manage_03_61_00_ListView), R.id.manage_03_61_00_mode_01, "500ml", "330ml", "抽纸").get(row).performClick();
		returnResult(picker, policy);
	}

	/** Waits for the unit panel to offer the units, then taps one. */
	private static void unit(manage_03_28_01 policy, String choice, String... units) {
		// Every child of the panel is cast to TextView, and the list of their texts must equal
		// units in count and order.
		ViewGroup panel = (ViewGroup) policy.findViewById(R.id.manage_03_28_01_UnitInfo_ListView);
		await(() -> {
			List<String> shown = new ArrayList<>();
			for (int i = 0; i < panel.getChildCount(); i++) shown.add(((TextView) panel.getChildAt(i)).getText().toString());
			return shown.equals(List.of(units));
		});
		findText(panel, choice).performClick();
	}

	@Test
	public void policyWithoutANameIsNotSaved() throws Exception {
		manage_03_28_01 policy = Robolectric.buildActivity(manage_03_28_01.class, stub.companyUser(manage_03_28_01.class, StubServerRule.allFlags())).setup().get();
		policy.findViewById(R.id.manage_03_28_01_Modify).performClick();
		// Saving with every field left empty stops at the policy name, the first thing checked.
		assertEquals("系统提醒: 请输入策略名称", toast());
	}

	@Test
	public void savedTieredPolicyTakesAChangedRowAndReportsAnAddedRowAsAdded() throws Exception {
		SalesSeed seed = new SalesSeed(stub);
		// Seeds a tiered draft policy for C01 and one 可乐 row in 瓶 on seed.spec; the editor then
		// opens it through MaterialId "1".
		stub.server.sql("INSERT INTO t28 (t28001, t28002, t28003, t28004, t28005, t28013, t28017, t28018) VALUES ('ZC1', '草稿', '夏季促销', '2026-06-01', '2026-08-31', 'C01', 'true', '0_100_5')");
		stub.server.sql("INSERT INTO t29 (t29000, t29002, t29003, t29004, t29005, t29011, t29013, t29015, t29024) VALUES ('1', ?, '可乐', '瓶', 'false', 'false', 'false', 'false', 'C01')", seed.spec);
		manage_03_28_01 policy = open(manage_03_28_01.class, stub.companyUser(manage_03_28_01.class, StubServerRule.allFlags()).putExtra("MaterialId", "1"));
		View details = policy.findViewById(R.id.manage_03_28_01_Detail_ListView);
		await(() -> findText(details, "可乐") != null);
		((View) findText(details, "可乐").getParent().getParent()).performClick();
		// Resubmitting the row unchanged still takes the edit path and reports 修改记录成功.
		policy.findViewById(R.id.manage_03_28_01_NewRecord_Submit).performClick();
		confirm();
		await(() -> "系统提醒: 修改记录成功!".equals(toast()));
		await(() -> findText(details, "可乐") != null); // reloaded

		// On a loaded policy the picker shows only the seeded 500ml spec, and submitting it adds a
		// second t29 row, reported as 新增记录成功.
		manage_03_61_00 picker = open(manage_03_61_00.class, started(policy, policy.findViewById(R.id.manage_03_28_01_AddProduct), manage_03_61_00.class));
		awaitTexts((ListView) picker.findViewById(R.id.manage_03_61_00_ListView), R.id.manage_03_61_00_mode_01, "500ml").get(0).performClick();
		returnResult(picker, policy);
		policy.findViewById(R.id.manage_03_28_01_NewRecord_Submit).performClick();
		confirm();
		await(() -> "2".equals(seed.value("SELECT COUNT(*) FROM t29")));
		await(() -> "系统提醒: 新增记录成功!".equals(toast()));
	}

	@Test
	public void savedPolicyThatHasNotLoadedRefusesEdits() throws Exception {
		// The start intent is built before the proxy port is changed.
		android.content.Intent start = stub.companyUser(manage_03_28_01.class, StubServerRule.allFlags()).putExtra("MaterialId", "1");
		System.setProperty("http.proxyPort", "1"); // the network is down: the policy never loads
		manage_03_28_01 policy = Robolectric.buildActivity(manage_03_28_01.class, start).setup().get();
		// The customer button is refused while the policy has not loaded.
		policy.findViewById(R.id.manage_03_28_01_15).performClick();
		assertEquals("系统提示: 非编辑状态", toast());
	}
}
