package com.evlalor.unifiedplatform.event;

//消息中心接收消息
public class HasReadMsgEvent {
}
