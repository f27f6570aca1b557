package com.evlalor.unifiedplatform.event;

//刷新首页数据
public class RefleshHomeDataEvent {
}
