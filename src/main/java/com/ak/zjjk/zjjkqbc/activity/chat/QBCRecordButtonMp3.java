/*
 * Works as a touch-driven state machine around one MediaRecorder. onTouchEvent calls startRecord
 * on press, flips the cancel flag while moving, and calls finishRecord or cancelRecord on release.
 * The recorder field is the shared state: it is non-null only while a recording is live, and every
 * end path goes through stopRecorder, which clears the timer, stops the recorder and releases it.
 * The timeout Runnable and the touch events both run on the main thread, so they never race over
 * recorder or audioPath. setSavePath is optional; without it, files go to the app cache directory.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.File;

/**
 * Hold-to-talk button of the chat input. Pressing starts recording a voice file into the save
 * path, releasing finishes it and hands the file to the listener; sliding the finger up past the
 * button arms a cancel, and releasing there throws the recording away. A recording stops by itself
 * after the maximum interval.
 */
public class QBCRecordButtonMp3 extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath);

        void readCancel();

        void noCancel();

        void onActionDown();

        void onActionUp();

        void onActionMove();
    }

    private String savePath;
    /**
     * The default is 60 * 1000 = 60000 ms, one minute. setMaxIntervalTime affects only recordings
     * started afterwards, because the delay is read when startRecord posts the timer.
     */
    private int maxIntervalTime = 60 * 1000;
    private OnFinishedRecordListener finishedListener;
    private MediaRecorder recorder;
    private String audioPath;
    /**
     * True while the finger is above the button. startRecord resets it, so a new press never
     * inherits the last gesture's cancel.
     */
    private boolean cancel;
    /**
     * Bound to the main looper, so maxTimeReached runs on the UI thread alongside touch handling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires maxIntervalTime after recording starts and finishes the recording as if the finger had
     * been released. The later ACTION_UP then finds recorder null and does nothing.
     */
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            finishRecord();
        }
    };

    public QBCRecordButtonMp3(Context context) {
        super(context);
    }

    public QBCRecordButtonMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QBCRecordButtonMp3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * @param maxIntervalTime longest recording in milliseconds
     */
    public void setMaxIntervalTime(int maxIntervalTime) {
        this.maxIntervalTime = maxIntervalTime;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.finishedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setText("松开 结束");
                if (finishedListener != null) {
                    finishedListener.onActionDown();
                }
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (finishedListener != null) {
                    finishedListener.onActionMove();
                }
                // Above the top edge of the button the release cancels.
                boolean nowCancel = event.getY() < 0;
                // Acting only on a change keeps the listener from getting readCancel or noCancel
                // on every move event. For example, y going 10, -3, -8, 4 triggers readCancel at
                // -3 and noCancel at 4, and nothing else.
                if (nowCancel != cancel) {
                    cancel = nowCancel;
                    setText(cancel ? "松开手指 取消发送" : "松开 结束");
                    if (finishedListener != null) {
                        if (cancel) {
                            finishedListener.readCancel();
                        } else {
                            finishedListener.noCancel();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setText("按住 说话");
                if (finishedListener != null) {
                    finishedListener.onActionUp();
                }
                // ACTION_CANCEL, which Android sends when a parent takes over the gesture, always
                // discards the recording, even without a slide up.
                if (cancel || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    cancelRecord();
                } else {
                    finishRecord();
                }
                break;
        }
        // Returning true, including for ACTION_DOWN, keeps this view as the gesture's target, so
        // the MOVE and UP events keep arriving.
        return true;
    }

    private void startRecord() {
        cancel = false;
        // A null savePath falls back to the app cache directory. If the directory still can't be
        // made, the recorder calls below throw and the catch releases the recorder.
        File dir = new File(savePath == null ? getContext().getCacheDir().getAbsolutePath() : savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Each press writes a new file named from System.currentTimeMillis(); audioPath keeps that
        // path for finishRecord or cancelRecord.
        audioPath = new File(dir, System.currentTimeMillis() + ".mp3").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start. Calling them out of order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // AMR-NB: the chat measures a recording's length by its AMR frames (QBCStrUtil.getAmrDuration).
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
            // The timer is posted only after start succeeds, so a failed start leaves no pending
            // timeout.
            handler.postDelayed(maxTimeReached, maxIntervalTime);
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
        }
    }

    private boolean stopRecorder() {
        // The timeout is removed first so it cannot fire finishRecord after a manual release.
        handler.removeCallbacks(maxTimeReached);
        if (recorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() throws when nothing was recorded, for example on a very short press.
            ok = false;
        }
        // release runs whether or not stop succeeded, so the native recorder is freed on every
        // path through here.
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Only a successful stop with a listener present delivers the file. A failed stop or a missing
     * listener deletes it, so no stray file is left either way.
     */
    private void finishRecord() {
        if (recorder == null) {
            return;
        }
        if (stopRecorder() && finishedListener != null) {
            finishedListener.onFinishedRecord(audioPath);
        } else {
            new File(audioPath).delete();
        }
    }

    private void cancelRecord() {
        if (recorder == null) {
            return;
        }
        // The stop result is ignored, and the file is deleted regardless, because the user chose
        // to discard it.
        stopRecorder();
        if (audioPath != null) {
            new File(audioPath).delete();
        }
    }
}
