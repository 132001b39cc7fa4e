/*
 * Adds a group id and an Intent to the inherited module fields, with plain getters and setters.
 */
package com.elreza.appfactory.bean;

import android.content.Intent;

/**
 * 更多二级列表item
 * 
 * 
 */
public class MoreItemBean extends ModelConfigurationBean {

	/** 属于哪个Group */
	private int groupId;
	/** 需要传递的内容 */
	private Intent intent;

	public int getGroupId() {
		return groupId;
	}

	public Intent getIntent() {
		return intent;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}
}
