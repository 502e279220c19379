/*
 * News requests: each static method posts a form map to MEMBER_URL plus a path under
 * tpartner-wx/newsController and parses the reply; newsList and historyNewsList add initMemId from
 * CommentUtils, showDetail does not. An AppException passes through and anything else is wrapped
 * by AppException.network.
 */
package com.common.zixun.apiclient;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.jiepan.domain.JiePanList;
import com.common.login.utils.CommentUtils;
import com.common.zixun.domain.News;
import com.common.zixun.domain.NewsList;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：资讯相关接口
 */
public class ZiXunApiClient extends ApiClient {

	/**
	 * Same base address as UserCenterApiClient, held in a separate constant.
	 */
	private static final String MEMBER_URL = "http://api.example:9000";

	/**
	 * 功能描述：资讯列表
	 * @param appContext
	 * @param type 1|2
	 * @param pageNo
	 * @param pageSize
	 * @return
	 * @throws AppException
	 */
	public static NewsList newsList(AppContext appContext, String type, String pageNo, String pageSize) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("pageNo", pageNo);
		// Paging is sent as the caller's strings, pageNo and pageSize, with no defaults here.
		params.put("pageSize", pageSize);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/newsController/newsList.do";
		try {
			return NewsList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：资讯详情（调用方传入的appContext为null，故不带initMemId）
	 * @param appContext
	 * @param id
	 * @return
	 * @throws AppException
	 */
	public static News showDetail(AppContext appContext, String id) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// Because nothing here reads appContext, a null context is accepted.
		params.put("id", id);
		String actionUrl = MEMBER_URL+"/tpartner-wx/newsController/showDetail.do";
		try {
			// News.parse_2 returns null on an empty body or a reply without success, an empty News
			// carrying success and msg on failure, and the filled item on success.
			return News.parse_2(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：某日的历史解盘
	 * @param appContext
	 * @param publishTime yyyy-MM-dd
	 * @param pageNo
	 * @param pageSize
	 * @return
	 * @throws AppException
	 */
	public static JiePanList historyNewsList(AppContext appContext, String publishTime, String pageNo, String pageSize) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("publishTime", publishTime);
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		// The history list comes back as a JiePanList, the type the jiepan package uses, rather
		// than a NewsList.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/newsController/historyNewsList.do";
		try {
			return JiePanList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
}
