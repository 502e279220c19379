/*
 * Saves the trade category id and trade id the user chose via JiePanApiClient.saveTradeSetInfo and
 * reports the ResultCustom outcome to an OnHttpFinishListener. doInBackgrounds returns null if
 * appContext is absent or an AppException is thrown. onPostExecutes turns null, or a response with
 * getSuccess false, into isSuccess false plus a shown message. It stores a successful response and
 * then calls the listener.
 */
package com.common.jiepan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.apiclient.JiePanApiClient;

public class HttpSaveTradeSetInfo extends HttpMain {
    ResultCustom result = new ResultCustom();
    public HttpSaveTradeSetInfo(Context context, AppContext appContext,
                             String userID, OnHttpFinishListener listener) {
        super(context, appContext, userID, listener);
    }

    @Override
    public Object doInBackgrounds(Object... params) {
        // params[0] is the trade category id and params[1] the trade id, in the same order that
        // saveTradeSetInfo takes them.
        String tradeCategoryId = (String)params[0];
        String tradeId = (String)params[1];
        ResultCustom result = null;
        if (appContext != null) {
            try {
                result =  JiePanApiClient.saveTradeSetInfo(appContext,tradeCategoryId,tradeId);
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
        ResultCustom result = (ResultCustom)results;
        if (result == null) {
            this.isSuccess = false;
            appContext.showHanderMessage("操作失败:" + "保存用户所选品种失败");
        } else {
            if (result.getSuccess() == true) {
                this.isSuccess = true;
                this.result = result;
            } else {
                this.isSuccess = false;
                appContext.showHanderMessage("操作失败！原因："+result.getMsg());
            }
        }
        // Called on every path, so a listener must read isSuccess rather than assume the save
        // worked.
        if (listeners != null) {
            listeners.onFinish(this);
        }
        super.onPostExecutes(results);
    }

    public ResultCustom getResult() {
        return result;
    }

    public void setResult(ResultCustom result) {
        this.result = result;
    }
}
