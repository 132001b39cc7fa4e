/*
 * Declares every server call the client makes. Each method takes one request object and returns
 * either the decoded reply or a single string or Boolean taken from it. ApiServiceImpl posts each
 * request as JSON and throws ServiceException, carrying the server's text, whenever the reply's
 * ret is not "0". getCityList and getCityByLocation are the only methods declared to throw
 * ApiException instead. Of the four methods that take a Context, fetchConfig and getCityList use
 * it to read cached data, and ApiServiceImpl ignores it in the two order-list calls.
 */
package com.elreza.appfactory.api;

import android.content.Context;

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
import com.elreza.appfactory.dto.UserAddressListDto;
import com.elreza.appfactory.dto.UserLoginDto;
import com.elreza.appfactory.dto.VoteDetailsDto;
import com.elreza.appfactory.dto.VoteListDto;
import com.elreza.appfactory.dto.VoucherListDto;
import com.elreza.appfactory.exception.ApiException;
import com.elreza.appfactory.exception.ServiceException;

/**
 * 服务器接口
 */
public interface ApiService {

	/**
	 * Returns the whole checked reply decoded as a LoginDto; any transport, parse or non-"0" ret
	 * failure is thrown rather than returned.
	 */
	LoginDto login(RequestLoginDto request) throws ServiceException;

	/** fallbackToCache: 请求失败时返回上次保存的配置 */
	ConfigDto fetchConfig(Context context, RequestConfigDto request, boolean fallbackToCache) throws ServiceException;

	/** fallbackToCache: 请求失败时返回上次的城市列表 */
	CityListDto getCityList(RequestCityListDto request, Context context, boolean fallbackToCache) throws ApiException;

	/**
	 * Failures surface as ApiException with the underlying ServiceException's message, and there
	 * is no cached fallback, unlike getCityList.
	 */
	CityLocationDto getCityByLocation(RequestCityLocationDto request) throws ApiException;

	/**
	 * Decodes the address-list reply; a missing list field is left null by the decoder rather than
	 * filled with an empty list.
	 */
	UserAddressListDto getUserAddressList(RequestUserAddressListDto request) throws ServiceException;

	/** 返回地址编号 */
	String saveUserAddress(RequestSaveUserAddressDto request) throws ServiceException;

	/**
	 * Returns the reply's ret, which can only be "0" because check throws on any other value; a
	 * caller therefore learns of failure only through the exception.
	 */
	String deleteUserAddress(RequestDeleteUserAddressDto request) throws ServiceException;

	/** 返回订单号 */
	String saveOrder(RequestSaveOrderDto request) throws ServiceException;

	OrderDetailDto getOrderDetail(RequestOrderDetailDto request) throws ServiceException;

	/**
	 * Same contract as deleteUserAddress: the result is "0" or a ServiceException.
	 */
	String updatePayType(RequestUpdatePayTypeDto request) throws ServiceException;

	/**
	 * Separate endpoint from login, with its own reply type UserLoginDto.
	 */
	UserLoginDto userLogin(RequestUserLoginDto request) throws ServiceException;

	/**
	 * Same "0"-or-throw contract as deleteUserAddress.
	 */
	String logout(RequestUserLogoutDto request) throws ServiceException;

	String setLoginPassword(RequestSetLoginPassDto request) throws ServiceException;

	/**
	 * Same "0"-or-throw contract; a server refusal arrives as the exception's message text.
	 */
	String requestVerifyCode(RequestVerifyCodeDto request) throws ServiceException;

	String checkSmsCode(RequestCheckSmsCodeDto request) throws ServiceException;

	String changeUserInfo(RequestChangeUserInfoDto request) throws ServiceException;

	/**
	 * Returns the img field of the checked reply rather than ret.
	 */
	String uploadUserPhoto(UploadPicDto request) throws ServiceException;

	MemberServiceDto getMemberService(RequestMemberServiceDto request) throws ServiceException;

	/**
	 * Decodes the vote list; vote, getVoteDetails and getMyVotes work from the same vote data on
	 * separate endpoints.
	 */
	VoteListDto getVoteList(RequestVoteListDto request) throws ServiceException;

	VoteDetailsDto getVoteDetails(RequestVoteDetailsDto request) throws ServiceException;

	/** 返回"0"投票成功，"-2"已经投过 */
	String vote(RequestVoteDto request) throws ServiceException;

	MyVotesDto getMyVotes(RequestMyVotesDto request) throws ServiceException;

	VoucherListDto getVoucherList(RequestVoucherListDto request) throws ServiceException;

	MyVoucherListDto getMyVoucherList(RequestMyVoucherListDto request) throws ServiceException;

	MyVoucherDetailDto getMyVoucherDetail(RequestMyVoucherDetailDto request) throws ServiceException;

	/**
	 * ApiServiceImpl ignores the Context and posts the same endpoint as getMoreMyOrders, so only
	 * the request decides which page comes back.
	 */
	MyOrdersListDto getMyOrders(RequestMyOrdersListDto request, Context context) throws ServiceException;

	/**
	 * Identical request path to getMyOrders; kept as a separate entry point for loading further
	 * pages.
	 */
	MyOrdersListDto getMoreMyOrders(RequestMyOrdersListDto request, Context context) throws ServiceException;

	PtDetailsDto getPtDetails(RequestPtDetailsDto request) throws ServiceException;

	PtGoodsDetailsDto getPtGoodsDetail(RequestPtGoodsDetailDto request) throws ServiceException;

	SubbranchDetailsDto getSubbranchDetails(RequestSubbranchDetailsDto request) throws ServiceException;

	AboutDto getAbout(RequestAboutDto request) throws ServiceException;

	AdListDto getAdList(RequestGetAdListDto request) throws ServiceException;

	MainFormDto getMainForm(RequestMainFormDto request) throws ServiceException;

	SubBranchDto getSubBranches(RequestSubBranchDto request) throws ServiceException;

	MerchantDto getMerchant(RequestMerchantDto request) throws ServiceException;

	MerchantJoinDto getMerchantJoin(RequestMerchantJoinDto request) throws ServiceException;

	AppointMentDto getAppointment(RequestAppointMentDto request) throws ServiceException;

	TakeoutDto getTakeout(RequestTakeoutDto request) throws ServiceException;

	/**
	 * ApiServiceImpl returns TRUE once ret is "0" and throws otherwise, so FALSE is never
	 * returned.
	 */
	Boolean sendErrorMessage(RequestSendErrorMessageDto request) throws ServiceException;

	/**
	 * Decodes the push registration reply; setPushTag is a separate call with its own request.
	 */
	PushDto registerPush(RequestPushDto request) throws ServiceException;

	/**
	 * Like sendErrorMessage, it yields TRUE or throws.
	 */
	Boolean setPushTag(RequestSetPushTag request) throws ServiceException;
}
