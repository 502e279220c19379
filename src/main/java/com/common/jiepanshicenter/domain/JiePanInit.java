/*
 * Parses a server JSON reply into a JiePanInit whose Phrase and Trade lists Gson fills from the
 * data object by field name. It also declares the string codes 0 and 1 as the constants 否 and 是.
 * Empty input or no success key gives null, and a failed reply gives an object with only success
 * and msg set. Malformed JSON raises AppException.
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

public class JiePanInit extends CommentResult {

	public final static String 否="0";
	public final static String 是="1";

	private List<Phrase> phraseList = new ArrayList<Phrase>();
	private List<Trade> tradeList = new ArrayList<Trade>();

	public List<Phrase> getPhraseList() {
		return phraseList;
	}
	public void setPhraseList(List<Phrase> phraseList) {
		this.phraseList = phraseList;
	}
	public List<Trade> getTradeList() {
		return tradeList;
	}
	public void setTradeList(List<Trade> tradeList) {
		this.tradeList = tradeList;
	}


	 public static JiePanInit parse(String json)throws Exception{ 
		 System.out.println("JiePanInit json:"+json);
		JiePanInit resultList=null; 
		if ( StringUtils.isEmpty(json)) { 
			return resultList; 
			}else { 
				resultList=new JiePanInit(); 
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
							// This replaces resultList with a fresh object built from data, so the
							// success flag and message set above are lost and must be set again on
							// the new instance.
							resultList=gson.fromJson(userObject.toString(),JiePanInit.class);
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
