/*
 * Drives one face capture from camera preview to result. The surface callbacks open and release
 * the camera, so a camera exists only while the preview surface does. A button press takes one
 * picture, and its callback runs the tracker check and saves the image. The screen then either
 * finishes, or hands the image path to the app and waits for an answer. The busy flag and the
 * disabled button allow only one capture at a time, until retry clears both or the screen
 * finishes. The app sets the outgoing static callback and receives this screen's listener through
 * the incoming one.
 */
package com.baidu.aip.fl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.fl.utils.ImageSaveUtil;
import com.baidu.idl.facesdk.FaceTracker;

/**
 * Face capture screen. It shows the camera preview (extra "inttype": 0 front camera, 1 back
 * camera), takes a picture when asked, and checks it with the face tracker. A picture that passes
 * is saved as "head_tmp.jpg" (ImageSaveUtil).
 * With extra "type" 1001 (collecting a face) the screen then ends with RESULT_OK and the caller
 * reads the file. For any other type the face is verified by the app: the file path goes out
 * through mFacetoNative, and the app answers through mNativetoFace with the uploaded image's URL
 * when the face matched, or with a message to show, after which the user may try again.
 * Switching the camera ends the screen with result 30 (to open the back camera) or 31 (front), so
 * the caller starts it again with the other inttype.
 */
public class FaceDetectActivity extends Activity implements SurfaceHolder.Callback {

    /**
     * Read only when a picture passes the check, so the app may set it at any time before that;
     * null makes the screen show a hint and allow another try.
     */
    public static FacetoNative mFacetoNative;
    /**
     * Overwritten by every new instance in onCreate, so the app's answer always goes to the most
     * recently created screen.
     */
    public static NativetoFace mNativetoFace;

    /** Face screen to app: the path of the captured face image to verify. */
    public interface FacetoNative {
        void FacetoNative(String params);
    }

    /** App to face screen: the verified image URL, or a message when the check failed. */
    public interface NativetoFace {
        void NativetoFace(String params);
    }

    /**
     * One name serves both for writing the file and for looking up its path, so the path sent to
     * the app is always the file just saved.
     */
    private static final String FACE_FILE = "head_tmp.jpg";

    private int type;
    private int inttype;
    private Camera camera;
    private SurfaceHolder holder;
    private TextView hintView;
    private Button captureButton;
    /**
     * True from the shutter press until retry or finish, including the whole wait for the app's
     * answer.
     */
    private boolean busy;
    /**
     * Kept so onDestroy can tell whether the static listener still points at this instance.
     */
    private NativetoFace ownNativetoFace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without the extra behaves as collection mode.
        type = getIntent().getIntExtra("type", 1001);
        inttype = getIntent().getIntExtra("inttype", 0);

        setContentView(R.layout.activity_face_detect);
        hintView = findViewById(R.id.face_hint);
        captureButton = findViewById(R.id.face_capture);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        findViewById(R.id.face_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result depends only on inttype: 0 gives 30, and any other value gives 31.
                setResult(inttype == 0 ? 30 : 31);
                finish();
            }
        });
        findViewById(R.id.face_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        holder = ((SurfaceView) findViewById(R.id.face_surface)).getHolder();
        // The camera is opened from surfaceCreated, because setPreviewDisplay needs a surface that
        // already exists.
        holder.addCallback(this);

        // The app may answer from any thread; posting to the UI thread lets onVerified touch views
        // and the camera.
        mNativetoFace = ownNativetoFace = new NativetoFace() {
            @Override
            public void NativetoFace(final String params) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onVerified(params);
                    }
                });
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        // A newer screen may already have installed its own listener; clearing only this
        // instance's listener keeps that one working.
        if (mNativetoFace == ownNativetoFace) {
            mNativetoFace = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Frees the camera whenever the surface goes away; surfaceCreated opens it again when the
        // surface returns.
        releaseCamera();
    }

    private void openCamera() {
        // inttype 1 asks for the back camera; 0 or any other value asks for the front one.
        int facing = inttype == 1 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    camera = Camera.open(i);
                    break;
                }
            }
            // If no camera faces the wanted way, for example on a device with only a back camera
            // when front was asked for, camera 0 is used instead.
            if (camera == null && Camera.getNumberOfCameras() > 0) {
                camera = Camera.open(0);
            }
            // With no camera at all, a later capture returns at once because camera stays null.
            if (camera == null) {
                hintView.setText("无法打开摄像头");
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            hintView.setText("无法打开摄像头");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // A failing stopPreview is only logged, so release still runs and the camera is
                // not left held.
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
    }

    private void capture() {
        if (busy || camera == null) {
            return;
        }
        busy = true;
        captureButton.setEnabled(false);
        // The preview stops once a picture is taken; retry restarts it, while a successful path
        // finishes instead.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // A null byte array becomes a null bitmap, which goes to the tracker check
                // unchanged.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                onPicture(bitmap);
            }
        });
    }

    private void onPicture(Bitmap bitmap) {
        // Any result other than OK becomes a hint from hintFor and a fresh try.
        FaceTracker.ErrCode result = FaceSDKManager.getInstance().getFaceTracker(this).checkFace(bitmap);
        if (result != FaceTracker.ErrCode.OK) {
            retry(hintFor(result));
            return;
        }
        if (!ImageSaveUtil.saveCameraBitmap(this, bitmap, FACE_FILE)) {
            retry("图片保存失败,请重试");
            return;
        }
        // Collection mode stops here; the caller reads the saved file by name.
        if (type == 1001) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (mFacetoNative == null) {
            retry("人脸校验服务不可用");
            return;
        }
        // busy stays true and the button stays disabled until onVerified either finishes or calls
        // retry.
        hintView.setText("人脸校验中...");
        // Sends the absolute path of the file just written.
        mFacetoNative.FacetoNative(ImageSaveUtil.loadCameraBitmapPath(this, FACE_FILE));
    }

    /** The app's answer to a verification: an http(s) URL means the face matched. */
    private void onVerified(String params) {
        // This is only a prefix test, so an https address also passes; null or any other text is
        // shown as the hint for another try.
        if (params != null && params.startsWith("http")) {
            Intent data = new Intent();
            data.putExtra("url", params);
            setResult(RESULT_OK, data);
            finish();
        } else {
            retry(params);
        }
    }

    private void retry(String hint) {
        hintView.setText(hint);
        busy = false;
        captureButton.setEnabled(true);
        // The surface may have been destroyed while waiting, which leaves no camera to restart.
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Codes not listed here fall through to the default hint.
     */
    private static String hintFor(FaceTracker.ErrCode code) {
        switch (code) {
            case LICENSE_NOT_INITED:
                return "人脸识别未授权";
            case FACE_TOO_SMALL:
                return "请靠近一点";
            case POOR_ILLUMINATION:
                return "光线太暗,请调整光线";
            default:
                return "未检测到人脸,请重试";
        }
    }
}
