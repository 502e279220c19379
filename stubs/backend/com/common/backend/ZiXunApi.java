package com.common.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for ZiXunApiClient's endpoints: the news of a type, newest first, by pageNo/pageSize;
 * one news item by id; the analysis messages (JiePanApi.messages) published on a given day.
 * News from seed/zixun.json.
 */
public class ZiXunApi {
	private final Backend backend;
	private final List<JsonObject> news = new ArrayList<>();

	public ZiXunApi(Backend backend) throws Exception {
		this.backend = backend;
		for (JsonElement e : Backend.seed("zixun").getAsJsonArray("news")) {
			news.add(e.getAsJsonObject());
		}
		news.sort(Comparator.comparing((JsonObject n) -> Long.parseLong(n.get("publishTime").getAsString())).reversed());
		backend.route(Backend.APP + "newsController/newsList.do", this::newsList);
		backend.route(Backend.APP + "newsController/showDetail.do", this::showDetail);
		backend.route(Backend.APP + "newsController/historyNewsList.do", this::historyNewsList);
	}

	/** the list shows publishTime as it comes, so it is sent as a date; the detail parses milliseconds */
	private Object newsList(Backend.Request r) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject n : news) {
			if (n.get("type").getAsString().equals(r.param("type"))) {
				JsonObject row = n.deepCopy();
				row.addProperty("publishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm")
						.format(new Date(n.get("publishTime").getAsLong())));
				rows.add(row);
			}
		}
		return Backend.result(Backend.page(r, rows));
	}

	private Object showDetail(Backend.Request r) {
		for (JsonObject n : news) {
			if (n.get("id").getAsString().equals(r.param("id"))) {
				return Backend.ok(n);
			}
		}
		return Backend.fail("该资讯不存在");
	}

	/** the analysis messages published on the day publishTime (yyyy-MM-dd), newest first, as the caller sees them */
	private Object historyNewsList(Backend.Request r) {
		JiePanApi jiePan = JiePanApi.of(backend);
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject m : jiePan.messages) {
			if (m.get("publishDate").getAsString().equals(r.param("publishTime"))) {
				rows.add(jiePan.view(m, r.caller()));
			}
		}
		rows.sort(Comparator.comparing((JsonObject m) -> m.get("publishTime").getAsString()).reversed());
		return Backend.result(Backend.page(r, rows));
	}
}
