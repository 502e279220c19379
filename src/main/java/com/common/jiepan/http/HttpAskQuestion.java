/*
 * Submits a question through JiePanApiClient.askQuestion and reports the outcome to an
 * OnHttpFinishListener. doInBackgrounds fetches a ResultCustom. onPostExecutes then decides
 * success from it, stores it in the result field or shows a message on failure, and notifies the
 * listener. A progress indicator is opened in onPreExecutes and closed first thing in
 * onPostExecutes, before the response is checked.
 */
package com.common.jiepan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.apiclient.JiePanApiClient;

public class HttpAskQuestion  extends HttpMain {
    /**
     * getResult returns this empty object until a successful response replaces it; failed calls
     * leave it unchanged.
     */
    ResultCustom result = new ResultCustom();
	public HttpAskQuestion(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
        // Parameters are positional: user id, news id, problem type and problem content, all
        // Strings; a non-String or a shorter array throws before any request is made.
        String userId = (String)params[0];
        String newsId = (String) params[1];
        String problemType = (String) params[2];
        String problemContent = (String) params[3];
        ResultCustom result = null;
        if (appContext != null) {
            try {
                result =  JiePanApiClient.askQuestion(appContext,userId,newsId,problemType,problemContent);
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
            appContext.showHanderMessage("操作失败:" + "提问失败");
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
