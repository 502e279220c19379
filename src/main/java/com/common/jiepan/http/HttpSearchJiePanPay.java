/*
 * Queries payment information for one message through JiePanApiClient.searchJiePanPay and reports
 * the PayJiePan response to an OnHttpFinishListener. doInBackgrounds returns null when appContext
 * is missing or an AppException occurs. onPostExecutes treats that like a response with getSuccess
 * false: isSuccess becomes false and a message is shown. Only a successful response replaces the
 * result field, and the listener runs after either outcome.
 */
package com.common.jiepan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.apiclient.JiePanApiClient;
import com.common.jiepan.domain.PayJiePan;

public class HttpSearchJiePanPay extends HttpMain {
    /**
     * Stays an empty PayJiePan until a query succeeds.
     */
    PayJiePan result = new PayJiePan();
    public HttpSearchJiePanPay(Context context, AppContext appContext, String userID, OnHttpFinishListener listener) {
        super(context, appContext, userID, listener);
    }

    @Override
    public Object doInBackgrounds(Object... params) {
        // Positional String parameters are user id, message id and source id, passed to the client
        // in that order.
        String user_id = (String)params[0];
        String msg_id = (String)params[1];
        String source_id = (String)params[2];
        PayJiePan result = null;
        if (appContext != null) {
            try {
                result =  JiePanApiClient.searchJiePanPay(appContext,user_id,msg_id,source_id);
            } catch (AppException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void onPreExecutes() {
        super.onPreExecutes();
    }

    @Override
    public void onPostExecutes(Object results) {
        PayJiePan result = (PayJiePan)results;
        if (result == null) {
            this.isSuccess = false;
            appContext.showHanderMessage("操作失败:" + "查询解盘收费信息失败");
        } else {
            if (result.getSuccess() == true) {
                this.isSuccess = true;
                this.result = result;
            } else {
                this.isSuccess = false;
                appContext.showHanderMessage("操作失败！原因："+result.getMsg());

            }
        }
        if (listeners != null) {
            listeners.onFinish(this);
        }
        super.onPostExecutes(results);
    }

    public PayJiePan getResult() {
        return result;
    }

    public void setResult(PayJiePan result) {
        this.result = result;
    }

}
