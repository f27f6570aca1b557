package com.evlalor.unifiedplatform.event;

//登录状态改变的事件通知
public class LoginStatusChangeEvent {
}
