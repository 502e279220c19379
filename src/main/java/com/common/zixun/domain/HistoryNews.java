package com.common.zixun.domain;

/**
 * 历史资讯（HistoryNewsList的一条），字段由服务器返回，界面未使用
 */
public class HistoryNews {
}
