/*
 * Parses a server JSON reply into a HanDanInit holding a list of ClearNumber entries and a list of
 * Trade entries, which Gson reads from the data object by field name. Empty input or a reply
 * without a success key yields null. A failed reply yields an object carrying only success and
 * msg, with both lists empty. JSON errors become AppException, and any other failure is wrapped in
 * a plain Exception.
 */
package com.common.jiepanshicenter.domain;

import com.common.common.app.AppException;
import com.common.common.domain.CommentResult;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HanDanInit extends CommentResult{

	private List<ClearNumber> clearNumber = new ArrayList<ClearNumber>();
	private List<Trade> tradeList = new ArrayList<Trade>();
	
	public List<ClearNumber> getClearNumber() {
		return clearNumber;
	}
	public void setClearNumber(List<ClearNumber> clearNumber) {
		this.clearNumber = clearNumber;
	}
	public List<Trade> getTradeList() {
		return tradeList;
	}
	public void setTradeList(List<Trade> tradeList) {
		this.tradeList = tradeList;
	}

	 public static HanDanInit parse(String json)throws Exception{ 
		 System.out.println("HanDanInit json:"+json);
		HanDanInit resultList=null; 
		if ( StringUtils.isEmpty(json)) { 
			return resultList; 
			}else { 
				resultList=new HanDanInit(); 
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
							// Gson builds a new instance from data and drops the one that already
							// held success and msg, so both are copied again from the outer reply
							// below.
							resultList=gson.fromJson(userObject.toString(),HanDanInit.class);
							resultList.setSuccess(jsonObject.getString("success"));
							
							if(!jsonObject.isNull("msg")){
								resultList.setMsg(jsonObject.getString("msg"));
							}
		
						}
					}else{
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
