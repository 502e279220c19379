/*
 * Extends ResultCustom with a randomNum field and fills it from server JSON. parse_2 returns null
 * for an empty string or for JSON without a success key. Otherwise it copies success and msg, and
 * copies statusCode into randomNum only when success holds. Malformed JSON is printed rather than
 * thrown.
 */
package com.common.register.domian;

import com.common.common.domain.ResultCustom;
import com.common.common.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Register extends ResultCustom
{
	/**
	 * Stays "" when the reply lacks statusCode or reports failure.
	 */
	public String randomNum="";
	
	
	/**
	 * Hides the parent's static parse; the declared type is ResultCustom, but the object is a
	 * Register.
	 */
	public static ResultCustom parse(String result) throws Exception
	{	
		return parse_2(result);
	}

	public String getRandomNum()
	{
		return randomNum;
	}

	public void setRandomNum(String randomNum)
	{
		this.randomNum = randomNum;
	}
	
	
	public static Register parse_2(String jsonString) throws Exception
	{
		Register result=null;
		if (StringUtils.isEmpty(jsonString))
		{
			return result;
		}
		else
		{
			System.out.println("result=="+jsonString);
			result=new Register();
		}
		try
		{
			JSONObject jsonObject=new JSONObject(jsonString);
			if (!jsonObject.isNull("success"))
			{
				result.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg"))
					result.setMsg(jsonObject.getString("msg"));
				
				if (result.getSuccess())
				{
					if (!jsonObject.isNull("statusCode"))
					{
						result.setRandomNum(jsonObject.getString("statusCode"));
					}
					
				}
			}
			else
			{
				result=null;
			}
			
		}
		catch (JSONException e)
		{
			// On a JSONException the Register built so far is still returned, with default fields
			// or whatever was set before the failure.
			e.printStackTrace();
		}
		return result;
	}
	
}
