/*
 * Loads one page of a JiePanList via JiePanApiClient.searchJiePan and hands it to an
 * OnHttpFinishListener. The page size and page number given to doInBackgrounds go straight to the
 * client. onPostExecutes keeps the list only when getSuccess is true, otherwise shows a message,
 * and then calls the listener.
 */
package com.common.jiepan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.apiclient.JiePanApiClient;
import com.common.jiepan.domain.JiePanList;

public class HttpSearchJiePan extends HttpMain {
    JiePanList result = new JiePanList();
    public HttpSearchJiePan(Context context, AppContext appContext, String userID, OnHttpFinishListener listener) {
        super(context, appContext, userID, listener);
    }

    @Override
    public Object doInBackgrounds(Object... params) {
        // params[0] is the page size and params[1] the page number, both Strings; neither is
        // validated here, so swapping them silently requests a different page.
        String pageSize = (String)params[0];
        String pageNo = (String)params[1];
        JiePanList result = null;
        if (appContext != null) {
            try {
                result =  JiePanApiClient.searchJiePan(appContext,pageSize,pageNo);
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
        JiePanList result = (JiePanList)results;
        if (result == null) {
            this.isSuccess = false;
            appContext.showHanderMessage("操作失败:" + "查询解盘信息列表失败");
        } else {
            if (result.getSuccess() == true) {
                this.isSuccess = true;
                // Each successful page replaces the previous one in the field; pages are not
                // merged here, so a caller that pages must gather them itself.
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

    public JiePanList getResult() {
        return result;
    }

    public void setResult(JiePanList result) {
        this.result = result;
    }

}
