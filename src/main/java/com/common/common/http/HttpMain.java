/*
 * Base AsyncTask for network work: the three AsyncTask callbacks forward to the doInBackgrounds,
 * onPreExecutes and onPostExecutes hooks, which do nothing here until a subclass overrides them.
 * The constructor only stores the context, the user id and the listener, and no shown code calls
 * that listener. setProgress and closeProgress give subclasses a blocking spinner, and isSuccess
 * is a flag they set and read.
 */
package com.common.common.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.common.common.app.AppContext;
import com.common.common.listener.OnHttpFinishListener;

public class HttpMain extends AsyncTask<Object, Void, Object> {
	public boolean isSuccess;
	public Context context;
	public String userID;
	public AppContext appContext;// 全局Context
	public OnHttpFinishListener listeners;
	public ProgressDialog progressDialog = null;
	public HttpMain(Context context,AppContext appContext,String userID,OnHttpFinishListener listener){
		this.context = context;
		this.appContext = appContext;
		this.userID = userID;
		this.listeners = listener;
	}
	@Override
	protected Object doInBackground(Object... params) {
		return doInBackgrounds(params);
	}
	@Override
	protected void onPreExecute() {
		onPreExecutes();
		super.onPreExecute();
	}
	@Override
	protected void onPostExecute(Object result) {
		onPostExecutes(result);
		super.onPostExecute(result);
	}
	public Object doInBackgrounds(Object... params) {
		return null;
	}
	public void onPreExecutes() {

	}
	public void onPostExecutes(Object result) {

	}
	/**
	 * Builds a new dialog on each call, so call closeProgress before calling this again. The
	 * context must be able to host a dialog.
	 */
	public void setProgress() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在操作,请等候...");
		progressDialog.setCanceledOnTouchOutside(false);
		// listener is a field declared further down, but field initializers run before the
		// constructor body, so it is already set here.
		progressDialog.setOnCancelListener(listener);
		progressDialog.show();
	}
	public void closeProgress() {
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
		}
	}
	/**
	 * Cancelling only hides the dialog, so the task keeps running and onPostExecutes still
	 * receives its result.
	 */
	public DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
		public void onCancel(android.content.DialogInterface dialog) {
			if (progressDialog != null) {
				if(progressDialog.isShowing())
					progressDialog.hide();
			}
		};
	};
	public boolean isSuccess() {
		return isSuccess;
	}
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
}
