package com.lantaza.dsm.backstage.myclass.apiclass.addressname;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The reverse geocoder's JSON answer as manage_03_55_01 reads it with Jackson:
 * {"status":0,"result":{"addressComponent":{"province":..,"city":..,"district":..,"town":..},
 * "sematic_description":..}}. The geocoder sends more fields than these; they are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class addressname {

	private int status;
	private Result result;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Result {
		@JsonProperty("addressComponent")
		private AddressComponent addresscomponent;
		@JsonProperty("sematic_description")
		private String sematicDescription;

		public AddressComponent getAddresscomponent() {
			return addresscomponent;
		}

		public String getSematicDescription() {
			return sematicDescription;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AddressComponent {
		private String province;
		private String city;
		private String district;
		private String town;

		public String getProvince() {
			return province;
		}

		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district;
		}

		public String getTown() {
			return town;
		}
	}
}
