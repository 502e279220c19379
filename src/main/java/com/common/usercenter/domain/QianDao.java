/*
 * Holds a sign-in result: day count, gold amounts, sign status and a list of date strings. parse
 * delegates to parse_2, which on success replaces the object with one Gson reads from the "data"
 * object and then copies success and msg over from the outer response. Empty input, or a missing
 * or null "success", gives null.
 */
package com.common.usercenter.domain;

import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QianDao extends ResultCustom {
    private String daynum;
    private String maxgold;
    private String gold_total;
    private String goldnum;
    private String isSign;
    private String status;
    /**
     * Stays null when the response has no appdateList; the getter does not replace it.
     */
    private List<String> appdateList;


    /**
     * Widens the return type to ResultCustom, so callers cast to QianDao.
     */
    public static ResultCustom parse(String s) throws Exception {
        return parse_2(s);
    }


    /**
     * Like the other count getters here, this writes "0" back into the field when it is null or
     * empty, so reads after that see "0"; for example, null gives "0", "" gives "0", and "12"
     * stays "12".
     */
    public String getMaxgold() {
        // The null check must come first, because equals on a null field would throw.
        if(maxgold == null){
            maxgold = "0";
        }
        if(maxgold.equals("")){
            maxgold = "0";
        }
        return maxgold;
    }

    public void setMaxgold(String maxgold) {
        this.maxgold = maxgold;
    }

    public String getGoldnum() {
        if(goldnum == null){
            goldnum = "0";
        }
        if(goldnum.equals("")){
            goldnum = "0";
        }
        return goldnum;
    }

    public void setGoldnum(String goldnum) {
        this.goldnum = goldnum;
    }

    /**
     * Unlike the count getters, isSign and status are returned as they are, possibly null.
     */
    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getDaynum() {
        if(daynum == null){
            daynum = "0";
        }
        if(daynum.equals("")){
            daynum = "0";
        }
        return daynum;
    }

    public void setDaynum(String daynum) {
        this.daynum = daynum;
    }

    public String getGold_total() {
        if(gold_total == null){
            gold_total = "0";
        }
        if(gold_total.equals("")){
            gold_total = "0";
        }
        return gold_total;
    }

    public void setGold_total(String gold_total) {
        this.gold_total = gold_total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getAppdateList() {
        return appdateList;
    }

    public void setAppdateList(List<String> appdateList) {
        this.appdateList = appdateList;
    }

    public static QianDao parse_2(String json) throws Exception{
        System.out.println("QianDao json:" + json);
        QianDao resultList = null;

        if(StringUtils.isEmpty(json)){
            return resultList;
        }

        resultList = new QianDao();
        Gson gson = new Gson();
        try{
            JSONObject jsonObject = new JSONObject(json);

            if(!jsonObject.isNull("success")){
                resultList.setSuccess(jsonObject.getString("success"));
                if(!jsonObject.isNull("msg")){
                    resultList.setMsg(jsonObject.getString("msg"));
                }


                if (resultList.getSuccess()) {

                    JSONObject data = jsonObject.getJSONObject("data");
                    // Gson fills only the fields found in "data"; counts left absent become "0"
                    // only when their getters are called.
                    resultList = gson.fromJson(data.toString(), QianDao.class);
                    resultList.setSuccess(jsonObject.getString("success"));
                    if(!jsonObject.isNull("msg")){
                        resultList.setMsg(jsonObject.getString("msg"));
                    }

                }


            }else{
                // A response with no "success" value is treated as unusable and yields null rather
                // than a failed result.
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
