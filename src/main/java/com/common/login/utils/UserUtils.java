/*
 * Saves and loads the login User and three Wx records through SQLiteHelper, opening a new helper
 * on each call and closing it before returning. Each setter updates or inserts: it asks whether a
 * row exists for the key, the User id or the record's openid, and updates it or inserts a new one.
 * Getters look a record up by that key and print it to standard output. The token getters print
 * only the openid.
 */
package com.common.login.utils;

import android.content.Context;

import com.common.common.db.SQLiteHelper;
import com.common.jiepanxia.wxapi.domain.Access_token;
import com.common.jiepanxia.wxapi.domain.Refresh_token;
import com.common.jiepanxia.wxapi.domain.UserInfo;
import com.common.login.domain.User;

public class UserUtils {
			 
			public static void setUser(Context mContext,User info){  
				  System.out.println("保存用户信息=="+info.toString());
				
				  SQLiteHelper mSQLite=new SQLiteHelper(mContext); 
				  // The id is turned into a String by concatenation because the existence check
				  // takes a String key, the same type that getUser receives as userID.
				  if(mSQLite.isUserExist(info.getId()+"")){
					  mSQLite.updateUser(info);
				  }else{
					  mSQLite.insertUser(info);
				  }
				  // Closed after the write, so no helper is kept between calls and each call pays
				  // for opening its own.
				  mSQLite.close();	
			  }
			  public static User getUser(Context mContext,String userID){
				  SQLiteHelper mSQLite=new SQLiteHelper(mContext); 
				  User info=mSQLite.getUser(userID);
				  mSQLite.close();		
				  System.out.println("用户信息=="+info.toString()	);		
				  return info;
			  }
			  
			/** 设置Access_token */
			public static void setAccess_token(Context mContext, Access_token info) {
				
				SQLiteHelper mSQLite = new SQLiteHelper(mContext);
				// Keyed by openid, so saving a token for an openid already stored takes the update
				// path instead of adding a second row.
				if (mSQLite.isAccess_tokenExist(info.getOpenid())) {
					mSQLite.updateAccess_token(info);
				} else {
					mSQLite.insertAccess_token(info);
				}
				mSQLite.close();
			} 
			/** 获取Access_token */
			public static Access_token getAccess_token(Context mContext,
					String openid) {
				SQLiteHelper mSQLite = new SQLiteHelper(mContext);
				Access_token info = mSQLite.getAccess_token(openid);
				mSQLite.close();
				// 只输出openid, 不输出令牌内容
				System.out.println("Access_token信息==" + info.getOpenid());
				return info;
			}
			
			/** 设置Refresh_token */
			public static void setRefresh_token(Context mContext, Refresh_token info) {
				
				SQLiteHelper mSQLite = new SQLiteHelper(mContext);
				if (mSQLite.isRefresh_tokenExist(info.getOpenid())) {
					mSQLite.updateRefresh_token(info);
				} else {
					mSQLite.insertRefresh_token(info);
				}
				mSQLite.close();
			}
			/** 获取Refresh_token */
			public static Refresh_token getRefresh_token(Context mContext,
					String openid) {
				SQLiteHelper mSQLite = new SQLiteHelper(mContext);
				Refresh_token info = mSQLite.getRefresh_token(openid);
				mSQLite.close();
				// 只输出openid, 不输出令牌内容
				System.out.println("Refresh_token信息==" + info.getOpenid());
				return info;
			}
			
			/** 设置UserInfo */
			public static void setUserInfo(Context mContext, UserInfo info) {
				
				SQLiteHelper mSQLite = new SQLiteHelper(mContext);
				if (mSQLite.isUserInfoExist(info.getOpenid())) {
					mSQLite.updateUserInfo(info);
				} else {
					mSQLite.insertUserInfo(info);
				}
				mSQLite.close();
			}
			/** 获取UserInfo */
			public static UserInfo getUserInfo(Context mContext,
					String openid) {
				SQLiteHelper mSQLite = new SQLiteHelper(mContext);
				UserInfo info = mSQLite.getUserInfo(openid);
				mSQLite.close();
				System.out.println("UserInfo信息==" + info.toString());
				return info;
			}
			 
		}
