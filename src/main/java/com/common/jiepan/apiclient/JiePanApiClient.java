/*
 * Wraps ten endpoints: exchanges and their categories, commentary lists for logged-in and
 * anonymous users, paid content, saving followed categories, flowers and bricks, tips and paid
 * viewing, sharing and questions. Every method builds a HashMap of form fields, adds initMemId
 * from CommentUtils, POSTs to the base address plus a path with a new HttpUtils and parses the
 * reply with a domain class. An AppException passes through unchanged and any other exception is
 * wrapped by AppException.network, so callers handle one exception type.
 */
package com.common.jiepan.apiclient;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.jiepan.domain.JiaoYiSuoList;
import com.common.jiepan.domain.JiePanDingCai;
import com.common.jiepan.domain.JiePanList;
import com.common.jiepan.domain.PayJiePan;
import com.common.jiepan.domain.TradeCategoryList;
import com.common.login.utils.CommentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：解盘相关接口
 */
public class JiePanApiClient extends ApiClient {

	/**
	 * Base address shared by every endpoint path below.
	 */
	private static final String MEMBER_URL = "http://api.example:9000";

	/**
	 * 功能描述：交易所及其品种
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static JiaoYiSuoList searchJiaoYiSuo(AppContext appContext) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// The only field sent, so the result depends on no other caller input.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/hall/searchJiaoYiSuo.do";
		try {
			return JiaoYiSuoList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			// An AppException raised while posting or parsing is rethrown unchanged; only other
			// failures become network errors, the same in every method here.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：登录用户所关注品种的解盘消息
	 * @param appContext
	 * @param pageSize
	 * @param pageNo
	 * @return
	 * @throws AppException
	 */
	public static JiePanList searchJiePan(AppContext appContext, String pageSize, String pageNo) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		// No userId field is sent here, so initMemId is the only user field in this request.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/hall/searchJiePan.do";
		try {
			return JiePanList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：未登录时所选品种的解盘消息
	 * @param appContext
	 * @param pageSize
	 * @param pageNo
	 * @param tradeId 逗号分隔的品种ID
	 * @return
	 * @throws AppException
	 */
	public static JiePanList noUserMsgList(AppContext appContext, String pageSize, String pageNo, String tradeId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		// Here tradeId holds comma-separated category IDs, while in tradeCategoryList the same
		// field name holds one exchange ID.
		params.put("tradeId", tradeId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/hall/noUserMsgList.do";
		try {
			// Parsed with the same JiePanList.parse as searchJiePan, so both lists share one
			// result type.
			return JiePanList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：付费解盘消息的内容
	 * @param appContext
	 * @param userId
	 * @param msgId
	 * @param sourceId
	 * @return
	 * @throws AppException
	 */
	public static PayJiePan searchJiePanPay(AppContext appContext, String userId, String msgId, String sourceId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("msgId", msgId);
		params.put("sourceId", sourceId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/hall/searchJiePanPay.do";
		try {
			// Parsed with PayJiePan.parse_2, not parse.
			return PayJiePan.parse_2(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：交易所下的品种
	 * @param appContext
	 * @param tradeId 交易所ID
	 * @return
	 * @throws AppException
	 */
	public static TradeCategoryList tradeCategoryList(AppContext appContext, String tradeId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tradeId", tradeId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/hall/tradeCategoryList.do";
		try {
			// The returned categories are what SelectPinZhongAdapter renders, with isSelect
			// driving each mark.
			return TradeCategoryList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：保存关注的品种
	 * @param appContext
	 * @param tradeCategoryIds 逗号分隔的品种ID
	 * @param tradeId 交易所ID
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom saveTradeSetInfo(AppContext appContext, String tradeCategoryIds, String tradeId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("tradeCategoryIds", tradeCategoryIds);
		params.put("tradeId", tradeId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		// This and askQuestion post under member/, while the other eight methods post under hall/.
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/saveTradeSetInfo.do";
		try {
			// ResultCustom is also the reply type of playToursave, newsShare and askQuestion.
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：送鲜花、拍砖
	 * @param appContext
	 * @param newsId
	 * @param type flower|brick
	 * @return
	 * @throws AppException
	 */
	public static JiePanDingCai flowerBricksave(AppContext appContext, String newsId, String type) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("newsId", newsId);
		// type is sent as given, with no check against flower or brick.
		params.put("type", type);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/hall/flowerBricksave.do";
		try {
			// Parsed with JiePanDingCai.parse_2, unlike the other write calls here that return
			// ResultCustom.
			return JiePanDingCai.parse_2(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：打赏、付费查看
	 * @param appContext
	 * @param userId
	 * @param newsId
	 * @param consumptionNum 金币数（喊单为跟单券数）
	 * @param sourceId ds|jp|hd
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom playToursave(AppContext appContext, String userId, String newsId, String consumptionNum, String sourceId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("newsId", newsId);
		// consumptionNum and sourceId are sent as given, with no local check on the amount or the
		// source code.
		params.put("consumptionNum", consumptionNum);
		params.put("sourceId", sourceId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/hall/playToursave.do";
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
	 * 功能描述：分享解盘消息
	 * @param appContext
	 * @param userId
	 * @param newsId
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom newsShare(AppContext appContext, String userId, String newsId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		// Only the user and the message ID are sent; nothing names where it was shared.
		params.put("newsId", newsId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/hall/newsShare.do";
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
	 * 功能描述：向解盘师提问（小纸条）
	 * @param appContext
	 * @param userId
	 * @param newsId
	 * @param problemType jp|hd
	 * @param problemContent
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom askQuestion(AppContext appContext, String userId, String newsId, String problemType, String problemContent) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("newsId", newsId);
		// problemType and problemContent are sent as given; newsId ties the question to one
		// message.
		params.put("problemType", problemType);
		params.put("problemContent", problemContent);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/askQuestion.do";
		try {
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
}
