/*
 * Keeps one shared TextToSpeech engine, created on the first getTts call and set to Chinese once
 * initialisation succeeds, and speaks text through it.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class SpeakTtsUtils {

    public   static TextToSpeech tts;
    public  static TextToSpeech getTts(Context mContext) {
        //判断tts是否为null，为null的话就创建  本地的TTS和参数
        if(tts==null){
            // Later calls reuse this engine and ignore their own context argument.
            tts=new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        int result = tts.setLanguage(Locale.CHINESE);
                        if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                            LogUtil.e("TTS暂时不支持这种语言的朗读。");
                        }
                    }
                }
            });
        }
        return tts;
    }

    //朗读文本
    public static void SpeakMsg(String msg) {
        if(tts!=null){
            // QUEUE_FLUSH drops any speech still playing or queued; nothing is spoken if getTts
            // was never called.
            tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null,null);
        }
    }
}
