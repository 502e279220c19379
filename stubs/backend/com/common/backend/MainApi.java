package com.common.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the endpoints the main screens call (MainApiClient, UserCenterApiClient.userInfo
 * and updatestatus): the signed-in user's profile and push flag, an analyst's totals, the ads
 * (list, detail as JSON, and the detail page AdDetailActivity's WebView loads).
 */
public class MainApi {
	private final Backend backend;
	/** seeded ads: advert_id, pic_path, des, content */
	private final JsonArray ads;

	public MainApi(Backend backend) throws Exception {
		this.backend = backend;
		ads = Backend.seed("main").getAsJsonArray("ads");
		backend.route(Backend.APP + "member/userInfo.do", this::userInfo);
		backend.route(Backend.APP + "member/updatestatus.do", this::updateStatus);
		backend.route(Backend.APP + "member/jiepanTeacherInfo.do", this::teacherInfo);
		backend.route(Backend.APP + "front/indexController.do?index", this::index);
		backend.route(Backend.APP + "front/indexController.do?advertInfo", this::advertInfo);
	}

	private Object userInfo(Backend.Request r) {
		JsonObject user = r.caller();
		return user == null ? Backend.fail("请先登录") : Backend.ok(Backend.userJson(user));
	}

	/** msgFlag "1" receives push messages, "0" not */
	private Object updateStatus(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		user.addProperty("msgFlag", "1".equals(r.param("msgFlag")) ? "1" : "0");
		return Backend.ok(null);
	}

	/** the analyst userId with his totals (dbillTotal, goldTotal) */
	private Object teacherInfo(Backend.Request r) {
		JsonObject user = backend.userBy("id", r.param("userId"));
		if (user == null || !user.has("tsuserId") || user.get("tsuserId").getAsString().isEmpty()) {
			return Backend.fail("解盘师不存在");
		}
		return Backend.ok(Backend.userJson(user));
	}

	/** the home page's slide ads */
	private Object index(Backend.Request r) {
		JsonArray slidepic = new JsonArray();
		for (JsonElement ad : ads) {
			slidepic.add(card(ad.getAsJsonObject()));
		}
		JsonObject content = new JsonObject();
		content.add("slidepic", slidepic);
		return content(content);
	}

	/** POST (MainApiClient.searchAddetail): the ad as JSON; GET (the WebView): the ad's page */
	private Object advertInfo(Backend.Request r) {
		JsonObject ad = null;
		for (JsonElement a : ads) {
			if (a.getAsJsonObject().get("advert_id").getAsString().equals(r.param("advert_id"))) {
				ad = a.getAsJsonObject();
			}
		}
		if ("GET".equals(r.method)) {
			return ad == null ? "<html><body><p>广告不存在</p></body></html>"
					: "<html><head><meta charset=\"utf-8\"></head><body><h3>" + ad.get("des").getAsString()
							+ "</h3><p>" + ad.get("content").getAsString() + "</p></body></html>";
		}
		return ad == null ? Backend.fail("广告不存在") : content(card(ad));
	}

	/** advert_id, pic_path, des of an ad */
	private static JsonObject card(JsonObject ad) {
		JsonObject o = new JsonObject();
		for (String key : new String[] { "advert_id", "pic_path", "des" }) {
			o.add(key, ad.get(key));
		}
		return o;
	}

	/** {"success":"true","msg":…,"Content":content}, the shape of the indexController replies */
	private static JsonObject content(JsonObject content) {
		JsonObject o = Backend.ok(null);
		o.add("Content", content);
		return o;
	}
}
