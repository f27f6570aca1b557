/*
 * Wraps Glide for the app's image views: plain, circular and rounded loads, where each kind of
 * image has its own placeholder that also serves as the error image, plus base64 decoding and two
 * listener variants for chat. When a load fails, the private-file variant passes the address
 * without its query to QBCCosServiceCfg.file_transform, reloads once with the returned address and
 * reports that address. The avatar variant only reports the failure so the caller can fall back.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.widget.imageloader.GlideRoundTransform;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.fenlaza.util.StringUtils;

/**
 * 图片加载（Glide）：普通、圆形、圆角，以及私有文件地址失效时换取新地址再加载
 */
public class QBCGlideUtils {

    /**
     * 加载结果回调：换取到的新地址，或头像加载失败
     */
    public interface MSG_CallBack {
        /**
         * Receives the new address from the private-file loader, or the original address when an
         * avatar fails to load.
         */
        void onSuccess(String mString);
    }

    /**
     * 取分隔符之前的部分（如去掉地址的 ? 参数），没有分隔符时原样返回
     */
    public static String getPreText(String text, String separator) {
        if (text == null) {
            return "";
        }
        // An empty separator matches at index 0 and gives "". For example, "a.jpg?sig=1" with "?"
        // gives "a.jpg", and "a.jpg" comes back whole.
        int index = text.indexOf(separator);
        if (index < 0) {
            return text;
        }
        return text.substring(0, index);
    }

    /**
     * base64（可带 data:image/...;base64, 前缀）转图片，失败时返回 null
     */
    public static Bitmap base642bitmap(String base64) {
        if (StringUtils.isBlank(base64)) {
            return null;
        }
        try {
            String data = base64;
            if (data.contains(",")) {
                // Drops everything up to the first comma, which is the data URI header; for
                // example "data:image/png;base64,xyz" leaves "xyz".
                data = data.substring(data.indexOf(",") + 1);
            }
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Invalid base64 throws and is caught below; bytes that decode but are not an image
            // make decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载地址或资源id
     */
    public static void loadImage(Context context, Object url, ImageView imageView) {
        // url can be anything Glide accepts, such as a string address, a resource id, a Uri or a
        // File. No placeholder or error image is set.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Uses the default avatar as both placeholder and error image.
        loadCircleImage(context, url, R.drawable.defaulthead_boy, imageView);
    }

    /**
     * 圆形图片，placeholder 兼作加载失败的图
     */
    public static void loadCircleImage(Context context, String url, int placeholder, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .circleCrop();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 圆形图片，不用占位图（如人脸照片）
     */
    public static void loadCircleImage_true(Context context, String url, ImageView imageView) {
        // No placeholder or error image is set, so nothing is shown while loading or after a
        // failure.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().circleCrop())
                .into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadRoundCircleImage(Context context, Object url, ImageView imageView) {
        loadRoundImage(context, url, R.mipmap.default_image, imageView);
    }

    /**
     * 方案图标
     */
    public static void loadRoundCircleImage_fangan(Context context, String url, ImageView imageView) {
        loadRoundImage(context, url, R.mipmap.qbc_fangan_chat_lan, imageView);
    }

    /**
     * 药品图片
     */
    public static void loadRoundCircleImage_yaopin(Context context, String url, ImageView imageView) {
        loadRoundImage(context, url, R.mipmap.default_image, imageView);
    }

    /**
     * 宣教图片：视频类（contentType 为 2）用视频占位图，其余用宣教占位图
     */
    public static void loadRoundCircleImage_zhenwei(Context context, String url, ImageView imageView, String contentType) {
        // "2".equals tolerates a null contentType, which gets the non-video placeholder.
        int placeholder = "2".equals(contentType) ? R.drawable.video_bg : R.mipmap.qbc_im_icon_jiankangxuanjiao;
        loadRoundImage(context, url, placeholder, imageView);
    }

    private static void loadRoundImage(Context context, Object url, int placeholder, ImageView imageView) {
        // Rounding comes from GlideRoundTransform with 4; the placeholder and error image are the
        // same, as in the circular loads.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new GlideRoundTransform(context, 4));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 聊天图片（本地或可直接访问的地址）
     */
    public static void loadChatImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 聊天图片（私有文件）：加载失败时按去掉参数的地址换取新的访问地址，再加载，并把新地址交给回调
     */
    public static void loadChatImageWithListener(final Context context, final String url, final ImageView imageView, final MSG_CallBack mMSG_CallBack) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The query is cut off so the service receives the bare file address.
                        String accessUrl = getPreText(url, "?");
                        QBCCosServiceCfg.instance(context).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                            // Transformation errors are ignored, so the error image stays in
                            // place.
                            @Override
                            public void showErrorInfo(String errorInfo) {
                            }

                            @Override
                            public void showNetResult(Object o) {
                                String newUrl = o.toString();
                                if (StringUtils.isBlank(newUrl)) {
                                    return;
                                }
                                // Reloads through loadChatImage, which has no listener, so a
                                // second failure does not trigger another transform. The retry
                                // happens at most once per call.
                                loadChatImage(context, newUrl, imageView);
                                if (mMSG_CallBack != null) {
                                    mMSG_CallBack.onSuccess(newUrl);
                                }
                            }
                        });
                        // Returning false lets Glide show the error image while the new address is
                        // being fetched.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the resource on the view as usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 头像：加载失败时回调（调用方改为显示名字）
     */
    public static void loadChatImageWithHeadListener(Context context, final String url, ImageView imageView, final MSG_CallBack mMSG_CallBack) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().circleCrop())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (mMSG_CallBack != null) {
                            // The callback gets the original url, not a new one; the caller
                            // decides how to fall back.
                            mMSG_CallBack.onSuccess(url);
                        }
                        // Returning false still lets Glide finish its normal failure handling on
                        // the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }
}
