/*
 * Holds one analyst profile as returned under the data object of a server reply, with every scalar
 * value kept as a string. parse reads the success flag and message, then on success lets Gson
 * rebuild the whole object from data by field name and copies success and msg onto the new
 * instance. The rate and count getters replace a null or empty value with the string 0 and store
 * it back, so they never return null or an empty string.
 */
package com.common.jiepanshicenter.domain;

import com.common.common.app.AppException;
import com.common.common.domain.CommentResult;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JpArticle extends CommentResult {
	
	public String isFollow;//是否关注
	public String followNum;//关注数
	public String jpintroduce;//职务
	
	public String rateD;//日收益率
	public String rateM;//月收益率
	
	public String rateNum;//总收益率
	public String rowNum;//发布数
	public String notityNum;//通知数
	public String ishdls;//是否为短线选股
	/**
	 * There is no initial value, so this stays null when data has no matching key, unlike the
	 * lists in the other result classes.
	 */
	private List<Sylcategory> sylcategoryList; //收益率榜
	
	
	/**
	 * This also starts as null and is set only by Gson or by the setter.
	 */
	private List<String> tradenameList; // 可做指令品种
	
	public String jpOpen;//解盘师开通喊单
	public String jpHeadUrl;//解盘师 头像图片
	public String jpName;//解盘师 昵称
	
	public String getFollowNum() {
		return followNum;
	}

	public void setFollowNum(String followNum) {
		this.followNum = followNum;
	}

	public String getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}

	public String getJpintroduce() {
		return jpintroduce;
	}

	public void setJpintroduce(String jpintroduce) {
		this.jpintroduce = jpintroduce;
	}

	/**
	 * The fields are public, so code that reads rateNum directly sees null or an empty string
	 * where this getter would return 0; the getter also writes 0 back into the field.
	 */
	public String getRateNum() {
		if(rateNum == null){
			rateNum = "0";
		}
		if("".equals(rateNum)){
			rateNum = "0";
		}
		return rateNum;
	}

	public void setRateNum(String rateNum) {
		this.rateNum = rateNum;
	}

	public String getRateD() {
		if(rateD == null){
			rateD = "0";
		}
		if("".equals(rateD)){
			rateD = "0";
		}
		return rateD;
	}

	public void setRateD(String rateD) {
		this.rateD = rateD;
	}

	public String getJpOpen() {
		return jpOpen;
	}

	public void setJpOpen(String jpOpen) {
		this.jpOpen = jpOpen;
	}

	public String getJpHeadUrl() {
		return jpHeadUrl;
	}

	public void setJpHeadUrl(String jpHeadUrl) {
		this.jpHeadUrl = jpHeadUrl;
	}

	public String getJpName() {
		return jpName;
	}

	public void setJpName(String jpName) {
		this.jpName = jpName;
	}

	public String getRateM() {
		if(rateM == null){
			rateM = "0";
		}
		if("".equals(rateM)){
			rateM = "0";
		}
		return rateM;
	}

	public void setRateM(String rateM) {
		this.rateM = rateM;
	}

	public String getRowNum() {
		if(rowNum == null){
			rowNum = "0";
		}
		if("".equals(rowNum)){
			rowNum = "0";
		}
		return rowNum;
	}

	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}

	public String getNotityNum() {
		if(notityNum == null){
			notityNum = "0";
		}
		if("".equals(notityNum)){
			notityNum = "0";
		}
		return notityNum;
	}

	public void setNotityNum(String notityNum) {
		this.notityNum = notityNum;
	}

	/**
	 * This uses the same defaulting as the rate getters, so a null or empty flag reads as 0.
	 */
	public String getIshdls() {
		if(ishdls == null){
			ishdls = "0";
		}
		if("".equals(ishdls)){
			ishdls = "0";
		}
		return ishdls;
	}

	public void setIshdls(String ishdls) {
		this.ishdls = ishdls;
	}

	public List<Sylcategory> getSylcategoryList() {
		return sylcategoryList;
	}

	public void setSylcategoryList(List<Sylcategory> sylcategoryList) {
		this.sylcategoryList = sylcategoryList;
	}
	
	
	public List<String> getTradenameList() {
		return tradenameList;
	}

	public void setTradenameList(List<String> tradenameList) {
		this.tradenameList = tradenameList;
	}

	 public static JpArticle parse(String json)throws Exception{ 
		 System.out.println("JpArticle json:"+json);
		JpArticle resultList=null; 
		if ( StringUtils.isEmpty(json)) { 
			return resultList; 
			}else { 
				resultList=new JpArticle(); 
				Gson gson=new Gson();
				try{
					JSONObject jsonObject =new JSONObject(json);
					if(!jsonObject.isNull("success")){
						resultList.setSuccess(jsonObject.getString("success"));
						if(!jsonObject.isNull("msg")){
							resultList.setMsg(jsonObject.getString("msg"));
						}
						if(resultList.getSuccess()){
							JSONObject userObject = jsonObject.getJSONObject("data");
							// Gson returns a new JpArticle that replaces the one carrying success
							// and msg, and the two calls below restore them from the outer reply.
							resultList=gson.fromJson(userObject.toString(),JpArticle.class);
							resultList.setSuccess(jsonObject.getString("success"));
							
							if(!jsonObject.isNull("msg")){
								resultList.setMsg(jsonObject.getString("msg"));
							}
						}
					}else{
						// A reply whose success key is missing or null gives null instead of an
						// object, so callers must check for null before calling getSuccess.
						resultList=null;
					}
					}catch(JSONException e){ 
						e.printStackTrace();
						throw AppException.json(e);
					}catch(Exception e1){
						e1.printStackTrace();
						throw new Exception(e1);
					}
			}
			return resultList;
		}

}
