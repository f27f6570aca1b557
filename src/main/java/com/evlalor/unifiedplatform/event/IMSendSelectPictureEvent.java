/*
 * Carries a list of PictureModel items plus an action flag string; the constructor keeps the list
 * by reference, so the sender and receiver share it.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.widget.album.PictureModel;

import java.util.ArrayList;

//选取图片或者拍摄图片后，发送图片
public class IMSendSelectPictureEvent {
    public ArrayList<PictureModel> pictureList;
    public String mActionFlag;


    public IMSendSelectPictureEvent(ArrayList<PictureModel> List, String mActionFlag) {
        this.pictureList = List;
        this.mActionFlag = mActionFlag;
    }
}
