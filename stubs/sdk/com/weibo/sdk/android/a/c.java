// Stand-in for the Sina Weibo SDK's WeiboAPI: only looked up by name.
package com.weibo.sdk.android.a;

public class c {
}
