package com.common.apkupdate.domain;

import com.common.common.domain.ResultCustom;

/**
 * 版本信息查询结果
 */
public class Promotion extends ResultCustom {
}
