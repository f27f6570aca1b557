// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode, not served on Maven Central): the
// scanner that reads codes from preview frames with ZXing.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    private final MultiFormatReader mMultiFormatReader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setType(BarcodeType.ALL, null);
    }

    /** Which codes to read; hintMap, if given, replaces the hints made from the type. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        if (hintMap == null) {
            hintMap = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
            if (barcodeType == BarcodeType.ONLY_QR_CODE) {
                hintMap.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            }
            hintMap.put(DecodeHintType.CHARACTER_SET, "utf-8");
        }
        synchronized (mMultiFormatReader) {
            mMultiFormatReader.setHints(hintMap);
        }
    }

    @Override
    protected String decode(byte[] data, int width, int height) {
        // Decodes the whole frame here; the library limits decoding to the scan frame's area.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        synchronized (mMultiFormatReader) {
            try {
                Result result = mMultiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                return result.getText();
            } catch (Exception e) {
                return null;
            } finally {
                mMultiFormatReader.reset();
            }
        }
    }
}
