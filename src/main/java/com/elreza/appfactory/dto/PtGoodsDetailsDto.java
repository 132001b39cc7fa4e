/*
 * Carries the full detail of one goods item and implements Parcelable so that it can be passed
 * between screens in an Intent. writeToParcel writes the twenty-three string fields and then the
 * three typed lists in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order into a new instance, so the two methods must change together. The lists depend on
 * ImageDto, SimpleBranchDto and KeyValueDto each exposing a CREATOR. The getters and setters are
 * plain and do no checking.
 */
package com.elreza.appfactory.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情的数据模型
 */
public class PtGoodsDetailsDto implements Parcelable {

	private String ret;
	private String cmd;
	private String goodsid;
	private String goodsname;
	private String goodsdesc;
	private String richdesc;
	/**
	 * price and showprice are separate strings; neither is derived from the other here, and both
	 * come through a parcel round trip unchanged.
	 */
	private String price;
	private String showprice;
	/**
	 * The start and end times stay as raw strings; nothing here compares them or checks that the
	 * start comes before the end.
	 */
	private String starttime;
	private String endtime;
	private String goodproperty;
	private String goodtype;
	/**
	 * delivertype is a single string, while deliveryType further down is a list of key-value
	 * entries; the two names differ only in case, and each is parcelled on its own.
	 */
	private String delivertype;
	private String deliverscope;
	/**
	 * This second time window is stored alongside starttime and endtime; all four are plain text,
	 * and their order is never checked.
	 */
	private String xiaofeistarttime;
	private String xiaofeiendtime;
	private String flag;
	private String quantity;
	/**
	 * buylimittype and buylimitnum are strings, so a caller that enforces a purchase limit must
	 * parse buylimitnum and handle null.
	 */
	private String buylimittype;
	private String buylimitnum;
	private String paytype;
	private String MediaUrl;
	private String MediaTitle;
	/**
	 * Declared as ArrayList, which matches the type that createTypedArrayList returns when the
	 * object is restored from a parcel.
	 */
	private ArrayList<ImageDto> imgs;
	private List<SimpleBranchDto> branchs;
	/**
	 * Each KeyValueDto element is parcelled through KeyValueDto.CREATOR, so that type must stay
	 * Parcelable.
	 */
	private List<KeyValueDto> deliveryType;

	public String getRet() {
		return this.ret;
	}

	public String getCmd() {
		return this.cmd;
	}

	public String getGoodsid() {
		return this.goodsid;
	}

	public String getGoodsname() {
		return this.goodsname;
	}

	public String getGoodsdesc() {
		return this.goodsdesc;
	}

	public String getRichdesc() {
		return this.richdesc;
	}

	public String getPrice() {
		return this.price;
	}

	public String getShowprice() {
		return this.showprice;
	}

	public String getStarttime() {
		return this.starttime;
	}

	public String getEndtime() {
		return this.endtime;
	}

	public String getGoodproperty() {
		return this.goodproperty;
	}

	public String getGoodtype() {
		return this.goodtype;
	}

	public String getDelivertype() {
		return this.delivertype;
	}

	public String getDeliverscope() {
		return this.deliverscope;
	}

	public String getXiaofeistarttime() {
		return this.xiaofeistarttime;
	}

	public String getXiaofeiendtime() {
		return this.xiaofeiendtime;
	}

	public String getFlag() {
		return this.flag;
	}

	public String getQuantity() {
		return this.quantity;
	}

	public String getBuylimittype() {
		return this.buylimittype;
	}

	public String getBuylimitnum() {
		return this.buylimitnum;
	}

	public String getPaytype() {
		return this.paytype;
	}

	public String getMediaUrl() {
		return this.MediaUrl;
	}

	public String getMediaTitle() {
		return this.MediaTitle;
	}

	public ArrayList<ImageDto> getImgs() {
		return this.imgs;
	}

	public List<SimpleBranchDto> getBranchs() {
		return this.branchs;
	}

	public List<KeyValueDto> getDeliveryType() {
		return this.deliveryType;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public void setGoodsdesc(String goodsdesc) {
		this.goodsdesc = goodsdesc;
	}

	public void setRichdesc(String richdesc) {
		this.richdesc = richdesc;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setShowprice(String showprice) {
		this.showprice = showprice;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setGoodproperty(String goodproperty) {
		this.goodproperty = goodproperty;
	}

	public void setGoodtype(String goodtype) {
		this.goodtype = goodtype;
	}

	public void setDelivertype(String delivertype) {
		this.delivertype = delivertype;
	}

	public void setDeliverscope(String deliverscope) {
		this.deliverscope = deliverscope;
	}

	public void setXiaofeistarttime(String xiaofeistarttime) {
		this.xiaofeistarttime = xiaofeistarttime;
	}

	public void setXiaofeiendtime(String xiaofeiendtime) {
		this.xiaofeiendtime = xiaofeiendtime;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setBuylimittype(String buylimittype) {
		this.buylimittype = buylimittype;
	}

	public void setBuylimitnum(String buylimitnum) {
		this.buylimitnum = buylimitnum;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setMediaUrl(String MediaUrl) {
		this.MediaUrl = MediaUrl;
	}

	public void setMediaTitle(String MediaTitle) {
		this.MediaTitle = MediaTitle;
	}

	public void setImgs(ArrayList<ImageDto> imgs) {
		this.imgs = imgs;
	}

	public void setBranchs(List<SimpleBranchDto> branchs) {
		this.branchs = branchs;
	}

	public void setDeliveryType(List<KeyValueDto> deliveryType) {
		this.deliveryType = deliveryType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel has no field names, so createFromParcel must read the values in exactly this
		// order. A mismatch shifts every later value: dropping the showprice read, for example,
		// would put starttime's text into showprice, endtime's text into starttime, and so on down
		// the list.
		dest.writeString(ret);
		dest.writeString(cmd);
		dest.writeString(goodsid);
		dest.writeString(goodsname);
		dest.writeString(goodsdesc);
		dest.writeString(richdesc);
		dest.writeString(price);
		dest.writeString(showprice);
		dest.writeString(starttime);
		dest.writeString(endtime);
		dest.writeString(goodproperty);
		dest.writeString(goodtype);
		dest.writeString(delivertype);
		dest.writeString(deliverscope);
		dest.writeString(xiaofeistarttime);
		dest.writeString(xiaofeiendtime);
		dest.writeString(flag);
		dest.writeString(quantity);
		dest.writeString(buylimittype);
		dest.writeString(buylimitnum);
		dest.writeString(paytype);
		dest.writeString(MediaUrl);
		dest.writeString(MediaTitle);
		// writeTypedList writes a count followed by each element, and a null list is written as
		// -1. createTypedArrayList turns that -1 back into null, so an unset list is still null
		// after the round trip rather than becoming empty.
		dest.writeTypedList(imgs);
		dest.writeTypedList(branchs);
		dest.writeTypedList(deliveryType);
	}

	/**
	 * The Parcelable contract requires this field, and Android looks it up by this exact public
	 * static name when it unparcels the object.
	 */
	public static final Parcelable.Creator<PtGoodsDetailsDto> CREATOR = new Parcelable.Creator<PtGoodsDetailsDto>() {
		public PtGoodsDetailsDto createFromParcel(Parcel source) {
			// Fields are assigned directly because the creator is nested inside the class, so no
			// setter runs during restoration.
			PtGoodsDetailsDto p = new PtGoodsDetailsDto();
			p.ret = source.readString();
			p.cmd = source.readString();
			p.goodsid = source.readString();
			p.goodsname = source.readString();
			p.goodsdesc = source.readString();
			p.richdesc = source.readString();
			p.price = source.readString();
			p.showprice = source.readString();
			p.starttime = source.readString();
			p.endtime = source.readString();
			p.goodproperty = source.readString();
			p.goodtype = source.readString();
			p.delivertype = source.readString();
			p.deliverscope = source.readString();
			p.xiaofeistarttime = source.readString();
			p.xiaofeiendtime = source.readString();
			p.flag = source.readString();
			p.quantity = source.readString();
			p.buylimittype = source.readString();
			p.buylimitnum = source.readString();
			p.paytype = source.readString();
			p.MediaUrl = source.readString();
			p.MediaTitle = source.readString();
			// Each element type must supply its own CREATOR, and these three list reads must stay
			// after all the string reads to match the write order.
			p.imgs = source.createTypedArrayList(ImageDto.CREATOR);
			p.branchs = source.createTypedArrayList(SimpleBranchDto.CREATOR);
			p.deliveryType = source.createTypedArrayList(KeyValueDto.CREATOR);
			return p;
		}

		// The framework uses this to build arrays of this type, for example when it reads a
		// parcelled array; every entry starts as null.
		public PtGoodsDetailsDto[] newArray(int size) {
			return new PtGoodsDetailsDto[size];
		}
	};
}
