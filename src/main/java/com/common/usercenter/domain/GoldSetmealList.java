/*
 * Parses a JSON response into a list of GoldSetmeal, read by Gson from data.result. Empty input,
 * or a missing or null "success", gives null. JSON errors become AppException.json, and other
 * exceptions are wrapped.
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

public class GoldSetmealList extends CommentResult {


    /**
     * Starts empty, so an unsuccessful response still yields a non-null list.
     */
    private List<GoldSetmeal> list = new ArrayList<GoldSetmeal>();

    public List<GoldSetmeal> getList() {
        return list;
    }

    public void setList(List<GoldSetmeal> list) {
        this.list = list;
    }




    public static GoldSetmealList parse(String json) throws Exception{
        System.out.println("GoldSetmealList json:" + json);
        GoldSetmealList resultList = null;

        if(StringUtils.isEmpty(json)){
            return resultList;
        }

        resultList = new GoldSetmealList();
        Gson gson = new Gson();
        try{
            JSONObject jsonObject = new JSONObject(json);

            if(!jsonObject.isNull("success")){
                resultList.setSuccess(jsonObject.getString("success"));
                if(!jsonObject.isNull("msg")){
                    resultList.setMsg(jsonObject.getString("msg"));
                }


                // The list is read only on success; otherwise it stays empty.
                if (resultList.getSuccess()) {

                    // Needs a "data" object holding a "result" array; if either is missing, the
                    // error is thrown as AppException.
                    JSONArray result = jsonObject.getJSONObject("data").getJSONArray("result");
                    List<GoldSetmeal> resultlist = gson.fromJson(result.toString(), new TypeToken<List<GoldSetmeal>>(){}.getType());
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
