/*
 * Holds the app-wide configuration: payment keys, brand details, the tab bar, member and "more"
 * menu entries, and button styles for sharing, voting and sorting. It is a plain holder with no
 * logic. Getters hand back the stored objects themselves, so a caller that edits a returned list,
 * map or array changes what every other reader sees. Only titleHashMap and homePageCategoryName
 * start non-null; the other reference fields stay null until their setters run, and the int fields
 * start at 0.
 */
package com.elreza.appfactory.bean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 配置文件
 *
 */
public class ConfigurationBean {
	private String alipaypublickey;// 支付宝的public key
	
	private String alipayurl;// 支付宝的链接

	private String brandname;// 品牌名称

	/** 首页模块 */
	private ArrayList<ModelConfigurationBean> TabBar;
	/** 会员模块 */
	private ArrayList<ModelConfigurationBean> Member;

	/** 会员功能项 */
	private ArrayList<String> MemberFunctions;
	private String colorvalue;// 16进制颜色值

	private String email;// 反馈邮箱

	/**
	 * One style for a goods sort entry, while the list on the next line holds a style per sort
	 * label; both are null until set.
	 */
	private ButtonStyleBean goodsSortItem;
	private ArrayList<ButtonStyleBean> goodsSortLabel;

	/** 商品功能项 */
	private ArrayList<String> goodsFunctions;
	/**
	 * A single ModelConfigurationBean used to hold the style, unlike TabBar and Member, which are
	 * lists of the same type.
	 */
	private ModelConfigurationBean Style;// 样式

	/** ----------------------------------更多（功能在字段） */
	private String supportUnit;// 支持单位信息
	/** 模块的name集合 */
	private HashMap<String, String> titleHashMap = new HashMap<String, String>();

	/** 用于记录首页模板类型里，不同模块对应服务器返回的name（区分大小写）
	 *  不存在相应模块时元素为null，使用时要做非空处理 */
	private String[] homePageCategoryName = new String[5];

	// ----------------------------------更多（样式在字段）
	private int color;// 主对比色
	private int secondTextColor;// 字体颜色
	/** 配置按钮 */
	private ButtonStyleBean configBtn;
	/** 投票结束按钮 */
	private ButtonStyleBean overVoteBtn;
	/** 消息 */
	private ButtonStyleBean message;
	/** 分享 */
	private ButtonStyleBean share;

	/** 人气 */
	private ButtonStyleBean topBtn;
	/** 投票中按钮 */
	private ButtonStyleBean votingBtn;
	/** 电话 */
	private int phone;

	/** 候补电话 */
	private int phone2;
	/** 新浪微博 */
	private ButtonStyleBean sina;
	/** QQ空间 */
	private ButtonStyleBean qqZone;
	/** 微信 */
	private ButtonStyleBean wechat;
	/** 微信朋友圈 */
	private ButtonStyleBean wechatFriend;
	/**
	 * Each entry carries a groupId, so one flat list can hold the items of several groups.
	 */
	private ArrayList<MoreItemBean> moreItemList;

	public String getAlipaypublickey() {
		return alipaypublickey;
	}

	public String getAlipayurl() {
		return alipayurl;
	}

	public String getBrandname() {
		return brandname;
	}

	public int getColor() {
		return color;
	}

	public String getColorvalue() {
		return colorvalue;
	}

	public ButtonStyleBean getConfigBtn() {
		return configBtn;
	}

	public String getEmail() {
		return email;
	}

	public ArrayList<String> getGoodsFunctions() {
		return goodsFunctions;
	}

	public ButtonStyleBean getGoodsSortItem() {
		return goodsSortItem;
	}

	public ArrayList<ButtonStyleBean> getGoodsSortLabel() {
		return goodsSortLabel;
	}
	/**
	 * 获取首页模块对应服务器的name值
	 * 
	 * @return
	 */
	public String[] getHomePageCategoryName() {
		// Returns the live array, not a copy, so writing an element here changes the stored names.
		// With the default, the array has five slots and any slot with no matching module is null,
		// so check each element before use.
		return homePageCategoryName;
	}
	public ArrayList<ModelConfigurationBean> getMember() {
		return Member;
	}

	public ArrayList<String> getMemberFunctions() {
		return MemberFunctions;
	}

	public ButtonStyleBean getMessage() {
		return message;
	}

	
	public ArrayList<MoreItemBean> getMoreItemList() {
		return moreItemList;
	}

	public ButtonStyleBean getOverVoteBtn() {
		return overVoteBtn;
	}

	public int getPhone() {
		return phone;
	}

	public int getPhone2() {
		return phone2;
	}

	public ButtonStyleBean getQqZone() {
		return qqZone;
	}

	public int getSecondTextColor() {
		return secondTextColor;
	}

	public ButtonStyleBean getShare() {
		return share;
	}

	public ButtonStyleBean getSina() {
		return sina;
	}
	public ModelConfigurationBean getStyle() {
		return Style;
	}
	public String getSupportUnit() {
		return supportUnit;
	}
	public ArrayList<ModelConfigurationBean> getTabBar() {
		return TabBar;
	}
	/**
	 * Non-null unless setTitleHashMap was given null, because the field starts as an empty
	 * HashMap.
	 */
	public HashMap<String, String> getTitleHashMap() {
		return titleHashMap;
	}

	public ButtonStyleBean getTopBtn() {
		return topBtn;
	}

	public ButtonStyleBean getVotingBtn() {
		return votingBtn;
	}

	public ButtonStyleBean getWechat() {
		return wechat;
	}

	public ButtonStyleBean getWechatFriend() {
		return wechatFriend;
	}

	public void setAlipaypublickey(String alipaypublickey) {
		this.alipaypublickey = alipaypublickey;
	}

	public void setAlipayurl(String alipayurl) {
		this.alipayurl = alipayurl;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public void setColorvalue(String colorvalue) {
		this.colorvalue = colorvalue;
	}

	public void setConfigBtn(ButtonStyleBean configBtn) {
		this.configBtn = configBtn;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGoodsFunctions(ArrayList<String> goodsFunctions) {
		this.goodsFunctions = goodsFunctions;
	}

	public void setGoodsSortItem(ButtonStyleBean goodsSortItem) {
		this.goodsSortItem = goodsSortItem;
	}

	public void setGoodsSortLabel(ArrayList<ButtonStyleBean> goodsSortLabel) {
		this.goodsSortLabel = goodsSortLabel;
	}

	/**
	 * Replaces the array outright, so its length is whatever the caller passes, not necessarily
	 * the default five.
	 */
	public void setHomePageCategoryName(String[] homePageCategoryName) {
		this.homePageCategoryName = homePageCategoryName;
	}

	public void setMember(ArrayList<ModelConfigurationBean> member) {
		// The field name starts with a capital letter, so it differs from the parameter and needs
		// no this; MemberFunctions, Style and TabBar work the same way.
		Member = member;
	}

	public void setMemberFunctions(ArrayList<String> memberFunctions) {
		MemberFunctions = memberFunctions;
	}

	public void setMessage(ButtonStyleBean message) {
		this.message = message;
	}

	public void setMoreItemList(ArrayList<MoreItemBean> moreItemList) {
		this.moreItemList = moreItemList;
	}

	public void setOverVoteBtn(ButtonStyleBean overVoteBtn) {
		this.overVoteBtn = overVoteBtn;
	}

	public void setPhone(int phone) {
		this.phone = phone;
	}

	public void setPhone2(int phone2) {
		this.phone2 = phone2;
	}

	public void setQqZone(ButtonStyleBean qqZone) {
		this.qqZone = qqZone;
	}

	public void setSecondTextColor(int secondTextColor) {
		this.secondTextColor = secondTextColor;
	}

	public void setShare(ButtonStyleBean share) {
		this.share = share;
	}

	public void setSina(ButtonStyleBean sina) {
		this.sina = sina;
	}

	public void setStyle(ModelConfigurationBean style) {
		Style = style;
	}


	public void setSupportUnit(String supportUnit) {
		this.supportUnit = supportUnit;
	}

	public void setTabBar(ArrayList<ModelConfigurationBean> tabBar) {
		TabBar = tabBar;
	}

	/**
	 * Passing null here removes the empty-map default that getTitleHashMap otherwise returns.
	 */
	public void setTitleHashMap(HashMap<String, String> titleHashMap) {
		this.titleHashMap = titleHashMap;
	}

	public void setTopBtn(ButtonStyleBean topBtn) {
		this.topBtn = topBtn;
	}

	public void setVotingBtn(ButtonStyleBean votingBtn) {
		this.votingBtn = votingBtn;
	}

	public void setWechat(ButtonStyleBean wechat) {
		this.wechat = wechat;
	}

	public void setWechatFriend(ButtonStyleBean wechatFriend) {
		this.wechatFriend = wechatFriend;
	}

}
