package com.evlalor.unifiedplatform.event;

//拒绝接诊，刷新接诊列表
public class RefuseJiezhenEvent {
}
