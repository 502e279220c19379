package com.common.main.domian;

/**
 * 首页消息（msginfo），字段由服务器返回，界面未使用
 */
public class MainMsg {
}
