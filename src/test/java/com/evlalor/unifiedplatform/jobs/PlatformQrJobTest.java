/*
 * Checks that the QR screen shows a code that decodes to the logged-in nurse's staff id. After a
 * logout and a second login, the code must change to the second nurse's id. Neither account
 * carries an id; the ids come from the staffHome seed records, which share the accounts' mobiles.
 * The ImageView's drawable is rendered into a bitmap and decoded with ZXing; native graphics mode
 * is needed so that drawing yields real pixels.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.view.login.LoginActivity;
import com.evlalor.unifiedplatform.view.me.QRCodeActivity;
import com.evlalor.unifiedplatform.view.me.SettingActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The QR code screen, opened from the "me" tab's 我的二维码 row, shows the code the platform made
 * for the nurse logged in (ih-ms/ih/staff/qrCode answers the path of its image); a second nurse
 * logged in on the device after her sees her own.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformQrJobTest extends PlatformRun {

    @Test
    public void eachNurseSeesTheCodeThePlatformMadeForHer() throws Exception {
        // Both staff records are seeded at once, so only the account logged in decides which
        // staffId the code must carry.
        servePlatform("[" + nurse("13800000009", "社区护理部") + "," + nurse("13800000019", "康复护理部") + "]",
                "{" + CURRENT + ",\"ih-ms/ih/home/staffHome\":[{\"staff\":{\"id\":\"staff-9\",\"staffName\":\"陈护士\",\"mobile\":\"13800000009\"}},"
                        + "{\"staff\":{\"id\":\"staff-19\",\"staffName\":\"林护士\",\"mobile\":\"13800000019\"}}]}");
        toHome("13800000009", "Hushi2024");
        // meRow first waits for the name on the home before it opens the me tab.
        PlatformScreensJobTest.meRow("陈护士", "我的二维码");
        QRCodeActivity first = reach(QRCodeActivity.class);
        // The decoded text is compared exactly, so key order and the type value are part of the
        // check.
        assertEquals("{\"staffId\":\"staff-9\",\"type\":\"1\"}", scanned(first));
        // Finishing the QR screen returns to the home, where the 设置 row can be tapped.
        first.finish();

        click(textView("设置"));
        // Logging out and confirming with 是 must bring the app back to the login screen without
        // further steps.
        click(reach(SettingActivity.class).findViewById(R.id.tv_loginOut));
        click(textView("是"));
        platformLogIn(reach(LoginActivity.class), "13800000019", "Hushi2024");
        reach(HomeActivity.class);
        PlatformScreensJobTest.meRow("林护士", "我的二维码");
        assertEquals("{\"staffId\":\"staff-19\",\"type\":\"1\"}", scanned(reach(QRCodeActivity.class)));
    }

    /** A nurse of this department. */
    private static String nurse(String phone, String dept) {
        // Unlike PlatformRun's nurse, this record has no name or id and a fixed password. deptInfo
        // is a list of strings that each hold escaped JSON, so the department sits one level of
        // quoting deeper.
        return "{\"account\":\"" + phone + "\",\"password\":\"Hushi2024\",\"mobile\":\"" + phone + "\","
                + "\"deptInfo\":[\"{\\\"deptName\\\":\\\"" + dept + "\\\"}\"]}";
    }

    /** What the code shown on the screen reads, once its image has come. */
    private static String scanned(QRCodeActivity screen) throws Exception {
        ImageView shown = screen.findViewById(R.id.iv_qrCode);
        // The image arrives only after a backend request, so the drawable is polled for.
        waitFor("the code's image", () -> shown.getDrawable() != null);
        // The bitmap takes the drawable's intrinsic size, and setBounds below makes the draw fill
        // exactly that area.
        Bitmap image = Bitmap.createBitmap(shown.getDrawable().getIntrinsicWidth(), shown.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        shown.getDrawable().setBounds(0, 0, image.getWidth(), image.getHeight());
        shown.getDrawable().draw(new Canvas(image));
        // The pixel array is filled row by row with a stride equal to the width, the packed ARGB
        // layout RGBLuminanceSource takes.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer thresholds the luminance locally into black and white before the QR
        // reader sees it.
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        // The image is the code alone, scaled to the view (its modules are not whole pixels): read as such.
        return new QRCodeReader().decode(scanned, java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
