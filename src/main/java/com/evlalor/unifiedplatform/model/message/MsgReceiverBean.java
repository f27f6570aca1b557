package com.evlalor.unifiedplatform.model.message;

/**
 * 推送通知的自定义数据
 */
public class MsgReceiverBean {
}
