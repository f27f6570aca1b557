package com.evlalor.unifiedplatform.model.notification;

/**
 * 推送通知的提示内容
 */
public class AlertModel {
}
