/*
 * Holds one sales entry from the home-page saleslist array, which Gson fills by field name. Every
 * field, prices and count included, stays the raw string from the JSON, so callers must parse any
 * numbers themselves. The class is Serializable, so an entry can be written with Java
 * serialization.
 */
package com.common.main.domian;

import java.io.Serializable;

public class MainSales implements Serializable{
	private static final long serialVersionUID = 1L;
	private String shop_goods_id;
	private String goods_name;
	private String goods_price;
	private String goods_Thumbnail;
	private String goods_market;
	private String promotions_price;
	private String num;
	
	public String getShop_goods_id() {
		return shop_goods_id;
	}
	public void setShop_goods_id(String shop_goods_id) {
		this.shop_goods_id = shop_goods_id;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public String getGoods_price() {
		return goods_price;
	}
	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}
	public String getGoods_Thumbnail() {
		return goods_Thumbnail;
	}
	public void setGoods_Thumbnail(String goods_Thumbnail) {
		this.goods_Thumbnail = goods_Thumbnail;
	}
	public String getGoods_market() {
		return goods_market;
	}
	public void setGoods_market(String goods_market) {
		this.goods_market = goods_market;
	}
	public String getPromotions_price() {
		return promotions_price;
	}
	public void setPromotions_price(String promotions_price) {
		this.promotions_price = promotions_price;
	}
	/**
	 * Static accessor for the fixed serial version, which is always 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	

}
