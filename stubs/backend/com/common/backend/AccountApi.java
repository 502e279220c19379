package com.common.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the backend's account endpoints (LoginApiClient, RegisterApiClient): sign-in by
 * number and password or by WeChat openid, SMS codes, register, password reset, bind a number,
 * heartbeat.
 */
public class AccountApi {
	private final Backend backend;
	/** the last SMS code sent to each number */
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Random random = new Random();

	public AccountApi(Backend backend) {
		this.backend = backend;
		backend.route(Backend.APP + "authen/login.do", this::login);
		backend.route(Backend.APP + "member/sendSMSValidCode.do", r -> sendCode(r, false));
		backend.route(Backend.APP + "member/sendSMSValidCodeCZ.do", r -> sendCode(r, true));
		backend.route(Backend.APP + "member/regist.do", this::regist);
		backend.route(Backend.APP + "member/pwd/modify.do", this::modifyPassword);
		backend.route(Backend.APP + "front/userInfoController.do?resetPassword", this::resetPassword);
		backend.route(Backend.APP + "member/bindUser.do", this::bindUser);
		backend.route(Backend.APP + "sys/heart.do", this::heart);
		backend.route(Backend.APP + "member/weixinLogin.do", this::weixinLogin);
	}

	private Object login(Backend.Request r) {
		JsonObject user = backend.userBy("mphone", r.param("code"));
		if (user == null) {
			return Backend.fail("该手机号未注册");
		}
		if (!user.has("pwd") || !user.get("pwd").getAsString().equals(r.param("pwd"))) {
			return Backend.fail("密码错误");
		}
		return backend.signIn(r, user);
	}

	/** the code goes back in statusCode; reset (CZ) needs a registered number, register a new one */
	private Object sendCode(Backend.Request r, boolean reset) {
		String mphone = r.param("mphone");
		if (mphone == null || mphone.isEmpty()) {
			return Backend.fail("请输入手机号");
		}
		boolean registered = backend.userBy("mphone", mphone) != null;
		if (reset && !registered) {
			return Backend.fail("该手机号未注册");
		}
		if (!reset && registered) {
			return Backend.fail("该手机号已注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(mphone, code);
		JsonObject reply = Backend.ok(null);
		reply.addProperty("statusCode", code);
		return reply;
	}

	/** true and the code used up when it is the one last sent to the number */
	private boolean takeCode(String mphone, String code) {
		if (code == null || !code.equals(smsCodes.get(mphone))) {
			return false;
		}
		smsCodes.remove(mphone);
		return true;
	}

	private Object regist(Backend.Request r) {
		String mphone = r.param("mphone");
		if (backend.userBy("mphone", mphone) != null) {
			return Backend.fail("该手机号已注册");
		}
		if (!takeCode(mphone, r.param("validCode"))) {
			return Backend.fail("验证码错误");
		}
		JsonObject user = backend.newUser();
		user.addProperty("mphone", mphone);
		user.addProperty("nick", mphone);
		user.addProperty("pwd", r.param("pwd"));
		return backend.signIn(r, user);
	}

	private Object modifyPassword(Backend.Request r) {
		JsonObject user = backend.userBy("mphone", r.param("mphone"));
		if (user == null) {
			return Backend.fail("该手机号未注册");
		}
		if (!takeCode(r.param("mphone"), r.param("smsCode"))) {
			return Backend.fail("验证码错误");
		}
		user.addProperty("pwd", r.param("pwd"));
		return Backend.ok(null);
	}

	private Object resetPassword(Backend.Request r) {
		JsonObject user = backend.userBy("mphone", r.param("mobile_phone"));
		if (user == null) {
			return Backend.fail("该手机号未注册");
		}
		user.addProperty("pwd", r.param("password"));
		return backend.signIn(r, user);
	}

	/** binds a number and password to the signed-in user (a WeChat user); known by the session */
	private Object bindUser(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		JsonObject owner = backend.userBy("mphone", r.param("mphone"));
		if (owner != null && owner != user) {
			return Backend.fail("该手机号已被绑定");
		}
		user.addProperty("mphone", r.param("mphone"));
		user.addProperty("pwd", r.param("password"));
		return Backend.ok(null);
	}

	private Object heart(Backend.Request r) {
		JsonObject user = r.caller();
		return user == null ? Backend.fail("用户不存在") : Backend.ok(Backend.userJson(user));
	}

	/** finds the WeChat user by openid or creates it from the profile; profile fields are kept fresh */
	private Object weixinLogin(Backend.Request r) {
		String openid = r.param("openid");
		if (openid == null || openid.isEmpty()) {
			return Backend.fail("微信授权失败");
		}
		JsonObject user = backend.userBy("openid", openid);
		if (user == null) {
			user = backend.newUser();
			user.addProperty("openid", openid);
		}
		user.addProperty("nick", r.param("nickname"));
		user.addProperty("headimgurl", r.param("headimgurl"));
		return backend.signIn(r, user);
	}
}
