// Stand-in for the Baidu location SDK's BDLocation (obfuscated member names kept): one location fix.
package com.baidu.location;

public class BDLocation {
	private final int locType;
	private final double latitude;
	private final double longitude;

	public BDLocation(int locType, double latitude, double longitude) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/** getLocType: 61 (GPS) and 161 (network) are fixes. */
	public int e() {
		return locType;
	}

	/** getLatitude */
	public double b() {
		return latitude;
	}

	/** getLongitude */
	public double c() {
		return longitude;
	}
}
