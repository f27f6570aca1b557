package com.evlalor.unifiedplatform.event;

//刷新消息中心数据列表
public class RefleshMsgcenterListEvent {
}
