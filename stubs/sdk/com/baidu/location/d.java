// Stand-in for the Baidu location SDK's BDLocationListener (obfuscated name kept).
package com.baidu.location;

public interface d {
	/** onReceiveLocation */
	void a(BDLocation location);
}
