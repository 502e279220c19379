/*
 * Parses the home-page response into one object that holds the shop, slide ads, snatch items,
 * sales items, classes and a message block. parse first reads success and msg. Only on success
 * does it map each present section of the Content object through Gson into its field. Sections
 * that are absent or null keep their defaults: empty lists for the four lists and null for the
 * shop and the message.
 */
package com.common.main.domian;

import com.common.city.domain.Shop;
import com.common.common.app.AppException;
import com.common.common.domain.CommentResult;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainContentList extends CommentResult {

	private Shop shopinfo;

	private List<MainAd> list_ad = new ArrayList<MainAd>();
	private List<MainSnatch> list_Snatchs = new ArrayList<MainSnatch>();
	private List<MainSales> list_Sales = new ArrayList<MainSales>();
	private List<MainClass> list_Classes = new ArrayList<MainClass>();

	private MainMsg mainMsg;

	public Shop getShopinfo() {
		return shopinfo;
	}

	public void setShopinfo(Shop shopinfo) {
		this.shopinfo = shopinfo;
	}

	public List<MainAd> getList_ad() {
		return list_ad;
	}

	public void setList_ad(List<MainAd> list_ad) {
		this.list_ad = list_ad;
	}

	public List<MainSnatch> getList_Snatchs() {
		return list_Snatchs;
	}

	public void setList_Snatchs(List<MainSnatch> list_Snatchs) {
		this.list_Snatchs = list_Snatchs;
	}

	public List<MainSales> getList_Sales() {
		return list_Sales;
	}

	public void setList_Sales(List<MainSales> list_Sales) {
		this.list_Sales = list_Sales;
	}

	public List<MainClass> getList_Classes() {
		return list_Classes;
	}

	public void setList_Classes(List<MainClass> list_Classes) {
		this.list_Classes = list_Classes;
	}

	public MainMsg getMainMsg() {
		return mainMsg;
	}

	public void setMainMsg(MainMsg mainMsg) {
		this.mainMsg = mainMsg;
	}

	/**
	 * Returns null for empty input or when success is missing. When the server reports failure, it
	 * returns an object with success false and only msg set. Otherwise it returns the filled
	 * object. JSON errors become an AppException, and any other failure is wrapped in a plain
	 * Exception.
	 */
	public static MainContentList parse(String in) throws Exception {

		System.out.println("MainContentList json:" + in);

		if (StringUtils.isEmpty(in)) {
			return null;
		}
		MainContentList result = new MainContentList();
		Gson gson = new Gson();
		try {
			JSONObject json = new JSONObject(in);
			if (!json.isNull("success")) {
				result.setSuccess(json.getString("success"));
				if (!json.isNull("msg")) {
					String msg = json.getString("msg");
					result.setMsg(msg);
				}
				// Content must exist once success holds. If it is absent or not an object,
				// getJSONObject throws JSONException, and the call ends in AppException.json.
				if (result.getSuccess()) {
					JSONObject content = json.getJSONObject("Content");

					if (!content.isNull("shopinfo")) {
						JSONObject shop_info = content.getJSONObject("shopinfo");
						// Each section is turned back into a JSON string so that Gson can bind it
						// by field name onto the target class.
						Shop shop = gson.fromJson(shop_info.toString(),
								Shop.class);
						result.setShopinfo(shop);
					}
					JSONArray jsonArray_ad = null;
					if (!content.isNull("slidepic")) {
						jsonArray_ad = content.getJSONArray("slidepic");
						if (jsonArray_ad != null) {
							// The anonymous TypeToken keeps the generic element type, so Gson
							// builds MainAd objects rather than plain maps.
							List<MainAd> jsonList_ad = gson.fromJson(
									jsonArray_ad.toString(),
									new TypeToken<List<MainAd>>() {
									}.getType());
							result.setList_ad(jsonList_ad);
						}
					}

					JSONArray jsonArray_snatch = null;
					if (!content.isNull("snatchlist")) {
						jsonArray_snatch = content.getJSONArray("snatchlist");
						if (jsonArray_snatch != null) {
							List<MainSnatch> jsonList = gson.fromJson(
									jsonArray_snatch.toString(),
									new TypeToken<List<MainSnatch>>() {
									}.getType());
							result.setList_Snatchs(jsonList);
						}
					}

					JSONArray jsonArray_sales = null;
					if (!content.isNull("saleslist")) {
						jsonArray_sales = content.getJSONArray("saleslist");
						if (jsonArray_sales != null) {
							List<MainSales> jsonList = gson.fromJson(
									jsonArray_sales.toString(),
									new TypeToken<List<MainSales>>() {
									}.getType());
							result.setList_Sales(jsonList);
						}
					}

					JSONArray jsonArray_classes = null;
					if (!content.isNull("classlist")) {
						jsonArray_classes = content.getJSONArray("classlist");
						if (jsonArray_classes != null) {
							List<MainClass> jsonList = gson.fromJson(
									jsonArray_classes.toString(),
									new TypeToken<List<MainClass>>() {
									}.getType());
							result.setList_Classes(jsonList);
						}
					}

					if (!content.isNull("msginfo")) {
						JSONObject jsonmain = content.getJSONObject("msginfo");
						if (!content.isNull("msginfo")) {
							MainMsg mainMsg = gson.fromJson(jsonmain.toString(), MainMsg.class);
							result.setMainMsg(mainMsg);
						}
					}

				}

			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		} catch (Exception e) {
			e.printStackTrace();
			// Any other failure, such as a Gson mapping error, is wrapped here, so callers get a
			// checked Exception with the original as its cause.
			throw new Exception(e);
		}
		return result;
	}
}
