/*
 * Lets the user draw a stamp, posts it as a Base64 PNG with the Intent's clientId, firmId and
 * userId, and answers the caller waiting in CallbackHolder. The server reply decides the outcome:
 * on success the picture goes to StampStore, the caller gets status "0" with the picture, and the
 * screen closes. On failure the server's message is shown and the screen stays open. The reported
 * flag makes sure only one of the success or cancel answers is ever sent.
 */
package cn.org.bjca.sdk.core.inner.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.CallbackHolder;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.cert.StampStore;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Drawing of the electronic stamp (handwritten signature). The drawing is saved at the server as
 * a Base64 PNG, kept in StampStore and reported to the caller parked in CallbackHolder; leaving
 * without saving reports "3000".
 */
public class StampActivity extends BaseYwxActivity {

    private SignView signView;
    /**
     * Set by the first report, so the cancel report in onDestroy is skipped after a successful
     * save.
     */
    private boolean reported = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeaderView();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        signView = new SignView(this);
        // Zero height with weight 1 makes the drawing area fill all the height the button row
        // leaves.
        root.addView(signView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        Button clear = new Button(this);
        clear.setText("重写");
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signView.clear();
            }
        });
        Button save = new Button(this);
        save.setText("确定");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        buttons.addView(clear, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * On a server failure the screen stays open with the server's message, so the user can save
     * again or leave.
     */
    private void save() {
        // A single tap already marks the view as not empty, so only a view untouched since the
        // last clear is refused here.
        if (signView.isEmpty()) {
            showToast("请先绘制印章");
            return;
        }
        final String stampPic = signView.toBase64Png();
        Map<String, String> params = new HashMap<>();
        // getStringExtra gives null for any of these extras missing from the starting Intent.
        params.put("clientId", getIntent().getStringExtra("clientId"));
        params.put("firmId", getIntent().getStringExtra("firmId"));
        params.put("userId", getIntent().getStringExtra("userId"));
        params.put("stampPic", stampPic);
        // The loading dialog is closed in the callback on both outcomes.
        DialogUtils.showLoading(this);
        NetManage.post(ServerConfig.getInstance().getStampUrl(), params, new INet() {
            @Override
            public void callback(NetBean netBean) {
                DialogUtils.closeLoading();
                if (netBean.check()) {
                    // StampStore receives the picture only after the server confirmed it.
                    StampStore.getInstance().setStamp(stampPic);
                    ResultBean result = new ResultBean("0", ErrorHint.SUCCESS);
                    result.setStampPic(stampPic);
                    report(result.toJson());
                    // Finishing after report matters: onDestroy then finds reported set and sends
                    // no cancel.
                    finish();
                } else {
                    showToast(netBean.getMessage());
                }
            }
        });
    }

    private void report(String json) {
        // Allows at most one answer per screen: success from save or cancel from onDestroy,
        // whichever comes first.
        if (reported) {
            return;
        }
        reported = true;
        // The listener is read at report time from the shared CallbackHolder, so it must be parked
        // there before the screen opens; if there is none, the result is dropped.
        YWXListener listener = CallbackHolder.getInstance().getListener();
        if (listener != null) {
            listener.callback(json);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Runs on every exit. After a successful save it does nothing; otherwise, for example
        // after the back press or the home arrow, the caller gets status "3000".
        report(new ResultBean("3000", ErrorHint.USER_CANCEL).toJson());
        super.onDestroy();
    }

    /**
     * Drawing area for the stamp.
     */
    static class SignView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * True until the first touch-down, and clear sets it back.
         */
        private boolean empty = true;

        SignView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8f);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each touch-down starts a new stroke in the same path, so strokes add up
                    // until clear.
                    path.moveTo(event.getX(), event.getY());
                    empty = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    break;
                default:
                    break;
            }
            invalidate();
            // Returning true claims the gesture, so MOVE events keep arriving after DOWN.
            return true;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        boolean isEmpty() {
            return empty;
        }

        String toBase64Png() {
            // Bitmap.createBitmap rejects zero sizes, so a view not yet laid out, with width or
            // height 0, still gets a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Only the strokes are drawn, not the view's white background, so the PNG is black ink
            // on a transparent ground.
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawPath(path, paint);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 is ignored for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the form field
            // or the JSON.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
