/*
 * Lower-casing means "VoteDetail" finds votedetail. A name that matches no constant makes valueOf
 * throw IllegalArgumentException, and a null name fails on toLowerCase.
 */
package com.elreza.appfactory.push;

// 常量名与推送内容中的module字段（小写）对应，按名称查找
enum PushPage {
	mainpage,activitypage,votedetail,goodpage,subbranchpage,memberpage,fooddeliverypage,reservepage,merchant,merchantjoin,about,ad;
	static PushPage fromString(String page) {
		return valueOf(page.toLowerCase());
	}
}
