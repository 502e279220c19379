/*
 * Holds the server base address in PATH and one relative endpoint path per constant. Callers are
 * expected to join PATH with one of these paths. PATH ends with a slash and no relative path
 * begins with one, so plain concatenation gives one separator, as in PATH followed by
 * "front/userInfoController.do?login". Most paths have the form "front/<controller>.do?<method>",
 * with the query naming the server method. The controllers are userInfoController, shopController,
 * indexController, goodsController, orderController, msgController and shoppingcardController. The
 * two "member/" entries, modify and teacherInfo, are plain .do paths with no query.
 */
package com.common.common.http;

/**
 * Every field is a static final String set to a literal, so it is a compile-time constant that
 * Java copies into each class using it, and a changed value takes effect only after those callers
 * are recompiled. Two pairs of constants hold identical values: orderDelete and ordercancel, and
 * searchSnatchGoodsJiLu and ordercanyuduobao. Editing one constant of a pair leaves the other
 * unchanged, so check which name each caller uses before changing a path. Adding an endpoint means
 * adding one more relative path in the same form, and moving to a different server means changing
 * PATH alone.
 */
public class Urls {
	/**拼接URL*/
	public static final String PATH = "http://api.example:9000/tpartner-wx/";
	/**注册*/
	public static final String register = "front/userInfoController.do?register";
	/**登陆*/
	public static final String login = "front/userInfoController.do?login";
	/** 获取验证码 */
	public static final String huoquyanzhengma = "front/userInfoController.do?getCaptchas";
	/**更新个人信息*/
	public static final String updateUserInfo = "front/userInfoController.do?updateUserInfo";
	/**忘记密码*/
	public static final String wangjimima = "front/userInfoController.do?resetPassword";
	/** 修改密码 */
	public static final String modify = "member/pwd/modify.do";
	/**重置密码*/
	public static final String updatePassword = "front/userInfoController.do?updatePassword";
	/**根据定位搜索店铺*/
	public static final String searchShopByPosition = "front/shopController.do?autolocation";
	/**手动选择店铺*/
	public static final String searchShop = "front/shopController.do?manualSelectShop";
	/**获取城市列表*/
	public static final String searchCity = "front/shopController.do?proCitySelect";
	/**搜索首页广告位*/
	public static final String searchAd = "front/indexController.do?index";
	/**搜索广告详情*/
	public static final String searchAddetail = "front/indexController.do?advertInfo";
	/**搜索首页商品推荐列表*/
	public static final String searchGoodsList = "front/goodsController.do?searchGoodsList";
	/**搜索商品详情*/
	public static final String searchGoodsDetail = "front/goodsController.do?goodsinfo";
	/**搜索商铺详情*/
	public static final String searchShopDetail = "front/indexController.do?shopInfo";
	/** 商铺服务评价 */
	public static final String searchShopEval = "front/indexController.do?orderEvaluateList";
	/**搜索秒杀商品列表*/
	public static final String searchPromotionsGoods = "front/goodsController.do?searchPromotionsGoodsList";
	/**搜索夺宝商品列表*/
	public static final String searchSnatchGoods = "front/goodsController.do?searchSnatchGoodsList";
	/**夺宝列表纪录*/
	public static final String searchSnatchGoodsJiLu = "front/goodsController.do?snatchList";
	/**夺宝商品详情*/
	public static final String searchSnatchGoodsDetail = "front/goodsController.do?snatchGoodsinfo";
	/**搜索大类列表*/
	public static final String searchClassList = "front/goodsController.do?searchClassList";
	/**搜索订单*/
	public static final String searchOrder = "front/orderController.do?searchOrder";
	/**搜索积分订单*/
	public static final String searchIntegral = "front/userInfoController.do?integralList";
	/**获取信息列表*/
	public static final String messageList = "front/msgController.do?msgSystem";
	/**信息详情*/
	public static final String messageDetails = "front/msgController.do?systemInfo";
	/**购物车添加商品*/
	public static final String shoppingcartAdd = "front/shoppingcardController.do?addgoodsInfo";
	/**购物车列表*/
	public static final String gouwuchelist = "front/shoppingcardController.do?cardList";
	/**创建订单*/
	public static final String dingdanchuangjian = "front/shoppingcardController.do?createOrderInfo";
	/**订单确认*/
	public static final String dingdanqueren = "front/shoppingcardController.do?orderAffirmView";
	/**修改订单状态*/
	public static final String updateorderPayment = "front/shoppingcardController.do?updateorderPayment";
	/**绑定渠道*/
	public static final String channelBand = "front/userInfoController.do?channelBand";
	/**意见反馈*/
	public static final String opinionFeedback = "front/userInfoController.do?opinionFeedback";
	/**添加收货地址*/
	public static final String saveShippingAddress = "front/userInfoController.do?saveConsignee";
	/**删除收货地址*/
	public static final String deleteShippingAddress = "front/userInfoController.do?deleteConsignee";
	/**查询收货地址列表*/
	public static final String searchShippingAddress = "front/userInfoController.do?consigneeList";
	/**设置默认收货地址*/
	public static final String setDefaultShippingAddress = "front/userInfoController.do?addDefaultConsignee";
	/**根据商品编号搜索商品*/
	public static final String searchGoodsByCode= "front/goodsController.do?searchGoodsByCode";
	/**根据商品名称搜索商品*/
	public static final String searchGoodsByName= "front/goodsController.do?searchGoodsByName";
	/** 搜索订单详情 */
	public static final String orderDetails = "front/orderController.do?orderInfoSearch";
	/** 取消订单和删除订单 */
	public static final String orderDelete = "front/orderController.do?orderDelete";
	/** 取消订单 */
	public static final String ordercancel = "front/orderController.do?orderDelete";
	/** 参与夺宝记录 */
	public static final String ordercanyuduobao = "front/goodsController.do?snatchList";
	/** 确认收货 */
	public static final String ordershouhuo = "front/orderController.do?verifyOrder";
	/** 派送员主页 */
	public static final String paisongyuanzhuye = "front/orderController.do?courierInfo";
	/** 购物车删除商品 */
	public static final String shoppingcaetDelete = "front/shoppingcardController.do?deleteGoodsInfo";
	/** 搜索咨询详情 */
	public static final String orderServerInfo = "front/orderController.do?orderServerInfo";
	/** 搜索约扫详情 */
	public static final String orderGoldInfo = "front/orderController.do?orderGoldInfo";
	/** 服务评价 */
	public static final String serverEvals = "front/orderController.do?serverEval";
	/** 约扫评价 */
	public static final String goldEval = "front/orderController.do?goldEval";
	/** 搜索服务订单 */
	public static final String searchOrderFuWu = "front/orderController.do?orderServerSearch";
	/** 搜索约扫订单 */
	public static final String searchOrderYueSao = "front/orderController.do?orderGoldSearch";

	/** 接盘师信息 */
	public static final String teacherInfo = "member/jiepanTeacherInfo.do";
	
}
