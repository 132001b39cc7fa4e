// Stand-in for the Sina Weibo SDK's Oauth2AccessToken (obfuscated names kept).
package com.weibo.sdk.android;

public class a_2 {
	private final String token;
	private final long expiresAt;

	public a_2(String token, String expiresIn) {
		this.token = token;
		long seconds = 0;
		try {
			seconds = Long.parseLong(expiresIn);
		} catch (NumberFormatException e) {
			seconds = 0;
		}
		this.expiresAt = System.currentTimeMillis() + seconds * 1000;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresAtMillis() {
		return expiresAt;
	}

	/** isSessionValid */
	public boolean a() {
		return token != null && token.length() > 0 && System.currentTimeMillis() < expiresAt;
	}
}
