/*
 * Holds a single LocalVideo reference, stored as passed into the constructor, without copying it.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.im.LocalVideo;

//用于选择视频之后发送视频
public class IMSendSelectVideoEvent {
    public LocalVideo chooseVideoItem;

    public IMSendSelectVideoEvent(LocalVideo chooseVideoItem) {
        this.chooseVideoItem = chooseVideoItem;
    }
}
