package com.lantaza.dsm.backstage.function;

/**
 * Great-circle (haversine) distance in metres between two points given as "longitude,latitude".
 * A malformed point throws, which every caller catches.
 */
public class MapDistance {

	private static final double EARTH_RADIUS = 6371000.0;//地球平均半径(米)

	public static double distance(String lngLat00, String lngLat01) {
		String[] p0 = lngLat00.split(",");
		String[] p1 = lngLat01.split(",");
		double lat0 = Math.toRadians(Double.parseDouble(p0[1].trim()));
		double lat1 = Math.toRadians(Double.parseDouble(p1[1].trim()));
		double dLat = lat1 - lat0;
		double dLng = Math.toRadians(Double.parseDouble(p1[0].trim()) - Double.parseDouble(p0[0].trim()));
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat0) * Math.cos(lat1) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
	}
}
