/*
 * Member-centre requests: every static method posts a form map, including initMemId from
 * CommentUtils, to MEMBER_URL plus a path under tpartner-wx/member, and parses the reply with the
 * result type's parser. Write actions such as following, signing in and binding a phone return a
 * ResultCustom; lookups return list or detail types; exchangeTicket, orderCreate and initSign use
 * the parse_2 variants. An AppException is rethrown unchanged and any other exception is wrapped
 * by AppException.network.
 */
package com.common.usercenter.apiclient;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.usercenter.domain.AttentionVarietyList;
import com.common.usercenter.domain.ExchangeTicket;
import com.common.usercenter.domain.FollowJiePanList;
import com.common.usercenter.domain.GoldSetmealList;
import com.common.usercenter.domain.OrderCreate;
import com.common.usercenter.domain.QianDao;
import com.common.usercenter.domain.UserGoldBuyList;
import com.common.usercenter.domain.XiaoZhiTiaoList;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：用户中心相关接口
 */
public class UserCenterApiClient extends ApiClient {

	/**
	 * Base address for every request in this class; ZiXunApiClient keeps its own copy of the same
	 * value, so moving the server needs both changed.
	 */
	private static final String MEMBER_URL = "http://api.example:9000";

	/**
	 * 功能描述：添加关注品种
	 * @param appContext
	 * @param tradeCategoryId
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom addUserCategory(AppContext appContext, String tradeCategoryId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// The category id is the only argument sent besides initMemId; deleteUserCategory sends
		// the same key to the matching delete path.
		params.put("tradeCategoryId", tradeCategoryId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/addUserCategory.do";
		try {
			// The reply is parsed as a ResultCustom, the type OrderCreate and News extend for
			// their success flag and message.
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			// Any failure of the post or parse that is not already an AppException is wrapped
			// here, so callers only need to catch AppException.
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：取消关注品种
	 * @param appContext
	 * @param tradeCategoryId
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom deleteUserCategory(AppContext appContext, String tradeCategoryId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tradeCategoryId", tradeCategoryId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		// Same request as addUserCategory with a different path; both return a ResultCustom.
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/deleteUserCategory.do";
		try {
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：绑定手机号
	 * @param appContext
	 * @param mobile_code 手机号
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom bundmobile(AppContext appContext, String mobile_code) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// The phone number arrives as mobile_code but is sent under the key mphone, so renaming
		// either side must keep that key.
		params.put("mphone", mobile_code);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/bundmobile.do";
		try {
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：用金币兑换跟单券：可兑换的最多张数
	 * @param appContext
	 * @param userId
	 * @return
	 * @throws AppException
	 */
	public static ExchangeTicket exchangeTicket(AppContext appContext, String userId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// userId is sent explicitly alongside initMemId; the two can differ, since one comes from
		// the caller and the other from CommentUtils.
		params.put("userId", userId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/exchangeTicket.do";
		try {
			return ExchangeTicket.parse_2(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：创建订单
	 * @param appContext
	 * @param userId
	 * @param sourceId 金币套餐ID
	 * @param orderType jb 购买金币|gdq 兑换跟单券
	 * @param orderNum 兑换张数
	 * @return
	 * @throws AppException
	 */
	public static OrderCreate orderCreate(AppContext appContext, String userId, String sourceId, String orderType, String orderNum) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("sourceId", sourceId);
		// All order arguments go out as the caller's strings, with no validation or defaults here.
		params.put("orderType", orderType);
		params.put("orderNum", orderNum);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/orderCreate.do";
		try {
			// OrderCreate.parse_2 returns null for an empty body or a reply without success; on
			// success the order fields come from data, otherwise only success and msg are filled.
			return OrderCreate.parse_2(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：关注解盘师
	 * @param appContext
	 * @param jiepanId
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom followJiepan(AppContext appContext, String jiepanId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// unfollowJiepan sends its id argument under this same jiepanId key.
		params.put("jiepanId", jiepanId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/followJiepan.do";
		try {
			// Follow and unfollow both return a ResultCustom and differ only in path.
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：取消关注解盘师
	 * @param appContext
	 * @param id 解盘师ID
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom unfollowJiepan(AppContext appContext, String id) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// The parameter is named id but goes out as jiepanId, matching followJiepan.
		params.put("jiepanId", id);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/unfollowJiepan.do";
		try {
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：签到初始化
	 * @param appContext
	 * @param userId
	 * @return
	 * @throws AppException
	 */
	public static QianDao initSign(AppContext appContext, String userId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		// initSign and saveSign post the same userId and initMemId pair to different paths; the
		// first is parsed with QianDao.parse_2, the second with ResultCustom.parse.
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/initSign.do";
		try {
			return QianDao.parse_2(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：签到
	 * @param appContext
	 * @param userId
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom saveSign(AppContext appContext, String userId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/saveSign.do";
		try {
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：关注的品种
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static AttentionVarietyList attentionVariety(AppContext appContext) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// Only initMemId is posted; there is no user or paging argument.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/attentionVariety.do";
		try {
			return AttentionVarietyList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：关注的解盘师
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static FollowJiePanList selectFollowJiepan(AppContext appContext) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("initMemId", CommentUtils.getUserid(appContext));
		// Like attentionVariety, this posts nothing but initMemId.
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/selectFollowJiepan.do";
		try {
			return FollowJiePanList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：金币套餐
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static GoldSetmealList goldSetmealList(AppContext appContext) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/goldSetmealList.do";
		try {
			// The package list takes no caller input beyond the context used to read initMemId.
			return GoldSetmealList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：我的小纸条
	 * @param appContext
	 * @param userId
	 * @return
	 * @throws AppException
	 */
	public static XiaoZhiTiaoList questionList(AppContext appContext, String userId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// questionList and goldBuyList both send userId next to initMemId and differ only in path
		// and parser.
		params.put("userId", userId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/questionList.do";
		try {
			return XiaoZhiTiaoList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：金币购买记录
	 * @param appContext
	 * @param userId
	 * @return
	 * @throws AppException
	 */
	public static UserGoldBuyList goldBuyList(AppContext appContext, String userId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/goldBuyList.do";
		try {
			// Nothing here checks the body before parsing; empty and failure replies are left to
			// UserGoldBuyList.parse.
			return UserGoldBuyList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：消息推送开关
	 * @param appContext
	 * @param msgFlag 1 接收|0 不接收
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom updatestatus(AppContext appContext, String msgFlag) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// msgFlag is posted as given, with no check that it is one of the two documented values.
		params.put("msgFlag", msgFlag);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/updatestatus.do";
		try {
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：用户信息
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static User userInfo(AppContext appContext) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// userInfo takes no user id argument; initMemId is the only value sent.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/userInfo.do";
		try {
			// The reply is parsed as a User, the same type MainApiClient.searchJiePanShi returns.
			return User.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
}
