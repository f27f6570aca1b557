// Stand-in for JiaoZiVideoPlayer's JZVideoPlayer (cn.jzvd, not served on Maven Central): a frame
// that plays one video through a JZMediaSystem onto a TextureView; its start button plays and
// pauses. Only one player plays at a time.
package cn.jzvd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class JZVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int SCREEN_WINDOW_NORMAL = 0;
    /**
     * Never read in this stub, so no position is saved or resumed; the library saves and restores
     * each URL's position while this is true.
     */
    public static boolean SAVE_PROGRESS = true;
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private static JZVideoPlayer sCurrentPlayer;

    public ImageView startButton;
    public ViewGroup textureViewContainer;
    protected String url;
    protected final JZMediaSystem mediaSystem = new JZMediaSystem();

    public JZVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaSystem.mediaPlayer == null) {
                    startVideo();
                } else if (mediaSystem.isPlaying()) {
                    mediaSystem.pause();
                    startButton.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    mediaSystem.start();
                    startButton.setImageResource(android.R.drawable.ic_media_pause);
                }
            }
        });
        mediaSystem.onPreparedCallback = new Runnable() {
            @Override
            public void run() {
                startButton.setImageResource(android.R.drawable.ic_media_pause);
            }
        };
        mediaSystem.onCompletionCallback = new Runnable() {
            @Override
            public void run() {
                startButton.setImageResource(android.R.drawable.ic_media_play);
            }
        };
    }

    /** screen: how the player is shown; objects[0]: the title. */
    public void setUp(String url, int screen, Object... objects) {
        // screen and objects are ignored here; the library keeps screen as the window mode, and
        // its standard player shows objects[0] as the title.
        release();
        this.url = url;
    }

    public void startVideo() {
        if (sCurrentPlayer != null && sCurrentPlayer != this) {
            sCurrentPlayer.release();
        }
        sCurrentPlayer = this;
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.removeAllViews();
        textureViewContainer.addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mediaSystem.surface = new Surface(surfaceTexture);
        mediaSystem.dataSource = url;
        mediaSystem.prepare();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void release() {
        mediaSystem.release();
        if (mediaSystem.surface != null) {
            mediaSystem.surface.release();
            mediaSystem.surface = null;
        }
        textureViewContainer.removeAllViews();
        startButton.setImageResource(android.R.drawable.ic_media_play);
        if (sCurrentPlayer == this) {
            sCurrentPlayer = null;
        }
    }

    public static void releaseAllVideos() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.release();
        }
    }

    /** Leaves fullscreen if a player is in it; this player never goes fullscreen, so false. */
    public static boolean backPress() {
        return false;
    }
}
