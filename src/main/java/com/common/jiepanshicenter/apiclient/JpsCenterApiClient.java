/*
 * Wraps the server's hall, notifyController and member endpoints as static calls. Each call turns
 * its arguments into a string form map, posts it to MEMBER_URL plus a fixed path, and hands the
 * response text to the parse method of the matching domain type. Every request also carries
 * initMemId, the signed-in user's id that CommentUtils reads from AppContext. Errors follow one
 * pattern: an AppException from the request or the parser passes through unchanged, and any other
 * exception is wrapped by AppException.network. Each call returns only after the response is
 * parsed, so callers should run these calls off the UI thread.
 */
package com.common.jiepanshicenter.apiclient;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.jiepanshicenter.domain.GoldBuyList;
import com.common.jiepanshicenter.domain.HanDanInit;
import com.common.jiepanshicenter.domain.JiePanInit;
import com.common.jiepanshicenter.domain.JpArticle;
import com.common.jiepanshicenter.domain.JpNews;
import com.common.jiepanshicenter.domain.JpNewsList;
import com.common.jiepanshicenter.domain.XiaoZhiTiaoList;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：获取jps相关接口
 */
public class JpsCenterApiClient extends ApiClient {

	/**
	 * Base address placed in front of every endpoint path below; each path starts with a slash, so
	 * the base must not end with one.
	 */
	private static final String MEMBER_URL = "http://api.example:9000";

	/**
	 * 功能描述：查询金币记录
	 * @param appContext
	 * @param userId
	 * @param sourceId
	 * @param page_goto
	 * @param page_size
	 * @return
	 * @throws AppException
	 */
	public static GoldBuyList goldBuyList(AppContext appContext,String userId,String sourceId,String page_goto,String page_size) throws AppException{
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("sourceId", sourceId);
        // The server's key names differ from the Java parameter names: page_goto is sent as pageNo
        // and page_size as pageSize.
        params.put("pageNo", page_goto);
        params.put("pageSize", page_size);
        // HashMap keeps one value per key, so if an earlier put used initMemId it would be
        // replaced here.
        params.put("initMemId", CommentUtils.getUserid(appContext));
        
        String actionUrl = MEMBER_URL+"/tpartner-wx/hall/goldBuyList.do";
        try {
            return GoldBuyList.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            // Rethrowing keeps the AppException's own type. Every other exception, including one
            // thrown while parsing, is reported as a network error.
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/**
	 * 功能描述：解盘室初始化
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static JiePanInit analyzeMsgInfo(AppContext appContext) throws AppException{
        Map<String, String> params = new HashMap<String, String>();
         
        // Only the member id is sent; this initialisation call takes no other input.
        params.put("initMemId", CommentUtils.getUserid(appContext));
        String actionUrl = MEMBER_URL+"/tpartner-wx/hall/analyzeMsgInfo.do";
        try {
            return JiePanInit.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/**
	 * 功能描述：发表文章
	 * @param userId
	 * @param content
	 * @param picContent
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom analyzeMsgSave(AppContext appContext, String userId, String content,String isPay,String goldNum,String payTitle,String isStick,String wxFlag,String wxMsg,String tardeCategoryId,String isSyn,String synAnalyzeRoomId,String picContent,String isSynchronization,String WZTitle) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("content", content);
		params.put("isPay", isPay);
		params.put("goldNum", goldNum);
		params.put("payTitle", payTitle);
		params.put("isStick", isStick);
		params.put("wxFlag", wxFlag);
		params.put("wxMsg", wxMsg);
		params.put("tardeCategoryId", tardeCategoryId);
		params.put("isSyn", isSyn);
		params.put("synAnalyzeRoomId", synAnalyzeRoomId);
		params.put("isSynchronization", isSynchronization);
		params.put("WZTitle", WZTitle);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		Map<String, File> params_file = new HashMap<String, File>();
		// The file map gets the picture under the key "file" only when the path is non-null and
		// non-empty; otherwise an empty map is passed. new File does not check that the path
		// exists.
		if (picContent != null && !picContent.equals("")) {
			params_file.put("file", new File(picContent));
		}
		String actionUrl = MEMBER_URL+"/tpartner-wx/hall/analyzeMsgSave.do";
        try {
            // Unlike the other calls, this one uses the static HttpUtils.post overload, which also
            // takes the file map.
            return ResultCustom.parse(HttpUtils.post(actionUrl, params, params_file));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/**
	 * 功能描述：汉单初始化
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static HanDanInit initList(AppContext appContext) throws AppException{
        Map<String, String> params = new HashMap<String, String>();
        params.put("initMemId", CommentUtils.getUserid(appContext));
        // This path lives under notifyController, not under hall or member.
        String actionUrl = MEMBER_URL+"/tpartner-wx/notifyController/initList.do";
        try {
            return HanDanInit.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/**
	 * 功能描述：添加汉单
	 * @param appContext
	 * @param userId
	 * @param categoryId
	 * @param isPay
	 * @param dbillNum
	 * @param tradeType
	 * @param clearNumber
	 * @param notifyId
	 * @param entrust
	 * @param pt
	 * @param profitPt
	 * @param lossPt
	 * @param remark
	 * @param wxFlag
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom notifySave(AppContext appContext, String userId, String categoryId, String isPay,String dbillNum,String tradeType,String clearNumber,String notifyId,String entrust,String pt,String profitPt,String lossPt,String remark,String wxFlag) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("categoryId", categoryId);
		params.put("isPay", isPay);
		params.put("dbillNum", dbillNum);
		params.put("tradeType", tradeType);
		params.put("clearNumber", clearNumber);
		params.put("notifyId", notifyId);
		params.put("entrust", entrust);
		params.put("pt", pt);
		params.put("profitPt", profitPt);
		params.put("lossPt", lossPt);
		params.put("remark", remark);
		params.put("wxFlag", wxFlag);
		// All thirteen arguments after appContext are sent under keys named exactly like the
		// parameters, so the server's spelling, such as dbillNum, must be kept.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/notifyController/notifySave.do";
        try {
            return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/**
	 * 功能描述：更新个人信息
	 * @param appContext
	 * @param email
	 * @param nick
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom saveSelfMessage(AppContext appContext, String email, String nick) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("email", email);
		params.put("nick", nick);
		// Only email and nick are sent; changing the profile needs nothing beyond the member id.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/saveSelfMessage.do";
        try {
            return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/**
	 * 功能描述：小指挑列表
	 * @param appContext
	 * @param userId
	 * @param pageSize
	 * @param pageNo
	 * @return
	 * @throws AppException
	 */
	public static XiaoZhiTiaoList jiepanquestionList(AppContext appContext, String userId, String pageSize, String pageNo) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		// pageSize and pageNo go through as given, so the caller decides the paging as strings.
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/jiepanquestionList.do";
        try {
            return XiaoZhiTiaoList.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/**
	 * 功能描述：回答小智条
	 * @param appContext
	 * @param newId
	 * @param problemId
	 * @param jiepanContert
	 * @param sendType
	 * @return
	 * @throws AppException
	 */
	public static ResultCustom answerQuestion(AppContext appContext, String newId, String problemId,String jiepanContert,String sendType) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("newId", newId);
		params.put("problemId", problemId);
		params.put("jiepanContert", jiepanContert);
		params.put("sendType", sendType);
		// The tsuserId comes from the stored user for the current id, so a stored user must exist.
		// This lookup runs before the try block, so a failure here is not wrapped by
		// AppException.network.
		params.put("tsuserId", UserUtils.getUser(appContext, CommentUtils.getUserid(appContext)).getTsuserId());
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = MEMBER_URL+"/tpartner-wx/member/answerQuestion.do";
        try {
            return ResultCustom.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/**
	 * 功能描述：解盘师个人主页
	 * @param appContext
	 * @param jpId
	 * @return
	 * @throws AppException
	 */
	public static JpArticle jpArticle(AppContext appContext,String jpId) throws AppException{
        Map<String, String> params = new HashMap<String, String>();
        params.put("jpId", jpId);
        params.put("initMemId", CommentUtils.getUserid(appContext));
        // The endpoint is the personal homepage, and its response is parsed as JpArticle.
        String actionUrl = MEMBER_URL+"/tpartner-wx/member/jpPersonalHomepage.do";        
        try {
            return JpArticle.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/***
	 * 解盘直播列表信息
	 * @param appContext
	 * @param jpId
	 * @return
	 * @throws AppException
	 */
	public static JpNewsList jpArticleList(AppContext appContext,String jpId) throws AppException{
        Map<String, String> params = new HashMap<String, String>();
        params.put("jpId", jpId);
        params.put("initMemId", CommentUtils.getUserid(appContext));
        // Shares its endpoint with jpArticleListByRoom; the server tells the two apart only by
        // whether jpId or roomcode is sent.
        String actionUrl = MEMBER_URL+"/tpartner-wx/member/jpArticleList.do";
        try {
            return JpNewsList.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/***
	 * 按房间号查询解盘直播列表信息
	 * @param appContext
	 * @param roomcode
	 * @return
	 * @throws AppException
	 */
	public static JpNewsList jpArticleListByRoom(AppContext appContext,String roomcode) throws AppException{
        Map<String, String> params = new HashMap<String, String>();
        params.put("roomcode", roomcode);
        params.put("initMemId", CommentUtils.getUserid(appContext));
        // Same path as jpArticleList, but the list is selected by room code instead of by jpId.
        String actionUrl = MEMBER_URL+"/tpartner-wx/member/jpArticleList.do";
        try {
            return JpNewsList.parse(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
	
	/***
	 * 直播间详情信息
	 * @param appContext
	 * @param articleId
	 * @return
	 * @throws AppException
	 */
	public static JpNews jpNews(AppContext appContext,String articleId) throws AppException{
        Map<String, String> params = new HashMap<String, String>();
        params.put("articleId", articleId);
        params.put("initMemId", CommentUtils.getUserid(appContext));
        String actionUrl = MEMBER_URL+"/tpartner-wx/member/articleInfo.do";
        try {
            // The response is read with JpNews.parse_2 rather than parse, so this endpoint's reply
            // must follow the shape that parse_2 expects.
            return JpNews.parse_2(new HttpUtils().httpPost(actionUrl, params));
        } 
        catch (Exception e) {
            if (e instanceof AppException)
                throw (AppException) e;
            throw AppException.network(e);
        }
	}
}
