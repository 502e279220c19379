/*
 * Adds nothing to the SDK's Weibo share callback activity and uses its behaviour as is.
 */
package com.common.jiepanxia.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
