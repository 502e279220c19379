/*
 * Parses a JSON response into a list of AttentionVariety. parse returns null for empty input or
 * when "success" is absent or null. Otherwise it returns an object carrying success and msg, plus,
 * when success holds, the list Gson builds from data.variety. JSON errors are rethrown as
 * AppException.json, and any other exception is wrapped in a plain Exception.
 */
package com.common.usercenter.domain;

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

public class AttentionVarietyList extends CommentResult{

    /**
     * Starts as an empty list, so a result whose success is false still returns a non-null empty
     * list.
     */
    private List<AttentionVariety> list = new ArrayList<AttentionVariety>();

    public List<AttentionVariety> getList() {
        return list;
    }

    public void setList(List<AttentionVariety> list) {
        this.list = list;
    }



    public static AttentionVarietyList parse(String json) throws Exception{
        System.out.println("AttentionVarietyList json:" + json);
        AttentionVarietyList resultList = null;

        if(StringUtils.isEmpty(json)){
            return resultList;
        }

        resultList = new AttentionVarietyList();
        Gson gson = new Gson();
        try{
            JSONObject jsonObject = new JSONObject(json);

            if(!jsonObject.isNull("success")){
                resultList.setSuccess(jsonObject.getString("success"));
                if(!jsonObject.isNull("msg")){
                    resultList.setMsg(jsonObject.getString("msg"));
                }


                // Only a successful result is expected to carry data; otherwise the list stays
                // empty.
                if (resultList.getSuccess()) {

                    // Needs both a "data" object and a "variety" array inside it; if either is
                    // missing, the JSONException becomes an AppException.
                    JSONArray result = jsonObject.getJSONObject("data").getJSONArray("variety");
                    List<AttentionVariety> resultlist = gson.fromJson(result.toString(), new TypeToken<List<AttentionVariety>>(){}.getType());
                    resultList.setList(resultlist);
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
