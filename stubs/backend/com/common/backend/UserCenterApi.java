package com.common.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for UserCenterApiClient's user-centre endpoints, from seed/usercenter.json: gold
 * packages and orders (a gold package bought with money; follow tickets paid in gold), purchase
 * history, the ticket allowance, the daily sign-in with its reward and 7-day streak; following
 * varieties (JiePanApi's state), the followed analysts (JpsCenterApi's), the user's questions with
 * their answers (JiePanApi's). Gold and tickets are the user record's goldTotal and dbillTotal.
 */
public class UserCenterApi {
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter CODE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	private final Backend backend;
	/** gold packages as GoldSetmealList reads them: {sourceId, goldNum, rmbNum} */
	private final JsonArray goldSetmeals;
	/** gold a follow ticket costs */
	private final int ticketGold;
	/** gold for a sign-in, and the extra gold on the 7th day in a row */
	private final int signGold, weekGold;
	/**
	 * orders: {orderId, orderCode, orderSum, userId, orderType (jb|gdq), sourceId, goldNum,
	 * orderNum, paid, purchaseDate}; a jb order is paid by WeChat Pay, a gdq order at once in gold
	 */
	private final List<JsonObject> orders = new ArrayList<>();
	/** user id to the days signed in */
	private final Map<String, TreeSet<LocalDate>> signs = new HashMap<>();

	public UserCenterApi(Backend backend) throws Exception {
		this.backend = backend;
		JsonObject seed = Backend.seed("usercenter");
		goldSetmeals = seed.getAsJsonArray("goldSetmeals");
		ticketGold = seed.get("ticketGold").getAsInt();
		signGold = seed.get("signGold").getAsInt();
		weekGold = seed.get("weekGold").getAsInt();
		for (JsonElement o : seed.getAsJsonArray("orders")) {
			orders.add(o.getAsJsonObject());
		}
		// signed days are given as days before today
		for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("signedDaysAgo").entrySet()) {
			for (JsonElement ago : e.getValue().getAsJsonArray()) {
				signed(e.getKey()).add(LocalDate.now().minusDays(ago.getAsInt()));
			}
		}
		backend.route(Backend.APP + "member/goldSetmealList.do", this::goldSetmealList);
		backend.route(Backend.APP + "member/orderCreate.do", this::orderCreate);
		backend.route(Backend.APP + "member/goldBuyList.do", this::goldBuyList);
		backend.route(Backend.APP + "member/exchangeTicket.do", this::exchangeTicket);
		backend.route(Backend.APP + "member/initSign.do", this::initSign);
		backend.route(Backend.APP + "member/saveSign.do", this::saveSign);
		backend.route(Backend.APP + "member/addUserCategory.do", r -> followVariety(r, true));
		backend.route(Backend.APP + "member/deleteUserCategory.do", r -> followVariety(r, false));
		backend.route(Backend.APP + "member/selectFollowJiepan.do", this::selectFollowJiepan);
		backend.route(Backend.APP + "member/questionList.do", this::questionList);
	}

	private Object goldSetmealList(Backend.Request r) {
		JsonObject data = new JsonObject();
		data.add("result", goldSetmeals);
		return Backend.ok(data);
	}

	/** jb: an unpaid order for the package at its price in RMB; gdq: orderNum tickets bought with gold at once */
	private Object orderCreate(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		JsonObject order = new JsonObject();
		order.addProperty("orderId", String.valueOf(orders.size() + 1));
		order.addProperty("orderCode", LocalDateTime.now().format(CODE) + String.format("%04d", orders.size() + 1));
		order.addProperty("userId", str(user, "id"));
		order.addProperty("orderType", r.param("orderType"));
		order.addProperty("purchaseDate", LocalDateTime.now().format(TIME));
		if ("jb".equals(r.param("orderType"))) {
			JsonObject setmeal = null;
			for (JsonElement s : goldSetmeals) {
				if (str(s.getAsJsonObject(), "sourceId").equals(r.param("sourceId"))) {
					setmeal = s.getAsJsonObject();
				}
			}
			if (setmeal == null) {
				return Backend.fail("金币套餐不存在");
			}
			order.addProperty("sourceId", str(setmeal, "sourceId"));
			order.addProperty("goldNum", str(setmeal, "goldNum"));
			order.addProperty("orderSum", str(setmeal, "rmbNum"));
			order.addProperty("paid", false);
		} else if ("gdq".equals(r.param("orderType"))) {
			int num;
			try {
				num = Integer.parseInt(r.param("orderNum"));
			} catch (NumberFormatException e) {
				return Backend.fail("请输入兑换张数");
			}
			if (num <= 0) {
				return Backend.fail("兑换张数必须大于0");
			}
			if (num > allowance(user)) {
				return Backend.fail("金币不足");
			}
			int cost = num * ticketGold;
			user.addProperty("goldTotal", String.valueOf(num(user, "goldTotal") - cost));
			user.addProperty("dbillTotal", String.valueOf(num(user, "dbillTotal") + num));
			order.addProperty("orderNum", String.valueOf(num));
			order.addProperty("orderSum", String.valueOf(cost));
			order.addProperty("paid", true);
		} else {
			return Backend.fail("订单类型错误");
		}
		orders.add(order);
		JsonObject data = new JsonObject();
		for (String key : new String[] { "orderId", "orderCode", "orderSum" }) {
			data.add(key, order.get(key));
		}
		return Backend.ok(data);
	}

	/** the user's paid gold package orders, newest first */
	private Object goldBuyList(Backend.Request r) {
		JsonArray result = new JsonArray();
		for (int i = orders.size() - 1; i >= 0; i--) {
			JsonObject o = orders.get(i);
			if ("jb".equals(str(o, "orderType")) && o.get("paid").getAsBoolean()
					&& str(o, "userId").equals(r.param("userId"))) {
				JsonObject row = new JsonObject();
				for (String key : new String[] { "orderSum", "goldNum", "purchaseDate" }) {
					row.add(key, o.get(key));
				}
				result.add(row);
			}
		}
		JsonObject data = new JsonObject();
		data.add("result", result);
		return Backend.ok(data);
	}

	/** the most follow tickets the user's gold buys */
	private Object exchangeTicket(Backend.Request r) {
		JsonObject user = backend.userBy("id", r.param("userId"));
		if (user == null) {
			return Backend.fail("用户不存在");
		}
		JsonObject reply = Backend.ok(null);
		reply.addProperty("data", String.valueOf(allowance(user)));
		return reply;
	}

	private int allowance(JsonObject user) {
		return num(user, "goldTotal") / ticketGold;
	}

	/**
	 * daynum: days in a row within the current 7 (today's sign-in counted once made), isSign "1"
	 * once signed today, appdateList: the days signed (yyyy-MM-dd)
	 */
	private Object initSign(Backend.Request r) {
		JsonObject user = backend.userBy("id", r.param("userId"));
		if (user == null) {
			return Backend.fail("用户不存在");
		}
		TreeSet<LocalDate> days = signed(str(user, "id"));
		boolean today = days.contains(LocalDate.now());
		int run = run(days);
		JsonObject data = new JsonObject();
		data.addProperty("daynum", String.valueOf(today ? (run - 1) % 7 + 1 : run % 7));
		data.addProperty("maxgold", String.valueOf(weekGold));
		data.addProperty("gold_total", str(user, "goldTotal"));
		data.addProperty("goldnum", String.valueOf(signGold));
		data.addProperty("isSign", today ? "1" : "0");
		JsonArray dates = new JsonArray();
		for (LocalDate d : days) {
			dates.add(d.toString());
		}
		data.add("appdateList", dates);
		return Backend.ok(data);
	}

	/** once a day: signGold, plus weekGold when it makes 7 days in a row */
	private Object saveSign(Backend.Request r) {
		JsonObject user = backend.userBy("id", r.param("userId"));
		if (user == null) {
			return Backend.fail("用户不存在");
		}
		TreeSet<LocalDate> days = signed(str(user, "id"));
		if (!days.add(LocalDate.now())) {
			return Backend.fail("今天已经签到过了");
		}
		int gold = signGold + (run(days) % 7 == 0 ? weekGold : 0);
		user.addProperty("goldTotal", String.valueOf(num(user, "goldTotal") + gold));
		return Backend.ok(null);
	}

	/** adds the variety to the user's followed ones (JiePanApi's: "followVarieties" on the user), or takes it away */
	private Object followVariety(Backend.Request r, boolean follow) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		Set<String> ids = JiePanApi.of(backend).followed(user);
		if (follow) {
			ids.add(r.param("tradeCategoryId"));
		} else {
			ids.remove(r.param("tradeCategoryId"));
		}
		JsonArray list = new JsonArray();
		ids.forEach(list::add);
		user.add("followVarieties", list);
		return Backend.ok(null);
	}

	/** the analysts the user follows (JpsCenterApi's state), each with its followers and its varieties */
	private Object selectFollowJiepan(Backend.Request r) {
		JsonObject user = r.caller();
		if (user == null) {
			return Backend.fail("请先登录");
		}
		JpsCenterApi center = JpsCenterApi.of(backend);
		JsonArray data = new JsonArray();
		for (String id : new TreeSet<>(JpsCenterApi.followed(user))) {
			JsonObject analyst = backend.userBy("id", id);
			JsonObject o = new JsonObject();
			o.addProperty("id", id);
			o.addProperty("jiePanId", id);
			o.addProperty("jiePanName", str(analyst, "nick"));
			o.addProperty("headimgurl", str(analyst, "headimgurl"));
			o.addProperty("followNum", String.valueOf(center.followNum(id)));
			JsonArray trades = new JsonArray();
			for (String name : center.tradeNames(id)) {
				trades.add(name);
			}
			o.add("tradeName", trades);
			data.add(o);
		}
		return Backend.ok(data);
	}

	/**
	 * the user's questions (JiePanApi's, answered in the analyst centre), newest first (the later
	 * asked first within a second), with the
	 * analyst's nick and picture path (relative to the picture server)
	 */
	private Object questionList(Backend.Request r) {
		List<JsonObject> list = new ArrayList<>();
		List<JsonObject> questions = JiePanApi.of(backend).questions;
		for (int i = questions.size() - 1; i >= 0; i--) {
			JsonObject q = questions.get(i);
			if (str(q, "userId").equals(r.param("userId"))) {
				JsonObject analyst = backend.userBy("id", str(q, "jiepanId"));
				String head = str(analyst, "headimgurl");
				JsonObject o = q.deepCopy();
				o.addProperty("nick", str(analyst, "nick"));
				o.addProperty("headimgurl", head.substring(head.indexOf(Backend.IMAGES) + Backend.IMAGES.length()));
				list.add(o);
			}
		}
		list.sort(Comparator.comparing((JsonObject q) -> str(q, "problemDate")).reversed());
		JsonArray result = new JsonArray();
		list.forEach(result::add);
		JsonObject data = new JsonObject();
		data.add("result", result);
		return Backend.ok(data);
	}

	private TreeSet<LocalDate> signed(String userId) {
		return signs.computeIfAbsent(userId, k -> new TreeSet<>());
	}

	/** days signed in a row up to today, or up to yesterday while today is not signed */
	private static int run(Set<LocalDate> days) {
		LocalDate d = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
		int run = 0;
		while (days.contains(d)) {
			run++;
			d = d.minusDays(1);
		}
		return run;
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static int num(JsonObject o, String key) {
		String s = str(o, key);
		return s.isEmpty() ? 0 : Integer.parseInt(s);
	}
}
