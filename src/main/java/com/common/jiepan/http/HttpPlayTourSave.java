/*
 * Saves a record for a news item, with a consumption amount and a source id, through
 * JiePanApiClient.playToursave and reports the ResultCustom outcome to an OnHttpFinishListener. A
 * progress indicator is opened in onPreExecutes and closed at the start of onPostExecutes, before
 * the response is classified, so it is dismissed on success and failure alike. Success stores the
 * response and failure shows a message. The listener is notified either way.
 */
package com.common.jiepan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.apiclient.JiePanApiClient;

public class HttpPlayTourSave  extends HttpMain {
    ResultCustom result = new ResultCustom();

    public HttpPlayTourSave(Context context, AppContext appContext,
                             String userID, OnHttpFinishListener listener) {
        super(context, appContext, userID, listener);
    }

    @Override
    public Object doInBackgrounds(Object... params) {
        // Positional String parameters are user id, news id, consumption amount and source id; the
        // amount is passed through as text without parsing here.
        String userId = (String)params[0];
        String newsId = (String) params[1];
        String consumptionNum = (String) params[2];
        String sourceId = (String)params[3];
        ResultCustom result = null;
        if (appContext != null) {
            try {
                result =  JiePanApiClient.playToursave(appContext,userId,newsId,consumptionNum,sourceId);
            } catch (AppException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void onPreExecutes() {
        setProgress();
        super.onPreExecutes();
    }

    @Override
    public void onPostExecutes(Object results) {
        closeProgress();
        ResultCustom result = (ResultCustom)results;
        if (result == null) {
            this.isSuccess = false;
            appContext.showHanderMessage("操作失败:" + "打赏失败");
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

    public ResultCustom getResult() {
        return result;
    }

    public void setResult(ResultCustom result) {
        this.result = result;
    }
}
