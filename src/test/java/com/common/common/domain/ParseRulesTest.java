/*
 * Calls each parser directly on literal JSON strings, with no Android runtime, and checks the
 * object or failure that comes back.
 */
package com.common.common.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.common.app.AppException;
import com.common.handan.domain.JiePanShiList;
import com.common.jiepan.domain.JiePanList;
import com.common.jiepanxia.wxapi.domain.Auth;
import com.common.jiepanxia.wxapi.domain.UserInfo;
import com.common.jiepanxia.wxapi.domain.WxCommentResult;
import com.common.main.domian.MainAd;

import org.junit.Test;

/**
 * The reply rules the parsers rest on: no "success" gives null, "success":"false" carries msg,
 * "data" read as an array or as an object holding "result"; MainAd's Content only on "true";
 * WeChat's replies judged by errcode.
 */
public class ParseRulesTest {

	@Test
	public void noSuccessIsNullAndFalseCarriesMsg() throws Exception {
		// A reply without "success" gives null even when it carries a msg.
		assertNull(ResultCustom.parse("{\"msg\":\"操作成功\"}"));
		// The same holds for JiePanList, even though its data has the shape it reads.
		assertNull(JiePanList.parse("{\"data\":{\"result\":[]}}"));
		ResultCustom refused = ResultCustom.parse("{\"success\":\"false\",\"msg\":\"用户不存在\"}");
		assertFalse(refused.getSuccess());
		assertEquals("用户不存在", refused.getMsg());
		// A refused list reply keeps the msg and still returns a non-null, empty list.
		JiePanShiList list = JiePanShiList.parse("{\"success\":\"false\",\"msg\":\"请先登录\"}");
		assertEquals("请先登录", list.getMsg());
		assertTrue(list.getList().isEmpty());
	}

	@Test
	public void dataAsArrayOrAsObjectWithResult() throws Exception {
		// JiePanShiList reads "data" as an array, while JiePanList reads the array from
		// "data"."result".
		assertEquals("7", JiePanShiList.parse("{\"success\":\"true\",\"data\":[{\"id\":\"7\"}]}").getList().get(0).getId());
		assertEquals("9", JiePanList.parse("{\"success\":\"true\",\"data\":{\"result\":[{\"id\":\"9\"}]}}").getList().get(0).getId());
		// Feeding JiePanShiList the object shape must throw. The catch accepts an AppException
		// thrown directly or wrapped as the cause.
		try {
			JiePanShiList.parse("{\"success\":\"true\",\"data\":{\"result\":[]}}");
			throw new AssertionError("an object where an array is read must fail");
		} catch (Exception e) {
			assertTrue(e instanceof AppException || e.getCause() instanceof AppException);
		}
	}

	@Test
	public void mainAdReadsContentOnlyOnTrue() throws Exception {
		// On "false", Content is ignored and the parser returns null.
		assertNull(MainAd.parse("{\"success\":\"false\",\"Content\":{\"advert_id\":\"1\"}}"));
		assertEquals("广告", MainAd.parse("{\"success\":\"true\",\"Content\":{\"advert_id\":\"1\",\"des\":\"广告\"}}").getDes());
	}

	@Test
	public void weChatRepliesAreJudgedByErrcode() throws Exception {
		// A WeChat reply with no errcode counts as success.
		UserInfo info = WxCommentResult.parse("{\"openid\":\"o1\",\"nickname\":\"股友\"}", UserInfo.class);
		assertTrue(info.isSuccess());
		// A nonzero errcode fails and the errmsg text is kept.
		UserInfo refused = WxCommentResult.parse("{\"errcode\":40001,\"errmsg\":\"invalid credential\"}", UserInfo.class);
		assertFalse(refused.isSuccess());
		assertEquals("invalid credential", refused.getErrmsg());
		// An explicit errcode of 0 also counts as success.
		assertTrue(Auth.parse("{\"errcode\":0,\"errmsg\":\"ok\"}").isSuccess());
		assertFalse(Auth.parse("{\"errcode\":42001,\"errmsg\":\"access_token expired\"}").isSuccess());
	}
}
