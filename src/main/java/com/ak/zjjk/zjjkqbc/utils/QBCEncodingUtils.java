/*
 * Renders text as a QR code bitmap of the requested size. The encoder returns a module matrix
 * already scaled to that pixel size. The matrix is then copied pixel by pixel into an opaque
 * black-and-white ARGB bitmap.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码生成
 */
public class QBCEncodingUtils {

    /**
     * 生成给定宽高的二维码图片（黑白，UTF-8，纠错级别H，边距1），内容为空或失败时返回 null
     */
    public static Bitmap Create2DCodeNew(String content, int widthPix, int heightPix) {
        if (content == null || "".equals(content)) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets roughly 30% of the code be damaged and still be read; margin 1 keeps a
            // quiet border one module wide.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Pixels are indexed row by row, so with width 200 the pixel at x=3, y=1 lands
                    // at index 203. Set modules become opaque black and all others opaque white.
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            // Only encoding failures are caught and turned into null.
            e.printStackTrace();
        }
        return null;
    }
}
