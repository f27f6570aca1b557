/*
 * Wraps a single SoundRecorderModel; the class adds nothing beyond holding that one reference for
 * the receiver.
 */
package com.evlalor.unifiedplatform.event;

import com.evlalor.unifiedplatform.model.web.SoundRecorderModel;

//设置音频录制的录音内容传递到js中
public class SendJsMsgByAudioRecordEvent {
    public SoundRecorderModel soundRecorderModel;

    public SendJsMsgByAudioRecordEvent(SoundRecorderModel soundRecorderModel) {
        this.soundRecorderModel = soundRecorderModel;
    }
}
