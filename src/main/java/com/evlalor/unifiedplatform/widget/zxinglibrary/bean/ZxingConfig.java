/*
 * A serializable set of scanner options, carried in the Intent extra "zxingConfig", in which every
 * option defaults to true.
 */
package com.evlalor.unifiedplatform.widget.zxinglibrary.bean;

import java.io.Serializable;

/**
 * 扫码页面的配置
 */
public class ZxingConfig implements Serializable {

    //扫码成功时是否播放提示音
    private boolean isPlayBeep = true;
    //扫码成功时是否震动
    private boolean isShake = true;
    //是否显示相册入口
    private boolean isShowAlbum = true;
    //是否显示闪光灯按钮
    private boolean isShowFlashLight = true;
    //是否显示底部的操作栏
    private boolean isShowbottomLayout = true;

    /**
     * CaptureActivity checks this after a successful scan, before it plays the beep.
     */
    public boolean isPlayBeep() {
        return isPlayBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        isPlayBeep = playBeep;
    }

    /**
     * CaptureActivity checks this after a successful scan, before it vibrates for 200 ms.
     */
    public boolean isShake() {
        return isShake;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }

    public void setShowAlbum(boolean showAlbum) {
        isShowAlbum = showAlbum;
    }

    public void setShowFlashLight(boolean showFlashLight) {
        isShowFlashLight = showFlashLight;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        isShowbottomLayout = showbottomLayout;
    }
}
