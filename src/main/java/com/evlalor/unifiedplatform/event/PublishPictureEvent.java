/*
 * Holds a PictureModel list and an action flag string; the constructor takes the list first and
 * the flag second, and the flag field declared below it is still set there.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.widget.album.PictureModel;

import java.util.ArrayList;

public class PublishPictureEvent {
    public ArrayList<PictureModel> pictureList;

    public PublishPictureEvent(ArrayList<PictureModel> pictureList,String mActionFlag) {
        this.mActionFlag = mActionFlag;
        this.pictureList = pictureList;
    }

    public String mActionFlag;
}
