// Stand-in for the WeChat SDK's WXMediaMessage: the message shared, with its title and description.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
	public WXWebpageObject mediaObject;
	public String title;
	public String description;

	public WXMediaMessage(WXWebpageObject object) {
		mediaObject = object;
	}
}
