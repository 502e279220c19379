package com.common.main.domian;

/**
 * 首页大类（classlist的一条），字段由服务器返回，界面未使用
 */
public class MainClass {
}
