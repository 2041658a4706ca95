// Stub server, platform server (dsms): published app versions and install counts; the published records that
// Getversion (up to three membership tiers, table t_tier) and Getversion01 (one record, table t_record: the newest
// app version or the membership prices) answer, on the platform and on a company server alike: 4 fields each,
// "_"-joined, per VersionNumber; and the app's download file dsm.apk, served whole or by byte ranges (206).
package com.lantaza.dsm.stubserver;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.stream.Collectors;

public class PlatformVersions implements StubServer.Family {
	/** The published dsm.apk's bytes. */
	public byte[] apk = "dsm.apk: the stub server's stand-in for the published app file.\n".repeat(40).getBytes(StandardCharsets.UTF_8);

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
		for (String table : new String[] {"t_tier", "t_record"}) {
			s.sql("CREATE TABLE " + table + " (id BIGINT AUTO_INCREMENT PRIMARY KEY, VersionNumber VARCHAR,"
					+ " Field0 VARCHAR, Field1 VARCHAR, Field2 VARCHAR, Field3 VARCHAR)");
		}
		for (String server : new String[] {"dsms", "dsmc"}) {
			// the tiers in the order published, "|" between them
			s.route(server, "Getversion", p -> {
				String rows = s.rows("SELECT CONCAT_WS('_', Field0, Field1, Field2, Field3) FROM t_tier WHERE VersionNumber=? ORDER BY id",
						p.get("VersionNumber")).stream().map(r -> r[0]).collect(Collectors.joining("|"));
				return rows.isEmpty() ? "无数据" : rows;
			});
			// the newest record
			s.route(server, "Getversion01", p -> {
				String[] row = s.row("SELECT CONCAT_WS('_', Field0, Field1, Field2, Field3) FROM t_record WHERE VersionNumber=?"
						+ " ORDER BY id DESC", p.get("VersionNumber"));
				return row == null ? "无数据" : row[0];
			});
		}
		// GET .../dsm.apk: the whole file (200), or the one range "bytes=a-b" asked for (206; b past the end is cut)
		s.path("dsm.apk", ex -> {
			String range = ex.getRequestHeaders().getFirst("Range");
			if (range == null) {
				StubServer.reply(ex, HttpURLConnection.HTTP_OK, apk);
				return;
			}
			String[] ab = range.substring(range.indexOf('=') + 1).split("-");
			int from = Integer.parseInt(ab[0]);
			int to = Math.min(apk.length - 1, Integer.parseInt(ab[1]));
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
			StubServer.reply(ex, HttpURLConnection.HTTP_PARTIAL, java.util.Arrays.copyOfRange(apk, from, to + 1));
		});
	}
}
