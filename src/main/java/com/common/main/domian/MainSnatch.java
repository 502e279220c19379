/*
 * Holds one snatch entry from the home-page snatchlist array, which Gson binds by field name.
 * Every value is kept as a string.
 */
package com.common.main.domian;

public class MainSnatch {
	private String snatch_id;
	private String goods_name;
	private String partake_num;
	private String attend_count;
	private String goods_market;
	private String snatch_Thumbnail;

	public String getSnatch_id() {
		return snatch_id;
	}
	public void setSnatch_id(String snatch_id) {
		this.snatch_id = snatch_id;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public String getPartake_num() {
		// A null or empty count is replaced by "0" and written back to the field, so this getter
		// changes state. For example, after setPartake_num("") a call returns "0", and the field
		// then holds "0".
		if(partake_num == null){
			partake_num = "0";
		}         
		if(partake_num.equals("")){
			partake_num = "0";
		}
		return partake_num;
	}
	public void setPartake_num(String partake_num) {
		this.partake_num = partake_num;
	}
	public String getAttend_count() {
		// Same default as for partake_num: a null or empty value becomes "0" and is stored back.
		if(attend_count == null){
			attend_count = "0";
		}         
		if(attend_count.equals("")){
			attend_count = "0";
		}
		return attend_count;
	}
	public void setAttend_count(String attend_count) {
		this.attend_count = attend_count;
	}
	public String getGoods_market() {
		return goods_market;
	}
	public void setGoods_market(String goods_market) {
		this.goods_market = goods_market;
	}
	public String getSnatch_Thumbnail() {
		return snatch_Thumbnail;
	}
	public void setSnatch_Thumbnail(String snatch_Thumbnail) {
		this.snatch_Thumbnail = snatch_Thumbnail;
	}

}
