/*
 * Carries what is shared for a goods item or an activity: title, link, image path, shop and weibo
 * names, and price. It implements Parcelable so it can travel inside an Intent or Bundle.
 * writeToParcel writes the seven strings, and CREATOR reads them back into a new instance in the
 * same order. Only Currentprice starts as an empty string; the other fields are null until set.
 */
package com.elreza.appfactory.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareContentBean implements Parcelable {
	/** 商品价格 */
	private String Currentprice = "";
	/** 分享：商品还是活动 */
	String goodsOrActivity;
	/** 分享图片的路径 */
	String picPath;
	/** 分享的商家名称 */
	String shopname;
	/** 分享的标题 */
	String title;
	/** 分享的链接 */
	String url;
	/** 分享的微博名称 */
	String weiboname;
	public ShareContentBean(){
		
	}
	/**
	 * Android looks up this public static field named CREATOR to rebuild instances, so renaming or
	 * removing it breaks unparceling.
	 */
	public static final Parcelable.Creator<ShareContentBean> CREATOR = new Creator<ShareContentBean>() {
        @Override
		public ShareContentBean createFromParcel(Parcel source) {

        	ShareContentBean shareContentBean = new ShareContentBean();

        	// Reads must follow writeToParcel exactly (goodsOrActivity, picPath, shopname, title,
        	// url, weiboname, Currentprice) because a parcel holds values only by position;
        	// swapping two reads would silently swap those fields.
        	shareContentBean.goodsOrActivity = source.readString();
        	shareContentBean.picPath = source.readString();
        	shareContentBean.shopname = source.readString();
        	shareContentBean.title = source.readString();
        	shareContentBean.url = source.readString();
        	shareContentBean.weiboname = source.readString();
        	// Read last, so after a round trip this holds whatever was written, null included,
        	// rather than the empty-string default.
        	shareContentBean.Currentprice = source.readString();

            return shareContentBean;
        }
 
        @Override
		public ShareContentBean[] newArray(int size) {
            return new ShareContentBean[size];
        }
    };
    
	@Override
	public int describeContents() {
		// 0 means the parcel holds no special contents such as file descriptors.
		return 0;
	}

	/**
	 * 获取商品价格
	 * @return Currentprice 商品价格
	 */
	public String getCurrentprice() {
		return Currentprice;
	}

	/**
	 * 获取商品或活动
	 * 
	 * @return
	 */
	public String getGoodsOrActivity() {
		return goodsOrActivity;
	}

	/**
	 * 获取该分享的图片路径
	 * 
	 * @return
	 */
	public String getPicPath() {
		return picPath;
	}
	/**
	 * 获取该分享的商家
	 * 
	 * @return
	 */
	public String getShopname() {
		return shopname;
	}

	/**
	 * 获取该分享的标题
	 * 
	 * @return
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 获取该分享的URL
	 * 
	 * @return
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * 获取该分享的微博名称
	 * 
	 * @return
	 */
	public String getWeiboname() {
		return weiboname;
	}

	/**设置商品价格
	 * 
	 * @param currentprice 商品价格
	 */
	public void setCurrentprice(String currentprice) {
		this.Currentprice = currentprice;
	}

	/**
	 * 设置分享商品还是活动
	 * 
	 * @param tag
	 */
	public void setGoodsOrActivity(String tag) {
		this.goodsOrActivity = tag;
	}

	/**
	 * 设置分享的图片路径
	 * 
	 * @param picPath
	 */
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	/**
	 * 设置分享的商家
	 * 
	 * @param shopname
	 *            商家名称
	 */
	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	/**
	 * 设置分享标题
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 设置分享的URL
	 * 
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * 设置分享的微博名称
	 * 
	 * @param name
	 *            微博名称
	 */
	public void setWeiboname(String name) {
		this.weiboname = name;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(goodsOrActivity);
		dest.writeString(picPath);
		dest.writeString(shopname);
		dest.writeString(title);
		dest.writeString(url);
		dest.writeString(weiboname);
		dest.writeString(Currentprice);
	}
}
