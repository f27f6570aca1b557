package com.evlalor.unifiedplatform.event;

//对话和重新问诊的相关数据状态已改变
public class HasChangeIMDataStatusEvent {
}
