package com.evlalor.unifiedplatform.event;

//刷新页面
public class RefreshPageEvent {
}
