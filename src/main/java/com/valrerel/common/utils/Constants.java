/*
 * Holds key strings for login, member, location, shop and version-ignore state, most of them equal
 * to their own constant names, plus a page size of 20.
 */
package com.valrerel.common.utils;

/**
 * 常量
 *
 */
public class Constants {
    //KEY
    public static final String TOKEN = "TOKEN";
    /**
     * Has the same text as MemberConst.MEMBER_ID, so both constants name one key.
     */
    public static final String MEMBERID = "MEMBERID";
    public static final String LOGIN_ID = "";
    public static final String LOCALTION_CITY = "LOCALTION_CITY";
    public static final String LOCALTION_DISTRCT = "LOCALTION_DISTRCT";
    //USER
    public static final String LONGITUDE="LONGITUDE";
    public static final String LATITUDE="LATITUDE";
    public static final String AREA_NAME="AREA_NAME";
    public static final String SHOP_ID="SHOP_ID";
    //登陆名
    public static final String LOGIN_NAME = "LOGIN_NAME";
    //登陆密码
    public static final String LOGIN_PWD = "LOGIN_PWD";
    //登陆注册类型
    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    //是否登录
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String CITY_ID = "CITY_ID";
    public static final String ZONEID = "ZONEID";
    //忽略版本
    public static final String IGNOREVERSION = "isIgnoreVersion";
    public static final String LOCATION_PROVINCE = "LOCATION_PROVINCE";
    public static final String LOCATION_ADDRESS = "LOCATION_ADDRESS";
    public static final String LOCATION_STATUS = "LOCATION_STATUS";
    /**
     * The only int here and the only constant that is not a key: 20 items per page.
     */
    public static final int PAGE_SIZE = 20;
}
