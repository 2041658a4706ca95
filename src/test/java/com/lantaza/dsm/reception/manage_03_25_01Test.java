/*
 * Tests clocking in on manage_03_25_01 and the MessageService behind it. Rules come from the
 * CompanyAttendance stub family, and serverTime pins that family's clock to a time today, so fixed
 * hours decide whether a punch is 迟到, 正常 or 早退; standAt from the rule tests fixes the device's
 * place. open reaches the screen the way a user does, through the attendance list's 打卡 button, and
 * punch confirms a clock-in and reads back the stored t22 columns. Further tests cover refusal
 * outside the radius, a locale that writes decimal commas, a field punch that starts location
 * tracking in the service, and unread-message notifications until logout stops the service.
 */
package com.lantaza.dsm.reception;

import static com.lantaza.dsm.StubServerRule.await;
import static com.lantaza.dsm.StubServerRule.awaitStarted;
import static com.lantaza.dsm.StubServerRule.findText;
import static com.lantaza.dsm.StubServerRule.toast;
import static com.lantaza.dsm.reception.manage_03_24_00Test.confirm;
import static com.lantaza.dsm.reception.manage_03_24_00Test.standAt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.StubServerRule;
import com.lantaza.dsm.backstage.function.MessageService;
import com.lantaza.dsm.stubserver.CompanyAttendance;
import com.lantaza.dsm.stubserver.PlatformMessages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class manage_03_25_01Test {
	@Rule public StubServerRule stub = new StubServerRule();

	private void serverTime(int hour, int minute) {
		// A fixed clock at the given hour in the system zone makes the stub stamp punches with
		// that time; for example, 8:45 is stored as 08:45.
		stub.server.family(CompanyAttendance.class).clock = Clock.fixed(LocalDate.now().atTime(LocalTime.of(hour, minute))
				.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
	}

	/** The clock-in screen as the attendance list's 打卡 opens it, once the user's day has loaded. */
	private manage_03_25_01 open(Intent user) {
		manage_03_25_00 list = Robolectric.buildActivity(manage_03_25_00.class, user).setup().get();
		findText(list.getWindow().getDecorView(), "打卡").performClick();
		manage_03_25_01 screen = Robolectric.buildActivity(manage_03_25_01.class, awaitStarted(list, manage_03_25_01.class)).setup().get();
		TextView place = (TextView) screen.findViewById(R.id.manage_03_25_01_04);
		await(() -> place.getText().length() > 0);
		return screen;
	}

	private String[] punch(manage_03_25_01 screen) throws Exception {
		screen.findViewById(R.id.manage_03_25_01_01).performClick();
		confirm();
		await(() -> toast().equals("系统提示: 打卡成功"));
		// The row is found by the user's id, the first UserInfo entry: t22006 and t22012 hold the
		// first and the later punch time, t22007 the place and t22014 the state.
		return stub.server.row("SELECT t22006, t22007, t22012, t22014 FROM t22 WHERE t22001=?",
				screen.getIntent().getStringArrayExtra("UserInfo")[0]);
	}

	@Test
	public void punchInsideTheRadiusIsRecordedLateOrEarlyByTheRuleHours() throws Exception {
		// Empty midday hours make a single span from 8:30 to 17:30, so the screen names only 上午上班
		// and 下午下班.
		stub.server.family(CompanyAttendance.class).addRule("C01", "116.404,39.915", "100", "8:30", "", "", "17:30");
		// 0.0005 degrees of longitude at latitude 39.915 is about 0.0005 × 111 km × cos 39.9° ≈ 42
		// m, which is inside the 100 m radius.
		standAt(116.4045, 39.915);
		serverTime(8, 45);
		manage_03_25_01 late = open(stub.companyUser(manage_03_25_00.class, StubServerRule.allFlags()));
		assertEquals("上午上班(8:30)", ((TextView) late.findViewById(R.id.manage_03_25_01_00)).getText().toString());
		assertEquals("距离打卡范围:42米(范围内)", ((TextView) late.findViewById(R.id.manage_03_25_01_04)).getText().toString());
		// Punching at 8:45 against 8:30 is stored as 迟到, and the later-time column stays "null".
		assertArrayEquals(new String[]{"08:45", "116.4045,39.915", "null", "迟到"}, punch(late));
		TextView times = (TextView) late.findViewById(R.id.manage_03_25_01_03);
		await(() -> times.getText().toString().contains("上午上班(8:30),打卡时间:08:45"));
		TextView overview = (TextView) late.findViewById(R.id.manage_03_25_01_06);
		await(() -> overview.getText().toString().startsWith("应到:1人,已打卡:1人\n\n缺勤:0人"));

		// Punching at 8:20 is 正常; at 17:00, before 17:30, the punch is 早退, and the 08:20 morning
		// time stays in t22006.
		serverTime(8, 20);
		Intent user = stub.companyUser(manage_03_25_00.class, StubServerRule.allFlags());
		assertEquals("正常", punch(open(user))[3]);
		serverTime(17, 0);
		manage_03_25_01 early = open(user);
		assertEquals("下午下班(17:30)", ((TextView) early.findViewById(R.id.manage_03_25_01_00)).getText().toString());
		assertArrayEquals(new String[]{"08:20", "116.4045,39.915", "17:00", "早退"}, punch(early));
	}

	@Test
	public void punchOutsideTheRadiusIsRefused() throws Exception {
		stub.server.family(CompanyAttendance.class).addRule("C01", "116.404,39.915", "100", "8:30", "12:00", "13:30", "17:30");
		// 116.41 lies 0.006 degrees east, about 510 m away, which is far beyond the 100 m radius.
		standAt(116.41, 39.915);
		manage_03_25_01 screen = open(stub.companyUser(manage_03_25_00.class, StubServerRule.allFlags()));
		assertTrue(((TextView) screen.findViewById(R.id.manage_03_25_01_04)).getText().toString().endsWith("米(超范围)"));
		screen.findViewById(R.id.manage_03_25_01_01).performClick();
		assertEquals("系统提醒: 超出打卡范围", toast());
		// The refusal happens on the device: no dsmc:t22_03_02 request reaches the stub.
		assertFalse(stub.server.received.contains("dsmc:t22_03_02"));
	}

	@Test
	public void punchInsideTheRadiusIsAllowedWhereTheLocaleWritesADecimalComma() throws Exception {
		stub.server.family(CompanyAttendance.class).addRule("C01", "116.404,39.915", "100", "8:30", "", "", "17:30");
		standAt(116.4045, 39.915);
		Locale before = Locale.getDefault();
		// Under GERMANY numbers are written with a decimal comma, yet the screen must still show
		// 42 m and keep 01 enabled.
		Locale.setDefault(Locale.GERMANY);
		try {
			manage_03_25_01 screen = open(stub.companyUser(manage_03_25_00.class, StubServerRule.allFlags()));
			assertEquals("距离打卡范围:42米(范围内)", ((TextView) screen.findViewById(R.id.manage_03_25_01_04)).getText().toString());
			assertTrue(screen.findViewById(R.id.manage_03_25_01_01).isEnabled());
		} finally {
			// The default locale is restored even on failure, so later tests are not affected by
			// it.
			Locale.setDefault(before);
		}
	}

	@Test
	public void fieldPunchKeepsTheLocationRunningInTheMessageService() throws Exception {
		// With radius 0 the screen shows 外勤打卡 even though the device is far from the rule's place.
		stub.server.family(CompanyAttendance.class).addRule("C01", "116.404,39.915", "0", "8:30", "", "", "17:30");
		standAt(116.5, 40.0);
		serverTime(8, 25);
		String tomorrow = LocalDate.now().plusDays(1).toString();
		// Marking tomorrow as a rest day makes the screen show 明日休息.
		stub.server.sql("INSERT INTO t25 (t25001, t25002, t25003, t25004, t25005) VALUES (?,?,'C01','null','null')", tomorrow.substring(0, 7), tomorrow);
		manage_03_25_01 screen = open(stub.companyUser(manage_03_25_00.class, StubServerRule.allFlags()));
		assertEquals("外勤打卡", ((TextView) screen.findViewById(R.id.manage_03_25_01_04)).getText().toString());
		await(() -> findText(screen.findViewById(R.id.manage_03_25_01_05), " 明日休息 ") != null);
		assertEquals("正常", punch(screen)[3]);
		// The punch starts MessageService with IsLocation 1.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MessageService.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("IsLocation", 0));

		// The service is driven by hand through create and startCommand, and destroy must remove
		// the location listener it registered.
		ServiceController<MessageService> service = Robolectric.buildService(MessageService.class, started).create().startCommand(0, 1);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		assertTrue(listensFromService(lm));
		service.destroy();
		assertFalse(listensFromService(lm));
	}

	private static boolean listensFromService(LocationManager lm) {
		for (LocationListener l : shadowOf(lm).getLocationUpdateListeners()) {
			// Listeners are matched by class-name prefix, so nested and anonymous classes inside
			// MessageService also count.
			if (l.getClass().getName().startsWith(MessageService.class.getName())) return true;
		}
		return false;
	}

	@Test
	public void messageServiceStartedAtLoginNotifiesWhenTheUnreadCountRisesAndStopsOnExit() throws Exception {
		Intent user = stub.companyUser(main_03_00.class, StubServerRule.allFlags());
		String[] info = user.getStringArrayExtra("UserInfo");
		PlatformMessages.addMessage(stub.server, info[0], "C01", "盘点通知", "周五盘点");
		Intent start = new Intent(RuntimeEnvironment.getApplication(), MessageService.class).putExtras(user).putExtra("IsLocation", 2);
		Robolectric.buildService(MessageService.class, start).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		await(() -> shadowOf(nm).size() == 1);
		assertEquals("您有1条未读消息", text(shadowOf(nm).getNotification(1)));

		PlatformMessages.addMessage(stub.server, info[0], "C01", "放假通知", "周日休息");
		// Advancing the main looper by 61 seconds lets the service's next check run, after which
		// the notification reads 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		await(() -> "您有2条未读消息".equals(text(shadowOf(nm).getNotification(1))));

		main_03_00 account = Robolectric.buildActivity(main_03_00.class, user).setup().get();
		// Logging out through 退出 and its confirmation must stop MessageService.
		findText(account.getWindow().getDecorView(), "退出").performClick();
		confirm();
		assertEquals(MessageService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	private static String text(Notification n) {
		// String.valueOf turns missing text into "null" instead of throwing, so the awaits can
		// keep polling.
		return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}
}
