package com.evlalor.unifiedplatform.event;

//刷新设置的视频时间段
public class RefreshSourceTimeIntervalEvent {
}
