package com.common.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the backend's 解盘 and 喊单 endpoints (JiePanApiClient, HanDanApiClient) and
 * UserCenterApiClient.attentionVariety, from seed/jiepan.json: exchanges and their varieties,
 * analysts (added to backend.users with tsuserId = id), their messages and trade calls, some paid.
 * A user's followed varieties are the JsonArray "followVarieties" (tradeCategoryIds) on the user
 * record. Other areas reach this state through {@link #of(Backend)}: the public lists may be read
 * and added to (posted analyses and trade calls, questions for the inbox, gold records).
 */
public class JiePanApi {
	private static final Map<Backend, JiePanApi> APIS = new WeakHashMap<>();

	private final Backend backend;
	/** groups of exchanges as JiaoYiSuoList reads them: {categoryName, exchangeList:[{id, trade_name}]} */
	private final JsonArray exchanges;
	/** exchange id to its varieties [{tradeCategoryId, tradeCategoryName}] */
	private final JsonObject varieties;
	/**
	 * messages in JiePan's shape plus tradeCategoryId (the variety) and jiePanId (the analyst's
	 * user id); author and headimgUrl are taken from the analyst, isPay is per viewer (see view)
	 */
	public final List<JsonObject> messages = new ArrayList<>();
	/** trade calls in Notice's shape; notifierId = the analyst's user id, teacherNick and headimgurl from the analyst */
	public final List<JsonObject> notices = new ArrayList<>();
	/**
	 * questions: {problemId, userId (asker), jiepanId (the analyst's user id), newId, problemType
	 * (jp|hd), problemContent, problemDate, jiepanContert, jiepanDate}
	 */
	public final List<JsonObject> questions = new ArrayList<>();
	/** gold and ticket spending: {userId, nick, jiepanId, newsId, consumptionNum, sourceId (ds|jp|hd), recordDate} */
	public final List<JsonObject> consumptions = new ArrayList<>();
	/** "userId/sourceId/id" of each paid message (jp) or trade call (hd) a user unlocked */
	private final Set<String> unlocked = new HashSet<>();

	public JiePanApi(Backend backend) throws Exception {
		this.backend = backend;
		JsonObject seed = Backend.seed("jiepan");
		for (JsonElement a : seed.getAsJsonArray("analysts")) {
			backend.users.add(a.getAsJsonObject());
		}
		exchanges = seed.getAsJsonArray("exchanges");
		varieties = seed.getAsJsonObject("varieties");
		for (JsonElement m : seed.getAsJsonArray("messages")) {
			messages.add(m.getAsJsonObject());
		}
		for (JsonElement n : seed.getAsJsonArray("notices")) {
			notices.add(n.getAsJsonObject());
		}
		APIS.put(backend, this);
		backend.route(Backend.APP + "hall/searchJiaoYiSuo.do", r -> Backend.ok(exchanges));
		backend.route(Backend.APP + "hall/tradeCategoryList.do", this::tradeCategoryList);
		backend.route(Backend.APP + "member/saveTradeSetInfo.do", this::saveTradeSetInfo);
		backend.route(Backend.APP + "member/attentionVariety.do", this::attentionVariety);
		backend.route(Backend.APP + "hall/searchJiePan.do", this::searchJiePan);
		backend.route(Backend.APP + "hall/noUserMsgList.do", this::noUserMsgList);
		backend.route(Backend.APP + "hall/searchJiePanPay.do", this::searchJiePanPay);
		backend.route(Backend.APP + "hall/flowerBricksave.do", this::flowerBricksave);
		backend.route(Backend.APP + "hall/playToursave.do", this::playToursave);
		backend.route(Backend.APP + "hall/newsShare.do", r -> find(messages, "id", r.param("newsId")) == null
				? Backend.fail("消息不存在") : Backend.ok(null));
		backend.route(Backend.APP + "member/askQuestion.do", this::askQuestion);
		backend.route(Backend.APP + "notifyController/notifyList.do", this::notifyList);
		backend.route(Backend.APP + "notifyController/recommendJP.do", this::recommendJP);
	}

	/** the JiePanApi of this backend (created with it; null while the handlers are still being created) */
	public static JiePanApi of(Backend backend) {
		return APIS.get(backend);
	}

	/** the message or trade call as this viewer (null = guest) sees it: locked unless free, unlocked or the viewer's own */
	public JsonObject view(JsonObject item, JsonObject viewer) {
		boolean notice = item.has("notifierId");
		JsonObject o = item.deepCopy();
		String analystId = item.get(notice ? "notifierId" : "jiePanId").getAsString();
		JsonObject analyst = backend.userBy("id", analystId);
		if (analyst != null) {
			o.add(notice ? "teacherNick" : "author", analyst.get("nick"));
			o.add(notice ? "headimgurl" : "headimgUrl", analyst.get("headimgurl"));
		}
		String viewerId = viewer == null ? null : viewer.get("id").getAsString();
		if (viewerId != null && (viewerId.equals(analystId)
				|| unlocked.contains(viewerId + "/" + (notice ? "hd/" : "jp/") + str(item, "id")))) {
			o.addProperty("isPay", "0");
		}
		return o;
	}

	private Object tradeCategoryList(Backend.Request r) {
		String tradeId = r.param("tradeId");
		if (tradeId == null || !varieties.has(tradeId)) {
			return Backend.fail("交易所不存在");
		}
		JsonObject data = new JsonObject();
		for (JsonElement group : exchanges) {
			for (JsonElement e : group.getAsJsonObject().getAsJsonArray("exchangeList")) {
				if (tradeId.equals(str(e.getAsJsonObject(), "id"))) {
					data.add("trade", e.getAsJsonObject().get("trade_name"));
				}
			}
		}
		data.add("variety", varieties.getAsJsonArray(tradeId));
		return Backend.ok(data);
	}

	/** the exchange's varieties the user follows become exactly tradeCategoryIds; other exchanges' stay */
	private Object saveTradeSetInfo(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		JsonArray ofExchange = varieties.getAsJsonArray(r.param("tradeId"));
		if (ofExchange == null) {
			return Backend.fail("交易所不存在");
		}
		Set<String> chosen = new HashSet<>(List.of(String.valueOf(r.param("tradeCategoryIds")).split(",")));
		JsonArray followed = new JsonArray();
		for (String id : followed(user)) {
			if (find(ofExchange, id) == null) {
				followed.add(id);
			}
		}
		for (JsonElement v : ofExchange) {
			if (chosen.contains(str(v.getAsJsonObject(), "tradeCategoryId"))) {
				followed.add(v.getAsJsonObject().get("tradeCategoryId"));
			}
		}
		user.add("followVarieties", followed);
		return Backend.ok(null);
	}

	private Object attentionVariety(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		JsonArray list = new JsonArray();
		for (String id : followed(user)) {
			for (String exchange : varieties.keySet()) {
				JsonObject v = find(varieties.getAsJsonArray(exchange), id);
				if (v != null) {
					list.add(v);
				}
			}
		}
		JsonObject data = new JsonObject();
		data.add("variety", list);
		return Backend.ok(data);
	}

	/** the signed-in user's followed varieties' messages, newest first */
	private Object searchJiePan(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		return page(r, messages, followed(user), user);
	}

	/** a guest's picked varieties' messages (tradeId: comma-joined tradeCategoryIds; none = all) */
	private Object noUserMsgList(Backend.Request r) {
		String tradeId = r.param("tradeId");
		Set<String> picked = tradeId == null || tradeId.isEmpty() ? null : new HashSet<>(List.of(tradeId.split(",")));
		return page(r, messages, picked, r.caller());
	}

	/** the content of a message the user may read */
	private Object searchJiePanPay(Backend.Request r) {
		JsonObject message = find(messages, "id", r.param("msgId"));
		if (message == null) {
			return Backend.fail("消息不存在");
		}
		JsonObject seen = view(message, r.caller());
		if ("1".equals(str(seen, "isPay"))) {
			return Backend.fail("请先支付金币查看");
		}
		JsonObject data = new JsonObject();
		data.add("content", seen.get("content"));
		return Backend.ok(data);
	}

	private Object flowerBricksave(Backend.Request r) {
		JsonObject message = find(messages, "id", r.param("newsId"));
		String key = "flower".equals(r.param("type")) ? "flowerTotal" : "brick".equals(r.param("type")) ? "brickTotal" : null;
		if (message == null || key == null) {
			return Backend.fail("消息不存在");
		}
		message.addProperty(key, String.valueOf(num(message, key) + 1));
		JsonObject data = new JsonObject();
		data.add("flowerTotal", message.get("flowerTotal"));
		data.add("brickTotal", message.get("brickTotal"));
		return Backend.ok(data);
	}

	/**
	 * ds: tip consumptionNum gold to a message's analyst; jp: unlock a paid message for its goldNum;
	 * hd: unlock a paid trade call for its dbillNum follow tickets. The analyst receives what is paid.
	 */
	private Object playToursave(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		String sourceId = r.param("sourceId");
		boolean hd = "hd".equals(sourceId);
		JsonObject item = find(hd ? notices : messages, "id", r.param("newsId"));
		if (item == null || !(hd || "ds".equals(sourceId) || "jp".equals(sourceId))) {
			return Backend.fail("消息不存在");
		}
		String unlockKey = user.get("id").getAsString() + "/" + sourceId + "/" + str(item, "id");
		if (!"ds".equals(sourceId) && !"1".equals(str(view(item, user), "isPay"))) {
			return Backend.ok(null);
		}
		int amount;
		if ("ds".equals(sourceId)) {
			try {
				amount = Integer.parseInt(r.param("consumptionNum"));
			} catch (NumberFormatException e) {
				amount = 0;
			}
			if (amount <= 0) {
				return Backend.fail("请输入打赏金币数");
			}
		} else {
			amount = num(item, hd ? "dbillNum" : "goldNum");
		}
		String balance = hd ? "dbillTotal" : "goldTotal";
		if (num(user, balance) < amount) {
			return Backend.fail(hd ? "您的跟单券不足" : "您的金币不足");
		}
		user.addProperty(balance, String.valueOf(num(user, balance) - amount));
		String analystId = str(item, hd ? "notifierId" : "jiePanId");
		JsonObject analyst = backend.userBy("id", analystId);
		if (analyst != null) {
			analyst.addProperty(balance, String.valueOf(num(analyst, balance) + amount));
		}
		if ("ds".equals(sourceId)) {
			item.addProperty("dsNum", String.valueOf(num(item, "dsNum") + amount));
		} else {
			unlocked.add(unlockKey);
		}
		JsonObject record = new JsonObject();
		record.add("userId", user.get("id"));
		record.add("nick", user.get("nick"));
		record.addProperty("jiepanId", analystId);
		record.add("newsId", item.get("id"));
		record.addProperty("consumptionNum", String.valueOf(amount));
		record.addProperty("sourceId", sourceId);
		record.addProperty("recordDate", now());
		consumptions.add(record);
		return Backend.ok(null);
	}

	/** stores the question for the inbox of the analyst of the message (jp) or trade call (hd) */
	private Object askQuestion(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		String content = r.param("problemContent");
		if (content == null || content.isEmpty()) {
			return Backend.fail("请输入提问内容");
		}
		boolean hd = "hd".equals(r.param("problemType"));
		JsonObject item = find(hd ? notices : messages, "id", r.param("newsId"));
		if (item == null) {
			return Backend.fail("消息不存在");
		}
		JsonObject q = new JsonObject();
		q.addProperty("problemId", String.valueOf(questions.size() + 1));
		q.add("userId", user.get("id"));
		q.add("jiepanId", item.get(hd ? "notifierId" : "jiePanId"));
		q.add("newId", item.get("id"));
		q.addProperty("problemType", hd ? "hd" : "jp");
		q.addProperty("problemContent", content);
		q.addProperty("problemDate", now());
		q.addProperty("jiepanContert", "");
		q.addProperty("jiepanDate", "");
		questions.add(q);
		return Backend.ok(null);
	}

	/** all trade calls, newest first */
	private Object notifyList(Backend.Request r) {
		return page(r, notices, null, r.caller());
	}

	/** the analysts, a page of {id, headimgUrl} */
	private Object recommendJP(Backend.Request r) {
		List<JsonObject> analysts = new ArrayList<>();
		for (JsonObject u : backend.users) {
			if (!str(u, "tsuserId").isEmpty()) {
				JsonObject a = new JsonObject();
				a.add("id", u.get("id"));
				a.add("headimgUrl", u.get("headimgurl"));
				analysts.add(a);
			}
		}
		JsonArray page = new JsonArray();
		for (JsonObject a : Backend.page(r, analysts)) {
			page.add(a);
		}
		return Backend.ok(page);
	}

	/** page pageNo of pageSize items, newest publishTime first, of the varieties given (null = all) */
	private Object page(Backend.Request r, List<JsonObject> items, Set<String> varietyIds, JsonObject viewer) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject item : items) {
			if (varietyIds == null || varietyIds.contains(str(item, "tradeCategoryId"))) {
				list.add(item);
			}
		}
		list.sort(Comparator.comparing((JsonObject o) -> str(o, "publishTime")).reversed());
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject item : Backend.page(r, list)) {
			rows.add(view(item, viewer));
		}
		return Backend.result(rows);
	}

	/** the user's followed tradeCategoryIds */
	public Set<String> followed(JsonObject user) {
		Set<String> ids = new HashSet<>();
		if (user.has("followVarieties")) {
			for (JsonElement id : user.getAsJsonArray("followVarieties")) {
				ids.add(id.getAsString());
			}
		}
		return ids;
	}

	private static JsonObject find(List<JsonObject> items, String key, String value) {
		for (JsonObject o : items) {
			if (str(o, key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private static JsonObject find(JsonArray ofExchange, String tradeCategoryId) {
		for (JsonElement v : ofExchange) {
			if (str(v.getAsJsonObject(), "tradeCategoryId").equals(tradeCategoryId)) {
				return v.getAsJsonObject();
			}
		}
		return null;
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static int num(JsonObject o, String key) {
		String s = str(o, key);
		return s.isEmpty() ? 0 : Integer.parseInt(s);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
