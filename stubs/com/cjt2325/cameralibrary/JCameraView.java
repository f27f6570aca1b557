// Stand-in for CameraView's JCameraView (com.cjt2325.cameralibrary, not served on Maven Central): a
// camera preview with a round button at the bottom: a tap takes a photo, holding it records a video
// (saved under the save path) until released; a button at the left closes. Results go to the
// JCameraListener, failures to the ErrorListener.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;

/**
 * Unlike the library's view, this stub has no camera or flash switch, no tap-to-focus and no
 * confirm or cancel step: a photo or video goes to the JCameraListener as soon as it is taken,
 * without first being shown for approval.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;
    private static final long LONG_PRESS_MS = 500;

    private final SurfaceView surfaceView;
    private Camera camera;
    private MediaRecorder recorder;
    private String saveVideoPath;
    private String videoFile;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality = 1600000;
    private JCameraListener jCameraListener;
    private ErrorListener errorListener;
    private ClickListener leftClickListener;
    private boolean surfaceReady;
    private final Runnable startRecording = new Runnable() {
        @Override
        public void run() {
            startRecord();
        }
    };

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int size = dp(72);
        View captureButton = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFEEEEEE);
        captureButton.setBackground(circle);
        LayoutParams captureParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = dp(40);
        addView(captureButton, captureParams);
        captureButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (features != BUTTON_STATE_ONLY_CAPTURE) {
                            postDelayed(startRecording, features == BUTTON_STATE_ONLY_RECORDER ? 0 : LONG_PRESS_MS);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        removeCallbacks(startRecording);
                        if (recorder != null) {
                            stopRecord();
                        } else if (features != BUTTON_STATE_ONLY_RECORDER) {
                            capture();
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });

        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.arrow_down_float);
        LayoutParams backParams = new LayoutParams(dp(48), dp(48), Gravity.BOTTOM | Gravity.START);
        backParams.leftMargin = dp(48);
        backParams.bottomMargin = dp(52);
        addView(back, backParams);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
        new File(saveVideoPath).mkdirs();
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    public void setFeatures(int state) {
        this.features = state;
    }

    /** Video bit rate, in bits per second. */
    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        this.errorListener = errorLisenter;
    }

    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
        this.jCameraListener = jCameraLisenter;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void onResume() {
        openCamera();
    }

    public void onPause() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (surfaceReady) {
                startPreview();
            }
        } catch (Exception e) {
            camera = null;
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    private void startPreview() {
        try {
            // No display orientation or preview size is set on the camera here, unlike the
            // library, so the preview keeps the camera's default orientation.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    private void capture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // The JPEG is decoded exactly as the camera returns it, with no rotation, whereas
                // the library turns the photo to match how the device is held.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (jCameraListener != null) {
                    jCameraListener.captureSuccess(bitmap);
                }
            }
        });
    }

    private void startRecord() {
        if (camera == null) {
            return;
        }
        try {
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            recorder.setVideoEncodingBitRate(mediaQuality);
            File dir = saveVideoPath != null ? new File(saveVideoPath) : getContext().getCacheDir();
            videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
            recorder.setOutputFile(videoFile);
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            camera.lock();
            if (errorListener != null) {
                // Any failure to start recording is reported here as AudioPermissionError, whereas
                // the library uses that callback for a missing microphone permission and reports
                // other camera failures through onError.
                errorListener.AudioPermissionError();
            }
        }
    }

    private void stopRecord() {
        try {
            // A recording is dropped only when stop() throws here; the library instead rejects any
            // recording shorter than its minimum length and does not report it as a success.
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped too soon: nothing was recorded
            new File(videoFile).delete();
            videoFile = null;
        }
        recorder.release();
        recorder = null;
        camera.lock();
        if (videoFile != null && jCameraListener != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap firstFrame = null;
            try {
                retriever.setDataSource(videoFile);
                firstFrame = retriever.getFrameAtTime(0);
            } catch (Exception ignored) {
                // no frame could be read
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // already released
                }
            }
            jCameraListener.recordSuccess(videoFile, firstFrame);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
