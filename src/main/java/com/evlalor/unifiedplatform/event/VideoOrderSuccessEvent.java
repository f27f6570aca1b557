package com.evlalor.unifiedplatform.event;

//标记该订单有视频，通知已接诊后，把病人拉到第一位置
public class VideoOrderSuccessEvent {
}
