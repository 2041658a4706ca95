// Stub server: a plain stand-in for the http map geocoder the app asks for an address (".../geocoder/v2/", body
// "&ak=..&location=latitude,longitude"). It knows no map: it answers the coordinates it is sent, as the address
// parts, in the JSON shape the app's addressname class reads (status 0; 1 without a location), with every field in
// its order, as manage_03_14_00 picks the formatted address and the description by their place.
package com.lantaza.dsm.stubserver;

import java.net.HttpURLConnection;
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
					: ("{'status':0,'result':{'location':{'lng':" + at[1] + ",'lat':" + at[0] + "},'formatted_address':'北纬" + at[0] + "东经" + at[1]
							+ "','business':'','addressComponent':{'country':'','country_code':0,'country_code_iso':'','country_code_iso2':'',"
							+ "'province':'北纬" + at[0] + "','city':'东经" + at[1] + "','city_level':2,'district':'','town':'','town_code':'',"
							+ "'adcode':'','street':'','street_number':'','direction':'','distance':''},'pois':[],'roads':[],'poiRegions':[],"
							+ "'sematic_description':'','cityCode':0}}").replace('\'', '"');
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			StubServer.reply(ex, HttpURLConnection.HTTP_OK, json.getBytes(StandardCharsets.UTF_8));
		});
	}
}
