package com.evlalor.unifiedplatform.event;

//刷新视频设置管理的页面，重新请求视频列表
public class RefleshSourceNumListEvent {
}
