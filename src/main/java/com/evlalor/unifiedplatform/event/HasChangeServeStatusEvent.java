package com.evlalor.unifiedplatform.event;

//对话页面和重新答复页面的接诊状态已改变
public class HasChangeServeStatusEvent {
}
