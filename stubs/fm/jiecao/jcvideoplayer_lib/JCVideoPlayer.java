// Stand-in for JieCaoVideoPlayer's JCVideoPlayer (fm.jiecao.jcvideoplayer_lib, not served on Maven
// Central): a frame that plays one video with MediaPlayer on a TextureView. Its views come from the
// subclass's layout (getLayoutId()), found by the ids "surface_container" and "start", or are made
// in code when the layout is 0 or lacks them. The start button plays and pauses; the position
// reached is remembered per url until clearSavedProgress().
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class JCVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String PREFS = "JCVD_PROGRESS";
    private static JCVideoPlayer sCurrentPlayer;

    public ImageView startButton;
    public ViewGroup textureViewContainer;
    protected String url;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout of the player's views; 0 for views made in code. */
    public abstract int getLayoutId();

    /** Finds a view of the player's layout by its id name. */
    protected View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        textureViewContainer = (ViewGroup) findByName("surface_container");
        if (textureViewContainer == null) {
            textureViewContainer = new FrameLayout(context);
            addView(textureViewContainer, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        startButton = (ImageView) findByName("start");
        if (startButton == null) {
            startButton = new ImageView(context);
            startButton.setImageResource(android.R.drawable.ic_media_play);
            addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClick();
            }
        });
    }

    /** screen: how the player is shown (normal, list, fullscreen); objects[0]: the title. */
    public boolean setUp(String url, int screen, Object... objects) {
        // screen and objects are ignored in this stub, so no title is shown and no list or
        // fullscreen mode is set, unlike JCVideoPlayer, where they set those.
        if (this.url != null && this.url.equals(url) && mediaPlayer != null) {
            return false;
        }
        release();
        this.url = url;
        return true;
    }

    private void onStartClick() {
        if (url == null) {
            return;
        }
        if (mediaPlayer == null) {
            startVideo();
        } else if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
        } else if (prepared) {
            mediaPlayer.start();
            startButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    public void startVideo() {
        if (sCurrentPlayer != null && sCurrentPlayer != this) {
            sCurrentPlayer.release();
        }
        sCurrentPlayer = this;
        onStartPlaying();
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.removeAllViews();
        textureViewContainer.addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Called as playback starts; a subclass hides what covers the video. */
    protected void onStartPlaying() {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    int saved = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(url, 0);
                    if (saved > 0) {
                        mp.seekTo(saved);
                    }
                    mp.start();
                    startButton.setImageResource(android.R.drawable.ic_media_pause);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    clearSavedProgress(getContext(), url);
                    startButton.setImageResource(android.R.drawable.ic_media_play);
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** Stops playback, remembering the position reached. */
    public void release() {
        if (mediaPlayer != null) {
            if (prepared && url != null) {
                getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putInt(url, mediaPlayer.getCurrentPosition()).apply();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        if (surface != null) {
            surface.release();
            surface = null;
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

    /** Forgets the position remembered for url; null forgets all. */
    public static void clearSavedProgress(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (url == null) {
            prefs.edit().clear().apply();
        } else {
            prefs.edit().remove(url).apply();
        }
    }
}
