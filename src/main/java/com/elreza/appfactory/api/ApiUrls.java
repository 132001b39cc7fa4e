/*
 * Builds the server endpoint addresses the app calls, as public static strings computed once, when
 * the class is first loaded. A base address is read from a string resource through the application
 * context, and each endpoint is that base with its method name appended. Some endpoints also keep
 * their bare path in a separate field, so callers can use either the relative path or the full
 * address. Each field is built from fields declared above it, so the declaration order matters.
 */
package com.elreza.appfactory.api;

import android.content.Context;
import android.content.res.Resources;

import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

/**
 * Static initializers run top to bottom on first access, so touching any field here first fetches
 * the resources and then concatenates every address.
 */
public class ApiUrls {
	/**
	 * Taken from the application singleton at class load; if getInstance() returned null here, the
	 * next line would throw and the class would fail to initialize, so the application object must
	 * exist before anything uses this class.
	 */
	public static Context context = APPFactoryApplication.getInstance();
	/**
	 * Declared after context because static fields initialize in order; moved above it, this line
	 * would read a still-null context.
	 */
	private static Resources resources = context.getResources();
	/** 接口地址 **/
	public static String baseUrl = resources.getString(R.string.appurl);
	/*********************************************
	 **** 基础参数相关
	 **********************************************/
	/** 获取城市坐标信息 **/
	public static String cityLocationUrl = baseUrl + "GetCitysLocation";
	/** 获取城市列表 **/
	public static String cityListUrl = baseUrl + "GetCitysList";
	/**
	 * Plain concatenation adds no separator, so the resource value must already end with whatever
	 * the server expects; a base ending in a slash gives base + "MainForm".
	 */
	public static String mainFormUrl = baseUrl + "MainForm";
	public static String ptDetailUrl = baseUrl + "PtDetail";
	/**
	 * Resolves to the same address as orderDetailByIdUrl further down, since both append
	 * "GetOrderDetail".
	 */
	public static String orderDetailUrl = baseUrl + "GetOrderDetail";

	/*********************************************
	 **** 产品相关
	 **********************************************/
	/** 获取团购分店列表 **/
	public static String subBranchPath = "SubBranch";
	/**
	 * Computed from subBranchPath at load time; these fields are not final, so reassigning the
	 * path or baseUrl later leaves this already-built address unchanged.
	 */
	public static String subBranchUrl = baseUrl + subBranchPath;
	/** 获取团购分店详情 **/
	public static String branchDetailPath = "BranchDetail";
	public static String branchDetailUrl = baseUrl + branchDetailPath;
	/** 预约管理 **/
	public static String appointmentPath = "AppointMent";
	public static String appointmentUrl = baseUrl + appointmentPath;
	/** 外卖管理 **/
	public static String takeOutPath = "TakeOut";
	public static String takeOutUrl = baseUrl + takeOutPath; 
	/** 商家展示 **/
	public static String merchantPath = "merchant";
	/**
	 * Endpoint names are sent exactly as written, case included, so "merchant" and "login" stay
	 * lower-case while most others start with a capital.
	 */
	public static String merchantUrl = baseUrl + merchantPath; 
	/** 会员服务 **/
	public static String memberServicePath = "MemberService";
	public static String memberServiceUrl = baseUrl + memberServicePath;
	/** 商家入驻 **/
	public static String merchantJoinPath = "MerchantJoin";
	public static String merchantJoinUrl = baseUrl + merchantJoinPath;
	/** 关于**/
	public static String aboutPath = "About";
	public static String aboutUrl = baseUrl + aboutPath;
	/** 标签查询 **/
	public static String tagUrl = baseUrl + "Tag"; 
	/** 商品列表 **/
	public static String goodsListUrl = baseUrl + "GoodsList";
	/** 分店筛选 **/
	public static String branchFilterUrl = baseUrl + "BranchFilter";
	/*********************************************
	 **** 用户相关
	 **********************************************/
	/** 登录接口 **/
	public static String loginUrl = baseUrl + "login";
	/** 获取配置接口 **/
	public static String configsUrl = baseUrl + "Configs";

	/*********************************************
	 **** 会员相关（登录，注册等）
	 **********************************************/
	/** 用户登录 **/
	public static String userLoginUrl=baseUrl+"UserLogin";
	/** 用户修改 **/
	public static String userModifyUrl=baseUrl+"UserModify";
	/** 用户上传头像 **/
	public static String userPhotoUrl=baseUrl+"UserPhoto";
	/** 用户修改密码 **/
	public static String userPasswdUrl=baseUrl+"UserPasswd";
	/** 消息推送接口 **/
	public static String pushUrl=baseUrl+"Push";
	/** 用户注册 **/
	public static String userRegUrl=baseUrl+"UserReg";
	/** 用户注销 **/
	public static String userLoginOutUrl=baseUrl+"UserLoginOut";
	/** 会员评分 **/
	public static String userGradeUrl=baseUrl+"UserGrade";
	/** 投票活动列表 **/
	public static String voteListUrl=baseUrl+"VoteList";
	/** 投票 **/
	public static String votedUrl=baseUrl+"Voted";
	/** 我的投票 **/
	public static String myVotesUrl=baseUrl+"MyVotes";
	/** 投票活动详细信息 **/
	public static String voteDetailUrl=baseUrl+"VoteDetail";
	/** 安装信息上传接口 **/
	public static String appInstallUrl=baseUrl+"AppInstall";
	
	/** 获得用户地址列表 **/
	public static String userAddressListUrl=baseUrl+"GetUserAddressList";
	/** 删除用户地址 **/
	public static String deleteUserAddressUrl=baseUrl+"DeleteUserAddress";
	/** 保存用户地址 **/
	public static String saveUserAddressUrl=baseUrl+"SaveUserAddress";
	/** 获得订单列表 **/
	public static String orderListUrl=baseUrl+"GetOrderList";
	/** 保存订单 **/
	public static String saveOrderUrl=baseUrl+"SaveOrder";
	/** 获得用户地址详情 **/
	public static String userAddressDetailUrl=baseUrl+"GetUserAddressDetail";
	
	/** 获得订单信息 **/
	public static String orderDetailByIdUrl=baseUrl+"GetOrderDetail";

	/** 修改支付类型 **/
	public static String updatePayTypeUrl=baseUrl+"UpdatePayType";

	/** 推送标签 **/
	public static String pushTagUrl = baseUrl+"PushTag";

	/** 用户反馈 **/
	public static String userFeedBackUrl=baseUrl+"UserFeedBack";

	/*********************************************
	 **** 广告和模式相关
	 **********************************************/
	
	/** 获取所有广告 **/
	public static String advertisingListUrl = baseUrl + "AdvertisingList";	
	
	/** 首页促销 **/
	public static String mainPromotionUrl = baseUrl + "MainPromotion";
	
	/** 首页精品推荐 **/
	public static String mainBoutiqueUrl = baseUrl + "MainBoutique";
	
	/** 首页优惠 **/
	public static String mainPreferenUrl = baseUrl + "MainPreferen";
	
	/** 首页投票 **/
	public static String mainVoteUrl = baseUrl + "MainVote";
	
	/** 错误上报 **/
	public static String errorMessageUrl = baseUrl + "ErrorMessage";
	/** 发送验证码 **/
	public static String sendVerifyCodeUrl = baseUrl + "sendverifycode";
	/** 校验验证码 **/
	public static String validateCodeUrl = baseUrl + "ValidateCode";
	/** 设置登录密码 **/
	public static String resetPasswordUrl = baseUrl + "ResetPassword";
	/** 商品详情 **/
	public static String ptGoodsDetailUrl = baseUrl + "PTGoodsDetail";
	/** 代金券列表 **/
	public static String voucherListUrl = baseUrl + "mainvoucherlist";
	/** 我的代金券 **/
	public static String myVoucherListUrl = baseUrl + "myvoucherlist";
	/** 我的代金券详情 **/
	public static String myVoucherDetailUrl = baseUrl + "myvoucherdetail";
}
