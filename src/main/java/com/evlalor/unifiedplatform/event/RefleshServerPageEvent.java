package com.evlalor.unifiedplatform.event;

//刷新服务页面
public class RefleshServerPageEvent {
}
