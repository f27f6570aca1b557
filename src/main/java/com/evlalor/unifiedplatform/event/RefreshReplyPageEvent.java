package com.evlalor.unifiedplatform.event;

//问诊结束刷新页面
public class RefreshReplyPageEvent {
}
