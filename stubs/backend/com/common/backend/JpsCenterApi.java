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
 * Stand-in for the backend's analyst-centre endpoints (JpsCenterApiClient) and the follow calls
 * (UserCenterApiClient.followJiepan/unfollowJiepan), from seed/analyst.json: each analyst's profile
 * (introduction, yields, varieties it may post with their sync rooms), phrases, articles, and past
 * gold records it adds to JiePanApi's consumptions. Posted analyses and trade calls go into
 * JiePanApi's messages and notices, so the 解盘 and 喊单 lists show them; the inbox lists
 * JiePanApi's questions to the analyst and stores the answer on the question.
 * A user's followed analysts are the JsonArray "followJiepans" (analyst user ids) on the user
 * record; an analyst's followNum is the number of users following it.
 */
public class JpsCenterApi {
	private static final Map<Backend, JpsCenterApi> APIS = new WeakHashMap<>();

	private final Backend backend;
	/** analyst user id to {jpintroduce, rateD, rateM, rateNum, ishdls, jpOpen, saying, tradeList:[Trade], sylcategoryList} */
	private final JsonObject profiles;
	private final JsonArray phrases;
	/** articles: {id, jpId, title, createdate (ms), content, roomcode} */
	public final List<JsonObject> articles = new ArrayList<>();
	/** uploaded pictures, served back at their path */
	private int pictures;

	public JpsCenterApi(Backend backend) throws Exception {
		this.backend = backend;
		JsonObject seed = Backend.seed("analyst");
		profiles = seed.getAsJsonObject("profiles");
		phrases = seed.getAsJsonArray("phrases");
		for (JsonElement a : seed.getAsJsonArray("articles")) {
			articles.add(a.getAsJsonObject());
		}
		for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("follows").entrySet()) {
			backend.userBy("id", f.getKey()).add("followJiepans", f.getValue().deepCopy());
		}
		// JiePanApi is created before this class (Backend creates the *Api classes by name)
		for (JsonElement c : seed.getAsJsonArray("consumptions")) {
			JiePanApi.of(backend).consumptions.add(c.getAsJsonObject());
		}
		APIS.put(backend, this);
		backend.route(Backend.APP + "member/jpPersonalHomepage.do", this::homepage);
		backend.route(Backend.APP + "member/jpArticleList.do", this::articleList);
		backend.route(Backend.APP + "member/articleInfo.do", this::articleInfo);
		backend.route(Backend.APP + "member/followJiepan.do", r -> follow(r, true));
		backend.route(Backend.APP + "member/unfollowJiepan.do", r -> follow(r, false));
		backend.route(Backend.APP + "hall/analyzeMsgInfo.do", this::analyzeMsgInfo);
		backend.route(Backend.APP + "hall/analyzeMsgSave.do", this::analyzeMsgSave);
		backend.route(Backend.APP + "notifyController/initList.do", this::initList);
		backend.route(Backend.APP + "notifyController/notifySave.do", this::notifySave);
		backend.route(Backend.APP + "member/jiepanquestionList.do", this::questionList);
		backend.route(Backend.APP + "member/answerQuestion.do", this::answerQuestion);
		backend.route(Backend.APP + "hall/goldBuyList.do", this::goldBuyList);
		backend.route(Backend.APP + "member/saveSelfMessage.do", this::saveSelfMessage);
	}

	/** the JpsCenterApi of this backend */
	public static JpsCenterApi of(Backend backend) {
		return APIS.get(backend);
	}

	/** the number of users following the analyst */
	public int followNum(String analystId) {
		int n = 0;
		for (JsonObject u : backend.users) {
			if (followed(u).contains(analystId)) {
				n++;
			}
		}
		return n;
	}

	/** the analyst user ids the user follows */
	public static Set<String> followed(JsonObject user) {
		Set<String> ids = new HashSet<>();
		if (user.has("followJiepans")) {
			for (JsonElement id : user.getAsJsonArray("followJiepans")) {
				ids.add(id.getAsString());
			}
		}
		return ids;
	}

	/** the names of the varieties the analyst posts in (its 领域 tags) */
	public List<String> tradeNames(String analystId) {
		List<String> names = new ArrayList<>();
		for (JsonElement t : tradeList(analystId)) {
			names.add(str(t.getAsJsonObject(), "tradename"));
		}
		return names;
	}

	private JsonArray tradeList(String analystId) {
		JsonObject profile = profiles.getAsJsonObject(analystId);
		return profile == null ? new JsonArray() : profile.getAsJsonArray("tradeList");
	}

	/** the analyst's entry of its tradeList for the variety, or null */
	private JsonObject trade(String analystId, String tradeid) {
		for (JsonElement t : tradeList(analystId)) {
			if (str(t.getAsJsonObject(), "tradeid").equals(tradeid)) {
				return t.getAsJsonObject();
			}
		}
		return null;
	}

	/** the signed-in analyst, or null */
	private static JsonObject analyst(Backend.Request r) {
		JsonObject user = r.caller();
		return user == null || str(user, "tsuserId").isEmpty() ? null : user;
	}

	/** the profile as JpArticle reads it; isFollow for the caller; rowNum, notityNum count its analyses and trade calls */
	private Object homepage(Backend.Request r) {
		String jpId = r.param("jpId");
		JsonObject user = backend.userBy("id", jpId);
		JsonObject profile = profiles.getAsJsonObject(String.valueOf(jpId));
		if (user == null || profile == null) {
			return Backend.fail("解盘师不存在");
		}
		JiePanApi jiepan = JiePanApi.of(backend);
		JsonObject data = new JsonObject();
		for (String key : new String[] { "jpintroduce", "rateD", "rateM", "rateNum", "ishdls", "jpOpen" }) {
			data.add(key, profile.get(key));
		}
		data.add("sylcategoryList", profile.get("sylcategoryList"));
		JsonArray names = new JsonArray();
		tradeNames(jpId).forEach(names::add);
		data.add("tradenameList", names);
		data.add("jpName", user.get("nick"));
		data.add("jpHeadUrl", user.get("headimgurl"));
		data.addProperty("followNum", String.valueOf(followNum(jpId)));
		JsonObject caller = r.caller();
		data.addProperty("isFollow", caller != null && followed(caller).contains(jpId) ? "1" : "0");
		data.addProperty("rowNum", String.valueOf(count(jiepan.messages, "jiePanId", jpId)));
		data.addProperty("notityNum", String.valueOf(count(jiepan.notices, "notifierId", jpId)));
		return Backend.ok(data);
	}

	/** the analyst's articles (jpId) or a room's articles (roomcode), newest first */
	private Object articleList(Backend.Request r) {
		String key = r.param("jpId") != null ? "jpId" : "roomcode";
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject a : articles) {
			if (str(a, key).equals(r.param(key))) {
				list.add(a);
			}
		}
		list.sort(Comparator.comparing((JsonObject a) -> Long.parseLong(str(a, "createdate"))).reversed());
		JsonArray data = new JsonArray();
		list.forEach(data::add);
		return Backend.ok(data);
	}

	private Object articleInfo(Backend.Request r) {
		JsonObject article = find(articles, "id", r.param("articleId"));
		return article == null ? Backend.fail("文章不存在") : Backend.ok(article);
	}

	private Object follow(Backend.Request r, boolean follow) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		String id = r.param("jiepanId");
		if (!profiles.has(String.valueOf(id))) {
			return Backend.fail("解盘师不存在");
		}
		Set<String> ids = followed(user);
		if (follow) {
			ids.add(id);
		} else {
			ids.remove(id);
		}
		JsonArray list = new JsonArray();
		ids.forEach(list::add);
		user.add("followJiepans", list);
		return Backend.ok(null);
	}

	/** the phrases and the varieties the analyst may post in, with their sync rooms */
	private Object analyzeMsgInfo(Backend.Request r) {
		JsonObject user = analyst(r);
		if (user == null) {
			return Backend.fail("您不是解盘师");
		}
		JsonObject data = new JsonObject();
		data.add("phraseList", phrases);
		data.add("tradeList", tradeList(str(user, "id")));
		return Backend.ok(data);
	}

	/**
	 * Posts an analysis into the variety's 解盘室 (and a copy into the sync room when isSyn is "1"),
	 * the picture (part "file") shown below the text; isSynchronization "1" also makes it an article
	 * titled WZTitle.
	 */
	private Object analyzeMsgSave(Backend.Request r) {
		JsonObject user = analyst(r);
		if (user == null) {
			return Backend.fail("您不是解盘师");
		}
		String userId = str(user, "id");
		JsonObject trade = trade(userId, r.param("tardeCategoryId"));
		if (trade == null) {
			return Backend.fail("请选择交易所品种");
		}
		String text = r.param("content") == null ? "" : r.param("content").trim();
		byte[] picture = r.files.get("file");
		if (text.isEmpty() && picture == null) {
			return Backend.fail("请输入解盘内容");
		}
		boolean pay = "1".equals(r.param("isPay"));
		if (pay && (num(r.param("goldNum")) <= 0 || r.param("payTitle") == null || r.param("payTitle").isEmpty())) {
			return Backend.fail("请填写收费标题和金币数量");
		}
		boolean article = "1".equals(r.param("isSynchronization"));
		if (article && (r.param("WZTitle") == null || r.param("WZTitle").isEmpty())) {
			return Backend.fail("请填写文章标题");
		}
		String content = text.isEmpty() ? "" : "<p>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</p>";
		if (picture != null) {
			String path = Backend.IMAGES + "upload/jiepan/" + (++pictures) + ".jpg";
			backend.route(path, q -> picture);
			content += "<img src=\"http://api.example:9000" + path + "\"/>";
		}
		JiePanApi jiepan = JiePanApi.of(backend);
		JsonObject profile = profiles.getAsJsonObject(userId);
		JsonObject m = new JsonObject();
		m.addProperty("jiePanId", userId);
		m.addProperty("saying", str(profile, "saying"));
		m.addProperty("content", content);
		m.addProperty("contentText", text);
		m.addProperty("publishTime", now("yyyy-MM-dd HH:mm"));
		m.addProperty("publishDate", now("yyyy-MM-dd"));
		m.addProperty("isPay", pay ? "1" : "0");
		m.addProperty("payTitle", pay ? r.param("payTitle") : "");
		m.addProperty("goldNum", pay ? r.param("goldNum") : "0");
		m.addProperty("isStick", "1".equals(r.param("isStick")) ? "1" : "0");
		m.addProperty("wxFlag", "1".equals(r.param("wxFlag")) ? "1" : "0");
		m.addProperty("wxMsg", "1".equals(r.param("wxFlag")) ? r.param("wxMsg") : "");
		m.addProperty("flowerTotal", "0");
		m.addProperty("brickTotal", "0");
		m.addProperty("dsNum", "0");
		m.addProperty("status", "1");
		jiepan.messages.add(inRoom(m, jiepan.messages, str(trade, "tradeid"), str(trade, "tradename"), text));
		if ("1".equals(r.param("isSyn")) && !str(trade, "synRoomId").isEmpty()) {
			jiepan.messages.add(inRoom(m.deepCopy(), jiepan.messages, str(trade, "synRoomId"), str(trade, "synRoomName"), text));
		}
		if (article) {
			JsonObject a = new JsonObject();
			a.addProperty("id", String.valueOf(maxId(articles) + 1));
			a.addProperty("jpId", userId);
			a.addProperty("title", r.param("WZTitle"));
			a.addProperty("createdate", String.valueOf(System.currentTimeMillis()));
			a.addProperty("content", content);
			a.addProperty("roomcode", str(trade, "tradeid"));
			articles.add(a);
		}
		return Backend.ok(null);
	}

	/** the message with a new id in the variety's 解盘室, titled by the room and the text's start */
	private static JsonObject inRoom(JsonObject m, List<JsonObject> messages, String tradeid, String tradename, String text) {
		m.addProperty("id", String.valueOf(maxId(messages) + 1));
		m.addProperty("tradeCategoryId", tradeid);
		m.addProperty("roomId", tradeid);
		m.addProperty("roomName", tradename + "解盘室");
		m.addProperty("title", tradename + "解盘室：" + text.substring(0, Math.min(12, text.length())));
		return m;
	}

	/** the analyst's varieties and its open trade calls (bought or sold, not yet closed) */
	private Object initList(Backend.Request r) {
		JsonObject user = analyst(r);
		if (user == null) {
			return Backend.fail("您不是解盘师");
		}
		JsonObject data = new JsonObject();
		JsonArray open = new JsonArray();
		for (JsonObject n : openCalls(str(user, "id"))) {
			JsonObject c = new JsonObject();
			c.add("notifyId", n.get("id"));
			c.add("notifyNum", n.get("notifyNum"));
			open.add(c);
		}
		data.add("clearNumber", open);
		data.add("tradeList", tradeList(str(user, "id")));
		return Backend.ok(data);
	}

	private List<JsonObject> openCalls(String analystId) {
		List<JsonObject> notices = JiePanApi.of(backend).notices;
		Set<String> closed = new HashSet<>();
		for (JsonObject n : notices) {
			if ("avg".equals(str(n, "tradeType"))) {
				closed.add(str(n, "notifyId"));
			}
		}
		List<JsonObject> open = new ArrayList<>();
		for (JsonObject n : notices) {
			if (str(n, "notifierId").equals(analystId) && !"avg".equals(str(n, "tradeType"))
					&& !closed.contains(str(n, "id"))) {
				open.add(n);
			}
		}
		return open;
	}

	/**
	 * Posts a trade call: buy (in) or sell (out) at pt with stop loss / take profit, or close (avg) one
	 * of the analyst's open calls (notifyId); isPay "1" locks it for dbillNum follow tickets.
	 */
	private Object notifySave(Backend.Request r) {
		JsonObject user = analyst(r);
		if (user == null) {
			return Backend.fail("您不是解盘师");
		}
		String userId = str(user, "id");
		JsonObject trade = trade(userId, r.param("categoryId"));
		if (trade == null) {
			return Backend.fail("请选择交易所品种");
		}
		String tradeType = String.valueOf(r.param("tradeType"));
		if (!Set.of("in", "out", "avg").contains(tradeType)) {
			return Backend.fail("请选择交易类型");
		}
		JsonObject closes = null;
		if (tradeType.equals("avg")) {
			closes = find(openCalls(userId), "id", r.param("notifyId"));
			if (closes == null) {
				return Backend.fail("请选择平仓单号");
			}
		}
		boolean pay = "1".equals(r.param("isPay"));
		if (pay && num(r.param("dbillNum")) <= 0) {
			return Backend.fail("请填写跟单券数量");
		}
		List<JsonObject> notices = JiePanApi.of(backend).notices;
		String id = String.valueOf(maxId(notices) + 1);
		JsonObject n = new JsonObject();
		n.addProperty("id", id);
		n.addProperty("notifierId", userId);
		n.addProperty("notifyNum", "HD" + now("yyyyMMdd") + (id.length() < 2 ? "0" + id : id));
		n.addProperty("tradeType", tradeType);
		n.add("categoryCode", trade.get("tradename"));
		n.add("notifyType", trade.get("tradename"));
		n.addProperty("entrust", closes == null ? str(r, "entrust") : "");
		n.addProperty("createDate", now("yyyy-MM-dd HH:mm"));
		n.addProperty("publishTime", now("yyyy-MM-dd HH:mm"));
		n.addProperty("pt", str(r, "pt"));
		n.addProperty("profitPt", closes == null ? str(r, "profitPt") : "");
		n.addProperty("lossPt", closes == null ? str(r, "lossPt") : "");
		n.addProperty("remark", str(r, "remark"));
		n.addProperty("status", "1");
		n.addProperty("isSend", "1");
		n.addProperty("wxFlag", "1".equals(r.param("wxFlag")) ? "1" : "0");
		n.addProperty("clearNumber", closes == null ? "" : str(closes, "notifyNum"));
		n.addProperty("notifyId", closes == null ? id : str(closes, "id"));
		n.addProperty("isPay", pay ? "1" : "0");
		n.addProperty("dbillTitle", "");
		n.addProperty("dbillNum", pay ? r.param("dbillNum") : "0");
		notices.add(n);
		return Backend.ok(null);
	}

	/** questions to the signed-in analyst, newest first, a page; nick and headimgurl (relative to the picture server) are the asker's */
	private Object questionList(Backend.Request r) {
		JsonObject user = analyst(r);
		if (user == null) {
			return Backend.fail("您不是解盘师");
		}
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject q : JiePanApi.of(backend).questions) {
			if (str(q, "jiepanId").equals(str(user, "id"))) {
				JsonObject o = q.deepCopy();
				JsonObject asker = backend.userBy("id", str(q, "userId"));
				String head = asker == null ? "" : str(asker, "headimgurl");
				o.addProperty("nick", asker == null ? "" : str(asker, "nick"));
				o.addProperty("headimgurl", head.substring(head.indexOf(Backend.IMAGES) + Backend.IMAGES.length()));
				list.add(o);
			}
		}
		list.sort(Comparator.comparing((JsonObject q) -> str(q, "problemDate")).reversed());
		return Backend.result(Backend.page(r, list));
	}

	/** stores the analyst's answer on its question (sendType "1": shown publicly), so the asker sees it */
	private Object answerQuestion(Backend.Request r) {
		JsonObject user = analyst(r);
		if (user == null) {
			return Backend.fail("您不是解盘师");
		}
		JsonObject q = find(JiePanApi.of(backend).questions, "problemId", r.param("problemId"));
		if (q == null || !str(q, "jiepanId").equals(str(user, "id"))) {
			return Backend.fail("问题不存在");
		}
		String answer = r.param("jiepanContert");
		if (answer == null || answer.trim().isEmpty()) {
			return Backend.fail("请输入回答内容");
		}
		q.addProperty("jiepanContert", answer);
		q.addProperty("jiepanDate", now("yyyy-MM-dd HH:mm:ss"));
		q.addProperty("sendType", "1".equals(r.param("sendType")) ? "1" : "0");
		return Backend.ok(null);
	}

	/** what the signed-in analyst received of one kind (hd follow tickets, jp unlocks, ds tips), newest first, a page */
	private Object goldBuyList(Backend.Request r) {
		JsonObject user = analyst(r);
		if (user == null) {
			return Backend.fail("您不是解盘师");
		}
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject c : JiePanApi.of(backend).consumptions) {
			if (str(c, "jiepanId").equals(str(user, "id")) && str(c, "sourceId").equals(r.param("sourceId"))) {
				list.add(c);
			}
		}
		list.sort(Comparator.comparing((JsonObject c) -> str(c, "recordDate")).reversed());
		return Backend.result(Backend.page(r, list));
	}

	/** the signed-in user's nickname and email */
	private Object saveSelfMessage(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		String nick = r.param("nick");
		if (nick == null || nick.trim().isEmpty()) {
			return Backend.fail("请输入昵称");
		}
		user.addProperty("nick", nick);
		user.addProperty("email", r.param("email") == null ? "" : r.param("email"));
		return Backend.ok(null);
	}

	private static int count(List<JsonObject> items, String key, String value) {
		int n = 0;
		for (JsonObject o : items) {
			if (str(o, key).equals(value)) {
				n++;
			}
		}
		return n;
	}

	private static int maxId(List<JsonObject> items) {
		int max = 0;
		for (JsonObject o : items) {
			max = Math.max(max, num(str(o, "id")));
		}
		return max;
	}

	private static JsonObject find(List<JsonObject> items, String key, String value) {
		for (JsonObject o : items) {
			if (str(o, key).equals(value)) {
				return o;
			}
		}
		return null;
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static String str(Backend.Request r, String name) {
		return r.param(name) == null ? "" : r.param(name);
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
