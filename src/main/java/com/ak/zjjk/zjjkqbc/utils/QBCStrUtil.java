/*
 * Groups small static helpers: an MD5 hex digest, a one-second click throttle, a short sideways
 * shake animation, and the length of an AMR-NB recording found by walking its frame headers. The
 * click throttle keeps its last accepted time in one static field shared by every caller in the
 * process, so one accepted click blocks every other caller for a second. The three duration
 * methods share one frame-walking routine and differ only in unit and rounding.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

/**
 * 字符串、点击和录音相关的小工具
 */
public class QBCStrUtil {

    /**
     * 两次点击的最短间隔(ms)
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last accepted click; it is zero until the first call, so the first call always
     * passes.
     */
    private static long lastClickTime;

    /**
     * md5，32位小写十六进制
     */
    public static String md5(String string) {
        if (string == null) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes("UTF-8"));
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a signed byte such as -1 into 255, so it prints as ff;
                // one-digit values get a leading zero, so each byte gives exactly two characters,
                // 32 in total.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 距上次返回 true 超过1秒时返回 true（防重复点击）
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Only an accepted call moves lastClickTime, so a call 1500 ms after the last accepted one
        // passes even if rejected calls came in between.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * 左右抖动（提示未勾选协议等）
     */
    public static void Shakeview(View view) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator(5) swings the 10-pixel shift back and forth five times within the 500
        // ms and ends where it started.
        translateAnimation.setInterpolator(new CycleInterpolator(5));
        translateAnimation.setDuration(500);
        view.startAnimation(translateAnimation);
    }

    /**
     * AMR-NB 各模式的帧长（不含帧头字节）
     */
    private static final int[] AMR_FRAME_SIZES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

    /**
     * AMR 录音的时长(ms)：按帧数计算，每帧20ms
     */
    private static long getAmrDurationMs(String filePath) throws IOException {
        File file = new File(filePath);
        long duration = 0;
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        try {
            long length = file.length();
            int pos = 6; // 文件头 #!AMR\n
            int frameCount = 0;
            byte[] datas = new byte[1];
            while (pos <= length) {
                randomAccessFile.seek(pos);
                if (randomAccessFile.read(datas, 0, 1) != 1) {
                    break;
                }
                // The mode sits in bits 3 to 6 of the header byte; mode 7 looks up 31 in
                // AMR_FRAME_SIZES, so pos moves 32 bytes on, counting the header byte itself.
                int mode = (datas[0] >> 3) & 0x0F;
                pos += AMR_FRAME_SIZES[mode] + 1;
                frameCount++;
            }
            // Each frame counts as 20 ms, so 250 frames give 5000 ms.
            duration = frameCount * 20L;
        } finally {
            randomAccessFile.close();
        }
        return duration;
    }

    /**
     * AMR 录音的时长(秒)
     */
    public static double getAmrDuration(String filePath) throws IOException {
        return getAmrDurationMs(filePath) / 1000.0;
    }

    /**
     * AMR 录音的时长(秒，取整)
     */
    public static long getAmrDurationLong(String filePath) throws IOException {
        // Integer division drops the fraction: 5900 ms gives 5 here, while getAmrDuration gives
        // 5.9.
        return getAmrDurationMs(filePath) / 1000;
    }
}
