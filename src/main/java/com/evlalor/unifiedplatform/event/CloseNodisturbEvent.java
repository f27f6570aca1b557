package com.evlalor.unifiedplatform.event;

//关闭勿扰模式
public class CloseNodisturbEvent {
}
