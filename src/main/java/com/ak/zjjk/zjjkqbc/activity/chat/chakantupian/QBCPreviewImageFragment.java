/*
 * Fragment form of the single-image viewer, used as one page of the preview pager. Its uri comes
 * from argument key "0", which init reads. initView then loads the uri into a zoomable PhotoView,
 * fills mbitmap for saving, and wires a long-press prompt whose confirmation calls
 * saveImageToGallery. Loading and saving follow the same steps as the activity viewer, with
 * getActivity() in place of the context. There is no title bar and no tap handling here.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.chakantupian;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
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
public class QBCPreviewImageFragment extends QBCCommonFragment {
    PhotoView ivContent;//图片显示
    private String imgUri;
    /**
     * Root view inflated in onCreateView; initView finds its children through it, so inflation has
     * to happen before initCreate.
     */
    View mview;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mview = inflater.inflate(R.layout.qbc_fragment_preview_image, container,false );
        initCreate();
        return mview;
    }

    @Override
    protected void init() {
        // Any failure here, such as missing arguments, is swallowed and leaves imgUri null;
        // loadImg then throws on startsWith.
        try {
            imgUri = getArguments().getString("0");
        }catch (Exception e){

        }
    }

    @Override
    protected void initView() {
        ivContent = (PhotoView) mview.findViewById(R.id.iv_content);
        ivContent.enable();
        loadImg();
        // The prompt is built on the host activity, one per fragment page.
        zjjkPop = new QBCBasePop(getActivity());
        zjjkPop.neirong.setText("是否将图片保存到本地相册？");
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zjjkPop.dismiss();
                // mbitmap is null until the background fetch of a remote image finishes, and it
                // stays null if that fetch fails or a local file does not decode.
                if(null==mbitmap){
                    ToastUtils.showToast(QBCPreviewImageFragment.this.getActivity(),"图片未加载完成，请稍后再试！");
                }else {
                    saveImageToGallery(QBCPreviewImageFragment.this.getActivity(),mbitmap);
                }
            }
        });
        //长按事件
        ivContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                zjjkPop.showPopupWindow();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }
    /**
     * Replaces the uri and reloads; a remote reload keeps the previous mbitmap until the new fetch
     * assigns it.
     */
    public void setData(String imgUri){
        this.imgUri = imgUri;
        loadImg();
    }

    private Bitmap mbitmap=null;
    private QBCBasePop zjjkPop;//自定义dialog

    /**
     * 图片加载
     */
    private void loadImg(){
        //如果是链接，用glide进行加载
        if(imgUri.startsWith("http://") || imgUri.startsWith("https://")){
            RequestOptions options = new RequestOptions().fitCenter();
            Glide.with(getActivity()).load(QBCFileUrlUtil.getUrl(imgUri)).apply(options).into(ivContent);

            // submit().get() blocks until Glide delivers the bitmap, so the fetch runs on its own
            // thread; getActivity() is read when the thread runs, not when it is started.
            new Thread(){
                @Override
                public void run() {
                    try {
                        mbitmap = Glide.with(QBCPreviewImageFragment.this.getActivity()).asBitmap().load(""+ QBCFileUrlUtil.getUrl(imgUri)).submit().get();

                    } catch (InterruptedException e) {
                        // Failures are only printed; mbitmap keeps its previous value.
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
            Glide.with(getActivity()).load(imgUri).apply(options).into(ivContent);
            String filePath = ""+imgUri;
            // decodeFile runs on the calling thread and returns null for a missing or non-image
            // path.
            mbitmap = BitmapFactory.decodeFile(filePath);
        }
    }

    /**
     * 保存文件到指定路径
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // The permission result arrives as a single Boolean, which is true only when both storage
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
                                // mkdir makes only one directory level; when the parent is
                                // missing, the write below fails and the failure toast shows.
                                appDir.mkdir();
                            }
                            // Each save gets a new name from the current millisecond, in the form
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
                            // Notifies the media scanner so gallery apps list the new file.
                            context.sendBroadcast(intent);
                            ToastUtils.showToast(context,"保存成功");
                        }
                    }
                });
    }
}
