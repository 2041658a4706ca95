/*
 * Robolectric test of the manage_03_00 hub with a single permission flag set. A tile whose flag is
 * off must be absent, and a tile click must start its module with exactly the UserInfo, SystemInfo
 * and permission extras the hub received.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.findText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class manage_03_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void tileOpensItsModuleWithTheExtras() throws Exception {
		int[] permission = new int[190];
		permission[1] = 1; // 商品信息; 仓库设置 (6) stays 0
		String id = stub.server.addAccount("周八", "zhou@example.com", new EncrypDES().encrypt("pw"));
		// The account is bound to C01 through a permission group made from the same array, so the
		// server side and the Intent agree.
		stub.server.bindAccount(id, "C01", stub.server.addPermissionGroup("C01", "业务员", permission), "示例公司", "业务员");
		String[] user = stub.server.userInfo(id);
		// The fourth entry comes from user[16], so the account's own value is passed on, not a
		// fixed one.
		String[] system = {"http://www.login-server.example/", StubServer.COMPANY_BASE + "dsm/", "false", user[16], "0", "0"};
		manage_03_00 hub = Robolectric.buildActivity(manage_03_00.class, new Intent(RuntimeEnvironment.getApplication(), manage_03_00.class)
				.putExtra("UserInfo", user).putExtra("SystemInfo", system).putExtra("permission", permission)).setup().get();
		View root = hub.getWindow().getDecorView();
		// The assertion expects no view at all to show 仓库设置, so the tile is absent rather than
		// merely disabled.
		assertNull(findText(root, "仓库设置"));

		((View) findText(root, "商品信息").getParent()).performClick();
		// The start happens inside performClick, so the Intent can be read right away without
		// waiting.
		Intent module = shadowOf(hub).getNextStartedActivity();
		assertEquals(manage_03_49_00.class.getName(), module.getComponent().getClassName());
		assertArrayEquals(user, module.getStringArrayExtra("UserInfo"));
		assertArrayEquals(system, module.getStringArrayExtra("SystemInfo"));
		assertArrayEquals(permission, module.getIntArrayExtra("permission"));
	}
}
