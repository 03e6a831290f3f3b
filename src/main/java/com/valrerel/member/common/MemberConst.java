/*
 * Member key names whose values match the MEMBERID, LOGIN_TYPE and IS_LOGIN keys in Constants.
 */
package com.valrerel.member.common;

public class MemberConst {
    //KEY
    public static String MEMBER_ID="MEMBERID";
    public static String TYPE="LOGIN_TYPE";
    public static String IS_LOGIN = "IS_LOGIN";
}
