/*
 * Parses a JSON response into a list of UserGoldBuy records, read by Gson from data.result. Empty
 * input, or a missing or null "success", gives null. On failure the list stays empty, and JSON
 * errors become AppException.json.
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

public class UserGoldBuyList extends CommentResult {
    /**
     * Starts empty, so an unsuccessful response still gives a non-null list.
     */
    private List<UserGoldBuy> list = new ArrayList<UserGoldBuy>();

    public List<UserGoldBuy> getList() {
        return list;
    }

    public void setList(List<UserGoldBuy> list) {
        this.list = list;
    }


    public static UserGoldBuyList parse(String json) throws Exception{
        // The logged label is "GoldBuyList", not the class name, which matters when searching the
        // output.
        System.out.println("GoldBuyList json:" + json);
        UserGoldBuyList resultList = null;

        if(StringUtils.isEmpty(json)){
            return resultList;
        }

        resultList = new UserGoldBuyList();
        Gson gson = new Gson();
        try{
            JSONObject jsonObject = new JSONObject(json);

            if(!jsonObject.isNull("success")){
                resultList.setSuccess(jsonObject.getString("success"));
                if(!jsonObject.isNull("msg")){
                    resultList.setMsg(jsonObject.getString("msg"));
                }


                // Records are read only on success; a failed response returns success and msg with
                // an empty list.
                if (resultList.getSuccess()) {

                    // Needs "data" to be an object holding a "result" array; if either is missing,
                    // the error becomes AppException.
                    JSONArray result = jsonObject.getJSONObject("data").getJSONArray("result");
                    List<UserGoldBuy> resultlist = gson.fromJson(result.toString(), new TypeToken<List<UserGoldBuy>>(){}.getType());
                    resultList.setList(resultlist);
                }

            }else{
                // A null return means no "success" value was present, which callers must tell
                // apart from a failed but parsed response.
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
