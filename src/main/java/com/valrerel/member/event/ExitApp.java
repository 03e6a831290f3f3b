package com.valrerel.member.event;

/**
 * 退出登录事件：收到后各页面关闭
 */
public class ExitApp {
}
