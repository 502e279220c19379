/*
 * Posts a push channelId for a user to the server as a form request and parses the reply into a
 * ResultCustom.
 */
package com.baidu.push.example;

import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.common.http.Urls;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：百度推送相关接口
 */
public class MyApiClient extends ApiClient {

	/**
	 * 功能描述：把百度推送的channelId绑定到用户（调用方不传AppContext，initMemId即该用户）
	 * @param userId
	 * @param channelId
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom channelBand(String userId, String channelId) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("channelId", channelId);
		params.put("initMemId", userId);
		String actionUrl = Urls.PATH + Urls.channelBand;
		try {
			// parse yields null for an empty body or one without a success value, so callers must
			// null-check the result.
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			// JSON failures from parse are already AppExceptions and pass through unchanged; HTTP
			// and I/O failures are wrapped as network errors.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
}
