/*
 * Represents one analysis post with an id, title, creation time, content and room code. It parses
 * a single post from the data object of a server reply, the same way the other result classes do.
 * parse only forwards to parse_2 and returns that same object typed as ResultCustom. The creation
 * time is stored as given and is formatted only when read.
 */
package com.common.jiepanshicenter.domain;

import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class JpNews extends ResultCustom{

	private String id;//： id序号  
	private String title;//： 标题 
	private String createdate;//： 发布时间 
	private String content;//： 解盘内容 
	private String roomcode;//：房间id

	 public static ResultCustom parse(String json)throws Exception{
		 return parse_2(json);
		}
	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getCreatedate() {
		// A missing or empty time is treated as 0 and written back into the field, so the date
		// shown becomes the epoch's day in the default time zone.
		if(StringUtils.isEmpty(createdate)){
			createdate = "0";
		}

		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
		// createdate must hold epoch milliseconds, and text that is not a whole number makes
		// Long.parseLong throw NumberFormatException. For example, 86400000 formats as 1970-01-02
		// when the default time zone is UTC.
		Date date = new Date(Long.parseLong(createdate));
		return sdf.format(date);
	}


	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}


	public String getContent() {
		return content;
	}


	public void setContent(String content) {
		this.content = content;
	}

	public String getRoomcode() {
		return roomcode;
	}

	public void setRoomcode(String roomcode) {
		this.roomcode = roomcode;
	}
	
	 public static JpNews parse_2(String json)throws Exception{ 
		 System.out.println("JpNews json:"+json);
		 JpNews resultList=null; 
		if ( StringUtils.isEmpty(json)) { 
			return resultList; 
			}else { 
				resultList=new JpNews(); 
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
							// The new object from Gson replaces the one holding success and msg,
							// so both are set again below.
							resultList=gson.fromJson(userObject.toString(),JpNews.class);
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
