/*
 * Every fetch replaces token, secretKey and bgWidth, so a check always uses the values of the
 * latest image. Showing the dialog starts the first fetch; the refresh link and a failed check
 * start new ones, and releasing the slider starts a check. Both requests run on the io scheduler
 * and report on the main thread, where the views and these fields are touched.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 滑块拼图验证码。打开时向服务端取底图、拼图块和本次的 token/secretKey；用户拖动滑块把拼图块
 * 放到缺口上，松手后把位置交服务端校验，通过后把校验串交给 OnResultsListener（作为登录、发短信
 * 时的 captchaVerification），不通过则换一张图重来。
 */
public class BlockPuzzleDialog extends Dialog {
    /**
     * Sent as captchaType with both the fetch request and the check request.
     */
    private static final String CAPTCHA_TYPE = "blockPuzzle";

    private ImageView iv_bg;
    private ImageView iv_block;
    private SeekBar seekbar;
    private TextView tv_refresh;
    private View iv_close;

    /**
     * Both stay null until a fetch succeeds; encrypt then returns its input unchanged.
     */
    private String token;
    private String secretKey;
    /**
     * Pixel width of the decoded background image. It is 0 until an image arrives, which makes
     * checkCaptcha use scale 1.
     */
    private int bgWidth;
    private OnResultsListener onResultsListener;

    public BlockPuzzleDialog(Context context) {
        super(context);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qbc_dialog_block_puzzle);
        iv_bg = findViewById(R.id.iv_bg);
        iv_block = findViewById(R.id.iv_block);
        seekbar = findViewById(R.id.seekbar);
        tv_refresh = findViewById(R.id.tv_refresh);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // room is how far the piece can move across the background, and progress maps
                // linearly onto it. E.g. a 600 px background, a 100 px piece, max 100 and progress
                // 50 give 250 px.
                int room = iv_bg.getWidth() - iv_block.getWidth();
                iv_block.setTranslationX(room * progress / (float) seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Each release sends one check. A failed check fetches a new image, which resets
                // the slider to 0.
                checkCaptcha();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The fetch runs after super.show(), because the first show is what runs onCreate and
        // binds the views that loadCaptcha uses.
        loadCaptcha();
    }

    /**
     * 取一张新的拼图。
     */
    private void loadCaptcha() {
        // Resets before the request, so an old position is never checked against a new image. The
        // explicit translation reset covers progress already at 0, when setProgress fires no
        // callback.
        seekbar.setProgress(0);
        iv_block.setTranslationX(0);
        QBCPicBody body = new QBCPicBody();
        body.captchaType = CAPTCHA_TYPE;
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getAsync(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String error) {
                        ToastCenterUtils.toastCentershow(error);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // optString gives an empty string for a missing key, so a missing image
                        // decodes to null and the previous bitmap stays on screen.
                        JSONObject data = new JSONObject(o.toString());
                        token = data.optString("token");
                        secretKey = data.optString("secretKey");
                        Bitmap bg = decode(data.optString("originalImageBase64"));
                        Bitmap block = decode(data.optString("jigsawImageBase64"));
                        if (bg != null) {
                            // Keeps the source image's real width, used on check to convert view
                            // pixels back to image pixels.
                            bgWidth = bg.getWidth();
                            iv_bg.setImageBitmap(bg);
                        }
                        if (block != null) {
                            iv_block.setImageBitmap(block);
                        }
                    }
                });
    }

    /**
     * 把拼图块的位置（换算到原图像素）交服务端校验。
     */
    private void checkCaptcha() {
        // Converts the on-screen offset to source-image pixels. E.g. a 310 px image shown 620 px
        // wide gives scale 0.5, so an offset of 200 px is sent as x 100.0. If either width is 0,
        // the offset is sent unscaled.
        float scale = iv_bg.getWidth() == 0 || bgWidth == 0 ? 1f : bgWidth / (float) iv_bg.getWidth();
        double x = iv_block.getTranslationX() * scale;
        // The point JSON is built by hand; y is fixed, so only x depends on the slider.
        final String point = "{\"x\":" + x + ",\"y\":5.0}";
        QBCPicBody body = new QBCPicBody();
        body.captchaType = CAPTCHA_TYPE;
        body.token = token;
        // Encrypted with this image's secretKey; with no key it is sent as plain JSON.
        body.pointJson = encrypt(point, secretKey);
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().checkAsync(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String error) {
                        ToastCenterUtils.toastCentershow(error);
                        // On failure the message is shown and a new image is fetched, which also
                        // resets the slider.
                        loadCaptcha();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // The verification string is the token, "---", then the same point JSON
                        // that passed, encrypted with the same key. E.g. token t gives the
                        // encryption of t---{"x":100.0,"y":5.0}.
                        String result = encrypt(token + "---" + point, secretKey);
                        // The dialog closes before the listener runs; with no listener set, the
                        // result is dropped.
                        dismiss();
                        if (onResultsListener != null) {
                            onResultsListener.onResultsClick(result);
                        }
                    }
                });
    }

    private static Bitmap decode(String base64) {
        // Empty or missing input gives null. decodeByteArray also returns null for bytes that are
        // not an image.
        if (base64 == null || base64.length() == 0) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 有 secretKey 时按 AES 加密后 Base64；没有则原样返回。
     */
    private static String encrypt(String plain, String key) {
        // A null or empty key means no encryption, as happens before the first successful fetch.
        if (key == null || key.length() == 0) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key string's UTF-8 bytes are the AES key, so they need 16, 24 or 32 bytes. Any
            // other length, like any other failure, makes the catch return the plain text.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps the Base64 on a single line with no line breaks.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return plain;
        }
    }

    /**
     * Receives the verification string after a successful check, on the main thread.
     */
    public interface OnResultsListener {
        void onResultsClick(String result);
    }
}
