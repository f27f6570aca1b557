/*
 * Shows one image full screen with zoom, lets a tap hide or show the title bar, and offers a
 * long-press prompt that saves the image into the app's picture folder. The uri arrives through
 * toActivity under extra key "0", init copies it into imgUri, and initView then loads it, so init
 * has to run before initView. loadImg fills two things side by side: the PhotoView for display and
 * mbitmap for saving. The save prompt reads mbitmap only when it is confirmed. saveImageToGallery
 * asks for storage permission before it writes a JPEG and tells the media scanner about the new
 * file.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.chakantupian;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.fenlaza.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutionException;

import rx.Subscriber;

/**
 * 图片预览
 *
 */
public class QBCPreviewImageActivity extends QBCCommonAppCompatActivity {
    PhotoView ivContent;//图片显示
    /**
     * Image location, either an http/https link or a local file path; loadImg calls startsWith on
     * it, so it must be non-null by then.
     */
    private String imgUri;
    /**
     * Context for the Glide display request; it is assigned when the instance is constructed, so
     * it is the activity itself.
     */
    private Context mContext=this;
    ImageView backview;
    /**
     * Title bar container whose visibility toggleTopAndBottom flips.
     */
    RelativeLayout rlTop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_preview_image);
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
        initCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Starts the viewer for one image; the uri goes under extra key "0", the same key init reads
     * back.
     */
    public static void toActivity(Context context, String uri) {
        Intent intent = new Intent(context, QBCPreviewImageActivity.class);
        intent.putExtra("0", uri);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Without this extra imgUri stays null, and the loadImg call in initView then throws a
        // NullPointerException on startsWith.
        if (getIntent().hasExtra("0")){
            imgUri = getIntent().getStringExtra("0");
        }
    }

    @Override
    protected void initView() {
        ivContent = (PhotoView) findViewById(R.id.iv_content);
        backview = (ImageView) findViewById(R.id.iv_back);
        rlTop = (RelativeLayout) findViewById(R.id.rl_top);
        // Enables the PhotoView's gesture handling before the image is loaded.
        ivContent.enable();
        // Flips whatever visibility the layout gave the title bar, so a bar declared visible
        // starts out hidden with the slide-up animation.
        toggleTopAndBottom();
        loadImg();
        // The prompt is built once during view setup and reused for every long press.
        zjjkPop = new QBCBasePop(this);
        zjjkPop.neirong.setText("是否将图片保存到本地相册？");
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zjjkPop.dismiss();
                // For remote images mbitmap is filled by a background thread, so a confirm that
                // comes before that fetch finishes, after it fails, or after a local file fails to
                // decode ends up in this branch.
                if(null==mbitmap){
                    ToastUtils.showToast(QBCPreviewImageActivity.this,"图片未加载完成，请稍后再试！");
                }else {
                    saveImageToGallery(QBCPreviewImageActivity.this,mbitmap);
                }
            }
        });
        //长按事件
        ivContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                zjjkPop.showPopupWindow();
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single tap on the image shows or hides the title bar.
                toggleTopAndBottom();
            }
        });
    }

    /**
     * Swaps in a new image and reloads both the view and mbitmap; for a remote link mbitmap keeps
     * the previous bitmap until the new background fetch assigns it.
     */
    public void setData(String imgUri){
        this.imgUri = imgUri;
        loadImg();
    }

    /**
     * 显示或隐藏标题栏
     */
    private void toggleTopAndBottom(){
        // Each call inverts the current state: a visible bar becomes GONE with the slide-up
        // animation, and any other state becomes VISIBLE with the slide-down one.
        if(rlTop.getVisibility() == View.VISIBLE){
            rlTop.setVisibility(View.GONE);
            rlTop.setAnimation(topMoveToViewLocation());
        }else {
            rlTop.setVisibility(View.VISIBLE);
            rlTop.setAnimation(topMoveToViewBottom());
        }
    }

    /**
     * Animation 从当前位置移动到 控件的底部  正常显示
     */
    public TranslateAnimation topMoveToViewBottom() {
        // Y runs from -1.0 to 0.0 of the view's own height, so a 48px bar starts 48px above its
        // place and slides down into it over 300 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }
    /**
     * Animation 从开始位置 移动到顶部  隐藏
     */
    public TranslateAnimation topMoveToViewLocation() {
        // Y runs from 0.0 to -1.0 of the view's own height, moving the bar up by its full height
        // over 300 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * Animation 从当前位置移动到 控件的底部  隐藏
     */
    public TranslateAnimation moveToViewBottom() {
        // Y runs from 0.0 to 1.0 of the view's own height, sliding the view down by its full
        // height over 300 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }
    /**
     * Animation 从底部 移动到开始位置  正常显示
     */
    public TranslateAnimation moveToViewLocation() {
        // Y runs from 1.0 back to 0.0, so the view rises from one height below into its place over
        // 300 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * Bitmap used only for saving; it stays null until loadImg produces one.
     */
    private Bitmap mbitmap=null;
    private QBCBasePop zjjkPop;//自定义dialog

    /**
     * 图片加载
     */
    private void loadImg(){
        //如果是链接，用glide进行加载
        if(imgUri.startsWith("http://") || imgUri.startsWith("https://")){
            RequestOptions options = new RequestOptions().fitCenter();
            // Display request: Glide loads the address that QBCFileUrlUtil.getUrl produces and
            // fits it inside the view.
            Glide.with(mContext).load(QBCFileUrlUtil.getUrl(imgUri)).apply(options).into(ivContent);

            // A second, separate request fetches the same address as a Bitmap; submit().get()
            // blocks until it finishes, which is why it runs on its own thread and not on the main
            // one.
            new Thread(){
                @Override
                public void run() {
                    try {
                        mbitmap = Glide.with(QBCPreviewImageActivity.this).asBitmap().load(""+ QBCFileUrlUtil.getUrl(imgUri)).submit().get();

                    } catch (InterruptedException e) {
                        // Failures are only printed, so mbitmap keeps its earlier value (null on
                        // the first load) and the save prompt reports the image as not yet loaded.
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        }else{
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Local files are shown with every disk cache strategy enabled.
            Glide.with(mContext).load(imgUri).apply(options).into(ivContent);
            String filePath = ""+imgUri;
            // Decoded synchronously on the calling thread; BitmapFactory.decodeFile returns null
            // when the path is missing or is not an image, which leaves saving unavailable.
            mbitmap = BitmapFactory.decodeFile(filePath);
        }

    }

    /**
     * 保存文件到指定路径
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // The combined request emits a single Boolean, which is true only when both storage
        // permissions are granted.
        RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastCenterUtils.toastCentershow("获取权限失败,保存二维码失败");
                        } else {
                            //保存图片
                            File appDir = new File(QBCFileManager.rootDirectoryPath_zanjia_Pic);
                            if (!appDir.exists()) {
                                // mkdir creates only the last directory level; if its parent is
                                // missing, the folder is not created and the write below throws,
                                // which ends in the failure toast.
                                appDir.mkdir();
                            }
                            // Each save gets a name from the current millisecond, in the form
                            // zjjk_<millis>.jpg.
                            String fileName = "zjjk_" + System.currentTimeMillis() + ".jpg";
                            File file = new File(appDir, fileName);
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // The file is always written as JPEG at quality 100, whatever the
                                // source format was.
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast(context,"保存失败");
                                return;
                            }
                            // 最后通知图库更新
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            // The scan broadcast and the success toast run only after the write
                            // above succeeded.
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            // The media scanner broadcast lets gallery apps index the new file.
                            context.sendBroadcast(intent);
                            ToastUtils.showToast(context,"保存成功");
                        }
                    }
                });
    }
}
