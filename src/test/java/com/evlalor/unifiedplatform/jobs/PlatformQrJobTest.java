package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.me.QRCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The QR code screen shows the nurse's code as the platform makes it (ih-ms/ih/staff/qrCode answers
 * the image's path on the platform's host), opened from the "me" tab's 我的二维码 row.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformQrJobTest extends PlatformRun {

    private static final String CARD = "https://ih.example.org/staff/card?id=staff-9&type=1";

    @Test
    public void theScreenShowsTheCodeThePlatformMadeForTheNurse() throws Exception {
        servePlatform("[{\"account\":\"13800000009\",\"password\":\"Hushi2024\",\"mobile\":\"13800000009\","
                + "\"deptInfo\":[\"{\\\"deptName\\\":\\\"社区护理部\\\"}\"]}]",
                "{" + CURRENT + ",\"ih-ms/ih/staff/qrCode\":\"/qr/staff-9.png\","
                        + "\"ih-ms/ih/home/staffHome\":[{\"staff\":{\"id\":\"staff-9\",\"staffName\":\"陈护士\",\"mobile\":\"13800000009\"}}]}");
        BitMatrix code = new QRCodeWriter().encode(CARD, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap made = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                made.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        made.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection put = (HttpURLConnection) new URL(backend.getBaseUrl() + "/qr/staff-9.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(png.toByteArray());
        }
        assertEquals(200, put.getResponseCode());
        toHome("13800000009", "Hushi2024");
        PlatformScreensJobTest.meRow("陈护士", "我的二维码");

        QRCodeActivity screen = reach(QRCodeActivity.class);
        ImageView shown = screen.findViewById(R.id.iv_qrCode);
        waitFor("the code's image", () -> shown.getDrawable() != null);
        Bitmap image = Bitmap.createBitmap(shown.getDrawable().getIntrinsicWidth(), shown.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        shown.getDrawable().setBounds(0, 0, image.getWidth(), image.getHeight());
        shown.getDrawable().draw(new Canvas(image));
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals(CARD, new QRCodeReader().decode(scanned).getText());
    }
}
