/*
 * Holds one followed jiepan entry: its name, ids, follow count, avatar URL, trade names and a
 * selection flag. The entries usually come from Gson through FollowJiePanList. parse_2 also reads
 * a single entry from a response whose "data" is an object. Empty input, or a missing or null
 * "success", gives null.
 */
package com.common.usercenter.domain;

import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowJiepan extends ResultCustom {
    private String id;
    private String jiePanName;
    private String jiePanId;
    private String followNum;
    private String headimgurl;
    /**
     * Stays null when the JSON has no tradeName array.
     */
    private List<String> tradeName;
    /**
     * Gson builds this class through its implicit no-argument constructor, so the field starts
     * true unless the JSON supplies isselect.
     */
    private boolean isselect = true;

    /**
     * Widens the return type to ResultCustom; callers must cast to reach the entry fields.
     */
    public static ResultCustom parse(String s) throws Exception {
        return parse_2(s);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJiePanName() {
        return jiePanName;
    }

    public void setJiePanName(String jiePanName) {
        this.jiePanName = jiePanName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getJiePanId() {
        return jiePanId;
    }

    public void setJiePanId(String jiePanId) {
        this.jiePanId = jiePanId;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }



    public List<String> getTradeName() {
        return tradeName;
    }

    public void setTradeName(List<String> tradeName) {
        this.tradeName = tradeName;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public static FollowJiepan parse_2(String json) throws Exception{
        System.out.println("FollowJiepan json:" + json);
        FollowJiepan resultList = null;

        if(StringUtils.isEmpty(json)){
            return resultList;
        }

        resultList = new FollowJiepan();
        Gson gson = new Gson();
        try{
            JSONObject jsonObject = new JSONObject(json);

            if(!jsonObject.isNull("success")){
                resultList.setSuccess(jsonObject.getString("success"));
                if(!jsonObject.isNull("msg")){
                    resultList.setMsg(jsonObject.getString("msg"));
                }


                // On success, the object built so far is thrown away and replaced by one Gson
                // reads from "data".
                if (resultList.getSuccess()) {

                    // "data" must be a JSON object here; an array or a missing key throws and
                    // becomes AppException.
                    JSONObject data = jsonObject.getJSONObject("data");
                    resultList = gson.fromJson(data.toString(), FollowJiepan.class);
                    // Gson read only the data object, so success and msg from the outer response
                    // are applied again; they overwrite any same-named fields inside data.
                    resultList.setSuccess(jsonObject.getString("success"));
                    if(!jsonObject.isNull("msg")){
                        resultList.setMsg(jsonObject.getString("msg"));
                    }
                }


            }else{
                resultList = null;
            }
        }catch (JSONException e){
            e.printStackTrace();
            throw AppException.json(e);
        }catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        }

        return resultList;
    }
}
