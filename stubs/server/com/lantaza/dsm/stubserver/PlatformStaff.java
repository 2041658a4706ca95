// Stub server, platform server (dsms): a company's staff, the accounts of table t00 (PlatformAccounts) bound to it.
// A staff row answers t00000 id, t00002 name, t00003 phone, t00004 CompanyId, t00005 status, t00011 position code,
// t00009 position. The staff editor sends the position as t00009 and its code (190000 管理员, 190001 业务员,
// 190002 仓管, 190003 文员) as t00011; the account's permission group t00012 is the company's group named as the position
// (its flags as the roles screens show and edit them), made without flags where the company has none.
// t00_04_08 answers an account by id (the customer editor checks one before binding it).
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;

public class PlatformStaff implements StubServer.Family {
	private static final String STAFF = "SELECT t00000, t00002, t00003, t00004, t00005, t00011, t00009 FROM t00";
	private StubServer s;

	@Override
	public void install(StubServer server) throws SQLException {
		s = server;
		s.route("dsms", "t00_04_02", p -> MasterRows.list(s.rows(STAFF + " WHERE t00004=? ORDER BY t00000", p.get("CompanyId"))));
		s.route("dsms", "t00_04_04", p -> MasterRows.one(s.row("SELECT t00000, t00002, t00003, t00009 FROM t00"
				+ " WHERE CAST(t00000 AS VARCHAR)=? AND t00004=?", p.get("MaterialId"), p.get("CompanyId"))));
		// a new account bound to the company, with the company's base and name; refused for a company without accounts
		s.route("dsms", "t00_04_03", p -> {
			String[] company = s.row("SELECT t00010, t00013 FROM t00 WHERE t00004=? ORDER BY t00000", p.get("t00004"));
			if (company == null) return "请求失败";
			return String.valueOf(s.insert("INSERT INTO t00 (t00001, t00002, t00003, t00004, t00009, t00010, t00011, t00012, t00013)"
					+ " VALUES (?,?,?,?,?,?,?,?,?)", p.get("t00001"), p.get("t00002"), p.get("t00003"), p.get("t00004"),
					p.get("t00009"), company[0], p.get("t00011"), s.permissions.group(p.get("t00004"), p.get("t00009")), company[1]));
		});
		s.route("dsms", "t00_04_05", p -> {
			if (member(p.get("t00000"), p.get("t00004")) == null) return "请求失败";
			s.sql("UPDATE t00 SET t00002=?, t00003=?, t00009=?, t00011=?, t00012=? WHERE CAST(t00000 AS VARCHAR)=?",
					p.get("t00002"), p.get("t00003"), p.get("t00009"), p.get("t00011"), s.permissions.group(p.get("t00004"), p.get("t00009")), p.get("t00000"));
			return "成功";
		});
		// removes one from the company: the account stays, bound to nothing
		s.route("dsms", "t00_04_06", p -> {
			if (member(p.get("MaterialId"), p.get("CompanyId")) == null) return "不是本公司用户";
			s.sql("UPDATE t00 SET t00004='null', t00009='null', t00010='null', t00011='null', t00012='null', t00013='null'"
					+ " WHERE CAST(t00000 AS VARCHAR)=?", p.get("MaterialId"));
			return "成功";
		});
		s.route("dsms", "t00_04_08", p -> MasterRows.one(s.row("SELECT t00000, t00002 FROM t00 WHERE CAST(t00000 AS VARCHAR)=?",
				p.get("UserId"))));
	}

	private String[] member(String userId, String companyId) throws SQLException {
		return s.row("SELECT t00000 FROM t00 WHERE CAST(t00000 AS VARCHAR)=? AND t00004=?", userId, companyId);
	}
}
