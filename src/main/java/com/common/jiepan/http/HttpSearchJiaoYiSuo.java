/*
 * Fetches a JiaoYiSuoList from JiePanApiClient.searchJiaoYiSuo with no request arguments and
 * reports it to an OnHttpFinishListener. onPostExecutes stores the list in the result field only
 * when getSuccess is true and shows a message otherwise. It notifies the listener in both cases.
 */
package com.common.jiepan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.apiclient.JiePanApiClient;
import com.common.jiepan.domain.JiaoYiSuoList;

public class HttpSearchJiaoYiSuo extends HttpMain {
    /**
     * Starts as an empty JiaoYiSuoList, so after a failure getResult returns this empty list or an
     * earlier successful one, not null.
     */
    JiaoYiSuoList result = new JiaoYiSuoList();

    public HttpSearchJiaoYiSuo(Context context, AppContext appContext, String userID, OnHttpFinishListener listener) {
        super(context, appContext, userID, listener);
    }

    @Override
    public Object doInBackgrounds(Object... params) {
        // Any params passed in are ignored; only appContext is handed to the client.
        JiaoYiSuoList result = null;
        if (appContext != null) {
            try {
                result =  JiePanApiClient.searchJiaoYiSuo(appContext);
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
        JiaoYiSuoList result = (JiaoYiSuoList)results;
        if (result == null) {
            this.isSuccess = false;
            appContext.showHanderMessage("操作失败:" + "查询交易所失败");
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

    public JiaoYiSuoList getResult() {
        return result;
    }

    public void setResult(JiaoYiSuoList result) {
        this.result = result;
    }

}
