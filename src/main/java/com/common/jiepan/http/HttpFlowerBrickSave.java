/*
 * Sends a save request for a news item with a given type through JiePanApiClient.flowerBricksave
 * and hands the JiePanDingCai response to an OnHttpFinishListener. doInBackgrounds records the
 * type and fetches the response. onPostExecutes classifies the response, stores it on success or
 * shows a message on failure, and calls the listener in either case.
 */
package com.common.jiepan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.apiclient.JiePanApiClient;
import com.common.jiepan.domain.JiePanDingCai;

public class HttpFlowerBrickSave extends HttpMain {
    JiePanDingCai result = new JiePanDingCai();
    /**
     * Set from params[1] during doInBackgrounds so the listener can read, via getType, which type
     * was sent; it is null until that runs.
     */
    String type;
    public HttpFlowerBrickSave(Context context, AppContext appContext,
                       String userID, OnHttpFinishListener listener) {
        super(context, appContext, userID, listener);
    }

    @Override
    public Object doInBackgrounds(Object... params) {
        String newsId = (String) params[0];
        String type = (String)params[1];
        this.type = type;
        JiePanDingCai result = null;
        if (appContext != null) {
            try {
                result =  JiePanApiClient.flowerBricksave(appContext,newsId,type);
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
        // A null here covers both a thrown AppException and a missing appContext in
        // doInBackgrounds; onFinish runs on every path, so the listener must check isSuccess.
        JiePanDingCai result = (JiePanDingCai)results;
        if (result == null) {
            this.isSuccess = false;
            appContext.showHanderMessage("操作失败" );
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

    public JiePanDingCai getResult() {
        return result;
    }

    public void setResult(JiePanDingCai result) {
        this.result = result;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
