/*
 * Wraps two list endpoints by POSTing form fields through HttpUtils and parsing the reply with the
 * matching domain class. Each request also carries initMemId, taken from CommentUtils for the app
 * context. Callers only ever see AppException: one raised while posting or parsing passes through,
 * and any other exception is wrapped by AppException.network.
 */
package com.common.handan.apiclient;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.handan.domain.JiePanShiList;
import com.common.handan.domain.NoticeList;
import com.common.login.utils.CommentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：喊单相关接口
 */
public class HanDanApiClient extends ApiClient {

	/**
	 * Base address that each endpoint path is appended to.
	 */
	private static final String MEMBER_URL = "http://api.example:9000";

	/**
	 * 功能描述：喊单消息列表
	 * @param appContext
	 * @param pageSize
	 * @param pageNo
	 * @param userId
	 * @return
	 * @throws AppException
	 */
	public static NoticeList notifyList(AppContext appContext, String pageSize, String pageNo, String userId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		params.put("userId", userId);
		// Sent as a separate field next to the caller-given userId, on every call.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/notifyController/notifyList.do";
		try {
			return NoticeList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			// An AppException is passed on as-is so its own error type is kept instead of being
			// relabelled as a network failure.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：推荐的解盘师
	 * @param appContext
	 * @param id
	 * @param pageSize
	 * @param pageNo
	 * @param userId
	 * @return
	 * @throws AppException
	 */
	public static JiePanShiList recommendJP(AppContext appContext, String id, String pageSize, String pageNo, String userId) throws AppException {
		// Same request shape as notifyList, plus the id field.
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		params.put("userId", userId);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/notifyController/recommendJP.do";
		try {
			return JiePanShiList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
}
