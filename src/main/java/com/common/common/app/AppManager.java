/*
 * Keeps a static list of open activities so that one class of them, or all of them, can be
 * finished on demand; addActivity keeps each activity in the list at most once.
 */
package com.common.common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

	private static final List<Activity> activityStack = new ArrayList<Activity>();
	private static final AppManager instance = new AppManager();

	private AppManager() {
	}

	public static AppManager getAppManager() {
		return instance;
	}

	/** 添加Activity到堆栈 */
	public void addActivity(Activity activity) {
		if (!activityStack.contains(activity)) {
			activityStack.add(activity);
		}
	}

	/** 结束指定类名的Activity */
	public void finishActivity(Class<?> cls) {
		// Iterating over a copy lets matching entries be removed from the list without a
		// ConcurrentModificationException; matching is by exact class, so subclasses are left
		// alone.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				activityStack.remove(activity);
				activity.finish();
			}
		}
	}

	/** 结束所有Activity */
	public void finishAllActivity() {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			activity.finish();
		}
		activityStack.clear();
	}
}
