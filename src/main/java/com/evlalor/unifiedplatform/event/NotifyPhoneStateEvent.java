package com.evlalor.unifiedplatform.event;

//通知获取电话状态
public class NotifyPhoneStateEvent {
}
