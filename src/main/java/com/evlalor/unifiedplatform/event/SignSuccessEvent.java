package com.evlalor.unifiedplatform.event;

//签入成功后，修改签入状态
public class SignSuccessEvent {
}
