/*
 * Stand-in for the Baidu face SDK's tracker (com.baidu.idl.facesdk), a native face detection
 * library. Written from the calls this app makes; there is no recognition model.
 * FaceTracker: holds the detection thresholds; checkFace answers from the image itself: whether
 * the SDK is licensed (FaceSDKManager.init), whether there is an image at least the minimum face
 * size in both sides, and, with the quality check on, whether its mean brightness (0-255) reaches
 * the illumination threshold. It does not find or compare faces.
 */
package com.baidu.idl.facesdk;

import android.graphics.Bitmap;
import android.graphics.Color;

public class FaceTracker {
    public enum ErrCode {
        OK,
        LICENSE_NOT_INITED,
        NO_FACE_DETECTED,
        FACE_TOO_SMALL,
        POOR_ILLUMINATION
    }

    private boolean licensed;
    private float blurThr;
    private float illumThr;
    private int cropFaceSize;
    private int yawThr;
    private int pitchThr;
    private int rollThr;
    private int minFaceSize;
    private float notFaceThr;
    private float occluThr;
    private boolean checkQuality;
    private boolean verifyLive;

    /** Set by FaceSDKManager.init. */
    public void setLicensed(boolean licensed) {
        this.licensed = licensed;
    }

    /**
     * The blur, crop, angle, not-face, occlusion and liveness settings are only stored and never
     * read by checkFace in this stub, unlike the SDK, where such thresholds steer its face
     * detection and quality checks.
     */
    public void set_blur_thr(float thr) {
        blurThr = thr;
    }

    public void set_illum_thr(float thr) {
        illumThr = thr;
    }

    public void set_cropFaceSize(int size) {
        cropFaceSize = size;
    }

    public void set_eulur_angle_thr(int yaw, int pitch, int roll) {
        yawThr = yaw;
        pitchThr = pitch;
        rollThr = roll;
    }

    public void set_min_face_size(int size) {
        minFaceSize = size;
    }

    public void set_notFace_thr(float thr) {
        notFaceThr = thr;
    }

    public void set_occlu_thr(float thr) {
        occluThr = thr;
    }

    public void set_isCheckQuality(boolean check) {
        checkQuality = check;
    }

    public void set_isVerifyLive(boolean verify) {
        verifyLive = verify;
    }

    public ErrCode checkFace(Bitmap image) {
        if (!licensed) {
            return ErrCode.LICENSE_NOT_INITED;
        }
        if (image == null || image.getWidth() == 0 || image.getHeight() == 0) {
            return ErrCode.NO_FACE_DETECTED;
        }
        if (image.getWidth() < minFaceSize || image.getHeight() < minFaceSize) {
            return ErrCode.FACE_TOO_SMALL;
        }
        if (checkQuality && meanBrightness(image) < illumThr) {
            return ErrCode.POOR_ILLUMINATION;
        }
        return ErrCode.OK;
    }

    private static double meanBrightness(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        double sum = 0;
        for (int pixel : pixels) {
            sum += 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
        }
        return sum / pixels.length;
    }
}
