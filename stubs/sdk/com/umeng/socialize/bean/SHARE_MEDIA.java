/* Stand-in for the Umeng social share SDK (com.umeng.socialize.bean): the share platforms that the
 * app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, SINA, QQ, TENCENT, QZONE, RENREN, EMAIL, SMS, FACEBOOK, TWITTER
}
