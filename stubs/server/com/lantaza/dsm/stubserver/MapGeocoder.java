// Stub server: a plain stand-in for the http map geocoder the app asks for an address (".../geocoder/v2/", body
// "&ak=..&location=latitude,longitude"). It knows no map: it answers the coordinates it is sent, as the address
// parts, in the JSON shape the app's addressname class reads (status 0; 1 without a location).
package com.lantaza.dsm.stubserver;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Map;

public class MapGeocoder implements StubServer.Family {
	@Override
	public void install(StubServer s) throws SQLException {
		s.path("/geocoder/v2/", ex -> {
			Map<String, String> form = StubServer.parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String[] at = form.getOrDefault("location", "").split(",");
			String json = at.length != 2 ? "{\"status\":1}"
					: "{\"status\":0,\"result\":{\"addressComponent\":{\"province\":\"北纬" + at[0] + "\",\"city\":\"东经" + at[1]
							+ "\",\"district\":\"\",\"town\":\"\"},\"sematic_description\":\"\"}}";
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			StubServer.reply(ex, 200, json.getBytes(StandardCharsets.UTF_8));
		});
	}
}
