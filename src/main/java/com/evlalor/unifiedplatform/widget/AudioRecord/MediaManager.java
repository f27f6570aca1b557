/*
 * Plays one sound at a time through a single static MediaPlayer. playSound creates the player on
 * first use, or resets it to drop what was playing, and then loads and starts the new source.
 * release frees the player, so the next call creates a new one.
 */
package com.evlalor.unifiedplatform.widget.AudioRecord;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.evlalor.unifiedplatform.utils.LogUtil;

/**
 * 录音文件（本地或网络地址）的播放，同一时间只播放一个
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    /**
     * 播放声音
     *
     * @param filePath            本地路径或网络地址
     * @param onCompletionListener 播放完成的监听
     * @return 是否开始播放
     */
    public static boolean playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // reset returns the player to idle. Returning false makes MediaPlayer also
                        // call the completion listener after an error.
                        mMediaPlayer.reset();
                        return false;
                    }
                });
            } else {
                // Resetting stops any current playback, so a new sound replaces the old one.
                mMediaPlayer.reset();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so for a network address this call waits until playback can
            // begin.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            return true;
        } catch (Exception e) {
            LogUtil.e("MediaManager", "playSound 失败：" + e.getMessage());
            // Any failure, including a bad path, ends with false instead of an exception.
            return false;
        }
    }

    /**
     * 释放播放器
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
