/*
 * Fetches the TradeCategoryList for one trade id via JiePanApiClient.tradeCategoryList and reports
 * it to an OnHttpFinishListener. doInBackgrounds returns null if appContext is missing or an
 * AppException is thrown. onPostExecutes treats null, or getSuccess false, as failure and shows a
 * message. It stores a successful list in the result field and then notifies the listener.
 */
package com.common.jiepan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.apiclient.JiePanApiClient;
import com.common.jiepan.domain.TradeCategoryList;

public class HttpSearchTradeCategoryList extends HttpMain {
    TradeCategoryList result = new TradeCategoryList();

    public HttpSearchTradeCategoryList(Context context, AppContext appContext, String userID, OnHttpFinishListener listener) {
        super(context, appContext, userID, listener);
    }

    @Override
    public Object doInBackgrounds(Object... params) {
        // Only params[0], the trade id as a String, is read; any further params are ignored.
        String tradeId = (String)params[0];
        TradeCategoryList result = null;
        if (appContext != null) {
            try {
                result =  JiePanApiClient.tradeCategoryList(appContext,tradeId);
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
        TradeCategoryList result = (TradeCategoryList)results;
        if (result == null) {
            this.isSuccess = false;
            appContext.showHanderMessage("操作失败:" + "查询交易所品种失败");
        } else {
            if (result.getSuccess() == true) {
                this.isSuccess = true;
                this.result = result;
            } else {
                this.isSuccess = false;
                appContext.showHanderMessage("操作失败！原因："+result.getMsg());
            }
        }
        // The listener is called on success and failure alike; after a failure getResult returns
        // the initial empty list or the last successful one.
        if (listeners != null) {
            listeners.onFinish(this);
        }
        super.onPostExecutes(results);
    }

    public TradeCategoryList getResult() {
        return result;
    }

    public void setResult(TradeCategoryList result) {
        this.result = result;
    }

}
