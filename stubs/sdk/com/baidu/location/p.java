// Stand-in for the Baidu location SDK's LocationClientOption (obfuscated names kept): holds the options only.
package com.baidu.location;

public class p {
	boolean openGps;
	String coorType;
	int scanSpan;

	/** setOpenGps */
	public void b(boolean openGps) {
		this.openGps = openGps;
	}

	/** setCoorType */
	public void a(String coorType) {
		this.coorType = coorType;
	}

	/** setScanSpan */
	public void a(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
