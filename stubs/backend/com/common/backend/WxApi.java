package com.common.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for WeChat's sns OAuth API (api.weixin.qq.com/sns/..., WxApiClient) and for the app
 * backend's push channel binding (front/userInfoController.do?channelBand, MyApiClient). The
 * WeChat client is the SDK stand-in, which hands out a fresh code for each sign-in; every code is
 * taken as the WeChat account signed in on that client (seed/wx.json "account") and buys one
 * access_token (expires_in seconds) and a refresh_token (30 days) that renews it. Only the apps of
 * seed/wx.json "apps" are known. Failures answer WeChat's {errcode, errmsg}.
 */
public class WxApi {
	private static final int EXPIRES_IN = 7200;
	private static final long REFRESH_LIFE = 30L * 24 * 3600 * 1000;

	private final Backend backend;
	/** appid to secret */
	private final Map<String, String> apps = new HashMap<>();
	private final JsonObject account;
	private final Set<String> usedCodes = new HashSet<>();
	/** access_token / refresh_token to the grant it stands for */
	private final Map<String, Grant> accessTokens = new HashMap<>();
	private final Map<String, Grant> refreshTokens = new HashMap<>();

	/** what a token allows: this openid's data, for this app, until this time (ms) */
	private static class Grant {
		final String appid;
		final String openid;
		final long until;

		Grant(String appid, String openid, long until) {
			this.appid = appid;
			this.openid = openid;
			this.until = until;
		}
	}

	public WxApi(Backend backend) throws Exception {
		this.backend = backend;
		JsonObject seed = Backend.seed("wx");
		for (JsonElement app : seed.getAsJsonArray("apps")) {
			apps.put(app.getAsJsonObject().get("appid").getAsString(), app.getAsJsonObject().get("secret").getAsString());
		}
		account = seed.getAsJsonObject("account");
		backend.route("/sns/oauth2/access_token", this::accessToken);
		backend.route("/sns/oauth2/refresh_token", this::refreshToken);
		backend.route("/sns/auth", this::auth);
		backend.route("/sns/userinfo", this::userinfo);
		backend.route(Backend.APP + "front/userInfoController.do?channelBand", this::channelBand);
	}

	private static JsonObject error(int errcode, String errmsg) {
		JsonObject o = new JsonObject();
		o.addProperty("errcode", errcode);
		o.addProperty("errmsg", errmsg);
		return o;
	}

	/** a code of the client, used once, for a known app with its secret */
	private Object accessToken(Backend.Request r) {
		String appid = r.param("appid");
		if (!apps.containsKey(appid)) {
			return error(40013, "invalid appid");
		}
		if (!apps.get(appid).equals(r.param("secret"))) {
			return error(40125, "invalid appsecret");
		}
		String code = r.param("code");
		if (code == null || code.isEmpty()) {
			return error(41008, "missing code");
		}
		// Any non-empty code works once here and never lapses, unlike WeChat, which rejects codes
		// it did not issue and codes over five minutes old.
		if (!usedCodes.add(code)) {
			return error(40163, "code been used");
		}
		String refresh = token();
		refreshTokens.put(refresh, new Grant(appid, account.get("openid").getAsString(),
				System.currentTimeMillis() + REFRESH_LIFE));
		JsonObject reply = grant(appid, refresh);
		reply.addProperty("unionid", account.get("unionid").getAsString());
		return reply;
	}

	/** a new access_token for a refresh_token this stand-in issued to the app; the refresh_token stays */
	private Object refreshToken(Backend.Request r) {
		String appid = r.param("appid");
		Grant refresh = refreshTokens.get(r.param("refresh_token"));
		if (refresh == null || !refresh.appid.equals(appid)) {
			return error(40030, "invalid refresh_token");
		}
		if (refresh.until < System.currentTimeMillis()) {
			return error(42002, "refresh_token timeout");
		}
		return grant(appid, r.param("refresh_token"));
	}

	private JsonObject grant(String appid, String refresh) {
		String access = token();
		accessTokens.put(access, new Grant(appid, account.get("openid").getAsString(),
				System.currentTimeMillis() + EXPIRES_IN * 1000L));
		JsonObject reply = new JsonObject();
		reply.addProperty("access_token", access);
		reply.addProperty("expires_in", EXPIRES_IN);
		reply.addProperty("refresh_token", refresh);
		reply.addProperty("openid", account.get("openid").getAsString());
		reply.addProperty("scope", "snsapi_userinfo");
		return reply;
	}

	/** null when the access_token is valid for the openid, else WeChat's error */
	private JsonObject check(Backend.Request r) {
		Grant grant = accessTokens.get(r.param("access_token"));
		if (grant == null) {
			return error(40001, "invalid credential, access_token is invalid or not latest");
		}
		if (grant.until < System.currentTimeMillis()) {
			return error(42001, "access_token expired");
		}
		if (!grant.openid.equals(r.param("openid"))) {
			return error(40003, "invalid openid");
		}
		return null;
	}

	private Object auth(Backend.Request r) {
		JsonObject error = check(r);
		return error != null ? error : error(0, "ok");
	}

	private Object userinfo(Backend.Request r) {
		JsonObject error = check(r);
		return error != null ? error : account.deepCopy();
	}

	/** stores the Baidu push channel of the user's phone on the user */
	private Object channelBand(Backend.Request r) {
		JsonObject user = backend.userBy("id", r.param("userId"));
		if (user == null) {
			return Backend.fail("用户不存在");
		}
		String channelId = r.param("channelId");
		if (channelId == null || channelId.isEmpty()) {
			return Backend.fail("channelId为空");
		}
		user.addProperty("androidChannelId", channelId);
		return Backend.ok(null);
	}

	private static String token() {
		return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
	}
}
