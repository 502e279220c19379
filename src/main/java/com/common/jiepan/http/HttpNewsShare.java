/*
 * Records a share of a news item for a user via JiePanApiClient.newsShare and reports the
 * ResultCustom outcome to an OnHttpFinishListener. onPostExecutes checks the response fetched in
 * doInBackgrounds. It keeps the response in the result field only when getSuccess is true and
 * otherwise shows an error text. The listener is called after that check, whether the call
 * succeeded or not.
 */
package com.common.jiepan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.apiclient.JiePanApiClient;

public class HttpNewsShare extends HttpMain {
    ResultCustom result = new ResultCustom();

    public HttpNewsShare(Context context, AppContext appContext,
                             String userID, OnHttpFinishListener listener) {
        super(context, appContext, userID, listener);
    }

    @Override
    public Object doInBackgrounds(Object... params) {
        // Expects params[0] as the user id and params[1] as the news id, both Strings.
        String user_id = (String) params[0];
        String news_id = (String) params[1];
        ResultCustom result = null;
        if (appContext != null) {
            try {
                result =  JiePanApiClient.newsShare(appContext, user_id, news_id);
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
            appContext.showHanderMessage("操作失败:" + "分享失败");
        } else {
            // A non-null response with getSuccess false is a refusal from the server; its getMsg
            // text is appended to the shown error, and the field keeps its prior value.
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

    public ResultCustom getResult() {
        return result;
    }

    public void setResult(ResultCustom result) {
        this.result = result;
    }
}
