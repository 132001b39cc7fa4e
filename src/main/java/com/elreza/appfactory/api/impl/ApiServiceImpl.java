/*
 * Implements ApiService over HttpURLConnection. Every call serializes its request with one shared
 * Gson into a JSON POST, reads the whole reply into a JsonObject, and passes it through check,
 * which rejects any ret other than "0". Most methods then bind the reply to a DTO through the
 * typed post. Others return one field (ret, ordernum, img) from the checked object. fetchConfig
 * and getCityList can fall back to strings kept by AppUtils2 under "configs" and "citylist". vote
 * calls send directly so that a ret of "-2" is returned instead of thrown.
 */
package com.elreza.appfactory.api.impl;

import android.content.Context;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.ApiUrls;
import com.elreza.appfactory.dto.AboutDto;
import com.elreza.appfactory.dto.AdListDto;
import com.elreza.appfactory.dto.AppointMentDto;
import com.elreza.appfactory.dto.CityListDto;
import com.elreza.appfactory.dto.CityLocationDto;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.MainFormDto;
import com.elreza.appfactory.dto.MemberServiceDto;
import com.elreza.appfactory.dto.MerchantDto;
import com.elreza.appfactory.dto.MerchantJoinDto;
import com.elreza.appfactory.dto.MyOrdersListDto;
import com.elreza.appfactory.dto.MyVotesDto;
import com.elreza.appfactory.dto.MyVoucherDetailDto;
import com.elreza.appfactory.dto.MyVoucherListDto;
import com.elreza.appfactory.dto.OrderDetailDto;
import com.elreza.appfactory.dto.PtDetailsDto;
import com.elreza.appfactory.dto.PtGoodsDetailsDto;
import com.elreza.appfactory.dto.PushDto;
import com.elreza.appfactory.dto.RequestAboutDto;
import com.elreza.appfactory.dto.RequestAppointMentDto;
import com.elreza.appfactory.dto.RequestChangeUserInfoDto;
import com.elreza.appfactory.dto.RequestCheckSmsCodeDto;
import com.elreza.appfactory.dto.RequestCityListDto;
import com.elreza.appfactory.dto.RequestCityLocationDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.dto.RequestDeleteUserAddressDto;
import com.elreza.appfactory.dto.RequestGetAdListDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestMainFormDto;
import com.elreza.appfactory.dto.RequestMemberServiceDto;
import com.elreza.appfactory.dto.RequestMerchantDto;
import com.elreza.appfactory.dto.RequestMerchantJoinDto;
import com.elreza.appfactory.dto.RequestMyOrdersListDto;
import com.elreza.appfactory.dto.RequestMyVotesDto;
import com.elreza.appfactory.dto.RequestMyVoucherDetailDto;
import com.elreza.appfactory.dto.RequestMyVoucherListDto;
import com.elreza.appfactory.dto.RequestOrderDetailDto;
import com.elreza.appfactory.dto.RequestPtDetailsDto;
import com.elreza.appfactory.dto.RequestPtGoodsDetailDto;
import com.elreza.appfactory.dto.RequestPushDto;
import com.elreza.appfactory.dto.RequestSaveOrderDto;
import com.elreza.appfactory.dto.RequestSaveUserAddressDto;
import com.elreza.appfactory.dto.RequestSendErrorMessageDto;
import com.elreza.appfactory.dto.RequestSetLoginPassDto;
import com.elreza.appfactory.dto.RequestSetPushTag;
import com.elreza.appfactory.dto.RequestSubBranchDto;
import com.elreza.appfactory.dto.RequestSubbranchDetailsDto;
import com.elreza.appfactory.dto.RequestTakeoutDto;
import com.elreza.appfactory.dto.RequestUpdatePayTypeDto;
import com.elreza.appfactory.dto.RequestUserAddressListDto;
import com.elreza.appfactory.dto.RequestUserLoginDto;
import com.elreza.appfactory.dto.RequestUserLogoutDto;
import com.elreza.appfactory.dto.RequestVerifyCodeDto;
import com.elreza.appfactory.dto.RequestVoteDetailsDto;
import com.elreza.appfactory.dto.RequestVoteDto;
import com.elreza.appfactory.dto.RequestVoteListDto;
import com.elreza.appfactory.dto.RequestVoucherListDto;
import com.elreza.appfactory.dto.SubBranchDto;
import com.elreza.appfactory.dto.SubbranchDetailsDto;
import com.elreza.appfactory.dto.TakeoutDto;
import com.elreza.appfactory.dto.UploadPicDto;
import com.elreza.appfactory.dto.UserAddressDto;
import com.elreza.appfactory.dto.UserAddressListDto;
import com.elreza.appfactory.dto.UserLoginDto;
import com.elreza.appfactory.dto.VoteDetailsDto;
import com.elreza.appfactory.dto.VoteListDto;
import com.elreza.appfactory.dto.VoucherListDto;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 服务器接口的实现：请求对象以JSON POST到接口地址，返回ret为"0"时解析成返回对象，否则抛出带服务器提示的异常
 */
public class ApiServiceImpl implements ApiService {

	/**
	 * Shared by every call; Gson instances are thread-safe, so concurrent requests may use it.
	 */
	private final Gson gson = new Gson();

	/**
	 * 发送请求，返回ret为"0"的应答
	 */
	private JsonObject post(String url, Object request) throws ServiceException {
		// send throws on transport or JSON failures before check runs, so check always receives a
		// parsed object.
		return check(send(url, request));
	}

	/**
	 * Throws when ret is absent or not "0", using the server's txt as the message. For example,
	 * {"ret":"1","txt":"X"} throws with "X", while {"ret":"1"} throws with the generic failure
	 * text.
	 */
	private JsonObject check(JsonObject reply) throws ServiceException {
		// A numeric ret of 0 also passes, because getAsString renders it as "0".
		String ret = reply.has("ret") ? reply.get("ret").getAsString() : "";
		if (!"0".equals(ret)) {
			String txt = reply.has("txt") ? reply.get("txt").getAsString() : "";
			// An empty or missing txt falls back to the fixed message, so the exception never
			// carries empty text.
			throw new ServiceException(txt.length() > 0 ? txt : "请求失败");
		}
		return reply;
	}

	/**
	 * Performs one blocking POST and returns the parsed reply without looking at ret; vote relies
	 * on this to see "-2" before check would reject it.
	 */
	private JsonObject send(String url, Object request) throws ServiceException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Allows 10 s to connect and 20 s per read. A stalled server ends in
			// SocketTimeoutException, an IOException that is reported below as a network failure.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			// Must be set before getOutputStream, which otherwise refuses to open a request body.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// The body bytes and the Content-Type header both use UTF-8, so non-ASCII text in
			// request fields arrives intact.
			out.write(gson.toJson(request).getBytes("UTF-8"));
			out.close();
			// Any status other than 200, including other 2xx codes, counts as a network failure
			// and the body is not read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ServiceException("网络连接失败，请稍后重试");
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Copies 4096-byte chunks until read returns -1, so the whole body is held in memory
			// before parsing.
			while ((n = in.read(buf)) > 0) {
				body.write(buf, 0, n);
			}
			in.close();
			// getAsJsonObject throws IllegalStateException when the body is valid JSON but not an
			// object, for example an array; the handler below reports it as a parse failure.
			return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
		} catch (IOException e) {
			throw new ServiceException("网络连接失败，请稍后重试");
		} catch (JsonSyntaxException | IllegalStateException e) {
			throw new ServiceException("数据解析失败");
		} finally {
			// Runs on every path. conn is null only when the URL could not be built or opened.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Checks ret first, then binds the reply to replyClass. Fields the reply lacks keep their Java
	 * defaults, while a type mismatch, such as an object where a string is expected, becomes a
	 * parse failure.
	 */
	private <T> T post(String url, Object request, Class<T> replyClass) throws ServiceException {
		JsonObject reply = post(url, request);
		try {
			return gson.fromJson(reply, replyClass);
		} catch (JsonSyntaxException e) {
			throw new ServiceException("数据解析失败");
		}
	}

	@Override
	public LoginDto login(RequestLoginDto request) throws ServiceException {
		return post(ApiUrls.loginUrl, request, LoginDto.class);
	}

	@Override
	public ConfigDto fetchConfig(Context context, RequestConfigDto request, boolean fallbackToCache)
			throws ServiceException {
		// On any ServiceException, returns the string saved under "configs" if fallbackToCache is
		// set and that string is non-empty; otherwise it rethrows the original exception. This
		// method never writes the "configs" entry itself.
		try {
			return post(ApiUrls.configsUrl, request, ConfigDto.class);
		} catch (ServiceException e) {
			String cached = AppUtils2.getString(context, "configs", "");
			if (!fallbackToCache || cached.length() == 0) {
				throw e;
			}
			// A cached string that is not valid JSON makes fromJson throw the unchecked
			// JsonSyntaxException, which leaves this method uncaught.
			return gson.fromJson(cached, ConfigDto.class);
		}
	}

	@Override
	public CityListDto getCityList(RequestCityListDto request, Context context, boolean fallbackToCache)
			throws ApiException {
		// Only replies whose ret is "0" reach saveString, so the "citylist" cache never holds a
		// rejected reply.
		try {
			JsonObject reply = post(ApiUrls.cityListUrl, request);
			// Written before binding, so a later call with fallbackToCache can rebuild the list
			// from the last good reply.
			AppUtils2.saveString(context, "citylist", reply.toString());
			return gson.fromJson(reply, CityListDto.class);
		} catch (ServiceException e) {
			String cached = AppUtils2.getString(context, "citylist", "");
			if (!fallbackToCache || cached.length() == 0) {
				// Converted to ApiException to match the declared type while keeping the server's
				// message.
				throw new ApiException(e.getMessage());
			}
			return gson.fromJson(cached, CityListDto.class);
		}
	}

	@Override
	public CityLocationDto getCityByLocation(RequestCityLocationDto request) throws ApiException {
		try {
			return post(ApiUrls.cityLocationUrl, request, CityLocationDto.class);
		} catch (ServiceException e) {
			throw new ApiException(e.getMessage());
		}
	}

	@Override
	public UserAddressListDto getUserAddressList(RequestUserAddressListDto request) throws ServiceException {
		return post(ApiUrls.userAddressListUrl, request, UserAddressListDto.class);
	}

	@Override
	public String saveUserAddress(RequestSaveUserAddressDto request) throws ServiceException {
		// Binds the reply to UserAddressDto only to read its id; a reply without an id field
		// yields null.
		return post(ApiUrls.saveUserAddressUrl, request, UserAddressDto.class).getId();
	}

	@Override
	public String deleteUserAddress(RequestDeleteUserAddressDto request) throws ServiceException {
		// ret is necessarily "0" here, because check has already thrown for any other value.
		return post(ApiUrls.deleteUserAddressUrl, request).get("ret").getAsString();
	}

	@Override
	public String saveOrder(RequestSaveOrderDto request) throws ServiceException {
		return post(ApiUrls.saveOrderUrl, request).get("ordernum").getAsString();
	}

	@Override
	public OrderDetailDto getOrderDetail(RequestOrderDetailDto request) throws ServiceException {
		return post(ApiUrls.orderDetailByIdUrl, request, OrderDetailDto.class);
	}

	@Override
	public String updatePayType(RequestUpdatePayTypeDto request) throws ServiceException {
		return post(ApiUrls.updatePayTypeUrl, request).get("ret").getAsString();
	}

	@Override
	public UserLoginDto userLogin(RequestUserLoginDto request) throws ServiceException {
		return post(ApiUrls.userLoginUrl, request, UserLoginDto.class);
	}

	@Override
	public String logout(RequestUserLogoutDto request) throws ServiceException {
		return post(ApiUrls.userLoginOutUrl, request).get("ret").getAsString();
	}

	@Override
	public String setLoginPassword(RequestSetLoginPassDto request) throws ServiceException {
		return post(ApiUrls.resetPasswordUrl, request).get("ret").getAsString();
	}

	@Override
	public String requestVerifyCode(RequestVerifyCodeDto request) throws ServiceException {
		return post(ApiUrls.sendVerifyCodeUrl, request).get("ret").getAsString();
	}

	@Override
	public String checkSmsCode(RequestCheckSmsCodeDto request) throws ServiceException {
		return post(ApiUrls.validateCodeUrl, request).get("ret").getAsString();
	}

	@Override
	public String changeUserInfo(RequestChangeUserInfoDto request) throws ServiceException {
		return post(ApiUrls.userModifyUrl, request).get("ret").getAsString();
	}

	@Override
	public String uploadUserPhoto(UploadPicDto request) throws ServiceException {
		return post(ApiUrls.userPhotoUrl, request).get("img").getAsString();
	}

	@Override
	public MemberServiceDto getMemberService(RequestMemberServiceDto request) throws ServiceException {
		return post(ApiUrls.memberServiceUrl, request, MemberServiceDto.class);
	}

	@Override
	public VoteListDto getVoteList(RequestVoteListDto request) throws ServiceException {
		return post(ApiUrls.voteListUrl, request, VoteListDto.class);
	}

	@Override
	public VoteDetailsDto getVoteDetails(RequestVoteDetailsDto request) throws ServiceException {
		return post(ApiUrls.voteDetailUrl, request, VoteDetailsDto.class);
	}

	@Override
	public String vote(RequestVoteDto request) throws ServiceException {
		// Handles "-2" before check, and every other reply still goes through check. For example,
		// {"ret":"-2"} returns "-2", {"ret":"0"} returns "0", and {"ret":"1","txt":"X"} throws
		// ServiceException("X").
		JsonObject reply = send(ApiUrls.votedUrl, request);
		if (reply.has("ret") && "-2".equals(reply.get("ret").getAsString())) {
			return "-2";
		}
		return check(reply).get("ret").getAsString();
	}

	@Override
	public MyVotesDto getMyVotes(RequestMyVotesDto request) throws ServiceException {
		return post(ApiUrls.myVotesUrl, request, MyVotesDto.class);
	}

	@Override
	public VoucherListDto getVoucherList(RequestVoucherListDto request) throws ServiceException {
		return post(ApiUrls.voucherListUrl, request, VoucherListDto.class);
	}

	@Override
	public MyVoucherListDto getMyVoucherList(RequestMyVoucherListDto request) throws ServiceException {
		return post(ApiUrls.myVoucherListUrl, request, MyVoucherListDto.class);
	}

	@Override
	public MyVoucherDetailDto getMyVoucherDetail(RequestMyVoucherDetailDto request) throws ServiceException {
		return post(ApiUrls.myVoucherDetailUrl, request, MyVoucherDetailDto.class);
	}

	@Override
	public MyOrdersListDto getMyOrders(RequestMyOrdersListDto request, Context context) throws ServiceException {
		// The Context is unused. getMoreMyOrders posts the same URL, so the request alone selects
		// the page.
		return post(ApiUrls.orderListUrl, request, MyOrdersListDto.class);
	}

	@Override
	public MyOrdersListDto getMoreMyOrders(RequestMyOrdersListDto request, Context context) throws ServiceException {
		return post(ApiUrls.orderListUrl, request, MyOrdersListDto.class);
	}

	@Override
	public PtDetailsDto getPtDetails(RequestPtDetailsDto request) throws ServiceException {
		return post(ApiUrls.ptDetailUrl, request, PtDetailsDto.class);
	}

	@Override
	public PtGoodsDetailsDto getPtGoodsDetail(RequestPtGoodsDetailDto request) throws ServiceException {
		return post(ApiUrls.ptGoodsDetailUrl, request, PtGoodsDetailsDto.class);
	}

	@Override
	public SubbranchDetailsDto getSubbranchDetails(RequestSubbranchDetailsDto request) throws ServiceException {
		return post(ApiUrls.branchDetailUrl, request, SubbranchDetailsDto.class);
	}

	@Override
	public SubBranchDto getSubBranches(RequestSubBranchDto request) throws ServiceException {
		return post(ApiUrls.subBranchUrl, request, SubBranchDto.class);
	}

	@Override
	public MerchantDto getMerchant(RequestMerchantDto request) throws ServiceException {
		return post(ApiUrls.merchantUrl, request, MerchantDto.class);
	}

	@Override
	public MerchantJoinDto getMerchantJoin(RequestMerchantJoinDto request) throws ServiceException {
		return post(ApiUrls.merchantJoinUrl, request, MerchantJoinDto.class);
	}

	@Override
	public AppointMentDto getAppointment(RequestAppointMentDto request) throws ServiceException {
		return post(ApiUrls.appointmentUrl, request, AppointMentDto.class);
	}

	@Override
	public TakeoutDto getTakeout(RequestTakeoutDto request) throws ServiceException {
		return post(ApiUrls.takeOutUrl, request, TakeoutDto.class);
	}

	@Override
	public AboutDto getAbout(RequestAboutDto request) throws ServiceException {
		return post(ApiUrls.aboutUrl, request, AboutDto.class);
	}

	@Override
	public AdListDto getAdList(RequestGetAdListDto request) throws ServiceException {
		return post(ApiUrls.advertisingListUrl, request, AdListDto.class);
	}

	@Override
	public MainFormDto getMainForm(RequestMainFormDto request) throws ServiceException {
		return post(ApiUrls.mainFormUrl, request, MainFormDto.class);
	}

	@Override
	public Boolean sendErrorMessage(RequestSendErrorMessageDto request) throws ServiceException {
		// The reply body is discarded. Reaching the return means ret was "0", so the result is
		// TRUE or an exception.
		post(ApiUrls.errorMessageUrl, request);
		return Boolean.TRUE;
	}

	@Override
	public PushDto registerPush(RequestPushDto request) throws ServiceException {
		return post(ApiUrls.pushUrl, request, PushDto.class);
	}

	@Override
	public Boolean setPushTag(RequestSetPushTag request) throws ServiceException {
		// Same pattern as sendErrorMessage: the result is TRUE or an exception.
		post(ApiUrls.pushTagUrl, request);
		return Boolean.TRUE;
	}
}
