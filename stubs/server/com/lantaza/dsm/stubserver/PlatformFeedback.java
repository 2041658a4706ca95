// Stub server, platform server (dsms): the users' feedback, help and membership requests (SentFeed), kept in t_feed.
package com.lantaza.dsm.stubserver;

import java.sql.SQLException;
import java.time.LocalDateTime;

public class PlatformFeedback implements StubServer.Family {
	@Override
	public void install(StubServer s) throws SQLException {
		s.sql("CREATE TABLE t_feed (id BIGINT AUTO_INCREMENT PRIMARY KEY, FeedContent VARCHAR, Received VARCHAR)");
		s.route("dsms", "SentFeed", p -> {
			if (p.get("FeedContent") == null || p.get("FeedContent").isEmpty()) return "请求失败";
			s.sql("INSERT INTO t_feed (FeedContent, Received) VALUES (?,?)", p.get("FeedContent"), LocalDateTime.now().toString());
			return "成功";
		});
	}
}
