// Stub server, platform server (dsms): the companies, table dsms.t01 (in schema dsms: the company server's t01 is
// another table, its customers), and the link of an account to a company (t00_03_05/06).
// The 29 fields as t01_04_00 answers them: t01000 CompanyId (C01, C02 …), t01001 name, t01002, t01003 address,
// t01004, t01005, t01006 the owner's account id, t01007 state, t01008 date registered, t01022 longitude,
// t01023 delivery time, t01024 delivery range in metres, t01028 latitude; the others are kept as "null".
// Seats (accounts the company may link), PictureQuota and Pictures (photos stored) are the company's plan.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.List;

public class PlatformCompanies implements StubServer.Family {
	private StubServer s;

	@Override
	public void install(StubServer server) throws SQLException {
		s = server;
		StringBuilder fields = new StringBuilder();
		for (int i = 1; i < 29; i++) fields.append(String.format(", t01%03d VARCHAR DEFAULT 'null'", i));
		s.sql("CREATE SCHEMA IF NOT EXISTS dsms");
		s.sql("CREATE TABLE dsms.t01 (Num BIGINT AUTO_INCREMENT PRIMARY KEY, t01000 VARCHAR" + fields
				+ ", Seats INT DEFAULT 5, PictureQuota INT DEFAULT 100, Pictures INT DEFAULT 0)");

		// a new company of an account: answers its CompanyId
		s.route("dsms", "t01_01_00", p -> s.row("SELECT t00000 FROM t00 WHERE CAST(t00000 AS VARCHAR)=?", p.get("t01006")) == null
				|| p.get("t01001") == null || p.get("t01001").isEmpty() ? "请求失败"
				: register(p.get("t01001"), p.get("t01002"), p.get("t01003"), p.get("t01004"), p.get("t01005"), p.get("t01006"),
						p.get("t01022"), p.get("t01024"), p.get("t01028")));
		// one company's 29 fields
		s.route("dsms", "t01_04_00", p -> {
			String[] row = s.row("SELECT * FROM dsms.t01 WHERE t01000=?", p.get("t01000"));
			return row == null ? "无数据" : String.join("|", List.of(row).subList(1, 30));
		});
		// may the company store CallNumber more photos?
		s.route("dsms", "t01_04_05", p -> {
			String[] row = s.row("SELECT PictureQuota - Pictures FROM dsms.t01 WHERE t01000=?", p.get("CompanyId"));
			if (row == null) return "公司账号不存在";
			return Integer.parseInt(p.get("CallNumber")) <= Integer.parseInt(row[0]) ? "成功" : "图片额度不足,剩余" + row[0] + "张";
		});
		// the change of the photos the company may still store: −1 per photo uploaded, +1 per photo deleted
		s.route("dsms", "t01_03_09", p -> {
			if (s.row("SELECT Num FROM dsms.t01 WHERE t01000=?", p.get("CompanyId")) == null) return "公司账号不存在";
			s.sql("UPDATE dsms.t01 SET Pictures=GREATEST(0, Pictures - ?) WHERE t01000=?",
					Integer.parseInt(p.get("CallNumber")), p.get("CompanyId"));
			return "成功";
		});
		// a request to join a company: the code goes to the owner's mailbox, while the company has a free seat
		s.route("dsms", "t00_03_06", p -> {
			String[] owner = s.row("SELECT o.t00003 FROM dsms.t01 c JOIN t00 o ON CAST(o.t00000 AS VARCHAR)=c.t01006"
					+ " WHERE c.t01000=?" + NORMAL, p.get("CompanyId"));
			if (owner == null || !seatFree(p.get("CompanyId"))
					|| s.row("SELECT t00000 FROM t00 WHERE CAST(t00000 AS VARCHAR)=? AND t00005='正常'", p.get("UserID")) == null) {
				return "无数据";
			}
			s.sql("INSERT INTO t_code (Address, Code, stype, Cause) VALUES (?,?,?,?)",
					owner[0], p.get("Code"), "加入公司", p.get("UserName") + "(" + p.get("UserID") + ")");
			return "成功";
		});
		// links the account (its stored password) to the company: base, a permission group, name, position;
		// the company's first account gets a group with every flag, later ones the company's 普通成员 group
		s.route("dsms", "t00_03_05", p -> {
			String companyId = p.get("CompanyId");
			String[] company = s.row("SELECT t01001 FROM dsms.t01 c WHERE t01000=?" + NORMAL, companyId);
			String[] user = s.row("SELECT t00000 FROM t00 WHERE CAST(t00000 AS VARCHAR)=? AND t00001=? AND t00004='null'"
					+ " AND t00005='正常'", p.get("UserId"), p.get("PassWord"));
			if (company == null || user == null || !seatFree(companyId)) return "无数据";
			boolean first = s.row("SELECT t00000 FROM t00 WHERE t00004=?", companyId) == null;
			String position = first ? "管理员" : "普通成员";
			String groupId = first ? s.permissions.addGroup(companyId, position, everyFlag()) : s.permissions.group(companyId, position);
			s.bindAccount(user[0], companyId, groupId, company[0], position);
			return "成功";
		});
	}

	/** The company is in service (its state 正常). */
	private static final String NORMAL = " AND c.t01007='正常'";

	private boolean seatFree(String companyId) throws SQLException {
		String[] row = s.row("SELECT Seats - (SELECT COUNT(*) FROM t00 WHERE t00004=?) FROM dsms.t01 WHERE t01000=?", companyId, companyId);
		return row != null && Integer.parseInt(row[0]) > 0;
	}

	private static int[] everyFlag() {
		int[] permission = new int[190];
		java.util.Arrays.fill(permission, 1);
		return permission;
	}

	/** A new company, state 正常, registered today; answers its CompanyId (C01 for the first). */
	public String register(String name, String t01002, String address, String t01004, String t01005, String ownerId,
			String longitude, String range, String latitude) throws SQLException {
		long num = s.insert("INSERT INTO dsms.t01 (t01001, t01002, t01003, t01004, t01005, t01006, t01007, t01008, t01022, t01024, t01028)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?)", name, t01002, address, t01004, t01005, ownerId, "正常",
				LocalDate.now().toString(), longitude, range, latitude);
		String id = String.format("C%02d", num);
		s.sql("UPDATE dsms.t01 SET t01000=? WHERE Num=?", id, num);
		return id;
	}
}
