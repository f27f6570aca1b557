package com.evlalor.unifiedplatform.event;

//授权申请， 同意权限申请弹框
public class AgreeAskPermissionEvent {
}
