/*
 * Stores login and settings values as strings in the private SharedPreferences file named by
 * SETTING, with a static cache in front of it. Each getter reads the file only while its cached
 * field is null. Each setter writes the file with commit and then updates the cache, so a later
 * getter in the same process sees the new value without reading the file. getRemember and
 * getIspush supply defaults when nothing is stored. The instance methods repeat the static read
 * and write helpers.
 */
package com.common.login.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置文件的写入和读取
 */
public class CommentUtils {
	/* 配置文件名字 */
	public static final String SETTING = "settings";
	/**
	 * 登录方式
	 **/
	public static final String LOGIN_TYPE_COMMON = "common";
	/**
	 * Values meant for the LOGIN_TYPE entry; getLoginType returns whatever string was stored,
	 * without checking it against these two.
	 */
	public static final String LOGIN_TYPE_WX = "wx";
	/**
	 * 登录信息保存常量
	 */
	private static final String SERVER = "user.default.server";
	/**
	 * Keys inside the SETTING file; each has one cached field below and one getter and setter
	 * pair.
	 */
	private static final String USERNAME = "user.default.name";
	private static final String PASSWORD = "user.default.pass";
	private static final String REMEMBER = "user.default.remember";
	private static final String USERID = "user.default.userid";
	private static final String ISLOGIN = "user.default.islogin";
	private static final String OPENID = "user.default.openid";
	private static final String LOGIN_TYPE = "user.default.login_type";
	private static final String SHARE_TENCENT = "user.default.share_tencent";
	private static final String ISPUSH = "user.default.ispush";
	private static final String ISFIRST = "user.default.isfirst";
	/**
	 * Process-wide cache: null means not read yet or nothing stored, so a missing key is read
	 * again on every call until a setter or a default fills it.
	 */
	private static   String isfirst;//是否首次下载
	private static   String ispush;//是否接收推送消息
	private static   String share_tencent;//分享到腾讯微博
	private static   String logintype;//登录类型 {wx:微信登录,common:普通登录}
	private static   String openid;
	private static   String server;
	private static   String islogin;
	private static   String userid;
	private static   String remember;
	private static   String password;
	private static   String username;
	/** 保存用户信息 */
	public static void writeSharedPreferences(Context context, String flag,
			String key, String value) {
		SharedPreferences write = context.getSharedPreferences(flag,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = write.edit();
		editor.putString(key, value);
		// commit writes synchronously and its boolean result is ignored, so the setters update the
		// cache even if the write fails.
		editor.commit();
	}

	/** 读取信息 */
	public static String readSharedPreferences(Context context, String flag,
			String key) {
		SharedPreferences read = context.getSharedPreferences(flag,
				Context.MODE_PRIVATE);
		// A missing key comes back as null, which the getters treat as not cached.
		String value = read.getString(key, null);
		return value;
	}

	/**
	 * Instance copy of writeSharedPreferences with the same behaviour; it needs a CommentUtils
	 * object.
	 */
	public void writeSharedPreference(Context context, String flag,
			String key, String value) {
		SharedPreferences write = context.getSharedPreferences(flag,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = write.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public String readSharedPreference(Context context, String flag, String key) {
		SharedPreferences read = context.getSharedPreferences(flag,
				Context.MODE_PRIVATE);
		String value = read.getString(key, null);
		return value;
	}

	public static String getUserName(Context context) {
		// After the first read, later calls return the cached value even if the file has since
		// been changed by other code.
		if (username == null) {
			username = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.USERNAME);
		}
		return username;
	}

	public static String getPassWord(Context context) {
		if (password == null) {
			password = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.PASSWORD);
		}
		return password;
	}

	public static String getRemember(Context context) {
		if (remember == null) {
			remember = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.REMEMBER);
		}
		// Default for an unset flag: a missing key gives null, so "false" is cached and returned,
		// but it is not written to the file.
		if (remember == null) {
			remember = "false";
		}
		return remember;
	}

	public static String getUserid(Context context) {
		if (userid == null) {
			userid = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.USERID);
		}
		return userid;
	}

	public static String getIslogin(Context context) {
		if (islogin == null) {
			islogin = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.ISLOGIN);
		}
		return islogin;
	}
	public static String getServer(Context context) {
		if (server == null) {
			server = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.SERVER);
		}
		return server;
	}
	public static String getOpenid(Context context) {
		if (openid == null) {
			openid = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.OPENID);
		}
		return openid;
	}
	public static String getLoginType(Context context) {
		if (logintype == null) {
			logintype = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.LOGIN_TYPE);
		}
		return logintype;
	}
	public static String getShare_tencent(Context context) {
		if (share_tencent == null) {
			share_tencent = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.SHARE_TENCENT);
		}
		return share_tencent;
	}
	public static String getIspush(Context context) {
		if (ispush == null) {
			ispush = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.ISPUSH);
		}
		// Push defaults to on: a missing key (null) or a stored "" both become "true" in the cache
		// only, while any other string, such as "false", is returned as it is.
		if(ispush==null){
			ispush = "true";
		}else{
			if(ispush.equals("")){
				ispush = "true";
			}
		}
		return ispush;
	}
	public static String getIsFirst(Context context) {
		if (isfirst == null) {
			isfirst = CommentUtils.readSharedPreferences(context, SETTING,
					CommentUtils.ISFIRST);
		}
		return isfirst;
	}

	public static void setUserName(Context context,String name) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		  CommentUtils.USERNAME, name);
		  // The cache is updated after the write, so the next getUserName returns name without
		  // reading; passing null leaves the cache null, so the next getter reads the file again.
		  username=name;
	}


	public static void setPassWord(Context context,String pass) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		  CommentUtils.PASSWORD, pass);
		  password=pass;
	}
	public static void setRemember(Context context,String rememberValue) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		  CommentUtils.REMEMBER, rememberValue);
		  remember=rememberValue;
	}
	public static void setUserid(Context context,String useridValue) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		  CommentUtils.USERID, useridValue);
		  userid=useridValue;
	}
	public static void setIslogin(Context context,String isloginValue) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		  CommentUtils.ISLOGIN, isloginValue);
		  islogin=isloginValue;
	}
	public static void setOpenid(Context context,String openidValue) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		  CommentUtils.OPENID, openidValue);
		  openid=openidValue;
	}
	public static void setLoginType(Context context,String loginTypeValue) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		  CommentUtils.LOGIN_TYPE, loginTypeValue);
		  logintype=loginTypeValue;
	}
	public static void setShare_tencent(Context context,String shareTencentValue) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		  CommentUtils.SHARE_TENCENT, shareTencentValue);
		  share_tencent=shareTencentValue;
	}
	public static void setIspush(Context context,String ispushValue) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		  CommentUtils.ISPUSH, ispushValue);
		  // Storing "" is allowed; getIspush still reports it as "true" because its empty check
		  // runs on every call, cached or not.
		  ispush=ispushValue;
	}
	public static void setIsFirst(Context context,String first) {
		  CommentUtils.writeSharedPreferences(context, SETTING,
	    		 CommentUtils.ISFIRST, first);
		  isfirst=first;
	}


}
