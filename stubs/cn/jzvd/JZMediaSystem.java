// Stand-in for JiaoZiVideoPlayer's JZMediaSystem (cn.jzvd, not served on Maven Central): the
// playback engine, Android's MediaPlayer, playing a data source onto a Surface.
package cn.jzvd;

import android.media.MediaPlayer;
import android.view.Surface;

public class JZMediaSystem implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public MediaPlayer mediaPlayer;
    public Object dataSource;
    public Surface surface;
    Runnable onPreparedCallback;
    Runnable onCompletionCallback;

    /** Opens the data source; playback starts once it is prepared. */
    public void prepare() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setDataSource(String.valueOf(dataSource));
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        start();
        if (onPreparedCallback != null) {
            onPreparedCallback.run();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (onCompletionCallback != null) {
            onCompletionCallback.run();
        }
    }
}
