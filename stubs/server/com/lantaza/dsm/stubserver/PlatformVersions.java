// Stub server, platform server (dsms): published app versions and install counts.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;

public class PlatformVersions implements StubServer.Family {
	@Override
	public void install(StubServer s) throws SQLException {
		s.sql("CREATE TABLE t_version (VersionNumber VARCHAR, Forced INT, VerName VARCHAR, VersionCode INT, UpgradeContent VARCHAR)");
		s.sql("CREATE TABLE t_install (id BIGINT AUTO_INCREMENT PRIMARY KEY, VersionNumber VARCHAR)");

		// the newest version above the caller's: "forced_VerName_VersionCode_content", or 无数据
		s.route("dsms", "GetNewVersion", p -> {
			int code;
			try {
				code = Integer.parseInt(p.get("VersionCode"));
			} catch (NumberFormatException e) {
				code = 0;
			}
			String[] row = s.row("SELECT Forced, VerName, VersionCode, UpgradeContent FROM t_version"
					+ " WHERE VersionNumber=? AND VersionCode>? ORDER BY VersionCode DESC", p.get("VersionNumber"), code);
			return row == null ? "无数据" : String.join("_", row);
		});
		s.route("dsms", "InstallationCount", p -> {
			s.sql("INSERT INTO t_install (VersionNumber) VALUES (?)", p.get("VersionNumber"));
			return "成功";
		});
	}
}
