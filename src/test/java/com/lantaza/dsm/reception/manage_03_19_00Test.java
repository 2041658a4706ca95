/*
 * Robolectric tests of the message screens: the hub manage_03_00 with its unread count, the list
 * manage_03_19_00 and the detail manage_03_19_01. The first test builds an account and a message
 * on the stub server by hand. It then follows the message from the hub's badge through the list to
 * the detail, checks that the three extras pass along unchanged, and checks that opening the
 * message marks it read. The other tests cover the list's empty view when no server answers, and a
 * message whose end time t13012 is empty.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.EncrypDES;
import com.lantaza.dsm.stubserver.PlatformMessages;
import com.lantaza.dsm.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class manage_03_19_00Test {
	@Rule public StubServerRule stub = new StubServerRule();

	@Test
	public void unreadMessageShowsOnTheHubAndIsReadOnceOpened() throws Exception {
		int[] permission = new int[190];
		// The password is handed to addAccount already encrypted with EncrypDES.
		String id = stub.server.addAccount("周八", "zhou@example.com", new EncrypDES().encrypt("pw"));
		// Binds the account to company C01 through a new permission group built from the same
		// permission array.
		stub.server.bindAccount(id, "C01", stub.server.addPermissionGroup("C01", "业务员", permission), "示例公司", "业务员");
		String message = PlatformMessages.addMessage(stub.server, id, "C01", "盘点通知", "<p>周五下午盘点</p>");
		String[] user = stub.server.userInfo(id);
		// Built by hand rather than through companyUser; its second entry is the stub's company
		// base followed by dsm/.
		String[] system = {"http://www.login-server.example/", StubServer.COMPANY_BASE + "dsm/", "false", user[16], "0", "0"};
		manage_03_00 hub = Robolectric.buildActivity(manage_03_00.class, new Intent(RuntimeEnvironment.getApplication(), manage_03_00.class)
				.putExtra("UserInfo", user).putExtra("SystemInfo", system).putExtra("permission", permission)).setup().get();
		TextView count = (TextView) hub.findViewById(R.id.manage_03_00_00_ice_txt);
		// The badge must show the single unread message and be visible.
		await(() -> "1".contentEquals(count.getText()) && count.getVisibility() == View.VISIBLE);
		hub.findViewById(R.id.manage_03_00_00_ice).performClick();
		Intent open = awaitStarted(hub, manage_03_19_00.class);
		// The hub passes UserInfo, SystemInfo and permission on unchanged.
		assertArrayEquals(user, open.getStringArrayExtra("UserInfo"));
		assertArrayEquals(system, open.getStringArrayExtra("SystemInfo"));
		assertArrayEquals(permission, open.getIntArrayExtra("permission"));

		manage_03_19_00 list = Robolectric.buildActivity(manage_03_19_00.class, open).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.manage_03_19_00_list);
		// getChildCount counts laid-out rows, so this waits until the one message row is bound.
		await(() -> rows.getChildCount() == 1);
		assertEquals("盘点通知", ((TextView) rows.getChildAt(0).findViewById(R.id.mode_03_19_00_01)).getText().toString());
		rows.getChildAt(0).performClick();
		Intent read = awaitStarted(list, manage_03_19_01.class);
		assertEquals(message, read.getStringExtra("MaterialId"));
		manage_03_19_01 detail = Robolectric.buildActivity(manage_03_19_01.class, read).setup().get();
		// (已读) shows that opening the message marked it read, and the stub's unread count of 0
		// confirms this.
		await(() -> "(已读)".contentEquals(((TextView) detail.findViewById(R.id.manage_03_19_01_09)).getText()));
		assertEquals(0, PlatformMessages.unreadCount(stub.server, id, "C01"));
	}

	@Test
	public void messagesShowTheEmptyViewWhenTheirRequestFails() throws Exception {
		Intent start = stub.companyUser(manage_03_19_00.class, new int[190]);
		System.setProperty("http.proxyPort", "1"); // the network is down: nothing answers there
		manage_03_19_00 list = Robolectric.buildActivity(manage_03_19_00.class, start).setup().get();
		// When the request fails, the list is made INVISIBLE and the empty view VISIBLE.
		await(() -> list.findViewById(R.id.manage_03_19_00_list).getVisibility() == View.INVISIBLE);
		assertEquals(View.VISIBLE, list.findViewById(R.id.manage_03_19_00_null).getVisibility());
	}

	@Test
	public void messageWithoutAnEndTimeOpens() throws Exception {
		Intent start = stub.companyUser(manage_03_19_01.class, new int[190]);
		String[] user = start.getStringArrayExtra("UserInfo");
		// user[4] takes the place of the company argument that was "C01" in the first test.
		String message = PlatformMessages.addMessage(stub.server, user[0], user[4], "盘点通知", "<p>周五下午盘点</p>");
		// Blanks the end time of every t13 row, which here is only the new message.
		stub.server.sql("UPDATE dsms.t13 SET t13012=''");
		manage_03_19_01 detail = Robolectric.buildActivity(manage_03_19_01.class, start.putExtra("MaterialId", message)).setup().get();
		await(() -> "(已读)".contentEquals(((TextView) detail.findViewById(R.id.manage_03_19_01_09)).getText()));
		// The detail shows the message's id once it has loaded.
		assertEquals(message, ((TextView) detail.findViewById(R.id.manage_03_19_01_00)).getText().toString());
	}
}
