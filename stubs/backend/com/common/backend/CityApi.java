package com.common.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the shop service's city and shop endpoints (CityApiClient on shop-service.example:
 * provinces, cities and districts by territory_level and parent area_id, the shops of an area, the
 * shop nearest a position) and for MainApiClient.searchShopEval (a shop's reviews, paged).
 * State from seed/city.json; replies carry their payload under "Content", as the city parsers read.
 */
public class CityApi {
	private final JsonArray territories;
	private final JsonArray shops;
	private final JsonArray evaluations;

	public CityApi(Backend backend) throws Exception {
		JsonObject seed = Backend.seed("city");
		territories = seed.getAsJsonArray("territories");
		shops = seed.getAsJsonArray("shops");
		evaluations = seed.getAsJsonArray("evaluations");
		backend.route(Backend.APP + "front/shopController.do?proCitySelect", this::proCitySelect);
		backend.route(Backend.APP + "front/shopController.do?manualSelectShop", this::manualSelectShop);
		backend.route(Backend.APP + "front/shopController.do?autolocation", this::autolocation);
		backend.route(Backend.APP + "front/indexController.do?orderEvaluateList", this::orderEvaluateList);
	}

	private static JsonObject content(JsonElement content) {
		JsonObject o = Backend.ok(null);
		o.add("Content", content);
		return o;
	}

	/** the territories of territory_level; below the provinces only the children of area_id */
	private Object proCitySelect(Backend.Request r) {
		String level = r.param("territory_level");
		String parent = r.param("area_id");
		JsonArray list = new JsonArray();
		for (JsonElement e : territories) {
			JsonObject t = e.getAsJsonObject();
			if (t.get("level").getAsString().equals(level)
					&& ("2".equals(level) || t.get("parentId").getAsString().equals(parent))) {
				JsonObject city = new JsonObject();
				city.add("id", t.get("id"));
				city.add("territoryName", t.get("territoryName"));
				list.add(city);
			}
		}
		return content(list);
	}

	/** the shops of the area area_id */
	private Object manualSelectShop(Backend.Request r) {
		JsonArray list = new JsonArray();
		for (JsonElement e : shops) {
			if (e.getAsJsonObject().get("area_id").getAsString().equals(r.param("area_id"))) {
				list.add(e);
			}
		}
		return content(list);
	}

	/** the shop nearest latitude/longitude */
	private Object autolocation(Backend.Request r) {
		double lat, lng;
		try {
			lat = Double.parseDouble(r.param("latitude"));
			lng = Double.parseDouble(r.param("longitude"));
		} catch (NullPointerException | NumberFormatException e) {
			return Backend.fail("定位失败");
		}
		JsonObject nearest = null;
		double best = Double.MAX_VALUE;
		for (JsonElement e : shops) {
			JsonObject s = e.getAsJsonObject();
			double dLat = s.get("latitude").getAsDouble() - lat, dLng = s.get("longitude").getAsDouble() - lng;
			if (dLat * dLat + dLng * dLng < best) {
				best = dLat * dLat + dLng * dLng;
				nearest = s;
			}
		}
		JsonObject shop = new JsonObject();
		shop.add("shop_id", nearest.get("shop_id"));
		shop.add("shop_name", nearest.get("shop_name"));
		return content(shop);
	}

	/** page (from 1) of count reviews of shop_id, newest first as seeded */
	private Object orderEvaluateList(Backend.Request r) {
		int page = Integer.parseInt(r.param("page")), count = Integer.parseInt(r.param("count"));
		JsonArray list = new JsonArray();
		int index = 0;
		for (JsonElement e : evaluations) {
			JsonObject ev = e.getAsJsonObject();
			if (ev.get("shop_id").getAsString().equals(r.param("shop_id"))
					&& index++ >= (page - 1) * count && list.size() < count) {
				JsonObject row = ev.deepCopy();
				row.remove("shop_id");
				list.add(row);
			}
		}
		return content(list);
	}
}
