/*
 * Static helpers that each build a form-parameter map, POST it through HttpUtils to one endpoint
 * under a common server base, and parse the response body into a Register, User or ResultCustom.
 * Every method except bandingMobile adds initMemId from CommentUtils.getUserid, so the AppContext
 * must already know the current user. Errors are normalised: an AppException passes through
 * unchanged, and any other exception is wrapped by AppException.network, so callers catch only
 * AppException. The calls block on the network, which is why the HttpMain tasks in this package
 * invoke them from doInBackgrounds.
 */
package com.common.register.apiclient;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.register.domian.Register;

import java.util.HashMap;
import java.util.Map;

public class RegisterApiClient extends ApiClient
{
	/**
	 * 获取验证码
	 * @param appContext
	 * @param telphone
	 * @return
	 * @throws AppException
	 */
	public static Register huoquyanzhengma(AppContext appContext,String telphone) throws AppException
	{
		// Base address for every endpoint in this class; each method holds its own copy of it.
		String server="http://api.example:9000/tpartner-wx/";
		Map<String,String> params = new HashMap<String, String>();
		params.put("mphone", telphone);
		// initMemId ties the request to the current user id taken from the app context.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl=server+"member/sendSMSValidCode.do";
		try
		{
			// parse_2 returns null for an empty body or a body without a success field, so a null
			// return means the server gave no usable answer rather than an error.
			return Register.parse_2(new HttpUtils().httpPost(actionUrl, params));
		} catch (Exception e)
		{
			// Rethrowing an AppException unchanged keeps an error that is already classified from
			// being rewrapped; any other exception becomes a network AppException.
			if (e instanceof AppException)
			{
				throw (AppException)e;
			}
			throw AppException.network(e);
		} 
	}

	/**
	 * 发送验证码
	 * @param appContext
	 * @param telphone
	 * @return
	 * @throws AppException
	 */
	public static Register huoquyanzhengmaCz(AppContext appContext, String telphone) throws AppException
	{
		String server="http://api.example:9000/tpartner-wx/";
		Map<String,String> params = new HashMap<String, String>();
		params.put("mphone", telphone);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		// Same request as huoquyanzhengma; only the endpoint path differs.
		String actionUrl=server+"member/sendSMSValidCodeCZ.do";
		try
		{
			return Register.parse_2(new HttpUtils().httpPost(actionUrl, params));
		} catch (Exception e)
		{
			if (e instanceof AppException)
			{
				throw (AppException)e;
			}
			throw AppException.network(e);
		}
	}

	/**
	 * 注册
	 * @param appContext   
	 * @param telphone     手机号
	 * @param yanzhengma   验证码
	 * @param password     密码
	 * @return
	 * @throws AppException
	 */
	public static User register(AppContext appContext, String telphone, String yanzhengma,
			String password) throws AppException
	{
		String server="http://api.example:9000/tpartner-wx/";
		Map<String,String> params = new HashMap<String, String>();
		params.put("mphone", telphone);
		params.put("validCode", yanzhengma);
		params.put("pwd", password);
		params.put("initMemId",CommentUtils.getUserid(appContext));
		String actionUrl=server+"member/regist.do";
		try
		{
			// User.parse builds the User whose getSuccess later tells HttpRegister whether to
			// store it.
			return User.parse(new HttpUtils().httpPost(actionUrl, params));
		} 
		catch (Exception e)
		{
			if (e instanceof AppException)
			{
				throw (AppException)e;
			}
			throw AppException.network(e);
		} 
		
	}

	/**
	 * 忘记密码
	 * @param appContext
	 * @param telphone
	 * @param password
	 * @param yanzhengma   验证码
	 * @return
	 * @throws AppException
	 */
	public static User wangjimima(AppContext appContext, String telphone, String password,
			String yanzhengma) throws AppException
	{
		
		String server="http://api.example:9000/tpartner-wx/";
		Map<String,String> params = new HashMap<String, String>();
		// This endpoint expects different keys (mobile_phone, password, smsCode) from the member/
		// endpoints, so these names must stay as they are.
		params.put("mobile_phone", telphone);
		params.put("password", password);
		params.put("smsCode", yanzhengma);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		// The action is chosen by the query string after '?', while the fields travel through the
		// params map given to httpPost.
		String actionUrl=server+"front/userInfoController.do?resetPassword";
		try
		{
			return User.parse(new HttpUtils().httpPost(actionUrl, params));
		} 
		catch (Exception e)
		{
			if (e instanceof AppException)
			{
				throw (AppException)e;
			}
			throw AppException.network(e);
		} 
	}

	/**
	 * @param appContext
	 * @param yanzhengma   验证码
	 * @param telphone     手机号
	 * @param password     密码
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom mimareset(AppContext appContext, String yanzhengma,
			String telphone, String password) throws AppException
	{
		String server="http://api.example:9000/tpartner-wx/";
		Map<String,String> params = new HashMap<String, String>();
		// Unlike wangjimima, this call answers with a plain ResultCustom rather than a User.
		params.put("smsCode", yanzhengma);
		params.put("mphone", telphone);
		params.put("pwd", password);
		params.put("initMemId",CommentUtils.getUserid(appContext));
		String actionUrl=server+"member/pwd/modify.do";
		try
		{
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		} 
		catch (Exception e)
		{
			if (e instanceof AppException)
			{
				throw (AppException)e;
			}
			throw AppException.network(e);
		} 
	}

	/**
	 *  绑定手机号码
	 * @param appContext
	 * @param mphone 		要绑定的手机
	 * @param password		密码
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom bandingMobile(AppContext appContext, String mphone,
			String password) throws AppException
	{
		String server="http://api.example:9000/tpartner-wx/";
		Map<String,String> params = new HashMap<String, String>();
		// No initMemId is sent, so appContext is not read by this method.
		params.put("mphone", mphone);
		params.put("password", password);
		String actionUrl=server+"member/bindUser.do";
		try
		{
			return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
		} 
		catch (Exception e)
		{
			if (e instanceof AppException)
			{
				throw (AppException)e;
			}
			throw AppException.network(e);
		} 
	}
	

}
