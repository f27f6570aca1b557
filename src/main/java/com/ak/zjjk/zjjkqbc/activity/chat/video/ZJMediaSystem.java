/*
 * Wraps JZMediaSystem so one optional listener hears each player lifecycle step as a string code
 * before the parent handles it: prepare sends "0", onPrepared "1", onCompletion "2", start "3",
 * pause "4" and release "5". With no listener set, every override just passes through to the
 * parent; setlistener replaces any earlier listener, and passing null turns reporting off.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.media.MediaPlayer;

import cn.jzvd.JZMediaSystem;

public class ZJMediaSystem extends JZMediaSystem {
    InterfaceExample interfaceExample;

    public void setlistener(InterfaceExample myinterface) {
        interfaceExample = myinterface;
    }

    interface InterfaceExample {
        void getcurstate(String s);
    }

    @Override
    public void prepare() {
        if (interfaceExample != null) {
            interfaceExample.getcurstate("0");
        }
        super.prepare();
    }

    @Override
    public void pause() {
        if (interfaceExample != null) {
            interfaceExample.getcurstate("4");
        }
        super.pause();
    }

    @Override
    public void start() {
        if (interfaceExample != null) {
            interfaceExample.getcurstate("3");
        }
        super.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (interfaceExample != null) {
            interfaceExample.getcurstate("2");
        }
        super.onCompletion(mediaPlayer);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (interfaceExample != null) {
            interfaceExample.getcurstate("1");
        }
        super.onPrepared(mediaPlayer);
    }

    @Override
    public void release() {
        if (interfaceExample != null) {
            interfaceExample.getcurstate("5");
        }
        super.release();
    }

}
