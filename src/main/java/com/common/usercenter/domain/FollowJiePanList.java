/*
 * Parses a JSON response whose "data" is a top-level array of FollowJiepan. Empty input, or a
 * missing or null "success", gives null. Otherwise success and msg are set, and the list is filled
 * by Gson only when success holds and data is present. JSON errors become AppException.json.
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

public class FollowJiePanList extends CommentResult{

    /**
     * Starts empty, so a missing list still reads as an empty list rather than null.
     */
    private List<FollowJiepan> list = new ArrayList<FollowJiepan>();

    public List<FollowJiepan> getList() {
        return list;
    }

    public void setList(List<FollowJiepan> list) {
        this.list = list;
    }



    public static FollowJiePanList parse(String json) throws Exception{
        System.out.println("FollowJiePanList json:" + json);
        FollowJiePanList resultList = null;

        if(StringUtils.isEmpty(json)){
            return resultList;
        }

        resultList = new FollowJiePanList();
        Gson gson = new Gson();
        try{
            JSONObject jsonObject = new JSONObject(json);

            if(!jsonObject.isNull("success")){
                resultList.setSuccess(jsonObject.getString("success"));
                if(!jsonObject.isNull("msg")){
                    resultList.setMsg(jsonObject.getString("msg"));
                }


                // Unlike the sibling list parsers, a missing or null "data" here keeps the empty
                // list instead of throwing; for example, a successful response with data null
                // returns an empty list.
                if (resultList.getSuccess()&&!jsonObject.isNull("data")) {

                    // Here "data" must itself be an array, not an object wrapping one.
                    JSONArray result = jsonObject.getJSONArray("data");
                    List<FollowJiepan> resultlist = gson.fromJson(result.toString(), new TypeToken<List<FollowJiepan>>(){}.getType());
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
