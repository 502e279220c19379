/*
 * Holds a response whose payload is a single string in "data". parse only delegates to parse_2,
 * which returns null for empty input or for a missing or null "success". Otherwise it sets success
 * and msg, and stores data only when success holds. JSON errors become AppException.json.
 */
package com.common.usercenter.domain;

import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeTicket extends ResultCustom {
    private String data;

    /**
     * The declared return type is ResultCustom, so callers need a cast to reach getData.
     */
    public static ResultCustom parse(String s) throws Exception {
        return parse_2(s);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static ExchangeTicket parse_2(String json) throws Exception{
        System.out.println("ExchangeTicket json:" + json);
        ExchangeTicket resultList = null;

        if(StringUtils.isEmpty(json)){
            return resultList;
        }

        resultList = new ExchangeTicket();
        Gson gson = new Gson();
        try{
            JSONObject jsonObject = new JSONObject(json);

            if(!jsonObject.isNull("success")){
                resultList.setSuccess(jsonObject.getString("success"));
                if(!jsonObject.isNull("msg")){
                    resultList.setMsg(jsonObject.getString("msg"));
                }


                if (resultList.getSuccess()) {
                    // org.json's getString converts a non-string value such as a number or object
                    // to its text; a missing "data" key throws and ends up as AppException.
                    resultList.setData(jsonObject.getString("data"));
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
