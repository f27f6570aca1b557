package com.evlalor.unifiedplatform.event;

//拒绝处方成功
public class RefuseRecipeSuccessEvent {
}
